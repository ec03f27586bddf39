package dm.bean.remit;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.BranchParam;
import dm.persist.common.RangeConstraints;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.OutRemAIMas;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemAdviseHeader;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * This is the EJB implementation class for RemitMgr EJB
 */
public class RemitMgrEJB extends DMBean {
	public static Class instrumentTypeClass;
	public static Class outRemRegisterClass;
	public static Class remAdviseHeaderClass;
	public static Class outRemAIMasClass;
	public static Class cachedPersistClass;
	public static Class transferDetailClass;
	
	/**
	 * Sets CreditReceiveAuth to "E" and copies CreditReceiveDate for every row in one batch
	 * update. The filters carry the six key columns and the examples carry the new values. The
	 * returned counts follow input order, and an empty input produces empty arrays.
	 */
	private int[] updateCreditReceiveAuthBatch(OutRemAIMas[] outRemaIMas) throws RemoteException {
		QueryByExample[] outRemAIMasFilters = new QueryByExample[outRemaIMas.length];
		OutRemAIMas[] outRemAIMasToBeUpdated = new OutRemAIMas[outRemaIMas.length];
		OutRemAIMas[] outRemAIMasExample = new OutRemAIMas[outRemaIMas.length];
		
		for (int i = 0; i < outRemaIMas.length; i++) {
			outRemAIMasFilters[i] = new QueryByExample();
			outRemAIMasToBeUpdated[i] = (OutRemAIMas) outRemAIMasFilters[i].makeExamplePO(outRemAIMasClass == null ? outRemAIMasClass = classForName("dm.persist.remit.OutRemAIMas") : outRemAIMasClass);

			outRemAIMasToBeUpdated[i].setBank(outRemaIMas[i].getBank());
			outRemAIMasToBeUpdated[i].setBranch(outRemaIMas[i].getBranch());
			outRemAIMasToBeUpdated[i].setInstrumentCode(outRemaIMas[i].getInstrumentCode());
			outRemAIMasToBeUpdated[i].setInstrumentNo(outRemaIMas[i].getInstrumentNo());
			outRemAIMasToBeUpdated[i].setRegisterSerialNo(outRemaIMas[i].getRegisterSerialNo());
			outRemAIMasToBeUpdated[i].setDraweeBranch(outRemaIMas[i].getDraweeBranch());

			outRemAIMasExample[i] = new OutRemAIMas();
			// Primitives are initialised as null before the two values are set, the same way the
			// single-row authorise and reject updates build their examples.
			outRemAIMasExample[i].initPrimitivesAsNull();
			outRemAIMasExample[i].setCreditReceiveDate(outRemaIMas[i].getCreditReceiveDate());
			outRemAIMasExample[i].setCreditReceiveAuth("E");
		}
		int[] updateCount = null;
		
		try {
			updateCount = getDataMgr().updatePOBatch(outRemAIMasExample, outRemAIMasFilters);
		}
		catch (SQLException ex) {
        Object[] params = { "OUTREMAIMAS" };
			throw new DMEjbException(new ExCode("error.upd.table", params), ex);
		}
		
		return(updateCount);
	}

