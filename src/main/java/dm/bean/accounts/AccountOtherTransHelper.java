/*
 * Maintains account details and posts transfer-in vouchers. It updates an account's apply-interest
 * flag and audits the change, reads lien and cheque-leaf rows, and stops payment on a cheque leaf.
 * Each lookup builds a QueryByExample whose example object comes from makeExamplePO using a lazily
 * cached Class, and data access goes through getDataMgr, getMainMgr and getTransferMgr. For a
 * transfer-in, vouchersForTrfInTxn checks once whether the batch exists; prepareTransferVouchers
 * then builds parallel arrays of account keys, indicators and serial numbers, addTransferDetails
 * writes one detail row per entry, and saveTransferHeader inserts or increments the batch header.
 * SQL failures are rethrown as DMEjbException with a table-specific ExCode.
 */
package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.Lien;
import dm.persist.accounts.TLAccount;
import dm.persist.accounts.TransferInInfo;
import dm.persist.common.AuditTrail;
import dm.persist.common.BranchParam;
import dm.persist.common.Module;
import dm.persist.common.Scheme;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

/**
 * Extends DMBean, which supplies loadClass and the data, main and transfer manager accessors used
 * below. The class keeps no instance fields, so all per-call data travels in method arguments.
 */
public class AccountOtherTransHelper extends DMBean {   
    
    // cache class references
    public static Class tlAccountClass, lienClass, cachedClassC,
    			generalLedgerClass,	tdAccountClass, ddAccountClass, limitRenewalHistClass;
	
	/**
	 * Like the fields above, these static Class slots are shared by every instance. Each call site
	 * fills its slot on first use with a null check around loadClass, so a null slot only means
	 * that class has not been loaded yet.
	 */
	public static Class classCacheH, cachedClassI, classCacheJ, accountProductClass,
						accountMemoClass, classCacheM;
	public static Class classCacheN, classCacheO, classCacheP, acctMisCodeClass, ccodProductsClass,
						freezeRegisterClass, classCacheT;
	public static Class jointHolderClass, partnerOfficialClass, classCacheW, acctOperationModeClass;
	public static Class nomineeClass, guarantorClass, classCacheCapA, classCacheCapB, classCacheCapC;
	public static Class accountsNewClass, accountStatusHistoryClass, classCacheCapF, classCacheCapG, 
	                    customerClass, insuranceDetailsClass, cachedSecurityCodeClass, 
	                    cachedInsuranceCoMasterClass, cachedAccountLimitsRegClass, registrationClass;
	public static Class emailRegistrationClass, classCacheCapO, acctDocumentClass, shareMemberClass,
	        			classCacheCapR, certificateClass, classCacheCapT;

	public static Class classCacheCapU, classCacheCapV, classCacheCapW, classCacheCapX, classCacheCapY,
                         classCacheCapZ, classCacheAa, classCacheAb, voucherHeaderClass,
                         jointHolderHistHdrClass;

	public static Class classCacheAe, partnerOffHistDtlClass, adharDetailsClass, contactClass,
       						 nominalMemberMasterClass;                     
        
	public static Class classCacheAj, classCacheAk, bgRegisterClass, classCacheAm, classCacheAn,
    						classCacheAo, ccOdTransferCaClass, classCacheAq, atmAccountMasterClass,
    							atmCifParamClass, addressClass, adhocLimitsRegClass;

    
    /**
     *  This method updates the Apply Interest flag for the specified account.
     */
    public void updateApplyInterest (
    		CustomerAccount acctDetails, String userCode, String macId, 
    		String applyInterest) throws RemoteException {
    	
        // update the apply interest flag in account master
        
        // determine the product type 
        Module module = AppParams.getModule(acctDetails.getBank(), 
        		acctDetails.getModule());
        
        // This product type is what AccountFactory.makeInstance receives below to pick the
        // concrete CustomerAccount that carries the update.
        String productType = module.getProductType();
        
		QueryByExample qbe = new QueryByExample ();
        AccountFactory accountFact = new AccountFactory ();
        // The same AccountFactory serves as the query's PO factory and, further down, as the maker
        // of the update object.
        qbe.setPOFactory (accountFact);                    

        TLAccount tlAcct = (TLAccount)qbe.makeExamplePO(
                (tlAccountClass == null) ?
                (tlAccountClass = loadClass ("dm.persist.accounts.TLAccount")) :
                tlAccountClass);

        // The five key fields copied from acctDetails form the match side of updatePO; the update
        // object below carries only the new value.
        tlAcct.setBank (acctDetails.getBank());
        tlAcct.setBranch(acctDetails.getBranch());
        tlAcct.setModule(acctDetails.getModule());
        tlAcct.setScheme(acctDetails.getScheme());
        tlAcct.setAcctNo (acctDetails.getAcctNo());
        
        CustomerAccount customerAcct = (CustomerAccount)accountFact.
                makeInstance(productType);
        // Primitives start as null so that applyInterest is the only value set on the update
        // object.
        customerAcct.initPrimitivesAsNull();
        customerAcct.setApplyInterest (applyInterest);
        
        int count = 0;

        try {
            // updatePO returns the number of rows changed, which decides below whether an audit
            // row is written.
            count = getDataMgr().updatePO (customerAcct, qbe);
        } catch (SQLException ex) {
            throw new DMEjbException (
            		new ExCode("error.updating.accountmaster"),
                    ex);
        }
            
        // An audit entry is written only when at least one row changed, so a key that matches
        // nothing leaves no audit trail.
        if (count > 0) 
            insertApplyInterestAudit (acctDetails, userCode, macId, applyInterest);
    }

