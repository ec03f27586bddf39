/*
 * Maps one row of CERTIFICATE_DETAILS onto a bean of twenty-seven fields, each with a getter and
 * setter. It describes the table to DMPersist through a static HashMap that gives, for each
 * logical property name, its column, getter name and modifiable flag. The table-description
 * methods answer from that map. The ISupportLookup methods expose the certificate number as the
 * lookup code and an empty description. Because the map is a plain HashMap, getLogicalFields
 * returns the names in an unspecified order. Rows are built either empty or from a RowSet.
 */
package dm.persist.accounts;

import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;
import dm.persist.common.ISupportLookup;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Concrete, so it can be created directly, and it also serves as a lookup item keyed by
 * certificate number.
 */
public class Certificate extends DMPersist implements ISupportLookup{

    /**
     * A plain HashMap: get on an unknown key returns null. Its iteration order, which
     * getLogicalFields exposes, is unspecified and need not follow the order of the puts.
     */
    private static HashMap fieldMappings = new HashMap();
    /**
     * The table name differs from the class name, so code that needs it should use this constant.
     */
    public static final String TABLE_NAME = "CERTIFICATE_DETAILS";
    
    /**
     * The constants from here through PROP_IS_DELETED are the keys of fieldMappings. The static
     * block uses the constants directly, so changing one changes both the key and the logical
     * name.
     */
    public static final String PROP_ORG_CODE = "OrgCode";
    public static final String PROP_SHARE_MEMBER_NUMBER = "ShareMemberNumber";
    public static final String PROP_APPLICATION_NUMBER = "ApplicationNumber";
    public static final String PROP_CERTIFICATE_NO = "CertificateNo";
    public static final String PROP_NO_OF_SHARES = "NoOfShares";
    public static final String PROP_SHARE_NO_FROM = "ShareNoFrom";
    public static final String PROP_SHARE_NO_TO = "ShareNoTo";
    public static final String PROP_SHARE_AMOUNT = "ShareAmount";
    public static final String PROP_TRANSFER_DATE = "TransferDate";
    public static final String PROP_TRANSFER_TO = "TransferTo";
    public static final String PROP_CANCELLED_DATE = "CancelledDate";
    public static final String PROP_AMOUNT_REPAID_DATE = "AmountRepaidDate";
    public static final String PROP_CERTIFICATE_STATUS = "CertificateStatus";
    public static final String PROP_TRANSACTION_TYPE = "TransactionType";
    public static final String PROP_AUTHORISE_REJECT = "AuthoriseReject";
    public static final String PROP_REMARKS = "Remarks";
    public static final String PROP_DATE_OF_ALLOTMENT = "DateOfAllotment";
    public static final String PROP_TRANSACTION_DATE = "TransactionDate";
    public static final String PROP_DUPLICATE_OF = "DuplicateOf";
    public static final String PROP_SHARE_CLASS = "ShareClass";
    public static final String PROP_DIV_CALCULATED_FLAG = "DivCalculatedFlag";
    public static final String PROP_CERTIFICATE_DATE = "CertificateDate";
    public static final String PROP_CONVERTED = "Converted";
    public static final String PROP_PRINTED = "Printed";
    public static final String PROP_ENTRY_USER = "EntryUser";
    public static final String PROP_OFFICER_USER = "OfficerUser";
    /**
     * This logical name starts with "is", its getter is isDeleted and its column is DELETED, so
     * none of the three can be derived from another.
     */
    public static final String PROP_IS_DELETED = "isDeleted";
    /**
     * This constant and the next are not keys in fieldMappings, so passing them to getDbColumnFor
     * or the other lookups finds no entry.
     */
    public static final String PROP_AUTHORISE_REJECT_STATUS = "A";
    public static final String PROP_USER = "SYS";


    /**
     * No primary-key properties are declared, so a zero-length array is returned.
     */
    private static final String[] primaryKeyFields = new String[]{};

