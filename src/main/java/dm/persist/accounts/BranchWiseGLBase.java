/*
 * Describes how a branch-wise GL record maps onto the BRANCHWISEGL table, and holds one record's
 * eight values on top of MaintainablePO. A static map, filled once at class load, ties each
 * logical property to a column, an accessor name and a flag. The lookup methods read that map, and
 * getReverseMapping builds and caches a column-to-property map shared by all instances. No primary
 * key fields are declared, and BranchWiseGL extends this class with description fields outside the
 * map.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 *  Base class
 */

public abstract class BranchWiseGLBase extends MaintainablePO {

    /**
     * Written only in the static block, so it is complete before any instance method runs. Its key
     * order is what getLogicalFields returns and what getReverseMapping walks.
     */
    private static DmHashArray  fieldMap = new DmHashArray();
    /**
     * Null until the first getReverseMapping call. Concurrent first calls may each build a map
     * from the same fixed entries, and volatile makes the stored one visible to all threads.
     */
    private static volatile HashMap      reverseMappingCache = null;

    public static final String  TABLE_NAME                 = "BRANCHWISEGL";

    public static final String      PROP_BANK                        = "Bank";
    public static final String      PROP_BRANCH                      = "Branch";
    public static final String      PROP_TRANSACTION_NAME            = "TransactionName";
    public static final String      PROP_REMOTE_BRANCH               = "RemoteBranch";
    public static final String      PROP_MODULE                      = "Module";
    public static final String      PROP_SCHEME                      = "Scheme";
    public static final String      PROP_ACCT_NO                     = "AcctNo";
    public static final String      PROP_ACCT_ISN                    = "AcctIsn";
    
    static {
        // All eight entries pass true as the last argument. Each accessor string must match a
        // getter declared below, or the entry names a method that does not exist.
        fieldMap.put(BranchWiseGL.PROP_BANK                                  , new DbFieldMap(BranchWiseGL.PROP_BANK                                  , "BANK"                                  , "getBank"                                  , true));
        fieldMap.put(BranchWiseGL.PROP_BRANCH                                , new DbFieldMap(BranchWiseGL.PROP_BRANCH                                , "BRANCH"                                , "getBranch"                                , true));
        // TransactionName maps to TXNNAME, AcctNo to ACCOUNTNO and AcctIsn to ACCOUNTISN; the
        // other columns are the property name in capitals.
        fieldMap.put(BranchWiseGL.PROP_TRANSACTION_NAME                      , new DbFieldMap(BranchWiseGL.PROP_TRANSACTION_NAME                      , "TXNNAME"                               , "getTransactionName"                       , true));
        fieldMap.put(BranchWiseGL.PROP_REMOTE_BRANCH                         , new DbFieldMap(BranchWiseGL.PROP_REMOTE_BRANCH                         , "REMOTEBRANCH"                          , "getRemoteBranch"                          , true));
        fieldMap.put(BranchWiseGL.PROP_MODULE                                , new DbFieldMap(BranchWiseGL.PROP_MODULE                                , "MODULE"                                , "getModule"                                , true));
        fieldMap.put(BranchWiseGL.PROP_SCHEME                                , new DbFieldMap(BranchWiseGL.PROP_SCHEME                                , "SCHEME"                                , "getScheme"                                , true));
        fieldMap.put(BranchWiseGL.PROP_ACCT_NO                               , new DbFieldMap(BranchWiseGL.PROP_ACCT_NO                               , "ACCOUNTNO"                             , "getAcctNo"                                , true));
        fieldMap.put(BranchWiseGL.PROP_ACCT_ISN                              , new DbFieldMap(BranchWiseGL.PROP_ACCT_ISN                              , "ACCOUNTISN"                            , "getAcctIsn"                               , true));
    }

    /**
     * Empty, so getPrimaryKeyFields returns a zero-length array and no property is marked as a key
     * for this table.
     */
    private static final String[] primaryKeyFieldNames = new String[] {
    };
    
    public String[] getPrimaryKeyFields() {
        // Returns the shared static array itself.
        return primaryKeyFieldNames;
    }
    
    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Builds a new array on each call from the map's key list; the cast is needed because that
        // list is untyped.
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }
    
    public String getDbColumnFor(String logicalField) {
        // Expects one of the eight names registered above; isModifiable and getGetterMethodFor use
        // the same lookup.
        return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
    }
    
    public boolean isModifiable(String logicalField) {
        return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
    }
    
    public String getGetterMethodFor(String logicalField) {
        return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
    }
    
    /**
     * Inverts the field map once: for example "TXNNAME" gives "TransactionName" and "ACCOUNTISN"
     * gives "AcctIsn". The eight columns are distinct, so the result has eight entries.
     */
    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null) {
            return null;
        }
        if (reverseMappingCache == null) {
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalField = logicalFields[i];
                String dbColumnFor = getDbColumnFor(logicalField);
                map.put(dbColumnFor, logicalField);
            }
            // Assigned only once it is fully built, so a reader of the volatile field never sees a
            // partial map.
            reverseMappingCache = map;
        }
        // Shared across instances, so changes a caller makes affect every later call.
        return reverseMappingCache;
    }

    private String  bank                        ;
    private String  branch                      ;
    private String  transactionName             ;
    private String  remoteBranch                ;
    private String  module                      ;
    private String  scheme                      ;
    private String  acctNo                      ;
    /**
     * A primitive long, so it reads 0 until set.
     */
    private long    acctIsn                     ;

    public BranchWiseGLBase() {
        super();
    } 
    public BranchWiseGLBase(RowSet rs) { 
        super(rs);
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
    public String getTransactionName() {
        return transactionName;
    }
    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }
    public String getRemoteBranch() {
        return remoteBranch;
    }
    public void setRemoteBranch(String remoteBranch) {
        this.remoteBranch = remoteBranch;
    }
    public String getModule() {
        return module;
    }
    public void setModule(String module) {
        this.module = module;
    }
    public String getScheme() {
        return scheme;
    }
    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
    public String getAcctNo() {
        return acctNo;
    }
    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }
    public long getAcctIsn() {
        return acctIsn;
    }
    public void setAcctIsn(long acctIsn) {
        this.acctIsn = acctIsn;
    }
}
