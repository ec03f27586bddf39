/*
 * Builds one form field from a JDOM element and renders it as an HTML table-cell fragment. For
 * type UserInput the constructor copies label, data type, popup, lookup list, javascript and
 * default-value settings into fields; for any other type it only keeps the element text as a
 * session key. It then reads the field id and, if present, a validation child. getHtml later
 * combines those fields into a label cell plus a checkbox, select list or text input and an
 * optional popup button, and caches the result in html. The nested LookupInfo holds one option of
 * a static select list.
 */
package dm.persist.utils;

import dm.common.TextUtil;
import dm.persist.common.DMInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.jdom.Element;

/**
 * UIElement.
 */
public class UIElement extends DMInfo {
    /**
     * Kept after construction because readNegativeFlags, readPopupFields, readDefaultValue,
     * readValidation and getHtml all read children from it again.
     */
    private Element sourceElement;

    private String dataType;
    private String displayLabel;
    private String mandatory;
    private String popupPath;
    private String popupField;
    private String popupDescField;
    private String value;
    /**
     * Starts as an empty string, not null, so hasDefaultValue is true for a new instance even
     * without a DefaultValue child.
     */
    private String defaultValue = "";
    private String type;
    private String sessionKey;
    private String defaultSessionKey;
    private boolean allowNegative;
    private boolean allowZero;
    private int fieldId;
    private String html;
    private String logicalName;
    private String maxLength;
    private String labelKey;
    private String popType;
    private boolean dependAttribsFlag;
    /**
     * Set only through setDependAttribs; getHtml appends its entries to the generic popup URL. It
     * is separate from dependAttribMap, which the constructor fills from DependsOn children.
     */
    private ArrayList dependAttribs;
    private HashMap dependAttribMap;
    private String format;
    private boolean hasLookupInfo;
    /**
     * Filled only when lookupInfo has uiType selectList and a staticList child, with one entry per
     * child of that list.
     */
    private LookupInfo[] lookUpInfo;

    private String uiType;
    private String disabled;
    private String readOnly;
    private boolean hasJavascript;
    private String attribute;
    private String condition;
    private String logic;
    private String javascript;
    private String functionName;
    private Element validationElement;
    private String className;
    private String methodName;
    /**
     * Maps each validation parameter name to a Java type name, in document order; null when the
     * validation element has no param children.
     */
    private LinkedHashMap params;

