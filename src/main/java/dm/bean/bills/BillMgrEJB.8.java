package dm.bean.bills;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.bills.BillChargeHist;
import dm.persist.bills.BillsCharge;
import dm.persist.bills.BillsKey;
import dm.persist.bills.BillsRegister;
import dm.persist.bills.BillsSchemeParam;
import dm.persist.bills.OBCInfo;
import dm.persist.bills.RealisationBatchHeader;
import dm.persist.common.BranchParam;
import dm.persist.common.SchemeInterestRates;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.OWInstrument;
import dm.persist.trans.OWPayInSlip;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.TransferDetail;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Session bean for bill realisation. It handles new entry, modification and deletion, and all
 * three end in the DMSP_OBC_BP_BD_REALISE procedure.
 */
public class BillMgrEJB extends DMBean 
{
	/**
	 * Persistence classes loaded on first use by the ternaries below and then shared by all
	 * instances.
	 */
	public static Class billsRegisterClass;
	public static Class billChargeHistClass;
	public static Class billsParameterClass;
	public static Class billsChargeClass;
	public static Class billInfoClass;
	public static Class realisationBatchHeaderClass;
	public static Class schemeInterestRatesClass;

	/******************* Delete OBC Realisation *****************/

	/**
	 * This method deletes the Realisation for selected Bill and updates the details 
	 * to Bill register. This also deletes the Original Realisation Details for those 
	 * Bill Cheques that are selected for deleting Realisation.
	 * @param obcInfo OBCInfo
	 * @param rowNo int
	 * @return OBCInfo
	 */
	public OBCInfo deleteBillRealisation(OBCInfo obcInfo,int rowNo) throws RemoteException
	{
		BillsRegister[] billRegisterList = obcInfo.getBillsRegistersList();
		RealisationBatchHeader realisationBatch = obcInfo.getRlsnBatchHdr();

		// rowNo must be a valid index into the register list, or ArrayIndexOutOfBoundsException is
		// thrown.
		BillsRegister billRegister = billRegisterList[rowNo];
		
		if (billRegister.getBillChequeType().equalsIgnoreCase("BP"))            
			billRegister.setBillChargesOption("E"); // Earlier paid
		else
			billRegister.setBillChargesOption("R"); // Recovered
		//first perform a check whether billRegister row actually exists in table or not
		//if it exists then perform the deletion otherwise skip
		int count = this.countBillRegisterRows(billRegister);
		// If the bill is not in the table, nothing is changed and obcInfo is returned as passed.
		if(count > 0)
		{
			// The register row is reset before its charges are deleted. The procedure call at the
			// end still runs with the batch numbers read earlier.
			this.resetBillRealisation(billRegister);
			this.deleteBillCharges(billRegister);
			//fetch realized strip from db
			obcInfo = this.fetchRealisationBatchDetails(obcInfo);
			long realisationBatchNo = realisationBatch.getRlsnBatchNo();
			long txnBatchNo = realisationBatch.getTransactionBatchNo();
			BillsRegister[] tmpbillRegisterList = obcInfo.getBillsRegistersList();	
			// With no realised rows left, the shadow balance and clearing reversal are skipped,
			// but the deletion procedure still runs.
			if(tmpbillRegisterList != null && tmpbillRegisterList.length > 0)
			{
				if(realisationBatch.getModeOfTransaction().equalsIgnoreCase("T"))
				{
					// Passing true makes the fetched debit total be applied as a negative amount.
					this.updateCustomerShadowBalances(obcInfo.getBillsRegistersList(), txnBatchNo, obcInfo.getBranchCurrDate(), true);
					TransferDetail transDetail = new TransferDetail();
					transDetail.setBank(realisationBatch.getBank());
					transDetail.setBranch(realisationBatch.getBranch());
					transDetail.setBatchCreateDate(realisationBatch.getRlsnBatchDate());
					transDetail.setBatchNo(txnBatchNo);
					transDetail.setAcctIsn(realisationBatch.getDrAcctKey().getAcctISN());
					long txnSrlNo = this.getTransferMgr().fetchTransferDetailSrlNo(transDetail);	
					//programmer argument - recon type (branch recon)
					this.getTxnMgr().deleteBranchReconDetails(realisationBatch.getBank(), realisationBatch.getBranch(), 4, txnBatchNo, txnSrlNo);
				}
				else
				{
					// The clearing details are refetched before reversal, so the instrument rows
					// deleted and reinserted are the stored ones.
					obcInfo.setRlsnBatchHdr(this.fetchClearingRealisaton(realisationBatch));
					this.reverseRealisation(obcInfo,realisationBatchNo);
				}
			}
			//call Deletion procedure
			this.callRealisationProcedure(obcInfo,realisationBatchNo,txnBatchNo);
		}
		return obcInfo;
	}

