/*
 * Maps the SCHARGESSCHEMEGL table for a MaintainablePO, where a row is identified by bank, branch,
 * module, scheme and charge type code. Each row holds a module, scheme, account number and ISN for
 * the Sercharge posting and again for the PenalInterest posting. A static block binds each
 * property to its column, an accessor name and a flag: false for the five key properties and true
 * for the eight posting fields. The lookup methods and a cached column-to-property map all read
 * that one static fieldMap.
 */
package dm.persist.daily;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * <p>Title: ServiceChargeSchemeGL</p>
 * <p>Description: Persistance Class for ServiceChargeSchemeGL, mapped to table SCHARGESSCHEMEGL</p>
 */

public class ServiceChargeSchemeGL extends MaintainablePO {

    //----------------------------------------------------------------------------
    // Map logical field names (property names) to column names (table fields)
    //----------------------------------------------------------------------------
    private static DmHashArray fieldMap = new DmHashArray();

    //----------------------------------------------------------------------------
    // Property Name Constants
    //----------------------------------------------------------------------------
    public final static String TABLE_NAME = "SCHARGESSCHEMEGL";
    /**
     * Each constant is both the fieldMap key and the logical name the lookup methods accept, and
     * it must be matched exactly.
     */
    public final static String PROP_BANK = "Bank";
    public final static String PROP_BRANCH = "Branch";
    public final static String PROP_MODULE = "Module";
    public final static String PROP_SCHEME = "Scheme";
    /**
     * ChargeTypeCode is the last of the five key properties; in this table the charge type code
     * identifies the row, whereas the other two mapped tables key on SerchargeCode.
     */
    public final static String PROP_CHARGE_TYPE_CODE = "ChargeTypeCode";
    public final static String PROP_SERCHARGE_POST_MODULE = "SerchargePostModule";
    public final static String PROP_SERCHARGE_POST_SCHEME = "SerchargePostScheme";
    public final static String PROP_SERCHARGE_POST_ACCT_NO = "SerchargePostAcctNo";
    public final static String PROP_SERCHARGE_POST_ACCT_ISN = "SerchargePostAcctIsn";
    public final static String PROP_PENAL_INTEREST_POST_MODULE = "PenalInterestPostModule";
    public final static String PROP_PENAL_INTEREST_POST_SCHEME = "PenalInterestPostScheme";
    public final static String PROP_PENAL_INTEREST_POST_ACCT_NO = "PenalInterestPostAcctNo";
    public final static String PROP_PENAL_INTEREST_POST_ACCT_ISN = "PenalInterestPostAcctIsn";

