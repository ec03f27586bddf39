package dm.persist.mmaint;

import dm.common.DMObject;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.persist.utils.UISection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * MMDefinition is a POJO representing the definition of the transaction to be
 * processed by Maintenance Manager or Master-Master Maintenance.
 * 
 */
public class MMDefinition extends DMObject implements Serializable
{

	/**
	 * XML element holding the definition of the transaction.
	 */
	private Element definitionElement;
	private String accessScope;
	/**
	 * String identifier of the transaction being performed. Should be unique.
	 */
	private String txnName;
	/**
	 * Internationalized (i.e, language dependent) title of the transaction being performed
	 */
	private String pageTitle;
	/**
	 * A pointer to the class representing the Persistent Object.
	 */
	private java.lang.Class poClass;
	/**
	 * All fields involved with the transaction. It is a map of &lt;Field Id&gt;, 
	 * {@link MMField MMField} objects.
	 */
	private java.util.HashMap fieldMap;
	/**
	 * Array of sections defined for UI display in Maintenance Manager
	 */
	private UISection uiSections[];
	/**
	 * Collection of {@link WhereClause WhereClause} objects
	 * used to filter data retrieval of the primary table in Maintenance Manager
	 */
	private WhereClause summaryFilter[];
	/**
	 * Collection of {@link MMRefConstraint MMRefConstraint} objects
	 * for Master-Master Maintenance
	 */
	private MMRefConstraint refIntegConstraints[];
	/**
	 * Collection of {@link MMDelConstraint MMDelConstraint} objects
	 * for Master-Master Maintenance
	 */
	private MMDelConstraint deleteConstraints[];
	/**
	 * Collection of {@link MMUniqueConstraint MMUniqueConstraint} objects
	 * for Master-Master Maintenance
	 */
	private MMUniqueConstraint uniqueConstraints[];
	/**
	 * Whether the transaction allow cloning
	 */
	private boolean allowClone;
	/**
	 * Whether the transaction allow modification
	 */
	private boolean allowModify;
	/**
	 * Whether the transaction allow adding new entries
	 */
	private boolean allowAdd;
	/**
	 * Whether the transaction allow searching
	 */
	private boolean allowSearch;

