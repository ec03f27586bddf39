/*
 * Maps the RECONGLPARAMETER table onto a persistent object with seven properties: a static field
 * map records each property's column, getter name and whether it may change, and the metadata
 * methods read from it. Bank, Branch and Reconbranch form the key and are the only entries marked
 * not modifiable. The column-to-property lookup is built on first use and shared across instances.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ReconGLParameterBase extends MaintainablePO {
  
    /**
     * Filled once by the static block at class load and shared by all instances; it is separate
     * from the map of any other persistent class.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "RECONGLPARAMETER";
    public static final String PROP_BANK        = "Bank";
    public static final String PROP_BRANCH        = "Branch";
    public static final String PROP_RECONBRANCH        = "Reconbranch";
    public static final String PROP_RECONMODULE        = "Reconmodule";
    public static final String PROP_RECONSCHEME        = "Reconscheme";
    public static final String PROP_RECONACCOUNTNO        = "Reconaccountno";
    public static final String PROP_RECONACCOUNTISN        = "Reconaccountisn";
   
    /**
     * Key order as returned by getPrimaryKeyFields; the array itself is handed out, so writes to
     * it would reach every instance.
     */
    private static final String[] primaryKeyFields = {PROP_BANK, PROP_BRANCH, PROP_RECONBRANCH  
    };
    private String bank;
    private String branch;
    private String reconbranch;
    private String reconmodule;
    private String reconscheme;
    private String reconaccountno;
    private long reconaccountisn;

    static {
        // Entries read (logical name, column, getter name, modifiable); here each column is the
        // upper-cased property name, e.g. Reconaccountno to RECONACCOUNTNO, and only the three key
        // entries pass false.
        fieldMap.put(PROP_BANK        , new DbFieldMap(PROP_BANK        , "BANK"       , "getBank"       , false));
        fieldMap.put(PROP_BRANCH        , new DbFieldMap(PROP_BRANCH        , "BRANCH"       , "getBranch"       , false));
        fieldMap.put(PROP_RECONBRANCH        , new DbFieldMap(PROP_RECONBRANCH        , "RECONBRANCH"       , "getReconbranch"       , false));
        fieldMap.put(PROP_RECONMODULE        , new DbFieldMap(PROP_RECONMODULE        , "RECONMODULE"       , "getReconmodule"       , true));
        fieldMap.put(PROP_RECONSCHEME        , new DbFieldMap(PROP_RECONSCHEME        , "RECONSCHEME"       , "getReconscheme"       , true));
        fieldMap.put(PROP_RECONACCOUNTNO        , new DbFieldMap(PROP_RECONACCOUNTNO        , "RECONACCOUNTNO"       , "getReconaccountno"       , true));
        fieldMap.put(PROP_RECONACCOUNTISN        , new DbFieldMap(PROP_RECONACCOUNTISN        , "RECONACCOUNTISN"       , "getReconaccountisn"       , true));
    }
   
    public ReconGLParameterBase() {}

    /**
     * Construct from a record set.
     */
    public ReconGLParameterBase(RowSet rs) {
        super(rs);
    }
    
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }
    
    public String[] getLogicalFields() {
    	return (String[]) fieldMap.getOrderedKeyList().toArray(new String[]{});
    }

    public String getDbColumnFor(String logicalName) {
		// logicalName must be one of the seven registered names.
		return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
    }

    public boolean isModifiable(String logicalName) {
    	return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalName){
    	return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
    }
    
    /**
     * Inverts fieldMap into seven column-to-property pairs, e.g. "RECONBRANCH" to "Reconbranch".
     * The map is built locally and then published through the volatile field, so later calls reuse
     * the same map.
     */
    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null) return null;
        if (reverseMapping == null) {
        	HashMap map = new HashMap(logicalFields.length);
        	for (int i = 0; i < logicalFields.length; i++) {
        		String key = logicalFields[i];
        		String val = getDbColumnFor(key);
        		map.put(val, key);
        	}
        	reverseMapping = map;
        }   
        return reverseMapping;
    }
    
    public String getBank(){
        return bank;
    }

    public void setBank(String bank){
        this.bank = bank;
    }

    public String getBranch(){
        return branch;
    }

    public void setBranch(String branch){
        this.branch = branch;
    }

    public String getReconbranch(){
        return reconbranch;
    }

    public void setReconbranch(String reconbranch){
        this.reconbranch = reconbranch;
    }

    public String getReconmodule(){
        return reconmodule;
    }

    public void setReconmodule(String reconmodule){
        this.reconmodule = reconmodule;
    }

    public String getReconscheme(){
        return reconscheme;
    }

    public void setReconscheme(String reconscheme){
        this.reconscheme = reconscheme;
    }

    public String getReconaccountno(){
        return reconaccountno;
    }

    public void setReconaccountno(String reconaccountno){
        this.reconaccountno = reconaccountno;
    }

    /**
     * Long field for RECONACCOUNTISN; it is not part of the key and is not among the subclass's
     * lookup columns.
     */
    public long getReconaccountisn(){
        return reconaccountisn;
    }

    public void setReconaccountisn(long reconaccountisn){
        this.reconaccountisn = reconaccountisn;
    }
   
    
}
