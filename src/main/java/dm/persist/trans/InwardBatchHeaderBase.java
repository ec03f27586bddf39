/*
 * Describes one row of the INWARDBATCHHEADER table for the DMPersist layer. Each of the seventeen
 * properties is registered once, in a static block, with its column name, the name of its getter
 * and a boolean flag. The lookup methods answer from that shared registry, using the PROP_
 * constants as keys. getReverseMapping inverts the registry into a column-to-property map, which
 * is built on first call and then reused by every instance. The class is abstract, so objects come
 * from a subclass, while the instance fields hold one row's values.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

/**
 * Mapping data is static and shared by all instances; only the row values below belong to each
 * object.
 */
public abstract class InwardBatchHeaderBase extends DMPersist {
    /**
     * Registry keyed by property constant, holding one DbFieldMap per column. It is filled only in
     * the static block, so it is complete before any instance exists, and afterwards it is only
     * read.
     */
    private static DmHashArray map = new DmHashArray();
    /**
     * Cache from column name to property name, null until getReverseMapping first runs; volatile
     * makes a fully built map visible to other threads once it is assigned.
     */
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "INWARDBATCHHEADER";

    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_CLEARING_TYPE = "ClearingType";
    public static final String PROP_BATCH_NO = "BatchNo";
    public static final String PROP_BATCH_DATE = "BatchDate";
    public static final String PROP_CLEARING_HOUSE_AMOUNT = "ClearingHouseAmount";
    public static final String PROP_TALLIED_AMOUNT = "TalliedAmount";
    public static final String PROP_STATUS = "Status";
    public static final String PROP_CHEQUE_RETURN_MODULE = "ChequeReturnModule";
    public static final String PROP_CHEQUE_RETURN_SCHEME = "ChequeReturnScheme";
    public static final String PROP_CHEQUE_RETURN_ACCT_NO = "ChequeReturnAcctNo";
    public static final String PROP_CHEQUE_RETURN_ISN = "ChequeReturnIsn";
    public static final String PROP_RETURN_SCHEDULE_NO = "ReturnScheduleNo";
    public static final String PROP_TRANSFER_BATCH = "TransferBatch";
    public static final String PROP_CREATOR_USER_ID = "CreatorUserId";
    public static final String PROP_TALLY_USER_ID = "TallyUserId";
    public static final String PROP_NO_OF_CHEQUES = "NoOfCheques";

    /**
     * The five properties that identify a row. The same five are the only ones registered with
     * false as the last DbFieldMap argument.
     */
    private static final String[] primaryKeyFields = {PROP_BANK,PROP_BRANCH,PROP_CLEARING_TYPE,PROP_BATCH_NO,PROP_BATCH_DATE};
    
    private String bank;
    private String branch;
    private String clearingType;
    private long batchNo;
    private java.sql.Date batchDate;
    private double clearingHouseAmount;
    private double talliedAmount;
    private String status;
    private String chequeReturnModule;
    private String chequeReturnScheme;
    private String chequeReturnAcctNo;
    private long chequeReturnIsn;
    private long returnScheduleNo;
    private long transferBatch;
    private String creatorUserId;
    private String tallyUserId;
    private long noOfCheques;

