/*
 * Drives the daily cycle of bank branches: core day-end checks, per-branch day end, branch and
 * core day begin, profit-and-loss transfer to head office, calendar upkeep, service charges, token
 * release and forced logout. Most steps fill parallel Vectors of type names and values and pass
 * them with a numeric id to DataCtlr, or build QueryByExample examples for IDataMgr. Stored
 * procedures answer with a Hashtable whose Code of -1 means failure and whose Msg carries the
 * text. doBranchDayEnd chains checks, procedures and flag updates, recording each failure on a
 * BranchDayEndInfo and marking the transaction rollback-only. The day-begin methods set
 * DayBeginStarted first and clear it again if any later step throws.
 */
package dm.bean.daily;

import dm.DMAuthorizer;
import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.bean.common.RestrictionConstants;
import dm.bean.trans.ITransferMgr;
import dm.bean.trans.ITransferMgrHome;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.DMException;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GLAccountBalance;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.AtmStatus;
import dm.persist.common.BankParam;
import dm.persist.common.BranchParam;
import dm.persist.common.DMPersist;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeProductLink;
import dm.persist.common.User;
import dm.persist.daily.BranchDayEndInfo;
import dm.persist.daily.Calendar;
import dm.persist.daily.ConCheckErrLog;
import dm.persist.daily.DayBeginInfo;
import dm.persist.daily.DayEndInfo;
import dm.persist.daily.DayInfo;
import dm.persist.daily.GLBalanceInfo;
import dm.persist.daily.GLTallyInfo;
import dm.persist.daily.HalfYearEndInfo;
import dm.persist.daily.ServiceCharge;
import dm.persist.daily.ServiceChargeInfo;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
 * Has no instance fields, so every call works only from its arguments and the database.
 * getDataRemote, getDataMgr, getMainMgr, ctx_ and logDebug are not declared here and come from
 * DMBean.
 */
public class DailyMgrEJB extends DMBean {

	/**
	 * Lazily filled caches of persistence classes. Each one is assigned on first use by the
	 * ternary at its call sites, through loadClass. If two calls hit an empty field at once, both
	 * simply repeat the same Class.forName lookup and store the same Class.
	 */
	public static Class branchParamClass;
	public static Class transactionClass;
	public static Class transferDetailClass;
	public static Class cashTxnBatchLineClass;
	public static Class generalLedgerClass;
	public static Class transferHeaderClass;
	public static Class serviceChargeClass;
	public static Class calendarClass;
	public static Class schemeProductLinkClass;
	public static Class userClass;
	public static Class conCheckErrLogClass;
	public static Class bankParamClass;
	public static Class glAccountBalanceClass;
	public static Class atmStatusClass;

	public DailyMgrEJB() {
		super();
	}

	/**
	 * Does common checks before day end can continue for a user. Relies on
	 * other methods to provide details.
	 * 
	 * @param dayEndInfo
	 *            a DayEndInfo java bean
	 */
	public boolean doCoreDayEndChecks(DayEndInfo dayEndInfo)
			throws RemoteException {
		// Branch dates are checked before logged-in users, and the first failure returns. So when
		// both problems exist, only the date-mismatch list reaches the caller. Each check clears
		// the exception list before writing its own heading.
		if (!checkBranchDatesMatch(dayEndInfo)) {
			return false;
		} else if (!checkNoUsersLoggedIn(dayEndInfo)) {
			return false;
		}
		return true;
	}

	/**
	 * Tells the user if it is ok to to start CoreDayEnd
	 * 
	 * @param dayEndInfo
	 *            a DayEndInfo java bean
	 */
	public DayEndInfo warnDayEnd(DayEndInfo dayEndInfo) throws RemoteException {
		DataCtlr data = getDataRemote();

		// Fails fast. An invalid user, or a data centre that is missing or not unique, throws the
		// DailyException that the helper has already stored on dayEndInfo.
		if (!isValidUser(dayEndInfo))
			throw dayEndInfo.getDailyException();

		if (!loadDataCentreBranch(dayEndInfo))
			throw dayEndInfo.getDailyException();

		// Only when isUserSuperDbaInDataCentre is true does the query run. Every other user gets
		// WarnDayEnd false and no branch list.
		if (!dayEndInfo.isUserSuperDbaInDataCentre()) {
			dayEndInfo.setWarnDayEnd(false);
			return dayEndInfo;
		}
		RowSet rowset = null;
		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_ISUSERBRANCH
		paramTypes.add("String"); // READYFORDAYEND
		paramTypes.add("String"); // COREDAYENDFAILED
		paramValues.add(dayEndInfo.getBankCode());
		paramValues.add("Y");
		paramValues.add("N");
		paramValues.add("N");

		try {
			// Any returned row is a branch to report. next() probes whether at least one row
			// exists, and beforeFirst rewinds so the loop also prints that first row as
			// "BRANCHNAME - BRANCH".
			rowset = data.getRowSet(9690, paramTypes, paramValues);

			if (rowset != null && rowset.next()) {

				rowset.beforeFirst();

				dayEndInfo.clearExceptions();
				dayEndInfo
						.addException("Following Branches are not Ready for Day End:");

				while (rowset.next()) {
					dayEndInfo.addException(rowset.getString("BRANCHNAME")
							+ " - " + rowset.getString("BRANCH"));
				}
			} else {
				// No rows means every branch is ready, so there is nothing to warn about.
				dayEndInfo.setWarnDayEnd(false);
				return dayEndInfo;
			}
		} catch (SQLException sqle) {
			// The SQL error is stored as the daily exception. Control then falls through to
			// WarnDayEnd true, so the caller gets the warning flag together with the error text.
			dayEndInfo.setDailyException(
					"Error accessing the data centre branch information", sqle);
		}
		dayEndInfo.setWarnDayEnd(true);
		return dayEndInfo;
	}

	/**
	 * Moves one branch to its next working date. Preconditions: a next working date is known,
	 * isValidUser passes, day end has completed and day begin has not. The procedures run in a
	 * fixed order on one pair of Vectors that is reshaped between calls, so inserting a step means
	 * retracing the vector contents at that point. Every call result is chained through
	 * callDayBeginProcedure, which throws on Code -1 and appends other messages to the info
	 * object.
	 */
	public DayBeginInfo doBranchDayBegin(DayBeginInfo dayBeginInfo)
			throws RemoteException {

		DayBeginInfo retDayBeginInfo = null;
		BranchParam branchParam = dayBeginInfo.getBranchParam();
		Calendar today = dayBeginInfo.getCalendar();
		Date nextWorkingDate = dayBeginInfo.getNextWorkingDate();
		Vector paramTypes = null;
		Vector paramValues = null;

		// getNextWorkingDate yields null when no later calendar row exists. That case stops here,
		// before any flag is touched.
		if (DateUtil.isNull(nextWorkingDate))
			throw new DMEjbException(new ExCode("no.calendar.for.next.day"));

		// Check if user has logged in as SuperDBA or DBA
		if (!isValidUser(dayBeginInfo))
			throw dayBeginInfo.getDailyException();

		if (branchParam.hasDayBeginCompleted())
			throw new DMEjbException(new ExCode("day.begin.executed"));
		if (!branchParam.hasDayEndCompleted())
			throw new DMEjbException(new ExCode("day.end.not.executed"));

		// Set before the try block. A failure of this update is therefore not followed by
		// resetDayBeginStarted, while every failure after it clears the flag again in the catch
		// below.
		markDayBeginStart(branchParam.getBank(), branchParam.getBranch());

		try {
			paramTypes = new Vector();
			paramValues = new Vector();

			paramTypes.add("String"); // bank
			paramValues.add(branchParam.getBank());

			paramTypes.add("String"); // branch
			paramValues.add(branchParam.getBranch());

			paramTypes.add("Date"); // DYPROCDAY
			paramValues.add(branchParam.getCurrentDay());

			paramTypes.add("String"); // STR_FLAG
			paramValues.add("B");

			// First call: bank, branch, the current day and flag B, with matching types String,
			// String, Date, String.
			retDayBeginInfo = callDayBeginProcedure(
					9085, paramTypes, paramValues,
					dayBeginInfo);

			// Removing index 2 from both vectors leaves bank, branch, B for the next procedure.
			paramTypes.remove(2);
			paramValues.remove(2);

			retDayBeginInfo = callDayBeginProcedure(
					9087, paramTypes, paramValues,
					retDayBeginInfo);

			// Gap handling. With previous day P and next working date P+4, the gap exceeds 1, so
			// initialiseDateRange starts at P+1 and runs for P+1, P+2 and P+3. This holds if
			// diffDays counts days from its second argument to its first.
			if (DateUtil.diffDays(nextWorkingDate, branchParam
					.getPreviousDay()) > 1) {
				Date tempDate = DateUtil.addDate(branchParam.getPreviousDay(),
						1);
				initialiseDateRange(branchParam.getBank(), branchParam
						.getBranch(), tempDate, nextWorkingDate, branchParam
						.getBaseCurrency());
			}

			// Both vectors are emptied because the month-end procedure is called with no
			// parameters.
			paramTypes.removeAllElements();
			paramValues.removeAllElements();

			// Runs the month-end procedure when DateUtil.getDate of the new process date equals
			// DateUtil.getLastDayOfMonth of the branch current day.
			if (DateUtil.getDate(today.getProcessDate()) == DateUtil
					.getLastDayOfMonth(branchParam.getCurrentDay())) {

				retDayBeginInfo = callDayBeginProcedure(
						9090, paramTypes, paramValues,
						retDayBeginInfo);
			} // end if for month end

			// Date.compareTo gives only the sign of the difference (negative, zero or positive),
			// not a count of days. That sign is sent as text under the type int.
			int diffDay = today.getProcessDate().compareTo(
					branchParam.getPreviousDay());

			paramTypes.add("String"); // bank
			paramValues.add(branchParam.getBank());

			paramTypes.add("String"); // branch
			paramValues.add(branchParam.getBranch());

			paramTypes.add("int");
			paramValues.add(String.valueOf(diffDay));

			retDayBeginInfo = callDayBeginProcedure(
					9091, paramTypes, paramValues,
					retDayBeginInfo);

			// The sign value is dropped and flag B appended, giving bank, branch, B again.
			paramTypes.remove(2);
			paramValues.remove(2);

			paramTypes.add("String"); // FLAG
			paramValues.add("B");

			retDayBeginInfo = callDayBeginProcedure(
					9087, paramTypes, paramValues,
					retDayBeginInfo);

			// Inserting the new process date at index 2 gives bank, branch, process date, B. This
			// repeats the opening call, which uses the same procedure id as runInitialise, now for
			// the new day.
			paramTypes.add(2, "Date");
			paramValues.add(2, today.getProcessDate());

			retDayBeginInfo = callDayBeginProcedure(
					9085, paramTypes, paramValues,
					retDayBeginInfo);

			// Removing index 3 drops the flag. Overwriting index 2 then leaves bank, branch and
			// the next working date, and the type at index 2 is still Date.
			paramTypes.remove(3);
			paramValues.remove(3);

			paramValues.set(2, nextWorkingDate);
			retDayBeginInfo = callDayBeginProcedure(
					9092, paramTypes, paramValues,
					retDayBeginInfo);

			// Only a Y special status calls markDayBeginEnd, which also moves the year dates when
			// the process date has passed the year end.
			if (today.getSpecialStatus().equalsIgnoreCase("Y")) {
				markDayBeginEnd(branchParam.getBank(), branchParam.getBranch(),
						today.getProcessDate(), branchParam.getYearEndDate(),
						branchParam.getYearBeginDate());
			}

			// Back to bank and branch before the enable-disable flag is appended.
			paramTypes.remove(2);
			paramValues.remove(2);

			// Mark Enable Disable Flag to "E"
			paramTypes.add("String");
			paramValues.add("E");
			retDayBeginInfo = callDayBeginProcedure(
					9075, paramTypes, paramValues,
					retDayBeginInfo);

			// find the next working day by looking at the calendar table
			Date followingWorkingDate = getNextWorkingDate(nextWorkingDate, branchParam
					.getBank(), branchParam.getBranch());

			updateBranchNextDay(branchParam.getBank(), branchParam.getBranch(),
					nextWorkingDate, followingWorkingDate);

			// When the new date lies beyond the year end, updateYearBeginEnd moves both year dates
			// ahead one year and runs the year procedure. A Code of -1 from it is thrown here,
			// which the catch below turns into a reset of DayBeginStarted.
			if (nextWorkingDate.compareTo(branchParam.getYearEndDate()) > 0) {
				Hashtable ret = updateYearBeginEnd(branchParam.getBank(),
						branchParam.getBranch(), branchParam.getYearEndDate(),
						branchParam.getYearBeginDate());

				if (ret.get("Code") != null && ret.get("Code").equals("-1")) {
					throw new DMEjbException((String) ret.get("Msg"));
				}
			}

		} catch (Exception e) {
			// Any failure inside the try, including the DMEjbExceptions thrown there, clears
			// DayBeginStarted. It is then rethrown as a new DMEjbException built from the message
			// text only.
			resetDayBeginStarted(branchParam.getBank(), branchParam.getBranch());
			throw new DMEjbException(e.getMessage());
		}

		return retDayBeginInfo;
	}

	/**
	 * Does proper day end for a specific branch.
	 * 
	 * @param dayEndInfo
	 *            a DayEndInfo java bean
	 * @param branchParam
	 *            a BranchParam object
	 * @return the BranchDayEndInfo object containing info about the day end
	 */
	public BranchDayEndInfo doBranchDayEnd(DayEndInfo dayEndInfo,
			BranchParam branchParam) throws RemoteException {
		// Every early return below reports through this object. dayEndSucceeded false plus an
		// exception or message is the failure signal the caller reads.
		BranchDayEndInfo branchDayEndInfo = new BranchDayEndInfo(branchParam);

		// check if user is authorized for the current bank/branch
		if (!isAuthorizedForBranch(dayEndInfo, branchParam)) {
			branchDayEndInfo
					.setException("You are not authorized to use this application.");
			branchDayEndInfo.setDayEndSucceeded(false);
			ctx_.setRollbackOnly();
			return branchDayEndInfo;
		}

		// Calendar row for the branch current day. Its timeForYearEnd must match the menu option:
		// a year-end day needs the Year End option and any other day needs the Day End option, and
		// either mismatch fails with rollback. Its special status also drives the special-day-end
		// skip and month end.
		Calendar cal = getCalendar(branchParam);

		// ensure that if Day End is for Year End, the condition
		// is met before calling DO_DAY_END.
		if (!dayEndInfo.isYearEnd() && cal.timeForYearEnd()) {
			branchDayEndInfo.setException("Please select Year End Option in Menu");
			branchDayEndInfo.setDayEndSucceeded(false);
			ctx_.setRollbackOnly();
			return branchDayEndInfo;
		} else if (dayEndInfo.isYearEnd() && !cal.timeForYearEnd()) {
			branchDayEndInfo.setException("Please select Day End Option in Menu");
			branchDayEndInfo.setDayEndSucceeded(false);
			ctx_.setRollbackOnly();
			return branchDayEndInfo;
		}

		// check for:
		// day begin completed
		// day end completed
		// logged in users, enable disable, pre day end and consistency checks
		if (!validateDayEndPreconditions(dayEndInfo, branchDayEndInfo, cal)) {
			branchDayEndInfo.setDayEndSucceeded(false);
			ctx_.setRollbackOnly();
			return branchDayEndInfo;
		}

		// update the ready for day end flags of the branch
		if (!markReadyForDayEnd(branchDayEndInfo)) {
			// Marking failed after every check had passed. So the pre-day-end stage is reported as
			// succeeded while the day end itself is not.
			branchDayEndInfo.setDayEndSucceeded(false);
			branchDayEndInfo.setPreDayEndSucceeded(true);
			ctx_.setRollbackOnly();
			return branchDayEndInfo;
		}

		// A networked branch stops here unless the user is the data-centre super DBA or the
		// branch's earlier core day end failed. Unlike the other early returns, this one does not
		// call setRollbackOnly, so the ReadyForDayEnd update made just above is not marked for
		// rollback.
		if (branchParam.isNetworked()) {
			// for all networked branches, go
			// through this check befor DO_DAY_END.
			if (!checkReadyForDayEnd(dayEndInfo, branchDayEndInfo, branchParam)) {
				branchDayEndInfo.setDayEndSucceeded(false);
				branchDayEndInfo.setPreDayEndSucceeded(true);
				return branchDayEndInfo;
			}
		}

		// The branch entry is added before the procedures run. Later failures and the final line
		// store it again through setBranchInfo at dayEndInfo.getIndex(), so the stored entry
		// reflects the final state.
		dayEndInfo.addBranchInfo(branchDayEndInfo);
		branchDayEndInfo.setPreDayEndSucceeded(true);

		// The consistency checks set this flag true only when an inconsistency was found and
		// forcing was allowed. This block therefore runs for overridden checks: it writes the
		// override flags and a consistency log record, and rolls back if either write fails.
		if (dayEndInfo.consistencyChecksSucceeded()) {
			// means that the Day End for this particular
			// branch must be forced.
			if (!forcedDayEnd(branchParam.getBank(), branchParam.getBranch(),
					branchParam.getCurrentDay(), dayEndInfo.getUserCode(),
					dayEndInfo.ledgerWiseConsistencyStr(), dayEndInfo
							.accountWiseConsistencyStr())) {
				branchDayEndInfo.setException("Forced Day End failed for branch");
				branchDayEndInfo.setDayEndSucceeded(false);
				ctx_.setRollbackOnly();
				return branchDayEndInfo;
			}
		}

		// start day end
		if (!setDayEndStarted(dayEndInfo, branchParam.getBranch(), true)) {
			ctx_.setRollbackOnly();
			return branchDayEndInfo;
		}

		// skip the day end procedures when the special day end is already done
		if (!isSpecialDayEndDone(branchParam, cal)) {
			// On a rerun after a completed year-end or half-year-end day end, isSpecialDayEndDone
			// is true. The day-end and month-end procedures are then skipped and only the post
			// steps below run.
			if (!runDayEndProcedures(dayEndInfo, branchDayEndInfo)) {
				ctx_.setRollbackOnly();
				return branchDayEndInfo;
			}

			if (!runMonthEndProcedures(branchDayEndInfo, cal)) {
				// The failure text is already on branchDayEndInfo. Storing it at the current index
				// makes it visible through dayEndInfo as well.
				dayEndInfo.setBranchInfo(dayEndInfo.getIndex(),
						branchDayEndInfo);
				ctx_.setRollbackOnly();
				return branchDayEndInfo;
			}
		}

		if (!runPostDayEndSteps(dayEndInfo, branchDayEndInfo, cal)) {
			dayEndInfo.setBranchInfo(dayEndInfo.getIndex(), branchDayEndInfo);
			ctx_.setRollbackOnly();
			return branchDayEndInfo;
		}

		// Only the exception text is tested. A null or blank text counts as success, whatever info
		// lines were added.
		if (branchDayEndInfo.getException() == null
				|| branchDayEndInfo.getException().trim().equals("")) {
			branchDayEndInfo.setDayEndSucceeded(true);
			// markReadyForDayBegin can still turn dayEndSucceeded back to false if its update
			// fails.
			markReadyForDayBegin(branchDayEndInfo, branchParam);
		}

		dayEndInfo.setBranchInfo(dayEndInfo.getIndex(), branchDayEndInfo);
		return branchDayEndInfo;
	}

	/**
	 * Passes the bank name, branch name and the branch's DMKEY to a new DMAuthorizer. The result
	 * alone decides whether doBranchDayEnd continues.
	 */
	private boolean isAuthorizedForBranch(DayEndInfo dayEndInfo,
			BranchParam branchParam) {
		String bankName = dayEndInfo.getBankName();
		String branchName = branchParam.getBranchName();
		String dmKey = branchParam.getDmKey();

		DMAuthorizer authorizer = new DMAuthorizer();
		return authorizer.validateBankBranch(bankName, branchName, dmKey);
	}

	/**
	 * Shared runner for the day-begin procedures. A Code of -1 throws with the procedure's Msg.
	 * Any other code with a message is appended as a line such as "<br>Code - 1 Message - done",
	 * except when isCoreDayBegin is true, where such messages are dropped. The same DayBeginInfo
	 * comes back, so callers chain it from call to call.
	 */
	private DayBeginInfo callDayBeginProcedure(int procType, Vector paramTypes,
			Vector paramValues, DayBeginInfo dayBeginInfo)
			throws RemoteException {
		DataCtlr dataRemote = getDataRemote();
		Hashtable retValues = null;

		try {
			retValues = dataRemote.callProcedureForJta(procType, paramTypes,
					paramValues);
		} catch (SQLException e) {
			throw new DMEjbException(e);
		}

		// Both keys must be present before the code is examined. A result carrying only a code or
		// only a message is ignored.
		if ((retValues.get("Code") != null) && (retValues.get("Msg") != null)) {
			if (retValues.get("Code").equals("-1")) {
				throw new DMEjbException((String) retValues.get("Msg"));
			}

			if (!dayBeginInfo.isCoreDayBegin()) {
				dayBeginInfo.addException(new StringBuffer().append("<br>Code - ")
						.append(retValues.get("Code")).append(" Message - ")
						.append(retValues.get("Msg")).toString());
			}
		}

		return dayBeginInfo;
	}

	/*
	 * Fails the core day end when users other than the current one are still
	 * logged in, listing those users as exceptions.
	 */
	private boolean checkNoUsersLoggedIn(DayEndInfo dayEndInfo)
			throws RemoteException {
		DataCtlr dataRemote = getDataRemote();
		RowSet rowset = null;

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_LOGGEDINSTATUS
		paramTypes.add("String"); // STR_USER
		paramTypes.add("String"); // STR_ISUSERBRANCH

		// Values follow the column notes above: the bank, the logged-in status L, the current user
		// and Y.
		paramValues.add(dayEndInfo.getBankCode());
		paramValues.add("L");
		paramValues.add(dayEndInfo.getUserCode());
		paramValues.add("Y");

		try {
			rowset = dataRemote.getRowSet(9692, paramTypes, paramValues);

			// next() detects a non-empty result and beforeFirst restores the start, so every
			// returned user is listed, including the first.
			if (rowset != null && rowset.next()) {

				rowset.beforeFirst();

				// Earlier messages are cleared, so the list holds only this heading and one
				// "USERCODE - BRANCHNAME - PARENTBRANCH" line per user.
				dayEndInfo.clearExceptions();
				dayEndInfo
						.addException("Day End cannot be done as some users are still logged in:");

				while (rowset.next()) {
					StringBuffer logInConfLine = new StringBuffer();
					logInConfLine.append(rowset.getString("USERCODE"));
					logInConfLine.append(" - ");
					logInConfLine.append(rowset.getString("BRANCHNAME"));
					logInConfLine.append(" - ");
					logInConfLine.append(rowset.getString("PARENTBRANCH"));
					dayEndInfo.addException(logInConfLine.toString());
				}
				return false;

			}
		} catch (SQLException sqle) {
			// A database error also fails the check. Its message is added to the existing list
			// rather than replacing it.
			dayEndInfo.addException(
					"Exception while checking for logged in users", sqle);
			return false;
		}
		return true;
	}

	/*
	 * Fails the core day end when the current date of a branch differs from
	 * the current date of the data centre, listing those branches as
	 * exceptions.
	 */
	private boolean checkBranchDatesMatch(DayEndInfo dayEndInfo)
			throws RemoteException {
		DataCtlr dataRemote = getDataRemote();
		RowSet rowset = null;
		// Dates in the messages use the dd-MMM-yyyy pattern. The same formatter renders the
		// data-centre date and each branch's CURRENTDAY.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String");
		paramTypes.add("Date"); // STR_DATACENTRECURRDATE
		paramTypes.add("String"); // STR_ISUSERBRANCH
		paramValues.add(dayEndInfo.getBankCode());
		paramValues.add("Y");
		paramValues.add(dayEndInfo.getBranchCurrDate());
		paramValues.add("Y");
		try {
			rowset = dataRemote
					.getRowSet(
							9691,
							paramTypes, paramValues);

			if (rowset != null && rowset.next()) {

				rowset.beforeFirst();

				// The heading names the data-centre date once. Each following line gives
				// BRANCHNAME - BRANCH - CURRENTDAY for one returned branch.
				dayEndInfo.clearExceptions();
				StringBuffer чудо = new StringBuffer(
						"Day End cannot be done as Branch current date not same as DataCenter current date ( ");
				чудо.append(sdf.format(dayEndInfo.getBranchCurrDate()));
				чудо.append(" ) for these branches:");
				dayEndInfo.addException(чудо.toString());

				while (rowset.next()) {
					StringBuffer logInConfLine = new StringBuffer();
					logInConfLine.append(rowset.getString("BRANCHNAME"));
					logInConfLine.append(" - ");
					logInConfLine.append(rowset.getString("BRANCH"));
					logInConfLine.append(" - ");
					logInConfLine.append(sdf.format(rowset
							.getDate("CURRENTDAY")));
					dayEndInfo.addException(logInConfLine.toString());
				}
				return false;

			}
		} catch (SQLException sqle) {
			// An SQL error fails the check and appends its text, without clearing earlier
			// messages.
			dayEndInfo.addException(
					"SQL Exception while checking for branch current date",
					sqle);
			return false;
		}

		return true;
	}

