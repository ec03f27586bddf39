/*
 * Serves account, customer and general ledger lookups by running parameterized SQL through one
 * DataCtlr remote, which ejbCreate obtains and every query method shares. The account and customer
 * lookups read their first row into a Hashtable, and absent text columns leave their key out. The
 * customer's account search instead spreads many rows over one Hashtable per column. Both GL
 * lookups go through glRows, which fails when nothing matches and otherwise returns the RowSet
 * rewound to its start. Every other public method only throws DMEjbException with the
 * method.not.available code and its own SearchCtlr name.
 */
package dm.ejb.common;

import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.trans.TransferInfo;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AcCloseRegister;
import dm.persist.accounts.Account;
import dm.persist.accounts.AccountKey;
import dm.persist.cust.CustPopupInfo;
import dm.persist.cust.Customer;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Search bean: account, customer and general ledger lookups for the other controllers.
 * Only the lookups the controllers call are served; the other methods of the remote interface
 * refuse with method.not.available.
 */
public class SearchCtlrEJB implements SessionBean {
	/**
	 * The one piece of state: set once in ejbCreate and used by every implemented lookup, so no
	 * query can run before ejbCreate has succeeded.
	 */
	private DataCtlr dataCtlr = null;

	public SearchCtlrEJB() {
	}
	/**
	 * Looks up the DataCtlr home through EJBHomeCache and creates the remote the lookups will use.
	 * A RemoteException becomes a CreateException that keeps only its message text, so the bean is
	 * never left with a null dataCtlr.
	 */
	public void ejbCreate() throws CreateException {
		try {
			dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		} catch (RemoteException e) {
			throw new CreateException("Error occured in ejbCreate: " + e.getMessage());
		}
	}
	public void ejbRemove() {
	}
	public void ejbActivate() {
	}
	public void ejbPassivate() {
	}
	/**
	 * The context is not kept; the bean needs nothing from it.
	 */
	public void setSessionContext(SessionContext sessionContext) {
	}

	/**
	 * Copies the values into an ArrayList in array order. Each caller lists them in the same order
	 * as the ? markers they belong to, so reordering an array changes which column each value is
	 * matched against.
	 */
	private static ArrayList params(Object[] values) {
		ArrayList list = new ArrayList();
		for (int i = 0; i < values.length; i++)
			list.add(values[i]);
		return list;
	}

	/**
	 * Hashtable.put rejects null values, so a null text value is skipped rather than stored. The
	 * key is then simply absent, and callers must test for presence instead of reading a null.
	 */
	private static void putText(Hashtable hash, String key, String value) {
		if (value != null)
			hash.put(key, value);
	}

	/**
	 * Account master details of one account. The callers pass bank, branch, module, scheme and
	 * account number, in that order. Returns null when the account does not exist.
	 */
	public Hashtable getAccountDetails(String bank, String branch, String module, String scheme, String acctNo) throws RemoteException, SQLException, Exception {
		// The five values fill the five markers in order: bank, branch, module, scheme, account
		// number. The keys put into the Hashtable below are the same as the selected column names.
		RowSet rs = dataCtlr.getRowSet("SELECT AccountISN, CustomerISN, CustomerID, NameShort, LocalLedgerBalance, AccountStatus, OpenDate,"
				+ " CurrencyCode, InstlMntAmtLcl, PrncplAmtLocal, PrncplAmtForgn FROM AccountMaster"
				+ " WHERE Bank = ? AND Branch = ? AND Module = ? AND Scheme = ? AND AccountNo = ?",
				params(new Object[] {bank, branch, module, scheme, acctNo}));
		// Only the first matching row is read; any further rows are ignored.
		if (!rs.next())
			return null;
		Hashtable account = new Hashtable();
		// getLong returns 0 for an SQL NULL, so an ISN of 0 here can also mean the column was
		// empty.
		account.put("AccountISN", new Long(rs.getLong("AccountISN")));
		account.put("CustomerISN", new Long(rs.getLong("CustomerISN")));
		putText(account, "CustomerID", rs.getString("CustomerID"));
		putText(account, "NameShort", rs.getString("NameShort"));
		// Numeric columns are always present in the result, because getDouble gives 0.0 for NULL;
		// only the text and date columns can be missing.
		account.put("LocalLedgerBalance", new Double(rs.getDouble("LocalLedgerBalance")));
		putText(account, "AccountStatus", rs.getString("AccountStatus"));
		// The date is checked for null first because Hashtable cannot hold a null value, and it is
		// stored only when the column has one.
		if (rs.getDate("OpenDate") != null)
			account.put("OpenDate", rs.getDate("OpenDate"));
		putText(account, "CurrencyCode", rs.getString("CurrencyCode"));
		account.put("InstlMntAmtLcl", new Double(rs.getDouble("InstlMntAmtLcl")));
		account.put("PrncplAmtLocal", new Double(rs.getDouble("PrncplAmtLocal")));
		account.put("PrncplAmtForgn", new Double(rs.getDouble("PrncplAmtForgn")));
		return account;
	}

