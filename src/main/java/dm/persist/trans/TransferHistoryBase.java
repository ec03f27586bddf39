/*
 * Maps TRANSFERHISTORY rows onto a bean of per-account transfer and interest fields for DMPersist.
 * A static block registers each logical property once with its column, getter name and modifiable
 * flag; the metadata methods all read that shared map, and getReverseMapping inverts it lazily.
 * Rows are keyed by transfer indicator, transaction date, bank, branch and account ISN, and
 * exactly those five are registered as not modifiable. The map is private to this class, separate
 * from the one TransferHeaderBase keeps.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Class for persistence of TransferHistory table.
 */
public abstract class TransferHistoryBase extends DMPersist {
   /**
    * One DbFieldMap per property, keyed by its PROP_ constant, shared by all instances and filled
    * by the static block before any instance exists.
    */
   private static DmHashArray fieldMap = new DmHashArray();
   /**
    * Column-to-property map built once on demand; volatile so other threads see the complete map
    * once the reference is set.
    */
   private static volatile HashMap reverseMapping = null;

	// table name
	public static final String TABLE_NAME = "TRANSFERHISTORY" ;

	//property name constants
	public static final String PROP_TRANSFER_INDICATOR = "TransferIndicator" ;
	public static final String PROP_TRANSACTION_DATE = "TransactionDate" ;
	public static final String PROP_BANK = "Bank" ;
	public static final String PROP_BRANCH = "Branch" ;
	public static final String PROP_MODULE = "Module" ;
	public static final String PROP_SCHEME = "Scheme" ;
	/**
	 * Account number, module and scheme lie outside primaryKeyFields and are registered
	 * modifiable; of the account identity only the ISN is in the key.
	 */
	public static final String PROP_ACCT_NO = "AcctNo" ;
	public static final String PROP_ACCT_ISN = "AcctIsn" ;
	public static final String PROP_INTEREST_PAYABLE = "InterestPayable" ;
	public static final String PROP_INTEREST_PAID = "InterestPaid" ;
	public static final String PROP_LAST_INTEREST_PAID_DATE = "LastInterestPaidDate" ;
	public static final String PROP_INTEREST_ACCRUED = "InterestAccrued" ;
	public static final String PROP_ADVICE_AMOUNT = "AdviceAmount" ;
	public static final String PROP_OTHER_BRANCH = "OtherBranch" ;
	public static final String PROP_USER_ID = "UserId" ;
	public static final String PROP_OFFICER_ID = "OfficerId" ;
	public static final String PROP_TRANSFER_REASON = "TransferReason" ;

	//primary key fields as an array
	private static final String[] primaryKeyFields = 
		{
			PROP_TRANSFER_INDICATOR,
			PROP_TRANSACTION_DATE,
			PROP_BANK,
			PROP_BRANCH,
            PROP_ACCT_ISN
		} ;

	//primary key fields as above
	private String transferIndicator;
	private java.sql.Date transactionDate;
	private String bank;
	private String branch;

	private String module;

	private String scheme;

	private String acctNo;

	private long acctIsn;

	private double interestPayable;

	private double interestPaid;

	private java.sql.Date lastInterestPaidDate;

	private double interestAccrued;

	private double adviceAmount;

	private String otherBranch;

	private String userId;

	private String officerId;

	private String transferReason;

