package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class represents the persistence of the object state.
 * This object maps to the following underlying data structure
 * The description of the table is as follows:<br>
 * <i>APBSUSERBENEFTXN</i>:
 * <br>Contains the Details of users and their beneficiaries
 * <ul>
 * <li>column 'BANK'
 * <li>column 'BRANCH'
 * <li>column 'USERNO'
 * <li>column 'USERNAME'
 * <li>column 'USERCREDITREF'
 * <li>column 'SRNO'
 * <li>column 'ADHARCARDNO'
 * <li>column 'MANDATEDATE'
 * <li>column 'MANDATEAMOUNT'
 * <li>column 'BENEFBANK'
 * <li>column 'BENEFBRANCH'
 * <li>column 'BENEFACTYPE'
 * <li>column 'BENEFACCOUNTNO'
 * <li>column 'BENEFACCOUNTNAME'
 * <li>column 'MANDATECLOSEDATE'
 * <li>column 'ORGSRNO'
 * <li>column 'STATUS'
 * <li>column 'CREATEDBY'
 * <li>column 'DATECREATED'
 * <li>column 'BENEFBANKIINNO'
 * <li>column 'IINNO'
 * <li>column 'PROCESSNO'
 * <li>column 'RESPPROCESSNO'
 * <li>column 'RESPONSESTATUS'
 * <li>column 'OUSTANDINGAMOUNT'
 * <li>column 'REASONCODE'
 * </ul>
 * <br><b>Tablename: APBSUSERBENEFTXN</b>
 * <br><b>Primary Key: </b>    -  BANK
    -  BRANCH
    -  USERNO
    -  SRNO
    -  ADHARCARDNO
    -  PROCESSNO

 */
public abstract class ApbsUserBenefTxnBase extends  DMPersist {

    /**
     * Shared by every instance of the class. The static block below fills it once, with one
     * DbFieldMap per logical field.
     */
    private static DmHashArray map = new DmHashArray();
    /**
     * Built on the first getReverseMapping call and then kept for the life of the class, so later
     * calls return the same map object.
     */
    private static volatile HashMap reverseMapping = null;
    public static final String TABLE_NAME = "APBSUSERBENEFTXN";

// Set Up property names.

    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_USER_NO = "UserNo";
    public static final String PROP_USER_NAME = "UserName";
    public static final String PROP_USER_CREDIT_REF = "UserCreditRef";
    /**
     * The logical name differs from the column: SerialNo is stored in SRNO.
     */
    public static final String PROP_SERIAL_NO = "SerialNo";
    public static final String PROP_ADHAR_CARD_NO = "AdharCardNo";
    public static final String PROP_MANDATE_DATE = "MandateDate";
    public static final String PROP_MANDATE_AMOUNT = "MandateAmount";
    /**
     * BeneficiaryBank and BeneficiaryBranch map to the shorter columns BENEFBANK and BENEFBRANCH.
     */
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
    public static final String PROP_BENEF_BANK_IIN_NO = "BenefBankIinNo";
    public static final String PROP_IIN_NO = "IinNo";
    public static final String PROP_PROCESS_NO = "ProcessNo";
    public static final String PROP_RESP_PROCESS_NO = "RespProcessNo";
    public static final String PROP_RESPONSE_STATUS = "ResponseStatus";
    /**
     * The property, column and getter are all spelled OUSTANDING. The string must match the map
     * key and the column exactly, so keep that spelling.
     */
    public static final String PROP_OUSTANDING_AMOUNT = "OustandingAmount";
    public static final String PROP_REASON_CODE = "ReasonCode";

    /**
     * These are logical names, not column names, and each one must also be a key in map. SerialNo
     * here stands for the SRNO column.
     */
    private static final String [] primaryKeyFields =  {
        "Bank", "Branch", "UserNo", "SerialNo", "AdharCardNo",
        "ProcessNo",};