    /**
     * Unset fields keep Java defaults: null for strings and dates, 0 for the numbers and false for
     * deleted.
     */
    private String orgCode;
    private String shareMemberNumber;
    private String applicationNumber;
    private String certificateNo;
    /**
     * The count is an int, so it is limited to the int range.
     */
    private int noOfShares;
    /**
     * The share-number range is kept as text, so comparing From and To as strings is lexical; "9"
     * sorts after "10".
     */
    private String shareNoFrom;
    private String shareNoTo;
    /**
     * As a double, a decimal amount is held as its nearest binary value rather than exactly.
     */
    private double shareAmount;
    private Date transferDate;
    private String transferTo;
    private Date cancelledDate;
    private Date amountRepaidDate;
    private String certificateStatus;
    private String transactionType;
    private String authoriseReject;
    private String remarks;
    private Date dateOfAllotment;
    private Date transactionDate;
    private String duplicateOf;
    private String shareClass;
    /**
     * Held as an int; nothing in this class limits its values.
     */
    private int divCalculatedFlag;
    private Date certificateDate;
    private String converted;
    private int printed; 
    private String entryUser;
    private String officerUser;
    /**
     * A primitive boolean, so a row that was never set reads as not deleted.
     */
    private boolean deleted;

    static {
        // Twenty-seven entries, one per field, each with the logical name, column, getter name and
        // a modifiable flag that is true for every entry.
        fieldMappings.put(PROP_ORG_CODE, new DbFieldMap(PROP_ORG_CODE, "ORGCODE", "getOrgCode",true));
        fieldMappings.put(PROP_SHARE_MEMBER_NUMBER, new DbFieldMap(PROP_SHARE_MEMBER_NUMBER, "SHARE_MEMBER_NUMBER", "getShareMemberNumber",true));
        fieldMappings.put(PROP_APPLICATION_NUMBER, new DbFieldMap(PROP_APPLICATION_NUMBER, "APPLICATION_NUMBER", "getApplicationNumber",true));
        fieldMappings.put(PROP_CERTIFICATE_NO, new DbFieldMap(PROP_CERTIFICATE_NO, "CERTIFICATE_NO", "getCertificateNo",true));
        fieldMappings.put(PROP_NO_OF_SHARES, new DbFieldMap(PROP_NO_OF_SHARES, "NO_OF_SHARES", "getNoOfShares",true));
        fieldMappings.put(PROP_SHARE_NO_FROM, new DbFieldMap(PROP_SHARE_NO_FROM, "SHARE_NO_FROM", "getShareNoFrom",true));
        fieldMappings.put(PROP_SHARE_NO_TO, new DbFieldMap(PROP_SHARE_NO_TO, "SHARE_NO_TO", "getShareNoTo",true));
        fieldMappings.put(PROP_SHARE_AMOUNT, new DbFieldMap(PROP_SHARE_AMOUNT, "SHARE_AMOUNT", "getShareAmount",true));
        fieldMappings.put(PROP_TRANSFER_DATE, new DbFieldMap(PROP_TRANSFER_DATE, "TRANSFER_DATE", "getTransferDate",true));
        fieldMappings.put(PROP_TRANSFER_TO, new DbFieldMap(PROP_TRANSFER_TO, "TRANSFER_TO", "getTransferTo",true));
        fieldMappings.put(PROP_CANCELLED_DATE, new DbFieldMap(PROP_CANCELLED_DATE, "CANCELLED_DATE", "getCancelledDate",true));
        fieldMappings.put(PROP_AMOUNT_REPAID_DATE, new DbFieldMap(PROP_AMOUNT_REPAID_DATE, "AMOUNT_REPAID_DATE", "getAmountRepaidDate",true));
        fieldMappings.put(PROP_CERTIFICATE_STATUS, new DbFieldMap(PROP_CERTIFICATE_STATUS, "CERTIFICATE_STATUS", "getCertificateStatus",true));
        fieldMappings.put(PROP_TRANSACTION_TYPE, new DbFieldMap(PROP_TRANSACTION_TYPE, "TRANSACTION_TYPE", "getTransactionType",true));
        fieldMappings.put(PROP_AUTHORISE_REJECT, new DbFieldMap(PROP_AUTHORISE_REJECT, "AUTHORISE_REJECT", "getAuthoriseReject",true));
        fieldMappings.put(PROP_REMARKS, new DbFieldMap(PROP_REMARKS, "REMARKS", "getRemarks",true));
        fieldMappings.put(PROP_DATE_OF_ALLOTMENT, new DbFieldMap(PROP_DATE_OF_ALLOTMENT, "DATE_OF_ALLOTMENT", "getDateOfAllotment",true));
        fieldMappings.put(PROP_TRANSACTION_DATE, new DbFieldMap(PROP_TRANSACTION_DATE, "TRANSACTION_DATE", "getTransactionDate",true));
        fieldMappings.put(PROP_DUPLICATE_OF, new DbFieldMap(PROP_DUPLICATE_OF, "DUPLICATE_OF", "getDuplicateOf",true));
        fieldMappings.put(PROP_SHARE_CLASS, new DbFieldMap(PROP_SHARE_CLASS, "SHARE_CLASS", "getShareClass",true));
        fieldMappings.put(PROP_DIV_CALCULATED_FLAG, new DbFieldMap(PROP_DIV_CALCULATED_FLAG, "DIV_CALCULATED_FLAG", "getDivCalculatedFlag",true));
        fieldMappings.put(PROP_CERTIFICATE_DATE, new DbFieldMap(PROP_CERTIFICATE_DATE, "CERTIFICATE_DATE", "getCertificateDate",true));
        fieldMappings.put(PROP_CONVERTED, new DbFieldMap(PROP_CONVERTED, "CONVERTED", "getConverted",true));
        // The getter stored for Printed returns an int, as it does for DivCalculatedFlag.
        fieldMappings.put(PROP_PRINTED, new DbFieldMap(PROP_PRINTED, "PRINTED", "getPrinted",true));
        fieldMappings.put(PROP_ENTRY_USER, new DbFieldMap(PROP_ENTRY_USER, "ENTRY_USER", "getEntryUser",true));
        fieldMappings.put(PROP_OFFICER_USER, new DbFieldMap(PROP_OFFICER_USER, "OFFICER_USER", "getOfficerUser",true));
        // The getter recorded here is isDeleted, not a get method, so any code that calls getters
        // by the recorded name must use this string as it stands.
        fieldMappings.put(PROP_IS_DELETED, new DbFieldMap(PROP_IS_DELETED, "DELETED", "isDeleted",true));
    }


