package dm.bean.remit;
import dm.bean.accounts.ITermDepositMgr;
import dm.bean.accounts.ITermDepositMgrHome;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.TDInterestPayHist;
import dm.persist.common.Charge;
import dm.persist.common.GlobalCharge;
import dm.persist.remit.LostInstrument;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemAdviseHeader;
import dm.persist.remit.RemitInstrumentInfo;
import dm.persist.remit.RemittanceCharge;
import dm.persist.remit.StaleMarkDDInfo;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.VoucherHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.sql.RowSet;

public class RemitMgrEJB extends DMBean {

	/**
	 * Each Class field is filled on first use by the ternaries below and reused on later calls.
	 */
	public static Class instrumentTypeClass2;
	public static Class tdInterestPayHistClass;
	public static Class instrumentTypeClass;
	public static Class cachedClassI;
	public static Class voucherHeaderClass;
	public static Class outRemRegisterClass;
	public static Class  lostInstrumentClass;
	public static Class transferDetailClass;
	public static Class remAdviseDetailClass;
	public static Class cachedClassJ;
	public static Class inRemRegisterClass;
	public static Class remittanceChargeClass;

private int countTransferDetails(
		String bank,
		String branch,
		long instrumentNo, 
		Date createdDate, 
		String transactionType) throws RemoteException{
		
		int countRows = 0;		
			
		QueryByExample qbe = new QueryByExample();
		TransferDetail transferDet = 
		(TransferDetail) qbe.makeExamplePO(transferDetailClass == null 
		? (transferDetailClass = classForName("dm.persist.trans.TransferDetail")) :transferDetailClass);
		transferDet.setBank(bank);
		transferDet.setBranch(branch);
		// instrumentNo is matched against the batch number, and createdDate against the batch
		// create date.
		transferDet.setBatchNo(instrumentNo);
		transferDet.setBatchCreateDate(createdDate);
		transferDet.setTransactionType(transactionType);
		qbe.addRestriction("OfficerId", 10);

		try { 
			countRows = getDataMgr().getCountRows(qbe);
		
				
		} catch (SQLException se) {
			Object msgParam[] = {"TRANSFERDETAIL"};
			throw new DMEjbException (new ExCode("error.fetch.table", msgParam),
					se);
		}

		return countRows;
	}

private int countLostInstruments (
		String bank,
		String branch,
		String instrumentCode,
		String instrumentSeries,
		long instrumentNo) throws RemoteException {
		
		int countRows = 0;		
			
		QueryByExample qbe = new QueryByExample();
		LostInstrument lostInstruments = 
		(LostInstrument) qbe.makeExamplePO(lostInstrumentClass == null 
		? (lostInstrumentClass = classForName("dm.persist.remit.LostInstrument")) :lostInstrumentClass);
		lostInstruments.setBank(bank);
		lostInstruments.setBranch(branch);
		lostInstruments.setInstrumentCode(instrumentCode);
		lostInstruments.setInstrumentSeries(instrumentSeries);
		lostInstruments.setInstrumentNo(instrumentNo);
		// Only lost-instrument rows in status T are counted, the status that the stale-marking
		// methods match on.
		lostInstruments.setInstrumentStatus("T");
		
		qbe.addRestriction("OfficerId", 10);
			
		try { 
			countRows = getDataMgr().getCountRows(qbe);
			
		} catch (SQLException se) {
			Object msgParam[] = {"LOSTINSTRUMENTS"};
			throw new DMEjbException (new ExCode("error.fetch.table", msgParam),
					se);
		}

		return countRows;
}

