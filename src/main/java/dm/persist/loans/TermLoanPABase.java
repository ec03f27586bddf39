/*
 * Maps rows of the TLNPADETAILS table to a bean, with one private field, getter and setter for
 * each column. A static field map, built once when the class loads, ties each logical property
 * name to its database column, its getter method name and a modifiable flag. The lookup methods
 * read that map by logical name, and getReverseMapping inverts it once into a column-to-property
 * map that all instances share. The two constructors hand off to DMPersist, with or without a
 * RowSet.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Declared abstract, so only subclasses are instantiated; the two static maps are shared by every
 * instance of every subclass.
 */
public abstract class TermLoanPABase extends DMPersist {
    /**
     * Keyed by logical property name; the order getLogicalFields reports comes from this map's
     * getOrderedKeyList.
     */
    private static DmHashArray fieldMap;
    /**
     * Built lazily from fieldMap; volatile so that other threads see the finished map once it is
     * assigned, and two threads racing to build it produce identical contents.
     */
    private static volatile HashMap reverseMapping;
    public static final String TABLE_NAME = "TLNPADETAILS";

    /**
     * Each PROP_ value equals the key used for that property in fieldMap, so these constants can
     * be passed straight to getDbColumnFor, isModifiable and getGetterMethodFor.
     */
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_CUST_ISN = "CustIsn";
    public static final String PROP_ENTERED_DATE = "EnteredDate";
    public static final String PROP_NON_PERFORMING_ASSET_SINCE_DATE = "NonPerformingAssetSinceDate";
    /**
     * The spelling "NonPerformingeAssetAmount" must stay the same in this constant, the fieldMap
     * key, the field and the getter name "getNonPerformingeAssetAmount", or lookups by name stop
     * matching.
     */
    public static final String PROP_NON_PERFORMINGE_ASSET_AMOUNT = "NonPerformingeAssetAmount";
    public static final String PROP_NON_PERFORMING_ASSET_CLASS_CODE = "NonPerformingAssetClassCode";
    public static final String PROP_INSTALLMENT_OD = "InstallmentOd";
    public static final String PROP_PERFORMING_ASSET_SINCE_DATE = "PerformingAssetSinceDate";
    public static final String PROP_PERFORMING_ASSET_AMOUNT = "PerformingAssetAmount";
    public static final String PROP_NON_PERFORMING_ASSET_MARKED_USER_ID = "NonPerformingAssetMarkedUserId";
    public static final String PROP_NON_PERFORMING_ASSET_MARKED_OFF_ID = "NonPerformingAssetMarkedOffId";
    public static final String PROP_PA_MARKED_USERID = "PaMarkedUserid";
    public static final String PROP_PA_MARKED_OFFICER_ID = "PaMarkedOfficerId";
    public static final String PROP_INTEREST_OVERDUE = "InterestOverdue";

    /**
     * These two keys are exactly the two fieldMap entries flagged not modifiable.
     */
    private static final String[] primaryKeyFields = {"AcctIsn",
                                                      "EnteredDate"};

    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    /**
     * Primitive long and double fields default to 0 and 0.0 until set, whereas the String and Date
     * fields default to null.
     */
    private long acctIsn;
    private long custIsn;
    private Date enteredDate;
    private Date nonPerformingAssetSinceDate;
    private double nonPerformingeAssetAmount;
    private String nonPerformingAssetClassCode;
    private double installmentOd;
    private Date performingAssetSinceDate;
    private double performingAssetAmount;
    private String nonPerformingAssetMarkedUserId;
    private String nonPerformingAssetMarkedOffId;
    private String paMarkedUserid;
    private String paMarkedOfficerId;
    private double interestOverdue;