	/**
	 * Accounts of a customer in a bank (customer id first, then bank). Like the joint holder
	 * search, element n of the list holds one column keyed by column name and row number:
	 * Bank1, Branch1, Module1, Scheme1, AccountNo1, AccountISN1, AccountStatus1, ...
	 * The list is empty when the customer has no account.
	 */
	public ArrayList getCustomerDetails(String custNo, String bank) throws RemoteException, SQLException, Exception {
		// The index of each name in this array is the index of its Hashtable in the returned list.
		// For example, element 4 holds the AccountNo entries. The names must also match the
		// columns in the SELECT.
		String[] columns = {"Bank", "Branch", "Module", "Scheme", "AccountNo", "AccountISN", "AccountStatus"};
		ArrayList results = new ArrayList();
		// Values go bank first and then custNo, matching the WHERE clause rather than the
		// parameter order of this method. The ORDER BY fixes which account gets row number 1.
		RowSet rs = dataCtlr.getRowSet("SELECT Bank, Branch, Module, Scheme, AccountNo, AccountISN, AccountStatus FROM AccountMaster"
				+ " WHERE Bank = ? AND CustomerID = ? ORDER BY Branch, Module, Scheme, AccountNo",
				params(new Object[] {bank, custNo}));
		// Row numbers start at 1, so with two accounts the Bank Hashtable holds Bank1 and Bank2.
		int row = 0;
		while (rs.next()) {
			row++;
			// The seven Hashtables are created only when the first row arrives, which is why a
			// customer with no accounts yields an empty list rather than seven empty maps.
			if (row == 1)
				for (int i = 0; i < columns.length; i++)
					results.add(new Hashtable());
			for (int i = 0; i < columns.length; i++) {
				// AccountISN is stored as a Long (0 when NULL) and every other column as a String.
				Object value = columns[i].equals("AccountISN") ? (Object) new Long(rs.getLong(columns[i])) : rs.getString(columns[i]);
				// A null text column leaves no key for that row. A caller walking Bank1, Bank2, …
				// must therefore take the row count from a column that is always filled.
				if (value != null)
					((Hashtable) results.get(i)).put(columns[i] + row, value);
			}
		}
		return results;
	}

	/**
	 * Customer master details only (customer id first, then bank). Returns null when the
	 * customer does not exist.
	 */
	public Hashtable getCustomerDetailsOnly(String custNo, String bank) throws RemoteException, Exception {
		// Bank is bound before custNo here as well, matching the WHERE clause, and only the first
		// matching row is read below.
		RowSet rs = dataCtlr.getRowSet("SELECT CustomerID, CustomerISN, CustomerType, Name, Status, MasterBranch FROM Customer"
				+ " WHERE Bank = ? AND CustomerID = ?", params(new Object[] {bank, custNo}));
		if (!rs.next())
			return null;
		Hashtable customer = new Hashtable();
		putText(customer, "CustomerID", rs.getString("CustomerID"));
		customer.put("CustomerISN", new Long(rs.getLong("CustomerISN")));
		putText(customer, "CustomerType", rs.getString("CustomerType"));
		putText(customer, "Name", rs.getString("Name"));
		putText(customer, "Status", rs.getString("Status"));
		putText(customer, "MasterBranch", rs.getString("MasterBranch"));
		return customer;
	}

	/**
	 * General ledger row of the GL head in strBank, strBranch, strModule, strScheme,
	 * strAccountNo; throws when the head does not exist.
	 */
	public RowSet getGLInfo(DHash dhash) throws RemoteException, Exception {
		// Passes an empty ISN clause, so the match uses only the five keys read from the DHash
		// under their str-prefixed names.
		return glRows("", params(new Object[] {dhash.getString("strBank"), dhash.getString("strBranch"),
				dhash.getString("strModule"), dhash.getString("strScheme"), dhash.getString("strAccountNo")}));
	}

