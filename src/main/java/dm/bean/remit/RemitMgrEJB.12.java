package dm.bean.remit;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.common.IBRMaster;
import dm.persist.common.Module;
import dm.persist.remit.InRemRegister;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.OutRemHistory;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemAdviseDetail;
import dm.persist.remit.RemitInstrumentInfo;
import dm.persist.remit.RemitSerialBranchWise;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.InwardBatchDetail;
import dm.persist.trans.InwardBatchHeader;
import dm.persist.trans.RejectionCode;
import dm.persist.trans.TransferDetail;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

public class RemitMgrEJB extends DMBean {
	/**
	 * These class references are filled by classForName on first use and reused by the example
	 * queries below.
	 */
	public static Class instrumentTypeClass;
	public static Class outRemRegisterClass;
	public static Class inRemRegisterClass;
	public static Class instrumentTypeClass2;
	public static Class outRemHistoryClass;
	public static Class cachedClass;
	public static Class masBranchMasterClass;
	public static Class lostInstrumentClass;
	public static Class remAdviseHeaderClass;
	public static Class inwardBatchHeaderClass;
	public static Class remitSerialBranchWiseClass;
	public static Class rejectionCodeClass;
	public static Class inwardBatchDetailClass;

	/**
	 * This method returns the serial number for the instrument type whose
	 * instrument code is specified in the RemitInstrumentInfo object. If the
	 * instrument type indicates branch wise serial numbers, the serial number
	 * is generated IBR code wise.
	 */
	private String buildSerialNo(RemitInstrumentInfo remitInstrument) throws RemoteException {
		// Returns the next instrument serial number as text, kept per IBR number when the
		// instrument type says so and on the instrument type otherwise.
		IBRMaster ibrMaster = new IBRMaster();
		String serialNo = "";
		RemitSerialBranchWise remitSerialBrachWise = new RemitSerialBranchWise();
		String instrumentCode = remitInstrument.getOutRemRegister().getInstrumentCode();
		// Serial numbers are kept IBR wise when the instrument type says so.
		if (remitInstrument.getInstrumentType().getSerialNoBranchWise().equalsIgnoreCase("Y")) {
			ibrMaster = fetchIBRMasterDetails(remitInstrument.getBankCode(), remitInstrument.getBranchCode());
			// fetch IBR wise from REMSRLNOBRWISE table
			if (ibrMaster.getIbrNumeric() > 0) {
				remitSerialBrachWise = fetchSerialBranchWise(remitInstrument.getBankCode(), remitInstrument.getBranchCode(),
						instrumentCode, ibrMaster.getIbrNumeric());
			}
			// Generate next serialNo for ibr code wise and update the table
			serialNo = nextSerialNo(remitInstrument, remitSerialBrachWise, ibrMaster.getIbrNumeric());
		} else {
			// Increment the serial number of the instrument type and use the
			// serial number held by the instrument type.
			resetInstrumentSerialNo(remitInstrument.getBankCode(), remitInstrument.getOutRemRegister().getInstrumentCode());
			// The returned number comes from the InstrumentType already held by remitInstrument,
			// not from a fresh read after the update above.
			InstrumentType instrumentType = remitInstrument.getInstrumentType();
			serialNo = String.valueOf(instrumentType.getSerialNo());
		}
		return serialNo;
	}

	/**
	 * This method fetches the REMSRLNOBRWISE table rows based on BANK, BRANCH,
	 * INSTRUMENTCODE AND IBRNUMERIC
	 */

	private RemitSerialBranchWise fetchSerialBranchWise(String bank, String branch, String instrumentCode, long ibrNumeric)
			throws RemoteException {
		// Returns null when no row matches; nextSerialNo then gives serial 1.
		RemitSerialBranchWise remitSrlNo = null;
		QueryByExample queryExample = new QueryByExample();
		RemitSerialBranchWise remitSrlNoTemp = (RemitSerialBranchWise) queryExample
				.makeExamplePO(remitSerialBranchWiseClass == null ? (remitSerialBranchWiseClass = classForName("dm.persist.remit.RemitSerialBranchWise"))
						: remitSerialBranchWiseClass);
		remitSrlNoTemp.setBank(bank);
		remitSrlNoTemp.setBranch(branch);
		remitSrlNoTemp.setInstrumentCode(instrumentCode);
		remitSrlNoTemp.setIbrNumeric(ibrNumeric);
		try {
			remitSrlNo = (RemitSerialBranchWise) getDataMgr().getPO(queryExample);
		} catch (SQLException sqlEx) {
			Object tabName[] = new Object[] { "REMSRLNOBRWISE" };
			throw new DMEjbException(new ExCode("error.fetch.table", tabName), sqlEx);
		}
		return remitSrlNo;
	}

