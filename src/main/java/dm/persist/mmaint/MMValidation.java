/*
 * Holds one validation rule for a form field and can run it against a value or write it back out
 * as a JDOM element. The element constructor maps the tag name to a numeric rule code and reads
 * the tag's trimmed text, attributes or children into that rule's parameter: a flag, a length, a
 * comparison bound, allowed values or a reflective custom method. run switches on the code and
 * signals failure by throwing DMException with an ExCode key and the field label key from the
 * validator. Comparison and custom rules can read other fields' values from a MaintainablePO
 * through the validator's parent definition, so setValidator must be called before those paths
 * run.
 */
package dm.persist.mmaint;

import dm.common.DMException;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.common.ISupportLookup;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/** Class that stores validation information of a field */
public class MMValidation implements Serializable
{
    /**
     * Sentinel for "not parsed yet". lengthLimit and valueBeforeDecimal start at it, and the
     * element writers emit their element only for positive values, so the sentinel is never
     * written out.
     */
    public static final int LENGTH_NOT_SET = -17;
    /**
     * Shared pattern, read once when the class loads. It is used to parse date and timestamp text
     * from the XML and to format dates back into elements and error arguments, so a bound written
     * out reads back as the same day.
     */
    private static String datePattern = MMValidator.getDateFormatForValidations();

    /**
     * Supplies the field label key for error messages and the parent definition that resolves
     * fieldId references. It is null until setValidator is called.
     */
    private MMValidator validator;
    /**
     * Rule code chosen by parseValType from the element name; for example, "maxLength" gives 2.
     * Both run and getXmlElement switch on it, and -1 marks an unrecognised name.
     */
    private int valType;
    /**
     * Bound for the minLength and maxLength rules, parsed from the element text by
     * setCompareLengthParam.
     */
    private int lengthLimit = LENGTH_NOT_SET;
    private boolean mandatory;

    /** Should negative values be allowed */
    private boolean allowNegative;

    private boolean beforeDecimal;
    private boolean afterDecimal;
    /**
     * Digit count for the "decplace" rule, parsed from the element text.
     */
    private int valueBeforeDecimal = LENGTH_NOT_SET;

    /**
     * Optional id of another field in the same definition. When it is set and a PO is given, the
     * comparison rules take their bound from that field's current value instead of the fixed one.
     */
    private String fieldId;
    /**
     * Bound for the minValue, maxValue, Equal and notEqual rules. It is parsed per valueClass from
     * the element text, or replaced at run time by loadCompareValue.
     */
    private Object compareWithValue;
    private MMJoinInfo joinInfo;
    private MMField.LookupInfo lookupInfo;
    /**
     * Lookup rows that checkLookup uses when lookupInfo is not static; they are supplied from
     * outside through setLookupData.
     */
    private ISupportLookup lookupData [];
    /**
     * Candidate values for checkAllowedValues, matched ignoring case.
     */
    private String allowedValues [];

    /** Class of value being operated upon */
    private Class valueClass;

    /** Name of the Class that contains the custom validation method. */
    private String className;

    /** Name of the custom validation method. */
    private String methodName;

    /**
     * Parameters needed to call the custom validation
     */
    private ValParam valParams [];

    private boolean alphaNum;

    private boolean ifsc;

    /**
     * Builds a rule from its code and value class only; all other parameters come from the public
     * setters.
     */
    public MMValidation(int valType, Class valueClass)
    {
        this.valType = valType;
        this.valueClass = valueClass;
    }

    /**
     * Reads a rule from its XML element. The assignment to valueClass must come before
     * applyElement, because setCompareValueParam parses with the field and not with the argument.
     * The validator is still null during construction.
     */
    public MMValidation(Element valElement, Class valueClass)
    {
        // An unknown tag yields -1, which matches no branch in applyElement, run or getXmlElement,
        // so the rule then does nothing.
        valType = parseValType(valueClass, valElement);
        this.valueClass = valueClass;
        applyElement(valType, valueClass, valElement);

        fieldId = valElement.getAttributeValue("fieldId");
        Element el = valElement.getChild("joinInfo");
        if(el != null) joinInfo = new MMJoinInfo(el);
    }

    public void setValidator(MMValidator validator)
    { this.validator = validator; }

    public void setLookupInfo(MMField.LookupInfo lookupInfo)
    { this.lookupInfo = lookupInfo; }

    public void setLookupData(ISupportLookup[] lookupData)
    { this.lookupData = lookupData; }

    public void setCompareWithValue(Object compareWithValue)
    { this.compareWithValue = compareWithValue; }

    public Object getCompareWithValue()
    { return compareWithValue; }

