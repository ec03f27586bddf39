package dm.utils;

import java.util.ArrayList;

import org.jdom.Element;

/**
 * This class represents a db table object.
 * 
 * The constructor takes the table name as parameter, and stores it as instance
 * variable.
 * 
 * The addColumn Method takes in a DbColumn and stores it.
 * 
 * getColumns returns DbColumn []
 * 
 * genXmlNode returns org.jdom.Element, the table node for the Xml
 */
public class DbTable {

	private String tableName;

	private String tableDesc;
	private String tableLDesc;

	private ArrayList columns;

	public DbTable(String tableName) {
		this.tableName = tableName;
		columns = new ArrayList();
	}

	public void addColumn(DbColumn col) {
		columns.add(col);
	}

	public String getTableName() {
		return tableName;
	}

	public String getTableDesc() {
		return tableDesc;
	}

	public String getTableLDesc() {
		return tableLDesc;
	}

	public void setComments(String comments) {
		tableDesc = comments;
	}

	public void setLComments(String lcomments) {
		tableLDesc = lcomments;
	}

	/**
	 * Returns null rather than an empty array when there are no columns.
	 */
	public DbColumn[] getColumns() {
		if (columns != null && columns.size() > 0) {
			DbColumn[] dbCols = new DbColumn[columns.size()];
			for (int i = 0; i < columns.size(); i++) {
				dbCols[i] = (DbColumn) columns.get(i);
			}
			return dbCols;
		}
		return null;
	}

	/**
	 * tableDesc and tableLDesc must be non-null and tableName non-empty. getSchemaInfo sets both
	 * comments on every table. Initial is the first character, so "ACCOUNTS" gives "A".
	 */
	public Element genXmlNode() {
		Element tableNode = new Element("Table");
		tableNode.setAttribute("name", tableName);
		tableNode.setAttribute("Initial", tableName.substring(0, 1));

		if (!tableDesc.equals("")) {
			Element tabCommentNode = new Element("ShortComments");
			tabCommentNode.addContent(this.tableDesc);
			tableNode.addContent(tabCommentNode);
		}

		if (!tableLDesc.equals("")) {
			Element ltabCommentNode = new Element("LongComments");
			ltabCommentNode.addContent(this.tableLDesc);
			tableNode.addContent(ltabCommentNode);
		}

		// This is null for a table with no columns. Tables built by getSchemaInfo always have at
		// least one.
		DbColumn[] column = getColumns();
		for (int i = 0; i < column.length; i++) {

			tableNode.addContent(column[i].genXmlNode());
		}

		return tableNode;
	}

}//class