	public void authorizeOrRejectDDStaleMarking (StaleMarkDDInfo staleMarkDDInfo, int authorizeMode) throws RemoteException {

		// mode 10 approves, any other mode reverses the marking
		if(authorizeMode == 10) {
			applyDDStaleMarking(staleMarkDDInfo);
		} else {
			reverseDDStaleMarking(staleMarkDDInfo);
		}
		
		// Whichever branch ran above, the branch recon and the transaction are then authorised
		// with the same mode. A mode other than 10 or 11 reverses the marking above, while
		// authoriseTransaction sends status A for it.
		updateBranchReconStatus(staleMarkDDInfo.getBankCode(), staleMarkDDInfo.getBranchCode(),
			staleMarkDDInfo.getUserCode(), staleMarkDDInfo.getBatchNo(), authorizeMode);

		authoriseTransaction(staleMarkDDInfo.getBankCode(), staleMarkDDInfo.getBranchCode(),
			staleMarkDDInfo.getUserCode(), staleMarkDDInfo.getBatchNo(), authorizeMode);
	}
/**
 * This method marks the instrument as stale by updating the voucher header and lostinstrument table
 */
	private void applyDDStaleMarking(StaleMarkDDInfo staleMarkDDInfo) throws RemoteException {
		
		OutRemRegister outRemRegister = staleMarkDDInfo.getOutRemRegister();
		
		// getInstrumentSelectionBy must not return null. With selection I, the voucher header is
		// keyed on the drawee bank and branch, and the lost-instrument entry is also updated. With
		// any other value, the key is the advice header's sending bank and branch, and no
		// lost-instrument entry is touched.
		if(outRemRegister.getInstrumentSelectionBy().equalsIgnoreCase("I")) {
			// Update voucher header and LostInstrument tables.
			if(staleMarkDDInfo.getBranchCode() != null && !staleMarkDDInfo.getBranchCode().equalsIgnoreCase(""))
				outRemRegister.setLoginBranch(staleMarkDDInfo.getBranchCode());
			
			updateVoucherHeader (outRemRegister, outRemRegister.getDraweeBank(), 
						outRemRegister.getDraweeBranch(), 
						staleMarkDDInfo.getUserCode());
			
			updateLostInstrument (outRemRegister, "T", staleMarkDDInfo.getUserCode() );
		} else {
			RemAdviseHeader remAdviseHeader = staleMarkDDInfo.getRemAdviseHeader();

			updateVoucherHeader (outRemRegister, remAdviseHeader.getFromBank(), 
				remAdviseHeader.getFromBranch(), 
				staleMarkDDInfo.getUserCode());
		}
	}
/**
 * This method prepares for deleting the entry made at the time of instument staling in VoucherHeader and Lost Instruments
 * @param staleMarkDDInfo
 * @throws RemoteException
 */
	private void reverseDDStaleMarking(StaleMarkDDInfo staleMarkDDInfo) throws RemoteException {
		
		OutRemRegister outRemRegister = staleMarkDDInfo.getOutRemRegister();
		
		// Each step must use the same keys as applyDDStaleMarking; otherwise the deletes below
		// match no row and the stale entries stay.
		if(outRemRegister.getInstrumentSelectionBy().equalsIgnoreCase("I")) {
			// Restore the status and delete the voucher header and LostInstrument entries.
			if(staleMarkDDInfo.getBranchCode() != null && !staleMarkDDInfo.getBranchCode().equalsIgnoreCase(""))
				outRemRegister.setLoginBranch(staleMarkDDInfo.getBranchCode());
			
			// The old status is restored before the voucher header and lost-instrument entries are
			// removed.
			updateOutRemRegisterStatus (outRemRegister, staleMarkDDInfo.getOldInstrumentStatus());
				
			deleteVoucherHeader (outRemRegister, outRemRegister.getDraweeBank(), 
						outRemRegister.getDraweeBranch());
			
			deleteLostInstrument (outRemRegister, "T");
		} else {
			RemAdviseHeader remAdviseHeader = staleMarkDDInfo.getRemAdviseHeader();
			
			// On the advice path, the old status is restored on the advice detail rather than on
			// the register.
			updateRemAdviseDetailStatus (outRemRegister, remAdviseHeader, 
			staleMarkDDInfo.getOldInstrumentStatus() );
			
			deleteVoucherHeader (outRemRegister, remAdviseHeader.getFromBank(), 
				remAdviseHeader.getFromBranch());
		}
	}

	private void updateBranchReconStatus(String bank, String branch, String officerId, long batchNo, int authMode) throws RemoteException {
		
		BranchRecon branchRecon = new BranchRecon();
		branchRecon.setBank(bank);
		branchRecon.setBranch(branch);
		branchRecon.setBatchNo(batchNo);
		branchRecon.setOfficerId(officerId);
		authorizeBranchRecon(branchRecon, authMode);
	}
	
	private void authoriseTransaction(String bank, String branch, String officerId, long batchNo, int authMode) throws RemoteException {
		
		// Only mode 11 sends R; every other mode, 10 included, sends A.
		String tempStatus = "A";
		
		// mode 11 rejects
		if(authMode == 11)
			tempStatus = "R";
		
		java.sql.Date currentDay = 
			AppParams.getBranchParam(bank, branch)
				.getCurrentDay();
		
		Object[] param = {bank, branch, currentDay,
			tempStatus, officerId, new Long(batchNo), "T", null};
		// The call has ten placeholders, against eight values in param and the two entries here.
		// Keep these counts in step when changing either.
		int[] resultSet = {4, 12};
		try {
				getDataMgr().callProcedure(
				"{call DMSP_AUTHORISETXN(?,?,?,?,?,?,?,?,?,?)}",
				param,
				resultSet);
		} catch (SQLException se) {
			throw new DMEjbException(
				new ExCode("proc.call.exception"),
				se);
		}				
	}
	
