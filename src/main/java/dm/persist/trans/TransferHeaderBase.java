/*
 * Maps TRANSFERHEADER rows onto a bean of batch fields for DMPersist. A static block registers
 * each logical property once per class load with its column name, getter name and a modifiable
 * flag. getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor all read that one
 * shared map, and getReverseMapping inverts it lazily from column to property. The four primary
 * key properties are registered as not modifiable and every other property as modifiable.
 * Subclasses add lookup behaviour and extra display state on top.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Class for persistence of TransferHeader table.
 */
public abstract class TransferHeaderBase extends DMPersist {
   /**
    * Shared by every instance and private to this class; holds one DbFieldMap per logical
    * property, keyed by its PROP_ constant, filled once by the static block below before any
    * instance exists.
    */
   private static DmHashArray fieldMap = new DmHashArray() ;
   /**
    * Column-to-property map built on the first getReverseMapping call and then reused by all
    * instances; volatile so a thread that reads a non-null reference also sees every entry put in
    * before it was assigned.
    */
   private static volatile HashMap reverseMapping = null;

	// table name
	public static final String TABLE_NAME = "TRANSFERHEADER" ;

	//property name constants
	public static final String PROP_BANK = "Bank" ;
	public static final String PROP_BRANCH = "Branch" ;
	/**
	 * A batch number alone does not identify a row; primaryKeyFields combines it with bank, branch
	 * and batch create date.
	 */
	public static final String PROP_BATCH_NO = "BatchNo" ;
	public static final String PROP_TOTAL_DEBIT_AMOUNT = "TotalDebitAmount" ;
	public static final String PROP_TOTAL_CREDIT_AMOUNT = "TotalCreditAmount" ;
	public static final String PROP_BATCH_CREATE_DATE = "BatchCreateDate" ;
	public static final String PROP_BATCH_CREATE_TIME = "BatchCreateTime" ;
	/**
	 * Its column is LASTSRLNODEBIT, so property and column names differ here, as they do for
	 * instrument currency, transaction type and remote transaction id; reverse lookups must use
	 * the column spelling.
	 */
	public static final String PROP_LAST_SERIAL_NO_DEBIT = "LastSerialNoDebit" ;
	public static final String PROP_LAST_SERIAL_NO_CREDIT = "LastSerialNoCredit" ;
	public static final String PROP_STATUS = "Status" ;
	public static final String PROP_INSTRUMENT_TYPE = "InstrumentType" ;
	public static final String PROP_INSTRUMENT_CURRENCY = "InstrumentCurrency" ;
	public static final String PROP_OPERATOR_ID = "OperatorId" ;
	public static final String PROP_OFFICER_ID = "OfficerId" ;
	public static final String PROP_TRANSACTION_TYPE = "TransactionType" ;
	public static final String PROP_REMOTE_BRANCH = "RemoteBranch" ;
	public static final String PROP_REMOTE_TRANSACTION_ID = "RemoteTransactionId" ;

	//primary key fields as an array
	private static final String[] primaryKeyFields = 
		{
			PROP_BANK,
			PROP_BRANCH,
			PROP_BATCH_NO,
            PROP_BATCH_CREATE_DATE
		} ;

	//primary key fields as above
	private String bank;
	private String branch;
	private long batchNo;

	private double totalDebitAmount;

	private double totalCreditAmount;

	private java.sql.Date batchCreateDate;

	private java.sql.Timestamp batchCreateTime;

	private long lastSerialNoDebit;

	private long lastSerialNoCredit;

	private String status;

	private String instrumentType;

	private String instrumentCurrency;

	private String operatorId;

	private String officerId;

	private String transactionType;

	private String remoteBranch;

	private String remoteTransactionId;