    /**
     * Records one AuditTrail row for the flag change. The old value is read from acctDetails, so
     * callers must pass the account as it stood before the update, not a copy already carrying the
     * new flag.
     */
    private void insertApplyInterestAudit (CustomerAccount acctDetails,
            String userCode, String macId, String applyInterest) throws 
            RemoteException {

        // fetch application date
        BranchParam branchParam = AppParams.getBranchParam(
            acctDetails.getBank(), acctDetails.getBranch());
        // The audit's application date is the branch's current business day, not the system clock.
        Date appDate = branchParam.getCurrentDay();

        // construct AuditTrail object 
        AuditTrail auditTrail = new AuditTrail ();
        auditTrail.setBank(acctDetails.getBank());
        auditTrail.setBranch(acctDetails.getBranch());
        auditTrail.setModule(acctDetails.getModule());
        auditTrail.setScheme(acctDetails.getScheme());
        auditTrail.setAcctNo (acctDetails.getAcctNo());
        auditTrail.setAcctIsn(acctDetails.getAcctIsn());
        auditTrail.setCustIsn (acctDetails.getCustIsn());
        auditTrail.setOldValue(acctDetails.getApplyInterest());
        auditTrail.setAuthoriserId(userCode);
        auditTrail.setApplicationDate(appDate);
        auditTrail.setMachineId(macId);
        auditTrail.setColumnTableName("ACCOUNTMASTER");
        auditTrail.setColumnName("ApplyInterest".toUpperCase());
        auditTrail.setNewValue(applyInterest);
        auditTrail.setChangeIndicator("M");

        // insert audit info
        getMainMgr().insertAuditTrail(auditTrail);
    }
    
    /**
     * Strict wrapper over fetchLienAccts: a null result becomes no.recs.in.table for LIENREGISTER,
     * so this method never returns null. An empty array, if getPOList yields one, still passes
     * through unchanged.
     */
    public Lien [] fetchLienDetails (String bankCode, long accountISN,
			String productType) throws RemoteException {			
		Lien [] lienDetails = fetchLienAccts(bankCode, accountISN, productType);

		if (lienDetails == null) {
			Object [] errorArgs = {"LIENREGISTER"};
			throw new DMEjbException (new ExCode("no.recs.in.table", errorArgs));
		}		
		
		return lienDetails;
	}  

	/**
	 * Returns the lien rows for the bank that match the given ISN, or whatever getPOList yields
	 * when nothing matches, which may be null.
	 */
	public Lien [] fetchLienAccts (String bank, long acctISN, String productType)
			throws RemoteException {
								
		Lien[] lienDetails = null;
		
		try {
			// fetch lien account details
			QueryByExample qbe = new QueryByExample();			
			
            Lien lienDetail = (Lien)qbe.makeExamplePO (
                    (lienClass == null) ?
                    (lienClass = loadClass ("dm.persist.accounts.Lien")) :
                    lienClass);
			
			lienDetail.setBank (bank);
									
			// For product type 3 the ISN is matched against the lien's account ISN; for every
			// other product type the same number is matched against the lien account ISN column
			// instead.
			if (Module.compareProductType (
					productType, 3)) {
				lienDetail.setAcctIsn(acctISN);					
			} else {
				lienDetail.setLienAcctIsn(acctISN);
			}
					
			IDataMgr dataMgr = getDataMgr();
			// Only the bank and one ISN column are set on the example, so every lien matching that
			// pair is returned, not just the first.
			lienDetails = (Lien[])dataMgr.getPOList(qbe);
		} catch (SQLException ex) {
			Object [] args = {"LIENREGISTER"};
			throw new DMEjbException (new ExCode("error.fetch.table", args), ex);		
		}

		return lienDetails;
	}   
	
