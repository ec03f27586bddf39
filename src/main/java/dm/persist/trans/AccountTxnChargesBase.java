/*
 * Maps one row of the ACCTTXNCHRGS table to a Java object for the DMPersist layer. As in
 * AccommodateChqdetlsBase, a static DmHashArray filled at class load ties each logical property to
 * its column, getter name and modifiability, and the metadata methods read from it.
 * getReverseMapping caches the inverse column-to-property map for every instance. The key has
 * seven properties, and those seven are exactly the entries flagged not modifiable, while column
 * values live in instance fields behind getters and setters.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract, so rows are built through a subclass such as AccountTxnCharges; the mapping is static
 * per class, and each base class keeps its own fieldMap and reverseMapping.
 */
public abstract class AccountTxnChargesBase extends DMPersist {
    public static final String TABLE_NAME = "ACCTTXNCHRGS";

    /**
     * Declared in the same order as the fieldMap entries, AcctIsn first; the key array below uses
     * these constants, while fieldMap repeats the same strings as literals, so the two must be
     * changed together.
     */
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_CHARGED_DESC = "ChargedDesc";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_CHARGE_CODE = "ChargeCode";
    public static final String PROP_CALCULATED_AMOUNT = "CalculatedAmount";
    public static final String PROP_CHARGES_AMOUNT = "ChargesAmount";
    public static final String PROP_WAIVER_REASON = "WaiverReason";
    public static final String PROP_BATCH_NO = "BatchNo";
    public static final String PROP_ENTERED_DATE = "EnteredDate";
    public static final String PROP_TRANSACTION_TYPE = "TransactionType";
    public static final String PROP_USER_ID = "UserId";
    public static final String PROP_OFFICER_ID = "OfficerId";
    public static final String PROP_AUTHORISED_DATE_TIME = "AuthorisedDateTime";
    
    /**
     * Shared by every instance and keyed by logical name; filled once in the static block below.
     */
    private static DmHashArray fieldMap = new DmHashArray ();
    /**
     * Cache for getReverseMapping; volatile, so a non-null reference is only seen together with
     * the map's completed contents.
     */
    private static volatile HashMap reverseMapping = null;

