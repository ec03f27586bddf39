/*
 * Maps rows of the ECSFILEHIST table onto a bean of typed fields for the DMPersist layer. A static
 * block fills one shared registry that ties each logical property name to its database column and
 * to the name of the getter that reads it. The lookup methods answer every question about table
 * name, key fields, columns, modifiability and getters from that registry. getReverseMapping
 * inverts the registry once, on first call, into a column-to-property map shared by all instances.
 * The remaining members are plain accessors holding one row's values, and the class is abstract,
 * so only a subclass can be instantiated.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Subclasses inherit both the static column registry and the per-row fields, so every subclass
 * reports the same table and the same column mapping.
 */
public abstract  class EcsFileHistoryBase extends DMPersist {
    public EcsFileHistoryBase() {
        super();
    }

    /**
     * Hands the RowSet straight to the DMPersist constructor; this class does no reading of its
     * own here.
     */
    public EcsFileHistoryBase(RowSet rs) {
		super( rs );
	}

	/**
	 * Shared by all instances and filled once by the static block: key is the PROP_ logical name,
	 * value is the DbFieldMap entry with column and getter name. Every lookup method below casts
	 * what it gets back to DbFieldMap, so only DbFieldMap values may be stored here.
	 */
	private static DmHashArray map = new DmHashArray();
    /**
     * Built lazily by getReverseMapping; volatile so a thread that sees a non-null value also sees
     * the fully filled map that was assigned to it.
     */
    private static volatile HashMap reverseMapping = null;

    /**
     * Returned by getTableName.
     */
    public static final String TABLE_NAME = "ECSFILEHIST";

    /**
     * Logical property names; each one is a key in the registry and the name callers pass to
     * getDbColumnFor, isModifiable and getGetterMethodFor.
     */
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_TXN_CODE = "TxnCode";
    public static final String PROP_TRANSACTION_INDICATOR = "TransactionIndicator";
    public static final String PROP_AMOUNT = "Amount";
    public static final String PROP_ITEM_SEQUENCE_NO = "ItemSequenceNo";
    public static final String PROP_REFERENCE_NO = "ReferenceNo";
    public static final String PROP_USER_CODE = "UserCode";
    public static final String PROP_USER_NAME = "UserName";
    public static final String PROP_SPONSOR_BANK = "SponsorBank";
    public static final String PROP_SPONSOR_BRANCH = "SponsorBranch";
    public static final String PROP_CITY_CODE = "CityCode";
    public static final String PROP_LEDGER_CODE = "LedgerCode";
    public static final String PROP_TRANSACTION_DATE = "TransactionDate";
    public static final String PROP_USER_ID = "UserId";
    public static final String PROP_OFFICER_ID = "OfficerId";
    public static final String PROP_ENTERED_TIME = "EnteredTime";
    public static final String PROP_AUTHORISE_FLAG = "AuthoriseFlag";
    public static final String PROP_REPORTING_DATE = "ReportingDate";
    public static final String PROP_MEMBER_BANK = "MemberBank";
    public static final String PROP_MEMBER_BRANCH = "MemberBranch";
    public static final String PROP_ACC_NAME = "AccName";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_REASON_CODE = "ReasonCode";
    public static final String PROP_CLEARING_TYPE = "ClearingType";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_CURRENT_BATCH_NO = "CurrentBatchNo";
    public static final String PROP_REMOTE_BATCH_NO = "RemoteBatchNo";
    public static final String PROP_CHARGES_APPLIED = "ChargesApplied";
    public static final String PROP_PROCESS_CHARGES = "ProcessCharges";
    /**
     * The key text "EcsProcessBatcHno" must match the getter name registered for it below and the
     * accessor getEcsProcessBatcHno, even though the backing field is spelled ecsProcessBatchNo.
     */
    public static final String PROP_ECS_PROCESS_BATC_HNO = "EcsProcessBatcHno";
    public static final String PROP_ADHAR = "Adhar";
    public static final String PROP_PROCESS_NO = "ProcessNo";
    public static final String PROP_DESTINATION_BANK_IIN = "DestinationBankIin";
    public static final String PROP_BENEFICIARY_ACCOUNT_NO = "BeneficiaryAccountNo";
    public static final String PROP_SPONSOR_BANK_IIN = "SponsorBankIin";
    public static final String PROP_USER_NO = "UserNo";
    public static final String PROP_TRANSACTION_REFERENCE = "TransactionReference";
    public static final String PROP_PRODUCT_TYPE = "ProductType";
    public static final String PROP_BENEFICIARY_ADHAR_NO = "BeneficiaryAdharNo";
    public static final String PROP_UMRN = "Umrn";
    public static final String PROP_CHANGE_SERIAL_NO = "ChangeSerialNo";
    public static final String PROP_SERIAL_NO = "SerialNo";

    
    /**
     * No key fields are listed, so getPrimaryKeyFields hands back a zero-length array.
     */
    private static final String[] primaryKeyFields = new String[]{
    };