    public void markChqLeafPaymentStop (long accountISN, long chequeNo) 
            throws RemoteException {

        String chqStatus = getCheqLeafStatus (accountISN, chequeNo);
        
        // Only a status of P, compared case-insensitively, blocks the stop. Any other value,
        // including the Invaild marker returned when no leaf matches, goes on to the update.
        if (chqStatus != null && chqStatus.equalsIgnoreCase("P"))
            throw new DMEjbException (new ExCode("cheque.already.paid"));
        
        ChequeLeaf cheqLeaf = new ChequeLeaf();
        cheqLeaf.initPrimitivesAsNull();
        
        // The update object has its primitives nulled, so only the status S and today's system
        // date are written; the separate example object below supplies the match on cheque number
        // and account ISN.
        cheqLeaf.setChequeStatus("S");
        cheqLeaf.setChequeStatusDate(DateUtil.getSysDate());
               
        QueryByExample query = new QueryByExample();
        // cachedClassC holds the ChequeLeaf class and is shared with getCheqLeafStatus, so
        // whichever method runs first loads it.
        ChequeLeaf example = (ChequeLeaf) query.makeExamplePO(
                (cachedClassC == null) ?
                (cachedClassC = loadClass("dm.persist.trans.ChequeLeaf")) :
                cachedClassC);
                
        example.setChequeNo(chequeNo);
        example.setAcctIsn(accountISN);

        try {
            // mark the leaf as having payment stop option
            IDataMgr dataMgr = getDataMgr(); 
            // The row count from updatePO is not checked, so a stop on a leaf that matches no row
            // ends without an error.
            dataMgr.updatePO (cheqLeaf, query);
            
        } catch (SQLException ex) {
            Object tblMessageParams [] = {"CHQLEAFDETAILS"};
            throw new DMEjbException (new ExCode("error.upd.table", 
                    tblMessageParams), ex); 
        }
    }

    /**
     * Returns the stored status of the leaf matching account ISN and cheque number, or the literal
     * Invaild when no leaf matches. The initial empty string is never returned, because both
     * branches overwrite it and a SQLException is rethrown.
     */
    public String getCheqLeafStatus (long accountISN, long chequeNo) 
            throws RemoteException {
        
        String chequeStatus = "";
        
        IDataMgr dataMgr = getDataMgr();
        
        QueryByExample example = new QueryByExample ();

        ChequeLeaf chequeLeaf = 
            (ChequeLeaf) example.makeExamplePO ((cachedClassC == null) ? 
            (cachedClassC = loadClass ("dm.persist.trans.ChequeLeaf")) :
            cachedClassC);   
        
        chequeLeaf.setAcctIsn(accountISN);
        chequeLeaf.setChequeNo (chequeNo);
        // Restricting the select list to CHEQUESTATUS means the fetched leaf has only that column
        // filled, so no other getter on it can be relied on.
        String selectFields[] = { "CHEQUESTATUS" };
        example.setSelectFields (selectFields);
        
        try {            
            ChequeLeaf cheqLeafFetched = (ChequeLeaf) 
            	dataMgr.getPO (example);            
            
            if(cheqLeafFetched != null){
            	chequeStatus = cheqLeafFetched.getChequeStatus();
            }else{
            	chequeStatus = "Invaild";
            }
            	                             
        } catch (SQLException ex) { 
            Object tblErrParams [] = { "CHQLEAFDETAILS" }; 
            throw new DMEjbException (new ExCode("error.fetch.table", 
                tblErrParams), ex); 
        }
        
        return chequeStatus;
    }
    
    /**
     * Posts a transfer-in. The batch-existence flag is computed once, before any write, and the
     * same flag drives both the serial numbering of the details and whether the header is inserted
     * or incremented.
     */
    public void vouchersForTrfInTxn (TransferInInfo transferInInfo, AccountKey acctKey)
            throws RemoteException {
    	
        String bankCode = transferInInfo.getBank();
        String branchCode = transferInInfo.getBranch();
        long batchNo = transferInInfo.getTransferBatchNo();        
        BranchParam branchParam = AppParams.getBranchParam (bankCode, transferInInfo.getBranch());
        Date appDate = branchParam.getCurrentDay();	       
        
        // Checked before anything is written, so the answer reflects the batch as it stood before
        // this call. The header is saved after the details because prepareTransferVouchers may
        // rewrite the transaction and equivalent amounts that saveTransferHeader then reads.
        boolean checkExistBatch = getTransferMgr().doesBatchExistInTransferHeader(
                bankCode, branchCode, batchNo, appDate);
        
        // save vouchers into Transfer Details
        prepareTransferVouchers(transferInInfo, acctKey, checkExistBatch);        
        
        // save into Transfer Header        
        saveTransferHeader(transferInInfo, appDate, checkExistBatch);    
    }
    