    /**
     * Makes the bound follow another field. When fieldId names a field, its value in mPO
     * overwrites compareWithValue, and that value is kept for later calls. Without a PO or a
     * fieldId, the bound parsed from the XML or set by the setter stays. fieldId must name a field
     * in the parent definition.
     */
    private void loadCompareValue(MaintainablePO mPO)
    {
        if(mPO == null) return;

        if(fieldId != null
                && fieldId.trim().length() > 0)
        {
            MMField field = validator.getParentDefinition().getFieldById(fieldId);
            compareWithValue = mPO.getValue(field.getLogicalName());
        }
    }

    public MMJoinInfo getJoinInfo()
    { return joinInfo; }

    public MMField.LookupInfo getLookupInfo()
    { return lookupInfo; }

    public int getValType() { return valType; }

    public void setIsMandatory(boolean mandatory)
    { this.mandatory = mandatory; }

    public boolean isMandatory()
    { return mandatory; }

    /**
     * Any text other than null, blank or "No" (in any case) turns the flag on. For example, "No"
     * gives false, while "Y" or "true" give true.
     */
    private void setMandatoryParam(String value)
    {
        if(value == null || value.trim().length() == 0
                            || value.equalsIgnoreCase("No"))
        {
            setIsMandatory(false);
        }
        else
        {
            setIsMandatory(true);
        }
    }

    public void setAllowNegative(boolean allowNegative)
    { this.allowNegative = allowNegative; }

    /**
     * Same text rule as setMandatoryParam: only null, blank or "No" leave negatives disallowed.
     */
    private void setAllowNegativeParam(String value)
    {
        if(value == null || value.trim().length() == 0
                            || value.equalsIgnoreCase("No"))
        {
            setAllowNegative(false);
        }
        else
        {
            setAllowNegative(true);
        }
    }

    public boolean allowNegative()
    { return allowNegative; }

    /**
     * Parses with this.valueClass. Null or empty text leaves the bound null, and a type parseValue
     * does not handle throws DMRuntimeException.
     */
    public void setCompareValueParam(String value)
    {
        compareWithValue = parseValue(valueClass, value);
    }

    /**
     * Returns the length limit, or LENGTH_NOT_SET when none was parsed.
     */
    public int getCompareWithLength() { return lengthLimit; }

    public boolean isBeforeDecimal() { return beforeDecimal; }

    public void setBeforeDecimal(boolean beforeDecimal)
    {
        this.beforeDecimal = beforeDecimal;
    }

    public boolean isAfterDecimal() { return afterDecimal; }

    public void setAfterDecimal(boolean afterDecimal)
    {
        this.afterDecimal = afterDecimal;
    }

    /**
     * Runs the rule against one field value and throws DMException when the value fails. Codes
     * with no case here, such as 12 to 16 and -1, check nothing.
     */
    public void run(Object value, MaintainablePO mPO,
                    MaintainablePO highlightedPO)
    throws DMException
    {
        switch(valType)
        {
            case 0:
                checkMandatory(value); break;
            case 1:
                validateMinLength(value); break;
            case 2:
                validateMaxLength(value); break;
            case 3:
            case 4:
            case 7:
            case 9:
                // The bound is loaded before the comparison so that a fieldId rule compares
                // against the PO's current value. Failures surface only as exceptions; the boolean
                // from compareValues is not used, so a null bound lets the value pass.
                loadCompareValue(mPO); compareValues(value, compareWithValue); break;
            case 10: checkLookup(value);
            // Custom rules receive both POs. The highlighted PO's parameter values are used only
            // when they equal those built from the main PO.
            case 99: runCustomValidation(mPO,highlightedPO);
                break;
            case 5:
                checkAllowedValues(value); break;
            case 11:
                checkAllowNegative(value);
        }
    }

    /**
     * Turns the rule back into its XML element, mostly the inverse of parseValType. It returns
     * null when there is nothing to write: an unset length, a null or unformattable bound, or a
     * code with no case, such as 11, 99 or -1.
     */
    public Element getXmlElement()
    {
        Element valElement = null;
        switch(valType)
        {
            case 0:
                valElement = mandatoryElement(); break;
            case 1:
                valElement = minLengthElement(); break;
            case 2:
                valElement = maxLengthElement(); break;
            case 3:
                valElement = minValueElement(); break;
            case 4:
                valElement = maxValueElement(); break;
            case 5:
                valElement = allowNegativeElement(); break;
            case 7:
                valElement = equalElement(); break;
            case 9:
                valElement = notEqualElement(); break;
           case 12:
                valElement = chkDecimalElement(); break;
           case 13:
                valElement = decplaceElement(); break;
           case 14:
                valElement = valDecimalElement(); break;
            case 15:
                valElement  = alphaNumElement(); break;
            case 16:
                valElement  = ifscElement(); break;
        }
        return valElement;
    }

