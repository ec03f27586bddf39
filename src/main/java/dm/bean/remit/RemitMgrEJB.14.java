package dm.bean.remit;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.daily.IDailyMgr;
import dm.bean.daily.IDailyMgrHome;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.GlobalCharge;
import dm.persist.common.LockInfo;
import dm.persist.remit.InRemRegister;
import dm.persist.remit.InstrumentChargeTxnLink;
import dm.persist.remit.InstrumentTxnLink;
import dm.persist.remit.LostInstrument;
import dm.persist.remit.OutRemHistory;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemitCancelInfo;
import dm.persist.remit.RemitInstrumentInfo;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.RejectionCode;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
 * Stateless helper for remittance instruments: charge links, lost and stopped instrument checks,
 * batch locks, and authorisation through stored procedures.
 */
public class RemitMgrEJB extends DMBean {

	/**
	 * Class handles for query-by-example, filled on first use by the lookup methods and shared by
	 * every instance of this bean.
	 */
	public static Class instrumentTypeClass, outRemRegisterClass,inRemRegisterClass,instrumentChargeTxnLinkClass,instrumentTypeClass2,outRemAIMasClass,instrumentTxnLinkClass,
			outRemHistoryClass,cachedPersistClass,masBranchMasterClass,lostInstrumentClass,cashTxnBatchHdrClass;
	
	/**
	 * Looks up the daily manager home and creates a new bean on every call; remote and create
	 * failures are rethrown as DMEjbException with distinct codes.
	 */
	private IDailyMgr ensureTimingStorage() {
		EJBHomeCache homeCache = new EJBHomeCache();
		try {
			IDailyMgrHome dailyHome = (IDailyMgrHome) homeCache.getHome("dm.bean.daily.IDailyMgrHome", "IDailyMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			return dailyHome.create();
		} catch (RemoteException ex) {
			throw new DMEjbException(new ExCode("remote.call.failed"), ex);
		} catch (CreateException ex) {
			throw new DMEjbException(new ExCode("home.create.failed"), ex);
		}
	}
	
	/**
	 * Returns the charge links of one batch; an empty or blank transaction type and a serial
	 * number of zero or less widen the match instead of filtering.
	 */
	public InstrumentChargeTxnLink[] fetchInstrumentChargesTxn(String bankCode, String branchCode,long batchNo, String transactionType,long serialNo) throws RemoteException {
		InstrumentChargeTxnLink instrumentChargeTxnLink = null;
		QueryByExample qbe = new QueryByExample();
		instrumentChargeTxnLink = (InstrumentChargeTxnLink) qbe.makeExamplePO(
				instrumentChargeTxnLinkClass == null ? (instrumentChargeTxnLinkClass = classForName("dm.persist.remit.InstrumentChargeTxnLink")) : instrumentChargeTxnLinkClass);
		instrumentChargeTxnLink.setBank(bankCode);
		instrumentChargeTxnLink.setBranch(branchCode);
		instrumentChargeTxnLink.setBatchNo(batchNo);
		if(transactionType != null && transactionType.trim().length() > 0 && !transactionType.trim().equals(""))
			instrumentChargeTxnLink.setTransactionType(transactionType);
		// A serial number of 0 or less means all serials in the batch.
		if(serialNo > 0)
			instrumentChargeTxnLink.setInstrumentSerialNo(serialNo);
			
		try {
			return (InstrumentChargeTxnLink[]) getDataMgr().getPOList(qbe);
		} catch (SQLException sqlEx) {
			Object[] args = new Object[] { "INSTRCHRGTXNLNK" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),sqlEx);
		}
	}

