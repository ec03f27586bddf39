/*
 * Implements the server side of closing a deposit account: it looks up scheme, account, branch and
 * user rows, works out charges and interest, and records the closure, voucher and cheque changes.
 * ejbCreate must run first, because every other method reaches the database and the other
 * controllers through the bean references it builds, and through two helper objects for closure
 * queries and transfer details. Most methods build SQL text with sqlLiteral-escaped values and
 * hand it to the data controller. Failures are usually caught and rethrown as EJBException
 * carrying only the original message. getChequeDetails and surrCheque share the chequeRowSet
 * field, so the first must run before the second on the same instance.
 */
package dm.ejb.accounts;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.common.TokenCtlr;
import dm.ejb.common.TokenCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.trans.CreateCashCtlr;
import dm.ejb.trans.CreateCashCtlrHome;
import dm.ejb.trans.CreateTxfCtlr;
import dm.ejb.trans.CreateTxfCtlrHome;
import dm.ejb.trans.CurrenciesCtlr;
import dm.ejb.trans.CurrenciesCtlrHome;
import dm.ejb.trans.GenerateTransferFromClosingCtlr;
import dm.ejb.trans.GenerateTransferFromClosingCtlrHome;
import dm.ejb.trans.GetCrAccTransferCtlr;
import dm.ejb.trans.GetCrAccTransferCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import unnamed.BankAccountService;
import unnamed.TransactionGenerator;

/**
 * Session bean whose fields hold one remote controller per concern, each created from its home
 * interface in ejbCreate and reused by every business method afterwards.
 */
public class DLAccountClosingCtlrEJB implements SessionBean {

	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private SearchCtlr searchCtlr;
	private MainCtlr mainCtlr;
	private CalculateCtlr calculateCtlr;
	private CurrenciesCtlr currenciesCtlr;
	private TokenCtlr tokenCtlr;
	private CreateTxfCtlr createTxfCtlr;
	private CreateCashCtlr createCashCtlr;
	private BtchHdrCtlr btchHdrCtlr;
	private GenerateTransferFromClosingCtlr generateTransferCtlr;
	private GetCrAccTransferCtlr getCrAccTransferCtlr;
	private AccountChargesCtlr accountChargesCtlr;

	private DataCtlrHome dataCtlrHome;
	private ValidatorCtlrHome validatorCtlrHome;
	private SearchCtlrHome searchCtlrHome;
	private MainCtlrHome mainCtlrHome;
	private CalculateCtlrHome calculateCtlrHome;
	private CurrenciesCtlrHome currenciesCtlrHome;
	private TokenCtlrHome tokenCtlrHome;
	private CreateTxfCtlrHome createTxfCtlrHome;
	private CreateCashCtlrHome createCashCtlrHome;
	private BtchHdrCtlrHome btchHdrCtlrHome;
	private GenerateTransferFromClosingCtlrHome generateTransferCtlrHome;
	private GetCrAccTransferCtlrHome getCrAccTransferCtlrHome;
	private AccountChargesCtlrHome accountChargesCtlrHome;
    private BankAccountService closingUtil;
    private TransactionGenerator detailsHelper;

	/**
	 * Filled by getChequeDetails with the issued leaves of one account and walked again by
	 * surrCheque; it stays null until getChequeDetails has run on this instance.
	 */
	public RowSet chequeRowSet = null;
	private SessionContext sessionContext;

