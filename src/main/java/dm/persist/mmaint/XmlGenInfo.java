package dm.persist.mmaint;

import dm.common.DMException;
import dm.common.DMRuntimeException;
import dm.persist.common.DMInfo;
import dm.persist.utils.UIRow;
import dm.persist.utils.UISection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.jdom.Element;

public class XmlGenInfo extends DMInfo {
	// Maintainable POs by table name
	private HashMap      tablePOs;
	private MaintainablePO  cachedPO;     // used to speedup the process
	
	private String       mmTable;
	private String       mmTitle;
	private boolean      allowClone;
	private MMField[]    fields;
	private HashMap      fieldsByName;
	private WhereClause[] summaryFilters;
	
	private UISection[]  sections;
	
	// keep what user has entered
	private String[]     sectionNames;
	private String[]     colOrders;
	
	// delete constraints keyed by PO table name
	private HashMap      deleteConstraints;	 
	
	// referential integrity constraints keyed by PO table name
	private HashMap      refIntegrity;
	
	// UI fieldName=fieldLabelKey pair. The index is fieldId
	private String[]     fieldLabelKeys;
	
	// These arrays relate to the fields[] arrays (i.e. the value of the index in these arrays is equal to the logicalFieldName index in the fields[] array)
	private String[]     fieldDefaultValues;
	private int[]        inSummaryFlags;
	private int[]        inSearchFlags;
	private int[]        isMandatoryFlags;
	private String[]     sortDirections;
	private String[]     popTypes;
	private String[]     popPOClzNames;
	private int[]        allowNegFlags;
	private String[]     minLenVals;
	private String[]     maxLenVals;

	
	public XmlGenInfo() {
		super();
	}
	
	
	public XmlGenInfo(MMDefinition mmd) {
		super();
		
		// Unlike setMMTable, this keeps the name's case as given.
		mmTable = mmd.getTxnName();
	}
	
	
	/**
	 * Set a MaintainablePO to this info object. If the passed array is empty,
	 * this will not fail. But this is not a valid case.
	 */
	public void setMaintainablePOs(MaintainablePO[] pos) {
		if (pos == null) return; 
		
		for (int i = 0; i < pos.length; i++) {
			// PO lookup is by exact table name, and a later PO with the same name replaces the
			// earlier one. mmTable set through setMMTable is upper case, so keys in any other case
			// will not match.
			putMaintainablePO(pos[i].getTableName(), pos[i]);
			}
	}
	
	
	private void putMaintainablePO(String qualifiedPOName,
		MaintainablePO mpo) {
		if (tablePOs == null) tablePOs = new HashMap();
		
		tablePOs.put(qualifiedPOName, mpo);
	}
	
	
	/*
	 * Returns the MaintainablePO of the MM table from tablePOs, caching it.
	 */
	public MaintainablePO getMaintainablePO() {
		// Only a non-null result is cached, so a miss is looked up again on the next call. Once
		// cached, the PO stays even if mmTable changes later. tablePOs is null until
		// setMaintainablePOs gets a non-null array.
		if (cachedPO == null)
		   cachedPO = (MaintainablePO) tablePOs.get(mmTable);
		   
		return cachedPO;
	}	
	
	

	/**
	 * Returns true if this table is actually maintainable class.
	 */
	public boolean isTableMaintainable() {
		// This reads the map directly, not the cache.
		if ((MaintainablePO) tablePOs.get(mmTable) != null)
		     return true;
		else return false;
	}


