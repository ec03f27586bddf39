/*
 * Stand-in for the JDOM contrib class ResultSetBuilder that XMLProcessor.buildResultSet uses: the
 * published one is built on JDOM 1.x (org.jdom.Content) while this code is written for JDOM b9.
 * Written from that caller only: one element per row, one child per column named as the column,
 * its text the column's value ("" for NULL), all in the given namespace.
 */
package org.jdom.contrib.input;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;

public class ResultSetBuilder
{
	private ResultSet rs;
	private String rootName;
	private String rowName;
	private Namespace ns;

	public ResultSetBuilder(ResultSet rs, String rootName, String rowName, Namespace ns)
	{
		this.rs = rs;
		this.rootName = rootName;
		this.rowName = rowName;
		this.ns = ns;
	}

	public Document build() throws JDOMException
	{
		Element root = new Element(rootName, ns);
		try
		{
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next())
			{
				Element row = new Element(rowName, ns);
				for (int col = 1; col <= md.getColumnCount(); col++)
				{
					String value = rs.getString(col);
					row.addContent(new Element(md.getColumnName(col), ns).setText(value == null ? "" : value));
				}
				root.addContent(row);
			}
		}
		catch (SQLException e)
		{
			throw new JDOMException(e.getMessage(), e);
		}
		return new Document(root);
	}
}
