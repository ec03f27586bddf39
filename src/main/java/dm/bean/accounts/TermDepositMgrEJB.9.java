package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.ISearchMgr;
import dm.bean.common.ISearchMgrHome;
import dm.bean.common.QueryByExample;
import dm.bean.trans.ICashMgr;
import dm.bean.trans.ICashMgrHome;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.Lien;
import dm.persist.accounts.Products;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDCalculatorInfo;
import dm.persist.accounts.TDInterestPayHist;
import dm.persist.accounts.TermDepositInfo;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeProductLink;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
 * Session bean for term deposits. It covers simple interest payout marking and history, penal
 * interest lookup, TD calculator data, account master updates and lien balances.
 */
public class TermDepositMgrEJB extends DMBean {
	/**
	 * Insert the interest paid to the account's credit by the interest provision
	 * account (cash mode) or the transfer account (transfer mode)
	 */
	private void insertInterestPayment(TermDepositInfo tdPayouts, Date ppsDate,
			double pdInterestAmount) throws RemoteException {
		TDInterestPayHist tdInterestPayHistLink = new TDInterestPayHist();
		CustomerAccount custAccount = tdPayouts.getCustAccount();
		AccountKey interestProvAct = null;
		Scheme scheme = AppParams.getImplementedScheme(custAccount.getBank(),
				custAccount.getBranch(), custAccount.getModule(),
				custAccount.getScheme());

		// The payment mode must be "C" or "T". Cash credits the scheme's interest provision
		// account, and transfer credits the transfer account. Any other mode leaves
		// interestProvAct null, and the credit-account setters below then throw.
		if (tdPayouts.getPaymentMode().equalsIgnoreCase("C")) {
			interestProvAct = new AccountKey(custAccount.getBank(), custAccount
					.getBranch(), scheme.getInterestProvisionModule(), scheme
					.getInterestProvisionScheme(), scheme
					.getInterestProvisionAcctNo());
			interestProvAct.setAcctISN(scheme.getInterestProvisionAcctIsn());
		} else if (tdPayouts.getPaymentMode().equalsIgnoreCase("T"))
			interestProvAct = tdPayouts.getTfrAccountKey();

		tdInterestPayHistLink.setBank(custAccount.getBank());
		tdInterestPayHistLink.setBranch(custAccount.getBranch());
		tdInterestPayHistLink.setModule(custAccount.getModule());
		tdInterestPayHistLink.setScheme(custAccount.getScheme());
		tdInterestPayHistLink.setAcctNo(custAccount.getAcctNo());
		tdInterestPayHistLink.setAcctIsn(custAccount.getAcctIsn());
		tdInterestPayHistLink.setInterestPaymentDate(ppsDate);
		tdInterestPayHistLink.setCustIsn(custAccount.getCustIsn());
		tdInterestPayHistLink.setCustId(custAccount.getCustId());
		tdInterestPayHistLink.setInterestAmount(pdInterestAmount);
		tdInterestPayHistLink.setInterestCreditModule(interestProvAct
				.getModule());
		tdInterestPayHistLink.setInterestCreditScheme(interestProvAct
				.getScheme());
		tdInterestPayHistLink.setInterestCreditAcctNo(interestProvAct
				.getAcctNo());
		tdInterestPayHistLink.setInterestCreditAcctIsn(interestProvAct
				.getAcctISN());
		// Every row written here is recorded with interest type "P".
		tdInterestPayHistLink.setInterestType("P");
		try {
			getDataMgr().insertPO(tdInterestPayHistLink);
		} catch (SQLException e) {
			Object args[] = { "TDINTPAYHIST" };
			throw new DMEjbException(new ExCode("error.ins.table", args));
		}
	}