    static {
        // Entries pair each property with its column, the accessor below that reads it, and a
        // flag; the five key properties are built with false.
        fieldMap.put(
            PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMap.put(
            PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        fieldMap.put(
        		PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", false));
        fieldMap.put(
        		PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", false));
        fieldMap.put(
        		PROP_CHARGE_TYPE_CODE, new DbFieldMap(PROP_CHARGE_TYPE_CODE, "SCHARGETYPECODE", "getChargeTypeCode",
                    							false));
        // The eight posting entries are built with true; their columns shorten the names, such as
        // SCHARGEPOSTMODULE for SerchargePostModule and PENINTPOSTMODULE for
        // PenalInterestPostModule.
        fieldMap.put(
        		PROP_SERCHARGE_POST_MODULE, new DbFieldMap(PROP_SERCHARGE_POST_MODULE, "SCHARGEPOSTMODULE", "getSerchargePostModule",
                						true));
        fieldMap.put(
        		PROP_SERCHARGE_POST_SCHEME, new DbFieldMap(PROP_SERCHARGE_POST_SCHEME, "SCHARGEPOSTSCHEME", "getSerchargePostScheme",
        						true));
        fieldMap.put(
        		PROP_SERCHARGE_POST_ACCT_NO, new DbFieldMap(PROP_SERCHARGE_POST_ACCT_NO, "SCHARGEPOSTACCTNO", "getSerchargePostAcctNo",
                						true));
        // The ISN columns are backed by long fields, so an ISN that was never set reads 0 rather
        // than null.
        fieldMap.put(
        		PROP_SERCHARGE_POST_ACCT_ISN, new DbFieldMap(PROP_SERCHARGE_POST_ACCT_ISN, "SCHARGEPOSTACCTISN", "getSerchargePostAcctIsn",
                						true));
        fieldMap.put(
        		PROP_PENAL_INTEREST_POST_MODULE, new DbFieldMap(PROP_PENAL_INTEREST_POST_MODULE, "PENINTPOSTMODULE", "getPenalInterestPostModule",
        						true));
        fieldMap.put(
        		PROP_PENAL_INTEREST_POST_SCHEME, new DbFieldMap(PROP_PENAL_INTEREST_POST_SCHEME, "PENINTPOSTSCHEME", "getPenalInterestPostScheme",
        		                true));
        fieldMap.put(
        		PROP_PENAL_INTEREST_POST_ACCT_NO, new DbFieldMap(PROP_PENAL_INTEREST_POST_ACCT_NO, "PENINTPOSTACCTNO", "getPenalInterestPostAcctNo",
                		        true));
        // This is the last entry; adding a property takes a constant, an entry here, a field, and
        // a getter whose name matches the recorded one.
        fieldMap.put(
        		PROP_PENAL_INTEREST_POST_ACCT_ISN, new DbFieldMap(PROP_PENAL_INTEREST_POST_ACCT_ISN, "PENINTPOSTACCTISN", "getPenalInterestPostAcctIsn",
                		        true));
   }

    //----------------------------------------------------------------------------
    // Primary key fields
    //----------------------------------------------------------------------------
    private static final String[] primaryKeyFieldNames = {
	            	PROP_BANK, PROP_BRANCH, PROP_MODULE, PROP_SCHEME, 
	            	PROP_CHARGE_TYPE_CODE
	            };

    //----------------------------------------------------------------------------
    // Instance variables
    //----------------------------------------------------------------------------
    private String bank;
    /**
     * Each field backs one entry; the Strings start as null and the two ISN longs start as 0 until
     * set or loaded.
     */
    private String branch;
    private String module;
    private String scheme;
    private String chargeTypeCode;
    private String serchargePostModule;
    private String serchargePostScheme;
    private String serchargePostAcctNo;
    private long serchargePostAcctIsn;
    private String penalInterestPostModule;
    private String penalInterestPostScheme;
    private String penalInterestPostAcctNo;
    private long penalInterestPostAcctIsn;

    /**
     * A column-to-property map private to this class, null until the first getReverseMapping call
     * and then reused by every instance.
     */
    private static volatile HashMap reverseMappingCache = null;

    //----------------------------------------------------------------------------
    // Constructor
    //----------------------------------------------------------------------------
    public ServiceChargeSchemeGL() {
    }

    /**
     * Hands the RowSet to MaintainablePO; this class assigns none of its fields here.
     */
    public ServiceChargeSchemeGL(RowSet rs) {
        super(rs);
    }

    //----------------------------------------------------------------------------
    // Abstract method implemented
    //----------------------------------------------------------------------------
    public String[] getPrimaryKeyFields() {
        // Returns the static array of five key names itself, so writing into it would change the
        // keys seen by every instance.
        return primaryKeyFieldNames;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // A new array is built from fieldMap's ordered keys on each call, covering the thirteen
        // distinct names put in the static block.
        return (String[]) fieldMap.getOrderedKeyList().
                    toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalName) {
        // Expects a name from getLogicalFields or a PROP_ constant, because the entry is cast and
        // dereferenced unchecked; for example SerchargePostAcctIsn gives SCHARGEPOSTACCTISN.
        return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
    }

    public boolean isModifiable(String logicalName) {
        // Reads the flag on the property's entry, which the static block sets to false only for
        // the five key properties.
        return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
    }
    public String getGetterMethodFor(String logicalName) {
        // Returns the recorded accessor name, e.g. getPenalInterestPostScheme for
        // PenalInterestPostScheme.
        return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null) return null;
        // Only the first call builds the map; fieldMap is filled only in the static block, so
        // reusing the cached map stays consistent with it.
        if (reverseMappingCache == null) {
            HashMap map = new HashMap(logicalFields.length);
            for (int i=0; i<logicalFields.length; i++) {
                String logicalName = logicalFields[i];
                String dbCol = getDbColumnFor(logicalName);
                // Inverts each pair, e.g. PENINTPOSTACCTNO to PenalInterestPostAcctNo; the
                // thirteen columns are distinct, so no entry is overwritten.
                map.put(dbCol, logicalName);
            }
            // The map is published only after it is complete, so a thread that reads the volatile
            // field sees every entry.
            reverseMappingCache = map;
        }
        // Every caller shares this one HashMap, so a change made by one caller shows up for all.
        return reverseMappingCache;
    }

    //----------------------------------------------------------------------------
    // Property (and column) accessor methods
    //----------------------------------------------------------------------------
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
    public String getChargeTypeCode() {
        return chargeTypeCode;
    }
    public void setChargeTypeCode(String chargeTypeCode) {
        this.chargeTypeCode = chargeTypeCode;
    }
    public String getSerchargePostModule() {
        return serchargePostModule;
    }
    public void setSerchargePostModule(String serchargePostModule) {
        this.serchargePostModule = serchargePostModule;
    }
    public String getSerchargePostScheme() {
        return serchargePostScheme;
    }
    public void setSerchargePostScheme(String serchargePostScheme) {
        this.serchargePostScheme = serchargePostScheme;
    }
    public String getSerchargePostAcctNo() {
        return serchargePostAcctNo;
    }
    public void setSerchargePostAcctNo(String serchargePostAcctNo) {
        this.serchargePostAcctNo = serchargePostAcctNo;
    }
    public long getSerchargePostAcctIsn() {
        return serchargePostAcctIsn;
    }
    public void setSerchargePostAcctIsn(long serchargePostAcctIsn) {
        this.serchargePostAcctIsn = serchargePostAcctIsn;
    }
    public String getPenalInterestPostModule() {
        return penalInterestPostModule;
    }
    public void setPenalInterestPostModule(String penalInterestPostModule) {
        this.penalInterestPostModule = penalInterestPostModule;
    }
    public String getPenalInterestPostScheme() {
        return penalInterestPostScheme;
    }
    public void setPenalInterestPostScheme(String penalInterestPostScheme) {
        this.penalInterestPostScheme = penalInterestPostScheme;
    }
    public String getPenalInterestPostAcctNo() {
        return penalInterestPostAcctNo;
    }
    public void setPenalInterestPostAcctNo(String PenalInterestPostAcctNo) {
        this.penalInterestPostAcctNo = PenalInterestPostAcctNo;
    }
    public long getPenalInterestPostAcctIsn() {
        return penalInterestPostAcctIsn;
    }
    public void setPenalInterestPostAcctIsn(long penalInterestPostAcctIsn) {
        this.penalInterestPostAcctIsn = penalInterestPostAcctIsn;
    }
}
