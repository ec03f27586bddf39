/*
 * Maps one row of the PACSLOANDETAIL table onto a bean. A static table filled once at class load
 * links each logical property name to its column, the name of its getter below, and a flag.
 * getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor read that table, and
 * getReverseMapping inverts it from column to property and caches the result. The instance fields
 * with their getters and setters hold the row's values, and the RowSet constructor passes the row
 * to DMPersist.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public  abstract  class PacsLoanDetailBase  extends  DMPersist
{

/**
 * Shared by every instance and subclass; keys are PROP_ names and values are DbFieldMap entries,
 * all put in the static block, so the lookups below work only for those keys.
 */
private static DmHashArray map = new DmHashArray();
/**
 * Built on the first getReverseMapping call and then kept for the life of the class; volatile
 * makes a fully built map, once assigned, visible to other threads.
 */
private static volatile HashMap reverseMapping = null;

public static final String TABLE_NAME = "PACSLOANDETAIL";

public static final String PROP_BANK= "Bank";
public static final String PROP_BRANCH= "Branch";
public static final String PROP_PACS_CODE= "PacsCode";
public static final String PROP_LOAN_APPLICATION_NO= "LoanApplicationNo";
public static final String PROP_LOAN_APPLICATION_SERIAL_NO= "LoanApplicationSerialNo";
public static final String PROP_MEMBER_NO= "MemberNo";
public static final String PROP_OWNER_OTHERS= "ownerOthers";
public static final String PROP_OWNER_NAME= "OwnerName";
public static final String PROP_VILLAGE_CODE= "VillageCode";
public static final String PROP_LAND_TYPE_CODE= "LandTypeCode";
public static final String PROP_LOAN_APPLICATION_DATE = "LoanApplicationDate";
public static final String PROP_LOAN_APPLICATION_AMOUNT = "LoanApplicationAmount";
public static final String PROP_LOAN_INSPECTION_DATE = "LoanInspectionDate";
public static final String PROP_LOAN_INSPECTION_AMOUNT = "LoanInspectionAmount";
public static final String PROP_LOAN_INSPECTION_REMARK= "LoanInspectionRemark";
public static final String PROP_LOAN_SANCTION_AMOUNT= "LoanSanctionAmount";
public static final String PROP_ACRE_GUNTA_MEASURE= "AcreGuntaMeasure";
public static final String PROP_UNIT_OF_MEASURE= "UnitOfMeasure";
public static final String PROP_IS_IRRIGATED= "isIrrigated";
public static final String PROP_SURVEY_NO= "SurveyNo";
public static final String PROP_CROP_CODE= "CropCode";
public static final String PROP_INSURANCE_PREMIUM= "InsurancePremium";
public static final String PROP_IS_LAND_DECLARATION_SUBMIT= "isLandDeclarationSubmit";
public static final String PROP_LAND_DECLARATION_DATE = "LandDeclarationDate";
public static final String PROP_IS_RTC_SUBMITTED = "isRtcSubmitted";
public static final String PROP_IS_PROMNOTE_SUBMIT = "isPromnoteSubmit";
public static final String PROP_PURPOSE= "Purpose";
public static final String PROP_SEASON= "Season";
public static final String PROP_ACTIVITY_CODE= "ActivityCode";
public static final String PROP_SHARE_RETENTION_AMT= "ShareRetentionAmt";
public static final String PROP_RECOMMENDED_AMT = "RecommendedAmt";
public static final String PROP_RECOMMENDATION_REMARK = "RecommendationRemark";
public static final String PROP_LOAN_SANCTION_REMARK= "LoanSanctionRemark";
public static final String PROP_NABARD_AMOUNT= "NabardAmount";


 /**
  * Each key name matches an entry in map, so getDbColumnFor turns them into BANK, BRANCH,
  * PACSCODE, LOANAPPNO and MEMBERNO; getPrimaryKeyFields returns this same array, not a copy.
  */
 private static final String[] primaryKeyFields =
 {

 "Bank",
 "Branch",
 "PacsCode",
 "LoanApplicationNo",
 "MemberNo"
 };

public  PacsLoanDetailBase(){

}//Constructor

public  PacsLoanDetailBase(RowSet rs){
super(rs);
}//Constructor

public String[] getPrimaryKeyFields(){
 return primaryKeyFields;
 }//method

public String getTableName(){
 return TABLE_NAME;
 }//method

/**
 * Builds a new String array on each call from the keys DmHashArray reports in its ordered key
 * list, one per entry put in the static block.
 */
public String[] getLogicalFields(){
  return (String[])(map.getOrderedKeyList().toArray(new String[0]));
 }//method

public String getDbColumnFor(String logicalField){

 // The name must be a key put in the static block; for example,
 // getDbColumnFor("LoanApplicationNo") returns "LOANAPPNO".
 DbFieldMap mapping = (DbFieldMap)map.get(logicalField);
 return mapping.getDbColName();
}//method

