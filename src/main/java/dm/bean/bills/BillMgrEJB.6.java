package dm.bean.bills;

import dm.bean.accounts.AccountOtherTransHelper;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountBase;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.bills.BillsKey;
import dm.persist.bills.BillsRegister;
import dm.persist.bills.BillsSchemeParam;
import dm.persist.bills.OBCInfo;
import dm.persist.bills.RealisationBatchHeader;
import dm.persist.common.BranchParam;
import dm.persist.common.Module;
import dm.persist.common.Scheme;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.OWInstrument;
import dm.persist.trans.OWPayInSlip;

import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * 
 * Bean implementation class for the bills module.
 *
 */
public class BillMgrEJB extends DMBean {
	
	public void authRejectCheqBillPurchase(BillsRegister billsRegister,String authAction, String authRemarks) throws RemoteException {
		BillsKey billsKey = billsRegister.getBillsKey();
		// Bank and branch are copied from the register into its key so every query and the
		// procedure call below use them.
		billsKey.setBank(billsRegister.getBank());
		billsKey.setBranch(billsRegister.getBranch());
		// Only "A" and "R", in any case, touch the tables. Any other action goes straight to the
		// authorisation procedure call, and a null action throws NullPointerException here.
		if(authAction.equalsIgnoreCase("A")){
			String clearingType=billsRegister.getBillChequeType();
			if(billsRegister.isAdhoc()){
				//update availed limit in account master
				updateAvailedLimit(clearingType, billsRegister);
			}
			authorizeIfPending(countPayInSlips(billsKey), billsKey, authAction);
		
			if(!billsRegister.isDirectPurchase()){
				//update bills register status
				updateBillsRegisterStatus(billsKey, authAction, billsRegister.getObcScheme(), billsRegister.getObcSerialNo());
			}
			
			//update account float
			getAccountMgr().updateAccountFloat(billsRegister.getBank(), billsRegister.getBranch(), billsRegister.getCustModule(), billsRegister.getCustAcctIsn(), billsRegister.getBillAmount());
				
		}else if(authAction.equalsIgnoreCase("R")){
			// The slip is read before updateClearingSuspense runs. On reject, that update blanks
			// the bill cheque type, scheme and serial number this lookup matches on, so afterwards
			// the slip could not be found by this bill key.
			OWPayInSlip owPayInSlip=fetchPayInSlip(billsKey);
			//update clearing suspense
			updateClearingSuspense(null, billsKey, authAction);
			//update outward instruments
			if(owPayInSlip!=null){
				updateInstrumentFromSlip(owPayInSlip);
			}
			if(!billsRegister.isDirectPurchase()){
				updateBillsRegisterStatus(billsKey, authAction, billsRegister.getObcScheme(), billsRegister.getObcSerialNo());
			}
			
		}
		//call authorisation procedure
		callAuthChequeBillProc(billsKey, authAction, authRemarks);
		
	}
	
	private void updateAvailedLimit(String clgType,BillsRegister billsRegister) throws RemoteException{

		// Null or any type other than "BP" updates BdAvailedLimit.
		if(clgType!=null && clgType.equalsIgnoreCase("BP"))
       		updateAccountAvailedLimit(billsRegister ,"BpAvailedLimit");
       	else
       		updateAccountAvailedLimit(billsRegister,"BdAvailedLimit");
       
  }
	
