/*
 * Describes one row of the PACSMASTER table as a DMPersist subclass. It holds property-name
 * constants, a static table linking each property to a database column, a getter method name and a
 * flag, and plain fields with getters and setters for the row's values. The static block builds
 * that table once, when the class loads. getLogicalFields, getDbColumnFor, isModifiable and
 * getGetterMethodFor all read this one table by property name, and getReverseMapping inverts it
 * into a column-to-property map on first use. The key is PacsCode, BankCode and BranchCode, and
 * the class is abstract, so only a concrete subclass can be instantiated.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * All mapping state is static and shared by every instance of every subclass; only the value
 * fields further down belong to a single instance.
 */
public abstract class PacsBase extends DMPersist {

	/**
	 * Keyed by the PROP_ constants; each value is a DbFieldMap whose column name, getter name and
	 * modifiable setting are read back by the lookup methods. Filled only in the static block,
	 * never afterwards.
	 */
	private static DmHashArray fieldMappings;

	/**
	 * Column name to property name, built lazily by getReverseMapping and then reused by all
	 * instances. Declared volatile, so once another thread reads a non-null reference it also sees
	 * every entry put before the assignment.
	 */
	private static volatile HashMap reverseMapping = null;

	/**
	 * Returned unchanged by getTableName for every instance, whatever its field values.
	 */
	public static final String TABLE_NAME = "PACSMASTER";

	/**
	 * Each value must equal the key used in the static block so that the lookup methods find its
	 * entry. Every value except the isLiquidated one is the getter name without its get prefix,
	 * e.g. PacsCode for getPacsCode.
	 */
	public static final String  PROP_PACS_CODE  = "PacsCode";
	public static final String  PROP_PACS_NAME  = "PacsName";
	public static final String  PROP_ADDR1      = "Addr1";
	public static final String  PROP_ADDR2      = "Addr2";
	public static final String  PROP_ADDR3      = "Addr3";
	public static final String  PROP_CITY       = "City";
	public static final String  PROP_PINCODE    = "Pincode";
	public static final String  PROP_BANK_CODE  = "BankCode";
	public static final String  PROP_BRANCH_CODE= "BranchCode";
	public static final String  PROP_CUST_ID    = "CustId";
	public static final String  PROP_ADVANCE_BUSINESS  = "AdvanceBusiness";
	public static final String  PROP_MULTI_PURPOSE_ACT = "MultiPurposeAct";
	public static final String  PROP_FULL_TIME_SECRETARY = "FullTimeSecretary";
	public static final String  PROP_TOTAL_MEMBERS  = "TotalMembers";
	public static final String  PROP_BORROWER_MEMBER = "BorrowerMember";
	public static final String  PROP_TOTAL_DEPOSITS  = "TotalDeposits";
	public static final String  PROP_TOTAL_BORROWINGS = "TotalBorrowings";
	public static final String  PROP_WORKING_CAPITAL = "WorkingCapital";
	public static final String  PROP_AUDIT_CLASSIFICATION  = "AuditClassification";
	public static final String  PROP_PROFIT    = "Profit";
	public static final String  PROP_LOSS      = "Loss";
	public static final String  PROP_EFFECTIVE_DATE  = "EffectiveDate";
	public static final String  PROP_CUST_ISN  = "CustIsn";
	public static final String  PROP_CHAIRMANNAME  = "Chairmanname";
	public static final String  PROP_SECRETARYNAME = "Secretaryname";
	public static final String  PROP_DIRECTORNAME1 = "Directorname1";
	public static final String  PROP_DIRECTORNAME2 = "Directorname2";
	public static final String  PROP_DIRECTORNAME3 = "Directorname3";
	public static final String  PROP_CONTACTNAME  = "Contactname";
	public static final String  PROP_DTOFLASTAUDIT  = "Dtoflastaudit";
	public static final String  PROP_PRDLMTINYEARS   = "Prdlmtinyears";
	public static final String  PROP_SANCTION_DATE   = "SanctionDate";
	public static final String  PROP_RATEOFINTEREST  = "Rateofinterest";
	public static final String  PROP_BONDDATE   = "Bonddate";
	public static final String  PROP_MEMBER_TYPE = "MemberType";
	/**
	 * Unlike every other constant, this value starts lowercase and equals its getter name,
	 * isLiquidated, while the setter is setIsLiquidated; callers must use this exact string to
	 * look it up.
	 */
	public static final String  PROP_IS_LIQUIDATED = "isLiquidated";
	public static final String  PROP_LIQUIDATED_DATE = "LiquidatedDate";
	public static final String  PROP_MEMBER_AGE = "MemberAge";
	public static final String  PROP_ACRE_GUNTA_MEASURE = "AcreGuntaMeasure";
	public static final String  PROP_UNIT_OF_MEASURE = "UnitOfMeasure";
	public static final String  PROP_SOCIETYTYPE = "Societytype";
	public static final String  PROP_MAXCREDITLIMIT = "Maxcreditlimit";
	public static final String  PROP_ADDITIONAL_LIMIT = "AdditionalLimit";
	public static final String  PROP_KCCO_AMOUNT = "KccoAmount";
	public static final String  PROP_KCCOD_AMOUNT = "KccodAmount";
	public static final String  PROP_MTOS_AMOUNT = "MtosAmount";
	public static final String  PROP_MTOD_AMOUNT = "MtodAmount";
	public static final String  PROP_ESTABLISH_DATE = "EstablishDate";
	public static final String  PROP_SB_RECEIVABLE_FROM_MEMBER = "SbReceivableFromMember";
	public static final String  PROP_LOAN_DISBERSE_TO_MEMBER = "LoanDisberseToMember";
	public static final String  PROP_REINSTATE_DATE = "ReInstateDate";
	public static final String  PROP_SHG_CATEGORY = "ShgCategory";
	public static final String  PROP_MEM_BRANCH_CODE = "MemBranchCode";
	public static final String  PROP_PACS_REFERENCE_NO = "PacsReferenceNo";
	