public boolean isModifiable(String logicalField){

 DbFieldMap mapping = (DbFieldMap)map.get(logicalField);
 return mapping.isModifiable();
}//method

public String getGetterMethodFor(String logicalField){

 DbFieldMap mapping = (DbFieldMap)map.get(logicalField);
 // Returns a method name as a string; every name stored in the static block matches a method
 // declared in this class, including ownerOthers and the is-prefixed boolean getters.
 return mapping.getGetterMethodName();
}//method

public HashMap getReverseMapping(){
 // The field list is fetched on every call, even when the cached map is returned; the null check
 // guards only that list.
 String[] fields = getLogicalFields();
 if( fields == null) return null;
 String field = null;
 String dbColumn = null;

 // The first call stores the inverse map in the shared static field, and later calls from any
 // instance return that same HashMap, so a change by one caller shows for all; threads arriving
 // together may each build one, with identical pairs.
 if( reverseMapping == null ){
  // This local map shadows the static field within the block; getDbColumnFor, called inside the
  // loop, still reads the static one.
  HashMap map = new HashMap( fields.length );

  for( int i=0; i < fields.length; i++ ) {
   field = fields[i];
   dbColumn = getDbColumnFor( field );

   // Each column becomes a key with its logical name as value, e.g. "LOANAPPNO" maps to
   // "LoanApplicationNo"; every column put in the static block is distinct, so no pair overwrites
   // another.
   map.put( dbColumn, field );
  }//for finish
  reverseMapping = map;
 }//if finish

 return reverseMapping;
}//method
static {


    // Each entry holds the logical name, column, getter name and a flag; the flag is false for
    // exactly Bank, Branch, PacsCode, LoanApplicationNo and MemberNo, the primary-key fields, and
    // true for the rest, LoanApplicationSerialNo included.
    map.put(PROP_BANK, new DbFieldMap("Bank", "BANK", "getBank", false));
    map.put(PROP_BRANCH, new DbFieldMap("Branch", "BRANCH", "getBranch", false));
    map.put(PROP_PACS_CODE, new DbFieldMap("PacsCode", "PACSCODE", "getPacsCode", false));
    map.put(PROP_LOAN_APPLICATION_NO, new DbFieldMap("LoanApplicationNo", "LOANAPPNO", "getLoanApplicationNo", false));
    map.put(PROP_LOAN_APPLICATION_SERIAL_NO, new DbFieldMap("LoanApplicationSerialNo", "LOANAPPSRNO", "getLoanApplicationSerialNo", true));
    map.put(PROP_MEMBER_NO, new DbFieldMap("MemberNo", "MEMBERNO", "getMemberNo", false));
    // Logical name and getter are both ownerOthers, starting lowercase and without a get prefix,
    // unlike most entries here.
    map.put(PROP_OWNER_OTHERS, new DbFieldMap("ownerOthers", "OWNOTHERS", "ownerOthers", true));
    map.put(PROP_OWNER_NAME, new DbFieldMap("OwnerName", "OWNERNAME", "getOwnerName", true));
    map.put(PROP_VILLAGE_CODE, new DbFieldMap("VillageCode", "VILLAGECODE", "getVillageCode", true));
    map.put(PROP_LAND_TYPE_CODE, new DbFieldMap("LandTypeCode", "LANDTYPECODE", "getLandTypeCode", true));
    map.put(PROP_LOAN_APPLICATION_DATE, new DbFieldMap("LoanApplicationDate", "LOANAPPDATE", "getLoanApplicationDate", true));
    map.put(PROP_LOAN_APPLICATION_AMOUNT, new DbFieldMap("LoanApplicationAmount", "LOANAPPAMOUNT", "getLoanApplicationAmount", true));
    map.put(PROP_LOAN_INSPECTION_DATE, new DbFieldMap("LoanInspectionDate", "LOANINSPDATE", "getLoanInspectionDate", true));
    map.put(PROP_LOAN_INSPECTION_AMOUNT, new DbFieldMap("LoanInspectionAmount", "LOANINSPAMOUNT", "getLoanInspectionAmount", true));
    map.put(PROP_LOAN_INSPECTION_REMARK, new DbFieldMap("LoanInspectionRemark", "LOANINSPREMARK", "getLoanInspectionRemark", true));
    map.put(PROP_LOAN_SANCTION_AMOUNT, new DbFieldMap("LoanSanctionAmount", "LOANSANCAMOUNT", "getLoanSanctionAmount", true));
    map.put(PROP_ACRE_GUNTA_MEASURE, new DbFieldMap("AcreGuntaMeasure", "ACREGUNTAMEASURE", "getAcreGuntaMeasure", true));
    map.put(PROP_UNIT_OF_MEASURE, new DbFieldMap("UnitOfMeasure", "UNITOFMEASURE", "getUnitOfMeasure", true));
    // The boolean entries use is-prefixed logical and getter names, while their setters are named
    // like setIsIrrigated, so a setter name cannot be formed by swapping is for set.
    map.put(PROP_IS_IRRIGATED, new DbFieldMap("isIrrigated", "IRRIGATED", "isIrrigated", true));
    map.put(PROP_SURVEY_NO, new DbFieldMap("SurveyNo", "SURVEYNO", "getSurveyNo", true));
    map.put(PROP_CROP_CODE, new DbFieldMap("CropCode", "CROPCODE", "getCropCode", true));
    map.put(PROP_INSURANCE_PREMIUM, new DbFieldMap("InsurancePremium", "INSURANCEPREMIUM", "getInsurancePremium", true));
    map.put(PROP_IS_LAND_DECLARATION_SUBMIT, new DbFieldMap("isLandDeclarationSubmit", "LANDDECLSUBMT", "isLandDeclarationSubmit", true));
    map.put(PROP_LAND_DECLARATION_DATE, new DbFieldMap("LandDeclarationDate", "LANDDECLDATE", "getLandDeclarationDate", true));
    map.put(PROP_IS_RTC_SUBMITTED, new DbFieldMap("isRtcSubmitted", "RTCSUBMITTED", "isRtcSubmitted", true));
    map.put(PROP_IS_PROMNOTE_SUBMIT, new DbFieldMap("isPromnoteSubmit", "PROMNOTESUBMT", "isPromnoteSubmit", true));
    map.put(PROP_PURPOSE, new DbFieldMap("Purpose", "PURPOSE", "getPurpose", true));
    map.put(PROP_ACTIVITY_CODE, new DbFieldMap("ActivityCode", "ACTIVITYCODE", "getActivityCode", true));
    map.put(PROP_SHARE_RETENTION_AMT, new DbFieldMap("ShareRetentionAmt", "SHARERETAMT", "getShareRetentionAmt", true));
    map.put(PROP_RECOMMENDED_AMT, new DbFieldMap("RecommendedAmt", "RECMMAMT", "getRecommendedAmt", true));
    map.put(PROP_RECOMMENDATION_REMARK, new DbFieldMap("RecommendationRemark", "RECMMREM", "getRecommendationRemark", true));
    map.put(PROP_LOAN_SANCTION_REMARK, new DbFieldMap("LoanSanctionRemark", "LOANSANCREM", "getLoanSanctionRemark", true));
    map.put(PROP_NABARD_AMOUNT, new DbFieldMap("NabardAmount", "NABARDAMT", "getNabardAmount", true));

 }//static


    /**
     * One field for each entry in map, with types that follow the getters named there: amounts and
     * area as double, dates as java.sql.Date, and yes/no values as boolean.
     */
    private String bank;
    private String branch;
    private int pacsCode;
    private long loanApplicationNo;
    private long loanApplicationSerialNo;
    private int memberNo;
    private boolean ownerOthers;
    private String ownerName;
    private long villageCode;
    private int landTypeCode;
    private Date loanApplicationDate;
    private double loanApplicationAmount;
    private Date loanInspectionDate;
    private double loanInspectionAmount;
    private String loanInspectionRemark;
    private double loanSanctionAmount;
    private double acreGuntaMeasure;
    private String unitOfMeasure;
    private boolean irrigated;
    private String surveyNo;
    private int cropCode;
    private double insurancePremium;
    private boolean landDeclarationSubmit;
    private Date landDeclarationDate;
    private boolean rtcSubmitted;
    private boolean promnoteSubmit;
    private String purpose;
    private String activityCode;
    private double shareRetentionAmt;
    private double recommendedAmt;
    private String recommendationRemark;
    private String loanSanctionRemark;
    private double nabardAmount;


