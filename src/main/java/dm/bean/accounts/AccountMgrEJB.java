/*
 * Answers IAccountMgr requests on accounts. It reads account master rows, general ledger heads and
 * lookup tables by query-by-example through getDataMgr. It asks database functions for a term
 * deposit's interest rate and maturity value, and allocates account numbers and ISNs through the
 * CalculateCtlr and DataCtlr beans. Closing, freeze, transfer, registration and insurance work
 * goes to two helpers, built anew for each forwarded call and handed this bean's session context,
 * so no state carries between calls and the caller keeps any order a flow needs. Read failures
 * become DMEjbException with an ExCode naming the table.
 */
package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.common.QueryCollection;
import java.sql.Types;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.common.BankParam;
import dm.persist.common.Module;
import java.sql.SQLException;
import dm.common.DMEjbException;
import dm.common.DMException;
import dm.common.ExCode;
import dm.persist.accounts.AccountBase;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountDetailsInfo;
import dm.persist.accounts.AccountFreezeInfo;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountMemo;
import dm.persist.accounts.AccountProduct;
import dm.persist.accounts.AccountQueryInfo;
import dm.persist.accounts.AccountSiDetailInfo;
import dm.persist.accounts.AccountStatusHistory;
import dm.persist.accounts.AccountsNew;
import dm.persist.accounts.AccountwisePawnDetails;
import dm.persist.accounts.AcctDocument;
import dm.persist.accounts.AcctDocumentInfo;
import dm.persist.accounts.AcctMisCode;
import dm.persist.accounts.CCAccountInfo;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.CustAcctInfo;
import dm.persist.accounts.CustCloseRgstr;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.DamDuppatInterestRate;
import dm.persist.accounts.DeafAccountMaster;
import dm.persist.accounts.DocType;
import dm.persist.accounts.EmailRegistration;
import dm.persist.accounts.FreezeRegister;
import dm.persist.accounts.GLCreationInfo;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.GoldType;
import dm.persist.accounts.GoldTypeRate;
import dm.persist.accounts.Guarantor;
import dm.persist.accounts.Guardian;
import dm.persist.accounts.InsuranceDetails;
import dm.persist.accounts.InterestHistory;
import dm.persist.accounts.InterestRateInfo;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.JointHolderLink;
import dm.persist.accounts.Lien;
import dm.persist.accounts.LienRegisterDetInfo;
import dm.persist.accounts.LimitRenewalHist;
import dm.persist.accounts.LoanAcctIntRate;
import dm.persist.accounts.MobileRegistrationInfo;
import dm.persist.accounts.Nominee;
import dm.persist.accounts.PartnerOfficial;
import dm.persist.accounts.PowerOfAttorney;
import dm.persist.accounts.ProductInfo;
import dm.persist.accounts.Registration;
import dm.persist.accounts.SecurityCode;
import dm.persist.accounts.ServiceChargesInfo;
import dm.persist.accounts.ShortAcopenDtls;
import dm.persist.accounts.SolvencyCharges;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDCombSchData;
import dm.persist.accounts.TDInterestPayHist;
import dm.persist.accounts.TDInterestSI;
import dm.persist.accounts.TDPartWithdrwl;
import dm.persist.accounts.TDPrematureClosureInfo;
import dm.persist.accounts.TDRenewalHistory;
import dm.persist.accounts.TDSCategory;
import dm.persist.accounts.TdReceiptInfo;
import dm.persist.accounts.TdTlAccloseDtls;
import dm.persist.accounts.TermDepositInfo;
import dm.persist.accounts.TermLoansData;
import dm.persist.accounts.TransferInInfo;
import dm.persist.accounts.ccodProducts;
import dm.persist.common.AcModiAuditTrail;
import dm.persist.common.AtmAccountMaster;
import dm.persist.common.AtmCIFParam;
import dm.persist.common.AuditTrail;
import dm.persist.common.Country;
import dm.persist.common.DMPersist;
import dm.persist.common.FixedCodeLookup;
import dm.persist.common.GroupMemberDtl;
import dm.persist.common.InterestCategory;
import dm.persist.common.JlgAccountMap;
import dm.persist.common.SPInfo;
import dm.persist.common.SaviFixUnitParam;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeInterestRates;
import dm.persist.common.SchemeProductLink;
import dm.persist.common.State;
import dm.persist.common.User;
import dm.persist.cust.Address;
import dm.persist.cust.AddressType;
import dm.persist.cust.Contact;
import dm.persist.cust.ContactType;
import dm.persist.cust.CreateCustomerInfo;
import dm.persist.cust.CustShareHolding;
import dm.persist.cust.Customer;
import dm.persist.cust.DeathMarkDetails;
import dm.persist.cust.DocForScheme;
import dm.persist.cust.MisSubCode;
import dm.persist.cust.Relation;
import dm.persist.loans.AccountLimitsReg;
import dm.persist.loans.AdhocLimitsReg;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.TDRecptInventory;
import dm.persist.reports.RepSql;
import dm.persist.si.ECSMandate;
import dm.persist.trans.AdharDetails;
import dm.persist.trans.CoreBatchTransaction;
import dm.persist.trans.DenomInfo;
import dm.persist.trans.ElectronicClearingSystem;
import dm.persist.trans.NominalMemberMaster;
import dm.persist.trans.NominalMemberMasterHistory;
import dm.persist.trans.TDPaymentDetail;
import dm.persist.trans.TempXfrTxn;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferHistory;
import dm.persist.trans.TransferInfo;
import dm.persist.trans.Voucher;
import dm.persist.trans.ShareMember;
import dm.persist.trans.VoucherHeader;
import dm.persist.trans.VoucherInfo;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * Session bean behind IAccountMgr. Most members are served by the two helper classes of this
 * package, AccountOtherTransHelper and AccountClosingEJBHelper, which hold the account logic; the
 * rest are written here from their callers. Members nothing calls, and the few whose rules the
 * tree does not hold, refuse with method.not.available.
 */
public class AccountMgrEJB extends DMBean
{
	/**
	 * Builds a new AccountOtherTransHelper on every call, so nothing carries from one forwarded
	 * call to the next. A method that reaches the helper twice, as getCustomerAccount does through
	 * fetchCustomerAccount and then getMemo, works with two separate instances that share only the
	 * session context set below.
	 */
	private AccountOtherTransHelper otherTransHelper()
	{
		AccountOtherTransHelper helper = new AccountOtherTransHelper();
		// The helper gets this bean's session context only through this setter, so it has to run
		// before the instance is handed back and any helper method is called on it.
		helper.setSessionContext(ctx_);
		return helper;
	}

	/**
	 * Same pattern as otherTransHelper for the closing helper: one new instance per forwarded
	 * call, bound to the same session context, with no state kept between calls.
	 */
	private AccountClosingEJBHelper closingHelper()
	{
		AccountClosingEJBHelper helper = new AccountClosingEJBHelper();
		helper.setSessionContext(ctx_);
		return helper;
	}

	/**
	 * Rows matching the example; an empty array when there are none.
	 */
	private DMPersist[] fetchPOs(QueryByExample qbe, String table)
	{
		try
		{
			// getPOList may answer null when nothing matches. Turning that into a zero-length
			// array lets the list readers below size their typed arrays and test rows.length
			// without a null check, so an empty table gives an empty array or a null result by
			// their own choice.
			DMPersist[] rows = getDataMgr().getPOList(qbe);
			return rows == null ? new DMPersist[0] : rows;
		}
		catch (SQLException sqlEx)
		{
			// The caller's table name becomes the single message parameter. For example, a failed
			// read from fetchNomineeList reports error.fetch.table with NOMINEES and the
			// SQLException attached as cause.
			Object[] param = { table };
			throw new DMEjbException(new ExCode("error.fetch.table", param), sqlEx);
		}
		catch (RemoteException re)
		{
			// The single-row readers in this class (getGLAcctDetails, fetchAndValidateCountryCode
			// and the others) catch only SQLException. List reads through this helper also wrap
			// RemoteException, as remote.call.failed with the original as cause.
			throw new DMEjbException(new ExCode("remote.call.failed"), re);
		}
	}

	/**
	 * Callers read the key (with its ISN) of the account they fetched through getAcctKey().
	 */
	private void setKey(AccountBase account, String bank, String branch, String module,
		String scheme, String acctNo, long acctIsn)
	{
		// The key is rebuilt from the row's own bank, branch, module, scheme and number rather
		// than taken from the caller's key. It also takes the row's ISN, which a caller's key may
		// not carry.
		AccountKey key = new AccountKey(bank, branch, module, scheme, acctNo);
		key.setAcctISN(acctIsn);
		account.setAcctKey(key);
	}

	public CustomerAccount getCustomerAccount(AccountKey accKey,boolean addDetails) throws RemoteException
	{
		// The account master row comes back as the class of its product type (DDAccount,
		// TDAccount, TLAccount ...), read through AccountFactory like fetchCustomerAccount does.
		CustomerAccount account = otherTransHelper().fetchCustomerAccount(accKey);
		// A missing master row fails as invalid.acct.no with the requested account number as its
		// parameter, so this method does not return null to its callers.
		if (account == null)
		{
			throw new DMEjbException(new ExCode("invalid.acct.no", new Object[] {accKey.getAcctNo()}));
		}
		setKey(account, account.getBank(), account.getBranch(), account.getModule(),
			account.getScheme(), account.getAcctNo(), account.getAcctIsn());
		// With its details the account carries its memo ("" when none), which its callers read
		// (CustMgrEJB.getCustomerDetails, LoanMgrEJB).
		if (addDetails)
			account.setAcctMemo(getMemo(account));
		return account;
	}

	/**
	 * Forwards with forLoan false. The three-argument form does not read forLoan, so both forms
	 * give the same account.
	 */
	public AccountBase getAccount(AccountKey accKey,boolean addDetails) throws RemoteException
	{
		return getAccount(accKey, addDetails, false);
	}

	public AccountBase getAccount(AccountKey accKey,boolean addDetails, boolean forLoan) throws RemoteException
	{
		// Modules of product type 0 are general ledger heads; every other type is an account
		// master row.
		String productType = AppParams.getModule(accKey.getBank(), accKey.getModule()).getProductType();
		// Example: for a module whose product type is 0, the key is looked up in GENERALLEDGER.
		// For any other type, the read goes through getCustomerAccount, which also attaches the
		// memo when addDetails is true. A general ledger head gets no memo whatever addDetails
		// says.
		if (Module.compareProductType(productType, 0))
		{
			return getGLAcctDetails(accKey);
		}
		return getCustomerAccount(accKey, addDetails);
	}

