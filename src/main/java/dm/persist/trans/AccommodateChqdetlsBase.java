/*
 * Maps one row of the ACCOMMODATECHQDETLS table to a Java object for the DMPersist layer. A static
 * DmHashArray, filled once when the class loads, links each logical property name to its column,
 * its getter's name and whether it may be modified. The metadata methods answer by lookups into
 * that map. getReverseMapping inverts the same map, column to property, and caches the result for
 * all instances. The six key properties are the same six entries marked not modifiable, so the key
 * list and the flags must change together, while each row's values live in plain instance fields
 * behind getters and setters.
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
 * Abstract, so rows are built through a subclass such as AccommodateChqdetls; the mapping metadata
 * is static and shared by every instance, while the column values belong to each instance.
 */
public abstract class AccommodateChqdetlsBase extends DMPersist {
    /**
     * Returned by getTableName; the column names registered in fieldMap below are columns of this
     * table.
     */
    public static final String TABLE_NAME = "ACCOMMODATECHQDETLS";

    /**
     * Each constant equals a key string in fieldMap, but fieldMap repeats the strings as literals
     * rather than using these constants, so changing one value means changing the matching
     * fieldMap key as well.
     */
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_CLEARING_TYPE = "ClearingType";
    public static final String PROP_BATCH_NO = "BatchNo";
    public static final String PROP_BATCH_DATE = "BatchDate";
    public static final String PROP_INWARD_TRANSACTION_NO = "InwardTransactionNo";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_INSTRUMENT_TYPE = "InstrumentType";
    public static final String PROP_INSTRUMENT_BANK = "InstrumentBank";
    public static final String PROP_INSTRUMENT_NO = "InstrumentNo";
    public static final String PROP_INSTRUMENT_DATE = "InstrumentDate";
    public static final String PROP_INSTRUMENT_AMOUNT = "InstrumentAmount";
    public static final String PROP_PARTICULARS = "Particulars";
    public static final String PROP_REALISED = "Realised";
    public static final String PROP_USER_ID = "UserId";
    public static final String PROP_ENTERED_TIME = "EnteredTime";
    public static final String PROP_OFFICER_ID = "OfficerId";
    public static final String PROP_AUTHORISE_TIME = "AuthoriseTime";
    public static final String PROP_RELTXNNO = "Reltxnno";
	
    /**
     * Keyed by logical property name and shared by all instances; it is filled once in the static
     * block below, and getLogicalFields takes its order from getOrderedKeyList.
     */
    private static DmHashArray fieldMap = new DmHashArray ();
    /**
     * Column-to-property map built lazily by getReverseMapping; volatile, so a thread that reads a
     * non-null reference also sees the map's finished contents.
     */
    private static volatile HashMap reverseMapping = null;

