/*
 * Maps one row of the EMPLOYEE_MASTER table onto a bean-style object with one private field, one
 * getter and one setter per column. Each logical property name is registered once, in a static
 * table that pairs it with a database column, the name of the accessor in this class that returns
 * its value, and a boolean flag. The lookup methods getLogicalFields, getDbColumnFor, isModifiable
 * and getGetterMethodFor all read that one table, which the static initializer fills before any
 * instance exists and nothing in this class changes afterwards. getReverseMapping builds a
 * column-to-property map from the same table on its first call and caches it for every instance.
 * The class is abstract, so callers always work with a concrete subclass.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Extends DMPersist and passes constructor arguments straight to it. The lookup methods below read
 * only static state, so every instance reports the same table, columns and getter names unless a
 * subclass overrides those methods.
 */
public abstract class EmployeeBase extends DMPersist
{
  // STATIC CODE FOR INITIALIZING FIELD MAPPING ========================
  private static DmHashArray fieldMappings = new DmHashArray();
  /**
   * Cache from database column name to logical property name, shared by all instances of every
   * subclass and null until the first getReverseMapping call. It is volatile, so once a thread
   * assigns the finished map, other threads see it fully built. It is a raw HashMap: the keys and
   * values are Strings only because getReverseMapping puts Strings in.
   */
  private static volatile HashMap reverseMapping = null;

  /**
   * getTableName returns this same constant. The static block below names columns of this table.
   */
  public static final String TABLE_NAME = "EMPLOYEE_MASTER";

  /**
   * Each of these strings is the key under which one column mapping is stored. Callers pass the
   * string value, not the constant's name, to getDbColumnFor, isModifiable and getGetterMethodFor,
   * and the match is exact and case-sensitive.
   */
  public static final String PROP_ORG_CODE = "OrgCode";
  public static final String PROP_EMPLOYEE_CODE = "EmployeeCode";
  public static final String PROP_EMPLOYEE_NAME = "EmployeeName";
  public static final String PROP_EMPLOYEE_CATEGORY = "EmployeeCategory";
  public static final String PROP_DATE_OF_BIRTH = "DateOfBirth";
  /**
   * The value "DeptCode" is the logical name only; the column it maps to is spelled differently,
   * as the static block shows.
   */
  public static final String PROP_DEPT_CODE = "DeptCode";
  public static final String PROP_GRADE_CODE = "GradeCode";
  public static final String PROP_DESIGNATION_CODE = "DesignationCode";
  public static final String PROP_RELIGION_CODE = "ReligionCode";
  public static final String PROP_CASTE_CODE = "CasteCode";
  public static final String PROP_CASTE_CATEGORY_CODE = "CasteCategoryCode";
  public static final String PROP_PERMENT_ADDRESS_1 = "PermentAddress1";
  public static final String PROP_PERMENT_ADDRESS_2 = "PermentAddress2";
  public static final String PROP_PERMENT_CITY = "PermentCity";
  public static final String PROP_PERMENT_TALUKA = "PermentTaluka";
  public static final String PROP_PERMENT_DISTRICT = "PermentDistrict";
  public static final String PROP_PERMENT_STATE = "PermentState";
  public static final String PROP_PERMENT_PIN_CODE = "PermentPinCode";
  public static final String PROP_PERMENT_ZONE = "PermentZone";
  public static final String PROP_PERMENT_TEL_NO_1 = "PermentTelNo1";
  public static final String PROP_PERMENT_TEL_NO_2 = "PermentTelNo2";
  public static final String PROP_CORROSP_ADD_1 = "CorrospAdd1";
  public static final String PROP_CORROSP_ADD_2 = "CorrospAdd2";
  public static final String PROP_CORROSP_CITY = "CorrospCity";
  public static final String PROP_CORROSP_TALUKA = "CorrospTaluka";
  public static final String PROP_CORROSP_DISTRICT = "CorrospDistrict";
  public static final String PROP_CORROSP_STATE = "CorrospState";
  public static final String PROP_CORROSP_PIN_CODE = "CorrospPinCode";
  public static final String PROP_CORROSP_ZONE = "CorrospZone";
  public static final String PROP_CORROSP_TEL_NO_1 = "CorrospTelNo1";
  public static final String PROP_CORROSP_TEL_NO_2 = "CorrospTelNo2";
  public static final String PROP_JOINING_DATE = "JoiningDate";
  public static final String PROP_CONFIRMATION_DATE = "ConfirmationDate";
  public static final String PROP_DATE_OF_RETIREMENT = "DateOfRetirement";
  public static final String PROP_EMPLOYEE_STATUS = "EmployeeStatus";
  public static final String PROP_SEX = "Sex";
  public static final String PROP_PHYSICALY_FIT_UNFIT = "PhysicalyFitUnfit";
  public static final String PROP_BANK_CODE = "BankCode";
  public static final String PROP_BRANCH_CODE = "BranchCode";
  public static final String PROP_ACCT_TYPE = "AcctType";
  public static final String PROP_SCHEME_CODE = "SchemeCode";
  public static final String PROP_ACCT_NO = "AcctNo";
  /**
   * This key starts in lower case, unlike most keys here. A lookup with "UnionMember" would not
   * find the same entry.
   */
  public static final String PROP_UNION_MEMBER = "unionMember";
  public static final String PROP_PROJECTED_INCOME = "ProjectedIncome";
  public static final String PROP_PROJECTED_INCOME_TAX = "ProjectedIncomeTax";
  public static final String PROP_BASIC = "Basic";
  public static final String PROP_VOL_ADD_PF_AMOUNT = "VolAddPfAmount";
  public static final String PROP_VOL_ADD_PF_PERCENT = "VolAddPfPercent";
  public static final String PROP_INSURANCE_CONTRIB = "InsuranceContrib";
  public static final String PROP_INCOME_TAX_PAN_NO = "IncomeTaxPanNo";
  public static final String PROP_PF_ACCOUNT_NUMBER = "PfAccountNumber";
  public static final String PROP_PROBATION_PERIOD = "ProbationPeriod";
  public static final String PROP_TRAINING_PERIOD = "TrainingPeriod";
  public static final String PROP_PF_ENCASHMENT_DATE = "PfEncashmentDate";
  public static final String PROP_PENSION_APPLICATION = "PensionApplication";
  public static final String PROP_PT_APPLICABLE = "PtApplicable";
  public static final String PROP_PENSION_NO = "PensionNo";
  public static final String PROP_APPLICATION_FORM_NO = "ApplicationFormNo";
  public static final String PROP_MEDICAL_REPORT_FLAG = "MedicalReportFlag";
  public static final String PROP_PROBATION_DATE = "ProbationDate";
  public static final String PROP_BOND_SIGNED_FLAG = "BondSignedFlag";
  public static final String PROP_BOND_DETAIL = "BondDetail";
  public static final String PROP_BOND_EXPIRY_DATE = "BondExpiryDate";
  public static final String PROP_LANGUAGE_CODE = "LanguageCode";
  public static final String PROP_SPEED = "Speed";
  public static final String PROP_GAURANTER = "Gauranter";
  public static final String PROP_PAYSHEET_NO = "PaysheetNo";
  public static final String PROP_MUSTER_NO = "MusterNo";
  /**
   * Lower-case-first key like "unionMember". Its getter string in the static block has no get
   * prefix either.
   */
  public static final String PROP_SPORTS_CLUB_MEMBER = "sportsClubMember";
  public static final String PROP_SPOUSE_IN_BNK_SERVIC = "spouseInBnkServic";
  public static final String PROP_EMPLOYEE_CODE_SPOUSE = "EmployeeCodeSpouse";
  public static final String PROP_LITERATE_ILLERATE = "LiterateIllerate";
  public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";
  public static final String PROP_STOP_PAYMENT_FLAG = "stopPaymentFlag";
  public static final String PROP_GRATUITY_PROVISION_F = "GratuityProvisionF";
  public static final String PROP_DATE_OF_LEAVING = "DateOfLeaving";
  public static final String PROP_INCREMENT_FLAG = "incrementFlag";
  public static final String PROP_DATE_OF_JOINING_PF = "DateOfJoiningPf";
  public static final String PROP_LAST_PROMOTION_DATE = "LastPromotionDate";
  public static final String PROP_DATE_OF_CON_ON_GRADE = "DateOfConOnGrade";
  public static final String PROP_STATUS_ON_GRADE = "statusOnGrade";
  public static final String PROP_DATE_OF_REINSTATMENT = "DateOfReinstatment";
  public static final String PROP_DEPUTED_BANK = "DeputedBank";
  public static final String PROP_DEPUTED_BRANCH = "DeputedBranch";
  public static final String PROP_JOINING_DATE_ON_GRAD = "JoiningDateOnGrad";
  public static final String PROP_DEPUTED_TO = "DeputedTo";
  public static final String PROP_JOINING_DATE_OF_BRAN = "JoiningDateOfBran";
  public static final String PROP_TECHNICAL_STAFF_CODE = "TechnicalStaffCode";
  public static final String PROP_ACCT_IN_BRANCH = "AcctInBranch";
  public static final String PROP_ADDRESS_3 = "Address3";
  public static final String PROP_JOINING_DATE_DEPARTM = "JoiningDateDepartm";
  public static final String PROP_QUAL_STATUS = "QualStatus";
  /**
   * Key with an is prefix. The column it maps to, DELETED, and the field that backs it, deleted,
   * both drop that prefix.
   */
  public static final String PROP_IS_DELETED = "isDeleted";
  public static final String PROP_PENSION_SCHEME_JOINING_DATE = "PensionSchemeJoiningDate";
  public static final String PROP_PREV_SERVICE_IN_MONTHS = "PrevServiceInMonths";
  public static final String PROP_EMAIL_ID = "EmailId";
  public static final String PROP_NORMAL_TIMEBOUND = "NormalTimebound";
  public static final String PROP_SUBURBAN = "Suburban";
  public static final String PROP_BLOOD_GROUP = "BloodGroup";
  public static final String PROP_CURRENT_JOB_PROFILE = "CurrentJobProfile";
  public static final String PROP_DATE_OF_SUSPENSION = "DateOfSuspension";
  public static final String PROP_GRADE_PAY = "GradePay";
  public static final String PROP_BASIC_LIMIT = "BasicLimit";
  /**
   * Zero-length array returned by getPrimaryKeyFields. The same instance goes to every caller, and
   * having no elements it cannot be changed through that reference.
   */
  private static final String[] primaryKeyFields = {};

