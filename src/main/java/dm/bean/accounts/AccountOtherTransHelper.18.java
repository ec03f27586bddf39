/*
 * Serves account maintenance with lookups and updates that run through query-by-example objects,
 * SQL row sets and one stored procedure, all issued through getDataMgr(). The TDINTSIHIST methods
 * walk an account's liens, find each lien account's standing-instruction history row, and test or
 * delete it when its change date is the branch's current day. Other paths fetch NPA
 * classification, freeze registers, sub-account counts, MIS sub-codes, interest codes and TD
 * receipts, and write registrations with their audit rows. Base-account validation runs in a fixed
 * order: remote-branch check, scheme check, product-type check, then lookup and binding of the
 * base key. The static Class fields act as a lazily filled cache that every instance shares.
 */
package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountBase;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.FreezeRegister;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.Lien;
import dm.persist.accounts.Registration;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TdIntSiHist;
import dm.persist.common.AuditTrail;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.SaviFixSubAcct;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeProductLink;
import dm.persist.cust.MisSubCode;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.StringTokenizer;
import javax.sql.RowSet;

public class AccountOtherTransHelper extends DMBean {

	// Cached class objects for the query-by-example lookups

	public static Class poClassCache;

	/**
	 * Like the other Class fields here, each lookup sets this on first use through a null-check
	 * ternary and reuses it on every later call.
	 */
	public static Class beanClassCache;

	public static Class tdAccountClass;

	public static Class entityClassCache;

	public static Class freezeRegisterClass;

	public static Class registrationClass;

	// For TDintsihist table details

	public static Class classTdintsihist;

	public static Class saviFixSubAcctClass;

	// To check check TDINTSIHIST details are exist or not

	public boolean checkChangeTdSI(AccountInfo accountInfo) throws RemoteException {

		// Holds each lien's history row in turn; only the current row's date is compared.
		TdIntSiHist tempTdintsihist = null;

		CustomerAccount customerAccount = accountInfo.getCustomerAccount();
		// Today's date is taken from the branch parameters of the account's own bank and branch,
		// not from the system clock.
		Date currentDate = AppParams.getBranchParam(customerAccount.getBank(), customerAccount.getBranch())
				.getCurrentDay();

		// Once set to true it stays true, because the loop keeps going over the remaining liens
		// without clearing it. A null or empty lien list therefore returns false.
		boolean check = false;

		ArrayList lienDetails = accountInfo.getLienDetails();
		if (lienDetails != null) {
			for (int resLnCnt = 0; resLnCnt < lienDetails.size(); resLnCnt++) {
				Lien lienDetail = (Lien) lienDetails.get(resLnCnt);

				tempTdintsihist = fetchTdIntSihistDetails(lienDetail.getAcctIsn());

				if (tempTdintsihist != null) {
					if (currentDate.compareTo(tempTdintsihist.getSiChangeDate()) == 0)
						check = true;
				}

			}
		}

		return check;
	}

	// To get TDINTSIHIST details

	public TdIntSiHist fetchTdIntSihistDetails(long lienAcctIsn) throws RemoteException {

		TdIntSiHist tempTdintsihist = null;

		QueryByExample queryByExample = new QueryByExample();
		// The example object is a template; its non-default fields become the WHERE conditions of
		// the query built from queryByExample.
		tempTdintsihist = (TdIntSiHist) queryByExample
				.makeExamplePO(classTdintsihist == null ? (classTdintsihist = loadClass("dm.persist.accounts.TdIntSiHist")) : classTdintsihist);
		// Only the account ISN is set, so the lookup matches on the lien's account alone.
		tempTdintsihist.setAcctIsn(lienAcctIsn);

		try {
			// getPO returns a single persistence object, which replaces the template in the local
			// variable; the method returns null when no row matches.
			tempTdintsihist = (TdIntSiHist) getDataMgr().getPO(queryByExample);
		} catch (SQLException e) {
					throw new DMEjbException(new ExCode("error.fetch.table",new String[]{ "TDINTSIHIST" }), e);
		}
		return tempTdintsihist;
	}

	// Delete TDINTSIHIST details by passing accountInfo object

