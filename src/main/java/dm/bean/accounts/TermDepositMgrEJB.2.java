package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.Lien;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDCalculatorInfo;
import dm.persist.accounts.TDInterestRate;
import dm.persist.accounts.TermDepositInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.Product;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeInterestRates;
import dm.persist.common.SchemeProductLink;
import dm.persist.remit.InventoryBook;
import dm.persist.remit.TdRecptInstrLnk;
import dm.persist.remit.UnusableInstrHist;
import dm.persist.trans.TDPaymentDetail;
import dm.persist.trans.TransferInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * <p>
 * bean Description:Contains Fetches from various tables for TermDeposit Module
 * </p>
 */
public class TermDepositMgrEJB extends DMBean {

	/**
	 * This counts liens with status "L" on the given account key and revoke date. Restriction code
	 * 11 is applied to RevokeDate and RevokeUserId.
	 */
	private int countRevokedLiens(AccountKey acctKey, Date revokeDate)
			throws RemoteException {

		QueryByExample queryStmnt = new QueryByExample();

		Lien lienPO = (Lien) queryStmnt.makeExamplePO(Lien.class);
		lienPO.setBank(acctKey.getBank());
		lienPO.setBranch(acctKey.getBranch());
		lienPO.setModule(acctKey.getModule());
		lienPO.setScheme(acctKey.getScheme());
		lienPO.setAcctNo(acctKey.getAcctNo());
		lienPO.setStatus("L");
		lienPO.setRevokeDate(revokeDate);
		queryStmnt.addRestriction("RevokeDate", 11);
		queryStmnt.addRestriction("RevokeUserId", 11);

		int lienRows = 0;
		try {
			lienRows = getDataMgr().getCountRows(queryStmnt);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.count.rows",
					new Object[] { "LIENREGISTER" }), e);
		}

		return lienRows;

	}

	public String lienRevokeAuthorisation(TDAccount tdAccount,
			String revokeRemarks, Lien[] liens, String[] selectedLiens)
			throws RemoteException {

		SPInfo spInfo = null;

		BranchParam branchParam = AppParams.getBranchParam(tdAccount.getBank(),
				tdAccount.getBranch());
		Date currentDateLiens = branchParam.getCurrentDay();
		int[] outParamPosn = { 4, 12 };
		int i = 0;
		// There is one procedure call per selected lien. An exception stops the loop after the
		// earlier liens were already sent. Only the last call's display message is returned.
		for (i = 0; i < selectedLiens.length; i++) {
			// Each entry of selectedLiens is parsed and used as an index into liens. A non-numeric
			// entry throws NumberFormatException, and an index past the end of liens throws
			// ArrayIndexOutOfBoundsException.
			int lienNumber = Integer.parseInt(selectedLiens[i]);
			Object[] inParams = { tdAccount.getBank(), tdAccount.getBranch(),
					currentDateLiens, revokeRemarks, tdAccount.getUserId(),
					new Long(tdAccount.getAcctIsn()),
					new Double(liens[lienNumber].getLienAmount()),
					new Long(liens[lienNumber].getLienAcctIsn()) };

			try {
				// Eight inputs fill ten placeholders, and outParamPosn names the other two
				// positions.
				spInfo = getDataMgr().callProcedure(
						"{call dmsp_AuthTDLienRevoke(?,?,?,?,?,?,?,?,?,?)}",
						inParams, outParamPosn);
			} catch (SQLException se) {
				throw new DMEjbException(new ExCode(
						"proc.call.exception"), se);
			}
		}

		return spInfo.getDisplayMessage();

	}

	public TransferInfo getPenalCharges(TransferInfo transferInfo)
			throws RemoteException {

		double penalCharges = 0;
		CustomerAccount customerAcct = transferInfo.getCustAccount();
		AccountKey acctKey = customerAcct.getAcctKey();

		Scheme schemePO = AppParams.getImplementedScheme(acctKey.getBank(),
				acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme());

		String installmentFreq = schemePO.getDepositOrInstallmentFreq();

		// transferInfo is returned unchanged when the scheme keeps penal charges out of
		// installments, when the frequency is "I", or when penal charges are already entered for
		// the account.
		if (schemePO.isPenalChargesInInstallments()
				&& !installmentFreq.equalsIgnoreCase("I")) {
			ICashMgr cashRemit = getCashMgr();

			if (cashRemit.isPenalAlreadyEntered(customerAcct.getBank(),
					customerAcct.getBranch(), customerAcct.getAcctIsn())) {
				return transferInfo;
			}
			// The penal account key is resolved before the charge is computed. A missing penal
			// rate, product link or GL head therefore throws even when the charge would be zero.
			AccountKey penalAcctKey = getPenalAccountKey(customerAcct.getBank(),
					customerAcct.getBranch(), customerAcct.getModule(),
					customerAcct.getScheme());
			IAccountMgr accMgr = ensureTimingStorage();
			penalCharges = accMgr.getRDPenalCharges(customerAcct, transferInfo
					.getBranchCurrDate(), "A", "E",
					0L);

			/*
			 * Rounding off the penal charges
			 */
			BranchParam branchParamPO = AppParams.getBranchParam(customerAcct
					.getBank(), customerAcct.getBranch());
			double roundedPenal = accMgr
					.roundOffInterestAmt(branchParamPO
							.getRoundOffLocalCurrencyFlag(), branchParamPO
							.getRoundOffLocalCurrencyFactor(), penalCharges);

			// A rounded charge of zero or less leaves transferInfo untouched, including its penal
			// account key.
			if (roundedPenal > 0) {
				transferInfo.setPenalAcctKey(penalAcctKey);
				transferInfo.getCurrentTransferDetail().setPenalCharges(
						roundedPenal);

			}

		}
		return transferInfo;

	}

	private AccountKey getPenalAccountKey(String bank, String branch,
			String module, String scheme) throws RemoteException {

		// The three checks run in this order, and each throws DMEjbException when its row is
		// missing.
		checkPenalInterestRateSet(bank, branch, module, scheme);

		SchemeProductLink schemeProductLinkPO = fetchPenalProductLink(bank,
				branch, module, scheme);

		checkPenalGeneralLedger(schemeProductLinkPO);

		AccountKey acctKey = new AccountKey(schemeProductLinkPO.getGlBank(),
				schemeProductLinkPO.getGlBranch(),
				schemeProductLinkPO.getGlModule(),
				schemeProductLinkPO.getGlScheme(), schemeProductLinkPO
						.getAcctNo());
		// The ISN comes from the link's GL head ISN, which is the same value the general ledger
		// check matched on.
		acctKey.setAcctISN(schemeProductLinkPO.getGlHeadIsn());
		return acctKey;
	}

	private void checkPenalInterestRateSet(String bank,
			String branch, String module, String scheme)
			throws RemoteException {

		QueryByExample queryStmnt = new QueryByExample();

		SchemeInterestRates schemeInterestRates = (SchemeInterestRates) queryStmnt
				.makeExamplePO(SchemeInterestRates.class);

		SchemeInterestRates idSchInt = null;

		schemeInterestRates.setBank(bank);
		schemeInterestRates.setBranch(branch);
		schemeInterestRates.setModule(module);
		schemeInterestRates.setScheme(scheme);
		schemeInterestRates.setInterestCode(Product.RD_PENAL);

		try {
			idSchInt = (SchemeInterestRates) getDataMgr().getPO(queryStmnt);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "SCHDEFINTRATES" }), e);
		}

		if (idSchInt == null) {
			throw new DMEjbException(
					new ExCode(
							"penalinterest.not.set.schemedefaultinterestrate"));
		}
	}

	private SchemeProductLink fetchPenalProductLink(String bank, String branch,
			String module, String scheme) throws RemoteException {
		QueryByExample queryStmnt = new QueryByExample();

		SchemeProductLink schemeProductLinkPO = (SchemeProductLink) queryStmnt
				.makeExamplePO(SchemeProductLink.class);

		schemeProductLinkPO.setBank(bank);
		schemeProductLinkPO.setBranch(branch);
		schemeProductLinkPO.setModule(module);
		schemeProductLinkPO.setScheme(scheme);
		schemeProductLinkPO.setInterestCode(Product.RD_PENAL);

		try {
			schemeProductLinkPO = (SchemeProductLink) getDataMgr().getPO(
					queryStmnt);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "SCHEMEPRODUCTLINK" }), e);
		}

		if (schemeProductLinkPO == null) {
			throw new DMEjbException(new ExCode("penalinterest.not.set",
					new Object[] { module, scheme }));
		}

		return schemeProductLinkPO;
	}

	private void checkPenalGeneralLedger(SchemeProductLink schemeProductLinkPO)
			throws RemoteException {

		QueryByExample queryStmnt = new QueryByExample();

		GeneralLedger generalLedgerPO = (GeneralLedger) queryStmnt
				.makeExamplePO(GeneralLedger.class);

		generalLedgerPO.setBank(schemeProductLinkPO.getGlBank());

		generalLedgerPO.setBranch(schemeProductLinkPO.getGlBranch());
		generalLedgerPO.setModule(schemeProductLinkPO.getGlModule());
		generalLedgerPO.setScheme(schemeProductLinkPO.getGlScheme());
		generalLedgerPO.setAcctNo(schemeProductLinkPO.getAcctNo());
		generalLedgerPO.setAcctIsn(schemeProductLinkPO.getGlHeadIsn());
		try {
			generalLedgerPO = (GeneralLedger) getDataMgr().getPO(queryStmnt);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "GENERALLEDGER" }));
		}

		if (generalLedgerPO == null) {
			throw new DMEjbException(new ExCode("penal.glhead.notset"));
		}

	}

	public TDPaymentDetail getTdPaymentDetails(long txnIsn)
			throws RemoteException {

		QueryByExample queryStmnt = new QueryByExample();

		TDPaymentDetail tdPaymentDetail = (TDPaymentDetail) queryStmnt
				.makeExamplePO(TDPaymentDetail.class);

		// The transaction ISN is matched against AcctIsn. The result of getPO is returned as is,
		// and other lookups in this class treat null as no row found.
		tdPaymentDetail.setAcctIsn(txnIsn);

		try {
			tdPaymentDetail = (TDPaymentDetail) getDataMgr()
					.getPO(queryStmnt);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "TDPAYMENTDETAILS" }), e);
		}

		return tdPaymentDetail;

	}

	public TermDepositInfo getCurrentReceiptDetails(
			TdRecptInstrLnk tdRecptInstLnkPO) throws RemoteException {

		TermDepositInfo tdInfo = new TermDepositInfo();
		InventoryBook bookPO = new InventoryBook();

		if (!AppParams.getModule(tdRecptInstLnkPO.getBank(),
				tdRecptInstLnkPO.getModule()).matchModuleType(3)) {
			throw new DMEjbException(
					new ExCode("only.td.type.module.allowed"));
		}

		Scheme scheme = AppParams.getImplementedScheme(tdRecptInstLnkPO
				.getBank(), tdRecptInstLnkPO.getBranch(), tdRecptInstLnkPO
				.getModule(), tdRecptInstLnkPO.getScheme());

		// Without separate receipt types the lookup uses scheme "ALL". This overwrites the scheme
		// on the caller's object.
		if (!scheme.isSeparateReceiptTypes()) {
			tdRecptInstLnkPO.setScheme("ALL");

		}

		tdInfo = fetchTermDepositInfo(tdRecptInstLnkPO);

		/*
		 * Finding the start no and end no.
		 */
		TdRecptInstrLnk currentLnkPO = tdInfo.getTdReceiptInstrumentLnk();
		// Start and end numbers come from active books that begin after the link's last instrument
		// number.
		bookPO = fetchInventoryBook(currentLnkPO.getBank(), currentLnkPO
				.getBranch(), currentLnkPO.getInstrumentCode(), currentLnkPO
				.getLastInstrumentNo());

		tdInfo.setStartNo(bookPO.getStartNo());

		tdInfo.setEndNo(bookPO.getEndNo());

		return tdInfo;
	}

	private TermDepositInfo fetchTermDepositInfo(
			TdRecptInstrLnk tdRecptInstLnkPO) throws RemoteException {

		TermDepositInfo tdInfo = new TermDepositInfo();
		TdRecptInstrLnk lnkPO = null;
		RowSet rowSet = null;

		try {
			rowSet = fetchInstrumentInventoryRows(tdRecptInstLnkPO.getBank()
					, tdRecptInstLnkPO.getBranch(), tdRecptInstLnkPO
					.getModule(), tdRecptInstLnkPO.getScheme());
			// Only the first row returned by fetchInstrumentInventoryRows is used.
			lnkPO = new TdRecptInstrLnk(rowSet);

			// A link whose instrument type does not have the inventory flag "Y" throws here, so
			// the flag set below is always true when reached.
			if (!rowSet.getString("InstrumentInventory").equalsIgnoreCase("Y")) {
				throw new DMEjbException(new ExCode("inventory.not.available"));
			}
			tdInfo.setIsInstrumentInventory(rowSet.getString(
					"InstrumentInventory").equalsIgnoreCase("Y") ? true : false);

			// rowSet is closed only when no exception is thrown.
			rowSet.close();

		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "TDRECEIPTINSTRLNK", "INSTRUMENTTYPES" }), se);
		}

		tdInfo.setTdReceiptInstrumentLnk(lnkPO);

		return tdInfo;

	}

	private RowSet fetchInstrumentInventoryRows(String bank, String branch,
			String module, String scheme) throws RemoteException, SQLException {
		/**
		 * fetch instrumentInventory from the TDreceiptInstrLnk table
		 */
		RowSet rowSet = null;
		Object[] inParams = { bank, branch, module, scheme };
		String selectRowsStmnt = "SELECT A.*, B.InstrumentInventory "
				+ "FROM TDreceiptInstrLnk A, INSTRUMENTTYPES B "
				+ "WHERE A.Bank = B.Bank AND A.InstrumentCode = B.InstrumentCode "
				+ "AND A.Bank= ? AND A.Branch= ? AND A.Module= ? AND A.Scheme= ? ";
		rowSet = getDataMgr().getRowSet(selectRowsStmnt, inParams);
		if (rowSet == null || !rowSet.first()) {
			throw new DMEjbException(new ExCode("no.recs.in.table",
					new Object[] { "TDRECEIPTINSTRLNK", "INSTRUMENTTYPES" }));
		}

		return rowSet;

	}

	private InventoryBook fetchInventoryBook(String bank, String branch,
			String instrumentCode, long intLastNo) throws RemoteException {

		InventoryBook inventoryBookPO = new InventoryBook();
		String selectRowsStmnt = null;

		RowSet rowSet = null;
		Object[] inParams = null;

		// MIN and MAX span all matching books. For example, last number 100 with active books
		// 101-150 and 151-200 gives start 101 and end 200. GROUP BY yields no row when no book
		// matches, which throws below.
		selectRowsStmnt = "SELECT MIN(STARTNO) STARTNO, MAX(ENDNO) ENDNO "
				+ "FROM INVENTORYBOOKWISE ";

		// intLastNo is a long, so the concatenation yields a numeric literal.
		selectRowsStmnt += "WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTTYPE = ? AND BOOKSTATUS = 'A'"
				+ " AND STARTNO > " + intLastNo + " GROUP BY INSTRUMENTTYPE";

		inParams = new Object[] { bank, branch, instrumentCode };

		try {
			rowSet = getDataMgr().getRowSet(selectRowsStmnt, inParams);

			if (rowSet == null || !rowSet.first()) {
				throw new DMEjbException(new ExCode("no.recs.in.table",
						new Object[] { "INVENTORYBOOKWISE" }));
			}

			inventoryBookPO.setStartNo(rowSet.getLong("STARTNO"));
			inventoryBookPO.setEndNo(rowSet.getLong("ENDNO"));

		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("inventory.not.available"), e);
		}

		return inventoryBookPO;
	}

	public void updateCurrentReceiptNo(TermDepositInfo tdInfo)
			throws RemoteException {

		TdRecptInstrLnk tdRecptInstLnkPO = tdInfo.getTdReceiptInstrumentLnk();
		// fromNo must be read from the in-memory link before anything else.
		// updateReceiptInstrumentNo writes through a separate object and leaves this one
		// unchanged, so the later steps still see the old current number.
		long fromNo = tdRecptInstLnkPO.getCurrentInstrumentNo();
		long toNo = tdInfo.getNewReceiptNo();

		updateReceiptInstrumentNo(tdRecptInstLnkPO, toNo);
		// There is one history row per skipped number, toNo - fromNo. For example, current 101 and
		// new receipt 105 give 4 rows, for 101 to 104. A new number below the current one gives a
		// negative size, and the array creation then throws after the link row was already
		// updated.
		UnusableInstrHist[] unusableInstHist = new UnusableInstrHist[(int) (toNo - fromNo)];

		insertUnusableInstrHists(unusableInstHist, tdInfo);
		updateInventoryBookStatus(tdInfo);

	}

	/**
	 * synchronized only serialises calls made on this bean instance.
	 */
	private synchronized void updateReceiptInstrumentNo(
			TdRecptInstrLnk tdRecptInstrLnkPO, long toNo)
			throws RemoteException {

		QueryByExample queryStmnt = new QueryByExample();

		TdRecptInstrLnk tdRecptInstrLnk = (TdRecptInstrLnk) queryStmnt
				.makeExamplePO(TdRecptInstrLnk.class);

		// initPrimitivesAsNull leaves the primitive fields unset, so only the two numbers set
		// below carry values into the update.
		TdRecptInstrLnk tdRecptInstrLnkAsNull = new TdRecptInstrLnk();
		tdRecptInstrLnkAsNull.initPrimitivesAsNull();
		tdRecptInstrLnkAsNull.setLastInstrumentNo(tdRecptInstrLnkPO
				.getCurrentInstrumentNo());
		// The stored last number becomes the old current number, and the stored current number
		// becomes toNo + 1. For example, current 101 and new 105 store last 101 and current 106.
		tdRecptInstrLnkAsNull.setCurrentInstrumentNo(toNo + 1);

		tdRecptInstrLnk.setBank(tdRecptInstrLnkPO.getBank());
		tdRecptInstrLnk.setBranch(tdRecptInstrLnkPO.getBranch());
		tdRecptInstrLnk.setModule(tdRecptInstrLnkPO.getModule());
		tdRecptInstrLnk.setScheme(tdRecptInstrLnkPO.getScheme());

		try {
			getDataMgr().updatePO(tdRecptInstrLnkAsNull, queryStmnt);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.upd.table",
					new Object[] { "TDRECEIPTINSTRLNK" }), e);
		}

	}

	private void insertUnusableInstrHists(UnusableInstrHist[] unusableInstHist,
			TermDepositInfo tdInfo) throws RemoteException {

		TdRecptInstrLnk tdReceiptInstrumentLnk = tdInfo
				.getTdReceiptInstrumentLnk();

		BranchParam branchParam = AppParams.getBranchParam(tdReceiptInstrumentLnk.getBank(), tdReceiptInstrumentLnk.getBranch());
		Date currentDate = branchParam.getCurrentDay();

		for (int i = 0; i < unusableInstHist.length; i++) {
			unusableInstHist[i] = new UnusableInstrHist();
			// For the shared "ALL" link, module and scheme are left unset on the history rows.
			if (!tdReceiptInstrumentLnk.getScheme().equalsIgnoreCase("ALL")) {
				unusableInstHist[i].setModule(tdReceiptInstrumentLnk
						.getModule());
				unusableInstHist[i]
						.setScheme(tdReceiptInstrumentLnk.getScheme());
			}
			unusableInstHist[i].setBank(tdReceiptInstrumentLnk.getBank());
			unusableInstHist[i].setBranch(tdReceiptInstrumentLnk.getBranch());
			unusableInstHist[i].setInstrumentCode(tdReceiptInstrumentLnk
					.getInstrumentCode());
			unusableInstHist[i].setSeries(tdReceiptInstrumentLnk.getSeries());
			// Numbers run upward from the link's current number, one per array slot.
			unusableInstHist[i].setInstrumentNo(tdReceiptInstrumentLnk
					.getCurrentInstrumentNo()
					+ i);

			unusableInstHist[i].setReason(tdInfo.getReason());
			unusableInstHist[i].setActionDate(currentDate);
			unusableInstHist[i].setUserId(tdInfo.getUserCode());
		}

		try {
			getDataMgr().insertPOBatch(unusableInstHist);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.ins.table",
					new Object[] { "UNUSABLEINSTRHIST" }), e);
		}

	}

	private void updateInventoryBookStatus(TermDepositInfo tdInfo)
			throws RemoteException {

		/*
		 * Getting the Value of Current receipt no
		 */
		TdRecptInstrLnk tdRecptInstLnkPO = tdInfo.getTdReceiptInstrumentLnk();

		QueryByExample queryStmnt = new QueryByExample();
		// StartNo is bounded by the current receipt number and newReceiptNo - 1, for example 101
		// and 104. This is the same range written to the unusable history.
		queryStmnt
				.addRestriction(
						"StartNo",
						13,
						new Object[] {
								new Long(tdRecptInstLnkPO
										.getCurrentInstrumentNo()),
								new Long(tdInfo.getNewReceiptNo() - 1) });

		InventoryBook inventoryBook = (InventoryBook) queryStmnt
				.makeExamplePO(InventoryBook.class);

		InventoryBook inventoryBookAsNull = new InventoryBook();
		inventoryBookAsNull.initPrimitivesAsNull();
		// The book status written to every matching book is the value from getChangeReceipt.
		inventoryBookAsNull.setBookStatus(tdInfo.getChangeReceipt());

		inventoryBook.setBank(tdRecptInstLnkPO.getBank());
		inventoryBook.setBranch(tdRecptInstLnkPO.getBranch());
		inventoryBook.setInstrumentType(tdRecptInstLnkPO.getInstrumentCode());
		inventoryBook.setSeries(tdRecptInstLnkPO.getSeries());
		inventoryBook.setStartNo(tdInfo.getStartNo());

		try {
			getDataMgr().updatePO(inventoryBookAsNull, queryStmnt);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.upd.table",
					new Object[] { "INVENTORYBOOKWISE" }), e);
		}

	}

	public TDInterestRate[] fetchInterestDetails(String bank, String module,
			String interestCategory, Date currentDate) throws RemoteException {
		// Module is upper-cased before it is bound to the query.
		Object[] inParams = { bank, module.toUpperCase(), interestCategory,
				currentDate };
		String selectStatementString = null;
		RowSet rowSet = null;

		// The query returns every rate effective on or before currentDate, not only the latest.
		// Rows come newest first, then by ascending from amount.
		selectStatementString = "SELECT A.*, B.DESCRIPTION "
				+ "FROM TDINTERESTRATES A, INTERESTCATEGORY B "
				+ "WHERE A.BANK = ? " + "AND A.MODULE = ? "
				+ "AND A.INTERESTCATEGORY = ? " + "AND A.EFFECTIVEDATE <= ? "
				+ "AND A.BANK = B.BANK AND A.INTERESTCATEGORY = B.CATEGORY "
				+ "ORDER BY EFFECTIVEDATE DESC, FROMAMOUNT ASC";

		try {
			rowSet = getDataMgr().getRowSet(selectStatementString, inParams);

			if (rowSet == null || !rowSet.first()) {
				throw new DMEjbException(new ExCode("no.recs.in.table",
						new Object[] { "TDINTERESTRATES" }));
			}

			/*
			 * roll to the last row and get the number of rows for creating the
			 * array. Move the cursor to befor first row and then read record by
			 * record and create the TDInterestRate object
			 */
			rowSet.last();

			// The array length is the last row's number, which equals the row count because
			// first() already proved there is at least one row.
			TDInterestRate[] tdInterestRates = new TDInterestRate[rowSet
					.getRow()];

			rowSet.beforeFirst();

			int counter = 0;
			while (rowSet.next()) {
				tdInterestRates[counter] = new TDInterestRate(rowSet);
				counter++;
			}
			return tdInterestRates;

		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "TDINTERESTRATES" }), se);
		}

	}

	public SPInfo fetchInterestORDepositDetails(TDCalculatorInfo tdCalcInfo)
			throws RemoteException {

		// The day count passed to the calculator is fixed at 365.
		int nodays = 365;
		int[] outParams = new int[] { 8, 8, 8 };

		// Eighteen inputs fill twenty-one placeholders, and outParams lists three more.
		Object[] inParams = {

		tdCalcInfo.getBank(), tdCalcInfo.getBranch(),
				tdCalcInfo.getModule().toUpperCase(),
				"",
				tdCalcInfo.getInterestCategory(),
				tdCalcInfo.getUnitOFPeriod(),
				new Integer(tdCalcInfo.getPeriod()),
				tdCalcInfo.getCurrentDate(),
				tdCalcInfo.getDiscountApplicable(),
				tdCalcInfo.getInterestPayMode(),
				new Double(tdCalcInfo.getTotalInterestRequired()),
				new Double(tdCalcInfo.getDepositAmountRequired()),
				tdCalcInfo.getModeOfOperation(),
				tdCalcInfo.getTdsCategory(), tdCalcInfo.getInstallmentFreq(),
				tdCalcInfo.getInterestCompoundingBasis(),
				tdCalcInfo.getLastQuarterMonthsPlusDay(),
				new Integer(nodays),

		};

		SPInfo spInfo = null;
		try {
			spInfo = getDataMgr().callProcedure(
					"{call Dmsp_TDcalculator(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}",
					inParams, outParams);
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("proc.call.exception",
					new Object[] { "DMSP_TDCALCULATOR" }), se);
		}

		return spInfo;
	}

	public TDCalculatorInfo fetchInterestRate(TDCalculatorInfo tdCalcInfo,
			double roundOfFactor) throws RemoteException {

		Scheme schemePO = AppParams.getImplementedScheme(tdCalcInfo.getBank(),
				tdCalcInfo.getBranch(), tdCalcInfo.getModule(), tdCalcInfo
						.getScheme());
		SPInfo result = null;
		// Daily-deposit schemes take the pygmy rate path, and all other schemes take the TD rate
		// path.
		if (!schemePO.isDailyDeposit()) {
			result = getTdInterestRate(tdCalcInfo, roundOfFactor);

		} else {
			result = getPygmyInterestRate(tdCalcInfo, roundOfFactor);
		}

		tdCalcInfo.setInterestRate(result.getDouble());


		tdCalcInfo
				.setInterestCategoryDesc(ensureTimingStorage()
						.fetchInterestCategory(tdCalcInfo.getBank(),
								tdCalcInfo.getInterestCategory()));

		return tdCalcInfo;
	}

}
