package dm.bean.common;

import dm.common.DMObject;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.common.DMPersist;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A QueryByExample contains the logical information required to query for
 * specific data. It contains an "example" PO which contains
 * non-null values for fields which must be included in the query. It also
 * contains an optional list of fields which are used in the SELECT clause of
 * the query.
 *
 */
public class QueryByExample extends DMObject implements Serializable {
	private DMPersist po = null;
	private String[] selectFields = null;
	private String[] orderByFields = null;
	private String[] groupByFields = null;
	private ArrayList paramNames = new ArrayList();
	private HashMap comparators;
	private HashMap nullReplacements;
	private HashMap restrictionValues;

	private int whereClauseCount = 0;
	private POFactory poFactory = null;
	private boolean selectForUpdate;

	private static HashMap operators = new HashMap();
	static {
		operators.put(new Integer(RestrictionConstants.IN_CONDITION), " IN ");
		operators.put(
						new Integer(RestrictionConstants.IS_NULL_CONDITION),
						" IS NULL ");
		operators.put(
						new Integer(RestrictionConstants.IS_NOT_NULL_CONDITION),
						" IS NOT NULL ");
		operators.put(new Integer(RestrictionConstants.EQ), " = ");
		operators.put(
						new Integer(RestrictionConstants.NOT_IN_CONDITION),
						" NOT IN ");
		operators.put(
						new Integer(RestrictionConstants.IN_CONDITION),
						" IN ");
		operators.put(new Integer(RestrictionConstants.NEQ), " <> ");
		operators.put(new Integer(RestrictionConstants.LIKE), " LIKE ");
		operators.put(new Integer(RestrictionConstants.GT), " > ");
		operators.put(new Integer(RestrictionConstants.GTE), " >= ");
		operators.put(new Integer(RestrictionConstants.LT), " < ");
		operators.put(new Integer(RestrictionConstants.LTE), " <= ");
		operators.put(
						new Integer(RestrictionConstants.IS_TRUE_CONDITION),
						" = ");
		operators.put(
						new Integer(RestrictionConstants.BETWEEN_CONDITION),
						" BETWEEN ");

	}

	/**
	 * A QueryByExample object provides no infrastructure services
	 */

	public int loggerCategoryRequired() {
		return 0;
	}

	/**
	 * Construct the query item if necessary and return the query item.
	 */
	public DMPersist makeExamplePO(Class poClass) {
		po = newPOInstance(poClass);

		if (po == null) {
			throw new DMRuntimeException(
							new ExCode(
									"po.instantiate.failed",
									new Object[] { poClass.getName() }));
		}

		return po.initPrimitivesAsNull();
	}

	public DMPersist getPO() {
		return po;
	}

	public String[] getSelectFields() {
		return selectFields;
	}

	public String getSelectList() {
		if (selectFields != null && selectFields.length > 0) {
			StringBuffer selectList = new StringBuffer();
			selectList.append(selectFields[0]);

			for (int i = 1; i < selectFields.length; i++) {
				selectList.append(", ");
				selectList.append(selectFields[i]);
			}

			return selectList.toString();
		} else {
			return " * ";
		}
	}

	public void setSelectFields(String[] selectFields) {
		this.selectFields = selectFields;
	}

	/**
	 * Add a restriction for a given field not fixed in the PO. This allows a more comprehensive
	 * query than the simples "where field=value and field2=value2..."
	 */
	public void addRestriction(String logicalField, int restrType) {
		if (comparators == null) {
			comparators = new HashMap();
		}

		// store the value as an Integer object
		comparators.put(logicalField, new Integer(restrType));
	}

	// Add the restriction and values of restriction
	public void addRestriction(
	                String logicalField,
	                int restrType,
	                Object[] values) {
		addRestriction(logicalField, restrType);

		if (restrictionValues == null) {
			restrictionValues = new HashMap();
		}

		restrictionValues.put(logicalField, values);
	}

	/**
	 * This method checks to see if a comparator has a BETWEEN
	 * clause for a particular field
	 */
	public boolean hasBetweenClause(String fldName) {
		int comparatorType = getComparatorForField(fldName);

		if (comparatorType == RestrictionConstants.BETWEEN_CONDITION) {
			return true;
		}

		return false;
	}

	/**
	 * This method checks to see if a comparator supports an IN list for a particular field
	 */
	public boolean hasInClause(String fldName) {
		int comparatorType = getComparatorForField(fldName);
		boolean hasInClause = false;

		if ((comparatorType == RestrictionConstants.IN_CONDITION ||
		                comparatorType == RestrictionConstants.NOT_IN_CONDITION) &&
		                restrictionValues != null &&
		                restrictionValues.size() > 0) {
			hasInClause = true;
		}

		return hasInClause;
	}  // hasInClause