    static {
        // The column XFRINDICATOR differs from the property name; getReverseMapping maps
        // "XFRINDICATOR" back to "TransferIndicator".
        fieldMap.put(
            PROP_TRANSFER_INDICATOR
            , new DbFieldMap(
                PROP_TRANSFER_INDICATOR
                ,"XFRINDICATOR"
                ,"getTransferIndicator"
                , false
            )
        ) ;
        fieldMap.put(
            PROP_TRANSACTION_DATE
            , new DbFieldMap(
                PROP_TRANSACTION_DATE
                ,"TRANSACTIONDATE"
                ,"getTransactionDate"
                , false
            )
        ) ;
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
            PROP_MODULE
            , new DbFieldMap(
                PROP_MODULE
                ,"MODULE"
                ,"getModule"
                , true
            )
        ) ;
        fieldMap.put(
            PROP_SCHEME
            , new DbFieldMap(
                PROP_SCHEME
                ,"SCHEME"
                ,"getScheme"
                , true
            )
        ) ;
        // ACCOUNTNO and ACCOUNTISN are abbreviated differently from AcctNo and AcctIsn, so column
        // names must be read from these entries, not derived from property names.
        fieldMap.put(
            PROP_ACCT_NO
            , new DbFieldMap(
                PROP_ACCT_NO
                ,"ACCOUNTNO"
                ,"getAcctNo"
                , true
            )
        ) ;
        // False because AcctIsn is the fifth primary key field; every key property is registered
        // false and every other property true.
        fieldMap.put(
            PROP_ACCT_ISN
            , new DbFieldMap(
                PROP_ACCT_ISN
                ,"ACCOUNTISN"
                ,"getAcctIsn"
                , false
            )
        ) ;
        fieldMap.put(
            PROP_INTEREST_PAYABLE
            , new DbFieldMap(
                PROP_INTEREST_PAYABLE
                ,"INTERESTPAYABLE"
                ,"getInterestPayable"
                , true
            )
        ) ;
        fieldMap.put(
            PROP_INTEREST_PAID
            , new DbFieldMap(
                PROP_INTEREST_PAID
                ,"INTERESTPAID"
                ,"getInterestPaid"
                , true
            )
        ) ;
        // LASTINTPAIDDATE is another shortened column name that does not follow the property name.
        fieldMap.put(
            PROP_LAST_INTEREST_PAID_DATE
            , new DbFieldMap(
                PROP_LAST_INTEREST_PAID_DATE
                ,"LASTINTPAIDDATE"
                ,"getLastInterestPaidDate"
                , true
            )
        ) ;
        fieldMap.put(
            PROP_INTEREST_ACCRUED
            , new DbFieldMap(
                PROP_INTEREST_ACCRUED
                ,"INTERESTACCRUED"
                ,"getInterestAccrued"
                , true
            )
        ) ;
        fieldMap.put(
            PROP_ADVICE_AMOUNT
            , new DbFieldMap(
                PROP_ADVICE_AMOUNT
                ,"ADVICEAMOUNT"
                ,"getAdviceAmount"
                , true
            )
        ) ;
        fieldMap.put(
            PROP_OTHER_BRANCH
            , new DbFieldMap(
                PROP_OTHER_BRANCH
                ,"OTHERBRANCH"
                ,"getOtherBranch"
                , true
            )
        ) ;
        fieldMap.put(
            PROP_USER_ID
            , new DbFieldMap(
                PROP_USER_ID
                ,"USERID"
                ,"getUserId"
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
        // A new column needs an entry here whose getter name matches a declared getter, plus a
        // field, getter and setter below.
        fieldMap.put(
            PROP_TRANSFER_REASON
            , new DbFieldMap(
                PROP_TRANSFER_REASON
                ,"TRANSFERREASON"
                ,"getTransferReason"
                , true
            )
        ) ;
    }


    //Constructors
	/** Creates new TransferHistoryBase */
  
    public TransferHistoryBase() {
    }

	public TransferHistoryBase(RowSet rowSet) {
		super(rowSet) ;
	}


    //Method for primary key fields
	public String[] getPrimaryKeyFields() {
		// Returns the shared static array, so writes into it would affect every instance.
		return primaryKeyFields ;
	}

	public String getTableName() {
		return TABLE_NAME ;
	} 
	
	public String[] getLogicalFields()  {
		// A new array on each call from the map's ordered key list; 17 properties are registered.
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String logicalFieldName) {
		// Needs a registered property name; "AcctNo" yields "ACCOUNTNO".
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName() ;
	}

	public boolean isModifiable(String logicalFieldName) {
		// True for "InterestPaid", false for "AcctIsn" or any other key property.
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable() ;
	}
	
	public String getGetterMethodFor(String logicalFieldName) {
		// Gives the getter's name as text, for example "getLastInterestPaidDate" for
		// "LastInterestPaidDate".
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName() ;
	}	
	
 	public HashMap getReverseMapping() {

		if (getLogicalFields() == null) return null;

		// Threads racing here may each build a map; the entries are identical, so whichever
		// reference is stored last gives the same lookups.
		if (reverseMapping == null) {
			HashMap map = new HashMap(getLogicalFields().length);
			for (int i = 0; i < getLogicalFields().length; i++) {
				String logicalFieldName = getLogicalFields()[i];
				String colName = getDbColumnFor(logicalFieldName);
				// Every registered column name is distinct, so no entry overwrites another in the
				// inverted map.
				map.put(colName, logicalFieldName);
			}
			// Assigned only after the loop fills it, so a reader never sees a partial map.
			reverseMapping = map;
		}
		return reverseMapping;
	}
// getter/setter methods

	public String getTransferIndicator() {
		return transferIndicator ;
	}

    public void setTransferIndicator(String p_TransferIndicator) {
        this.transferIndicator = p_TransferIndicator;
    }

	public java.sql.Date getTransactionDate() {
		// Part of the key and a date-only java.sql.Date, so two rows with the same indicator,
		// bank, branch and ISN on one day share a key.
		return transactionDate ;
	}

    public void setTransactionDate(java.sql.Date p_TransactionDate) {
        this.transactionDate = p_TransactionDate;
    }

	public String getBank() {
		return bank ;
	}

    public void setBank(String p_Bank) {
        // Also written by TransferHistory.setAccountKey from the key's bank.
        this.bank = p_Bank;
    }

	public String getBranch() {
		return branch ;
	}

    public void setBranch(String p_Branch) {
        this.branch = p_Branch;
    }

	public String getModule() {
		// Written by TransferHistory.setAccountKey together with scheme and account number.
		return module ;
	}

    public void setModule(String p_Module) {
        this.module = p_Module;
    }

	public String getScheme() {
		return scheme ;
	}

    public void setScheme(String p_Scheme) {
        this.scheme = p_Scheme;
    }

	public String getAcctNo() {
		return acctNo ;
	}

    public void setAcctNo(String p_AcctNo) {
        this.acctNo = p_AcctNo;
    }

	public long getAcctIsn() {
		// Read back by TransferHistory.getAccountKey as the key's ISN.
		return acctIsn ;
	}

    public void setAcctIsn(long p_AcctIsn) {
        this.acctIsn = p_AcctIsn;
    }

	public double getInterestPayable() {
		// Interest amounts are doubles, so they carry binary floating-point rounding.
		return interestPayable ;
	}

    public void setInterestPayable(double p_InterestPayable) {
        this.interestPayable = p_InterestPayable;
    }

	public double getInterestPaid() {
		return interestPaid ;
	}

    public void setInterestPaid(double p_InterestPaid) {
        this.interestPaid = p_InterestPaid;
    }

	public java.sql.Date getLastInterestPaidDate() {
		return lastInterestPaidDate ;
	}

    public void setLastInterestPaidDate(java.sql.Date p_LastInterestPaidDate) {
        this.lastInterestPaidDate = p_LastInterestPaidDate;
    }

	public double getInterestAccrued() {
		return interestAccrued ;
	}

    public void setInterestAccrued(double p_InterestAccrued) {
        this.interestAccrued = p_InterestAccrued;
    }

	public double getAdviceAmount() {
		return adviceAmount ;
	}

    public void setAdviceAmount(double p_AdviceAmount) {
        this.adviceAmount = p_AdviceAmount;
    }

	public String getOtherBranch() {
		return otherBranch ;
	}

    public void setOtherBranch(String p_OtherBranch) {
        this.otherBranch = p_OtherBranch;
    }

	public String getUserId() {
		return userId ;
	}

    public void setUserId(String p_UserId) {
        this.userId = p_UserId;
    }

	public String getOfficerId() {
		return officerId ;
	}

    public void setOfficerId(String p_OfficerId) {
        this.officerId = p_OfficerId;
    }

	public String getTransferReason() {
		// Stored in column TRANSFERREASON and registered as modifiable.
		return transferReason ;
	}

    public void setTransferReason(String p_TransferReason) {
        this.transferReason = p_TransferReason;
    }
}
