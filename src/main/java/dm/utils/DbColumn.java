/*
 * Holds one database column's metadata and turns it into a JDOM Column element. The constructors
 * and setters fill the public fields. genXmlNode then writes the name, type, length, precision,
 * scale and nullable flag as attributes. It adds Constraint, ColShortComment and ColLongComment
 * children only when those values are present.
 */
package dm.utils;

import org.jdom.Element;

/**
 * This class represents the db table column with its attributes.
 */

public class DbColumn {

	public String columnName;

	public String shortComment;

	public String longComment;

	public String dataTypeName;

	public String nullable;

	public String constraintType;

	public int dataLength;

	public int precision;

	public int scale;

	/**
	 * Set only by the two-argument constructor and returned by getDataType. The type name passed
	 * to setDataType goes to dataTypeName instead, so the two are independent.
	 */
	public java.lang.Class javaType;

	public DbColumn() {
	}

	public DbColumn(String columnName) {
		this.columnName = columnName;
	}

	public DbColumn(String columnName, java.lang.Class type) {
		this.columnName = columnName;
		this.javaType = type;
	}

	public String getColumnName() {
		return columnName;
	}

	public java.lang.Class getDataType() {
		return javaType;
	}

	public void setDataType(String type) {
		dataTypeName = type;
	}

	public void setConstraintType(String type) {
		constraintType = type;
	}

	public void setComments(String comments) {
		shortComment = comments;
	}

	public void setLongComment(String comments) {
		longComment = comments;
	}

	public void setDataLength(int length) {
		dataLength = length;
	}

	public int getDataLength() {
		return dataLength;
	}

	public void setDataPrecision(int precision) {
		this.precision = precision;
	}

	public void setDataScale(int scale) {
		this.scale = scale;
	}

	public void setNullable(String nullable) {
		this.nullable = nullable;
	}

	/**
	 * A null value or "N" in any case gives false; any other value, such as "Y", gives true.
	 */
	public boolean isNullable() {
		if (nullable == null || nullable.equalsIgnoreCase("N")) {
			return false;
		}
		return true;
	}

	public Element genXmlNode() {
		Element colNode = new Element("Column");

		// Skips the constraint when it is null, blank, or the literal text "null" in any case.
		if ((constraintType != null && !constraintType.trim().equals(""))
				&& (!constraintType.equalsIgnoreCase("null"))) {
			Element constraintNode = new Element("Constraint");
			constraintNode.addContent(constraintType);
			colNode.addContent(constraintNode);
		}

		// shortComment must be set beforehand, because a null value throws NullPointerException at
		// trim.
		if (!shortComment.trim().equals("")) {
			Element shortCommentNode = new Element("ColShortComment");
			shortCommentNode.addContent(shortComment);
			colNode.addContent(shortCommentNode);
		}
		// Skipped when null, empty or exactly "null". Unlike the constraint check, this comparison
		// is case-sensitive and does not trim.
		if (longComment != null && !longComment.equals("")
				&& !(longComment == null) && !longComment.equals("null")) {
			Element longCommentNode = new Element("ColLongComment");
			longCommentNode.addContent(longComment);
			colNode.addContent(longCommentNode);
		}

		colNode.setAttribute("name", this.columnName);
		colNode.setAttribute("DataType", this.dataTypeName);
		// Numeric attributes are written as decimal strings, and values never set appear as 0.
		colNode.setAttribute("DataLength", String.valueOf(this.dataLength));
		colNode.setAttribute("Precision", String.valueOf(this.precision));
		colNode.setAttribute("Scale", String.valueOf(this.scale));
		colNode.setAttribute("Nullable", this.nullable);
		return colNode;
	}

}
