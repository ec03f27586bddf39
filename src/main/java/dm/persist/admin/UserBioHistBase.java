package dm.persist.admin;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * UserBioHistBase is Used to maintain User related Information
 * UserBioHistBase maps the database Table USERBIOHIST to an object
 *
 * Fields in UserBioHistBase are:
 *
 * Bank 						String Bank	
 * UserCode 					String User Code	
 * Moddel						String Modification or Deletion
 * SerialNo 					int Key No	
 * OldFngrNdx 				    int Old Finger Index
 * OldFngrPrnts 				String Old Finger Prints	
 * NwFngrNdx 					int New Finger Index
 * NwFngrPrnts 					String New Finger Prints	
 * UserId 						String Modified By	
 * ModdelDt 					Date Modification or Deletion Date	
 * Reason 						String Reason	
 */
public abstract class UserBioHistBase extends DMPersist {
	
	/**
	 * Shared by every instance. It is filled once in the static block below and read by all the
	 * lookup methods, so the class holds one entry per logical field.
	 */
	private static DmHashArray map = new DmHashArray();
	
	/**
	 * Built on the first call to getReverseMapping and kept for the life of the class.
	 */
	private static volatile HashMap reverseMappingCache = null;
	
	public static final String TABLE_NAME = "USERBIOHIST";
	
	// BEANS PROPERTIES	
	public static final String PROP_BANK = "Bank";

	public static final String PROP_USER_CODE = "UserCode";

	public static final String PROP_MODDEL = "Moddel";

	public static final String PROP_SERIAL_NO = "SerialNo";

	public static final String PROP_OLD_FNGR_NDX = "OldFngrNdx";

	public static final String PROP_OLD_FNGR_PRNTS = "OldFngrPrnts";

	public static final String PROP_NW_FNGR_NDX = "NwFngrNdx";

	public static final String PROP_NW_FNGR_PRNTS = "NwFngrPrnts";

	public static final String PROP_USER_ID = "UserId";

	public static final String PROP_MODDEL_DT = "ModdelDt";

	public static final String PROP_REASON = "Reason";
	

	/**
	 * ModdelDt is part of the key along with Bank, UserCode and SerialNo, so one serial number can
	 * have several history rows that differ only by date.
	 */
	private static final String[] primaryKeyFields = { PROP_BANK,PROP_USER_CODE,PROP_SERIAL_NO,PROP_MODDEL_DT };
	
	static {
		// Each entry gives the logical name, the column name, the getter name and the flag that
		// isModifiable returns. The four key fields are registered with false and every other
		// field with true, so keep that match if the key changes. The getter string must name a
		// method of this class exactly, as "getBank" does.
		map.put(PROP_BANK,new DbFieldMap(PROP_BANK,
			"BANK",
			"getBank",false));
		
		map.put(PROP_USER_CODE,new DbFieldMap(PROP_USER_CODE,
					"USERCODE",
					"getUserCode",false));
		
		map.put(PROP_MODDEL,new DbFieldMap(PROP_MODDEL,
					"MODDEL",
					"getModdel",true));
		
		map.put(PROP_SERIAL_NO,new DbFieldMap(PROP_SERIAL_NO,
					"SERIALNO",
					"getSerialNo",false));
		
		map.put(PROP_OLD_FNGR_NDX,new DbFieldMap(PROP_OLD_FNGR_NDX,
					"OLDFNGRNDX",
					"getOldFngrNdx",true));
		
		map.put(PROP_OLD_FNGR_PRNTS,new DbFieldMap(PROP_OLD_FNGR_PRNTS,
					"OLDFNGRPRNTS",
					"getOldFngrPrnts",true));
		
		map.put(PROP_NW_FNGR_NDX,new DbFieldMap(PROP_NW_FNGR_NDX,
					"NWFNGRNDX",
					"getNwFngrNdx",true));
		
		map.put(PROP_NW_FNGR_PRNTS,new DbFieldMap(PROP_NW_FNGR_PRNTS,
					"NWFNGRPRNTS",
					"getNwFngrPrnts",true));
		
		map.put(PROP_USER_ID,new DbFieldMap(PROP_USER_ID,
					"USERID",
					"getUserId",true));
		
		map.put(PROP_MODDEL_DT,new DbFieldMap(PROP_MODDEL_DT,
					"MODDELDT",
					"getModdelDt",false));
		
		map.put(PROP_REASON,new DbFieldMap(PROP_REASON,
					"REASON",
					"getReason",true));
		
	}

	/**
	 * Default Constructor
	 */
	public UserBioHistBase() {
	}

	/**
	 * Constructor accepting Row Set
	 */
	public UserBioHistBase(RowSet rs) {
		super(rs);		
	}

