/*
 * Maps rows of REPYMTSCHEDULE onto a bean whose key is the serial number alone. The five amount
 * columns are registered with true. As in the other classes here, a static DmHashArray holds
 * logical name, column, getter name and flag for each property, and the lookup methods read it.
 * getReverseMapping caches the column-to-name inverse in a static field. RepaymentSchedule extends
 * this class, so its instances share this mapping and this cache.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RepaymentScheduleBase extends DMPersist {
	
/**
 * Filled once by the static block; its keys are the six logical names below.
 */
private static DmHashArray fieldMappings = new DmHashArray();

    private static volatile HashMap reverseMappingCache = null;

  public static final String TABLE_NAME = "REPYMTSCHEDULE";

  public static final String PROP_SERIAL_NO = "SerialNo";
  public static final String PROP_BENEFICIARY_AMOUNT = "BeneficiaryAmount";
  public static final String PROP_PRINCIPAL_AMOUNT = "PrincipalAmount";
  public static final String PROP_INTEREST_AMOUNT = "InterestAmount";
  public static final String PROP_INSTALLMENT_AMOUNT = "InstallmentAmount";
  public static final String PROP_CONTRA_FORM_AMOUNT = "ContraFormAmount";

  /**
   * SerialNo alone is the key; it is registered with false.
   */
  private static final String[] primaryKeyFields = {
   "SerialNo"
  };

  static {
	 
   fieldMappings.put("SerialNo", new DbFieldMap("SerialNo", "SRNO", "getSerialNo",false));
   fieldMappings.put("BeneficiaryAmount", new DbFieldMap("BeneficiaryAmount", "BFAMOUNT", "getBeneficiaryAmount",true));
   // PrincipalAmount maps to PRINCIPALAMOUNT, not to the PRINCIPALAMT column used by the history
   // table.
   fieldMappings.put("PrincipalAmount", new DbFieldMap("PrincipalAmount", "PRINCIPALAMOUNT", "getPrincipalAmount",true));
   fieldMappings.put("InterestAmount", new DbFieldMap("InterestAmount", "INTERESTAMOUNT", "getInterestAmount",true));
   fieldMappings.put("InstallmentAmount", new DbFieldMap("InstallmentAmount", "INSTALLMENTAMOUNT", "getInstallmentAmount",true));
   fieldMappings.put("ContraFormAmount", new DbFieldMap("ContraFormAmount", "CFAMOUNT", "getContraFormAmount",true));
  }

  public RepaymentScheduleBase () {
  }

  public RepaymentScheduleBase (RowSet rs) {
    // Passes the row set to DMPersist; no field here is assigned directly.
    super(rs);
  }

  public String [] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }

  public String[] getLogicalFields() {
    // The String[] argument makes the returned array a String[], so the cast holds.
    return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalFieldName) {
    // For example, "SerialNo" gives "SRNO"; an unregistered name has no entry here.
    return ((DbFieldMap) fieldMappings.get(logicalFieldName)).getDbColName();
  }
  public boolean isModifiable(String logicalFieldName) {
  	return ((DbFieldMap) fieldMappings.get(logicalFieldName)).isModifiable();
  }
  
  public String getGetterMethodFor(String logicalFieldName) {
  	return ((DbFieldMap) fieldMappings.get(logicalFieldName)).getGetterMethodName();
  }
  
  // Maps database column names back to logical field names; built once and shared.
  public HashMap getReverseMapping() {
		// A null field list returns null before the cache is checked.
		String[] logicalFieldNames  = getLogicalFields();
		if(logicalFieldNames == null) {
			return null;
		}
		// The map is built on the first call and then reused. If callers race, each builds an
		// equal map, and the map is assigned only once complete.
		if(reverseMappingCache == null) {
			HashMap map = new HashMap(logicalFieldNames.length);
			for(int indx = 0; indx < logicalFieldNames.length; indx++) {
				String logicalName = logicalFieldNames[indx];
				String dbFieldName = getDbColumnFor(logicalName);
				// All six columns are distinct, so, for example, "BFAMOUNT" maps back to
				// "BeneficiaryAmount".
				map.put(dbFieldName,logicalName);
			}
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}

  /**
   * An int here, so serial numbers follow the int range.
   */
  private int serialNo;
  private double beneficiaryAmount;
  private double principalAmount;
  private double interestAmount;
  private double installmentAmount;
  private double contraFormAmount;

  public int getSerialNo() {
    return this.serialNo;
  }

  public void setSerialNo(int serialNo) {
    this.serialNo = serialNo;
  }
  public double getBeneficiaryAmount() {
    return this.beneficiaryAmount;
  }

  public void setBeneficiaryAmount(double beneficiaryAmount) {
    this.beneficiaryAmount = beneficiaryAmount;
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
  /**
   * "getContraFormAmount" is named in the static block, so renaming this getter means changing
   * that entry too.
   */
  public double getContraFormAmount() {
    return this.contraFormAmount;
  }

  public void setContraFormAmount(double contraFormAmount) {
    this.contraFormAmount = contraFormAmount;
  }
}
