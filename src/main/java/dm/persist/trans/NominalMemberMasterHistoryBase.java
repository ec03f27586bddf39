/*
 * Maps one row of the NOMINAL_MEMBER_MASTER_HISTORY table onto a bean that has one private field,
 * one getter and one setter per column. A static field map is filled once when the class loads. It
 * links each logical property name to its database column and to the name of its getter.
 * getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor all read that one shared
 * map. getReverseMapping inverts it lazily into a column-to-property map, which is then cached for
 * every instance. The class is abstract, so rows are handled through a subclass, built either
 * empty or from a RowSet handed on to the DMPersist constructor.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Declared abstract, so only a subclass can be instantiated; the bean state and the mapping
 * lookups below are inherited as they stand.
 */
public abstract class NominalMemberMasterHistoryBase extends DMPersist {
    /**
     * Static, so every instance and every subclass shares it. Each key is a logical property name
     * (the value of a PROP_ constant), and each value is a DbFieldMap holding that property's
     * column and getter name. It is filled by the static block at the end of the class, and
     * getLogicalFields returns its keys in the order the map keeps them.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Column-name to property-name map, built on the first getReverseMapping call and reused
     * afterwards. Because it is volatile, a thread that sees a non-null reference also sees the
     * fully filled map stored before the write.
     */
    private static volatile HashMap reverseMapping;
    /**
     * Same text as the literal that getTableName returns, so both must change together.
     */
    public static final String TABLE_NAME = "NOMINAL_MEMBER_MASTER_HISTORY";
    /**
     * Each PROP_ value is a key of fieldMap and also the suffix of its getter's name; for example
     * "Orgcode" maps to column ORGCODE and getter getOrgcode.
     */
    public static final String PROP_ORGCODE = "Orgcode";
    public static final String PROP_TRANSACTIONDATE = "Transactiondate";
    public static final String PROP_NOMINALMEMBERNO = "Nominalmemberno";
    public static final String PROP_TITLE = "Title";
    public static final String PROP_NAME = "Name";
    public static final String PROP_ADDRESS1 = "Address1";
    public static final String PROP_ADDRESS2 = "Address2";
    public static final String PROP_ADDRESS3 = "Address3";
    public static final String PROP_CITY = "City";
    public static final String PROP_PINCODE = "Pincode";
    public static final String PROP_STATE = "State";
    public static final String PROP_DISTRICT = "District";
    public static final String PROP_TALUKA = "Taluka";
    public static final String PROP_SEX = "Sex";
    public static final String PROP_DATEOFBIRTH = "Dateofbirth";
    public static final String PROP_TELEPHONENO1 = "Telephoneno1";
    public static final String PROP_TELEPHONENO2 = "Telephoneno2";
    public static final String PROP_FAXNO = "Faxno";
    public static final String PROP_TELEXNO = "Telexno";
    public static final String PROP_EMAILADDRESS = "Emailaddress";
    public static final String PROP_OCCUPATION = "Occupation";
    public static final String PROP_SECURITYAMOUNT = "Securityamount";
    public static final String PROP_PURPOSEFORMEMBERSH = "Purposeformembersh";
    public static final String PROP_AMOUNTSANCTIONED = "Amountsanctioned";
    public static final String PROP_DATEOFMEMBERSHIP = "Dateofmembership";
    public static final String PROP_BRANCH_CODE = "BranchCode";
    public static final String PROP_LIABILITYEXPDATE = "Liabilityexpdate";
    public static final String PROP_AUTHORISESTATUS = "Authorisestatus";
    public static final String PROP_USERID = "Userid";
    public static final String PROP_AUTHORISINGID = "Authorisingid";
    public static final String PROP_TRANSFERTORESFUND = "Transfertoresfund";
    public static final String PROP_FEESAMOUNT = "Feesamount";
    public static final String PROP_MODEOFPAYMENT = "Modeofpayment";
    public static final String PROP_BANKCODE = "Bankcode";
    public static final String PROP_BRANCHCODEA = "Branchcodea";
    /**
     * The recorded getter is getAccouttype and the column is ACCOUT_TYPE, while the backing field
     * is accountType; the map stores only the getter name, never the field name.
     */
    public static final String PROP_ACCOUTTYPE = "Accouttype";
    public static final String PROP_SCHEMECODE = "Schemecode";
    /**
     * "Acctno" maps to column ACCOUNT_NUMBER, so a column name cannot be derived mechanically from
     * its key and must be read from the static block.
     */
    public static final String PROP_ACCTNO = "Acctno";
    public static final String PROP_INSTRUMENTNO = "Instrumentno";
    public static final String PROP_INSTRUMENTDATE = "Instrumentdate";
    public static final String PROP_INSTRUMENTTYPE = "Instrumenttype";
    public static final String PROP_CLEARINGHOUSECODE = "Clearinghousecode";
    public static final String PROP_CLEARINGTYPE = "Clearingtype";
    public static final String PROP_DRAWERSNAME = "Drawersname";
    /**
     * "Isdeleted" maps to column DELETED, another case where key and column differ.
     */
    public static final String PROP_ISDELETED = "Isdeleted";
    public static final String PROP_INSTRUMENTSERIES = "Instrumentseries";
    public static final String PROP_SCHEDULENO = "Scheduleno";
    public static final String PROP_CLEARINGBATCHNO = "Clearingbatchno";
    public static final String PROP_CANCELUSERID = "Canceluserid";
    public static final String PROP_CANCELOFFICERID = "Cancelofficerid";
    public static final String PROP_CANCELDATE = "Canceldate";
    public static final String PROP_CANCELREASON = "Cancelreason";
    public static final String PROP_CASHTXNNO = "Cashtxnno";
    /**
     * "CustId" maps to column CUSTOMERID and "EnteredDate" to ENTEREDDATE, both without the
     * underscore the other columns use.
     */
    public static final String PROP_CUST_ID = "CustId";
    public static final String PROP_ENTERED_DATE = "EnteredDate";
    public static final String PROP_LASTCHANGENO = "Lastchangeno";
    /**
     * Set to an empty array in the static block, so getPrimaryKeyFields reports no key columns for
     * this table.
     */
    private static final String[] primaryKeyFields;
    /**
     * One field per column. Object fields start as null, and the long, int and double fields start
     * at 0, so a numeric column that was never set reads back as 0.
     */
    private String orgcode;
    /**
     * Date is java.sql.Date, as imported above, not java.util.Date.
     */
    private Date transactionDate;
    private String nominalMemberNo;
    private String title;
    private String name;
    private String address1;
    private String address2;
    private String address3;
    private String city;
    /**
     * Held as a long, unlike the other address parts, which are strings.
     */
    private long pincode;
    private String state;
    private String district;
    private String taluka;
    private String sex;
    private Date dateOfBirth;
    private String telephoneNo1;
    private String telephoneNo2;
    private String faxNo;
    private String telexNo;
    private String emailAddress;
    private int occupation;
    /**
     * The money amounts in this class (security, sanctioned and fees) are held as double.
     */
    private double securityAmount;
    private String purposeForMembership;
    private double amountSanctioned;
    private Date dateOfMembership;
    private String branchCode;
    private Date liabilityExpDate;
    private String authoriseStatus;
    private String userId;
    private String authorisingId;
    private int transferToResFund;
    private double feesAmount;
    private String modeOfPayment;
    private String bankCode;
    private String branchCodeA;
    private String accountType;
    private String schemeCode;
    private String acctNo;
    private long instrumentNo;
    private Date instrumentDate;
    private int instrumentType;
    private int clearingHouseCode;
    private int clearingType;
    private String drawersName;
    private String isDeleted;
    private String instrumentSeries;
    private long scheduleNo;
    private long clearingBatchNo;
    private String cancelUserId;
    private String cancelOfficerId;
    private Date cancelDate;
    private String cancelReason;
    private long cashTxnNo;
    private String custId;
    private Date enteredDate;
    private long lastChangeNo;
    