    // Logical property name -> database column, getter and modifiability
    static {
    	// Static initializers run in textual order, so fieldMap above already exists when this
    	// block runs. The getter name is kept as a plain string, so renaming a getter needs the
    	// matching string changed too. Most columns are the upper-cased property name, but
    	// InwardTransactionNo maps to INWARDTXNNO and AcctNo/AcctIsn map to ACCOUNTNO/ACCOUNTISN.
    	fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank",false));
        fieldMap.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch",false));
        fieldMap.put("ClearingType", new DbFieldMap("ClearingType", "CLEARINGTYPE", "getClearingType",false));
        fieldMap.put("BatchNo", new DbFieldMap("BatchNo", "BATCHNO", "getBatchNo",false));
        fieldMap.put("BatchDate", new DbFieldMap("BatchDate", "BATCHDATE", "getBatchDate",false));
        fieldMap.put("InwardTransactionNo", new DbFieldMap("InwardTransactionNo", "INWARDTXNNO", "getInwardTransactionNo",false));
        fieldMap.put("Module", new DbFieldMap("Module", "MODULE", "getModule",true));
        fieldMap.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme",true));
        fieldMap.put("AcctNo", new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo",true));
        fieldMap.put("AcctIsn", new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn",true));
        fieldMap.put("InstrumentType", new DbFieldMap("InstrumentType", "INSTRUMENTTYPE", "getInstrumentType",true));
        fieldMap.put("InstrumentBank", new DbFieldMap("InstrumentBank", "INSTRUMENTBANK", "getInstrumentBank",true));
        fieldMap.put("InstrumentNo", new DbFieldMap("InstrumentNo", "INSTRUMENTNO", "getInstrumentNo",true));
        fieldMap.put("InstrumentDate", new DbFieldMap("InstrumentDate", "INSTRUMENTDATE", "getInstrumentDate",true));
        fieldMap.put("InstrumentAmount", new DbFieldMap("InstrumentAmount", "INSTRUMENTAMOUNT", "getInstrumentAmount",true));
        fieldMap.put("Particulars", new DbFieldMap("Particulars", "PARTICULARS", "getParticulars",true));
        fieldMap.put("Realised", new DbFieldMap("Realised", "REALISED", "getRealised",true));
        fieldMap.put("UserId", new DbFieldMap("UserId", "USERID", "getUserId",true));
        fieldMap.put("EnteredTime", new DbFieldMap("EnteredTime", "ENTEREDTIME", "getEnteredTime",true));
        fieldMap.put("OfficerId", new DbFieldMap("OfficerId", "OFFICERID", "getOfficerId",true));
        fieldMap.put("AuthoriseTime", new DbFieldMap("AuthoriseTime", "AUTHORISETIME", "getAuthoriseTime",true));
        fieldMap.put("Reltxnno", new DbFieldMap("Reltxnno", "RELTXNNO", "getReltxnno",true));
        }    

    /**
     * Six-part composite key in this order; these are exactly the six entries flagged false in
     * fieldMap, and every other property is flagged true.
     */
    private static final String[] primaryKeyFields = {PROP_BANK, PROP_BRANCH, PROP_CLEARING_TYPE, PROP_BATCH_NO, PROP_BATCH_DATE, PROP_INWARD_TRANSACTION_NO};

    /**
     * Leaves every field at its Java default: null for the String, Date and Timestamp fields, 0
     * for the long and double fields.
     */
    public AccommodateChqdetlsBase() {
    }

    /**
     * Passes the row set straight to DMPersist's constructor; this class does not read it itself.
     */
    public AccommodateChqdetlsBase(RowSet inRS) {
        super(inRS);
    }

    /**
     * Returns the shared static array itself, not a copy, so any change made through the result is
     * seen by every instance.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Builds a new array on each call from fieldMap's ordered key list; with the static block
     * above it holds 22 names.
     */
    public String[] getLogicalFields() {
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Looks the name up in fieldMap and returns the stored column, e.g. "AcctNo" gives ACCOUNTNO;
     * the name is not checked before getDbColName is called, so callers should pass one of the
     * PROP_ constants.
     */
    public String getDbColumnFor(String logicalField) {
        DbFieldMap dbFieldMap = (DbFieldMap)fieldMap.get(logicalField);
        return dbFieldMap.getDbColName();
    }

    /**
     * Reads the flag stored in the fieldMap entry: "BatchDate" gives false because it is part of
     * the key, while "Particulars" gives true.
     */
    public boolean isModifiable(String logicalField) {
        DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalField);
        return dbFieldMap.isModifiable();
    }

    /**
     * Returns the stored text, e.g. "getReltxnno" for "Reltxnno"; nothing here checks it against
     * the methods declared below.
     */
    public String getGetterMethodFor(String logicalField) {
        DbFieldMap dbFieldMap = (DbFieldMap)fieldMap.get(logicalField);
        return dbFieldMap.getGetterMethodName();
    }
    
    /**
     * Inverts fieldMap so a column name finds its property, e.g. "INWARDTXNNO" gives
     * "InwardTransactionNo"; callers get the cached static map itself, which this class alone
     * owns.
     */
    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();

        if (logicalFields == null)
            return null;

        // Built only on the first call and reused afterwards; two threads that both see null each
        // build a map with the same entries, and either map may be the one kept.
        if (reverseMapping == null) {
            // Filled as a local map and assigned to the static field only after the loop, so no
            // caller ever sees a partly built mapping.
            HashMap map = new HashMap(logicalFields.length);
            
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalField = logicalFields[i];
                String dbColumn = getDbColumnFor(logicalField);
                
                // Columns become the keys; if two properties ever shared a column, the one later
                // in key order would overwrite the earlier.
                map.put(dbColumn, logicalField);
            }
            reverseMapping = map;
        }

        return reverseMapping;
    }
    /**
     * Per-row values whose types follow the columns: java.sql.Date for the batch and instrument
     * days, Timestamp for the entry and authorisation times, long for the numbered fields and
     * double for the amount.
     */
    private String bank;
    private String branch;
    private String clearingType;
    private long batchNo;
    private Date batchDate;
    private long inwardTransactionNo;
    private String module;
    private String scheme;
    private String acctNo;
    private long acctIsn;
    private String instrumentType;
    private String instrumentBank;
    private long instrumentNo;
    private Date instrumentDate;
    private double instrumentAmount;
    private String particulars;
    private String realised;
    private String userId;
    private Timestamp enteredTime;
    private String officerId;
    private Timestamp authoriseTime;
    private long reltxnno;

