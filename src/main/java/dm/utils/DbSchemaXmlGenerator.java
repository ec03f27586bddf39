package dm.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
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
 * This class generates the xml describing the oracle schema. The xsl for
 * creating an html out of this xml is also copied to the same directory.
 *  
 */
public class DbSchemaXmlGenerator {

	/**
	 * Reads the config file named by the first argument, then queries the schema. It writes
	 * DbSchema.xml to OutputPath and copies the viewer files beside it. It exits after printing
	 * usage text if the file cannot be opened.
	 */
	public static void main(String[] args) throws Exception {
		DbSchemaXmlGenerator gen = new DbSchemaXmlGenerator();

		FileInputStream fs = null;

		try {
			if (args.length < 0) {
				throw new Exception("Enter File Name");
			}
			fs = new FileInputStream(args[0]);
		} catch (Exception e) {
			System.out.println("Usage:");
			System.out.println(">DbSchemaXmlGenerator <config file name>");
			System.out
					.println("\t\nThe contents of the config file should be:\n");
			System.out.println("\tDbUser = <username> ");
			System.out.println("\tDbPassword = <password>");
			System.out.println("\tHostString= <database name>");
			System.out.println("\tIP = <IP address of Db server>");
			System.out
					.println("\tOutputPath =<Path for creating output files> eg. /tmp");

			System.exit(0);
		}
		BufferedInputStream bis = new BufferedInputStream(fs);

		Properties prop = new Properties();
		try {
			prop.load(bis);
		} catch (Exception e) {
			System.out
					.println("\n \tOutputPath =<Path for creating output files> in config file should be like /tmp");
			System.exit(0);
		}
		bis.close();

		String IP = prop.getProperty("IP");
		String user = prop.getProperty("DbUser");
		String path = prop.getProperty("OutputPath");

		Connection con = gen.getConnection(IP, prop.getProperty("HostString"),
				user, prop.getProperty("DbPassword"));

		System.out.println("b444 ");

		ArrayList tbList = gen.getSchemaInfo(con);
		DbTable tables[] = new DbTable[tbList.size()];
		for (int i = 0; i < tbList.size(); i++) {
			tables[i] = (DbTable) tbList.get(i);
		}
		con.close();

		// write the XML and copy the files into the output directory.
		gen.writeXML(tables, user, IP, path);
		// The XML refers to dbTables.xsl by a relative href, so the stylesheet must end up in the
		// same directory.
		gen.copyFiles(path);
	}

	/**
	 * Copy ShowColComment.html, ShowTabComment.html and dbTables.xsl from the
	 * working directory to the output path given in the config file.
	 * 
	 * @param outputPath
	 */
	public void copyFiles(String outputPath) throws Exception {
		int i = 0;
		String file = "";
		String op = "";
		String ip = null;
		String temp = "";
		// File resolves the relative name against the working directory, so the source files are
		// taken from where the tool is run. The path is cut at the last separator.
		String strPath = new File("DbSchemaXmlGenerator.java")
				.getAbsolutePath();

		strPath = strPath.substring(0, strPath.lastIndexOf(File.separatorChar));
		System.out.println("value in inputPath:" + strPath);

		ip = strPath;
		op = outputPath;

		file = ip + "/ShowColComment.html";
		temp = op + "/ShowColComment.html";
		File in = new File(file);
		File out = new File(temp);
		// Copies one character at a time, using the platform default charset for both reading and
		// writing.
		FileReader freader = new FileReader(in);
		FileWriter fwriter = new FileWriter(out);
		while ((i = freader.read()) != -1) {
			fwriter.write(i);
		}
		freader.close();
		fwriter.close();

		i = 0;
		temp = op + "/ShowTabComment.html";
		file = ip + "/ShowTabComment.html";
		in = new File(file);
		out = new File(temp);
		freader = new FileReader(in);
		fwriter = new FileWriter(out);
		while ((i = freader.read()) != -1) {
			fwriter.write(i);
		}
		freader.close();
		fwriter.close();

		i = 0;
		temp = op + "/dbTables.xsl";
		file = ip + "/dbTables.xsl";
		in = new File(file);
		out = new File(temp);
		freader = new FileReader(in);
		fwriter = new FileWriter(out);
		while ((i = freader.read()) != -1) {
			fwriter.write(i);
		}
		freader.close();
		fwriter.close();
	}

	/**
	 * Create an XML out of the list of tables, and write it out to file.
	 * 
	 * @param tables
	 * @param user
	 * @param hostString
	 * @param outputPath
	 */
	public void writeXML(DbTable[] tables, String user, String hostString,
			String outputPath) throws IOException {

		System.out.println("inside wrtieXML");

		Element dbSchema = new Element("DatabaseSchema");
		dbSchema.setAttribute("name", user);
		dbSchema.setAttribute("hostString", hostString);

		System.out.println("path::" + outputPath);

		String opFile = outputPath + "/DbSchema.xml";

		File op = new File(opFile);
		FileOutputStream fos = new FileOutputStream(op);

		for (int i = 0; i < tables.length; i++) {
			dbSchema.addContent(tables[i].genXmlNode());
		}

		// Added before the root so the stylesheet instruction comes ahead of the root element in
		// the output.
		ProcessingInstruction xslRefNode = new ProcessingInstruction(
				"xml-stylesheet", "type=\"text/xsl\" href=\"dbTables.xsl\"");

		Document docXml = new Document();
		docXml.addContent(xslRefNode);
		docXml.setRootElement(dbSchema);

		XMLOutputter xmlOut = new XMLOutputter();
		xmlOut.output(docXml, fos);

		fos.flush();
		fos.close();
	}

