/*
 * Parses a FileName element into fields read by getters: a literal value, a field id and size,
 * padding character, session key, format, data type and alignment. Every attribute is optional,
 * and missing ones leave strings null and ints 0. The element itself is kept, but no getter
 * exposes it.
 */
package dm.persist.utils;

import dm.persist.common.DMInfo;

import org.jdom.Element;

public class FileName extends DMInfo
{
	private Element ele;
	private String value;
	private int fieldId;
	private int size;
	private String paddingChar;
	private String sessionKey;
	private String format;
	private String dataType;
	private String align;
	
	public FileName(Element fileNameElement)
	{
		ele = fileNameElement;
		if(ele.getAttribute(ExportConstants.ATTR_VALUE) != null)
			value = ele.getAttributeValue(ExportConstants.ATTR_VALUE); 
		// fieldId and size go through Integer.parseInt, so a non-numeric value such as "ten"
		// throws NumberFormatException before later attributes are read.
		if(ele.getAttribute(ExportConstants.ATTR_FIELDID) != null)
			fieldId = Integer.parseInt(ele.getAttributeValue(ExportConstants.ATTR_FIELDID)); 
		if(ele.getAttribute(ExportConstants.ATTR_SIZE) != null)
			size = Integer.parseInt(ele.getAttributeValue(ExportConstants.ATTR_SIZE));
		if(ele.getAttribute(ExportConstants.ATTR_PADDINGCHAR) != null)
			paddingChar = ele.getAttributeValue(ExportConstants.ATTR_PADDINGCHAR);
		if(ele.getAttribute(ExportConstants.ATTR_SESSIONKEY) != null)
                        sessionKey = ele.getAttributeValue(ExportConstants.ATTR_SESSIONKEY);
		if(ele.getAttribute(ExportConstants.ATTR_FORMAT) != null)
                        format = ele.getAttributeValue(ExportConstants.ATTR_FORMAT);
		// The data type is read from the capitalized DataType attribute, not the lowercase
		// datatype used by ExportSummaryField.
		if(ele.getAttribute(ExportConstants.ELEM_DATATYPE) != null)
                        dataType = ele.getAttributeValue(ExportConstants.ELEM_DATATYPE);
		if(ele.getAttribute(ExportConstants.ATTR_ALIGN) != null)
                        align = ele.getAttributeValue(ExportConstants.ATTR_ALIGN);
	}


	public String getValue() {
		return value;
	}


	public int getFieldId() {
		return fieldId;
	}


	public int getSize() {
		return size;
	}


	public String getPaddingChar() {
		return paddingChar;
	}
	
	public String getSessionKey() {		
		return sessionKey;
	}


	public String getFormat()
	{
		return format;
	}
	
	public String getDataType()
	{
		return dataType;
	}
	
	public String getAlign()
	{
		return align;
	}
}