	private void updateVoucherHeader (
			OutRemRegister outRemRegister, 
			String stalePayableAtBank, 
			String stalePayableAtBranch, 
			String userCode
	) throws RemoteException {

		QueryByExample staleDDInstrumentQBE = new QueryByExample();
		VoucherHeader staleDDInstrument = 
			(VoucherHeader) staleDDInstrumentQBE.makeExamplePO(
				voucherHeaderClass == null ? 
					(voucherHeaderClass = classForName("dm.persist.trans.VoucherHeader")) : voucherHeaderClass);
		
		// VoucherHeader fields carry the instrument's identity. AcctNo holds the instrument code,
		// AcctIsn its number and RenewalAcctNo its series. RenewalBank and RenewalBranch hold the
		// payable-at bank and branch.
		staleDDInstrument.setBank (outRemRegister.getBank());
		
		if(outRemRegister.getLoginBranch() != null 
			&& !outRemRegister.getLoginBranch().equalsIgnoreCase(""))
			staleDDInstrument.setBranch (outRemRegister.getLoginBranch());
		else
			staleDDInstrument.setBranch (outRemRegister.getBranch());
		
		staleDDInstrument.setAcctNo (outRemRegister.getInstrumentCode());
		staleDDInstrument.setAcctIsn (outRemRegister.getInstrumentNo());
		staleDDInstrument.setRenewalAcctNo (outRemRegister.getInstrumentSeries());
		staleDDInstrument.setRenewalBank (stalePayableAtBank);
		staleDDInstrument.setRenewalBranch (stalePayableAtBranch);
		
		// Beyond initPrimitivesAsNull, only the officer id is set on the new-values object.
		VoucherHeader staleDDInstrumentNewValues = new VoucherHeader ();
		staleDDInstrumentNewValues.initPrimitivesAsNull();		
		staleDDInstrumentNewValues.setOfficerId (userCode);
		
		try {
			getDataMgr().updatePO (staleDDInstrumentNewValues, staleDDInstrumentQBE);
		} catch (SQLException se) {
			Object[] msgParam = {"VOUCHERHEADER"};
			throw new DMEjbException(
					new ExCode("error.upd.table", msgParam), se);
		}
	}
	
	private void updateLostInstrument (OutRemRegister outRemRegister, 
		String oldInstrumentStatus, String userCode) throws RemoteException {

		QueryByExample lostInstrumentQBE = new QueryByExample();
		LostInstrument lostInstrument = 
			(LostInstrument) lostInstrumentQBE.makeExamplePO(
				lostInstrumentClass == null ? 
					(lostInstrumentClass = classForName("dm.persist.remit.LostInstrument")) : lostInstrumentClass);
		
		lostInstrument.setBank (outRemRegister.getBank());
		// Unlike the voucher header, the lost-instrument entry is always keyed on the register's
		// own branch, never on the login branch.
		lostInstrument.setBranch (outRemRegister.getBranch());
		lostInstrument.setInstrumentCode (outRemRegister.getInstrumentCode());
		lostInstrument.setInstrumentSeries (outRemRegister.getInstrumentSeries());
		lostInstrument.setInstrumentNo (outRemRegister.getInstrumentNo());
		// The status passed in is a match condition, not a new value. Callers pass T, the same
		// status countLostInstruments counts.
		lostInstrument.setInstrumentStatus (oldInstrumentStatus);
		
		LostInstrument lostInstrumentNewValues = new LostInstrument();
		lostInstrumentNewValues.initPrimitivesAsNull();
		lostInstrumentNewValues.setOfficerId (userCode);
		
		try {
			getDataMgr().updatePO (lostInstrumentNewValues, lostInstrumentQBE);
		} catch (SQLException se) {
			Object[] msgParam = {"LOSTINSTRUMENTS"};
			throw new DMEjbException(
					new ExCode("error.upd.table", msgParam), se);
		}
	}
	