	/**
	 * Query info. for tables & columns from the database, create DbTable and
	 * DbColumn objects out of the result, and return a tables list
	 * 
	 * @param con
	 * @return ArrayList
	 */
	public ArrayList getSchemaInfo(Connection con) throws SQLException {

		// Get all user tables
		final String tabColQuery = "SELECT a.table_name,a.column_name,a.data_type,a.data_length,data_precision,data_scale,nullable,short_table_comments,long_table_comments,short_column_comments,long_column_comments,DECODE((SELECT constraint_type FROM USER_CONSTRAINTS uc, USER_CONS_COLUMNS ucc WHERE uc.constraint_name = ucc.constraint_name \tAND uc.TABLE_name=ucc.table_name AND a.column_name =ucc.column_name  AND a.table_name =uc.table_name AND  constraint_type IN ('P', 'U')),'P','Primary Key','U','Unique Key',' ') ctype  FROM (SELECT ut.table_name, utc.column_name, utc.data_type,utc.data_length, utc.data_precision,utc.data_scale, utc.nullable,trim(NVL(SUBSTR(TAB.comments, 1, 200),' ')) AS short_table_comments,trim(NVL(TAB.comments,' ')) AS long_table_comments,NVL(SUBSTR(ucc.comments, 1, 45),' ') AS short_column_comments,trim(NVL(ucc.comments,'')) AS long_column_comments \t\t\t\t\t\t\t\t FROM USER_TABLES ut, USER_TAB_COLUMNS utc, USER_TAB_COMMENTS TAB, USER_COL_COMMENTS ucc  WHERE ut.table_name = utc.table_name \t AND TAB.table_name = ut.table_name  AND ucc.table_name = ut.table_name AND ucc.column_name = utc.column_name ORDER BY ut.table_name,column_id)  a";

		// Rows are ordered by table name, then column_id, so each table's columns arrive together
		// and in order. The loop below relies on this.
		Statement tabToColStmt = con.createStatement();

		ResultSet tabToColRs = tabToColStmt.executeQuery(tabColQuery);

		if (tabToColRs == null)
			return null;

		DbTable curTable = null;
		String prevTableName = "";
		ArrayList dbTableList = new ArrayList();
		String curColumnNode = "";
		String curColumnComments = "";

		while (tabToColRs.next()) {
			String longColTabComment = "";
			String longColComment = "";

			String tableName = tabToColRs.getString("table_name");
			// A new DbTable starts only when the table name changes. Because a table is only
			// created on a column row, every listed table has at least one column.
			if (!prevTableName.equalsIgnoreCase(tableName)) {
				curTable = new DbTable(tableName);
			
			String shortTabLComments = tabToColRs.getString("short_table_comments");
			String longTabLComments = tabToColRs.getString("long_table_comments");
			
			if (shortTabLComments == null) {
				shortTabLComments = "";
			}
			if (longTabLComments == null) {
				longTabLComments = "";
			}
            
			// The short table comment is the first 200 characters and the long one is the whole
			// comment, both trimmed. The long one is kept only when they differ: a 250-character
			// comment keeps both, an 80-character one only the short.
			if (!shortTabLComments.equalsIgnoreCase(
					longTabLComments)){
                longColTabComment =longTabLComments ;                    
			}
            
            curTable.setLComments(longColTabComment);
			curTable.setComments(shortTabLComments);

			dbTableList.add(curTable);
			prevTableName = tableName;
			System.out.println("Processing table: " + tableName);
			}
			
			String shortColComments = tabToColRs.getString("short_column_comments");
			String longColComments = tabToColRs.getString("long_column_comments");
            if (shortColComments == null){
            	shortColComments = "";
            }
            if (longColComments == null){
            	longColComments = "";
            }
			// The short column comment is the first 45 characters, untrimmed. A 60-character
			// comment keeps both, a 30-character one only the short. Oracle treats '' as NULL, so
			// the long value can be null, which is replaced by "" above.
			if (!shortColComments.equalsIgnoreCase(
					longColComments)){
                longColComment = longColComments;                    
			}
			DbColumn col = new DbColumn(tabToColRs.getString("column_name"));
			col.setDataType(tabToColRs.getString("data_type"));
			col.setDataLength(tabToColRs.getInt("data_length"));
			col.setDataPrecision(tabToColRs.getInt("data_precision"));
			col.setDataScale(tabToColRs.getInt("data_scale"));
			col.setNullable(tabToColRs.getString("nullable"));
			col.setLongComment(longColComment);
			col.setComments(shortColComments);
			// ctype is "Primary Key", "Unique Key" or a single space.
			col.setConstraintType(tabToColRs.getString("ctype"));

			curTable.addColumn(col);
		}

		tabToColRs.close();

		tabToColStmt.close();
		tabToColRs = null;
		tabToColStmt = null;

		return dbTableList;
	}

	/**
	 * Get the DB connection with the parameters provided
	 * 
	 * @param IP - database ip address
	 * @param hostString - tns host string
	 * @param user - username
	 * @param password - user password
	 * @return Connection
	 */
	public java.sql.Connection getConnection(String IP, String hostString,
			String user, String password) throws Exception {
		Connection con = null;

		try {

			// Only the IP and host string are checked. The user and password are passed through as
			// given.
			if (IP == null || IP.equals("") || hostString == null
					|| hostString.equals("")) {
				throw new Exception(
						"Please give the IP Address, UserName and Password to connect to the Database");
			}
			con = null;

			// load the driver
			Class.forName("org.mariadb.jdbc.Driver");
			// IP may carry a port (default 3306). hostString is used as the database name.
			String g_connStr = "jdbc:mariadb://" + IP + "/"
					+ hostString;

			con = DriverManager.getConnection(g_connStr, user, password);

		} catch (Exception e) {
			throw e;
		}
		return con;
	}
}//class
