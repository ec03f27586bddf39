/*
 * Maps one row of the AGRILOANPARAMETER table onto a bean and describes that mapping to the
 * MaintainablePO layer it extends. A static DmHashArray, filled when the class loads, ties each
 * logical property name to its column, getter name and modifiable flag. The lookup methods read
 * that table, and getReverseMapping inverts it once into a cached column-to-property map. Rows are
 * keyed by bank, branch and an effective date, which are the three entries marked unmodifiable;
 * the other members are plain accessors.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AgriLoanParameterBase extends MaintainablePO {

	private static DmHashArray fieldMappings = new DmHashArray();
	/**
	 * Lazily built inverse of fieldMappings, shared by every instance; set once from null to a
	 * finished map and never cleared.
	 */
	private static volatile HashMap reverseColumnMap = null;
	
	public static final String TABLE_NAME = "AGRILOANPARAMETER";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";
	public static final String PROP_LAST_APPLICATION_NO = "LastApplicationNo";
	public static final String PROP_LAST_INSPECTION_LOAN_NO = "LastInspectionLoanNo";
	public static final String PROP_LAST_LOAN_SRL_NO = "LastLoanSrlNo";
	public static final String PROP_LAST_LAND_SRL_NO = "LastLandSrlNo";
	public static final String PROP_LAST_APPLICATION_SRL_NO = "LastApplicationSrlNo";
	public static final String PROP_USER_CODE = "UserCode";
	public static final String PROP_DISBURSE_GRACE_PERIOD = "DisburseGracePeriod";
	public static final String PROP_DRAWL_MAINTAINANCE = "DrawlMaintainance";
	public static final String PROP_IS_LAND_DET_REQ = "isLandDetReq";
	public static final String PROP_SHARE_MODULE = "ShareModule";
	public static final String PROP_SHARE_SCHEME = "ShareScheme";
	public static final String PROP_SHARE_ACCT_NO = "ShareAcctNo";

	/**
	 * Literal copies of PROP_BANK, PROP_BRANCH and PROP_EFFECTIVE_DATE that must be kept in step
	 * with those constants; getPrimaryKeyFields returns this array as is.
	 */
	private static final String [] primaryKeyFields = new String [] { 
			"Bank" ,
			"Branch" ,
			"EffectiveDate" ,
	};

	private String  bank;
	private String  branch;
	/**
	 * Part of the key yet a java.sql.Date, so it stays null until set, unlike the numeric fields
	 * below that start at 0.
	 */
	private Date  effectiveDate;
	private long  lastApplicationNo;
	private long  lastInspectionLoanNo;
	private long  lastLoanSrlNo;
	private long  lastLandSrlNo;
	private long  lastApplicationSrlNo;
	private String  userCode;
	private int  disburseGracePeriod;
	private String  drawlMaintainance;
	private boolean  landDetReq;
	private String  shareModule;
	private String  shareScheme;
	private String  shareAcctNo;

	static{
	
		// Only the three key entries pass false as the modifiable flag; every other entry passes
		// true.
		fieldMappings.put(PROP_BANK,new DbFieldMap(PROP_BANK,"BANK","getBank",false));
		fieldMappings.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));
		fieldMappings.put(PROP_EFFECTIVE_DATE,new DbFieldMap(PROP_EFFECTIVE_DATE,"EFFECTIVEDATE","getEffectiveDate",false));
		// Column names are shortened, LASTAPPNO for LastApplicationNo, so resolve them through
		// getDbColumnFor rather than deriving them.
		fieldMappings.put(PROP_LAST_APPLICATION_NO,new DbFieldMap(PROP_LAST_APPLICATION_NO,"LASTAPPNO","getLastApplicationNo",true));
		fieldMappings.put(PROP_LAST_INSPECTION_LOAN_NO,new DbFieldMap(PROP_LAST_INSPECTION_LOAN_NO,"LASTINSPLOANNO","getLastInspectionLoanNo",true));
		fieldMappings.put(PROP_LAST_LOAN_SRL_NO,new DbFieldMap(PROP_LAST_LOAN_SRL_NO,"LASTLOANSRLNO","getLastLoanSrlNo",true));
		fieldMappings.put(PROP_LAST_LAND_SRL_NO,new DbFieldMap(PROP_LAST_LAND_SRL_NO,"LASTLANDSRLNO","getLastLandSrlNo",true));
		fieldMappings.put(PROP_LAST_APPLICATION_SRL_NO,new DbFieldMap(PROP_LAST_APPLICATION_SRL_NO,"LASTAPPSRLNO","getLastApplicationSrlNo",true));
		// The logical name and column differ entirely here: UserCode is stored in ENTEREDBY, so a
		// search by a column name built from UserCode finds nothing.
		fieldMappings.put(PROP_USER_CODE,new DbFieldMap(PROP_USER_CODE,"ENTEREDBY","getUserCode",true));
		fieldMappings.put(PROP_DISBURSE_GRACE_PERIOD,new DbFieldMap(PROP_DISBURSE_GRACE_PERIOD,"DISBGRACEPRD","getDisburseGracePeriod",true));
		fieldMappings.put(PROP_DRAWL_MAINTAINANCE,new DbFieldMap(PROP_DRAWL_MAINTAINANCE,"DRAWLMAINT","getDrawlMaintainance",true));
		fieldMappings.put(PROP_IS_LAND_DET_REQ,new DbFieldMap(PROP_IS_LAND_DET_REQ,"LANDDETREQ","isLandDetReq",true));
		fieldMappings.put(PROP_SHARE_MODULE,new DbFieldMap(PROP_SHARE_MODULE,"SHAREMODULE","getShareModule",true));
		fieldMappings.put(PROP_SHARE_SCHEME,new DbFieldMap(PROP_SHARE_SCHEME,"SHARESCHEME","getShareScheme",true));
		fieldMappings.put(PROP_SHARE_ACCT_NO,new DbFieldMap(PROP_SHARE_ACCT_NO,"SHAREACCOUNTNO","getShareAcctNo",true));

	}

	public AgriLoanParameterBase(){
	}

	public AgriLoanParameterBase (RowSet rs){
		super (rs);
	}

	public String[] getPrimaryKeyFields(){
		return primaryKeyFields;
	}

	public String getTableName(){
		return TABLE_NAME;
	}

	/**
	 * Returns the 15 logical names in the order getOrderedKeyList gives.
	 */
	public String[] getLogicalFields(){
                return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[]{});
	}

	/**
	 * The argument must be a name registered in the static block. Example:
	 * getDbColumnFor(PROP_DISBURSE_GRACE_PERIOD) gives DISBGRACEPRD.
	 */
	public String getDbColumnFor(String logicalFieldName){
		return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getDbColName();
	}

	public boolean isModifiable(String logicalFieldName){
		return ((DbFieldMap)fieldMappings.get(logicalFieldName)).isModifiable ();
	}

	public String getGetterMethodFor(String logicalFieldName){
		return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getGetterMethodName ();
	}

	/**
	 * Maps column names back to logical names, e.g. LANDDETREQ to isLandDetReq, building the map
	 * on first use.
	 */
	public HashMap getReverseMapping(){
		String [] logicalFields = getLogicalFields();
		if(logicalFields == null){
			return null;
		}
		// Reads the volatile field once into a local, so the value returned is the one just tested
		// even if another thread publishes its own map meanwhile.
		HashMap map = reverseColumnMap;
		if(map == null){
			// Concurrent first calls may each build a map; they hold the same entries and the last
			// assignment wins.
			map = new HashMap(logicalFields.length);
			for(int i=0;i<logicalFields.length;i++){
				String logicalColumn = logicalFields[i];
				String dbColumn = getDbColumnFor(logicalColumn);
				map.put(dbColumn,logicalColumn);
			}
			// Assigned only after every entry is in, so no other thread sees a partial map.
			reverseColumnMap = map;
		}
		return map;
	}

	public String  getBank(){
			return bank;
	}

	public void setBank( String bank){
			this.bank = bank;
	}

	public String  getBranch(){
			return branch;
	}

	public void setBranch( String branch){
			this.branch = branch;
	}

	public Date  getEffectiveDate(){
			return effectiveDate;
	}

	public void setEffectiveDate( Date effectiveDate){
			this.effectiveDate = effectiveDate;
	}

	public long  getLastApplicationNo(){
			return lastApplicationNo;
	}

	public void setLastApplicationNo( long lastApplicationNo){
			this.lastApplicationNo = lastApplicationNo;
	}

	public long  getLastInspectionLoanNo(){
			return lastInspectionLoanNo;
	}

	public void setLastInspectionLoanNo( long lastInspectionLoanNo){
			this.lastInspectionLoanNo = lastInspectionLoanNo;
	}

	public long  getLastLoanSrlNo(){
			return lastLoanSrlNo;
	}

	public void setLastLoanSrlNo( long lastLoanSrlNo){
			this.lastLoanSrlNo = lastLoanSrlNo;
	}

	public long  getLastLandSrlNo(){
			return lastLandSrlNo;
	}

	public void setLastLandSrlNo( long lastLandSrlNo){
			this.lastLandSrlNo = lastLandSrlNo;
	}

	public long  getLastApplicationSrlNo(){
			return lastApplicationSrlNo;
	}

	public void setLastApplicationSrlNo( long lastApplicationSrlNo){
			this.lastApplicationSrlNo = lastApplicationSrlNo;
	}

	public String  getUserCode(){
			return userCode;
	}

	public void setUserCode( String userCode){
			this.userCode = userCode;
	}

	public int  getDisburseGracePeriod(){
			return disburseGracePeriod;
	}

	public void setDisburseGracePeriod( int disburseGracePeriod){
			this.disburseGracePeriod = disburseGracePeriod;
	}

	public String  getDrawlMaintainance(){
			return drawlMaintainance;
	}

	public void setDrawlMaintainance( String drawlMaintainance){
			this.drawlMaintainance = drawlMaintainance;
	}

	/**
	 * The getter uses is and the setter setIs, matching the getter string isLandDetReq stored in
	 * the static block.
	 */
	public boolean  isLandDetReq(){
			return landDetReq;
	}

	public void setIsLandDetReq( boolean landDetReq){
			this.landDetReq = landDetReq;
	}

	public String  getShareModule(){
			return shareModule;
	}

	public void setShareModule( String shareModule){
			this.shareModule = shareModule;
	}

	public String  getShareScheme(){
			return shareScheme;
	}

	public void setShareScheme( String shareScheme){
			this.shareScheme = shareScheme;
	}

	public String  getShareAcctNo(){
			return shareAcctNo;
	}

	public void setShareAcctNo( String shareAcctNo){
			this.shareAcctNo = shareAcctNo;
	}
}