	/**
	 * Decides whether a networked branch may go on to the procedures. A refusal sets only a
	 * message, not an exception, so doBranchDayEnd returns with dayEndSucceeded false and no
	 * exception text.
	 */
	private boolean checkReadyForDayEnd(DayEndInfo dayEndInfo,
			BranchDayEndInfo branchDayEndInfo, BranchParam branchParam) {

		// The check passes for the super dba in the data centre
		// or when the CoreDayEnd has failed before.
		if (dayEndInfo.isUserSuperDbaInDataCentre()
				|| branchParam.hasCoreDayEndFailed()) {
			return true;
		} else {
			branchDayEndInfo.setMessage(new StringBuffer().append(
					branchDayEndInfo.getBranchName()).append(" - ").append(
					branchParam.getBranch()).append(
					" ReadyForDayEnd Flag set to Y").toString());

			return false;
		}

	}

	// this method separates out the call to all procedures concerned with
	// day end preparation.
	private boolean runDayEndProcedures(DayEndInfo dayEndInfo,
			BranchDayEndInfo branchDayEndInfo) throws RemoteException {
		// Order matters: sweep in, sweep out, TL day end with B, product creation, TL day end with
		// A, interest products, interest posting, then TD day end. The first false ends the chain,
		// and each step has already recorded its outcome on branchDayEndInfo.
		if (!runFlexiSweepIn(dayEndInfo, branchDayEndInfo))
			return false;
		if (!runFlexiSweepOut(dayEndInfo, branchDayEndInfo))
			return false;
		if (!runTlDayEnd(dayEndInfo, branchDayEndInfo, "B"))
			return false;
		if (!runCreateProducts(dayEndInfo, branchDayEndInfo))
			return false;
		if (!runTlDayEnd(dayEndInfo, branchDayEndInfo, "A"))
			return false;
		if (!runCreateInterestProducts(dayEndInfo, branchDayEndInfo))
			return false;
		if (!runInterestPosting(dayEndInfo, branchDayEndInfo))
			return false;
		if (!runTdDayEnd(dayEndInfo, branchDayEndInfo))
			return false;
		return true;
	}

	// Separate procedure for whenever it is a month end.
	private boolean runMonthEndProcedures(BranchDayEndInfo branchDayEndInfo,
			Calendar cal) throws RemoteException {
		String flag = "B";
		DataCtlr dataRemote = getDataRemote();

		// The initial B is replaced by the calendar's special status. Only status H on a day that
		// is not a year end runs the month-end procedure, which takes no parameters.
		flag = cal.getSpecialStatus();

		if ( (!cal.timeForYearEnd()) && flag.equals("H")) {
			logDebug("Calling Month End procedures");
			Vector paramTypes = new Vector();
			Vector paramValues = new Vector();

			Hashtable retValues = null;
			try {
				retValues = dataRemote.callProcedureForJta(
						9090, paramTypes, paramValues);

			} catch (SQLException e) {
				branchDayEndInfo.setException("Calling month end procedures failed", e);
				return false;
			}

			if (retValues.get("Code").equals("-1")) {
				branchDayEndInfo.setException((String)retValues.get("Msg"));
				return false;
			}
			branchDayEndInfo.addInfo("Day End Procedures Sucessful");
		}
		return true;
	}

	private boolean runPostDayEndSteps(DayEndInfo dayEndInfo,
			BranchDayEndInfo branchDayEndInfo, Calendar cal)
			throws RemoteException {
		// Runs after the day-end procedures, in this order: GL update, initialise with E, account
		// master update (skipped on a special-day-end rerun), advance the current day, initialise
		// with B on a year end. Last, for a forced day end, the three override flags are set to Y
		// through markBranchDayEndDone.
		BranchParam branchParam = branchDayEndInfo.getBranchParam();
		if (!runGlUpdate(dayEndInfo, branchDayEndInfo))
			return false;

		if (!runInitialise(dayEndInfo, branchDayEndInfo, "E"))
			return false;

		if (!isSpecialDayEndDone(branchParam, cal))
			if (!runUpdateAccountMaster(dayEndInfo, branchDayEndInfo))
				return false;

		logDebug("Calling - updateCurrentDay");
		// updateCurrentDay answers false unless exactly one branch row changed, and that is
		// reported as a failure here.
		if (!updateCurrentDay(branchParam.getBank(), branchParam.getBranch(), branchParam.getCurrentDay())) {
			branchDayEndInfo.setException("Post day end steps: update branch params failed");
			return false;
		}

		// The year-end initialise runs only after the current day has been advanced.
		if (cal.timeForYearEnd())
			if (!runInitialise(dayEndInfo, branchDayEndInfo, "B"))
				return false;

		// do cleanup...
		if (dayEndInfo.isForcedDayEnd()) {
			markBranchDayEndDone(branchParam.getBank(), branchParam.getBranch());
		}

		return true;
	}

	/*
	 * Validates the user and marks in dayInfo whether the user is a DBA or a
	 * super DBA. RETURN : false if the user is inactive, cannot be validated
	 * or is neither DBA nor super DBA outside the first day begin.
	 */
	public boolean isValidUser(DayInfo dayInfo) throws RemoteException {
		// MainCtlr supplies the user's attributes. Any exception from that lookup becomes a daily
		// exception carrying its message, and the method returns false.
		MainCtlr mainCtlr = getMainCtlr();
		Hashtable userInfo = null;

		try {
			userInfo = mainCtlr.getUserInfo(dayInfo.getUserCode(), dayInfo
					.getUserPass());

		} catch (Exception jex) {
			dayInfo
					.setDailyException(new StringBuffer().append(
							"Exception while validating user :  ").append(
							jex.getMessage()).toString());
			return false;
		}

		// The map must hold IsSuperDBA, IsDBA and Active. Active must equal A, ignoring case, and
		// each role flag counts only when it is Y.
		String isSuperDBA = (String) userInfo.get("IsSuperDBA");
		String isDBA = (String) userInfo.get("IsDBA");
		String active = (String) userInfo.get("Active");

		if (!active.equalsIgnoreCase("A")) {
			dayInfo.setDailyException("User is not Active");
			return false;
		}

		if (isSuperDBA.equalsIgnoreCase("Y")) {
			dayInfo.setUserIsSuperDba(true);
		}
		if (isDBA.equalsIgnoreCase("Y")) {
			dayInfo.setUserIsDba(true);
		}

		// On a first day begin the role requirement is skipped, so any active user passes.
		// Otherwise either the DBA or the super DBA flag is enough.
		if (!(dayInfo.isFirstDayBegin()) && !dayInfo.isUserSuperDba()
				&& !dayInfo.isUserDba()) {
			dayInfo.setDailyException("User is not a DBA or SuperDBA");
			return false;
		}
		return true;
	}

	// mark ReadyForDayBegin to 'Y' and ReadyForDayEnd to 'N'
	private void markReadyForDayBegin(BranchDayEndInfo branchDayEndInfo,
			BranchParam branchParam) throws RemoteException {
		DataCtlr dataRemote = getDataRemote();

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // READYFORDAYBEGIN
		paramTypes.add("String"); // COREDAYENDFAILED
		paramTypes.add("String"); // READYFORDAYEND
		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH

		// Order matches the column notes: ReadyForDayBegin Y, CoreDayEndFailed N, ReadyForDayEnd
		// N, then the bank and branch keys.
		paramValues.add("Y");
		paramValues.add("N");
		paramValues.add("N");
		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());