    /**
     * Constructor for UIElement.
     * @param e Element
     */
    public UIElement(Element e) {
        sourceElement = e;
        // The type attribute must be present: a missing one leaves type null, and the
        // equalsIgnoreCase call below then throws NullPointerException.
        type = sourceElement.getAttributeValue("type");

        if (type.equalsIgnoreCase("UserInput")) {
            mandatory = sourceElement.getChildTextTrim("Mandatory");
            dataType = sourceElement.getChildTextTrim("DataType");

            if (sourceElement.getChildTextTrim("Label") != null) {
                displayLabel = sourceElement.getChildTextTrim("Label");
            }

            popupPath = sourceElement.getChildTextTrim("Popup");

            if (sourceElement.getChildTextTrim("LabelKey") != null) {
                labelKey = sourceElement.getChildTextTrim("LabelKey");
            }

            if (sourceElement.getChildTextTrim("Format") != null) {
                format = sourceElement.getChildTextTrim("Format");
                setFormat(format);
            }

            // logicalName must be read before buildJavascript runs below, because the generated
            // conditions reference frm.<logicalName>.
            logicalName = sourceElement.getChildTextTrim("LogicalName");
            maxLength = sourceElement.getChildTextTrim("MaxLength");

            //Add additional UIElement values
            if (sourceElement.getChild("Disabled") != null) {
                disabled = sourceElement.getChildTextTrim("Disabled");
            }

            if (sourceElement.getChild("ReadOnly") != null) {
                readOnly = sourceElement.getChildTextTrim("ReadOnly");
            }

            if (sourceElement.getChild("Javascript") != null) {
                Element javascriptElement = sourceElement.getChild("Javascript");
                hasJavascript = true;

                if (javascriptElement != null) {
                    buildJavascript(javascriptElement);
                }
            }

            Element popupElement = null;

            // The inner PopType and DependsOn elements of the Popup child are parsed only when the
            // Popup text is empty, which is the same case in which getHtml builds a generic popup
            // URL from popType.
            if ((popupPath != null) && popupPath.trim().equals("")) {
                popupElement = sourceElement.getChild("Popup");
            }

            if (popupElement != null) {
                popType = popupElement.getChildTextTrim("PopType");

                if ((popupElement.getChildren("DependsOn") != null) &&
                        (popupElement.getChildren("DependsOn").size() > 0)) {
                    dependAttribMap = new HashMap();
                    dependAttribsFlag = true;

                    for (Iterator i = popupElement.getChildren("DependsOn").iterator();
                            i.hasNext();) {
                        Element el = (Element) (i.next());

                        // Each DependsOn maps its name to a session key string, an Integer field
                        // id or a static value string, checked in that order; a repeated name
                        // keeps the last value. A fieldId that is not a decimal integer throws
                        // NumberFormatException.
                        if (el.getAttributeValue("sessionKey") != null) {
                            dependAttribMap.put(el.getAttributeValue("name"),
                                el.getAttributeValue("sessionKey"));
                        } else if (el.getAttributeValue("fieldId") != null) {
                            dependAttribMap.put(el.getAttributeValue("name"),
                                new Integer(el.getAttributeValue("fieldId")));
                        } else { // assume static string
                            dependAttribMap.put(el.getAttributeValue("name"),
                                el.getAttributeValue("value"));
                        }
                    }
                }
            }

            Element lookupInfoElement = null;

            if (sourceElement.getChild("lookupInfo") != null) {
                lookupInfoElement = sourceElement.getChild("lookupInfo");
                setHasLookupInfo(true);
            }

            if (lookupInfoElement != null) {
                if ((lookupInfoElement != null) &&
                        (lookupInfoElement.getAttribute("uiType") != null)) {
                    uiType = lookupInfoElement.getAttributeValue("uiType").trim();
                }

                // Only selectList lookups with a staticList get options. Other uiType values still
                // set hasLookupInfo, so getHtml routes them to buildSelectHtml, which then outputs
                // nothing because lookUpInfo stays null.
                if ((uiType != null) && uiType.trim().equalsIgnoreCase("selectList") &&
                        (lookupInfoElement.getChild("staticList") != null)) {
                    loadLookupOptions(lookupInfoElement.getChild("staticList"));
                }
            }

            // If no valid value was given
            if (mandatory == null) {
                // getHtml marks the label with an asterisk only for yes, so no makes a missing
                // Mandatory child explicit.
                mandatory = "no";
            }

            readNegativeFlags();
            readPopupFields();
            readDefaultValue();
        } else {
            // For any other type only the trimmed element text is kept, as the session key; none
            // of the UserInput fields are set, and mandatory stays null.
            sessionKey = sourceElement.getTextTrim();
        }

        // A CompareWith element takes its field id from the sibling Field element under the same
        // parent; that sibling must exist, or the getAttribute call throws NullPointerException.
        if (sourceElement.getName().equalsIgnoreCase("CompareWith")) {
            Element temp = sourceElement.getParent().getChild("Field");

            if (temp.getAttribute("fieldId") != null) {
                fieldId = Integer.parseInt(temp.getAttributeValue("fieldId"));
            }
        } else if (sourceElement.getAttributeValue("fieldId") == null) {
            // Without a fieldId attribute, construction ends here, so a validation child is not
            // read for such elements and fieldId stays 0.
            return;
        } else {
            String strFieldId = sourceElement.getAttributeValue("fieldId");

            if ((strFieldId != null) && (strFieldId.length() != 0)) {
                // A non-numeric id throws NumberFormatException out of the constructor; an empty
                // one leaves fieldId at 0.
                fieldId = Integer.parseInt(strFieldId);
            }
        }

        if (sourceElement.getChild("validation") != null) {
            readValidation();
        }
    }

