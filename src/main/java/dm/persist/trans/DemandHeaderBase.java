/*
 * Maps one row of the DEMANDHEADER table to a Java object for the DMPersist layer. A static field
 * map registers each logical property name with its database column, the name of its getter and
 * whether it may be modified. The lookup methods below read that map, and getReverseMapping
 * inverts it from column to property. The four key properties, Bank, Branch, DemandNo and
 * DemandDate, are registered as not modifiable, while every other property is registered as
 * modifiable. Instance fields hold the row's values through plain getters and setters.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract; DemandHeader is the concrete subclass in this package and adds lookup support.
 */
public abstract class DemandHeaderBase extends DMPersist{
    
    /**
     * Shared by every instance and filled once by the static block. No method in this class adds
     * to it afterwards, so the lookups and the reverse mapping all see the same 22 entries.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Built lazily on the first getReverseMapping call and then reused by all instances. Because
     * it is volatile, the finished map is visible to other threads once it is assigned.
     */
    private static volatile HashMap reverseMappingCache = null;
    
    public static final String TABLE_NAME = "DEMANDHEADER";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_DEMAND_NO = "DemandNo";
    public static final String PROP_DEMAND_FOR = "DemandFor";
    public static final String PROP_DEMAND_DATE = "DemandDate";
    public static final String PROP_DEMAND_AMT = "DemandAmt";
    public static final String PROP_RECEIVED_AMT = "ReceivedAmt";
    public static final String PROP_STATUS = "Status";
    public static final String PROP_DR_AC_BANK = "DrAcBank";
    public static final String PROP_DR_AC_BRANCH = "DrAcBranch";
    public static final String PROP_DR_AC_MODULE = "DrAcModule";
    public static final String PROP_DR_AC_SCHEME = "DrAcScheme";
    public static final String PROP_DR_ACCT_NO = "DrAcctNo";
    public static final String PROP_DEBIT__PARTICULARS = "Debitparticulars";
    public static final String PROP_PROCESS_DATE = "ProcessDate";
    public static final String PROP_SAL_GROUP_CODE = "SalGroupCode";
    public static final String PROP_CREATE_USER_ID = "CreateUserId";
    public static final String PROP_EE_USER_ID = "EeUserId";
    public static final String PROP_EA_USER_ID = "EaUserId";
    public static final String PROP_RE_USER_ID = "ReUserId";
    public static final String PROP_RA_USER_ID = "RaUserId";
    public static final String PROP_CREDIT_PARTICULARS = "CreditParticulars";
    