	private void deleteVoucherHeader (
			OutRemRegister outRemRegister, 
			String stalePayableAtBank, 
			String stalePayableAtBranch 
	) throws RemoteException {

		QueryByExample staleDDInstrumentQBE = new QueryByExample();
		VoucherHeader staleDDInstrument = 
			(VoucherHeader) staleDDInstrumentQBE.makeExamplePO(
				voucherHeaderClass == null ? (voucherHeaderClass = classForName("dm.persist.trans.VoucherHeader")) : voucherHeaderClass);
		
		// This key must stay identical to the one updateVoucherHeader builds, so the row updated
		// at approval is the one deleted here.
		staleDDInstrument.setBank (outRemRegister.getBank());
		
		if(outRemRegister.getLoginBranch() != null 
			&& !outRemRegister.getLoginBranch().equalsIgnoreCase(""))
			staleDDInstrument.setBranch (outRemRegister.getLoginBranch());
		else			
			staleDDInstrument.setBranch (outRemRegister.getBranch());
		
		staleDDInstrument.setAcctNo (outRemRegister.getInstrumentCode());
		staleDDInstrument.setRenewalAcctNo (outRemRegister.getInstrumentSeries());
		staleDDInstrument.setAcctIsn (outRemRegister.getInstrumentNo());
		staleDDInstrument.setRenewalBank (stalePayableAtBank);
		staleDDInstrument.setRenewalBranch (stalePayableAtBranch);
		
		try {
			getDataMgr().deletePO (staleDDInstrumentQBE);
		} catch (SQLException se) {
			Object[] msgParam = {"VOUCHERHEADER"};
			throw new DMEjbException(
					new ExCode("error.upd.table", msgParam), se);
		}
	}
	private void deleteLostInstrument (OutRemRegister outRemRegister, 
		String oldInstrumentStatus) throws RemoteException {

		QueryByExample lostInstrumentQBE = new QueryByExample();
		LostInstrument lostInstrument = 
			(LostInstrument) lostInstrumentQBE.makeExamplePO(
				lostInstrumentClass == null ? 
					(lostInstrumentClass = classForName("dm.persist.remit.LostInstrument")) : lostInstrumentClass);
		
		lostInstrument.setBank (outRemRegister.getBank());
		// The key matches updateLostInstrument's, so the entry updated at approval is the one
		// removed here.
		lostInstrument.setBranch (outRemRegister.getBranch());
		lostInstrument.setInstrumentCode (outRemRegister.getInstrumentCode());
		lostInstrument.setInstrumentSeries (outRemRegister.getInstrumentSeries());
		lostInstrument.setInstrumentNo (outRemRegister.getInstrumentNo());
		lostInstrument.setInstrumentStatus (oldInstrumentStatus);
		
		try {
			getDataMgr().deletePO (lostInstrumentQBE);
		} catch (SQLException se) {
			Object[] msgParam = {"LOSTINSTRUMENTS"};
			throw new DMEjbException(
					new ExCode("error.upd.table", msgParam), se);
		}
	}
	
	private TDInterestPayHist fetchTDInterestPayHist(
			String bank,
			String branch,
			Date currentDate,
			long batchNo)
			throws RemoteException {

		// This stays null if getPO returns null. An SQL failure is reported as no.recs.in.table.
		TDInterestPayHist tdInterestPayHist = null;

		QueryByExample tdIntQBE = new QueryByExample();
		TDInterestPayHist tdPayHist =
				(TDInterestPayHist) tdIntQBE.makeExamplePO(
						tdInterestPayHistClass == null
								? (tdInterestPayHistClass =
										classForName("dm.persist.accounts.TDInterestPayHist"))
								: tdInterestPayHistClass);

		tdPayHist.setBank(bank);
		tdPayHist.setBranch(branch);
		tdPayHist.setTransactionBatch(batchNo);
		tdPayHist.setInterestPaymentDate(currentDate);

		try {

			tdInterestPayHist = (TDInterestPayHist) getDataMgr().getPO(tdIntQBE);
		} catch (SQLException sqle) {
			Object[] msgParam = { "TDINTPAYHIST" };

			throw new DMEjbException(
					new ExCode("no.recs.in.table", msgParam),
					sqle);
		}

		return tdInterestPayHist;
	}
	
