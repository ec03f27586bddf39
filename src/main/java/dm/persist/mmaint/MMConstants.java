/*
 * Holds the fixed names used in master maintenance definitions. ELEM_ constants are XML element
 * names, ATTR_ constants are attribute names, and the later groups are plain values for comparison
 * sources, layout, orientation, sort order and pop type. Several constants share one string, so
 * code that matches on the text alone cannot tell them apart. The two localized sort labels are
 * looked up through TextUtil when the class is initialised.
 */
package dm.persist.mmaint;

import dm.common.TextUtil;

import java.io.Serializable;

/**
 * Master Maintenance XML constants.
 */
public class MMConstants implements Serializable {

    // General XML Nodes
    public static final String ELEM_MM_DEFN = "MasterMaintenanceDefinition";
    public static final String ELEM_PO_CLASS = "poClass";
    public static final String ELEM_ACCESS_SCOPE = "accessScope";

    /* Fields */
    public static final String ELEM_FIELDS = "fields";
    public static final String ELEM_FIELD = "field";
    public static final String ELEM_SHOW_IN_SUMMARY = "showInSummary";
    public static final String ELEM_SHOW_IN_SEARCH = "showInSearch";
    public static final String ELEM_SORT_DIRECTION = "sortDirection";
    public static final String ELEM_LOGICAL_NAME = "logicalName";
    public static final String ELEM_DATA_TYPE = "dataType";
    public static final String ELEM_VALIDATIONS = "validations";
    /**
     * minLength, minValue, maxLength and maxValue appear again below as the ELEM_VAL_ constants
     * with identical text, so either name matches the same element.
     */
    public static final String ELEM_MIN_LEN = "minLength";
    public static final String ELEM_MIN_VAL = "minValue";
    public static final String ELEM_MAX_LEN = "maxLength";
    public static final String ELEM_MAX_VAL = "maxValue";
    /**
     * The text mandatory is also used by ELEM_VAL_MANDATORY and, as an attribute name, by
     * ATTR_MANDATORY.
     */
    public static final String ELEM_MANDATORY = "mandatory";
    public static final String ELEM_ALLOW_NEGATIVE = "allowNegative";
    public static final String ELEM_CUSTOM_VALIDATION = "custom";
    public static final String ELEM_CUSTOM_VALIDATION_PARAM = "param";    
    public static final String ELEM_SUMMARY_FILTER = "summaryFilter";
    public static final String ELEM_CLAUSE = "clause";
    public static final String ELEM_COMPARE_HOW = "compareHow";
    public static final String ELEM_COMPARE_WITH = "compareWith";
    public static final String ELEM_LAYOUT = "layout";
    public static final String ELEM_SECTION = "section";
    public static final String ELEM_ROW = "row";
    public static final String ELEM_COL = "col";
    public static final String ELEM_LABEL_KEY = "labelKey";
    public static final String ELEM_DEL_CONSTR = "deleteConstraints";
    public static final String ELEM_CONSTR = "constraint";
    public static final String ELEM_REF_INTEG = "refIntegrity";
    public static final String ELEM_FOREIGN_KEY = "foreignKey";
    public static final String ELEM_LOOKUP_INFO = "lookupInfo";
    public static final String ELEM_JOIN_INFO = "joinInfo";
    public static final String ELEM_SELECT_OPTION = "option";
    public static final String ELEM_DYNAMIC_LIST = "dynamicList";
    public static final String ELEM_STATIC_LIST = "staticList";
    public static final String ELEM_SORT_BY = "sortBy";
    public static final String ELEM_VAL_MIN_LENGTH = "minLength";
    public static final String ELEM_VAL_MAX_LENGTH = "maxLength";
    public static final String ELEM_VAL_MIN_VALUE = "minValue";
    public static final String ELEM_VAL_MAX_VALUE = "maxValue";
    public static final String ELEM_NOT_EQUAL = "notEqual";
    /**
     * Capitalised, unlike its neighbour notEqual. XML names are case-sensitive, so an element
     * written as equal would not match this constant.
     */
    public static final String ELEM_EQUAL = "Equal";
    public static final String ELEM_BEFORE_DECIMAL = "chkDecimal";
    public static final String ELEM_AFTER_DECIMAL = "valDecimal";
    public static final String ELEM_VALUE_BEFORE_DECIMAL = "decplace";
    public static final String ELEM_VAL_MANDATORY = "mandatory";
    /**
     * Uses the prefix ELE_ rather than ELEM_, so a search for ELEM_ constants misses it.
     */
    public static final String ELE_HIDE_IN_DETAIL = "hideInDetail";
    public static final String ELEM_DISABLED = "disabled";
    public static final String ELEM_DEFAULT_VALUE = "defaultValue";
    public static final String ELEM_UNIQUE_CONSTRAINT = "uniqueConstraints";
    public static final String ELEM_UNIQUE_CONSTRAINT_KEY = "key";
    public static final String ELEM_DEPENDANTS = "dependants";
    public static final String ELEM_DEPENDANT = "dependant";