// Get and set methods for each attribute.
public String  getBank( )
{
return bank;
}

public void setBank( String param )
{
this.bank = param;
}

public String  getBranch( )
{
return branch;
}

public void setBranch( String param )
{
this.branch = param;
}

public int  getPacsCode( )
{
return pacsCode;
}

public void setPacsCode( int param )
{
this.pacsCode = param;
}

public long  getLoanApplicationNo( )
{
return loanApplicationNo;
}

public void setLoanApplicationNo( long param )
{
this.loanApplicationNo = param;
}

public long getLoanApplicationSerialNo() {
	return loanApplicationSerialNo;
}
public void setLoanApplicationSerialNo( long param )
{
this.loanApplicationSerialNo = param;
}

public int  getMemberNo( )
{
return memberNo;
}

public void setMemberNo( int param )
{
this.memberNo = param;
}

/**
 * The name must stay ownerOthers, because the static block records that exact string as the getter
 * for PROP_OWNER_OTHERS and getGetterMethodFor returns it.
 */
public boolean ownerOthers( )
{
return ownerOthers;
}

public void setOwnerOthers( boolean param )
{
this.ownerOthers = param;
}



public String  getOwnerName( )
{
return ownerName;
}

public void setOwnerName( String param )
{
this.ownerName = param;
}

