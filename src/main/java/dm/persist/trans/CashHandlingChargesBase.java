/*
 * Maps one row of the CASHHNDLCHGMST table onto a bean. A static table links each logical property
 * name to its column name, its getter name and a modifiable flag. The instance methods read that
 * table to answer per-field questions. getReverseMapping inverts it from column to property once
 * and keeps the result in a class-wide cache. Bank, Branch and Chrgcode form the primary key and
 * are the only fields marked not modifiable; the other members are plain fields with accessors.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class CashHandlingChargesBase extends DMPersist {
	/**
	 * Shared by every instance and filled once by the static block. getLogicalFields returns its
	 * keys in the order that getOrderedKeyList gives.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Built lazily by getReverseMapping and shared by all instances. It is volatile so that a
	 * thread reading it sees the reference assigned by another thread.
	 */
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "CASHHNDLCHGMST";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_CHRGCODE = "Chrgcode";
	public static final String PROP_CHRGDISC = "Chrgdisc";
	public static final String PROP_PRODTYP = "Prodtyp";
	public static final String PROP_CHRGAPLYTYP = "Chrgaplytyp";
	public static final String PROP_FRMSLBAMT = "Frmslbamt";
	public static final String PROP_TOSLBAMT = "Toslbamt";
	public static final String PROP_CHRGRATE = "Chrgrate";
	public static final String PROP_MULTIPLE_OF = "MultipleOf";
	public static final String PROP_PERMLTCHRG = "Permltchrg";
	public static final String PROP_CHRGAMT = "Chrgamt";
	public static final String PROP_MINCHRG = "Minchrg";
	public static final String PROP_MAXCHRG = "Maxchrg";
	public static final String PROP_EFFECTDATE = "Effectdate";
	public static final String PROP_CRGLMDL = "Crglmdl";
	public static final String PROP_CRGLSCH = "Crglsch";
	public static final String PROP_CRGLACNO = "Crglacno";
	public static final String PROP_USER_ID = "UserId";



	static {
		// The fourth argument is the flag that isModifiable returns. It is false only for the
		// three key columns, Bank, Branch and Chrgcode.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false)); 
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false)); 
		fieldMap.put(PROP_CHRGCODE, new DbFieldMap(PROP_CHRGCODE, "CHRGCODE", "getChrgcode", false)); 
		fieldMap.put(PROP_CHRGDISC, new DbFieldMap(PROP_CHRGDISC, "CHRGDISC", "getChrgdisc", true)); 
		fieldMap.put(PROP_PRODTYP, new DbFieldMap(PROP_PRODTYP, "PRODTYP", "getProdtyp", true)); 
		fieldMap.put(PROP_CHRGAPLYTYP, new DbFieldMap(PROP_CHRGAPLYTYP, "CHRGAPLYTYP", "getChrgaplytyp", true)); 
		fieldMap.put(PROP_FRMSLBAMT, new DbFieldMap(PROP_FRMSLBAMT, "FRMSLBAMT", "getFrmslbamt", true)); 
		fieldMap.put(PROP_TOSLBAMT, new DbFieldMap(PROP_TOSLBAMT, "TOSLBAMT", "getToslbamt", true)); 
		fieldMap.put(PROP_CHRGRATE, new DbFieldMap(PROP_CHRGRATE, "CHRGRATE", "getChrgrate", true)); 
		// The property name MultipleOf maps to the column MULTIPLEOF, so a column name can't be
		// read off the PROP constant's value without upper-casing it.
		fieldMap.put(PROP_MULTIPLE_OF, new DbFieldMap(PROP_MULTIPLE_OF, "MULTIPLEOF", "getMultipleOf", true)); 
		fieldMap.put(PROP_PERMLTCHRG, new DbFieldMap(PROP_PERMLTCHRG, "PERMLTCHRG", "getPermltchrg", true)); 
		fieldMap.put(PROP_CHRGAMT, new DbFieldMap(PROP_CHRGAMT, "CHRGAMT", "getChrgamt", true)); 
		fieldMap.put(PROP_MINCHRG, new DbFieldMap(PROP_MINCHRG, "MINCHRG", "getMinchrg", true)); 
		fieldMap.put(PROP_MAXCHRG, new DbFieldMap(PROP_MAXCHRG, "MAXCHRG", "getMaxchrg", true)); 
		fieldMap.put(PROP_EFFECTDATE, new DbFieldMap(PROP_EFFECTDATE, "EFFECTDATE", "getEffectdate", true)); 
		fieldMap.put(PROP_CRGLMDL, new DbFieldMap(PROP_CRGLMDL, "CRGLMDL", "getCrglmdl", true)); 
		fieldMap.put(PROP_CRGLSCH, new DbFieldMap(PROP_CRGLSCH, "CRGLSCH", "getCrglsch", true)); 
		fieldMap.put(PROP_CRGLACNO, new DbFieldMap(PROP_CRGLACNO, "CRGLACNO", "getCrglacno", true)); 
		fieldMap.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true)); 

	}
	

	public CashHandlingChargesBase() {
	}
	
	/**
	 * getPrimaryKeyFields returns this array itself, not a copy, so a change to it by a caller is
	 * seen by every instance.
	 */
	private static final String[] primaryKeyFields = new String[]{
		PROP_BANK,
		PROP_BRANCH,
		PROP_CHRGCODE
	};

	
	/**
	 * Passes the row set straight to the DMPersist constructor; this class reads no column itself.
	 */
	public CashHandlingChargesBase(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}	
	public String getTableName() { 
		return TABLE_NAME;  
	}

	public String[] getLogicalFields() {
		// toArray with an empty String array yields a new array sized to the key list, holding the
		// 19 registered property names.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}
	
	public String getDbColumnFor(String logicalField) {
	
		// Looks up the entry added in the static block; for example, getDbColumnFor("MultipleOf")
		// returns "MULTIPLEOF".
		return ((DbFieldMap)fieldMap.get(logicalField)).getDbColName() ;

	}
	
	public boolean isModifiable(String logicalField) {
	
		return ((DbFieldMap)fieldMap.get(logicalField)).isModifiable() ;

	}
	
	public String getGetterMethodFor(String logicalField) {
	
		// Returns the method name stored in the entry, such as "getChrgcode" for Chrgcode, not the
		// value.
		return ((DbFieldMap)fieldMap.get(logicalField)).getGetterMethodName() ;

	}

	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		// Only a subclass override of getLogicalFields can give null here, since this class's
		// version always builds an array.
		if(logicalFields == null) return null;

		// Two threads may both find the cache empty and each build a map. Both maps come from the
		// same static table, so whichever is assigned last is still correct.
		if(reverseMapping == null) {
		// Each column is a key and its property is the value, so "CHRGCODE" maps to "Chrgcode".
		HashMap map = new HashMap(logicalFields.length);
			for(int i=0; i < logicalFields.length; i++) {
				String logicalField = logicalFields[i];
				String dbColumnFor = getDbColumnFor(logicalField);
				map.put(dbColumnFor,logicalField);
			}
		// The map is assigned only after it is fully filled, so no reader sees a partly built
		// cache.
		reverseMapping = map;
		}
		return reverseMapping;
	}
	/**
	 * These fields hold one row's values. The numeric primitives start at 0 when no value is set.
	 */
	private String bank;
	private String branch;
	/**
	 * Part of the three-field primary key, together with bank and branch.
	 */
	private int chrgcode;
	private String chrgdisc;
	private String prodtyp;
	private String chrgaplytyp;
	private long frmslbamt;
	private long toslbamt;
	private int chrgrate;
	private long multipleOf;
	private long permltchrg;
	private long chrgamt;
	private long minchrg;
	private long maxchrg;
	private Date effectdate;
	private String crglmdl;
	private String crglsch;
	private String crglacno;
	private String userId;

	/**
	 * Each getter name must match the one registered in the static block, because
	 * getGetterMethodFor hands out those names; renaming a getter means changing its entry too.
	 */
	public String getBank() {
		return bank;
	}
	public void setBank(String bank) {
		this.bank = bank;
	}
	public String getBranch() {
		return branch;
	}
	public void setBranch(String branch) {
		this.branch = branch;
	}
	public int getChrgcode() {
		return chrgcode;
	}
	public void setChrgcode(int chrgcode) {
		this.chrgcode = chrgcode;
	}
	public String getChrgdisc() {
		return chrgdisc;
	}
	public void setChrgdisc(String chrgdisc) {
		this.chrgdisc = chrgdisc;
	}
	public String getProdtyp() {
		return prodtyp;
	}
	public void setProdtyp(String prodtyp) {
		this.prodtyp = prodtyp;
	}
	public String getChrgaplytyp() {
		return chrgaplytyp;
	}
	public void setChrgaplytyp(String chrgaplytyp) {
		this.chrgaplytyp = chrgaplytyp;
	}
	public long getFrmslbamt() {
		return frmslbamt;
	}
	public void setFrmslbamt(long frmslbamt) {
		this.frmslbamt = frmslbamt;
	}
	public long getToslbamt() {
		return toslbamt;
	}
	public void setToslbamt(long toslbamt) {
		this.toslbamt = toslbamt;
	}
	public int getChrgrate() {
		return chrgrate;
	}
	public void setChrgrate(int chrgrate) {
		this.chrgrate = chrgrate;
	}
	public long getMultipleOf() {
		return multipleOf;
	}
	public void setMultipleOf(long multipleOf) {
		this.multipleOf = multipleOf;
	}
	public long getPermltchrg() {
		return permltchrg;
	}
	public void setPermltchrg(long permltchrg) {
		this.permltchrg = permltchrg;
	}
	public long getChrgamt() {
		return chrgamt;
	}
	public void setChrgamt(long chrgamt) {
		this.chrgamt = chrgamt;
	}
	public long getMinchrg() {
		return minchrg;
	}
	public void setMinchrg(long minchrg) {
		this.minchrg = minchrg;
	}
	public long getMaxchrg() {
		return maxchrg;
	}
	public void setMaxchrg(long maxchrg) {
		this.maxchrg = maxchrg;
	}
	/**
	 * Returns the held java.sql.Date object itself, so a caller changing it changes this bean.
	 */
	public Date getEffectdate() {
		return effectdate;
	}
	public void setEffectdate(Date effectdate) {
		this.effectdate = effectdate;
	}
	public String getCrglmdl() {
		return crglmdl;
	}
	public void setCrglmdl(String crglmdl) {
		this.crglmdl = crglmdl;
	}
	public String getCrglsch() {
		return crglsch;
	}
	public void setCrglsch(String crglsch) {
		this.crglsch = crglsch;
	}
	public String getCrglacno() {
		return crglacno;
	}
	public void setCrglacno(String crglacno) {
		this.crglacno = crglacno;
	}
	public String getUserId() {
		return userId;
	}
	/**
	 * UserId is registered as modifiable, unlike the three key fields.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