  /**
   * Runs once, at class initialization, so fieldMappings is full before any method can read it.
   * Each put is keyed by a PROP_ constant and stores a DbFieldMap built from that same logical
   * name, its column in EMPLOYEE_MASTER, the name of the accessor in this class that returns the
   * value, and true as the last argument in every entry. Columns mostly copy the property name in
   * upper case with underscores, but not always: OrgCode goes to ORGCODE. Adding a property takes
   * a constant, a put here, a field, and a getter whose name equals the third argument exactly.
   */
  static
  {
    // ENSURE THAT THE LOGICAL NAMES FOR THE ENTRIES ARE DEFINED ABOVE AS CONSTANTS
    fieldMappings.put (PROP_ORG_CODE, new DbFieldMap (PROP_ORG_CODE, "ORGCODE", "getOrgCode",true));
    // The keys put into this table are all distinct, so no later put replaces an earlier one.
    fieldMappings.put (PROP_EMPLOYEE_CODE, new DbFieldMap (PROP_EMPLOYEE_CODE, "EMPLOYEE_CODE", "getEmployeeCode",true));
    fieldMappings.put (PROP_EMPLOYEE_NAME, new DbFieldMap (PROP_EMPLOYEE_NAME, "EMPLOYEE_NAME", "getEmployeeName",true));
    fieldMappings.put (PROP_EMPLOYEE_CATEGORY, new DbFieldMap (PROP_EMPLOYEE_CATEGORY, "EMPLOYEE_CATEGORY", "getEmployeeCategory",true));
    fieldMappings.put (PROP_DATE_OF_BIRTH, new DbFieldMap (PROP_DATE_OF_BIRTH, "DATE_OF_BIRTH", "getDateOfBirth",true));
    // The property DeptCode is stored in column DEPARTMENT_CODE, one of the entries whose column
    // does not follow the property name. getReverseMapping turns "DEPARTMENT_CODE" back into
    // "DeptCode".
    fieldMappings.put (PROP_DEPT_CODE, new DbFieldMap (PROP_DEPT_CODE, "DEPARTMENT_CODE", "getDeptCode",true));
    fieldMappings.put (PROP_GRADE_CODE, new DbFieldMap (PROP_GRADE_CODE, "GRADE_CODE", "getGradeCode",true));
    fieldMappings.put (PROP_DESIGNATION_CODE, new DbFieldMap (PROP_DESIGNATION_CODE, "DESIGNATION_CODE", "getDesignationCode",true));
    fieldMappings.put (PROP_RELIGION_CODE, new DbFieldMap (PROP_RELIGION_CODE, "RELIGION_CODE", "getReligionCode",true));
    fieldMappings.put (PROP_CASTE_CODE, new DbFieldMap (PROP_CASTE_CODE, "CASTE_CODE", "getCasteCode",true));
    fieldMappings.put (PROP_CASTE_CATEGORY_CODE, new DbFieldMap (PROP_CASTE_CATEGORY_CODE, "CASTE_CATEGORY_CODE", "getCasteCategoryCode",true));
    fieldMappings.put (PROP_PERMENT_ADDRESS_1, new DbFieldMap (PROP_PERMENT_ADDRESS_1, "PERMENT_ADDRESS_1", "getPermentAddress1",true));
    fieldMappings.put (PROP_PERMENT_ADDRESS_2, new DbFieldMap (PROP_PERMENT_ADDRESS_2, "PERMENT_ADDRESS_2", "getPermentAddress2",true));
    fieldMappings.put (PROP_PERMENT_CITY, new DbFieldMap (PROP_PERMENT_CITY, "PERMENT_CITY", "getPermentCity",true));
    fieldMappings.put (PROP_PERMENT_TALUKA, new DbFieldMap (PROP_PERMENT_TALUKA, "PERMENT_TALUKA", "getPermentTaluka",true));
    fieldMappings.put (PROP_PERMENT_DISTRICT, new DbFieldMap (PROP_PERMENT_DISTRICT, "PERMENT_DISTRICT", "getPermentDistrict",true));
    fieldMappings.put (PROP_PERMENT_STATE, new DbFieldMap (PROP_PERMENT_STATE, "PERMENT_STATE", "getPermentState",true));
    fieldMappings.put (PROP_PERMENT_PIN_CODE, new DbFieldMap (PROP_PERMENT_PIN_CODE, "PERMENT_PIN_CODE", "getPermentPinCode",true));
    fieldMappings.put (PROP_PERMENT_ZONE, new DbFieldMap (PROP_PERMENT_ZONE, "PERMENT_ZONE", "getPermentZone",true));
    fieldMappings.put (PROP_PERMENT_TEL_NO_1, new DbFieldMap (PROP_PERMENT_TEL_NO_1, "PERMENT_TEL_NO_1", "getPermentTelNo1",true));
    fieldMappings.put (PROP_PERMENT_TEL_NO_2, new DbFieldMap (PROP_PERMENT_TEL_NO_2, "PERMENT_TEL_NO_2", "getPermentTelNo2",true));
    fieldMappings.put (PROP_CORROSP_ADD_1, new DbFieldMap (PROP_CORROSP_ADD_1, "CORROSP_ADD_1", "getCorrospAdd1",true));
    fieldMappings.put (PROP_CORROSP_ADD_2, new DbFieldMap (PROP_CORROSP_ADD_2, "CORROSP_ADD_2", "getCorrospAdd2",true));
    fieldMappings.put (PROP_CORROSP_CITY, new DbFieldMap (PROP_CORROSP_CITY, "CORROSP_CITY", "getCorrospCity",true));
    fieldMappings.put (PROP_CORROSP_TALUKA, new DbFieldMap (PROP_CORROSP_TALUKA, "CORROSP_TALUKA", "getCorrospTaluka",true));
    fieldMappings.put (PROP_CORROSP_DISTRICT, new DbFieldMap (PROP_CORROSP_DISTRICT, "CORROSP_DISTRICT", "getCorrospDistrict",true));
    fieldMappings.put (PROP_CORROSP_STATE, new DbFieldMap (PROP_CORROSP_STATE, "CORROSP_STATE", "getCorrospState",true));
    fieldMappings.put (PROP_CORROSP_PIN_CODE, new DbFieldMap (PROP_CORROSP_PIN_CODE, "CORROSP_PIN_CODE", "getCorrospPinCode",true));
    fieldMappings.put (PROP_CORROSP_ZONE, new DbFieldMap (PROP_CORROSP_ZONE, "CORROSP_ZONE", "getCorrospZone",true));
    fieldMappings.put (PROP_CORROSP_TEL_NO_1, new DbFieldMap (PROP_CORROSP_TEL_NO_1, "CORROSP_TEL_NO_1", "getCorrospTelNo1",true));
    fieldMappings.put (PROP_CORROSP_TEL_NO_2, new DbFieldMap (PROP_CORROSP_TEL_NO_2, "CORROSP_TEL_NO_2", "getCorrospTelNo2",true));
    fieldMappings.put (PROP_JOINING_DATE, new DbFieldMap (PROP_JOINING_DATE, "JOINING_DATE", "getJoiningDate",true));
    fieldMappings.put (PROP_CONFIRMATION_DATE, new DbFieldMap (PROP_CONFIRMATION_DATE, "CONFIRMATION_DATE", "getConfirmationDate",true));
    fieldMappings.put (PROP_DATE_OF_RETIREMENT, new DbFieldMap (PROP_DATE_OF_RETIREMENT, "DATE_OF_RETIREMENT", "getDateOfRetirement",true));
    fieldMappings.put (PROP_EMPLOYEE_STATUS, new DbFieldMap (PROP_EMPLOYEE_STATUS, "EMPLOYEE_STATUS", "getEmployeeStatus",true));
    // The column spelling, not the logical name, is what the database side must match, for example
    // SEX here.
    fieldMappings.put (PROP_SEX, new DbFieldMap (PROP_SEX, "SEX", "getSex",true));
    fieldMappings.put (PROP_PHYSICALY_FIT_UNFIT, new DbFieldMap (PROP_PHYSICALY_FIT_UNFIT, "PHYSICALY_FIT_UNFIT", "getPhysicalyFitUnfit",true));
    fieldMappings.put (PROP_BANK_CODE, new DbFieldMap (PROP_BANK_CODE, "BANK_CODE", "getBankCode",true));
    fieldMappings.put (PROP_BRANCH_CODE, new DbFieldMap (PROP_BRANCH_CODE, "BRANCH_CODE", "getBranchCode",true));
    // AcctType maps to column ACCOUNT_TYPE, so a search on the column name will not find the
    // property by spelling alone.
    fieldMappings.put (PROP_ACCT_TYPE, new DbFieldMap (PROP_ACCT_TYPE, "ACCOUNT_TYPE", "getAcctType",true));
    fieldMappings.put (PROP_SCHEME_CODE, new DbFieldMap (PROP_SCHEME_CODE, "SCHEME_CODE", "getSchemeCode",true));
    // AcctNo maps to column ACCOUNT_NO, following the same Acct-to-ACCOUNT pattern as the entry
    // above.
    fieldMappings.put (PROP_ACCT_NO, new DbFieldMap (PROP_ACCT_NO, "ACCOUNT_NO", "getAcctNo",true));
    // The getter string is "unionMember", with no get prefix, because it matches the boolean
    // accessor declared below as unionMember(). Renaming either one without the other breaks the
    // match.
    fieldMappings.put (PROP_UNION_MEMBER, new DbFieldMap (PROP_UNION_MEMBER, "UNION_MEMBER", "unionMember",true));
    fieldMappings.put (PROP_PROJECTED_INCOME, new DbFieldMap (PROP_PROJECTED_INCOME, "PROJECTED_INCOME", "getProjectedIncome",true));
    fieldMappings.put (PROP_PROJECTED_INCOME_TAX, new DbFieldMap (PROP_PROJECTED_INCOME_TAX, "PROJECTED_INCOME_TAX", "getProjectedIncomeTax",true));
    fieldMappings.put (PROP_BASIC, new DbFieldMap (PROP_BASIC, "BASIC", "getBasic",true));
    fieldMappings.put (PROP_VOL_ADD_PF_AMOUNT, new DbFieldMap (PROP_VOL_ADD_PF_AMOUNT, "VOL_ADD_PF_AMOUNT", "getVolAddPfAmount",true));
    fieldMappings.put (PROP_VOL_ADD_PF_PERCENT, new DbFieldMap (PROP_VOL_ADD_PF_PERCENT, "VOL_ADD_PF_PERCENT", "getVolAddPfPercent",true));
    fieldMappings.put (PROP_INSURANCE_CONTRIB, new DbFieldMap (PROP_INSURANCE_CONTRIB, "INSURANCE_CONTRIB", "getInsuranceContrib",true));
    fieldMappings.put (PROP_INCOME_TAX_PAN_NO, new DbFieldMap (PROP_INCOME_TAX_PAN_NO, "INCOME_TAX_PAN_NO", "getIncomeTaxPanNo",true));
    fieldMappings.put (PROP_PF_ACCOUNT_NUMBER, new DbFieldMap (PROP_PF_ACCOUNT_NUMBER, "PF_ACCOUNT_NUMBER", "getPfAccountNumber",true));
    fieldMappings.put (PROP_PROBATION_PERIOD, new DbFieldMap (PROP_PROBATION_PERIOD, "PROBATION_PERIOD", "getProbationPeriod",true));
    fieldMappings.put (PROP_TRAINING_PERIOD, new DbFieldMap (PROP_TRAINING_PERIOD, "TRAINING_PERIOD", "getTrainingPeriod",true));
    fieldMappings.put (PROP_PF_ENCASHMENT_DATE, new DbFieldMap (PROP_PF_ENCASHMENT_DATE, "PF_ENCASHMENT_DATE", "getPfEncashmentDate",true));
    fieldMappings.put (PROP_PENSION_APPLICATION, new DbFieldMap (PROP_PENSION_APPLICATION, "PENSION_APPLICATION", "getPensionApplication",true));
    fieldMappings.put (PROP_PT_APPLICABLE, new DbFieldMap (PROP_PT_APPLICABLE, "PT_APPLICABLE", "getPtApplicable",true));
    fieldMappings.put (PROP_PENSION_NO, new DbFieldMap (PROP_PENSION_NO, "PENSION_NO", "getPensionNo",true));
    fieldMappings.put (PROP_APPLICATION_FORM_NO, new DbFieldMap (PROP_APPLICATION_FORM_NO, "APPLICATION_FORM_NO", "getApplicationFormNo",true));
    fieldMappings.put (PROP_MEDICAL_REPORT_FLAG, new DbFieldMap (PROP_MEDICAL_REPORT_FLAG, "MEDICAL_REPORT_FLAG", "getMedicalReportFlag",true));
    fieldMappings.put (PROP_PROBATION_DATE, new DbFieldMap (PROP_PROBATION_DATE, "PROBATION_DATE", "getProbationDate",true));
    fieldMappings.put (PROP_BOND_SIGNED_FLAG, new DbFieldMap (PROP_BOND_SIGNED_FLAG, "BOND_SIGNED_FLAG", "getBondSignedFlag",true));
    fieldMappings.put (PROP_BOND_DETAIL, new DbFieldMap (PROP_BOND_DETAIL, "BOND_DETAIL", "getBondDetail",true));
    fieldMappings.put (PROP_BOND_EXPIRY_DATE, new DbFieldMap (PROP_BOND_EXPIRY_DATE, "BOND_EXPIRY_DATE", "getBondExpiryDate",true));
    fieldMappings.put (PROP_LANGUAGE_CODE, new DbFieldMap (PROP_LANGUAGE_CODE, "LANGUAGE_CODE", "getLanguageCode",true));
    fieldMappings.put (PROP_SPEED, new DbFieldMap (PROP_SPEED, "SPEED", "getSpeed",true));
    fieldMappings.put (PROP_GAURANTER, new DbFieldMap (PROP_GAURANTER, "GAURANTER", "getGauranter",true));
    fieldMappings.put (PROP_PAYSHEET_NO, new DbFieldMap (PROP_PAYSHEET_NO, "PAYSHEET_NO", "getPaysheetNo",true));
    fieldMappings.put (PROP_MUSTER_NO, new DbFieldMap (PROP_MUSTER_NO, "MUSTER_NO", "getMusterNo",true));
    // The getter string matches the unprefixed boolean accessor sportsClubMember().
    fieldMappings.put (PROP_SPORTS_CLUB_MEMBER, new DbFieldMap (PROP_SPORTS_CLUB_MEMBER, "SPORTS_CLUB_MEMBER", "sportsClubMember",true));
    // The getter string matches the unprefixed boolean accessor spouseInBnkServic().
    fieldMappings.put (PROP_SPOUSE_IN_BNK_SERVIC, new DbFieldMap (PROP_SPOUSE_IN_BNK_SERVIC, "SPOUSE_IN_BNK_SERVIC", "spouseInBnkServic",true));
    fieldMappings.put (PROP_EMPLOYEE_CODE_SPOUSE, new DbFieldMap (PROP_EMPLOYEE_CODE_SPOUSE, "EMPLOYEE_CODE_SPOUSE", "getEmployeeCodeSpouse",true));
    fieldMappings.put (PROP_LITERATE_ILLERATE, new DbFieldMap (PROP_LITERATE_ILLERATE, "LITERATE_ILLERATE", "getLiterateIllerate",true));
    fieldMappings.put (PROP_EFFECTIVE_DATE, new DbFieldMap (PROP_EFFECTIVE_DATE, "EFFECTIVE_DATE", "getEffectiveDate",true));
    // The getter string matches the boolean accessor stopPaymentFlag(), which has no get prefix.
    fieldMappings.put (PROP_STOP_PAYMENT_FLAG, new DbFieldMap (PROP_STOP_PAYMENT_FLAG, "STOP_PAYMENT_FLAG", "stopPaymentFlag",true));
    fieldMappings.put (PROP_GRATUITY_PROVISION_F, new DbFieldMap (PROP_GRATUITY_PROVISION_F, "GRATUITY_PROVISION_F", "getGratuityProvisionF",true));
    fieldMappings.put (PROP_DATE_OF_LEAVING, new DbFieldMap (PROP_DATE_OF_LEAVING, "DATE_OF_LEAVING", "getDateOfLeaving",true));
    // The getter string matches the boolean accessor incrementFlag(), which has no get prefix.
    fieldMappings.put (PROP_INCREMENT_FLAG, new DbFieldMap (PROP_INCREMENT_FLAG, "INCREMENT_FLAG", "incrementFlag",true));
    fieldMappings.put (PROP_DATE_OF_JOINING_PF, new DbFieldMap (PROP_DATE_OF_JOINING_PF, "DATE_OF_JOINING_PF", "getDateOfJoiningPf",true));
    fieldMappings.put (PROP_LAST_PROMOTION_DATE, new DbFieldMap (PROP_LAST_PROMOTION_DATE, "LAST_PROMOTION_DATE", "getLastPromotionDate",true));
    fieldMappings.put (PROP_DATE_OF_CON_ON_GRADE, new DbFieldMap (PROP_DATE_OF_CON_ON_GRADE, "DATE_OF_CON_ON_GRADE", "getDateOfConOnGrade",true));
    // The getter string matches the boolean accessor statusOnGrade(), which has no get prefix.
    fieldMappings.put (PROP_STATUS_ON_GRADE, new DbFieldMap (PROP_STATUS_ON_GRADE, "STATUS_ON_GRADE", "statusOnGrade",true));
    fieldMappings.put (PROP_DATE_OF_REINSTATMENT, new DbFieldMap (PROP_DATE_OF_REINSTATMENT, "DATE_OF_REINSTATMENT", "getDateOfReinstatment",true));
    fieldMappings.put (PROP_DEPUTED_BANK, new DbFieldMap (PROP_DEPUTED_BANK, "DEPUTED_BANK", "getDeputedBank",true));
    fieldMappings.put (PROP_DEPUTED_BRANCH, new DbFieldMap (PROP_DEPUTED_BRANCH, "DEPUTED_BRANCH", "getDeputedBranch",true));
    fieldMappings.put (PROP_JOINING_DATE_ON_GRAD, new DbFieldMap (PROP_JOINING_DATE_ON_GRAD, "JOINING_DATE_ON_GRAD", "getJoiningDateOnGrad",true));
    fieldMappings.put (PROP_DEPUTED_TO, new DbFieldMap (PROP_DEPUTED_TO, "DEPUTED_TO", "getDeputedTo",true));
    fieldMappings.put (PROP_JOINING_DATE_OF_BRAN, new DbFieldMap (PROP_JOINING_DATE_OF_BRAN, "JOINING_DATE_OF_BRAN", "getJoiningDateOfBran",true));
    fieldMappings.put (PROP_TECHNICAL_STAFF_CODE, new DbFieldMap (PROP_TECHNICAL_STAFF_CODE, "TECHNICAL_STAFF_CODE", "getTechnicalStaffCode",true));
    // AcctInBranch maps to column ACCOUNT_IN_BRANCH, the third Acct property whose column spells
    // out ACCOUNT.
    fieldMappings.put (PROP_ACCT_IN_BRANCH, new DbFieldMap (PROP_ACCT_IN_BRANCH, "ACCOUNT_IN_BRANCH", "getAcctInBranch",true));
    fieldMappings.put (PROP_ADDRESS_3, new DbFieldMap (PROP_ADDRESS_3, "ADDRESS_3", "getAddress3",true));
    fieldMappings.put (PROP_JOINING_DATE_DEPARTM, new DbFieldMap (PROP_JOINING_DATE_DEPARTM, "JOINING_DATE_DEPARTM", "getJoiningDateDepartm",true));
    fieldMappings.put (PROP_QUAL_STATUS, new DbFieldMap (PROP_QUAL_STATUS, "QUAL_STATUS", "getQualStatus",true));
    // The logical name isDeleted maps to column DELETED and getter isDeleted. The backing field is
    // named deleted and the setter setIsDeleted, and neither of those names is held in this table.
    fieldMappings.put (PROP_IS_DELETED, new DbFieldMap (PROP_IS_DELETED, "DELETED", "isDeleted",true));
    fieldMappings.put (PROP_PENSION_SCHEME_JOINING_DATE, new DbFieldMap (PROP_PENSION_SCHEME_JOINING_DATE, "PENSION_SCHEME_JOINING_DATE", "getPensionSchemeJoiningDate",true));
    fieldMappings.put (PROP_PREV_SERVICE_IN_MONTHS, new DbFieldMap (PROP_PREV_SERVICE_IN_MONTHS, "PREV_SERVICE_IN_MONTHS", "getPrevServiceInMonths",true));
    fieldMappings.put (PROP_EMAIL_ID, new DbFieldMap (PROP_EMAIL_ID, "EMAIL_ID", "getEmailId",true));
    fieldMappings.put (PROP_NORMAL_TIMEBOUND, new DbFieldMap (PROP_NORMAL_TIMEBOUND, "NORMAL_TIMEBOUND", "getNormalTimebound",true));
    fieldMappings.put (PROP_SUBURBAN, new DbFieldMap (PROP_SUBURBAN, "SUBURBAN", "getSuburban",true));
    fieldMappings.put (PROP_BLOOD_GROUP, new DbFieldMap (PROP_BLOOD_GROUP, "BLOOD_GROUP", "getBloodGroup",true));
    fieldMappings.put (PROP_CURRENT_JOB_PROFILE, new DbFieldMap (PROP_CURRENT_JOB_PROFILE, "CURRENT_JOB_PROFILE", "getCurrentJobProfile",true));
    fieldMappings.put (PROP_DATE_OF_SUSPENSION, new DbFieldMap (PROP_DATE_OF_SUSPENSION, "DATE_OF_SUSPENSION", "getDateOfSuspension",true));
    fieldMappings.put (PROP_GRADE_PAY, new DbFieldMap (PROP_GRADE_PAY, "GRADE_PAY", "getGradePay",true));
    // Last entry of the table. Any property added after it also lands in the list getLogicalFields
    // returns, and in the reverse map if it is added before that map is first built.
    fieldMappings.put (PROP_BASIC_LIMIT, new DbFieldMap (PROP_BASIC_LIMIT, "BASIC_LIMIT", "getBasicLimit",true));
  }

