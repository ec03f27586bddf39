/*
 * Reads account-related rows through the data manager that DMBean supplies and turns them into
 * persistence objects or arrays for callers: securities, account and scheme slab interest rates,
 * ATM account master records, limit renewal and ad hoc limit history, and pending charges. Lookups
 * use one of two styles. Hand-written SQL binds positional arguments and is read from a scrollable
 * RowSet. QueryByExample fills a prototype from makeExamplePO with the values to match, then runs
 * getPOList, getCountRows or updatePO. Every SQLException becomes a DMEjbException naming the
 * table, except in getNPAProvision, which falls back to a default string.
 */
package dm.bean.accounts;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountSecurity;
import dm.persist.accounts.AcctSecurityDetail;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.LimitRenewalHist;
import dm.persist.accounts.LoanAcctIntRate;
import dm.persist.common.AtmAccountMaster;
import dm.persist.common.AtmCIFParam;
import dm.persist.common.SPInfo;
import dm.persist.common.SchemeInterestRates;
import dm.persist.loans.AdhocLimitsReg;
import dm.persist.trans.AdharDetails;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

// Helper for account security lookups, scheme and account interest rates, ATM account master
// handling and charge records.
public class AccountOtherTransHelper extends DMBean {

	// Cached classes for query-by-example lookups
	public static Class accountKeyClass = null;
	public static Class tdAccountClass = null;
	/**
	 * Set on first use by fetchLimitRenewalHistory and reused afterwards, the same way
	 * atmAccountMasterClass is filled by the ATM methods.
	 */
	public static Class limitRenewalHistClass = null;
	public static Class cachedClassI = null;
	/**
	 * Filled on first use by the conditional expressions in the ATM methods; if two first calls
	 * overlap, both assign the same Class object.
	 */
	public static Class atmAccountMasterClass = null;
	/**
	 * Set on first use by fetchAdhocLimitRegister.
	 */
	public static Class adhocLimitsRegClass = null;

	/**
	 * Fetch all the securities for the file number of this account.
	 * @param accountInfo
	 * @return the securities, or null if there are none
	 * @throws RemoteException
	 */
	private ArrayList fetchAccountSecurities(AccountInfo accountInfo) throws RemoteException {
		IDataMgr mgr = null;
		RowSet rowSet = null;
		// Matches on bank, branch and the account's file number rather than its account number,
		// and sorts by security code.
		String strQuery = "SELECT  *  FROM VLOS_ACCOUNTSECURITY WHERE BANK =  ?  AND BRANCH =  ? AND FILENUMBER =  ? ORDER BY SECURITYCODE";
		try {
			Object[] queryArgs = new Object[] { accountInfo.getBank(), accountInfo.getBranch(), accountInfo.getStrFileNumber() };
			mgr = getDataMgr();
			rowSet = mgr.getRowSet(strQuery, queryArgs);
			// next() only probes for an empty result, and beforeFirst rewinds so the loop still
			// reads the first row; an empty result returns null rather than an empty list.
			if (rowSet != null && rowSet.next()) {
				ArrayList valueObjs = new ArrayList();
				AccountSecurity pObj = null;
				rowSet.beforeFirst();
				while (rowSet.next()) {
					pObj = new AccountSecurity(rowSet);
					if (pObj != null)
						pObj.setActionFlag(1);
					valueObjs.add(pObj);
				}
				return valueObjs;
			}
		} catch (SQLException sqlException) {
			Object[] o = { "JointHolder" };
			throw new DMEjbException(new ExCode("error.fetch.table", o), sqlException);
		}
		return null;
	}

