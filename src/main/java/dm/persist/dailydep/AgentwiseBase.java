package dm.persist.dailydep;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * A base class containing utility methods to persist instances of the
 * AGENTWISECOLLDETAILS table/view/resultset.
 * 
 * Principal Members of this class : 
 * public String[] getPrimaryKeyFields();
 * public String getTableName();
 * public String[] getLogicalFields();
 * public String getDbColumnFor(String);
 * public boolean isModifiable(String);
 * public String getGetterMethodFor(String);
 * public HashMap getReverseMapping();
 * public String getBank();
 * public void setBank(String);
 * public String getBranch();
 * public void setBranch(String);
 * public String getAgentCode();
 * public void setAgentCode(String);
 * public double getCollectionAmount();
 * public void setCollectionAmount(double);
 * public long getReceiptFrom();
 * public void setReceiptFrom(long);
 * public long getReceiptTo();
 * public void setReceiptTo(long);
 * public Date getEnteredDate();
 * public void setEnteredDate(Date);
 * public boolean isProcessed();
 * public void setIsProcessed(boolean);
 * public Date getProcessDate();
 * public void setProcessDate(Date);
 * public String getEntryUser();
 * public void setEntryUser(String);
 * public String getProcessUser();
 * public void setProcessUser(String);
 * public long getTransactionNo();
 * public void setTransactionNo(long);
 */
public abstract class AgentwiseBase extends DMPersist
{
    // the DmHashArray is being used since the order in which the fields get added is
    // important for the getLogicalFields() method.
    private static DmHashArray map = new DmHashArray();

	/**
	 * Stores the reverse mapping from the DB col name to the corresponding logical
	 * field name.
	 */
	private static volatile java.util.HashMap dbToLogicalCache = null;

	
    /**
     * The name of the table to which this class is associated.
     */
    public final static String TABLE_NAME = "AGENTWISECOLLDETAILS";

    // the following are the declarations of name string fields. They use
    // the "PROP_" prefix. For a field of name say FOO_BAR, the corresponding
    // declaration would be PROP_FOO_BAR = "FooBar";
    public final static String PROP_BANK = "Bank";
    public final static String PROP_BRANCH = "Branch";
    public final static String PROP_AGENT_CODE = "AgentCode";
    public final static String PROP_COLLECTION_AMOUNT = "CollectionAmount";
    public final static String PROP_RECEIPT_FROM = "ReceiptFrom";
    public final static String PROP_RECEIPT_TO = "ReceiptTo";
    public final static String PROP_ENTERED_DATE = "EnteredDate";
    /**
     * Unlike the other names this one starts in lower case. It pairs with getter "isProcessed" and
     * column PROCESSED, while the setter is setIsProcessed.
     */
    public final static String PROP_IS_PROCESSED = "isProcessed";
    public final static String PROP_PROCESS_DATE = "ProcessDate";
    public final static String PROP_ENTRY_USER = "EntryUser";
    public final static String PROP_PROCESS_USER = "ProcessUser";
    public final static String PROP_TRANSACTION_NO = "TransactionNo";

    // the following declares the primary key fields.
    private final static String[] primaryKeyColumns =
            {PROP_BANK,PROP_BRANCH,PROP_AGENT_CODE,PROP_ENTERED_DATE};

    // the following block of code adds the various name-string -> DB column name mappings
    // as well their other attributes to the map.
    static
    {
        // Bank, Branch, AgentCode and EnteredDate are registered as not modifiable, matching
        // primaryKeyColumns. Getter names are plain strings the compiler cannot check.
        map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        map.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        map.put(PROP_AGENT_CODE, new DbFieldMap(PROP_AGENT_CODE, "AGENTCODE", "getAgentCode", false));
        map.put(PROP_COLLECTION_AMOUNT, new DbFieldMap(PROP_COLLECTION_AMOUNT, "COLLECTIONAMT", "getCollectionAmount", true));
        map.put(PROP_RECEIPT_FROM, new DbFieldMap(PROP_RECEIPT_FROM, "RECEIPTFROM", "getReceiptFrom", true));
        map.put(PROP_RECEIPT_TO, new DbFieldMap(PROP_RECEIPT_TO, "RECEIPTTO", "getReceiptTo", true));
        // EnteredDate is put seventh, so it is seventh in getLogicalFields even though it is the
        // fourth key field.
        map.put(PROP_ENTERED_DATE, new DbFieldMap(PROP_ENTERED_DATE, "ENTEREDDATE", "getEnteredDate", false));
        map.put(PROP_IS_PROCESSED, new DbFieldMap(PROP_IS_PROCESSED, "PROCESSED", "isProcessed", true));
        map.put(PROP_PROCESS_DATE, new DbFieldMap(PROP_PROCESS_DATE, "PROCESSDATE", "getProcessDate", true));
        map.put(PROP_ENTRY_USER, new DbFieldMap(PROP_ENTRY_USER, "ENTRYUSER", "getEntryUser", true));
        map.put(PROP_PROCESS_USER, new DbFieldMap(PROP_PROCESS_USER, "PROCESSUSER", "getProcessUser", true));
        // The column is TXNNO, not derivable from TransactionNo. Lookups must go through the map.
        map.put(PROP_TRANSACTION_NO, new DbFieldMap(PROP_TRANSACTION_NO, "TXNNO", "getTransactionNo", true));
    }