	public String[] getFieldLabelKeys() {
		return fieldLabelKeys;
	}
	
	
	public String[] getFieldDefaultValues() {
		return fieldDefaultValues;
	}
	
	
	public int[] getInSummaryFlags() {
		return inSummaryFlags;
	}
	
	
	public int[] getInSearchFlags() {
		return inSearchFlags;
	}
	
	
	public int[] getIsMandatoryFlags() {
		return isMandatoryFlags;
	}
	
	
	public int[] getAllowNegFlags() {
		return allowNegFlags;
	}
	
	
	public String[] getSortDirections() {
		return sortDirections;
	}
	
	
	public String[] getMinLenVals() {
		return minLenVals;
	}
	
	
	public String[] getMaxLenVals() {
		return maxLenVals;
	}
	
	
	public String[] getPopTypes() {
		return popTypes;
	}
	
	
	public String[] getPopPOClzNames() {
		return popPOClzNames;
	}
	
	
	public String[] getSectionNames() {
		return sectionNames;
	}
	
	
	public String[] getColOrders() {
		return colOrders;
	}
	
	
	public void createFieldDefs(
		String[] labelKeys, String[] summaryFlags, String[] searchFlags, 
		String[] mandatoryFlags, String[] sortDirections) {
		
		// cachedPO is only set by getMaintainablePO, so that call must come first. Every array
		// argument is indexed by field position and must be at least as long as the logical field
		// list. labelKeys and sortDirections are kept by reference, not copied.
		String[] fieldNames = cachedPO.getLogicalFields();
		
		this.fieldLabelKeys = labelKeys;
		this.sortDirections = sortDirections;
		
		boolean inSummary, inSearch, isMandatory;
		fieldsByName = new HashMap();
		fields = new MMField[fieldNames.length];
		
		// We convert the String [] parameters into an int [] array
		inSummaryFlags = toFlags(summaryFlags, fieldNames.length);
		inSearchFlags = toFlags(searchFlags, fieldNames.length);
		isMandatoryFlags = toFlags(mandatoryFlags, fieldNames.length);
		
		for (int i = 0; i < fieldNames.length; i++) {
			inSummary = (inSummaryFlags[i] == 0) ? false : true;
			inSearch = (inSearchFlags[i] == 0) ? false : true;
			isMandatory = (isMandatoryFlags[i] == 0) ? false : true;
			
			fields[i] = new MMField();
			fields[i].setFieldId(i);
			fields[i].setLogicalName(fieldNames[i]);
			fields[i].setLabelKey(labelKeys[i]);
			fields[i].setNeedInSummary(inSummary);
			fields[i].setNeedInSearch(inSearch);
			fields[i].setSortDirection(sortDirections[i]);
				
			Class dataType = cachedPO.getDataTypeFor(fieldNames[i]);
			fields[i].setDataTypeClass(dataType);
				
			// Mandatory validation
			MMValidator validator = new MMValidator();
			validator.addMandatoryValidation(isMandatory);
			validator.setFieldClass(dataType);
			fields[i].setValidator(validator);
				
	   		fieldsByName.put(fieldNames[i], fields[i]);
	   		}
	}
	
	
	public void createFieldValidations(
		String[] defaultValues, 
		String[] allowNegFlags, String[] minLenVals, String[] maxLenVals,
		String[] popTypes, String[] popPOClzNames, String dateFormat) {
		
		// This must run after createFieldDefs, because it reuses fields[i] and the validator
		// created there.
		String[] fieldNames = cachedPO.getLogicalFields();
		
		boolean allowNeg;
		this.fieldDefaultValues = defaultValues;
		this.minLenVals         = minLenVals;
		this.maxLenVals         = maxLenVals;
		this.popTypes = popTypes;
		this.popPOClzNames = popPOClzNames;
		
		this.allowNegFlags = toFlags(allowNegFlags, fieldNames.length);
		
		
		for (int i = 0; i < fieldNames.length; i++) {
			allowNeg = (this.allowNegFlags[i] == 0) ? false : true;
			
			fields[i].setDefaultValue(defaultValues[i]);
			
			// Build and associate the enum/lookup info with each field
			if (popPOClzNames[i] != null && popPOClzNames[i].length() > 0) {
			    fields[i].createLookupInfo(popPOClzNames[i], popTypes[i]);
			    }
		
			// Min and max validations
			MMValidator validator = fields[i].getValidator();
			// The blank check trims the value, but the untrimmed value is what gets passed on.
			if (minLenVals[i] != null && (minLenVals[i].trim().length() > 0)) {
				this.addValidation(validator, this.minLenVals[i], dateFormat,
					true);
				} 
			if (maxLenVals[i] != null  && (maxLenVals[i].trim().length() > 0)) {
				this.addValidation(validator, this.maxLenVals[i], dateFormat, 
					false);
				} 
			fields[i].setValidator(validator);
			}
	}
	