    static {
        // The fourth argument is the flag isModifiable returns; it is false for BANK, BRANCH,
        // BATCHNO and BATCHCREATEDATE, the four key columns, and true for all others.
        fieldMap.put(
            PROP_BANK
            , new DbFieldMap(
                PROP_BANK
                ,"BANK"
                ,"getBank"
                , false
            )
        ) ;
        fieldMap.put(
            PROP_BRANCH
            , new DbFieldMap(
                PROP_BRANCH
                ,"BRANCH"
                ,"getBranch"
                , false
            )
        ) ;
        fieldMap.put(
            PROP_BATCH_NO
            , new DbFieldMap(
                PROP_BATCH_NO
                ,"BATCHNO"
                ,"getBatchNo"
                , false
            )
        ) ;
        fieldMap.put(
            PROP_TOTAL_DEBIT_AMOUNT
            , new DbFieldMap(
                PROP_TOTAL_DEBIT_AMOUNT
                ,"TOTALDEBITAMOUNT"
                ,"getTotalDebitAmount"
                , true
            )
        ) ;
        fieldMap.put(
            PROP_TOTAL_CREDIT_AMOUNT
            , new DbFieldMap(
                PROP_TOTAL_CREDIT_AMOUNT
                ,"TOTALCREDITAMOUNT"
                ,"getTotalCreditAmount"
                , true
            )
        ) ;
        fieldMap.put(
            PROP_BATCH_CREATE_DATE
            , new DbFieldMap(
                PROP_BATCH_CREATE_DATE
                ,"BATCHCREATEDATE"
                ,"getBatchCreateDate"
                , false
            )
        ) ;
        // Creation time is registered modifiable even though creation date is part of the key, so
        // only the date takes part in row identity.
        fieldMap.put(
            PROP_BATCH_CREATE_TIME
            , new DbFieldMap(
                PROP_BATCH_CREATE_TIME
                ,"BATCHCREATETIME"
                ,"getBatchCreateTime"
                , true
            )
        ) ;
        fieldMap.put(
            PROP_LAST_SERIAL_NO_DEBIT
            , new DbFieldMap(
                PROP_LAST_SERIAL_NO_DEBIT
                ,"LASTSRLNODEBIT"
                ,"getLastSerialNoDebit"
                , true
            )
        ) ;
        fieldMap.put(
            PROP_LAST_SERIAL_NO_CREDIT
            , new DbFieldMap(
                PROP_LAST_SERIAL_NO_CREDIT
                ,"LASTSRLNOCREDIT"
                ,"getLastSerialNoCredit"
                , true
            )
        ) ;
        fieldMap.put(
            PROP_STATUS
            , new DbFieldMap(
                PROP_STATUS
                ,"STATUS"
                ,"getStatus"
                , true
            )
        ) ;
        fieldMap.put(
            PROP_INSTRUMENT_TYPE
            , new DbFieldMap(
                PROP_INSTRUMENT_TYPE
                ,"INSTRUMENTTYPE"
                ,"getInstrumentType"
                , true
            )
        ) ;
        fieldMap.put(
            PROP_INSTRUMENT_CURRENCY
            , new DbFieldMap(
                PROP_INSTRUMENT_CURRENCY
                ,"INSTRUMENTCURR"
                ,"getInstrumentCurrency"
                , true
            )
        ) ;
        fieldMap.put(
            PROP_OPERATOR_ID
            , new DbFieldMap(
                PROP_OPERATOR_ID
                ,"OPERATORID"
                ,"getOperatorId"
                , true
            )
        ) ;
        fieldMap.put(
            PROP_OFFICER_ID
            , new DbFieldMap(
                PROP_OFFICER_ID
                ,"OFFICERID"
                ,"getOfficerId"
                , true
            )
        ) ;
        fieldMap.put(
            PROP_TRANSACTION_TYPE
            , new DbFieldMap(
                PROP_TRANSACTION_TYPE
                ,"TXNTYPE"
                ,"getTransactionType"
                , true
            )
        ) ;
        fieldMap.put(
            PROP_REMOTE_BRANCH
            , new DbFieldMap(
                PROP_REMOTE_BRANCH
                ,"REMOTEBRANCH"
                ,"getRemoteBranch"
                , true
            )
        ) ;
        // A new column needs an entry here plus a matching field, getter and setter; the getter
        // name string must equal a declared getter, because getGetterMethodFor hands it out as
        // text unchanged.
        fieldMap.put(
            PROP_REMOTE_TRANSACTION_ID
            , new DbFieldMap(
                PROP_REMOTE_TRANSACTION_ID
                ,"REMOTETXNID"
                ,"getRemoteTransactionId"
                , true
            )
        ) ;
    }


    //Constructors
	/** Creates new TransferHeaderBase */
  
    public TransferHeaderBase() {
    }

	public TransferHeaderBase(RowSet rowSet) {
		super(rowSet) ;
	}


    //Method for primary key fields
	public String[] getPrimaryKeyFields() {
		// Returns the shared static array itself, so a caller writing into it would change the key
		// for every instance.
		return primaryKeyFields ;
	}

	public String getTableName() {
		return TABLE_NAME ;
	} 
	
	public String[] getLogicalFields()  {
		// Builds a fresh array from the map's ordered key list on each call; the static block
		// registers 17 properties.
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String logicalFieldName) {
		// The argument must be a registered property name; for example "BatchNo" yields "BATCHNO",
		// and an unregistered name finds no DbFieldMap to read from.
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName() ;
	}

	public boolean isModifiable(String logicalFieldName) {
		// For "Status" this returns true; for any of the four primary key properties it returns
		// false.
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable() ;
	}
	
