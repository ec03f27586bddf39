/*
 * Maps one row of the REJECTIONCODES table onto bean properties for the MaintainablePO layer. A
 * static table, filled once when the class loads, links each logical property name to its column,
 * its getter name and a modifiable flag. Every lookup method reads that one shared table, so all
 * instances and subclasses see the same mapping. getReverseMapping inverts it from column to
 * logical name and caches the result in a static field. Bank, InwardOutward and RejectionCode form
 * the primary key and are the only properties marked not modifiable.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RejectionCodeBase extends MaintainablePO {

    /**
     * Shared by every instance; its entries are added once in the static block below and are not
     * changed anywhere else in this class.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * Built lazily by getReverseMapping; volatile so that a map assigned by one thread is seen
     * complete by other threads once the reference is non-null.
     */
    private static volatile HashMap reverseMapping = null;
    
    public static final String TABLE_NAME = "REJECTIONCODES";
    
    public static final String PROP_BANK = "Bank";
    public static final String PROP_INWARD_OUTWARD = "InwardOutward";
    public static final String PROP_REJECTION_CODE = "RejectionCode";
    public static final String PROP_REJECTION_REASON = "RejectionReason";
    public static final String PROP_MIN_INSTRUMENT_AMOUNT = "MinInstrumentAmount";
    public static final String PROP_MIN_CHARGES = "MinCharges";
    public static final String PROP_MAX_CHARGES = "MaxCharges";
    public static final String PROP_RETURN_CHARGES = "ReturnCharges";
    public static final String PROP_CHARGE_TYPE = "ChargeType";
    
    /**
     * The three key properties; each is registered below with the modifiable flag false, unlike
     * the six non-key fields.
     */
    private static final String[] primaryKeyFields = {
        PROP_BANK,   PROP_INWARD_OUTWARD,   PROP_REJECTION_CODE,};

    static {
        
        // Each entry gives the logical name, column name, getter method name and modifiable flag;
        // the getter name is a plain string, so renaming a getter below does not update it here.
        fieldMappings.put(PROP_BANK, new DbFieldMap( PROP_BANK, "BANK", "getBank", false));
        fieldMappings.put(PROP_INWARD_OUTWARD, new DbFieldMap( PROP_INWARD_OUTWARD, "INWARDOUTWARD", "getInwardOutward", false));
        fieldMappings.put(PROP_REJECTION_CODE, new DbFieldMap( PROP_REJECTION_CODE, "REJECTIONCODE", "getRejectionCode", false));
        fieldMappings.put(PROP_REJECTION_REASON, new DbFieldMap( PROP_REJECTION_REASON, "REJECTIONREASON", "getRejectionReason", true));
        // Column names need not match property names: MinInstrumentAmount maps to MININSTRUMENTAMT
        // and MinCharges to MINIMUMCHARGES, so use getDbColumnFor rather than deriving a column
        // from the name.
        fieldMappings.put(PROP_MIN_INSTRUMENT_AMOUNT, new DbFieldMap( PROP_MIN_INSTRUMENT_AMOUNT, "MININSTRUMENTAMT", "getMinInstrumentAmount", true));
        fieldMappings.put(PROP_MIN_CHARGES, new DbFieldMap( PROP_MIN_CHARGES, "MINIMUMCHARGES", "getMinCharges", true));
        fieldMappings.put(PROP_MAX_CHARGES, new DbFieldMap( PROP_MAX_CHARGES, "MAXIMUMCHARGES", "getMaxCharges", true));
        fieldMappings.put(PROP_RETURN_CHARGES, new DbFieldMap( PROP_RETURN_CHARGES, "RETURNCHARGES", "getReturnCharges", true));
        fieldMappings.put(PROP_CHARGE_TYPE, new DbFieldMap( PROP_CHARGE_TYPE, "CHARGETYPE", "getChargeType", true));
       }

  private String bank;
  private String inwardOutward;
  private String rejectionCode;
  private String rejectionReason;
  private double minInstrumentAmount;
  private double minCharges;
  private double maxCharges;
  private double returnCharges;
  private String chargeType;

  /**
   * Creates an empty instance.
   */
  public RejectionCodeBase () {
  }

  /**
   * Creates an instance from the given row set.
   */
  public RejectionCodeBase (RowSet rowSet) {
     super(rowSet);
  }

  /**
     * @see dm.persist.common.IPersistObject#getPrimaryKeyFields()
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    /**
     * @see dm.persist.common.IPersistObject#getTableName()
     */
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * @see dm.persist.common.IPersistObject#getLogicalFields()
     */
    public String[] getLogicalFields() {
        // Returns the keys in the order getOrderedKeyList yields them, copied into a new array on
        // each call.
        return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * @see dm.persist.common.IPersistObject#getDbColumnFor(String)
     */
    public String getDbColumnFor(String logicalName) {
        // The logical name must be one registered in the static block, because the entry returned
        // by get is dereferenced with no null check; the same holds for isModifiable and
        // getGetterMethodFor.
        return ((DbFieldMap) fieldMappings.get(logicalName)).getDbColName();
    }

    /**
     * @see dm.persist.common.IPersistObject#isModifiable(String)
     */
    public boolean isModifiable(String logicalName) {
        return ((DbFieldMap) fieldMappings.get(logicalName)).isModifiable();
    }

    /**
     * @see dm.persist.common.IPersistObject#getGetterMethodFor(String)
     */
    public String getGetterMethodFor(String logicalName) {
        return ((DbFieldMap) fieldMappings.get(logicalName)).getGetterMethodName();
    }

    /**
     * @see dm.persist.common.IPersistObject#getReverseMapping()
     */
    public HashMap getReverseMapping() {
        // The names come from getLogicalFields, so the reverse map covers exactly the registered
        // properties.
        String[] columnList = getLogicalFields();
        if (columnList == null) {
            return null;
        }

        // Once the static field is set, every call returns that same shared instance. Threads
        // racing on the first call may each build a map, but each build holds the same nine pairs.
        if (reverseMapping == null) {
            HashMap map = new HashMap(columnList.length);
            for (int i=0; i < columnList.length; i++) {
                String key = columnList[i];
                String value = this.getDbColumnFor(key);
                // Keyed by column and valued by logical name, e.g. REJECTIONREASON maps back to
                // RejectionReason.
                map.put(value, key);
            }
            // Assigned only after the loop finishes, so a reader of the volatile field never sees
            // a partly filled map.
            reverseMapping = map;
        }
        return reverseMapping;
    }

  /**
   * @return Returns the bank.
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
   * @return Returns the inwardOutward.
   */
  public String getInwardOutward() {
      return inwardOutward;
  }
  /**
   * @param inwardOutward The inwardOutward to set.
   */
  public void setInwardOutward(String inwardOutward) {
      this.inwardOutward = inwardOutward;
  }
  /**
   * @return Returns the rejectionCode.
   */
  public String getRejectionCode() {
      return rejectionCode;
  }
  /**
   * @param rejectionCode The rejectionCode to set.
   */
  public void setRejectionCode(String rejectionCode) {
      this.rejectionCode = rejectionCode;
  }
  /**
   * @return Returns the rejectionReason.
   */
  public String getRejectionReason() {
      return rejectionReason;
  }
  /**
   * @param rejectionReason The rejectionReason to set.
   */
  public void setRejectionReason(String rejectionReason) {
      this.rejectionReason = rejectionReason;
  }
  /**
   * @return Returns the minInstrumentAmount.
   */
  public double getMinInstrumentAmount() {
      return minInstrumentAmount;
  }
  /**
   * @param minInstrumentAmount The minInstrumentAmount to set.
   */
  public void setMinInstrumentAmount(double minInstrumentAmount) {
      this.minInstrumentAmount = minInstrumentAmount;
  }
  /**
   * @return Returns the minCharges.
   */
  public double getMinCharges() {
      return minCharges;
  }
  /**
   * @param minCharges The minCharges to set.
   */
  public void setMinCharges(double minCharges) {
      this.minCharges = minCharges;
  }
  /**
   * @return Returns the maxCharges.
   */
  public double getMaxCharges() {
      return maxCharges;
  }
  /**
   * @param maxCharges The maxCharges to set.
   */
  public void setMaxCharges(double maxCharges) {
      this.maxCharges = maxCharges;
  }
  /**
   * @return Returns the returnCharges.
   */
  public double getReturnCharges() {
      return returnCharges;
  }
  /**
   * @param returnCharges The returnCharges to set.
   */
  public void setReturnCharges(double returnCharges) {
      this.returnCharges = returnCharges;
  }
  /**
   * @return Returns the chargeType.
   */
  public String getChargeType() {
      return chargeType;
  }
  /**
   * @param chargeType The chargeType to set.
   */
  public void setChargeType(String chargeType) {
      this.chargeType = chargeType;
  }
}
