/*
 * Maps the PMJB_INSCOMPANY table, whose rows are keyed by insurance company id, insurance type and
 * bank together, onto the MaintainablePO persistence layer. A static table shared by every
 * instance links each of the 23 properties to its column, accessor name and modifiable flag.
 * getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor all answer from that
 * table, and getReverseMapping inverts it once into a cached column-to-property map. Plain fields
 * with getters and setters hold contact details, bank, branch, module, scheme and account values,
 * four amounts, two age limits and a second bank GL set of branch, module, scheme and account. The
 * class is abstract, and InsuranceCompany extends it.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class InsuranceCompanyBase extends MaintainablePO
{
	/**
	 * Filled once by the static block, read-only afterwards and shared by every instance of this
	 * class and its subclass.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	/**
	 * Lazily built by getReverseMapping; volatile so a thread that reads the reference also sees
	 * the finished map.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "PMJB_INSCOMPANY";
	
	
	public static final String PROP_INSURANCE_COMP_ID = "InsuranceCompId";
	public static final String PROP_INSURANCE_TYPE = "InsuranceType";
	public static final String PROP_INSURANCE_COMP_NAME = "InsuranceCompName";
	public static final String PROP_ADDRESS = "Address";
	public static final String PROP_COMP_PERSON_NAME = "CompPersonName";
	public static final String PROP_PHONE_NO = "PhoneNo";
	public static final String PROP_MOBILE_NO = "MobileNo";
	public static final String PROP_EMAIL_ID = "EmailId";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_TOTAL_AMT = "TotalAmt";
	public static final String PROP_INSURANCE_COMP_AMT = "InsuranceCompAmt";
	public static final String PROP_BC_AMT = "BcAmt";
	public static final String PROP_BANK_AMT = "BankAmt";
	public static final String PROP_AGE_LIMIT_FROM = "AgeLimitFrom";
	public static final String PROP_AGE_LIMIT_TO = "AgeLimitTo";
	public static final String PROP_BANK_GL_BRANCH = "BankGlBranch";
	public static final String PROP_BANK_GL_MODULE = "BankGlModule";
	public static final String PROP_BANK_GL_SCHEME = "BankGlScheme";
	public static final String PROP_BANK_GL_ACCT_NO = "BankGlAcctNo";
	
	static
	{
		// The three entries flagged false, id, type and bank, are exactly the primary key fields;
		// all other properties may be modified.
		fieldMappings.put(PROP_INSURANCE_COMP_ID, new DbFieldMap(PROP_INSURANCE_COMP_ID, "INSCOID", "getInsuranceCompId", false));
		fieldMappings.put(PROP_INSURANCE_TYPE, new DbFieldMap(PROP_INSURANCE_TYPE, "INSTYPE", "getInsuranceType", false));
		fieldMappings.put(PROP_INSURANCE_COMP_NAME, new DbFieldMap(PROP_INSURANCE_COMP_NAME, "INSCONAME", "getInsuranceCompName", true));
		fieldMappings.put(PROP_ADDRESS, new DbFieldMap(PROP_ADDRESS, "ADDRESS", "getAddress", true));
		fieldMappings.put(PROP_COMP_PERSON_NAME, new DbFieldMap(PROP_COMP_PERSON_NAME, "COPERSONNAME", "getCompPersonName", true));
		fieldMappings.put(PROP_PHONE_NO, new DbFieldMap(PROP_PHONE_NO, "PHONENO", "getPhoneNo", true));
		// MobileNo is a long field, so the value is kept as a number: leading zeros are not kept
		// and 0 stands for a number never set.
		fieldMappings.put(PROP_MOBILE_NO, new DbFieldMap(PROP_MOBILE_NO, "MOBILENO", "getMobileNo", true));
		fieldMappings.put(PROP_EMAIL_ID, new DbFieldMap(PROP_EMAIL_ID, "EMAILID", "getEmailId", true));
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		fieldMappings.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		// The four amounts are doubles; TotalAmt is the one InsuranceCompany shows in its lookup
		// display.
		fieldMappings.put(PROP_TOTAL_AMT, new DbFieldMap(PROP_TOTAL_AMT, "TOTALAMT", "getTotalAmt", true));
		fieldMappings.put(PROP_INSURANCE_COMP_AMT, new DbFieldMap(PROP_INSURANCE_COMP_AMT, "INSCOAMT", "getInsuranceCompAmt", true));
		fieldMappings.put(PROP_BC_AMT, new DbFieldMap(PROP_BC_AMT, "BCAMT", "getBcAmt", true));
		fieldMappings.put(PROP_BANK_AMT, new DbFieldMap(PROP_BANK_AMT, "BANKAMT", "getBankAmt", true));
		fieldMappings.put(PROP_AGE_LIMIT_FROM, new DbFieldMap(PROP_AGE_LIMIT_FROM, "AGELIMITFROM", "getAgeLimitFrom", true));
		fieldMappings.put(PROP_AGE_LIMIT_TO, new DbFieldMap(PROP_AGE_LIMIT_TO, "AGELIMITTO", "getAgeLimitTo", true));
		// These BANKGL columns form a second branch, module, scheme and account set, held apart
		// from the BRANCH, MODULE, SCHEME and ACCOUNTNO columns above.
		fieldMappings.put(PROP_BANK_GL_BRANCH, new DbFieldMap(PROP_BANK_GL_BRANCH, "BANKGLBRANCH", "getBankGlBranch", true));
		fieldMappings.put(PROP_BANK_GL_MODULE, new DbFieldMap(PROP_BANK_GL_MODULE, "BANKGLMODULE", "getBankGlModule", true));
		fieldMappings.put(PROP_BANK_GL_SCHEME, new DbFieldMap(PROP_BANK_GL_SCHEME, "BANKGLSCHEME", "getBankGlScheme", true));
		fieldMappings.put(PROP_BANK_GL_ACCT_NO, new DbFieldMap(PROP_BANK_GL_ACCT_NO, "BANKGLACNO", "getBankGlAcctNo", true));
	}
	
	public InsuranceCompanyBase()
	{
		super();
	}
	
	public InsuranceCompanyBase(RowSet rowset)
	{
        super(rowset);	
	}



	public String[] getPrimaryKeyFields()
	{
		return primaryKeyFields;
	}

	public String getTableName()
	{
		return TABLE_NAME;
	}

	public String[] getLogicalFields() 
	{
		return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Returns the column for a property, e.g. TotalAmt gives TOTALAMT; the lookup result is used
	 * without a check, here and in the two methods below, so only names from the static block may
	 * be passed.
	 */
	public String getDbColumnFor(String logicalFieldName) 
	{
		return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getDbColName();
	}
	
	public boolean isModifiable(String logicalFieldName)
	{
		return ((DbFieldMap)fieldMappings.get(logicalFieldName)).isModifiable();
	}

	public String getGetterMethodFor(String logicalFieldName)
	{
		return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getGetterMethodName();
	}

	public HashMap getReverseMapping() 
	{
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null)
			return null;

		// Built only while the cache is empty; concurrent first calls may each build the same map
		// from the same static table, and either one stays cached.
		if (reverseMapping == null)
		{
			HashMap map = new HashMap(logicalFields.length);

			for (int i=0; i<logicalFields.length; i++)
			{
				String logicalFldName = logicalFields[i];
				String dbFldName = getDbColumnFor(logicalFldName);

				// Keyed by column, so INSCONAME leads back to InsuranceCompName; callers get the
				// shared cached map, so any change to it is seen everywhere.
				map.put(dbFldName, logicalFldName);
			}
			reverseMapping = map;
		}

		return reverseMapping;
	}


	/**
	 * The same company id may appear once for each combination of insurance type and bank.
	 */
	private static final String[] primaryKeyFields = new String[] {PROP_INSURANCE_COMP_ID, PROP_INSURANCE_TYPE, PROP_BANK };

	public String getInsuranceCompId()
	{
		return insuranceCompId;
	}

       public void setInsuranceCompId(String insuranceCompId)
       {
		this.insuranceCompId = insuranceCompId;
    	}
    	private String insuranceCompId;

	public String getInsuranceType()
	{
		return insuranceType;
	}

       public void setInsuranceType(String insuranceType)
       {
		this.insuranceType = insuranceType;
    	}
    	private String insuranceType;

	public String getInsuranceCompName()
	{
		return insuranceCompName;
	}

       public void setInsuranceCompName(String insuranceCompName)
       {
		this.insuranceCompName = insuranceCompName;
    	}
    	private String insuranceCompName;

	public String getAddress()
	{
		return address;
	}

       public void setAddress(String address)
       {
		this.address = address;
    	}
    	private String address;

	public String getCompPersonName()
	{
		return compPersonName;
	}

       public void setCompPersonName(String compPersonName)
       {
		this.compPersonName = compPersonName;
    	}
    	private String compPersonName;

	public String getPhoneNo()
	{
		return phoneNo;
	}

       public void setPhoneNo(String phoneNo)
       {
		this.phoneNo = phoneNo;
    	}
    	private String phoneNo;

	public long getMobileNo()
	{
		return mobileNo;
	}

       public void setMobileNo(long mobileNo)
       {
		this.mobileNo = mobileNo;
    	}
    	private long mobileNo;

	public String getEmailId()
	{
		return emailId;
	}

       public void setEmailId(String emailId)
       {
		this.emailId = emailId;
    	}
    	private String emailId;

	public String getBank()
	{
		return bank;
	}

       public void setBank(String bank)
       {
		this.bank = bank;
    	}
    	private String bank;

	public String getBranch()
	{
		return branch;
	}

       public void setBranch(String branch)
       {
		this.branch = branch;
    	}
    	private String branch;

	public String getModule()
	{
		return module;
	}

       public void setModule(String module)
       {
		this.module = module;
    	}
    	private String module;

	public String getScheme()
	{
		return scheme;
	}

       public void setScheme(String scheme)
       {
		this.scheme = scheme;
    	}
    	private String scheme;

	public String getAcctNo()
	{
		return acctNo;
	}

       public void setAcctNo(String acctNo)
       {
		this.acctNo = acctNo;
    	}
    	private String acctNo;

	/**
	 * Read by InsuranceCompany both for its extra lookup display column and, through the field
	 * table, as the TOTALAMT column.
	 */
	public double getTotalAmt()
	{
		return totalAmt;
	}

       public void setTotalAmt(double totalAmt)
       {
		this.totalAmt = totalAmt;
    	}
    	private double totalAmt;

	public double getInsuranceCompAmt()
	{
		return insuranceCompAmt;
	}

       public void setInsuranceCompAmt(double insuranceCompAmt)
       {
		this.insuranceCompAmt = insuranceCompAmt;
    	}
    	private double insuranceCompAmt;

	public double getBcAmt()
	{
		return bcAmt;
	}

       public void setBcAmt(double bcAmt)
       {
		this.bcAmt = bcAmt;
    	}
    	private double bcAmt;

	public double getBankAmt()
	{
		return bankAmt;
	}

       public void setBankAmt(double bankAmt)
       {
		this.bankAmt = bankAmt;
    	}
    	private double bankAmt;

	/**
	 * AgeLimitFrom and AgeLimitTo are stored independently as longs, each reading 0 until set.
	 */
	public long getAgeLimitFrom()
	{
		return ageLimitFrom;
	}

       public void setAgeLimitFrom(long ageLimitFrom)
       {
		this.ageLimitFrom = ageLimitFrom;
    	}
    	private long ageLimitFrom;

	public long getAgeLimitTo()
	{
		return ageLimitTo;
	}

       public void setAgeLimitTo(long ageLimitTo)
       {
		this.ageLimitTo = ageLimitTo;
    	}
    	private long ageLimitTo;

	public String getBankGlBranch()
	{
		return bankGlBranch;
	}

       public void setBankGlBranch(String bankGlBranch)
       {
		this.bankGlBranch = bankGlBranch;
    	}
    	private String bankGlBranch;

	public String getBankGlModule()
	{
		return bankGlModule;
	}

       public void setBankGlModule(String bankGlModule)
       {
		this.bankGlModule = bankGlModule;
    	}
    	private String bankGlModule;

	public String getBankGlScheme()
	{
		return bankGlScheme;
	}

       public void setBankGlScheme(String bankGlScheme)
       {
		this.bankGlScheme = bankGlScheme;
    	}
    	private String bankGlScheme;

	/**
	 * Like the other bank GL fields, a plain String that stays null until a setter or the row
	 * loader fills it.
	 */
	public String getBankGlAcctNo()
	{
		return bankGlAcctNo;
	}

       public void setBankGlAcctNo(String bankGlAcctNo)
       {
		this.bankGlAcctNo = bankGlAcctNo;
    	}
    	private String bankGlAcctNo;


}