    static{
        // The last argument is what isModifiable returns: false for the four primary-key
        // properties and true for the rest. The third argument must match a public getter below by
        // name, so renaming a getter means updating its string here too.
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK","getBank", false));
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH","getBranch", false));
        fieldMap.put(PROP_DEMAND_NO, new DbFieldMap(PROP_DEMAND_NO, "DEMANDNO","getDemandNo", false));
        fieldMap.put(PROP_DEMAND_FOR, new DbFieldMap(PROP_DEMAND_FOR, "DEMANDFOR","getDemandFor", true));
        fieldMap.put(PROP_DEMAND_DATE, new DbFieldMap(PROP_DEMAND_DATE, "DEMANDDATE","getDemandDate", false));
        fieldMap.put(PROP_DEMAND_AMT, new DbFieldMap(PROP_DEMAND_AMT, "DEMANDAMT","getDemandAmt", true));
        fieldMap.put(PROP_RECEIVED_AMT, new DbFieldMap(PROP_RECEIVED_AMT, "RECEIVEDAMT","getReceivedAmt", true));
        fieldMap.put(PROP_STATUS, new DbFieldMap(PROP_STATUS, "STATUS","getStatus", true));
        fieldMap.put(PROP_DR_AC_BANK, new DbFieldMap(PROP_DR_AC_BANK, "DRACBANK","getDrAcBank", true));
        fieldMap.put(PROP_DR_AC_BRANCH, new DbFieldMap(PROP_DR_AC_BRANCH, "DRACBRANCH","getDrAcBranch", true));
        fieldMap.put(PROP_DR_AC_MODULE, new DbFieldMap(PROP_DR_AC_MODULE, "DRACMODULE","getDrAcModule", true));
        fieldMap.put(PROP_DR_AC_SCHEME, new DbFieldMap(PROP_DR_AC_SCHEME, "DRACSCHEME","getDrAcScheme", true));
        // Here the column name differs from the property name: DrAcctNo maps to DRACNO. The next
        // lines likewise map Debitparticulars to DRPARTICULARS and SalGroupCode to SALGRPCODE.
        fieldMap.put(PROP_DR_ACCT_NO, new DbFieldMap(PROP_DR_ACCT_NO, "DRACNO","getDrAcctNo", true));
        fieldMap.put(PROP_DEBIT__PARTICULARS, new DbFieldMap(PROP_DEBIT__PARTICULARS, "DRPARTICULARS","getDebitparticulars", true));
        fieldMap.put(PROP_PROCESS_DATE, new DbFieldMap(PROP_PROCESS_DATE, "PROCESSDATE","getProcessDate", true));
        fieldMap.put(PROP_SAL_GROUP_CODE, new DbFieldMap(PROP_SAL_GROUP_CODE, "SALGRPCODE","getSalGroupCode", true));
        fieldMap.put(PROP_CREATE_USER_ID, new DbFieldMap(PROP_CREATE_USER_ID, "CREATEUSERID","getCreateUserId", true));
        fieldMap.put(PROP_EE_USER_ID, new DbFieldMap(PROP_EE_USER_ID, "EEUSERID","getEeUserId", true));
        fieldMap.put(PROP_EA_USER_ID, new DbFieldMap(PROP_EA_USER_ID, "EAUSERID","getEaUserId", true));
        fieldMap.put(PROP_RE_USER_ID, new DbFieldMap(PROP_RE_USER_ID, "REUSERID","getReUserId", true));
        fieldMap.put(PROP_RA_USER_ID, new DbFieldMap(PROP_RA_USER_ID, "RAUSERID","getRaUserId", true));
        fieldMap.put(PROP_CREDIT_PARTICULARS, new DbFieldMap(PROP_CREDIT_PARTICULARS, "CRPARTICULARS","getCreditParticulars", true));

    }
    

    /**
     * Every property named here is registered with false above, so key columns are never reported
     * as modifiable.
     */
    private static final String[] primaryKeyFields = new String[] {PROP_BANK, PROP_BRANCH, PROP_DEMAND_NO, PROP_DEMAND_DATE};

    private String bank;
    private String branch;
    private long demandNo;
    private String demandFor;
    /**
     * Part of the key set returned by getPrimaryKeyFields, together with bank, branch and
     * demandNo.
     */
    private Date demandDate;
    private double demandAmt;
    private double receivedAmt;
    private String status;
    private String drAcBank;
    private String drAcBranch;
    private String drAcModule;
    private String drAcScheme;
    private String drAcctNo;
    private String debitparticulars;
    private Date processDate;
    private String salGroupCode;
    private String createUserId;
    private String eeUserId;
    private String eaUserId;
    private String reUserId;
    private String raUserId;
    private String creditParticulars;
    
    public DemandHeaderBase(){
    }
    
    /**
     * Hands the RowSet to the DMPersist constructor.
     */
    public DemandHeaderBase(RowSet set){
        super(set);
    }

    public String[] getPrimaryKeyFields(){
        // Returns the same static array to every caller, not a copy.
        return primaryKeyFields;
    }

    public String getTableName(){
        return TABLE_NAME;
    }