	public void deleteTdIntSiHist(AccountInfo accountInfo) throws RemoteException {

		TdIntSiHist tempTdintsihist = null;

		TdIntSiHist tempTdintsihistTemp = null;

		CustomerAccount customerAccountTemp = null;

		customerAccountTemp = accountInfo.getCustomerAccount();

		QueryByExample queryByExample1 = new QueryByExample();

		tempTdintsihist = (TdIntSiHist) queryByExample1
				.makeExamplePO(classTdintsihist == null ? (classTdintsihist = loadClass("dm.persist.accounts.TdIntSiHist")) : classTdintsihist);

		// The branch's current day decides which history rows count as changed today and so get
		// removed.
		Date currentDate = AppParams.getBranchParam(customerAccountTemp.getBank(), customerAccountTemp.getBranch())
				.getCurrentDay();

		ArrayList lienDetails = accountInfo.getLienDetails();
		if (lienDetails != null) {
			for (int resLnCnt = 0; resLnCnt < lienDetails.size(); resLnCnt++) {
				Lien lienDetail = (Lien) lienDetails.get(resLnCnt);

				tempTdintsihistTemp = fetchTdIntSihistDetails(lienDetail.getAcctIsn());

				if (tempTdintsihistTemp != null) {
					// Only rows whose SI change date equals today are deleted; older history rows
					// for the same lien account are left in place.
					if (currentDate.compareTo(tempTdintsihistTemp.getSiChangeDate()) == 0)
						deleteTdSiHist(accountInfo, tempTdintsihistTemp);
				}

			}
		}
				}

	// To Delete TDINTSIHIST details

	public void deleteTdSiHist(AccountInfo accountInfo, TdIntSiHist objtdintsihist) throws RemoteException {
		CustomerAccount customerAccountTemp = null;
		customerAccountTemp = accountInfo.getCustomerAccount();

		QueryByExample queryByExample = null;

		TdIntSiHist tempTdintsihist = null;

		queryByExample = new QueryByExample();
		tempTdintsihist = (TdIntSiHist) queryByExample
				.makeExamplePO(classTdintsihist == null ? (classTdintsihist = loadClass("dm.persist.accounts.TdIntSiHist")) : classTdintsihist);
		// The delete is narrowed by five fields copied from the fetched row: bank, branch, change
		// date, account ISN and SI account ISN. Only rows matching all five are removed.
		tempTdintsihist.setBank(objtdintsihist.getBank());
		tempTdintsihist.setBranch(objtdintsihist.getBranch());
		tempTdintsihist.setSiChangeDate(objtdintsihist.getSiChangeDate());
		tempTdintsihist.setAcctIsn(objtdintsihist.getAcctIsn());
		tempTdintsihist.setSiAcctIsn(objtdintsihist.getSiAcctIsn());

		try {
			getDataMgr().deletePO(queryByExample);

		} catch (SQLException e) {
					throw new DMEjbException(new ExCode("error.del.table",new String[]{ "TDINTSIHIST" }), e);
		}
	}

	// Runs the NPA scanning procedure for the account
	private SPInfo callNpaScanningProcedure(CustomerAccount acctDetails, Date pDate, boolean scan) throws RemoteException {

		
		// The order of these ten inputs must match the procedure's parameter list. The account
		// number goes into two consecutive slots.
		Object[] inputParams = new Object[10];
		inputParams[0] = acctDetails.getBank();
		inputParams[1] = acctDetails.getBranch();
		inputParams[2] =acctDetails.getModule();
		inputParams[3] = acctDetails.getScheme();
		inputParams[4] = acctDetails.getAcctNo();
		inputParams[5] = acctDetails.getAcctNo();
		inputParams[6] = acctDetails.getUserId();
		inputParams[7] = pDate;
		// The boolean is passed as its string form, "true" or "false".
		inputParams[8] = new Boolean(scan).toString();
		inputParams[9] = "FULL";

		// Three output types follow the ten inputs, which is why the call string has thirteen
		// placeholders.
		int[] outParams = new int[3];
		outParams[0] = Types.VARCHAR;
		outParams[1] = Types.INTEGER;
		outParams[2] = Types.VARCHAR;

		SPInfo SPInfo = null;

		try {
			SPInfo = getDataMgr().callProcedure("{ call dmsp_npascanning_alt_a(?,?,?,?,?,?,?,?,?,?,?,?,?)}", inputParams, outParams);

		} catch (SQLException e) {
					// An SQL failure in the procedure is wrapped with a generic procedure-call
					// code and does not name the table.
					throw new DMEjbException(new ExCode( "proc.call.exception" ), e);
		}

		return SPInfo;
	}