  // DATAMEMBERS ===================================================================================
  private String orgCode;
  /**
   * String and Date fields start as null. The int, double and boolean fields start at 0, 0.0 and
   * false, so for those types an unset value and a stored zero or false read back the same.
   */
  private String employeeCode;
  private String employeeName;
  private String employeeCategory;
  /**
   * A java.sql.Date reference. The getter returns this same object, not a copy, so a caller that
   * changes it changes this bean.
   */
  private Date dateOfBirth;
  /**
   * The int code fields, this one included, have no null state; code that needs to tell "missing"
   * from 0 cannot do it from this field.
   */
  private int deptCode;
  private int gradeCode;
  private int designationCode;
  private int religionCode;
  private int casteCode;
  private int casteCategoryCode;
  private String permentAddress1;
  private String permentAddress2;
  private String permentCity;
  private String permentTaluka;
  private String permentDistrict;
  private String permentState;
  /**
   * Held as an int, unlike the address and telephone fields around it, which are Strings.
   */
  private int permentPinCode;
  private int permentZone;
  private String permentTelNo1;
  private String permentTelNo2;
  private String corrospAdd1;
  private String corrospAdd2;
  private String corrospCity;
  private String corrospTaluka;
  private String corrospDistrict;
  private String corrospState;
  private int corrospPinCode;
  private int corrospZone;
  private String corrospTelNo1;
  private String corrospTelNo2;
  /**
   * Like the other Date fields, this starts null, and the getter passes null through unchanged.
   */
  private Date joiningDate;
  private Date confirmationDate;
  private Date dateOfRetirement;
  private int employeeStatus;
  private String sex;
  private String physicalyFitUnfit;
  private String bankCode;
  private String branchCode;
  private String acctType;
  private String schemeCode;
  private String acctNo;
  /**
   * Boolean fields such as this one start false. The accessor that reads this one is
   * unionMember(), not a getter with a get or is prefix.
   */
  private boolean unionMember;
  /**
   * The money-like fields are doubles, so values go through binary floating point rather than
   * exact decimal arithmetic.
   */
  private double projectedIncome;
  private double projectedIncomeTax;
  private double basic;
  private double volAddPfAmount;
  /**
   * A double like the amount above. Nothing in this class ties it to VolAddPfAmount or checks its
   * range.
   */
  private double volAddPfPercent;
  private double insuranceContrib;
  private String incomeTaxPanNo;
  private String pfAccountNumber;
  /**
   * A plain int count, with no range check in its setter.
   */
  private int probationPeriod;
  private int trainingPeriod;
  private Date pfEncashmentDate;
  private int pensionApplication;
  private String ptApplicable;
  private String pensionNo;
  private String applicationFormNo;
  private String medicalReportFlag;
  private Date probationDate;
  private String bondSignedFlag;
  private String bondDetail;
  private Date bondExpiryDate;
  private int languageCode;
  private int speed;
  private String gauranter;
  private String paysheetNo;
  private String musterNo;
  private boolean sportsClubMember;
  private boolean spouseInBnkServic;
  private String employeeCodeSpouse;
  private String literateIllerate;
  private Date effectiveDate;
  private boolean stopPaymentFlag;
  private String gratuityProvisionF;
  private Date dateOfLeaving;
  private boolean incrementFlag;
  private Date dateOfJoiningPf;
  private Date lastPromotionDate;
  private Date dateOfConOnGrade;
  private boolean statusOnGrade;
  private Date dateOfReinstatment;
  private String deputedBank;
  private String deputedBranch;
  private Date joiningDateOnGrad;
  private String deputedTo;
  private Date joiningDateOfBran;
  private int technicalStaffCode;
  private String acctInBranch;
  private String address3;
  private Date joiningDateDepartm;
  private String qualStatus;
  /**
   * Backs the isDeleted property. The field name drops the is prefix that the property key, getter
   * and setter keep.
   */
  private boolean deleted;
  private Date pensionSchemeJoiningDate;
  /**
   * A plain int holding a count of months. Nothing here checks its sign or range.
   */
  private int prevServiceInMonths;
  private String emailId;
  private String normalTimebound;
  private String suburban;
  private String bloodGroup;
  private String currentJobProfile;
  private Date dateOfSuspension;
  private double gradePay;
  /**
   * Last backing field. It pairs with the BASIC_LIMIT entry that ends the static table.
   */
  private double basicLimit;