    static {
        // Arguments are the logical name, the column, the getter method name, and the flag
        // isModifiable returns. The six primary key fields pass false and every other field passes
        // true.
        map.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
        map.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", false));
        map.put("UserNo", new DbFieldMap("UserNo", "USERNO", "getUserNo", false));
        map.put("UserName", new DbFieldMap("UserName", "USERNAME", "getUserName", true));
        map.put("UserCreditRef", new DbFieldMap("UserCreditRef", "USERCREDITREF", "getUserCreditRef", true));
        map.put("SerialNo", new DbFieldMap("SerialNo", "SRNO", "getSerialNo", false));
        map.put("AdharCardNo", new DbFieldMap("AdharCardNo", "ADHARCARDNO", "getAdharCardNo", false));
        map.put("MandateDate", new DbFieldMap("MandateDate", "MANDATEDATE", "getMandateDate", true));
        map.put("MandateAmount", new DbFieldMap("MandateAmount", "MANDATEAMOUNT", "getMandateAmount", true));
        map.put("BeneficiaryBank", new DbFieldMap("BeneficiaryBank", "BENEFBANK", "getBeneficiaryBank", true));
        map.put("BeneficiaryBranch", new DbFieldMap("BeneficiaryBranch", "BENEFBRANCH", "getBeneficiaryBranch", true));
        map.put("BenefAcType", new DbFieldMap("BenefAcType", "BENEFACTYPE", "getBenefAcType", true));
        map.put("BenefAccountNo", new DbFieldMap("BenefAccountNo", "BENEFACCOUNTNO", "getBenefAccountNo", true));
        map.put("BenefAccountName", new DbFieldMap("BenefAccountName", "BENEFACCOUNTNAME", "getBenefAccountName", true));
        map.put("MandateCloseDate", new DbFieldMap("MandateCloseDate", "MANDATECLOSEDATE", "getMandateCloseDate", true));
        map.put("OrgSrNo", new DbFieldMap("OrgSrNo", "ORGSRNO", "getOrgSrNo", true));
        map.put("Status", new DbFieldMap("Status", "STATUS", "getStatus", true));
        map.put("CreatedBy", new DbFieldMap("CreatedBy", "CREATEDBY", "getCreatedBy", true));
        map.put("DateCreated", new DbFieldMap("DateCreated", "DATECREATED", "getDateCreated", true));
        map.put("BenefBankIinNo", new DbFieldMap("BenefBankIinNo", "BENEFBANKIINNO", "getBenefBankIinNo", true));
        map.put("IinNo", new DbFieldMap("IinNo", "IINNO", "getIinNo", true));
        // ProcessNo is the last key field, so like the other five it is registered as not
        // modifiable.
        map.put("ProcessNo", new DbFieldMap("ProcessNo", "PROCESSNO", "getProcessNo", false));
        map.put("RespProcessNo", new DbFieldMap("RespProcessNo", "RESPPROCESSNO", "getRespProcessNo", true));
        map.put("ResponseStatus", new DbFieldMap("ResponseStatus", "RESPONSESTATUS", "getResponseStatus", true));
        map.put("OustandingAmount", new DbFieldMap("OustandingAmount", "OUSTANDINGAMOUNT", "getOustandingAmount", true));
        map.put("ReasonCode", new DbFieldMap("ReasonCode", "REASONCODE", "getReasonCode", true));
    }



    public ApbsUserBenefTxnBase() {
    }

    /**
     * Filling the object from the row is left to DMPersist.
     */
    public ApbsUserBenefTxnBase(RowSet rowSet) {
        super(rowSet);   
    }

    /**Returns the fields that make the primary key
    * @return array of primary key fields (String type)
    */
    public String [] getPrimaryKeyFields(){
        // Returns the shared static array itself, not a copy. A caller that changes an element
        // changes it for every instance.
        return primaryKeyFields;
    }

    /**Returns the name of the table corresponding to this class
    * @return name of the table
    */
    public String getTableName(){
        return TABLE_NAME;
    }

    /**Returns the names of the persisting fields for this class
    * @return array of persisting fields (String type)
    */
    public String [] getLogicalFields(){
        // Builds a new array on every call from the map's ordered key list. This table gives 26
        // entries.
        return (String[])map.getOrderedKeyList().toArray(new String[0]);
    }