	/**
	 * Constructs a new MMDefinition.
	 * @param txnName String identifier of the transaction. Should be unique.
	 * @param definitionElement Element which is the definition of the transaction.
	 */
	public MMDefinition(String txnName, Element definitionElement)
	{
		// A name made only of whitespace is rejected as well, since it is trimmed before the
		// check.
		if (txnName == null || txnName.trim().equals(""))
			throw new DMRuntimeException(new ExCode("mmaint.txn.blank"));
		this.txnName = txnName;
		this.definitionElement = definitionElement;
		// The order matters: the field map must be built before the three constraint readers,
		// because they resolve each fieldId through getFieldById and would fail on a null map.
		pageTitle = ensurePageTitle();
		// The poClass element is required: without it this call and readAllowFlags both throw
		// NullPointerException.
		poClass = ensurePoClass();
		readAllowFlags();
		accessScope = ensureAccessScope();
		// Fields are keyed by their numeric id; a later field with the same id replaces the
		// earlier one.
		fieldMap = buildFieldMap();
		// Returns null when no summaryFilter element exists, but a zero-length array when it
		// exists with no clauses.
		summaryFilter = ensureSummaryFilter();
		uiSections = ensureUISections();
		deleteConstraints = ensureDeleteConstraints();
		refIntegConstraints = ensureRefIntegConstraints();
		uniqueConstraints = ensureUniqueConstraints();
	}
	/**
	 * Returns accessRight scope of the transaction.
	 * @return accessRight scope of the transaction.
	 */
	public String getAccessScope()
	{
		return accessScope;
	}
	/**
	 * Returns delete constraints which may exist when updating or deleting a 
	 * record by dm Master-Master Maintenance.
	 * @return delete constraints as configured in the definition. If no such 
	 * constraint configured, <code>null</code> is returned.
	 */
	public MMDelConstraint[] getDeleteConstraints()
	{
		return deleteConstraints;
	}
	/**
	 * Returns referential integrity constraints which may exist when updating 
	 * or deleting a record by dm Master-Master Maintenance.
	 * @return returns referential integrity constraints as configured in the definition. 
	 * If no such constraint configured, <code>null</code> is returned.
	 */
	public MMRefConstraint[] getRefIntegConstraints()
	{
		return refIntegConstraints;
	}
	/**
	 * Returns unique constraints which may exist when adding, updating or delete a
	 * record by dm Master-Master Maintenance.
	 * @return unique constraints as configured in the definition. If no such
	 * constraint configured, <code>null</code> is returned.
	 */
	public MMUniqueConstraint[] getUniqueConstraints()
	{
		return uniqueConstraints;
	}
	/**
	 * Gets field identified by the subjected field id.
	 * @param fieldId identifier of the field (should be unique).
	 * @return Field identified
	 */
	public MMField getFieldById(int fieldId)
	{
		// Keys are Integer objects, so the int is boxed; an unknown id returns null.
		Integer iFieldId = new Integer(fieldId);
		return (MMField) fieldMap.get(iFieldId);
	}
	/**
	 * Gets field identified by the subjected field id.
	 * @param fieldId String identifier of the field (should be 
	 * unique).
	 * @return Field identified
	 */
	public MMField getFieldById(String fieldId)
	{
		// The id is parsed as a decimal integer, so a non-numeric string throws
		// NumberFormatException; an unknown id returns null.
		return (MMField) fieldMap.get(new Integer(fieldId));
	}
	/**
	 * Returns all fields configured.
	 * @return Collection of MMField objects configured. If
	 * no fields configured, a zero-length array is returned (never return 
	 * <code>null</code>).
	 */
	public MMField[] getFields()
	{
		// HashMap values come back in no fixed order; the summary, sortable and searchable getters
		// sort their copies for that reason.
		return (MMField[]) fieldMap.values().toArray(new MMField[0]);
	}
	/**
	 * Returns internationalized title for the transaction.
	 * @return internationalized title for the transaction
	 */
	public String getPageTitle()
	{
		return pageTitle;
	}
	/**
	 * Gets the class model of the persistent objects involved (returned as java.lang.Class).
	 * @return the persistent object class model represented by a java.lang.Class
	 */
	public java.lang.Class getPoClz()
	{
		return poClass;
	}
	/**
	 * Returns whether the transaction allows adding new records.
	 * @return whether the transaction allows adding records
	 */
	public boolean isAllowAdd()
	{
		return allowAdd;
	}
	/**
	 * Sets whether the transaction is allowed to add new records.
	 * @param allowAdd whether the transaction is allowed to add new records
	 */
	public void setAllowAdd(boolean allowAdd)
	{
		this.allowAdd = allowAdd;
	}
	/**
	 * Returns whether the transaction is allowed to clone an existing record
	 * @return whether the transaction is allowed to clone an existing record
	 */
	public boolean isAllowClone()
	{
		return allowClone;
	}
	/**
	 * Sets whether the transaction is allowed to clone an existing record
	 * @param allowClone whether the transaction is allowed to clone an 
	 * existing record
	 */
	public void setAllowClone(boolean allowClone)
	{
		this.allowClone = allowClone;
	}
	/**
	 * Returns whether the transaction is allowed to update an existing record
	 * @return whether the transaction is allowed to update an existing record
	 */
	public boolean isAllowModify()
	{
		return allowModify;
	}
	/**
	 * Sets whether the transaction is allowed to update an existing record
	 * @param allowModify whether the transaction is allowed to update an existing record
	 */
	public void setAllowModify(boolean allowModify)
	{
		this.allowModify = allowModify;
	}
	/**
	 * Returns whether the transaction is searchable
	 * @return whether the transaction is searchable
	 */
	public boolean isAllowSearch()
	{
		return allowSearch;
	}
	/**
	 * Sets whether the transaction is searchable
	 * @param allowSearch whether the transaction is searchable
	 */
	public void setAllowSearch(boolean allowSearch)
	{
		this.allowSearch = allowSearch;
	}
	/**
	 * Collects and returns a collection of MMFields which should be displayed in summary
	 * (depending on the result of <code>MMField.needInSummary()</code>)
	 * @return collection of MMField to be displayed
	 */
	public MMField[] getSummaryFields()
	{
		ArrayList fieldCollector = new ArrayList();
		MMField allFields[] = getFields();
		for (int i = 0; i < allFields.length; ++i)
			if (allFields[i].needInSummary())
				fieldCollector.add(allFields[i]);
		MMField summFields[] = (MMField[])fieldCollector.toArray(new MMField[0]);
		// Sorting relies on the natural ordering of MMField, because getFields gives hash order.
		Arrays.sort(summFields);
		return summFields;
	}
	/**
	 * Collects and returns a collection of MMFields which can be sorted
	 * @return collection of MMFields which can be sorted
	 */
	public MMField[] getSortableFields()
	{
		ArrayList sortableFields = new ArrayList();
		MMField allFields[] = getFields();
		for (int i = 0; i < allFields.length; ++i)
			if (allFields[i].getSortDirection() != 0)
				sortableFields.add(allFields[i]);
		MMField rtn[] = (MMField[])sortableFields.toArray(new MMField[0]);
		Arrays.sort(rtn);
		return rtn;
	}
	/**
	 * Collects and returns a collection of MMFields which are searchable
	 * @return collection of MMFields which are searchable
	 */
	public MMField[] getSearchableFields()
	{
		ArrayList filterCollector = new ArrayList();
		MMField allFields[] = getFields();
		for (int i = 0; i < allFields.length; ++i)
			if (allFields[i].needInSearch())
				filterCollector.add(allFields[i]);
		MMField filterFields[] = (MMField[])filterCollector.toArray(new MMField[0]);
		Arrays.sort(filterFields);
		return filterFields;
	}
	/**
	 * Gets the summary filter clause configured for this transaction. 
	 * <p><strong>Summary filter</strong> is a clause to pre-filter the list of records prior to 
	 * displaying. Only records satisfy the summary filter will be displayed on 
	 * the <strong>Maintenance Manager Summary page</strong>.
	 * @return summary filter configured for this transaction
	 */
	public WhereClause[] getSummaryFilter()
	{
		return summaryFilter;
	}
	/**
	 * Returns the transaction identifier for the definition object.
	 * @return the transaction identifier for the definition object
	 */
	public String getTxnName()
	{
		return txnName;
	}
	/**
	 * Returns an array of UI Sections configured. Empty array is returned if
	 * no UI Section configured.
	 * @see UISection
	 * @return collection of UI Sections configured
	 */
	public UISection[] getUISections()
	{
		return uiSections;
	}
	/**
	 * Initialize all children objects with the present MMDefinition definition.
	 */
	public void initChildrenWithParentDef()
	{
		// uiSections is never null after construction, so no null check is needed here.
		for (int i = 0; i < uiSections.length; ++i)
			uiSections[i].setParentDefinition(this);
		for (Iterator i = fieldMap.keySet().iterator(); i.hasNext(); )
		{
			// The key comes from the map itself, so the field is always found; only the validator
			// may be absent.
			MMField field = getFieldById(((Integer)i.next()).intValue());
			MMValidator validator = field.getValidator();
			if (validator != null)
				validator.setParentDefinition(this);
		}
	}
	/**
	 * Gets the flag indicating whether a NDC category must be provided.
	 * @return always LOGGER_CAT_EJB
	 */
	public int loggerCategoryRequired()
	{
		return LOGGER_CAT_EJB;
	}
	/**
	 * Sets access scope of this transaction.
	 * @param accessScope access scope of this transaction
	 */
	public void setAccessScope(String accessScope)
	{
		this.accessScope = accessScope;
	}
	/**
	 * Sets the internationalized title of the transaction to be performed by
	 * Maintenance Manager.
	 * @param pageTitle internationalized title of the transaction to be performed by
	 * Maintenance Manager.
	 */
	public void setPageTitle(String pageTitle)
	{
		this.pageTitle = pageTitle;
	}
	/**
	 * Sets class model of the persistent object used by this transaction.
	 * @param poClz class model of the persistent object used by this transaction
	 */
	public void setPoClz(java.lang.Class poClz)
	{
		this.poClass = poClz;
	}
	/**
	 * Sets the summary filter for the transaction.
	 * @param where collection of WhereClause objects as summary filter.
	 */
	public void setWhereClauses(WhereClause[] where)
	{
		summaryFilter = where;
	}

