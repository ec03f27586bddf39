/*
 * Maps one row of the INWARDBATCHDETAILBACK table onto a bean of typed properties, and describes
 * that mapping to the DMPersist base class. A static block fills a shared table, keyed by property
 * name, with each property's column name, getter name and modifiable flag. The mapping methods
 * answer from that table alone. The six primary-key properties are the only ones flagged not
 * modifiable. A column-to-property map is derived from the same table on first request and then
 * cached for all instances, and the rest of the class is plain getters and setters plus a lookup
 * code built from the batch number.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;
import dm.persist.common.ISupportLookup;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Class: InwardBatchDetailBack. Used to interact with INWARDBATCHDETAILBACK table.
 * 
 * 

<table border='1' cellpadding='2' cellspacing='0'><tr><th>Column Name</th><th>Type</th><th>Property Name</th><th>Getter Method</th><th>Modifiable</th></tr><tr><td>BANK</td><td>String</td><td>Bank</td><td>getBank</td><td>N</td></tr><tr><td>BRANCH</td><td>String</td><td>Branch</td><td>getBranch</td><td>N</td></tr><tr><td>CLEARINGTYPE</td><td>String</td><td>ClearingType</td><td>getClearingType</td><td>N</td></tr><tr><td>BATCHNO</td><td>long</td><td>BatchNo</td><td>getBatchNo</td><td>N</td></tr><tr><td>BATCHDATE</td><td>Date</td><td>BatchDate</td><td>getBatchDate</td><td>N</td></tr><tr><td>INWARDTXNNO</td><td>long</td><td>InwardTransactionNo</td><td>getInwardTransactionNo</td><td>N</td></tr><tr><td>MODULE</td><td>String</td><td>Module</td><td>getModule</td><td>Y</td></tr><tr><td>SCHEME</td><td>String</td><td>Scheme</td><td>getScheme</td><td>Y</td></tr><tr><td>ACCOUNTNO</td><td>String</td><td>AcctNo</td><td>getAcctNo</td><td>Y</td></tr><tr><td>ACCOUNTISN</td><td>long</td><td>AcctIsn</td><td>getAcctIsn</td><td>Y</td></tr><tr><td>INSTRUMENTTYPE</td><td>String</td><td>InstrumentType</td><td>getInstrumentType</td><td>Y</td></tr><tr><td>INSTRUMENTBANK</td><td>String</td><td>InstrumentBank</td><td>getInstrumentBank</td><td>Y</td></tr><tr><td>INSTRUMENTNO</td><td>long</td><td>InstrumentNo</td><td>getInstrumentNo</td><td>Y</td></tr><tr><td>INSTRUMENTDATE</td><td>Date</td><td>InstrumentDate</td><td>getInstrumentDate</td><td>Y</td></tr><tr><td>INSTRUMENTAMOUNT</td><td>double</td><td>InstrumentAmount</td><td>getInstrumentAmount</td><td>Y</td></tr><tr><td>PARTICULARS</td><td>String</td><td>Particulars</td><td>getParticulars</td><td>Y</td></tr><tr><td>STATUS</td><td>String</td><td>Status</td><td>getStatus</td><td>Y</td></tr><tr><td>REJECTIONCODE</td><td>String</td><td>RejectionCode</td><td>getRejectionCode</td><td>Y</td></tr><tr><td>PENDING</td><td>boolean</td><td>isPending</td><td>isPending</td><td>Y</td></tr><tr><td>EXCEPTIONALINWARD</td><td>boolean</td><td>isExceptionalInward</td><td>isExceptionalInward</td><td>Y</td></tr><tr><td>USERID</td><td>String</td><td>UserId</td><td>getUserId</td><td>Y</td></tr><tr><td>ENTEREDTIME</td><td>Timestamp</td><td>EnteredTime</td><td>getEnteredTime</td><td>Y</td></tr><tr><td>OFFICERID</td><td>String</td><td>OfficerId</td><td>getOfficerId</td><td>Y</td></tr><tr><td>TXNNO</td><td>long</td><td>TransactionNo</td><td>getTransactionNo</td><td>Y</td></tr><tr><td>EXCEPTIONCODE</td><td>String</td><td>ExceptionCode</td><td>getExceptionCode</td><td>Y</td></tr><tr><td>AUTHEXCEPTIONCODE</td><td>String</td><td>AuthorisedExceptionCode</td><td>getAuthorisedExceptionCode</td><td>Y</td></tr><tr><td>PRESEBANK</td><td>String</td><td>ProcessedBank</td><td>getProcessedBank</td><td>Y</td></tr><tr><td>PRESEBRANCH</td><td>String</td><td>ProcessedBranch</td><td>getProcessedBranch</td><td>Y</td></tr><tr><td>SERIES</td><td>String</td><td>Series</td><td>getSeries</td><td>Y</td></tr><tr><td>SRVCBRNCHPENDING</td><td>boolean</td><td>isServiceBranchPending</td><td>isServiceBranchPending</td><td>Y</td></tr><tr><td>BRANCHCOUNTER</td><td>long</td><td>BranchCounter</td><td>getBranchCounter</td><td>Y</td></tr><tr><td>SBCOUNTER</td><td>long</td><td>SubCounter</td><td>getSubCounter</td><td>Y</td></tr><tr><td>SBPASSINGUSER</td><td>String</td><td>SubPassingUser</td><td>getSubPassingUser</td><td>Y</td></tr><tr><td>BRANCHPASSINGUSER</td><td>String</td><td>BranchPassingUser</td><td>getBranchPassingUser</td><td>Y</td></tr><tr><td>CHEQUEFILENAME</td><td>String</td><td>ChequeFileName</td><td>getChequeFileName</td><td>Y</td></tr><tr><td>ITEMSEQNO</td><td>long</td><td>ItemSequenceNo</td><td>getItemSequenceNo</td><td>Y</td></tr><tr><td>TRANSCODE</td><td>String</td><td>TransferCode</td><td>getTransferCode</td><td>Y</td></tr><tr><td>PROCESSEDOW</td><td>String</td><td>Processedow</td><td>getProcessedow</td><td>Y</td></tr><tr><td>CHQIMGFILENAME</td><td>String</td><td>ChequeImageFileName</td><td>getChequeImageFileName</td><td>Y</td></tr></table>
 */
