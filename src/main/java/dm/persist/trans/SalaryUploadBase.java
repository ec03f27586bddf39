/*
 * Represents one row of the SALUPLOAD table: branch, module, scheme, account number, name, salary
 * amount, particulars, serial number, reconciliation branch, transaction code, transfer type and
 * remote branch. It extends DMPersist. A static field map, filled once in the class initializer,
 * links each logical property to a column, a getter name and a flag. The lookup methods read from
 * that map, and getReverseMapping inverts it once into a column-to-property map shared by all
 * instances. Unlike the other base classes here, it declares no primary-key fields.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class SalaryUploadBase extends DMPersist
{
	/**
	 * Filled only by the static block below and shared by all instances.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	
	/**
	 * Cached reverse map, built on the first getReverseMapping call and reused after that.
	 */
	private static volatile HashMap reverseMap = null;
	
	public static final String TABLE_NAME = "SALUPLOAD";
	
	public static final String PROP_BRANCH = "Branch";
	
	public static final String PROP_MODULE = "Module";
	
	public static final String PROP_SCHEME = "Scheme";
	
	public static final String PROP_ACCT_NO = "AcctNo";
	
	public static final String PROP_NAME = "Name";
	
	public static final String PROP_SALAMOUNT = "Salamount";
	
	public static final String PROP_PARTICULARS = "Particulars";
	
	public static final String PROP_SERIAL_NO = "SerialNo";
	
	public static final String PROP_RECON_BRANCH = "ReconBranch";
	
	public static final String PROP_TRANSACTION_CODE = "TransactionCode";
	
	public static final String PROP_TRANSFER_TYPE = "TransferType";
	
	public static final String PROP_REMOTE_BRANCH = "RemoteBranch";
	
	
	
	
	
	
	/**
	 * Empty, so getPrimaryKeyFields returns a zero-length array for this table.
	 */
	private static final String[] primaryKeys = {  };

	
	static { 
		// The last argument is true for all twelve entries, including SerialNo, whereas the other
		// tables pass false for their key fields.
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true)); 
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true)); 
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true)); 
		// Several column names differ from the property names: AcctNo is ACCOUNTNO, SerialNo is
		// SRNO, TransactionCode is TRANSCODE and TransferType is TRANSTYPE.
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true)); 
		fieldMap.put(PROP_NAME, new DbFieldMap(PROP_NAME, "NAME", "getName", true)); 
		fieldMap.put(PROP_SALAMOUNT, new DbFieldMap(PROP_SALAMOUNT, "SALAMOUNT", "getSalamount", true)); 
		fieldMap.put(PROP_PARTICULARS, new DbFieldMap(PROP_PARTICULARS, "PARTICULARS", "getParticulars", true)); 
		fieldMap.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SRNO", "getSerialNo", true)); 
		fieldMap.put(PROP_RECON_BRANCH, new DbFieldMap(PROP_RECON_BRANCH, "RECONBRANCH", "getReconBranch", true)); 
		fieldMap.put(PROP_TRANSACTION_CODE, new DbFieldMap(PROP_TRANSACTION_CODE, "TRANSCODE", "getTransactionCode", true)); 
		// TransferType uses the column TRANSTYPE, the same column name that the RTGS/NEFT tables
		// use for TransactionType; in this table TRANSCODE is the transaction code.
		fieldMap.put(PROP_TRANSFER_TYPE, new DbFieldMap(PROP_TRANSFER_TYPE, "TRANSTYPE", "getTransferType", true)); 
		fieldMap.put(PROP_REMOTE_BRANCH, new DbFieldMap(PROP_REMOTE_BRANCH, "REMOTEBRANCH", "getRemoteBranch", true)); 
	}
	
	private String branch;  
	
	private String module;  
	
	private String scheme;  
	
	private String acctNo;  
	
	private String name;  
	
	/**
	 * Stored as a double; it maps to column SALAMOUNT.
	 */
	private double salamount;  
	
	private String particulars;  
	
	private int serialNo;  
	
	private String reconBranch;  
	
	/**
	 * Kept as an int, while most of the other codes and types in this class are Strings.
	 */
	private int transactionCode;  
	
	private String transferType;  
	
	private String remoteBranch;  
	
	
	
	
	
	
	/**
	 * Leaves Strings null, and salamount, serialNo and transactionCode at 0, until they are set.
	 */
	public SalaryUploadBase(){ 
	} 
	
	public SalaryUploadBase(RowSet rowDataFromDB){ 
		super(rowDataFromDB); 
	} 
	
	/**
	 * Always an empty array here, since primaryKeys has no elements.
	 */
	public String[] getPrimaryKeyFields(){ 
		return primaryKeys; 
	} 
	
	public String getTableName(){ 
		return TABLE_NAME; 
	} 
	
	public String[] getLogicalFields(){ 
		// Lists all twelve property names, in the order getOrderedKeyList gives.
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]); 
	} 
	
	public String getDbColumnFor(String logicalFieldName){ 
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName(); 
	} 
	
	/**
	* Returns if the the field in question is modifiable or not.
	*/
	public boolean isModifiable(String logicalFieldName){ 
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable(); 
	} //Eof isModifiable
	
	public String getGetterMethodFor(String logicalFieldName){ 
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName(); 
	} //Eof getGetterMethodFor
	
	/**
	* Returns DB Column to Logical field mapping.
	*/
	public HashMap getReverseMapping(){ 
		String[] logicalFieldArray = this.getLogicalFields(); 
		if (logicalFieldArray == null) 
		{ 
			return null; 
		} 
		
		// The check and the build are unlocked; concurrent first callers may each build an equal
		// map, and the last assignment is kept.
		if (reverseMap == null) 
		{ 
			// Sized to the twelve logical fields.
			HashMap map = new HashMap(logicalFieldArray.length); 
			
			int index = 0; 
			String logicalField = null; 
			String dbColumn = null; 
			
			for (index = 0; index < logicalFieldArray.length; index++) 
			{ 
				logicalField = logicalFieldArray[index]; 
				dbColumn = this.getDbColumnFor(logicalField); 
				// Maps column to property, e.g. "ACCOUNTNO" to "AcctNo" and "SRNO" to "SerialNo";
				// a duplicate column would keep only the entry visited later.
				map.put(dbColumn, logicalField); 
			} //Eof for() 
			// Published through the volatile field only after every entry has been added.
			reverseMap = map;
		} //Eof if(reverseMap==null) 
		return reverseMap; 
	} //Eof getReverseMapping() 

	public String getBranch()
	{
		return branch;
	}
	
	public void setBranch(String branch)
	{
		this.branch = branch;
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
	
	public String getName()
	{
		return name;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public double getSalamount()
	{
		return salamount;
	}
	
	public void setSalamount(double salamount)
	{
		this.salamount = salamount;
	}
	
	public String getParticulars()
	{
		return particulars;
	}
	
	public void setParticulars(String particulars)
	{
		this.particulars = particulars;
	}
	
	public int getSerialNo()
	{
		return serialNo;
	}
	
	public void setSerialNo(int serialNo)
	{
		this.serialNo = serialNo;
	}
	
	public String getReconBranch()
	{
		return reconBranch;
	}
	
	public void setReconBranch(String reconBranch)
	{
		this.reconBranch = reconBranch;
	}
	
	public int getTransactionCode()
	{
		return transactionCode;
	}
	
	public void setTransactionCode(int transactionCode)
	{
		this.transactionCode = transactionCode;
	}
	
	public String getTransferType()
	{
		return transferType;
	}
	
	public void setTransferType(String transferType)
	{
		this.transferType = transferType;
	}
	
	public String getRemoteBranch()
	{
		return remoteBranch;
	}
	
	public void setRemoteBranch(String remoteBranch)
	{
		this.remoteBranch = remoteBranch;
	}
	
}
