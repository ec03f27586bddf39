/*
 * Maps one row of the ECSUPLOAD table onto a bean, one property per column. A static registry,
 * built once at class load, pairs each logical property name with its column, its getter name and
 * an update flag. The inherited DMPersist machinery asks this class for the table name, the key
 * fields, the logical fields and the per-field settings through the overriding methods below.
 * getReverseMapping inverts the registry into a column-to-property map and caches it for every
 * instance. A new column needs a constant, a field, accessors and a registration, and all four
 * must agree.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class ElectronicClearingSystemUpload extends DMPersist {
    /*
     * Use this map to get various field settings
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Column-name to property-name map shared by all instances and built lazily by
     * getReverseMapping. It is volatile so that a map assigned by one thread is seen fully built
     * by other threads.
     */
    private static volatile HashMap reverseMappingCache = null;

    public static final String TABLE_NAME = "ECSUPLOAD";
    /**
     * Each PROP_ constant is the logical name used as the registry key and as the value in the
     * reverse mapping, so its text must stay identical in both places.
     */
    public static final String PROP_TRANSFER_CODE = "TransferCode";
    public static final String PROP_DESTCITY = "Destcity";
    public static final String PROP_DESTBANK = "Destbank";
    public static final String PROP_DESTINATION_BRANCH = "DestinationBranch";
    public static final String PROP_ACCTYPE = "Acctype";
    public static final String PROP_LEDGER_CODE = "LedgerCode";
    public static final String PROP_ACCNUMBER = "Accnumber";
    public static final String PROP_ACC_NAME = "AccName";
    public static final String PROP_SPONCCITY = "Sponccity";
    public static final String PROP_SPONCBANK = "Sponcbank";
    public static final String PROP_SPONCBRANCH = "Sponcbranch";
    public static final String PROP_USERNUMBER = "Usernumber";
    public static final String PROP_USER_NAME = "UserName";
    public static final String PROP_USERREFNUM = "Userrefnum";
    public static final String PROP_TRANSAMOUNT = "Transamount";
    public static final String PROP_ITEMSEQNUM = "Itemseqnum";
    public static final String PROP_CHECKSUM = "Checksum";
    public static final String PROP_FILLER = "Filler";
    public static final String PROP_TRANSACTION_DATE = "TransactionDate";
    public static final String PROP_CLEARING_TYPE = "ClearingType";
    public static final String PROP_DEST_BANK_IIN = "DestBankIin";
    public static final String PROP_SPONC_BANK_IIN = "SponcBankIin";
    public static final String PROP_DEST_BANK_ACCT_NO = "DestBankAcctNo";
    public static final String PROP_RETURN_CODE = "ReturnCode";
    public static final String PROP_PROCESS_NO = "ProcessNo";
    public static final String PROP_PRODUCT_TYPE = "ProductType";
    public static final String PROP_BENEFICIARY_ADHAR_NO = "BeneficiaryAdharNo";
    public static final String PROP_UMRN = "Umrn";
    public static final String PROP_SERIAL_NO = "SerialNo";
    public static final String PROP_SETTLEMENT_CYCLE = "SettlementCycle";


    /**
     * Composite key made of the two properties registered as not modifiable. ProcessNo is also
     * registered as not modifiable but is not part of this key.
     */
    private static final String[] primaryKeyFieldNames = new String[]{
        "Acctype",
        "Itemseqnum"
        };

    /**
     * Field types decide the defaults a fresh bean carries: the String and Date fields start as
     * null, while the double, long and int fields start at zero.
     */
    private String transferCode;
	private String destcity;
	private String destbank;
	private String destinationBranch;
	private String acctype;
	private String ledgerCode;
	private String accnumber;
	private String accName;
	private String sponccity;
	private String sponcbank;
	private String sponcbranch;
	private String usernumber;
	private String userName;
	private String userrefnum;
	private double transamount;
	private String itemseqnum;
	private String checksum;
	private String filler;
	private Date transactionDate;
	private String clearingType;
	private String destBankIin;
	private String sponcBankIin;
	private String destBankAcctNo;
	private String returnCode;
	private long processNo;
	private String productType;
	private long beneficiaryAdharNo;
	private String umrn;
	private int serialNo;
	private String settlementCycle;

    static {
        /* logicalName, dbColName, getterMethodName, modifiable */
        fieldMap.put(PROP_TRANSFER_CODE, new DbFieldMap(PROP_TRANSFER_CODE, "TRANSCODE", "getTransferCode", true));
        fieldMap.put(PROP_DESTCITY, new DbFieldMap(PROP_DESTCITY, "DESTCITY", "getDestcity", true));
        fieldMap.put(PROP_DESTBANK, new DbFieldMap(PROP_DESTBANK, "DESTBANK", "getDestbank", true));
        fieldMap.put(PROP_DESTINATION_BRANCH, new DbFieldMap(PROP_DESTINATION_BRANCH, "DESTBRANCH", "getDestinationBranch", true));
        // Registered as not modifiable, in line with its place in the primary key; this false flag
        // is what isModifiable reports for Acctype.
        fieldMap.put(PROP_ACCTYPE, new DbFieldMap(PROP_ACCTYPE, "ACCTYPE", "getAcctype", false));
        fieldMap.put(PROP_LEDGER_CODE, new DbFieldMap(PROP_LEDGER_CODE, "LEDGERCODE", "getLedgerCode", true));
        fieldMap.put(PROP_ACCNUMBER, new DbFieldMap(PROP_ACCNUMBER, "ACCNUMBER", "getAccnumber", true));
        fieldMap.put(PROP_ACC_NAME, new DbFieldMap(PROP_ACC_NAME, "ACCNAME", "getAccName", true));
        fieldMap.put(PROP_SPONCCITY, new DbFieldMap(PROP_SPONCCITY, "SPONCCITY", "getSponccity", true));
        fieldMap.put(PROP_SPONCBANK, new DbFieldMap(PROP_SPONCBANK, "SPONCBANK", "getSponcbank", true));
        fieldMap.put(PROP_SPONCBRANCH, new DbFieldMap(PROP_SPONCBRANCH, "SPONCBRANCH", "getSponcbranch", true));
        fieldMap.put(PROP_USERNUMBER, new DbFieldMap(PROP_USERNUMBER, "USERNUMBER", "getUsernumber", true));
        fieldMap.put(PROP_USER_NAME, new DbFieldMap(PROP_USER_NAME, "USERNAME", "getUserName", true));
        fieldMap.put(PROP_USERREFNUM, new DbFieldMap(PROP_USERREFNUM, "USERREFNUM", "getUserrefnum", true));
        fieldMap.put(PROP_TRANSAMOUNT, new DbFieldMap(PROP_TRANSAMOUNT, "TRANSAMOUNT", "getTransamount", true));
        // The second key property, likewise flagged as not modifiable.
        fieldMap.put(PROP_ITEMSEQNUM, new DbFieldMap(PROP_ITEMSEQNUM, "ITEMSEQNUM", "getItemseqnum", false));
        fieldMap.put(PROP_CHECKSUM, new DbFieldMap(PROP_CHECKSUM, "CHECKSUM", "getChecksum", true));
        fieldMap.put(PROP_FILLER, new DbFieldMap(PROP_FILLER, "FILLER", "getFiller", true));
        // Here the column name differs from the property name (TXNDATE against TransactionDate),
        // so matching a column to its property has to go through the reverse mapping rather than
        // by equal names.
        fieldMap.put(PROP_TRANSACTION_DATE, new DbFieldMap(PROP_TRANSACTION_DATE, "TXNDATE", "getTransactionDate", true));
        fieldMap.put(PROP_CLEARING_TYPE, new DbFieldMap(PROP_CLEARING_TYPE, "CLEARINGTYPE", "getClearingType", true));
        fieldMap.put(PROP_DEST_BANK_IIN, new DbFieldMap(PROP_DEST_BANK_IIN, "DESTBANKIIN", "getDestBankIin", true));
        fieldMap.put(PROP_SPONC_BANK_IIN, new DbFieldMap(PROP_SPONC_BANK_IIN, "SPONCBANKIIN", "getSponcBankIin", true));
        fieldMap.put(PROP_DEST_BANK_ACCT_NO, new DbFieldMap(PROP_DEST_BANK_ACCT_NO, "DESTBANKACCTNO", "getDestBankAcctNo", true));
        fieldMap.put(PROP_RETURN_CODE, new DbFieldMap(PROP_RETURN_CODE, "RETURNCODE", "getReturnCode", true));
        // Flagged not modifiable even though it is not a key field, so isModifiable returns false
        // for ProcessNo.
        fieldMap.put(PROP_PROCESS_NO, new DbFieldMap(PROP_PROCESS_NO, "PROCESSNO", "getProcessNo", false));
        fieldMap.put(PROP_PRODUCT_TYPE, new DbFieldMap(PROP_PRODUCT_TYPE, "PRODUCTTYPE", "getProductType", true));
        // Backed by a long field, so a value with leading zeros keeps only its numeric value, and
        // an unset bean reads as 0.
        fieldMap.put(PROP_BENEFICIARY_ADHAR_NO, new DbFieldMap(PROP_BENEFICIARY_ADHAR_NO, "BENEFADHARNO", "getBeneficiaryAdharNo", true));
        fieldMap.put(PROP_UMRN, new DbFieldMap(PROP_UMRN, "UMRN", "getUmrn", true));
        // The SRNO column feeds an int property, so an unset bean reports 0 rather than null.
        fieldMap.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SRNO", "getSerialNo", true));
        fieldMap.put(PROP_SETTLEMENT_CYCLE, new DbFieldMap(PROP_SETTLEMENT_CYCLE, "SETTLEMENTCYCLE", "getSettlementCycle", true));

    }

    /**
     * Empty bean: every property keeps its default until a setter runs.
     */
    public ElectronicClearingSystemUpload() {
        super();
    }

    /**
     * Passes the row set to the DMPersist constructor, which does all of the handling of the row.
     */
    public ElectronicClearingSystemUpload(RowSet rowset) {
        super(rowset);
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes the key for
     * every instance.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFieldNames;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Returns the logical fields (java bean properties) in the order
     * in which they were registered
     */
    public String[] getLogicalFields() {
        // The keys come from the registry in the order they were put, so TransferCode is first and
        // SettlementCycle last; a new array is built on each call.
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Looks the property up by its exact logical name and returns the registered column; for
     * example, Transamount gives TRANSAMOUNT.
     */
    public String getDbColumnFor(String logicalField) {
        DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalField);
        return dbFieldMap.getDbColName();
    }

    /**
     * Reads the flag passed as the fourth registration argument. Among the registrations here it
     * is false only for Acctype, Itemseqnum and ProcessNo.
     */
    public boolean isModifiable(String logicalField) {
        DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalField);
        return dbFieldMap.isModifiable();
    }

    /**
     * Returns the getter only as a name string, for example getUserrefnum for Userrefnum. A
     * renamed getter must therefore be renamed in the static block too.
     */
    public String getGetterMethodFor(String logicalField) {
        DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalField);
        return dbFieldMap.getGetterMethodName();
    }

    /**
     * Stores the column-to-property mapping and returns it for use
     */
    public HashMap getReverseMapping() {
        // Uses getLogicalFields so that the inverted map covers exactly the registered properties.
        String[] logicalFields = getLogicalFields();
        // A null from getLogicalFields is passed straight through, before the cache is touched.
        if(logicalFields == null) {
            return null;
        }
        // The map is built only on the first call and then reused by every instance, because the
        // registry is static and does not change after class load.
        if(reverseMappingCache == null) {
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalField = logicalFields[i];
                String dbColName = getDbColumnFor(logicalField);
                // Keys by column and stores the property, for example TRANSCODE to TransferCode
                // and BENEFADHARNO to BeneficiaryAdharNo. If two properties were registered to one
                // column, only the later one would remain.
                map.put(dbColName, logicalField);
            }
            // The map is filled completely before it is published to the volatile field, so no
            // reader sees a partial map.
            reverseMappingCache = map;
        }
        return reverseMappingCache;
    }

    /*=========================================================
    *              Simple Getters/Setters from here on
    *===========================================================
    */


    public String getTransferCode() {
        return transferCode;
    }

    public void setTransferCode(String transferCode) {
        this.transferCode = transferCode;
    }

    public String getDestcity() {
        return destcity;
    }

    public void setDestcity(String destcity) {
        this.destcity = destcity;
    }

    public String getDestbank() {
        return destbank;
    }

    public void setDestbank(String destbank) {
        this.destbank = destbank;
    }

    public String getDestinationBranch() {
        return destinationBranch;
    }

    public void setDestinationBranch(String destinationBranch) {
        this.destinationBranch = destinationBranch;
    }

    public String getAcctype() {
        return acctype;
    }

    public void setAcctype(String acctype) {
        this.acctype = acctype;
    }

    public String getLedgerCode() {
        return ledgerCode;
    }

    public void setLedgerCode(String ledgerCode) {
        this.ledgerCode = ledgerCode;
    }

    public String getAccnumber() {
        return accnumber;
    }

    public void setAccnumber(String accnumber) {
        this.accnumber = accnumber;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public String getSponccity() {
        return sponccity;
    }

    public void setSponccity(String sponccity) {
        this.sponccity = sponccity;
    }

    public String getSponcbank() {
        return sponcbank;
    }

    public void setSponcbank(String sponcbank) {
        this.sponcbank = sponcbank;
    }

    public String getSponcbranch() {
        return sponcbranch;
    }

    public void setSponcbranch(String sponcbranch) {
        this.sponcbranch = sponcbranch;
    }

    public String getUsernumber() {
        return usernumber;
    }

    public void setUsernumber(String usernumber) {
        this.usernumber = usernumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserrefnum() {
        return userrefnum;
    }

    public void setUserrefnum(String userrefnum) {
        this.userrefnum = userrefnum;
    }

    public double getTransamount() {
        return transamount;
    }

    public void setTransamount(double transamount) {
        this.transamount = transamount;
    }

    public String getItemseqnum() {
        return itemseqnum;
    }

	/**
	 * Sets one half of the primary key; isModifiable reports false for this property.
	 */
	public void setItemseqnum(String itemseqnum) {
		this.itemseqnum = itemseqnum;
	}

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getFiller() {
        return filler;
    }

    public void setFiller(String filler) {
        this.filler = filler;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getClearingType() {
        return clearingType;
    }

    public void setClearingType(String clearingType) {
        this.clearingType = clearingType;
    }

    public String getDestBankIin() {
        return destBankIin;
    }

    public void setDestBankIin(String destBankIin) {
        this.destBankIin = destBankIin;
    }

    public String getSponcBankIin() {
        return sponcBankIin;
    }

    public void setSponcBankIin(String sponcBankIin) {
        this.sponcBankIin = sponcBankIin;
    }

    public String getDestBankAcctNo() {
        return destBankAcctNo;
    }

    public void setDestBankAcctNo(String destBankAcctNo) {
        this.destBankAcctNo = destBankAcctNo;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public long getProcessNo() {
        return processNo;
    }

    public void setProcessNo(long processNo) {
        this.processNo = processNo;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public long getBeneficiaryAdharNo() {
        return beneficiaryAdharNo;
    }

    public void setBeneficiaryAdharNo(long beneficiaryAdharNo) {
        this.beneficiaryAdharNo = beneficiaryAdharNo;
    }

    public String getUmrn() {
        return umrn;
    }

    public void setUmrn(String umrn) {
        this.umrn = umrn;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public String getSettlementCycle() {
        return settlementCycle;
    }

    public void setSettlementCycle(String settlementCycle) {
        this.settlementCycle = settlementCycle;
    }

}