    /**
     * Leaves every field at its default value; callers then fill the bean through the setters.
     */
    public NominalMemberMasterHistoryBase() {
    }
    
    /**
     * Only forwards the row set to the DMPersist constructor and sets none of this class's fields
     * itself.
     */
    public NominalMemberMasterHistoryBase(final RowSet rest) {
        super(rest);
    }
    
    /**
     * Returns the shared empty array created in the static block; the same array object goes to
     * every caller.
     */
    public String[] getPrimaryKeyFields() {
        return NominalMemberMasterHistoryBase.primaryKeyFields;
    }
    
    /**
     * Returns the same value as TABLE_NAME.
     */
    public String getTableName() {
        return "NOMINAL_MEMBER_MASTER_HISTORY";
    }
    
    /**
     * The cast is needed because the ordered key list is untyped. toArray with a zero-length
     * argument produces a fresh array on each call, in the order the map's key list gives.
     */
    public String[] getLogicalFields() {
        return (String[]) NominalMemberMasterHistoryBase.fieldMap.getOrderedKeyList().toArray(new String[0]);
    }
    
    /**
     * aLogicalField must be one of the 56 keys put in the static block, because the looked-up
     * entry is used directly; for example "Nominalmemberno" gives "NOMINAL_MEMBER_NO".
     */
    public String getDbColumnFor(final String aLogicalField) {
        final DbFieldMap fields = (DbFieldMap)NominalMemberMasterHistoryBase.fieldMap.get(aLogicalField);
        return fields.getDbColName();
    }
    