	/**
	 * Any failure in the procedure call is swallowed: the caller gets an AccountInfo whose
	 * expected recovery amount is "0" and whose NPA class code is never set.
	 */
	public AccountInfo fetchNpaDetails(CustomerAccount acctDetails, Date pDate, boolean scan) throws RemoteException {
		AccountInfo accountInfo = new AccountInfo();
		SPInfo SPInfo = null;
		StringTokenizer strTokens = null;
		String result = null;
		String npaClassCode = null;
		String expectedRecoveryAmount = null;
		try {
			SPInfo = callNpaScanningProcedure(acctDetails, pDate, scan);
		} catch (Exception e) {
			expectedRecoveryAmount = "0";
			accountInfo.setExpectedRecoveryAmt(expectedRecoveryAmount);

			return accountInfo;

		}
		// When callProcedure returns null, the AccountInfo comes back with neither field set.
		if (SPInfo != null) {
			result = (String) SPInfo.getReturnValue();
			if(result==null){
				expectedRecoveryAmount = "0";
 				accountInfo.setExpectedRecoveryAmt(expectedRecoveryAmount);

				return accountInfo;

			}
			// The return value must hold at least two '#'-separated tokens. For example,
			// "SS#2500.00" gives class code "SS" and recovery amount "2500.00". Tokens past the
			// second are ignored.
			strTokens = new StringTokenizer(result, "#");
			npaClassCode = strTokens.nextToken();
			expectedRecoveryAmount = strTokens.nextToken();
			accountInfo.setNpaClassCode(npaClassCode);
			accountInfo.setExpectedRecoveryAmt(expectedRecoveryAmount);
		}

		return accountInfo;
	}

	// to get FREZREGS details

	private FreezeRegister[] fetchFreezeRegisters(String bank, String custId, Date currentDate) throws RemoteException {

		QueryByExample queryByExample = null;
		FreezeRegister objFrzregs = null;
		FreezeRegister[] listFrzregs = null;

		queryByExample = new QueryByExample();
		objFrzregs = (FreezeRegister) queryByExample
				.makeExamplePO(freezeRegisterClass == null ? (freezeRegisterClass = loadClass("dm.persist.accounts.FreezeRegister")) : freezeRegisterClass);

		objFrzregs.setBank(bank);
		objFrzregs.setCustId(custId);
		// Only register entries whose action is "F" and whose transaction date equals the given
		// date are returned for the customer.
		objFrzregs.setAction("F");
		objFrzregs.setTransactionDate(currentDate);

		try {
			// The result is cast straight to a FreezeRegister array, matching the example class
			// passed to makeExamplePO.
			listFrzregs = (FreezeRegister[]) getDataMgr().getPOList(queryByExample);
		} catch (SQLException e) {
					throw new DMEjbException(new ExCode("error.fetch.table",new String[]{ "FREEZEREGISTER" }), e);
		}

		return listFrzregs;

	}

	// To get SavifixSubAccount details

	public int fetchUnitStatusCount(AccountKey key) throws RemoteException {

		QueryByExample queryByExample = null;
		SaviFixSubAcct tempSavifixsubacct = null;
		int countRows = 0;

		queryByExample = new QueryByExample();
		tempSavifixsubacct = (SaviFixSubAcct) queryByExample
				.makeExamplePO(saviFixSubAcctClass == null ? (saviFixSubAcctClass = loadClass("dm.persist.common.SaviFixSubAcct")) : saviFixSubAcctClass);
		tempSavifixsubacct.setBank(key.getBank());
		tempSavifixsubacct.setBranch(key.getBranch());
		tempSavifixsubacct.setModule(key.getModule());
		tempSavifixsubacct.setScheme(key.getScheme());
		tempSavifixsubacct.setAcctNo(key.getAcctNo());
		// The count covers only sub-account rows of this full account key whose unit status is
		// "O".
		tempSavifixsubacct.setUnitStatus("O");
		try {
			// getCountRows returns the number of matching rows rather than the rows themselves.
			countRows = getDataMgr().getCountRows(queryByExample);
		} catch (SQLException e) {
					throw new DMEjbException(new ExCode("error.fetch.table",new String[] { "SAVIFIXSUBAC" } ), e);
		}

		return countRows;
	}

	/**
	 * Both day and month periods are always worked out, and computeDepositAmount then picks one by
	 * the scheme's frequency. A stored period is used as is only when its unit matches; otherwise
	 * the span from effDate to maturity is measured. For example, unit "M" with period 12 gives 12
	 * months, while days come from diffDays over the same dates.
	 */
	public double getPrincipleAmtForDailyDeposit(CustomerAccount acctObj, Date effDate) throws RemoteException {

		long tempPeriodInDays = 0;
		long tempPeriodInMonths = 0;

		Scheme scheme = AppParams.getNonImplementedScheme(acctObj.getBank(), acctObj.getBranch(), acctObj.getModule(),
				acctObj.getScheme());
		String frequency = scheme.getDepositOrInstallmentFreq();
		String tempPeriodUnit = acctObj.getUnitOfPeriod();

		if (tempPeriodUnit.equals("D"))
			tempPeriodInDays = acctObj.getPeriod();
		else
			tempPeriodInDays = DateUtil.diffDays(effDate, acctObj.getMaturityDate());

		if (tempPeriodUnit.equals("M"))
			tempPeriodInMonths = acctObj.getPeriod();
		else
			tempPeriodInMonths = DateUtil.diffMonths(effDate, acctObj.getMaturityDate());

		double depositAmount = computeDepositAmount(tempPeriodInDays, tempPeriodInMonths, frequency,
				acctObj.getPrincipleAmountLocal());

		return depositAmount;
	}

