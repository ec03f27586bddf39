package dm.persist.mmaint;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * <p>NachDestBenefMaster is the Value Object maps
 * to the table 'NACHDESTBENEFMASTER'.
 * Implemented by 'MaintainablePO' base class
 * and 'IMasterMaintainable' interface.</p>
 * 
 */
@SuppressWarnings("serial")
public abstract class NachDestBenefMasterBase extends MaintainablePO {

    /**
     * Leaves every field at its Java default: null for strings and dates, 0 for the amount and
     * both counters.
     */
    public NachDestBenefMasterBase() {
    }
    
    public NachDestBenefMasterBase (RowSet pRowSet) {
        // Hands the row set to the parent constructor; this class reads no columns itself.
        super(pRowSet);
    }
    
    /*********************************************************************************/
    /* Implementations for IMasterMaintainable interface.                            */
    /*********************************************************************************/
    
    /*
     * Primary key fields
     */
    private static final String[] primaryKeys = {
        NachDestBenefMasterBase.PROP_BANK,
        NachDestBenefMasterBase.PROP_BRANCH,
        NachDestBenefMasterBase.PROP_UMRN,
    };
    
    /*
     * Get Primary key fields
     */
    public String[] getPrimaryKeyFields() {
        // Returns the shared static array itself, in the order Bank, Branch, Umrn, so callers must
        // not change its elements. All three are registered with the modifiable flag false.
        return this.primaryKeys;
    }
    
    /*
     * Logical names of the table fields.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    
    /*
     * Get Table name
     */
    public String getTableName() {
        // The same constant for every instance, whatever row it was built from.
        return TABLE_NAME;
    }
    
