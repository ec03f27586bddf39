/*
 * Reads and updates account-related records: term deposit dates, payment mode and matured amount
 * on the account master, audit trail rows for those changes, customer memos, interest product
 * summaries, the account's general ledger currency and freeze status. Most lookups build a
 * QueryByExample: an example object is made from a lazily loaded class, its key fields are set,
 * and the query is passed to getPO, getPOList, updatePO or deletePO. Updates pair that template,
 * which supplies the match criteria, with a separate AccountFactory instance that initialises its
 * primitives as null and then sets only the fields to change. SQL failures are wrapped in
 * DMEjbException with an ExCode naming the table involved. The private lookup helpers create
 * remote managers through EJBHomeCache using the DMServers settings.
 */
package dm.bean.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.cust.ICustMgr;
import dm.bean.cust.ICustMgrHome;
import dm.bean.trans.ITransferMgr;
import dm.bean.trans.ITransferMgrHome;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.trans.DebitTransCtlr;
import dm.ejb.trans.DebitTransCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountFreezeInfo;
import dm.persist.accounts.AccountMemo;
import dm.persist.accounts.AccountProduct;
import dm.persist.accounts.AcctMisCode;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.FreezeRegister;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.Guardian;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TLAccount;
import dm.persist.accounts.ccodProducts;
import dm.persist.common.AuditTrail;
import dm.persist.common.Scheme;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.sql.RowSet;

public class AccountOtherTransHelper extends DMBean {

	// Lazily loaded persistence classes used as query-by-example templates.
	public static Class customerAccountClass;
	/**
	 * These static fields are shared by all instances, so the first method that needs a class
	 * fills the field for every later caller.
	 */
	public static Class generalLedgerClass;
	public static Class tdAccountClass;
	public static Class accountProductClass;

	public static Class guardianClass;
	public static Class acctMisCodeClass;
	public static Class ccodProductsClass;

	public static Class freezeRegisterClass;

