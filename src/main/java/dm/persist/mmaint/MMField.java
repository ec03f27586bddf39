/*
 * Describes one master-maintenance field and carries its current value. The Element constructor
 * parses a field element into flags, a data type class, a default value, a validator and optional
 * lookup and join parts. getXmlElement writes these back in a fixed order, so a parsed field can
 * be saved again. In that constructor the validator is always built, empty when there are no
 * validations, and then given the field's class and label key; a parsed lookup is also registered
 * with it as a validation. LookupInfo reads and writes the lookupInfo child the same way, and
 * parseSortDirection serves both the field and its sortBy entries.
 */
package dm.persist.mmaint;

import dm.common.DMRuntimeException;
import dm.common.TextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * One field of a master maintenance definition, read from a "field" element of the definition
 * (MMDefinition) or built by XmlGenInfo and written back with getXmlElement. Fields sort by their
 * field id.
 */
public class MMField implements Comparable, Serializable
{
	private int fieldId;
	private String logicalName;
	private String labelKey;
	private String defaultValue;
	private Class dataTypeClass;
	private String uiSectionName;
	/**
	 * MMConstants.SORT_NONE, SORT_ASC or SORT_DESC.
	 */
	private int sortDirection = MMConstants.SORT_NONE;
	private boolean needInSummary;
	private boolean needInSearch;
	private boolean hidden;
	private boolean autoIncrement;
	/**
	 * Set when the default value element has type "Session": the value comes from the user's
	 * session, not from the screen.
	 */
	private boolean fromSession;
	/**
	 * Parsed join details. hasJoinField is true exactly when this is set, and only the Element
	 * constructor sets it.
	 */
	private MMJoinInfo joinInfo;
	/**
	 * The joinInfo element the join was read from, written back by getXmlElement.
	 */
	private transient Element joinElement;
	/**
	 * Set by the Element constructor or by createLookupInfo; only the constructor also registers
	 * it with the validator.
	 */
	private LookupInfo lookupInfo;
	private MMValidator validator;
	private Object value;

	/**
	 * Leaves validator, dataTypeClass and lookupInfo null, so getXmlElement skips those parts
	 * unless they are set later.
	 */
	public MMField()
	{
	}

	/**
	 * Reads a field element: attributes fieldId and autoIncrement, children logicalName,
	 * labelKey, dataType, showInSummary, showInSearch, sortDirection, hideInDetail, defaultValue,
	 * validations, lookupInfo and joinInfo. Flags are "yes" or "true".
	 */
	public MMField(Element e)
	{
		String id = e.getAttributeValue(MMConstants.ATTR_FIELD_ID);
		// The id is required and is trimmed, so " 7 " gives 7. Text that is not an integer makes
		// parseInt throw NumberFormatException.
		if (id == null || id.trim().length() == 0)
			throw new DMRuntimeException("Element " + e.getName() + " must have attribute fieldId");
		fieldId = Integer.parseInt(id.trim());
		autoIncrement = isYes(e.getAttributeValue(MMConstants.ATTR_AUTO_INCREMENT));
		logicalName = e.getChildTextTrim(MMConstants.ELEM_LOGICAL_NAME);
		labelKey = e.getChildTextTrim(MMConstants.ELEM_LABEL_KEY);
		// A missing or empty dataType falls back to String; an unknown class name ends
		// construction with DMRuntimeException.
		dataTypeClass = loadClass(e.getChildTextTrim(MMConstants.ELEM_DATA_TYPE), String.class);
		needInSummary = isYes(e.getChildTextTrim(MMConstants.ELEM_SHOW_IN_SUMMARY));
		needInSearch = isYes(e.getChildTextTrim(MMConstants.ELEM_SHOW_IN_SEARCH));
		setSortDirection(e.getChildTextTrim(MMConstants.ELEM_SORT_DIRECTION));
		hidden = isYes(e.getChildTextTrim(MMConstants.ELE_HIDE_IN_DETAIL));
		Element def = e.getChild(MMConstants.ELEM_DEFAULT_VALUE);
		// An empty defaultValue element gives an empty string, not null. A missing type attribute
		// leaves fromSession false, because equalsIgnoreCase(null) returns false.
		if (def != null) {
			defaultValue = def.getTextTrim();
			fromSession = MMConstants.COMPARE_WITH_SESSION.equalsIgnoreCase(def.getAttributeValue(MMConstants.ATTR_TYPE));
		}
		Element vals = e.getChild(MMConstants.ELEM_VALIDATIONS);
		validator = (vals != null) ? new MMValidator(dataTypeClass, vals) : new MMValidator();
		// Class and label key are set after construction, so both the parsed validator and the
		// empty one receive them.
		validator.setFieldClass(dataTypeClass);
		validator.setFieldLabelKey(labelKey);
		Element lookup = e.getChild(MMConstants.ELEM_LOOKUP_INFO);
		if (lookup != null) {
			lookupInfo = new LookupInfo(lookup);
			// Registered after setFieldClass and setFieldLabelKey, so both are already set when
			// the validator receives the lookup.
			validator.addLookupValidation(lookupInfo);
		}
		Element join = e.getChild(MMConstants.ELEM_JOIN_INFO);
		if (join != null) {
			joinInfo = new MMJoinInfo(join);
			// A copy is kept so the join element can be written back as read, while the original
			// stays attached to its parent in the source document.
			joinElement = (Element) join.clone();
		}
	}