	private String nextSerialNo(RemitInstrumentInfo remitInstrument, RemitSerialBranchWise remitSrlBrWise, long ibrNumeric)
			throws RemoteException {
		int type = 0;
		long maxSerialNo = 0l;
		long nextSerialNo = 0;
		if (remitSrlBrWise != null) { // when the Records are fetched from
										// 'REMSRLNOBRWISE' table are not null
			type = 2;
			// A stored last serial of 0 is treated as no serial yet, so the count starts from 0;
			// for example a stored 57 gives 58, which is written back on the row before the
			// update.
			if (remitSrlBrWise.getLastInRemSerialNo() != 0) {
				maxSerialNo = remitSrlBrWise.getLastInRemSerialNo();
			}
			nextSerialNo = maxSerialNo + 1;
			remitSrlBrWise.setLastInRemSerialNo(nextSerialNo);
		} else {
			type = 1;
			nextSerialNo = 1;
		}
		// calls REMSRLNOBRWISE for insertion and updation depending on the type
		if (remitSrlBrWise != null) {
			if (type == 1) {
				insertSerialBranchWise(remitSrlBrWise);
			} else if (type == 2) {
				updateNextSerialBranchWise(remitInstrument, remitSrlBrWise, ibrNumeric);
			}
		}
		return String.valueOf(nextSerialNo);
	}

	/**
	 * Updates the REMSRLNOBRWISE row for the instrument's bank, branch,
	 * instrument code and IBR number with the supplied values.
	 */

	private void updateNextSerialBranchWise(RemitInstrumentInfo remitInstrument, RemitSerialBranchWise remitSrlBrWise, long ibrNumeric)
			throws RemoteException {
		QueryByExample queryExample = new QueryByExample();
		RemitSerialBranchWise remitSrlNoTemp = (RemitSerialBranchWise) queryExample
				.makeExamplePO(remitSerialBranchWiseClass == null ? (remitSerialBranchWiseClass = classForName("dm.persist.remit.RemitSerialBranchWise"))
						: remitSerialBranchWiseClass);
		remitSrlNoTemp.setBank(remitInstrument.getBankCode());
		remitSrlNoTemp.setBranch(remitInstrument.getBranchCode());
		remitSrlNoTemp.setInstrumentCode(remitInstrument.getOutRemRegister().getInstrumentCode());
		remitSrlNoTemp.setIbrNumeric(ibrNumeric);
		updateSerialBranchWise(remitSrlBrWise, queryExample);
	}

	private void insertSerialBranchWise(RemitSerialBranchWise remitSrlNo) throws RemoteException {
		try {
			getDataMgr().insertPO(remitSrlNo);
		} catch (SQLException sqlEx) {
			Object tabName[] = new Object[] { "REMSRLNOBRWISE" };
			throw new DMEjbException(new ExCode("error.fetch.table", tabName), sqlEx);
		}
	}

	private void updateSerialBranchWise(RemitSerialBranchWise remitSrlNo, QueryByExample queryExample) throws RemoteException {
		try {
			getDataMgr().updatePO(remitSrlNo, queryExample);
		} catch (SQLException sqlEx) {
			Object tabName[] = new Object[] { "OUTREMHISTORY" };
			throw new DMEjbException(new ExCode("error.fetch.table", tabName), sqlEx);
		}
	}

	/**
	 * This method updates the SerialNo of the instrument type in the
	 * INSTRUMENTTYPES table as a self increment of 1.
	 */

	private void resetInstrumentSerialNo(String bankCode, String instrumentCode) throws RemoteException {
		QueryByExample queryExample = new QueryByExample();
		InstrumentType instrTypeTemp = (InstrumentType) queryExample
				.makeExamplePO(instrumentTypeClass == null ? (instrumentTypeClass = classForName("dm.persist.remit.InstrumentType"))
						: instrumentTypeClass);
		// Only SerialNo is set on the update object, and it is marked as a self increment with
		// step 1, so the matched row's SerialNo rises by one, for example 41 becomes 42.
		InstrumentType instrumentType = new InstrumentType();
		instrumentType.initPrimitivesAsNull();
		instrumentType.setSelfIncrement("SerialNo");
		instrumentType.setSerialNo((long) 1);
		queryExample.handleNullFor("SerialNo");
		instrTypeTemp.setBank(bankCode);
		instrTypeTemp.setInstrumentCode(instrumentCode);
		try {
			getDataMgr().updatePO (instrumentType, queryExample);
		} catch (SQLException sqlEx) {
			Object tabName[] = new Object[] { "INSTRUMENTTYPES" };
			throw new DMEjbException(new ExCode("error.upd.table", tabName), sqlEx);
		}
	}

	/**
	 * Returns the same code for T, L and C and null for any other non-null code; a null argument
	 * throws.
	 */
	private String normalizeModeOfPayment(String modeOfPayment) {
		String mode = null;
		if (modeOfPayment.equals("T")) {
			mode = "T";
		} else if (modeOfPayment.equals("L")) {
			mode = "L";
		} else if (modeOfPayment.equals("C")) {
			mode = "C";
		}
		return mode;
	}