	/**
	 * Fetch all the security details for the file number of this account.
	 * @param accountInfo
	 * @return the security details, or null if there are none
	 * @throws RemoteException
	 */
	private ArrayList fetchAcctSecurityDetail(AccountInfo accountInfo) throws RemoteException {
		IDataMgr mgr = null;
		RowSet rowSet = null;
		// Same probe, rewind and null-on-empty pattern as fetchAccountSecurities, sorted by
		// security code, type of security and serial number.
		String strQuery = "SELECT  *  FROM VLOS_ACSECURITYDTL WHERE BANK = ?  AND BRANCH = ? AND FILENUMBER =  ? ORDER BY SECURITYCODE, TYPEOFSECURITY, SRNO";
		try {
			Object[] queryArgs = new Object[] { accountInfo.getBank(), accountInfo.getBranch(), accountInfo.getStrFileNumber() };
			mgr = getDataMgr();
			rowSet = mgr.getRowSet(strQuery, queryArgs);
			if (rowSet != null && rowSet.next()) {
				ArrayList valueObjs = new ArrayList();
				AcctSecurityDetail pObj = null;
				rowSet.beforeFirst();
				while (rowSet.next()) {
					pObj = new AcctSecurityDetail(rowSet);
					if (pObj != null)
						pObj.setActionFlag(1);
					valueObjs.add(pObj);
				}
				return valueObjs;
			}
		} catch (SQLException sqlException) {
			Object[] o = { "JointHolder" };
			throw new DMEjbException(new ExCode("error.fetch.table", o), sqlException);
		}
		return null;
	}

	/**
	 * Fetch the Advances Loan Interest rates for the sent code
	 * @param baseCode
	 * @param accountIsn
	 * @param effectiveDate
	 * @return
	 * @throws RemoteException
	 */
	public LoanAcctIntRate[] fetchAcctWiseIntRate(String baseCode, String accountIsn, Date effectiveDate) throws RemoteException {
		// The subquery finds the latest effective date on or before the requested date, and the
		// outer query returns that date's slabs plus any later dated ones. Example: rate sets on
		// dates D1<D2<D3 with a request date between D2 and D3 give D2, so the D2 and D3 rows come
		// back, oldest first.
		String strQuery = "SELECT * FROM ADVACINTRATES WHERE ACCOUNTISN =? AND INTERESTCODE =?  AND EFFECTIVEDATE >= (SELECT MAX(EFFECTIVEDATE) FROM ADVACINTRATES WHERE ACCOUNTISN =? AND INTERESTCODE =?  AND EFFECTIVEDATE <= ?) ORDER BY EFFECTIVEDATE ,SLABAMOUNT ASC";
		IDataMgr mgr = null;
		RowSet rowSet = null;
		LoanAcctIntRate[] intRates = null;
		try {
			// accountIsn is parsed as a Long for both bindings, so null or non-numeric text throws
			// NumberFormatException before any query runs.
			Object queryArgs[] = new Object[] { new Long(accountIsn), baseCode, new Long(accountIsn), baseCode, effectiveDate };
			mgr = getDataMgr();
			rowSet = mgr.getRowSet(strQuery, queryArgs);

			// Here an empty result is an error, unlike the security fetches, which return null.
			if (rowSet == null || !rowSet.first()) {
				throw new DMEjbException(new ExCode("no.slab.interest.info.available.for.the.sent.acct.module.scheme"));
			}
			// last() followed by getRow() gives the row count used to size the array, which needs
			// a scrollable RowSet; beforeFirst then rewinds so the loop fills indices 0 to
			// count-1.
			rowSet.last();
			intRates = new LoanAcctIntRate[rowSet.getRow()];
			rowSet.beforeFirst();
			int i = 0;
			while (rowSet.next()) {
				intRates[i] = new LoanAcctIntRate();
				intRates[i].setSlabAmount(rowSet.getDouble("SlabAmount"));
				intRates[i].setMultipleFactor(rowSet.getInt("MultipleFactor"));
				intRates[i].setDifferential(rowSet.getDouble("Differential"));
				intRates[i].setRatesPer(rowSet.getInt("RatesPer"));
				intRates[i].setBaseCode(rowSet.getString("BaseCode"));
				intRates[i].setInterestCode(rowSet.getString("InterestCode"));
				intRates[i].setEffectiveDate(rowSet.getDate("EffectiveDate"));
				intRates[i].setSlabFactor(rowSet.getInt("SlabFactor"));
				i++;
			}
		} catch (SQLException sqlException) {
			Object[] o = { "ADVACINTRATES" };
			throw new DMEjbException(new ExCode("error.fetch.table", o), sqlException);
		}
		return intRates;
	}

