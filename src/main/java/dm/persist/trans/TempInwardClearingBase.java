/*
 * Maps one row of table TEMPIWCLGREG onto a Java object: a static table, filled once when the
 * class loads, links each logical property name to its database column and getter name, and the
 * instance fields hold the row's values behind plain getters and setters. The lookup methods read
 * that one static table, so every instance shares the same mapping. getReverseMapping inverts it
 * lazily into a column-to-property map cached in a static field. The class is abstract, so a
 * subclass is what gets instantiated.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class TempInwardClearingBase extends DMPersist {
	
	/**
	 * Keyed by the PROP_ constants and filled only by the static block below. Every lookup method
	 * reads it, and being static it is shared by all instances.
	 */
	private static DmHashArray fieldMap=new DmHashArray();
	/**
	 * Column-to-property map built on first use. It is volatile so that a map assigned by one
	 * thread is seen by other threads once written.
	 */
	private static volatile HashMap reverseMapping=null;
	public static final String TABLE_NAME = "TEMPIWCLGREG";
	/**
	 * Each logical name is a key in fieldMap and, as written here, equals its getter's name
	 * without the get prefix, e.g. ProcessedBankCity and getProcessedBankCity.
	 */
	public static final String PROP_PROCESSED_BANK_CITY="ProcessedBankCity";
	public static final String PROP_PROCESSED_BANK="ProcessedBank";
	public static final String PROP_PROCESSED_BRANCH="ProcessedBranch";
	public static final String PROP_DRAWEE_BANK_CITY="DraweeBankCity";
	public static final String PROP_DRAWEE_BANK="DraweeBank";
	public static final String PROP_DRAWEE_BRANCH="DraweeBranch";
	public static final String PROP_CLEARING_DATE="ClearingDate";
	public static final String PROP_INSTRUMENT_AMOUNT="InstrumentAmount";
	public static final String PROP_DECIMAL_NO="DecimalNo";
	public static final String PROP_INSTRUMENT_NO="InstrumentNo";
	public static final String PROP_ITEM_SEQUENCE_NO="ItemSequenceNo";
	public static final String PROP_TXN_CODE="TxnCode";
	public static final String PROP_OPERATOR_ID="OperatorId";
	public static final String PROP_ENTERED_TIME="EnteredTime";
	public static final String PROP_TRANSACTION_STATUS="TransactionStatus";
	public static final String PROP_MICR_CODE="MicrCode";
	public static final String PROP_CHEQUE_FILE_NAME="ChequeFileName";
	public static final String PROP_CHEQUE_IMAGE_FILE_NAME="ChequeImageFileName";
	public static final String PROP_SERIAL_NO="SerialNo";
	public static final String PROP_UDK_NO="UdkNo";
	public static final String PROP_PAYEE_NAME="PayeeName";
	public static final String PROP_AC_NUMBER="AcNumber";
	/**
	 * Zero-length, so no column is declared as a primary key for this table.
	 */
	private static final String[] primaryKeyFields=new String[]{};
	static{
	// Each entry passes the logical name, the column, the getter name and true. The column can
	// differ from the name, e.g. ProcessedBankCity is stored in PRESEBANKCITY and ClearingDate in
	// CLEARINGDT. The getter string must stay equal to the method's real name, because
	// getGetterMethodFor hands it out unchanged.
	fieldMap.put(PROP_PROCESSED_BANK_CITY,new DbFieldMap(PROP_PROCESSED_BANK_CITY,"PRESEBANKCITY","getProcessedBankCity",true));
	fieldMap.put(PROP_PROCESSED_BANK,new DbFieldMap(PROP_PROCESSED_BANK,"PRESEBANK","getProcessedBank",true));
	fieldMap.put(PROP_PROCESSED_BRANCH,new DbFieldMap(PROP_PROCESSED_BRANCH,"PRESEBRANCH","getProcessedBranch",true));
	fieldMap.put(PROP_DRAWEE_BANK_CITY,new DbFieldMap(PROP_DRAWEE_BANK_CITY,"DRAWEEBANKCITY","getDraweeBankCity",true));
	fieldMap.put(PROP_DRAWEE_BANK,new DbFieldMap(PROP_DRAWEE_BANK,"DRAWEEBANK","getDraweeBank",true));
	fieldMap.put(PROP_DRAWEE_BRANCH,new DbFieldMap(PROP_DRAWEE_BRANCH,"DRAWEEBRANCH","getDraweeBranch",true));
	fieldMap.put(PROP_CLEARING_DATE,new DbFieldMap(PROP_CLEARING_DATE,"CLEARINGDT","getClearingDate",true));
	fieldMap.put(PROP_INSTRUMENT_AMOUNT,new DbFieldMap(PROP_INSTRUMENT_AMOUNT,"INSTRUMENTAMT","getInstrumentAmount",true));
	fieldMap.put(PROP_DECIMAL_NO,new DbFieldMap(PROP_DECIMAL_NO,"DECIMAL_NO","getDecimalNo",true));
	fieldMap.put(PROP_INSTRUMENT_NO,new DbFieldMap(PROP_INSTRUMENT_NO,"INSTRUMENTNO","getInstrumentNo",true));
	fieldMap.put(PROP_ITEM_SEQUENCE_NO,new DbFieldMap(PROP_ITEM_SEQUENCE_NO,"ITEMSEQNO","getItemSequenceNo",true));
	fieldMap.put(PROP_TXN_CODE,new DbFieldMap(PROP_TXN_CODE,"TXNCODE","getTxnCode",true));
	fieldMap.put(PROP_OPERATOR_ID,new DbFieldMap(PROP_OPERATOR_ID,"OPERATORID","getOperatorId",true));
	fieldMap.put(PROP_ENTERED_TIME,new DbFieldMap(PROP_ENTERED_TIME,"ENTEREDTIME","getEnteredTime",true));
	fieldMap.put(PROP_TRANSACTION_STATUS,new DbFieldMap(PROP_TRANSACTION_STATUS,"TXNSTATUS","getTransactionStatus",true));
	fieldMap.put(PROP_MICR_CODE,new DbFieldMap(PROP_MICR_CODE,"MICRCODE","getMicrCode",true));
	fieldMap.put(PROP_CHEQUE_FILE_NAME,new DbFieldMap(PROP_CHEQUE_FILE_NAME,"CHEQUEFILENAME","getChequeFileName",true));
	fieldMap.put(PROP_CHEQUE_IMAGE_FILE_NAME,new DbFieldMap(PROP_CHEQUE_IMAGE_FILE_NAME,"CHQIMGFILENAME","getChequeImageFileName",true));
	fieldMap.put(PROP_SERIAL_NO,new DbFieldMap(PROP_SERIAL_NO,"SERIALNO","getSerialNo",true));
	fieldMap.put(PROP_UDK_NO,new DbFieldMap(PROP_UDK_NO,"UDKNO","getUdkNo",true));
	fieldMap.put(PROP_PAYEE_NAME,new DbFieldMap(PROP_PAYEE_NAME,"PAYEENAME","getPayeeName",true));
	fieldMap.put(PROP_AC_NUMBER,new DbFieldMap(PROP_AC_NUMBER,"ACNUMBER","getAcNumber",true));
	}

   	/**
   	 * One field per registered property. Declaration order differs from registration order
   	 * (serialNo is declared here but registered after ChequeImageFileName), and getLogicalFields
   	 * follows fieldMap, not this order.
   	 */
   	private String processedBankCity;
	private String processedBank;
	private String processedBranch;
	private String draweeBankCity;
	private String draweeBank;
	private String draweeBranch;
	private java.sql.Date clearingDate;
	private int serialNo;
	private  long instrumentAmount;
	private int decimalNo;
	private int instrumentNo;
	private long itemSequenceNo;
	private int txnCode;
	private String operatorId;
	private java.sql.Timestamp enteredTime;
	private String transactionStatus;
	private String micrCode;
	private String chequeFileName;
	private String chequeImageFileName;
	private String udkNo;
	private String payeeName;
	private String acNumber;

	public TempInwardClearingBase() {
		super();
	}

	/**
	 * Hands the RowSet to DMPersist's constructor; nothing in this class reads it.
	 */
	public TempInwardClearingBase(RowSet rs) {
		super(rs);
	}
	
	
	/**
	 * Returns the shared static empty array, not a copy.
	 */
	public String[] getPrimaryKeyFields(){
		return primaryKeyFields;
	}
	public String getTableName(){
		return TABLE_NAME;
	}
	
	/**
	 * Builds a new array on each call from fieldMap's ordered key list, so the 22 names come back
	 * in that list's order and a caller can change the array without affecting the mapping.
	 */
	public String[] getLogicalFields() {
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * The name must be one of the PROP_ constants registered above; the lookup result is cast and
	 * dereferenced with no check for a missing entry. Example: ClearingDate gives CLEARINGDT.
	 */
	public String getDbColumnFor(String logicalPropertyName){
		return ((DbFieldMap)fieldMap.get(logicalPropertyName)).getDbColName();
	}
	
	/**
	 * Same lookup as getDbColumnFor. Every entry registered above passed true as its final
	 * argument.
	 */
	public boolean isModifiable(String logicalPropertyName) {
		return ((DbFieldMap)fieldMap.get(logicalPropertyName)).isModifiable();
	}

	/**
	 * Returns the stored string, e.g. getMicrCode for MicrCode; nothing here checks that such a
	 * method exists.
	 */
	public String getGetterMethodFor(String logicalPropertyName) {
		return ((DbFieldMap)fieldMap.get(logicalPropertyName)).getGetterMethodName();
	}
	/** 
	Returns the mapping of DB column names to logical property names, built once and cached.
	@returns HashMap with columns as keys and logical names as value
	*/
	public HashMap getReverseMapping(){
		// The logical names are read first, so a null result ends the call before the cache is
		// touched.
		String[] allFields=getLogicalFields();
		if(allFields==null)	{
				return null;
			}
		// The check and the build are not synchronized: two threads can both see null and each
		// build a map. Both maps hold the same entries, and the last assignment is the one kept.
		if(reverseMapping==null){
			// Sized to the number of properties, 22 here.
			HashMap map=new HashMap(allFields.length);
			for(int i=0;i<allFields.length;i++){
				//for each logical property
				String logicalProp=allFields[i];
				//get the DB Column name
				String dbColName=getDbColumnFor(logicalProp);
				//put the details in the Map
				map.put(dbColName,logicalProp);
			}
			// Assigned only after the loop has put every entry, so the field never holds a
			// half-filled map. Column names are unique in this table, so there is one entry per
			// property, e.g. PRESEBANKCITY maps to ProcessedBankCity.
			reverseMapping = map;
		}
		// Every caller gets the same cached object, so a change one caller makes to it is seen by
		// all the others.
		return reverseMapping;
	}	
	public String getProcessedBankCity()
	{
		return processedBankCity;
	}

	public void setProcessedBankCity(String processedBankCity)
	{
		this.processedBankCity = processedBankCity;
	}
	
	public String getProcessedBank()
	{
		return processedBank;
	}

	public void setProcessedBank(String processedBank)
	{
		this.processedBank = processedBank;
	}
	
	public String getProcessedBranch()
	{
		return processedBranch;
	}

	public void setProcessedBranch(String processedBranch)
	{
		this.processedBranch = processedBranch;
	}
	
	public String getDraweeBankCity()
	{
		return draweeBankCity;
	}

	public void setDraweeBankCity(String draweeBankCity)
	{
		this.draweeBankCity = draweeBankCity;
	}
	
	public String getDraweeBank()
	{
		return draweeBank;
	}

	public void setDraweeBank(String draweeBank)
	{
		this.draweeBank = draweeBank;
	}
	
	public String getDraweeBranch()
	{
		return draweeBranch;
	}

	public void setDraweeBranch(String draweeBranch)
	{
		this.draweeBranch = draweeBranch;
	}
	
	public java.sql.Date getClearingDate()
	{
		return clearingDate;
	}

	/**
	 * Keeps the given java.sql.Date reference as is; no copy is made.
	 */
	public void setClearingDate(java.sql.Date clearingDate)
	{
		this.clearingDate = clearingDate;
	}

	/**
	 * Held as a whole long; no scaling or rounding is applied here.
	 */
	public  long getInstrumentAmount()
	{
		return instrumentAmount;
	}

	public void setInstrumentAmount( long instrumentAmount)
	{
		this.instrumentAmount = instrumentAmount;
	}
	
	public int getSerialNo()
	{
		return serialNo;
	}

	public void setSerialNo(int serialNo)
	{
		this.serialNo = serialNo;
	}
	
	public int getDecimalNo()
	{
		return decimalNo;
	}

	public void setDecimalNo(int decimalNo)
	{
		this.decimalNo = decimalNo;
	}
	
	public int getInstrumentNo()
	{
		return instrumentNo;
	}

	public void setInstrumentNo(int instrumentNo)
	{
		this.instrumentNo = instrumentNo;
	}
	
	public long getItemSequenceNo()
	{
		return itemSequenceNo;
	}

	public void setItemSequenceNo(long itemSequenceNo)
	{
		this.itemSequenceNo = itemSequenceNo;
	}
	
	public int getTxnCode()
	{
		return txnCode;
	}

	public void setTxnCode(int txnCode)
	{
		this.txnCode = txnCode;
	}
	
	public String getOperatorId()
	{
		return operatorId;
	}

	public void setOperatorId(String operatorId)
	{
		this.operatorId = operatorId;
	}
	
	public java.sql.Timestamp getEnteredTime()
	{
		return enteredTime;
	}

	/**
	 * Keeps the given Timestamp reference; a caller that later changes that object also changes
	 * this row's value.
	 */
	public void setEnteredTime(java.sql.Timestamp enteredTime)
	{
		this.enteredTime = enteredTime;
	}
	
	public String getTransactionStatus()
	{
		return transactionStatus;
	}

	public void setTransactionStatus(String transactionStatus)
	{
		this.transactionStatus = transactionStatus;
	}
	
	public String getMicrCode()
	{
		return micrCode;
	}

	public void setMicrCode(String micrCode)
	{
		this.micrCode = micrCode;
	}
	
	public String getChequeFileName()
	{
		return chequeFileName;
	}

	public void setChequeFileName(String chequeFileName)
	{
		this.chequeFileName = chequeFileName;
	}
	
	
	public String getChequeImageFileName()
	{
		return chequeImageFileName;
	}

	public void setChequeImageFileName(String chequeImageFileName)
	{
		this.chequeImageFileName = chequeImageFileName;
	}
	public String getUdkNo()
	{
		return udkNo;
	}

	public void setUdkNo(String udkNo)
	{
		this.udkNo = udkNo;
	}
	
	public String getPayeeName()
	{
		return payeeName;
	}

	public void setPayeeName(String payeeName)
	{
		this.payeeName = payeeName;
	}
	
	public String getAcNumber()
	{
		return acNumber;
	}

	/**
	 * Stored under column ACNUMBER through the AcNumber entry.
	 */
	public void setAcNumber(String acNumber)
	{
		this.acNumber = acNumber;
	}
	
	
	
}
