package dm.bean.loans;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountBase;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.Module;
import dm.persist.cust.MisSubCode;
import dm.persist.loans.AgriLoanParameter;
import dm.persist.loans.NabardProgram;
import dm.persist.loans.Pacs;
import dm.persist.loans.PacsLoanDetail;
import dm.persist.loans.PacsLoanHeader;
import dm.persist.loans.PacsLoanKey;
import dm.persist.loans.ReFundLoanInfo;
import dm.persist.loans.ReFundLoanInfo.DebitAccountDetails;
import dm.persist.loans.SchemeSecurityLnk;
import dm.persist.loans.SeasonCropDetail;
import dm.persist.loans.StockReg;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.VoucherHeader;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * The Bean class holding the business methods for Loans.
 */
public class LoanMgrEJB extends DMBean {

	/**
	 * Class handles for the persistent types; those used below are loaded by name on first use and
	 * then kept here for later calls.
	 */
	public static Class firstClassRef;

	public static Class secondClassRef;

	public static Class caseMasterClass;

	public static Class thirdClassRef;

	public static Class pacsLoanHeaderClass;

	public static Class misSubCodeClass;

	public static Class stockRegClass;

	public static Class nabardProgramClass;

	public static Class seasonCropDetailClass;

	/**
	 * Writes the "REF" voucher for a refund, keyed on the refunded customer account and dated the
	 * branch's current day.
	 */
	private void insertVoucherHeader(ReFundLoanInfo loanInfo)
			throws RemoteException {
		VoucherHeader voucherHeader = new VoucherHeader();
		CustomerAccount refAccount = loanInfo.getCustomerAccount();
		voucherHeader.setBank(loanInfo.getBankCode());
		voucherHeader.setBranch(loanInfo.getBranchCode());
		voucherHeader.setModule(refAccount.getModule());
		voucherHeader.setScheme(refAccount.getScheme());
		voucherHeader.setAcctNo(refAccount.getAcctNo());
		voucherHeader.setAcctIsn(refAccount.getAcctIsn());
		voucherHeader.setEffectiveDate(loanInfo.getBranchCurrDate());
		String paymentMode = "C";
		// Refund mode 4 is recorded as payment mode "T", and every other mode as "C".
		if (loanInfo.getRefundMode() == 4)
			paymentMode = "T";
		voucherHeader.setPaymentMode(paymentMode);
		voucherHeader.setTransferBatchNo(loanInfo.getBatchNoForTrans());
		voucherHeader.setCashBatchNo(loanInfo.getBatchNoForCashTrans());
		voucherHeader.setInterestAmount(loanInfo.getDisbursementAmount());
		voucherHeader.setInterestPayable(loanInfo.getInstallmentAmount());
		voucherHeader.setPayableAmount(loanInfo.getReturnAmount());
		voucherHeader.setPenalCharges(loanInfo.getPenalInterest());
		voucherHeader.setTransactionType("REF");
		voucherHeader.setUserId(loanInfo.getUserCode());
		try {
			getDataMgr().insertPO(voucherHeader);
		} catch (SQLException se) {
			Object args[] = { "VOUCHERHEADER" };
			throw new DMEjbException(new ExCode("error.ins.table", args), se);
		}
	}