    /**
     * Reads the flag held in the field's DbFieldMap entry and has the same key precondition as
     * getDbColumnFor.
     */
    public boolean isModifiable(final String aLogicalField) {
        final DbFieldMap fields = (DbFieldMap)NominalMemberMasterHistoryBase.fieldMap.get(aLogicalField);
        return fields.isModifiable();
    }
    
    /**
     * Returns the stored getter name, for example "Pincode" gives "getPincode". These strings must
     * stay identical to the accessor names declared below.
     */
    public String getGetterMethodFor(final String aLogicalField) {
        final DbFieldMap fields = (DbFieldMap)NominalMemberMasterHistoryBase.fieldMap.get(aLogicalField);
        return fields.getGetterMethodName();
    }
    
    /**
     * Inverts the field map into column name to logical name, for example "E_MAIL_ADDRESS" to
     * "Emailaddress". All 56 columns in the static block are distinct, so no entry overwrites
     * another.
     */
    public HashMap getReverseMapping() {
        // Goes through the public methods rather than reading fieldMap directly. The cache is
        // static, so the map built by whichever instance calls first is kept for every later
        // instance.
        final String[] fields = this.getLogicalFields();
        if (fields == null) {
            return null;
        }
        // Two threads arriving together may each build a map. Both maps have the same content and
        // the last write is the one kept, so the overlap only repeats the work.
        if (NominalMemberMasterHistoryBase.reverseMapping == null) {
            // Initial capacity is the field count, 56 with the entries shown.
            HashMap map = new HashMap(fields.length);
            // Each column is put against the key that produced it, visiting keys in
            // getLogicalFields order.
            for (int i = 0; i < fields.length; ++i) {
                final String field = fields[i];
                final String colName = this.getDbColumnFor(field);
                map.put(colName, field);
            }
            // Published only after every entry is in, so a reader of the volatile field never sees
            // a half-filled map.
            NominalMemberMasterHistoryBase.reverseMapping = map;
        }
        // Returns the shared map itself, not a copy, so a change made by one caller is seen by
        // every later caller.
        return NominalMemberMasterHistoryBase.reverseMapping;
    }
    
    /**
     * Each get/set pair below reads or writes one field with no checks or conversion. A setter
     * given null simply stores null. Any renamed getter must be matched in the static block's
     * getter-name strings.
     */
    public String getOrgcode() {
        return this.orgcode;
    }
    
    public void setOrgcode(final String orgcode) {
        this.orgcode = orgcode;
    }
    
    /**
     * The getter is getTransactiondate with a lower-case d, as recorded for key "Transactiondate".
     */
    public Date getTransactiondate() {
        return this.transactionDate;
    }
    
    public void setTransactiondate(final Date transactionDate) {
        this.transactionDate = transactionDate;
    }
    
    public String getNominalmemberno() {
        return this.nominalMemberNo;
    }
    