	/**
	 * This method returns a list of values for a particular Field.
	 */
	public Object[] getRestrictionValues(String fldName) {
		return (Object[]) restrictionValues.get(fldName);
	}

	/**
	 * Return the type of comparison for a logical field. The default is equals.
	 */
	// If there is no value the default is equals.
	public int getComparatorForField(String logicalField) {
		if (comparators == null) {
			return RestrictionConstants.EQ;
		}

		Integer comparator = (Integer) comparators.get(logicalField);

		if (comparator == null) {
			return RestrictionConstants.EQ;
		} else {
			// Convert an integer from an object to its primitive value.
			return comparator.intValue();
		}
	}

	/**
	 * Mark a field as nullable & sepcify valid null value. For example,
	 * 0 could be a valid "null" value for a numeric field, or an empty
	 * string for a String field.
	 * If the field is to be queries with value too, please set the property manually.
	 */

	public void handleNullFor(String fieldName, Object nullValue) {
		if (nullReplacements == null) {
			nullReplacements = new HashMap();
		}

		nullReplacements.put(fieldName, nullValue);
	}

	/**
	 * Mark a field as nullable & use defaultValue as the valid null value.
	 * If the field is to be queries with value too, please set the property manually.
	 */
	public void handleNullFor(String fieldName) {
		Class classType = po.getDataTypeFor(fieldName);
		Object nullReplacement = null;

		if (classType == (doubleClass == null
		                ? (doubleClass = loadClass("java.lang.Double"))
		                : doubleClass) ||
		                classType == double.class) {
			nullReplacement = new Double(0d);
		} else if (classType == (integerClass == null
		                ? (integerClass = loadClass("java.lang.Integer"))
		                : integerClass) || classType == int.class) {
			nullReplacement = new Integer(0);
		} else if (classType == (longClass == null
		                ? (longClass = loadClass("java.lang.Long"))
		                : longClass) || classType == long.class) {
			nullReplacement = new Long(0);
		} else if (classType == (sqlDateClass == null
		                ? (sqlDateClass = loadClass(
		                                "java.sql.Date"))
		                : sqlDateClass) || classType == (utilDateClass == null
		                ? (utilDateClass = loadClass(
		                                "java.util.Date"))
		                : utilDateClass)) {
			nullReplacement = DateUtil.getSysDate();
		} else if (classType == (stringClass == null
		                ? (stringClass = loadClass(
		                                "java.lang.String"))
		                : stringClass)) {
			nullReplacement = "";
		}

		handleNullFor(fieldName, nullReplacement);
	}

	public boolean isNullHandlingRequired(String fieldName) {
		if (nullReplacements == null) {
			return false;
		}

		return nullReplacements.containsKey(fieldName);
	}

	public Object getNVLFor(String fieldName) {
		if (nullReplacements == null) {
			return null;
		}

		return nullReplacements.get(fieldName);
	}

	/**
	 * Find the SQL equivalent for a comparator
	 */
	private String operatorSymbol(int comparatorType) {
		return (String) operators.get(new Integer(comparatorType));
	}

	private void addParamName(String paramName) {
		paramNames.add(paramName);
	}

	public String[] getParamNames() {
		return (String[]) paramNames.toArray(new String[0]);
	}

	/**
	 * Return the array of query order by fields
	 */
	public String[] getOrderByFields() {
		return orderByFields;
	}

	/**
	 * Return the order by list as a string
	 */
	public String getOrderByList() {
		if (orderByFields != null && orderByFields.length > 0) {
			StringBuffer orderByList = new StringBuffer();
			orderByList.append(orderByFields[0]);

			for (int i = 1; i < orderByFields.length; i++) {
				String columnName =
				                po.getDbColumnFor(orderByFields[i]);

				if (columnName == null) {
					logInfo(
									"Could not append order by field for logical name: "
													+
													orderByFields[i]);
				} else {
					orderByList.append(", ");
					orderByList.append(columnName);
				}
			}

			return orderByList.toString();
		} else {
			return null;
		}
	}

	/**
	 * Set the order by fields
	 */
	public void setOrderByFields(String[] orderByFields) {
		this.orderByFields = orderByFields;
	}

	/**
	 * Returns the group by fields
	 */

	public String[] getGroupByFields() {
		return groupByFields;
	}

	/**
	 * Return the group by list as a string
	 */
	public String getGroupByList() {
		if (groupByFields != null && groupByFields.length > 0) {
			StringBuffer groupByList = new StringBuffer();
			groupByList.append(groupByFields[0]);

			for (int i = 1; i < groupByFields.length; i++) {
				String columnName =
				                po.getDbColumnFor(groupByFields[i]);

				if (columnName == null) {
					logInfo(
									"Could not append group by field for logical name: "
													+
													groupByFields[i]);
				} else {
					groupByList.append(", ");
					groupByList.append(columnName);
				}
			}

			return groupByList.toString();
		} else {
			return null;
		}
	}