	/**
	 * Checks a refund debit account and amount against the branch's current day. Only product
	 * types 1, 2 and 0 pass the module check.
	 */
	public AccountBase validateDebitAccount(AccountKey accountKey,
			double tranAmount) throws RemoteException {

		String bankCode = accountKey.getBank();
		String branchCode = accountKey.getBranch();
		String module = accountKey.getModule();
		String scheme = accountKey.getScheme();

		AccountBase accountBase;
		boolean validModule = true;
		String payMode = "W";
		String productType = AppParams.getModule(bankCode, module)
				.getProductType();

		// Validate the account and the amount
		getAccountMgr().validateAcctAndAmount(accountKey, "TRDR",
				tranAmount,
				AppParams.getBranchParam(bankCode, branchCode).getCurrentDay());

		// Allowed refund modules are DD, DL & OT.
		validModule = Module.compareProductType(productType, 1)
				|| Module.compareProductType(productType, 2)
				|| Module.compareProductType(productType, 0);
		if (!validModule) {
			throw new DMEjbException(
					new ExCode("only.dd.dl.ot.modules.are.allowed"));
		}
		AppParams.getImplementedScheme(bankCode, branchCode, module, scheme);

		accountBase = getAccountMgr().getAccount(accountKey, true);

		// Warning info is set only for product types 1 and 2. Type 0 accounts are returned without
		// it.
		if (!Module.compareProductType(productType, 0)) {
			accountBase.setWarningInfo(getMainMgr()
					.validateAccount(accountBase.getAcctKey(), payMode));
		}
		return accountBase;
	} // end of validateDebitAccount method

	/**
	 * Posts a refund as one transfer batch: debit rows, credit rows, a header row, the voucher and
	 * any branch recon details.
	 */
	public ReFundLoanInfo doCashTransferTxn(ReFundLoanInfo loanInfo)
			throws RemoteException {
		Date branchCurrDate = loanInfo.getBranchCurrDate();
		String baseCurrCode = AppParams.getBranchParam(
				loanInfo.getBankCode(), loanInfo.getBranchCode())
				.getBaseCurrency();
		// One batch number from the "B" sequence of this bank and branch is shared by every debit,
		// credit and header row below.
		long batchNo = getMainMgr().getNextSequenceNumber("B",
				loanInfo.getBankCode(), loanInfo.getBranchCode());
		DebitAccountDetails debitAcctDetails[] = loanInfo
				.getDebitAcctDetails();
		// With no debit details, no debit rows are written, but the credit and header rows still
		// are.
		if (debitAcctDetails != null) {
			Object trfValues[];
			for (int i = 0; i < debitAcctDetails.length; i++) {
				trfValues = buildTransferRow(debitAcctDetails[i],
						loanInfo, batchNo);
				callInsTransfer(trfValues);
			}// end of for loop
		}
		// Credit of the return amount to the customer account. The amount sits in both positions
		// 11 and 14, with rate 1.0 and the branch base currency on both sides.
		Object traValues[] = { "DTL", new Long(batchNo),
				branchCurrDate, "TRCR",
				loanInfo.getBankCode(), loanInfo.getBranchCode(),
				loanInfo.getCustomerAccount().getModule(),
				loanInfo.getCustomerAccount().getScheme(),
				loanInfo.getCustomerAccount().getAcctNo(),
				new Long(loanInfo.getCustomerAccount().getAcctIsn()), baseCurrCode,
				new Double(loanInfo.getReturnAmount()),
				new Double(1.0), baseCurrCode,
				new Double(loanInfo.getReturnAmount()), "",
				new Integer(0), "", "BY Refund UnUsed Amt ",
				"E", branchCurrDate, "N",
				"N", loanInfo.getUserCode(),
				"REF" };
		callInsTransfer(traValues);
		// The credit row array is reused for the penal-interest row. Only the account fields (6 to
		// 9), both amount fields (11 and 14) and the narration (18) change, and they change after
		// the first row has already been passed to callInsTransfer.
		traValues[6] = loanInfo.getSchemeProductLink().getGlModule();
		traValues[7] = loanInfo.getSchemeProductLink().getGlScheme();
		traValues[8] = loanInfo.getSchemeProductLink().getAcctNo();
		traValues[9] = new Long(loanInfo.getSchemeProductLink()
				.getGlHeadIsn());
		traValues[11] = new Double(loanInfo.getPenalInterest());
		traValues[14] = new Double(loanInfo.getPenalInterest());
		traValues[18] = new StringBuffer().append("BY PenalInt UnUsed Amt")
				.append(
						loanInfo.getSchemeProductLink().getGlModule())
				.append("/").append(
						loanInfo.getSchemeProductLink().getGlScheme())
				.append("/").append(
						loanInfo.getSchemeProductLink().getAcctNo().trim())
				.toString();
		// A zero penal interest writes no GL credit row, and the rebuilt array is then not used.
		if (loanInfo.getPenalInterest() != 0.0) {
			callInsTransfer(traValues);
		}
		// The header row is written after all detail rows of the batch. It carries no account and
		// zero amounts.
		Object hdrValues[] = { "HDR", new Long(batchNo),
				branchCurrDate, "", loanInfo.getBankCode(),
				loanInfo.getBranchCode(), "", "", "", new Long(0L), "",
				new Double(0.0), "", "", new Double(0.0), "", new Integer(0),
				"", "", "E", branchCurrDate, "N",
				"N", loanInfo.getUserCode(),
				"REF" };
		callInsTransfer(hdrValues);
		// The batch number must be stored before insertVoucherHeader, which reads it as the
		// transfer batch, and before the recon insert, which reads it back from loanInfo.
		loanInfo.setBatchNoForTrans(batchNo);
		insertVoucherHeader(loanInfo);
		ReconInfo loanInfoRecon = loanInfo.getReconInfo();
		if (loanInfoRecon != null && loanInfoRecon.getBranchRecons() != null) {
			getTxnMgr().insertBranchReconDetails(loanInfoRecon,
					loanInfo.getBatchNoForTrans(), 0L, "", 0L);

		}
		return loanInfo;
	} // end of doCashTransferTxn method