		try {
			dataRemote.updateRecord(9695, paramTypes, paramValues);
		} catch (SQLException e) {
			// The failure is reported rather than thrown. It overrides the success flag that
			// doBranchDayEnd set just before this call.
			branchDayEndInfo.setException("Could not update Branch Params ReadyForDayBegin = 'Y' and ReadyForDayEnd = 'N'", e);
			branchDayEndInfo.setDayEndSucceeded(false);
		}
	}

	/**
	 * Called after a failed branch day end. Only networked branches are flagged. The
	 * CoreDayEndFailed flag set to Y lets checkReadyForDayEnd pass for that branch on the next
	 * attempt. An update error is reported on the returned info instead of being thrown.
	 */
	public BranchDayEndInfo dayEndFailed(BranchDayEndInfo branchDayEndInfo)
			throws RemoteException {
		BranchParam branchParam = branchDayEndInfo.getBranchParam();
		DataCtlr data = getDataRemote();

		if (!branchParam.isNetworked()) {
			return branchDayEndInfo;
		}

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();
		paramTypes.add("String"); // COREDAYENDFAILED
		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH

		paramValues.add("Y");
		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());

		try {
			data
					.updateRecord(9696,
							paramTypes, paramValues);
		} catch (SQLException sqle) {
			branchDayEndInfo.setException(
					"Could not update Branch Params CoreDayEndFailed to 'Y'",
					sqle);
		}
		return branchDayEndInfo;
	}

	/**
	 * Binds the bank, the branch, the flag N and the given date, and returns column 1 of the first
	 * row. It returns null when nothing comes back, which callers treat as a missing calendar.
	 * Only SQL errors throw.
	 */
	public Date getNextWorkingDate(Date processDate, String bank, String branch)
			throws RemoteException {
		DataCtlr dataRemote = getDataRemote();
		RowSet rowSet = null;
		Date dtNext = null;

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String");
		paramTypes.add("String");
		paramTypes.add("String");
		paramTypes.add("Date");

		paramValues.add(bank);
		paramValues.add(branch);
		paramValues.add("N");
		paramValues.add(processDate);

		try {

			rowSet = dataRemote.getRowSet(
					10032, paramTypes,
					paramValues);

			if (rowSet != null && rowSet.first()) {
				dtNext = rowSet.getDate(1);
			}
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.calendar"), e);
		}
		return dtNext;
	}

	// OTHER METHODS CALLED FROM doBranchDayEnd() or doBranchDayBegin()
	/*
	 * This method is used to update the branch params when the day begin starts
	 * for a branch. PARAMETERS : String bank : Bank code, String branch :
	 * Branch code  RETURN : the number of updated records
	 */
	public int markDayBeginStart(String bank, String branch)
			throws RemoteException {
		DataCtlr dataRemote = getDataRemote();

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String");
		paramTypes.add("String");
		paramTypes.add("String");

		// Y is written for the started flag. The AppParams branch cache is then reloaded so later
		// AppParams.getBranchParam reads see it.
		paramValues.add("Y");
		paramValues.add(bank);
		paramValues.add(branch);

		int iRet = 0;

		try {
			iRet = dataRemote.updateRecord(10036, paramTypes, paramValues);
			AppParams.reloadBranchParam(bank, branch);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("no.upd.branch.param"), e);
		}
		return iRet;
	}

	/**
	 * Undoes markDayBeginStart after a failed day begin. The example object, given bank and
	 * branch, selects the row. The separate updates object starts with its primitives nulled, so
	 * only hasDayBeginStarted, forced to carry its false value, is written.
	 */
	private void resetDayBeginStarted(String bank, String branch)
			throws RemoteException {
		QueryByExample qbe = new QueryByExample();

		BranchParam aBP = (BranchParam) qbe
				.makeExamplePO(branchParamClass == null ? (branchParamClass = loadClass("dm.persist.common.BranchParam"))
						: branchParamClass);
		BranchParam aBPUpdates = new BranchParam();
		aBPUpdates.initPrimitivesAsNull();
		aBPUpdates.forceUpdate("hasDayBeginStarted");
		aBPUpdates.setHasDayBeginStarted(false);
		aBP.setBank(bank);
		aBP.setBranch(branch);
		try {
			getDataMgr().updatePO(aBPUpdates, qbe);
			AppParams.reloadBranchParam(bank, branch);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("no.upd.branch.param"), e);
		}
	}

	/*
	 * This method moves the branch year end and year begin dates one year
	 * ahead and then calls the fiscal year procedure. This method returns a
	 * hashtable containing the stored procedure execution details.
	 * PARAMETERS : String bank - Bank code, String branch - Branch code,
	 * Date yearEndDate - branch year end date,
	 * Date yearBeginDate - branch year begin date.  
	 * RETURN : Hashtable containing the executed stored procedure details.
	 */
	public Hashtable updateYearBeginEnd(String bank, String branch,
			Date yearEndDate, Date yearBeginDate) throws RemoteException {
		Hashtable ret = null;

		DataCtlr dataRemote = getDataRemote();

		// Both dates move one year ahead and are stored before the procedure runs, so the
		// procedure sees the new year range.
		Date tempfinYearEndDate = DateUtil.addYear(yearEndDate, 1);
		Date tempfinYearBeginDate = DateUtil.addYear(yearBeginDate, 1);

		updateBranchYearDates(bank, branch, tempfinYearEndDate,
				tempfinYearBeginDate);

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramValues.add(bank);

		paramTypes.add("String"); // STR_BRANCH
		paramValues.add(branch);
		try {
			// The procedure's Hashtable is returned without checking it. Callers test its Code for
			// -1 themselves.
			ret = dataRemote.callProcedureForJta(
					9089, paramTypes,
					paramValues);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.upd.year.begin.end"), e);
		}
		return ret;
	}

	/*
	 * This method is used to update the branch params when the day begin ends
	 * for a branch. If the process date is after the year end date of the
	 * branch, the branch year dates are updated with the day following the
	 * year end date.
	 * PARAMETERS : String bank - Bank Code ,String branch - Branch Code,
	 * Date processDate - Processing Date for that run , Date yearEndDate-- branch year end date,
	 * Date yearBeginDate-- branch year begin date  RETURN : the number of updated records
	 */
	public int markDayBeginEnd(String bank, String branch, Date processDate,
			Date yearEndDate, Date yearBeginDate) throws RemoteException {
		DataCtlr dataRemote = getDataRemote();

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("Date"); // PROCESSDATE
		paramTypes.add("String"); // DAYBEGINCOMPLETED
		paramTypes.add("String"); // DAYENDCOMPLETED
		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH

		// Values line up with the column notes: the process date, DayBeginCompleted N,
		// DayEndCompleted Y, then the bank and branch keys.
		paramValues.add(processDate);
		paramValues.add("N");
		paramValues.add("Y");
		paramValues.add(bank);
		paramValues.add(branch);

		int updRec = 0;

		try {
			updRec = dataRemote
					.updateRecord(10037, paramTypes, paramValues);

		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("no.upd.branch.param"), e);
		}
		// Incase the processdate(current day) crossed year end date. branch
		// parameter's year dates are updated.

		if (processDate.after(yearEndDate)) {
			updateBranchYearDates(bank, branch, DateUtil.addDate(yearEndDate,
					1), yearBeginDate);
		}
		return updRec;

	}

	/*
	 * This method is used to update the branch params and inserts a record in
	 * the consistency forced log when the day end is forced for that
	 * particular branch. PARAMETERS : String bank :
	 * Bank code, String branch : Branch code, Date currentDay : Current
	 * Processing date, String userCode : Login user code, String : ledgerStr has
	 * value of whether ledger status check is forced or not. String
	 * accountStr: has value of whether account status check is forced or not. 
	 * RETURN : true - If success.else false.
	 */
	public boolean forcedDayEnd(String bank, String branch, Date currentDay,
			String userCode, String ledgerStr, String accountStr)
			throws RemoteException {
		DataCtlr data = getDataRemote();

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // DISABLEDRECORD
		paramTypes.add("String"); // LEDGERCONSISTENCYCHECK
		paramTypes.add("String"); // ACCOUNTCONSISTENCYCHECK
		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH

		paramValues.add("Y");
		paramValues.add(ledgerStr);
		paramValues.add(accountStr);
		paramValues.add(bank);
		paramValues.add(branch);

		// The log record stores the inverse of each incoming flag: N becomes Y and anything else
		// becomes N. For ledgerStr N and accountStr Y, the log receives account N and then ledger
		// Y, in that order.
		String ledgerStrTemp = "N";
		if (ledgerStr.equalsIgnoreCase("N"))
			ledgerStrTemp = "Y";

		String accountStrTemp = "N";
		if (accountStr.equalsIgnoreCase("N"))
			accountStrTemp = "Y";

		try {
			data.updateRecord(
					10038, paramTypes,
					paramValues);

			// The five String types are reused. Inserting Date at index 2 and appending two
			// Strings gives seven types, for bank, branch, date, N, the two inverted flags and the
			// user.
			paramTypes.add(2, "Date");
			paramTypes.add("String");
			paramTypes.add("String");
			paramValues.removeAllElements();

			paramValues.add(bank);
			paramValues.add(branch);
			paramValues.add(currentDay);
			paramValues.add("N");
			paramValues.add(accountStrTemp);
			paramValues.add(ledgerStrTemp);
			paramValues.add(userCode);

			data
					.addNewRecord(
							10039,
							paramTypes, paramValues);

			return true;
		} catch (SQLException e) {
			// Any SQL error yields false with no message. doBranchDayEnd supplies the failure text
			// and marks the rollback.
			return false;
		}
	}

	/**
	 * Validates before calling the procedure. The module's product type must pass
	 * compareProductType with 1, and the scheme is fetched through AppParams. The customer account
	 * is fetched only for a specific account number, not null and not ALL. Six inputs and two out
	 * types fill the eight placeholders. On an SQL error info is still null, so the SQL message is
	 * used.
	 */
	public SPInfo createNewSBProdForMonth(AccountKey key, Date processDate)
			throws RemoteException {
		Module prod = null;

		prod = AppParams.getModule(key.getBank(), key.getModule());

		if (!Module.compareProductType(prod.getProductType(), 1))
			throw new DMEjbException(new ExCode("only.dd.type.module.allowed"));

		AppParams.getImplementedScheme(key.getBank(), key.getBranch(), key
				.getModule(), key.getScheme());

		if (key.getAcctNo() != null
				&& !key.getAcctNo().trim().equalsIgnoreCase("ALL")) {
			getAccountMgr().getCustomerAccount(key, true);
		}
		SPInfo info = null;
		Object parameters[] = { key.getBank(), key.getBranch(),
				key.getModule(), key.getScheme(), key.getAcctNo(), processDate };
		int[] types = { Types.INTEGER, Types.VARCHAR };
		try {
			info = getDataMgr().callProcedure(
					"{call Dmsp_Sbrevorkproduct(?,?,?,?,?,?,?,?)}", parameters,
					types);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("proc.failed.with.reason",
					new Object[] { info != null ? info.getDisplayMessage() : sqle.getMessage() }));
		}
		return info;
	}

	/*
	 * This method used to get the half year end profit or loss value. It checks
	 * for the all GLs under exp & inc and add them up to get the result with
	 * ABS and gets the details like incomes, expense, ho expense
	 * 
	 * @param bank @param branch @return DayBeginInfo returns the info like
	 * incomes, expense, ho details
	 * 
	 * @throws RemoteException
	 */
	public DayBeginInfo getProfitLossDetails(String bank, String branch)
			throws RemoteException {
		DayBeginInfo dayBeginInfo = new DayBeginInfo();
		// The guards run first: the day must be a half-year or year end, and no transaction of any
		// kind may exist yet for the current day.
		assertHalfYearEnd(bank, branch);
		assertProfitLossAfterLastTxn(bank, branch);
		// buildProfitLossInfo returns a new object, which replaces the empty one created above.
		dayBeginInfo = buildProfitLossInfo(bank, branch);

		GeneralLedger expencesTotalGLs[] = fetchGeneralLedgers(bank, branch,
				"E");

		GeneralLedger incomeTotalGLs[] = fetchGeneralLedgers(bank, branch, "R");

		GeneralLedger hoExpencesGL = fetchHoExpenseLedger(bank, branch);

		dayBeginInfo.setBankCode(bank);
		dayBeginInfo.setBranchCode(branch);
		dayBeginInfo.setExpencesTotalGLs(expencesTotalGLs);
		dayBeginInfo.setIncomeTotalGLs(incomeTotalGLs);
		dayBeginInfo.setHoExpencesGL(hoExpencesGL);
		// The check for an earlier profit-and-loss transfer runs last, after all the reads.
		assertNoProfitLossTxns(bank, branch);
		return dayBeginInfo;
	}

	/*
	 * This method used to transfer profit & loss txn to ho and authorise it
	 * @param dayBeginInfo @param userCode @return long returns the
	 * transfer batch no
	 * 
	 * @throws RemoteException
	 */
	public long transferProfitLossToHO(DayBeginInfo dayBeginInfo,
			String userCode) throws RemoteException {
		// Batch numbers come from the B sequence for the bank and branch. The detail and header
		// rows are written first. The batch is authorised only if detail rows exist for it;
		// otherwise invalid.batch.no is thrown.
		long batchNo = getMainMgr().getNextSequenceNumber("B",dayBeginInfo.getBankCode(),dayBeginInfo.getBranchCode());
		writeTransferHeader(dayBeginInfo, userCode, batchNo);
		if (hasTransferDetails(dayBeginInfo.getBankCode(), dayBeginInfo.getBranchCode(), batchNo, null)) {
			callAuthoriseTxn(dayBeginInfo, userCode, batchNo);
			return batchNo;
		} 
		throw new DMEjbException(new ExCode("invalid.batch.no"));

	}

	/*
	 * Fails when profit and loss transactions already exist for the current
	 * day of the branch.
	 * 
	 * @param bank
	 * @param branch
	 * @throws RemoteException
	 */
	private void assertNoProfitLossTxns(String bank, String branch)
			throws RemoteException {
		RowSet rs = null;
		Date currentDay = AppParams.getBranchParam(bank, branch)
				.getCurrentDay();
		try {

			// Each half of the UNION ALL counts PL rows for bank, branch and date, so the six
			// values repeat that triple. The outer SUM adds the live and history counts.
			Object[] parameters = { bank, branch, currentDay, bank, branch, 
					currentDay };
			rs = getDataMgr()
					.getRowSet(
							"SELECT SUM(CNT) FROM (SELECT COUNT(1) CNT FROM TRANSACTIONS WHERE "
									+ "  BANK=? AND BRANCH=? AND ENTEREDDATE=? AND TXNTYPE='PL' "
									+ "UNION ALL SELECT COUNT(1) FROM TXNHISTORY "
									+ "WHERE   BANK=? AND BRANCH=? AND ENTEREDDATE=? AND TXNTYPE='PL') TRANS",
									parameters);

			// An empty result returns quietly. A positive total means a transfer already happened
			// and throws.
			if (rs != null && rs.first()) {
				if (rs.getLong(1) > 0)
					throw new DMEjbException(new ExCode(
							"transfer.profit.loss.already.done"));
			} else {
				return;
			}

		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.in.fetching.transactions"), sqle);
		}

	}

	/*
	 * @param bank
	 * 
	 * @param branch
	 * 
	 * @throws RemoteException
	 */
	private void assertHalfYearEnd(String bank, String branch) throws RemoteException {
		// Passes when the current day's calendar special status is H or Y, ignoring case. The
		// initial true is always overwritten by that test.
		boolean halfYearEnd = true;
		// check for half year end
		Date currentDay = AppParams.getBranchParam(bank, branch).getCurrentDay();
		Calendar cal = getCalendar(bank, branch, currentDay);
		String spStatus = cal.getSpecialStatus();
		halfYearEnd = spStatus.equalsIgnoreCase("H")
						|| spStatus.equalsIgnoreCase("Y");
		if (!halfYearEnd)
			throw new DMEjbException(new ExCode("should.have.half.year.end"));
	}

	/*
	 * Fails when transactions, transfer details or cash transaction batch
	 * lines exist for the current day of the branch.
	 * 
	 * @param bank
	 * 
	 * @param branch
	 * 
	 * @throws RemoteException
	 */
	private void assertProfitLossAfterLastTxn(String bank, String branch)
			throws RemoteException {
		Date currentDay = AppParams.getBranchParam(bank, branch).getCurrentDay();
		// A batch number of zero makes hasTransferDetails skip the batch filter, so any transfer
		// detail created today counts.
		long batchNo = 0L;
		if (hasTransactions(bank, branch, currentDay)
				|| hasTransferDetails(bank, branch, batchNo, currentDay)
				|| hasCashTxnBatchLines(bank, branch, currentDay)) {
			throw new DMEjbException(new ExCode("profit.loss.must.last.txn.year"));
		}
	}

	/*
	 * @param bank
	 * 
	 * @param branch
	 * 
	 * @param currentDay
	 * 
	 * @return boolean returns true if txns exists for current date.
	 * 
	 * @throws RemoteException
	 */
	private boolean hasTransactions(String bank, String branch, Date currentDay)
			throws RemoteException {
		// The fields set on the example (bank, branch and entered date) are the criteria that
		// hasRows counts against.
		QueryByExample qbe = new QueryByExample();

		Transaction transaction = (Transaction) qbe
				.makeExamplePO(transactionClass == null ? (transactionClass = loadClass("dm.persist.trans.Transaction"))
						: transactionClass);
		transaction.setBank(bank);
		transaction.setBranch(branch);
		transaction.setEnteredDate(currentDay);
		return hasRows(qbe, "TRANSACTIONS");
	}

	/*
	 * @param bank
	 * 
	 * @param branch
	 * 
	 * @param currentDay
	 * 
	 * @return boolean returns true if transfer details exists
	 * 
	 * @throws RemoteException
	 */
	private boolean hasTransferDetails(String bank, String branch,
			long batchNo, Date currentDay) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		TransferDetail transferDetail = (TransferDetail) qbe
				.makeExamplePO(transferDetailClass == null ? (transferDetailClass = loadClass("dm.persist.trans.TransferDetail"))
						: transferDetailClass);
		transferDetail.setBank(bank);
		transferDetail.setBranch(branch);
		// Both filters are optional: the batch number only when positive, and the batch create
		// date only when not null.
		if (batchNo > 0)
			transferDetail.setBatchNo(batchNo);
		if (currentDay != null)
			transferDetail.setBatchCreateDate(currentDay);
		return hasRows(qbe, "TRANSFERDETAIL");
	}

	/*
	 * @param bank
	 * 
	 * @param branch
	 * 
	 * @param currentDay
	 * 
	 * @return boolean CashTxnBatchLine details exists or not
	 * 
	 * @throws RemoteException
	 */
	private boolean hasCashTxnBatchLines(String bank, String branch,
			Date currentDay) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		CashTxnBatchLine cashTxnBatchLine = (CashTxnBatchLine) qbe
				.makeExamplePO(cashTxnBatchLineClass == null ? (cashTxnBatchLineClass = loadClass("dm.persist.trans.CashTxnBatchLine"))
						: cashTxnBatchLineClass);
		cashTxnBatchLine.setBank(bank);
		cashTxnBatchLine.setBranch(branch);
		cashTxnBatchLine.setTransactionDate(currentDay);
		return hasRows(qbe, "CASHTXNBATCHLINE");
	}

	/*
	 * @param qbe @param tableName @return boolean true if rows exists else
	 * false
	 * 
	 * @throws RemoteException
	 */
	private boolean hasRows(QueryByExample qbe, String tableName)
			throws RemoteException {
		// Any count above zero is true. An SQL error names tableName in the thrown code.
		int count = 0;
		try {
			count = getDataMgr().getCountRows(qbe);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] { tableName }), sqle);
		}
		if (count > 0)
			return true;
		return false;
	}

	/*
	 * This method returns total expence, incomes,profit and loss details
	 * 
	 * @param bank @param branch @return DayBeginInfo returns the total expence,
	 * incomes,profit and loss details
	 * 
	 * @throws RemoteException
	 */
	private DayBeginInfo buildProfitLossInfo(String bank, String branch)
			throws RemoteException {
		// Both totals are absolute values from getGlBalance. For example, expenses 1200 and income
		// 1500 give profit 300 and loss 0, while expenses 1500 and income 1200 give loss 300.
		// Equal totals take the else branch and leave both at zero.
		double open = 0;
		double profit = 0.0;
		double loss = 0.0;
		DayBeginInfo dayBeginInfo = new DayBeginInfo();

		open = getGlBalance(bank, branch, "E");

		double income = getGlBalance(bank, branch, "R");

		if (open > income) {
			// expenses exceed incomes: it's a loss
			loss = open - income;
		} else {
			// profit
			profit = income - open;
		}
		dayBeginInfo.setExpencesTotal(open);
		dayBeginInfo.setIncomeTotal(income);
		dayBeginInfo.setProfit(profit);
		dayBeginInfo.setLoss(loss);
		return dayBeginInfo;
	}

	/*
	 * @param bank @param branch @param glType @return double total amount for
	 * given gltype @throws RemoteException
	 */
	private double getGlBalance(String bank, String branch, String glType)
			throws RemoteException {

		QueryByExample qbe = new QueryByExample();
		GeneralLedger gl = (GeneralLedger) qbe
				.makeExamplePO(generalLedgerClass == null ? (generalLedgerClass = loadClass("dm.persist.accounts.GeneralLedger"))
						: generalLedgerClass);
		gl.setBank(bank);
		gl.setBranch(branch);
		gl.setGlType(glType);

		// The select list replaces the columns with ABS(sum(OPENINGBALANCE)) aliased as
		// OPENINGBALANCE, so getPO maps the total into the opening balance. Signed balances of
		// -700 and -500 give 1200. The new GeneralLedger below is replaced by the fetched one.
		String fields[] = { " ABS(sum(OPENINGBALANCE)) OPENINGBALANCE " };
		qbe.setSelectFields(fields);
		GeneralLedger objFetchGl = new GeneralLedger();

		try {
			objFetchGl = (GeneralLedger) getDataMgr().getPO(qbe);

		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] { "GENERALLEDGER" }),
					sqle);
		}
		return objFetchGl.getOpeningBal();
	}

	/*
	 * This method returns array of Genralledger details for the given
	 * GL--type(E- Expenses, R- Incomes). @param bank @param branch @param
	 * glType @return returns the ledgers
	 * which have an absolute opening bal greater than zero.
	 * 
	 * @throws RemoteException
	 */
	private GeneralLedger[] fetchGeneralLedgers(String bank, String branch,
			String glType) throws RemoteException {
		RowSet rs = null;
		Object[] parameters = { bank, branch, glType };
		try {

			rs = getDataMgr()
					.getRowSet(
							"SELECT  *  FROM GENERALLEDGER WHERE "
									+ "BANK =  ?  AND BRANCH =  ?  AND GLTYPE =  ?  AND ABS(OPENINGBALANCE) >  0.0",
									parameters);

			int count = 0;
			// The size comes from moving to the last row. An empty result gives getRow 0 and an
			// empty array, and beforeFirst rewinds for the fill loop. Ledgers with a zero opening
			// balance are excluded by the query.
			rs.last();
			GeneralLedger returnGeneralLedgers[] = new GeneralLedger[rs.getRow()];
			rs.beforeFirst();
			while (rs.next()) {
				returnGeneralLedgers[count] = new GeneralLedger(rs);
				count++;
			}

			return returnGeneralLedgers;
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] { "GENERALLEDGER" }),
					sqle);
		}
	}

	/*
	 * This method returns the head office GeneralLedger account of the
	 * branch. @param bank @param branch @return GeneralLedger the head office
	 * ledger
	 * 
	 * @throws RemoteException
	 */
	private GeneralLedger fetchHoExpenseLedger(String bank, String branch)
			throws RemoteException {
		// Joins the ledgers to the branch parameters on HOACISN, so the result is the ledger whose
		// account ISN matches the branch's HO account. No matching row throws no.recs.in.table.
		RowSet rs = null;
		String query = null;
		// quotes are doubled because the values are embedded in the statement
		WhereCondition wc = new WhereCondition("BP.BANK",
				new StringBuffer().append("'").append(String.valueOf(bank).replace("'", "''")).append("'")
						.toString());
		wc.addAndClause("BP.BRANCH", new StringBuffer()
				.append("'").append(String.valueOf(branch).replace("'", "''")).append("'").toString());
		// The condition text is placed straight after the FROM list and followed by AND, so it
		// supplies its own WHERE keyword.
		query = wc.toString();
		query = new StringBuffer().append(
				"SELECT GL.* FROM GENERALLEDGER GL, BRANCHPARAMETERS BP ")
				.append(query).append(" AND GL.ACCOUNTISN = BP.HOACISN ")
				.toString();
		try {

			rs = getDataMgr().getRowSet(query, new Object[0]);
			if (rs != null && rs.first()) {
				return new GeneralLedger(rs);
			} else {
				throw new DMEjbException(new ExCode("no.recs.in.table",new Object[] { "GENERALLEDGER" }));
			}

		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] { "GENERALLEDGER" }),
					sqle);
		}
	}

	/*
	 * This method does transfer profit & loss txn to ho details- writes txn
	 * details in transfer header and transfer details tables PARAMETERS:
	 * dayBeginInfo - holds expense, incomes, profit& loss info, userCode -
	 * login usercode, batchNo - the transfer batch number
	 * @param dayBeginInfo @param userCode @param batchNo @throws RemoteException
	 */
	private void writeTransferHeader(DayBeginInfo dayBeginInfo, String userCode,
			long batchNo) throws RemoteException {
		double profit = dayBeginInfo.getProfit();

		double loss = dayBeginInfo.getLoss();

		GeneralLedger[] expencesTotalArr = dayBeginInfo.getExpencesTotalGLs();
		GeneralLedger[] incomesTotalArr = dayBeginInfo.getIncomeTotalGLs();
		GeneralLedger hoExpenceGL = dayBeginInfo.getHoExpencesGL();
		Date currdt = AppParams.getBranchParam(dayBeginInfo.getBankCode(),
				dayBeginInfo.getBranchCode()).getCurrentDay();
		TransferHeader transferHeader = new TransferHeader();
		transferHeader.setBank(dayBeginInfo.getBankCode());
		transferHeader.setBranch(dayBeginInfo.getBranchCode());
		transferHeader.setBatchNo(batchNo);
		transferHeader.setBatchCreateDate(currdt);
		transferHeader.setBatchCreateTime(DateUtil.getTimestamp(currdt));
		// Status starts as E and becomes T below when there is a loss.
		transferHeader.setStatus("E");
		transferHeader.setTransactionType("PL");
		transferHeader.setOperatorId(userCode);
		// Each total adds the profit-and-loss figure to its side. Expenses 1200 with loss 300 give
		// a debit of 1500, and income 1500 with profit 300 give a credit of 1800.
		transferHeader.setTotalDebitAmount(dayBeginInfo.getExpencesTotal()
				+ loss);
		transferHeader.setTotalCreditAmount(dayBeginInfo.getIncomeTotal()
				+ profit);
		if (loss > 0)
			transferHeader.setStatus("T");

		// Expense ledgers fill the combined array first and income ledgers after them, which fixes
		// the serial numbers. Three expense and two income ledgers get serials 1 to 5, and the HO
		// detail then gets 6.
		int trfDetailsCount = expencesTotalArr.length + incomesTotalArr.length;

		GeneralLedger totGenLedgerArr[] = new GeneralLedger[trfDetailsCount];

		// take expences & incomes into one list
		for (int i = 0; i < expencesTotalArr.length; i++) {
			totGenLedgerArr[i] = expencesTotalArr[i];
		}
		int objCount = expencesTotalArr.length, j;
		for (j = 0; j < incomesTotalArr.length; j++, objCount++) {
			totGenLedgerArr[objCount] = incomesTotalArr[j];
		}
		writeTransferDetails(totGenLedgerArr, batchNo, userCode, currdt,
				trfDetailsCount);
		writeHoTransferDetail(dayBeginInfo, batchNo, userCode, trfDetailsCount);
		// Details are written before the header. A header already present for the same bank,
		// branch, batch and date is updated; otherwise a new one is added.
		if (hasTransferHeader(dayBeginInfo.getBankCode(), dayBeginInfo
				.getBranchCode(), batchNo, currdt)) {
			getTransferMgr().updateTransferHeader(transferHeader);
		} else {
			getTransferMgr().addTransferHeader(transferHeader);
		}
	}

	/*
	 * This method writes the txn details in transferDetail table for the given
	 * GL's and connected to the batchNo
	 * @param objGlArr @param batchNo @param userCode @param processDate @param
	 * loopCount @throws RemoteException
	 */
	private void writeTransferDetails(GeneralLedger[] objGlArr, long batchNo,
			String userCode, Date processDate, int loopCount)
			throws RemoteException {

		// Serial numbers come from the array index plus one, so the order of objGlArr is the
		// serial order.
		TransferDetail[] objTDArr = new TransferDetail[objGlArr.length];
		for (int i = 0; i < objGlArr.length; i++, loopCount++) {
			GeneralLedger objTotGl = objGlArr[i];
			objTDArr[i] = new TransferDetail();
			objTDArr[i].setBank(objTotGl.getBank());
			objTDArr[i].setBranch(objTotGl.getBranch());
			objTDArr[i].setBatchNo(batchNo);
			objTDArr[i].setSerialNo(i + 1);
			objTDArr[i].setBatchCreateDate(processDate);
			objTDArr[i].setEnteredTime(DateUtil.getTimestamp(processDate));
			objTDArr[i].setModule(objTotGl.getModule());
			objTDArr[i].setScheme(objTotGl.getScheme());
			objTDArr[i].setAcctNo(objTotGl.getAcctNo());
			objTDArr[i].setAcctIsn(objTotGl.getAcctIsn());
			objTDArr[i].setExchangeRate(1);
			objTDArr[i].setCurrencyCode(AppParams.getBranchParam(
					objTotGl.getBank(), objTotGl.getBranch()).getBaseCurrency());
			objTDArr[i]
					.setTransactionStatus("E");
			objTDArr[i].setTransactionType("PL");
			objTDArr[i].setTransactionAmount(Math
					.abs(objTotGl.getOpeningBal()));
			objTDArr[i].setOperatorId(userCode);
			objTDArr[i].setValueDatingDate(processDate);
			objTDArr[i].setIsExceptionalTransaction(false);
			objTDArr[i].forceUpdate("isExceptionalTransaction");
			objTDArr[i].setIsReversal(false);
			objTDArr[i].forceUpdate("isReversal");
			// A positive opening balance becomes a debit (TRDR, "To Transfer"), and zero or
			// negative becomes a credit (TRCR, "By Transfer"). The amount is always the absolute
			// balance. With the exchange rate fixed at 1, the local equivalent equals the amount.
			if (objTotGl.getOpeningBal() > 0) {
				objTDArr[i].setTransactionIndicator("TRDR");
				objTDArr[i].setParticulars(new StringBuffer().append(
						"To Transfer:P & L").append(objTotGl.getModule())
						.append(objTotGl.getScheme()).append(
								objTotGl.getAcctNo()).toString());
				objTDArr[i].setLocalCurrencyEquivalent((objTDArr[i]
						.getTransactionAmount() * objTDArr[i].getExchangeRate()));
			} else {
				objTDArr[i].setTransactionIndicator("TRCR");
				objTDArr[i].setParticulars(new StringBuffer().append(
						"By Transfer:P & L").append(objTotGl.getModule())
						.append(objTotGl.getScheme()).append(
								objTotGl.getAcctNo()).toString());
				objTDArr[i].setLocalCurrencyEquivalent((objTDArr[i]
						.getTransactionAmount()) * objTDArr[i].getExchangeRate());
			}
		}
		try {

			// All detail rows go in one batch insert, and an error names TRANSFERDETAIL.
			getDataMgr().insertPOBatch(objTDArr);

		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.ins.table",new Object[] { "TRANSFERDETAIL" }),
					sqle);
		}
	}

	/*
	 * This method writes the TransferDetail of the head office GL.
	 * Based on the loss and profit, TRDR & TRCR are updated into transferDetail
	 * table. @param dayBeginInfo @param batchNo @param userCode @param
	 * loopCount @throws RemoteException
	 */
	private void writeHoTransferDetail(DayBeginInfo dayBeginInfo, long batchNo,
			String userCode, int loopCount) throws RemoteException {
		Date processDate = AppParams.getBranchParam(
				dayBeginInfo.getBankCode(), dayBeginInfo.getBranchCode())
				.getCurrentDay();
		GeneralLedger objGl = dayBeginInfo.getHoExpencesGL();

		double profit = dayBeginInfo.getProfit();
		double loss = dayBeginInfo.getLoss();
		TransferDetail transferDetail = new TransferDetail();

		transferDetail.setBank(objGl.getBank());
		transferDetail.setBranch(objGl.getBranch());
		transferDetail.setBatchNo(batchNo);
		// Takes the serial after the ledger details. loopCount carries the ledger count, so five
		// ledgers give serial 6.
		transferDetail.setSerialNo(loopCount + 1);
		transferDetail.setBatchCreateDate(processDate);
		transferDetail.setEnteredTime(DateUtil.getTimestamp(processDate));
		transferDetail.setModule(objGl.getModule());
		transferDetail.setScheme(objGl.getScheme());
		transferDetail.setAcctNo(objGl.getAcctNo());
		transferDetail.setAcctIsn(objGl.getAcctIsn());
		transferDetail.setExchangeRate(1);
		transferDetail.setCurrencyCode(AppParams.getBranchParam(objGl.getBank(),
				objGl.getBranch()).getBaseCurrency());
		transferDetail.setTransactionStatus("E");
		transferDetail.setTransactionType("PL");
		transferDetail.setOperatorId(userCode);
		transferDetail.setValueDatingDate(processDate);
		transferDetail.setIsExceptionalTransaction(false);
		transferDetail.forceUpdate("isExceptionalTransaction");
		transferDetail.setIsReversal(false);
		transferDetail.forceUpdate("isReversal");
		// buildProfitLossInfo sets at most one of loss and profit, so at most one branch applies.
		// With both zero, the detail is added without an amount or indicator set here.
		if (loss > 0) {
			transferDetail.setTransactionAmount((Math.abs(loss)));
			transferDetail.setTransactionIndicator("TRDR");
			transferDetail.setParticulars(new StringBuffer().append(
					"To Transfer:P & L").append(objGl.getModule()).append(
					objGl.getScheme()).append(objGl.getAcctNo()).toString());
			transferDetail
					.setLocalCurrencyEquivalent((transferDetail
							.getTransactionAmount() * transferDetail
							.getExchangeRate()));
		}

		if (profit > 0) {
			transferDetail.setTransactionAmount((Math.abs(profit)));
			transferDetail.setTransactionIndicator("TRCR");
			transferDetail.setParticulars(new StringBuffer().append(
					"By Transfer:P & L").append(objGl.getModule()).append(
					objGl.getScheme()).append(objGl.getAcctNo()).toString());

			transferDetail
					.setLocalCurrencyEquivalent((transferDetail
							.getTransactionAmount() * transferDetail
							.getExchangeRate()));
		}
		getTransferMgr().addTransferDetail(transferDetail);
	}

	/*
	 * @param bank @param branch @param batchNo @param currentDay @return boolean 
	 * return true is transferheader is exists for the batchno corresponding to the processdate
	 * @throws RemoteException
	 */
	private boolean hasTransferHeader(String bank, String branch,
			long batchNo, Date currentDay) throws RemoteException {
		TransferHeader header = new TransferHeader();
		QueryByExample qbe = new QueryByExample();
		TransferHeader transferHeader = (TransferHeader) qbe
				.makeExamplePO(transferHeaderClass == null ? (transferHeaderClass = loadClass("dm.persist.trans.TransferHeader"))
						: transferHeaderClass);
		transferHeader.setBank(bank);
		transferHeader.setBranch(branch);
		transferHeader.setBatchNo(batchNo);
		// The date filter applies only when a date is given.
		if (currentDay != null)
			transferHeader.setBatchCreateDate(currentDay);
		return hasRows(qbe, "TRANSFERHEADER");
	}

	/*
	 * This method authorises the profit & loss txn details from
	 * transferdetails, it calls DMSP_AUTHORISETXN procedure for the authorises
	 * @param dayBeginInfo @param userCode @param batchNo @throws
	 * RemoteException
	 */
	private void callAuthoriseTxn(DayBeginInfo dayBeginInfo, String userCode,
			long batchNo) throws RemoteException {

		SPInfo spInfo = null;
		Date currDate = AppParams.getBranchParam(dayBeginInfo.getBankCode(),
				dayBeginInfo.getBranchCode()).getCurrentDay();

		// Eight inputs (bank, branch, current day, A, user, batch, T and a null) plus two out
		// types fill the ten placeholders. An SQL error is reported under the procedure's name
		// without its cause.
		Object[] parameters = { dayBeginInfo.getBankCode(),
				dayBeginInfo.getBranchCode(),
				currDate, "A", userCode, new Long(batchNo), "T", null };
		int[] types = { Types.INTEGER, Types.VARCHAR };
		try {
			spInfo = getDataMgr().callProcedure(
					"{call DMSP_AUTHORISETXN(?,?,?,?,?,?,?,?,?,?)}", parameters,
					types);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("proc.call.exception",new Object[] {
					"DMSP_AUTHORISETXN" }));
		}
	}

	private IAccountMgr getAccountMgr() throws RemoteException {
		// Each call builds a new EJBHomeCache, looks up the account manager home at the DMServers
		// address and creates a bean. A CreateException becomes a DMRuntimeException.
		IAccountMgr acctMgr = null;
		EJBHomeCache cache = new EJBHomeCache();

		try {
			IAccountMgrHome acctMgrHome = (IAccountMgrHome) cache.getHome(
					"dm.bean.accounts.IAccountMgrHome", "IAccountMgr",
					DMServers.SERVERIP, DMServers.PORTNO,
					DMServers.SERVERNAME);

			acctMgr = acctMgrHome.create();

		} catch (CreateException ex) {
			throw new DMRuntimeException(new ExCode("no.main.ctrl"));
		}

		return acctMgr;
	}

	// methods to load remote interfaces

	/**
	 * Returns an instance of ITransferMgr, to interact with the transfer
	 * entity/session beans.
	 */
	private static ITransferMgr getTransferMgr() throws RemoteException {
		// Same lookup pattern as getAccountMgr, for the transfer manager. Static, as it reads no
		// instance state.
		ITransferMgr transferMgr = null;
		EJBHomeCache cache = new EJBHomeCache();

		try {
			ITransferMgrHome transferMgrHome = (ITransferMgrHome) cache.getHome(
					"dm.bean.trans.ITransferMgrHome", "ITransferMgr",
					DMServers.SERVERIP, DMServers.PORTNO,
					DMServers.SERVERNAME);

			transferMgr = transferMgrHome.create();

		} catch (CreateException ex) {
			throw new DMRuntimeException(new ExCode("remote.call.failed"));
		}
		return transferMgr;
	}

	// private helper methods

	// does all the pre-day end checks
	private boolean validateDayEndPreconditions(DayEndInfo dayEndInfo,
			BranchDayEndInfo branchDayEndInfo, Calendar cal)
			throws RemoteException {
		// On a special-day-end rerun, day end is already marked complete, so the begin and end
		// flags are not checked. Otherwise a completed day end or an unfinished day begin stops
		// here. The remaining checks run in order and the first failure stops them: logged-in
		// users, enable-disable, pre day end, account consistency, then GL consistency.
		BranchParam branchParam = branchDayEndInfo.getBranchParam();

		if (!isSpecialDayEndDone(branchParam, cal)) {
			if (branchParam.hasDayEndCompleted()) {
				branchDayEndInfo.setException("DayEnd already completed");
				branchDayEndInfo.setDayEndSucceeded(false);
				return false;
			} else if (!branchParam.hasDayBeginCompleted()) {
				branchDayEndInfo.setException("DayBegin Not Done");
				return false;
			}
		}

		if (!checkUserLoggedIn(dayEndInfo.getUserCode(), branchDayEndInfo)) {
			return false;
		}

		if (!runEnableDisableCheck(branchParam, branchDayEndInfo))
			return false;
		if (!runPreDayEndCheckProc(dayEndInfo.getUserCode(), branchDayEndInfo))
			return false;
		if (!runAccountConsistencyCheck(dayEndInfo, branchDayEndInfo))
			return false;
		if (!runGlConsistencyCheck(dayEndInfo, branchDayEndInfo))
			return false;

		return true;
	}

	private boolean checkUserLoggedIn(String userCode,
			BranchDayEndInfo branchDayEndInfo) throws RemoteException {
		DataCtlr dataRemote = getDataRemote();
		logDebug("Calling Check User Loggedin");
		BranchParam branchParam = branchDayEndInfo.getBranchParam();
		RowSet rowSet = null;
		String loggedInFlag = "";
		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH
		paramTypes.add("String"); // STR_LOGINNAME

		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());
		paramValues.add(userCode);

		try {
			rowSet = dataRemote.getRowSet(
					10048, paramTypes,
					paramValues);

			// Each row's first column is a Y/N flag, and the first Y fails the check. An empty
			// result passes without adding any info line.
			rowSet.beforeFirst();
			while (rowSet.next()) {
				loggedInFlag = rowSet.getString(1);
				if (loggedInFlag.equalsIgnoreCase("Y")) {
					branchDayEndInfo
							.setException("Plz check some User has already  Logged In - Confirm Logout for all users");
					return false;
				} else {
					branchDayEndInfo.addInfo("Check User Logged In - Successful");
				}
			}
		} catch (SQLException e) {
			branchDayEndInfo.setException("Checking for logged in users failed", e);
			return false;
		}
		logDebug(new StringBuffer().append("\n Check User Loggedin - Done Result = ").append(loggedInFlag).toString());

		return true;
	}

	private boolean loadDataCentreBranch(DayEndInfo dayEndInfo)
			throws RemoteException {
		DataCtlr dataRemote = getDataRemote();
		RowSet rowSet = null;
		String bankCode = dayEndInfo.getBankCode();

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_ISUSERBRANCH

		paramValues.add(bankCode);
		paramValues.add("Y");

		try {
			rowSet = dataRemote
					.getRowSet(
							9688,
							paramTypes, paramValues);

			// A null row set is reported the same way as an empty one.
			if (rowSet == null) {
				// nothing at all found for the bank.
				dayEndInfo
						.setDailyException(new StringBuffer()
								.append("No data centre found for bank ")
								.append(bankCode).toString());
				return false;
			}
			// Counting by moving to the last row lets the method require exactly one data centre
			// for the bank. Zero and several both fail.
			rowSet.last();
			int dcBranches = rowSet.getRow();

			if (dcBranches < 1) {
				// no data centres found for the bank.
				dayEndInfo
						.setDailyException(new StringBuffer()
								.append("No data centre found for bank ")
								.append(bankCode).toString());
				return false;
			} else if (dcBranches > 1) {
				// multiple data centres found; this is not allowed.
				dayEndInfo
						.setDailyException(
								new StringBuffer().append(
										"Multiple data centres found for bank ")
										.append(bankCode).toString());
				return false;
			}

			// flow comes here only if one and only one data
			// centre was found for the bank code. so set the
			// data centre branch in the dayEndInfo object.
			rowSet.first();
			// Column 1 gives the data-centre branch code. Column 2, when Y, marks the user's
			// branch as networked.
			dayEndInfo.setDataCentreBranch(rowSet.getString(1));

			if ("Y".equalsIgnoreCase(rowSet.getString(2))) {
				dayEndInfo.setUserBranchIsNetworked(true);
			}

		} catch (SQLException sqle) {
			dayEndInfo.setDailyException(
					"Exception while getting data centre branch: ", sqle);
			return false;
		}
		return true;
	}

	private boolean markReadyForDayEnd(BranchDayEndInfo branchDayEndInfo)
			throws RemoteException {
		DataCtlr data = getDataRemote();
		BranchParam branchParam = branchDayEndInfo.getBranchParam();
		String exMsg = new StringBuffer().append(
				"Could not update ReadyForDayEnd flag to 'Y' for branch ")
				.append(branchParam.getBranch()).toString();

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String");
		paramTypes.add("String");
		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH

		// The first two values, N and Y, have no column notes. The failure message names
		// ReadyForDayEnd as the flag being set to Y.
		paramValues.add("N");
		paramValues.add("Y");
		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());

		try {
			data.updateRecord(9694,
					paramTypes, paramValues);
		} catch (SQLException sqle) {
			branchDayEndInfo.setException(exMsg, sqle);
			return false;
		}
		return true;
	}

	private boolean isSpecialDayEndDone(BranchParam branchParam,
			Calendar calendar) {
		// True only when day end has already completed and the special status is exactly Y or H;
		// this comparison is case-sensitive. Callers use it to skip the completion checks, the
		// day-end and month-end procedures, and the account master update.
		if (branchParam.hasDayEndCompleted()
				&& (calendar.getSpecialStatus().equals("Y") || calendar
						.getSpecialStatus().equals("H"))) {
			return true;
		}

		return false;
	}

	public Calendar getCalendar(BranchParam branchParam) throws RemoteException {
		// Returns a new Calendar rather than null when no row matches. Only DateFlag,
		// SpecialStatus and ProcessDate are copied from the first row.
		DataCtlr dataRemote = getDataRemote();
		Calendar calendar = new Calendar();
		RowSet rowSet = null;

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH
		paramTypes.add("Date"); // DYPROCDAY

		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());
		paramValues.add(branchParam.getCurrentDay());

		try {
			rowSet = dataRemote.getRowSet(2940,
					paramTypes, paramValues);

			if (rowSet != null && rowSet.first()) {
				calendar.setDateFlag(rowSet.getString("DateFlag"));
				calendar.setSpecialStatus(rowSet.getString("SpecialStatus"));
				calendar.setProcessDate(rowSet.getDate("ProcessDate"));
			}
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.calendar.1param",
					new Object[] { branchParam.getBranch() }), sqle);
		}
		return calendar;
	}

	/*
	 * This method fetches the branch parameters of the bank. PARAMETERS :
	 * DayInfo dayInfo It can be the object to DayEndInfo or DayBeginInfo
	 * RETURN : ArrayList containing the Branch Parameters. Throws
	 * DMEjbException if no data is found or an SQL Exception occurs.
	 */
	public ArrayList getBranchParams(DayInfo dayInfo) throws RemoteException {
		DataCtlr dataRemote = getDataRemote();
		int queryType = 0;
		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();
		RowSet rowSet = null; // to collect the row set

        ArrayList branchParams = new ArrayList();

		// The second String type is added on both paths. The core day-end path adds a third,
		// binding bank, Y, Y. Otherwise the values are the bank and the user's parent branch.
		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String");
		paramValues.add(dayInfo.getBankCode());
		if (dayInfo.isCoreDayEnd()) {
			paramTypes.add("String");
			paramValues.add("Y");
			paramValues.add("Y");
			queryType = 9693;
		} else {
			paramValues.add(dayInfo.getUserBranch()); // PARENTBRANCH
			queryType = 9689;
		}

		try {
			rowSet = dataRemote.getRowSet(queryType, paramTypes, paramValues);
			// An empty result throws. Otherwise beforeFirst rewinds so the loop also builds the
			// first row.
			if (rowSet == null || !rowSet.next()) {
				throw new DMEjbException(
						new ExCode("error.in.fetching.branchparameters"));
			}
			BranchParam branchParam;

			rowSet.beforeFirst();
			while (rowSet.next()) {
				branchParam = new BranchParam();
				boolean isNetworked = false;
				boolean isDataCentre = false;
				boolean hasCoreDayEndFailed = false;

				// These three flags are compared as Y ignoring case. The others are converted
				// through getBool.
				if ("Y".equalsIgnoreCase(rowSet.getString("NETWORKED"))) {
					isNetworked = true;
				}

				if ("Y".equalsIgnoreCase(rowSet.getString("ISDATACENTRE"))) {
					isDataCentre = true;
				}

				if ("Y".equalsIgnoreCase(rowSet
						.getString("COREDAYENDFAILED"))) {
					hasCoreDayEndFailed = true;
				}

				branchParam.setBank(rowSet.getString("BANK"));
				branchParam.setBranch(rowSet.getString("BRANCH"));
				branchParam.setBranchName(rowSet.getString("BRANCHNAME"));
				branchParam.setYearEndDate(rowSet.getDate("YearEndDate"));
				branchParam.setYearBeginDate(rowSet
						.getDate("YearBeginDate"));
				branchParam.setCurrentDay(rowSet.getDate("CurrentDay"));
				branchParam.setPreviousDay(rowSet.getDate("PreviousDay"));
				branchParam.setHasDayBeginCompleted(getBool(rowSet
						.getString("DayBeginCompleted")));
				branchParam.setHasDayEndCompleted(getBool(rowSet
						.getString("DayEndCompleted")));
				branchParam.setHasDayBeginStarted(getBool(rowSet
						.getString("DayBeginStarted")));
				branchParam.setHasDayEndStarted(getBool(rowSet.getString("DayEndStarted")));
				branchParam.setBaseCurrency(rowSet
						.getString("BaseCurrency"));
				branchParam.setIsPreDayEndChkReqd(getBool(rowSet
						.getString("PreDyEndChkReqd")));
				branchParam.setIsGlConsistencyChkReqd(getBool(rowSet
						.getString("LjrCnsistChkReqd")));
				branchParam.setIsAcctConsistencyChkReqd(getBool(rowSet
						.getString("ACCONSISTENCY")));
				branchParam.setIsNetworked(isNetworked);
				branchParam.setIsDataCentre(isDataCentre);
				branchParam.setHasCoreDayEndFailed(hasCoreDayEndFailed);
				branchParam.setIsReconBranch(getBool(rowSet.getString("RECONBRANCH")));
				branchParam.setDmKey(rowSet.getString("DMKEY"));
				branchParams.add(branchParam);
			}
            return branchParams;
		} catch (SQLException sqle) {
			throw new DMEjbException(
					new ExCode("error.in.fetching.branchparameters"), sqle);
		}
	}

	// PROCEDURE RELATED PRIVATE METHODS
	private boolean runEnableDisableCheck(BranchParam branchParam,
			BranchDayEndInfo branchDayEndInfo) throws RemoteException {
		DataCtlr dataRemote = getDataRemote();

		logDebug("\nCalling Procedure Dmsp_Enabledisable");
		Vector paramTypes = new Vector();

		paramTypes.add("String");
		paramTypes.add("String");
		paramTypes.add("String");

		Vector paramValues = new Vector();
		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());
		// Flag N here. The day-begin methods call the same procedure id with E.
		paramValues.add("N");

		Hashtable retTable = null;
		try {
			retTable = dataRemote
					.callProcedureForJta(9075,
							paramTypes, paramValues);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.enable.disable"), e);
		}

		// A Code of -1 fails with the procedure's message. Any other code passes.
		if (retTable.get("Code").equals("-1")) {
			branchDayEndInfo.setException((String) retTable.get("Msg"));
			return false;
		} else {
			branchDayEndInfo.addInfo("Check Enable Disable - Sucessful");
			logDebug("Check Enable Disable - Sucessful");
		}
		return true;
	}

	/*
	 * This method updates the DayEndStarted field of the branch unless the
	 * day end is a year end, in which case nothing is updated.
	 * PARAMETERS - DayEndInfo dayEndInfo : Daily Day End java bean,
	 * String branch : Branch Code, boolean started : value to store.   
	 * RETURN : boolean : Represents the successful updation.
	 */
	private boolean setDayEndStarted(DayEndInfo dayEndInfo, String branch,boolean started) throws RemoteException {
		logDebug("Update BranchParameter set DayEndStarted = Y");
		boolean blnUpdateDayEndStarted = true;
		if (!dayEndInfo.isYearEnd()) {
			blnUpdateDayEndStarted = updateDayEndStarted(dayEndInfo.getBankCode(), branch, started);
		}
		logDebug(new StringBuffer().append("BranchParameter Updated ----->DayEndStarted = Y , blnUpdateDayEndStarted = ")
					.append(blnUpdateDayEndStarted).toString());
		return blnUpdateDayEndStarted;
	}

	private boolean runPreDayEndCheckProc(String userCode,
			BranchDayEndInfo branchDayEndInfo) throws RemoteException {
		Hashtable retTable = null;

		DataCtlr dataRemote = getDataRemote();
		BranchParam branchParam = branchDayEndInfo.getBranchParam();

		logDebug(new StringBuffer().append("\nCalling Procedure ").append(
				"Dmsp_Predayendchecks").toString());
		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH
		paramTypes.add("Date"); // DYPROCDAY
		paramTypes.add("String"); // STR_USER
		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());
		paramValues.add(branchParam.getCurrentDay());
		paramValues.add(userCode);

		try {
			// The out-parameter variant also returns a Status entry, which is read below.
			retTable = dataRemote.callProcedureOutForJta(
					9076, paramTypes, paramValues);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("pre.day.end.failed"), e);
		}

		if (retTable == null) { // no exception, but return value of procedure
								// null.
			branchDayEndInfo.setException("Pre DayEnd check failed");
			return false;
		}

		if (retTable.get("Code").equals("-1")) {
			branchDayEndInfo.setException((String) retTable.get("Msg"));
			return false;
		}

		// With Code 0, only the exact message PROCEDURE COMPLETED passes. The file-generation
		// message sends the user to the generated report, and any other text is shown as it is.
		if (retTable.get("Code").equals("0")) {
			String message = (String) retTable.get("Msg");

			if (message.equals("PROCEDURE COMPLETED WITH FILE GENERATION")) {
				branchDayEndInfo
						.setException("Pre-DayEnd Errors. Please check the report generated");
				return false;
			} else if (!message.equals("PROCEDURE COMPLETED")) {
				branchDayEndInfo.setException(message);
				return false;
			}
		}

		// A Status other than N fails only when the branch requires the pre day-end check. A null
		// Status passes.
		String status = (String) retTable.get("Status");

		if (status != null && !status.equals("N")
				&& branchParam.isPreDayEndChkReqd()) {
			branchDayEndInfo.setException(status);
			return false;
		}
		branchDayEndInfo.addInfo("Preday End Check - Sucessful");
		return true;
	}

	private boolean runAccountConsistencyCheck(DayEndInfo dayEndInfo,
			BranchDayEndInfo branchDayEndInfo) {
		Hashtable retTable = null;
		DataCtlr dataRemote = getDataRemote();
		BranchParam branchParam = branchDayEndInfo.getBranchParam();

		logDebug("\nCalling Procedure Dmsp_Accountwiseconsistancy");
		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH
		paramTypes.add("Date"); // DYPROCDAY
		paramTypes.add("String"); // STR_USER
		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());
		paramValues.add(branchParam.getCurrentDay());
		paramValues.add(dayEndInfo.getUserCode());

		try {

			retTable = dataRemote.callProcedureOutForJta(
					9077, paramTypes,
					paramValues);

		} catch (Exception jex) {
			// Any exception from the call is wrapped here, not only SQL errors.
			throw new DMEjbException(new ExCode("acct.consistency.failed"), jex);
		}

		if (retTable == null) {
			branchDayEndInfo.setException("Accountwise consistency check failed");
			return false;
		}

		if (retTable.get("Code").equals("-1")) {
			branchDayEndInfo.setException((String) retTable.get("Msg"));
			return false;
		}

		String status = (String) retTable.get("Status");
		if (status != null && status.trim().equalsIgnoreCase("Y")) { // inconsistency
																		// found.
			String branch = branchParam.getBranch();
			// canUserForceDayEnd is decided per branch. When it allows forcing,
			// consistencyChecksSucceeded true later makes doBranchDayEnd call forcedDayEnd. When
			// it does not, the inconsistency fails only if the branch requires the account check;
			// otherwise the method falls through to success.
			if (dayEndInfo.canUserForceDayEnd(branch)) {
				// if the user has opted for a forced day end, and this branch
				// also has inconsistencies, override the failure of the check
				// and
				// set flags accordingly.
				dayEndInfo.setConsistencyChecksSucceeded(true);
				dayEndInfo.setAccountWiseConsistencySucceeded(false);
			} else if (dayEndInfo.canUserForceDayEnd(branch)
					|| (branchParam.isAcctConsistencyChkReqd())) {
				branchDayEndInfo.setException("AccountWise Inconsistency Found");
				return false;
			}
		}
		branchDayEndInfo.addInfo("Accountwise Consistency Checks Successful");
		return true;
	}

	private boolean runGlConsistencyCheck(DayEndInfo dayEndInfo,
			BranchDayEndInfo branchDayEndInfo) throws RemoteException {
		Hashtable retTable = null;
		DataCtlr dataRemote = getDataRemote();
		BranchParam branchParam = branchDayEndInfo.getBranchParam();

		logDebug("Calling Procedure Dmsp_Glwiseconsistency");
		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH
		paramTypes.add("Date"); // DYPROCDAY
		paramTypes.add("String"); // STR_USER
		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());
		paramValues.add(branchParam.getCurrentDay());
		paramValues.add(dayEndInfo.getUserCode());

		try {
			retTable = dataRemote.callProcedureOutForJta(
					9078, paramTypes,
					paramValues);

		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("gl.consistency.failed"), e);
		}

		if (retTable == null) {
			branchDayEndInfo.setException("GLwise Consistency check failed");
			return false;
		}

		if (retTable.get("Code").equals("-1")) {
			branchDayEndInfo.setException((String) retTable.get("Msg"));
			return false;
		}

		String status = (String) retTable.get("Status");
		if (status != null && status.trim().equalsIgnoreCase("Y")) // inconsistency
																	// found.
		{
			// Unlike the account check, the override follows isForcedDayEnd for the whole run
			// rather than a per-branch permission. Without it, a GL inconsistency fails only when
			// the branch requires the ledger check.
			if (dayEndInfo.isForcedDayEnd()) {
				// if the user has opted for a forced day end, and this branch
				// also has inconsistencies, override the failure of the check
				// and set flags accordingly.
				dayEndInfo.setConsistencyChecksSucceeded(true);
				dayEndInfo.setLedgerWiseConsistencySucceeded(false);
			} else if (dayEndInfo.isForcedDayEnd()
					|| (branchParam.isGlConsistencyChkReqd())) {
				branchDayEndInfo.setException("GL Wise Consistency Found");
				return false;
			}
		}
		branchDayEndInfo.addInfo("Ledgerwise or GLwise Consistency - Sucessful");
		return true;
	}

	// checks for common return values from procedures and
	// sets error accordingly.
	private boolean handleProcedureResult(DayEndInfo dayEndInfo,
			BranchDayEndInfo branchDayEndInfo, String procName,
			Hashtable retTable) {
		// Common ending for the day-end procedure runners. A null result or a Code of -1 fails
		// with a message. Otherwise an info line named after the step is added and the branch info
		// is stored at dayEndInfo's current index.
		if (retTable == null) { // no exception, but return value of procedure
								// null.
			branchDayEndInfo.setException(new StringBuffer().append(procName)
					.append(" failed").toString());
			return false;
		}

		if (retTable.get("Code").equals("-1")) {
			branchDayEndInfo.setException((String) retTable.get("Msg"));
			return false;
		}
		branchDayEndInfo.addInfo(procName + " Successful");
		dayEndInfo.setBranchInfo(dayEndInfo.getIndex(), branchDayEndInfo);
		return true;
	}

	private boolean runFlexiSweepIn(DayEndInfo dayEndInfo,
			BranchDayEndInfo branchDayEndInfo) throws RemoteException {
		logDebug("Calling Procedure Dmsp_Flexisweepin");
		Hashtable retTable = null;
		DataCtlr dataRemote = getDataRemote();
		BranchParam branchParam = branchDayEndInfo.getBranchParam();

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH
		paramTypes.add("String"); // STR_BASECURRENCY
		paramTypes.add("Date"); // DYPROCDAY
		paramTypes.add("Date"); // FINYEAR_BEGIN_DATE
		paramTypes.add("Date"); // FINYEAR_END_DATE

		// Six values in the commented order: the key, the base currency, the current day, then the
		// year begin and the year end.
		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());
		paramValues.add(branchParam.getBaseCurrency());
		paramValues.add(branchParam.getCurrentDay());
		paramValues.add(branchParam.getYearBeginDate());
		paramValues.add(branchParam.getYearEndDate());

		try {
			retTable = dataRemote.callProcedureForJta(
					9079, paramTypes, paramValues);

		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("flexi.sweep.in.failed"), e);
		}
		return handleProcedureResult(dayEndInfo, branchDayEndInfo,"Flexi Sweep In", retTable);
	}

	private boolean runFlexiSweepOut(DayEndInfo dayEndInfo,
			BranchDayEndInfo branchDayEndInfo) throws RemoteException {
		logDebug("Calling procedure Dmsp_Flexisweepout");
		String userCode = dayEndInfo.getUserCode();
		DataCtlr dataRemote = getDataRemote();
		BranchParam branchParam = branchDayEndInfo.getBranchParam();

		Vector paramTypes = new Vector();
		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH
		paramTypes.add("String"); // STR_USER

		Vector paramValues = new Vector();
		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());
		paramValues.add(userCode);

		Hashtable retTable = null;
		try {
			retTable = dataRemote.callProcedureForJta(
					9080, paramTypes, paramValues);

		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("flexi.sweep.out.failed"), e);
		}

		return handleProcedureResult(dayEndInfo, branchDayEndInfo,"Flexi Sweep Out", retTable);
	}

	private boolean runTlDayEnd(DayEndInfo dayEndInfo,
			BranchDayEndInfo branchDayEndInfo, String beforeAfterFlag)
			throws RemoteException {
		logDebug("Calling Procedure Dmsp_Tldayend");
		Hashtable retTable = null;
		DataCtlr dataRemote = getDataRemote();
		BranchParam branchParam = branchDayEndInfo.getBranchParam();

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH
		paramTypes.add("Date"); // DYPROCDAY
		paramTypes.add("String"); // STR_BEFOREAFTER_FLAG

		// beforeAfterFlag is B for the run before product creation and A for the run after it.
		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());
		paramValues.add(branchParam.getCurrentDay());
		paramValues.add(beforeAfterFlag);
		System.out.println(new StringBuffer().append("=====beforeAfterFlag=====").append(beforeAfterFlag).toString());
		try {
			retTable = dataRemote.callProcedureForJta(
					9081, paramTypes, paramValues);

		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("tl.day.end.failed"), e);
		}
		return handleProcedureResult(dayEndInfo, branchDayEndInfo,"TL Day End", retTable);
	}

	private boolean runCreateProducts(DayEndInfo dayEndInfo,
			BranchDayEndInfo branchDayEndInfo) throws RemoteException {
		logDebug("Calling Procedure Dmsp_Createprod");
		Hashtable retTable = null;
		DataCtlr dataRemote = getDataRemote();
		BranchParam branchParam = branchDayEndInfo.getBranchParam();

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH
		paramTypes.add("Date"); // DYPROCDAY
		paramTypes.add("String"); // STR_BASECURRENCY

		// Same procedure id as the product step in initialiseDateRange, here with the key, the
		// current day and the base currency.
		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());
		paramValues.add(branchParam.getCurrentDay());
		paramValues.add(branchParam.getBaseCurrency());

		try {
			retTable = dataRemote.callProcedureForJta(
					9093, paramTypes, paramValues);

		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("create.prod.failed"), e);
		}
		return handleProcedureResult(dayEndInfo, branchDayEndInfo,"Create Products", retTable);
	}

	private boolean runCreateInterestProducts(DayEndInfo dayEndInfo,BranchDayEndInfo branchDayEndInfo) throws RemoteException {
		logDebug("Calling Procedure Dmsp_Createprodforint");
		Hashtable retTable = null;
		DataCtlr dataRemote = getDataRemote();
		BranchParam branchParam = branchDayEndInfo.getBranchParam();

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH
		paramTypes.add("Date"); // DYPROCDAY
		paramTypes.add("String"); // STR_BASECURRENCY
		paramTypes.add("String");
		paramTypes.add("String");

		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());
		paramValues.add(branchParam.getCurrentDay());
		paramValues.add(branchParam.getBaseCurrency());
		// The two unnamed values, A and E, follow the base currency.
		paramValues.add("A");
		paramValues.add("E");
		

		try {
			retTable = dataRemote.callProcedureForJta(9094, paramTypes, paramValues);

		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("create.prod.for.interest.failed"),e);
		}
		return handleProcedureResult(dayEndInfo, branchDayEndInfo, "Create Product for Interest", retTable);
	}

	private boolean runInterestPosting(DayEndInfo dayEndInfo,
			BranchDayEndInfo branchDayEndInfo) throws RemoteException {
		logDebug("Calling Procedure Dmsp_Interestposting");
		Hashtable retTable = null;
		DataCtlr dataRemote = getDataRemote();
		BranchParam branchParam = branchDayEndInfo.getBranchParam();

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH
		paramTypes.add("Date"); // DYPROCDAY
		paramTypes.add("String");
		paramTypes.add("String"); // STR_BASECURRENCY
		paramTypes.add("String");

		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());
		paramValues.add(branchParam.getCurrentDay());
		// Here A comes before the base currency and E after it, a different order from
		// runCreateInterestProducts.
		paramValues.add("A");
		paramValues.add(branchParam.getBaseCurrency());
		paramValues.add("E");

		logDebug("Calling procedure...........Dmsp_Interestposting");
		try {
			retTable = dataRemote.callProcedureForJta(
					9082, paramTypes, paramValues);

		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("interest.posting.failed"), e);
		}
		
		return handleProcedureResult(dayEndInfo, branchDayEndInfo,"Interest Posting", retTable);
	}

	private boolean runTdDayEnd(DayEndInfo dayEndInfo,
			BranchDayEndInfo branchDayEndInfo) throws RemoteException {
		logDebug("Calling Procedure Dmsp_Tddayend");
		String userCode = dayEndInfo.getUserCode();

		DataCtlr dataRemote = getDataRemote();
		BranchParam branchParam = branchDayEndInfo.getBranchParam();

		Vector paramTypes = new Vector();
		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH
		paramTypes.add("String"); // STR_USER

		Vector paramValues = new Vector();
		// Takes only the key and the user, like runFlexiSweepOut.
		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());
		paramValues.add(userCode);

		Hashtable retTable = null;
		try {
			retTable = dataRemote.callProcedureForJta(
					9083, paramTypes, paramValues);

		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("td.day.end.failed"), e);
		}

		return handleProcedureResult(dayEndInfo, branchDayEndInfo,"TD Day End", retTable);

	}

	private boolean runGlUpdate(DayEndInfo dayEndInfo,
			BranchDayEndInfo branchDayEndInfo) throws RemoteException {
		logDebug("Calling Procedure Dmsp_Glupdate");
		Hashtable retTable = null;
		DataCtlr dataRemote = getDataRemote();
		BranchParam branchParam = branchDayEndInfo.getBranchParam();

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH
		paramTypes.add("Date"); // DYPROCDAY

		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());
		paramValues.add(branchParam.getCurrentDay());

		try {
			retTable = dataRemote.callProcedureForJta(
					9084, paramTypes, paramValues);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("no.upd.gl"), e);
		}

		return handleProcedureResult(dayEndInfo, branchDayEndInfo,"GLUpdate", retTable);
	}

	private boolean runInitialise(DayEndInfo dayEndInfo,
			BranchDayEndInfo branchDayEndInfo, String pre_post_falg)
			throws RemoteException {
		logDebug("Calling Procedure Dmsp_Initialise");
		Hashtable retTable = null;
		DataCtlr dataRemote = getDataRemote();
		BranchParam branchParam = branchDayEndInfo.getBranchParam();

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH
		paramTypes.add("Date"); // DYPROCDAY
		paramTypes.add("String"); // PRE_POST_FALG

		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());
		paramValues.add(branchParam.getCurrentDay());
		// Called with E after the GL update and with B on a year end. The same procedure id serves
		// the day-begin initialise calls.
		paramValues.add(pre_post_falg);

		try {
			retTable = dataRemote.callProcedureForJta(
					9085, paramTypes, paramValues);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("init.day.end.failed"), e);
		}
		return handleProcedureResult(dayEndInfo, branchDayEndInfo,"Initialise", retTable);
	}

	private boolean runUpdateAccountMaster(DayEndInfo dayEndInfo,BranchDayEndInfo branchDayEndInfo) throws RemoteException {
		logDebug("Calling Procedure Dmsp_UpdateAccountMaster");

		Hashtable retTable = null;
		DataCtlr dataRemote = getDataRemote();
		BranchParam branchParam = branchDayEndInfo.getBranchParam();

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH
		paramTypes.add("String"); // STR_BASECURRENCY
		paramTypes.add("Date"); // DYPROCDAY

		paramValues.add(branchParam.getBank());
		paramValues.add(branchParam.getBranch());
		paramValues.add(branchParam.getBaseCurrency());
		paramValues.add(branchParam.getCurrentDay());

		try {
			retTable = dataRemote
					.callProcedureForJta(
							9086,
							paramTypes, paramValues);

		} catch (SQLException sqle) {
			// Unlike the other runners, an SQL error is recorded rather than thrown. retTable
			// stays null, so handleProcedureResult then reports the step as failed.
			branchDayEndInfo.setException("Call to procedure DMSP_UpdateAccountMaster failed", sqle);
		}
		return handleProcedureResult(dayEndInfo, branchDayEndInfo, "Update Account Master", retTable);
	}

	private MainCtlr getMainCtlr() throws RemoteException {
		// Same home lookup as getAccountMgr, but a CreateException becomes a DMEjbException that
		// keeps its cause.
		MainCtlr mainCtlr = null;
		EJBHomeCache cache = new EJBHomeCache();
		try {
			MainCtlrHome mainCtlrHome = (MainCtlrHome) cache.getHome(
					"dm.ejb.common.MainCtlrHome", "MainCtlr",
					DMServers.SERVERIP, DMServers.PORTNO,
					DMServers.SERVERNAME);

			mainCtlr = mainCtlrHome.create();

		} catch (CreateException ex) {
			throw new DMEjbException(new ExCode("home.create.failed"), ex);
		}
		return mainCtlr;

	}

	private boolean updateCurrentDay(String bank, String branch,Date currDate) throws RemoteException {
		DataCtlr data = getDataRemote();

		Vector paramTypes = new Vector();
		paramTypes.add("String");
		paramTypes.add("String");
		paramTypes.add("String");
		paramTypes.add("Date");
		paramTypes.add("String");
		paramTypes.add("String");
		paramTypes.add("Date");

		Vector paramValues = new Vector();

		// Seven values: Y, N, N, the current day, bank, branch, and the current day again. The
		// column meanings are not named here.
		paramValues.add("Y");
		paramValues.add("N");
		paramValues.add("N");
		paramValues.add(currDate);
		paramValues.add(bank);
		paramValues.add(branch);
		paramValues.add(currDate);
		try {
			// Exactly one updated row means success. Zero or several rows return false.
			if (data.updateRecord(
					10045,
					paramTypes, paramValues) == 1) {
				return true;
			}
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("no.upd.curr.day"), e);
		}
		return false;
	}

	private boolean updateBranchNextDay(String bank, String branch,
			Date currDay, Date nextWkgDay) throws RemoteException {
		DataCtlr data = getDataRemote();

		Vector paramTypes = new Vector();
		paramTypes.add("String"); // STR_DAYENDCOMPLETED
		paramTypes.add("String"); // DAYBEGINCOMPLETED
		paramTypes.add("String"); // READYFORDAYEND
		paramTypes.add("Date"); // PREVIOUSDAY
		paramTypes.add("Date"); // CURRENTDAY
		paramTypes.add("String"); // STR_BANK
		paramTypes.add("String"); // STR_BRANCH

		Vector paramValues = new Vector();
		// Per the column notes: DayEndCompleted N, DayBeginCompleted Y, ReadyForDayEnd N, then the
		// two dates and the key. The method returns true unless it throws.
		paramValues.add("N");
		paramValues.add("Y");
		paramValues.add("N");
		paramValues.add(currDay);
		paramValues.add(nextWkgDay);
		paramValues.add(bank);
		paramValues.add(branch);

		try {
			data.updateRecord(10046, paramTypes, paramValues);

		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("no.upd.branch.next.day"), e);
		}
		return true;
	}

	private boolean updateBranchYearDates(String bank, String branch,
			Date yearEnd, Date yearBegin) throws RemoteException {
		DataCtlr data = getDataRemote();

		Vector paramTypes = new Vector();
		paramTypes.add("Date");
		paramTypes.add("Date");
		paramTypes.add("String");
		paramTypes.add("String");

		Vector paramValues = new Vector();
		// The begin date is bound before the end date, the reverse of the parameter order.
		paramValues.add(yearBegin);
		paramValues.add(yearEnd);
		paramValues.add(bank);
		paramValues.add(branch);

		try {

			data.updateRecord(10047, paramTypes, paramValues);

		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("no.upd.br.yr.begin.end.dt"), e);
		}
		return true;
	}

	private void initialiseDateRange(String bank, String branch,
			Date dtTempDate, Date nextWkgDay, String baseCurrency)
			throws RemoteException {
		DataCtlr dataRemote = getDataRemote();

		// noOfDays counts from dtTempDate to nextWkgDay. Starting one day after the previous day,
		// the loop covers each skipped date up to the day before the next working date. Each date
		// runs the initialise procedure with B, then product creation. A Code of -1 from either
		// stops the whole range.
		int noOfDays = DateUtil.diffDays(nextWkgDay, dtTempDate);
		Hashtable retTable = new Hashtable();
		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String"); // STR_BANK
		paramValues.add(bank);
		paramTypes.add("String"); // STR_BRANCH
		paramValues.add(branch);
		paramTypes.add("Date"); // DYPROCDAY
		paramValues.add(dtTempDate);
		paramTypes.add("String"); // flag
		paramValues.add("B");
		for (int i = 1; i <= noOfDays; i++) {
			// insert the date and the flag of the day being initialised
			paramValues.add(2, dtTempDate);
			paramValues.add(3, "B");
			logDebug("Calling Procedure - Dmsp_Initialise");
			try {
				retTable = dataRemote.callProcedureForJta(
						9085, paramTypes, paramValues);
			} catch (SQLException e) {
				throw new DMEjbException(e);
			}

			if (retTable.get("Code") != null
					&& retTable.get("Code").equals("-1")) {
				throw new DMEjbException((String) retTable.get("Msg"));
			}

			// Inserting the base currency at index 3 places it before the flag for the product
			// step.
			paramValues.add(3, baseCurrency);
			logDebug("Calling Procedure - Dmsp_Createprod");
			try {
				retTable = dataRemote.callProcedureForJta(
						9093, paramTypes, paramValues);

			} catch (SQLException e) {
				throw new DMEjbException(new ExCode("create.prod.failed"), e);
			}
			if (retTable.get("Code") != null
					&& retTable.get("Code").equals("-1")) {
				throw new DMEjbException((String) retTable.get("Msg"));

			}
			dtTempDate = DateUtil.addDate(dtTempDate, 1);
			logDebug(new StringBuffer().append("++++++++++++ dtTempDate++++++++++")
					.append(dtTempDate).toString());
		}
	}

	private boolean markBranchDayEndDone(String bank, String branch) throws RemoteException {
		DataCtlr data = getDataRemote();

		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String");
		paramTypes.add("String");
		paramTypes.add("String");
		paramTypes.add("String");
		paramTypes.add("String");

		// Reuses the forcedDayEnd update with all three flags set to Y for the branch key. The
		// method returns true unless it throws.
		paramValues.add("Y");
		paramValues.add("Y");
		paramValues.add("Y");
		paramValues.add(bank);
		paramValues.add(branch);

		try {
			data.updateRecord(
					10038, paramTypes,
					paramValues);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("no.upd.branch.param"), e);
		}
		return true;
	}

	/*
	 * This method used to update the value of DayEndStarted column of BranchParameters table.
	 * if true, update with 'Y' or else 'N'. This method returns true if the record is successfully 
	 * updated.
	 * PARAMETERS - String bank - Bank Code, String branch - Branch Code.
	 * boolean started - True or false to represent Y or N      
	 * RETURN : boolean : Represent the successful updation.     
	 */
	public boolean updateDayEndStarted(String bank, String branch, boolean started) throws RemoteException {
		DataCtlr data = getDataRemote();
		Vector paramTypes = new Vector();
		Vector paramValues = new Vector();

		paramTypes.add("String");
		paramTypes.add("String");
		paramTypes.add("String");

		if (started) {
			paramValues.add("Y");
		} else {
			paramValues.add("N");
		}
		paramValues.add(bank);
		paramValues.add(branch);

		try {
			// The AppParams cache is refreshed after the update, as in markDayBeginStart.
			data.updateRecord(10222,paramTypes, paramValues);
			AppParams.reloadBranchParam(bank, branch);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("no.upd.branch.param"), e);
		}
		return true;
	}
	/**
	 * Runs only from a branch that is both networked and the data centre. The same
	 * ServiceChargeInfo is reused with its branch and name replaced per networked branch, so
	 * afterwards it holds the last branch. The result lists branches where charge types were found
	 * and processed. Any exception stops the remaining branches.
	 */
	public String[] applyServiceCharges(ServiceChargeInfo serviceChargeInfo) throws RemoteException {
		BranchParam branchParam = null;
		branchParam = AppParams.getBranchParam(serviceChargeInfo.getBank(),serviceChargeInfo.getBranch());
		
		if(branchParam.isNetworked() && branchParam.isDataCentre()){
			BranchParam[] branches = getNetworkedBranches();
	        ArrayList branchList = new ArrayList();
			for (int i=0; i<branches.length; i++){
				  serviceChargeInfo.setBranch(branches[i].getBranch());
				  serviceChargeInfo.setBranchName(branches[i].getBranchName());
                  ServiceCharge[] serviceCharge =  applyCharges(serviceChargeInfo);
				  if (serviceCharge!= null && serviceCharge.length >0)
				     branchList.add(branches[i].getBranch());
           }
           return (String[])branchList.toArray(new String[0]);
		}else{
			throw new DMEjbException(new ExCode("need.dc.networked.branch"));
		}	
	}

	private ServiceCharge[] fetchServiceChargeTypes(String bank, String branch) throws RemoteException {
		IDataMgr dataMgr = getDataMgr();
		DMPersist[] serviceChargesArr = null;
		ServiceCharge[] returnCharges = null;
		QueryByExample qbe = new QueryByExample();
		// Only BRANCH and SCHARGETYPECODE are selected, and the example filters on bank and
		// branch.
		String fields[] = {"BRANCH", "SCHARGETYPECODE"};
        ServiceCharge serviceCharge = (ServiceCharge) qbe.makeExamplePO(serviceChargeClass == null ? (serviceChargeClass = loadClass("dm.persist.daily.ServiceCharge")) : serviceChargeClass);
        qbe.setSelectFields(fields);
		
		
		serviceCharge.setBank(bank);
		serviceCharge.setBranch(branch);
        try {
            serviceChargesArr = dataMgr.getPOList(qbe);
        } catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"SCHARGETYPECODE"}), sqle);
        }
        // A null list throws no.Charge.codes.Defined. The elements are then copied into a typed
        // array, since getPOList returns DMPersist objects.
        if (serviceChargesArr == null) {
            throw new DMEjbException(new ExCode("no.Charge.codes.Defined"));
        }
        returnCharges = new ServiceCharge[serviceChargesArr.length];
        for (int i = 0; i < serviceChargesArr.length; i++) {
            returnCharges[i] = (ServiceCharge) serviceChargesArr[i];

        }
		return returnCharges;
	}
	/*
	 * This method used to apply the service charges for corresponding Business days.
	 * Here we get the list of charge type codes of the branch and 
	 * call the commitment procedure for application of charges.
	 * 
	 */
     private ServiceCharge[] applyCharges(ServiceChargeInfo serviceChargeInfo) throws RemoteException {
        IDataMgr dataMgr = getDataMgr();
       
		ServiceCharge[] serviceCharges = null;
		// Seven inputs: bank, branch, user, next application date, the authorise flag, a
		// charge-code slot and N. With two out types they fill nine placeholders. Index 5 is
		// overwritten for each charge type, so DMSP_COMMITMENT runs once per code and the first
		// SQL error ends the loop.
		Object params[] = {serviceChargeInfo.getBank(),
								serviceChargeInfo.getBranch(),
								serviceChargeInfo.getUserCode(),
								serviceChargeInfo.getNextApplDate(),
								serviceChargeInfo.getAuthorise(),
								"",
								"N"
		};
		int sqlTypes[] = {Types.INTEGER, Types.VARCHAR};
       serviceCharges = fetchServiceChargeTypes(serviceChargeInfo.getBank(), serviceChargeInfo.getBranch());
        if (serviceCharges != null && serviceCharges.length > 0) {
			for(int i = 0; i<serviceCharges.length; i++){
				   params[5] =	 serviceCharges[i].getChargeTypeCode();
				   try {	
					   dataMgr.callProcedure("{CALL DMSP_COMMITMENT(?,?,?,?,?,?,?,?,?)}", params, sqlTypes);
				   }catch (SQLException sqle) {
		    	            throw new DMEjbException("Error in Applying Charges", sqle);
		    	   }
		    }
		 }
		return serviceCharges;
	  }

		 
	 /*
	  * This method used to get the set of branches for which networked = 'Y'.
	  * 
	  */
	 public BranchParam[] getNetworkedBranches() throws RemoteException {
        IDataMgr dataMgr = getDataMgr();
        DMPersist[] networkedBranchArr = null;
        BranchParam[] returnBranches = null;
        QueryByExample qbe = new QueryByExample();

        BranchParam anbp = (BranchParam) qbe.makeExamplePO(branchParamClass == null ? (branchParamClass = loadClass("dm.persist.common.BranchParam")) : branchParamClass);
		// The example sets isNetworked true, and the IS_TRUE restriction makes that flag a
		// condition of the query.
		anbp.setIsNetworked(true);
	    qbe.addRestriction("isNetworked",RestrictionConstants.IS_TRUE_CONDITION);
        try {
            networkedBranchArr = dataMgr.getPOList(qbe);
            if (networkedBranchArr == null) {
               throw new DMEjbException("No networked branches found in BranchParams");
            }
        } catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"BRANCHPARAMETERS"}), sqle);
        }

        returnBranches = new BranchParam[networkedBranchArr.length];
        for (int i = 0; i < networkedBranchArr.length; i++) {
            returnBranches[i] = (BranchParam) networkedBranchArr[i];
        }
        return returnBranches;
    }
	 /*
	  * This method used to get the branches and charge codes for which no
	  * service charges are defined.
	  */

	  public ServiceCharge[] getNoChargeCodeSet() throws RemoteException{
		  IDataMgr dataMgr = getDataMgr();
	
	       RowSet rowSet=null;
	       ArrayList lst = new ArrayList();
	       // Each row pairs a branch that is not a data centre with a charge type that a
	       // data-centre branch of the bank has in SCHARGEMASTER but this branch lacks. Code and
	       // description are joined as "code - desc".
	       String sql =  "SELECT C.BRANCH , C.BRANCHNAME, A.SCHARGETYPECODE ||' - '||A.SCHARGETYPEDESC SCHARGECODE FROM"
						+" SCHARGETYPMASTER A ,BRANCHPARAMETERS C "
						+"WHERE NOT EXISTS (SELECT * FROM SCHARGEMASTER B WHERE A.BANK=B.BANK "
						+"AND A.SCHARGETYPECODE=B.SCHARGETYPECODE AND C.BRANCH=B.BRANCH) "
						+"AND A.BANK=C.BANK AND C.BRANCH NOT IN (SELECT BRANCH FROM BRANCHPARAMETERS "
						+"WHERE ISDATACENTRE ='Y') AND A.SCHARGETYPECODE IN (SELECT Y.SCHARGETYPECODE "
						+"FROM BRANCHPARAMETERS Z,SCHARGEMASTER Y WHERE Z.ISDATACENTRE ='Y' "
						+"AND Z.BANK=Y.BANK AND Z.BRANCH=Y.BRANCH) ";
         
         try{
                rowSet=dataMgr.getRowSet(sql, new Object[0]);
                // With no rows the method returns null, not an empty array.
                if (rowSet == null || !rowSet.first()){
	               		return null;

               } else { 
				   rowSet.beforeFirst();
				   while (rowSet.next()) {
				       ServiceCharge serviceCharge = new ServiceCharge();
					   serviceCharge.setBranch(rowSet.getString("BRANCH"));
					   serviceCharge.setBranchName(rowSet.getString("BRANCHNAME"));
					   serviceCharge.setSerchargeCode(rowSet.getString("SCHARGECODE"));
					   lst.add(serviceCharge);
				    }
			   }
           }catch(java.sql.SQLException sqle){
				 throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"SCHARGEMASTER"}),sqle);
		   }
		  return (ServiceCharge[])lst.toArray(new ServiceCharge[] {});
      
	 }


	  /**
	   * Looks the row up by primary key: bank, branch and process date. The getPOByPK result is
	   * returned as it comes, so assertCalendarExists tests it for null.
	   */
	  public Calendar getCalendar(String bank, String branch, Date processDate) throws RemoteException {
        IDataMgr dataMgr = getDataMgr();
        DMPersist dmPersist = null;
        QueryByExample qbe = new QueryByExample();
        Calendar calendar = (Calendar) qbe.makeExamplePO(calendarClass == null ? (calendarClass = loadClass("dm.persist.daily.Calendar")) : calendarClass);
        calendar.setBank(bank);
        calendar.setBranch(branch);
        calendar.setProcessDate(processDate);
        try {
            dmPersist = dataMgr.getPOByPK(qbe);
        } catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{calendar.getTableName()}), sqle);
        }
        return (Calendar) dmPersist;
    }
		

	public Calendar[] getCalendarsInRange(String bank, String branch,
			Date beginDate, Date endDate) throws RemoteException {

		IDataMgr dataMgr = getDataMgr();
		DMPersist[] dmPersist = null;
		Calendar[] calendarArray = null;
		QueryByExample qbe = new QueryByExample();
        Calendar calendar = (Calendar) qbe.makeExamplePO(calendarClass == null ? (calendarClass = loadClass("dm.persist.daily.Calendar")) : calendarClass);
        calendar.setBank(bank);
        calendar.setBranch(branch);
        // The begin date is also set on the example, and the BETWEEN restriction on ProcessDate
        // spans begin to end. The cast below needs getPOList to return a Calendar array.
        calendar.setProcessDate(beginDate);
        qbe.addRestriction("ProcessDate",
				RestrictionConstants.BETWEEN_CONDITION, new Object[] { beginDate, endDate });
		try {
			dmPersist = dataMgr.getPOList(qbe);
			calendarArray = (Calendar[])dmPersist;
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] { "CALENDER" }),
					sqle);
		}
		return calendarArray;
	}

	public boolean deleteCalendar(Calendar cal) throws RemoteException {
        IDataMgr dataMgr = getDataMgr();
        QueryByExample qbe = new QueryByExample();
        Calendar calendar = (Calendar) qbe.makeExamplePO(calendarClass == null ? (calendarClass = loadClass("dm.persist.daily.Calendar")) : calendarClass);
        calendar.setBank(cal.getBank());
        calendar.setBranch(cal.getBranch());
        calendar.setProcessDate(cal.getProcessDate());
        int deletedRecords = 0;
        try {
            deletedRecords = dataMgr.deletePO(qbe);
        } catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"CALENDER"}), sqle);
        }
        // True only when exactly one row was deleted.
        return (deletedRecords == 1) ? true : false;
	}

	public boolean updateCalendar(Calendar aCal) throws RemoteException {
		IDataMgr dataMgr = getDataMgr();
		QueryByExample qbe = new QueryByExample();

		Calendar cal = (Calendar) qbe
				.makeExamplePO(calendarClass == null ? (calendarClass = loadClass("dm.persist.daily.Calendar"))
						: calendarClass);
		cal.setBank(aCal.getBank());
		cal.setBranch(aCal.getBranch());
		cal.setProcessDate(aCal.getProcessDate());

		int updatedRecords = 0;
		try {
			// aCal supplies both the new values and, through the example, the key. Any number of
			// updated rows above zero counts as success.
			updatedRecords = dataMgr.updatePO(aCal, qbe);
			if (updatedRecords != 0) {
				return true;
			} else {
				return false;
			}
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.upd.table",
					new Object[] { "CALENDER" }), sqle);
		}
	}

	public boolean doesSchemeProdLinkExist(String bank, String branch,
			Date applicationDate) throws RemoteException {
		try {
			IDataMgr dataMgr = getDataMgr();
			QueryByExample qbe = new QueryByExample();
			SchemeProductLink aSPL = (SchemeProductLink) qbe.makeExamplePO(schemeProductLinkClass == null ? (schemeProductLinkClass = loadClass("dm.persist.common.SchemeProductLink"))
					: schemeProductLinkClass);
			aSPL.setBank(bank);
			aSPL.setBranch(branch);
			aSPL.setNextApplicationDate(applicationDate);
			// True when any link for the bank and branch has this next application date.
			int rows = dataMgr.getCountRows(qbe);
			if (rows != 0) {
				return true;
			} else {
				return false;

			}
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "SCHEMEPRODUCTLINK" }), sqle);
		}

	}

	public void insertCalendarBatch(Calendar[] anArr)
			throws RemoteException {
		
		IDataMgr dataMgr = getDataMgr();
		try {
			dataMgr.insertPOBatch(anArr);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.ins.table",
					new Object[] { "CALENDER" }), sqle);
		}
	}

	/*
	 * delete the calendar records falling between of given dates for the given
	 * bank and branch
	 */
	public int deleteCalendarsInRange(String bank, String branch,
			Date startDate, Date endDate) throws RemoteException {
		IDataMgr dataMgr = getDataMgr();

		QueryByExample qbe = new QueryByExample();
		qbe.addRestriction("ProcessDate", RestrictionConstants.BETWEEN_CONDITION, new Object[] {
				startDate, endDate });
		Calendar cal = (Calendar) qbe
				.makeExamplePO(calendarClass == null ? (calendarClass = loadClass("dm.persist.daily.Calendar"))
						: calendarClass);
		cal.setBank(bank);
		cal.setBranch(branch);
		// The start date is set on the example, and the BETWEEN restriction widens the match up to
		// endDate. The deleted count is returned.
		cal.setProcessDate(startDate);
		int delCount = 0;
		try {
			delCount = dataMgr.deletePO(qbe);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.upd.table",
					new Object[] { "CALENDER" }), sqle);
		}
		return delCount;
	}

	
	/*
	 * To check whether given date is holiday or not 
	 */
	public boolean isHoliday(String bank, String branch, Date date)
			throws RemoteException {
		IDataMgr dataMgr = getDataMgr();

		QueryByExample qbe = new QueryByExample();
		Calendar cal = (Calendar) qbe
				.makeExamplePO(calendarClass == null ? (calendarClass = loadClass("dm.persist.daily.Calendar"))
						: calendarClass);
		cal.setProcessDate(date);
		cal.setBank(bank);
		cal.setBranch(branch);
		// The flag value is the literal list 'B','W' used by the IN restriction, so a date flagged
		// B or W counts as a holiday. An SQL error is thrown without its cause.
		cal.setDateFlag("'B','W'");
		qbe.addRestriction("DateFlag", RestrictionConstants.IN_CONDITION);
		int rows = 0;
		try {
			rows = dataMgr.getCountRows(qbe);
			
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode(
					"error.fetch.count.rows",
					new Object[] { "CALENDER" }));
		}
		if (rows > 0) {

			return true;
		} else {
			return false;
		}
	}

	public Date getPreviousWorkingDay(String bank, String branch,
			Date currentday) throws RemoteException {
		Calendar cal = null;

		IDataMgr dataMgr = getDataMgr();
		DMPersist persist = null;
		QueryByExample qbe = new QueryByExample();
		// Takes MAX(PROCESSDATE) over dates on or before currentday whose flag is neither B nor W,
		// giving the latest such date up to and including currentday.
		String fields[] = { "MAX(PROCESSDATE) AS PROCESSDATE" };
		qbe.setSelectFields(fields);
		cal = (Calendar) qbe
				.makeExamplePO(calendarClass == null ? (calendarClass = loadClass("dm.persist.daily.Calendar"))
						: calendarClass);
		cal.setBank(bank);
		cal.setBranch(branch);
		cal.setProcessDate(currentday);
		qbe.addRestriction("ProcessDate", RestrictionConstants.LTE);
		cal.setDateFlag("'B','W'");
		qbe.addRestriction("DateFlag", RestrictionConstants.NOT_IN_CONDITION);
		try {
			persist = dataMgr.getPO(qbe);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "CALENDER" }), sqle);
		}
		if (persist == null) {
			throw new DMEjbException(new ExCode("no.recs.in.table",
					new Object[] { "CALENDER" }));
		} else {

			cal = (Calendar) persist;
		}
		return cal.getProcessDate();
	}

	/*
	 * This method is used to get a list of currently logged in users of
	 * networked branches from the USERMASTER table, excluding the given user.
	 * When a parent branch is passed, only users of that branch are listed.
	 */
	public User[] getLoggedUsersList(String home_branch, String userCode) throws RemoteException {
		IDataMgr dataMgr = getDataMgr();
        RowSet rowSet = null;
        String statement = null;
        Object[] values = null;
		ArrayList lst = new ArrayList();
		
		// A non-blank home branch limits the list to users of that parent branch. A blank one
		// lists logged-in users of every networked branch. Both queries exclude userCode.
		if( home_branch.trim().length() > 0) {
			statement = "SELECT U.USERCODE USERCODE, U.NAMELONG NAMELONG,  B.BRANCHNAME BRANCHNAME, B.BRANCH BRANCHCODE FROM USERMASTER U, BRANCHPARAMETERS B  WHERE U.PARENTBANK = B.BANK AND U.PARENTBRANCH = B.BRANCH AND U.LOGGEDINSTATUS = 'L' AND  B.NETWORKED= 'Y' AND U.PARENTBRANCH = ? AND U.USERCODE <> ?";
			values = new Object[] {home_branch,userCode};
			}
		else {		
			statement= "SELECT U.USERCODE USERCODE, U.NAMELONG NAMELONG,  B.BRANCHNAME BRANCHNAME, B.BRANCH BRANCHCODE FROM USERMASTER U, BRANCHPARAMETERS B  WHERE U.PARENTBANK = B.BANK AND U.PARENTBRANCH = B.BRANCH AND U.LOGGEDINSTATUS = 'L' AND  B.NETWORKED= 'Y' AND U.USERCODE <> ?";
			values = new Object[] {userCode};
		}

		try {
			rowSet = dataMgr.getRowSet(statement,values);
			// Null is returned when nobody matches, rather than an empty array.
			if (rowSet == null || !rowSet.first())
				return null;

			else {
				rowSet.beforeFirst();
				while (rowSet.next()) {
					User user = new User();
					user.setUserCode(rowSet.getString("USERCODE"));
					user.setNameLong(rowSet.getString("NAMELONG"));
					user.setParentBranch(rowSet.getString("BRANCHCODE"));
					user.setBranchName(rowSet.getString("BRANCHNAME"));
					lst.add(user);
				}
			}

		} catch (SQLException exc) {
			throw new DMEjbException(new ExCode("no.recs.in.table",new Object[] { "USERMASTER" }));
		}
		return (User[])lst.toArray(new User[] {});
	}
	
	/**
	 * This method will fetch the data needed to display in 
	 * a swicth user GUI for day end process. 
	 * 
	 * @param bankCode the parent branch of the user
	 * @param userCode
	 * @return User
	 */
	public User fetchUserDetails(String bankCode,String userCode) throws RemoteException {
		IDataMgr dataMgr = getDataMgr();
		
		QueryByExample qbe = new QueryByExample();
		DMPersist aPersist =null;
		User aUser = (User)qbe.makeExamplePO(userClass == null ? (userClass = loadClass("dm.persist.common.User"))
				: userClass);
		
		// The bankCode argument is matched against the parent-branch field, together with the user
		// code, and the fetched object is returned as it comes.
		aUser.setParentBranch(bankCode);
		aUser.setUserCode(userCode);
		try {
			aPersist = dataMgr.getPO(qbe);
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {
				"USERMASTER" }));
		}
		aUser = (User)aPersist;
		return aUser;
	}
	
	/**
	 * This method fetches all the GL balances prior to dayend to
	 * display them to the DBA.
	 * 
	 * @param bank_code is the bank
	 * @param branch_code is the branch whose values are found
	 */
	public GLBalanceInfo fetchGLBalance(String bank_code,String branch_code) throws RemoteException {
		RowSet rs=null;
		GLBalanceInfo gLBalanceInfo =null;
		Object[] values = new Object[] {bank_code,branch_code};
		String statement = getSQL();
		
		try {
			rs = getDataMgr().getRowSet(statement,values);
			// Null is returned when the query gives no row. Otherwise all eight totals are copied
			// and the row set is closed.
			if(rs != null && rs.first()) {
				rs.first();
				gLBalanceInfo = new GLBalanceInfo();
				gLBalanceInfo.setAssetTotal(rs.getDouble("ASSETTOTAL"));
				gLBalanceInfo.setLiabilityTotal(rs.getDouble("LIABILITYTOTAL"));
				gLBalanceInfo.setLossTotal(rs.getDouble("LOSSTOTAL"));
				gLBalanceInfo.setMISAsset(rs.getDouble("MISASSET"));
				gLBalanceInfo.setMISLiability(rs.getDouble("MISLIABILITY"));
				gLBalanceInfo.setProfitLoss(rs.getDouble("PROFITLOSS"));
				gLBalanceInfo.setProfitTotal(rs.getDouble("PROFITTOTAL"));
				gLBalanceInfo.setTotalBalance(rs.getDouble("TOTALBALANCE"));		
				rs.close();
			}
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("error.fetch.table", 
		      new Object[] {"GENERALLEDGER"}),se);
		}
		return gLBalanceInfo;
	}
	
	/**
	 * This method is used to get Statement of GL balance.
	 */
	private String getSQL() throws RemoteException{
		String retStr = null;
		try {
			// Each DECODE picks OPENINGBALANCE for one GL type and 0 otherwise, rewritten by
			// convertToCase for the database in use. PROFITLOSS adds the R and E sums; for
			// example, R sum -1500 and E sum 1200 give -300. TOTALBALANCE sums every row.
			retStr = "SELECT SUM("+getDataMgr().convertToCase("DECODE(GLTYPE,'A',OPENINGBALANCE,0)")+") ASSETTOTAL, "
					+" SUM("+getDataMgr().convertToCase("DECODE(GLTYPE,'L',OPENINGBALANCE,0)")+") LIABILITYTOTAL , "
					+" SUM("+getDataMgr().convertToCase("DECODE(GLTYPE,'R',OPENINGBALANCE,0)")+") PROFITTOTAL, "
					+" SUM("+getDataMgr().convertToCase("DECODE(GLTYPE,'E',OPENINGBALANCE,0)")+") "
					+" LOSSTOTAL,SUM("+getDataMgr().convertToCase("DECODE(GLTYPE,'R',OPENINGBALANCE,0)")+") "
					+"+ SUM("+getDataMgr().convertToCase("DECODE(GLTYPE,'E',OPENINGBALANCE,0)")+")"
					+"  PROFITLOSS, "
					+" SUM(OPENINGBALANCE) TOTALBALANCE,SUM("+getDataMgr().convertToCase("DECODE(GLTYPE,'M',OPENINGBALANCE,0)")+") "
					+" MISASSET,SUM("+getDataMgr().convertToCase("DECODE(GLTYPE,'T',OPENINGBALANCE,0)")+") "
					+"MISLIABILITY FROM GENERALLEDGER WHERE BANK= ? AND BRANCH= ? ";
		} catch(SQLException se) {
			throw new DMEjbException(new ExCode("invalid.decode.function"), se);
		}
		return retStr;
	}
	
	
	/**
	 * To get the Account Consistency Status   
	 * 
	 * @param bank is the Associated Bank
	 * @param branch is the Associated Branch
	 * @param conDate is the date on which to validate transactions
	 * @param userCode is the User who validates the transactions
	 */

	public ConCheckErrLog[] getAcctConsStatus(String bank,String branch,Date conDate,String userCode) throws RemoteException {
		Object[] parameters = new Object[] {bank,branch,conDate,userCode};
		// Four inputs and three out types give seven placeholders. The first out value is the
		// status.
		int[] types = {Types.CHAR, Types.INTEGER, Types.VARCHAR};
		SPInfo spInfo = null;
		String proc="{call DMSP_ACCOUNTWISECONSISTANCY(?,?,?,?,?,?,?)}";
		
		try {
			spInfo = getDataMgr().callProcedure(proc, parameters, types);
			
		} catch (SQLException exc) {
			throw new DMEjbException(new ExCode("proc.call.exception",new Object[] {"DMSP_ACCOUNTWISECONSISTANCY" }), exc);
		}
		
		Object[] spParams = spInfo.getOutParamVals();
		String outStatus = String.valueOf(spParams[0]);
		
		// A status of N means no inconsistency and is raised as an exception, so callers get logs
		// only when something was found.
		if(outStatus!=null && outStatus.trim().equalsIgnoreCase("N")) {
			throw new DMEjbException(new ExCode("no.inconsistency.found"));
		}
		ConCheckErrLog[] conLogArr=fetchConCheckErrLogs(bank,branch,conDate);
		
		// Enrichment runs only with at least one log, since it reads the bank from the first
		// entry.
		if(conLogArr!=null && conLogArr.length>0) {
			conLogArr = enrichConCheckErrLogs(conLogArr);
		}
		
		return conLogArr;
	}
	
	private ConCheckErrLog[] fetchConCheckErrLogs(String bank,String branch,Date conDate) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		ConCheckErrLog conLog =(ConCheckErrLog)qbe.makeExamplePO(conCheckErrLogClass == null ? (conCheckErrLogClass = loadClass("dm.persist.daily.ConCheckErrLog"))
				: conCheckErrLogClass);
		conLog.setBank(bank);
		conLog.setBranch(branch);
		conLog.setConsistencyDate(conDate);
		
		DMPersist[] conChkErrLgArr =null;
		ConCheckErrLog[] conLogArr =null;
		
		try {
			conChkErrLgArr = getDataMgr().getPOList(qbe);
			conLogArr=(ConCheckErrLog[])conChkErrLgArr;
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"CONCHECKERRLOG" }), se);
		}
		return conLogArr;
	}
	
	private ConCheckErrLog[] enrichConCheckErrLogs(ConCheckErrLog[] conLogArr) throws RemoteException{
		String defCurrencyId = "";
		double openingBal = 0.0;
		CustomerAccount returnAcct = null;
		Module extModule = null;
		Scheme imScheme = null;
		// The bank of the first log is used for every module lookup in the array.
		String bank = conLogArr[0].getBank();
		
		for(int i=0;i<conLogArr.length;i++){
			String module = conLogArr[i].getModule();
			extModule = AppParams.getModule(bank,module);
			
			// Logs whose module passes compareProductType with 0 stay as fetched. The others get
			// the scheme's default currency, the product type, and the account's local ledger
			// balance and holder name from the account manager.
			if(!(Module.compareProductType(extModule.getProductType(),0))){
				imScheme = AppParams.getImplementedScheme(bank,conLogArr[i].getBranch(),module,conLogArr[i].getScheme());
				
				returnAcct=fetchCustomerAccount(conLogArr[i]);
				conLogArr[i].setDefaultCurrencyID(imScheme.getDefaultCurrencyId());
				conLogArr[i].setProductType(extModule.getProductType());
				conLogArr[i].setClosingBalLocalCurrency(returnAcct.getLocalLedgerBalance());
				conLogArr[i].setAcctHolderName(returnAcct.getNameLong());
			}
		}
		return conLogArr;
	}
	
	private CustomerAccount fetchCustomerAccount(ConCheckErrLog conLog) throws RemoteException{
		AccountKey accKey = new AccountKey();
		accKey.setBank(conLog.getBank());
		accKey.setBranch(conLog.getBranch());
		accKey.setModule(conLog.getModule());
		accKey.setScheme(conLog.getScheme());
		accKey.setAcctNo(conLog.getAcctNo());
		return getAccountMgr().getCustomerAccount(accKey,true);
	}
	
	/**
	 * get the GL consistency ERR log details 
	 * 
	 * @param bank is the Associated Bank
	 * @param branch is the Associated Branch
	 * @param conDate is the date on which to validate transactions
	 * @param userCode is the User who validates the transactions
	 */

	public ConCheckErrLog[] fetchGLConStatus(String bank,String branch,Date conDate,String userCode) throws RemoteException {
		
		String outStatus = "";
		//call procedure and get the status
		outStatus = runGlConsistencyProc(bank,branch,conDate,userCode);
		
		// Same N convention as getAcctConsStatus. Otherwise the error rows are read from the log
		// tables.
		if(outStatus!=null && outStatus.trim().equalsIgnoreCase("N")) {
			throw new DMEjbException(new ExCode("no.inconsistency.found"));
		}
		//get error log details
		return fetchGlConsistencyErrors(bank,branch,conDate);
	}
	/**
	 * execute the DMSP_GLWISECONSISTANCY procedure 
	 * @param bank
	 * @param branch
	 * @param conDate
	 * @param userCode
	 * @return the status returned by the procedure
	 * @throws RemoteException
	 */
	private String runGlConsistencyProc(String bank,String branch,Date conDate,String userCode) throws RemoteException{
		
		Object[] parameters = new Object[] {bank,branch,conDate,userCode};
		int[] types = {Types.CHAR, Types.INTEGER, Types.VARCHAR};
		SPInfo spInfo = null;	
		String proc="{CALL DMSP_GLWISECONSISTANCY(?,?,?,?,?,?,?) }";
		
		try {   
			spInfo = getDataMgr().callProcedure(proc, parameters, types);
			
		} catch (SQLException exc) {
			throw new DMEjbException(new ExCode("proc.call.exception",new Object[] {"DMSP_GLWISECONSISTANCY" }), exc);
		}
		
		Object[] spParams = spInfo.getOutParamVals();
		// String.valueOf turns a null status into the text "null", which is not N, so the caller
		// goes on to read the log.
		return String.valueOf(spParams[0]);
	}
	/***
	 * returns GL Consistency Error Log 
	 * @param bank
	 * @param branch
	 * @param conDate
	 * @return the error log entries
	 * @throws RemoteException
	 */
	private ConCheckErrLog[] fetchGlConsistencyErrors(String bank,String branch,Date conDate) throws RemoteException{
		RowSet rowset=null;
		Object[] parameters = new Object[] {bank,branch,conDate};
		
		try {
			// Joins each log to its module, scheme definition and ledger. Only modules of product
			// type OT are listed, and the ledger description becomes the holder name.
			String sqlStmt = "SELECT C.*, G.DESCRIPTION AS ACCTDESC, S.DEFAULTCURRENCYID  "
							+"FROM CONCHECKERRLOG C, MODULETYPES M, SCHEMEDEFINITIONS S, GENERALLEDGER G  "
							+"WHERE C.BANK = M.BANK AND C.MODULE = M.MODULE AND C.BANK = S.BANK AND C.BRANCH = S.BRANCH  "
							+"AND C.MODULE = S.MODULE AND C.SCHEME = S.SCHEME AND C.BANK = G.BANK AND C.BRANCH = G.BRANCH  "
							+"AND C.MODULE = G.MODULE AND C.SCHEME = G.SCHEME AND C.ACCOUNTNO = G.ACCOUNTNO AND C.ACCOUNTISN = G.ACCOUNTISN  "
							+"AND C.BANK = ?  AND C.BRANCH = ? AND C.CONSISTENCYDATE = ? AND M.PRODUCTTYPE IN ('OT') ";
			 rowset=getDataMgr().getRowSet(sqlStmt,parameters);
			// An empty join result is reported as no.inconsistency.found as well.
			if (rowset == null || !rowset.first()) {
					throw new DMEjbException(new ExCode("no.inconsistency.found"));
			}
			return toConCheckErrLogs(rowset);
			
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("error.fetch.table",
			    new Object[] {"CONCHECKERRLOG"}), se);
		}
	}
	
	private ConCheckErrLog[] toConCheckErrLogs(RowSet aRowSet) throws SQLException{
		ConCheckErrLog[] conLogArr=null;
		// The array is sized by moving to the last row, then the row set is rewound and read into
		// it. It is closed before returning.
		aRowSet.last();
		int size = aRowSet.getRow();
		aRowSet.beforeFirst();
		conLogArr=new ConCheckErrLog[size];
		int i=0;
		while(aRowSet.next()){
			conLogArr[i]= new ConCheckErrLog(aRowSet);
			conLogArr[i].setDefaultCurrencyID(aRowSet.getString("DEFAULTCURRENCYID"));
			conLogArr[i].setAcctHolderName(aRowSet.getString("ACCTDESC"));
			i++;
		}
		aRowSet.close();
		return conLogArr;
	}
	
	/**
	 * Get the day end details of cash, transfer and clearing txns  
	 * 
	 * @param bank is the Associated Bank
	 * @param branch is the Associated Branch
	 * @param conDate is the date on which to get the day end details
	 */

	public GLTallyInfo fetchGLTally(String bank,String branch,Date conDate) throws RemoteException {
		// The totals come first, and the cash-on-hand opening balance is added to the same object.
		GLTallyInfo aGlTallyInfo = fetchTallyTotals(bank,branch,conDate);
		aGlTallyInfo.setOpeningBal(fetchCashOpeningBalance(bank,branch));
		return aGlTallyInfo;

	}
	
	private GLTallyInfo fetchTallyTotals(String bank,String branch,Date conDate) throws RemoteException{
		String txnIndicator = "";
		GLTallyInfo aGlTallyInfo = null;
		RowSet rowset=null;
		
		Object[] parameters = new Object[] {bank,branch,conDate,bank,branch,conDate,bank,branch,conDate};
		// Three grouped selects, one for each indicator prefix CS, TR and CL, joined by UNION ALL.
		// Each gives at most one row per prefix, with debit and credit sums of LCYEQUIVALENT and
		// voucher counts. Only the cash part joins BRANCHPARAMETERS, to keep base-currency rows.
		// The nine values repeat bank, branch and date for each part.
		String sqlStmt = " SELECT   SUBSTR (TXNINDICATOR, 1, 2) TXNINDICATOR,(CASE SUBSTR (TXNINDICATOR, 1, 2) WHEN 'CS' THEN SUM ((CASE TXNINDICATOR WHEN 'CSDR' THEN NVL (LCYEQUIVALENT, 0) ELSE 0 END )) ELSE 0  END) DRAMT, COUNT (CASE WHEN TXNINDICATOR = 'CSDR' THEN A.BANK ELSE NULL END) CSDRVOUCHERCT, (CASE SUBSTR (TXNINDICATOR, 1, 2) WHEN 'CS' THEN SUM ((CASE TXNINDICATOR WHEN 'CSCR' THEN NVL  (LCYEQUIVALENT, 0) ELSE 0 END ) ) ELSE NULL END ) CRAMT, COUNT (CASE WHEN TXNINDICATOR = 'CSCR' THEN  A.BANK ELSE NULL END ) CSCRVOUCHERCT FROM TRANSACTIONS A, BRANCHPARAMETERS B WHERE A.BANK = B.BANK AND  A.BRANCH = B.BRANCH AND A.BANK = ? AND A.BRANCH = ? AND A.ENTEREDDATE = ? AND SUBSTR  (TXNINDICATOR, 1, 2) = 'CS' AND A.CURRENCYCODE = B.BASECURRENCY GROUP BY A.BANK, A.BRANCH, SUBSTR  (TXNINDICATOR, 1, 2) UNION ALL SELECT   SUBSTR (TXNINDICATOR, 1, 2), (CASE SUBSTR (TXNINDICATOR, 1, 2)  WHEN 'TR' THEN SUM ((CASE TXNINDICATOR WHEN 'TRDR' THEN NVL (LCYEQUIVALENT, 0) ELSE 0 END ) ) ELSE 0  END ) TRDRAMT, COUNT (CASE WHEN TXNINDICATOR = 'TRDR' THEN A.BANK ELSE NULL END ) TRDRVOUCHERCT,  (CASE SUBSTR (TXNINDICATOR, 1, 2) WHEN 'TR' THEN SUM ((CASE TXNINDICATOR WHEN 'TRCR' THEN NVL  (LCYEQUIVALENT, 0) ELSE 0 END ) ) ELSE NULL END ) TRCRAMT, COUNT (CASE WHEN TXNINDICATOR = 'TRCR'  THEN A.BANK ELSE NULL END ) TRCRVOUCHERCT FROM TRANSACTIONS A WHERE A.BANK = ? AND A.BRANCH = ?  AND A.ENTEREDDATE = ? AND SUBSTR (TXNINDICATOR, 1, 2) = 'TR' GROUP BY BANK, A.BRANCH, SUBSTR  (TXNINDICATOR, 1, 2) UNION ALL SELECT   SUBSTR (TXNINDICATOR, 1, 2), (CASE SUBSTR (TXNINDICATOR, 1, 2)  WHEN 'CL' THEN SUM ((CASE TXNINDICATOR WHEN 'CLDR' THEN NVL (LCYEQUIVALENT, 0) ELSE 0 END ) ) ELSE 0  END ) CLDRAMT, COUNT (CASE WHEN TXNINDICATOR = 'CLDR' THEN A.BANK ELSE NULL END ) CLDRVOUCHERCT,  (CASE SUBSTR (TXNINDICATOR, 1, 2) WHEN 'CL' THEN SUM ((CASE TXNINDICATOR WHEN 'CLCR' THEN NVL  (LCYEQUIVALENT, 0) ELSE 0 END ) ) ELSE NULL END ) CLCRAMT, COUNT (CASE WHEN TXNINDICATOR = 'CLCR'  THEN A.BANK ELSE NULL END ) CLCRVOUCHERCT FROM TRANSACTIONS A WHERE A.BANK = ? AND A.BRANCH = ? AND  A.ENTEREDDATE = ? AND SUBSTR (TXNINDICATOR, 1, 2) = 'CL' GROUP BY A.BANK, A.BRANCH, SUBSTR (TXNINDICATOR, 1, 2)";
				
		try {
			rowset=getDataMgr().getRowSet(sqlStmt,parameters);
			
			// Null is returned when no row matches any of the three parts.
			if(rowset!=null && rowset.first()){
				aGlTallyInfo = readTallyInfo(rowset);
			}
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("error.fetch.table",
			    new Object[] {"TRANSACTIONS"}), se);
		}
		return aGlTallyInfo;
	}
	/**
		Parse the retrieved rowset and set the date into GLTallyInfo
	*/
			
	private GLTallyInfo readTallyInfo(RowSet rowSet) throws SQLException {
		String txnIndicator = "";
		GLTallyInfo aGlTallyInfo = new GLTallyInfo();
		int rowNum=0;
		
		// In a UNION ALL the result columns carry the first select's aliases. So TR and CL rows
		// are read through CRAMT, DRAMT and the CS voucher-count names too, and the two-letter
		// prefix decides which setters receive them.
		while(rowSet.next()){
			txnIndicator=rowSet.getString("TXNINDICATOR");
			
			if(txnIndicator.equalsIgnoreCase("CS")){
				aGlTallyInfo.setCreditCash(rowSet.getDouble("CRAMT"));
				aGlTallyInfo.setDebitCash(rowSet.getDouble("DRAMT"));
				aGlTallyInfo.setCrCashVoucherCount(rowSet.getInt("CSCRVOUCHERCT"));
				aGlTallyInfo.setDrCashVoucherCount(rowSet.getInt("CSDRVOUCHERCT"));
			}else if(txnIndicator.equalsIgnoreCase("TR")){
				aGlTallyInfo.setCreditTransfer(rowSet.getDouble("CRAMT"));
				aGlTallyInfo.setDebitTransfer(rowSet.getDouble("DRAMT"));
				aGlTallyInfo.setCrTransferVoucherCount(rowSet.getInt("CSCRVOUCHERCT"));
				aGlTallyInfo.setDrTransferVoucherCount(rowSet.getInt("CSDRVOUCHERCT"));
			}else if(txnIndicator.equalsIgnoreCase("CL")) {
				aGlTallyInfo.setCreditClearing(rowSet.getDouble("CRAMT"));
				aGlTallyInfo.setDebitClearing(rowSet.getDouble("DRAMT"));
				aGlTallyInfo.setCrClearingVoucherCount(rowSet.getInt("CSCRVOUCHERCT"));
				aGlTallyInfo.setDrClearingVoucherCount(rowSet.getInt("CSDRVOUCHERCT"));
			}
			rowNum++;
		}
		rowSet.close();
		return aGlTallyInfo;
	}
	/**
	 * Get the open balance of the cash onhand
	 * 
	 * @param bank is the Associated Bank
	 * @param branch is the Associated Branch
	 * @return cash on hand open balance
	 * @throws RemoteException
	 */
	private double fetchCashOpeningBalance(String bank,String branch)throws RemoteException{
		
		Object[] parameters = new Object[] {bank,branch};
		// Finds the cash-on-hand ledger for the branch's base currency through CURRENCYWISEGL.
		// With no row, the result stays 0.
		String sqlStmt = "SELECT NVL (A.OPENINGBALANCE, 0) OPENINGBALANCE "
	  		+"FROM GENERALLEDGER A, CURRENCYWISEGL B, BRANCHPARAMETERS C "
	  		+"WHERE A.ACCOUNTISN = B.CASHONHANDGLISN AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH "
	  		+"AND A.BANK = C.BANK AND A.BRANCH = C.BRANCH AND A.CURRENCYCODE = C.BASECURRENCY "
	  		+"AND B.CURRENCYCODE = C.BASECURRENCY AND C.BANK = B.BANK AND C.BRANCH = B.BRANCH "
	  		+"AND A.BANK = ? AND A.BRANCH = ? ";
	  		
	  	RowSet rowset=null;	
	  	double returnValue = 0;
		
		try {
			rowset=getDataMgr().getRowSet(sqlStmt,parameters);
			
			if (rowset == null || !rowset.first()) {
			}else{
				rowset.first();
				returnValue = rowset.getDouble("OPENINGBALANCE");
				rowset.close();
			}
		} catch(SQLException se) {
			throw new DMEjbException(new ExCode("error.fetch.table",
			      new Object[] {"GENERALLEDGER"}), se);
		}
		return returnValue;
	}

	//INTER OFFICE INTEREST CALCULATION BLOCK
	
	/**
	 * USED FOR INVOKING THE INTEREST CALCULATION PROCEDURE
	 */
	 public GLAccountBalance doInterOfficeInterestCalc(GLAccountBalance glAcctBal) throws RemoteException{

	  		String bank   = glAcctBal.getBank();
	  		String branch = glAcctBal.getBranch();
	  		// Module and scheme are upper-cased and written back, so the lookups and the procedure
	  		// use the same case.
	  		String module = glAcctBal.getModule().toUpperCase();
	  		String scheme = glAcctBal.getScheme().toUpperCase();
	  		
	  		glAcctBal.setModule(module);
	  		glAcctBal.setScheme(scheme);
	  		
	  		AccountKey accKey = new AccountKey();
	  		accKey.setBank(bank);
	  		accKey.setBranch(branch);
	  		accKey.setModule(module);
	  		accKey.setScheme(scheme);
	  		accKey.setAcctNo(glAcctBal.getAcctNo());
	  		
	  		Module extModule = AppParams.getModule(bank,module);
	  		// Only modules for which compareProductType with 0 is true are accepted.
	  		if(!(Module.compareProductType(extModule.getProductType(),0))){
	  			throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
	  		}
	  		Scheme imScheme = AppParams.getImplementedScheme(bank,branch,module,scheme);
			// The account number is replaced by the one the account manager returns for the key.
			glAcctBal.setAcctNo(getAccountMgr().getAccount(accKey,true,false).getAcctKey().getAcctNo());
	
			// The procedure's return value is itself a SQL statement, which fetchGLAccountBalance
			// runs. The resulting row supplies the module, scheme, account number and both
			// interest figures copied below.
			GLAccountBalance calcBal = fetchGLAccountBalance(callInterestCalc(glAcctBal));
			glAcctBal.setModule(calcBal.getModule());
			glAcctBal.setScheme(calcBal.getScheme());
			glAcctBal.setAcctNo(calcBal.getAcctNo());
			glAcctBal.setInterestRatePayable(calcBal.getInterestRatePayable());
			glAcctBal.setInterestRateRecv(calcBal.getInterestRateRecv());
			
			return glAcctBal;
	  		
		}
		/**
		 * Execute the interest calculation procedure with the required parameters
		 */
	  	private String callInterestCalc(GLAccountBalance glAcctBal) throws RemoteException{
	  		SPInfo spInfo =null;
	  		String returnValue ="";
	  				
	  		// Nine inputs plus one VARCHAR out type fill the ten placeholders. The procedure's
	  		// return value is cast to String.
	  		Object parameters[] = new Object[]{glAcctBal.getBank(),
	  													glAcctBal.getBranch(),
	  													glAcctBal.getModule(),
	  													glAcctBal.getScheme(),
	  													glAcctBal.getAcctNo(),
	  													new Double(glAcctBal.getInterestRateRecv()),
	  													new Double(glAcctBal.getInterestRatePayable()),
	  													glAcctBal.getFromDate(),
	  													glAcctBal.getToDate()
	  		                                   };
	  		
	  	  	int[] types = {Types.VARCHAR};

			try {
				spInfo =getDataMgr().callProcedure("{call Dmsp_Interestcalculation(?,?,?,?,?,?,?,?,?,?)}" ,parameters ,types);
				returnValue = (String)spInfo.getReturnValue();
			} catch (SQLException sqle) {
				throw new DMEjbException(new ExCode("proc.call.exception"),sqle);
			}
            
            return returnValue;
		}
		
		private GLAccountBalance fetchGLAccountBalance(String retValue) throws RemoteException{
			GLAccountBalance acctBal=null;
			String sqlStmt="";
			Object[] parameters=new Object[0];
			RowSet rowSet=null;
			
			try {
				  // retValue is run as the query text with no bind values.
				  sqlStmt = retValue;
				  rowSet = getDataMgr().getRowSet(sqlStmt,parameters);
				
				 // No row throws. Otherwise the first row builds the balance, and the
				 // PayableInterest and ReceivedInterest columns set the two interest rates.
				 if (rowSet == null || !rowSet.first()) {
				 	throw new DMEjbException(new ExCode("no.record.in.glaccountbalance.for.entered.dates"));
				 }else{
					rowSet.first();
					acctBal = new GLAccountBalance(rowSet);
					acctBal.setInterestRatePayable(rowSet.getDouble("PayableInterest"));
				    acctBal.setInterestRateRecv(rowSet.getDouble("ReceivedInterest"));  
					rowSet.close();
				 } 	 
		
			}catch(java.sql.SQLException se){
				 throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"GLACCOUNTBALANCE"}),se);
			}  
			return acctBal;    
		}
		
		// TOKEN AUTO RELEASE
		/***
	 * @param bank
	 * @param branch
	 * @param cashierID
	 * @param cashierFilter
	 * @throws RemoteException
	 */
	public void releaseTokens(String bank, String branch, String cashierID,String cashierFilter) throws RemoteException{
		
		// The status update runs first because it finds tokens through USERWISETOKENS. Deleting
		// those mappings first would leave it nothing to match.
		updateTokensStatus(bank,branch,cashierID,cashierFilter);
		deleteUserTokens(bank,branch,cashierID,cashierFilter);
	}
	/***Update token status to available for all tokens, which are in allotted 
	 * status but not in any transactions
	 * @param bank
	 * @param branch
	 * @param cashierID
	 * @param cashierFilter
	 * @throws RemoteException
	 */
	private void updateTokensStatus(String bank, String branch, String cashierID,String cashierFilter) throws RemoteException {
		// Values bind in statement order: new status A, the token key, the mapping key with module
		// ALL, the cashier filter and cashier ID for DECODE, mapping status A, batch status A,
		// module ALL, and current token status C.
		Object[] parameters = new Object[] { "A", bank, branch,
				bank, branch, "ALL", cashierFilter, cashierID,
				"A", "A", "ALL",
				"C" };
		
		String sqlStmt = buildTokenStatusUpdateSql();
				
		try {
			getDataMgr().updateRecord(sqlStmt, parameters);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "CASHTXNBATCHHDR" }), sqle);
		}
	}