	/**
	 * Set the group by fields
	 */
	public void setGroupByFields(String[] groupByFields) {
		this.groupByFields = groupByFields;
	}

	/**
	 * Increment the number of where clause elements stored.
	 */
	public void incrementWhereClauseCount() {
		whereClauseCount++;
	}

	/**
	 * Get the number of where clause elements stored.
	 */
	public int getNumWhereClauses() {
		return whereClauseCount;
	}

	/**
	 * Determine if this query by example has a POFactory.
	 */
	public boolean hasPOFactory() {
		return poFactory != null;
	}

	/**
	 * Return the poFactory (Strategy) for creating POs.
	 */
	public POFactory getPOFactory() {
		return poFactory;
	}

	/**
	 * Set the poFactory (Startgy) for creating POs.
	 */
	public void setPOFactory(POFactory poFactory) {
		this.poFactory = poFactory;
	}

	/**
	 * Gets whether while querying select for update(pessimistic locking)
	 */
	public boolean isSelectForUpdate() {
		return selectForUpdate;
	}

	/**
	 * Sets whether while querying select for update(pessimistic locking)
	 */
	public void setSelectForUpdate(boolean b) {
		selectForUpdate = b;
	}

	/**
	 * Return a conditions for a NON key query.
	 *
	 * Create a Where condition from the PO which acts as the search criteria.
	 * If field is marked as non-null in the PO, then it is used in the Where clause
	 */

	public String getWhereCondition() {
		String[] fieldNames = getPO().getLogicalFields();

		if (fieldNames == null) {
			return null;
		}

		return buildWhereClause(fieldNames, false);
	}

	/**
	 * Return a conditions for a key query.
	 *
	 * Create a Where condition from the PO which acts as the key.
	 * If field of a key is null in the PO then exception is thrown.
	 */
	public String getPKWhereCondition() {
		DMPersist po = getPO();
		String[] fieldNames = po.getPrimaryKeyFields();

		if (fieldNames == null) {
			logDebug(
							"getPOByPK() found null PK flds array: "
											+
											fieldNames);
			throw new DMRuntimeException(
							"The primary key field(s) for PO: "
											+
											po.getClass().getName()
											+
											" are not known");
		}

		return buildWhereClause(fieldNames, true);
	}

	/**
	 * Instantiate the specified po.
	 */

	private DMPersist newPOInstance(Class poClass) {
		DMPersist po = null;

		try {
			po = (DMPersist) poClass.newInstance();
		} catch (InstantiationException ex) {
			throw new DMRuntimeException(
							new ExCode(
											"po.instantiate.failed",
											new Object[] { poClass.getName() }),
							ex);
		} catch (IllegalAccessException ex) {
			throw new DMRuntimeException(
							new ExCode(
											"po.instantiate.failed",
											new Object[] { poClass.getName() }),
							ex);
		}

		return po;
	}

	/**
	 * This method checks if all fields are valid, and puts together a where
	 * clause, with params put in the param list.
	 */

	private String buildWhereClause(
	                String[] fieldNames,
	                boolean pkFilter) {
		StringBuffer whereConditions =
		                new StringBuffer("");
		boolean moreConditions = false;

		for (int i = 0; i < fieldNames.length; i++) {
			if (pkFilter) {
				//use PK field only
				moreConditions =
				                appendKeyCondition(
				                                whereConditions,
				                                fieldNames[i],
				                                moreConditions);
			} else {
				// use non-key fields
				moreConditions =
				                appendNonKeyCondition(
				                                whereConditions,
				                                fieldNames[i],
				                                moreConditions);
			}
		}

		String whereClause = null;

		if (whereConditions.length() > 0) {
			whereClause = " WHERE " + whereConditions.toString();
		}

		return whereClause;
	}

	/**
	 * Add search condition for a non-key field to the where clause.
	 * If field is marked as non-null in the PO, or its comparator needs no
	 * value, then it is used in the Where clause.
	 * returns true, if a Where conditions has been added, false otherwise.
	 */

	private boolean appendNonKeyCondition(
	                StringBuffer whereConditions,
	                String fieldName,
	                boolean moreWhereConditions) {
		DMPersist po = getPO();
		String colName = po.getDbColumnFor(fieldName);
		int comparator = getComparatorForField(fieldName);

		if ((!po.isFieldValueNull(fieldName) ||
		                comparator == RestrictionConstants.IS_NULL_CONDITION ||
		                comparator ==
		                RestrictionConstants.IS_NOT_NULL_CONDITION ||
		                comparator == RestrictionConstants.IS_TRUE_CONDITION ||
		                comparator == RestrictionConstants.IN_CONDITION ||
		                comparator == RestrictionConstants.NOT_IN_CONDITION)) {
			if (moreWhereConditions) {
				whereConditions.append(" AND ");
			} else {
				moreWhereConditions = true;
			}

			whereConditions.append(colName);
			whereConditions.append(operatorSymbol(comparator));
			whereConditions.append(
			                buildComparison(comparator, fieldName));

			incrementWhereClauseCount();  // increment only if a condition was added

		}

		return moreWhereConditions;
	}

