/*
 * Maps one row of table PACSLOANMEMDETAIL to a bean for the DMPersist framework. A static
 * fieldMap, filled once at class load, ties each logical property name to its database column, its
 * getter name and a modifiable flag. The lookup methods read that map, and getReverseMapping
 * inverts it on first use into column-to-property form. Six columns form the primary key, and only
 * SubCode and ProjectCost are marked modifiable.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

public class PacsLoanMemberDetails extends DMPersist {
	/**
	 * Shared by every instance; getLogicalFields lists properties in the order DmHashArray's
	 * ordered key list returns them.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Column-to-property map, built on the first getReverseMapping call and then reused by all
	 * instances; volatile so a map assigned by one thread is seen by others.
	 */
	private static volatile HashMap reverseMapping = null;
	
	public static final String TABLE_NAME = "PACSLOANMEMDETAIL";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_PACS_CODE = "PacsCode";
	public static final String PROP_LOAN_APPLICATION_NO = "LoanApplicationNo";
	public static final String PROP_MEMBER_NO = "MemberNo";
	public static final String PROP_MIS_CODE = "MisCode";
	public static final String PROP_SUB_CODE = "SubCode";
	public static final String PROP_PROJECT_COST = "ProjectCost";
	static {
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH" , "getBranch", false));
		fieldMap.put(PROP_PACS_CODE, new DbFieldMap(PROP_PACS_CODE, "PACSCODE", "getPacsCode", false));
		fieldMap.put(PROP_LOAN_APPLICATION_NO, new DbFieldMap(PROP_LOAN_APPLICATION_NO, "LOANAPPNO" , "getLoanApplicationNo", false));
		fieldMap.put(PROP_MEMBER_NO, new DbFieldMap(PROP_MEMBER_NO, "MEMBERNO" , "getMemberNo", false));
		fieldMap.put(PROP_MIS_CODE, new DbFieldMap(PROP_MIS_CODE, "MISCODE", "getMisCode", false));
		fieldMap.put(PROP_SUB_CODE, new DbFieldMap(PROP_SUB_CODE, "SUBCODE" , "getSubCode", true));
		fieldMap.put(PROP_PROJECT_COST, new DbFieldMap(PROP_PROJECT_COST, "PROJCOST" , "getProjectCost", true));
	}
		
	/**
	 * Key properties from BANK through MISCODE; getPrimaryKeyFields returns this same array, so
	 * callers share it.
	 */
	private static final String primaryKeyFields[] = { PROP_BANK, PROP_BRANCH,
		PROP_PACS_CODE, PROP_LOAN_APPLICATION_NO, PROP_MEMBER_NO, PROP_MIS_CODE };

	private String bank;
	private String branch;
	private int pacsCode;
	private int loanApplicationNo;
	private int memberNo;
	private String misCode;
	private String subCode;
	private double projectCost;

	
	public PacsLoanMemberDetails() {
		super();
	}
	
	public PacsLoanMemberDetails(javax.sql.RowSet p0) {
		super(p0);
	}
	
	public String[] getPrimaryKeyFields() {return primaryKeyFields;}
	public String getTableName() {return TABLE_NAME;}	
	public String[] getLogicalFields() {return (String [])fieldMap.getOrderedKeyList().toArray(new String[0]);}
	/**
	 * For this method and its two neighbours the argument must be a PROP_ name registered in
	 * fieldMap, because the looked-up entry is cast and used without a check.
	 */
	public String getDbColumnFor(String logicalColName) {return ((DbFieldMap) fieldMap.get(logicalColName)).getDbColName();}
	public boolean isModifiable(String logicalColName) {return ((DbFieldMap) fieldMap.get(logicalColName)).isModifiable();}
	public String getGetterMethodFor(String logicalColName) {return ((DbFieldMap) fieldMap.get(logicalColName)).getGetterMethodName();}
	
	/**
	 * Walks the logical fields, asks getDbColumnFor for each column and stores column to property,
	 * e.g. "LOANAPPNO" to "LoanApplicationNo". Two threads that both see null may each build a
	 * map; the maps hold the same entries and the later assignment is kept.
	 */
	public java.util.HashMap getReverseMapping() {
		String[] tmp = getLogicalFields();
		if(tmp == null ){
			return null;
		}else if(reverseMapping == null){
			HashMap map = new HashMap(tmp.length);
			String tmpLogicalField = "";
			String tmpDBField = "";
			for(int i = 0; i < tmp.length; i++){
				tmpLogicalField = tmp[i];
				tmpDBField = getDbColumnFor(tmpLogicalField);
				map.put(tmpDBField, tmpLogicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}
	public String getBank()
	{
	    return bank;
	}

	public void setBank(String bank)
	{
	   this.bank = bank;
	}

	public String getBranch()
	{
	    return branch;
	}

	public void setBranch(String branch)
	{
	   this.branch = branch;
	}

	public int getPacsCode()
	{
	    return pacsCode;
	}

	public void setPacsCode(int pacsCode)
	{
	   this.pacsCode = pacsCode;
	}

	public int getLoanApplicationNo()
	{
	    return loanApplicationNo;
	}

	public void setLoanApplicationNo(int loanApplicationNo)
	{
	   this.loanApplicationNo = loanApplicationNo;
	}

	public int getMemberNo()
	{
	    return memberNo;
	}

	public void setMemberNo(int memberNo)
	{
	   this.memberNo = memberNo;
	}

	public String getMisCode()
	{
	    return misCode;
	}

	public void setMisCode(String misCode)
	{
	   this.misCode = misCode;
	}

	public String getSubCode()
	{
	    return subCode;
	}

	public void setSubCode(String subCode)
	{
	   this.subCode = subCode;
	}

	public double getProjectCost()
	{
	    return projectCost;
	}

	public void setProjectCost(double projectCost)
	{
	   this.projectCost = projectCost;
	}
}