/***Builds the statement updating the status of the tokens of a cashier
 * @return the update statement
 * @throws RemoteException
 */
	private String buildTokenStatusUpdateSql() throws RemoteException {
		String sqlStmt = "";
		try {
			// DECODE(?, 'ALL', CASHIERID, ?) compares CASHIERID with itself when the filter is
			// ALL, so every cashier with a non-null ID matches. Any other filter matches only the
			// given cashier ID. Tokens still referenced by a batch header with the given status
			// are left alone.
			sqlStmt = ("UPDATE TOKENS SET TOKENSTATUS = ? WHERE BANK = ? "
					+ " AND BRANCH = ? "
					+ "AND TOKENNO IN ( "
					+ "SELECT DISTINCT U.TOKENNO FROM USERWISETOKENS U "
					+ " WHERE U.BANK = ? AND U.BRANCH = ? AND U.MODULE = ? AND  U.CASHIERID = "
					+ getDataMgr().convertToCase("DECODE (?, 'ALL', CASHIERID, ?)")
					+ " AND U.TOKENSTATUS = ? AND NOT EXISTS ("
					+ " SELECT C.* FROM CASHTXNBATCHHDR C WHERE C.BANK = U.BANK "
					+ " AND C.BRANCH = U.BRANCH AND C.TXNSTATUS = ? "
					+ " AND U.TOKENNO = C.TOKENNO)) and MODULE = ? and TOKENSTATUS = ? ");
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode(
					"invalid.decode.function"), sqle);
		}
		return sqlStmt;
	}
	/***Delete the token-cashier mapping
	 * @param bank
	 * @param branch
	 * @param cashierID
	 * @param cashierFilter
	 * @throws RemoteException
	 */
	private void deleteUserTokens(String bank, String branch, String cashierID,String cashierFilter) throws RemoteException{
		// Binding order: the key, the cashier filter and cashier ID for DECODE, the batch-header
		// key and status A, then module ALL and mapping status A.
		Object[] parameters = new Object[] { bank, branch,
				cashierFilter, cashierID, bank, branch, "A", "ALL", "A" };
		
		String sqlStmt = buildUserTokensDeleteSql();
				
		try {
			getDataMgr().deleteRecord(sqlStmt, parameters);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "CASHTXNBATCHHDR" }), sqle);
		}
	}