	/**
	 * This private method creates InRemReigster object from the information
	 * contained inside the RemitInstrumentInfo object.
	 */
	private InRemRegister buildInRemRegister(RemitInstrumentInfo remitInstr) throws RemoteException {
		OutRemRegister outRemRegObj = remitInstr.getOutRemRegister();
		InRemRegister inRemReg;
		// The mode of payment must be non-null here and below; any code other than T, L or C is
		// stored as null.
		String modeOfPayment = normalizeModeOfPayment(outRemRegObj.getModeOfPayment());
		// The rate is fixed at 1, so the local currency equivalent equals the instrument amount,
		// for example 2500.00 gives 2500.00.
		double rateOfExchange = 1;
		inRemReg = new InRemRegister();
		// register details
		inRemReg.setBank(remitInstr.getBankCode());
		inRemReg.setBranch(remitInstr.getBranchCode());
		inRemReg.setInstrumentCode(outRemRegObj.getInstrumentCode());
		inRemReg.setInstrumentSeries(outRemRegObj.getInstrumentSeries());
		inRemReg.setInstrumentNo(outRemRegObj.getInstrumentNo());
		inRemReg.setRegisterSerialNo(remitInstr.getRegSrlNo());
		// drawer bank details
		inRemReg.setDateOfIssue(outRemRegObj.getDateOfIssue());
		inRemReg.setBankFrom(outRemRegObj.getDraweeBank());
		inRemReg.setBranchFrom(outRemRegObj.getDraweeBranch());

		// beneficiary details
		inRemReg.setBeneficiaryName(outRemRegObj.getPayeeName());
		inRemReg.setBeneficiaryAddr1(outRemRegObj.getAddr1());
		inRemReg.setBeneficiaryAddr2(outRemRegObj.getAddr2());
		inRemReg.setBeneficiaryAddr3(outRemRegObj.getAddr3());
		inRemReg.setBeneficiaryCity(outRemRegObj.getCity());
		inRemReg.setBeneficiaryPinCode(outRemRegObj.getPincode());
		inRemReg.setBeneficiaryState(outRemRegObj.getStateCode());
		inRemReg.setBeneficiaryCountry(outRemRegObj.getCountryCode());
		// Beneficiary account details are copied only for transfer payments.
		if (outRemRegObj.getModeOfPayment().equals("T")) {
			inRemReg.setBeneficiaryModule(outRemRegObj.getModule());
			inRemReg.setBeneficiaryScheme(outRemRegObj.getScheme());
			inRemReg.setBeneficiaryAcctNo(outRemRegObj.getAcctNo());
			inRemReg.setBeneficiaryAcctIsn(remitInstr.getOutRemRegister().getAcctIsn());
		}
		// amount details
		inRemReg.setEffectiveDate(remitInstr.getCurrentDate());
		inRemReg.setCurrencyCode(outRemRegObj.getCurrencyCode());
		inRemReg.setExchangeRate(rateOfExchange);
		inRemReg.setInstrumentAmount(outRemRegObj.getInstrumentAmount());
		inRemReg.setPaymentDate(remitInstr.getCurrentDate());
		// registration details.
		if (remitInstr.getPurposeCode() != null) {
			inRemReg.setPurposeCode(remitInstr.getPurposeCode());
		}
		inRemReg.setRemarks(outRemRegObj.getRemarks());
		inRemReg.setLocalCurrencyEquivalent(remitInstr.getOutRemRegister().getInstrumentAmount() * rateOfExchange);
		inRemReg.setUserId(remitInstr.getUserCode());

		if (remitInstr.getAgentCode() != null) {
			inRemReg.setAgentCode(remitInstr.getAgentCode());
		}
		if (remitInstr.getRemAdviseDetails() != null) {
			RemAdviseDetail remAdviseDetails = remitInstr.getRemAdviseDetails();
			inRemReg.setAdvReferenceNo(fetchAdviseReference(remAdviseDetails.getBank(), remAdviseDetails.getBranch(), remAdviseDetails
					.getAdvBatchNo(), remAdviseDetails.getAdvBatchDate()).getAdvReferenceNo());
			inRemReg.setAdviceRecordDate(remitInstr.getRemAdviseDetails().getAdvBatchDate());
		}
		// For T and C the payment batch is the transaction batch; for L the inward transaction
		// number becomes the payment batch and the batch number is kept as the inward batch.
		// fetchInwardBatchDetail later matches the inward transaction number against this payment
		// batch.
		if (outRemRegObj.getModeOfPayment().equals("T") || outRemRegObj.getModeOfPayment().equals("C")) {
			inRemReg.setPaymentBatchNo(remitInstr.getBatchNo());
		} else if (outRemRegObj.getModeOfPayment().equals("L")) {
			inRemReg.setPaymentBatchNo(remitInstr.getInwardTxnNo());
			inRemReg.setInwardBatchNo(remitInstr.getBatchNo());
		}
		inRemReg.setClearingTypeCode(remitInstr.getClearingType());
		// Status E is the status fetchInRemRegister looks for, so a new register row is what the
		// authorization step finds as pending.
		inRemReg.setInstrumentStatus("E");
		inRemReg.setModeOfPayment(modeOfPayment);

		return inRemReg;
	}

