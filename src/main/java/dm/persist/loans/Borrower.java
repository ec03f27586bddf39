/*
 * Maps one row of BORROWERINFORMATION onto a bean that holds a borrower's key values, employer
 * details, income and turnover figures and shareholding. A static field map, filled once at class
 * load, pairs each logical property name with its column, getter name and modifiable flag.
 * getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor answer from that map,
 * while getPrimaryKeyFields and getTableName return constants. The getters and setters hold the
 * row values that the map's getter names point at.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;

import javax.sql.RowSet;

public class Borrower extends DMPersist {


	/**
	 * One map for all instances, keyed by the PROP_ constants below and filled by the static block
	 * in the order its put calls appear.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	public static final String TABLE_NAME ="BORROWERINFORMATION";

	/**
	 * Each logical property name is the key into fieldMap, and with "get" in front it is the name
	 * of the matching getter here, e.g. "CaseNo" and getCaseNo.
	 */
	public static final String PROP_BANK ="Bank";
	public static final String PROP_BRANCH ="Branch";
	public static final String PROP_CASE_NO ="CaseNo";
	public static final String PROP_INWARD_NO ="InwardNo";
	public static final String PROP_INWARD_DATE ="InwardDate";
	public static final String PROP_MODULE ="Module";
	public static final String PROP_SCHEME ="Scheme";
	public static final String PROP_PROFESSION ="Profession";
	public static final String PROP_NAME_OF_COMPANY ="NameOfCompany";
	public static final String PROP_COMPANY_ADDRESS1 ="CompanyAddress1";
	public static final String PROP_COMPANY_ADDRESS2 ="CompanyAddress2";
	public static final String PROP_COMPANY_ADDRESS3 ="CompanyAddress3";
	public static final String PROP_COMPANY_PHONENO ="CompanyPhoneno";
	public static final String PROP_COMPANY_PHONENO1 ="CompanyPhoneno1";
	public static final String PROP_DEPARTMENT ="Department";
	public static final String PROP_DESIGNATION ="Designation";
	public static final String PROP_TICKET_NO ="TicketNo";
	public static final String PROP_MONTHLY_SALARY ="MonthlySalary";
	public static final String PROP_ANNUAL_INCOME ="AnnualIncome";
	public static final String PROP_STOCK_ON_HAND ="StockOnHand";
	public static final String PROP_OWN_FUND_BUSSINESS ="OwnFundBussiness";
	public static final String PROP_TOTAL_DEBIT ="TotalDebit";
	public static final String PROP_TOTAL_CREDIT ="TotalCredit";
	public static final String PROP_AVERAGE_SALE_PER_MONTH ="AverageSalePerMonth";
	public static final String PROP_AVERAGE_PURCHASE_PER_MONTH ="AveragePurchasePerMonth";
	public static final String PROP_BUDGETED_SALES ="BudgetedSales";
	public static final String PROP_BUDGETED_PURCHASE ="BudgetedPurchase";
	public static final String PROP_TOTAL_CREDITS_ON_ACCT ="TotalCreditsOnAcct";
	public static final String PROP_TOTAL_DEBITS_ON_ACCT ="TotalDebitsOnAcct";
	public static final String PROP_CASE_ISN ="CaseIsn";
	public static final String PROP_SHARE_HOLDER_TYPE ="ShareHolderType";
	public static final String PROP_SHARE_HOLDER_NO ="ShareHolderNo";
	public static final String PROP_TOTAL_SHARES ="TotalShares";
	public static final String PROP_SHARES_AMOUNT ="SharesAmount";

	/**
	 * These four key properties are the same four registered with modifiable false in the static
	 * block, so isModifiable reports key values as not modifiable and every other property as
	 * modifiable.
	 */
	private static final String [] primaryKeyFields =new String[]{
		PROP_BANK,
		PROP_BRANCH,
		PROP_CASE_NO,
		PROP_INWARD_NO,
	};

	private String bank;
	private String branch;
	private String caseNo;
	private String inwardNo;
	private Date inwardDate;
	private String module;
	private String scheme;
	private String profession;
	private String nameOfCompany;
	private String companyAddress1;
	private String companyAddress2;
	private String companyAddress3;
	private String companyPhoneno;
	private String companyPhoneno1;
	private String department;
	private String designation;
	private String ticketNo;
	/**
	 * Numeric fields hold 0 or 0.0 until set, so on a new Borrower an unset amount reads the same
	 * as a stored zero.
	 */
	private double monthlySalary;
	private double annualIncome;
	private double stockOnHand;
	private double ownFundBussiness;
	private double totalDebit;
	private double totalCredit;
	private double averageSalePerMonth;
	private double averagePurchasePerMonth;
	private double budgetedSales;
	private double budgetedPurchase;
	private double totalCreditsOnAcct;
	private double totalDebitsOnAcct;
	/**
	 * A numeric value held apart from the String caseNo, with its own column CASEISN; only caseNo
	 * is part of the key.
	 */
	private long caseIsn;
	private String shareHolderType;
	private long shareHolderNo;
	private int totalShares;
	private double sharesAmount;


	static {
		// The third argument is the getter name that getGetterMethodFor hands back, and the fourth
		// is the flag that isModifiable returns.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK" ,"getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH" ,"getBranch", false));
		fieldMap.put(PROP_CASE_NO, new DbFieldMap(PROP_CASE_NO, "CASENO" ,"getCaseNo", false));
		fieldMap.put(PROP_INWARD_NO, new DbFieldMap(PROP_INWARD_NO, "INWARDNO" ,"getInwardNo", false));
		fieldMap.put(PROP_INWARD_DATE, new DbFieldMap(PROP_INWARD_DATE, "INWARDDATE" ,"getInwardDate", true));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE" ,"getModule", true));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME" ,"getScheme", true));
		fieldMap.put(PROP_PROFESSION, new DbFieldMap(PROP_PROFESSION, "PROFESSION" ,"getProfession", true));
		fieldMap.put(PROP_NAME_OF_COMPANY, new DbFieldMap(PROP_NAME_OF_COMPANY, "NAMEOFCOMPANY" ,"getNameOfCompany", true));
		// Several column names are shortened and differ from the property, e.g. CompanyAddress1
		// maps to COMADDRESS1 and OwnFundBussiness to OWNFUNDBUSS, so a column name has to come
		// from getDbColumnFor rather than from upper-casing the property name.
		fieldMap.put(PROP_COMPANY_ADDRESS1, new DbFieldMap(PROP_COMPANY_ADDRESS1, "COMADDRESS1" ,"getCompanyAddress1", true));
		fieldMap.put(PROP_COMPANY_ADDRESS2, new DbFieldMap(PROP_COMPANY_ADDRESS2, "COMADDRESS2" ,"getCompanyAddress2", true));
		fieldMap.put(PROP_COMPANY_ADDRESS3, new DbFieldMap(PROP_COMPANY_ADDRESS3, "COMADDRESS3" ,"getCompanyAddress3", true));
		fieldMap.put(PROP_COMPANY_PHONENO, new DbFieldMap(PROP_COMPANY_PHONENO, "COMPHONENO" ,"getCompanyPhoneno", true));
		fieldMap.put(PROP_COMPANY_PHONENO1, new DbFieldMap(PROP_COMPANY_PHONENO1, "COMPHONENO1" ,"getCompanyPhoneno1", true));
		fieldMap.put(PROP_DEPARTMENT, new DbFieldMap(PROP_DEPARTMENT, "DEPARTMENT" ,"getDepartment", true));
		fieldMap.put(PROP_DESIGNATION, new DbFieldMap(PROP_DESIGNATION, "DESIGNATION" ,"getDesignation", true));
		fieldMap.put(PROP_TICKET_NO, new DbFieldMap(PROP_TICKET_NO, "TICKETNO" ,"getTicketNo", true));
		fieldMap.put(PROP_MONTHLY_SALARY, new DbFieldMap(PROP_MONTHLY_SALARY, "MONTHLYSALARY" ,"getMonthlySalary", true));
		fieldMap.put(PROP_ANNUAL_INCOME, new DbFieldMap(PROP_ANNUAL_INCOME, "ANNUALINCOME" ,"getAnnualIncome", true));
		fieldMap.put(PROP_STOCK_ON_HAND, new DbFieldMap(PROP_STOCK_ON_HAND, "STOCKONHAND" ,"getStockOnHand", true));
		fieldMap.put(PROP_OWN_FUND_BUSSINESS, new DbFieldMap(PROP_OWN_FUND_BUSSINESS, "OWNFUNDBUSS" ,"getOwnFundBussiness", true));
		fieldMap.put(PROP_TOTAL_DEBIT, new DbFieldMap(PROP_TOTAL_DEBIT, "TOTALDEBIT" ,"getTotalDebit", true));
		fieldMap.put(PROP_TOTAL_CREDIT, new DbFieldMap(PROP_TOTAL_CREDIT, "TOTALCREDIT" ,"getTotalCredit", true));
		// AverageSalePerMonth is stored in AVGSALEPERMON and AveragePurchasePerMonth in
		// AVGPURCHPERMON; the lookup methods take the property spelling, not the column.
		fieldMap.put(PROP_AVERAGE_SALE_PER_MONTH, new DbFieldMap(PROP_AVERAGE_SALE_PER_MONTH, "AVGSALEPERMON" ,"getAverageSalePerMonth", true));
		fieldMap.put(PROP_AVERAGE_PURCHASE_PER_MONTH, new DbFieldMap(PROP_AVERAGE_PURCHASE_PER_MONTH, "AVGPURCHPERMON" ,"getAveragePurchasePerMonth", true));
		fieldMap.put(PROP_BUDGETED_SALES, new DbFieldMap(PROP_BUDGETED_SALES, "BUDGETEDSALES" ,"getBudgetedSales", true));
		fieldMap.put(PROP_BUDGETED_PURCHASE, new DbFieldMap(PROP_BUDGETED_PURCHASE, "BUDGETEDPURCH" ,"getBudgetedPurchase", true));
		fieldMap.put(PROP_TOTAL_CREDITS_ON_ACCT, new DbFieldMap(PROP_TOTAL_CREDITS_ON_ACCT, "TOTCREDITSONACCT" ,"getTotalCreditsOnAcct", true));
		fieldMap.put(PROP_TOTAL_DEBITS_ON_ACCT, new DbFieldMap(PROP_TOTAL_DEBITS_ON_ACCT, "TOTDEBITSONACCT" ,"getTotalDebitsOnAcct", true));
		fieldMap.put(PROP_CASE_ISN, new DbFieldMap(PROP_CASE_ISN, "CASEISN" ,"getCaseIsn", true));
		fieldMap.put(PROP_SHARE_HOLDER_TYPE, new DbFieldMap(PROP_SHARE_HOLDER_TYPE, "SHAREHOLDERTYPE" ,"getShareHolderType", true));
		fieldMap.put(PROP_SHARE_HOLDER_NO, new DbFieldMap(PROP_SHARE_HOLDER_NO, "SHAREHOLDERNO" ,"getShareHolderNo", true));
		fieldMap.put(PROP_TOTAL_SHARES, new DbFieldMap(PROP_TOTAL_SHARES, "TOTALSHARES" ,"getTotalShares", true));
		fieldMap.put(PROP_SHARES_AMOUNT, new DbFieldMap(PROP_SHARES_AMOUNT, "SHARESAMOUNT" ,"getSharesAmount", true));
	}

	/**
	 * Leaves every field at its default, to be filled through the setters.
	 */
	public Borrower() {
	}

	/**
	 * Hands the row set to the DMPersist constructor; nothing in this class reads it.
	 */
	public Borrower(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the shared static array itself, so a caller that writes into it changes the key list
	 * for every Borrower.
	 */
	public String[] getPrimaryKeyFields(){
		return primaryKeyFields;
	}

	public String getTableName(){
		return TABLE_NAME ;
	}

	/**
	 * Each call builds a fresh array from the map's ordered key list, holding all 34 registered
	 * property names.
	 */
	public String[] getLogicalFields() {
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Looks up the DbFieldMap for a property name and returns its column, e.g. "TotalDebitsOnAcct"
	 * gives "TOTDEBITSONACCT". The argument should be one of the PROP_ values, because the lookup
	 * result is cast and dereferenced with no check.
	 */
	public String getDbColumnFor(String logicalField) {
		 return ((DbFieldMap)fieldMap.get(logicalField)).getDbColName();
	}
	
	/**
	 * True for every property except Bank, Branch, CaseNo and InwardNo.
	 */
	public boolean isModifiable(String logicalField) {
 		return ((DbFieldMap)fieldMap.get(logicalField)).isModifiable();
	}
	
	/**
	 * Returns the stored getter name as text, e.g. "getSharesAmount" for "SharesAmount". It is not
	 * checked against the methods here, so renaming a getter also means changing its string in the
	 * static block.
	 */
	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap)fieldMap.get(logicalField)).getGetterMethodName();
	}

		
	public String getBank ()  {
		return bank;
	}

	public void setBank (String bData) {
		bank = bData;
	}

	public String getBranch ()  {
		return branch;
	}

	public void setBranch (String bData) {
		branch = bData;
	}

	public String getCaseNo ()  {
		return caseNo;
	}

	public void setCaseNo (String bData) {
		caseNo = bData;
	}

	public String getInwardNo ()  {
		return inwardNo;
	}

	public void setInwardNo (String bData) {
		inwardNo = bData;
	}

	public Date getInwardDate ()  {
		return inwardDate;
	}

	public void setInwardDate (Date bData) {
		inwardDate = bData;
	}

	public String getModule ()  {
		return module;
	}

	public void setModule (String bData) {
		module = bData;
	}

	public String getScheme ()  {
		return scheme;
	}

	public void setScheme (String bData) {
		scheme = bData;
	}

	public String getProfession ()  {
		return profession;
	}

	public void setProfession (String bData) {
		profession = bData;
	}

	public String getNameOfCompany ()  {
		return nameOfCompany;
	}

	public void setNameOfCompany (String bData) {
		nameOfCompany = bData;
	}

	public String getCompanyAddress1 ()  {
		return companyAddress1;
	}

	public void setCompanyAddress1 (String bData) {
		companyAddress1 = bData;
	}

	public String getCompanyAddress2 ()  {
		return companyAddress2;
	}

	public void setCompanyAddress2 (String bData) {
		companyAddress2 = bData;
	}

	public String getCompanyAddress3 ()  {
		return companyAddress3;
	}

	public void setCompanyAddress3 (String bData) {
		companyAddress3 = bData;
	}

	public String getCompanyPhoneno ()  {
		return companyPhoneno;
	}

	public void setCompanyPhoneno (String bData) {
		companyPhoneno = bData;
	}

	public String getCompanyPhoneno1 ()  {
		return companyPhoneno1;
	}

	public void setCompanyPhoneno1 (String bData) {
		companyPhoneno1 = bData;
	}

	public String getDepartment ()  {
		return department;
	}

	public void setDepartment (String bData) {
		department = bData;
	}

	public String getDesignation ()  {
		return designation;
	}

	public void setDesignation (String bData) {
		designation = bData;
	}

	public String getTicketNo ()  {
		return ticketNo;
	}

	public void setTicketNo (String bData) {
		ticketNo = bData;
	}

	public double getMonthlySalary ()  {
		return monthlySalary;
	}

	public void setMonthlySalary (double bData) {
		monthlySalary = bData;
	}

	public double getAnnualIncome ()  {
		return annualIncome;
	}

	public void setAnnualIncome (double bData) {
		annualIncome = bData;
	}

	public double getStockOnHand ()  {
		return stockOnHand;
	}

	public void setStockOnHand (double bData) {
		stockOnHand = bData;
	}

	public double getOwnFundBussiness ()  {
		return ownFundBussiness;
	}

	public void setOwnFundBussiness (double bData) {
		ownFundBussiness = bData;
	}

	public double getTotalDebit ()  {
		return totalDebit;
	}

	public void setTotalDebit (double bData) {
		totalDebit = bData;
	}

	public double getTotalCredit ()  {
		return totalCredit;
	}

	public void setTotalCredit (double bData) {
		totalCredit = bData;
	}

	public double getAverageSalePerMonth ()  {
		return averageSalePerMonth;
	}

	public void setAverageSalePerMonth (double bData) {
		averageSalePerMonth = bData;
	}

	public double getAveragePurchasePerMonth ()  {
		return averagePurchasePerMonth;
	}

	public void setAveragePurchasePerMonth (double bData) {
		averagePurchasePerMonth = bData;
	}

	public double getBudgetedSales ()  {
		return budgetedSales;
	}

	public void setBudgetedSales (double bData) {
		budgetedSales = bData;
	}

	public double getBudgetedPurchase ()  {
		return budgetedPurchase;
	}

	public void setBudgetedPurchase (double bData) {
		budgetedPurchase = bData;
	}

	public double getTotalCreditsOnAcct ()  {
		return totalCreditsOnAcct;
	}

	public void setTotalCreditsOnAcct (double bData) {
		totalCreditsOnAcct = bData;
	}

	public double getTotalDebitsOnAcct ()  {
		return totalDebitsOnAcct;
	}

	public void setTotalDebitsOnAcct (double bData) {
		totalDebitsOnAcct = bData;
	}

	/**
	 * Kept as a long, unlike the String case number; on a new Borrower it reads 0 until set.
	 */
	public long getCaseIsn ()  {
		return caseIsn;
	}

	public void setCaseIsn (long bData) {
		caseIsn = bData;
	}

	public String getShareHolderType ()  {
		return shareHolderType;
	}

	public void setShareHolderType (String bData) {
		shareHolderType = bData;
	}

	/**
	 * The shareholder number is numeric, while the shareholder type beside it is text.
	 */
	public long getShareHolderNo ()  {
		return shareHolderNo;
	}

	public void setShareHolderNo (long bData) {
		shareHolderNo = bData;
	}

	public int getTotalShares ()  {
		return totalShares;
	}

	public void setTotalShares (int bData) {
		totalShares = bData;
	}

	/**
	 * Held as a double with no tie to totalShares; nothing here derives one value from the other.
	 */
	public double getSharesAmount ()  {
		return sharesAmount;
	}

	public void setSharesAmount (double bData) {
		sharesAmount = bData;
	}
}
