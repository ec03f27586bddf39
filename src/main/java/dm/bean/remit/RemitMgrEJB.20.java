package dm.bean.remit;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountBase;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.Charge;
import dm.persist.common.LockInfo;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.loans.ReFundLoanInfo;
import dm.persist.remit.InstrumentChargeTxnLink;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.OutRemHistory;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.TCGCInventory;
import dm.persist.remit.TCGCIssueDetails;
import dm.persist.remit.TCGCPurchaseHeader;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.TransferInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import javax.sql.RowSet;

/**
 * The RemitMgrEJB class implements all business functionalities and data
 * manipulation tasks pertaining to Remittance lines
 * 
 */
public class RemitMgrEJB extends DMBean {

	/**
	 * These fields cache persistence classes resolved by name; each stays null until first used.
	 */
	public static Class instrumentTypeClass;

	public static Class outRemRegisterClass;

	public static Class instrumentTypeClass2;

	public static Class outRemHistoryClass;

	public static Class cachedPersistClass;

	public static Class tcgcIssueDetailsClass;

	public static Class cachedPersistClass2;

	public static Class tcgcPurchaseHeaderClass;

	/**
	 * This method authorizes / rejects an issued instrument. The
	 * authorization / rejection operation is carried out by calling a stored
	 * procedure.
	 * 
	 * @param instr
	 *            Instrument on which the authorize / reject operation is
	 *            desired.
	 * @param userId
	 *            User id of the authorizing operator.
	 * @param action
	 *            Authorize or reject operation.
	 * @param reason
	 *            Reason for reject operation.It is part of the input parameter
	 *            required for executing the reject operation via a stored
	 *            procedure.
	 * @param txnNo
	 *            Transaction number of the authorising operation.It is part of
	 *            the input parameter required for executing the stored
	 *            procedure.
	 * @throws RemoteException
	 *             to implement the remote interface throws a
	 *             <code> RemoteException</code>.
	 */
	public void authorizeRejectInstrumentIssue(OutRemRegister instr,
			String userId, String action, String reason, long txnNo)
			throws RemoteException {

		String bank = instr.getBank();
		String branch = instr.getBranch();
		String instrType = instr.getRegisterSerialNo();
		String instrCode = instr.getInstrumentCode();
		String drwnBank = instr.getDraweeBank();
		String drwnBranch = instr.getDraweeBranch();
		AppParams param = AppParams.getBranchParam(bank, branch);
		Date currDate = param.getCurrentDay();
		// The procedure binds these by position, so their order must match its parameter list. The
		// date is the branch's current business day from AppParams, not the system clock.
		Object objArr[] = { bank, branch, currDate, action, reason, instrCode,
				userId, new Long(txnNo), instrType, drwnBank, drwnBranch };

		String stProcName = "DMSP_AUTHINSTRUMENTISSUE";
		// types of the procedure's output parameters
		int stProcParamTypes[] = { Types.INTEGER, Types.VARCHAR };
		try {
			// The call string carries 13 placeholders: the 11 values in objArr followed by the 2
			// output parameters typed in stProcParamTypes (11 + 2 = 13). Adding or removing an
			// input means changing the placeholder count as well.
			getDataMgr().callProcedure("{CALL " + stProcName + "(?,?,?,?,?,?,?,?,?,?,?,?,?)}",
					objArr, stProcParamTypes);
		} catch (SQLException ex) {
			throw new DMEjbException(new ExCode("proc.call.exception",
					new Object[] { stProcName }), ex);
		}

	}

	/**
	 * This authorises or rejects a TCGC issue batch by calling a stored procedure, using the
	 * branch's current day.
	 */
	public void authorizeRejectTCGCIssue(TCGCPurchaseHeader tcgcHeader,
			String userId, String action) throws RemoteException {

		String bank = tcgcHeader.getBank();
		String branch = tcgcHeader.getBranch();
		String instrType = tcgcHeader.getInstrumentCode();

		AppParams param = AppParams.getBranchParam(bank, branch);
		Date currDate = param.getCurrentDay();

		Object objArr[] = { bank, branch, currDate, userId, action, instrType,
				new Long(tcgcHeader.getPaymentBatchNo()) };

		String stProcName = "DMSP_AUTHTCGCISSUE";
		// types of the procedure's output parameters
		int stProcParamTypes[] = { Types.INTEGER, Types.VARCHAR };
		try {
			// There are 9 placeholders: the 7 inputs in objArr plus the INTEGER and VARCHAR
			// outputs. Keep this count in step with objArr.
			getDataMgr().callProcedure("{CALL " + stProcName + "(?,?,?,?,?,?,?,?,?)}",
					objArr, stProcParamTypes);
		} catch (SQLException ex) {
			throw new DMEjbException(new ExCode("proc.call.exception",
					new Object[] { stProcName }), ex);
		}
	}

	private boolean validateInventoryExists(TCGCInventory[] tcgcInv)
			throws DMEjbException {
		// The return value is constant, so callers learn of a failure only through the exception.
		boolean result = true;
		if (tcgcInv == null) {
			throw new DMEjbException(new ExCode("no.tcgc.inventory.record.found"
					+ ".for.entered.batch.no"));
		}
		return result;
	}

