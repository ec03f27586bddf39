/*
 * Maps a customer dependent record onto the CUSTDEPENDENTS table. A static ordered map, filled
 * once when the class loads, links each logical property name to a column name, a getter name and
 * a boolean flag, and every lookup method here reads only that map. A reverse column-to-property
 * map is built from it on first request and shared by every instance. Typed getters and setters
 * hold the row values, and the RowSet constructor passes its argument to the DMPersist
 * constructor.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * A class that represents a row in the 'CUSTDEPENDENTS' table.
 */
public abstract class CustDependentsBase extends DMPersist
{
	/**
	 * Keyed by the PROP_ constants; the put order in the static block is the order
	 * getLogicalFields returns.
	 */
	private static DmHashArray map = new DmHashArray();
	/**
	 * Assigned only after the loop in getReverseMapping has filled a new map, and volatile, so a
	 * thread that reads a non-null value sees every entry.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "CUSTDEPENDENTS";

	public static final String PROP_CUST_ISN = "CustIsn";

	public static final String PROP_DEPENDENT_DATE_OF_BIRTH = "DependentDateOfBirth";

	public static final String PROP_DEPENDENT_NAME = "DependentName";

	public static final String PROP_RELATION = "Relation";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_CUST_ID = "CustId";

	public static final String PROP_SERIAL_NO = "SerialNo";

	/**
	 * CustIsn and SerialNo together form the key; they are also the only two map entries built
	 * with false as the last argument.
	 */
	private static final String[] primaryKeyFields = {"CustIsn", "SerialNo"};
	private long custIsn;

	private Date dependentDateOfBirth;

	private String dependentName;

	private String relation;

	private String bank;

	private String custId;

	private int serialNo;

	public CustDependentsBase() {
	}

	public CustDependentsBase(RowSet rs) {
		super(rs);
	}

	static {
		//
		// The order in which elements are put in the map defines the order of the logical fields.
		//
		map.put(PROP_CUST_ISN, new DbFieldMap("CustIsn", "CUSTOMERISN", "getCustIsn", false));
		map.put(PROP_DEPENDENT_DATE_OF_BIRTH, new DbFieldMap("DependentDateOfBirth", "DEPENDENTDOB", "getDependentDateOfBirth", true));
		map.put(PROP_DEPENDENT_NAME, new DbFieldMap("DependentName", "DEPENDENTNAME", "getDependentName", true));
		map.put(PROP_RELATION, new DbFieldMap("Relation", "RELATION", "getRelation", true));
		map.put(PROP_BANK, new DbFieldMap("Bank", "BANK", "getBank", true));
		map.put(PROP_CUST_ID, new DbFieldMap("CustId", "CUSTOMERID", "getCustId", true));
		map.put(PROP_SERIAL_NO, new DbFieldMap("SerialNo", "SRLNO", "getSerialNo", false));
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}
	public String getTableName() {
		return TABLE_NAME;
	}
	public String[] getLogicalFields() {
		return (String[]) map.getOrderedKeyList().toArray(new String[0]);
	}
	/**
	 * If logicalName has no entry and the lookup yields null, the cast passes but the call throws
	 * NullPointerException; isModifiable and getGetterMethodFor behave the same way.
	 */
	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap)map.get(logicalName)).getDbColName();
	}
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap)map.get(logicalName)).isModifiable();
	}
	
	public String getGetterMethodFor(String logicalName)
	{
		return ((DbFieldMap)map.get(logicalName)).getGetterMethodName();
	}
	
	
	public HashMap getReverseMapping() 
	{
		String[] fields = getLogicalFields();
		if (fields == null) {
			return null;
		}
		// Two threads may both see null and each build a map; both hold the same pairs, so the
		// later write only replaces an equal map.
		if (reverseMapping == null) {
			// This local map shadows the static field, while getDbColumnFor still reads the static
			// one; with the seven entries here it maps, for example, SRLNO to SerialNo and
			// DEPENDENTDOB to DependentDateOfBirth.
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) 
			{
				String logicalName = fields[i];
				String dbName = getDbColumnFor(logicalName);
				map.put(dbName, logicalName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public long getCustIsn() {
		return custIsn;
	}

	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}

	public Date getDependentDateOfBirth() {
		return dependentDateOfBirth;
	}

	public void setDependentDateOfBirth(Date dependentDateOfBirth) {
		this.dependentDateOfBirth = dependentDateOfBirth;
	}

	public String getDependentName() {
		return dependentName;
	}

	public void setDependentName(String dependentName) {
		this.dependentName = dependentName;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public int getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}

}
