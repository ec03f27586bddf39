/*
 * Maps a persistent object's named logical fields onto database columns and reaches their values
 * through reflection. Subclasses describe the mapping (table name, field list, column and getter
 * names, modifiability), and getPOMethod finds the matching public setters and getters by name,
 * caching them per table name in a shared LRU cache, for getValue and setValue to invoke. The
 * RowSet constructor copies the current row in by matching column names through getReverseMapping
 * and passing each value through convertForSetter, which replaces null with type defaults and
 * converts database numeric and date types. Numeric fields holding -1, as set by
 * initPrimitivesAsNull, count as unset, so getModifiableFields and getNonNullFields skip them
 * unless the field is forced or self-incrementing.
 */
package dm.persist.common;

import dm.common.DMObject;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.IHaveWarnings;
import dm.common.LRUCache;
import dm.common.WarningContainer;
import dm.persist.accounts.WarningInfo;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class DMPersist extends DMObject implements Serializable, Cloneable
{
	/**
	 * Set to a fresh WarningContainer by the no-argument constructor, which the RowSet constructor
	 * also runs first, so it starts non-null.
	 */
	private IHaveWarnings warningContainer;

	/**
	 * Field names passed to forceUpdate, stored as both key and value; a listed field is never
	 * reported as null by isFieldValueNull. Stays null until the first forceUpdate.
	 */
	private HashMap<String, String> forcedFields = null;
	/**
	 * Field names passed to setSelfIncrement; for these a value of -1 is a real value, not the
	 * unset marker. Stays null until first use.
	 */
	private HashMap<String, String> selfIncrementFields = null;

	private WarningInfo warningInfo;

	// key: table name, value: method array (setters & getters of the logical fields)
	private static LRUCache cachedMethods = new LRUCache();

	public final static String VALUE_ALL = "ALL";
	
	private int filterIndex;
	
	/** Filter argument used to pass integers dynamically, eg. used to pass ProductType ids */
	private int[] filters;
	
	private WarningInfo warningInfos[];
	
	/**
	 * Filled lazily by loadClass on first use. They are public and static, so one copy is shared by
	 * every subclass.
	 */
	public static Class booleanClass;
	public static Class integerClass;
	public static Class longClass;
	public static Class doubleClass;
	public static Class floatClass;
	public static Class stringClass;
	public static Class bigDecimalClass;
	public static Class bigIntegerClass;
	public static Class timestampClass;
	public static Class sqlDateClass;

	public DMPersist()
	{
		setWarningContainer( new WarningContainer());
	}

	public DMPersist( RowSet rs)
	{
		this();
		// A null RowSet gives the same object as the no-argument constructor, with no field
		// populated.
		if( rs == null)
		{
			return;
		}
		try
		{
			populateFromRowSet(rs);
		}
		catch( SQLException se)
		{
			Object[] args = new Object[1];
			args[0] = getClass().getName();
			throw new DMRuntimeException(new ExCode("populate.rowset.failed", args), se);
		}
	}

	/**
	 * Initialises all primitive fields in the PO to UNSET indicators.
	 */
	public DMPersist initPrimitivesAsNull()
	{
		Method[] methods = getClass().getMethods();
		if( methods == null || methods.length <= 0)
		{
			return this;
		}
		return initPrimitiveSetters(methods);
	}

	/**
	 * Calls every public void set* method taking a single int, long, double or float, primitive or
	 * boxed, with -1 of that type, which isUnsetValue later reads as unset. This reaches any such
	 * setter on the class, not only those of logical fields.
	 */
	private DMPersist initPrimitiveSetters( Method[] methods)
	{
		for( int i = 0; i < methods.length; i++)
		{
			if( !isSetter(methods[i]))
			{
				continue;
			}
			Class[] param = methods[i].getParameterTypes();
			if( !isNumericParam(param))
			{
				continue;
			}
			//	by now, it is ok to invoke
			invokeWithSentinel(methods[i], param[0]);
		}
		return this;
	}
	
	public int loggerCategoryRequired()
	{
		return LOGGER_CAT_EJB;
	}

	/**
	 * Subclass contract: getTableName also keys the method cache in getPOMethod, getLogicalFields
	 * gives the fields every loop here walks, and getGetterMethodFor must name a public getter,
	 * which getValue finds by that exact name.
	 */
	public abstract String getTableName();
	public abstract String[] getLogicalFields();
	public abstract String getDbColumnFor( String fieldName);
	public abstract boolean isModifiable( String fieldName);
	public abstract String[] getPrimaryKeyFields();
	public abstract String getGetterMethodFor( String fieldName);

	/**
	 * Keeps fields that hold a set value and are modifiable, in getLogicalFields order; set but
	 * non-modifiable fields are logged at info and dropped. For example, a modifiable Desc with a
	 * value and a non-modifiable Bank with a value give [Desc], with one log line for Bank.
	 */
	public String[] getModifiableFields()
	{
		ArrayList<String> fields = new ArrayList();
		String[] list = getLogicalFields();
		for( int i = 0; i < list.length; i++)
		{
			if( isFieldValueNull( list[i]))
			{
				continue;
			}
			if( isModifiable( list[i]))
			{
				fields.add( list[i]);
			}
			else
			{
				logInfo("DMPersist getModifiableFields() ignoring non-modifiable field " + list[i]);
			}
		}

		String[] retVal = new String[0];
		return fields.toArray( retVal);
	}

	/**
	 * Same null test as getModifiableFields without the modifiability check, so forced fields are
	 * included and boolean or -1 numeric fields are left out.
	 */
	public String[] getNonNullFields()
	{
		ArrayList<String> fields = new ArrayList();
		String[] list = getLogicalFields();
		for( int i = 0; i < list.length; i++)
		{
			if( isFieldValueNull( list[i]) == false)
			{
				fields.add( list[i]);
			}
		}

		String[] retVal = new String[0];
		return fields.toArray( retVal);
	}

	/**
	 * Makes -1 count as a real value for this field in isUnsetValue; repeated calls keep one entry
	 * and nothing in this class removes it.
	 */
	public void setSelfIncrement( String fieldName)
	{
		if( selfIncrementFields == null)
		{
			selfIncrementFields = new HashMap();
		}

		selfIncrementFields.put( fieldName, fieldName);
	}

	public boolean isSelfIncrement( String fieldName)
	{
		if( selfIncrementFields == null)
		{
			return false;
		}

		if( selfIncrementFields.get( fieldName) == null)
		{
			return false;
		}
		
		return true;
	}

	/**
	 * After this call isFieldValueNull returns false for the field whatever it holds, so
	 * getModifiableFields and getNonNullFields include it even when it is null, boolean or -1.
	 * Nothing in this class removes a name once added.
	 */
	public void forceUpdate( String fieldName)
	{
		if( forcedFields == null)
		{
			forcedFields = new HashMap();
		}

		forcedFields.put( fieldName, fieldName);
	}

	/**
	 * Returns TRUE if field value is null, if it is a boolean,
	 * or if it's a numeric primitive field value 
	 * that is unset (-1)
	 */
	public boolean isFieldValueNull( String fieldName)
	{
		//	first check for forced fields
		if( forcedFields != null &&	forcedFields.containsKey( fieldName))
		{
			return false;
		}

		Object value = getValue( fieldName);
		if( value == null)
		{
			return true;
		}

		if( isUnsetValue( fieldName, value))
		{
			return true;
		}

		return false;
	}
	
	private boolean isUnsetValue( String fieldName, Object value)
	{
		boolean retVal = false;
		Class clazz = value.getClass();
		
		if( clazz == boolean.class ||
			clazz == (booleanClass != null ? booleanClass : (booleanClass = loadClass("java.lang.Boolean"))))
		{
			//	boolean values are always treated as unset
			retVal = true;
		}
		else if( clazz == (integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer"))) || 
				 clazz == Integer.TYPE ||
				 clazz == (longClass != null ? longClass : (longClass = loadClass("java.lang.Long"))) ||	
				 clazz == Long.TYPE ||	
				 clazz == (doubleClass != null ? doubleClass : (doubleClass = loadClass("java.lang.Double"))) ||	
				 clazz == Double.TYPE ||	
				 clazz == (floatClass != null ? floatClass : (floatClass = loadClass("java.lang.Float")))
				 || clazz == Float.TYPE)
		{					 					 
			Number n = (Number)value;
			// Every numeric type is compared through intValue, so -1, -1L, -1.0 and -1.0f all
			// count as unset, and so does -1.5, which truncates to -1; self-incrementing fields
			// are exempt.
			if( n.intValue() == -1 && isSelfIncrement( fieldName) == false)
			{
				retVal = true;
			}
		}
		return retVal;
	}

	/**
	 * Upper-cases only the first character: ProductType gives setProductType and desc gives
	 * setDesc. An empty name throws StringIndexOutOfBoundsException from substring.
	 */
	public String getSetterMethodFor( String fieldName)
	{
		return "set" + fieldName.substring( 0, 1).toUpperCase() + fieldName.substring( 1);
	}

	public Object getValue( String fieldName)
	{
		// Goes through getPOMethod, so only getters of logical fields are found; Method.invoke
		// accepts null arguments for a method without parameters.
		Method method = getPOMethod(getGetterMethodFor(fieldName));
		return invokeMethod(method, null);
	}

	public void setValue( String fieldName, Object value)
	{
		String setter = getSetterMethodFor(fieldName);
		Method method = getPOMethod(setter);
		
		// A logical field without a setter is skipped after a debug log, so populateFromRowSet
		// carries on with the next column.
		if( method == null)
		{
			logDebug("Setter method not found: " + setter + ", going to next param");
			return;
		}

		value = convertForSetter( method, value);
		Object[] args = new Object[1];
		// Null reaches this point only for parameter types that defaultValueFor does not cover,
		// such as Timestamp. Those setters receive null.
		if( value != null)
		{
			args[0] = value;
		}
		invokeMethod(method, args);
	}
	
	/**
	 * Returns the getter's declared type, so a primitive getter reports int.class rather than
	 * Integer.
	 */
	public Class getDataTypeFor(String fieldName)
	{
		Method method = getPOMethod(getGetterMethodFor(fieldName));
		return method.getReturnType();
	}

	//	method to invoke setter or getter method.  Arguments
	//	must be correct
	private Object invokeMethod( Method method, Object[] args)
	{
		// Both reflection failures become DMRuntimeException with code method.invoke.failed and
		// the method name; an exception thrown by the setter or getter itself arrives wrapped in
		// InvocationTargetException and is kept as the cause.
		String methodName = method.getName();
		Object value = null;
		
		try
		{
			value = method.invoke(this, args);
		}
		catch( IllegalAccessException e)
		{
			Object[] argX = new Object[1];
			argX[0] = methodName;
			throw new DMRuntimeException(new ExCode("method.invoke.failed", argX), e);
		}
		catch( InvocationTargetException e)
		{
			Object[] argX = new Object[1];
			argX[0] = methodName;
			throw new DMRuntimeException(new ExCode("method.invoke.failed", argX), e);
		}
		return value;
	}

	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch( CloneNotSupportedException e)
		{
			throw new DMRuntimeException("Error cloning the PO", e);
		}
	}

	/**
	 * Overloads rather than overrides equals(Object), so collections and equals(Object) calls do
	 * not use it. A PO of another concrete class throws instead of returning false; otherwise each
	 * logical field is compared with equals, two nulls counting as equal, and the first difference
	 * returns false.
	 */
	public boolean equals( DMPersist po)
	{
		if( po.getClass() != this.getClass())
		{
			throw new DMRuntimeException("Expected PO Class is: " + this.getClass().getName() + ", but got: " +
										po.getClass().getName());
		}
		String[] flds = this.getLogicalFields();
		for( int i = 0; i < flds.length; i++)
		{
			Object value = getValue( flds[i]);
			Object poValue = po.getValue( flds[i]);
			if( value == null && poValue == null)
			{
				continue;
			}
			else if( value != null && poValue == null)
			{
				return false;
			}
			else if( value == null && poValue != null)
			{
				return false;
			}
			else if( value.equals( poValue) == false)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Additional values to display in the lookup, or null if none.
	 */
	public Object[] getLookupAdditionalDisplay()
	{
		return null;
	}

	public boolean displayAdditionalDataBeforeCode()
	{
		return false;
	}

	/**
	 * Return true if PO has additional data to display in the lookup
	 */
	public boolean hasAdditionalData()
	{
		// True only when a subclass overrides getLookupAdditionalDisplay to return a non-empty
		// array, since the base version returns null.
		Object[] obj = getLookupAdditionalDisplay();
		if( obj == null || obj.length <= 0)
		{
			return false;
		}
		return true;
	}

	/**
	 * Headers of the extra lookup columns, or null if none.
	 */
	public String[] getAdditionalDataHeaders()
	{
		return null;
	}
	
	/**
	 * Sets the value used to filter lookup results.
	 */
	public void filterBy( int filterIndex)
	{
		this.filterIndex = filterIndex;
	}
	
	/**
	 * Returns the filter index or zero if none set.
	 */
	public int getFilterBy()
	{
		return filterIndex;
	}
	
	/**
	 * Sets an array of integers used to filter lookup results.
	 */
	public void filterBy( int[] filters)
	{
		this.filters = filters;
	}
	
	/**
	 * Returns the array of filter indexes or null if none set.
	 */
	public int[] getFilters()
	{
		return filters;
	}

	/**
	 * Empty hooks: the setters store nothing and the matching getters return false unless a
	 * subclass overrides both.
	 */
	public void setNeedDisplayCol( boolean need)
	{
	}
	
	public boolean needDisplayCol()
	{
		return false;
	}
	
	public void setNeedDifferentColor( boolean need)
	{
	}
	
	public boolean isNeedDifferentColor()
	{
		return false;
	}
	
	public void setForValueTransfer(boolean forValueTransfer)
	{
	}

	public boolean needForValueTransfer()
	{
		return false;
	}
	//
	// private helper methods
	//
	private boolean isSetter( Method method)
	{
		// Tests only the name prefix and the void return; a method such as settle() with no
		// parameters passes here and is then rejected by isNumericParam.
		if( method.getName().startsWith( "set") == false)
		{
			return false;
		}
		
		if( method.getReturnType() != void.class)
		{
			return false;
		}

		//	at this stage it *may* be a setter method, isNumericParam will
		//	confirm that
		return true;
	}
	
	public IHaveWarnings getWarningContainer()
	{
		return warningContainer;
	}

	public void setWarningContainer(IHaveWarnings warningContainer)
	{
		this.warningContainer = warningContainer;
	}

	private boolean isNumericParam( Class[] param)
	{
		// Accepts exactly one int, long, double or float parameter, primitive or boxed; setters
		// for short, byte, BigDecimal and other types are not reset by initPrimitivesAsNull.
		if( param.length != 1)
		{
			return false;
		}
		
		if( param[0] != int.class &&
			param[0] != long.class &&
			param[0] != double.class &&
			param[0] != float.class &&
			param[0] != (integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer"))) &&
			param[0] != (longClass != null ? longClass : (longClass = loadClass("java.lang.Long"))) &&
			param[0] != (doubleClass != null ? doubleClass : (doubleClass = loadClass("java.lang.Double"))) &&
			param[0] != (floatClass != null ? floatClass : (floatClass = loadClass("java.lang.Float"))) )
		{
			return false;
		}

		return true;
	}
	
	private void invokeWithSentinel( Method method, Class type)
	{
		String methodName = method.getName();
		Object[] args = sentinelArgs(type);

		try
		{
			method.invoke(this, args);
		}
		catch( IllegalAccessException e)
		{
			Object[] argX = new Object[1];
			argX[0] = methodName;
			throw new DMRuntimeException(new ExCode("method.invoke.failed", argX), e);
		}
		catch( InvocationTargetException e)
		{
			Object[] argX = new Object[1];
			argX[0] = methodName;
			throw new DMRuntimeException(new ExCode("method.invoke.failed", argX), e);
		}
	}
	
	private Object[] sentinelArgs( Class clazz)
	{
		Object[] retVal = new Object[1];
		
		// The -1 is boxed in the parameter's own type because a boxed parameter such as Long
		// accepts only a Long through Method.invoke; a primitive long parameter simply unboxes it.
		// Other types leave the single argument null.
		Integer unset = new Integer(-1);
		if( clazz == Integer.TYPE || 
			clazz == (integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer"))) )
		{
			retVal[0] = unset;
		}
		else if( clazz == Long.TYPE || 
				 clazz == (longClass != null ? longClass : (longClass = loadClass("java.lang.Long"))))
		{
			retVal[0] = new Long( unset.longValue());
		}
		else if( clazz == Double.TYPE || 
				 clazz == (doubleClass != null ? doubleClass : (doubleClass = loadClass("java.lang.Double"))))
		{
			retVal[0] = new Double( unset.doubleValue());
		}
		else if( clazz == Float.TYPE || 
				 clazz == (floatClass != null ? floatClass : (floatClass = loadClass("java.lang.Float"))))
		{
			retVal[0] = new Float( unset.floatValue());
		}
		
		return retVal;
	}

	/**
	 * Reads only the row the cursor is on and does not advance it, so the caller must position rs
	 * first. Metadata column indices are 1-based, hence i + 1.
	 */
	private void populateFromRowSet(RowSet rs) throws SQLException
	{
		HashMap map = getReverseMapping();
		if (map == null)
		{
			return;
		}

		ResultSetMetaData meta = rs.getMetaData();

		String colName = "";

		int count = meta.getColumnCount();
		for (int i = 0; i < count; i++) {
			colName = meta.getColumnName(i + 1);

			// Matching is exact and case-sensitive against the names from getDbColumnFor; columns
			// not in the mapping are ignored.
			if (map.containsKey(colName)) {
				String logicalName = (String)map.get(colName);
				// getObject returns the driver's own types, such as BigDecimal or Timestamp, which
				// setValue converts for the setter.
				setValue(logicalName, rs.getObject(colName));
			}
		}
	}

	/**
	 * Builds a new column-to-logical-name map on each call; if two logical fields share a column,
	 * the later one in getLogicalFields order wins.
	 */
	public HashMap getReverseMapping()
	{
		String[] logicalNames = this.getLogicalFields();

		if (logicalNames == null)
		{
			return null;
		}

		HashMap retHashMap = new HashMap(logicalNames.length);

		for (int i = 0; i < logicalNames.length; i++)
		{
			String lname = logicalNames[i];
			String dbname = this.getDbColumnFor(lname);
			retHashMap.put(dbname, lname);
		}

		return retHashMap;
	}

	public Method getPOMethod(String methodName)
	{
		Method retVal = null;
		Method[] methods = null;

		String className = getTableName();
		Object value = null;
		
		//	check for cached methods
		if( cachedMethods.containsKey( className))
		{
			// The cache is keyed by getTableName, so every object reporting the same table name
			// reads the same array, filled by whichever instance asked first.
			methods = (Method[])cachedMethods.get( className);
		}
		else
		{
			// Keeps only public methods named like a setter or getter of a logical field;
			// overloads of one name are all kept, in getMethods order, which Java leaves
			// unspecified.
			methods = getClass().getMethods();
			ArrayList list = new ArrayList();
			String[] logicalArray = getLogicalFields();
			for( int i = 0; i < logicalArray.length; i++)
			{
				String logical = logicalArray[i];
				String setter = getSetterMethodFor( logical);
				String getter = getGetterMethodFor( logical);
				for( int j = 0; j < methods.length; j++)
				{
					String method = methods[j].getName();;
					if( setter.equals( method) || getter.equals( method))
					{
						list.add( methods[j]);
					}
				}
			}

			methods = (Method[])list.toArray( new Method[0]);
			cachedMethods.put( className, methods);
		}

		//	now search through the array for the correct method 
		for( int i = 0; i < methods.length; i++)
		{
			// Returns the first cached method with this name, or null when none matches; setValue
			// treats null as a missing setter.
			String methodN = methods[i].getName();
			
			if( methodName.equals( methodN) == true)
			{
				retVal = methods[i];
				break;
			}
		}
		
		return retVal;
	}

	private Object convertForSetter( Method method, Object value)
	{
		Class[] param = method.getParameterTypes();
		checkSingleParam( method.getName(), param);

		Object retVal = null;
		Class clazz = param[0];
		
		// A null database value becomes a type default, for example 0 for an int setter, false for
		// a boolean and an empty string for a String.
		if( value == null)
		{
			retVal = defaultValueFor( clazz);
			return retVal;
		}
		
		retVal = value;
		Class valClazz = value.getClass();
		retVal = convertNumeric( value, valClazz, clazz);

		// Replaces any numeric conversion. "N" and "false" (in any case), Boolean false and numeric
		// zero give false; every other value gives true.
		if (clazz == (booleanClass != null ? booleanClass : (booleanClass = loadClass("java.lang.Boolean"))) || clazz == Boolean.TYPE)
		{
			// Worked cases: BigDecimal 0.00 has doubleValue 0 and gives false; the String "0" is
			// not a Number and gives true; "n" gives false.
			if ((value == null) || (value.toString().equalsIgnoreCase("N")) || (value.toString().equalsIgnoreCase("false"))
				|| (value instanceof Number && ((Number)value).doubleValue() == 0))
			{
				retVal = new Boolean (false);
			}
			else
			{
				retVal = new Boolean (true);
			}			
		}

		return retVal;
	}

	private void checkSingleParam( String methodName, Class[] param)
	{
		// The error code carries the method name and the actual parameter count as a Long.
		if( param.length != 1)
		{
			Object[] argX = new Object[2];
			argX[0] = methodName;
			argX[1] = new Long( (long)param.length);
			throw new DMRuntimeException(new ExCode("expecting.1param.for.setter", argX));
		}
	}

	//	default values used in place of null for String, numeric
	//	and boolean setter parameters
	private Object defaultValueFor( Class clazz)
	{
		// Primitive setters need a non-null argument, so int, long, double, float and boolean get
		// 0 or false; any other type, for example BigDecimal or Timestamp, gets null.
		Object retVal = null;
		
		if( clazz == (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))) )
		{
			retVal = new String("");
		}
		else if( clazz == (doubleClass != null ? doubleClass : (doubleClass = loadClass("java.lang.Double"))) || 
				 clazz == Double.TYPE)
		{
			retVal = new Double(0);
		}
		else if( clazz == (longClass != null ? longClass : (longClass = loadClass("java.lang.Long"))) || 
				 clazz == Long.TYPE)
		{
			retVal = new Long(0);
		}
		else if( clazz == (integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer"))) || 
				 clazz == Integer.TYPE)
		{
			retVal = new Integer(0);
		}
		else if( clazz == (floatClass != null ? floatClass : (floatClass = loadClass("java.lang.Float"))) || 
				 clazz == Float.TYPE)
		{
			retVal = new Float(0);
		}
		else if (clazz == (booleanClass != null ? booleanClass : (booleanClass = loadClass("java.lang.Boolean"))) || 
				 clazz == Boolean.TYPE)
		{
			retVal = new Boolean(false);
		}

		return retVal;
	}

	private Object convertNumeric( Object value, Class valClazz, Class clazz)
	{
		// Only exact runtime classes are converted: BigDecimal to Double, Long or Integer,
		// BigInteger to Long or Integer, Timestamp to java.sql.Date or Timestamp, and
		// java.sql.Date to Timestamp through DateUtil. Any other pair is returned unchanged and
		// Method.invoke must accept it as is.
		Object retVal = value;
		
		//	convert database numeric and date types to the setter's parameter type
		if( valClazz == (bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = loadClass("java.math.BigDecimal"))) )
		{
			if( clazz == (doubleClass != null ? doubleClass : (doubleClass = loadClass("java.lang.Double"))) || 
				clazz == Double.TYPE)
			{
				double d = ((BigDecimal)value).doubleValue();
				retVal = new Double(d);
			}
			else if( clazz == (longClass != null ? longClass : (longClass = loadClass("java.lang.Long"))) || 
					 clazz == Long.TYPE)
			{
				// longValue drops the fraction, so BigDecimal 12.9 becomes 12 and -3.7 becomes -3.
				long l = ((BigDecimal)value).longValue();
				retVal = new Long(l);
			}

			else if( clazz == (integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer"))) || 
					 clazz == Integer.TYPE)
			{
				// intValue keeps only the low-order 32 bits, so a value above Integer.MAX_VALUE
				// comes out as a different, possibly negative, number.
				int i = ((BigDecimal)value).intValue();
				retVal = new Integer(i);
			}
			
		}
		else if( valClazz == (bigIntegerClass != null ? bigIntegerClass : (bigIntegerClass = loadClass("java.math.BigInteger"))) )
		{
			if( clazz == (longClass != null ? longClass : (longClass = loadClass("java.lang.Long"))) || 
				clazz == Long.TYPE)
			{
				long l = ((BigInteger)value).longValue();
				retVal = new Long(l);
			}
			else if( clazz == (integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer"))) || 
					 clazz == Integer.TYPE)
			{
				int i = ((BigInteger)value).intValue();
				retVal = new Integer(i);
			}
		}
		else if( valClazz == (timestampClass != null ? timestampClass : (timestampClass = loadClass("java.sql.Timestamp"))) )
		{
			if( clazz == (sqlDateClass != null ? sqlDateClass : (sqlDateClass = loadClass("java.sql.Date"))) )
			{
				Timestamp t = ((Timestamp)value);
				// The new Date holds the same millisecond instant; nanoseconds below one
				// millisecond are dropped.
				retVal = new Date(t.getTime());
			}
			else if( clazz == (timestampClass != null ? timestampClass : (timestampClass = loadClass("java.sql.Timestamp"))) )
			{
				retVal = (Timestamp)value;
			}
		}
		else if( valClazz == (sqlDateClass != null ? sqlDateClass : (sqlDateClass = loadClass("java.sql.Date"))) )
		{
			if( clazz == (timestampClass != null ? timestampClass : (timestampClass = loadClass("java.sql.Timestamp"))) )
			{
				retVal = DateUtil.getTimestamp((Date)value);
			}
			else if( clazz == (timestampClass != null ? timestampClass : (timestampClass = loadClass("java.sql.Timestamp"))) )
			{
				retVal = (Timestamp)value;
			}
		}
		return retVal;
	}
	
	public WarningInfo getWarningInfo()
	{
		return warningInfo;
	}

	public void setWarningInfo( WarningInfo warningInfo)
	{
		this.warningInfo = warningInfo;
	}


	public void setWarningInfos(WarningInfo[] warningInfos)
	{
		// A null array is ignored, leaving earlier warnings in place; otherwise the caller's array
		// itself is kept, not a copy.
		if ( warningInfos == null )
			return ;
		this.warningInfos =new WarningInfo[warningInfos.length];
		this.warningInfos=warningInfos;
	}

	public WarningInfo[] getWarningInfos()
	{
		if ( warningInfos == null)
			return null;
		return this.warningInfos;
	}


	static public Class loadClass(String typeName)
	{
		try
		{
			// Serves the lazy type lookups above; a missing class becomes NoClassDefFoundError
			// carrying the original message.
			return Class.forName(typeName);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
