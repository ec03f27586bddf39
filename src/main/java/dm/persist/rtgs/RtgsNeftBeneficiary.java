/*
 * Extends the RTGS/NEFT beneficiary base with status and type codes, plus many extra fields for
 * descriptions, debit-account details, sender details, taxes and serial numbers, each with a plain
 * getter and setter. It implements ISupportLookup from base-class values. The lookup code is the
 * beneficiary name and the description is the account type. Two extra columns, account number and
 * address, are paired by position with their localized headers.
 */
package dm.persist.rtgs;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import java.sql.Date;

import javax.sql.RowSet;

public class RtgsNeftBeneficiary extends RtgsNeftBeneficiaryBase implements ISupportLookup {
    /**
     * The single-letter process status codes are E, A, P and F, for entry, authorized, processed
     * and failed.
     */
    public static final String PROCESS_STATUS_ENTRY = "E";

    public static final String PROCESS_STATUS_AUTHORIZED = "A";

    public static final String PROCESS_STATUS_PROCESSED = "P";

    public static final String PROCESS_STATUS_FAILED = "F";

    /**
     * Two-letter transaction type codes. The TRANSACTION_TYPE_ constants below hold the full names
     * for the same two types.
     */
    public static final String TRANS_TYPE_RTGS = "RT";

    public static final String TRANS_TYPE_NEFT = "NE";

    public static final String TRANSACTION_TYPE_RTGS = "RTGS";

    public static final String TRANSACTION_TYPE_NEFT = "NEFT";

    public static final String RTGS_RECON_CODE = "RTGSRECONCODE";

    /**
     * "Y" and "N" flag values under the RTGS_NEFT_ names.
     */
    public static final String RTGS_NEFT_SELECTED = "Y";

    public static final String RTGS_NEFT_NOT_PROCESSED = "N";

    /**
     * Set through setModifyMode, whose parameter is named disableFields. The value is stored as
     * given.
     */
    private boolean modifyMode;

    private String userId;

    private long drAcctIsn;

    private String prodType;

    private String currencyCode;

    /**
     * Booleans and numeric fields default to false and 0 until set.
     */
    private boolean combineDrCharges;

    private long instrumentNo;

    private String bankDesc;

    private String branchDesc;

    private String drBankDesc;

    private String drBranchDesc;

    private String drModuleDesc;

    private String drSchemeDesc;

    private String drAcctNoDesc;

    private String bnfcryBankDesc;

    private String bnfcryBranchDesc;

    /**
     * These sender fields belong to this bean's own state. Base-class values are read through the
     * inherited getters.
     */
    private String senderIfsc;

    private long senderAcctNo;

    private String senderName;

    private long lastSerialNo;

    private long remoteBranchCode;

    private String officerId;

    private boolean rtgsNeft;

    private int actionFlag;

    /**
     * The service tax and cess are doubles, each 0.0 unless set.
     */
    private double serviceTax;

    private double cess;

    /**
     * Fully qualified here, but it is the same java.sql.Date type as the import.
     */
    private java.sql.Date currentDate;

    private long timeVaryingSerialno;

    private long timeVaryingSerialNoDr;

    /**
     * The field is named timeVaryingBatchNo2, but it backs getTimeVaryingBatchNo and
     * setTimeVaryingBatchNo, so the bean property is timeVaryingBatchNo.
     */
    private long timeVaryingBatchNo2;

    private String city;

    private String ifscBankDesc;

    private String ifscBranchDesc;

    public RtgsNeftBeneficiary() {
        super();
    }

    public RtgsNeftBeneficiary(RowSet rs) {
        super(rs);
    }

    public boolean isModifyMode() {
        return modifyMode;
    }