	/**
	 * Authorize the batch of payment
	 */
	private void authorizeBatch(TermDepositInfo tdPayouts)
			throws RemoteException {
		long lNBatchNo = 0l;
		String sBatchType = null;

		// Any mode other than "C" or "T" sends batch number 0 and a null batch type to the
		// authorisation call.
		if (tdPayouts.getPaymentMode().equalsIgnoreCase("C")) {
			lNBatchNo = tdPayouts.getCashBatchNo();
			sBatchType = "C";
		} else if (tdPayouts.getPaymentMode().equalsIgnoreCase("T")) {
			lNBatchNo = tdPayouts.getTransferBatchNo();
			sBatchType = "T";
		}
		// "A" asks the procedure to authorise rather than reject the batch.
		getTxnMgr().callProcedureForAuthOrReject(
				tdPayouts.getCustAccount().getBank(),
				tdPayouts.getCustAccount().getBranch(),
				tdPayouts.getOperatorId(), "A", lNBatchNo, sBatchType, false);
	}

	private ICashMgr getCashMgr() throws RemoteException {

		ICashMgr cashMgr = null;

		try {
			// Each call creates a new bean from the home looked up through EJBHomeCache.
			cashMgr = ((ICashMgrHome) (new EJBHomeCache()
					.getHome("dm.bean.trans.ICashMgrHome", "ICashMgr",
							DMServers.SERVERIP, DMServers.PORTNO,
							DMServers.SERVERNAME))).create();
		} catch (CreateException e) {
			throw new DMRuntimeException(new ExCode("no.main.ctrl"));
		}
		return cashMgr;
	}

	private static ISearchMgr getSearchMgr() throws RemoteException {

		ISearchMgr searchMgr = null;

		try {
			searchMgr = ((ISearchMgrHome) (new EJBHomeCache()
					.getHome("dm.bean.common.ISearchMgrHome", "ISearchMgr",
							DMServers.SERVERIP, DMServers.PORTNO,
							DMServers.SERVERNAME))).create();
		} catch (CreateException ce) {
			throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
		}
		return searchMgr;
	}

	/**
	 * Unlike the two getters above, a RemoteException is wrapped in DMEjbException here rather
	 * than thrown as is.
	 */
	private ITxnMgr getTxnMgr() {
		try {
			return ((ITxnMgrHome) (new EJBHomeCache().getHome(
					"dm.bean.trans.ITxnMgrHome", "ITxnMgr", DMServers.SERVERIP,
					DMServers.PORTNO, DMServers.SERVERNAME))).create();
		} catch (RemoteException re) {
			throw new DMEjbException(new ExCode("remote.call.failed"), re);
		} catch (CreateException ce) {
			throw new DMEjbException(new ExCode("home.create.failed"), ce);
		}
	}

	/**
	 * Mark the Fixed Deposit for Simple Interest Payment
	 */
	public long markTDSimpleInterestPayment(TermDepositInfo pInTDPayoutInfo)
			throws RemoteException {

		long lnTokenNo = 0L;

		Date ppsDate = AppParams.getBranchParam(
				pInTDPayoutInfo.getBankCode(),
				pInTDPayoutInfo.getBranchCode()).getCurrentDay();
		CustomerAccount emTdpayCustAcct = pInTDPayoutInfo.getCustAccount();
		CustomerAccount emTdCustAcct = pInTDPayoutInfo.getTdCustAcct();

		String sTdModule = "";
		String sTdScheme = "";
		String sTdAcctNo = "";

		// Only a transfer ("T") carries the term deposit's own module, scheme and account number;
		// any other type sends empty strings in those three positions. A null transaction type
		// throws NullPointerException here.
		if(pInTDPayoutInfo.getTxnType().equals("T")) {
			sTdModule = emTdCustAcct.getModule();
			sTdScheme = emTdCustAcct.getScheme();
			sTdAcctNo = emTdCustAcct.getAcctNo();
		}

		Object[] arguments = { pInTDPayoutInfo.getBankCode(),
				pInTDPayoutInfo.getBranchCode(), ppsDate,
				pInTDPayoutInfo.getTxnType(), emTdpayCustAcct.getModule(),
				emTdpayCustAcct.getScheme(), emTdpayCustAcct.getAcctNo(),
				sTdModule, sTdScheme, sTdAcctNo,
				new Double(pInTDPayoutInfo.getTdInterestAmt()),
				pInTDPayoutInfo.getUserCode(),
				new Long(pInTDPayoutInfo.getTokenNo()) };

		int returnType[] = { Types.BIGINT, Types.INTEGER, Types.VARCHAR };

		SPInfo spInfo = null;
		String procedureName = null;
		// The call has 16 placeholders: the 13 input arguments above plus the 3 output types in
		// returnType (13 + 3 = 16). Adding an argument means adding a placeholder too.
		procedureName = "{CALL DMSP_TDSIMPLEINTPAYMENTMARK("
				+ "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

		try {
			spInfo = this.getDataMgr().callProcedure(procedureName, arguments,
					returnType);
		} catch (SQLException sqe) {
			Object pcArgs[] = { "DMSP_TDSIMPLEINTPAYMENTMARK" };
			throw new DMEjbException(new ExCode("proc.call.exception", pcArgs),
					sqe);
		}

		// The token stays 0 when the procedure hands back no return value.
		if (spInfo != null && spInfo.getReturnValue() != null)
			lnTokenNo = spInfo.getLong();

		return lnTokenNo;
	}