    /**
     * Builds one JavaScript function that takes the form object. Each Condition child becomes an
     * if that compares the field's value with the condition text, and the text of its Logic
     * children becomes the body. Example: FunctionName check, logicalName status and one Condition
     * A with Logic x(); produce function check(frm) {if(frm.status.value=='A') {x();}}. The name
     * and parameter list are written only when FunctionName exists, and condition keeps the text
     * of the last Condition.
     */
    private void buildJavascript(Element p_jsEl) {
        StringBuffer sb = new StringBuffer();
        sb.append("function ");

        //function name
        if (p_jsEl.getChild("FunctionName") != null) {
            functionName = p_jsEl.getChildTextTrim("FunctionName");
            sb.append(functionName + "(frm) {");
        }

        //attribute
        if (p_jsEl.getChild("Attribute") != null) {
            attribute = p_jsEl.getChildTextTrim("Attribute");
        }

        //condition/logic sets
        if (p_jsEl.getChildren("Condition") != null) {
            for (Iterator i = p_jsEl.getChildren("Condition").iterator();
                    i.hasNext();) {
                Element el = (Element) (i.next());
                condition = el.getTextTrim();
                sb.append("if(frm." + logicalName + ".value=='" + condition +
                    "') {");

                for (Iterator ii = el.getChildren().iterator(); ii.hasNext();) {
                    Element lel = (Element) ii.next();

                    if ((lel != null) &&
                            lel.getName().trim().equalsIgnoreCase("Logic")) {
                        sb.append(lel.getTextTrim());
                    }
                }

                sb.append("}");
            }
        }

        sb.append("}");
        javascript = sb.toString();
    }

    /**
     * Creates one LookupInfo per child of the static list, in document order, taking the option
     * value and display key from the trimmed value and displayKey attributes; both attributes must
     * be present, or trim throws NullPointerException. An option is marked only when its selected
     * attribute equals true, ignoring case and surrounding spaces, and the mark is stored as the
     * string selected.
     */
    private void loadLookupOptions(Element p_lookupEl) {
        List children = p_lookupEl.getChildren();
        Iterator i = children.iterator();
        int j = 0;
        this.lookUpInfo = new LookupInfo[children.size()];

        while (i.hasNext()) {
            Element optEl = (Element) i.next();

            if (optEl != null) {
                this.lookUpInfo[j] = new LookupInfo();
                this.lookUpInfo[j].setHasOption(true);
                this.lookUpInfo[j].setOptionValue(optEl.getAttributeValue("value")
                                                       .trim());
                this.lookUpInfo[j].setDisplayKey(optEl.getAttributeValue(
                        "displayKey").trim());

                if ((optEl.getAttribute("selected") != null) &&
                        optEl.getAttributeValue("selected").trim()
                             .equalsIgnoreCase("true")) {
                    this.lookUpInfo[j].setSelected("selected");
                }

                j++;
            }
        }
    }

    /**
     * Method getDependAttribs.
     * @return HashMap
     */
    public HashMap getDependAttribs() {
        // Returns the DependsOn map built in the constructor, not the list passed to
        // setDependAttribs.
        return dependAttribMap;
    }

    /**
     * Method setDependAttribs.
     * @param p_dependAttribs ArrayList
     */
    public void setDependAttribs(ArrayList p_dependAttribs) {
        this.dependAttribs = p_dependAttribs;
    }

    /**
     * Method hasDependAttribs.
     * @return boolean
     */
    public boolean hasDependAttribs() {
        // True only after the constructor has found at least one DependsOn child under a Popup
        // with empty text.
        return this.dependAttribsFlag;
    }

    /**
     * Returns the logicalName.
     * @return String
     */
    public String getLogicalName() {
        return logicalName;
    }

    /**
     * Returns the html.
     * @return String
     */
    public String getHtml() {
        return html;
    }

    /**
     * Returns the popType.
     * @return String
     */
    public String getPopType() {
        return popType;
    }

    /**
     * Sets the popType.
     * @param popType The popType to set
     */
    public void setPopType(String popType) {
        this.popType = popType;
    }

