/*
 * Maps one APBSUSERMASTER row onto a Java bean and exposes that mapping through a handful of
 * lookup methods. A static table, filled once when the class loads, ties each logical property
 * name to a column name, a getter name and a flag. getLogicalFields, getDbColumnFor, isModifiable
 * and getGetterMethodFor all answer from that table. getReverseMapping inverts it from column to
 * property on first use. The table and the inverted map are static, so all instances share them,
 * while the plain fields and their accessors hold one row's values.
 */
package dm.persist.mmaint;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ApbsUserMasterBase extends MaintainablePO
{
    /**
     * Shared by every instance and keyed by the PROP_ names, each value a DbFieldMap with column,
     * getter name and flag; the key order DmHashArray reports through getOrderedKeyList is the
     * order getLogicalFields returns.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Column-to-property index built on demand by getReverseMapping and then reused by all
     * instances; nothing in this class clears it once set, so fieldMap must be complete before the
     * first call.
     */
    private static volatile HashMap reverseMapping = null;

    // Logical field name -> database column and getter
    static {
        // Arguments are property name, column name, the name of a getter declared below, and a
        // flag that every entry here sets to true; the getter name is only a string, so the
        // compiler does not check it and renaming a getter means editing it here as well.
        fieldMap.put(ApbsUserMaster.PROP_BANK, new DbFieldMap(ApbsUserMaster.PROP_BANK, "BANK", "getBank", true));
        fieldMap.put(ApbsUserMaster.PROP_BRANCH, new DbFieldMap(ApbsUserMaster.PROP_BRANCH, "BRANCH", "getBranch", true));
        fieldMap.put(ApbsUserMaster.PROP_USER_ID, new DbFieldMap(ApbsUserMaster.PROP_USER_ID, "USERID", "getUserId", true));
        fieldMap.put(ApbsUserMaster.PROP_USER_NO, new DbFieldMap(ApbsUserMaster.PROP_USER_NO, "USERNO", "getUserNo", true));
        fieldMap.put(ApbsUserMaster.PROP_USER_NAME, new DbFieldMap(ApbsUserMaster.PROP_USER_NAME, "USERNAME", "getUserName", true));
        fieldMap.put(ApbsUserMaster.PROP_USER_REFERENCE, new DbFieldMap(ApbsUserMaster.PROP_USER_REFERENCE, "USERREFERENCE", "getUserReference", true));
        fieldMap.put(ApbsUserMaster.PROP_MODULE, new DbFieldMap(ApbsUserMaster.PROP_MODULE, "MODULE", "getModule", true));
        fieldMap.put(ApbsUserMaster.PROP_SCHEME, new DbFieldMap(ApbsUserMaster.PROP_SCHEME, "SCHEME", "getScheme", true));
        // Column names do not always match the property in capitals: AcctNo lives in ACCOUNTNO and
        // AcctIsn in ACCOUNTISN, so take the column from this table rather than deriving it.
        fieldMap.put(ApbsUserMaster.PROP_ACCT_NO, new DbFieldMap(ApbsUserMaster.PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
        fieldMap.put(ApbsUserMaster.PROP_ACCT_ISN, new DbFieldMap(ApbsUserMaster.PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
        fieldMap.put(ApbsUserMaster.PROP_GOV_SCHEME_CODE, new DbFieldMap(ApbsUserMaster.PROP_GOV_SCHEME_CODE, "GOVSCHEMECODE", "getGovSchemeCode", true));
        fieldMap.put(ApbsUserMaster.PROP_STATE_CODE, new DbFieldMap(ApbsUserMaster.PROP_STATE_CODE, "STATECODE", "getStateCode", true));
        fieldMap.put(ApbsUserMaster.PROP_DEBIT_AMOUNT, new DbFieldMap(ApbsUserMaster.PROP_DEBIT_AMOUNT, "DEBITAMOUNT", "getDebitAmount", true));
        fieldMap.put(ApbsUserMaster.PROP_BENEF_CR_LIMIT, new DbFieldMap(ApbsUserMaster.PROP_BENEF_CR_LIMIT, "BENEFCRLIMIT", "getBenefCrLimit", true));
        fieldMap.put(ApbsUserMaster.PROP_TAPE_INPUT_NO, new DbFieldMap(ApbsUserMaster.PROP_TAPE_INPUT_NO, "TAPEINPUTNO", "getTapeInputNo", true));
        fieldMap.put(ApbsUserMaster.PROP_CREATED_BY, new DbFieldMap(ApbsUserMaster.PROP_CREATED_BY, "CREATEDBY", "getCreatedBy", true));
        fieldMap.put(ApbsUserMaster.PROP_DATE_CREATED, new DbFieldMap(ApbsUserMaster.PROP_DATE_CREATED, "DATECREATED", "getDateCreated", true));
        // Another mismatch: property Freq is stored in column FREQUENCY.
        fieldMap.put(ApbsUserMaster.PROP_FREQ, new DbFieldMap(ApbsUserMaster.PROP_FREQ, "FREQUENCY", "getFreq", true));
        fieldMap.put(ApbsUserMaster.PROP_LAST_EXECUTION_DATE, new DbFieldMap(ApbsUserMaster.PROP_LAST_EXECUTION_DATE, "LASTEXECUTIONDATE", "getLastExecutionDate", true));
        fieldMap.put(ApbsUserMaster.PROP_NEXT_EXECUTION_DATE, new DbFieldMap(ApbsUserMaster.PROP_NEXT_EXECUTION_DATE, "NEXTEXECUTIONDATE", "getNextExecutionDate", true));
        fieldMap.put(ApbsUserMaster.PROP_BENEF_UPDATION_REQD, new DbFieldMap(ApbsUserMaster.PROP_BENEF_UPDATION_REQD, "BENEFUPDATIONREQD", "getBenefUpdationReqd", true));
        fieldMap.put(ApbsUserMaster.PROP_LAST_BENEF_UPDATION_DATE, new DbFieldMap(ApbsUserMaster.PROP_LAST_BENEF_UPDATION_DATE, "LASTBENEFUPDATIONDATE", "getLastBenefUpdationDate", true));
    }
    public static final String TABLE_NAME = "APBSUSERMASTER";
    /**
     * These are compile-time constant strings, so the static block above, which reads them through
     * ApbsUserMaster before their declaration, already sees their values.
     */
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_USER_ID = "UserId";
    public static final String PROP_USER_NO = "UserNo";
    public static final String PROP_USER_NAME = "UserName";
    public static final String PROP_USER_REFERENCE = "UserReference";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_GOV_SCHEME_CODE = "GovSchemeCode";
    public static final String PROP_STATE_CODE = "StateCode";
    public static final String PROP_DEBIT_AMOUNT = "DebitAmount";
    public static final String PROP_BENEF_CR_LIMIT = "BenefCrLimit";
    public static final String PROP_TAPE_INPUT_NO = "TapeInputNo";
    public static final String PROP_CREATED_BY = "CreatedBy";
    public static final String PROP_DATE_CREATED = "DateCreated";
    public static final String PROP_FREQ = "Freq";
    public static final String PROP_LAST_EXECUTION_DATE = "LastExecutionDate";
    public static final String PROP_NEXT_EXECUTION_DATE = "NextExecutionDate";
    public static final String PROP_BENEF_UPDATION_REQD = "BenefUpdationReqd";
    public static final String PROP_LAST_BENEF_UPDATION_DATE = "LastBenefUpdationDate";

    /**
     * Holds no names, so getPrimaryKeyFields reports zero key columns and hands every caller this
     * same array object.
     */
    private static final String [] primaryKeyFields = new String[]
    {
    };

    public ApbsUserMasterBase() {
        super();
    }

    /**
     * Forwards rs unchanged to MaintainablePO; this class itself reads nothing from it.
     */
    public ApbsUserMasterBase(RowSet rs) {
        super(rs);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Converts the table's ordered key list into a String array, one element per property
     * registered in the static block.
     */
    public String[] getLogicalFields()
    {
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * The name must be one of the registered PROP_ values, since the entry fetched for it is
     * dereferenced at once; for example PROP_USER_REFERENCE gives USERREFERENCE.
     */
    public String getDbColumnFor(String logicalName)
    {
        return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
    }

    /**
     * Same lookup rule as getDbColumnFor; returns the flag that the stored DbFieldMap reports.
     */
    public boolean isModifiable(String logicalName)
    {
        return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
    }

    /**
     * Returns the registered getter name as text, for example getAcctNo for PROP_ACCT_NO.
     */
    public String getGetterMethodFor(String logicalName)
    {
        return ((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
    }

    /**
     * Inverts fieldMap into column name to property name, for example DATECREATED to DateCreated;
     * callers receive the shared static map itself rather than a copy, so any change they make is
     * seen by every instance.
     */
    public HashMap getReverseMapping()
    {
        String logicalFields[] = getLogicalFields();
        if (logicalFields == null)
            return null;

        // The map is filled in a local variable and only then published by one volatile write, so
        // other threads see either null or the complete map; threads that both find null each
        // build an equal map and the last write is kept.
        if (reverseMapping == null)
        {
            // Lazy load mapping
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalName = logicalFields[i];
                String dbCol = getDbColumnFor(logicalName);
                // All 22 column names differ, so no put replaces an earlier one; if two properties
                // ever shared a column, only the one reached later in key order would remain.
                map.put(dbCol, logicalName);
            }
            reverseMapping = map;
        }

        return reverseMapping;
    }

    /**
     * One field per registered property, each returned by the getter fieldMap names for it; unset
     * numeric fields read as 0 and unset String or Date fields as null.
     */
    private String  bank;
    private String  branch;
    private int userId;
    private String  userNo;
    private String  userName;
    private String  userReference;
    private String  module;
    private String  scheme;
    private String  acctNo;
    private long acctIsn;
    private String  govSchemeCode;
    private int stateCode;
    private double debitAmount;
    private double benefCrLimit;
    private long tapeInputNo;
    private String  createdBy;
    private Date dateCreated;
    private String  freq;
    private Date lastExecutionDate;
    private Date nextExecutionDate;
    private String  benefUpdationReqd;
    private Date lastBenefUpdationDate;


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

    public int getUserId()
    {
        return userId;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    /**
     * getUserNo and getUserName also supply ApbsUserMaster's lookup code and description, so
     * changing them changes what ISupportLookup callers receive.
     */
    public String getUserNo()
    {
        return userNo;
    }

    public void setUserNo(String userNo)
    {
        this.userNo = userNo;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getUserReference()
    {
        return userReference;
    }

    public void setUserReference(String userReference)
    {
        this.userReference = userReference;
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

    public String getGovSchemeCode()
    {
        return govSchemeCode;
    }

    public void setGovSchemeCode(String govSchemeCode)
    {
        this.govSchemeCode = govSchemeCode;
    }

    public int getStateCode()
    {
        return stateCode;
    }

    public void setStateCode(int stateCode)
    {
        this.stateCode = stateCode;
    }

    public double getDebitAmount()
    {
        return debitAmount;
    }

    public void setDebitAmount(double debitAmount)
    {
        this.debitAmount = debitAmount;
    }

    public double getBenefCrLimit()
    {
        return benefCrLimit;
    }

    public void setBenefCrLimit(double benefCrLimit)
    {
        this.benefCrLimit = benefCrLimit;
    }

    public long getTapeInputNo()
    {
        return tapeInputNo;
    }

    public void setTapeInputNo(long tapeInputNo)
    {
        this.tapeInputNo = tapeInputNo;
    }

    public String getCreatedBy()
    {
        return createdBy;
    }

    public void setCreatedBy(String createdBy)
    {
        this.createdBy = createdBy;
    }

    public Date getDateCreated()
    {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated)
    {
        this.dateCreated = dateCreated;
    }

    public String getFreq()
    {
        return freq;
    }

    public void setFreq(String freq)
    {
        this.freq = freq;
    }

    public Date getLastExecutionDate()
    {
        return lastExecutionDate;
    }

    public void setLastExecutionDate(Date lastExecutionDate)
    {
        this.lastExecutionDate = lastExecutionDate;
    }

    public Date getNextExecutionDate()
    {
        return nextExecutionDate;
    }

    public void setNextExecutionDate(Date nextExecutionDate)
    {
        this.nextExecutionDate = nextExecutionDate;
    }

    public String getBenefUpdationReqd()
    {
        return benefUpdationReqd;
    }

    public void setBenefUpdationReqd(String benefUpdationReqd)
    {
        this.benefUpdationReqd = benefUpdationReqd;
    }

    public Date getLastBenefUpdationDate()
    {
        return lastBenefUpdationDate;
    }

    public void setLastBenefUpdationDate(Date lastBenefUpdationDate)
    {
        this.lastBenefUpdationDate = lastBenefUpdationDate;
    }

}
