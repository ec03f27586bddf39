/*
 * Models one row of the AGENTWISECOLLHIST table as a bean. A static field map links each logical
 * property name to its column, its getter's name and a flag, and the DMPersist methods overridden
 * here answer from that map. The map and the cached column-to-property map are static and shared
 * by every instance, while the values themselves live in per-instance fields set through the
 * setters. Bank, Branch, AgentCode and EnteredDate form the key, and they are the only entries
 * registered with the flag false.
 */
package dm.persist.dailydep;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class AgentWiseCollectionHist extends dm.persist.common.DMPersist
{
        /**
         * Keyed by logical property name. It is filled once by the static block below and only
         * read afterwards, so every lookup method must be given a name registered there.
         */
        private static DmHashArray fieldMap = new DmHashArray() ;
  /**
   * Column-name to property-name map. It is built by the first getReverseMapping call that finds
   * it null and then shared by all instances; being volatile, a map assigned in one thread is seen
   * fully built by the others.
   */
  private static volatile HashMap reverseMapping = null;

  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_AGENT_CODE = "AgentCode";
  public static final String PROP_CASH_BATCH_NO = "CashBatchNo";
  public static final String PROP_TRANSFER_BATCH_NO = "TransferBatchNo";
  public static final String PROP_COLLECTION_AMOUNT = "CollectionAmount";
  public static final String PROP_RECEIPT_FROM = "ReceiptFrom";
  public static final String PROP_RECEIPT_TO = "ReceiptTo";
  public static final String PROP_ENTERED_DATE = "EnteredDate";
  public static final String PROP_PROCESS_DATE = "ProcessDate";
  public static final String PROP_ENTRY_USER = "EntryUser";
  public static final String PROP_PROCESS_USER = "ProcessUser";
  /**
   * Unlike the other constants this one starts lowercase, and it equals the getter name registered
   * for it.
   */
  public static final String PROP_IS_COMMISSION_APPLY = "isCommissionApply";

  /**
   * Key order is Bank, Branch, AgentCode, EnteredDate. The same array object is handed to every
   * caller of getPrimaryKeyFields, so callers must not change its elements.
   */
  private static final String primaryKeyFields[] = {
  	"Bank",
	"Branch",
	"AgentCode",
	"EnteredDate"};

  private String bank;
  private String branch;
  private String agentCode;
  private long cashBatchNo;
  private long transferBatchNo;
  private double collectionAmount;
  private long receiptFrom;
  private long receiptTo;
  private Date enteredDate;
  private Date processDate;
  private String entryUser;
  private String processUser;
  /**
   * Read by isCommissionApply and written by setIsCommissionApply, so its accessor pair does not
   * follow the get/set naming of the other fields.
   */
  private boolean commissionApply;

  /**
   * Each DbFieldMap gets the logical name, the column name, the getter's name and a boolean that
   * is false for each key field. Several columns are shortened from the property name:
   * TransferBatchNo is stored in XFRBATCHNO and CollectionAmount in COLLECTIONAMT.
   */
  static
  {
    	fieldMap.put (PROP_BANK,
			      new DbFieldMap(
				      PROP_BANK,
				      "BANK",
				      "getBank",
				      false));

    	fieldMap.put (PROP_BRANCH,
			      new DbFieldMap(
				      PROP_BRANCH,
				      "BRANCH",
				      "getBranch",
				      false));

    	fieldMap.put (PROP_AGENT_CODE,
			      new DbFieldMap(
				      PROP_AGENT_CODE,
				      "AGENTCODE",
				      "getAgentCode",
				      false));

    	fieldMap.put (PROP_CASH_BATCH_NO,
			      new DbFieldMap(
				      PROP_CASH_BATCH_NO,
				      "CASHBATCHNO",
				      "getCashBatchNo",
				      true));

    	fieldMap.put (PROP_TRANSFER_BATCH_NO,
			      new DbFieldMap(
				      PROP_TRANSFER_BATCH_NO,
				      "XFRBATCHNO",
				      "getTransferBatchNo",
				      true));

    	fieldMap.put (PROP_COLLECTION_AMOUNT,
			      new DbFieldMap(
				      PROP_COLLECTION_AMOUNT,
				      "COLLECTIONAMT",
				      "getCollectionAmount",
				      true));

    	fieldMap.put (PROP_RECEIPT_FROM,
			      new DbFieldMap(
				      PROP_RECEIPT_FROM,
				      "RECEIPTFROM",
				      "getReceiptFrom",
				      true));

    	fieldMap.put (PROP_RECEIPT_TO,
			      new DbFieldMap(
				      PROP_RECEIPT_TO,
				      "RECEIPTTO",
				      "getReceiptTo",
				      true));

    	fieldMap.put (PROP_ENTERED_DATE,
			      new DbFieldMap(
				      PROP_ENTERED_DATE,
				      "ENTEREDDATE",
				      "getEnteredDate",
				      false));

    	fieldMap.put (PROP_PROCESS_DATE,
			      new DbFieldMap(
				      PROP_PROCESS_DATE,
				      "PROCESSDATE",
				      "getProcessDate",
				      true));

    	fieldMap.put (PROP_ENTRY_USER,
			      new DbFieldMap(
				      PROP_ENTRY_USER,
				      "ENTRYUSER",
				      "getEntryUser",
				      true));

    	fieldMap.put (PROP_PROCESS_USER,
			      new DbFieldMap(
				      PROP_PROCESS_USER,
				      "PROCESSUSER",
				      "getProcessUser",
				      true));

    	// The registered getter is isCommissionApply rather than a get-prefixed name, so anything
    	// that looks the getter up by this string needs that exact method below.
    	fieldMap.put (PROP_IS_COMMISSION_APPLY,
			      new DbFieldMap(
				      PROP_IS_COMMISSION_APPLY,
				      "COMMAPPLY",
				      "isCommissionApply",
				      true));

  }

	public static final String TABLE_NAME = "AGENTWISECOLLHIST";

	public AgentWiseCollectionHist() {
		super();
	}

	public AgentWiseCollectionHist(RowSet rs) {
		super(rs);
	}

	public  String [] getPrimaryKeyFields() {
	return primaryKeyFields;
	}
	
	public String getTableName() {
  		return TABLE_NAME;
 	}

	public String [] getLogicalFields() {
		// Copies the registered property names into a new String array, in the order
		// getOrderedKeyList yields them; here that is thirteen names.
		return (String []) fieldMap.getOrderedKeyList ().toArray (new String  [0]);
	}

	/**
	 * logicalName must be one of the PROP_ values registered above, because the looked-up entry is
	 * dereferenced without a null check. For example, PROP_RECEIPT_TO gives RECEIPTTO.
	 */
	public String getDbColumnFor (String logicalName){
		return ((DbFieldMap) fieldMap.get (logicalName)).getDbColName ();
	}

	/**
	 * Answers from the flag stored with the property in the static block, where the four key
	 * properties got false and all the others got true.
	 */
	public boolean isModifiable (String logicalName){
		return ((DbFieldMap) fieldMap.get (logicalName)).isModifiable ();
	}

	/**
	 * Gives the getter name registered for the property, for example getCashBatchNo for
	 * CashBatchNo and isCommissionApply for PROP_IS_COMMISSION_APPLY.
	 */
	public String getGetterMethodFor (String logicalName){
		return ((DbFieldMap) fieldMap.get (logicalName)).getGetterMethodName ();
	}

	/**
	 * Inverts the field map so that a column name can be turned back into its property name, for
	 * example COLLECTIONAMT into CollectionAmount. Two threads that both find the cache empty may
	 * each build a map, but both maps hold the same thirteen entries, so either result is correct.
	 */
	public HashMap getReverseMapping ()
	{
		String logicalFields[] = getLogicalFields ();
		if (logicalFields == null)
			return null;
		if (reverseMapping == null)
		{
			// Sized to the property count. No two properties share a column, so each property adds
			// its own entry and none is overwritten.
			HashMap map = new HashMap(logicalFields.length);
			for (int i=0; i< logicalFields.length; i++)
			{
				String logicalName = logicalFields[i];
				// Goes through getDbColumnFor instead of reading the static map directly, so an
				// override of that method in a subclass would change the keys.
				String dbColName = this.getDbColumnFor(logicalName);
				map.put(dbColName,logicalName);
			}
			// Assigned only after the loop has finished, so no thread reads a half-filled map
			// through this field.
			reverseMapping = map;
		}
		return reverseMapping;

	}

    public String getBank() {
  		return this.bank;
 	}

	public void setBank (String value) {
		this.bank = value;
	}
    public String getBranch() {
  		return this.branch;
 	}

	public void setBranch (String value) {
		this.branch = value;
	}
    public String getAgentCode() {
  		return this.agentCode;
 	}

	public void setAgentCode (String value) {
		this.agentCode = value;
	}
    public long getCashBatchNo() {
  		return this.cashBatchNo;
 	}

	public void setCashBatchNo (long value) {
		this.cashBatchNo = value;
	}
    public long getTransferBatchNo() {
  		return this.transferBatchNo;
 	}

	public void setTransferBatchNo (long value) {
		this.transferBatchNo = value;
	}
    public double getCollectionAmount() {
  		return this.collectionAmount;
 	}

	public void setCollectionAmount (double value) {
		this.collectionAmount = value;
	}
    public long getReceiptFrom() {
  		return this.receiptFrom;
 	}

	public void setReceiptFrom (long value) {
		this.receiptFrom = value;
	}
    public long getReceiptTo() {
  		return this.receiptTo;
 	}

	public void setReceiptTo (long value) {
		this.receiptTo = value;
	}
    public Date getEnteredDate() {
  		return this.enteredDate;
 	}

	public void setEnteredDate (Date value) {
		this.enteredDate = value;
	}
    public Date getProcessDate() {
  		return this.processDate;
 	}

	public void setProcessDate (Date value) {
		this.processDate = value;
	}
    public String getEntryUser() {
  		return this.entryUser;
 	}

	public void setEntryUser (String value) {
		this.entryUser = value;
	}
    public String getProcessUser() {
  		return this.processUser;
 	}

	public void setProcessUser (String value) {
		this.processUser = value;
	}
    
	public boolean isCommissionApply() {
		return commissionApply;
	}

	public void setIsCommissionApply(boolean value) {
		this.commissionApply = value;
	}

}
