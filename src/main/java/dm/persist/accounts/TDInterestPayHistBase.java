/*
 * Holds the field registry and the values for rows of the TDINTPAYHIST table, one interest payment
 * per account ISN and payment date, for the DMPersist layer. A static block records each logical
 * property with its column, getter name and modifiable flag in one DmHashArray, shared by this
 * class and its subclasses. The name-based lookup methods read that registry. getReverseMapping
 * inverts it once into a cached column-to-property map. The class is abstract, so instances come
 * from subclasses such as TDInterestPayHist, whose extra fields stay outside the registry.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Subclasses share the static registry and reverse-mapping cache below. Because both are private,
 * subclasses cannot register extra properties in them.
 */
public abstract class TDInterestPayHistBase extends DMPersist
{
    /**
     * Filled once by the static block, which must stay below this declaration. It is keyed by
     * logical name with DbFieldMap values.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Null until getReverseMapping first runs. It is volatile so the assigned map's contents are
     * visible to all threads, and one instance serves the base and every subclass.
     */
    private static volatile HashMap reverseMappingCache = null;

    public static final String TABLE_NAME = "TDINTPAYHIST";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_CUST_ID = "CustId";
    public static final String PROP_CUST_ISN = "CustIsn";
    public static final String PROP_INTEREST_PAYMENT_DATE = "InterestPaymentDate";
    public static final String PROP_INTEREST_AMOUNT = "InterestAmount";
    public static final String PROP_INTEREST_CREDIT_MODULE = "InterestCreditModule";
    public static final String PROP_INTEREST_CREDIT_SCHEME = "InterestCreditScheme";
    public static final String PROP_INTEREST_CREDIT_ACCT_NO = "InterestCreditAcctNo";
    public static final String PROP_INTEREST_CREDIT_ACCT_ISN = "InterestCreditAcctIsn";
    public static final String PROP_TDS_AMOUNT = "TdsAmount";
    public static final String PROP_INTEREST_TYPE = "InterestType";
    public static final String PROP_INTEREST_PROVISION = "InterestProvision";
    public static final String PROP_SET_OF_CERTIFICATES = "SetOfCertificates";
    /**
     * The getter string registered for this property is "getCerticateIssueDate", the exact name of
     * the accessor below, while the backing field is certificateIssueDate. The constant, the
     * registered string and the accessor pair must change together.
     */
    public static final String PROP_CERTICATE_ISSUE_DATE = "CerticateIssueDate";
    public static final String PROP_NUM_PRINTS = "NumPrints";
    public static final String PROP_TRANSACTION_BATCH = "TransactionBatch";
    public static final String PROP_IS_REMITANCE_SI = "isRemitanceSi";