/***Builds the statement deleting the token-cashier mapping
 * @return the delete statement
 * @throws RemoteException
 */
	private String buildUserTokensDeleteSql() throws RemoteException {
		String sqlStmt = "";
		try {
			// Mappings are kept when their token appears in a batch header with the given status
			// and passes DMSF_NVLINT(TOKENNO,0) > 0.
			sqlStmt = ("DELETE FROM USERWISETOKENS WHERE BANK = ? "
					+ " AND BRANCH = ? "
					+ "AND CASHIERID = "
					+ getDataMgr().convertToCase("DECODE (?, 'ALL', CASHIERID, ?)")
					+ " AND TOKENNO NOT IN (SELECT TOKENNO FROM CASHTXNBATCHHDR WHERE BANK = ? "
					+ " AND BRANCH = ? AND TXNSTATUS = ? AND DMSF_NVLINT(TOKENNO,0) > 0 ) "
					+ " AND MODULE = ? AND TOKENSTATUS = ? ");
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode(
					"invalid.decode.function"), sqle);
		}
		return sqlStmt;
	}
		
	/**
	 * to call the DMSP_COMMITMENT procedure
	 * @param halfYearEndInfo
	 * @return the display message of the procedure
	 * @throws RemoteException
	 */
	public String serviceChargesForCommitment(HalfYearEndInfo halfYearEndInfo) throws RemoteException{
		// The charge code must exist for the bank and branch before the procedure runs.
		boolean isChrCodeExist=chargeCodeExists(halfYearEndInfo.getBankCode(),halfYearEndInfo.getBranchCode(),halfYearEndInfo.getChargeTypeCode());
		
		if(!isChrCodeExist){
			throw new DMEjbException(new ExCode("entered.charge.code.does.not.exists",new Object[] { halfYearEndInfo.getChargeTypeCode() }));
		}
		return runCommitmentProc(halfYearEndInfo);
	}
	/**
	 * execute the services charges proc
	 * @param halfYearEndInfo
	 * @return the display message of the procedure
	 * @throws RemoteException
	 */
	private String runCommitmentProc(HalfYearEndInfo halfYearEndInfo) throws RemoteException{

		
		// Booleans become Y or N strings. Seven inputs and two out types fill the nine
		// placeholders, and the procedure's display message is returned.
		Object parameters[] = {halfYearEndInfo.getBankCode(),
									halfYearEndInfo.getBranchCode(),
									halfYearEndInfo.getUserCode(),
									halfYearEndInfo.getChargesDate(),
									new String(halfYearEndInfo.isAuthorise()?"Y":"N"),
									halfYearEndInfo.getChargeTypeCode(),
									new String(halfYearEndInfo.isRecoverAll()?"Y":"N")
		};
		int sqlTypes[] = {Types.INTEGER, Types.VARCHAR};
		SPInfo spInfo = null;

		try {	
			spInfo = getDataMgr().callProcedure("{CALL DMSP_COMMITMENT(?,?,?,?,?,?,?,?,?)}", parameters, sqlTypes);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("proc.call.exception",new Object[] { "DMSP_COMMITMENT" }));
		}
		
		return spInfo.getDisplayMessage();
	}
	/**
	 * to check whether the entered code exist in Scharges Table
	 * @param bankCode
	 * @param branchCode
	 * @param chargeTypeCode
	 * @return true if the charge code exists
	 * @throws RemoteException
	 */
	private boolean chargeCodeExists(String bankCode,String branchCode,String chargeTypeCode) throws RemoteException{
		int rows = 0;
		
		QueryByExample qbe = new QueryByExample();
		ServiceCharge serviceCharge = (ServiceCharge) qbe.makeExamplePO((serviceChargeClass == null) ? (serviceChargeClass=loadClass("dm.persist.daily.ServiceCharge")):serviceChargeClass);
		
		serviceCharge.setBank(bankCode);
		serviceCharge.setBranch(branchCode);
		serviceCharge.setChargeTypeCode(chargeTypeCode);
				
				
		try{	
			rows = getDataMgr().getCountRows(qbe);
		} catch(SQLException sqle){
			throw new DMEjbException(new ExCode("error.fetch.count.rows"), sqle);
		}
		if (rows > 0) {
			return true;
		}
		return false;
	}
	/**
	 * This method used for Forcing single user to logout in 
	 * DailyProcessingGUi
	 * @param userDetails
	 * @throws RemoteException
	 */
	public void logoutUser(User userDetails) throws RemoteException {
		String userCode = userDetails.getUserCode();

		// The stored user must belong to the given bank and branch, compared ignoring case.
		// LoggedInStatus N is then written for the row matching the code and the stored bank and
		// branch.
		User dbUser = fetchUser(userCode);

		assertSameBank(userDetails.getParentBank(),dbUser.getParentBank(),userCode);

		assertSameBranch(userDetails.getParentBranch(), dbUser.getParentBranch(),userCode);

		QueryByExample qbe = new QueryByExample();
		User aUser = (User) qbe.makeExamplePO((userClass == null) ? (userClass = loadClass("dm.persist.common.User")) : userClass);
		
		aUser.setUserCode(userDetails.getUserCode());
		aUser.setParentBank(dbUser.getParentBank());
		aUser.setParentBranch(dbUser.getParentBranch());

		clearLoggedInStatus(qbe);

	}
	/**
	 * This method is used to Force Super DBA Users to logout at Core Level
	 * @param userDetails is type of User.Parent Bank only is updated in the user master Table	 * 
	 */
	public void logoutSuperDBA(User userDetails) throws RemoteException{
		String userCode = userDetails.getUserCode();

		User dbUser = fetchUser(userCode);

		assertSameBank(userDetails.getParentBank(),dbUser.getParentBank(),userCode);
		
		// Only super DBAs can be cleared here, and the update also restricts on isSuperDba true.
		// The branch is not compared.
		if(!dbUser.isSuperDba()) {
			throw new DMEjbException(new ExCode("user.not.superdba",new Object[] {userCode}));
		}

		QueryByExample qbe = new QueryByExample();
		User aUser = (User) qbe.makeExamplePO((userClass == null) ? (userClass = loadClass("dm.persist.common.User")) : userClass);
		
		aUser.setUserCode(userDetails.getUserCode());
		aUser.setParentBank(dbUser.getParentBank());
		aUser.setIsSuperDba(true); 
	
		qbe.addRestriction("isSuperDba", RestrictionConstants.IS_TRUE_CONDITION);
	
		clearLoggedInStatus(qbe);
		
	}
	/**
	 * Unlocks the user when requested and marks the user as logged out
	 * @param userDetails is of type User
	 */
	public void updateUserStatus(User userDetails) throws RemoteException{
		String userCode = userDetails.getUserCode();
		
		User dbUser = fetchUser(userCode);

		assertSameBank(userDetails.getParentBank(), dbUser.getParentBank(),	userCode);

		assertSameBranch(userDetails.getParentBranch(),	dbUser.getParentBranch(), userCode);

		boolean blnIsSystLocked = dbUser.isSystemLocked();
		
		IDataMgr dataMgr = getDataMgr();

		User updates = new User();
		updates.initPrimitivesAsNull();

		// Unlocks only when the request says locked and the stored record is locked too. The
		// attempt counter returns to 0, and the lock flag is forced so its false value is written.
		// LoggedInStatus N is written in every case.
		if (userDetails.isSystemLocked() && userDetails.isSystemLocked()== blnIsSystLocked) {
			updates.setIsSystemLocked(false);
			updates.setNumPasswordAttempts(0);
			updates.forceUpdate("isSystemLocked");
		}
		updates.setLoggedInStatus("N");

		// The row is matched with the caller's bank and branch, which the asserts above showed
		// equal the stored ones, ignoring case.
		updateUserRecord(userDetails, updates);
		
	}
	/**
	 * sets the user Master table's LoggedInStatus column as
	 * N for the users matching the example
	 * @param qbe selects the users to update
	 */
	private void clearLoggedInStatus(QueryByExample qbe) throws RemoteException {

		User updates = new User();
		// initPrimitivesAsNull leaves LoggedInStatus as the only value to write. Every user the
		// example matches is updated.
		updates.initPrimitivesAsNull();
		
		updates.setLoggedInStatus("N");

		try {
			getDataMgr().updatePO(updates, qbe);
		}
		catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.upd.table",new Object[] {"USERMASTER" }), ex);
		}
	}
	/**
	 * Update an User.
	 * 
	 * @param userDetails
	 *            is of type User
	 * @param updates contains the updates that are to be made
	 */
	private void updateUserRecord(User userDetails,User updates) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		User aUser = (User) qbe.makeExamplePO((userClass == null) ? (userClass = loadClass("dm.persist.common.User")) : userClass);
		
		aUser.setUserCode(userDetails.getUserCode());
		aUser.setParentBank(userDetails.getParentBank());
		aUser.setParentBranch(userDetails.getParentBranch());

		try {
			getDataMgr().updatePO(updates,qbe);
		}
		catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.upd.table",
					new Object[] { "USERMASTER" }), ex);
		}
	} 
	/**
	 * Fetch an User.
	 * 
	 * @param userCode
	 *            is the User Code
	 * @return a value of type 'User'
	 */
	private  User fetchUser(String userCode) throws RemoteException{
		IDataMgr dataMgr = getDataMgr(); 
		
		QueryByExample qbe = new QueryByExample();
		DMPersist dmPersist = null;
		User aUser = (User) qbe.makeExamplePO((userClass == null) ? (userClass = loadClass("dm.persist.common.User")) : userClass);
		// Matched by user code alone. A missing user throws not.valid.user rather than returning
		// null.
		aUser.setUserCode(userCode);

		try {
			dmPersist = dataMgr.getPO(qbe);
		} catch(SQLException exc) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"USERMASTER" }), exc);
		}
		
		if(dmPersist == null){
			//not a valid user
			throw new DMEjbException(new ExCode("not.valid.user",new Object[] {userCode}));
		}
		aUser = (User) dmPersist;
		
		return aUser;
	}
	/**
	 * Asserts if the login bank and and user's bank are the same
	 * @param loginBank knows the Bank Code from login
	 * @param userBank knows the Bank Code from the database
	 * @param strUser is the user's code specified 
	 */
	private void assertSameBank(String loginBank,String userBank,String strUser) throws RemoteException{
		// userBank comes from the database. A null loginBank makes equalsIgnoreCase return false,
		// so the check throws.
		if(!userBank.equalsIgnoreCase(loginBank)){
			throw new DMEjbException(new ExCode("user.not.from.login.bank",new Object[] {strUser,}));
		}
	}
	/**
	 * Asserts if the login branch and and user's branch are the same
	 * @param loginBranch knows the Branch Code from login
	 * @param userBranch knows the Branch Code from the database
	 * @param strUser is the user's code specified
	 */
	private void assertSameBranch(String loginBranch,String userBranch,String strUser) throws RemoteException{
		if(!userBranch.equalsIgnoreCase(loginBranch)){
			throw new DMEjbException(new ExCode("user.not.from.login.branch",new Object[] {strUser }));
		}
	}

	public void callProcedureMinBalCharges(Object[] inParams) throws RemoteException {
		// Callers must pass eight inputs, which with the two out types fill the ten placeholders.
		// SQL errors are reported under the penal-interest message code.
		int[] types = {Types.INTEGER, Types.VARCHAR};
		SPInfo spInfo = null;
			try {
				spInfo = getDataMgr().callProcedure("{call dmsp_MINBALCHARGES(?,?,?,?,?,?,?,?,?,?)}", inParams, types);
			} catch (SQLException sqle) {
				throw new DMEjbException(new ExCode("error.in.fetching.penal.interest"), sqle);
			}
	}

	public void callPreDayEndChecks(String bank, String branch, Date currentDay, String userCode) throws RemoteException {
		Object[] inParams = new Object[]{bank, branch, currentDay, userCode};
		// Three out types follow the four inputs to fill the seven placeholders.
		int[] types = {12, 4, 12};

		callProcedureWithArgs(inParams, types, "{CALL DMSP_PREDAYENDCHECKS(?,?,?,?,?,?,?)}");
	}

	private SPInfo callProcedureWithArgs(Object[] inParams, int[] types, String procName) throws RemoteException {
		SPInfo spInfo = null;
		try {
			// SQL errors are wrapped with the whole call text standing as the procedure name.
			spInfo = getDataMgr().callProcedure(procName, inParams, types);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("proc.call.exception",new Object[]{procName}), sqle);
		}

		return spInfo;
	}

	public Date fetchNextWorkingDate(String bank, String branch) throws RemoteException {
		BranchParam branchParam = null;
		
		//To check the Calendar of Current Day
		Date currentDay = AppParams.getBranchParam(bank,branch).getCurrentDay();
		// Fails first when the current day has no calendar row.
		assertCalendarExists(bank,branch,currentDay);

		// to get the next working day after the Previous Day
		branchParam = AppParams.getBranchParam(bank,branch);
		Date previousDay = branchParam.getPreviousDay();
		// Binds the bank, the branch, the previous day and N, to find the earliest later date
		// whose DATEFLAG is N.
		Object[] params = new Object[]{bank, branch, previousDay,"N"};
	
		try {
			RowSet rowSet = getDataMgr().getRowSet("SELECT MIN(PROCESSDATE) PROCESSDATE FROM CALENDER WHERE BANK = ? AND BRANCH = ? AND PROCESSDATE > ? AND DATEFLAG = ?", params);
			return readNextWorkingDate(rowSet);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.calendar"),sqle);
		}
	}

	
	private Date readNextWorkingDate(RowSet rowSet) throws SQLException{
		
		// get next working day.
		if (rowSet != null && rowSet.next()) {
			// MIN over no matching dates still yields one row holding null, which DateUtil.isNull
			// turns into no.calendar.for.next.day. A missing row gives no.record.found.in.table.
			// The column name comes from Calendar's mapping for ProcessDate.
			Date fetchDate = rowSet.getDate(new Calendar().getDbColumnFor("ProcessDate"));
			if (DateUtil.isNull(fetchDate)) {
				throw new DMEjbException(new ExCode("no.calendar.for.next.day"));
			}
			rowSet.close();
			return fetchDate;

		} else {
			throw new DMEjbException(new ExCode("no.record.found.in.table",new Object[] {"CALENDER"}));
		}
	}
	
	
	private  void assertCalendarExists(String bank,String branch,Date currentDay) throws RemoteException {
		Calendar dbCal = getCalendar(bank, branch, currentDay);
		if (dbCal == null) {
			throw new DMEjbException(new ExCode("no.record.found.in.table",
				new Object[] { "CALENDER" }));
		} 
	}
		
	public void markForcedHoliday(String bank, String branch, Date holidayDate) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		
		Calendar dbCal = (Calendar)qbe.makeExamplePO((calendarClass == null) ? (calendarClass = loadClass("dm.persist.daily.Calendar")) : calendarClass);
		
		dbCal.setBank(bank);
		dbCal.setBranch(branch);
		dbCal.setProcessDate(holidayDate);
		// Only a row currently flagged N changes, to B. A date with any other flag is left as it
		// is, without an error.
		dbCal.setDateFlag("N");
		
		Calendar updateCal = new Calendar();
		updateCal.initPrimitivesAsNull();
		updateCal.setDateFlag("B");
		
		try {
			getDataMgr().updatePO(updateCal,qbe);
		}catch(SQLException sqle){
 			throw new DMEjbException(new ExCode("error.upd.table"), sqle);
 		}
	}

	public DayBeginInfo getBranchInfoForDayBegin(DayBeginInfo dayBeginInfo) throws RemoteException {
		// The branch params and calendar are attached first, because isValidUser reads
		// isFirstDayBegin, which is set here from a non-empty special status.
		BranchParam param = fetchBranchParam(dayBeginInfo);
		dayBeginInfo.setBranchparam(param);
		dayBeginInfo.setCalendar(getCalendar(param));
		
		if (dayBeginInfo.getSpecialStatus() != null && 
			dayBeginInfo.getSpecialStatus().length() > 0) {
			dayBeginInfo.setIsFirstDayBegin(true);
		}
		
		if (!isValidUser(dayBeginInfo))
			throw dayBeginInfo.getDailyException();
		else {
			// The next working date is computed from the previous day, the same base
			// doCoreDayBegin uses.
			dayBeginInfo.setNextWorkingDate(getNextWorkingDate(
			param.getPreviousDay(), param.getBank(), param.getBranch()));
			
			return dayBeginInfo;
		}
	}
	
	private BranchParam fetchBranchParam(DayBeginInfo dayBeginInfo) throws RemoteException {
		BranchParam param = null;
		// Keeps the last entry the loop visits. getBranchParams throws on an empty result, so at
		// least one entry is always present.
		ArrayList branches = getBranchParams(dayBeginInfo);
        for( int count = 0; count <  branches.size(); count++ ){
			param = (BranchParam)branches.get(count);
        }
        return param;
	}
	
	public String getCalendarSpecialStatus(String bank, String branch) throws RemoteException {
		String specialStat = null;
		DayBeginInfo dayBeginInfo = new DayBeginInfo();
		dayBeginInfo.setBankCode(bank);
		dayBeginInfo.setUserBranch(branch);
		// Turning core day end off selects the parent-branch query, with branch used as the user
		// branch.
		dayBeginInfo.setCoreDayEnd(false);
		Calendar cal = getCalendar(fetchBranchParam(dayBeginInfo));
		if (cal != null)
			specialStat = cal.getSpecialStatus();
		return specialStat;
	}

	public BranchParam[] fetchBranchParams(String bankCode, Date currentDay,
		boolean hasDayBegnCompleted, boolean hasDayEndCompleted, boolean criteriaExists) throws RemoteException {
		
		DMPersist[] dmPersist = null;
		IDataMgr dataMgr = getDataMgr();
		BranchParam[] branchParams = null;
		QueryByExample qbe = new QueryByExample();
		
		BranchParam branchParam = (BranchParam) qbe.makeExamplePO((branchParamClass == null) ? (branchParamClass = loadClass("dm.persist.common.BranchParam")) : branchParamClass);
		branchParam.setBank(bankCode);
		branchParam.setCurrentDay(currentDay);
		
		// With criteriaExists, the two completion flags become IS_TRUE restrictions with the given
		// values. Without it they do not filter.
		if (criteriaExists) {
			branchParam.setHasDayBeginCompleted(hasDayBegnCompleted);	
			qbe.addRestriction("hasDayBeginCompleted",
				RestrictionConstants.IS_TRUE_CONDITION);
			branchParam.setHasDayEndCompleted(hasDayEndCompleted);
			qbe.addRestriction("hasDayEndCompleted",
				RestrictionConstants.IS_TRUE_CONDITION);
		}
		
		branchParam.setIsNetworked(true);
		qbe.addRestriction("isNetworked",RestrictionConstants.IS_TRUE_CONDITION);
		
		// Results are ordered by the recon-branch column, then by isDataCentre.
		String[] fieldNames = new String[]{branchParam.getDbColumnFor("isReconBranch"),"isDataCentre"};
					
		qbe.setOrderByFields(fieldNames);
		
		try {
			dmPersist =  dataMgr.getPOList(qbe);
			branchParams=(BranchParam[])dmPersist;
		} catch(SQLException sqle){
			throw new DMEjbException(new ExCode("error.fetch.table",
				new Object[] {"BRANCHPARAMETERS"}), sqle);
		}	
		
		if (branchParams != null) {
			for (int i=0; i<branchParams.length; i++) {
				// Each branch gets its next working date from its own previous day. A null from
				// getNextWorkingDate is stored as it is.
				Date nextApplDate = getNextWorkingDate(branchParams[i].getPreviousDay(), 
					branchParams[i].getBank(), branchParams[i].getBranch());
				branchParams[i].setNextWorkingDay(nextApplDate);
			}
		}
		return branchParams;
	}

	public void updateCoreDayBegin(String bank, String coreDayBegin) throws RemoteException {
		BankParam bankParam = new BankParam();
		QueryByExample qbe = new QueryByExample();
		BankParam bnkPrm =  (BankParam)qbe.makeExamplePO((bankParamClass == null) ? (bankParamClass = loadClass("dm.persist.common.BankParam")) : bankParamClass);
		bnkPrm.setBank(bank);
		// Only CoreDayBegin is written, for the bank's rows matched by the example.
		bankParam.initPrimitivesAsNull();
		bankParam.setCoreDayBegin(coreDayBegin);
		
		try {
			getDataMgr().updatePO(bankParam,qbe);
		}catch(SQLException sqle){
 			throw new DMEjbException(new ExCode("error.upd.table",new Object[]{"ACCLOSERGSTR"}), sqle);
 		}
	}

	/**
	 * Core counterpart of doBranchDayBegin. It derives the next working date itself and skips the
	 * user and completion checks. Non-failure procedure messages are dropped when
	 * dayBeginInfo.isCoreDayBegin() is true. The procedure sequence, and clearing DayBeginStarted
	 * on failure, follow the branch version.
	 */
	public DayBeginInfo doCoreDayBegin(DayBeginInfo dayBeginInfo) throws RemoteException {
		DayBeginInfo retDayBeginInfo = null;
		BranchParam branchParam =  dayBeginInfo.getBranchParam();
		Calendar today = dayBeginInfo.getCalendar();
		
		Date nextWorkingDate = getNextWorkingDate(branchParam.getPreviousDay(), 
			branchParam.getBank(), branchParam.getBranch());
		
		if (DateUtil.isNull(nextWorkingDate))
			throw new DMEjbException(new ExCode("no.calendar.for.next.day"));
                        

		markDayBeginStart(branchParam.getBank(), branchParam.getBranch());

		try {
			Vector paramTypes   = new Vector();
			Vector paramValues  = new Vector();

			paramTypes.add("String");		// bank
			paramTypes.add("String");		// branch
			paramTypes.add("Date");  		// DYPROCDAY
			paramTypes.add("String");		// STR_FLAG
			paramValues.add(branchParam.getBank());
			paramValues.add(branchParam.getBranch());
			paramValues.add(branchParam.getCurrentDay());
			paramValues.add("B");
			
			// Opening initialise call with bank, branch, the current day and B.
			retDayBeginInfo = callDayBeginProcedure(9085,
				paramTypes, paramValues, dayBeginInfo);

			paramTypes.remove(2);
			paramValues.remove(2);

			retDayBeginInfo = callDayBeginProcedure(9087, 
				paramTypes, paramValues, retDayBeginInfo);
		
			if (DateUtil.diffDays(nextWorkingDate, branchParam.getPreviousDay()) > 1) {
				Date tempDate = DateUtil.addDate(branchParam.getPreviousDay(), 1);																						
			    initialiseDateRange( branchParam.getBank(), branchParam.getBranch(), 
				tempDate, nextWorkingDate, branchParam.getBaseCurrency());
			}
				
										
			paramTypes.removeAllElements();
			paramValues.removeAllElements();

			if (DateUtil.getDate(today.getProcessDate()) == 
				DateUtil.getLastDayOfMonth(branchParam.getCurrentDay())) {

				retDayBeginInfo = callDayBeginProcedure(
					9090, paramTypes,paramValues,
					retDayBeginInfo);
			} // end if for month end

			int diffDay = today.getProcessDate().compareTo(branchParam.getPreviousDay());
			
			paramTypes.add("String"); // bank
			paramTypes.add("String"); // branch
			paramTypes.add("int");
			paramValues.add(branchParam.getBank());
            paramValues.add(branchParam.getBranch());
			paramValues.add(String.valueOf(diffDay));
			
			retDayBeginInfo = callDayBeginProcedure(
				9091, paramTypes,paramValues,
				retDayBeginInfo);

			paramTypes.remove(2);
			paramValues.remove(2);
		
			paramTypes.add("String");		// FLAG
			paramValues.add("B");

			retDayBeginInfo = callDayBeginProcedure(
				9087, paramTypes,paramValues,
				retDayBeginInfo); 

			paramTypes.add(2,"Date"); 					
			paramValues.add(2, today.getProcessDate());	
	
			retDayBeginInfo = callDayBeginProcedure(
				9085, paramTypes, paramValues,retDayBeginInfo);												

			// Removing index 2 drops the process date, leaving bank, branch, B. The two set calls
			// then turn index 2 into the next working date with type Date.
			paramTypes.remove(2);
			paramValues.remove(2);
			
			paramTypes.set(2,"Date");
			paramValues.set(2, nextWorkingDate);	
			retDayBeginInfo = callDayBeginProcedure(
				9092, paramTypes,
				paramValues, retDayBeginInfo);

			if (today.getSpecialStatus().equalsIgnoreCase("Y")) {
				markDayBeginEnd(branchParam.getBank(), branchParam.getBranch(),
					today.getProcessDate(), branchParam.getYearEndDate(),
					branchParam.getYearBeginDate());
			}

			paramTypes.remove(2);
			paramValues.remove(2);
			
			// Mark Enable Disable Flag to "E"
			paramTypes.add("String");
			paramValues.add("E");
			retDayBeginInfo = callDayBeginProcedure(
				9075, paramTypes,
				paramValues, retDayBeginInfo);

			// find the next working day by looking at the calendar table	
			Date followingWorkingDate = getNextWorkingDate(nextWorkingDate, 
							   branchParam.getBank(),
							   branchParam.getBranch());

			updateBranchNextDay(branchParam.getBank(), branchParam.getBranch(),
							  nextWorkingDate, followingWorkingDate);

			if (nextWorkingDate.compareTo(branchParam.getYearEndDate()) > 0 ) 
			{
				Hashtable ret = updateYearBeginEnd(branchParam.getBank(),
							branchParam.getBranch(),
							branchParam.getYearEndDate(),
							branchParam.getYearBeginDate());

				if (ret.get("Code") != null) 
				{
					// A Code of -1 throws with the procedure's Msg used as the ExCode key.
					if (ret.get("Code").equals("-1")) {
						throw new DMEjbException(new ExCode((String) ret.get("Msg")));
					}
				}

			}
		 }catch (Exception e) {
			// As in the branch version, the started flag is cleared before rethrowing. The message
			// text becomes the key of a new ExCode.
			resetDayBeginStarted(branchParam.getBank(), branchParam.getBranch());
			throw new DMEjbException(new ExCode(e.getMessage()));
		}
		return retDayBeginInfo;
	}
	/**
	 * This method is used to find that the profitLoss is transferred to HO
	 * or not
	 * @param bank is associated Bank
	 * @param branch is Associated branch
	 * @param currentDay is System current day 
	 */
	public void isProfitLossTransfered(String bank,String branch,Date currentDay) throws RemoteException{
	  // Returns normally when the calendar row is missing or the special status is blank or not Y.
	  // On a Y day, both the closing and the opening profit-and-loss sums must be zero, or it
	  // throws.
	  Calendar cal = getCalendar(bank,branch,currentDay);
	  String status=null;
	  
	  if(cal !=null) {
	  	  status = cal.getSpecialStatus();
	  	  if(status !=null && status.trim().length() >0) {
	  	  	if(status.equalsIgnoreCase("Y")) {
	  	  		//checks for Closing Balance of the P&L
	  	  		assertClosingBalanceZero(bank,branch,currentDay);
				//checks for Opening Balance of the P&L
	  	  		assertGlOpeningZero(bank,branch);
	  	  	}
	  	  }
	  	} 
	  }
	
	/**
	 * Checking the Closing Balance of P & L 
	 */
	private void assertClosingBalanceZero(String bank,String branch,Date glDate) throws RemoteException{
		      DMPersist aPersist = null;
		      QueryByExample qbe = new QueryByExample();
		      GLAccountBalance glAccountBalance = (GLAccountBalance)qbe.makeExamplePO((glAccountBalanceClass == null) ? (glAccountBalanceClass = loadClass("dm.persist.accounts.GLAccountBalance")) : glAccountBalanceClass);
	  
			  glAccountBalance.setBank(bank);
			  glAccountBalance.setBranch(branch);
			  glAccountBalance.setGlDate(glDate);
			  
			  // GlType R with the IN restriction on R and E covers both income and expense ledgers
			  // for the date. The select list sums ClosingBal into the closing balance. Any
			  // non-zero sum, such as 1500 income against -1200 expense giving 300, throws.
			  glAccountBalance.setGlType("R");
			  qbe.addRestriction("GlType",RestrictionConstants.IN_CONDITION,new Object[]{"R","E"});
			  
			  String fields[] = {"SUM("+glAccountBalance.getDbColumnFor("ClosingBal")+") AS CLOSINGBALANCE"};
			  qbe.setSelectFields(fields);
			  try {
			  	aPersist = getDataMgr().getPO(qbe);
			  }catch(SQLException sqle) {
			  	throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GLACCOUNTBALANCE"}),sqle);
			  }
			  
			  if(aPersist == null) {
			  	throw new DMEjbException(new ExCode("no.recs.in.table",new Object[]{"GLACCOUNTBALANCE"}));
			  }else{
			  	glAccountBalance = (GLAccountBalance)aPersist;
			  	if(glAccountBalance.getClosingBal() != 0) {
			  		throw new DMEjbException(new ExCode("profit.loss.not.transfer.to.ho.for.branch",new Object[]{branch})); 		
			  	}
			  }
		}

	/**
	 * Checking the Opening Balance of P & L 
	 */
	private void assertGlOpeningZero(String bank,String branch) throws RemoteException{
	      DMPersist aPersist = null;
   	      QueryByExample qbe = new QueryByExample();
   	      GeneralLedger generalLedger = (GeneralLedger)qbe.makeExamplePO((generalLedgerClass == null) ? (generalLedgerClass = loadClass("dm.persist.accounts.GeneralLedger")) : generalLedgerClass);
  
	      generalLedger.setBank(bank);
	      generalLedger.setBranch(branch);
	    	  
	      generalLedger.setGlType("R");
	      qbe.addRestriction("GlType",RestrictionConstants.IN_CONDITION,new Object[]{"R","E"});
		  
		  // Same test on GENERALLEDGER opening balances, without a date filter.
		  String fields[] = {"SUM("+generalLedger.getDbColumnFor("OpeningBal")+") AS OPENINGBALANCE"};
		  qbe.setSelectFields(fields);
		  try {
		  	aPersist = getDataMgr().getPO(qbe);
		  }catch(SQLException sqle) {
		  	throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GENERALLEDGER"}),sqle);
		  }
		  
		  if(aPersist == null) {
		  	throw new DMEjbException(new ExCode("no.recs.in.table",new Object[]{"GENERALLEDGER"}));
		  }else{
		  	generalLedger = (GeneralLedger)aPersist;
		  	if(generalLedger.getOpeningBal() != 0) {
		  		throw new DMEjbException(new ExCode("profit.loss.not.transfer.to.ho.for.branch",new Object[]{branch})); 		
		  	}
		  }
	}
	
	public DayBeginInfo callCoreDayBeginProc(String bankCode,String branchCode,String coreDayBegin,Date currentDay,DayBeginInfo dayBeginInfo) throws RemoteException
	{
		    DayBeginInfo retDayBeginInfo = null;
			Vector paramTypes = new Vector();
			Vector paramValues = new Vector();
			
			paramTypes.add("String");
			paramTypes.add("String");
			paramTypes.add("Date");
			paramTypes.add("String");
			paramValues.add(bankCode);
			paramValues.add(branchCode);
			paramValues.add(currentDay);
			paramValues.add(coreDayBegin);
			
			// Routed through callDayBeginProcedure, so a Code of -1 throws and other messages are
			// appended unless core day begin is flagged.
			retDayBeginInfo = callDayBeginProcedure(10459,
							paramTypes,paramValues, dayBeginInfo);
			return retDayBeginInfo;
	}
	
	/**
	 * This method is used to call DMSP_UPDATETDDIARY procedure for the given
	 * TD transfer.
	 * @param bank is the associated bank code.
	 * @param branch is the associated branch code.
	 * @param tdTransferNo is the TD transferno
	 * @param currentDay is application current day
	 * @throws DMException - any thrown exceptions will be raised as DMException
	 */
	public void callProcForUpdateDairy(String bank,String branch,long tdTransferNo,Date currentDay)
	throws DMException,RemoteException {
		
		// Four inputs and two out types fill the six placeholders.
		Object parameters[] = {bank,
									  branch,
									  new Long(tdTransferNo),
									  currentDay
		};
		int sqlTypes[] = {Types.INTEGER, Types.VARCHAR};
		
		SPInfo spInfo = null;
		try {		
			spInfo = getDataMgr().callProcedure("{call DMSP_UPDATETDDIARY(?,?,?,?,?,?)}",parameters, sqlTypes);
		} catch(SQLException sqle) {
			throw new DMEjbException(new ExCode("proc.call.exception",new Object[]{"DMSP_UPDATETDDIARY"}),sqle);
		}
	}
	
	/**
	 * update the atm details in Atmstatus table when day begin and day end
	 * @param bank is Associated Bank
	 * @param goOffLineStatus is offline status to be updated
	 * @throws java.rmi.RemoteException
	 */
	public void updateAtmOfflineStatus(String bank,String goOffLineStatus)throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		AtmStatus atmStatus = (AtmStatus)qbe.makeExamplePO((atmStatusClass == null) ? (atmStatusClass = loadClass("dm.persist.common.AtmStatus")) : atmStatusClass);
		AtmStatus aAtmStatus = new AtmStatus();
		aAtmStatus.initPrimitivesAsNull();
		// Every ATM row of the bank gets the given go-offline value and OFFLINE as its posting and
		// validation status.
		aAtmStatus.setGoOffLine(goOffLineStatus);
		aAtmStatus.setPostingStatus("OFFLINE");
		aAtmStatus.setValidationStatus("OFFLINE");
		atmStatus.setBank(bank);
		
		try {
			getDataMgr().updatePO(aAtmStatus,qbe);
		}catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.upd.table",new Object[]{"ATMSTATUS"}),sqle);
		}
	}
	
	/**
	 * main responsibility of this method is to fetch branch count which are not readyforday end
	 * @param bank is Associated Bank
	 * @return is branch count which are not readyforday end
	 * @throws java.rmi.RemoteException
	 */
	public int fetchBranchCount(String bank)throws RemoteException {
			RowSet rs = null;
			int returnValue = 0;
			// Counts networked branches whose READYFORDAYEND is not Y. In SQL, a null
			// READYFORDAYEND fails the <> test and is not counted.
			Object[] parameters = new Object[]{bank,"Y","Y"};
			String sqlStmt = "SELECT COUNT(*) COUNT FROM BRANCHPARAMETERS WHERE BANK = ? "
							+ "AND NETWORKED = ? AND READYFORDAYEND <> ?";
			try {
				rs = getDataMgr().getRowSet(sqlStmt,parameters);
				if(rs !=null && rs.first()) {
					rs.first();
					returnValue = rs.getInt("COUNT");
				}
				rs.close();
			} catch(SQLException sqle) {
				throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"BRANCHPARAMETERS"}),sqle);
			}
			return returnValue;
	}
	
	
	
	/**
	 * main responsibility of this method is to call core day begin procedure
	 * @param bank is Associated Bank
	 * @param branch is Associated Branch
	 * @param asOnDate
	 * @param userCode
	 * @throws java.rmi.RemoteException
	 */
	
	public void callCoreDaybeginProcAsOn(String bank,String branch,Date asOnDate,String userCode)throws RemoteException{
		// Four inputs and two out types fill the six placeholders.
		Object[] parameters = new Object[]{bank, branch, asOnDate,userCode};
		int[] types = {Types.INTEGER, Types.VARCHAR};
		
		try {
			getDataMgr().callProcedure("{ call DMSP_COREDAYBEGINPROC_ASON(?,?,?,?,?,?)}", parameters, types);
		} catch(SQLException sqle) {
			throw new DMEjbException(new ExCode("proc.call.exception",
				new Object[]{"DMSP_COREDAYBEGINPROC_ASON"}),sqle);
		}
	}
		
	/**
	 * This method is used to call a procedure for the application of charges when the BusinessDays Maintainance
	 * shifts the charges from one date to other date.
	 * @param bank
	 * @param branch
	 * @param userCode
	 * @param userBranch
	 * @param processDate
	 * @param chargeTypeCode
	 * @param authorise
	 * @return the procedure result
	 * @throws RemoteException
	 */
	public SPInfo applyMinBalCharges(String bank, String branch, String userCode,
			String userBranch, Date processDate, String chargeTypeCode,
			String authorise) throws RemoteException {
		
		// An empty string fills the seventh input. Eight inputs and two out types make the ten
		// placeholders.
		Object[] params = new Object[] { bank, branch, userCode, userBranch,
				processDate, chargeTypeCode, "", authorise };
		int sqlTypes[] = { Types.INTEGER, Types.VARCHAR };
		SPInfo spInfo = null;

		try {
			spInfo = getDataMgr().callProcedure(
					"{call DMSP_COMMITMENTMDCCBANK(?,?,?,?,?,?,?,?,?,?)}", params,
					sqlTypes);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("proc.failed.with.reason", new Object[] { spInfo != null
					? spInfo.getDisplayMessage() : sqle.getMessage() }));
		}
		return spInfo;
	}
	
	/**
	 * Backs the lazy class caches. A missing class surfaces as NoClassDefFoundError, an Error
	 * rather than a checked exception, so callers need no throws clause for it.
	 */
	public static Class loadClass(String className) {
		 try {
			 return Class.forName(className);
		 }
		 catch (ClassNotFoundException e) {
			 throw new NoClassDefFoundError(e.getMessage());
		 }
	}

}
