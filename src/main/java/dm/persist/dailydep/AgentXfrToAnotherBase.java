/*
 * Abstract base that maps a row of AGNTROTHAG, which records an account's old and new agent codes
 * with a reason, to bean properties. A static DmHashArray links each of the eleven property names
 * to a column, a getter name and a flag. The lookup methods and getReverseMapping answer from that
 * map, and the reverse map is cached once per class in a volatile field. The key, made of Bank,
 * Branch, Module, Scheme and AcctNo, identifies a single account, and those five are the only
 * entries registered with false.
 */
package dm.persist.dailydep;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AgentXfrToAnotherBase extends dm.persist.common.DMPersist
{
        /**
         * Filled once by the static block and read by every lookup method; any name not registered
         * there cannot be resolved.
         */
        private static DmHashArray fieldMap = new DmHashArray() ;
  /**
   * Cached column-to-property map, shared by all instances and set only after it has been filled.
   */
  private static volatile HashMap reverseMapping = null;

  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_MODULE = "Module";
  public static final String PROP_SCHEME = "Scheme";
  public static final String PROP_ACCT_NO = "AcctNo";
  public static final String PROP_ACCT_ISN = "AcctIsn";
  public static final String PROP_CUST_ID = "CustId";
  public static final String PROP_OLDAGNTCOD = "Oldagntcod";
  public static final String PROP_NEWAGNTCOD = "Newagntcod";
  public static final String PROP_RESONCOD = "Resoncod";
  public static final String PROP_TRFREASON = "Trfreason";

  /**
   * Five-part account key. The returned array is this same static object, so callers must leave it
   * unchanged.
   */
  private static final String primaryKeyFields[] = {
  	"Bank",
	"Branch",
	"Module",
	"Scheme",
	"AcctNo"};

  private String bank;
  private String branch;
  private String module;
  private String scheme;
  private String acctNo;
  private long acctIsn;
  private String custId;
  private String oldagntcod;
  private String newagntcod;
  private String resoncod;
  private String trfreason;

  /**
   * Several column names differ from their property, for example AcctNo in ACCOUNTNO, AcctIsn in
   * ACCOUNTISN and CustId in CUSTOMERID, so callers must go through getDbColumnFor instead of
   * deriving the column from the name.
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

    	fieldMap.put (PROP_MODULE,
			      new DbFieldMap(
				      PROP_MODULE,
				      "MODULE",
				      "getModule",
				      false));

    	fieldMap.put (PROP_SCHEME,
			      new DbFieldMap(
				      PROP_SCHEME,
				      "SCHEME",
				      "getScheme",
				      false));

    	fieldMap.put (PROP_ACCT_NO,
			      new DbFieldMap(
				      PROP_ACCT_NO,
				      "ACCOUNTNO",
				      "getAcctNo",
				      false));

    	// AcctIsn is the one numeric property, held as a long, and it is registered with true like
    	// every non-key property.
    	fieldMap.put (PROP_ACCT_ISN,
			      new DbFieldMap(
				      PROP_ACCT_ISN,
				      "ACCOUNTISN",
				      "getAcctIsn",
				      true));

    	fieldMap.put (PROP_CUST_ID,
			      new DbFieldMap(
				      PROP_CUST_ID,
				      "CUSTOMERID",
				      "getCustId",
				      true));

    	fieldMap.put (PROP_OLDAGNTCOD,
			      new DbFieldMap(
				      PROP_OLDAGNTCOD,
				      "OLDAGNTCOD",
				      "getOldagntcod",
				      true));

    	fieldMap.put (PROP_NEWAGNTCOD,
			      new DbFieldMap(
				      PROP_NEWAGNTCOD,
				      "NEWAGNTCOD",
				      "getNewagntcod",
				      true));

    	fieldMap.put (PROP_RESONCOD,
			      new DbFieldMap(
				      PROP_RESONCOD,
				      "RESONCOD",
				      "getResoncod",
				      true));

    	fieldMap.put (PROP_TRFREASON,
			      new DbFieldMap(
				      PROP_TRFREASON,
				      "TRFREASON",
				      "getTrfreason",
				      true));

  }

	/**
	 * The table name differs from the class name and is returned by getTableName for
	 * AgentXfrToAnother as well.
	 */
	public static final String TABLE_NAME = "AGNTROTHAG";

	public AgentXfrToAnotherBase() {
		super();
	}

	public AgentXfrToAnotherBase(RowSet rs) {
		super(rs);
	}

	public  String [] getPrimaryKeyFields() {
	return primaryKeyFields;
	}
	
	public String getTableName() {
  		return TABLE_NAME;
 	}

	/**
	 * Returns the eleven registered names as a new array, in the order getOrderedKeyList gives
	 * them.
	 */
	public String [] getLogicalFields() {
		return (String []) fieldMap.getOrderedKeyList ().toArray (new String  [0]);
	}

	/**
	 * The name must be registered above, because the entry is used without a null check; for
	 * example, PROP_ACCT_NO gives ACCOUNTNO.
	 */
	public String getDbColumnFor (String logicalName){
		return ((DbFieldMap) fieldMap.get (logicalName)).getDbColName ();
	}

	/**
	 * False for the five key properties and true for the other six, as set in the static block.
	 */
	public boolean isModifiable (String logicalName){
		return ((DbFieldMap) fieldMap.get (logicalName)).isModifiable ();
	}

	/**
	 * Gives the getter name as registered, for example getTrfreason for PROP_TRFREASON.
	 */
	public String getGetterMethodFor (String logicalName){
		return ((DbFieldMap) fieldMap.get (logicalName)).getGetterMethodName ();
	}

	/**
	 * Turns a column name back into a property name, for example ACCOUNTISN into AcctIsn, building
	 * the map on first use.
	 */
	public HashMap getReverseMapping ()
	{
		String logicalFields[] = getLogicalFields ();
		if (logicalFields == null)
			return null;
		// The volatile field is read only once, into map, and that same local value is what gets
		// tested and returned.
		HashMap map = reverseMapping;
		if (map == null)
		{
			map = new HashMap(logicalFields.length);
			for (int i=0; i< logicalFields.length; i++)
			{
				String logicalName = logicalFields[i];
				String dbColName = this.getDbColumnFor(logicalName);
				map.put(dbColName,logicalName);
			}
			// Published after the loop has finished. Two concurrent first calls may each store a
			// map, but the contents are identical, so the last write is harmless.
			reverseMapping = map;
		}
		return map;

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
    public String getModule() {
  		return this.module;
 	}

	public void setModule (String value) {
		this.module = value;
	}
    public String getScheme() {
  		return this.scheme;
 	}

	public void setScheme (String value) {
		this.scheme = value;
	}
    public String getAcctNo() {
  		return this.acctNo;
 	}

	public void setAcctNo (String value) {
		this.acctNo = value;
	}
    public long getAcctIsn() {
  		return this.acctIsn;
 	}

	public void setAcctIsn (long value) {
		this.acctIsn = value;
	}
    public String getCustId() {
  		return this.custId;
 	}

	public void setCustId (String value) {
		this.custId = value;
	}
    public String getOldagntcod() {
  		return this.oldagntcod;
 	}

	public void setOldagntcod (String value) {
		this.oldagntcod = value;
	}
    public String getNewagntcod() {
  		return this.newagntcod;
 	}

	public void setNewagntcod (String value) {
		this.newagntcod = value;
	}
    public String getResoncod() {
  		return this.resoncod;
 	}

	public void setResoncod (String value) {
		this.resoncod = value;
	}
    public String getTrfreason() {
  		return this.trfreason;
 	}

	public void setTrfreason (String value) {
		this.trfreason = value;
	}

}