    /**
     * Always writes "yes", which setMandatoryParam reads back as true.
     */
    private Element mandatoryElement()
    {
        Element valElement = new Element("mandatory");
        valElement.setText("yes");
        return valElement;
    }

    private Element allowNegativeElement()
    {
        return null;
    }

    /**
     * Writes only a positive limit; a limit of 0 or LENGTH_NOT_SET produces no element.
     */
    private Element minLengthElement()
    {
        Element valElement = null;
        if(lengthLimit > 0)
        {
            valElement = new Element("minLength");
            valElement.setText("" + lengthLimit);
        }
        return valElement;
    }

    private Element maxLengthElement()
    {
        Element valElement = null;
        if(lengthLimit > 0)
        {
            valElement = new Element("maxLength");
            valElement.setText("" + lengthLimit);
        }
        return valElement;
    }

    /**
     * compareValueString returns null when there is no bound or the class is not formatted, and
     * then no element is written.
     */
    private Element minValueElement()
    {
        String value = compareValueString();
        if(value == null)
        {
            return null;
        }

        Element valElement = new Element("minValue");
        valElement.setText(value);
        return valElement;
    }

    private Element maxValueElement()
    {
        String value = compareValueString();
        if(value == null)
        {
            return null;
        }

        Element valElement = new Element("maxValue");
        valElement.setText(value);
        return valElement;
    }

    private Element notEqualElement()
    {
        String value = compareValueString();
        if(value == null)
        {
            return null;
        }

        Element valElement = new Element("notEqual");
        valElement.setText(value);
        return valElement;
    }

    private Element equalElement()
    {
        String value = compareValueString();
        if(value == null)
        {
            return null;
        }

        Element valElement = new Element("Equal");
        valElement.setText(value);
        return valElement;
    }

    /**
     * Formats the bound for XML. Only numeric wrapper and primitive classes and SQL Date and
     * Timestamp are handled; for String or any other class it returns null. Numbers use string
     * concatenation, so Integer 5 gives "5", and dates use datePattern.
     */
    private String compareValueString()
    {
        if(compareWithValue == null)
        {
            return null;
        }

        String value = null;
        if(valueClass == Long.class
            || valueClass == long.class
            || valueClass == Integer.class
            || valueClass == int.class
            || valueClass == Double.class
            || valueClass == double.class
            || valueClass == Float.class
            || valueClass == float.class
            || valueClass == java.sql.Date.class
            || valueClass == java.sql.Timestamp.class)
        {
            if(valueClass == java.sql.Date.class)
            {
                value = DateUtil.formatDate((java.sql.Date)compareWithValue, datePattern);
            }
            else if(valueClass == java.sql.Timestamp.class)
            {
                value = DateUtil.formatDate((java.sql.Timestamp)compareWithValue, datePattern);
            }
            else
            {
                value = "" + compareWithValue;
            }
        }
        return value;
    }

    /**
     * Only String values are checked, so null and non-strings pass. For example, with a limit of
     * 3, "ab" has length 2 and throws val.min.length with the label key and 3.
     */
    private void validateMinLength(Object value)
    throws DMException
    {
        if(value instanceof String)
        {
            String sValue = (String)value;
            if(sValue.length() < lengthLimit)
            {
                Object [] msgArgs = new Object [] {
                    validator.getFieldLabelKey(),
                    new Integer(lengthLimit)
                };
                throw new DMException(new ExCode("val.min.length", msgArgs));
            }
        }
    }

    /**
     * Only String values are checked. For example, with a limit of 5, "abcdef" has length 6, which
     * is greater than 5, so it throws val.max.length with the label key and 5.
     */
    private void validateMaxLength(Object value)
    throws DMException
    {
        if(value instanceof String)
        {
            String sValue = (String)value;
            if(sValue.length() > lengthLimit)
            {
                Object [] msgArgs = new Object [] {
                    validator.getFieldLabelKey(),
                    new Integer(lengthLimit)
                };
                throw new DMException(new ExCode("val.max.length", msgArgs));
            }
        }
    }

    private Element chkDecimalElement(){
        Element valElement = new Element("chkDecimal");
        valElement.setText("yes");
        return valElement;
    }

    private Element valDecimalElement(){
        Element valElement = new Element("valDecimal");
        valElement.setText("yes");
        return valElement;
    }

    /**
     * Writes the digit count only when it is positive.
     */
    private Element decplaceElement(){
        if(valueBeforeDecimal > 0){
        Element valElement = new Element("decplace");
        valElement.setText("" + valueBeforeDecimal);
        return valElement;
        }
        return null;
    }

    /**
     * Writes "No" when the flag is true and "Yes" when it is false. This matches
     * setAlphaNum(String), which sets true only for "No", so a write and a re-read keep the flag.
     */
    private Element alphaNumElement(){
        Element valElement = new Element("alphaNum");
        valElement.setText(alphaNum ? "No" : "Yes");
        return valElement;
    }