	/**
	 * Resets all the realisation details in bill register for corresponding bills
	 * Also relatedfields are nullified or reset to default values
	 * @param billsRegister BillsRegister
	 * @return int
	 */
	private int resetBillRealisation(BillsRegister billsRegister) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		BillsRegister example = (BillsRegister)qbe.makeExamplePO(billsRegisterClass == null ? billsRegisterClass = loadClass("dm.persist.bills.BillsRegister") : billsRegisterClass);
		example.setBank(billsRegister.getBank());
		example.setBranch(billsRegister.getBranch());
		example.setBillChequeType(billsRegister.getBillChequeType());
		example.setBillScheme(billsRegister.getBillScheme());
		example.setBillSerialNo(billsRegister.getBillSerialNo());

		BillsRegister updatePO = new BillsRegister();
		// Only fields set after this call are written, so all other register columns keep their
		// values. The boolean flag is forced in explicitly.
		updatePO.initPrimitivesAsNull();
		String[] excludeMethod = {"RlsnBatchDate"};
		updatePO.setRlsnBatchNo(0);
		updatePO.setRlsnBatchDate(null);
		updatePO.setBillStatus("EA");
		updatePO.setRealisedAmount(0);
		updatePO.setIsShortRealisation(false);
		updatePO.forceUpdate("isShortRealisation");
		updatePO.setTempBatchNo(0);
		updatePO.setOtherBankCharges(0.0);