    /**Given a logical field name, returns the field name in the
    * underlying table that it corresponds to
    * @param logicalFieldName. The name of the logical field for which
    * the corresponding field in the underlying table is being sought
    * @return The name of the corresponding field in the underlying table
    */
    public String getDbColumnFor(String logicalFieldName){
        // logicalFieldName must be a key registered in the static block. For example, "SerialNo"
        // gives "SRNO" and "BenefAcType" gives "BENEFACTYPE".
        return ((DbFieldMap)map.get(logicalFieldName)).getDbColName();
    }

    /**Given a logical field name, returns whether that field can be modified
    * @param logicalFieldName. The name of the logical field
    * @return true if the field can be modified
    */
    public boolean isModifiable(String logicalFieldName){
        // Returns false for Bank, Branch, UserNo, SerialNo, AdharCardNo and ProcessNo, and true
        // for the other twenty fields.
        return ((DbFieldMap)map.get(logicalFieldName)).isModifiable();
    }

    /**Given the name of the logical field in this persistence class
    * return the name of the getter method for this field
    * @param logicalFieldName. Name of the logical property
    * @return The name of the getter method of the logical property
    */
    public String getGetterMethodFor(String logicalFieldName){
        // Returns only the method name as text, for example "getSerialNo" for "SerialNo". The
        // string must stay in step with the getter declared below.
        return ((DbFieldMap)map.get(logicalFieldName)).getGetterMethodName();
    }

    /**Returns all the names of the table fields and the corresponding
    *  logical names as mapping
    * @return Hash map with the table column as key and the logical name as the value
    */
    public HashMap getReverseMapping(){
        String [] logicalFields = getLogicalFields();
        String logicalField;
        String columnName;
        if( logicalFields == null){
            return null;
        }
        // Built only once. The map is static, so the first instance to call this builds it for
        // every instance.
        if( reverseMapping == null){
            HashMap map = new HashMap(logicalFields.length);
            for(int ctr=0; ctr < logicalFields.length; ctr++){
                logicalField = logicalFields[ctr];
                columnName = getDbColumnFor(logicalField);
                // The column becomes the key and the logical name the value, for example "SRNO" ->
                // "SerialNo". Every column appears once in map, so no entry overwrites another.
                map.put(columnName, logicalField);
            }
            reverseMapping = map;
        }
        return reverseMapping;
    }



    /**
     * Column Name:BANK
     */
    private String bank;

    /**
     * Getter method corresponding to BANK column.
     * @return BANK of type String
     * @uml.property  name="BANK"
     */
    public String getBank() {
        return bank;
    }

    /**
     * Setter method for BANK column.
     * @param bank of type String
     * @uml.property  name="BANK"
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    

    /**
     * Column Name:BRANCH
     */
    private String branch;

    /**
     * Getter method corresponding to BRANCH column.
     * @return BRANCH of type String
     * @uml.property  name="BRANCH"
     */
    public String getBranch() {
        return branch;
    }

    /**
     * Setter method for BRANCH column.
     * @param branch of type String
     * @uml.property  name="BRANCH"
     */
    public void setBranch(String branch) {
        this.branch = branch;
    }

    

    /**
     * Column Name:USERNO
     */
    private String userNo;

    /**
     * Getter method corresponding to USERNO column.
     * @return USERNO of type String
     * @uml.property  name="USERNO"
     */
    public String getUserNo() {
        return userNo;
    }

    /**
     * Setter method for USERNO column.
     * @param userNo of type String
     * @uml.property  name="USERNO"
     */
    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    

    /**
     * Column Name:USERNAME
     */
    private String userName;

    /**
     * Getter method corresponding to USERNAME column.
     * @return USERNAME of type String
     * @uml.property  name="USERNAME"
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Setter method for USERNAME column.
     * @param userName of type String
     * @uml.property  name="USERNAME"
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    

    /**
     * Column Name:USERCREDITREF
     */
    private String userCreditRef;

    /**
     * Getter method corresponding to USERCREDITREF column.
     * @return USERCREDITREF of type String
     * @uml.property  name="USERCREDITREF"
     */
    public String getUserCreditRef() {
        return userCreditRef;
    }

    /**
     * Setter method for USERCREDITREF column.
     * @param userCreditRef of type String
     * @uml.property  name="USERCREDITREF"
     */
    public void setUserCreditRef(String userCreditRef) {
        this.userCreditRef = userCreditRef;
    }

    

