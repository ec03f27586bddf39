/*
 * Builds an XML description of a database schema. main reads connection settings from test.prop,
 * and getConnection opens a MariaDB JDBC connection. getSchemaInfo runs one dictionary query and
 * groups its rows into DbTable objects that hold DbColumn entries. writeXML serializes those
 * tables with JDOM into DbSchema.xml. The connection is needed only by getSchemaInfo, so main
 * closes it before writing, because writeXML works on the in-memory tables alone.
 */
package dm.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Properties;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.ProcessingInstruction;
import org.jdom.output.XMLOutputter;

/**
 * Reads the schema of an Oracle database and writes it as DbSchema.xml.
 */
public class GenXMLForDb {

	public GenXMLForDb() {
		super();
	}

	/**
	 * @param args
	 */
	public static void main(String[] args) throws Exception {
		GenXMLForDb xml = new GenXMLForDb();
		// This file is never opened; its absolute path is printed only to show the working
		// directory, which is where test.prop is looked for.
		File file = new File("GenXMLForDb.java");
		System.out.println("Absolute path of file::"
				+ file.getAbsolutePath());
		DbTable table[] = null;
		String ip = "", path = "", user = "";
		FileInputStream inputstream = null;
		try {
			inputstream = new FileInputStream("test.prop");
		} catch (IOException ine) {
			System.out.println("Usage:");
			System.out.println("1.Create a file name test.prop");
			System.out.println("2.Make entry in file as:\n\n ");
			System.out.println("\tIP=127.0.0.1");
			System.out.println("\tschema=testbed");
			System.out.println("\tusername=demo_user");
			System.out.println("\tpassword=<password>");
			System.out.println("\tpath=/tmp/");
			// If test.prop cannot be opened, the run prints the expected keys and ends with exit
			// status 0.
			System.exit(0);
		}
		BufferedInputStream bufstream = new BufferedInputStream(inputstream);
		Properties pro = new Properties();
		pro.load(bufstream);
		bufstream.close();

		// username becomes the root's name attribute and IP its hostString attribute; path is used
		// as the output directory prefix.
		ip = pro.getProperty("IP");
		user = pro.getProperty("username");
		path = pro.getProperty("path");

		Connection oraCon = xml.getConnection(ip, pro.getProperty("schema"),
				user, pro.getProperty("password"));
		// The raw list is copied into a typed array in query order because writeXML takes
		// DbTable[].
		ArrayList tableList = xml.getSchemaInfo(oraCon);
		table = new DbTable[tableList.size()];
		for (int c = 0; c < tableList.size(); c++) {
			table[c] = (DbTable) tableList.get(c);
		}
		oraCon.close();
		xml.writeXML(table, user, ip, path);

	} // end of main ()

	public void writeXML(DbTable tab[], String username, String hostString,
			String path) throws IOException {
		// Table nodes are added in array order, so the XML lists tables in the order the query
		// returned them.
		Element global = new Element("DatamateTables");
		global.setAttribute("name", username);
		global.setAttribute("hostString", hostString);
		// The file name is appended directly, so path must end with a separator, as in the /tmp/ of
		// the usage text.
		path = path + "DbSchema.xml";
		File file = new File(path);
		FileOutputStream fos = new FileOutputStream(file);
		for (int i = 0; i < tab.length; i++)
			global.addContent(tab[i].genXmlNode());

		// The stylesheet instruction goes ahead of the root element so that a viewer applies
		// dbTables.xsl, resolved relative to the XML file's location.
		ProcessingInstruction pi = new ProcessingInstruction("xml-stylesheet",
				"type=\"text/xsl\" href=\"dbTables.xsl\"");
		Document doc = new Document();
		doc.addContent(pi);
		doc.setRootElement(global);

		XMLOutputter outputter = new XMLOutputter();
		outputter.output(doc, fos);
		fos.flush();
		fos.close();

	}// end of writeXML ()