    // Logical property name -> database column, getter and modifiability
    static {
        // Seventeen entries, and static initializers run in order, so fieldMap already exists
        // here. Columns differ from the upper-cased property name for ChargedDesc (CHARGEDESC),
        // AcctIsn/AcctNo (ACCOUNTISN/ACCOUNTNO), TransactionType (TXNTYPE) and AuthorisedDateTime,
        // which is why a column lookup goes through getReverseMapping. Getter names are stored as
        // strings and must follow any rename.
        fieldMap.put("AcctIsn", new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn",false));
        fieldMap.put("ChargedDesc", new DbFieldMap("ChargedDesc", "CHARGEDESC", "getChargedDesc",true));
        fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank",false));
        fieldMap.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch",false));
        fieldMap.put("Module", new DbFieldMap("Module", "MODULE", "getModule",true));
        fieldMap.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme",true));
        fieldMap.put("AcctNo", new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo",true));
        fieldMap.put("ChargeCode", new DbFieldMap("ChargeCode", "CHARGECODE", "getChargeCode",false));
        fieldMap.put("CalculatedAmount", new DbFieldMap("CalculatedAmount", "CALCULATEDAMOUNT", "getCalculatedAmount",true));
        fieldMap.put("ChargesAmount", new DbFieldMap("ChargesAmount", "CHARGESAMOUNT", "getChargesAmount",true));
        fieldMap.put("WaiverReason", new DbFieldMap("WaiverReason", "WAIVERREASON", "getWaiverReason",true));
        fieldMap.put("BatchNo", new DbFieldMap("BatchNo", "BATCHNO", "getBatchNo",false));
        fieldMap.put("EnteredDate", new DbFieldMap("EnteredDate", "ENTEREDDATE", "getEnteredDate",false));
        fieldMap.put("TransactionType", new DbFieldMap("TransactionType", "TXNTYPE", "getTransactionType",false));
        fieldMap.put("UserId", new DbFieldMap("UserId", "USERID", "getUserId",true));
        fieldMap.put("OfficerId", new DbFieldMap("OfficerId", "OFFICERID", "getOfficerId",true));
        fieldMap.put("AuthorisedDateTime", new DbFieldMap("AuthorisedDateTime", "AUTHRISEDDATETIME", "getAuthorisedDateTime",true));
        }    

    /**
     * Seven-part key in this order; all seven are flagged false in fieldMap, and every property
     * flagged true, such as the amounts, the waiver reason and the user fields, lies outside it.
     */
    private static final String[] primaryKeyFields = {PROP_ACCT_ISN, PROP_BANK, PROP_BRANCH, PROP_CHARGE_CODE, PROP_BATCH_NO, PROP_ENTERED_DATE, PROP_TRANSACTION_TYPE};

    /**
     * Leaves strings and dates null and the long and double fields at 0.
     */
    public AccountTxnChargesBase() {
    }

    /**
     * Passes the row set on to DMPersist's constructor without reading it here.
     */
    public AccountTxnChargesBase(RowSet inRS) {
        super(inRS);
    }

    /**
     * Returns the static array itself rather than a copy, so every instance shares it.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Creates a new array on each call; with the entries above it has 17 names, in the order
     * getOrderedKeyList gives.
     */
    public String[] getLogicalFields() {
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Example: "TransactionType" returns TXNTYPE; an unknown name is not checked before
     * getDbColName is called on the lookup result.
     */
    public String getDbColumnFor(String logicalField) {
        DbFieldMap dbFieldMap = (DbFieldMap)fieldMap.get(logicalField);
        return dbFieldMap.getDbColName();
    }
    
    /**
     * "ChargeCode" gives false as a key field, while "ChargesAmount" gives true.
     */
    public boolean isModifiable(String logicalField) {
        DbFieldMap dbFieldMap = (DbFieldMap)fieldMap.get(logicalField);
        return dbFieldMap.isModifiable();
    }

    /**
     * Example: "WaiverReason" gives "getWaiverReason"; the string is stored in fieldMap, not
     * derived from the method below.
     */
    public String getGetterMethodFor(String logicalField) {
        DbFieldMap dbFieldMap = (DbFieldMap)fieldMap.get(logicalField);
        return dbFieldMap.getGetterMethodName();
    }
    
    /**
     * Returns the cached column-to-property map, e.g. "TXNTYPE" maps to "TransactionType"; the
     * same map object goes to every caller.
     */
    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();

        if (logicalFields == null)
            return null;

        // The first call fills the cache and later calls reuse it; concurrent first calls may each
        // build an identical map, and either may remain.
        if (reverseMapping == null) {
            // Sized to the field count and assigned to the static field only after the loop ends,
            // so a reader never sees it half filled.
            HashMap map = new HashMap(logicalFields.length);
            
            for (int index = 0; index < logicalFields.length; index++) {
                String logicalField = logicalFields[index];
                String dbColumn = getDbColumnFor(logicalField);
                
                // Column names are the keys; all 17 columns above are distinct, so no entry
                // overwrites another.
                map.put(dbColumn, logicalField);
            }
            reverseMapping = map;
        }

        return reverseMapping;
    }
    /**
     * Per-row values: the entered date is a java.sql.Date holding only the day, while the
     * authorisation time is a Timestamp; long and double fields read 0 until set.
     */
    private long acctIsn;
    private String chargedDesc;
    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    private String chargeCode;
    /**
     * CalculatedAmount and ChargesAmount are separate modifiable columns; nothing in this class
     * derives one from the other or keeps them equal.
     */
    private double calculatedAmount;
    private double chargesAmount;
    private String waiverReason;
    private long batchNo;
    private Date enteredDate;
    private String transactionType;
    private String userId;
    private String officerId;
    private Timestamp authorisedDateTime;

	public long getAcctIsn() {
		return acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	public String getChargedDesc() {
		return chargedDesc;
	}

	public void setChargedDesc(String chargedDesc) {
		this.chargedDesc = chargedDesc;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public String getChargeCode() {
		return chargeCode;
	}

	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}

	public double getCalculatedAmount() {
		return calculatedAmount;
	}

	public void setCalculatedAmount(double calculatedAmount) {
		this.calculatedAmount = calculatedAmount;
	}

	public double getChargesAmount() {
		return chargesAmount;
	}

	public void setChargesAmount(double chargesAmount) {
		this.chargesAmount = chargesAmount;
	}

	public String getWaiverReason() {
		return waiverReason;
	}

	public void setWaiverReason(String waiverReason) {
		this.waiverReason = waiverReason;
	}

	/**
	 * BatchNo, EnteredDate and TransactionType are key fields; their setters accept any value,
	 * because the not-modifiable flag is only metadata in fieldMap.
	 */
	public long getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	public Date getEnteredDate() {
		return enteredDate;
	}

	public void setEnteredDate(Date enteredDate) {
		this.enteredDate = enteredDate;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOfficerId() {
		return officerId;
	}

	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}

	public Timestamp getAuthorisedDateTime() {
		return authorisedDateTime;
	}

	/**
	 * Stores the value mapped to the AUTHRISEDDATETIME column; it stays null until set.
	 */
	public void setAuthorisedDateTime(Timestamp authorisedDateTime) {
		this.authorisedDateTime = authorisedDateTime;
	}
    
    
}