	private void authorizeIfPending(int countPayInSlips,BillsKey billsKey,String authAction) throws RemoteException{
		// The scheme param is fetched and the suspense account written only when at least one
		// pay-in slip carries this bill key. With none, authorisation continues without them.
		boolean billFound=countPayInSlips>0;
		if(billFound){
			//get bills scheme param
			BillsSchemeParam billsSchemeParam =  fetchBillsSchemeParam(billsKey.getBank(), billsKey.getBranch(),
					billsKey.getBillChequeType(), billsKey.getBillScheme());
			//update clearing suspense if authorize
			updateClearingSuspense(billsSchemeParam, billsKey, authAction);
		}
	}
	/**
	 * Works on the customer's DD account row, matched by bank, branch, customer module, scheme and
	 * account number. The caller ignores the returned row count.
	 */
	private int updateAccountAvailedLimit(BillsRegister bfb, String fieldName) throws RemoteException{
		//increment the given availed limit field in account master
        QueryByExample qBuilder = new QueryByExample();
    	DDAccount wherePO  = (DDAccount) qBuilder.makeExamplePO(DDAccount.class);
    	wherePO.setBank(bfb.getBank());
    	wherePO.setBranch(bfb.getBranch());
    	wherePO.setModule(bfb.getCustModule());
    	wherePO.setScheme(bfb.getCustScheme());
    	wherePO.setAcctNo(bfb.getCustAcctNo());

        //update clause
   	 	DDAccount updatePO = new DDAccount();
   	 	updatePO.initPrimitivesAsNull();
   	 	qBuilder.handleNullFor(fieldName);
   	 	updatePO.setSelfIncrement(fieldName);
   	 	updatePO.setBpAvailedLimit(bfb.getBillAmount());

        int validRows=0;
        
        try{
    		 validRows = getDataMgr().updatePO(updatePO, qBuilder);
    	}catch(SQLException sqle)
		{
			Object []  items = {"ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.upd.table",items), sqle);
		}
		return validRows;
         
        }
	
	private int countPayInSlips(BillsKey billKey) throws RemoteException{
		
		QueryByExample qBuilder = new QueryByExample();
    	OWPayInSlip wherePO = (OWPayInSlip)qBuilder.makeExamplePO(OWPayInSlip.class);
		wherePO.setBank(billKey.getBank());
		wherePO.setBranch(billKey.getBranch());
		wherePO.setBillChequeType(billKey.getBillChequeType());
		wherePO.setBillScheme(billKey.getBillScheme());
		wherePO.setBillSerialNo(billKey.getBillSerialNo());
		
		int count=0;
		try{
			count = getDataMgr().getCountRows(qBuilder);
		}catch(SQLException sqle)
			{
				Object []  items = {"OWPAYINSLIPS" };
			  throw new DMEjbException(new ExCode("error.fetch.table",items));
			}

		return count;
	}
	
	/**
	 * Writes to every pay-in slip carrying this bill key.
	 */
	private void updateClearingSuspense(BillsSchemeParam billsSchemeParam,BillsKey billsKey,String authAction) throws RemoteException{
		OWPayInSlip updatePO = new OWPayInSlip();
		 updatePO.initPrimitivesAsNull();
		 // On "A" the scheme param supplies the clearing suspense GL account and must not be null.
		 // On "R" it is never read, which is why the reject path passes null.
		 if(authAction.equalsIgnoreCase("A")){
		  updatePO.setModule(billsSchemeParam.getClgSuspendGlModule());
		  updatePO.setScheme(billsSchemeParam.getClgSuspendGlScheme());
		  updatePO.setAcctNo(billsSchemeParam.getClgSuspAcctNo());
		  updatePO.setAcctIsn(billsSchemeParam.getClgSuspendGlIsn());
		 }
		 else if(authAction.equalsIgnoreCase("R")){
			 // Blanking the bill key fields unlinks every pay-in slip of this bill, so later
			 // queries by this bill key no longer match them.
			 updatePO.setBillChequeType("");
             updatePO.setBillScheme("");
             updatePO.setBillSerialNo("");
		 }
		QueryByExample qBuilder = new QueryByExample();
		OWPayInSlip wherePO = (OWPayInSlip) qBuilder.makeExamplePO(OWPayInSlip.class);
		 wherePO.setBank(billsKey.getBank());
		 wherePO.setBranch(billsKey.getBranch());
		 wherePO.setBillChequeType(billsKey.getBillChequeType());
		 wherePO.setBillScheme(billsKey.getBillScheme());
		 wherePO.setBillSerialNo(billsKey.getBillSerialNo());
		 
		 try{
			 getDataMgr().updatePO(updatePO, qBuilder);
		}catch(SQLException sqle)
			{
				Object []  items = {"OWPAYINSLIPS" };
				throw new DMEjbException(new ExCode("error.upd.table",items),sqle);
			}
	}
	
	/**
	 * On "R" no status is set and only isObcToBp is written. Any other action writes nothing.
	 */
	private void updateBillsRegisterStatus(BillsKey billsKey, String authAction, String obcScheme, String obcSerialNo)throws RemoteException{
		BillsRegister updatePO = new BillsRegister();
		 updatePO.initPrimitivesAsNull();
		QueryByExample qBuilder = new QueryByExample();
		 BillsRegister wherePO = (BillsRegister) qBuilder.makeExamplePO(BillsRegister.class);
		 //authorization
		 if(authAction.equalsIgnoreCase("A"))
			updatePO.setBillStatus("RA");
		 
		 wherePO.setBank(billsKey.getBank());
		 wherePO.setBranch(billsKey.getBranch());
		 // The status update targets the linked OBC register row (type "OBC" with the given OBC
		 // scheme and serial), not the row named by billsKey.
		 wherePO.setBillChequeType("OBC");
		 wherePO.setBillScheme(obcScheme);
		 wherePO.setBillSerialNo(obcSerialNo);
		 
		 IDataMgr dm = getDataMgr();
		 try{
			 if(authAction.equalsIgnoreCase("A"))
				 dm.updatePO(updatePO, qBuilder);
			 else if(authAction.equalsIgnoreCase("R")){
				 //on reject the isObcToBp field is forced into the update
				 String forcedFields[]={"isObcToBp"};
				 updatePO.forceUpdate("isObcToBp");
				 dm.updatePO(updatePO, qBuilder,forcedFields);
				
			 }
		
		}catch(SQLException sqle)
			{
			 	Object []  items = {"BILLSREGISTER" };
				throw new DMEjbException(new ExCode("error.upd.table",items),sqle);
			}
		 
	}
	
	private void callAuthChequeBillProc(BillsKey billsKey,String authAction,String authRemarks) throws RemoteException{
		// The date passed to the procedure is the branch's current business day from AppParams,
		// not the system clock.
		BranchParam branchParam =AppParams.getBranchParam(billsKey.getBank(), billsKey.getBranch());
		Object[] inParams = new Object[] { billsKey.getBank(), billsKey.getBranch(),branchParam.getCurrentDay(),
				authAction, authRemarks, billsKey.getBillChequeType(),
				billsKey.getBillScheme(),billsKey.getBillSerialNo(),null};
		int[] outParamsIndexes = { 4, 12 };
		try {
			IDataMgr dm = getDataMgr();
			dm.callProcedure("{call DMSP_AUTHCHEQUEBILLPURCHASE(?,?,?,?,?,?,?,?,?,?,?)}",
					inParams, outParamsIndexes);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("proc.call.exception"), sqle);
		}
	}
	
	private OWPayInSlip fetchPayInSlip(BillsKey billKey) throws RemoteException{

		OWPayInSlip payInSlip = new OWPayInSlip();
		QueryByExample qBuilder = new QueryByExample();
		OWPayInSlip wherePO = (OWPayInSlip) qBuilder.makeExamplePO(OWPayInSlip.class);
		wherePO.setBank(billKey.getBank());
		wherePO.setBranch(billKey.getBranch());
		wherePO.setBillChequeType(billKey.getBillChequeType());
		wherePO.setBillScheme(billKey.getBillScheme());
		wherePO.setBillSerialNo(billKey.getBillSerialNo());
		

		try {
			IDataMgr dm = getDataMgr();
			// This is null when no slip matches; the reject path checks for that before updating
			// instruments.
			payInSlip = (OWPayInSlip) dm.getPO(qBuilder);
			
		} catch (SQLException sqle) {
			Object[] items = { "OWPAYINSLIPS" };
			throw new DMEjbException(new ExCode("error.fetch.table", items));
		}
		return payInSlip;
	}
	
	private void updateInstrumentFromSlip(OWPayInSlip payInSlip)throws RemoteException{
		OWInstrument updatePO = new OWInstrument();
		 updatePO.initPrimitivesAsNull();
		QueryByExample qBuilder = new QueryByExample();
		OWInstrument wherePO = (OWInstrument) qBuilder.makeExamplePO(OWInstrument.class);
		
		updatePO.setCpSerialNo("");
		 
		wherePO.setBank(payInSlip.getBank());
		wherePO.setBranch(payInSlip.getBranch());
		wherePO.setClearingType(payInSlip.getClearingType());
		// Every instrument in the slip's clearing schedule and batch has its cpSerialNo blanked,
		// not just one instrument.
		wherePO.setScheduleNo(payInSlip.getScheduleNo());
		wherePO.setBatchNo(payInSlip.getBatchNo());
		wherePO.setScheduleDate(payInSlip.getScheduleDate());
		 
		 IDataMgr dm = getDataMgr();
		 try{
			 dm.updatePO(updatePO, qBuilder);
		}catch(SQLException sqle)
			{
			 	Object []  items = {"OWINSTRUMENTS" };
				throw new DMEjbException(new ExCode("error.upd.table",items),sqle);
			}
	}
	
	/**
	 * Fetch has realisation bacth details. If batch compromised of only one Bill then header 
	 * information along with bill details for this batch is returned. If batch has multiple Bills 
	 * the ObcInfo Object having all Bills to this batch is returned
	 * @param obcInfo
	 * @return
	 */
	public OBCInfo fetchRealisationBatchDetails(OBCInfo obcInfo) throws RemoteException {
		RealisationBatchHeader batchHrd = obcInfo.getRlsnBatchHdr();
		//Fetch the realisation batch header details, if batch does not exist return error
		RealisationBatchHeader fetchedBatch = fetchBatchHeader(batchHrd);
		//fetch bills register for this batch
		BillsRegister billsRegister[] = fetchBillsRegisters(
				fetchedBatch.getBank(), fetchedBatch.getBranch(),
				fetchedBatch.getRlsnBatchNo(), fetchedBatch.getRlsnBatchDate(),obcInfo.isRealisationModify());
		obcInfo.setBillsRegister();//initialise as per mode of realisation
		if (billsRegister != null) {
			for (int i = 0, n = billsRegister.length; i < n; i ++) {
				
				//fetch scheme param
				obcInfo.setBillsSchParam(fetchBillsSchemeParam(billsRegister[i]));

				// fetchedBatch is replaced on each pass, so the returned header reflects the last
				// bill processed. Any mode other than "T" is handled as clearing, and a null mode
				// throws NullPointerException.
				if (fetchedBatch.getModeOfTransaction().equalsIgnoreCase("T")) {
					//for transfer type transactions since only one realisation batch has to be fetched we set 
					//register into batch and return it;
					fetchedBatch = fetchDebitAcctDetails(billsRegister[i],fetchedBatch);
					
				} else {//clg
					//for clearing transactions since only one realisation batch has to be fetched we set 
					//register into batch and return it;
					RealisationBatchHeader rbh=fetchClearingRealisaton(fetchedBatch);
					OWInstrument fetchedInstrument = fetchOWInstrumentForClearing(
							billsRegister[i], rbh.getClearingType(),rbh.getClgScheduleNo(),
							rbh.getClgScheduleDate(),rbh.getTransactionBatchNo());
					rbh.setOWInstrument(fetchedInstrument);
					//set debit account details from Instrument
					fetchedBatch = fetchInstrumentDetails(rbh,obcInfo.getBranchCurrDate());
					
				}
				obcInfo.addBillsRegister(billsRegister[i]);
			}
		}
		obcInfo.setRlsnBatchHdr(fetchedBatch);
		return obcInfo;
	}

	/**
	 * Fetch bills register details for given realisation batch
	 * 
	 * @param bank
	 * @param branch
	 * @param batchNo
	 * @param batchDate
	 * @param isModify
	 * @return
	 * @throws RemoteException
	 */
	private BillsRegister[] fetchBillsRegisters(String bank, String branch, long batchNo, java.sql.Date batchDate, boolean isModify)
			throws RemoteException {

		BillsRegister billsRegister[] = null;
		
		IDataMgr dm = getDataMgr();
		try {
			
	        QueryByExample qBuilder = new QueryByExample();
	    	BillsRegister wherePO =(BillsRegister) qBuilder.makeExamplePO(BillsRegister.class);
	        //set where clause
	        wherePO.setBank(bank);
	        wherePO.setBranch(branch);
	        wherePO.setRlsnBatchNo(batchNo);
	        wherePO.setRlsnBatchDate(batchDate);
	        
			billsRegister = (BillsRegister[]) dm.getPOList(qBuilder);
			// A null list means no rows. In modify mode that is allowed and the caller returns the
			// header with no bills; otherwise it is an error.
			if (!isModify && billsRegister == null) {
				throw new DMEjbException(new ExCode("no.records.in.bills.register"));
			}
		} catch (SQLException sqle) {
			Object[] items = { "BILLSREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", items),
					sqle);
		}

		return billsRegister;
	}
	 /**
	  * Fetch realisation baych details for given bank, branch and Batch number.
	  * @param rlsnBatchHdr
	  * @return
	  * @throws RemoteException
	  */
     
    private RealisationBatchHeader fetchBatchHeader(
			RealisationBatchHeader rlsnBatchHdr) throws RemoteException {
		RealisationBatchHeader fetchedBatch = null;
		IDataMgr dm = getDataMgr();
		try {
			//prepare the where PO with bank,branch, Batch and Batch Date
	        QueryByExample qBuilder = new QueryByExample();
	    	RealisationBatchHeader wherePO =(RealisationBatchHeader) qBuilder.makeExamplePO(RealisationBatchHeader.class);
	        //set where clause
	        wherePO.setBank(rlsnBatchHdr.getBank());
	        wherePO.setBranch(rlsnBatchHdr.getBranch());
	        wherePO.setRlsnBatchNo(rlsnBatchHdr.getRlsnBatchNo());
	        wherePO.setRlsnBatchDate(rlsnBatchHdr.getRlsnBatchDate());
	        // Batch status is part of the match, so a batch that exists in another status is
	        // reported as invalid.batch.no.
	        wherePO.setBatchStatus(rlsnBatchHdr.getBatchStatus());
			
			// Apply Query , it should give only one record 
			fetchedBatch = (RealisationBatchHeader) dm.getPO(qBuilder);
			// getPO gives null when nothing matches.
			if (fetchedBatch == null) {
				throw new DMEjbException(new ExCode("invalid.batch.no"));
			}
		} catch (SQLException sqle) {
			Object[] items = { rlsnBatchHdr.getTableName() };
			throw new DMEjbException(new ExCode("error.fetch.table", items),
					sqle);
		}
		return fetchedBatch;
	}

	/**
	 * Fetch debit account details from drAcctKey of give Batch HDR 
	 * @param billsRegister
	 * @param fetchedBatch
	 * @return
	 * @throws RemoteException
	 */
	public RealisationBatchHeader fetchDebitAcctDetails(BillsRegister billsRegister,
			RealisationBatchHeader fetchedBatch) throws RemoteException{
		String transType = fetchedBatch.getTransactionType();
		if (transType == null)
			transType = "";
		if(transType.equalsIgnoreCase("ADV") || transType.equalsIgnoreCase("ACCT")){
			// Fetch Instrument Type and than GL Account
			fetchedBatch = resolveDebitAccount(billsRegister.getBank(),billsRegister.getInstrumentCode(),"ADV",fetchedBatch,transType,billsRegister.getCustModule());
			
		 } 
		
		return setDebitAccountDetails(fetchedBatch);
    }
	
	/**
	 * Fetch debit details and set debit account details into batch Header
	 * @param bank
	 * @param custModule
	 * @param custScheme
	 * @param batchHdr
	 * @param transType
	 * @param customerModule
	 * @return
	 * @throws RemoteException
	 */
	private RealisationBatchHeader resolveDebitAccount(String bank,
			String custModule, String custScheme, RealisationBatchHeader batchHdr, String transType, String customerModule)
			throws RemoteException {

		InstrumentType instType = null;
		AccountKey drAcctKey = null;
		
        //first we need to get the customer modules acct module type from 
		//given customer module we can get aby credit account whether AC based or OT based
		if(batchHdr.getDebitAcctIsn()>0){
			// When the header already carries a debit ISN, the module is taken from the register
			// found for that ISN and the passed customer module is replaced.
			BillsRegister billsReg = fetchAccountRegister(batchHdr.getBank(),
					batchHdr.getBranch(), batchHdr.getDebitAcctIsn());
			customerModule=billsReg.getCustModule();
		}
		Module m = AppParams.getModule(bank, customerModule);
		String acctModuleType = m.getProductType();
        	
		// ADV takes this branch whatever the module product type. ACCT on an OT module with no
		// debit ISN, or with a key already set, matches no branch. That leaves drAcctKey null, so
		// the header keeps its current key.
		if(transType.equalsIgnoreCase("ADV")) {
			instType = fetchOutwardInstrumentType(bank, custScheme, custModule);

			batchHdr.setInstrumentType(instType);

			drAcctKey = new AccountKey(batchHdr.getBank(), batchHdr
					.getBranch(), instType.getInstrumentModule(), instType
					.getInstrumentScheme(), instType.getInstrumentAcctNo());

		} else if(transType.equalsIgnoreCase("ACCT") && batchHdr.getDebitAcctIsn()>0 && batchHdr.getDrAcctKey() == null && acctModuleType.equalsIgnoreCase("OT")) {
			// For account debit, drAcctIsn is specified so make drAcctKey 
			// from it
			GeneralLedger gl = new AccountOtherTransHelper().fetchGeneralLedger(batchHdr.getBank(), batchHdr.getBranch(), batchHdr
					.getDebitAcctIsn());
			// The GL lookup by ISN must find a row; this error carries fixed text, not an ExCode
			// key.
			if (gl == null)
				throw new DMEjbException("No GL information found in " +
						"GENERALLEDGER for Debit Account");

			drAcctKey = new AccountKey(gl.getBank(), gl.getBranch(), gl
					.getModule(), gl.getScheme(), gl.getAcctNo());
			
			
		} else if (!acctModuleType.equalsIgnoreCase("OT")){
			/*
			 * If drAcctIsn is not provided for account debit, try it with
			 * drAcctKey
			 */
			CustomerAccount creditMaster = null;
			// The ISN path skips validateAccount and validateAmount. Only an account reached
			// through drAcctKey is checked with "W" against the total realisation amount.
			if (batchHdr.getDebitAcctIsn()>0) {
				
				creditMaster = new AccountOtherTransHelper().fetchCustomerAccount(bank, batchHdr.getBranch(), 
						batchHdr.getDebitAcctIsn());
				
			} else {
				creditMaster = (CustomerAccount) getAccountMgr()
						.getAccount(batchHdr.getDrAcctKey(), true);
				//verify authorize and account status
				getMainMgr().validateAccount(creditMaster.getAcctKey(),"W");
				getMainMgr().validateAmount(creditMaster.getAcctKey(),
						batchHdr.getTotalRlsnAmount(),batchHdr.getUserId(),"W");
			}
			batchHdr.setDebitAcctIsn(creditMaster.getAcctIsn());
			batchHdr.setDrGLAcctNoDesc(creditMaster.getNameLong());
			drAcctKey = new AccountKey(creditMaster.getBank(), creditMaster
					.getBranch(), creditMaster.getModule(), creditMaster
					.getScheme(), creditMaster.getAcctNo());
			// The AccountKey constructor takes no ISN, so it is set separately;
			// setDebitAccountDetails later copies it into the header.
			drAcctKey.setAcctISN(creditMaster.getAcctIsn());
		
		}
			
		if(drAcctKey!=null){
			batchHdr.setDrAcctKey(drAcctKey);
			
		}
		return batchHdr;
	}
	
	/**
	 * updates the returned object ( RlsnBatch Header ) with debit account details
	 * fetched for drAcctKey
	 * @param fetchedBatch
	 * @return
	 */
	private RealisationBatchHeader setDebitAccountDetails(RealisationBatchHeader fetchedBatch) throws RemoteException {
		//fetch desc for moduleType, scheme and set into batch header
		AccountKey drAcctKey = fetchedBatch.getDrAcctKey();
		
		// drAcctKey must be set by now. fetchDebitAcctDetails reaches here for transaction types
		// other than ADV and ACCT too, relying on the key already on the header.
		String bank = drAcctKey.getBank();
		String branch = drAcctKey.getBranch();
		String module = drAcctKey.getModule();
		String scheme = drAcctKey.getScheme();
		
		Module drMod = AppParams.getModule(bank, module);
        if (drMod == null) {
            Object[] args =  {  module  };
            throw new DMEjbException(new ExCode("invalid.module", args));
        } 
      
        Scheme implSchm = AppParams.getImplementedScheme(bank, branch,
                module, scheme);
        if (implSchm == null) {
            Object[] args =  {  scheme  };
            throw new DMEjbException(new ExCode("invalid.scheme", args));
        }
		
        //set desc in batch header
        fetchedBatch.setDrGLModuleDesc(drMod.getDesc());
        fetchedBatch.setDrGLSchemeDesc(implSchm.getName());
		
		// This is the same module type test populateCustomerDetails uses to set isOT. For those
		// modules the key is replaced by the GL's own key, so the ISN and description come from
		// the ledger row.
		if (drMod.matchModuleType(0)) {
			GeneralLedger  gl = getGLAccount(drAcctKey,true);
			
			drAcctKey = gl.getAcctKey();
			fetchedBatch.setDrAcctKey(drAcctKey);
			fetchedBatch.setDebitAcctIsn(drAcctKey.getAcctISN());
			fetchedBatch.setDrGLAcctNoDesc(gl.getDesc());
			
		}else {
			fetchedBatch.setDrAcctKey(drAcctKey);
			fetchedBatch.setDebitAcctIsn(drAcctKey.getAcctISN());
		} 
		return fetchedBatch;
	}
	
	/**
	 * Fetch the bills realisation details from bills register against given bills key.
	 * and set the bills register against this OBC Info object.
	 * @param obcInfo
	 * @return
	 * @throws RemoteException
	 */
	public OBCInfo fetchBillsRealisationDetails(OBCInfo obcInfo) throws RemoteException {
		BillsRegister billsReg = obcInfo.getBillsRegister();	
		obcInfo.setBillsSchParam(fetchBillsSchemeParam(billsReg));
		
		// make billCheque empty
		billsReg.setBillCheque("");		
		//fetch bills register with customer account details
		BillsRegister fetchBillsReg = loadBillsRegister(billsReg);

		// check the status of bill in system for valid realisation ( validate Bill for valid for Bill Status ) 
		checkBillStatusCode(fetchBillsReg.getBillStatus(), 65);
		RealisationBatchHeader rlsnBatchHdr = obcInfo.getRlsnBatchHdr();
		// validate bill is not already entered in the selected batch
		checkNotAlreadyRealised(obcInfo
				.getBillsRegistersList(), fetchBillsReg);
		if (rlsnBatchHdr.getModeOfTransaction().equalsIgnoreCase("T")) {
			// Transfer mode requires a debit key on the header. A debit ISN equal to the bill's
			// customer ISN is rejected, so the debit and credit accounts cannot be the same.
			AccountKey drAcctKey = rlsnBatchHdr.getDrAcctKey();
			//validating debit account isn with credit account isn 
			if (drAcctKey.getAcctISN() == fetchBillsReg.getCustAcctIsn()) {
				Object[] args = new Object[] { drAcctKey.getAcctNo(),
						fetchBillsReg.getCustAcctNo() };
				throw new DMEjbException(new ExCode(
						"debit.acct.should.not.be.same.as.credit.acct", args));
			}
		}
		obcInfo.setBillsRegister(fetchBillsReg);
		return obcInfo;
	}
	
	
	/**
	 * Only codes 65 and 66 run a check; any other code accepts the status unchecked.
	 */
	private void checkBillStatusCode(String billStatus, int statusCode) {
		switch (statusCode) {
		case 65:
			validateBillStatus(billStatus);
			break;
            case 66:
                checkOtherBillStatus(billStatus);
                break;
		}

	}
	
	/**
	 * This always returns true or throws. Bills are matched on cheque type, scheme and serial
	 * only; bank and branch are not compared. A null or empty list passes.
	 */
	private boolean checkNotAlreadyRealised(BillsRegister[] billsRegisters,
			BillsRegister billsReg) {
		boolean isNotRealised = true;
		if (billsRegisters != null && billsRegisters.length > 0) {
			for (int i = 0; i < billsRegisters.length; i++) {
				if (billsRegisters[i].getBillChequeType().equals(
						billsReg.getBillChequeType())
						&& billsRegisters[i].getBillScheme().equals(
								billsReg.getBillScheme())
						&& billsRegisters[i].getBillSerialNo().equals(
								billsReg.getBillSerialNo())) {
					throw new DMEjbException(new ExCode(
							"bill.is.already.entered.for.realisation"));

				}
				
			}
		}
		return isNotRealised;
	}

	/**
	 * Status must be non-null. RA is the status written on authorisation by
	 * updateBillsRegisterStatus. Any status not listed here is accepted for realisation.
	 */
	private void validateBillStatus(String billStatus) {
		if (billStatus.equalsIgnoreCase("RA")) {
			
			throw new DMEjbException(new ExCode("bill.already.realised.and.auth"));
		} else if (billStatus.equalsIgnoreCase("D")) {

			throw new DMEjbException(new ExCode("bill.is.marked.as.dishonour"));
			
		} else if(billStatus.equalsIgnoreCase("DA")) {
			
			throw new DMEjbException(new ExCode(
					"bill.already.dishonoured.and.auth"));
		} else if(billStatus.equalsIgnoreCase("E")) {
			
			throw new DMEjbException(new ExCode(
					"bill.is.not.yet.authorized"));
		} else if(billStatus.equalsIgnoreCase("R")) {
			
			throw new DMEjbException("Bill is marked as realized");
		} 
	}

	/**
	 * fetches the bills register for given Bills Key ( with BILLCHEQUETYPE,
	 * BILLSCHEME and BILLSERIALNO)
	 * 
	 * @param billsReg
	 */
	private BillsRegister loadBillsRegister(BillsRegister billsReg)throws RemoteException {
        //Set all key members to fetch Bills mandatory info
        BillsKey billKey = new BillsKey();
        billKey.setBank(billsReg.getBank());
        billKey.setBranch(billsReg.getBranch());
        billKey.setBillChequeType(billsReg.getBillChequeType());
        billKey.setBillScheme(billsReg.getBillScheme());
        billKey.setBillSerialNo(billsReg.getBillSerialNo());
        //Fetch all details for bills including account details
        BillsRegister fetchBillsReg = fetchBillsRegisterDetails(billKey, billsReg.getBillCheque(), "");
        //Fetch all required descriptions for customer account
        fetchBillsReg = populateCustomerDetails(fetchBillsReg);
		return fetchBillsReg;
	}
	
	private BillsRegister populateCustomerDetails(
			BillsRegister billsReg) throws RemoteException {
		String bank = billsReg.getBank();
		String branch = "";
		// An empty customer branch falls back to the bill's branch and a non-empty one is used as
		// is. A null one leaves branch as the empty string for the scheme and account lookups.
		if(billsReg.getCustomerBranch()!=null && billsReg.getCustomerBranch().equalsIgnoreCase(""))
			branch = billsReg.getBranch();
		else if(billsReg.getCustomerBranch()!=null)
			branch = billsReg.getCustomerBranch();
		String custMod = billsReg.getCustModule();
		String custScm = billsReg.getCustScheme();
		String custAcctNo = billsReg.getCustAcctNo();
		/* ==== customer module ==== */
        // Get the module and get desc
        Module custModule = AppParams.getModule(bank, custMod);
        if (custModule == null) {
            Object[] args =  {  custMod  };
            throw new DMEjbException(new ExCode("invalid.module", args));
        } 
		boolean isOT = false;
        //set isOT field as per module's account type and proceed accordingly.
        if(custModule.matchModuleType(0)){
        	isOT = true;
        }
      
        // Get the scheme and get desc
        Scheme custScheme = AppParams.getImplementedScheme(bank, branch,
        		custMod, custScm);
        if (custScheme == null) {
            Object[] args =  {  custScm  };
            throw new DMEjbException(new ExCode("invalid.scheme", args));
        }
		
        //set desc in register
        billsReg.setCustModuleDesc(custModule.getDesc());
        billsReg.setCustSchemeDesc(custScheme.getName());
		// Fetch  account
        AccountKey custAcctKey = new AccountKey(bank, branch, 
				custMod, custScm, custAcctNo);
        AccountBase custAccount= getAccountMgr().getAccount(custAcctKey, true);
        //for desc set it for both OT and regular
        billsReg.setCustAcctNoDesc(custAccount.getNameLong());
        //set resp fields
        billsReg.setCustAcctIsn(custAccount.getAcctKey().getAcctISN());
        // The account number is replaced by the one on the fetched account, together with its ISN.
        billsReg.setCustAcctNo(custAccount.getAcctKey().getAcctNo());
        
        billsReg.setOTTypeCustomer(isOT);
        //set fetched account in register
        if(!isOT){
        	// The cast relies on getAccount returning a CustomerAccount for non-OT modules and a
        	// GeneralLedger for OT modules; a mismatch throws ClassCastException.
        	billsReg.setCustomerAccount((CustomerAccount)custAccount);
        }else{
        	billsReg.setGeneralLedger((GeneralLedger)custAccount);
        }
		return billsReg;
	}
	
	/**
	 * @param bank
	 * @param instNo
	 * @param scheme
	 * @return
	 * @throws RemoteException
	 */
	private InstrumentType fetchOutwardInstrumentType(String bank, String instNo, String scheme) throws RemoteException {
		// Arguments go in as bank, instNo, "", scheme. From resolveDebitAccount, instNo holds
		// "ADV" and scheme holds the instrument code.
		InstrumentType instType = getRemitMgr().fetchInstrumentType(bank, instNo, "", scheme);

		// Outward remittance is checked first, so an instrument type failing both checks reports
		// that error.
		if (!instType.isOutwardRemitAllowed())
			throw new DMEjbException(new ExCode("outward.remittances.not.allowed.for.this.instrument.type"));

		if (!instType.isTransferDebitAllowed())
			throw new DMEjbException(new ExCode("transfer.debit.not.allowed.for.this.instrument.type"));
		return instType;
	}


}
