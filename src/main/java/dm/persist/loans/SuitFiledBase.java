/*
 * Holds one row of the SUITFILEDDETAILS table as a persistent object and describes that table to
 * its DMPersist superclass. A static block registers 25 logical properties in a field map shared
 * by all instances, each with its database column, the name of its getter and whether it may be
 * modified. Every lookup method here reads that map. Only AcctIsn and SuitNo, which form the
 * primary key, are registered as not modifiable. The reverse column-to-property map is built
 * lazily from the same field map on the first call and then reused by every instance.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Object version of the table definition for Table SUITFILEDDETAILS
 *
 * @see DMPersist
 *
 */

public abstract class SuitFiledBase extends DMPersist
{
  /**
   * Mapping to DB information
   */
  private static DmHashArray fieldMap = new DmHashArray();



  /**
   * Mapping from DB COLUMN NAME to logical attribute names
   */
  private static volatile HashMap reverseMapping = null;



  /**
   * Returned by getTableName for every instance, so all objects of this class and its subclasses
   * map to this one table.
   */
  public static final String TABLE_NAME = "SUITFILEDDETAILS";

  // The attribute names
  public static final String PROP_BANK                      = "Bank";
  /**
   * These strings are the keys of the field map and the values stored in the reverse mapping;
   * callers pass them to getDbColumnFor, isModifiable and getGetterMethodFor.
   */
  public static final String PROP_BRANCH                    = "Branch";
  public static final String PROP_MODULE                    = "Module";
  public static final String PROP_SCHEME                    = "Scheme";
  public static final String PROP_ACCT_NO                   = "AcctNo";
  public static final String PROP_ACCT_ISN                  = "AcctIsn";
  public static final String PROP_SUIT_NO                   = "SuitNo";
  public static final String PROP_SUIT_FILED_DATE           = "SuitFiledDate";
  public static final String PROP_SUIT_AMOUNT               = "SuitAmount";
  public static final String PROP_COURT_NAME                = "CourtName";
  public static final String PROP_ADDR1                     = "Addr1";
  public static final String PROP_ADDR2                     = "Addr2";
  public static final String PROP_ADDR3                     = "Addr3";
  public static final String PROP_CITY                      = "City";
  public static final String PROP_PIN                       = "Pin";
  public static final String PROP_BANK_LAWYER               = "BankLawyer";
  public static final String PROP_SUIT_JURISDICATION        = "SuitJurisdication";
  public static final String PROP_SUIT_TRANSFERING_DATE     = "SuitTransferingDate";
  public static final String PROP_REMARKS                   = "Remarks";
  public static final String PROP_CRIMINAL_PRECEDING        = "CriminalPreceding";
  /**
   * This logical name starts with a lower-case is, unlike the others, and callers must use it
   * exactly as written because it is the map key.
   */
  public static final String PROP_IS_CASE_AWARDS_TO_BANK    = "isCaseAwardsToBank";
  public static final String PROP_AWARD_AMOUNT              = "AwardAmount";
  public static final String PROP_AWARD_REMARKS             = "AwardRemarks";
  public static final String PROP_OPERATOR_ID               = "OperatorId";
  public static final String PROP_OFFICER_ID                = "OfficerId";