    public String[] getLogicalFields(){
        // Builds a new array on each call from the map's ordered key list, so changing the
        // returned array leaves the map untouched.
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalProp){
        // Expects logicalProp to be one of the PROP_ names registered in the static block; for
        // example, PROP_DEMAND_AMT gives DEMANDAMT.
        return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalProp)).getDbColName();
    }

    public boolean isModifiable(String logicalProp){
        // For PROP_BANK this gives false and for PROP_STATUS it gives true, as registered in the
        // static block.
        return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalProp)).isModifiable();
    }

    public String getGetterMethodFor(String logicalProp){
        // Returns only the getter's name as text, such as "getDemandAmt" for PROP_DEMAND_AMT; no
        // method is invoked here.
        return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalProp)).getGetterMethodName();
    }

    public java.util.HashMap getReverseMapping(){
        String[] fields = getLogicalFields();

        if(fields == null)
            return null;

        // If two threads both see null, each builds a map and the later assignment stands. Both
        // maps hold the same entries because the field map does not change after class
        // initialisation.
        if(reverseMappingCache == null){
            HashMap map = new HashMap(fields.length);
            for(int i=0;i<fields.length;++i){
                String logicalProp = fields[i];
                String dbName = this.getDbColumnFor(logicalProp);
                // Column names are the keys and property names the values, so DEMANDNO maps back
                // to DemandNo. The map has one entry per registered property because no two
                // properties share a column.
                map.put(dbName, logicalProp);
            }
            reverseMappingCache = map;
        }
        // Returns the shared cached map itself, so a change one caller makes to it is seen by
        // every later caller.
        return reverseMappingCache;
    }
    
    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank; 
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch; 
    }

    public long getDemandNo() {
        return demandNo;
    }

    public void setDemandNo(long demandNo) {
        this.demandNo = demandNo; 
    }

    public String getDemandFor() {
        return demandFor;
    }

    public void setDemandFor(String demandFor) {
        this.demandFor = demandFor; 
    }

    public Date getDemandDate() {
        return demandDate;
    }

    public void setDemandDate(Date demandDate) {
        this.demandDate = demandDate; 
    }

    public double getDemandAmt() {
        return demandAmt;
    }

    public void setDemandAmt(double demandAmt) {
        this.demandAmt = demandAmt; 
    }

    public double getReceivedAmt() {
        return receivedAmt;
    }

    public void setReceivedAmt(double receivedAmt) {
        this.receivedAmt = receivedAmt; 
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status; 
    }

    public String getDrAcBank() {
        return drAcBank;
    }

    public void setDrAcBank(String drAcBank) {
        this.drAcBank = drAcBank; 
    }

    public String getDrAcBranch() {
        return drAcBranch;
    }

    public void setDrAcBranch(String drAcBranch) {
        this.drAcBranch = drAcBranch; 
    }

    public String getDrAcModule() {
        return drAcModule;
    }

    public void setDrAcModule(String drAcModule) {
        this.drAcModule = drAcModule; 
    }

    public String getDrAcScheme() {
        return drAcScheme;
    }

    public void setDrAcScheme(String drAcScheme) {
        this.drAcScheme = drAcScheme; 
    }

    public String getDrAcctNo() {
        return drAcctNo;
    }

    public void setDrAcctNo(String drAcctNo) {
        this.drAcctNo = drAcctNo; 
    }

    public String getDebitparticulars() {
        return debitparticulars;
    }

    public void setDebitparticulars(String debitparticulars) {
        this.debitparticulars = debitparticulars; 
    }

    public Date getProcessDate() {
        return processDate;
    }

    public void setProcessDate(Date processDate) {
        this.processDate = processDate; 
    }

    public String getSalGroupCode() {
        return salGroupCode;
    }

    public void setSalGroupCode(String salGroupCode) {
        this.salGroupCode = salGroupCode; 
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId; 
    }

    public String getEeUserId() {
        return eeUserId;
    }

    public void setEeUserId(String eeUserId) {
        this.eeUserId = eeUserId; 
    }

    public String getEaUserId() {
        return eaUserId;
    }

    public void setEaUserId(String eaUserId) {
        this.eaUserId = eaUserId; 
    }

    public String getReUserId() {
        return reUserId;
    }

    public void setReUserId(String reUserId) {
        this.reUserId = reUserId; 
    }

    public String getRaUserId() {
        return raUserId;
    }

    public void setRaUserId(String raUserId) {
        this.raUserId = raUserId; 
    }

    public String getCreditParticulars() {
        return creditParticulars;
    }

    public void setCreditParticulars(String creditParticulars) {
        this.creditParticulars = creditParticulars; 
    }

}