	/**
	 * Fetch the scheme-wise slab interest rates effective on the given date
	 * @param acctKey
	 * @param effectiveDate
	 * @param category
	 * @param baseCode
	 * @return
	 * @throws RemoteException
	 */
	public SchemeInterestRates[] fetchSchemeWiseIntRate(AccountKey acctKey, Date effectiveDate, String category, String baseCode) throws RemoteException {
		IDataMgr mgr = null;
		RowSet rowSet = null;
		try {
			String bank = acctKey.getBank();
			String branch = acctKey.getBranch();
			String module = acctKey.getModule();
			String scheme = acctKey.getScheme();
			mgr = getDataMgr();
			String strQuery = null;
			// A null category is matched with IS NULL, because binding null into "CATEGORY = ?"
			// would match no row in SQL. The five key values are bound twice, for the outer query
			// and the subquery, followed by the date.
			if (category == null) {
				// This branch sorts newest effective date first, while the category branch sorts
				// oldest first; slabs ascend within a date in both.
				strQuery = "SELECT * FROM SCHDEFINTRATES WHERE  CATEGORY IS NULL  AND INTCODE = ? AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?  AND  EFFECTIVEDATE >= (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE CATEGORY IS NULL AND  INTCODE = ? AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND EFFECTIVEDATE <= ?)  ORDER BY EFFECTIVEDATE DESC,SLABAMOUNT ASC";
				rowSet = mgr.getRowSet(strQuery, new Object[] { baseCode, bank, branch, module, scheme,
            baseCode, bank, branch, module, scheme, effectiveDate });
			} else {
				// Same latest-on-or-before rule as the account-wise query, with the category bound
				// as a thirteenth argument at the front of each half.
				strQuery = "SELECT * FROM SCHDEFINTRATES WHERE  CATEGORY =?  AND  INTCODE =? AND BANK =? AND BRANCH =? AND MODULE =? AND SCHEME =?  AND  EFFECTIVEDATE >= (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE CATEGORY =? AND  INTCODE =? AND  BANK =? AND BRANCH =? AND MODULE =? AND SCHEME =? AND EFFECTIVEDATE <=?) ORDER BY EFFECTIVEDATE ,SLABAMOUNT ASC";
				rowSet = mgr.getRowSet(strQuery, new Object[] { category, baseCode, bank, branch, module, scheme,
            category, baseCode, bank, branch, module, scheme, effectiveDate });
			}
			// first() confirms at least one row exists; mapSchemeInterestRates moves the cursor
			// itself, so its current position does not matter.
			if (rowSet != null && rowSet.first()) {
				return (mapSchemeInterestRates(rowSet));
			} else {
				throw new DMEjbException(new ExCode("no.slab.interest.info.available.for.the.sent.acct.module.scheme"));
			}
		} catch (SQLException sqlException) {
			Object[] o = { "SCHDEFINTRATES" };
			throw new DMEjbException(new ExCode("error.fetch.table", o), sqlException);
		}
	}