  private static ITermDepositMgr getTermDepositMgr() throws RemoteException {
   	try {
   		return ((ITermDepositMgrHome) new EJBHomeCache().getHome(
   			"dm.bean.accounts.ITermDepositMgrHome",
   			"ITermDepositMgr",
   			DMServers.SERVERIP,
   			DMServers.PORTNO,
   			DMServers.SERVERNAME))
   			.create();
   
   	} catch (CreateException ce) {
   		// The CreateException becomes an unchecked DMRuntimeException, and its cause is not
   		// attached.
   		throw new DMRuntimeException(new ExCode("no.main.ctrl"));
   	}
   }
  private RemitInstrumentInfo processReconByMode(RemitInstrumentInfo remitInstrumentInfo
  		) throws RemoteException  {

  	  ReconInfo reconInfo = remitInstrumentInfo.getReconInfo();

	  AccountKey remitAcctKey	= remitInstrumentInfo.getRemitAcctKey();

	  long cashBatchLineNo = 0;
	  
	  String mode = remitInstrumentInfo.getOutRemRegister().getModeOfPayment();		
	  
	  // Nothing happens unless at least one branch recon is present. A mode other than T, L or C
	  // is skipped as well, and a null mode throws.
	  if(reconInfo != null  &&  reconInfo.getBranchRecons() != null) {
		if(reconInfo.getBranchRecons().length > 0)
		 {
		
		  if(mode.equalsIgnoreCase("T")) {
			linkTransferDetails(remitInstrumentInfo);	
	
		  } else if(mode.equalsIgnoreCase("L")) {
			getTxnMgr().insertBranchReconDetails(reconInfo, 
				remitInstrumentInfo.getBatchNo(), remitInstrumentInfo.getInwardTxnNo(), 
				remitInstrumentInfo.getClearingType(),0);
	
	
		  } else if(mode.equalsIgnoreCase("C"))  {
	
			CashTxnBatchLine cashTxnBatchLine = 
				getCashMgr().fetchCashTxnBatchLine(remitAcctKey.getBank(),
				remitAcctKey.getBranch(), remitInstrumentInfo.getBatchNo(),
				remitAcctKey.getAcctISN());
	
			// With no cash batch line found, the recon is inserted with serial 0.
			if(cashTxnBatchLine != null)
			  cashBatchLineNo = cashTxnBatchLine.getSerialNo();
			getTxnMgr().insertBranchReconDetails(reconInfo, 
				remitInstrumentInfo.getBatchNo(), cashBatchLineNo, "",0);
		  }
			
		 }
	  	} 
	    // The object passed in is returned as is.
	    return remitInstrumentInfo;
  }
  
  


  private void processBranchRecon(
		BranchRecon branchRecon,
		int authorize,
		Date statusSetDate)
		throws RemoteException {

		String bank = branchRecon.getBank();
		String branch = branchRecon.getBranch();
		long batchNo = branchRecon.getBatchNo();

		int rows =
			getTxnMgr().countBranchRecon(
				bank,
				branch,
				statusSetDate,
				branchRecon.getTransactionType(),
				batchNo);
		// Nothing changes when no branch recon row exists for this date, transaction type and
		// batch. Modes other than 10 and 11 also change nothing.
		if (rows > 0) {
			// mode 11 rejects, mode 10 approves
			if (authorize == 11) {

				getTxnMgr().deleteBranchReconDetails(
					bank,
					branch,
					branchRecon.getTransactionType(),
					batchNo,
					-1L);

			} else if (authorize == 10) {

				branchRecon.setEnteredDate(statusSetDate);
				branchRecon.setStatus("A");
				getTxnMgr().updateBranchReconDetails(branchRecon);
			}
		}
  }

