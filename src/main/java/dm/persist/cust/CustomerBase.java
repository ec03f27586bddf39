/*
 * Describes one row of the CUSTOMER table for the DMPersist layer. A class-wide registry maps each
 * logical property name to its column, to the name of the getter that reads it, and to whether it
 * may be modified. Every instance answers its metadata questions from that registry. The static
 * block fills the registry once, when the class loads, before any instance method can use it.
 * getReverseMapping turns the same registry into a column-to-logical-name map and keeps it in a
 * static cache shared by all instances. The rest of the class is plain storage for the column
 * values, with a field and a getter/setter pair for each mapping.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract, so only subclasses are created; they inherit the CUSTOMER metadata and the column
 * fields, with the composite primary key Bank plus CustId.
 */
public abstract class CustomerBase extends DMPersist {


    /**
     * Holds logical names and the corresponding db column name. Also has
     * property modifiable which tell us is this field can be modified or not
     */
    private static DmHashArray fieldMappings = new DmHashArray();

    /**
     * Holds reverse mappings for fast access.
     */
    private static volatile HashMap reverseMapCache = null;


    /**
     * Name of the table, underlying this entity.
     */
    public static final String TABLE_NAME = "CUSTOMER";

    /*
     * Logical names of the fields defined here.
     */
    public static final String PROP_BANK = "Bank";

    /**
     * Logical names are the keys passed to getDbColumnFor, isModifiable and getGetterMethodFor,
     * and the values getReverseMapping returns, so changing one of these strings changes what
     * callers must pass and what they get back.
     */
    public static final String PROP_CUST_ID = "CustId";

    public static final String PROP_CUST_ISN = "CustIsn";

    public static final String PROP_CUST_TYPE = "CustType";

    public static final String PROP_NAME = "Name";

    /**
     * Starts in lower case and equals the getter name isVip; PROP_IS_AUTHORISED,
     * PROP_IS_DETAILS_ENTERED, PROP_AML_CUST_RISK and PROP_CUST_RISK_DT_OF_ENTRY also start in
     * lower case, so callers must use these spellings as written.
     */
    public static final String PROP_IS_VIP = "isVip";

    public static final String PROP_DATE_CREATED = "DateCreated";

    public static final String PROP_TIME_CREATED = "TimeCreated";

    public static final String PROP_USER_ID = "UserId";

    public static final String PROP_AUTHORISER_ID = "AuthoriserId";

    public static final String PROP_STATUS = "Status";

    public static final String PROP_AGENT = "Agent";

    public static final String PROP_MASTER_BRANCH = "MasterBranch";

    public static final String PROP_LIMITS_FROZEN_IN_BRANCH = "LimitsFrozenInBranch";

    public static final String PROP_CREATED_AT_BRANCH = "CreatedAtBranch";

    public static final String PROP_ADDR_FOR_CORRESP = "AddrForCorresp";

    public static final String PROP_IS_AUTHORISED = "isAuthorised";

    public static final String PROP_IS_DETAILS_ENTERED = "isDetailsEntered";

    public static final String PROP_DATE_OF_BIRTH = "DateOfBirth";

    public static final String PROP_MARITAL_STATUS = "MaritalStatus";

    public static final String PROP_SPOUSE_NAME = "SpouseName";

    public static final String PROP_MARRIAGE_ANIVERSARY = "MarriageAniversary";

    public static final String PROP_NUM_DEPENDENTS = "NumDependents";

    public static final String PROP_OCCUPATION = "Occupation";

    public static final String PROP_EMPLOYER_TYPE = "EmployerType";

    public static final String PROP_NAME_OF_EMPLOYER = "NameOfEmployer";

    public static final String PROP_EMPLOYER_DETAILS = "EmployerDetails";

    public static final String PROP_PROFESSION_CODE = "ProfessionCode";

    public static final String PROP_BUSINESS_TYPE = "BusinessType";

    public static final String PROP_INCOME_SLAB = "IncomeSlab";

    public static final String PROP_PAN_GIR_NO = "PanGirNo";

    public static final String PROP_IEC_CODE = "IecCode";

    public static final String PROP_MOTHERS_MAIDEN_NAME = "MothersMaidenName";

    public static final String PROP_EMPLOYEE_NO = "EmployeeNo";

    public static final String PROP_FACTORY_CODE = "FactoryCode";

    public static final String PROP_FACTORY_SHARE_NO = "FactoryShareNo";
    
    public static final String PROP_FRAUDCUST = "FraudCust";
    
