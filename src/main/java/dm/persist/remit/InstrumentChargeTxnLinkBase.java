/*
 * Describes one row of the INSTRCHRGTXNLNK table for the DMPersist layer, keyed by bank, branch,
 * transaction type, batch number, instrument serial number and charge code. A static DmHashArray,
 * filled once by the static block at class load, maps each logical property to its column, its
 * getter name and a flag. Every metadata override reads from it. The column-to-property map is
 * derived from the same entries on first request and shared by all instances, while the instance
 * fields carry one row's values.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class InstrumentChargeTxnLinkBase extends DMPersist {
	/**
	 * Holds fifteen entries keyed by the PROP_ constants; adding a column needs a constant, an
	 * entry below, and a field with getter and setter.
	 */
	private static DmHashArray map=new DmHashArray();
	/**
	 * Maps column name to logical name; it is static and built once by getReverseMapping.
	 */
	private static volatile HashMap reverseMappingCache=null;
	public static final String TABLE_NAME = "INSTRCHRGTXNLNK";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_TRANSACTION_TYPE = "TransactionType";
	public static final String PROP_GL_ISN = "GlIsn";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_BATCH_NO = "BatchNo";
	public static final String PROP_INSTRUMENT_SERIAL_NO = "InstrumentSerialNo";
	public static final String PROP_INSTRUMENT_TRANSACTION_NO = "InstrumentTransactionNo";
	public static final String PROP_CHARGE_TRANSFER_NO = "ChargeTransferNo";
	public static final String PROP_CHARGE_CODE = "ChargeCode";
	public static final String PROP_DEFAULT_CHARGE_AMOUNT = "DefaultChargeAmount";
	public static final String PROP_CHARGE_AMOUNT = "ChargeAmount";
	public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";

	static {
		// The fourth argument is false for exactly the six primary-key properties and true for the
		// other nine.
		map.put(PROP_BANK, new DbFieldMap("Bank", "BANK", "getBank", false));  
		map.put(PROP_BRANCH, new DbFieldMap("Branch", "BRANCH", "getBranch", false));  
		// Stored in column TXNTYPE, and the subclass defines C and T as its values.
		map.put(PROP_TRANSACTION_TYPE, new DbFieldMap("TransactionType", "TXNTYPE", "getTransactionType", false));  
		map.put(PROP_GL_ISN, new DbFieldMap("GlIsn", "GLISN", "getGlIsn", true));  
		map.put(PROP_MODULE, new DbFieldMap("Module", "MODULE", "getModule", true));  
		map.put(PROP_SCHEME, new DbFieldMap("Scheme", "SCHEME", "getScheme", true));  
		map.put(PROP_ACCT_NO, new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo", true));  
		map.put(PROP_BATCH_NO, new DbFieldMap("BatchNo", "BATCHNO", "getBatchNo", false));  
		// Column names are abbreviated, for example INSTRUMENTSRLNO and DEFAULTCHARGEAMT, so
		// callers should look them up through getDbColumnFor rather than deriving them from
		// property names.
		map.put(PROP_INSTRUMENT_SERIAL_NO, new DbFieldMap("InstrumentSerialNo", "INSTRUMENTSRLNO", "getInstrumentSerialNo", false));  
		map.put(PROP_INSTRUMENT_TRANSACTION_NO, new DbFieldMap("InstrumentTransactionNo", "INSTRTXNNO", "getInstrumentTransactionNo", true));  
		map.put(PROP_CHARGE_TRANSFER_NO, new DbFieldMap("ChargeTransferNo", "CHARGETRANSNO", "getChargeTransferNo", true));  
		map.put(PROP_CHARGE_CODE, new DbFieldMap("ChargeCode", "CHARGECODE", "getChargeCode", false));  
		map.put(PROP_DEFAULT_CHARGE_AMOUNT, new DbFieldMap("DefaultChargeAmount", "DEFAULTCHARGEAMT", "getDefaultChargeAmount", true));  
		map.put(PROP_CHARGE_AMOUNT, new DbFieldMap("ChargeAmount", "CHARGEAMOUNT", "getChargeAmount", true));  
		map.put(PROP_INSTRUMENT_CODE, new DbFieldMap("InstrumentCode", "INSTRUMENTCODE", "getInstrumentCode", true));  
	}

	public InstrumentChargeTxnLinkBase() {
		super();
	}  

	public InstrumentChargeTxnLinkBase(RowSet rs) {
		super(rs);
	}

	/**
	 * Because charge code is part of the key, one instrument serial within a batch can carry one
	 * row per charge code.
	 */
	private static final String[] primaryKeyFields=new String[]{PROP_BANK,PROP_BRANCH,PROP_TRANSACTION_TYPE,PROP_BATCH_NO,PROP_INSTRUMENT_SERIAL_NO,PROP_CHARGE_CODE};

	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}  

	/**
	 * Builds a new array of fifteen names on each call.
	 */
	public String[] getLogicalFields() {
		return (String[]) (map.getOrderedKeyList().toArray(new String[]{}));
	}

	/**
	 * The name has to be one registered in the static block; for example, PROP_CHARGE_TRANSFER_NO
	 * gives CHARGETRANSNO.
	 */
	public String getDbColumnFor(String logicalFieldName) {
		return ((DbFieldMap)map.get(logicalFieldName)).getDbColName();
	}

	public boolean isModifiable(String logicalFieldName) {
		return ((DbFieldMap)map.get(logicalFieldName)).isModifiable();
	}

	public String getGetterMethodFor(String logicalFieldName) {
		return ((DbFieldMap)map.get(logicalFieldName)).getGetterMethodName();
	}

	/**
	 * Inverts the field map so that, for example, CHARGETRANSNO maps back to ChargeTransferNo. A
	 * null from an overridden getLogicalFields returns before anything is cached.
	 */
	public HashMap getReverseMapping() {
		String[] lfield=getLogicalFields();
		if (lfield==null) return null;
		if (reverseMappingCache==null) {
			// This local map shadows the static field map, which getDbColumnFor still reads.
			HashMap map=new HashMap(lfield.length);
			for (int i=0;i < lfield.length;i++) {
				String lname=lfield[i];
				String dbCol=getDbColumnFor(lname);
				map.put(dbCol,lname);
			}  
			// Assigned after the loop completes, and the volatile field lets other threads see the
			// finished map.
			reverseMappingCache = map;
		}  
		return reverseMappingCache;
	}  

	private String bank;
	private String branch;
	private String transactionType;
	/**
	 * The GL ISN, batch number and instrument numbers are long and the amounts double, matching
	 * the key and amount columns registered above.
	 */
	private long glIsn;
	private String module;
	private String scheme;
	private String acctNo;
	private long batchNo;
	private long instrumentSerialNo;
	private long instrumentTransactionNo;
	private long chargeTransferNo;
	private String chargeCode;
	private double defaultChargeAmount;
	private double chargeAmount;
	private String instrumentCode;
	
	/** 
	 Represents the bank.
	*/
	public String getBank() {
		return bank;
	}  

	public void setBank(String val) {
		bank=val;
	}

	/** 
	 Represents the branch.
	*/
	public String getBranch() {
		return branch;
	}

	public void setBranch(String val) {
		branch=val;
	}
	
	/** 
	 Represents the type of transaction, i.e. C-Cash,T-Transfer.
	*/
	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String val) {
		transactionType=val;
	}
	
	/** 
	 Represents the GL Isn.
	*/
	public long getGlIsn() {
		return glIsn;
	}  

	public void setGlIsn(long val) {
		glIsn=val;
	}
	
	/** 
	 Represents the module.
	*/
	public String getModule() {
		return module;
	}  

	public void setModule(String val) {
		module=val;
	}
	
	/** 
	 Represents the scheme.
	*/
	public String getScheme() {
		return scheme;
	}  

	public void setScheme(String val) {
		scheme=val;
	}
	

	/** 
	 Represents the account number.
	*/
	public String getAcctNo() {
		return acctNo;
	}  

	public void setAcctNo(String val) {
		acctNo=val;
	}
	
	/** 
	 Represents the batch number.
	*/
	public long getBatchNo() {
		return batchNo;
	}  
	
	public void setBatchNo(long val) {
		batchNo=val;
	}  

	/** 
	 Represents the instrument serial number.
	*/
	public long getInstrumentSerialNo() {
		return instrumentSerialNo;
	}  

	public void setInstrumentSerialNo(long val) {
		instrumentSerialNo=val;
	}  


	/** 
	 Represents the instrument transaction number for the charge.
	*/
	public long getInstrumentTransactionNo() {
		return instrumentTransactionNo;
	}  

	public void setInstrumentTransactionNo(long val) {
		instrumentTransactionNo=val;
	}  


	/** 
	 Represents the charge transfer number.
	*/
	public long getChargeTransferNo() {
		return chargeTransferNo;
	}  

	public void setChargeTransferNo(long val) {
		chargeTransferNo=val;
	}  


	/** 
	 Represents the charge code.
	*/
	public String getChargeCode() {
		return chargeCode;
	}  

	public void setChargeCode(String val) {
		chargeCode=val;
	}  


	/** 
	 Represents the default charge amount.
	*/
	public double getDefaultChargeAmount() {
		return defaultChargeAmount;
	}  

	public void setDefaultChargeAmount(double val) {
		defaultChargeAmount=val;
	}  


	/** 
	 Represents the charge amount.
	*/
	public double getChargeAmount() {
		return chargeAmount;
	}  

	public void setChargeAmount(double val) {
		chargeAmount=val;
	}  


	/** 
	 Represents the instrument code.
	*/
	public String getInstrumentCode() {
		return instrumentCode;
	}  

	public void setInstrumentCode(String val) {
		instrumentCode=val;
	}  

}
