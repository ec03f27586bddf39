/*
 * Fills in descriptions and linked records for accounts, and writes a few targeted updates, all
 * through the data manager returned by getDataMgr. Most reads build an example object with
 * QueryByExample, whose populated fields become the filter. The rest run SQL with positional
 * arguments and walk the returned RowSet. Every SQLException is rethrown as a DMEjbException
 * carrying an ExCode key, usually with a table name argument. Updates share one pattern: a fresh
 * object initialised with initPrimitivesAsNull holds only the new values, and a separate example
 * object selects the rows to change.
 */
package dm.bean.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.bean.reports.IReportMgr;
import dm.bean.reports.IReportMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountsNew;
import dm.persist.accounts.AccountwisePawnDetails;
import dm.persist.accounts.CCAccountInfo;
import dm.persist.accounts.CcOdTransferCa;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.EmailRegistration;
import dm.persist.accounts.GoldType;
import dm.persist.accounts.Nominee;
import dm.persist.accounts.SecurityCode;
import dm.persist.accounts.SecuritySubCode;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDRenewalHistory;
import dm.persist.cust.Customer;
import dm.persist.trans.AdharDetails;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.sql.RowSet;

// Lookup, fetch and update helpers for security codes, gold types, nominees, renewal history,
// registrations, adhar details and last-change numbers.
public class AccountOtherTransHelper extends DMBean {
	/**
	 * Static class cache for the example objects: each field starts null, is filled by the first
	 * call that runs the `field == null ? (field = loadClass(...)) : field` pattern, and is then
	 * reused by every instance.
	 */
	public static Class customerAccountClass;
	public static Class generalLedgerClass;
	public static Class accountInfoClass;
	public static Class tdAccountClass;
	public static Class ddAccountClass;
	public static Class accountKeyClass;
	public static Class accountsNewClass;
	public static Class customerClass;
	public static Class cachedSecurityCodeClass;
	public static Class emailRegistrationClass;
	public static Class adharDetailsClass;
	public static Class goldTypeClass;
	public static Class securitySubCodeClass;
	public static Class tdRenewalHistoryClass;
	public static Class ccOdTransferCaClass;