	/**
	 * Returns one batch number per input row, in input order. A blank or null CreditReceiveAuth
	 * means no voucher exists yet, so a new two-leg voucher is raised. Any other value reuses the
	 * batch already on file, and that lookup throws if there is none or more than one.
	 */
	private long[] createTransferVouchers(OutRemAIMas[] outRemaIMas, String operatorId) throws RemoteException {
		long[] transferBatchNo = new long[outRemaIMas.length];
		
		for (int i = 0; i < outRemaIMas.length; i++) {
			OutRemRegister outRemRegister = fetchOutRemRegister5(outRemaIMas[i]);
			
			if (outRemaIMas[i].getCreditReceiveAuth() == null || outRemaIMas[i].getCreditReceiveAuth().trim().equals("")) {
				// A new batch number is drawn from the "B" sequence of the row's own bank and
				// branch, and both legs and the header share it.
				transferBatchNo[i] = getMainMgr().getNextSequenceNumber("B", outRemaIMas[i].getBank(), outRemaIMas[i].getBranch());
				
				InstrumentType fetchedInstrumentType = fetchInstrumentType(outRemaIMas[i].getBank(), outRemaIMas[i].getInstrumentCode());
				
				TransferDetail[] transferVoucher = new TransferDetail[2];
				transferVoucher[0] = buildInstrumentTransferDetail(operatorId, transferBatchNo[i], fetchedInstrumentType, outRemRegister);
				transferVoucher[1] = buildDebitGlTransferDetail(operatorId, transferBatchNo[i], fetchedInstrumentType, outRemRegister);
				
				// The two detail legs are added before the header. Both carry the full instrument
				// amount, so they balance against the header total.
				getTransferMgr().addTransferVouchersInTransferDetail(transferVoucher);
				
				TransferHeader transHeader = buildTransferHeader(outRemRegister.getBank(), outRemRegister.getBranch(), operatorId, transferBatchNo[i], outRemRegister.getInstrumentAmount());
				getTransferMgr().addTransferVoucherInTransferHeader(transHeader);
			}
			else {
				// Uses the register's issue date because the voucher legs store that date as their
				// instrument date.
				transferBatchNo[i] = findTransferBatchNo(outRemaIMas[i].getBank(), outRemaIMas[i].getBranch(), outRemaIMas[i].getInstrumentCode(), outRemaIMas[i].getInstrumentNo(), outRemRegister.getDateOfIssue());
			}
		}
		
		return(transferBatchNo);
	}

	private TransferDetail buildInstrumentTransferDetail(String operatorId, long batchNo, InstrumentType fetchedInstrumentType, OutRemRegister outRemRegister) throws RemoteException {
		BranchParam branchParam = AppParams.getBranchParam(outRemRegister.getBank(), outRemRegister.getBranch());

		AccountKey creditAcctKey = new AccountKey(fetchedInstrumentType.getInstrumentBank(), fetchedInstrumentType.getInstrumentBranch(), fetchedInstrumentType.getInstrumentModule(), fetchedInstrumentType.getInstrumentScheme(), fetchedInstrumentType.getInstrumentAcctNo());
		GeneralLedger creditAcctDetails = getAccountMgr().getGLAcctDetails(creditAcctKey, true);
		// The rate converts from the GL account's currency to the branch base currency. The leg
		// itself is booked in the base currency.
		double creditExchRate = fetchExchangeRate(outRemRegister.getBank(), outRemRegister.getBranch(), creditAcctDetails.getCurrencyCode(), branchParam.getBaseCurrency());
		
		TransferDetail instrumentTransactionDetail = new TransferDetail();
		instrumentTransactionDetail.setBatchNo(batchNo);
		instrumentTransactionDetail.setBatchCreateDate(branchParam.getCurrentDay());
		instrumentTransactionDetail.setTransactionIndicator("TRDR");
		instrumentTransactionDetail.setBank(outRemRegister.getBank());
		instrumentTransactionDetail.setBranch(outRemRegister.getBranch());
		instrumentTransactionDetail.setModule(creditAcctDetails.getModule());
		instrumentTransactionDetail.setScheme(creditAcctDetails.getScheme());
		instrumentTransactionDetail.setAcctNo(creditAcctDetails.getAcctNo());
		instrumentTransactionDetail.setAcctIsn(creditAcctDetails.getAcctIsn());
		instrumentTransactionDetail.setCurrencyCode(branchParam.getBaseCurrency());
		instrumentTransactionDetail.setTransactionAmount(outRemRegister.getInstrumentAmount());
		instrumentTransactionDetail.setExchangeRate(creditExchRate);
		// Local equivalent is amount times rate, e.g. 500 at 2.5 gives 1250. With an account
		// already in base currency the rate is expected to be 1 and the amounts match.
		instrumentTransactionDetail.setLocalCurrencyEquivalent(outRemRegister.getInstrumentAmount() * creditExchRate);
		instrumentTransactionDetail.setInstrumentType(outRemRegister.getInstrumentCode());
		instrumentTransactionDetail.setInstrumentNo(outRemRegister.getInstrumentNo());
		instrumentTransactionDetail.setInstrumentDate(outRemRegister.getDateOfIssue());
		instrumentTransactionDetail.setParticulars("TO TRANSFER");
		// Status "E" and type "T" are what findTransferBatchNo filters on; changing either hides
		// this voucher from later lookups.
		instrumentTransactionDetail.setTransactionStatus("E");
		instrumentTransactionDetail.setValueDatingDate(branchParam.getCurrentDay());
		instrumentTransactionDetail.setIsExceptionalTransaction(false);
		instrumentTransactionDetail.setIsReversal(false);
		instrumentTransactionDetail.setOperatorId(operatorId);
		instrumentTransactionDetail.setTransactionType("T");
		
		return(instrumentTransactionDetail);
	}