	private boolean validateIssueHeaderExists(TCGCPurchaseHeader purchaseHeader)
			throws DMEjbException {
		boolean result = true;
		if (purchaseHeader == null) {
			throw new DMEjbException(new ExCode("no.tcgc.issue.record.found."
					+ "for.entered.batch.no"));
		}
		return result;
	}

	/**
	 * This throws when the status is "A" in any case. A null or any other status passes, and the
	 * return value is always false.
	 */
	private boolean checkBatchNotAuthorized(String batchStatus)
			throws DMEjbException {
		boolean result = false;
		if (null != batchStatus && batchStatus.equalsIgnoreCase("A")) {
			throw new DMEjbException(new ExCode("this.schedule.batch.is."
					+ "already.authorized"));
		}
		return result;
	}

	/**
	 * This throws only when details is null and otherwise always returns false.
	 */
	private boolean validateIssueDetailsExist(TCGCIssueDetails[] details)
			throws DMEjbException {
		boolean result = false;
		if (details == null) {
			throw new DMEjbException(new ExCode("no.tcgc.entry.is.pending."
					+ "for.authorisation"));
		}
		return result;
	}

	private TCGCInventory[] fetchTcgcInventory(String bank, String branch,
			String instrType, long batchNo) throws RemoteException {

		TCGCInventory[] tcgcInvs = null;
		Object objArr[] = { bank, branch, instrType, new Long(batchNo) };
		// The inventory rows are tied to the issue details on every key column, and the filter on
		// transfer batch number applies to the issue details side.
		String query = "SELECT T1.* FROM TCGCINVENTORY T1, TCGCISSUEDETAILS T2 "
				+ " WHERE T2.BANK = ? AND T2.BRANCH = ? AND T2.INSTRUMENTCODE = ?"
				+ " AND T2.XFRBATCHNO = ?"
				+ " AND T1.BANK = T2.BANK AND T1.BRANCH = T2.BRANCH"
				+ " AND T1.INSTRUMENTCODE = T2.INSTRUMENTCODE"
				+ " AND T1.CURRENCYCODE = T2.CURRENCYCODE"
				+ " AND T1.AGENTCODE = T2.AGENTCODE"
				+ " AND T1.DENOMVALUE = T2.DENOMVALUE"
				+ " AND T1.SCHEDULENUMBER = T2.SCHEDULENUMBER"
				+ " AND T1.BATCHNO = T2.BATCHNO";

		try {
			RowSet rowSet = getDataMgr().getRowSet(query, objArr);

			if (rowSet != null) {
				// first() is false on an empty result, which leaves the array null rather than
				// empty. last() followed by getRow() gives the row count: with 3 rows, last() sits
				// on row 3 and the array gets length 3. beforeFirst() then rewinds so the loop's
				// first next() reads row 1.
				if (rowSet.first()) {
					rowSet.last();
					tcgcInvs = new TCGCInventory[rowSet.getRow()];
					rowSet.beforeFirst();
					int i = 0;
					while (rowSet.next()) {
						tcgcInvs[i] = new TCGCInventory(rowSet);
						i++;
					}
				}
			}
			rowSet.close();
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "TCGCINVENTORY" }), e);
		}
		return tcgcInvs;
	}

	private TCGCPurchaseHeader fetchTcgcPurchaseHeader(String bank,
			String branch, String instrType, long scheduleNo, String status)
			throws RemoteException {
		TCGCPurchaseHeader purchaseHeader = null;
		AppParams param = AppParams.getBranchParam(bank, branch);
		Date currDate = param.getCurrentDay();

		QueryByExample qByEx = new QueryByExample();

		// The static field only caches the resolved Class: null means it has not been resolved
		// yet, and each caller resolves and stores it on first use.
		Class poClass = tcgcPurchaseHeaderClass;
		if (poClass == null) {
			poClass = classForName("dm.persist.remit."
					+ "TCGCPurchaseHeader");
			tcgcPurchaseHeaderClass = poClass;
		}
		purchaseHeader = (TCGCPurchaseHeader) qByEx.makeExamplePO(poClass);

		purchaseHeader.setBank(bank);
		purchaseHeader.setBranch(branch);
		purchaseHeader.setInstrumentCode(instrType);
		purchaseHeader.setPaymentBatchNo(scheduleNo);
		purchaseHeader.setTcgcType(status);
		// The transaction date is fixed to the branch's current day, so only a header entered
		// today can match.
		purchaseHeader.setTransactionDate(currDate);
		try {
			purchaseHeader = (TCGCPurchaseHeader) getDataMgr().getPO(qByEx);

		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "TCGCPURHEADER" }), e);
		}
		return purchaseHeader;
	}

	private TCGCIssueDetails[] fetchTcgcIssueDetails(String bank,
			String branch, String instrType, long batchNo)
			throws RemoteException {

		TCGCIssueDetails[] tcgcIssuesDetails = null;
		QueryByExample qByEx = new QueryByExample();
		Class poClass = tcgcIssueDetailsClass;
		if (poClass == null) {
			poClass = classForName("dm.persist.remit."
					+ "TCGCIssueDetails");
			tcgcIssueDetailsClass = poClass;
		}
		TCGCIssueDetails tcgcIssueDetails = (TCGCIssueDetails) qByEx
				.makeExamplePO(poClass);
		tcgcIssueDetails.setBank(bank);
		tcgcIssueDetails.setBranch(branch);
		tcgcIssueDetails.setInstrumentCode(instrType);
		tcgcIssueDetails.setTransferBatchNo(batchNo);
		try {
			tcgcIssuesDetails = (TCGCIssueDetails[]) getDataMgr().getPOList(
					qByEx);

		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "TCGCISSUEDETAILS" }), e);
		}
		return tcgcIssuesDetails;
	}

	/**
	 * <p>
	 * A helper method to fetch all transfer details, with the account names,
	 * associated with the given bank, branch and batch number.
	 * </p>
	 * 
	 * @param bank
	 *            The bank code of the institution who manages this batch.
	 * @param branch
	 *            The branch code within the institution pertaining to this
	 *            batch.
	 * @param batchNo
	 *            The sequence number of the batch to be fetched.
	 * @exception RemoteException
	 *                throwed as a part of exception handling.
	 * @return Array of TransferDetail.
	 */
	private TransferDetail[] fetchTransferDetailsWithNames(String bank, String branch,
			long batchNo) throws RemoteException {
		RowSet rset = null;
		TransferDetail[] tDetails = null;
		Object objArr[] = { bank, branch, new Long(batchNo) };
		// The outer join keeps detail lines that have no account master row; their NAMELONG is
		// then null.
		String selQry = "SELECT A.*,B.NAMELONG FROM TRANSFERDETAIL A"
				+ " LEFT OUTER JOIN ACCOUNTMASTER B  ON A.ACCOUNTISN = B.ACCOUNTISN"
				+ " WHERE A.BANK=? AND A.BRANCH=? AND A.BATCHNO= ? ";
		try {
			rset = getDataMgr().getRowSet(selQry, objArr);
			checkRowsExist(rset, "TRANSFERDETAIL");
			if (rset != null) {
				if (rset.first()) {
					rset.last();
					tDetails = new TransferDetail[rset.getRow()];
					rset.beforeFirst();
					int i = 0;
					while (rset.next()) {
						tDetails[i] = new TransferDetail(rset);
						i++;
					}
				}
			}
			rset.close();
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "TRANSFERDETAIL" }), e);
		}
		return tDetails;
	}

	/**
	 * <p>
	 * A helper method to fetch the issued Remittance line pending for
	 * authorization for the given bank branch instrument code reg ser no.
	 * </p>
	 * 
	 * @param bank
	 *            The bank code of the institution who manages this remittance.
	 * @param branch
	 *            The branch code within the institution pertaining to this
	 *            remittance.
	 * @param instrumentCode
	 *            The type of instrument that this remittance issue.
	 * @param registerSerialNo
	 *            The sequence number of the remittance to be fetched.
	 * @exception RemoteException
	 *                throwed as a part of exception handling.
	 * @return OutRemRegister instance.
	 */
	private OutRemRegister fetchPendingOutRemRegister(String bank,
			String branch, String instrumentCode, String registerSerialNo)
			throws RemoteException {
		OutRemRegister rrmLine = null;
		OutRemRegister rrmLines[] = fetchOutRemRegisters(bank, branch,
				instrumentCode, registerSerialNo, "I");

		// A null result means no issued ("I") line exists for today. Exactly one line is required.
		// A line whose officer id is non-blank after trimming counts as already authorised, while
		// a null or all-space officer id passes.
		if (rrmLines == null) {
			throw new DMEjbException(new ExCode("no.such.instrument.pending."
					+ "for.authorization"));
		} else if (rrmLines.length > 1) {
			throw new DMEjbException(new ExCode("more.than.one.drawee.bank.and."
					+ "drawee.branch.found.for.entered.reg.srl.no"));

		} else if (rrmLines[0].getOfficerId() != null
				&& !rrmLines[0].getOfficerId().trim().equalsIgnoreCase("")) {
			throw new DMEjbException(new ExCode("instrument.already.authorised"));
		} else {
			rrmLine = rrmLines[0];
		}
		return rrmLine;
	}

	/**
	 * <p>
	 * A helper method to fetch all Remittance lines associated with the given
	 * bank branch instrument code reg ser no issued on the current day.
	 * </p>
	 * 
	 * @param bank
	 *            The bank code of the institution who manages this remittance.
	 * @param branch
	 *            The branch code within the institution pertaining to this
	 *            remittance.
	 * @param instrumentCode
	 *            The type of instrument that this remittance issue.
	 * @param registerSerialNo
	 *            The sequence number of the remittance to be fetched.
	 * @param instrStatus
	 *            The status of instrument.
	 * @exception RemoteException
	 *                throwed as a part of exception handling.
	 * @return The OutRemRegister array.
	 */
	private OutRemRegister[] fetchOutRemRegisters(String bank, String branch,
			String instrumentCode, String registerSerialNo, String instrStatus)
			throws RemoteException {
		AppParams param = AppParams.getBranchParam(bank, branch);
		Date currDate = param.getCurrentDay();
		OutRemRegister[] rrmLines = null;
		QueryByExample qByEx = new QueryByExample();
		Class cachedClass = outRemRegisterClass;
		if (cachedClass == null) {
			cachedClass = classForName("dm.persist.remit." + "OutRemRegister");
			outRemRegisterClass = cachedClass;
		}
		OutRemRegister rrmLine = (OutRemRegister) qByEx
				.makeExamplePO(cachedClass);
		rrmLine.setBank(bank);
		rrmLine.setBranch(branch);
		rrmLine.setInstrumentCode(instrumentCode);
		rrmLine.setRegisterSerialNo(registerSerialNo);
		// This limits the rows to lines issued on the branch's current business day.
		rrmLine.setDateOfIssue(currDate);
		qByEx.addRestriction("OfficerId", 10);
		rrmLine.setInstrumentStatus(instrStatus);
		try {
			rrmLines = (OutRemRegister[]) getDataMgr().getPOList(qByEx);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "OUTREMREGISTER" }), e);
		}
		return rrmLines;
	}

	/**
	 * <p>
	 * A helper method to fetch instrument charge txn link table contents
	 * associated with the given input criteria.
	 * </p>
	 * 
	 * @param bank
	 *            The bank code of the institution who manages this remittance.
	 * @param branch
	 *            The branch code within the institution pertaining to this
	 *            remittance.
	 * @param instrTxnNo
	 *            Remittance transaction number.
	 * @exception RemoteException
	 *                throwed as a part of exception handling.
	 * @return The InstrumentChargeTxnLink array.
	 */
	private InstrumentChargeTxnLink[] fetchInstrumentChargeTxnLinksWithDesc(
			String bank, String branch, long instrTxnNo) throws RemoteException {
		RowSet rowSet = null;
		InstrumentChargeTxnLink[] instrChrgTxnLnk = null;

		Object objArr[] = { bank, branch, new Long(instrTxnNo) };
		// This is an inner join, so a link whose charge code has no CHARGESMASTER row for the same
		// bank and branch is left out.
		String query = "SELECT I.*, C.DESCRIPTION FROM INSTRCHRGTXNLNK I, CHARGESMASTER C "
				+ " WHERE I.BANK = ? AND I.BRANCH = ? AND I.INSTRTXNNO = ?"
				+ " AND I.CHARGECODE = C.CHARGECODE AND I.BANK = C.BANK"
				+ " AND I.BRANCH = C.BRANCH";
		try {
			rowSet = getDataMgr().getRowSet(query, objArr);

			if (rowSet != null) {
				if (rowSet.first()) {
					rowSet.last();
					instrChrgTxnLnk = new InstrumentChargeTxnLink[rowSet
							.getRow()];
					rowSet.beforeFirst();
					int i = 0;
					while (rowSet.next()) {
						instrChrgTxnLnk[i] = new InstrumentChargeTxnLink(rowSet);
						instrChrgTxnLnk[i].setChargeCodeDesc(rowSet
								.getString(new Charge().getDbColumnFor("Desc")));
						i++;
					}
				}
			}
			rowSet.close();
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "IBRMASTER" }), e);
		}
		return instrChrgTxnLnk;
	}

	/**
	 * This method returns the <code>TransferDetail</code>s for the given batch
	 * to Authorize or reject.
	 * 
	 * @param bank
	 *            Bank code.
	 * @param branch
	 *            Branch code.
	 * @param batchNo
	 *            Batch Number
	 * @param operatorId
	 *            Id of the operator authorizing the batch.
	 * @return TransferInfo
	 * @throws RemoteException
	 */
	public TransferInfo getOutwardRemitTransferAuthDetails(String bank,
			String branch, long batchNo, String operatorId)
			throws RemoteException {
		TransferHeader transferHeader = null;
		AppParams param = AppParams.getBranchParam(bank, branch);
		Date currDate = param.getCurrentDay();
		TransferDetail[] transferDetails = null;

		// The history check runs before anything is fetched, so a batch that already has outward
		// remit history for today is refused with "cancel.out.trans" first.
		checkNoOutwardHistory(bank, branch, batchNo, currDate);
		transferHeader = getTransferMgr().fetchTransferHeader(bank, branch,
				batchNo, currDate);
		// The description is set before validation runs and is "" when the instrument type is not
		// found. In that case validateOutwardRemitBatch then throws "no.instrumenttypes".
		transferHeader.setInstrumentDesc(getInstrumentDesc(bank, transferHeader));

		// Validating Outward Remit Batch..
		validateOutwardRemitBatch(transferHeader, operatorId);
				
		// fetch all transfer details
		transferDetails = getTransferMgr().getTransferBatchLines(bank, branch,
				batchNo, currDate);
		// Get the applicable warnings and set them into transferInfo
		TransferInfo transInfo = buildTransferInfo(transferDetails, operatorId);

		// set the transfer header here as it wasnt at the initial stage.
		transInfo.setTransferHeader(transferHeader);

		return transInfo;
	}

	/**
	 * This method returns instrument desc from Instrument type.
	 * 
	 * @param bank
	 *            Bank code.
	 * @param transferHeader
	 *            TransferHeader.
	 * @return String
	 * @throws RemoteException
	 */
	private String getInstrumentDesc(String bank,TransferHeader transferHeader)
	throws RemoteException{
		InstrumentType instType = null ;
		String instrDesc ="" ;
		instType= fetchInstrumentTypeDetails(bank,
				transferHeader.getInstrumentType()) ;
		if(instType!=null)
			instrDesc =instType.getDesc() ;
		return instrDesc ;
	}
	/**
	 * This method validates OutwardRemit Batch
	 * 
	 * @param transferHeader
	 *            The TransferHeader.
	 * @param operatorId
	 *            The operatorId.
	 * @exception RemoteException
	 *                throwed as a part of exception handling.
	 * @return void.
	 */
	private void validateOutwardRemitBatch(TransferHeader transferHeader,
			String operatorId) throws RemoteException {
		checkInstrumentTypeExists(transferHeader.getBank(), transferHeader
				.getInstrumentType());
		getMainMgr().isCreatorAuthoriserSame(transferHeader.getBank(),
				transferHeader.getBranch(), transferHeader.getOperatorId(),
				operatorId);
		String msgcode = null;
		// The batch number is turned into a string for the message argument, for example 42
		// becomes "42".
		Object[] args = { transferHeader.getBatchNo() + "" };
		// The checks run in this order: the transaction type must be "R", then status "A", "R" or
		// "U" is refused, and then a batch whose debit and credit totals are both exactly 0.0 is
		// refused. Any other state returns without error.
		if (!((transferHeader.getTransactionType()
				.equalsIgnoreCase("R")))) {
			msgcode = "not.remittance.batch";
		} else if (transferHeader.getStatus().equalsIgnoreCase("A")) {
			msgcode = "batch.is.authorized";
		} else if (transferHeader.getStatus().equalsIgnoreCase("R")) {
			msgcode = "batch.already.rejected";
		} else if (transferHeader.getStatus().equalsIgnoreCase("U")) {
			msgcode = "batch.is.not.tallied";
		} else {
			if (transferHeader.getTotalDebitAmount() == 0.0
					&& transferHeader.getTotalCreditAmount() == 0.0)
			{
				msgcode = "batch.doesnt.contain.entries";
			} else
				return;
		}
		throw new DMEjbException(new ExCode(msgcode, args));
	}


	/**
	 * A helper method to check for the existence of instrument types for the
	 * Corresponding instrument Types in a transfer batch . In case of
	 * non-existence an exception is thrown.
	 * 
	 * @param bank
	 *            The bank to which the transfer batch pertains.
	 * @param instrType
	 *            The instrument type against which the the existence of an
	 *            instrument types is to be checked
	 * @exception DMEjbException
	 *                if the instrument type does not exist.
	 * @exception RemoteException
	 *                to implement the Remote interface.
	 * 
	 */
	private void checkInstrumentTypeExists(String bank, String instrType)
			throws RemoteException {
		InstrumentType instrTypeData = fetchInstrumentTypeDetails(bank,
				instrType);
		if (instrTypeData == null) {
			throw new DMEjbException(new ExCode("no.instrumenttypes",
					new Object[] { instrType }));
		}
	}


	/**
	 * <p>
	 * A helper method to cross-check whether the outward remit history exists.
	 * The operation is carried out by applying a combination of filters such
	 * that the result must be unique.
	 * </p>
	 * 
	 * @param bank
	 *            The bank to which the batch pertains.
	 * @param branch
	 *            The branch to which the batch pertains.
	 * @param batchNo
	 *            The sequence number of the batch.
	 * @param currDate
	 *            The transaction date of the transfer batch.
	 * @exception RemoteException
	 *                throwed for fetch errors.
	 * @exception DMEjbException
	 *                throwed in case the Outward remit history exists for
	 *                the given transfer.
	 */
	private void checkNoOutwardHistory(String bank, String branch, long batchNo,
			Date currDate) throws RemoteException {
		QueryByExample qByEx = new QueryByExample();
		OutRemHistory orh = null;
		int recordCount = 0;
		Class poClass = outRemHistoryClass;
		if (poClass == null) {
			poClass = classForName("dm.persist.remit." + "OutRemHistory");
			outRemHistoryClass = poClass;
		}
		orh = (OutRemHistory) qByEx.makeExamplePO(poClass);
		orh.setBank(bank);
		orh.setBranch(branch);
		// History rows are matched by action transaction number against the batch number, on the
		// branch's current day. Any count above zero aborts.
		orh.setActionTransactionNo(batchNo);
		orh.setActionDate(currDate);
		try {
			recordCount = getDataMgr().getCountRows(qByEx);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "OUTREMHISTORY" }), e);
		}
		// Any matching history row is enough to refuse; the count itself is not used further.
		if (recordCount > 0) {
			throw new DMEjbException(new ExCode("cancel.out.trans"));
		}
	}

	/**
	 * Builds the <code>TransferInfo</code> by passing the
	 * <code>TransferDetail</code> details.
	 * 
	 * @param transferDetails
	 *            <code>TransferDetail</code> collection.
	 * @param operatorId
	 *            Operator Id
	 * @return TransferInfo
	 * 
	 */
	private TransferInfo buildTransferInfo(TransferDetail[] transferDetails,
			String operatorId) throws RemoteException {
		Module module = null;
		TransferInfo transInfo = new TransferInfo();
		ArrayList warningList = new ArrayList();

		// One warning list is shared across all lines, so warnings keep line order, with the
		// account warning before the amount warning for each line.
		int l = transferDetails.length;
		for (int i = 0; i < l; i++) {
			module = AppParams.getModule(transferDetails[i].getBank(),
					transferDetails[i].getModule());

			AccountKey acctKey = new AccountKey(transferDetails[i].getBank(),
					transferDetails[i].getBranch(), transferDetails[i]
							.getModule(), transferDetails[i].getScheme(),
					transferDetails[i].getAcctNo());
			acctKey.setAcctISN(transferDetails[i].getAcctIsn());
			// For modules that do not match type 0, the account is loaded and cast to
			// CustomerAccount, and account and amount warnings are collected. Type 0 modules only
			// get the account name.
			if (!module.matchModuleType(0)) {
				CustomerAccount custAccount = (CustomerAccount) getAccountMgr()
						.getAccount(acctKey, true);
				String transactionTypeCode = getTransactionTypeCode(transferDetails[i]
						.getTransactionIndicator());
				/**
				 * Method to perform account level checks and return warning(if
				 * any)
				 */
				warningList = addAccountWarning(custAccount.getAcctKey(),
						warningList, transactionTypeCode, custAccount
								.getNameLong());
				/* Add the update the warninglist with the amount validation */
				warningList = addAmountWarning(custAccount,
						transferDetails[i], operatorId, transactionTypeCode,
						warningList);
				transferDetails[i].setAccountDesc(custAccount.getNameLong());

			} else {
				String accountDesc = getAccountMgr().getAccountName(acctKey);
				transferDetails[i].setAccountDesc(accountDesc);
			}
		}
		transInfo.setTransferDeatils(transferDetails);
		transInfo = attachWarnings(warningList, transInfo);
		return transInfo;
	}

	/**
	 * Method to add the <code>WarningInfo</code> to <code>TransferInfo</code>
	 * 
	 * @param warningList
	 *            List
	 * @param transInfo
	 *            TransferInfo
	 * @return TransferInfo
	 */
	private TransferInfo attachWarnings(ArrayList warningList,
			TransferInfo transInfo) {
		// With no warnings, the warning info on transInfo is left unset rather than set to an
		// empty array.
		if (warningList.size() == 0)
			return transInfo;
		WarningInfo[] warnings = (WarningInfo[]) warningList
				.toArray(new WarningInfo[0]);
		/* Set the warningInfo to the transInfo object */
		transInfo.setWarningInfo(warnings);
		return transInfo;
	}
	
	/**
	 * Validates the transaction amount of the given account and adds the
	 * resulting warning, if any, to the list.
	 * 
	 * @param custAccount
	 * @param transferDetail
	 * @param operatorId
	 * @param transactionTypeCode
	 * @param warningList
	 * @return the warning list
	 * @throws RemoteException
	 */
	private ArrayList addAmountWarning(CustomerAccount custAccount,
			TransferDetail transferDetail, String operatorId,
			String transactionTypeCode, ArrayList warningList)
			throws RemoteException {
		WarningInfo warningInfo = null;
		warningInfo = getMainMgr().validateAmount(custAccount.getAcctKey(),
				transferDetail.getTransactionAmount(), operatorId,
				transactionTypeCode, transferDetail.getLocalCurrencyEquivalent());
		if (warningInfo != null) {
			warningInfo.setName(custAccount.getNameLong());
			warningList.add(warningInfo);
		}
		return warningList;
	}

	private ArrayList addAccountWarning(AccountKey acctKey,
			ArrayList warningList, String crDb, String nameLong)
			throws RemoteException {
		WarningInfo warningInfo = null;
		warningInfo = getMainMgr().validateAccount(acctKey, crDb);
		if (warningInfo != null) {
			warningInfo.setName(nameLong);
			warningList.add(warningInfo);
		}
		return warningList;
	}

	/**
	 * This method converts Xfr Indicator into transaction type code
	 * 
	 * @param xfrIndicator
	 *            The indicator of transfer txn.
	 * @return String
	 */
	private String getTransactionTypeCode(String xfrIndicator) {
		String transactionTypeCode = "";
		// Only the suffix matters: "TRDR" gives "W" and "TRCR" gives "D". Any other indicator
		// gives "", which is still passed on to validation.
		if (xfrIndicator.endsWith("DR")) {
			transactionTypeCode = "W";
		} else if (xfrIndicator.endsWith("CR")) {
			transactionTypeCode = "D";
		}
		return transactionTypeCode;
	}

	/**
	 * This method authorizes the Outward Remittance by calling the stored
	 * procedure.
	 * 
	 * @param operatorId
	 * @param action
	 *            "A" for Authorize or "R" for reject.
	 * @param reason
	 *            Reason for Rejection.
	 * @param transferHeader
	 *            its Outward transfer details .
	 * @return the transaction numbers of the batch on authorization, else null
	 * @exception RemoteException
	 */
	public long[] authOrRejectOutwardRemitTransfer(String operatorId,
			String action, String reason, TransferHeader transferHeader)
			throws RemoteException {
		long txnNoList[] = null;
		AppParams param = AppParams.getBranchParam(transferHeader.getBank(),
				transferHeader.getBranch());
		Date currDate = param.getCurrentDay();
		Object objArr[] = { transferHeader.getBank(),
				transferHeader.getBranch(), currDate, action, operatorId,
				new Long(transferHeader.getBatchNo()),
				"T", reason };
		String stProcName = "DMSP_OUTWARDREMITTRANSFERAUTH";
		int stProcParamTypes[] = { Types.INTEGER, Types.VARCHAR };

		// The batch lock is taken before the stored procedure runs, so authorisation or rejection
		// works on a locked batch. Moving this after the call would leave the batch unlocked while
		// it is being changed.
		obtainTransferLock(transferHeader.getBank(), transferHeader.getBranch(),
				transferHeader.getBatchNo(), "T",
				currDate);
		// There are 10 placeholders: the 8 inputs in objArr plus the 2 output types. The transfer
		// lock is already held when the procedure runs.
		executeProcedure("{CALL " + stProcName + "(?,?,?,?,?,?,?,?,?,?)}", objArr,
				stProcParamTypes);

		// Only "A" (in any case) counts as authorise: it updates branch recon and returns the
		// batch's transaction numbers. Every other action value deletes the branch recon entry and
		// returns null.
		if (action.equalsIgnoreCase("A")) {
			updateBranchRecon("A", operatorId, currDate,
					transferHeader);
			txnNoList = fetchOutwardTransactionNos(transferHeader.getBank(),
					transferHeader.getBranch(), currDate, transferHeader
							.getBatchNo());
		} else {
			getBatchMgr().deleteBranchRecon(transferHeader.getBank(), transferHeader
					.getBranch(), currDate, "T",
					transferHeader.getBatchNo());
		}
		return txnNoList;
	}

	/**
	 * Method to update the branchRecon with the record associated with this
	 * transfer
	 * 
	 * @param authOrReject
	 *            String
	 * @param operatorId
	 *            String
	 * @param transferHeader
	 *            TransferHeader
	 */
	private void updateBranchRecon(String authOrReject, String operatorId,
			Date currDate, TransferHeader transferHeader)
			throws RemoteException {
		BranchRecon branchRecon = new BranchRecon();
		branchRecon.setBank(transferHeader.getBank());
		branchRecon.setBranch(transferHeader.getBranch());
		branchRecon.setBatchNo(transferHeader.getBatchNo());
		branchRecon.setEnteredDate(currDate);
		branchRecon.setOfficerId(operatorId);
		branchRecon.setStatus(authOrReject);
		getTxnMgr().updateBranchReconDetails(branchRecon);
	}

	/**
	 * Method to fetch the transaction number associated with the outward
	 * transfer
	 * 
	 * @param bank
	 *            Bank
	 * @param branch
	 *            Branch
	 * @param currDate
	 *            Date
	 * @param batchNo
	 *            long
	 * @return long[]
	 */
	private long[] fetchOutwardTransactionNos(String bank, String branch,
			Date currDate, long batchNo) throws RemoteException {
		RowSet rset = null;
		long returnList[] = null;
		String query = "";
		Object objArr[] = { bank, branch, currDate, new Long(batchNo) };
		// Only the credit lines (TRCR) whose module, scheme and account number equal the
		// instrument's own account in INSTRUMENTTYPES are returned. Other lines of the batch give
		// no transaction number.
		query = "SELECT T.TXNNO FROM TRANSFERDETAIL T, INSTRUMENTTYPES I "
				+ "WHERE T.BANK = ? AND T.BRANCH = ? AND T.BATCHCREATEDATE = ? AND"
				+ " T.BATCHNO = ? AND T.TXNINDICATOR = 'TRCR' AND T.BANK = I.BANK "
				+ "AND T.INSTRUMENTTYPE = I.INSTRUMENTCODE AND T.MODULE= I.INSTRMODULE"
				+ " AND T.SCHEME= I.INSTRSCHEME AND T.ACCOUNTNO = I.INSTRACCOUNTNO";
		try {
			rset = getDataMgr().getRowSet(query, objArr);
			if (rset != null) {
				// From the before-first position, next() lands on row 1 just as first() would.
				// With no rows the method returns null, not an empty array.
				if (rset.next()) {
					rset.last();
					returnList = new long[rset.getRow()];
					rset.beforeFirst();
					int i = 0;
					while (rset.next()) {
						returnList[i] = rset.getLong(new TransferDetail()
								.getDbColumnFor("TransactionNo"));
						i++;
					}
				}
			}
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "TRANSFERDETAIL" }), e);
		}
		return returnList;
	}

	/**
	 * This method is helper method to fire stored procedure for given procedure
	 * call
	 * 
	 * @param stProcName
	 *            Procedure call statement
	 * @param objArr
	 *            Object array
	 * @param stProcParamTypes
	 *            int[]
	 * @throws RemoteException
	 *             exception is thrown to handle remote errors.
	 */
	private void executeProcedure(String stProcName, Object[] objArr,
			int[] stProcParamTypes) throws RemoteException {
		SPInfo spInfo = null;
		try {
			spInfo = getDataMgr().callProcedure(stProcName, objArr, stProcParamTypes);
		} catch (SQLException ex) {
			// If callProcedure throws, spInfo is never assigned, so the reason passed on is the
			// SQLException message.
			Object[] args = { spInfo != null ? spInfo.getDisplayMessage()
					: ex.getMessage() };
			throw new DMEjbException(new ExCode("proc.failed.with.reason", args),
					ex);
		}
	}

	/**
	 * This method obtains the database lock on the given transfer batch.
	 * 
	 * @param bank
	 *            Bank Code.
	 * @param branch
	 *            Branch Code.
	 * @param batchNo
	 *            Batch number that needs to be locked.
	 * @param modeOfXfr
	 *            Mode of Transfer.
	 * @param currDate
	 *            Current Date.
	 * @return void
	 * @exception RemoteException
	 */
	private void obtainTransferLock(String bank, String branch, long batchNo,
			String modeOfXfr, Date currDate) throws RemoteException {
		long transactionNo = 0L;
		long batchNos = 0L;
		// The batch number goes to the lock as a batch key only for mode "T", and the transaction
		// number is always 0. The shown caller always passes "T".
		if (modeOfXfr.equals("T"))
			batchNos = batchNo;
		LockInfo lockInfo = new LockInfo();
		lockInfo.setBankCode(bank);
		lockInfo.setBranchCode(branch);
		lockInfo.setPrefix("XFR");
		// The lock key is the prefix "XFR" with the batch number as text, for example batch 42
		// becomes key "42".
		lockInfo.setKeys(String.valueOf(batchNo));
		lockInfo.setBranchCurrDate(currDate);
		getMainMgr().obtainDataBaseLock(lockInfo, transactionNo, batchNos);
	}

	/**
	 * This method retrieves the accountBase, account Operation Mode and Overdue
	 * amount in case of loan account, for the given account key.
	 * <p>
	 * The <code>ReFundLoanInfo</code> object holds the values of accountBase,
	 * account Operation Mode and Overdue amount.
	 * 
	 * @param acctKey
	 *            Account Key.
	 * @param currentDay.
	 *            Current Date.
	 * @return RefundLoanInfo object.
	 * @throws RemoteException
	 *             exception is thrown to handle remote errors.
	 */
	public ReFundLoanInfo getAcctDetailsForOutwardRemittanceXfer(
			AccountKey acctKey, Date currentDay) throws RemoteException {
		ReFundLoanInfo refundLoanInfo = new ReFundLoanInfo();
		AccountBase acctBase = null;
		Module module = AppParams.getModule(acctKey.getBank(), acctKey
				.getModule());
		acctBase = getAccountMgr().getAccount(acctKey, true);
		refundLoanInfo.setAccountBase(acctBase);
		// Modules matching type 0 get only the account base. Other modules also get the operation
		// mode, and types 2 or 4 additionally get the overdue amount.
		if (!module.matchModuleType(0)) {
			CustomerAccount custAcct = (CustomerAccount) acctBase;
			String acctOpMode = getAccountMgr().fetchAcctOperationMode(
					custAcct.getBank(), custAcct.getBranch(),
					custAcct.getAcctIsn());
			refundLoanInfo.setAcctOperationMode(acctOpMode);

			Scheme schemeVo = AppParams.getImplementedScheme(acctKey.getBank(),
					acctKey.getBranch(), acctKey.getModule(), acctKey
							.getScheme());
			// For all other module types the overdue amount stays at its default in
			// ReFundLoanInfo.
			if (module.matchModuleType(2)
					|| module.matchModuleType(4)) {
				double earnedPenalInt = getAccountMgr().getOverDueAmount(
						custAcct, module.getProductType(),
						schemeVo.getPenalInterestOnWhat(), currentDay, false);
				refundLoanInfo.setOverDueAmt(earnedPenalInt);
			}
		}
		return refundLoanInfo;
	}

	/**
	 * This method updates the transfer batch for the given transaction, or,
	 * when <code>updateBatch</code> is not set, updates the status of the
	 * transaction to "I".
	 * 
	 * @param bank
	 *            Bank Code .
	 * @param branch
	 *            Branch Code.
	 * @param batchNo
	 *            Batch No.
	 * @param txnNo
	 *            Transaction No.
	 * @param updateBatch
	 *            Whether the batch is to be updated.
	 * @throws RemoteException
	 *             exception is thrown to handle remote errors.
	 */
	private void updateTransferStatus(String bank, String branch, long batchNo,
			long txnNo, boolean updateBatch) throws RemoteException {
		AppParams param = AppParams.getBranchParam(bank, branch);
		Date currDate = param.getCurrentDay();
		// When the batch is updated, the header is written before the lines. Otherwise only the
		// transaction status of the batch is set to "I".
		if (updateBatch == true) {
			updateTransferHeader(bank, branch, batchNo, currDate, txnNo);
			updateTransferLines(bank, branch, batchNo, currDate, txnNo);
		} else {
			getBatchMgr().updateTransactionStatus(bank, branch, batchNo, currDate,
					"I");
		}
	}

}