	/**
	 * Counts the installments over the period and multiplies by the per-installment amount. With
	 * amount 100 and 7 months: "M" gives 700, "Q" gives ceil(7/3.0)=3 so 300, "H" gives
	 * ceil(7/6.0)=2 so 200, and "Y" gives 100. Any other frequency multiplies by the day count
	 * instead. Frequencies are matched without regard to case.
	 */
	private double computeDepositAmount(long periodInDays, long periodInMonths, String frequency, double ldPrncAmtLcl)
			throws RemoteException {

		double depositAmount = 0;

		if (frequency.equalsIgnoreCase("M"))
			depositAmount = ldPrncAmtLcl * periodInMonths;
		else if (frequency.equalsIgnoreCase("Q"))
			depositAmount = ldPrncAmtLcl * Math.ceil(periodInMonths / 3.0);
		else if (frequency.equalsIgnoreCase("H"))
			depositAmount = ldPrncAmtLcl * Math.ceil(periodInMonths / 6.0);
		else if (frequency.equalsIgnoreCase("Y"))
			depositAmount = ldPrncAmtLcl * Math.ceil(periodInMonths / 12.0);
		else
			depositAmount = ldPrncAmtLcl * periodInDays;

		return depositAmount;
	}

	/**
	 * Audit rows are written before the registration row, so if the insert fails, audit entries
	 * for it already exist.
	 */
	private void createRegistration(Registration registration, AuditTrail auditTrail) throws RemoteException {

		insertRegistrationAudit(registration.getRegistrationIsn(), registration.getMobileNumber(),
				registration.getIsPrimaryAccount(), auditTrail);
		insertRegistration(registration);

		// The primary-flag handling runs only after insertion and only for a "Y" flag.
		// clearPrimaryFlag is called when fetchPrimaryRegistrationIsns returns any array at all,
		// even an empty one.
		if (registration.getIsPrimaryAccount().equalsIgnoreCase("Y")) {
			long[] result = fetchPrimaryRegistrationIsns(registration.getMobileNumber(),
					registration.getRegistrationIsn());

			if (result != null)
				clearPrimaryFlag(registration.getMobileNumber(), registration.getRegistrationIsn());
		}

	}

	/**
	 * One AuditTrail object is reused for three entries. Each insert must come before the next
	 * round of setters, since the setters overwrite the same object. The caller's object is left
	 * holding the IsPrimaryAccount values.
	 */
	private void insertRegistrationAudit(long registrationIsn, long mobileNumber, String isPrimaryAccount,
			AuditTrail auditTrail) throws RemoteException {

		String tableName = "REGISTRATION";

		// For Registration ISN insertion
		auditTrail.setColumnTableName(tableName);
		auditTrail.setColumnName("RegistrationIsn");
		// Every entry records "CREATED" as the old value and "A" as the change indicator; only the
		// column name and new value differ.
		auditTrail.setOldValue("CREATED");
		auditTrail.setNewValue(String.valueOf(registrationIsn));
		auditTrail.setChangeIndicator("A");
		getMainMgr().insertAuditTrail(auditTrail);

		// For Registration's mobile number
		auditTrail.setColumnTableName(tableName);
		auditTrail.setColumnName("MobileNumber");
		auditTrail.setOldValue("CREATED");
		auditTrail.setNewValue(String.valueOf(mobileNumber));
		auditTrail.setChangeIndicator("A");
		getMainMgr().insertAuditTrail(auditTrail);

		// For IsPrimaryAccount
		auditTrail.setColumnTableName(tableName);
		auditTrail.setColumnName("IsPrimaryAccount");
		auditTrail.setOldValue("CREATED");
		auditTrail.setNewValue(isPrimaryAccount);
		auditTrail.setChangeIndicator("A");
		getMainMgr().insertAuditTrail(auditTrail);

	}

	private void insertRegistration(Registration registration) throws RemoteException {

		try {
			getDataMgr().insertPO(registration);
		} catch (SQLException e) {
					throw new DMEjbException(new ExCode("error.ins.table",new String[]{ "REGISTRATION" }), e);
		}

	}