	/**
	 * get the details of an account by its ISN
	 */
	public CustomerAccount getDetailsForLienAccount(String bank,
			String branch, long acctIsn) throws RemoteException {
		DDAccount ddAccount = null;
		QueryByExample queryByExample = new QueryByExample();

		ddAccount = (DDAccount) queryByExample.makeExamplePO(DDAccount.class);

		ddAccount.setBank(bank);
		ddAccount.setBranch(branch);
		ddAccount.setAcctIsn(acctIsn);
		try {
			ddAccount = (DDAccount) this.getDataMgr().getPO(queryByExample);
		} catch (SQLException sqle) {
			Object pcArgs[] = { "ACCOUNTMASTER" };

			throw new DMEjbException(
					new ExCode("error.fetch.table", pcArgs), sqle);
		}
		return ddAccount;
	}

	/**
	 * used to fetch the reason codes
	 */

	public RangeConstraints[] fetchReasonCode() throws RemoteException {
		RangeConstraints[] returnList = null;
		ArrayList reasonList = getSearchMgr().getRangeConstraintsData(
				"AGNTROTHAG", "RESONCOD");

		if (reasonList != null) {
			returnList = new RangeConstraints[reasonList.size()];
			returnList = toRangeConstraintsArray(reasonList);
		}
		return returnList;
	}

	/**
	 * Checks that the scheme has the penal product and then calls
	 * DMSP_RDPRODUCTCREATION for the account
	 */

	public SPInfo getRDPenals(TDCalculatorInfo pInTDCalcInfo, String pInRdptCode)
			throws RemoteException {

		SPInfo returnSpInfo = null;

		// The scheme check runs first, so an account in a scheme without the penal product never
		// reaches the procedure.
		validatePenalScheme(pInTDCalcInfo);

		returnSpInfo = createRdProduct(pInTDCalcInfo, pInRdptCode);

		return returnSpInfo;
	}

	/**
	 * called from getRDPenals to call the procedure that creates the RD product
	 * for the account
	 */

	private SPInfo createRdProduct(TDCalculatorInfo pDTdCalcInfo,
			String pInRdptCode) throws RemoteException {

		Object[] arguments = { pDTdCalcInfo.getBank(),
				pDTdCalcInfo.getBranch(), pDTdCalcInfo.getCurrentDate(), pInRdptCode,
				pDTdCalcInfo.getModule(), pDTdCalcInfo.getScheme(),
				pDTdCalcInfo.getAcctNo() };

		int returnTypes[] = { Types.INTEGER, Types.VARCHAR };

		SPInfo spinfo = null;

		try {
			// Nine placeholders cover the 7 input arguments and the 2 output types (7 + 2 = 9).
			spinfo = this.getDataMgr().callProcedure(
					"{call DMSP_RDPRODUCTCREATION(?,?,?,?,?,?,?,?,?)}",
					arguments, returnTypes);
		} catch (SQLException sqle) {
			Object pcArgs[] = { pDTdCalcInfo.getAcctNo() };

			throw new DMEjbException(new ExCode("rd.product.creation.failed",
					pcArgs));
		}

		return spinfo;
	}

