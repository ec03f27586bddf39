package dm.persist.dailydep;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

 /**
  * Abstract persistence base for one row of the PYGMYPARAMETER table. Each logical field is tied
  * to a database column and a getter name through the static dbFieldMaps table, and DMPersist
  * works through these lookups rather than through the fields directly.
  */
 public abstract class PygmyParameterBase extends DMPersist {
	/**
	 * Returned by getTableName, so changing it changes the table every instance reads and writes.
	 */
	public static final String TABLE_NAME = "PYGMYPARAMETER";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MIN_INTEREST_PG = "MinInterestPg";
	public static final String PROP_INTEREST_PAY_MODULE = "InterestPayModule";
	public static final String PROP_INTEREST_PAY_SCHEME = "InterestPayScheme";
	public static final String PROP_INTEREST_PAY_ACCT_NO = "InterestPayAcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_COMMISSION_MODULE = "CommissionModule";
	public static final String PROP_COMMISSION_SCHEME = "CommissionScheme";
	public static final String PROP_COMMISSION_ACCT_NO = "CommissionAcctNo";
	public static final String PROP_COMMISSION_ACCT_ISN = "CommissionAcctIsn";
	public static final String PROP_LAST_AGENT_CODE = "LastAgentCode";
	public static final String PROP_MAX_RECORD_ALLOWED = "MaxRecordAllowed";
	public static final String PROP_LAST_INTEREST_APPLY = "LastInterestApply";
	public static final String PROP_NEXT_INTEREST_APPLY = "NextInterestApply";
	public static final String PROP_INTEREST_APPLY_EVERY = "InterestApplyEvery";
	public static final String PROP_INTEREST_ROUND_OFF = "InterestRoundOff";
	public static final String PROP_EOM_BOM_MINIMUM_BALANCE_PROD = "EomBomMinimumBalanceProd";
	public static final String PROP_PYGMY_GL_MODULE = "PygmyGlModule";
	public static final String PROP_PYGMY_SCHEME = "PygmyScheme";
	public static final String PROP_PYGMY_ACCT_NO = "PygmyAcctNo";
	public static final String PROP_PYGMY_ACCT_ISN = "PygmyAcctIsn";
	public static final String PROP_PROFFESSIONAL_TAX_MODULE = "ProffessionalTaxModule";
	public static final String PROP_PROFFESSIONAL_TAX_SCHEME = "ProffessionalTaxScheme";
	public static final String PROP_PROFFESSIONAL_TAX_ACCT_NO = "ProffessionalTaxAcctNo";
	public static final String PROP_PROFFESSIONAL_TAX_ACCT_ISN = "ProffessionalTaxAcctIsn";
	public static final String PROP_IS_INVENTORY = "isInventory";
	public static final String PROP_INTEREST_ROUND_OFF_FLAG = "InterestRoundOffFlag";
	public static final String PROP_BANK_CONTRIBUTION_TO_AGENT = "BankContributionToAgent";
	public static final String PROP_BANK_CONTRIBUTION_TO_COMMISSION = "BankContributionToCommission";
	public static final String PROP_AGENT_CONTRIBUTION_TO_COMMISSION = "AgentContributionToCommission";
	public static final String PROP_STATIONARY_CHARGES = "StationaryCharges";
	public static final String PROP_OTHER_CHARGES = "OtherCharges";
	public static final String PROP_STATIONARY_GL_MODULE = "StationaryGlModule";
	public static final String PROP_STATIONARY_GL_SCHEME = "StationaryGlScheme";
	public static final String PROP_STATIONARY_GL_ACCT_NO = "StationaryGlAcctNo";
	public static final String PROP_STATIONARY_GL_ACCT_ISN = "StationaryGlAcctIsn";
	public static final String PROP_OTHER_CHARGE_GENERAL_MODULE = "OtherChargeGeneralModule";
	public static final String PROP_OTHER_CHARGE_GENERAL_SCHEME = "OtherChargeGeneralScheme";
	public static final String PROP_OTHER_CHARGE_GENERAL_ACCT_NO = "OtherChargeGeneralAcctNo";
	public static final String PROP_OTHER_CHARGE_GENERAL_ACCT_ISN = "OtherChargeGeneralAcctIsn";
	public static final String PROP_IS_PROFFESSIONAL_TAX_APPLY = "isProffessionalTaxApply";
	public static final String PROP_SCRT_DEPOSIT_AMOUNT = "ScrtDepositAmount";
	public static final String PROP_PRDFR_COMM_REV = "PrdfrCommRev";
	public static final String PROP_AGENT_MINIMUM_DEPOSIT = "AgentMinimumDeposit";
	public static final String PROP_MINIMUM_PERIOD_FOR_INT = "MinimumPeriodForInt";
	public static final String PROP_MAX_COLLECTION_LIMIT = "MaxCollectionLimit";
	public static final String PROP_TDS_SLAB = "TdsSlab";
	public static final String PROP_TDS_MODULE = "TdsModule";
	public static final String PROP_TDS_SCHEME = "TdsScheme";
	public static final String PROP_TDS_ACCT_NO = "TdsAcctNo";
	public static final String PROP_TDS_RATE = "TdsRate";
	public static final String PROP_SERVICE_TAX_RATE = "ServiceTaxRate";
	public static final String PROP_SERVICE_TAX_MODULE = "ServiceTaxModule";
	public static final String PROP_SERVICE_TAX_SCHEME = "ServiceTaxScheme";
	public static final String PROP_SERVICE_TAX_ACCT_NO = "ServiceTaxAcctNo";
	public static final String PROP_PRODUCT_CODE = "ProductCode";
	/**
	 * Bank and Branch together identify a row. getPrimaryKeyFields hands out this same array, so
	 * the entries must stay the logical names registered in dbFieldMaps.
	 */
	private static final String[] primaryKeyFields = {
		"Bank",
		"Branch",
	};
	/**
	 * Each entry uses the same string three times: as the map key, as the logical name inside
	 * DbFieldMap, and as the matching PROP_ constant. The third argument must name a method on
	 * this class exactly. Renaming a getter without updating its string breaks any lookup made
	 * through getGetterMethodFor.
	 */
	private static DmHashArray dbFieldMaps = new DmHashArray();
	static {
		// Bank and Branch are the only entries built with false as the last argument. They are
		// also the primary key fields, and isModifiable reports that flag back.
		dbFieldMaps.put("Bank",new DbFieldMap("Bank","BANK","getBank",false));
		dbFieldMaps.put("Branch",new DbFieldMap("Branch","BRANCH","getBranch",false));
		// Every non-key entry from here on is built with true as the last argument.
		dbFieldMaps.put("MinInterestPg",new DbFieldMap("MinInterestPg","MININTPG","getMinInterestPg",true));
		dbFieldMaps.put("InterestPayModule",new DbFieldMap("InterestPayModule","INTPAYMODULE","getInterestPayModule",true));
		dbFieldMaps.put("InterestPayScheme",new DbFieldMap("InterestPayScheme","INTPAYSCHEME","getInterestPayScheme",true));
		dbFieldMaps.put("InterestPayAcctNo",new DbFieldMap("InterestPayAcctNo","INTPAYACCOUNTNO","getInterestPayAcctNo",true));
		dbFieldMaps.put("AcctIsn",new DbFieldMap("AcctIsn","ACCOUNTISN","getAcctIsn",true));
		dbFieldMaps.put("CommissionModule",new DbFieldMap("CommissionModule","COMMMODULE","getCommissionModule",true));
		dbFieldMaps.put("CommissionScheme",new DbFieldMap("CommissionScheme","COMMSCHEME","getCommissionScheme",true));
		dbFieldMaps.put("CommissionAcctNo",new DbFieldMap("CommissionAcctNo","COMMACCOUNTNO","getCommissionAcctNo",true));
		dbFieldMaps.put("CommissionAcctIsn",new DbFieldMap("CommissionAcctIsn","COMMACCOUNTISN","getCommissionAcctIsn",true));
		dbFieldMaps.put("LastAgentCode",new DbFieldMap("LastAgentCode","LASTAGENTCODE","getLastAgentCode",true));
		dbFieldMaps.put("MaxRecordAllowed",new DbFieldMap("MaxRecordAllowed","MAXRECALLOWED","getMaxRecordAllowed",true));
		dbFieldMaps.put("LastInterestApply",new DbFieldMap("LastInterestApply","LASTINTAPPLY","getLastInterestApply",true));
		dbFieldMaps.put("NextInterestApply",new DbFieldMap("NextInterestApply","NEXTINTAPPLY","getNextInterestApply",true));
		dbFieldMaps.put("InterestApplyEvery",new DbFieldMap("InterestApplyEvery","INTAPPLYEVERY","getInterestApplyEvery",true));
		dbFieldMaps.put("InterestRoundOff",new DbFieldMap("InterestRoundOff","INTROUNDOFF","getInterestRoundOff",true));
		dbFieldMaps.put("EomBomMinimumBalanceProd",new DbFieldMap("EomBomMinimumBalanceProd","EOMBOMMINBALPROD","getEomBomMinimumBalanceProd",true));
		dbFieldMaps.put("PygmyGlModule",new DbFieldMap("PygmyGlModule","PYGMYGLMODULE","getPygmyGlModule",true));
		dbFieldMaps.put("PygmyScheme",new DbFieldMap("PygmyScheme","PYGMYSCHEME","getPygmyScheme",true));
		dbFieldMaps.put("PygmyAcctNo",new DbFieldMap("PygmyAcctNo","PYGMYACCOUNTNO","getPygmyAcctNo",true));
		dbFieldMaps.put("PygmyAcctIsn",new DbFieldMap("PygmyAcctIsn","PYGMYACCOUNTISN","getPygmyAcctIsn",true));
		dbFieldMaps.put("ProffessionalTaxModule",new DbFieldMap("ProffessionalTaxModule","PROFTAXMODULE","getProffessionalTaxModule",true));
		dbFieldMaps.put("ProffessionalTaxScheme",new DbFieldMap("ProffessionalTaxScheme","PROFTAXSCHEME","getProffessionalTaxScheme",true));
		dbFieldMaps.put("ProffessionalTaxAcctNo",new DbFieldMap("ProffessionalTaxAcctNo","PROFTAXACCOUNTNO","getProffessionalTaxAcctNo",true));
		// Column names do not follow one pattern. This field maps to PROFACCOUNTISN, not
		// PROFTAXACCOUNTISN, so take each column from the table rather than deriving it from the
		// logical name.
		dbFieldMaps.put("ProffessionalTaxAcctIsn",new DbFieldMap("ProffessionalTaxAcctIsn","PROFACCOUNTISN","getProffessionalTaxAcctIsn",true));
		// The logical name and the getter here both start with a lowercase "is", unlike the "get"
		// entries. The setter is setIsInventory, so the getter and setter do not form a standard
		// bean pair.
		dbFieldMaps.put("isInventory",new DbFieldMap("isInventory","INVENTORY","isInventory",true));
		dbFieldMaps.put("InterestRoundOffFlag",new DbFieldMap("InterestRoundOffFlag","INTRNDOFFFLAG","getInterestRoundOffFlag",true));
		dbFieldMaps.put("BankContributionToAgent",new DbFieldMap("BankContributionToAgent","BNKCONTRITOAGENT","getBankContributionToAgent",true));
		dbFieldMaps.put("BankContributionToCommission",new DbFieldMap("BankContributionToCommission","BNKCONTRITOCOMM","getBankContributionToCommission",true));
		dbFieldMaps.put("AgentContributionToCommission",new DbFieldMap("AgentContributionToCommission","AGENTCONTRITOCOMM","getAgentContributionToCommission",true));
		dbFieldMaps.put("StationaryCharges",new DbFieldMap("StationaryCharges","STATIONARYCHARGES","getStationaryCharges",true));
		dbFieldMaps.put("OtherCharges",new DbFieldMap("OtherCharges","OTHERCHARGES","getOtherCharges",true));
		dbFieldMaps.put("StationaryGlModule",new DbFieldMap("StationaryGlModule","STATGLMODULE","getStationaryGlModule",true));
		dbFieldMaps.put("StationaryGlScheme",new DbFieldMap("StationaryGlScheme","STATGLSCHEME","getStationaryGlScheme",true));
		dbFieldMaps.put("StationaryGlAcctNo",new DbFieldMap("StationaryGlAcctNo","STATGLACCTNO","getStationaryGlAcctNo",true));
		dbFieldMaps.put("StationaryGlAcctIsn",new DbFieldMap("StationaryGlAcctIsn","STATGLACCTISN","getStationaryGlAcctIsn",true));
		dbFieldMaps.put("OtherChargeGeneralModule",new DbFieldMap("OtherChargeGeneralModule","OTHERCHRGGLMODULE","getOtherChargeGeneralModule",true));
		dbFieldMaps.put("OtherChargeGeneralScheme",new DbFieldMap("OtherChargeGeneralScheme","OTHERCHRGGLSCHEME","getOtherChargeGeneralScheme",true));
		dbFieldMaps.put("OtherChargeGeneralAcctNo",new DbFieldMap("OtherChargeGeneralAcctNo","OTHERCHRGGLACCTNO","getOtherChargeGeneralAcctNo",true));
		dbFieldMaps.put("OtherChargeGeneralAcctIsn",new DbFieldMap("OtherChargeGeneralAcctIsn","OTHERCHRGGLACCTISN","getOtherChargeGeneralAcctIsn",true));
		// Same naming as isInventory: the logical name and getter are isProffessionalTaxApply, and
		// the setter is setIsProffessionalTaxApply.
		dbFieldMaps.put("isProffessionalTaxApply",new DbFieldMap("isProffessionalTaxApply","PROFTAXAPPLY","isProffessionalTaxApply",true));
		dbFieldMaps.put("ScrtDepositAmount",new DbFieldMap("ScrtDepositAmount","SCRTDEPOSITAMT","getScrtDepositAmount",true));
		dbFieldMaps.put("PrdfrCommRev",new DbFieldMap("PrdfrCommRev","PRDFRCOMMREV","getPrdfrCommRev",true));
		dbFieldMaps.put("AgentMinimumDeposit",new DbFieldMap("AgentMinimumDeposit","AGNTMINDPST","getAgentMinimumDeposit",true));
		dbFieldMaps.put("MinimumPeriodForInt",new DbFieldMap("MinimumPeriodForInt","MINPRDFRINT","getMinimumPeriodForInt",true));
		dbFieldMaps.put("MaxCollectionLimit",new DbFieldMap("MaxCollectionLimit","MAXCOLLLMT","getMaxCollectionLimit",true));
		dbFieldMaps.put("TdsSlab",new DbFieldMap("TdsSlab","TDSSLAB","getTdsSlab",true));
		dbFieldMaps.put("TdsModule",new DbFieldMap("TdsModule","TDSMODULE","getTdsModule",true));
		dbFieldMaps.put("TdsScheme",new DbFieldMap("TdsScheme","TDSSCHEME","getTdsScheme",true));
		dbFieldMaps.put("TdsAcctNo",new DbFieldMap("TdsAcctNo","TDSACCOUNTNO","getTdsAcctNo",true));
		dbFieldMaps.put("TdsRate",new DbFieldMap("TdsRate","TDSRATE","getTdsRate",true));
		dbFieldMaps.put("ServiceTaxRate",new DbFieldMap("ServiceTaxRate","SERVICETAXRATE","getServiceTaxRate",true));
		dbFieldMaps.put("ServiceTaxModule",new DbFieldMap("ServiceTaxModule","SERTAXMODULE","getServiceTaxModule",true));
		dbFieldMaps.put("ServiceTaxScheme",new DbFieldMap("ServiceTaxScheme","SERTAXSCHEME","getServiceTaxScheme",true));
		dbFieldMaps.put("ServiceTaxAcctNo",new DbFieldMap("ServiceTaxAcctNo","SERTAXACCOUNTNO","getServiceTaxAcctNo",true));
		dbFieldMaps.put("ProductCode",new DbFieldMap("ProductCode","PRODUCTCODE","getProductCode",true));
	}
	/**
	 * Static and shared by every instance. It stays null until the first getReverseMapping call
	 * fills it.
	 */
	private static volatile HashMap reverseMappingCache = null;
	
	/**
	 * Until set, String and Date fields read null, numeric fields read 0 and boolean fields read
	 * false. A zero therefore cannot be told apart from a value that was never loaded.
	 */
	private String bank;
	private String branch;
	private int minInterestPg;
	private String interestPayModule;
	private String interestPayScheme;
	private String interestPayAcctNo;
	private long acctIsn;
	private String commissionModule;
	private String commissionScheme;
	private String commissionAcctNo;
	private long commissionAcctIsn;
	private int lastAgentCode;
	private int maxRecordAllowed;
	/**
	 * java.sql.Date carries a date; lastInterestApply and nextInterestApply are both nullable.
	 */
	private Date lastInterestApply;
	private Date nextInterestApply;
	private int interestApplyEvery;
	private double interestRoundOff;
	private String eomBomMinimumBalanceProd;
	private String pygmyGlModule;
	private String pygmyScheme;
	private String pygmyAcctNo;
	private long pygmyAcctIsn;
	private String proffessionalTaxModule;
	private String proffessionalTaxScheme;
	private String proffessionalTaxAcctNo;
	private long proffessionalTaxAcctIsn;
	private boolean inventory;
	private String interestRoundOffFlag;
	private double bankContributionToAgent;
	private double bankContributionToCommission;
	private double agentContributionToCommission;
	private double stationaryCharges;
	private double otherCharges;
	private String stationaryGlModule;
	private String stationaryGlScheme;
	private String stationaryGlAcctNo;
	private long stationaryGlAcctIsn;
	private String otherChargeGeneralModule;
	private String otherChargeGeneralScheme;
	private String otherChargeGeneralAcctNo;
	private long otherChargeGeneralAcctIsn;
	private boolean proffessionalTaxApply;
	private double scrtDepositAmount;
	private int prdfrCommRev;
	private long agentMinimumDeposit;
	private int minimumPeriodForInt;
	/**
	 * Held as a String even though the related limits and amounts are numeric, so any arithmetic
	 * on it needs parsing first.
	 */
	private String maxCollectionLimit;
	private double tdsSlab;
	private String tdsModule;
	private String tdsScheme;
	private String tdsAcctNo;
	private double tdsRate;
	private double serviceTaxRate;
	private String serviceTaxModule;
	private String serviceTaxScheme;
	private String serviceTaxAcctNo;
	private String productCode;
	
	/**
	 * Leaves every field at its default; callers fill it through the setters.
	 */
	public PygmyParameterBase() {
		super();
	}

	/**
	 * This class adds nothing here. Whatever loading happens from the RowSet happens in the
	 * DMPersist constructor.
	 */
	public PygmyParameterBase(RowSet rowSet) {
		super(rowSet);
	}

	/**
	 * Returns the shared static array itself, not a copy. A caller that writes into it changes the
	 * key list for every instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Builds a new array on each call, in the order kept by DmHashArray's ordered key list.
	 */
	public String[] getLogicalFields() {
		return (String[]) dbFieldMaps.getOrderedKeyList().toArray(new String[]{});
	}

	/**
	 * The logical field must be a key registered in dbFieldMaps; the column name comes from that
	 * entry.
	 */
	public String getDbColumnFor(String logicalField) {
		return ((DbFieldMap) dbFieldMaps.get(logicalField)).getDbColName();
	}

	/**
	 * The logical field must be a registered key. In the entries above, only Bank and Branch are
	 * built with false.
	 */
	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) dbFieldMaps.get(logicalField)).isModifiable();
	}

	/**
	 * The logical field must be a registered key. The result is a method name string, such as
	 * "getBank" or "isInventory", not a method object.
	 */
	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap) dbFieldMaps.get(logicalField)).getGetterMethodName();
	}

	/**
	 * Maps each database column name back to its logical field name; built once and cached.
	 */
	public HashMap getReverseMapping() {
		// This runs on every call, even once the cache is built, so a null list returns null even
		// after the cache exists.
		String[] logFields = getLogicalFields();
		if (logFields == null)
			return null;
		// Built only on the first call and never rebuilt. Because the cache is static, the first
		// caller's getLogicalFields and getDbColumnFor results fix the mapping for every instance,
		// including subclasses that override those methods.
		if (reverseMappingCache == null) {
			// Sized to the number of logical fields: 57 entries gives an initial capacity of 57.
			HashMap map = new HashMap(logFields.length);
			for (int i = 0; i < logFields.length; i++) {
				String logField = logFields[i];
				String dbCol = getDbColumnFor(logField);
				// Keyed by column name. If two logical fields ever shared a column, the one later
				// in the list would replace the earlier. The entries above all use distinct
				// columns.
				map.put(dbCol,logField);
			}
			reverseMappingCache = map;
		}
		// Once the cache is set, every call returns the same map instance, so a caller that
		// modifies it changes the mapping for all later callers.
		return reverseMappingCache;
	}

	/**
	 * @return Returns the bank
	 */
	
	public String getBank() {
		return bank;
	}
	/**
	 * @param bank The bank to set.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}

	/**
	 * @return Returns the branch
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
	 * @return Returns the minInterestPg
	 */
	
	public int getMinInterestPg() {
		return minInterestPg;
	}
	/**
	 * @param minInterestPg The minInterestPg to set.
	 */
	public void setMinInterestPg(int minInterestPg) {
		this.minInterestPg = minInterestPg;
	}

	/**
	 * @return Returns the interestPayModule
	 */
	
	public String getInterestPayModule() {
		return interestPayModule;
	}
	/**
	 * @param interestPayModule The interestPayModule to set.
	 */
	public void setInterestPayModule(String interestPayModule) {
		this.interestPayModule = interestPayModule;
	}

	/**
	 * @return Returns the interestPayScheme
	 */
	
	public String getInterestPayScheme() {
		return interestPayScheme;
	}
	/**
	 * @param interestPayScheme The interestPayScheme to set.
	 */
	public void setInterestPayScheme(String interestPayScheme) {
		this.interestPayScheme = interestPayScheme;
	}

	/**
	 * @return Returns the interestPayAcctNo
	 */
	
	public String getInterestPayAcctNo() {
		return interestPayAcctNo;
	}
	/**
	 * @param interestPayAcctNo The interestPayAcctNo to set.
	 */
	public void setInterestPayAcctNo(String interestPayAcctNo) {
		this.interestPayAcctNo = interestPayAcctNo;
	}

	/**
	 * @return Returns the acctIsn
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
	 * @return Returns the commissionModule
	 */
	
	public String getCommissionModule() {
		return commissionModule;
	}
	/**
	 * @param commissionModule The commissionModule to set.
	 */
	public void setCommissionModule(String commissionModule) {
		this.commissionModule = commissionModule;
	}

	/**
	 * @return Returns the commissionScheme
	 */
	
	public String getCommissionScheme() {
		return commissionScheme;
	}
	/**
	 * @param commissionScheme The commissionScheme to set.
	 */
	public void setCommissionScheme(String commissionScheme) {
		this.commissionScheme = commissionScheme;
	}

	/**
	 * @return Returns the commissionAcctNo
	 */
	
	public String getCommissionAcctNo() {
		return commissionAcctNo;
	}
	/**
	 * @param commissionAcctNo The commissionAcctNo to set.
	 */
	public void setCommissionAcctNo(String commissionAcctNo) {
		this.commissionAcctNo = commissionAcctNo;
	}

	/**
	 * @return Returns the commissionAcctIsn
	 */
	
	public long getCommissionAcctIsn() {
		return commissionAcctIsn;
	}
	/**
	 * @param commissionAcctIsn The commissionAcctIsn to set.
	 */
	public void setCommissionAcctIsn(long commissionAcctIsn) {
		this.commissionAcctIsn = commissionAcctIsn;
	}

	/**
	 * @return Returns the lastAgentCode
	 */
	
	public int getLastAgentCode() {
		return lastAgentCode;
	}
	/**
	 * @param lastAgentCode The lastAgentCode to set.
	 */
	public void setLastAgentCode(int lastAgentCode) {
		this.lastAgentCode = lastAgentCode;
	}

	/**
	 * @return Returns the maxRecordAllowed
	 */
	
	public int getMaxRecordAllowed() {
		return maxRecordAllowed;
	}
	/**
	 * @param maxRecordAllowed The maxRecordAllowed to set.
	 */
	public void setMaxRecordAllowed(int maxRecordAllowed) {
		this.maxRecordAllowed = maxRecordAllowed;
	}

	/**
	 * @return Returns the lastInterestApply
	 */
	
	public Date getLastInterestApply() {
		return lastInterestApply;
	}
	/**
	 * @param lastInterestApply The lastInterestApply to set.
	 */
	public void setLastInterestApply(Date lastInterestApply) {
		this.lastInterestApply = lastInterestApply;
	}

	/**
	 * @return Returns the nextInterestApply
	 */
	
	public Date getNextInterestApply() {
		return nextInterestApply;
	}
	/**
	 * @param nextInterestApply The nextInterestApply to set.
	 */
	public void setNextInterestApply(Date nextInterestApply) {
		this.nextInterestApply = nextInterestApply;
	}

	/**
	 * @return Returns the interestApplyEvery
	 */
	
	public int getInterestApplyEvery() {
		return interestApplyEvery;
	}
	/**
	 * @param interestApplyEvery The interestApplyEvery to set.
	 */
	public void setInterestApplyEvery(int interestApplyEvery) {
		this.interestApplyEvery = interestApplyEvery;
	}

	/**
	 * @return Returns the interestRoundOff
	 */
	
	public double getInterestRoundOff() {
		return interestRoundOff;
	}
	/**
	 * @param interestRoundOff The interestRoundOff to set.
	 */
	public void setInterestRoundOff(double interestRoundOff) {
		this.interestRoundOff = interestRoundOff;
	}

	/**
	 * @return Returns the eomBomMinimumBalanceProd
	 */
	
	public String getEomBomMinimumBalanceProd() {
		return eomBomMinimumBalanceProd;
	}
	/**
	 * @param eomBomMinimumBalanceProd The eomBomMinimumBalanceProd to set.
	 */
	public void setEomBomMinimumBalanceProd(String eomBomMinimumBalanceProd) {
		this.eomBomMinimumBalanceProd = eomBomMinimumBalanceProd;
	}

	/**
	 * @return Returns the pygmyGlModule
	 */
	
	public String getPygmyGlModule() {
		return pygmyGlModule;
	}
	/**
	 * @param pygmyGlModule The pygmyGlModule to set.
	 */
	public void setPygmyGlModule(String pygmyGlModule) {
		this.pygmyGlModule = pygmyGlModule;
	}

	/**
	 * @return Returns the pygmyScheme
	 */
	
	public String getPygmyScheme() {
		return pygmyScheme;
	}
	/**
	 * @param pygmyScheme The pygmyScheme to set.
	 */
	public void setPygmyScheme(String pygmyScheme) {
		this.pygmyScheme = pygmyScheme;
	}

	/**
	 * @return Returns the pygmyAcctNo
	 */
	
	public String getPygmyAcctNo() {
		return pygmyAcctNo;
	}
	/**
	 * @param pygmyAcctNo The pygmyAcctNo to set.
	 */
	public void setPygmyAcctNo(String pygmyAcctNo) {
		this.pygmyAcctNo = pygmyAcctNo;
	}

	/**
	 * @return Returns the pygmyAcctIsn
	 */
	
	public long getPygmyAcctIsn() {
		return pygmyAcctIsn;
	}
	/**
	 * @param pygmyAcctIsn The pygmyAcctIsn to set.
	 */
	public void setPygmyAcctIsn(long pygmyAcctIsn) {
		this.pygmyAcctIsn = pygmyAcctIsn;
	}

	/**
	 * @return Returns the proffessionalTaxModule
	 */
	
	public String getProffessionalTaxModule() {
		return proffessionalTaxModule;
	}
	/**
	 * @param proffessionalTaxModule The proffessionalTaxModule to set.
	 */
	public void setProffessionalTaxModule(String proffessionalTaxModule) {
		this.proffessionalTaxModule = proffessionalTaxModule;
	}

	/**
	 * @return Returns the proffessionalTaxScheme
	 */
	
	public String getProffessionalTaxScheme() {
		return proffessionalTaxScheme;
	}
	/**
	 * @param proffessionalTaxScheme The proffessionalTaxScheme to set.
	 */
	public void setProffessionalTaxScheme(String proffessionalTaxScheme) {
		this.proffessionalTaxScheme = proffessionalTaxScheme;
	}

	/**
	 * @return Returns the proffessionalTaxAcctNo
	 */
	
	public String getProffessionalTaxAcctNo() {
		return proffessionalTaxAcctNo;
	}
	/**
	 * @param proffessionalTaxAcctNo The proffessionalTaxAcctNo to set.
	 */
	public void setProffessionalTaxAcctNo(String proffessionalTaxAcctNo) {
		this.proffessionalTaxAcctNo = proffessionalTaxAcctNo;
	}

	/**
	 * @return Returns the proffessionalTaxAcctIsn
	 */
	
	public long getProffessionalTaxAcctIsn() {
		return proffessionalTaxAcctIsn;
	}
	/**
	 * @param proffessionalTaxAcctIsn The proffessionalTaxAcctIsn to set.
	 */
	public void setProffessionalTaxAcctIsn(long proffessionalTaxAcctIsn) {
		this.proffessionalTaxAcctIsn = proffessionalTaxAcctIsn;
	}

	/**
	 * @return Returns the inventory
	 */
	
	public boolean isInventory() {
		// Registered in dbFieldMaps under the getter name isInventory, so renaming this method
		// breaks that lookup.
		return inventory;
	}
	/**
	 * @param inventory The inventory to set.
	 */
	public void setIsInventory(boolean inventory) {
		// Named setIsInventory while the getter is isInventory. Code that derives the setter name
		// from the getter by replacing "get" with "set" will not find this method.
		this.inventory = inventory;
	}

	/**
	 * @return Returns the interestRoundOffFlag
	 */
	
	public String getInterestRoundOffFlag() {
		return interestRoundOffFlag;
	}
	/**
	 * @param interestRoundOffFlag The interestRoundOffFlag to set.
	 */
	public void setInterestRoundOffFlag(String interestRoundOffFlag) {
		this.interestRoundOffFlag = interestRoundOffFlag;
	}

	/**
	 * @return Returns the bankContributionToAgent
	 */
	
	public double getBankContributionToAgent() {
		return bankContributionToAgent;
	}
	/**
	 * @param bankContributionToAgent The bankContributionToAgent to set.
	 */
	public void setBankContributionToAgent(double bankContributionToAgent) {
		this.bankContributionToAgent = bankContributionToAgent;
	}

	/**
	 * @return Returns the bankContributionToCommission
	 */
	
	public double getBankContributionToCommission() {
		return bankContributionToCommission;
	}
	/**
	 * @param bankContributionToCommission The bankContributionToCommission to set.
	 */
	public void setBankContributionToCommission(double bankContributionToCommission) {
		this.bankContributionToCommission = bankContributionToCommission;
	}

	/**
	 * @return Returns the agentContributionToCommission
	 */
	
	public double getAgentContributionToCommission() {
		return agentContributionToCommission;
	}
	/**
	 * @param agentContributionToCommission The agentContributionToCommission to set.
	 */
	public void setAgentContributionToCommission(double agentContributionToCommission) {
		this.agentContributionToCommission = agentContributionToCommission;
	}

	/**
	 * @return Returns the stationaryCharges
	 */
	
	public double getStationaryCharges() {
		return stationaryCharges;
	}
	/**
	 * @param stationaryCharges The stationaryCharges to set.
	 */
	public void setStationaryCharges(double stationaryCharges) {
		this.stationaryCharges = stationaryCharges;
	}

	/**
	 * @return Returns the otherCharges
	 */
	
	public double getOtherCharges() {
		return otherCharges;
	}
	/**
	 * @param otherCharges The otherCharges to set.
	 */
	public void setOtherCharges(double otherCharges) {
		this.otherCharges = otherCharges;
	}

	/**
	 * @return Returns the stationaryGlModule
	 */
	
	public String getStationaryGlModule() {
		return stationaryGlModule;
	}
	/**
	 * @param stationaryGlModule The stationaryGlModule to set.
	 */
	public void setStationaryGlModule(String stationaryGlModule) {
		this.stationaryGlModule = stationaryGlModule;
	}

	/**
	 * @return Returns the stationaryGlScheme
	 */
	
	public String getStationaryGlScheme() {
		return stationaryGlScheme;
	}
	/**
	 * @param stationaryGlScheme The stationaryGlScheme to set.
	 */
	public void setStationaryGlScheme(String stationaryGlScheme) {
		this.stationaryGlScheme = stationaryGlScheme;
	}

	/**
	 * @return Returns the stationaryGlAcctNo
	 */
	
	public String getStationaryGlAcctNo() {
		return stationaryGlAcctNo;
	}
	/**
	 * @param stationaryGlAcctNo The stationaryGlAcctNo to set.
	 */
	public void setStationaryGlAcctNo(String stationaryGlAcctNo) {
		this.stationaryGlAcctNo = stationaryGlAcctNo;
	}

	/**
	 * @return Returns the stationaryGlAcctIsn
	 */
	
	public long getStationaryGlAcctIsn() {
		return stationaryGlAcctIsn;
	}
	/**
	 * @param stationaryGlAcctIsn The stationaryGlAcctIsn to set.
	 */
	public void setStationaryGlAcctIsn(long stationaryGlAcctIsn) {
		this.stationaryGlAcctIsn = stationaryGlAcctIsn;
	}

	/**
	 * @return Returns the otherChargeGeneralModule
	 */
	
	public String getOtherChargeGeneralModule() {
		return otherChargeGeneralModule;
	}
	/**
	 * @param otherChargeGeneralModule The otherChargeGeneralModule to set.
	 */
	public void setOtherChargeGeneralModule(String otherChargeGeneralModule) {
		this.otherChargeGeneralModule = otherChargeGeneralModule;
	}

	/**
	 * @return Returns the otherChargeGeneralScheme
	 */
	
	public String getOtherChargeGeneralScheme() {
		return otherChargeGeneralScheme;
	}
	/**
	 * @param otherChargeGeneralScheme The otherChargeGeneralScheme to set.
	 */
	public void setOtherChargeGeneralScheme(String otherChargeGeneralScheme) {
		this.otherChargeGeneralScheme = otherChargeGeneralScheme;
	}

	/**
	 * @return Returns the otherChargeGeneralAcctNo
	 */
	
	public String getOtherChargeGeneralAcctNo() {
		return otherChargeGeneralAcctNo;
	}
	/**
	 * @param otherChargeGeneralAcctNo The otherChargeGeneralAcctNo to set.
	 */
	public void setOtherChargeGeneralAcctNo(String otherChargeGeneralAcctNo) {
		this.otherChargeGeneralAcctNo = otherChargeGeneralAcctNo;
	}

	/**
	 * @return Returns the otherChargeGeneralAcctIsn
	 */
	
	public long getOtherChargeGeneralAcctIsn() {
		return otherChargeGeneralAcctIsn;
	}
	/**
	 * @param otherChargeGeneralAcctIsn The otherChargeGeneralAcctIsn to set.
	 */
	public void setOtherChargeGeneralAcctIsn(long otherChargeGeneralAcctIsn) {
		this.otherChargeGeneralAcctIsn = otherChargeGeneralAcctIsn;
	}

	/**
	 * @return Returns the proffessionalTaxApply
	 */
	
	public boolean isProffessionalTaxApply() {
		// Registered in dbFieldMaps under this exact method name.
		return proffessionalTaxApply;
	}
	/**
	 * @param proffessionalTaxApply The proffessionalTaxApply to set.
	 */
	public void setIsProffessionalTaxApply(boolean proffessionalTaxApply) {
		// Named setIsProffessionalTaxApply to match the "is" logical name, not the
		// isProffessionalTaxApply getter.
		this.proffessionalTaxApply = proffessionalTaxApply;
	}

	/**
	 * @return Returns the scrtDepositAmount
	 */
	
	public double getScrtDepositAmount() {
		return scrtDepositAmount;
	}
	/**
	 * @param scrtDepositAmount The scrtDepositAmount to set.
	 */
	public void setScrtDepositAmount(double scrtDepositAmount) {
		this.scrtDepositAmount = scrtDepositAmount;
	}

	/**
	 * @return Returns the prdfrCommRev
	 */
	
	public int getPrdfrCommRev() {
		return prdfrCommRev;
	}
	/**
	 * @param prdfrCommRev The prdfrCommRev to set.
	 */
	public void setPrdfrCommRev(int prdfrCommRev) {
		this.prdfrCommRev = prdfrCommRev;
	}

	/**
	 * @return Returns the agentMinimumDeposit
	 */
	
	public long getAgentMinimumDeposit() {
		return agentMinimumDeposit;
	}
	/**
	 * @param agentMinimumDeposit The agentMinimumDeposit to set.
	 */
	public void setAgentMinimumDeposit(long agentMinimumDeposit) {
		this.agentMinimumDeposit = agentMinimumDeposit;
	}

	/**
	 * @return Returns the minimumPeriodForInt
	 */
	
	public int getMinimumPeriodForInt() {
		return minimumPeriodForInt;
	}
	/**
	 * @param minimumPeriodForInt The minimumPeriodForInt to set.
	 */
	public void setMinimumPeriodForInt(int minimumPeriodForInt) {
		this.minimumPeriodForInt = minimumPeriodForInt;
	}

	/**
	 * @return Returns the maxCollectionLimit
	 */
	
	public String getMaxCollectionLimit() {
		return maxCollectionLimit;
	}
	/**
	 * @param maxCollectionLimit The maxCollectionLimit to set.
	 */
	public void setMaxCollectionLimit(String maxCollectionLimit) {
		this.maxCollectionLimit = maxCollectionLimit;
	}

	/**
	 * @return Returns the tdsSlab
	 */
	
	public double getTdsSlab() {
		return tdsSlab;
	}
	/**
	 * @param tdsSlab The tdsSlab to set.
	 */
	public void setTdsSlab(double tdsSlab) {
		this.tdsSlab = tdsSlab;
	}

	/**
	 * @return Returns the tdsModule
	 */
	
	public String getTdsModule() {
		return tdsModule;
	}
	/**
	 * @param tdsModule The tdsModule to set.
	 */
	public void setTdsModule(String tdsModule) {
		this.tdsModule = tdsModule;
	}

	/**
	 * @return Returns the tdsScheme
	 */
	
	public String getTdsScheme() {
		return tdsScheme;
	}
	/**
	 * @param tdsScheme The tdsScheme to set.
	 */
	public void setTdsScheme(String tdsScheme) {
		this.tdsScheme = tdsScheme;
	}

	/**
	 * @return Returns the tdsAcctNo
	 */
	
	public String getTdsAcctNo() {
		return tdsAcctNo;
	}
	/**
	 * @param tdsAcctNo The tdsAcctNo to set.
	 */
	public void setTdsAcctNo(String tdsAcctNo) {
		this.tdsAcctNo = tdsAcctNo;
	}

	/**
	 * @return Returns the tdsRate
	 */
	
	public double getTdsRate() {
		return tdsRate;
	}
	/**
	 * @param tdsRate The tdsRate to set.
	 */
	public void setTdsRate(double tdsRate) {
		this.tdsRate = tdsRate;
	}

	/**
	 * @return Returns the serviceTaxRate
	 */
	
	public double getServiceTaxRate() {
		return serviceTaxRate;
	}
	/**
	 * @param serviceTaxRate The serviceTaxRate to set.
	 */
	public void setServiceTaxRate(double serviceTaxRate) {
		this.serviceTaxRate = serviceTaxRate;
	}

	/**
	 * @return Returns the serviceTaxModule
	 */
	
	public String getServiceTaxModule() {
		return serviceTaxModule;
	}
	/**
	 * @param serviceTaxModule The serviceTaxModule to set.
	 */
	public void setServiceTaxModule(String serviceTaxModule) {
		this.serviceTaxModule = serviceTaxModule;
	}

	/**
	 * @return Returns the serviceTaxScheme
	 */
	
	public String getServiceTaxScheme() {
		return serviceTaxScheme;
	}
	/**
	 * @param serviceTaxScheme The serviceTaxScheme to set.
	 */
	public void setServiceTaxScheme(String serviceTaxScheme) {
		this.serviceTaxScheme = serviceTaxScheme;
	}

	/**
	 * @return Returns the serviceTaxAcctNo
	 */
	
	public String getServiceTaxAcctNo() {
		return serviceTaxAcctNo;
	}
	/**
	 * @param serviceTaxAcctNo The serviceTaxAcctNo to set.
	 */
	public void setServiceTaxAcctNo(String serviceTaxAcctNo) {
		this.serviceTaxAcctNo = serviceTaxAcctNo;
	}

	/**
	 * @return Returns the productCode
	 */
	
	public String getProductCode() {
		return productCode;
	}
	/**
	 * @param productCode The productCode to set.
	 */
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

}