public class InwardBatchDetailBack extends DMPersist implements
		ISupportLookup {
	
	/**
	 * Shared by every instance and filled once by the static block. Each key is a PROP_ constant
	 * and each value is a DbFieldMap carrying that property's column name, getter name and
	 * modifiable flag. getLogicalFields, getDbColumnFor, isModifiable, getGetterMethodFor and
	 * getReverseMapping all read from here, so a property left out of this map is invisible to all
	 * of them even if it has a field and accessors.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Column-name to property-name map, built lazily by getReverseMapping and then reused by every
	 * instance. It is volatile, so once one thread stores the finished map, other threads that
	 * read the reference also see the entries written before it.
	 */
	private static volatile HashMap reverseMapping = null;
	
	/**
	 * Name of the table this bean maps to, returned by getTableName.
	 */
	public static final String TABLE_NAME = "INWARDBATCHDETAILBACK";

	// column mappings	
	public static final String PROP_BANK = "Bank";
	
	/**
	 * Property names serve both as keys into fieldMap and as the entries of primaryKeyFields. The
	 * column each one maps to is set in the static block, not here, and often differs from it, as
	 * AcctNo does from ACCOUNTNO.
	 */
	public static final String PROP_BRANCH = "Branch";
	
	public static final String PROP_CLEARING_TYPE = "ClearingType";
	
	public static final String PROP_BATCH_NO = "BatchNo";
	
	public static final String PROP_BATCH_DATE = "BatchDate";
	
	/**
	 * Last of the six primary-key properties. Together with Bank, Branch, ClearingType, BatchNo
	 * and BatchDate it makes up the key, and it maps to the column INWARDTXNNO.
	 */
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
	
	public static final String PROP_STATUS = "Status";
	
	public static final String PROP_REJECTION_CODE = "RejectionCode";
	
	/**
	 * Boolean properties keep the is prefix in the property name itself, so both the map key and
	 * the recorded getter name read isPending. The setter is setIsPending.
	 */
	public static final String PROP_IS_PENDING = "isPending";
	
	public static final String PROP_IS_EXCEPTIONAL_INWARD = "isExceptionalInward";
	
	public static final String PROP_USER_ID = "UserId";
	
	public static final String PROP_ENTERED_TIME = "EnteredTime";
	
	public static final String PROP_OFFICER_ID = "OfficerId";
	
	public static final String PROP_TRANSACTION_NO = "TransactionNo";
	
	public static final String PROP_EXCEPTION_CODE = "ExceptionCode";
	
	public static final String PROP_AUTHORISED_EXCEPTION_CODE = "AuthorisedExceptionCode";
	
	public static final String PROP_PROCESSED_BANK = "ProcessedBank";
	
	public static final String PROP_PROCESSED_BRANCH = "ProcessedBranch";
	
	public static final String PROP_SERIES = "Series";
	
	public static final String PROP_IS_SERVICE_BRANCH_PENDING = "isServiceBranchPending";
	
	public static final String PROP_BRANCH_COUNTER = "BranchCounter";
	
	public static final String PROP_SUB_COUNTER = "SubCounter";
	
	public static final String PROP_SUB_PASSING_USER = "SubPassingUser";
	
	public static final String PROP_BRANCH_PASSING_USER = "BranchPassingUser";
	
	public static final String PROP_CHEQUE_FILE_NAME = "ChequeFileName";
	
	public static final String PROP_ITEM_SEQUENCE_NO = "ItemSequenceNo";
	
	public static final String PROP_TRANSFER_CODE = "TransferCode";
	
	public static final String PROP_PROCESSEDOW = "Processedow";
	
	/**
	 * Final property in the mapping; the static block ties it to the column CHQIMGFILENAME.
	 */
	public static final String PROP_CHEQUE_IMAGE_FILE_NAME = "ChequeImageFileName";
	
	static{
		// The last argument is the modifiable flag. It is false only for the six primary-key
		// entries at the top and true for the other thirty-three, so isModifiable reports exactly
		// the key properties as fixed.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",  false ));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch",  false ));
		fieldMap.put(PROP_CLEARING_TYPE, new DbFieldMap(PROP_CLEARING_TYPE, "CLEARINGTYPE", "getClearingType",  false ));
		fieldMap.put(PROP_BATCH_NO, new DbFieldMap(PROP_BATCH_NO, "BATCHNO", "getBatchNo",  false ));
		fieldMap.put(PROP_BATCH_DATE, new DbFieldMap(PROP_BATCH_DATE, "BATCHDATE", "getBatchDate",  false ));
		fieldMap.put(PROP_INWARD_TRANSACTION_NO, new DbFieldMap(PROP_INWARD_TRANSACTION_NO, "INWARDTXNNO", "getInwardTransactionNo",  false ));
		// From here on every entry is flagged modifiable. The third argument is in each case the
		// name of the getter declared further down for that property.
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule",  true));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme",  true));
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo",  true ));
		fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn",  true ));
		fieldMap.put(PROP_INSTRUMENT_TYPE, new DbFieldMap(PROP_INSTRUMENT_TYPE, "INSTRUMENTTYPE", "getInstrumentType",  true));
		fieldMap.put(PROP_INSTRUMENT_BANK, new DbFieldMap(PROP_INSTRUMENT_BANK, "INSTRUMENTBANK", "getInstrumentBank",  true));
		fieldMap.put(PROP_INSTRUMENT_NO, new DbFieldMap(PROP_INSTRUMENT_NO, "INSTRUMENTNO", "getInstrumentNo",  true ));
		fieldMap.put(PROP_INSTRUMENT_DATE, new DbFieldMap(PROP_INSTRUMENT_DATE, "INSTRUMENTDATE", "getInstrumentDate",  true));
		fieldMap.put(PROP_INSTRUMENT_AMOUNT, new DbFieldMap(PROP_INSTRUMENT_AMOUNT, "INSTRUMENTAMOUNT", "getInstrumentAmount",  true ));
		fieldMap.put(PROP_PARTICULARS, new DbFieldMap(PROP_PARTICULARS, "PARTICULARS", "getParticulars",  true));
		fieldMap.put(PROP_STATUS, new DbFieldMap(PROP_STATUS, "STATUS", "getStatus",  true));
		fieldMap.put(PROP_REJECTION_CODE, new DbFieldMap(PROP_REJECTION_CODE, "REJECTIONCODE", "getRejectionCode",  true));
		// For booleans the recorded getter is isPending rather than getPending, matching the
		// accessor declared below. The same holds for isExceptionalInward and
		// isServiceBranchPending.
		fieldMap.put(PROP_IS_PENDING, new DbFieldMap(PROP_IS_PENDING, "PENDING", "isPending",  true ));
		fieldMap.put(PROP_IS_EXCEPTIONAL_INWARD, new DbFieldMap(PROP_IS_EXCEPTIONAL_INWARD, "EXCEPTIONALINWARD", "isExceptionalInward",  true ));
		fieldMap.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID", "getUserId",  true ));
		fieldMap.put(PROP_ENTERED_TIME, new DbFieldMap(PROP_ENTERED_TIME, "ENTEREDTIME", "getEnteredTime",  true));
		fieldMap.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId",  true ));
		fieldMap.put(PROP_TRANSACTION_NO, new DbFieldMap(PROP_TRANSACTION_NO, "TXNNO", "getTransactionNo",  true ));
		fieldMap.put(PROP_EXCEPTION_CODE, new DbFieldMap(PROP_EXCEPTION_CODE, "EXCEPTIONCODE", "getExceptionCode",  true));
		fieldMap.put(PROP_AUTHORISED_EXCEPTION_CODE, new DbFieldMap(PROP_AUTHORISED_EXCEPTION_CODE, "AUTHEXCEPTIONCODE", "getAuthorisedExceptionCode",  true));
		// Property ProcessedBank maps to column PRESEBANK and ProcessedBranch to PRESEBRANCH.
		// Column and property names cannot be derived from each other by any spelling rule, so
		// conversions go through this table.
		fieldMap.put(PROP_PROCESSED_BANK, new DbFieldMap(PROP_PROCESSED_BANK, "PRESEBANK", "getProcessedBank",  true ));
		fieldMap.put(PROP_PROCESSED_BRANCH, new DbFieldMap(PROP_PROCESSED_BRANCH, "PRESEBRANCH", "getProcessedBranch",  true ));
		fieldMap.put(PROP_SERIES, new DbFieldMap(PROP_SERIES, "SERIES", "getSeries",  true ));
		fieldMap.put(PROP_IS_SERVICE_BRANCH_PENDING, new DbFieldMap(PROP_IS_SERVICE_BRANCH_PENDING, "SRVCBRNCHPENDING", "isServiceBranchPending",  true ));
		fieldMap.put(PROP_BRANCH_COUNTER, new DbFieldMap(PROP_BRANCH_COUNTER, "BRANCHCOUNTER", "getBranchCounter",  true ));
		fieldMap.put(PROP_SUB_COUNTER, new DbFieldMap(PROP_SUB_COUNTER, "SBCOUNTER", "getSubCounter",  true ));
		fieldMap.put(PROP_SUB_PASSING_USER, new DbFieldMap(PROP_SUB_PASSING_USER, "SBPASSINGUSER", "getSubPassingUser",  true ));
		fieldMap.put(PROP_BRANCH_PASSING_USER, new DbFieldMap(PROP_BRANCH_PASSING_USER, "BRANCHPASSINGUSER", "getBranchPassingUser",  true ));
		fieldMap.put(PROP_CHEQUE_FILE_NAME, new DbFieldMap(PROP_CHEQUE_FILE_NAME, "CHEQUEFILENAME", "getChequeFileName",  true ));
		fieldMap.put(PROP_ITEM_SEQUENCE_NO, new DbFieldMap(PROP_ITEM_SEQUENCE_NO, "ITEMSEQNO", "getItemSequenceNo",  true ));	
		fieldMap.put(PROP_TRANSFER_CODE, new DbFieldMap(PROP_TRANSFER_CODE, "TRANSCODE", "getTransferCode",  true ));	
		// Property and getter are spelled Processedow, while the backing field is processedOw. The
		// text recorded here is the method's actual spelling.
		fieldMap.put(PROP_PROCESSEDOW, new DbFieldMap(PROP_PROCESSEDOW, "PROCESSEDOW", "getProcessedow",  true ));
		fieldMap.put(PROP_CHEQUE_IMAGE_FILE_NAME, new DbFieldMap(PROP_CHEQUE_IMAGE_FILE_NAME, "CHQIMGFILENAME", "getChequeImageFileName",  true ));
	};

	/**
	 * For primary key.
	 */
	private static final String[] primaryKeyFields = { 	PROP_BANK, 
										PROP_BRANCH, 
									 	PROP_CLEARING_TYPE, 
									 	PROP_BATCH_NO, 
									 	PROP_BATCH_DATE, 
									 	PROP_INWARD_TRANSACTION_NO
									 };
	
	
	/**
	  * No-args constructor
	  */
	public InwardBatchDetailBack() {
	}

		
	/**
	  * Constructor initialized with {@link RowSet}.
	  * 
	  * @param rs
	  *            {@link RowSet} object
	  */
	public InwardBatchDetailBack(RowSet rs) {
		// Passes the row set straight to the DMPersist constructor; this class reads nothing from
		// it itself.
		super(rs);
	}

	
	/**
	 * @see dm.persist.common.ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {
	    // Boxes the batch number and returns its decimal text, so batchNo 1045 gives "1045" and an
	    // unset batch number gives "0". Any two rows with the same batch number share one lookup
	    // code, whatever their bank, branch, date or transaction number.
	    return (new Long(getBatchNo())).toString();
	}

	
	/**
	 * @see dm.persist.common.ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() {
	    // No description is offered for lookups; callers always get null.
	    return null;
	}
	

	/**
	 * @see dm.persist.common.DMPersist#getPrimaryKeyFields()
	 */
	public String[] getPrimaryKeyFields() {
		// Returns the shared static array itself rather than a copy, so the same six key property
		// names come back to every instance.
		return primaryKeyFields;
	}
	
	
	/**
	 * @see dm.persist.common.DMPersist#getTableName()
	 */
	public String getTableName() {
		// Always the constant INWARDBATCHDETAILBACK, whatever the state of the instance.
		return TABLE_NAME;		
	}
	
	
	/**
	 * @see dm.persist.common.DMPersist#getLogicalFields()
	 */
	public String[] getLogicalFields() {
		// Converts the key list of fieldMap into a new String array on each call. The keys are the
		// PROP_ constants the static block inserted, so the result holds property names, not
		// column names.
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}


	/**
	 * @see dm.persist.common.DMPersist#getDbColumnFor(String)
	 */
	public String getDbColumnFor(String fld) {
		// Looks the property up in fieldMap and returns its column: AcctNo gives ACCOUNTNO and
		// TransactionNo gives TXNNO. The argument is expected to be one of the PROP_ values, since
		// only those keys were put into fieldMap.
		return ((DbFieldMap)fieldMap.get(fld)).getDbColName();
	}
	
	
	/**
	 * @see dm.persist.common.DMPersist#isModifiable(String)
	 */
	public boolean isModifiable(String fld) {
		// Reads the flag given in the static block: BatchNo gives false because it is part of the
		// key, and Status gives true.
		return ((DbFieldMap)fieldMap.get(fld)).isModifiable();
	}
	

	/**
	 * @see dm.persist.common.DMPersist#getGetterMethodFor(String)
	 */
	public String getGetterMethodFor(String fld) {
		// Returns the getter name recorded in the static block: BatchDate gives getBatchDate and
		// isPending gives isPending. The name is only text; no method is called here.
		return ((DbFieldMap)fieldMap.get(fld)).getGetterMethodName();
	}
	
	
	/**
	 * @see dm.persist.common.DMPersist#getReverseMapping()
	 */
	public HashMap getReverseMapping() {
		// Returns null without building the cache when there is no field list to invert.
		if (getLogicalFields() == null) 
			return null;
		// The cache is built only when no map has been stored yet, so after the first successful
		// build every later call, from any instance, returns the same map.
		if (reverseMapping == null){
			// Initial capacity is the property count, thirty-nine here.
			HashMap map = new HashMap(getLogicalFields().length);
			for(int i=0; i<getLogicalFields().length;i++){				
				String logicalField =  getLogicalFields()[i];
				String dbColumn = getDbColumnFor(logicalField);
				// Inverts each entry, column to property, so INWARDTXNNO maps to
				// InwardTransactionNo and PENDING to isPending. Every column name in the static
				// block is distinct, so no entry overwrites another.
				map.put(dbColumn, logicalField);							
			}
			// The map is assigned only after the loop has filled it. A reader that sees a non-null
			// cache therefore sees every entry.
			reverseMapping = map;
		}
		// Callers get the shared cached map itself, so every instance hands out the same object.
		return reverseMapping;
	}

	
	// property fields	
	private String bank;
	
	private String branch;
	
	private String clearingType;
	
	/**
	 * Primitive numeric fields start at 0 until set. For batchNo that means getLookupCode returns
	 * "0".
	 */
	private long batchNo;
	
	/**
	 * batchDate and instrumentDate are java.sql.Date, matching an SQL DATE column, whereas
	 * enteredTime further down is a Timestamp.
	 */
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
	
	/**
	 * Amount held as a double, defaulting to 0.0 when never set.
	 */
	private double instrumentAmount;
	
	private String particulars;
	
	private String status;
	
	private String rejectionCode;
	
	/**
	 * Boolean fields default to false until set. The setter here is setIsPending, the set prefix
	 * followed by the property name isPending.
	 */
	private boolean pending;
	
	private boolean exceptionalInward;
	
	private String userId;
	
	/**
	 * Unlike the Date fields, this Timestamp carries the time of day as well as the date.
	 */
	private Timestamp enteredTime;
	
	private String officerId;
	
	private long transactionNo;
	
	private String exceptionCode;
	
	private String authorisedExceptionCode;
	
	private String processedBank;
	
	private String processedBranch;
	
	private String series;
	
	private boolean serviceBranchPending;
	
	private long branchCounter;
	
	private long subCounter;
	
	private String subPassingUser;
	
	private String branchPassingUser;

	private String chequeFileName;
	
	private long itemSequenceNo;
	
	private String transferCode;
	
	/**
	 * Field is spelled processedOw, but its property and accessors are spelled Processedow.
	 */
	private String processedOw;
	
	private String chequeImageFileName;

	/**
	 * @return Returns the bank.
	 */
	public String getBank() {
		// Accessors only read and write their field, with no checks, so null strings and any
		// numeric value pass straight through.
		return bank;
	}
	/**
	 * @param bank The bank to set.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}
	/**
	 * @return Returns the batchDate.
	 */
	public Date getBatchDate() {
		return batchDate;
	}
	/**
	 * @param batchDate The batchDate to set.
	 */
	public void setBatchDate(Date batchDate) {
		this.batchDate = batchDate;
	}
	/**
	 * @return Returns the batchNo.
	 */
	public long getBatchNo() {
		return batchNo;
	}
	/**
	 * @param batchNo The batchNo to set.
	 */
	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}
	/**
	 * @return Returns the branch.
	 */
	public String getBranch() {
		return branch;
	}
	/**
	 * @param branch The branch to set.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}
	/**
	 * @return Returns the clearingType.
	 */
	public String getClearingType() {
		return clearingType;
	}
	/**
	 * @param clearingType The clearingType to set.
	 */
	public void setClearingType(String clearingType) {
		this.clearingType = clearingType;
	}
	/**
	 * @return Returns the acctIsn.
	 */
	public long getAcctIsn() {
		return acctIsn;
	}
	/**
	 * @param acctIsn The acctIsn to set.
	 */
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}
	/**
	 * @return Returns the acctNo.
	 */
	public String getAcctNo() {
		return acctNo;
	}
	/**
	 * @param acctNo The acctNo to set.
	 */
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}
	/**
	 * @return Returns the authorisedExceptionCode.
	 */
	public String getAuthorisedExceptionCode() {
		return authorisedExceptionCode;
	}
	/**
	 * @param authorisedExceptionCode The authorisedExceptionCode to set.
	 */
	public void setAuthorisedExceptionCode(String authorisedExceptionCode) {
		this.authorisedExceptionCode = authorisedExceptionCode;
	}
	/**
	 * @return Returns the enteredTime.
	 */
	public Timestamp getEnteredTime() {
		return enteredTime;
	}
	/**
	 * @param enteredTime The enteredTime to set.
	 */
	public void setEnteredTime(Timestamp enteredTime) {
		this.enteredTime = enteredTime;
	}
	/**
	 * @return Returns the exceptionalInward.
	 */
	public boolean isExceptionalInward() {
		return exceptionalInward;
	}
	/**
	 * @param exceptionalInward The exceptionalInward to set.
	 */
	public void setIsExceptionalInward(boolean exceptionalInward) {
		// Named setIsExceptionalInward, the set prefix followed by the property name
		// isExceptionalInward, not setExceptionalInward.
		this.exceptionalInward = exceptionalInward;
	}
	/**
	 * @return Returns the instrumentAmount.
	 */
	public double getInstrumentAmount() {
		return instrumentAmount;
	}
	/**
	 * @param instrumentAmount The instrumentAmount to set.
	 */
	public void setInstrumentAmount(double instrumentAmount) {
		// Stores the amount as given; no rounding or sign check happens here.
		this.instrumentAmount = instrumentAmount;
	}
	/**
	 * @return Returns the instrumentBank.
	 */
	public String getInstrumentBank() {
		return instrumentBank;
	}
	/**
	 * @param instrumentBank The instrumentBank to set.
	 */
	public void setInstrumentBank(String instrumentBank) {
		this.instrumentBank = instrumentBank;
	}
	/**
	 * @return Returns the instrumentDate.
	 */
	public Date getInstrumentDate() {
		return instrumentDate;
	}
	/**
	 * @param instrumentDate The instrumentDate to set.
	 */
	public void setInstrumentDate(Date instrumentDate) {
		this.instrumentDate = instrumentDate;
	}
	/**
	 * @return Returns the instrumentNo.
	 */
	public long getInstrumentNo() {
		return instrumentNo;
	}
	/**
	 * @param instrumentNo The instrumentNo to set.
	 */
	public void setInstrumentNo(long instrumentNo) {
		this.instrumentNo = instrumentNo;
	}
	/**
	 * @return Returns the instrumentType.
	 */
	public String getInstrumentType() {
		return instrumentType;
	}
	/**
	 * @param instrumentType The instrumentType to set.
	 */
	public void setInstrumentType(String instrumentType) {
		this.instrumentType = instrumentType;
	}
	/**
	 * @return Returns the inwardTransactionNo.
	 */
	public long getInwardTransactionNo() {
		return inwardTransactionNo;
	}
	/**
	 * @param inwardTransactionNo The inwardTransactionNo to set.
	 */
	public void setInwardTransactionNo(long inwardTransactionNo) {
		this.inwardTransactionNo = inwardTransactionNo;
	}
	/**
	 * @return Returns the module.
	 */
	public String getModule() {
		return module;
	}
	/**
	 * @param module The module to set.
	 */
	public void setModule(String module) {
		this.module = module;
	}
	/**
	 * @return Returns the officerId.
	 */
	public String getOfficerId() {
		return officerId;
	}
	/**
	 * @param officerId The officerId to set.
	 */
	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}
	/**
	 * @return Returns the particulars.
	 */
	public String getParticulars() {
		return particulars;
	}
	/**
	 * @param particulars The particulars to set.
	 */
	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}
	/**
	 * @return Returns the pending.
	 */
	public boolean isPending() {
		return pending;
	}
	/**
	 * @param pending The pending to set.
	 */
	public void setIsPending(boolean pending) {
		this.pending = pending;
	}
	/**
	 * @return Returns the processedBank.
	 */
	public String getProcessedBank() {
		return processedBank;
	}
	/**
	 * @param processedBank The processedBank to set.
	 */
	public void setProcessedBank(String processedBank) {
		this.processedBank = processedBank;
	}
	/**
	 * @return Returns the processedBranch.
	 */
	public String getProcessedBranch() {
		return processedBranch;
	}
	/**
	 * @param processedBranch The processedBranch to set.
	 */
	public void setProcessedBranch(String processedBranch) {
		this.processedBranch = processedBranch;
	}
	/**
	 * @return Returns the rejectionCode.
	 */
	public String getRejectionCode() {
		return rejectionCode;
	}
	/**
	 * @param rejectionCode The rejectionCode to set.
	 */
	public void setRejectionCode(String rejectionCode) {
		this.rejectionCode = rejectionCode;
	}
	/**
	 * @return Returns the scheme.
	 */
	public String getScheme() {
		return scheme;
	}
	/**
	 * @param scheme The scheme to set.
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	/**
	 * @return Returns the series.
	 */
	public String getSeries() {
		return series;
	}
	/**
	 * @param series The series to set.
	 */
	public void setSeries(String series) {
		this.series = series;
	}
	/**
	 * @return Returns the serviceBranchPending.
	 */
	public boolean isServiceBranchPending() {
		return serviceBranchPending;
	}
	/**
	 * @param serviceBranchPending The serviceBranchPending to set.
	 */
	public void setIsServiceBranchPending(boolean serviceBranchPending) {
		// Setter name is setIsServiceBranchPending, the set prefix followed by the property name
		// isServiceBranchPending.
		this.serviceBranchPending = serviceBranchPending;
	}
	/**
	 * @return Returns the status.
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * @param status The status to set.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @return Returns the transactionNo.
	 */
	public long getTransactionNo() {
		return transactionNo;
	}
	/**
	 * @param transactionNo The transactionNo to set.
	 */
	public void setTransactionNo(long transactionNo) {
		this.transactionNo = transactionNo;
	}
	/**
	 * @return Returns the userId.
	 */
	public String getUserId() {
		return userId;
	}
	/**
	 * @param userId The userId to set.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * @return Returns the exceptionCode.
	 */
	public String getExceptionCode() {
		return exceptionCode;
	}
	/**
	 * @param exceptionCode The exceptionCode to set.
	 */
	public void setExceptionCode(String exceptionCode) {
		this.exceptionCode = exceptionCode;
	}
	
	/**
	 * @return Returns the branchCounter.
	 */
	public long getBranchCounter() {
		return branchCounter;
	}
	/**
	 * @param branchCounter The branchCounter to set.
	 */
	public void setBranchCounter(long branchCounter) {
		this.branchCounter = branchCounter;
	}
	/**
	 * @return Returns the branchPassingUser.
	 */
	public String getBranchPassingUser() {
		return branchPassingUser;
	}
	/**
	 * @param branchPassingUser The branchPassingUser to set.
	 */
	public void setBranchPassingUser(String branchPassingUser) {
		this.branchPassingUser = branchPassingUser;
	}
	/**
	 * @return Returns the subCounter.
	 */
	public long getSubCounter() {
		return subCounter;
	}
	/**
	 * @param subCounter The subCounter to set.
	 */
	public void setSubCounter(long subCounter) {
		this.subCounter = subCounter;
	}
	/**
	 * @return Returns the subPassingUser.
	 */
	public String getSubPassingUser() {
		return subPassingUser;
	}
	/**
	 * @param subPassingUser The subPassingUser to set.
	 */
	public void setSubPassingUser(String subPassingUser) {
		this.subPassingUser = subPassingUser;
	}


	/**
	 * The static block records this exact method name for ChequeFileName. Renaming the method
	 * would leave that entry pointing at a name that no longer exists.
	 */
	public String getChequeFileName() {
		return chequeFileName;
	}

	public void setChequeFileName(String chequeFileName) {
		this.chequeFileName = chequeFileName;
	}

	/**
	 * Item sequence number defaults to 0 until set; its column is ITEMSEQNO.
	 */
	public long getItemSequenceNo() {
		return itemSequenceNo;
	}

	public void setItemSequenceNo(long itemSequenceNo) {
		this.itemSequenceNo = itemSequenceNo;
	}

	/**
	 * Getter for TransferCode, whose column is TRANSCODE.
	 */
	public String getTransferCode() {
		return transferCode;
	}

	public void setTransferCode(String transferCode) {
		this.transferCode = transferCode;
	}

	/**
	 * @return Returns the processedOw.
	 */
	public String getProcessedow() {
		// Returns processedOw; the mapping refers to this method as getProcessedow.
		return processedOw;
	}

	/**
	 * @param processedOw The processedOw to set.
	 */
	public void setProcessedow(String processedOw) {
		this.processedOw = processedOw;
	}

	/**
	 * @return Returns the chequeImageFileName.
	 */
	public String getChequeImageFileName() {
		// Getter for ChequeImageFileName, whose column is CHQIMGFILENAME.
		return chequeImageFileName;
	}

	/**
	 * @param chequeImageFileName The chequeImageFileName to set.
	 */
	public void setChequeImageFileName(String chequeImageFileName) {
		// Stores the name as given, null included.
		this.chequeImageFileName = chequeImageFileName;
	}
}