    /**
     * Only the account ISN and payment date, the two key columns, are registered as not
     * modifiable. Bank, branch, module, scheme and account number are all modifiable in this
     * table.
     */
    static
    {
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
        fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
        fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
        fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
        fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
        fieldMap.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", true));
        fieldMap.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", true));
        fieldMap.put(PROP_INTEREST_PAYMENT_DATE, new DbFieldMap(PROP_INTEREST_PAYMENT_DATE, "INTPAYMENTDT", "getInterestPaymentDate", false));
        fieldMap.put(PROP_INTEREST_AMOUNT, new DbFieldMap(PROP_INTEREST_AMOUNT, "INTAMOUNT", "getInterestAmount", true));
        fieldMap.put(PROP_INTEREST_CREDIT_MODULE, new DbFieldMap(PROP_INTEREST_CREDIT_MODULE, "INTCRMODULE", "getInterestCreditModule", true));
        fieldMap.put(PROP_INTEREST_CREDIT_SCHEME, new DbFieldMap(PROP_INTEREST_CREDIT_SCHEME, "INTCRSCHEME", "getInterestCreditScheme", true));
        fieldMap.put(PROP_INTEREST_CREDIT_ACCT_NO, new DbFieldMap(PROP_INTEREST_CREDIT_ACCT_NO, "INTCRACCTNO", "getInterestCreditAcctNo", true));
        fieldMap.put(PROP_INTEREST_CREDIT_ACCT_ISN, new DbFieldMap(PROP_INTEREST_CREDIT_ACCT_ISN, "INTCRACCTISN", "getInterestCreditAcctIsn", true));
        fieldMap.put(PROP_TDS_AMOUNT, new DbFieldMap(PROP_TDS_AMOUNT, "TDSAMOUNT", "getTdsAmount", true));
        fieldMap.put(PROP_INTEREST_TYPE, new DbFieldMap(PROP_INTEREST_TYPE, "INTERESTTYPE", "getInterestType", true));
        fieldMap.put(PROP_INTEREST_PROVISION, new DbFieldMap(PROP_INTEREST_PROVISION, "INTPROVISION", "getInterestProvision", true));
        fieldMap.put(PROP_SET_OF_CERTIFICATES, new DbFieldMap(PROP_SET_OF_CERTIFICATES, "SETOFCERT", "getSetOfCertificates", true));
        fieldMap.put(PROP_CERTICATE_ISSUE_DATE, new DbFieldMap(PROP_CERTICATE_ISSUE_DATE, "CERTISSUEDT", "getCerticateIssueDate", true));
        fieldMap.put(PROP_NUM_PRINTS, new DbFieldMap(PROP_NUM_PRINTS, "NOOFPRINTS", "getNumPrints", true));
        fieldMap.put(PROP_TRANSACTION_BATCH, new DbFieldMap(PROP_TRANSACTION_BATCH, "TXNBATCH", "getTransactionBatch", true));
        // This boolean getter is registered with an is prefix, matching isRemitanceSi(); its
        // setter is named setIsRemitanceSi.
        fieldMap.put(PROP_IS_REMITANCE_SI, new DbFieldMap(PROP_IS_REMITANCE_SI, "REMITSI", "isRemitanceSi", true));
    }

    /**
     * Two-part key of account ISN and payment date, given as logical names. The same array is
     * returned to every caller and must not be changed.
     */
    private static final String[] primaryKeyFields = new String[] {PROP_ACCT_ISN, PROP_INTEREST_PAYMENT_DATE};

    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    /**
     * The numeric and boolean fields read 0, 0.0 or false on a new instance until set. The two
     * Date fields hold whatever reference their setter received.
     */
    private long acctIsn;
    private String custId;
    private long custIsn;
    private Date interestPaymentDate;
    private double interestAmount;
    private String interestCreditModule;
    private String interestCreditScheme;
    private String interestCreditAcctNo;
    private long interestCreditAcctIsn;
    private double tdsAmount;
    private String interestType;
    private double interestProvision;
    private int setOfCertificates;
    private Date certificateIssueDate;
    private int numPrints;
    private long transactionBatch;
    private boolean remitanceSi;

    public TDInterestPayHistBase()
    {
    }
    /**
     * Only forwards the row set to DMPersist.
     */
    public TDInterestPayHistBase(RowSet rowset)
    {
        super(rowset);
    }

    public String[] getPrimaryKeyFields()
    {
        return primaryKeyFields;
    }

    public String getTableName()
    {
        return TABLE_NAME;
    }