    /* Attributes */
    public static final String ATTR_DIRECTION = "direction";
    public static final String ATTR_TABLE_NAME = "tableName";
    public static final String ATTR_LOOKUP_PO = "lookupPO";
    /**
     * Same text as ATTR_UI_TYPE below, so both constants name the one uiType attribute.
     */
    public static final String ATTR_LOOKUP_UI_TYPE = "uiType";
    public static final String ATTR_DISPLAY_FIELD = "displayField";
    public static final String ATTR_IS_LOGICAL = "isLogical";
    public static final String ATTR_POP_TYPE = "popType";
    public static final String ATTR_OPTION_DISPLAY_KEY = "displayKey";
    /**
     * The text value is shared with ATTR_DEPENDENT_VALUE, just as className is shared by
     * ATTR_CUSTOM_VALIDATION_CLASS and ATTR_CUSTOM_VALIDATION_PARAM_CLZ.
     */
    public static final String ATTR_OPTION_VALUE = "value";
    public static final String ATTR_TYPE = "type";
    public static final String ATTR_TITLE_KEY = "titleKey";
    public static final String ATTR_FIELD_ID = "fieldId";
    public static final String ATTR_ALLOW_CLONE = "allowCloning";
    public static final String ATTR_ALLOW_MODIFICATION = "allowModification";
    public static final String ATTR_ALLOW_ADDITION = "allowAddition";
    public static final String ATTR_ALLOW_SEARCH = "allowSearch";
    public static final String ATTR_UI_TYPE = "uiType";
    public static final String ATTR_UI_SEC_CAPTION = "caption";
    /**
     * The string values SIMPLE and TABBED sit beside the int codes UI_LAYOUT_SIMPLE = 1 and
     * UI_LAYOUT_TABBED = 2 below; nothing in this class converts between the two forms.
     */
    public static final String ATTR_UI_LAYOUT_SIMPLE = "SIMPLE";
    public static final String ATTR_UI_LAYOUT_TABBED = "TABBED";
    public static final String ATTR_ACCT_PADDING = "acctPadding";
    public static final String ATTR_GET_PAD_CHAR_USING_FIELD_ID = "getPadCharUsingFieldId";
    public static final String ATTR_AUTO_INCREMENT = "autoIncrement";
    public static final String ATTR_FOR_ACTION = "forAction";
    public static final String ATTR_CUSTOM_VALIDATION_CLASS = "className";
    public static final String ATTR_CUSTOM_VALIDATION_METHOD = "methodName";
    /**
     * Same className text as ATTR_CUSTOM_VALIDATION_CLASS.
     */
    public static final String ATTR_CUSTOM_VALIDATION_PARAM_CLZ = "className";
    public static final String ATTR_DEPENDENT_ACTION = "action";
    public static final String ATTR_DEPENDENT_VALUE = "value";
    public static final String ATTR_MANDATORY = "mandatory";

    /* Constants */
    public static final String COMPARE_WITH_USER_INPUT = "UserInput";
    public static final String COMPARE_WITH_SESSION = "Session";
    public static final String COMPARE_WITH_FIELD = "Field";
    public static final String COMPARE_WITH_STATIC_VALUE = "StaticValue";

    /* Layout Types for XML Defn*/
    public static final int UI_LAYOUT_SIMPLE = 1;

    public static final int UI_LAYOUT_TABBED = 2;

    /* Orientation for XML Defn*/
    public static final int ORIENT_HORIZONTAL = 1;

    public static final int ORIENT_VERTICAL = 2;

    /* Summary and Search result sorting */
    public static final int SORT_NONE = 0;

    /**
     * SORT_NONE, SORT_ASC and SORT_DESC are 0, 1 and 2, so an int field left at its default value
     * reads as SORT_NONE.
     */
    public static final int SORT_ASC = 1;

    public static final int SORT_DESC = 2;
    
    /**
     * SORT_ASC_STR and SORT_DESC_STR are evaluated once, when the class is initialised, from
     * whatever TextUtil.getLocalizedLabel returns at that moment for ascending and descending.
     * Neither value changes afterwards.
     */
    public static final String SORT_ASC_STR = TextUtil.getLocalizedLabel("ascending");

    public static final String SORT_DESC_STR = TextUtil.getLocalizedLabel("descending");

    /* Pop types */
    public static final int POP_TYPE_NONE = -1;
    
    /**
     * Element names kept at the end of the class, apart from the other ELEM_ constants, so a look
     * for element names has to cover the whole class.
     */
    public static final String ELEM_ALPHA_NUM = "alphaNum";
    public static final String ELEM_IFSC = "ifsc";
}