    /**
     * Builds three parallel arrays, one entry per voucher: account key, transaction indicator and
     * serial number. The currency-wise type sets the voucher count: one for types 0, 1 and 4, five
     * for type 2 and seven for type 3.
     */
    private void prepareTransferVouchers (TransferInInfo transferInInfo, AccountKey acctKey, 
            boolean checkExistBatch) throws RemoteException {
        
        String bankCode = transferInInfo.getBank();
        String branchCode = transferInInfo.getBranch();
        String indicator = transferInInfo.getTxnIndicator();
        CustomerAccount custAcct = transferInInfo.getAcctOpenInfo().getCustomerAccount();
        AccountKey selectedAcctKey = new AccountKey ();
        selectedAcctKey.setBank(transferInInfo.getBank());
        selectedAcctKey.setBranch(transferInInfo.getBranch());
        selectedAcctKey.setModule(transferInInfo.getModuleName());
        // selectedAcctKey carries only bank, branch, module and scheme; it is used to find the
        // scheme's nostro and mirror GL accounts, never as a voucher account.
        selectedAcctKey.setScheme(transferInInfo.getSchemeName());        
                        
        String acctCurrency = transferInInfo.getAcctOpenInfo().getCustomerAccount().getCurrencyCode();
	    // Both currencies are read from the same customer account, so acctCurrency and
	    // instrCurrency always hold the same code here.
	    String instrCurrency	=	transferInInfo.getAcctOpenInfo().getCustomerAccount().getCurrencyCode();
	    
	    BranchParam branchParam = AppParams.getBranchParam (bankCode, branchCode);
	    Date appDate = branchParam.getCurrentDay();
	    
	    //get the Currency Wise Transaction type
	    int	currencyWiseTransType = 
	        AppParams.getCurrencyWiseTxnType(acctCurrency, 
	                branchParam.getBaseCurrency(), instrCurrency);
	    
	    double amount = transferInInfo.getTxnAmt();
	    
	    long voucherSrlNo = 0;
	    long batchSrlNo1 = 0;
	    long batchSrlNo2 = 0;
	    int noOfGLAccts = 0;
	    
	    long batchSrlNo = 0;
	    
	    // For an existing batch, numbering continues after the last detail: with lastSerialNo 4,
	    // batchSrlNo and batchSrlNo1 become 5 and batchSrlNo2 becomes 6. A new batch starts at 1,
	    // leaves batchSrlNo2 at 0 and ignores lastSerialNo.
	    long lastSerialNo = getTransferMgr().fetchLastSrlNoFromTransDetail(bankCode, branchCode, transferInInfo.getTransferBatchNo()
	            , appDate);	    
	    //Generate the serialNo for Transfer
	    if (checkExistBatch) {
	        batchSrlNo = lastSerialNo+1;
	        batchSrlNo1 = batchSrlNo;
	        batchSrlNo2 = batchSrlNo + 1;	        
	    } else {
	        batchSrlNo = 1;
	        batchSrlNo1 = batchSrlNo;
	        batchSrlNo2 = 0;	
	    }
	    
	    AccountKey [] accountKeys = null;
	    String transalnType [] = null;
	    long serialNumber[] = null;
	    
	    // These types post a single voucher on acctKey, carrying the caller's indicator and the
	    // first serial number, with no GL legs.
	    if (currencyWiseTransType == 0 ||
                currencyWiseTransType == 1 ||
                currencyWiseTransType == 4) {
            
            noOfGLAccts = 1;
	        accountKeys = new AccountKey [noOfGLAccts];	           
	        transalnType = new String [noOfGLAccts];
	        serialNumber = new long [noOfGLAccts];
	        
	        accountKeys[0] = new AccountKey();
	        accountKeys[0] = acctKey;
	        transalnType[0] = indicator;
	        serialNumber[0] = batchSrlNo;     
	        
	    } else if (currencyWiseTransType == 2) {
	        // the account amount becomes the transaction amount and the
	        // equivalent amount is recomputed with the account's exchange rate
	        double equivalentAmt = transferInInfo.getEquivalentAmt();
	        // With an equivalent amount of 1000 and an exchange rate of 2, txnAmt becomes 1000 and
	        // equivalentAmt becomes 500. A rate of zero gives an infinite double. Every voucher
	        // and the header read these rewritten values.
	        double newInstAmt = equivalentAmt / custAcct.getExchangeRate();
	        transferInInfo.setEquivalentAmt(newInstAmt);
	        transferInInfo.setTxnAmt(equivalentAmt);
	                    
	       
	        // Five slots are allocated. getTransferVoucherAccts fills slots 1 and 2 with the GL
	        // keys, and the reordering fills slots 3 and 4.
	        noOfGLAccts = 4;
	        accountKeys = new AccountKey [noOfGLAccts + 1];	           
	        transalnType = new String [noOfGLAccts + 1];
	        serialNumber = new long [noOfGLAccts + 1];
	        
	        accountKeys[0] = new AccountKey();
	        accountKeys[0] = acctKey;
	        transalnType[0]	= indicator;
	        serialNumber[0] = batchSrlNo;
	        // Slots 1 and 2 briefly hold the two base serials; setTransferSerialNo reads them back
	        // before rearranging the array.
	        serialNumber[1] = batchSrlNo1;        
	        serialNumber[2] = batchSrlNo2;
	        
	        // size of the seven-voucher layout, so the five vouchers are laid out as such
	        int voucherLayoutSize = 7;
	        
	        //get GL account brWise mirror and Nostro ISN
	        accountKeys = setTransferVoucherAccts(getTransferVoucherAccts(selectedAcctKey, acctCurrency,
	                instrCurrency, accountKeys, voucherLayoutSize), voucherLayoutSize);
	        
	        //Set the Indicators according to the vouchers
	        transalnType = setTransferTxnIndicators(transalnType, voucherLayoutSize);	        
	        
	        // A layout size of 7 against five-slot arrays sends every helper down its short
	        // branch. Keys become mirror GL, mirror GL, nostro, nostro, acctKey. With TRCR the
	        // indicators become TRCR, TRDR, TRDR, TRCR, TRCR and the serials s0, s1, s1, s2, s2,
	        // for example 5, 5, 5, 6, 6 after a last serial of 4.
	        serialNumber = setTransferSerialNo(transalnType[0],serialNumber, voucherLayoutSize);
	        
	    } else if (currencyWiseTransType == 3) {
	        // Seven slots with q equal to the length send every helper down its full branch. Slot
	        // 3 also gets the instrument-currency mirror GL, so the keys become instrument mirror
	        // twice, account mirror, nostro, account mirror, nostro, then acctKey.
	        noOfGLAccts = 6;
	        accountKeys = new AccountKey [noOfGLAccts + 1];	           
	        transalnType = new String [noOfGLAccts + 1];
	        serialNumber = new long [noOfGLAccts + 1];
	        
	        accountKeys[0] = new AccountKey();
	        accountKeys[0] = acctKey;
	        transalnType[0]	= indicator;
	        serialNumber[0] = batchSrlNo;
	        serialNumber[1] = batchSrlNo1;
	        serialNumber[2] = batchSrlNo2;
	        
	        //get GL account brWise mirror and Nostro ISN
	        accountKeys = setTransferVoucherAccts(getTransferVoucherAccts(selectedAcctKey, acctCurrency,
	                instrCurrency, accountKeys, noOfGLAccts + 1), noOfGLAccts + 1);
	        
	        //Set the Indicators according to the vouchers
	        transalnType =  setTransferTxnIndicators(transalnType, noOfGLAccts + 1);	        
	        
	        serialNumber =  setTransferSerialNo(transalnType[0],serialNumber, noOfGLAccts + 1);
	    }
        
	    // Each branch leaves the three arrays the same length, which matters because
	    // addTransferDetails indexes all three by the key array's length.
	    addTransferDetails (transferInInfo, accountKeys, transalnType, serialNumber, appDate);
        
    }
    
