/*
 * Describes one row of table SIZEWISEBALANCES, keyed by bank, branch, module and an amount range,
 * with static metadata mapping each logical property to its column and getter. A static block
 * fills fieldMap once and the lookup methods read it. getReverseMapping caches the inverse map for
 * all instances. The class extends MaintainablePO, declares all five properties as the primary
 * key, and registers every field with false as the last argument.
 */
package dm.persist.reports;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class SizeWiseBalances extends MaintainablePO {
    private static DmHashArray fieldMap = new DmHashArray();
    private static volatile HashMap reverseMapping = null;
    public static final String TABLE_NAME = "SIZEWISEBALANCES";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_FROM_AMOUNT = "FromAmount";
    public static final String PROP_TO_AMOUNT = "ToAmount";
    /**
     * All five properties form the key, in this order. The array is shared, so a caller that
     * writes into the result of getPrimaryKeyFields alters it for every instance.
     */
    private static final String[] primaryKeyFields = new String[]{
        PROP_BANK,
        PROP_BRANCH,
        PROP_MODULE,
        PROP_FROM_AMOUNT,
        PROP_TO_AMOUNT};
    private String bank ;
    private String branch ;
    private String module ;
    /**
     * Range bounds held as double; both default to 0.0, so an unset range reads as 0 to 0.
     */
    private double fromAmount;
    private double toAmount;
    static {
         // Each column name here is the upper-cased property name; for example, FromAmount maps to
         // FROMAMOUNT.
         fieldMap.put("Bank",new DbFieldMap("Bank","BANK","getBank",false));
         fieldMap.put("Branch",new DbFieldMap("Branch","BRANCH","getBranch",false));
         fieldMap.put("Module",new DbFieldMap("Module","MODULE","getModule",false));
         fieldMap.put("FromAmount",new DbFieldMap("FromAmount","FROMAMOUNT","getFromAmount",false));
         fieldMap.put("ToAmount",new DbFieldMap("ToAmount","TOAMOUNT","getToAmount",false));
    }
    public SizeWiseBalances() {
        super();
    }
    public SizeWiseBalances(RowSet rowset) {
        super(rowset);
    }
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields ;
    }
    public String getTableName() {
        return TABLE_NAME;
    }
    public String[] getLogicalFields(){
        return (String []) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }
    /**
     * Requires a registered logical name, because the lookup result is dereferenced with no null
     * check.
     */
    public String getDbColumnFor(String logicalName){
        DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalName);
        return dbFieldMap.getDbColName();
    }
    public boolean isModifiable(String logicalName){
        DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalName);
        return dbFieldMap.isModifiable();
    }
    public String getGetterMethodFor(String logicalName){
        DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalName);
        return dbFieldMap.getGetterMethodName();
    }
    /**
     * Lazily builds and caches the column-to-property map, for example "TOAMOUNT" to "ToAmount".
     * This cache is separate from those of other beans because each class declares its own static
     * field.
     */
    public HashMap getReverseMapping(){
        String[] logicalFields = getLogicalFields() ;
        if(logicalFields == null)
           return null;
        if(reverseMapping == null){
           HashMap map = new HashMap(logicalFields.length);
           for(int i=0;i< logicalFields.length;i++){
                String logicalField = logicalFields[i];
                String dbColumnName = getDbColumnFor(logicalField) ;
                map.put(dbColumnName,logicalField);
           }
           reverseMapping = map;
        }
        return reverseMapping;
    }
    public String getBank(){
        return this.bank;
    }
    public void setBank(String bank){
        this.bank = bank;
    }
    public String getBranch(){
        return this.branch;
    }
    public void setBranch(String branch){
        this.branch = branch;
    }
    public String getModule(){
        return this.module;
    }
    public void setModule(String module){
        this.module = module;
    }
    public double getFromAmount(){
        return this.fromAmount;
    }
    public void setFromAmount(double fromAmount){
        this.fromAmount = fromAmount;
    }
    public double getToAmount(){
        return this.toAmount;
    }
    public void setToAmount(double toAmount){
        this.toAmount = toAmount;
    }
}