  /**
   * Sets the transfer detail serial numbers on the credit and debit branch recon
   * entries and inserts the branch recon details, for payment mode Transfer.
   ** param remitInstrumentInfo
   */
  private void linkTransferDetails(
		RemitInstrumentInfo remitInstrumentInfo)
		throws RemoteException {

	  ReconInfo reconInfo = remitInstrumentInfo.getReconInfo();

	  BranchRecon[]  branchRecons = reconInfo.getBranchRecons();

	  AccountKey remitAcctKey = remitInstrumentInfo.getRemitAcctKey();

	  AccountKey drAcctKey = remitInstrumentInfo.getDrAcctKey();

	  long inwardTxnNo = 0;

	  boolean credit = false;

	  // The first entry whose account ISN matches the remit account becomes the credit leg. Every
	  // later entry is tested only against the debit account. With ISNs [R, D, R] and R different
	  // from D, entry 0 gets TRCR, entry 1 gets TRDR and entry 2 is left as it was. If both keys
	  // share one ISN, the first match is the credit and the rest are debits.
	  for (int i = 0; i < branchRecons.length; i++) {

		if (branchRecons[i].getTransactionAcctIsn() ==
			remitAcctKey.getAcctISN() && !credit) {
		  TransferDetail transferDetail = new TransferDetail();
		  transferDetail.setBank(remitAcctKey.getBank());
		  transferDetail.setBranch(remitAcctKey.getBranch());
		  transferDetail.setBatchCreateDate
			  (remitInstrumentInfo.getCurrentDate());
		  transferDetail.setAcctIsn(remitAcctKey.getAcctISN());
		  transferDetail.setBatchNo(remitInstrumentInfo.getBatchNo());
		  transferDetail.setTransactionIndicator("TRCR");
		  inwardTxnNo = getWebLogger().fetchTransferDetailSrlNo
			  (transferDetail);
		  branchRecons[i].setTransactionDrCr("C");
		  // The inward transaction number and the serial number both take the fetched transfer
		  // detail serial.
		  branchRecons[i].setInwardTransactionNo(inwardTxnNo);
		  branchRecons[i].setSerialNo(inwardTxnNo);
		  credit = true;

		} else if (branchRecons[i].getTransactionAcctIsn() ==
					 drAcctKey.getAcctISN()) {
				 TransferDetail transferDetail = new TransferDetail();
				 transferDetail.setBank(drAcctKey.getBank());
				 transferDetail.setBranch(drAcctKey.getBranch());
				 transferDetail.setBatchCreateDate
					 (remitInstrumentInfo.getCurrentDate());
				 transferDetail.setAcctIsn(drAcctKey.getAcctISN());
				 transferDetail.setBatchNo(remitInstrumentInfo.
				 getBatchNo());
				 transferDetail.setTransactionIndicator("TRDR");
				 inwardTxnNo = getWebLogger().fetchTransferDetailSrlNo
				 (transferDetail);
				 branchRecons[i].setTransactionDrCr("D");
				 branchRecons[i].setInwardTransactionNo(inwardTxnNo);
				 branchRecons[i].setSerialNo(inwardTxnNo);
		}
	  }
	  // The array was changed in place and is set back here. All entries are then inserted,
	  // including any that matched neither account.
	  reconInfo.setBranchRecons(branchRecons);
	  getTxnMgr().insertBranchReconDetails(reconInfo, remitInstrumentInfo.getBatchNo(), 0, "", 0);

  }		

  public void modifyInstrumentIssue (RemitInstrumentInfo remitInstrumentInfo) throws RemoteException {
  	OutRemRegister outRemRegister = remitInstrumentInfo.getOutRemRegister();
  	String bankCode = remitInstrumentInfo.getBankCode();
	String branchCode = remitInstrumentInfo.getBranchCode();
	Date now = remitInstrumentInfo.getCurrentDate();
		
	validateCountryState(outRemRegister.getCountryCode(), 
		outRemRegister.getStateCode()); 
					
	checkInventoryNotMarkedForDelete(bankCode, branchCode, 
		outRemRegister.getInstrumentCode(),
		outRemRegister.getInstrumentSeries());
    
	long ibrCode = 0;
	// A non-numeric ibr code throws NumberFormatException here, before anything is written.
	if(remitInstrumentInfo.getIbrCode() != null) {
			ibrCode = Long.parseLong(remitInstrumentInfo.getIbrCode());
	}
	// A null drawee bank defaults to the login bank and skips checkBankIbrExists.
	if(outRemRegister.getDraweeBank() == null) {
		outRemRegister.setDraweeBank(bankCode);
	} else {
		checkBankIbrExists(outRemRegister.getDraweeBank());
	}
	
	String dwh = resolveBranch(outRemRegister.getDraweeBank(), 
			outRemRegister.getBranch(), remitInstrumentInfo.getIbrCode());
	
	outRemRegister.setDraweeBranch(dwh);

	// The whole register is written only after the drawee bank and branch have been settled.
	updateOutRemRegister(outRemRegister);

  }
   
private void updateOutRemRegister(OutRemRegister outRemRegister) throws
  RemoteException {

  QueryByExample qbe = new QueryByExample();
  OutRemRegister outReg =
	  (OutRemRegister) qbe.makeExamplePO(
		  outRemRegisterClass == null ? (outRemRegisterClass =
										   classForName("dm.persist." +
			  "remit.OutRemRegister")) : outRemRegisterClass);


  // The match key is bank, branch, instrument code, instrument number and register serial number;
  // the series is not part of it. The fields of outRemRegister supply the new values.
  outReg.setBank(outRemRegister.getBank());
  outReg.setBranch(outRemRegister.getBranch());
  outReg.setInstrumentCode(outRemRegister.getInstrumentCode());
  outReg.setInstrumentNo(outRemRegister.getInstrumentNo());
  outReg.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());