    /**
     * Returns the maxLength.
     * @return String
     */
    public String getMaxLength() {
        return maxLength;
    }

    /**
     * Method getLabel.
     * @return String
     */
    public String getLabel() {
        // get localized label for the current label key

        if (labelKey == null) {
            // Without a LabelKey child the label is an empty string rather than a lookup of null.
            return "";
        } else {
            return TextUtil.getLocalizedLabel(labelKey);
        }
    }

    /**
     * Method readNegativeFlags.
     */
    private void readNegativeFlags() {
        // Both flags are read from the same NegativeZeroAllowed child, so allowNegative and
        // allowZero always end up equal. Only yes, ignoring case, sets a flag; an absent child or
        // any other text clears it.
        String negAllowed = sourceElement.getChildTextTrim("NegativeZeroAllowed");
        String negZeroAllowed = sourceElement.getChildTextTrim("NegativeZeroAllowed");

        if ((negAllowed != null) && negAllowed.equalsIgnoreCase("yes")) {
            allowNegative = true;
        } else {
            allowNegative = false;
        }

        if ((negZeroAllowed != null) && negZeroAllowed.equalsIgnoreCase("yes")) {
            allowZero = true;
        } else {
            allowZero = false;
        }
    }

    /**
     * Method readPopupFields.
     */
    private void readPopupFields() {
        Element popupElement = sourceElement.getChild("Popup");

        if (popupElement != null) {
            // Attributes of the Popup element; both stay null when the element or the attribute is
            // absent.
            popupField = popupElement.getAttributeValue("field");
            popupDescField = popupElement.getAttributeValue("descfield");
        }
    }

    /**
     * Method readDefaultValue.
     */
    private void readDefaultValue() {
        Element defaultValueElement = sourceElement.getChild("DefaultValue");

        if (defaultValueElement != null) {
            // A DefaultValue child must carry a type attribute. Session stores the text as a
            // session key, which isDefaultValueFromSession reports; any other type stores it as
            // the literal default.
            if (defaultValueElement.getAttributeValue("type").equalsIgnoreCase(
                        "Session")) {
                defaultSessionKey = defaultValueElement.getTextTrim();
            } else {
                defaultValue = defaultValueElement.getTextTrim();
            }
        }
    }

    /**
     * Method getValue.
     * @return String
     */
    public String getValue() {
        return value;
    }

    /**
     * Method setValue.
     * @param s String
     */
    public void setValue(String s) {
        value = s;
    }

    /**
     * Returns the allowNegative.
     * @return boolean
     */
    public boolean isAllowNegative() {
        return allowNegative;
    }

    /**
     * Returns the allowZero.
     * @return boolean
     */
    public boolean isAllowZero() {
        return allowZero;
    }

    /**
     * Returns the dataType.
     * @return String
     */
    public String getDataType() {
        return dataType;
    }

    /**
     * Method hasDefaultValue.
     * @return boolean
     */
    public boolean hasDefaultValue() {
        // defaultValue starts as an empty string, so this is true even when no DefaultValue child
        // was read.
        return (defaultValue != null) || (defaultSessionKey != null);
    }

    /**
     * Method isDefaultValueFromSession.
     * @return boolean
     */
    public boolean isDefaultValueFromSession() {
        return defaultSessionKey != null;
    }

    /**
     * Returns the defaultValue.
     * @return String
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Returns the displayLabel.
     * @return String
     */
    public String getDisplayLabel() {
        return displayLabel;
    }

    /**
     * Returns the mandatory.
     * @return String
     */
    public String getMandatory() {
        return mandatory;
    }

    /**
     * Returns the sessionKey.
     * @return String
     */
    public String getSessionKey() {
        return sessionKey;
    }

    /**
     * Returns the popupPath.
     * @return String
     */
    public String getPopupPath() {
        return popupPath;
    }

    /**
     * Method needPopup.
     * @return boolean
     */
    public boolean needPopup() {
        // True whenever the constructor found a Popup child, including one with empty text.
        return popupPath != null;
    }