  // CONSTRUCTOR ====================================================
  public EmployeeBase ()
  {
    // With no row set, every field keeps its Java default: null for String and Date, 0 or 0.0 for
    // numbers, false for booleans.
    super();
  }

  public EmployeeBase (RowSet theRowSet)
  {
    // This class does not read the row set itself; it only hands it to the DMPersist constructor.
    super (theRowSet);
  }

  public String[] getPrimaryKeyFields()
  {
    // Returns the shared zero-length array, so a caller looping over key fields does nothing.
    return primaryKeyFields;
  }

  public String getTableName()
  {
    // Returns the same constant for every instance, since it is not read from any per-instance
    // state.
    return TABLE_NAME;
  }

  public String[] getLogicalFields()
  {
    // Copies the key list of fieldMappings into a new String array on every call, so a caller may
    // change the result without touching the static table. The order is whatever getOrderedKeyList
    // gives, with one name per distinct key put in the static block.
    return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
  }

  public String getDbColumnFor (String theFieldName)
  {
    // Looks up the DbFieldMap stored under the logical name and returns its column; "DeptCode"
    // gives "DEPARTMENT_CODE" and "OrgCode" gives "ORGCODE". The name must equal a registered
    // property string exactly. The lookup result is cast and dereferenced with no check, so no
    // null or unknown-name handling happens here.
    return ((DbFieldMap)fieldMappings.get(theFieldName)).getDbColName();
  }