    /**
     * Builds one TransferDetail per key and adds them all in a single addVouchersInTransferDetail
     * call. Every voucher shares the batch, amount, equivalent, currency and exchange rate; only
     * module, scheme, account number, ISN, serial and indicator differ per entry.
     */
    private void addTransferDetails (TransferInInfo transferInInfo,AccountKey [] accountKeys, 
            String [] transalnType, long [] serialNumber, Date appDate) throws RemoteException {
    
        TransferDetail[] transferVouchers = new TransferDetail[accountKeys.length];
        
        for (int i=0; i<accountKeys.length; i++) {
            AccountKey accountKey = accountKeys[i];
            //Creating Transfer Details PO
                            
            transferVouchers[i] = new TransferDetail();		
            transferVouchers[i].setBatchNo(transferInInfo.getTransferBatchNo());
            transferVouchers[i].setSerialNo(serialNumber[i]);
            transferVouchers[i].setBatchCreateDate(appDate);
		    // Entered time and value date both come from the branch application date, not the wall
		    // clock.
		    transferVouchers[i].setEnteredTime(DateUtil.getTimestamp (appDate));
		    transferVouchers[i].setBank(transferInInfo.getBank());
		    transferVouchers[i].setBranch(transferInInfo.getBranch());
		    transferVouchers[i].setModule(accountKey.getModule());
		    transferVouchers[i].setScheme(accountKey.getScheme());
		    transferVouchers[i].setAcctNo(accountKey.getAcctNo());
		    transferVouchers[i].setAcctIsn(accountKey.getAcctISN());
		    transferVouchers[i].setCurrencyCode(transferInInfo.getAcctOpenInfo().getCustomerAccount().getCurrencyCode());		    
		    // Amounts are read from transferInInfo at this point, so in the type 2 case they are
		    // the values already rewritten by prepareTransferVouchers.
		    transferVouchers[i].setTransactionAmount(transferInInfo.getTxnAmt());
		    transferVouchers[i].setExchangeRate(transferInInfo.getAcctOpenInfo().getCustomerAccount().getExchangeRate());
		    transferVouchers[i].setLocalCurrencyEquivalent(transferInInfo.getEquivalentAmt());
		    transferVouchers[i].setTransactionIndicator((transalnType[i]));
		    transferVouchers[i].setParticulars(transferInInfo.getParticulars());
		    transferVouchers[i].setTransactionStatus(transferInInfo.getTxnStatus());		    
		    
			transferVouchers[i].forceUpdate("isExceptionalTransaction");

            transferVouchers[i].setIsExceptionalTransaction(transferInInfo.isExceptionalTrans());
		    
		    transferVouchers[i].setTransactionType(transferInInfo.getTxnType());
		    transferVouchers[i].setValueDatingDate(appDate);
		    
            transferVouchers[i].setIsReversal(transferInInfo.isReversal());
            transferVouchers[i].forceUpdate("isReversal");
		    transferVouchers[i].setOperatorId(transferInInfo.getUserCode());
        }               
           
        // adding vouchers into transfer details      
        getTransferMgr().addVouchersInTransferDetail(transferVouchers);
        
    }
    