	public String getGetterMethodFor(String logicalFieldName) {
		// Yields a method name rather than a value, for example "getTotalDebitAmount" for
		// "TotalDebitAmount".
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName() ;
	}	
	
 	public HashMap getReverseMapping() {

		if (getLogicalFields() == null) return null;

		// Two threads may both see null here and each build a map; both hold the same entries, so
		// whichever assignment lands last gives the same lookups.
		if (reverseMapping == null) {
			// Sized to the property count; each column maps back to exactly one property, for
			// example "LASTSRLNOCREDIT" to "LastSerialNoCredit".
			HashMap map = new HashMap(getLogicalFields().length);
			for (int i = 0; i < getLogicalFields().length; i++) {
				String logicalFieldName = getLogicalFields()[i];
				String colName = getDbColumnFor(logicalFieldName);
				map.put(colName, logicalFieldName);
			}
			// Assigned only after every entry is in, so a reader never sees a half-filled map.
			reverseMapping = map;
		}
		return reverseMapping;
	}
// getter/setter methods

	public String getBank() {
		return bank ;
	}

    public void setBank(String p_Bank) {
        this.bank = p_Bank;
    }

	public String getBranch() {
		return branch ;
	}

    public void setBranch(String p_Branch) {
        this.branch = p_Branch;
    }

	/**
	 * Subclasses turn this into the lookup code with String.valueOf, so batch 42 appears as "42".
	 */
	public long getBatchNo() {
		return batchNo ;
	}

    public void setBatchNo(long p_BatchNo) {
        this.batchNo = p_BatchNo;
    }

	/**
	 * TransferHeader and TransferHeaderPopUp format this amount for display using the bank's
	 * decimal places from AppParams.
	 */
	public double getTotalDebitAmount() {
		return totalDebitAmount ;
	}

    public void setTotalDebitAmount(double p_TotalDebitAmount) {
        this.totalDebitAmount = p_TotalDebitAmount;
    }

	public double getTotalCreditAmount() {
		return totalCreditAmount ;
	}

    public void setTotalCreditAmount(double p_TotalCreditAmount) {
        this.totalCreditAmount = p_TotalCreditAmount;
    }

	public java.sql.Date getBatchCreateDate() {
		return batchCreateDate ;
	}

    public void setBatchCreateDate(java.sql.Date p_BatchCreateDate) {
        this.batchCreateDate = p_BatchCreateDate;
    }

	public java.sql.Timestamp getBatchCreateTime() {
		return batchCreateTime ;
	}

    public void setBatchCreateTime(java.sql.Timestamp p_BatchCreateTime) {
        this.batchCreateTime = p_BatchCreateTime;
    }

	public long getLastSerialNoDebit() {
		return lastSerialNoDebit ;
	}

    public void setLastSerialNoDebit(long p_LastSerialNoDebit) {
        this.lastSerialNoDebit = p_LastSerialNoDebit;
    }

	public long getLastSerialNoCredit() {
		return lastSerialNoCredit ;
	}

    public void setLastSerialNoCredit(long p_LastSerialNoCredit) {
        this.lastSerialNoCredit = p_LastSerialNoCredit;
    }

	public String getStatus() {
		return status ;
	}

    public void setStatus(String p_Status) {
        this.status = p_Status;
    }

	public String getInstrumentType() {
		return instrumentType ;
	}

    public void setInstrumentType(String p_InstrumentType) {
        this.instrumentType = p_InstrumentType;
    }

	public String getInstrumentCurrency() {
		return instrumentCurrency ;
	}

    public void setInstrumentCurrency(String p_InstrumentCurrency) {
        this.instrumentCurrency = p_InstrumentCurrency;
    }

	/**
	 * Shown as the operator id column in TransferHeaderAdditionalPopUp's lookup rows.
	 */
	public String getOperatorId() {
		return operatorId ;
	}

    public void setOperatorId(String p_OperatorId) {
        this.operatorId = p_OperatorId;
    }

	/**
	 * A null value here is rendered as an empty cell by TransferHeaderAdditionalPopUp.
	 */
	public String getOfficerId() {
		return officerId ;
	}

    public void setOfficerId(String p_OfficerId) {
        this.officerId = p_OfficerId;
    }

	public String getTransactionType() {
		return transactionType ;
	}

    public void setTransactionType(String p_TransactionType) {
        this.transactionType = p_TransactionType;
    }

	public String getRemoteBranch() {
		return remoteBranch ;
	}

    public void setRemoteBranch(String p_RemoteBranch) {
        this.remoteBranch = p_RemoteBranch;
    }

	public String getRemoteTransactionId() {
		return remoteTransactionId ;
	}

    public void setRemoteTransactionId(String p_RemoteTransactionId) {
        this.remoteTransactionId = p_RemoteTransactionId;
    }
}
