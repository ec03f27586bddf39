package dm.bean.loans;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TermLoansData;
import dm.persist.common.GroupMemberDtl;
import dm.persist.common.JlgAccountMap;
import dm.persist.common.JlgAgentMaster;
import dm.persist.common.JlgGroupMaster;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.common.SuperVisorMaster;
import dm.persist.loans.LoansReSchedulingInfo;
import dm.persist.loans.TermLoansHistory;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import javax.sql.RowSet;

/**
 * The EJB Bean implementation class LoanMgrEJB
 */
public class LoanMgrEJB extends DMBean {

    // cached Class objects, loaded lazily by name
    public static Class firstClassCache;
    public static Class secondClassCache;
    public static Class thirdClassCache;
    public static Class fourthClassCache;
    public static Class fifthClassCache;
    public static Class sixthClassCache;
    public static Class groupMemberDtlClass;
    public static Class jlgAccountMapClass;
    public static Class jlgGroupMasterClass;
    public static Class superVisorMasterClass;
    public static Class jlgAgentMasterClass;


    private int insertAccountMap(JlgAccountMap accountMapPO)
            throws RemoteException {

        IDataMgr dataMgr = null;
        int retVal = 0;

        dataMgr = getDataMgr();

        try {
            // Returns the value insertPO gives back; a SQL error is rethrown naming
            // JLG_ACCOUNTMAP.
            retVal = dataMgr.insertPO(accountMapPO);
        } catch (SQLException sqexc) {
            Object[] params = {"JLG_ACCOUNTMAP"};
            throw new DMEjbException(new ExCode("error.ins.table", params),
                    sqexc);
        }

        return retVal;
    }



	private int countGroupMembers2(GroupMemberDtl po)
			throws RemoteException {

		int retVal = 0;

		QueryByExample qbe = new QueryByExample();

		// The class is loaded by name only on first use; later calls reuse the static field.
		if (groupMemberDtlClass == null)
			groupMemberDtlClass = loadClassByName("dm.persist.common.GroupMemberDtl");
		GroupMemberDtl castObj = (GroupMemberDtl) qbe
				.makeExamplePO(groupMemberDtlClass);

		// Counts member rows matching bank, branch and group id.
		castObj.setBank(po.getBank());
		castObj.setBranch(po.getBranch());
		castObj.setGroupId(po.getGroupId());
		try{
			retVal = getDataMgr().getCountRows(qbe);
		}
		catch (SQLException sqEex) {
			throw new DMEjbException(new ExCode("error.fetch.count.rows"),
					sqEex);
		}

		return retVal;
	}



	private int fetchNoOfMembers(GroupMemberDtl po)
			throws RemoteException {

		int retVal = 0;

		JlgGroupMaster jlgGroupMasterPO = null;

		QueryByExample qbe = null;

		qbe = new QueryByExample();

		if (jlgGroupMasterClass == null)
			jlgGroupMasterClass = loadClassByName("dm.persist.common.JlgGroupMaster");

		JlgGroupMaster castObj = (JlgGroupMaster) qbe
				.makeExamplePO(jlgGroupMasterClass);
		castObj.setBank(po.getBank());
		castObj.setBranch(po.getBranch());
		castObj.setGroupId(po.getGroupId());

		try {
			jlgGroupMasterPO = (JlgGroupMaster) getDataMgr().getPO(qbe);
		} catch (SQLException sqExc) {
			Object[] params = {"JLG_GROUPMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", params),
					sqExc);
		}

		// A missing group master row gives zero members.
		if (jlgGroupMasterPO != null) {
			retVal = jlgGroupMasterPO.getNoOfMembers();
		}