  /**
   * Runs once at class load, before any instance exists. Each DbFieldMap takes the property name,
   * the column name, the getter name and the modifiable flag, in that order.
   */
  static
  {
    fieldMap.put(PROP_BANK                  , new DbFieldMap(PROP_BANK                  , "BANK"                , "getBank"               , true));
    fieldMap.put(PROP_BRANCH                , new DbFieldMap(PROP_BRANCH                , "BRANCH"              , "getBranch"             , true));
    fieldMap.put(PROP_MODULE                , new DbFieldMap(PROP_MODULE                , "MODULE"              , "getModule"             , true));
    fieldMap.put(PROP_SCHEME                , new DbFieldMap(PROP_SCHEME                , "SCHEME"              , "getScheme"             , true));
    fieldMap.put(PROP_ACCT_NO               , new DbFieldMap(PROP_ACCT_NO               , "ACCOUNTNO"           , "getAcctNo"             , true));
    // AcctIsn and SuitNo are the only entries registered with false, matching primaryKeyFields, so
    // key columns are reported as not modifiable.
    fieldMap.put(PROP_ACCT_ISN              , new DbFieldMap(PROP_ACCT_ISN              , "ACCOUNTISN"          , "getAcctIsn"            , false));
    fieldMap.put(PROP_SUIT_NO               , new DbFieldMap(PROP_SUIT_NO               , "SUITNO"              , "getSuitNo"             , false));
    fieldMap.put(PROP_SUIT_FILED_DATE       , new DbFieldMap(PROP_SUIT_FILED_DATE       , "SUITFILEDDATE"       , "getSuitFiledDate"      , true));
    fieldMap.put(PROP_SUIT_AMOUNT           , new DbFieldMap(PROP_SUIT_AMOUNT           , "SUITAMOUNT"          , "getSuitAmount"         , true));
    fieldMap.put(PROP_COURT_NAME            , new DbFieldMap(PROP_COURT_NAME            , "COURTNAME"           , "getCourtName"          , true));
    fieldMap.put(PROP_ADDR1                 , new DbFieldMap(PROP_ADDR1                 , "ADDRESS1"            , "getAddr1"              , true));
    fieldMap.put(PROP_ADDR2                 , new DbFieldMap(PROP_ADDR2                 , "ADDRESS2"            , "getAddr2"              , true));
    fieldMap.put(PROP_ADDR3                 , new DbFieldMap(PROP_ADDR3                 , "ADDRESS3"            , "getAddr3"              , true));
    fieldMap.put(PROP_CITY                  , new DbFieldMap(PROP_CITY                  , "CITY"                , "getCity"               , true));
    fieldMap.put(PROP_PIN                   , new DbFieldMap(PROP_PIN                   , "PIN"                 , "getPin"                , true));
    fieldMap.put(PROP_BANK_LAWYER           , new DbFieldMap(PROP_BANK_LAWYER           , "BANKLAWYER"          , "getBankLawyer"         , true));
    fieldMap.put(PROP_SUIT_JURISDICATION    , new DbFieldMap(PROP_SUIT_JURISDICATION    , "SUITJURISDICATION"   , "getSuitJurisdication"  , true));
    // The column name does not follow the property name here, so code must resolve it through
    // getDbColumnFor rather than derive it from the property.
    fieldMap.put(PROP_SUIT_TRANSFERING_DATE , new DbFieldMap(PROP_SUIT_TRANSFERING_DATE , "SUITNXTHRNGDATE"     , "getSuitTransferingDate", true));
    fieldMap.put(PROP_REMARKS               , new DbFieldMap(PROP_REMARKS               , "REMARKS"             , "getRemarks"            , true));
    fieldMap.put(PROP_CRIMINAL_PRECEDING    , new DbFieldMap(PROP_CRIMINAL_PRECEDING    , "CRMNLPRCDNG"         , "getCriminalPreceding"  , true));
    // The recorded getter is isCaseAwardsToBank, the boolean accessor below, not a get-prefixed
    // name; because only the string is stored, it has to change together with that method's name.
    fieldMap.put(PROP_IS_CASE_AWARDS_TO_BANK, new DbFieldMap(PROP_IS_CASE_AWARDS_TO_BANK, "CASEAWARDSTOBANK"    , "isCaseAwardsToBank"    , true));
    fieldMap.put(PROP_AWARD_AMOUNT          , new DbFieldMap(PROP_AWARD_AMOUNT          , "AWARDAMOUNT"         , "getAwardAmount"        , true));
    fieldMap.put(PROP_AWARD_REMARKS         , new DbFieldMap(PROP_AWARD_REMARKS         , "AWARDREMARKS"        , "getAwardRemarks"       , true));
    fieldMap.put(PROP_OPERATOR_ID           , new DbFieldMap(PROP_OPERATOR_ID           , "OPERATORID"          , "getOperatorId"         , true));
    fieldMap.put(PROP_OFFICER_ID            , new DbFieldMap(PROP_OFFICER_ID            , "OFFICERID"           , "getOfficerId"          , true));
  }

