/*
 * Describes one row of the BGREGISTER table as a Java bean and offers public lookups about that
 * table. A static table, filled once when the class loads, pairs each of the 59 logical property
 * names with its column, the name of the getter that reads it, and a modifiable flag.
 * getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor all answer from that one
 * table. getReverseMapping inverts it into a column-to-property map that is built on first use and
 * then shared by every instance. The rest of the class is plain fields with matching getters and
 * setters, and being abstract it is used through subclasses.
 */
package dm.persist.tradefin;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class BgRegisterBase extends DMPersist
{
	/**
	 * Shared by all instances and keyed by the logical property strings, not by the constant
	 * names. Each value is a DbFieldMap built in the static block below, and nothing in this class
	 * changes it after class loading.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Column-name to logical-name cache filled lazily by getReverseMapping. It is volatile so that
	 * a map published by one thread is seen whole by others. If two threads race on first use,
	 * each builds a map with the same contents and the last assignment stays.
	 */
	private static volatile HashMap reverseMapping = null;
	/**
	 * Returned by getTableName; it is the only table name this class reports.
	 */
	public final static String TABLE_NAME = "BGREGISTER";
	/**
	 * Logical property names. Lookups such as getDbColumnFor match these string values exactly,
	 * case included, so "isAdhocBankGuarantee" below must be passed starting in lower case while
	 * the others start in upper case.
	 */
	public final static String PROP_BANK = "Bank";
	public final static String PROP_BRANCH = "Branch";
	public final static String PROP_BANK_GUARANTEE_SCHEME = "BankGuaranteeScheme";
	public final static String PROP_IS_ADHOC_BANK_GUARANTEE = "isAdhocBankGuarantee";
	public final static String PROP_BANK_GUARANTEE_TYPE = "BankGuaranteeType";
	public final static String PROP_BANK_GUARANTEE_SERIAL_NO = "BankGuaranteeSerialNo";
	public final static String PROP_BANK_GUARANTEE_ISSUE_DATE = "BankGuaranteeIssueDate";
	public final static String PROP_BANK_GUARANTEE_EXPIRY_DATE = "BankGuaranteeExpiryDate";
	public final static String PROP_BANK_GUARANTEE_AMOUNT = "BankGuaranteeAmount";
	public final static String PROP_CURRENCY_CODE = "CurrencyCode";
	public final static String PROP_EXCHANGE_RATE = "ExchangeRate";
	public final static String PROP_CLAIM_UPTO_DATE = "ClaimUptoDate";
	public final static String PROP_CUST_MODULE = "CustModule";
	public final static String PROP_CUST_SCHEME = "CustScheme";
	public final static String PROP_CUST_ACCT_NO = "CustAcctNo";
	public final static String PROP_CUST_ACCT_ISN = "CustAcctIsn";
	public final static String PROP_CUST_ISN = "CustIsn";
	public final static String PROP_BANK_GUARANTEE_STATUS = "BankGuaranteeStatus";
	public final static String PROP_ECGC_COVER = "EcgcCover";
	public final static String PROP_ECGC_DETAILS = "EcgcDetails";
	public final static String PROP_MARGIN_PC = "MarginPc";
	public final static String PROP_SANCTION_DETAILS = "SanctionDetails";
	public final static String PROP_BENEFICIARY_NAME = "BeneficiaryName";
	public final static String PROP_BENEFICIARY_ADDR1 = "BeneficiaryAddr1";
	public final static String PROP_BENEFICIARY_ADDR2 = "BeneficiaryAddr2";
	public final static String PROP_BENEFICIARY_ADDR3 = "BeneficiaryAddr3";
	public final static String PROP_BENEFICIARY_CITY = "BeneficiaryCity";
	public final static String PROP_BENEFICIARY_PIN = "BeneficiaryPin";
	public final static String PROP_BENEFICIARY_STATE = "BeneficiaryState";
	public final static String PROP_BENEFICIARY_COUNTRY = "BeneficiaryCountry";
	public final static String PROP_FOREIGN_BANK = "ForeignBank";
	public final static String PROP_FRGFOREIGN_BANK_NAME = "FrgforeignBankName";
	public final static String PROP_FOREIGN_BRANCH = "ForeignBranch";
	public final static String PROP_FOREIGN_BRANCH_NAME = "ForeignBranchName";
	public final static String PROP_FOREIGN_BRANCH_ADDR1 = "ForeignBranchAddr1";
	public final static String PROP_FOREIGN_BRANCH_ADDR2 = "ForeignBranchAddr2";
	public final static String PROP_FOREIGN_BRANCH_ADDR3 = "ForeignBranchAddr3";
	public final static String PROP_FOREIGN_BRANCH_CITY = "ForeignBranchCity";
	public final static String PROP_FOREIGN_BRANCH_PIN = "ForeignBranchPin";
	public final static String PROP_FOREIGN_BRANCH_STATE = "ForeignBranchState";
	public final static String PROP_FOREIGN_BRANCH_COUNTRY = "ForeignBranchCountry";
	public final static String PROP_PURPOSE = "Purpose";
	public final static String PROP_COUNTER_BANK_GUARANTEE = "CounterBankGuarantee";
	public final static String PROP_COUNTER_BANK_GUARANTEE_REFERENCE = "CounterBankGuaranteeReference";
	public final static String PROP_RBI_ADVICE_DETALS = "RbiAdviceDetals";
	public final static String PROP_RBI_REFERENCE = "RbiReference";
	public final static String PROP_LAST_AMENDMENT_DATE = "LastAmendmentDate";
	public final static String PROP_COMMISSION_WAIVER_REASON = "CommissionWaiverReason";
	public final static String PROP_USER_ID = "UserId";
	public final static String PROP_OFFICER_ID = "OfficerId";
	public final static String PROP_TRANSFER_BATCH_NO = "TransferBatchNo";
	public final static String PROP_BANK_GUARANTEE_NEW_AMOUNT = "BankGuaranteeNewAmount";
	public final static String PROP_PERIOD = "Period";
	public final static String PROP_UNIT_OF_PERIOD = "UnitOfPeriod";
	public final static String PROP_COMM_CAL_FREQ = "CommCalFreq";
	public final static String PROP_COMM_CAL_ROUNDING = "CommCalRounding";
	public final static String PROP_BG_COMM_TYPE = "BgCommType";
	public final static String PROP_BG_COMM_PER = "BgCommPer";
	public final static String PROP_BG_FIX_COMMAMT = "BgFixCommamt";
	
	/**
	 * Each DbFieldMap takes the logical name, the column name, the getter name and a modifiable
	 * flag, in that order. The getter name is plain text, so renaming a getter means editing its
	 * entry here too, or getGetterMethodFor will name a method that no longer exists. Exactly five
	 * entries pass false, and they are the five fields listed in primaryKeyFields; keeping the
	 * flag false for key fields preserves that pairing.
	 */
	static
	{
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK,"BANK","getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch", false));
		fieldMap.put(PROP_BANK_GUARANTEE_SCHEME, new DbFieldMap(PROP_BANK_GUARANTEE_SCHEME,"BGSCHEME","getBankGuaranteeScheme", false));
		// This boolean property uses an is-style getter name, while its setter is
		// setIsAdhocBankGuarantee, so the getter and setter do not share one stem.
		fieldMap.put(PROP_IS_ADHOC_BANK_GUARANTEE, new DbFieldMap(PROP_IS_ADHOC_BANK_GUARANTEE,"ADHOCBG","isAdhocBankGuarantee", true));
		fieldMap.put(PROP_BANK_GUARANTEE_TYPE, new DbFieldMap(PROP_BANK_GUARANTEE_TYPE,"BGTYPE","getBankGuaranteeType", true));
		// Serial number and issue date are key fields and so are marked not modifiable, unlike the
		// expiry date that follows.
		fieldMap.put(PROP_BANK_GUARANTEE_SERIAL_NO, new DbFieldMap(PROP_BANK_GUARANTEE_SERIAL_NO,"BGSRLNO","getBankGuaranteeSerialNo", false));
		fieldMap.put(PROP_BANK_GUARANTEE_ISSUE_DATE, new DbFieldMap(PROP_BANK_GUARANTEE_ISSUE_DATE,"BGISSUEDATE","getBankGuaranteeIssueDate", false));
		fieldMap.put(PROP_BANK_GUARANTEE_EXPIRY_DATE, new DbFieldMap(PROP_BANK_GUARANTEE_EXPIRY_DATE,"BGEXPIRYDATE","getBankGuaranteeExpiryDate", true));
		fieldMap.put(PROP_BANK_GUARANTEE_AMOUNT, new DbFieldMap(PROP_BANK_GUARANTEE_AMOUNT,"BGAMOUNT","getBankGuaranteeAmount", true));
		fieldMap.put(PROP_CURRENCY_CODE, new DbFieldMap(PROP_CURRENCY_CODE,"CURRENCYCODE","getCurrencyCode", true));
		fieldMap.put(PROP_EXCHANGE_RATE, new DbFieldMap(PROP_EXCHANGE_RATE,"EXCHANGERATE","getExchangeRate", true));
		fieldMap.put(PROP_CLAIM_UPTO_DATE, new DbFieldMap(PROP_CLAIM_UPTO_DATE,"CLAIMUPTODATE","getClaimUptoDate", true));
		fieldMap.put(PROP_CUST_MODULE, new DbFieldMap(PROP_CUST_MODULE,"CUSTOMERMODULE","getCustModule", true));
		fieldMap.put(PROP_CUST_SCHEME, new DbFieldMap(PROP_CUST_SCHEME,"CUSTOMERSCHEME","getCustScheme", true));
		fieldMap.put(PROP_CUST_ACCT_NO, new DbFieldMap(PROP_CUST_ACCT_NO,"CUSTOMERACCTNO","getCustAcctNo", true));
		fieldMap.put(PROP_CUST_ACCT_ISN, new DbFieldMap(PROP_CUST_ACCT_ISN,"CUSTOMERACCTISN","getCustAcctIsn", true));
		fieldMap.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN,"CUSTOMERISN","getCustIsn", true));
		fieldMap.put(PROP_BANK_GUARANTEE_STATUS, new DbFieldMap(PROP_BANK_GUARANTEE_STATUS,"BGSTATUS","getBankGuaranteeStatus", true));
		fieldMap.put(PROP_ECGC_COVER, new DbFieldMap(PROP_ECGC_COVER,"ECGCCOVER","getEcgcCover", true));
		fieldMap.put(PROP_ECGC_DETAILS, new DbFieldMap(PROP_ECGC_DETAILS,"ECGCDETAILS","getEcgcDetails", true));
		fieldMap.put(PROP_MARGIN_PC, new DbFieldMap(PROP_MARGIN_PC,"MARGINPC","getMarginPc", true));
		fieldMap.put(PROP_SANCTION_DETAILS, new DbFieldMap(PROP_SANCTION_DETAILS,"SANCTIONDETLS","getSanctionDetails", true));
		fieldMap.put(PROP_BENEFICIARY_NAME, new DbFieldMap(PROP_BENEFICIARY_NAME,"BENEFNAME","getBeneficiaryName", true));
		fieldMap.put(PROP_BENEFICIARY_ADDR1, new DbFieldMap(PROP_BENEFICIARY_ADDR1,"BENEFADD1","getBeneficiaryAddr1", true));
		fieldMap.put(PROP_BENEFICIARY_ADDR2, new DbFieldMap(PROP_BENEFICIARY_ADDR2,"BENEFADD2","getBeneficiaryAddr2", true));
		fieldMap.put(PROP_BENEFICIARY_ADDR3, new DbFieldMap(PROP_BENEFICIARY_ADDR3,"BENEFADD3","getBeneficiaryAddr3", true));
		fieldMap.put(PROP_BENEFICIARY_CITY, new DbFieldMap(PROP_BENEFICIARY_CITY,"BENEFCITY","getBeneficiaryCity", true));
		fieldMap.put(PROP_BENEFICIARY_PIN, new DbFieldMap(PROP_BENEFICIARY_PIN,"BENEFPIN","getBeneficiaryPin", true));
		fieldMap.put(PROP_BENEFICIARY_STATE, new DbFieldMap(PROP_BENEFICIARY_STATE,"BENEFSTATE","getBeneficiaryState", true));
		fieldMap.put(PROP_BENEFICIARY_COUNTRY, new DbFieldMap(PROP_BENEFICIARY_COUNTRY,"BENEFCOUNTRY","getBeneficiaryCountry", true));
		fieldMap.put(PROP_FOREIGN_BANK, new DbFieldMap(PROP_FOREIGN_BANK,"FRGNBANK","getForeignBank", true));
		// The logical name FrgforeignBankName and the getter getFrgforeignBankName are spelled as
		// they stand and must stay identical to each other; the column is FRGNBANKNAME.
		fieldMap.put(PROP_FRGFOREIGN_BANK_NAME, new DbFieldMap(PROP_FRGFOREIGN_BANK_NAME,"FRGNBANKNAME","getFrgforeignBankName", true));
		fieldMap.put(PROP_FOREIGN_BRANCH, new DbFieldMap(PROP_FOREIGN_BRANCH,"FRGNBRANCH","getForeignBranch", true));
		fieldMap.put(PROP_FOREIGN_BRANCH_NAME, new DbFieldMap(PROP_FOREIGN_BRANCH_NAME,"FRGNBRANCHNAME","getForeignBranchName", true));
		fieldMap.put(PROP_FOREIGN_BRANCH_ADDR1, new DbFieldMap(PROP_FOREIGN_BRANCH_ADDR1,"FRGNBRADD1","getForeignBranchAddr1", true));
		fieldMap.put(PROP_FOREIGN_BRANCH_ADDR2, new DbFieldMap(PROP_FOREIGN_BRANCH_ADDR2,"FRGNBRADD2","getForeignBranchAddr2", true));
		fieldMap.put(PROP_FOREIGN_BRANCH_ADDR3, new DbFieldMap(PROP_FOREIGN_BRANCH_ADDR3,"FRGNBRADD3","getForeignBranchAddr3", true));
		fieldMap.put(PROP_FOREIGN_BRANCH_CITY, new DbFieldMap(PROP_FOREIGN_BRANCH_CITY,"FRGNBRCITY","getForeignBranchCity", true));
		fieldMap.put(PROP_FOREIGN_BRANCH_PIN, new DbFieldMap(PROP_FOREIGN_BRANCH_PIN,"FRGNBRPIN","getForeignBranchPin", true));
		fieldMap.put(PROP_FOREIGN_BRANCH_STATE, new DbFieldMap(PROP_FOREIGN_BRANCH_STATE,"FRGNBRSTATE","getForeignBranchState", true));
		fieldMap.put(PROP_FOREIGN_BRANCH_COUNTRY, new DbFieldMap(PROP_FOREIGN_BRANCH_COUNTRY,"FRGNBRCOUNTRY","getForeignBranchCountry", true));
		fieldMap.put(PROP_PURPOSE, new DbFieldMap(PROP_PURPOSE,"PURPOSE","getPurpose", true));
		fieldMap.put(PROP_COUNTER_BANK_GUARANTEE, new DbFieldMap(PROP_COUNTER_BANK_GUARANTEE,"COUNTERBG","getCounterBankGuarantee", true));
		fieldMap.put(PROP_COUNTER_BANK_GUARANTEE_REFERENCE, new DbFieldMap(PROP_COUNTER_BANK_GUARANTEE_REFERENCE,"COUNTERBGREF","getCounterBankGuaranteeReference", true));
		// The same holds for RbiAdviceDetals: the string must match the getter's spelling exactly,
		// and the column is RBIADVICEDTLS.
		fieldMap.put(PROP_RBI_ADVICE_DETALS, new DbFieldMap(PROP_RBI_ADVICE_DETALS,"RBIADVICEDTLS","getRbiAdviceDetals", true));
		fieldMap.put(PROP_RBI_REFERENCE, new DbFieldMap(PROP_RBI_REFERENCE,"RBIREFERENCE","getRbiReference", true));
		fieldMap.put(PROP_LAST_AMENDMENT_DATE, new DbFieldMap(PROP_LAST_AMENDMENT_DATE,"LASTAMENDDT","getLastAmendmentDate", true));
		fieldMap.put(PROP_COMMISSION_WAIVER_REASON, new DbFieldMap(PROP_COMMISSION_WAIVER_REASON,"COMMWAIVEREASON","getCommissionWaiverReason", true));
		fieldMap.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID,"USERID","getUserId", true));
		fieldMap.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID,"OFFICERID","getOfficerId", true));
		fieldMap.put(PROP_TRANSFER_BATCH_NO, new DbFieldMap(PROP_TRANSFER_BATCH_NO,"XFRBATCHNO","getTransferBatchNo", true));
		fieldMap.put(PROP_BANK_GUARANTEE_NEW_AMOUNT, new DbFieldMap(PROP_BANK_GUARANTEE_NEW_AMOUNT,"BGNEWAMT","getBankGuaranteeNewAmount", true));
		fieldMap.put(PROP_PERIOD, new DbFieldMap(PROP_PERIOD,"PERIOD","getPeriod", true));
		fieldMap.put(PROP_UNIT_OF_PERIOD, new DbFieldMap(PROP_UNIT_OF_PERIOD,"UNITOFPERIOD","getUnitOfPeriod", true));
		fieldMap.put(PROP_COMM_CAL_FREQ, new DbFieldMap(PROP_COMM_CAL_FREQ,"COMMCALFREQ","getCommCalFreq", true));
		fieldMap.put(PROP_COMM_CAL_ROUNDING, new DbFieldMap(PROP_COMM_CAL_ROUNDING,"COMMCALROUNDING","getCommCalRounding", true));
		fieldMap.put(PROP_BG_COMM_TYPE, new DbFieldMap(PROP_BG_COMM_TYPE,"BGCOMMTYPE","getBgCommType", true));
		fieldMap.put(PROP_BG_COMM_PER, new DbFieldMap(PROP_BG_COMM_PER,"BGCOMMPER","getBgCommPer", true));
		// Last entry; together the puts register one field for each PROP_ constant, and each field
		// has its own column.
		fieldMap.put(PROP_BG_FIX_COMMAMT, new DbFieldMap(PROP_BG_FIX_COMMAMT,"BGFIXCOMMAMT","getBgFixCommamt", true));
	}

	/**
	 * Logical names of the five key fields, each registered as not modifiable above.
	 * getPrimaryKeyFields hands out this same array, so a caller that writes into it changes the
	 * key list for every instance.
	 */
	private final static String[] primaryKeyFields = {PROP_BANK, PROP_BRANCH, PROP_BANK_GUARANTEE_SCHEME, PROP_BANK_GUARANTEE_SERIAL_NO, PROP_BANK_GUARANTEE_ISSUE_DATE};

	/**
	 * One field per logical property, reached only through the accessors below. Primitive fields
	 * start at zero or false rather than null, so an unset amount, rate or ISN cannot be told
	 * apart from a stored zero by its value alone.
	 */
	private String bank;
	private String branch;
	private String bankGuaranteeScheme;
	private boolean adhocBankGuarantee; 
	private String bankGuaranteeType;
	private String bankGuaranteeSerialNo;
	/**
	 * Dates use java.sql.Date, the JDBC date type, rather than java.util.Date.
	 */
	private java.sql.Date bankGuaranteeIssueDate;
	private java.sql.Date bankGuaranteeExpiryDate;
	private double bankGuaranteeAmount;
	private String currencyCode;
	private double exchangeRate;
	private java.sql.Date claimUptoDate;
	private String custModule;
	private String custScheme;
	private String custAcctNo;
	private long custAcctIsn;
	private long custIsn;
	private String bankGuaranteeStatus;
	private String ecgcCover;
	private String ecgcDetails;
	private double marginPc;
	private String sanctionDetails;
	private String beneficiaryName;
	private String beneficiaryAddr1;
	private String beneficiaryAddr2;
	private String beneficiaryAddr3;
	private String beneficiaryCity;
	private String beneficiaryPin;
	private String beneficiaryState;
	private String beneficiaryCountry;
	private String foreignBank;
	private String frgforeignBankName;
	private String foreignBranch;
	private String foreignBranchName;
	private String foreignBranchAddr1;
	private String foreignBranchAddr2;
	private String foreignBranchAddr3;
	private String foreignBranchCity;
	private String foreignBranchPin;
	private String foreignBranchState;
	private String foreignBranchCountry;
	private String purpose;
	private String counterBankGuarantee;
	private String counterBankGuaranteeReference;
	private String rbiAdviceDetals;
	private String rbiReference;
	private java.sql.Date lastAmendmentDate;
	private String commissionWaiverReason;
	private String userId;
	private String officerId;
	private long transferBatchNo;
	private double bankGuaranteeNewAmount;
	private int period;
	private String unitOfPeriod;
	private String commCalFreq;
	private String commCalRounding;
	private String bgCommType;
	private double bgCommPer;
	private double bgFixCommamt;

	/**
	 * Delegates to DMPersist; every field keeps its default until set.
	 */
	public BgRegisterBase()
	{
		super();
	}

	/**
	 * Passes the RowSet straight to DMPersist; this class reads nothing from it itself.
	 */
	public BgRegisterBase(RowSet rs)
	{
		super(rs);
	}

	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public String[] getPrimaryKeyFields()
	{
		return primaryKeyFields;
	}

	public String getTableName()
	{
		return TABLE_NAME;
	}

	/**
	 * Builds a new array on every call from the keys held in fieldMap.
	 */
	public String[] getLogicalFields()
	{
		return (String [])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * The name must be one of the PROP_ strings. For example "BankGuaranteeSerialNo" yields
	 * "BGSRLNO", and "CustAcctNo" yields "CUSTOMERACCTNO".
	 */
	public String getDbColumnFor(String logicalName)
	{
		return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
	}
	
	/**
	 * Reads the flag from the table. "Bank" and "BankGuaranteeIssueDate" give false, while
	 * "BankGuaranteeAmount" gives true.
	 */
	public boolean isModifiable(String logicalName)
	{
		return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
	}

	/**
	 * Returns a method name as text, not a Method object. "isAdhocBankGuarantee" gives
	 * "isAdhocBankGuarantee", and "Period" gives "getPeriod".
	 */
	public String getGetterMethodFor(String logicalName)
	{
		return ((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
	}

	/**
	 * Inverts the logical-to-column table so that a column name can be turned back into its
	 * property name. Both steps go through getLogicalFields and getDbColumnFor. Because the cache
	 * is static, the answers those methods give on the first call are kept for every instance
	 * afterwards.
	 */
	public HashMap getReverseMapping() 
	{
		String[] logicalFields = getLogicalFields();

		if(logicalFields == null)
			return null;
		// The map is filled in a local variable and assigned to the field only when complete, so
		// no thread sees a half-built map through the volatile field.
		if(reverseMapping == null)
		{
			HashMap map = new HashMap(logicalFields.length);
			for(int i =0; i < logicalFields.length; i++)
			{
				String field = logicalFields[i];
				String dbField = getDbColumnFor(field);
				// The key is the column and the value is the logical name, for example "BGSRLNO"
				// to "BankGuaranteeSerialNo". No two entries share a column, so none overwrites
				// another and the map holds one entry per logical field.
				map.put(dbField, field);
			}				
			reverseMapping = map;
		}
		// Later calls skip the build and return the same map object, so a change a caller makes to
		// it is seen by every instance.
		return reverseMapping;
	}

	public String getBank() 
	{
		return bank;
	}

	/**
	 * Bank, branch, scheme, serial number and issue date together form the primary key, so
	 * changing any of them makes the bean describe a different row.
	 */
	public void setBank(String value)
	{
		bank = value;
	}

	public String getBranch() 
	{
		return branch;
	}

	public void setBranch(String value)
	{
		branch = value;
	}

	public String getBankGuaranteeScheme() 
	{
		return bankGuaranteeScheme;
	}

	public void setBankGuaranteeScheme(String value)
	{
		bankGuaranteeScheme = value;
	}

	public boolean isAdhocBankGuarantee() 
	{
		return adhocBankGuarantee;
	}

	/**
	 * The setter carries an "Is" prefix that the getter lacks, so code calling setters by name
	 * must use this exact spelling.
	 */
	public void setIsAdhocBankGuarantee(boolean value)
	{
		adhocBankGuarantee = value;
	}

	public String getBankGuaranteeType() 
	{
		return bankGuaranteeType;
	}

	public void setBankGuaranteeType(String value)
	{
		bankGuaranteeType = value;
	}

	public String getBankGuaranteeSerialNo() 
	{
		return bankGuaranteeSerialNo;
	}

	public void setBankGuaranteeSerialNo(String value)
	{
		bankGuaranteeSerialNo = value;
	}

	/**
	 * Part of the primary key, alongside the serial number.
	 */
	public java.sql.Date getBankGuaranteeIssueDate() 
	{
		return bankGuaranteeIssueDate;
	}

	public void setBankGuaranteeIssueDate(java.sql.Date value)
	{
		bankGuaranteeIssueDate = value;
	}

	public java.sql.Date getBankGuaranteeExpiryDate() 
	{
		return bankGuaranteeExpiryDate;
	}

	public void setBankGuaranteeExpiryDate(java.sql.Date value)
	{
		bankGuaranteeExpiryDate = value;
	}

	/**
	 * Amount, exchange rate and margin are doubles, so they default to 0.0 and are subject to
	 * binary floating-point rounding.
	 */
	public double getBankGuaranteeAmount() 
	{
		return bankGuaranteeAmount;
	}

	public void setBankGuaranteeAmount(double value)
	{
		bankGuaranteeAmount = value;
	}

	public String getCurrencyCode() 
	{
		return currencyCode;
	}

	public void setCurrencyCode(String value)
	{
		currencyCode = value;
	}

	public double getExchangeRate() 
	{
		return exchangeRate;
	}

	public void setExchangeRate(double value)
	{
		exchangeRate = value;
	}

	public java.sql.Date getClaimUptoDate() 
	{
		return claimUptoDate;
	}

	public void setClaimUptoDate(java.sql.Date value)
	{
		claimUptoDate = value;
	}

	public String getCustModule() 
	{
		return custModule;
	}

	public void setCustModule(String value)
	{
		custModule = value;
	}

	public String getCustScheme() 
	{
		return custScheme;
	}

	public void setCustScheme(String value)
	{
		custScheme = value;
	}

	public String getCustAcctNo() 
	{
		return custAcctNo;
	}

	public void setCustAcctNo(String value)
	{
		custAcctNo = value;
	}

	/**
	 * ISNs are primitive longs, so a value that was never set reads as 0.
	 */
	public long getCustAcctIsn() 
	{
		return custAcctIsn;
	}

	public void setCustAcctIsn(long value)
	{
		custAcctIsn = value;
	}

	public long getCustIsn() 
	{
		return custIsn;
	}

	public void setCustIsn(long value)
	{
		custIsn = value;
	}

	public String getBankGuaranteeStatus() 
	{
		return bankGuaranteeStatus;
	}

	public void setBankGuaranteeStatus(String value)
	{
		bankGuaranteeStatus = value;
	}

	public String getEcgcCover() 
	{
		return ecgcCover;
	}

	public void setEcgcCover(String value)
	{
		ecgcCover = value;
	}

	public String getEcgcDetails() 
	{
		return ecgcDetails;
	}

	public void setEcgcDetails(String value)
	{
		ecgcDetails = value;
	}

	public double getMarginPc() 
	{
		return marginPc;
	}

	public void setMarginPc(double value)
	{
		marginPc = value;
	}

	public String getSanctionDetails() 
	{
		return sanctionDetails;
	}

	public void setSanctionDetails(String value)
	{
		sanctionDetails = value;
	}

	public String getBeneficiaryName() 
	{
		return beneficiaryName;
	}

	public void setBeneficiaryName(String value)
	{
		beneficiaryName = value;
	}

	public String getBeneficiaryAddr1() 
	{
		return beneficiaryAddr1;
	}

	public void setBeneficiaryAddr1(String value)
	{
		beneficiaryAddr1 = value;
	}

	public String getBeneficiaryAddr2() 
	{
		return beneficiaryAddr2;
	}

	public void setBeneficiaryAddr2(String value)
	{
		beneficiaryAddr2 = value;
	}

	public String getBeneficiaryAddr3() 
	{
		return beneficiaryAddr3;
	}

	public void setBeneficiaryAddr3(String value)
	{
		beneficiaryAddr3 = value;
	}

	public String getBeneficiaryCity() 
	{
		return beneficiaryCity;
	}

	public void setBeneficiaryCity(String value)
	{
		beneficiaryCity = value;
	}

	public String getBeneficiaryPin() 
	{
		return beneficiaryPin;
	}

	public void setBeneficiaryPin(String value)
	{
		beneficiaryPin = value;
	}

	public String getBeneficiaryState() 
	{
		return beneficiaryState;
	}

	public void setBeneficiaryState(String value)
	{
		beneficiaryState = value;
	}

	public String getBeneficiaryCountry() 
	{
		return beneficiaryCountry;
	}

	public void setBeneficiaryCountry(String value)
	{
		beneficiaryCountry = value;
	}

	public String getForeignBank() 
	{
		return foreignBank;
	}

	public void setForeignBank(String value)
	{
		foreignBank = value;
	}

	public String getFrgforeignBankName() 
	{
		return frgforeignBankName;
	}

	public void setFrgforeignBankName(String value)
	{
		frgforeignBankName = value;
	}

	public String getForeignBranch() 
	{
		return foreignBranch;
	}

	public void setForeignBranch(String value)
	{
		foreignBranch = value;
	}

	public String getForeignBranchName() 
	{
		return foreignBranchName;
	}

	public void setForeignBranchName(String value)
	{
		foreignBranchName = value;
	}

	public String getForeignBranchAddr1() 
	{
		return foreignBranchAddr1;
	}

	public void setForeignBranchAddr1(String value)
	{
		foreignBranchAddr1 = value;
	}

	public String getForeignBranchAddr2() 
	{
		return foreignBranchAddr2;
	}

	public void setForeignBranchAddr2(String value)
	{
		foreignBranchAddr2 = value;
	}

	public String getForeignBranchAddr3() 
	{
		return foreignBranchAddr3;
	}

	public void setForeignBranchAddr3(String value)
	{
		foreignBranchAddr3 = value;
	}

	public String getForeignBranchCity() 
	{
		return foreignBranchCity;
	}

	public void setForeignBranchCity(String value)
	{
		foreignBranchCity = value;
	}

	public String getForeignBranchPin() 
	{
		return foreignBranchPin;
	}

	public void setForeignBranchPin(String value)
	{
		foreignBranchPin = value;
	}

	public String getForeignBranchState() 
	{
		return foreignBranchState;
	}

	public void setForeignBranchState(String value)
	{
		foreignBranchState = value;
	}

	public String getForeignBranchCountry() 
	{
		return foreignBranchCountry;
	}

	public void setForeignBranchCountry(String value)
	{
		foreignBranchCountry = value;
	}

	public String getPurpose() 
	{
		return purpose;
	}

	public void setPurpose(String value)
	{
		purpose = value;
	}

	public String getCounterBankGuarantee() 
	{
		return counterBankGuarantee;
	}

	public void setCounterBankGuarantee(String value)
	{
		counterBankGuarantee = value;
	}

	public String getCounterBankGuaranteeReference() 
	{
		return counterBankGuaranteeReference;
	}

	public void setCounterBankGuaranteeReference(String value)
	{
		counterBankGuaranteeReference = value;
	}

	public String getRbiAdviceDetals() 
	{
		return rbiAdviceDetals;
	}

	public void setRbiAdviceDetals(String value)
	{
		rbiAdviceDetals = value;
	}

	public String getRbiReference() 
	{
		return rbiReference;
	}

	public void setRbiReference(String value)
	{
		rbiReference = value;
	}

	/**
	 * Stored as given; nothing here updates it when other fields change.
	 */
	public java.sql.Date getLastAmendmentDate() 
	{
		return lastAmendmentDate;
	}

	public void setLastAmendmentDate(java.sql.Date value)
	{
		lastAmendmentDate = value;
	}

	public String getCommissionWaiverReason() 
	{
		return commissionWaiverReason;
	}

	public void setCommissionWaiverReason(String value)
	{
		commissionWaiverReason = value;
	}

	public String getUserId() 
	{
		return userId;
	}

	public void setUserId(String value)
	{
		userId = value;
	}

	public String getOfficerId() 
	{
		return officerId;
	}

	public void setOfficerId(String value)
	{
		officerId = value;
	}

	/**
	 * A long that reads as 0 when no batch number has been set.
	 */
	public long getTransferBatchNo() 
	{
		return transferBatchNo;
	}

	public void setTransferBatchNo(long value)
	{
		transferBatchNo = value;
	}

	/**
	 * Kept separate from bankGuaranteeAmount; setting one leaves the other as it was.
	 */
	public double getBankGuaranteeNewAmount() 
	{
		return bankGuaranteeNewAmount;
	}

	public void setBankGuaranteeNewAmount(double value)
	{
		bankGuaranteeNewAmount = value;
	}

	/**
	 * A plain int with no range check; its unit is held separately in unitOfPeriod.
	 */
	public int getPeriod() 
	{
		return period;
	}

	public void setPeriod(int value)
	{
		period = value;
	}

	public String getUnitOfPeriod() 
	{
		return unitOfPeriod;
	}

	public void setUnitOfPeriod(String value)
	{
		unitOfPeriod = value;
	}

	public String getCommCalFreq() 
	{
		return commCalFreq;
	}

	public void setCommCalFreq(String value)
	{
		commCalFreq = value;
	}

	public String getCommCalRounding() 
	{
		return commCalRounding;
	}

	public void setCommCalRounding(String value)
	{
		commCalRounding = value;
	}

	public String getBgCommType() 
	{
		return bgCommType;
	}

	public void setBgCommType(String value)
	{
		bgCommType = value;
	}

	/**
	 * bgCommPer and bgFixCommamt are independent doubles, and nothing here chooses between them
	 * based on bgCommType.
	 */
	public double getBgCommPer() 
	{
		return bgCommPer;
	}

	public void setBgCommPer(double value)
	{
		bgCommPer = value;
	}

	public double getBgFixCommamt() 
	{
		return bgFixCommamt;
	}

	/**
	 * Last accessor pair. Each setter simply stores its argument without validation, so any value
	 * is accepted, including null for object fields.
	 */
	public void setBgFixCommamt(double value)
	{
		bgFixCommamt = value;
	}

}