	/**
	 * The three key properties in the order PacsCode, BankCode, BranchCode; assigned once in the
	 * static block and handed out by getPrimaryKeyFields.
	 */
	private static final String[] primaryKeyFields;
	
	

	/**
	 * First key part, and the only property registered with false as the last DbFieldMap argument;
	 * an int, so it reads 0 until set.
	 */
	private int pacsCode;

	private String pacsName;
	
	private String addr1;
	
	private String addr2;
	
	private String addr3;

	private String city;
	
	/**
	 * Held as an int, so it cannot keep leading zeros and reads 0 until set.
	 */
	private int pincode;
	
	/**
	 * Second key part, kept as a String unlike the int PacsCode; null until set.
	 */
	private String bankCode;
	
	private String branchCode;
	
	private String custId;
	
	private double advanceBusiness;
	
	private String multiPurposeAct;

	private String fullTimeSecretary;

	/**
	 * A long, while borrowerMember below is an int, so the two counts have different ranges; both
	 * read 0 until set.
	 */
	private long totalMembers;
	
	private int borrowerMember;
	
	private double totalDeposits;
	
	private double totalBorrowings;

	private double workingCapital;

	private String auditClassification;

	private double profit;
	
	private double loss;

	/**
	 * The java.sql.Date fields such as this one default to null, and their setters store the
	 * caller's Date object itself, so later changes to that object also change this bean's value.
	 */
	private Date effectiveDate;
	
	private long custIsn;
	
	private String chairmanname;
	
	private String secretaryname;
	
	private String directorname1;
	 
	private String directorname2;
	
	private String directorname3;

	private String contactname;
	
	private Date dtoflastaudit;
	
	/**
	 * Stored as a String rather than a number, so any text, empty or null, is accepted.
	 */
	private String prdlmtinyears;
	
	private Date sanctionDate;
	
	private double rateofinterest;
	
	private Date bonddate;

	private String memberType;
	
	/**
	 * Exposed through isLiquidated and setIsLiquidated and mapped to the LIQUIDATEDFLAG column;
	 * false until set.
	 */
	private boolean liquidated;
	
	private Date liquidatedDate;
	
	private int memberAge;
	
	private String acreGuntaMeasure;
	
	private String unitOfMeasure;
	
	private String societytype;
	
	private double maxcreditlimit;
	
	private double additionalLimit;
	
	/**
	 * Mapped to column KCCOSAMOUNT, whose spelling differs from the property name KccoAmount.
	 */
	private double kccoAmount;
	
	private double kccodAmount;
	
	private double mtosAmount;
	
	private double mtodAmount;
	
	private Date  establishDate;
	
	private double sbReceivableFromMember;
	
	private double loanDisberseToMember;
	
	private Date  reInstateDate;
	
	private String shgCategory;
	
	private String memBranchCode;
	
	private String pacsReferenceNo;