    public void setNominalmemberno(final String nominalMemberNo) {
        this.nominalMemberNo = nominalMemberNo;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    public void setTitle(final String title) {
        this.title = title;
    }
    
    public String getName() {
        return this.name;
    }
    
    public void setName(final String name) {
        this.name = name;
    }
    
    public String getAddress1() {
        return this.address1;
    }
    
    public void setAddress1(final String address1) {
        this.address1 = address1;
    }
    
    public String getAddress2() {
        return this.address2;
    }
    
    public void setAddress2(final String address2) {
        this.address2 = address2;
    }
    
    public String getAddress3() {
        return this.address3;
    }
    
    public void setAddress3(final String address3) {
        this.address3 = address3;
    }
    
    public String getCity() {
        return this.city;
    }
    
    public void setCity(final String city) {
        this.city = city;
    }
    
    /**
     * Primitive long, so this returns 0 until setPincode is called.
     */
    public long getPincode() {
        return this.pincode;
    }
    
    public void setPincode(final long pincode) {
        this.pincode = pincode;
    }
    
    public String getState() {
        return this.state;
    }
    
    public void setState(final String state) {
        this.state = state;
    }
    
    public String getDistrict() {
        return this.district;
    }
    
    public void setDistrict(final String district) {
        this.district = district;
    }
    
    public String getTaluka() {
        return this.taluka;
    }
    
    public void setTaluka(final String taluka) {
        this.taluka = taluka;
    }
    
    public String getSex() {
        return this.sex;
    }
    
    public void setSex(final String sex) {
        this.sex = sex;
    }
    
    public Date getDateofbirth() {
        return this.dateOfBirth;
    }
    
    public void setDateofbirth(final Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }
    
    public String getTelephoneno1() {
        return this.telephoneNo1;
    }
    
    public void setTelephoneno1(final String telephoneNo1) {
        this.telephoneNo1 = telephoneNo1;
    }
    
    public String getTelephoneno2() {
        return this.telephoneNo2;
    }
    
    public void setTelephoneno2(final String telephoneNo2) {
        this.telephoneNo2 = telephoneNo2;
    }
    
    public String getFaxno() {
        return this.faxNo;
    }
    
    public void setFaxno(final String faxNo) {
        this.faxNo = faxNo;
    }
    
    public String getTelexno() {
        return this.telexNo;
    }
    
    public void setTelexno(final String telexNo) {
        this.telexNo = telexNo;
    }
    
    public String getEmailaddress() {
        return this.emailAddress;
    }
    
    public void setEmailaddress(final String emailAddress) {
        this.emailAddress = emailAddress;
    }
    
    /**
     * Stored as an int, so it reads 0 when unset.
     */
    public int getOccupation() {
        return this.occupation;
    }
    
    public void setOccupation(final int occupation) {
        this.occupation = occupation;
    }
    
    public double getSecurityamount() {
        return this.securityAmount;
    }
    
    public void setSecurityamount(final double securityAmount) {
        this.securityAmount = securityAmount;
    }
    
    public String getPurposeformembersh() {
        return this.purposeForMembership;
    }
    
    public void setPurposeformembersh(final String purposeForMembership) {
        this.purposeForMembership = purposeForMembership;
    }
    
    public double getAmountsanctioned() {
        return this.amountSanctioned;
    }
    
    public void setAmountsanctioned(final double amountSanctioned) {
        this.amountSanctioned = amountSanctioned;
    }
    
    public Date getDateofmembership() {
        return this.dateOfMembership;
    }
    
    public void setDateofmembership(final Date dateOfMembership) {
        this.dateOfMembership = dateOfMembership;
    }
    
    /**
     * Mapped under key "BranchCode" to column BRANCH_CODE. getBranchcodea further down is a
     * separate property mapped to BRANCH_CODE_A.
     */
    public String getBranchCode() {
        return this.branchCode;
    }
    
    public void setBranchCode(final String branchCode) {
        this.branchCode = branchCode;
    }
    
    public Date getLiabilityexpdate() {
        return this.liabilityExpDate;
    }
    
    public void setLiabilityexpdate(final Date liabilityExpDate) {
        this.liabilityExpDate = liabilityExpDate;
    }
    
    public String getAuthorisestatus() {
        return this.authoriseStatus;
    }
    
    public void setAuthorisestatus(final String authoriseStatus) {
        this.authoriseStatus = authoriseStatus;
    }
    
    public String getUserid() {
        return this.userId;
    }
    
    public void setUserid(final String userId) {
        this.userId = userId;
    }
    
    public String getAuthorisingid() {
        return this.authorisingId;
    }
    
    public void setAuthorisingid(final String authorisingId) {
        this.authorisingId = authorisingId;
    }
    
    /**
     * Int field, recorded for key "Transfertoresfund" and column TRANSFER_TO_RES_FUND.
     */
    public int getTransfertoresfund() {
        return this.transferToResFund;
    }
    
    public void setTransfertoresfund(final int transferToResFund) {
        this.transferToResFund = transferToResFund;
    }
    
    public double getFeesamount() {
        return this.feesAmount;
    }
    
    public void setFeesamount(final double feesAmount) {
        this.feesAmount = feesAmount;
    }
    
    public String getModeofpayment() {
        return this.modeOfPayment;
    }
    
    public void setModeofpayment(final String modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }
    
    public String getBankcode() {
        return this.bankCode;
    }
    
    public void setBankcode(final String bankCode) {
        this.bankCode = bankCode;
    }
    
    public String getBranchcodea() {
        return this.branchCodeA;
    }
    
    public void setBranchcodea(final String branchCodeA) {
        this.branchCodeA = branchCodeA;
    }
    
    public String getAccouttype() {
        return this.accountType;
    }
    
    public void setAccouttype(final String accountType) {
        this.accountType = accountType;
    }
    
    public String getSchemecode() {
        return this.schemeCode;
    }
    
    public void setSchemecode(final String schemeCode) {
        this.schemeCode = schemeCode;
    }
    
    public String getAcctno() {
        return this.acctNo;
    }
    
    public void setAcctno(final String acctNo) {
        this.acctNo = acctNo;
    }
    
    /**
     * The instrument, schedule, clearing-batch and cash-transaction numbers are all held as long
     * and read 0 until set.
     */
    public long getInstrumentno() {
        return this.instrumentNo;
    }
    
    public void setInstrumentno(final long instrumentNo) {
        this.instrumentNo = instrumentNo;
    }
    
    public Date getInstrumentdate() {
        return this.instrumentDate;
    }
    
    public void setInstrumentdate(final Date instrumentDate) {
        this.instrumentDate = instrumentDate;
    }
    
    public int getInstrumenttype() {
        return this.instrumentType;
    }
    
    public void setInstrumenttype(final int instrumentType) {
        this.instrumentType = instrumentType;
    }
    
    public int getClearinghousecode() {
        return this.clearingHouseCode;
    }
    
    public void setClearinghousecode(final int clearingHouseCode) {
        this.clearingHouseCode = clearingHouseCode;
    }
    
    public int getClearingtype() {
        return this.clearingType;
    }
    
    public void setClearingtype(final int clearingType) {
        this.clearingType = clearingType;
    }
    
    public String getDrawersname() {
        return this.drawersName;
    }
    
    public void setDrawersname(final String drawersName) {
        this.drawersName = drawersName;
    }
    
    /**
     * String value, stored for column DELETED.
     */
    public String getIsdeleted() {
        return this.isDeleted;
    }
    
    public void setIsdeleted(final String isDeleted) {
        this.isDeleted = isDeleted;
    }
    
    public String getInstrumentseries() {
        return this.instrumentSeries;
    }
    
    public void setInstrumentseries(final String instrumentSeries) {
        this.instrumentSeries = instrumentSeries;
    }
    
    public long getScheduleno() {
        return this.scheduleNo;
    }
    
    public void setScheduleno(final long scheduleNo) {
        this.scheduleNo = scheduleNo;
    }
    
    public long getClearingbatchno() {
        return this.clearingBatchNo;
    }
    
    public void setClearingbatchno(final long clearingBatchNo) {
        this.clearingBatchNo = clearingBatchNo;
    }
    
    public String getCanceluserid() {
        return this.cancelUserId;
    }
    
    public void setCanceluserid(final String cancelUserId) {
        this.cancelUserId = cancelUserId;
    }
    
    public String getCancelofficerid() {
        return this.cancelOfficerId;
    }
    
    public void setCancelofficerid(final String cancelOfficerId) {
        this.cancelOfficerId = cancelOfficerId;
    }
    
    public Date getCanceldate() {
        return this.cancelDate;
    }
    
    public void setCanceldate(final Date cancelDate) {
        this.cancelDate = cancelDate;
    }
    
    public String getCancelreason() {
        return this.cancelReason;
    }
    
    public void setCancelreason(final String cancelReason) {
        this.cancelReason = cancelReason;
    }
    
    public long getCashtxnno() {
        return this.cashTxnNo;
    }
    
    public void setCashtxnno(final long cashTxnNo) {
        this.cashTxnNo = cashTxnNo;
    }
    
    public String getCustId() {
        return this.custId;
    }
    
    public void setCustId(final String custId) {
        this.custId = custId;
    }
    
    public Date getEnteredDate() {
        return this.enteredDate;
    }
    
    public void setEnteredDate(final Date enteredDate) {
        this.enteredDate = enteredDate;
    }
    
    /**
     * Primitive long, so it reads 0 until setLastchangeno is called.
     */
    public long getLastchangeno() {
        return this.lastChangeNo;
    }
    
    public void setLastchangeno(final long lastChangeNo) {
        this.lastChangeNo = lastChangeNo;
    }
    
    static {
        // Starts the reverse cache empty so that the first getReverseMapping call builds it.
        reverseMapping = null;
        // No primary-key fields are declared for this table.
        primaryKeyFields = new String[0];
        // Java runs static initialisers in textual order, so fieldMap already exists here. Each
        // call repeats the logical key, once as the map key and once as the DbFieldMap's first
        // argument, and both copies must change together. Every entry passes true as its last
        // argument.
        NominalMemberMasterHistoryBase.fieldMap.put("Orgcode", new DbFieldMap("Orgcode", "ORGCODE", "getOrgcode", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Transactiondate", new DbFieldMap("Transactiondate", "TRANSACTION_DATE", "getTransactiondate", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Nominalmemberno", new DbFieldMap("Nominalmemberno", "NOMINAL_MEMBER_NO", "getNominalmemberno", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Title", new DbFieldMap("Title", "TITLE", "getTitle", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Name", new DbFieldMap("Name", "NAME", "getName", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Address1", new DbFieldMap("Address1", "ADDRESS_1", "getAddress1", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Address2", new DbFieldMap("Address2", "ADDRESS_2", "getAddress2", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Address3", new DbFieldMap("Address3", "ADDRESS_3", "getAddress3", true));
        NominalMemberMasterHistoryBase.fieldMap.put("City", new DbFieldMap("City", "CITY", "getCity", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Pincode", new DbFieldMap("Pincode", "PIN_CODE", "getPincode", true));
        NominalMemberMasterHistoryBase.fieldMap.put("State", new DbFieldMap("State", "STATE", "getState", true));
        NominalMemberMasterHistoryBase.fieldMap.put("District", new DbFieldMap("District", "DISTRICT", "getDistrict", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Taluka", new DbFieldMap("Taluka", "TALUKA", "getTaluka", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Sex", new DbFieldMap("Sex", "SEX", "getSex", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Dateofbirth", new DbFieldMap("Dateofbirth", "DATE_OF_BIRTH", "getDateofbirth", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Telephoneno1", new DbFieldMap("Telephoneno1", "TELEPHONE_NO_1", "getTelephoneno1", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Telephoneno2", new DbFieldMap("Telephoneno2", "TELEPHONE_NO_2", "getTelephoneno2", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Faxno", new DbFieldMap("Faxno", "FAX_NO", "getFaxno", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Telexno", new DbFieldMap("Telexno", "TELEX_NO", "getTelexno", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Emailaddress", new DbFieldMap("Emailaddress", "E_MAIL_ADDRESS", "getEmailaddress", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Occupation", new DbFieldMap("Occupation", "OCCUPATION", "getOccupation", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Securityamount", new DbFieldMap("Securityamount", "SECURITY_AMOUNT", "getSecurityamount", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Purposeformembersh", new DbFieldMap("Purposeformembersh", "PURPOSE_FOR_MEMBERSH", "getPurposeformembersh", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Amountsanctioned", new DbFieldMap("Amountsanctioned", "AMOUNT_SANCTIONED", "getAmountsanctioned", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Dateofmembership", new DbFieldMap("Dateofmembership", "DATE_OF_MEMBERSHIP", "getDateofmembership", true));
        NominalMemberMasterHistoryBase.fieldMap.put("BranchCode", new DbFieldMap("BranchCode", "BRANCH_CODE", "getBranchCode", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Liabilityexpdate", new DbFieldMap("Liabilityexpdate", "LIABILITY_EXP_DATE", "getLiabilityexpdate", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Authorisestatus", new DbFieldMap("Authorisestatus", "AUTHORISE_STATUS", "getAuthorisestatus", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Userid", new DbFieldMap("Userid", "USER_ID", "getUserid", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Authorisingid", new DbFieldMap("Authorisingid", "AUTHORISING_ID", "getAuthorisingid", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Transfertoresfund", new DbFieldMap("Transfertoresfund", "TRANSFER_TO_RES_FUND", "getTransfertoresfund", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Feesamount", new DbFieldMap("Feesamount", "FEES_AMOUNT", "getFeesamount", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Modeofpayment", new DbFieldMap("Modeofpayment", "MODE_OF_PAYMENT", "getModeofpayment", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Bankcode", new DbFieldMap("Bankcode", "BANK_CODE", "getBankcode", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Branchcodea", new DbFieldMap("Branchcodea", "BRANCH_CODE_A", "getBranchcodea", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Accouttype", new DbFieldMap("Accouttype", "ACCOUT_TYPE", "getAccouttype", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Schemecode", new DbFieldMap("Schemecode", "SCHEME_CODE", "getSchemecode", true));
        // Key "Acctno", column ACCOUNT_NUMBER, getter getAcctno.
        NominalMemberMasterHistoryBase.fieldMap.put("Acctno", new DbFieldMap("Acctno", "ACCOUNT_NUMBER", "getAcctno", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Instrumentno", new DbFieldMap("Instrumentno", "INSTRUMENT_NO", "getInstrumentno", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Instrumentdate", new DbFieldMap("Instrumentdate", "INSTRUMENT_DATE", "getInstrumentdate", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Instrumenttype", new DbFieldMap("Instrumenttype", "INSTRUMENT_TYPE", "getInstrumenttype", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Clearinghousecode", new DbFieldMap("Clearinghousecode", "CLEARING_HOUSE_CODE", "getClearinghousecode", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Clearingtype", new DbFieldMap("Clearingtype", "CLEARING_TYPE", "getClearingtype", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Drawersname", new DbFieldMap("Drawersname", "DRAWERS_NAME", "getDrawersname", true));
        // Key "Isdeleted", column DELETED.
        NominalMemberMasterHistoryBase.fieldMap.put("Isdeleted", new DbFieldMap("Isdeleted", "DELETED", "getIsdeleted", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Instrumentseries", new DbFieldMap("Instrumentseries", "INSTRUMENT_SERIES", "getInstrumentseries", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Scheduleno", new DbFieldMap("Scheduleno", "SCHEDULE_NO", "getScheduleno", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Clearingbatchno", new DbFieldMap("Clearingbatchno", "CLEARING_BATCH_NO", "getClearingbatchno", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Canceluserid", new DbFieldMap("Canceluserid", "CANCEL_USER_ID", "getCanceluserid", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Cancelofficerid", new DbFieldMap("Cancelofficerid", "CANCEL_OFFICER_ID", "getCancelofficerid", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Canceldate", new DbFieldMap("Canceldate", "CANCEL_DATE", "getCanceldate", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Cancelreason", new DbFieldMap("Cancelreason", "CANCEL_REASON", "getCancelreason", true));
        NominalMemberMasterHistoryBase.fieldMap.put("Cashtxnno", new DbFieldMap("Cashtxnno", "CASH_TXNNO", "getCashtxnno", true));
        // Key "CustId", column CUSTOMERID.
        NominalMemberMasterHistoryBase.fieldMap.put("CustId", new DbFieldMap("CustId", "CUSTOMERID", "getCustId", true));
        NominalMemberMasterHistoryBase.fieldMap.put("EnteredDate", new DbFieldMap("EnteredDate", "ENTEREDDATE", "getEnteredDate", true));
        // Last of the 56 entries; a new column needs a PROP_ constant, a field, accessors and a
        // line here.
        NominalMemberMasterHistoryBase.fieldMap.put("Lastchangeno", new DbFieldMap("Lastchangeno", "LAST_CHANGE_NO", "getLastchangeno", true));
    }
}