    public String[] getLogicalFields()
    {
        // Produces a new array of the twenty-two registered names on each call.
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalFieldName)
    {
        // For example, "InterestPaymentDate" resolves to "INTPAYMENTDT" and "NumPrints" to
        // "NOOFPRINTS". The name must be one registered in the static block; properties added only
        // in a subclass are not registered.
        return ((DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName();
    }

    public boolean isModifiable(String logicalFieldName)
    {
        return ((DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalFieldName)
    {
        return ((DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName();
    }

    public HashMap getReverseMapping()
    {
        // This runs on every invocation, so a new array is built even when the cached map is
        // returned.
        String[] logicalFields = getLogicalFields();
        if(logicalFields == null)
        {
            return null;
        }

        // The first call builds a 22-entry map column-first, for example "TXNBATCH" to
        // "TransactionBatch", and assigns it only once it is complete. Later calls, from this
        // class or any subclass, return that shared map, which callers must not change. If threads
        // race on the first call, each builds an identical map and the last assignment stays.
        if(reverseMappingCache == null)
        {
            HashMap map = new HashMap(logicalFields.length);

            String logicalName = null;
            String dbName = null;

            for(int i = 0; i < logicalFields.length; i++)
            {
                logicalName = logicalFields[i];
                dbName = getDbColumnFor(logicalName);
                map.put(dbName, logicalName);
            }
            reverseMappingCache = map;
        }
        return reverseMappingCache;
    }

    public String getBank()
    {
        return bank;
    }

    public void setBank(String value)
    {
        bank = value;
    }

    public String getBranch()
    {
        return branch;
    }

    public void setBranch(String value)
    {
        branch = value;
    }

    public String getModule()
    {
        return module;
    }

    public void setModule(String value)
    {
        module = value;
    }

    public String getScheme()
    {
        return scheme;
    }

    public void setScheme(String value)
    {
        scheme = value;
    }

    public String getAcctNo()
    {
        return acctNo;
    }

    public void setAcctNo(String value)
    {
        acctNo = value;
    }

    public long getAcctIsn()
    {
        return acctIsn;
    }

    public void setAcctIsn(long value)
    {
        acctIsn = value;
    }

    public String getCustId()
    {
        return custId;
    }

    public void setCustId(String value)
    {
        custId = value;
    }

    public long getCustIsn()
    {
        return custIsn;
    }

    public void setCustIsn(long value)
    {
        custIsn = value;
    }

    public Date getInterestPaymentDate()
    {
        return interestPaymentDate;
    }

    public void setInterestPaymentDate(Date value)
    {
        interestPaymentDate = value;
    }

    public double getInterestAmount()
    {
        return interestAmount;
    }

    public void setInterestAmount(double value)
    {
        interestAmount = value;
    }

    public String getInterestCreditModule()
    {
        return interestCreditModule;
    }

    public void setInterestCreditModule(String value)
    {
        interestCreditModule = value;
    }

    public String getInterestCreditScheme()
    {
        return interestCreditScheme;
    }

    public void setInterestCreditScheme(String value)
    {
        interestCreditScheme = value;
    }

    public String getInterestCreditAcctNo()
    {
        return interestCreditAcctNo;
    }

    public void setInterestCreditAcctNo(String value)
    {
        interestCreditAcctNo = value;
    }

    public long getInterestCreditAcctIsn()
    {
        return interestCreditAcctIsn;
    }

    public void setInterestCreditAcctIsn(long value)
    {
        interestCreditAcctIsn = value;
    }

    public double getTdsAmount()
    {
        return tdsAmount;
    }

    public void setTdsAmount(double value)
    {
        tdsAmount = value;
    }

    public String getInterestType()
    {
        return interestType;
    }

    public void setInterestType(String value)
    {
        interestType = value;
    }

    public double getInterestProvision()
    {
        return interestProvision;
    }

    public void setInterestProvision(double value)
    {
        interestProvision = value;
    }

    public int getSetOfCertificates()
    {
        return setOfCertificates;
    }

    public void setSetOfCertificates(int value)
    {
        setOfCertificates = value;
    }

    public Date getCerticateIssueDate()
    {
        return certificateIssueDate;
    }

    public void setCerticateIssueDate(Date value)
    {
        certificateIssueDate = value;
    }

    public int getNumPrints()
    {
        return numPrints;
    }

    public void setNumPrints(int value)
    {
        numPrints = value;
    }

    public long getTransactionBatch()
    {
        return transactionBatch;
    }

    public void setTransactionBatch(long value)
    {
        transactionBatch = value;
    }

    public boolean isRemitanceSi()
    {
        return remitanceSi;
    }

    public void setIsRemitanceSi(boolean value)
    {
        remitanceSi = value;
    }

}
