/*
 * Maps one row of the BUDGETMASTER table to a Java object, following the same pattern as
 * BranchReconBase. A static table, filled when the class loads, links each of the seven logical
 * properties to its column, its getter name and a flag. The lookup methods and the cached reverse
 * map all read from that table, and the private fields with getters and setters hold the row
 * values.
 */
package dm.persist.trans;

import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

public abstract class BudgetBase extends MaintainablePO{
    
   private static dm.bean.utils.DmHashArray fieldMap  = new dm.bean.utils.DmHashArray();
   /**
    * Shared by all instances of this class; it is set once, by getReverseMapping.
    */
   private static volatile java.util.HashMap reverseMapping = null;   
   public static final String TABLE_NAME = "BUDGETMASTER";
   public static final String PROP_BANK = "Bank";
   public static final String PROP_BRANCH = "Branch";
   public static final String PROP_MODULE = "Module";
   public static final String PROP_SCHEME = "Scheme";
   public static final String PROP_ACCT_NO = "AcctNo";
   public static final String PROP_GL_TYPE = "GlType";
   public static final String PROP_DESCRIPTION = "Description";
   /**
    * An empty key list: no property is declared as the row key, so getPrimaryKeyFields returns a
    * zero-length array.
    */
   private static final String primaryKeyFields[] = new String[]{};
    
    static {      
        // Every property here is registered with the flag true, unlike BranchReconBase, where the
        // key properties get false. AcctNo is the only property whose column name, ACCOUNTNO, is
        // not simply its upper-cased property name.
        fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", true));        
        fieldMap.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", true));        
        fieldMap.put("Module", new DbFieldMap("Module", "MODULE", "getModule", true));        
        fieldMap.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme", true));        
        fieldMap.put("AcctNo", new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo", true));        
        fieldMap.put("GlType", new DbFieldMap("GlType", "GLTYPE", "getGlType", true));        
        fieldMap.put("Description", new DbFieldMap("Description", "DESCRIPTION", "getDescription", true));        
   }   
   public BudgetBase(){}
   
   public BudgetBase(javax.sql.RowSet rs){
        super(rs);        
   }
   public String[] getPrimaryKeyFields(){
        return primaryKeyFields;
    }
    
   public String getTableName(){ return "BUDGETMASTER";  }
   
   
   public String[] getLogicalFields() {
      java.util.List list = this.fieldMap.getOrderedKeyList();
      return (String []) list.toArray(new String[0]);      
   }
   public String getDbColumnFor(String pLogicalField) {
      return ((DbFieldMap)this.fieldMap.get(pLogicalField)).getDbColName();      
      
   }
   
   public boolean isModifiable(String pLogicalField) {      
      return ((DbFieldMap)this.fieldMap.get(pLogicalField)).isModifiable();      
   }   
   
   public String getGetterMethodFor(String pLogicalField) {
      return ((DbFieldMap)this.fieldMap.get(pLogicalField)).getGetterMethodName();      
   }
    /**
     * Cached in a static field of this class, separate from BranchReconBase's cache, and built
     * only once; for example, ACCOUNTNO maps back to AcctNo.
     */
    public HashMap getReverseMapping(){
        String logicalFields[] = this.getLogicalFields();
        if(logicalFields == null){
            return null;
        }
         if(this.reverseMapping == null){
             HashMap map = new HashMap(logicalFields.length);
             for(int i = 0;i < logicalFields.length; ++i){
                 String logicalField = logicalFields[i];
                 String dbColName = this.getDbColumnFor(logicalField);
                 map.put(dbColName, logicalField);
             }//End of for right Block
             this.reverseMapping = map;

         }//End of if right block
         return this.reverseMapping;
       }
       /**
        * All values are strings, so a field that was never set reads as null.
        */
       private String bank;
       private String branch;
       private String module;
       private String scheme;
       private String acctNo;
       private String glType;
       private String description;
       
   public String getBank() {
      return bank;
      
   }
   public void setBank(String pBank) {
      this.bank = pBank;      
      
   }
   
   public String getBranch() {
      return branch;
      
   }
   public void setBranch(String pBranch) {
      this.branch = pBranch;      
      
   }
   
   public String getModule() {
      return module;
      
   }
   public void setModule(String pModule) {
      this.module = pModule;      
      
   }
   
   public String getScheme() {
      return scheme;
      
   }
   public void setScheme(String pScheme) {
      this.scheme = pScheme;      
      
   }
   
   public String getAcctNo() {
      return acctNo;
      
   }
   public void setAcctNo(String pAcctNo) {
      this.acctNo = pAcctNo;      
      
   }
   
   public String getGlType() {
      return glType;
      
   }
   public void setGlType(String pGlType) {
      this.glType = pGlType;      
      
   }
   
   public String getDescription() {
      return description;
      
   }
   public void setDescription(String pDescription) {
      this.description = pDescription;      
      
   }
   
    
}//End of class