	private void addValidation(MMValidator validator, String valueStr, 
	   String dateFormat, boolean isMin) {
		Class clazz = validator.getFieldClass();
		
		// String fields get length limits; every other type gets value limits. String.class is
		// resolved on first use and then reused.
		if (clazz == (stringClass == null
				? (stringClass = loadClass("java.lang.String")) : stringClass)) {
			if (isMin) {
				validator.addMinLengthValidation(valueStr);
				} else {
				validator.addMaxLengthValidation(valueStr);
				}
			} else {
			// Common validation for long, integer, date and double
			if(isMin) {
				validator.addMinValueValidation(valueStr);
           	   } else {
           		validator.addMaxValueValidation(valueStr);
				}
			} // if - else
	}
	
	
	/**
	 * This method creates the summary filter clauses.
	 * @param fieldsName Names of fields that this range will be applied to
	 * @param opTypes Comparison operators
	 * @param xStarts Starting values of the range
	 * @param xEnds Ending value for the range
	 */
	public void createSummaryFilter(String[] fieldsName, String[] opTypes, 
		String[] xStarts, String[] xEnds) {
		
		if (opTypes == null || opTypes.length == 0 || 
			xStarts == null || xStarts.length == 0 || 
			xEnds == null   || xEnds.length == 0) {
			logDebug("No summary filters selected");
			return;
			}
		
		WhereClause filter;
		String[] fieldNames = cachedPO.getLogicalFields();
		MMField field;
		int fieldId;
		ArrayList list = new ArrayList();
		
		// The loop runs over the logical field count, so opTypes, xStarts, xEnds and fieldsName
		// must each be at least that long. xEnds may be blank. fieldsByName comes from
		// createFieldDefs, which must run first.
		for (int i = 0; i < fieldNames.length; i++) {
			// If any of the essentials are missing, ignore it
			if ((opTypes[i] == null || opTypes[i].trim().equals("")) ||
				(xStarts[i] == null || xStarts[i].trim().equals("")))
				{
				logDebug("Field: "+fieldNames[i]+" not included in summary filter");
				continue;
				}
			
			field = (MMField)fieldsByName.get(fieldNames[i]);
			fieldId = field.getFieldId();
				
			filter = new WhereClause(fieldsName[i], fieldId, opTypes[i],
				xStarts[i], xEnds[i]);
		
			list.add(filter);
			}
			
		// If every field is skipped, this leaves an empty array rather than null, so an empty
		// summaryFilter element is still written. The early return leaves the previous value in
		// place.
		summaryFilters = (WhereClause[])list.toArray(new WhereClause[0]);
	}
	
	
	/*
	 * Section names and the ordering of fields are given. We assign sections
	 * to fields, generating names where missing, and then construct the
	 * UISection objects. Layout type 1 is simple, 2 is tabbed.
	 */
	public void createLayout(int layoutType, int orientation, 
		String[] sectionNames, String[] colOrders) throws DMException {
		
		this.sectionNames = sectionNames;
		this.colOrders = colOrders;
		
		UIRow[] rows;
		// field id to display order
		int[] fldOrders = parseColumnOrder(colOrders);  
		MMField[] displayFields = orderFields(fldOrders);
		
		switch (layoutType) {
			case MMConstants.UI_LAYOUT_TABBED:
				sections = this.buildSections(orientation, sectionNames, 
							    fldOrders);
			    logDebug("Created tabbed layout with "+
			    	sections.length+" sections");
			    break;
			case MMConstants.UI_LAYOUT_SIMPLE:
				rows = this.buildRows(orientation, displayFields);
				sections = new UISection[1];
				sections[0] = new UISection();
				sections[0].setType(MMConstants.UI_LAYOUT_SIMPLE);
				sections[0].setRows(rows);
			    logDebug("Created simple layout with "+
			    	sections.length+" sections");
				break;
			default:
				// An unknown layout type fails with a runtime exception, not the declared
				// DMException.
				throw new DMRuntimeException("Layout type must be selected");
			}		
	}
	