	/**
	 * Builds the "TRCR" leg against the debit GL named by the instrument type. Apart from the
	 * account, indicator and particulars, it mirrors the instrument leg.
	 */
	private TransferDetail buildDebitGlTransferDetail(String operatorId, long batchNo, InstrumentType fetchedInstrumentType, OutRemRegister outRemRegister) throws RemoteException {
		BranchParam branchParam = AppParams.getBranchParam(outRemRegister.getBank(), outRemRegister.getBranch());

		AccountKey debitGlAcctKey = new AccountKey(fetchedInstrumentType.getDebitGlBank(), fetchedInstrumentType.getDebitGlBranch(), fetchedInstrumentType.getDebitGlModule(), fetchedInstrumentType.getDebitGlScheme(), fetchedInstrumentType.getDebitGlAcctNo());
		GeneralLedger creditAcctDetails = getAccountMgr().getGLAcctDetails(debitGlAcctKey, true);
		double debitExchRate = fetchExchangeRate(outRemRegister.getBank(), outRemRegister.getBranch(), creditAcctDetails.getCurrencyCode(), branchParam.getBaseCurrency());

		TransferDetail debitGlTransactionDetail = new TransferDetail();
		debitGlTransactionDetail.setBatchNo(batchNo);
		debitGlTransactionDetail.setBatchCreateDate(branchParam.getCurrentDay());
		debitGlTransactionDetail.setTransactionIndicator("TRCR");
		debitGlTransactionDetail.setBank(outRemRegister.getBank());
		debitGlTransactionDetail.setBranch(outRemRegister.getBranch());
		debitGlTransactionDetail.setModule(creditAcctDetails.getModule());
		debitGlTransactionDetail.setScheme(creditAcctDetails.getScheme());
		debitGlTransactionDetail.setAcctNo(creditAcctDetails.getAcctNo());
		debitGlTransactionDetail.setAcctIsn(creditAcctDetails.getAcctIsn());
		debitGlTransactionDetail.setCurrencyCode(branchParam.getBaseCurrency());
		debitGlTransactionDetail.setTransactionAmount(outRemRegister.getInstrumentAmount());
		debitGlTransactionDetail.setExchangeRate(debitExchRate);
		debitGlTransactionDetail.setLocalCurrencyEquivalent(outRemRegister.getInstrumentAmount() * debitExchRate);
		debitGlTransactionDetail.setInstrumentType(outRemRegister.getInstrumentCode());
		debitGlTransactionDetail.setInstrumentNo(outRemRegister.getInstrumentNo());
		debitGlTransactionDetail.setInstrumentDate(outRemRegister.getDateOfIssue());
		debitGlTransactionDetail.setParticulars("BY TRANSFER");
		debitGlTransactionDetail.setTransactionStatus("E");
		debitGlTransactionDetail.setValueDatingDate(branchParam.getCurrentDay());
		debitGlTransactionDetail.setIsExceptionalTransaction(false);
		debitGlTransactionDetail.setIsReversal(false);
		debitGlTransactionDetail.setOperatorId(operatorId);
		debitGlTransactionDetail.setTransactionType("T");
		
		return(debitGlTransactionDetail);
	}