    /**
     * Writes "Yes" for true; setIfsc(String) accepts only "Yes" as true, so the flag survives a
     * write and a re-read.
     */
    private Element ifscElement(){
        Element valElement = new Element("ifsc");
        valElement.setText(ifsc ? "Yes" : "No");
        return valElement;
    }

    /**
     * Return true/false according to the objects being compared and
     * criteria for comparison
     */
    private boolean compareValues(Object value, Object anotherValue)
    throws DMException
    {
        if(value == null) return true;

        if(anotherValue == null) return false; 


        int cmpVal = 0;
        if(value instanceof String)
        {
            //// Compare
            String sValue = ((String)value).trim().toUpperCase();
            if(sValue.length() == 0) return true;
            cmpVal = sValue.compareTo(((String)anotherValue).trim().toUpperCase());
        }
        else if(value instanceof java.lang.Double)
        {
            cmpVal = ((Double)value).compareTo((Double)anotherValue);
        }
        else if(value instanceof java.lang.Integer)
        {
            cmpVal = ((Integer)value).compareTo((Integer)anotherValue);
        }
        else if(value instanceof java.lang.Long)
        {
            cmpVal = ((Long)value).compareTo((Long)anotherValue);
        }
        else if(value instanceof java.sql.Date)
        {
            java.sql.Date vDate = (java.sql.Date)value;
            java.sql.Date cDate = (java.sql.Date)anotherValue;
            cmpVal = vDate.compareTo(cDate);
            // For dates, the bound is replaced by its formatted text so that the error message
            // shows a readable date rather than the object.
            anotherValue = DateUtil.formatDate(cDate, datePattern);
        }
        else if(value instanceof java.sql.Timestamp)
        {
            java.sql.Timestamp vDate = (java.sql.Timestamp)value;
            java.sql.Timestamp cDate = (java.sql.Timestamp)anotherValue;
            cmpVal = vDate.compareTo(cDate);
            anotherValue = DateUtil.formatDate(cDate, datePattern);
        }

        return checkComparisonResult(cmpVal, anotherValue);
    }

    /**
     * cmpVal is negative, zero or positive as the value is below, equal to or above the bound.
     * Code 10 (lookup matching) only reports a match; the other codes throw on failure. For
     * example, with a maxValue of 100, the value 150 gives a positive cmpVal and throws
     * val.max.value with 100.
     */
    private boolean checkComparisonResult(int cmpVal, Object anotherValue)
    throws DMException
    {
        if(valType == 10)
        {
            if(cmpVal == 0) return true;
            else return false;
        }
        else if(valType == 9
            && (cmpVal == 0))
        {
            Object [] msgArgs = new Object [] {
                validator.getFieldLabelKey(),
                anotherValue
            };
            throw new DMException(new ExCode("val.should.not.equal", msgArgs));
        }
        else if(valType == 7
            && (cmpVal != 0))
        {
            Object [] msgArgs = new Object [] {
                validator.getFieldLabelKey(),
                anotherValue
            };
            throw new DMException(new ExCode("val.should.equal", msgArgs));
        }
        else if(valType == 4
            && cmpVal > 0)
        {
            Object [] msgArgs = new Object [] {
                validator.getFieldLabelKey(),
                anotherValue
            };
            throw new DMException(new ExCode("val.max.value", msgArgs));
        }
        else if(valType == 3
            && cmpVal < 0)
        {
            Object [] msgArgs = new Object [] {
                validator.getFieldLabelKey(),
                anotherValue
            };
            throw new DMException(new ExCode("val.min.value", msgArgs));
        }
        return true;
    }

    /**
     * Only null fails, so an empty string passes. This message carries no field label argument.
     */
    private void checkMandatory(Object value)
    throws DMException
    {
        if(mandatory && value == null)
        {
            throw new DMException(new ExCode("val.mandatory"));
        }
    }

    /**
     * Only Long, Integer, Double and Float values are checked; any other type passes. For example,
     * -2 with allowNegative false throws val.no.negative.
     */
    private void checkAllowNegative(Object value)
    throws DMException
    {
        boolean discount = false;

        if(value instanceof Long)
        {
            if(((Long)value).longValue() < 0 && !allowNegative)
            {
                discount = true;
            }
        }
        else if(value instanceof Integer)
        {
            if(((Integer)value).intValue() < 0 && !allowNegative)
            {
                discount = true;
            }
        }
        else if(value instanceof Double
            || value instanceof Float)
        {
            if(((Number)value).doubleValue() < 0 && !allowNegative)
            {
                discount = true;
            }
        }

        if(discount)
        {
            Object [] msgArgs = new Object [] {
                validator.getFieldLabelKey()
            };
            throw new DMException(new ExCode("val.no.negative", msgArgs));
        }
    }