	/**
	 * Every controller is found through EJBHomeCache by home interface name and bean name on the
	 * server given by DMServers, then created once. Any lookup or create failure aborts the whole
	 * setup with an EJBException holding only the message, so a bean that exists has all
	 * references set.
	 */
	public void ejbCreate() throws Exception {
		try {
			EJBHomeCache ejbHomeCache = new EJBHomeCache();

			dataCtlrHome = (DataCtlrHome) ejbHomeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			dataCtlr = dataCtlrHome.create();
			validatorCtlrHome = (ValidatorCtlrHome) ejbHomeCache.getHome("dm.ejb.common.ValidatorCtlrHome", "ValidatorCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			validatorCtlr = validatorCtlrHome.create();
			searchCtlrHome = (SearchCtlrHome) ejbHomeCache.getHome("dm.ejb.common.SearchCtlrHome", "SearchCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			searchCtlr = searchCtlrHome.create();
			mainCtlrHome = (MainCtlrHome) ejbHomeCache.getHome("dm.ejb.common.MainCtlrHome", "MainCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			mainCtlr = mainCtlrHome.create();
			calculateCtlrHome = (CalculateCtlrHome) ejbHomeCache.getHome("dm.ejb.common.CalculateCtlrHome", "CalculateCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			calculateCtlr = calculateCtlrHome.create();
			currenciesCtlrHome = (CurrenciesCtlrHome) ejbHomeCache.getHome("dm.ejb.trans.CurrenciesCtlrHome", "CurrenciesCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			currenciesCtlr = currenciesCtlrHome.create();
			tokenCtlrHome = (TokenCtlrHome) ejbHomeCache.getHome("dm.ejb.common.TokenCtlrHome", "TokenCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			tokenCtlr = tokenCtlrHome.create();

			getCrAccTransferCtlrHome = (GetCrAccTransferCtlrHome) ejbHomeCache.getHome("dm.ejb.trans.GetCrAccTransferCtlrHome", "GetCrAccTransferCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			getCrAccTransferCtlr = getCrAccTransferCtlrHome.create();

			createCashCtlrHome = (CreateCashCtlrHome) ejbHomeCache.getHome("dm.ejb.trans.CreateCashCtlrHome", "CreateCashCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			createCashCtlr = createCashCtlrHome.create();
			createTxfCtlrHome = (CreateTxfCtlrHome) ejbHomeCache.getHome("dm.ejb.trans.CreateTxfCtlrHome", "CreateTxfCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			createTxfCtlr = createTxfCtlrHome.create();
			btchHdrCtlrHome = (BtchHdrCtlrHome) ejbHomeCache.getHome("dm.ejb.common.BtchHdrCtlrHome", "BtchHdrCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			btchHdrCtlr = btchHdrCtlrHome.create();

			generateTransferCtlrHome = (GenerateTransferFromClosingCtlrHome) ejbHomeCache.getHome("dm.ejb.trans.GenerateTransferFromClosingCtlrHome", "GenerateTransferFromClosingCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			generateTransferCtlr = generateTransferCtlrHome.create();

			accountChargesCtlrHome = (AccountChargesCtlrHome) ejbHomeCache.getHome("dm.ejb.accounts.AccountChargesCtlrHome", "AccountChargesCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			accountChargesCtlr = accountChargesCtlrHome.create();

			// Plain helper objects rather than remote beans; the closure queries, currency and
			// token work, and the credit and debit transfer details are delegated to them.
			closingUtil = new BankAccountService();			
			detailsHelper = new TransactionGenerator();
		}
		catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}
	}

	/**
	 * Returns every column of the one scheme definition matching all four keys. Each value goes
	 * through sqlLiteral, so a quote in a code is doubled rather than ending the literal.
	 */
	public RowSet getSchemeRs(String bank, String branch, String module, String scheme) throws Exception {
		RowSet rsSchemeDef = null;
		String strSql;

		try {
			strSql = "select * from schemedefinitions where bank='" + sqlLiteral(bank) + "' and branch='" + sqlLiteral(branch) + "' "
					+ " and module='" + sqlLiteral(module) + "' and scheme='" + sqlLiteral(scheme) + "'";

			rsSchemeDef = dataCtlr.getRowSet(strSql);
			// If valCheckRowSet throws, its reason is replaced by a table-specific message, which
			// the outer catch then rewraps with the same text.
			try {
				validatorCtlr.valCheckRowSet(rsSchemeDef);
			}
			catch (Exception e) {
				throw new EJBException("no records in schemedefinition table");
			}
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}

		return rsSchemeDef;
	}

	/**
	 * Reads the key values from the hashtable under the names Bank, Branch, Module, Scheme and
	 * AccountNo; a missing key gives null, which sqlLiteral passes through and the concatenation
	 * turns into the text null inside the quotes.
	 */
	public RowSet getAcctRs(Hashtable htSBParameters) throws Exception {
		RowSet rsAcctDef = null;
		String strSql;

		String bank = (String) htSBParameters.get("Bank");
		String branch = (String) htSBParameters.get("Branch");
		String module = (String) htSBParameters.get("Module");
		String scheme = (String) htSBParameters.get("Scheme");
		String acNo = (String) htSBParameters.get("AccountNo");

		try {
			strSql = "select * from accountmaster where bank='" + sqlLiteral(bank) + "' and branch='" + sqlLiteral(branch) + "' "
					+ " and module='" + sqlLiteral(module) + "' and scheme='" + sqlLiteral(scheme) + "' and accountNo='" + sqlLiteral(acNo) + "'";

			rsAcctDef = dataCtlr.getRowSet(strSql);
			try {
				validatorCtlr.valCheckRowSet(rsAcctDef);
			}
			catch (Exception e) {
				throw new EJBException("no records in accountmaster table");
			}
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}

		return rsAcctDef;
	}

	/**
	 * Matches a user by code and password, both compared as plain text in the WHERE clause; a
	 * failed check surfaces as the usermaster message.
	 */
	public RowSet getUserRs(String userCode, String password) throws Exception {
		RowSet rsUserDef = null;
		String strSql;

		try {
			strSql = "select * from usermaster where usercode='" + sqlLiteral(userCode) + "' and password='" + sqlLiteral(password) + "'";

			rsUserDef = dataCtlr.getRowSet(strSql);
			try {
				validatorCtlr.valCheckRowSet(rsUserDef);
			}
			catch (Exception e) {
				throw new EJBException("no records in usermaster table");
			}
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}

		return rsUserDef;
	}

	/**
	 * Branch parameters are read here for their CurrentDay column, which getChargeInterestDetails
	 * and generateClosing use as the business date.
	 */
	public RowSet getBranchRs(String bank, String branch) throws Exception {
		RowSet rsBranchPara = null;
		String strSql;

		try {
			strSql = "select * from branchparameters where bank='" + sqlLiteral(bank) + "' and branch='" + sqlLiteral(branch) + "'";

			rsBranchPara = dataCtlr.getRowSet(strSql);
			try {
				validatorCtlr.valCheckRowSet(rsBranchPara);
			}
			catch (Exception e) {
				throw new EJBException("no records in branch parameters table");
			}
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}

		return rsBranchPara;
	}

	/**
	 * Either returns true or throws; it never returns false, so callers can treat a normal return
	 * as acceptance.
	 */
	public boolean checkScheme(String strScheme) throws Exception {
		boolean isGeneralScheme = false;

		// only a scheme of the general type is accepted
		isGeneralScheme = closingUtil.isGeneralScheme(strScheme);
		
		if (isGeneralScheme)
			return true;
		else
			throw new EJBException("scheme type can only be GENERAL");
	}

	/**
	 * Delegates to the closing helper and rewraps any failure as an EJBException with the same
	 * message.
	 */
	public ArrayList getChargeInfo(String bank, String branch, String module, String strScheme) throws Exception {
		ArrayList chargeInfo = new ArrayList();

		try {
			chargeInfo = closingUtil.getTransferOutCharges(bank, branch, module, strScheme);
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
		
		return chargeInfo;
	}

	/**
	 * Resolves the account's category and the branch's current day once, then asks the charges
	 * controller for one amount per charge code in chargeIndex. The result list keeps the order of
	 * chargeIndex; an empty chargeIndex still runs both lookups and returns an empty list.
	 */
	public ArrayList getChargeInterestDetails(Hashtable RecordValues, String chargeType, ArrayList chargeIndex) throws Exception {
		Hashtable htChargeDetails = new Hashtable();
		ArrayList alChargeDetails = new ArrayList();

		String bank = (String) RecordValues.get("Bank");
		String branch = (String) RecordValues.get("Branch");
		String module = (String) RecordValues.get("Module");
		String scheme = (String) RecordValues.get("Scheme");
		String accountNo = (String) RecordValues.get("AccountNo");
		String category;
		Date date;

		try {
			RowSet rsAcctDef = getAcctRs(RecordValues);
			// Only the first row is read, so a single matching account and a single branch row are
			// assumed.
			rsAcctDef.first();
			category = rsAcctDef.getString("Category");

			RowSet rsBranchPara = getBranchRs(bank, branch);
			rsBranchPara.first();
			date = rsBranchPara.getDate("CurrentDay");

			for (int i = 0; i < chargeIndex.size(); i++) {
				// Each chargeIndex entry is itself a hashtable whose chargecode key, in lower
				// case, names the charge.
				String chargeCode = (String) ((Hashtable) chargeIndex.get(i)).get("chargecode");

				Hashtable htCharge = new Hashtable();
				htCharge.put("Bank", bank);
				htCharge.put("Branch", branch);
				htCharge.put("Module", module);
				htCharge.put("Scheme", scheme);
				htCharge.put("AccountNo", accountNo);
				htCharge.put("Category", category);
				htCharge.put("BranchParaDate", date);
				htCharge.put("SingleMultiple", chargeType);
				htCharge.put("ChargeCode", chargeCode);
				// ProductType is fixed to DD and SingleMultiple carries the caller's chargeType,
				// so one call prices every code the same way.
				htCharge.put("ProductType", "DD");

				htChargeDetails = accountChargesCtlr.getChargeAmount(htCharge);
				alChargeDetails.add(htChargeDetails);
			}
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}

		return alChargeDetails;
	}

	/**
	 * Sums the Charges value of each hashtable, for example 10.0 and 2.5 give 12.5; an empty list
	 * gives 0, and an entry without Charges fails on the Double unboxing.
	 */
	public double getTotalCharges(ArrayList alCharges) throws Exception {
		double totalCharges = 0;

		for (int i = 0; i < alCharges.size(); i++) {
			totalCharges = totalCharges + ((Double) ((Hashtable) alCharges.get(i)).get("Charges")).doubleValue();
		}

		return totalCharges;
	}

	/**
	 * Collects the four balance columns of the account named by AccountISN, then adds the interest
	 * computed by the calculate controller from the same account details.
	 */
	public Hashtable getIntDetails(Hashtable accountDetails) throws Exception {
		double localLedgerBal = 0.0;
		double lklAvailBal = 0.0;
		double localFloat = 0.0;
		double outstationFloat = 0.0;
		Hashtable htIntValues = new Hashtable();

		String bank = (String) accountDetails.get("Bank");
		String branch = (String) accountDetails.get("Branch");
		String module = (String) accountDetails.get("Module");
		String scheme = (String) accountDetails.get("Scheme");
		// AccountISN must be a Long; it is placed in the SQL as a bare number, so no quoting is
		// needed.
		long AccountISN = ((Long)accountDetails.get("AccountISN")).longValue();

		try {
			String strQuery = "select localLedgerBalance,lklavailbal,LocalFloat,OutStationFloat from "
					+ "accountmaster " + "where accountisn=" + AccountISN + "";

			RowSet rsBalances = dataCtlr.getRowSet(strQuery);
			validatorCtlr.valCheckRowSet(rsBalances);
			rsBalances.beforeFirst();
			// If several rows came back, the loop leaves the last row's values; with none, all
			// four balances stay 0.0.
			while (rsBalances.next()) {
				localLedgerBal = rsBalances.getDouble(1);
				lklAvailBal = rsBalances.getDouble(2);
				localFloat = rsBalances.getDouble(3);
				outstationFloat = rsBalances.getDouble(4);
			}
			htIntValues.put("localLedgerBalance", new Double(localLedgerBal));
			htIntValues.put("lklavailbal", new Double(lklAvailBal));
			htIntValues.put("LocalFloat", new Double(localFloat));
			htIntValues.put("OutStationFloat", new Double(outstationFloat));

			double intAmount = calculateCtlr.getCalIntDetails(accountDetails, bank, branch, module, scheme);
			htIntValues.put("InterestAmount", new Double(intAmount));
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}

		return htIntValues;
	}

	/**
	 * Subtracts charges and both interest figures from the ledger balance, for example 1000 - 50 -
	 * 20 - 30 = 900; a negative result is returned as is.
	 */
	public double getActualInterest(double chargeAmt, double penalInt, double schemeInt, double localLedgerBal) throws Exception {

		return localLedgerBal - chargeAmt - penalInt - schemeInt;
	}

	/**
	 * Lists the leaves of one account whose status is I, each as a hashtable of number, status
	 * date and status, in row order.
	 */
	public ArrayList getChequeDetails(String bank, String branch, long accountISN) throws Exception {
		
		ArrayList alChequeDetails = new ArrayList();

		try {
			String strQuery = "select ChequeNo,ChequeStatusDate,ChequeStatus from ChqLeafDetails where Bank='" + sqlLiteral(bank) + "' " + "and Branch='" + sqlLiteral(branch)
					+ "' " + "and AccountISN=" + accountISN + " and ChequeStatus='I'";

			// kept for surrCheque, which walks the same issued leaves
			chequeRowSet = dataCtlr.getRowSet(strQuery); 
			boolean isAvailable = validatorCtlr.valCheckRowSet(chequeRowSet);
			chequeRowSet.beforeFirst();
			int i = 0;
			// When valCheckRowSet reports no rows, the list is returned empty rather than failing.
			if(isAvailable)
			{
				while (chequeRowSet.next()) {
					Hashtable htChqDetails = new Hashtable();
					htChqDetails.put("ChequeNo", new Long(chequeRowSet.getLong("ChequeNo")));
					htChqDetails.put("ChequeStatusDate", chequeRowSet.getDate("ChequeStatusDate"));
					htChqDetails.put("ChequeStatus", chequeRowSet.getString("ChequeStatus"));
					alChequeDetails.add(i, htChqDetails);
					i++;
				}
			}
		}
		catch (Exception e) {
			throw new EJBException("no check's found needing to be authorised");
		}
		return alChequeDetails;
	}

	/**
	 * Needs chequeRowSet from an earlier getChequeDetails call; if it is still null, the resulting
	 * exception is rewrapped and carries no useful message.
	 */
	public boolean surrCheque(String bank, String branch, long accountISN) throws Exception {

		String strQuery;
		int noUpdated = 0;

		try {
			chequeRowSet.beforeFirst();
			while (chequeRowSet.next()) {
				strQuery = "update ChqLeafDetails set ChequeStatus='U' " + " where Bank='" + sqlLiteral(bank) + "' " +
						"and Branch='" + sqlLiteral(branch) + "' and AccountISN=" + accountISN + " and ChequeStatus='I'";

				noUpdated += dataCtlr.updateRecord(strQuery);

			}
			// Zero means no row changed, including the case of an empty row set, and is treated as
			// failure.
			if (noUpdated == 0) {
				throw new EJBException("record not found in surrCheque..  ");
			}
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
		return true;
	}

	/**
	 * Records a closure in three writes: a register row, the account status change, and a voucher
	 * header. Each write must report at least one row or the method stops with a message naming
	 * that table.
	 */
	public boolean actualAddition(Hashtable accountDetails, Hashtable customer, Hashtable userValues, Hashtable cashDetails)
			throws Exception {
		String strQuery;
		int numUpdated = 0;

		String bank = (String) accountDetails.get("Bank");
		String branch = (String) accountDetails.get("Branch");
		String module = (String) accountDetails.get("Module");
		String scheme = (String) accountDetails.get("Scheme");
		String accountNo = (String) accountDetails.get("AccountNo");
		long accountISN = ((Long)accountDetails.get("AccountISN")).longValue();
		String customerID = (String) customer.get("CustomerID");
		long customerISN = ((Long)customer.get("CustomerISN")).longValue();
		String reason = (String) userValues.get("Reason");
		String userID = (String) userValues.get("UserID");
		long cashBatchNo = ((Long)cashDetails.get("CashBatchNo")).longValue();
		long xfrBatchNo = ((Long)cashDetails.get("TransBatchNo")).longValue();
		String payMode = (String) cashDetails.get("PaymentMode");
		double intAmount = ((Double)cashDetails.get("InterestAmount")).doubleValue();
		double penalInt = ((Double)cashDetails.get("PenalInterest")).doubleValue();
		// The hashtable values must be of the exact boxed types cast here, Long for the batch
		// numbers and ISNs and Double for the amounts, or the casts fail before any SQL runs.
		double addInterest = ((Double)cashDetails.get("PayableAmount")).doubleValue();
	
		try {
			// The current status is read before the update below sets it to C, so the register row
			// keeps the status the account had before closing.
			strQuery = "select accountstatus from accountmaster where accountisn=" + accountISN + "";
			RowSet rsAccountStatus = dataCtlr.getRowSet(strQuery);
			rsAccountStatus.next();
			String acctStatus = rsAccountStatus.getString("accountstatus");

			// ClosingDate is taken from the database clock through sysdate, not from the branch's
			// current day.
			strQuery = "insert into AcCloseRgstr "
					+ "(Bank,Branch,Module,Scheme,AccountNo,AccountISN,CustomerISn,ClosingDate,Reason,PreviousStatus,UserID ) "
					+ "values ('" + sqlLiteral(bank) + "','" + sqlLiteral(branch) + "','" + sqlLiteral(module) + "','" + sqlLiteral(scheme) + "','" + sqlLiteral(accountNo) + "'," + accountISN + ","
					+ customerISN + ",to_char(to_date(sysdate)),'"
					+ sqlLiteral(reason) + "','" + sqlLiteral(acctStatus) + "','" + sqlLiteral(userID) + "')";

			numUpdated = dataCtlr.addNewRecord(strQuery);
			if (numUpdated == 0) {
				throw new EJBException("couldnt insert in acclosergstr ");
			}

			strQuery = "update AccountMaster Set AccountStatus='C' , ClosingDate=to_char(to_date(sysdate)) " + "where Bank='"
					+ sqlLiteral(bank) + "' and Branch='" + sqlLiteral(branch) + "' and AccountISN=" + accountISN + "";
			numUpdated = dataCtlr.updateRecord(strQuery);
			if (numUpdated == 0) {
				throw new EJBException("couldnt insert in accountmaster");
			}

			// TDSamt is written as 0 and TxnType as C; the payable amount from PayableAmount goes
			// to InterestPayable.
			strQuery = "Insert into VoucherHeader"
					+ "(Bank,Branch,Module,Scheme,AccountNo,AccountISN,CustomerID,InterestAmount,PenalChrgs,TDSamt,EffectiveDate,"
					+ "UserID,CashBatchNo,XfrBatchNo,TxnType,InterestPayable,PAYMENTMODE)" + " values ('" + sqlLiteral(bank) + "','"
					+ sqlLiteral(branch) + "','" + sqlLiteral(module) + "','" + sqlLiteral(scheme) + "','" + sqlLiteral(accountNo) + "'," + accountISN + ",'" + sqlLiteral(customerID) + "',"
					+ intAmount + "," + penalInt + ",0," + "to_char(to_date(sysdate)),'" + sqlLiteral(userID) + "'," + cashBatchNo + ","
					+ xfrBatchNo + ",'C'," + addInterest + ",'" + sqlLiteral(payMode) + "')";

			numUpdated = dataCtlr.addNewRecord(strQuery);
			if (numUpdated == 0) {
				throw new EJBException("couldnt insert in voucherheader");
			}
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}

		return true;
	}

	/**
	 * Asks the closing helper whether the branch works in several currencies and rewraps any
	 * failure.
	 */
	public boolean getMulti(String bank, String branch) throws Exception {
		boolean checkMulti = false;

		try {
			checkMulti = closingUtil.isMultiCurrency(bank, branch);
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
		return checkMulti;
	}

	/**
	 * The exchange details come from the closing helper; the empty hashtable made first is
	 * replaced by its result.
	 */
	public Hashtable multiCurr(Hashtable AccountInfo, Hashtable curr, String baseCurr) throws Exception {
		Hashtable Exch = new Hashtable();

		try {
			Exch = closingUtil.getCurrExchDetails(AccountInfo, curr, baseCurr);
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
		return Exch;
	}

	/**
	 * Returns whatever token the closing helper reports after its check and update, with authFlag
	 * passed through unchanged.
	 */
	public int getTokens(int tokenno, Hashtable AccountInfo, boolean authFlag) throws Exception {
		int token = 0;

		try {
			token = closingUtil.checkAndUpdateToken(tokenno, AccountInfo, authFlag);
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}

		return token;
	}

	/**
	 * Passes the three hashtables to the transaction helper; no exception is caught here, so its
	 * own exceptions reach the caller unwrapped.
	 */
	public Hashtable getCreditDetails(Hashtable htCrDetails, Hashtable htOtherDetails, Hashtable recordValues) throws Exception {
		Hashtable htChargeDetails = new Hashtable();

		htChargeDetails = detailsHelper.processCreditAcTransfer(htCrDetails, htOtherDetails, recordValues);

		return htChargeDetails;
	}

	/**
	 * Same as getCreditDetails but for the debit side of the transfer.
	 */
	public Hashtable getDebitDetails(Hashtable htDrDetails, Hashtable htOtherDetails, Hashtable recordValues) throws Exception {
		Hashtable htChargeDetails = new Hashtable();

		htChargeDetails = detailsHelper.processDebitAcTransfer(htDrDetails, htOtherDetails, recordValues);

		return htChargeDetails;
	}

	/**
	 * The long argument strScheme is matched against the accountisn column of generalledger for
	 * the given bank and branch.
	 */
	public RowSet getGL(Hashtable htbParameters, long strScheme) throws Exception {
		RowSet rsGL = null;
		String bank = (String) htbParameters.get("Bank");
		String branch = (String) htbParameters.get("Branch");

		try {
			String strQuery = "select * from generalledger where bank='" + sqlLiteral(bank) + "' and branch='" + sqlLiteral(branch)
					+ "'  and accountisn=" + strScheme + "";

			rsGL = dataCtlr.getRowSet(strQuery);
			validatorCtlr.valCheckRowSet(rsGL);
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}

		return rsGL;
	}

	/**
	 * Only a strictly positive amount passes; 0 and negative amounts return false.
	 */
	public boolean checkPayableAmount(double paybleAmount) throws Exception {

		if (paybleAmount > 0) {
			return true;
		}
		else
			return false;
	}

	/**
	 * True only when all three codes are equal; for example bank currency X with codes X and Y
	 * gives false. A null strBankCurr throws.
	 */
	public boolean checkCurrency(String strBankCurr, String currCode, String strCurrCode) throws Exception {

		if (strBankCurr.equals(currCode) && strBankCurr.equals(strCurrCode))
			return true;
		else
			return false;
	}

	/**
	 * Opens a cash batch for the branch's current day and returns its new batch number, which
	 * later createCashDetail calls carry under BatchNo.
	 */
	public long createCashHeader(Hashtable AcTransfer, String operid, long tokenno) throws Exception {
		RowSet rsBranch = null;
		String strSql = null;
		String strType = "C";
		String strBatchType = "C";
		String strTxnType = "CSDR";

		String bank = (String) AcTransfer.get("Bank");
		String branch = (String) AcTransfer.get("Branch");

		try {
			strSql = "select currentday from branchparameters where bank='" + sqlLiteral(bank) + "' and branch='" + sqlLiteral(branch) + "'";
			rsBranch = dataCtlr.getRowSet(strSql);
			validatorCtlr.valCheckRowSet(rsBranch);
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
		// These reads sit outside the try, so a cursor error here reaches the caller without being
		// rewrapped.
		rsBranch.beforeFirst();
		rsBranch.next();
		Date currentDate = rsBranch.getDate("currentday");
		// The batch number comes from the calculate controller's counter for batch type C in this
		// bank and branch.
		long BatchNo = calculateCtlr.getNextNo(strBatchType, bank, branch);

		Hashtable batchDetails = new Hashtable();
		batchDetails.put("BatchNo", new Long(BatchNo));
		batchDetails.put("TokenNo", new Long(tokenno));
		batchDetails.put("TxnDate", currentDate);
		// The header is marked with batch type C and indicator CSDR together with the operator and
		// the token.
		batchDetails.put("TxnInd", strTxnType);
		batchDetails.put("OperId", operid);
		batchDetails.put("TxnType", strType);

		createCashCtlr.addCashHeader(AcTransfer, batchDetails);

		return BatchNo;
	}

	/**
	 * Validates the scheme, the account and the branch, then turns each pending transfer row held
	 * for strAccountISN into a transaction through the transfer controller. A null transfer list
	 * means nothing is generated and the method returns normally.
	 */
	public void generateClosing(long strAccountISN, Hashtable hstSearchValues, String strBatchNo) throws Exception {
		try {
			String bank = (String) hstSearchValues.get("Bank");
			String branch = (String) hstSearchValues.get("Branch");
			String module = (String) hstSearchValues.get("Module");
			String scheme = (String) hstSearchValues.get("Scheme");
			String accountNo = (String) hstSearchValues.get("AccountNo");
			long accountISN = ((Long) hstSearchValues.get("AccountISN")).longValue();

			// both calls fail when the scheme or the account is missing
			getSchemeRs(bank, branch, module, scheme);

			String strSQL;
			this.getAcctRs(hstSearchValues);

			RowSet rsBranchPrm = this.getBranchRs(bank, branch);
			RowSet rsAccountTransferList = null;

			// The temporary closing transfers are looked up by the strAccountISN argument, not by
			// the AccountISN read from the hashtable.
			rsAccountTransferList = generateTransferCtlr.getClosingTemp(bank, branch, strAccountISN);

			if (rsAccountTransferList != null) {
				rsAccountTransferList.beforeFirst();

				while (rsAccountTransferList.next()) {

					String strTransferBank = rsAccountTransferList.getString("TransferBank");
					long strTransferIsn = rsAccountTransferList.getLong("TransferAccountISN");
					// The transfer target account is loaded by its own bank and ISN, which can
					// differ from the closing account's bank.
					RowSet rsTransAccountSWD = generateTransferCtlr.getAccountClosingTemp(strTransferBank, strTransferIsn);

					String strTransferModule = rsAccountTransferList.getString("TransferModule");
					String strTransferScheme = rsAccountTransferList.getString("TransferScheme");
					String strTransferCurrCode = rsAccountTransferList.getString("CurrencyCode");
					String strTransferTrnType = rsAccountTransferList.getString("TransInd");

					Hashtable CCTransScheme = new Hashtable();
					CCTransScheme = generateTransferCtlr.getRSScheme(strTransferModule, strTransferScheme);
					String strDefaultCurrencyId = (String) CCTransScheme.get("DefaultCurrencyId");
					RowSet rsTransferScheme = (RowSet) CCTransScheme.get("RSTransferScheme");

					// The branch row set is repositioned on every pass because a single row set
					// serves all iterations.
					rsBranchPrm.first();
					Date date = rsBranchPrm.getDate("CurrentDay");

					// an exchange rate is looked up only for a foreign currency
					double baseRate = 1;
					// The comparison ignores case, so codes differing only in letter case keep
					// baseRate at 1.
					if (!strDefaultCurrencyId.equalsIgnoreCase(strTransferCurrCode)) {
						Hashtable CCExchRate = new Hashtable();
						CCExchRate = generateTransferCtlr.getExchangeRate(date, strDefaultCurrencyId, strTransferCurrCode, strTransferTrnType);
						baseRate = ((Double) CCExchRate.get("Rate")).doubleValue();
					}
					// The caller's batch number string is passed on as the payment details of
					// every generated transaction.
					String paymentDetails = strBatchNo;
					double txnAmount = rsAccountTransferList.getDouble("TransAmt");
					double baseCurrRate = rsAccountTransferList.getDouble("ExchangeRate");
					double fcyAmt = rsAccountTransferList.getDouble("FCYTrnAmt");
					String refno = rsAccountTransferList.getString("Particulars");
					RowSet rsBranchParameters = generateTransferCtlr.getRSBranchPram(bank, branch);

					String pDate = "N";
					// The deprecated constructor offsets the year from 1900, so this yields year 0
					// with day 0, which rolls back to the day before the first of January.
					Date toDate = new Date(-1900, 0, 0);
					String txnMode = "E";
					String instrNo = "";
					String valueDateInd = "C";
					strSQL = "";

					// All transfers of one closing share the same fixed flags here: pDate N, mode
					// E, value date indicator C, an empty instrument number, empty SQL text and 0
					// in the slot after baseRate.
					generateTransferCtlr.genTransaction(bank, branch, strAccountISN, rsTransAccountSWD, rsTransferScheme, rsBranchParameters,
							strTransferCurrCode, txnAmount, baseCurrRate, fcyAmt, strTransferTrnType, refno, paymentDetails, baseRate,
							0, toDate, strSQL, pDate, txnMode, instrNo, valueDateInd);
				}
			}
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Adds one transfer detail line, then adds its amount to the batch header and to the account's
	 * shadow balance, in that order. BatchNo, TxnInd and TxnAmt are read first, so a missing or
	 * wrongly typed value fails before any write.
	 */
	public void createTransferDetail(Hashtable RSAccount, Hashtable AcTransfer, String strStatus) throws Exception {
		try {
			long BatchNo = ((Long) RSAccount.get("BatchNo")).longValue();
			String strTxnInd = (String) RSAccount.get("TxnInd");
			double strTxnAmt = ((Double) RSAccount.get("TxnAmt")).doubleValue();

			createTxfCtlr.addTxfDetails(AcTransfer, RSAccount, strStatus);
			createTxfCtlr.updateTxfHeader(AcTransfer, BatchNo, strTxnAmt, strTxnInd);
			createTxfCtlr.updateShadowBal(AcTransfer, strTxnAmt, strTxnInd);
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Cash counterpart of createTransferDetail; note that the cash controller's updateShadowBal
	 * takes the indicator before the amount, the reverse of the transfer controller.
	 */
	public void createCashDetail(Hashtable RSAccount, Hashtable AcTransfer, String strStatus) throws Exception {
		try {
			long BatchNo = ((Long) RSAccount.get("BatchNo")).longValue();
			String strTxnInd = (String) RSAccount.get("TxnInd");
			double strTxnAmt = ((Double) RSAccount.get("TxnAmt")).doubleValue();

			createCashCtlr.addCashDetails(AcTransfer, RSAccount, strStatus);
			createCashCtlr.updateCashHeader(AcTransfer, BatchNo, strTxnAmt);
			createCashCtlr.updateShadowBal(AcTransfer, strTxnInd, strTxnAmt);
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Thin delegations to the closing helper follow; none of them catches exceptions, so helper
	 * failures reach the caller as thrown.
	 */
	public RowSet getVoucherDetailsCust(String bank, String branch, String custNo) throws Exception {
		return closingUtil.getCreditVoucherForCustomer(bank, branch, custNo);
	}

	public RowSet getVoucherDetailsAcct(String bank, String branch, long accountISN) throws Exception {
		return closingUtil.getCreditVoucherForAccount(bank, branch, accountISN);
	}

	public RowSet getAcCloseDetails(String bank, String branch, long accountISN) throws Exception {
		return closingUtil.getAccountClosureRegister(bank, branch, accountISN);
	}

	public RowSet getchequeDetailsAuth(String bank, String branch, long accountISN) throws Exception {
		return closingUtil.getUnusedChequeLeaves(bank, branch, accountISN);
	}

	/**
	 * Always returns true once the helper call completes; a failure shows up only as an exception.
	 */
	public boolean updateACCloseDetails(String bank, String branch, long accountISN) throws Exception {
		closingUtil.updateClosureRegisterOfficer(bank, branch, accountISN);
		return true;
	}

	/**
	 * Overload keyed by a DHash instead of bank, branch and ISN; it updates the account master
	 * date through the helper.
	 */
	public boolean updateACCloseDetails(DHash dmDetails) throws Exception {
		closingUtil.updateAccountMasterDate(dmDetails);
		return true;
	}

	public boolean updateCheque(long accountISN) throws Exception {
		closingUtil.updateChequeLeavesInactive(accountISN);
		return true;
	}

	public boolean updateAcct(long accountISN, String bank, String branch) throws Exception {
		closingUtil.updateAccountStatus(accountISN, bank, branch);
		return true;
	}

	public boolean deleteAc(long accountISN, String bank) throws Exception {
		closingUtil.deleteAccountClosure(accountISN, bank);
		return true;
	}

	/**
	 * For each scheme product link of the scheme, gathers the uncharged interest history rows of
	 * the account and returns one hashtable per history row. Each entry combines the history row's
	 * code, date and amount with the GL head, module, scheme, account and debit-credit flag of its
	 * link row.
	 */
	public ArrayList getUnchargeInterest(DHash dmDetails) throws Exception {
		ArrayList alUnchargeInterest = new ArrayList();
		Hashtable htUnchargeInterest = null;
		RowSet rsInterestCode = null;
		RowSet rsInterestHistory = null;

		String bank = dmDetails.getString("Bank");
		String branch = dmDetails.getString("Branch");
		String module = dmDetails.getString("Module");
		String scheme = dmDetails.getString("Scheme");
		long accountISN = dmDetails.getLong("AccountISN");

		String strQuery = "select * from SCHEMEPRODUCTLINK where Bank='" + sqlLiteral(bank) + "' and Branch='" + sqlLiteral(branch) + "' and Module='" + sqlLiteral(module) + "' and Scheme='" + sqlLiteral(scheme) + "'";
		rsInterestCode = dataCtlr.getRowSet(strQuery);
		validatorCtlr.valCheckRowSet(rsInterestCode);

		// Exceptions in this method are not wrapped, so SQL errors reach the caller as thrown.
		rsInterestCode.beforeFirst();

		while (rsInterestCode.next()) {
			htUnchargeInterest = new Hashtable();
			String strInterestCode = rsInterestCode.getString("INTERESTCODE");

			strQuery = "Select * from InterestHistory where Bank='" + sqlLiteral(bank) + "' and AccountISN=" + accountISN + " and InterestCode='"
					+ sqlLiteral(strInterestCode) + "' and Charged='N'";
			rsInterestHistory = dataCtlr.getRowSet(strQuery);
			rsInterestHistory.beforeFirst();

			double interestAmount = 0;
			// The first next() only tests for any row; the cursor is then reset so the loop below
			// reads the rows from the start.
			if (rsInterestHistory.next()) {
				rsInterestHistory.beforeFirst();
				while (rsInterestHistory.next()) {
					Hashtable InterestDetails = new Hashtable();

					interestAmount = interestAmount + rsInterestHistory.getDouble("INTERESTAMOUNT");

					InterestDetails.put("ProductCode", rsInterestHistory.getString("interestcode"));
					InterestDetails.put("GLISN", new Long(rsInterestCode.getLong("GLHEADISN")));
					InterestDetails.put("Module", rsInterestCode.getString("GLModule"));
					InterestDetails.put("Scheme", rsInterestCode.getString("GLScheme"));
					InterestDetails.put("AccountNo", rsInterestCode.getString("AccountNo"));
					InterestDetails.put("DRCRFLAG", rsInterestCode.getString("DRCRFLAG"));

					// With FromAcctClosing present, the date comes from the history row's
					// APPLIEDDATE; otherwise the link row's LASTAPPLIEDDATE is used for every
					// entry.
					if (dmDetails.containsKey("FromAcctClosing"))
						InterestDetails.put("LASTAPPLIEDDATE", rsInterestHistory.getDate("APPLIEDDATE"));
					else
						InterestDetails.put("LASTAPPLIEDDATE", rsInterestCode.getDate("LASTAPPLIEDDATE"));

					// For a loan closing the amount is net of what was recovered, for example 500
					// charged and 200 recovered gives 300; otherwise the full amount is used.
					if (dmDetails.containsKey("FromLoansClosing")) {
						double fullInterestAmt = rsInterestHistory.getDouble("InterestAmount");
						double InterestPaid = rsInterestHistory.getDouble("AmountRecovered");
						InterestDetails.put("InterestAmount", new Double(fullInterestAmt - InterestPaid));
					}
					else {
						InterestDetails.put("InterestAmount", new Double(rsInterestHistory.getDouble("InterestAmount")));
					}

					alUnchargeInterest.add(InterestDetails);
				}
			}
		}
		return alUnchargeInterest;
	}

	/**
	 * Builds a parallel list of type names and values and runs the stored authorise update or
	 * reject delete on the transfer history. Any mode other than Authorise or Reject builds the
	 * lists and runs nothing; a null mode throws.
	 */
	public void updateTransferHistory(DHash dmDetails) throws Exception {

		System.out.println("in method updateTransferHistory() ---------------------------");
		
		Vector vColumns = null;
		Vector vValues = null;		

		String bank = dmDetails.getString("strBank");
		String branch = dmDetails.getString("strBranch");
		String mode = dmDetails.getString("strMode");
		String auth_user_id = dmDetails.getString("strUserID");
		String strXFRIndicator = dmDetails.getString("XFRIndicator");
		String transactionDate = dmDetails.getString("TransactionDate");

		long lngAccountISN = dmDetails.getLong("lngAccountISN");
       
		vColumns = new Vector();
		vValues  = new Vector();
		
		// In Authorise mode the user id is placed first, so that query gets six values while
		// Reject gets five; the two lists must stay the same length and in the same order.
		if (mode.equalsIgnoreCase("Authorise")) {
			vColumns.add("String");
			vValues.add(auth_user_id);
		}
		vColumns.add("String");
		vColumns.add("String");
		vColumns.add("long");
		vColumns.add("String");
		vColumns.add("String");
		
		vValues.add(bank);
		vValues.add(branch);
		// The ISN travels as text and its type entry says long, so the data controller converts it
		// back.
		vValues.add(String.valueOf(lngAccountISN));
		vValues.add(transactionDate);
		vValues.add(strXFRIndicator);	
		
		// 9644 and 9645 are ids of stored queries run by the data controller
		if (mode.equalsIgnoreCase("Authorise")) {
			dataCtlr.updateRecord(9644, vColumns, vValues);
		} else if (mode.equalsIgnoreCase("Reject")) {
			dataCtlr.deleteRecord(9645, vColumns, vValues);
		}
	}
	
	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, for example
	 * O'Neil becomes O''Neil; null stays null.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}

	public void ejbRemove() {}

	public void ejbActivate() {}

	public void ejbPassivate() {}

	/**
	 * Stores the container's context; the lifecycle callbacks above do nothing.
	 */
	public void setSessionContext(SessionContext sessionContext) {
		this.sessionContext = sessionContext;
	}

	
}