	public GeneralLedger getGLAcctDetails(AccountKey accKey) throws RemoteException
	{
		// All five key parts go into the example, so the head must match exactly. An ISN already
		// on accKey plays no part in the search.
		QueryByExample qbe = new QueryByExample();
		GeneralLedger example = (GeneralLedger) qbe.makeExamplePO(GeneralLedger.class);
		example.setBank(accKey.getBank());
		example.setBranch(accKey.getBranch());
		example.setModule(accKey.getModule());
		example.setScheme(accKey.getScheme());
		example.setAcctNo(accKey.getAcctNo());
		GeneralLedger generalLedger = null;
		try
		{
			// getPO answers one row for the example. Only SQLException is caught here, so anything
			// else the data manager throws goes out unwrapped.
			generalLedger = (GeneralLedger) getDataMgr().getPO(qbe);
		}
		catch (SQLException sqlEx)
		{
			Object[] param = { "GENERALLEDGER" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), sqlEx);
		}
		// A missing head fails as gl.not.found with no parameters. Unlike invalid.acct.no for
		// account rows, the message does not say which number was asked for.
		if (generalLedger == null)
		{
			throw new DMEjbException(new ExCode("gl.not.found"));
		}
		// The returned head carries a key with its own ISN, which validateInstrumentGlAcct reads
		// back through getAcctIsn.
		setKey(generalLedger, generalLedger.getBank(), generalLedger.getBranch(), generalLedger.getModule(),
			generalLedger.getScheme(), generalLedger.getAcctNo(), generalLedger.getAcctIsn());
		return generalLedger;
	}

	public String padAccountNo(AccountKey accKey) throws RemoteException
	{
		// The bank's parameters give both the padding setting and the total length of an account
		// number. The same number can therefore pad differently in two banks. The key itself is
		// not changed; only the padded text is returned.
		BankParam bankParam = AppParams.getBankParam(accKey.getBank());
		return TextUtil.doPadding(accKey.getAcctNo(), bankParam.getAcctNoPadding(),
			bankParam.getTotalLengthOfAcctNo());
	}

	public double getOverDueAmount(CustomerAccount custAcct,String branchCode,String calcCode,Date effectiveDate,boolean includeTD) throws RemoteException
	{
		// All five arguments go to a fresh helper in the order received, and its amount comes back
		// unchanged. includeTD is not read here.
		return otherTransHelper().getOverDueAmount(custAcct, branchCode, calcCode, effectiveDate, includeTD);
	}

	public double getTotalOverDueAmt(String srcBranch, String srcProduct, long acctNo, Date asOnDate) throws RemoteException
	{
		// Forwards the branch, product, number and as-on date as given and returns the helper's
		// total unchanged.
		return otherTransHelper().getTotalOverDueAmt(srcBranch, srcProduct, acctNo, asOnDate);
	}

	public double getTdPaymentCashAmt( long receiptNo) throws RemoteException
	{
		// The receipt number is the only input; the cash amount comes from the helper as computed
		// there.
		return otherTransHelper().getTdPaymentCashAmt(receiptNo);
	}

	public AddressType[] fetchAddressType(String addrType) throws RemoteException
	{
		// Refuses the call. The ExCode carries the interface-qualified name as its one parameter,
		// so the message names IAccountMgr.fetchAddressType and addrType is not read.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchAddressType"}));
	}

	public DMPersist[] fetchAddressDetails(long addrNo,AccountKey accKey, boolean forCalc) throws RemoteException
	{
		// The three fetchAddressDetails overloads report the same name, so the message alone does
		// not show which overload was called.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchAddressDetails"}));
	}

	public DMPersist[] fetchAddressDetails(String custId) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchAddressDetails"}));
	}

	public Country fetchAndValidateCountryCode(String cntyCode) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		Country example = (Country) qbe.makeExamplePO(Country.class);
		// Only the country code narrows the search. A code with no row fails as
		// invalid.country.code, which names the code that was passed.
		example.setCountryCode(cntyCode);
		Country country = null;
		try
		{
			country = (Country) getDataMgr().getPO(qbe);
		}
		catch (SQLException sqlEx)
		{
			Object[] param = { "COUNTRIES" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), sqlEx);
		}
		if (country == null)
		{
			throw new DMEjbException(new ExCode("invalid.country.code", new Object[] {cntyCode}));
		}
		return country;
	}

	public State fetchAndValidateStateCode(String countryCode,String stateCode) throws RemoteException
	{
		// Every caller passes the country code first and the state code second.
		QueryByExample qbe = new QueryByExample();
		// Both codes go into the example, so a state code that exists only under another country
		// fails. The invalid.state.code message names the state code alone, not the country.
		State example = (State) qbe.makeExamplePO(State.class);
		example.setCountryCode(countryCode);
		example.setStateCode(stateCode);
		State state = null;
		try
		{
			state = (State) getDataMgr().getPO(qbe);
		}
		catch (SQLException sqlEx)
		{
			Object[] param = { "STATES" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), sqlEx);
		}
		if (state == null)
		{
			throw new DMEjbException(new ExCode("invalid.state.code", new Object[] {stateCode}));
		}
		return state;
	}

	public ContactType[] fetchContactTypes(String acctType) throws RemoteException
	{
		// Contact types by account type are refused, and acctType is not read.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchContactTypes"}));
	}

	public DMPersist[] fetchContactDetails(long addrNo) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchContactDetails"}));
	}

	public DMPersist[] fetchContactDetails(String custId) throws RemoteException
	{
		// Both fetchContactDetails forms are refused. fetchContactList(long, boolean) further down
		// is the contact reader that is served.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchContactDetails"}));
	}

	public AccountKey[] getAccountsFor(AccountKey accKey) throws RemoteException
	{
		// Listing the keys of accounts linked to a key is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getAccountsFor"}));
	}

	public DocForScheme[] fetchDocuments(String acctType,String scheme,String loanType) throws RemoteException
	{
		// The document list by account type, scheme and loan type is refused. fetchDocTypes and
		// fetchDocType read the document type master instead.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchDocuments"}));
	}

	public InterestCategory[] fetchIntCategories(String bank) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		// Reads every interest category of the bank. The copy into an InterestCategory array of
		// the same length turns the untyped rows into the typed result, and a bank with no
		// categories gives a zero-length array rather than null. System.arraycopy checks each
		// element against the target type, so a row of another class would stop the copy with
		// ArrayStoreException.
		InterestCategory example = (InterestCategory) qbe.makeExamplePO(InterestCategory.class);
		example.setBank(bank);
		DMPersist[] rows = fetchPOs(qbe, "INTERESTCATEGORY");
		InterestCategory[] result = new InterestCategory[rows.length];
		System.arraycopy(rows, 0, result, 0, rows.length);
		return result;
	}

	public Relation[] fetchRelation(String relType) throws RemoteException
	{
		// Relation lookup by type is refused; relType is not read.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchRelation"}));
	}

	public double roundOffInterestAmt(String roundOffCode,long addrNo,double intAmt) throws RemoteException
	{
		// Callers pass the round-off flag and factor with the amount, as for interestRoundingAmount.
		return NumberUtil.getRoundOffAmount(addrNo, roundOffCode, intAmt);
	}

	public double getRDPenalCharges(CustomerAccount rdAcct,Date closingDate,String accType, String intCat,long instalNo) throws RemoteException
	{
		// The deposit, closing date, account type, interest category and instalment number go to a
		// fresh helper in the order received, and its charge comes back as it is.
		return otherTransHelper().getRDPenalCharges(rdAcct, closingDate, accType, intCat, instalNo);
	}

	public AccountInfo openAccount(AccountInfo info) throws RemoteException
	{
		// Account opening through this member is refused. getNextAccount further down allocates a
		// number and ISN for an account the caller already holds.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.openAccount"}));
	}

	public void saveAddresses(Address[] addresses, String srcBranch, long addrNo) throws RemoteException
	{
		// Both address and contact saving are refused here, so none of srcBranch, addrNo or the
		// arrays is read.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.saveAddresses"}));
	}

	public void saveContacts(Contact[] contacts, String srcBranch, long addrNo) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.saveContacts"}));
	}

	public void saveMemo(AccountMemo memo, int acctMemoType, boolean isLive) throws RemoteException
	{
		// The memo type and isLive flag pass on unchanged. getMemo reads memos back through the
		// same helper class, on its own instance.
		otherTransHelper().saveMemo(memo, acctMemoType, isLive);
	}

	public String getMemo(CustomerAccount customerAccount) throws RemoteException
	{
		// getCustomerAccount calls this when details are asked for, so a failure here also fails
		// that read.
		return otherTransHelper().getMemo(customerAccount);
	}

	public TDAccount[] getTDAccountsForReceipt(String srcBranch, String misCode) throws RemoteException
	{
		// TD accounts for receipt issue are picked by source branch and MIS code, both passed on
		// as given.
		return otherTransHelper().getTDAccountsForReceipt(srcBranch, misCode);
	}

	public TdReceiptInfo getTDReceiptInfo(AccountKey accKey,String misCode,boolean forIssue) throws RemoteException
	{
		// forIssue passes on with the key and MIS code, letting the same helper call serve both
		// issuing and other receipt reads.
		return otherTransHelper().getTDReceiptInfo(accKey, misCode, forIssue);
	}

	public TdReceiptInfo issueTDReceipt(TdReceiptInfo receiptInfo,String user) throws RemoteException
	{
		// Issuing, authorising and rejecting a receipt are three calls, each on a new helper. This
		// bean keeps no receipt state between them, so each step works only from the TdReceiptInfo
		// the caller passes in.
		return otherTransHelper().issueTDReceipt(receiptInfo, user);
	}

	public void authorizeTDReceipt(TdReceiptInfo receiptInfo) throws RemoteException
	{
		otherTransHelper().authorizeTDReceipt(receiptInfo);
	}

	public void rejectTDReceipt(TdReceiptInfo receiptInfo) throws RemoteException
	{
		otherTransHelper().rejectTDReceipt(receiptInfo);
	}

	public TDRecptInventory[] fetchTDReceipts(String misCode) throws RemoteException
	{
		// Receipt inventory rows are picked by MIS code alone and come back as the helper returns
		// them.
		return otherTransHelper().fetchTDReceipts(misCode);
	}

	public DocType[] fetchDocTypes(String bank) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		// The bank code is the only filter, so all document types of that bank come back. A bank
		// with none gives a zero-length array.
		DocType example = (DocType) qbe.makeExamplePO(DocType.class);
		example.setBank(bank);
		DMPersist[] rows = fetchPOs(qbe, "DOCUMENTTYPES");
		DocType[] result = new DocType[rows.length];
		System.arraycopy(rows, 0, result, 0, rows.length);
		return result;
	}

	public SPInfo createProductForRD(AccountProduct rdProduct, String scheme) throws RemoteException
	{
		// The recurring-deposit product and scheme code go to the helper, and its stored-procedure
		// result comes back as an SPInfo.
		return otherTransHelper().createProductForRD(rdProduct, scheme);
	}

	public TDInterestPayHist[] fetchTDIntPayHistory(String srcBranch,long accNo) throws RemoteException
	{
		// Payment history is read by source branch and account number, not by key or ISN.
		return otherTransHelper().fetchTDIntPayHistory(srcBranch, accNo);
	}

	public SecurityCode[] fetchSecurity(AccountInfo info) throws RemoteException
	{
		// Security codes for an account are refused, and so is the column list that
		// fetchColumnsForSecurity would give.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchSecurity"}));
	}

	public ArrayList fetchColumnsForSecurity(String type) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchColumnsForSecurity"}));
	}

	public AccountInfo getTLInterestRateFromTD( ArrayList periodIntRates,String branch,AccountInfo accInfo) throws RemoteException
	{
		// Deriving a term-loan rate from deposit rates is refused; the period list and branch are
		// not read.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getTLInterestRateFromTD"}));
	}

	public double fetchAdditionalInterestRate(AccountInfo accInfo) throws RemoteException
	{
		// The additional interest rate is refused. calculateInterestProcedure is the deposit rate
		// this bean serves.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchAdditionalInterestRate"}));
	}

	public TDSCategory[] getTDSCategories(String bank) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		// All TDS categories of the bank are returned as a typed array, zero-length when there are
		// none.
		TDSCategory example = (TDSCategory) qbe.makeExamplePO(TDSCategory.class);
		example.setBank(bank);
		DMPersist[] rows = fetchPOs(qbe, "TDSCATEGORYMASTER");
		TDSCategory[] result = new TDSCategory[rows.length];
		System.arraycopy(rows, 0, result, 0, rows.length);
		return result;
	}

	public Date getNextMaturityDate(Scheme scheme, Date depositDate, String interestCategory, long periodNo) throws RemoteException
	{
		// Refused. getNextMaturityDateForPygmy is refused the same way, so this bean answers no
		// next-maturity date.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getNextMaturityDate"}));
	}

	public double calculateInterestProcedure(TermDepositInfo tdInfo,CustomerAccount custAcct) throws RemoteException
	{
		// the deposit's rate slab as of its opening date, for the premature flag on tdInfo and the
		// account's discount flag, in the order the closing helper passes them
		Object[] params = {custAcct.getBank(), custAcct.getBranch(), custAcct.getModule(), custAcct.getCategory(),
			custAcct.getUnitOfPeriod(), new Integer(custAcct.getPeriod()), new Double(custAcct.getPrincipleAmountLocal()),
			custAcct.getOpenDate(), tdInfo.getPremature(), custAcct.applyTdDiscount() ? "Y" : "N"};
		// The ten values fill the ten placeholders by position. The period is boxed as an Integer,
		// the principal as a Double, and the discount test becomes the text Y or N. Example: a
		// deposit of 10000 for a period of 12, not premature, without discount, binds 12, 10000.0,
		// its open date, "N" and "N" in positions 5 to 9.
		try {
			// The function's DOUBLE result is read back from the SPInfo that callFunction returns.
			return getDataMgr().callFunction("{? = call DMSF_GETTDINTERESTRATE(?,?,?,?,?,?,?,?,?,?)}", params, Types.DOUBLE,
				new int[] {}).getDouble();
		} catch (SQLException sqle) {
			// A database failure becomes failed.to.calculate.interest with the SQLException as
			// cause, so callers see a DMEjbException rather than the SQL error.
			throw new DMEjbException(new ExCode("failed.to.calculate.interest"), sqle);
		}
	}

	public double calculateMaturityValue(Scheme scheme,TermDepositInfo tdInfo,CustomerAccount custAcct) throws RemoteException
	{
		// Same sixteen positional values as TermDepositMgrEJB builds for its maturity amount, with
		// the rate the caller has just stored on the account.
		String roundOffFlag = scheme.getInterestRoundOffFlag();
		long roundFactor = scheme.getInterestRoundingFactor();
		// A scheme without a round-off flag (null, empty or only spaces) is bound as flag N with
		// factor 2 for this call. The scheme object itself keeps its values. Example: flag "  "
		// with factor 0 binds N and 2, while flag Y with factor 5 binds unchanged.
		if (roundOffFlag == null || roundOffFlag.trim().equals(""))
		{
			roundOffFlag = "N";
			roundFactor = 2;
		}
		Object[] inParam = new Object[16];
		// Positions 0 to 3 come from the scheme: deposit or instalment frequency, compounding
		// basis, quarter or month day rule, and days in the year. Positions 4 to 8 come from the
		// account: unit of period, period, open and maturity dates, and rate.
		inParam[0] = scheme.getDepositOrInstallmentFreq();
		inParam[1] = scheme.getInterestCompoundingBasis();
		inParam[2] = scheme.getLastQtrDayOrMthPlusDays();
		inParam[3] = new Integer(scheme.getDaysInYear());
		inParam[4] = custAcct.getUnitOfPeriod();
		inParam[5] = new Long(custAcct.getPeriod());
		inParam[6] = custAcct.getOpenDate();
		inParam[7] = custAcct.getMaturityDate();
		inParam[8] = new Double(custAcct.getInterestRate());
		// The scheme's default currency fills both currency positions, 9 and 10. The principal in
		// position 11 is the local amount.
		inParam[9] = scheme.getDefaultCurrencyId();
		inParam[10] = scheme.getDefaultCurrencyId();
		inParam[11] = new Double(custAcct.getPrincipleAmountLocal());
		// Positions 12 and 13 are bound as N on every call from here.
		inParam[12] = "N";
		inParam[13] = "N";
		inParam[14] = roundOffFlag;
		inParam[15] = new Long(roundFactor);
		// The rate and principal are read from the account as they stand at this point, so
		// callCalculateInterestRate has to set both before calling this method.
		return getMaturityValue(inParam);
	}

	public double interestRoundingAmount(String branchCode,long glNo,double tdsAmount) throws RemoteException
	{
		// Callers pass the scheme's round-off flag and rounding factor with the amount.
		return NumberUtil.getRoundOffAmount(glNo, branchCode, tdsAmount);
	}

	public boolean isAutoSweepOut(AccountKey accountKey) throws RemoteException
	{
		// The flag lives in the SaviFix unit parameters of the account's scheme; a scheme without
		// them does not sweep.
		QueryByExample qbe = new QueryByExample();
		SaviFixUnitParam example = (SaviFixUnitParam) qbe.makeExamplePO(SaviFixUnitParam.class);
		example.setBank(accountKey.getBank());
		example.setBranch(accountKey.getBranch());
		example.setModule(accountKey.getModule());
		example.setScheme(accountKey.getScheme());
		DMPersist[] rows = fetchPOs(qbe, "SAVIFIXUNITPARA");
		// Only the first matching row is consulted; other rows for the same scheme do not change
		// the answer. No row at all gives false.
		return rows.length > 0 && ((SaviFixUnitParam) rows[0]).isAutoSweepOut();
	}

	public InstrumentType[] fetchInstrumentType(String bank) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		InstrumentType example = (InstrumentType) qbe.makeExamplePO(InstrumentType.class);
		example.setBank(bank);
		// All instrument types of the bank are returned as a typed array, zero-length when there
		// are none.
		DMPersist[] rows = fetchPOs(qbe, "INSTRUMENTTYPES");
		InstrumentType[] result = new InstrumentType[rows.length];
		System.arraycopy(rows, 0, result, 0, rows.length);
		return result;
	}

	public InstrumentType validateInstrument(String instType,String instNo, String bankSortCode,String branchSortCode,String instCurrency) throws RemoteException
	{
		// Instrument validation by type, number, sort codes and currency is refused.
		// validateInstrumentGlAcct checks only the instrument's ledger head.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.validateInstrument"}));
	}

	public double getUnchargedInterestOfNPAAcct(AccountKey accKey) throws RemoteException
	{
		// The NPA account's uncharged interest comes from the helper for the given key, returned
		// unchanged.
		return otherTransHelper().getUnchargedInterestOfNPAAcct(accKey);
	}

	public JointHolderLink fetchJointHolderAllowed(String bpbdCode,AcctMisCode[] misCodes) throws RemoteException
	{
		// The first MIS code of the account that has a mode-of-operation link gives the link.
		for (int i = 0; i < misCodes.length; i++)
		{
			// Codes are tried in array order and the loop stops at the first hit. Example: with
			// codes A, B and C, where only B and C have links, B's link is returned and C is never
			// looked up. An empty array returns null.
			JointHolderLink link = fetchJointHolderAllowed(bpbdCode, misCodes[i].getMainCode(), misCodes[i].getSubCode());
			if (link != null)
			{
				return link;
			}
		}
		return null;
	}

	public long getNomineeRegNo(String branchCode, String nominiId) throws RemoteException
	{
		// Nominee registration numbers are refused; neither argument is read.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getNomineeRegNo"}));
	}

	public void updatePendingInterest(TermLoansData termLoanData) throws RemoteException
	{
		// The term-loan data goes to the helper, which does the pending-interest update. Nothing
		// is returned.
		otherTransHelper().updatePendingInterest(termLoanData);
	}

	public String getAccountName(AccountKey accountKey) throws RemoteException
	{
		// Goes through getAccount without details, so a ledger head and a customer account each
		// answer with their own long name. A missing account throws rather than returning null.
		return getAccount(accountKey, false).getNameLong();
	}

	public String getAccountName(AccountKey accountKey,boolean showFirstName, boolean showAcctNo) throws RemoteException
	{
		// showFirstName and showAcctNo are not read; the answer equals getAccountName(accountKey).
		return getAccountName(accountKey);
	}

	public boolean validateAccountsNew(String branchCode,long addrNo) throws RemoteException
	{
		// Validation against new accounts by address number is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.validateAccountsNew"}));
	}

	public AcctMisCode[] fetchAcctMISCode(long acctNo) throws RemoteException
	{
		// fetchAcctMISCode by account number is refused. fetchAcctMisCode with four arguments is
		// served by the helper, and the two names differ only in letter case.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchAcctMISCode"}));
	}

	public DocType fetchDocType(String bank,String docCode) throws RemoteException
	{
		// Bank and document code together pick the row. If several match, the first returned is
		// kept, and no match gives null rather than an error.
		QueryByExample qbe = new QueryByExample();
		DocType example = (DocType) qbe.makeExamplePO(DocType.class);
		example.setBank(bank);
		example.setDocumentCode(docCode);
		DMPersist[] rows = fetchPOs(qbe, "DOCUMENTTYPES");
		return rows.length == 0 ? null : (DocType) rows[0];
	}

	public AccountInfo updateAccount(AccountInfo info) throws RemoteException
	{
		// Account update through this member is refused, like openAccount.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.updateAccount"}));
	}

	public ArrayList fetchNominees(String srcBranch,String srcProduct,long acctNo) throws RemoteException
	{
		// The per-account list readers by branch, product and number for nominees, joint holders,
		// guarantors and partner officials are refused. fetchNomineeList and fetchJointHolderList
		// read by bank and ISN instead.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchNominees"}));
	}

	public ArrayList fetchJointHolders(String srcBranch,String srcProduct,long acctNo) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchJointHolders"}));
	}

	public ArrayList fetchGuarantors(String srcBranch,String srcProduct,long acctNo) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchGuarantors"}));
	}

	public ArrayList fetchPartnerOfficials(String srcBranch,String srcProduct,long acctNo) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchPartnerOfficials"}));
	}

	public Guardian fetchGuardian(String bank,String branch,long acctIsn) throws RemoteException
	{
		// The guardian is looked up by bank, branch and the account's ISN in ACMINORS. An account
		// with no guardian row gives null.
		QueryByExample qbe = new QueryByExample();
		Guardian example = (Guardian) qbe.makeExamplePO(Guardian.class);
		example.setBank(bank);
		example.setBranch(branch);
		example.setAcctIsn(acctIsn);
		DMPersist[] rows = fetchPOs(qbe, "ACMINORS");
		return rows.length == 0 ? null : (Guardian) rows[0];
	}

	public AcctDocument[] fetchDocuments(String srcBranch,String srcProduct,long acctNo) throws RemoteException
	{
		// The document list by branch, product and number is refused. It shares its name with the
		// refused three-string overload above.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchDocuments"}));
	}

	public AccountwisePawnDetails[] fetchAccountwisePawnDetails(String srcBranch,String srcProduct,long acctNo) throws RemoteException
	{
		// Pawn details by branch, product and number are refused, and so is
		// fetchAccountWisePawnDetails with five arguments further down.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchAccountwisePawnDetails"}));
	}

	public ArrayList fetchAcctWiseIntRates(String srcBranch,String srcProduct,long acctNo) throws RemoteException
	{
		// Account-wise interest rates, security details and security lists by branch, product and
		// number are refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchAcctWiseIntRates"}));
	}

	public ArrayList fetchAcctSecurityDetails(String srcBranch,String srcProduct,long acctNo) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchAcctSecurityDetails"}));
	}

	public ArrayList fetchAcctSecurity(String srcBranch,String srcProduct,long acctNo) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchAcctSecurity"}));
	}

	public ArrayList fetchConsortium(long consortiumNo) throws RemoteException
	{
		// Consortium lookup by number is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchConsortium"}));
	}

	public CustomerAccount validateForChangeInLimit(AccountKey accKey) throws RemoteException
	{
		// The change-in-limit flow here uses validateForChangeInLimit, getLimitRenewalHist and
		// callProcedureForChangeInLimitAuth on the helper. addLimitRenewalHist is refused, so
		// adding a history row is not one of its steps through this bean.
		return otherTransHelper().validateForChangeInLimit(accKey);
	}

	public void addLimitRenewalHist(LimitRenewalHist limitrenewalhist) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.addLimitRenewalHist"}));
	}

	public LimitRenewalHist getLimitRenewalHist(String srcBranch,String srcProduct,long acctNo) throws RemoteException
	{
		// The renewal history is read by branch, product and number, unlike
		// fetchLimitRenewalHistory, which takes the account object.
		return otherTransHelper().getLimitRenewalHist(srcBranch, srcProduct, acctNo);
	}

	public SPInfo callProcedureForChangeInLimitAuth(LimitRenewalHist limitRenewalHist,String prodcode,String intrscheme) throws RemoteException
	{
		// The product code and interest scheme pass on with the history row, and the procedure's
		// result comes back as an SPInfo.
		return otherTransHelper().callProcedureForChangeInLimitAuth(limitRenewalHist, prodcode, intrscheme);
	}

	public CustomerAccount calculateInterestAndMaturityValues(Scheme schemeObj,CustomerAccount customerAccount, Date asOnDate, String intRecPeriod,int forWhichAmt) throws RemoteException
	{
		// The combined interest and maturity recalculation is refused. calculateInterestProcedure
		// and calculateMaturityValue are the separate calls served.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.calculateInterestAndMaturityValues"}));
	}

	public void updateTDPeriodChangeValues(CustomerAccount customerAccount, double interestPayableBfReconstruction, String userId, int forWhichAmt) throws RemoteException
	{
		// The pre-reconstruction interest, user and amount selector go to the helper with the
		// account, in that order.
		otherTransHelper().updateTDPeriodChangeValues(customerAccount, interestPayableBfReconstruction, userId, forWhichAmt);
	}

	public TDAccount[] getTdsRecoverableDetails(boolean forCentral, Object[] accountKeys ,int branchInd, int index) throws RemoteException
	{
		// The account keys travel as an untyped Object array with a branch indicator and an index.
		// This bean passes them on unread, so their contents are the helper's to check.
		return otherTransHelper().getTdsRecoverableDetails(forCentral, accountKeys, branchInd, index);
	}

	public PowerOfAttorney fetchPOADetails(long addrNo) throws RemoteException
	{
		// Power of attorney and lien details by address number are both refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchPOADetails"}));
	}

	public ArrayList fetchLienDetails(long addrNo) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchLienDetails"}));
	}

	public void saveProducts(TransferInInfo transinfo) throws RemoteException
	{
		// Transfer-in is split into saveProducts, the per-product processFor calls and
		// vouchersForTrfInTxn, each on a new helper. This bean enforces no order between them, so
		// the caller has to run them in the order the helper needs.
		otherTransHelper().saveProducts(transinfo);
	}

	public void processForDLDDTrfInTxn(TransferInInfo transinfo) throws RemoteException
	{
		otherTransHelper().processForDLDDTrfInTxn(transinfo);
	}

	public void processForTLTrfInTxn(TransferInInfo transinfo) throws RemoteException
	{
		otherTransHelper().processForTLTrfInTxn(transinfo);
	}

	public void processForTDTrfInTxn(TransferInInfo transinfo) throws RemoteException
	{
		otherTransHelper().processForTDTrfInTxn(transinfo);
	}

	public void vouchersForTrfInTxn(TransferInInfo transinfo, AccountKey accountKey) throws RemoteException
	{
		// The voucher step is the only transfer-in call that takes an account key besides the
		// transfer info.
		otherTransHelper().vouchersForTrfInTxn(transinfo, accountKey);
	}

	public void updateBPBDSanctionLimit(CustomerAccount advQueueAcct) throws RemoteException
	{
		// The BPBD sanction limit is checked by key through validateBPBDSanctionLimit and updated
		// from an account object through updateBPBDSanctionLimit. Both go to the helper.
		otherTransHelper().updateBPBDSanctionLimit(advQueueAcct);
	}

	public CustomerAccount validateBPBDSanctionLimit(AccountKey accountKey) throws RemoteException
	{
		return otherTransHelper().validateBPBDSanctionLimit(accountKey);
	}

	public String getCheqLeafStatus(long chqBkNo, long chqNo) throws RemoteException
	{
		// The leaf status is read by cheque book number and cheque number only, with no account
		// key.
		return otherTransHelper().getCheqLeafStatus(chqBkNo, chqNo);
	}

	public String fetchInterestCategory(String bank,String category) throws RemoteException
	{
		// Returns only the category's description, or null when bank and category match nothing.
		// fetchIntCategories gives the full rows of a bank.
		QueryByExample qbe = new QueryByExample();
		InterestCategory example = (InterestCategory) qbe.makeExamplePO(InterestCategory.class);
		example.setBank(bank);
		example.setCategory(category);
		DMPersist[] rows = fetchPOs(qbe, "INTERESTCATEGORY");
		return rows.length == 0 ? null : ((InterestCategory) rows[0]).getDesc();
	}

	public AccountQueryInfo interestChargedOnAcct(AccountQueryInfo queryInfo, boolean includeDetails) throws RemoteException
	{
		// The interest-charged query is refused, together with getAcctInformation and the other
		// AccountQueryInfo readers.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.interestChargedOnAcct"}));
	}

	public CustomerAccount[] getAcctAsIntroducer(long addrNo) throws RemoteException
	{
		// Finding a customer's accounts as introducer, guarantor or joint holder is refused for
		// all three roles.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getAcctAsIntroducer"}));
	}

	public CustomerAccount[] getAcctAsGuarantor(long addrNo) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getAcctAsGuarantor"}));
	}

	public CustomerAccount[] getAcctAsJointHolder(long addrNo) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getAcctAsJointHolder"}));
	}

	public InterestRateInfo getAdviceAcctIntRates(long custNo, Date interestDate) throws RemoteException
	{
		// Rate lookups by advice account and by scheme defaults are refused. getTLInterestRate and
		// calculateInterestProcedure are the rate sources this bean serves.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getAdviceAcctIntRates"}));
	}

	public InterestRateInfo getSchemeDefaultIntRates(AccountKey accKey, String rateObtainBy, Date interestDate) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getSchemeDefaultIntRates"}));
	}

	public RepSql getRepSqlDetails(String screen,String winNo) throws RemoteException
	{
		// Report SQL details by screen and window are refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getRepSqlDetails"}));
	}

	public Nominee[] fetchNomineeList(String bank,long acctIsn) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		// Nominees are matched by bank and the account's ISN, so the ISN has to be the stored one,
		// such as the value setKey puts on keys from this bean.
		Nominee example = (Nominee) qbe.makeExamplePO(Nominee.class);
		example.setBank(bank);
		example.setAcctIsn(acctIsn);
		DMPersist[] rows = fetchPOs(qbe, "NOMINEES");
		// Zero nominees gives null, while fetchJointHolderList gives a zero-length array for zero
		// holders. Callers of this method therefore have to test for null.
		if (rows.length == 0)
		{
			return null;
		}
		Nominee[] result = new Nominee[rows.length];
		System.arraycopy(rows, 0, result, 0, rows.length);
		return result;
	}

	public JointHolder[] fetchJointHolderList(String bank,long acctIsn) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		// Joint holders are matched by bank and ISN like nominees, but an empty result is a
		// zero-length array.
		JointHolder example = (JointHolder) qbe.makeExamplePO(JointHolder.class);
		example.setBank(bank);
		example.setAcctIsn(acctIsn);
		DMPersist[] rows = fetchPOs(qbe, "JOINTHOLDERS");
		JointHolder[] result = new JointHolder[rows.length];
		System.arraycopy(rows, 0, result, 0, rows.length);
		return result;
	}

	public Address[] fetchAddressList(long custNo, AccountKey acctkey) throws RemoteException
	{
		// The address list by customer and key and the guarantor list by customer are refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchAddressList"}));
	}

	public Guarantor[] fetchGuarantorList(String custNo, long guarCode) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchGuarantorList"}));
	}

	public void markChqLeafPaymentStop(long acNo,long leafNo) throws RemoteException
	{
		// The stop-payment mark is set by account number and leaf number, and nothing is returned.
		otherTransHelper().markChqLeafPaymentStop(acNo, leafNo);
	}

	public SPInfo callCalculateInterestRate(CustomerAccount customerAccount,double qty) throws RemoteException
	{
		// The closing helper reads the deposit's rate and maturity value as out values 0 and 1; its other
		// branch gets the same two from calculateInterestProcedure and calculateMaturityValue, as here on
		// qty, the principal it passes.
		TermDepositInfo tdInfo = new TermDepositInfo();
		// A new TermDepositInfo marked not premature feeds the rate function, so the rate comes
		// from the normal slab rather than a premature one.
		tdInfo.setPremature("N");
		// The caller's account is changed in place. Its principal becomes qty, replacing what it
		// held, and the caller sees the new value after return.
		customerAccount.setPrincipleAmountLocal(qty);
		// The rate has to be stored before calculateMaturityValue runs, because that call binds
		// getInterestRate at position 8. Swapping the two steps would price maturity at the
		// account's earlier rate.
		customerAccount.setInterestRate(calculateInterestProcedure(tdInfo, customerAccount));
		// The implemented scheme for the account's bank, branch, module and scheme supplies the
		// round-off, compounding and currency values that calculateMaturityValue binds.
		Scheme scheme = AppParams.getImplementedScheme(customerAccount.getBank(), customerAccount.getBranch(),
			customerAccount.getModule(), customerAccount.getScheme());
		SPInfo spInfo = new SPInfo();
		// Out value 0 is the rate and out value 1 the maturity value, in that order. Example: qty
		// 50000 and a function rate of 7.5 give out values 7.5 and the maturity amount the
		// database computes for 50000 at 7.5.
		spInfo.addOutParamVal(new Double(customerAccount.getInterestRate()));
		spInfo.addOutParamVal(new Double(calculateMaturityValue(scheme, tdInfo, customerAccount)));
		return spInfo;
	}

	public SPInfo callCalculateInterestRate(AccountInfo accountInfo,double qty) throws RemoteException
	{
		// The AccountInfo overload is refused, so only the CustomerAccount form computes rate and
		// maturity.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.callCalculateInterestRate"}));
	}

	public TDPaymentDetail fetchTDPaymentDetails(long docNo) throws RemoteException
	{
		// TD payment details by document number are refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchTDPaymentDetails"}));
	}

	public void authoriseAccount(AccountInfo accInfo,int closeOrNot) throws RemoteException
	{
		// Account authorisation through this member is refused, whether or not closeOrNot is set.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.authoriseAccount"}));
	}

	public AccountsNew validateNewAcctStatus(String productCode,String schemeCode, long acctNo) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.validateNewAcctStatus"}));
	}

	public SaviFixUnitParam fetchSaviFixUnitParam(AccountKey accKey) throws RemoteException
	{
		// fetchSaviFixUnitParam is refused, although isAutoSweepOut reads the same SAVIFIXUNITPARA
		// rows itself.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchSaviFixUnitParam"}));
	}

	public int getCustAsGuarantorCount(long custNo) throws RemoteException
	{
		// The guarantor count by customer number is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getCustAsGuarantorCount"}));
	}

	public AccountDetailsInfo[] fetchAccountDetails(String accWhere) throws RemoteException
	{
		// Account details from a caller-built condition are refused; accWhere is not read.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchAccountDetails"}));
	}

	public void updateApplyInterest(CustomerAccount custAcct,String intCalcCode, String intPayCode,String srcBranch) throws RemoteException
	{
		// The calculation and payment codes pass on with the account and source branch, in the
		// order received.
		otherTransHelper().updateApplyInterest(custAcct, intCalcCode, intPayCode, srcBranch);
	}

	public GeneralLedger getGLAcctDetails(AccountKey accKey,boolean canUpdate) throws RemoteException
	{
		// canUpdate is not read. This is the same exact-key read as getGLAcctDetails(accKey), with
		// nothing extra done for the flag.
		return getGLAcctDetails(accKey);
	}

	public AccountQueryInfo getAcctInformation(AccountQueryInfo queryInfo) throws RemoteException
	{
		// Account information by AccountQueryInfo is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getAcctInformation"}));
	}

	public ArrayList getCustAccounts(String bank,String branch, String custId, String status) throws RemoteException
	{
		// Callers pass bank, branch, customer id and a status filter: "Live" or "Unauthorised"
		// narrows the accounts to that status; a blank branch or any other status takes them all.
		QueryByExample qbe = new QueryByExample();
		// AccountFactory lets each row come back as the class of its product type even though the
		// example is a DDAccount. That is what makes the cast to CustomerAccount below hold for
		// deposit and loan rows alike.
		qbe.setPOFactory(new AccountFactory());
		DDAccount example = (DDAccount) qbe.makeExamplePO(DDAccount.class);
		example.setBank(bank);
		example.setCustId(custId);
		// A null or all-space branch leaves the branch out, so the search covers every branch of
		// the bank.
		if (branch != null && branch.trim().length() > 0)
		{
			example.setBranch(branch);
		}
		// Example: "LIVE" matches case-insensitively and keeps only live accounts. "Closed" or
		// null sets no status, so accounts in any status come back.
		if ("Live".equalsIgnoreCase(status))
		{
			example.setAcctStatus(CustomerAccount.ACCOUNT_STATUS_LIVE);
		}
		else if ("Unauthorised".equalsIgnoreCase(status))
		{
			example.setAcctStatus(CustomerAccount.ACCOUNT_STATUS_PENDING_AUTH);
		}
		ArrayList accounts = new ArrayList();
		try
		{
			DMPersist[] rows = getDataMgr().getPOList(qbe);
			// The loop tests rows for null, so no match gives an empty list rather than an
			// exception.
			for (int i = 0; rows != null && i < rows.length; i++)
			{
				CustomerAccount account = (CustomerAccount) rows[i];
				setKey(account, account.getBank(), account.getBranch(), account.getModule(),
					account.getScheme(), account.getAcctNo(), account.getAcctIsn());
				accounts.add(account);
			}
		}
		catch (SQLException sqlEx)
		{
			// This reader catches only SQLException, naming ACCOUNTMASTER. Anything else from the
			// data manager goes out unwrapped.
			Object[] param = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), sqlEx);
		}
		return accounts;
	}

	public AccountBase getAccount(String productcode,String brcode,long accountNo) throws RemoteException
	{
		// callers pass bank, module and the account's ISN; modules of product type 0 are general
		// ledger heads, every other type an account master row (as getAccount by key)
		QueryByExample qbe = new QueryByExample();
		AccountBase example;
		// The module is looked up with productcode as the bank and brcode as the module, the same
		// values set on the example below. A module unknown to AppParams decides the branch before
		// any row is read.
		if (Module.compareProductType(AppParams.getModule(productcode, brcode).getProductType(), 0))
		{
			GeneralLedger gl = (GeneralLedger) qbe.makeExamplePO(GeneralLedger.class);
			gl.setBank(productcode);
			gl.setModule(brcode);
			// Only bank, module and ISN go into the example, and the ISN picks one head within the
			// module.
			gl.setAcctIsn(accountNo);
			example = gl;
		}
		else
		{
			// The factory is set only on this branch, so the account row is built as its product
			// type's class. The ledger branch needs none.
			qbe.setPOFactory(new AccountFactory());
			DDAccount acct = (DDAccount) qbe.makeExamplePO(DDAccount.class);
			acct.setBank(productcode);
			acct.setModule(brcode);
			acct.setAcctIsn(accountNo);
			example = acct;
		}
		AccountBase account;
		try
		{
			account = (AccountBase) getDataMgr().getPO(qbe);
		}
		catch (SQLException sqlEx)
		{
			// The table named in the error is the example's own, so the message shows which of the
			// two tables failed.
			Object[] param = { example.getTableName() };
			throw new DMEjbException(new ExCode("error.fetch.table", param), sqlEx);
		}
		if (account == null)
		{
			// The ISN is reported as text in invalid.acct.no, not an account number.
			throw new DMEjbException(new ExCode("invalid.acct.no", new Object[] {String.valueOf(accountNo)}));
		}
		if (account instanceof GeneralLedger)
		{
			// Both branches build the key from the row's own columns. The instanceof test only
			// picks the cast for reading them.
			GeneralLedger gl = (GeneralLedger) account;
			setKey(gl, gl.getBank(), gl.getBranch(), gl.getModule(), gl.getScheme(), gl.getAcctNo(), gl.getAcctIsn());
		}
		else
		{
			CustomerAccount acct = (CustomerAccount) account;
			setKey(acct, acct.getBank(), acct.getBranch(), acct.getModule(), acct.getScheme(), acct.getAcctNo(), acct.getAcctIsn());
		}
		return account;
	}

	public AccountBase getAccountByProductType(String prodType,long addressNo) throws RemoteException
	{
		// Account lookup by product type and address number is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getAccountByProductType"}));
	}

	public AcctMisCode fetchAcctMisCode(String misCode,long acctNo,String misType, String misValue) throws RemoteException
	{
		// The public name is fetchAcctMisCode; it forwards to the helper's fetchAcctMISCode with
		// the four arguments in the same order.
		return otherTransHelper().fetchAcctMISCode(misCode, acctNo, misType, misValue);
	}

	public void updateAcctMasterForTDIntPayModeChange(CustomerAccount custAcct,Date txnDate,String newPayMode, String srcBranch, String remarks) throws RemoteException
	{
		// The new payment mode, transaction date, branch and remarks go to the helper with the
		// account, in the order received.
		otherTransHelper().updateAcctMasterForTDIntPayModeChange(custAcct, txnDate, newPayMode, srcBranch, remarks);
	}

	public void updateAccountMaturityAndOpenDate(CustomerAccount custAcct,Date newMaturityDate, Date newOpenDate, Date txnDate, String type) throws RemoteException
	{
		// The type argument travels with the new maturity and open dates and the transaction date.
		// This bean reads none of them.
		otherTransHelper().updateAccountMaturityAndOpenDate(custAcct, newMaturityDate, newOpenDate, txnDate, type);
	}

	public boolean isCustAcctForTDSExist(String daughterCode, String Product) throws RemoteException
	{
		// The TDS account check by code and product is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.isCustAcctForTDSExist"}));
	}

	public int updateAccountShadowBalance(long accountNo,String productCode,String branchCode,double balance) throws RemoteException
	{
		// The new shadow balance and the account's number, product and branch go to the helper,
		// and its int result comes back unchanged.
		return otherTransHelper().updateAccountShadowBalance(accountNo, productCode, branchCode, balance);
	}

	public AccountMemo[] fetchAccountMemoList(String srcBranch,String srcProduct,long acctNumber) throws RemoteException
	{
		// Memos are listed by branch, product and number. getMemo, by contrast, reads the memo of
		// one account object.
		return otherTransHelper().fetchAccountMemoList(srcBranch, srcProduct, acctNumber);
	}

	public AccountProduct[] getProductSummery(String productCode,String rootBranch, String currency, long acctNo, boolean includeClosed ) throws RemoteException
	{
		// The product summary and the CC/OD summary take the same five arguments and go to the
		// helper in that order. includeClosed passes on unread.
		return otherTransHelper().getProductSummery(productCode, rootBranch, currency, acctNo, includeClosed);
	}

	public ccodProducts[] getCcOdProductSummery(String productCode,String rootBranch, String currency, long acctNo, boolean includeClosed ) throws RemoteException
	{
		return otherTransHelper().getCcOdProductSummery(productCode, rootBranch, currency, acctNo, includeClosed);
	}

	public String fetchGLCurrencyCode(String productCode,String schemeCode,long GLCode) throws RemoteException
	{
		// The ledger's currency code is read by product, scheme and ledger code, with no branch.
		return otherTransHelper().fetchGLCurrencyCode(productCode, schemeCode, GLCode);
	}

	public GeneralLedger[] getGLAcctDetails(String branchCode,String currency,long[] glCode) throws RemoteException
	{
		// Of the four getGLAcctDetails forms, the two taking an AccountKey are served and the
		// other two, this one included, are refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getGLAcctDetails"}));
	}

	public Address validateAndGetCountryAndStateCode(String state,String country) throws RemoteException
	{
		// Country and state lookup by name pair is refused. fetchAndValidateCountryCode and
		// fetchAndValidateStateCode check codes instead.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.validateAndGetCountryAndStateCode"}));
	}

	public boolean validateLimitCodeAndSubLimitCode(String currencyCode , String limitCode , String subLimitCode) throws RemoteException
	{
		// Limit and sub-limit code validation by currency is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.validateLimitCodeAndSubLimitCode"}));
	}

	public AccountFreezeInfo getFreezeInfo(String srcBranch,String srcProduct,long acctNo) throws RemoteException
	{
		// Freeze information is read per account by branch, product and number, or per customer by
		// customer number and branch.
		return otherTransHelper().getFreezeInfo(srcBranch, srcProduct, acctNo);
	}

	public AccountFreezeInfo getCustFreezeInfo(String custNo ,String srcBranch) throws RemoteException
	{
		return otherTransHelper().getCustFreezeInfo(custNo, srcBranch);
	}

	public void freezeCustAcct(AccountFreezeInfo freezeInfo) throws RemoteException
	{
		// The freeze request goes to the helper as the caller built it. Authorisation is a
		// separate call, authorizeFreezeRevoke.
		otherTransHelper().freezeCustAcct(freezeInfo);
	}

	public boolean canCancelAccount(CustomerAccount custAcct) throws RemoteException
	{
		// The check runs on the closing helper, yet cancelAccount is refused, so this answer
		// cannot be followed by a cancel through this bean.
		return closingHelper().canCancelAccount(custAcct);
	}

	public void cancelAccount(AccountKey accKey, String chqBkNo, String user, Date txnDate) throws RemoteException
	{
		// Cancelling with a cheque book number, user and date is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.cancelAccount"}));
	}

	public GeneralLedger getGLAcctDetails(long glCode) throws RemoteException
	{
		// The ledger lookup by code alone is refused; use a form that takes the full key.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getGLAcctDetails"}));
	}

	public String getAccountName(long addr) throws RemoteException
	{
		// Unlike the key-based forms, the name by address number comes from the helper, not from
		// getAccount.
		return otherTransHelper().getAccountName(addr);
	}

	public JointHolderLink fetchJointHolderAllowed(String bpbd,String operation,String accType) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		// The code given as bpbd goes in as bank, the operation as main code and the account type
		// as sub code. The first matching link row is returned, and null when there is none.
		JointHolderLink example = (JointHolderLink) qbe.makeExamplePO(JointHolderLink.class);
		example.setBank(bpbd);
		example.setMainCode(operation);
		example.setSubCode(accType);
		DMPersist[] rows = fetchPOs(qbe, "MODEOPJOINTLINK");
		return rows.length == 0 ? null : (JointHolderLink) rows[0];
	}

	public double getMaturityValue(Object[] obj) throws RemoteException
	{
		// The sixteen values are bound by position to the maturity function.
		SPInfo spInfo = null;
		try
		{
			// The SQL text comes from QueryCollection.AccountQC.CALCULATE_MATURITY_VALUE and obj
			// is bound as given. Any caller therefore has to supply the sixteen values in the
			// order calculateMaturityValue builds them.
			spInfo = getDataMgr().callFunction(QueryCollection.AccountQC.CALCULATE_MATURITY_VALUE, obj, Types.DOUBLE, new int[] {});
		}
		catch (SQLException sqlEx)
		{
			// A database failure becomes failed.to.calculate.maturity.value with the SQLException
			// as cause.
			throw new DMEjbException(new ExCode("failed.to.calculate.maturity.value"), sqlEx);
		}
		return spInfo.getDouble();
	}

	public FreezeRegister getAcctRevokeInfo(CustomerAccount custAcct) throws RemoteException
	{
		// The revoke information for one account comes back as a FreezeRegister row; the
		// customer-level form returns AccountFreezeInfo.
		return otherTransHelper().getAcctRevokeInfo(custAcct);
	}

	public AccountFreezeInfo getCustRevokeInfo(String custNo ,String srcBranch) throws RemoteException
	{
		return otherTransHelper().getCustRevokeInfo(custNo, srcBranch);
	}

	public void revokeCustAcct(AccountFreezeInfo revokeInfo) throws RemoteException
	{
		// The revoke request goes to the helper as built. Like freezing, it has a separate
		// authorisation call.
		otherTransHelper().revokeCustAcct(revokeInfo);
	}

	public AccountFreezeInfo getCustForAuthFreezeRevoke(String custNo ,String srcBranch,boolean forFreeze) throws RemoteException
	{
		// forFreeze passes on with the customer and branch, so one helper call serves both the
		// freeze and the revoke authorisation lists.
		return otherTransHelper().getCustForAuthFreezeRevoke(custNo, srcBranch, forFreeze);
	}

	public void authorizeFreezeRevoke(AccountFreezeInfo revokeInfo,String empNo,boolean revokeOrFrz) throws RemoteException
	{
		// The employee number and revokeOrFrz pass on unread with the request. Which action is
		// authorised is up to the helper.
		otherTransHelper().authorizeFreezeRevoke(revokeInfo, empNo, revokeOrFrz);
	}

	public AccountSiDetailInfo fetchAccountSiDetail(AccountKey accKey) throws RemoteException
	{
		// Standing-instruction details are read for the key as given.
		return otherTransHelper().fetchAccountSiDetail(accKey);
	}

	public String getCollectedAmount(AccountKey accKey) throws RemoteException
	{
		// The collected amount comes back as text, not as a number.
		return otherTransHelper().getCollectedAmount(accKey);
	}

	public GLCreationInfo getGLCreationDetails(GLCreationInfo infoObj) throws RemoteException
	{
		// Ledger creation is refused at both steps, so getGLCreationDetails followed by
		// updateForGeneralLedgerCreation cannot run through this bean.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getGLCreationDetails"}));
	}

	public void updateForGeneralLedgerCreation(GeneralLedger[] gl) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.updateForGeneralLedgerCreation"}));
	}

	public void updateNoOfChequeBooksOfAccounts(AccountKey acctKey,int narration) throws RemoteException
	{
		// narration is an int here and passes on unchanged with the key.
		otherTransHelper().updateNoOfChequeBooksOfAccounts(acctKey, narration);
	}

	public void validateBaseCode(String branchCode,String baseCode) throws RemoteException
	{
		// Base code validation by branch is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.validateBaseCode"}));
	}

	public CustomerAccount fetchNewAcctNo(AccountKey acctKey) throws RemoteException
	{
		// fetchNewAcctNo goes to the helper, while getNextAccount allocates number and ISN through
		// the controller beans. The two are separate paths.
		return otherTransHelper().fetchNewAcctNo(acctKey);
	}

	public AccountClosingInfo getDDAccountClosingInfo(AccountKey accKey, String batchClose) throws RemoteException
	{
		// DD closing is split into getDDAccountClosingInfo, the two charge calls,
		// doDDAccountClosing and authOrRejectDDClosingAccount, each on a new closing helper.
		// Nothing is kept between them, so each step works from what the caller passes back in.
		return closingHelper().getDDAccountClosingInfo(accKey, batchClose);
	}

	public ServiceChargesInfo getChargesAppliedWhileClosingAcct(AccountKey accKey) throws RemoteException
	{
		return closingHelper().getChargesAppliedWhileClosingAcct(accKey);
	}

	public ServiceChargesInfo getGLOfAppliedCharges(AccountKey accKey, ServiceChargesInfo serviceInfo) throws RemoteException
	{
		// The service charges already found are passed back in together with the key so that their
		// ledger heads can be filled in.
		return closingHelper().getGLOfAppliedCharges(accKey, serviceInfo);
	}

	public AccountClosingInfo doDDAccountClosing(AccountClosingInfo cloneobj, DenomInfo cloneobj2, Voucher[] cloneobj3) throws RemoteException
	{
		// The denomination details and vouchers go on with the closing info, in the same order.
		return closingHelper().doDDAccountClosing(cloneobj, cloneobj2, cloneobj3);
	}

	public AccountClosingInfo getTransferAccountDetails(AccountClosingInfo accCloseObj, TempXfrTxn cloneobj2, String branchCode, int accCat, int trfFor) throws RemoteException
	{
		// The branch code, account category and transfer purpose pass on with the closing info and
		// temporary transfer row.
		return closingHelper().getTransferAccountDetails(accCloseObj, cloneobj2, branchCode, accCat, trfFor);
	}

	public AccountKey fetchBCTTGLHead(String branchCode,String currency,long baseCode) throws RemoteException
	{
		// The BCTT ledger head is found by branch, currency and base code and comes back as a key.
		return closingHelper().fetchBCTTGLHead(branchCode, currency, baseCode);
	}

	public GeneralLedger fetchGLAcctOnCurrency(long glCode, String branchCode, String currencyCode) throws RemoteException
	{
		// Served by the other-transactions helper, although the closing calls around it use the
		// closing helper.
		return otherTransHelper().fetchGLAcctOnCurrency(glCode, branchCode, currencyCode);
	}

	public VoucherInfo voucherGeneration(VoucherInfo voucherInfo,AccountKey accKey,double amount, boolean accPostReq) throws RemoteException
	{
		// accPostReq passes on with the amount and key, and the helper returns the voucher info.
		return closingHelper().voucherGeneration(voucherInfo, accKey, amount, accPostReq);
	}

	public AccountClosingInfo getAccountClosingAuthInfo(AccountKey accKey, String scheme, String productCode) throws RemoteException
	{
		return closingHelper().getAccountClosingAuthInfo(accKey, scheme, productCode);
	}

	public void authOrRejectDDClosingAccount(AccountClosingInfo accCloseObj, int authorised) throws RemoteException
	{
		// authorised is an int code passed on unread; the helper interprets its values.
		closingHelper().authOrRejectDDClosingAccount(accCloseObj, authorised);
	}

	public Contact[] fetchContactList(long custNo) throws RemoteException
	{
		// The one-argument contact list is refused. The two-argument form below reads CONTACTS.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchContactList"}));
	}

	public Contact[] fetchContactList(long custNo, boolean forLoan) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		// Contacts are matched by customer ISN only. forLoan is not read, and zero contacts give a
		// zero-length array.
		Contact example = (Contact) qbe.makeExamplePO(Contact.class);
		example.setCustIsn(custNo);
		DMPersist[] rows = fetchPOs(qbe, "CONTACTS");
		Contact[] result = new Contact[rows.length];
		System.arraycopy(rows, 0, result, 0, rows.length);
		return result;
	}

	public String getAccountName(AccountKey accKey,boolean lessthansixthName) throws RemoteException
	{
		// lessthansixthName is not read; the result is the long name from getAccount.
		return getAccountName(accKey);
	}

	public double getIntRateForMinDaysIntRecovery(AccountKey accKey, String bpbd) throws RemoteException
	{
		// The two-argument form is refused. The three-argument form with the debit amount goes to
		// the closing helper.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getIntRateForMinDaysIntRecovery"}));
	}

	public AccountClosingInfo getTLAccountClosingInfo(AccountKey accKey, String batchClose) throws RemoteException
	{
		// Term-loan closing has getTLAccountClosingInfo, calculateNormalPenalIntAmt,
		// doTLAccountClosing and authOrRejectTLClosingAccount as separate calls. No order between
		// them is enforced here.
		return closingHelper().getTLAccountClosingInfo(accKey, batchClose);
	}

	public long fetchNoOfUpdatesOfAcct(String branchCode,long glCode) throws RemoteException
	{
		// The update count is read by branch and ledger code and returned as the helper gives it.
		return otherTransHelper().fetchNoOfUpdatesOfAcct(branchCode, glCode);
	}

	public long fetchVoucherHeader(String branchCode,String fromDate,long glCode,Date calcTillTxnDate) throws RemoteException
	{
		// fetchVoucherHeader has two overloads on the closing helper. This one returns a long from
		// a branch, from-date text, ledger code and date; the one taking a voucher number returns
		// the header row.
		return closingHelper().fetchVoucherHeader(branchCode, fromDate, glCode, calcTillTxnDate);
	}

	public String fetchAcctOperationMode(String branchCode,String fromDate,long glCode) throws RemoteException
	{
		// The from-date comes in as text, not as a Date.
		return otherTransHelper().fetchAcctOperationMode(branchCode, fromDate, glCode);
	}

	public AccountClosingInfo calculateNormalPenalIntAmt(AccountClosingInfo accCloseObj) throws RemoteException
	{
		return closingHelper().calculateNormalPenalIntAmt(accCloseObj);
	}

	public AccountClosingInfo doTLAccountClosing(AccountClosingInfo cloneobj, DenomInfo cloneobj2, Voucher[] cloneobj3) throws RemoteException
	{
		return closingHelper().doTLAccountClosing(cloneobj, cloneobj2, cloneobj3);
	}

	public void authOrRejectTLClosingAccount(AccountClosingInfo accCloseObj, int authorised) throws RemoteException
	{
		closingHelper().authOrRejectTLClosingAccount(accCloseObj, authorised);
	}

	public double calculateSaviFixBalance(String branchCode, long acctNo) throws RemoteException
	{
		// The SaviFix balance calculation is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.calculateSaviFixBalance"}));
	}

	public AccountClosingInfo getDLBLAccountClosingInfo(AccountKey accKey, String tdClose) throws RemoteException
	{
		// The DL/BL closing info, closing and authorisation go to the closing helper, like the DD
		// and TL flows.
		return closingHelper().getDLBLAccountClosingInfo(accKey, tdClose);
	}

	public AccountClosingInfo doDLBLAccountClosing(AccountClosingInfo cloneobj, DenomInfo cloneobj2, Voucher[] vouchers) throws RemoteException
	{
		return closingHelper().doDLBLAccountClosing(cloneobj, cloneobj2, vouchers);
	}

	public void updateTdAcctDetails(AccountKey fdAcctKey, long purpRptAcctNo) throws RemoteException
	{
		// Updating TD account details with a purpose account number is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.updateTdAcctDetails"}));
	}

	public CustomerAccount[] fetchInvalidBaseAcctsForModSch(AccountKey acctKey, int iRecordStart, int iRecordsToFetch) throws RemoteException
	{
		// The record start and count pass on as given. countInvalidBaseAcctsForModSch below counts
		// for the same branch, product, scheme and base code.
		return otherTransHelper().fetchInvalidBaseAcctsForModSch(acctKey, iRecordStart, iRecordsToFetch);
	}

	public int countInvalidBaseAcctsForModSch(String branch,String product,String scheme,String baseCode) throws RemoteException
	{
		return otherTransHelper().countInvalidBaseAcctsForModSch(branch, product, scheme, baseCode);
	}

	public void updateInterestRateOfAccts(AccountKey acctKey) throws RemoteException
	{
		// Updating the interest rate of accounts by key is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.updateInterestRateOfAccts"}));
	}

	public double getIntRateForMinDaysIntRecovery(AccountKey accKey, String bpbd, double debitAmt) throws RemoteException
	{
		// This overload with the debit amount is served by the closing helper.
		return closingHelper().getIntRateForMinDaysIntRecovery(accKey, bpbd, debitAmt);
	}

	public double getInterestRateOfAccount(AccountKey accKey, CustomerAccount custAcc, Date closeDate) throws RemoteException
	{
		// the term-loan rate on the amount its caller puts in the account's ledger balance (the
		// sanctioned limit)
		return getTLInterestRate(accKey, custAcc.getLocalLedgerBalance(), closeDate);
	}

	public double getTLInterestRate(AccountKey accKey, double amount, Date asOnDate) throws RemoteException
	{
		// the term-loan interest component "014" in the branch's base currency, as the loan
		// manager's own rate calculation asks for it, on the given amount and date
		return closingHelper().getInterestRate(accKey, "014",
			AppParams.getBranchParam(accKey.getBank(), accKey.getBranch()).getBaseCurrency(), amount, asOnDate);
	}

	public void authOrRejectDLBLClosingAccount(AccountClosingInfo accCloseObj, int authorised) throws RemoteException
	{
		closingHelper().authOrRejectDLBLClosingAccount(accCloseObj, authorised);
	}

	public CreateCustomerInfo fetchDeleteCustomerInfo(String positionCode, String moduleCode, String actionType, String toCustnumber) throws RemoteException
	{
		// The position, module, action type and target customer number go on unread, and the
		// helper returns the customer info.
		return otherTransHelper().fetchDeleteCustomerInfo(positionCode, moduleCode, actionType, toCustnumber);
	}

	public CreateCustomerInfo fetchCountForValidateCustInfoForDeletion(String toCustnumber, String positionCode, String moduleCode, CreateCustomerInfo createCustInfo) throws RemoteException
	{
		// The customer info passed in goes back to the helper, which fills in the counts.
		return otherTransHelper().fetchCountForValidateCustInfoForDeletion(toCustnumber, positionCode, moduleCode, createCustInfo);
	}

	public GeneralLedger fetchGLAccount(String baseCode, String glCode, String branchCode, String currencyCode, String custType) throws RemoteException
	{
		// The ledger account is picked by base code, ledger code, branch, currency and customer
		// type.
		return otherTransHelper().fetchGLAccount(baseCode, glCode, branchCode, currencyCode, custType);
	}

	public SolvencyCharges validateAcctForSolvencyEntry( AccountKey acctKey, String costCentre,double amount) throws RemoteException
	{
		// validateAcctForSolvencyEntry returns the SolvencyCharges that issueSolvencyCertificate
		// takes back with the amount, cost centre and workers code.
		return otherTransHelper().validateAcctForSolvencyEntry(acctKey, costCentre, amount);
	}

	public void issueSolvencyCertificate(SolvencyCharges solvencyValues,double amount,String costCentreCode,String workersCode) throws RemoteException
	{
		otherTransHelper().issueSolvencyCertificate(solvencyValues, amount, costCentreCode, workersCode);
	}

	public boolean doCashCreditGoldTransaction(java.sql.Date cashTxnDate, AccountKey cashCreditKey) throws RemoteException
	{
		// Posting the cash-credit gold transaction is refused, while rejecting one is served by
		// the closing helper below.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.doCashCreditGoldTransaction"}));
	}

	public void rejectCashCreditGoldTransaction(java.sql.Date cashTxnDate, AccountKey cashCreditKey) throws RemoteException
	{
		closingHelper().rejectCashCreditGoldTransaction(cashTxnDate, cashCreditKey);
	}

	public CustomerAccount fetchCustomerAccount(String productCode,String schemeCode,long fdAcctNo) throws RemoteException
	{
		// This is the helper's raw read. Unlike getCustomerAccount, it sets no key, adds no memo
		// and does not turn a missing row into invalid.acct.no, so whatever the helper returns,
		// null included, goes back.
		return otherTransHelper().fetchCustomerAccount(productCode, schemeCode, fdAcctNo);
	}

	public CustomerAccount fetchCustomerAccount(AccountKey acctKey) throws RemoteException
	{
		return otherTransHelper().fetchCustomerAccount(acctKey);
	}

	public TDCombSchData fetchLinkedFDDetails( String branchCode ,String productCode, String schemeCode, String CurrencyCode, String custrNo) throws RemoteException
	{
		// Linked FD details by branch, product, scheme, currency and customer are refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchLinkedFDDetails"}));
	}

	public InstrumentType validateInstrumentGlAcct(String bank,String branch, InstrumentType instType) throws RemoteException
	{
		// The instrument's ledger head must exist on the given branch; its ISN there is the one
		// callers post to.
		GeneralLedger gl = getGLAcctDetails(new AccountKey(bank, branch, instType.getInstrumentModule(),
			instType.getInstrumentScheme(), instType.getInstrumentAcctNo()));
		// The object that came in is returned, now holding the head's ISN.
		instType.setInstrumentGlIsn(gl.getAcctIsn());
		return instType;
	}

	public long getProducts(ProductInfo productInfo,Date asonthDate,Date fromDate,String branchCode) throws RemoteException
	{
		// The product info, the two dates and the branch go to the helper, which returns a long.
		return otherTransHelper().getProducts(productInfo, asonthDate, fromDate, branchCode);
	}

	public int deleteFromIntOnProducts(long txnNo) throws RemoteException
	{
		// The count returned by the helper is passed back unchanged.
		return closingHelper().deleteFromIntOnProducts(txnNo);
	}

	public SchemeProductLink[] fetchSchemeProductLinkList(AccountKey acctKey) throws RemoteException
	{
		// The scheme-product links for a key come from the closing helper. The single-link form
		// fetchSchemeProductLink goes elsewhere.
		return closingHelper().fetchSchemeProductLinkList(acctKey);
	}

	public ProductInfo getTotalInterestAmount(ProductInfo productInfo,AccountKey accKey,boolean digSum) throws RemoteException
	{
		// digSum passes on with the product info and key, and the returned ProductInfo carries the
		// total.
		return closingHelper().getTotalInterestAmount(productInfo, accKey, digSum);
	}

	public VoucherHeader fetchVoucherHeaderDetails(String srcBranch,String srcProduct,long acctNo,String voucherNo ) throws RemoteException
	{
		return closingHelper().fetchVoucherHeaderDetails(srcBranch, srcProduct, acctNo, voucherNo);
	}

	public boolean validateBatchStatus(String batchNo,Object[] objs) throws RemoteException
	{
		// The batch objects arrive as an untyped array and pass on unread.
		return closingHelper().validateBatchStatus(batchNo, objs);
	}

	public AccountClosingInfo getPygmyAccountClosingAuthInfo(AccountKey accKey, String scheme, String productCode) throws RemoteException
	{
		// Pygmy closing uses the closing helper for auth info, authorise or reject, closing info
		// and closing. doPygmyAccountClosing takes no denomination details, unlike the DD, TL and
		// TD closings.
		return closingHelper().getPygmyAccountClosingAuthInfo(accKey, scheme, productCode);
	}

	public void authOrRejectPygmyClosingAccount(AccountClosingInfo accCloseObj,int authorised) throws RemoteException
	{
		closingHelper().authOrRejectPygmyClosingAccount(accCloseObj, authorised);
	}

	public AccountClosingInfo getPygmyAccountClosingInfo(AccountKey accKey,String scheme) throws RemoteException
	{
		return closingHelper().getPygmyAccountClosingInfo(accKey, scheme);
	}

	public AccountClosingInfo doPygmyAccountClosing(AccountClosingInfo cloneobj, Voucher[] vouchers) throws RemoteException
	{
		return closingHelper().doPygmyAccountClosing(cloneobj, vouchers);
	}

	public VoucherHeader fetchVoucherHeader(String srcBranch,String srcProduct,long acctNo,String voucherNo ) throws RemoteException
	{
		return closingHelper().fetchVoucherHeader(srcBranch, srcProduct, acctNo, voucherNo);
	}

	public AccountInfo fetchSaviFixDetails(AccountInfo accInfo) throws RemoteException
	{
		// SaviFix details by AccountInfo are refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchSaviFixDetails"}));
	}

	public Customer getCustomerAccountsForTransferIn(String custNo, String branchCode, String currency,String accCategory) throws RemoteException
	{
		// The customer's accounts for transfer-in are selected by customer, branch, currency and
		// category and returned inside a Customer.
		return otherTransHelper().getCustomerAccountsForTransferIn(custNo, branchCode, currency, accCategory);
	}

	public void authorizeTransferInAccount(TransferHistory transInfo, String user,int action ) throws RemoteException
	{
		// action is an int passed on unread with the history row and user.
		otherTransHelper().authorizeTransferInAccount(transInfo, user, action);
	}

	public TransferInInfo getAccountDetailsForTransferIn(TransferInInfo transferInInfo) throws RemoteException
	{
		return otherTransHelper().getAccountDetailsForTransferIn(transferInInfo);
	}

	public TransferInInfo getTransferInInfoForAuthorization(TransferInInfo transferInfo) throws RemoteException
	{
		// Reading transfer-in details for authorisation and for entry are separate helper calls,
		// each on its own instance.
		return otherTransHelper().getTransferInInfoForAuthorization(transferInfo);
	}

	public CustomerAccount validateMarginAccount(AccountKey depositAcctKey,double acctBalance) throws RemoteException
	{
		// Margin account validation is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.validateMarginAccount"}));
	}

	public void updateNextDueDate(AccountKey acctKey, Date nextDueDate) throws RemoteException
	{
		otherTransHelper().updateNextDueDate(acctKey, nextDueDate);
	}

	public void freezeCustAccounts(AccountFreezeInfo freezeInfo, boolean freezeOrNot) throws RemoteException
	{
		// freezeOrNot passes on with the freeze info unread.
		otherTransHelper().freezeCustAccounts(freezeInfo, freezeOrNot);
	}

	public AccountKey openSundryAccount(AccountKey accKey, String bankCode, String estCode) throws RemoteException
	{
		// Opening a sundry account is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.openSundryAccount"}));
	}

	public AccountClosingInfo getTDAccountClosingInfo(AccountKey accKey,String productCode,long printLine) throws RemoteException
	{
		// printLine passes on with the key and product code.
		return closingHelper().getTDAccountClosingInfo(accKey, productCode, printLine);
	}

	public AccountClosingInfo validateTDAcctLienDetails(AccountClosingInfo closeInfo) throws RemoteException
	{
		// Lien checks on the TD closing info run before doTDAccountClosing only if the caller
		// orders them so; this bean enforces no sequence.
		return closingHelper().validateTDAcctLienDetails(closeInfo);
	}

	public AccountClosingInfo doTDAccountClosing(AccountClosingInfo cloneobj, DenomInfo cloneobj2, Voucher[] cloneobj3) throws RemoteException
	{
		return closingHelper().doTDAccountClosing(cloneobj, cloneobj2, cloneobj3);
	}

	public LienRegisterDetInfo[] getLienRegisterDetails(String branchCode,long lienAcctnmr, String lienMod) throws RemoteException
	{
		return otherTransHelper().getLienRegisterDetails(branchCode, lienAcctnmr, lienMod);
	}

	public ProductInfo getProductInfoForLienAcct(LienRegisterDetInfo lienInfo) throws RemoteException
	{
		return closingHelper().getProductInfoForLienAcct(lienInfo);
	}

	public AccountClosingInfo doTDPrematureAcctClosing(TDPrematureClosureInfo preClosInfo, AccountClosingInfo accountClosingInfo, Voucher[] vouchers , DenomInfo denomInfo) throws RemoteException
	{
		// The argument order here differs from the other closing calls: premature info first, then
		// closing info, vouchers, and denominations last. They are passed on in that order.
		return closingHelper().doTDPrematureAcctClosing(preClosInfo, accountClosingInfo, vouchers, denomInfo);
	}

	public TDPrematureClosureInfo getTDSAndTransferAmount(TDPrematureClosureInfo preClosInfo, TermDepositInfo term) throws RemoteException
	{
		// TDS and transfer amounts are filled in on the premature info using the term-deposit
		// info.
		return closingHelper().getTDSAndTransferAmount(preClosInfo, term);
	}

	public TermDepositInfo getTermDepositInfo(TermDepositInfo tdInfo,Scheme scheme) throws RemoteException
	{
		return otherTransHelper().getTermDepositInfo(tdInfo, scheme);
	}

	public TermDepositInfo getIntRatesAndMatValueForTDAcct(TermDepositInfo tdInfo,Scheme scheme) throws RemoteException
	{
		// getTermDepositInfo and getIntRatesAndMatValueForTDAcct both take the deposit info and
		// scheme and go to the helper. They are separate from callCalculateInterestRate in this
		// bean.
		return otherTransHelper().getIntRatesAndMatValueForTDAcct(tdInfo, scheme);
	}

	public TDPrematureClosureInfo getPaymentDetails(TDPrematureClosureInfo preClosInfo) throws RemoteException
	{
		return closingHelper().getPaymentDetails(preClosInfo);
	}

	public TDPrematureClosureInfo fetchAcctDetailsForTDPrematureClosure(CustomerAccount acctObj,boolean calInt) throws RemoteException
	{
		// calInt passes on with the account object to decide the helper's reading.
		return closingHelper().fetchAcctDetailsForTDPrematureClosure(acctObj, calInt);
	}

	public TDPrematureClosureInfo getTDSPayableExcessAmts(TDPrematureClosureInfo preClosInfo) throws RemoteException
	{
		return closingHelper().getTDSPayableExcessAmts(preClosInfo);
	}

	public SchemeProductLink fetchSchemeProductLink(String bank,String branch,String module,String scheme,String productCode) throws RemoteException
	{
		// Served by the main manager bean from getMainMgr, not by either helper.
		// fetchSchemeProductLinkList goes to the closing helper.
		return getMainMgr().fetchSchemeProductLink(bank, branch, module, scheme, productCode);
	}

	public CustomerAccount getNextAccount(CustomerAccount custAcct) throws RemoteException
	{
		// Number and ISN are allocated as account opening does: the number by the branch's
		// AccNoDepdOn rule, the ISN from the branch parameters
		try {
			// The CalculateCtlr home comes from EJBHomeCache and a new controller is created for
			// each call. The next number depends on bank, branch, module and scheme.
			custAcct.setAcctNo(((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create().getNextAccNo(
				custAcct.getBank(), custAcct.getBranch(), custAcct.getModule(), custAcct.getScheme()));
			// The ISN depends on bank and branch only. The number is already set on the account at
			// this point, so a failure here leaves the account holding a new number with its old
			// ISN.
			custAcct.setAcctIsn(((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create().checkNextISN(
				custAcct.getBank(), custAcct.getBranch()));
			return custAcct;
		} catch (RemoteException e) {
			// A RemoteException from either controller goes out unchanged. Any other failure, such
			// as a missing home, a failed create or a wrong cast, becomes
			// error.in.fetching.branchparameters with the cause attached.
			throw e;
		} catch (Exception e) {
			throw new DMEjbException(new ExCode("error.in.fetching.branchparameters"), e);
		}
	}

	public AccountClosingInfo getTDAccountClosingAuthInfo(AccountKey accKey, String scheme, String productCode) throws RemoteException
	{
		return closingHelper().getTDAccountClosingAuthInfo(accKey, scheme, productCode);
	}

	public void authOrRejectTDClosingAccount(AccountClosingInfo accCloseObj, int authorised) throws RemoteException
	{
		// The TD closing authorisation follows the same pattern as DD and TL: authorised passes on
		// as an int code.
		closingHelper().authOrRejectTDClosingAccount(accCloseObj, authorised);
	}

	public AccountMemo getAccountMemoForPOA(String srcBranch,String srcProduct,long acctNumber) throws RemoteException
	{
		// The POA memo by branch, product and number is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getAccountMemoForPOA"}));
	}

	public Lien[] fetchLienAccts(String srcBranch, long custNo, String BasepaidHistories) throws RemoteException
	{
		// The third argument passes on unread with branch and customer number.
		return otherTransHelper().fetchLienAccts(srcBranch, custNo, BasepaidHistories);
	}

	public TDPrematureClosureInfo geAcctDetForTDPrematAuth(CustomerAccount custAcct,int acctClosType) throws RemoteException
	{
		return closingHelper().geAcctDetForTDPrematAuth(custAcct, acctClosType);
	}

	public void fetchAcctStatusHist(String branchCode, String productCode, long acctNo) throws RemoteException
	{
		// The helper is called for the account's status history, and nothing is returned to the
		// caller.
		otherTransHelper().fetchAcctStatusHist(branchCode, productCode, acctNo);
	}

	public void insertAcctStatusHist(AccountStatusHistory accHistObj) throws RemoteException
	{
		otherTransHelper().insertAcctStatusHist(accHistObj);
	}

	public void updateMinorToMajor(AccountStatusHistory accHistObj,CustomerAccount custAcct) throws RemoteException
	{
		// Minor-to-major handling is split across insertAcctStatusHist, updateMinorToMajor,
		// getAcctStatusHistory and updateAcctLiveMajor, each on a new helper. The caller keeps
		// their order.
		otherTransHelper().updateMinorToMajor(accHistObj, custAcct);
	}

	public AccountStatusHistory getAcctStatusHistory(AccountStatusHistory accStatusHistObj) throws RemoteException
	{
		return otherTransHelper().getAcctStatusHistory(accStatusHistObj);
	}

	public void updateAcctLiveMajor(AccountStatusHistory accHistObj,String authBy) throws RemoteException
	{
		otherTransHelper().updateAcctLiveMajor(accHistObj, authBy);
	}

	public void authOrRejectTDPrematAcctOrRenAcct(TDPrematureClosureInfo accCloseObj, String type, int authorised) throws RemoteException
	{
		closingHelper().authOrRejectTDPrematAcctOrRenAcct(accCloseObj, type, authorised);
	}

	public void validateAcctAndAmount(AccountKey accKey, String currency, double amount, Date fromDate) throws RemoteException
	{
		// the caller passes the transaction flow ("TRDR") second: the account and amount checks of
		// the solvency entry
		otherTransHelper().validateAcctForSolvency(accKey, currency, amount, fromDate);
	}

	public AccountQueryInfo fetchSecurityDetails(AccountQueryInfo queryInfo) throws RemoteException
	{
		// Security details by AccountQueryInfo are refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchSecurityDetails"}));
	}

	public AccountClosingInfo getTDTransferOutInfo(AccountKey accKey, String currency, long batchNo) throws RemoteException
	{
		// TD transfer-out info, charges and the transfer itself go to the closing helper as three
		// separate calls.
		return closingHelper().getTDTransferOutInfo(accKey, currency, batchNo);
	}

	public double calculateSlabWiseInterest(CustomerAccount acctObj, SchemeProductLink trdData, double interest, String batchClose) throws RemoteException
	{
		// The slab-wise interest is computed by the helper from the account, the scheme-product
		// link, the interest given and the batch-close text.
		return otherTransHelper().calculateSlabWiseInterest(acctObj, trdData, interest, batchClose);
	}

	public ServiceChargesInfo getChargesAppliedForXfrOut( AccountKey accountKey) throws RemoteException
	{
		return closingHelper().getChargesAppliedForXfrOut(accountKey);
	}

	public AccountClosingInfo doTDAccountTransferOut(AccountClosingInfo cloneobj,Voucher[] cloneobj3) throws RemoteException
	{
		return closingHelper().doTDAccountTransferOut(cloneobj, cloneobj3);
	}

	public void updateAccountFloat(String branchCode, String scheme, String productCode, long acctNo, double fCyFloatAmt) throws RemoteException
	{
		// The foreign-currency float amount passes on with branch, scheme, product and number.
		otherTransHelper().updateAccountFloat(branchCode, scheme, productCode, acctNo, fCyFloatAmt);
	}

	public void multipleAuthOrReject(AccountInfo acctObj,CustomerAccount[] custAcct, int acctClosType) throws RemoteException
	{
		// multipleAuthOrReject is refused. accModifymultipleAuthOrReject, with the same first two
		// kinds of argument, goes to the helper.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.multipleAuthOrReject"}));
	}

	public DamDuppatInterestRate fetchDamDuppatIntRateDetail(CustomerAccount custAcct,String baseCode,Date fromDate) throws RemoteException
	{
		// The base code and from-date pass on with the account.
		return otherTransHelper().fetchDamDuppatIntRateDetail(custAcct, baseCode, fromDate);
	}

	public CCAccountInfo getCCAccountDetails(AccountKey accKEy) throws RemoteException
	{
		// CC account details and the CC renewal history lookup are refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getCCAccountDetails"}));
	}

	public long fetchCCRENEWHIST(AccountInfo accInfo) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchCCRENEWHIST"}));
	}

	public FixedCodeLookup[] fetchFixedCodeLookup(String type,String module) throws RemoteException
	{
		// Fixed code lookup and the gold type, rate list and single-rate lookups are refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchFixedCodeLookup"}));
	}

	public GoldType[] fetchGoldTypes() throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchGoldTypes"}));
	}

	public GoldTypeRate[] fetchGoldTypeRates(String goldType) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchGoldTypeRates"}));
	}

	public GoldTypeRate fetchGoldTypeRate(String goldType,String date) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchGoldTypeRate"}));
	}

	public AccountLimitsReg fetchAccountLimitRegister(String srcBranch,String srcProduct,long acctNo) throws RemoteException
	{
		// The account limit register and the CC account info by product and number are refused.
		// fetchAccountlimitregstr further down is served.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchAccountLimitRegister"}));
	}

	public CCAccountInfo fetchCCAccountInfo(String productCode, String transferFrom, long acctNo) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchCCAccountInfo"}));
	}

	public void rejectProducts(AccountKey accKey, Date asonthDate) throws RemoteException
	{
		// Rejecting products for a key and date goes to the closing helper, with nothing returned.
		closingHelper().rejectProducts(accKey, asonthDate);
	}

	public AccountClosingInfo insertTransferDetail(AccountClosingInfo accInfo, TempXfrTxn tempXfrTxn) throws RemoteException
	{
		// Inserting a transfer detail and updating its header are separate calls, each returning
		// the closing info from its own helper.
		return closingHelper().insertTransferDetail(accInfo, tempXfrTxn);
	}

	public AccountClosingInfo updateTransferHeader(AccountClosingInfo accInfo, TempXfrTxn tempXfrTxn) throws RemoteException
	{
		return closingHelper().updateTransferHeader(accInfo, tempXfrTxn);
	}

	public CustAcctInfo[] getModSchAcctNum(String fromDate, String whereClause, String userId, AccountKey accountKey, long acctModNo) throws RemoteException,Exception
	{
		// These modify-scheme members declare Exception as well as RemoteException, so any checked
		// exception the closing helper raises reaches the caller unwrapped.
		return closingHelper().getModSchAcctNum(fromDate, whereClause, userId, accountKey, acctModNo);
	}

	public String getDescription(String customerName, String branchCode, String userId, String accOpenDate,String currency) throws Exception,RemoteException
	{
		return closingHelper().getDescription(customerName, branchCode, userId, accOpenDate, currency);
	}

	public CustAcctInfo[] getAuthModSchAcctNum(String fromDate, String whereClause, String userId, AccountKey accountKey, long acctModNo) throws RemoteException,Exception
	{
		return closingHelper().getAuthModSchAcctNum(fromDate, whereClause, userId, accountKey, acctModNo);
	}

	public String getCustomerId(AccountKey accountkey) throws RemoteException,Exception
	{
		// The customer id for a key comes from the closing helper, not from getAccount.
		return closingHelper().getCustomerId(accountkey);
	}

	public long createTransferHeader(String postedBy, AccountKey accountKey) throws RemoteException,Exception
	{
		return closingHelper().createTransferHeader(postedBy, accountKey);
	}

	public void insertDetail(AccountKey acKey, long acctModeNo, long transNo, String newAcctNo, Date txnDate) throws RemoteException,Exception
	{
		// The new account number arrives as text here, while the transfer number is a long.
		closingHelper().insertDetail(acKey, acctModeNo, transNo, newAcctNo, txnDate);
	}

	public CustCloseRgstr getDetail(AccountKey accKey, long acctModNo,long batchNo, Date accOpeningDate, long srNo) throws RemoteException,Exception
	{
		// The closing register detail is picked by key, modification number, batch, opening date
		// and serial number.
		return closingHelper().getDetail(accKey, acctModNo, batchNo, accOpeningDate, srNo);
	}

	public CustAcctInfo getAmount(AccountKey accKey, long fromAcct) throws RemoteException,Exception
	{
		return closingHelper().getAmount(accKey, fromAcct);
	}

	public String getTxnType(AccountKey accountKey, long batchNo) throws RemoteException,Exception
	{
		return closingHelper().getTxnType(accountKey, batchNo);
	}

	public void deleteBatchNo(AccountKey accountKey, long listRecordStatus) throws RemoteException,Exception
	{
		// listRecordStatus passes on as a long with the key.
		closingHelper().deleteBatchNo(accountKey, listRecordStatus);
	}

	public void authOrRejectTDPrematAccountOrRenAcct(AccountClosingInfo accCloseObj,String userId, String termType) throws RemoteException
	{
		closingHelper().authOrRejectTDPrematAccountOrRenAcct(accCloseObj, userId, termType);
	}

	public PartnerOfficial[] selectpartnerOff(String branchCode,String batchClose, String productCode,String fiscalDay,String legalCode) throws RemoteException
	{
		// Partner official selection by branch, product, fiscal day and legal code is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.selectpartnerOff"}));
	}

	public RowSet getMaxMonthDays(Date fromDate, Date toDate) throws RemoteException
	{
		// The month-day figures come back as a RowSet straight from the helper.
		return closingHelper().getMaxMonthDays(fromDate, toDate);
	}

	public DamDuppatInterestRate[] fetchDamdupintrate(String srcBranch,String fromDate,String branchClose,String batchClose,String schemeCode,Date basedate) throws RemoteException
	{
		// Dam duppat rate lookup by branch, dates and scheme is refused.
		// fetchDamDuppatIntRateDetail is the served form.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchDamdupintrate"}));
	}

	public void changeAccountStatus(AccountKey accKey, String Status) throws RemoteException
	{
		// Status is passed as given; this bean neither checks nor maps it.
		closingHelper().changeAccountStatus(accKey, Status);
	}

	public TdTlAccloseDtls[] getTdTlRecoveryDetails(String srcBranch, String scheme, long acctNo,Date statusDate) throws RemoteException
	{
		// Recovery details are read by branch, scheme, number and status date.
		return closingHelper().getTdTlRecoveryDetails(srcBranch, scheme, acctNo, statusDate);
	}

	public void updateCharges(AccountKey accKey) throws RemoteException
	{
		closingHelper().updateCharges(accKey);
	}

	public Transaction[] fetchTranactionsDetails(AccountInfo accInfo,Date toDate) throws RemoteException
	{
		// The transactions are read from the account info up to toDate, both passed unchanged.
		return otherTransHelper().fetchTranactionsDetails(accInfo, toDate);
	}

	public ShortAcopenDtls fetchShortAcopenDtls(AccountInfo accInfo) throws RemoteException
	{
		// Short account-opening details are refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchShortAcopenDtls"}));
	}

	public TempXfrTxn[] getTempTxnDtls(AccountKey accKey) throws RemoteException,Exception
	{
		return closingHelper().getTempTxnDtls(accKey);
	}

	public SPInfo getBifergateAmount(AccountKey accKey, String debitorCredit,double amt,String intxnamt,Date astudate) throws RemoteException,Exception
	{
		// The debit-or-credit flag, amount, amount text and as-on date pass on with the key, and
		// the split comes back as an SPInfo.
		return closingHelper().getBifergateAmount(accKey, debitorCredit, amt, intxnamt, astudate);
	}

	public SPInfo callAuthCustAcClose(AccountKey acKey, String custNo, String acctNo, Date dateOfclose, long cpSeqNo, String acctBrCode) throws RemoteException,Exception
	{
		// The closing date and sequence number pass on with the customer and account numbers as
		// text.
		return closingHelper().callAuthCustAcClose(acKey, custNo, acctNo, dateOfclose, cpSeqNo, acctBrCode);
	}

	public void deleteInterestonProducts(String srcBranch, String toDate, String batchClose, String debitCredit,long accNumber) throws RemoteException,Exception
	{
		closingHelper().deleteInterestonProducts(srcBranch, toDate, batchClose, debitCredit, accNumber);
	}

	public AccountClosingInfo getVouchersOfCashAndTransfer(AccountClosingInfo accInfo) throws RemoteException,Exception
	{
		// The cash and transfer vouchers are filled in on the closing info passed in.
		return closingHelper().getVouchersOfCashAndTransfer(accInfo);
	}

	public AccountLimitsReg[] fetchAccountlimitregstr(String srcBranch,String srcProduct,String limitcode,String subLimitcode,String limitMode) throws RemoteException
	{
		// The limit-register members, fetchAccountlimitregstr, insertOldAcctLimitRegs,
		// insertNewAcctLimitRegs and deleteOldAcctLimitRegs, are separate helper calls. Only the
		// insert of the old register returns a result, a boolean.
		return otherTransHelper().fetchAccountlimitregstr(srcBranch, srcProduct, limitcode, subLimitcode, limitMode);
	}

	public boolean insertOldAcctLimitRegs(AccountLimitsReg accLmtRegObj) throws RemoteException
	{
		return otherTransHelper().insertOldAcctLimitRegs(accLmtRegObj);
	}

	public void insertNewAcctLimitRegs(AccountLimitsReg accLmtRegObj) throws RemoteException
	{
		otherTransHelper().insertNewAcctLimitRegs(accLmtRegObj);
	}

	public void deleteOldAcctLimitRegs(AccountLimitsReg oldAccLmtRegObj) throws RemoteException
	{
		otherTransHelper().deleteOldAcctLimitRegs(oldAccLmtRegObj);
	}

	public void updateAccountMaster(AccountKey acctKey, long accNumber, String cashTransAmt) throws RemoteException,Exception
	{
		// Two updateAccountMaster overloads go to different helpers: this one to the closing
		// helper, the DDAccount array form to the other-transactions helper.
		closingHelper().updateAccountMaster(acctKey, accNumber, cashTransAmt);
	}

	public User fetchUserDetails(String userId, String password, String userBranch) throws RemoteException
	{
		// Refused, so user lookup by id and password is not done by this bean. No argument is
		// read.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchUserDetails"}));
	}

	public void insertTDRecptInventory(AccountKey accKey, long receiptNo, String recptInvAcctPrClose) throws RemoteException,Exception
	{
		// The receipt number and close flag text pass on with the key for the inventory row.
		closingHelper().insertTDRecptInventory(accKey, receiptNo, recptInvAcctPrClose);
	}

	public InsuranceDetails[] fetchInsuranceDetails(InsuranceDetails insInfo) throws RemoteException
	{
		// Insurance rows are read, added, modified, updated in batch, deleted and authorised
		// through the other helper, each call on its own instance.
		return otherTransHelper().fetchInsuranceDetails(insInfo);
	}

	public int[] UpdateInsuranceDetails(InsuranceDetails[] insInfo,String[] modifyType ) throws RemoteException
	{
		// Rows and their modify types travel as two arrays, and the helper returns an int array.
		return otherTransHelper().UpdateInsuranceDetails(insInfo, modifyType);
	}

	public void deleteInsuranceDetails(InsuranceDetails insInfo) throws RemoteException
	{
		otherTransHelper().deleteInsuranceDetails(insInfo);
	}

	public void addInsuranceDetails(InsuranceDetails insInfo) throws RemoteException
	{
		otherTransHelper().addInsuranceDetails(insInfo);
	}

	public void modifyInsuranceDetails(InsuranceDetails insInfo) throws RemoteException
	{
		otherTransHelper().modifyInsuranceDetails(insInfo);
	}

	public InsuranceDetails[] fetchInsuranceAccountDetails(InsuranceDetails insInfo) throws RemoteException
	{
		return otherTransHelper().fetchInsuranceAccountDetails(insInfo);
	}

	public AccountInfo generateVoucherforInsurance(AccountInfo accInfo) throws RemoteException
	{
		// Insurance voucher generation is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.generateVoucherforInsurance"}));
	}

	public void saveRegistration(MobileRegistrationInfo mobreginfo, AuditTrail audittr) throws RemoteException,Exception
	{
		// The registration and its audit trail row go together to the helper.
		otherTransHelper().saveRegistration(mobreginfo, audittr);
	}

	public MobileRegistrationInfo fetchRegistration(AccountKey accKey,int regtype) throws RemoteException,Exception
	{
		return otherTransHelper().fetchRegistration(accKey, regtype);
	}

	public void deleteRegistration(Registration regCurr) throws RemoteException, Exception
	{
		// Deleting one registration is refused, while deRegistration with an array is served
		// below.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.deleteRegistration"}));
	}

	public void deRegistration(Registration[] regCurr) throws RemoteException, Exception
	{
		otherTransHelper().deRegistration(regCurr);
	}

	public Registration[] authoriseRecord(String acctType, Registration[] registration, String[] strRemarks, int reject, String search) throws RemoteException,Exception
	{
		// reject and search pass on with the registrations and remarks, and the helper returns the
		// registrations.
		return otherTransHelper().authoriseRecord(acctType, registration, strRemarks, reject, search);
	}

	public void unauthoriseRecord(Registration[] registration, String sessionval, int intTxnType) throws RemoteException,Exception
	{
		otherTransHelper().unauthoriseRecord(registration, sessionval, intTxnType);
	}

	public InsuranceDetails[] fetchInsuranceDetails(String srcBranch,String chequebooknumber) throws RemoteException
	{
		// This overload reads insurance by branch and cheque book number rather than by a
		// filled-in row.
		return otherTransHelper().fetchInsuranceDetails(srcBranch, chequebooknumber);
	}

	public void doInsuranceAuthorize(InsuranceDetails insInfo,int convertStadetable) throws RemoteException
	{
		// The int flag passes on unread with the insurance row.
		otherTransHelper().doInsuranceAuthorize(insInfo, convertStadetable);
	}

	public void updateTdRewTransferDetail(AccountClosingInfo closeInfo, TempXfrTxn tempTxnInfo,Date lastOpsDate) throws RemoteException
	{
		// The TD renewal transfer updates for the detail, the remote branch and the voucher header
		// are three calls, each with the last operations date.
		closingHelper().updateTdRewTransferDetail(closeInfo, tempTxnInfo, lastOpsDate);
	}

	public void updateRemoteBranch(AccountClosingInfo closeInfo, TempXfrTxn[] tempTxnInfo,Date lastOpsDate) throws RemoteException
	{
		closingHelper().updateRemoteBranch(closeInfo, tempTxnInfo, lastOpsDate);
	}

	public void updateVoucherHdr(AccountClosingInfo closeInfo, TempXfrTxn tempTxnInfo,Date lastOpsDate) throws RemoteException
	{
		closingHelper().updateVoucherHdr(closeInfo, tempTxnInfo, lastOpsDate);
	}

	public void updateRenTransferDtls(AccountKey closeInfo2, AccountClosingInfo closingInfo, Date fromDate,long tranCode) throws RemoteException
	{
		closingHelper().updateRenTransferDtls(closeInfo2, closingInfo, fromDate, tranCode);
	}

	public RowSet getRegistration(AccountKey accKey) throws RemoteException
	{
		// Registrations for a key come back as a RowSet.
		return otherTransHelper().getRegistration(accKey);
	}

	public TDInterestSI getTdInterestSiDetails(String branchCode, String productType, String scheme, String Currency, String cusNo) throws RemoteException
	{
		// The TD interest standing instruction is read by branch, product type, scheme, currency
		// and customer.
		return otherTransHelper().getTdInterestSiDetails(branchCode, productType, scheme, Currency, cusNo);
	}

	public long insertEmailRegistration(String acctType,EmailRegistration emailReg) throws RemoteException
	{
		// Email registrations are inserted, read, updated, authorised or rejected and
		// de-registered through separate helper calls.
		return otherTransHelper().insertEmailRegistration(acctType, emailReg);
	}

	public EmailRegistration getEmailRegistration(AccountKey accKey) throws RemoteException
	{
		return otherTransHelper().getEmailRegistration(accKey);
	}

	public String authRejectEmailRecord(EmailRegistration emailReg,String srcBranch,String emailUserId,String strRemarks) throws RemoteException
	{
		return otherTransHelper().authRejectEmailRecord(emailReg, srcBranch, emailUserId, strRemarks);
	}

	public long updateEmailRegistration(EmailRegistration regCurr,String productType,String intTxnType) throws RemoteException
	{
		return otherTransHelper().updateEmailRegistration(regCurr, productType, intTxnType);
	}

	public void deEmailRegistration(long strRemarks,String productType) throws RemoteException
	{
		otherTransHelper().deEmailRegistration(strRemarks, productType);
	}

	public EmailRegistration getEmailRegistrationAuth(AccountKey accKey,long emailId) throws RemoteException
	{
		return otherTransHelper().getEmailRegistrationAuth(accKey, emailId);
	}

	public void freezeCustomer(FreezeRegister freezeRegister, boolean freezeAll) throws RemoteException
	{
		// freezeAll passes on with the freeze register row.
		otherTransHelper().freezeCustomer(freezeRegister, freezeAll);
	}

	public FreezeRegister[] getCustomerForAuthFreezeRevoke(String custNumber, String custType, boolean userBranchCode) throws RemoteException
	{
		// The boolean third argument passes on with the customer number and type.
		return otherTransHelper().getCustomerForAuthFreezeRevoke(custNumber, custType, userBranchCode);
	}

	public void authorizeFreezeRevokeCustomer(FreezeRegister[] freezeRegCurr,String entityName,boolean objects,String freezeRegCurr2,String accountStatus,String cashTransAmt) throws RemoteException
	{
		// The six arguments pass on in the order given, and the helper interprets them.
		otherTransHelper().authorizeFreezeRevokeCustomer(freezeRegCurr, entityName, objects, freezeRegCurr2, accountStatus, cashTransAmt);
	}

	public void selectAndUpdateArrearsCalHist(String entityType, String entityId,String arrCalType, String arrStatus ,String LastOpersDate,String interestType) throws RemoteException
	{
		// Arrears history is selected and updated by entity, calculation type, status, date text
		// and interest type.
		closingHelper().selectAndUpdateArrearsCalHist(entityType, entityId, arrCalType, arrStatus, LastOpersDate, interestType);
	}

	public void isCheckRemoteBranch(String accountStatus,String sessionval,String strRemarks) throws RemoteException
	{
		otherTransHelper().isCheckRemoteBranch(accountStatus, sessionval, strRemarks);
	}

	public Date getNextMaturityDateForPygmy(Scheme schemeObj,Date depositDate,String optionCode,long periodNo) throws RemoteException
	{
		// The pygmy next-maturity date is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getNextMaturityDateForPygmy"}));
	}

	public ElectronicClearingSystem[] fetchElectronicClearingDetails(CustomerAccount custAcct,Date asonthDate,String brnachCode) throws RemoteException
	{
		// ECS details are read for the account as on the given date and branch.
		return otherTransHelper().fetchElectronicClearingDetails(custAcct, asonthDate, brnachCode);
	}

	public AcctDocumentInfo fetchDocumentDetailList(String custNo, String branchCode, String productCode,String startDate, String addressType) throws RemoteException
	{
		return otherTransHelper().fetchDocumentDetailList(custNo, branchCode, productCode, startDate, addressType);
	}

	public ECSMandate[] fetchEcsMandateDetails(String srcBranch,String bpbdCode,String schemeCode,String intcode,String outInterfaceCode) throws RemoteException
	{
		// ECS mandates by branch, code, scheme and interface codes come from the helper.
		return otherTransHelper().fetchEcsMandateDetails(srcBranch, bpbdCode, schemeCode, intcode, outInterfaceCode);
	}

	public String[] getShareHolderDetails(String custId,String valueOfAddressNo) throws RemoteException
	{
		// The share holder details come back as a String array.
		return otherTransHelper().getShareHolderDetails(custId, valueOfAddressNo);
	}

	public boolean isValidShareMember(String addrNo) throws RemoteException
	{
		// The address number arrives as text here.
		return otherTransHelper().isValidShareMember(addrNo);
	}

	public void deleteGuarantorRecord(AccountInfo accInfo) throws RemoteException
	{
		// Guarantor deletion and the guarantor existence check are refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.deleteGuarantorRecord"}));
	}

	public boolean getGuaranorsExists(AccountInfo accInfo) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getGuaranorsExists"}));
	}

	public CustShareHolding fetchCustomerList(String custNo, long custType) throws RemoteException
	{
		// The customer's share holding is read by customer number and a numeric type.
		return otherTransHelper().fetchCustomerList(custNo, custType);
	}

	public InterestHistory[] fetchInterestHistory(String srcBranch, String fromDate,String custType,String processedOn, String debitType) throws RemoteException
	{
		// Interest history is read through the closing helper from text dates and codes.
		return closingHelper().fetchInterestHistory(srcBranch, fromDate, custType, processedOn, debitType);
	}

	public ECSMandate[] fetchEcsMandateAccDetails(AccountKey accKey,Date asonthDate) throws RemoteException
	{
		// ECS mandates for one account are read as on the given date.
		return otherTransHelper().fetchEcsMandateAccDetails(accKey, asonthDate);
	}

	public double calculateEarlyCloserCharges(AccountKey accKey,Date statusDate) throws RemoteException
	{
		// Early closure charges are reckoned by the closing helper for the key and status date.
		return closingHelper().calculateEarlyCloserCharges(accKey, statusDate);
	}

	public double fetchMaxChargesAmount(AccountKey accKey,String acctModeNo,Date SanctionDate,double amount,double remainingAmount,long srNo) throws RemoteException
	{
		// The sanction date, amount, remaining amount and serial number go to the helper with the
		// key.
		return otherTransHelper().fetchMaxChargesAmount(accKey, acctModeNo, SanctionDate, amount, remainingAmount, srNo);
	}

	public double calculatePygmyInterest(AccountKey accKey,CustomerAccount custAcct) throws RemoteException
	{
		// Pygmy interest is computed by the closing helper from the key and account.
		return closingHelper().calculatePygmyInterest(accKey, custAcct);
	}

	public double fetchSumOfLcyEquivalentAmount(AccountClosingInfo accCloseObj,AccountKey accKey) throws RemoteException
	{
		return closingHelper().fetchSumOfLcyEquivalentAmount(accCloseObj, accKey);
	}

	public int getMarginPercentageApplicable(CustomerAccount custAcct) throws RemoteException
	{
		// The margin percentage comes back as an int.
		return otherTransHelper().getMarginPercentageApplicable(custAcct);
	}

	public InsuranceDetails[] fetchInsrcDetails(InsuranceDetails insInfo) throws RemoteException
	{
		return otherTransHelper().fetchInsrcDetails(insInfo);
	}

	public Guarantor[] fetchGuarantorDetails(String custNo,String branchCode,long acctNo) throws RemoteException
	{
		// Guarantors are read by customer number, branch and account number.
		return otherTransHelper().fetchGuarantorDetails(custNo, branchCode, acctNo);
	}

	public CustShareHolding[] getCustShareHold(JointHolder[] joinhldd) throws RemoteException
	{
		// The joint holders passed in are looked up for their share holdings.
		return otherTransHelper().getCustShareHold(joinhldd);
	}

	public double getRebateAmount(AccountClosingInfo closetrans) throws RemoteException
	{
		// The rebate amount comes from the closing info on the closing helper.
		return closingHelper().getRebateAmount(closetrans);
	}

	public double fetchCommissionAmount(AccountKey accKey,String accType,double premimamt,Date commdate) throws RemoteException
	{
		// The premium amount and commission date pass on with the key and account type.
		return closingHelper().fetchCommissionAmount(accKey, accType, premimamt, commdate);
	}

	public void updateAccountMaster(DDAccount[]dddacct) throws RemoteException
	{
		otherTransHelper().updateAccountMaster(dddacct);
	}

	public double fetchStationaryCharges(AccountKey accacct,double instalmentAmt,Date rdChargeDate) throws RemoteException
	{
		// Stationery charges are reckoned from the instalment amount and charge date.
		return closingHelper().fetchStationaryCharges(accacct, instalmentAmt, rdChargeDate);
	}

	public void updateShareMember(AccountInfo accInfo) throws RemoteException
	{
		// records the account's customer id on the share member row of the share holder number
		QueryByExample qbe = new QueryByExample();
		// The example holds only the share holder number from accInfo, so every row with that
		// number gets the update.
		ShareMember example = (ShareMember) qbe.makeExamplePO(ShareMember.class);
		example.setShareHolderNo(accInfo.getShareHolderNo());
		ShareMember member = new ShareMember();
		member.initPrimitivesAsNull();
		// The customer id is read from the customer account held in accInfo. If accInfo holds
		// none, this line throws NullPointerException before any update.
		member.setCustomerId(accInfo.getCustomerAccount().getCustId());
		try {
			getDataMgr().updatePO(member, qbe);
		} catch (SQLException sqlEx) {
			// A failed update names SHARE_MEMBER_MASTER under error.upd.table, the update
			// counterpart of the error.fetch.table used by the readers.
			throw new DMEjbException(new ExCode("error.upd.table", new Object[] {"SHARE_MEMBER_MASTER"}), sqlEx);
		}
	}

	public String fetchProductCode(String branchCode, String productCode,String scheme, String currency) throws RemoteException
	{
		// The product code is resolved by branch, product, scheme and currency on the closing
		// helper.
		return closingHelper().fetchProductCode(branchCode, productCode, scheme, currency);
	}

	public void validateMaxDepositAmount(AccountKey accKey, long custNo,Scheme scheme, double amount) throws RemoteException
	{
		// The maximum deposit check takes the key, customer number, scheme and amount, and returns
		// nothing.
		otherTransHelper().validateMaxDepositAmount(accKey, custNo, scheme, amount);
	}

	public Nominee fetchExistingNominees(String srcBranch, String srcProduct, long acctNo) throws RemoteException
	{
		// Returns a single Nominee from the helper, unlike fetchNomineeList, which reads all
		// nominees of an ISN.
		return otherTransHelper().fetchExistingNominees(srcBranch, srcProduct, acctNo);
	}

	public Guarantor getAddrandContactDetls(Guarantor guarantor) throws RemoteException
	{
		// Address and contact details for a guarantor are refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getAddrandContactDetls"}));
	}

	public double fetchAcctWiseIntRate(AccountInfo accInfo) throws RemoteException
	{
		// The account-wise rate by AccountInfo is refused. The three-argument form returning
		// LoanAcctIntRate rows is served further down.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchAcctWiseIntRate"}));
	}

	public int fetchNomCount(String srcBranch, String srcProduct, long acctNo) throws RemoteException
	{
		// The nominee count comes back as an int for branch, product and number.
		return otherTransHelper().fetchNomCount(srcBranch, srcProduct, acctNo);
	}

	public AccountsNew fetchAcctsNewDetails(String srcBranch, String srcProduct,long acctNo) throws RemoteException
	{
		// Details of new accounts by branch, product and number are refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchAcctsNewDetails"}));
	}

	public boolean checkChangeTdSI(AccountInfo accInfo) throws RemoteException
	{
		return otherTransHelper().checkChangeTdSI(accInfo);
	}

	public AccountInfo fetchNpaDetails(CustomerAccount custAcct,Date npaCheckUpTo,boolean hasEOYIntCalc) throws RemoteException
	{
		// The NPA check date and the year-end flag pass on with the account.
		return otherTransHelper().fetchNpaDetails(custAcct, npaCheckUpTo, hasEOYIntCalc);
	}

	public int fetchUnitStatusCount(AccountKey accKey) throws RemoteException
	{
		return otherTransHelper().fetchUnitStatusCount(accKey);
	}

	public AccountQueryInfo getAccountQueryInfo(AccountQueryInfo queryInfo, Date currentFinYrEnd) throws RemoteException, Exception
	{
		// The account query by AccountQueryInfo and financial year end is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getAccountQueryInfo"}));
	}

	public MisSubCode[] getMisSubCodes(String dealerCode,String acctModeCode, String operType) throws RemoteException
	{
		// MIS sub-codes are read by dealer code, mode code and operation type.
		return otherTransHelper().getMisSubCodes(dealerCode, acctModeCode, operType);
	}

	public AccountInfo fetchInterestCodes(AccountInfo accInfo) throws RemoteException
	{
		return otherTransHelper().fetchInterestCodes(accInfo);
	}

	public AccountBase checkAcctValidation(AccountKey accKey,CustomerAccount custAcct,String branchCode) throws RemoteException
	{
		// The branch code passes on with the key and account, and the helper returns the account
		// base.
		return otherTransHelper().checkAcctValidation(accKey, custAcct, branchCode);
	}

	public AccountInfo fetchTDAccountDetails(AccountInfo accInfo) throws RemoteException
	{
		return otherTransHelper().fetchTDAccountDetails(accInfo);
	}

	public CustomerAccount fetchCustomerAccountForWS(AccountKey acctKey) throws RemoteException
	{
		// The customer account read for web services is refused. fetchCustomerAccount is the
		// served read.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchCustomerAccountForWS"}));
	}

	public String fetchDescForMisCode(String valueOfDealerCode,String colname) throws RemoteException
	{
		// The column name chooses which description the helper returns.
		return otherTransHelper().fetchDescForMisCode(valueOfDealerCode, colname);
	}

	public String fetchDescForSubCode(String valueOfDealerCode,String dealCode,String colname) throws RemoteException
	{
		return otherTransHelper().fetchDescForSubCode(valueOfDealerCode, dealCode, colname);
	}

	public TDPartWithdrwl[] getPartWithdrawlDetails(CustomerAccount custAcct) throws RemoteException
	{
		return otherTransHelper().getPartWithdrawlDetails(custAcct);
	}

	public TransferInfo getAccountDetails(TransferInfo transferInfo) throws RemoteException
	{
		// Account details by TransferInfo are refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getAccountDetails"}));
	}

	public void validateCashAmount(Hashtable custId,String currencyCode,double cashLimitAmt) throws RemoteException
	{
		// The customer ids arrive as a Hashtable and pass on unread with the currency and cash
		// limit.
		closingHelper().validateCashAmount(custId, currencyCode, cashLimitAmt);
	}

	public Lien[] fetchLienDetailsForAccountQuery(String srcBranch, long custNo, String productCode) throws RemoteException
	{
		return otherTransHelper().fetchLienDetailsForAccountQuery(srcBranch, custNo, productCode);
	}

	public void doTdPeriodAuthReject(VoucherHeader VoucherHdrBean,String mainId,String remarks,CustomerAccount pref) throws RemoteException
	{
		// The voucher header, id, remarks and account pass on to the helper's TD period
		// authorisation.
		otherTransHelper().doTdPeriodAuthReject(VoucherHdrBean, mainId, remarks, pref);
	}

	public void isPygmyAgentsCollForProcess(String upGrp,String collForProcess,String ord_typ_change,String auth_table_name,String curr_bsns_date,Date accOpenDate) throws RemoteException
	{
		// The six arguments go to the closing helper in the order received.
		closingHelper().isPygmyAgentsCollForProcess(upGrp, collForProcess, ord_typ_change, auth_table_name, curr_bsns_date, accOpenDate);
	}

	public CoreBatchTransaction getCoreBatchTransaction( AccountKey accKey, Date postedTxnDate ) throws RemoteException
	{
		// The core batch transaction is read by key and posting date.
		return closingHelper().getCoreBatchTransaction(accKey, postedTxnDate);
	}

	public AccountInfo validateAccountDetail(AccountKey accKey ) throws RemoteException
	{
		// Account detail validation by key is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.validateAccountDetail"}));
	}

	public int[] calculateHoliday(String holCode,String currency, Date date,Date dueDate) throws RemoteException
	{
		// The holiday counts come back as an int array.
		return closingHelper().calculateHoliday(holCode, currency, date, dueDate);
	}

	public void saveJointHolderHistDetail(AccountInfo accInfo ) throws RemoteException,DMException
	{
		// This member also declares DMException, which reaches the caller unchanged from the
		// helper.
		otherTransHelper().saveJointHolderHistDetail(accInfo);
	}

	public void savePartnerOffHistDtl(AccountInfo accInfo ) throws RemoteException
	{
		otherTransHelper().savePartnerOffHistDtl(accInfo);
	}

	public void authoriseJointHolderOrPartnerDetails(AccountInfo accInfo ) throws RemoteException
	{
		// Joint holder and partner history is saved, then authorised or rejected, through separate
		// helper calls.
		otherTransHelper().authoriseJointHolderOrPartnerDetails(accInfo);
	}

	public void rejectJointHolderOrPartnerDetails(AccountInfo accInfo ) throws RemoteException
	{
		otherTransHelper().rejectJointHolderOrPartnerDetails(accInfo);
	}

	public int getPassbookLineNo(CustomerAccount custAcct) throws RemoteException
	{
		// The passbook line number comes back as an int.
		return otherTransHelper().getPassbookLineNo(custAcct);
	}

	public double fetchSanctionLmtOfCustAccounts(String orderByClause,String branchCode,String applicationType) throws RemoteException
	{
		// The clause text, branch and application type pass on unread.
		return otherTransHelper().fetchSanctionLmtOfCustAccounts(orderByClause, branchCode, applicationType);
	}

	public void getTdIntDiaryCreation(CustomerAccount custAcct) throws RemoteException
	{
		// Despite its get prefix, this returns nothing; it calls the helper's
		// callProcToTdIntDiaryCreation for the account.
		otherTransHelper().callProcToTdIntDiaryCreation(custAcct);
	}

	public AdharDetails fetchAdharDeatail(CustomerAccount custAcc) throws RemoteException
	{
		// The Aadhaar details are read for the account object and updated from the account info,
		// in two calls.
		return otherTransHelper().fetchAdharDeatail(custAcc);
	}

	public void updateAdharDeatails(AccountInfo accInfo) throws RemoteException
	{
		otherTransHelper().updateAdharDeatails(accInfo);
	}

	public double fetchUnchargedInterestAmount(AccountKey accountKey) throws RemoteException
	{
		// The uncharged interest amount is read by the closing helper for the key.
		return closingHelper().fetchUnchargedInterestAmount(accountKey);
	}

	public void updateAcctMisCode(String branchCode,long acctNo,String misCode) throws RemoteException
	{
		// Updating an account's MIS code by branch and number is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.updateAcctMisCode"}));
	}

	public ArrayList getCustAccountsForAccModAuth(String custNo, String branch, String scheme, int acctCat,Date txnDate,String branchCode,String withSchemeComb) throws RemoteException
	{
		// CustMgr passes bank, branch, customer, category 75, the authorisation date, module and scheme:
		// the customer's accounts whose modification (MODI voucher of that date) awaits its officer
		return otherTransHelper().getUnAuthCustAccountsForAccModAuth(custNo, branch, scheme, txnDate, branchCode, withSchemeComb);
	}

	public void authoriseModifiedAccount(AccountInfo accInfo,int authType) throws RemoteException
	{
		// Single modified-account authorisation is refused. The batch form below is served.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.authoriseModifiedAccount"}));
	}

	public void accModifymultipleAuthOrReject(AccountInfo acctObj,CustomerAccount[] customerAccounts, int authType) throws RemoteException
	{
		otherTransHelper().accModifymultipleAuthOrReject(acctObj, customerAccounts, authType);
	}

	public String insertNominalMemberMaster(AccountKey accountKey,NominalMemberMaster nominalMemberMaster,Date asonthDate,AuditTrail auditTrail) throws RemoteException
	{
		// Nominal members are inserted, fetched by account or customer, authorised, rejected,
		// deleted and listed through separate helper calls, most of them with an as-on date.
		return otherTransHelper().insertNominalMemberMaster(accountKey, nominalMemberMaster, asonthDate, auditTrail);
	}

	public NominalMemberMaster fetchNominalMemberMaster(String acctNo ,Date asonthDate) throws RemoteException
	{
		return otherTransHelper().fetchNominalMemberMaster(acctNo, asonthDate);
	}

	public String deleteNominalMemberMaster(String memberNo,Date asonthDate,AuditTrail auditTrail) throws RemoteException
	{
		return otherTransHelper().deleteNominalMemberMaster(memberNo, asonthDate, auditTrail);
	}

	public NominalMemberMaster fetchNominalMemberNoMaster(String custNo ,Date asonthDate) throws RemoteException
	{
		return otherTransHelper().fetchNominalMemberNoMaster(custNo, asonthDate);
	}

	public String doAuthorizeNominalMember(String custNo ,Date asonthDate,String userId) throws RemoteException
	{
		return otherTransHelper().doAuthorizeNominalMember(custNo, asonthDate, userId);
	}

	public String doRejectNominalMember(String custNo ,Date asonthDate) throws RemoteException
	{
		return otherTransHelper().doRejectNominalMember(custNo, asonthDate);
	}

	public NominalMemberMaster[] fetchNominalMemberDetails(String fromDate,int lStartIndex,int lEndIndex,String acctNo) throws RemoteException
	{
		// The start and end indexes pass on as given to select the page.
		return otherTransHelper().fetchNominalMemberDetails(fromDate, lStartIndex, lEndIndex, acctNo);
	}

	public VoucherHeader getVoucherHeader(CustomerAccount custAct,Date currentDate,String userId,String custBrCode) throws RemoteException
	{
		// The third argument is the voucher type ("MODI"); the account carries its own branch.
		return otherTransHelper().getVoucherHeader(custAct, currentDate, userId);
	}

	public String getCustomerName(String custAddress) throws RemoteException
	{
		// The customer name is read from the address text passed in.
		return otherTransHelper().getCustomerName(custAddress);
	}

	public AccountwisePawnDetails[] fetchAccountWisePawnDetails(String sourceBranch,String sourceProduct,String sourceScheme,String accType,String collectionCharges) throws RemoteException
	{
		// Pawn details by source branch, product, scheme, type and charges are refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchAccountWisePawnDetails"}));
	}

	public Nominee[] fetchNomineeDetails(String accountAll,long addressNo) throws RemoteException
	{
		// The nominee details by account text and address number come from the helper.
		return otherTransHelper().fetchNomineeDetails(accountAll, addressNo);
	}

	public void freezeAcct(CustomerAccount custAcct,String custNo,double deathAmt) throws RemoteException
	{
		// deathAmt passes on with the account and customer number.
		otherTransHelper().freezeAcct(custAcct, custNo, deathAmt);
	}

	public CustomerAccount fetchDeathMarkDetails(String branchType,String acctType,long addrNo,long accNo) throws RemoteException
	{
		// Death-mark details by branch type, account type, address and account number come back as
		// an account.
		return closingHelper().fetchDeathMarkDetails(branchType, acctType, addrNo, accNo);
	}

	public DeathMarkDetails fetchDeathMarkDetail(String custNo,String type,long acctNo) throws RemoteException
	{
		return closingHelper().fetchDeathMarkDetail(custNo, type, acctNo);
	}

	public TDRenewalHistory[] fetchRenewalHistoryDetail(CustomerAccount custAccount) throws RemoteException
	{
		// The renewal history is read for the account object.
		return otherTransHelper().fetchRenewalHistoryDetail(custAccount);
	}

	public RowSet getOtherCustAccount(String custAcct,String tdRecpt, String accTypeBetw, String acctNo, String currencyCode) throws RemoteException
	{
		// Other accounts of the customer come back as a RowSet.
		return otherTransHelper().getOtherCustAccount(custAcct, tdRecpt, accTypeBetw, acctNo, currencyCode);
	}

	public String fetchDetailsOnRegisterNo(String extState,String postOfficeCode) throws RemoteException
	{
		// The lookup by register number is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchDetailsOnRegisterNo"}));
	}

	public String getWarningForAdhar(String branchCode,String intxnamt,long cardType,long taxType) throws RemoteException
	{
		// The Aadhaar warning text is built by the helper from branch, amount text, card type and
		// tax type.
		return otherTransHelper().getWarningForAdhar(branchCode, intxnamt, cardType, taxType);
	}

	public String validateAccount(String branchCode,AccountKey acctkey) throws RemoteException
	{
		// Account validation by branch and key is refused, and so is the modification audit trail
		// read.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.validateAccount"}));
	}

	public AcModiAuditTrail[] fetchAcModiAuditTrailDetails(AccountKey accKey,String fromdate) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchAcModiAuditTrailDetails"}));
	}

	public Address[] fetchAddrssList(long custNo, String branchCode) throws RemoteException
	{
		// fetchAddrssList by customer and branch is served, while fetchAddressList by customer and
		// key is refused.
		return otherTransHelper().fetchAddrssList(custNo, branchCode);
	}

	public FreezeRegister[] getCustForAuthFreezeBatchWise(String custNumber, String custType, long txnTime, boolean userBranchCode) throws RemoteException
	{
		// The transaction time passes on with the customer, type and branch flag.
		return otherTransHelper().getCustForAuthFreezeBatchWise(custNumber, custType, txnTime, userBranchCode);
	}

	public void fetchAccountCount(String ignoreAcctType,String branchCode) throws RemoteException
	{
		// The account count by ignored type and branch is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchAccountCount"}));
	}

	public void fetchLOSDetails(AccountInfo accInfo) throws RemoteException
	{
		// LOS details are filled in on the account info passed in.
		otherTransHelper().fetchLOSDetails(accInfo);
	}

	public void insertNominalHistory(NominalMemberMaster nminmembmsterobj, NominalMemberMasterHistory nmrmemberhisobj) throws RemoteException
	{
		// The nominal member and its history row are passed to the helper together.
		otherTransHelper().insertNominalHistory(nminmembmsterobj, nmrmemberhisobj);
	}

	public AtmAccountMaster getAtmAccountMaster(AccountKey accKey) throws RemoteException
	{
		// The ATM account master is read, inserted, deleted, set and updated through separate
		// helper calls.
		return otherTransHelper().getAtmAccountMaster(accKey);
	}

	public void insertATMAccountMaster(AtmAccountMaster atmAccMaster) throws RemoteException
	{
		otherTransHelper().insertATMAccountMaster(atmAccMaster);
	}

	public void deleteATMAccountMaster(AtmAccountMaster atmAccMaster) throws RemoteException
	{
		otherTransHelper().deleteATMAccountMaster(atmAccMaster);
	}

	public AtmCIFParam fetchCifParam(String branchCode,String custId) throws RemoteException
	{
		// The CIF parameter lookup is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchCifParam"}));
	}

	public int getATMAcctRecordCount(String incharge,String supervisor,boolean isGroupUser) throws RemoteException
	{
		// The record count is refused, so callers paging fetchAtmAccountMaster by start and end
		// index get no total from this bean.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getATMAcctRecordCount"}));
	}

	public AtmAccountMaster[] fetchAtmAccountMaster(String incharge, String supervisor,int lStartIndex,int lEndIndex) throws RemoteException
	{
		return otherTransHelper().fetchAtmAccountMaster(incharge, supervisor, lStartIndex, lEndIndex);
	}

	public AtmAccountMaster setAtmAccountMaster(AtmAccountMaster atmAccMaster,String userId) throws RemoteException
	{
		// The user id passes on with the master row, and the helper returns the row.
		return otherTransHelper().setAtmAccountMaster(atmAccMaster, userId);
	}

	public void updateSelectedATMRecords(AtmAccountMaster[] atmAccMasters) throws RemoteException
	{
		otherTransHelper().updateSelectedATMRecords(atmAccMasters);
	}

	public LoanAcctIntRate[] fetchAcctWiseIntRate(String acctPeriodFrm,String branchCode,Date fromDiaryDate) throws RemoteException
	{
		// The loan rates by period text, branch and diary date come from the helper.
		return otherTransHelper().fetchAcctWiseIntRate(acctPeriodFrm, branchCode, fromDiaryDate);
	}

	public SchemeInterestRates[] fetchSchemeWiseIntRate(AccountKey accountKey,Date fromDiaryDate,String Scheme, String branch) throws RemoteException
	{
		// Scheme-wise rates take the key, diary date, scheme and branch.
		return otherTransHelper().fetchSchemeWiseIntRate(accountKey, fromDiaryDate, Scheme, branch);
	}

	public DeafAccountMaster[] fetchDeafMasterDetails(DeafAccountMaster searchBean) throws RemoteException
	{
		// DEAF master rows are searched with the bean passed in as the criteria.
		return closingHelper().fetchDeafMasterDetails(searchBean);
	}

	public JlgAccountMap fetchJlgDetails(String branchCode, String productCode, long accountNumber) throws RemoteException
	{
		// JLG account and member lookups are refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchJlgDetails"}));
	}

	public GroupMemberDtl fetchJMemlgDetails(AccountInfo joinBean, String activeStatus, String closedStatus, String custNo) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchJMemlgDetails"}));
	}

	public AtmAccountMaster[] fetchAtmAccountMasterForDownload(String branchCode,String accGroupNo) throws RemoteException
	{
		// The ATM master rows for download are selected by branch and group number.
		return otherTransHelper().fetchAtmAccountMasterForDownload(branchCode, accGroupNo);
	}

	public double fetchMatValue(double accNo) throws RemoteException
	{
		// Maturity value by a double account number is refused. calculateMaturityValue is the
		// served form.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchMatValue"}));
	}

	public SPInfo doInterestPosting(DeafAccountMaster deafAcmstBean) throws RemoteException
	{
		// DEAF interest posting is refused, and so is JLG member validation.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.doInterestPosting"}));
	}

	public void validateJlgGroupMembers(AccountInfo bean) throws RemoteException
	{
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.validateJlgGroupMembers"}));
	}

	public AtmAccountMaster[] getAtmMasterHistory(String menuTypeCode, String loantypecode,String allClosedPreviousYear,String historyDate, String accOpeningDate) throws RemoteException
	{
		// The ATM master history is read from five text filters.
		return otherTransHelper().getAtmMasterHistory(menuTypeCode, loantypecode, allClosedPreviousYear, historyDate, accOpeningDate);
	}

	public void updateSelectedATMRecords(String fromDate, String whereClause, String userId, String branchCode, String accOpeningDate) throws RemoteException
	{
		// This overload updates ATM records from text filters rather than from an array of rows.
		otherTransHelper().updateSelectedATMRecords(fromDate, whereClause, userId, branchCode, accOpeningDate);
	}

	public double calculateInterestOnTDS(Hashtable hashtable) throws RemoteException
	{
		// The inputs arrive as a Hashtable and pass on unread to the closing helper.
		return closingHelper().calculateInterestOnTDS(hashtable);
	}

	public String getNPAProvision(String custAcct,String tdRecpt,String accTypeBetw,Date fromDate,String acctPeriodFrm) throws RemoteException
	{
		// The NPA provision comes back as text from account, receipt, type, date and period
		// values.
		return otherTransHelper().getNPAProvision(custAcct, tdRecpt, accTypeBetw, fromDate, acctPeriodFrm);
	}

	public double calculateHolidayIntAmount(AccountKey branch,Date fromDate,Date period) throws RemoteException
	{
		// The holiday interest is computed by the closing helper for the key over the two dates.
		return closingHelper().calculateHolidayIntAmount(branch, fromDate, period);
	}

	public String getNPAClassification(String fromDate, String branchCode) throws RemoteException
	{
		// NPA classification by date and branch is refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.getNPAClassification"}));
	}

	public LimitRenewalHist[] fetchLimitRenewalHistory(CustomerAccount custAcct) throws RemoteException
	{
		// The limit renewal and ad hoc limit histories are read for the account object.
		return otherTransHelper().fetchLimitRenewalHistory(custAcct);
	}

	public AdhocLimitsReg[] fetchAdhocLimitRegister(CustomerAccount custAccount) throws RemoteException
	{
		return otherTransHelper().fetchAdhocLimitRegister(custAccount);
	}

	public ChangesTxn[] getPendingChargesForRecovery(AccountKey accKey) throws RemoteException
	{
		// Pending charges are read for recovery by key.
		return otherTransHelper().getPendingChargesForRecovery(accKey);
	}

	public void getMessageForAdhar(String branchCode,String firstQuery,long lastCondition,long beforeParseInt) throws RemoteException
	{
		// The Aadhaar message call passes its four values on and returns nothing.
		otherTransHelper().getMessageForAdhar(branchCode, firstQuery, lastCondition, beforeParseInt);
	}

	public DMPersist[] fetchAddressDetails(long addrNo) throws RemoteException
	{
		// A third fetchAddressDetails overload, by address number alone, is refused like the other
		// two.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IAccountMgr.fetchAddressDetails"}));
	}

}