	// Maps the loaded rows to scheme interest rates
	private SchemeInterestRates[] mapSchemeInterestRates(RowSet rowSet) {
		try {
			// Sizes the array from the last row number, then rewinds and fills it in query order.
			rowSet.last();
			int size = rowSet.getRow();
			SchemeInterestRates[] intRates = new SchemeInterestRates[size];
			rowSet.beforeFirst();
			int i = 0;
			while (rowSet.next()) {
				intRates[i] = new SchemeInterestRates();
				intRates[i].setSlabAmount(rowSet.getDouble("SlabAmount"));
				intRates[i].setMultipleFactor(rowSet.getInt("MultipleFactor"));
				intRates[i].setDifferential(rowSet.getDouble("Differential"));
				intRates[i].setRatesPer(rowSet.getInt("RatesPer"));
				intRates[i].setBaseCode(rowSet.getString("BaseCode"));
				// The scheme table calls the interest code column INTCODE, so it is read by that
				// name and not by InterestCode as in the account-wise mapping.
				intRates[i].setInterestCode(rowSet.getString("INTCODE"));
				intRates[i].setEffectiveDate(rowSet.getDate("EffectiveDate"));
				intRates[i].setSlabFactor(rowSet.getInt("SlabFactor"));
				intRates[i].setMarginPercentApplicable(rowSet.getInt("MARGINPERCAPPLCBL"));
				i++;
			}
			return intRates;
		} catch (SQLException sqlException) {
			Object[] o = { "SCHDEFINTRATES" };
			throw new DMEjbException(new ExCode("error.fetch.table", o), sqlException);
		}
	}