	private TransferHeader buildTransferHeader(String bank, String branch, String operatorId, long batchNo, double transactionAmount) {
		Date currentDay = AppParams.getBranchParam(bank, branch).getCurrentDay();
		
		TransferHeader transferHeader = new TransferHeader();
		transferHeader.setBatchNo(batchNo);
		transferHeader.setBank(bank);
		transferHeader.setBranch(branch);
		transferHeader.setBatchCreateDate(currentDay);
		transferHeader.setTransactionAmount(transactionAmount);
		transferHeader.setStatus("E");
		transferHeader.setOperatorId(operatorId);
		transferHeader.setTransactionType("T");
		
		return(transferHeader);
	}

	/**
	 * Finds the register row on all six key columns that identify an OUTREMAIMAS row. An SQL
	 * failure and a missing row both end in an exception, so callers never receive null.
	 */
	private OutRemRegister fetchOutRemRegister5(OutRemAIMas outRemAIMas) throws RemoteException {
		OutRemRegister outRemRegister = null;
      Object[] params = { "OUTREMREGISTER" };
		
		QueryByExample outRemRegisterFilter = new QueryByExample();
		OutRemRegister outRemRegisterExample = (OutRemRegister) outRemRegisterFilter.makeExamplePO(outRemRegisterClass == null ? outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister") : outRemRegisterClass);
		outRemRegisterExample.setBank(outRemAIMas.getBank());
		outRemRegisterExample.setBranch(outRemAIMas.getBranch());
		outRemRegisterExample.setInstrumentCode(outRemAIMas.getInstrumentCode());
		outRemRegisterExample.setInstrumentNo(outRemAIMas.getInstrumentNo());
		outRemRegisterExample.setRegisterSerialNo(outRemAIMas.getRegisterSerialNo());
		outRemRegisterExample.setDraweeBranch(outRemAIMas.getDraweeBranch());
		
		try {
			outRemRegister = (OutRemRegister) getDataMgr().getPO(outRemRegisterFilter);
		}
		catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.fetch.table", params), ex);
		}

		if (outRemRegister == null) throw new DMEjbException(new ExCode("no.recs.in.table", params));
		
		return(outRemRegister);
	}
	
	/**
	 * The joins and filters must stay identical to fetchInstrumentsForCreditReceived, or the count
	 * and the fetched page will disagree. Rows qualify only with register status "C", type kind A
	 * or M, auth "E", a credit date present and FORM4SEND "Y".
	 */
	public int countInstrumentsForCreditReceived(String bank, String branch) throws RemoteException {
		return(queryIntValue("OUTREMAIMAS", new Object[] { bank, branch, "C" }, "SELECT COUNT(1) " +
																							"FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA " +
																							"WHERE O.BANK = I.BANK AND O.INSTRUMENTCODE = I.INSTRUMENTCODE " +
																							"AND O.BANK = ? " +
																							"AND O.BRANCH = ? " +
																							"AND O.INSTRUMENTSTATUS = ? " +
																							"AND I.INSTRUMENTOFTYPE IN ('A', 'M') " +																						
																							"AND O.BANK = OA.BANK " +
																							"AND O.BRANCH = OA.BRANCH " +
																							"AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE " +
																							"AND O.INSTRUMENTNO = OA.INSTRUMENTNO " +
																							"AND O.REGISTERSRNO = OA.REGISTERSRNO " +
																							"AND O.DRAWBRANCH = OA.DRAWBRANCH " +
																							"AND OA.CREDITRECVAUTH = \'E\' " +
																							"AND OA.CREDITRECVDATE IS NOT NULL " +
																							"AND OA.FORM4SEND = \'Y\'"
																							, "records.not.available.for.receiving.credit"));
	}