  public boolean isModifiable (String theFieldName)
  {
    // Same lookup as getDbColumnFor, but returns the flag the DbFieldMap reports. Every entry is
    // built with the same trailing true argument.
    return ((DbFieldMap)fieldMappings.get(theFieldName)).isModifiable();
  }

  public String getGetterMethodFor (String theFieldName)
  {
    // Returns the stored accessor name: "OrgCode" gives "getOrgCode", "unionMember" gives
    // "unionMember", and "isDeleted" gives "isDeleted". Each of these names matches a method
    // declared in this class, so a caller holding only the name can find the method here.
    return ((DbFieldMap)fieldMappings.get(theFieldName)).getGetterMethodName();
  }

  public HashMap getReverseMapping()
  {
    // Reads the names through this.getLogicalFields, so an override in a subclass decides which
    // fields enter the map on the first call.
    String[] theFields = this.getLogicalFields();
    String theField;
    String theDbColumn;

      // If an override of getLogicalFields returns null, no map is built and null is returned, and
      // the cache stays unset.
      if (theFields == null)
        return null;

      // Lazy fill. The cache is static, so the first instance to get here fixes the map for every
      // instance, including instances of other subclasses. If two threads both find it null, each
      // builds a map from the same table and the later assignment wins.
      if (reverseMapping == null)
      {
          // Sized to the field count. The map is filled completely in a local variable, so no
          // reader can reach it while it is half built.
          HashMap map = new HashMap (theFields.length);
          for (int t_loop = 0; t_loop < theFields.length; t_loop ++)
          {
              theField = theFields[t_loop];
              // Each column becomes a key pointing back to its logical name; "DeptCode" yields
              // DEPARTMENT_CODE to DeptCode. If two properties shared a column, the later one in
              // the list would replace the earlier one.
              theDbColumn = this.getDbColumnFor (theField);
              map.put (theDbColumn, theField);
          }
          // Publishing through the volatile field comes only after the loop, which is what keeps
          // other threads from seeing a partly filled map.
          reverseMapping = map;
      }
      // Returns the shared map itself, not a copy, so a change made by any caller is seen by every
      // later caller on any instance.
      return reverseMapping;
  }