    /**
     * Returns the defaultSessionKey.
     * @return String
     */
    public String getDefaultSessionKey() {
        return defaultSessionKey;
    }

    /**
     * Returns the type.
     * @return String
     */
    public String getType() {
        return type;
    }

    /**
     * Returns the popupDescField.
     * @return String
     */
    public String getPopupDescField() {
        return popupDescField;
    }

    /**
     * Returns the popupField.
     * @return String
     */
    public String getPopupField() {
        return popupField;
    }

    /**
     * Returns the fieldId.
     * @return int
     */
    public int getFieldId() {
        return fieldId;
    }

    /**
     * Chooses between two layouts. When a non-empty value and non-empty extra attributes are both
     * given, the select holds just that value, escaped and preselected. Otherwise it lists every
     * lookup option with its localized display key and applies the disabled flag. Both return an
     * empty string when lookUpInfo is null or empty, and the event attribute, when set, calls
     * functionName with document.caller.
     */
    private String buildSelectHtml(String p_value, String p_tdAttributes) {
        StringBuffer sb = new StringBuffer();

        if ((getLookUpInfo() != null) && (getLookUpInfo().length > 0) &&
                (p_value != null) && (p_tdAttributes != null) &&
                !p_tdAttributes.equalsIgnoreCase("") &&
                !p_value.equalsIgnoreCase("")) {
            sb.append("</td><td><select name='" + getLogicalName() +
                "' class='FieldSelect' " + p_tdAttributes);

            if ((attribute != null) && !attribute.trim().equals("")) {
                sb.append(" " + attribute + "=" + "'" + functionName +
                    "(document.caller);'");
            }

            sb.append(">");
            sb.append(" <option selected>" + escapeHtml(p_value) + "</option>");
            sb.append("</select></td>");
        } else if ((getLookUpInfo() != null) && (getLookUpInfo().length > 0)) {
            sb.append("</td><td><select name='" + getLogicalName() +
                "' class='FieldSelect' " +
                ((disabled != null) && disabled.trim().equalsIgnoreCase("true")
                ? "disabled" : ""));

            if ((attribute != null) && !attribute.trim().equals("")) {
                sb.append(" " + attribute + "=" + "'" + functionName +
                    "(document.caller);'");
            }

            sb.append(">");

            for (int i = 0; i < getLookUpInfo().length; i++) {
                if ((getLookUpInfo()[i] != null) &&
                        getLookUpInfo()[i].isHasOption()) {
                    // The option value comes from the value attribute of the static list; the
                    // visible text is the display key, localized through TextUtil.
                    sb.append("<option value='" + getLookUpInfo()[i].getOptionValue() +
                        "'");
                }

                // LookupInfo.selected is either null or the string selected, so any non-null value
                // adds the selected marker.
                if (getLookUpInfo()[i].getSelected() != null) {
                    sb.append(" selected>");
                    sb.append(TextUtil.getLocalizedLabel(
                            getLookUpInfo()[i].getDisplayKey()) + "</option>");
                } else {
                    sb.append(">" +
                        TextUtil.getLocalizedLabel(getLookUpInfo()[i].getDisplayKey()) +
                        "</option>");
                }
            }

            sb.append("</select></td>");
        }

        return sb.toString();
    }

    /**
     * Writes a text input whose custom attributes carry the client-side checks (mandatory, data
     * type, the two negative/zero flags and the display label), followed by the caller's extra
     * attributes. The value is passed through escapeHtml.
     */
    private String buildTextInputHtml(String p_value, String p_tdAttributes) {
        StringBuffer sb = new StringBuffer();

        sb.append("</td><td><input type='text' name='" + logicalName + "'");

        if ((mandatory != null) && !mandatory.trim().equals("")) {
            sb.append(" mandatory='" + mandatory + "'");
        }

        sb.append("display='" + TextUtil.getLocalizedLabel(labelKey) + "'");
        sb.append(" class='FieldText' value='" + escapeHtml(p_value) + "'" +
            " negativezero='" + allowZero + "'" + " negativeallowed='" +
            allowNegative + "'" + " display='" + displayLabel + "'" + " " +
            p_tdAttributes);

        if ((dataType != null) && !dataType.trim().equals("")) {
            sb.append(" data='" + dataType + "'");
        }

        if (maxLength != null) {
            // The box is one character wider than the limit: MaxLength 10 gives maxlength='10'
            // size='11'. A non-numeric MaxLength throws NumberFormatException here.
            sb.append(" maxlength='" + maxLength + "' size='" +
                (Integer.parseInt(maxLength) + 1) + "'");
        }

        // Only the text true, ignoring case and surrounding spaces, makes the field readonly.
        if ((readOnly != null) && readOnly.trim().equalsIgnoreCase("true")) {
            sb.append("readonly");
        }

        sb.append(" >");

        return sb.toString();
    }