    /**
     * Column Name:SRNO
     */
    private long serialNo;

    /**
     * Getter method corresponding to SRNO column.
     * @return SRNO of type long
     * @uml.property  name="SRNO"
     */
    public long getSerialNo() {
        // SRNO is held as a long, so a value that was never set reads as 0, not null.
        return serialNo;
    }

    /**
     * Setter method for SRNO column.
     * @param serialNo of type long
     * @uml.property  name="SRNO"
     */
    public void setSerialNo(long serialNo) {
        // Part of the primary key. Because the field is primitive, 0 is the value when nothing was
        // set.
        this.serialNo = serialNo;
    }

    

    /**
     * Column Name:ADHARCARDNO
     */
    private long adharCardNo;

    /**
     * Getter method corresponding to ADHARCARDNO column.
     * @return ADHARCARDNO of type long
     * @uml.property  name="ADHARCARDNO"
     */
    public long getAdharCardNo() {
        // ADHARCARDNO is a long key. A leading zero in the source number cannot be kept in a long.
        return adharCardNo;
    }

    /**
     * Setter method for ADHARCARDNO column.
     * @param adharCardNo of type long
     * @uml.property  name="ADHARCARDNO"
     */
    public void setAdharCardNo(long adharCardNo) {
        this.adharCardNo = adharCardNo;
    }

    

    /**
     * Column Name:MANDATEDATE
     */
    private Date mandateDate;

    /**
     * Getter method corresponding to MANDATEDATE column.
     * @return MANDATEDATE of type Date
     * @uml.property  name="MANDATEDATE"
     */
    public Date getMandateDate() {
        // Returns the stored java.sql.Date itself. Date is mutable, so a caller that changes it
        // changes this object's value.
        return mandateDate;
    }

    /**
     * Setter method for MANDATEDATE column.
     * @param mandateDate of type Date
     * @uml.property  name="MANDATEDATE"
     */
    public void setMandateDate(Date mandateDate) {
        this.mandateDate = mandateDate;
    }

    

    /**
     * Column Name:MANDATEAMOUNT
     */
    private double mandateAmount;

    /**
     * Getter method corresponding to MANDATEAMOUNT column.
     * @return MANDATEAMOUNT of type double
     * @uml.property  name="MANDATEAMOUNT"
     */
    public double getMandateAmount() {
        // Held as a double, so an unset amount reads as 0.0 and values are binary approximations
        // of decimal amounts.
        return mandateAmount;
    }

    /**
     * Setter method for MANDATEAMOUNT column.
     * @param mandateAmount of type double
     * @uml.property  name="MANDATEAMOUNT"
     */
    public void setMandateAmount(double mandateAmount) {
        this.mandateAmount = mandateAmount;
    }

    

    /**
     * Column Name:BENEFBANK
     */
    private String beneficiaryBank;

    /**
     * Getter method corresponding to BENEFBANK column.
     * @return BENEFBANK of type String
     * @uml.property  name="BENEFBANK"
     */
    public String getBeneficiaryBank() {
        return beneficiaryBank;
    }

    /**
     * Setter method for BENEFBANK column.
     * @param beneficiaryBank of type String
     * @uml.property  name="BENEFBANK"
     */
    public void setBeneficiaryBank(String beneficiaryBank) {
        this.beneficiaryBank = beneficiaryBank;
    }

    

    /**
     * Column Name:BENEFBRANCH
     */
    private String beneficiaryBranch;

    /**
     * Getter method corresponding to BENEFBRANCH column.
     * @return BENEFBRANCH of type String
     * @uml.property  name="BENEFBRANCH"
     */
    public String getBeneficiaryBranch() {
        return beneficiaryBranch;
    }

    /**
     * Setter method for BENEFBRANCH column.
     * @param beneficiaryBranch of type String
     * @uml.property  name="BENEFBRANCH"
     */
    public void setBeneficiaryBranch(String beneficiaryBranch) {
        this.beneficiaryBranch = beneficiaryBranch;
    }

    

    /**
     * Column Name:BENEFACTYPE
     */
    private String benefAcType;