    /**
     * One field per registered property; a row's values live here and are read through the getters
     * named in the registry.
     */
    private String module;
    private String scheme;
    private String acctNo;
    /**
     * Numeric columns are held in primitives, so a field never set holds 0, not null.
     */
    private int txnCode;
    private String transactionIndicator;
    private double amount;
    private long itemSequenceNo;
    private String referenceNo;
    private String userCode;
    private String userName;
    private String sponsorBank;
    private String sponsorBranch;
    private String cityCode;
    private int ledgerCode;
    /**
     * java.sql.Date for date-only columns, while enteredTime below uses Timestamp to keep the time
     * of day.
     */
    private Date transactionDate;
    private String userId;
    private String officerId;
    private Timestamp enteredTime;
    private String authoriseFlag;
    private Date reportingDate;
    private String memberBank;
    private String memberBranch;
    private String accName;
    private long acctIsn;
    private String reasonCode;
    private String clearingType;
    private String bank;
    private String branch;
    private long currentBatchNo;
    private long remoteBatchNo;
    private String chargesApplied;
    private String processCharges;
    private long ecsProcessBatchNo;
    private String adhar;
    private long processNo;
    private String destinationBankIin;
    private String beneficiaryAccountNo;
    private String sponsorBankIin;
    private String userNo;
    private String transactionReference;
    private String productType;
    private long beneficiaryAdharNo;
    private String umrn;
    private int changeSerialNo;
    private int serialNo;