	/**
	 * Reads the UI sections configured in the layout element of the definition.
	 * @return an array of configured UI sections for this transaction.
	 */
	private UISection[] ensureUISections()
	{
		// A definition without a layout element throws NullPointerException; a layout with no
		// sections gives a zero-length array.
		List layouts = definitionElement.getChild("layout").getChildren("section");
		ArrayList sections = new ArrayList();
		for (Iterator i = layouts.iterator(); i.hasNext(); )
		{
			Element layout = (Element)i.next();
			sections.add(new UISection(layout));
		}
		return (UISection[])sections.toArray(new UISection[0]);
	}
	/**
	 * Ensures the summary filter for the definition.
	 * @return summary filter, represented by a collection of {@link WhereClause WhereClause},
	 * or <code>null</code> if no summary filter is configured.
	 */
	private WhereClause[] ensureSummaryFilter()
	{
		Element filters = definitionElement.getChild("summaryFilter");
		if (filters == null)
			return null;
		List clausesConfig = filters.getChildren("clause");
		ArrayList clauseCollector = new ArrayList();
		for (Iterator i = clausesConfig.iterator(); i.hasNext(); )
			clauseCollector.add(new WhereClause((Element)i.next()));
		return (WhereClause[])clauseCollector.toArray(new WhereClause[0]);
	}
	/**
	 * Retrieves the access scope of the definition.
	 * @return the access scope defined in accessScope tag of a Master-Data transaction.
	 */
	private String ensureAccessScope()
	{
		Element scopeElement = definitionElement.getChild("accessScope");
		// A definition without an accessScope element throws NullPointerException.
		return scopeElement.getText();
	}
	/**
	 * Builds referential integrity constraints for Master-Master mode of maintenance.
	 * @return array of {@link MMRefConstraint MMRefConstraints}, or <code>null</code>
	 * if no such constraints exist.
	 */
	private MMRefConstraint[] ensureRefIntegConstraints()
	{
		ArrayList refConstraints = new ArrayList();
		Element root = definitionElement.getChild("refIntegrity");
		if (root == null)
			return null;
		List children = root.getChildren("constraint");
		for (Iterator i = children.iterator(); i.hasNext(); )
		{
			Element child = (Element)i.next();
			// The tableName is null when the attribute is missing.
			String tableName = child.getAttributeValue("tableName");
			Iterator j = child.getChildren("foreignKey").iterator();
			ArrayList nameCollector = new ArrayList();
			ArrayList mapToFieldNameCollector = new ArrayList();
			while (j.hasNext())
			{
				Element fKey = (Element)j.next();
				String fieldId = fKey.getAttributeValue("fieldId");
				if (fieldId == null || fieldId.length() == 0)
					throw new DMRuntimeException("Error while reading referential integrity constraints: " +
													"Element foreignKey must have attribute fieldId");
				// A fieldId that names no configured field makes getFieldById return null and this
				// line throw NullPointerException.
				String fieldName = getFieldById(fieldId).getLogicalName();
				// The text of each foreignKey and the logical name of its field are added in step,
				// so index i of both arrays describes the same pair.
				String decor = fKey.getText();
				nameCollector.add(decor);
				mapToFieldNameCollector.add(fieldName);
			}
			String names[] = (String[])nameCollector.toArray(new String[0]);
			String mapToFieldNamess[] = (String[])mapToFieldNameCollector.toArray(new String[0]);
			MMRefConstraint constraint = new MMRefConstraint(tableName, names, mapToFieldNamess);
			refConstraints.add(constraint);
		}
		MMRefConstraint rtnvalue[] = (MMRefConstraint[])refConstraints.toArray(new MMRefConstraint[0]);
		return rtnvalue;
	}
	/**
	 * Builds reference uniqueness constraints for Master-Master mode of maintenance.
	 * @return array of {@link MMUniqueConstraint MMUniqueConstraint}, or <code>null</code>
	 * if no such constraints exist.
	 */
	private MMUniqueConstraint[] ensureUniqueConstraints()
	{
		ArrayList uniqueConstraints = new ArrayList();
		Element root = definitionElement.getChild("uniqueConstraints");
		if (root == null)
			return null;
		List children = root.getChildren("constraint");
		for (Iterator i = children.iterator(); i.hasNext(); )
		{
			Element child = (Element)i.next();
			Iterator j = child.getChildren("key").iterator();
			ArrayList nameCollector = new ArrayList();
			while (j.hasNext())
			{
				Element fKey = (Element)j.next();
				String fieldId = fKey.getAttributeValue("fieldId");
				if (fieldId == null || fieldId.length() == 0)
					throw new DMRuntimeException("Error while reading unique constraints: " +
													"Element key must have attribute fieldId");
				// Each key is resolved to the logical name of its field, so every referenced
				// fieldId must exist in the fields element.
				String fieldName = getFieldById(fieldId).getLogicalName();
				nameCollector.add(fieldName);
			}
			String names[] = (String[])nameCollector.toArray(new String[0]);
			MMUniqueConstraint constraint = new MMUniqueConstraint(names);
			uniqueConstraints.add(constraint);
		}
		MMUniqueConstraint rtnvalue[] = (MMUniqueConstraint[])uniqueConstraints.toArray(new MMUniqueConstraint[0]);
		return rtnvalue;
	}
	/**
	 * Builds delete constraints for Master-Master mode of maintenance.
	 * @return array of {@link MMDelConstraint MMDelConstraint}, or <code>null</code>
	 * if no such constraints exist.
	 */
	private MMDelConstraint[] ensureDeleteConstraints()
	{
		ArrayList deleteConstraints = new ArrayList();
		Element root = definitionElement.getChild("deleteConstraints");
		if (root == null)
			return null;
		List children = root.getChildren("constraint");
		for (Iterator i = children.iterator(); i.hasNext(); )
		{
			Element child = (Element)i.next();
			String tableName = child.getAttributeValue("tableName");
			Iterator j = child.getChildren("foreignKey").iterator();
			ArrayList nameCollector = new ArrayList();
			ArrayList mapToFieldNameCollector = new ArrayList();
			while (j.hasNext())
			{
				Element fKey = (Element)j.next();
				String fieldId = fKey.getAttributeValue("fieldId");
				if (fieldId == null || fieldId.length() == 0)
					throw new DMRuntimeException("Error while reading delete constraints: " +
													"Element foreignKey must have attribute fieldId");
				// Both lists grow together even though the order of the adds differs from the
				// referential reader; the pairing by index is what the constraint needs.
				String fieldName = getFieldById(fieldId).getLogicalName();
				mapToFieldNameCollector.add(fieldName);
				String decor = fKey.getText();
				nameCollector.add(decor);
			}
			String names[] = (String[])nameCollector.toArray(new String[0]);
			String mapToFieldNamess[] = (String[])mapToFieldNameCollector.toArray(new String[0]);
			MMDelConstraint constraint = new MMDelConstraint(tableName, names, mapToFieldNamess);
			deleteConstraints.add(constraint);
		}
		MMDelConstraint rtnvalue[] = (MMDelConstraint[])deleteConstraints.toArray(new MMDelConstraint[0]);
		return rtnvalue;
	}
	/**
	 * Builds and returns collection of Fields, keyed by field id.
	 * @return Fields involved with the definition
	 */
	private HashMap buildFieldMap()
	{
		HashMap fieldMap = new HashMap();
		Element fieldsElement = definitionElement.getChild("fields");
		// Every child of fields is read as a field, whatever its element name.
		List fields = fieldsElement.getChildren();
		for (Iterator i = fields.iterator(); i.hasNext(); )
		{
			Element fieldElement = (Element)i.next();
			MMField field = new MMField(fieldElement);
			int fieldId = field.getFieldId();
			fieldMap.put(new Integer(fieldId), field);
		}
		return fieldMap;
	}
	/**
	 * Returns the title key of the page displayed.
	 * @return title key of the page displayed
	 */
	private String ensurePageTitle()
	{
		// The raw titleKey attribute is stored as the page title; it is null when the attribute is
		// absent.
		return definitionElement.getAttributeValue("titleKey");
	}
	/**
	 * Loads the main PO Class named in the poClass element of the definition.
	 * @return the main PO Class of the definition
	 */
	private java.lang.Class ensurePoClass()
	{
		Element poClassElement = definitionElement.getChild("poClass");
		String classname = poClassElement.getText();
		Class clz = null;
		try
		{
			// The element text is used as it stands, so whitespace around the class name makes the
			// lookup fail.
			clz = Class.forName(classname);
		}
		catch (ClassNotFoundException ex)
		{
			throw new DMRuntimeException("Invalid PO Class specified in XML: " + classname, ex);
		}
		return clz;
	}
	/**
	 * Reads the four permission flags from attributes of the poClass element. Each flag defaults
	 * to true when its attribute is missing or blank.
	 */
	private void readAllowFlags()
	{
		allowClone = allowAdd = allowModify = allowSearch = true;
		Element poClassElement = definitionElement.getChild("poClass");
		String canClone = poClassElement.getAttributeValue("allowCloning");
		String canAdd = poClassElement.getAttributeValue("allowAddition");
		String canModify = poClassElement.getAttributeValue("allowModification");
		String canSearch = poClassElement.getAttributeValue("allowSearch");
		// Only "Yes" in any case enables a flag; any other non-blank value disables it, so
		// allowCloning="true" gives false.
		if (canClone != null && !canClone.trim().equals(""))
			allowClone = canClone.equalsIgnoreCase("Yes") ? true : false;
		if (canAdd != null && !canAdd.trim().equals(""))
			allowAdd = canAdd.equalsIgnoreCase("Yes") ? true : false;
		if (canModify != null && !canModify.trim().equals(""))
			allowModify = canModify.equalsIgnoreCase("Yes") ? true : false;
		if (canSearch != null && !canSearch.trim().equals(""))
			allowSearch = canSearch.equalsIgnoreCase("Yes") ? true : false;
	}
}