  // ACCESSOR AND MUTATORS ==================================================
  public String getOrgCode() { return this.orgCode; };
  /**
   * The accessors store and return values as given: no validation, trimming or null check. The
   * setter names are not in the mapping table; only the getter names are.
   */
  public void setOrgCode (String theData) { this.orgCode = theData; }

  /**
   * Returning a String reference is enough here, since Strings cannot be changed through it.
   */
  public String getEmployeeCode() { return this.employeeCode; };
  public void setEmployeeCode (String theData) { this.employeeCode = theData; }

  public String getEmployeeName() { return this.employeeName; };
  public void setEmployeeName (String theData) { this.employeeName = theData; }

  public String getEmployeeCategory() { return this.employeeCategory; };
  public void setEmployeeCategory (String theData) { this.employeeCategory = theData; }

  /**
   * Returns the same java.sql.Date object the setter stored, or null if none was set.
   */
  public Date getDateOfBirth() { return this.dateOfBirth; };
  public void setDateOfBirth (Date theData) { this.dateOfBirth = theData; }

  /**
   * The int getters return 0 when nothing was ever set.
   */
  public int getDeptCode() { return this.deptCode; };
  public void setDeptCode (int theData) { this.deptCode = theData; }

  public int getGradeCode() { return this.gradeCode; };
  public void setGradeCode (int theData) { this.gradeCode = theData; }

  public int getDesignationCode() { return this.designationCode; };
  public void setDesignationCode (int theData) { this.designationCode = theData; }

  public int getReligionCode() { return this.religionCode; };
  public void setReligionCode (int theData) { this.religionCode = theData; }

  public int getCasteCode() { return this.casteCode; };
  public void setCasteCode (int theData) { this.casteCode = theData; }

  public int getCasteCategoryCode() { return this.casteCategoryCode; };
  public void setCasteCategoryCode (int theData) { this.casteCategoryCode = theData; }

  public String getPermentAddress1() { return this.permentAddress1; };
  public void setPermentAddress1 (String theData) { this.permentAddress1 = theData; }

