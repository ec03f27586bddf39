/*
 * Holds one condition of a query's where clause: the field being tested, a comparator string, and
 * what the field is compared with, which is a session value, user input, another field or a static
 * value. A clause is built either from explicit arguments or from a clause XML element whose
 * compareWith child selects the comparison type. getXmlElement writes it back as a clause element
 * with field, compareHow and compareWith children. compareWithValue can be filled in later through
 * setCompareWithValue, so the resolved value travels with the clause.
 */
package dm.persist.mmaint;

import dm.common.DMRuntimeException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class WhereClause implements Serializable
{
	/**
	 * Codes stored in compareWithType; both the XML path and the constructor path map type names
	 * onto them case-insensitively.
	 */
	public static final int COMPARE_WITH_SESSION = 100;
	public static final int COMPARE_WITH_USER_INPUT = 200;
	public static final int COMPARE_WITH_FIELD = 300;
	public static final int COMPARE_WITH_STATIC_VALUE = 400;

	private String field;
	private String comparator;
	private String value;

	private int compareWithType;
	private String compareWithKey;	// This is the session param key or userInput param key
	private Object compareWithValue;
	private int compareWithFieldId;
	private String clauseType;

	private Element compareWithElement;

	private int fieldId;

	private boolean padding;
	private int padCharFieldId;

	/**
	 * The type name goes through parseCompareWithType, which accepts Session, Field and UserInput
	 * in any case and throws on null or empty. field stays null here, so getXmlElement emits no
	 * field child.
	 */
	public WhereClause(String clauseType, int fieldId, String comparator, String compareWithType, String compareWithKey)
	{
		this.clauseType    = clauseType;
		this.fieldId       = fieldId;
		this.comparator    = comparator;
		this.compareWithType = parseCompareWithType(compareWithType);
		this.compareWithKey  = compareWithKey;
	}

	/**
	 * Expects compareHow and compareWith children. When a field child exists, its trimmed text
	 * names the field and its attributes set padding; otherwise the fieldId attribute is parsed as
	 * an integer. A compareWith child with type Session and text userId gives COMPARE_WITH_SESSION
	 * with the key "userId".
	 */
	public WhereClause(Element element)
	{
		Element whereElement = element;
		this.clauseType = whereElement.getAttributeValue("type");
		Element fieldElement = whereElement.getChild("field");
		if(fieldElement!=null){
			this.field = fieldElement.getTextTrim();
			parseAcctPadding(fieldElement);
			parsePadCharFieldId(fieldElement);
			} else {
				this.fieldId = Integer.parseInt(whereElement.getAttributeValue("fieldId"));
			}
		this.comparator  = whereElement.getChild("compareHow").getTextTrim();
		this.compareWithElement = whereElement.getChild("compareWith");
		parseCompareWith();
	}

	public int getFieldId(){
		return this.fieldId;
	}

	public String getField(){
		return this.field;
	}

	public String getComparator(){
		return this.comparator;
	}

	public String getClauseType(){
		return this.clauseType;
	}

	public int getCompareWithType(){
		return this.compareWithType;
	}

	public String getCompareWithKey(){
		return this.compareWithKey;
	}

	public String getValue(){
		return this.value;
	}

	public void setCompareWithValue(Object val){
		this.compareWithValue = val;
	}

	public Object getCompareWithValue(){
		return this.compareWithValue;
	}

	public int getCompareWithFieldId(){
		return this.compareWithFieldId;
	}

	public boolean needPadding(){
		return this.padding;
	}
	
	public int getpadCharUsingFieldId(){
		return this.padCharFieldId;
	}

	private void parseCompareWith()
	{
		String compareWith = compareWithElement.getAttributeValue("type");
		// A missing type attribute becomes empty, which matches no branch and ends in the
		// exception below.
		if(compareWith==null) compareWith = "";
		if(compareWith.equalsIgnoreCase("Field"))
		{
			this.compareWithType = COMPARE_WITH_FIELD;
			String fieldIdStr = compareWithElement.getAttributeValue("fieldId");
			// A missing or empty fieldId becomes -1, so Integer.parseInt fails only on non-numeric
			// text.
			if(fieldIdStr==null||fieldIdStr.length()==0) fieldIdStr = "-1";
			this.compareWithFieldId = Integer.parseInt(fieldIdStr);
		}
		else if(compareWith.equalsIgnoreCase("Session"))
		{
			this.compareWithType = COMPARE_WITH_SESSION;
			this.compareWithKey = compareWithElement.getTextTrim();
		}
		else if(compareWith.equalsIgnoreCase("UserInput"))
		{
			this.compareWithType = COMPARE_WITH_USER_INPUT;
			this.compareWithKey = compareWithElement.getTextTrim();
			String fieldIdStr = compareWithElement.getAttributeValue("fieldId");
			if(fieldIdStr==null||fieldIdStr.length()==0) fieldIdStr = "-1";
			this.compareWithFieldId = Integer.parseInt(fieldIdStr);
		}
		else if(compareWith.equalsIgnoreCase("StaticValue"))
		{
			// For StaticValue the trimmed text becomes the value itself rather than a key, so
			// compareWithKey stays unset.
			this.compareWithValue = compareWithElement.getTextTrim();
			this.compareWithType = COMPARE_WITH_STATIC_VALUE;
		}
		else
		{
			throw new DMRuntimeException("Unknown CompareWith type within where clause: " + compareWith);
		}
	}

	private void parseAcctPadding(Element field){
		String str = field.getAttributeValue("acctPadding");
		if(str!=null){
			// Only "yes", in any case, turns padding on; any other present value turns it off, and
			// an absent attribute leaves the default of false.
			this.padding = str.equalsIgnoreCase("yes")?true:false;
		}
	}
	
	private void parsePadCharFieldId(Element field){
		String str = field.getAttributeValue("getPadCharUsingFieldId");
		// Left at 0 when the attribute is absent or empty; getXmlElement treats 0 as unset and
		// omits the attribute.
		if(str!=null && !str.equals("")){
			this.padCharFieldId = Integer.parseInt(str);
		}
	}

	public Element getXmlElement(){
		Element clauseElement = new Element("clause");
		clauseElement.setAttribute("type", this.clauseType);
		// fieldId is always written, even for a clause read with a field child, where it stayed 0.
		clauseElement.setAttribute("fieldId", this.fieldId+"");
		Element fieldElement = null;
		if (this.field != null) {
			fieldElement = new Element("field");
			fieldElement.setText(this.field);
			fieldElement.setAttribute("acctPadding", this.padding ? "yes" : "no");
			if (this.padCharFieldId != 0)
				fieldElement.setAttribute("getPadCharUsingFieldId", this.padCharFieldId+"");
		}
		Element compareHow = new Element("compareHow");
		if (this.comparator != null)
			compareHow.setText(this.comparator);
		Element compareWith = new Element("compareWith");
		compareWith.setAttribute("type", compareWithTypeName());
		if (this.compareWithType == COMPARE_WITH_FIELD || this.compareWithType == COMPARE_WITH_USER_INPUT)
			compareWith.setAttribute("fieldId", this.compareWithFieldId+"");
		if (this.compareWithKey != null)
			compareWith.setText(this.compareWithKey);
		// Children go in the order field (when present), compareHow, compareWith, which is the
		// layout the Element constructor reads.
		List contentList = new ArrayList();
		if (fieldElement != null)
			contentList.add(fieldElement);
		contentList.add(compareHow);
		contentList.add(compareWith);
		clauseElement.setChildren(contentList);
		return clauseElement;
	}

	private int parseCompareWithType(String compareWithType){
		// Unrecognized non-empty names fall through every branch and return -1.
		int type = -1;
		if(compareWithType==null || compareWithType.equals("")) throw new DMRuntimeException("Compare with type must be specified");
		if(compareWithType.equalsIgnoreCase("Session")){
			type = this.COMPARE_WITH_SESSION;
		}else if(compareWithType.equalsIgnoreCase("field")){
			type = this.COMPARE_WITH_FIELD;
		}else if(compareWithType.equalsIgnoreCase("UserInput")){
			type = COMPARE_WITH_USER_INPUT;
		}
		return type;
	}

	/**
	 * Reverses the name parsing for the Session, Field and UserInput codes; any other code throws.
	 */
	private String compareWithTypeName(){
		switch(this.compareWithType){
			case WhereClause.COMPARE_WITH_SESSION: return "Session";
			case WhereClause.COMPARE_WITH_FIELD: return "Field";
			case WhereClause.COMPARE_WITH_USER_INPUT: return "UserInput";
			default: throw new DMRuntimeException("Unknown CompareWith type: "+compareWithType);
		}
	}
}