	/**
	 * Builds one TRDR detail row for a debit account, with the same batch, date, rate and currency
	 * layout as the credit rows.
	 */
	private Object[] buildTransferRow(DebitAccountDetails debitAcDetails,
			ReFundLoanInfo loanInfo, long batchNo) {
		String baseCurrCode = AppParams.getBranchParam(
				loanInfo.getBankCode(), loanInfo.getBranchCode())
				.getBaseCurrency();
		Date branchCDate = loanInfo.getBranchCurrDate();
		Object values[] = { "DTL", new Long(batchNo),
				branchCDate, "TRDR",
				loanInfo.getBankCode(), loanInfo.getBranchCode(),
				debitAcDetails.getAcctKey().getModule(),
				debitAcDetails.getAcctKey().getScheme(),
				debitAcDetails.getAcctKey().getAcctNo(),
				new Long(debitAcDetails.getAcctKey().getAcctISN()), baseCurrCode,
				new Double(debitAcDetails.getAmount()),
				new Double(1.0), baseCurrCode,
				new Double(debitAcDetails.getAmount()), "",
				new Integer(0), "", "To TFR Unused Amt",
				"E", branchCDate, "N",
				"N", loanInfo.getUserCode(),
				"REF" };
		return values;
	}

	public void addStockStmtReg(StockReg stockReg, CustomerAccount refAcct,
			double loanInstallmentAmt) throws RemoteException {
		// A duplicate is a row with the same bank, branch, account ISN, security code and
		// effective-from date.
		if (stockRegExists(stockReg)) {
			throw new DMEjbException(new ExCode(
					"record.present.given.for.account"));
		}
		Date currentDate = AppParams.getBranchParam(stockReg.getBank(),
				stockReg.getBranch()).getCurrentDay();
		insertStockReg(stockReg);
		// The row is inserted in every case. Drawing power is recalculated only when the document
		// is in force on the branch's current day (effective-to on or after it) and the security
		// type is not "C" in any case.
		if (((stockReg.getDocEffectiveTo().compareTo(currentDate) > 0) || (stockReg
				.getDocEffectiveTo().compareTo(currentDate) == 0))
				&& !stockReg.getSecurityType().equalsIgnoreCase("C")) {
			recalculateDrawingPower(refAcct, loanInstallmentAmt, stockReg
					.getNetValue(), stockReg.getDocEffectiveTo());
		}
	}