	public int fetchATMAccountCount(AccountKey accountKey) throws RemoteException {
		int row;
		QueryByExample exampleQuery = new QueryByExample();
		// The prototype's set fields become the match criteria: the full account key plus
		// Processed.
		AtmAccountMaster masterObj = (AtmAccountMaster) exampleQuery.makeExamplePO(
				atmAccountMasterClass == null ? (atmAccountMasterClass = AtmAccountMaster.class) : atmAccountMasterClass);
		// Set Values to Persistent Object
		masterObj.setBankCode(accountKey.getBank());
		masterObj.setBranchCode(accountKey.getBranch());
		masterObj.setModule(accountKey.getModule());
		masterObj.setScheme(accountKey.getScheme());
		masterObj.setAccountNo(accountKey.getAcctNo());
		masterObj.setProcessed("Y");
		// Set Extra Conditions
		exampleQuery.addRestriction("Processed", 3);
		// Fire Query to DataBase
		try {
			row = getDataMgr().getCountRows(exampleQuery);
		} catch (SQLException e) {
			Object[] o = { "ATMACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", o), e);
		}
		// Check Records
		if (row > 0) {
			throw new DMEjbException(new ExCode("record.present.given.for.account"));
		}
		return row;
	}

	/**
	 * To fetch the ATM details download from Account Master.One row will be for
	 * the Header column.
	 * @param bankCode
	 * @param branchCode
	 * @return
	 * @throws RemoteException
	 */
	public AtmAccountMaster[] fetchAtmAccountMasterForDownload(String bankCode, String branchCode) throws RemoteException {
		// Declare Variable
		AtmAccountMaster[] acctMasterObj = null;
		int row = 0;
		// The CIF parameters decide whether the download covers the whole bank or one branch, and
		// they are also copied into the header element below.
		AtmCIFParam cifParamObj = fetchAtmCIFParam(bankCode, branchCode);
		// Bank-wise CIF: only the CIF branch may download, bank wise
		if (cifParamObj.getBankWiseCif().equalsIgnoreCase("Y")) {
			if (cifParamObj.getCifBranch().equalsIgnoreCase(branchCode)) {
				row = countRowsInATMAcctMasterBankWise(bankCode);
				acctMasterObj = fetchAtmMastersByBank(bankCode);
			} else {
				throw new DMEjbException(new ExCode("login.branch.is.not.marked.as.cif.branch"));
			}
		}
		// Both BankWiseCIF and BankWiseDownload are 'N' Then Download Branch Wise
		else if (cifParamObj.getBankWiseDownload().equalsIgnoreCase("N") && cifParamObj.getBankWiseCif().equalsIgnoreCase("N")) {
			row = countRowsInATMAcctMasterBrWise(bankCode, branchCode);
			acctMasterObj = fetchAtmMastersByBranch(bankCode, branchCode);
		}
		// BankWiseDownload is 'Y' and BankWiseCIF is 'N' Then Download BankWise
		else if (cifParamObj.getBankWiseDownload().equalsIgnoreCase("Y") && cifParamObj.getBankWiseCif().equalsIgnoreCase("N")) {
			row = countRowsInATMAcctMasterBankWise(bankCode);
			acctMasterObj = fetchAtmMastersByBank(bankCode);
		}
		// Element 0 doubles as the header. It carries the CIF flags, CIF branch and the separate
		// row count, and these overwrite those fields on the first real record.
		if (acctMasterObj != null) {
			acctMasterObj[0].setBankWiseCif(cifParamObj.getBankWiseCif());
			acctMasterObj[0].setBankWiseDownload(cifParamObj.getBankWiseDownload());
			acctMasterObj[0].setNoOfRecord(row);
			acctMasterObj[0].setCifBranch(cifParamObj.getCifBranch());
		} else {
			// If no records, to show the details of Header
			acctMasterObj = new AtmAccountMaster[1];
			// A blank element is built only to carry the header values when no records were
			// loaded.
			acctMasterObj[0] = new AtmAccountMaster();
			acctMasterObj[0].setBankWiseCif(cifParamObj.getBankWiseCif());
			acctMasterObj[0].setBankWiseDownload(cifParamObj.getBankWiseDownload());
			acctMasterObj[0].setNoOfRecord(row);
			acctMasterObj[0].setCifBranch(cifParamObj.getCifBranch());
		}
		return acctMasterObj;
	}

	// Fetch Records on Bank Level
	private AtmAccountMaster[] fetchAtmMastersByBank(String bankCode) throws RemoteException {
		AtmAccountMaster[] atmAccountMaster = null;
		Object[] o = { "ATMACCOUNTMASTER" };
		QueryByExample exampleQuery = new QueryByExample();
		AtmAccountMaster atmAcctMasterObj = (AtmAccountMaster) exampleQuery.makeExamplePO(
				atmAccountMasterClass == null ? (atmAccountMasterClass = AtmAccountMaster.class) : atmAccountMasterClass);
		// Only the bank code is matched; ProcessDate gets restriction code 10 with no value set on
		// the prototype.
		atmAcctMasterObj.setBankCode(bankCode);
		exampleQuery.addRestriction("ProcessDate", 10);
		try {
			IDataMgr refDataMgr = getDataMgr();
			atmAccountMaster = (AtmAccountMaster[]) refDataMgr.getPOList(exampleQuery);
		} catch (SQLException sqlExe) {
			new DMEjbException(new ExCode("error.fetch.table", o), sqlExe);
		}
		return atmAccountMaster;
	}

	// Fetch Records on Branch Level
	private AtmAccountMaster[] fetchAtmMastersByBranch(String bankCode, String branchCode) throws RemoteException {
		AtmAccountMaster[] atmAccountMaster = null;
		Object[] o = { "ATMACCOUNTMASTER" };
		QueryByExample exampleQuery = new QueryByExample();
		AtmAccountMaster atmAcctMasterObj = (AtmAccountMaster) exampleQuery.makeExamplePO(
				atmAccountMasterClass == null ? (atmAccountMasterClass = AtmAccountMaster.class) : atmAccountMasterClass);
		atmAcctMasterObj.setBankCode(bankCode);
		// Same as the bank-level fetch, with the branch code added to the match.
		atmAcctMasterObj.setBranchCode(branchCode);
		exampleQuery.addRestriction("ProcessDate", 10);
		try {
			IDataMgr refDataMgr = getDataMgr();
			atmAccountMaster = (AtmAccountMaster[]) refDataMgr.getPOList(exampleQuery);
		} catch (SQLException sqlExe) {
			new DMEjbException(new ExCode("error.fetch.table", o), sqlExe);
		}
		return atmAccountMaster;
	}

	/**
	 * To fetch the details of ATM from Master and History
	 * @param bankCode
	 * @param branchCode
	 * @param module
	 * @param scheme
	 * @param accountNo
	 * @return
	 * @throws RemoteException
	 */
	public AtmAccountMaster[] getAtmMasterHistory(String bankCode, String branchCode, String module, String scheme, String accountNo) throws RemoteException {
		// Ten arguments: the five account key values bound once for the master select and again
		// for the history select.
		Object[] o = new Object[] { bankCode, branchCode, module, scheme, accountNo, bankCode, branchCode, module, scheme, accountNo };
		Object[] p = new Object[] { "ATMACCOUNTMASTER" };
		// UNION ALL keeps rows found in both tables, and the combined result is ordered newest
		// card request first.
		String query_select = "SELECT EMBOSSEDNAME, CARDREQUESTDATE, PROCESSED FROM ATMACCOUNTMASTER  WHERE BANKCODE = ? AND BRANCHCODE = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? UNION ALL SELECT EMBOSSEDNAME,  CARDREQUESTDATE, PROCESSED FROM ATMACCOUNTMASTERHIST WHERE     BANKCODE = ? AND BRANCHCODE = ? AND MODULE = ?  AND SCHEME = ? AND ACCOUNTNO = ? ORDER BY CardRequestDate DESC";
		RowSet rowSet = null;
		try {
			IDataMgr dataMgr = getDataMgr();
			rowSet = dataMgr.getRowSet(query_select, o);
			if (rowSet == null || !rowSet.first()) {
				throw new DMEjbException(new ExCode("no.recs.in.table", p));
			} else {
				rowSet.last();
				AtmAccountMaster[] atmAccountMasterObj = new AtmAccountMaster[rowSet.getRow()];
				rowSet.beforeFirst();
				int i = 0;
				while (rowSet.next()) {
					atmAccountMasterObj[i] = new AtmAccountMaster();
					atmAccountMasterObj[i].setEmbosseName(rowSet.getString("EMBOSSEDNAME"));
					atmAccountMasterObj[i].setCardRequestDate(rowSet.getDate("CARDREQUESTDATE"));
					atmAccountMasterObj[i].setProcessed(rowSet.getString("PROCESSED"));
					i++;
				}
				// The RowSet is closed only on this path; the empty-result and SQLException paths
				// leave that to the RowSet itself.
				rowSet.close();
				return atmAccountMasterObj;
			}
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", p), sqle);
		}
	}

	/**
	 * Marks the entered ATM account master records of the bank, or of the
	 * branch, as transacted.
	 * @param cifParam
	 * @param bankCode
	 * @param branchCode
	 * @throws RemoteException
	 */
	public void updateSelectedATMRecords(String cifParam, String downloadParam, String remarkFlag, String bankCode, String branchCode)
			throws RemoteException {
		QueryByExample exampleQuery = new QueryByExample();
		// masterObj is the WHERE prototype, while updateMaster carries the new column values.
		AtmAccountMaster masterObj = (AtmAccountMaster) exampleQuery.makeExamplePO(
				atmAccountMasterClass == null ? (atmAccountMasterClass = AtmAccountMaster.class) : atmAccountMasterClass);
		AtmAccountMaster updateMaster = new AtmAccountMaster();
		masterObj.setBankCode(bankCode);
		// Only rows whose Processed is E are changed, and they are set to T below.
		masterObj.setProcessed("E");
		// Restrict to the branch only when both flags are 'N'
		if (cifParam.equalsIgnoreCase("N") && remarkFlag.equalsIgnoreCase("N")) {
			masterObj.setBranchCode(branchCode);
		}
		updateMaster.initPrimitivesAsNull(); // Make all primitives as null before update
		updateMaster.setProcessed("T");
		try {
			getDataMgr().updatePO(updateMaster, exampleQuery);
		} catch (SQLException sqle) {
			Object[] o = { "ATMACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.upd.table", o), sqle);
		}
	}

	public String getNPAProvision(String bankCode, String bnchCode, String module, Date dtToDate, String acctNo) throws RemoteException {
		int[] Pass_By_InOut = new int[0];
		SPInfo spInfo = null;
		// Returned whenever the function fails or returns null: three zero fields joined by '#'.
		String provision = "0#0#0";
		Object[] subprogramParms = { bankCode, bnchCode, module, dtToDate, acctNo };
		IDataMgr refDataMgr = null;
		try {
			refDataMgr = getDataMgr();
			spInfo = refDataMgr.callFunction("{? = call DMSF_GETNPAPROVISION(?,?,?,?,?)}", subprogramParms, java.sql.Types.VARCHAR, Pass_By_InOut);
		} catch (SQLException e) {
			return provision;
		}
		if (spInfo != null && spInfo.getReturnValue() != null) {
			provision = (String) spInfo.getReturnValue();
		} else {
			return provision;
		}
		return provision;
	}

	public LimitRenewalHist[] fetchLimitRenewalHistory(CustomerAccount customerAccount) throws RemoteException {
		Object[] tableNames = new Object[] { "LIMITRENEWALHIST" };
		QueryByExample exampleQuery = new QueryByExample();
		LimitRenewalHist limitHistParam = (LimitRenewalHist) exampleQuery
				.makeExamplePO(limitRenewalHistClass == null ? (limitRenewalHistClass = LimitRenewalHist.class) : limitRenewalHistClass);
		// getDbColumnFor turns the property name into its column name so the ORDER BY is valid
		// SQL, with the newest entries first.
		exampleQuery.setOrderByFields(new String[] { limitHistParam.getDbColumnFor("EnteredDate") + "  DESC" });
		// Every part of the account key plus the ISN is matched, so only history for this exact
		// account is returned.
		limitHistParam.setBank(customerAccount.getBank());
		limitHistParam.setBranch(customerAccount.getBranch());
		limitHistParam.setModule(customerAccount.getModule());
		limitHistParam.setScheme(customerAccount.getScheme());
		limitHistParam.setAcctNo(customerAccount.getAcctNo());
		limitHistParam.setAcctIsn(customerAccount.getAcctIsn());
		try {
			IDataMgr refDataMgr = getDataMgr();
			return (LimitRenewalHist[]) refDataMgr.getPOList(exampleQuery);
		} catch (SQLException sqlException) {
			throw new DMEjbException(new ExCode("error.fetch.table", tableNames), sqlException);
		}
	}

	public AdhocLimitsReg[] fetchAdhocLimitRegister(CustomerAccount customerAccount) throws RemoteException {
		// Fetch Ad hoc Limit Register
		Object[] tableNames = new Object[] { "ADHOCLIMITSRGSTR" };
		QueryByExample exampleQuery = new QueryByExample();
		AdhocLimitsReg adhocLimitsParam = (AdhocLimitsReg) exampleQuery
				.makeExamplePO(adhocLimitsRegClass == null ? (adhocLimitsRegClass = AdhocLimitsReg.class) : adhocLimitsRegClass);
		// Same pattern as the limit renewal history, ordered by DateEntered, newest first, and
		// matched on the full key and ISN.
		exampleQuery.setOrderByFields(new String[] { adhocLimitsParam.getDbColumnFor("DateEntered") + "  DESC" });
		adhocLimitsParam.setBank(customerAccount.getBank());
		adhocLimitsParam.setBranch(customerAccount.getBranch());
		adhocLimitsParam.setModule(customerAccount.getModule());
		adhocLimitsParam.setScheme(customerAccount.getScheme());
		adhocLimitsParam.setAcctNo(customerAccount.getAcctNo());
		adhocLimitsParam.setAcctIsn(customerAccount.getAcctIsn());
		try {
			IDataMgr refDataMgr = getDataMgr();
			return (AdhocLimitsReg[]) refDataMgr.getPOList(exampleQuery);
		} catch (SQLException sqlException) {
			throw new DMEjbException(new ExCode("error.fetch.table", tableNames), sqlException);
		}
	}

	// Get Pending Charges for Recovery
	public ChangesTxn[] getPendingChargesForRecovery(AccountKey accountKey) throws RemoteException {
		try {
			String str_Query = "SELECT C.CHARGECODE, C.OPTIONS, SUM (NVL (C.MODIFIEDAMT, 0) -  NVL (C.TRANSACTEDAMT, 0)) PENDINGAMOUNT FROM CHANGESTXN C, ACCOUNTMASTER A WHERE C.BANK = ? AND C.BRANCH = ? AND  C.MODULE = ? AND C.SCHEME = ? AND C.ACCOUNTNO = ? AND C.OPTIONS IS NOT NULL AND C.STATUS IN ('I', 'P')  AND (NVL (C.MODIFIEDAMT, 0) - NVL (C.TRANSACTEDAMT, 0)) > 0 AND A.ACCOUNTSTATUS = 'L' AND A.MODULE = C.MODULE AND  A.SCHEME = C.SCHEME AND A.ACCOUNTNO = C.ACCOUNTNO AND C.ACCOUNTISN = A.ACCOUNTISN GROUP BY C.CHARGECODE, C.OPTIONS";
			Object[] columns = { accountKey.getBank(), accountKey.getBranch(), accountKey.getModule(), accountKey.getScheme(), accountKey.getAcctNo() };
			IDataMgr dataMgr = getDataMgr();
			RowSet rowSet = dataMgr.getRowSet(str_Query, columns);
			// next() only confirms a row exists, since mapChangesTxns repositions the cursor
			// itself; no pending charges returns null.
			if (rowSet != null && rowSet.next()) {
				return mapChangesTxns(rowSet);
			}
		} catch (SQLException sqlException) {
			Object[] p = { "CHANGESTXN" };
			throw new DMEjbException(new ExCode("error.fetch.table", p), sqlException);
		}
		return null;
	}

	// Maps the loaded rows to pending charge records
	private ChangesTxn[] mapChangesTxns(RowSet rowSet) {
		try {
			// Sizes the array from the last row number, then rewinds and maps each grouped row in
			// order.
			rowSet.last();
			int size = rowSet.getRow();
			ChangesTxn[] changesTxns = new ChangesTxn[size];
			rowSet.beforeFirst();
			int i = 0;
			while (rowSet.next()) {
				changesTxns[i] = new ChangesTxn();
				changesTxns[i].setChargeCode(rowSet.getString("ChargeCode"));
				changesTxns[i].setOptions(rowSet.getString("Options"));
				changesTxns[i].setPendingAmount(rowSet.getDouble("PENDINGAMOUNT"));
				i++;
			}
			return changesTxns;
		} catch (SQLException sqlException) {
			Object[] p = { "CHANGESTXN" };
			throw new DMEjbException(new ExCode("error.fetch.table", p), sqlException);
		}
	}

	public void getMessageForAdhar(String bank, String branch, long accountIsn, long existingIsn) throws RemoteException {
		AdharDetails adharDetails = findAdharDetails(bank, branch, accountIsn);
		if (adharDetails != null) {
			// Throws only when a record is found and it belongs to an ISN other than existingIsn;
			// no record, or the same ISN, returns normally. The message arguments are the searched
			// accountIsn as text, then the found record's branch, module, scheme and account
			// number.
			if (existingIsn != adharDetails.getAcctIsn()) {
				Object[] args = new Object[] { String.valueOf(accountIsn), adharDetails.getBranch(), adharDetails.getModule(), adharDetails.getScheme(),
						adharDetails.getAcctNo() };
				throw new DMEjbException(new ExCode("adhar.no.attached.to.existing.acc.to.change.use.new.link", args));
			}
		}
	}

	/** Loads a class by name, rethrowing a missing class as an error. */
	public static Class loadClass(String className) {
		try {
			// A checked ClassNotFoundException becomes NoClassDefFoundError, an Error, so callers
			// need no catch; only the message is carried over.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