  /**
   * Rows are told apart by the pair, so the same AcctIsn may appear with different SuitNo values.
   */
  private final static String[] primaryKeyFields =
    new String[]
    {
      PROP_ACCT_ISN,
      PROP_SUIT_NO,
    };

  // attributes
  private String bank;
  private String branch;
  private String module;
  private String scheme;
  private String acctNo;
  /**
   * A primitive, so a new object reports 0 until a value is set.
   */
  private long acctIsn;
  private String suitNo;
  private Date suitFiledDate;
  private double suitAmount;
  private String courtName;
  private String addr1;
  private String addr2;
  private String addr3;
  private String city;
  private String pin;
  private String bankLawyer;
  private String suitJurisdication;
  private Date suitTransferingDate;
  private String remarks;
  private String criminalPreceding;
  /**
   * Defaults to false; read through isCaseAwardsToBank and written through setIsCaseAwardsToBank.
   */
  private boolean caseAwardsToBank;
  private double awardAmount;
  private String awardRemarks;
  private String operatorId;
  private String officerId;


  /**
   * Creates an empty record: String and Date fields start as null, numeric fields at zero and the
   * award flag at false.
   */
  public SuitFiledBase()
  {
    super();
  }

  /**
   * Hands the row set to DMPersist; this class adds no reading of its own.
   */
  public SuitFiledBase(RowSet rs)
  {
    super(rs);
  }

  /**
   * Returns the shared static array itself rather than a copy, so changing an element changes the
   * key for every instance.
   */
  public String[] getPrimaryKeyFields()
  {
    return primaryKeyFields;
  }

  public String getTableName()
  {
    return TABLE_NAME;
  }

  /**
   * Builds a new String array from the field map's ordered key list on each call;
   * getReverseMapping walks this array.
   */
  public String[] getLogicalFields()
  {
    return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
  }

  /**
   * The property must be one of the registered PROP_ names; for example PROP_ADDR1 yields ADDRESS1
   * and PROP_SUIT_TRANSFERING_DATE yields SUITNXTHRNGDATE.
   */
  public String getDbColumnFor(String property)
  {
    return ((DbFieldMap) fieldMap.get(property)).getDbColName();
  }

  /**
   * Reads the flag set in the static block, so AcctIsn and SuitNo answer false and every other
   * property answers true.
   */
  public boolean isModifiable(String property)
  {
    return ((DbFieldMap) fieldMap.get(property)).isModifiable();
  }

  /**
   * Returns the accessor name as text, for example getSuitTransferingDate for
   * PROP_SUIT_TRANSFERING_DATE and isCaseAwardsToBank for the award flag.
   */
  public String getGetterMethodFor(String property)
  {
    return ((DbFieldMap) fieldMap.get(property)).getGetterMethodName();
  }