	/**
	 * Each getter's name matches the string registered for its property in fieldMap, and each
	 * getter and setter only reads or writes its own field.
	 */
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

	public String getClearingType() {
		return clearingType;
	}

	public void setClearingType(String clearingType) {
		this.clearingType = clearingType;
	}

	public long getBatchNo() {
		return batchNo;
	}

	/**
	 * BatchNo, BatchDate and InwardTransactionNo complete the six-part key; their setters still
	 * accept any value, because the not-modifiable flag exists only as metadata in fieldMap.
	 */
	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	public Date getBatchDate() {
		return batchDate;
	}

	public void setBatchDate(Date batchDate) {
		this.batchDate = batchDate;
	}

	public long getInwardTransactionNo() {
		return inwardTransactionNo;
	}

	public void setInwardTransactionNo(long inwardTransactionNo) {
		this.inwardTransactionNo = inwardTransactionNo;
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

	public long getAcctIsn() {
		return acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	public String getInstrumentType() {
		return instrumentType;
	}

	public void setInstrumentType(String instrumentType) {
		this.instrumentType = instrumentType;
	}

	public String getInstrumentBank() {
		return instrumentBank;
	}

	public void setInstrumentBank(String instrumentBank) {
		this.instrumentBank = instrumentBank;
	}

	public long getInstrumentNo() {
		return instrumentNo;
	}

	public void setInstrumentNo(long instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	public Date getInstrumentDate() {
		return instrumentDate;
	}

	public void setInstrumentDate(Date instrumentDate) {
		this.instrumentDate = instrumentDate;
	}

	public double getInstrumentAmount() {
		return instrumentAmount;
	}

	public void setInstrumentAmount(double instrumentAmount) {
		this.instrumentAmount = instrumentAmount;
	}

	public String getParticulars() {
		return particulars;
	}

	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

	public String getRealised() {
		return realised;
	}

	public void setRealised(String realised) {
		this.realised = realised;
	}
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Timestamp getEnteredTime() {
		return enteredTime;
	}

	public void setEnteredTime(Timestamp enteredTime) {
		this.enteredTime = enteredTime;
	}

	public String getOfficerId() {
		return officerId;
	}

	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}

	public Timestamp getAuthoriseTime() {
		return authoriseTime;
	}

	public void setAuthoriseTime(Timestamp authoriseTime) {
		this.authoriseTime = authoriseTime;
	}

	public long getReltxnno() {
		return reltxnno;
	}

	/**
	 * Reltxnno is a modifiable column outside the key; it reads 0 until it is set.
	 */
	public void setReltxnno(long reltxnno) {
		this.reltxnno = reltxnno;
	}
    
    
}