	public String getCustomerName(String registrationNo) throws RemoteException {
		QueryByExample queryExample = new QueryByExample();
		// Long.parseLong throws NumberFormatException for a non-numeric registration number,
		// before any query is run.
		EmailRegistration query = (EmailRegistration) queryExample.makeExamplePO(emailRegistrationClass == null ? (emailRegistrationClass = loadClass("dm.persist.accounts.EmailRegistration")) : emailRegistrationClass);
		query.setRegistrationno(Long.parseLong(registrationNo));
		EmailRegistration po;
		try {
			// getPO returns a single EmailRegistration matching the registration number, and only
			// its customer name is returned.
			po = (EmailRegistration) getDataMgr().getPO(queryExample);
		} catch (SQLException e) {
			Object[] args = { "EMAILREGISTRATION" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return po.getCustName();
	}

	public AccountwisePawnDetails[] fectAccountWisePawnDetails(AccountwisePawnDetails[] pawnDetails)
			throws RemoteException {
		// Fills the description fields of each element in place and returns the same array, so the
		// caller's array is changed too; an empty array comes back untouched.
		for (int i = 0; i < pawnDetails.length; i++) {
			SecurityCode securityCode = findSecurityCode(pawnDetails[i].getBank(), pawnDetails[i].getSecurityCode());
			// The sub-code lookup is filtered by bank, parent security code and sub-code together,
			// so the same sub-code under another parent code gets a different description.
			SecuritySubCode securitySubCode = findSecuritySubCode(pawnDetails[i].getBank(),pawnDetails[i].getSecurityCode(),
							pawnDetails[i].getSecuritySubCode());
			GoldType goldType = findGoldType(pawnDetails[i].getGoldType());
			// A lookup that finds no row yields null, and that is stored as an empty description
			// instead of failing the whole array.
			pawnDetails[i].setSecurityCodeDesc(securityCode == null ? "" : securityCode.getDesc());
			pawnDetails[i].setSecuritySubCodeDesc(securitySubCode == null ? "" : securitySubCode.getDesc());
			pawnDetails[i].setGoldTypeDesc(goldType == null ? "" : goldType.getDesc());
		}
		return pawnDetails;
	}

	private SecurityCode findSecurityCode(String bank, String code) throws RemoteException {
		SecurityCode po = null;
		QueryByExample query = new QueryByExample();
		// The bank and the security code are the only filter fields; the row found, or null, goes
		// back to the caller unchanged.
		SecurityCode securityCode = (SecurityCode) query.makeExamplePO(cachedSecurityCodeClass == null ? (cachedSecurityCodeClass = loadClass("dm.persist.accounts.SecurityCode")) : cachedSecurityCodeClass);
		securityCode.setBank(bank);
		securityCode.setSecurityCode(code);
		try {
			po = (SecurityCode) getDataMgr().getPO(query);
		} catch (SQLException e1) {
			Object[] args = { "SECURITYCODES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e1);
		}
		return po;
	}
	
	private GoldType findGoldType(String goldType) throws RemoteException {
		GoldType po = null ;
		QueryByExample queryExample = new QueryByExample();
		// Only the gold type is set on the example, so the lookup does not depend on bank.
		GoldType query =(GoldType)queryExample.makeExamplePO(goldTypeClass == null ? (goldTypeClass = loadClass("dm.persist.accounts.GoldType")) : goldTypeClass);
		query.setGoldType(goldType);
		try {
			po = (GoldType)getDataMgr().getPO(queryExample);
		} catch (SQLException e) {
			Object[] args=	{"SECURITYCODES"};
			throw new DMEjbException(new ExCode("error.fetch.table",args),e);
		}
		return po;
	}

	private SecuritySubCode findSecuritySubCode(String bank, String code, String subCode) throws RemoteException {
		SecuritySubCode po = null;
		QueryByExample query = new QueryByExample();
		// All three key parts are set, so a row is found only when bank, code and sub-code all
		// match.
		SecuritySubCode securitySubCode = (SecuritySubCode) query.makeExamplePO(securitySubCodeClass == null ? (securitySubCodeClass = loadClass("dm.persist.accounts.SecuritySubCode")) : securitySubCodeClass);
		securitySubCode.setBank(bank);
		securitySubCode.setSecurityCode(code);
		securitySubCode.setSecuritySubCode(subCode);
		try {
			po = (SecuritySubCode) getDataMgr().getPO(query);
		} catch (SQLException e1) {
			Object[] args = { "SECURITYSUBCODES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e1);
		}
		return po;
	}

	/**
	 * Returns nominee details.
	 */
	public Nominee[] fetchNomineeDetails(String bank, long acctIsn) throws RemoteException {
		// The error keys used here are no.nominee.available for an empty result and
		// error.fetch.table with NOMINEES for an SQL failure, so callers never receive an empty
		// array.
		Nominee[] nominees = null;
		try {
			// Nominee rows are picked by matching NOMINEECUSTID to the CUSTOMERID of the master
			// row for the given bank and ISN, and the scalar subquery adds the NAMELONG of each
			// nominee row's own ACCOUNTISN as the NAME column.
			String selectSQL = "SELECT  N.BANK ,N.BRANCH ,N.MODULE,N.SCHEME,N.ACCOUNTNO,N.ACCOUNTISN,"
							+ "N.NOMINEESERIAL,N.NOMINEECUSTID,N.NOMINEECUSTISN,N.TITLE,N.NOMINEENAME,N.RELATION,"
							+ "N.MINOR,N.NOMINATIONREGNO,N.DATEREGISTRATION,N.NOMINEEDOB,N.GUARDIANTITLE,N.GUARDIANNAME,"
							+ "N.RELATIONWITHMINOR,N.GUARDIAN,(SELECT NAMELONG FROM ACCOUNTMASTER WHERE ACCOUNTISN = N.ACCOUNTISN) NAME"
							+ " FROM NOMINEES N, ACCOUNTMASTER C WHERE N.BANK = C.BANK AND N.NOMINEECUSTID = C.CUSTOMERID AND C.BANK = ? AND C.ACCOUNTISN = ?";
			Object[] arguments = { bank, new Long(acctIsn) };
			RowSet rows = getDataMgr().getRowSet(selectSQL, arguments);
			// first() returning false means the query produced no rows; beforeFirst then rewinds
			// the cursor that first() moved.
			if (!rows.first())
				throw new DMEjbException(new ExCode("no.nominee.available"));
			rows.beforeFirst();
			nominees = buildNominees(rows);
			if (nominees == null)
				throw new DMEjbException(new ExCode("no.nominee.available"));
		} catch (SQLException e) {
			Object[] args = { "NOMINEES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return nominees;
	}

	private Nominee[] buildNominees(RowSet rows) throws SQLException {
		// Sizes the array from the last row's number before reading, e.g. three rows put the
		// cursor on row 3 after last(), giving length 3, and the loop then fills indexes 0 to 2.
		int index = 0;
		rows.last();
		Nominee[] nominees = new Nominee[rows.getRow()];
		rows.beforeFirst();
		while (rows.next()) {
			Nominee nominee = new Nominee(rows);
			// NAME is not a NOMINEES column, so it is copied separately after the Nominee
			// constructor has read the row.
			nominee.setCustNameLong(rows.getString("NAME"));
			nominees[index] = nominee;
			index++;
		}
		// The RowSet is closed here, so the caller must not read it after this method returns.
		rows.close();
		return nominees;
	}

	/**
	 * Returns tdRenewalHistory details.
	 */
	public TDRenewalHistory[] fetchRenewalHistoryDetail(CustomerAccount customerAccount) throws RemoteException {
		TDRenewalHistory[] tdRenewalHistory = null;
		Object[] args = { "TDRENEWHIST" };
		QueryByExample qbe = new QueryByExample();
		TDRenewalHistory queryRenewalHistory = (TDRenewalHistory) qbe.makeExamplePO(tdRenewalHistoryClass == null ? (tdRenewalHistoryClass = loadClass("dm.persist.accounts.TDRenewalHistory")) : tdRenewalHistoryClass);
		String[] orderby = new String[1];
		// The sort column is resolved through getDbColumnFor, so the ordering follows the column
		// mapped to PreviousOpenDate; DESC puts the most recent previous opening first.
		orderby[0] = queryRenewalHistory.getDbColumnFor("PreviousOpenDate") + "  DESC";
		qbe.setOrderByFields(orderby);
		// The account's bank, branch, module, scheme and number are matched against the New*
		// fields of the history rows.
		queryRenewalHistory.setBank(customerAccount.getBank());
		queryRenewalHistory.setBranch(customerAccount.getBranch());
		queryRenewalHistory.setNewModule(customerAccount.getModule());
		queryRenewalHistory.setNewScheme(customerAccount.getScheme());
		queryRenewalHistory.setNewAcctNo(customerAccount.getAcctNo());
		try {
			tdRenewalHistory = (TDRenewalHistory[]) getDataMgr().getPOList(qbe);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		// A null list from getPOList is reported as no.recs.in.table with TDRENEWHIST rather than
		// returned to the caller.
		if (tdRenewalHistory == null)
			throw new DMEjbException(new ExCode("no.recs.in.table", args));
		return tdRenewalHistory;
	}

	public RowSet getOtherCustAccount(String bank, String branch, String acType, String acSubType, String acctNo)
			throws RemoteException {
		RowSet rowSet = null;
		// The five inputs are bound in the order of the procedure's placeholders, and the empty
		// index array means no out parameters are read.
		Object[] objArray = { bank, branch, acType, acSubType, acctNo };
		int[] outParamIndex = {};
		IDataMgr dataMgr = getDataMgr();
		try {
			// The procedure call runs before fetchReportData, and the rows returned come from the
			// report manager, not from this call.
			dataMgr.callProcedure("{call DMSP_CUSTAANDL(?,?,?,?,?)}", objArray, outParamIndex);
			rowSet = getReportMgr().fetchReportData();
		} catch (SQLException e) {
			Object[] args = { "CALL_DMSP_CUSTAANDL" };
			throw new DMEjbException(new ExCode("proc.failed.with.reason", args));
		}
		return rowSet;
	}

	/**
	 * Looks up the IReportMgrHome and creates an IReportMgr.
	 */
	private IReportMgr getReportMgr() throws RemoteException {
		// A new EJBHomeCache is created on each call and asked for the home by JNDI name, using
		// the server address, port and name held in DMServers.
		IReportMgr iReportMgr = null;
		try {
			IReportMgrHome home = (IReportMgrHome) (new EJBHomeCache()).getHome("dm.bean.reports.IReportMgrHome", "IReportMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);

			iReportMgr = home.create();
		} catch (CreateException ce) {
			// A failed create is raised as the unchecked DMRuntimeException, unlike the
			// DMEjbException used for data errors elsewhere here.
			throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
		}
		return iReportMgr;
	}

	/**
	 * Get Details For a RegisterNo.
	 */
	public String getDetailsForRegisterNo(String registerNo, String bankCode) throws RemoteException {
		// Returns an empty string when no registration matches, so callers test for "" rather than
		// null.
		String remark = "";
		String sql = "";
		String status_re = "E";
		String status_dm = "D";
		// The binds fill the placeholders in order: registerNo goes to REGISTRATIONNO, bankCode to
		// BRANCH, and the two status values to the REGISTATUS alternatives.
		Object[] bv = { registerNo, bankCode, status_re, status_dm };
		sql = "SELECT " + "CUSTOMERNAME," + "BRANCH," + "MODULE," + "SCHEME," + "ACCOUNTNO" + " FROM EMAILREGISTRATION "
		+ "WHERE REGISTRATIONNO = ? AND BRANCH = ? AND (REGISTATUS = ? OR REGISTATUS = ?)";
		try {
			RowSet rs = getDataMgr().getRowSet(sql, bv);
			if (!isRowSetEmpty(rs)) {
				rs.last();
				rs.beforeFirst();
				while (rs.next()) {
					// Each row overwrites remark, so with several matches only the last row
					// survives, in the form NAME#BRANCH#MODULE#SCHEME#ACCOUNTNO.
					remark = rs.getString("customername") + "#" + rs.getString("branch") + "#" + rs.getString("module") + "#" + rs.getString("scheme") + "#" + rs.getString("accountno");
				}
				rs.close();
			}
		} catch (SQLException e) {
			Object[] args = { "EMAILREGISTRATION" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return remark;
	}

	public CcOdTransferCa validateCATOCCODAcctOpening(CustomerAccount customerAccount, CCAccountInfo ccaInfo)
			throws RemoteException {
		// The account's key fields are looked up as the CC/OD side of a transfer record, and with
		// no such record the method returns null without further checks.
		CcOdTransferCa ccOdTransferCa = findCcOdTransferCa(customerAccount, ccaInfo);
		if (ccOdTransferCa != null) {
			AccountKey accountKey = new AccountKey();
			accountKey.setBank(customerAccount.getBank());
			accountKey.setBranch(customerAccount.getBranch());
			accountKey.setModule(customerAccount.getModule());
			accountKey.setScheme(customerAccount.getScheme());
			accountKey.setAcctNo(customerAccount.getAcctNo());
			// The key takes its ISN from the transfer record's CC account ISN, while the other key
			// fields come from the account passed in.
			accountKey.setAcctISN(ccOdTransferCa.getCcaccountisn());

			CustomerAccount customer = getAccountMgr().getCustomerAccount(accountKey, true);
			// Only a loaded account with a non-null status other than "C", compared without case,
			// is rejected; a missing account or null status passes.
			if (customer != null && customer.getAcctStatus() != null && !customer.getAcctStatus().equalsIgnoreCase("C"))
				throw new DMEjbException(new ExCode("ccod.account.should.be.closed"));
		}
		return ccOdTransferCa;
	}
	
	private CcOdTransferCa findCcOdTransferCa(CustomerAccount customerAccount, CCAccountInfo ccaInfo)
			throws RemoteException {
		Object[] args = { "CCODTRFCA" };
		CcOdTransferCa po = null;
		QueryByExample qbe = new QueryByExample();
		CcOdTransferCa query = (CcOdTransferCa) qbe.makeExamplePO(ccOdTransferCaClass == null ? (ccOdTransferCaClass = loadClass("dm.persist.accounts.CcOdTransferCa")) : ccOdTransferCaClass);
		// Bank is matched directly, while branch, module, scheme and account number go into the
		// cc/ccod fields of the example.
		query.setBank(customerAccount.getBank());
		query.setCcbranch(customerAccount.getBranch());
		query.setCcodmodule(customerAccount.getModule());
		query.setCcodscheme(customerAccount.getScheme());
		query.setCcodaccountno(customerAccount.getAcctNo());
		try {
			po = (CcOdTransferCa) getDataMgr().getPO(qbe);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return po;
	}

	/**
	 * update AccountsNew Table
	 */
	public void updateAccountsNew(CustomerAccount account, boolean authorise, boolean modiSign, Date lbd)
			throws RemoteException {
		// initPrimitivesAsNull clears the primitive fields of the update object, so only the
		// values set below reach the row.
		AccountsNew accountsNew = new AccountsNew();
		accountsNew.initPrimitivesAsNull();
		// lbd is stored as the entry date, and the details-entered flag is always set true.
		accountsNew.setDateEntered(lbd);
		accountsNew.setIsDetailsEntered(true);
		// Both branches set the sign-copy flag and pass it to forceUpdate, so it is written
		// whether it is true or false.
		if (account.isSignCopyReqd()) {
			accountsNew.setIsSignCopyReqd(true);
			accountsNew.forceUpdate("isSignCopyReqd");
		} else {
			accountsNew.setIsSignCopyReqd(false);
			accountsNew.forceUpdate("isSignCopyReqd");
		}
		accountsNew.forceUpdate("isDetailsEntered");
		// When modiSign is true the authorisation flag is not set or forced, so the stored
		// authorisation state stays as it was.
		if (!modiSign) {
			accountsNew.setIsAuthorised(authorise);
			accountsNew.forceUpdate("isAuthorised");
		}
		getDataMgr();
		QueryByExample queryExample = new QueryByExample();
		AccountsNew accountNew = (AccountsNew) queryExample.makeExamplePO(accountsNewClass == null ? (accountsNewClass = loadClass("dm.persist.accounts.AccountsNew")) : accountsNewClass);
		// The account ISN is the only filter, so every ACCOUNTSNEW row with that ISN gets the same
		// values.
		accountNew.setAcctIsn(account.getAcctIsn());
		try {
			getDataMgr().updatePO(accountsNew, queryExample);
		} catch (SQLException e) {
			Object[] args = { "ACCOUNTSNEW" };
			throw new DMEjbException(new ExCode("error.ins.table", args), e);
		}
	}

	private int nextAdharSrNo() throws RemoteException {
		Object[] args = { "ADHARDETAILS" };
		// NVL turns the MAX of an empty table into 0, so the first number is 1; with a highest
		// SRNO of 41 the result is 42.
		String srSQL = "SELECT NVL(MAX(SRNO),0) AS SRNO FROM ADHARDETAILS";
		RowSet rs = null;
		int sr = 0;
		try {
			rs = getDataMgr().getRowSet(srSQL, null);
			if (rs != null && rs.first()) {
				rs.first();
				sr = rs.getInt("SRNO");
				sr = sr + 1;
			} else
				sr = 1;
			rs.close();
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}
		return sr;
	}

	public String getWarningForAdhar(String bank, String status, long adharNo, long acctIsn) throws RemoteException {
		// Returns a message only when the Adhar number is already held, under the given status, by
		// a different account ISN.
		AdharDetails po = findAdharDetails(bank, status, adharNo);
		if (po != null) {
			if (acctIsn != po.getAcctIsn()) {
				String branch = null;
				String module = null;
				String scheme = null;
				String acctNo = null;
				branch = po.getBranch();
				module = po.getModule();
				scheme = po.getScheme();
				acctNo = po.getAcctNo();
				// The message arguments are the number followed by the other account's branch,
				// module, scheme and account number; a match on the same ISN returns null, like no
				// match.
				Object[] arg = { String.valueOf(adharNo), branch, module, scheme, acctNo };
				return new ExCode("adhar.no.attached.to.existing.acc.to.change.use.new.link", arg).getMessage();
			}
		}
		return null;
	}

	public void updateInsertAdharDetail(AccountInfo info) throws RemoteException {
		// Matching rows with status "I" are closed first, so the record inserted next is not
		// caught by that closing update.
		closeAdharDetails(info.getBank(), "I", info.getAdharNo(), info.getCurrentDate());
		insertAdharDeatail(info, 0L);
	}

	private void closeAdharDetails(String bank, String status, long adharNo, Date currentDate) throws RemoteException {
		// The example matches on bank, status and card number, so every matching row is changed.
		QueryByExample example = new QueryByExample();
		AdharDetails po = (AdharDetails) example.makeExamplePO(adharDetailsClass == null ? (adharDetailsClass = loadClass("dm.persist.trans.AdharDetails")) : adharDetailsClass);
		po.setBank(bank);
		po.setStatus(status);
		po.setAdharCardNo(adharNo);
		AdharDetails update = new AdharDetails();
		update.initPrimitivesAsNull();
		// The update object carries only the new status "D" and the close date, taken from the
		// caller's current date.
		update.setStatus("D");
		update.setMandateCloseDate(currentDate);
		try {
			getDataMgr().updatePO(update, example);
		} catch (SQLException e) {
			Object[] args = { "ADHARDETAILS" };
			throw new DMEjbException(new ExCode("error.ins.table", args), e);
		}
	}

	private AdharDetails findAdharDetails(String bank, String status, long adharNo) throws RemoteException {
		AdharDetails po = null;
		QueryByExample example = new QueryByExample();
		// Shares the lazily loaded AdharDetails class with closeAdharDetails.
		AdharDetails query = (AdharDetails) example.makeExamplePO(adharDetailsClass == null ? (adharDetailsClass = loadClass("dm.persist.trans.AdharDetails")) : adharDetailsClass);
		query.setBank(bank);
		query.setStatus(status);
		query.setAdharCardNo(adharNo);
		try {
			// getPO yields one matching record, and null is passed back unchanged, which
			// getWarningForAdhar treats as no conflict.
			po = (AdharDetails) getDataMgr().getPO(example);
		} catch (SQLException e) {
			Object[] args = { "ADHARDETAILS" };
			throw new DMEjbException(new ExCode("error.ins.table", args), e);
		}
		return po;
	}

	private long nextLastChangeNo() throws RemoteException {
		Object[] args = { "SEQUENCENUMBERS" };
		// Each call draws a new value from the SEQLASTCHANGENO sequence; the fallback of 1 applies
		// only when no row comes back.
		String srSQL = "SELECT SEQLASTCHANGENO.NEXTVAL LASTCHANGENO FROM DUAL";
		RowSet rs = null;
		long lastChangeNo = 0;
		try {
			rs = getDataMgr().getRowSet(srSQL, null);
			if (rs != null && rs.first()) {
				rs.first();
				lastChangeNo = rs.getLong("LASTCHANGENO");
			} else
				lastChangeNo = 1;
			rs.close();
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}
		return lastChangeNo;
	}

	/**
	 * Writes only the last-change number onto the customer row picked by bank and customer id.
	 */
	private void updateCustomerLastChangeNo(String bank, String custId, long lastChangeNo) throws RemoteException {
		Customer customer = new Customer();
		customer.initPrimitivesAsNull();
		customer.setLastChangeNo(lastChangeNo);
		QueryByExample example = new QueryByExample();
		Customer query = (Customer) example.makeExamplePO(customerClass == null ? (customerClass = loadClass("dm.persist.cust.Customer")) : customerClass);
		query.setBank(bank);
		query.setCustId(custId);
		try {
			getDataMgr().updatePO(customer, example);
		} catch (SQLException e) {
			Object[] args = { "CUSTOMER" };
			throw new DMEjbException(new ExCode("error.ins.table", args), e);
		}
	}

	private void updateDdLastChangeNo(CustomerAccount customerAccount, long lastChangeNo) throws RemoteException {
		QueryByExample example = new QueryByExample();
		DDAccount ddAcct = (DDAccount) example.makeExamplePO(ddAccountClass == null ? (ddAccountClass = loadClass("dm.persist.accounts.DDAccount")) : ddAccountClass);
		AccountFactory accountFactory = new AccountFactory();
		// The AccountFactory is attached to the example before the update, and the same factory
		// builds the update object.
		example.setPOFactory(accountFactory);
		ddAcct.setBank(customerAccount.getBank());
		ddAcct.setBranch(customerAccount.getBranch());
		ddAcct.setModule(customerAccount.getModule());
		ddAcct.setScheme(customerAccount.getScheme());
		ddAcct.setAcctNo(customerAccount.getAcctNo());
		// The update object's concrete class follows the product type that AppParams gives for the
		// account's bank and module.
		CustomerAccount update = (CustomerAccount) accountFactory.makeInstance(AppParams.getModule(customerAccount.getBank(),
				customerAccount.getModule()).getProductType());
		update.initPrimitivesAsNull();
		update.setLastChangeNo(lastChangeNo);
		try {
			getDataMgr().updatePO(update, example);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.updating.accountmaster"), e);
		}
	}

	/**
	 * One sequence value is drawn and written first to the customer row, then to the account row,
	 * and returned, so all three hold the same number.
	 */
	public long updateLastChangeNo(CustomerAccount customerAccount) throws RemoteException {
		long lastChangeNo = nextLastChangeNo();
		updateCustomerLastChangeNo(customerAccount.getBank(), customerAccount.getCustId(), lastChangeNo);
		updateDdLastChangeNo(customerAccount, lastChangeNo);
		return lastChangeNo;
	}

	public void validateCountOfAccountmasterModi(CustomerAccount customerAccount) throws RemoteException {
		boolean msgflag = false;
		String eaccountno = "";
		Object[] args = { "ACCOUNTMASTERMODI" };
		// Any pending row for the same bank, branch, module, scheme and account number blocks the
		// caller.
		String accountno = "SELECT BANK , BRANCH, MODULE, SCHEME, ACCOUNTNO"
				+ "  FROM ACCOUNTMASTERMODI WHERE BANK = ? AND BRANCH=? AND MODULE=? AND SCHEME=? AND ACCOUNTNO=?";
		Object[] av = { customerAccount.getBank(), customerAccount.getBranch(), customerAccount.getModule(), customerAccount.getScheme(), customerAccount.getAcctNo() };
		RowSet rowSet = null;
		long count = 0L;
		try {
			rowSet = getDataMgr().getRowSet(accountno, av);
			// Only the first row is read, building a label such as BR/MOD/SCH/ACCT for the
			// message.
			if (rowSet != null && rowSet.first()) {
				eaccountno = eaccountno + rowSet.getString("BRANCH") + "/";
				eaccountno = eaccountno + rowSet.getString("MODULE") + "/";
				eaccountno = eaccountno + rowSet.getString("SCHEME") + "/";
				eaccountno = eaccountno + rowSet.getString("ACCOUNTNO");
				msgflag = true;
			}
			rowSet.close();
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}
		// The exception is thrown after the RowSet is closed, so the cursor is released before the
		// caller sees the error.
		if (msgflag == true) {
			Object[] arg = { eaccountno };
			throw new DMEjbException(new ExCode("some.acc.allready.modified.plz.auth.this.acc.first", arg));
		}
	}

	private void updateTdAmountDue(double amount, long acctIsn) throws RemoteException {
		QueryByExample example = new QueryByExample();
		AccountFactory accountFactory = new AccountFactory();
		example.setPOFactory(accountFactory);
		// The account ISN is the only filter, and the factory-built "TD" instance carries only the
		// RD amount due.
		TDAccount query = (TDAccount) example.makeExamplePO(tdAccountClass == null ? (tdAccountClass = loadClass("dm.persist.accounts.TDAccount")) : tdAccountClass);
		query.setAcctIsn(acctIsn);
		TDAccount tdAcct = (TDAccount) accountFactory.makeInstance("TD");
		tdAcct.initPrimitivesAsNull();
		tdAcct.setRdAmountDue(amount);
		try {
			getDataMgr().updatePO(tdAcct, example);
		} catch (SQLException e) {
			Object[] args = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.upd.table", args), e);
		}
	}

	// Latest calendar date with DATEFLAG 'N' on or before the given date.
	private Date adjustToPeriodEnd(String bank, String branch, Date date) throws RemoteException {
		Object[] args = { bank, branch, date };
		// The incoming date is returned unchanged when the query yields no row, and the bound on
		// PROCESSDATE includes the given date itself.
		Date dateFlg = date;
		RowSet rs = null;
		try {
			rs = getDataMgr().getRowSet("SELECT MAX (PROCESSDATE)PROCESSDATE FROM CALENDER WHERE BANK = ? AND BRANCH = ? AND DATEFLAG = 'N' AND PROCESSDATE <= ?", args);
			if (rs != null && rs.first()) {
				dateFlg = rs.getDate("PROCESSDATE");
			}
			rs.close();
		} catch (SQLException e) {
			Object[] arg = { "CALENDER" };
			throw new DMEjbException(new ExCode("error.fetch.table", arg));
		}
		return dateFlg;
	}
}
