/*
 * Describes one row of table TLQRYVCHRHIST, holding bank, branch, a generation date and time, and
 * acctIsn kept as a long. Static metadata maps each logical property to a column and getter. The
 * static block fills fieldMap once, the lookup methods read it, and getReverseMapping caches its
 * inverse for all instances. No primary key fields are declared.
 */
package dm.persist.reports;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class TLQueryVoucherHistoryBase extends DMPersist  {
    private static DmHashArray fieldMap = new DmHashArray();
    private static volatile HashMap reverseMapping = null;
    public static final String TABLE_NAME = "TLQRYVCHRHIST";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_GEN_DATE = "GenDate";
    public static final String PROP_GEN_TIME = "GenTime";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    /**
     * Length 0, so getPrimaryKeyFields reports no key fields for this table.
     */
    private static final String[] primaryKeyFields = new String[0];
    private String bank ;
    private String branch ;
    /**
     * genDate is a java.sql.Date and genTime a java.sql.Timestamp, so date and time are kept as
     * separate values, and both are null until set.
     */
    private Date genDate ;
    private Timestamp genTime ;
    /**
     * Primitive long that is 0 until set; it is the one property here whose column name differs
     * from its logical name.
     */
    private long acctIsn;
    static {
         fieldMap.put("Bank",new DbFieldMap("Bank","BANK","getBank",true));
         fieldMap.put("Branch",new DbFieldMap("Branch","BRANCH","getBranch",true));
         fieldMap.put("GenDate",new DbFieldMap("GenDate","GENDATE","getGenDate",true));
         fieldMap.put("GenTime",new DbFieldMap("GenTime","GENTIME","getGenTime",true));
         // Logical name AcctIsn maps to column ACCOUNTISN, so getReverseMapping returns "AcctIsn"
         // for the key "ACCOUNTISN".
         fieldMap.put("AcctIsn",new DbFieldMap("AcctIsn","ACCOUNTISN","getAcctIsn",true));
    }
    public TLQueryVoucherHistoryBase() {
        super();
    }
    public TLQueryVoucherHistoryBase(RowSet rowset) {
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
     * Requires a registered logical name; for example, "GenTime" returns "GENTIME". An unknown
     * name reaches a dereference of the lookup result with no null check.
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
     * Builds the column-to-property map on the first call from any instance and returns that same
     * shared object on every later call.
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
    public Date getGenDate(){
        return this.genDate;
    }
    public void setGenDate(Date genDate){
        this.genDate = genDate;
    }
    public Timestamp getGenTime(){
        return this.genTime;
    }
    public void setGenTime(Timestamp genTime){
        this.genTime = genTime;
    }
    public long getAcctIsn(){
        return this.acctIsn;
    }
    public void setAcctIsn(long acctIsn){
        this.acctIsn = acctIsn;
    }
}