  /**
   * The map is filled in a local variable and assigned to the volatile field only once it is
   * complete, so a reader of the field does not see it while it is still being filled. With 25
   * distinct columns it holds 25 entries; for example SUITNXTHRNGDATE maps to SuitTransferingDate.
   */
  public HashMap getReverseMapping()
  {
    String[] fields = getLogicalFields();
    String prop;
    String col;

    if (fields == null)
      return null;

    if (reverseMapping == null)
    {
      HashMap map = new HashMap(fields.length);
      for (int i = 0; i < fields.length; i++)
      {
        prop = fields[i];
        col = getDbColumnFor(prop);

        // If a column were listed twice, only the last property would be kept, since HashMap.put
        // replaces the value; each column in the static block is distinct.
        map.put(col, prop);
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

  public String getModule()
  {
    return module;
  }

  public void setModule(String module)
  {
    this.module = module;
  }

  public String getScheme()
  {
    return scheme;
  }

  public void setScheme(String scheme)
  {
    this.scheme = scheme;
  }

  public String getAcctNo()
  {
    return acctNo;
  }

  public void setAcctNo(String acctNo)
  {
    this.acctNo = acctNo;
  }

  public long getAcctIsn()
  {
    return acctIsn;
  }

  public void setAcctIsn(long acctIsn)
  {
    this.acctIsn = acctIsn;
  }

  public String getSuitNo()
  {
    return suitNo;
  }

  public void setSuitNo(String suitNo)
  {
    this.suitNo = suitNo;
  }

  /**
   * Returns null when no filing date has been set.
   */
  public Date getSuitFiledDate()
  {
    return suitFiledDate;
  }

  public void setSuitFiledDate(Date suitFiledDate)
  {
    this.suitFiledDate = suitFiledDate;
  }

  /**
   * A primitive double, so an unset amount reads 0.0 rather than null and cannot be told apart
   * from a suit amount of zero.
   */
  public double getSuitAmount()
  {
    return suitAmount;
  }

  public void setSuitAmount(double suitAmount)
  {
    this.suitAmount = suitAmount;
  }

  public String getCourtName()
  {
    return courtName;
  }

  public void setCourtName(String courtName)
  {
    this.courtName = courtName;
  }

  public String getAddr1()
  {
    return addr1;
  }

  public void setAddr1(String addr1)
  {
    this.addr1 = addr1;
  }

  public String getAddr2()
  {
    return addr2;
  }

  public void setAddr2(String addr2)
  {
    this.addr2 = addr2;
  }

  public String getAddr3()
  {
    return addr3;
  }

  public void setAddr3(String addr3)
  {
    this.addr3 = addr3;
  }

  public String getCity()
  {
    return city;
  }

  public void setCity(String city)
  {
    this.city = city;
  }

  public String getPin()
  {
    return pin;
  }

  public void setPin(String pin)
  {
    this.pin = pin;
  }

  public String getBankLawyer()
  {
    return bankLawyer;
  }

  public void setBankLawyer(String bankLawyer)
  {
    this.bankLawyer = bankLawyer;
  }

  /**
   * This accessor's spelling matches the getter name registered for PROP_SUIT_JURISDICATION, so
   * the two must be renamed together.
   */
  public String getSuitJurisdication()
  {
    return suitJurisdication;
  }

  public void setSuitJurisdication(String suitJurisdication)
  {
    this.suitJurisdication = suitJurisdication;
  }

  public Date getSuitTransferingDate()
  {
    return suitTransferingDate;
  }

  public void setSuitTransferingDate(Date suitTransferingDate)
  {
    this.suitTransferingDate = suitTransferingDate;
  }

  public String getRemarks()
  {
    return remarks;
  }

  public void setRemarks(String remarks)
  {
    this.remarks = remarks;
  }

  public String getCriminalPreceding()
  {
    return criminalPreceding;
  }

  public void setCriminalPreceding(String criminalPreceding)
  {
    this.criminalPreceding = criminalPreceding;
  }

  public boolean isCaseAwardsToBank()
  {
    return caseAwardsToBank;
  }

  /**
   * The setter name keeps the Is of the logical property while the getter is isCaseAwardsToBank;
   * both work on the same field.
   */
  public void setIsCaseAwardsToBank(boolean caseAwardsToBank)
  {
    this.caseAwardsToBank = caseAwardsToBank;
  }

  /**
   * Like suitAmount, a primitive double that reads 0.0 until an award amount is set.
   */
  public double getAwardAmount()
  {
    return awardAmount;
  }

  public void setAwardAmount(double awardAmount)
  {
    this.awardAmount = awardAmount;
  }

  public String getAwardRemarks()
  {
    return awardRemarks;
  }

  public void setAwardRemarks(String awardRemarks)
  {
    this.awardRemarks = awardRemarks;
  }

  public String getOperatorId()
  {
    return operatorId;
  }

  public void setOperatorId(String operatorId)
  {
    this.operatorId = operatorId;
  }

  public String getOfficerId()
  {
    return officerId;
  }

  public void setOfficerId(String officerId)
  {
    this.officerId = officerId;
  }
}