	/**
	 * This private method inserts the supplied InRemRegister object inside the
	 * INREMREGISTER table.
	 */
	private void insertInRemRegister(InRemRegister inRemReg) throws RemoteException {
		try {
			getDataMgr().insertPO(inRemReg);
		} catch (SQLException sqlEx) {
			Object tabName[] = new Object[] { "INREMREGISTER" };
			throw new DMEjbException(new ExCode("error.ins.table", tabName), sqlEx);
		}
	}

	/**
	 * This method marks a record inside the OutRemRegister table as paid with
	 * information from the RemitInstrumentInfo object.
	 */
	private void markOutRemRegisterPaid(RemitInstrumentInfo remitInstrument) throws RemoteException {
		// Only the status P and the paid date are set on the update object; the example object
		// below selects which OUTREMREGISTER row they go to.
		OutRemRegister outRemRegister = new OutRemRegister();
		outRemRegister.initPrimitivesAsNull();
		outRemRegister.setInstrumentStatus("P");
		outRemRegister.setPaidDate(remitInstrument.getCurrentDate());
		InstrumentType instrumentType = remitInstrument.getInstrumentType();
		QueryByExample queryEx = new QueryByExample();
		OutRemRegister outRemRegTemp = (OutRemRegister) queryEx.makeExamplePO(outRemRegisterClass == null ? (outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister"))
				: outRemRegisterClass);
		if (remitInstrument.getShortDesc() != null) {
			// A DD whose instrument type is of type O is keyed under the drawee bank and branch;
			// every other case, including a null short description, uses the register's bank and
			// the current branch.
			if (remitInstrument.getShortDesc().equalsIgnoreCase("DD") && instrumentType != null
					&& instrumentType.getInstrumentOfType().equalsIgnoreCase("O")) {
				outRemRegTemp.setBank(remitInstrument.getOutRemRegister().getDraweeBank());
				outRemRegTemp.setBranch(remitInstrument.getOutRemRegister().getDraweeBranch());
			} else {
				outRemRegTemp.setBank(remitInstrument.getOutRemRegister().getBank());
				outRemRegTemp.setBranch(remitInstrument.getBranchCode());
			}
		} else {
			outRemRegTemp.setBank(remitInstrument.getOutRemRegister().getBank());
			outRemRegTemp.setBranch(remitInstrument.getBranchCode());
		}
		outRemRegTemp.setInstrumentCode(remitInstrument.getOutRemRegister().getInstrumentCode());
		outRemRegTemp.setInstrumentSeries(remitInstrument.getOutRemRegister().getInstrumentSeries());
		outRemRegTemp.setInstrumentNo(remitInstrument.getOutRemRegister().getInstrumentNo());
		try {
			getDataMgr().updatePO(outRemRegister, queryEx);
		} catch (SQLException sqlEx) {
			Object tabName[] = new Object[] { "OUTREMREGISTER" };
			throw new DMEjbException(new ExCode("error.upd.table", tabName), sqlEx);
		}
	}

	/**
	 * This private method checks whether the SCHEME in which the transaction is
	 * being performed allows transfer for receipts. If not allowed, an
	 * exception is thrown.
	 */

	private void checkTransferCreditAllowed(RemitInstrumentInfo remitInstrument) throws DMEjbException {
		OutRemRegister outRemRegister = remitInstrument.getOutRemRegister();
	
		Module mod = AppParams.getModule(remitInstrument.getBankCode(), outRemRegister.getModule());
		// Modules of product type OT skip the scheme check; for others the scheme must allow
		// transfer receipts or the credit is refused.
		if (!mod.getProductType().equalsIgnoreCase("OT")) {
			String branch = remitInstrument.getBranchCode();
			// Remote transactions look the scheme up under the register's branch instead of the
			// current one.
			if (remitInstrument.isRemoteFlag()) {
				branch = remitInstrument.getOutRemRegister().getBranch();
			}
			
			if (!AppParams.getImplementedScheme(remitInstrument.getBankCode(), branch, outRemRegister.getModule(), outRemRegister.getScheme())
					.allowTransferReceipt()) {
				throw new DMEjbException(new ExCode("transfer.credit.not.allowed.for.scheme"));
			}
		}
	}

	/**
	 * Builds the remittance account key from the register's bank, module, scheme and account
	 * number with the info's branch code, attaches the account ISN and returns the same info
	 * object.
	 */
	private RemitInstrumentInfo setRemitAccountKey(RemitInstrumentInfo remitInstrument) {
		OutRemRegister outRemRegister = remitInstrument.getOutRemRegister();
		String branch = remitInstrument.getBranchCode();
		if (remitInstrument.isRemoteFlag()) {
			branch = remitInstrument.getBranchCode();
		}
		AccountKey remitAccountKey = new AccountKey(outRemRegister.getBank(), branch, outRemRegister.getModule(),outRemRegister.getScheme(), outRemRegister.getAcctNo());
		remitAccountKey.setAcctISN(outRemRegister.getAcctIsn());
		remitInstrument.setRemitAcctKey(remitAccountKey);
		return remitInstrument;
	}
	 public RemitInstrumentInfo fetchInwardPaymentDetailsForAuth(RemitInstrumentInfo remitInstrument) throws RemoteException {
			InRemRegister inRemRegister = null;
			InstrumentType instrumentType = null;
			InwardBatchHeader inwardBatchHdr = new InwardBatchHeader();
			String modeOfPayment = null;
			inRemRegister = fetchInRemRegister(remitInstrument.getOutRemRegister());
			instrumentType = fetchInstrumentType(remitInstrument.getBankCode(), remitInstrument.getOutRemRegister().getInstrumentCode());
			// The cancel check runs before the inward remit flag is tested, so a cancelled entry
			// is reported as cancelled even when the instrument type forbids inward remittance.
			checkNotMarkedCancelled(remitInstrument.getOutRemRegister());
			if (instrumentType.isInwardRemitAllowed() == false) {
				Object object[] = { "INSTRUMENTTYPES" };
				throw new DMEjbException(new ExCode("no.recs.in.table", object));
			}

			if (inRemRegister != null) {
				inRemRegister = fetchInRemRegisterForType(inRemRegister, instrumentType.getInstrumentOfType());
				remitInstrument.setInRemRegister(inRemRegister);
				modeOfPayment = inRemRegister.getModeOfPayment();
				// Compares the register's creating user with the authorizing user before any batch
				// check.
				getTxnMgr().canCreateAuthSame(remitInstrument.getBankCode(), remitInstrument.getBranchCode(), inRemRegister.getUserId(), remitInstrument
						.getUserCode());
				// Only L payments need a tallied inward batch; for other modes the empty header
				// created above is set on the info object.
				if (modeOfPayment != null && modeOfPayment.equals("L")) {
					inwardBatchHdr = fetchInwardBatchHeader(remitInstrument.getBankCode(), remitInstrument.getBranchCode(),
							inRemRegister.getClearingTypeCode(), inRemRegister.getInwardBatchNo(), remitInstrument.getCurrentDate());
					checkBatchTallied(inwardBatchHdr, inRemRegister.getInwardBatchNo());
				}
				remitInstrument.setInwardBatchHdr(inwardBatchHdr);
				return populateTokenNo(remitInstrument);
			} else {
				throw new DMEjbException(new ExCode("no.instrument.pending.for.inward.payment"));
			}

		}
	
	 
	 /**
		 * This method is to check whether the entry is marked cancelled, if it is
		 * already marked cancelled inward posting cannot be done.
		 * 
		 */
		private void checkNotMarkedCancelled(OutRemRegister outRemRegister) throws RemoteException {
			if (isMarkedCancelled(outRemRegister)) {
				throw new DMEjbException(new ExCode("instrument.entry.is.marked.cancel"));
			}

		}

		/**
		 * This method counts the records in the OUTREMHISTORY table based on BANK,BRANCH,INSTRUMENTCODE,INSTRUMENTSERIES,INSTRUMENTNO,REGISTERSERIALNO
		 * whose ACTION is either C or D
		 */
		private boolean isMarkedCancelled(OutRemRegister outRemRegister) throws RemoteException {

			QueryByExample queryEx = null;
			OutRemHistory outRemHistoryTemp = null;
			int rowCount = 0;
			boolean cancelled = false;
			queryEx = new QueryByExample();
			outRemHistoryTemp = (OutRemHistory) queryEx.makeExamplePO(outRemHistoryClass == null ? (outRemHistoryClass = classForName("dm.persist.remit.OutRemHistory"))
					: outRemHistoryClass);
			outRemHistoryTemp.setBank(outRemRegister.getBank());
			outRemHistoryTemp.setBranch(outRemRegister.getBranch());
			outRemHistoryTemp.setInstrumentCode(outRemRegister.getInstrumentCode());
			outRemHistoryTemp.setInstrumentSeries(outRemRegister.getInstrumentSeries());
			outRemHistoryTemp.setInstrumentNo(outRemRegister.getInstrumentNo());
			outRemHistoryTemp.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());
			// Action holds both codes as one quoted, comma separated list and is passed to
			// addRestriction, so the count covers history rows whose action is C or D; any count
			// above zero marks the entry cancelled.
			outRemHistoryTemp.setAction("'C'" + " , " + "'D'");
			queryEx.addRestriction("Action", 0);
			try {
				rowCount = getDataMgr().getCountRows(queryEx);
			} catch (SQLException e) {
				throw new DMEjbException(new ExCode("error.fetch.count.rows"));
			}
			if (rowCount > 0)
				cancelled = true;
			return cancelled;
		}