public long  getVillageCode( )
{
return villageCode;
}

public void setVillageCode( long param )
{
this.villageCode = param;
}

public int  getLandTypeCode( )
{
return landTypeCode;
}

public void setLandTypeCode( int param )
{
this.landTypeCode = param;
}

public Date getLoanApplicationDate( )
{
return loanApplicationDate;
}

public void setLoanApplicationDate( Date param )
{
this.loanApplicationDate = param;
}

public double getLoanApplicationAmount( )
{
return loanApplicationAmount;
}

public void setLoanApplicationAmount( double param )
{
this.loanApplicationAmount = param;
}

public Date getLoanInspectionDate( )
{
return loanInspectionDate;
}

public void setLoanInspectionDate( Date param )
{
this.loanInspectionDate = param;
}

public double getLoanInspectionAmount( )
{
return loanInspectionAmount;
}

public void setLoanInspectionAmount( double param )
{
this.loanInspectionAmount = param;
}

public String  getLoanInspectionRemark( )
{
return loanInspectionRemark;
}

public void setLoanInspectionRemark( String param )
{
this.loanInspectionRemark = param;
}

/**
 * Maps to column LOANSANCAMOUNT; PacsInfo's totalLoanSanctionAmt is set separately by callers, so
 * changing this value does not change that total.
 */
public double getLoanSanctionAmount( )
{
return loanSanctionAmount;
}

public void setLoanSanctionAmount( double param )
{
this.loanSanctionAmount = param;
}

public double getAcreGuntaMeasure( )
{
return acreGuntaMeasure;
}

public void setAcreGuntaMeasure( double param )
{
this.acreGuntaMeasure = param;
}

public String  getUnitOfMeasure( )
{
return unitOfMeasure;
}

public void setUnitOfMeasure( String param )
{
this.unitOfMeasure = param;
}

/**
 * The field is irrigated, the getter isIrrigated and the setter setIsIrrigated; only the getter
 * name is recorded in the static block.
 */
public boolean isIrrigated( )
{
return irrigated;
}

public void setIsIrrigated( boolean param )
{
this.irrigated = param;
}

public String  getSurveyNo( )
{
return surveyNo;
}

public void setSurveyNo( String param )
{
this.surveyNo = param;
}

public int  getCropCode( )
{
return cropCode;
}

public void setCropCode( int param )
{
this.cropCode = param;
}

public double getInsurancePremium( )
{
return insurancePremium;
}

public void setInsurancePremium( double param )
{
this.insurancePremium = param;
}

public boolean isLandDeclarationSubmit( )
{
return landDeclarationSubmit;
}

public void setIsLandDeclarationSubmit( boolean param )
{
this.landDeclarationSubmit = param;
}

public Date getLandDeclarationDate( )
{
return landDeclarationDate;
}

public void setLandDeclarationDate( Date param )
{
this.landDeclarationDate = param;
}

public boolean isRtcSubmitted( )
{
return rtcSubmitted;
}

public void setIsRtcSubmitted( boolean param )
{
this.rtcSubmitted = param;
}

public boolean isPromnoteSubmit( )
{
return promnoteSubmit;
}

public void setIsPromnoteSubmit( boolean param )
{
this.promnoteSubmit = param;
}

public String  getPurpose( )
{
return purpose;
}

public void setPurpose( String param )
{
this.purpose = param;
}



public String  getActivityCode( )
{
return activityCode;
}

public void setActivityCode( String param )
{
this.activityCode = param;
}

public double getShareRetentionAmt( )
{
return shareRetentionAmt;
}

public void setShareRetentionAmt( double param )
{
this.shareRetentionAmt = param;
}

/**
 * Maps to column RECMMAMT; like the sanction amount, it feeds no total in PacsInfo unless a caller
 * sets one.
 */
public double getRecommendedAmt( )
{
return recommendedAmt;
}

public void setRecommendedAmt( double param )
{
this.recommendedAmt = param;
}

public String  getRecommendationRemark( )
{
return recommendationRemark;
}

public void setRecommendationRemark( String param )
{
this.recommendationRemark = param;
}

public String  getLoanSanctionRemark( )
{
return loanSanctionRemark;
}

public void setLoanSanctionRemark( String param )
{
this.loanSanctionRemark = param;
}

public double getNabardAmount( )
{
return nabardAmount;
}

public void setNabardAmount( double param )
{
this.nabardAmount = param;
}


 }//class