	/**
	 * Returns the rows between fromSlNo and toSlNo of the pending list, each with its issue date
	 * and its single transfer batch number. An empty result throws instead of returning an empty
	 * array.
	 */
	public OutRemAIMas[] fetchInstrumentsForCreditReceived(String bank, String branch, int fromSlNo, int toSlNo) throws RemoteException {
		OutRemAIMas[] outRemAIMas = null;
      Object[] params = { "OUTREMAIMAS" };
		
		try {
			//Execute the query which selects the matching data values
			RowSet rs = getDataMgr().getRowsInRange("SELECT OA.*, O.DTOFISSUE " +
																"FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA " +
																"WHERE O.BANK = I.BANK AND O.INSTRUMENTCODE = I.INSTRUMENTCODE " +
																"AND O.BANK = ? " +
																"AND O.BRANCH = ? " +
																"AND O.INSTRUMENTSTATUS = ? " +
																"AND I.INSTRUMENTOFTYPE IN ('A', 'M') " +
																"AND O.BANK = OA.BANK " +
																"AND O.BRANCH = OA.BRANCH " +
																"AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE " +
																"AND O.INSTRUMENTNO = OA.INSTRUMENTNO " +
																"AND O.REGISTERSRNO = OA.REGISTERSRNO " +
																"AND O.DRAWBRANCH = OA.DRAWBRANCH " +
																"AND OA.CREDITRECVAUTH = \'E\' " +
																"AND OA.CREDITRECVDATE IS NOT NULL " +
																"AND OA.FORM4SEND = \'Y\'"
																, new Object[] { bank, branch, "C" }, fromSlNo, toSlNo);

			if (rs != null && rs.first()) {
				// Moving to the last row gives the row count used to size the array. The cursor
				// then goes back before the first row for the read loop.
				rs.last();
				outRemAIMas = new OutRemAIMas[rs.getRow()];
				
				rs.beforeFirst();
				
				int rowNo = 0;
				
				while (rs.next()) {					
					outRemAIMas[rowNo] = new OutRemAIMas(rs);
					outRemAIMas[rowNo].setDateOfIssue(rs.getDate("DTOFISSUE"));
					
					// Each row needs exactly one matching batch. One missing or duplicated voucher
					// aborts the whole fetch.
					long transferBatchNo = findTransferBatchNo(outRemAIMas[rowNo].getBank(), outRemAIMas[rowNo].getBranch(), outRemAIMas[rowNo].getInstrumentCode(), outRemAIMas[rowNo].getInstrumentNo(), outRemAIMas[rowNo].getDateOfIssue());
					outRemAIMas[rowNo].setTransferBatchNo(transferBatchNo);
					
					rowNo++;
				}
				
				rs.close();
			}
			else {
				throw new DMEjbException(new ExCode("records.not.available.for.receiving.credit"));
			}
		}
		catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.fetch.table", params), ex);
		}
		