    public void setModifyMode(boolean disableFields) {
        this.modifyMode = disableFields;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getDrAcctIsn() {
        return drAcctIsn;
    }

    public void setDrAcctIsn(long drAcctIsn) {
        this.drAcctIsn = drAcctIsn;
    }

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public boolean isCombineDrCharges() {
        return combineDrCharges;
    }

    public void setCombineDrCharges(boolean combineDrCharges) {
        this.combineDrCharges = combineDrCharges;
    }

    public long getInstrumentNo() {
        return instrumentNo;
    }

    public void setInstrumentNo(long instrumentNo) {
        this.instrumentNo = instrumentNo;
    }

    public String getDrBankDesc() {
        return drBankDesc;
    }

    public void setDrBankDesc(String drBankDesc) {
        this.drBankDesc = drBankDesc;
    }

    public String getDrBranchDesc() {
        return drBranchDesc;
    }

    public void setDrBranchDesc(String drBranchDesc) {
        this.drBranchDesc = drBranchDesc;
    }

    public String getDrModuleDesc() {
        return drModuleDesc;
    }

    public void setDrModuleDesc(String drModuleDesc) {
        this.drModuleDesc = drModuleDesc;
    }

    public String getDrSchemeDesc() {
        return drSchemeDesc;
    }

    public void setDrSchemeDesc(String drSchemeDesc) {
        this.drSchemeDesc = drSchemeDesc;
    }

    public String getDrAcctNoDesc() {
        return drAcctNoDesc;
    }

    public void setDrAcctNoDesc(String drAcctNoDesc) {
        this.drAcctNoDesc = drAcctNoDesc;
    }

    public String getBankDesc() {
        return bankDesc;
    }

    public void setBankDesc(String bankDesc) {
        this.bankDesc = bankDesc;
    }

    public String getBranchDesc() {
        return branchDesc;
    }

    public void setBranchDesc(String branchDesc) {
        this.branchDesc = branchDesc;
    }

    public String getBnfcryBankDesc() {
        return bnfcryBankDesc;
    }

    public void setBnfcryBankDesc(String bnfcryBankDesc) {
        this.bnfcryBankDesc = bnfcryBankDesc;
    }

    public String getBnfcryBranchDesc() {
        return bnfcryBranchDesc;
    }

    public void setBnfcryBranchDesc(String bnfcryBranchDesc) {
        this.bnfcryBranchDesc = bnfcryBranchDesc;
    }

    public String getSenderIfsc() {
        return senderIfsc;
    }

    public void setSenderIfsc(String senderIfsc) {
        this.senderIfsc = senderIfsc;
    }

    public long getSenderAcctNo() {
        return senderAcctNo;
    }

    public void setSenderAcctNo(long senderAcctNo) {
        this.senderAcctNo = senderAcctNo;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getLookupCode() {
        // Comes from the base-class beneficiary name.
        return getBnfcryName();
    }

    public String getLookupDesc() {
        // Comes from the base-class beneficiary account type.
        return getBnfcryAcctType();
    }

    public String[] getAdditionalDataHeaders() {
        // Index 0 is the account number header and index 1 is the address header. They must line
        // up with getLookupAdditionalDisplay.
        String[] headers = new String[2];
        headers[0] = TextUtil.getLocalizedLabel("ben.acct.no");
        headers[1] = TextUtil.getLocalizedLabel("ben.address");
        return headers;
    }

    public Object[] getLookupAdditionalDisplay() {
        // Fills the same two positions as the headers, with the base-class account number and then
        // the address.
        Object[] display = new Object[2];
        display[0] = getBnfcryAcctNo();
        display[1] = getBenefAddress();
        return display;
    }

    public long getLastSerialNo() {
        return lastSerialNo;
    }

    public void setLastSerialNo(long lastSerialNo) {
        this.lastSerialNo = lastSerialNo;
    }

    public long getRemoteBranchCode() {
        return remoteBranchCode;
    }

    public void setRemoteBranchCode(long remoteBaranchCode) {
        // The argument is stored as the remote branch code as given.
        this.remoteBranchCode = remoteBaranchCode;
    }

    public String getOfficerId() {
        return officerId;
    }

    public void setOfficerId(String officerId) {
        this.officerId = officerId;
    }

    public boolean isRtgsNeft() {
        return rtgsNeft;
    }

    public void setRtgsNeft(boolean rtgsNeft) {
        this.rtgsNeft = rtgsNeft;
    }

    public int getActionFlag() {
        return actionFlag;
    }

    public void setActionFlag(int actionFlag) {
        this.actionFlag = actionFlag;
    }

    public double getServiceTax() {
        return serviceTax;
    }

    public void setServiceTax(double serviceTax) {
        this.serviceTax = serviceTax;
    }

    public double getCess() {
        return cess;
    }

    public void setCess(double cess) {
        this.cess = cess;
    }

    public java.sql.Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(java.sql.Date currentDate) {
        this.currentDate = currentDate;
    }

    public long getTimeVaryingSerialno() {
        return timeVaryingSerialno;
    }

    public void setTimeVaryingSerialno(long timeVaryingSerialno) {
        this.timeVaryingSerialno = timeVaryingSerialno;
    }

    public long getTimeVaryingSerialNoDr() {
        return timeVaryingSerialNoDr;
    }

    public void setTimeVaryingSerialNoDr(long timeVaryingSerialNoDr) {
        this.timeVaryingSerialNoDr = timeVaryingSerialNoDr;
    }

    public long getTimeVaryingBatchNo() {
        return timeVaryingBatchNo2;
    }

    public void setTimeVaryingBatchNo(long timeVaryingBatchNo) {
        // Writes to the timeVaryingBatchNo2 field.
        this.timeVaryingBatchNo2 = timeVaryingBatchNo;
    }

    /** @return the city */
    public String getCity() {
        return city;
    }

    /** @param city
     *            the city to set */
    public void setCity(String city) {
        this.city = city;
    }

    /** @return the ifscBankDesc */
    public String getIfscBankDesc() {
        return ifscBankDesc;
    }

    /** @param ifscBankDesc
     *            the ifscBankDesc to set */
    public void setIfscBankDesc(String ifscBankDesc) {
        this.ifscBankDesc = ifscBankDesc;
    }

    /** @return the ifscBranchDesc */
    public String getIfscBranchDesc() {
        return ifscBranchDesc;
    }

    /** @param ifscBranchDesc
     *            the ifscBranchDesc to set */
    public void setIfscBranchDesc(String ifscBranchDesc) {
        this.ifscBranchDesc = ifscBranchDesc;
    }

}
