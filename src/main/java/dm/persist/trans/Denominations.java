/*
 * Maps one row of the DENOMINATIONS table for the MaintainablePO layer, in the same way
 * DemandHeaderBase maps DEMANDHEADER. A private static field map ties each of the six properties
 * to its column, its getter name and its modifiable flag. The key properties Bank, CurrencyCode
 * and DenominationCode are registered as not modifiable. getReverseMapping inverts the map from
 * column to property once and caches the result for every instance.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class Denominations extends MaintainablePO {
   
    /**
     * This map belongs to this class only. It is separate from the one in DemandHeaderBase even
     * though both use the key Bank.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    private static volatile HashMap reverseMappingCache = null;
    
    public static final String TABLE_NAME = "DENOMINATIONS";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_CURRENCY_CODE = "CurrencyCode";
    public static final String PROP_DENOMINATION_CODE = "DenominationCode";
    public static final String PROP_DENOMINATION_TYPE = "DenominationType";
    public static final String PROP_DENOMINATION_VALUE = "DenominationValue";
    public static final String PROP_DENOMINATION_DESC = "DenominationDesc";
    
    static{
        // Property and column names agree here apart from case, so PROP_DENOMINATION_VALUE maps to
        // DENOMINATIONVALUE. The false flag on the first three entries is what isModifiable
        // reports for the key properties.
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK","getBank", false));
        fieldMap.put(PROP_CURRENCY_CODE, new DbFieldMap(PROP_CURRENCY_CODE, "CURRENCYCODE","getCurrencyCode", false));
        fieldMap.put(PROP_DENOMINATION_CODE, new DbFieldMap(PROP_DENOMINATION_CODE, "DENOMINATIONCODE","getDenominationCode", false));
        fieldMap.put(PROP_DENOMINATION_TYPE, new DbFieldMap(PROP_DENOMINATION_TYPE, "DENOMINATIONTYPE","getDenominationType", true));
        fieldMap.put(PROP_DENOMINATION_VALUE, new DbFieldMap(PROP_DENOMINATION_VALUE, "DENOMINATIONVALUE","getDenominationValue", true));
        fieldMap.put(PROP_DENOMINATION_DESC, new DbFieldMap(PROP_DENOMINATION_DESC, "DENOMINATIONDESC","getDenominationDesc", true));

    }
    

    /**
     * The order is bank, then currency, then denomination code, and all three are registered as
     * not modifiable.
     */
    private static final String[] primaryKeyFields = new String[] {PROP_BANK, PROP_CURRENCY_CODE, PROP_DENOMINATION_CODE};

    private String bank;
    private String currencyCode;
    private String denominationCode;
    private String denominationType;
    private double denominationValue;
    private String denominationDesc;
    
    public Denominations(){
    }
    
    public Denominations(RowSet set){
        super(set);
    }

    public String[] getPrimaryKeyFields(){
        return primaryKeyFields;
    }

    public String getTableName(){
        return TABLE_NAME;
    }

    public String[] getLogicalFields(){
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalProp){
        // Expects one of the six registered property names; for example, PROP_CURRENCY_CODE gives
        // CURRENCYCODE.
        return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalProp)).getDbColName();
    }

    public boolean isModifiable(String logicalProp){
        return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalProp)).isModifiable();
    }

    public String getGetterMethodFor(String logicalProp){
        return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalProp)).getGetterMethodName();
    }

    public java.util.HashMap getReverseMapping(){
        String[] fields = getLogicalFields();

        if(fields == null)
            return null;

        // Built once and shared by every instance. If two threads both find null, each builds an
        // equal map and the later assignment stands.
        if(reverseMappingCache == null){
            HashMap map = new HashMap(fields.length);
            for(int i=0;i<fields.length;++i){
                String logicalProp = fields[i];
                String dbName = this.getDbColumnFor(logicalProp);
                // A column such as DENOMINATIONDESC maps back to DenominationDesc, and the six
                // columns give six entries.
                map.put(dbName, logicalProp);
            }
            reverseMappingCache = map;
        }
        // The cached map itself is returned, so any change to it reaches every later caller.
        return reverseMappingCache;
    }
    
    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank; 
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode; 
    }

    public String getDenominationCode() {
        return denominationCode;
    }

    public void setDenominationCode(String denominationCode) {
        this.denominationCode = denominationCode; 
    }

    public String getDenominationType() {
        return denominationType;
    }

    public void setDenominationType(String denominationType) {
        this.denominationType = denominationType; 
    }

    public double getDenominationValue() {
        return denominationValue;
    }

    public void setDenominationValue(double denominationValue) {
        this.denominationValue = denominationValue; 
    }

    public String getDenominationDesc() {
        return denominationDesc;
    }

    public void setDenominationDesc(String denominationDesc) {
        this.denominationDesc = denominationDesc; 
    }

}