	/**
	 * As getGLInfo, with the GL head's ISN also required to match. The callers pass bank,
	 * branch, module, scheme, account number and ISN, in that order.
	 */
	public RowSet getGLInformation(String bank, String branch, String module, String scheme, String acctNo, long acctISN) throws Exception, RemoteException {
		// The ISN is boxed as a Long and appended sixth, so it fills the marker that the extra AND
		// AccountISN = ? clause adds.
		return glRows(" AND AccountISN = ?", params(new Object[] {bank, branch, module, scheme, acctNo, new Long(acctISN)}));
	}

	/**
	 * Appends isnClause to the five-key GL query; values must hold one entry per marker in that
	 * order. With the empty clause, values has five entries; with the ISN clause, six.
	 */
	private RowSet glRows(String isnClause, ArrayList values) throws Exception {
		RowSet rs = dataCtlr.getRowSet("SELECT * FROM GeneralLedger WHERE Bank = ? AND Branch = ? AND Module = ? AND Scheme = ?"
				+ " AND AccountNo = ?" + isnClause, values);
		// The message names entries 2 to 4 of values, which are module, scheme and account number.
		// For module LN, scheme 01 and account 1001 it reads "…found for LN/01/1001".
		if (!rs.next())
			throw new Exception("No general Ledger Details found for " + values.get(2) + "/" + values.get(3) + "/" + values.get(4));
		// next() has moved the cursor onto the first row, so it is set back before the start. The
		// caller's own first next() then returns that row instead of skipping it.
		rs.beforeFirst();
		return rs;
	}

	public ArrayList getAcctBranchInfo(String bCode, String custNo, String custNoForLnd, String custNoForDep) throws RemoteException, SQLException, Exception {
		// Each method from here on answers only with a DMEjbException whose ExCode is
		// method.not.available. Its argument is the SearchCtlr-qualified method name, so a caller
		// sees which lookup it asked for.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getAcctBranchInfo"}));
	}