    /**
     * Only String values are checked, and allowedValues must be set before one arrives. The
     * message list is built as the loop runs, so it is complete only when nothing matched. For
     * example, with ["A","B"] the value "c" fails with "A, B", and an empty array rejects every
     * string with an empty list.
     */
    private void checkAllowedValues(Object value) throws DMException
    {
        boolean allowed = false;
        if(value instanceof java.lang.String)
        {
            String pValue = (String)value;
            StringBuffer allowedVals = new StringBuffer();
            for(int i = 0; i < allowedValues.length; ++i)
            {
                //// Compare
                if(pValue.equalsIgnoreCase(allowedValues[i]))
                {
                    allowed = true;
                    break;
                }
                if(i > 0) allowedVals.append(", ");
                allowedVals.append(allowedValues[i]);
            }

            if(!allowed)
            {
                Object [] msgArgs = new Object [] {
                    validator.getFieldLabelKey(),
                    allowedVals.toString()
                };
                throw new DMException(new ExCode("val.not.in.set", msgArgs));
            }
        }
    }

    /**
     * Maps the element name, ignoring case, to a rule code and returns -1 for anything else. No
     * name maps to 5 or 10, so those codes come only from the int constructor.
     */
    private int parseValType(Class valueClass, Element valElement)
    {
        int valType = -1;
        String valTypeName = valElement.getName();
        if(valTypeName.equalsIgnoreCase("mandatory"))
        {
            valType = 0;
        }
        else if(valTypeName.equalsIgnoreCase("minLength"))
        {
            valType = 1;
        }
        else if(valTypeName.equalsIgnoreCase("maxLength"))
        {
            valType = 2;
        }
        else if(valTypeName.equalsIgnoreCase("minValue"))
        {
            valType = 3;
        }
        else if(valTypeName.equalsIgnoreCase("maxValue"))
        {
            valType = 4;
        }
        else if(valTypeName.equalsIgnoreCase(
                    "notEqual"))
        {
            valType = 9;
        }
        else if(valTypeName.equalsIgnoreCase("Equal"))
        {
            valType = 7;
        }
        else if(valTypeName.equalsIgnoreCase("allowNegative"))
        {
            valType = 11;
        }
        else if(valTypeName.equalsIgnoreCase("custom"))
        {
            valType = 99;
        }
        else if(valTypeName.equalsIgnoreCase("chkDecimal"))
        {
            valType = 12;
        }
        else if(valTypeName.equalsIgnoreCase("valDecimal"))
        {
            valType = 14;
        }
        else if(valTypeName.equalsIgnoreCase("decplace"))
        {
            valType = 13;
        }
        else if(valTypeName.equalsIgnoreCase("alphaNum"))
        {
            valType = 15;
        }
        else if(valTypeName.equalsIgnoreCase("ifsc"))
        {
            valType = 16;
        }

        return valType;
    }

    /**
     * The trimmed element text is the parameter for every rule except custom, which reads
     * attributes and child elements instead.
     */
    private void applyElement(
        int valueType, Class valueClass, Element valElement)
    {
        String attrValue = valElement.getTextTrim();
        if(valueType == 0)
        {
            setMandatoryParam(attrValue);
        }
     else if(valueType == 11)
        {
            setAllowNegativeParam(attrValue);
        }
        else if(valueType == 1
            || valueType == 2)
        {
            setCompareLengthParam(attrValue);
        }
        else if(valueType == 3
            || valueType == 4
            || valueType == 7
            || valueType == 9)
        {
            setCompareValueParam(attrValue);
        }

        else if(valueType == 99)
        {
            loadCustomValidation(valElement);
        }
        else if(valueType == 12){
            setBeforeDecimalParam(attrValue);
        }
        else  if(valueType == 14){
            setAfterDecimalParam(attrValue);
        }
        else  if(valueType == 13){
            setValueBeforeDecimalParam(attrValue);
        }
        else if(valueType == 15){
            setAlphaNum(attrValue);
        }
        else if(valueType == 16){
            setIfsc(attrValue);
        }

    }


    /**
     * Null or empty text leaves the current limit unchanged. Non-numeric text throws
     * NumberFormatException.
     */
    public void setCompareLengthParam(String lengthValue)
    {
        if(lengthValue != null
            && !lengthValue.equals(""))
        {
            lengthLimit = Integer.parseInt(lengthValue);
        }
    }

    /**
     * Null or empty text leaves the value unchanged; non-numeric text throws
     * NumberFormatException.
     */
    private void setValueBeforeDecimalParam(String lengthValue)
    {
        if(lengthValue != null
            && !lengthValue.equals(""))
        {
            valueBeforeDecimal = Integer.parseInt(lengthValue);
        }
    }