	/**
	 * Action 10 sends "A" and 11 sends "R"; any other action sends an empty string to the
	 * procedure.
	 */
	public void authorizeOrRejectLostInstrument(RemitInstrumentInfo remitInfo) throws RemoteException {

		OutRemRegister outRemRegister = remitInfo.getOutRemRegister();

		String authAction = "";

		if (remitInfo.getAction() == 10) {

			authAction = "A";
		} else if (remitInfo.getAction() == 11) {

			authAction = "R";
		}

		// 8 inputs plus these 2 outputs fill the 10 placeholders of the call, so adding an input
		// also needs a new placeholder.
		int[] outParams = { java.sql.Types.INTEGER, java.sql.Types.VARCHAR };
		Object[] inParams = { 
				remitInfo.getBankCode(), remitInfo.getBranchCode(), authAction, remitInfo.getUserCode(),outRemRegister.getInstrumentCode(),
				outRemRegister.getInstrumentSeries(), new Long(outRemRegister.getInstrumentNo()),outRemRegister.getInstrumentStatus() };

		try {

			getDataMgr().callProcedure("{call DMSP_AuthLostInstrMarkOrRevoke(?,?,?,?,?,?,?,?,?,?)}", inParams,	outParams);

		} catch (SQLException ex) {

			throw new DMEjbException(new ExCode("authorization.failed"), ex);
		}

	}