	/**
	 * Checks whether the scheme is linked to product code 018, else throws
	 * exception
	 */
	private boolean validatePenalScheme(TDCalculatorInfo pInTDCalcInfo)
			throws RemoteException {

		SchemeProductLink schemeProdLink = null;
		QueryByExample queryByExample = new QueryByExample();

		schemeProdLink = (SchemeProductLink) queryByExample
				.makeExamplePO(SchemeProductLink.class);

		schemeProdLink.setBank(pInTDCalcInfo.getBank());
		schemeProdLink.setBranch(pInTDCalcInfo.getBranch());
		schemeProdLink.setModule(pInTDCalcInfo.getModule());
		schemeProdLink.setScheme(pInTDCalcInfo.getScheme());
		schemeProdLink.setProductCode("018");
		try {
			schemeProdLink = (SchemeProductLink) this.getDataMgr().getPO(
					queryByExample);
		} catch (SQLException sqle) {
			Object pcArgs[] = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", pcArgs),
					sqle);
		}
		if (schemeProdLink == null)
			throw new DMEjbException(new ExCode(
					"please.select.scheme.with.penal.product"));
		else
			return true;
	}

	/**
	 * returns true if account Exists else throws exception
	 */

	private boolean verifyAccountExists(AccountKey accKey)
			throws RemoteException {
		RowSet rs = null;

		try {

			Object args[] = { accKey.getBank(), accKey.getBranch(),
					accKey.getModule(), accKey.getScheme(), accKey.getAcctNo() };

			final String query = "SELECT BANK, BRANCH,  MODULE, SCHEME, ACCOUNTNO"
					+ " FROM ACCOUNTMASTER" + " WHERE BANK=?" + " AND BRANCH=? "
					+ " AND MODULE=?" + " AND SCHEME=?" + " AND ACCOUNTNO=? ";

			rs = this.getDataMgr().getRowSet(query, args);

			if (rs != null && rs.next()) {
				return true;
			} else {
				Object[] pcArgs1 = { accKey.getAcctNo() };
				throw new DMEjbException(new ExCode("invalid.acct.no", pcArgs1));
			}
		} catch (SQLException sqle) {
			Object pcArgs[] = { "ACCOUNMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", pcArgs),
					sqle);
		}
	}

	/**
	 * used to fetch the penal interest for a Fixed Deposit
	 */

	public Products[] getPenalCodeInterest(TDCalculatorInfo pInTdCalcInfo)
			throws RemoteException {

		Products[] returnProduct = null;
		RowSet rowSet = null;
		double penalInterestRate = 0.0;
		boolean verify = false;

		validatePenalScheme(pInTdCalcInfo);

		AccountKey accKey = new AccountKey(pInTdCalcInfo.getBank(),
				pInTdCalcInfo.getBranch(), pInTdCalcInfo.getModule(),
				pInTdCalcInfo.getScheme(), pInTdCalcInfo.getAcctNo());

		// The number is padded before the existence check and the product query, because both
		// compare ACCOUNTNO for equality. Writing it back into pInTdCalcInfo means the caller, and
		// the error message below, see the padded form.
		String paddedAccNo = this.getAccountMgr().padAccountNo(accKey);

		accKey = new AccountKey(pInTdCalcInfo.getBank(),
				pInTdCalcInfo.getBranch(), pInTdCalcInfo.getModule(),
				pInTdCalcInfo.getScheme(), paddedAccNo);

		pInTdCalcInfo.setAcctNo(paddedAccNo);

		// verifyAccountExists never returns false; it throws instead, so past this line verify is
		// always true.
		verify = verifyAccountExists(accKey);

		// The rate is fetched once and copied onto every product row returned.
		penalInterestRate = getPenalInterestRate(pInTdCalcInfo);

		if (verify) {
			try {
				Object args[] = { accKey.getBank(), accKey.getBranch(),
						accKey.getModule(), accKey.getScheme(),
						accKey.getAcctNo(), "018" };

				final String query = "SELECT DISTINCT  PRODUCTDATE, PRODUCTAMOUNT"
						+ " FROM PRODUCTS"
						+ " WHERE BANK=?"
						+ " AND BRANCH=? "
						+ " AND MODULE=?"
						+ " AND SCHEME=?"
						+ " AND ACCOUNTNO=? AND PRODUCTCODE=? ORDER BY PRODUCTDATE ";

				rowSet = this.getDataMgr().getRowSet(query, args);

				// The rows are counted by moving to the last row and reading its row number, then
				// rewinding before the loop. This needs a scrollable row set.
				if (rowSet != null && rowSet.first()) {
					rowSet.last();

					returnProduct = new Products[rowSet.getRow()];
					rowSet.beforeFirst();
					int i = 0;
					while (rowSet.next()) {
						returnProduct[i] = new Products(rowSet);
						returnProduct[i].setPenalInterestRate(penalInterestRate);
						i++;
					}
				}
				rowSet.close();
			} catch (SQLException sqle) {
				Object pcArgs[] = { "SAVIFIXSUBAC" };

				throw new DMEjbException(
						new ExCode("error.fetch.table", pcArgs), sqle);
			}
		}

		// No products, or no matching rows, ends in an exception, so callers never receive null or
		// an empty array.
		if (returnProduct == null) {
			Object pcArgs1[] = { pInTdCalcInfo.getAcctNo() };
			throw new DMEjbException((new ExCode(
					"no.penal.interest.applicable.for.account", pcArgs1)));
		}

		return returnProduct;
	}

	/**
	 * Returns penal interest rate for that particular date
	 */

	private double getPenalInterestRate(TDCalculatorInfo pInTDCalcInfo)
			throws RemoteException {
		double interestRate = 0.0;
		RowSet rowSet = null;
		try {
			// The bank, branch, module, scheme and code "018" appear twice because the MAX
			// subquery has its own placeholders. That makes 11 arguments, and their order must
			// follow the placeholders in the query.
			Object args[] = { pInTDCalcInfo.getBank(),
					pInTDCalcInfo.getBranch(), pInTDCalcInfo.getModule(),
					pInTDCalcInfo.getScheme(), "018",
					pInTDCalcInfo.getBank(), pInTDCalcInfo.getBranch(),
					pInTDCalcInfo.getModule(), pInTDCalcInfo.getScheme(),
					"018",
					pInTDCalcInfo.getCurrentDate() };

			// This picks the rate row with the latest effective date on or before the current
			// date. With no such row the rate stays 0.0.
			final String query = "SELECT MODULE,  SCHEME, INTCODE, EFFECTIVEDATE, DIFFERENTIAL"
					+ " FROM SCHDEFINTRATES"
					+ " WHERE BANK = ? AND BRANCH = ?"
					+ " AND MODULE = ?"
					+ " AND SCHEME = ? "
					+ " AND INTCODE = ?"
					+ " AND EFFECTIVEDATE ="
					+ "(SELECT   MAX(EFFECTIVEDATE)"
					+ " FROM SCHDEFINTRATES"
					+ " WHERE BANK = ?"
					+ " AND BRANCH = ? "
					+ " AND MODULE = ?"
					+ " AND SCHEME = ?"
					+ " AND INTCODE = ?"
					+ " AND EFFECTIVEDATE <= ?) ";

			rowSet = this.getDataMgr().getRowSet(query, args);

			if (rowSet != null && rowSet.first())
				interestRate = rowSet.getDouble("DIFFERENTIAL");
			rowSet.close();
		} catch (SQLException sqle) {
			Object pcArgs[] = { "SCHDEFINTRATES" };

			throw new DMEjbException(new ExCode("error.fetch.table", pcArgs),
					sqle);
		}
		return interestRate;
	}

	/**
	 * The array is updated in place and the same array is returned; null in gives null out. Every
	 * lookup uses pInBranch rather than each lien's own branch. A lien whose account is not found
	 * keeps its old values.
	 */
	private Lien[] refreshLienBalances(Lien lienList[], String pInBranch)
			throws RemoteException {
		if (lienList != null) {
			for (int loop = 0; loop < lienList.length; loop++) {
				CustomerAccount custAcct = getDetailsForLienAccount(
						lienList[loop].getBank(), pInBranch, lienList[loop]
								.getLienAcctIsn());

				if (custAcct != null) {
					lienList[loop].setLimitSanctioned(custAcct
							.getLimitSanctioned());
					lienList[loop].setLocalLedgerBalance(custAcct
							.getLocalLedgerBalance());
				}
			}
		}

		return lienList;
	}

	/**
	 * get the liens from LIENREGISTER that match the given bank guarantee /
	 * letter of credit details, lien date and margin status.
	 */

	public Lien[] getDetailsLienAccount(String bankCode,
			String pInLCNotploreembranchCode, String pInLCNo,
			String pInLCMBGFlag, Date pInLCDate, String pInMarginStatus)
			throws RemoteException {

		Lien lienRecord = null;
		QueryByExample queryByExample = new QueryByExample();
		// Only the fields set below narrow the search. The guarantee or letter of credit scheme is
		// taken from pInLCNotploreembranchCode.
		lienRecord = (Lien) queryByExample.makeExamplePO(Lien.class);

		lienRecord.setBank(bankCode);
		lienRecord.setBankGuaranteeLetterOfCreditScheme(pInLCNotploreembranchCode);
		lienRecord.setBankGuaranteeLetterOfCreditSerialNo(pInLCNo);
		lienRecord.setBankGuaranteeLetterOfCreditType(pInLCMBGFlag);
		lienRecord.setLienDate(pInLCDate);
		lienRecord.setMarginStatus(pInMarginStatus);
		try {
			return (Lien[]) this.getDataMgr().getPOList(queryByExample);
		} catch (SQLException sqle) {
			Object pcArgs[] = { "LIENREGISTER" };

			throw new DMEjbException(new ExCode("error.fetch.table", pcArgs),
					sqle);
		}
	}

	/**
	 * Populates the TD Calculator Info for an account.
	 */
	public TDCalculatorInfo getTDCalculatorInfo(AccountKey accKey,
			Date processingDate, double income, double accountBal,
			CustomerAccount custAcctInfo) throws RemoteException {

		TDCalculatorInfo tdCalctInfo = new TDCalculatorInfo();
		tdCalctInfo.setBank(accKey.getBank());
		tdCalctInfo.setBranch(accKey.getBranch());
		tdCalctInfo.setCurrentDate(processingDate);
		tdCalctInfo.setModule(accKey.getModule());
		tdCalctInfo.setScheme(accKey.getScheme());
		tdCalctInfo.setDepositAmount(income);
		tdCalctInfo
				.setDiscountApplicable((custAcctInfo.applyTdDiscount()) ? "Y"
						: "N");
		Scheme scheme = AppParams.getImplementedScheme(accKey.getBank(),
				accKey.getBranch(), accKey.getModule(), accKey.getScheme());
		tdCalctInfo.setInterestPmtFrequency(scheme.getInterestPaymentFreq());
		tdCalctInfo.setUnitOFPeriod(custAcctInfo.getUnitOfPeriod());
		tdCalctInfo.setPeriod(custAcctInfo.getPeriod());
		tdCalctInfo.setInterestCategory(custAcctInfo.getCategory());

		// Schemes whose deposit or instalment frequency is not "I" replace the income amount set
		// above with the account balance.
		if (!AppParams.getImplementedScheme(accKey.getBank(),
				accKey.getBranch(), accKey.getModule(), accKey.getScheme())
				.getDepositOrInstallmentFreq().equalsIgnoreCase("I"))
			tdCalctInfo.setDepositAmount(accountBal);
		return tdCalctInfo;
	}

	/**
	 * Updates the principal and maturity amounts of a term deposit account in
	 * the account master
	 */
	public void saveAccountMaster(AccountKey accNo,
			double pCalculatedPrincipalAmount,
			double pCalculatedMaturityAmount, double pCBSIncome,
			double pPeriodtFactor) throws RemoteException {

		double tempValue = 0.0;

		// For schemes that are not "I", the principal passed in is ignored and recomputed as
		// income times the period factor. For example, 5000 × 12 = 60000.
		if (!AppParams.getImplementedScheme(accNo.getBank(), accNo.getBranch(),
				accNo.getModule(), accNo.getScheme())
				.getDepositOrInstallmentFreq().equalsIgnoreCase("I")) {
			tempValue = pCBSIncome * pPeriodtFactor;
			pCalculatedPrincipalAmount = tempValue;
		}

		QueryByExample queryByExample = new QueryByExample();
		TDAccount tdAcctReg = null;

		tdAcctReg = (TDAccount) queryByExample.makeExamplePO(TDAccount.class);

		// This object holds the new values, while tdAcctReg inside queryByExample holds the key
		// that picks the row to update.
		TDAccount tempAcctReg = new TDAccount();
		tempAcctReg.initPrimitivesAsNull();
		tempAcctReg.setPrincipleAmountLocal(pCalculatedPrincipalAmount);
		tempAcctReg.setMatAmountPayableLocal(pCalculatedMaturityAmount);

		tdAcctReg.setBank(accNo.getBank());
		tdAcctReg.setBranch(accNo.getBranch());
		tdAcctReg.setModule(accNo.getModule());
		tdAcctReg.setScheme(accNo.getScheme());
		tdAcctReg.setAcctNo(accNo.getAcctNo());

		int j = 0;
		try {
			j = getDataMgr().updatePO(tempAcctReg, queryByExample);
		} catch (SQLException sqle) {
			Object pcArgs[] = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.upd.table", pcArgs),
					sqle);
		}
	}

	/**
	 * Gets the interest payment history of an account
	 */

	public TDInterestPayHist[] fetchTDInterestPaidHist(AccountKey accKey)
			throws RemoteException {
		RowSet rowSet = null;
		TDInterestPayHist[] tdHistList = null;
		try {
			Object args[] = { accKey.getBank(), accKey.getBranch(),
					accKey.getModule(), accKey.getScheme(), accKey.getAcctNo() };

			// MAX without GROUP BY yields one row even when the account has no history. The date
			// read below can then be null, and in that case it is still passed on as the lower
			// bound.
			final String query = "SELECT MAX(INTPAIDDATE) INTPAIDDATE"
					+ " FROM TDCSHINTPAIDHIST" + " WHERE BANK = ?"
					+ " AND BRANCH = ?" + " AND MODULE = ?" + " AND SCHEME = ?"
					+ " AND ACCOUNTNO = ? ";

			rowSet = this.getDataMgr().getRowSet(query, args);

			if (rowSet != null && rowSet.first())
				tdHistList = fetchInterestPaidHistSince(accKey, rowSet
						.getDate("INTPAIDDATE"));
			else
				tdHistList = fetchAllInterestPaidHist(accKey);
		} catch (SQLException sqle) {
			Object pcArgs[] = { "TDCSHINTPAIDHIST" };
			throw new DMEjbException(new ExCode("error.fetch.table", pcArgs),
					sqle);
		}
		return tdHistList;
	}

	private TDInterestPayHist[] fetchAllInterestPaidHist(AccountKey accKey)
			throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();

		TDInterestPayHist tempHistRecord = (TDInterestPayHist) queryByExample
				.makeExamplePO(TDInterestPayHist.class);
		tempHistRecord.setBank(accKey.getBank());
		tempHistRecord.setBranch(accKey.getBranch());
		tempHistRecord.setModule(accKey.getModule());
		tempHistRecord.setScheme(accKey.getScheme());
		tempHistRecord.setAcctNo(accKey.getAcctNo());
		queryByExample.setOrderByFields(new String[] { "INTPAYMENTDT" });

		try {
			return ((TDInterestPayHist[]) this.getDataMgr().getPOList(queryByExample));
		} catch (SQLException sqle) {
			Object pcArgs[] = { "TDINTPAYHIST" };
			throw new DMEjbException(new ExCode("error.fetch.table", pcArgs),
					sqle);
		}
	}

	private TDInterestPayHist[] fetchInterestPaidHistSince(AccountKey accKey,
			Date lastPaidDate) throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();

		TDInterestPayHist tempHistRecord = (TDInterestPayHist) queryByExample
				.makeExamplePO(TDInterestPayHist.class);
		tempHistRecord.setBank(accKey.getBank());
		tempHistRecord.setBranch(accKey.getBranch());
		tempHistRecord.setModule(accKey.getModule());
		tempHistRecord.setScheme(accKey.getScheme());
		tempHistRecord.setAcctNo(accKey.getAcctNo());
		queryByExample.setOrderByFields(new String[] { "INTPAYMENTDT" });
		tempHistRecord.setInterestPaymentDate(lastPaidDate);
		// range restriction type 7 on the payment date
		queryByExample.addRestriction("InterestPaymentDate", 7);
		try {
			return ((TDInterestPayHist[]) this.getDataMgr().getPOList(queryByExample));
		} catch (SQLException sqle) {
			Object pcArgs[] = { "TDINTPAYHIST" };
			throw new DMEjbException(new ExCode("error.fetch.table", pcArgs),
					sqle);
		}
	}

	/**
	 * This returns the interest for one payment period at an annual rate in percent. With a
	 * principal of 100000 at 6: quarterly 100000*6*3/1200 = 1500, half-yearly 3000, yearly 6000.
	 * An unrecognised frequency gives 0.0, and a null frequency throws NullPointerException.
	 */
	private double calculatePeriodInterest(String pInInterestFreq,
			double pInPrincipleAmt, double pInInterestRate,
			boolean pBIsBeforeMaturity) throws RemoteException {

		double pCalculatingPeriodIntrest = 0.0;

		if (pInInterestFreq.equals("M") && pBIsBeforeMaturity) {
			/*
			 * Monthly payment before maturity: PA * PID / (1200 + PID)
			 */

			pCalculatingPeriodIntrest = pInPrincipleAmt * pInInterestRate / (1200.0 + pInInterestRate);
		} else if (pInInterestFreq.equals("M")
				&& (!pBIsBeforeMaturity)) {
			/*
			 * Monthly payment past maturity: PA * PID / 1200
			 * 
			 * E.g. Total Principal Amount:100000 | Interest Per Annum:6 |100000*6/1200
			 * = 500
			 */

			pCalculatingPeriodIntrest = pInPrincipleAmt * pInInterestRate / 1200.0;
		} else if (pInInterestFreq.equals("Q")) {
			// This is three months at the monthly rate of rate/1200.
			pCalculatingPeriodIntrest = pInPrincipleAmt * pInInterestRate * 3.0 / 1200.0;
		} else if (pInInterestFreq.equals("H")) {
			pCalculatingPeriodIntrest = pInPrincipleAmt * pInInterestRate * 6.0 / 1200.0;
		} else if (pInInterestFreq.equals("Y")) {
			pCalculatingPeriodIntrest = pInPrincipleAmt * pInInterestRate * 12.0 / 1200.0;
		}

		return pCalculatingPeriodIntrest;
	}

}