    /**
     * Add in TransferHeader
     * 
     * @param transferInInfo
     * @param appDate
     * @param checkExistBatch
     * @throws RemoteException
     */
    private void saveTransferHeader (TransferInInfo transferInInfo, Date appDate, boolean checkExistBatch)
    	    throws RemoteException {
        
        TransferHeader transferHeader = new TransferHeader();
        
        String indicator = transferInInfo.getTxnIndicator();
                
        //store the row in Transfer header
        
        if (!checkExistBatch) {
            // A new batch gets a full header row whose total on the indicator's side equals the
            // transfer amount while the other total is zero. An indicator other than TRDR or TRCR
            // leaves both totals unset.
            transferHeader.setBank(transferInInfo.getBank());
            transferHeader.setBranch(transferInInfo.getBranch());
    		transferHeader.setBatchNo(transferInInfo.getTransferBatchNo());
    		transferHeader.setBatchCreateDate(appDate);
    		
    		if (indicator.equalsIgnoreCase("TRDR")) {
    	        transferHeader.setTotalDebitAmount(transferInInfo.getTxnAmt());
    	        transferHeader.setTotalCreditAmount(0);
    	    } else if (indicator.equalsIgnoreCase("TRCR")) {
    	        transferHeader.setTotalDebitAmount(0);
    	        transferHeader.setTotalCreditAmount(transferInInfo.getTxnAmt());
    	    }
    		
    		transferHeader.setBatchCreateTime(DateUtil.getTimestamp(appDate));
    		transferHeader.setStatus(transferInInfo.getTxnStatus());
    		transferHeader.setInstrumentCurrency(transferInInfo.getAcctOpenInfo().getCustomerAccount().getCurrencyCode());
    		transferHeader.setTransactionType(transferInInfo.getTxnType());
    		transferHeader.setOperatorId(transferInInfo.getUserCode());
    		
    		//	adding into the Header table
        	getTransferMgr().addTransferHeader(transferHeader);
            
        } else if (checkExistBatch) {
            // For an existing batch, primitives start as null so that only the key fields, the
            // chosen total and, for a debit, the status go into updateTransferHeader.
            transferHeader.initPrimitivesAsNull();
            transferHeader.setBank(transferInInfo.getBank());
            transferHeader.setBranch(transferInInfo.getBranch());
    		transferHeader.setBatchNo(transferInInfo.getTransferBatchNo());
    		transferHeader.setBatchCreateDate(appDate);
    		
    		if (indicator.equalsIgnoreCase("TRCR")) {
    	        // The total is zeroed first so that getTotalCreditAmount plus txnAmt equals txnAmt
    	        // alone. That is the amount passed alongside the TotalCreditAmount self-increment
    	        // marker; a 250 credit, for example, passes 250.
    	        transferHeader.setTotalCreditAmount(0);
    	        transferHeader.setSelfIncrement("TotalCreditAmount");
    	        transferHeader.setTotalCreditAmount(transferHeader.getTotalCreditAmount()+
    	                transferInInfo.getTxnAmt());
    	    } else if (indicator.equalsIgnoreCase("TRDR")) {
    	    	// A debit into an existing batch also sets the header status to T, while a credit
    	    	// leaves the status unset.
    	    	transferHeader.setStatus("T");
    	        transferHeader.setTotalDebitAmount(0);
    	        transferHeader.setSelfIncrement("TotalDebitAmount");
    	        transferHeader.setTotalDebitAmount(transferHeader.getTotalDebitAmount()+
    	                transferInInfo.getTxnAmt());
    	    }
    		
    		//	updating the Header table
        	getTransferMgr().updateTransferHeader(transferHeader, true);
        }    
    }
    
