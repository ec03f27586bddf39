/*
 * Reads one summary field definition from a JDOM element into public fields: its field id, literal
 * or default value, and aggregation and display settings. It also reads an optional query with
 * parameter names, plus padding, rounding and replacement rules from child elements. The
 * no-argument constructor leaves every field at its default. The public fields and setters let
 * callers change any of them later.
 */
package dm.persist.utils;

import dm.persist.common.DMInfo;

import org.jdom.Element;

public class ExportSummaryField extends DMInfo
{
	/**
	 * Stays 0 when the fieldId attribute is absent; -1 makes the constructor take the element text
	 * as value.
	 */
	public int fieldId;
	public String aggregationType;
	public String defaultValue;
	public String value;
	public String padType;
	public String padChar;
	public int paddingWidth;
	public String displayFormat;
	public int precision;
	public String what;
	public String withWhat;
	public String dataType;
	public String query;
	public String type;
	public String[] paramList;
	
	public ExportSummaryField()
	{
		super();
	}
	
	public ExportSummaryField(Element summaryFieldEle)
	{
		
		// A non-numeric fieldId such as "x1" makes Integer.parseInt throw NumberFormatException
		// and stops the constructor.
		if(summaryFieldEle.getAttributeValue(ExportConstants.ATTR_FIELDID) != null)
			this.fieldId = Integer.parseInt(summaryFieldEle.getAttributeValue(ExportConstants.ATTR_FIELDID));
		if(this.fieldId == -1){
			this.value = summaryFieldEle.getText();
		}
		if(summaryFieldEle.getAttributeValue(ExportConstants.ATTR_DISPLAYFORMAT) != null)
			this.displayFormat = summaryFieldEle.getAttributeValue(ExportConstants.ATTR_DISPLAYFORMAT);
		if(summaryFieldEle.getAttributeValue(ExportConstants.ATTR_AGGREGATETYPE) != null)
			this.aggregationType = 	summaryFieldEle.getAttributeValue(ExportConstants.ATTR_AGGREGATETYPE);
		// Order sets precedence: a defaultValue attribute replaces the text taken for fieldId -1.
		// For example, fieldId="-1", text TOTAL and defaultValue="0" leave value "0".
		if(summaryFieldEle.getAttributeValue(ExportConstants.ATTR_DEFAULTVALUE) != null)
		{
			this.defaultValue = summaryFieldEle.getAttributeValue(ExportConstants.ATTR_DEFAULTVALUE);
			this.value = defaultValue;
		}
		// A datatype attribute also sets value to defaultValue when a defaultValue attribute
		// exists; otherwise any literal text is kept.
		if (summaryFieldEle.getAttribute(ExportConstants.ATTR_DATATYPE) != null)
		{
			this.dataType = summaryFieldEle.getAttributeValue(ExportConstants.ATTR_DATATYPE);
			if (defaultValue != null)
				this.value = defaultValue;
		}
		if (summaryFieldEle.getAttribute(ExportConstants.ATTR_TYPE) != null)
		{
			if (summaryFieldEle.getAttributeValue(ExportConstants.ATTR_TYPE) != null)
			{
				this.type = summaryFieldEle.getAttributeValue(ExportConstants.ATTR_TYPE);
				// The match ignores case, so type="QUERY" also qualifies. The element text becomes
				// the query, and a paramList child is then required because its text is read
				// without a null check. For example, "acct,date" splits into two names.
				if (type.equalsIgnoreCase(ExportConstants.ATTR_QUERY))
				{
					this.query = summaryFieldEle.getText();
					this.paramList = ((summaryFieldEle.getChild(ExportConstants.ATTR_PARAM_LIST)).getText()).split(",");
				}
			}			
		}
		
		if(summaryFieldEle.getChild(ExportConstants.ELEM_PADDING) != null)
		{
			Element padElement = summaryFieldEle.getChild(ExportConstants.ELEM_PADDING);
			if(padElement.getAttributeValue(ExportConstants.ATTR_TYPE) != null)
				this.padType = padElement.getAttributeValue(ExportConstants.ATTR_TYPE);
			// Width must be a whole number when present; when absent, paddingWidth stays 0.
			if(padElement.getAttributeValue(ExportConstants.ATTR_WIDTH) != null)
				this.paddingWidth = Integer.parseInt(padElement.getAttributeValue(ExportConstants.ATTR_WIDTH));
			if(padElement.getAttributeValue(ExportConstants.ATTR_CHAR) != null)
				this.padChar = padElement.getAttributeValue(ExportConstants.ATTR_CHAR);
		}
		
		if(summaryFieldEle.getChild(ExportConstants.ELEM_ROUND) != null)
		{
			// A Round child must carry a numeric precision attribute; Integer.parseInt rejects a
			// missing one with NumberFormatException.
			this.precision = Integer.parseInt(summaryFieldEle.getChild(ExportConstants.ELEM_ROUND).getAttributeValue(ExportConstants.ATTR_PRECISION));
		}
		if(summaryFieldEle.getChild(ExportConstants.ELEM_REPLACE) != null)
		{
			Element replEle = summaryFieldEle.getChild(ExportConstants.ELEM_REPLACE);
			// what is assigned even when its attribute is absent, leaving it null, while withWhat
			// stays null unless its attribute exists.
			this.what = replEle.getAttributeValue(ExportConstants.ATTR_WHAT);
			if( replEle.getAttributeValue(ExportConstants.ATTR_WITHWHAT) != null)
				this.withWhat = replEle.getAttributeValue(ExportConstants.ATTR_WITHWHAT);
		}
		
	}

	public int getPrecision() {
		return precision;
	}

	public String getWhat() {
		return what;
	}

	public String getWithWhat() {
		return withWhat;
	}
	
	public String getDisplayFormat(){
		return this.displayFormat;
	}
	

	public int getFieldId()
	{
		return fieldId;
	}
	
	public String getAggregationType()
	{
		return aggregationType;
	}
	
	public String getDefaultValue()
	{
		return defaultValue;
	}	

	public String getPadType()
	{
		return padType;
	}	

	public String getPadChar()
	{
		return padChar;
	}	

	public int getPaddingWidth()
	{
		return paddingWidth;	
	}
	
	public void setValue(String value)
	{
		this.value = value;
	}
	
	public String getValue()
	{
		return value;
	}	

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String[] getParamList() {
		return paramList;
	}

	public void setParamList(String[] paramList) {
		this.paramList = paramList;
	}

}