		IDataMgr transMgr = getDataMgr();
		int updatedRows = 0;
		try
		{
			updatedRows = transMgr.updatePO(updatePO,example,excludeMethod);
		}
		catch (SQLException sqlExe)
		{
			throw new DMEjbException(new ExCode("error.upd.table",new Object[] {billsRegister.getTableName()}),sqlExe);
		}
		return updatedRows;
	}

	/**
	 * count the number of rows in Bills Register table for corresponding
	 * Bill key fields
	 * @param billsRegister BillsRegister
	 * @return int
	 */
	private int countBillRegisterRows(BillsRegister billsRegister) throws RemoteException
	{
		QueryByExample billsRegisterQBE = new QueryByExample();
		BillsRegister billsRegExample = (BillsRegister)billsRegisterQBE.makeExamplePO(billsRegisterClass == null ? billsRegisterClass = loadClass("dm.persist.bills.BillsRegister") : billsRegisterClass);	    
		billsRegExample.setBank(billsRegister.getBank());
		billsRegExample.setBranch(billsRegister.getBranch());	
		billsRegExample.setBillChequeType(billsRegister.getBillChequeType());
		billsRegExample.setBillScheme(billsRegister.getBillScheme());
		billsRegExample.setBillSerialNo(billsRegister.getBillSerialNo());

		int countRows = 0;
		try
		{
			//count number of rows
			countRows = getDataMgr().getCountRows(billsRegisterQBE);
		}
		catch (SQLException sqlExe)
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"BILLSREGISTER"}));
		}
		return countRows;
	}

	/******************* Realise Bills ******************************/

	/**
	 * This method does the actual OBC Realisation, for the given Bill Details
	 * Once realisation done, the Bill details in the Bill Register will also be updated
	 * @param obcInfo OBCInfo
	 * @return OBCInfo
	 */
	public OBCInfo doBillsRealisation(OBCInfo obcInfo) throws RemoteException
	{
		String bank = obcInfo.getBankCode();
		String branch = obcInfo.getBranchCode();

		long clgSrl = 0;
		long batchNo = 0;
		String remoteTxnId = "";
		String remoteBranch = obcInfo.getBillsRegister().getCustomerBranch();
		RealisationBatchHeader realisationBatch = obcInfo.getRlsnBatchHdr();

		BillsRegister[] billsRegisterList = obcInfo.getBillsRegistersList();

		// A new entry allocates fresh batch numbers. A modification reuses the stored ones and
		// first undoes the earlier effect.
		if (obcInfo.isRealisationModify() == false)
		{
			//For Realisation Details
			batchNo = getMainMgr().getNextSequenceNumber("R",bank,branch);

			if (realisationBatch.getModeOfTransaction().equalsIgnoreCase("L"))
			{
				//For Clearing Transactions
				OWInstrument owInstrument = realisationBatch.getOWInstrument();
				// The transaction batch number for clearing is the highest existing clearing
				// serial for the instrument, not a new sequence value.
				clgSrl = getClearingMgr().fetchMaxClearingSrlNoBatchNo(owInstrument,"B");
				//Set the Clearing Serial Number of Pay In Slip batch also in Outward Instrument object here only
				owInstrument.setClearingSerialNo(getClearingMgr().fetchMaxClearingSrlNoBatchNo(owInstrument,"S"));
				realisationBatch.setOWInstrument(owInstrument);
				updateOutwardInstrumentRealisation(obcInfo,batchNo,clgSrl);
			}
			else
			{
				//For Transfer Transactions
				clgSrl = getMainMgr().getNextSequenceNumber("B",bank,branch);
				// remoteTxnId is always empty at this point, so only a branch mismatch decides.
				// For example, branch "0012" with sequence 345 gives "0012345".
				if(!branch.equals(remoteBranch) && (remoteTxnId == null || remoteTxnId.trim().length() <= 0) )
				{
					long sequenceNumber = getMainMgr().getNextSequenceNumber("O", bank, branch);
					remoteTxnId = new StringBuffer().append(branch).append(sequenceNumber).toString();
				}
			}
			obcInfo.setRemoteTxnId(remoteTxnId);
			obcInfo.setRemoteBranch(remoteBranch);
			realisationBatch.setRlsnBatchNo(batchNo);
			realisationBatch.setTransactionBatchNo(clgSrl);
		}
		else
		{
			// In modify mode the remote transaction id and remote branch on obcInfo are left as
			// the caller set them.
			batchNo = realisationBatch.getRlsnBatchNo();
			clgSrl = realisationBatch.getTransactionBatchNo();

			if (realisationBatch.getModeOfTransaction().equalsIgnoreCase("L"))
			{
				//Reset the amounts for Clearing
				reverseRealisation(obcInfo,batchNo);
			}
			else
			{
				updateCustomerShadowBalances(billsRegisterList,clgSrl,obcInfo.getBranchCurrDate(),true);
			}
		}
		// This runs after the reversal, so in modify mode the charges option taken from history
		// applies to the newly written rows.
		updateRealisationRegisters(billsRegisterList,batchNo,clgSrl,obcInfo.isRealisationModify());
		// call the procedure, to make the necessary updations in database tables
		callRealisationProcedure(obcInfo,batchNo,clgSrl);

		obcInfo.setRlsnBatchHdr(realisationBatch);

		return obcInfo;
	}

	/**
	 * Updates Customer Shadow Balance once the bill Realisation is
	 * completed
	 * @param billRegister BillsRegister[]
	 * @return boolean
	 */
	private boolean updateCustomerShadowBalances(BillsRegister[] billRegister,
			long txnSrlNo, Date currDate, boolean isRlsn) throws RemoteException
	{
		// A single key object is reused; each iteration overwrites all three fields before the
		// lookup.
		AccountKey acctKey = new AccountKey();

		for (int i = 0; i < billRegister.length; i++) {
			if (!billRegister[i].isOTTypeCustomer()) //should be an Drawer Account
			{
				acctKey.setBank(billRegister[i].getBank());
				acctKey.setBranch(billRegister[i].getBranch());
				acctKey.setAcctISN(billRegister[i].getCustAcctIsn());
				//Fetch the Total Transaction Amount in corresponding
				//Transaction batchdate and serial no. for corresponding Account
				double txnAmt  = getTransferMgr().fetchTotalCrOrDrAmtOfCust(acctKey,
						txnSrlNo, currDate, "TRDR");
				String productType =
					AppParams.getModule(billRegister[i].getBank(),
							billRegister[i].getCustModule()).getProductType();
				// The same amount is applied with opposite signs. A total of 500.0 becomes -500.0
				// when isRlsn is true and +500.0 when it is false.
				if (isRlsn)
					getAccountMgr().updateAccountShadowBalance(
							billRegister[i].getCustAcctIsn(),"TRDR"
							,productType,(-txnAmt));
				else
					getAccountMgr().updateAccountShadowBalance(
							billRegister[i].getCustAcctIsn(),"TRDR"
							,productType,txnAmt);
			}
		}
		return true;
	}

	/**
	 * Calls Remote Procedure DMSP_OBC_BP_BD_REALISE
	 * @param obcInfo OBCInfo
	 */
	private void callRealisationProcedure(OBCInfo obcInfo,long clgSrl,long batchNo)
	throws RemoteException
	{
		//	Stored Procedure for inserting entry in tables and making
		//	accounting entries for accounts
		//sequence of the database procedure arguments.
		//1.Bank, 2.Branch  3.realisation batch no
		// 4.batch no - txn batch no(transfer batch), 
		//5.User Id(user tracking), 6.Current date(user tracking)
		//7.modify flag (character variable M=Modify, E=Entry)
	  	//8.mode of transaction, 9.debit account / clearing house head isn, 10.realized amount
		//11.Clearing type, 12.Clearing Scheduleno, 13.Clearing Schedule date
	  	//14.remote branch, 15.remote txn id

		String modifyFlag    = "";
		RealisationBatchHeader realisationBatch = obcInfo.getRlsnBatchHdr();
		//check whether the flag is entry or modify
		if (obcInfo.isRealisationModify()) {
			modifyFlag = "M";
		}
		else {
			modifyFlag = "E";
		}
		long debitAcctIsn = 0;
		// the procedure takes the debit account isn for transfer and the
		// clearing house head isn otherwise, based on the mode of transaction
		String modeOfTxn = realisationBatch.getModeOfTransaction(); 
		if (modeOfTxn.equalsIgnoreCase("T"))
			debitAcctIsn = realisationBatch.getDebitAcctIsn();
		else
			debitAcctIsn = realisationBatch.getClearingTypeCode().getClearingHouseHeadIsn();

		// There are 15 input values, and the call string has 17 placeholders, matching these 15
		// plus the two entries in types. Adding an argument means adding a placeholder, or the
		// call no longer lines up.
		Object[] obcBpRlsnArgs = {realisationBatch.getBank(), realisationBatch.getBranch(),
				new Long(clgSrl),new Long(batchNo),realisationBatch.getUserId(),
				obcInfo.getBranchCurrDate(),modifyFlag,
				realisationBatch.getModeOfTransaction(), new Long(debitAcctIsn),
				new Double(realisationBatch.getTotalRlsnAmount()),
				realisationBatch.getClearingType(),
				new Long(realisationBatch.getClgScheduleNo()),
				realisationBatch.getClgScheduleDate(),obcInfo.getRemoteBranch(),
				obcInfo.getRemoteTxnId()};
		int[] types = {Types.INTEGER, Types.VARCHAR};
		String procName = "{call DMSP_OBC_BP_BD_REALISE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";


		try {
			getDataMgr().callProcedure(procName,obcBpRlsnArgs,types);
		}
		catch(SQLException sqlExe) {
			throw new DMEjbException(new ExCode("proc.call.exception"),sqlExe);
		}
		//if this is transfer then update txn type to txn in realisation header
		if (realisationBatch.getModeOfTransaction().equalsIgnoreCase("T")) {
			updateRealisationTransactionType(realisationBatch);
			if (obcInfo.getReconInfo() != null) {
				BranchRecon[] branchRecon = obcInfo.getReconInfo().getBranchRecons();
				if(branchRecon != null)
				{
					// Only the first recon row gets the realised total. An empty array here throws
					// ArrayIndexOutOfBoundsException.
					branchRecon[0].setTransactionAmount(realisationBatch.getTotalRlsnAmount());
					obcInfo.getReconInfo().setBranchRecons(branchRecon);
				}	
				this.replaceBranchReconDetails(obcInfo.getReconInfo(), realisationBatch, batchNo);
			}
		}
	}

	/**
	 * Deletes the recon rows for this transfer entry before inserting the new ones, so repeated
	 * calls leave a single set. txnSrlNo is the transaction batch number; the serial is looked up
	 * from the transfer details.
	 */
	private void replaceBranchReconDetails(ReconInfo reconInfo,RealisationBatchHeader realisationBatch,long txnSrlNo) throws RemoteException
	{
		TransferDetail transDetail = new TransferDetail();
		transDetail.setBank(realisationBatch.getBank());
		transDetail.setBranch(realisationBatch.getBranch());
		transDetail.setBatchCreateDate(realisationBatch.getRlsnBatchDate());
		transDetail.setBatchNo(txnSrlNo);
		transDetail.setAcctIsn(realisationBatch.getDrAcctKey().getAcctISN());
		long txnSrlNo1 = this.getTransferMgr().fetchTransferDetailSrlNo(transDetail);	
		//programmer argument - recon type (branch recon)
		this.getTxnMgr().deleteBranchReconDetails(realisationBatch.getBank(), realisationBatch.getBranch(), 4, txnSrlNo,txnSrlNo1);
		this.getTxnMgr().insertBranchReconDetails(reconInfo, txnSrlNo,txnSrlNo1,"",0);
	}
	
	/**
	 * Updates the transaction type in the realisation header identified by
	 * its rlsn batch no and date.
	 * @return boolean
	 */
	private boolean updateRealisationTransactionType(RealisationBatchHeader realisationBatch) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		RealisationBatchHeader example = (RealisationBatchHeader)qbe.makeExamplePO(realisationBatchHeaderClass == null ? realisationBatchHeaderClass = loadClass("dm.persist.bills.RealisationBatchHeader") : realisationBatchHeaderClass);
		example.setBank(realisationBatch.getBank());
		example.setBranch(realisationBatch.getBranch());
		example.setRlsnBatchNo(realisationBatch.getRlsnBatchNo());
		example.setRlsnBatchDate(realisationBatch.getRlsnBatchDate());

		RealisationBatchHeader updatePO = new RealisationBatchHeader();
		updatePO.initPrimitivesAsNull();
		updatePO.setTransactionType(realisationBatch.getTransactionType());
		IDataMgr transMgr = getDataMgr();
		try {
			transMgr.updatePO(updatePO,example);
			return true;
		}
		catch(SQLException sqlExe) {
			throw new DMEjbException(new ExCode("error.upd.table",new Object[] {updatePO.getTableName()}),sqlExe);
		}
	}

	/**
	 * Bills Registers will be updated with the Realisation details
	 * @param billsRegisterList BillsRegister[]
	 * @param batchNo long
	 * @param clgSrl long
	 */
	private void updateRealisationRegisters(BillsRegister[] billsRegisterList,long batchNo,
			long clgSrl,boolean isModify) throws RemoteException {
		// New objects hold only the key and realisation fields, so the batch update leaves all
		// other columns untouched.
		BillsRegister[] registerList = new BillsRegister[billsRegisterList.length];
		for (int i = 0; i< billsRegisterList.length;i++)
		{
			registerList[i] = new BillsRegister();
			registerList[i].initPrimitivesAsNull();
			registerList[i].setBank(billsRegisterList[i].getBank());
			registerList[i].setBranch(billsRegisterList[i].getBranch());
			registerList[i].setBillChequeType(billsRegisterList[i].getBillChequeType());
			registerList[i].setBillScheme(billsRegisterList[i].getBillScheme());
			registerList[i].setBillSerialNo(billsRegisterList[i].getBillSerialNo());
			//set the shortrealistion / status flag
			registerList[i].setIsShortRealisation(billsRegisterList[i].isShortRealisation());
			registerList[i].forceUpdate("isShortRealisation");
			registerList[i].setRlsnBatchNo(batchNo);
			registerList[i].setTempBatchNo(clgSrl);
			registerList[i].setInstrumentCode(billsRegisterList[i].getInstrumentCode());
			registerList[i].setOtherBankCharges(billsRegisterList[i].getOtherBankCharges());
			registerList[i].setRealisedAmount(billsRegisterList[i].getRealisedAmount());
			registerList[i].setRlsnBatchDate(billsRegisterList[i].getRlsnBatchDate());
			// Only in modify mode can recovered-charge history switch the bill to "R" and remove
			// its current charges.
			if (isModify) {
				setChargesOptionFromHistory(billsRegisterList[i]);
			}
			// Charge history is written only for OBC and IBC bills; every other cheque type skips
			// it.
			if (billsRegisterList[i].getBillChequeType().equalsIgnoreCase("OBC") ||
					billsRegisterList[i].getBillChequeType().equalsIgnoreCase("IBC")) {
				createBillChargeHistory(billsRegisterList[i].getBillsCharges(),
						batchNo,billsRegisterList[i].getRlsnBatchDate(),
						billsRegisterList[i].getBillSerialNo());
			}
		}
		updateBillRegisters(registerList);
	}

	/**
	 * Supports for modification and deletion of Realisation. During modification
	 * the Reversal of Charges could be Receiverd or Ealrlier. But, so long as it
	 * is earlier, no action need be performed. When the charges option, if selected
	 * initially as Earlier, is changed to Receivered, the BillCharges present should
	 * be deleted and chargeOption should be updated as 'Recovered' in BillsRegister
	 * @param billRegister BillsRegister
	 */
	private void setChargesOptionFromHistory(BillsRegister billRegister)
	throws RemoteException
	{
		BillsKey parentKey = new BillsKey();
		parentKey.setBank(billRegister.getBank());
		parentKey.setBranch(billRegister.getBranch());	    
		parentKey.setBillChequeType(billRegister.getBillChequeType());
		parentKey.setBillScheme(billRegister.getBillScheme());
		parentKey.setBillSerialNo(billRegister.getBillSerialNo());

		// Only history rows with option "R" count. Any such row means charges were recovered
		// earlier.
		BillChargeHist[] chargeHistory = fetchBillChargeHist(parentKey,"R");
		if (chargeHistory != null && chargeHistory.length >0) {
			billRegister.setBillChargesOption("R"); // Recovered
			deleteBillCharges(billRegister);
		}
	}

	/**
	 * The corresponding Bill Cheque details in the Bill Register will be updated
	 * With the Realisation details of those Bills
	 * @param billRegister BillsRegister[]
	 * @return boolean
	 */
	private boolean updateBillRegisters(BillsRegister[] billRegister) throws RemoteException
	{
		// Each register gets its own query, in the same order, because updatePOBatch pairs them by
		// index.
		QueryByExample[] qbe = new QueryByExample[billRegister.length];
		BillsRegister[] example = new BillsRegister[billRegister.length];
		for (int i = 0; i < billRegister.length; i++) {
			qbe[i] = new QueryByExample();
			example[i] = (BillsRegister)qbe[i].makeExamplePO(billsRegisterClass == null ? billsRegisterClass = loadClass("dm.persist.bills.BillsRegister") : billsRegisterClass);
			example[i].setBank(billRegister[i].getBank());
			example[i].setBranch(billRegister[i].getBranch());
			example[i].setBillChequeType(billRegister[i].getBillChequeType());
			example[i].setBillScheme(billRegister[i].getBillScheme());
			example[i].setBillSerialNo(billRegister[i].getBillSerialNo());
		}
		try {
			getDataMgr().updatePOBatch(billRegister, qbe);
		}
		catch(SQLException sqlExc)
		{
			throw new DMEjbException(new ExCode("error.upd.table",new Object[] {"BILLSREGISTER"}),sqlExc);
		}
		return true;
	}

	/**
	 * For all Bill Cheques, of OBC & IBC type, that has Realisation done, the Charges shown at
	 * Realisation Stage is recorded in the BillChargeHistory table for future reference
	 * @param billCharges BillsCharge[]
	 * @return BillChargeHist[]
	 */

	private BillChargeHist[] createBillChargeHistory(BillsCharge[]
	                                                          billCharges,long txnSerialNo,Date txnDate,String billSerialNo) throws RemoteException
	{
		// A null charge array throws NullPointerException. An empty array inserts no history rows.
		BillChargeHist[] chargeHistory = new BillChargeHist[((BillsCharge[])billCharges).length];
		for (int i = 0; i < chargeHistory.length; i++)
		{
			chargeHistory[i] = new BillChargeHist();
			chargeHistory[i].setBank(((BillsCharge[])billCharges)[i].getBank());
			chargeHistory[i].setBranch(((BillsCharge[])billCharges)[i].getBranch());	    
			chargeHistory[i].setBillChequeType(((BillsCharge[])billCharges)[i].getBillChequeType());
			chargeHistory[i].setBillScheme(((BillsCharge[])billCharges)[i].getBillScheme());
			chargeHistory[i].setBillSerialNo(billSerialNo);
			chargeHistory[i].setChargeCode(((BillsCharge[])billCharges)[i].getChargeCode());
			chargeHistory[i].setChargedAmount(((BillsCharge[])billCharges)[i].getChargeAmt());
			chargeHistory[i].setOptions(((BillsCharge[])billCharges)[i].getOptions());
			chargeHistory[i].setCalculatedAmount(((BillsCharge[])billCharges)[i].getCalculatedAmt());
			chargeHistory[i].setRlsnBatchNo(txnSerialNo);
			chargeHistory[i].setRlsnBatchDate(txnDate);
		}
		//Insert the Bills Charge History collected
		insertChargeHists(chargeHistory);
		return chargeHistory;
	}
	private SchemeInterestRates fetchSchemeInterestRate(String bank,String branch,String module,String scheme,String interestSubType)throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		BranchParam branchParam = AppParams.getBranchParam(bank, branch);
		SchemeInterestRates example = (SchemeInterestRates)qbe.makeExamplePO(schemeInterestRatesClass == null ? schemeInterestRatesClass = loadClass("dm.persist.common.SchemeInterestRates") : schemeInterestRatesClass);
		example.setBank(bank);
		example.setBranch(branch);
		example.setModule(module);
		example.setScheme(scheme);
		example.setInterestCode(interestSubType);
		example.setEffectiveDate(branchParam.getCurrentDay());
		// No rate at or around the branch's current day raises DMEjbException instead of returning
		// null.
		qbe.addRestriction("EffectiveDate",8);
		SchemeInterestRates schemeIntRates = null;
		try {
			schemeIntRates = (SchemeInterestRates)getDataMgr().getPO(qbe);
		}
		catch(SQLException sqlExc) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"SCHDEFINTRATES"}),sqlExc);
		}
		if (schemeIntRates == null)
			throw new DMEjbException(new ExCode("differential.not.found.for.interest",new Object[] {interestSubType}));

		return schemeIntRates;
	}
	private boolean updateOutwardInstrumentRealisation(OBCInfo obcInfo,
			long batchNo,long clgSrl) throws RemoteException
	{
		BillsRegister billsRegister = obcInfo.getBillsRegister();
		RealisationBatchHeader realisationBatch = obcInfo.getRlsnBatchHdr();
		OWInstrument owInstrument = realisationBatch.getOWInstrument();
		String billType = billsRegister.getBillChequeType();
		//Set the bill serial number in the field matching the bill cheque type
		if (billType.equalsIgnoreCase("OBC"))
			owInstrument.setObcSerialNo(billsRegister.getBillSerialNo());
		else if (billType.equalsIgnoreCase("BP"))
			owInstrument.setCpSerialNo(billsRegister.getBillSerialNo());
		else
			owInstrument.setBdSerialNo(billsRegister.getBillSerialNo());

		// The pay-in slips copy status and batch number from this instrument, so these fields must
		// be set before insertPayInSlip runs.
		owInstrument.setOutwardClearingStatus("E"); //Edit the status again
		owInstrument.setBatchNo(clgSrl); //Reset the batch No
		owInstrument.setCpRealiseBatchNo(batchNo); //Realisation Batch No
		owInstrument.setCpRealiseDate(realisationBatch.getRlsnBatchDate());

		insertOutwardInstrument(owInstrument);

		//Insert the PaySlips for remote transactions
		insertPayInSlip(owInstrument, obcInfo.getBillsRegistersList(),batchNo);

		return true;
	}

	/**
	 * Inserts a record into Pay In Slip tables in Outward Instrument details
	 * @param owInstrument OWInstrument
	 * @param billsRegister BillsRegister[]
	 * @param txnBatchNo long
	 * @return boolean
	 */
	private boolean insertPayInSlip(OWInstrument owInstrument,
			BillsRegister[] billsRegister,long txnBatchNo)
	throws RemoteException
	{
		OWPayInSlip owSlip = new OWPayInSlip();

		owSlip.setBank(owInstrument.getBank());
		owSlip.setBranch(owInstrument.getBranch());
		owSlip.setClearingType(owInstrument.getClearingType());
		owSlip.setScheduleNo(owInstrument.getScheduleNo());
		owSlip.setScheduleDate(owInstrument.getScheduleDate());
		owSlip.setBatchNo(owInstrument.getBatchNo());
		owSlip.setOutwardClearingStatus(owInstrument.getOutwardClearingStatus());
		owSlip.setOperatorId(owInstrument.getOperatorId());

		// The remote branch is set to the instrument's own branch.
		owSlip.setRemoteBranch(owInstrument.getBranch());

		//Realisation Batch No
		owSlip.setRlsnBatchNo(txnBatchNo);

		insertPayInSlips(owSlip,billsRegister);

		return true;
	}

	/**
	 * Inserts a Batch  of Pay Slips against an Instrument amount to
	 * base branch
	 * @param owSlip OWPayInSlip
	 * @param billsRegister BillsRegister[]
	 * @return boolean
	 */
	private boolean insertPayInSlips(OWPayInSlip owSlip,BillsRegister[] billsRegister)
	throws RemoteException
	{
		// One slip per bill, each copied from the template. Each takes the bill's realised amount
		// and the clearing suspense account from its scheme parameters.
		OWPayInSlip[] owPaySlips = new OWPayInSlip[billsRegister.length];
		for (int i = 0; i < billsRegister.length; i++)
		{
			owPaySlips[i] = new OWPayInSlip();
			owPaySlips[i] = (OWPayInSlip) owSlip.clone();
			owPaySlips[i].setRlsnBatchDate(billsRegister[i].getRlsnBatchDate());
			owPaySlips[i].setPayinSlipAmount(billsRegister[i].getRealisedAmount());
			owPaySlips[i].setBillChequeType(billsRegister[i].getBillChequeType());

			//Get the Bills Scheme Parameters
			BillsSchemeParam schemeParam = fetchBillsSchemeParam(billsRegister[i].getBank(),
					billsRegister[i].getBranch(),
					billsRegister[i].getBillChequeType(),billsRegister[i].getBillScheme());

			owPaySlips[i].setBillScheme((billsRegister[i].getBillScheme()));
			owPaySlips[i].setBillSerialNo((billsRegister[i].getBillSerialNo()));

			owPaySlips[i].setAcctIsn(schemeParam.getClgSuspendGlIsn());
			owPaySlips[i].setAcctNo(schemeParam.getClgSuspAcctNo());
			owPaySlips[i].setModule(schemeParam.getClgSuspendGlModule());
			owPaySlips[i].setScheme(schemeParam.getClgSuspendGlScheme());
		}
		//Insert an array of PO
		getClearingMgr().insertPOBatch(owPaySlips);
		return true;
	}
	/**
	 * Inserts a record into Outward Instruments table in Outward Instrument details
	 * @param owInstrument OWInstrument
	 * @return boolean
	 */

	private boolean insertOutwardInstrument(OWInstrument owInstrument)
	throws RemoteException
	{
		try
		{
			getDataMgr().insertPO(owInstrument);
		}
		catch(SQLException sqlExc)
		{
			throw new DMEjbException(new ExCode("error.ins.table",new Object[] {"OWINSTRUMENTS"}),sqlExc);
		}
		return true;
	}

	/**
	 * This method reverses the Clearing Realisation Details: it deletes the old
	 * Outward Instrument and Pay In Slip details and inserts them again
	 * @param obcInfo OBCInfo
	 * @param batchSrl long
	 * @return boolean
	 */
	private boolean reverseRealisation(OBCInfo obcInfo,long batchSrl)
	throws RemoteException
	{
		// The old instrument and slips are removed, keyed by realisation batch number and date,
		// before reinserting. Otherwise the reinsert would duplicate them.
		RealisationBatchHeader realisationBatch = obcInfo.getRlsnBatchHdr();
		//Delete Clearing Entries
		deleteOWInstruments(realisationBatch.getOWInstrument());
		deleteOWPayInSlips(realisationBatch.getOWInstrument(),
				realisationBatch.getRlsnBatchNo(),realisationBatch.getRlsnBatchDate());
		//Insert the OWInstruments once the new data is available
		insertOutwardInstrument(realisationBatch.getOWInstrument());
		//Insert the PaySlips for remote transactions
		insertPayInSlip(realisationBatch.getOWInstrument(),
				obcInfo.getBillsRegistersList(),batchSrl);
		return true;
	  }

}
