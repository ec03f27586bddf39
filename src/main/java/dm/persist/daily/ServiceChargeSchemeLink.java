package dm.persist.daily;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent row of SCHARGESSCHEMELNK. It is keyed by bank, branch, module, scheme and service
 * charge code. It holds where a service charge and its penal interest are posted: module, scheme,
 * account number and account ISN for each.
 */
public class ServiceChargeSchemeLink
    extends MaintainablePO {

  /**
   * Shared by all instances and filled once by the static block below. The key order it keeps is
   * the order that getLogicalFields reports.
   */
  private static DmHashArray fieldMappings = new DmHashArray();
  /**
   * Built by getReverseMapping on its first call, then reused by every instance.
   */
  private static volatile HashMap reverseMapping = null;

  public static final String TABLE_NAME = "SCHARGESSCHEMELNK";

  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_MODULE = "Module";
  public static final String PROP_SCHEME = "Scheme";
  public static final String PROP_SERCHARGE_CODE = "SerchargeCode";
  public static final String PROP_SERCHARGE_POST_MODULE = "SerchargePostModule";
  public static final String PROP_SERCHARGE_POST_SCHEME = "SerchargePostScheme";
  public static final String PROP_SERCHARGE_POST_ACCT_NO = "SerchargePostAcctNo";
  public static final String PROP_SERCHARGE_POST_ACCT_ISN =
      "SerchargePostAcctIsn";
  public static final String PROP_PENAL_INTEREST_POST_MODULE =
      "PenalInterestPostModule";
  public static final String PROP_PENAL_INTEREST_POST_SCHEME =
      "PenalInterestPostScheme";
  public static final String PROP_PENAL_INTEREST_POST_ACCT_NO =
      "PenalInterestPostAcctNo";
  public static final String PROP_PENAL_INTEREST_POST_ACCT_ISN =
      "PenalInterestPostAcctIsn";

  /**
   * Every name here must also be a key in fieldMappings, and each of them is mapped as not
   * modifiable.
   */
  private static final String[] primaryKeyFieldNames = new String[] {
      PROP_BANK, PROP_BRANCH, PROP_MODULE, PROP_SCHEME, PROP_SERCHARGE_CODE};
  private String bank;
  private String branch;
  private String module;
  private String scheme;
  private String serchargeCode;
  private String serchargePostModule;
  private String serchargePostScheme;
  private String serchargePostAcctNo;
  /**
   * Stays 0 until set, as does penalInterestPostAcctIsn.
   */
  private long serchargePostAcctIsn;
  private String penalInterestPostModule;
  private String penalInterestPostScheme;
  private String penalInterestPostAcctNo;
  private long penalInterestPostAcctIsn;

  static {
    // Each entry ties a logical name to its column and to the name of its getter, given as a
    // string. Renaming a getter without changing this string is not caught by the compiler. The
    // last argument is false for the five key columns and true for the posting columns.
    fieldMappings.put(PROP_BANK,
                      new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
    fieldMappings.put(PROP_BRANCH,
                      new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
    fieldMappings.put(PROP_MODULE,
                      new DbFieldMap(PROP_MODULE, "MODULE", "getModule", false));
    fieldMappings.put(PROP_SCHEME,
                      new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", false));
    // The logical name SerchargeCode maps to column SCHARGECODE, so logical and column names
    // differ here and in every posting entry below.
    fieldMappings.put(PROP_SERCHARGE_CODE,
                      new DbFieldMap(PROP_SERCHARGE_CODE, "SCHARGECODE",
                                     "getSerchargeCode", false));
    fieldMappings.put(PROP_SERCHARGE_POST_MODULE,
                      new DbFieldMap(PROP_SERCHARGE_POST_MODULE,
                                     "SCHARGEPOSTMODULE",
                                     "getSerchargePostModule", true));
    fieldMappings.put(PROP_SERCHARGE_POST_SCHEME,
                      new DbFieldMap(PROP_SERCHARGE_POST_SCHEME,
                                     "SCHARGEPOSTSCHEME",
                                     "getSerchargePostScheme", true));
    fieldMappings.put(PROP_SERCHARGE_POST_ACCT_NO,
                      new DbFieldMap(PROP_SERCHARGE_POST_ACCT_NO,
                                     "SCHARGEPOSTACCTNO",
                                     "getSerchargePostAcctNo", true));
    fieldMappings.put(PROP_SERCHARGE_POST_ACCT_ISN,
                      new DbFieldMap(PROP_SERCHARGE_POST_ACCT_ISN,
                                     "SCHARGEPOSTACCTISN",
                                     "getSerchargePostAcctIsn", true));
    fieldMappings.put(PROP_PENAL_INTEREST_POST_MODULE,
                      new DbFieldMap(PROP_PENAL_INTEREST_POST_MODULE,
                                     "PENINTPOSTMODULE",
                                     "getPenalInterestPostModule", true));
    fieldMappings.put(PROP_PENAL_INTEREST_POST_SCHEME,
                      new DbFieldMap(PROP_PENAL_INTEREST_POST_SCHEME,
                                     "PENINTPOSTSCHEME",
                                     "getPenalInterestPostScheme", true));
    fieldMappings.put(PROP_PENAL_INTEREST_POST_ACCT_NO,
                      new DbFieldMap(PROP_PENAL_INTEREST_POST_ACCT_NO,
                                     "PENINTPOSTACCTNO",
                                     "getPenalInterestPostAcctNo", true));
    fieldMappings.put(PROP_PENAL_INTEREST_POST_ACCT_ISN,
                      new DbFieldMap(PROP_PENAL_INTEREST_POST_ACCT_ISN,
                                     "PENINTPOSTACCTISN",
                                     "getPenalInterestPostAcctIsn", true));
  }

  public ServiceChargeSchemeLink() {
  }

  /**
   * Primary Key fields for the DB Table.
   * @return String[]
   */
  public String[] getPrimaryKeyFields() {
    // This returns the shared static array itself, not a copy. A caller that writes into it
    // changes the key list for every instance.
    return primaryKeyFieldNames;
  }

  /**
   * Returns the table name.
   * @return String
   */
  public String getTableName() {
    return TABLE_NAME;
  }

  /**
   * Returns the logical field names.
   * @return String[]
   */
  public String[] getLogicalFields() {
    // Returns a new array on each call, with 13 names in the order fieldMappings keeps.
    return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
  }

  /**
   * Returns database column name for a logical field name.
   * @param logicalProperty String
   * @return String
   */
  public String getDbColumnFor(String logicalProperty) {
    // logicalProperty must be one of the PROP_ constants registered in the static block. For
    // example, "SerchargePostAcctIsn" gives "SCHARGEPOSTACCTISN".
    return ( (DbFieldMap) fieldMappings.get(logicalProperty)).getDbColName();
  }

  /**
   * Returns whether field is modifiable or not.
   * @param logicalProperty String
   * @return boolean
   */
  public boolean isModifiable(String logicalProperty) {
    // Same precondition as getDbColumnFor: logicalProperty must be registered in the static block.
    return ( (DbFieldMap) fieldMappings.get(logicalProperty)).isModifiable();
  }

  /**
   * Returns the get method for a logical field name.
   * @return String
   */
  public String getGetterMethodFor(String logicalProperty) {
    // Returns a method name as a string, such as "getSerchargePostModule", not the field value.
    return ( (DbFieldMap) fieldMappings.get(logicalProperty)).
        getGetterMethodName();
  }

  /**
   * Returns the reverse mapping of db col name to logical name of the object.
   * @return HashMap
   */
  public HashMap getReverseMapping() {
    // The field list is read first, so a null list returns null before the cache is touched.
    String[] lFields = getLogicalFields();
    if (null == lFields) {
      return null;
    }
    if (null == reverseMapping) {
      // Column names must stay distinct, because a repeated column keeps only the logical name put
      // last. For example, "PENINTPOSTACCTNO" maps to "PenalInterestPostAcctNo".
      HashMap map = new HashMap(lFields.length);
      String fieldName;
      for (int i = 0; i < lFields.length; i++) {
        fieldName = lFields[i];
        String dbColName = getDbColumnFor(fieldName);
        map.put(dbColName, fieldName);
      }
      reverseMapping = map;
    }
    return reverseMapping;
  }

  /**
   * Passes rs to the superclass; this class adds no setup of its own.
   */
  public ServiceChargeSchemeLink(RowSet rs) {
    super(rs);
  }

  /**
   * Returns the bank.
   * @return String
   */
  public String getBank() {
    return bank;
  }

  /**
   * Sets the bank.
   * @param bank The bank to set
   */
  public void setBank(String bank) {
    this.bank = bank;
  }

  /**
   * Returns the branch.
   * @return String
   */
  public String getBranch() {
    return branch;
  }

  /**
   * Sets the branch.
   * @param branch The branch to set
   */
  public void setBranch(String branch) {
    this.branch = branch;
  }

  /**
   * Returns the module.
   * @return String
   */
  public String getModule() {
    return module;
  }

  /**
   * Sets the module.
   * @param module The module to set
   */
  public void setModule(String module) {
    this.module = module;
  }

  /**
   * Returns the scheme.
   * @return String
   */
  public String getScheme() {
    return scheme;
  }

  /**
   * Sets the scheme.
   * @param scheme The scheme to set
   */
  public void setScheme(String scheme) {
    this.scheme = scheme;
  }

  /**
   * Returns the serchargeCode.
   * @return String
   */
  public String getSerchargeCode() {
    return serchargeCode;
  }

  /**
   * Sets the serchargeCode.
   * @param serchargeCode The serchargeCode to set
   */
  public void setSerchargeCode(String serchargeCode) {
    this.serchargeCode = serchargeCode;
  }

  /**
   * Returns the serchargePostModule.
   * @return String
   */
  public String getSerchargePostModule() {
    return serchargePostModule;
  }

  /**
   * Sets the serchargePostModule.
   * @param serchargePostModule The serchargePostModule to set
   */
  public void setSerchargePostModule(String serchargePostModule) {
    this.serchargePostModule = serchargePostModule;
  }

  /**
   * Returns the serchargePostScheme.
   * @return String
   */
  public String getSerchargePostScheme() {
    return serchargePostScheme;
  }

  /**
   * Sets the serchargePostScheme.
   * @param serchargePostScheme The serchargePostScheme to set
   */
  public void setSerchargePostScheme(String serchargePostScheme) {
    this.serchargePostScheme = serchargePostScheme;
  }

  /**
   * Returns the serchargePostAcctNo.
   * @return String
   */
  public String getSerchargePostAcctNo() {
    return serchargePostAcctNo;
  }

  /**
   * Sets the serchargePostAcctNo.
   * @param serchargePostAcctNo The serchargePostAcctNo to set
   */
  public void setSerchargePostAcctNo(String serchargePostAcctNo) {
    this.serchargePostAcctNo = serchargePostAcctNo;
  }

  /**
   * Returns the serchargePostAcctIsn.
   * @return long
   */
  public long getSerchargePostAcctIsn() {
    return serchargePostAcctIsn;
  }

  /**
   * Sets the serchargePostAcctIsn.
   * @param serchargePostAcctIsn The serchargePostAcctIsn to set
   */
  public void setSerchargePostAcctIsn(long serchargePostAcctIsn) {
    this.serchargePostAcctIsn = serchargePostAcctIsn;
  }

  /**
   * Returns the penalInterestPostModule.
   * @return String
   */
  public String getPenalInterestPostModule() {
    return penalInterestPostModule;
  }

  /**
   * Sets the penalInterestPostModule.
   * @param penalInterestPostModule The penalInterestPostModule to set
   */
  public void setPenalInterestPostModule(String penalInterestPostModule) {
    this.penalInterestPostModule = penalInterestPostModule;
  }

  /**
   * Returns the penalInterestPostScheme.
   * @return String
   */
  public String getPenalInterestPostScheme() {
    return penalInterestPostScheme;
  }

  /**
   * Sets the penalInterestPostScheme.
   * @param penalInterestPostScheme The penalInterestPostScheme to set
   */
  public void setPenalInterestPostScheme(String penalInterestPostScheme) {
    this.penalInterestPostScheme = penalInterestPostScheme;
  }

  /**
   * Returns the penalInterestPostAcctNo.
   * @return String
   */
  public String getPenalInterestPostAcctNo() {
    return penalInterestPostAcctNo;
  }

  /**
   * Sets the penalInterestPostAcctNo.
   * @param penalInterestPostAcctNo The penalInterestPostAcctNo to set
   */
  public void setPenalInterestPostAcctNo(String penalInterestPostAcctNo) {
    this.penalInterestPostAcctNo = penalInterestPostAcctNo;
  }

  /**
   * Returns the penalInterestPostAcctIsn.
   * @return long
   */
  public long getPenalInterestPostAcctIsn() {
    return penalInterestPostAcctIsn;
  }

  /**
   * Sets the penalInterestPostAcctIsn.
   * @param penalInterestPostAcctIsn The penalInterestPostAcctIsn to set
   */
  public void setPenalInterestPostAcctIsn(long penalInterestPostAcctIsn) {
    this.penalInterestPostAcctIsn = penalInterestPostAcctIsn;
  }

}
