/*
 * Maps one row of the AGRILOANLANDDETAILS table onto a bean with one field per column, and
 * describes that mapping to the DMPersist layer it extends. A static block fills one shared
 * DmHashArray, keyed by logical property name, with a DbFieldMap holding the column name, the
 * getter name and a modifiable flag. getLogicalFields, getDbColumnFor, isModifiable and
 * getGetterMethodFor all read that table, and getReverseMapping inverts it once into a
 * column-to-property map cached for the class. The seven unmodifiable entries are exactly the
 * names returned by getPrimaryKeyFields; the remaining members are plain accessors.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AgriLoanLandDetailBase extends DMPersist {

	/**
	 * Shared by every instance and filled once when the class loads; each entry is keyed by a
	 * PROP_ constant and holds the DbFieldMap that the lookup methods below cast and read.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	/**
	 * Cached inverse of fieldMappings, built lazily by getReverseMapping; it is only ever set from
	 * null to a complete map and never cleared, and volatile makes the filled contents visible to
	 * any thread that reads the reference.
	 */
	private static volatile HashMap reverseColumnMap = null;
	
	public static final String TABLE_NAME = "AGRILOANLANDDETAILS";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_PACS_CODE = "PacsCode";
	public static final String PROP_APPLICATION_NO = "ApplicationNo";
	public static final String PROP_APPLICATION_SRL_NO = "ApplicationSrlNo";
	public static final String PROP_MEMBER_NO = "MemberNo";
	public static final String PROP_LAND_SRL_NO = "LandSrlNo";
	public static final String PROP_APPLICATION_AMOUNT = "ApplicationAmount";
	/**
	 * Boolean properties keep an is prefix in the logical name while their columns drop it, for
	 * example isOwnOther maps to OWNOTHER, so a column name cannot be derived from the property
	 * name.
	 */
	public static final String PROP_IS_OWN_OTHER = "isOwnOther";
	public static final String PROP_OWNER_NAME = "OwnerName";
	public static final String PROP_VILLAGE_CODE = "VillageCode";
	public static final String PROP_SURVEY_NO = "SurveyNo";
	public static final String PROP_LAND_TYPE = "LandType";
	public static final String PROP_LAND_UNIT = "LandUnit";
	public static final String PROP_LAND_MEASURE = "LandMeasure";
	public static final String PROP_IS_IRRIGATED = "isIrrigated";
	public static final String PROP_IS_LAND_DECLARATION_SUBMTED = "isLandDeclarationSubmted";
	public static final String PROP_LAND_DECLARATION_DATE = "LandDeclarationDate";
	public static final String PROP_IS_RTC_SUBMITED = "isRtcSubmited";
	public static final String PROP_RTC_SUBMITED_DATE = "RtcSubmitedDate";
	public static final String PROP_IS_PROMISSORY_NOTE_SUBMITTED = "isPromissoryNoteSubmitted";
	public static final String PROP_PROMISSORY_NOTE_SUB_DATE = "PromissoryNoteSubDate";
	public static final String PROP_INSURANCE_PREMIUM = "InsurancePremium";
	public static final String PROP_INSPECTION_REMARK = "InspectionRemark";

	/**
	 * The same seven names as the PROP_ key constants, written as literals, so changing one of
	 * those constants means changing it here too; getPrimaryKeyFields hands out this array itself,
	 * so callers must not write into it.
	 */
	private static final String [] primaryKeyFields = new String [] { 
			"Bank" ,
			"Branch" ,
			"PacsCode" ,
			"ApplicationNo" ,
			"ApplicationSrlNo" ,
			"MemberNo" ,
			"LandSrlNo" ,
	};

	/**
	 * Key columns: bank and branch are strings and the rest are primitives, so an unset numeric
	 * key reads as 0 rather than null.
	 */
	private String  bank;
	private String  branch;
	private int  pacsCode;
	private long  applicationNo;
	private long  applicationSrlNo;
	private int  memberNo;
	private  long  landSrlNo;
	private double  applicationAmount;
	private boolean  ownOther;
	private String  ownerName;
	private long  villageCode;
	private String  surveyNo;
	private int  landType;
	private String  landUnit;
	private double  landMeasure;
	private boolean  irrigated;
	private boolean  landDeclarationSubmted;
	/**
	 * Date columns use java.sql.Date and stay null until set, unlike the boolean flag paired with
	 * each, which defaults to false.
	 */
	private Date  landDeclarationDate;
	private boolean  rtcSubmited;
	private Date  rtcSubmitedDate;
	private boolean  promissoryNoteSubmitted;
	private Date  promissoryNoteSubDate;
	private double  insurancePremium;
	private String  inspectionRemark;

	static{
	
		// The fourth argument is the modifiable flag: false for the seven key columns, true for
		// every later entry. The getter name is a plain string, so renaming a getter below without
		// changing its string here is not caught by the compiler.
		fieldMappings.put(PROP_BANK,new DbFieldMap(PROP_BANK,"BANK","getBank",false));
		fieldMappings.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));
		fieldMappings.put(PROP_PACS_CODE,new DbFieldMap(PROP_PACS_CODE,"PACSCODE","getPacsCode",false));
		fieldMappings.put(PROP_APPLICATION_NO,new DbFieldMap(PROP_APPLICATION_NO,"APPLICATIONNO","getApplicationNo",false));
		fieldMappings.put(PROP_APPLICATION_SRL_NO,new DbFieldMap(PROP_APPLICATION_SRL_NO,"APPLICATIONSRLNO","getApplicationSrlNo",false));
		fieldMappings.put(PROP_MEMBER_NO,new DbFieldMap(PROP_MEMBER_NO,"MEMBERNO","getMemberNo",false));
		fieldMappings.put(PROP_LAND_SRL_NO,new DbFieldMap(PROP_LAND_SRL_NO,"LANDSRLNO","getLandSrlNo",false));
		fieldMappings.put(PROP_APPLICATION_AMOUNT,new DbFieldMap(PROP_APPLICATION_AMOUNT,"APPLICATIONAMOUNT","getApplicationAmount",true));
		fieldMappings.put(PROP_IS_OWN_OTHER,new DbFieldMap(PROP_IS_OWN_OTHER,"OWNOTHER","isOwnOther",true));
		fieldMappings.put(PROP_OWNER_NAME,new DbFieldMap(PROP_OWNER_NAME,"OWNERNAME","getOwnerName",true));
		fieldMappings.put(PROP_VILLAGE_CODE,new DbFieldMap(PROP_VILLAGE_CODE,"VILLAGECODE","getVillageCode",true));
		fieldMappings.put(PROP_SURVEY_NO,new DbFieldMap(PROP_SURVEY_NO,"SURVEYNO","getSurveyNo",true));
		fieldMappings.put(PROP_LAND_TYPE,new DbFieldMap(PROP_LAND_TYPE,"LANDTYPE","getLandType",true));
		fieldMappings.put(PROP_LAND_UNIT,new DbFieldMap(PROP_LAND_UNIT,"LANDUNIT","getLandUnit",true));
		fieldMappings.put(PROP_LAND_MEASURE,new DbFieldMap(PROP_LAND_MEASURE,"LANDMEASURE","getLandMeasure",true));
		fieldMappings.put(PROP_IS_IRRIGATED,new DbFieldMap(PROP_IS_IRRIGATED,"IRRIGATED","isIrrigated",true));
		fieldMappings.put(PROP_IS_LAND_DECLARATION_SUBMTED,new DbFieldMap(PROP_IS_LAND_DECLARATION_SUBMTED,"LANDDECLSUBMTED","isLandDeclarationSubmted",true));
		fieldMappings.put(PROP_LAND_DECLARATION_DATE,new DbFieldMap(PROP_LAND_DECLARATION_DATE,"LANDDECLDATE","getLandDeclarationDate",true));
		fieldMappings.put(PROP_IS_RTC_SUBMITED,new DbFieldMap(PROP_IS_RTC_SUBMITED,"RTCSUBMITED","isRtcSubmited",true));
		fieldMappings.put(PROP_RTC_SUBMITED_DATE,new DbFieldMap(PROP_RTC_SUBMITED_DATE,"RTCSUBMITEDDATE","getRtcSubmitedDate",true));
		fieldMappings.put(PROP_IS_PROMISSORY_NOTE_SUBMITTED,new DbFieldMap(PROP_IS_PROMISSORY_NOTE_SUBMITTED,"PROMNOTESUB","isPromissoryNoteSubmitted",true));
		fieldMappings.put(PROP_PROMISSORY_NOTE_SUB_DATE,new DbFieldMap(PROP_PROMISSORY_NOTE_SUB_DATE,"PROMNOTESUBDATE","getPromissoryNoteSubDate",true));
		fieldMappings.put(PROP_INSURANCE_PREMIUM,new DbFieldMap(PROP_INSURANCE_PREMIUM,"INSURANCEPREMIUM","getInsurancePremium",true));
		fieldMappings.put(PROP_INSPECTION_REMARK,new DbFieldMap(PROP_INSPECTION_REMARK,"INSPECTIONREMARK","getInspectionRemark",true));

	}

	public AgriLoanLandDetailBase(){
	}

	/**
	 * Hands the row set to DMPersist; nothing in this class reads the row set itself.
	 */
	public AgriLoanLandDetailBase (RowSet rs){
		super (rs);
	}

	/**
	 * Returns the shared static array, not a copy.
	 */
	public String[] getPrimaryKeyFields(){
		return primaryKeyFields;
	}

	public String getTableName(){
		return TABLE_NAME;
	}

	/**
	 * Lists the 24 logical names in the order getOrderedKeyList gives; getReverseMapping walks
	 * this list to reach every mapped property.
	 */
	public String[] getLogicalFields(){
                return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[]{});
	}

	/**
	 * The name must be one registered in the static block. Example:
	 * getDbColumnFor(PROP_IS_LAND_DECLARATION_SUBMTED) gives LANDDECLSUBMTED.
	 */
	public String getDbColumnFor(String logicalFieldName){
		return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getDbColName();
	}

	/**
	 * Example: isModifiable(PROP_PACS_CODE) is false and isModifiable(PROP_OWNER_NAME) is true,
	 * both read from the flag stored in the static block.
	 */
	public boolean isModifiable(String logicalFieldName){
		return ((DbFieldMap)fieldMappings.get(logicalFieldName)).isModifiable ();
	}

	/**
	 * Returns the method name as text, such as isIrrigated for PROP_IS_IRRIGATED.
	 */
	public String getGetterMethodFor(String logicalFieldName){
		return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getGetterMethodName ();
	}

	/**
	 * Maps each column name back to its logical name, e.g. OWNOTHER to isOwnOther, building the
	 * map on the first call and returning that same cached map to every instance afterwards.
	 */
	public HashMap getReverseMapping(){
		String [] logicalFields = getLogicalFields();
		// getLogicalFields is public and not final, so a subclass that returns null from it gets
		// null here, before the cache is consulted.
		if(logicalFields == null){
			return null;
		}
		// Concurrent first calls can each build a map; they hold the same entries and the last
		// write replaces the earlier one. Because the cache is static, a subclass override of
		// getDbColumnFor does not alter a map that has already been built.
		if(reverseColumnMap == null){
			HashMap map = new HashMap(logicalFields.length);
			for(int i=0;i<logicalFields.length;i++){
				String logicalColumn = logicalFields[i];
				String dbColumn = getDbColumnFor(logicalColumn);
				// Column names are all distinct here, so no entry overwrites another; a duplicated
				// column name would keep only the last logical name put.
				map.put(dbColumn,logicalColumn);
			}
			// Assigned only after the loop completes, so no caller sees a partly filled map.
			reverseColumnMap = map;
		}
		return reverseColumnMap;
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

	public int  getPacsCode(){
			return pacsCode;
	}

	public void setPacsCode( int pacsCode){
			this.pacsCode = pacsCode;
	}

	public long  getApplicationNo(){
			return applicationNo;
	}

	public void setApplicationNo( long applicationNo){
			this.applicationNo = applicationNo;
	}

	public long  getApplicationSrlNo(){
			return applicationSrlNo;
	}

	public void setApplicationSrlNo( long applicationSrlNo){
			this.applicationSrlNo = applicationSrlNo;
	}

	public int  getMemberNo(){
			return memberNo;
	}

	public void setMemberNo( int memberNo){
			this.memberNo = memberNo;
	}

	public long  getLandSrlNo(){
			return landSrlNo;
	}

	public void setLandSrlNo( long landSrlNo){
			this.landSrlNo = landSrlNo;
	}

	public double  getApplicationAmount(){
			return applicationAmount;
	}

	public void setApplicationAmount( double applicationAmount){
			this.applicationAmount = applicationAmount;
	}

	/**
	 * Boolean accessors pair an is getter with a setIs setter, so the setter name is not the
	 * getter name with is replaced by set.
	 */
	public boolean  isOwnOther(){
			return ownOther;
	}

	public void setIsOwnOther( boolean ownOther){
			this.ownOther = ownOther;
	}

	public String  getOwnerName(){
			return ownerName;
	}

	public void setOwnerName( String ownerName){
			this.ownerName = ownerName;
	}

	public long  getVillageCode(){
			return villageCode;
	}

	public void setVillageCode( long villageCode){
			this.villageCode = villageCode;
	}

	public String  getSurveyNo(){
			return surveyNo;
	}

	public void setSurveyNo( String surveyNo){
			this.surveyNo = surveyNo;
	}

	public int  getLandType(){
			return landType;
	}

	public void setLandType( int landType){
			this.landType = landType;
	}

	public String  getLandUnit(){
			return landUnit;
	}

	public void setLandUnit( String landUnit){
			this.landUnit = landUnit;
	}

	public double  getLandMeasure(){
			return landMeasure;
	}

	public void setLandMeasure( double landMeasure){
			this.landMeasure = landMeasure;
	}

	public boolean  isIrrigated(){
			return irrigated;
	}

	public void setIsIrrigated( boolean irrigated){
			this.irrigated = irrigated;
	}

	public boolean  isLandDeclarationSubmted(){
			return landDeclarationSubmted;
	}

	public void setIsLandDeclarationSubmted( boolean landDeclarationSubmted){
			this.landDeclarationSubmted = landDeclarationSubmted;
	}

	public Date  getLandDeclarationDate(){
			return landDeclarationDate;
	}

	public void setLandDeclarationDate( Date landDeclarationDate){
			this.landDeclarationDate = landDeclarationDate;
	}

	public boolean  isRtcSubmited(){
			return rtcSubmited;
	}

	public void setIsRtcSubmited( boolean rtcSubmited){
			this.rtcSubmited = rtcSubmited;
	}

	public Date  getRtcSubmitedDate(){
			return rtcSubmitedDate;
	}

	public void setRtcSubmitedDate( Date rtcSubmitedDate){
			this.rtcSubmitedDate = rtcSubmitedDate;
	}

	public boolean  isPromissoryNoteSubmitted(){
			return promissoryNoteSubmitted;
	}

	public void setIsPromissoryNoteSubmitted( boolean promissoryNoteSubmitted){
			this.promissoryNoteSubmitted = promissoryNoteSubmitted;
	}

	public Date  getPromissoryNoteSubDate(){
			return promissoryNoteSubDate;
	}

	public void setPromissoryNoteSubDate( Date promissoryNoteSubDate){
			this.promissoryNoteSubDate = promissoryNoteSubDate;
	}

	public double  getInsurancePremium(){
			return insurancePremium;
	}

	public void setInsurancePremium( double insurancePremium){
			this.insurancePremium = insurancePremium;
	}

	public String  getInspectionRemark(){
			return inspectionRemark;
	}

	public void setInspectionRemark( String inspectionRemark){
			this.inspectionRemark = inspectionRemark;
	}
}
