/*
 * Maps one row of the REPAYMENTSCHDACHIST table onto a bean for the DMPersist layer. A static
 * block registers twenty logical property names, each with its column, the name of its getter and
 * a boolean flag. The flag is false for the eight key fields and true for the rest. The lookup
 * methods read only that shared table, so every instance sees the same mapping. getReverseMapping
 * inverts the table, column to logical name, and keeps the result in a static cache, while row
 * values live in the plain instance fields below.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RepaymentSchdHistBase extends DMPersist {
	
/**
 * Keyed by logical property name, with one DbFieldMap per property. The static block fills it
 * once, when the class is initialised, before any instance or lookup method can run.
 */
private static DmHashArray fieldMappings = new DmHashArray();

    /**
     * Holds the column-to-property map that getReverseMapping builds. It stays null until the
     * first call, and it is volatile so that a map assigned by one thread is visible to the
     * others.
     */
    private static volatile HashMap reverseMappingCache = null;

  public static final String TABLE_NAME = "REPAYMENTSCHDACHIST";

  /**
   * Each PROP_ constant equals a key registered in the static block. For example, PROP_ACCT_NO is
   * "AcctNo", and getDbColumnFor turns that into "ACCOUNTNO".
   */
  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_MODULE = "Module";
  public static final String PROP_SCHEME = "Scheme";
  public static final String PROP_ACCT_NO = "AcctNo";
  public static final String PROP_ACCT_ISN = "AcctIsn";
  public static final String PROP_REPAYMENT_DATE = "RepaymentDate";
  public static final String PROP_PRINCIPAL_AMOUNT = "PrincipalAmount";
  public static final String PROP_INTEREST_AMOUNT = "InterestAmount";
  public static final String PROP_INSTALLMENT_AMOUNT = "InstallmentAmount";
  public static final String PROP_RECOVERED_DATE = "RecoveredDate";
  public static final String PROP_RECOVEREDAMT = "Recoveredamt";
  public static final String PROP_RECOVERPENDINGAMT = "Recoverpendingamt";
  public static final String PROP_RECOVERSTATUS = "Recoverstatus";
  public static final String PROP_CHANGEDDATE = "Changeddate";
  public static final String PROP_USER_ID = "UserId";
  public static final String PROP_SERIAL_NO = "SerialNo";
  public static final String PROP_BENEFICIARY_AMOUNT = "BeneficiaryAmount";
  public static final String PROP_CONTRA_FORM_AMOUNT = "ContraFormAmount";
  public static final String PROP_EXPBAL = "Expbal";

  /**
   * These eight logical names form the row key, in the order getPrimaryKeyFields returns them.
   * Every one of them is registered in fieldMappings with its flag set to false.
   */
  private static final String[] primaryKeyFields = {
   "Bank",
   "Branch",
   "Module",
   "Scheme",
   "AcctNo",
   "AcctIsn",
   "RepaymentDate",
   "SerialNo"
  };

  static {
	 
   // The arguments are logical name, column, getter name and flag. Logical names follow the
   // getter's spelling, not the field's: "Recoveredamt" is read through getRecoveredamt from the
   // field recoveredAmount.
   fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK", "getBank",false));
   fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch",false));
   fieldMappings.put("Module", new DbFieldMap("Module", "MODULE", "getModule",false));
   fieldMappings.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme",false));
   fieldMappings.put("AcctNo", new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo",false));
   fieldMappings.put("AcctIsn", new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn",false));
   fieldMappings.put("RepaymentDate", new DbFieldMap("RepaymentDate", "REPAYMENTDATE", "getRepaymentDate",false));
   // From here on the flag is true, apart from the SerialNo entry further down.
   fieldMappings.put("PrincipalAmount", new DbFieldMap("PrincipalAmount", "PRINCIPALAMT", "getPrincipalAmount",true));
   fieldMappings.put("InterestAmount", new DbFieldMap("InterestAmount", "INTERESTAMT", "getInterestAmount",true));
   fieldMappings.put("InstallmentAmount", new DbFieldMap("InstallmentAmount", "INSTALLMENTAMOUNT", "getInstallmentAmount",true));
   fieldMappings.put("RecoveredDate", new DbFieldMap("RecoveredDate", "RECOVEREDDATE", "getRecoveredDate",true));
   fieldMappings.put("Recoveredamt", new DbFieldMap("Recoveredamt", "RECOVEREDAMT", "getRecoveredamt",true));
   fieldMappings.put("Recoverpendingamt", new DbFieldMap("Recoverpendingamt", "RECOVERPENDINGAMT", "getRecoverpendingamt",true));
   fieldMappings.put("Recoverstatus", new DbFieldMap("Recoverstatus", "RECOVERSTATUS", "getRecoverstatus",true));
   fieldMappings.put("Changeddate", new DbFieldMap("Changeddate", "CHANGEDDATE", "getChangeddate",true));
   fieldMappings.put("UserId", new DbFieldMap("UserId", "USERID", "getUserId",true));
   // SerialNo is part of the key, so it is registered with false even though it sits among the
   // non-key entries. Its column is SRNO.
   fieldMappings.put("SerialNo", new DbFieldMap("SerialNo", "SRNO", "getSerialNo",false));
   fieldMappings.put("BeneficiaryAmount", new DbFieldMap("BeneficiaryAmount", "BFAMOUNT", "getBeneficiaryAmount",true));
   fieldMappings.put("ContraFormAmount", new DbFieldMap("ContraFormAmount", "CFAMOUNT", "getContraFormAmount",true));
   fieldMappings.put("Expbal", new DbFieldMap("Expbal", "EXPBAL", "getExpbal",true));
  }

  public RepaymentSchdHistBase () {
  }

  /**
   * Passes the row set to DMPersist's constructor; no field in this class is assigned here.
   */
  public RepaymentSchdHistBase (RowSet rs) {
    super(rs);
  }

  /**
   * Returns the static array itself, the same reference for every instance.
   */
  public String [] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }

  public String[] getLogicalFields() {
    // toArray is given a String[], so the returned array has String[] as its runtime type and the
    // cast holds.
    return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalFieldName) {
    // Returns the column registered for the logical name; for example, "RepaymentDate" gives
    // "REPAYMENTDATE". The name must be one of the keys added in the static block.
    return ((DbFieldMap) fieldMappings.get(logicalFieldName)).getDbColName();
  }
  public boolean isModifiable(String logicalFieldName) {
  	// Reads the flag registered for the name: "SerialNo" was registered with false and "Expbal"
  	// with true.
  	return ((DbFieldMap) fieldMappings.get(logicalFieldName)).isModifiable();
  }
  
  public String getGetterMethodFor(String logicalFieldName) {
  	return ((DbFieldMap) fieldMappings.get(logicalFieldName)).getGetterMethodName();
  }
  
  // Maps database column names back to logical field names; built once and shared.
  public HashMap getReverseMapping() {
		// The field list is fetched before the cache check, so a null list returns null without
		// building or touching the cache.
		String[] logicalFieldNames  = getLogicalFields();
		if(logicalFieldNames == null) {
			return null;
		}
		// If two threads see null at the same moment, each builds an equal map and the later
		// assignment remains. The field is assigned only after its map is complete.
		if(reverseMappingCache == null) {
			HashMap map = new HashMap(logicalFieldNames.length);
			for(int indx = 0; indx < logicalFieldNames.length; indx++) {
				String logicalName = logicalFieldNames[indx];
				String dbFieldName = getDbColumnFor(logicalName);
				// All twenty columns are distinct, so each maps back to exactly one logical name;
				// for example, "SRNO" maps to "SerialNo". A repeated column would keep only the
				// later name.
				map.put(dbFieldName,logicalName);
			}
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}

  /**
   * There is one field per registered property. Numeric fields start at 0, and String and Date
   * fields start at null until they are set.
   */
  private String bank;
  private String branch;
  private String module;
  private String scheme;
  private String acctNo;
  private long acctIsn;
  private Date repaymentDate;
  private double principalAmount;
  private double interestAmount;
  private double installmentAmount;
  private Date recoveredDate;
  private double recoveredAmount;
  private double recoverPendingAmount;
  private String recoverStatus;
  private Date changedDate;
  private String userId;
  /**
   * serialNo is a long here, while both schedule base classes use int.
   */
  private long serialNo;
  private double beneficiaryAmount;
  private double contraFormAmount;
  private double expBal;
  

  public String getBank() {
    return this.bank;
  }

  public void setBank(String bank) {
    this.bank = bank;
  }
  public String getBranch() {
    return this.branch;
  }

  public void setBranch(String branch) {
    this.branch = branch;
  }
  public String getModule() {
    return this.module;
  }

  public void setModule(String module) {
    this.module = module;
  }
  public String getScheme() {
    return this.scheme;
  }

  public void setScheme(String scheme) {
    this.scheme = scheme;
  }
  public String getAcctNo() {
    return this.acctNo;
  }

  public void setAcctNo(String acctNo) {
    this.acctNo = acctNo;
  }
  public long getAcctIsn() {
    return this.acctIsn;
  }

  public void setAcctIsn(long acctIsn) {
    this.acctIsn = acctIsn;
  }
  public Date getRepaymentDate() {
    return this.repaymentDate;
  }

  public void setRepaymentDate(Date repaymentDate) {
    this.repaymentDate = repaymentDate;
  }
  public double getPrincipalAmount() {
    return this.principalAmount;
  }

  public void setPrincipalAmount(double principalAmount) {
    this.principalAmount = principalAmount;
  }
  public double getInterestAmount() {
    return this.interestAmount;
  }

  public void setInterestAmount(double interestAmount) {
    this.interestAmount = interestAmount;
  }
  public double getInstallmentAmount() {
    return this.installmentAmount;
  }

  public void setInstallmentAmount(double installmentAmount) {
    this.installmentAmount = installmentAmount;
  }
  public Date getRecoveredDate() {
    return this.recoveredDate;
  }

  public void setRecoveredDate(Date recoveredDate) {
    this.recoveredDate = recoveredDate;
  }
  /**
   * The accessor names follow the logical property "Recoveredamt", not the field name. The static
   * block refers to this getter by that exact string.
   */
  public double getRecoveredamt() {
    return this.recoveredAmount;
  }

  public void setRecoveredamt(double recoveredAmount) {
    this.recoveredAmount = recoveredAmount;
  }
  public double getRecoverpendingamt() {
    return this.recoverPendingAmount;
  }

  public void setRecoverpendingamt(double recoverPendingAmount) {
    this.recoverPendingAmount = recoverPendingAmount;
  }
  public String getRecoverstatus() {
    return this.recoverStatus;
  }

  public void setRecoverstatus(String recoverStatus) {
    this.recoverStatus = recoverStatus;
  }
  /**
   * The lower-case spelling matches the "getChangeddate" string registered in the static block.
   */
  public Date getChangeddate() {
    return this.changedDate;
  }

  public void setChangeddate(Date changedDate) {
    this.changedDate = changedDate;
  }
  public String getUserId() {
    return this.userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
  public long getSerialNo() {
    return this.serialNo;
  }

  public void setSerialNo(long serialNo) {
    this.serialNo = serialNo;
  }
  public double getBeneficiaryAmount() {
    return this.beneficiaryAmount;
  }

  public void setBeneficiaryAmount(double beneficiaryAmount) {
    this.beneficiaryAmount = beneficiaryAmount;
  }
  public double getContraFormAmount() {
    return this.contraFormAmount;
  }

  public void setContraFormAmount(double contraFormAmount) {
    this.contraFormAmount = contraFormAmount;
  }
  /**
   * "getExpbal" in the static block names this method, so renaming it means changing that entry
   * too.
   */
  public double getExpbal() {
    return this.expBal;
  }

  public void setExpbal(double expBal) {
    this.expBal = expBal;
  }
}
