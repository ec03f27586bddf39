/*
 * Abstract base that maps a row of AGENTWISECOMMHIST to bean properties, using the same scheme as
 * the other persist classes in this package. A static DmHashArray holds seventeen entries, each
 * linking a property name to its column, its getter's name and a flag. The lookup and
 * reverse-mapping methods all read from that map. Subclasses such as AgentWiseCommHist inherit
 * these methods and add their own fields, which stay outside the map because the map is private to
 * this class. The key has five parts, one more than AGENTWISECOLLHIST's key, because it also
 * includes TransferBatchNo.
 */
package dm.persist.dailydep;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AgentWiseCommHistBase extends dm.persist.common.DMPersist
{
        /**
         * Private and static, so subclasses inherit the lookups but cannot register more
         * properties. It is read-only after the static block runs.
         */
        private static DmHashArray fieldMap = new DmHashArray() ;
  /**
   * Cached inverse of fieldMap, built lazily by getReverseMapping and shared across all instances
   * and subclasses.
   */
  private static volatile HashMap reverseMapping = null;

  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_AGENT_CODE = "AgentCode";
  public static final String PROP_TRANSFER_BATCH_NO = "TransferBatchNo";
  public static final String PROP_RECEIPT_FROM = "ReceiptFrom";
  public static final String PROP_RECEIPT_TO = "ReceiptTo";
  public static final String PROP_ENTERED_DATE = "EnteredDate";
  public static final String PROP_PROCESS_DATE = "ProcessDate";
  public static final String PROP_ENTRY_USER = "EntryUser";
  public static final String PROP_PROCESS_USER = "ProcessUser";
  public static final String PROP_COMMISSION = "Commission";
  public static final String PROP_COMMISSION_PERCENT = "CommissionPercent";
  public static final String PROP_PROFESSIONAL_TAX_AMOUNT = "ProfessionalTaxAmount";
  public static final String PROP_COLLECTION_AMOUNT = "CollectionAmount";
  public static final String PROP_MAXCOLLAMT = "Maxcollamt";
  public static final String PROP_TDSDEDAMT = "Tdsdedamt";
  public static final String PROP_SERTAXDEDAMT = "Sertaxdedamt";

  /**
   * Five key parts: Bank, Branch, AgentCode, TransferBatchNo and EnteredDate. The array itself is
   * returned by getPrimaryKeyFields, so callers share it.
   */
  private static final String primaryKeyFields[] = {
  	"Bank",
	"Branch",
	"AgentCode",
	"TransferBatchNo",
	"EnteredDate"};

  private String bank;
  private String branch;
  private String agentCode;
  private long transferBatchNo;
  private long receiptFrom;
  private long receiptTo;
  private Date enteredDate;
  private Date processDate;
  private String entryUser;
  private String processUser;
  /**
   * Money and percent values are held as double, so the usual binary rounding applies; for
   * example, 0.1 + 0.2 evaluates to 0.30000000000000004.
   */
  private double commission;
  private double commissionPercent;
  private double professionalTaxAmount;
  private double collectionAmount;
  private double maxcollamt;
  private double tdsdedamt;
  private double sertaxdedamt;

  /**
   * Every key property is registered with false and every other property with true. Column names
   * sometimes differ from the property, as with CommissionPercent in COMMISSIONPERC and
   * ProfessionalTaxAmount in PROFTAXAMT.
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

    	// Registered with false here because TransferBatchNo is part of this table's key, whereas
    	// AgentWiseCollectionHist registers the same property with true.
    	fieldMap.put (PROP_TRANSFER_BATCH_NO,
			      new DbFieldMap(
				      PROP_TRANSFER_BATCH_NO,
				      "XFRBATCHNO",
				      "getTransferBatchNo",
				      false));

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

    	fieldMap.put (PROP_COMMISSION,
			      new DbFieldMap(
				      PROP_COMMISSION,
				      "COMMISSION",
				      "getCommission",
				      true));

    	fieldMap.put (PROP_COMMISSION_PERCENT,
			      new DbFieldMap(
				      PROP_COMMISSION_PERCENT,
				      "COMMISSIONPERC",
				      "getCommissionPercent",
				      true));

    	fieldMap.put (PROP_PROFESSIONAL_TAX_AMOUNT,
			      new DbFieldMap(
				      PROP_PROFESSIONAL_TAX_AMOUNT,
				      "PROFTAXAMT",
				      "getProfessionalTaxAmount",
				      true));

    	// The column here is COLLECTIONAMOUNT, while AgentWiseCollectionHist maps the same
    	// property name to COLLECTIONAMT, so each class's own map must be used to resolve it.
    	fieldMap.put (PROP_COLLECTION_AMOUNT,
			      new DbFieldMap(
				      PROP_COLLECTION_AMOUNT,
				      "COLLECTIONAMOUNT",
				      "getCollectionAmount",
				      true));

    	fieldMap.put (PROP_MAXCOLLAMT,
			      new DbFieldMap(
				      PROP_MAXCOLLAMT,
				      "MAXCOLLAMT",
				      "getMaxcollamt",
				      true));

    	fieldMap.put (PROP_TDSDEDAMT,
			      new DbFieldMap(
				      PROP_TDSDEDAMT,
				      "TDSDEDAMT",
				      "getTdsdedamt",
				      true));

    	fieldMap.put (PROP_SERTAXDEDAMT,
			      new DbFieldMap(
				      PROP_SERTAXDEDAMT,
				      "SERTAXDEDAMT",
				      "getSertaxdedamt",
				      true));

  }

	/**
	 * Also the table name reported to every subclass, since getTableName is not overridden in
	 * AgentWiseCommHist.
	 */
	public static final String TABLE_NAME = "AGENTWISECOMMHIST";

	/**
	 * Reached only through a subclass constructor, because the class is abstract.
	 */
	public AgentWiseCommHistBase() {
		super();
	}

	/**
	 * Hands the RowSet to DMPersist's constructor; how column values reach the fields is decided
	 * there.
	 */
	public AgentWiseCommHistBase(RowSet rs) {
		super(rs);
	}

	public  String [] getPrimaryKeyFields() {
	return primaryKeyFields;
	}
	
	public String getTableName() {
  		return TABLE_NAME;
 	}

	public String [] getLogicalFields() {
		// Returns a fresh array of the seventeen registered names, in the order getOrderedKeyList
		// yields them, with no subclass fields included.
		return (String []) fieldMap.getOrderedKeyList ().toArray (new String  [0]);
	}

	/**
	 * Only the seventeen registered names resolve; the entry is dereferenced without a check. For
	 * example, Tdsdedamt gives TDSDEDAMT.
	 */
	public String getDbColumnFor (String logicalName){
		return ((DbFieldMap) fieldMap.get (logicalName)).getDbColName ();
	}

	/**
	 * Reports the flag stored in the static block, which is false only for the five key
	 * properties.
	 */
	public boolean isModifiable (String logicalName){
		return ((DbFieldMap) fieldMap.get (logicalName)).isModifiable ();
	}

	/**
	 * Returns the getter name as a string, for example getSertaxdedamt for PROP_SERTAXDEDAMT.
	 */
	public String getGetterMethodFor (String logicalName){
		return ((DbFieldMap) fieldMap.get (logicalName)).getGetterMethodName ();
	}

	/**
	 * Builds a column-to-property map, for example XFRBATCHNO to TransferBatchNo, on the first
	 * call that finds the cache null, and returns the cached map afterwards. Concurrent first
	 * calls may each build a map, but all of them hold identical contents.
	 */
	public HashMap getReverseMapping ()
	{
		String logicalFields[] = getLogicalFields ();
		if (logicalFields == null)
			return null;
		if (reverseMapping == null)
		{
			HashMap map = new HashMap(logicalFields.length);
			for (int i=0; i< logicalFields.length; i++)
			{
				String logicalName = logicalFields[i];
				// Uses the overridable getDbColumnFor, so the keys follow any subclass override of
				// the column lookup.
				String dbColName = this.getDbColumnFor(logicalName);
				map.put(dbColName,logicalName);
			}
			// Published only once it is complete, so readers of the volatile field never see a
			// partly filled map.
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
    public long getTransferBatchNo() {
  		return this.transferBatchNo;
 	}

	public void setTransferBatchNo (long value) {
		this.transferBatchNo = value;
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
    public double getCommission() {
  		return this.commission;
 	}

	public void setCommission (double value) {
		this.commission = value;
	}
    public double getCommissionPercent() {
  		return this.commissionPercent;
 	}

	public void setCommissionPercent (double value) {
		this.commissionPercent = value;
	}
    public double getProfessionalTaxAmount() {
  		return this.professionalTaxAmount;
 	}

	public void setProfessionalTaxAmount (double value) {
		this.professionalTaxAmount = value;
	}
	
    public double getCollectionAmount() {
  		return this.collectionAmount;
 	}

	public void setCollectionAmount (double value) {
		this.collectionAmount = value;
	}
	
    public double getMaxcollamt() {
  		return this.maxcollamt;
 	}

	public void setMaxcollamt (double value) {
		this.maxcollamt = value;
	}
	
    public double getTdsdedamt() {
  		return this.tdsdedamt;
 	}

	public void setTdsdedamt (double value) {
		this.tdsdedamt = value;
	}
	
    public double getSertaxdedamt() {
  		return this.sertaxdedamt;
 	}

	public void setSertaxdedamt (double value) {
		this.sertaxdedamt = value;
	}


}