	/**
	 * Reads the lost-marked register row and the reason from its matching history row; throws
	 * no.recs.in.table when nothing matches, and only the first row is used.
	 */
	public RemitInstrumentInfo fetchLostInstrumentDetailsForAuth(OutRemRegister outRemRegister) throws RemoteException {
		
		RemitInstrumentInfo remitInfo = new RemitInstrumentInfo();
		// quotes in the key values are doubled so they stay inside the SQL string literals
		WhereCondition instCodeCond = new WhereCondition("A.BANK", "'" + String.valueOf(outRemRegister.getBank()).replace("'", "''") + "'");
		instCodeCond.addAndClause("A.BRANCH", "'" + String.valueOf(outRemRegister.getBranch()).replace("'", "''") + "'");
		instCodeCond.addAndClause("A.INSTRUMENTCODE", "'" + String.valueOf(outRemRegister.getInstrumentCode()).replace("'", "''") + "'");
		// The instrument number is numeric, so it is not quoted.
		instCodeCond.addAndClause("A.INSTRUMENTNO", String.valueOf(outRemRegister.getInstrumentNo()));
		instCodeCond.addAndClause("A.INSTRUMENTSERIES", "'" + String.valueOf(outRemRegister.getInstrumentSeries()).replace("'", "''") + "'");
		instCodeCond.addAndClause("A.INSTRUMENTSTATUS", 0, "('L')");
		// These clauses join register A to history B on the full key, and on status equal to
		// history action.
		instCodeCond.addAndClause("A.INSTRUMENTCODE", "B.INSTRUMENTCODE");
		instCodeCond.addAndClause("A.INSTRUMENTNO", "B.INSTRUMENTNO");
		instCodeCond.addAndClause("A.INSTRUMENTSERIES", "B.INSTRUMENTSERIES");
		instCodeCond.addAndClause("A.BANK", "B.BANK");
		instCodeCond.addAndClause("A.BRANCH", "B.BRANCH");
		instCodeCond.addAndClause("A.INSTRUMENTSTATUS", "B.ACTION");
		instCodeCond.addAndClause("A.OFFICERID", 11, "");
		String query_code = "SELECT A.*,B.ACTIONREASON FROM OUTREMREGISTER A, OUTREMHISTORY B ";
		query_code += instCodeCond.toString();
	
		RowSet instTypeRow = null;
		try {

			instTypeRow = getDataMgr().getRowSet(query_code, null);

			if (instTypeRow != null && instTypeRow.first()) {
				// The parameter is replaced by the fetched row, so the caller's object is not
				// changed.
				outRemRegister = new OutRemRegister(instTypeRow);
				remitInfo.setOutRemRegister(outRemRegister);
				remitInfo.setReason(instTypeRow.getString("ACTIONREASON"));
			
			} else {
				Object[] args = new Object[] { "OUTREMREGISTER" };
				throw new DMEjbException(new ExCode("no.recs.in.table", args));
			}
		

		} catch (SQLException e) {
			Object[] args = new Object[] { "OUTREMREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return remitInfo;
	}

	/**
	 * Builds an unsaved charge link from a global charge after checking that its GL head exists.
	 */
	public InstrumentChargeTxnLink populateInstrumentCharges(GlobalCharge globalCharge) throws RemoteException {
	
		InstrumentChargeTxnLink instrumentChargeTxnLink = new InstrumentChargeTxnLink();
		
		try {
			// The ledger result is not used; the call only checks that the GL head exists, and any
			// DMEjbException from it becomes instrument.gl.head.not.defined.
			fetchGeneralLedger(globalCharge.getBank(), globalCharge.getBranch(),globalCharge.getGlAcctIsn());
		} catch (DMEjbException dmException) {
			throw new DMEjbException(new ExCode("instrument.gl.head.not.defined"), dmException);
		}
	
		instrumentChargeTxnLink.setBank(globalCharge.getBank());	
		instrumentChargeTxnLink.setBranch(globalCharge.getBranch());
		instrumentChargeTxnLink.setModule(globalCharge.getGlAcctModule());
		instrumentChargeTxnLink.setScheme(globalCharge.getGlAcctScheme());
		instrumentChargeTxnLink.setAcctNo(globalCharge.getGlAcctNo());
		instrumentChargeTxnLink.setGlIsn(globalCharge.getGlAcctIsn());
		instrumentChargeTxnLink.setChargeCode(globalCharge.getChargeCode());
		// The same amount goes into both the charge and the default charge, so later edits can be
		// compared with the default.
		instrumentChargeTxnLink.setChargeAmount(globalCharge.getChargeAmount());
		instrumentChargeTxnLink.setTransactionType("T");	
		instrumentChargeTxnLink.setDefaultChargeAmount(globalCharge.getChargeAmount());
		instrumentChargeTxnLink.setChargeCodeDesc(globalCharge.getChargeCodeDesc());
		
		return instrumentChargeTxnLink;
	}
	
	/**
	 * True when at least one charge link exists for the batch and type; unlike the fetch, the type
	 * is always part of the example.
	 */
	private boolean existsInstrumentChargeTxn(String bank, String branch,
			long batchNo, String transactionType) throws RemoteException {
		
		boolean exists = false;
		int count = 0;

		QueryByExample qbe = new QueryByExample();

		InstrumentChargeTxnLink instChgTxnLink = (InstrumentChargeTxnLink) qbe
				.makeExamplePO(instrumentChargeTxnLinkClass == null ? (instrumentChargeTxnLinkClass = classForName("dm.persist.remit.InstrumentChargeTxnLink"))
						: instrumentChargeTxnLinkClass);
		
		instChgTxnLink.setBank(bank);
		instChgTxnLink.setBranch(branch);
		instChgTxnLink.setBatchNo(batchNo);
		instChgTxnLink.setTransactionType(transactionType);

		try {
			count = getDataMgr().getCountRows(qbe);
		} catch (SQLException sqlEx) {
			throw new DMEjbException(new ExCode("error.fetch.count.rows"));
		}

		if (count > 0)
			exists = true;

		return exists;
	}
	
	/**
	 * Deletes charge links of one batch and type; with a serial number of 0 or less every serial
	 * in that batch and type is deleted.
	 */
	public void deleteInstrumentChargesTxn(String bankCode, String branchCode,
			long batchNo, String txnType,long serialNo) throws RemoteException {
		
		QueryByExample qbe = new QueryByExample();
	
		InstrumentChargeTxnLink instChgTxnLink = (InstrumentChargeTxnLink) qbe
				.makeExamplePO(instrumentChargeTxnLinkClass == null ? (instrumentChargeTxnLinkClass = classForName("dm.persist.remit.InstrumentChargeTxnLink"))
						: instrumentChargeTxnLinkClass);

		instChgTxnLink.setBank(bankCode);
		instChgTxnLink.setBranch(branchCode);
		instChgTxnLink.setBatchNo(batchNo);
		instChgTxnLink.setTransactionType(txnType);
		if(serialNo > 0)
			instChgTxnLink.setInstrumentSerialNo(serialNo);
		
		try {
			getDataMgr().deletePO(qbe);
		} catch (SQLException sqlEx) {
			Object[] args = new Object[] { "INSTRCHRGTXNLNK" };
			throw new DMEjbException(new ExCode("error.del.table", args),sqlEx);
		}
	}
	
	
	/**
	 * Check order matters: cancelled wins first, a lost mark counts only when no rejection follows
	 * it, and a duplicate is checked last. If no register row is found, nothing is thrown.
	 */
	private void validateRejectable(OutRemRegister outRemRegister) throws RemoteException{
	
		OutRemRegister queryOutRemRegister = fetchOutRemRegisterByKey(outRemRegister.getBank(),
				outRemRegister.getBranch(), outRemRegister.getInstrumentCode(), outRemRegister.getInstrumentSeries(), outRemRegister.getInstrumentNo());
	
		if(queryOutRemRegister != null){	
			if(hasCancelledHistory(queryOutRemRegister))
				throw new DMEjbException(new ExCode("instrument.cancelled.reject.the.entry"));
			else if(!hasRejectedHistory(queryOutRemRegister)	&& hasLostHistory(queryOutRemRegister))
				throw new DMEjbException(new ExCode("instrument.lost.reject.the.entry"));	
			else if(hasDuplicateHistory(queryOutRemRegister))
				throw new DMEjbException(new ExCode("instrument.is.duplicated.reject.entry"));
		}
	}


	/**
	 * True when the history holds a "C" row for this exact register serial number.
	 */
	private boolean hasCancelledHistory(OutRemRegister outRemRegister) throws RemoteException {
		
		int count = 0;
		boolean cancelled = false;

		QueryByExample qbe = new QueryByExample();

		OutRemHistory outremHistory = (OutRemHistory) qbe.makeExamplePO(outRemHistoryClass == null ? 
						(outRemHistoryClass = classForName("dm.persist.remit.OutRemHistory")):  outRemHistoryClass);

		outremHistory.setBank(outRemRegister.getBank());
		outremHistory.setBranch(outRemRegister.getBranch());
		outremHistory.setInstrumentCode(outRemRegister.getInstrumentCode());
		outremHistory.setInstrumentSeries(outRemRegister.getInstrumentSeries());
		outremHistory.setInstrumentNo(outRemRegister.getInstrumentNo());
		outremHistory.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());
		outremHistory.setAction("C");

		try {
			count = getDataMgr().getCountRows(qbe);

		} catch (SQLException sqlEx) {

			throw new DMEjbException(new ExCode("error.fetch.count.rows"));
		}

		if (count > 0)

			cancelled = true;

		return cancelled;
	}
	
	private boolean hasRejectedHistory(OutRemRegister outRemRegister) throws RemoteException {

		int count = 0;

		boolean exists = false;

		QueryByExample qbe = new QueryByExample();

		OutRemHistory outRemHistory = (OutRemHistory) qbe.makeExamplePO(outRemHistoryClass == null ? 
				(outRemHistoryClass = classForName("dm.persist.remit.OutRemHistory")) : outRemHistoryClass);

		outRemHistory.setBank(outRemRegister.getBank());
		outRemHistory.setBranch(outRemRegister.getBranch());
		outRemHistory.setInstrumentCode(outRemRegister.getInstrumentCode());
		outRemHistory.setInstrumentSeries(outRemRegister.getInstrumentSeries());
		outRemHistory.setInstrumentNo(outRemRegister.getInstrumentNo());
		outRemHistory.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());
		outRemHistory.setAction("R");

		try {

			count = getDataMgr().getCountRows(qbe);

		} catch (SQLException sqlEx) {
			throw new DMEjbException(new ExCode("error.fetch.count.rows"));
		}

		if (count > 0)

			exists = true;

		return exists;
	}
	