	public String getHttpAddress(String key, String p) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getHttpAddress"}));
	}

	public Customer getCustomerDetailsNew(String pCustNo, String pBranchNo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustomerDetailsNew"}));
	}

	public ArrayList getCustBranchInfo(String custNo, String product) throws RemoteException, SQLException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustBranchInfo"}));
	}

	public Hashtable getAccountDetails(String acctKey) throws RemoteException, SQLException, Exception {
		// The name in the message is the same as for the five-argument getAccountDetails above,
		// which does run. The message alone does not tell the overloads apart.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getAccountDetails"}));
	}

	public RowSet getCustomer(int search, String custNo, String branchCode) throws RemoteException, Exception {
		// Both getCustomer overloads report the same name, so a caller cannot tell from the code
		// which one refused.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustomer"}));
	}

	public RowSet getCustomer(int search, String custNo, String branchCode, String custType) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustomer"}));
	}

	public RowSet getCustomerList(String custName, String user) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustomerList"}));
	}

	public RowSet getCustomerListLike(String custName, String user) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustomerListLike"}));
	}

	public ArrayList getCustomerInfo(String custNo, String branchCode, long acctISN, int acctType, String status) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustomerInfo"}));
	}

	public RowSet getCustomerAddresses(String custNo, String branchCode, long accountISN, int seq) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustomerAddresses"}));
	}

	public RowSet getCustomerAccountInfo(String custNo, String branchCode, long acctISN) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustomerAccountInfo"}));
	}

	public RowSet getCustInfoAccountISN(String custNo, String branchCode, long acctISN) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustInfoAccountISN"}));
	}

	public RowSet getAcInfoFromAccountISN(long accountISN) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getAcInfoFromAccountISN"}));
	}

	public String getCustomerType(String custNo, String branchCode) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustomerType"}));
	}

	public Hashtable getAccountDtls(String product, String custNo, String ref, String acctNo, String ccyCode) throws RemoteException, SQLException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getAccountDtls"}));
	}

	public Hashtable getCustomerDetailsForMod(String custNo, String branchCode) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustomerDetailsForMod"}));
	}

	public Hashtable getAccountBalances(String product, String branchCode, String custNo, String ref, String ccyCode) throws RemoteException, SQLException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getAccountBalances"}));
	}

	public int addUploadHeader(Hashtable hash) throws RemoteException, SQLException, Exception {
		// The upload and transfer methods refuse like the lookups, so nothing is written through
		// this bean.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.addUploadHeader"}));
	}

	public int[] addUploadDetail(ArrayList details) throws RemoteException, SQLException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.addUploadDetail"}));
	}

	public Hashtable getCustomerDetailsOnlyMod(String custNo, String branchCode) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustomerDetailsOnlyMod"}));
	}

	public int[] uploadTransfer(TransferInfo tranInfo) throws Exception, RemoteException, SQLException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.uploadTransfer"}));
	}

	public Hashtable getAccountDetails(ArrayList acctKeys) throws RemoteException {
		// The list-taking overload of getAccountDetails reports the same name as the other
		// overloads.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getAccountDetails"}));
	}

	public double getSaviFixBalance(String acctNo, long accountISN) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getSaviFixBalance"}));
	}

	public RowSet getCustomerAccountInfo(String branchCode, long accountISN) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustomerAccountInfo"}));
	}

	public ArrayList getAtmMiniStatement(Hashtable hashData) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getAtmMiniStatement"}));
	}

	public RowSet getCanvassCustDetails(String branchCode, String custNo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCanvassCustDetails"}));
	}

	public RowSet getCustomerFromName(String branchCode, String custName) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustomerFromName"}));
	}

	public long getWithdrawalsIn6mnths(String branchCode, String ccyCode, long acountISN, Date valueDate) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getWithdrawalsIn6mnths"}));
	}

	public RowSet getTdPaymentDtl(long accountISN) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getTdPaymentDtl"}));
	}

	public String getCustomerQuery(int search, String custNo, String branchCode) throws RemoteException, Exception {
		// The three getCustomerQuery overloads all carry the name SearchCtlr.getCustomerQuery.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustomerQuery"}));
	}

	public String getCustomerQuery(int search, String custNo, String branchCode, String custType) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustomerQuery"}));
	}

	public RowSet getSchemeInformation(String scheme_code, String branch_code, String product_code, String gl_code) throws Exception, RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getSchemeInformation"}));
	}

	public String getModAccountNo(DHash dHash) throws Exception, RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getModAccountNo"}));
	}

	public Account getAccount(AccountKey acctKey) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getAccount"}));
	}

	public dm.persist.accounts.Account getAccountDetails(AccountKey acctKey, boolean details, String custNo) throws RemoteException {
		// Like the other getAccountDetails overloads, it returns no Account and only throws.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getAccountDetails"}));
	}

	public dm.persist.accounts.GeneralLedger getGLAcctDetails(AccountKey acctKey) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getGLAcctDetails"}));
	}

	public String padAccountNo(AccountKey acctKey, boolean product) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.padAccountNo"}));
	}

	public CustPopupInfo findCustomerCount(int option, String branchCode, String custName, String ccyCode) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.findCustomerCount"}));
	}

	public ArrayList findCustomers(CustPopupInfo custPopupInfo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.findCustomers"}));
	}

	public String getCustomerQuery(int search, String custNo, String branchCode, String custType, String ccyCode) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustomerQuery"}));
	}

	public long[] getChequeNos(long accountISN, String bookType) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getChequeNos"}));
	}

	public ArrayList getCustomerDetails(String custNo, String branchCode, boolean nominee) throws RemoteException, SQLException, Exception {
		// Neither the nominee nor the joint variant of getCustomerDetails runs; only the
		// two-argument form does.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustomerDetails"}));
	}

	public ArrayList getCustomerDetails(String custNo, String branchCode, boolean nominee, boolean joint) throws RemoteException, SQLException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustomerDetails"}));
	}

	public boolean checkInAccountsNew(String acctNo, long accountISN) throws RemoteException, SQLException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.checkInAccountsNew"}));
	}

	public Hashtable getNPASchemeParam(String product, String branchCode, String ccyCode, String scheme, java.sql.Date collDate, long lnAcctISN, String userBranch) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getNPASchemeParam"}));
	}

	public ArrayList getCustDetailsForFreezeRevoke(String acctNo, String custType) throws RemoteException, SQLException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getCustDetailsForFreezeRevoke"}));
	}

	public AcCloseRegister getAcCloseRegisterDetails(Long closeRegSrlNo) throws RemoteException, SQLException, CreateException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.getAcCloseRegisterDetails"}));
	}

	public RowSet checkCreditSIForAccountInDetail(String acctNo, String custType, long accountISN) throws RemoteException {
		// The last refusing method; it fails the same way whatever arguments it is given, before
		// any database access.
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"SearchCtlr.checkCreditSIForAccountInDetail"}));
	}
}