    public int getValueBeforeDecimal()
    { return this.valueBeforeDecimal; }

    /**
     * Converts text to objectClass. Null or empty text gives null; wrong number text throws
     * NumberFormatException. Dates use datePattern, and any class without a branch, including
     * Float, throws DMRuntimeException with val.data.type.unhandled.
     */
    private Object parseValue(Class objectClass, String valueStr)
    {
        Object value = null;
        if(valueStr != null
            && !valueStr.equals(""))
        {
            if(objectClass == Long.class
                || objectClass == Long.TYPE)
            {
                value = new Long(valueStr);
            }
            else if(objectClass == Integer.class
                || objectClass == Integer.TYPE)
            {
                value = new Integer(valueStr);
            }
            else if(objectClass == Double.class
                || objectClass == Double.TYPE)
            {
                value = new Double(valueStr);
            }
            else if(objectClass == java.sql.Date.class)
            {
                value = DateUtil.parseSqlDate(valueStr, datePattern);
            }
            else if(objectClass == java.sql.Timestamp.class)
            {
                value = DateUtil.getTimestamp(
                    DateUtil.parseSqlDate(valueStr, datePattern));
            }
            else if(objectClass == String.class)
            {
                value = valueStr;
            }
            else
            {
                Object [] rtArgs =
                {
                    validator != null ? validator.getFieldLabelKey() : null,
                    objectClass.getName()
                };
                throw new DMRuntimeException(new ExCode(
                    "val.data.type.unhandled"));
            }
        }

        return value;
    }

    /**
     * This methods checks whether the value is in the list of
     * lookup values.
     * @param value - the value to be validated
     * @throws DMException - thrown if the value is not in lookup list
     */
    private void checkLookup(Object value)
    throws DMException
    {
        if(lookupInfo == null) return;

        ISupportLookup[] lookups = null;
        if(lookupInfo.isStaticLookup())
        {
            checkLookupValues(value, lookupInfo.getLocalizedOptions());
        }
        else
        {
            checkLookupValues(value, this.lookupData);
        }
    }

    /**
     * Passes when the list is empty or the value is null or "". It is reached only from run's code
     * 10, so compareValues returns true on a match and false otherwise, without throwing. Each
     * code is parsed to valueClass first; for example, codes "A" and "B" with the value "b" match
     * the second.
     */
    private void checkLookupValues(Object value, ISupportLookup[] lookups)
    throws DMException
    {
        if(lookups == null || lookups.length == 0) return;
        if(value == null || value.equals("")) return;

        //// Run through the list
        boolean found = false;
        for(int i = 0; i < lookups.length; i++)
        {
            String lookupCode = lookups[i].getLookupCode();
            Object objectValue = parseValue(valueClass, lookupCode);
            found = compareValues(value, objectValue);
            if(found) return;
        }
        //// Not found - Error
        Object [] msgArgs = new Object [] {
            validator.getFieldLabelKey()
        };
        throw new DMException(new ExCode("val.no.match.lookup", msgArgs));
    }

    /**
     * Loads information about a custom validation
     */
    private void loadCustomValidation(Element valElement)
    {
        this.className = valElement.getAttributeValue(
            "className");

        this.methodName = valElement.getAttributeValue(
            "methodName");

        Iterator valParamsElIter = valElement.getChildren("param").iterator();
        List valParamsList = new ArrayList();
        while(valParamsElIter.hasNext())
        {
            final Element paramElement = (Element) valParamsElIter.next();
            if (paramElement == null) return;
            
            valParamsList.add(new ValParam(paramElement));

        }
        valParams = (ValParam[])valParamsList.toArray(new ValParam[0]);
    }