    /**
     * Returns null for null input. Replaces &, <, >, " and ' with entities, so a value like it's
     * stays inside the single-quoted value attribute as it&#39;s.
     */
    private static String escapeHtml(String p_text) {
        if (p_text == null) {
            return p_text;
        }

        StringBuffer sb = new StringBuffer(p_text.length());

        for (int i = 0; i < p_text.length(); i++) {
            char c = p_text.charAt(i);

            switch (c) {
            case '&':
                sb.append("&amp;");
                break;
            case '<':
                sb.append("&lt;");
                break;
            case '>':
                sb.append("&gt;");
                break;
            case '"':
                sb.append("&quot;");
                break;
            case '\'':
                sb.append("&#39;");
                break;
            default:
                sb.append(c);
            }
        }

        return sb.toString();
    }

    /**
     * Method getHtml.
     * @param p_defaultValue String
     * @param p_tdAttributes String
     * @return String
     */
    public String getHtml(String p_defaultValue, String p_tdAttributes) {
        StringBuffer sb = new StringBuffer();

        // A non-blank p_defaultValue overrides the configured default: passing 42 renders 42,
        // while passing only spaces keeps defaultValue.
        String newDefaultValue = defaultValue;

        if ((p_defaultValue != null) && !p_defaultValue.trim().equals("")) {
            newDefaultValue = p_defaultValue;
        }

        // The label cell shows an asterisk only for Mandatory yes, followed by the localized label
        // text.
        sb.append("<td class='FieldLabel' nowrap>");

        if ((mandatory != null) && mandatory.equalsIgnoreCase("yes")) {
            sb.append("<sup class='LegendText'>*</sup>");
        }

        sb.append(TextUtil.getLocalizedLabel(labelKey));

        // Boolean fields render as a bare checkbox and return at once, skipping lookups, the text
        // input and the popup button.
        if ((dataType != null) && dataType.trim().equalsIgnoreCase("boolean")) { //display as checkbox
            sb.append("</td><td>" + "<input type='checkbox' name='" + logicalName +
                "'></td>");

            return sb.toString();
        }

        // dataType must be non-null here for every non-boolean field, or toLowerCase throws
        // NullPointerException. Any type containing date, such as date or datetime, gets no input
        // of its own and relies on the popup below.
        if (dataType.toLowerCase().trim().indexOf("date") < 0) { //dates handled by popup only

            // hasLookupInfo is set whenever a lookupInfo child exists, whatever its uiType.
            if (isHasLookupInfo()) { //have select and option

                sb.append(buildSelectHtml(newDefaultValue, p_tdAttributes));
            } else {
                sb.append(buildTextInputHtml(newDefaultValue, p_tdAttributes));
            }
        }

        if (sourceElement.getChild("Popup") != null) {
            sb.append(" <input type='button'  name='btn" + logicalName +
                "' value='... '  class='FieldButton' tabindex='-1' ");
            sb.append(" " + p_tdAttributes);
            sb.append(" onClick=\"window.open('");

            // Empty Popup text opens the generic popup page with popType and the setDependAttribs
            // entries appended in list order; non-empty text is used as the URL itself.
            if (popupPath.trim().equals("")) {
                sb.append("../common/popGeneric.jsp?popType=");
                sb.append(popType);

                //add in append param here
                if (dependAttribsFlag && (dependAttribs != null) &&
                        (dependAttribs.size() > 0)) {
                    for (int x = 0; x < dependAttribs.size(); x++) {
                        sb.append(dependAttribs.get(x));
                    }
                }

                sb.append("','pop','top=10,left=10,width=700,height=300,scrollbars=yes,status=no,location=no,resizable=yes' ) \" >");
            } else {
                // The path is rewritten in the field itself, so later calls and getPopupPath see
                // the change: page.jsp?a=1#b=2 becomes page.jsp?a=1&b=2.
                if (popupPath.indexOf("#") > -1) {
                    popupPath = popupPath.replaceAll("#", "&");
                }

                sb.append(popupPath +
                    "','pop', 'top=10,left=10,width=700,height=300,scrollbars=yes,status=no,location=no,resizable=yes' ) \" >");
            }

            // A descfield attribute on Popup adds a read-only text box with that name next to the
            // button.
            if ((popupDescField != null) && !popupDescField.trim().equals("")) {
                sb.append("<input type='text' name='" + popupDescField +
                    "' class='FieldTextRO' maxLength='45' size='46' readOnly tabindex='-1' >");
            }
        }

        sb.append("</td>");
        // Cached so that getHtml() without arguments returns the last rendered fragment; it is
        // null until this method runs.
        html = sb.toString();

        return html;
    }

