/*
 * Maps one row of LOANFACILITIES, a bank's loan code and its description, onto a MaintainablePO. A
 * static table built at class load links each logical name to its column, getter name and
 * modifiable flag, and the lookup methods and getReverseMapping read only that table. Bank and
 * LoanCode form the key and are registered as not modifiable, so only LoanDesc, stored in column
 * LOANDESCRIPTION, is flagged as changeable.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class represents LoanFacility mapping to table LOANFACILITIES.
 */
public class LoanFacility extends MaintainablePO{
	private static DmHashArray map = new DmHashArray();
	/**
	 * Lazily built inverse of map, shared by all instances. It is volatile so other threads see it
	 * only once it is fully filled.
	 */
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME="LOANFACILITIES";
	
	
	public static final String PROP_BANK="Bank" ;
	public static final String PROP_LOAN_CODE="LoanCode" ;
	public static final String PROP_LOAN_DESC="LoanDesc" ;
	
	private static final String[] primaryKeyFieldNames = new String[] {PROP_BANK ,PROP_LOAN_CODE};
	
	static{
		map.put(PROP_BANK,new DbFieldMap(PROP_BANK,"BANK","getBank",false));
		map.put(PROP_LOAN_CODE,new DbFieldMap(PROP_LOAN_CODE,"LOANCODE","getLoanCode",false));
		map.put(PROP_LOAN_DESC,new DbFieldMap(PROP_LOAN_DESC,"LOANDESCRIPTION","getLoanDesc",true));
	}
	
	
	
	
	
	
	
	private String bank;

	private String loanCode;

	private String loanDesc;

	public LoanFacility() {
		super();
	}

	public LoanFacility(RowSet crs) {
		super(crs);
	}
	/**
	 * @return primary key field names
	 */
	public String[] getPrimaryKeyFields(){
		return primaryKeyFieldNames;
	}
	
	public String getTableName(){
		return TABLE_NAME;
	}
	
	public String[] getLogicalFields(){
		ArrayList list =map.getOrderedKeyList();
		return (String[])list.toArray(new String[0]);
	}
	
	/**
	 * Only Bank, LoanCode and LoanDesc are registered, so any other name finds no entry.
	 */
	public String getDbColumnFor(String logicalName){
		return ((DbFieldMap)map.get(logicalName)).getDbColName();
	}
	
	public boolean isModifiable(String logicalName){
		return ((DbFieldMap)map.get(logicalName)).isModifiable();
	}
	
	public String getGetterMethodFor(String logicalName){
		return ((DbFieldMap)map.get(logicalName)).getGetterMethodName();
	}
	
	/**
	 * Built on the first call, mapping for example "LOANCODE" to "LoanCode". After that, every
	 * caller gets the same three-entry HashMap.
	 */
	public HashMap getReverseMapping(){
		String[] logicalFields = getLogicalFields();
		if(logicalFields==null){
			return null;
		}
		else if(reverseMapping == null){
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				String logFieldName = logicalFields[i];
				String dbColName = getDbColumnFor(logFieldName);
				map.put(dbColName,logFieldName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}
	
	public String getBank() {
		return bank;
	}
	public void setBank(String bank) {
		this.bank=bank;
	}
			
	public String getLoanCode() {
		return loanCode;
	}
	public void setLoanCode(String loanCode) {
		this.loanCode=loanCode;
	}
			
	public String getLoanDesc() {
		return loanDesc;
	}
	public void setLoanDesc(String loanDesc) {
		this.loanDesc=loanDesc;
	}
			
	
	

	
}