	/**
	 * Method reactivateAccount
	 * @param bank
	 * @param branch
	 * @param module
	 * @param acctIsn
	 * @param reactivatedDate
	 */
	private void reactivateAccount(String bank, String branch, String module, long acctIsn, Date reactivatedDate) throws RemoteException {
		// The product type of the module chooses which concrete CustomerAccount subclass the
		// factory builds for the update values.
		String accountType = AppParams.getModule(bank, module).getProductType();
		QueryByExample qbe = new QueryByExample();
		AccountFactory factory =new AccountFactory();
		qbe.setPOFactory(factory);
		// The template supplies the match criteria (bank, branch, account ISN); the values to
		// write come from the separate instance built below.
		TLAccount act = (TLAccount)qbe.makeExamplePO(customerAccountClass==null?(customerAccountClass=loadClass("dm.persist.accounts.TLAccount")):customerAccountClass);
		act.setBank(bank);
		act.setBranch(branch);
		act.setAcctIsn(acctIsn);
		CustomerAccount customer=(CustomerAccount)factory.makeInstance(accountType);
		customer.initPrimitivesAsNull();
		// Status "L" and the reactivation date are the only fields set on the value object.
		customer.setAcctStatus("L");
		customer.setReactivatedDate(reactivatedDate);
		try {
			// The returned row count is not checked here, so an account ISN that matches nothing
			// raises no error.
			getDataMgr().updatePO(customer,qbe);
		}catch (SQLException sqlEx) {
			throw new DMEjbException(new ExCode("error.updating.accountmaster"), sqlEx);
		}
	}
	/**
	 * Method deleteGuardians
	 * @param bank
	 * @param acctIsn
	 * @throws RemoteException
	 */
	private void deleteGuardians(String bank, long acctIsn) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		// Only bank and account ISN are set, with no branch, so every guardian row for that ISN in
		// the bank matches the delete.
		Guardian act = (Guardian)qbe.makeExamplePO(guardianClass==null?(guardianClass = loadClass("dm.persist.accounts.Guardian")):guardianClass);
		act.setBank(bank);
		act.setAcctIsn(acctIsn);
		try {
			getDataMgr().deletePO(qbe);
		}catch(SQLException sqlEx) {
			// The error names ACMINORS, the table the guardian rows are deleted from.
			Object[] param = {"ACMINORS"};
			throw new DMEjbException(new ExCode("error.del.table",param), sqlEx);
		}
	}
	
	/**
	 * Method fetchAcctMISCode
	 * @param bank
	 * @param acctIsn
	 * @param mainCode
	 * @param subCode
	 * @return AcctMisCode
	 * @throws RemoteException
	 */
	public AcctMisCode fetchAcctMISCode(String bank, long acctIsn, String mainCode, String subCode) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		AcctMisCode misCode = new AcctMisCode();
		// All four key fields are set, so the template targets a single MIS code row for the
		// account.
		misCode = (AcctMisCode)qbe.makeExamplePO(acctMisCodeClass==null?(acctMisCodeClass=loadClass("dm.persist.accounts.AcctMisCode")):acctMisCodeClass);
		misCode.setBank(bank);
		misCode.setAcctIsn(acctIsn);
		misCode.setMainCode(mainCode);
		misCode.setSubCode(subCode);
		try {
			misCode =  (AcctMisCode)getDataMgr().getPO(qbe);
		}catch (SQLException sqlEx) {
			Object[] params = {"ACMISCODES"};
			throw new DMEjbException(new ExCode("error.fetch.table", params), sqlEx);
		}
		return misCode;
	}

	/**
	 * Method updateAccountMaturityAndOpenDate
	 * @param account
	 */
	public void updateAccountMaturityAndOpenDate(CustomerAccount account, Date openedDate, Date maturityDate,Date applicationDate, String machineName)
		throws RemoteException{
		int result = 0;
		QueryByExample qbe = new QueryByExample();
		// The account's module is mapped to its product type, which chooses the subclass used for
		// the update values.
		String module =AppParams.getModule(account.getBank(), account.getModule()).getProductType();
		AccountFactory factory =new AccountFactory();
		qbe.setPOFactory(factory);
		TDAccount tdAccount = (TDAccount)qbe.makeExamplePO(tdAccountClass==null?(tdAccountClass = loadClass("dm.persist.accounts.TDAccount")):tdAccountClass);
		// Only the account ISN is used as criteria; bank and branch are not part of the match.
		tdAccount.setAcctIsn(account.getAcctIsn());

		CustomerAccount customer=(CustomerAccount)factory.makeInstance(module);
		customer.initPrimitivesAsNull();
		customer.setOpenDate(openedDate);
		customer.setMaturityDate(maturityDate);
		try {
			// updatePO returns the number of rows changed, which decides below whether an audit
			// row is written.
			result = getDataMgr().updatePO(customer,qbe);
		}catch (SQLException sqlEx) {
			throw new DMEjbException(new ExCode("error.updating.accountmaster"), sqlEx);
		}
		// An audit entry is written only when at least one row changed. Only the open date is
		// audited; the maturity date change leaves no trail here.
		if (result>0)
			auditOpenDateChange(account, applicationDate, openedDate, machineName);
	}
	/**
	 * Method auditOpenDateChange
	 * @param account
	 * @param applicationDate
	 * @param openDate
	 * @param machineIP
	 */
	private void auditOpenDateChange(CustomerAccount account, Date applicationDate, Date openDate, String machineIP)
		throws RemoteException{
		AuditTrail auditTrail =new AuditTrail();
		auditTrail.setBank(account.getBank());
		auditTrail.setBranch(account.getBranch());
		// The account's own user id is recorded as both authoriser and operator.
		auditTrail.setAuthoriserId(account.getUserId());
		auditTrail.setOperatorId(account.getUserId());
		auditTrail.setApplicationDate(applicationDate);
		auditTrail.setMachineId(machineIP);
		// The old value defaults to an empty string so an account with no previous open date still
		// gets a complete audit row.
		auditTrail.setOldValue("");
		if(account.getOpenDate()!=null)
			auditTrail.setOldValue(account.getOpenDate().toString());
		auditTrail.setColumnTableName("ACCOUNTMASTER");
		// The column name is resolved through the account's own mapping instead of being
		// hard-coded.
		auditTrail.setColumnName(account.getDbColumnFor("OpenDate"));
		// java.sql.Date.toString gives yyyy-mm-dd, unlike auditAccountChange, which formats with
		// the bank's date format. System date and time are not set on this audit row.
		auditTrail.setNewValue(openDate.toString());
		auditTrail.setAcctIsn(account.getAcctIsn());
		auditTrail.setCustIsn(account.getCustIsn());
		auditTrail.setAcctNo(account.getAcctNo());
		auditTrail.setModule(account.getModule());
		auditTrail.setScheme(account.getScheme());
		auditTrail.setChangeIndicator("M");
		
		getMainMgr().insertAuditTrail(auditTrail);
	}

	/**
	 * Method updateAcctMasterForTDIntPayModeChange
	 * @param acct
	 * @param tdNextDue
	 * @param tdPaymentMode
	 * @param userID
	 * @param machineIP
	 */
	public void updateAcctMasterForTDIntPayModeChange(CustomerAccount acct, Date tdNextDue, String tdPaymentMode, String userID, String machineIP)
		throws RemoteException{
		// The bank's date format is used only to build the old and new strings written to the
		// audit trail.
		String dateFormat =AppParams.getBankParam(acct.getBank()).getDateFormat();

		// The old values are captured before any update so they can be compared and audited
		// afterwards.
		String oldPayMode = acct.getTdPaymentMode();
		Date oldTDNextDue = acct.getTdNextDue();
		String oldTdNextDue = DateUtil.formatDate(oldTDNextDue,dateFormat);
		String newTdNextDue = DateUtil.formatDate(tdNextDue,dateFormat);
		Scheme applicableScheme = AppParams.getImplementedScheme(acct.getBank(),acct.getBranch(),acct.getModule(),acct.getScheme());
		// When the scheme calculates interest with period "C" and posts on "E", the next due date
		// is passed through adjustToPeriodEnd before it is stored and compared.
		if (applicableScheme!=null && applicableScheme.getInterestCalculatedPeriod().equalsIgnoreCase("C") &&
			applicableScheme.getInterestPostingOn().equalsIgnoreCase("E"))
			tdNextDue = adjustToPeriodEnd(acct.getBank(), acct.getBranch(), tdNextDue);

		// Example: principal 10000 with an RD amount due of 500 gives 10500 for mode "O" (any
		// case) and 10000 for any other mode.
		double applyingAmount = acct.getPrincipleAmountLocal();
		if (tdPaymentMode.equalsIgnoreCase("O")) {
			applyingAmount += acct.getRdAmountDue(); 
		}

		// If no row matches the account ISN, updateTdPaymentDetails throws, so the amount-due
		// update and the audits below do not run.
		updateTdPaymentDetails(tdNextDue,tdPaymentMode,
										acct.getAcctIsn(),applyingAmount,acct.applyTdDiscount());
		updateTdAmountDue(acct.getRdAmountDue(),acct.getAcctIsn());
		
		// The date audit needs a known old date that differs from the stored one; an account with
		// no previous next-due date is never audited for it.
		if (oldTDNextDue!=null && oldTDNextDue.compareTo(tdNextDue)!=0)
			auditAccountChange(acct, oldTdNextDue, newTdNextDue, "TdNextDue", userID, machineIP);
		// The comparison ignores case, so changing "o" to "O" writes no audit row.
		if (oldPayMode!=null && !oldPayMode.equalsIgnoreCase(tdPaymentMode))
			auditAccountChange(acct, oldPayMode, tdPaymentMode, "TdPaymentMode", userID, machineIP);

	}
	/**
	 * Method updateTdPaymentDetails
	 * @param tdNextDue
	 * @param tdPaymentMode
	 * @param acctIsn
	 * @param applyingAmount
	 * @param applyDiscount
	 */
	private int updateTdPaymentDetails(Date tdNextDue, String tdPaymentMode, long acctIsn, double applyingAmount, boolean applyDiscount)
		throws RemoteException{
		int result = 0;
		QueryByExample qbe = new QueryByExample();
		AccountFactory factory =new AccountFactory();
		qbe.setPOFactory(factory);
		// The template matches on the account ISN alone.
		TDAccount tdAccount = (TDAccount)qbe.makeExamplePO(tdAccountClass==null?(tdAccountClass = loadClass("dm.persist.accounts.TDAccount")):tdAccountClass);
		tdAccount.setAcctIsn(acctIsn);
		
		// The "TD" product type is fixed here, so the value object is always a TDAccount whatever
		// the account's module.
		TDAccount customer=(TDAccount)factory.makeInstance("TD");
		customer.initPrimitivesAsNull();
		customer.setTdNextDue(tdNextDue);
		customer.setTdPaymentMode(tdPaymentMode);
		customer.setApplyTdDiscount(applyDiscount);
		// The discount flag is marked with forceUpdate, unlike the other fields set on this
		// object.
		customer.forceUpdate("applyTdDiscount");
		if (!tdPaymentMode.equalsIgnoreCase("D") ||!tdPaymentMode.equalsIgnoreCase("O")) {
			customer.setMatAmountPayableLocal(applyingAmount);	
		}
		try {
			result = getDataMgr().updatePO(customer,qbe);
		}catch (SQLException sqlEx) {
			Object[] param = {"ACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("error.upd.table",param), sqlEx);
		}
		// A zero row count is treated as an error instead of a silent no-op, giving the caller an
		// exception when the account ISN is unknown.
		if (result>0)
			return result;
		else {
			Object[] param = {"ACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("no.rec.for.updating",param));
		}
	}
	

	/**
	 * Method auditAccountChange
	 * @param account
	 * @param oldValue
	 * @param newValue
	 * @param columnName
	 * @param userID
	 * @param machineIP
	 */
	private void auditAccountChange(CustomerAccount account, String oldValue, String newValue, String columnName, String userID,
		String machineIP) throws RemoteException {
		// The application date comes from the branch's current day, not from the caller.
		Date applicationDate = AppParams.getBranchParam(account.getBank(), account.getBranch()).getCurrentDay();
		AuditTrail auditTrail = new AuditTrail();
		auditTrail.setSystemDate(DateUtil.getSysDate());
		auditTrail.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
		auditTrail.setBank(account.getBank());
		auditTrail.setBranch(account.getBranch());
		auditTrail.setAcctIsn(account.getAcctIsn());
		auditTrail.setModule(account.getModule());
		auditTrail.setScheme(account.getScheme());
		auditTrail.setAcctNo(account.getAcctNo());
		auditTrail.setCustIsn(account.getCustIsn());
		// The table name comes from the account object; the column name is the logical property
		// name the caller passes, such as "TdNextDue" or "TdPaymentMode".
		auditTrail.setColumnTableName(account.getTableName());
		auditTrail.setColumnName(columnName);
		auditTrail.setOldValue(oldValue);
		auditTrail.setNewValue(newValue);
		auditTrail.setAuthoriserId(userID);
		auditTrail.setOperatorId(userID);
		auditTrail.setApplicationDate(applicationDate);
		auditTrail.setMachineId(machineIP);
		auditTrail.setChangeIndicator("M");
		getMainMgr().insertAuditTrail(auditTrail);
	}

	/**
	 * Method fetchAccountMemoList
	 *
	 * @param bank
	 * @param branch
	 * @param acctIsn
	 * @return AccountMemo
	 * @throws RemoteException
	 */
	public AccountMemo[] fetchAccountMemoList(String bank, String branch, long acctIsn) throws RemoteException {
		// The parameter order follows the placeholders: bank and branch for the outer query, then
		// bank, branch and the account ISN as a string for the subquery.
		Object[] param = new Object[]{
											bank,
											branch,
											bank,
											branch,
											String.valueOf(acctIsn)
										};

		AccountMemo[] memos = null;
		
		// Memos are selected by the customer ISN that owns the account, so memos on that
		// customer's other accounts in the branch are returned too.
		String query = " SELECT MEMO, OPERATORID, ENTEREDDATE,MODULE,SCHEME,ACCOUNTNO FROM ACCOUNTMEMO " + 
						" WHERE BANK = ? " + 
						" AND BRANCH = ? " + 
						" AND CUSTOMERISN = (SELECT CUSTOMERISN FROM ACCOUNTMASTER WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? )";
		RowSet rset = null;
		AccountMemo memo = null;
		try {
			// This extra memo, when not null, is placed ahead of the memo table rows.
			memo = populateAcctMemoForPOADetails(bank, branch, acctIsn);
			
			rset = getDataMgr().getRowSet(query, param);
			if (!isRowSetEmpty(rset)) {
				rset.beforeFirst();
				memos = mergeMemos(rset, memo);
				rset.close();
			} else if (memo != null) {
				memos = new AccountMemo[1];
				memos[0] = new AccountMemo();
				memos[0] = memo;
			}
		} catch (SQLException sqlEx) {
			Object[] params = { "ACCOUNTMEMO" };
			throw new DMEjbException(new ExCode("error.fetch.table", params), sqlEx);
		}
		return memos;
	}
	
	
	private AccountMemo[] mergeMemos(RowSet rset, AccountMemo memo) throws SQLException {
		AccountMemo[] memos = null;
		int index = 0;
		// Moving to the last row makes getRow the row count; this needs a scrollable RowSet.
		rset.last();
		int count = rset.getRow();
		if (memo != null) {
			// Example: three memo rows plus an extra memo give an array of four, with the extra
			// memo at index 0 and the rows at 1 to 3.
			count = rset.getRow() + 1;
		}
		
		memos = new AccountMemo[count];
		
		if (memo != null) {
			memos[index] = memo;
			index = 1;
		}
		// The cursor is rewound after the call to last so the loop reads every row from the first.
		rset.beforeFirst();
		while(rset.next()) {
			memos[index] = new AccountMemo(rset);
			index++;
		}
		
		return memos;
	}

	/**
	 * Method getProductSummery
	 * @param bank
	 * @param branch
	 * @param scheme
	 * @param acctIsn
	 * @param posted
	 * @return AccountProduct[]
	 * @throws RemoteException
	 */
	public AccountProduct[] getProductSummery(String bank, String branch, String scheme, long acctIsn, boolean posted)
		throws RemoteException {
		AccountProduct[] records = null;

		// Posted summaries use a joined SQL query with product descriptions; unposted ones use the
		// query-by-example path filtered by scheme and an unposted flag.
		if (posted) {
			records = fetchPostedAccountProducts(bank, branch, acctIsn);
		} else {
			records = fetchAccountProducts(bank, branch, scheme, acctIsn);
		}

		return records;
	}
	
	
	public ccodProducts[] getCcOdProductSummery(String bank, String branch, String module, long acctIsn, boolean posted) 
	throws RemoteException {
		ccodProducts[] ccOdRecords = null;

		// Same split as getProductSummery; here the module is passed as the product code for the
		// unposted lookup.
		if (posted) {
			ccOdRecords = fetchPostedCcOdProducts(bank, branch, acctIsn);
		} else {
			ccOdRecords = fetchCcOdProducts(bank, branch, module, acctIsn);
		}

		return ccOdRecords;
	}


	/**
	* Method fetchAccountProducts
	* @param bank
	* @param branch
	* @param scheme
	* @param acctIsn
	* @return AccountProduct[]
	*/
	private AccountProduct[] fetchAccountProducts(String bank, String branch, String scheme, long acctIsn)
		throws RemoteException {
		AccountProduct[] records = null;
		QueryByExample qbe = new QueryByExample();
		AccountProduct product = null;

		product = (AccountProduct) qbe.makeExamplePO(accountProductClass==null?(accountProductClass = loadClass("dm.persist.accounts.AccountProduct")):accountProductClass);

		product.setBank(bank);
		product.setBranch(branch);
		product.setAcctIsn(acctIsn);
		// The scheme is matched against the product code column.
		product.setProductCode(scheme);
		product.setInterestPosted("N"); //Unposted Rows.

		try {
			records = (AccountProduct[]) getDataMgr().getPOList(qbe);
		} catch (SQLException sqlEx) {
			Object[] param = { "PRODUCTS" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), sqlEx);
		}

		// A null list is reported as no.recs.in.table, so callers receive either rows or an
		// exception.
		if (records != null)
			return records;
		else {
			Object[] param = { "PRODUCTS" };
			throw new DMEjbException(new ExCode("no.recs.in.table", param));
		}
	}
	
	
	private ccodProducts[] fetchCcOdProducts(String bank, String branch, String module, long acctIsn)
    throws RemoteException{
		ccodProducts[] records = null;
		QueryByExample qbe = new QueryByExample();		
		ccodProducts product = null;
		
		String postedFlag = "N";
		
		product = (ccodProducts) qbe.makeExamplePO(ccodProductsClass==null?(ccodProductsClass = loadClass("dm.persist.accounts.ccodProducts")):ccodProductsClass);
		product.setBank(bank);
		product.setBranch(branch);
		product.setAcctIsn(acctIsn);
		// The module is matched against the product code, and only unposted rows are requested.
		product.setProductCode(module);
		product.setInterestPosted(postedFlag); //unposted
		
		try{
			records = (ccodProducts[]) getDataMgr().getPOList(qbe);
		}
		catch(SQLException sqlex){
			Object[] param = { "CCODPRODUCTS"};
            throw new DMEjbException(new ExCode("error.fetch.table", param), sqlex);	
		}
		if (records != null)
			return records;
		else {
			Object[] param = { "CCODPRODUCTS" };
			throw new DMEjbException(new ExCode("no.recs.in.table", param));
		}
		
	}

	/**
	 * Method fetchPostedAccountProducts
	 * @param bank
	 * @param branch
	 * @param acctIsn
	 * @return AccountProduct
	 * @throws RemoteException
	 */
	private AccountProduct[] fetchPostedAccountProducts(String bank, String branch, long acctIsn) throws RemoteException {

		AccountProduct[] records = null;
		RowSet rset = null;

		// The account ISN is bound as a Long for the numeric column.
		Object[] param = new Object[] { bank, branch, new Long(acctIsn) };

		// PRODUCTMASTER is joined on bank and product code only to add the description; no
		// interest-posted filter is applied, so every product row for the account is returned.
		String query = "SELECT P.*, M.DESCRIPTION FROM PRODUCTS P, PRODUCTMASTER M WHERE P.BANK = ? AND P.BRANCH = ? AND P.ACCOUNTISN = ? AND M.BANK = P.BANK AND M.PRODUCTCODE = P.PRODUCTCODE";

		try {
			rset = getDataMgr().getRowSet(query, param);
			// first() returning true proves at least one row. The DMEjbException thrown on the
			// else branch is not an SQLException, so the catch below does not replace it.
			if (rset != null && rset.first()) {
				records = toAccountProductArray(rset);
				return records;
			} else {
				Object[] params = { "PRODUCTS" };
				throw new DMEjbException(new ExCode("no.recs.in.table", params));
			}

		} catch (SQLException sqlex) {
			Object[] params = { "PRODUCTS" };
			throw new DMEjbException(new ExCode("error.fetch.table", params));
		}
	}
	
	
	private ccodProducts[] fetchPostedCcOdProducts(String bank, String branch, long acctIsn) throws RemoteException{
		ccodProducts[] ccOdRecords = null;
		RowSet rset = null;
		
		Object[] param = new Object[] { bank, branch, new Long(acctIsn) };
		String query = "SELECT PRODUCTCODE, PRODUCTDATE, PRODUCTAMOUNT FROM CCODPRODUCTS" +
							" WHERE  BANK=?" +
									" AND BRANCH=?" +
									" AND ACCOUNTISN=?" +
									" AND PRODUCTCODE=?" +
									" AND INTERESTPOSTED=?";
		try{
			rset = getDataMgr().getRowSet(query, param);
			if(rset != null && rset.first()){
				// As with account products, an empty result raises no.recs.in.table and rows are
				// converted by toCcOdProductArray.
				ccOdRecords = toCcOdProductArray(rset);
				return ccOdRecords;
			}
			else{
				Object[] params = { "CCODPRODUCTS" };
				throw new DMEjbException(new ExCode("no.recs.in.table", params));
			}
		}
		catch(SQLException sqlex){
			Object[] params = { "CCODPRODUCTS" };
			throw new DMEjbException(new ExCode("error.fetch.table", params));
		}			
	}
	
	
	/**
	 * Method toAccountProductArray
	 * @param rset
	 * @return AccountProduct
	 */
	private AccountProduct[] toAccountProductArray(RowSet rset) throws SQLException {
		AccountProduct[] records = null;
		int index = 0;

		rset.last();
		// The array size is the last row number; for example, a last row of 5 gives an array of 5.
		records = new AccountProduct[rset.getRow()];

		rset.beforeFirst();
		while (rset.next()) {
			records[index] = new AccountProduct(rset);
			// The description comes from the joined PRODUCTMASTER column, which the
			// AccountProduct(RowSet) constructor is not given separately.
			records[index].setProductDesc(rset.getString("DESCRIPTION"));
			index++;
		}

		// The RowSet is closed here, so callers must not read it after this conversion.
		rset.close();

		return records;
	}
	
	private ccodProducts[] toCcOdProductArray(RowSet rset) throws SQLException{
		ccodProducts[] ccOdRecords = null;
		int index = 0;
		
		rset.last();
		// The array is sized from the last row number, the same way as in toAccountProductArray.
		ccOdRecords = new ccodProducts[rset.getRow()];
		rset.beforeFirst();
		while (rset.next()){
			ccOdRecords[index] = new ccodProducts(rset);
			index ++;
		}
		rset.close();
		return ccOdRecords;
	}

	/**
	 * Utility method to check whether a RowSet is empty.
	 *
	 * @param rset
	 * @return boolean true if RowSet is of zero length.
	 */
	private boolean isRowSetEmpty(RowSet rset) {
		boolean empty = false;
		try {
			// Besides testing, first() leaves the cursor on the first row when rows exist, so
			// callers that loop with next() must rewind first.
			empty = rset == null || !rset.first();
		} catch (SQLException e) {
			// The method declares no checked exceptions, so DMEjbException must be unchecked; this
			// also explains why it passes through catch blocks for SQLException elsewhere.
			throw new DMEjbException(new ExCode("error.fetch.table"), e);
		}
		return empty;
	}

	/**
	 * This method will fetch the GL of the customer account and return the
	 * currency code for the general ledger
	 * 
	 * @param bank
	 * @param branch
	 * @param acctIsn
	 * @return Currency code of the GL account.
	 */

	public String fetchGLCurrencyCode(String bank, String branch, long acctIsn) throws RemoteException {
		// An empty string, not null, is returned when there is no ledger record or it has no
		// currency code.
		String currencyCode = "";
		GeneralLedger gl = fetchGeneralLedger(bank, branch, acctIsn);
		if (gl != null && gl.getCurrencyCode() != null) {
			currencyCode = gl.getCurrencyCode();
		}
		return currencyCode;
	}

	/**
	 * Method fetchGeneralLedger
	 * @return GeneralLedger
	 */
	public GeneralLedger fetchGeneralLedger(String bank, String branch, long acctIsn) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		GeneralLedger generalLedger = null;

		// The ledger is matched on bank, branch and account ISN.
		generalLedger = (GeneralLedger) qbe.makeExamplePO(generalLedgerClass==null?(generalLedgerClass = loadClass("dm.persist.accounts.GeneralLedger")):generalLedgerClass);
		generalLedger.setBank(bank);
		generalLedger.setBranch(branch);
		generalLedger.setAcctIsn(acctIsn);

		try {

			generalLedger = (GeneralLedger) getDataMgr().getPO(qbe);

		} catch (SQLException sqlEx) {
			Object[] param = { "GENERALLEDGER" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), sqlEx);
		}
		return generalLedger;

	}

	/**
	 * Method getAccountMgr.
	 * @return AccountMgr
	 */
	private IAccountMgr getAccountMgr() {
		IAccountMgr mgr = null;
		// Each call builds a new EJBHomeCache and creates a new bean reference. Every exception,
		// remote ones included, is reported as error.ejb.lookup without its cause.
		try {
			IAccountMgrHome mgrHome =
				(IAccountMgrHome) new EJBHomeCache().getHome(
					"dm.bean.accounts.IAccountMgrHome",
					"IAccountMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			mgr = mgrHome.create();
		} catch (Exception e) {
			Object[] params = { "IAccountMgr" };
			throw new DMEjbException(new ExCode("error.ejb.lookup", params));
		}
		return mgr;
	}
	
	/**
	* Method getCustMgr.
	* @return CustMgr
	* @throws RemoteException
	*/
	private ICustMgr getCustMgr() throws RemoteException {
		ICustMgr mgr = null;
		try {
			ICustMgrHome mgrHome =
				(ICustMgrHome) new EJBHomeCache().getHome(
					"dm.bean.cust.ICustMgrHome",
					"ICustMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			mgr = mgrHome.create();
		} catch (CreateException e) {
			throw new DMEjbException(new ExCode("home.create.failed"));
		}
		return mgr;
	}

	/**
	 * Method getTransferMgr
	 * @return TransferMgr
	 * @throws RemoteException
	 */
	private static ITransferMgr getTransferMgr() throws RemoteException {
		ITransferMgr mgr = null;
		try {
			ITransferMgrHome mgrHome =
				(ITransferMgrHome) new EJBHomeCache().getHome(
					"dm.bean.trans.ITransferMgrHome",
					"ITransferMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			mgr = mgrHome.create();
		} catch (CreateException e) {
			// Here a creation failure becomes a DMRuntimeException coded remote.call.failed.
			throw new DMRuntimeException(new ExCode("remote.call.failed"));
		}
		return mgr;
	}

	/**
	 * Method getDebitTransCtlr
	 * @return DebitTransCtlr
	 */
	private static DebitTransCtlr getDebitTransCtlr() {
		DebitTransCtlr ctlr = null;
		try {
			DebitTransCtlrHome ctlrHome =
				(DebitTransCtlrHome) new EJBHomeCache().getHome(
					"dm.ejb.trans.DebitTransCtlrHome",
					"DebitTransCtlr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			ctlr = ctlrHome.create();
		} catch (CreateException e) {
			// CreateException must be caught before Exception, because Java rejects a catch for a
			// subclass after its superclass; anything else becomes remote.call.failed.
			throw new DMEjbException(new ExCode("home.create.failed"), e);
		} catch (Exception e) {
			throw new DMEjbException(new ExCode("remote.call.failed"), e);
		}
		return ctlr;
	}

	/**
	 * Method getMainCtlr
	 * @return MainCtlr
	 * @throws RemoteException
	 */
	private static MainCtlr getMainCtlr() throws RemoteException {
		MainCtlr ctlr = null;
		try {
			MainCtlrHome ctlrHome =
				(MainCtlrHome) new EJBHomeCache().getHome(
					"dm.ejb.common.MainCtlrHome",
					"MainCtlr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			ctlr = ctlrHome.create();
		} catch (CreateException e) {
			// A creation failure is reported as home.create.failed without its cause.
			throw new DMEjbException(new ExCode("home.create.failed"));
		}
		return ctlr;
	}

	private static ITxnMgr getTxnMgr() throws RemoteException {
		ITxnMgr mgr = null;
		try {
			ITxnMgrHome mgrHome = (ITxnMgrHome) new EJBHomeCache().getHome("dm.bean.trans.ITxnMgrHome", "ITxnMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			mgr = mgrHome.create();
		} catch (CreateException e) {
			// As in getTransferMgr, a creation failure becomes a DMRuntimeException.
			throw new DMRuntimeException(new ExCode("remote.call.failed"));
		}
		return mgr;
	}
	
	public AccountFreezeInfo getFreezeInfo(String bank, String branch, long acctIsn) throws RemoteException {
		AccountFreezeInfo freezeInfo = new AccountFreezeInfo();
		String message = "";
		QueryByExample qbe = new QueryByExample();
		FreezeRegister register = null;
		// The last transaction date sets the date the freeze register rows must match.
		Date lastTxnDate = getLastTransactionDate(acctIsn);

		FreezeRegister freezeReg =
			(FreezeRegister) qbe.makeExamplePO(
				freezeRegisterClass == null
					? (freezeRegisterClass =
						loadClass("dm.persist.accounts.FreezeRegister"))
					: freezeRegisterClass);
		freezeReg.setBank(bank);
		freezeReg.setBranch(branch);
		freezeReg.setAcctIsn(acctIsn);
		// Only register entries dated on the account's last transaction date can match.
		freezeReg.setTransactionDate(lastTxnDate);
		// Rows are ordered by ACTION descending before one is taken.
		qbe.setOrderByFields(new String[] { "ACTION DESC" });
		try {
			// Without a last transaction date the query is skipped, register stays null and the
			// result carries an empty message.
			if (lastTxnDate != null) {
				register = (FreezeRegister) getDataMgr().getPO(qbe);
			}
		} catch (SQLException sqlEx) {
			Object[] param = { "FREEZEREGISTER" };
			throw new DMEjbException(
				new ExCode("error.fetch.table", param),
				sqlEx);
		}
		// Only an entry with action "R", in any case, fills in the register and the message; other
		// actions leave both unset.
		if(register !=null && register.getAction().equalsIgnoreCase("R")) {
			freezeInfo.setFreezeRegister(register);
			message = "Earlier Freezed Account. Revoked on " + register.getTransactionDate() + " Re-freeze Again ";
		}
		// The message is always set, as an empty string when nothing matched, so callers get a
		// non-null message.
		freezeInfo.setFreezeMessage(message);
		
		return freezeInfo;
	}

}