    /**
     * Returns the format.
     * @return String
     */
    public String getFormat() {
        return format;
    }

    /**
     * Sets the format.
     * @param format The format to set
     */
    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Returns the uiType.
     * @return String
     */
    public String getUiType() {
        return uiType;
    }

    /**
     * Sets the uiType.
     * @param uiType The uiType to set
     */
    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    /**
     * Returns the lookUpInfo.
     * @return LookupInfo[]
     */
    public LookupInfo[] getLookUpInfo() {
        return lookUpInfo;
    }

    /**
     * Sets the lookUpInfo.
     * @param lookUpInfo The lookUpInfo to set
     */
    public void setLookUpInfo_(LookupInfo[] lookUpInfo) {
        this.lookUpInfo = lookUpInfo;
    }

    /**
     * Returns the hasLookupInfo.
     * @return boolean
     */
    public boolean isHasLookupInfo() {
        return hasLookupInfo;
    }

    /**
     * Sets the hasLookupInfo.
     * @param hasLookupInfo The hasLookupInfo to set
     */
    public void setHasLookupInfo(boolean hasLookupInfo) {
        this.hasLookupInfo = hasLookupInfo;
    }

    /**
     * Returns the disabled.
     * @return String
     */
    public String getDisabled() {
        return disabled;
    }

    /**
     * Sets the disabled.
     * @param disabled The disabled to set
     */
    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    /**
     * Returns the readOnly.
     * @return String
     */
    public String getReadOnly() {
        return readOnly;
    }

    /**
     * Sets the readOnly.
     * @param readOnly The readOnly to set
     */
    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Returns the hasJavascript.
     * @return boolean
     */
    public boolean isHasJavascript() {
        return hasJavascript;
    }

    /**
     * Sets the hasJavascript.
     * @param hasJavascript The hasJavascript to set
     */
    public void setHasJavascript(boolean hasJavascript) {
        this.hasJavascript = hasJavascript;
    }

    /**
     * Returns the attribute.
     * @return String
     */
    public String getAttribute() {
        return attribute;
    }

    /**
     * Sets the attribute.
     * @param attribute The attribute to set
     */
    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    /**
     * Returns the condition.
     * @return String
     */
    public String getCondition() {
        return condition;
    }

    /**
     * Sets the condition.
     * @param condition The condition to set
     */
    public void setCondition(String condition) {
        this.condition = condition;
    }

    /**
     * Returns the logic.
     * @return String
     */
    public String getLogic() {
        return logic;
    }

    /**
     * Sets the logic.
     * @param logic The logic to set
     */
    public void setLogic(String logic) {
        this.logic = logic;
    }