    static {
        // Each DbFieldMap takes the logical name, the column name, the getter method name and the
        // modifiable flag, matching the accessors getDbColName, getGetterMethodName and
        // isModifiable used below.
        fieldMap = new DmHashArray();
        fieldMap.put("Bank",
                     new DbFieldMap("Bank", "BANK", "getBank", true));
        fieldMap.put("Branch",
                     new DbFieldMap("Branch", "BRANCH", "getBranch", true));
        fieldMap.put("Module",
                     new DbFieldMap("Module", "MODULE", "getModule", true));
        fieldMap.put("Scheme",
                     new DbFieldMap("Scheme", "SCHEME", "getScheme", true));
        fieldMap.put("AcctNo",
                     new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo", true));
        // Flagged false because AcctIsn is half of the primary key.
        fieldMap.put("AcctIsn",
                     new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn", false));
        fieldMap.put("CustIsn",
                     new DbFieldMap("CustIsn", "CUSTOMERISN", "getCustIsn", true));
        // Flagged false because EnteredDate is the other half of the primary key.
        fieldMap.put("EnteredDate",
                     new DbFieldMap("EnteredDate", "ENTEREDDATE", "getEnteredDate", false));
        fieldMap.put("NonPerformingAssetSinceDate",
                     new DbFieldMap("NonPerformingAssetSinceDate", "NPASINCEDATE", "getNonPerformingAssetSinceDate", true));
        fieldMap.put("NonPerformingeAssetAmount",
                     new DbFieldMap("NonPerformingeAssetAmount", "NPAAMT", "getNonPerformingeAssetAmount", true));
        fieldMap.put("NonPerformingAssetClassCode",
                     new DbFieldMap("NonPerformingAssetClassCode", "NPACLASSCODE", "getNonPerformingAssetClassCode", true));
        // The column name INSTALMENTOD is spelled differently from the logical name, so callers
        // must go through getDbColumnFor rather than derive column names.
        fieldMap.put("InstallmentOd",
                     new DbFieldMap("InstallmentOd", "INSTALMENTOD", "getInstallmentOd", true));
        fieldMap.put("PerformingAssetSinceDate",
                     new DbFieldMap("PerformingAssetSinceDate", "PASINCEDATE", "getPerformingAssetSinceDate", true));
        fieldMap.put("PerformingAssetAmount",
                     new DbFieldMap("PerformingAssetAmount", "PAAMT", "getPerformingAssetAmount", true));
        fieldMap.put("NonPerformingAssetMarkedUserId",
                     new DbFieldMap("NonPerformingAssetMarkedUserId", "NPAMARKEDUSERID", "getNonPerformingAssetMarkedUserId", true));
        fieldMap.put("NonPerformingAssetMarkedOffId",
                     new DbFieldMap("NonPerformingAssetMarkedOffId", "NPAMARKEDOFFID", "getNonPerformingAssetMarkedOffId", true));
        fieldMap.put("PaMarkedUserid",
                     new DbFieldMap("PaMarkedUserid", "PAMARKEDUSERID", "getPaMarkedUserid", true));
        fieldMap.put("PaMarkedOfficerId",
                     new DbFieldMap("PaMarkedOfficerId", "PAMARKEDOFFID", "getPaMarkedOfficerId", true));
        fieldMap.put("InterestOverdue",
                     new DbFieldMap("InterestOverdue", "INTERESTOVERDUE", "getInterestOverdue", true));
    }

    public TermLoanPABase() {
        super();
    }

    /**
     * The RowSet is passed to the DMPersist constructor unchanged; no field of this class is set
     * here.
     */
    public TermLoanPABase(RowSet crs) {
        super(crs);
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes the keys
     * seen by every instance.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Builds a new array on each call from the map's ordered keys.
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
   }

   /**
    * The name must be a fieldMap key such as a PROP_ value, since the cast and call run on
    * whatever get returns.
    */
   public String getDbColumnFor(String logicalField) {
       return ((DbFieldMap)fieldMap.get(logicalField)).getDbColName();
   }

   public boolean isModifiable(String logicalField) {
       return ((DbFieldMap)fieldMap.get(logicalField)).isModifiable();
   }

   public String getGetterMethodFor(String logicalField) {
       return ((DbFieldMap)fieldMap.get(logicalField)).getGetterMethodName();
   }

   // Lazily builds the db column -> logical field lookup
   public HashMap getReverseMapping() {
       String[] logicalFields = this.getLogicalFields();
       if (logicalFields == null) {
           return null;
       }
       // Example: entry "Bank" adds "BANK" -> "Bank" and entry "AcctIsn" adds "ACCOUNTISN" ->
       // "AcctIsn". Because getLogicalFields and getDbColumnFor are instance methods, the first
       // caller's versions decide the static map that every later caller receives.
       if (reverseMapping == null) {
           HashMap map = new HashMap(logicalFields.length);
           for (int i = 0; i < logicalFields.length; i++) {
               String logicalField = logicalFields[i];
               String dbColumn = getDbColumnFor(logicalField);
               map.put(dbColumn, logicalField);
           }
           // Assigned only after the local map is fully filled, so no reader ever sees a partly
           // built map.
           reverseMapping = map;
       }
       return reverseMapping;
   }


    //logical getter and setter methods
    public String getBank() {
        // The getter names stored in fieldMap must match these method names exactly, e.g.
        // "getBank".
        return this.bank;
    }
    public void setBank(String fltVal) {
        this.bank = fltVal;
    }

    public String getBranch() {
        return this.branch;
    }
    public void setBranch(String fltVal) {
        this.branch = fltVal;
    }

    public String getModule() {
        return this.module;
    }
    public void setModule(String fltVal) {
        this.module = fltVal;
    }

    public String getScheme() {
        return this.scheme;
    }
    public void setScheme(String fltVal) {
        this.scheme = fltVal;
    }

    public String getAcctNo() {
        return this.acctNo;
    }
    public void setAcctNo(String fltVal) {
        this.acctNo = fltVal;
    }

    /**
     * Part of the primary key together with enteredDate.
     */
    public long getAcctIsn() {
        return this.acctIsn;
    }
    public void setAcctIsn(long fltVal) {
        this.acctIsn = fltVal;
    }

    public long getCustIsn() {
        return this.custIsn;
    }
    public void setCustIsn(long fltVal) {
        this.custIsn = fltVal;
    }

    /**
     * Returns the stored java.sql.Date reference itself, so changing it changes this bean's key
     * value.
     */
    public Date getEnteredDate() {
        return this.enteredDate;
    }
    /**
     * Stores the given reference as is; a null date leaves this key half unset.
     */
    public void setEnteredDate(Date fltVal) {
        this.enteredDate = fltVal;
    }

    public Date getNonPerformingAssetSinceDate() {
        return this.nonPerformingAssetSinceDate;
    }
    public void setNonPerformingAssetSinceDate(Date fltVal) {
        this.nonPerformingAssetSinceDate = fltVal;
    }

    /**
     * Holds the NPAAMT column value.
     */
    public double getNonPerformingeAssetAmount() {
        return this.nonPerformingeAssetAmount;
    }
    public void setNonPerformingeAssetAmount(double fltVal) {
        this.nonPerformingeAssetAmount = fltVal;
    }

    public String getNonPerformingAssetClassCode() {
        return this.nonPerformingAssetClassCode;
    }
    public void setNonPerformingAssetClassCode(String fltVal) {
        this.nonPerformingAssetClassCode = fltVal;
    }

    /**
     * Holds the INSTALMENTOD column value.
     */
    public double getInstallmentOd() {
        return this.installmentOd;
    }
    public void setInstallmentOd(double fltVal) {
        this.installmentOd = fltVal;
    }

    public Date getPerformingAssetSinceDate() {
        return this.performingAssetSinceDate;
    }
    public void setPerformingAssetSinceDate(Date fltVal) {
        this.performingAssetSinceDate = fltVal;
    }

    public double getPerformingAssetAmount() {
        return this.performingAssetAmount;
    }
    public void setPerformingAssetAmount(double fltVal) {
        this.performingAssetAmount = fltVal;
    }

    public String getNonPerformingAssetMarkedUserId() {
        return this.nonPerformingAssetMarkedUserId;
    }
    public void setNonPerformingAssetMarkedUserId(String fltVal) {
        this.nonPerformingAssetMarkedUserId = fltVal;
    }

    public String getNonPerformingAssetMarkedOffId() {
        return this.nonPerformingAssetMarkedOffId;
    }
    public void setNonPerformingAssetMarkedOffId(String fltVal) {
        this.nonPerformingAssetMarkedOffId = fltVal;
    }

    public String getPaMarkedUserid() {
        return this.paMarkedUserid;
    }
    public void setPaMarkedUserid(String fltVal) {
        this.paMarkedUserid = fltVal;
    }

    public String getPaMarkedOfficerId() {
        return this.paMarkedOfficerId;
    }
    public void setPaMarkedOfficerId(String fltVal) {
        this.paMarkedOfficerId = fltVal;
    }

    /**
     * The last column in fieldMap, INTERESTOVERDUE, ends up last in getLogicalFields only if
     * getOrderedKeyList keeps the order of the put calls.
     */
    public double getInterestOverdue() {
        return this.interestOverdue;
    }
    public void setInterestOverdue(double fltVal) {
        this.interestOverdue = fltVal;
    }


}