    /**
     * Getter method corresponding to BENEFACTYPE column.
     * @return BENEFACTYPE of type String
     * @uml.property  name="BENEFACTYPE"
     */
    public String getBenefAcType() {
        return benefAcType;
    }

    /**
     * Setter method for BENEFACTYPE column.
     * @param benefAcType of type String
     * @uml.property  name="BENEFACTYPE"
     */
    public void setBenefAcType(String benefAcType) {
        this.benefAcType = benefAcType;
    }

    

    /**
     * Column Name:BENEFACCOUNTNO
     */
    private String benefAccountNo;

    /**
     * Getter method corresponding to BENEFACCOUNTNO column.
     * @return BENEFACCOUNTNO of type String
     * @uml.property  name="BENEFACCOUNTNO"
     */
    public String getBenefAccountNo() {
        return benefAccountNo;
    }

    /**
     * Setter method for BENEFACCOUNTNO column.
     * @param benefAccountNo of type String
     * @uml.property  name="BENEFACCOUNTNO"
     */
    public void setBenefAccountNo(String benefAccountNo) {
        this.benefAccountNo = benefAccountNo;
    }

    

    /**
     * Column Name:BENEFACCOUNTNAME
     */
    private String benefAccountName;

    /**
     * Getter method corresponding to BENEFACCOUNTNAME column.
     * @return BENEFACCOUNTNAME of type String
     * @uml.property  name="BENEFACCOUNTNAME"
     */
    public String getBenefAccountName() {
        return benefAccountName;
    }

    /**
     * Setter method for BENEFACCOUNTNAME column.
     * @param benefAccountName of type String
     * @uml.property  name="BENEFACCOUNTNAME"
     */
    public void setBenefAccountName(String benefAccountName) {
        this.benefAccountName = benefAccountName;
    }

    

    /**
     * Column Name:MANDATECLOSEDATE
     */
    private Date mandateCloseDate;

    /**
     * Getter method corresponding to MANDATECLOSEDATE column.
     * @return MANDATECLOSEDATE of type Date
     * @uml.property  name="MANDATECLOSEDATE"
     */
    public Date getMandateCloseDate() {
        // Returns the stored Date object, so null means no close date has been set.
        return mandateCloseDate;
    }

    /**
     * Setter method for MANDATECLOSEDATE column.
     * @param mandateCloseDate of type Date
     * @uml.property  name="MANDATECLOSEDATE"
     */
    public void setMandateCloseDate(Date mandateCloseDate) {
        this.mandateCloseDate = mandateCloseDate;
    }

    

    /**
     * Column Name:ORGSRNO
     */
    private long orgSrNo;

    /**
     * Getter method corresponding to ORGSRNO column.
     * @return ORGSRNO of type long
     * @uml.property  name="ORGSRNO"
     */
    public long getOrgSrNo() {
        // ORGSRNO is a long, so an unset value reads as 0.
        return orgSrNo;
    }

    /**
     * Setter method for ORGSRNO column.
     * @param orgSrNo of type long
     * @uml.property  name="ORGSRNO"
     */
    public void setOrgSrNo(long orgSrNo) {
        this.orgSrNo = orgSrNo;
    }

    

    /**
     * Column Name:STATUS
     */
    private String status;

    /**
     * Getter method corresponding to STATUS column.
     * @return STATUS of type String
     * @uml.property  name="STATUS"
     */
    public String getStatus() {
        return status;
    }

    /**
     * Setter method for STATUS column.
     * @param status of type String
     * @uml.property  name="STATUS"
     */
    public void setStatus(String status) {
        this.status = status;
    }

    

    /**
     * Column Name:CREATEDBY
     */
    private String createdBy;

    /**
     * Getter method corresponding to CREATEDBY column.
     * @return CREATEDBY of type String
     * @uml.property  name="CREATEDBY"
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Setter method for CREATEDBY column.
     * @param createdBy of type String
     * @uml.property  name="CREATEDBY"
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    

    /**
     * Column Name:DATECREATED
     */
    private Date dateCreated;

    /**
     * Getter method corresponding to DATECREATED column.
     * @return DATECREATED of type Date
     * @uml.property  name="DATECREATED"
     */
    public Date getDateCreated() {
        return dateCreated;
    }