    /**
     * Does nothing when no class name was loaded. Otherwise it finds a public method by name and
     * parameter classes and creates an instance with the no-argument constructor. The method
     * signals failure by throwing, and its return value is ignored. With no params, the null type
     * and argument arrays stand for an empty parameter list.
     */
    private void runCustomValidation(MaintainablePO mPO,
                                     MaintainablePO modifiedPO)
    throws DMException
    {
        try
        {
            if(this.className == null) return;

            Class clazz = Class.forName(className);
            Class[] paramTypes = getParamTypes();

            //// Get method
            Method method = clazz.getMethod(methodName,  paramTypes);

            //// Create instance
            Object target = clazz.newInstance();

            //// Build paramValues
            Object[] paramValues = buildParamValues(paramTypes, mPO);

            //// Run custom validation
            boolean modifiedSame = false;
            // When the highlighted PO yields parameters equal to the main PO's, they are used;
            // otherwise the main PO's values are used.
            if(modifiedPO != null)
            {
                Object[] modParamValues = buildParamValues(paramTypes, modifiedPO);
                modifiedSame = paramsEqual(paramTypes, paramValues, modParamValues);
                //// Params equal: validate with the modified PO's values
                if(modifiedSame)
                {
                    method.invoke(target, modParamValues);
                }
            }
            if(!modifiedSame)
            {
                method.invoke(target, paramValues);
            }
        }
        catch(ClassNotFoundException ex)
        {
            Object [] exArgs = new Object [] {
                validator.getFieldLabelKey()
            };
            throw new DMException(
                new ExCode("error.running.custom.validation", exArgs), ex);
        }
        catch(IllegalAccessException ex)
        {
            Object [] exArgs = new Object [] {
                validator.getFieldLabelKey()
            };
            throw new DMException(
                new ExCode("error.running.custom.validation", exArgs), ex);
        }
        catch(InstantiationException ex)
        {
            Object [] exArgs = new Object [] {
                validator.getFieldLabelKey()
            };
            throw new DMException(
                new ExCode("error.running.custom.validation", exArgs), ex);
        }
        catch(NoSuchMethodException ex)
        {
            Object [] exArgs = new Object [] {
                validator.getFieldLabelKey()
            };
            throw new DMException(new ExCode("error.running.custom.validation", exArgs) , ex);
        }
        catch(InvocationTargetException ex)
        {
            Object [] exArgs = new Object [] {
                    validator.getFieldLabelKey()
            };
            Exception cause = (Exception) ex.getCause();
            if (cause != null && cause.getCause() != null)
                throw new DMException((cause.getCause()).getMessage());
            else
                throw new DMException(new ExCode("error.running.custom.validation", exArgs) , ex);
        }
    }

    /**
     * Returns null when there are no params. Each class name is loaded by name, and an unknown
     * name throws ClassNotFoundException, which runCustomValidation maps to
     * error.running.custom.validation.
     */
    private Class[] getParamTypes() throws ClassNotFoundException
    {
        if(valParams == null || valParams.length == 0) return null;
        Class[] paramTypes = new Class[valParams.length];
        for(int i = 0; i < valParams.length; i++)
        {
            paramTypes[i] = Class.forName(valParams[i].className);
        }
        return paramTypes;
    }

    /**
     * Params with a fieldId take the current value from the PO, so mPO must be non-null for them.
     * The others are parsed from their text by declared type, and types with no branch get the raw
     * text.
     */
    private Object[] buildParamValues(Class[] paramTypes, MaintainablePO mPO)
    {
        if(valParams == null || valParams.length == 0) return null;
        Object[] paramValues = new Object[valParams.length];
        for(int i = 0; i < valParams.length; i++)
        {
            ValParam param = valParams[i];
            //// Values of referenced fields come from the PO,
            //// others are parsed from paramValue
            if(param.fieldId != null)
            {
                MMField field = validator.getParentDefinition().getFieldById(param.fieldId);
                paramValues[i] = mPO.getValue(field.getLogicalName());
            }
            else
            {
                String valueStr = param.paramValue;

                if(paramTypes[i] == String.class)
                {
                    paramValues[i] = valueStr;
                }
                else if(paramTypes[i] == Double.class
                    || paramTypes[i] == Double.TYPE)
                {
                    paramValues[i] = new Double(valueStr);
                }
                else if(paramTypes[i] == Integer.class
                        || paramTypes[i] == Integer.TYPE)
                {
                    paramValues[i] = new Integer(valueStr);
                }
                else if(paramTypes[i] == Long.class
                        || paramTypes[i] == Long.TYPE)
                {
                    paramValues[i] = new Long(valueStr);
                }
                else if(paramTypes[i] == Boolean.class
                        || paramTypes[i] == Boolean.TYPE)
                {
                    // For Boolean params, null becomes false and "yes" (in any case) becomes
                    // "true". Other text follows Boolean's own rule: "1" gives false and "TRUE"
                    // gives true.
                    if(valueStr == null)
                        valueStr = "false";
                    else if(valueStr.equalsIgnoreCase("yes"))
                        valueStr = "true";
                    paramValues[i] = new Boolean(valueStr);
                }
                else if(paramTypes[i] == java.sql.Date.class)
                {
                    paramValues[i] = DateUtil.parseSqlDate(valueStr, datePattern);
                }
                else if(paramTypes[i] == java.sql.Timestamp.class)
                {
                    paramValues[i] = DateUtil.getTimestamp(
                        DateUtil.parseSqlDate(valueStr, datePattern));
                }
                else
                {
                    paramValues[i] = valueStr;
                }
            }
        }
        return paramValues;
    }