    static {
        // Each entry takes the logical name, the database column, the getter's method name as a
        // string, and a flag that is true for every entry here; renaming a getter without changing
        // its string here leaves the registry pointing at a method that no longer exists.
        map.put(PROP_MODULE, new DbFieldMap(PROP_MODULE,"MODULE","getModule",true));
        map.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME,"SCHEME","getScheme",true));
        // Column names need not echo the property: AcctNo is stored in ACCOUNTNO, so callers must
        // go through getDbColumnFor rather than build column names themselves.
        map.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO,"ACCOUNTNO","getAcctNo",true));
        map.put(PROP_TXN_CODE, new DbFieldMap(PROP_TXN_CODE,"TXNCODE","getTxnCode",true));
        map.put(PROP_TRANSACTION_INDICATOR, new DbFieldMap(PROP_TRANSACTION_INDICATOR,"TXNINDICATOR","getTransactionIndicator",true));
        map.put(PROP_AMOUNT, new DbFieldMap(PROP_AMOUNT,"AMOUNT","getAmount",true));
        map.put(PROP_ITEM_SEQUENCE_NO, new DbFieldMap(PROP_ITEM_SEQUENCE_NO,"ITEMSEQUENCENO","getItemSequenceNo",true));
        map.put(PROP_REFERENCE_NO, new DbFieldMap(PROP_REFERENCE_NO,"REFERENCENO","getReferenceNo",true));
        map.put(PROP_USER_CODE, new DbFieldMap(PROP_USER_CODE,"USERCODE","getUserCode",true));
        map.put(PROP_USER_NAME, new DbFieldMap(PROP_USER_NAME,"USERNAME","getUserName",true));
        map.put(PROP_SPONSOR_BANK, new DbFieldMap(PROP_SPONSOR_BANK,"SPONSORBANK","getSponsorBank",true));
        map.put(PROP_SPONSOR_BRANCH, new DbFieldMap(PROP_SPONSOR_BRANCH,"SPONSORBRANCH","getSponsorBranch",true));
        map.put(PROP_CITY_CODE, new DbFieldMap(PROP_CITY_CODE,"CITYCODE","getCityCode",true));
        map.put(PROP_LEDGER_CODE, new DbFieldMap(PROP_LEDGER_CODE,"LEDGERCODE","getLedgerCode",true));
        // TransactionDate maps to the shorter column TXNDATE.
        map.put(PROP_TRANSACTION_DATE, new DbFieldMap(PROP_TRANSACTION_DATE,"TXNDATE","getTransactionDate",true));
        map.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID,"USERID","getUserId",true));
        map.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID,"OFFICERID","getOfficerId",true));
        map.put(PROP_ENTERED_TIME, new DbFieldMap(PROP_ENTERED_TIME,"ENTEREDTIME","getEnteredTime",true));
        map.put(PROP_AUTHORISE_FLAG, new DbFieldMap(PROP_AUTHORISE_FLAG,"AUTHORISEFLAG","getAuthoriseFlag",true));
        map.put(PROP_REPORTING_DATE, new DbFieldMap(PROP_REPORTING_DATE,"REPORTINGDATE","getReportingDate",true));
        map.put(PROP_MEMBER_BANK, new DbFieldMap(PROP_MEMBER_BANK,"MEMBERBANK","getMemberBank",true));
        map.put(PROP_MEMBER_BRANCH, new DbFieldMap(PROP_MEMBER_BRANCH,"MEMBERBRANCH","getMemberBranch",true));
        map.put(PROP_ACC_NAME, new DbFieldMap(PROP_ACC_NAME,"ACCNAME","getAccName",true));
        map.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN,"ACCOUNTISN","getAcctIsn",true));
        map.put(PROP_REASON_CODE, new DbFieldMap(PROP_REASON_CODE,"REASONCODE","getReasonCode",true));
        map.put(PROP_CLEARING_TYPE, new DbFieldMap(PROP_CLEARING_TYPE,"CLEARINGTYPE","getClearingType",true));
        map.put(PROP_BANK, new DbFieldMap(PROP_BANK,"BANK","getBank",true));
        map.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",true));
        // CurrentBatchNo maps to CURRBATCHNO.
        map.put(PROP_CURRENT_BATCH_NO, new DbFieldMap(PROP_CURRENT_BATCH_NO,"CURRBATCHNO","getCurrentBatchNo",true));
        map.put(PROP_REMOTE_BATCH_NO, new DbFieldMap(PROP_REMOTE_BATCH_NO,"REMOTEBATCHNO","getRemoteBatchNo",true));
        map.put(PROP_CHARGES_APPLIED, new DbFieldMap(PROP_CHARGES_APPLIED,"CHARGESAPPLIED","getChargesApplied",true));
        map.put(PROP_PROCESS_CHARGES, new DbFieldMap(PROP_PROCESS_CHARGES,"PROCESSCHARGES","getProcessCharges",true));
        map.put(PROP_ECS_PROCESS_BATC_HNO, new DbFieldMap(PROP_ECS_PROCESS_BATC_HNO,"ECSPROCESSBATCHNO","getEcsProcessBatcHno",true));
        map.put(PROP_ADHAR, new DbFieldMap(PROP_ADHAR,"ADHAR","getAdhar",true));
        map.put(PROP_PROCESS_NO, new DbFieldMap(PROP_PROCESS_NO,"PROCESSNO","getProcessNo",true));
        map.put(PROP_DESTINATION_BANK_IIN, new DbFieldMap(PROP_DESTINATION_BANK_IIN,"DESTBANKIIN","getDestinationBankIin",true));
        map.put(PROP_BENEFICIARY_ACCOUNT_NO, new DbFieldMap(PROP_BENEFICIARY_ACCOUNT_NO,"BENEFACCTNO","getBeneficiaryAccountNo",true));
        // SponsorBankIin is stored in the column SPONCBANKIIN, spelled as it stands.
        map.put(PROP_SPONSOR_BANK_IIN, new DbFieldMap(PROP_SPONSOR_BANK_IIN,"SPONCBANKIIN","getSponsorBankIin",true));
        map.put(PROP_USER_NO, new DbFieldMap(PROP_USER_NO,"USERNO","getUserNo",true));
        map.put(PROP_TRANSACTION_REFERENCE, new DbFieldMap(PROP_TRANSACTION_REFERENCE,"TRANSREFERENCE","getTransactionReference",true));
        map.put(PROP_PRODUCT_TYPE, new DbFieldMap(PROP_PRODUCT_TYPE,"PRODUCTTYPE","getProductType",true));
        map.put(PROP_BENEFICIARY_ADHAR_NO, new DbFieldMap(PROP_BENEFICIARY_ADHAR_NO,"BENEFADHARNO","getBeneficiaryAdharNo",true));
        map.put(PROP_UMRN, new DbFieldMap(PROP_UMRN,"UMRN","getUmrn",true));
        map.put(PROP_CHANGE_SERIAL_NO, new DbFieldMap(PROP_CHANGE_SERIAL_NO,"CHANGESRNO","getChangeSerialNo",true));
        // The last registration; because getReverseMapping is keyed by column, two entries sharing
        // a column would leave only the later property in that map.
        map.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO,"SRNO","getSerialNo",true));
    }



    /**
     * Returns the same shared array on every call, and it holds no elements.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }


    /**
     * Property names come from the registry's ordered key list, so the array holds exactly the
     * properties registered in the static block, in the order that list reports.
     */
    public String[] getLogicalFields()  {
        return (String[])map.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Looks up the registry entry for a logical name and returns its column; for example
     * "ReasonCode" gives "REASONCODE". The name should be one of the PROP_ constants, since the
     * result of the lookup is used without a null check.
     */
    public String getDbColumnFor( String logicalColName ) {
        return ((DbFieldMap)map.get(logicalColName)).getDbColName();
    }

    /**
     * Reads the flag stored as the fourth constructor argument of the matching registry entry,
     * which is true for every property registered here.
     */
    public boolean isModifiable( String logicalColName ) {
      DbFieldMap dfm = ((DbFieldMap)map.get(logicalColName));
      return dfm.isModifiable();
    }

    /**
     * Despite the parameter name, the argument is a logical property name; "Umrn" yields the
     * string "getUmrn".
     */
    public String getGetterMethodFor( String getterColName ) {
        return ((DbFieldMap)map.get(getterColName)).getGetterMethodName();
    }

    /**
     * Inverts the registry into column name to property name, built on the first call and reused
     * afterwards.
     */
    public HashMap getReverseMapping() {
        String[] lf = getLogicalFields();
        // Guards the case where the logical field list comes back null; the cached map is then
        // neither built nor returned.
        if ( lf == null ) return null;
        // Two threads can both see null and each build a map; both hold identical contents, so
        // whichever assignment lands last wins without changing the result.
        if ( reverseMapping == null ) {
            // This local map shadows the static registry of the same name for the rest of the
            // method; getDbColumnFor still reads the static one. Sizing it to the field count
            // avoids rehashing while filling.
            HashMap map = new HashMap(lf.length);
            for ( int i=0; i<lf.length; i++ ) {
                String lfn = lf[i];
                String dbn = getDbColumnFor( lfn );
                // Keyed by column, so "ACCOUNTNO" maps back to "AcctNo"; the registry's direction
                // is reversed here.
                map.put( dbn, lfn );
            }
            // Assigned only after the loop has filled the map, so other threads reading the
            // volatile field never see a partly filled map.
            reverseMapping = map;
        }
        return reverseMapping;
    }

    /**
     * Getter names in this section must stay as registered in the static block, since the registry
     * refers to them by string.
     */
    public String getModule() {
        return module;
    }

    public void setModule(String value) {
        this.module = value;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String value) {
        this.scheme = value;
    }

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String value) {
        this.acctNo = value;
    }

    public int getTxnCode() {
        return txnCode;
    }

    public void setTxnCode(int value) {
        this.txnCode = value;
    }

    public String getTransactionIndicator() {
        return transactionIndicator;
    }

    public void setTransactionIndicator(String value) {
        this.transactionIndicator = value;
    }

    /**
     * Amount is held as a double, so values are binary floating point rather than exact decimals.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double value) {
        this.amount = value;
    }

    public long getItemSequenceNo() {
        return itemSequenceNo;
    }

    public void setItemSequenceNo(long value) {
        this.itemSequenceNo = value;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String value) {
        this.referenceNo = value;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String value) {
        this.userCode = value;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    public String getSponsorBank() {
        return sponsorBank;
    }

    public void setSponsorBank(String value) {
        this.sponsorBank = value;
    }

    public String getSponsorBranch() {
        return sponsorBranch;
    }

    public void setSponsorBranch(String value) {
        this.sponsorBranch = value;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String value) {
        this.cityCode = value;
    }

    public int getLedgerCode() {
        return ledgerCode;
    }

    public void setLedgerCode(int value) {
        this.ledgerCode = value;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(Date value) {
        this.transactionDate = value;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

    public String getOfficerId() {
        return officerId;
    }

    public void setOfficerId(String value) {
        this.officerId = value;
    }

    /**
     * Returns the stored Timestamp reference itself; Timestamp is mutable, so a caller changing it
     * changes this row's value.
     */
    public Timestamp getEnteredTime() {
        return enteredTime;
    }

    public void setEnteredTime(Timestamp value) {
        this.enteredTime = value;
    }

    public String getAuthoriseFlag() {
        return authoriseFlag;
    }

    public void setAuthoriseFlag(String value) {
        this.authoriseFlag = value;
    }

    public Date getReportingDate() {
        return reportingDate;
    }

    public void setReportingDate(Date value) {
        this.reportingDate = value;
    }

    public String getMemberBank() {
        return memberBank;
    }

    public void setMemberBank(String value) {
        this.memberBank = value;
    }

    public String getMemberBranch() {
        return memberBranch;
    }

    public void setMemberBranch(String value) {
        this.memberBranch = value;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String value) {
        this.accName = value;
    }

    /**
     * Both long account fields default to 0 when no value is set.
     */
    public long getAcctIsn() {
        return acctIsn;
    }

    public void setAcctIsn(long value) {
        this.acctIsn = value;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String value) {
        this.reasonCode = value;
    }

    public String getClearingType() {
        return clearingType;
    }

    public void setClearingType(String value) {
        this.clearingType = value;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String value) {
        this.bank = value;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String value) {
        this.branch = value;
    }

    public long getCurrentBatchNo() {
        return currentBatchNo;
    }

    public void setCurrentBatchNo(long value) {
        this.currentBatchNo = value;
    }

    public long getRemoteBatchNo() {
        return remoteBatchNo;
    }

    public void setRemoteBatchNo(long value) {
        this.remoteBatchNo = value;
    }

    public String getChargesApplied() {
        return chargesApplied;
    }

    public void setChargesApplied(String value) {
        this.chargesApplied = value;
    }

    public String getProcessCharges() {
        return processCharges;
    }

    public void setProcessCharges(String value) {
        this.processCharges = value;
    }

    /**
     * Returns ecsProcessBatchNo; the accessor name keeps the spelling used by the registry key and
     * getter string so the registry can find it.
     */
    public long getEcsProcessBatcHno() {
        return ecsProcessBatchNo;
    }

    /**
     * Writes ecsProcessBatchNo, the field read by getEcsProcessBatcHno.
     */
    public void setEcsProcessBatcHno(long value) {
        this.ecsProcessBatchNo = value;
    }

    public String getAdhar() {
        return adhar;
    }

    public void setAdhar(String value) {
        this.adhar = value;
    }

    public long getProcessNo() {
        return processNo;
    }

    public void setProcessNo(long value) {
        this.processNo = value;
    }

    public String getDestinationBankIin() {
        return destinationBankIin;
    }

    public void setDestinationBankIin(String value) {
        this.destinationBankIin = value;
    }

    public String getBeneficiaryAccountNo() {
        return beneficiaryAccountNo;
    }

    public void setBeneficiaryAccountNo(String value) {
        this.beneficiaryAccountNo = value;
    }

    public String getSponsorBankIin() {
        return sponsorBankIin;
    }

    public void setSponsorBankIin(String value) {
        this.sponsorBankIin = value;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String value) {
        this.userNo = value;
    }

    public String getTransactionReference() {
        return transactionReference;
    }

    public void setTransactionReference(String value) {
        this.transactionReference = value;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String value) {
        this.productType = value;
    }

    /**
     * Held as a long, so leading zeros in the number are not preserved and an unset value reads as
     * 0.
     */
    public long getBeneficiaryAdharNo() {
        return beneficiaryAdharNo;
    }

    public void setBeneficiaryAdharNo(long value) {
        this.beneficiaryAdharNo = value;
    }

    public String getUmrn() {
        return umrn;
    }

    public void setUmrn(String value) {
        this.umrn = value;
    }

    /**
     * Registered against the column CHANGESRNO; an unset value reads as 0.
     */
    public int getChangeSerialNo() {
        return changeSerialNo;
    }

    public void setChangeSerialNo(int value) {
        this.changeSerialNo = value;
    }

    /**
     * Registered against the column SRNO, separate from ChangeSerialNo above.
     */
    public int getSerialNo() {
        return serialNo;
    }

    /**
     * Plain assignment with no range check; any int, including 0 or negative, is stored as given.
     */
    public void setSerialNo(int value) {
        this.serialNo = value;
    }
}