    /**
     * Fills slot 1 with the branch-wise GL behind the account currency's mirror GL, and slot 2
     * with the scheme's nostro GL in the account currency. Slot 3 is filled only when the array
     * length equals q, which holds for the seven-voucher layout and not the five-voucher one. Any
     * GL that is not found raises no.recs.in.table.
     */
    public AccountKey [] getTransferVoucherAccts (AccountKey selectedAcctKey, String acctCurrencyCode,
            String instrCurrencyCode, AccountKey [] accountKeys, int q)
            throws RemoteException {
        GeneralLedger genLedger;
        String bankCode = selectedAcctKey.getBank();
        String branchCode = selectedAcctKey.getBranch();
        
        Scheme scheme = AppParams.getImplementedScheme(bankCode, branchCode,
        		selectedAcctKey.getModule(), selectedAcctKey.getScheme());
        
        // fetchCurrWiseGL maps a currency to its mirror GL ISN, which getBrWiseGLAcct then
        // resolves within this bank and branch.
        long scheMirrISN = getMainMgr().fetchCurrWiseGL (
                acctCurrencyCode, bankCode).getMirrorGlIsn();
        
        GeneralLedger genLAcottISN = getBrWiseGLAcct(scheMirrISN, bankCode, branchCode);
        
        long	schemeISNNo = scheme.getNostroAcctIsn();
        
        //get nostro gL from the scheme ISN for instrum Curr code
        genLedger = fetchGLAcctOnCurrency (schemeISNNo, bankCode,
                acctCurrencyCode);
        AccountKey accountKey1 = new AccountKey(bankCode, branchCode, genLAcottISN.getModule(),
                		genLAcottISN.getScheme(), genLAcottISN.getAcctNo());
        
        // The nostro key is stamped with this branch, even though its GL row was looked up by ISN,
        // bank and currency only.
        AccountKey accountKey2 = new AccountKey(bankCode, branchCode,
                genLedger.getModule(), genLedger.getScheme(), genLedger.getAcctNo());
        
        accountKey1.setAcctISN(genLAcottISN.getAcctIsn());
        accountKey2.setAcctISN(genLedger.getAcctIsn());

        accountKeys [1] = accountKey1;
        accountKeys [2] = accountKey2;

        if (accountKeys.length == q)  {
            long scheMirrISN2 =
                    getMainMgr().fetchCurrWiseGL (instrCurrencyCode, bankCode).getMirrorGlIsn();
            
            GeneralLedger genLAcctISN2 = getBrWiseGLAcct(scheMirrISN2, bankCode, branchCode);
            
            AccountKey accountKey3 = new AccountKey(bankCode, branchCode,
                    genLAcctISN2.getModule(), genLAcctISN2.getScheme(), genLAcctISN2.getAcctNo());
            accountKey3.setAcctISN(genLAcctISN2.getAcctIsn());
            accountKeys [3] = accountKey3;
        }
        
        return accountKeys;
    }
    
    /**
     * Reorders keys in place. The short layout gives k1, k1, k2, k2, k0 and the full layout gives
     * k3, k3, k1, k2, k1, k2, k0, where k0 is the original first key. The array needs five slots
     * when shorter than q and seven otherwise.
     */
    public AccountKey [] setTransferVoucherAccts (AccountKey [] accountKeys, int q) {
        // The first three keys are saved before any slot is overwritten, because the new order
        // reuses them.
        AccountKey accountKey0=accountKeys[0];
        AccountKey accountKey1=accountKeys[1];
        AccountKey accountKey2=accountKeys[2];
        
        if (accountKeys.length < q) {
            accountKeys[0] = accountKey1;
            accountKeys[1] = accountKey1;
            accountKeys[2] = accountKey2;
            accountKeys[3] = accountKey2;
            accountKeys[4] = accountKey0;
            
        } else {
            AccountKey accountKey3 = accountKeys[3];
            accountKeys[0]=accountKey3;
            accountKeys[1]=accountKey3;
            accountKeys[2]=accountKey1;
            accountKeys[3]=accountKey2;
            accountKeys[4]=accountKey1;
            accountKeys[5]=accountKey2;
            accountKeys[6]=accountKey0;
            
        }
        return accountKeys;
    }
    
    /**
     * Slot 0 keeps the caller's indicator, and the remaining slots fill in blocks opposite to it:
     * two opposite then two matching in the short layout, three and three in the full one. An
     * indicator other than TRCR or TRDR leaves the later slots as they were, which from the
     * callers here is null.
     */
    public String [] setTransferTxnIndicators (String [] transalnType, int q) {
        String indicator0 = transalnType[0];
        
        if (transalnType.length < q) {
            transalnType[0] = indicator0;
            
            if (indicator0.equalsIgnoreCase("TRCR")) {
                transalnType[1] = "TRDR";
                transalnType[2] = "TRDR";
                transalnType[3] = "TRCR";
                transalnType[4] = "TRCR";
                
            } else if (indicator0.equalsIgnoreCase("TRDR")) {
                transalnType[1]="TRCR";
                transalnType[2]="TRCR";
                transalnType[3]="TRDR";
                transalnType[4]="TRDR";
                
            }
            
        } else {
            transalnType[0]=indicator0;
            
            if (indicator0.equalsIgnoreCase("TRCR")) {
                transalnType[1]="TRDR";
                transalnType[2]="TRDR";
                transalnType[3]="TRDR";
                transalnType[4]="TRCR";
                transalnType[5]="TRCR";
                transalnType[6]="TRCR";
                
            } else if (indicator0.equalsIgnoreCase("TRDR")) {
                transalnType[1]="TRCR";
                transalnType[2]="TRCR";
                transalnType[3]="TRCR";
                transalnType[4]="TRDR";
                transalnType[5]="TRDR";
                transalnType[6]="TRDR";
                
            }
        }
        return transalnType;
    }
    