    /**
     * Returns the javascript.
     * @return String
     */
    public String getJavascript() {
        return javascript;
    }

    /**
     * Sets the javascript.
     * @param javascript The javascript to set
     */
    public void setJavascript(String javascript) {
        this.javascript = javascript;
    }

    /**
     * Returns the functionName.
     * @return String
     */
    public String getFunctionName() {
        return functionName;
    }

    /**
     * Sets the functionName.
     * @param functionName The functionName to set
     */
    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    /**
     * Method getClassName.
     * @return String
     */
    public String getClassName() {
        return this.className;
    }

    /**
     * Method getMethodName.
     * @return String
     */
    public String getMethodName() {
        return this.methodName;
    }

    /**
     * Method getParams.
     * @return LinkedHashMap
     */
    public LinkedHashMap getParams() {
        return this.params;
    }

    /**
     * Called from the constructor only for elements that have a fieldId attribute or are named
     * CompareWith. Reads the className and methodName attributes of the validation child and
     * collects its param children into params.
     */
    private void readValidation() {
        this.validationElement = sourceElement.getChild("validation");
        // Either attribute is null when absent; they are only stored here and exposed through
        // getClassName and getMethodName.
        this.className = validationElement.getAttributeValue("className");
        this.methodName = validationElement.getAttributeValue("methodName");

        if ((validationElement.getChildren("param") != null) &&
                (validationElement.getChildren("param").size() > 0)) {
            this.params = new LinkedHashMap();

            for (Iterator i = validationElement.getChildren("param").iterator();
                    i.hasNext();) {
                Element pEl = (Element) (i.next());

                // Any present datatype attribute is used as given, even an empty one; a missing
                // one defaults to java.lang.String. A repeated name replaces the type but keeps
                // its first position in the LinkedHashMap.
                if ((pEl.getAttribute("datatype") != null) &&
                        (pEl.getAttributeValue("datatype") != null) &&
                        (pEl.getAttributeValue("datatype").trim().length() >= 0)) {
                    this.params.put(pEl.getAttributeValue("name"),
                        pEl.getAttributeValue("datatype"));
                } else {
                    this.params.put(pEl.getAttributeValue("name"),
                        "java.lang.String");
                }
            }
        }
    }

/**
 * One option of a static lookup list of a UIElement.
 */
public
class LookupInfo extends DMInfo
{
	private boolean hasOption;
	private String displayKey;
	private String optionValue;
	/**
	 * Holds the string selected for a preselected option and null otherwise; buildSelectHtml tests
	 * only for non-null.
	 */
	private String selected;


	/**
	 * LookupInfo constructor comment.
	 */
	private LookupInfo()
	{
		// The constructor is private, so only the enclosing UIElement creates instances, through
		// loadLookupOptions; as a non-static inner class, each instance belongs to a UIElement.
		super();
	}

	/**
	 * Returns the displayKey.
	 * @return String
	 */
	public String getDisplayKey()
	{
		return displayKey;
	}

	/**
	 * Sets the displayKey.
	 * @param displayKey The displayKey to set
	 */
	public void setDisplayKey(String displayKey)
	{
		this.displayKey = displayKey;
	}

	/**
	 * Returns the optionValue.
	 * @return String
	 */
	public String getOptionValue()
	{
		return optionValue;
	}

	/**
	 * Sets the optionValue.
	 * @param optionValue The optionValue to set
	 */
	public void setOptionValue(String optionValue)
	{
		this.optionValue = optionValue;
	}

	/**
	 * Returns the hasOption.
	 * @return boolean
	 */
	public boolean isHasOption()
	{
		return hasOption;
	}

	/**
	 * Sets the hasOption.
	 * @param hasOption The hasOption to set
	 */
	public void setHasOption(boolean hasOption)
	{
		this.hasOption = hasOption;
	}

	/**
	 * Returns the selected.
	 * @return String
	 */
	public String getSelected()
	{
		return selected;
	}

	/**
	 * Sets the selected.
	 * @param selected The selected to set
	 */
	public void setSelected(String selected)
	{
		this.selected = selected;
	}
}
}