    static {
        // Each entry pairs a property constant with its column name and a getter name string.
        // Those strings must match the methods below exactly, because nothing ties them to the
        // real methods at compile time.
        DbFieldMap dbFieldMap = new DbFieldMap(PROP_BANK,"BANK","getBank",false);
        map.put(PROP_BANK,dbFieldMap);
        dbFieldMap = new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false);
        map.put(PROP_BRANCH,dbFieldMap);
        dbFieldMap = new DbFieldMap(PROP_CLEARING_TYPE,"CLEARINGTYPE","getClearingType",false);
        map.put(PROP_CLEARING_TYPE,dbFieldMap);
        dbFieldMap = new DbFieldMap(PROP_BATCH_NO,"BATCHNO","getBatchNo",false);
        map.put(PROP_BATCH_NO,dbFieldMap);
        dbFieldMap = new DbFieldMap(PROP_BATCH_DATE,"BATCHDATE","getBatchDate",false);
        map.put(PROP_BATCH_DATE,dbFieldMap);
        // From here column names do not always follow property names: ClearingHouseAmount is
        // stored as CLRNGHOUSEAMOUNT. A column name therefore cannot be derived by upper-casing
        // the property.
        dbFieldMap = new DbFieldMap(PROP_CLEARING_HOUSE_AMOUNT,"CLRNGHOUSEAMOUNT","getClearingHouseAmount",true);
        map.put(PROP_CLEARING_HOUSE_AMOUNT,dbFieldMap);
        dbFieldMap = new DbFieldMap(PROP_TALLIED_AMOUNT,"TALLIEDAMOUNT","getTalliedAmount",true);
        map.put(PROP_TALLIED_AMOUNT,dbFieldMap);
        dbFieldMap = new DbFieldMap(PROP_STATUS,"STATUS","getStatus",true);
        map.put(PROP_STATUS,dbFieldMap);
        dbFieldMap = new DbFieldMap(PROP_CHEQUE_RETURN_MODULE,"CHEQUERTNMODULE","getChequeReturnModule",true);
        map.put(PROP_CHEQUE_RETURN_MODULE,dbFieldMap);
        dbFieldMap = new DbFieldMap(PROP_CHEQUE_RETURN_SCHEME,"CHEQUERTNSCHEME","getChequeReturnScheme",true);
        map.put(PROP_CHEQUE_RETURN_SCHEME,dbFieldMap);
        // ChequeReturnAcctNo and ChequeReturnIsn use the short columns CHQRTNACNO and CHQRTNACISN.
        dbFieldMap = new DbFieldMap(PROP_CHEQUE_RETURN_ACCT_NO,"CHQRTNACNO","getChequeReturnAcctNo",true);
        map.put(PROP_CHEQUE_RETURN_ACCT_NO,dbFieldMap);
        dbFieldMap = new DbFieldMap(PROP_CHEQUE_RETURN_ISN,"CHQRTNACISN","getChequeReturnIsn",true);
        map.put(PROP_CHEQUE_RETURN_ISN,dbFieldMap);
        dbFieldMap = new DbFieldMap(PROP_RETURN_SCHEDULE_NO,"RETURNSCHEDULENO","getReturnScheduleNo",true);
        map.put(PROP_RETURN_SCHEDULE_NO,dbFieldMap);
        dbFieldMap = new DbFieldMap(PROP_TRANSFER_BATCH,"TRANSFERBATCH","getTransferBatch",true);
        map.put(PROP_TRANSFER_BATCH,dbFieldMap);
        dbFieldMap = new DbFieldMap(PROP_CREATOR_USER_ID,"CREATORUSERID","getCreatorUserId",true);
        map.put(PROP_CREATOR_USER_ID,dbFieldMap);
        dbFieldMap = new DbFieldMap(PROP_TALLY_USER_ID,"TALLYUSERID","getTallyUserId",true);
        map.put(PROP_TALLY_USER_ID,dbFieldMap);
        dbFieldMap = new DbFieldMap(PROP_NO_OF_CHEQUES,"NOOFCHEQUES","getNoOfCheques",true);
        map.put(PROP_NO_OF_CHEQUES,dbFieldMap);
    }
    
    public InwardBatchHeaderBase() {
        super();
    }

    public InwardBatchHeaderBase(javax.sql.RowSet rs) {
        super(rs);
    }

    /**
     * Hands out the shared static array itself, so a caller that writes into it changes the key
     * list for every instance.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Copies the registry's key list from getOrderedKeyList into a new String array on each call,
     * giving one entry per registered property.
     */
    public String[] getLogicalFields() {
                return (String[])map.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Looks up the DbFieldMap stored under the given property constant, with no check here for a
     * name that was never registered. For example, PROP_TALLIED_AMOUNT gives TALLIEDAMOUNT.
     */
    public String getDbColumnFor(String logicalField) {
    	return ((DbFieldMap)map.get(logicalField)).getDbColName();
    }

    /**
     * Reads isModifiable from the property's DbFieldMap, whose last constructor argument in the
     * static block was false for the five key properties and true for the other twelve.
     */
    public boolean isModifiable(String logicalField) {
    	return ((DbFieldMap)map.get(logicalField)).isModifiable();
    }

    /**
     * Gives the getter name string registered for the property, e.g. getBatchDate for
     * PROP_BATCH_DATE. It is only a name, so whoever uses it must resolve the method on this
     * object.
     */
    public String getGetterMethodFor(String logicalField) {
        return ((DbFieldMap)map.get(logicalField)).getGetterMethodName();
    }

    /**
     * Inverts the registry so that a column name can be turned back into its property constant.
     */
    public HashMap getReverseMapping(){
        String[] logicalFields = getLogicalFields();
        // Guards against a getLogicalFields that returns null, which an overriding subclass could
        // do; the implementation above builds an array.
        if (logicalFields == null){
            return null;
        }

        // Lazy build without locking: two threads arriving together may each build a map. Both
        // maps hold the same pairs, and the volatile write publishes a complete one, so either
        // result serves.
        if(reverseMapping == null) {
            // Built in a local map first, so the shared field never points at a half-filled map.
            HashMap map = new HashMap(logicalFields.length);
            for(int i=0;i<logicalFields.length;i++) {
                String logicalField = logicalFields[i];
                String dbColumnFor = getDbColumnFor(logicalField);
                // The key is the column and the value is the property, so CLRNGHOUSEAMOUNT maps to
                // ClearingHouseAmount. Because the column names are distinct, no property is
                // overwritten.
                map.put(dbColumnFor, logicalField);
            }
            reverseMapping = map;
        }
        // The same HashMap object goes to every caller on every instance, so a change made through
        // it is seen everywhere.
        return reverseMapping;
    }
    
    /**
     * @return Returns the bank.
     */
    public String getBank() {
        return bank;
    }

    /**
     * @param bank The bank to set.
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    /**
     * @return Returns the branch.
     */
    public String getBranch() {
        return branch;
    }

    /**
     * @param branch The branch to set.
     */
    public void setBranch(String branch) {
        this.branch = branch;
    }

    /**
     * @return Returns the clearingType.
     */
    public String getClearingType() {
        return clearingType;
    }

    /**
     * @param clearingType The clearingType to set.
     */
    public void setClearingType(String clearingType) {
        this.clearingType = clearingType;
    }

    /**
     * @return Returns the batchNo.
     */
    public long getBatchNo() {
        return batchNo;
    }

    /**
     * @param batchNo The batchNo to set.
     */
    public void setBatchNo(long batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * @return Returns the batchDate.
     */
    public java.sql.Date getBatchDate() {
        return batchDate;
    }

    /**
     * @param batchDate The batchDate to set.
     */
    public void setBatchDate(java.sql.Date batchDate) {
        this.batchDate = batchDate;
    }

    /**
     * @return Returns the clearingHouseAmount.
     */
    public double getClearingHouseAmount() {
        return clearingHouseAmount;
    }

    /**
     * @param clearingHouseAmount The clearingHouseAmount to set.
     */
    public void setClearingHouseAmount(double clearingHouseAmount) {
        this.clearingHouseAmount = clearingHouseAmount;
    }

    /**
     * @return Returns the talliedAmount.
     */
    public double getTalliedAmount() {
        return talliedAmount;
    }

    /**
     * @param talliedAmount The talliedAmount to set.
     */
    public void setTalliedAmount(double talliedAmount) {
        this.talliedAmount = talliedAmount;
    }

    /**
     * @return Returns the status.
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status to set.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return Returns the chequeReturnModule.
     */
    public String getChequeReturnModule() {
        return chequeReturnModule;
    }

    /**
     * @param chequeReturnModule The chequeReturnModule to set.
     */
    public void setChequeReturnModule(String chequeReturnModule) {
        this.chequeReturnModule = chequeReturnModule;
    }

    /**
     * @return Returns the chequeReturnScheme.
     */
    public String getChequeReturnScheme() {
        return chequeReturnScheme;
    }

    /**
     * @param chequeReturnScheme The chequeReturnScheme to set.
     */
    public void setChequeReturnScheme(String chequeReturnScheme) {
        this.chequeReturnScheme = chequeReturnScheme;
    }

    /**
     * @return Returns the chequeReturnAcctNo.
     */
    public String getChequeReturnAcctNo() {
        return chequeReturnAcctNo;
    }

    /**
     * @param chequeReturnAcctNo The chequeReturnAcctNo to set.
     */
    public void setChequeReturnAcctNo(String chequeReturnAcctNo) {
        this.chequeReturnAcctNo = chequeReturnAcctNo;
    }

    /**
     * @return Returns the chequeReturnIsn.
     */
    public long getChequeReturnIsn() {
        return chequeReturnIsn;
    }

    /**
     * @param chequeReturnIsn The chequeReturnIsn to set.
     */
    public void setChequeReturnIsn(long chequeReturnIsn) {
        this.chequeReturnIsn = chequeReturnIsn;
    }

    /**
     * @return Returns the returnScheduleNo.
     */
    public long getReturnScheduleNo() {
        return returnScheduleNo;
    }

    /**
     * @param returnScheduleNo The returnScheduleNo to set.
     */
    public void setReturnScheduleNo(long returnScheduleNo) {
        this.returnScheduleNo = returnScheduleNo;
    }

    /**
     * @return Returns the transferBatch.
     */
    public long getTransferBatch() {
        return transferBatch;
    }

    /**
     * @param transferBatch The transferBatch to set.
     */
    public void setTransferBatch(long transferBatch) {
        this.transferBatch = transferBatch;
    }

    /**
     * @return Returns the creatorUserId.
     */
    public String getCreatorUserId() {
        return creatorUserId;
    }

    /**
     * @param creatorUserId The creatorUserId to set.
     */
    public void setCreatorUserId(String creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    /**
     * @return Returns the tallyUserId.
     */
    public String getTallyUserId() {
        return tallyUserId;
    }

    /**
     * @param tallyUserId The tallyUserId to set.
     */
    public void setTallyUserId(String tallyUserId) {
        this.tallyUserId = tallyUserId;
    }

    /**
     * @return Returns the noOfCheques.
     */
    public long getNoOfCheques() {
        return noOfCheques;
    }

    /**
     * @param noOfCheques The noOfCheques to set.
     */
    public void setNoOfCheques(long noOfCheques) {
        this.noOfCheques = noOfCheques;
    }
}