		return(outRemAIMas);
	}

	/**
	 * Each row is handled in turn. The batch number is resolved before the status update, so a row
	 * with no unique voucher throws before it is changed. Only "A" authorises; any other value,
	 * null included, rejects. The flag itself is still passed unchanged to the stored procedure.
	 */
	public void authoriseOrRejectCreditReceivedRecords(OutRemAIMas[] outRemAIMas, String operatorId, String authFlag) throws RemoteException {
		for (int i = 0; i < outRemAIMas.length; i++) {
			OutRemRegister outRemRegister = fetchOutRemRegister5(outRemAIMas[i]);
			long batchNo = findTransferBatchNo(outRemRegister.getBank(), outRemRegister.getBranch(), outRemRegister.getInstrumentCode(), outRemRegister.getInstrumentNo(), outRemRegister.getDateOfIssue());
			
			if (authFlag != null && authFlag.equals("A")) {
				authoriseCreditReceive(outRemAIMas[i]);
			}
			else {
				rejectCreditReceive(outRemAIMas[i]);
			}
			
			getTxnMgr().callProcedureForAuthOrReject(outRemAIMas[i].getBank(), outRemAIMas[i].getBranch(), operatorId, authFlag, batchNo, "T", false);
		}
	}
	
	/**
	 * Resolves the single transfer batch that was raised for an instrument, matching bank, branch,
	 * type, number and instrument date. Only entered ("E") transfer ("T") legs count, the same
	 * values the voucher builders write.
	 */
	private long findTransferBatchNo(String bank, String branch, String instrumentType, long instrumentNo, Date instrumentDate) throws RemoteException {
		long transferBatchNo = 0;
      Object[] params = { "TRANSFERDETAIL" };
      
		QueryByExample transferDetailFilter = new QueryByExample();
		TransferDetail transferDetailExample = (TransferDetail) transferDetailFilter.makeExamplePO(transferDetailClass == null ? transferDetailClass = classForName("dm.persist.trans.TransferDetail") : transferDetailClass);
		transferDetailExample.setBank(bank);
		transferDetailExample.setBranch(branch);
		transferDetailExample.setInstrumentType(instrumentType);
		transferDetailExample.setInstrumentNo(instrumentNo);
		transferDetailExample.setInstrumentDate(instrumentDate);
		transferDetailExample.setTransactionStatus("E");
		transferDetailExample.setTransactionType("T");
		
		// DISTINCT collapses the two legs of one voucher into one row, so a normal batch yields
		// exactly one batch number.
		transferDetailFilter.setSelectFields(new String[] {" DISTINCT(BATCHNO) "});
		
		TransferDetail[] transferDetail = null;
		
		try {
			transferDetail = (TransferDetail[]) getDataMgr().getPOList(transferDetailFilter);
		}
		catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.fetch.table", params), ex);
		}
		
		if (transferDetail == null || transferDetail.length == 0) throw new DMEjbException(new ExCode("no.recs.in.table", params));
		// Two or more batches for the same instrument cannot be told apart, so the lookup stops.
		// The message argument reads "type - number - date", e.g. "ABC - 1045 - " followed by the
		// date in the bank's own format.
		if (transferDetail.length > 1) {
			String dateFormat = AppParams.getBankParam(bank).getDateFormat();
			Object[] args = { new StringBuffer().append(instrumentType).append(" - ").append(instrumentNo).append(" - ").append(DateUtil.formatDate(instrumentDate, dateFormat)).toString() };
			throw new DMEjbException(new ExCode("multiple.vouchers.found.for.entered.instrument.detail", args));
		}
		
		transferBatchNo = transferDetail[0].getBatchNo();
		
		return(transferBatchNo);
	}

	private void authoriseCreditReceive(OutRemAIMas outRemAIMas) throws RemoteException {
		QueryByExample outRemAIMasFilter = new QueryByExample();
		OutRemAIMas outRemAIMasToBeUpdated = (OutRemAIMas) outRemAIMasFilter.makeExamplePO(outRemAIMasClass == null ? outRemAIMasClass = classForName("dm.persist.remit.OutRemAIMas") : outRemAIMasClass);
		OutRemAIMas outRemAIMasExample = new OutRemAIMas();
		
		outRemAIMasToBeUpdated.setBank(outRemAIMas.getBank());
		outRemAIMasToBeUpdated.setBranch(outRemAIMas.getBranch());
		outRemAIMasToBeUpdated.setInstrumentCode(outRemAIMas.getInstrumentCode());
		outRemAIMasToBeUpdated.setInstrumentNo(outRemAIMas.getInstrumentNo());
		outRemAIMasToBeUpdated.setRegisterSerialNo(outRemAIMas.getRegisterSerialNo());
		outRemAIMasToBeUpdated.setDraweeBranch(outRemAIMas.getDraweeBranch());

		outRemAIMasExample.initPrimitivesAsNull();
		outRemAIMasExample.setCreditReceiveAuth("A");

		try {
			getDataMgr().updatePO(outRemAIMasExample, outRemAIMasFilter);
		}
		catch (SQLException ex) {
      Object[] params = { "OUTREMAIMAS" };
			throw new DMEjbException(new ExCode("error.upd.table", params), ex);
		}
	}
	
	/**
	 * Clears CreditReceiveAuth and sets CreditReceiveDate to null. That takes the row out of the
	 * pending list, and a later createTransferVouchers will raise a fresh voucher for it.
	 */
	private void rejectCreditReceive(OutRemAIMas outRemAIMas) throws RemoteException {
		QueryByExample outRemAIMasFilter = new QueryByExample();
		OutRemAIMas outRemAIMasToBeUpdated = (OutRemAIMas) outRemAIMasFilter.makeExamplePO(outRemAIMasClass == null ? outRemAIMasClass = classForName("dm.persist.remit.OutRemAIMas") : outRemAIMasClass);
		OutRemAIMas outRemAIMasExample = new OutRemAIMas();
		String[] nullFields = new String[] { "CreditReceiveDate" };
		
		outRemAIMasToBeUpdated.setBank(outRemAIMas.getBank());
		outRemAIMasToBeUpdated.setBranch(outRemAIMas.getBranch());
		outRemAIMasToBeUpdated.setInstrumentCode(outRemAIMas.getInstrumentCode());
		outRemAIMasToBeUpdated.setInstrumentNo(outRemAIMas.getInstrumentNo());
		outRemAIMasToBeUpdated.setRegisterSerialNo(outRemAIMas.getRegisterSerialNo());
		outRemAIMasToBeUpdated.setDraweeBranch(outRemAIMas.getDraweeBranch());

		outRemAIMasExample.initPrimitivesAsNull();
		outRemAIMasExample.setCreditReceiveAuth("");
		
		try {
			getDataMgr().updatePO(outRemAIMasExample, outRemAIMasFilter, nullFields);
		}
		catch (SQLException ex) {
            Object[] params = { "OUTREMAIMAS" };
			throw new DMEjbException(new ExCode("error.upd.table", params), ex);
		}
	}
	
	/**
	 * The column name comes from the InstrumentType mapping for ShortDesc, not from a fixed
	 * string. Bank is the only bound parameter.
	 */
	public RangeConstraints[] fetchInstrumentTypesForCancellation(String bank) throws RemoteException {
		InstrumentType instrumentType = new InstrumentType();
		String columnShortDesc = instrumentType.getDbColumnFor("ShortDesc");
		
		String query = "SELECT DISTINCT A.SHORTDESC,A.LONGDESC FROM RANGECONSTRAINTS  A, INSTRUMENTTYPES B ";
		WhereCondition parameters = new WhereCondition("B.BANK", "?");
				
		parameters.addAndClause("A.TABLENAME", "\'INSTRUMENTTYPES\'");
		parameters.addAndClause("A.COLUMNNAME", "\'" + columnShortDesc + "\'");
		parameters.addAndClause("A.COLUMNNAME", "\'" + columnShortDesc + "\'");
		parameters.addAndClause("A.SHORTDESC", 2, "(\'CH\',\'REC\')");
		parameters.addAndClause("A.SHORTDESC", "B.SHORTDESCRIPTION");
		parameters.addAndClause("B.IWREMITALLOWED", "\'Y\'");
		
		query += parameters.toString();
		
		return(fetchRangeConstraints(query, new Object[] { bank }));
	}

	/**
	 * Three checks run in order, and each throws on failure before any advice headers are fetched.
	 * The existence check uses the header's own short description; the other calls use the
	 * shortDesc argument.
	 */
	public RemAdviseHeader[] getRemAdviseHeaders(RemAdviseHeader remAdviseHeader, String shortDesc) throws RemoteException {
		validateInstrumentType(remAdviseHeader.getBank(), remAdviseHeader.getInstrumentCode());
		checkAdviseHeadersExist(remAdviseHeader.getBank(), remAdviseHeader.getBranch(), remAdviseHeader.getShortDesc(), remAdviseHeader.getInstrumentCode(), false);
		checkInstrumentNotMarked(remAdviseHeader.getBank(), remAdviseHeader.getBranch(), remAdviseHeader.getInstrumentCode(), remAdviseHeader.getAdvReferenceNo(), shortDesc);

		return(fetchRemAdviseHeadersForCancel(remAdviseHeader, shortDesc));
	}

	/**
	 * Counts instrument types for this bank and code whose kind is in the A, M list. Zero throws,
	 * so the method only ever returns true.
	 */
	private boolean validateInstrumentType(String bank, String instrumentCode) throws RemoteException {
      Object[] params = { "INSTRUMENTTYPES" };
		
		QueryByExample instrumentTypeFilter = new QueryByExample();
		InstrumentType instrumentType = (InstrumentType) instrumentTypeFilter.makeExamplePO(instrumentTypeClass == null ? instrumentTypeClass = classForName("dm.persist.remit.InstrumentType") : instrumentTypeClass);
		
		instrumentType.setBank(bank);
		instrumentType.setInstrumentCode(instrumentCode);
		instrumentType.setInstrumentOfType("'A', 'M'");
		
		instrumentTypeFilter.addRestriction("InstrumentOfType", 0);
		
		int count = 0;
		
		try {
			count = getDataMgr().getCountRows(instrumentTypeFilter);
		}
		catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.fetch.table", params), ex);
		}
		
		if (count == 0) throw new DMEjbException(new ExCode("no.recs.in.table", params));
		
		return(true);
	}

	private boolean checkAdviseHeadersExist(String bank, String branch, String shortDesc, String instrumentCode, boolean checkAdviseReferenceNumbers) throws RemoteException {
      Object[] params = { "REMADVISEHEADER" };

		String query = "SELECT COUNT(1) TOTALADVREFNOS " +
							"FROM REMADVISEHEADER R, INSTRUMENTTYPES I ";

		// The placeholders appear in the order bank, branch, short description, instrument code.
		// The argument array must keep that order.
		WhereCondition parameters = new WhereCondition("R.BANK", "?");
				
		parameters.addAndClause("R.BRANCH", "?");
		parameters.addAndClause("I.SHORTDESCRIPTION", "?");
		parameters.addAndClause("R.INSTRUMENTCODE", "?");

		query += parameters.toString() + " AND R.ADVICESTATUS = \'A\' " +
													" AND R.BANK = I.BANK AND R.INSTRUMENTCODE = I.INSTRUMENTCODE ";
													
		// With the flag set, only advice headers whose INSTAUTH is "E" are counted.
		if (checkAdviseReferenceNumbers) query += " AND R.INSTAUTH = \'E\' ";
		
		int totalAdvReferenceNos = 0;
		
		try {
			RowSet adviseHeaderRowSet = getDataMgr().getRowSet(query, new Object[] { bank, branch, shortDesc, instrumentCode });
			adviseHeaderRowSet.first();
			totalAdvReferenceNos = adviseHeaderRowSet.getInt("TOTALADVREFNOS");
			adviseHeaderRowSet.close();
		}
		catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.fetch.table", params));
		}

		// No approved advice header ("A") for the combination ends the request with an exception.
		if (totalAdvReferenceNos == 0) throw new DMEjbException(new ExCode("no.recs.in.table", params));
		
		return(true);
	}
}