	private static boolean isYes(String flag)
	{
		// Examples: " YES " and "True" give true; "1", "no" and null give false.
		return flag != null && (flag.trim().equalsIgnoreCase("yes") || flag.trim().equalsIgnoreCase("true"));
	}

	private static Class loadClass(String name, Class dflt)
	{
		// The name is not trimmed here, so it must be the exact class name. The Element paths pass
		// trimmed text, while createLookupInfo passes its argument as given.
		if (name == null || name.length() == 0)
			return dflt;
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new DMRuntimeException("Invalid class: " + name + " specified in master maintenance XML", ex);
		}
	}

	/**
	 * Orders fields by field id.
	 */
	public int compareTo(Object o)
	{
		// Integer.compare avoids the overflow that subtracting ids could cause. An argument that
		// is not an MMField fails the cast with ClassCastException.
		return Integer.compare(fieldId, ((MMField) o).fieldId);
	}

	/**
	 * Builds the lookup of this field on the PO class poClassName; popType is the kind of popup
	 * the screen opens for it.
	 */
	public void createLookupInfo(String poClassName, String popType)
	{
		// A null or empty class name leaves poClz null. The new lookup is not added to the
		// validator.
		lookupInfo = new LookupInfo(loadClass(poClassName, null), popType);
	}

	public Element getXmlElement()
	{
		Element e = new Element(MMConstants.ELEM_FIELD);
		e.setAttribute(MMConstants.ATTR_FIELD_ID, String.valueOf(fieldId));
		// Flags are written as "yes" or "no", which isYes reads back. autoIncrement, sort
		// direction and hidden are left out when unset, and a missing element reads back as the
		// same unset value.
		if (autoIncrement)
			e.setAttribute(MMConstants.ATTR_AUTO_INCREMENT, "yes");
		addText(e, MMConstants.ELEM_LOGICAL_NAME, logicalName);
		addText(e, MMConstants.ELEM_LABEL_KEY, labelKey);
		if (dataTypeClass != null)
			addText(e, MMConstants.ELEM_DATA_TYPE, dataTypeClass.getName());
		addText(e, MMConstants.ELEM_SHOW_IN_SUMMARY, needInSummary ? "yes" : "no");
		addText(e, MMConstants.ELEM_SHOW_IN_SEARCH, needInSearch ? "yes" : "no");
		if (sortDirection != MMConstants.SORT_NONE)
			addText(e, MMConstants.ELEM_SORT_DIRECTION, sortDirection == MMConstants.SORT_DESC ? "DESC" : "ASC");
		if (hidden)
			addText(e, MMConstants.ELE_HIDE_IN_DETAIL, "yes");
		// A null or empty default is dropped, so a field read with an empty default element comes
		// back with null instead of an empty string.
		if (defaultValue != null && defaultValue.length() > 0) {
			Element def = addText(e, MMConstants.ELEM_DEFAULT_VALUE, defaultValue);
			if (fromSession)
				def.setAttribute(MMConstants.ATTR_TYPE, MMConstants.COMPARE_WITH_SESSION);
		}
		if (validator != null)
			e.addContent(validator.getXmlElement());
		if (lookupInfo != null)
			e.addContent(lookupInfo.getXmlElement());
		if (joinElement != null)
			e.addContent((Element) joinElement.clone());
		return e;
	}

	private static Element addText(Element parent, String name, String text)
	{
		Element child = new Element(name);
		// A null text becomes an empty element, so a null logicalName or labelKey reads back as an
		// empty string.
		child.setText(text == null ? "" : text);
		parent.addContent(child);
		return child;
	}

	public int getFieldId() { return fieldId; }
	public void setFieldId(int fieldId) { this.fieldId = fieldId; }

	public String getLogicalName() { return logicalName; }
	public void setLogicalName(String logicalName) { this.logicalName = logicalName; }

	public String getLabelKey() { return labelKey; }
	public void setLabelKey(String labelKey) { this.labelKey = labelKey; }

	public String getDefaultValue() { return defaultValue; }
	public void setDefaultValue(String defaultValue) { this.defaultValue = defaultValue; }

	public Class getDataTypeClass() { return dataTypeClass; }
	public void setDataTypeClass(Class dataTypeClass) { this.dataTypeClass = dataTypeClass; }

	public String getUISectionName() { return uiSectionName; }
	public void setUISectionName(String uiSectionName) { this.uiSectionName = uiSectionName; }

	public int getSortDirection() { return sortDirection; }

	/**
	 * Takes "ASC"/"DESC" (or a word starting so, any case) or the number 0, 1 or 2; anything else
	 * means no sorting.
	 */
	public void setSortDirection(String direction)
	{
		sortDirection = parseSortDirection(direction);
	}

	static int parseSortDirection(String direction)
	{
		if (direction == null)
			return MMConstants.SORT_NONE;
		// Trimmed and upper-cased first, so " descending " starts with DESC and gives SORT_DESC.
		// The digit forms are compared with the string value of each constant.
		String d = direction.trim().toUpperCase();
		if (d.startsWith("ASC") || d.equals(String.valueOf(MMConstants.SORT_ASC)))
			return MMConstants.SORT_ASC;
		if (d.startsWith("DESC") || d.equals(String.valueOf(MMConstants.SORT_DESC)))
			return MMConstants.SORT_DESC;
		return MMConstants.SORT_NONE;
	}

	public boolean needInSummary() { return needInSummary; }
	public void setNeedInSummary(boolean needInSummary) { this.needInSummary = needInSummary; }

	public boolean needInSearch() { return needInSearch; }
	public void setNeedInSearch(boolean needInSearch) { this.needInSearch = needInSearch; }

	public boolean isHidden() { return hidden; }
	public boolean isAutoIncrement() { return autoIncrement; }
	public boolean isFromSession() { return fromSession; }

	public boolean hasJoinField() { return joinInfo != null; }
	public MMJoinInfo getJoinInfo() { return joinInfo; }

	public LookupInfo getLookupInfo() { return lookupInfo; }

	public MMValidator getValidator() { return validator; }
	public void setValidator(MMValidator validator) { this.validator = validator; }

	public Object getValue() { return value; }
	public void setValue(Object value) { this.value = value; }

	/**
	 * Where the values of a field may come from: a static list of options (staticList of
	 * value/displayKey options) or the rows of a PO class (lookupPO), filtered by clauses and
	 * sorted by sortBy elements (text = logical field, attribute direction = ASC/DESC).
	 */
	public static class LookupInfo implements Serializable
	{
		private Class poClz;
		private String popType;
		private String uiType;
		private String[] optionValues;
		private String[] optionKeys;
		private WhereClause[] clauses;
		/**
		 * In the two-argument constructor clauses stays null, which getXmlElement's clause loop
		 * checks for. orderByFields needs no such check because it starts as an empty array.
		 */
		private String[] orderByFields = new String[0];
		/**
		 * Direction per sort field, stored as an Integer; a field with no entry here counts as
		 * SORT_NONE.
		 */
		private HashMap sortDirections = new HashMap();

		public LookupInfo(Class poClz, String popType)
		{
			this.poClz = poClz;
			this.popType = popType;
		}

		public LookupInfo(Element e)
		{
			String po = e.getAttributeValue(MMConstants.ATTR_LOOKUP_PO);
			if (po != null && po.trim().length() > 0)
				poClz = loadClass(po.trim(), null);
			popType = e.getAttributeValue(MMConstants.ATTR_POP_TYPE);
			uiType = e.getAttributeValue(MMConstants.ATTR_LOOKUP_UI_TYPE);
			Element statics = e.getChild(MMConstants.ELEM_STATIC_LIST);
			if (statics != null) {
				List options = statics.getChildren(MMConstants.ELEM_SELECT_OPTION);
				optionValues = new String[options.size()];
				optionKeys = new String[options.size()];
				for (int i = 0; i < options.size(); i++) {
					Element option = (Element) options.get(i);
					optionValues[i] = option.getAttributeValue(MMConstants.ATTR_OPTION_VALUE);
					optionKeys[i] = option.getAttributeValue(MMConstants.ATTR_OPTION_DISPLAY_KEY);
				}
			}
			ArrayList clauseList = new ArrayList();
			for (Iterator i = e.getChildren(MMConstants.ELEM_CLAUSE).iterator(); i.hasNext(); )
				clauseList.add(new WhereClause((Element) i.next()));
			clauses = (WhereClause[]) clauseList.toArray(new WhereClause[0]);
			List sorts = e.getChildren(MMConstants.ELEM_SORT_BY);
			orderByFields = new String[sorts.size()];
			for (int i = 0; i < sorts.size(); i++) {
				Element sort = (Element) sorts.get(i);
				orderByFields[i] = sort.getTextTrim();
				// Keyed by the sortBy text, so two sortBy entries for the same field share the
				// later direction, while orderByFields still lists the field twice.
				sortDirections.put(orderByFields[i], new Integer(parseSortDirection(sort.getAttributeValue(MMConstants.ATTR_DIRECTION))));
			}
		}

		public boolean isStaticLookup()
		{
			// True whenever a staticList element was present, even one with no options, since the
			// arrays are then empty.
			return optionValues != null;
		}

		/**
		 * The static options, each described by the label of its display key.
		 */
		public MMLookupData[] getLocalizedOptions()
		{
			// Returns null for a PO lookup. Otherwise there is one entry per option, with each
			// display key passed to TextUtil.getLocalizedLabel.
			if (optionValues == null)
				return null;
			MMLookupData[] options = new MMLookupData[optionValues.length];
			for (int i = 0; i < options.length; i++)
				options[i] = new MMLookupData(optionValues[i], TextUtil.getLocalizedLabel(optionKeys[i]));
			return options;
		}

		public Class getPoClz() { return poClz; }
		public String getPopType() { return popType; }
		public WhereClause[] getClauses() { return clauses; }
		public String[] getOrderByFields() { return orderByFields; }

		public int getSortDirectionFor(String field)
		{
			Integer direction = (Integer) sortDirections.get(field);
			return (direction == null) ? MMConstants.SORT_NONE : direction.intValue();
		}

		public Element getXmlElement()
		{
			Element e = new Element(MMConstants.ELEM_LOOKUP_INFO);
			if (poClz != null)
				e.setAttribute(MMConstants.ATTR_LOOKUP_PO, poClz.getName());
			if (popType != null)
				e.setAttribute(MMConstants.ATTR_POP_TYPE, popType);
			if (uiType != null)
				e.setAttribute(MMConstants.ATTR_LOOKUP_UI_TYPE, uiType);
			if (optionValues != null) {
				Element statics = new Element(MMConstants.ELEM_STATIC_LIST);
				for (int i = 0; i < optionValues.length; i++) {
					Element option = new Element(MMConstants.ELEM_SELECT_OPTION);
					option.setAttribute(MMConstants.ATTR_OPTION_VALUE, optionValues[i]);
					option.setAttribute(MMConstants.ATTR_OPTION_DISPLAY_KEY, optionKeys[i]);
					statics.addContent(option);
				}
				e.addContent(statics);
			}
			for (int i = 0; clauses != null && i < clauses.length; i++)
				e.addContent(clauses[i].getXmlElement());
			for (int i = 0; i < orderByFields.length; i++) {
				Element sort = new Element(MMConstants.ELEM_SORT_BY);
				sort.setText(orderByFields[i]);
				// Only DESC or ASC is written, so a sortBy read without a direction, held as
				// SORT_NONE, reads back as SORT_ASC after a round trip.
				sort.setAttribute(MMConstants.ATTR_DIRECTION, getSortDirectionFor(orderByFields[i]) == MMConstants.SORT_DESC ? "DESC" : "ASC");
				e.addContent(sort);
			}
			return e;
		}
	}
}