  try {
	getDataMgr().updatePO(outRemRegister, qbe);
  } catch (SQLException se) {
	Object[] msgParam = {"OUTREMREGISTER"};
	throw new DMEjbException(
		new ExCode("error.upd.table", msgParam),
		se);
  }

}

   
public RemittanceCharge[] fetchRemCharges ( 
			String bankCode, 
			String branchCode,
			String instrumentCode,
			Date effDate,
			String subTxnType
)  
	   	throws RemoteException {
		
		RowSet rs = null;
		RemittanceCharge rc[] = null;
		String query = null;
		int count = 0;	
		Object msgParam[] = {"REMCHARGES"};
		Object params[] = {bankCode, branchCode, instrumentCode,
				effDate, subTxnType 
		};
		
		try {				
			query = 
				"SELECT R.SLABAMOUNT,R.EFFECTIVEDATE,R.MULTIPLEFACTOR,R.RATESPER,R.MINCHARGES,"
				+ "R.MAXCHARGES,C.DESCRIPTION "
                + "FROM REMCHARGES R , CHARGESMASTER C "
				+ "WHERE R.BANK = ? AND R.BRANCH = ? AND "
				+ "R.INSTRUMENTCODE = ? AND R.EFFECTIVEDATE <= ? AND R.TXNTYPE = ?"
				+" AND R.CHARGECODE = C.CHARGECODE" 
				+" AND R.BANK = C.BANK AND R.BRANCH= C.BRANCH";
				 

		rs = getDataMgr().getRowSet(query, params);
	
		// When no charge matches, this throws rather than returning an empty array.
		if(rs == null || !rs.first()) {
			throw
				new DMEjbException(
					new ExCode("no.recs.in.table", msgParam));
		}

	
		// The row count sizes the array exactly, so the RowSet must be scrollable. beforeFirst
		// rewinds so the loop starts at the first row.
		rs.last();
		rc = new RemittanceCharge[rs.getRow()];
		rs.beforeFirst();
		
		while(rs.next()) {
			rc[count] = new RemittanceCharge(rs);
			rc[count].setChargeCodeDesc (rs.getString("DESCRIPTION"));
			count++;
		}
		rs.close();
     }	
     catch (SQLException sqle) {
			throw
				new DMEjbException(
					new ExCode("no.record.found.in.table", msgParam), sqle);
		}
		return rc;				
	}
	
  public RemittanceCharge[] fetchTxnType(
                                String bankCode,
                                String branCode,
                                String instrumentCode
                            ) throws RemoteException {
	RemittanceCharge remCharge = null;
	QueryByExample qbe = new QueryByExample();
	RemittanceCharge rc[] = null;
	remCharge = (RemittanceCharge) qbe.makeExamplePO(remittanceChargeClass == null
		  ?  (remittanceChargeClass = classForName ("dm.persist.remit.RemittanceCharge" )) :
		  					remittanceChargeClass);
	
	remCharge.setBank(bankCode);
	remCharge.setBranch(branCode);
	remCharge.setInstrumentCode(instrumentCode);
	
	// DISTINCT applies to the whole selected row, so each pair of charge code and transaction type
	// comes back once.
	String fields[] = {" DISTINCT(CHARGECODE) ", "TXNTYPE"}; 
	qbe.setSelectFields(fields);
	try {
			rc = (RemittanceCharge[]) getDataMgr().getPOList(qbe);
		} catch (SQLException sqle) {
			Object msgParam[] = {"REMCHARGES"};
			throw new DMEjbException(
				new ExCode("error.fetch.table", msgParam),
				sqle);
		}
		return rc;
   }	


	/**
	 * Fetches the tiered or banded charge for the given charge code.
	 * @return the charge details, or null if the charge code is not found
	 * @throws RemoteException
	 */
	public GlobalCharge fetchNewChargeDetails (
	      String bank,
	      String branch,
          String instrumentCode,
          double instrAmount,
          String chargeCode,
          String subTxnType
	) throws RemoteException {
			
		  GlobalCharge chargeDetails = null;	    
	    
		  try {
			  Charge charge = fetchChargesInfo (bank, branch, chargeCode);
			
			  // A charge code that fetchChargesInfo does not find makes this method return null
			  // rather than throw.
			  if(charge != null) 
			  {
				// Only T and B are accepted, in any case; getTieredOrBanded must not return null.
				if (charge.getTieredOrBanded().equalsIgnoreCase("T")) {
					chargeDetails = fetchTieredCharge (bank, branch, instrumentCode,
					  instrAmount, charge, subTxnType);
					chargeDetails.setChargeCodeDesc (charge.getDesc()); 

				} else if (charge.getTieredOrBanded().equalsIgnoreCase("B")) {
						chargeDetails = 
							fetchBandedCharge (bank, branch, instrumentCode, instrAmount, charge, subTxnType);
						chargeDetails.setChargeCodeDesc (charge.getDesc());
				} else {
					Object params[] = {chargeCode};
					throw
	         			new DMEjbException(
							new ExCode("gl.not.defined.for.chargecode", params));
	          }
			}
		 } catch (DMEjbException e) {
		   Object params[] = {chargeCode};
		   throw
	         	new DMEjbException(
				new ExCode("gl.not.defined.for.chargecode", params));
		 }
		 return chargeDetails;
	} 
	