	/**
	 * Add a search condition for a key field to the where clause.
	 * On a key field, the value must be non-null, otherwise an exception
	 * is  thrown.
	 * returns true, if a Where conditions has been added, false otherwise.
	 */

	private boolean appendKeyCondition(
	                StringBuffer whereConditions,
	                String fieldName, boolean moreWhereConditions) {
		DMPersist po = getPO();
		String colName = po.getDbColumnFor(fieldName);

		if (!po.isFieldValueNull(fieldName)) {
			if (moreWhereConditions) {
				whereConditions.append(" AND ");
			} else {
				moreWhereConditions = true;
			}

			whereConditions.append(colName);
			whereConditions.append(" = ? ");

			addParamName(fieldName);
			incrementWhereClauseCount();  //increment only if non null
		} else {
			logDebug(
							"getPOByPK() found null value in PK fld: "
											+
											fieldName);
			throw new DMRuntimeException(
							"The complete primary key must be specified for calling getPOByPK()");
		}

		return moreWhereConditions;

	}

	/**
	 * Utility function to determine if a comparison operator takes a value or not
	 */
	private boolean takesValue(int comparatorType) {
		switch(comparatorType) {
		case RestrictionConstants.IS_NULL_CONDITION:
		case RestrictionConstants.IS_NOT_NULL_CONDITION:
		case RestrictionConstants.IS_TRUE_CONDITION:
		case RestrictionConstants.IN_CONDITION:
		case RestrictionConstants.NOT_IN_CONDITION:
			return false;

		default:
			return true;
		}
	}
	/**
	 * Returns the SQL for comparison for given field as an SQL string
	 */
	private String buildComparison(int comparatorType,
	                               String fieldName) {
		DMPersist po = getPO();
		StringBuffer sb = new StringBuffer();

		if(takesValue(comparatorType)) {
			if(comparatorType == RestrictionConstants.BETWEEN_CONDITION) {
				sb.append(" ? AND ? ");
			} else {
				sb.append(" ? ");
			}

			addParamName(fieldName);
		}
		if ((comparatorType == RestrictionConstants.IN_CONDITION ||
		                comparatorType == RestrictionConstants.NOT_IN_CONDITION)) {
			sb.append(buildValueList(po.getValue(fieldName), fieldName));

			if (restrictionValues != null && restrictionValues.get(fieldName) != null) {
				addParamName(fieldName);
			}
		}

		else if (comparatorType == RestrictionConstants.IS_TRUE_CONDITION) {
			sb.append(
			                booleanLiteral((Boolean) po.getValue(fieldName)));
		}

		return sb.toString();
	}

	/**
	 * Builds the value of a IN list for the sql string
	 */

	private String buildValueList(Object value, String fieldName) {
		String valueList = null;

		if (restrictionValues != null) {
			Object[] values =
			                (Object[]) restrictionValues.get(fieldName);

			// if the values are not set for the field then use the PO value, or else
			// a '%' string so that it is not wrong query construction
			if (values == null || values.length == 0) {
				return value != null ? "(" + value.toString() + ")" : "('%')";
			}

			StringBuffer listValues = new StringBuffer("(");

			// null values get no placeholder
			for (int i = 0; i < values.length; i++) {
				if (values[i] != null) {
					if (listValues.length() > 1) {
						listValues.append(", ");
					}

					listValues.append("?");
				}
			}

			listValues.append(")");
			valueList = listValues.toString();
		} else if (value != null) {
			valueList =
			                new StringBuffer()
			                                .append("(")
			                                .append(value.toString())
			                                .append(")")
			                                .toString();
		} else if (value == null) {
			// set the value to all so that the in clause will be having atleast one value to process
			valueList = "('%')";
		}

		return valueList;
	}

	/**
	 * Converts a boolean value to SQL string
	 */
	private String booleanLiteral(Boolean value) {
		String retVal;

		if (value != null && value.booleanValue() == true) {
			retVal = "'Y'";
		} else {
			retVal = "'N'";
		}

		return retVal;
	}

	public static Class doubleClass;
	public static Class integerClass;
	public static Class longClass;
	public static Class sqlDateClass;
	public static Class utilDateClass;
	public static Class stringClass;

	/**
	 * Loads the class with the given name.
	 */
	public static Class loadClass(String className) {
		try {
			return Class.forName(className);

		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
