package dm.persist.mmaint;

import dm.common.DMRuntimeException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * Representation of major class participating lookup.
 */
public class MMJoinInfo implements Serializable
{

	/**
	 * Class resource of Java Persistence Object (PO) on which lookup should be made. 
	 */
	private java.lang.Class poClz;
	/**
	 * Name of the field in <code>poClz</code> which will be the field value displayed
	 * in lookup window.
	 */
	private String displayField;
	/**
	 * Clauses to be used as criteria to filter the records (of the type <code>poClz</code>)
	 * when interactively being searched against the master table.
	 */
	private WhereClause clauses[];

	/**
	 * Constructs a new MMJoinInfo.
	 */
	public MMJoinInfo()
	{
	}

	/**
	 * Constructs a new MMJoinInfo.
	 * @param joinInfoElement XML representation of the 'joinInfo' tag.
	 */
	public MMJoinInfo(Element joinInfoElement)
	{
		// The class is loaded first, and lookupPO is required: a missing attribute makes
		// Class.forName fail.
		poClz = loadPoClass(joinInfoElement);
		displayField = joinInfoElement.getAttributeValue("displayField");
		clauses = readClauses(joinInfoElement);
	}

	/**
	 * Reads the value of the major class participating lookup.
	 * @param e the Element containing configured information
	 * @return Class resource of the PO on which lookup will be made
	 */
	private java.lang.Class loadPoClass(Element e)
	{
		String clsName = e.getAttributeValue("lookupPO");
		try
		{
			return java.lang.Class.forName(clsName);
		}
		catch (ClassNotFoundException ex)
		{
			throw new DMRuntimeException("Invalid PO Class: " + clsName + " specified in XML within element: " + e.getName(), ex);
		}
	}

	/**
	 * Reads and returns joined relations.
	 * @param refData all XML-form of the JOIN_INFO tag
	 * @return collection of {@link WhereClause WhereClause} to be used as
	 * criteria to filter record when interactively lookup
	 */
	private WhereClause[] readClauses(Element refData)
	{
		// In the constructor path the element has already been used, so this check only matters
		// for other callers.
		if (refData == null)
			return null;
		List children = refData.getChildren("clause");
		if (children == null)
			return null;
		ArrayList conditionCollector = new ArrayList();
		for (Iterator i = children.iterator(); i.hasNext(); )
			conditionCollector.add(new WhereClause((Element)i.next()));
		return (WhereClause[])conditionCollector.toArray(new WhereClause[0]);
	}

	/**
	 * Collects elements to be saved when <code>MMJoinInfo.toXmlElement()</code>
	 * @param clauses clauses whose XML elements are collected
	 * @return collection of clause elements to be stored into
	 * JOIN_INFO declares, or <code>null</code> if <code>clauses</code> is <code>null</code>
	 */
	private ArrayList collectClauseElements(WhereClause[] clauses)
	{
		if (clauses == null)
			return null;
		ArrayList collector = new ArrayList();
		for (int i = 0; i < clauses.length; ++i)
		{
			Element clauseElement = clauses[i].getXmlElement();
			collector.add(clauseElement);
		}
		return collector;
	}

	/**
	 * Returns configuration of this MMJoinInfo, in the form of a XML Element.
	 * @return configuration of this MMJoinInfo, in the form of a XML element.
	 */
	public Element toXmlElement()
	{
		// No element is produced without a class, as happens for an instance built with the
		// no-argument constructor.
		if (poClz == null)
			return null;
		Element rtn = new Element("joinInfo");
		rtn.setAttribute("lookupPO", poClz.getName());
		rtn.setAttribute("displayField", displayField);
		// Clause children are written only when clauses exist, so a null clause array yields a
		// joinInfo element without clause children.
		ArrayList clauseBuffer = collectClauseElements(clauses);
		if (clauseBuffer != null)
			rtn.setChildren(clauseBuffer);
		return rtn;
	}

	/**
	 * Returns class to be associated with this join master
	 * @return class to be associated with this join master
	 */
	public java.lang.Class getPoClz()
	{
		return poClz;
	}

	/**
	 * @return Returns the displayField.
	 */
	public String getDisplayField()
	{
		return displayField;
	}
	/**
	 * @return Returns the clauses.
	 */
	public WhereClause[] getClauses()
	{
		return clauses;
	}
}