    /*
     * Get field list
     */
    public String[] getLogicalFields() {
        // Builds a new array on each call, so callers may change it freely. One name is registered
        // for each PROP_ constant, 31 in all.
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[] {});
    }
    
    /*
     * Get DB column name for logical field
     */
    public String getDbColumnFor(String pLogicalField) {
        // get fieldList.
        DbFieldMap lFieldInfo = (DbFieldMap) fieldMap.get(pLogicalField);
        // Lookup takes the PROP_ value, such as "MandateAmount", not the Java field name
        // "mandateAmount". Every registered column is the logical name in upper case, so
        // "MandateAmount" gives "MANDATEAMOUNT".
        return lFieldInfo.getDbColName();
    }
    
    /*
     * Is field modifiable ?
     */
    public boolean isModifiable(String pLogicalField) {
        DbFieldMap lFieldInfo = (DbFieldMap) fieldMap.get(pLogicalField);
        // Only Bank, Branch and Umrn return false; every other registered field returns true.
        return lFieldInfo.isModifiable();
    }
    
    /*
     * Get getter method name for logical field
     */
    public String getGetterMethodFor(String pLogicalField) {
        DbFieldMap lFieldInfo = (DbFieldMap) fieldMap.get(pLogicalField);
        // Getter names are "get" followed by the logical name, so "LastUpdateno" gives
        // "getLastUpdateno". They must match the public getters below exactly, including case.
        return lFieldInfo.getGetterMethodName();
    }
    
    /*
     * Reverse mapping between DB Column Name and
     * Logical Field Name
     */
    private static volatile HashMap<String, String> reverseMapping = null;
    
    /*
     * Fill the table column with logical field names
     */
    public HashMap getReverseMapping() {
        // The reverse map is static and built only on the first call that finds it null. Later
        // calls return that same map, so fields registered afterwards never appear in it.
        String[] lLogicalNames = getLogicalFields();
        if (lLogicalNames == null) {
            return null;
        }
        
        if (reverseMapping == null) {
            // Sized to the number of logical fields, 31 here.
            HashMap<String, String> map = new HashMap<String, String>(lLogicalNames.length);
            for (int i=0; i<lLogicalNames.length; i++) {
                String lLogicalfield = lLogicalNames[i];
                String lDbColName = getDbColumnFor(lLogicalfield);
                // Keys are column names and values are logical names, so "LASTCHANGENO" maps to
                // "LastChangeNo". If two fields shared a column, only the later one would remain.
                map.put(lDbColName, lLogicalfield);
            }
            reverseMapping = map;
        }
        // The same map object is returned to every caller and every instance.
        return reverseMapping;
    }
    
    /*********************************************************************************/
    /* Constants for each field.                                                     */
    /*********************************************************************************/
    /** 
     * <p>Table Name</p>
     * <b>NACHDESTBENEFMASTER</b>
     */
    public static final String TABLE_NAME = "NACHDESTBENEFMASTER";
    
    /** Logical field 'bank' */
    public static final String PROP_BANK = "Bank";
    /** Logical field 'branch' */
    public static final String PROP_BRANCH = "Branch";
    /** Logical field 'umrn' */
    public static final String PROP_UMRN = "Umrn";
    /** Logical field 'sponsorBankIinNo' */
    public static final String PROP_SPONSOR_BANK_IIN_NO = "SponsorBankIinNo";
    /** Logical field 'userNo' */
    public static final String PROP_USER_NO = "UserNo";
    /** Logical field 'beneficiaryName' */
    public static final String PROP_BENEFICIARY_NAME = "BeneficiaryName";
    /** Logical field 'destBankIinNo' */
    public static final String PROP_DEST_BANK_IIN_NO = "DestBankIinNo";
    /** Logical field 'mandateType' */
    public static final String PROP_MANDATE_TYPE = "MandateType";
    /** Logical field 'mandateAmount' */
    public static final String PROP_MANDATE_AMOUNT = "MandateAmount";
    /** Logical field 'mandateAcctNo' */
    public static final String PROP_MANDATE_ACCT_NO = "MandateAcctNo";
    /** Logical field 'destBank' */
    public static final String PROP_DEST_BANK = "DestBank";
    /** Logical field 'destBranch' */
    public static final String PROP_DEST_BRANCH = "DestBranch";
    /** Logical field 'destModule' */
    public static final String PROP_DEST_MODULE = "DestModule";
    /** Logical field 'destScheme' */
    public static final String PROP_DEST_SCHEME = "DestScheme";
    /** Logical field 'destAccountNo' */
    public static final String PROP_DEST_ACCOUNT_NO = "DestAccountNo";
    /** Logical field 'destAccountName' */
    public static final String PROP_DEST_ACCOUNT_NAME = "DestAccountName";
    /** Logical field 'frequency' */
    public static final String PROP_FREQUENCY = "Frequency";
    /** Logical field 'debitType' */
    public static final String PROP_DEBIT_TYPE = "DebitType";
    /** Logical field 'userDebitRef1' */
    public static final String PROP_USER_DEBIT_REF1 = "UserDebitRef1";
    /** Logical field 'userDebitRef2' */
    public static final String PROP_USER_DEBIT_REF2 = "UserDebitRef2";
    /** Logical field 'phoneNo' */
    public static final String PROP_PHONE_NO = "PhoneNo";
    /** Logical field 'emailId' */
    public static final String PROP_EMAIL_ID = "EmailId";
    /** Logical field 'mandateDate' */
    public static final String PROP_MANDATE_DATE = "MandateDate";
    /** Logical field 'mandateCloseDate' */
    public static final String PROP_MANDATE_CLOSE_DATE = "MandateCloseDate";
    /** Logical field 'status' */
    public static final String PROP_STATUS = "Status";
    /** Logical field 'createdBy' */
    public static final String PROP_CREATED_BY = "CreatedBy";
    /** Logical field 'dateCreated' */
    public static final String PROP_DATE_CREATED = "DateCreated";
    /** Logical field 'lastUpdateno' */
    public static final String PROP_LAST_UPDATENO = "LastUpdateno";
    /** Logical field 'lastUpdatedDate' */
    public static final String PROP_LAST_UPDATED_DATE = "LastUpdatedDate";
    /** Logical field 'lastChangeNo' */
    public static final String PROP_LAST_CHANGE_NO = "LastChangeNo";
    /** Logical field 'lastExecutionDate' */
    public static final String PROP_LAST_EXECUTION_DATE = "LastExecutionDate";
    
    /*********************************************************************************/
    /* Field map initialization                                                      */
    /*********************************************************************************/
    /* 
     * <p>Static initializer which fills the field map with the
     * logical field, DB column, getter and modifiable flag of each field.</p>
     */
    static {
        {
            /*
             * Field 'Bank'.
             */
            fieldMap.put(PROP_BANK,
                new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        }
        {
            /*
             * Field 'Branch'.
             */
            fieldMap.put(PROP_BRANCH,
                new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        }
        {
            /*
             * Field 'Umrn'.
             */
            fieldMap.put(PROP_UMRN,
                new DbFieldMap(PROP_UMRN, "UMRN", "getUmrn", false));
        }
        {
            /*
             * Field 'SponsorBankIinNo'.
             */
            fieldMap.put(PROP_SPONSOR_BANK_IIN_NO,
                new DbFieldMap(PROP_SPONSOR_BANK_IIN_NO, "SPONSORBANKIINNO", "getSponsorBankIinNo", true));
        }
        {
            /*
             * Field 'UserNo'.
             */
            fieldMap.put(PROP_USER_NO,
                new DbFieldMap(PROP_USER_NO, "USERNO", "getUserNo", true));
        }
        {
            /*
             * Field 'BeneficiaryName'.
             */
            fieldMap.put(PROP_BENEFICIARY_NAME,
                new DbFieldMap(PROP_BENEFICIARY_NAME, "BENEFICIARYNAME", "getBeneficiaryName", true));
        }
        {
            /*
             * Field 'DestBankIinNo'.
             */
            fieldMap.put(PROP_DEST_BANK_IIN_NO,
                new DbFieldMap(PROP_DEST_BANK_IIN_NO, "DESTBANKIINNO", "getDestBankIinNo", true));
        }
        {
            /*
             * Field 'MandateType'.
             */
            fieldMap.put(PROP_MANDATE_TYPE,
                new DbFieldMap(PROP_MANDATE_TYPE, "MANDATETYPE", "getMandateType", true));
        }
        {
            /*
             * Field 'MandateAmount'.
             */
            fieldMap.put(PROP_MANDATE_AMOUNT,
                new DbFieldMap(PROP_MANDATE_AMOUNT, "MANDATEAMOUNT", "getMandateAmount", true));
        }
        {
            /*
             * Field 'MandateAcctNo'.
             */
            fieldMap.put(PROP_MANDATE_ACCT_NO,
                new DbFieldMap(PROP_MANDATE_ACCT_NO, "MANDATEACCTNO", "getMandateAcctNo", true));
        }
        {
            /*
             * Field 'DestBank'.
             */
            fieldMap.put(PROP_DEST_BANK,
                new DbFieldMap(PROP_DEST_BANK, "DESTBANK", "getDestBank", true));
        }
        {
            /*
             * Field 'DestBranch'.
             */
            fieldMap.put(PROP_DEST_BRANCH,
                new DbFieldMap(PROP_DEST_BRANCH, "DESTBRANCH", "getDestBranch", true));
        }
        {
            /*
             * Field 'DestModule'.
             */
            fieldMap.put(PROP_DEST_MODULE,
                new DbFieldMap(PROP_DEST_MODULE, "DESTMODULE", "getDestModule", true));
        }
        {
            /*
             * Field 'DestScheme'.
             */
            fieldMap.put(PROP_DEST_SCHEME,
                new DbFieldMap(PROP_DEST_SCHEME, "DESTSCHEME", "getDestScheme", true));
        }
        {
            /*
             * Field 'DestAccountNo'.
             */
            fieldMap.put(PROP_DEST_ACCOUNT_NO,
                new DbFieldMap(PROP_DEST_ACCOUNT_NO, "DESTACCOUNTNO", "getDestAccountNo", true));
        }
        {
            /*
             * Field 'DestAccountName'.
             */
            fieldMap.put(PROP_DEST_ACCOUNT_NAME,
                new DbFieldMap(PROP_DEST_ACCOUNT_NAME, "DESTACCOUNTNAME", "getDestAccountName", true));
        }
        {
            /*
             * Field 'Frequency'.
             */
            fieldMap.put(PROP_FREQUENCY,
                new DbFieldMap(PROP_FREQUENCY, "FREQUENCY", "getFrequency", true));
        }
        {
            /*
             * Field 'DebitType'.
             */
            fieldMap.put(PROP_DEBIT_TYPE,
                new DbFieldMap(PROP_DEBIT_TYPE, "DEBITTYPE", "getDebitType", true));
        }
        {
            /*
             * Field 'UserDebitRef1'.
             */
            fieldMap.put(PROP_USER_DEBIT_REF1,
                new DbFieldMap(PROP_USER_DEBIT_REF1, "USERDEBITREF1", "getUserDebitRef1", true));
        }
        {
            /*
             * Field 'UserDebitRef2'.
             */
            fieldMap.put(PROP_USER_DEBIT_REF2,
                new DbFieldMap(PROP_USER_DEBIT_REF2, "USERDEBITREF2", "getUserDebitRef2", true));
        }
        {
            /*
             * Field 'PhoneNo'.
             */
            fieldMap.put(PROP_PHONE_NO,
                new DbFieldMap(PROP_PHONE_NO, "PHONENO", "getPhoneNo", true));
        }
        {
            /*
             * Field 'EmailId'.
             */
            fieldMap.put(PROP_EMAIL_ID,
                new DbFieldMap(PROP_EMAIL_ID, "EMAILID", "getEmailId", true));
        }
        {
            /*
             * Field 'MandateDate'.
             */
            fieldMap.put(PROP_MANDATE_DATE,
                new DbFieldMap(PROP_MANDATE_DATE, "MANDATEDATE", "getMandateDate", true));
        }
        {
            /*
             * Field 'MandateCloseDate'.
             */
            fieldMap.put(PROP_MANDATE_CLOSE_DATE,
                new DbFieldMap(PROP_MANDATE_CLOSE_DATE, "MANDATECLOSEDATE", "getMandateCloseDate", true));
        }
        {
            /*
             * Field 'Status'.
             */
            fieldMap.put(PROP_STATUS,
                new DbFieldMap(PROP_STATUS, "STATUS", "getStatus", true));
        }
        {
            /*
             * Field 'CreatedBy'.
             */
            fieldMap.put(PROP_CREATED_BY,
                new DbFieldMap(PROP_CREATED_BY, "CREATEDBY", "getCreatedBy", true));
        }
        {
            /*
             * Field 'DateCreated'.
             */
            fieldMap.put(PROP_DATE_CREATED,
                new DbFieldMap(PROP_DATE_CREATED, "DATECREATED", "getDateCreated", true));
        }
        {
            /*
             * Field 'LastUpdateno'.
             */
            fieldMap.put(PROP_LAST_UPDATENO,
                new DbFieldMap(PROP_LAST_UPDATENO, "LASTUPDATENO", "getLastUpdateno", true));
        }
        {
            /*
             * Field 'LastUpdatedDate'.
             */
            fieldMap.put(PROP_LAST_UPDATED_DATE,
                new DbFieldMap(PROP_LAST_UPDATED_DATE, "LASTUPDATEDDATE", "getLastUpdatedDate", true));
        }
        {
            /*
             * Field 'LastChangeNo'.
             */
            fieldMap.put(PROP_LAST_CHANGE_NO,
                new DbFieldMap(PROP_LAST_CHANGE_NO, "LASTCHANGENO", "getLastChangeNo", true));
        }
        {
            /*
             * Field 'LastExecutionDate'.
             */
            fieldMap.put(PROP_LAST_EXECUTION_DATE,
                new DbFieldMap(PROP_LAST_EXECUTION_DATE, "LASTEXECUTIONDATE", "getLastExecutionDate", true));
        }
    }
    
    /*********************************************************************************/
    /* Instance variables and getter/setter methods for each field.                  */
    /*********************************************************************************/
    /** DataType 'String' maps to column 'BANK' of table 'NACHDESTBENEFMASTER'. */
    private String bank;
    
    /**
     * <p>Get the value of Bank.</p>
     * @return value of Bank.
     */
    public String getBank() {
        // Part of the primary key and registered as non-modifiable, so isModifiable("Bank") is
        // false.
        return this.bank;
    }
    /**
     * <p>Set the value of Bank.</p>
     * <p>Mandatory parameter.</p> 
     * @param newBank Value to assign to Bank.
     */
    public void setBank(String newBank) {
        // Although the javadoc calls this mandatory, the setter stores any value as given, null
        // included.
        this.bank = newBank;
    }
    /** DataType 'String' maps to column 'BRANCH' of table 'NACHDESTBENEFMASTER'. */
    private String branch;
    
    /**
     * <p>Get the value of Branch.</p>
     * @return value of Branch.
     */
    public String getBranch() {
        // Second part of the primary key, registered as non-modifiable like Bank.
        return this.branch;
    }
    /**
     * <p>Set the value of Branch.</p>
     * <p>Mandatory parameter.</p> 
     * @param newBranch Value to assign to Branch.
     */
    public void setBranch(String newBranch) {
        // Stores any value as given, null included; the mandatory note is not checked here.
        this.branch = newBranch;
    }
    /** DataType 'String' maps to column 'UMRN' of table 'NACHDESTBENEFMASTER'. */
    private String umrn;
    
    /**
     * <p>Get the value of Umrn.</p>
     * @return value of Umrn.
     */
    public String getUmrn() {
        // Third and last part of the primary key, also registered as non-modifiable.
        return this.umrn;
    }
    /**
     * <p>Set the value of Umrn.</p>
     * <p>Mandatory parameter.</p> 
     * @param newUmrn Value to assign to Umrn.
     */
    public void setUmrn(String newUmrn) {
        // Stores any value as given, null included; the mandatory note is not checked here.
        this.umrn = newUmrn;
    }
    /** DataType 'String' maps to column 'SPONSORBANKIINNO' of table 'NACHDESTBENEFMASTER'. */
    private String sponsorBankIinNo;
    
    /**
     * <p>Get the value of SponsorBankIinNo.</p>
     * @return value of SponsorBankIinNo.
     */
    public String getSponsorBankIinNo() {
        return this.sponsorBankIinNo;
    }
    /**
     * <p>Set the value of SponsorBankIinNo.</p>
     *  
     * @param newSponsorBankIinNo Value to assign to SponsorBankIinNo.
     */
    public void setSponsorBankIinNo(String newSponsorBankIinNo) {
        this.sponsorBankIinNo = newSponsorBankIinNo;
    }
    /** DataType 'String' maps to column 'USERNO' of table 'NACHDESTBENEFMASTER'. */
    private String userNo;
    
    /**
     * <p>Get the value of UserNo.</p>
     * @return value of UserNo.
     */
    public String getUserNo() {
        return this.userNo;
    }
    /**
     * <p>Set the value of UserNo.</p>
     *  
     * @param newUserNo Value to assign to UserNo.
     */
    public void setUserNo(String newUserNo) {
        this.userNo = newUserNo;
    }
    /** DataType 'String' maps to column 'BENEFICIARYNAME' of table 'NACHDESTBENEFMASTER'. */
    private String beneficiaryName;
    
    /**
     * <p>Get the value of BeneficiaryName.</p>
     * @return value of BeneficiaryName.
     */
    public String getBeneficiaryName() {
        return this.beneficiaryName;
    }
    /**
     * <p>Set the value of BeneficiaryName.</p>
     *  
     * @param newBeneficiaryName Value to assign to BeneficiaryName.
     */
    public void setBeneficiaryName(String newBeneficiaryName) {
        this.beneficiaryName = newBeneficiaryName;
    }
    /** DataType 'String' maps to column 'DESTBANKIINNO' of table 'NACHDESTBENEFMASTER'. */
    private String destBankIinNo;
    
    /**
     * <p>Get the value of DestBankIinNo.</p>
     * @return value of DestBankIinNo.
     */
    public String getDestBankIinNo() {
        return this.destBankIinNo;
    }
    /**
     * <p>Set the value of DestBankIinNo.</p>
     *  
     * @param newDestBankIinNo Value to assign to DestBankIinNo.
     */
    public void setDestBankIinNo(String newDestBankIinNo) {
        this.destBankIinNo = newDestBankIinNo;
    }
    /** DataType 'String' maps to column 'MANDATETYPE' of table 'NACHDESTBENEFMASTER'. */
    private String mandateType;
    
    /**
     * <p>Get the value of MandateType.</p>
     * @return value of MandateType.
     */
    public String getMandateType() {
        return this.mandateType;
    }
    /**
     * <p>Set the value of MandateType.</p>
     *  
     * @param newMandateType Value to assign to MandateType.
     */
    public void setMandateType(String newMandateType) {
        this.mandateType = newMandateType;
    }
    /** DataType 'double' maps to column 'MANDATEAMOUNT' of table 'NACHDESTBENEFMASTER'. */
    private double mandateAmount;
    
    /**
     * <p>Get the value of MandateAmount.</p>
     * @return value of MandateAmount.
     */
    public double getMandateAmount() {
        // A primitive double, so a record built without an amount reads 0.0, not null.
        return this.mandateAmount;
    }
    /**
     * <p>Set the value of MandateAmount.</p>
     *  
     * @param newMandateAmount Value to assign to MandateAmount.
     */
    public void setMandateAmount(double newMandateAmount) {
        // Zero and an unset amount look the same once stored here.
        this.mandateAmount = newMandateAmount;
    }
    /** DataType 'String' maps to column 'MANDATEACCTNO' of table 'NACHDESTBENEFMASTER'. */
    private String mandateAcctNo;
    
    /**
     * <p>Get the value of MandateAcctNo.</p>
     * @return value of MandateAcctNo.
     */
    public String getMandateAcctNo() {
        return this.mandateAcctNo;
    }
    /**
     * <p>Set the value of MandateAcctNo.</p>
     *  
     * @param newMandateAcctNo Value to assign to MandateAcctNo.
     */
    public void setMandateAcctNo(String newMandateAcctNo) {
        this.mandateAcctNo = newMandateAcctNo;
    }
    /** DataType 'String' maps to column 'DESTBANK' of table 'NACHDESTBENEFMASTER'. */
    private String destBank;
    
    /**
     * <p>Get the value of DestBank.</p>
     * @return value of DestBank.
     */
    public String getDestBank() {
        return this.destBank;
    }
    /**
     * <p>Set the value of DestBank.</p>
     *  
     * @param newDestBank Value to assign to DestBank.
     */
    public void setDestBank(String newDestBank) {
        this.destBank = newDestBank;
    }
    /** DataType 'String' maps to column 'DESTBRANCH' of table 'NACHDESTBENEFMASTER'. */
    private String destBranch;
    
    /**
     * <p>Get the value of DestBranch.</p>
     * @return value of DestBranch.
     */
    public String getDestBranch() {
        return this.destBranch;
    }
    /**
     * <p>Set the value of DestBranch.</p>
     *  
     * @param newDestBranch Value to assign to DestBranch.
     */
    public void setDestBranch(String newDestBranch) {
        this.destBranch = newDestBranch;
    }
    /** DataType 'String' maps to column 'DESTMODULE' of table 'NACHDESTBENEFMASTER'. */
    private String destModule;
    
    /**
     * <p>Get the value of DestModule.</p>
     * @return value of DestModule.
     */
    public String getDestModule() {
        return this.destModule;
    }
    /**
     * <p>Set the value of DestModule.</p>
     *  
     * @param newDestModule Value to assign to DestModule.
     */
    public void setDestModule(String newDestModule) {
        this.destModule = newDestModule;
    }
    /** DataType 'String' maps to column 'DESTSCHEME' of table 'NACHDESTBENEFMASTER'. */
    private String destScheme;
    
    /**
     * <p>Get the value of DestScheme.</p>
     * @return value of DestScheme.
     */
    public String getDestScheme() {
        return this.destScheme;
    }
    /**
     * <p>Set the value of DestScheme.</p>
     *  
     * @param newDestScheme Value to assign to DestScheme.
     */
    public void setDestScheme(String newDestScheme) {
        this.destScheme = newDestScheme;
    }
    /** DataType 'String' maps to column 'DESTACCOUNTNO' of table 'NACHDESTBENEFMASTER'. */
    private String destAccountNo;
    
    /**
     * <p>Get the value of DestAccountNo.</p>
     * @return value of DestAccountNo.
     */
    public String getDestAccountNo() {
        return this.destAccountNo;
    }
    /**
     * <p>Set the value of DestAccountNo.</p>
     *  
     * @param newDestAccountNo Value to assign to DestAccountNo.
     */
    public void setDestAccountNo(String newDestAccountNo) {
        this.destAccountNo = newDestAccountNo;
    }
    /** DataType 'String' maps to column 'DESTACCOUNTNAME' of table 'NACHDESTBENEFMASTER'. */
    private String destAccountName;
    
    /**
     * <p>Get the value of DestAccountName.</p>
     * @return value of DestAccountName.
     */
    public String getDestAccountName() {
        return this.destAccountName;
    }
    /**
     * <p>Set the value of DestAccountName.</p>
     *  
     * @param newDestAccountName Value to assign to DestAccountName.
     */
    public void setDestAccountName(String newDestAccountName) {
        this.destAccountName = newDestAccountName;
    }
    /** DataType 'String' maps to column 'FREQUENCY' of table 'NACHDESTBENEFMASTER'. */
    private String frequency;
    
    /**
     * <p>Get the value of Frequency.</p>
     * @return value of Frequency.
     */
    public String getFrequency() {
        return this.frequency;
    }
    /**
     * <p>Set the value of Frequency.</p>
     *  
     * @param newFrequency Value to assign to Frequency.
     */
    public void setFrequency(String newFrequency) {
        this.frequency = newFrequency;
    }
    /** DataType 'String' maps to column 'DEBITTYPE' of table 'NACHDESTBENEFMASTER'. */
    private String debitType;
    
    /**
     * <p>Get the value of DebitType.</p>
     * @return value of DebitType.
     */
    public String getDebitType() {
        return this.debitType;
    }
    /**
     * <p>Set the value of DebitType.</p>
     *  
     * @param newDebitType Value to assign to DebitType.
     */
    public void setDebitType(String newDebitType) {
        this.debitType = newDebitType;
    }
    /** DataType 'String' maps to column 'USERDEBITREF1' of table 'NACHDESTBENEFMASTER'. */
    private String userDebitRef1;
    
    /**
     * <p>Get the value of UserDebitRef1.</p>
     * @return value of UserDebitRef1.
     */
    public String getUserDebitRef1() {
        return this.userDebitRef1;
    }
    /**
     * <p>Set the value of UserDebitRef1.</p>
     *  
     * @param newUserDebitRef1 Value to assign to UserDebitRef1.
     */
    public void setUserDebitRef1(String newUserDebitRef1) {
        this.userDebitRef1 = newUserDebitRef1;
    }
    /** DataType 'String' maps to column 'USERDEBITREF2' of table 'NACHDESTBENEFMASTER'. */
    private String userDebitRef2;
    
    /**
     * <p>Get the value of UserDebitRef2.</p>
     * @return value of UserDebitRef2.
     */
    public String getUserDebitRef2() {
        return this.userDebitRef2;
    }
    /**
     * <p>Set the value of UserDebitRef2.</p>
     *  
     * @param newUserDebitRef2 Value to assign to UserDebitRef2.
     */
    public void setUserDebitRef2(String newUserDebitRef2) {
        this.userDebitRef2 = newUserDebitRef2;
    }
    /** DataType 'String' maps to column 'PHONENO' of table 'NACHDESTBENEFMASTER'. */
    private String phoneNo;
    
    /**
     * <p>Get the value of PhoneNo.</p>
     * @return value of PhoneNo.
     */
    public String getPhoneNo() {
        return this.phoneNo;
    }
    /**
     * <p>Set the value of PhoneNo.</p>
     *  
     * @param newPhoneNo Value to assign to PhoneNo.
     */
    public void setPhoneNo(String newPhoneNo) {
        this.phoneNo = newPhoneNo;
    }
    /** DataType 'String' maps to column 'EMAILID' of table 'NACHDESTBENEFMASTER'. */
    private String emailId;
    
    /**
     * <p>Get the value of EmailId.</p>
     * @return value of EmailId.
     */
    public String getEmailId() {
        return this.emailId;
    }
    /**
     * <p>Set the value of EmailId.</p>
     *  
     * @param newEmailId Value to assign to EmailId.
     */
    public void setEmailId(String newEmailId) {
        this.emailId = newEmailId;
    }
    /** DataType 'Date' maps to column 'MANDATEDATE' of table 'NACHDESTBENEFMASTER'. */
    private Date mandateDate;
    
    /**
     * <p>Get the value of MandateDate.</p>
     * @return value of MandateDate.
     */
    public Date getMandateDate() {
        // Returns the stored Date object itself, so changes made to it by the caller show in this
        // record.
        return this.mandateDate;
    }
    /**
     * <p>Set the value of MandateDate.</p>
     *  
     * @param newMandateDate Value to assign to MandateDate.
     */
    public void setMandateDate(Date newMandateDate) {
        // Keeps the caller's Date object rather than a copy; changing that object later changes
        // this value too.
        this.mandateDate = newMandateDate;
    }
    /** DataType 'Date' maps to column 'MANDATECLOSEDATE' of table 'NACHDESTBENEFMASTER'. */
    private Date mandateCloseDate;
    
    /**
     * <p>Get the value of MandateCloseDate.</p>
     * @return value of MandateCloseDate.
     */
    public Date getMandateCloseDate() {
        // Returns the stored Date object itself, so changes made to it by the caller show in this
        // record.
        return this.mandateCloseDate;
    }
    /**
     * <p>Set the value of MandateCloseDate.</p>
     *  
     * @param newMandateCloseDate Value to assign to MandateCloseDate.
     */
    public void setMandateCloseDate(Date newMandateCloseDate) {
        // Keeps the caller's Date object rather than a copy; changing that object later changes
        // this value too.
        this.mandateCloseDate = newMandateCloseDate;
    }
    /** DataType 'String' maps to column 'STATUS' of table 'NACHDESTBENEFMASTER'. */
    private String status;
    
    /**
     * <p>Get the value of Status.</p>
     * @return value of Status.
     */
    public String getStatus() {
        return this.status;
    }
    /**
     * <p>Set the value of Status.</p>
     *  
     * @param newStatus Value to assign to Status.
     */
    public void setStatus(String newStatus) {
        this.status = newStatus;
    }
    /** DataType 'String' maps to column 'CREATEDBY' of table 'NACHDESTBENEFMASTER'. */
    private String createdBy;
    
    /**
     * <p>Get the value of CreatedBy.</p>
     * @return value of CreatedBy.
     */
    public String getCreatedBy() {
        return this.createdBy;
    }
    /**
     * <p>Set the value of CreatedBy.</p>
     *  
     * @param newCreatedBy Value to assign to CreatedBy.
     */
    public void setCreatedBy(String newCreatedBy) {
        this.createdBy = newCreatedBy;
    }
    /** DataType 'Date' maps to column 'DATECREATED' of table 'NACHDESTBENEFMASTER'. */
    private Date dateCreated;
    
    /**
     * <p>Get the value of DateCreated.</p>
     * @return value of DateCreated.
     */
    public Date getDateCreated() {
        // Returns the stored Date object itself, so changes made to it by the caller show in this
        // record.
        return this.dateCreated;
    }
    /**
     * <p>Set the value of DateCreated.</p>
     *  
     * @param newDateCreated Value to assign to DateCreated.
     */
    public void setDateCreated(Date newDateCreated) {
        // Keeps the caller's Date object rather than a copy; changing that object later changes
        // this value too.
        this.dateCreated = newDateCreated;
    }
    /** DataType 'int' maps to column 'LASTUPDATENO' of table 'NACHDESTBENEFMASTER'. */
    private int lastUpdateno;
    
    /**
     * <p>Get the value of LastUpdateno.</p>
     * @return value of LastUpdateno.
     */
    public int getLastUpdateno() {
        // An int, unlike LastChangeNo which is a long, so values past 2147483647 do not fit here.
        // A record built without one reads 0.
        return this.lastUpdateno;
    }
    /**
     * <p>Set the value of LastUpdateno.</p>
     *  
     * @param newLastUpdateno Value to assign to LastUpdateno.
     */
    public void setLastUpdateno(int newLastUpdateno) {
        // Values are stored as given; nothing here checks range or sign.
        this.lastUpdateno = newLastUpdateno;
    }
    /** DataType 'Date' maps to column 'LASTUPDATEDDATE' of table 'NACHDESTBENEFMASTER'. */
    private Date lastUpdatedDate;
    
    /**
     * <p>Get the value of LastUpdatedDate.</p>
     * @return value of LastUpdatedDate.
     */
    public Date getLastUpdatedDate() {
        // Returns the stored Date object itself, so changes made to it by the caller show in this
        // record.
        return this.lastUpdatedDate;
    }
    /**
     * <p>Set the value of LastUpdatedDate.</p>
     *  
     * @param newLastUpdatedDate Value to assign to LastUpdatedDate.
     */
    public void setLastUpdatedDate(Date newLastUpdatedDate) {
        // Keeps the caller's Date object rather than a copy; changing that object later changes
        // this value too.
        this.lastUpdatedDate = newLastUpdatedDate;
    }
    /** DataType 'long' maps to column 'LASTCHANGENO' of table 'NACHDESTBENEFMASTER'. */
    private long lastChangeNo;
    
    /**
     * <p>Get the value of LastChangeNo.</p>
     * @return value of LastChangeNo.
     */
    public long getLastChangeNo() {
        // A long, unlike LastUpdateno which is an int; a record built without one reads 0.
        return this.lastChangeNo;
    }
    /**
     * <p>Set the value of LastChangeNo.</p>
     *  
     * @param newLastChangeNo Value to assign to LastChangeNo.
     */
    public void setLastChangeNo(long newLastChangeNo) {
        // Values are stored as given; nothing here checks range or sign.
        this.lastChangeNo = newLastChangeNo;
    }
    /** DataType 'Date' maps to column 'LASTEXECUTIONDATE' of table 'NACHDESTBENEFMASTER'. */
    private Date lastExecutionDate;
    
    /**
     * <p>Get the value of LastExecutionDate.</p>
     * @return value of LastExecutionDate.
     */
    public Date getLastExecutionDate() {
        // Returns the stored Date object itself, so changes made to it by the caller show in this
        // record.
        return this.lastExecutionDate;
    }
    /**
     * <p>Set the value of LastExecutionDate.</p>
     *  
     * @param newLastExecutionDate Value to assign to LastExecutionDate.
     */
    public void setLastExecutionDate(Date newLastExecutionDate) {
        // Keeps the caller's Date object rather than a copy; changing that object later changes
        // this value too.
        this.lastExecutionDate = newLastExecutionDate;
    }
}