    /**
     * Setter method for DATECREATED column.
     * @param dateCreated of type Date
     * @uml.property  name="DATECREATED"
     */
    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    

    /**
     * Column Name:BENEFBANKIINNO
     */
    private String benefBankIinNo;

    /**
     * Getter method corresponding to BENEFBANKIINNO column.
     * @return BENEFBANKIINNO of type String
     * @uml.property  name="BENEFBANKIINNO"
     */
    public String getBenefBankIinNo() {
        return benefBankIinNo;
    }

    /**
     * Setter method for BENEFBANKIINNO column.
     * @param benefBankIinNo of type String
     * @uml.property  name="BENEFBANKIINNO"
     */
    public void setBenefBankIinNo(String benefBankIinNo) {
        this.benefBankIinNo = benefBankIinNo;
    }

    

    /**
     * Column Name:IINNO
     */
    private String iinNo;

    /**
     * Getter method corresponding to IINNO column.
     * @return IINNO of type String
     * @uml.property  name="IINNO"
     */
    public String getIinNo() {
        return iinNo;
    }

    /**
     * Setter method for IINNO column.
     * @param iinNo of type String
     * @uml.property  name="IINNO"
     */
    public void setIinNo(String iinNo) {
        this.iinNo = iinNo;
    }

    

    /**
     * Column Name:PROCESSNO
     */
    private long processNo;

    /**
     * Getter method corresponding to PROCESSNO column.
     * @return PROCESSNO of type long
     * @uml.property  name="PROCESSNO"
     */
    public long getProcessNo() {
        // PROCESSNO is part of the key. As a long, an unset value reads as 0.
        return processNo;
    }

    /**
     * Setter method for PROCESSNO column.
     * @param processNo of type long
     * @uml.property  name="PROCESSNO"
     */
    public void setProcessNo(long processNo) {
        this.processNo = processNo;
    }

    

    /**
     * Column Name:RESPPROCESSNO
     */
    private long respProcessNo;

    /**
     * Getter method corresponding to RESPPROCESSNO column.
     * @return RESPPROCESSNO of type long
     * @uml.property  name="RESPPROCESSNO"
     */
    public long getRespProcessNo() {
        // RESPPROCESSNO is a long, so 0 is the value before any response number is set.
        return respProcessNo;
    }

    /**
     * Setter method for RESPPROCESSNO column.
     * @param respProcessNo of type long
     * @uml.property  name="RESPPROCESSNO"
     */
    public void setRespProcessNo(long respProcessNo) {
        this.respProcessNo = respProcessNo;
    }

    

    /**
     * Column Name:RESPONSESTATUS
     */
    private String responseStatus;

    /**
     * Getter method corresponding to RESPONSESTATUS column.
     * @return RESPONSESTATUS of type String
     * @uml.property  name="RESPONSESTATUS"
     */
    public String getResponseStatus() {
        return responseStatus;
    }

    /**
     * Setter method for RESPONSESTATUS column.
     * @param responseStatus of type String
     * @uml.property  name="RESPONSESTATUS"
     */
    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    

    /**
     * Column Name:OUSTANDINGAMOUNT
     */
    private double oustandingAmount;

    /**
     * Getter method corresponding to OUSTANDINGAMOUNT column.
     * @return OUSTANDINGAMOUNT of type double
     * @uml.property  name="OUSTANDINGAMOUNT"
     */
    public double getOustandingAmount() {
        // A double like MANDATEAMOUNT, so an unset value reads as 0.0.
        return oustandingAmount;
    }

    /**
     * Setter method for OUSTANDINGAMOUNT column.
     * @param oustandingAmount of type double
     * @uml.property  name="OUSTANDINGAMOUNT"
     */
    public void setOustandingAmount(double oustandingAmount) {
        this.oustandingAmount = oustandingAmount;
    }

    

    /**
     * Column Name:REASONCODE
     */
    private String reasonCode;

    /**
     * Getter method corresponding to REASONCODE column.
     * @return REASONCODE of type String
     * @uml.property  name="REASONCODE"
     */
    public String getReasonCode() {
        return reasonCode;
    }

    /**
     * Setter method for REASONCODE column.
     * @param reasonCode of type String
     * @uml.property  name="REASONCODE"
     */
    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    
}