    /**
     * Returns true when there are no params. For a non-String type, null on either side counts as
     * equal only when both are null. Strings compare ignoring case. Numbers, booleans and dates
     * are compared after re-parsing their text, so Integer 5 and "5" match. Types without a branch
     * count as equal.
     */
    private boolean paramsEqual(Class[] paramTypes, Object[] curValues,
                    Object[] otherValues)
    {
        if(paramTypes == null) return true;
        for(int i = 0; i < paramTypes.length; i++)
        {
            if(paramTypes[i] != String.class
                && (curValues[i] == null || otherValues[i] == null))
            {
                if(curValues[i] != otherValues[i]) return false;
            }
            else if(paramTypes[i] == String.class)
            {
                if(!(String.valueOf(curValues[i])).equalsIgnoreCase(
                            String.valueOf(otherValues[i])))
                    return false;
            }
            else if(paramTypes[i] == Double.class
                || paramTypes[i] == Double.TYPE)
            {
                if(Double.parseDouble(curValues[i].toString()) !=
                    Double.parseDouble(otherValues[i].toString()))
                    return false;
            }
            else if(paramTypes[i] == Integer.class
                    || paramTypes[i] == Integer.TYPE)
            {
                if(Integer.parseInt(curValues[i].toString()) !=
                    Integer.parseInt(otherValues[i].toString()))
                    return false;
            }
            else if(paramTypes[i] == Long.class
                    || paramTypes[i] == Long.TYPE)
            {
                if(Long.parseLong(curValues[i].toString()) !=
                    Long.parseLong(otherValues[i].toString()))
                    return false;
            }
            else if(paramTypes[i] == Boolean.class
                    || paramTypes[i] == Boolean.TYPE)
            {
                if(Boolean.valueOf(curValues[i].toString()).booleanValue() !=
                    Boolean.valueOf(otherValues[i].toString()).booleanValue())
                    return false;
            }
            else if(paramTypes[i] == java.sql.Date.class)
            {
                if(!DateUtil.parseSqlDate(curValues[i].toString(), datePattern).equals(
                        DateUtil.parseSqlDate(otherValues[i].toString(), datePattern)))
                    return false;
            }
            else if(paramTypes[i] == java.sql.Timestamp.class)
            {
                if(!DateUtil.parseSqlDate(curValues[i].toString(), datePattern).equals(
                        DateUtil.parseSqlDate(otherValues[i].toString(), datePattern)))
                    return false;
            }
        }
        return true;
    }


    //// Buddy classes
    private class ValParam implements Serializable
    {
        public String className;
        public String paramValue;
        public String fieldId;

        public ValParam(final Element paramElement)
        {
            String paramClassName = paramElement.getAttributeValue("className");
            if(paramClassName == null || paramClassName.length() == 0)
            {
                paramClassName = "java.lang.String";
            }
            this.className = paramClassName;
            this.fieldId = paramElement.getAttributeValue("fieldId");
            this.paramValue = paramElement.getTextTrim();
        }
    }

    /**
     * Same text rule as setMandatoryParam: only null, blank or "No" leave the flag off.
     */
    private void setBeforeDecimalParam(String beforDecimal){
        if(beforDecimal == null || beforDecimal.trim().length() == 0
                            || beforDecimal.equalsIgnoreCase("No"))
        {
            setBeforeDecimal(false);
        }
        else
        {
            setBeforeDecimal(true);
        }
    }

     /**
      * Same text rule: only null, blank or "No" leave the flag off.
      */
     private void setAfterDecimalParam(String afterDecimal){
        if(afterDecimal == null || afterDecimal.trim().length() == 0
                            || afterDecimal.equalsIgnoreCase("No"))
        {
            setAfterDecimal(false);
        }
        else
        {
            setAfterDecimal(true);
        }
    }

   public boolean isAlphaNum()
    {
        return alphaNum;
    }

    public void setAlphaNum(boolean alphaNum)
    {
        this.alphaNum = alphaNum;
    }

    /**
     * Sets the flag only for "No" in any case; null, blank, "Yes" or any other text clear it. This
     * pairs with alphaNumElement.
     */
    public void setAlphaNum(String alphaNum)
    {
        if(alphaNum != null && alphaNum.trim().length() != 0
                            && alphaNum.equalsIgnoreCase("No"))
        {
            setAlphaNum(true);
        }
        else {
            setAlphaNum(false);
        }

    }

    public boolean isIfsc()
    {
        return ifsc;
    }

    public void setIfsc(boolean ifsc)
    {
        this.ifsc = ifsc;
    }

    /**
     * Sets the flag only for "Yes" in any case; null, blank or any other text clear it.
     */
    public void setIfsc(String ifsc)
    {
        if(ifsc != null && ifsc.trim().length() != 0
                            && ifsc.equalsIgnoreCase("Yes"))
        {
            setIfsc(true);
        }
        else {
            setIfsc(false);
        }

    }
}