    /**
          * The actual member variables.
          */
     private String bank, branch, agentCode;
     /**
      * Primitive fields start as 0, 0.0 or false when no value is set. Strings and Dates start as
      * null.
      */
     private double collectionAmount;
     private long receiptFrom, receiptTo;
     private Date enteredDate;
     private boolean processed;
     private Date processDate;
     private String entryUser, processUser;
     private long transactionNo;

    /**
       * default constructor -- only creates the object.
       */
    public AgentwiseBase()
    {
        super();
    }

    /**
     * constructor -- creates the object and populates
     * the transfer object with data from the current row
     * of the RowSet object
     */
    public AgentwiseBase(RowSet rs)
    {
        super(rs);
    }

    public String[] getPrimaryKeyFields()
    {
        // This returns the shared static array. Callers must not modify it.
        return primaryKeyColumns;
    }

    public String getTableName()
    {
        return TABLE_NAME;
    }

    /**
     * Get the list of properties in this class.
     */
    public String[] getLogicalFields()
    {
    	// A new array of the 12 names is built on each call, in static-block order.
    	return(String[]) map.getOrderedKeyList().toArray(new String[0]);
     }

    /**
     * Given a logical (Java Bean style) name of the name string of
     * a field, returns
     * the equivalent database column name of that same field.
     */
    public String getDbColumnFor(String logicalName)
    {
        // The name must be one of the PROP_ constants. The map result is dereferenced without a
        // check.
        return((DbFieldMap) map.get(logicalName)).getDbColName();
    }

    /**
     * Given a logical (Java Bean-style) name of the name string of
     * a field, returns
     * <code>true</code> if that field can be modified, or <code>false</code> otherwise.
     */
    public boolean isModifiable(String logicalName)
    {
        return((DbFieldMap) map.get(logicalName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalName)
    {
        return((DbFieldMap) map.get(logicalName)).getGetterMethodName();
    }

	/**
	 * Returns the mapping from DB column names to logical field names,
	 * building it on the first call.
	 */
    public HashMap getReverseMapping()
    {
    	// The cache is static and built once, then shared by all instances, for example "TXNNO" ->
    	// "TransactionNo".
    	String[] fieldNames = getLogicalFields();
        if(fieldNames == null)
        {
            return null;
        } else
        {
        	if(dbToLogicalCache == null)
        	{
            HashMap map = new HashMap(fieldNames.length);

            for(int i = 0; i < fieldNames.length; ++i)
            {
                String currentField = fieldNames[i];
                String columnName = getDbColumnFor(currentField);

                // All column names are distinct, so there is exactly one entry per field.
                map.put(columnName, currentField);
            }
            dbToLogicalCache = map;
        	}
            // The same map object is returned every time, so changes by one caller are seen by
            // all.
            return dbToLogicalCache;
        }
    }

    public String getBank()
    {
         return bank;
    }

    public void setBank(	String bank)
    {
          this.bank= bank;
    }
    public String getBranch()
    {
         return branch;
    }

    public void setBranch(	String branch)
    {
          this.branch= branch;
    }
    public String getAgentCode()
    {
         return agentCode;
    }

    public void setAgentCode(	String agentCode)
    {
          this.agentCode= agentCode;
    }
    public double getCollectionAmount()
    {
         return collectionAmount;
    }

    public void setCollectionAmount(	double collectionAmount)
    {
          this.collectionAmount= collectionAmount;
    }
    public long getReceiptFrom()
    {
         return receiptFrom;
    }

    public void setReceiptFrom(	long receiptFrom)
    {
          this.receiptFrom= receiptFrom;
    }
    public long getReceiptTo()
    {
         return receiptTo;
    }

    public void setReceiptTo(	long receiptTo)
    {
          this.receiptTo= receiptTo;
    }
    public Date getEnteredDate()
    {
         return enteredDate;
    }

    public void setEnteredDate(	Date enteredDate)
    {
          this.enteredDate= enteredDate;
    }
    /**
     * The flag is read by isProcessed and written by setIsProcessed.
     */
    public boolean isProcessed()
    {
         return processed;
    }

    public void setIsProcessed(	boolean processed)
    {
          this.processed= processed;
    }
    public Date getProcessDate()
    {
         return processDate;
    }

    public void setProcessDate(	Date processDate)
    {
          this.processDate= processDate;
    }
    public String getEntryUser()
    {
         return entryUser;
    }

    public void setEntryUser(	String entryUser)
    {
          this.entryUser= entryUser;
    }
    public String getProcessUser()
    {
         return processUser;
    }

    public void setProcessUser(	String processUser)
    {
          this.processUser= processUser;
    }
    public long getTransactionNo()
    {
         return transactionNo;
    }

    public void setTransactionNo(	long transactionNo)
    {
          this.transactionNo= transactionNo;
    }
}