private GlobalCharge fetchBandedCharge  (
	       String bankCode,
	       String branchCode,
	       String instrumentType,
	       double txnAmount,
	       Charge chargesMaster,
	       String subTxnType
	) throws RemoteException {
		RowSet banded = null;
		String bandedQuery = null;
		GlobalCharge gc = null;
		String effDate = null;
		Object param[] = null;
		
		
						
		
		// The date is passed as text in the bank's date format. It comes from the branch's current
		// day, not from any date the caller holds.
		effDate = DateUtil.formatDate(AppParams.getBranchParam(bankCode, branchCode)
					.getCurrentDay(),AppParams.getBankParam(bankCode).getDateFormat());
		
		Object paramsMx[] = {effDate, new Double(txnAmount), 
			bankCode, branchCode, instrumentType,  
			chargesMaster.getChargeCode(), 
			subTxnType
		};
		

		// The eleven values follow the placeholders in order. Subquery A takes effDate, txnAmount,
		// bank, branch, instrumentType, chargeCode and subTxnType. Subquery B takes bank, branch,
		// instrumentType and chargeCode again. The first loop copies paramsMx[2..6] into
		// param[2..6]; the second copies paramsMx[2..5] into param[7..10].
		param = new Object[11];
		
		param[0] = effDate;
		param[1] = new Double(txnAmount);
		
		for(int i = 2; i < 7; i++) {
			param[i] = paramsMx[i];
		}
		
		for(int i = 7; i < 11; i++) {
			param[i] = paramsMx[i-5];
		}
		
			// A finds the latest effective date on or before today and the smallest slab at or
			// above the amount. B is joined back on both values, so a row comes back only if one
			// REMCHARGES row has that date and that slab together. For an amount of 7000 with
			// slabs of 5000 and 10000, the 10000 slab is used.
			bandedQuery = 
			"SELECT * FROM (SELECT MAX(EFFECTIVEDATE) EFDATE,MIN(SLABAMOUNT) SLBAMT FROM " +
			"REMCHARGES WHERE EFFECTIVEDATE <=?  " +
			"AND SLABAMOUNT >= ? " +
			"AND BANK = ? AND BRANCH = ? " +
			"AND INSTRUMENTCODE =? " +
			"AND CHARGECODE =? " +
			" AND TXNTYPE =? )A," +
			"(SELECT EFFECTIVEDATE DT,RATE,SLABAMOUNT SAMT,MULTIPLEFACTOR,RATESPER,MINCHARGES,MAXCHARGES " + 
			" FROM REMCHARGES WHERE BANK = ? AND BRANCH = ? " +
			"AND INSTRUMENTCODE =? AND CHARGECODE =? )B " +
			"WHERE EFDATE = DT AND SLBAMT = SAMT";
			 
		try {
			banded = getDataMgr().getRowSet(bandedQuery, param);
			if (banded != null  &&  banded.first()) {
				gc = applyRateCharge(
						banded,
						bankCode,
						branchCode, 
						txnAmount,
						chargesMaster);
			}
			else {
				Object msgParam[] = {"REMCHARGES"};
				throw new DMEjbException(new ExCode("no.recs.in.table",msgParam));
			}
		} catch (SQLException sqle) {
			Object msgParam[] = {"REMCHARGES"};
			throw new DMEjbException(
				new ExCode("error.fetch.table", msgParam));
		}
		return gc;
	}

}
