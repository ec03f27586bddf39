package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.InterestHistory;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.remit.TDRecptInventory;
import dm.persist.trans.ArrearsCalcHistory;
import dm.persist.trans.TempXfrTxn;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.VoucherHeader;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;

public class AccountClosingEJBHelper extends DMBean {

	/**
	 * These class handles are loaded on first use and then shared by every instance of the helper.
	 */
	public static Class CcOdTransferCaClass;
	
	public static Class ArrearsCalcHistoryClass;
	public static Class schemeClass;
	public static Class customerAccountClass;
	public static Class branchParamClass;
	public static Class DDAccountClass;
	public static Class voucherHeaderClass;
	public static Class TransferHeaderClass;
	public static Class tdAccountClass;
	public static Class interestHistoryClass;
	public static Class TDRecptInventoryClass;
	
	public SPInfo getBifergateAmount(AccountKey key,String pBranchName,double pAmount,String pApplyDate,Date pUpTo)throws RemoteException{
		SPInfo spi = null;
		Object[] inParams = new Object[]{key.getBank(),key.getBranch(),key.getModule(),key.getScheme(),key.getAcctNo(),pBranchName,new Double(pAmount),pApplyDate,pUpTo};
		int[] argTypes = new int[]{Types.DOUBLE,Types.DOUBLE,Types.DOUBLE,Types.DOUBLE,Types.INTEGER,Types.VARCHAR};
		try{
			// The 15 placeholders are the 9 inputs of inParams in order, followed by 6 trailing
			// values whose types argTypes gives (9 + 6 = 15). Adding an input means changing both
			// the array and the call string.
			spi = getDataMgr().callProcedure("{call DMSP_BIFINTCRASONWHEN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", inParams, argTypes);			
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("proc.failed.with.reason", new Object[]{e.getMessage()}), e);
		}		
		return spi;
	}

	public void deleteInterestonProducts(String bank,String branch,
			String module,String scheme, long acctIsn)
			throws RemoteException {
		Object qryParams[] = new Object[]{bank, branch,module,scheme,new Long(acctIsn)};
		// Only interest rows for product codes 014, 015 and 016 of this account are removed. Other
		// products of the account stay.
		String deleteInterestonProduct = " DELETE FROM INTERESTONPRODUCTS" +
		" WHERE BANK= ? AND BRANCH= ? AND MODULE= ?" +
		" AND SCHEME= ? AND ACCOUNTISN= ? AND PRODUCTCODE IN ('014', '015', '016') ";
		try{
			getDataMgr().deleteRecord(deleteInterestonProduct,qryParams);
		} catch(SQLException e) {
		throw new dm.common.DMEjbException(new ExCode(
					"error.fetch.table", new Object[]{"INTERESTONPRODUCTS"}), e);
		}
				
	}

	/**
	 * The example object ddTrans holds the fields the account row is matched on. custAcctType,
	 * built for the module's product type, holds the value written, here the receipt number.
	 */
	public void updateAccountMaster(AccountKey key, long receiptNo,String officerId) throws RemoteException, Exception{
		QueryByExample qbe = new QueryByExample();
		DDAccount ddTrans = (DDAccount)qbe.makeExamplePO((DDAccountClass == null) ? DDAccountClass = loadClassByName(DDAccount.class.getName()) : DDAccountClass);
		AccountFactory poFactory = new AccountFactory();
		qbe.setPOFactory(poFactory);
		Date tdLastRenewDate = null;
		Date tdMaturityDate = null;
		Date todaysDate = null;
		ddTrans.setBank(key.getBank());
		ddTrans.setBranch(key.getBranch());
		ddTrans.setModule(key.getModule());
		ddTrans.setScheme(key.getScheme());
		ddTrans.setAcctNo(key.getAcctNo());			
		ddTrans.setAcctIsn(key.getAcctISN());
		CustomerAccount custAcctType = (CustomerAccount)poFactory.makeInstance(AppParams.getModule(key.getBank(), key.getModule()).getProductType());
        custAcctType.initPrimitivesAsNull();
        custAcctType.setTdReceiptNo(receiptNo);
        TDRecptInventory recptInv=findReceiptInventory(key,receiptNo);
        // The receipt officer update is skipped silently when no inventory row or instrument code
        // is found. The account master update below runs either way.
        if(recptInv!=null){
        	String instrumentCode=findInstrumentCode(key,recptInv.getSeries());
        	if(instrumentCode!=null)
        		updateReceiptOfficer(key,receiptNo, officerId, instrumentCode);
        }
        try{
            getDataMgr().updatePO(custAcctType, qbe);   
        }catch(SQLException e) {
            throw new DMEjbException(new ExCode("error.updating.accountmaster"), e);
        }
	}
	/**
	 * Matches on the full account key plus the receipt number. The caller treats a null result as
	 * no inventory row.
	 */
	private TDRecptInventory findReceiptInventory(AccountKey key,long receiptNo) throws RemoteException, Exception{
		QueryByExample qbe = new QueryByExample();
		TDRecptInventory recptInventory = (TDRecptInventory)qbe.makeExamplePO((TDRecptInventoryClass == null) ? TDRecptInventoryClass = loadClassByName("dm.persist.remit.TDRecptInventory") : TDRecptInventoryClass);
		recptInventory.setBank(key.getBank());
		recptInventory.setBranch(key.getBranch());
		recptInventory.setModule(key.getModule());
		recptInventory.setScheme(key.getScheme());
		recptInventory.setAcctNo(key.getAcctNo());			
		recptInventory.setAcctIsn(key.getAcctISN());
		recptInventory.setReceiptNo(receiptNo);
		try{
			TDRecptInventory recInvent = (TDRecptInventory) getDataMgr().getPO(qbe);
				return recInvent;
	        } catch(SQLException e) {
	        	throw new dm.common.DMEjbException(new ExCode(
						"error.fetch.table", new Object[]{"TDRECPTINVENTORY"}), e);

	        }
	}
	/**
	 * Marks the account's receipt as status "A" and records the officer and instrument code. The
	 * row is matched on the full account key plus the receipt number.
	 */
	private void updateReceiptOfficer(AccountKey key,long receiptNo,String officerId,String instrumentCode) throws RemoteException, Exception{
		QueryByExample qbe = new QueryByExample();
		TDRecptInventory recptInventory = (TDRecptInventory)qbe.makeExamplePO((TDRecptInventoryClass == null) ? TDRecptInventoryClass = loadClassByName("dm.persist.remit.TDRecptInventory") : TDRecptInventoryClass);
		TDRecptInventory recptInvent = new TDRecptInventory();
		recptInvent.initPrimitivesAsNull();
		recptInvent.setReceiptStatus("A");
		recptInvent.setOfficerId(officerId);
		recptInvent.setInstrumentCode(instrumentCode);
		recptInventory.setBank(key.getBank());
		recptInventory.setBranch(key.getBranch());
		recptInventory.setModule(key.getModule());
		recptInventory.setScheme(key.getScheme());
		recptInventory.setAcctNo(key.getAcctNo());			
		recptInventory.setAcctIsn(key.getAcctISN());
		recptInventory.setReceiptNo(receiptNo);

        try{
            getDataMgr().updatePO(recptInvent, qbe);   
        } catch(SQLException e) {
        	throw new dm.common.DMEjbException(new ExCode(
					"error.upd.table", new Object[]{"TDRECPTINVENTORY"}), e);

        }
	}
	/**
	 * Creates the initial inventory row for a receipt: empty status, series "REC", instrument code
	 * "0", no dates. act is stored as the operator id.
	 */
	public void insertTDRecptInventory(AccountKey key,long receiptNo,String act)throws RemoteException, Exception{
		TDRecptInventory recptInventory = new TDRecptInventory();
		recptInventory.setBank(key.getBank());
		recptInventory.setBranch(key.getBranch());
		recptInventory.setModule(key.getModule());
		recptInventory.setScheme(key.getScheme());
		recptInventory.setAcctNo(key.getAcctNo());			
		recptInventory.setAcctIsn(key.getAcctISN());
		recptInventory.setReceiptNo(receiptNo);
		recptInventory.setReceiptStatus("");
		recptInventory.setDateOfIssue(null);
		recptInventory.setDateOfPrint(null);
		recptInventory.setDateOfLost(null);
		recptInventory.setOperatorId(act);
		recptInventory.setOfficerId("");
		recptInventory.setPrintId("");
		recptInventory.setInstrumentCode("0");
		recptInventory.setSeries("REC");
		recptInventory.setReason("");
		recptInventory.setDuplicateOfRecpt(0L);
		try{
			getDataMgr().insertPO(recptInventory);    
		} catch(SQLException e) {
        	throw new dm.common.DMEjbException(new ExCode(
					"error.ins.table", new Object[]{"TDRECPTINVENTORY"}), e);

        }								
			
	}
	/**
	 * The receipt series is matched against the instrument type's SHORTDESCRIPTION. A row inserted
	 * by insertTDRecptInventory therefore looks up the description "REC". Branch is not part of
	 * the match. Only the first row returned is used, and null means no match.
	 */
	private String findInstrumentCode(AccountKey key,String series) throws RemoteException, Exception{
		String instCode=null;
		RowSet rset=null;
   		Object[] queryParams = new Object[]{key.getBank(),key.getModule(),key.getScheme(),series};
   		String selectQuery = "SELECT I.INSTRUMENTCODE"+
		" FROM TDRECEIPTINSTRLNK T,INSTRUMENTTYPES I " +
		" WHERE T.BANK= ? AND T.MODULE= ? AND  T.SCHEME= ?" +
		" AND I.SHORTDESCRIPTION= ? AND  T.BANK = I.BANK AND T.INSTRUMENTCODE=I.INSTRUMENTCODE ";
      	try{
			 rset = getDataMgr().getRowSet(selectQuery, queryParams);			   	

			 if(rset != null && rset.next()){
				instCode=rset.getString("INSTRUMENTCODE");		
			} 
        	}catch(SQLException e) {
				throw new dm.common.DMEjbException(new ExCode(
						"error.fetch.table", new Object[]{"INSTRUMENTTYPES"}), e);
        	}
        	return instCode;
	}

	public void updateTdRewTransferDetail(AccountClosingInfo accClosingInfo,TempXfrTxn tempXfrTxn,Date date) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		TransferDetail tfrDtlKey = (TransferDetail)qbe.makeExamplePO((CcOdTransferCaClass == null) ?
		CcOdTransferCaClass = loadClassByName(TransferDetail.class.getName()) : CcOdTransferCaClass);
		TransferDetail detailTran = new TransferDetail();
		detailTran.initPrimitivesAsNull();
		detailTran.setRemoteBranch(accClosingInfo.getRemoteBranch());
		detailTran.setRemoteTransactionId(accClosingInfo.getRemoteTxnId());
		long batchNo=new Long(accClosingInfo.getTransferBatchNo()).longValue();
		tfrDtlKey.setBank(accClosingInfo.getBankCode());
		tfrDtlKey.setBranch(accClosingInfo.getBranchCode());
		tfrDtlKey.setBatchNo(batchNo);
		tfrDtlKey.setBatchCreateDate(date);
		// The account ISN narrows the match only when it is positive. With zero or a negative ISN,
		// every detail row of the batch and date is updated.
		if(accClosingInfo.getAccountIsn()>0){
			tfrDtlKey.setAcctIsn(accClosingInfo.getAccountIsn());
		}
		// The transfer header and the vouchers for the batch are updated before the detail rows.
		// If the detail update fails, those two updates have already been issued.
		updateTransferHeader2(accClosingInfo,tempXfrTxn,date);
		updateVoucherRenewal(accClosingInfo,tempXfrTxn,date);
		try{
			getDataMgr().updatePO(detailTran, qbe);	
		} catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.upd.table", new Object[]{"TRANSFERDETAIL"}), e);

		}
	}
	/**
	 * The header is matched on bank, branch, batch number and date only, so every header of that
	 * batch and date takes the remote branch and transaction id.
	 */
	private void updateTransferHeader2(AccountClosingInfo accClosingInfo,TempXfrTxn tempXfrTxn,Date date)throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		TransferHeader tfrDtlKey = (TransferHeader)qbe.makeExamplePO((TransferHeaderClass == null) ?
		TransferHeaderClass = loadClassByName(TransferHeader.class.getName()) : TransferHeaderClass);
		TransferHeader detailTran = new TransferHeader();
		detailTran.initPrimitivesAsNull();
		detailTran.setRemoteBranch(accClosingInfo.getRemoteBranch());
		detailTran.setRemoteTransactionId(accClosingInfo.getRemoteTxnId());
		long batchNo=new Long(accClosingInfo.getTransferBatchNo()).longValue();
		tfrDtlKey.setBank(accClosingInfo.getBankCode());
		tfrDtlKey.setBranch(accClosingInfo.getBranchCode());
		tfrDtlKey.setBatchNo(batchNo);
		tfrDtlKey.setBatchCreateDate(date);
		try{
			getDataMgr().updatePO(detailTran, qbe);	
		} catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.upd.table", new Object[]{"TRANSFERHEADER"}), e);

		}
	}

	/**
	 * A null or empty array returns before any update. Each entry updates the detail row of its
	 * own account, with its own transfer branch but the shared remote transaction id.
	 */
	public void updateRemoteBranch(AccountClosingInfo accClosingInfo,TempXfrTxn[] tempXfrTxn,Date date) throws RemoteException {
		long transferBatchNo=new Long(accClosingInfo.getTransferBatchNo()).longValue();
		if(tempXfrTxn == null || tempXfrTxn.length <= 0)
			return;
		for(int i=0;i<tempXfrTxn.length;i++){
			QueryByExample qbe = new QueryByExample();
			TransferDetail tfrDtlKey = (TransferDetail)qbe.makeExamplePO((CcOdTransferCaClass == null) ?
			CcOdTransferCaClass = loadClassByName(TransferDetail.class.getName()) : CcOdTransferCaClass);
			TransferDetail detailTran = new TransferDetail();
			detailTran.initPrimitivesAsNull();
			detailTran.setRemoteBranch(tempXfrTxn[i].getTransferBranch());
			detailTran.setRemoteTransactionId(accClosingInfo.getRemoteTxnId());
			tfrDtlKey.setBank(accClosingInfo.getBankCode());
			tfrDtlKey.setBranch(accClosingInfo.getBranchCode());
			tfrDtlKey.setBatchNo(transferBatchNo);
			tfrDtlKey.setBatchCreateDate(date);
			tfrDtlKey.setModule(tempXfrTxn[i].getTransferModule());
			tfrDtlKey.setScheme(tempXfrTxn[i].getTransferScheme());
			tfrDtlKey.setAcctNo(tempXfrTxn[i].getTransferAcctNo());
			tfrDtlKey.setAcctIsn(tempXfrTxn[i].getTransferAcctIsn());
			// A failure stops the loop. Rows of earlier entries have already been updated.
			try{
				getDataMgr().updatePO(detailTran, qbe);	

			} catch(SQLException e) {
				throw new dm.common.DMEjbException(new ExCode(
						"error.upd.table", new Object[]{"TRANSFERDETAIL"}), e);

			}
		}
		
	}

	/**
	 * Points the batch's transfer header and its voucher at the closed branch, and at the remote
	 * transaction id of the first detail row. The voucher is matched on bank, branch, batch number
	 * and effective date.
	 */
	public void updateVoucherHdr(AccountClosingInfo accClosingInfo,TempXfrTxn tempXfrTxn, Date date) throws RemoteException{
		QueryByExample qbe = new QueryByExample();
		VoucherHeader  voucherKey = (VoucherHeader)qbe.makeExamplePO((voucherHeaderClass == null) ? voucherHeaderClass = loadClassByName(VoucherHeader.class.getName()) : voucherHeaderClass);
		VoucherHeader voucher = new VoucherHeader();
		voucher.initPrimitivesAsNull();
		TransferDetail  tfrDtl[] = fetchTransferDetails(accClosingInfo,tempXfrTxn,date);
		if(tfrDtl != null && tfrDtl.length >0){
			updateTransHeader(accClosingInfo,tempXfrTxn,date,tfrDtl);
		}
		
		// With no detail rows, nothing is set on the value object, but the voucher update below is
		// still issued. The remote transaction id comes from the first detail row only. tempXfrTxn
		// must be non-null whenever rows exist.
		if(tfrDtl !=null && tfrDtl.length>0){
			voucher.setRemoteBranch(tempXfrTxn.getClosedBranch());
			voucher.setRemoteTransactionId(tfrDtl[0].getRemoteTransactionId());
		}
		long transferBatchNo=new Long(accClosingInfo.getTransferBatchNo()).longValue();
		voucherKey.setBank(accClosingInfo.getBankCode());
		voucherKey.setBranch(accClosingInfo.getBranchCode());
		voucherKey.setTransferBatchNo(transferBatchNo);
		voucherKey.setEffectiveDate(date);
		try{
			getDataMgr().updatePO(voucher, qbe);	
		} catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.upd.table", new Object[]{"VOUCHERHEADER"}), e);

		}
	}

	/**
	 * Returns every detail row of the batch on the given date. The caller treats null and an empty
	 * array alike.
	 */
	private TransferDetail[] fetchTransferDetails(AccountClosingInfo accClosingInfo,TempXfrTxn tempXfrTxn, Date date) throws RemoteException{
	
		QueryByExample qbe = new QueryByExample();
		TransferDetail trnsDtl = (TransferDetail)qbe.makeExamplePO((CcOdTransferCaClass == null) ?
		CcOdTransferCaClass = loadClassByName(TransferDetail.class.getName()) : CcOdTransferCaClass);
		TransferDetail tfrDtl[] = null;
		long transferBatchNo=new Long(accClosingInfo.getTransferBatchNo()).longValue();
		trnsDtl.setBank(accClosingInfo.getBankCode());
		trnsDtl.setBranch(accClosingInfo.getBranchCode());
		trnsDtl.setBatchNo(transferBatchNo);
		trnsDtl.setBatchCreateDate(date);

		try{
			tfrDtl   = (TransferDetail[])getDataMgr().getPOList(qbe);		
		} catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.upd.table", new Object[]{"VOUCHERHEADER"}), e);

		}
		return tfrDtl;
	}

	/**
	 * tfrDtl supplies the remote transaction id. With a null or empty array, the update is still
	 * issued with no values set.
	 */
	public void updateTransHeader(AccountClosingInfo accClosingInfo,TempXfrTxn tempXfrTxn,Date date,TransferDetail[] tfrDtl) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		TransferHeader tfrDtlKey = (TransferHeader)qbe.makeExamplePO((TransferHeaderClass == null) ?
		TransferHeaderClass = loadClassByName(TransferHeader.class.getName()) : TransferHeaderClass);
		TransferHeader detailTran = new TransferHeader();
		detailTran.initPrimitivesAsNull();
		if(tfrDtl !=null && tfrDtl.length>0){
			detailTran.setRemoteBranch(tempXfrTxn.getClosedBranch());
			detailTran.setRemoteTransactionId(tfrDtl[0].getRemoteTransactionId());
		}
		long batchNo=new Long(accClosingInfo.getTransferBatchNo()).longValue();
		tfrDtlKey.setBank(accClosingInfo.getBankCode());
		tfrDtlKey.setBranch(accClosingInfo.getBranchCode());
		tfrDtlKey.setBatchNo(batchNo);
		tfrDtlKey.setBatchCreateDate(date);
		try{
			getDataMgr().updatePO(detailTran, qbe);	
		} catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.upd.table", new Object[]{"VOUCHERHEADER"}), e);

		}
	}

	/**
	 * Unlike updateVoucherHdr, the match has no effective date. Every voucher with this bank,
	 * branch and transfer batch number is updated, whatever its date.
	 */
	private void updateVoucherRenewal(AccountClosingInfo accClosingInfo,TempXfrTxn tempXfrTxn, Date date) throws RemoteException{
		QueryByExample qbe = new QueryByExample();
		VoucherHeader  voucherKey = (VoucherHeader)qbe.makeExamplePO((voucherHeaderClass == null) ? voucherHeaderClass = loadClassByName(VoucherHeader.class.getName()) : voucherHeaderClass);
		VoucherHeader voucher = new VoucherHeader();
		voucher.initPrimitivesAsNull();
		voucher.setRenewalBranch(accClosingInfo.getRenewalBranch());
		voucher.setRemoteBranch(accClosingInfo.getRemoteBranch());
		voucher.setRemoteTransactionId(accClosingInfo.getRemoteTxnId());
		long transferBatchNo=new Long(accClosingInfo.getTransferBatchNo()).longValue();
		voucherKey.setBank(accClosingInfo.getBankCode());
		voucherKey.setBranch(accClosingInfo.getBranchCode());
		voucherKey.setTransferBatchNo(transferBatchNo);
		try{
			getDataMgr().updatePO(voucher, qbe);	
		} catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.upd.table", new Object[]{"VOUCHERHEADER"}), e);

		}
	}

	public void updateRenTransferDtls(AccountKey key,AccountClosingInfo accClosingInfo, Date date,long txnTranAcctIsn)throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		TransferDetail tfrDtlKey = (TransferDetail)qbe.makeExamplePO((CcOdTransferCaClass == null) ?
		CcOdTransferCaClass = loadClassByName(TransferDetail.class.getName()) : CcOdTransferCaClass);
		TransferDetail detailTran = new TransferDetail();
		detailTran.initPrimitivesAsNull();
		detailTran.setRemoteBranch(key.getBranch());
		detailTran.setRemoteTransactionId(accClosingInfo.getRemoteTxnId());
		tfrDtlKey.setBank(accClosingInfo.getBankCode());
		tfrDtlKey.setBranch(accClosingInfo.getBranchCode());
		// txnTranAcctIsn is used as the batch number of the match, not as an account ISN. The
		// account ISN comes from key.
		tfrDtlKey.setBatchNo(txnTranAcctIsn);
		tfrDtlKey.setBatchCreateDate(date);
		tfrDtlKey.setModule(key.getModule());
		tfrDtlKey.setScheme(key.getScheme());
		tfrDtlKey.setAcctNo(key.getAcctNo());
		tfrDtlKey.setAcctIsn(key.getAcctISN());
		try{
			getDataMgr().updatePO(detailTran, qbe);	
		} catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.upd.table", new Object[]{"TRANSFERDETAIL"}), e);

		}
	}

	/**
	 * Does nothing when the account has no arrears history row.
	 */
	public void selectAndUpdateArrearsCalHist(String custBank,String custBranch,String accountModule,String accountScheme,String acctNo,String operation) throws RemoteException{
		ArrearsCalcHistory arrHist=null;
   		arrHist=fetchArrearsHistory(custBank,custBranch,accountModule,accountScheme,acctNo);
		if(arrHist!=null)
			updateArrearsStatus(arrHist,operation);

	}

	private ArrearsCalcHistory fetchArrearsHistory(String custBank,String custBranch,String accountModule,String accountScheme,String acctNo)throws RemoteException {
		Object[] qryParams = new Object[] {custBank,custBranch,accountModule,accountScheme,acctNo};
		ArrearsCalcHistory arrearsCalHistory = null;
		QueryByExample qbe= new QueryByExample();
		ArrearsCalcHistory arrearCalcHist=(ArrearsCalcHistory)qbe.makeExamplePO((ArrearsCalcHistoryClass == null) ?
				ArrearsCalcHistoryClass = loadClassByName(ArrearsCalcHistory.class.getName()) : ArrearsCalcHistoryClass);
		arrearCalcHist.setBank(custBank);
		arrearCalcHist.setBranch(custBranch);
		arrearCalcHist.setModule(accountModule);
		arrearCalcHist.setScheme(accountScheme);
		arrearCalcHist.setAcctNo(acctNo);
		RowSet rset= null;
		try{
			
			arrearsCalHistory=(ArrearsCalcHistory) getDataMgr().getPO(qbe);
			
		}catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.fetch.table", new Object[]{"ARREARSCALCHIST"}), e);

		}
		return arrearsCalHistory;
	}

	// Moves the history rows still in status "E" to "A" or "R"
	private void updateArrearsStatus(ArrearsCalcHistory arrearHist,String statusFlag)throws RemoteException {

		QueryByExample qbe = new QueryByExample();
		ArrearsCalcHistory arrearHistKey = (ArrearsCalcHistory)qbe.makeExamplePO((ArrearsCalcHistoryClass == null) ?
				ArrearsCalcHistoryClass = loadClassByName(ArrearsCalcHistory.class.getName()) : ArrearsCalcHistoryClass);
		ArrearsCalcHistory arrearHist__ = new ArrearsCalcHistory();
		arrearHist__.initPrimitivesAsNull();
		// The comparison ignores case, so "a" sets "A". Null, empty or any other flag leaves the
		// status unset, yet the update below is still issued.
		if(statusFlag != null && !statusFlag.equalsIgnoreCase("") && statusFlag.equalsIgnoreCase("A"))
			arrearHist__.setTransactionStatus("A");
		else if(statusFlag != null && !statusFlag.equalsIgnoreCase("") && statusFlag.equalsIgnoreCase("R"))
			arrearHist__.setTransactionStatus("R");
		arrearHistKey.setBank(arrearHist.getBank());
		arrearHistKey.setBranch(arrearHist.getBranch());
		arrearHistKey.setModule(arrearHist.getModule());
		arrearHistKey.setScheme(arrearHist.getScheme());
		arrearHistKey.setAcctNo(arrearHist.getAcctNo());
		// The match uses only the account fields and status "E". It covers every such row of the
		// account, not just the row fetched by the caller.
		arrearHistKey.setTransactionStatus("E");
		try{
				getDataMgr().updatePO(arrearHist__, qbe);
		}catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.upd.table", new Object[]{"ARREARSCALCHIST"}), e);

		}
	}

	/**
	 * Writes an "AWC" voucher under the fixed customer id "IPCTOPIC" for the given cash batch and
	 * date.
	 */
	private void insertAwcVoucher(String custBank,String custBranch,String userId,long cashBatchNo,Date newCashDate) throws RemoteException {
		VoucherHeader voucherHeader1 = new VoucherHeader();
		voucherHeader1.setBank(custBank);
		voucherHeader1.setBranch(custBranch);
		voucherHeader1.setCustId("IPCTOPIC");
		voucherHeader1.setUserId(userId);
		voucherHeader1.setTransactionType("AWC");
		voucherHeader1.setCashBatchNo(cashBatchNo);
		voucherHeader1.setEffectiveDate(newCashDate);
		try {		
			getDataMgr().insertPO(voucherHeader1);			
		} catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.ins.table", new Object[]{"VOUCHERHEADER"}), e);

		}	
	}
	/**
	 * Rows come newest first by applied date. A null list raises no.record.in.interest.history.
	 * This is not caught by the SQLException handler below.
	 */
	public InterestHistory[] fetchInterestHistory(String custBank,
			String custBranch, String accountModule, String accountScheme,
			String acctNo)throws RemoteException{
		QueryByExample qbe = new QueryByExample();
		InterestHistory interestHistory = (InterestHistory)qbe.makeExamplePO((AccountClosingEJBHelper.interestHistoryClass == null) ?
		AccountClosingEJBHelper.interestHistoryClass = loadClassByName(InterestHistory.class.getName()) : AccountClosingEJBHelper.interestHistoryClass);
		interestHistory.setBank(custBank);
		interestHistory.setBranch(custBranch);
		interestHistory.setModule(accountModule);
		interestHistory.setScheme(accountScheme);
		interestHistory.setAcctNo(acctNo);
		String[] orderby = new String[]{"APPLIEDDATE DESC"};		
		qbe.setOrderByFields(orderby);

		InterestHistory[] intHist = null;
		try {		
			intHist=(InterestHistory[])getDataMgr().getPOList(qbe);
			if(intHist==null)
				throw new DMEjbException(new ExCode("no.record.in.interest.history"));
		} catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.fetch.table", new Object[]{"INTERESTHISTORY"}), e);

		}
		return intHist;
	}
	public double calculateEarlyCloserCharges(AccountKey key,Date closureDate)throws RemoteException{
		double serviceChargeIfAny=0;
		String chargeType="C";
		double preClousreInterestRate=0;
		Date workingDate=AppParams.getBranchParam(key.getBank(),key.getBranch()).getCurrentDay();
		Scheme scheme=AppParams.getImplementedScheme(key.getBank(),key.getBranch(),key.getModule(),key.getScheme());

		// A charge applies only when the days between the working date and the closure date fall
		// short of the scheme's minimum open days. Otherwise the method returns 0.
		if(DateUtil.diffDays(workingDate,closureDate)<scheme.getMinAcctOpenDays()){
			double months=DateUtil.diffMonths(workingDate,closureDate);
			// a part month of up to 31 days is charged as one month
			if(months==0){
				double day=DateUtil.diffDays(workingDate,closureDate);
				if(day!=0){
					if(day<=31){
						months=1;
					}
				}
			}
			String interestCode=fetchPreClosureCode(key.getBank());
			Object[] preClourseParams = new Object[]{key.getBank(),key.getBranch(),key.getModule(),key.getScheme(),
					interestCode,new Double(months),workingDate,chargeType};
       		// The 11 placeholders are the 8 inputs in preClourseParams followed by the 3 values
       		// typed here (8 + 3 = 11). Only the first of these is read back.
       		int[] argsType = new int[]{Types.DOUBLE,Types.INTEGER,Types.VARCHAR};
			try{
				getDataMgr();
				SPInfo spi = getDataMgr().callProcedure("{call DMSP_CALSERVICECHARGES(?,?,?,?,?,?,?,?,?,?,?)}", preClourseParams,
							argsType);
				// The first trailing value may arrive as BigDecimal or Double. Any other type, or
				// no values at all, leaves the charge at 0.
				Object[] retVals = spi.getOutParamVals();
				if(retVals!=null){
					if(retVals[0] instanceof BigDecimal){

						preClousreInterestRate=((BigDecimal)(retVals[0])).doubleValue();

					}
					else if(retVals[0] instanceof Double){
						preClousreInterestRate=((Double)(retVals[0])).doubleValue();
					}
				}
							
			}catch(SQLException e) {

						throw new DMEjbException(new ExCode("proc.call.exception"), e);
			}
			// The returned charge is the procedure's first trailing value as it comes back, with
			// no further arithmetic. For example, 20 days short of the minimum gives months = 1,
			// which is passed to the procedure.
			serviceChargeIfAny=preClousreInterestRate;

		}
		return serviceChargeIfAny;
	}

}