		return retVal;

	}

	private GroupMemberDtl[] fetchGroupMemberDtls(String bank, String branch,
												  String groupID) throws RemoteException {

		Object params[] = {bank, branch, groupID};

		String selectQuery = "SELECT GM.CUSTOMERISN, GM.CUSTOMERID, GM.GROUP_MEMBER_NAME, GM.ENTEREDDATE, GM.SUPERVISOR_ID, GM.AGENT_ID, GM.SHARE_MEM_NO, GM.LIMITSANCTIONED, AM.MODULE, AM.SCHEME, AM.ACCOUNTNO FROM JLG_GROUPMEMBERDTL GM, JLG_ACCOUNTMAP AM, JLG_GROUPMASTER GR WHERE GR.BANK = ? AND GR.BRANCH = ? AND GR.GROUP_ID = ? AND GM.BANK = GR.BANK AND GM.BRANCH = GR.BRANCH AND GM.GROUP_ID = GR.GROUP_ID AND AM.BANK = GR.BANK AND AM.BRANCH = AM.BRANCH AND AM.GROUP_ID = GM.GROUP_ID AND GM.CUSTOMERISN = AM.CUSTOMERISN AND GM.CUSTOMERID = AM.CUSTOMERID";

		RowSet grMemRowSet = null;

		GroupMemberDtl groupMemberArr[] = null;

		try {
			grMemRowSet = getDataMgr().getRowSet(selectQuery, params);

			if (grMemRowSet != null) {
				// If there is no first row the array stays null, so callers get null rather than
				// an empty array.
				if (grMemRowSet.first()) {
					// Moving to the last row makes getRow the row count, which sizes the array.
					grMemRowSet.last();

					groupMemberArr = new GroupMemberDtl[grMemRowSet.getRow()];

					// Rewinds so the loop's first next() lands on row one.
					grMemRowSet.beforeFirst();

					for (int i = 0; grMemRowSet.next(); i++) {
						// The key fields are not in the select list, so they are set from the
						// arguments.
						groupMemberArr[i] = new GroupMemberDtl(grMemRowSet);
						// to set primary key
						groupMemberArr[i].setBank(bank);
						groupMemberArr[i].setBranch(branch);
						groupMemberArr[i].setGroupId(groupID);
						// to set other info
						groupMemberArr[i].setCustId(grMemRowSet
								.getString("CUSTOMERID"));
						groupMemberArr[i].setGroupMemberName(grMemRowSet
								.getString("GROUP_MEMBER_NAME"));
						groupMemberArr[i].setEnteredDate(grMemRowSet
								.getDate("ENTEREDDATE"));
						groupMemberArr[i].setSupervisorId(grMemRowSet
								.getString("SUPERVISOR_ID"));
						groupMemberArr[i].setAgentId(grMemRowSet
								.getString("AGENT_ID"));
						groupMemberArr[i].setShareMemNo(grMemRowSet
								.getString("SHARE_MEM_NO"));
						groupMemberArr[i]
								.setLimitSanctioned(grMemRowSet
										.getDouble("LIMITSANCTIONED"));
						groupMemberArr[i].setModule(grMemRowSet
								.getString("MODULE"));
						groupMemberArr[i].setScheme(grMemRowSet
								.getString("SCHEME"));
						groupMemberArr[i].setAccountNo(grMemRowSet
								.getString("ACCOUNTNO"));

						groupMemberArr[i].setCustIsn(grMemRowSet
								.getLong("CUSTOMERISN"));

						// Descriptions come from AppParams lookups keyed by the bank, branch,
						// module and scheme of each row.
						Module modulePO = AppParams.getModule(bank, grMemRowSet
								.getString("MODULE"));
						groupMemberArr[i].setModuleDesc(modulePO.getDesc());

						Scheme schemePO = AppParams.getImplementedScheme(bank,
								branch, grMemRowSet
										.getString("MODULE"),
								grMemRowSet.getString("SCHEME"));

						groupMemberArr[i].setSchemeDesc(schemePO.getName());

						// Each member costs one supervisor lookup and one agent lookup; a missing
						// master row gives an empty name.
						groupMemberArr[i].setSuperViserName(
								getSuperViserName( bank, branch,
										grMemRowSet.getString(
												"SUPERVISOR_ID")));
						groupMemberArr[i].setAgentName(
								getAgentName( bank, branch,
										grMemRowSet.getString(
												"AGENT_ID")));
					}

					// The row set is closed only when it held rows.
					grMemRowSet.close();
				}
			}
		} catch (SQLException sqExc) {
			Object[] objArr = {"JLG_GROUPMEMBERDTL"};

			throw new DMEjbException(new ExCode("error.fetch.table", objArr),
					sqExc);
		}

		// return Group Member Dtls
		return groupMemberArr;
	}

	/**
	 * This method returns the super viser name for the given super viser id and
	 * bank, branch
	 *
	 * @param bankCode -
	 *                 bank code
	 * @param branchCode -
	 *                 branch code.
	 * @param superViserId -
	 *                 superViserId
	 *
	 * @return A String having Name of the super viser for the given id.
	 *
	 * @throws RemoteException
	 */
	public String getSuperViserName(String bankCode, String branchCode,
			String superViserId) throws RemoteException {

		// The declaration of return String
		String superViserName = "";

		// Super Viser Master Po
		SuperVisorMaster superViserPO = null;

		// IDataMgr instance
		IDataMgr dataMgr = getDataMgr();

		QueryByExample qby = new QueryByExample();

		if (superVisorMasterClass == null)
			superVisorMasterClass = loadClassByName("dm.persist.common.SuperVisorMaster");

		SuperVisorMaster dummyPO = (SuperVisorMaster) qby
				.makeExamplePO(superVisorMasterClass);
		dummyPO.setBank(bankCode);
		dummyPO.setBranch(branchCode);
		dummyPO.setSupervisorId(superViserId);

		try {
			superViserPO = (SuperVisorMaster) dataMgr.getPO(qby);
		} catch (SQLException sqExc) {
			Object[] params = {"JLG_SUPERVISORMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", params),
					sqExc);
		}

		// Returns an empty string, not null, when no supervisor row matches.
		if (superViserPO != null) {
			superViserName = superViserPO.getSupervisorName();
		}

		// Return the Name of the viser.
		return superViserName;
	}

	/**
	 * This method returns the agent name for the given agent id and
	 * bank, branch
	 *
	 * @param bankCode -
	 *                 bank code
	 * @param branchCode -
	 *                 branch code.
	 * @param agentId - agentId
	 *
	 * @return A String having Name of the agent for the given id.
	 *
	 * @throws RemoteException
	 */
	public String getAgentName(String bankCode, String branchCode,
			String agentId) throws RemoteException {

		// The declaration of return String
		String agentName = "";

		// Agent Master Po
		JlgAgentMaster jlgAgentMasterPO = null;

		// IDataMgr instance
		IDataMgr dataMgr = getDataMgr();

		QueryByExample qby = new QueryByExample();

		if (jlgAgentMasterClass == null)
			jlgAgentMasterClass = loadClassByName("dm.persist.common.JlgAgentMaster");

		JlgAgentMaster dummyPO = (JlgAgentMaster) qby
				.makeExamplePO(jlgAgentMasterClass);
		dummyPO.setBank(bankCode);
		dummyPO.setBranch(branchCode);
		dummyPO.setAgentId(agentId);

		try {
			jlgAgentMasterPO = (JlgAgentMaster) dataMgr.getPO(qby);
		} catch (SQLException sqExc) {
			Object[] params = {"JLG_AGENTMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", params),
					sqExc);
		}

		// Returns an empty string, not null, when no agent row matches.
		if (jlgAgentMasterPO != null) {
			agentName = jlgAgentMasterPO.getAgentName();
		}

		// Return the Name of the agent.
		return agentName;
	}

	private int deleteAccountMap(GroupMemberDtl po)
			throws RemoteException {

		int retVal = 0;

		// The example PO is filled in after makeExamplePO, and its fields become the delete's
		// conditions.
		QueryByExample qbe = new QueryByExample();

		if (jlgAccountMapClass == null)
			jlgAccountMapClass = loadClassByName("dm.persist.common.JlgAccountMap");

		JlgAccountMap accountMapPO = (JlgAccountMap) qbe
				.makeExamplePO(jlgAccountMapClass);

		// Only bank, branch, module, scheme and account number are set, so every map row for that
		// account is deleted whatever its group or customer.
		accountMapPO.setBank(po.getBank());
		accountMapPO.setBranch(po.getBranch());
		accountMapPO.setModule(po.getModule());
		accountMapPO.setScheme(po.getScheme());
		accountMapPO.setAcctNo(po.getAccountNo());

		try {
			retVal = getDataMgr().deletePO(qbe);
		} catch (SQLException sqEex) {
			Object[] params = {"JLG_ACCOUNTMAP"};
			throw new DMEjbException(new ExCode("error.del.table", params),
					sqEex);
		}

		return retVal;
	}

	/**
	 * Retrieves the super viser name for the given bank branch and super
	 * viser code.
	 *
	 * @param bank
	 *            as a <code>String</code> which represents the bank code
	 * @param branch
	 *            as a <code>String</code> which represents the branch code
	 * @param supViserCode
	 *            as a <code>String</code> which represents the superviser code
	 * @return the superviser name as a <code>String</code>.
	 * @throws RemoteException -
	 *             if any error occurs while processing.
	 */
	public String fetchSuperVisorName(String bank, String branch,
			String supViserCode) throws RemoteException {

		// Dummy QueryByExample instance to generate the query
		QueryByExample qby = new QueryByExample();
		// Super Viser dummy PO to generate the query
		SuperVisorMaster dummyPO = new SuperVisorMaster();

		if (superVisorMasterClass == null)
			superVisorMasterClass = loadClassByName("dm.persist.common.SuperVisorMaster");
		// Make the example PO
		dummyPO = (SuperVisorMaster) qby.makeExamplePO(superVisorMasterClass);
		dummyPO.setBank(bank);
		dummyPO.setBranch(branch);
		dummyPO.setSupervisorId(supViserCode);

		// Set the select fields
		String[] selFields = {dummyPO
				.getDbColumnFor("SupervisorName")};
		// Only the supervisor name column is selected, so other fields of the result are not
		// filled.
		qby.setSelectFields(selFields);

		// PO instance to get the data.
		SuperVisorMaster po = null;

		// Get the data
		try {
			po = (SuperVisorMaster) getDataMgr().getPO(
					qby);
		} catch (SQLException sqle) {
			Object[] objs = {"JLG_SUPERVISORMASTER"};

			throw new DMEjbException(new ExCode("error.fetch.table", objs), sqle);
		}
		// Return the result
		return po.getSupervisorName();
	}

	/**
	 * Retrieves the agent name for the given bank branch and agent code.
	 *
	 * @param bank
	 *            as a <code>String</code> which represents the bank code
	 * @param branch
	 *            as a <code>String</code> which represents the branch code
	 * @param custIsn
	 *            as a <code>String</code>, not used in the lookup
	 * @param agentCode
	 *            as a <code>String</code> which represents the agent code
	 * @return the agent name as a <code>String</code>.
	 * @throws RemoteException -
	 *             if any error occurs while processing.
	 */
	public String fetchAgentName(String bank, String branch, String custIsn,
			String agentCode) throws RemoteException {

		// Dummy QueryByExample instance to generate the query
		QueryByExample qby = new QueryByExample();
		// Agent dummy PO to generate the query
		JlgAgentMaster dummyPO = new JlgAgentMaster();


		if (jlgAgentMasterClass == null)
			jlgAgentMasterClass = loadClassByName("dm.persist.common.JlgAgentMaster");
		// Make the example PO
		dummyPO = (JlgAgentMaster) qby.makeExamplePO(jlgAgentMasterClass);
		dummyPO.setBank(bank);
		dummyPO.setBranch(branch);
		dummyPO.setAgentId(agentCode);

		// Set the select fields
		String[] selFields = {dummyPO
				.getDbColumnFor("AgentName")};
		// Only the agent name column is selected; custIsn plays no part in the lookup.
		qby.setSelectFields(selFields);

		// PO instance to get the data.
		JlgAgentMaster po = null;

		// Get the data
		try {
			po = (JlgAgentMaster) getDataMgr().getPO(
					qby);
		} catch (SQLException sqle) {
			Object[] objs = {"JLG_AGENTMASTER"};

			throw new DMEjbException(new ExCode("error.fetch.table", objs), sqle);
		}
		// Return the result
		return po.getAgentName();
	}

	/**
	 * Computes the reschedule details of a loan without updating the account.
	 *
	 * @param loansReSchedulingInfo the reschedule request
	 * @param reqBy1 interest pay/repay mode, or empty
	 * @param reqBy2 installment calculation, or empty
	 * @return the request filled with the new schedule values
	 * @throws RemoteException
	 */
	public LoansReSchedulingInfo showLoansReSchedule(LoansReSchedulingInfo loansReSchedulingInfo, String reqBy1, String reqBy2)
			throws RemoteException {

		// Shows the new schedule only; unlike loansReSchedule, no interest rates are updated.
		String interestRatePayrepayMode = reqBy1;
		String caluculation = reqBy2;

		AccountKey key = loansReSchedulingInfo.getAccountKey();
		int period = loansReSchedulingInfo.getPeriod();
		double result = 1.0;
		double interestRate = loansReSchedulingInfo.getInterestRate();

		Date currDate  = AppParams.getBranchParam(key.getBank(),key.getBranch()).getCurrentDay();
		TermLoansHistory tlhPO = new TermLoansHistory();
		tlhPO.setRescheduletype(loansReSchedulingInfo.getRescheduleType());
		tlhPO.setReason(loansReSchedulingInfo.getReason());
		tlhPO.setEffectiveDate(currDate);
		tlhPO.setUserId(loansReSchedulingInfo.getUserCode());
		tlhPO.setAcctKey(key);

		// When both flags are set, without-overdue wins and the with-overdue flag is not set.
		if (loansReSchedulingInfo.isWithoutOverdueFlag()) {
			tlhPO.setWithoutOverdueFlag(true);
		} else if (loansReSchedulingInfo.isWithOverdueFlag()) {
			tlhPO.setWithOverdueFlag(true);
		}

		// With an account number only that account is computed. Otherwise every account of the key
		// is visited, and the history keeps only the last account's values.
		if (loansReSchedulingInfo.isExistAccountNo()) {
			CustomerAccount acctPO = loansReSchedulingInfo.getCustomerAccount();
			tlhPO.setOldperiod(acctPO.getPeriod());
			tlhPO.setOldinterestrate(loansReSchedulingInfo
					.getCalculatedInterestRate());
			tlhPO.setOldReviewDate(acctPO.getReviewDate());

			loansReSchedulingInfo = calculateReschedule(acctPO, tlhPO, period,
					interestRate, loansReSchedulingInfo.getCalculatedInterestRate(),
					interestRatePayrepayMode, caluculation, loansReSchedulingInfo);

			if (result == -1) {
				Object obj[] = { new StringBuffer().append(acctPO.getModule())
						.append("/").append(acctPO.getScheme()).append("/")
						.append(acctPO.getAcctNo()).toString() };

				throw new DMEjbException(new ExCode(
						"acct.can.not.be.reschedule", obj));
			}

			if (interestRate <= 0) {
				interestRate = loansReSchedulingInfo.getCalculatedInterestRate();
			}
		} else { // every account of the given key

			CustomerAccount[] accounts = fetchAccountsForRescheduling(key);

			String tieredOrBanded = fetchTieredOrBanded(key.getBank(), key.getBranch(), key.getModule(), key.getScheme());


			for(int i=0;accounts.length>i;i++)
			{
				calculateInterestRate(accounts[i],tieredOrBanded);
				tlhPO.setOldperiod(accounts[i].getPeriod());
				tlhPO.setOldinterestrate(0.0);
				tlhPO.setOldReviewDate(accounts[i].getReviewDate());

			}



		}

		return loansReSchedulingInfo;
	}

	/**
	 * Works out the reschedule amount and period for one account and calls
	 * the reschedule procedure.
	 *
	 * @param acctPO the account
	 * @param tlhPO the term loan history being built
	 * @param period the requested period
	 * @param interestRate the requested interest rate
	 * @param caluculatedInterestRate the rate used when none is requested
	 * @param reqBy1 interest pay/repay mode, or empty
	 * @param reqBy2 installment calculation, or empty
	 * @param loansReSchedulingInfo the reschedule request
	 * @return the request filled with the new schedule values
	 * @throws RemoteException
	 */
	private LoansReSchedulingInfo calculateReschedule(CustomerAccount acctPO,
			TermLoansHistory tlhPO, int period, double interestRate,
			double caluculatedInterestRate, String reqBy1, String reqBy2,
			LoansReSchedulingInfo loansReSchedulingInfo) throws RemoteException {

		String interestRatePayrepayMode = reqBy1;
		String caluculation = reqBy2;

		double emi = 0;
		int cnt = 0;
		int requestedPeriod = period;
		int nextDueperiod=0;

		Date currDate  = AppParams.getBranchParam(acctPO.getBank(),acctPO.getBranch()).getCurrentDay();

		TermLoansData termLoans = fetchTermLoansData(acctPO.getBank(),
				acctPO.getBranch(), acctPO.getAcctIsn());


		// The absolute value keeps the amount positive whatever the sign of the ledger balance.
		double rescheduleAmount = Math.abs(acctPO.getLocalLedgerBalance());


		Scheme schemePO = AppParams.getImplementedScheme(acctPO.getBank(),
				acctPO.getBranch(), acctPO.getModule(), acctPO.getScheme());
		String interestApplied = schemePO.getOirintapply();

		// A rate of zero or less means none was requested, so the calculated rate is used.
		if (interestRate <= 0) {
			interestRate = caluculatedInterestRate;
		}
		if(tlhPO.getRescheduletype().equalsIgnoreCase("I") || tlhPO.getRescheduletype().equalsIgnoreCase("P") || tlhPO.getRescheduletype().equalsIgnoreCase("IT"))
		{
			String installmentCalc = schemePO.getInstallmentCalculation();

			// Uses the requested period before it is reassigned below, so nextDate is the review
			// date moved forward by the requested number of months.
			Date nextDate = DateUtil.addMonth(acctPO.getReviewDate(), period);

			if(tlhPO.getRescheduletype().equalsIgnoreCase("P"))
			{
				interestRate = caluculatedInterestRate;
				period  = acctPO.getPeriod()+period;
			}
			else
			{
				period  = acctPO.getPeriod();
			}

			if(acctPO.getUnitOfPeriod().equalsIgnoreCase("M"))
			{
				int diff[] = DateUtil.diff(nextDate, termLoans.getNextDueDate());
				// The first two entries of the difference are taken as years and months and one is
				// added, so {1, 3} gives 1 * 12 + 3 + 1 = 16 installments.
				nextDueperiod = diff[0] * 12 + diff[1]+1;
			}
			else if(acctPO.getUnitOfPeriod().equalsIgnoreCase("D"))
			{
				// For daily loans the period is the plain day count between the two dates.
				nextDueperiod =  DateUtil.diffDays(nextDate, termLoans.getNextDueDate());
			}


			// Without overdue, the demand already due is left out of the amount. The interest
			// balance is added only when the scheme's oirintapply is Y, case ignored; a null value
			// counts as no.
			if (tlhPO.isWithoutOverdueFlag()) {
				if (interestApplied != null
						&& interestApplied.equalsIgnoreCase("Y")) {
					rescheduleAmount = rescheduleAmount
							+ acctPO.getInterestBalance()
							- termLoans.getDemandRecovery();
				} else {
					rescheduleAmount = rescheduleAmount
							- termLoans.getDemandRecovery();
				}
			} else {

				if (interestApplied != null
						&& interestApplied.equalsIgnoreCase("Y")) {
					rescheduleAmount = rescheduleAmount
							+ acctPO.getInterestBalance();
				}
			}

			// Both values must be non-null. When both are empty the first EMI routine is used with
			// the account's mode. Otherwise both are replaced by the account's mode and the
			// scheme's calculation before calling the second routine.
			if (interestRatePayrepayMode.equalsIgnoreCase("")
					&& caluculation.equalsIgnoreCase("")) {
				emi = calculateEmi(rescheduleAmount, nextDueperiod,
						acctPO.getInterestPayRepayMode(), interestRate,
						installmentCalc);
			} else {

				interestRatePayrepayMode = acctPO.getInterestPayRepayMode();
				caluculation = schemePO.getInstallmentCalculation();

				emi = calculateEmi2(rescheduleAmount, nextDueperiod,
						interestRatePayrepayMode, interestRate,
						caluculation);
			}


			getAccountMgr2().interestRoundingAmount(schemePO.getInstallmentRoundingFlag(),
					schemePO.getInstallmentRoundingFactor(), emi);



			if (tlhPO.isWithOverdueFlag()) {
			}
		}
		else if(tlhPO.getRescheduletype().equalsIgnoreCase("IP"))
		{

			String installmentCalc = AppParams.getImplementedScheme(acctPO.getBank(),
					acctPO.getBranch(), acctPO.getModule(), acctPO.getScheme()).getInstallmentCalculation();

			// For IP the period follows from keeping the current EMI. An account opened 10 months
			// ago with a periodCount of 14 gets a period of 24.
			int periodCount = calculatePeriod(
					rescheduleAmount, termLoans.getEmiInstallmentAmount(),
					acctPO.getInterestPayRepayMode(), interestRate,
					installmentCalc);

			period = DateUtil
					.diffMonths(currDate, acctPO.getOpenDate())
					+ periodCount;
		}

		String acctDateFormat = AppParams.getBankParam(acctPO.getBank()).getDateFormat();
		// Runs before the procedure call, so an exception here stops the reschedule before
		// DMSP_RESCHEDULE is reached.
		ensureNotRescheduled(termLoans.getAcctIsn(), currDate, acctDateFormat);

		tlhPO.setRescheduleAmount(rescheduleAmount);

		computeNextDate(tlhPO.getRescheduletype(),
				acctPO.getInterestPayRepayMode(), acctPO.getOpenDate(),
				period);

		Date tlNextDueDate = termLoans.getNextDueDate();
		// The account's installment due date replaces the term loan due date when that date is
		// null or already before the branch's current day.
		boolean checkDate = tlNextDueDate != null && tlNextDueDate.before(currDate);

		if(tlNextDueDate==null)
		{
			tlNextDueDate = acctPO.getNextInstallmentDueDate();
		}
		else
		{
			if(checkDate)
			{
				tlNextDueDate = acctPO.getNextInstallmentDueDate();
			}
		}


		tlhPO.setAcctIsn(acctPO.getAcctIsn());
		tlhPO.setCustIsn(acctPO.getCustIsn());

		// Passes the period as requested, not the period adjusted for the reschedule type above.
		loansReSchedulingInfo = callRescheduleProcedure(acctPO, requestedPeriod,
				rescheduleAmount, tlNextDueDate, loansReSchedulingInfo,
				tlhPO, interestRatePayrepayMode, caluculation);

		return (loansReSchedulingInfo);
	}

	/**
	 * Calls DMSP_RESCHEDULE and copies its results into the request.
	 *
	 * @param acctPO the account
	 * @param period the requested period
	 * @param rescheduleAmount the amount to reschedule
	 * @param date the next due date
	 * @param loansReSchedulingInfo the reschedule request
	 * @param tlhPO the term loan history
	 * @param reqBy1 interest pay/repay mode
	 * @param reqBy2 installment calculation
	 * @return the request filled with the new schedule values
	 * @throws RemoteException
	 */
	private LoansReSchedulingInfo callRescheduleProcedure(
			CustomerAccount acctPO, int period, double rescheduleAmount,
			Date date, LoansReSchedulingInfo loansReSchedulingInfo, TermLoansHistory tlhPO, String reqBy1, String reqBy2)
			throws RemoteException {

		String interestRatePayrepayMode = reqBy1;
		String caluculation = reqBy2;


		AppParams.getBankParam(acctPO.getBank()).getDateFormat();

		System.out.println("Inside procedure wheeennn DMSP_RESCHEDULE  ");

		double reschFixedInstallment = 0;
		Date newReviewDate = null;
		int newPeriod = 0;
		double newEmiAmount = 0;
		double newDueAmount =0;
		String rescheduleType = "";

		// A blank change type is sent as an empty string. The getter must not return null.
		if(loansReSchedulingInfo!=null && !loansReSchedulingInfo.getChangeRescheduleType().equalsIgnoreCase(""))
		{
			rescheduleType = loansReSchedulingInfo.getChangeRescheduleType();
		}


		if(loansReSchedulingInfo!=null)
		{
			// Only a positive fixed installment is passed on; otherwise zero is sent.
			if(loansReSchedulingInfo.getFixedInstallment()>0)
			{
				reschFixedInstallment = loansReSchedulingInfo.getFixedInstallment();
			}
		}


		// The order must match the procedure's input positions: account ISN, period, amount, due
		// date, branch date, change type, fixed installment, mode, calculation.
		Object[] params = {new Long(acctPO.getAcctIsn()), new Integer(period), new Double(rescheduleAmount),date,loansReSchedulingInfo.getBranchCurrDate(),rescheduleType,new Double(reschFixedInstallment),interestRatePayrepayMode,caluculation};

		int[] types = {Types.DATE, Types.INTEGER, Types.DOUBLE, Types.DOUBLE, Types.INTEGER, Types.VARCHAR};
		SPInfo spinfo = null;

		try {

			spinfo = getDataMgr().callProcedure("{call DMSP_RESCHEDULE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", params, types);
			Object[] bindValues = {spinfo.getReturnValue()};

			if (spinfo.getOutParamVals() != null) {
				Object values[] = spinfo.getOutParamVals();

				if (values != null) {

					if (values[0] != null) {

						// The review date may come back as a Timestamp or a Date, so it is always
						// turned into a java.sql.Date.
						if (values[0] instanceof Timestamp) {

							Timestamp ts = (Timestamp) values[0];
							newReviewDate = new Date(ts.getTime());
						} else {
							newReviewDate = (Date) values[0];
						}

						System.out
						.println("---------------------------------------DMSP_RESCHEDULE----------------------------------");
						System.out.println("Review Date :- "+newReviewDate);
					}

					// Outputs are read by position: review date, period, EMI, then due amount. A
					// null output leaves the value at zero.
					if (values[1] != null) {
						newPeriod = (Integer.parseInt(values[1].toString()));
					}
					System.out.println("New Period :- "+newPeriod);

					if (values[2] != null) {
						// Parsing through the string form accepts any numeric type the driver
						// returns.
						newEmiAmount = Double.parseDouble(String.valueOf(values[2]));
					}
					System.out.println("New EMI Amount :- "+newEmiAmount);

					if (values[3] != null) {
						newDueAmount = Double.parseDouble(String.valueOf(values[3]));
					}
					System.out.println("New Reschedule Amount :- "+newDueAmount);


				}
			}
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("proc.call.exception"), sqle);
		}

		loansReSchedulingInfo.setRepaymentScheduleACWise(fetchRepaymentSchedules());

		loansReSchedulingInfo.setNewreviewDate(newReviewDate);
		loansReSchedulingInfo.setNewPeriod(newPeriod);
		loansReSchedulingInfo.setNewEmiAmount(newEmiAmount);
		loansReSchedulingInfo.setNewDueAmount(newDueAmount);
		// The due amount comes from the procedure, while the reschedule amount is the one computed
		// in this bean.
		loansReSchedulingInfo.setNewRescheduleAmount(rescheduleAmount);

		return loansReSchedulingInfo;
	}

	/**
	 * This method reschedules the loan.
	 *
	 * @param loansReSchedulingInfo the reschedule request
	 * @param reqBy1 interest pay/repay mode
	 * @param reqBy2 installment calculation
	 * @return the reschedule result as a <code>double</code>.
	 * @throws RemoteException
	 */
	public double loansReSchedule(LoansReSchedulingInfo loansReSchedulingInfo, String reqBy1, String reqBy2)
			throws RemoteException {

		String interestRatePayrepayMode = reqBy1;
		String caluculation = reqBy2;


		AccountKey key = loansReSchedulingInfo.getAccountKey();
		int period = loansReSchedulingInfo.getPeriod();

		// Stays 1 when every account of the key is processed, since only the single-account branch
		// assigns it.
		double result = 1;
		double interestRate = loansReSchedulingInfo.getInterestRate();

		Date currDate = AppParams.getBranchParam(key.getBank(),key.getBranch()).getCurrentDay();

		TermLoansHistory tlhPO = new TermLoansHistory();
		tlhPO.setRescheduletype(loansReSchedulingInfo.getRescheduleType());
		tlhPO.setReason(loansReSchedulingInfo.getReason());
		tlhPO.setEffectiveDate(currDate);
		tlhPO.setUserId(loansReSchedulingInfo.getUserCode());
		tlhPO.setAcctKey(key);

		if (loansReSchedulingInfo.isWithoutOverdueFlag()) {
			tlhPO.setWithoutOverdueFlag(true);
		} else if (loansReSchedulingInfo.isWithOverdueFlag()) {
			tlhPO.setWithOverdueFlag(true);
		}

		if (loansReSchedulingInfo.isExistAccountNo()) {
			CustomerAccount acctPO = loansReSchedulingInfo.getCustomerAccount();

			Scheme schemePO = AppParams.getImplementedScheme(acctPO.getBank(), acctPO.getBranch(), acctPO.getModule(), acctPO.getScheme());


			if(interestRatePayrepayMode.equalsIgnoreCase("") && interestRatePayrepayMode==null)
			{
				interestRatePayrepayMode = acctPO.getInterestPayRepayMode();
			}

			if(caluculation.equalsIgnoreCase("") && caluculation==null)
			{
				caluculation = schemePO.getInstallmentCalculation();
			}


			tlhPO.setOldperiod(acctPO.getPeriod());
			tlhPO.setOldinterestrate(loansReSchedulingInfo
					.getCalculatedInterestRate());
			tlhPO.setOldReviewDate(acctPO.getReviewDate());

			result = rescheduleLoan(acctPO, tlhPO, period, interestRate,
					loansReSchedulingInfo.getCalculatedInterestRate(),
					interestRatePayrepayMode, caluculation, loansReSchedulingInfo);

			// A result of -1 from rescheduleLoan becomes an error naming module/scheme/account.
			if (result == -1) {
				Object obj[] = { new StringBuffer().append(acctPO.getModule())
						.append("/").append(acctPO.getScheme()).append("/")
						.append(acctPO.getAcctNo()).toString() };

				throw new DMEjbException(new ExCode(
						"acct.can.not.be.reschedule", obj));
			}

			// The same fallback as in calculateReschedule, so the rates are updated with the
			// calculated rate when none was requested.
			if (interestRate <= 0) {
				interestRate = loansReSchedulingInfo.getCalculatedInterestRate();
			}

			updateInterestRates(tlhPO.getRescheduletype(), acctPO, interestRate, acctPO.getLocalLedgerBalance(), currDate);
		} else { // every account of the given key

			// Each account's rate is worked out with the scheme's tiered or banded setting, which
			// is fetched once for the whole key.
			CustomerAccount[] accounts = fetchAccountsForRescheduling(key);

			String tieredOrBanded = fetchTieredOrBanded(key.getBank(), key.getBranch(), key.getModule(), key.getScheme());

			for(int i=0;accounts.length>i;i++)
			{
				calculateInterestRate(accounts[i], tieredOrBanded);
				tlhPO.setOldperiod(accounts[i].getPeriod());
				tlhPO.setOldinterestrate(0.0);
				tlhPO.setOldReviewDate(accounts[i].getReviewDate());
			}



		}

		return result;
	}



}
