/*
 * Holds one row of the CCODTRFCA table as a bean of fourteen typed fields, each with a getter and
 * setter. It describes the table to DMPersist through a static map that gives, for each logical
 * property name, its column, getter name and modifiable flag. The lookup methods read that map,
 * and getReverseMapping builds its inverse once and caches it for every instance. Class
 * initialisation runs the static block before any instance exists, so lookups always see the full
 * map. The class is abstract and is created through a subclass, either empty or from a RowSet.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This is an Abstract Class that represents Table "CCODTRFCA"
 */
public abstract class CcOdTransferCaBase extends DMPersist {

    /**
     * Shared by all instances, written only in the static block and read by every lookup method
     * below.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * Column-to-property cache, null until getReverseMapping first runs; volatile so a filled map
     * is seen whole by other threads.
     */
    private static volatile HashMap reverseMapping = null;
    public static final String TABLE_NAME = "CCODTRFCA";

    public static final String PROP_BANK = "Bank";
    public static final String PROP_CCBRANCH = "Ccbranch";

    public static final String PROP_CCODMODULE = "Ccodmodule";
    public static final String PROP_CCODSCHEME = "Ccodscheme";
    public static final String PROP_CCODACCOUNTNO = "Ccodaccountno";
    public static final String PROP_CCACCOUNTISN = "Ccaccountisn";

    /**
     * The ContraAsset property names are longer than their columns: ContraAssetBranch is stored in
     * CABRANCH. Column text therefore cannot be derived from the property name.
     */
    public static final String PROP_CONTRA_ASSET_BRANCH = "ContraAssetBranch";

    public static final String PROP_CONTRA_ASSET_MODULE = "ContraAssetModule";
    public static final String PROP_CONTRA_ASSET_SCHEME = "ContraAssetScheme";
    public static final String PROP_CAACCNUMBER = "Caaccnumber";
    public static final String PROP_CAACCOUNTISN = "Caaccountisn";
    public static final String PROP_TRFDATE = "Trfdate";
    public static final String PROP_BATCH_NO = "BatchNo";
    /**
     * Trfamount is the only property that is not text, a date or a long; it is held as a double.
     */
    public static final String PROP_TRFAMOUNT = "Trfamount";


    /**
     * No primary-key properties are declared, so a zero-length array is returned.
     */
    private static final String[] primaryKeyFields = new String[]{};

    private String bank;
    private String ccbranch;
    private String ccodmodule;
    private String ccodscheme;
    private String ccodaccountno;
    private long ccaccountisn;
    private String contraAssetBranch;
    private String contraAssetModule;
    private String contraAssetScheme;
    private String caaccnumber;
    private long caaccountisn;
    private Date trfdate;
    private long batchNo;
    /**
     * As a double, an amount such as 0.1 is held as its nearest binary value rather than exactly.
     */
    private double trfamount;

    static {
        // Each entry holds the logical name, column, getter name and modifiable flag. All fourteen
        // are modifiable, and each getter string names an accessor declared below.
        fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", true));
        fieldMappings.put("Ccbranch", new DbFieldMap("Ccbranch", "CCBRANCH", "getCcbranch", true));
        fieldMappings.put("Ccodmodule", new DbFieldMap("Ccodmodule", "CCODMODULE", "getCcodmodule", true));
        fieldMappings.put("Ccodscheme", new DbFieldMap("Ccodscheme", "CCODSCHEME", "getCcodscheme", true));
        fieldMappings.put("Ccodaccountno", new DbFieldMap("Ccodaccountno", "CCODACCOUNTNO", "getCcodaccountno", true));
        fieldMappings.put("Ccaccountisn", new DbFieldMap("Ccaccountisn", "CCACCOUNTISN", "getCcaccountisn", true));
        // The three contra-asset entries use shortened CA column names, so these are the entries
        // to check when the table changes.
        fieldMappings.put("ContraAssetBranch", new DbFieldMap("ContraAssetBranch", "CABRANCH", "getContraAssetBranch", true));
        fieldMappings.put("ContraAssetModule", new DbFieldMap("ContraAssetModule", "CAMODULE", "getContraAssetModule", true));
        fieldMappings.put("ContraAssetScheme", new DbFieldMap("ContraAssetScheme", "CASCHEME", "getContraAssetScheme", true));
        fieldMappings.put("Caaccnumber", new DbFieldMap("Caaccnumber", "CAACCNUMBER", "getCaaccnumber", true));
        fieldMappings.put("Caaccountisn", new DbFieldMap("Caaccountisn", "CAACCOUNTISN", "getCaaccountisn", true));
        fieldMappings.put("Trfdate", new DbFieldMap("Trfdate", "TRFDATE", "getTrfdate", true));
        fieldMappings.put("BatchNo", new DbFieldMap("BatchNo", "BATCHNO", "getBatchNo", true));
        fieldMappings.put("Trfamount", new DbFieldMap("Trfamount", "TRFAMOUNT", "getTrfamount", true));
    }