	private void updateRegistrationStatus(Registration registration, String payApplnIsn, int userCode)
			throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		// The example matches on the registration ISN alone, so the update affects only that
		// registration row.
		Registration registrationPO = (Registration) queryByExample
				.makeExamplePO(registrationClass == null ? (registrationClass = loadClass("dm.persist.accounts.Registration")) : registrationClass);
		registrationPO.setRegistrationIsn(registration.getRegistrationIsn());

		// A separate object carries the new values. It is passed to updatePO apart from the
		// example, which is used for the WHERE side.
		Registration tempUpd = new Registration();
		tempUpd.initPrimitivesAsNull();
		// The status written is derived from the incoming status and the user code by
		// mapRegiStatus, not copied as is.
		tempUpd.setRegiStatus(mapRegiStatus(registration.getRegiStatus(), userCode));
		tempUpd.setAuthId(payApplnIsn);

		try {
			getDataMgr().updatePO(tempUpd, queryByExample);
		} catch (SQLException e) {
					throw new DMEjbException(new ExCode("error.upd.table",
					new String[] { "REGISTRATION" } ), e);
		}
	}

	/**
	 * Each user code selects a quoted IN-list of statuses for fetchRegistrations. Code 1 accepts
	 * 'E' or 'A' and may return null. Codes 11 and 10 throw when nothing is found. Any other code
	 * skips the query and returns null.
	 */
	private Registration[] fetchRegistrationsByStatus(AccountKey key, int userCode)
			throws RemoteException, DMException {
		Registration[] registrations = null;
		String regiStatusIn = "";

		if (userCode == 1) {
			regiStatusIn = "'E','A'";
			registrations = fetchRegistrations(key, regiStatusIn);
		} else if (userCode == 11) {
			regiStatusIn = "'A'";
			registrations = fetchRegistrations(key, regiStatusIn);
			if (registrations == null) {
				throw new DMEjbException(new ExCode("authorize.record.not.found.for.this.account" ));
			}
		} else if (userCode == 10) {
			regiStatusIn = "'E','D'";
			registrations = fetchRegistrations(key, regiStatusIn);
			if (registrations == null) {
				throw new DMEjbException(new ExCode("no.rec.for.auth"));
			}
		}
		return registrations;
	}

	public MisSubCode[] getMisSubCodes(String bank, String firstPairMisCode, String firstPairSubCode)
			throws RemoteException {

		Object[] values = null;
		IDataMgr dataMgr = null;
		RowSet rowSet = null;
		MisSubCode[] misSubCodes = null;

		// The seven values follow the placeholder order: bank for the outer query, then bank, MIS
		// code and sub-code for each of the two MISRELATIONS subqueries.
		values = new Object[] { bank, bank, firstPairMisCode, firstPairSubCode, bank, firstPairMisCode,
				firstPairSubCode };
		dataMgr = getDataMgr();
		try {
			// Returns sub-codes of the MIS codes paired with the given first pair. It leaves out
			// any sub-code that is itself paired with it under the same MIS code. NVL makes a null
			// presence flag count as 'N'.
			String sql = "SELECT MISCODE,SUBCODE,DESCRIPTION "
					+ "FROM MISSUBCODES WHERE BANK = ? "
					+ "AND (MISCODE) IN (SELECT SECONDPAIRMISCODE FROM MISRELATIONS "
					+ "WHERE BANK = ? AND FIRSTPAIRMISCODE = ? "
					+ "AND FIRSTPAIRSUBCODE = ? AND NVL(PRESENCEFLAG,'N') = 'N')"
					+ "AND SUBCODE NOT IN (SELECT SECONDPAIRSUBCODE FROM MISRELATIONS "
					+ "WHERE BANK = ? AND FIRSTPAIRMISCODE = ? AND FIRSTPAIRSUBCODE = ? AND NVL(PRESENCEFLAG,'N') = 'N' "
					+ "AND SECONDPAIRMISCODE= MISCODE) ORDER BY MISCODE,SUBCODE ";
			rowSet = dataMgr.getRowSet(sql, values);
			// first() confirms there is at least one row. last() and getRow() then give the count
			// used to size the array, and beforeFirst() rewinds the cursor for the fill loop.
			if (rowSet != null && rowSet.first()) {
				rowSet.last();
				int i = 0;
				misSubCodes = new MisSubCode[rowSet.getRow()];
				rowSet.beforeFirst();
				while (rowSet.next()) {
					misSubCodes[i] = new MisSubCode(rowSet);
					i++;
				}
			} else {
				// With no rows, the method falls back to a wider query keyed only on bank and
				// first-pair MIS code; the sub-code is ignored there.
				misSubCodes = fetchMisSubCodesByBank(bank, firstPairMisCode);
			}
			rowSet.close();

		} catch (SQLException e) {
					throw new DMEjbException(new ExCode("error.fetch.table",
					new String[] { "MISSUBCODES" } ), e);
		}

		return misSubCodes;
	}

	// Loads the interest codes linked to the account's scheme

	public AccountInfo fetchInterestCodes(AccountInfo accountInfo) throws RemoteException {

		IDataMgr dataMgr = getDataMgr();
		// The same one-element array serves as the message argument both for fetch errors and for
		// the no-records error raised in requireRows.
		Object[] tableName = { "SCHEMEPRODUCTLINK" };
		Object[] values = { accountInfo.getCustomerAccount().getBank(), accountInfo.getCustomerAccount().getBranch(),
				accountInfo.getCustomerAccount().getModule(), accountInfo.getCustomerAccount().getScheme(), };
		RowSet rowSet = null;

		try {
			// Interest codes are joined to INTERESTMASTER on both code and bank to pick up each
			// code's description, ordered by code.
			String query = " SELECT S.INTERESTCODE ,I.DESCRIPTION "
					+ "FROM SCHEMEPRODUCTLINK S,INTERESTMASTER I WHERE S.BANK=?  AND S.BRANCH=? AND S.MODULE=? "
					+ "AND S.SCHEME=? AND S.INTERESTCODE=I.INTERESTCODE "
					+ "AND S.BANK = I.BANK ORDER BY S.INTERESTCODE";

			rowSet = dataMgr.getRowSet(query, values);
			accountInfo = loadInterestCodes(accountInfo, rowSet, tableName);
		} catch (SQLException e) {
					throw new DMEjbException(new ExCode("error.fetch.table",
					tableName ), e);
		}

		return accountInfo;
	}

	private AccountInfo loadInterestCodes(AccountInfo accountInfo, RowSet rowSet, Object[] values) throws SQLException {

		SchemeProductLink[] interestCode = null;

		try {
			// requireRows leaves the cursor on the first row or throws; either way the count is
			// then read by moving to the last row.
			rowSet = requireRows(rowSet, values);
			int i = 0;
			rowSet.last();
			interestCode = new SchemeProductLink[rowSet.getRow()];
			rowSet.beforeFirst();

			while (rowSet.next()) {
				interestCode[i] = new SchemeProductLink();
				interestCode[i].setInterestCode(rowSet.getString("INTERESTCODE"));
				interestCode[i].setInterestCodeDesc(rowSet.getString("DESCRIPTION"));
				i++;
			}
		} catch (SQLException e) {
					throw new DMEjbException(new ExCode("error.fetch.table", values), e);
		} finally {
			// The finally block closes the row set whether loading succeeds or fails.
			rowSet.close();
		}

		// The loaded interest codes are stored through setPenalInterest on the same AccountInfo
		// that is returned.
		accountInfo.setPenalInterest(interestCode);
		return accountInfo;
	}

	/**
	 * Returns the row set when it has at least one row. Otherwise it closes the row set and throws
	 * "no.recs.in.table" with the given arguments.
	 */
	private RowSet requireRows(RowSet rowSet, Object[] values) throws SQLException {
		if (rowSet != null && rowSet.first()) {
			return rowSet;
		}
		rowSet.close();
		throw new DMEjbException(new ExCode("no.recs.in.table", values));
	}

	/**
	 * For user code 10, "D" maps to "DA" and anything else to "A". For every other code, "E" maps
	 * to "R" and anything else to "A". Input is matched without regard to case.
	 */
	private String mapRegiStatus(String appRegiStatus, int userCode) throws RemoteException {
		String regiStatus = "";

		if (userCode == 10) {
			if (appRegiStatus.equalsIgnoreCase("D"))
				regiStatus = "DA";
			else
				regiStatus = "A";
		} else
			if (appRegiStatus.equalsIgnoreCase("E"))
				regiStatus = "R";
			else
				regiStatus = "A";

		return regiStatus;
	}

	public AccountBase checkAcctValidation(AccountKey key, CustomerAccount acctObj, String acyBranch)
			throws RemoteException {
		AccountBase acctBase = null;
		// The remote-branch check runs first, so scheme and product-type checks never run for a
		// branch pair it rejects.
		isCheckRemoteBranch(key.getBank(), acyBranch, key.getBranch());

		Module module = AppParams.getModule(key.getBank(), key.getModule().toUpperCase());

		Scheme scheme = AppParams.getImplementedScheme(key.getBank(), key.getBranch(), key.getModule(),
				key.getScheme().toUpperCase());

		// A module of type 3 whose scheme has installment frequency "I" is refused before any
		// product-type matching.
		if (module.matchModuleType(3) && (scheme.getDepositOrInstallmentFreq().equalsIgnoreCase("I"))) {
			throw new DMEjbException(new ExCode("this.scheme.is.not.allowed.for.base.account.details" ));
		}

		validateBaseAccountType(key, acctObj, acyBranch, module, scheme);

		// resolveBaseAccount changes the branch on the caller's key and fills in its account
		// number and ISN.
		acctBase = resolveBaseAccount(key, acctObj, acyBranch, module, scheme);

		return acctBase;

	}

	private void validateBaseAccountType(AccountKey key, CustomerAccount acctObj, String acyBranch,
			Module module, Scheme scheme) throws RemoteException {

		String sbaseAcctTyps[] = null;
		String allowedBaseAcctTypes = "";
		String moduleProductType = module.getProductType();
		boolean isProductTypeExists = false;

		// The extra product types allowed depend on whether the account's branch differs from
		// acyBranch. A different branch allows "TL" alone; the same branch allows "OT" and "TL".
		if (!(key.getBranch()).equalsIgnoreCase(acyBranch)) {
			sbaseAcctTyps = acctObj.getAllowedBaseAcctTypes();
			for (int count = 0; count < sbaseAcctTyps.length; count++) {
				allowedBaseAcctTypes = allowedBaseAcctTypes + "" + sbaseAcctTyps[count] + ",";
			}
			// Drops the trailing comma. At least one allowed type is needed here: with none,
			// lastIndexOf gives -1 and substring throws. For example, {"SB","CA"} becomes "SB,CA",
			// then "SB,CA,TL" when the branches differ.
			allowedBaseAcctTypes = allowedBaseAcctTypes.substring(0, allowedBaseAcctTypes.lastIndexOf(","));
			String sbaseAcctType = allowedBaseAcctTypes + "," + "" + "TL";
			sbaseAcctTyps = sbaseAcctType.split(",");
			for (int count = 0; count < sbaseAcctTyps.length; count++) {
				// The module's product type is matched without regard to case; the first match
				// ends the search.
				if (moduleProductType.equalsIgnoreCase(sbaseAcctTyps[count])) {
					isProductTypeExists = true;
					break;
				}
			}

		} else {
			sbaseAcctTyps = acctObj.getAllowedBaseAcctTypes();
			for (int count = 0; count < sbaseAcctTyps.length; count++) {
				allowedBaseAcctTypes = allowedBaseAcctTypes + "" + sbaseAcctTyps[count] + ",";
			}
			allowedBaseAcctTypes = allowedBaseAcctTypes.substring(0, allowedBaseAcctTypes.lastIndexOf(","));
			allowedBaseAcctTypes = allowedBaseAcctTypes + "," + "" + "OT" + "," + "TL";
			sbaseAcctTyps = allowedBaseAcctTypes.split(",");
			for (int count = 0; count < sbaseAcctTyps.length; count++) {
				if (moduleProductType.equalsIgnoreCase(sbaseAcctTyps[count])) {
					isProductTypeExists = true;
					break;
				}
			}

		}

		if (!isProductTypeExists) {
			throw new DMEjbException(new ExCode("not.allowed.for.base.acct" ));
		}

	}

	private AccountBase resolveBaseAccount(AccountKey key, CustomerAccount acctObj, String acyBranch,
			Module module, Scheme scheme) throws RemoteException {

		String moduleProductType = module.getProductType();
		AccountBase acctBase = null;

		// The lookup uses acyBranch, so the key passed in now points at that branch for this call
		// and for the caller.
		key.setBranch(acyBranch);

		acctBase = getAccountMgr().getAccount(key, true);


		// When the product type does not match type 0, the account is treated as a customer
		// account and checked. Otherwise it is cast to a general-ledger account and bound without
		// checks.
		if (!Module.compareProductType(moduleProductType, 0)) {
			CustomerAccount custAcct = (CustomerAccount) acctBase;

			// Freeze code "T" stops the account from being used as a base account.
			if (custAcct.getFreezeCode().equalsIgnoreCase("T")) {
						throw new DMEjbException(new ExCode("totally.freeze.acct"));
			}

			// The same-customer rule applies only when acctObj asks for it; customer IDs are
			// compared without regard to case.
			if (acctObj.needSameCustForBaseAcct() && !(custAcct.getCustId().equalsIgnoreCase(acctObj.getCustId()))) {
						throw new DMEjbException(new ExCode("enter.same.cust.acct"));
			}

			String validationCode = "";

			try {

				getMainCtlr().checkAccountValidation(custAcct.getBank(), custAcct.getBranch(),
						custAcct.getModule(), custAcct.getScheme(), custAcct.getAcctNo(), custAcct.getAcctIsn(),
						validationCode);
			} catch (Exception de) {
				// Any validation failure is rethrown with only its message, so the original
				// exception type and stack are not kept.
				throw new DMEjbException(de.getMessage());
			}

			// The key is filled with the resolved account number and ISN and then attached to
			// acctObj as its base-account key.
			key.setAcctNo(custAcct.getAcctNo());
			key.setAcctISN(custAcct.getAcctIsn());
			acctObj.setBaseAcctKey(key);
		} else {
			GeneralLedger glAcct = (GeneralLedger) acctBase;
			key.setAcctNo(glAcct.getAcctNo());
			key.setAcctISN(glAcct.getAcctIsn());
			acctObj.setBaseAcctKey(key);

		}

		// Returns the account being validated, now carrying the base key, rather than the base
		// account that was looked up.
		return acctObj;
	}

	private MisSubCode[] fetchMisSubCodesByBank(String bank, String mis) throws RemoteException {
		MisSubCode[] objMisSubCode = null;
		IDataMgr dataMgr = null;
		RowSet rowSet = null;
		// Values follow placeholder order: bank and MIS code for the MISRELATIONS subquery, then
		// bank for the outer filter.
		Object[] values = { bank, mis, bank };
		try {
			String sql = "SELECT MISCODE, SUBCODE, DESCRIPTION "
					+ " FROM MISSUBCODES WHERE MISCODE IN (SELECT SECONDPAIRMISCODE FROM MISRELATIONS "
					+ " WHERE BANK = ? AND FIRSTPAIRMISCODE = ?) AND BANK = ?";
			dataMgr = getDataMgr();
			rowSet = dataMgr.getRowSet(sql, values);

			// Returns null when the query gives no rows; otherwise the array is sized by moving to
			// the last row, as in getMisSubCodes.
			if (rowSet != null && rowSet.first()) {
				int count, i = 0;
				rowSet.last();
				count = rowSet.getRow();
				objMisSubCode = new MisSubCode[count];
				rowSet.beforeFirst();

				while (rowSet.next()) {
					objMisSubCode[i] = new MisSubCode(rowSet);
					i++;
				}
			}
			rowSet.close();
		} catch (SQLException ex) {
					throw new DMEjbException(new ExCode("error.fetch.table",
					new String[] { "MISSUBCODES" } ), ex);
		}
		return objMisSubCode;
	}

        // To populate TDaccount details
	public AccountInfo fetchTDAccountDetails(AccountInfo accountInfo) throws RemoteException {

		QueryByExample qbe = null;
		TDAccount oTDAccount = null;
		TDAccount[] listTDAccount = null;

		qbe = new QueryByExample();
		// Selects the customer's TD accounts in the branch that have status "L" and are not yet
		// processed for the form transaction type.
		oTDAccount = (TDAccount) qbe.makeExamplePO(tdAccountClass == null ? (tdAccountClass = loadClass("dm.persist.accounts.TDAccount")) : tdAccountClass);
		oTDAccount.setBank(accountInfo.getBank());
		oTDAccount.setBranch(accountInfo.getCustomerAccount().getBranch());
		oTDAccount.setCustIsn(accountInfo.getCustomerAccount().getCustIsn());
		oTDAccount.setAcctStatus("L");
		oTDAccount.setIsProcessedFormTrType(false);
		// The restriction codes attached to isProcessedFormTrType and MaturityDate set how
		// QueryByExample compares those two fields, in place of plain equality.
		qbe.addRestriction("isProcessedFormTrType", 12);
		oTDAccount.setMaturityDate(accountInfo.getCurrentDate());
		qbe.addRestriction("MaturityDate", 7);
		try {
			listTDAccount = (TDAccount[])getDataMgr().getPOList(qbe);
			// An empty result is reported as "no.val.td.recpt.for.issue" rather than being
			// returned as null.
			if(listTDAccount==null)
				throw new DMEjbException(new ExCode("no.val.td.recpt.for.issue"));
		} catch (SQLException e) {
					Object[] tableArgs = new Object[1];
					tableArgs[0] = "ACCOUNTMASTER";
			throw new DMEjbException(new ExCode("error.fetch.table",tableArgs), e);
		}

		accountInfo.setTdAccount(listTDAccount);
		// The lien sums are filled only after the TD receipt list has been stored on accountInfo.
		accountInfo = populateSumOfLienAmounts(accountInfo);

		return accountInfo;
	}

}