  public String getPermentAddress2() { return this.permentAddress2; };
  public void setPermentAddress2 (String theData) { this.permentAddress2 = theData; }

  public String getPermentCity() { return this.permentCity; };
  public void setPermentCity (String theData) { this.permentCity = theData; }

  public String getPermentTaluka() { return this.permentTaluka; };
  public void setPermentTaluka (String theData) { this.permentTaluka = theData; }

  public String getPermentDistrict() { return this.permentDistrict; };
  public void setPermentDistrict (String theData) { this.permentDistrict = theData; }

  public String getPermentState() { return this.permentState; };
  public void setPermentState (String theData) { this.permentState = theData; }

  /**
   * The getter returns the int as stored, so any formatting of the pin code is left to the caller.
   */
  public int getPermentPinCode() { return this.permentPinCode; };
  public void setPermentPinCode (int theData) { this.permentPinCode = theData; }

  public int getPermentZone() { return this.permentZone; };
  public void setPermentZone (int theData) { this.permentZone = theData; }

  public String getPermentTelNo1() { return this.permentTelNo1; };
  public void setPermentTelNo1 (String theData) { this.permentTelNo1 = theData; }

  public String getPermentTelNo2() { return this.permentTelNo2; };
  public void setPermentTelNo2 (String theData) { this.permentTelNo2 = theData; }

  public String getCorrospAdd1() { return this.corrospAdd1; };
  public void setCorrospAdd1 (String theData) { this.corrospAdd1 = theData; }

  public String getCorrospAdd2() { return this.corrospAdd2; };
  public void setCorrospAdd2 (String theData) { this.corrospAdd2 = theData; }

  public String getCorrospCity() { return this.corrospCity; };
  public void setCorrospCity (String theData) { this.corrospCity = theData; }

  public String getCorrospTaluka() { return this.corrospTaluka; };
  public void setCorrospTaluka (String theData) { this.corrospTaluka = theData; }

  public String getCorrospDistrict() { return this.corrospDistrict; };
  public void setCorrospDistrict (String theData) { this.corrospDistrict = theData; }

  public String getCorrospState() { return this.corrospState; };
  public void setCorrospState (String theData) { this.corrospState = theData; }

  public int getCorrospPinCode() { return this.corrospPinCode; };
  public void setCorrospPinCode (int theData) { this.corrospPinCode = theData; }

  public int getCorrospZone() { return this.corrospZone; };
  public void setCorrospZone (int theData) { this.corrospZone = theData; }

  public String getCorrospTelNo1() { return this.corrospTelNo1; };
  public void setCorrospTelNo1 (String theData) { this.corrospTelNo1 = theData; }

  public String getCorrospTelNo2() { return this.corrospTelNo2; };
  public void setCorrospTelNo2 (String theData) { this.corrospTelNo2 = theData; }

  /**
   * Same pattern as the other Date accessors: the setter keeps the caller's object and the getter
   * hands that object back.
   */
  public Date getJoiningDate() { return this.joiningDate; };
  public void setJoiningDate (Date theData) { this.joiningDate = theData; }

  public Date getConfirmationDate() { return this.confirmationDate; };
  public void setConfirmationDate (Date theData) { this.confirmationDate = theData; }

  public Date getDateOfRetirement() { return this.dateOfRetirement; };
  public void setDateOfRetirement (Date theData) { this.dateOfRetirement = theData; }

  public int getEmployeeStatus() { return this.employeeStatus; };
  public void setEmployeeStatus (int theData) { this.employeeStatus = theData; }

  public String getSex() { return this.sex; };
  public void setSex (String theData) { this.sex = theData; }

  public String getPhysicalyFitUnfit() { return this.physicalyFitUnfit; };
  public void setPhysicalyFitUnfit (String theData) { this.physicalyFitUnfit = theData; }

  public String getBankCode() { return this.bankCode; };
  public void setBankCode (String theData) { this.bankCode = theData; }

  public String getBranchCode() { return this.branchCode; };
  public void setBranchCode (String theData) { this.branchCode = theData; }

  public String getAcctType() { return this.acctType; };
  public void setAcctType (String theData) { this.acctType = theData; }

  public String getSchemeCode() { return this.schemeCode; };
  public void setSchemeCode (String theData) { this.schemeCode = theData; }

  public String getAcctNo() { return this.acctNo; };
  public void setAcctNo (String theData) { this.acctNo = theData; }

  /**
   * A boolean accessor with no get or is prefix. Its name is the getter string registered for
   * UNION_MEMBER, so renaming it means updating that entry too.
   */
  public boolean unionMember() { return this.unionMember; };
  public void setUnionMember (boolean theData) { this.unionMember = theData; }

  /**
   * Returns the stored double unchanged, with no rounding.
   */
  public double getProjectedIncome() { return this.projectedIncome; };
  public void setProjectedIncome (double theData) { this.projectedIncome = theData; }

  public double getProjectedIncomeTax() { return this.projectedIncomeTax; };
  public void setProjectedIncomeTax (double theData) { this.projectedIncomeTax = theData; }

  public double getBasic() { return this.basic; };
  public void setBasic (double theData) { this.basic = theData; }

  public double getVolAddPfAmount() { return this.volAddPfAmount; };
  public void setVolAddPfAmount (double theData) { this.volAddPfAmount = theData; }

  public double getVolAddPfPercent() { return this.volAddPfPercent; };
  public void setVolAddPfPercent (double theData) { this.volAddPfPercent = theData; }

  public double getInsuranceContrib() { return this.insuranceContrib; };
  public void setInsuranceContrib (double theData) { this.insuranceContrib = theData; }

  public String getIncomeTaxPanNo() { return this.incomeTaxPanNo; };
  public void setIncomeTaxPanNo (String theData) { this.incomeTaxPanNo = theData; }

  public String getPfAccountNumber() { return this.pfAccountNumber; };
  public void setPfAccountNumber (String theData) { this.pfAccountNumber = theData; }

  public int getProbationPeriod() { return this.probationPeriod; };
  public void setProbationPeriod (int theData) { this.probationPeriod = theData; }

  public int getTrainingPeriod() { return this.trainingPeriod; };
  public void setTrainingPeriod (int theData) { this.trainingPeriod = theData; }

  public Date getPfEncashmentDate() { return this.pfEncashmentDate; };
  public void setPfEncashmentDate (Date theData) { this.pfEncashmentDate = theData; }

  public int getPensionApplication() { return this.pensionApplication; };
  public void setPensionApplication (int theData) { this.pensionApplication = theData; }

  public String getPtApplicable() { return this.ptApplicable; };
  public void setPtApplicable (String theData) { this.ptApplicable = theData; }

  public String getPensionNo() { return this.pensionNo; };
  public void setPensionNo (String theData) { this.pensionNo = theData; }

  public String getApplicationFormNo() { return this.applicationFormNo; };
  public void setApplicationFormNo (String theData) { this.applicationFormNo = theData; }

  public String getMedicalReportFlag() { return this.medicalReportFlag; };
  public void setMedicalReportFlag (String theData) { this.medicalReportFlag = theData; }