    /**
     * Reads the base serials from slots 0 to 2, then fills the rest to line up with
     * setTransferTxnIndicators. Slot 0 keeps serialNo0, debit legs get serialNo1 and credit legs
     * get serialNo2. With TRDR and bases 5, 5, 6, the full layout gives 5, 6, 6, 6, 5, 5, 5.
     */
    public long[] setTransferSerialNo (String indicator, long[] serialNumber, int q) {
        long serialNo0 = serialNumber[0];
        long serialNo1 = serialNumber[1];
        long serialNo2 = serialNumber[2];
        
        if (serialNumber.length < q) {
            serialNumber[0] = serialNo0;
            
            if (indicator.equalsIgnoreCase("TRCR")) {
                serialNumber[1] = serialNo1;
                serialNumber[2] = serialNo1;
                serialNumber[3] = serialNo2;
                serialNumber[4] = serialNo2;
            } else if (indicator.equalsIgnoreCase("TRDR")) {	
                serialNumber[1] = serialNo2;
                serialNumber[2] = serialNo2;
                serialNumber[3] = serialNo1;
                serialNumber[4] = serialNo1;
            }	
        } else {
            serialNumber[0] = serialNo0;
            
            if (indicator.equalsIgnoreCase("TRCR")) {		
                serialNumber[1] = serialNo1;
                serialNumber[2] = serialNo1;
                serialNumber[3] = serialNo1;
                serialNumber[4] = serialNo2;
                serialNumber[5] = serialNo2;
                serialNumber[6] = serialNo2;
            } else if (indicator.equalsIgnoreCase("TRDR")) {	
                serialNumber[1] = serialNo2;
                serialNumber[2] = serialNo2;
                serialNumber[3] = serialNo2;
                serialNumber[4] = serialNo1;
                serialNumber[5] = serialNo1;
                serialNumber[6] = serialNo1;
            }
        }
        return serialNumber;
    }

    /**
     * Looks up one GeneralLedger by account ISN, bank and currency code. The initial new object is
     * always replaced by the getPO result, so a miss surfaces as no.recs.in.table rather than as
     * an empty ledger.
     */
    public GeneralLedger fetchGLAcctOnCurrency (long accountISN, String bankCode,
            String currencyCode) throws RemoteException {
        
        GeneralLedger flGeneralLedger = new GeneralLedger();
        
        QueryByExample query = new QueryByExample();
        
        GeneralLedger example = (GeneralLedger) query.makeExamplePO(
                (generalLedgerClass == null) ?
                (generalLedgerClass = loadClass ("dm.persist.accounts.GeneralLedger")) :
                generalLedgerClass);
        
        example.setAcctIsn(accountISN);
        example.setBank(bankCode);
        example.setCurrencyCode(currencyCode);
        
        try {
            flGeneralLedger = (GeneralLedger) getDataMgr().getPO(query);
        } catch (SQLException ex) {
            Object tblMessageParams [] = {"GENERALLEDGER"};
            throw new DMEjbException (new ExCode("error.fetch.table",
            							tblMessageParams),ex);
        }
        
        if (flGeneralLedger == null) {
            Object tblMessageParams [] = {"GENERALLEDGER"};
            throw new DMEjbException (new ExCode("no.recs.in.table",
            							tblMessageParams));
        }
        
        return flGeneralLedger;
    }

    /**
     * Same lookup as fetchGLAcctOnCurrency but keyed by ISN, bank and branch instead of currency;
     * it never returns null.
     */
    public GeneralLedger getBrWiseGLAcct (long brWiseGlIsn,
            String bankCode, String branchCode) throws RemoteException {
        
        GeneralLedger flGeneralLedger = new GeneralLedger();
        
        QueryByExample query = new QueryByExample();
        GeneralLedger example = (GeneralLedger) query.makeExamplePO(
                (generalLedgerClass == null) ?
                (generalLedgerClass = loadClass ("dm.persist.accounts.GeneralLedger")) :
                generalLedgerClass);
        
        example.setAcctIsn(brWiseGlIsn);
        example.setBank(bankCode);
        example.setBranch(branchCode);
        
        try {
            flGeneralLedger = (GeneralLedger) getDataMgr().getPO(query);
        } catch (SQLException ex) {
            Object tblMessageParams [] = {"GENERALLEDGER"};
            throw new DMEjbException (new ExCode("error.fetch.table",
                    tblMessageParams),ex);
        }
        
        if (flGeneralLedger == null) {
            Object tblMessageParams [] = {"GENERALLEDGER"};
            throw new DMEjbException (new ExCode("no.recs.in.table",
                    tblMessageParams));
        }
        
        return flGeneralLedger;
    }
}