	public void addDelConstraint(String poTableName, 
			String[] pFkFieldNames) throws DMException {
		// A blank table name is ignored without error. A repeated name replaces the earlier keys,
		// and the names are stored trimmed.
		if (poTableName == null || poTableName.trim().length() == 0) return;
		
		if (pFkFieldNames == null || pFkFieldNames.length == 0) 
			throw new DMException(
				"Delete constraint foreign key(s) must be specified for PO: "+
				poTableName);
		
		if (deleteConstraints == null) {
			deleteConstraints = new HashMap();
			}
			
		poTableName = poTableName.trim();
		
		deleteConstraints.put(poTableName, pFkFieldNames);
	}
	
	
	public void addRefIntegrity(String poTableName, 
			String[] pFkFieldNames) throws DMException {
		// A blank table name is ignored without error. A repeated name replaces the earlier keys,
		// and the names are stored trimmed.
		if (poTableName == null || poTableName.trim().length() == 0) return;
		
		if (pFkFieldNames == null || pFkFieldNames.length == 0) 
			throw new DMException(
				"Referential integrity foreign key(s) must be specified for PO: "+
				poTableName);
		
		if (refIntegrity == null) {
			refIntegrity = new HashMap();
			}
			
		poTableName = poTableName.trim();
		
		refIntegrity.put(poTableName, pFkFieldNames);
	}
	
	
	// Methods for generating XML
	
	
	public String getMMTable() {
		return this.mmTable;
	}
	
	
	/**
	 * Sets the name of this MasterMaintenance data object. It will be
	 * converted to all upper case.
	 */
	public void setMMTable(String infoName) {
		mmTable = infoName.toUpperCase();
	}
	
	
	public String getMMTitle() {
		return this.mmTitle;
	}
	
	
	public void setMMTitle(String mmTitle) {
		this.mmTitle = mmTitle;
	}
	
	
	public boolean allowClone() {
		return allowClone;
	}
	
	
	public void setAllowClone(boolean allowClone) {
		this.allowClone = allowClone;
	}
	
	
	public Element getRootElement() {
		Element root = new Element("MasterMaintenanceDefinition");
		
		root.setAttribute("titleKey", getMMTitle());
		
		// Children are written in a fixed order. The summary filter and both constraint elements
		// are left out when they have nothing to write.
		ArrayList children = new ArrayList();
		// The persistent object class of this maintenance
		Element poClass = new Element("poClass");
		poClass.setText(getMaintainablePO().getClass().getName()); 
		poClass.setAttribute("allowCloning", (allowClone()) ? "yes" : "no");
		children.add(poClass);
		// The access scope for this Master Maintenance
		Element acc = new Element("accessScope");
		acc.setText("Bank");
		children.add(acc);
		
		children.add(getElemFields());
		Element e = getElemSummaryFilter();
		if (e != null) children.add(e);
		children.add(getElemLayout());
		e = getElemDelConstraint();
		if (e != null)  children.add(e);
		e = getElemRefInteg();
		if (e != null)  children.add(e);
		
		root.setChildren(children);
		return root;
	}
	
 
 	public Element getElemFields() {
 		Element fieldsElem = new Element("fields");
		
		ArrayList children = new ArrayList();
		for (int i = 0; i < fields.length; i++) {
			children.add(fields[i].getXmlElement());
			}
			
		fieldsElem.setChildren(children);
		return fieldsElem;
	}
	
	
	public Element getElemSummaryFilter() {
		if (summaryFilters == null) return null;
		
		Element sumFilter = new Element("summaryFilter");
		ArrayList children = new ArrayList();
		
		for (int i = 0; i < summaryFilters.length; i++) {
			children.add(summaryFilters[i].getXmlElement());
			}
			
		sumFilter.setChildren(children);
		
		return sumFilter;
	} 
	
	
	public Element getElemLayout() {
		Element layoutElem = new Element("layout");
		ArrayList children = new ArrayList();
		
		// sections is only built by createLayout, which must run before XML generation.
		for (int i = 0; i < sections.length; i++) {
			children.add(sections[i].getXmlElement());
			}
			
		layoutElem.setChildren(children);
		return layoutElem;
	}
	
	
	public Element getElemDelConstraint() {
		if (deleteConstraints == null || deleteConstraints.size() == 0) return null;
		
		Element delConstraints = new Element("deleteConstraints");
		
		ArrayList children = new ArrayList();
		String poTable;
		Element constraint, keyElem;
		
		// Constraints come out in HashMap key order.
		Iterator poTables = deleteConstraints.keySet().iterator();
		
		while (poTables.hasNext()) {
			constraint = new Element("constraint");
			
			poTable = (String)poTables.next();
			constraint.setAttribute("tableName", poTable);
			children.add(constraint);
			// Now we have to construct foreign keys element
			ArrayList keyChildren = new ArrayList();
			String[] keyFields = (String[])deleteConstraints.get(poTable);
			
			for (int i = 0; i < keyFields.length; i++){
				keyElem = new Element("foreignKey");
				keyElem.setText(keyFields[i]);
				keyChildren.add(keyElem);
				}
				
			constraint.setChildren(keyChildren);
			}
			
		delConstraints.setChildren(children);
		
		return delConstraints;
	}

	
	public Element getElemRefInteg() {
		if (refIntegrity == null || refIntegrity.size() == 0) return null;
		
		Element elemRefInteg = new Element("refIntegrity");
		
		ArrayList children = new ArrayList();
		String poTable;
		Element constraint, keyElem;
		
		Iterator poTables = refIntegrity.keySet().iterator();
		
		while (poTables.hasNext()) {
			constraint = new Element("constraint");
			
			poTable = (String)poTables.next();
			constraint.setAttribute("tableName", poTable);
			children.add(constraint);
			// Now we have to construct foreign keys element
			ArrayList keyChildren = new ArrayList();
			String[] keyFields = (String[])refIntegrity.get(poTable);
			
			// keyFields is indexed by field position and must be at least fields.length long, and
			// blank entries are skipped. The fieldId written equals i, because createFieldDefs
			// numbers fields by position.
			for (int i = 0; i < fields.length; i++){
				if (keyFields[i] == null || keyFields[i].trim().length() == 0)
				   continue;
				
				keyElem = new Element("foreignKey");
				keyElem.setText(keyFields[i]);
				// The passed array is indexed by field ID
				keyElem.setAttribute("fieldId", ""+fields[i].getFieldId());
				keyChildren.add(keyElem);
				}
				
			constraint.setChildren(keyChildren);
			}
			
		elemRefInteg.setChildren(children);
		
		return elemRefInteg;
	}
	
	
	// The following LOC's setup objects for detailed information generation
	
	
	private int[] toFlags(String[] flagsStr, final int size) {
		// Each entry of flagsStr is the index of a selected field, and the result holds one slot
		// per field, set to 1 when some entry equals its index. For example {"0","2"} with size 4
		// gives {1,0,1,0}. Duplicates and out-of-range indices change nothing, a null array gives
		// all zeros, and a non-numeric entry throws NumberFormatException.
		int[] flags = new int[size];
		
		// Means uninitialised parameters
		if (flagsStr == null) return flags;
		
		for (int i = 0; i < size; i++) {
            for (int j = 0; j < flagsStr.length; j++) {
                if (Integer.parseInt(flagsStr[j]) == i)
                    flags[i] = 1;
            }
        }
		
		return flags;
	}
	
	
	// Orientation 1 pairs fields per row, 2 splits them into columns
	private UIRow[] buildRows(int orientation, MMField[] fields) {
		int rowCount = rowCount(orientation, (fields == null) ? 0 : fields.length);
		UIRow[] rows = null;
		
		switch (orientation) {
			case MMConstants.ORIENT_HORIZONTAL:
				rows = buildPairedRows(rowCount, fields);
		    	break;
			case MMConstants.ORIENT_VERTICAL:
				rows = buildSplitRows(rowCount, fields);
		    	break;
			default:
			    throw new DMRuntimeException("Orientation must be selected");
			}

		return rows;
	}
	
	
	private UISection[] buildSections(
		int orientation, String[] sectionNames, int[] colOrder)
		throws DMException
	{
		UISection[] sections;
		// Process section names to generate missing ones
		this.assignSectionNames(sectionNames);
		// HashMap key order decides the tab order, not the order in which names first appear. The
		// sections array is sized by the unique name list.
		String[] allNames = this.uniqueValues(sectionNames);
		sections = new UISection[allNames.length];
		
		for (int i = 0; i < allNames.length; i++) {
			sections[i] = new UISection();
			sections[i].setType(MMConstants.UI_LAYOUT_TABBED);
			sections[i].setCaption(allNames[i]);
			UIRow[] rows = buildRows(orientation, 
				this.fieldsInSection(allNames[i], colOrder));
			sections[i].setRows(rows);
			}
		
		return sections;
	}
	
	
	/**
	 * Get a set of unique values from a String array
	 */
	private String[] uniqueValues(String[] props) {
		HashMap uniqueProps = new HashMap();
		
		for (int i = 0; i < props.length; i++) {
			uniqueProps.put(props[i], props[i]);
			}
			
		return (String[])uniqueProps.keySet().toArray(new String[0]);
	}
	
	
	private void assignSectionNames(String[] sectionNames) throws DMException {
		// This fills blank names in the caller's array in place and tags fields[i] with its
		// section. It must run before uniqueValues and fieldsInSection, which read those names.
		// sectionNames must not be longer than fields.
		for (int i = 0; i < sectionNames.length; i++) {
			// Generate a name for a missing or blank section
			if (sectionNames[i] == null || sectionNames[i].trim().equals("")) {
				sectionNames[i] = defaultSectionName(i, sectionNames.length);
				}
				
			fields[i].setUISectionName(sectionNames[i]);
			}
	}
	
	
	private String defaultSectionName(int fldIdx, int count) {
		int counter = 1;
		
		// Names go in blocks of 20 indices and count from 2. For example, with 45 names, indices
		// 0-19 get "section 2", 20-39 get "section 3" and 40-44 get "section 4". With 20 or fewer
		// names, every blank gets "section 2".
		for (int i = 0; i < count; i = i + 20) {
			if (fldIdx < i) return "section "+counter;
			counter++;
			}
			
		return "section "+counter;
	}
	
	
	/**
	 * Convert already ordered fields into UIRow objects and arrange them in
	 * the FIFO into UIRow[]
	 * 
	 * Rows are defined as associative lists of fields:
	 *     1 2
	 *     3 4
	 *     5 6
	 */
	private UIRow[] buildPairedRows(final int rowCount, MMField[] orderedFields) {
		UIRow[] rows = new UIRow[rowCount];
		int currRow = -1;
		
		// Even positions open a new row, so fields 0,1 share row 0 and 2,3 share row 1. The array
		// needs at least ceil(n/2) slots, which rowCount supplies.
		for (int col = 0; col < orderedFields.length; col++) {
			if (col % 2 == 0) {
				currRow++;
				rows[currRow] = new UIRow();
				}
				
			// Set field at current row:col position
			int fieldId = orderedFields[col].getFieldId();
			rows[currRow].addFieldId(fieldId);
			}
			
		return rows;
	}
	
	
	private UIRow[] buildSplitRows(final int rowCount, MMField[] orderedFields) {
		UIRow[] rows = new UIRow[rowCount];
		
		// Initialise all rows
		for (int i = 0; i < rowCount; i++) {
			rows[i] = new UIRow();
			int fieldId = orderedFields[i].getFieldId();
			rows[i].addFieldId(fieldId);
			}
		
		// Go throug non-assigned and sequentially assign to rows
		int currCol = 0;	
		for (int col = rowCount; col < orderedFields.length; col++) {
			int fieldId = orderedFields[col].getFieldId();
			rows[currCol].addFieldId(fieldId);
			currCol++;
			}
			
		return rows;
	}
	
	
	/*
	 * Number of rows is defined by the simple even rule, except for the
	 * vertical orientation with five or fewer fields, where every field
	 * gets its own row.
	 */
	private int rowCount(int orientation, int colCount) {
		// This is half the field count, rounded up, so 7 fields give 4 rows. With orientation 2
		// and at most 5 fields, each field gets its own row, so 5 fields give 5 rows.
		int rowCount = (colCount % 2 == 0) ? colCount / 2 : (colCount / 2) + 1;
		
		if ((orientation == MMConstants.ORIENT_VERTICAL) &&
		    (colCount <= 5)) rowCount = colCount;
		
		return rowCount;
	}
	
	
	/**
	 * This method maps Column order to logical field positions.
	 * The integers are expected to be positive. This is not validated.
	 * @return An int array, indexed by logical field number and containing 
	 *     order value inside.
	 */
	private int[] parseColumnOrder(String[] colOrder) {
		// Each order string must parse as an int, or NumberFormatException is thrown.
		if (fields.length != colOrder.length) 
			throw new DMRuntimeException(
				"Column order must be specified for all columns");
		
		int[] colOrders = new int[colOrder.length];
		
		for (int i = 0; i < colOrder.length; i++){
			colOrders[i] = Integer.parseInt(colOrder[i]);
			}
			
		return colOrders;
	}
	
	
	private MMField[] orderFields(int[] fieldOrders) {
		ArrayList orderedFields = new ArrayList();
		
		// Each field is inserted after every field with an order value not greater than its own,
		// so the result is sorted by order value. For example orders {2,0,1} build [f0], then
		// [f1,f0], then [f1,f2,f0].
		for (int i = 0; i < fieldOrders.length; i++) {
			insertByOrder(orderedFields, fields[i], fieldOrders);
			}
			
		return (MMField[])orderedFields.toArray(new MMField[0]);
	}


	private MMField[] fieldsInSection(String sectionName, int[] fieldOrders) {
		ArrayList orderedFields = new ArrayList();
		
		// This uses the same ordered insertion as orderFields, limited to this section's fields.
		for (int i = 0; i < fieldOrders.length; i++) {
			if (fields[i].getUISectionName().equals(sectionName)) {
			    insertByOrder(orderedFields, fields[i], fieldOrders);
			    }
			}
			
		return (MMField[])orderedFields.toArray(new MMField[0]);
	}
	
	
	private static void insertByOrder(ArrayList list, MMField field, int[] fieldOrders) {
		int pos = list.size();
		while (pos > 0 && fieldOrders[((MMField)list.get(pos - 1)).getFieldId()]
				> fieldOrders[field.getFieldId()]) {
			pos--;
			}
		list.add(pos, field);
	}
	
	
	// Lazily resolved class of java.lang.String
	public static Class stringClass;
	
	
	public static Class loadClass(String key) {
	   try {
		    return Class.forName(key);
	   	} catch (ClassNotFoundException cloheException) {
	   		// The checked lookup failure is turned into an Error, so callers need no throws
	   		// clause.
	   		throw new NoClassDefFoundError(cloheException.getMessage());
	   		}
	}
}