	static{
		
		 // This order fixes the order of key properties seen by callers of getPrimaryKeyFields.
		 // Each of the three names is also registered in fieldMappings below, so its column and
		 // getter can be looked up.
		 primaryKeyFields = new String[]{PROP_PACS_CODE,
		          						 PROP_BANK_CODE,
		          						 PROP_BRANCH_CODE,
		          						};
	
		//Create field mappings
		
		fieldMappings = new DmHashArray();
		
		// Each put registers one property: its name, its column, the exact name of its getter on
		// this class, and a boolean. The last argument is false only here, for PacsCode; every
		// other entry passes true. A getter renamed without updating its string here no longer
		// matches the registered name.
		fieldMappings.put(PROP_PACS_CODE, new DbFieldMap(PROP_PACS_CODE,"PACSCODE", 
	                "getPacsCode",false));
		
		fieldMappings.put(PROP_PACS_NAME, new DbFieldMap(PROP_PACS_NAME,"PACSNAME",  		"getPacsName",true));

		fieldMappings.put(PROP_ADDR1, new DbFieldMap(PROP_ADDR1,"ADDRESS1", "getAddr1", true));
		
		fieldMappings.put(PROP_ADDR2, new DbFieldMap(PROP_ADDR2,"ADDRESS2",    			"getAddr2",true));
		fieldMappings.put(PROP_ADDR3, new DbFieldMap(PROP_ADDR3,"ADDRESS3",    			"getAddr3",true));
		fieldMappings.put(PROP_CITY, new DbFieldMap(PROP_CITY,"CITY", "getCity", true));

		// PINCODE holds the int pincode, so the column value passes through an int here.
		fieldMappings.put(PROP_PINCODE, new DbFieldMap(PROP_PINCODE,"PINCODE",    			"getPincode",true));

		// BankCode is a key part yet is registered with true, unlike PacsCode.
		fieldMappings.put(PROP_BANK_CODE, new DbFieldMap(PROP_BANK_CODE,"BANKCODE", "getBankCode", true));

		fieldMappings.put(PROP_BRANCH_CODE, new DbFieldMap(PROP_BRANCH_CODE,"BRANCHCODE",    			"getBranchCode",true));
		fieldMappings.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID,"CUSTOMERID", "getCustId", true));
		fieldMappings.put(PROP_ADVANCE_BUSINESS, new DbFieldMap(PROP_ADVANCE_BUSINESS,"ADVANCEBUSINESS",    			"getAdvanceBusiness",true));
		fieldMappings.put(PROP_MULTI_PURPOSE_ACT, new DbFieldMap(PROP_MULTI_PURPOSE_ACT,"MULTIPURPOSEACT", "getMultiPurposeAct", true));
		fieldMappings.put(PROP_FULL_TIME_SECRETARY, new DbFieldMap(PROP_FULL_TIME_SECRETARY,"FULLTIMESECRETARY",    			"getFullTimeSecretary",true));

		fieldMappings.put(PROP_TOTAL_MEMBERS, new DbFieldMap(PROP_TOTAL_MEMBERS,"TOTALMEMBERS",    			"getTotalMembers",true));
		fieldMappings.put(PROP_BORROWER_MEMBER, new DbFieldMap(PROP_BORROWER_MEMBER,"BORROWERMEMBER",    			"getBorrowerMember",true));
		fieldMappings.put(PROP_TOTAL_DEPOSITS, new DbFieldMap(PROP_TOTAL_DEPOSITS,"TOTALDEPOSITS",    			"getTotalDeposits",true));
		fieldMappings.put(PROP_TOTAL_BORROWINGS, new DbFieldMap(PROP_TOTAL_BORROWINGS,"TOTALBORROWINGS", "getTotalBorrowings", true));

		
		fieldMappings.put(PROP_WORKING_CAPITAL, new DbFieldMap(PROP_WORKING_CAPITAL,"WORKINGCAPITAL",    			"getWorkingCapital",true));
		fieldMappings.put(PROP_AUDIT_CLASSIFICATION, new DbFieldMap(PROP_AUDIT_CLASSIFICATION,"AUDITCLASSIFICATION",    			"getAuditClassification",true));
		fieldMappings.put(PROP_PROFIT, new DbFieldMap(PROP_PROFIT,"PROFIT",    			"getProfit",true));
		fieldMappings.put(PROP_LOSS, new DbFieldMap(PROP_LOSS,"LOSS",    			"getLoss",true));

		fieldMappings.put(PROP_EFFECTIVE_DATE, new DbFieldMap(PROP_EFFECTIVE_DATE,"EFFECTIVEDATE",    			"getEffectiveDate",true));
		
		// The column CUSTOMERISN differs from the property CustIsn; getReverseMapping turns
		// CUSTOMERISN back into CustIsn.
		fieldMappings.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN,"CUSTOMERISN", "getCustIsn", true));
		
		
		fieldMappings.put(PROP_CHAIRMANNAME, new DbFieldMap(PROP_CHAIRMANNAME,"CHAIRMANNAME", "getChairmanname", true));
		fieldMappings.put(PROP_SECRETARYNAME, new DbFieldMap(PROP_SECRETARYNAME,"SECRETARYNAME", "getSecretaryname", true));
		fieldMappings.put(PROP_DIRECTORNAME1, new DbFieldMap(PROP_DIRECTORNAME1,"DIRECTORNAME1", "getDirectorname1", true));
		fieldMappings.put(PROP_DIRECTORNAME2, new DbFieldMap(PROP_DIRECTORNAME2,"DIRECTORNAME2", "getDirectorname2", true));
		fieldMappings.put(PROP_DIRECTORNAME3, new DbFieldMap(PROP_DIRECTORNAME3,"DIRECTORNAME3", "getDirectorname3", true));
		fieldMappings.put(PROP_CONTACTNAME, new DbFieldMap(PROP_CONTACTNAME,"CONTACTNAME", "getContactname", true));
				
		fieldMappings.put(PROP_DTOFLASTAUDIT, new DbFieldMap(PROP_DTOFLASTAUDIT,"DTOFLASTAUDIT", "getDtoflastaudit", true));
				
		fieldMappings.put(PROP_PRDLMTINYEARS, new DbFieldMap(PROP_PRDLMTINYEARS,"PRDLMTINYEARS", "getPrdlmtinyears", true));
		fieldMappings.put(PROP_SANCTION_DATE, new DbFieldMap(PROP_SANCTION_DATE,"SANCTIONDATE", "getSanctionDate", true));
		fieldMappings.put(PROP_RATEOFINTEREST, new DbFieldMap(PROP_RATEOFINTEREST,"RATEOFINTEREST", "getRateofinterest", true));
		fieldMappings.put(PROP_BONDDATE, new DbFieldMap(PROP_BONDDATE,"BONDDATE", "getBonddate", true));
		fieldMappings.put(PROP_MEMBER_TYPE, new DbFieldMap(PROP_MEMBER_TYPE,"MEMBERTYPE", "getMemberType", true));
		// The getter string here is isLiquidated rather than a get form, matching the boolean
		// accessor declared further down.
		fieldMappings.put(PROP_IS_LIQUIDATED, new DbFieldMap(PROP_IS_LIQUIDATED,"LIQUIDATEDFLAG", "isLiquidated", true));
		fieldMappings.put(PROP_LIQUIDATED_DATE, new DbFieldMap(PROP_LIQUIDATED_DATE,"LIQUIDATEDDATE", "getLiquidatedDate", true));
		fieldMappings.put(PROP_MEMBER_AGE, new DbFieldMap(PROP_MEMBER_AGE,"MEMBERAGE", "getMemberAge", true));
		fieldMappings.put(PROP_ACRE_GUNTA_MEASURE, new DbFieldMap(PROP_ACRE_GUNTA_MEASURE,"ACREGUNTAMEASURE", "getAcreGuntaMeasure", true));
		fieldMappings.put(PROP_UNIT_OF_MEASURE, new DbFieldMap(PROP_UNIT_OF_MEASURE,"UNITOFMEASURE", "getUnitOfMeasure", true));
		fieldMappings.put(PROP_SOCIETYTYPE, new DbFieldMap(PROP_SOCIETYTYPE,"SOCIETYTYPE", "getSocietytype", true));
		fieldMappings.put(PROP_MAXCREDITLIMIT, new DbFieldMap(PROP_MAXCREDITLIMIT,"MAXCREDITLIMIT", "getMaxcreditlimit", true));
		fieldMappings.put(PROP_ADDITIONAL_LIMIT, new DbFieldMap(PROP_ADDITIONAL_LIMIT,"ADDITIONALLIMIT", "getAdditionalLimit", true));
		// Column KCCOSAMOUNT has an S that the property KccoAmount lacks, so
		// getDbColumnFor("KccoAmount") returns KCCOSAMOUNT.
		fieldMappings.put(PROP_KCCO_AMOUNT, new DbFieldMap(PROP_KCCO_AMOUNT,"KCCOSAMOUNT", "getKccoAmount", true));
		fieldMappings.put(PROP_KCCOD_AMOUNT, new DbFieldMap(PROP_KCCOD_AMOUNT,"KCCODAMOUNT", "getKccodAmount", true));
		fieldMappings.put(PROP_MTOS_AMOUNT, new DbFieldMap(PROP_MTOS_AMOUNT,"MTOSAMOUNT", "getMtosAmount", true));
		fieldMappings.put(PROP_MTOD_AMOUNT, new DbFieldMap(PROP_MTOD_AMOUNT,"MTODAMOUNT", "getMtodAmount", true));
		fieldMappings.put(PROP_ESTABLISH_DATE, new DbFieldMap(PROP_ESTABLISH_DATE,"ESTABLISHDATE", "getEstablishDate", true));
		// The next two column names are shortened forms, SBRECVFROMMEM for SbReceivableFromMember
		// and LOANDISBMEM for LoanDisberseToMember, so they cannot be derived from the property
		// names.
		fieldMappings.put(PROP_SB_RECEIVABLE_FROM_MEMBER, new DbFieldMap(PROP_SB_RECEIVABLE_FROM_MEMBER,"SBRECVFROMMEM", "getSbReceivableFromMember", true));
		fieldMappings.put(PROP_LOAN_DISBERSE_TO_MEMBER, new DbFieldMap(PROP_LOAN_DISBERSE_TO_MEMBER,"LOANDISBMEM", "getLoanDisberseToMember", true));
		fieldMappings.put(PROP_REINSTATE_DATE, new DbFieldMap(PROP_REINSTATE_DATE,"REINSTATEDATE", "getReInstateDate", true));
		fieldMappings.put(PROP_SHG_CATEGORY, new DbFieldMap(PROP_SHG_CATEGORY,"SHGCATEGORY", "getShgCategory", true));
		fieldMappings.put(PROP_MEM_BRANCH_CODE, new DbFieldMap(PROP_MEM_BRANCH_CODE,"MEMBRANCHCODE", "getMemBranchCode", true));
		// Last entry. Every column name in this block is distinct, so getReverseMapping keeps one
		// entry per property and none overwrites another.
		fieldMappings.put(PROP_PACS_REFERENCE_NO, new DbFieldMap(PROP_PACS_REFERENCE_NO,"PACSREFNO", "getPacsReferenceNo", true));

		
		
	}

	/**
	 * Creates a new <code>PacsBase</code> instance.
	 */
	public PacsBase() 
	{
	}

	/**
	 * Passes the RowSet to the DMPersist constructor; this class does not read it itself.
	 */
	public PacsBase(RowSet rowset) {
		super(rowset);
	}
	
	/**
	 * Returns the shared static array, not a copy, so a change to one of its elements is seen by
	 * every instance and subclass.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}
	
	public String getTableName() {
		return TABLE_NAME;
	}
	
	/**
	 * Copies the keys of fieldMappings, in the order getOrderedKeyList gives them, into a new
	 * String array on each call. getReverseMapping iterates this array.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMappings.getOrderedKeyList().toArray(
				new String[0]);
	}

	/**
	 * Finds the DbFieldMap registered under logicalName and returns its column. For example,
	 * "Addr1" gives ADDRESS1 and "CustId" gives CUSTOMERID. The argument must be one of the PROP_
	 * values.
	 */
	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap) fieldMappings.get(logicalName)).getDbColName();
	}
	
	/**
	 * Returns the modifiable setting of the DbFieldMap for that name; PacsCode is the only entry
	 * built with false as that argument.
	 */
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap) fieldMappings.get(logicalName)).isModifiable();
	}

	/**
	 * Returns the stored method name without calling it. For example, "Pincode" gives getPincode
	 * and "isLiquidated" gives isLiquidated.
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap) fieldMappings.get(logicalName))
				.getGetterMethodName();
	}

	/**
	 * Built on the first call from getLogicalFields and getDbColumnFor and stored in the static
	 * field; later calls from any instance return that same map.
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		// A null field list yields null and leaves the cache unset, so a later call tries again.
		if (logicalFields == null)
			return null;

		// The check and the assignment are not locked. Two threads arriving together may each
		// build a map, and the later assignment replaces the earlier one; both maps hold the same
		// entries.
		if (reverseMapping == null) {
			// Initial capacity equals the number of properties.
			HashMap map = new HashMap(logicalFields.length);

			for (int i = 0; i < logicalFields.length; i++) {
				String logicalField = logicalFields[i];
				String dbColumnFor = getDbColumnFor(logicalField);
				// The key is the column and the value the property. For example, LIQUIDATEDFLAG
				// maps to isLiquidated and PACSREFNO to PacsReferenceNo.
				map.put(dbColumnFor, logicalField);
			}
			// The map is filled completely before this volatile write, so a thread that then reads
			// the non-null reference sees all entries.
			reverseMapping = map;
		}

		// Returns the cached map itself; a caller that adds or removes entries changes it for all
		// later callers.
		return reverseMapping;
	}
	
	/** 
     * @return pacsCode <code>int </code>
     */
    public int getPacsCode()
    { 
    	return pacsCode; 
    }

    /** 
     * @param pacsCode <code>int</code>
     */
    public void setPacsCode(int pacsCode)
    { 
    	// No validation: any int, including 0 or a negative, is stored as this key part.
    	this.pacsCode=pacsCode; 
    }

	/** 
     * @return pacsName <code>String </code>
     */
    public String getPacsName()
    { 
    	return pacsName; 
    }

    /** 
     * @param pacsName <code>String</code>
     */
    public void setPacsName(String pacsName)
    { 
    	this.pacsName=pacsName; 
    }


    /** 
     * @return addr1 <code>String </code>
     */
    public String getAddr1()
    { 
    	return addr1; 
    }

    /** 
     * @param addr1 <code>String</code>
     */
    public void setAddr1(String addr1)
    { 
    	this.addr1 = addr1; 
    }


    /** 
     * @return addr2 <code>String </code>
     */
    public String getAddr2()
    { 
    	return addr2; 
    }

    /** 
     * @param addr2 <code>String</code>
     */
    public void setAddr2(String addr2)
    { 
    	this.addr2=addr2; 
    }
    
    