	private boolean stockRegExists(StockReg stockReg) throws RemoteException {
		int intRet = 0;

		QueryByExample qbe = new QueryByExample();
		StockReg stockRegExample = (StockReg) qbe
				.makeExamplePO(stockRegClass == null ? (stockRegClass = loadClassByName("dm.persist.loans.StockReg")) : stockRegClass);
		stockRegExample.setBank(stockReg.getBank());
		stockRegExample.setBranch(stockReg.getBranch());
		stockRegExample.setAcctIsn(stockReg.getAcctIsn());
		stockRegExample.setSecurityCode(stockReg.getSecurityCode());
		stockRegExample.setDocEffectiveFrom(stockReg.getDocEffectiveFrom());
		try {
			intRet = getDataMgr().getCountRows(qbe);
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("error.fetch.count.rows"), se);
		}
		if (intRet > 0)
			return true;
		return false;
	}

	private void insertStockReg(StockReg stockReg) throws RemoteException {
		try {
			getDataMgr().insertPO(stockReg);
		} catch (SQLException se) {
			Object args[] = { "STOCKREG" };
			throw new DMEjbException(new ExCode("error.ins.table", args), se);
		}
	}

	public StockReg validateStockStmtReg(StockReg stockReg)
			throws RemoteException {
		SchemeSecurityLnk schemeSecurityLnk = new SchemeSecurityLnk();
		schemeSecurityLnk.setBank(stockReg.getBank());
		schemeSecurityLnk.setBranch(stockReg.getBranch());
		schemeSecurityLnk.setModule(stockReg.getModule());
		schemeSecurityLnk.setScheme(stockReg.getScheme());
		schemeSecurityLnk.setSecurityCode(stockReg.getSecurityCode());
		stockReg.setSecurityCodeDesc(fetchSecurityDescription(
				schemeSecurityLnk).getDescription());
		return stockReg;
	}

	private SchemeSecurityLnk fetchSecurityDescription(
			SchemeSecurityLnk schemeSecurityLnk) throws RemoteException {
		RowSet rs = null;
		Object[] params = {
				schemeSecurityLnk.getBank(),
				schemeSecurityLnk.getBranch(),
				schemeSecurityLnk.getModule(),
				schemeSecurityLnk.getScheme(),
				schemeSecurityLnk.getSecurityCode()
				};
		final String sql = "SELECT SC.DESCRIPTION DESCRIPTION "
				+ "FROM SCHEMESECURITYLNK SSL, SECURITYCODES SC "
				+ "WHERE SSL.BANK = ? " + "AND SSL.BRANCH = ? "
				+ "AND SSL.MODULE = ? " + "AND SSL.SCHEME = ? "
				+ "AND SSL.SECURITYCODE = ? "
				+ "AND SSL.BANK = SC.BANK "
				+ "AND SSL.SECURITYCODE = SC.SECURITYCODE";
		try {

			rs = getDataMgr().getRowSet(sql, params);
			// If the security code has no description row for this module and scheme, the request
			// is rejected.
			if (rs != null && rs.first()) {
				rs.first();
				schemeSecurityLnk.setDescription(rs.getString("DESCRIPTION"));
			} else {
				Object args[] = {
						schemeSecurityLnk.getSecurityCode(),
						schemeSecurityLnk.getModule(),
						schemeSecurityLnk.getScheme() };
				throw new DMEjbException(new ExCode(
						"security.code.not.available.for.module.scheme", args));
			}
			rs.close();
		} catch (SQLException se) {
			Object args[] = { "SCHEMESECURITYLNK" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
		return schemeSecurityLnk;
	}

	public PacsLoanHeader fetchPacsLoanHeader(PacsLoanHeader pacsLoanHdr,
			Date currentDate) throws RemoteException {
		String bank = pacsLoanHdr.getBank();
		String branch = pacsLoanHdr.getBranch();
		int pacsCode = pacsLoanHdr.getPacsCode();
		PacsLoanKey pacsLoanKey = new PacsLoanKey();
		pacsLoanKey.setBankCode(bank);
		pacsLoanKey.setBranchCode(branch);
		pacsLoanKey.setPacsCode(pacsCode);
		Pacs pacs = fetchPacs(pacsLoanKey);
		if (pacs == null) {
			throw new DMEjbException(new ExCode("invalid.society.code"));
		}
		long loanAppNo = pacsLoanHdr.getLoanApplicationNo();
		// A positive application number loads an existing header. Zero or less creates a new one
		// with the next number for the date and status "E".
		if (loanAppNo > 0) {
			pacsLoanKey.setLoanApplicationNo(loanAppNo);
			pacsLoanHdr = fetchPacsLoanHeaderForAction(pacsLoanKey, pacsLoanHdr
					.getAction());
		} else {
			pacsLoanHdr.setLoanApplicationNo(getNextApplicationNo(bank, branch,
					currentDate));
			pacsLoanHdr.setLoanStatus("E");
			insertPacsLoanHeader(pacsLoanHdr);
		}
		pacsLoanHdr.setPacsName(pacs.getPacsName());
		pacsLoanHdr.setNoOfMemeber(countPacsMembers(bank, branch, pacsCode));
		AgriLoanParameter agrLoanParam = fetchAgriLoanParameter(pacsLoanKey,
				currentDate);
		
		pacsLoanHdr.setDrawlMaintaintance(agrLoanParam.getDrawlMaintainance());
		
		pacsLoanHdr.setLandDetailReq(agrLoanParam.isLandDetReq());
		// Member type "S" never takes land details, whatever the loan parameter says.
		if (pacs.getMemberType().equals("S")) {
			pacsLoanHdr.setLandDetailReq(false);
		}
		return pacsLoanHdr;
	} // end of fetchPacsLoanHeader

	private PacsLoanHeader fetchPacsLoanHeaderForAction(PacsLoanKey pacsLoanKey,
			int action) throws RemoteException {

		PacsLoanHeader pacsLoanHdr = fetchPacsLoanHdr(pacsLoanKey);
		if (pacsLoanHdr == null) {
			throw new DMEjbException(new ExCode("invalid.loan.application.no"));
		}
		// Descriptions are filled before the action check, so a header returned after deletion
		// still carries them.
		if (pacsLoanHdr.getCropCode() > 0) {
			pacsLoanHdr.setCropDesc(fetchCrop(pacsLoanHdr.getCropCode())
					.getDesc());
		}
		if (pacsLoanHdr.getSeason() != null) {
			pacsLoanHdr.setSeasonDesc(lookUpSubCodeDesc(pacsLoanKey
					.getBankCode(), "DRSEASON", pacsLoanHdr
					.getSeason()));// season code
		}

		if (pacsLoanHdr.getNabardCode() > 0) {
			NabardProgram nabardProgram = fetchNabardProgram(pacsLoanKey
					.getBankCode(), pacsLoanHdr.getNabardCode());
			if (nabardProgram != null) {
				pacsLoanHdr.setNabardCodeDesc(nabardProgram
						.getProgramDescription());
			}
		}
		// then check for status
		if (action == 3)// delete
		{
			// Deletion is refused while any detail row exists for the application.
			if (countLoanDetails(pacsLoanKey) != 0) {
				Object args[] = { "PACSLOANDETAIL" };
				throw new DMEjbException(new ExCode(
						"record.exists.in.can.not.delete", args));
			}
			pacsLoanHdr.setAction(3);
			deletePacsLoanHeader(pacsLoanKey);
		} else if (!pacsLoanHdr.getLoanStatus().equals("E")) {
			throw new DMEjbException(new ExCode(
					"modification.not.allowed.for.this.application"));
		}
		return pacsLoanHdr;
	} // end of fetchPacsLoanHeaderForAction

	private String lookUpSubCodeDesc(String bank, String identifier,
			String subCode) throws RemoteException {
		String mainCode = lookupMainCode(bank, identifier);
		String desc = "";
		try {
			QueryByExample query = new QueryByExample();
			MisSubCode misSubCode = new MisSubCode();
			misSubCode = (MisSubCode) query
					.makeExamplePO(misSubCodeClass == null ? (misSubCodeClass = loadClassByName("dm.persist.cust.MisSubCode")) : misSubCodeClass);
			misSubCode.setBank(bank);
			misSubCode.setMisCode(mainCode);
			misSubCode.setSubCode(subCode);
			misSubCode = (MisSubCode) getDataMgr().getPO(query);
			// An unknown sub code gives an empty description rather than an error.
			if (misSubCode != null) {
				desc = misSubCode.getDesc();
			}
		} catch (SQLException se) {
			Object args[] = { "MISSUBCODES" };
			throw new DMEjbException(
					new ExCode("error.fetch.table", args), se);
		}
		return desc;
	} // end of lookUpSubCodeDesc method

	private void deletePacsLoanHeader(PacsLoanKey pacsLoanKey)
			throws RemoteException {
		QueryByExample query = new QueryByExample();
		PacsLoanHeader pacsLoanHdr = (PacsLoanHeader) query
				.makeExamplePO(pacsLoanHeaderClass == null ? (pacsLoanHeaderClass = loadClassByName("dm.persist.loans.PacsLoanHeader"))
						: pacsLoanHeaderClass);
		pacsLoanHdr.setBank(pacsLoanKey.getBankCode());
		pacsLoanHdr.setBranch(pacsLoanKey.getBranchCode());
		pacsLoanHdr.setPacsCode(pacsLoanKey.getPacsCode());
		pacsLoanHdr.setLoanApplicationNo(pacsLoanKey.getLoanApplicationNo());
		try {
			getDataMgr().deletePO(query);
		} catch (SQLException se) {
			Object args[] = { "PACSLOANHEADER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
	} // end of deletePacsLoanHeader method

	public void updatePacsLoanHeader(PacsLoanHeader pacsLoanHdr)
			throws RemoteException {
		// The season is validated against the DRSEASON lookup only for crop loans.
		if (pacsLoanHdr.cropLoan()
				&& !validateLookUpCode(pacsLoanHdr.getBank(), pacsLoanHdr
						.getSeason(), "DRSEASON")) {
			throw new DMEjbException(new ExCode("invalid.season.code"));
		}
		QueryByExample query = new QueryByExample();
		PacsLoanHeader dbpacsLoanHdr = (PacsLoanHeader) query
				.makeExamplePO(pacsLoanHeaderClass == null ? (pacsLoanHeaderClass = loadClassByName("dm.persist.loans.PacsLoanHeader"))
						: pacsLoanHeaderClass);
		PacsLoanHeader newpacsLoanHdr = new PacsLoanHeader();
		newpacsLoanHdr.initPrimitivesAsNull();
		newpacsLoanHdr.setLoanApplicationDate(pacsLoanHdr
				.getLoanApplicationDate());
		newpacsLoanHdr.setLoanApplicationAmount(pacsLoanHdr
				.getLoanApplicationAmount());
		newpacsLoanHdr.setShareAmountRetained(pacsLoanHdr
				.getShareAmountRetained());
		newpacsLoanHdr.setCropLoan(pacsLoanHdr.cropLoan());
		newpacsLoanHdr.forceUpdate("cropLoan");
		newpacsLoanHdr.setNoOfMembers(pacsLoanHdr.getNoOfMembers());
		newpacsLoanHdr.setSeason(pacsLoanHdr.getSeason());

		// Every update puts the application back to status "E".
		newpacsLoanHdr.setLoanStatus("E");
		// The NABARD code is checked and written only for non-crop loans with a positive code. An
		// unknown code rejects the whole update.
		if (!pacsLoanHdr.cropLoan()) {
			if (pacsLoanHdr.getNabardCode() > 0) {
				if (fetchNabardProgram(pacsLoanHdr.getBank(),
						pacsLoanHdr.getNabardCode()) != null) {
					newpacsLoanHdr.setNabardCode(pacsLoanHdr.getNabardCode());
				} else {
					throw new DMEjbException(new ExCode("invalid.nabard.code"));
				}
			}
		}

		// FirstDueDate is left out of the update unless the block below clears this list, so a
		// stored due date is otherwise kept.
		String[] exceludedAttributes = { "FirstDueDate" };

		// Crop code and first due date are written only for crop loans whose drawl maintenance is
		// "S" or "D" in any case. In all other cases the crop code is reset to 0.
		if ((pacsLoanHdr.getDrawlMaintaintance().equalsIgnoreCase("S")
				|| pacsLoanHdr.getDrawlMaintaintance().equalsIgnoreCase("D"))
				&& pacsLoanHdr.cropLoan()) {
			newpacsLoanHdr.setCropCode(pacsLoanHdr.getCropCode());
			newpacsLoanHdr.setFirstDueDate(pacsLoanHdr.getFirstDueDate());
			exceludedAttributes = null;
		} else {
			newpacsLoanHdr.setCropCode(0);// set to 0 as this value is not
			// needed
		}
		// The example row keys the update on bank, branch, society code and application number.
		dbpacsLoanHdr.setBank(pacsLoanHdr.getBank());
		dbpacsLoanHdr.setBranch(pacsLoanHdr.getBranch());
		dbpacsLoanHdr.setPacsCode(pacsLoanHdr.getPacsCode());
		dbpacsLoanHdr.setLoanApplicationNo(pacsLoanHdr.getLoanApplicationNo());
		try {
			getDataMgr().updatePO(newpacsLoanHdr, query, exceludedAttributes);
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("error.upd.table"), se);
		}
	} // end of updatePacsLoanHeader method

	private NabardProgram fetchNabardProgram(String bank, int nabardProgCode)
			throws RemoteException {
		NabardProgram nabardProgram = null;
		QueryByExample query = new QueryByExample();
		nabardProgram = (NabardProgram) query
				.makeExamplePO(nabardProgramClass == null ? (nabardProgramClass = loadClassByName("dm.persist.loans.NabardProgram"))
						: nabardProgramClass);
		nabardProgram.setBank(bank);
		nabardProgram.setProgramCode(nabardProgCode);
		nabardProgram = null;
		try {
			nabardProgram = (NabardProgram) getDataMgr().getPO(query);
		} catch (SQLException se) {
			Object args[] = { "NABARDPROGRAMMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
		// Null when the bank has no program with this code.
		return nabardProgram;
	} // end of fetchNabardProgram method

	public PacsLoanHeader fetchPacsLoanDetails(PacsLoanKey pacsLoanHdrKey)
			throws RemoteException {
		RowSet rs = null;
		Object params[] = { pacsLoanHdrKey.getBankCode(),
				pacsLoanHdrKey.getBranchCode(),
				new Integer(pacsLoanHdrKey.getPacsCode()),
				new Long(pacsLoanHdrKey.getLoanApplicationNo()) };

		final String FETCH_MEMBER_SQL = "SELECT M.MEMBERNAME, P.*, C.DESCRIPTION, "
				+ "(SELECT A.DESCRIPTION FROM MISSUBCODES A, FIXEDCODESLOOKUP B "
				+ "WHERE A.BANK = P.BANK AND A.MISCODE = B.MAINCODE "
				+ "AND A.SUBCODE = P.PURPOSE AND LOOKUPIDENTIFIER = 'DRPURPOSE') PURPOSEDESC, "
				+ "(SELECT A.DESCRIPTION FROM MISSUBCODES A, FIXEDCODESLOOKUP B "
				+ "WHERE A.BANK = P.BANK AND A.MISCODE = B.MAINCODE "
				+ "AND A.SUBCODE = P.ACTIVITYCODE AND LOOKUPIDENTIFIER = 'AGRACTIVITY') ACTIVITYDESC "
				+ "FROM PACSLOANDETAIL P, PACSMEMMASTER M, CROPMASTER C "
				+ "WHERE P.BANK = ? AND P.BRANCH = ? "
				+ "AND P.PACSCODE = ? "
				+ "AND P.LOANAPPNO = ? "
				+ "AND M.BANK = P.BANK AND M.BRANCH = P.BRANCH "
				+ "AND M.PACSCODE = P.PACSCODE AND M.MEMBERNO = P.MEMBERNO "
				+ "AND C.CROPCODE(+) = P.CROPCODE " + "ORDER BY P.MEMBERNO";
		PacsLoanDetail[] pacsLoanDtls = null;
		PacsLoanDetail pacsLoanDetail = null;
		PacsLoanHeader pacsLoanHdr = null;
		int count = 0;
		try {
			rs = getDataMgr().getRowSet(FETCH_MEMBER_SQL, params);
			// An application with no detail rows is an error, not an empty result.
			if (rs == null || !rs.first()) {
				throw new DMEjbException(new ExCode("no.loan.details.available"));
			}

			// size the array from the number of rows fetched
			rs.last();
			count = rs.getRow();
			pacsLoanDtls = new PacsLoanDetail[count];
			// Rewind so the loop reads from the first row. The count is reset to serve as the
			// array index.
			rs.beforeFirst();
			count = 0;
			while (rs.next()) {
				pacsLoanDetail = new PacsLoanDetail(rs);
				pacsLoanDetail.setMemberName(rs.getString("MEMBERNAME"));
				// CROPMASTER is outer-joined, so the crop name is null for details without a
				// matching crop.
				pacsLoanDetail.setCropName(rs.getString("DESCRIPTION"));
				pacsLoanDetail.setActivityDesc(rs.getString("ACTIVITYDESC"));
				pacsLoanDetail.setPurposeDesc(rs.getString("PURPOSEDESC"));
				pacsLoanDtls[count++] = pacsLoanDetail;
			}
			rs.close();
		} catch (SQLException se) {
			Object args[] = { "PACSLOANDETAIL" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
		// The returned header holds only the detail array. Its key fields are not set.
		pacsLoanHdr = new PacsLoanHeader();
		pacsLoanHdr.setPacsLoanDetails(pacsLoanDtls);
		return pacsLoanHdr;
	} // end of fetchPacsLoanDetails method

	private void checkSeasonCropEndDate(String bank, String season,
			Date appDate, int cropCode) throws RemoteException {
		QueryByExample query = new QueryByExample();
		SeasonCropDetail cropDetail = (SeasonCropDetail) query
				.makeExamplePO(seasonCropDetailClass == null ? (seasonCropDetailClass = loadClassByName("dm.persist.loans.SeasonCropDetail")) : seasonCropDetailClass);
		cropDetail.setBank(bank);
		cropDetail.setSeason(season);
		cropDetail.setCropCode(cropCode);
		cropDetail.setSeasonEndDate(appDate);
		// compare SeasonEndDate against the given date
		query.addRestriction("SeasonEndDate", 9);
		int rowCount = 0;
		try {
			rowCount = getDataMgr().getCountRows(query);
		} catch (SQLException se) {
			Object args[] = { "SEASONCROPDETAIL" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
		// Fails when no season-crop row for the bank, season and crop passes the end-date
		// restriction.
		if (rowCount == 0) {
			throw new DMEjbException(
					new ExCode(
							"season.crop.link.with.end.date.greater.than.curr.date.not.avail.in.season.crop.detail"));
		}
	} // end of checkSeasonCropEndDate

} // end of LoanMgrEJB class