	/**
	 * Returns the shared static array itself, so callers must not write into it.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields ;
	}

	public String getTableName() {
		return TABLE_NAME ;
	}
	
	/**
	 * The order comes from getOrderedKeyList on the shared map, which is filled in the order of
	 * the static block.
	 */
	public String[] getLogicalFields() {		
		return (String[]) map.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * logicalFldName must be one of the PROP_ names registered in the static block.
	 */
	public String getDbColumnFor(String logicalFldName) {
		return ((DbFieldMap)map.get(logicalFldName)).getDbColName();
	}

	public boolean isModifiable(String logicalFldName) {
		return ((DbFieldMap)map.get(logicalFldName)).isModifiable();
	}

	public String getGetterMethodFor(String logicalFldName) {
		return ((DbFieldMap)map.get(logicalFldName)).getGetterMethodName();
	}
	
	/**
	 * Maps each column name back to its logical name, for example "MODDELDT" to "ModdelDt". The
	 * cache is filled only once, so it depends on the map never changing after the static block.
	 */
	public HashMap getReverseMapping() {
		String logicalFields[] = getLogicalFields();
		if ( logicalFields == null )
			return null ;
		if ( reverseMappingCache == null ) {
			HashMap map = new HashMap( logicalFields.length );		
			for (int i = 0; i < logicalFields.length; i++) {
				String logicalName = logicalFields[i];
				String dbColumnName =  getDbColumnFor(logicalName); 
				// If two fields shared a column, only the later logical name would remain here.
				map.put(dbColumnName,logicalName);
			};
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}

	private String bank ;

	private String userCode ;

	private String moddel ;

	private int serialNo ;

	private int oldFngrNdx ;

	private String oldFngrPrnts ;

	private int nwFngrNdx ;

	private String nwFngrPrnts ;

	private String userId ;

	/**
	 * This is a java.sql.Date and part of the key, unlike the Timestamp RegisterDate in
	 * UserBioMasterBase.
	 */
	private Date moddelDt ;

	private String reason ;

	/** 
	 * Getter for Bank 
	 * @return String
	 */
	public String getBank(){
		 return bank ;
	}

	/** 
	 * Setter for Bank 
	 * @param bank String
	 */
	public void setBank(String bank){
		 this.bank =bank; 
	}

 

	/** 
	 * Getter for User Code 
	 * @return String
	 */
	public String getUserCode(){
		 return userCode ;
	}

	/** 
	 * Setter for User Code 
	 * @param userCode String
	 */
	public void setUserCode(String userCode){
		 this.userCode =userCode; 
	}

 

	/** 
	 * Getter for Modification or Deletion 
	 * @return String
	 */
	public String getModdel(){
		 return moddel ;
	}

	/** 
	 * Setter for Modification or Deletion 
	 * @param moddel String
	 */
	public void setModdel(String moddel){
		 this.moddel =moddel; 
	}

 

	/** 
	 * Getter for Key No 
	 * @return int
	 */
	public int getSerialNo(){
		 return serialNo ;
	}

	/** 
	 * Setter for Key No 
	 * @param serialNo int
	 */
	public void setSerialNo(int serialNo){
		 this.serialNo =serialNo; 
	}

 

	/** 
	 * Getter for Old Finger Index 
	 * @return int
	 */
	public int getOldFngrNdx(){
		 return oldFngrNdx ;
	}

	/** 
	 * Setter for Old Finger Index 
	 * @param oldFngrNdx int
	 */
	public void setOldFngrNdx(int oldFngrNdx){
		 this.oldFngrNdx =oldFngrNdx; 
	}

 

	/** 
	 * Getter for Old Finger Prints 
	 * @return String
	 */
	public String getOldFngrPrnts(){
		 return oldFngrPrnts ;
	}

	/** 
	 * Setter for Old Finger Prints 
	 * @param oldFngrPrnts String
	 */
	public void setOldFngrPrnts(String oldFngrPrnts){
		 this.oldFngrPrnts =oldFngrPrnts; 
	}

 

	/** 
	 * Getter for New Finger Index 
	 * @return int
	 */
	public int getNwFngrNdx(){
		 return nwFngrNdx ;
	}

	/** 
	 * Setter for New Finger Index 
	 * @param nwFngrNdx int
	 */
	public void setNwFngrNdx(int nwFngrNdx){
		 this.nwFngrNdx =nwFngrNdx; 
	}

 

	/** 
	 * Getter for New Finger Prints 
	 * @return String
	 */
	public String getNwFngrPrnts(){
		 return nwFngrPrnts ;
	}

	/** 
	 * Setter for New Finger Prints 
	 * @param nwFngrPrnts String
	 */
	public void setNwFngrPrnts(String nwFngrPrnts){
		 this.nwFngrPrnts =nwFngrPrnts; 
	}

 

	/** 
	 * Getter for Modified By 
	 * @return String
	 */
	public String getUserId(){
		 return userId ;
	}

	/** 
	 * Setter for Modified By 
	 * @param userId String
	 */
	public void setUserId(String userId){
		 this.userId =userId; 
	}

 

	/** 
	 * Getter for Modification or Deletion Date 
	 * @return Date
	 */
	public Date getModdelDt(){
		 return moddelDt ;
	}

	/** 
	 * Setter for Modification or Deletion Date 
	 * @param moddelDt Date
	 */
	public void setModdelDt(Date moddelDt){
		 this.moddelDt =moddelDt; 
	}

 

	/** 
	 * Getter for Reason 
	 * @return String
	 */
	public String getReason(){
		 return reason ;
	}

	/** 
	 * Setter for Reason 
	 * @param reason String
	 */
	public void setReason(String reason){
		 this.reason =reason; 
	}

 

		
}