	/**
	 * This private method checks whether inward clearing batch has been tallied.
	 * An exception is thrown if the batch has a status other than tallied.
	 */
	private boolean checkBatchTallied (InwardBatchHeader inBatchHdr, long inwardBatchNo) throws DMEjbException {
		// A null status passes; only a status other than T throws, and the method never returns
		// false.
		if (inBatchHdr.getStatus() != null) {
			if (!inBatchHdr.getStatus().equals("T")) {
				throw new DMEjbException(new ExCode("batch.is.not.yet.tallied.for.batch.no",
						new Object[] { String.valueOf(inwardBatchNo) }));
			} else {
				return true;
			}
		}
		return true;
	}
	/**
	 * This method populates the RemitInstrumentInfo object with the token
	 * number of the cash batch when the inward instrument is paid in cash.
	 */
	private RemitInstrumentInfo populateTokenNo(RemitInstrumentInfo remitInstrument) throws RemoteException {
		CashTxnBatchHdr cashTxnBatchHdr = null;
		// A token number is set only for cash payments whose cash batch header is found; otherwise
		// it stays as it was.
		if (remitInstrument.getInRemRegister().getModeOfPayment().equals("C")) {
			cashTxnBatchHdr = getCashTxnMgr().fetchCashBatchHeader(remitInstrument.getBankCode(),
					remitInstrument.getBranchCode(), remitInstrument.getInRemRegister().getPaymentBatchNo(),
					remitInstrument.getCurrentDate());
			if (cashTxnBatchHdr != null) {
				remitInstrument.setTokenNo(cashTxnBatchHdr.getTokenNo());
			}
		}
		return remitInstrument;
	}