/** 
     * @return addr3 <code>String </code>
     */
    public String getAddr3()
    { 
    	return addr3; 
    }

    /** 
     * @param addr3 <code>String</code>
     */
    public void setAddr3(String addr3)
    { 
    	this.addr3 = addr3; 
    }
 
    /** 
     * @return city <code>String </code>
     */
    public String getCity()
    { 
    	return city;
    }

    /** 
     * @param city <code>String</code>
     */
    public void setCity(String city)
    { 
    	this.city=city; 
    }

    /** 
     * @return pincode <code>int </code>
     */
    public int getPincode()
    { 
    	return pincode; 
    }

    /** 
     * @param pincode <code>int</code>
     */
    public void setPincode(int pincode)
    { 
    	// Any int is accepted, including 0, which is also the value before this setter is called.
    	this.pincode = pincode; 
    }
	 
// Bank Code PK
	
    /** 
     * @return bankCode <code>String </code>
     */
    public String getBankCode()
    { 
    	// Second key part; null until set, since String fields default to null.
    	return bankCode; 
    }

    /** 
     * @param bankCode <code>String</code>
     */
    public void setBankCode(String bankCode)
    { 
    	this.bankCode=bankCode; 
    }


	// Branch Code
    /** 
     * @return branchCode <code>String </code>
     */
    public String getBranchCode()
    { 
    	return branchCode; 
    }

    /** 
     * @param branchCode <code>String</code>
     */
    public void setBranchCode(String branchCode)
    { 
    	// Third key part; stored as given, null included.
    	this.branchCode=branchCode; 
    }

    
    /** 
     * @return custId <code>String </code>
     */
    public String getCustId()
    { 
    	return custId; 
    }

    /** 
     * @param custId <code>String</code>
     */
    public void setCustId(String custId)
    { 
    	this.custId=custId; 
    }
 

    /** 
     * @return advanceBusiness <code>double </code>
     */
    public double getAdvanceBusiness()
    { 
    	return advanceBusiness; 
    }

    /** 
     * @param advanceBusiness <code>double</code>
     */
    public void setAdvanceBusiness(double advanceBusiness)
    { 
    	// Amounts are stored as given in double, with no rounding, range or sign check; the same
    	// holds for every double setter in this class.
    	this.advanceBusiness=advanceBusiness; 
    }
 
    
    /** 
     * @return multiPurposeAct <code>String </code>
     */
    public String getMultiPurposeAct()
    { 
    	return multiPurposeAct; 
    }

    /** 
     * @param multiPurposeAct <code>String</code>
     */
    public void setMultiPurposeAct(String multiPurposeAct)
    { 
    	this.multiPurposeAct=multiPurposeAct; 
    }
 
    
    /** 
     * @return fullTimeSecretary <code>String </code>
     */
    public String getFullTimeSecretary()
    { 
    	return fullTimeSecretary; 
    }

    /** 
     * @param fullTimeSecretary <code>String</code>
     */
    public void setFullTimeSecretary(String fullTimeSecretary)
    { 
    	this.fullTimeSecretary=fullTimeSecretary; 
    }
    
    
    /** 
     * @return totalMembers <code>long </code>
     */
    public long getTotalMembers()
    { 
    	return totalMembers; 
    }

    /** 
     * @param totalMembers <code>long</code>
     */
    public void setTotalMembers(long totalMembers)
    { 
    	// Takes a long, while setBorrowerMember takes an int, so a count above the int range fits
    	// here but not there.
    	this.totalMembers=totalMembers; 
    }
 
    
    /** 
     * @return borrowerMember <code>int </code>
     */
    public int getBorrowerMember()
    { 
    	return borrowerMember; 
    }

    /** 
     * @param borrowerMember <code>int</code>
     */
    public void setBorrowerMember(int borrowerMember)
    { 
    	this.borrowerMember=borrowerMember; 
    }
 

    /** 
     * @return totalDeposits <code>double </code>
     */
    public double getTotalDeposits()
    { 
    	return totalDeposits; 
    }

    /** 
     * @param totalDeposits <code>double</code>
     */
    public void setTotalDeposits(double totalDeposits)
    { 
    	this.totalDeposits=totalDeposits; 
    }
 
    
    /** 
     * @return totalBorrowings <code>double </code>
     */
    public double getTotalBorrowings()
    { 
    	return totalBorrowings; 
    }

    /** 
     * @param totalBorrowings <code>double</code>
     */
    public void setTotalBorrowings(double totalBorrowings)
    { 
    	this.totalBorrowings=totalBorrowings; 
    }
 
    
    
    /** 
     * @return workingCapital <code>double </code>
     */
    public double getWorkingCapital()
    { 
    	return workingCapital; 
    }

    /** 
     * @param workingCapital <code>double</code>
     */
    public void setWorkingCapital(double workingCapital)
    { 
    	this.workingCapital=workingCapital; 
    }
 
 
    /** 
     * @return auditClassification <code>String </code>
     */
    public String getAuditClassification()
    { 
    	return auditClassification; 
    }

    /** 
     * @param auditClassification <code>String</code>
     */
    public void setAuditClassification(String auditClassification)
    { 
    	this.auditClassification=auditClassification; 
    }

	
    /** 
     * @return profit <code>double </code>
     */
    public double getProfit()
    { 
    	return profit; 
    }

    /** 
     * @param profit <code>double</code>
     */
    public void setProfit(double profit)
    { 
    	this.profit=profit; 
    }
 
    
    /** 
     * @return loss <code>double </code>
     */
    public double getLoss()
    { 
    	return loss; 
    }

    /** 
     * @param loss <code>double</code>
     */
    public void setLoss(double loss)
    { 
    	this.loss=loss; 
    }
 
    
    /** 
     * @return effectiveDate <code>Date </code>
     */
    public Date getEffectiveDate()
    { 
    	// Returns the Date object held by the bean, not a copy; calling setTime on it changes this
    	// bean's value.
    	return effectiveDate; 
    }

    /** 
     * @param effectiveDate <code>Date</code>
     */
    public void setEffectiveDate(Date effectiveDate)
    { 
    	this.effectiveDate=effectiveDate; 
    }
 
    
    
    /** 
     * @return custIsn <code>long </code>
     */
    public long getCustIsn()
    { 
    	return custIsn; 
    }

    /** 
     * @param custIsn <code>long</code>
     */
    public void setCustIsn(long custIsn)
    { 
    	// CustIsn is a long, while CustId is a String; they map to separate columns, CUSTOMERISN
    	// and CUSTOMERID.
    	this.custIsn=custIsn; 
    }
 
    
    
    /** 
     * @return chairmanname <code>String </code>
     */
    public String getChairmanname()
    { 
    	return chairmanname; 
    }

    /** 
     * @param chairmanname <code>String</code>
     */
    public void setChairmanname(String chairmanname)
    { 
    	this.chairmanname=chairmanname; 
    }
 
    
    /** 
     * @return secretaryname <code>String </code>
     */
    public String getSecretaryname()
    { 
    	return secretaryname; 
    }

    /** 
     * @param secretaryname <code>String</code>
     */
    public void setSecretaryname(String secretaryname)
    { 
    	this.secretaryname=secretaryname; 
    }
 
    
    /** 
     * @return directorname1 <code>String </code>
     */
    public String getDirectorname1()
    { 
    	return directorname1; 
    }

    /** 
     * @param directorname1 <code>String</code>
     */
    public void setDirectorname1(String directorname1)
    { 
    	this.directorname1=directorname1; 
    }
 
    
    /** 
     * @return directorname2 <code>String </code>
     */
    public String getDirectorname2()
    { 
    	return directorname2; 
    }

    /** 
     * @param directorname2 <code>String</code>
     */
    public void setDirectorname2(String directorname2)
    { 
    	this.directorname2=directorname2; 
    }
 
    
    /** 
     * @return directorname3 <code>String </code>
     */
    public String getDirectorname3()
    { 
    	return directorname3; 
    }

    /** 
     * @param directorname3 <code>String</code>
     */
    public void setDirectorname3(String directorname3)
    { 
    	this.directorname3=directorname3; 
    }
 

    /** 
     * @return contactname <code>String </code>
     */
    public String getContactname()
    { 
    	return contactname; 
    }

    /** 
     * @param contactname <code>String</code>
     */
    public void setContactname(String contactname)
    { 
    	this.contactname=contactname; 
    }
 
    
    /** 
     * @return dtoflastaudit <code>Date </code>
     */
    public Date getDtoflastaudit()
    { 
    	return dtoflastaudit; 
    }

    /** 
     * @param dtoflastaudit <code>Date</code>
     */
    public void setDtoflastaudit(Date dtoflastaudit)
    { 
    	this.dtoflastaudit=dtoflastaudit; 
    }
 
    
    
    /** 
     * @return prdlmtinyears <code>String </code>
     */
    public String getPrdlmtinyears()
    { 
    	return prdlmtinyears; 
    }

    /** 
     * @param prdlmtinyears <code>String</code>
     */
    public void setPrdlmtinyears(String prdlmtinyears)
    { 
    	// Takes any String, including null or empty; no numeric check is made.
    	this.prdlmtinyears=prdlmtinyears; 
    }
 
    
    
    /** 
     * @return sanctionDate <code>Date </code>
     */
    public Date getSanctionDate()
    { 
    	return sanctionDate; 
    }

    /** 
     * @param sanctionDate <code>Date</code>
     */
    public void setSanctionDate(Date sanctionDate)
    { 
    	this.sanctionDate=sanctionDate; 
    }
 
    
    
    /** 
     * @return rateofinterest <code>double </code>
     */
    public double getRateofinterest()
    { 
    	return rateofinterest; 
    }

    /** 
     * @param rateofinterest <code>double</code>
     */
    public void setRateofinterest(double rateofinterest)
    { 
    	this.rateofinterest=rateofinterest; 
    }
 
    
    
    /** 
     * @return bonddate <code>Date </code>
     */
    public Date getBonddate()
    { 
    	return bonddate; 
    }

    /** 
     * @param bonddate <code>Date</code>
     */
    public void setBonddate(Date bonddate)
    { 
    	this.bonddate=bonddate; 
    }

    public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	/**
	 * The static block registers this exact name as the getter for the isLiquidated property.
	 */
	public boolean isLiquidated() {
		return liquidated;
	}

	/**
	 * Stores the flag read back by isLiquidated; the setter name keeps the Is, while the getter
	 * has no get prefix.
	 */
	public void setIsLiquidated(boolean liquidated) {
		this.liquidated = liquidated;
	}

	public Date getLiquidatedDate() {
		return liquidatedDate;
	}

	/**
	 * Set independently of the liquidated flag; neither setter changes the other field.
	 */
	public void setLiquidatedDate(Date liquidatedDate) {
		this.liquidatedDate = liquidatedDate;
	}

	public int getMemberAge() {
		return memberAge;
	}

	public void setMemberAge(int memberAge) {
		this.memberAge = memberAge;
	}

    public String getAcreGuntaMeasure() {
		return acreGuntaMeasure;
	}

	public void setAcreGuntaMeasure(String acreGuntaMeasure) {
		this.acreGuntaMeasure = acreGuntaMeasure;
	}

	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}

	public void setUnitOfMeasure(String unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}

	public String getSocietytype() {
		return societytype;
	}

	public void setSocietytype(String societytype) {
		this.societytype = societytype;
	}

	public double getMaxcreditlimit() {
		return maxcreditlimit;
	}

	public void setMaxcreditlimit(double maxcreditlimit) {
		this.maxcreditlimit = maxcreditlimit;
	}

	public double getAdditionalLimit() {
		return additionalLimit;
	}

	public void setAdditionalLimit(double additionalLimit) {
		this.additionalLimit = additionalLimit;
	}

	public double getKccoAmount() {
		return kccoAmount;
	}

	/**
	 * Backs column KCCOSAMOUNT per the static block.
	 */
	public void setKccoAmount(double kccoAmount) {
		this.kccoAmount = kccoAmount;
	}

	public double getKccodAmount() {
		return kccodAmount;
	}

	public void setKccodAmount(double kccodAmount) {
		this.kccodAmount = kccodAmount;
	}

	public double getMtosAmount() {
		return mtosAmount;
	}

	public void setMtosAmount(double mtosAmount) {
		this.mtosAmount = mtosAmount;
	}

	public double getMtodAmount() {
		return mtodAmount;
	}

	public void setMtodAmount(double mtodAmount) {
		this.mtodAmount = mtodAmount;
	}

	public Date getEstablishDate() {
		return establishDate;
	}

	public void setEstablishDate(Date establishDate) {
		this.establishDate = establishDate;
	}

	public double getSbReceivableFromMember() {
		return sbReceivableFromMember;
	}

	/**
	 * Backs the shortened column SBRECVFROMMEM per the static block.
	 */
	public void setSbReceivableFromMember(double sbReceivableFromMember) {
		this.sbReceivableFromMember = sbReceivableFromMember;
	}

	public double getLoanDisberseToMember() {
		return loanDisberseToMember;
	}

	/**
	 * Backs the shortened column LOANDISBMEM per the static block.
	 */
	public void setLoanDisberseToMember(double loanDisberseToMember) {
		this.loanDisberseToMember = loanDisberseToMember;
	}

	public Date getReInstateDate() {
		return reInstateDate;
	}

	/**
	 * Like the other Date setters, stores the reference passed in; null is accepted and clears the
	 * value.
	 */
	public void setReInstateDate(Date reInstateDate) {
		this.reInstateDate = reInstateDate;
	}

	public String getShgCategory() {
		return shgCategory;
	}

	public void setShgCategory(String shgCategory) {
		this.shgCategory = shgCategory;
	}

	public String getMemBranchCode() {
		return memBranchCode;
	}

	/**
	 * Separate from branchCode: this one maps to MEMBRANCHCODE and is not part of the primary key.
	 */
	public void setMemBranchCode(String memBranchCode) {
		this.memBranchCode = memBranchCode;
	}

	public String getPacsReferenceNo() {
		return pacsReferenceNo;
	}

	/**
	 * Backs column PACSREFNO, the last entry registered in the static block; null is accepted.
	 */
	public void setPacsReferenceNo(String pacsReferenceNo) {
		this.pacsReferenceNo = pacsReferenceNo;
	}
	
}