    public static final String PROP_CUSTOMER_CODE = "CustomerCode";    
    
    public static final String PROP_LAST_CHANGE_NO = "LastChangeNo";    
    
    public static final String PROP_TAN_NO = "TanNo";
    
    public static final String PROP_KYCSTATUS = "KycStatus";
    
    public static final String PROP_KYC_DATE_OF_ENTRY = "KycDateOfEntry";
    
    public static final String PROP_AML_CUST_RISK = "amlCustRisk";
    
    public static final String PROP_CUST_RISK_DT_OF_ENTRY = "custRiskDtOfEntry";
    
    public static final String PROP_REG_NO = "RegNo";    
    
    public static final String PROP_REG_DATE = "RegDate";

    //PKs
    private static final String[] primaryKeyFields = {PROP_BANK,PROP_CUST_ID};

    /*
     * Fields defined in this table.
     */
    private String bank;

    /**
     * Second half of the composite key listed in primaryKeyFields.
     */
    private String custId;

    /**
     * Registered as modifiable, unlike the two key fields; as a primitive long it reads 0 until
     * set.
     */
    private long custIsn;

    private String custType;

    private String name;

    /**
     * Read through isVip and written through setIsVip, not getVip/setVip, which matches the getter
     * name registered for PROP_IS_VIP.
     */
    private boolean vip;

    /**
     * Kept as java.sql.Date, the JDBC date-only type, while the moment of creation is held
     * separately as a Timestamp in timeCreated.
     */
    private Date dateCreated;

    private Timestamp timeCreated;

    private String userId;

    private String authoriserId;

    private String status;

    private String agent;

    private String masterBranch;

    private String limitsFrozenInBranch;

    private String createdAtBranch;

    /**
     * An int, so an unset address choice reads 0 rather than null.
     */
    private int addrForCorresp;

    private boolean authorised;

    private boolean detailsEntered;

    private Date dateOfBirth;

    private String maritalStatus;

    private String spouseName;

    private Date marriageAniversary;

    /**
     * Primitive int, 0 when unset, so "no dependents" and "never set" look the same.
     */
    private int numDependents;

    private String occupation;

    private String employerType;

    private String nameOfEmployer;

    private String employerDetails;

    private String professionCode;

    private String businessType;

    /**
     * A double, so it is stored as binary floating point; it reads 0.0 when unset.
     */
    private double incomeSlab;

    private String panGirNo;

    private String iecCode;

    private String mothersMaidenName;

    private String employeeNo;

    private String factoryCode;

    private String factoryShareNo;
    
    private String fraudCust;   
    
    private String customerCode;

    /**
     * Primitive long, 0 until set or loaded.
     */
    private long lastChangeNo;

    private String tanNo;
    
    private String kycStatus;
    
    private Date kycDateOfEntry;
    
    private String amlCustRisk; 	
    
    private Date custRiskDtOfEntry; 	
    
    private String regNo;
    
    private Date regDate;    