	public ArrayList getSchemaInfo(Connection con) throws SQLException {

		// Joins each table's columns with table and column comments; short table comments are the
		// first 200 characters and short column comments the first 45. The DECODE subquery maps a
		// primary or unique constraint on the column to 'Primary Key' or 'Unique Key', and
		// otherwise to a single space.
		String sqlString = "SELECT a.table_name,a.column_name,"
				+ "a.data_type,a.data_length,data_precision,data_scale,"
				+ "nullable,short_table_comments,long_table_comments,"
				+ "short_column_comments,long_column_comments,"
				+ "DECODE((SELECT constraint_type FROM USER_CONSTRAINTS uc, "
				+ "USER_CONS_COLUMNS ucc WHERE uc.constraint_name = ucc.constraint_name \t"
				+ "AND uc.TABLE_name=ucc.table_name AND a.column_name =ucc.column_name  "
				+ "AND a.table_name =uc.table_name AND  constraint_type IN ('P', 'U')),"
				+ "'P','Primary Key','U','Unique Key',' ') ctype  "
				+ "FROM (SELECT ut.table_name, "
				+ "utc.column_name, utc.data_type,utc.data_length, "
				+ "utc.data_precision,utc.data_scale, utc.nullable,"
				+ "trim(NVL(SUBSTR(TAB.comments, 1, 200),' ')) "
				+ "AS short_table_comments,"
				+ "trim(NVL(TAB.comments,' ')) AS long_table_comments,"
				+ "NVL(SUBSTR(ucc.comments, 1, 45),' ') AS short_column_comments,"
				+ "trim(NVL(ucc.comments,'')) AS long_column_comments"
				+ " \t\t\t\t\t\t\t\t FROM USER_TABLES ut,"
				+ " USER_TAB_COLUMNS utc, "
				+ "USER_TAB_COMMENTS TAB, USER_COL_COMMENTS ucc  "
				+ "WHERE ut.table_name = utc.table_name "
				+ "\t AND TAB.table_name = ut.table_name  "
				+ "AND ucc.table_name = ut.table_name AND ucc.column_name = utc.column_name"
				+ " ORDER BY ut.table_name,column_id"
				+ ")  a";

		Statement st = con.createStatement();
		try {
		ResultSet rs = st.executeQuery(sqlString);

		if (rs == null)
			return null;
		DbTable oraTable = null;
		String pName = "";
		ArrayList tables = new ArrayList();
		String comm[] = new String[2];

		comm[0] = "";
		comm[1] = "";
		// Rows arrive sorted by table name, so a table's columns are consecutive; a new DbTable
		// starts whenever the name differs, ignoring case, from the previous row's, and later rows
		// reuse oraTable.
		while (rs.next()) {

			String tComments = "";
			String ltComments = "";
			String name = rs.getString("table_name");

			if (!pName.equalsIgnoreCase(name)) {
				// create new table
				oraTable = new DbTable(name);
				String temp = rs.getString("short_table_comments");
				String temp1 = rs.getString("long_table_comments");
				if (temp == null)
					temp = "";
				if (temp1 == null)
					temp1 = "";
				// The long comment is kept only when it differs from the short one. For example, a
				// 150-character comment gives equal strings, so LComments is ""; a 250-character
				// comment gives a short text of the first 200 characters and LComments of all 250.
				if (!temp.equalsIgnoreCase(temp1))
					ltComments = temp1;
				oraTable.setLComments(ltComments);
				oraTable.setComments(temp);
				tables.add(oraTable);
				pName = name;
				System.out.println("Processing table: " + name);
			}

			String sc = rs.getString("short_column_comments");
			String lc = rs.getString("long_column_comments");

			if (!sc.equalsIgnoreCase(lc)) {
				lc = lc;
			}

			DbColumn col = new DbColumn(rs.getString("column_name"));

			col.setDataType(rs.getString("data_type"));
			// getInt returns 0 for SQL NULL, so a column with no precision or scale records 0 for
			// it.
			col.setDataLength(rs.getInt("data_length"));
			col.setDataPrecision(rs.getInt("data_precision"));
			col.setDataScale(rs.getInt("data_scale"));
			col.setNullable(rs.getString("nullable"));
			col.setLongComment(lc);
			col.setComments(sc);
			col.setConstraintType(rs.getString("ctype"));

			oraTable.addColumn(col);
		}// end of while loop
		rs.close();
		st.close();
		rs = null;
		// Setting st to null stops the finally block from closing it a second time; when an
		// exception is thrown, the finally block is what closes it.
		st = null;
		return tables;
		} finally {
			if (st != null)
				st.close();
		}

	} // end of getSchemaInfo () method

	public Connection getConnection(String ip, String schema, String user,
			String pwd) throws Exception {

		Connection con = null;

		// Only IP and schema are checked. IP may carry a port (default 3306) and schema is the
		// database name. For example, ip db1 and schema dm give jdbc:mariadb://db1/dm.
		if ((ip != null && !ip.equals(""))
				&& (schema != null && !schema.equals(""))) {

			Class.forName("org.mariadb.jdbc.Driver");
			con = DriverManager.getConnection("jdbc:mariadb://" + ip
					+ "/" + schema, user, pwd);

		} else {
			// Thrown when IP or schema is null or empty; user and password are passed on as given.
			throw new Exception(
					"Please give the IP Address, UserName and Password "
							+ "to connect to the Database");

		}
		return con;
	}

}