	/**
	 * This method fetches the inwardremitregister BASED ON THE BANK , BRANCH ,
	 * INSTRUMENT CODE , INSTRUMENT SERIES , INSTRUMENTNO
	 * ,REGISTERSEIRIAL NUMBER AND INSTRUMENT STATUS ='E'
	 */
	private InRemRegister fetchInRemRegister(OutRemRegister outRemRegister) throws RemoteException {
		InRemRegister inRemRegister = null;
		QueryByExample queryEx = new QueryByExample();
		InRemRegister inRemRegTemp = (InRemRegister) queryEx.makeExamplePO(inRemRegisterClass == null ? (inRemRegisterClass = classForName("dm.persist.remit.InRemRegister"))
				: inRemRegisterClass);
		inRemRegTemp.setBank(outRemRegister.getBank());
		inRemRegTemp.setBranch(outRemRegister.getBranch());
		inRemRegTemp.setInstrumentCode(outRemRegister.getInstrumentCode());
		inRemRegTemp.setInstrumentSeries(outRemRegister.getInstrumentSeries());
		inRemRegTemp.setInstrumentNo(outRemRegister.getInstrumentNo());
		inRemRegTemp.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());
		inRemRegTemp.setInstrumentStatus("E");
		try {
			inRemRegister = (InRemRegister) getDataMgr().getPO(queryEx);
		} catch (SQLException sqlEx) {
			Object tabName[] = new Object[] { "INREMREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", tabName), sqlEx);
		}
		return inRemRegister;
	}
	/**
	 * This method fetches the InwardBatchHeader object from INWARDBATCHHEADER
	 * table using bank code,branch code, clearing type, batch no, and batch date.
	 * 
	 */
	private InwardBatchHeader fetchInwardBatchHeader(String bankCode, String branchCode, String clearingType, long batchNo, Date batchDate)
			throws RemoteException {
		InwardBatchHeader inBatchHdr = null;
		QueryByExample queryEx = new QueryByExample();
		InwardBatchHeader dailyLogTemplate = (InwardBatchHeader) queryEx.makeExamplePO(inwardBatchHeaderClass == null ? (inwardBatchHeaderClass = classForName("dm.persist.trans.InwardBatchHeader"))
				: inwardBatchHeaderClass);
		dailyLogTemplate.setBank(bankCode);
		dailyLogTemplate.setBranch(branchCode);
		dailyLogTemplate.setClearingType(clearingType);
		dailyLogTemplate.setBatchNo(batchNo);
		dailyLogTemplate.setBatchDate(batchDate);
		try {
			inBatchHdr = (InwardBatchHeader) getDataMgr().getPO(queryEx);
			// The not-found exception is not an SQLException, so it leaves the method as is; this
			// method never returns null.
			if (inBatchHdr == null) {
				throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] { "INWARDBATCHHEADER" }));
			}
		} catch (SQLException sqlEx) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "INWARDBATCHHEADER" }), sqlEx);
		}
		return inBatchHdr;
	}

	/**
	 * This method checks whether the rejection code specified while depositing
	 * or authorizing inward instruments is valid. The rejection code is valid
	 * if a corresponding record exists for the given rejection code in the
	 * REJECTIONCODES table.
	 */
	private boolean validateRejectionCode(String bankCode, String rejectionCode, String inwardOutward) throws RemoteException {
		RejectionCode rejectionCodeRec = null;
		QueryByExample queryEx = new QueryByExample();
		RejectionCode rejectionCodeTemp = (RejectionCode) queryEx
				.makeExamplePO(rejectionCodeClass == null ? (rejectionCodeClass = classForName("dm.persist.trans.RejectionCode"))
						: rejectionCodeClass);
		rejectionCodeTemp.setBank(bankCode);
		rejectionCodeTemp.setRejectionCode(rejectionCode);
		rejectionCodeTemp.setInwardOutward(inwardOutward);
		try {
			rejectionCodeRec = (RejectionCode) getDataMgr().getPO(queryEx);
		} catch (SQLException sqlEx) {
			Object tabName[] = new Object[] { "REJECTIONCODES" };
			throw new DMEjbException(new ExCode("error.fetch.table", tabName), sqlEx);
		}
		// The method either returns true or throws, so callers need not test the result.
		if (rejectionCodeRec == null) {
			Object param[] = new Object[] { rejectionCode };
			throw new DMEjbException(new ExCode("invalid.rejection.code", param));
		}
		return true;
	}
	/**
	 * This method authorizes the inward payment of an instrument. For local
	 * clearing the rejection code and the inward batch detail are validated;
	 * rejected instruments are checked before authorization. The payment
	 * batch number is set on the info object and the payment is reconciled
	 * when the bank requires reconciliation.
	 */
	public RemitInstrumentInfo doInwardPaymentAuth(RemitInstrumentInfo remitInstrument) throws RemoteException {
		String txnIndicator = "";
		long acctIsn = 0;
		// For L the rejection code object must be present; its code is checked against the inward
		// clearing codes and an unknown code throws.
		if (remitInstrument.getInRemRegister().getModeOfPayment().equals("L")) {
			validateRejectionCode(remitInstrument.getBankCode(), remitInstrument.getRejectionCode().getRejectionCode(),
					RejectionCode.INWARD_CLEARING);
		}
		// Action 10 adds the stop check and the inward posting check before the batch is locked.
		if (remitInstrument.getAction() == 10) {
			// Check whether the instrument is stopped before allowing the
			// inward instrument to be rejected
			checkInstrumentNotStopped(remitInstrument);
			// check instrument posted inward or not
			validateRejectable(remitInstrument.getOutRemRegister());
		}
		// The batch lock is taken before the inward batch detail is read and the payment is
		// authorized.
		lockInwardPaymentBatch(remitInstrument);
		if (remitInstrument.getInRemRegister().getModeOfPayment().equals("L")) {
			InwardBatchDetail inwrdBatchDtl = fetchInwardBatchDetail(remitInstrument);
			if (inwrdBatchDtl != null) {
				acctIsn = inwrdBatchDtl.getAcctIsn();
				String status = inwrdBatchDtl.getStatus();
				// A missing detail row passes; a row that exists must carry a non-blank status and
				// a non-zero account ISN.
				if (status == null || status.trim().equals("") || acctIsn == 0) {
					Object obj[] = { new Long(acctIsn), status, "INWARDBATCHDETAIL" };
					throw new DMEjbException(new ExCode("acctisn.or.status.is.not.present.in.inwardbatchdetail", obj));
				}
			}
		}
		authorizeInwardPayment(remitInstrument);
		String bankCode = remitInstrument.getBankCode();
		long batchNo = 0;
		// The payment batch number is copied onto the info object only after authorization, and
		// recon runs only when the bank parameter asks for it.
		if (remitInstrument.getInRemRegister() != null) {
			batchNo = remitInstrument.getInRemRegister().getPaymentBatchNo();
			remitInstrument.setBatchNo(batchNo);
		}
		if (AppParams.getBankParam(bankCode).isReconRequired()) {
			reconcileInwardPayment(remitInstrument);
		}
		return remitInstrument;
	}
	
	/**
	 * This method is used to fetch the record from inwardBatchdetail for the passed batchno , bank , branch , series, instrumentNo and inward transaction number.
	 */
	
	private InwardBatchDetail fetchInwardBatchDetail(RemitInstrumentInfo remitInstrument) throws RemoteException {
		InwardBatchDetail inBatchDetail = null;
		QueryByExample queryEx = new QueryByExample();
		InwardBatchDetail inwardBatchTemp = (InwardBatchDetail) queryEx.makeExamplePO(inwardBatchDetailClass == null ? (inwardBatchDetailClass = classForName("dm.persist.trans.InwardBatchDetail"))
				: inwardBatchDetailClass);
		inwardBatchTemp.setBank(remitInstrument.getBankCode());
		inwardBatchTemp.setBranch(remitInstrument.getBranchCode());
		inwardBatchTemp.setBatchNo(remitInstrument.getBatchNo());
		inwardBatchTemp.setSeries(remitInstrument.getOutRemRegister().getInstrumentSeries());
		inwardBatchTemp.setInstrumentNo(remitInstrument.getOutRemRegister().getInstrumentNo());
		// The inward transaction number is matched against the register's payment batch number,
		// which holds the inward transaction number for L payments.
		inwardBatchTemp.setInwardTransactionNo(remitInstrument.getInRemRegister().getPaymentBatchNo());
		try {
			inBatchDetail = (InwardBatchDetail) getDataMgr().getPO(queryEx);
		} catch (SQLException sqlEx) {
			Object tabName[] = new Object[] { "INWARDBATCHHEADER" };
			throw new DMEjbException(new ExCode("error.fetch.table", tabName), sqlEx);
		}
		return inBatchDetail;
	}

	/**
	 * This method deletes the transactions for an outward remittance transfer
	 * which is being reversed: any instrument charge transactions, the
	 * transfer details and header, and the branch recon entries. The cheque
	 * leaf status is updated if the debit used a leaf, and the shadow balances
	 * of the debited accounts are adjusted.
	 */
	public void deleteOutwardRemitTransfer(TransferDetail[] transferDetails) throws RemoteException {

		TransferDetail[] transferDetailsCopy = null;

		// The first detail supplies bank, branch, batch and module for the whole reversal, so the
		// array must hold at least one element.
		String bank = transferDetails[0].getBank();
		String branch = transferDetails[0].getBranch();
		long batchNo = transferDetails[0].getBatchNo();
		String module = transferDetails[0].getModule();

		Module moduleRec = AppParams.getModule(bank, module);
		String prodType = moduleRec.getProductType();

		// delete charges collected if any
		if (existsInstrumentChargeTxn(bank, branch, batchNo, "T")) {
			deleteInstrumentChargesTxn(bank, branch, batchNo, "T", 0L);
		}

		// update the leaf status if the debit was made with a cheque leaf
		if (!Module.compareProductType(prodType, 0)) {
			transferDetailsCopy = getTransferMgr().fetchTransferDetails(bank, branch, batchNo, "TRDR");
			long inst = transferDetailsCopy[0].getInstrumentNo();
			if (inst > 0) {
				long acctIsn = transferDetailsCopy[0].getAcctIsn();
				getChequeMgr().modifyChequeStatusOfLeaf(acctIsn, "I", null, inst);
			}

		}

		// delete TRANSFER details and HEADER
		getTransferMgr().deleteTransferDetail(bank, branch, batchNo);
		getTransferMgr().deleteTransferHeader(bank, branch, batchNo);

		Date currentDay = AppParams.getBranchParam(bank, branch).getCurrentDay();
		clearBranchRecon(bank, branch, currentDay, batchNo);

		// adjust shadow balances to account for deleted transactions
		adjustShadowBalances(transferDetails);

		// delete branch recon entries
		getWebLogger().deleteBranchRecon(bank, branch, currentDay, "T", batchNo);
	}

	/**
	 * This private method adjusts the shadow balance of the accounts
	 * corresponding to the supplied transactions by removing from the shadow
	 * balance the amount of the transaction if the transaction is a DEBIT. This
	 * method is used only when transactions are being reversed and the shadow
	 * balance needs to be adjusted to reflect the change.
	 */
	private void adjustShadowBalances(TransferDetail[] transferDetails) throws RemoteException {
		// The bank of the first detail is used to look up the module of every detail.
		String bankCode = transferDetails[0].getBank();
		for (int i = 0; i < transferDetails.length; i++) {
			String module = transferDetails[i].getModule();
			String productType = AppParams.getModule(bankCode, module).getProductType();
			String transactionIndicator = transferDetails[i].getTransactionIndicator();
			// Only debits on products not of type 0 are reversed; the amount is negated, so a
			// debit of 1500 is applied as -1500.
			if (!Module.compareProductType(productType, 0) && transactionIndicator.equalsIgnoreCase("TRDR")) {
				getAccountMgr().updateAccountShadowBalance(transferDetails[i].getAcctIsn(), transferDetails[i].getTransactionIndicator(), productType,
						-transferDetails[i].getTransactionAmount());
			}
		}
	}

	}