    /**
     * Leaves every field at its default; see the field declarations.
     */
    public Certificate() {
        //Nothing to do here
    }

    /**
     * Passes the row set to the DMPersist constructor; no field is set in this class from it.
     */
    public Certificate(RowSet pRowSet) {
        super(pRowSet);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * The set is copied into a String array, so callers may change the array without affecting the
     * mapping. The order can vary with the map's internal layout.
     */
    public String[] getLogicalFields() {
         return (String[]) fieldMappings.keySet().toArray(new String[0]);
    }

    /**
     * Returns the column, e.g. "CertificateNo" gives "CERTIFICATE_NO". For a name that is not a
     * key, get returns null and the call throws NullPointerException.
     */
    public String getDbColumnFor(String pLogicalFieldName) {
        return ((DbFieldMap) fieldMappings.get(pLogicalFieldName)).getDbColName();
    }

    /**
     * True for all twenty-seven known properties; an unknown name throws as in getDbColumnFor.
     */
    public boolean isModifiable(String pLogicalFieldName) {
        return ((DbFieldMap) fieldMappings.get(pLogicalFieldName)).isModifiable();
    }

    /**
     * For example "ShareClass" gives "getShareClass", while "isDeleted" gives "isDeleted".
     */
    public String getGetterMethodFor(String pLogicalFieldName) {
        return ((DbFieldMap) fieldMappings.get(pLogicalFieldName)).getGetterMethodName();
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getShareMemberNumber() {
        return shareMemberNumber;
    }

    public void setShareMemberNumber(String shareMemberNumber) {
        this.shareMemberNumber = shareMemberNumber;
    }

    public String getApplicationNumber() {
        return applicationNumber;
    }

    public void setApplicationNumber(String applicationNumber) {
        this.applicationNumber = applicationNumber;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public int getNoOfShares() {
        return noOfShares;
    }

    public void setNoOfShares(int noOfShares) {
        this.noOfShares = noOfShares;
    }

    public String getShareNoFrom() {
        return shareNoFrom;
    }

    public void setShareNoFrom(String shareNoFrom) {
        this.shareNoFrom = shareNoFrom;
    }

    public String getShareNoTo() {
        return shareNoTo;
    }

    public void setShareNoTo(String shareNoTo) {
        this.shareNoTo = shareNoTo;
    }

    public double getShareAmount() {
        return shareAmount;
    }

    /**
     * Any double is accepted; nothing here checks that the amount matches the number of shares.
     */
    public void setShareAmount(double shareAmount) {
        this.shareAmount = shareAmount;
    }

    public Date getTransferDate() {
        return transferDate;
    }

    /**
     * The caller's Date object is stored as is, as are the other date setters here, so later
     * changes to that object show through.
     */
    public void setTransferDate(Date transferDate) {
        this.transferDate = transferDate;
    }

    public String getTransferTo() {
        return transferTo;
    }

    public void setTransferTo(String transferTo) {
        this.transferTo = transferTo;
    }

    public Date getCancelledDate() {
        return cancelledDate;
    }

    public void setCancelledDate(Date cancelledDate) {
        this.cancelledDate = cancelledDate;
    }

    public Date getAmountRepaidDate() {
        return amountRepaidDate;
    }

    public void setAmountRepaidDate(Date amountRepaidDate) {
        this.amountRepaidDate = amountRepaidDate;
    }

    public String getCertificateStatus() {
        return certificateStatus;
    }

    public void setCertificateStatus(String certificateStatus) {
        this.certificateStatus = certificateStatus;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getAuthoriseReject() {
        return authoriseReject;
    }

    public void setAuthoriseReject(String authoriseReject) {
        this.authoriseReject = authoriseReject;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Date getDateOfAllotment() {
        return dateOfAllotment;
    }

    public void setDateOfAllotment(Date dateOfAllotment) {
        this.dateOfAllotment = dateOfAllotment;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getDuplicateOf() {
        return duplicateOf;
    }

    public void setDuplicateOf(String duplicateOf) {
        this.duplicateOf = duplicateOf;
    }

    public String getShareClass() {
        return shareClass;
    }

    public void setShareClass(String shareClass) {
        this.shareClass = shareClass;
    }

    public int getDivCalculatedFlag() {
        return divCalculatedFlag;
    }

    public void setDivCalculatedFlag(int divCalculatedFlag) {
        this.divCalculatedFlag = divCalculatedFlag;
    }

    public Date getCertificateDate() {
        return certificateDate;
    }

    public void setCertificateDate(Date certificateDate) {
        this.certificateDate = certificateDate;
    }

    public String getConverted() {
        return converted;
    }

    public void setConverted(String converted) {
        this.converted = converted;
    }

    public int getPrinted() {
        return printed;
    }

    /**
     * Any int is accepted; nothing here limits it to particular flag values.
     */
    public void setPrinted(int printed) {
        this.printed = printed;
    }

    public String getEntryUser() {
        return entryUser;
    }

    public void setEntryUser(String entryUser) {
        this.entryUser = entryUser;
    }

    public String getOfficerUser() {
        return officerUser;
    }

    public void setOfficerUser(String officerUser) {
        this.officerUser = officerUser;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * The setter is named setIsDeleted, while the getter is isDeleted and the field is deleted;
     * these three names do not follow one pattern.
     */
    public void setIsDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * The lookup code is the certificate number, so it is null until that number is set or loaded.
     */
    public String getLookupCode() {
        return getCertificateNo();
    }

    /**
     * Returns the same empty, non-null string for every certificate, whatever its fields hold.
     */
    public String getLookupDesc() {
        return "";
    }
}