	private boolean hasLostHistory(OutRemRegister outRemRegister)throws RemoteException {

		int count = 0;

		boolean exists = false;

		QueryByExample qbe = new QueryByExample();

		OutRemHistory outRemHistory = (OutRemHistory) qbe.makeExamplePO(outRemHistoryClass == null ? 
				(outRemHistoryClass = classForName("dm.persist.remit.OutRemHistory")) : outRemHistoryClass);

		outRemHistory.setBank(outRemRegister.getBank());
		outRemHistory.setBranch(outRemRegister.getBranch());
		outRemHistory.setInstrumentCode(outRemRegister.getInstrumentCode());
		outRemHistory.setInstrumentSeries(outRemRegister.getInstrumentSeries());
		outRemHistory.setInstrumentNo(outRemRegister.getInstrumentNo());
		outRemHistory.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());
		outRemHistory.setAction("L");

		try {

			count = getDataMgr().getCountRows(qbe);

		} catch (SQLException sqlEx) {
			throw new DMEjbException(new ExCode("error.fetch.count.rows"));
		}

		if (count > 0)

			exists = true;

		return exists;
	}
	
	/**
	 * Unlike the other history checks, this one matches the register serial against the old
	 * register serial of "D" rows, meaning rows that name this instrument as their source.
	 */
	private boolean hasDuplicateHistory(OutRemRegister outRemRegister) throws RemoteException {

		int count = 0;
		boolean exists = false;

		QueryByExample qbe = new QueryByExample();

		OutRemHistory outRemHistory = (OutRemHistory) qbe.makeExamplePO(outRemHistoryClass == null ? 
				(outRemHistoryClass = classForName("dm.persist.remit.OutRemHistory")) : outRemHistoryClass);

		outRemHistory.setBank(outRemRegister.getBank());
		outRemHistory.setBranch(outRemRegister.getBranch());
		outRemHistory.setInstrumentCode(outRemRegister.getInstrumentCode());
		outRemHistory.setInstrumentSeries(outRemRegister.getInstrumentSeries());
		outRemHistory.setInstrumentNo(outRemRegister.getInstrumentNo());
		outRemHistory.setOldRegistersrNo(outRemRegister.getRegisterSerialNo());
		outRemHistory.setAction("D");

		try {

			count = getDataMgr().getCountRows(qbe);

		} catch (SQLException sqlEx) {

			throw new DMEjbException(new ExCode("error.fetch.count.rows"));
		}

		if (count > 0)

			exists = true;

		return exists;
	}
	
	/**
	 * Locks the payment batch under prefix "REM" with the batch number as key, e.g. batch 42 gives
	 * key "42". Mode "T" passes the number as the transfer batch and mode "C" as the cash batch,
	 * leaving the other 0. Any other mode, or a batch of 0, takes no lock. The payment mode must
	 * not be null.
	 */
	private void lockInwardPaymentBatch(RemitInstrumentInfo remitInfo) throws RemoteException {

		String bankCode = remitInfo.getBankCode();
		String branchCode = remitInfo.getBranchCode();
		InRemRegister inRemRegister = remitInfo.getInRemRegister();	

		long transferBatchNo = 0;
		long cashBatchNo = 0;
		long batchNo = 0;

		if ( inRemRegister.getModeOfPayment().equals("T")) {

			transferBatchNo = inRemRegister.getPaymentBatchNo();
			batchNo = transferBatchNo;

		} else if (inRemRegister.getModeOfPayment().equals("C")) {

			cashBatchNo = inRemRegister.getPaymentBatchNo();
			batchNo = cashBatchNo;
		}

		if (batchNo > 0) {

			LockInfo lockInfo = new LockInfo();	
			lockInfo.setBankCode(bankCode);
			lockInfo.setBranchCode(branchCode);
			lockInfo.setPrefix("REM");
			lockInfo.setKeys(String.valueOf(batchNo));
			lockInfo.setBranchCurrDate(remitInfo.getCurrentDate());
			getMainMgr().obtainDataBaseLock(lockInfo, cashBatchNo,transferBatchNo);
		}
	}

	/**
	 * Same locking rule as for inward payment, but the batch numbers come from the cancel info and
	 * the mode from its register row.
	 */
	private void lockCancelBatch(RemitCancelInfo remitCancelInfo) throws RemoteException {
		
		OutRemRegister outRemRegister = remitCancelInfo.getOutRemRegister();

		String bankCode = outRemRegister.getBank();
		String branchCode = outRemRegister.getBranch();

		long transferBatchNo = 0;
		long cashBatchNo = 0;
		long batchNo = 0;

		if (outRemRegister.getModeOfPayment().equals("T")) {

			transferBatchNo = remitCancelInfo.getTransferBatchNo();
			batchNo = transferBatchNo;

		} else if (outRemRegister.getModeOfPayment().equals("C")) {

			cashBatchNo = remitCancelInfo.getCashBatchNo();
			batchNo = cashBatchNo;
		}

		if (batchNo > 0) {

			LockInfo lockInfo = new LockInfo();

			lockInfo.setBankCode(bankCode);
			lockInfo.setBranchCode(branchCode);
			lockInfo.setPrefix("REM");
			lockInfo.setKeys(String.valueOf(batchNo));
			lockInfo.setBranchCurrDate(remitCancelInfo.getBranchCurrDate());

			getMainMgr().obtainDataBaseLock(lockInfo, cashBatchNo,transferBatchNo);
		}
	}

	

	/**
	 * Action 10 sends "A" and 11 sends "R"; without a rejection code the code, bank and branch are
	 * sent as empty strings.
	 */
	private void authorizeInwardPayment(RemitInstrumentInfo remitInfo) throws RemoteException {

		QueryByExample qbe = null;

		String authAction = "";

		String rejectionCode = "";
		String rejectionCodeBank = "";
		String rejectionCodeBranch = "";
		String authString = "";

		if (remitInfo.getAction() == 10) {

			authAction = "A";
		} else if (remitInfo.getAction() == 11) {

			authAction = "R";
		}

		OutRemRegister outRemRegister = remitInfo.getOutRemRegister();
		if (remitInfo.getRejectionCode() != null) {

			RejectionCode code = remitInfo.getRejectionCode();

			rejectionCode = code.getRejectionCode();
			rejectionCodeBank = code.getBank();
			rejectionCodeBranch = code.getBranch();
		}

		// 14 inputs plus these 2 outputs fill the 16 placeholders of the call; the order of
		// inParams must follow the procedure's parameters.
		int[] outParams = { java.sql.Types.INTEGER, java.sql.Types.VARCHAR };
		Object[] inParams = {remitInfo.getBankCode(), remitInfo.getBranchCode(),
				remitInfo.getCurrentDate(),authAction, remitInfo.getUserCode(),
				outRemRegister.getInstrumentCode(),outRemRegister.getInstrumentSeries(),
				new Long(outRemRegister.getInstrumentNo()), outRemRegister.getRegisterSerialNo(),rejectionCode, authString, remitInfo.getShortDesc(),rejectionCodeBank, rejectionCodeBranch };

		try {

			getDataMgr().callProcedure("{call DMSP_AUTHINWARDPAYMENT(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", inParams, outParams);

		} catch (SQLException e) {

			throw new DMEjbException(new ExCode("authorization.failed"), e);
		}
	}
	
	
	/**
	 * Rejects an instrument whose lost-instrument status is "S" or "L", in either case. With no
	 * such record the status stays empty and the check passes. The lookup uses the bank but not
	 * the branch.
	 */
	private void checkInstrumentNotStopped(RemitInstrumentInfo remitInfo) throws RemoteException {
		
		LostInstrument lostInstrument = null;
		String status = "";

		lostInstrument = findLostInstrument(remitInfo.getBankCode(), remitInfo.getOutRemRegister().getInstrumentCode(),
				remitInfo.getOutRemRegister().getInstrumentSeries(), remitInfo.getOutRemRegister().getInstrumentNo());

		if (lostInstrument != null)

			status = lostInstrument.getInstrumentStatus();

		if (status.equalsIgnoreCase("S"))
			throw new DMEjbException(new ExCode("instrument.stopped.reject.this.entry"));
		else if (status.equalsIgnoreCase("L"))
			throw new DMEjbException(new ExCode("instrument.lost.reject.the.entry"));
	}

	private LostInstrument findLostInstrument(String bankCode,String instrumentCode,String instrumentSeries,long instrumentNo)throws RemoteException {

		QueryByExample qbe = new QueryByExample();

		LostInstrument lostInstrument = (LostInstrument) qbe.makeExamplePO(lostInstrumentClass == null ? 
				(lostInstrumentClass = classForName("dm.persist.remit.LostInstrument")) : lostInstrumentClass);

		lostInstrument.setBank(bankCode);
		lostInstrument.setInstrumentCode(instrumentCode);
		lostInstrument.setInstrumentSeries(instrumentSeries);
		lostInstrument.setInstrumentNo(instrumentNo);

		LostInstrument lostInstrumentFetched = null;

		try {
			lostInstrumentFetched = (LostInstrument) getDataMgr().getPO(qbe);

		} catch (SQLException sqlEx) {

			throw new DMEjbException(new ExCode("error.fetch.table"));
		}

		return lostInstrumentFetched;

	}
	

	/**
	 * Returns BATCHNO of the first matching transfer detail row, or 0 when the batch has none.
	 */
	private long findTransferDetailBatchNo(String bankisn, String branchisn,
			long batchSerialNo) throws RemoteException {

		Object[] docLength = { bankisn, branchisn,new Long(batchSerialNo) };

		long batchNo1 = 0;
		try {
			RowSet rowset = getDataMgr(
					).getRowSet(
							"SELECT A.*,B.NAMELONG FROM TRANSFERDETAIL A LEFT OUTER JOIN ACCOUNTMASTER B  ON A.ACCOUNTISN = B.ACCOUNTISN WHERE A.BANK=? AND A.BRANCH=? AND A.BATCHNO= ? ",
							docLength);

			if (rowset.first()) {

				// Moves back and steps forward once, so the cursor rests on the same first row.
				rowset.beforeFirst();
				rowset.next();

				batchNo1 = rowset.getLong("BATCHNO");
			}
			return batchNo1;
		} catch (SQLException e) {
			Object[] args = new Object[] { "TRANSFERDETAIL" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
	}
	
	/**
	 * Returns the transfer batch linked to a cash batch header, or 0 when no header exists.
	 */
	private long getCashTxnTransferBatchNo(String bankCode, String branchCode,long batchNo) throws RemoteException {

		QueryByExample qbe = new QueryByExample();
		CashTxnBatchHdr cashTxnBatchHdr = (CashTxnBatchHdr) qbe.makeExamplePO(
						cashTxnBatchHdrClass==null ? cashTxnBatchHdrClass = classForName("dm.persist.trans.CashTxnBatchHdr"):
							cashTxnBatchHdrClass);
		
		cashTxnBatchHdr.setBank(bankCode);
		cashTxnBatchHdr.setBranch(branchCode);
		cashTxnBatchHdr.setBatchNo(batchNo);
		long transferBatchNo = 0;
		
		try {
			
			cashTxnBatchHdr = (CashTxnBatchHdr) getDataMgr().getPO(qbe);
			if(cashTxnBatchHdr != null)
				transferBatchNo = cashTxnBatchHdr.getTransferBatchNo();		

		} catch (SQLException sqlEx) {

			Object[] args = new Object[] { "CASHTXNBATCHHDR" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),sqlEx);
		}
		return transferBatchNo;

	}
	
	/**
	 * Because the match is on the batch number itself, the result is that number when a link row
	 * exists and 0 otherwise.
	 */
	private long findInstrumentTxnBatchNo(String bankCode,String branchCode, Date batchDate, long batchNo) throws RemoteException {

		QueryByExample qbe = new QueryByExample();

		InstrumentTxnLink instTxnLink = (InstrumentTxnLink) qbe.makeExamplePO(
						instrumentTxnLinkClass==null ? instrumentTxnLinkClass = classForName("dm.persist.remit.InstrumentTxnLink"):
							instrumentTxnLinkClass);

		instTxnLink.setBank(bankCode);
		instTxnLink.setBranch(branchCode);
		instTxnLink.setBatchDate(batchDate);
		instTxnLink.setBatchNo(batchNo);

		long toBatchNo = 0;
		try {

			instTxnLink = (InstrumentTxnLink) getDataMgr().getPO(qbe);

			if (instTxnLink != null)

				toBatchNo = instTxnLink.getBatchNo();
		} catch (SQLException sqlEx) {

			Object[] args = new Object[] { "INSTRTXNLNK" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),sqlEx);
		}
		return toBatchNo;
	}
	
	/**
	 * Passes only when the history row for this action and date exists, its action is "C" and its
	 * officer id is blank. A missing row, another action, or a row already signed by an officer
	 * each raise their own error.
	 */
	private OutRemHistory findCancelRequestHistory(String bankCode,
			String branchCode, String registerSerialNo, String action,
			Date currDate) throws RemoteException {

		QueryByExample qbe = new QueryByExample();
		OutRemHistory outRemHistory = (OutRemHistory) qbe
				.makeExamplePO(outRemHistoryClass == null ? (outRemHistoryClass = classForName("dm.persist.remit.OutRemHistory"))
						: outRemHistoryClass);
		outRemHistory.setBank(bankCode);
		outRemHistory.setBranch(branchCode);
		outRemHistory.setRegisterSerialNo(registerSerialNo);
		outRemHistory.setAction(action);
		outRemHistory.setActionDate(currDate);

		String authStatus = null;

		try {

			outRemHistory = (OutRemHistory) getDataMgr().getPO(qbe);

			if (outRemHistory != null) {

				authStatus = outRemHistory.getAction();

			} else {

				Object[] args = new Object[] { "OUTREMHISTORY" };
				throw new DMEjbException(new ExCode("no.recs.in.table", args));
			}

			if (authStatus == null)

				throw new DMEjbException(new ExCode("instrument.is.not.marked.for.cancellation.auth"));

			else if (authStatus.equalsIgnoreCase("C")
					&& !outRemHistory.getOfficerId().trim().equals(""))

				throw new DMEjbException(new ExCode("instrument.already.authorised"));

			else if (!authStatus.equalsIgnoreCase("C"))

				throw new DMEjbException(new ExCode("instrument.is.not.marked.for.cancellation.auth"));

		} catch (SQLException sqlEx) {

			Object[] args = new Object[] { "OUTREMHISTORY" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),sqlEx);
		}

		return outRemHistory;
	}
	
	/**
	 * Either returns true or throws, never false: any inward register row for the same instrument
	 * and register serial blocks the operation.
	 */
	private boolean checkNotInwardMarked(OutRemRegister outRemRegister) throws RemoteException {

		QueryByExample qbe = new QueryByExample();

		InRemRegister inRemRegister = (InRemRegister) qbe.makeExamplePO(
				inRemRegisterClass == null ? (inRemRegisterClass = classForName("dm.persist.remit.InRemRegister")) : inRemRegisterClass);
		
		inRemRegister.setBank(outRemRegister.getBank());
		inRemRegister.setBranch(outRemRegister.getBranch());
		inRemRegister.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());
		inRemRegister.setInstrumentNo(outRemRegister.getInstrumentNo());
		inRemRegister.setInstrumentCode(outRemRegister.getInstrumentCode());
		inRemRegister.setInstrumentSeries(outRemRegister.getInstrumentSeries());

		int rowCount = 0;

		try {
			rowCount = getDataMgr().getCountRows(qbe);

	
			if (rowCount > 0)
				throw new DMEjbException(new ExCode("instrument.is.already.marked.for.payment.in.inward.remittance"));

		} catch (SQLException se) {
			Object[] args = new Object[] { "INREMREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}

		return true;
	}
}