    static {

        /*
         * Static code poulating the above data structure
         */
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));

        // Like the Bank entry above, CustId passes false for modifiable; every later entry passes
        // true, so among all mappings only the two primary key columns are locked.
        fieldMappings.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", false));

        fieldMappings.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", true));

        fieldMappings.put(PROP_CUST_TYPE, new DbFieldMap(PROP_CUST_TYPE, "CUSTOMERTYPE", "getCustType", true));

        fieldMappings.put(PROP_NAME, new DbFieldMap(PROP_NAME, "NAME", "getName", true));

        // The getter string here is isVip, not getVip. These getter names are plain strings that
        // the compiler does not check, so renaming an accessor leaves its string pointing at a
        // name that no longer exists.
        fieldMappings.put(PROP_IS_VIP, new DbFieldMap(PROP_IS_VIP, "VIP", "isVip", true));

        fieldMappings.put(PROP_DATE_CREATED, new DbFieldMap(PROP_DATE_CREATED, "DATECREATED", "getDateCreated", true));

        fieldMappings.put(PROP_TIME_CREATED, new DbFieldMap(PROP_TIME_CREATED, "TIMECREATED", "getTimeCreated", true));

        fieldMappings.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));

        fieldMappings.put(PROP_AUTHORISER_ID, new DbFieldMap(PROP_AUTHORISER_ID, "AUTHORISERID", "getAuthoriserId", true));

        fieldMappings.put(PROP_STATUS, new DbFieldMap(PROP_STATUS, "STATUS", "getStatus", true));

        fieldMappings.put(PROP_AGENT, new DbFieldMap(PROP_AGENT, "AGENT", "getAgent", true));

        fieldMappings.put(PROP_MASTER_BRANCH, new DbFieldMap(PROP_MASTER_BRANCH, "MASTERBRANCH", "getMasterBranch", true));

        // Columns do not always follow the logical name: LimitsFrozenInBranch maps to
        // LIMITSFRZNINBRANCH and NumDependents to NOOFDEPENDENTS, so look columns up through
        // getDbColumnFor rather than upper-casing a logical name.
        fieldMappings.put(PROP_LIMITS_FROZEN_IN_BRANCH, new DbFieldMap(PROP_LIMITS_FROZEN_IN_BRANCH, "LIMITSFRZNINBRANCH", "getLimitsFrozenInBranch", true));

        fieldMappings.put(PROP_CREATED_AT_BRANCH, new DbFieldMap(PROP_CREATED_AT_BRANCH, "CREATEDATBRANCH", "getCreatedAtBranch", true));

        fieldMappings.put(PROP_ADDR_FOR_CORRESP, new DbFieldMap(PROP_ADDR_FOR_CORRESP, "ADDRESSFORCORR", "getAddrForCorresp", true));

        fieldMappings.put(PROP_IS_AUTHORISED, new DbFieldMap(PROP_IS_AUTHORISED, "AUTHORISED", "isAuthorised", true));

        fieldMappings.put(PROP_IS_DETAILS_ENTERED, new DbFieldMap(PROP_IS_DETAILS_ENTERED, "DETAILSENTERED", "isDetailsEntered", true));

        fieldMappings.put(PROP_DATE_OF_BIRTH, new DbFieldMap(PROP_DATE_OF_BIRTH, "DATEOFBIRTH", "getDateOfBirth", true));

        fieldMappings.put(PROP_MARITAL_STATUS, new DbFieldMap(PROP_MARITAL_STATUS, "MARITALSTATUS", "getMaritalStatus", true));

        fieldMappings.put(PROP_SPOUSE_NAME, new DbFieldMap(PROP_SPOUSE_NAME, "SPOUSENAME", "getSpouseName", true));

        fieldMappings.put(PROP_MARRIAGE_ANIVERSARY, new DbFieldMap(PROP_MARRIAGE_ANIVERSARY, "MARRIAGEANIVERSARY", "getMarriageAniversary", true));

        fieldMappings.put(PROP_NUM_DEPENDENTS, new DbFieldMap(PROP_NUM_DEPENDENTS, "NOOFDEPENDENTS", "getNumDependents", true));

        fieldMappings.put(PROP_OCCUPATION, new DbFieldMap(PROP_OCCUPATION, "OCCUPATION", "getOccupation", true));

        fieldMappings.put(PROP_EMPLOYER_TYPE, new DbFieldMap(PROP_EMPLOYER_TYPE, "EMPLOYERTYPE", "getEmployerType", true));

        fieldMappings.put(PROP_NAME_OF_EMPLOYER, new DbFieldMap(PROP_NAME_OF_EMPLOYER, "NAMEOFEMPLOYER", "getNameOfEmployer", true));

        fieldMappings.put(PROP_EMPLOYER_DETAILS, new DbFieldMap(PROP_EMPLOYER_DETAILS, "EMPLOYERDETAILS", "getEmployerDetails", true));

        fieldMappings.put(PROP_PROFESSION_CODE, new DbFieldMap(PROP_PROFESSION_CODE, "PROFESSIONCODE", "getProfessionCode", true));

        fieldMappings.put(PROP_BUSINESS_TYPE, new DbFieldMap(PROP_BUSINESS_TYPE, "BUSINESSTYPE", "getBusinessType", true));

        fieldMappings.put(PROP_INCOME_SLAB, new DbFieldMap(PROP_INCOME_SLAB, "INCOMESLAB", "getIncomeSlab", true));

        fieldMappings.put(PROP_PAN_GIR_NO, new DbFieldMap(PROP_PAN_GIR_NO, "PANGIRNO", "getPanGirNo", true));

        fieldMappings.put(PROP_IEC_CODE, new DbFieldMap(PROP_IEC_CODE, "IECCODE", "getIecCode", true));

        // Another abbreviated column: MothersMaidenName is stored in MTHRSMDNNAME.
        fieldMappings.put(PROP_MOTHERS_MAIDEN_NAME, new DbFieldMap(PROP_MOTHERS_MAIDEN_NAME, "MTHRSMDNNAME", "getMothersMaidenName", true));

        fieldMappings.put(PROP_EMPLOYEE_NO, new DbFieldMap(PROP_EMPLOYEE_NO, "EMPNO", "getEmployeeNo", true));

        fieldMappings.put(PROP_FACTORY_CODE, new DbFieldMap(PROP_FACTORY_CODE, "FACTCODE", "getFactoryCode", true));

        fieldMappings.put(PROP_FACTORY_SHARE_NO, new DbFieldMap(PROP_FACTORY_SHARE_NO, "FACTSHARENUM", "getFactoryShareNo", true));
        
        fieldMappings.put(PROP_FRAUDCUST, new DbFieldMap(PROP_FRAUDCUST, "FRAUDCUST", "getFraudCust", true));

        fieldMappings.put(PROP_CUSTOMER_CODE, new DbFieldMap(PROP_CUSTOMER_CODE, "CUSTOMERCODE", "getCustomerCode", true));

        fieldMappings.put(PROP_LAST_CHANGE_NO, new DbFieldMap(PROP_LAST_CHANGE_NO, "LASTCHANGENO", "getLastChangeNo", true));
        
        fieldMappings.put(PROP_TAN_NO, new DbFieldMap(PROP_TAN_NO, "TANNO", "getTanNo", true));
        
        fieldMappings.put(PROP_KYCSTATUS, new DbFieldMap(PROP_KYCSTATUS, "KYCSTATUS", "getKycStatus", true));
        
        fieldMappings.put(PROP_KYC_DATE_OF_ENTRY, new DbFieldMap(PROP_KYC_DATE_OF_ENTRY, "KYCDATEOFENTRY", "getKycDateOfEntry", true));
        
        fieldMappings.put(PROP_AML_CUST_RISK, new DbFieldMap(PROP_AML_CUST_RISK, "AMLCUSTRISK", "getAmlCustRisk", true));
        
        fieldMappings.put(PROP_CUST_RISK_DT_OF_ENTRY, new DbFieldMap(PROP_CUST_RISK_DT_OF_ENTRY, "CUSTRISKDTOFENTRY", "getCustRiskDtOfEntry", true));
        
        fieldMappings.put(PROP_REG_NO, new DbFieldMap(PROP_REG_NO, "REGNO", "getRegNo", true));
        
        // Column names must stay distinct across entries, because getReverseMapping keys its map
        // by column and a repeated column would keep only one logical name.
        fieldMappings.put(PROP_REG_DATE, new DbFieldMap(PROP_REG_DATE, "REGDATE", "getRegDate", true));        
    }


    /**
     * Leaves every field at its Java default (null, 0, 0.0 or false); values are filled in through
     * the setters.
     */
    public CustomerBase() {
    }

    /**
     * Passes the row set to the DMPersist constructor, which decides how the row set is used.
     */
    public CustomerBase(RowSet rs) {
        super(rs);
    }

    /**
     * Returns logical names, "Bank" then "CustId", not column names; getDbColumnFor turns them
     * into BANK and CUSTOMERID. The same static array is returned to every caller.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Copies the registry's ordered key list into a String array on each call. Passing a typed
     * empty array to toArray makes the result a String[] at run time, which is why the cast
     * succeeds.
     */
    public String[] getLogicalFields() {
        return (String[])fieldMappings.getOrderedKeyList().toArray(new String[] {});
    }

    /**
     * pLogicalName must be a name registered in the static block; if the lookup yields null,
     * calling getDbColName on it throws NullPointerException.
     */
    public String getDbColumnFor(String pLogicalName) {
        return ((DbFieldMap)fieldMappings.get(pLogicalName)).getDbColName();
    }

    /**
     * Returns false for Bank and CustId and true for every other registered name; it does the same
     * lookup, with the same precondition, as getDbColumnFor.
     */
    public boolean isModifiable(String pLogicalName) {
        return ((DbFieldMap)fieldMappings.get(pLogicalName)).isModifiable();
    }

    /**
     * Returns the accessor name exactly as registered, for example "isVip" for PROP_IS_VIP and
     * "getName" for PROP_NAME; the result is only a string, not a resolved method.
     */
    public String getGetterMethodFor(String pLogicalName) {
        return ((DbFieldMap)fieldMappings.get(pLogicalName)).getGetterMethodName();
    }

    /**
     * Inverts the registry into column name to logical name, so a column label such as
     * "CUSTOMERID" can be turned back into the property key "CustId".
     */
    public HashMap getReverseMapping() {
        //get logical field names
        String[] logicalFieldNames = this.getLogicalFields();
        // Returns null, and builds nothing, when getLogicalFields yields null; the version in this
        // class always returns an array.
        if (logicalFieldNames == null)
            return null;
        else if (reverseMapCache == null) {
            // Only a call that finds the cache empty builds the map, sized to the number of
            // logical fields. Two threads that both see null each build an equal map, and the
            // later assignment replaces the earlier one.
            HashMap map = new HashMap(logicalFieldNames.length);
            for (int i = 0; i < logicalFieldNames.length; i++) {
                String logicalFieldName = logicalFieldNames[i];
                String dbColName = getDbColumnFor(logicalFieldName);
                // Keyed by column, so a lookup goes from column to property; for example
                // "ADDRESSFORCORR" maps to "AddrForCorresp".
                map.put(dbColName, logicalFieldName);
            }
            // The map is filled completely before it is assigned to the volatile static field, so
            // a thread reading reverseMapCache sees either null or a fully built map.
            reverseMapCache = map;
        }
        // The same HashMap instance is returned to every caller and to every instance of every
        // subclass, because the cache is static.
        return reverseMapCache;
    }



    public String getBank() {
        return this.bank;
    }

    public void setBank(String fieldValue) {
        this.bank = fieldValue;
    }

    public String getCustId() {
        return this.custId;
    }

    public void setCustId(String fieldValue) {
        this.custId = fieldValue;
    }

    public long getCustIsn() {
        return this.custIsn;
    }

    public void setCustIsn(long fieldValue) {
        this.custIsn = fieldValue;
    }

    public String getCustType() {
        return this.custType;
    }

    public void setCustType(String fieldValue) {
        this.custType = fieldValue;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String fieldValue) {
        this.name = fieldValue;
    }

    public boolean isVip() {
        return this.vip;
    }

    /**
     * Named setIsVip while the getter is isVip; setIsAuthorised and setIsDetailsEntered follow the
     * same split.
     */
    public void setIsVip(boolean fieldValue) {
        this.vip = fieldValue;
    }

    public Date getDateCreated() {
        return this.dateCreated;
    }

    public void setDateCreated(Date fieldValue) {
        this.dateCreated = fieldValue;
    }

    public Timestamp getTimeCreated() {
        return this.timeCreated;
    }

    public void setTimeCreated(Timestamp fieldValue) {
        this.timeCreated = fieldValue;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String fieldValue) {
        this.userId = fieldValue;
    }

    public String getAuthoriserId() {
        return this.authoriserId;
    }

    public void setAuthoriserId(String fieldValue) {
        this.authoriserId = fieldValue;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String fieldValue) {
        this.status = fieldValue;
    }

    public String getAgent() {
        return this.agent;
    }

    public void setAgent(String fieldValue) {
        this.agent = fieldValue;
    }

    public String getMasterBranch() {
        return this.masterBranch;
    }

    public void setMasterBranch(String fieldValue) {
        this.masterBranch = fieldValue;
    }

    public String getLimitsFrozenInBranch() {
        return this.limitsFrozenInBranch;
    }

    public void setLimitsFrozenInBranch(String fieldValue) {
        this.limitsFrozenInBranch = fieldValue;
    }

    public String getCreatedAtBranch() {
        return this.createdAtBranch;
    }

    public void setCreatedAtBranch(String fieldValue) {
        this.createdAtBranch = fieldValue;
    }

    public int getAddrForCorresp() {
        return this.addrForCorresp;
    }

    public void setAddrForCorresp(int fieldValue) {
        this.addrForCorresp = fieldValue;
    }

    public boolean isAuthorised() {
        return this.authorised;
    }

    public void setIsAuthorised(boolean fieldValue) {
        this.authorised = fieldValue;
    }

    public boolean isDetailsEntered() {
        return this.detailsEntered;
    }

    public void setIsDetailsEntered(boolean fieldValue) {
        this.detailsEntered = fieldValue;
    }

    public Date getDateOfBirth() {
        return this.dateOfBirth;
    }

    public void setDateOfBirth(Date fieldValue) {
        this.dateOfBirth = fieldValue;
    }

    public String getMaritalStatus() {
        return this.maritalStatus;
    }

    public void setMaritalStatus(String fieldValue) {
        this.maritalStatus = fieldValue;
    }

    public String getSpouseName() {
        return this.spouseName;
    }

    public void setSpouseName(String fieldValue) {
        this.spouseName = fieldValue;
    }

    public Date getMarriageAniversary() {
        return this.marriageAniversary;
    }

    public void setMarriageAniversary(Date fieldValue) {
        this.marriageAniversary = fieldValue;
    }

    public int getNumDependents() {
        return this.numDependents;
    }

    public void setNumDependents(int fieldValue) {
        this.numDependents = fieldValue;
    }

    public String getOccupation() {
        return this.occupation;
    }

    public void setOccupation(String fieldValue) {
        this.occupation = fieldValue;
    }

    public String getEmployerType() {
        return this.employerType;
    }

    public void setEmployerType(String fieldValue) {
        this.employerType = fieldValue;
    }

    public String getNameOfEmployer() {
        return this.nameOfEmployer;
    }

    public void setNameOfEmployer(String fieldValue) {
        this.nameOfEmployer = fieldValue;
    }

    public String getEmployerDetails() {
        return this.employerDetails;
    }

    public void setEmployerDetails(String fieldValue) {
        this.employerDetails = fieldValue;
    }

    public String getProfessionCode() {
        return this.professionCode;
    }

    public void setProfessionCode(String fieldValue) {
        this.professionCode = fieldValue;
    }

    public String getBusinessType() {
        return this.businessType;
    }

    public void setBusinessType(String fieldValue) {
        this.businessType = fieldValue;
    }

    public double getIncomeSlab() {
        return this.incomeSlab;
    }

    public void setIncomeSlab(double fieldValue) {
        this.incomeSlab = fieldValue;
    }

    public String getPanGirNo() {
        return this.panGirNo;
    }

    public void setPanGirNo(String fieldValue) {
        this.panGirNo = fieldValue;
    }

    public String getIecCode() {
        return this.iecCode;
    }

    public void setIecCode(String fieldValue) {
        this.iecCode = fieldValue;
    }

    public String getMothersMaidenName() {
        return this.mothersMaidenName;
    }

    public void setMothersMaidenName(String fieldValue) {
        this.mothersMaidenName = fieldValue;
    }

    public String getEmployeeNo() {
        return this.employeeNo;
    }

    public void setEmployeeNo(String fieldValue) {
        this.employeeNo = fieldValue;
    }

    public String getFactoryCode() {
        return this.factoryCode;
    }

    public void setFactoryCode(String fieldValue) {
        this.factoryCode = fieldValue;
    }

    public String getFactoryShareNo() {
        return this.factoryShareNo;
    }

    public void setFactoryShareNo(String fieldValue) {
        this.factoryShareNo = fieldValue;
    }

	public String getFraudCust() {
		return fraudCust;
	}

	public void setFraudCust(String fraudCust) {
		this.fraudCust = fraudCust;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}
	
	public long getLastChangeNo() {
		return lastChangeNo;
	}

	/**
	 * Stores the value unchanged; the mapping registers this column as modifiable like most
	 * others.
	 */
	public void setLastChangeNo(long i) {
		lastChangeNo = i;
	}
	
	public String getTanNo() {
		return tanNo;
	}

	public void setTanNo(String tanNo) {
		this.tanNo = tanNo;
	}
	
	public String getKycStatus() {
		return kycStatus;
	}

	public void setKycStatus(String kycStatus) {
		this.kycStatus = kycStatus;
	}
	
	public Date getKycDateOfEntry() {
        return this.kycDateOfEntry;
    }

    public void setKycDateOfEntry(Date fieldValue) {
        this.kycDateOfEntry = fieldValue;
    }
    
    public String getAmlCustRisk() {
		return amlCustRisk;
	}

	public void setAmlCustRisk(String amlCustRisk) {
		this.amlCustRisk = amlCustRisk;
	}
	
	public Date getCustRiskDtOfEntry() {
        return this.custRiskDtOfEntry;
    }

    public void setCustRiskDtOfEntry(Date fieldValue) {
        this.custRiskDtOfEntry = fieldValue;
    }
	
	public String getRegNo() {
		return regNo;
	}

	public void setRegNo(String regNo) {
		this.regNo = regNo;
	}
    
	public Date getRegDate() {
        return this.regDate;
    }

    /**
     * Last column accessor. A new column follows the same pattern as the others: a PROP_ constant,
     * a field, a getter and setter, and a registry entry whose getter string matches the getter's
     * name.
     */
    public void setRegDate(Date fieldValue) {
        this.regDate = fieldValue;
    }	
	
}
