package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Bean for TDSRECOVERABLEHIST, extending DMPersist rather than MaintainablePO. Only AcctIsn and
 * FinalYear identify a row, so AcctNo, the customer fields and Bank are ordinary columns.
 */
public class TDSRecoverableHistory extends DMPersist {

	/**
	 * Static fields belong to one class, so this map is separate from the same-named map in the
	 * other beans. Its keys must equal the PROP_ constants.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	private static volatile HashMap reverseMapping = null;
	
	public static final String TABLE_NAME="TDSRECOVERABLEHIST";
	
	// Public static variables that hold the logical names for the individual fields
	public static final String PROP_BANK="Bank";
	public static final String PROP_BRANCH="Branch";
	public static final String PROP_MODULE="Module";
	public static final String PROP_SCHEME="Scheme";
	public static final String PROP_ACCT_NO="AcctNo";
	public static final String PROP_ACCT_ISN="AcctIsn";
	public static final String PROP_CUST_ISN="CustIsn";
	public static final String PROP_CUST_ID="CustId";
	public static final String PROP_RECOVERABLE="Recoverable";
	public static final String PROP_FINAL_YEAR="FinalYear";
	
	// Array of the primary key for this table, with the logical names of the fields
	private static final String[] primaryKeyFields = {PROP_ACCT_ISN,PROP_FINAL_YEAR};
	
	// Private variables corresponding to the columns in the table	
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	/**
	 * The ISNs and FinalYear are primitives, so an unset value reads as 0 rather than null.
	 */
	private long acctIsn;
	private long custIsn;
	private String custId;
	private double recoverable;
	private int finalYear;
	
	
	static {
	  
		fieldMap.put("Bank", new DbFieldMap("Bank","BANK","getBank",true));		  
		fieldMap.put("Branch", new DbFieldMap("Branch","BRANCH","getBranch",true));		  
		fieldMap.put("Module", new DbFieldMap("Module","MODULE","getModule",true));		  
		fieldMap.put("Scheme", new DbFieldMap("Scheme","SCHEME","getScheme",true));		  
		// Column names are not derived from property names: AcctNo maps to ACCOUNTNO and FinalYear
		// to FINYEAR. Any new entry must name its column explicitly.
		fieldMap.put("AcctNo", new DbFieldMap("AcctNo","ACCOUNTNO","getAcctNo",true));		  
		// Only the two key columns are registered as not modifiable. Every other column, Bank
		// included, is modifiable here, unlike in TDSRate.
		fieldMap.put("AcctIsn", new DbFieldMap("AcctIsn","ACCOUNTISN","getAcctIsn",false));		  
		fieldMap.put("CustIsn", new DbFieldMap("CustIsn","CUSTOMERISN","getCustIsn",true));		  
		fieldMap.put("CustId", new DbFieldMap("CustId","CUSTOMERID","getCustId",true));		  
		fieldMap.put("Recoverable", new DbFieldMap("Recoverable","RECOVERABLE","getRecoverable",true));		  
		fieldMap.put("FinalYear", new DbFieldMap("FinalYear","FINYEAR","getFinalYear",false));		  
	}

	/** Default public constructor for the bean */	  
	public TDSRecoverableHistory() {
		super();
	}
	
	/**
	 * Constructor that populates the bean from a RowSet
	 */
	public TDSRecoverableHistory (RowSet rs )
	{
	  super( rs );
	}

	/**
	 * Returns the String[] bean field names corresponding to the 
	 * Primary Key fields in the database table.
	 */
	public String[] getPrimaryKeyFields(){ return primaryKeyFields; }
	
	/**
	 * Returns the name of the database table for this bean
	 */
	public String getTableName(){ return  TABLE_NAME;  }
	
	/**
	 * Returns a String array of the logical field names in the bean that correspond 
	 * with ones in the database table
	 */
	public String[] getLogicalFields() { 
		return (String[])fieldMap.getOrderedKeyList().toArray( new String[0] );
	}
	
	/**
	 * Method: getDbColumnFor
	 * @param logicalName - String logical field name mapping to bean property
	 * @return String DB Column name corresponding to the bean property
	 */
	public String getDbColumnFor(String logicalName) {
		// Only names registered in the static block above are mapped, so pass one of the PROP_
		// constants.
		return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
	}
	
	/**
	 * @param logicalName - String logical field name mapping to bean property
	 * @return String DB isModifiable corresponding to the bean property
	 */
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
	}


	/**
	 * @param logicalName - String logical field name mapping to bean property
	 * @return String DB getter method name corresponding to the bean property
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
	}
	
	/**
	 * Returns a HashMap of the mapping corresponding to the bean attributes 
	 * and the database column names
	 */
	 public HashMap getReverseMapping(){
		//If not initialised then lazy initialise 
		String[] logicalFields     = getLogicalFields();
		if(logicalFields == null ) 	return null; 		
		// Built once and kept in a static field, so later calls from any instance get the same map
		// object.
		if(reverseMapping  == null){
			HashMap map = new HashMap( logicalFields.length);
			for(int j=0; j<logicalFields.length;j++){
				String logicalField   = logicalFields[j];
				String physicalColumn = getDbColumnFor(logicalField);
				// Inverts the static map, for example ACCOUNTISN to AcctIsn and FINYEAR to
				// FinalYear.
				map.put(physicalColumn,logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;	 }

	/** Property: Bank */	
	public String getBank() { return bank; }
	public void setBank(String bank) { this.bank = bank; }
		
	/** Property: Branch */	
	public String getBranch() { return branch; }
	public void setBranch(String branch) { this.branch = branch; }
		
	/** Property: Module */	
	public String getModule() { return module; }
	public void setModule(String module) { this.module = module; }
		
	/** Property: Scheme */	
	public String getScheme() { return scheme; }
	public void setScheme(String scheme) { this.scheme = scheme; }
		
	/** Property: AcctNo */	
	public String getAcctNo() { return acctNo; }
	public void setAcctNo(String acctNo) { this.acctNo = acctNo; }
		
	/** Property: AcctIsn */	
	public long getAcctIsn() { return acctIsn; }
	public void setAcctIsn(long acctIsn) { this.acctIsn = acctIsn; }
		
	/** Property: CustIsn */	
	public long getCustIsn() { return custIsn; }
	public void setCustIsn(long custIsn) { this.custIsn = custIsn; }
		
	/** Property: CustId */	
	public String getCustId() { return custId; }
	public void setCustId(String custId) { this.custId = custId; }
		
	/** Property: Recoverable */	
	public double getRecoverable() { return recoverable; }
	public void setRecoverable(double recoverable) { this.recoverable = recoverable; }
		
	/** Property: FinalYear */	
	public int getFinalYear() { return finalYear; }
	public void setFinalYear(int finalYear) { this.finalYear = finalYear; }
		
 }