  public Date getProbationDate() { return this.probationDate; };
  public void setProbationDate (Date theData) { this.probationDate = theData; }

  public String getBondSignedFlag() { return this.bondSignedFlag; };
  public void setBondSignedFlag (String theData) { this.bondSignedFlag = theData; }

  public String getBondDetail() { return this.bondDetail; };
  public void setBondDetail (String theData) { this.bondDetail = theData; }

  public Date getBondExpiryDate() { return this.bondExpiryDate; };
  public void setBondExpiryDate (Date theData) { this.bondExpiryDate = theData; }

  public int getLanguageCode() { return this.languageCode; };
  public void setLanguageCode (int theData) { this.languageCode = theData; }

  public int getSpeed() { return this.speed; };
  public void setSpeed (int theData) { this.speed = theData; }

  public String getGauranter() { return this.gauranter; };
  public void setGauranter (String theData) { this.gauranter = theData; }

  public String getPaysheetNo() { return this.paysheetNo; };
  public void setPaysheetNo (String theData) { this.paysheetNo = theData; }

  public String getMusterNo() { return this.musterNo; };
  public void setMusterNo (String theData) { this.musterNo = theData; }

  /**
   * The getter name is registered without a prefix in the static table, matching this method.
   */
  public boolean sportsClubMember() { return this.sportsClubMember; };
  public void setSportsClubMember (boolean theData) { this.sportsClubMember = theData; }

  /**
   * Registered in the static table under this exact unprefixed name.
   */
  public boolean spouseInBnkServic() { return this.spouseInBnkServic; };
  public void setSpouseInBnkServic (boolean theData) { this.spouseInBnkServic = theData; }

  public String getEmployeeCodeSpouse() { return this.employeeCodeSpouse; };
  public void setEmployeeCodeSpouse (String theData) { this.employeeCodeSpouse = theData; }

  public String getLiterateIllerate() { return this.literateIllerate; };
  public void setLiterateIllerate (String theData) { this.literateIllerate = theData; }

  public Date getEffectiveDate() { return this.effectiveDate; };
  public void setEffectiveDate (Date theData) { this.effectiveDate = theData; }

  /**
   * Registered in the static table under this exact unprefixed name.
   */
  public boolean stopPaymentFlag() { return this.stopPaymentFlag; };
  public void setStopPaymentFlag (boolean theData) { this.stopPaymentFlag = theData; }

  public String getGratuityProvisionF() { return this.gratuityProvisionF; };
  public void setGratuityProvisionF (String theData) { this.gratuityProvisionF = theData; }

  public Date getDateOfLeaving() { return this.dateOfLeaving; };
  public void setDateOfLeaving (Date theData) { this.dateOfLeaving = theData; }

  /**
   * Registered in the static table under this exact unprefixed name.
   */
  public boolean incrementFlag() { return this.incrementFlag; };
  public void setIncrementFlag (boolean theData) { this.incrementFlag = theData; }

  public Date getDateOfJoiningPf() { return this.dateOfJoiningPf; };
  public void setDateOfJoiningPf (Date theData) { this.dateOfJoiningPf = theData; }

  public Date getLastPromotionDate() { return this.lastPromotionDate; };
  public void setLastPromotionDate (Date theData) { this.lastPromotionDate = theData; }

  public Date getDateOfConOnGrade() { return this.dateOfConOnGrade; };
  public void setDateOfConOnGrade (Date theData) { this.dateOfConOnGrade = theData; }

  /**
   * Registered in the static table under this exact unprefixed name.
   */
  public boolean statusOnGrade() { return this.statusOnGrade; };
  public void setStatusOnGrade (boolean theData) { this.statusOnGrade = theData; }

  public Date getDateOfReinstatment() { return this.dateOfReinstatment; };
  public void setDateOfReinstatment (Date theData) { this.dateOfReinstatment = theData; }

  public String getDeputedBank() { return this.deputedBank; };
  public void setDeputedBank (String theData) { this.deputedBank = theData; }

  public String getDeputedBranch() { return this.deputedBranch; };
  public void setDeputedBranch (String theData) { this.deputedBranch = theData; }

  public Date getJoiningDateOnGrad() { return this.joiningDateOnGrad; };
  public void setJoiningDateOnGrad (Date theData) { this.joiningDateOnGrad = theData; }

  public String getDeputedTo() { return this.deputedTo; };
  public void setDeputedTo (String theData) { this.deputedTo = theData; }

  public Date getJoiningDateOfBran() { return this.joiningDateOfBran; };
  public void setJoiningDateOfBran (Date theData) { this.joiningDateOfBran = theData; }

  public int getTechnicalStaffCode() { return this.technicalStaffCode; };
  public void setTechnicalStaffCode (int theData) { this.technicalStaffCode = theData; }

  public String getAcctInBranch() { return this.acctInBranch; };
  public void setAcctInBranch (String theData) { this.acctInBranch = theData; }

  public String getAddress3() { return this.address3; };
  public void setAddress3 (String theData) { this.address3 = theData; }

  public Date getJoiningDateDepartm() { return this.joiningDateDepartm; };
  public void setJoiningDateDepartm (Date theData) { this.joiningDateDepartm = theData; }

  public String getQualStatus() { return this.qualStatus; };
  public void setQualStatus (String theData) { this.qualStatus = theData; }

  /**
   * Reads the field deleted and is the getter registered for column DELETED. The matching setter
   * is setIsDeleted, not setDeleted.
   */
  public boolean isDeleted() { return this.deleted; };
  public void setIsDeleted (boolean theData) { this.deleted = theData; }

  public Date getPensionSchemeJoiningDate() { return this.pensionSchemeJoiningDate; };
  public void setPensionSchemeJoiningDate (Date theData) { this.pensionSchemeJoiningDate = theData; }

  /**
   * A plain int in months, returned as stored.
   */
  public int getPrevServiceInMonths() { return this.prevServiceInMonths; };
  public void setPrevServiceInMonths (int theData) { this.prevServiceInMonths = theData; }

  public String getEmailId() { return this.emailId; };
  public void setEmailId (String theData) { this.emailId = theData; }

  public String getNormalTimebound() { return this.normalTimebound; };
  public void setNormalTimebound (String theData) { this.normalTimebound = theData; }

  public String getSuburban() { return this.suburban; };
  public void setSuburban (String theData) { this.suburban = theData; }

  public String getBloodGroup() { return this.bloodGroup; };
  public void setBloodGroup (String theData) { this.bloodGroup = theData; }

  public String getCurrentJobProfile() { return this.currentJobProfile; };
  public void setCurrentJobProfile (String theData) { this.currentJobProfile = theData; }

  public Date getDateOfSuspension() { return this.dateOfSuspension; };
  public void setDateOfSuspension (Date theData) { this.dateOfSuspension = theData; }

  /**
   * The double accessors here, like those above, neither round nor check range.
   */
  public double getGradePay() { return this.gradePay; };
  public void setGradePay (double theData) { this.gradePay = theData; }

  /**
   * Last accessor pair, matching the BASIC_LIMIT entry that ends the mapping table.
   */
  public double getBasicLimit() { return this.basicLimit; };
  public void setBasicLimit (double theData) { this.basicLimit = theData; }
}