    /**
     * Strings and the date stay null, and the longs and the double stay 0, until set.
     */
    public CcOdTransferCaBase() {
        //Nothing to do here
    }

    /**
     * Passes the row set to the DMPersist constructor; no field here is set directly from it.
     */
    public CcOdTransferCaBase(RowSet pRowSet) {
        super(pRowSet);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Converts the ordered key list of the mapping into a String array of the fourteen property
     * names.
     */
    public String[] getLogicalFields() {
        return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Returns the column for a property, e.g. "Caaccnumber" gives "CAACCNUMBER". The entry is used
     * without a check, so only the names put in the static block are valid.
     */
    public String getDbColumnFor(String pLogicalFieldName) {
        return ((DbFieldMap) fieldMappings.get(pLogicalFieldName)).getDbColName();
    }

    /**
     * True for each of the fourteen known properties, since every entry was built with true.
     */
    public boolean isModifiable(String pLogicalFieldName) {
        return ((DbFieldMap) fieldMappings.get(pLogicalFieldName)).isModifiable();
    }

    /**
     * For example "BatchNo" gives "getBatchNo"; renaming an accessor requires changing its string
     * in the static block.
     */
    public String getGetterMethodFor(String pLogicalFieldName) {
        return ((DbFieldMap) fieldMappings.get(pLogicalFieldName)).getGetterMethodName();
    }

    /**
     * Builds the column-to-property map, e.g. "CASCHEME" to "ContraAssetScheme", from
     * getLogicalFields and getDbColumnFor. Whichever instance calls first builds the shared cache.
     */
    public HashMap getReverseMapping() {
        String[] mapped = getLogicalFields();
        // Guards against an override of getLogicalFields that returns null.
        if (mapped == null) return null;

        // Built on first use. Later calls return the same map without rereading the field list.
        if (reverseMapping == null) {
            // Filled in a local map and published with one volatile write after the loop, so
            // readers never see it half filled. Concurrent first calls may each build an equal
            // map.
            HashMap map = new HashMap(mapped.length);
            for (int j = 0; j < mapped.length; j++) {
                String field = mapped[j];
                String column = getDbColumnFor(field);
                // Columns are distinct here; a repeated column would keep the property put last.
                map.put(column, field);
            }
            reverseMapping = map;
        }
        // The field is read again here; once assigned it is never set back to null, so a filled
        // map is returned.
        return reverseMapping;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCcbranch() {
        return ccbranch;
    }

    public void setCcbranch(String ccbranch) {
        this.ccbranch = ccbranch;
    }

    public String getCcodmodule() {
        return ccodmodule;
    }

    public void setCcodmodule(String ccodmodule) {
        this.ccodmodule = ccodmodule;
    }

    public String getCcodscheme() {
        return ccodscheme;
    }

    public void setCcodscheme(String ccodscheme) {
        this.ccodscheme = ccodscheme;
    }

    public String getCcodaccountno() {
        return ccodaccountno;
    }

    public void setCcodaccountno(String ccodaccountno) {
        this.ccodaccountno = ccodaccountno;
    }

    /**
     * The Isn values are longs that read as 0 when never set.
     */
    public long getCcaccountisn() {
        return ccaccountisn;
    }

    public void setCcaccountisn(long ccaccountisn) {
        this.ccaccountisn = ccaccountisn;
    }

    public String getContraAssetBranch() {
        return contraAssetBranch;
    }

    public void setContraAssetBranch(String contraAssetBranch) {
        this.contraAssetBranch = contraAssetBranch;
    }

    public String getContraAssetModule() {
        return contraAssetModule;
    }

    public void setContraAssetModule(String contraAssetModule) {
        this.contraAssetModule = contraAssetModule;
    }

    public String getContraAssetScheme() {
        return contraAssetScheme;
    }

    public void setContraAssetScheme(String contraAssetScheme) {
        this.contraAssetScheme = contraAssetScheme;
    }

    public String getCaaccnumber() {
        return caaccnumber;
    }

    public void setCaaccnumber(String caaccnumber) {
        this.caaccnumber = caaccnumber;
    }

    public long getCaaccountisn() {
        return caaccountisn;
    }

    public void setCaaccountisn(long caaccountisn) {
        this.caaccountisn = caaccountisn;
    }

    /**
     * The Date reference passed in is kept as is, so later changes to that object show through
     * this getter.
     */
    public Date getTrfdate() {
        return trfdate;
    }

    public void setTrfdate(Date trfdate) {
        this.trfdate = trfdate;
    }

    public long getBatchNo() {
        return batchNo;
    }

    /**
     * Any long is accepted; nothing here checks the batch number.
     */
    public void setBatchNo(long batchNo) {
        this.batchNo = batchNo;
    }

    public double getTrfamount() {
        return trfamount;
    }

    /**
     * Any double is accepted, including negative values and NaN.
     */
    public void setTrfamount(double trfamount) {
        this.trfamount = trfamount;
    }

}
