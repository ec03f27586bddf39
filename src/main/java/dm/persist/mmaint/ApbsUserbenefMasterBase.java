/*
 * Maps one APBSUSERBENEFMASTER row onto a bean in the same pattern as the user master. A static
 * table built at class load ties each logical property name to a column, a getter name and a flag,
 * and the lookup methods answer from it. getReverseMapping derives a column-to-property map from
 * that table on first call and keeps it for all instances. Row values sit in plain fields with
 * accessors, and this class computes nothing from them.
 */
package dm.persist.mmaint;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ApbsUserbenefMasterBase extends MaintainablePO {
    /**
     * Shared registry of the 24 properties; the key order from getOrderedKeyList decides both the
     * getLogicalFields order and the order in which the reverse map is filled.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Built lazily by getReverseMapping; being volatile, a thread that reads it as non-null also
     * sees every entry put into it before publication.
     */
    private static volatile HashMap reverseMapping = null;

    // Logical field name -> database column and getter
    static {
        // Each entry gives property name, column, the getter name as an unchecked string, and a
        // flag that is true for every entry here.
        fieldMap.put(ApbsUserbenefMaster.PROP_BANK, new DbFieldMap(ApbsUserbenefMaster.PROP_BANK, "BANK", "getBank", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_BRANCH, new DbFieldMap(ApbsUserbenefMaster.PROP_BRANCH, "BRANCH", "getBranch", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_USER_NO, new DbFieldMap(ApbsUserbenefMaster.PROP_USER_NO, "USERNO", "getUserNo", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_USER_NAME, new DbFieldMap(ApbsUserbenefMaster.PROP_USER_NAME, "USERNAME", "getUserName", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_USER_CREDIT_REF, new DbFieldMap(ApbsUserbenefMaster.PROP_USER_CREDIT_REF, "USERCREDITREF", "getUserCreditRef", true));
        // Columns do not always follow the property name: SerialNo is stored in SRNO, so ask
        // getDbColumnFor rather than upper-casing the name.
        fieldMap.put(ApbsUserbenefMaster.PROP_SERIAL_NO, new DbFieldMap(ApbsUserbenefMaster.PROP_SERIAL_NO, "SRNO", "getSerialNo", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_ADHAR_CARD_NO, new DbFieldMap(ApbsUserbenefMaster.PROP_ADHAR_CARD_NO, "ADHARCARDNO", "getAdharCardNo", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_MANDATE_DATE, new DbFieldMap(ApbsUserbenefMaster.PROP_MANDATE_DATE, "MANDATEDATE", "getMandateDate", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_MANDATE_AMOUNT, new DbFieldMap(ApbsUserbenefMaster.PROP_MANDATE_AMOUNT, "MANDATEAMOUNT", "getMandateAmount", true));
        // BeneficiaryBank and BeneficiaryBranch likewise use the shorter columns BENEFBANK and
        // BENEFBRANCH.
        fieldMap.put(ApbsUserbenefMaster.PROP_BENEFICIARY_BANK, new DbFieldMap(ApbsUserbenefMaster.PROP_BENEFICIARY_BANK, "BENEFBANK", "getBeneficiaryBank", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_BENEFICIARY_BRANCH, new DbFieldMap(ApbsUserbenefMaster.PROP_BENEFICIARY_BRANCH, "BENEFBRANCH", "getBeneficiaryBranch", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_BENEF_AC_TYPE, new DbFieldMap(ApbsUserbenefMaster.PROP_BENEF_AC_TYPE, "BENEFACTYPE", "getBenefAcType", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_BENEF_ACCOUNT_NO, new DbFieldMap(ApbsUserbenefMaster.PROP_BENEF_ACCOUNT_NO, "BENEFACCOUNTNO", "getBenefAccountNo", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_BENEF_ACCOUNT_NAME, new DbFieldMap(ApbsUserbenefMaster.PROP_BENEF_ACCOUNT_NAME, "BENEFACCOUNTNAME", "getBenefAccountName", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_MANDATE_CLOSE_DATE, new DbFieldMap(ApbsUserbenefMaster.PROP_MANDATE_CLOSE_DATE, "MANDATECLOSEDATE", "getMandateCloseDate", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_ORG_SR_NO, new DbFieldMap(ApbsUserbenefMaster.PROP_ORG_SR_NO, "ORGSRNO", "getOrgSrNo", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_STATUS, new DbFieldMap(ApbsUserbenefMaster.PROP_STATUS, "STATUS", "getStatus", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_CREATED_BY, new DbFieldMap(ApbsUserbenefMaster.PROP_CREATED_BY, "CREATEDBY", "getCreatedBy", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_DATE_CREATED, new DbFieldMap(ApbsUserbenefMaster.PROP_DATE_CREATED, "DATECREATED", "getDateCreated", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_IIN_NO, new DbFieldMap(ApbsUserbenefMaster.PROP_IIN_NO, "IINNO", "getIinNo", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_BENEF_BANK_IIN_NO, new DbFieldMap(ApbsUserbenefMaster.PROP_BENEF_BANK_IIN_NO, "BENEFBANKIINNO", "getBenefBankIinNo", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_OUTSTANDING_AMOUNT, new DbFieldMap(ApbsUserbenefMaster.PROP_OUTSTANDING_AMOUNT, "OUTSTANDINGAMOUNT", "getOutstandingAmount", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_OUTSTANDING_AS_ON_DATE, new DbFieldMap(ApbsUserbenefMaster.PROP_OUTSTANDING_AS_ON_DATE, "OUTSTANDINGASONDATE", "getOutstandingAsOnDate", true));
        fieldMap.put(ApbsUserbenefMaster.PROP_REPRESENT_OUTSTANDING, new DbFieldMap(ApbsUserbenefMaster.PROP_REPRESENT_OUTSTANDING, "REPRESENTOUTSTANDING", "getRepresentOutstanding", true));
    }

    public static final String TABLE_NAME = "APBSUSERBENEFMASTER";

    /**
     * Compile-time constant strings, so the static block above can read them through
     * ApbsUserbenefMaster even though they are declared after it.
     */
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_USER_NO = "UserNo";
    public static final String PROP_USER_NAME = "UserName";
    public static final String PROP_USER_CREDIT_REF = "UserCreditRef";
    public static final String PROP_SERIAL_NO = "SerialNo";
    public static final String PROP_ADHAR_CARD_NO = "AdharCardNo";
    public static final String PROP_MANDATE_DATE = "MandateDate";
    public static final String PROP_MANDATE_AMOUNT = "MandateAmount";
    public static final String PROP_BENEFICIARY_BANK = "BeneficiaryBank";
    public static final String PROP_BENEFICIARY_BRANCH = "BeneficiaryBranch";
    public static final String PROP_BENEF_AC_TYPE = "BenefAcType";
    public static final String PROP_BENEF_ACCOUNT_NO = "BenefAccountNo";
    public static final String PROP_BENEF_ACCOUNT_NAME = "BenefAccountName";
    public static final String PROP_MANDATE_CLOSE_DATE = "MandateCloseDate";
    public static final String PROP_ORG_SR_NO = "OrgSrNo";
    public static final String PROP_STATUS = "Status";
    public static final String PROP_CREATED_BY = "CreatedBy";
    public static final String PROP_DATE_CREATED = "DateCreated";
    public static final String PROP_IIN_NO = "IinNo";
    public static final String PROP_BENEF_BANK_IIN_NO = "BenefBankIinNo";
    public static final String PROP_OUTSTANDING_AMOUNT = "OutstandingAmount";
    public static final String PROP_OUTSTANDING_AS_ON_DATE = "OutstandingAsOnDate";
    public static final String PROP_REPRESENT_OUTSTANDING = "RepresentOutstanding";

    /**
     * Lists no names, so getPrimaryKeyFields returns a zero-length array, the same instance on
     * every call.
     */
    private static final String[] primaryKeyFields = new String[] {
    };

    /**
     * Row values, matched one to one with the 24 fieldMap entries through the getter names
     * registered there; unset longs and doubles read as 0, unset Strings and Dates as null.
     */
    private String  bank;
    private String  branch;
    private String  userNo;
    private String  userName;
    private String  userCreditRef;
    private long serialNo;
    private long adharCardNo;
    private Date mandateDate;
    private double mandateAmount;
    private String  beneficiaryBank;
    private String  beneficiaryBranch;
    private String  benefAcType;
    private String  benefAccountNo;
    private String  benefAccountName;
    private Date mandateCloseDate;
    private long orgSrNo;
    private String  status;
    private String  createdBy;
    private Date dateCreated;
    private String  iinNo;
    private String  benefBankIinNo;
    private double outstandingAmount;
    private Date outstandingAsOnDate;
    private String  representOutstanding;

    public ApbsUserbenefMasterBase() {
        super();
    }

    /**
     * Only forwards rs to MaintainablePO; nothing in this class reads it.
     */
    public ApbsUserbenefMasterBase(RowSet rs) {
        super(rs);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * One element per registered property, 24 here, in the key order fieldMap reports.
     */
    public String[] getLogicalFields() {
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * The argument must be a registered PROP_ value, as the entry fetched for it is used at once;
     * for example PROP_BENEF_AC_TYPE returns BENEFACTYPE.
     */
    public String getDbColumnFor(String logicalName) {
        return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
    }

    /**
     * Same precondition as getDbColumnFor; returns the flag held in the entry.
     */
    public boolean isModifiable(String logicalName) {
        return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
    }

    /**
     * Gives the registered getter name, for example getRepresentOutstanding for
     * PROP_REPRESENT_OUTSTANDING.
     */
    public String getGetterMethodFor(String logicalName) {
        return ((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
    }

    /**
     * Returns column name to property name, for example SRNO to SerialNo, undoing the renames in
     * the static block; the caller gets the shared map itself, not a copy.
     */
    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null)
            return null;

        // Tested on every call but built once: the map is completed in a local and published by a
        // single volatile write, and two threads that both find null each build an identical map,
        // the last write being kept.
        if (reverseMapping == null) {
            // Lazy load mapping
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalName = logicalFields[i];
                String dbCol = getDbColumnFor(logicalName);
                // All 24 column names differ, so the finished map has 24 entries; a shared column
                // would keep only the property reached last in key order.
                map.put(dbCol, logicalName);
            }
            reverseMapping = map;
        }

        return reverseMapping;
    }

    /**
     * Accessors store and return values exactly as given, with no checks or copies; a Date passed
     * to a setter is the same object its getter later returns.
     */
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

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCreditRef() {
        return userCreditRef;
    }

    public void setUserCreditRef(String userCreditRef) {
        this.userCreditRef = userCreditRef;
    }

    public long getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(long serialNo) {
        this.serialNo = serialNo;
    }

    public long getAdharCardNo() {
        return adharCardNo;
    }

    public void setAdharCardNo(long adharCardNo) {
        this.adharCardNo = adharCardNo;
    }

    public Date getMandateDate() {
        return mandateDate;
    }

    public void setMandateDate(Date mandateDate) {
        this.mandateDate = mandateDate;
    }

    public double getMandateAmount() {
        return mandateAmount;
    }

    public void setMandateAmount(double mandateAmount) {
        this.mandateAmount = mandateAmount;
    }

    public String getBeneficiaryBank() {
        return beneficiaryBank;
    }

    public void setBeneficiaryBank(String beneficiaryBank) {
        this.beneficiaryBank = beneficiaryBank;
    }

    public String getBeneficiaryBranch() {
        return beneficiaryBranch;
    }

    public void setBeneficiaryBranch(String beneficiaryBranch) {
        this.beneficiaryBranch = beneficiaryBranch;
    }

    public String getBenefAcType() {
        return benefAcType;
    }

    public void setBenefAcType(String benefAcType) {
        this.benefAcType = benefAcType;
    }

    public String getBenefAccountNo() {
        return benefAccountNo;
    }

    public void setBenefAccountNo(String benefAccountNo) {
        this.benefAccountNo = benefAccountNo;
    }

    public String getBenefAccountName() {
        return benefAccountName;
    }

    public void setBenefAccountName(String benefAccountName) {
        this.benefAccountName = benefAccountName;
    }

    public Date getMandateCloseDate() {
        return mandateCloseDate;
    }

    public void setMandateCloseDate(Date mandateCloseDate) {
        this.mandateCloseDate = mandateCloseDate;
    }

    public long getOrgSrNo() {
        return orgSrNo;
    }

    public void setOrgSrNo(long orgSrNo) {
        this.orgSrNo = orgSrNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getIinNo() {
        return iinNo;
    }

    public void setIinNo(String iinNo) {
        this.iinNo = iinNo;
    }

    public String getBenefBankIinNo() {
        return benefBankIinNo;
    }

    public void setBenefBankIinNo(String benefBankIinNo) {
        this.benefBankIinNo = benefBankIinNo;
    }

    /**
     * outstandingAmount and outstandingAsOnDate are set independently; nothing here keeps the date
     * in step with the amount.
     */
    public double getOutstandingAmount() {
        return outstandingAmount;
    }

    public void setOutstandingAmount(double outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public Date getOutstandingAsOnDate() {
        return outstandingAsOnDate;
    }

    public void setOutstandingAsOnDate(Date outstandingAsOnDate) {
        this.outstandingAsOnDate = outstandingAsOnDate;
    }

    public String getRepresentOutstanding() {
        return representOutstanding;
    }

    public void setRepresentOutstanding(String representOutstanding) {
        this.representOutstanding = representOutstanding;
    }
}
