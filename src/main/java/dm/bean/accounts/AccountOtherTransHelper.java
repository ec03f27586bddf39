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
import dm.bean.common.RestrictionConstants;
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
import dm.persist.accounts.AccountProduct;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.LimitRenewalHist;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TermLoansData;
import dm.persist.common.ProductMaster;
import dm.persist.common.SPInfo;
import dm.persist.loans.LoanDisbursement;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.TransferHistory;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Vector;
import javax.sql.RowSet;
import dm.bean.trans.IClearingMgrHome;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.TdReceiptInfo;
import dm.persist.accounts.WarningInfo;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InventoryBook;
import dm.persist.remit.TDRecptInventory;
import dm.persist.remit.TdRecptInstrLnk;
import dm.persist.trans.OWInstrument;
import java.util.Hashtable;
import javax.ejb.CreateException;
import dm.bean.loans.ILoanMgr;
import dm.bean.loans.ILoanMgrHome;
import dm.common.DMRuntimeException;
import dm.persist.accounts.AccountMemo;
import dm.persist.accounts.InterestHistory;
import dm.persist.accounts.TDInterestPayHist;
import dm.persist.trans.TDPaymentDetail;
import dm.bean.cust.ICustMgr;
import dm.bean.cust.ICustMgrHome;
import dm.bean.trans.ITransferMgr;
import dm.bean.trans.ITransferMgrHome;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.trans.DebitTransCtlr;
import dm.ejb.trans.DebitTransCtlrHome;
import dm.persist.accounts.AccountFreezeInfo;
import dm.persist.accounts.AcctMisCode;
import dm.persist.accounts.FreezeRegister;
import dm.persist.accounts.Guardian;
import dm.persist.accounts.ccodProducts;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.PartnerOfficial;
import dm.persist.common.DMPersist;
import dm.persist.cust.Customer;
import dm.persist.cust.LockerHire;
import dm.persist.cust.LockerJointOperator;
import dm.persist.cust.LockerStatusHist;
import dm.bean.utils.WhereCondition;
import dm.persist.accounts.AccountSiDetailInfo;
import dm.persist.accounts.AccountSiInfo;
import dm.persist.accounts.AccountSiRevokeInfo;
import dm.persist.accounts.AcctOperationMode;
import dm.persist.accounts.Guarantor;
import dm.persist.accounts.Nominee;
import dm.persist.common.MakerCheckerInfo;
import dm.persist.cust.CreateCustomerInfo;
import dm.persist.si.SIDetail;
import dm.persist.si.SIHeader;
import dm.persist.accounts.ProductInfo;
import dm.persist.accounts.Solvency;
import dm.persist.accounts.SolvencyCharges;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherInfo;
import dm.common.TextUtil;
import dm.persist.accounts.AccountBase;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountsNew;
import dm.persist.accounts.LienRegisterDetInfo;
import dm.persist.common.SchemeProductLink;
import dm.persist.accounts.AccountStatusHistory;
import dm.persist.accounts.LoanAcctIntRate;
import dm.persist.accounts.TermDepositInfo;
import dm.persist.common.FixedCodeLookup;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SchemeInterestRates;
import dm.persist.cust.MisCode;
import dm.persist.cust.MisSubCode;
import dm.persist.trans.BranchRecon;
import java.math.BigDecimal;
import dm.bean.common.ISearchMgr;
import dm.bean.common.ISearchMgrHome;
import dm.bean.daily.IDailyMgr;
import dm.bean.daily.IDailyMgrHome;
import dm.persist.accounts.DamDuppatInterestRate;
import dm.persist.accounts.InsuranceDetails;
import dm.persist.common.BaseInterestRate;
import dm.persist.common.IInterestRate;
import dm.persist.daily.Calendar;
import dm.persist.trans.Transaction;
import dm.persist.accounts.Accountlimitregstrhist;
import dm.persist.accounts.MobileRegistrationInfo;
import dm.persist.accounts.Registration;
import dm.persist.accounts.SecurityCode;
import dm.persist.common.BankParam;
import dm.persist.loans.AccountLimitsReg;
import dm.persist.trans.InsuranceCoMaster;
import dm.persist.accounts.EmailRegistration;
import dm.persist.accounts.GLAccountBalance;
import dm.persist.accounts.GLCreationInfo;
import dm.persist.accounts.TDInterestSI;
import java.text.SimpleDateFormat;
import dm.persist.accounts.EmailReghist;
import dm.persist.trans.ElectronicClearingSystem;
import dm.persist.accounts.AcctDocument;
import dm.persist.accounts.AcctDocumentInfo;
import dm.persist.accounts.Certificate;
import dm.persist.accounts.CmdtItemMstr;
import dm.persist.accounts.DLAccount;
import dm.persist.accounts.DocType;
import dm.persist.cust.CustShareHolding;
import dm.persist.cust.DocForScheme;
import dm.persist.si.ECSMandate;
import dm.persist.trans.ShareMember;
import dm.persist.accounts.EmailSchedule;
import dm.common.DMException;
import dm.persist.accounts.TdIntSiHist;
import dm.persist.common.SaviFixSubAcct;
import java.util.StringTokenizer;
import dm.bean.common.IMainMgr;
import dm.persist.accounts.TDPartWithdrwl;
import dm.persist.loans.TermLoansHistory;
import dm.persist.trans.VoucherHeader;
import dm.persist.accounts.JointHolderHistDtl;
import dm.persist.accounts.JointHolderHistHdr;
import dm.persist.accounts.PartnerOffHistDtl;
import dm.persist.trans.AdharDetails;
import dm.persist.cust.Address;
import dm.persist.cust.Contact;
import dm.persist.trans.NominalMemberMaster;
import dm.persist.trans.NominalMemberMasterHistory;
import dm.persist.trans.ShareParam;
import dm.bean.bills.IBillMgr;
import dm.bean.bills.IBillMgrHome;
import dm.persist.bills.BillsKey;
import dm.persist.bills.BillsRegister;
import dm.persist.tradefin.BgRegister;
import dm.persist.trans.TxnHistory;
import dm.bean.reports.IReportMgr;
import dm.bean.reports.IReportMgrHome;
import dm.persist.accounts.AccountwisePawnDetails;
import dm.persist.accounts.CCAccountInfo;
import dm.persist.accounts.CcOdTransferCa;
import dm.persist.accounts.GoldType;
import dm.persist.accounts.SecuritySubCode;
import dm.persist.accounts.TDRenewalHistory;
import dm.persist.accounts.JointHolderLink;
import dm.persist.common.AtmAccountMaster;
import dm.common.Utils;
import dm.persist.common.AtmCIFParam;
import dm.persist.common.DMList;
import dm.persist.accounts.AccountSecurity;
import dm.persist.accounts.AcctSecurityDetail;
import dm.persist.accounts.ChangesTxn;
import dm.persist.loans.AdhocLimitsReg;

/**
 * Extends DMBean, which supplies loadClass and the data, main and transfer manager accessors used
 * below. The class keeps no instance fields, so all per-call data travels in method arguments.
 */
public class AccountOtherTransHelper extends DMBean {   
    
    // cache class references
    // Class objects cached for query-by-example lookups.
    /**
     * Every one of these starts as null and is filled on first use by the `field == null ? field =
     * loadClass(...) : field` idiom. They are static and unsynchronised, so concurrent first calls
     * may each load the class, and the last assignment stands.
     */
	/**
	 * These static fields are shared by all instances, so the first method that needs a class
	 * fills the field for every later caller.
	 */
    /**
     * Class objects loaded by name on first use and then reused by every instance, because the
     * fields are static.
     */
	/**
	 * Lazily filled Class caches shared by every instance: the first caller that finds a field
	 * null stores the result of loadClass there, and later callers reuse it.
	 */
	/**
	 * DDAccount class, used by getAccountsByIsns as the example type for the account master query.
	 */
	/**
	 * Filled on first use by the ternary in createAccountFromDDAccount; once non-null, every later
	 * call reuses the cached Class.
	 */
	/**
	 * Set on first use by fetchLimitRenewalHistory and reused afterwards, the same way
	 * atmAccountMasterClass is filled by the ATM methods.
	 */
    public static Class tlAccountClass, lienClass, chequeLeafClass,
    			generalLedgerClass,	tdAccountClass, ddAccountClass, limitRenewalHistClass;
	
	/**
	 * Like the fields above, these static Class slots are shared by every instance. Each call site
	 * fills its slot on first use with a null check around loadClass, so a null slot only means
	 * that class has not been loaded yet.
	 */
	/**
	 * Class objects for the PO prototypes handed to QueryByExample.makeExamplePO. Each is loaded
	 * by loadClass the first time a method finds it null and is then reused by every instance,
	 * since the fields are static.
	 */
	/**
	 * Lazily filled Class caches shared by every instance: the first caller that finds a field
	 * null stores the result of loadClass there, and later callers reuse it.
	 */
    /**
     * Left null until fetchAccountProducts first runs, then kept for every later call and every
     * instance because the field is static.
     */
	/**
	 * AccountMemo class, loaded on first use by saveAccountMemo.
	 */
	public static Class classCacheH, cachedClassI, classCacheJ, accountProductClass,
						accountMemoClass, classCacheM;
	// non-java doc section

	// class fields

	/**
	 * Lazily filled Class caches shared by every instance: the first caller that finds a field
	 * null stores the result of loadClass there, and later callers reuse it.
	 */
    /**
     * Class of FreezeRegister, filled by nextFreezeSerialNo the first time it builds a query.
     */
	// Lazily loaded persistence classes used to build query-by-example models
	public static Class classCacheN, classCacheO, classCacheP, acctMisCodeClass, ccodProductsClass,
						freezeRegisterClass, classCacheT;
	/**
	 * JointHolder class, loaded by getJointHolders on its first call and then reused by every
	 * instance, since the field is static.
	 */
	/**
	 * PartnerOfficial class, loaded on first use by getPartnerOfficials.
	 */
	public static Class jointHolderClass, partnerOfficialClass, classCacheW, acctOperationModeClass;
	/**
	 * Filled lazily by fetchNomCount, the only method here that builds a Nominee example.
	 */
	public static Class nomineeClass, guarantorClass, classCacheCapA, classCacheCapB, classCacheCapC;
	/**
	 * Lazily filled Class caches shared by every instance: the first caller that finds a field
	 * null stores the result of loadClass there, and later callers reuse it.
	 */
	/**
	 * Resolved on first use by fetchInsuranceDetails or updateInsuranceDetails; because the field
	 * is static, every instance reuses it afterwards.
	 */
	/**
	 * Resolved on first use by fetchRegistrations and then reused by every instance, since the
	 * field is static.
	 */
	/**
	 * Shared by deleteRegistration, updateRegistrationActive, markRegistrationDeleted and
	 * deleteRegistrationByIsn; whichever runs first loads it.
	 */
	public static Class accountsNewClass, accountStatusHistoryClass, classCacheCapF, classCacheCapG, 
	                    customerClass, insuranceDetailsClass, cachedSecurityCodeClass, 
	                    cachedInsuranceCoMasterClass, cachedAccountLimitsRegClass, registrationClass;
    /**
     * Class of EmailRegistration, shared by every e-mail registration query; whichever method runs
     * first fills it.
     */
    /**
     * Class of ElectronicClearingSystem, filled only by fetchElectronicClearingDetails.
     */
	public static Class emailRegistrationClass, electronicClearingSystemClass, acctDocumentClass, shareMemberClass,
	        			classCacheCapR, certificateClass, classCacheCapT;

	public static Class classCacheCapU, classCacheCapV, classCacheCapW, classCacheCapX, classCacheCapY,
                         classCacheCapZ, classCacheAa, classCacheAb, voucherHeaderClass,
                         jointHolderHistHdrClass;

	public static Class classCacheAe, partnerOffHistDtlClass, adharDetailsClass, contactClass,
       						 nominalMemberMasterClass;                     
        
	/**
	 * Filled on first use by the conditional expressions in the ATM methods; if two first calls
	 * overlap, both assign the same Class object.
	 */
	/**
	 * Set on first use by fetchAdhocLimitRegister.
	 */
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
        // chequeLeafClass holds the ChequeLeaf class and is shared with getCheqLeafStatus, so
        // whichever method runs first loads it.
        ChequeLeaf example = (ChequeLeaf) query.makeExamplePO(
                (chequeLeafClass == null) ?
                (chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf")) :
                chequeLeafClass);
                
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
            (ChequeLeaf) example.makeExamplePO ((chequeLeafClass == null) ? 
            (chequeLeafClass = loadClass ("dm.persist.trans.ChequeLeaf")) :
            chequeLeafClass);   
        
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

/*
 * Posts transfer-in transactions for accounts that arrive from another branch, and validates and
 * authorizes changes in loan limits. Each public process method has its own flow for its kind of
 * account. It updates the account master, writes the supporting loan or term-loan records, and
 * posts balancing voucher pairs between the customer account and a head-office or general-ledger
 * key. It then records the transfer history and, when present, branch reconciliation details.
 * Every voucher passes through postTransferVoucher, which stamps the shared TransferInInfo and
 * hands it to vouchersForTrfInTxn. Because of this, p_info is mutable state shared by all steps,
 * and its particulars must be set before each voucher they should describe.
 */

  /**
   * The sign of the balance picks the flow. A negative balance debits the customer leg and credits
   * the head-office key. A positive balance posts the head-office voucher first, then the customer
   * leg with the opposite indicator. A zero balance posts no vouchers but still writes history and
   * reconciliation. Example: balance -500 with advice 500 posts TRDR 500 on the customer leg, then
   * TRCR 500 to the head-office key.
   */
  public void processForDLDDTrfInTxn(TransferInInfo p_info) 
      throws RemoteException {
    if (p_info.getBalanceAmt() < 0.0) {
      // The customer leg uses whatever particulars the caller left on p_info; the head-office
      // particulars are set only after this call.
      postTransferLeg(p_info, "TRDR", p_info.getAdviceAmt());
      AccountKey hoKey = p_info.getHOAcctKey();
      p_info.setParticulars("By Transfer In " + p_info.getTransferBatchNo());
      postTransferVoucher(p_info, hoKey, "TRCR", 
          p_info.getAdviceAmt());
    } else if (p_info.getBalanceAmt() > 0.0) {
      String moduleType = p_info.getModule().getProductType();
      String creditIndicator = "TRDR";
      AccountKey hoKey = p_info.getHOAcctKey();
      // Product type 2 reverses the pair: the head-office side is credited here, and the customer
      // leg below is debited.
      if (Module.compareProductType(moduleType, 2)) {
        creditIndicator = "TRCR";
      }
      // a credit balance is posted against the customer's own account
      if(p_info.getTypeOfBalance()!=null) {
        if(p_info.getTypeOfBalance().equalsIgnoreCase("C")) {
          // Under type "C" this voucher goes to the customer's own account. postTransferLeg makes
          // the matching switch to the head-office key, so the two legs trade accounts.
          hoKey = p_info.getAcctOpenInfo().getCustomerAccount().getAcctKey(); 
          creditIndicator = "TRCR";
          p_info.setParticulars("By Transfer "+p_info.getTransferBranch());
        }
      }
      postTransferVoucher(p_info, hoKey, creditIndicator, p_info.getAdviceAmt());
      // Reset after the first voucher so the customer leg carries the transfer-batch particulars,
      // not the head-office ones.
      p_info.setParticulars("By Transfer In " + p_info.getTransferBatchNo());
      String trfLegIndicator = "TRCR";
      if (Module.compareProductType(moduleType, 2))
        trfLegIndicator = "TRDR";
      
      if(p_info.getTypeOfBalance()!=null) {
        if(p_info.getTypeOfBalance().equalsIgnoreCase("C")) {
          trfLegIndicator = "TRDR"; 
          // hoKey now holds the customer's own account key, so these particulars name that
          // account.
          p_info.setParticulars("To Transfer "+hoKey.getModule()+" "+hoKey.getScheme()+" "+hoKey.getAcctNo());
        }
      }
      
      postTransferLeg(p_info, trfLegIndicator, p_info.getAdviceAmt());
    }
    // Runs for every balance sign, including zero. Term-loan data is written only when the module
    // matches type 2 and the scheme's interest flag is "A".
    if (p_info.getModule().matchModuleType(2) && p_info
        .getScheme().getInterestAsAndWhen().equalsIgnoreCase("A")) 
        saveTermLoansData(p_info);
    // Transfer In has been done, update these values in the History table.
    saveTransferHistory(p_info);
    // Reconciliation is optional. The constants 1L, "" and 0L are passed unchanged for every
    // transfer-in.
    ReconInfo ri = p_info.getReconcilationInfo();
    if (ri != null) 
      getTxnMgr().insertBranchReconDetails(ri, p_info.getTransferBatchNo(), 
          1L, "", 0L);
  }

  /**
   * Writes the transferred interest and principal figures onto the account master row matched by
   * account ISN only. The update object comes from the factory for the module's product type.
   * initPrimitivesAsNull clears its primitives first, so the values set below are the new ones.
   * The same transfer date fills both the interest-charged date and the last-interest-provided
   * date.
   */
  private void updateTdInterest(TransferInInfo p_info) 
      throws RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    AccountFactory factory = new AccountFactory();
    queryByExample.setPOFactory(factory);
    TDAccount example = (TDAccount)queryByExample.makeExamplePO(
        TDAccount.class);
    example.setAcctIsn(p_info.getAcctOpenInfo().getCustomerAccount()
        .getAcctIsn());
    CustomerAccount ca = (CustomerAccount)factory.makeInstance(p_info
        .getModule().getProductType());
    ca.initPrimitivesAsNull();
    // set new values of interest paid, interest payable, principal,
    // open date and interest dates
    ca.setInterestPaidLocal(p_info.getInterestPaid());
    ca.setInterestPayableLocal(p_info.getInterestAmt());
    ca.setPrincipleAmountLocal(p_info.getPrincipalAmt());
    ca.setOpenDate(p_info.getAcctOpenInfo().getCustomerAccount()
        .getOpenDate());
    ca.setInterestPayChargedDate(p_info.getIntrstPayChrgDate());
    ca.setLastInterestProvidedDate(p_info.getIntrstPayChrgDate());
    try {
      getDataMgr().updatePO(ca, queryByExample);
    } catch (SQLException e) {
      ExCode exCode = new ExCode("error.updating.accountmaster");
      throw new DMEjbException(exCode, e);
    }
  }

  /**
   * Uses the same match-by-ISN update as updateTdInterest. It carries the recurring-deposit
   * counters (installments paid, overdue, amount due) and the account's interest-paid date.
   */
  private void updateRdInstallments(TransferInInfo p_info) 
      throws RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    AccountFactory factory = new AccountFactory();
    queryByExample.setPOFactory(factory);
    TDAccount examplePO = (TDAccount)queryByExample.makeExamplePO(
        TDAccount.class);
    examplePO.setAcctIsn(p_info.getAcctOpenInfo().getCustomerAccount()
        .getAcctIsn());
    CustomerAccount ca = (CustomerAccount)factory.makeInstance(p_info
        .getModule().getProductType());
    ca.initPrimitivesAsNull();
    ca.setInterestPayChargedDate(p_info.getAcctIntPaidDate());
    ca.setRdInstallmentsPaid(p_info.getRdNumInstallPaid());
    ca.setRdInstallmentOverdue(p_info.getRdInstallDue());
    ca.setRdAmountDue(p_info.getRdAmtDue());
    try {
      getDataMgr().updatePO(ca, queryByExample);
    } catch (SQLException e) {
      ExCode exCode = new ExCode("error.updating.accountmaster");
      throw new DMEjbException(exCode, e);
    }
  }

  /**
   * Stamps the record with the branch's current business day from AppParams, not the advice date.
   * The advice date is stored as the last interest paid date instead.
   */
  private void saveTransferHistory(TransferInInfo p_info) throws RemoteException {
    Date postDate = AppParams.getBranchParam(p_info.getBank(), 
        p_info.getBranch()).getCurrentDay();
    TransferHistory historyPO = new TransferHistory();
    historyPO.setTransferIndicator("I"); // I : Transfer In
    historyPO.setTransactionDate(postDate);
    historyPO.setBank(p_info.getBank());
    historyPO.setBranch(p_info.getBranch());
    historyPO.setModule(p_info.getModuleName());
    historyPO.setScheme(p_info.getSchemeName());
    historyPO.setAcctNo(p_info.getAcctOpenInfo().getCustomerAccount()
        .getAcctNo());
    historyPO.setAcctIsn(p_info.getAcctOpenInfo().getCustomerAccount()
        .getAcctIsn());
    historyPO.setInterestPayable(p_info.getInterestAmt());
    historyPO.setInterestPaid(p_info.getInterestPaid());
    historyPO.setLastInterestPaidDate(p_info.getAdviceDate());
    historyPO.setAdviceAmount(p_info.getAdviceAmt());
    historyPO.setOtherBranch(p_info.getTransferBranch());
    historyPO.setUserId(p_info.getUserCode());
    historyPO.setTransferReason(p_info.getTransferReason());
    getTxnMgr().addTransferHistory(historyPO);
  }

  /**
   * Posts the customer-side voucher and adds p_amt to the shadow balance of the customer account's
   * ISN. This holds even when type "C" sends the voucher to the head-office key.
   */
  private void postTransferLeg(TransferInInfo p_info, String p_txnIndicator, 
      double p_amt) 
      throws RemoteException {
    AccountKey accountKey = p_info.getAcctOpenInfo().getCustomerAccount()
        .getAcctKey();
    if(p_info.getTypeOfBalance()!=null) {
    if(p_info.getTypeOfBalance().equalsIgnoreCase("C")) {
      accountKey =  p_info.getHOAcctKey() ;
    }
    }
    String option = p_info.getScheme().getOirintapply();
    // With "Y" the leg is split into principal and interest vouchers, and p_amt is used only for
    // the shadow balance. Example: principal 900, interest 100 and p_amt 1000 post vouchers of 900
    // and 100 and raise the shadow balance by 1000.
    boolean separateOirIntSchemeExists = (option.equalsIgnoreCase("Y")) ? true
        : false;
    
    if (separateOirIntSchemeExists) {
      postTransferVoucher(p_info, accountKey, p_txnIndicator, p_info
          .getPrincipalAmt());
      // The interest GL is looked up by the scheme of accountKey. Under type "C" that is the
      // head-office key's scheme.
      AccountKey tmpKey2 = fetchNpaGlKey(accountKey.getScheme(), p_info
          .getBranch(), p_info.getBank());
      postTransferVoucher(p_info, tmpKey2, p_txnIndicator, p_info
          .getInterestAmt());
    } else {
      postTransferVoucher(p_info, accountKey, p_txnIndicator, p_amt);
    }
    // update shadowbalance in customer account master
    double shadowBal = p_amt * (1.0);
    long acctIsn = p_info.getAcctOpenInfo().getCustomerAccount().getAcctIsn();
    String moduleType = p_info.getModule().getProductType();
    if(p_info.getTypeOfBalance()!=null) {
      if(p_info.getTypeOfBalance().equalsIgnoreCase("C")) {
         p_txnIndicator = "TRCR";
      }
      }
    // Under type "C" the shadow balance is always credited, whatever indicator the caller passed.
    updateAccountShadowBalance(acctIsn, p_txnIndicator, moduleType, 
        shadowBal);
  }

  /**
   * Finds the interest GL account set up for a scheme in NPASCHEMEPARAM, using the row with the
   * latest effective date. An empty result throws the specific "not properly defined" code. An SQL
   * failure is wrapped as a fetch error naming NPASchemeParam.
   */
  private AccountKey fetchNpaGlKey(String schmCode, String branch, String bank) 
      throws RemoteException {
    AccountKey key = null;
    RowSet rowSet = null;
    // The order must match the placeholders: branch for G.BRANCH, then bank, scheme and class code
    // for the N columns.
    Object[] args = {branch, bank, schmCode, "001"};
    try {
      rowSet = getDataMgr().getRowSet("SELECT G.BANK, G.BRANCH, "
          + "G.MODULE, G.SCHEME, G.ACCOUNTNO, G.ACCOUNTISN "
          + "FROM GENERALLEDGER G, NPASCHEMEPARAM N " + "WHERE G.BANK = "
          + "N.BANK AND G.BRANCH = ? AND "
          + "G.MODULE = N.OIRMODULE AND G.SCHEME = N.OIRSCHEME AND "
          + "G.ACCOUNTNO = N.OIRACCOUNTNO AND N.EFFECTIVEDATE = "
          + "(SELECT MAX (NSC.EFFECTIVEDATE) "
          + "FROM NPASCHEMEPARAM NSC WHERE "
          + "NSC.BANK = N.BANK AND NSC.MODULE = N.MODULE "
          + "AND NSC.SCHEME = N.SCHEME  AND N.NPACLASSCODE = N.NPACLASSCODE) "
          + "AND N.BANK = ? AND N.SCHEME = ? "
          + "AND N.NPACLASSCODE = ?", args);
      if (isRowSetEmpty(rowSet)) {
        throw new DMEjbException(new ExCode(
            "oir.gl.is.not.properly.defined.in.npaschemeparam"));
      }
      key = readAccountKey(rowSet);
    } catch (SQLException e) {
      Object[] objStr = {"NPASchemeParam"};
      ExCode exCode = new ExCode("error.fetch.table", objStr);
      throw new DMEjbException(exCode, e);
    }
    return key;
  }

  private AccountKey readAccountKey(RowSet rset) 
      throws SQLException {
    // Rewinds the cursor and moves to the first row, so only that row is read, wherever the
    // emptiness check left the cursor.
    rset.beforeFirst();
    rset.next();
    AccountKey key = new AccountKey();
    key.setBank(rset.getString("BANK"));
    key.setBranch(rset.getString("BRANCH"));
    key.setModule(rset.getString("MODULE"));
    key.setScheme(rset.getString("SCHEME"));
    key.setAcctNo(rset.getString("ACCOUNTNO"));
    key.setAcctISN(rset.getLong("ACCOUNTISN"));
    return key;
  }

  /**
   * The last two characters of the indicator pick the column: "TRCR" gives "CR" and "TRDR" gives
   * "DR". Any other suffix sends an update with neither column set. An indicator shorter than four
   * characters throws StringIndexOutOfBoundsException. Returns the row count reported by updatePO.
   */
  public int updateAccountShadowBalance(long p_acctIsn, String p_indicator, 
      String p_moduleType, double p_shadowBal) 
      throws RemoteException {
    int c_rows = 0;
    QueryByExample queryByExample = new QueryByExample();
    AccountFactory factory = new AccountFactory();
    queryByExample.setPOFactory(factory);
    DDAccount examplePO = (DDAccount)queryByExample.makeExamplePO(
        DDAccount.class);
    examplePO.setAcctIsn(p_acctIsn);
    CustomerAccount ca = (CustomerAccount)factory.makeInstance(p_moduleType);
    ca.initPrimitivesAsNull();
    // The column is zeroed, marked with setSelfIncrement, then set to 0 plus p_shadowBal. So the
    // update object carries exactly the amount for that column.
    if (p_indicator.substring(2, 4).equalsIgnoreCase("CR")) {
      ca.setShadowBalanceCredit(0.0);
      ca.setSelfIncrement("ShadowBalanceCredit");
      ca.setShadowBalanceCredit(ca.getShadowBalanceCredit() + p_shadowBal);
    } else if (p_indicator.substring(2, 4).equalsIgnoreCase("DR")) {
      ca.setShadowBalanceDebit(0.0);
      ca.setSelfIncrement("ShadowBalanceDebit");
      ca.setShadowBalanceDebit(ca.getShadowBalanceDebit() + p_shadowBal);
    }
    try {
      c_rows = getDataMgr().updatePO(ca, queryByExample);
    } catch (SQLException e) {
      ExCode exCode = new ExCode("error.updating.accountmaster");
      throw new DMEjbException(exCode, e);
    }
    return c_rows;
  }

  /**
   * Overwrites the transaction fields on the shared p_info for every voucher, so each call
   * replaces the previous voucher's values. The equivalent amount always uses the customer
   * account's exchange rate, even when p_key is a head-office or GL key. Example: 1000 at rate 0.5
   * gives 500.
   */
  private void postTransferVoucher(TransferInInfo p_info, AccountKey p_key, 
      String p_indicator, double p_amt) 
      throws RemoteException {
    p_info.setTxnType("I");
    p_info.setExceptionalTrans(false);
    p_info.setTxnIndicator(p_indicator);
    p_info.setTxnAmt(p_amt);
    p_info.setTxnStatus("E");
    p_info.setEquivalentAmt(p_amt * (p_info.getAcctOpenInfo()
        .getCustomerAccount().getExchangeRate()));
    vouchersForTrfInTxn(p_info, p_key);
  }

  /**
   * Wraps any SQL failure in an insert error that names the PRODUCTS table.
   */
  private void insertProduct(AccountProduct p_product) 
      throws RemoteException {
    try {
      getDataMgr().insertPO(p_product);
    } catch (SQLException e) {
      Object[] objStr = {"PRODUCTS"};
      ExCode exCode = new ExCode("error.ins.table", objStr);
      throw new DMEjbException(exCode, e);
    }
  }

  /**
   * Splits the advice amount into principal and interest credits. Example: advice 1200 with
   * interest 200 credits 1000 to the head-office key and 200 to the scheme's interest account. The
   * interest key is built from the scheme's account fields plus its ISN.
   */
  private void postInterestTransfer(TransferInInfo p_info) 
      throws RemoteException {
    double principal = p_info.getAdviceAmt() - p_info.getInterestAmt();
    Scheme scheme = p_info.getScheme();
    AccountKey interestAcctKey = new AccountKey(p_info.getBank(), p_info
        .getBranch(), scheme.getInterestAcctModule(), scheme
        .getInterestAcctScheme(), scheme.getInterestAcctNo());
    interestAcctKey.setAcctISN(scheme.getInterestAcctIsn());
    AccountKey principalAcctKey = p_info.getHOAcctKey();
    postTransferVoucher(p_info, principalAcctKey, "TRCR", principal);
    postTransferVoucher(p_info, interestAcctKey, "TRCR", p_info
        .getInterestAmt());
  }

  /**
   * Matches the term-loan master row by account ISN. The disbursement date fills both the
   * disbursement and limit-sanction dates, and the disbursed amount fills both the disbursement
   * amount and the limit sanctioned.
   */
  private void updateTlAccount(TransferInInfo p_info) 
      throws RemoteException {
    QueryByExample queryByExample = null;
    AccountFactory factory = null;
    queryByExample = new QueryByExample();
    factory = new AccountFactory();
    queryByExample.setPOFactory(factory);
    TLAccount examplePO = (TLAccount)queryByExample.makeExamplePO(
        TLAccount.class);
    examplePO.setAcctIsn(p_info.getAcctOpenInfo().getCustomerAccount()
        .getAcctIsn());
    CustomerAccount ca = (CustomerAccount)factory.makeInstance(p_info
        .getModule().getProductType());
    ca.initPrimitivesAsNull();
    // set new values disburse date, limit sanctioned date, disbursment amt,
    // limit sanctioned, principal amount, next installment due date,
    // installment amount, interest balance
    ca.setDisbursementDate(p_info.getDisburseDate());
    ca.setDisbursementAmount(p_info.getDisburseAmt());
    ca.setLimitSanctionDate(p_info.getDisburseDate());
    ca.setLimitSanctioned(p_info.getDisburseAmt());
    ca.setPrincipleAmountLocal(p_info.getPrincipalAmt());
    ca.setNextInstallmentDueDate(p_info.getNextDueDate());
    ca.setInstallmentAmountLocal(p_info.getInstallment());
    ca.setInterestBalance(p_info.getInterestAmt());
    try {
      getDataMgr().updatePO(ca, queryByExample);
    } catch (SQLException e) {
      ExCode exCode = new ExCode("error.updating.accountmaster");
      throw new DMEjbException(exCode, e);
    }
  }

  /**
   * Records a single disbursement whose schedule date equals the disbursement date.
   */
  private void saveLoanDisbursement(TransferInInfo p_info) 
      throws RemoteException {
    LoanDisbursement ld = new LoanDisbursement();
    ld.setBank(p_info.getBank());
    ld.setBranch(p_info.getBranch());
    ld.setModule(p_info.getModuleName());
    ld.setScheme(p_info.getSchemeName());
    ld.setAcctNo(p_info.getAcctOpenInfo().getCustomerAccount().getAcctNo());
    ld.setAcctIsn(p_info.getAcctOpenInfo().getCustomerAccount().getAcctIsn());
    // A customer ISN of 0 on the transfer customer means none was given, so the account's own
    // customer ISN is used.
    if (p_info.getTransferCust().getCustIsn() != 0) 
      ld.setCustIsn(p_info.getTransferCust().getCustIsn()); 
    else 
      ld.setCustIsn(p_info.getAcctOpenInfo().getCustomerAccount().getCustIsn());
    ld.setDisburseDate(p_info.getDisburseDate());
    ld.setDisburseAmount(p_info.getDisburseAmt());
    ld.setDisburseUserId(p_info.getUserCode());
    ld.setScheduleDate(p_info.getDisburseDate());
    getLoanMgr().addLoanDisbursement(ld);
  }

  /**
   * The principal recorded is the disbursed amount, not principalAmt. The installment fills both
   * the demand-recovery and EMI amounts, and the overdue amount becomes the principal arrears.
   */
  private void saveTermLoansData(TransferInInfo p_info) 
      throws RemoteException {
    TermLoansData tm = new TermLoansData();
    tm.setBank(p_info.getBank());
    tm.setBranch(p_info.getBranch());
    tm.setModule(p_info.getModuleName());
    tm.setScheme(p_info.getSchemeName());
    tm.setAcctNo(p_info.getAcctOpenInfo().getCustomerAccount().getAcctNo());
    tm.setAcctIsn(p_info.getAcctOpenInfo().getCustomerAccount().getAcctIsn());
    tm.setCustIsn(p_info.getAcctOpenInfo().getCustomerAccount().getCustIsn());
    tm.setNextDueDate(p_info.getNextDueDate());
    tm.setPrincipalAmount(p_info.getDisburseAmt());
    tm.setAdviceInstallment(p_info.getAdvInstallmentPaid());
    tm.setInterestCharged(p_info.getInterestAmt());
    tm.setDemandRecovery(p_info.getInstallment());
    tm.setEmiInstallmentAmount(p_info.getInstallment());
    tm.setArrearsPrinciple(p_info.getOverdueAmount());
    getLoanMgr().addTermLoansData(tm);
  }

  /**
   * Writes the loan records and account update before any voucher. It then debits the customer leg
   * by the full advice amount and credits the other side, either split into principal and interest
   * or as one head-office voucher. Unlike the DL/DD path, the balance sign is never checked.
   */
  public void processForTLTrfInTxn(TransferInInfo p_info) 
      throws RemoteException {
    saveTermLoansData(p_info);
    saveLoanDisbursement(p_info);
    updateTlAccount(p_info);
    postTransferLeg(p_info, "TRDR", p_info.getAdviceAmt());
    p_info.setParticulars("By Transfer In " + p_info.getTransferBatchNo());
    if (p_info.getScheme().isSeparateInterestScheme()) {
      postInterestTransfer(p_info);
    } else {
      AccountKey hoKey = p_info.getHOAcctKey();
      postTransferVoucher(p_info, hoKey, "TRCR", p_info.getAdviceAmt());
    }
    saveTransferHistory(p_info);
    ReconInfo ri = p_info.getReconcilationInfo();
    if (ri != null) 
      getTxnMgr().insertBranchReconDetails(ri, p_info.getTransferBatchNo(), 
          1L, "", 0L);
  }

  /**
   * A null or empty array does nothing. Each product is changed in place, marked as not
   * interest-posted, then inserted.
   */
  public void saveProducts(TransferInInfo p_info) 
      throws RemoteException {
    AccountProduct [] products = p_info.getProduct();
    if (products != null && products.length > 0) {
      for (int i = 0; i < products.length; i++) {
        AccountProduct product = products[i];
        product.setInterestPosted("N");
        ProductMaster pm = getLoanMgr().fetchProductMaster(
            (products[i]).getBank(), (products[i]).getProductCode());
        String calculationMethod = "";
        // DD_NORMAL defaults to monthly calculation and every other code to daily. A product
        // master found for the bank and code overrides either default.
        if ((products[i]).getProductCode().equalsIgnoreCase(
            AccountProduct.DD_NORMAL)) {
          calculationMethod = AccountProduct.CALC_METHOD_MONTHLY;
        } else 
          calculationMethod = AccountProduct.CALC_METHOD_DAILY;
        if (pm != null) {
          calculationMethod = pm.getProductCalculationMethod();
        }
        product.setProductCalculationMethod(calculationMethod);
        insertProduct(product);
      }
    }
  }

  /**
   * Debits the head-office key by the full advice amount, credits the customer leg with the
   * principal only, and credits the interest to the scheme's interest-provision account. Example:
   * advice 1050, principal 1000 and interest 50 post TRDR 1050, TRCR 1000 and TRCR 50.
   */
  public void processForTDTrfInTxn(TransferInInfo p_info) 
      throws RemoteException {
    updateTdInterest(p_info);
    // Installment counters are updated only for recurring-deposit schemes, after the interest
    // figures are written.
    if (p_info.getScheme().isRecurringDeposit()) 
      updateRdInstallments(p_info);
    AccountKey hoKey = p_info.getHOAcctKey();
    postTransferVoucher(p_info, hoKey, "TRDR", p_info.getAdviceAmt());
    p_info.setParticulars("By Transfer: Transfer In " + p_info
        .getTransferBatchNo());
    double principalAmt = p_info.getPrincipalAmt();
    postTransferLeg(p_info, "TRCR", principalAmt);
    // Interest of zero or less posts no provision voucher.
    if (p_info.getInterestAmt() > 0) {
      Scheme scheme = p_info.getScheme();
      AccountKey key = new AccountKey(p_info.getBank(), p_info.getBranch(), 
          scheme.getInterestProvisionModule(), scheme
              .getInterestProvisionScheme(), scheme
              .getInterestProvisionAcctNo());
      key.setAcctISN(scheme.getInterestProvisionAcctIsn());
      p_info.setParticulars("By Transfer: " + "Transfer In " + p_info
          .getTransferBatchNo());
      postTransferVoucher(p_info, key, "TRCR", p_info.getInterestAmt());
    }
    // Transfer In has been done, update these values in the History table.
    saveTransferHistory(p_info);
    ReconInfo ri = p_info.getReconcilationInfo();
    if (ri != null) 
      getTxnMgr().insertBranchReconDetails(ri, p_info.getTransferBatchNo(), 
          1L, "", 0L);
  }

  /**
   * Checks that the account's module and scheme allow a limit change, loads the customer account,
   * and runs the debit-transaction account check with an empty last argument. Any exception from
   * that check is rethrown as a DMEjbException carrying only the message, taken from the cause
   * when there is one.
   */
  public CustomerAccount validateForChangeInLimit(AccountKey p_key) 
      throws RemoteException {
    validateLoanAccount(p_key);
    CustomerAccount ca = getAccountMgr().getCustomerAccount(p_key, true);
    ArrayList transDetails = null;
    try {
      transDetails = getDebitTransCtlr().checkAccountValidation(
          p_key.getBank(), p_key.getBranch(), p_key.getModule(),
          p_key.getScheme(), ca.getAcctNo(), ca.getAcctIsn(), "");
    } catch (Exception e) {
      if (e.getCause() != null)
        throw new DMEjbException(e.getCause().getMessage());
      else
        throw new DMEjbException(e.getMessage());
    }
    // The first element of the result is a Vector of warnings, and only its first warning is
    // attached to the returned account.
    if (!transDetails.isEmpty()) {
      Vector vecWarn = (Vector)transDetails.get(0);
      logDebug("vecWarn.size() ==" + vecWarn.size());
      if (vecWarn.size() > 0) {
        ca.getWarningContainer().addWarning((String)vecWarn.get(0));
      }
    }
    return ca;
  }

  /**
   * The method declares no throws clause, so DMEjbException is unchecked here. Only modules of
   * product type 2 or 4 pass. Loan type "D" schemes that lend against the customer's own deposit
   * are rejected. Type 4 schemes of scheme type "I" are rejected.
   */
  private void validateLoanAccount(AccountKey p_key) {
    String moduleType = AppParams.getModule(p_key.getBank(), 
        p_key.getModule()).getProductType();
    if (!Module.compareProductType(moduleType, 2) 
        && !Module.compareProductType(moduleType, 4)) 
      throw new DMEjbException(new ExCode("only.dl.tl.allowed"));
    String type = AppParams.getImplementedScheme(p_key.getBank(), p_key
        .getBranch(), p_key.getModule(), p_key.getScheme()).getSchemeType();
    // To check for loan against deposit
    Scheme schemeVal = AppParams.getImplementedScheme(p_key.getBank(), 
        p_key.getBranch(), p_key.getModule(), p_key.getScheme());
    String loan = schemeVal.getLoanType();
    boolean isLoanAgnOwnDepo = schemeVal.isLoanAgnOwnDepo();
    if (loan != null && !loan.equalsIgnoreCase("") && loan
        .equalsIgnoreCase("D")) {
      if (isLoanAgnOwnDepo) 
        throw new DMEjbException(new ExCode(
            "not.allowes.for.loan.against.deposit.schemes"));
    }
    // Interest scheme type is not allowed for term loans
    if (Module.compareProductType(moduleType, 4) 
        && type.equalsIgnoreCase("I")) 
      throw new DMEjbException(new ExCode(
          "tl.dusbursement.not.allow.to.interest.schemetype"));
  }

  /**
   * Passes bank, branch, the branch's current business day, the authorizer's id and password, and
   * the account ISN as six inputs. The call string has eight placeholders, and two SQL types,
   * INTEGER and VARCHAR, are supplied alongside the arguments. Any SQL failure becomes a
   * proc.call.exception naming the procedure.
   */
  public SPInfo callProcedureForChangeInLimitAuth(LimitRenewalHist p_hist, 
      String p_authorizerId, String p_authorizerPwd) 
      throws RemoteException {
    String proc = null;
    Object[] objArgs = {p_hist.getBank(), p_hist.getBranch(), 
        AppParams.getBranchParam(p_hist.getBank(), p_hist.getBranch())
            .getCurrentDay(), p_authorizerId, p_authorizerPwd, 
        new Long(p_hist.getAcctIsn())};
    int [] sqlTypes = {Types.INTEGER, Types.VARCHAR};
    proc = "{call DMSP_AUTHCHANGEINLIMIT(?,?,?,?,?,?,?,?)}";
    try {
      return getDataMgr().callProcedure(proc, objArgs, sqlTypes);
    } catch (SQLException e) {
      Object[] objStr = {"DMSP_AUTHCHANGEINLIMIT"};
      ExCode exCode = new ExCode("proc.call.exception", objStr);
      throw new DMEjbException(exCode);
    }
  }

/*
 * Runs deposit and loan account operations on top of the shared data manager: fetching account
 * rows, checking and updating bill purchase/discount sanction limits, working out penal charges,
 * and issuing, authorising and rejecting term deposit receipts. Most reads build a QueryByExample
 * template from a persistent class cached lazily in the static fields, fill in key columns and
 * pass it to getDataMgr(). Receipt handling is a pipeline: getTDReceiptInfo gathers everything
 * into a TdReceiptInfo, issueTDReceipt writes it, and authorizeTDReceipt or rejectTDReceipt later
 * settles the inventory row. SQL failures are rethrown as DMEjbException with a message code.
 */

  /**
   * Class objects are loaded on first use by the methods below and reused afterwards; this one is
   * filled with the class named "dm.persist.accounts.TLAccount" by updateBPBDSanctionLimit.
   */
  /**
   * These Class references start out null and are filled on first use by the conditional
   * expressions in the methods above. As static fields they are shared by every instance of this
   * class.
   */
	// Lazily loaded persistence classes used as query-by-example templates.
	/**
	 * Despite its name, this holds the TLAccount class, which freezeAcct loads and uses as its
	 * where-example type.
	 */
	 /**
	  * These Class fields are filled lazily: each use tests for null, calls loadClass once, and
	  * stores the result so later calls reuse it.
	  */
    // Lazily loaded persistence classes used as query examples
	/**
	 * Class objects used to build example POs. Each is loaded through loadClass on first use and
	 * then shared by all instances. The query helpers below fill accountStatusHistoryClass,
	 * loanAcctIntRateClass and schemeInterestRatesClass.
	 */
   /**
    * The static Class fields start null and are filled by the first method that needs each class,
    * then shared by all instances; tlAccountClass is filled with the TLAccount class by
    * countTlAccounts.
    */
    /*
     * Cached Class objects for the persistent classes, loaded lazily by
     * loadClass.
     */
    /**
     * Like the other Class fields below, this starts null; a method that needs the class calls
     * loadClass once, stores the result here and reuses it on later calls in any instance.
     */
  // Persist classes, loaded on first use, that serve as query-by-example templates
    /**
     * These Class objects are held in static fields shared by all instances. The first method that
     * needs one for makeExamplePO fills it through loadClass, and later calls reuse it.
     */
	/**
	 * Static class cache for the example objects: each field starts null, is filled by the first
	 * call that runs the `field == null ? (field = loadClass(...)) : field` pattern, and is then
	 * reused by every instance.
	 */
	/**
	 * These Class objects are static, so all instances share them. Those used below are assigned
	 * on first use by the expressions of the form x != null ? x : (x = loadClass(...)), and later
	 * calls reuse the loaded class instead of loading it again.
	 */
	/**
	 * Lazily filled Class caches shared by every instance: the first caller that finds a field
	 * null stores the result of loadClass there, and later callers reuse it.
	 */
	// Cached classes for query-by-example lookups
  public static Class accountKeyClass;
  public static Class inventoryBookClass;
  public static Class tdRecptInstrLnkClass;
   
  /**
   * Returns one page of accounts between startIndex and endIndex. params must match the
   * placeholders in order: bank, branch, module, scheme, product type, plus the account number
   * when isWithAccount is true (six values instead of five).
   */
  public TDAccount [] getTdsRecoverableDetails(boolean isWithAccount, Object[] params,int startIndex,int endIndex) throws RemoteException {
	
	IDataMgr dataMgr = getDataMgr();
   
	String queryStr = "SELECT C.MODULE, C.SCHEME, C.ACCOUNTNO, C.NAMELONG," +
                      "C.ACCOUNTISN, C.CUSTOMERID, C.CUSTOMERISN, C.TDSRECVBL FROM ACCOUNTMASTER C, MODULETYPES B " +
                      "WHERE C.BANK=B.BANK AND C.MODULE=B.MODULE AND C.BANK=? AND C.BRANCH=?" +
                      " AND B.MODULE=? AND C.SCHEME=? AND B.PRODUCTTYPE=? ";
	if (isWithAccount) {
		queryStr = queryStr + " AND C.ACCOUNTNO=?";
    }

    TDAccount[] tdAccounts = null;
    try {
    	RowSet rs = dataMgr.getRowsInRange(queryStr,params,startIndex,endIndex);
    	// Moving to the last row makes getRow() the row count, so the array is sized exactly; an
    	// empty result gives getRow() of 0 and an empty array. beforeFirst() rewinds so the loop
    	// starts at row one.
    	rs.last();
    	tdAccounts = new TDAccount[rs.getRow()];
    	rs.beforeFirst();
    	int i = 0;
    	while(rs.next()) {
    	  tdAccounts[i] = new TDAccount(rs);
    	  i++;
    	}
    }catch(SQLException e) {
      Object[] a = {"ACCOUNTMASTER"};
      throw new DMEjbException(
        new ExCode("error.fetch.table", a));
    }
    return tdAccounts;
  }
  
   public dm.persist.accounts.LimitRenewalHist getLimitRenewalHist(String bank, String branch, long accountIsn) 
    throws RemoteException {
	QueryByExample query =new QueryByExample();
    // The template matches on bank, branch, account ISN and an entered date equal to the branch's
    // current business day, so only a history row entered today is found.
    LimitRenewalHist limRenewalHistory = (LimitRenewalHist)query.makeExamplePO(limitRenewalHistClass == null ? limitRenewalHistClass = loadClass("dm.persist.accounts.LimitRenewalHist") : limitRenewalHistClass);
    limRenewalHistory.setBank(bank);
    limRenewalHistory.setBranch(branch);
    limRenewalHistory.setAcctIsn(accountIsn);
    limRenewalHistory.setEnteredDate(AppParams.getBranchParam(bank,branch).getCurrentDay());
	try {
      return (LimitRenewalHist)getDataMgr().getPO(query);
	}catch(SQLException e) {
      Object[] args = {limRenewalHistory.getTableName()};
      throw new DMEjbException(
        new ExCode("error.fetch.table", args), e);
    } 
   }
  
  /**
   * Validates that the account's product type is DL or DD, fetches the
   * customer account with its row locked, rejects debit-frozen accounts
   * and attaches any account warnings.
   */
  public CustomerAccount validateBPBDSanctionLimit(AccountKey accountKey) throws RemoteException{
    // The product type check runs before the account is fetched, so an account of the wrong module
    // type fails before its row is read.
    checkDlOrDdProductType(accountKey);
    IAccountMgr accountMgr = getAccountMgr();
    CustomerAccount customerAccount = accountMgr.getCustomerAccount(accountKey, true);
    WarningInfo warningInfo = null;
    // Validation errors from the main manager are raised before the debit freeze check, so they
    // take precedence over acct.is.debit.freeze.
    warningInfo = getMainMgr().validateAccount(customerAccount.getAcctKey(), "");
    if (customerAccount.getFreezeCode().equalsIgnoreCase("D")) {
      throw new DMEjbException(
        new ExCode("acct.is.debit.freeze"));
    }
    if (warningInfo != null) {
      warningInfo.setName(customerAccount.getNameLong());
      customerAccount.setWarningInfo(warningInfo);
    }
    
    return customerAccount;
  }
  
  private void checkDlOrDdProductType(AccountKey accountKey) {
    String productType = AppParams.getModule(accountKey.getBank(), accountKey.getModule()).getProductType();
    if (!(Module.compareProductType(productType, 2) || Module.compareProductType(productType, 1))) {
      throw new DMEjbException(new ExCode("only.prod.type.dl.or.dd.allow"));
    }
    Scheme implScheme = AppParams.getImplementedScheme(accountKey.getBank(), accountKey.getBranch(), accountKey.getModule(), accountKey.getScheme());
    implScheme.getSchemeType();
  }
  
  /**
   * Writes back only the BP sanctioned limit, BD sanctioned limit and margin percentage from
   * customerAccount. The row is found by bank, branch, module, scheme and account number.
   */
  public void updateBPBDSanctionLimit(CustomerAccount customerAccount) throws RemoteException{
       String productType = AppParams.getModule(customerAccount.getAcctKey().getBank(), customerAccount.getAcctKey().getModule()).getProductType();
       QueryByExample qbe = new QueryByExample();
       AccountFactory factory = new AccountFactory();
       qbe.setPOFactory(factory);
       // tlAcct acts only as the where-clause template for qbe; the factory attached to qbe builds
       // it.
       TLAccount tlAcct = (TLAccount)qbe.makeExamplePO(tlAccountClass == null ? tlAccountClass = loadClass("dm.persist.accounts.TLAccount") : tlAccountClass);
       tlAcct.setBank(customerAccount.getAcctKey().getBank());
       tlAcct.setBranch(customerAccount.getAcctKey().getBranch());
       tlAcct.setModule(customerAccount.getAcctKey().getModule());
       tlAcct.setScheme(customerAccount.getAcctKey().getScheme());
       tlAcct.setAcctNo(customerAccount.getAcctKey().getAcctNo());
       
       // The factory picks the concrete account class for the module's product type. The object
       // starts from initPrimitivesAsNull, so its only values from the caller are the three copied
       // below.
       CustomerAccount newCustomerAccount = (CustomerAccount)factory.makeInstance(productType);
       newCustomerAccount.initPrimitivesAsNull();
       newCustomerAccount.setBpSanctionedLimit(customerAccount.getBpSanctionedLimit());
       newCustomerAccount.setBdSanctionedLimit(customerAccount.getBdSanctionedLimit());
       newCustomerAccount.setMarginPc(customerAccount.getMarginPc());
       
       try{
         getDataMgr().updatePO(newCustomerAccount, qbe);
       }catch(SQLException sqle){
         throw new DMEjbException(new ExCode("error.updating.accountmaster"),sqle);
       }
  } 
  /**
   * Deletes the account's earlier INTERESTONPRODUCTS rows, runs the charge procedure, and then
   * reads the resulting amount through fetchPenalInterest. A SQL failure in either the delete or
   * the procedure is reported as error.in.fetching.penal.interest.
   */
  public double getRDPenalCharges(CustomerAccount customerAccount,Date rpttillDate,String opCode,String ipCode,long a) throws RemoteException
   {
		DataCtlr dataCtlr = getDataRemote();
		// The account ISN is a number appended to the SQL text, not a bound parameter.
		String query = "DELETE FROM INTERESTONPRODUCTS WHERE ACCOUNTISN="+customerAccount.getAcctIsn();
		IDataMgr dataMgr=getDataMgr();
      
		// Order matters for the procedure: bank, branch, opCode, ipCode, report-till date, account
		// ISN, account period and the caller's value a.
		Object[] params={customerAccount.getBank(),customerAccount.getBranch(),opCode,ipCode,rpttillDate,new Long(customerAccount.getAcctIsn()),new Long(customerAccount.getPeriod()),new Long(a)};
		int[] types={Types.INTEGER,Types.VARCHAR};
      try
      {
       dataCtlr.deleteRecord(query);
       dataMgr.callProcedure("{call dmsp_MINBALCHARGES(?,?,?,?,?,?,?,?,?,?)}",params,types);
      }catch(SQLException sqle){
         
         throw new DMEjbException(new ExCode("error.in.fetching.penal.interest"),sqle);
       }
      return fetchPenalInterest(customerAccount, rpttillDate);
	}

   /**
    * Returns the interest amount of product code 018 computed by the
    * calculation controller, or 0 when it cannot be obtained.
    */
   private double fetchPenalInterest(CustomerAccount customerAccount, Date rpttillDate) {
       EJBHomeCache homeCacheRef = new EJBHomeCache();
	String STR_BANK = "strBank";
	String STR_BRANCH = "strBranch";
	String STR_MODULE = "strModule";
	String STR_SCHEME = "strScheme";
	String STR_CURRDAY ="dtCurrDay";
	String STR_ACCTISN="lngAccountISN";
	String STR_PRODUCTCODE="strCatagory";
      
        DHash requiredData = new DHash();
	requiredData.putString(STR_BANK,customerAccount.getBank() );
      requiredData.putString(STR_BRANCH, customerAccount.getBranch());
	requiredData.putString(STR_MODULE ,customerAccount.getModule());
	requiredData.putString(STR_SCHEME ,customerAccount.getScheme());
	requiredData.putDate(STR_CURRDAY ,rpttillDate);
	requiredData.putLong(STR_ACCTISN ,customerAccount.getAcctIsn());
	requiredData.putString(STR_PRODUCTCODE ,"");

	ArrayList recordList=new ArrayList();
      
	try{
       // Looks up the calculation controller home on the configured server, creates a bean and
       // asks it for interest amounts keyed by the values in requiredData.
       recordList=((CalculateCtlrHome) homeCacheRef.getHome("dm.ejb.common.CalculateCtlrHome","CalculateCtlr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create().getIntrestAmount(requiredData);
      }
	catch(Exception e){
           // a failed lookup leaves the list empty
      }
		double intrAmt=0.00;
		
		Hashtable recordHashTable=null;
		// Each record is a Hashtable. When several records carry code "018", the last one wins; if
		// none does, 0.0 is returned. For example, records with codes "010" (5.0) and "018" (12.5)
		// give 12.5.
		for(int i=0;i<recordList.size();i++)
         {
			recordHashTable=(Hashtable)recordList.get(i);
			String code=(String)recordHashTable.get("strProductCodeProd");
			String newcode="018";
         if (code.equals(newcode))
			{
			 intrAmt=((Double)recordHashTable.get("dblTotalInterestAmount")).doubleValue();
			}
		}
      
      return intrAmt;
   }

   /**
    * Lists term deposit accounts at a branch that can have a receipt issued. The WHERE clause
    * keeps accounts with status 'L', a positive interest rate and principal, an officer assigned,
    * a local or foreign available balance covering the principal, and a scheme that is not an open
    * deposit.
    */
   public TDAccount[] getTDAccountsForReceipt(String bank, String branch) 
    throws RemoteException {

     IDataMgr dataMgr = getDataMgr();
	   RowSet rs = null;	   
	    try {
	      String queryString = "SELECT a.MODULE, a.SCHEME, a.ACCOUNTNO, a.NAMELONG, a.PRNCPLAMTLOCAL" +
		                       " FROM ACCOUNTMASTER a, SCHEMEDEFINITIONS s, MODULETYPES m" +
		                       " WHERE a.Bank = ? AND a.Branch = ?" + 
                               " AND a.AccountStatus = 'L'" +
		                       " AND a.InterestRate > 0 AND a.OfficerID IS NOT NULL" +		                      
		                       " AND m.ProductType = 'TD'" +
				               " AND (a.LKLAVAILBAL >= a.PRNCPLAMTLOCAL " + 
				               		"OR a.AVLBLBALFRGN >=a.PRNCPLAMTFORGN )" +
		                       " AND s.OpenDeposit = 'N' AND a.PRNCPLAMTLOCAL > 0" +
		                       " AND s.Bank = a.Bank AND s.Branch = a.Branch" +
		                       " AND s.MODULE = a.MODULE" +
		                       " AND m.Bank = a.Bank" +
		                       " AND a.module = m.module" +
		                       " AND s.scheme = a.scheme";
           
	      Object params[] = {bank, branch};
	      rs = dataMgr.getRowSet(queryString,params);
	      // An empty result is an error here, not an empty array, so callers always get at least
	      // one account.
	      if(rs == null || !rs.first()) {
		     throw new DMEjbException(new ExCode("error.fetch.acct.for.td.recpt"));
	      }
          int cnt =0;
          rs.last();
          TDAccount acct[] = new TDAccount[rs.getRow()];
	      rs.beforeFirst();
	      while(rs.next()) {
		     // Only module, scheme, account number, long name and local principal are filled;
		     // other TDAccount fields stay at their defaults.
		     acct[cnt] = new TDAccount();
		     acct[cnt].setModule(rs.getString(1));
		     acct[cnt].setScheme(rs.getString(2));
		     acct[cnt].setAcctNo(rs.getString(3));
		     acct[cnt].setNameLong(rs.getString(4));
		     acct[cnt].setPrincipleAmountLocal(rs.getDouble(5));
		     cnt++;
	      }
          return acct;
	    }catch(SQLException sqle) {
	      throw new DMEjbException(new ExCode("error.fetch.acct.for.td.recpt"), sqle);
	    }     
   }
   
   /**
    * Gathers everything needed to issue a receipt, validating in order: the module must be TD, the
    * receipt-number link must exist, the instrument code must be known, and the account must match
    * the issue conditions with the same currency as the instrument. The result feeds
    * issueTDReceipt.
    */
   public TdReceiptInfo getTDReceiptInfo(AccountKey srcAccountKey, 
    String instrumentCode, boolean isNewIssue) throws RemoteException {
      TdRecptInstrLnk tdRecptInstrLnk = fetchTdRecptInstrLnk(srcAccountKey, 
                                                   getTdScheme(srcAccountKey).isSeparateReceiptTypes());
      String bank = srcAccountKey.getBank();
      String branch = srcAccountKey.getBranch();
      
      InstrumentType instrType = fetchInstrumentType(bank, instrumentCode);
      InventoryBook inventoryBook = null;
      // An inventory book is looked up only for inventory-tracked instruments, by the link's
      // current instrument number; otherwise it stays null in the result.
      if(instrType.isInstrumentInventory()) {
        inventoryBook = fetchInventoryBook(bank, branch, instrumentCode, tdRecptInstrLnk.getCurrentInstrumentNo());
      }
      TDAccount acct = fetchIssuableTdAccount(srcAccountKey);
      checkSameCurrency(acct.getCurrencyCode(), instrType.getCurrencyCode());
      TdReceiptInfo recptInfo = new TdReceiptInfo();
      recptInfo.setTDAccount(acct);
      recptInfo.setInstrumentType(instrType);
      recptInfo.setTdRecptInstrLnk(tdRecptInstrLnk);
      recptInfo.setInventoryBook(inventoryBook);
      recptInfo.setAccountKey(srcAccountKey);
      TDRecptInventory tDRecptInventory = null;
      long currentInstrumentno = acct.getTdReceiptNo();
      // The account's current receipt number is 0 or less when no receipt exists yet, and then no
      // inventory record is read and null is passed on.
      if(currentInstrumentno > 0) {
        tDRecptInventory = fetchReceiptInventory(srcAccountKey, currentInstrumentno);
      }
           
      checkReceiptNotPending(tDRecptInventory, isNewIssue);
      recptInfo.setTDRecptInventory(tDRecptInventory);
      // The old receipt number is recorded only on a reissue of an existing receipt.
      // insertTdRecptInventory later uses it to mark the new row as a duplicate.
      if(!isNewIssue && currentInstrumentno > 0) {
        recptInfo.setOldRecptNo(currentInstrumentno);
      }
      return recptInfo;
   }
   
   /**
    * Steps must stay in this order: the account and the inventory row both take the link's current
    * number, and the link is advanced last. With current number 1005, the account and inventory
    * row get 1005, and the link ends with last 1005 and current 1006. Advancing first would give
    * the inventory row 1006.
    */
   public TdReceiptInfo issueTDReceipt(TdReceiptInfo recptInfo, String reason) 
    throws RemoteException {
      TDAccount acct = recptInfo.getTDAccount();
      acct.setTdReceiptNo(recptInfo.getTdRecptInstrLnk().getCurrentInstrumentNo());
      updateTdAccount(acct);
      insertTdRecptInventory(recptInfo, reason);
      updateReceiptInstrLnk(recptInfo);
      return recptInfo;
   }
   
   /**
    * The status is set to "I" on the in-memory record before the duplicate is cancelled and the
    * record is saved by issueReceipt with the authorising user and branch date.
    */
   public void authorizeTDReceipt(TdReceiptInfo recptInfo) throws RemoteException {
      TDRecptInventory rec = recptInfo.getTDRecptInventory();
      rec.setReceiptStatus("I");
      cancelDuplicateReceipt(rec);
      issueReceipt(rec, recptInfo.getUserCode(), recptInfo.getBranchCurrDate());
   }
   
   /**
    * Points the account back at the receipt this one duplicated, then saves the inventory record
    * with status "R" and its duplicate link cleared to 0.
    */
   public void rejectTDReceipt(TdReceiptInfo recptInfo) throws RemoteException {
     TDAccount acct = recptInfo.getTDAccount();
     acct.setTdReceiptNo(recptInfo.getTDRecptInventory().getDuplicateOfRecpt());
     updateTdAccount(acct);
     TDRecptInventory rec = recptInfo.getTDRecptInventory();
     rec.setReceiptStatus("R");
     rec.setDuplicateOfRecpt(0L);
     issueReceipt(rec, recptInfo.getUserCode(), recptInfo.getBranchCurrDate());     
   }
   
   /**
    * Lists inventory receipts with the given status, joined to the account master on ACCOUNTISN
    * for the holder's name. No matching row is raised as no.record.in.tdrecpt.inventory instead of
    * returning an empty array.
    */
   public TDRecptInventory [] fetchTDReceipts(String status) throws RemoteException {
      IDataMgr dataMgr = getDataMgr();
      RowSet rset = null;
      String queryString = "SELECT r.MODULE,r.SCHEME,r.ACCOUNTNO,r.RECEIPTNO," +
                           "r.INSTRUMENTCODE,a.NAMELONG from TDRECPTINVENTORY r," +
                           " ACCOUNTMASTER a WHERE RECEIPTSTATUS= ? and r.ACCOUNTISN=a.ACCOUNTISN";
      Object params[] = {status};
      int cnt = 0;

      try {
         rset = dataMgr.getRowSet(queryString, params);

         if(rset == null || !rset.first()) {
            throw new DMEjbException(new ExCode("no.record.in.tdrecpt.inventory"));
         }
         rset.last();
         TDRecptInventory [] tdRecptInventoryArr = new TDRecptInventory[rset.getRow()];
         rset.beforeFirst();
         while(rset.next()) {
            tdRecptInventoryArr[cnt] = new TDRecptInventory();
            tdRecptInventoryArr[cnt].setModule(rset.getString(1));
            tdRecptInventoryArr[cnt].setScheme(rset.getString(2));
            tdRecptInventoryArr[cnt].setAcctNo(rset.getString(3));
            tdRecptInventoryArr[cnt].setReceiptNo(rset.getLong(4));
            tdRecptInventoryArr[cnt].setInstrumentCode(rset.getString(5));
            tdRecptInventoryArr[cnt].setNameLong(rset.getString(6));
            cnt++;
         }
         return tdRecptInventoryArr;
      } catch(java.sql.SQLException sqle) {
         Object[] a = {"TDReceiptInventory"};
         throw new DMEjbException(new ExCode("error.fetch.table", a), sqle);
      }
   }
   
   /**
    * Rejects any module whose product type is not "TD" (case ignored) with invalid.module, then
    * returns the implemented scheme for the account's bank, branch, module and scheme.
    */
   private Scheme getTdScheme(AccountKey srcAccountKey) {
        if(!AppParams.getModule(srcAccountKey.getBank(), srcAccountKey.getModule()).getProductType().equalsIgnoreCase("TD")) {
          throw new DMEjbException(new ExCode("invalid.module"));
        }
        return AppParams.getImplementedScheme(srcAccountKey.getBank(), 
                                srcAccountKey.getBranch(), srcAccountKey.getModule(), srcAccountKey.getScheme());
   }
   
   /**
    * Finds the book with status "A" for the bank, branch and instrument type. StartNo and EndNo
    * are both set to the current number, and restrictions on those fields tell QueryByExample how
    * to compare each book's bounds with it. No matching book is raised as no.recs.in.table.
    */
   private InventoryBook fetchInventoryBook(String bank, String branch, 
    String instrumentCode, long currInstrumentNo) throws RemoteException {
       IDataMgr dataMgr = getDataMgr();
       QueryByExample qbe = new QueryByExample(); 
       InventoryBook book =(InventoryBook)qbe.makeExamplePO(inventoryBookClass==null?(inventoryBookClass=loadClass("dm.persist.remit.InventoryBook")):inventoryBookClass);
       book.setBank(bank);
       book.setBranch(branch);
       book.setInstrumentType(instrumentCode);
       book.setBookStatus("A");
       book.setStartNo(currInstrumentNo);
       book.setEndNo(currInstrumentNo);    
       qbe.addRestriction("StartNo",RestrictionConstants.LTE);
       qbe.addRestriction("EndNo",RestrictionConstants.GTE); 
           
       try {
	     Object obj = dataMgr.getPO(qbe);
	     if (obj == null) {
		    Object[] a = {book.getTableName()};
		    throw new DMEjbException(new ExCode("no.recs.in.table", a));
	     }
	     return (InventoryBook) obj;
       } catch (SQLException e) {
	              Object[] param = {book.getTableName()};
	              throw new DMEjbException(new ExCode("error.fetch.table", param),e);
       }
         
   }
   
   private TdRecptInstrLnk fetchTdRecptInstrLnk(AccountKey srcAccountKey, boolean isSeparateRecptTypes) 
    throws RemoteException {
      Object obj = null;
      IDataMgr dataMgr = getDataMgr();
      QueryByExample qbe = new QueryByExample();
      TdRecptInstrLnk tdRecptInstrLnk = (TdRecptInstrLnk)qbe.makeExamplePO
                                        (tdRecptInstrLnkClass == null ? (tdRecptInstrLnkClass = loadClass("dm.persist.remit.TdRecptInstrLnk")) : tdRecptInstrLnkClass);
      tdRecptInstrLnk.setBank(srcAccountKey.getBank());
      tdRecptInstrLnk.setBranch(srcAccountKey.getBranch());
      tdRecptInstrLnk.setModule(srcAccountKey.getModule());
      // Receipt numbering is either per scheme or shared by the whole module under the scheme
      // value "ALL".
      if(isSeparateRecptTypes) {
        tdRecptInstrLnk.setScheme(srcAccountKey.getScheme());
      }else {
        tdRecptInstrLnk.setScheme("ALL");  
      }
      // A SQL error and a missing row are both reported as no.recs.in.table, the first with the
      // cause attached.
      try {
         obj = dataMgr.getPO(qbe);
      } catch(java.sql.SQLException sqle) {
         Object[] a = {tdRecptInstrLnk.getTableName()};
         throw new DMEjbException(new ExCode("no.recs.in.table", a), sqle);
      }
      if(obj == null) {
         Object[] a = {tdRecptInstrLnk.getTableName()};
         throw new DMEjbException(new ExCode("no.recs.in.table", a));
      }
      return (TdRecptInstrLnk) obj;
  }
  
  
   /**
    * Asks the remote clearing manager for the instrument type of this bank and code. A null answer
    * becomes instr.code.not.found, a bean creation failure becomes no.main.ctrl, and
    * RemoteException passes through to the caller.
    */
   private InstrumentType fetchInstrumentType(String bank, String instrCode) 
    throws RemoteException {  
      OWInstrument remittInstr = new OWInstrument();
      remittInstr.setBank(bank);
      remittInstr.setInstrumentType(instrCode);
      InstrumentType instrumentType = null;
      try {
        EJBHomeCache homeCacheRef = new EJBHomeCache();
        IClearingMgrHome remitterHome = (IClearingMgrHome) homeCacheRef.getHome("dm.bean.trans.IClearingMgrHome", "IClearingMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
        instrumentType = remitterHome.create().getInstrumentType(remittInstr);
        if(instrumentType == null) {
          throw new DMEjbException(new ExCode("instr.code.not.found"));
        }
     } catch(CreateException cre) {
        throw new DMEjbException(new ExCode("no.main.ctrl"));
     }
     return instrumentType; 
   }
  
  
  /**
   * Reads the account by its full key, restricted to status "L" plus the restrictions on
   * InterestRate and OfficerID. An account outside these conditions is reported as
   * no.val.td.recpt.for.issue rather than as a fetch error.
   */
  private TDAccount fetchIssuableTdAccount(AccountKey srcAccountKey) throws RemoteException {
    IDataMgr dataMgr = getDataMgr();
    String status = "L";
    QueryByExample qbe = new QueryByExample();
    TDAccount tdAccount = (TDAccount)qbe.makeExamplePO(tdAccountClass == null ? 
                                      tdAccountClass = loadClass("dm.persist.accounts.TDAccount") : tdAccountClass);
    tdAccount.setBank(srcAccountKey.getBank());
    tdAccount.setBranch(srcAccountKey.getBranch());
    tdAccount.setModule(srcAccountKey.getModule());
    tdAccount.setScheme(srcAccountKey.getScheme());
    tdAccount.setAcctNo(srcAccountKey.getAcctNo());   
    tdAccount.setAcctStatus(status);
    tdAccount.setInterestRate(0.0);  
    qbe.addRestriction("InterestRate", RestrictionConstants.GT);
    qbe.addRestriction("OfficerId", RestrictionConstants.IS_NOT_NULL_CONDITION);
          
    Object obj = null;
    try {
      obj = dataMgr.getPO(qbe);
    } catch(java.sql.SQLException sqle) {
      Object[] a = {srcAccountKey};
      throw new DMEjbException(new ExCode("error.fetch.acct", a), sqle);
	}
    if (obj == null) {
	  throw new DMEjbException(new ExCode("no.val.td.recpt.for.issue"));
    }
	return (TDAccount)obj;

   }

  /**
   * Advances the link held in recptInfo in place (last becomes current, current grows by one), so
   * recptInfo carries the new numbers after the call.
   */
  private void updateReceiptInstrLnk(TdReceiptInfo recptInfo) throws RemoteException {
    IDataMgr dataMgr = getDataMgr();
    long currentInstrumentNo = recptInfo.getTdRecptInstrLnk().getCurrentInstrumentNo();
    QueryByExample qbe = new QueryByExample();
    TdRecptInstrLnk tdRecptInstrLnk = recptInfo.getTdRecptInstrLnk();
    tdRecptInstrLnk.setLastInstrumentNo(currentInstrumentNo);
    tdRecptInstrLnk.setCurrentInstrumentNo(currentInstrumentNo + 1);
    TdRecptInstrLnk tdRecptInstrLnkWhereClause = (TdRecptInstrLnk)qbe.makeExamplePO
                               (tdRecptInstrLnkClass == null ? (tdRecptInstrLnkClass = loadClass("dm.persist.remit.TdRecptInstrLnk")) : tdRecptInstrLnkClass);
    tdRecptInstrLnkWhereClause.setBank(tdRecptInstrLnk.getBank());
    tdRecptInstrLnkWhereClause.setBranch(tdRecptInstrLnk.getBranch());
    tdRecptInstrLnkWhereClause.setModule(tdRecptInstrLnk.getModule());
    // Scheme matching here uses recptInfo.isSeparateReceipt(). It must agree with the flag used
    // when the link was fetched, or the update targets a different link row.
    if(recptInfo.isSeparateReceipt()) {
      tdRecptInstrLnkWhereClause.setScheme(tdRecptInstrLnk.getScheme());
    }else {
      tdRecptInstrLnkWhereClause.setScheme("ALL");
    }
    try {
        dataMgr.updatePO(tdRecptInstrLnk, qbe);
    } catch(java.sql.SQLException sqle) {
      Object[] a = {"TDReceiptInventory"};
      throw new DMEjbException(new ExCode("error.upd.table", a), sqle);
    }
  }
   
   /**
    * Writes the whole tdAccount, locating the row by bank, branch and account ISN only.
    */
   private void updateTdAccount(TDAccount tdAccount) throws RemoteException {
    IDataMgr dataMgr = getDataMgr();
    QueryByExample qbe = new QueryByExample();
    TDAccount tdAccountWhereClause = (TDAccount)qbe.makeExamplePO(tdAccountClass == null ? 
                                      tdAccountClass = loadClass("dm.persist.accounts.TDAccount") : tdAccountClass);
    tdAccountWhereClause.setBank(tdAccount.getBank());
    tdAccountWhereClause.setBranch(tdAccount.getBranch());
    tdAccountWhereClause.setAcctIsn(tdAccount.getAcctIsn());    
    try {
      dataMgr.updatePO(tdAccount, qbe);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.updating.accountmaster"), e);
    }
   
  }
   
   /**
    * Builds the new inventory row from the account, the link's current number, the instrument, the
    * book's series and the operator, always with status "E" and the branch's current date as issue
    * date.
    */
   private void insertTdRecptInventory(TdReceiptInfo recptInfo, 
     String cancelReason) throws RemoteException {
      TDRecptInventory tdRecptInventory = new TDRecptInventory();
      tdRecptInventory.setBank(recptInfo.getTDAccount().getBank());
      tdRecptInventory.setBranch(recptInfo.getTDAccount().getBranch());
      tdRecptInventory.setModule(recptInfo.getTDAccount().getModule());
      tdRecptInventory.setScheme(recptInfo.getTDAccount().getScheme());
      tdRecptInventory.setAcctNo(recptInfo.getTDAccount().getAcctNo());
      tdRecptInventory.setAcctIsn(recptInfo.getTDAccount().getAcctIsn());
      tdRecptInventory.setReceiptNo(recptInfo.getTdRecptInstrLnk().getCurrentInstrumentNo());
      tdRecptInventory.setReceiptStatus("E");
      tdRecptInventory.setDateOfIssue(recptInfo.getBranchCurrDate());
      tdRecptInventory.setInstrumentCode(recptInfo.getInstrumentType().getInstrumentCode());
      tdRecptInventory.setSeries(recptInfo.getInventoryBook().getSeries());
      tdRecptInventory.setOperatorId(recptInfo.getUserCode());
      // The reason is stored only for a replacement receipt, together with the number of the
      // receipt it duplicates. A first issue leaves both unset.
      if(recptInfo.getOldRecptNo() > 0){
         tdRecptInventory.setDuplicateOfRecpt(recptInfo.getOldRecptNo());
         tdRecptInventory.setReason(cancelReason);
     }
     try {
	   getDataMgr().insertPO(tdRecptInventory);
     }
     catch(SQLException sqle) {
      Object[] a = {"TDReceiptInventory"};
      throw new DMEjbException(new ExCode("error.ins.table", a), sqle);
     }
   }

/*
 * Handles account operations outside ordinary postings: creating RD products through a stored
 * procedure, maintaining account memos, reading TD payment, interest and receipt data, computing
 * overdue amounts, and updating TD period values and term-loan pending interest. Most methods
 * follow one pattern. They build a QueryByExample around an example persistent object, set the key
 * fields that act as match criteria, and call the IDataMgr from getDataMgr. Any SQLException is
 * rethrown as a DMEjbException whose ExCode names the table involved. The example-object classes
 * are resolved once and kept in the static Class fields at the end of the class.
 */
/*
 * Builds on DMBean, from which getDataMgr, getAccountMgr, getMainCtlr and classForName are
 * inherited, since none of them is declared here.
 */

  @SuppressWarnings("unused")
  private void cancelDuplicateReceipt(TDRecptInventory recptInv) throws RemoteException {
    // A value of zero or less means this receipt duplicates no other, so there is nothing to
    // cancel.
    long duplicateOf = recptInv.getDuplicateOfRecpt();
    if (duplicateOf <= 0)
      return;
    // The object passed as update values carries only status "D", the reason and the account ISN.
    // The original receipt row is selected by bank, branch, ISN and the duplicated receipt number.
    TDRecptInventory cancelRecpt = new TDRecptInventory();
    cancelRecpt.initPrimitivesAsNull();
    cancelRecpt.setReceiptStatus("D");
    cancelRecpt.setReason(recptInv.getReason());
    cancelRecpt.setAcctIsn(recptInv.getAcctIsn());
    QueryByExample query1 = new QueryByExample();
    // The ternary resolves the Class on first use, caches it in the static field and reuses it
    // after that. qEx1 is the example held by query1, so each setter on it below becomes a match
    // condition.
    TDRecptInventory qEx1 = (TDRecptInventory) query1.makeExamplePO(tdRecptInventoryClass == null ? (tdRecptInventoryClass = loadClass("dm.persist.remit.TDRecptInventory")) : tdRecptInventoryClass);
    qEx1.setBank(recptInv.getBank());
    qEx1.setBranch(recptInv.getBranch());
    qEx1.setAcctIsn(recptInv.getAcctIsn());
    qEx1.setReceiptNo(duplicateOf);
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.updatePO(cancelRecpt, query1);
    } catch (SQLException udEx) {
      Object[] sqlParams = {"TDReceiptInventory"};
      throw new DMEjbException(new ExCode("error.upd.table", sqlParams), udEx);
    }
  }

  /**
   * Matches on the full account key plus ISN and receipt number, and returns whatever getPO
   * yields; other callers in this class treat a null result as no matching row.
   */
  private TDRecptInventory fetchReceiptInventory(AccountKey acctKey, long receiptNo) throws RemoteException {
    TDRecptInventory recptInv = null;
    QueryByExample query1 = new QueryByExample();
    TDRecptInventory qEx1 = (TDRecptInventory) query1.makeExamplePO(tdRecptInventoryClass == null ? (tdRecptInventoryClass = loadClass("dm.persist.remit.TDRecptInventory")) : tdRecptInventoryClass);
    qEx1.setBank(acctKey.getBank());
    qEx1.setBranch(acctKey.getBranch());
    qEx1.setModule(acctKey.getModule());
    qEx1.setScheme(acctKey.getScheme());
    qEx1.setAcctNo(acctKey.getAcctNo());
    qEx1.setAcctIsn(acctKey.getAcctISN());
    qEx1.setReceiptNo(receiptNo);
    IDataMgr datamgr = getDataMgr();
    try {
      recptInv = (TDRecptInventory) datamgr.getPO(query1);
    } catch (SQLException fdEx) {
      Object[] sqlParams = {"TDReceiptInventory"};
      throw new DMEjbException(new ExCode("error.fetch.table", sqlParams), fdEx);
    }
    return recptInv;
  }

  /**
   * Mutates the caller's receipt object by clearing its reason and stamping officer and issue
   * date, then writes the whole object back to the row matched by bank, branch, ISN and its own
   * receipt number.
   */
  private void issueReceipt(TDRecptInventory recptInv, String officerId, java.sql.Date curDate) throws RemoteException {
    IDataMgr datamgr = getDataMgr();
    recptInv.setReason("");
    recptInv.setOfficerId(officerId);
    recptInv.setDateOfIssue(curDate);
    QueryByExample query1 = new QueryByExample();
    TDRecptInventory qEx1 = (TDRecptInventory) query1.makeExamplePO(tdRecptInventoryClass == null ? (tdRecptInventoryClass = loadClass("dm.persist.remit.TDRecptInventory")) : tdRecptInventoryClass);
    qEx1.setBank(recptInv.getBank());
    qEx1.setBranch(recptInv.getBranch());
    qEx1.setAcctIsn(recptInv.getAcctIsn());
    qEx1.setReceiptNo(recptInv.getReceiptNo());
    try {
      datamgr.updatePO(recptInv, query1);
    } catch (SQLException udEx) {
      Object[] sqlParams = {"TDReceiptInventory"};
      throw new DMEjbException(new ExCode("error.upd.table", sqlParams), udEx);
    }
  }

  /**
   * Only a non-payment flow on an existing receipt with status "E" is rejected; a null receipt or
   * any payment flow passes straight through.
   */
  private void checkReceiptNotPending(TDRecptInventory recpt, boolean isPayment) {
    if (recpt == null)
      return;
    if (isPayment)
      return;
    if (recpt.getReceiptStatus().equals("E"))
      throw new DMEjbException(new ExCode("recpt.issue.pending.for.auth"));
    return;
  }

  @SuppressWarnings("unused")
  private void checkSameCurrency(String instCurr, String accCurr) {
    if (instCurr == null || accCurr == null)
      return;
    if (!instCurr.trim().equalsIgnoreCase(accCurr.trim()))
      throw new DMEjbException(new ExCode("inst.curr.not.same.as.acct.curr"));
  }

  /**
   * Creating the Account product(DMSP_RDPRODUCTCREATION).
   */

  public SPInfo createProductForRD(AccountProduct product, String operatorId) throws RemoteException {
    // Order matters: module and scheme are validated first, then the account is loaded. Its number
    // and ISN are copied into product because the stored procedure reads them from there. The
    // controller check and the duplicate check run only after that.
    validateRdProduct(product);
    // acctKey keeps the account number as supplied, and productExists below uses this key rather
    // than the number copied back from customerAcc.
    AccountKey acctKey = new AccountKey(product.getBank(), product.getBranch(), product.getModule(), product.getScheme(), product.getAcctNo());
    IAccountMgr accountMgr = getAccountMgr();
    CustomerAccount customerAcc = accountMgr.getCustomerAccount(acctKey, true);
    product.setAcctNo(customerAcc.getAcctNo());
    product.setAcctIsn(customerAcc.getAcctIsn());
    try {
      getMainCtlr().checkAccountValidation(acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(), customerAcc.getAcctNo(), customerAcc.getAcctIsn(), "");
    } catch (Exception cexEx) {
      throw new DMEjbException(cexEx.getMessage());
    }
    if (productExists(acctKey)) {
      throw new DMEjbException(new ExCode("products.exist"));
    }
    return (callRdProductCreation(product, operatorId));
  }

  /**
   * Accepts only modules whose product type matches 3, and rejects schemes whose
   * deposit-or-installment frequency is "I" in any case; every other frequency value is allowed.
   */
  private void validateRdProduct(AccountProduct product) {
    Module mod = AppParams.getModule(product.getBank(), product.getModule());
    if (!Module.compareProductType(mod.getProductType(), 3)) {
      throw new DMEjbException(new ExCode("only.td.type.module.allowed"));
    }
    Scheme scheme = AppParams.getNonImplementedScheme(product.getBank(), product.getBranch(), product.getModule(), product.getScheme());
    String depOrInstallment = scheme.getDepositOrInstallmentFreq();
    if (depOrInstallment.equalsIgnoreCase("I")) {
      throw new DMEjbException(new ExCode("only.rd.type.schemes.allowed"));
    }
  }

  /**
   * A product row is taken to exist when getPO returns any object for the bank, branch, module,
   * scheme and account number of the key.
   */
  private boolean productExists(AccountKey acctKey) throws RemoteException {
    AccountProduct accProd = new AccountProduct();
    QueryByExample query = new QueryByExample();
    AccountProduct qEx = (AccountProduct) query.makeExamplePO(accountProductClass == null ? (accountProductClass = loadClass("dm.persist.accounts.AccountProduct")) : accountProductClass);
    qEx.setBank(acctKey.getBank());
    qEx.setBranch(acctKey.getBranch());
    qEx.setModule(acctKey.getModule());
    qEx.setScheme(acctKey.getScheme());
    qEx.setAcctNo(acctKey.getAcctNo());
    // Only the ISN column is selected, since the check needs a row to come back and never reads
    // its fields.
    query.setSelectFields(new String[] { accProd.getDbColumnFor("AcctIsn") });
    IDataMgr datamgr = getDataMgr();
    try {
      if ((AccountProduct) datamgr.getPO(query) != null) {
        return true;
      }
    } catch (SQLException gdEx) {
      Object[] sqlParams = { "PRODUCTS" };
      throw new DMEjbException(new ExCode("error.fetch.table", sqlParams), gdEx);
    }
    return false;
  }

  private SPInfo callRdProductCreation(AccountProduct product, String operatorId) throws RemoteException {
    // Seven inputs are passed in this order to a call with nine placeholders. The two codes in
    // types are the java.sql.Types values INTEGER and VARCHAR, which line up with the two extra
    // placeholders.
    Object inParams[] = { product.getBank(), product.getBranch(), product.getProductDate(), operatorId, product.getModule(), product.getScheme(), product.getAcctNo() };
    int types[] = { Types.INTEGER, Types.VARCHAR };
    SPInfo spInfo = null;
    IDataMgr datamgr = getDataMgr();
    try {
      spInfo = datamgr.callProcedure("{call DMSP_RDPRODUCTCREATION(?,?,?,?,?,?,?,?,?)}", inParams, types);
    } catch (SQLException spEx) {
      Object[] objs = new Object[1];
      objs[0] = product.getAcctNo();
      // The failure is reported with the account number as the message parameter so the caller can
      // tell which product creation failed.
      throw new DMEjbException(new ExCode("rd.product.creation.failed", objs));
    }
    return spInfo;
  }

  private void insertMemo(AccountMemo memo) throws RemoteException {
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.insertPO(memo);
    } catch (SQLException inEx) {
      Object[] sqlParams = { "ACCOUNTMEMO" };
      throw new DMEjbException(new ExCode("error.ins.table", sqlParams), inEx);
    }
  }

  private void updateMemo(AccountMemo memo) throws RemoteException {
    // A fresh object carries only memo text, operator, officer, entered date and customer ISN as
    // update values. The row itself is chosen by bank, account ISN, updatedBy and event number.
    AccountMemo accountMemo = new AccountMemo();
    accountMemo.setMemo(memo.getMemo());
    accountMemo.setOperatorId(memo.getOperatorId());
    accountMemo.setOfficerId(memo.getOfficerId());
    accountMemo.setEnteredDate(memo.getEnteredDate());
    accountMemo.setCustIsn(memo.getCustIsn());
    QueryByExample query = new QueryByExample();
    AccountMemo qEx = (AccountMemo) query.makeExamplePO(accountMemoClass == null ? (accountMemoClass = loadClass("dm.persist.accounts.AccountMemo")) : accountMemoClass);
    qEx.setBank(memo.getBank());
    qEx.setAcctIsn(memo.getAcctIsn());
    qEx.setUpdatedBy(memo.getUpdatedBy());
    qEx.setEventNo(memo.getEventNo());
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.updatePO(accountMemo, query);
    } catch (SQLException inEx) {
      Object[] sqlParams = { "ACCOUNTMEMO" };
      throw new DMEjbException(new ExCode("error.ins.table", sqlParams), inEx);
    }
  }

  /**
   * Deletes every row matching bank, account ISN, updatedBy and event number; the other fields of
   * memo play no part.
   */
  private void deleteMemo(AccountMemo memo) throws RemoteException {
    QueryByExample query = new QueryByExample();
    AccountMemo qEx = (AccountMemo) query.makeExamplePO(accountMemoClass == null ? (accountMemoClass = loadClass("dm.persist.accounts.AccountMemo")) : accountMemoClass);
    qEx.setBank(memo.getBank());
    qEx.setAcctIsn(memo.getAcctIsn());
    qEx.setUpdatedBy(memo.getUpdatedBy());
    qEx.setEventNo(memo.getEventNo());
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.deletePO(query);
    } catch (SQLException delEx) {
      Object[] sqlParams = { "ACCOUNTMEMO" };
      throw new DMEjbException(new ExCode("error.del.table", sqlParams), delEx);
    }
  }

  /**
   * Mode 1 inserts, 2 updates, and 3 deletes only when delete is true. Any other mode, and mode 3
   * with delete false, does nothing and raises no error.
   */
  public void saveMemo(AccountMemo memo, int mode, boolean delete) throws RemoteException {
    if (mode == 1) {
      insertMemo(memo);
    } else if (mode == 2) {
      updateMemo(memo);
    } else if (mode == 3 && delete) {
      deleteMemo(memo);
    }
  }

  /**
   * Reads the account-level memo, which is the row with updatedBy "M" and event number 0 for the
   * account's bank and ISN. It returns an empty string when there is no row or its memo is null.
   */
  public String getMemo(CustomerAccount customerAcc) throws RemoteException {
    String memoText = "";
    QueryByExample query = new QueryByExample();
    AccountMemo accMemo;
    query.setSelectFields(new String[] { "MEMO" });
    AccountMemo qEx = (AccountMemo) query.makeExamplePO(accountMemoClass == null ? (accountMemoClass = loadClass("dm.persist.accounts.AccountMemo")) : accountMemoClass);
    qEx.setBank(customerAcc.getBank());
    qEx.setUpdatedBy("M");
    qEx.setEventNo(0);
    qEx.setAcctIsn(customerAcc.getAcctIsn());
    IDataMgr datamgr = getDataMgr();
    try {
      accMemo = (AccountMemo) datamgr.getPO(query);
    } catch (SQLException gdEx) {
      Object[] sqlParams = { "AccountMemo" };
      throw new DMEjbException(new ExCode("error.fetch.table", sqlParams), gdEx);
    }
    if (accMemo != null && accMemo.getMemo() != null) {
      memoText = accMemo.getMemo();
    }
    return memoText;
  }

  /**
   * Fetch the TD payment cash amount
   *
   * @param acctIsn account ISN
   * @return Cash payment for given account ISN
   */
  public double getTdPaymentCashAmt(long acctIsn) throws RemoteException {
    TDPaymentDetail tdPaymentDetail;
    QueryByExample query = new QueryByExample();
    TDPaymentDetail qEx = (TDPaymentDetail) query.makeExamplePO(tdPaymentDetailClass == null ? (tdPaymentDetailClass = loadClass("dm.persist.trans.TDPaymentDetail")) : tdPaymentDetailClass);
    qEx.setAcctIsn(acctIsn);
    // Only the AMTBYCASH column is selected, and the row is matched by account ISN alone.
    query.setSelectFields(new String[] { "AMTBYCASH" });
    IDataMgr datamgr = getDataMgr();
    try {
      tdPaymentDetail = (TDPaymentDetail) datamgr.getPO(query);
    } catch (SQLException gdEx) {
      Object[] sqlParams = { "TDPAYMENTDETAILS" };
      throw new DMEjbException(new ExCode("error.fetch.table", sqlParams), gdEx);
    }
    return tdPaymentDetail.getAmountByCash();
  }

  /**
   * This method returns the over due amount of the given account
   */
  public double getOverDueAmount(CustomerAccount acctObject, String type, String chargeForPen, Date tranDate, boolean failIfNoTermLoanData) throws RemoteException {
    // The result depends on product type. Type 4 gives a value only for scheme type "R", and type
    // 2 gives one only after the review date. Every other type returns 0.
    double principleOverdue = 0.00D, interestOverdue = 0.00D, refundAmount = 0.00D;
    double overdueAmt = 0.00D;
    double availbleBal = acctObject.getLocalAvailableBalance();
    long acctIsn = acctObject.getAcctIsn();
    Date reviewDate = acctObject.getReviewDate();
    // For type 4 with scheme type "R": once the review date is before tranDate, the overdue amount
    // is the size of a negative available balance, so a balance of -2500 gives 2500 and a positive
    // one gives 0. Before that date it comes from the term loan arrears.
    if (Module.compareProductType(type, 4)) {
      Scheme scheme = AppParams.getImplementedScheme(acctObject.getBank(), acctObject.getBranch(), acctObject.getModule(), acctObject.getScheme());
      String schemeType = scheme.getSchemeType();
      if (schemeType.equalsIgnoreCase("R")) {
        if (reviewDate.before(tranDate)) {
          if (availbleBal < 0) {
            overdueAmt = Math.abs(availbleBal);
          } else {
            overdueAmt = 0.0D;
          }
        } else {
          TermLoansData tLoanData = getLoanMgr().fetchTermLoanData(acctObject.getBank(), acctObject.getBranch(), acctIsn);

          // With no term loan row, the failIfNoTermLoanData flag decides between raising
          // "no.term.loan.data" and returning the current total, which is still 0 here.
          if (tLoanData == null) {
            if (failIfNoTermLoanData)
              throw new DMEjbException(new ExCode("no.term.loan.data"));
            else
              return overdueAmt;
          }

          principleOverdue = tLoanData.getArrearsPrinciple();
          interestOverdue = tLoanData.getArrearsPenalInterest();
          refundAmount = tLoanData.getArrearsNormalInterest();

          // "P" takes principal arrears only, "I" penal plus normal interest, and "B" all three.
          // With principal 1000, penal 50 and normal 200, "B" gives 1250 and "I" gives 250. Any
          // other code leaves the amount at 0.
          if (chargeForPen.equalsIgnoreCase("P"))
            overdueAmt = principleOverdue;
          else if (chargeForPen.equalsIgnoreCase("I"))
            overdueAmt = interestOverdue + refundAmount;
          else if (chargeForPen.equalsIgnoreCase("B"))
            overdueAmt = interestOverdue + refundAmount + principleOverdue;
        }
      }
    } else if (Module.compareProductType(type, 2)) {
      // A missing review date defaults to one year after the open date and is written back into
      // acctObject, so the caller's object is changed.
      if (reviewDate == null) {
        reviewDate = DateUtil.addYear(acctObject.getOpenDate(), 1);
        acctObject.setReviewDate(reviewDate);
      }
      if (reviewDate.before(tranDate)) {
        if (availbleBal < 0) {
          overdueAmt = Math.abs(availbleBal);
        } else
          overdueAmt = 0.0D;
      }
    }

    return overdueAmt;
  }

  /**
   * Each call builds a new EJBHomeCache, looks up the loan manager home with the DMServers address
   * settings and creates a new bean. A CreateException becomes an unchecked DMRuntimeException.
   */
  private static ILoanMgr getLoanMgr() throws RemoteException {
    ILoanMgr loanMgr = null;
    try {
      ILoanMgrHome loanMgrHome = (ILoanMgrHome) new EJBHomeCache().getHome("dm.bean.loans.ILoanMgrHome", "ILoanMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      loanMgr = loanMgrHome.create();
    } catch (CreateException cexOuter) {
      throw new DMRuntimeException(new ExCode("home.create.failed"), cexOuter);
    }
    return loanMgr;
  }

  public double getTotalOverDueAmt(String bank, String branch, long custIsn, Date tranDate) throws RemoteException {

    SPInfo overDueAmt = null;
    // The database function takes bank, branch, customer ISN and date. The return type is
    // java.sql.Types.DOUBLE, read back through getDouble, and the empty types array declares no
    // further outputs.
    Object obArray[] = { bank, branch, new Long(custIsn), tranDate };
    int types[] = {};
    int datatype = Types.DOUBLE;
    IDataMgr datamgr = getDataMgr();
    try {
      overDueAmt = datamgr.callFunction("{? = call DMSF_GETCUSTOD(?,?,?,?)}", obArray, datatype, types);
    } catch (SQLException fnEx) {
      throw new DMEjbException(new ExCode("error.in.fetching.overdue.amt"), fnEx);
    }
    return overDueAmt.getDouble();
  }

  /**
   * Runs in two steps: first the TD account row matched by bank and ISN is updated, then
   * DMSP_UPDINTDTLSINTDSTBL is called. A failure in the first step stops the procedure call.
   */
  public void updateTDPeriodChangeValues(CustomerAccount custActs, double paidAmt, String actionType, int diff) throws RemoteException {
    IDataMgr datamgr = getDataMgr();
    QueryByExample query = new QueryByExample();
    TDAccount qEx = (TDAccount) query.makeExamplePO(tdAccountClass == null ? (tdAccountClass = loadClass("dm.persist.accounts.TDAccount")) : tdAccountClass);
    qEx.setBank(custActs.getBank());
    qEx.setAcctIsn(custActs.getAcctIsn());
    TDAccount tdAcct = new TDAccount();
    // initPrimitivesAsNull runs before any setter, so the update object starts with its primitives
    // cleared and holds only the values set below, including status "M".
    tdAcct.initPrimitivesAsNull();
    tdAcct.setInterestRate(custActs.getInterestRate());
    tdAcct.setUnitOfPeriod(custActs.getUnitOfPeriod());
    tdAcct.setPeriod(custActs.getPeriod());
    tdAcct.setMaturityDate(custActs.getMaturityDate());
    tdAcct.setMatAmountPayableLocal(custActs.getMatAmountPayableLocal());
    tdAcct.setAcctStatus("M");

    Scheme scheme = AppParams.getImplementedScheme(custActs.getBank(), custActs.getBranch(), custActs.getModule(), custActs.getScheme());

    if (scheme != null) {
      String deprecatedTDAmt = scheme.getDepositOrInstallmentFreq();
      if (deprecatedTDAmt != null) {
        // For a scheme frequency of "M", the principal is recomputed as period times installment
        // and rounded. For example, 12 × 500.4 = 6004.8 is stored as 6005.
        if (deprecatedTDAmt.equalsIgnoreCase("M")) {
          tdAcct.setPrincipleAmountLocal(Math.round((custActs.getPeriod() * custActs.getInstallmentAmountLocal())));
        }
      }
      // The RD amount due is rounded with the scheme's own round-off flag and factor before it is
      // stored. The scheme null check only skips this step and the principal step; it does not
      // skip the update.
      double updTDValue = getAccountManager().interestRoundingAmount(scheme.getInterestRoundOffFlag(), scheme.getInterestRoundingFactor(), custActs.getRdAmountDue());
      tdAcct.setRdAmountDue(updTDValue);
    }

    try {
      datamgr.updatePO(tdAcct, query);
    } catch (SQLException udEx) {
      throw new DMEjbException(new ExCode("error.updating.accountmaster"));
    }
    // Thirteen inputs fill a fifteen-placeholder call, with open date and principal each passed
    // twice. The principal comes from custActs, not from the value recomputed into tdAcct above.
    Object[] procParams = { new Long(custActs.getAcctIsn()),
        custActs.getOpenDate(),
        new Double(custActs.getPrincipleAmountLocal()),
        new Double(paidAmt),
        actionType,
        new Integer(diff),
        custActs.getOpenDate(),
        new Double(custActs.getPrincipleAmountLocal()),
        new Double(custActs.getInterestRate()),
        custActs.getUnitOfPeriod(),
        new Integer(custActs.getPeriod()),
        new Double(0),
        new Double(0),
    };
    int[] procParamsType = { Types.INTEGER, Types.VARCHAR };
    String qry_ProcCall = "{call DMSP_UPDINTDTLSINTDSTBL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
    try {
      datamgr.callProcedure(qry_ProcCall, procParams, procParamsType);
    } catch (SQLException upEx) {
      Object[] params = { "CUSTIDFORTDS", "CUSTOMERACSFORTDS" };
      throw new DMEjbException(new ExCode("error.upd.table", params), upEx);
    }
  }

  /**
   * Update pending interest in term loan data
   *
   * @param termLoans term loans data
   */
  public void updatePendingInterest(TermLoansData termLoans) throws RemoteException {
    QueryByExample query = new QueryByExample();
    TermLoansData qEx = (TermLoansData) query.makeExamplePO(termLoansDataClass == null ? (termLoansDataClass = loadClass("dm.persist.accounts.TermLoansData")) : termLoansDataClass);
    AccountKey acctKey = new AccountKey(termLoans.getBank(), termLoans.getBranch(), termLoans.getModule(), termLoans.getScheme(), termLoans.getAcctNo());
    IAccountMgr accountMgr = getAccountMgr();
    // The loaded account is cast to TLAccount, so the key must name a term loan account or the
    // cast fails before any update.
    TLAccount custAcct = (TLAccount) accountMgr.getCustomerAccount(acctKey, true);
    countAccountsByIsn(custAcct.getAcctIsn());
    double pendingInt = termLoans.getPendingInterest();
    TermLoansData tLoanData = new TermLoansData();
    // Starting from cleared primitives means pending interest is the only value supplied to the
    // update, which is matched by account ISN alone.
    tLoanData.initPrimitivesAsNull();
    tLoanData.setPendingInterest(pendingInt);
    qEx.setAcctIsn(custAcct.getAcctIsn());
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.updatePO(tLoanData, query);
    } catch (SQLException udEx) {
      throw new DMEjbException(new ExCode("error.updating.pending.int"), udEx);
    }
  }

  /**
   * Get the uncharged interest of an account
   *
   * @param acctKey account key
   * @return the uncharged interest
   */
  public double getUnchargedInterestOfNPAAcct(AccountKey acctKey) throws RemoteException {
    // Adds up interest amount minus amount recovered over the interest history rows not yet
    // charged for the account. For example, amounts 300 and 200 with 100 recovered give 400. The
    // result is 0 when no object comes back.
    double intAmount = 0.00D;
    try {

      QueryByExample query = new QueryByExample();
      InterestHistory qEx = (InterestHistory) query.makeExamplePO(interestHistoryClass == null ? (interestHistoryClass = loadClass("dm.persist.accounts.InterestHistory")) : interestHistoryClass);
      qEx.setBank(acctKey.getBank());
      qEx.setBranch(acctKey.getBranch());
      qEx.setModule(acctKey.getModule());
      qEx.setScheme(acctKey.getScheme());
      qEx.setAcctNo(acctKey.getAcctNo());
      qEx.setIsCharged(false);
      query.addRestriction("isCharged", RestrictionConstants.IS_TRUE_CONDITION);
      StringBuffer sb = new StringBuffer();
      // Each column is wrapped in DMSF_NVLDOUBLE with 0 before summing. The expression is aliased
      // INTERESTAMOUNT so the sum is read back through getInterestAmount.
      sb.append("sum(DMSF_NVLDOUBLE(" + qEx.getDbColumnFor("InterestAmount") + ", 0))-");
      sb.append(" sum(DMSF_NVLDOUBLE(" + qEx.getDbColumnFor("AmountRecovered") + ", 0)) ");
      sb.append(" as INTERESTAMOUNT");
      query.setSelectFields(new String[] { sb.toString() });
      InterestHistory intHist = new InterestHistory();
      IDataMgr dataMgr = getDataMgr();
      intHist = (InterestHistory) dataMgr.getPO(query);
      if(intHist != null)
      intAmount = intHist.getInterestAmount();
    } catch (SQLException noHistFnd) {
      Object[] sqlParams = { "INTERESTHISTORY" };
      throw new DMEjbException(new ExCode("error.fetch.table", sqlParams), noHistFnd);
    }
    return intAmount;
  }

  /**
   * Fetch the TD Interest History for given bank, account ISN
   *
   * @param bank    the bank
   * @param acctIsn account isn
   * @return TD Interest Payment History
   */
  public TDInterestPayHist[] fetchTDIntPayHistory(String bank, long acctIsn) throws RemoteException {
    RowSet rs = null;
    // For each interest payment row of the bank and ISN, it looks up the credited account's name
    // in ACCOUNTMASTER and its description in GENERALLEDGER. The two are joined into ACCTNAME.
    String query = "SELECT INTCRMODULE, INTCRSCHEME, INTCRACCTNO, NAMELONG||DESCRIPTION ACCTNAME, INTPAYMENTDT, TDSAMOUNT, INTAMOUNT " + "FROM" + "(SELECT INTCRMODULE, INTCRSCHEME, INTCRACCTNO, (SELECT NAMELONG FROM ACCOUNTMASTER WHERE ACCOUNTISN=INTCRACCTISN AND MODULE=INTCRMODULE AND SCHEME=INTCRSCHEME AND ACCOUNTNO=INTCRACCTNO) NAMELONG," + "(SELECT DESCRIPTION FROM GENERALLEDGER WHERE ACCOUNTISN=INTCRACCTISN AND MODULE=INTCRMODULE AND SCHEME=INTCRSCHEME AND ACCOUNTNO=INTCRACCTNO) DESCRIPTION, " + "INTPAYMENTDT, INTAMOUNT, TDSAMOUNT, INTCRACCTISN " + "FROM TDINTPAYHIST WHERE BANK=? AND ACCOUNTISN=?) INTDETAIL";
    Object inParams[] = { bank, new Long(acctIsn) };
    IDataMgr datamgr = getDataMgr();
    try {
      rs = datamgr.getRowSet(query, inParams);
      // An empty result is reported as an error rather than returned as an empty array.
      if (isRowSetEmpty(rs)) {
        throw new DMEjbException(new ExCode("no.int.det.found.for.acct"));
      }

      return toTdInterestPayHists(rs);
    } catch (SQLException rsEx) {
      Object[] sqlParams = { "TDINTPAYHIST" };
      throw new DMEjbException(new ExCode("error.fetch.table", sqlParams), rsEx);
    }
  }

  /**
   * The array is sized by moving to the last row and reading its row number, then rewound with
   * beforeFirst, so the RowSet must support scrolling. Three rows give an array of length 3,
   * filled at indexes 0 to 2.
   */
  private TDInterestPayHist[] toTdInterestPayHists(RowSet rs) throws SQLException {
    TDInterestPayHist[] tdIntHistArray;
    int j = 0;
    rs.last();
    tdIntHistArray = new TDInterestPayHist[rs.getRow()];
    rs.beforeFirst();
    while (rs.next()) {
      TDInterestPayHist tdIntPayHist = new TDInterestPayHist(rs);
      // ACCTNAME is set separately after the row constructor because it is a computed column of
      // the query.
      tdIntPayHist.setIntCreditAcctName(rs.getString("ACCTNAME"));
      tdIntHistArray[j] = tdIntPayHist;
      j++;
    }
    return tdIntHistArray;
  }
  public static Class tdRecptInventoryClass;
  public static Class tdPaymentDetailClass;
  public static Class termLoansDataClass;
  public static Class interestHistoryClass;

/*
 * Reads and updates account-related records: term deposit dates, payment mode and matured amount
 * on the account master, audit trail rows for those changes, customer memos, interest product
 * summaries, the account's general ledger currency and freeze status. Most lookups build a
 * QueryByExample: an example object is made from a lazily loaded class, its key fields are set,
 * and the query is passed to getPO, getPOList, updatePO or deletePO. Updates pair that template,
 * which supplies the match criteria, with a separate AccountFactory instance that initialises its
 * primitives as null and then sets only the fields to change. SQL failures are wrapped in
 * DMEjbException with an ExCode naming the table involved. The private lookup helpers create
 * remote managers through EJBHomeCache using the DMServers settings.
 */

	public static Class guardianClass;

	/**
	 * Method reactivateAccount
	 * @param bank
	 * @param branch
	 * @param module
	 * @param acctIsn
	 * @param reactivatedDate
	 */
	private void reactivateAccount(String bank, String branch, String module, long acctIsn, Date reactivatedDate) throws RemoteException {
		// The product type of the module chooses which concrete CustomerAccount subclass the
		// factory builds for the update values.
		String accountType = AppParams.getModule(bank, module).getProductType();
		QueryByExample qbe = new QueryByExample();
		AccountFactory factory =new AccountFactory();
		qbe.setPOFactory(factory);
		// The template supplies the match criteria (bank, branch, account ISN); the values to
		// write come from the separate instance built below.
		TLAccount act = (TLAccount)qbe.makeExamplePO(tlAccountClass==null?(tlAccountClass=loadClass("dm.persist.accounts.TLAccount")):tlAccountClass);
		act.setBank(bank);
		act.setBranch(branch);
		act.setAcctIsn(acctIsn);
		CustomerAccount customer=(CustomerAccount)factory.makeInstance(accountType);
		customer.initPrimitivesAsNull();
		// Status "L" and the reactivation date are the only fields set on the value object.
		customer.setAcctStatus("L");
		customer.setReactivatedDate(reactivatedDate);
		try {
			// The returned row count is not checked here, so an account ISN that matches nothing
			// raises no error.
			getDataMgr().updatePO(customer,qbe);
		}catch (SQLException sqlEx) {
			throw new DMEjbException(new ExCode("error.updating.accountmaster"), sqlEx);
		}
	}
	/**
	 * Method deleteGuardians
	 * @param bank
	 * @param acctIsn
	 * @throws RemoteException
	 */
	private void deleteGuardians(String bank, long acctIsn) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		// Only bank and account ISN are set, with no branch, so every guardian row for that ISN in
		// the bank matches the delete.
		Guardian act = (Guardian)qbe.makeExamplePO(guardianClass==null?(guardianClass = loadClass("dm.persist.accounts.Guardian")):guardianClass);
		act.setBank(bank);
		act.setAcctIsn(acctIsn);
		try {
			getDataMgr().deletePO(qbe);
		}catch(SQLException sqlEx) {
			// The error names ACMINORS, the table the guardian rows are deleted from.
			Object[] param = {"ACMINORS"};
			throw new DMEjbException(new ExCode("error.del.table",param), sqlEx);
		}
	}
	
	/**
	 * Method fetchAcctMISCode
	 * @param bank
	 * @param acctIsn
	 * @param mainCode
	 * @param subCode
	 * @return AcctMisCode
	 * @throws RemoteException
	 */
	public AcctMisCode fetchAcctMISCode(String bank, long acctIsn, String mainCode, String subCode) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		AcctMisCode misCode = new AcctMisCode();
		// All four key fields are set, so the template targets a single MIS code row for the
		// account.
		misCode = (AcctMisCode)qbe.makeExamplePO(acctMisCodeClass==null?(acctMisCodeClass=loadClass("dm.persist.accounts.AcctMisCode")):acctMisCodeClass);
		misCode.setBank(bank);
		misCode.setAcctIsn(acctIsn);
		misCode.setMainCode(mainCode);
		misCode.setSubCode(subCode);
		try {
			misCode =  (AcctMisCode)getDataMgr().getPO(qbe);
		}catch (SQLException sqlEx) {
			Object[] params = {"ACMISCODES"};
			throw new DMEjbException(new ExCode("error.fetch.table", params), sqlEx);
		}
		return misCode;
	}

	/**
	 * Method updateAccountMaturityAndOpenDate
	 * @param account
	 */
	public void updateAccountMaturityAndOpenDate(CustomerAccount account, Date openedDate, Date maturityDate,Date applicationDate, String machineName)
		throws RemoteException{
		int result = 0;
		QueryByExample qbe = new QueryByExample();
		// The account's module is mapped to its product type, which chooses the subclass used for
		// the update values.
		String module =AppParams.getModule(account.getBank(), account.getModule()).getProductType();
		AccountFactory factory =new AccountFactory();
		qbe.setPOFactory(factory);
		TDAccount tdAccount = (TDAccount)qbe.makeExamplePO(tdAccountClass==null?(tdAccountClass = loadClass("dm.persist.accounts.TDAccount")):tdAccountClass);
		// Only the account ISN is used as criteria; bank and branch are not part of the match.
		tdAccount.setAcctIsn(account.getAcctIsn());

		CustomerAccount customer=(CustomerAccount)factory.makeInstance(module);
		customer.initPrimitivesAsNull();
		customer.setOpenDate(openedDate);
		customer.setMaturityDate(maturityDate);
		try {
			// updatePO returns the number of rows changed, which decides below whether an audit
			// row is written.
			result = getDataMgr().updatePO(customer,qbe);
		}catch (SQLException sqlEx) {
			throw new DMEjbException(new ExCode("error.updating.accountmaster"), sqlEx);
		}
		// An audit entry is written only when at least one row changed. Only the open date is
		// audited; the maturity date change leaves no trail here.
		if (result>0)
			auditOpenDateChange(account, applicationDate, openedDate, machineName);
	}
	/**
	 * Method auditOpenDateChange
	 * @param account
	 * @param applicationDate
	 * @param openDate
	 * @param machineIP
	 */
	private void auditOpenDateChange(CustomerAccount account, Date applicationDate, Date openDate, String machineIP)
		throws RemoteException{
		AuditTrail auditTrail =new AuditTrail();
		auditTrail.setBank(account.getBank());
		auditTrail.setBranch(account.getBranch());
		// The account's own user id is recorded as both authoriser and operator.
		auditTrail.setAuthoriserId(account.getUserId());
		auditTrail.setOperatorId(account.getUserId());
		auditTrail.setApplicationDate(applicationDate);
		auditTrail.setMachineId(machineIP);
		// The old value defaults to an empty string so an account with no previous open date still
		// gets a complete audit row.
		auditTrail.setOldValue("");
		if(account.getOpenDate()!=null)
			auditTrail.setOldValue(account.getOpenDate().toString());
		auditTrail.setColumnTableName("ACCOUNTMASTER");
		// The column name is resolved through the account's own mapping instead of being
		// hard-coded.
		auditTrail.setColumnName(account.getDbColumnFor("OpenDate"));
		// java.sql.Date.toString gives yyyy-mm-dd, unlike auditAccountChange, which formats with
		// the bank's date format. System date and time are not set on this audit row.
		auditTrail.setNewValue(openDate.toString());
		auditTrail.setAcctIsn(account.getAcctIsn());
		auditTrail.setCustIsn(account.getCustIsn());
		auditTrail.setAcctNo(account.getAcctNo());
		auditTrail.setModule(account.getModule());
		auditTrail.setScheme(account.getScheme());
		auditTrail.setChangeIndicator("M");
		
		getMainMgr().insertAuditTrail(auditTrail);
	}

	/**
	 * Method updateAcctMasterForTDIntPayModeChange
	 * @param acct
	 * @param tdNextDue
	 * @param tdPaymentMode
	 * @param userID
	 * @param machineIP
	 */
	public void updateAcctMasterForTDIntPayModeChange(CustomerAccount acct, Date tdNextDue, String tdPaymentMode, String userID, String machineIP)
		throws RemoteException{
		// The bank's date format is used only to build the old and new strings written to the
		// audit trail.
		String dateFormat =AppParams.getBankParam(acct.getBank()).getDateFormat();

		// The old values are captured before any update so they can be compared and audited
		// afterwards.
		String oldPayMode = acct.getTdPaymentMode();
		Date oldTDNextDue = acct.getTdNextDue();
		String oldTdNextDue = DateUtil.formatDate(oldTDNextDue,dateFormat);
		String newTdNextDue = DateUtil.formatDate(tdNextDue,dateFormat);
		Scheme applicableScheme = AppParams.getImplementedScheme(acct.getBank(),acct.getBranch(),acct.getModule(),acct.getScheme());
		// When the scheme calculates interest with period "C" and posts on "E", the next due date
		// is passed through adjustToPeriodEnd before it is stored and compared.
		if (applicableScheme!=null && applicableScheme.getInterestCalculatedPeriod().equalsIgnoreCase("C") &&
			applicableScheme.getInterestPostingOn().equalsIgnoreCase("E"))
			tdNextDue = adjustToPeriodEnd(acct.getBank(), acct.getBranch(), tdNextDue);

		// Example: principal 10000 with an RD amount due of 500 gives 10500 for mode "O" (any
		// case) and 10000 for any other mode.
		double applyingAmount = acct.getPrincipleAmountLocal();
		if (tdPaymentMode.equalsIgnoreCase("O")) {
			applyingAmount += acct.getRdAmountDue(); 
		}

		// If no row matches the account ISN, updateTdPaymentDetails throws, so the amount-due
		// update and the audits below do not run.
		updateTdPaymentDetails(tdNextDue,tdPaymentMode,
										acct.getAcctIsn(),applyingAmount,acct.applyTdDiscount());
		updateTdAmountDue(acct.getRdAmountDue(),acct.getAcctIsn());
		
		// The date audit needs a known old date that differs from the stored one; an account with
		// no previous next-due date is never audited for it.
		if (oldTDNextDue!=null && oldTDNextDue.compareTo(tdNextDue)!=0)
			auditAccountChange(acct, oldTdNextDue, newTdNextDue, "TdNextDue", userID, machineIP);
		// The comparison ignores case, so changing "o" to "O" writes no audit row.
		if (oldPayMode!=null && !oldPayMode.equalsIgnoreCase(tdPaymentMode))
			auditAccountChange(acct, oldPayMode, tdPaymentMode, "TdPaymentMode", userID, machineIP);

	}
	/**
	 * Method updateTdPaymentDetails
	 * @param tdNextDue
	 * @param tdPaymentMode
	 * @param acctIsn
	 * @param applyingAmount
	 * @param applyDiscount
	 */
	private int updateTdPaymentDetails(Date tdNextDue, String tdPaymentMode, long acctIsn, double applyingAmount, boolean applyDiscount)
		throws RemoteException{
		int result = 0;
		QueryByExample qbe = new QueryByExample();
		AccountFactory factory =new AccountFactory();
		qbe.setPOFactory(factory);
		// The template matches on the account ISN alone.
		TDAccount tdAccount = (TDAccount)qbe.makeExamplePO(tdAccountClass==null?(tdAccountClass = loadClass("dm.persist.accounts.TDAccount")):tdAccountClass);
		tdAccount.setAcctIsn(acctIsn);
		
		// The "TD" product type is fixed here, so the value object is always a TDAccount whatever
		// the account's module.
		TDAccount customer=(TDAccount)factory.makeInstance("TD");
		customer.initPrimitivesAsNull();
		customer.setTdNextDue(tdNextDue);
		customer.setTdPaymentMode(tdPaymentMode);
		customer.setApplyTdDiscount(applyDiscount);
		// The discount flag is marked with forceUpdate, unlike the other fields set on this
		// object.
		customer.forceUpdate("applyTdDiscount");
		if (!tdPaymentMode.equalsIgnoreCase("D") ||!tdPaymentMode.equalsIgnoreCase("O")) {
			customer.setMatAmountPayableLocal(applyingAmount);	
		}
		try {
			result = getDataMgr().updatePO(customer,qbe);
		}catch (SQLException sqlEx) {
			Object[] param = {"ACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("error.upd.table",param), sqlEx);
		}
		// A zero row count is treated as an error instead of a silent no-op, giving the caller an
		// exception when the account ISN is unknown.
		if (result>0)
			return result;
		else {
			Object[] param = {"ACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("no.rec.for.updating",param));
		}
	}
	

	/**
	 * Method auditAccountChange
	 * @param account
	 * @param oldValue
	 * @param newValue
	 * @param columnName
	 * @param userID
	 * @param machineIP
	 */
	private void auditAccountChange(CustomerAccount account, String oldValue, String newValue, String columnName, String userID,
		String machineIP) throws RemoteException {
		// The application date comes from the branch's current day, not from the caller.
		Date applicationDate = AppParams.getBranchParam(account.getBank(), account.getBranch()).getCurrentDay();
		AuditTrail auditTrail = new AuditTrail();
		auditTrail.setSystemDate(DateUtil.getSysDate());
		auditTrail.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
		auditTrail.setBank(account.getBank());
		auditTrail.setBranch(account.getBranch());
		auditTrail.setAcctIsn(account.getAcctIsn());
		auditTrail.setModule(account.getModule());
		auditTrail.setScheme(account.getScheme());
		auditTrail.setAcctNo(account.getAcctNo());
		auditTrail.setCustIsn(account.getCustIsn());
		// The table name comes from the account object; the column name is the logical property
		// name the caller passes, such as "TdNextDue" or "TdPaymentMode".
		auditTrail.setColumnTableName(account.getTableName());
		auditTrail.setColumnName(columnName);
		auditTrail.setOldValue(oldValue);
		auditTrail.setNewValue(newValue);
		auditTrail.setAuthoriserId(userID);
		auditTrail.setOperatorId(userID);
		auditTrail.setApplicationDate(applicationDate);
		auditTrail.setMachineId(machineIP);
		auditTrail.setChangeIndicator("M");
		getMainMgr().insertAuditTrail(auditTrail);
	}

	/**
	 * Method fetchAccountMemoList
	 *
	 * @param bank
	 * @param branch
	 * @param acctIsn
	 * @return AccountMemo
	 * @throws RemoteException
	 */
	public AccountMemo[] fetchAccountMemoList(String bank, String branch, long acctIsn) throws RemoteException {
		// The parameter order follows the placeholders: bank and branch for the outer query, then
		// bank, branch and the account ISN as a string for the subquery.
		Object[] param = new Object[]{
											bank,
											branch,
											bank,
											branch,
											String.valueOf(acctIsn)
										};

		AccountMemo[] memos = null;
		
		// Memos are selected by the customer ISN that owns the account, so memos on that
		// customer's other accounts in the branch are returned too.
		String query = " SELECT MEMO, OPERATORID, ENTEREDDATE,MODULE,SCHEME,ACCOUNTNO FROM ACCOUNTMEMO " + 
						" WHERE BANK = ? " + 
						" AND BRANCH = ? " + 
						" AND CUSTOMERISN = (SELECT CUSTOMERISN FROM ACCOUNTMASTER WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? )";
		RowSet rset = null;
		AccountMemo memo = null;
		try {
			// This extra memo, when not null, is placed ahead of the memo table rows.
			memo = populateAcctMemoForPOADetails(bank, branch, acctIsn);
			
			rset = getDataMgr().getRowSet(query, param);
			if (!isRowSetEmpty(rset)) {
				rset.beforeFirst();
				memos = mergeMemos(rset, memo);
				rset.close();
			} else if (memo != null) {
				memos = new AccountMemo[1];
				memos[0] = new AccountMemo();
				memos[0] = memo;
			}
		} catch (SQLException sqlEx) {
			Object[] params = { "ACCOUNTMEMO" };
			throw new DMEjbException(new ExCode("error.fetch.table", params), sqlEx);
		}
		return memos;
	}
	
	
	private AccountMemo[] mergeMemos(RowSet rset, AccountMemo memo) throws SQLException {
		AccountMemo[] memos = null;
		int index = 0;
		// Moving to the last row makes getRow the row count; this needs a scrollable RowSet.
		rset.last();
		int count = rset.getRow();
		if (memo != null) {
			// Example: three memo rows plus an extra memo give an array of four, with the extra
			// memo at index 0 and the rows at 1 to 3.
			count = rset.getRow() + 1;
		}
		
		memos = new AccountMemo[count];
		
		if (memo != null) {
			memos[index] = memo;
			index = 1;
		}
		// The cursor is rewound after the call to last so the loop reads every row from the first.
		rset.beforeFirst();
		while(rset.next()) {
			memos[index] = new AccountMemo(rset);
			index++;
		}
		
		return memos;
	}

	/**
	 * Method getProductSummery
	 * @param bank
	 * @param branch
	 * @param scheme
	 * @param acctIsn
	 * @param posted
	 * @return AccountProduct[]
	 * @throws RemoteException
	 */
	public AccountProduct[] getProductSummery(String bank, String branch, String scheme, long acctIsn, boolean posted)
		throws RemoteException {
		AccountProduct[] records = null;

		// Posted summaries use a joined SQL query with product descriptions; unposted ones use the
		// query-by-example path filtered by scheme and an unposted flag.
		if (posted) {
			records = fetchPostedAccountProducts(bank, branch, acctIsn);
		} else {
			records = fetchAccountProducts(bank, branch, scheme, acctIsn);
		}

		return records;
	}
	
	
	public ccodProducts[] getCcOdProductSummery(String bank, String branch, String module, long acctIsn, boolean posted) 
	throws RemoteException {
		ccodProducts[] ccOdRecords = null;

		// Same split as getProductSummery; here the module is passed as the product code for the
		// unposted lookup.
		if (posted) {
			ccOdRecords = fetchPostedCcOdProducts(bank, branch, acctIsn);
		} else {
			ccOdRecords = fetchCcOdProducts(bank, branch, module, acctIsn);
		}

		return ccOdRecords;
	}


	/**
	* Method fetchAccountProducts
	* @param bank
	* @param branch
	* @param scheme
	* @param acctIsn
	* @return AccountProduct[]
	*/
	private AccountProduct[] fetchAccountProducts(String bank, String branch, String scheme, long acctIsn)
		throws RemoteException {
		AccountProduct[] records = null;
		QueryByExample qbe = new QueryByExample();
		AccountProduct product = null;

		product = (AccountProduct) qbe.makeExamplePO(accountProductClass==null?(accountProductClass = loadClass("dm.persist.accounts.AccountProduct")):accountProductClass);

		product.setBank(bank);
		product.setBranch(branch);
		product.setAcctIsn(acctIsn);
		// The scheme is matched against the product code column.
		product.setProductCode(scheme);
		product.setInterestPosted("N"); //Unposted Rows.

		try {
			records = (AccountProduct[]) getDataMgr().getPOList(qbe);
		} catch (SQLException sqlEx) {
			Object[] param = { "PRODUCTS" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), sqlEx);
		}

		// A null list is reported as no.recs.in.table, so callers receive either rows or an
		// exception.
		if (records != null)
			return records;
		else {
			Object[] param = { "PRODUCTS" };
			throw new DMEjbException(new ExCode("no.recs.in.table", param));
		}
	}
	
	
	private ccodProducts[] fetchCcOdProducts(String bank, String branch, String module, long acctIsn)
    throws RemoteException{
		ccodProducts[] records = null;
		QueryByExample qbe = new QueryByExample();		
		ccodProducts product = null;
		
		String postedFlag = "N";
		
		product = (ccodProducts) qbe.makeExamplePO(ccodProductsClass==null?(ccodProductsClass = loadClass("dm.persist.accounts.ccodProducts")):ccodProductsClass);
		product.setBank(bank);
		product.setBranch(branch);
		product.setAcctIsn(acctIsn);
		// The module is matched against the product code, and only unposted rows are requested.
		product.setProductCode(module);
		product.setInterestPosted(postedFlag); //unposted
		
		try{
			records = (ccodProducts[]) getDataMgr().getPOList(qbe);
		}
		catch(SQLException sqlex){
			Object[] param = { "CCODPRODUCTS"};
            throw new DMEjbException(new ExCode("error.fetch.table", param), sqlex);	
		}
		if (records != null)
			return records;
		else {
			Object[] param = { "CCODPRODUCTS" };
			throw new DMEjbException(new ExCode("no.recs.in.table", param));
		}
		
	}

	/**
	 * Method fetchPostedAccountProducts
	 * @param bank
	 * @param branch
	 * @param acctIsn
	 * @return AccountProduct
	 * @throws RemoteException
	 */
	private AccountProduct[] fetchPostedAccountProducts(String bank, String branch, long acctIsn) throws RemoteException {

		AccountProduct[] records = null;
		RowSet rset = null;

		// The account ISN is bound as a Long for the numeric column.
		Object[] param = new Object[] { bank, branch, new Long(acctIsn) };

		// PRODUCTMASTER is joined on bank and product code only to add the description; no
		// interest-posted filter is applied, so every product row for the account is returned.
		String query = "SELECT P.*, M.DESCRIPTION FROM PRODUCTS P, PRODUCTMASTER M WHERE P.BANK = ? AND P.BRANCH = ? AND P.ACCOUNTISN = ? AND M.BANK = P.BANK AND M.PRODUCTCODE = P.PRODUCTCODE";

		try {
			rset = getDataMgr().getRowSet(query, param);
			// first() returning true proves at least one row. The DMEjbException thrown on the
			// else branch is not an SQLException, so the catch below does not replace it.
			if (rset != null && rset.first()) {
				records = toAccountProductArray(rset);
				return records;
			} else {
				Object[] params = { "PRODUCTS" };
				throw new DMEjbException(new ExCode("no.recs.in.table", params));
			}

		} catch (SQLException sqlex) {
			Object[] params = { "PRODUCTS" };
			throw new DMEjbException(new ExCode("error.fetch.table", params));
		}
	}
	
	
	private ccodProducts[] fetchPostedCcOdProducts(String bank, String branch, long acctIsn) throws RemoteException{
		ccodProducts[] ccOdRecords = null;
		RowSet rset = null;
		
		Object[] param = new Object[] { bank, branch, new Long(acctIsn) };
		String query = "SELECT PRODUCTCODE, PRODUCTDATE, PRODUCTAMOUNT FROM CCODPRODUCTS" +
							" WHERE  BANK=?" +
									" AND BRANCH=?" +
									" AND ACCOUNTISN=?" +
									" AND PRODUCTCODE=?" +
									" AND INTERESTPOSTED=?";
		try{
			rset = getDataMgr().getRowSet(query, param);
			if(rset != null && rset.first()){
				// As with account products, an empty result raises no.recs.in.table and rows are
				// converted by toCcOdProductArray.
				ccOdRecords = toCcOdProductArray(rset);
				return ccOdRecords;
			}
			else{
				Object[] params = { "CCODPRODUCTS" };
				throw new DMEjbException(new ExCode("no.recs.in.table", params));
			}
		}
		catch(SQLException sqlex){
			Object[] params = { "CCODPRODUCTS" };
			throw new DMEjbException(new ExCode("error.fetch.table", params));
		}			
	}
	
	
	/**
	 * Method toAccountProductArray
	 * @param rset
	 * @return AccountProduct
	 */
	private AccountProduct[] toAccountProductArray(RowSet rset) throws SQLException {
		AccountProduct[] records = null;
		int index = 0;

		rset.last();
		// The array size is the last row number; for example, a last row of 5 gives an array of 5.
		records = new AccountProduct[rset.getRow()];

		rset.beforeFirst();
		while (rset.next()) {
			records[index] = new AccountProduct(rset);
			// The description comes from the joined PRODUCTMASTER column, which the
			// AccountProduct(RowSet) constructor is not given separately.
			records[index].setProductDesc(rset.getString("DESCRIPTION"));
			index++;
		}

		// The RowSet is closed here, so callers must not read it after this conversion.
		rset.close();

		return records;
	}
	
	private ccodProducts[] toCcOdProductArray(RowSet rset) throws SQLException{
		ccodProducts[] ccOdRecords = null;
		int index = 0;
		
		rset.last();
		// The array is sized from the last row number, the same way as in toAccountProductArray.
		ccOdRecords = new ccodProducts[rset.getRow()];
		rset.beforeFirst();
		while (rset.next()){
			ccOdRecords[index] = new ccodProducts(rset);
			index ++;
		}
		rset.close();
		return ccOdRecords;
	}

	/**
	 * Utility method to check whether a RowSet is empty.
	 *
	 * @param rset
	 * @return boolean true if RowSet is of zero length.
	 */
	private boolean isRowSetEmpty(RowSet rset) {
		boolean empty = false;
		try {
			// Besides testing, first() leaves the cursor on the first row when rows exist, so
			// callers that loop with next() must rewind first.
			empty = rset == null || !rset.first();
		} catch (SQLException e) {
			// The method declares no checked exceptions, so DMEjbException must be unchecked; this
			// also explains why it passes through catch blocks for SQLException elsewhere.
			throw new DMEjbException(new ExCode("error.fetch.table"), e);
		}
		return empty;
	}

	/**
	 * This method will fetch the GL of the customer account and return the
	 * currency code for the general ledger
	 * 
	 * @param bank
	 * @param branch
	 * @param acctIsn
	 * @return Currency code of the GL account.
	 */

	public String fetchGLCurrencyCode(String bank, String branch, long acctIsn) throws RemoteException {
		// An empty string, not null, is returned when there is no ledger record or it has no
		// currency code.
		String currencyCode = "";
		GeneralLedger gl = fetchGeneralLedger(bank, branch, acctIsn);
		if (gl != null && gl.getCurrencyCode() != null) {
			currencyCode = gl.getCurrencyCode();
		}
		return currencyCode;
	}

	/**
	 * Method fetchGeneralLedger
	 * @return GeneralLedger
	 */
	public GeneralLedger fetchGeneralLedger(String bank, String branch, long acctIsn) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		GeneralLedger generalLedger = null;

		// The ledger is matched on bank, branch and account ISN.
		generalLedger = (GeneralLedger) qbe.makeExamplePO(generalLedgerClass==null?(generalLedgerClass = loadClass("dm.persist.accounts.GeneralLedger")):generalLedgerClass);
		generalLedger.setBank(bank);
		generalLedger.setBranch(branch);
		generalLedger.setAcctIsn(acctIsn);

		try {

			generalLedger = (GeneralLedger) getDataMgr().getPO(qbe);

		} catch (SQLException sqlEx) {
			Object[] param = { "GENERALLEDGER" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), sqlEx);
		}
		return generalLedger;

	}

	/**
	 * Method getAccountMgr.
	 * @return AccountMgr
	 */
	private IAccountMgr getAccountMgr() {
		IAccountMgr mgr = null;
		// Each call builds a new EJBHomeCache and creates a new bean reference. Every exception,
		// remote ones included, is reported as error.ejb.lookup without its cause.
		try {
			IAccountMgrHome mgrHome =
				(IAccountMgrHome) new EJBHomeCache().getHome(
					"dm.bean.accounts.IAccountMgrHome",
					"IAccountMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			mgr = mgrHome.create();
		} catch (Exception e) {
			Object[] params = { "IAccountMgr" };
			throw new DMEjbException(new ExCode("error.ejb.lookup", params));
		}
		return mgr;
	}
	
	/**
	* Method getCustMgr.
	* @return CustMgr
	* @throws RemoteException
	*/
	private ICustMgr getCustMgr() throws RemoteException {
		ICustMgr mgr = null;
		try {
			ICustMgrHome mgrHome =
				(ICustMgrHome) new EJBHomeCache().getHome(
					"dm.bean.cust.ICustMgrHome",
					"ICustMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			mgr = mgrHome.create();
		} catch (CreateException e) {
			throw new DMEjbException(new ExCode("home.create.failed"));
		}
		return mgr;
	}

	/**
	 * Method getTransferMgr
	 * @return TransferMgr
	 * @throws RemoteException
	 */
	private static ITransferMgr getTransferMgr() throws RemoteException {
		ITransferMgr mgr = null;
		try {
			ITransferMgrHome mgrHome =
				(ITransferMgrHome) new EJBHomeCache().getHome(
					"dm.bean.trans.ITransferMgrHome",
					"ITransferMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			mgr = mgrHome.create();
		} catch (CreateException e) {
			// Here a creation failure becomes a DMRuntimeException coded remote.call.failed.
			throw new DMRuntimeException(new ExCode("remote.call.failed"));
		}
		return mgr;
	}

	/**
	 * Method getDebitTransCtlr
	 * @return DebitTransCtlr
	 */
	private static DebitTransCtlr getDebitTransCtlr() {
		DebitTransCtlr ctlr = null;
		try {
			DebitTransCtlrHome ctlrHome =
				(DebitTransCtlrHome) new EJBHomeCache().getHome(
					"dm.ejb.trans.DebitTransCtlrHome",
					"DebitTransCtlr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			ctlr = ctlrHome.create();
		} catch (CreateException e) {
			// CreateException must be caught before Exception, because Java rejects a catch for a
			// subclass after its superclass; anything else becomes remote.call.failed.
			throw new DMEjbException(new ExCode("home.create.failed"), e);
		} catch (Exception e) {
			throw new DMEjbException(new ExCode("remote.call.failed"), e);
		}
		return ctlr;
	}

	/**
	 * Method getMainCtlr
	 * @return MainCtlr
	 * @throws RemoteException
	 */
	private static MainCtlr getMainCtlr() throws RemoteException {
		MainCtlr ctlr = null;
		try {
			MainCtlrHome ctlrHome =
				(MainCtlrHome) new EJBHomeCache().getHome(
					"dm.ejb.common.MainCtlrHome",
					"MainCtlr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			ctlr = ctlrHome.create();
		} catch (CreateException e) {
			// A creation failure is reported as home.create.failed without its cause.
			throw new DMEjbException(new ExCode("home.create.failed"));
		}
		return ctlr;
	}

	private static ITxnMgr getTxnMgr() throws RemoteException {
		ITxnMgr mgr = null;
		try {
			ITxnMgrHome mgrHome = (ITxnMgrHome) new EJBHomeCache().getHome("dm.bean.trans.ITxnMgrHome", "ITxnMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			mgr = mgrHome.create();
		} catch (CreateException e) {
			// As in getTransferMgr, a creation failure becomes a DMRuntimeException.
			throw new DMRuntimeException(new ExCode("remote.call.failed"));
		}
		return mgr;
	}
	
	public AccountFreezeInfo getFreezeInfo(String bank, String branch, long acctIsn) throws RemoteException {
		AccountFreezeInfo freezeInfo = new AccountFreezeInfo();
		String message = "";
		QueryByExample qbe = new QueryByExample();
		FreezeRegister register = null;
		// The last transaction date sets the date the freeze register rows must match.
		Date lastTxnDate = getLastTransactionDate(acctIsn);

		FreezeRegister freezeReg =
			(FreezeRegister) qbe.makeExamplePO(
				freezeRegisterClass == null
					? (freezeRegisterClass =
						loadClass("dm.persist.accounts.FreezeRegister"))
					: freezeRegisterClass);
		freezeReg.setBank(bank);
		freezeReg.setBranch(branch);
		freezeReg.setAcctIsn(acctIsn);
		// Only register entries dated on the account's last transaction date can match.
		freezeReg.setTransactionDate(lastTxnDate);
		// Rows are ordered by ACTION descending before one is taken.
		qbe.setOrderByFields(new String[] { "ACTION DESC" });
		try {
			// Without a last transaction date the query is skipped, register stays null and the
			// result carries an empty message.
			if (lastTxnDate != null) {
				register = (FreezeRegister) getDataMgr().getPO(qbe);
			}
		} catch (SQLException sqlEx) {
			Object[] param = { "FREEZEREGISTER" };
			throw new DMEjbException(
				new ExCode("error.fetch.table", param),
				sqlEx);
		}
		// Only an entry with action "R", in any case, fills in the register and the message; other
		// actions leave both unset.
		if(register !=null && register.getAction().equalsIgnoreCase("R")) {
			freezeInfo.setFreezeRegister(register);
			message = "Earlier Freezed Account. Revoked on " + register.getTransactionDate() + " Re-freeze Again ";
		}
		// The message is always set, as an empty string when nothing matched, so callers get a
		// non-null message.
		freezeInfo.setFreezeMessage(message);
		
		return freezeInfo;
	}

/*
 * Gathers and applies freeze data for a bank customer. getCustFreezeInfo fills an
 * AccountFreezeInfo with the customer's unfrozen accounts, hired lockers and their debit accounts,
 * lockers with joint operators, and the accounts where the customer is a partner official or joint
 * holder. freezeCustAcct takes a filled AccountFreezeInfo back and either freezes every listed
 * group or one account with an amount. Each account freeze updates the account master's freeze
 * code and saves a memo, and most paths also write a FREEZEREGISTER row; lockers also get a status
 * update and history rows. Persistent class literals are loaded into shared static fields on first
 * use, and SQL failures are wrapped in DMEjbException with an ExCode naming the table.
 */
/*
 * This class provides services helper classes for the account module other functions
 * such as freezing and unfreezing mechanism as well as other stuff.
 */

	/**
	 * LockerJointOperator class, loaded on first use by fillLockerJointOperator.
	 */
	public static Class lockerJointOperatorClass;

	/**
	 * LockerHire class, loaded on first use by updateLockerStatus to build the where-examples for
	 * the locker status update.
	 */
	public static Class lockerHireClass;

	// class literal caches used by other members of this class
	// Cached persistent classes, loaded lazily by name
	public static Class cachedClass;

	public static Class loadedClass;

	public static Class resolvedClass;

	public static Class classLiteral;

	public static Class classRef;

	/**
	 * Reads the latest FREEZEREGISTER transaction date for one account by building an example on
	 * the account ISN and selecting only the MAX of the date column.
	 */
	private Date getLastTransactionDate(long freeezAccountIsn) throws RemoteException {
		QueryByExample query = new QueryByExample();
		Object rs = null;
		Date lastTransDate = null;
		FreezeRegister freezeReg = null;
		IDataMgr dbMgr = getDataMgr();

		if (freezeRegisterClass == null) {
			freezeRegisterClass = loadClass("dm.persist.accounts.FreezeRegister");
		}
		freezeReg = (FreezeRegister) query.makeExamplePO(freezeRegisterClass);

		freezeReg.setAcctIsn(freeezAccountIsn);

		// The physical column name comes from getDbColumnFor, so the aggregate follows the mapping
		// of the TransactionDate attribute; the TXNDATE alias is what the returned record's
		// transaction date is read from.
		String[] fetchAttrb = new String[] { "MAX(" + freezeReg.getDbColumnFor("TransactionDate")
				+ ") AS TXNDATE " };
		query.setSelectFields(fetchAttrb);
		try {
			rs = dbMgr.getPO(query);
			lastTransDate = ((FreezeRegister) rs).getTransactionDate();
		} catch (SQLException e) {
			ExCode ec = new ExCode("error.fetch.table", new Object[] { "FREEZEREGISTER" });
			throw new DMEjbException(ec, e);
		}
		return lastTransDate;
	}

	/*
	 * section for account freeze/unfreeze method
	 */

	public AccountFreezeInfo getCustFreezeInfo(String bank, String customerId)
			throws RemoteException {

		Customer customer = null;
		AccountFreezeInfo freezeInfo = null;
		CustomerAccount[] customerAccts = null;

		// The id is upper-cased before the lookup, and the same upper-cased id is passed to every
		// later query in this method, so the stored ids must be upper case to match.
		customer = getCustMgr().getActiveCustomer(bank, customerId.toUpperCase());

		// fill `deposit' account information
		freezeInfo = new AccountFreezeInfo();
		// The customer name is stored in upper case on the info object.
		freezeInfo.setCustName(customer.getName().toUpperCase());

		// get deposit accounts
		customerAccts = getUnfrozenAccounts(customer.getCustIsn());
		// A rowset with no rows gives a zero-length array rather than null, so this check only
		// skips the setter when no array came back.
		if (customerAccts != null) {
			freezeInfo.setCustomerAccount(customerAccts);
		}

		// get account with locker/s
		freezeInfo = loadLockerHireInfo(freezeInfo, customerId.toUpperCase(), bank);
		// loadLockerHireInfo sets the register only when its query found rows, and
		// fillLockerJointDetails reads its length without a null check, so this guard must stay.
		if (freezeInfo.getLockerHireRegister() != null) {
			fillLockerJointDetails(freezeInfo);
		}
		// get lockers that have joint operators
		freezeInfo = loadJointOperatorInfo(freezeInfo, customerId.toUpperCase());
		/*
		 * Get Partner accounts also
		 */
		loadPartnerAccounts(freezeInfo, customerId.toUpperCase(), bank, true);
		/*
		 * Get Joint accounts also
		 */
		loadJointAccounts(freezeInfo, customerId.toUpperCase(), bank, true);

		// final return
		return freezeInfo;

	}

	/**
	 * @param freezeInfo
	 * @throws RemoteException
	 */
	private void fillLockerJointDetails(AccountFreezeInfo freezeInfo) throws RemoteException {
		// Both arrays line up with the locker register by index; a locker without joint operators
		// keeps null in its slot, e.g. three lockers with only the second shared gives {null, id,
		// null}.
		String[] jointOperatorCustIds = new String[freezeInfo.getLockerHireRegister().length];
		String[] jointOperatorNames = new String[freezeInfo.getLockerHireRegister().length];
		for (int i = 0; i < freezeInfo.getLockerHireRegister().length; i++) {
			// Only lockers flagged as having joint operators cost an extra query.
			if (freezeInfo.getLockerHireRegister()[i].isJointOperators()) {
				fillLockerJointOperator(freezeInfo.getLockerHireRegister()[i], jointOperatorCustIds,
						jointOperatorNames, i);
			}

		}

		// The arrays are set even when every slot is null.
		freezeInfo.setLockerJointCustId(jointOperatorCustIds);
		freezeInfo.setLockerJointHolder(jointOperatorNames);
	}

	/**
	 * @param lockerHire
	 * @param jointOperatorCustIds
	 * @param jointOperatorNames
	 * @param i
	 * @throws RemoteException
	 */
	private void fillLockerJointOperator(LockerHire lockerHire, String[] jointOperatorCustIds,
			String[] jointOperatorNames, int i) throws RemoteException {

		// Looks up one joint operator record for a hired locker and writes its customer id and
		// name into slot i of the caller's arrays.
		QueryByExample query = new QueryByExample();
		LockerJointOperator lockerJointOper = null;
		Object obj = null;
		if (lockerJointOperatorClass == null) {
			lockerJointOperatorClass = loadClass("dm.persist.cust.LockerJointOperator");
		}
		lockerJointOper = (LockerJointOperator) query.makeExamplePO(lockerJointOperatorClass);
		lockerJointOper.setBank(lockerHire.getBank());
		lockerJointOper.setBranch(lockerHire.getBranch());
		lockerJointOper.setLockerType(lockerHire.getLockerType());
		lockerJointOper.setLockerNo(lockerHire.getLockerNo());
		// The holder ISN comes from the hire record's customer ISN, so the lookup is keyed on
		// bank, branch, locker type, locker number and holder.
		lockerJointOper.setHolderIsn(lockerHire.getCustIsn());

		try {
			obj = getDataMgr().getPO(query);
			lockerJointOper = (LockerJointOperator) obj;
		} catch (SQLException e) {
			ExCode ec = new ExCode("error.fetch.table", new Object[] { "LCKJOINTOPERATOR" });
			throw new DMEjbException(ec, e);
		}
		// When no record matches, slot i keeps its null values.
		if (lockerJointOper != null) {
			jointOperatorCustIds[i] = lockerJointOper.getHolderCustId();
			jointOperatorNames[i] = lockerJointOper.getJointHolderName();
		}

	}

	/**
	 * @param freezeInfo
	 * @param customerId
	 * @param bank
	 * @param freeze
	 * @throws RemoteException
	 */
	private void loadJointAccounts(AccountFreezeInfo freezeInfo, String customerId, String bank,
			boolean freeze) throws RemoteException {
		// Collects the accounts on which the customer is a joint holder and stores them on the
		// info object.
		JointHolder[] jointAccounts = getJointHolders(bank, customerId);
		Long[] jointIsn = null;
		// A null list leaves the joint accounts untouched; an empty list reaches the setter with
		// null, because the account array is only built when there is at least one holder.
		if (jointAccounts != null) {
			CustomerAccount[] jointAcctObj = null;
			if (jointAccounts.length > 0) {

				jointIsn = new Long[jointAccounts.length];
				for (int i = 0; i < jointAccounts.length; i++) {
					// The ISNs are boxed into a Long array because getAccountsByIsns passes them
					// as one restriction value.
					jointIsn[i] = new Long(jointAccounts[i].getAcctIsn());
				}
				// getCustFreezeInfo always passes true here, so only the example's bank, status
				// and freeze code filter the result.
				jointAcctObj = getAccountsByIsns(jointIsn, bank, freeze);

			}
			freezeInfo.setJointAcct(jointAcctObj);
		}

	}

	/**
	 * Load the accounts where the customer is a partner official
	 * 
	 * @param freezeInfo
	 * @param customerId
	 * @param bank
	 * @param freeze
	 * @throws RemoteException
	 */
	private void loadPartnerAccounts(AccountFreezeInfo freezeInfo, String customerId, String bank,
			boolean freeze) throws RemoteException {
		// Same flow as loadJointAccounts, but starting from the partner official records of the
		// customer.
		PartnerOfficial[] partnerAccounts = getPartnerOfficials(bank, customerId);
		Long[] partnerIsn = null;
		if (partnerAccounts != null) {
			CustomerAccount[] partnerAcctObj = null;
			if (partnerAccounts.length > 0) {

				partnerIsn = new Long[partnerAccounts.length];
				for (int i = 0; i < partnerAccounts.length; i++) {
					partnerIsn[i] = new Long(partnerAccounts[i].getAcctIsn());
				}
				partnerAcctObj = getAccountsByIsns(partnerIsn, bank, freeze);

			}
			// As with joint accounts, an empty partner list results in a null partner-account
			// array on the info object.
			freezeInfo.setPartnerAcct(partnerAcctObj);
		}

	}

	/**
	 * Get the joint account holder list
	 * 
	 * @param bank
	 * @param custId
	 * @return
	 * @throws RemoteException
	 */
	private JointHolder[] getJointHolders(String bank, String custId) throws RemoteException {

		QueryByExample query = new QueryByExample();
		JointHolder example = null;
		IDataMgr dataMgr = getDataMgr();
		if (jointHolderClass == null) {
			jointHolderClass = loadClass("dm.persist.accounts.JointHolder");
		}

		// The example matches rows whose joint holder customer id and bank equal the given values.
		example = (JointHolder) query.makeExamplePO(jointHolderClass);
		example.setJointHolderCustId(custId);
		example.setBank(bank);
		Object jointHolderArr = null;
		try {
			jointHolderArr = dataMgr.getPOList(query);
		} catch (SQLException sqe) {
			ExCode ec = new ExCode("error.fetch.table", new Object[] { "JOINTHOLDERS" });
			throw new DMEjbException(ec, sqe);
		}
		// The list result is cast directly, so getPOList must return a JointHolder array for this
		// example type.
		return (JointHolder[]) jointHolderArr;
	}

	/**
	 * To get partner's list
	 * 
	 * @param bank
	 * @param custId
	 * @return
	 * @throws RemoteException
	 */
	private PartnerOfficial[] getPartnerOfficials(String bank, String custId)
			throws RemoteException {

		QueryByExample query = new QueryByExample();
		PartnerOfficial example = null;
		IDataMgr dataMgr = getDataMgr();
		if (partnerOfficialClass == null) {
			partnerOfficialClass = loadClass("dm.persist.accounts.PartnerOfficial");
		}

		// The example matches partner official rows for this partner customer id and bank.
		example = (PartnerOfficial) query.makeExamplePO(partnerOfficialClass);
		example.setPartnerCustId(custId);
		example.setBank(bank);
		Object partnerArr = null;
		try {
			partnerArr = dataMgr.getPOList(query);
		} catch (SQLException sqe) {
			ExCode ec = new ExCode("error.fetch.table", new Object[] { "PARTNERSOFFICIALS" });
			throw new DMEjbException(ec, sqe);
		}
		// The result is cast directly to a PartnerOfficial array.
		return (PartnerOfficial[]) partnerArr;
	}

	/**
	 * @param partnerIsn
	 * @param bank
	 * @param freeze
	 * @return
	 * @throws RemoteException
	 */
	private CustomerAccount[] getAccountsByIsns(Long[] partnerIsn, String bank, boolean freeze)
			throws RemoteException {
		// Fetches the account master rows for a set of account ISNs, limited to the given bank
		// with status L and freeze code N.
		QueryByExample query = new QueryByExample();
		// AccountFactory is set as the PO factory so that the listed rows are built by it, which
		// is why they can be cast to CustomerAccount below.
		query.setPOFactory(new AccountFactory());

		// All ISNs go into one restriction, so one query covers every account in the array.
		query.addRestriction("AcctIsn", RestrictionConstants.IN_CONDITION, partnerIsn);
		DDAccount example = null;
		if (ddAccountClass == null) {
			ddAccountClass = loadClass("dm.persist.accounts.DDAccount");
		}
		example = (DDAccount) query.makeExamplePO(ddAccountClass);
		example.setBank(bank);
		example.setAcctStatus("L");
		// The extra FreezeCode restriction is only added when freeze is false; both callers in
		// this class pass true.
		if (!freeze) {
			query.addRestriction("FreezeCode", RestrictionConstants.NEQ);
		}
		example.setFreezeCode("N");
		Object acctArr = null;
		CustomerAccount[] custAcctObj = null;

		try {
			acctArr = getDataMgr().getPOList(query);
			if (acctArr != null) {
				// Each DMPersist element is cast one by one into a CustomerAccount array; a null
				// list result makes this method return null.
				custAcctObj = new CustomerAccount[((DMPersist[]) acctArr).length];
				if (((DMPersist[]) acctArr).length > 0) {
					for (int i = 0; i < ((DMPersist[]) acctArr).length; i++) {
						custAcctObj[i] = (CustomerAccount) ((DMPersist[]) acctArr)[i];
					}
				}
			}
		} catch (SQLException sqe) {
			ExCode ec = new ExCode("error.fetch.table", new Object[] { "ACCOUNTMASTER" });
			throw new DMEjbException(ec, sqe);
		}
		return custAcctObj;
	}

	/**
	 * @param freezeInfo
	 * @param string
	 *            the customerId
	 * @param bank
	 * @return
	 * @throws RemoteException
	 */
	private AccountFreezeInfo loadLockerHireInfo(AccountFreezeInfo freezeInfo, String string,
			String bank) throws RemoteException {

		RowSet rowSet = null;

		try {

			// Parameters bind in order to bank, customer id, locker status A, account status L and
			// freeze code N.
			Object[] params = { bank, string, "A", "L", "N" };

			// Joins each hired locker to the account master row of its debit account, so every
			// result row carries both the account and the locker columns.
			final String selectLockerHireRegister = "SELECT A.*, "
					+ " B.* FROM ACCOUNTMASTER A, LCKHIREREGISTER B"
					+ " WHERE A.BANK=? AND A.ACCOUNTISN=B.DEBITACCOUNTISN AND B.CUSTOMERID = ?"
					+ " AND B.LOCKERSTATUS = ? AND A.ACCOUNTSTATUS = ? AND A.FREEZECODE = ?";

			rowSet = getDataMgr().getRowSet(selectLockerHireRegister, params);

			// Rows, if any, are copied into parallel account and locker arrays on the info object.
			return fillLockerHireFromRowSet(rowSet, freezeInfo);
		} catch (SQLException e) {
			ExCode ec = new ExCode("error.fetch.table", new Object[] { "ACCOUNTMASTER" });
			throw new DMEjbException(ec);
		}

	}

	/**
	 * @param rowSet
	 * @param freezeInfo
	 * @return
	 * @throws SQLException
	 */

	private AccountFreezeInfo fillLockerHireFromRowSet(RowSet rowSet, AccountFreezeInfo freezeInfo)
			throws SQLException {
		CustomerAccount[] lockerAcctObj;

		// first() is false for an empty rowset, so with no hired lockers both arrays stay unset
		// and getCustFreezeInfo skips the joint-detail step.
		if (rowSet != null && rowSet.first()) {

			// Moving to the last row makes getRow return the row count, e.g. three rows give
			// arrays of length three.
			rowSet.last();
			lockerAcctObj = new CustomerAccount[rowSet.getRow()];
			LockerHire[] lockerObj = new LockerHire[rowSet.getRow()];

			// The cursor must be moved back before the first row so that the next() loop visits
			// every row from the start.
			rowSet.beforeFirst();
			AccountFactory accountFactory = new AccountFactory();
			int i = 0;

			while (rowSet.next()) {

				// The account and the locker are built from the same row, so index i of both
				// arrays refers to the same pair.
				lockerAcctObj[i] = (CustomerAccount) accountFactory.makeInstance(rowSet);
				lockerObj[i] = new LockerHire(rowSet);
				i++;
			}
			freezeInfo.setLockerHireRegister(lockerObj);
			freezeInfo.setLockerAcct(lockerAcctObj);
		}
		return freezeInfo;
	}

	/*
	 * Section for loading the lockers of the customer that have joint
	 * operators, through a normal sql query.
	 * 
	 * @see AccountFreezeInfo
	 */

	/**
	 * @param freezeInfo
	 * @param holderCustIds
	 * @return
	 * @throws RemoteException
	 */
	private AccountFreezeInfo loadJointOperatorInfo(AccountFreezeInfo freezeInfo,
			String holderCustIds) throws RemoteException {

		RowSet rowSet = null;
		try {
			// Parameters bind in order to the holder customer id, locker status A, account status
			// L and freeze code N.
			Object[] params = { holderCustIds, "A", "L", "N" };
			// Joining LCKJOINTOPERATOR on holder id, locker type and locker number keeps only
			// lockers that have joint operators; a locker with several operator rows appears once
			// per row.
			final String query = "SELECT B.*, A.* "
					+ "FROM  ACCOUNTMASTER A, LCKHIREREGISTER B, LCKJOINTOPERATOR J "
					+ "WHERE A.ACCOUNTISN=B.DEBITACCOUNTISN AND B.CUSTOMERID = ? "
					+ "AND B.LOCKERSTATUS=? AND B.CUSTOMERID = "
					+ "J.HOLDERCUSTID AND B.LOCKERTYPE = " + "J.LOCKERTYPE "
					+ "AND B.LOCKERNO = J.LOCKERNO AND A.ACCOUNTSTATUS = ?"
					+ " AND A.FREEZECODE = ?";
			rowSet = getDataMgr().getRowSet(query, params);
			return fillJointOperatorFromRowSet(freezeInfo, rowSet);

		} catch (SQLException e) {
			ExCode ec = new ExCode("error.fetch.table", new Object[] { "ACCOUNTMASTER" });
			throw new DMEjbException(ec);
		}

	}

	/**
	 * @param freezeInfo
	 * @param rowSet
	 */
	private AccountFreezeInfo fillJointOperatorFromRowSet(AccountFreezeInfo freezeInfo,
			RowSet rowSet) {
		try {
			CustomerAccount[] lockerJointAcctObj;
			// An empty or null rowset returns the info object unchanged, leaving the joint-locker
			// arrays unset.
			if (!(rowSet != null && rowSet.first())) {
				return freezeInfo;
			}
			// Same count-then-rewind pattern as fillLockerHireFromRowSet: last() and getRow size
			// the arrays, and beforeFirst rewinds for the loop.
			rowSet.last();
			lockerJointAcctObj = new CustomerAccount[rowSet.getRow()];
			LockerHire[] lockJointObj = new LockerHire[rowSet.getRow()];
			rowSet.beforeFirst();
			AccountFactory accountFactory = new AccountFactory();
			int i = 0;

			while (rowSet.next()) {
				// Locker and account are again built from the same row and share index i.
				lockJointObj[i] = new LockerHire(rowSet);
				lockerJointAcctObj[i] = (CustomerAccount) accountFactory.makeInstance(rowSet);

				i++;
			}
			freezeInfo.setLockerJointAcct(lockerJointAcctObj);
			freezeInfo.setLockerJointOperator(lockJointObj);

			return freezeInfo;
		} catch (SQLException e) {
			ExCode ec = new ExCode("error.fetch.table", new Object[] { "ACCOUNTMASTER" });
			throw new DMEjbException(ec);
		}

	}

	/**
	 * @param custId
	 *            the customer isn
	 * @return
	 * @throws RemoteException
	 */
	private CustomerAccount[] getUnfrozenAccounts(long custId) throws RemoteException {

		CustomerAccount accountObj;
		AccountFactory accountFactory = new AccountFactory();
		RowSet rowSet;

		// Despite the name, the parameter is the customer ISN, bound to CUSTOMERISN.
		Object[] params = { new Long(custId) };
		Object[] tableName = { "ACCOUNTMASTER" };
		try {
			// NVL counts a null freeze code as N, so accounts that have never had a freeze code
			// are included.
			rowSet = getDataMgr()
					.getRowSet(
							"SELECT  *  FROM ACCOUNTMASTER"
									+ " WHERE CUSTOMERISN =?"
									+ " AND NVL(FREEZECODE ,'N') ='N' AND ACCOUNTSTATUS = 'L'",
							params);

			// Only a null rowset raises no.recs.in.table; a rowset with no rows gives a
			// zero-length array, because getRow is 0 when there is no current row.
			if (rowSet == null) {
				throw new DMEjbException(new ExCode("no.recs.in.table", tableName));
			}
			int i = 0;
			rowSet.last();
			CustomerAccount[] accountArr = null;
			accountArr = new CustomerAccount[rowSet.getRow()];
			// Rewinds after counting so that next() starts at the first row.
			rowSet.beforeFirst();
			while (rowSet.next()) {

				accountObj = (CustomerAccount) accountFactory.makeInstance(rowSet);

				accountArr[i] = accountObj;
				i++;
			}

			return accountArr;
		} catch (SQLException e) {
			ExCode ec = new ExCode("error.fetch.table", tableName);
			throw new DMEjbException(ec, e);
		}

	}

	/*
	 * Section involved in the freeze action carried out after data come from
	 * screen.
	 */
	public void freezeCustAcct(AccountFreezeInfo freezeInfo) throws RemoteException {
		CustomerAccount obj = null;
		double freezeAmount = 0.0;
		double limitFreezeAmount = 0.00D;
		String freezeCode = freezeInfo.getFreezeCode();
		boolean isFreeze = true;

		// When the whole customer is selected, every group loaded by getCustFreezeInfo is frozen
		// in this order: own accounts, partner, joint, hired lockers, then lockers with joint
		// operators; each group is skipped when its array is null.
		if (freezeInfo.isCustomerSelected()) {
			freezeCustomerAccounts(freezeInfo, isFreeze);
			freezePartnerAccounts(freezeInfo, isFreeze);
			freezeJointAccounts(freezeInfo, isFreeze);
			freezeLockerAccounts(freezeInfo, isFreeze);
			freezeLockerJointAccounts(freezeInfo, isFreeze);
		} else if (!freezeInfo.isCustomerSelected()) {
			freezeAmount = freezeInfo.getFreezeAmount();
			limitFreezeAmount = freezeAmount;
			obj = freezeInfo.getCustomerAcct();
			// freezeAcct writes the amount only when the freeze code is P; the group path above
			// always passes 0.0.
			freezeAcct(obj, freezeCode, limitFreezeAmount);
			// The register row is written after the account update, and the memo after that.
			insertFreezeRegister(obj, freezeInfo, isFreeze);
			saveAccountMemo(freezeInfo.getCustomerAcct(), freezeInfo.getMemo(), freezeInfo
					.getUserCode());
		}

	}

	/**
	 * @param freezeInfo,
	 *            the input object
	 * @param isFreeze,
	 *            the boolean mode whether it is freeze or unfreeze
	 * @throws RemoteException
	 */
	private void freezeCustomerAccounts(AccountFreezeInfo freezeInfo, boolean isFreeze)
			throws RemoteException {
		CustomerAccount[] accountObj;
		String freezeCode = freezeInfo.getFreezeCode();
		double limitFreezeAmount = 0.0;
		if (freezeInfo.getCustomerAccount() != null) {
			accountObj = freezeInfo.getCustomerAccount();
			for (int i = 0; i < accountObj.length; i++) {
				// With isFreeze false the account master is left alone, but a release register row
				// and the memo are still written.
				if (isFreeze) {
					freezeAcct(accountObj[i], freezeCode, limitFreezeAmount);
				}
				insertFreezeRegister(accountObj[i], freezeInfo, isFreeze);
				saveAccountMemo(accountObj[i], freezeInfo.getMemo(), freezeInfo.getUserCode());
			}
			// The customer status is updated once after all accounts, and only when the
			// customer-account array is non-null.
			updateCustomerStatus(freezeInfo.getCustomerId(), freezeInfo.getBankCode(), isFreeze);
		}
	}

	/**
	 * @param freezeInfo,
	 *            the input object
	 * @param isFreeze,
	 *            the boolean mode whether it is freeze or unfreeze
	 * @throws RemoteException
	 */
	private void freezePartnerAccounts(AccountFreezeInfo freezeInfo, boolean isFreeze)
			throws RemoteException {
		CustomerAccount[] accountObj;
		String freezeCode = freezeInfo.getFreezeCode();
		double limitFreezeAmount = 0.0;
		// Same per-account steps as freezeCustomerAccounts, without the customer status update.
		if (freezeInfo.getPartnerAcct() != null) {
			accountObj = freezeInfo.getPartnerAcct();
			for (int i = 0; i < accountObj.length; i++) {
				if (isFreeze) {
					freezeAcct(accountObj[i], freezeCode, limitFreezeAmount);
				}
				insertFreezeRegister(accountObj[i], freezeInfo, isFreeze);
				saveAccountMemo(accountObj[i], freezeInfo.getMemo(), freezeInfo.getUserCode());
			}
		}
	}

	/**
	 * @param freezeInfo,
	 *            the input object
	 * @param isFreeze,
	 *            the boolean mode whether it is freeze or unfreeze
	 * @throws RemoteException
	 */
	private void freezeJointAccounts(AccountFreezeInfo freezeInfo, boolean isFreeze)
			throws RemoteException {
		CustomerAccount[] accountObj;
		String freezeCode = freezeInfo.getFreezeCode();
		double limitFreezeAmount = 0.0;
		// Same per-account steps for the joint accounts.
		if (freezeInfo.getJointAcct() != null) {
			accountObj = freezeInfo.getJointAcct();
			for (int i = 0; i < accountObj.length; i++) {
				if (isFreeze) {
					freezeAcct(accountObj[i], freezeCode, limitFreezeAmount);
				}
				insertFreezeRegister(accountObj[i], freezeInfo, isFreeze);
				saveAccountMemo(accountObj[i], freezeInfo.getMemo(), freezeInfo.getUserCode());
			}
		}
	}

	/**
	 * @param freezeInfo,
	 *            the input object
	 * @param isFreeze,
	 *            mode whether it is freeze operation or unfreeze operation.
	 * @throws RemoteException
	 */
	private void freezeLockerAccounts(AccountFreezeInfo freezeInfo, boolean isFreeze)
			throws RemoteException {

		CustomerAccount[] accountObj;
		String freezeCode = freezeInfo.getFreezeCode();
		double limitFreezeAmount = 0.0;
		// The guard is on the locker register, but the loop walks the locker accounts;
		// fillLockerHireFromRowSet sets both arrays together with the same length.
		if (freezeInfo.getLockerHireRegister() != null) {
			accountObj = freezeInfo.getLockerAcct();
			LockerHire lockerObject[] = freezeInfo.getLockerHireRegister();
			if (isFreeze) {
				// The locker status is changed before the history rows are written; history is
				// written in both modes.
				updateLockerStatus(lockerObject);
			}
			insertLockerStatusHist(lockerObject, freezeInfo.getUserCode(), isFreeze);

			// Locker debit accounts get their freeze code and memo, but no FREEZEREGISTER row is
			// written for them here.
			for (int i = 0; i < accountObj.length; i++) {
				if (isFreeze) {
					freezeAcct(accountObj[i], freezeCode, limitFreezeAmount);
				}
				saveAccountMemo(accountObj[i], freezeInfo.getMemo(), freezeInfo.getUserCode());
			}
		}
	}

	/**
	 * @param freezeInfo,
	 *            the input freezeInfo object
	 * @param isFreeze,
	 *            the Boolean object(freeze or unfreeze)
	 * @throws RemoteException
	 */
	private void freezeLockerJointAccounts(AccountFreezeInfo freezeInfo, boolean isFreeze)
			throws RemoteException {

		CustomerAccount[] accountObj;
		String freezeCode = freezeInfo.getFreezeCode();
		double limitFreezeAmount = 0.0;
		// Mirrors freezeLockerAccounts for the lockers with joint operators, whose arrays come
		// from fillJointOperatorFromRowSet.
		if (freezeInfo.getLockerJointOperator() != null) {
			accountObj = freezeInfo.getLockerJointAcct();
			LockerHire lockerObject[] = freezeInfo.getLockerJointOperator();
			if (isFreeze) {
				updateLockerStatus(lockerObject);
			}
			insertLockerStatusHist(lockerObject, freezeInfo.getUserCode(), isFreeze);

			for (int i = 0; i < accountObj.length; i++) {
				if (isFreeze) {
					freezeAcct(accountObj[i], freezeCode, limitFreezeAmount);
				}

				saveAccountMemo(accountObj[i], freezeInfo.getMemo(), freezeInfo.getUserCode());
			}
		}
	}

	/**
	 * @param lockerObject
	 * @param string
	 * @param isFreeze
	 * @throws RemoteException
	 */
	private void insertLockerStatusHist(LockerHire[] lockerObject, String string, boolean isFreeze)
			throws RemoteException {
		// Builds one history row per locker and inserts them all in one batch.
		LockerStatusHist[] lockStatObj = new LockerStatusHist[lockerObject.length];
		Date systemDate = null;
		for (int i = 0; i < lockerObject.length; i++) {
			// The action date is the business day of each locker's own bank and branch, read from
			// AppParams.
			systemDate = AppParams.getBranchParam(lockerObject[i].getBank(),
					lockerObject[i].getBranch()).getCurrentDay();

			lockStatObj[i] = new LockerStatusHist();
			lockStatObj[i].setBank(lockerObject[i].getBank());
			lockStatObj[i].setBranch(lockerObject[i].getBranch());
			lockStatObj[i].setLockerType(lockerObject[i].getLockerType());
			lockStatObj[i].setLockerNo(lockerObject[i].getLockerNo());
			// The action is L when freezing and H otherwise.
			if (isFreeze)
				lockStatObj[i].setAction("L");
			else
				lockStatObj[i].setAction("H");
			lockStatObj[i].setActionUserId(string);
			lockStatObj[i].setActionDate(systemDate);
			// The action time is derived from the same business date.
			lockStatObj[i].setActionTime(DateUtil.getTimestamp(systemDate));

		}
		try {
			// One batch insert covers all lockers.
			getDataMgr().insertPOBatch(lockStatObj);
		} catch (SQLException e) {
			ExCode ec = new ExCode("error.upd.table", new Object[] { "LCKHIREREGISTER" });
			throw new DMEjbException(ec, e);
		}

	}

	private void updateLockerStatus(LockerHire[] lockerObject) throws RemoteException {
		// The three arrays line up by index: queryArr[i] holds the where-example for locker i, and
		// objectExample[i] holds the values to write.
		QueryByExample queryArr[] = new QueryByExample[lockerObject.length];
		LockerHire whereExample[] = new LockerHire[lockerObject.length];
		LockerHire objectExample[] = new LockerHire[lockerObject.length];

		for (int i = 0; i < lockerObject.length; i++) {

			queryArr[i] = new QueryByExample();

			if (lockerHireClass == null) {
				lockerHireClass = loadClass("dm.persist.cust.LockerHire");
			}
			// Each where-example matches one locker by bank, branch, locker type and locker
			// number.
			whereExample[i] = (LockerHire) queryArr[i].makeExamplePO(lockerHireClass);
			whereExample[i].setBank(lockerObject[i].getBank());
			whereExample[i].setBranch(lockerObject[i].getBranch());
			whereExample[i].setLockerType(lockerObject[i].getLockerType());
			whereExample[i].setLockerNo(lockerObject[i].getLockerNo());
			objectExample[i] = new LockerHire();
			// Primitive fields start as null, so the only value set on the update object is the
			// locker status.
			objectExample[i].initPrimitivesAsNull();
			objectExample[i].setLockerStatus("L");

		}
		try {
			// updatePOBatch pairs objectExample[i] with queryArr[i].
			getDataMgr().updatePOBatch(objectExample, queryArr);
		} catch (SQLException e) {
			ExCode ec = new ExCode("error.upd.table", new Object[] { "LCKHIREREGISTER" });
			throw new DMEjbException(ec, e);
		}

	}

	/**
	 * @param customerObject
	 * @param freezeCode
	 * @param freezeAmount
	 * @throws RemoteException
	 */
	public void freezeAcct(CustomerAccount customerObject, String freezeCode, double freezeAmount)
			throws RemoteException {

		QueryByExample query = new QueryByExample();
		AccountFactory accountFactory = new AccountFactory();
		// The factory is set on the query and also builds the update object below.
		query.setPOFactory(accountFactory);

		TLAccount whereExample = null;
		if (tlAccountClass == null) {
			tlAccountClass = loadClass("dm.persist.accounts.TLAccount");
		}
		// The where-example selects one account by bank, branch and account ISN.
		whereExample = (TLAccount) query.makeExamplePO(tlAccountClass);
		whereExample.setBank(customerObject.getBank());
		whereExample.setBranch(customerObject.getBranch());
		whereExample.setAcctIsn(customerObject.getAcctIsn());
		CustomerAccount objectExample = null;

		// The concrete type of the update object comes from the product type that AppParams holds
		// for the account's bank and module.
		objectExample = (CustomerAccount) accountFactory.makeInstance(AppParams.getModule(
				customerObject.getBank(), customerObject.getModule()).getProductType());
		objectExample.initPrimitivesAsNull();
		objectExample.setFreezeCode(freezeCode);
		// Only the P code, in any case, also writes the amount; e.g. code p with 500.0 sets both
		// fields, while any other code sets just the freeze code and passes the amount over.
		if (freezeCode.equalsIgnoreCase("P")) {
			objectExample.setFreezeAmount(freezeAmount);
		}
		try {
			// Only this account master row is updated; customerObject itself is not changed.
			getDataMgr().updatePO(objectExample, query);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.updating.accountmaster"), e);
		}

	}

	/**
	 * Insert a `FREEZEREGISTER' record for the given account.
	 * 
	 * @param customerObject,
	 *            the account that is frozen or released.
	 * @param freezeInfo,
	 *            the FreezeInfo object.
	 * @param isFreeze,
	 *            whether it is freeze or unfreeze
	 * @throws RemoteException
	 */
	private void insertFreezeRegister(CustomerAccount customerObject, AccountFreezeInfo freezeInfo,
			boolean isFreeze) throws RemoteException {

		Date systemDate = null;
		// The transaction date is the current business day of the account's bank and branch.
		systemDate = AppParams.getBranchParam(customerObject.getBank(), customerObject
				.getBranch()).getCurrentDay();
		// The serial number comes from nextFreezeSerialNo for the account's customer id and that
		// business date.
		int serialNo = nextFreezeSerialNo(customerObject.getCustId(), systemDate);

		FreezeRegister freezeRegObj = new FreezeRegister();
		freezeRegObj.setSerialNo(serialNo);
		freezeRegObj.setBank(customerObject.getBank());
		freezeRegObj.setBranch(customerObject.getBranch());
		freezeRegObj.setModule(customerObject.getModule());
		freezeRegObj.setScheme(customerObject.getScheme());
		freezeRegObj.setAcctNo(customerObject.getAcctNo());
		freezeRegObj.setAcctIsn(customerObject.getAcctIsn());
		freezeRegObj.setCustId(customerObject.getCustId());
		freezeRegObj.setCustomerIsn(customerObject.getCustIsn());
		// The action is F for a freeze and R for a release.
		if (isFreeze) {
			freezeRegObj.setAction("F".toUpperCase());
		} else {
			freezeRegObj.setAction("R".toUpperCase());
		}
		// Freeze type and reason are stored in upper case.
		freezeRegObj.setFreezeType(freezeInfo.getFreezeCode().toUpperCase());
		freezeRegObj.setReason(freezeInfo.getFreezeReason().toUpperCase());
		freezeRegObj.setRecordedAtBranch(freezeInfo.getBranchCode());
		freezeRegObj.setOperatorId(freezeInfo.getUserCode());
		freezeRegObj.setTransactionDate(systemDate);
		freezeRegObj.setTime(DateUtil.getTimestamp(systemDate));
		// The amount is recorded only for the P freeze code, as in freezeAcct.
		if (freezeInfo.getFreezeCode().equalsIgnoreCase("P")) {
			freezeRegObj.setAmount(freezeInfo.getFreezeAmount());
		}
		freezeRegObj.setBatchNo(freezeInfo.getBatchNo());
		// freezeAcct updates only the database, so this is the freeze code the account held when
		// it was loaded, before the current freeze.
		freezeRegObj.setOldFreezeCode(customerObject.getFreezeCode());

		try {
			getDataMgr().insertPO(freezeRegObj);
		} catch (SQLException e) {
			ExCode ec = new ExCode("error.ins.table", new Object[] { "FREEZEREGISTER" });
			throw new DMEjbException(ec, e);
		}

	}

	/**
	 * @param customerObject
	 * @param string
	 *            the memo text
	 * @param string2
	 *            the user code
	 * @throws RemoteException
	 */
	private void saveAccountMemo(CustomerAccount customerObject, String string, String string2)
			throws RemoteException {
		String memo = "";

		// Finds the account's memo by bank and account ISN, with OperatorId set to SYS under
		// restriction 3 and UpdatedBy set to M, and then either extends it or creates a new one.
		QueryByExample example = new QueryByExample();
		AccountMemo dmPersist = null;
		Object obj = null;
		if (accountMemoClass == null) {
			accountMemoClass = loadClass("dm.persist.accounts.AccountMemo");
		}
		dmPersist = (AccountMemo) example.makeExamplePO(accountMemoClass);

		dmPersist.setBank(customerObject.getBank());
		dmPersist.setAcctIsn(customerObject.getAcctIsn());
		example.addRestriction("OperatorId", RestrictionConstants.NEQ);
		dmPersist.setOperatorId("SYS");
		dmPersist.setUpdatedBy("M");
		try {
			obj = getDataMgr().getPO(example);

		} catch (SQLException e) {
			ExCode ec = new ExCode("error.fetch.table", new Object[] { "ACCOUNTMEMO" });
			throw new DMEjbException(ec, e);
		}
		AccountMemo accountMemoObj = null;
		// A found memo gets the new text appended with no separator, e.g. ABC plus DEF gives
		// ABCDEF, and is then saved with updateAccountMemo.
		if (obj != null) {
			// append the new text to the existing memo
			accountMemoObj = (AccountMemo) obj;
			memo = accountMemoObj.getMemo();
			memo = memo.concat(string);
			updateAccountMemo(customerObject, memo, string2);
		} else {
			// With no memo found, a new memo holding just the given text is inserted.
			insertAccountMemo(customerObject, string, string2);
		}
	}
    // end of class AccountOtherTransHelper

/*
 * Gathers and applies freeze and revoke details for customer accounts, lockers, partner and
 * joint-holder links, and lists pending freeze or revoke entries awaiting authorisation. Read
 * paths build SQL or query-by-example criteria, run them through getDataMgr(), and copy the
 * scrollable RowSet rows into FreezeRegister, CustomerAccount, PartnerOfficial or JointHolder
 * arrays held on an AccountFreezeInfo. getCustRevokeInfo fills that object step by step, and
 * revokeCustAcct later consumes the filled object. Dates come from the branch's current business
 * day in AppParams, not the system clock. Every SQLException is rethrown as a DMEjbException
 * naming a table.
 */

	 private void insertAccountMemo(CustomerAccount customerAccount, String memo, String enteredBy)
	   throws RemoteException
	 {
	   // The memo is dated with the branch's current business day, so rows entered on one business
	   // day share one date.
	   Date sysDate = AppParams.getBranchParam(customerAccount.getBank(), customerAccount.getBranch()).getCurrentDay();
	   AccountMemo accountMemo = new AccountMemo();
	   accountMemo.initPrimitivesAsNull();
	   accountMemo.setBank(customerAccount.getBank());
	   accountMemo.setBranch(customerAccount.getBranch());
	   accountMemo.setModule(customerAccount.getModule());
	   accountMemo.setScheme(customerAccount.getScheme());
	   accountMemo.setAcctNo(customerAccount.getAcctNo());
	   accountMemo.setAcctIsn(customerAccount.getAcctIsn());
	   accountMemo.setEnteredDate(sysDate);
	   // memo must be non-null, since it is upper-cased before storing.
	   accountMemo.setMemo(memo.toUpperCase());
	   accountMemo.setOperatorId(enteredBy);
	   accountMemo.setCustIsn(customerAccount.getCustIsn());
	   // UpdatedBy "M" is the value the authorisation queries in queryFreezeRegisters join on, so
	   // memos written here are the ones those lists pick up.
	   accountMemo.setUpdatedBy("M");

	   try
	   {
	     getDataMgr().insertPO(accountMemo);
	   }
	   catch (SQLException e)
	   {
	     Object[] param = { "ACCOUNTMEMO" };
	     throw new DMEjbException(new ExCode("error.ins.table", param), e);
	   }
	 }

	 private void updateAccountMemo(CustomerAccount customerAccount, String memo, String updatedBy)
	   throws RemoteException
	 {
	   Date sysDate = AppParams.getBranchParam(customerAccount.getBank(), customerAccount.getBranch()).getCurrentDay();
	   QueryByExample qbe = new QueryByExample();
	   // The example object's fields become the update's WHERE criteria: the bank and account ISN
	   // below, plus an OperatorId condition built from restriction code 3 and the value "SYS".
	   AccountMemo accountMemo = (AccountMemo)qbe.makeExamplePO(accountMemoClass == null ? (accountMemoClass = loadClass("dm.persist.accounts.AccountMemo")) : accountMemoClass);
	   accountMemo.setBank(
	     customerAccount.getBank());
	   accountMemo.setAcctIsn(customerAccount.getAcctIsn());
	   qbe.addRestriction("OperatorId", RestrictionConstants.NEQ);
	   accountMemo.setOperatorId("SYS");
	   accountMemo.setUpdatedBy("M");

	   // The variable is reused for a fresh object carrying only the values to write (upper-cased
	   // memo, operator, business date); the row selection still comes from qbe.
	   accountMemo = new AccountMemo();
	   accountMemo.initPrimitivesAsNull();
	   accountMemo.setMemo(memo.toUpperCase());
	   accountMemo.setOperatorId(updatedBy);
	   accountMemo.setEnteredDate(sysDate);
	   try
	   {
	     getDataMgr().updatePO(accountMemo, qbe);
	   }
	   catch (SQLException e)
	   {
	     Object[] param = { "ACCOUNTMEMO" };
	     throw new DMEjbException(new ExCode("error.upd.table", param), e);
	   }
	 }

	 /**
	  * Looks up the account by ISN through an AccountFactory-backed query, so the fetched row is
	  * built as an account object and cast to CustomerAccount; returns the long name, or an empty
	  * string when no row matches.
	  */
	 public String getAccountName(long acctIsn)
	   throws RemoteException
	 {
	   CustomerAccount customerAccount = null;
	   String custName = "";
	   QueryByExample qbe = new QueryByExample();
	   qbe.setPOFactory(new AccountFactory());
	   DDAccount acctKey = (DDAccount)qbe.makeExamplePO(ddAccountClass == null ? (ddAccountClass = loadClass("dm.persist.accounts.DDAccount")) : ddAccountClass);
	   acctKey.setAcctIsn(acctIsn);
	   try
	   {
	     customerAccount = (CustomerAccount)getDataMgr().getPO(qbe);
	     if (customerAccount != null) {
	       custName = customerAccount.getNameLong();
	     }
	   }
	   catch (SQLException e)
	   {
	     Object[] param = { "ACCOUNTMASTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param), e);
	   }

	   return custName;
	 }

	 /**
	  * Counts TERMLOANSDATA rows for the ISN; because zero rows raises no.recs.in.table, a
	  * returned value is always at least 1.
	  */
	 private int countAccountsByIsn(long acctIsn)
	   throws RemoteException
	 {
	   QueryByExample qbe = new QueryByExample();
	   TermLoansData termLoans = (TermLoansData)qbe.makeExamplePO(classCacheN == null ? (classCacheN = loadClass("dm.persist.accounts.TermLoansData")) : classCacheN);
	   termLoans.setAcctIsn(acctIsn);
	   int count;
	   try {
	     count = getDataMgr().getCountRows(qbe);
	   }
	   catch (SQLException e) {
	     Object[] param = { "TERMLOANSDATA" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param), e);
	   }

	   if (count == 0)
	   {
	     Object[] param = { "TERMLOANSDATA" };
	     throw new DMEjbException(new ExCode("no.recs.in.table", param));
	   }
	   return count;
	 }

	 /**
	  * Returns the latest authorised freeze entry for the account, with the account master's
	  * freeze amount attached. Throws if an unauthorised revoke is pending, if no freeze entry
	  * exists, or if the latest freeze is still awaiting authorisation.
	  */
	 public FreezeRegister getAcctRevokeInfo(CustomerAccount account)
	   throws RemoteException
	 {
	   // Runs first so an account with a revoke already awaiting authorisation is rejected before
	   // any freeze lookup.
	   ensureNoPendingRevoke(account);

	   // Account values are embedded as SQL literals, so embedded quotes are doubled
	   String module = "'" + String.valueOf(account.getModule()).replace("'", "''") + "'";
	   String scheme = "'" + String.valueOf(account.getScheme()).replace("'", "''") + "'";
	   String acctNo = "'" + String.valueOf(account.getAcctNo()).replace("'", "''") + "'";

	   // Joins ACCOUNTMASTER to FREEZEREGISTER on bank, branch, module, scheme and account number,
	   // then restricts to this account's freeze ('F') rows.
	   WhereCondition accountCondition = new WhereCondition("A.BANK", "F.BANK");
	   accountCondition.addAndClause("A.BRANCH", "F.BRANCH");
	   accountCondition.addAndClause("A.MODULE", "F.MODULE");
	   accountCondition.addAndClause("A.SCHEME", "F.SCHEME");
	   accountCondition.addAndClause("A.ACCOUNTNO", "F.ACCOUNTNO");
	   accountCondition.addAndClause("F.MODULE", module);
	   accountCondition.addAndClause("F.SCHEME", scheme);
	   accountCondition.addAndClause("F.ACCOUNTNO", acctNo);
	   accountCondition.addAndClause("F.ACTION", "'F'");
	   String WhereClause = accountCondition.toString();

	   // The subquery's latest TXNDATE is taken over rows matching only module, scheme, account
	   // number and action 'F'.
	   WhereCondition memoCondition = new WhereCondition("MODULE", module);
	   memoCondition.addAndClause("SCHEME", scheme);
	   memoCondition.addAndClause("ACCOUNTNO", acctNo);
	   memoCondition.addAndClause("ACTION", "'F'");
	   String memoWhereClause = memoCondition.toString();

	   // Several freezes on the latest date are possible; ORDER BY TIME DESC puts the most recent
	   // first, and only that first row is read.
	   String query = "SELECT F.*, A.FREEZEAMOUNT FROM ACCOUNTMASTER A, FREEZEREGISTER F " + 
	 WhereClause + " AND F.TXNDATE = " + 
	 "(SELECT MAX(TXNDATE) FROM FREEZEREGISTER " + 
	 memoWhereClause + 
	 " ) ORDER BY TIME DESC";
	   FreezeRegister freeze = null;
	   RowSet rs = null;
	   try {
	     rs = getDataMgr().getRowSet(query, null);
	     if (isRowSetEmpty(rs)) {
	       throw new DMEjbException(new ExCode("account.not.freezed"));
	     }
	     rs.first();
	     freeze = new FreezeRegister(rs);
	     // The freeze amount is taken from the account master column, replacing whatever the
	     // register row supplied.
	     freeze.setFreezeAmount(rs.getDouble("FREEZEAMOUNT"));
	     rs.close();
	   }
	   catch (SQLException e)
	   {
	     Object[] param = { "ACCOUNTMEMO" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param), e);
	   }
	   // A blank officer id on the latest freeze means it has not been authorised yet, so revoking
	   // is refused.
	   if (freeze.getOfficerId().trim().equals(""))
	   {
	     Object[] param = { freeze.getAcctNo() };
	     throw new DMEjbException(new ExCode("account.pending.for.freeze.authorization", param));
	   }
	   return freeze;
	 }

	 /**
	  * Counts revoke ('R') entries for this account's module, scheme and number with an OfficerId
	  * restriction built from code 10; any match raises the pending-revoke error.
	  */
	 private void ensureNoPendingRevoke(CustomerAccount account)
	   throws RemoteException
	 {
	   int count = 0;
	   QueryByExample qbe = new QueryByExample();
	   FreezeRegister criteria = (FreezeRegister)qbe.makeExamplePO(freezeRegisterClass == null ? (freezeRegisterClass = loadClass("dm.persist.accounts.FreezeRegister")) : freezeRegisterClass);
	   criteria.setModule(account.getModule());
	   criteria.setScheme(account.getScheme());
	   criteria.setAcctNo(account.getAcctNo());
	   criteria.setAction("R");
	   qbe.addRestriction("OfficerId", RestrictionConstants.IS_NULL_CONDITION);
	   try
	   {
	     count = getDataMgr().getCountRows(qbe);
	   }
	   catch (SQLException e)
	   {
	     Object[] param = { "FREEZEREGISTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param), e);
	   }
	   if (count > 0)
	   {
	     Object[] param = { account.getAcctNo() };
	     throw new DMEjbException(new ExCode("account.marked.for.revoke.authorisation.pending", param));
	   }
	 }

	 /**
	  * Builds the full revoke picture for one customer: direct frozen accounts, hired lockers,
	  * joint lockers, partner links and joint-holder links. checkCustomerFrozen runs before
	  * anything is loaded, so it can stop the request early.
	  */
	 public AccountFreezeInfo getCustRevokeInfo(String bank, String custId)
	   throws RemoteException
	 {
	   AccountFreezeInfo freezeInfo = new AccountFreezeInfo();

	   Customer customer = getCustMgr().getCustomer(bank, custId);
	   checkCustomerFrozen(customer);
	   freezeInfo.setCustName(customer.getName().toUpperCase());
	   loadCustomerFreezes(freezeInfo, customer.getCustIsn());
	   loadHiredLockerAccounts(freezeInfo, bank, custId);

	   // Joint details for hired lockers are filled only when the hired-locker step produced a
	   // register.
	   if (freezeInfo.getLockerHireRegister() != null) {
	     fillLockerJointDetails(freezeInfo);
	   }
	   // The later lookups match the customer id in upper case, while the hired-locker query above
	   // uses the id as passed.
	   loadJointLockerAccounts(freezeInfo, custId.toUpperCase());

	   loadPartnerAccounts(freezeInfo, bank, custId.toUpperCase());
	   loadJointAccounts(freezeInfo, bank, custId.toUpperCase());
	   return freezeInfo;
	 }

	 private void loadHiredLockerAccounts(AccountFreezeInfo freezeInfo, String bank, String custId)
	   throws RemoteException
	 {
	   // Selects authorised, unsurrendered lockers hired by the customer at this bank whose latest
	   // status-history row (max ACTIONTIME) matches the locker status. Parameters bind in order:
	   // bank, customer id, locker status 'L', account status 'L', freeze code not 'N'.
	   String query = "SELECT A.*, B.* FROM ACCOUNTMASTER A, LCKHIREREGISTER B, LCKSTATUSHIST C WHERE A.BANK=? AND A.ACCOUNTISN=B.DEBITACCOUNTISN AND B.CUSTOMERID = ? AND B.LOCKERSTATUS = ? AND A.ACCOUNTSTATUS = ? AND A.FREEZECODE <> ? AND C.ACTIONOFFICERID IS NOT NULL AND B.DATEOFSURRENDER IS NULL AND C.BANK=A.BANK AND C.BRANCH=A.BRANCH AND C.LOCKERTYPE=B.LOCKERTYPE AND C.LOCKERNO=B.LOCKERNO AND C.ACTION=B.LOCKERSTATUS AND C.ACTIONTIME=(SELECT MAX(ACTIONTIME) FROM LCKSTATUSHIST WHERE BANK=A.BANK AND BRANCH=A.BRANCH AND LOCKERTYPE=B.LOCKERTYPE AND LOCKERNO=B.LOCKERNO )";
	   Object[] params = { bank, custId, "L", "L", "N" };
	   try
	   {
	     fillLockerHireFromRowSet(getDataMgr().getRowSet(query, params), freezeInfo);
	   }
	   catch (SQLException e) {
	     Object[] param = { "ACCOUNTMASTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param), e);
	   }
	 }

	 private void loadJointLockerAccounts(AccountFreezeInfo freezeInfo, String custId) throws RemoteException
	 {
	   // Finds lockers where the customer is listed as a joint operator, with the freeze code
	   // equal to 'N' rather than different from it. The query takes no bank parameter, so params
	   // start with the customer id.
	   String query = "SELECT B.*, A.* FROM  ACCOUNTMASTER A, LCKHIREREGISTER B, LCKJOINTOPERATOR J, LCKSTATUSHIST C WHERE A.ACCOUNTISN=B.DEBITACCOUNTISN AND B.CUSTOMERID = ? AND B.LOCKERSTATUS=? AND B.CUSTOMERID = J.HOLDERCUSTID AND B.LOCKERTYPE = J.LOCKERTYPE AND B.LOCKERNO = J.LOCKERNO AND A.ACCOUNTSTATUS  = ? AND A.FREEZECODE = ? AND C.BRANCH=A.BRANCH AND C.LOCKERTYPE=B.LOCKERTYPE AND C.LOCKERNO=B.LOCKERNO AND C.ACTION=B.LOCKERSTATUS AND C.ACTIONTIME=(SELECT MAX(ACTIONTIME) FROM LCKSTATUSHIST WHERE BANK=A.BANK AND BRANCH=A.BRANCH AND LOCKERTYPE=B.LOCKERTYPE AND LOCKERNO=B.LOCKERNO ) ";

	   Object[] params = { custId, "L", "L", "N" };
	   try
	   {
	     fillJointOperatorFromRowSet(freezeInfo, getDataMgr().getRowSet(query, params));
	   }
	   catch (SQLException e)
	   {
	     Object[] param = { "ACCOUNTMASTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param), e);
	   }
	 }

	 private void loadCustomerFreezes(AccountFreezeInfo freezeInfo, long customerIsn)
	   throws RemoteException
	 {
	   // Selects the customer's accounts with status 'L' whose latest register entry per account
	   // (max TIME) is an authorised freeze 'F' and whose freeze code is not 'N'.
	   String query = "SELECT A.*, F.* FROM ACCOUNTMASTER A, FREEZEREGISTER F WHERE A.ACCOUNTISN = F.ACCOUNTISN AND A.CUSTOMERISN = ? AND A.ACCOUNTISN = F.ACCOUNTISN AND A.ACCOUNTSTATUS = ? AND F.ACTION = ? AND F.OFFICERID IS NOT NULL AND A.FREEZECODE NOT IN (?) AND F.TIME = (SELECT MAX(TIME) FROM FREEZEREGISTER WHERE ACCOUNTISN=A.ACCOUNTISN)";

	   Object[] params = { new Long(customerIsn), "L", "F", "N" };
	   try
	   {
	     RowSet rs = getDataMgr().getRowSet(query, params);
	     // Both fillers read the same RowSet; each repositions the cursor with last and
	     // beforeFirst, so their order does not matter.
	     fillCustomerAccounts(freezeInfo, rs);
	     fillFreezeRegisters(freezeInfo, rs);
	   }
	   catch (SQLException e) {
	     Object[] param = { "ACCOUNTMASTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param), e);
	   }
	 }

	 /**
	  * Sizes the array from the last row number, then rewinds and copies each row; this needs a
	  * scrollable RowSet. An empty result gives getRow() 0 and so a zero-length array, not null.
	  */
	 private void fillFreezeRegisters(AccountFreezeInfo freezeInfo, RowSet rs)
	   throws SQLException
	 {
	   FreezeRegister[] freezeRegisters = null;
	   int i = 0;

	   rs.last();
	   freezeRegisters = new FreezeRegister[rs.getRow()];
	   rs.beforeFirst();
	   while (rs.next()) {
	     freezeRegisters[(i++)] = new FreezeRegister(rs);
	   }
	   freezeInfo.setFreezeAccounts(freezeRegisters);
	 }

	 private void loadPartnerAccounts(AccountFreezeInfo freezeInfo, String bank, String custId)
	   throws RemoteException
	 {
	   // Finds partner records for the customer at this bank whose account's latest register entry
	   // is an authorised freeze.
	   String query = "SELECT  P.*  FROM PARTNERSOFFICIALS P, FREEZEREGISTER F WHERE P.BANK =  ? AND P.PARTNERCUSTID =  ? AND P.ACCOUNTISN=F.ACCOUNTISN AND F.ACTION = ? AND F.OFFICERID IS NOT NULL AND F.TIME = (SELECT MAX(TIME) FROM FREEZEREGISTER WHERE ACCOUNTISN=P.ACCOUNTISN)";

	   Object[] params = { bank, custId, "F" };

	   PartnerOfficial[] existingPartnersOfficial = null;
	   try
	   {
	     existingPartnersOfficial = toPartnerOfficials(getDataMgr().getRowSet(query, params));

	     // toPartnerOfficials always returns an array, so this branch always runs; with zero
	     // officials the account array stays null while an empty official array is stored.
	     if (existingPartnersOfficial != null) {
	       CustomerAccount[] existingPartnersAcct = null;
	       if (existingPartnersOfficial.length > 0) {
	         // Collects each official's account ISN, e.g. three officials give a three-element
	         // Long array, used to fetch the matching accounts in one call.
	         Long[] params1 = new Long[existingPartnersOfficial.length];
	         for (int i = 0; i < existingPartnersOfficial.length; i++) {
	           params1[i] = new Long(existingPartnersOfficial[i].getAcctIsn());
	         }
	         existingPartnersAcct = getAccountsByIsns(params1, bank, false);
	       }
	       freezeInfo.setPartnerAcct(existingPartnersAcct);
	       freezeInfo.setPartnerOfficial(existingPartnersOfficial);
	     }
	   }
	   catch (SQLException e) {
	     Object[] param = { "ACCOUNTMASTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param), e);
	   }
	 }

	 /**
	  * Uses the same last, getRow, beforeFirst sizing pattern as fillFreezeRegisters; zero rows
	  * yield an empty array.
	  */
	 private PartnerOfficial[] toPartnerOfficials(RowSet rs)
	   throws SQLException
	 {
	   int i = 0;

	   rs.last();
	   PartnerOfficial[] partnersOfficial = new PartnerOfficial[rs.getRow()];
	   rs.beforeFirst();
	   while (rs.next()) {
	     partnersOfficial[(i++)] = new PartnerOfficial(rs);
	   }
	   return partnersOfficial;
	 }

	 private void loadJointAccounts(AccountFreezeInfo freezeInfo, String bank, String custId)
	   throws RemoteException
	 {
	   // Same shape as the partner lookup, but over JOINTHOLDERS matched by joint holder customer
	   // id.
	   String query = "SELECT  J.*  FROM JOINTHOLDERS J, FREEZEREGISTER F WHERE J.BANK =  ?  AND J.JOINTHLDRCUSTID =  ? AND J.ACCOUNTISN=F.ACCOUNTISN AND F.ACTION = ? AND F.OFFICERID IS NOT NULL AND F.TIME = (SELECT MAX(TIME) FROM FREEZEREGISTER WHERE ACCOUNTISN=J.ACCOUNTISN)";

	   Object[] params = { bank, custId, "F" };

	   JointHolder[] existingJointHolders = null;
	   try
	   {
	     existingJointHolders = toJointHolders(getDataMgr().getRowSet(query, params));

	     // As with partners, an empty holder list stores a null account array alongside an empty
	     // holder array.
	     if (existingJointHolders != null) {
	       CustomerAccount[] existingJointHolderAcct = null;
	       if (existingJointHolders.length > 0) {
	         Long[] params1 = new Long[existingJointHolders.length];
	         for (int i = 0; i < existingJointHolders.length; i++) {
	           params1[i] = new Long(existingJointHolders[i].getAcctIsn());
	         }
	         existingJointHolderAcct = getAccountsByIsns(params1, bank, false);
	       }
	       freezeInfo.setJointAcct(existingJointHolderAcct);
	       freezeInfo.setJointHolder(existingJointHolders);
	     }
	   }
	   catch (SQLException e) {
	     Object[] param = { "ACCOUNTMASTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param), e);
	   }
	 }

	 private JointHolder[] toJointHolders(RowSet rs) throws SQLException
	 {
	   int i = 0;
	   rs.last();
	   JointHolder[] jointHolders = new JointHolder[rs.getRow()];
	   rs.beforeFirst();
	   while (rs.next()) {
	     jointHolders[(i++)] = new JointHolder(rs);
	   }
	   return jointHolders;
	 }

	 /**
	  * Unlike the other fillers, does nothing when the RowSet is null or empty, so the customer
	  * account array is left as it was.
	  */
	 private void fillCustomerAccounts(AccountFreezeInfo freezeInfo, RowSet rs)
	   throws SQLException
	 {
	   if ((rs != null) && (rs.first()))
	   {
	     rs.last();
	     CustomerAccount[] accounts = new CustomerAccount[rs.getRow()];
	     rs.beforeFirst();
	     AccountFactory factory = new AccountFactory();
	     int i = 0;
	     while (rs.next()) {
	       // The factory builds each row into an account object, which is cast to CustomerAccount.
	       CustomerAccount account = (CustomerAccount)factory.makeInstance(rs);
	       accounts[(i++)] = account;
	     }
	     freezeInfo.setCustomerAccount(accounts);
	   }
	 }

	 /**
	  * Applies a revoke, passing isFreeze = false to every step. A whole-customer selection runs
	  * the customer, partner, joint, locker and locker-joint steps in that order; otherwise only
	  * the single chosen account gets a register entry and a memo.
	  */
	 public void revokeCustAcct(AccountFreezeInfo freezeInfo)
	   throws RemoteException
	 {
	   boolean isFreeze = false;

	   if (freezeInfo.isCustomerSelected())
	   {
	     freezeCustomerAccounts(freezeInfo, isFreeze);
	     freezePartnerAccounts(freezeInfo, isFreeze);
	     freezeJointAccounts(freezeInfo, isFreeze);
	     freezeLockerAccounts(freezeInfo, isFreeze);
	     freezeLockerJointAccounts(freezeInfo, isFreeze);
	   }
	   else if (!freezeInfo.isCustomerSelected())
	   {
	     insertFreezeRegister(freezeInfo.getCustomerAcct(), freezeInfo, isFreeze);
	     saveAccountMemo(freezeInfo.getCustomerAcct(), freezeInfo.getMemo(), freezeInfo.getUserCode());
	   }
	 }

	 /**
	  * Lists entries awaiting authorisation at a branch: isFreeze true reads freeze 'F' entries
	  * with locker action 'L', false reads revoke 'R' entries with locker action 'H'.
	  */
	 public AccountFreezeInfo getCustForAuthFreezeRevoke(String bank, String branch, boolean isFreeze)
	   throws RemoteException
	 {
	   AccountFreezeInfo freezeInfo = new AccountFreezeInfo();

	   String action = "";
	   String lockerAction = "";
	   RowSet rs = null;

	   if (isFreeze) {
	     action = "F";
	     lockerAction = "L";
	   } else {
	     action = "R";
	     lockerAction = "H";
	   }

	   rs = queryFreezeRegisters(bank, branch, action);
	   fillFreezeInfo(rs, freezeInfo);

	   rs = queryHiredLockers(bank, branch, lockerAction);
	   populateLockerInfo(rs, freezeInfo);
	   return freezeInfo;
	 }

	 /**
	  * Returns today's register rows for the action that have no officer id yet, with the account
	  * long name and the "M"-tagged memo joined in. Only "R" and "F" (either case) run a query;
	  * any other action returns null.
	  */
	 private RowSet queryFreezeRegisters(String bank, String branch, String authAction)
	   throws RemoteException
	 {
	   RowSet freezeRegRs = null;
	   Date sysDate = AppParams.getBranchParam(bank, branch).getCurrentDay();
	   try
	   {
	     if (authAction.equalsIgnoreCase("R"))
	     {
	       String freezeRegQuery = "SELECT F.*, A.NAMELONG, M.MEMO FROM FREEZEREGISTER F, ACCOUNTMASTER A, ACCOUNTMEMO M WHERE F.BANK = ? AND F.BRANCH = ? AND F.ACTION = ? AND F.TXNDATE = ? AND  F.OFFICERID IS NULL AND F.BANK = A.BANK AND F.BRANCH = A.BRANCH AND F.ACCOUNTISN = A.ACCOUNTISN AND F.ACCOUNTISN = M.ACCOUNTISN AND M.UPDATEDBY = ?";
	       Object[] params1 = { bank, branch, "R", sysDate, "M" };
	       freezeRegRs = getDataMgr().getRowSet(freezeRegQuery, params1);
	     }
	     else if (authAction.equalsIgnoreCase("F"))
	     {
	       String freezeRegQuery = "SELECT F.*, A.NAMELONG, M.MEMO FROM FREEZEREGISTER F, ACCOUNTMASTER A, ACCOUNTMEMO M WHERE F.BANK = ? AND F.BRANCH = ? AND F.ACTION = ? AND F.TXNDATE = ? AND  F.OFFICERID IS NULL AND F.BANK = A.BANK AND F.BRANCH = A.BRANCH AND F.ACCOUNTISN = A.ACCOUNTISN AND F.ACCOUNTISN = M.ACCOUNTISN AND M.UPDATEDBY = ?";
	       Object[] params1 = { bank, branch, "F", sysDate, "M" };
	       freezeRegRs = getDataMgr().getRowSet(freezeRegQuery, params1);
	     }
	   }
	   catch (SQLException e)
	   {
	     Object[] param = { "FREEZEREGISTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param));
	   }

	   return freezeRegRs;
	 }

	 private RowSet queryHiredLockers(String bank, String branch, String lockerAction)
	   throws RemoteException
	 {
	   RowSet lockerRegRs = null;

	   // Uses the branch's current business day, so only actions recorded on that day are listed.
	   Date sysDate = AppParams.getBranchParam(bank, branch).getCurrentDay();
	   try
	   {
	     // Both branches run the same SQL and differ only in the bound action; any value other
	     // than "H" or "L" returns null.
	     if (lockerAction.equalsIgnoreCase("H"))
	     {
	       String lockerRegQuery = "SELECT A.*, B.ACTIONDATE, B.ACTIONUSERID FROM LCKHIREREGISTER A, LCKSTATUSHIST B WHERE B.BANK=? AND B.BRANCH=? AND B.ACTION=? AND B.ACTIONDATE=? AND ACTIONOFFICERID IS NULL AND A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND A.LOCKERTYPE=B.LOCKERTYPE AND A.LOCKERNO=B.LOCKERNO ";
	       Object[] params1 = { bank, branch, "H", sysDate };
	       lockerRegRs = getDataMgr().getRowSet(lockerRegQuery, params1);
	     }
	     else if (lockerAction.equalsIgnoreCase("L"))
	     {
	       String lockerRegQuery = "SELECT A.*, B.ACTIONDATE, B.ACTIONUSERID FROM LCKHIREREGISTER A, LCKSTATUSHIST B WHERE B.BANK=? AND B.BRANCH=? AND B.ACTION=? AND B.ACTIONDATE=? AND ACTIONOFFICERID IS NULL AND A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND A.LOCKERTYPE=B.LOCKERTYPE AND A.LOCKERNO=B.LOCKERNO ";
	       Object[] params1 = { bank, branch, "L", sysDate };
	       lockerRegRs = getDataMgr().getRowSet(lockerRegQuery, params1);
	     }
	   }
	   catch (SQLException e)
	   {
	     Object[] param = { "LCKHIREREGISTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param));
	   }

	   return lockerRegRs;
	 }

	 /**
	  * Fills two parallel arrays sharing one index: freezeMemo[i] is the memo joined to
	  * freezeAcct[i], and each register also gets the account long name. Both arrays are stored on
	  * freezeInfo even when they stay null.
	  */
	 private void fillFreezeInfo(RowSet rs, AccountFreezeInfo freezeInfo)
	 {
	   FreezeRegister[] freezeAcct = null;
	   String[] freezeMemo = null;
	   try {
	     if ((rs != null) || (rs.first())) {
	       rs.last();
	       freezeAcct = new FreezeRegister[rs.getRow()];
	       freezeMemo = new String[rs.getRow()];
	       rs.beforeFirst();
	       int i = 0;
	       while (rs.next()) {
	         freezeAcct[i] = new FreezeRegister(rs);
	         freezeAcct[i].setNameLong(rs.getString("NameLong"));
	         freezeMemo[(i++)] = rs.getString("Memo");
	       }
	       rs.close();
	     }
	   }
	   catch (SQLException e)
	   {
	     Object[] param = { "FREEZEREGISTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param));
	   }
	   freezeInfo.setFreezeAccounts(freezeAcct);
	   freezeInfo.setFreezeMemo(freezeMemo);
	 }

/*
 * Serves account-side requests: authorizing freezes and revokes of accounts and lockers, reading
 * standing instructions linked to an account, and looking up or updating account master data.
 * Freeze and revoke authorization runs account registers through maker-checker validation and
 * then, like locker hires, through one stored procedure call per entry. Lookups either build a
 * QueryByExample around a prototype PO whose class is loaded once and cached in a static field, or
 * run SQL through getDataMgr() and turn the RowSet into POs. Every SQLException is rethrown as a
 * DMEjbException with an ExCode naming the table, except in getCollectedAmount, which only logs
 * it.
 */

	/**
	 * Turns each row of rs into both a LockerHire and a LockerStatusHist, so the two arrays are
	 * parallel and index i comes from the same row. When rs is null or has no rows, both arrays
	 * stay null and null is what gets set on freezeInfo. The row count is found by moving to the
	 * last row, so rs must be scrollable.
	 */
	private void populateLockerInfo(RowSet rs, AccountFreezeInfo freezeInfo)
	{
		LockerHire[] lockerHires = null;
		LockerStatusHist[] lockerStatusHist = null;
		try
		{
			if (rs != null && rs.first())
			{
				rs.last();
				lockerHires = new LockerHire[rs.getRow()];
				lockerStatusHist = new LockerStatusHist[rs.getRow()];
				rs.beforeFirst();
				for (int i = 0; rs.next(); i++)
				{
					lockerHires[i] = new LockerHire(rs);
					lockerStatusHist[i] = new LockerStatusHist(rs);
				}
				rs.close();
			}
		}
		catch (SQLException se)
		{
			Object[] args = {
				"FREEZEREGISTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}
		freezeInfo.setLockerHireRegister(lockerHires);
		freezeInfo.setLockerStatusHist(lockerStatusHist);
	}

	/**
	 * Authorizes every freeze register and every locker hire held in accountFreezeInfo; isFreeze
	 * picks the freeze flag F or the revoke flag R for all of them alike. Either array may be null
	 * and is then skipped. The bank and branch codes of accountFreezeInfo, not those of each
	 * entry, choose the creator-authoriser flag and the business date passed to the procedure.
	 */
	public void authorizeFreezeRevoke(AccountFreezeInfo accountFreezeInfo, String userName, boolean isFreeze) throws RemoteException
	{
		if (accountFreezeInfo.getFreezeAccounts() != null)
		{
			authorizeFreezeRegisters(accountFreezeInfo.getFreezeAccounts(), userName, isFreeze, accountFreezeInfo.getBankCode(), accountFreezeInfo.getBranchCode(), accountFreezeInfo.getUserCode());
		}
		if (accountFreezeInfo.getLockerHireRegister() != null)
		{
			authorizeLockerHires(accountFreezeInfo.getLockerHireRegister(), userName, isFreeze, accountFreezeInfo.getBankCode(), accountFreezeInfo.getBranchCode());
		}
	}

	private void authorizeFreezeRegisters(FreezeRegister[] freezeRegisters, String userName, boolean isFreeze, String bankCode, String branchCode, String makerUserId) throws RemoteException
	{
		// Both branch parameters are read once before the loop and shared by every register.
		boolean crtrNDauthSame = AppParams.getBranchParam(bankCode, branchCode).areCreatorAuthoriserSame();
		Date currentDate = AppParams.getBranchParam(bankCode, branchCode).getCurrentDay();
		int srlNo = 0;
		for (int i = 0; i < freezeRegisters.length; i++)
		{
			if (isFreeze)
			{
				// Each account first passes maker-checker validation with the register's customer
				// id, and only then is the procedure called. If validateMakerChecker throws, the
				// loop stops before this register is recorded, while earlier registers have
				// already been processed.
				AccountKey accountKey = new AccountKey(freezeRegisters[i].getBank(), freezeRegisters[i].getBranch(), freezeRegisters[i].getModule(), freezeRegisters[i].getScheme(), freezeRegisters[i].getAcctNo());
				accountKey.setAcctISN(freezeRegisters[i].getAcctIsn());
				// 13: freeze action
				submitMakerChecker(accountKey, makerUserId, 13, crtrNDauthSame, freezeRegisters[i].getCustId());
				// Procedure arguments in order: bank, branch, business date, authorizing user,
				// maker, action flag, account ISN, locker type (empty for accounts), serial or
				// locker number (always 0 here), customer id and customer ISN.
				Object[] args = {
					freezeRegisters[i].getBank(), freezeRegisters[i].getBranch(), currentDate, userName, makerUserId,
					"F", new Long(freezeRegisters[i].getAcctIsn()), "", new Integer(srlNo), freezeRegisters[i].getCustId(),
					new Long(freezeRegisters[i].getCustomerIsn())};
				callAuthFreezeRevokeProcedure(args);
			}
			else
			{
				AccountKey accountKey = new AccountKey(freezeRegisters[i].getBank(), freezeRegisters[i].getBranch(), freezeRegisters[i].getModule(), freezeRegisters[i].getScheme(), freezeRegisters[i].getAcctNo());
				accountKey.setAcctISN(freezeRegisters[i].getAcctIsn());
				// 12: revoke action
				submitMakerChecker(accountKey, makerUserId, 12, crtrNDauthSame, freezeRegisters[i].getCustId());
				// A revoke differs from a freeze only in the action code and flag, and in passing
				// an empty customer id.
				Object[] args = {
					freezeRegisters[i].getBank(), freezeRegisters[i].getBranch(), currentDate, userName, makerUserId,
					"R", new Long(freezeRegisters[i].getAcctIsn()), "", new Integer(srlNo), "",
					new Long(freezeRegisters[i].getCustomerIsn())};
				callAuthFreezeRevokeProcedure(args);
			}
		}
	}

	/**
	 * Builds a MakerCheckerInfo dated with the current day of the account's branch and hands it to
	 * validateMakerChecker together with the numeric action. Code 13 sets flag F and code 12 sets
	 * R; any other code leaves the flag unset, though the number itself is still passed on.
	 */
	private void submitMakerChecker(AccountKey accountKey, String makerUserCode, int action, boolean crtrNDauthSame, String custId) throws RemoteException
	{
		MakerCheckerInfo makerCheckerInfo = new MakerCheckerInfo();
		Date currentDate = AppParams.getBranchParam(accountKey.getBank(), accountKey.getBranch()).getCurrentDay();
		makerCheckerInfo.setCustomerId(custId);
		makerCheckerInfo.setAccountKey(accountKey);
		makerCheckerInfo.setUserCode(makerUserCode);
		makerCheckerInfo.setActionDate(currentDate);
		if (action == 13)
		{
			makerCheckerInfo.setAction("F");
		}
		else if (action == 12)
		{
			makerCheckerInfo.setAction("R");
		}
		getMainMgr().validateMakerChecker(crtrNDauthSame, action, makerCheckerInfo);
	}

	/**
	 * Locker hires skip maker-checker validation. Each entry uses its own operator id as maker and
	 * fills the locker type and number slots that account rows leave empty or zero. The business
	 * date comes from the bankCode and branchCode branch, not from each hire's branch.
	 */
	private void authorizeLockerHires(LockerHire[] lockerHire, String userName, boolean isFreeze, String bankCode, String branchCode) throws RemoteException
	{
		int srlNo = 0;
		Date currentDate = AppParams.getBranchParam(bankCode, branchCode).getCurrentDay();
		for (int i = 0; i < lockerHire.length; i++)
		{
			if (isFreeze)
			{
				Object[] args = {
					lockerHire[i].getBank(), lockerHire[i].getBranch(), currentDate, userName, lockerHire[i].getOperatorId(),
					"F", new Long(lockerHire[i].getDebitAcctIsn()), lockerHire[i].getLockerType(),
					new Integer(lockerHire[i].getLockerNo()), "", new Long(lockerHire[i].getCustIsn())};
				callAuthFreezeRevokeProcedure(args);
			}
			else
			{
				Object[] args = {
					lockerHire[i].getBank(), lockerHire[i].getBranch(), currentDate, userName, lockerHire[i].getOperatorId(),
					"R", new Long(lockerHire[i].getDebitAcctIsn()), lockerHire[i].getLockerType(),
					new Integer(lockerHire[i].getLockerNo()), "", new Long(lockerHire[i].getCustIsn())};
				callAuthFreezeRevokeProcedure(args);
			}
		}
	}

	/**
	 * Runs DMSP_AUTHFREEZEREVOKEACCOUNT through the data manager, with args bound in array order
	 * and argTypes as the type codes. Every caller in this class builds args in the same
	 * eleven-slot layout, so a change to that layout must reach all of them.
	 */
	private void callAuthFreezeRevokeProcedure(Object[] args) throws RemoteException
	{
		int argTypes[] = {
			Types.INTEGER, Types.VARCHAR};
		try
		{
			getDataMgr().callProcedure("{call DMSP_AUTHFREEZEREVOKEACCOUNT(?,?,?,?,?,?,?,?,?,?,?,?,?)}", args, argTypes);
		}
		catch (SQLException sqlEx)
		{
			throw new DMEjbException(new ExCode("proc.call.exception"), sqlEx);
		}
	}

	/**
	 * Collects the standing instructions that touch the given account, plus its revoke details,
	 * into one AccountSiDetailInfo. The setters are skipped for null results, so the returned
	 * object is never null but its arrays may be unset.
	 */
	public AccountSiDetailInfo fetchAccountSiDetail(AccountKey accountKey) throws RemoteException
	{
		String accountSi = "";
		AccountSiDetailInfo accountSiDetailInfo = new AccountSiDetailInfo();
		AccountSiInfo[] siDetailHeaderInfo = null;
		String bank = accountKey.getBank();
		String branch = accountKey.getBranch();
		String module = accountKey.getModule();
		String scheme = accountKey.getScheme();
		String acctNo = accountKey.getAcctNo();
		// Bind values follow the placeholders in order. The first SELECT takes bank, then the
		// account's branch, module, scheme and number twice (once for the subquery, once for the
		// outer filter). The second takes bank, branch, module, scheme, number and branch again.
		// That makes fifteen in all.
		Object[] args = {
			bank, branch, module, scheme, acctNo, branch, module, scheme, acctNo, bank,
			branch, module, scheme, acctNo, branch};
		try
		{
			// The first SELECT lists instructions whose credit side is this account and returns
			// their debit account tagged DR. The second lists instructions whose debit side is
			// this account and returns their credit account tagged CR. Both drop rows whose
			// REVOKESTATUS or REVOKEOFFICER is anything but N, with null counting as N. UNION
			// removes duplicate rows before ordering by SINO.
			accountSi = " SELECT   A.SINO, B.DRBRANCH, A.DRMODULE, A.DRSCHEME, A.DRACCOUNTNO, "
				+ "B.SIAMOUNTFIXED, 'DR' TXNINDICATOR" + " FROM SIHEADER A, SIDETAIL B"
				+ " WHERE A.DRBANK = ? AND A.DRBANK = B.DRBANK AND A.DRBRANCH = B.DRBRANCH AND A.DRBRANCH IN ( "
				+ "(SELECT DISTINCT (DRBRANCH) FROM SIDETAIL WHERE CRBRANCH = ? AND CRMODULE = ? AND CRSCHEME = ? AND CRACCOUNTNO = ?)) AND "
				+ "A.SINO = B.SINO AND NVL (A.REVOKESTATUS, 'N') = 'N' AND NVL (B.REVOKEOFFICER, 'N') = 'N'"
				+ " AND B.CRBRANCH = ? AND CRMODULE = ? AND CRSCHEME = ? AND CRACCOUNTNO = ? GROUP BY A.SINO, B.DRBRANCH, "
				+ "A.DRMODULE, A.DRSCHEME, A.DRACCOUNTNO, B.SIAMOUNTFIXED" + " UNION"
				+ " SELECT   B.SINO, B.CRBRANCH, B.CRMODULE, B.CRSCHEME, B.CRACCOUNTNO, B.SIAMOUNTFIXED, 'CR' TXNINDICATOR"
				+ " FROM SIHEADER A, SIDETAIL B"
				+ " WHERE A.DRBANK = ? AND B.DRBRANCH = ? AND A.DRBANK = B.DRBANK AND A.DRBRANCH = B.DRBRANCH AND A.SINO = B.SINO"
				+ " AND NVL (A.REVOKESTATUS, 'N') = 'N'"
				+ " AND NVL (B.REVOKEOFFICER, 'N') = 'N' AND DRMODULE = ? AND DRSCHEME = ? AND DRACCOUNTNO = ? AND B.DRBRANCH = ?"
				+ " ORDER BY SINO ";
			RowSet result = getDataMgr().getRowSet(accountSi, args);
			siDetailHeaderInfo = buildAccountSiInfos(result);
			AccountSiRevokeInfo[] siRevokeInfos = fetchAccountSiRevokeDetail(accountKey);
			if (siDetailHeaderInfo != null)
			{
				accountSiDetailInfo.setAcctSiInfo(siDetailHeaderInfo);
			}
			if (siRevokeInfos != null)
			{
				accountSiDetailInfo.setAcctSiRevokeInfo(siRevokeInfos);
			}
		}
		catch (SQLException sqlEx)
		{
			Object[] args1 = {
				"SIDETAIL,SIHEADER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args1), sqlEx);
		}
		return accountSiDetailInfo;
	}

	/**
	 * Builds one AccountSiInfo per row, taking SIDetail, SIHeader and the TXNINDICATOR column from
	 * the same row. An empty result gives getRow() of 0 after last(), so a zero-length array comes
	 * back rather than null; rs is closed before returning.
	 */
	private AccountSiInfo[] buildAccountSiInfos(RowSet rs) throws SQLException
	{
		rs.last();
		AccountSiInfo[] accountSiInfo = new AccountSiInfo[rs.getRow()];
		rs.beforeFirst();
		for (int i = 0; rs.next(); i++)
		{
			AccountSiInfo siInfo = new AccountSiInfo();
			SIDetail siDetail = new SIDetail(rs);
			SIHeader siHeader = new SIHeader(rs);
			siInfo.setTxnIndicator(rs.getString("TXNINDICATOR"));
			siInfo.setSiDetail(siDetail);
			siInfo.setSiHeader(siHeader);
			accountSiInfo[i] = siInfo;
		}
		rs.close();
		return accountSiInfo;
	}

	/**
	 * Returns the installment amount of the matching account as text, or an empty string when no
	 * account matches or the query fails. A SQLException is only logged here, so callers cannot
	 * tell a failure from an absent account.
	 */
	public String getCollectedAmount(AccountKey dmPk) throws RemoteException
	{
		// The example uses the number returned by padAccountNo rather than dmPk's own account
		// number.
		String acctNo = getAccountMgr().padAccountNo(dmPk);
		String collectedAmount = "";
		QueryByExample qbe = new QueryByExample();
		qbe.setPOFactory(new AccountFactory());
		DDAccount ddAccount = (DDAccount) qbe.makeExamplePO(
			ddAccountClass == null ? ddAccountClass = loadClass("dm.persist.accounts.DDAccount") : ddAccountClass);
		ddAccount.setBank(dmPk.getBank());
		ddAccount.setBranch(dmPk.getBranch());
		ddAccount.setModule(dmPk.getModule());
		ddAccount.setScheme(dmPk.getScheme());
		ddAccount.setAcctNo(acctNo);
		try
		{
			CustomerAccount masterAccount = (CustomerAccount) getDataMgr().getPO(qbe);
			if (masterAccount != null)
			{
				collectedAmount = String.valueOf(masterAccount.getInstallmentAmountLocal());
			}
		}
		catch (SQLException sqlEx)
		{
			logError("SQL Exception found " + sqlEx);
		}
		return collectedAmount;
	}

	/**
	 * Writes numChequeBooks minus one into the account master row that matches key's bank, branch,
	 * module, scheme and number; for example, 5 is stored as 4.
	 */
	public void updateNoOfChequeBooksOfAccounts(AccountKey key, int numChequeBooks) throws RemoteException
	{
		// The product type of the module picks which CustomerAccount subclass the factory makes to
		// carry the update values.
		String module = AppParams.getModule(key.getBank(), key.getModule()).getProductType();
		QueryByExample accountQbe = new QueryByExample();
		AccountFactory accountFactory = new AccountFactory();
		accountQbe.setPOFactory(accountFactory);
		// The example PO is built from TLAccount and its class is cached in tlAccountClass,
		// so every later use of that field yields TLAccount.
		TLAccount masterQBE = (TLAccount) accountQbe.makeExamplePO(
			tlAccountClass == null ? tlAccountClass = loadClass("dm.persist.accounts.TLAccount")
				: tlAccountClass);
		masterQBE.setBank(key.getBank());
		masterQBE.setBranch(key.getBranch());
		masterQBE.setModule(key.getModule());
		masterQBE.setScheme(key.getScheme());
		masterQBE.setAcctNo(key.getAcctNo());
		CustomerAccount masterPO = (CustomerAccount) accountFactory.makeInstance(module);
		// Every primitive is marked null before the single count is set, so masterPO carries no
		// default zeros into updatePO.
		masterPO.initPrimitivesAsNull();
		masterPO.setNumChequeBooks(numChequeBooks - 1);
		try
		{
			getDataMgr().updatePO(masterPO, accountQbe);
		}
		catch (SQLException et)
		{
			throw new DMEjbException(new ExCode("error.updating.accountmaster"), et);
		}
	}

	/**
	 * Looks up the account that replaced an old one. MAPPING links the given old module and scheme
	 * to a new module and scheme, and the account master row in that new pair whose OLDACCOUNTNO
	 * equals key's number is returned. An empty result raises no.acct.info; with several matches
	 * only the first row is used.
	 */
	public CustomerAccount fetchNewAcctNo(AccountKey key) throws RemoteException
	{
		RowSet rs = null;
		String bank = key.getBank();
		String branch = key.getBranch();
		String module = key.getModule();
		String scheme = key.getScheme();
		String acctNo = key.getAcctNo();
		Object args[] = {
			bank, branch, module, scheme, acctNo};
		try
		{
			rs = getDataMgr()
				.getRowSet("SELECT CUSTOMERID, A.BANK,A.MODULE,A.SCHEME,ACCOUNTNO,NAMELONG FROM "
					+ "ACCOUNTMASTER A,MAPPING B WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.MODULE = B.NEWMODULE "
					+ "AND A.SCHEME = B.NEWSCHEME AND A.BANK = ? AND A.BRANCH = ? AND B.OLDMODULE = ? "
					+ "AND B.OLDSCHEME = ? AND A.OLDACCOUNTNO = ? ", args);
			if (isRowSetEmpty(rs))
			{
				throw new DMEjbException(new ExCode("no.acct.info"));
			}
			CustomerAccount customerAccount = buildCustomerAccount(rs);
			rs.close();
			return customerAccount;
		}
		catch (SQLException sqlEx)
		{
			Object[] args1 = {
				"ACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args1), sqlEx);
		}
	}

	private CustomerAccount buildCustomerAccount(RowSet rs) throws SQLException
	{
		// Rewinds rs and reads its first row only; the factory picks the CustomerAccount subclass
		// from that row. The caller closes the RowSet.
		rs.beforeFirst();
		rs.next();
		AccountFactory accFactory = new AccountFactory();
		CustomerAccount customerAccount = (CustomerAccount) accFactory.makeInstance(rs);
		return customerAccount;
	}

	/**
	 * Returns the mode of operation recorded for the account ISN in bank and branch, or an empty
	 * string when no row exists.
	 */
	public String fetchAcctOperationMode(String bank, String branch, long accountIsn) throws RemoteException
	{
		String operationMode = "";
		QueryByExample acctOperQBE = new QueryByExample();
		AcctOperationMode acctOpModePO = (AcctOperationMode) acctOperQBE
			.makeExamplePO(acctOperationModeClass == null
				? acctOperationModeClass = loadClass("dm.persist.accounts.AcctOperationMode") : acctOperationModeClass);
		acctOpModePO.setBank(bank);
		acctOpModePO.setBranch(branch);
		acctOpModePO.setAcctIsn(accountIsn);
		try
		{
			acctOpModePO = (AcctOperationMode) getDataMgr().getPO(acctOperQBE);
			if (acctOpModePO != null)
			{
				operationMode = acctOpModePO.getModeOfOperation();
			}
		}
		catch (SQLException sqlEx)
		{
			Object[] args = {
				"ACOPERATIONMODE"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
		}
		return operationMode;
	}

	/**
	 * Returns the update counter of the account with this bank and ISN, or 0 when none exists, so
	 * 0 can mean either no updates or no account.
	 */
	public long fetchNoOfUpdatesOfAcct(String bank, long acct_isn) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		DDAccount ddAccount = (DDAccount) qbe.makeExamplePO(
			ddAccountClass == null ? ddAccountClass = loadClass("dm.persist.accounts.DDAccount") : ddAccountClass);
		ddAccount.setBank(bank);
		ddAccount.setAcctIsn(acct_isn);
		qbe.setPOFactory(new AccountFactory());
		try
		{
			CustomerAccount customerAccount = (CustomerAccount) getDataMgr().getPO(qbe);
			if (customerAccount == null)
			{
				return 0;
			}
			return customerAccount.getNumUpdates();
		}
		catch (SQLException sqlEx)
		{
			Object[] args = {
				"ACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
		}
	}

	/**
	 * Sums the amounts of productCode on the account whose interest is not yet posted (flag N).
	 * The select list replaces the PO's columns with a single aggregate aliased PRODUCTAMOUNT, so
	 * the one returned row is read back through getProductAmount. Each amount goes through
	 * DMSF_NVLDOUBLE with 0 before summing, and no row at all gives 0.
	 */
	public double fetchSumOfProductAmount(String productCode, long acct_isn) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		AccountProduct accountProduct = (AccountProduct) qbe
			.makeExamplePO(accountProductClass == null
				? accountProductClass = loadClass("dm.persist.accounts.AccountProduct") : accountProductClass);
		accountProduct.setProductCode(productCode);
		accountProduct.setAcctIsn(acct_isn);
		accountProduct.setInterestPosted("N");
		String selectFields[] = {
			"sum(DMSF_NVLDOUBLE(" + accountProduct.getDbColumnFor("ProductAmount") + ", 0)) as PRODUCTAMOUNT"};
		qbe.setSelectFields(selectFields);
		AccountProduct dbAccountProduct = null;
		try
		{
			dbAccountProduct = (AccountProduct) getDataMgr().getPO(qbe);
		}
		catch (SQLException et)
		{
			Object[] args = {
				"PRODUCTS"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), et);
		}
		double productAmount = 0;
		if (dbAccountProduct != null)
		{
			productAmount = dbAccountProduct.getProductAmount();
		}
		return productAmount;
	}

	/**
	 * Counts accounts in the module and scheme whose base account either exists with a status
	 * other than L or has no row at all in ACCOUNTMASTER. The filter matches the one in
	 * fetchInvalidBaseAcctsForModSch, so totals and pages agree only while both are kept
	 * identical.
	 */
	public int countInvalidBaseAcctsForModSch(String bank, String branch, String module, String scheme)
		throws RemoteException
	{
		Object[] args = {
			bank, branch, module, scheme};
		RowSet rs = null;
		int counts = 0;
		try
		{
			rs = getDataMgr().getRowSet(
				"SELECT COUNT(*) COUNTS FROM ACCOUNTMASTER S WHERE BANK=? AND BRANCH=? AND" + " MODULE=? AND SCHEME=? " +
					"AND (" + "BASEACCOUNTISN IN " + "(SELECT ACCOUNTISN FROM ACCOUNTMASTER WHERE " +
					"ACCOUNTISN = S.BASEACCOUNTISN AND ACCOUNTSTATUS <> 'L') " + "OR BASEACCOUNTISN NOT IN "
					+ "(SELECT ACCOUNTISN FROM ACCOUNTMASTER WHERE " + "ACCOUNTISN = S.BASEACCOUNTISN)" + ")", args);
			if (rs != null)
			{
				// COUNT(*) always yields exactly one row, so the first row is read without a
				// check.
				rs.first();
				counts = rs.getInt("COUNTS");
				rs.close();
			}
		}
		catch (SQLException sqlEx)
		{
			Object[] temp = {
				"ACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", temp), sqlEx);
		}
		return counts;
	}

	/**
	 * Returns rows min through max of the same invalid-base-account query that
	 * countInvalidBaseAcctsForModSch totals, each built into a DDAccount. A null RowSet gives null
	 * rather than an empty array.
	 */
	public CustomerAccount[] fetchInvalidBaseAcctsForModSch(AccountKey accountPk, int min, int max) throws RemoteException
	{
		Object[] args = {
			accountPk.getBank(), accountPk.getBranch(), accountPk.getModule(), accountPk.getScheme()};
		RowSet rs = null;
		DDAccount[] accounts = null;
		try
		{
			rs = getDataMgr().getRowsInRange(
				"SELECT S.MODULE, S.SCHEME, S.ACCOUNTNO, S.BASEBRANCH, S.BASEMODULE, S.BASESCHEME, S.BASEACCOUNTNO"
					+ " FROM ACCOUNTMASTER S WHERE BANK=? AND BRANCH=? AND" + " MODULE=? AND SCHEME=? " + "AND ("
					+ "BASEACCOUNTISN IN " + "(SELECT ACCOUNTISN FROM ACCOUNTMASTER WHERE "
					+ "ACCOUNTISN = S.BASEACCOUNTISN AND ACCOUNTSTATUS <> 'L') " + "OR BASEACCOUNTISN NOT IN "
					+ "(SELECT ACCOUNTISN FROM ACCOUNTMASTER WHERE " + "ACCOUNTISN = S.BASEACCOUNTISN))", args, min,
				max);
			if (rs != null)
			{
				rs.last();
				accounts = new DDAccount[rs.getRow()];
				rs.beforeFirst();
				for (int i = 0; rs.next(); i++)
				{
					accounts[i] = new DDAccount(rs);
				}
			}
		}
		catch (SQLException sqlEx)
		{
			Object[] temp = {
				"ACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", temp), sqlEx);
		}
		return accounts;
	}

	/**
	 * Reads every nominee row in bank and branch whose nominee customer id is customerId; the
	 * result is whatever array getPOList returns.
	 */
	private Nominee[] fetchNominees(String bank, String branch, String customerId) throws RemoteException
	{
		IDataMgr dMgr = getDataMgr();
		QueryByExample qbe = new QueryByExample();
		Nominee nominee = (Nominee) qbe.makeExamplePO(
			nomineeClass == null ? nomineeClass = loadClass("dm.persist.accounts.Nominee") : nomineeClass);
		nominee.setBank(bank);
		nominee.setBranch(branch);
		nominee.setNomineeCustId(customerId);
		Nominee[] array = null;
		try
		{
			array = (Nominee[]) dMgr.getPOList(qbe);
		}
		catch (SQLException sqlEx)
		{
			Object args[] = {
				"NOMINEES"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
		}
		return array;
	}

	/**
	 * Reads the guarantor rows in bank and branch for the customer id, with the same error
	 * handling as fetchNominees but reported against GUARANTORS.
	 */
	private Guarantor[] fetchGuarantors(String bank, String branch, String customerId) throws RemoteException
	{
		IDataMgr dMgr = getDataMgr();
		QueryByExample qbe = new QueryByExample();
		Guarantor guarantor = (Guarantor) qbe.makeExamplePO(guarantorClass == null ? guarantorClass = loadClass("dm.persist.accounts.Guarantor") : guarantorClass);
		guarantor.setBank(bank);
		guarantor.setBranch(branch);
		guarantor.setCustId(customerId);
		Guarantor[] array = null;
		try
		{
			array = (Guarantor[]) dMgr.getPOList(qbe);
		}
		catch (SQLException sqle)
		{
			Object[] args = {"GUARANTORS"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
		}
		return array;
	}

	/**
	 * Delegates to buildCustomerInfo with its arguments unchanged and returns its result.
	 */
	public CreateCustomerInfo fetchDeleteCustomerInfo(String bank, String branch, String customerId, String customerFlag)
		throws RemoteException
	{
		CreateCustomerInfo createCustomer = null;
		createCustomer = buildCustomerInfo(bank, branch, customerId, customerFlag);
		return createCustomer;
	}

	/**
	 * Counts joint-holder rows for the customer across the whole bank, since no branch is set on
	 * the example.
	 */
	private int countJointHolders(String bankCode, String customerId) throws RemoteException
	{
		int dbSize = 0;
		IDataMgr dataManager = getDataMgr();
		QueryByExample qbe = new QueryByExample();
		JointHolder jointholder = (JointHolder) qbe.makeExamplePO(
			jointHolderClass == null ? jointHolderClass = loadClass("dm.persist.accounts.JointHolder")
				: jointHolderClass);
		jointholder.setJointHolderCustId(customerId);
		jointholder.setBank(bankCode);
		try
		{
			dbSize = dataManager.getCountRows(qbe);
		}
		catch (SQLException sqlEx)
		{
			Object[] args = {
				"JOINTHOLDERS"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
		}
		return dbSize;
	}

	/**
	 * Counts partner-official rows for the customer across the whole bank; like countJointHolders,
	 * it sets no branch.
	 */
	private int countPartnerOfficials(String bankCode, String customerId) throws RemoteException
	{
		int dbSize = 0;
		IDataMgr dataManager = getDataMgr();
		QueryByExample qbe = new QueryByExample();
		PartnerOfficial partnerofficial = (PartnerOfficial) qbe.makeExamplePO(
			partnerOfficialClass == null ? partnerOfficialClass = loadClass("dm.persist.accounts.PartnerOfficial")
				: partnerOfficialClass);
		partnerofficial.setPartnerCustId(customerId);
		partnerofficial.setBank(bankCode);
		try
		{
			dbSize = dataManager.getCountRows(qbe);
		}
		catch (SQLException sqlEx)
		{
			Object[] args = {
				"PARTNERSOFFICIALS"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
		}
		return dbSize;
	}

	/**
	 * Counts nominee rows for the customer within one branch, using the same filter that
	 * fetchNominees reads with.
	 */
	private int countNominees(String bankCode, String branchCode, String customerId) throws RemoteException
	{
		int dbSize = 0;
		IDataMgr dataManager = getDataMgr();
		QueryByExample qbe = new QueryByExample();
		Nominee nominee = (Nominee) qbe.makeExamplePO(
			nomineeClass == null ? nomineeClass = loadClass("dm.persist.accounts.Nominee") : nomineeClass);
		nominee.setBank(bankCode);
		nominee.setBranch(branchCode);
		nominee.setNomineeCustId(customerId);
		try
		{
			dbSize = dataManager.getCountRows(qbe);
		}
		catch (SQLException sqlEx)
		{
			Object[] args = {
				"NOMINEES"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
		}
		return dbSize;
	}

/*
 * Helper bean for account side tasks: counting and collecting a customer's joint holders, partner
 * officials, nominees and guarantors; pricing and issuing solvency certificates; fetching customer
 * and GL accounts; freezing accounts; posting product charges. Most lookups are query-by-example:
 * a persistent object is built from a lazily loaded class, its key fields are set, and the data
 * manager runs it. SQL failures are always rethrown as DMEjbException with an ExCode naming the
 * table. Issuing a certificate follows a fixed order: validate the account, build a two-leg
 * voucher, generate and authorise the batch, then write the SOLVENCY row.
 */
    public static Class firstCachedClass = null;

    public static Class secondCachedClass = null;

    public static Class thirdCachedClass = null;

    public static Class fifthCachedClass = null;

    public static Class seventhCachedClass = null;

    public static Class solvencyClass = null;

    
    /**
     * Counts GUARANTORS rows whose bank, branch and customer id match the arguments, giving 0 when
     * none match.
     */
    private int countGuarantors(String Bank, String Branch, String CustId)
            throws RemoteException {
        IDataMgr dataMgr = getDataMgr();
        int returnValue = 0;
        QueryByExample queryExample = new QueryByExample();
        // The class is loaded only the first time; later calls reuse the cached object.
        if (guarantorClass == null) {
            guarantorClass = loadClass("dm.persist.accounts.Guarantor");
        }
        Guarantor myGuarantor = (Guarantor) queryExample
                .makeExamplePO(guarantorClass);
        myGuarantor.setBank(Bank);
        myGuarantor.setBranch(Branch);
        myGuarantor.setCustId(CustId);
        try {
            returnValue = dataMgr.getCountRows(queryExample);
        } catch (SQLException ex) {
            Object errObj[] = { "GUARANTORS" };
            throw new DMEjbException(new ExCode("error.fetch.table", errObj),
                    ex);
        }
        return returnValue;
    }

    /**
     * Returns the passed info with a count filled in for each related table where the customer
     * appears. An info object is created only when some count is non-zero, so a null input with
     * all counts zero comes back as null. For example, 2 joint holders and no other links give an
     * info with only the joint holder count set.
     */
    public CreateCustomerInfo fetchCountForValidateCustInfoForDeletion(
            String Bank, String Branch, String CustId, CreateCustomerInfo info)
            throws RemoteException {
        int JHolder = 0;
        int PartnerOfficial = 0;
        int Nominee = 0;
        int Guarantor = 0;
        CreateCustomerInfo CustInfo = info;
        // Joint holders and partner officials are counted by bank and customer only, while
        // nominees and guarantors are also limited to the branch.
        JHolder = countJointHolders(Bank, CustId);
        if (JHolder != 0) {
            if (CustInfo == null) CustInfo = new CreateCustomerInfo();
            CustInfo.setJointHolderCount(JHolder);
        }
        PartnerOfficial = countPartnerOfficials(Bank, CustId);
        if (PartnerOfficial != 0) {
            if (CustInfo == null) CustInfo = new CreateCustomerInfo();
            CustInfo.setPartnerOfficialCount(PartnerOfficial);
        }
        Nominee = countNominees(Bank, Branch, CustId);
        if (Nominee != 0) {
            if (CustInfo == null) CustInfo = new CreateCustomerInfo();
            CustInfo.setNomineeCount(Nominee);
        }
        Guarantor = countGuarantors(Bank, Branch, CustId);
        if (Guarantor != 0) {
            if (CustInfo == null) CustInfo = new CreateCustomerInfo();
            CustInfo.setGuarantorCount(Guarantor);
        }
        return CustInfo;
    }

    /**
     * Starts from null and lets each add step fill in only the list whose type equals ChargeType,
     * ignoring case. If no step matches, or the matching list is null, the result stays null.
     */
    private CreateCustomerInfo buildCustomerInfo(String Bank, String Branch,
            String CustId, String ChargeType) throws RemoteException {
        CreateCustomerInfo CustInfo = null;
        CustInfo = addJointHolders(Bank, Branch, CustId, ChargeType, CustInfo);
        CustInfo = addPartnerOfficials(Bank, Branch, CustId, ChargeType,
                CustInfo);
        CustInfo = addNominees(Bank, Branch, CustId, ChargeType, CustInfo);
        CustInfo = addGuarantors(Bank, Branch, CustId, ChargeType, CustInfo);
        return CustInfo;
    }

    /**
     * Each add step returns the incoming info unchanged when ChargeType names another type.
     * ChargeType must not be null, because equalsIgnoreCase is called on it.
     */
    private CreateCustomerInfo addJointHolders(String Bank, String Branch,
            String CustId, String ChargeType, CreateCustomerInfo info)
            throws RemoteException {
        JointHolder[] JHolder = null;
        CreateCustomerInfo CustInfo = info;
        if (ChargeType.equalsIgnoreCase(CreateCustomerInfo.JOINT_HOLDER)) {
            JHolder = getJointHolders(Bank, CustId);
            if (JHolder != null) {
                if (CustInfo == null) CustInfo = new CreateCustomerInfo();
                CustInfo.setJointHolder(JHolder);
            }
        }
        return CustInfo;
    }

    private CreateCustomerInfo addPartnerOfficials(String Bank, String Branch,
            String CustId, String ChargeType, CreateCustomerInfo info)
            throws RemoteException {
        PartnerOfficial[] POfficial = null;
        CreateCustomerInfo CustInfo = info;
        if (ChargeType.equalsIgnoreCase(CreateCustomerInfo.PARTNER_OFFICIAL)) {
            POfficial = getPartnerOfficials(Bank, CustId);
            if (POfficial != null) {
                if (CustInfo == null) CustInfo = new CreateCustomerInfo();
                CustInfo.setPartnerOfficial(POfficial);
            }
        }
        return CustInfo;
    }

    private CreateCustomerInfo addNominees(String Bank, String Branch,
            String CustId, String ChargeType, CreateCustomerInfo info)
            throws RemoteException {
        Nominee[] NMinee = null;
        CreateCustomerInfo CustInfo = info;
        if (ChargeType.equalsIgnoreCase(CreateCustomerInfo.NOMINEE)) {
            NMinee = fetchNominees(Bank, Branch, CustId);
            if (NMinee != null) {
                if (CustInfo == null) CustInfo = new CreateCustomerInfo();
                CustInfo.setNominee(NMinee);
            }
        }
        return CustInfo;
    }

    /**
     * Same pattern as the other add steps, but for guarantors, which are fetched by bank, branch
     * and customer id.
     */
    private CreateCustomerInfo addGuarantors(String Bank, String Branch,
            String CustId, String ChargeType, CreateCustomerInfo info)
            throws RemoteException {
        Guarantor[] AGuarantor = null;
        CreateCustomerInfo CustInfo = info;
        if (ChargeType.equalsIgnoreCase(CreateCustomerInfo.GUARANTOR)) {
            AGuarantor = fetchGuarantors(Bank, Branch, CustId);
            if (AGuarantor != null) {
                if (CustInfo == null) CustInfo = new CreateCustomerInfo();
                CustInfo.setGuarantor(AGuarantor);
            }
        }
        return CustInfo;
    }

    /**
     * Looks up one GENERALLEDGER row keyed by bank, branch, module, scheme and account number.
     * loadChargeAccount relies on a null result to tell that no GL account matched.
     */
    public GeneralLedger fetchGLAccount(String Bank, String Branch,
            String Module, String Scheme, String AcctNo) throws RemoteException {
        GeneralLedger res = null;
        QueryByExample queryExample = new QueryByExample();
        if (generalLedgerClass == null) {
            generalLedgerClass = loadClass("dm.persist.accounts.GeneralLedger");
        }
        GeneralLedger mykey = (GeneralLedger) queryExample
                .makeExamplePO(generalLedgerClass);
        mykey.setBank(Bank);
        mykey.setBranch(Branch);
        mykey.setModule(Module);
        mykey.setScheme(Scheme);
        mykey.setAcctNo(AcctNo);
        try {
            res = (GeneralLedger) getDataMgr().getPO(queryExample);
        } catch (SQLException ex) {
            Object errObj[] = { "GENERALLEDGER" };
            throw new DMEjbException(new ExCode("error.fetch.table", errObj),
                    ex);
        }
        return res;
    }

    /**
     * Checks that an account may take a solvency entry today, then returns the charge record that
     * applies to the amount. Checks run in order: the account must be live ("L"), it must belong
     * to custId when one is given, the customer must be authorised, and there must be no solvency
     * row yet for today. The caller's key is changed: it gets the account number and ISN of the
     * fetched account.
     */
    public SolvencyCharges validateAcctForSolvencyEntry(AccountKey anAcctKey,
            String custId, double aTxnAmt) throws RemoteException {
        CustomerAccount anCustomerAccount = getAccountMgr().getCustomerAccount(
                anAcctKey, true);
        BranchParam br = AppParams.getBranchParam(anAcctKey.getBank(), anAcctKey
                .getBranch());
        // "Today" is the branch's business date from the branch parameters, not the system clock.
        Date currDate = br.getCurrentDay();
        if (!anCustomerAccount.getAcctStatus().equalsIgnoreCase("L")) {
            throw new DMEjbException(new ExCode("acct.not.live"));
        }

        // The ownership check comes before the key is updated and the charges are priced, so a
        // mismatch stops early.
        checkAccountBelongsToCustomer(custId, anCustomerAccount.getCustId());
        anAcctKey.setAcctNo(anCustomerAccount.getAcctNo());
        anAcctKey.setAcctISN(anCustomerAccount.getAcctIsn());

        String customerName = getCustomerNameById(anAcctKey.getBank(),
                anCustomerAccount.getCustId());
        checkSolvencyNotEntered(anAcctKey.getBank(), anAcctKey.getBranch(),
                anCustomerAccount.getCustId(), currDate);
        SolvencyCharges solvencyCharges = fetchSolvencyCharges(anAcctKey
                .getBank(), anAcctKey.getBranch(), currDate, aTxnAmt);
        solvencyCharges.setCustomerId(anCustomerAccount.getCustId());
        solvencyCharges.setCustomerIdDesc(customerName);
        solvencyCharges.setAcctKey(anAcctKey);
        solvencyCharges.setAccountDesc(anCustomerAccount.getNameLong());
        return solvencyCharges;
    }

    /**
     * A null or blank validCustId skips the check, so any customer's account is accepted.
     * Otherwise the ids must match, ignoring case.
     */
    private void checkAccountBelongsToCustomer(String validCustId,
            String realCustId) {
        if (validCustId != null
                && (!validCustId.trim().equals(""))
                && (!realCustId.equalsIgnoreCase(validCustId))) {
            throw new DMEjbException(new ExCode(
                    "account.does.not.belong.to.cust"));
        }
    }

    /**
     * An unknown customer id and a customer whose status is set to anything other than "A" are
     * both rejected. A null status is allowed through.
     */
    private String getCustomerNameById(String aBank, String CustId)
            throws RemoteException {
        Customer aCustomer = getCustMgr().getCustomer(aBank, CustId);
        if (aCustomer == null) {
            Object[] obj = { CustId };
            throw new DMEjbException(new ExCode("invalid.cust.id", obj));
        }
        if (aCustomer.getStatus() != null
                && (!aCustomer.getStatus().equalsIgnoreCase("A"))) {
            throw new DMEjbException(new ExCode("cust.is.pending.for.auth"));
        }
        return aCustomer.getName();
    }

    /**
     * Limits solvency to one entry per customer per branch per business date, matching on bank,
     * branch, customer id and issued date.
     */
    private void checkSolvencyNotEntered(String aBank, String aBranch,
            String CustId, Date currDate) throws RemoteException {
        Solvency aSolvency = null;
        QueryByExample ex = new QueryByExample();
        if (solvencyClass == null) {
            solvencyClass = loadClass("dm.persist.accounts.Solvency");
        }
        Solvency myKey = (Solvency) ex.makeExamplePO(solvencyClass);
        myKey.setBank(aBank);
        myKey.setBranch(aBranch);
        myKey.setCustId(CustId);
        myKey.setIssuedDate(currDate);
        try {
            aSolvency = (Solvency) getDataMgr().getPO(ex);
            // This exception is thrown inside the try block but is not an SQLException, so it
            // reaches the caller as it is.
            if (aSolvency != null)
                throw new DMEjbException(new ExCode(
                        "solvency.already.entered.for.customer.today"));

        } catch (SQLException ss) {
            Object errObj[] = { "SOLVENCY" };
            throw new DMEjbException(new ExCode("error.fetch.table", errObj), ss);
        }
    }

    /**
     * Finds the charge slab for the amount, resolves its GL charge account, and computes the
     * charge due. Throws no.recs.in.table when no slab matches.
     */
    private SolvencyCharges fetchSolvencyCharges(String aBank, String aBranch,
            Date currDate, double aTxnAmt) throws RemoteException {
        RowSet solvencyRows = null;

        // The lookup identifier is spelled as the FIXEDCODESLOOKUP key expects. The parameters
        // must stay in the order of the placeholders: bank, branch, lookup identifier, amount,
        // date.
        Object queryParams[] = { aBank, aBranch, "SOLVANCY CHARGES",
                new Double(aTxnAmt), currDate };
        try {
            // The slab is chosen where the amount lies between FROMAMOUNT and TOAMOUNT, inclusive.
            // The effective date must equal the largest EFFECTIVEDATE on or before the business
            // date, and that subquery looks at every row of SOLVENCYCHARGES.
            solvencyRows = getDataMgr()
                    .getRowSet(
                            "SELECT BANK, BRANCH, FIXPERC, CHARGEAMOUNT, MINCHARGEAMT, MAXCHARGEAMT, CHARGEMODULE, CHARGESCHEME, CHARGEACCOUNTNO, CHARGEACCOUNTISN FROM SOLVENCYCHARGES WHERE BANK=? and BRANCH=? AND CHARGECODE = (SELECT MAINCODE FROM FIXEDCODESLOOKUP WHERE LOOKUPIDENTIFIER = ?) AND ? BETWEEN FROMAMOUNT AND TOAMOUNT AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM SOLVENCYCHARGES WHERE EFFECTIVEDATE <= ?)",
                            queryParams);
            // Only the first matching row is used. The record is built from the row set before
            // closing it, because the constructor reads the current row.
            if (solvencyRows != null && solvencyRows.first()) {
                SolvencyCharges solvencyCharges = new SolvencyCharges(
                        solvencyRows);
                solvencyRows.close();
                solvencyCharges = loadChargeAccount(solvencyCharges);
                // The amount is stored before the charge is computed, and the stored charge amount
                // is replaced by the computed charge.
                solvencyCharges.setSolvencyAmount(aTxnAmt);
                solvencyCharges.setChargeAmount(calculateCharge(solvencyCharges
                        .getFixPerc(), solvencyCharges.getChargeAmount(),
                        solvencyCharges.getMinChargeAmt(), solvencyCharges
                                .getMaxChargeAmt(), aTxnAmt));
                return solvencyCharges;
            } else {
                Object errObj[] = { "SOLVENCYCHARGES" };
                throw new DMEjbException(new ExCode("no.recs.in.table", errObj));
            }
        } catch (SQLException ex1) {
            Object errObj[] = { "SOLVENCYCHARGES" };
            throw new DMEjbException(new ExCode("error.fetch.table", errObj),
                    ex1);
        }
    }

    /**
     * Replaces the slab's charge account number with the one on the GL record and adds its ISN and
     * currency. The voucher's credit leg needs these values.
     */
    private SolvencyCharges loadChargeAccount(SolvencyCharges solvencyCharges)
            throws RemoteException {
        GeneralLedger aGLAcct = fetchGLAccount(solvencyCharges.getBank(),
                solvencyCharges.getBranch(), solvencyCharges.getChargeModule(),
                solvencyCharges.getChargeScheme(), solvencyCharges
                        .getChargeAcctNo());
        if (aGLAcct == null)
            throw new DMEjbException(new ExCode(
                    "solvency.charge.gl.not.defined.properly"));
        solvencyCharges.setChargeAcctNo(aGLAcct.getAcctNo());
        solvencyCharges.setChargeAcctIsn(aGLAcct.getAcctIsn());
        solvencyCharges.setChargeAcctCurrency(aGLAcct.getCurrencyCode());
        return solvencyCharges;
    }

    /**
     * "F" means a flat fee: chargeAmt is returned as it is. Any other value, including null,
     * treats chargeAmt as a percentage of txnAmt, kept between the minimum and the maximum.
     * Example: 0.5% of 50000 is 250, which lies within 100 to 1000 and stays 250. On 10000 the
     * same rate gives 50, which is raised to 100.
     */
    private double calculateCharge(String FixedPerc, double chargeAmt,
            double minChargeAmt, double maxChargeAmt, double txnAmt) {
        double result = 0;
        if (FixedPerc != null && FixedPerc.equalsIgnoreCase("F"))
            result = chargeAmt;
        else {
            result = (txnAmt * chargeAmt) / 100;
            if (result < minChargeAmt)
                result = minChargeAmt;
            // The maximum is applied after the minimum, so if minChargeAmt exceeds maxChargeAmt
            // the maximum wins.
            if (result > maxChargeAmt)
                result = maxChargeAmt;
        }
        return result;
    }

    /**
     * Posts the solvency charge and records the certificate. Steps: validate a debit of
     * actualCharges on the customer account, build the voucher pair, generate it through the
     * account manager, authorise the batch, then insert the SOLVENCY row with the computed charge,
     * the actual charge and the waiver reason.
     */
    public void issueSolvencyCertificate(SolvencyCharges myCharges,
            double actualCharges, String waiverReason, String UserCode)
            throws RemoteException {
        BranchParam branchParam = AppParams.getBranchParam(myCharges
                .getAcctKey().getBank(), myCharges.getAcctKey().getBranch());
        Date CurrDate = branchParam.getCurrentDay();
        String baseCurrency = branchParam.getBaseCurrency();
        validateAcctForSolvency(myCharges.getAcctKey(), "DR", actualCharges,
                CurrDate);
        Voucher[] theResultVoucher = buildSolvencyVouchers(myCharges, UserCode,
                baseCurrency, CurrDate, actualCharges);
        // All three currencies are set to the branch base currency, so no conversion is involved.
        VoucherInfo aVoucherinfo = new VoucherInfo();
        aVoucherinfo.setAcctCurrency(baseCurrency);
        aVoucherinfo.setBaseCurrency(baseCurrency);
        aVoucherinfo.setTxnCurrency(baseCurrency);
        aVoucherinfo.setBranchCurrDate(CurrDate);
        aVoucherinfo.setUserCode(UserCode);
        aVoucherinfo.setVouchers(theResultVoucher);

        VoucherInfo theResult = getAccountMgr().voucherGeneration(aVoucherinfo,
                myCharges.getAcctKey(), 1, false);
        Voucher theVoucher[] = theResult.getVouchers();
        // The batch number comes from the first generated voucher and must be numeric for
        // parseLong. The whole batch is then authorised with action "A" and type "T".
        long batchNo = Long.parseLong(theVoucher[0].getBatchNo());
        getTxnMgr().callProcedureForAuthOrReject(myCharges.getBank(),
                myCharges.getBranch(), UserCode, "A", batchNo, "T", false);
        insertSolvency(myCharges, actualCharges, waiverReason, CurrDate);
    }

    /**
     * Runs two database checks in turn, account first and then amount. Each returns normally on
     * success and throws with the function's message on failure.
     */
    public void validateAcctForSolvency(AccountKey ackey, String txnFlow,
            double aTxnAmt, Date currDate) throws RemoteException {
        runAccountValidation(ackey, txnFlow, currDate);
        runAmountValidation(ackey, txnFlow, aTxnAmt);
    }

    /**
     * DMSF_CHECKACCOUNTVALIDATION returns a VARCHAR message. A null or empty message means the
     * account passed; anything else is wrapped into proc.failed.with.reason.
     */
    private void runAccountValidation(AccountKey anAcctKey, String DebitOrCredit, Date currDate) throws RemoteException {
        // The order of the parameters matches the function's seven arguments.
        Object queryParams[] = { anAcctKey.getBank(), anAcctKey.getBranch(), anAcctKey.getModule(),
                anAcctKey.getScheme(), anAcctKey.getAcctNo(), DebitOrCredit, currDate};
        int[] outParams = new int[0];
        SPInfo spInfo = null;
        try {
            // No out parameters are registered; only the return value is read.
            spInfo = getDataMgr().callFunction("{? = call DMSF_CHECKACCOUNTVALIDATION(?,?,?,?,?,?,?)}", queryParams, java.sql.Types.VARCHAR, outParams);
        } catch (SQLException excp) {
            throw new DMEjbException(new ExCode("proc.call.exception"), excp);
        }
        if(spInfo.getReturnValue()==null||spInfo.getReturnValue().equals("")){
            return;
        }else {
            Object errObj[] = { spInfo.getReturnValue() };
            throw new DMEjbException(new ExCode("proc.failed.with.reason", errObj));
        }
    }

    /**
     * Same contract as the account check, but DMSF_CHECKAMTVALIDATION also takes the amount and
     * the key's user code, which makes eight arguments.
     */
    private void runAmountValidation(AccountKey anAcctKey, String DebitOrCredit, double aTxnAmt) throws RemoteException {
        Object queryParams[] = { anAcctKey.getBank(), anAcctKey.getBranch(), anAcctKey.getModule(),
                anAcctKey.getScheme(), anAcctKey.getAcctNo(), new Double(aTxnAmt),
                DebitOrCredit, anAcctKey.getUserCode()};
        int[] outParams = new int[0];
        SPInfo spInfo = null;
        try {
            spInfo = getDataMgr().callFunction("{? = call DMSF_CHECKAMTVALIDATION(?,?,?,?,?,?,?,?)}", queryParams, java.sql.Types.VARCHAR, outParams);
        } catch (SQLException excp) {
            throw new DMEjbException(new ExCode("proc.call.exception"), excp);
        }
        if(spInfo.getReturnValue()==null||spInfo.getReturnValue().equals("")){
            return;
        }else {
            Object errObj[] = { spInfo.getReturnValue() };
            throw new DMEjbException(new ExCode("proc.failed.with.reason", errObj));
        }
    }

    /**
     * Builds a balanced pair of the same amount: a TRDR leg on the customer account and a TRCR leg
     * on the charge GL account. Returns null when actualCharges is zero or negative.
     */
    private Voucher[] buildSolvencyVouchers(SolvencyCharges myCharges,
            String UserCode, String BaseCurrency, Date CurrDate, double actualCharges) {
        Voucher[] aVoucher = null;
        if (actualCharges > 0) {
            aVoucher = new Voucher[2];
            AccountKey fromKey = myCharges.getAcctKey();
            // This sets the base currency and branch date on the caller's account key object
            // itself, which buildTransferDetail then reads for the entry date and currency.
            fromKey.setBaseCurrency(BaseCurrency);
            fromKey.setBranchCurrDate(CurrDate);
            TransferDetail theDetailFrom = buildTransferDetail(fromKey,
                    "To Solvency Charges", "TRDR", UserCode, actualCharges);
            Voucher aVoucher1 = new Voucher(theDetailFrom);
            aVoucher[0] = aVoucher1;
            String str = "By Solvency Charges " + myCharges.getChargeModule()
                    + "/" + myCharges.getChargeScheme() + "/"
                    + myCharges.getChargeAcctNo();
            // The narration is cut to 45 characters. A 50-character string keeps its first 45, and
            // one of exactly 45 is left the same.
            if (str.length() >= 45) {
                str = str.substring(0, 45);
            }
            AccountKey toKey = new AccountKey(myCharges.getBank(), myCharges
                    .getBranch(), myCharges.getChargeModule(), myCharges
                    .getChargeScheme(), myCharges.getChargeAcctNo());
            toKey.setAcctISN(myCharges.getChargeAcctIsn());
            // The credit leg takes the GL account's currency, which loadChargeAccount filled in.
            toKey.setBaseCurrency(myCharges.getChargeAcctCurrency());
            TransferDetail theDetailTo = buildTransferDetail(toKey, str,
                    "TRCR", UserCode, actualCharges);
            Voucher aVoucher2 = new Voucher(theDetailTo);
            aVoucher[1] = aVoucher2;
        }
        return aVoucher;
    }

    /**
     * Maps an account key into an entered transfer entry (status "E", type "T", not a reversal).
     * The key's branch date is used for the batch date, the entry time and the value date. The
     * exchange rate is fixed at 1.
     */
    private TransferDetail buildTransferDetail(AccountKey fromKey,
            String narration, String TranIndicator, String UserCode, double TranAmount) {
        TransferDetail toReturn = new TransferDetail();
        toReturn.setBatchCreateDate(fromKey.getBranchCurrDate());
        toReturn.setEnteredTime(DateUtil.getTimestamp(fromKey
                .getBranchCurrDate()));
        toReturn.setBank(fromKey.getBank());
        toReturn.setBranch(fromKey.getBranch());
        toReturn.setModule(fromKey.getModule());
        toReturn.setScheme(fromKey.getScheme());
        toReturn.setAcctNo(fromKey.getAcctNo());
        toReturn.setAcctIsn(fromKey.getAcctISN());
        toReturn.setCurrencyCode(fromKey.getBaseCurrency());
        toReturn.setTransactionAmount(TranAmount);
        toReturn.setExchangeRate(1);
        toReturn.setTransactionIndicator(TranIndicator);
        toReturn.setParticulars(narration);
        toReturn.setTransactionStatus("E");
        toReturn.setOperatorId(UserCode);
        toReturn.setTransactionType("T");
        toReturn.setValueDatingDate(fromKey.getBranchCurrDate());
        toReturn.setIsReversal(false);
        return toReturn;
    }

    /**
     * Writes one SOLVENCY row for the account and customer on the business date. This row is what
     * checkSolvencyNotEntered finds on the next attempt the same day.
     */
    private int insertSolvency(SolvencyCharges myCharges, double actualCharges,
            String waiverReason, Date CurrDate) throws RemoteException {
        int solvancyCharges = 0;
        Solvency myKey = new Solvency();
        myKey.setBank(myCharges.getAcctKey().getBank());
        myKey.setBranch(myCharges.getAcctKey().getBranch());
        myKey.setModule(myCharges.getAcctKey().getModule());
        myKey.setScheme(myCharges.getAcctKey().getScheme());
        myKey.setAcctNo(myCharges.getAcctKey().getAcctNo());
        myKey.setAcctIsn(myCharges.getAcctKey().getAcctISN());
        myKey.setCustId(myCharges.getCustomerId());
        myKey.setIssuedDate(CurrDate);
        // The solvency amount and the calculated charge come from the priced record, while
        // actualCharges is what was posted, so the two charges can differ when a waiver is given.
        myKey.setSolvancyAmount(myCharges.getSolvencyAmount());
        myKey.setCalculatedCharges(myCharges.getChargeAmount());
        myKey.setActualCharges(actualCharges);
        myKey.setWaiverReason(waiverReason);
        try {
            solvancyCharges = getDataMgr().insertPO(myKey);
        } catch (SQLException ss) {
            Object errObj[] = { "SOLVENCY" };
            throw new DMEjbException(new ExCode("error.ins.table", errObj), ss);
        }
        return solvancyCharges;
    }

    /**
     * Finds an account by bank, branch and ISN. AccountFactory is set on the query, so the result
     * is built by that factory and cast to CustomerAccount.
     */
    public CustomerAccount fetchCustomerAccount(String aBank, String aBranch,
            long anAcctIsn) throws RemoteException {
        CustomerAccount aCustomerAccount = null;
        QueryByExample ex = new QueryByExample();
        ex.setPOFactory(new AccountFactory());
        if (ddAccountClass == null) {
            ddAccountClass = loadClass("dm.persist.accounts.DDAccount");
        }
        DDAccount myAcct = (DDAccount) ex.makeExamplePO(ddAccountClass);
        myAcct.setBank(aBank);
        myAcct.setBranch(aBranch);
        myAcct.setAcctIsn(anAcctIsn);
        try {
            aCustomerAccount = (CustomerAccount) getDataMgr().getPO(ex);
        } catch (SQLException ex1) {
            Object errObj[] = { "ACCOUNTMASTER" };
            throw new DMEjbException(new ExCode("error.fetch.table", errObj),
                    ex1);
        }
        return aCustomerAccount;
    }

    /**
     * Same as the ISN lookup, but keyed by module, scheme and account number instead.
     */
    public CustomerAccount fetchCustomerAccount(AccountKey anAcctKey)
            throws RemoteException {
        CustomerAccount aCustomerAccount = null;
        QueryByExample ex = new QueryByExample();
        ex.setPOFactory(new AccountFactory());
        if (ddAccountClass == null) {
            ddAccountClass = loadClass("dm.persist.accounts.DDAccount");
        }
        DDAccount myAcct = (DDAccount) ex.makeExamplePO(ddAccountClass);
        myAcct.setBank(anAcctKey.getBank());
        myAcct.setBranch(anAcctKey.getBranch());
        myAcct.setModule(anAcctKey.getModule());
        myAcct.setScheme(anAcctKey.getScheme());
        myAcct.setAcctNo(anAcctKey.getAcctNo());
        try {
            aCustomerAccount = (CustomerAccount) getDataMgr().getPO(ex);
        } catch (SQLException ex1) {
            Object errObj[] = { "ACCOUNTMASTER" };
            throw new DMEjbException(new ExCode("error.fetch.table", errObj),
                    ex1);
        }
        return aCustomerAccount;
    }

    /**
     * For each account in the request, freezes it with freezeAcct using the freeze code and an
     * amount of 0, then records it with insertFreezeRegister. A null account array does nothing.
     */
    public void freezeCustAccounts(AccountFreezeInfo toFreeze, boolean freeze)
            throws RemoteException {
        String FreezeCode = toFreeze.getFreezeCode();
        double aTxnAmt = 0;
        if (toFreeze.getCustomerAccount() != null) {
            CustomerAccount toCheck[] = toFreeze.getCustomerAccount();
            for (int i = 0; i < toCheck.length; i++) {
                freezeAcct(toCheck[i], FreezeCode, aTxnAmt);
                insertFreezeRegister(toCheck[i], toFreeze, freeze);
            }
        }
    }

    /**
     * Fetches the due products with codes "010" and "011" in the date range and posts them as one
     * batch. The batch is authorised only when interestPosted is "Y" and a batch was made. The
     * products are marked as interest posted in every case, even when nothing was due.
     */
    public long getProducts(ProductInfo aProductInfo, Date fromDate, Date toDate,
            String interestPosted)
            throws RemoteException {
        long batchNo = 0;
        AccountProduct aPKey = aProductInfo.getAccountProduct();
        String userCode = aProductInfo.getUserCode();
        String productCodes[] = { "010", "011" };
        AccountProduct productDues[] = fetchAccountProducts(aPKey, fromDate,
                toDate, productCodes);
        if (productDues != null) {
            batchNo = processProductCharges(aProductInfo, productDues);

        }
        // interestPosted must not be null, because equalsIgnoreCase is called on it.
        if (interestPosted.equalsIgnoreCase("Y") && batchNo != 0) {
            getTxnMgr().callProcedureForAuthOrReject(aPKey.getBank(),
                    aPKey.getBranch(), userCode, "A", batchNo, "T", false);
        }

        markProductsInterestPosted(aPKey, fromDate, toDate, productCodes);
        return batchNo;
    }

    /**
     * Builds the restrictions: product code in the given list, operator 0, and product date
     * between fromDate and toDate, operator 13. It then sets InterestPosted to "Y" on the rows
     * that updatePO matches, and returns the count that updatePO reports.
     */
    private int markProductsInterestPosted(AccountProduct interestPosted,
            Date fromDate, Date toDate, String[] productCode)
            throws RemoteException {
        int returnValue = 0;
        AccountProduct aProductKey = null;
        QueryByExample qb = new QueryByExample();
        if (accountProductClass == null) {
            accountProductClass = loadClass("dm.persist.accounts.AccountProduct");
        }
        aProductKey = (AccountProduct) qb.makeExamplePO(accountProductClass);
        aProductKey.setBank(interestPosted.getBank());
        aProductKey.setBranch(interestPosted.getBranch());
        aProductKey.setModule(interestPosted.getModule());
        aProductKey.setScheme(interestPosted.getScheme());
        aProductKey.setProductCode(productCode[0]);
        // Restrictions are stored on the query, so they still apply after aProductKey is pointed
        // at another object below.
        qb.addRestriction("ProductCode", RestrictionConstants.IN_CONDITION, productCode);
        Date DateRange[] = { fromDate, toDate };
        aProductKey.setProductDate(fromDate);
        qb.addRestriction("ProductDate", RestrictionConstants.BETWEEN_CONDITION, DateRange);
        aProductKey = new AccountProduct();
        // Primitive fields start as null, so the update changes only InterestPosted and not other
        // columns with zero values.
        aProductKey.initPrimitivesAsNull();
        aProductKey.setInterestPosted("Y");
        try {
            returnValue = getDataMgr().updatePO(aProductKey, qb);
        } catch (SQLException ex1) {
            Object errObj[] = { "PRODUCTS" };
            throw new DMEjbException(new ExCode("error.upd.table", errObj), ex1);
        }
        return returnValue;
    }

/*
 * Supports several account operations that work through shared managers and query-by-example
 * lookups. Product charges are computed per account by a stored procedure, then turned into
 * balanced debit and credit vouchers posted as one batch. Account-master rows are updated by
 * pairing an example key with a partly filled instance. Accounts moving between branches are
 * listed, loaded and checked against transfer history and new-account records before
 * authorization. Lien register rows are built from lien records and live lien accounts. The static
 * Class fields are loaded on first use and shared by every instance.
 */
    public static Class secondPersistClass;
    public static Class thirdPersistClass;
    public static Class fourthPersistClass;
    public static Class fifthPersistClass;
    public static Class transferDetailClass;
    public static Class transferHistoryClass;

    /**
     * Prepares the charge figures for one account. It clears the interest-on-products rows for the
     * account ISN, loads the account to get its currency and period, and runs the minimum-balance
     * charges procedure. It then reads the product info with its GL links and totals. Because the
     * order is delete, then procedure, then read, getProductInfoWithLinks sees the state the
     * procedure left in this call.
     */
    private ProductInfo prepareProductInfo(AccountKey acctKey, Date trxDate)
            throws RemoteException {

        String bank = acctKey.getBank();
        long acctISN = acctKey.getAcctISN();
        String branch = acctKey.getBranch();

        getAccountMgr().deleteFromIntOnProducts(acctISN);
        CustomerAccount acctInfo =
                getAccountMgr().getCustomerAccount(acctKey, true);
        String baseCurrency = acctInfo.getCurrencyCode();
        long period = acctInfo.getPeriod();

        // The procedure takes its arguments by position, so this order must match its parameter
        // list: bank, branch, two flag strings, date, ISN, period and a trailing zero.
        Object[] params = new Object[] {bank, branch, "A", "E", trxDate,
                new Long(acctISN), new Long(period), new Long(0)};

        getDailyMgr().callProcedureMinBalCharges(params);

        ProductInfo prdInfo = getProductInfoWithLinks(acctKey);
        // The base currency is set on the object returned by getProductInfoWithLinks, so it is the
        // account's own currency, not the caller's.
        prdInfo.setBaseCurrency(baseCurrency);

        return prdInfo;
    }

    /**
     * Builds a ProductInfo that carries only the scheme product links whose product code is "010"
     * or "011". It then passes it to getTotalInterestAmount and returns that call's result. For
     * example, links coded "010", "020" and "011" leave two links on the info.
     */
    private ProductInfo getProductInfoWithLinks(AccountKey acctKey)
            throws RemoteException {
        ProductInfo prdInfo = new ProductInfo();
        SchemeProductLink[] glLinks = null;
        ArrayList glLinksList = new ArrayList();
        SchemeProductLink[] tempGLLinks =
                getAccountMgr().fetchSchemeProductLinkList(acctKey);

        // Prepared validate Link list for transaction
        for (int i = 0; i < tempGLLinks.length; i++) {
            String prdCode = tempGLLinks[i].getProductCode();

            // A link with a null product code would throw here, since equals is called on it.
            if ((prdCode.equals("010") || prdCode.equals("011"))) {
                AccountKey linkAcctKey = new AccountKey(tempGLLinks[i]
                        .getGlBank(), tempGLLinks[i].getGlBranch(),
                        tempGLLinks[i].getGlModule(), tempGLLinks[i]
                                .getGlScheme(), tempGLLinks[i].getAcctNo());
                linkAcctKey.setAcctISN(tempGLLinks[i].getGlHeadIsn());
                // The returned GL details are discarded. The call matters only for what
                // getGLAcctDetails itself does with the link's GL head key.
                getAccountMgr().getGLAcctDetails(linkAcctKey);
                glLinksList.add(tempGLLinks[i]);
            }
        }

        // When no link matches, glLinks stays null rather than an empty array. addChargeVouchers
        // checks for that null and adds no vouchers.
        if (glLinksList.size() > 0) {
            glLinks = (SchemeProductLink[]) glLinksList
                    .toArray(new SchemeProductLink[0]);
        }

        prdInfo.setSchProductLinks(glLinks);

        return getAccountMgr().getTotalInterestAmount(prdInfo, acctKey, false);
    }

    /**
     * Charges every account in acctProducts and returns one batch number for all of them. Each
     * account gets its own prepared product info, and only accounts whose interest sum is above
     * zero add vouchers. If none do, no batch is generated and 0 is returned. For example, with
     * three accounts where two have positive sums and one link each, four vouchers are posted in a
     * single batch.
     */
    private long processProductCharges(ProductInfo prdInfo,
            AccountProduct[] acctProducts) throws RemoteException {

        AccountProduct acctProduct = prdInfo.getAccountProduct();
        Date trxDate = prdInfo.getBranchCurrDate();
        String baseCurrency = prdInfo.getBaseCurrency();
        String userId = prdInfo.getUserCode();
        String bank = acctProduct.getBank();
        String branch = acctProduct.getBranch();
        String moduleCode = acctProduct.getModule();
        String schemeCode = acctProduct.getScheme();

        // After the loop this holds the last account's info. generateChargeBatch takes its
        // currency, date and user from it. Date and user are the same for every account, because
        // each is set from trxDate and userId.
        ProductInfo productInfo = null;
        // The account number is null, so the batch is keyed at bank, branch, module and scheme
        // level rather than on any single account.
        AccountKey prodKey = new AccountKey(bank, branch, moduleCode,
                schemeCode, null);

        ArrayList charges = new ArrayList();
        long batchNo = 0;
        for (int i = 0; i < acctProducts.length; i++) {
            String acctNo = acctProducts[i].getAcctNo();
            long acctISN = acctProducts[i].getAcctIsn();
            AccountKey acctKey = new AccountKey(bank, branch, moduleCode,
                    schemeCode, acctNo);
            acctKey.setAcctISN(acctISN);

            productInfo = prepareProductInfo(acctKey, trxDate);
            productInfo.setBranchCurrDate(trxDate);
            productInfo.setUserCode(userId);
            // A zero or negative sum adds nothing to the list.
            if (productInfo.getSumOfInterestAmt() > 0) {
                charges = addChargeVouchers(charges, productInfo, acctKey,
                        baseCurrency);
            }
        }
        if (!charges.isEmpty()) {
            batchNo =
                    generateChargeBatch(productInfo, prodKey,
                            (Voucher[]) charges.toArray(new Voucher[0]),
                            baseCurrency);
        }

        return batchNo;
    }

    /**
     * Posts the given vouchers through voucherGeneration with a rate of 1.0. It reads the batch
     * number from the first returned voucher. The caller only calls this with a non-empty array. A
     * batch number that is not numeric makes Long.parseLong throw NumberFormatException.
     */
    private long generateChargeBatch(ProductInfo productInfo,
            AccountKey acctKey, Voucher[] vouchers, String baseCurrency)
            throws RemoteException {

        VoucherInfo voucherInfo = new VoucherInfo();
        // The account and transaction currency come from productInfo's base currency, while the
        // base currency comes from the parameter.
        voucherInfo.setAcctCurrency(productInfo.getBaseCurrency());
        voucherInfo.setBaseCurrency(baseCurrency);
        voucherInfo.setTxnCurrency(productInfo.getBaseCurrency());
        voucherInfo.setBranchCurrDate(productInfo.getBranchCurrDate());
        voucherInfo.setUserCode(productInfo.getUserCode());
        voucherInfo.setVouchers(vouchers);

        voucherInfo =
                getAccountMgr().voucherGeneration(voucherInfo, acctKey, 1.0,
                        false);
        String batchNo = voucherInfo.getVouchers()[0].getBatchNo();

        return Long.parseLong(batchNo);
    }

    /**
     * Creates one transfer voucher for the full interest sum of productInfo. It also stamps the
     * branch date and base currency onto acctKey, so the caller's key object is changed.
     */
    private Voucher buildChargeVoucher(ProductInfo productInfo,
            AccountKey acctKey, String desc, String modeOfOperation) {
        Voucher voucher = null;
        acctKey.setBranchCurrDate(productInfo.getBranchCurrDate());
        acctKey.setBaseCurrency(productInfo.getBaseCurrency());

        double chargeAmt = productInfo.getSumOfInterestAmt();

        TransferDetail txn =
                buildTransferDetail(acctKey, desc, modeOfOperation, productInfo
                        .getUserCode(), chargeAmt);

        // Every charge voucher is created with status "T" and marked as not exceptional.
        txn.setTransactionStatus("T");
        txn.setIsExceptionalTransaction(false);
        voucher = new Voucher(txn);
        return voucher;
    }

    /**
     * Appends, for each scheme link, a "TRDR" voucher against the customer account and a "TRCR"
     * voucher against the link's GL head, both for the same amount, so each link adds a balanced
     * pair. The same list is updated in place and returned. For example, a sum of 150.0 with two
     * links adds four vouchers: two debits of 150.0 on the account and one credit of 150.0 on each
     * GL head.
     */
    private ArrayList addChargeVouchers(ArrayList charges,
            ProductInfo productInfo, AccountKey acctKey, String baseCurrency) {
        SchemeProductLink[] schLinks = productInfo.getSchProductLinks();

        if (schLinks != null) {
            for (int j = 0; j < schLinks.length; j++) {
                String desc = TextUtil.getLocalizedLabel("to.transfer.charge.on");
                charges.add(buildChargeVoucher(productInfo, acctKey, desc,
                        "TRDR"));

                AccountKey chargeKey = new AccountKey(schLinks[j].getGlBank(),
                        schLinks[j].getGlBranch(), schLinks[j].getGlModule(),
                        schLinks[j].getGlScheme(), schLinks[j].getAcctNo());
                chargeKey.setAcctISN(schLinks[j].getGlHeadIsn());

                desc = TextUtil.getLocalizedLabel("by.transfer.charge.on");
                // From here on productInfo carries the passed base currency. Only the first debit
                // therefore uses the account currency set by prepareProductInfo. Every later
                // voucher, and the batch built from this info, uses the passed currency.
                productInfo.setBaseCurrency(baseCurrency);
                charges.add(buildChargeVoucher(productInfo, chargeKey,
                        desc, "TRCR"));
            }
        }
        return charges;
    }

    /**
     * Lists the distinct accounts in one bank, branch, module and scheme that have a product row
     * whose code is in allPrds and whose date falls in the range fromDate to toDate. allPrds must
     * have at least one element, because element 0 is read directly. Selecting and grouping on
     * module, scheme, account number and ISN gives one row per account, even when it has several
     * matching product rows.
     */
    private AccountProduct[] fetchAccountProducts(AccountProduct product,
            Date fromDate, Date toDate, String[] allPrds)
            throws RemoteException {

        AccountProduct accountProduct = null;
        QueryByExample qByEx = new QueryByExample();
        accountProduct =
                (AccountProduct) qByEx
                        .makeExamplePO(accountProductClass == null ? (AccountOtherTransHelper.accountProductClass =
                                loadClass("dm.persist.accounts.AccountProduct"))
                                : accountProductClass);
        accountProduct.setBank(product.getBank());
        accountProduct.setBranch(product.getBranch());
        accountProduct.setModule(product.getModule());
        accountProduct.setScheme(product.getScheme());
        // The example field is set to the first code, while the restriction on the next line
        // widens the match to every code in allPrds.
        accountProduct.setProductCode(allPrds[0]);
        // product codes restriction
        qByEx.addRestriction("ProductCode", RestrictionConstants.IN_CONDITION, allPrds);
        // date range restriction
        Date[] beDates = new Date[] {fromDate, toDate};
        accountProduct.setProductDate(fromDate);
        qByEx.addRestriction("ProductDate", RestrictionConstants.BETWEEN_CONDITION, beDates);

        String[] fields =
                {
                        accountProduct.getDbColumnFor("Module"),
                        accountProduct.getDbColumnFor("Scheme"),
                        accountProduct.getDbColumnFor("AcctNo"),
                        accountProduct.getDbColumnFor("AcctIsn")};

        qByEx.setSelectFields(fields);

        String[] groupFields =
                {
                        accountProduct.getDbColumnFor("Module"),
                        "Scheme",
                        "AcctNo",
                        "AcctIsn"};

        qByEx.setGroupByFields(groupFields);

        try {
            // SQL failures are rethrown as DMEjbException with error.fetch.table naming PRODUCTS.
            return (AccountProduct[]) getDataMgr().getPOList(qByEx);
        } catch (SQLException exp) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {"PRODUCTS"}), exp);
        }
    }

    // Legal account service methods start here

    public void updateLegalAccount(String bank, String branch, long acctIsn,
            String module, String scheme) throws RemoteException {
        // Get product type based on the Module
        String prdType = AppParams.getModule(bank, module).getProductType();

        // Build the query example with the account keys
        QueryByExample qbe = new QueryByExample();
        // The factory is used both to build the example and to create the update instance of the
        // type that matches the module's product type.
        AccountFactory factory = new AccountFactory();
        qbe.setPOFactory(factory);

        // The example matches rows by bank, branch and account ISN only. The module and scheme
        // arguments are the new base values written to those rows.
        TLAccount custAcct = (TLAccount) qbe
                .makeExamplePO(tlAccountClass == null ? (AccountOtherTransHelper.tlAccountClass =
                        loadClass("dm.persist.accounts.TLAccount"))
                        : tlAccountClass);
        custAcct.setBank(bank);
        custAcct.setBranch(branch);
        custAcct.setAcctIsn(acctIsn);

        // Set the attributes which needs to be updated
        CustomerAccount updateAcct =
                (CustomerAccount) factory.makeInstance(prdType);
        // Primitive fields are marked as unset so the update carries only the base module and
        // scheme set below. Otherwise those fields would hold Java defaults.
        updateAcct.initPrimitivesAsNull();
        updateAcct.setBaseModule(module);
        updateAcct.setBaseScheme(scheme);

        try {
            getDataMgr().updatePO(updateAcct, qbe);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.updating.accountmaster"),
                    e);
        }
    }

    // Transfer of Accounts between branches service methods start here

    public Customer getCustomerAccountsForTransferIn(String bank,
            String currBranch, String custId, String productType)
            throws RemoteException {
        // Returns the customer with its pending transfer-in accounts attached. It fails when the
        // customer does not exist or the name and id match the fraud list.
        Customer cust = getCustMgr().getCustomer(bank, custId);

        if (cust == null) {
            throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));

        }
        if (getCustMgr().isFraudCustomer(cust.getName(), custId)) {
            throw new DMEjbException(new ExCode("name.exist.in.fraud.list"));
        }

        ArrayList custAccounts = new ArrayList();
        // fetchCustomerAccounts throws when nothing is pending, so a returned customer always has
        // at least one account.
        custAccounts = fetchCustomerAccounts(bank, currBranch, custId, productType);
        cust.setCustAccounts(custAccounts);

        return cust;
    }

    /**
     * Loads a transfer-in account and prepares it for the authorization screen. The stored account
     * key replaces the one supplied. A clone is kept as the old account and the loaded object as
     * the current one. The same checks as getTransferInInfoForAuthorization run, and the old
     * customer's identity details are copied onto the open info.
     */
    public TransferInInfo getAccountDetailsForTransferIn(
            TransferInInfo transferInInfo) throws RemoteException {
        AccountKey acctKey = transferInInfo.getAcctOpenInfo().getTransferInAcctKey();
        CustomerAccount oldCustomerAccount = getAccountMgr().getCustomerAccount(acctKey, true);
        // Updating Transfer In Account Key with primary Account ISN.
        transferInInfo.getAcctOpenInfo().setTransferInAcctKey(oldCustomerAccount.getAcctKey());

        AccountInfo acctOpenInfo = transferInInfo.getAcctOpenInfo();
        // The clone is taken before the open info is changed further, so the old-account copy
        // reflects the record as loaded.
        acctOpenInfo.setOldCustomerAccount((CustomerAccount) oldCustomerAccount.clone());
        acctOpenInfo.setCustomerAccount(oldCustomerAccount);
        transferInInfo.setAcctOpenInfo(acctOpenInfo);
        // This throws unless the transfer record and new-account record pass
        // validateTransferAuthorization. It returns the same transferInInfo object, because
        // populateHeadOfficeGl returns its argument.
        TransferInInfo returnInfo = getTransferInInfoForAuthorization(transferInInfo);

        Customer oldCustomer = getCustMgr().getActiveCustomer(acctOpenInfo.getBank(),
                oldCustomerAccount.getCustId(), false, false);
        acctOpenInfo.setPanNo(oldCustomer.getPanGirNo());
        acctOpenInfo.setCustType(oldCustomer.getCustType());
        acctOpenInfo.setCustDateOfBirth(oldCustomer.getDateOfBirth());
        acctOpenInfo.setNewCustSelected(false);
        acctOpenInfo.setOldLeadBank(oldCustomerAccount
                .getConsortiumLeadBank());
        // Making module description
        acctOpenInfo.setModuleName(acctOpenInfo
                .getTransferInAcctKey().getScheme());
        // Making Scheme Description
        acctOpenInfo.setSchemeName(acctOpenInfo
                .getTransferInAcctKey().getScheme());
        acctOpenInfo.setNewCust(oldCustomer);
        returnInfo.setAcctOpenInfo(acctOpenInfo);
        return returnInfo;
    }

    // authorization of transfer of accounts between branches method starts here

    public TransferInInfo getTransferInInfoForAuthorization(
            TransferInInfo transferInInfo) throws RemoteException {
        // Runs the authorization checks in order. First it loads the transfer history of type "I"
        // and the pending new-account record, and validates both. Next it checks that the creator
        // and authoriser differ. Last it fills the batch number, head-office GL details and the
        // history's advice, interest and branch values.
        AccountKey acctKey =
                transferInInfo.getAcctOpenInfo().getTransferInAcctKey();
        // Fetch Transfer History Object
        TransferHistory transferDetail =
                fetchTransferHistory(acctKey.getBank(), acctKey.getBranch(),
                        acctKey.getAcctISN(), "I");
        // Validate the Account and Transfer History for authorization
        AccountsNew accountsNew = fetchNewAccount(acctKey);
        // This throws when the history is null, so the history fields read below always come from
        // an existing record.
        validateTransferAuthorization(accountsNew, transferDetail);
        // Validate the Creator and Authorizer
        getMainMgr().isCreatorAuthoriserSame(acctKey.getBank(), acctKey.getBranch(),
                transferDetail.getUserId(), transferInInfo.getUserCode());
        // This is 0 when no "I" transfer detail row exists.
        long batchNo = getTransferBatchNo(acctKey);
        TransferInInfo ret = populateHeadOfficeGl(transferInInfo);
        ret.setTransferBatchNo(batchNo);
        ret.setAdviceAmt(transferDetail.getAdviceAmount());
        ret.setTransferBranch(transferDetail.getOtherBranch());
        ret.setInterestAmt(transferDetail.getInterestPayable());
        ret.setInterestPaid(transferDetail.getInterestPaid());
        return ret;
    }

    /**
     * Only when the transfer type matches product type 4 does this attach the branch's head-office
     * account key and the module, scheme and account descriptions for the credit GL. Otherwise it
     * returns the object unchanged. In both cases it returns the same object it received.
     */
    private TransferInInfo populateHeadOfficeGl(TransferInInfo transferInInfo)
            throws RemoteException {
        if (Module.compareProductType(transferInInfo.getTransferType(), 4)) {
            BranchParam param = AppParams.getBranchParam(transferInInfo
                    .getBank(), transferInInfo.getBranch());
            AccountKey key = new AccountKey(transferInInfo.getBank(),
                    transferInInfo.getBranch(), param
                            .getHeadOfficeAcctModule(), param
                            .getHeadOfficeAcctScheme(), param
                            .getHeadOfficeAcctNo());
            String acctNoDesc =
                    getAccountMgr().getGLAcctDetails(key, true).getNameLong();
            Module module =
                    AppParams.getModule(key.getBank(), key.getModule());
            String moduleDesc = module.getDesc();
            String schemeDesc =
                    AppParams.getImplementedScheme(key.getBank(), key
                            .getBranch(), key.getModule(), key.getScheme())
                            .getName();
            transferInInfo.setHOAcctKey(key);
            transferInInfo.getAcctOpenInfo().setCreditGLModuleDesc(moduleDesc);
            transferInInfo.getAcctOpenInfo().setCreditGLSchemeDesc(schemeDesc);
            transferInInfo.getAcctOpenInfo().setCreditGLAcctNoDesc(acctNoDesc);
        }
        return transferInInfo;
    }

    /**
     * Calls the transfer-in authorization procedure for one history record. The indicator is "A"
     * when transferAction is 10 and "R" for any other value. Arguments are passed by position in
     * the order of authParams, ending with authId. SQL failures become proc.call.exception.
     */
    private void callAuthorizeTransferProcedure(TransferHistory transferDetail,
            String authId, int transferAction) throws RemoteException {

        String xfrIndicator = "R";
        AccountKey acctKey = transferDetail.getAccountKey();

        if (transferAction == 10) {
            xfrIndicator = "A";
        }

        Object[] authParams = new Object[] {acctKey.getBank(),
                acctKey.getBranch(), transferDetail.getTransactionDate(),
                xfrIndicator, transferDetail.getOfficerId(),
                acctKey.getModule(), acctKey.getScheme(),
                acctKey.getAcctNo(), transferDetail.getTransferType(),
                new Long(transferDetail.getBatchNo()), authId };

        int[] paramTypes = {Types.INTEGER, Types.VARCHAR};

        String queryStr =
                "{call DMSP_AUTHTDTLTRANSFERIN(?,?,?,?,?,?,?,?,?,?,?,?,?)}";

        try {
            getDataMgr().callProcedure(queryStr, authParams, paramTypes);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("proc.call.exception"), e);
        }
    }

    /**
     * Reads the batch number of the account's "I" transfer detail, matched by bank, branch and
     * ISN. It returns 0 when no row is found.
     */
    private long getTransferBatchNo(AccountKey acctKey) throws RemoteException {
        long batchNo = 0;
        TransferDetail transferDetail = null;

        QueryByExample qByEx = new QueryByExample();
        transferDetail =
                (TransferDetail) qByEx
                        .makeExamplePO(transferDetailClass == null ? (AccountOtherTransHelper.transferDetailClass =
                                loadClass("dm.persist.trans.TransferDetail"))
                                : transferDetailClass);

        transferDetail.setBank(acctKey.getBank());
        transferDetail.setBranch(acctKey.getBranch());
        transferDetail.setAcctIsn(acctKey.getAcctISN());
        transferDetail.setTransactionType("I");

        try {
            transferDetail =
                    (TransferDetail) getDataMgr().getPO(qByEx);
        } catch (SQLException exp) {
            throw new DMEjbException(new ExCode("error.del.table",
                    new Object[] {"TRANSFERDETAIL"}), exp);
        }

        if (transferDetail != null) {
            batchNo = transferDetail.getBatchNo();
        }

        return batchNo;
    }

    /**
     * Returns the single transfer history row for the account and indicator, or null when none
     * matches. validateTransferAuthorization reports that null as having no records to authorise.
     */
    private TransferHistory fetchTransferHistory(String bank, String branch,
            long acctIsn, String transferType) throws RemoteException {

        TransferHistory transferDetail = null;
        QueryByExample qByEx = new QueryByExample();
        transferDetail =
                (TransferHistory) qByEx
                        .makeExamplePO(transferHistoryClass == null ? (AccountOtherTransHelper.transferHistoryClass =
                                loadClass("dm.persist.trans.TransferHistory"))
                                : transferHistoryClass);

        transferDetail.setBank(bank);
        transferDetail.setBranch(branch);
        transferDetail.setAcctIsn(acctIsn);
        transferDetail.setTransferIndicator(transferType);
        try {
            transferDetail =
                    (TransferHistory)
                            getDataMgr().getPO(qByEx);
        } catch (SQLException exp) {
            throw new DMEjbException(new ExCode("error.del.table",
                    new Object[] {"TRANSFERHISTORY"}), exp);
        }

        return transferDetail;
    }

    /**
     * Looks up the pending new-account row by all six key parts. A null result is reported by
     * validateTransferAuthorization as already authorised or rejected.
     */
    private AccountsNew fetchNewAccount(AccountKey acctKey)
            throws RemoteException {

        AccountsNew accountsNew = null;
        QueryByExample qByEx = new QueryByExample();
        accountsNew =
                (AccountsNew) qByEx
                        .makeExamplePO(accountsNewClass == null ? (AccountOtherTransHelper.accountsNewClass =
                                loadClass("dm.persist.accounts.AccountsNew"))
                                : accountsNewClass);

        accountsNew.setBank(acctKey.getBank());
        accountsNew.setBranch(acctKey.getBranch());
        accountsNew.setModule(acctKey.getModule());
        accountsNew.setScheme(acctKey.getScheme());
        accountsNew.setAcctNo(acctKey.getAcctNo());
        accountsNew.setAcctIsn(acctKey.getAcctISN());

        try {
            accountsNew =
                    (AccountsNew) getDataMgr().getPO(qByEx);
        } catch (SQLException exp) {
            throw new DMEjbException(new ExCode("error.del.table",
                    new Object[] {"ACCOUNTSNEW"}), exp);
        }

        return accountsNew;
    }

    /**
     * Lists the account-master rows of one customer in the current branch that have an "I"
     * transfer history with no officer id recorded, in modules of the given product type. An empty
     * result is raised as no.new.account.for.authorization, so a returned list is never empty.
     */
    private ArrayList fetchCustomerAccounts(String bank, String currBranch,
            String custId, String productType) throws RemoteException {

        IDataMgr dataMgr = getDataMgr();

        ArrayList list = new ArrayList();
        RowSet rset = null;

        String strQry =
                "SELECT B.* FROM TRANSFERHISTORY A, ACCOUNTMASTER B, "
                        + "MODULETYPES C WHERE A.BANK = B.BANK "
                        + "AND A.BRANCH = B.BRANCH AND A.ACCOUNTISN = "
                        + "B.ACCOUNTISN AND A.BANK = ? AND A.BRANCH = ?  "
                        + "AND B.CUSTOMERID = ? AND A.MODULE = B.MODULE "
                        + "AND A.SCHEME = B.SCHEME "
                        + "AND A.XFRINDICATOR = 'I' "
                        + "AND A.OFFICERID IS NULL "
                        + "AND C.BANK = A.BANK AND C.MODULE = A.MODULE "
                        + "AND C.PRODUCTTYPE = ?";

        try {
            rset = dataMgr.getRowSet(strQry, new Object[] {bank, currBranch,
                    custId, productType});

            // first() is needed to test for rows, and it moves the cursor. toCustomerAccounts
            // rewinds with beforeFirst so that the first row is still read.
            if (rset != null && rset.first()) {
                list = toCustomerAccounts(rset);
            } else {
                throw new DMEjbException(new ExCode(
                        "no.new.account.for.authorization"));
            }
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {"ACCOUNTMASTER"}), e);
        }

        return list;
    }

    /**
     * Turns every row of the row set into a CustomerAccount through the factory, then closes the
     * row set. If a read fails, the SQLException is rethrown as error.fetch.table naming
     * ACCOUNTMASTER.
     */
    private ArrayList toCustomerAccounts(RowSet rset) {
        int rowCount = 0;
        ArrayList custAccounts = new ArrayList();
        AccountFactory acctFactory = new AccountFactory();
        CustomerAccount custAcctNo = null;

        try {
            rset.beforeFirst();

            while (rset.next()) {
                custAcctNo =
                        (CustomerAccount) acctFactory
                                .makeInstance(rset);
                custAccounts.add(custAcctNo);
                rowCount++;
            }

            rset.close();
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {"ACCOUNTMASTER"}), e);
        }

        return custAccounts;
    }

    /**
     * Returns only when every check passes. Otherwise it throws the code of the first failing
     * check, in this order: no history, no new-account record, details not entered, already
     * authorised. For example, a present history with an entered, unauthorised new account returns
     * normally.
     */
    private void validateTransferAuthorization(AccountsNew accountsNew,
            TransferHistory transferDetail) {

        String errorCode = "";
        if (transferDetail == null) {
            errorCode = "no.transfer.records.available.for.authorization";
        } else if (accountsNew == null) {
            errorCode = "acct.already.authorised.rejected";
        } else if (!accountsNew.isDetailsEntered()) {
            errorCode = "no.details.for.new.account";
        } else if (accountsNew.isAuthorised()) {
            errorCode = "acct.already.authorised";
        } else {
            return;
        }
        throw new DMEjbException(new ExCode(errorCode));
    }

    /**
     * Writes only the next installment due date to the account-master row that matches the full
     * key. The account number is padded first so that it matches the stored form.
     */
    public void updateNextDueDate(AccountKey acctKey, Date nextDueDate)
            throws RemoteException {
        String bank = acctKey.getBank();
        String module = acctKey.getModule();
        String prdType = AppParams.getModule(bank, module).getProductType();
        String acctNo = getAccountMgr().padAccountNo(acctKey);
        // Build the query example with the account keys
        QueryByExample qbe = new QueryByExample();
        AccountFactory factory = new AccountFactory();
        qbe.setPOFactory(factory);

        // Create example object
        TLAccount custAcct = (TLAccount) qbe
                .makeExamplePO(tlAccountClass == null ? (AccountOtherTransHelper.tlAccountClass =
                        loadClass("dm.persist.accounts.TLAccount"))
                        : tlAccountClass);
        custAcct.setBank(bank);
        custAcct.setBranch(acctKey.getBranch());
        custAcct.setModule(module);
        custAcct.setScheme(acctKey.getScheme());
        custAcct.setAcctNo(acctNo);
        custAcct.setAcctIsn(acctKey.getAcctISN());

        // Set the attributes which needs to be updated

        CustomerAccount updateAcct =
                (CustomerAccount) factory.makeInstance(prdType);
        // Primitive fields are left unset so the update carries only the due date.
        updateAcct.initPrimitivesAsNull();
        updateAcct.setNextInstallmentDueDate(nextDueDate);

        try {
            getDataMgr().updatePO(updateAcct, qbe);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.updating.accountmaster"),
                    e);
        }
    }

    public void validateMarginAccount(AccountKey ackey,
            String cover, double transGLACamt) throws RemoteException {

        // The amount check runs before the account check, so its error is the one reported when
        // both would fail.
        runAmountValidation(ackey, cover, transGLACamt);
        getMainMgr().validateAccount(ackey, "");
    }

    public LienRegisterDetInfo[] getLienRegisterDetails(String bank,
            long acctIsn, String branch) throws RemoteException {
        Lien[] lien = null;
        try {
            // Any DMEjbException from the lookup is replaced by no.lien.details.available, and the
            // original exception is not kept as the cause. A RemoteException still passes through.
            lien = fetchLienDetails(bank, acctIsn, branch);
        } catch (DMEjbException e) {
            throw new DMEjbException(new ExCode("no.lien.details.available"));
        }

        return buildLienRegisterDetails(lien);
    }

    /**
     * Builds one register row per lien. Each row holds the lien's branch, module, scheme and
     * account fields. If the lien account is a customer account, its status must be live and its
     * local available balance becomes the ledger balance. For any other account type the ledger
     * balance stays 0.0. The lien amount is stored as text, so 2500.0 becomes "2500.0".
     */
    private LienRegisterDetInfo[] buildLienRegisterDetails(Lien[] lien)
            throws RemoteException {
        LienRegisterDetInfo[] lienRegisterDetInfo =
                new LienRegisterDetInfo[lien.length];
        for (int i = 0; i < lien.length; i++) {
            lienRegisterDetInfo[i] = new LienRegisterDetInfo();
            lienRegisterDetInfo[i].setBank(lien[i].getBank());
            lienRegisterDetInfo[i].setBranchCode(lien[i].getBranch());
            lienRegisterDetInfo[i].setLienBranch(lien[i].getLienBranch());
            lienRegisterDetInfo[i].setLienModule(lien[i].getLienModule());
            lienRegisterDetInfo[i].setLienScheme(lien[i].getLienScheme());
            lienRegisterDetInfo[i].setLienAccount(lien[i].getLienAcctNo());
            AccountKey ackey =
                    new AccountKey(lien[i].getBank(), lien[i]
                            .getLienBranch(),
                            lien[i].getLienModule(), lien[i].getLienScheme(),
                            lien[i].getLienAcctNo());

            AccountBase lienAcctInfo =
                    getAccountMgr().getAccount(ackey, false);
            double localAvailBalance = 0.0;
            if (lienAcctInfo instanceof CustomerAccount) {
                CustomerAccount lienCustAcct = (CustomerAccount) lienAcctInfo;
                // A lien account that is not live stops the whole build, so no rows are returned
                // for any lien.
                validateLienAcctStatus(lienCustAcct.getAcctStatus());
                localAvailBalance = lienCustAcct.getLocalAvailableBalance();
            }
            lienRegisterDetInfo[i].setLedgerBal(localAvailBalance);
            double amt = lien[i].getLienAmount();
            String lienAmount = String.valueOf(amt);
            lienRegisterDetInfo[i].setLienAmount(lienAmount);
            lienRegisterDetInfo[i].setLienAccISN(lien[i].getLienAcctIsn());
        }
        return lienRegisterDetInfo;
    }

    // Only live ("L") accounts may carry a lien
    private void validateLienAcctStatus(String acctStatus) {
        // A null status passes, and the comparison ignores case, so "l" also counts as live.
        if (acctStatus != null && !acctStatus.equalsIgnoreCase("L")) {
            throw new DMEjbException(new ExCode("lien.acct.not.live"));
        }
    }

/*
 * Supports account work outside ordinary postings. It authorises or rejects transfer-in records
 * and keeps the matching branch reconciliation rows in step, and builds a power-of-attorney memo
 * for an account. For term-deposit screens it fills in lookup lists, rates, maturity value and
 * periodic interest. It runs a pending account-status change through check, record, load, then
 * authorise or reject, using query-by-example rows, and it works out slab-wise interest from loan
 * or scheme rate tables. Persistence goes through getDataMgr() and the other managers inherited
 * from DMBean, and every SQLException is wrapped in a DMEjbException that carries a message key
 * and the table name.
 */
	public static Class loanAcctIntRateClass;
	public static Class schemeInterestRatesClass;
	
    /**
     * Runs the authorisation procedure, then touches recon rows only when the bank requires
     * reconciliation and a type "T" row exists for this batch. On authorise it marks that row "A"
     * with the transfer's officer; on reject it deletes it. Any other operation value leaves recon
     * rows untouched.
     */
    public void authorizeTransferInAccount(TransferHistory transferHistory,String receiverId, int operation) throws RemoteException 
    {
        AccountKey key = transferHistory.getAccountKey();
        String bank = key.getBank();
        String branch;
        long batchNo;
        String operatorId;
        // The procedure call comes before any recon change, so if it throws, the reconciliation
        // rows stay as they were.
        callAuthorizeTransferProcedure(transferHistory, receiverId, operation);
        if(AppParams.getBankParam(bank).isReconRequired())
        {
            branch = key.getBranch();
            batchNo = transferHistory.getBatchNo();
            operatorId = transferHistory.getOfficerId();
            // Recon rows are looked up by the branch's current business day from AppParams, not by
            // any date held on the transfer record.
            Date currentDay = (AppParams.getBranchParam(bank, branch)).getCurrentDay();
            int cnt = getTxnManager().countBranchRecon(bank, branch, currentDay, "T", batchNo);
            if(cnt > 0)
            {
                // 10 = authorise, 11 = reject
                if(operation == 10)
                {
                    // Only the key fields, status "A" and the officer are set on this object
                    // before it is handed to updateBranchReconDetails.
                    BranchRecon br = new BranchRecon();
                    br.setBank(bank);
                    br.setBranch(branch);
                    br.setBatchNo(batchNo);
                    br.setEnteredDate(currentDay);
                    br.setTransactionType("T");
                    br.setStatus("A");
                    br.setOfficerId(operatorId);
                    getTxnManager().updateBranchReconDetails(br);
                } else
                if(operation == 11)
                    getTxnManager().deleteBranchReconDetails(bank, branch, "T", batchNo, -1L);
            }
        }
    }
    
    /**
     * Returns a memo for an unexpired power of attorney on the account, or null when none matches.
     * Expiry must be strictly after the branch's current day.
     */
    public AccountMemo populateAcctMemoForPOADetails(String bank, String branch, long acctIsn) throws RemoteException
    {
        Date currentDate = AppParams.getBranchParam(bank, branch).getCurrentDay();
        Object params[] = {
            bank, branch, new Long(acctIsn), currentDate
        };
        AccountMemo memoPO = null;
        // The memo text is built in SQL by joining holder, details and the expiry date (formatted
        // DD-MON-YYYY) with <BR> separators. A power of attorney that expires exactly on the
        // current day is excluded.
        String queryString = "SELECT 'POA HOLDER-' || POAHOLDER ||'<BR> POA DETAILS-' || DETAILS || '<BR> EXPIRY DATE-' || TO_CHAR(EXPIRYDATE, 'DD-MON-YYYY') MEMO, MODULE, SCHEME, ACCOUNTNO  FROM POWEROFATTORNEY WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND EXPIRYDATE > ?";
        try
        {
            RowSet rowSet = getDataMgr().getRowSet(queryString, params);
            if(!isRowSetEmpty(rowSet))
            {
                // Only the first row is read, so any further unexpired rows are ignored.
                rowSet.first();
                memoPO = new AccountMemo();
                memoPO.setMemo(rowSet.getString("memo"));
                memoPO.setModule(rowSet.getString("module"));
                memoPO.setScheme(rowSet.getString("scheme"));
                memoPO.setAcctNo(rowSet.getString("accountno"));
                rowSet.close();
            }
            return memoPO;
        }
        catch(SQLException sqlEx)
        {
            Object args[] = {
                "POWEROFATTORNEY"
            };
            // The table name is passed as the message argument and the SQLException is kept as the
            // cause.
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
        }
    }
    
    /**
     * Fills lookup data on the given object and returns that same object. Payment-mode choices are
     * added only when the scheme has no interest payment frequency (null or blank). TDS categories
     * are added only when TDS applies and getTDSCat returns 0. The auto sweep-out flag is always
     * set.
     */
    public TermDepositInfo getTermDepositInfo(TermDepositInfo tdInfo, Scheme scheme)throws RemoteException
    {
        String modeOfPayment = scheme.getInterestPaymentFreq();
        if(modeOfPayment == null || modeOfPayment.trim().equals(""))
            tdInfo.setPaymentModeList(getPaymentModeRanges());
        int countCustIDForTDS = getCustMgr().getTDSCat(tdInfo.getBankCode(), tdInfo.getBranchCode(), tdInfo.getCustAccount().getCustIsn());
        tdInfo.setCountCustIDforTDS(countCustIDForTDS);
        if(scheme.isTdsApplicable() && countCustIDForTDS == 0)
            tdInfo.setTdsCategoryList(getAccountMgr().getTDSCategories(tdInfo.getBankCode()));
        tdInfo.setAutoSweepOut(getAccountMgr().isAutoSweepOut(tdInfo.getAccountKey()));
        return tdInfo;
    }


    /**
     * Reads the allowed values for the account master's TD payment-mode column. A new TDAccount is
     * created only to map the property name TdPaymentMode to its database column.
     */
    private RangeConstraints[] getPaymentModeRanges() throws RemoteException
    {
        CustomerAccount customerAccount = new TDAccount();
        ArrayList vecPaymentModes = getSearchMgr().getRangeConstraintsData("ACCOUNTMASTER", customerAccount.getDbColumnFor("TdPaymentMode"));
        // Copies the untyped ArrayList into a typed array, so an empty list gives an empty array.
        RangeConstraints paymentModeList[] = new RangeConstraints[vecPaymentModes.size()];
        for(int i = 0; i < vecPaymentModes.size(); i++)
            paymentModeList[i] = (RangeConstraints)vecPaymentModes.get(i);

        return paymentModeList;
    }


    /**
     * Order matters here: the rate and maturity value must be on tdInfo before
     * setCalculatedInterest reads them, and rounding applies only to a positive result. For
     * daily-deposit schemes the rate and maturity value already on tdInfo are used unchanged.
     */
    public TermDepositInfo getIntRatesAndMatValueForTDAcct(TermDepositInfo tdInfo,Scheme scheme) throws RemoteException
    {
        CustomerAccount customerAccount = tdInfo.getCustAccount();
        if(!scheme.isDailyDeposit())
            tdInfo = applyRatesAndMaturity(tdInfo, scheme);
        // The scheme's compounding basis is passed as the flag that setCalculatedInterest compares
        // with "N". Any other value makes it show the maturity value instead of periodic interest.
        tdInfo = setCalculatedInterest(tdInfo, scheme.getInterestCompoundingBasis(), scheme.getDaysInYear());
        if(tdInfo.getCalculatedIntValue() > 0.0D)
            tdInfo.setCalculatedIntValue(getAccountMgr().interestRoundingAmount(scheme.getInterestRoundOffFlag(), scheme.getInterestRoundingFactor(), tdInfo.getCalculatedIntValue()));
        // A rate of zero or less does not stop processing; it only adds a localised warning to the
        // returned object.
        if(customerAccount.getInterestRate() <= 0.0D)
            tdInfo.getWarningContainer().addWarning(TextUtil.getLocalizedMessage(new ExCode("td.interest.rates.not.defined")));
        return tdInfo;
    }


    /**
     * Gets the rate in one of two ways. If the scheme calculates it, one stored call returns rate
     * and maturity as out-parameters. Otherwise the rate procedure and the maturity calculation
     * are called separately. Either way the result rate is stored on the account, and maturity and
     * the original rate are written to tdInfo.
     */
    private TermDepositInfo applyRatesAndMaturity(TermDepositInfo tdInfo,Scheme scheme)throws RemoteException
    {
        CustomerAccount customerAccount = tdInfo.getCustAccount();
        double interestRate = 0.0D;
        double maturityValue = 0.0D;
        double originalInterestRate = 0.0D;
        if(scheme.calculateInterestRate())
        {
            Object outValues[] = getAccountMgr().callCalculateInterestRate(customerAccount, customerAccount.getPrincipleAmountLocal()).getOutParamVals();
            // If either out-parameter is null, the account keeps its existing rate, while tdInfo
            // still receives maturity 0.0 and original rate 0.0.
            if(outValues[0] != null && outValues[1] != null)
            {
                // Each out value is accepted as BigDecimal or Double; any other type leaves that
                // value at 0.0.
                if(outValues[0] instanceof BigDecimal)
                    interestRate = ((BigDecimal)outValues[0]).doubleValue();
                else
                if(outValues[0] instanceof Double)
                    interestRate = ((Double)outValues[0]).doubleValue();
                // No discount is recomputed on this path, so the original rate equals the
                // calculated rate.
                originalInterestRate = interestRate;
                if(outValues[1] instanceof BigDecimal)
                    maturityValue = ((BigDecimal)outValues[1]).doubleValue();
                else
                if(outValues[1] instanceof Double)
                    maturityValue = ((Double)outValues[1]).doubleValue();
                customerAccount.setInterestRate(interestRate);
            }
        } else
        {
            // Premature is set to "N" before the rate procedure, which receives tdInfo.
            tdInfo.setPremature("N");
            interestRate = getAccountMgr().calculateInterestProcedure(tdInfo, customerAccount);
            originalInterestRate = interestRate;
            // For monthly-paid deposits with a TD discount, the rate is computed a second time
            // with the discount switched off to get the undiscounted original rate. The flag is
            // then restored, so the discounted rate is the one stored and used for maturity.
            if(customerAccount.applyTdDiscount() && customerAccount.getTdPaymentMode().equalsIgnoreCase("M"))
            {
                customerAccount.setApplyTdDiscount(false);
                originalInterestRate = getAccountMgr().calculateInterestProcedure(tdInfo, customerAccount);
                customerAccount.setApplyTdDiscount(true);
            }
            customerAccount.setInterestRate(interestRate);
            // Maturity is calculated after setInterestRate, so it uses the rate just stored,
            // discounted where that applies.
            maturityValue = getAccountMgr().calculateMaturityValue(scheme, tdInfo, customerAccount);
        }
        tdInfo.setCustAccount(customerAccount);
        tdInfo.setMaturityValue(maturityValue);
        tdInfo.setOriginalIntRate(originalInterestRate);
        return tdInfo;
    }


    /**
     * Computes simple interest from the principal and an annual percentage rate, chosen by payment
     * mode, and writes both the amount and its display message key to tdInfo. Only the value "N"
     * in the second argument reaches the payment-mode branches. An unmatched mode leaves the
     * existing label and value unchanged.
     */
    private TermDepositInfo setCalculatedInterest(TermDepositInfo tdInfo,String isPremature,int daysInYear)
    {
        CustomerAccount customerAccount = tdInfo.getCustAccount();
        long period = customerAccount.getPeriod();
        String unitOfPeriod = customerAccount.getUnitOfPeriod();
        String paymentMode = customerAccount.getTdPaymentMode();
        double interestRate = customerAccount.getInterestRate();
        double matValue = tdInfo.getMaturityValue();
        double principleAmount = customerAccount.getPrincipleAmountLocal();
        double interestAmt = 0.0D;
        if(!isPremature.equalsIgnoreCase("N"))
        {
            tdInfo.setDisplayLabel("maturity.value");
            tdInfo.setCalculatedIntValue(matValue);
        } else
        if(paymentMode.equals("M"))
        {
            // The rate is a yearly percentage, so dividing by 1200 gives one month's share. For
            // example, principal 120000 at 6 gives 120000*6/1200 = 600.
            interestAmt = (principleAmount * interestRate) / 1200D;
            tdInfo.setDisplayLabel("monthly.interest");
            tdInfo.setCalculatedIntValue(interestAmt);
        } else
        if(paymentMode.equals("Q"))
        {
            // Three months of interest: the same example gives 120000*6*3/1200 = 1800.
            interestAmt = ((principleAmount * interestRate) * 3D) / 1200D;
            tdInfo.setDisplayLabel("quarterly.interest");
            tdInfo.setCalculatedIntValue(interestAmt);
        } else
        if(paymentMode.equals("H"))
        {
            // Six months of interest: the same example gives 3600.
            interestAmt = ((principleAmount * interestRate) * 6D) / 1200D;
            tdInfo.setDisplayLabel("half.yearly.interest");
            tdInfo.setCalculatedIntValue(interestAmt);
        } else
        if(paymentMode.equals("Y"))
        {
            // Twelve months, which is a full year of interest: the same example gives 7200.
            interestAmt = ((principleAmount * interestRate) * 12D) / 1200D;
            tdInfo.setDisplayLabel("yearly.interest");
            tdInfo.setCalculatedIntValue(interestAmt);
        } else
        if(paymentMode.equals("O"))
        {
            // Paid at maturity, the interest covers the whole term. A period in months divides by
            // 1200 and a period in days divides by daysInYear*100. For example, 100000 at 6 for 90
            // days with a 365-day year gives 54000000/36500 ≈ 1479.45. Any other unit leaves the
            // value unchanged.
            tdInfo.setDisplayLabel("maturity.interest");
            if(unitOfPeriod.equals("M"))
                tdInfo.setCalculatedIntValue((principleAmount * interestRate * period) / 1200D);
            if(unitOfPeriod.equals("D"))
                tdInfo.setCalculatedIntValue((principleAmount * interestRate * period) / (double)(daysInYear * 100));
        }
        return tdInfo;
    }
    
	/**
	 * Check made before a new status change is created. It counts history rows for the account ISN
	 * that meet restriction code 10 on OfficerId, and throws a pending-authorisation error if any
	 * exist. Otherwise it returns normally.
	 */
	public void fetchAcctStatusHist(String bank, String branch, long acctIsn) throws RemoteException 
    {
        QueryByExample qbe = new QueryByExample();
        // The Class is loaded and cached on first use. The example PO built from it is then given
        // bank, branch and ISN as values to match.
        Class cache = accountStatusHistoryClass == null ? ( accountStatusHistoryClass = loadClass("dm.persist.accounts.AccountStatusHistory")) : accountStatusHistoryClass;
        AccountStatusHistory accStatusHist = (AccountStatusHistory)qbe.makeExamplePO(cache);
        accStatusHist.setBank(bank);
        accStatusHist.setBranch(branch);
        accStatusHist.setAcctIsn(acctIsn);
        qbe.addRestriction("OfficerId", RestrictionConstants.IS_NULL_CONDITION);
        int count = 0;
        try
        {
            count = getDataMgr().getCountRows(qbe);
        }
        catch(SQLException sqe)
        {
            Object msgattr[] = new Object[1];
            msgattr[0] = "ACCSTATUSHIST";
            ExCode code = new ExCode("error.fetch.table", msgattr);
            throw new DMEjbException(code, sqe);
        }
        if(count > 0)
            throw new DMEjbException(new ExCode("pending.for.changes.authorization.plz.authorize.changes"));
        else
            return;
    }
    
	/**
	 * Inserts one history row and returns the row count reported by the data manager. A SQL
	 * failure becomes error.ins.table.
	 */
	public int insertAcctStatusHist(AccountStatusHistory accStatusHist) throws RemoteException 
    {
        int rowsAffected = 0;
        try
        {
            rowsAffected = getDataMgr().insertPO(accStatusHist);
        }
        catch(SQLException sqe)
        {
            Object msgattr[] = new Object[1];
            msgattr[0] = "ACCSTATUSHIST";
            ExCode code = new ExCode("error.ins.table", msgattr);
            throw new DMEjbException(code, sqe);
        }
        return rowsAffected;
    }
    
/**
 * Records a minor-to-major MIS change. The MINOR fixed-code lookup gives the main code and the
 * current sub-code, and another sub-code under that main code becomes the new one. The main code
 * is the same on both sides, and the row is inserted as pending.
 */
public void updateMinorToMajor(AccountStatusHistory accStatusHist, CustomerAccount customerAccount) throws RemoteException 
    {
        String bank = customerAccount.getBank();
        FixedCodeLookup fixedCodeLookup = getCustMgr().fetchFixedCodeLookup(bank, "MINOR");
        String mainCode = fixedCodeLookup.getMainCode();
        MisCode misCode = getCustMgr().fetchMisCode(bank, mainCode);
        MisSubCode misSubCode[] = getCustMgr().fetchMisSubCodes(misCode.getMisCode(), bank);
        // A null array stops the change. An empty array gets past this check and leaves both
        // sub-codes null.
        if(misSubCode == null)
            throw new DMEjbException(new ExCode("missubcode.does.not.exist"));
        String oldSubCode=null;
		String newSubCode=null;
        // A case-insensitive match with the lookup's sub-code sets the old value, and every other
        // entry overwrites the new value, so the last non-matching entry wins. For example,
        // sub-codes [A, B] with lookup B give old B and new A. If nothing matches, old stays null.
        for(int i = 0; i < misSubCode.length; i++)
            if(misSubCode[i].getSubCode().equalsIgnoreCase(fixedCodeLookup.getSubCode()))
                oldSubCode = fixedCodeLookup.getSubCode();
            else
                newSubCode = misSubCode[i].getSubCode();
        
        accStatusHist.setOldMisMainCode(misCode.getMisCode());
        accStatusHist.setOldMisSubCode(oldSubCode);
        accStatusHist.setNewMisMainCode(misCode.getMisCode());
        accStatusHist.setNewMisSubCode(newSubCode);
        insertAcctStatusHist(accStatusHist);
    }

    
    /**
     * Loads a pending change for authorisation. The account is read first to settle the account
     * number. The pending row is then matched on account key and status date, its creator is
     * compared with the authorising officer, and for MIS changes ("M") both sub-code descriptions
     * are filled in.
     */
    public AccountStatusHistory getAcctStatusHistory(AccountStatusHistory accStatusHist) throws RemoteException 
    {
        AccountKey acctKey = new AccountKey(accStatusHist.getBank(), accStatusHist.getBranch(), accStatusHist.getModule(), accStatusHist.getScheme(), accStatusHist.getAcctNo());
        CustomerAccount customerAccount = getAccountMgr().getCustomerAccount(acctKey, true);
        accStatusHist.setAcctNo(customerAccount.getAcctNo());
        // The officer id is captured before the lookup because findPendingHistory returns a
        // different object, which replaces accStatusHist.
        String officerId = accStatusHist.getOfficerId();
        accStatusHist = findPendingHistory(accStatusHist);
        if(accStatusHist == null)
        {
            Object msgAttr[] = new Object[1];
            msgAttr[0] = "ACCSTATUSHIST";
            ExCode code = new ExCode("no.recs.in.table", msgAttr);
            throw new DMEjbException(code);
        }
        // The creator check compares the row's UserId with the officer id captured from the
        // request.
        getMainMgr().isCreatorAuthoriserSame(accStatusHist.getBank(), accStatusHist.getBranch(), accStatusHist.getUserId(), officerId);
        accStatusHist.setAcctName(customerAccount.getNameLong());
        if(accStatusHist.getChangeIn().equalsIgnoreCase("M"))
        {
            MisSubCode misSubCodeOld = getCustMgr().getMisSubCode(accStatusHist.getBank(), accStatusHist.getOldMisMainCode(), accStatusHist.getOldMisSubCode());
            MisSubCode misSubCodeNew = getCustMgr().getMisSubCode(accStatusHist.getBank(), accStatusHist.getNewMisMainCode(), accStatusHist.getNewMisSubCode());
            accStatusHist.setOldSubCodeDesc(misSubCodeOld.getDesc());
            accStatusHist.setNewSubCodeDesc(misSubCodeNew.getDesc());
        }
        return accStatusHist;
    }
    
    /**
     * Applies the authoriser's decision. On "A", a status change ("S") reactivates the account and
     * an MIS change ("M") processes the customer's active accounts and then updates the MIS code;
     * after that the officer id is stamped on the pending rows. On "R" the pending rows are
     * deleted. Null or any other status does nothing.
     */
    public void updateAcctLiveMajor(AccountStatusHistory accStatusHist, String status) throws RemoteException 
    {
        String bank = accStatusHist.getBank();
        String branch = accStatusHist.getBranch();
        String module = accStatusHist.getModule();
        long acctIsn = accStatusHist.getAcctIsn();
        Date operatingDate = (AppParams.getBranchParam(bank, branch)).getCurrentDay();
        if(status != null && status.equalsIgnoreCase("A"))
        {
            if(accStatusHist.getChangeIn().equalsIgnoreCase("S"))
                reactivateAccount(bank, branch, module, acctIsn, operatingDate);
            else
            if(accStatusHist.getChangeIn().equalsIgnoreCase("M"))
            {
                processActiveAccounts(bank, accStatusHist.getCustId());
                getCustMgr().updateMisCodeForMarkAcctMajor(accStatusHist);
            }
            // Stamping comes after the change itself, so if the change throws, the rows stay
            // pending.
            clearPendingOfficer(accStatusHist);
        } else
        if(status != null && status.equalsIgnoreCase("R"))
            deletePendingHistory(accStatusHist);
    }
    
	 /**
	  * Fetches the single row that matches the account key and status date under restriction code
	  * 10 on OfficerId. getAcctStatusHistory treats a null result as no pending record.
	  */
	 private AccountStatusHistory findPendingHistory(AccountStatusHistory accStatusHist) throws RemoteException 
	    {
	        QueryByExample qbe = new QueryByExample();
	        Class cache = accountStatusHistoryClass == null ? ( accountStatusHistoryClass = loadClass("dm.persist.accounts.AccountStatusHistory")) : accountStatusHistoryClass;
	        AccountStatusHistory accStatusHistHelper = (AccountStatusHistory)qbe.makeExamplePO(cache);
	        accStatusHistHelper.setBank(accStatusHist.getBank());
	        accStatusHistHelper.setBranch(accStatusHist.getBranch());
	        accStatusHistHelper.setModule(accStatusHist.getModule());
	        accStatusHistHelper.setScheme(accStatusHist.getScheme());
	        accStatusHistHelper.setAcctNo(accStatusHist.getAcctNo());
	        accStatusHistHelper.setStatusDate(accStatusHist.getStatusDate());
	        qbe.addRestriction("OfficerId", RestrictionConstants.IS_NULL_CONDITION);
	        try
	        {
	            return (AccountStatusHistory)getDataMgr().getPO(qbe);
	        }
	        catch(SQLException sqe)
	        {
	            Object msgattr[] = new Object[1];
	            msgattr[0] = "ACCSTATUSHIST";
	            ExCode code = new ExCode("error.fetch.table", msgattr);
	            throw new DMEjbException(code, sqe);
	        }
	    }
	 
	 /**
	  * Updates every history row of the account, matched on bank, branch, module, scheme and
	  * account number with no status-date filter, and sets OfficerId from the given object.
	  */
	 private void clearPendingOfficer(AccountStatusHistory accStatusHist) throws RemoteException 
	    {
	        QueryByExample queryByExample = new QueryByExample();
	        Class cache = accountStatusHistoryClass == null ? ( accountStatusHistoryClass = loadClass("dm.persist.accounts.AccountStatusHistory")) : accountStatusHistoryClass;
	        AccountStatusHistory where = (AccountStatusHistory)queryByExample.makeExamplePO(cache);
	        where.setBank(accStatusHist.getBank());
	        where.setBranch(accStatusHist.getBranch());
	        where.setModule(accStatusHist.getModule());
	        where.setScheme(accStatusHist.getScheme());
	        where.setAcctNo(accStatusHist.getAcctNo());
	        AccountStatusHistory what = new AccountStatusHistory();
	        // initPrimitivesAsNull runs before OfficerId is set, so the update object starts with
	        // its primitive fields marked null.
	        what.initPrimitivesAsNull();
	        what.setOfficerId(accStatusHist.getOfficerId());
	        try
	        {
	            getDataMgr().updatePO(what, queryByExample);
	        }
	        catch(SQLException sqe)
	        {
	            Object msgattr[] = new Object[1];
	            msgattr[0] = "ACCSTATUSHIST";
	            ExCode code = new ExCode("error.upd.table", msgattr);
	            throw new DMEjbException(code, sqe);
	        }
	    }
	 
	 /**
	  * Deletes every history row for the account key, not only the row for one status date.
	  */
	 private void deletePendingHistory(AccountStatusHistory accStatusHist) throws RemoteException 
	    {
	        QueryByExample queryByExample = new QueryByExample();
	        Class cache = accountStatusHistoryClass == null ? (accountStatusHistoryClass = loadClass("dm.persist.accounts.AccountStatusHistory")) : accountStatusHistoryClass;
	        AccountStatusHistory where = (AccountStatusHistory)queryByExample.makeExamplePO(cache);
	        where.setBank(accStatusHist.getBank());
	        where.setBranch(accStatusHist.getBranch());
	        where.setModule(accStatusHist.getModule());
	        where.setScheme(accStatusHist.getScheme());
	        where.setAcctNo(accStatusHist.getAcctNo());
	        try
	        {
	            getDataMgr().deletePO(queryByExample);
	        }
	        catch(SQLException sqe)
	        {
	            Object msgattr[] = new Object[1];
	            msgattr[0] = "ACCSTATUSHIST";
	            ExCode code = new ExCode("error.upd.table", msgattr);
	            throw new DMEjbException(code, sqe);
	        }
	    }
	 
	 /**
	  * Calls deleteGuardians for each account of the active customer. It is reached when an "M"
	  * change is authorised.
	  */
	 private void processActiveAccounts(String bank, String clientId) throws RemoteException 
	    {
	        CustomerAccount catAcctsObjects[] = getCustMgr().getActiveCustomer(bank, clientId, true).getCustAccounts();
	        for(int i = 0; i < catAcctsObjects.length; i++)
	        {
	            deleteGuardians(bank, catAcctsObjects[i].getAcctIsn());
	        }
	
		}
	  
	/**
	 * Chooses the rate table from two scheme-product flags. Banded ("B") looks up rows for the
	 * balance slab, while any other value fetches the rates in effect. Debit ("D") tries the
	 * account's loan rates first and falls back to scheme rates with no category; any other value
	 * uses scheme rates for the account's category. flag records which array is passed to
	 * calculateInterest.
	 */
	public double calculateSlabWiseInterest(CustomerAccount customerAccount, SchemeProductLink schemeProdLink, double balance, String interestCode) throws RemoteException 
    {
        AccountKey acctKey = customerAccount.getAcctKey();
        String bandedOrTiered = schemeProdLink.getTieredOrBanded();
        String creditOrDebit = schemeProdLink.getDebitCreditFlag();
        double interestAmount = 0.0D;
        LoanAcctIntRate loanAcctIntRates[] = null;
        SchemeInterestRates schemeIntRates[] = null;
        long acctIsn = customerAccount.getAcctIsn();
        Date operatingDate = (AppParams.getBranchParam(acctKey.getBank(), acctKey.getBranch())).getCurrentDay();
        String category = customerAccount.getCategory();
        boolean flag = false;
        if(bandedOrTiered.equalsIgnoreCase("B"))
        {
            if(creditOrDebit.equalsIgnoreCase("D"))
            {
                loanAcctIntRates = fetchLoanIntRates(acctIsn, interestCode, balance, operatingDate);
                // The fallback to scheme rates is triggered by null alone.
                if(loanAcctIntRates == null)
                {
                    schemeIntRates = fetchSchemeIntRates(acctKey, interestCode, balance, operatingDate, null);
                    flag = true;
                }
            } else
            {
                schemeIntRates = fetchSchemeIntRates(acctKey, interestCode, balance, operatingDate, category);
                flag = true;
            }
        } else
        if(creditOrDebit.equalsIgnoreCase("D"))
        {
            loanAcctIntRates = getLoanAcctIntRates(acctIsn, interestCode, operatingDate);
            if(loanAcctIntRates == null)
            {
                schemeIntRates = getSchemeInterestRates(acctKey, null, operatingDate);
                flag = true;
            }
        } else
        {
            schemeIntRates = getSchemeInterestRates(acctKey, category, operatingDate);
            flag = true;
        }
        // flag is true whenever scheme rates were fetched, so calculateInterest gets the array
        // that matches the flag.
        if(flag)
            interestAmount = calculateInterest(acctKey, schemeProdLink, schemeIntRates, flag, balance);
        else
            interestAmount = calculateInterest(acctKey, schemeProdLink, loanAcctIntRates, flag, balance);
        return interestAmount;
    }
    
    /**
     * Fetches loan rates for the account ISN and interest code. Slab amount and effective date are
     * compared against the balance and the current day under restriction codes 9 and 8, and
     * results are ordered by slab then effective date. The result is returned as-is so that the
     * caller can test for null.
     */
    private LoanAcctIntRate[] fetchLoanIntRates(long acctIsn, String interestCode, double slabAmount, Date operatingDate) throws RemoteException 
    {
        IDataMgr dataMgr = getDataMgr();
        QueryByExample queryByExp = new QueryByExample();
        Class cache = loanAcctIntRateClass == null ? ( loanAcctIntRateClass = loadClass("dm.persist.accounts.LoanAcctIntRate")) : loanAcctIntRateClass;
        LoanAcctIntRate maxLoanAcctIntRate = (LoanAcctIntRate)queryByExp.makeExamplePO(cache);
        maxLoanAcctIntRate.setAcctIsn(acctIsn);
        maxLoanAcctIntRate.setInterestCode(interestCode);
        maxLoanAcctIntRate.setSlabAmount(slabAmount);
        queryByExp.addRestriction("SlabAmount", RestrictionConstants.GTE);
        maxLoanAcctIntRate.setEffectiveDate(operatingDate);
        queryByExp.addRestriction("EffectiveDate", RestrictionConstants.LTE);
        queryByExp.setOrderByFields(new String[]{
            maxLoanAcctIntRate.getDbColumnFor("SlabAmount"), "EffectiveDate"
        });
        LoanAcctIntRate poArr[] = null;
        try
        {
            poArr = (LoanAcctIntRate[])dataMgr.getPOList(queryByExp);
        }
        catch(SQLException sqe)
        {
            Object msgattr[] = new Object[1];
            msgattr[0] = "ADVACINTRATES";
            ExCode code = new ExCode("error.fetch.table", msgattr);
            throw new DMEjbException(code, sqe);
        }
        return poArr;
    }
    
/**
 * Same slab and date query as for loan rates, but over scheme rates for the account's bank,
 * branch, module and scheme.
 */
private SchemeInterestRates[] fetchSchemeIntRates(AccountKey accountKey, String interestCode, double slabAmount, Date operatingDate, String category) throws RemoteException 
    {
        IDataMgr dataMgr = getDataMgr();
        QueryByExample queryByExample = new QueryByExample();
        Class cache = schemeInterestRatesClass == null ? ( schemeInterestRatesClass = loadClass("dm.persist.common.SchemeInterestRates")) : schemeInterestRatesClass;
        SchemeInterestRates intRates = (SchemeInterestRates)queryByExample.makeExamplePO(cache);
        intRates.setBank(accountKey.getBank());
        intRates.setBranch(accountKey.getBranch());
        intRates.setInterestCode(interestCode);
        intRates.setModule(accountKey.getModule());
        intRates.setScheme(accountKey.getScheme());
        intRates.setSlabAmount(slabAmount);
        queryByExample.addRestriction("SlabAmount", RestrictionConstants.GTE);
        intRates.setEffectiveDate(operatingDate);
        queryByExample.addRestriction("EffectiveDate", RestrictionConstants.LTE);
        queryByExample.setOrderByFields(new String[]{
            intRates.getDbColumnFor("SlabAmount"), "EffectiveDate"
        });
        // The category is matched as given. When it is null, restriction code 10 is added on
        // Category, which the debit fallback relies on.
        intRates.setCategory(category);
        if(category == null)
            queryByExample.addRestriction("Category", RestrictionConstants.IS_NULL_CONDITION);
        SchemeInterestRates dbPoArr[] = null;
        try
        {
            dbPoArr = (SchemeInterestRates[])dataMgr.getPOList(queryByExample);
            // Unlike fetchLoanIntRates, a null result here is an error, because there is no
            // further table to fall back to.
            if(dbPoArr == null)
                throw new DMEjbException(new ExCode("no.slab.interest.info.available.for.the.sent.acct.module.scheme"));
        }
        catch(SQLException sqe)
        {
            Object msgattr[] = new Object[1];
            msgattr[0] = "SCHDEFINTRATES";
            ExCode code = new ExCode("error.fetch.table", msgattr);
            throw new DMEjbException(code, sqe);
        }
        return dbPoArr;
    }

/*
 * Reads slab-based interest rates and turns them into an interest amount, and also updates account
 * and insurance rows and fetches transaction, calendar and insurance data. The rate tables it
 * reads are per-account loan rates, scheme default rates, base rates and DAMDUPINTRATE rates.
 * Every rate query uses a correlated MAX(EFFECTIVEDATE) subquery, so only the rate set in force on
 * the given date comes back. The slab queries sort by ascending slab amount, which the tiered walk
 * in calculateInterest depends on. Updates are done by query-by-example: one object carries the
 * key columns and a second carries the new values. All database access goes through getDataMgr,
 * and SQLExceptions are wrapped in DMEjbException with a table-specific ExCode.
 */
	
	
	
	/**
	 * Returns the slabs for one account and interest code that were in force on effectiveDate:
	 * rows from the latest effective date not after it, in ascending SlabAmount. The array is
	 * sized by jumping to the last row and reading its number, so 3 rows give last() on row 3 and
	 * length 3. When a non-null row set has no rows, the array stays null, the loop never runs,
	 * and null is returned.
	 */
	private LoanAcctIntRate[] getLoanAcctIntRates(long acctId,String interestCode,java.sql.Date effectiveDate) throws RemoteException{
		RowSet rowSet = null;
		LoanAcctIntRate[] interestRates = null;
		StringBuffer slabBuf = null;
		
		try{
		slabBuf = new StringBuffer();
		slabBuf.append("SELECT * FROM ADVACINTRATES WHERE ACCOUNTISN =? AND INTERESTCODE =? "); 
		slabBuf.append(" AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM ADVACINTRATES WHERE "); 
		slabBuf.append("ACCOUNTISN =? AND INTERESTCODE =? ");
		slabBuf.append(" AND EFFECTIVEDATE <=?)");
		slabBuf.append(" ORDER BY SLABAMOUNT ASC");
		
		// acctId and interestCode are bound twice, first for the outer query and then for the MAX
		// subquery, followed by the cut-off date; the order must match the placeholders.
		rowSet = getDataMgr().getRowSet(slabBuf.toString(),new Object[]{new Long(acctId),interestCode,new Long(acctId),interestCode,effectiveDate});
		if(rowSet!= null && rowSet.next()){
		interestRates=  new LoanAcctIntRate[rowSet.last()?rowSet.getRow():0];
		}
		// The size check above left the cursor on the last row, so it has to be rewound before the
		// copy loop starts at row 1.
		rowSet.beforeFirst();
		int slabCounter= 0;
		while(rowSet.next()){
			interestRates[slabCounter] = new LoanAcctIntRate();
			interestRates[slabCounter].setSlabAmount(rowSet.getDouble("SlabAmount"));
			interestRates[slabCounter].setMultipleFactor(rowSet.getInt("MultipleFactor"));
			interestRates[slabCounter].setDifferential(rowSet.getDouble("Differential"));
			interestRates[slabCounter].setRatesPer(rowSet.getInt("RatesPer"));
			interestRates[slabCounter].setBaseCode(rowSet.getString("BaseCode"));
			slabCounter++;
		}
		}catch(SQLException sqlExp){
		    throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"ADVACINTRATES"}),sqlExp);
		}
		
		return interestRates;
	}
	
	/**
	 * Loads scheme default slabs for the bill interest code of the account's bank, branch, module
	 * and scheme, as of runDate. A null accountCategory matches only rows whose CATEGORY IS NULL.
	 * A non-null category matches only rows with that category, with no fallback to the
	 * null-category rows. It throws when neither query finds a row.
	 */
	private SchemeInterestRates[] getSchemeInterestRates(final AccountKey accountKey,String accountCategory,java.sql.Date runDate)throws RemoteException{
		RowSet rowSet = null;
		String bank =null;
		String branch = null;
		String module = null;
		String scheme = null;
		String interestCode =null;
		StringBuffer buff = null;
		
		try{
			bank = accountKey.getBank();
			branch = accountKey.getBranch();
			module = accountKey.getModule();
			scheme = accountKey.getScheme();
			interestCode= SchemeInterestRates.BILL_INTEREST_CODE;
			
			buff = new StringBuffer();
			IDataMgr dataMgr = getDataMgr(); 
			
			 
		buff.append("SELECT * FROM SCHDEFINTRATES WHERE  CATEGORY IS NULL  AND ");
		buff.append("INTCODE = ? AND ");  
		buff.append("BANK = ? AND ");
		buff.append("BRANCH = ? AND ");
		buff.append("MODULE = ? AND ");
		buff.append("SCHEME = ?  AND ");
		buff.append(" EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE ");
		buff.append("CATEGORY IS NULL AND ");
		buff.append(" INTCODE = ? AND ");
		buff.append("BANK = ? AND ");
		buff.append("BRANCH = ? AND ");
		buff.append("MODULE = ? AND ");
		buff.append("SCHEME = ? AND ");
		// The subquery pins a single effective date, so the EFFECTIVEDATE DESC key ties on every
		// row and the slabs come out in SlabAmount order.
		buff.append("EFFECTIVEDATE <= ?)  ORDER BY EFFECTIVEDATE DESC,SLABAMOUNT ASC");
		  
		 if(accountCategory == null)
		 rowSet = dataMgr.getRowSet(buff.toString(),new Object[] {interestCode,bank,branch,module,scheme,interestCode,bank,branch,module,scheme,runDate} );
		 else{
		 // Drops the null-category SQL built above so the buffer can hold the category-specific
		 // statement.
		 buff.setLength(0);
		 buff.append("SELECT * FROM SCHDEFINTRATES WHERE  CATEGORY =?  AND ");
		 buff.append(" INTCODE =? ");
		 buff.append("AND BANK =? ");
		 buff.append("AND BRANCH =? ");
		 buff.append("AND MODULE =? ");
		 buff.append("AND SCHEME =?  AND ");
		 buff.append(" EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE ");
		 buff.append("CATEGORY =? AND ");
		 buff.append(" INTCODE =? AND ");
		 buff.append(" BANK =? AND ");
		 buff.append("BRANCH =? AND ");
		 buff.append("MODULE =? AND ");
		 buff.append("SCHEME =? AND "); 
		 buff.append("EFFECTIVEDATE <=?) ");
		 buff.append("ORDER BY SLABAMOUNT ASC");
		rowSet = dataMgr.getRowSet(buff.toString(),new Object[] {accountCategory,interestCode,bank,branch,module,scheme,accountCategory,interestCode,bank,branch,module,scheme,runDate} );
		}
		
		 // first() both tests for at least one row and leaves the cursor valid;
		 // toSchemeInterestRates repositions the cursor itself.
		 if(rowSet == null ||!rowSet.first()){
			throw new DMEjbException(new ExCode("no.slab.interest.info.available.for.the.sent.acct.module.scheme"));
		 }	
		 
		}catch(SQLException sqlExp){
		    throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"SCHDEFINTRATES"}),sqlExp);
		}
		
		return toSchemeInterestRates(rowSet);
	}
	
	/**
	 * Copies every row of a scrollable row set into SchemeInterestRates objects, in row order. The
	 * size comes from the last row's number, and an empty set gives a zero-length array because
	 * last() returns false.
	 */
	private SchemeInterestRates[] toSchemeInterestRates(final RowSet rowSet){
		SchemeInterestRates[] interestRates= null;
				
		try{
		 interestRates =  new SchemeInterestRates[rowSet.last()?rowSet.getRow():0];
		 rowSet.beforeFirst();
		 int slabCounter =0;
		 
		 while(rowSet.next()){
			 interestRates[slabCounter] = new SchemeInterestRates();
			 interestRates[slabCounter].setSlabAmount(rowSet.getDouble("SlabAmount"));
			 interestRates[slabCounter].setMultipleFactor(rowSet.getInt("MultipleFactor"));
			 interestRates[slabCounter].setDifferential(rowSet.getDouble("Differential"));
			 interestRates[slabCounter].setRatesPer(rowSet.getInt("RatesPer"));
			 interestRates[slabCounter].setBaseCode(rowSet.getString("BaseCode"));
			 slabCounter++;
		 }
		 
		}catch(SQLException sqlExp){
		    throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"SCHDEFINTRATES"}),sqlExp);
		} 
		 
		return interestRates;
	}
	
	/**
	 * Tiered mode ("T") treats each SlabAmount as a cumulative ceiling. The part of amount between
	 * the previous ceiling and this one earns this slab's rate. Banded mode ("B") hands the whole
	 * amount to calculateBandedInterest, and any other flag returns 0. Example, tiered with blank
	 * base codes, differentials 10 and 12, ceilings 1000 and 5000, and amount 3000: the first slab
	 * gives 1000*10/36500 ≈ 0.27397, the second gives (3000-1000)*12/36500 ≈ 0.65753, and the
	 * total is ≈ 0.9315.
	 */
	private double calculateInterest(final AccountKey accountKey,SchemeProductLink schemeProdLink, 
			DMPersist[] interestRateSlabs,boolean schemeInterest,double amount)throws RemoteException{
		 String tieredOrBanded =  schemeProdLink.getTieredOrBanded();
		 
		 String bank = accountKey.getBank();
		 String branch = accountKey.getBranch();
		 
		 // The base-rate lookup date is always the branch's current business day, not a date the
		 // caller passes in.
		 Date runDate = AppParams.getBranchParam(bank,branch).getCurrentDay();
		 
		 boolean finished = false;
	     double cumulativeExposure = 0.0;
		 double prevExpsoure = 0.0;
	     double interest = 0.0;
		 double differential = 0.0;
	     double ratesPer = 0.0;
		 double baseRate = 0.0;
	     double exposureDiff = 0.0;
		 double rate =0.0;
		 
	    int multipleFactor =0;
		int basisFactor = 365;
		BaseInterestRate baseInterestRate = null;
		
		IInterestRate[] intRateSlabs = null;
		
		// schemeInterest must match the real array type; a SchemeInterestRates array sent with
		// false, or the reverse, fails the cast with ClassCastException.
		if(schemeInterest)
			intRateSlabs =(SchemeInterestRates[])interestRateSlabs;
		else
			intRateSlabs =(LoanAcctIntRate[])interestRateSlabs;
		
		
		 if(tieredOrBanded.equalsIgnoreCase("T")){
	        for( int i = 0;i< interestRateSlabs.length ;i++ ){
	        		if(finished ==true)
	        			break;	        		 
	        	   // prevExpsoure holds the previous slab's ceiling, starting from 0 for the first
	        	   // slab, so each step measures only the width of its own band.
	        	   prevExpsoure = cumulativeExposure;
	        	   cumulativeExposure = intRateSlabs[i].getSlabAmount();
	        	   differential = intRateSlabs[i].getDifferential();
	               multipleFactor = intRateSlabs[i].getMultipleFactor();
	               ratesPer = intRateSlabs[i].getRatesPer();
	               String baseCode = intRateSlabs[i].getBaseCode().trim();
	       
	        	/* fetch the base rate when a base code is given*/	
	               if(baseCode != null && !baseCode.equalsIgnoreCase("")){
	        		baseInterestRate = fetchBaseInterestRate(baseCode,bank,runDate); 
	        		baseRate = baseInterestRate.getRate();
	        	 }
	 
	               if(baseCode != null){
	            	// A blank base code uses the flat rate: ratesPer when differential is 0, else
	            	// differential itself. A non-blank code adds differential to the fetched base
	            	// rate.
	            	if(baseCode.equalsIgnoreCase("")){
	            		if(differential == 0)
	            			rate = ratesPer;
	            		else
	            			rate =differential;
	            	} 
	            	else if((!baseCode.equalsIgnoreCase("")||differential > 0)){
	            		 rate = differential + baseRate;
	            	 }
	               }
	            	
	        		   // When amount is above this ceiling, the full band width earns interest and
	        		   // the walk goes on. Otherwise only the part of amount above the previous
	        		   // ceiling counts, and the walk stops.
	        		   if((amount-cumulativeExposure)>0){
	        			   exposureDiff =0.0;
	        			   // With a positive differential the rate is read as an annual
	        			   // percentage, and the band earns one day of it: width*rate/(365*100).
	        			   // Otherwise rate is applied per multipleFactor units of width.
	        			   if(differential >0)
	        				   exposureDiff = (cumulativeExposure-prevExpsoure)* rate/(basisFactor*100); 
	        			   else
	        				   exposureDiff = ((cumulativeExposure-prevExpsoure)/multipleFactor)*rate; 
	        		   }
	        		  else{
	        			   exposureDiff = 0.0;
	        			   if(differential >0)
	        			   exposureDiff = (amount-prevExpsoure)* rate/(basisFactor*100);
	        			   else
	        			   exposureDiff = (amount-prevExpsoure)* rate/multipleFactor;
	        			   // finished stops the loop before the next slab. If amount is above the
	        			   // highest ceiling, the loop simply runs out, and the part above that
	        			   // ceiling adds nothing.
	        			   finished = true;
	        		   }
	        		   interest += exposureDiff;
	              }
	        }
		
		 // This is a separate check rather than an else, so a "B" flag replaces whatever the
		 // tiered branch left, which is 0 since that branch ran only for "T".
		 if(tieredOrBanded.equalsIgnoreCase("B"))
			 interest = calculateBandedInterest(intRateSlabs,amount,bank,runDate);
		   
		 return interest;
	}
			
		
	
	/**
	 * Prices the whole amount at the first slab only, whatever the amount. Example: differential
	 * 8, blank base code, amount 36500 gives 8*36500/36500 = 8. With differential 0, ratesPer 2,
	 * multipleFactor 100 and amount 500, the result is 2*5 = 10.
	 */
	private double calculateBandedInterest(IInterestRate[] intRateSlabs,double amount,final String bank,Date runDate)throws RemoteException{
	 	double interest = 0.0;
	 	double differential = intRateSlabs[0].getDifferential();
	    int multipleFactor = intRateSlabs[0].getMultipleFactor();
	    double ratesPer = intRateSlabs[0].getRatesPer();
		int basisFactor = 365;
		BaseInterestRate baseInterestRate = null;
		double baseRate = 0.0;
	    
	    String baseCode = intRateSlabs[0].getBaseCode().trim();
	  
	/* fetch the base rate when a base code is given*/	
	    if(baseCode != null && !baseCode.equalsIgnoreCase("")){
		baseInterestRate = fetchBaseInterestRate(baseCode,bank,runDate); 
	    baseRate = baseInterestRate.getRate();
	    }
	    	
		   if(differential >0)
			   interest += ((differential + baseRate) *((amount)/(basisFactor*100))); 
		   else
			   interest +=  ratesPer * ((amount)/multipleFactor);
   
	    
	    return interest;
	}
	
	/**
	 * Returns the rate for the code and bank whose effective date is the latest one on or before
	 * runDate. It throws no.recs.in.table when no such row exists, and otherwise builds the result
	 * from the first row.
	 */
	private BaseInterestRate fetchBaseInterestRate(final String baseRateCode,final String bank,Date runDate)throws RemoteException{
		RowSet rowSet = null;
		 StringBuffer strBuf = null;
		 
		 try{
			 strBuf = new StringBuffer();
			 strBuf.append("SELECT RATE BASERATE FROM BASEINTERESTRATES WHERE RATECODE =? AND BANK =? "); 
			 strBuf.append("AND EFFECTIVEDATE = ( SELECT MAX(EFFECTIVEDATE) FROM BASEINTERESTRATES ");
			 strBuf.append("WHERE RATECODE =? AND BANK =? AND EFFECTIVEDATE <=?)");
			 
		     rowSet =getDataMgr().getRowSet(strBuf.toString(),new Object[]{baseRateCode,bank,baseRateCode,bank,runDate});
			 
			 if(rowSet ==null || ! rowSet.first())
				throw new DMEjbException(new ExCode("no.recs.in.table",new Object[]{"BASEINTERESTRATES"})); 
			 return new BaseInterestRate(rowSet);  
		 }catch(SQLException sqlExp){
			    throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"BASEINTERESTRATES"}),sqlExp);
		 }
	 }
	
	/**
	 * Writes outstationFloat into the OutstationFloat and TotalFloat columns of the account row
	 * picked by bank, branch and acctIsn. Both fields are flagged with setSelfIncrement on the
	 * update object and with handleNullFor on the example. The update object's concrete type comes
	 * from the module's product type, so it depends on AppParams knowing that bank and module.
	 */
	public void updateAccountFloat(final String bank,final String branch,final String module,final long acctIsn,final double outstationFloat)throws RemoteException{
		 QueryByExample example = new QueryByExample();
		 AccountFactory factory = new AccountFactory();
		 example.setPOFactory(factory);
		 TLAccount savedAccount =null;
		 
		 savedAccount = (TLAccount)example.makeExamplePO(tlAccountClass==null ? (tlAccountClass= loadClass("dm.persist.accounts.TLAccount")) : tlAccountClass);
		 savedAccount.setBank(bank);
		 savedAccount.setBranch(branch);
		 savedAccount.setAcctIsn(acctIsn);
		
		 
		 CustomerAccount updatePO= (CustomerAccount)factory.makeInstance(AppParams.getModule(bank, module).getProductType()); 
		 // initPrimitivesAsNull runs before the setters, so the two float fields are the only
		 // values set on the update object.
		 updatePO.initPrimitivesAsNull();
		 updatePO.setOutstationFloat(outstationFloat);
		 updatePO.setSelfIncrement("OutstationFloat");
		 example.handleNullFor("OutstationFloat");
		 
		 updatePO.setTotalFloat(outstationFloat);
      	 updatePO.setSelfIncrement("TotalFloat");
    	 example.handleNullFor("TotalFloat");
    		
			
			try{
			  getDataMgr().updatePO(updatePO,example);
			}catch(SQLException sqlExp){
				throw new DMEjbException(new ExCode("error.updating.accountmaster"),sqlExp);
			}

	}
	
	/*	 Fetches the interest rate details from DAMDUPINTRATE
	 */	
	
	public DamDuppatInterestRate fetchDamDuppatIntRateDetail(final CustomerAccount customerAccount,final String intCategory,final java.sql.Date dateValue)throws RemoteException{
		// Returns the DAMDUPINTRATE row for the account's bank, branch, module and scheme plus
		// intCategory, taken from the latest effective date whose day part is on or before
		// dateValue. When no row matches, it throws rather than returning null.
		RowSet rowSet = null;
		DamDuppatInterestRate damDuppatInterestRate  =null;
		 
		 
				 
		try{
			  // The five key values appear twice, once for the outer WHERE and once for the MAX
			  // subquery, with dateValue last.
			  Object[] objs = {customerAccount.getBank(),			 
						 customerAccount.getBranch(),       
						 customerAccount.getModule(),	 
						 customerAccount.getScheme(),      
						 intCategory,
						 customerAccount.getBank(),			 
						 customerAccount.getBranch(),       
						 customerAccount.getModule(),	 
						 customerAccount.getScheme(),      
						 intCategory,
						 dateValue};
	 			 
			 StringBuffer buff = new StringBuffer();
			 buff.append("SELECT * FROM DAMDUPINTRATE WHERE ");
			 buff.append(" BANK = ? AND BRANCH = ? AND MODULE=? AND SCHEME = ? AND INTCATEGORY = ? "); 
			 buff.append("AND ");
			 buff.append("EFFECTIVEDATE = ( ");
			 buff.append("SELECT MAX(EFFECTIVEDATE) FROM DAMDUPINTRATE WHERE  BANK = ? AND BRANCH = ? AND MODULE=? AND SCHEME = ? AND INTCATEGORY = ? "); 
			 // TRUNC drops the time part of the stored date, so a rate effective later on the same
			 // calendar day as dateValue still qualifies.
			 buff.append("AND TRUNC(EFFECTIVEDATE) <= ?)");
			 
		     rowSet =getDataMgr().getRowSet(buff.toString(),objs);
			  
			 if(rowSet ==null || ! rowSet.first())
				throw new DMEjbException(new ExCode("no.recs.in.table",new Object[]{"DAMDUPINTRATE"})); 
			 
			 if(!isRowSetEmpty(rowSet)){
				 
				 rowSet.first();
				 damDuppatInterestRate = new DamDuppatInterestRate(rowSet);
				 // The row set is closed as soon as the single row has been copied into the result
				 // object.
				 rowSet.close();
			 }
		 }catch(SQLException sqlExp){
			    throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"DAMDUPINTRATE"}),sqlExp);
		 }
			
			 	 
		return damDuppatInterestRate;
		
	}
	
	
		/**
		 * Looks up the ISearchMgr home through a new EJBHomeCache using the DMServers settings and
		 * creates a fresh remote on every call. A CreateException becomes an unchecked
		 * DMRuntimeException.
		 */
		private ISearchMgr getSearchMgr()throws RemoteException{
		ISearchMgrHome home = null;
		ISearchMgr EJBObj = null;
			
			EJBHomeCache ejbCache = new EJBHomeCache();  
			home = (ISearchMgrHome)ejbCache.getHome("dm.bean.common.ISearchMgrHome","ISearchMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME); 
			
			try {
				EJBObj = home.create();
			} catch (CreateException excep) {
				throw new DMRuntimeException(new ExCode("home.create.failed"),excep);
			}	
		  
	
		return EJBObj;
		}
	
	/**
	 * Works the same way as getSearchMgr, but for IDailyMgr: each call creates a new remote, and
	 * creation failure is wrapped in DMRuntimeException.
	 */
	private IDailyMgr getDailyMgr()throws RemoteException{
		IDailyMgr remote = null;
				
		EJBHomeCache ejbCache = new EJBHomeCache();
		Object obj = ejbCache.getHome("dm.bean.daily.IDailyMgrHome","IDailyMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		try {
			remote=((IDailyMgrHome)obj).create();
		} catch (CreateException createExe) {
				throw new DMRuntimeException(new ExCode("home.create.failed"),createExe);
		} 
		
		return remote;
	}
	
	/**
	 * Creates and returns a new ITxnMgr remote through the cached home, wrapping a CreateException
	 * the same way as the other lookups.
	 */
	private ITxnMgr getTxnManager()throws RemoteException{
		ITxnMgr EJBObj = null;
		ITxnMgrHome home = null;

			EJBHomeCache cache = new EJBHomeCache(); 
			home= (ITxnMgrHome)cache.getHome("dm.bean.trans.ITxnMgrHome","ITxnMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		 
		try {
				EJBObj = home.create();
		} catch (CreateException createExp) {
				throw new DMRuntimeException(new ExCode("home.create.failed"),createExp);
		}
 
		return EJBObj;
	}
	
	
	
	/**
	 * Returns the credit transactions (TRCR or CSCR) entered on currentDate against the
	 * short-account-opening GL account named in the scheme definition, in TXNNO order.
	 * Transactions already listed in SHORTACOPENDTLS as TD issued for the same date are left out.
	 * An empty result gives a zero-length array, and a null row set gives null.
	 */
	public Transaction[] fetchTranactionsDetails(AccountInfo accountInfo,Date currentDate)throws RemoteException{
		RowSet rowSet = null;
		Transaction[] transactions = null;
		Object[] objects=null; 		
		 
		 
		try {
			 objects = new Object[6];
			 objects[0]=accountInfo.getBank();
			 objects[1]=accountInfo.getBranch();
			 objects[2]=accountInfo.getModule().getModule();
			 objects[3]= accountInfo.getScheme().getScheme();
			 // currentDate fills two placeholders: the transaction entry date and the CURRENTDATE
			 // filter of the exclusion subquery.
			 objects[4]=currentDate;
			 objects[5]=currentDate;
			 StringBuffer buff = new StringBuffer();
			 buff.append("SELECT * FROM TRANSACTIONS t, SCHEMEDEFINITIONS s WHERE ");
			 buff.append("s.BANK = ? AND ");
			 buff.append("s.BRANCH = ? AND ");
			 buff.append("s.MODULE = ? AND ");
			 buff.append("s.SCHEME = ? AND ");
			 buff.append("s.SHORTACCOUNTOPNBRANCH = t.BRANCH AND ");
			 buff.append("s.SHORTACCOUNTOPNGLMODULE = t.MODULE AND ");
			 buff.append("s.SHORTACCOUNTOPNGLSCHEME = t.SCHEME AND ");
			 buff.append("s.SHORTACCOUNTOPNGLACCOUNT = t.ACCOUNTNO AND ");
			 buff.append("s.SHORTACCOUNTOPNGLACCISN = t.ACCOUNTISN AND ");
			 buff.append("t.ENTEREDDATE = ? AND ");  
			 buff.append("(t.TXNINDICATOR ='TRCR'");
			 buff.append("OR ");
			 buff.append("t.TXNINDICATOR ='CSCR') ");
			 buff.append("AND (T.TXNNO) NOT IN (");
			 buff.append("SELECT TXNNO FROM SHORTACOPENDTLS WHERE TDISSUED = 'Y' AND ");
			 buff.append("CURRENTDATE = ? ");
			 buff.append(")");
			 
			 buff.append(" ORDER BY T.TXNNO");
			  
			rowSet = getDataMgr().getRowSet(buff.toString(),objects);
			
			
			if(rowSet == null || ! rowSet.first()) {
				Object[] tableNames = {"TRANSACTIONS"};
			}
		    if(rowSet!=null){
		    	// The array is sized from the last row's number, and the cursor is rewound before
		    	// Transaction objects are built row by row.
		    	transactions = new Transaction[rowSet.last()?rowSet.getRow():0];
		    	rowSet.beforeFirst();
		    	int counter = 0;
		    	while(rowSet.next()){
		    		transactions[counter] = new Transaction(rowSet);
		    		counter++;
		    	}   
		    }
		}catch (SQLException sqlExp) {
			 
			 throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"TRANSACTIONS"}),sqlExp);
		}
		return transactions;
	}
	
    /**
     * Returns 0 unless the calendar entry for currentDate is flagged B or N. In that case it
     * counts the W-flagged CALENDER days from the branch's processing day to currentDate, both
     * ends included. If currentDate is earlier than the processing day, the BETWEEN range is empty
     * and the count is 0.
     */
    public  int getHoliday(Scheme productScheme,Date currentDate)throws RemoteException
	{
		        String bank=productScheme.getBank();
				String branch=productScheme.getBranch();
				int holidayValue=0;
				AccountClosingEJBHelper accountClosingEJBHelper=new AccountClosingEJBHelper();
				java.sql.Date processDate=AppParams.getBranchParam(bank,branch).getCurrentDay();
				Calendar calendar=accountClosingEJBHelper.getCalendarForMaturityDate(bank,branch,currentDate);
		       if (calendar.getDateFlag().equalsIgnoreCase("B") || calendar.getDateFlag().equalsIgnoreCase("N"))
		       	   holidayValue=countCalendarDays(bank, branch,"W", currentDate, processDate);

		       return holidayValue;
		 }
     
     /**
      * COUNT(1) always yields exactly one row, so counter takes the query's count, and it stays 0
      * only when the row set is null.
      */
     private int countCalendarDays(String bank,String branch,String dateFlag, Date maturityDate,Date peocessDate)throws RemoteException {
     	
     	RowSet rs = null;
      	int counter=0;
      	Object[] objects =null;
      	objects = new Object[5];
      	objects[0] = bank;
      	objects[1] = branch;
      	objects[2] = dateFlag;
      	objects[3] = peocessDate;
      	objects[4] = maturityDate;
   
      	try {
   			rs = getDataMgr().getRowSet("SELECT COUNT(1) FROM CALENDER WHERE BANK = ? AND BRANCH = ? AND " +
   					" DATEFLAG = ? AND PROCESSDATE BETWEEN " +
					" ? AND " +
					" ?",objects);
   			 if (rs != null && rs.first()) {
   				rs.first();
   				counter = rs.getInt(1);
   			}
   		} catch (SQLException e) {
   			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"CALENDER"}),e);
   		}
   		return counter;
	 }
     
     
     /**
      * Sets the status of the customer row matching custId to "F" when isFrozen is true and to "R"
      * otherwise. Only the status field is given a value on the update object, because
      * initPrimitivesAsNull runs first.
      */
     private void updateCustomerStatus(String custId,String bank,boolean isFrozen)throws RemoteException{ 
         
    	 	Customer customer = new Customer(); 
    	 	customer.initPrimitivesAsNull(); 
    	 	
    	 	if(isFrozen)
       		 customer.setStatus("F");
       	 	else    		
    	 		customer.setStatus("R");
    	 		 	
    		QueryByExample qbe = new QueryByExample();
    		Customer customerForQBE = null;
    		
    		customerForQBE = (Customer)qbe.makeExamplePO(customerClass== null ?(customerClass = loadClass("dm.persist.cust.Customer")):customerClass);
    		customerForQBE.setCustId(custId);
    		 
    	 		
			try{
		 
				getDataMgr().updatePO(customer, qbe);
			}catch(SQLException sqlExp){
	            throw new DMEjbException(new ExCode("error.ins.table",new Object[]{"CUSTOMER"}),sqlExp);
	 		}
      }
     
     /**
      * Returns the insurance rows for one account whose status is A, E or null, in ascending SRNO
      * order. Before querying, it overwrites the caller's AcctNo with the formatted number, so the
      * argument object is changed. Note that the key used for formatting is built from CrScheme,
      * while the query filters on Scheme.
      */
     public InsuranceDetails[] fetchInsuranceDetails(InsuranceDetails insuranceDetails)throws RemoteException {
		   RowSet rowSet = null;
		   insuranceDetails.setAcctNo(formatAcctNo(new AccountKey(insuranceDetails.getBank(), insuranceDetails.getBranch(), insuranceDetails.getModule(), insuranceDetails.getCrScheme(), insuranceDetails.getAcctNo())));
		   QueryByExample qbe = new QueryByExample();
		   InsuranceDetails[] insuranceDetails1 = null;
		   InsuranceDetails insuranceDetailsForQBE = (InsuranceDetails)qbe.makeExamplePO(insuranceDetailsClass==null? (insuranceDetailsClass = loadClass("dm.persist.accounts.InsuranceDetails")) : insuranceDetailsClass);
		   
		   try {		    	
		    	Object[] objs = new Object[]{insuranceDetails.getBank(),
						 insuranceDetails.getBranch(),
						 insuranceDetails.getModule(),
						 insuranceDetails.getScheme(),
						 insuranceDetails.getAcctNo()};				        
				StringBuffer buff = new StringBuffer(); 
				buff.append("SELECT * FROM INSURANCEDTLS WHERE ");
				buff.append("BANK = ? AND ");
				buff.append("BRANCH = ? AND ");
				buff.append("MODULE = ?  AND ");
				buff.append("SCHEME = ?  AND ");				
				buff.append("ACCOUNTNO = ? AND");
				buff.append("(STATUS='A' OR STATUS = 'E' OR STATUS IS NULL)");
				
				buff.append(" ORDER BY SRNO ASC");   
				int counter=0;
				rowSet =getDataMgr().getRowSet(buff.toString(),objs);	
				// Jumping to the last row gives the count, so no rows give a zero-length array.
				rowSet.last();				
				insuranceDetails1 = new InsuranceDetails[rowSet.getRow()]; 
				rowSet.beforeFirst(); 
				 while(rowSet.next()){				
					insuranceDetails1[counter] = new InsuranceDetails(rowSet);
					counter++; 
					}
				 rowSet.close();
		   }catch (SQLException e) {
		            throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"INSURANCEDTLS"}),e);
		   }
			return insuranceDetails1;
		}



		/**
		 * Updates the Temp_Installment of each insurance row, one per entry in
		 * newInstallmentAmounts. The two arrays are parallel and index-matched, and
		 * insuranceDetails must be at least as long. Each row is keyed by bank, branch, module,
		 * scheme, AcctNo and SrNo. It returns the counts from a single batch call.
		 */
		public int[] UpdateInsuranceDetails(InsuranceDetails[] insuranceDetails,String[] newInstallmentAmounts) throws RemoteException {	     
		  QueryByExample[] qbes = null;  
		  InsuranceDetails[] insDetails=null;
		  InsuranceDetails[] insDetails1=null; 
		  
		  int updateRows[] = null;
		  
		  qbes = new QueryByExample[newInstallmentAmounts.length];
		  insDetails = new InsuranceDetails[newInstallmentAmounts.length];
		  insDetails1 = new InsuranceDetails[newInstallmentAmounts.length];
 
		  for (int i=0;i<newInstallmentAmounts.length;i++)
		  {
		  qbes[i] = new QueryByExample();
		  // The example object comes from qbes[i], which ties its key values to that
		  // QueryByExample; qbes[i] is then paired with insDetails1[i] in the batch.
		  insDetails[i] = (InsuranceDetails)qbes[i].makeExamplePO(insuranceDetailsClass == null? (insuranceDetailsClass=loadClass("dm.persist.accounts.InsuranceDetails")) : insuranceDetailsClass);
		  
		  insDetails[i].setBank(insuranceDetails[i].getBank());
		  insDetails[i].setBranch(insuranceDetails[i].getBranch());
		  insDetails[i].setModule(insuranceDetails[i].getModule());
		  insDetails[i].setScheme(insuranceDetails[i].getScheme());
		  insDetails[i].setAcctNo(insuranceDetails[i].getAcctNo());
		  insDetails[i].setSrNo(insuranceDetails[i].getSrNo());
		  
		  // Amounts arrive as text: "1250.50" becomes 1250.5, while null or non-numeric text
		  // throws before any update runs.
		  double installmentAmti = Double.parseDouble(newInstallmentAmounts[i]);
		  insDetails1[i] = new InsuranceDetails();		 
		  insDetails1[i].initPrimitivesAsNull();
		  insDetails1[i].setTemp_Installment(installmentAmti);
		  }
		  
	
		
		  try {		  
			  // The whole array goes in one updatePOBatch call, and a failure is reported as
			  // error.upd.table for INSURANCEDTLS.
			  updateRows = getDataMgr().updatePOBatch(insDetails1, qbes);
			  
		  } catch (SQLException e) {	       	
		        throw new DMEjbException(new ExCode("error.upd.table",new Object[]{"INSURANCEDTLS"}),e);
		  } 
		  return updateRows;
	}

/*
 * Adds, changes, deletes and lists insurance detail rows for an account, and checks them against
 * the insurance company and security code masters. Also copies account limit register rows into a
 * history table and updates or deletes them, checks a customer's loan account count against the
 * scheme limit, and checks general ledger credit accounts. Every query-by-example method fills an
 * example object from a class that is loaded once and kept in a static field, runs it through
 * getDataMgr(), and turns any SQLException into a DMEjbException whose message code names the
 * table. Account numbers are left-padded to the bank's configured length before they are used as
 * lookup keys, and the registration lookup gets its account through a remote account manager.
 */
/*
 * Extends DMBean, which supplies the getDataMgr, loadClass and logDebug calls used throughout; the
 * class keeps no per-instance state of its own.
 */

   /**
    * The Method deleteInsuranceDetails deletes the matching record from the
    * InsuranceDetails Table
    * @param insuranceDetails
    * @throws RemoteException
    */

   public  void deleteInsuranceDetails(InsuranceDetails
          insuranceDetails)throws RemoteException{
	// Setting bank, branch, module, scheme, account number and serial number on the example makes
	// all six of them delete criteria, so only rows that match every one are removed.
	QueryByExample qbe = new QueryByExample();
	InsuranceDetails example = (InsuranceDetails) qbe.makeExamplePO(
				(insuranceDetailsClass == null) ? (insuranceDetailsClass = loadClass(
						"dm.persist.accounts.InsuranceDetails"))
						: insuranceDetailsClass);
		example.setBank(insuranceDetails.getBank());
		example.setBranch(insuranceDetails.getBranch());
		example.setModule(insuranceDetails.getModule());
		example.setScheme(insuranceDetails.getScheme());
		example.setAcctNo(insuranceDetails.getAcctNo());
		example.setSrNo(insuranceDetails.getSrNo());
    try {
			IDataMgr dataManager = getDataMgr();
			dataManager.deletePO(qbe);
		} catch (SQLException e) {
			Object[] params = { "INSURANCEDTLS" };
			// The table name is passed as the message parameter and the SQLException is kept as
			// the cause.
			throw new DMEjbException(new ExCode("error.del.table", params), e);
		}
   }
   
   public  void addInsuranceDetails(InsuranceDetails
             insuranceDetails)throws RemoteException{
   	// Both validations run before the serial number is read, so a bad company or security code
   	// throws before any sequence query or insert.
   	try{   		
   		validateInsuranceCompany(insuranceDetails);
   		validateSecurityCode(insuranceDetails);
   		// Any serial number the caller set is replaced by MAX(SRNO)+1 for the bank and branch; for
   		// example, an existing maximum of 7 gives 8.
   		long mSrNo = nextInsuranceSrNo(insuranceDetails);
   		insuranceDetails.setSrNo(mSrNo);   		
   		getDataMgr().insertPO(insuranceDetails);
   	}catch(SQLException e){
   		Object[] params  = {"INSURANCEDTLS"};
   		throw new DMEjbException(new ExCode("error.ins.table",params),e);
   	}
   }
     
   /**
    * The Method modifyInsuranceDetails Validates InsuranceCompany, SecurityCode and
    * ModifiesDetails of the record in InsuranceDetails Table
    * @param insuranceDetails
    * @throws RemoteException
    */
   public  void modifyInsuranceDetails(InsuranceDetails insuranceDetails)throws RemoteException 
   {
   	// The validations sit outside the try, so their DMEjbException reaches the caller unchanged
   	// and nothing is written.
   	validateInsuranceCompany(insuranceDetails);
   	validateSecurityCode(insuranceDetails);
   	
   	QueryByExample qbe = new QueryByExample();
   	InsuranceDetails example = (InsuranceDetails) qbe.makeExamplePO((insuranceDetailsClass==null)
   												?(insuranceDetailsClass=loadClass("dm.persist.accounts.InsuranceDetails")):insuranceDetailsClass);
   	example.setBank(insuranceDetails.getBank());
   	example.setBranch(insuranceDetails.getBranch());
   	example.setModule(insuranceDetails.getModule());
   	example.setScheme(insuranceDetails.getScheme());
   	example.setAcctNo(insuranceDetails.getAcctNo());
   	example.setSrNo(insuranceDetails.getSrNo());  	   	
   	try {
 		// The caller's whole object is written onto the rows matched by the six-field example key,
 		// which includes the serial number that was passed in.
 		getDataMgr().updatePO(insuranceDetails,qbe);
 	}
 	catch (SQLException e) {
 		Object[] params  = {"INSURANCEDTLS"};
 		throw new DMEjbException(new ExCode("error.upd.table",params),e);
 	}
   }
   
   /**
    * The Method validateSecurityCode Validates SecurityCode With the table SecurityCode 
 * and checks whether the SecurityCode Exists 
 * @param insuranceDetails
 * @throws RemoteException
    */
   
   private  void validateSecurityCode(InsuranceDetails insuranceDetails)throws RemoteException {
   	
   	QueryByExample qbe = new QueryByExample();
	// The lookup is keyed on bank plus security code, so a code that exists only under another
	// bank fails.
	SecurityCode example = (SecurityCode) qbe.makeExamplePO((cachedSecurityCodeClass==null)
												?(cachedSecurityCodeClass=loadClass("dm.persist.accounts.SecurityCode")):cachedSecurityCodeClass);
	example.setBank(insuranceDetails.getBank());
	example.setSecurityCode(insuranceDetails.getSecuritycodes());

	SecurityCode po = new SecurityCode();
	try {
		IDataMgr dataManager = getDataMgr();
		po = (SecurityCode) dataManager.getPO(qbe);
	} catch (SQLException e) {
		Object[] params = { "INSURANCEDTLS" };
		throw new DMEjbException(new ExCode("error.fetch.table",
				params), e);
	}
	// getPO returns null when nothing matches the example, and that becomes the
	// invalid.security.code error.
	if(po == null){
		throw new DMEjbException(new ExCode("invalid.security.code"));
   	}
   }
   /**
    * The Method validateInsuranceCompany Validates Insurance Company Code Present in the table 
 * InsuranceCoMaster with the Insurance Company Code present in the table InsuranceDetails
 * @param insuranceDetails
 * @throws RemoteException
    */
   
   private  void validateInsuranceCompany(InsuranceDetails insuranceDetails)throws RemoteException{

   	QueryByExample qbe = new QueryByExample();
	// Unlike the security code check, this lookup uses only the insurance company code and not the
	// bank.
	InsuranceCoMaster example = (InsuranceCoMaster) qbe.makeExamplePO((cachedInsuranceCoMasterClass==null)
												?(cachedInsuranceCoMasterClass=loadClass("dm.persist.trans.InsuranceCoMaster")):cachedInsuranceCoMasterClass);
	example.setInsuranceCompanyCode(insuranceDetails.getInscocode());

	InsuranceCoMaster po = new InsuranceCoMaster();
	try {
		IDataMgr dataManager = getDataMgr();
		po = (InsuranceCoMaster) dataManager.getPO(qbe);
	} catch (SQLException e) {
		Object[] params = { "INSURANCECOMASTER" };
		throw new DMEjbException(new ExCode("error.fetch.table",
				params), e);
	}
	// No matching company row gives invalid.company.code; a SQL failure gives error.fetch.table
	// instead.
	if(po == null){
		throw new DMEjbException(new ExCode("invalid.company.code"));
   	}
   }
   
    /**
    * The Method nextInsuranceSrNo returns the next serial number of the table
 * InsuranceDetails for the bank and branch
 * @param insuranceDetails
 * @throws RemoteException
    */
   
   private  long nextInsuranceSrNo(InsuranceDetails insuranceDetails)throws RemoteException{   

	   	long mSrNo = 0;
	   	Object[] params = {insuranceDetails.getBank(),insuranceDetails.getBranch()};
	   	RowSet rs = null;
	   	try{
	   		// NVL turns the NULL MAX of a bank and branch with no rows into 0, so the first serial
	   		// is 1; rows numbered 3 and 5 give 6. The sequence spans all accounts in the branch,
	   		// not just one account.
	   		String query ="SELECT  NVL(MAX(SRNO),0) FROM INSURANCEDTLS" +
	   						" WHERE BANK = ?" + " AND BRANCH = ?";
	   		IDataMgr dataManager = getDataMgr(); 
	   		rs = dataManager.getRowSet(query,params);
	   		// A null or empty rowset also falls back to 1.
	   		if (rs!= null && rs.first())
	   			mSrNo = rs.getLong(1)+1;
	   		else
	   			mSrNo = 1;
	   		rs.close();
	   	}catch(SQLException e){
	   		throw new DMEjbException(new ExCode("error.getting.srl.no"),e);
	   	}	   	
	   	return mSrNo;
   }
    
   
   /**
    * Method fetchAccountlimitregstr.
    * This Method Fetches the Account Limits details for a particular account number
    * and returns the array of records.
    * @param bank
    * @param branch
    * @param module
    * @param scheme
    * @param accountNo
    * @return AccountLimitsReg[]
    */

   public  AccountLimitsReg[] fetchAccountlimitregstr(
					 			String bank,
					 			String branch,
					 			String module,
					 			String scheme,
					 			String accountNo) throws RemoteException {
   		AccountLimitsReg[] aCCLimits = null;
		  Object[] params = {"ACCOUNTLIMITREGSTR"};
		  QueryByExample qbe = new QueryByExample();
		  // The five key fields make this return every limit row for one account.
		  AccountLimitsReg example = (AccountLimitsReg) qbe.makeExamplePO((cachedAccountLimitsRegClass==null)
			                                ?(cachedAccountLimitsRegClass=loadClass("dm.persist.loans.AccountLimitsReg"))
            																		:cachedAccountLimitsRegClass);
		example.setModule(module);
		example.setScheme(scheme);
		example.setAcctNo(accountNo);
		example.setBank(bank);
		example.setBranch(branch); 
		// getDbColumnFor turns the SerialNo property into its database column so the rows come
		// back in serial order.
		qbe.setOrderByFields(new String[] {example.getDbColumnFor("SerialNo")});
		try{
			IDataMgr dataManager = getDataMgr();
			aCCLimits = (AccountLimitsReg[]) dataManager.getPOList(qbe);
		}
		catch(SQLException e){
			throw new DMEjbException(new ExCode("error.fetch.table",params)
			);
		}
		// A null list from getPOList becomes no.record.found.in.table rather than an empty array
		// being returned.
		if(aCCLimits== null){
			throw new DMEjbException(new ExCode("no.record.found.in.table",params)
			);
		}
		return aCCLimits;
  }
   
  /**
   * Method nextIwtxnNo. 
   *  Method to get the next iwtxn number of the ACCOUNTLIMITREGSTRHIST table
   * @return int
   */
		  
  private  int nextIwtxnNo() throws RemoteException {
	  Object[] params = {"ACCOUNTLIMITREGSTRHIST"};
	  RowSet rs = null;
	  int iwtxnNo = 0;
	  try {   		  	   		
							// The maximum is taken over the whole history table, not per account,
							// so IWTXNNO works as one counter across all accounts.
							String query = "SELECT MAX(IWTXNNO) AS IWTXNNO FROM ACCOUNTLIMITREGSTRHIST";
							rs = getDataMgr().getRowSet(query,null);
							if (rs !=null &&  rs.first()){//fetched successfully
								rs.first();
								// On an empty table, MAX returns one row with a SQL NULL, which
								// getInt reads as 0, giving a first number of 1; a current maximum
								// of 41 gives 42.
								int mIWTxnNo = rs.getInt("IWTXNNO");
								iwtxnNo = mIWTxnNo + 1;
							}else{
								iwtxnNo = 1;
							}
							rs.close();
						} catch (SQLException e) {
							throw new DMEjbException(new ExCode("error.fetch.table",params)
							);
						}
  	  return iwtxnNo; 
  }
      
  
  	/**
  	 * Method insertOldAcctLimitRegs.	
  	 * Copy all the data from ACCOUNTLIMITREGSTR to ACCOUNTLIMITREGSTRHIST table
  	 * @param acctLimitRegs
  	 * @return boolean
  	 */
  	public  boolean insertOldAcctLimitRegs(AccountLimitsReg acctLimitRegs)throws RemoteException{
  		int iwTxnNo = 0;	  		  		  		
			
  		try{
									
			// Every field of the live limit row is copied one by one into a new history object; a
			// field added to AccountLimitsReg is not carried into history unless a line is added
			// here.
			Accountlimitregstrhist acctLimitRegsHist = new Accountlimitregstrhist();

			acctLimitRegsHist.setBank(acctLimitRegs.getBank());
			acctLimitRegsHist.setBranch(acctLimitRegs.getBranch());
			acctLimitRegsHist.setModule(acctLimitRegs.getModule());
			acctLimitRegsHist.setScheme(acctLimitRegs.getScheme());
			acctLimitRegsHist.setAcctNo(acctLimitRegs.getAcctNo());
			acctLimitRegsHist.setAcctIsn(acctLimitRegs.getAcctIsn());
			acctLimitRegsHist.setSerialNo(acctLimitRegs.getSerialNo());
			acctLimitRegsHist.setEffectiveFrom(acctLimitRegs.getEffectiveFrom());
			acctLimitRegsHist.setEffectiveTo(acctLimitRegs.getEffectiveTo());
			acctLimitRegsHist.setLimit(acctLimitRegs.getLimit());
			acctLimitRegsHist.setInterestRate(acctLimitRegs.getInterestRate());
			acctLimitRegsHist.setDateEntered(acctLimitRegs.getDateEntered());
			acctLimitRegsHist.setTime(acctLimitRegs.getTime());
			acctLimitRegsHist.setSanctionAthorityCode(acctLimitRegs.getSanctionAthorityCode());
			acctLimitRegsHist.setSanctionDate(acctLimitRegs.getSanctionDate());
			acctLimitRegsHist.setSanctionReference(acctLimitRegs.getSanctionReference());
			acctLimitRegsHist.setStatus(acctLimitRegs.getStatus());
			acctLimitRegsHist.setOperatorId(acctLimitRegs.getOperatorId());
			acctLimitRegsHist.setOfficerId(acctLimitRegs.getOfficerId());
			acctLimitRegsHist.setDrawingPower(acctLimitRegs.getDrawingPower());
			// The transaction number is taken right before the insert, and the record is stamped
			// with it.
			iwTxnNo = nextIwtxnNo();
			acctLimitRegsHist.setIwtxnNo(iwTxnNo);
			
			getDataMgr().insertPO(acctLimitRegsHist);
  			
  		}
  		catch (SQLException e) {
  			Object[] params  = {"ACCOUNTLIMITREGSTRHIST"};
  			throw new DMEjbException(new ExCode("error.ins.table",params),e);
  		}
  		// Success always returns true; every failure is thrown instead.
  		return true;
  	}
  	
  	/**
  	 * Method insertNewAcctLimitRegs.
  	 * Update the old record with the current data.
  	 * @param newAcctLimitRegs
  	 * @throws RemoteException
  	 */ 
  	public  void insertNewAcctLimitRegs(AccountLimitsReg newAcctLimitRegs)throws RemoteException{
  		Object[] params = {"ACCOUNTLIMITREGSTRHIST"};
  		QueryByExample qbe = new QueryByExample();
  		AccountLimitsReg example = (AccountLimitsReg) qbe
  												.makeExamplePO((cachedAccountLimitsRegClass==null)
  												?(cachedAccountLimitsRegClass=loadClass("dm.persist.loans.AccountLimitsReg"))
  												:cachedAccountLimitsRegClass);
  			// The update matches on account ISN and serial number only, not on bank, branch,
  			// module or scheme.
  			example.setAcctIsn(newAcctLimitRegs.getAcctIsn());
  			example.setSerialNo(newAcctLimitRegs.getSerialNo());
  		try{
  			getDataMgr().updatePO(newAcctLimitRegs,qbe);
  			// updateLimitDetails gets the same record and runs only after updatePO returns without
  			// an exception.
  			updateLimitDetails(newAcctLimitRegs);
  		}catch(SQLException e){
  			throw new DMEjbException(new ExCode("error.ins.table",params),e);
  		}
  	}
  	
  	/**
  	 * Method deleteOldAcctLimitRegs.
  	 * 
  	 * @param oldAcctLimitRegs
  	 * @throws RemoteException
  	 */
  	public  void deleteOldAcctLimitRegs(AccountLimitsReg oldAcctLimitRegs)throws RemoteException{
  		QueryByExample qbe = new QueryByExample();
  		AccountLimitsReg example =(AccountLimitsReg) qbe.makeExamplePO((cachedAccountLimitsRegClass==null)
  												?(cachedAccountLimitsRegClass=loadClass("dm.persist.loans.AccountLimitsReg"))
  												:cachedAccountLimitsRegClass);
  		// The delete uses the same account ISN plus serial number key as the update above.
  		example.setAcctIsn(oldAcctLimitRegs.getAcctIsn());
  		example.setSerialNo(oldAcctLimitRegs.getSerialNo());
	try {
    						getDataMgr().deletePO(qbe);  						
    					} catch (SQLException e) {
  	    					Object[] params = {"ACCOUNTLIMITREGSTR"};
  	    					throw new DMEjbException(new ExCode("error.fetch.table",params));
    					}   		
  	}
  
  	/**
  	 * This method validates TL Account Limit for a particular customer
  	 * check whether customer is not violating Account Limit allowed for one customer. again fresh loan case
  	 * @param accountInfo
  	 * @throws RemoteException
  	 */

	public void vaidateTLAccountLimit(AccountInfo accountInfo) throws RemoteException {
		// Counts the loan accounts the customer already has in the same bank, branch, module and
		// scheme.
		int acctCount = countTlAccounts(accountInfo);

		CustomerAccount customerAccount = accountInfo.getCustomerAccount();
		int acctLimit = AppParams
				.getImplementedScheme(customerAccount.getBank(), customerAccount
						.getBranch(), customerAccount.getModule(), customerAccount
						.getScheme()).getLoanAccountLimit();
		// The check is >=, so with a scheme limit of 2 a customer who holds 1 account passes and
		// one who holds 2 is refused.
		if (acctCount >= acctLimit) {
			throw new DMEjbException(new ExCode(
			"loan.account.limit.for.this.customer.is.completed"));
		}
	}

/**
 * This private method is used to perform count operation on account master table to determine
 * the number for loan account for a particular customer
 * @param accountInfo
 * @return
 * @throws RemoteException
 */
	private int countTlAccounts(AccountInfo accountInfo) throws RemoteException{
	int acctCount = 0;
		QueryByExample qbe = new QueryByExample();
		// The example is a TLAccount filtered by bank, branch, module, scheme and customer ID, and
		// AccountFactory is set as the object factory for the count query.
		TLAccount example = (TLAccount) qbe.makeExamplePO((tlAccountClass==null)
															?(tlAccountClass=loadClass("dm.persist.accounts.TLAccount"))
															:tlAccountClass);
		example.setBank(accountInfo.getCustomerAccount().getBank());
		example.setBranch(accountInfo.getCustomerAccount().getBranch()); 
		example.setModule(accountInfo.getCustomerAccount().getModule());
		example.setScheme(accountInfo.getCustomerAccount().getScheme());
		example.setCustId(accountInfo.getCustomerAccount().getCustId());
		qbe.setPOFactory(new AccountFactory());
		IDataMgr dataMgr = getDataMgr();
		try{
		// getCountRows returns the number of matching rows rather than fetching the rows
		// themselves.
		acctCount = dataMgr.getCountRows(qbe);
		}catch(SQLException sqlE){
			Object[] params = {"AccountMaster"};
			throw new DMEjbException(new ExCode("error.fetch.table",params),sqlE);
		}
	return acctCount;
	}
	
	/**
	 * The Method fetchInsuranceAccountDetails fetched all details from the 
	 * InsuranceDetails table for a particular account
	 * @param InsuranceDetails
	 * @return InsuranceDetails[]
	 * @throws RemoteException
	 */
	
	public InsuranceDetails[] fetchInsuranceAccountDetails(InsuranceDetails insuranceDetails) throws RemoteException{   		
		InsuranceDetails insuranceDetail[] = null;
		// Validation runs first and already pads the account number on the caller's object in
		// place, so the padding call below finds the length already correct and returns it
		// unchanged.
		validateInsuranceDetails(insuranceDetails);
		Object scheme = null; 
		Object module = null;
		// formatAcctNo reads only the bank and the account number from the key, so using the
		// credit scheme in the key does not change the result.
		insuranceDetails.setAcctNo(formatAcctNo(
			 new dm.persist.accounts.AccountKey(insuranceDetails.getBank(),
													insuranceDetails.getBranch(),
													insuranceDetails.getModule(),
									insuranceDetails.getCrScheme(),insuranceDetails.getAcctNo())));
		Object[] params = {insuranceDetails.getBank(),insuranceDetails.getBranch(),insuranceDetails.getModule(),
							insuranceDetails.getScheme(),insuranceDetails.getAcctNo()}; 
		Object[] param =  { "INSURANCEDTLS" };
		try {
			// Only rows with both STATUS and TXNDATE null are listed; updateInsuranceTransEntry
			// sets both, so entries it has posted no longer appear here.
			String query = "SELECT   MODULE,SCHEME,ACCOUNTNO,SRNO,PREMAMOUNT " + 
			" FROM INSURANCEDTLS WHERE BANK = ? AND BRANCH = ? AND MODULE = ?" +
			"    AND SCHEME = ? AND ACCOUNTNO = ? AND STATUS IS NULL AND TXNDATE IS NULL ORDER BY SRNO";
			RowSet rs = getDataMgr().getRowSet(query, params);
			// An empty result throws no.record.found.in.table, so a returned array always has at
			// least one entry.
			if (rs.first() == false) {
				throw new DMEjbException(new ExCode(
						"no.record.found.in.table", param));
			}
			// Moving to the last row and reading getRow gives the row count used to size the
			// array, then the cursor goes back to the first row; this needs a scrollable rowset.
			rs.last();
			int Row = rs.getRow();
			rs.first();
			insuranceDetail = new InsuranceDetails[Row];
			for (int i = 0; i < Row; i++) {
				insuranceDetail[i]  = new InsuranceDetails();
				// Bank and branch are copied from the request because the query does not select
				// them; the other fields come from columns named by the InsuranceDetails property
				// mapping.
				insuranceDetail[i].setBank(insuranceDetails.getBank());
				insuranceDetail[i].setBranch(insuranceDetails.getBranch());	
				insuranceDetail[i].setModule(rs.getString(new InsuranceDetails().getDbColumnFor("Module")));
				insuranceDetail[i].setScheme(rs.getString(new InsuranceDetails().getDbColumnFor("Scheme")));
				insuranceDetail[i].setAcctNo(rs.getString(new InsuranceDetails().getDbColumnFor("AcctNo")));
				insuranceDetail[i].setSrNo(rs.getLong(new InsuranceDetails().getDbColumnFor("SrNo")));
				insuranceDetail[i].setPremamount(rs.getDouble(new InsuranceDetails().getDbColumnFor("Premamount")));
				rs.next();
			}
			rs.close();
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",param),e);
		}
		return insuranceDetail;
	}
	
	/**
	 * The Method validateInsuranceDetails validates whether account present in the table 
	 * InsuranceDetails for a particular account
	 * @param InsuranceDetails
	 * @throws RemoteException
	 */
	
	private void validateInsuranceDetails(InsuranceDetails insuranceDetails) throws RemoteException{
		// The padded account number is written back onto the caller's object, so callers see the
		// padded value after this call.
		insuranceDetails.setAcctNo(formatAcctNo(
			 new dm.persist.accounts.AccountKey(insuranceDetails.getBank(),
													insuranceDetails.getBranch(),
													insuranceDetails.getModule(),
									insuranceDetails.getCrScheme(),insuranceDetails.getAcctNo()))); 
        // The example leaves out the serial number, status and date, so any single insurance row
        // for the account, posted or not, is enough to pass.
        QueryByExample qbe = new QueryByExample();
		InsuranceDetails example = (InsuranceDetails) qbe.makeExamplePO(
				(insuranceDetailsClass == null) ? (insuranceDetailsClass = loadClass(
						"dm.persist.accounts.InsuranceDetails"))
						: insuranceDetailsClass);
		example.setBank(insuranceDetails.getBank());
		example.setBranch(insuranceDetails.getBranch());
		example.setModule(insuranceDetails.getModule());
		example.setScheme(insuranceDetails.getScheme());
		example.setAcctNo(insuranceDetails.getAcctNo());
		InsuranceDetails insuranceDetail = new InsuranceDetails();
		try {
			IDataMgr dataManager = getDataMgr();
			insuranceDetail = (InsuranceDetails) dataManager.getPO(qbe);
		} catch (SQLException e) {
			Object[] params = { "INSURANCEDTLS" };
			throw new DMEjbException(new ExCode("error.fetch.table",
					params), e);
		}
		// No row for the account gives acc.is.not.valid.
		if(insuranceDetail == null){
			throw new DMEjbException(new ExCode("acc.is.not.valid"));
	    } 
	}
	
	/**
	 * The Method updateInsuranceTransEntry changes the TransactionDate for a particular
	 * record in the InsuranceDetails Table
	 * @param accountInfo
	 * @throws RemoteException
	 */
	
	public void updateInsuranceTransEntry(AccountInfo accountInfo) throws RemoteException{
		
		QueryByExample qbe = new QueryByExample();
		// The record to post is taken from the insurance details held in accountInfo and matched
		// on its full six-field key, serial number included.
		InsuranceDetails example = (InsuranceDetails) qbe.makeExamplePO(
				(insuranceDetailsClass == null) ? (insuranceDetailsClass = loadClass(
						"dm.persist.accounts.InsuranceDetails"))
						: insuranceDetailsClass);
		example.setBank(accountInfo.getInsuranceDetails().getBank());
		example.setBranch(accountInfo.getInsuranceDetails().getBranch());
		example.setModule(accountInfo.getInsuranceDetails().getModule());
		example.setScheme(accountInfo.getInsuranceDetails().getScheme());
		example.setAcctNo(accountInfo.getInsuranceDetails().getAcctNo());
		example.setSrNo(accountInfo.getInsuranceDetails().getSrNo());
		InsuranceDetails insuranceDetail = new InsuranceDetails();	
		// The update object starts with its primitive fields nulled, then gets only the posting
		// values: the branch's current date, status "E", the transfer batch number and the user
		// code.
		insuranceDetail.initPrimitivesAsNull();
		insuranceDetail.setTransactionDate(accountInfo.getBranchCurrDate());
		insuranceDetail.setStatus("E");
		insuranceDetail.setBatchNo(accountInfo.getTransferBatchNo());
		insuranceDetail.setUserId(accountInfo.getUserCode());
		try {
			IDataMgr dataManager = getDataMgr();
			dataManager.updatePO(insuranceDetail, qbe);
		} catch (SQLException e) {
			Object[] params = { "INSURANCEDTLS" };
			throw new DMEjbException(new ExCode("error.upd.table",
					params), e);
		}
	}
	
	/**
	 * The Method validateGLAccountDetails validates whether acctno for a particular 
	 * crModule,crScheme,crAcct exists in the table GeneralLedger.
	 * @param insuranceDetails
	 * @return GeneralLedger
	 * @throws RemoteException
	 */
	
	public GeneralLedger validateGLAccountDetails(InsuranceDetails insuranceDetails)throws RemoteException{
		// The credit account number is padded in place on the caller's object before it is used as
		// the general ledger key.
		insuranceDetails.setCrAcct(formatAcctNo(
			 new dm.persist.accounts.AccountKey(insuranceDetails.getBank(),
													insuranceDetails.getBranch(),
													insuranceDetails.getCrModule(),
									insuranceDetails.getCrScheme(),insuranceDetails.getCrAcct())));
        QueryByExample qbe = new QueryByExample();
		GeneralLedger example = (GeneralLedger) qbe.makeExamplePO(
				(generalLedgerClass == null) ? (generalLedgerClass = loadClass(
						"dm.persist.accounts.GeneralLedger"))
						: generalLedgerClass);
		example.setBank(insuranceDetails.getBank());
		example.setBranch(insuranceDetails.getBranch());
		example.setModule(insuranceDetails.getCrModule());
		example.setScheme(insuranceDetails.getCrScheme());
		example.setAcctNo(insuranceDetails.getCrAcct());
		GeneralLedger gLPO = new GeneralLedger();
		try {
			IDataMgr dataManager = getDataMgr();
			gLPO = (GeneralLedger) dataManager.getPO(qbe);
		} catch (SQLException e) {
			Object[] params = { "GENERALLEDGER" };
			throw new DMEjbException(new ExCode("error.fetch.table",
					params), e);
		}
		// A credit account with no general ledger row under the credit module and scheme gives
		// invalid.gl.acc; otherwise the row found is returned.
		if(gLPO == null){
			throw new DMEjbException(new ExCode("invalid.gl.acc"));
   	    } 
		return gLPO;
	}	
	
/**
 * The Method formatAcctNo formats the accountNo using the method padWithChar.
 * @param accountKey
 * @return String
 */
	private  String formatAcctNo(AccountKey accountKey) {
		String accountNo = accountKey.getAcctNo();
		BankParam bankParams = AppParams
				.getBankParam(accountKey.getBank());
		// The target length comes from the bank's parameters; an account number of exactly that
		// length is returned as is.
		int actLength = bankParams.getTotalLengthOfAcctNo();
		if (accountNo.length() == actLength)
			return accountNo;
		else if (accountNo.length() > actLength) {
			// A number longer than the configured length is refused, and the allowed length is
			// passed as the message parameter.
			Object[] params = { new Integer(actLength)};
			throw new DMEjbException(new ExCode(
					"length.cannot.be.greater.than.length.defined", params));
		} else {
			String padding = bankParams.getAcctNoPadding();
			String divider = "";
			// The padding setting is trimmed and compared without regard to case; "Z" pads with
			// zeros and any other value pads with spaces. For example, length 12, "12345" and "Z"
			// give "000000012345".
			if (padding.trim().equalsIgnoreCase("Z")) {
				divider = "0";
			} else {
				divider = " ";
			}
			return padWithChar(accountNo, divider, actLength);
		}

	}

/**
 * Method to pad the string padvalue on the left of the actual string.
 * @param actual
 * @param padvalue
 * @param length
 * @return String
 */
	private String padWithChar(String actual, String padvalue, int length) {	

		String accountNoPrefix = "";
		String accountNoSuffix = "";
		// The prefix and suffix are empty, so the result is just the padding followed by the
		// original string.
		int prefixSuffixLength = actual.length();
		int allowedAutoPaddingLength = accountNoPrefix.length()
				+ accountNoSuffix.length();
		allowedAutoPaddingLength = length
				- (prefixSuffixLength + allowedAutoPaddingLength);
		// The pad string is repeated length minus actual-length times; when actual is already long
		// enough the count is zero or less and nothing is added. "12345", "0" and 8 give
		// "00012345".
		int accLength = length - actual.length();
		String toappend = "";
		for (long i = 0; i < accLength; i++) {
			toappend = toappend + padvalue;
		}
		toappend = accountNoPrefix + toappend + actual + accountNoSuffix;
		// The colons around the value make leading spaces visible in the debug log.
		logDebug("Padded AcctNo is :" + toappend + ":");
		return toappend;
	}	
    
    /**
     * methods to update PRIMARYMOBILE No.
     */
    private void clearPrimaryFlag(long pMobileNo, long pRegIsn) throws RemoteException {
	
	// Sets the primary flag to N on every other registration of this mobile number that is
	// currently Y, leaving the row for pRegIsn unchanged; both numbers are concatenated straight
	// into the SQL text.
	String dquery = "update Registration set isprimaryaccount='N' where MOBILENUMBER="
		+ pMobileNo + " and REGISTRATION_ISN <> " + pRegIsn + " and isprimaryaccount='Y'";
	
	System.out.println("QUERY : "+dquery);
	try {
	    IDataMgr dataHandle = getDataMgr();
	    // The query text and the number of updated rows are printed to standard output, and any
	    // failure is rethrown with only its message.
	    int updated = dataHandle.updateRecord(dquery, null);
	    System.out.println("set isprimaryaccount='N' : "+updated);
	}catch (Exception e) {
	    throw new DMEjbException(e.getMessage());
	}
    }

    /**
     * Returns the registration ISNs of the mobile number that are marked primary,
     * leaving out pRegIsn unless it is -1.
     */
    private long[] fetchPrimaryRegistrationIsns(long pMobileNo, long pRegIsn) throws RemoteException {
	String dquery = "";
	// A pRegIsn of -1 means no registration is left out, so every primary registration of the
	// number is returned.
	if (pRegIsn == -1)
	    dquery = "select REGISTRATION_ISN from Registration where MOBILENUMBER=" + pMobileNo + " and isprimaryaccount='Y'";
	else
	    dquery = "select REGISTRATION_ISN from Registration where MOBILENUMBER=" + pMobileNo + " and REGISTRATION_ISN <>" + pRegIsn + " and isprimaryaccount='Y'";
	
	System.out.println("QUERY : "+dquery);
	
	RowSet rs = null;
	long[] primIsnArray = null;
	int counter = 0;
	int index = 0;
	try {
	    IDataMgr dataHandle = getDataMgr();
	    rs = dataHandle.getRowSet(dquery, null);
	    // With no matching rows the method returns null, not an empty array, so callers must check
	    // for null.
	    if (rs != null && rs.first()) {
		    // The row count taken at the last row sizes the array, and the do-while then reads
		    // from the first row until next() returns false.
		    rs.last();
		    counter = rs.getRow();
		    rs.first();
		    primIsnArray = new long[counter];
		    do {
			primIsnArray[index] = rs.getLong("REGISTRATION_ISN");
			index++;
		    } while (rs.next());
		    if (primIsnArray != null) {
			System.out.println("Mobile No. : "+pMobileNo+"\tTotal accounts having Primary='Y' : "+primIsnArray.length);
		    }
		if (rs != null)
		    rs.close();
	    }
	    
	}catch (SQLException e) {
	    throw new DMEjbException(e.getMessage());
	}
	return primIsnArray;
    }

    private static IAccountMgr getAccountManager()
		throws RemoteException {
		IAccountMgr accountMgr = null;
		IAccountMgrHome accountMgrHome = null;
		EJBHomeCache cach = new EJBHomeCache();
		// The home interface is looked up by JNDI name from the server address, port and name held
		// in DMServers.
		accountMgrHome = (IAccountMgrHome) cach.getHome(
				"dm.bean.accounts.IAccountMgrHome", "IAccountMgr", DMServers.SERVERIP,
				DMServers.PORTNO, DMServers.SERVERNAME);
		try {
			// A new remote session is created on every call, and a CreateException becomes a
			// DMRuntimeException with code home.create.failed.
			accountMgr = accountMgrHome.create();
		} catch (CreateException e) {
			throw new DMRuntimeException(new ExCode("home.create.failed"), e);
		}
		return accountMgr;
	}

    public MobileRegistrationInfo fetchRegistration(AccountKey pAcctKey, int pAcctIsn) throws RemoteException, Exception {

			/* Fetch account detail. */
		CustomerAccount custAcct = getAccountManager().getCustomerAccount(pAcctKey,true);
		// The account is fetched through the remote account manager, and its status is passed to
		// checkAccountIsLive before any registration is read.
		checkAccountIsLive(custAcct.getAcctStatus());
	
		/* fetch Registration for this account */
		AccountKey accountKey = custAcct.getAcctKey();
		Registration[] registration = null;
	
		MobileRegistrationInfo mobInfo = new MobileRegistrationInfo();
		// Registrations are looked up with the key taken from the fetched account, not the key
		// passed in, together with pAcctIsn.
		registration = fetchRegistrationsByStatus(accountKey, pAcctIsn);
		if (registration != null && registration.length > 0) {
		    for (int i=0; i<registration.length; i++) {
		    	// Each registration found is marked as already in the database before it is added
		    	// to the result.
		    	registration[i].setExistInDB(true);
		    	mobInfo.addRegistrations(registration[i]);
		    }
		}
	
		// The customer account is attached even when no registrations were found, so the result
		// always carries the account.
		mobInfo.setCustAccount(custAcct);
		return mobInfo;
	}

/*
 * Handles account-side operations for a banking back end: mobile-banking registrations (saving new
 * entries, deleting them, marking them for de-registration, and authorising or unauthorising
 * them), authorisation of batched insurance details through a stored procedure, and email-alert
 * registration. It also gives read-only lookups of term-deposit interest standing instructions and
 * general-ledger balances. Every database access goes through getDataMgr(). Filtered fetches and
 * updates use QueryByExample with example persistence objects, while the ledger reports use raw
 * SQL read through RowSet cursors. SQL failures are rethrown as DMEjbException with an ExCode
 * naming the table involved, and new keys come from getMainMgr().getNextSequenceNumber, keyed by a
 * one-letter series plus bank and branch.
 */

	/**
	 * Fills an example Registration with the key's branch, module, scheme and account number plus
	 * the given status, so the key's bank plays no part in the match. An SQLException is rethrown
	 * as error.fetch.table naming REGISTRATION, and whatever getPOList returns is passed back
	 * unchanged.
	 */
	private Registration[] fetchRegistrations(AccountKey accountKey,String regiStatus) throws RemoteException{
		QueryByExample query = new QueryByExample();

		if(registrationClass == null) registrationClass = loadClass("dm.persist.accounts.Registration");
		Registration registration = (Registration)query.makeExamplePO(registrationClass);
		registration.setBranch(accountKey.getBranch());
		registration.setModule(accountKey.getModule());
		registration.setScheme(accountKey.getScheme());
		registration.setAccountNo(accountKey.getAcctNo());
		registration.setRegiStatus(regiStatus);

        query.addRestriction("RegiStatus", RestrictionConstants.IN_CONDITION);
		
		Registration[] registrations = null;
		try{
			registrations = (Registration[])getDataMgr().getPOList(query);
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"REGISTRATION"}),e);
		}
		return registrations;

	}




	/**
	 * Only registrations whose isn is 0 are treated as new. Each one gets a fresh "K" sequence
	 * number, the account key, type, customer id and name from the attached CustomerAccount, the
	 * operator as user id, and status "E" before createRegistration stores it. Because the isn is
	 * set on the object itself, entries already carrying one are skipped, so passing the same
	 * objects again adds nothing; an empty array does nothing.
	 */
	public void saveRegistration(MobileRegistrationInfo regInfo, AuditTrail tableMask) throws RemoteException{
		Registration[] registrations = regInfo.getRegistrations();
		CustomerAccount customerAccount = regInfo.getCustAccount();

		int tcount = registrations.length;

		for( int i = 0; i < tcount; i++){
						
			if(registrations[i].getRegistrationIsn() == 0){
				// The sequence is drawn for the operator's bank and branch in tableMask, while the
				// branch stored on the next line comes from the customer account, so the two can
				// differ.
				long isn = getMainMgr().getNextSequenceNumber("K", tableMask.getBank(), tableMask.getBranch());
				registrations[i].setRegistrationIsn(isn);
				registrations[i].setBranch(customerAccount.getBranch());
				registrations[i].setModule(customerAccount.getModule());
				registrations[i].setScheme(customerAccount.getScheme());
				registrations[i].setAccountNo(customerAccount.getAcctNo());
				// The account type is an int on CustomerAccount but a string on Registration; for
				// example, type 3 is stored as "3".
				String custAcctType = Integer.toString(customerAccount.getAccountType());
				registrations[i].setAccountType(custAcctType);
				registrations[i].setUserId(tableMask.getOperatorId());
			        registrations[i].setCustId(customerAccount.getCustId());
				registrations[i].setCustName(customerAccount.getNameLong());
				registrations[i].setRegiStatus("E");
				createRegistration(registrations[i],tableMask);				
			}
		}
		
	}

	/**
	 * The primary-account flag is compared case-insensitively with "Y". A primary registration
	 * always goes to deleteRegistration, whatever its status. A secondary one is refused with
	 * delete.not.available.for.authorize.record when its status is "A"; otherwise it is removed by
	 * branch and registration isn through deleteRegistrationByIsn.
	 */
	public void deleteRegisteration(Registration registration) throws RemoteException {
		
		if(registration.getIsPrimaryAccount().equalsIgnoreCase("Y")){
			deleteRegistration(registration);
		}else{
			if(registration.getRegiStatus().equalsIgnoreCase("A")){
				throw new DMEjbException(new ExCode("delete.not.available.for.authorize.record"));
			}
			deleteRegistrationByIsn(registration.getBranch(),registration.getRegistrationIsn());
		}
		
	}

	/**
	 * Hands every registration, in array order, to markRegistrationDeleted without fetching or
	 * checking anything; an empty array does nothing.
	 */
	public void deRegistration(Registration[] registrations) throws RemoteException {
		
		for(int i = 0; i < registrations.length; i++){
			markRegistrationDeleted(registrations[i]);
		}
	}

	/**
	 * tableMask must hold the branch at index 0 and the authorising officer at index 1. Records
	 * the same officer created are not processed; they are collected and returned, and the result
	 * is null rather than an empty array when there are none. A RemoteException from any record
	 * stops the loop, leaving earlier records already handed on, and is rethrown as
	 * error.upd.table naming REGISTRATION.
	 */
	public Registration[] authoriseRecord(String fbank, Registration[] reg, String[] tableMask, int transId, String authStatus) throws RemoteException {
		Registration[] rejectedRegistrations = null;
		String branch = tableMask[0];
		String authOfficerId = tableMask[1];
		ArrayList poArray = new ArrayList();

		// areCreatorAuthoriserSame is read once for the branch given by fbank and tableMask[0],
		// not once per record.
		boolean patternC = AppParams.getBranchParam(fbank, branch).areCreatorAuthoriserSame();
		boolean sameExecutor = false;
		for( int i=0 ; i <  reg.length; i++){

			// When the branch allows creator and authoriser to be the same, sameExecutor keeps its
			// initial false and every record is processed. Otherwise each record's user id is
			// compared case-insensitively with the officer id.
			if(patternC == false)
				sameExecutor = (patternC) ? false : reg[i].getUserId().equalsIgnoreCase(authOfficerId);

			if(sameExecutor){
				poArray.add(reg[i]);
			}else{

				try{
					// For a primary registration the checks run in order: status "D" goes to
					// deleteRegistration, then an authStatus of "N" goes to
					// updateRegistrationStatus, and anything else goes to createRegistrations with
					// "A" and the officer. Non-primary records always go to
					// updateRegistrationStatus. Example: a primary record in status "E" with
					// authStatus "Y" reaches createRegistrations.
					if(reg[i].getIsPrimaryAccount().equalsIgnoreCase("Y")){

						if(reg[i].getRegiStatus().equalsIgnoreCase("D")){
							deleteRegistration(reg[i]);
						}else if(authStatus.equalsIgnoreCase("N")){
							updateRegistrationStatus(reg[i],authOfficerId,transId);
						}else{
							createRegistrations(fbank,reg[i],"A",authOfficerId);
						}
					}else{
						updateRegistrationStatus(reg[i],authOfficerId,transId);
					}
				}catch(RemoteException e){
					throw new DMEjbException(new ExCode("error.upd.table",new Object[]{"REGISTRATION"}),e);
				}
			}
		}

		// poArray is never null here, so only the size check decides whether an array is built.
		if(poArray != null && poArray.size() > 0){
			rejectedRegistrations = (Registration[])poArray.toArray(new Registration[0]);
		}
		return rejectedRegistrations;
	}
	
	/**
	 * Applies updateRegistrationStatus to every record with the same officer and transId. Unlike
	 * authoriseRecord, it makes no creator check and does no primary-account branching.
	 */
	public void unauthoriseRecord(Registration[] reg,String authOfficerId,int transId) throws RemoteException{
		for( int i=0 ; i <  reg.length; i++){
			updateRegistrationStatus(reg[i],authOfficerId,transId);
		}
	}

	/**
	 * Returns the insurance rows of one bank and branch whose status is "E", ordered by the column
	 * mapped to BatchNo so that rows of a batch come together. Only a null list is reported as
	 * no.rec.for.auth; the length of a returned array is not checked.
	 */
	public InsuranceDetails[] fetchInsuranceDetails(String fbank, String fbranch) throws RemoteException{
		QueryByExample ex = new QueryByExample();

		if(insuranceDetailsClass == null) insuranceDetailsClass = loadClass("dm.persist.accounts.InsuranceDetails");

		InsuranceDetails po = (InsuranceDetails)ex.makeExamplePO(insuranceDetailsClass);
		// getDbColumnFor turns the property name BatchNo into its database column, and that column
		// is what setOrderByFields receives.
		ex.setOrderByFields(new String[] {po.getDbColumnFor("BatchNo")});

		po.setBank(fbank);
		po.setBranch(fbranch);
		po.setStatus("E");


		InsuranceDetails[] insuranceDetails = null;

		try{
			insuranceDetails = (InsuranceDetails[])getDataMgr().getPOList(ex);
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"INSURANCEDTLS"}),e);
		}
		if(insuranceDetails == null){
			throw new DMEjbException(new ExCode("no.rec.for.auth"));
		}
		return insuranceDetails;
	}

	/**
	 * transId 10 authorises a batch ("A") and any other value rejects it ("R"). The officer is the
	 * PO's user id, and the value date is the branch's current business day from AppParams.
	 * updateInsuranceDetails runs only when callProcedure returns non-null, so a null result
	 * leaves the rows in status "E". Example: transId 10 with batch 42 calls the procedure with
	 * "A" and then marks that batch's pending rows authorised.
	 */
	public void doInsuranceAuthorize(InsuranceDetails po, int transId) throws RemoteException {
		String fbank = po.getBank();
		String fbranch = po.getBranch();
		String authOfficerId = po.getUserId();
		long batchNo = po.getBatchNo();
		String reasonForReject = po.getReasonForReject();
		Date valueDate = AppParams.getBranchParam(fbank, fbranch).getCurrentDay();

        String mode = "T";

		String authorizeStatus = null;
		if(transId == 10){
			authorizeStatus = "A";
		}else{
			authorizeStatus = "R";
		}

		// The order must follow the procedure's placeholders: bank, branch, value date, status,
		// officer, batch number, mode "T" and a null. The two entries in types account for the
		// remaining two of the ten placeholders.
		Object[] params1 = {fbank, fbranch,valueDate, authorizeStatus, authOfficerId, new Long(batchNo), mode,null};
		int[] types = {java.sql.Types.INTEGER, java.sql.Types.VARCHAR};

		try{
			if(getDataMgr().callProcedure("{call DMSP_AUTHORISETXN(?,?,?,?,?,?,?,?,?,?)}", params1, types) != null){
				updateInsuranceDetails(fbank,fbranch,authOfficerId, batchNo,valueDate,transId,reasonForReject);
			}
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("proc.call.exception"),e);
		}
	}

    /**
     * The example selects rows with status "E" and the given batch, bank, branch and a transaction
     * date equal to valueDate, so rows dated on another day are untouched. Authorisation (transId
     * 10) sets status "A" and the officer id. Any other transId sets "R", clears the user id and
     * transaction date, sets the batch to 0 and stores the rejection reason. An SQLException
     * becomes error.upd.table naming INSURANCEDTLS.
     */
    private void updateInsuranceDetails(String bank, String branch, String authOfficerId, long batchNo, java.sql.Date valueDate,int transId,String reasonForReject) throws RemoteException{
		QueryByExample query = new QueryByExample();

		if(insuranceDetailsClass == null) insuranceDetailsClass = loadClass("dm.persist.accounts.InsuranceDetails");

		InsuranceDetails customerAccount = (InsuranceDetails)query.makeExamplePO(insuranceDetailsClass);
		customerAccount.setStatus("E");
		customerAccount.setBatchNo(batchNo);
		customerAccount.setBank(bank);
		customerAccount.setBranch(branch);
		customerAccount.setTransactionDate(valueDate);

		InsuranceDetails customerAccount1 = new InsuranceDetails();
        // Primitive fields of the update PO start as null. Each null assignment below is paired
        // with forceUpdate on the same field, while the batch number is set to 0 without one.
        customerAccount1.initPrimitivesAsNull();
		if(transId == 10){
			customerAccount1.setStatus("A");
			customerAccount1.setOfficerId(authOfficerId);
		}else{
			customerAccount1.setStatus("R");
			customerAccount1.setUserId(null);
			customerAccount1.forceUpdate("UserId");
			customerAccount1.setTransactionDate(null);
			customerAccount1.forceUpdate("TransactionDate");
			customerAccount1.setBatchNo(0);
			customerAccount1.setReasonForReject(reasonForReject);
		}

		try{
			getDataMgr().updatePO(customerAccount1,query);
		}catch(SQLException sqle){
			throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"INSURANCEDTLS"}),sqle);

		}
	}
	/**
	 * Returns the raw RowSet of every REGISTRATION row matching the key's branch, module, scheme
	 * and account number. There is no bank, status or ordering filter, and the cursor is not
	 * closed here.
	 */
	public RowSet getRegistration(AccountKey akey) throws RemoteException{

		Registration registration = new Registration();
		Object[] pattern = {akey.getBranch(),akey.getModule(), akey.getScheme(), akey.getAcctNo() };
		String sql = "SELECT * FROM REGISTRATION WHERE BRANCH=? AND MODULE=? AND SCHEME=? AND ACCOUNTNUMBER=?";
		RowSet rowset = null;

		try{
			rowset = getDataMgr().getRowSet(sql, pattern);
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"REGISTRATION"}),e);
		}

		return rowset;
	}
 /**
  * Each matching row overwrites tdInterestSi, so only the last row the cursor yields is kept, and
  * the result is null when nothing matches. An SQLException becomes error.fetch.table naming
  * TDINTRSTSIDETAIL.
  */
 public TDInterestSI getTdInterestSiDetails(String fbank, String fbranch, String moduleId, String scheme, String acctNo) throws RemoteException{
        TDInterestSI tdInterestSi = null;
        String sql = "SELECT * FROM TDINTRSTSIDETAIL WHERE BANK=? AND BRANCH=? AND MODULE=? AND SCHEME=? AND ACCOUNTNO=?";
        RowSet rows = null;
        Object[] params = null;

        params = new Object[]{fbank, fbranch,moduleId,scheme,acctNo};
        try{
            rows = getDataMgr().getRowSet(sql, params);
            while(rows.next()){
                tdInterestSi = new TDInterestSI(rows);
            }
        }catch(SQLException e){
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"TDINTRSTSIDETAIL"}), e);
        }
        return tdInterestSi;
    }
	/**
	 * First loads every GENERALLEDGER account listed in BUDGETMASTER for this bank, branch and GL
	 * type. Then, for each account, it loads the balances at the latest GL date on or before
	 * startDate and on or before endDate. No ledger rows throws no.recs.in.table. An account
	 * without balances throws no.records.found.in.table.for.account with its module, scheme and
	 * account number, which aborts the whole result. totalRows holds the ledger row count.
	 */
	public GLCreationInfo getGLDetails(String bank, String branch, String gltype,String startDate,String endDate) throws RemoteException {

		long totalRows = 0;
        GLCreationInfo glCreationInfo = new GLCreationInfo();
        RowSet gRowset = null;
		GeneralLedger[] generalLedgers = null;
		GLAccountBalance[][] gLAccountBalance = null;

        String sql = new StringBuffer().append("SELECT * FROM GENERALLEDGER WHERE ")
                    .append("(BANK, BRANCH, MODULE, SCHEME,ACCOUNTNO) IN ").append("(SELECT DISTINCT BANK, BRANCH, MODULE, SCHEME,ACCOUNTNO ")
                    .append("FROM BUDGETMASTER B WHERE B.BANK=? ").append("AND B.BRANCH=? ").append("AND B.GLTYPE = ? )").toString();
		try {
            Object[] param = {bank,branch,gltype};
            gRowset = getDataMgr().getRowSet(sql, param);

            // next() confirms there is at least one row. last() followed by getRow() gives the row
            // count that sizes the array, and beforeFirst() rewinds so the loop starts at row one.
            // This relies on the RowSet being scrollable. Example: five matching accounts leave
            // getRow() at 5 after last().
            if(gRowset != null && gRowset.next()){
                gRowset.last();
                generalLedgers = new GeneralLedger[gRowset.getRow()];
                totalRows = gRowset.getRow();
                gRowset.beforeFirst();

                int lCount = 0;
                gRowset.beforeFirst();
                while(gRowset.next()){
                    generalLedgers[lCount] = new GeneralLedger(gRowset);
                    lCount++;
                }
                gRowset.close();
            }else{
                    throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"GENERALLEDGER"}));
            }

        }catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GeneralLedger"}),e);
		}

		 try{
		 RowSet rs = null;

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                        java.util.Date startDate1 = DateUtil.addDate(startDate,"dd-MMM-yyyy", 1);
                        java.util.Date endDate1 = DateUtil.addDate(endDate,"dd-MMM-yyyy", 1);
                        String sDate = DateUtil.formatDate(startDate1,"dd-MMM-yyyy");
                        String eDate = DateUtil.formatDate(endDate1,"dd-MMM-yyyy");

                        // Each account gets two slots. IN matches each distinct date once, so when
                        // both MAX values resolve to the same GLDATE only slot 0 is filled and
                        // slot 1 stays null. Without an ORDER BY, the database's row order decides
                        // which balance lands in slot 0.
                        gLAccountBalance = new GLAccountBalance[generalLedgers.length][2];
                        for(int i = 0; i < generalLedgers.length; i++){

                            // balances at the latest GL dates up to the start date and up to the end date
                            sql = new StringBuffer().append("SELECT * FROM glaccountbalance").append(" WHERE ACCOUNTNO = ?")
                                .append(" AND BANK = ?").append(" AND BRANCH = ?")
                                .append(" AND MODULE = ?").append(" AND SCHEME = ?")
                                .append(" AND GLDATE IN ")
                                .append("(SELECT MAX (GLDATE) FROM glaccountbalance WHERE ACCOUNTNO = ?")
                                .append(" AND BANK = ?").append(" AND BRANCH = ?")
                                .append(" AND MODULE = ?").append(" AND SCHEME = ?")
                                .append(" AND gldate <= ?")
                                .append(" UNION ALL SELECT MAX (GLDATE) FROM glaccountbalance WHERE ACCOUNTNO = ?")
                                .append(" AND BANK = ?").append(" AND BRANCH = ?")
                                .append(" AND MODULE = ?").append(" AND SCHEME = ?")
                                .append(" AND gldate <= ?)").toString();
                            // The values follow the placeholders: the five key values for the
                            // outer filter, then the key plus startDate for the first MAX, then
                            // the key plus endDate for the second.
                            Object[] balanceParams = {
                                generalLedgers[i].getAcctNo(), generalLedgers[i].getBank(), generalLedgers[i].getBranch(),
                                generalLedgers[i].getModule(), generalLedgers[i].getScheme(),
                                generalLedgers[i].getAcctNo(), generalLedgers[i].getBank(), generalLedgers[i].getBranch(),
                                generalLedgers[i].getModule(), generalLedgers[i].getScheme(), startDate,
                                generalLedgers[i].getAcctNo(), generalLedgers[i].getBank(), generalLedgers[i].getBranch(),
                                generalLedgers[i].getModule(), generalLedgers[i].getScheme(), endDate};

                            rs = getDataMgr().getRowSet(sql, balanceParams);
                            // The loop fills slots in the order the rows arrive; count restarts at
                            // 0 for every account.
                            if(rs != null && rs.next()){
                                rs.last();
                                rs.beforeFirst();
                                int count = 0;
                                rs.beforeFirst();
                                while(rs.next()){
                                    gLAccountBalance[i][count] = new GLAccountBalance(rs);
                                    count++;
                                }
                                rs.close();
                            }else{
                                Object[] err = new Object[]{"GLACCOUNTBALANCE",generalLedgers[i].getModule(),generalLedgers[i].getScheme(),generalLedgers[i].getAcctNo()};
                                throw new DMEjbException(new ExCode("no.records.found.in.table.for.account", err));
                            }
                        }
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GLAccountBalance"}),e);
		}
		glCreationInfo.setTotalRecords(totalRows);
        glCreationInfo.setGeneralLedgers(generalLedgers);
        glCreationInfo.setGLAccountBalance(gLAccountBalance);
		return glCreationInfo;

    }
	/**
	 * Follows the same flow as the bank-and-branch overload, but covers every bank and branch
	 * whose BUDGETMASTER rows carry the GL type. It adds a third balance lookup at
	 * openingBalanceDate. A missing balance here throws no.recs.in.table naming GLACCOUNTBALANCE,
	 * without the account details.
	 */
	public GLCreationInfo getGLDetails(String gltype,String startDate,String endDate, String openingBalanceDate) throws RemoteException {

		long totalRows = 0;
        GLCreationInfo glCreationInfo = new GLCreationInfo();
        RowSet gRowset = null;
		GeneralLedger[] generalLedgers = null;
		GLAccountBalance[][] gLAccountBalance = null;
		String sql = "";
		sql = "SELECT * FROM GENERALLEDGER WHERE "+
				"(BANK, BRANCH, MODULE, SCHEME,ACCOUNTNO) IN "+
				"(SELECT DISTINCT BANK, BRANCH, MODULE, SCHEME,ACCOUNTNO "+
				"FROM BUDGETMASTER B WHERE B.GLTYPE = ?)";
		try {
            gRowset = getDataMgr().getRowSet(sql, new Object[]{gltype});

            // Sizing works as in the other overload: last() and getRow() give the count, then
            // beforeFirst() rewinds for the read loop.
            if(gRowset != null && gRowset.next()){
                gRowset.last();
                generalLedgers = new GeneralLedger[gRowset.getRow()];
                totalRows = gRowset.getRow();
                gRowset.beforeFirst();

                int lCount = 0;
                gRowset.beforeFirst();
                while(gRowset.next()){
                    generalLedgers[lCount] = new GeneralLedger(gRowset);
                    lCount++;
                }
                gRowset.close();
            }else{
                    throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"GENERALLEDGER"}));
            }

        }catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GeneralLedger"}),e);
		}

		 try{
		 RowSet rs = null;

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                        java.util.Date startDate1 = DateUtil.addDate(startDate,"dd-MMM-yyyy", 1);
                        java.util.Date endDate1 = DateUtil.addDate(endDate,"dd-MMM-yyyy", 1);
                        String sDate = DateUtil.formatDate(startDate1,"dd-MMM-yyyy");
                        String eDate = DateUtil.formatDate(endDate1,"dd-MMM-yyyy");

                        gLAccountBalance = new GLAccountBalance[generalLedgers.length][2];
                        for(int i = 0; i < generalLedgers.length; i++){
                            // balances at the latest GL dates up to each of the three given dates
                            sql = "SELECT * FROM glaccountbalance"+
                                        " WHERE ACCOUNTNO = ? "+
                                        "AND BANK = ? "+
                                        "AND BRANCH = ? "+
                                        "AND MODULE = ? "+
                                        "AND SCHEME = ? "+
                                        "AND GLDATE IN (SELECT MAX (GLDATE) FROM glaccountbalance "+
                                        "WHERE ACCOUNTNO = ? "+
                                        "AND BANK = ? "+
                                        "AND BRANCH = ? "+
                                        "AND MODULE = ? "+
                                        "AND SCHEME = ? AND gldate <= ? "+
                                        "UNION ALL "+
                                        "SELECT MAX (GLDATE) FROM glaccountbalance "+
                                        "WHERE ACCOUNTNO = ? "+
                                        "AND BANK = ? "+
                                        "AND BRANCH = ? "+
                                        "AND MODULE = ? "+
                                        "AND SCHEME = ? AND gldate <= ? "+
                                        "UNION ALL "+
                                        "SELECT MAX (GLDATE) FROM glaccountbalance "+
                                        "WHERE ACCOUNTNO = ? "+
                                        "AND BANK = ? "+
                                        "AND BRANCH = ? "+
                                        "AND MODULE = ? "+
                                        "AND SCHEME = ? AND gldate <= ?)";
                            // The values follow the placeholders: the outer key, then the key with
                            // startDate, the key with endDate, and the key with
                            // openingBalanceDate, one group for each UNION ALL branch.
                            Object[] balanceParams = {
                                generalLedgers[i].getAcctNo(), generalLedgers[i].getBank(), generalLedgers[i].getBranch(),
                                generalLedgers[i].getModule(), generalLedgers[i].getScheme(),
                                generalLedgers[i].getAcctNo(), generalLedgers[i].getBank(), generalLedgers[i].getBranch(),
                                generalLedgers[i].getModule(), generalLedgers[i].getScheme(), startDate,
                                generalLedgers[i].getAcctNo(), generalLedgers[i].getBank(), generalLedgers[i].getBranch(),
                                generalLedgers[i].getModule(), generalLedgers[i].getScheme(), endDate,
                                generalLedgers[i].getAcctNo(), generalLedgers[i].getBank(), generalLedgers[i].getBranch(),
                                generalLedgers[i].getModule(), generalLedgers[i].getScheme(), openingBalanceDate};

                            rs = getDataMgr().getRowSet(sql, balanceParams);
                            if(rs != null && rs.next()){
                                rs.last();
                                rs.beforeFirst();
                                int count = 0;
                                rs.beforeFirst();
                                while(rs.next()){
                                    gLAccountBalance[i][count] = new GLAccountBalance(rs);
                                    count++;
                                }
                                rs.close();
                            }else{
                                throw new DMEjbException(new ExCode("no.recs.in.table",new Object[]{"GLACCOUNTBALANCE"}));
                            }
                        }
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GLAccountBalance"}),e);
		}
		glCreationInfo.setTotalRecords(totalRows);
        glCreationInfo.setGeneralLedgers(generalLedgers);
        glCreationInfo.setGLAccountBalance(gLAccountBalance);
		return glCreationInfo;

    }
	/**
	 * The inner query groups the account's rows between startDate and endDate by
	 * TO_CHAR(GLDATE,'MMYYYY') and keeps each month's latest GLDATE. The outer query then reads
	 * opening balance, closing balance and date for those dates, ordered by date. Example: rows on
	 * 15-Jan, 31-Jan and 28-Feb in a January-to-March range give two results, 31-Jan and 28-Feb.
	 * No match throws no.recs.in.table, and SQL errors are reported under the name Budget.
	 */
	public GLAccountBalance[] getGLAccountBalance(GeneralLedger glAccount,String startDate,String endDate) throws RemoteException {

		GLAccountBalance[] gLAccountBalance = null;
		RowSet rs = null;
		String sql = "";
		try{
			sql += "SELECT OPENINGBALANCE,CLOSINGBALANCE,GLDATE FROM GLACCOUNTBALANCE "+
		           "WHERE(GLDATE) IN "+
				   "(SELECT MAX(GLDATE) FROM GLACCOUNTBALANCE WHERE GLDATE >= ?"+
				   "AND GLDATE <= ? AND ACCOUNTNO = ? AND BANK = ? AND BRANCH = ?"+
				   "AND MODULE = ? AND SCHEME = ? GROUP BY TO_CHAR(GLDATE,'MMYYYY')) "+
				   "AND ACCOUNTNO = ?"+
				   "AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? ORDER BY GLDATE";
			// startDate and endDate bound the inner query. The account key is then passed twice,
			// once for the inner filter and once for the outer.
			Object[] params = {startDate,endDate,glAccount.getAcctNo(),glAccount.getBank(),glAccount.getBranch(),
			glAccount.getModule(),glAccount.getScheme(),glAccount.getAcctNo(),glAccount.getBank(),glAccount.getBranch(),glAccount.getModule(),glAccount.getScheme()};
			rs = getDataMgr().getRowSet(sql, params);
            // The array is sized from the row count found by last() and getRow(), so each month's
            // row gets exactly one slot.
            if(rs != null && rs.next()){
                rs.last();
                gLAccountBalance = new GLAccountBalance[rs.getRow()];
                rs.beforeFirst();

                int lCount = 0;
                rs.beforeFirst();
                while(rs.next()){
					gLAccountBalance[lCount] = new GLAccountBalance(rs);
                    lCount++;
                }
                rs.close();
            }else{
                    throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"GLACCOUNTBALANCE"}));
            }
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"Budget"}),e);
		}
		return gLAccountBalance;

    }

    /**
     * Gives the email registration the next "E" sequence number for the bank and the PO's own
     * branch. It then sets status "E", inserts the row and returns that same number to the caller.
     * An SQLException becomes error.ins.table naming EMAILREGISTRATION.
     */
    public long insertEmailRegistration(String bank, EmailRegistration po) throws RemoteException{
        long registrationno = getMainMgr().getNextSequenceNumber("E", bank, po.getBranch());
        po.setRegistrationno(registrationno);

        //Forcing update field values in PO
		po.forceUpdate("isBalanceEnquiry");
		po.forceUpdate("isCreditTrans");
		po.forceUpdate("isDebitTrans");
		po.forceUpdate("isBirthday");
		po.forceUpdate("isSalaryCrTrans");

		po.setRegistatus("E");
		// StatementOfAcctFreq is marked with forceUpdate alongside the five alert flags above
		// before insertPO runs.
		po.forceUpdate("StatementOfAcctFreq");

		try{
			getDataMgr().insertPO(po, true);
		}catch(SQLException sqle){
			throw new DMEjbException(new ExCode("error.ins.table", new Object[]{"EMAILREGISTRATION"}),sqle);
		}
		
        return registrationno;
    }

/*
 * Manages e-mail alert registrations and customer freeze/revoke entries for accounts, with a few
 * account and branch checks they share. An e-mail registration moves through a maker-checker
 * cycle: getEmailRegistration validates the account and returns the existing or a new record,
 * updateEmailRegistration or deEmailRegistration writes the maker's change,
 * getEmailRegistrationAuth loads a pending record, and authRejectEmailRecord applies the checker's
 * decision, writes history and triggers scheduling. Freeze works the same way: freezeCustomer
 * inserts a register entry, getCustomerForAuthFreezeRevoke lists the day's pending entries, and
 * authorizeFreezeRevokeCustomer authorises them. Shared state is limited to the static Class
 * caches, which every query-by-example lookup fills on first use.
 */
/*
 * Holds no instance state of its own; every database and manager call goes through accessors and
 * loadClass that are not declared here, so the class reaches them through DMBean.
 */

    /**
     * Rejects the account if the customer record is missing, the customer's name is on the fraud
     * list, or the account or freeze status blocks it, in that order. Returns the stored
     * registration for the account's branch and ISN, or a new unsaved one built from the key and
     * account. Also writes the account's ISN and number back into acctKey, so the caller's key is
     * changed.
     */
    public EmailRegistration getEmailRegistration(AccountKey acctKey)
            throws RemoteException {
        long acctIsn = 0;

        IAccountMgr aMgr = getAccountManager();
        CustomerAccount cu = aMgr.getCustomerAccount(acctKey, true);

        Customer custData = getCustMgr().getCustomer(acctKey.getBank(),
                cu.getCustId());

        if (custData == null) {
            throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
        }

        /* Check if customer exists in fraud list */

        if (getCustMgr().isFraudCustomer(custData.getName(), cu.getCustId())) {
            throw new DMEjbException(new ExCode("name.exist.in.fraud.list"));
        }

        // Copies the resolved identifiers into the caller's key; callers that passed only branch,
        // module, scheme and number get the ISN back.
        acctKey.setAcctISN(cu.getAcctIsn());
        acctKey.setAcctNo(cu.getAcctNo());

        String acctStatus = cu.getAcctStatus();
        String freezeCode = cu.getFreezeCode();
        Date closingDate = cu.getClosingDate();

        // Throws before any registration lookup, so a closed, dormant or frozen account never
        // reaches the registration screen.
        checkAccountStatus(cu.getBank(), acctStatus, freezeCode, closingDate);

        QueryByExample qbe = new QueryByExample();
        EmailRegistration po = (EmailRegistration) qbe
                .makeExamplePO((emailRegistrationClass != null) ? emailRegistrationClass
                        : (emailRegistrationClass = loadClass("dm.persist.accounts.EmailRegistration")));

        acctIsn = cu.getAcctIsn();
        String branch = cu.getBranch();

        // try to find one in table..

        po = findRegistrationByBranchIsn(branch, acctIsn);

        // No row for this branch and ISN: build a fresh record from the key and account, flagged
        // as not yet in the database so the caller knows to insert rather than update.
        if (po == null) {
            po = new EmailRegistration();
            po.setBranch(acctKey.getBranch());
            po.setModule(acctKey.getModule());
            po.setScheme(acctKey.getScheme());
            po.setAcctNo(cu.getAcctNo());
            po.setAcctIsn(cu.getAcctIsn());
            po.setCustId(cu.getCustId());
            po.setCustName(cu.getNameLong());
            po.setExistInDB(false);
        } else {
            po.setExistInDB(true);
            po.setAcctNo(cu.getAcctNo());

            // A registration already in status D (deregistration awaiting authorisation) cannot be
            // opened again for editing.
            if (po.isExistInDB()
                    && po.getRegistatus() != null
                    && po.getRegistatus().equalsIgnoreCase("D")) {
                throw new DMEjbException(new ExCode("record.already.deregistered"));
            }
        }

        return po;
    }

    /**
     * Applies an authoriser's decision to one registration, then updates side records. buildAuthStatusUpdate
     * maps the decision code to the stored registration status, the follow-up status and a
     * localized message. The row is updated by branch and account ISN, then emailReg is stamped
     * with the authoriser and status so applyAuthStatus can write history and scheduling from it.
     * Returns the localized message. Example: status "D" gives registatus "DA", the e-mail
     * frequencies are cleared, history is written and the schedule is deleted.
     */
    public String authRejectEmailRecord(EmailRegistration emailReg,
            String authourizerId, String status, String userId)
            throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        EmailRegistration po = (EmailRegistration) qbe
                .makeExamplePO((emailRegistrationClass != null) ? emailRegistrationClass
                        : (emailRegistrationClass = loadClass("dm.persist.accounts.EmailRegistration")));
        EmailRegistration updatePo = new EmailRegistration();
        updatePo.initPrimitivesAsNull();

        // The record from buildAuthStatusUpdate replaces the one set up just above, so only the fields buildAuthStatusUpdate
        // and the lines below set are written.
        updatePo = buildAuthStatusUpdate(status);

        String regStatus = updatePo.getStatus();

        updatePo.setAuthId(authourizerId);
        updatePo.setRegistrationno(emailReg.getRegistrationno());

        // Only an authorised deregistration has its frequency fields passed through
        // clearEmailFrequencies before the update.
        if (updatePo.getStatus() != null
                && updatePo.getStatus().equalsIgnoreCase("DA")) {
            updatePo = clearEmailFrequencies(updatePo);
        }

        // These example fields form the match criteria of the update: the row with this branch and
        // account ISN.
        po.setAcctIsn(emailReg.getAcctIsn());
        po.setBranch(emailReg.getBranch());

        try {
            getDataMgr().updatePO(updatePo, qbe);
        } catch (SQLException e) {
            Object params[] = { "EMAILREGISTRATION" };
            ExCode ec = new ExCode("error.upd.table", params);
            throw new DMEjbException(ec, e);
        }

        emailReg.setAuthId(authourizerId);
        // Both registatus and status get the follow-up code, e.g. "DR" for a rejected
        // deregistration; applyAuthStatus then turns that back into the stored value "A".
        emailReg.setRegistatus(regStatus);
        emailReg.setStatus(regStatus);

        applyAuthStatus(emailReg, userId);

        return updatePo.getMessage();
    }

    /**
     * Maps a decision code to the pending update. "D" stores "DA" with follow-up "DA"; "R" stores
     * "R" with follow-up "R"; "DR" stores "A" with follow-up "DR"; any other value, including
     * null, stores "A" with follow-up "A". The code is matched without regard to case. The
     * localized message for the chosen case goes in the record's message field.
     */
    private EmailRegistration buildAuthStatusUpdate(String status) throws RemoteException {
        EmailRegistration updatePo = new EmailRegistration();

        String message = null;
        String actualstatus = "A";
        if (status != null && status.equalsIgnoreCase("D")) {
            updatePo.setRegistatus("DA");
            message = TextUtil
                    .getLocalizedMessage("email.deregi.authorized.successfully");
            actualstatus = "DA";
        } else if (status != null && status.equalsIgnoreCase("R")) {
            updatePo.setRegistatus("R");
            message = TextUtil
                    .getLocalizedMessage("email.regi.rejected.successfully");
            actualstatus = status;
        } else if (status != null && status.equalsIgnoreCase("DR")) {
            updatePo.setRegistatus("A");
            message = TextUtil
                    .getLocalizedMessage("email.deregi.rejected.successfully");
            actualstatus = status;
        } else {
            updatePo.setRegistatus("A");
            message = TextUtil
                    .getLocalizedMessage("email.regi.authorized.successfully");
        }

        updatePo.setStatus(actualstatus);
        updatePo.setMessage(message);

        return updatePo;
    }

    /**
     * Acts on the follow-up status left by buildAuthStatusUpdate. "DR" only resets registatus to "A" and writes
     * no history. Every other status writes a history row. "A" then schedules the e-mail reports,
     * and "DA" removes the schedule. Example: "R" writes history only, with no scheduling in
     * either direction.
     */
    private void applyAuthStatus(EmailRegistration updatePo, String userId)
            throws RemoteException {
        if (updatePo.getStatus() != null
                && updatePo.getStatus().equalsIgnoreCase("DR")) {
            updatePo.setRegistatus("A");
        } else {
            insertRegistrationHistory(updatePo);
        }

        if (updatePo.getStatus() != null
                && updatePo.getStatus().equalsIgnoreCase("A")) {
            scheduleEmailReports(updatePo, userId);
        }

        if (updatePo.getStatus() != null
                && updatePo.getStatus().equalsIgnoreCase("DA")) {
            deleteEmailSchedule(updatePo, userId);
        }
    }

    /**
     * Saves the maker's edit of a registration and returns its registration number. When the
     * record was last deregistered ("DA") or rejected ("R"), a new number is drawn from the "E"
     * sequence for its branch and set on emailReg before the update. Otherwise the existing number
     * is kept.
     */
    public long updateEmailRegistration(EmailRegistration emailReg,
            String userId, String status) throws RemoteException {
        long seqNo = emailReg.getRegistrationno();

        if (emailReg.getRegistatus() != null
                && (emailReg.getRegistatus().equalsIgnoreCase("DA") || emailReg
                        .getRegistatus().equalsIgnoreCase("R"))) {

            seqNo = getMainMgr().getNextSequenceNumber("E", userId,
                    emailReg.getBranch());
            emailReg.setRegistrationno(seqNo);
        }

        updateRegistrationStatus(emailReg, status);

        return seqNo;
    }

    /**
     * Updates the row matched by branch and account ISN with the maker's values and the given
     * status. The five alert flags, the authoriser and the statement frequency go through
     * forceUpdate, so false and null values are written instead of skipped. The authoriser is
     * cleared on every edit, so the record needs a new authorisation. The daily to yearly
     * frequency fields are set without forceUpdate.
     */
    private void updateRegistrationStatus(EmailRegistration emailReg,
            String status) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        EmailRegistration po = (EmailRegistration) qbe
                .makeExamplePO((emailRegistrationClass != null) ? emailRegistrationClass
                        : (emailRegistrationClass = loadClass("dm.persist.accounts.EmailRegistration")));
        po.setBranch(emailReg.getBranch());
        po.setAcctIsn(emailReg.getAcctIsn());

        EmailRegistration updatePo = new EmailRegistration();
        updatePo.initPrimitivesAsNull();

        updatePo.setEmailId(emailReg.getEmailId());
        updatePo.setRegidate(emailReg.getRegidate());
        updatePo.setRegistatus(status);
        updatePo.setRegistrationno(emailReg.getRegistrationno());
        updatePo.setIsBalanceEnquiry(emailReg.isBalanceEnquiry());
        updatePo.forceUpdate("isBalanceEnquiry");
        updatePo.setIsCreditTrans(emailReg.isCreditTrans());
        updatePo.forceUpdate("isCreditTrans");
        updatePo.setIsDebitTrans(emailReg.isDebitTrans());
        updatePo.forceUpdate("isDebitTrans");
        updatePo.setIsBirthday(emailReg.isBirthday());
        updatePo.forceUpdate("isBirthday");
        updatePo.setIsSalaryCrTrans(emailReg.isSalaryCrTrans());
        updatePo.forceUpdate("isSalaryCrTrans");

        // Clearing AuthId marks the edited record as not yet authorised; getEmailRegistrationAuth
        // later accepts it for checking.
        updatePo.setAuthId(null);
        updatePo.forceUpdate("AuthId");
        updatePo.setStatementOfAcctFreq(emailReg.getStatementOfAcctFreq());
        updatePo.forceUpdate("StatementOfAcctFreq");

        updatePo.setUserId(emailReg.getUserId());
        updatePo.setFrqDaily(emailReg.getFrqDaily());
        updatePo.setFrqHalfYearly(emailReg.getFrqHalfYearly());
        updatePo.setFrqMonthly(emailReg.getFrqMonthly());
        updatePo.setFrqQuaterly(emailReg.getFrqQuaterly());
        updatePo.setFrqWeekly(emailReg.getFrqWeekly());
        updatePo.setFrqYearly(emailReg.getFrqYearly());

        try {
            getDataMgr().updatePO(updatePo, qbe, true);
        } catch (SQLException e) {
            Object params[] = { "EMAILREGISTRATION" };
            ExCode ec = new ExCode("error.upd.table", params);
            throw new DMEjbException(ec, e);
        }

    }

    /**
     * Marks a registration for deregistration by setting registatus "D" and recording the
     * requesting user. The match is on account ISN alone, not on branch, so every registration row
     * with that ISN is updated. The authoriser later confirms it through buildAuthStatusUpdate's "D" case or
     * rejects it with "DR".
     */
    public void deEmailRegistration(long acctIsn, String userId)
            throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        EmailRegistration po = (EmailRegistration) qbe
                .makeExamplePO((emailRegistrationClass != null) ? emailRegistrationClass
                        : (emailRegistrationClass = loadClass("dm.persist.accounts.EmailRegistration")));
        EmailRegistration updatePo = new EmailRegistration();
        updatePo.initPrimitivesAsNull();
        updatePo.setRegistatus("D");

        updatePo.setUserId(userId);

        po.setAcctIsn(acctIsn);

        try {
            getDataMgr().updatePO(updatePo, qbe);
        } catch (SQLException e) {
            Object params[] = { "EMAILREGISTRATION" };
            ExCode ec = new ExCode("error.upd.table", params);
            throw new DMEjbException(ec, e);
        }

    }

    /**
     * Copies every field of the registration into a new EmailReghist row, one row per
     * authorisation event. It runs after authRejectEmailRecord has set the authoriser and status
     * on the record, so the history row records who decided and what.
     */
    private void insertRegistrationHistory(EmailRegistration po)
            throws RemoteException {
        EmailReghist reg = new EmailReghist();

        reg.setBranch(po.getBranch());
        reg.setModule(po.getModule());
        reg.setScheme(po.getScheme());
        reg.setAcctNo(po.getAcctNo());
        reg.setAcctIsn(po.getAcctIsn());
        reg.setCustName(po.getCustName());
        reg.setCustId(po.getCustId());
        reg.setEmailId(po.getEmailId());
        reg.setIsBalanceEnquiry(po.isBalanceEnquiry());
        reg.setIsCreditTrans(po.isCreditTrans());
        reg.setIsDebitTrans(po.isDebitTrans());
        reg.setIsBirthday(po.isBirthday());
        reg.setIsSalaryCrTrans(po.isSalaryCrTrans());
        reg.setRegidate(po.getRegidate());
        reg.setRegistrationno(po.getRegistrationno());
        reg.setRegistatus(po.getRegistatus());
        reg.setAuthId(po.getAuthId());
        reg.setUserId(po.getUserId());
        reg.setStatementOfAcctFreq(po.getStatementOfAcctFreq());
        reg.setFrqDaily(po.getFrqDaily());
        reg.setFrqHalfYearly(po.getFrqHalfYearly());
        reg.setFrqMonthly(po.getFrqMonthly());
        reg.setFrqQuaterly(po.getFrqQuaterly());
        reg.setFrqWeekly(po.getFrqWeekly());
        reg.setFrqYearly(po.getFrqYearly());

        try {
            getDataMgr().insertPO(reg);
        } catch (SQLException e) {
            Object params[] = { "EMAILREGHIST" };
            ExCode ec = new ExCode("error.ins.table", params);
            throw new DMEjbException(ec, e);
        }

    }

    /**
     * Loads a registration that is waiting for authorisation. A positive registration number looks
     * the record up by branch and number and copies its module, scheme, account number and branch
     * into key. Zero or a negative number finds the record by the account's branch and ISN
     * instead. Records already in status A, DA or R are refused as already decided, so only
     * pending statuses are returned.
     */
    public EmailRegistration getEmailRegistrationAuth(AccountKey key,
            long registrationno) throws RemoteException {

        EmailRegistration po = null;
        IAccountMgr aMgr = getAccountManager();
        CustomerAccount cu = null;

        if (registrationno > 0) {
            // Get the emailregistration record by its registration number

            po = fetchEmailRegistration(key.getBranch(), registrationno);

            if (po == null) {
                Object params[] = { "EMAILREGISTRATION" };
                throw new DMEjbException(new ExCode("no.recs.in.table", params));
            }

            // The key is overwritten from the stored record, so the account check below uses the
            // registration's own account instead of what the caller typed.
            key.setModule(po.getModule());
            key.setScheme(po.getScheme());
            key.setAcctNo(po.getAcctNo());
            key.setBranch(po.getBranch());

            aMgr.getCustomerAccount(key, true);
        } else {
            cu = aMgr.getCustomerAccount(key, true);

            String branch = cu.getBranch();
            long acctIsn = cu.getAcctIsn();

            // try to find one in table..

            po = findRegistrationByBranchIsn(branch, acctIsn);
        }

        // Both paths check the account through getCustomerAccount with the key as it now stands;
        // the result is not used further here.
        cu = aMgr.getCustomerAccount(key, true);

        if (po == null) {
            Object params[] = { "EMAILREGISTRATION" };
            throw new DMEjbException(new ExCode("no.recs.in.table", params));
        }

        if (po.getRegistatus() != null
                && (po.getRegistatus().equalsIgnoreCase("A")
                        || po.getRegistatus().equalsIgnoreCase("DA") || po
                        .getRegistatus().equalsIgnoreCase("R"))) {
            throw new DMEjbException(new ExCode("acct.already.authorised.rejected"));
        }

        return po;
    }

    /**
     * Single-row lookup by branch and account ISN; the result is null when no row matches, which
     * callers treat as no registration yet.
     */
    private EmailRegistration findRegistrationByBranchIsn(String branch,
            long acctIsn) throws RemoteException {

        QueryByExample qbe = new QueryByExample();
        EmailRegistration po;

        po = (EmailRegistration) qbe
                .makeExamplePO((emailRegistrationClass != null) ? emailRegistrationClass
                        : (emailRegistrationClass = loadClass("dm.persist.accounts.EmailRegistration")));

        po.setBranch(branch);
        po.setAcctIsn(acctIsn);

        try {
            po = (EmailRegistration) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object params[] = { "EMAILREGISTRATION" };
            ExCode ec = new ExCode("error.fetch.table", params);
            throw new DMEjbException(ec, e);
        }
        return po;
    }

    /**
     * Records a freeze (freeze true, action "F") or a revoke (action "R") request for a customer
     * on the branch's current business day. The serial number continues that customer's sequence
     * for the day, and the time is derived from the business date rather than the wall clock. The
     * customer's status is updated only after the insert succeeds; an insert failure throws first.
     */
    public void freezeCustomer(FreezeRegister frobj, boolean freeze)
            throws RemoteException {
        BranchParam bp = AppParams.getBranchParam(frobj.getBank(),
                frobj.getBranch());
        Date systemDate = bp.getCurrentDay();

        frobj.setSerialNo(nextFreezeSerialNo(frobj.getCustId(), systemDate));

        if (freeze) {
            frobj.setAction("F".toUpperCase());
        } else {
            frobj.setAction("R".toUpperCase());
        }

        frobj.setTransactionDate(systemDate);

        frobj.setTime(DateUtil.getTimestamp(systemDate));

        frobj.setBatchNo(frobj.getBatchNo());
        frobj.setOldFreezeCode(frobj.getOldFreezeCode());

        try {
            getDataMgr().insertPO(frobj);
        } catch (SQLException e) {
            Object params[] = { "FREEZEREGISTER" };
            ExCode ec = new ExCode("error.ins.table", params);
            throw new DMEjbException(ec, e);
        }

        updateCustomerStatus(frobj.getCustId(), frobj.getBank(), freeze);

    }

    /**
     * Lists the freeze (F) or revoke (R) entries of the bank for the branch's business day that
     * have no officer yet, i.e. still pending authorisation, each with the customer's name,
     * ordered by customer ID. An empty result throws no.customer.pending.for.authorization instead
     * of returning an empty array.
     */
    public FreezeRegister[] getCustomerForAuthFreezeRevoke(String bank,
            String branch, boolean freeze) throws RemoteException {
        FreezeRegister[] sml = null;
        String freezestat = null;
        StringBuffer query = new StringBuffer("");
        BranchParam bp = AppParams.getBranchParam(bank, branch);
        Date systemDate = bp.getCurrentDay();

        if (freeze) {
            freezestat = "F";
        } else {
            freezestat = "R";
        }
        query.append("SELECT F.*, C.NAME FROM FREEZEREGISTER F, CUSTOMER C WHERE ");
        query.append("F.BANK = ? AND F.ACTION = ? AND F.TXNDATE = ? AND  F.OFFICERID IS NULL AND ");
        query.append("F.BANK = C.BANK AND F.CUSTOMERISN = C.CUSTOMERISN AND F.CUSTOMERID = C.CUSTOMERID ");
        query.append("ORDER BY C.CUSTOMERID");
        Object[] params = { bank, freezestat, systemDate };

        try {
            RowSet frs = getDataMgr().getRowSet(query.toString(), params);

            if (frs == null || (!frs.next())) {
                throw new DMEjbException(new ExCode("no.customer.pending.for.authorization"));
            }
            // Sizes the array by moving to the last row and reading its number, e.g. three pending
            // rows give length 3. The cursor is then moved back before the first row for the copy
            // loop; this needs a scrollable RowSet.
            frs.last();
            sml = new FreezeRegister[frs.getRow()];

            frs.beforeFirst();
            int i = 0;

            while (frs.next()) {
                sml[i] = new FreezeRegister(frs);
                sml[i].setNameLong(frs.getString("NAME"));
                i++;
            }

            frs.close();

        } catch (SQLException e) {
            Object obj[] = { "FREEZEREGISTER" };
            ExCode ec = new ExCode("error.fetch.table", obj);
            throw new DMEjbException(ec, e);
        }

        return sml;
    }

    /**
     * Builds the maker-checker header for one freeze or revoke authorisation and passes it to
     * validateMakerChecker with the request code. Any request code other than 12 or 13 leaves the
     * action unset.
     */
    private void validateFreezeMakerChecker(String custId, String userId,
            int reqCode, boolean validate, String mkchbank, String mkchbranch,
            AccountKey key) throws RemoteException {
        MakerCheckerInfo mcChkHdr = new MakerCheckerInfo();
        BranchParam bp = AppParams.getBranchParam(mkchbank, mkchbranch);
        Date systemDate = bp.getCurrentDay();
        mcChkHdr.setCustomerId(custId);
        mcChkHdr.setAccountKey(key);
        mcChkHdr.setUserCode(userId);
        mcChkHdr.setActionDate(systemDate);

        // 13 authorises a freeze, 12 authorises a revoke
        if (reqCode == 13) {
            mcChkHdr.setAction("F");
        } else if (reqCode == 12) {
            mcChkHdr.setAction("R");
        }

        getMainMgr().validateMakerChecker(validate, reqCode, mcChkHdr);
    }

    /**
     * Authorises a batch of freeze (action true) or revoke (action false) entries on the branch's
     * business day. Each entry is checked through validateFreezeMakerChecker, with the branch's
     * creator-authoriser setting as the validate flag, and then passed to
     * callAuthFreezeRevokeProcedure. A maker-checker failure throws at once, so entries already
     * processed earlier in the loop stay processed.
     */
    public void authorizeFreezeRevokeCustomer(FreezeRegister[] freezeRegister,
            String officerId, boolean action, String mkchbank,
            String mkchbranch, String userId) throws RemoteException {

        boolean makerChecker = AppParams.getBranchParam(mkchbank, mkchbranch)
                .areCreatorAuthoriserSame();

        FreezeRegister[] freezeReg = null;
        BranchParam bp = AppParams.getBranchParam(mkchbank, mkchbranch);
        Date systemDate = bp.getCurrentDay();
        String act = null;
        int count = 0;
        for (int i = 0; i < freezeRegister.length; i++) {

            if (action) {

                // For a freeze, the selected entry serves only to name the customer; every freeze
                // register row of that customer for the day is authorised, one procedure call
                // each.
                freezeReg = fetchFreezeRegisters(mkchbank,
                        freezeRegister[i].getCustId(), systemDate);
                if (freezeReg != null && freezeReg.length > 0) {
                    for (int j = 0; j < freezeReg.length; j++) {
                        act = "F";
                        AccountKey key = new AccountKey();
                        key.setAcctISN(freezeReg[j].getAcctIsn());

                        validateFreezeMakerChecker(freezeReg[j].getCustId(),
                                userId, 13, makerChecker,
                                mkchbank, mkchbranch, key);
                        // The argument order is fixed: bank, branch, business date, officer, user,
                        // action, account ISN, an empty string, count, customer ID and customer
                        // ISN. count is passed as 0 on every call.
                        Object[] params = { freezeReg[j].getBank(),
                                freezeReg[j].getBranch(), systemDate, officerId,
                                userId, act, new Long(freezeReg[j].getAcctIsn()),
                                "", new Integer(count), freezeReg[j].getCustId(),
                                new Long(freezeReg[j].getCustomerIsn()) };

                        callAuthFreezeRevokeProcedure(params);
                    }
                }
            } else {
                // A revoke authorises only the selected entry itself, with request code 12.
                act = "R";
                AccountKey key = new AccountKey();
                key.setAcctISN(freezeRegister[i].getAcctIsn());

                validateFreezeMakerChecker(freezeRegister[i].getCustId(),
                        userId, 12, makerChecker, mkchbank,
                        mkchbranch, key);
                Object[] params = { freezeRegister[i].getBank(),
                        freezeRegister[i].getBranch(), systemDate, officerId,
                        userId, act, new Long(freezeRegister[i].getAcctIsn()),
                        "", new Integer(count), freezeRegister[i].getCustId(),
                        new Long(freezeRegister[i].getCustomerIsn()) };

                callAuthFreezeRevokeProcedure(params);
            }
        }
    }

    /**
     * Checks that work entered at one branch may act on an account of another branch of the same
     * bank. When the two branch IDs are equal (ignoring case) nothing is checked. Otherwise the
     * account's branch must be networked, both branches must be on the same business day, and the
     * entering branch must be networked too, checked in that order. Example: if the remote branch
     * is already one day ahead, the after-test is true and date.of.both.branch.not.same is thrown.
     */
    public void isCheckRemoteBranch(String bank, String branchId,
            String remoteBranchId) throws RemoteException {
        BranchParam bp = null;
        BranchParam remotebp = null;
        Date sysDate = null;
        Date sysDate1 = null;
        bp = AppParams.getBranchParam(bank, branchId); // get applparam for
                                                       // branch.
        // check remote location must be in networked
        remotebp = AppParams.getBranchParam(bank, remoteBranchId); // get
                                                                   // applparam
                                                                   // for branch
                                                                   // of which
                                                                   // account
                                                                   // is opening
        sysDate = bp.getCurrentDay();
        sysDate1 = remotebp.getCurrentDay();

        if (!remoteBranchId.equalsIgnoreCase(branchId)) { // check if entering
                                                          // branch & account
                                                          // opened branch same
                                                          // --> if same then
                                                          // go for opening
            if (!remotebp.isNetworked()) {
                throw new DMEjbException(new ExCode("login.branch.is.not.in.networked"));
            }
            // The before and after tests together require the two dates to be equal.
            if ((sysDate == null)
                    || (sysDate1.after(sysDate))
                    || (sysDate1.before(sysDate))) { // check day of two
                                                     // branches in same...
                throw new DMEjbException(new ExCode("date.of.both.branch.not.same"));
            }
            if (!bp.isNetworked()) {
                throw new DMEjbException(new ExCode("this.branch.is.not.in.networked"));
            }
        }
    }

    /**
     * Returns the electronic clearing rows for this account on the given date and member bank:
     * branch, module, scheme and account number come from the account, and OfficerId gets a
     * further restriction. A fetch failure throws error.fetch.table for ECSFILE.
     */
    public ElectronicClearingSystem[] fetchElectronicClearingDetails(
            CustomerAccount cuAccount, Date sysDate, String memberBank)
            throws RemoteException {
        QueryByExample qbe;
        ElectronicClearingSystem po = null;
        ElectronicClearingSystem[] ecsArray = null;
        qbe = new QueryByExample();
        po = (ElectronicClearingSystem) qbe
                .makeExamplePO((electronicClearingSystemClass != null) ? electronicClearingSystemClass
                        : (electronicClearingSystemClass = loadClass("dm.persist.trans.ElectronicClearingSystem")));
        po.setMemberBank(memberBank);
        po.setMemberBranch(cuAccount.getBranch());
        po.setModule(cuAccount.getModule());
        po.setScheme(cuAccount.getScheme());
        po.setAcctNo(cuAccount.getAcctNo());
        po.setTransactionDate(sysDate);

        qbe.addRestriction("OfficerId", RestrictionConstants.IS_NULL_CONDITION);

        try {
            ecsArray = (ElectronicClearingSystem[]) getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object[] param = { "ECSFILE" };
            throw new DMEjbException(new ExCode("error.fetch.table", param));
        }

        return ecsArray;
    }

    /**
     * Rejects the account by status in a fixed order: closed ("C", with the closing date formatted
     * in the bank's date format), inoperative ("I"), dormant ("D"), blank (not live or pending
     * authorisation), and modified ("M"). Any other status goes on to the freeze check. Codes are
     * matched without regard to case.
     */
    private void checkAccountStatus(String bank, String acctStatus,
            String freezeCode, Date closingDate) throws RemoteException {

        if (acctStatus.equalsIgnoreCase("C")) {
            Object[] params = { DateUtil.formatDate(closingDate,
                    AppParams.getBankParam(bank).getDateFormat()) };
            throw new DMEjbException(new ExCode("account.closed.on", params));
        } else if (acctStatus.equalsIgnoreCase("I")) {
            throw new DMEjbException(new ExCode("inoperative.acct"));
        } else if ((acctStatus.equalsIgnoreCase("D"))) {
            throw new DMEjbException(new ExCode("dormant.acct"));
        } else if ((acctStatus == null) || (acctStatus.equalsIgnoreCase(""))) {
            throw new DMEjbException(
                    new ExCode("account.may.not.be.live.or.account.is.pending.for.authorization.please.check.account.status"));
        } else if ((acctStatus.equalsIgnoreCase("M"))) {
            throw new DMEjbException(new ExCode("acc.is.modified.plz.auth.first"));
        }

        checkFreezeStatus(freezeCode);

    }

    /**
     * Total freeze ("T") and debit freeze ("D") get their own error codes. After those, the
     * account passes only when the code is "N" or blank after trimming; any other code throws
     * acct.mark.freeze.
     */
    private void checkFreezeStatus(String freezeStat) throws RemoteException {
        if (freezeStat.equalsIgnoreCase("T")) { // totally freeze
            throw new DMEjbException(new ExCode("totally.freeze.acct"));
        } else if (freezeStat.equalsIgnoreCase("D")) {
            throw new DMEjbException(new ExCode("acct.freeze.for.dr"));
        }

        boolean flag = false;
        flag = (freezeStat.equalsIgnoreCase("N")) || (freezeStat.trim().equals(""));
        if (flag == false) {
            throw new DMEjbException(new ExCode("acct.mark.freeze"));
        } else if (freezeStat.equalsIgnoreCase("P")) {
            throw new DMEjbException(new ExCode("acct.partially.freeze"));
        }
    }

    // next serial number of the customer's freeze register entries for the day
    private int nextFreezeSerialNo(String custId, Date systemDate)
            throws RemoteException {
        FreezeRegister po = null;
        QueryByExample qbe = null;
        IDataMgr dMgr = getDataMgr();

        qbe = new QueryByExample();
        po = (FreezeRegister) qbe
                .makeExamplePO((freezeRegisterClass != null) ? freezeRegisterClass
                        : (freezeRegisterClass = loadClass("dm.persist.accounts.FreezeRegister")));
        po.setCustId(custId);
        po.setTransactionDate(systemDate);
        // The query returns one computed column aliased SRLNO, so the record comes back with only
        // the serial number filled. Example: with entries 1 and 2 already recorded for the
        // customer that day, MAX(SrlNo + 1) is 3.
        String[] fields = { "dmsf_nvlint(MAX(SrlNo + 1), 1) AS SRLNO" };
        qbe.setSelectFields(fields);

        try {
            po = (FreezeRegister) dMgr.getPO(qbe);
        } catch (SQLException e) {
            Object params[] = { "FREEZEREGISTER" };
            ExCode ec = new ExCode("error.fetch.table", params);
            throw new DMEjbException(ec, e);
        }

        return po.getSerialNo();
    }

/*
 * Reads and updates account-side data for the banking beans: attached documents, ECS mandates,
 * limits, share membership, charges, commodity and gold rates, margins, insurance and guarantors.
 * Every method gets its data manager from the inherited getDataMgr and then either runs
 * parameterised SQL through getRowSet and copies columns into persistence objects, or builds a
 * QueryByExample around an example object and calls getPO, getPOList or updatePO. The static Class
 * fields are shared by all instances and are filled on first use. SQLExceptions are rethrown as
 * DMEjbException with a message code, often naming the table. The exceptions are
 * fetchCustomerList, which returns null instead, and isValidShareMember, which throws without the
 * cause attached.
 */

	/**
	 * These fields are public, static and non-final, so each loaded Class is shared by every
	 * instance. Each one is set on first use by the "field == null ? field = loadClass(...) :
	 * field" idiom repeated in the methods below.
	 */
    public static Class cachedPersistClass;

    public static Class dlAccountClass;

    public static Class custShareHoldingClass;

    public static Class cmdtItemMstrClass;

    /**
     * Returns one entry in each of three parallel arrays per attached document, where index i in
     * documents, docTypes and docSchemes describes the same row. The query joins the account's
     * documents with their type description and with the scheme's rule on whether the document is
     * mandatory.
     */
    public AcctDocumentInfo fetchDocumentDetailList(String bank, String branch, String 
            module, String scheme, String acctNo)
        throws RemoteException
    {
        String sql = null;
        QueryByExample queryByExample = null;
        QueryByExample queryByExample1 = null;
        // This example object and the declared query objects are never passed to the query below;
        // the rows come only from the hand-written SQL.
        AcctDocument acctdocument = (AcctDocument)(new QueryByExample()).makeExamplePO(acctDocumentClass == null ? (acctDocumentClass = loadClass("dm.persist.accounts.AcctDocument")) : acctDocumentClass);
        AcctDocumentInfo acctdocumentinfo = new AcctDocumentInfo();
        Object obj = null;
        // The order must match the five placeholders in the WHERE clause: bank, branch, module,
        // scheme, account number.
        Object params[] = 
        {
            bank, branch, module, scheme, acctNo
        };
        try
        {
            IDataMgr dataMgr = getDataMgr();
            RowSet rowset = dataMgr.getRowSet("SELECT A.DOCNO, A.DOCUMENTCODE, A.ISSUEDATE, A.RECEIVEDDATE, A.PLACEOFISSUE," + "A.EXPIRYDATE, S.MANDATORY, D.DESCRIPTION , A.PARTICULARS FROM ACDOCUMENTS A," + " DOCUMENTTYPES D, DOCSFORSCHEME S WHERE A.DOCUMENTCODE = S.DOCUMENTCODE " + "AND A.DOCUMENTCODE = D.DOCUMENTCODE " + " AND A.BANK = S.BANK AND A.MODULE = S.MODULE AND A.SCHEME = S.SCHEME AND " + "A.BANK = ?" + "AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME =? AND A.ACCOUNTNO = ? ", params);
            // Calling next here both tests for an empty result and moves the cursor, so an empty
            // result throws the not-available code instead of returning empty arrays.
            if(rowset == null || !rowset.next())
                throw new DMEjbException(new ExCode("document.details.not.available"));
            // Jumping to the last row makes getRow return the row count, which sizes the arrays;
            // for example three documents give getRow() == 3 and arrays of length 3.
            rowset.last();
            int i = 0;
            int rowCount = rowset.getRow();
            AcctDocument documents[] = new AcctDocument[rowCount];
            DocType docTypes[];
            docTypes = new DocType[rowCount];
            DocForScheme docSchemes[];
            docSchemes = new DocForScheme[rowCount];
            // beforeFirst rewinds past the row that the emptiness check consumed; without it the
            // first document would be skipped and the last slot left null.
            for(rowset.beforeFirst(); rowset.next(); i++)
            {
                documents[i] = new AcctDocument();
                documents[i].setDocNo(rowset.getString("DOCNO"));
                documents[i].setDocumentCode(rowset.getString("DOCUMENTCODE"));
                documents[i].setIssuedDate(rowset.getDate("ISSUEDATE"));
                documents[i].setReceivedDate(rowset.getDate("RECEIVEDDATE"));
                documents[i].setPlaceOfIssue(rowset.getString("PLACEOFISSUE"));
                documents[i].setExpiryDate(rowset.getDate("EXPIRYDATE"));
                documents[i].setParticulars(rowset.getString("PARTICULARS"));
                docTypes[i] = new DocType();
                docTypes[i].setDesc(rowset.getString("DESCRIPTION"));
                docSchemes[i] = new DocForScheme();
                // The flag is true only for "Y" in any case, so "y" is also mandatory and any
                // other text is not. A null MANDATORY value would throw here.
                docSchemes[i].setIsMandatory(rowset.getString("MANDATORY").equalsIgnoreCase("Y") ? true : false);
            }

            acctdocumentinfo.setAccDocumentDetail(documents);
            acctdocumentinfo.setDocumenttypes(docTypes);
            acctdocumentinfo.setDocSchemeDetail(docSchemes);
        }
        catch(SQLException sqlexception)
        {
            throw new DMEjbException(new ExCode("document.details.not.available"), sqlexception);
        }
        return acctdocumentinfo;
    }

    /**
     * Lists every ECS mandate for the account together with the beneficiary name, joining
     * ECSMANDATE with ECSBENEFICIARY on the beneficiary number. Throws the not-available code when
     * no row matches.
     */
    public ECSMandate[] fetchEcsMandateDetails(String bank, String branch, String 
            module, String scheme, String acctNo)
        throws RemoteException
    {
        Object obj = null;
        try
        {
            Object params[] = 
            {
                bank, branch, module, scheme, acctNo
            };
            IDataMgr dataMgr = getDataMgr();
            RowSet rowset = dataMgr.getRowSet("SELECT M.ECSREFNO ," + "M.BENEFNO," + "M.MAXDEBAMT," + "M.ENTEREDDATE," + "M.STARTDATE," + "M.EXPIRYDATE," + "M.STATUS," + "B.NAME " + "FROM ECSMANDATE M," + "ECSBENEFICIARY B " + " WHERE M.BENEFNO = B.BENEFNO " + "AND M.BANK = ? " + "AND M.BRANCH = ? " + "AND M.MODULE = ? " + "AND M.SCHEME = ? " + "AND M.ACCOUNTNO = ? ", params);
            // first() fails on an empty result, so an account with no mandates throws rather than
            // returning an empty array.
            if(rowset == null || !rowset.first())
                throw new DMEjbException(new ExCode("ecsmandate.record.not.availabe"));
            int i = 0;
            // As in fetchDocumentDetailList, last plus getRow gives the count used to size the
            // array, and beforeFirst lets the while loop start again from row one.
            rowset.last();
            ECSMandate mandates[] = new ECSMandate[rowset.getRow()];
            rowset.beforeFirst();
            while(rowset.next()) 
            {
                mandates[i] = new ECSMandate();
                mandates[i].setEcsReferenceNo(rowset.getString("ECSREFNO"));
                mandates[i].setBeneficiaryNo(rowset.getLong("BENEFNO"));
                mandates[i].setMaxDebitAmount(rowset.getDouble("MAXDEBAMT"));
                mandates[i].setEnteredDate(rowset.getDate("ENTEREDDATE"));
                mandates[i].setStartDate(rowset.getDate("STARTDATE"));
                mandates[i].setExpiryDate(rowset.getDate("EXPIRYDATE"));
                mandates[i].setStatus(rowset.getString("STATUS"));
                mandates[i].setName(rowset.getString("NAME"));
                i++;
            }
            return mandates;
        }
        catch(SQLException sqlexception)
        {
            throw new DMEjbException(new ExCode("ecsmandate.record.not.availabe"), sqlexception);
        }
    }

    /**
     * Returns the sanctioned limit of the account whose base keys point at the given account and
     * ISN, limited to modules of product type 'BG'. If no row matches it returns 0.0, so callers
     * cannot tell a missing account from a zero limit.
     */
    public double fetchLimitSanctioned(AccountKey accountkey, long baseAcctIsn)
        throws RemoteException
    {
        // This array has no module entry; its five values fill BANK, BASEBRANCH, BASESCHEME,
        // BASEACCOUNTNO and BASEACCOUNTISN in that order, because the module condition is a
        // subquery with no placeholder.
        Object params[] = 
        {
            accountkey.getBank(), accountkey.getBranch(), accountkey.getScheme(), accountkey.getAcctNo(), new Long(baseAcctIsn)
        };
        double limitSanctioned = 0.0D;
        String sql = "SELECT LIMITSANCTIONED FROM ACCOUNTMASTER WHERE BANK = ? " + " AND BASEBRANCH = ? AND MODULE IN ( SELECT MODULE  FROM MODULETYPES WHERE PRODUCTTYPE ='BG')" + " AND BASESCHEME = ? AND BASEACCOUNTNO = ? AND BASEACCOUNTISN = ? ";
        try
        {
            IDataMgr dataMgr = getDataMgr();
            RowSet rowset = dataMgr.getRowSet(sql, params);
            if(rowset != null && rowset.next())
            {
                // next() in the test already moved onto the first row; rewinding and stepping
                // again lands on the same row, and only that row's value is read.
                rowset.beforeFirst();
                rowset.next();
                limitSanctioned = rowset.getDouble("LIMITSANCTIONED");
                rowset.close();
            }
        }
        catch(SQLException sqlexception)
        {
            Object tableArgs[] = 
            {
                "AccountMaster"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", tableArgs), sqlexception);
        }
        return limitSanctioned;
    }

    /**
     * Acts as a validation step: it returns nothing when a member with this share holder number
     * exists and throws a DMEjbException, with the number as the message argument, when none does.
     */
    public void isExistsShareMemberNo(String shareHolderNo) throws RemoteException{
	IDataMgr dataMgr = getDataMgr();
	QueryByExample queryByExample = new QueryByExample();
	Class memberClass = shareMemberClass == null ? (shareMemberClass = loadClass("dm.persist.trans.ShareMember")) : shareMemberClass;
	ShareMember shareMember = (ShareMember) queryByExample.makeExamplePO(memberClass);
	Object memberPo = null;
	shareMember.setShareHolderNo(shareHolderNo);
	try
	{
	    memberPo = (ShareMember)dataMgr.getPO(queryByExample);
	    if(memberPo == null){
		Object aobjShareNo[] = 
		{
		    shareHolderNo
		};
		 throw new DMEjbException(new ExCode("no.record.found.for.given.share.holder.no", aobjShareNo));
	    }
	}
	catch(SQLException sqlexception)
	{
	    Object aobjFetchTable[] = 
	{
	    "SHARE_MEMBER_MASTER"
	};
	throw new DMEjbException(new ExCode("error.fetch.table", aobjFetchTable), sqlexception);
	}
    }

    /**
     * Sets the account's sanctioned limit and drawing power to the sums over all its limit
     * register entries. For example, entries with limits 50000 and 25000 and drawing powers 40000
     * and 20000 store 75000 and 60000. With no entries, both are stored as 0.
     */
    private void updateLimitDetails(AccountLimitsReg accountlimitsreg)
        throws RemoteException
    {
        double totalLimit = 0.0D;
        double totalDrawingPower = 0.0D;
        AccountLimitsReg limitRegs[] = fetchAccountlimitregstr(accountlimitsreg.getBank(), accountlimitsreg.getBranch(), accountlimitsreg.getModule(), accountlimitsreg.getScheme(), accountlimitsreg.getAcctNo());
        if(limitRegs != null)
        {
            for(int i = 0; i < limitRegs.length; i++)
            {
                totalLimit += limitRegs[i].getLimit();
                totalDrawingPower += limitRegs[i].getDrawingPower();
            }

        }
        QueryByExample queryByExample = new QueryByExample();
        // The DL example selects the row to update by bank, branch and account ISN only; module
        // and scheme are used solely to fetch the limit entries and choose the product type.
        DLAccount dlaccount = (DLAccount)queryByExample.makeExamplePO(dlAccountClass == null ? (dlAccountClass = loadClass("dm.persist.accounts.DLAccount")) : dlAccountClass);
        AccountFactory accountfactory = new AccountFactory();
        queryByExample.setPOFactory(accountfactory);
        dlaccount.setBank(accountlimitsreg.getBank());
        dlaccount.setBranch(accountlimitsreg.getBranch());
        dlaccount.setAcctIsn(accountlimitsreg.getAcctIsn());
        // The factory builds the account subclass for the module's product type, which is looked
        // up in AppParams by bank and module, so the update object matches that account kind.
        CustomerAccount customeraccount = (CustomerAccount)accountfactory.makeInstance(AppParams.getModule(accountlimitsreg.getBank(), accountlimitsreg.getModule()).getProductType());
        // initPrimitivesAsNull runs before the two totals are set, so the totals are the only
        // values this method puts on the update object.
        customeraccount.initPrimitivesAsNull();
        customeraccount.setLimitSanctioned(totalLimit);
        customeraccount.setDrawingPower(totalDrawingPower);
        try
        {
            IDataMgr dataMgr = getDataMgr();
            dataMgr.updatePO(customeraccount, queryByExample);
        }
        catch(SQLException sqlexception)
        {
            Object tableArgs[] = 
            {
                "ACCOUNTMASTER"
            };
            throw new DMEjbException(new ExCode("error.upd.table", tableArgs), sqlexception);
        }
    }

    /**
     * Returns a three-element array: the membership date formatted with the bank's date format,
     * the total number of shares, and the total share amount over all the holder's certificates.
     * It returns null when the member or the certificate list is missing.
     */
    public String[] getShareHolderDetails(String bank, String shareHolderNo)
        throws RemoteException
    {
        QueryByExample queryByExample = new QueryByExample();
        QueryByExample queryByExample1 = new QueryByExample();
        Object obj = null;
        Object obj1 = null;
        Class memberClass = shareMemberClass == null ? (shareMemberClass = loadClass("dm.persist.trans.ShareMember")) : shareMemberClass;
        // Two separate query objects are needed because each QueryByExample carries one example: a
        // ShareMember here and a Certificate keyed by the same holder number.
        ShareMember sharemember = (ShareMember)queryByExample.makeExamplePO(memberClass);
        Certificate certificate = (Certificate)queryByExample1.makeExamplePO(certificateClass == null ? (certificateClass = loadClass("dm.persist.accounts.Certificate")) : certificateClass);
        sharemember.setShareHolderNo(shareHolderNo);
        certificate.setShareMemberNumber(shareHolderNo);
        ShareMember memberPo = null;
        Certificate certificates[] = null;
        try
        {
            IDataMgr dataMgr = getDataMgr();
            memberPo = (ShareMember)dataMgr.getPO(queryByExample);
            // Both lookups run before either null check, so the certificates are fetched even when
            // the member does not exist.
            certificates = (Certificate[])dataMgr.getPOList(queryByExample1);
            if(memberPo == null)
                return null;
            if(certificates == null)
                return null;
        }
        catch(SQLException sqlexception)
        {
            Object tableArgs[] = 
            {
                "SHARE_MEMBER_MASTER"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", tableArgs), sqlexception);
        }
        // For example, certificates of 100 shares worth 1000.0 and 50 shares worth 500.0 give the
        // texts "150" and "1500.0", since String.valueOf keeps the decimal point for a double.
        long totalShares = 0L;
        for(int i = 0; i < certificates.length; i++)
            totalShares += certificates[i].getNoOfShares();

        double totalAmount = 0.0D;
        for(int j = 0; j < certificates.length; j++)
            totalAmount += certificates[j].getShareAmount();

        String sharesText = String.valueOf(totalShares);
        String amountText = String.valueOf(totalAmount);
        String dateFormat = AppParams.getBankParam(bank).getDateFormat();
        String details[] = 
        {
            DateUtil.formatDate(memberPo.getMembershipDate(), dateFormat), sharesText, amountText
        };
        return details;
    }

    /**
     * Unlike isExistsShareMemberNo, a missing member gives false instead of throwing; only a
     * database error raises an exception.
     */
    public boolean isValidShareMember(String shareHolderNo)
        throws RemoteException
    {
        Object memberPo = null;
	QueryByExample queryByExample = new QueryByExample();
	Class memberClass = shareMemberClass == null ? (shareMemberClass = loadClass("dm.persist.trans.ShareMember")) : shareMemberClass;
	ShareMember sharemember = (ShareMember)queryByExample.makeExamplePO(memberClass);
	sharemember.setShareHolderNo(shareHolderNo);
	try
	{
	    memberPo = (ShareMember)getDataMgr().getPO(queryByExample);
	}catch(SQLException sqlexception)
	{
	    throw new DMEjbException(new ExCode("error.fetch.table"));
	}
	if(memberPo != null)
	    return true;
	else
	    return false;
    }

    /**
     * Looks up the share holding of one customer by customer ISN; the bank argument is not part of
     * the example. Any exception, not only SQLException, is printed to standard output and the
     * method then returns null, as it also does when no holding matches.
     */
    public CustShareHolding fetchCustomerList(String bank, long custIsn)
        throws RemoteException
    {
        CustShareHolding custshareholding = null;
	QueryByExample queryByExample = new QueryByExample();
	Class holdingClass = custShareHoldingClass == null ? (custShareHoldingClass = loadClass("dm.persist.cust.CustShareHolding")) : custShareHoldingClass;
	CustShareHolding exampleHolding = (CustShareHolding)queryByExample.makeExamplePO(holdingClass);
	exampleHolding.setCustIsn(custIsn);
	try
	{
	    IDataMgr dataMgr = getDataMgr();
	    custshareholding = (CustShareHolding)dataMgr.getPO(queryByExample);
	}
	catch(Exception exception)
	{
	    System.out.println((new StringBuilder("####Exception=:")).append(exception).toString());
	}
	return custshareholding;
    }

    /**
     * Returns the active mandates ('A') that debit this account through an ECS file entry marked
     * 'DR' and are in force on the given date. Only the reference number, beneficiary number, name
     * and maximum debit amount are filled.
     */
    public ECSMandate[] fetchEcsMandateAccDetails(AccountKey accountkey, Date date)
        throws RemoteException
    {
        Object obj = null;
	try
	{
	    // The date appears three times: once for STARTDATE <= ?, and twice in NVL(M.EXPIRYDATE, ?)
	    // >= ?. A mandate with no expiry date is therefore compared with the date itself and
	    // always passes that test.
	    Object params[] = 
	    {
		accountkey.getBank(), accountkey.getBranch(), accountkey.getModule(), accountkey.getScheme(), accountkey.getAcctNo(), date, date, date
	    };
	    IDataMgr dataMgr = getDataMgr();
	    // DISTINCT collapses the repeats that the join with ECSFILE produces when several file
	    // rows match the same mandate.
	    RowSet rowset = dataMgr.getRowSet("SELECT DISTINCT M.BENEFNO, M.ECSREFNO, N.NAME," + " M.MAXDEBAMT FROM ECSFILE F, ECSMANDATE M, ECSBENEFICIARY N " + "WHERE M.BANK = F.MEMBERBANK " + "AND M.BRANCH = F.MEMBERBRANCH " + "AND M.BANK = N.BANK " + "AND M.BRANCH = N.BRANCH " + "AND M.MODULE = F.MODULE " + "AND M.SCHEME = F.SCHEME " + "AND M.ACCOUNTNO = F.ACCOUNTNO " + "AND F.MEMBERBANK = ? " + "AND F.MEMBERBRANCH = ? " + "AND F.MODULE = ? " + "AND F.SCHEME = ? " + "AND F.ACCOUNTNO = ? " + "AND F.TXNINDICATOR = 'DR' " + "AND M.STATUS = 'A' " + "AND N.BENEFNO = M.BENEFNO " + "AND M.STARTDATE <= ? " + "AND NVL (M.EXPIRYDATE, ?) >= ? ", params);
	    if(rowset == null || !rowset.first())
		throw new DMEjbException(new ExCode("ecsmandate.record.not.availabe"));
	    int i = 0;
	    rowset.last();
	    ECSMandate mandates[] = new ECSMandate[rowset.getRow()];
	    for(rowset.beforeFirst(); rowset.next();)
	    {
		mandates[i] = new ECSMandate();
		mandates[i].setEcsReferenceNo(rowset.getString("ECSREFNO"));
		mandates[i].setBeneficiaryNo(rowset.getLong("BENEFNO"));
		mandates[i].setName(rowset.getString("NAME"));
		// The amount is read with getLong here, while fetchEcsMandateDetails reads the same column
		// with getDouble.
		mandates[i].setMaxDebitAmount(rowset.getLong("MAXDEBAMT"));
		i++;
	    }

	    return mandates;
	} catch(SQLException sqlexception)
	{
	    throw new DMEjbException(new ExCode("ecsmandate.record.not.availabe"), sqlexception);
	}
    }

    /**
     * A charge code of "PCC", in any case, is routed to callRequisitionCharges with l and d1.
     * Every other code, including null, goes to the DMSP_CALCHARGES procedure with the amount d,
     * the date, the fixed flag "C" and d1.
     */
    public double fetchMaxChargesAmount(AccountKey accountkey, String chargeCode, Date date, double d, double d1, long l)
        throws RemoteException
    {
        double maxCharges = 0.0D;
	if(chargeCode != null && chargeCode.equalsIgnoreCase("PCC"))
	    maxCharges = callRequisitionCharges(accountkey, chargeCode, date, l, d1);
	else
	{
	    // Ten input values plus the three output types below fill the thirteen placeholders in the
	    // call string, so adding an input means adding a "?" as well.
	    Object procArgs[] = 
	{
	    accountkey.getBank(), accountkey.getBranch(), accountkey.getModule(), accountkey.getScheme(), accountkey.getAcctNo(), chargeCode, new Double(d), date, "C", new Double(d1)
	};
	    // SQL types of the out parameters: DOUBLE, INTEGER, VARCHAR
	    int outTypes[] = 
	{
	    Types.DOUBLE, Types.INTEGER, Types.VARCHAR
	};
	    SPInfo spinfo = null;
	    try
	    {
	    spinfo = getDataMgr().callProcedure("{ call DMSP_CALCHARGES(?,?,?,?,?,?,?,?,?,?,?,?,?)}", procArgs, outTypes);
	    } catch(SQLException sqlexception)
	{
	    Object reasonArgs[] = 
	    {
		sqlexception.getMessage()
	    };
	    // Only the driver's message text is kept, as the argument of the failure code.
	    throw new DMEjbException(new ExCode("proc.failed.with.reason", reasonArgs));
	    }
	    // Only the first output value is used. It becomes the result when it is a BigDecimal or a
	    // Double; a null or any other type leaves maxCharges at 0.0.
	    Object outParamVals[] = spinfo.getOutParamVals();
	if(outParamVals[0] != null)
	    if(outParamVals[0] instanceof BigDecimal)
		maxCharges = ((BigDecimal)outParamVals[0]).doubleValue();
	    else
	    if(outParamVals[0] instanceof Double)
	    maxCharges = ((Double)outParamVals[0]).doubleValue();
	}
	return maxCharges;
    }

    /**
     * No field of the example is set before the query, so the example places no conditions of its
     * own on the returned commodity list.
     */
    public CmdtItemMstr[] fetchCommodities()
        throws RemoteException
    {
        QueryByExample queryByExample = new QueryByExample();
        Class commodityClass = cmdtItemMstrClass == null ? (cmdtItemMstrClass = loadClass("dm.persist.accounts.CmdtItemMstr")) : cmdtItemMstrClass;
	CmdtItemMstr cmdtitemmstr = (CmdtItemMstr)queryByExample.makeExamplePO(commodityClass);
	Object dataMgr = null;
	try
	{
	    dataMgr = getDataMgr();
	    return (CmdtItemMstr[])((IDataMgr) (dataMgr)).getPOList(queryByExample);
	}
	catch(SQLException sqlexception)
	{
	    Object tableArgs[] = 
	    {
		"CMDTITEMMSTR"
	    };
	    throw new DMEjbException(new ExCode("error.fetch.table", tableArgs), sqlexception);
	}
    }

    /**
     * Returns the rate per gram for the gold and grade type at their latest effective date. It
     * throws when the query finds no rate.
     */
    public double fetchMaxRatePerGm(String goldType, String gradeType)
        throws RemoteException
    {
        double ratePerGm = 0.0D;
        // Each value appears twice because the outer query and the MAX(EFFCTDT) subquery each
        // filter on gold type and grade type.
        Object params[] = 
        {
            goldType, gradeType, goldType, gradeType
        };
        try
        {
            IDataMgr dataMgr = getDataMgr();
            RowSet rowset = dataMgr.getRowSet("SELECT RATE_PER_GM FROM GOLD_TYPE_RATE WHERE GOLD_TYPE =  ?  AND GRADE_TYPE =  ?  " + "AND EFFCTDT=(SELECT  MAX(EFFCTDT) AS EFFCTDT FROM GOLD_TYPE_RATE WHERE GOLD_TYPE =  ?  AND GRADE_TYPE =  ? )", params);
            if(isRowSetEmpty(rowset))
                throw new DMEjbException(new ExCode("no.recs.in.table"));
            // If several rows share the latest effective date, only the first row's rate is
            // returned.
            if(rowset != null && rowset.first())
            {
                ratePerGm = rowset.getDouble("RATE_PER_GM");
                rowset.close();
            }
        }
        catch(SQLException sqlexception)
        {
            Object tableArgs[] = 
            {
                "GOLD_TYPE_RATE"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", tableArgs), sqlexception);
        }
        return ratePerGm;
    }

    /**
     * Takes the highest margin percentage among the scheme's rate rows that have the scheme's
     * latest effective date. The four account keys are passed twice, once for the subquery and
     * once for the outer query.
     */
    public int getMarginPercentageApplicable(CustomerAccount customeraccount)
        throws RemoteException
    {
        int marginPercentage = 0;
        Object params[] = 
        {
            customeraccount.getBank(), customeraccount.getBranch(), customeraccount.getModule(), customeraccount.getScheme(), customeraccount.getBank(), customeraccount.getBranch(), customeraccount.getModule(), customeraccount.getScheme()
        };
        try
        {
            IDataMgr dataMgr = getDataMgr();
            RowSet rowset = dataMgr.getRowSet("SELECT MAX (MARGINPERCAPPLCBL) MARGINPERCAPPLCBL FROM SCHDEFINTRATES " + "WHERE EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?) AND " + "BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?", params);
            if(rowset != null && rowset.first())
            {
                // An aggregate query returns one row even when nothing matches; its value is then
                // SQL NULL, which getInt turns into 0.
                marginPercentage = rowset.getInt("MARGINPERCAPPLCBL");
                rowset.close();
            }
        }
        catch(SQLException sqlexception)
        {
            Object tableArgs[] = 
            {
                "SCHDEFINTRATES"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", tableArgs), sqlexception);
        }
        return marginPercentage;
    }

    public InsuranceDetails[] fetchInsrcDetails(InsuranceDetails insurancedetails)
        throws RemoteException
    {
        // This overwrites the caller's account number with the formatted number built from the
        // credit scheme, and the caller keeps that change. The example below then uses the
        // formatted number with the ordinary scheme.
        insurancedetails.setAcctNo(formatAcctNo(new AccountKey(insurancedetails.getBank(), insurancedetails.getBranch(), insurancedetails.getModule(), insurancedetails.getCrScheme(), insurancedetails.getAcctNo())));
        QueryByExample queryByExample = new QueryByExample();
        InsuranceDetails exampleDetails = (InsuranceDetails)queryByExample.makeExamplePO(insuranceDetailsClass == null ? (insuranceDetailsClass = loadClass("dm.persist.accounts.InsuranceDetails")) : insuranceDetailsClass);
        Object obj = null;
        exampleDetails.setBank(insurancedetails.getBank());
        exampleDetails.setBranch(insurancedetails.getBranch());
        exampleDetails.setModule(insurancedetails.getModule());
        exampleDetails.setScheme(insurancedetails.getScheme());
        exampleDetails.setAcctNo(insurancedetails.getAcctNo());
        // Only records with status "A" are returned, ordered by SRNO.
        exampleDetails.setStatus("A");
        queryByExample.setOrderByFields(new String[] {
            "SRNO"
        });
        try
        {
            IDataMgr dataMgr = getDataMgr();
            return (InsuranceDetails[])dataMgr.getPOList(queryByExample);
        }
        catch(SQLException sqlexception)
        {
            Object tableArgs[] = 
            {
                "INSURANCEDTLS"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", tableArgs), sqlexception);
        }
    }

    /**
     * Returns the guarantors recorded for the account, found by bank, branch and account ISN.
     */
    public Guarantor[] fetchGuarantorDetails(String bank, String branch, long acctIsn)
        throws RemoteException
    {
        Guarantor guarantors[] = null;
	QueryByExample queryByExample = new QueryByExample();
	Class exampleClass = guarantorClass == null ? (guarantorClass = loadClass("dm.persist.accounts.Guarantor")) : guarantorClass;
	Guarantor guarantor = (Guarantor)queryByExample.makeExamplePO(exampleClass);
	guarantor.setBank(bank);
	guarantor.setBranch(branch);
	guarantor.setAcctIsn(acctIsn);
	try
	{
	    guarantors = (Guarantor[])getDataMgr().getPOList(queryByExample);
	}
	catch(SQLException sqlexception)
	{
	    Object tableArgs[] = 
	    {
		"GUARANTORS"
	    };
	    throw new DMEjbException(new ExCode("error.fetch.table", tableArgs), sqlexception);
	}
	return guarantors;
    }

    /**
     * Returns one holding per joint holder in the same order, each looked up by the holder's bank
     * and customer ISN; an entry is null when fetchCustomerList finds nothing or fails. The
     * holders array must not be null.
     */
    public CustShareHolding[] getCustShareHold(JointHolder holders[])
        throws RemoteException
    {
        CustShareHolding holdings[] = new CustShareHolding[holders.length];
        for(int i = 0; i < holders.length; i++)
        {
            JointHolder jointholder = holders[i];
            holdings[i] = fetchCustomerList(holders[i].getBank(), holders[i].getJointHolderCustIsn());
        }

        return holdings;
    }

    /**
     * A null or empty array does nothing. Otherwise each DD account is passed to
     * createAccountFromDDAccount in array order, so an exception from one account stops the rest
     * from being processed.
     */
    public void updateAccountMaster(DDAccount accounts[])
        throws RemoteException
    {
        if(accounts == null || accounts.length <= 0)
        {
            return;
        } else
        {
            for(int i = 0; i < accounts.length; i++)
                createAccountFromDDAccount(accounts[i]);

            return;
        }
    }

/*
 * Performs secondary account-maintenance work against the data manager. It copies DD account
 * balances onto the account master, writes and clears e-mail statement schedules, and builds,
 * inserts, activates, soft-deletes and deletes registration rows. It also reads nominees with
 * their guardians, counts nominees, reads interest differentials, picks a lien maturity date,
 * checks deposit limits and copies standing-instruction history. Most writes build a
 * QueryByExample whose example PO carries the key fields, then pass it to the data manager's
 * updatePO, deletePO or getCountRows, and every SQLException is wrapped in a DMEjbException
 * carrying a table-specific error code. Persistent classes are resolved once through loadClass and
 * cached in static fields shared by all instances. Registration creation runs buildRegistrations,
 * insertRegistrations and updateRegistrationActive in that order, and nominee reading chains
 * populateNominee, setNomineeFlags and, for minors, the guardian lookup.
 */
/*
 * getDataMgr, getMainMgr, loadClass and fetchCustomerAccountsByRegistration are called unqualified
 * and are not defined here, so they come from the DMBean hierarchy.
 */
	public static Class examplePoClass;
	public static Class criteriaPoClass;
	public static Class persistentClass;
	/**
	 * Filled lazily by deleteEmailSchedule; insertEmailSchedule builds its row directly and does
	 * not use it.
	 */
	public static Class emailScheduleClass;

	/**
	 * Updates the account-master row matched by the DD account's bank, branch, module, scheme and
	 * account number, copying its interest fields and spreading its ledger balance over every
	 * balance column.
	 */
	private void createAccountFromDDAccount(DDAccount pDDaccount) throws RemoteException {
		
		// Load the DDAccount persistent classes
		QueryByExample criteria = new QueryByExample();
		// The example PO obtained from criteria holds the key values that pick the row to update,
		// kept apart from the PO that holds the new values.
		DDAccount pDDaccountExample = (DDAccount)criteria.makeExamplePO(ddAccountClass == null ? ddAccountClass = loadClass("dm.persist.accounts.DDAccount")  : ddAccountClass);

		// Make an instance of the AccountFactory
		AccountFactory factory = new AccountFactory();
		// The same factory is registered on the criteria and then used below to make the update
		// PO, so both sides of the update come from one factory.
		criteria.setPOFactory(factory);

		// Build the search query
		pDDaccountExample.setBank(pDDaccount.getBank());
		pDDaccountExample.setBranch(pDDaccount.getBranch());
		pDDaccountExample.setModule(pDDaccount.getModule());
		pDDaccountExample.setScheme(pDDaccount.getScheme());
		pDDaccountExample.setAcctNo(pDDaccount.getAcctNo());
		 
		// Build the account holding the values to update
		
		CustomerAccount pAccount=(CustomerAccount)factory.makeInstance(AppParams.getModule(pDDaccount.getBank(),pDDaccount.getModule()).getProductType());
		// Called before the setters so that primitive fields not set below start out null rather
		// than holding default zeros, which keeps them out of the update.
		pAccount.initPrimitivesAsNull();
		
		pAccount.setLocalLedgerBalance(pDDaccount.getLocalLedgerBalance());
		pAccount.setCashInterest(pDDaccount.getCashInterest());
		pAccount.setInterestPaidLocal(pDDaccount.getInterestPaidLocal());
		pAccount.setInterestPayableLocal(pDDaccount.getInterestPayableLocal());
		pAccount.setTdNextDue(pDDaccount.getTdNextDue());
		pAccount.setInterestPayChargedDate(pDDaccount.getInterestPayChargedDate());
		pAccount.setTdPaymentMode(pDDaccount.getTdPaymentMode());
		// One value feeds six columns: a local ledger balance of 5000.00 leaves the last, day-open
		// and local available balances and the last and day-open ledger balances all at 5000.00.
		pAccount.setLastAvailableBalance(pDDaccount.getLocalLedgerBalance());
		pAccount.setLastLedgerBalance(pDDaccount.getLocalLedgerBalance()); 
		pAccount.setDayOpenLedgerBalance(pDDaccount.getLocalLedgerBalance());
		pAccount.setDayOpenAvailableBalance(pDDaccount.getLocalLedgerBalance());
		pAccount.setLocalAvailableBalance(pDDaccount.getLocalLedgerBalance());
		try {
		getDataMgr().updatePO(pAccount,criteria);
		}catch(SQLException exp) {
			  throw new DMEjbException(new ExCode("error.updating.accountmaster"), exp);
		}
		
	}
	
	/**
	 * Inserts one EmailSchedule row for each frequency flag that is set. The flags are
	 * independent, so a registration flagged both monthly and weekly gets two rows, each dated one
	 * period after the branch's current day.
	 */
	private void scheduleEmailReports(EmailRegistration pEmailRegistration,String pTimestamp) throws RemoteException{
		
		// Never incremented, so every row written by one call carries report serial number 1.
		int reportSrNo=1;
		
		// pTimestamp is passed in the first argument position of getBranchParam, the position that
		// takes the bank in addTdIntSihistDetails, and insertEmailSchedule later stores it as the
		// schedule's bank.
		Date lTimestamp=  AppParams.getBranchParam(pTimestamp,pEmailRegistration.getBranch()).getCurrentDay();

		// equalsIgnoreCase makes "m" match as well as "M"; a null flag would throw
		// NullPointerException before any later frequency is checked.
		if(pEmailRegistration.getFrqMonthly().equalsIgnoreCase("M")){
			
			Date nextReportDate = DateUtil.addMonth(lTimestamp,1);
			// The flag value itself becomes the email sequence, so each row records which
			// frequency produced it.
			insertEmailSchedule(pEmailRegistration,nextReportDate,pTimestamp,reportSrNo,pEmailRegistration.getFrqMonthly());
			
		}
		if(pEmailRegistration.getFrqQuaterly().equalsIgnoreCase("Q")){
			
			Date nextReportDate = DateUtil.addQuarter(lTimestamp,1);
			insertEmailSchedule(pEmailRegistration,nextReportDate,pTimestamp,reportSrNo,pEmailRegistration.getFrqQuaterly());
		}
		if(pEmailRegistration.getFrqDaily().equalsIgnoreCase("D")){
			
			Date nextReportDate = DateUtil.addDate(lTimestamp,1);
			insertEmailSchedule(pEmailRegistration,nextReportDate,pTimestamp,reportSrNo,pEmailRegistration.getFrqDaily());
		}
		if(pEmailRegistration.getFrqWeekly().equalsIgnoreCase("W")){
			
			Date nextReportDate = DateUtil.addWeek(lTimestamp,1);
			insertEmailSchedule(pEmailRegistration,nextReportDate,pTimestamp,reportSrNo,pEmailRegistration.getFrqWeekly());
		}
		if(pEmailRegistration.getFrqYearly().equalsIgnoreCase("Y")){
			
			Date nextReportDate = DateUtil.addYear(lTimestamp,1);
			insertEmailSchedule(pEmailRegistration,nextReportDate,pTimestamp,reportSrNo,pEmailRegistration.getFrqYearly());
		}
		if(pEmailRegistration.getFrqHalfYearly().equalsIgnoreCase("H")){
			
			Date nextReportDate = DateUtil.addHalfYear(lTimestamp,1);
			insertEmailSchedule(pEmailRegistration,nextReportDate,pTimestamp,reportSrNo,pEmailRegistration.getFrqHalfYearly());
		}
		
		
	}
	/**
	 * Deletes every schedule row for the registration's account. The bank criterion is filled from
	 * pTimestamp, exactly as insertEmailSchedule fills it, so both methods address the same rows.
	 */
	private void deleteEmailSchedule(EmailRegistration pEmailRegistration, String pTimestamp) throws RemoteException {

		
		// Construct the EmailSchedule PO for criteria
		QueryByExample criteria = new QueryByExample();
		EmailSchedule pEmailSchedule = (EmailSchedule) criteria.makeExamplePO(emailScheduleClass == null ? emailScheduleClass = loadClass("dm.persist.accounts.EmailSchedule")  : emailScheduleClass);

		pEmailSchedule.setBank(pTimestamp);
		pEmailSchedule.setBranch(pEmailRegistration.getBranch());
		pEmailSchedule.setModule(pEmailRegistration.getModule());
		pEmailSchedule.setScheme(pEmailRegistration.getScheme());
		pEmailSchedule.setAcctNo(pEmailRegistration.getAcctNo());

		// Execute delete PO
		try {
			getDataMgr().deletePO(criteria);
		} catch (SQLException se) {
			Object args[] = { "EMAILSCHEDULE" };
			throw new DMEjbException(new ExCode("error.del.table", args), se);
		}
	}

	
	/**
	 * Builds one schedule row whose from-date is the branch's current day and whose to-date and
	 * next report date are both pNextReportDate. With a monthly flag, for example, the row spans
	 * from the current day to addMonth of that day.
	 */
	private void insertEmailSchedule(EmailRegistration pEmailRegistration,Date pNextReportDate,String pTimestamp,int pReportSrNo, String pEmailSeq) throws RemoteException {

		
		// Repeats the same branch-parameter lookup that scheduleEmailReports already made, with
		// the same arguments, so it yields the day the next report date was computed from.
		Date   lCurrentDay = AppParams.getBranchParam(pTimestamp,pEmailRegistration.getBranch()).getCurrentDay();
		String reportName = "STATEMENT OF ACCOUNT";

		
		EmailSchedule e = new EmailSchedule();
		e.initPrimitivesAsNull();
		e.setBank(pTimestamp);
		e.setBranch(pEmailRegistration.getBranch());
		e.setModule(pEmailRegistration.getModule());
		e.setScheme(pEmailRegistration.getScheme());
		e.setAcctNo(pEmailRegistration.getAcctNo());
		e.setReportsrno(pReportSrNo);
		e.setReportname(reportName);
		e.setFromdate(lCurrentDay);
		e.setTodate(pNextReportDate);
		e.setNextrepdate(pNextReportDate);
		e.setEmailseq(pEmailSeq);
		e.setEmailId(pEmailRegistration.getEmailId());

		try {
			getDataMgr().insertPO(e);
		} catch (SQLException se) {
			Object args[] = { "EMAILSCHEDULE" };
			throw new DMEjbException(new ExCode("error.ins.table", args), se);
		}

		  }
 /**
  * Deletes every registration row for this branch and customer id, whatever account or status
  * those rows have.
  */
 private void deleteRegistration(Registration pRegistration) throws  RemoteException {

		
		// Construct the Registration PO for criteria.
		QueryByExample criteria = new QueryByExample();
		Registration registration = (Registration) criteria.makeExamplePO(registrationClass == null ? registrationClass = loadClass("dm.persist.accounts.Registration")  : registrationClass);

		registration.setBranch(pRegistration.getBranch());
		registration.setCustId(pRegistration.getCustId());
	

		// Execute delete PO
		try {
			getDataMgr().deletePO(criteria);
		} catch (SQLException se) {
			Object args[] = { "REGISTRATION" };
			throw new DMEjbException(new ExCode("error.ins.table", args), se);
		}
	}
	
 /**
  * Builds one registration per customer account found, batch-inserts them, then activates the
  * matching rows. The activation runs last, so the rows just inserted are also set to "A" when
  * their customer id and cloned mobile number match the template.
  */
 private void createRegistrations(String pTimestamp, Registration pRegistration,String pRegiStatus,String pAuthId) throws RemoteException{
	 
	 Registration[] aRegistrations=buildRegistrations(pTimestamp,pRegistration.getBranch(),pRegistration,pRegiStatus,pAuthId);
	 
	 //insert those aRegistrations records in table
	 if(aRegistrations != null){
		 insertRegistrations(aRegistrations);
		
	 }
	 // Stored on the input so that updateRegistrationActive copies it into the update PO.
	 pRegistration.setAuthId(pAuthId);
	 //update the status field to active and also insert the date in the regidate field
	 updateRegistrationActive(pRegistration);
 }
 /**
	 * Insert registrations in to database
	 * 
	 * @param pRegistrations
	 * @throws  RemoteException
	 */
	private void insertRegistrations(Registration[] pRegistrations) throws  RemoteException {

		try {
			// All rows go in one batch call, and any SQL failure is reported as a single
			// REGISTRATION insert error for the whole batch.
			getDataMgr().insertPOBatch(pRegistrations);
		} catch (SQLException se) {
			Object args[] = { "REGISTRATION" };
			throw new DMEjbException(new ExCode("error.ins.table", args), se);
		}
	}	
   
	  /**
	   * Looks up the customer accounts for the registration's account key and turns each into a
	   * registration row, returning an array of the same length, or null when the lookup returns
	   * null.
	   */
	  private Registration[] buildRegistrations(String pTimestamp,String pBranch,Registration pRegistration,String pRegiStatus,String pAuthId) throws  RemoteException {

		CustomerAccount[] aCustomerAccounts;
		Registration[] aRegistrations=null;
		//go the accountmaster and fetch all the records with the custid
		aCustomerAccounts = fetchCustomerAccountsByRegistration(new AccountKey(pTimestamp, pBranch,pRegistration.getModule(),pRegistration.getScheme(), pRegistration.getAccountNo()),pRegistration); 
		
		if(aCustomerAccounts != null){
		aRegistrations = new Registration[aCustomerAccounts.length];
		for (int i = 0; i < aCustomerAccounts.length; i++) {
			// Each row starts as a clone of the template, so fields not overwritten below, such as
			// mobile number and registration date, carry over unchanged.
			Registration lRegistration = (Registration) pRegistration.clone();
			//generate serial number  
			lRegistration.setRegistrationIsn(getMainMgr().getNextSequenceNumber("K",pTimestamp,pRegistration.getBranch()));
			lRegistration.setCustId(aCustomerAccounts[i].getCustId());
			lRegistration.setAccountNo(aCustomerAccounts[i].getAcctNo());
			lRegistration.setCustName(aCustomerAccounts[i].getNameLong());
			lRegistration.setBranch(aCustomerAccounts[i].getBranch());
			lRegistration.setModule(aCustomerAccounts[i].getModule());
			lRegistration.setScheme(aCustomerAccounts[i].getScheme());
			// The numeric account type is stored as its decimal text; for example, 2 becomes "2".
			lRegistration.setAccountType(Integer.toString(aCustomerAccounts[i].getAccountType()));
			// No row built here is ever marked primary.
			lRegistration.setIsPrimaryAccount("N");
			lRegistration.setRegiStatus(pRegiStatus);
			lRegistration.setAuthId(pAuthId);
			lRegistration.setUserId(pRegistration.getUserId());
			aRegistrations[i]=lRegistration;
		}		
		
		}
		return aRegistrations;
	
	}

	/**
	 * update the registration date field with dateofregistration
	 * @param pRegistration
	 * @throws  RemoteException
	 */
	private void updateRegistrationActive(Registration pRegistration) throws  RemoteException {


		// Construct the PORegistration PO for criteria.
				QueryByExample criteria = new QueryByExample();
				Registration registrationExample = (Registration) criteria.makeExamplePO(registrationClass == null ? registrationClass = loadClass("dm.persist.accounts.Registration")  : registrationClass);

				// Every registration row with this branch, customer id and mobile number receives
				// the same registration date and auth id and the status "A".
				registrationExample.setBranch(pRegistration.getBranch());
				registrationExample.setCustId(pRegistration.getCustId());
				registrationExample.setMobileNumber(pRegistration.getMobileNumber());
			

				// Construct the Registration PO for update.
				Registration registration = new Registration();
				// Leaves all primitives null so only the three fields set below are written.
				registration.initPrimitivesAsNull();

				
				registration.setRegiDate(pRegistration.getRegiDate());
				registration.setAuthId(pRegistration.getAuthId());
				registration.setRegiStatus("A");
		

				

				// Execute update PO
				try {
					getDataMgr().updatePO(registration, criteria);
				} catch (SQLException se) {
					Object args[] = { "REGISTRATION" };
					throw new DMEjbException(new ExCode("error.upd.table", args), se);
				}
			}

	 /**
	  *  Marks the registration as deleted
	  * @param pRegistration
	  * @throws  RemoteException
	  */
 	private void markRegistrationDeleted(Registration pRegistration) throws  RemoteException {

		// Construct the PORegistration PO for criteria.
		QueryByExample criteria = new QueryByExample();
		// Matches on the registration ISN alone, with no branch condition.
		Registration registrationExample = (Registration) criteria.makeExamplePO(registrationClass == null ? registrationClass = loadClass("dm.persist.accounts.Registration")  : registrationClass);

		registrationExample.setRegistrationIsn(pRegistration.getRegistrationIsn());
	
	

		// Construct the Registration PO for update.
		Registration registration = new Registration();
		registration.initPrimitivesAsNull();

		
	
		// Soft delete: the row stays in place with status "D", unlike deleteRegistrationByIsn,
		// which removes it.
		registration.setRegiStatus("D");
		

		

		// Execute update PO
		try {
			getDataMgr().updatePO(registration, criteria);
		} catch (SQLException se) {
			Object args[] = { "REGISTRATION" };
			throw new DMEjbException(new ExCode("error.upd.table", args), se);
		}
	}
 
 /**
	 * Deletes registration
	 * 
	 * 
	 * @throws  RemoteException
	 */
	

	private void deleteRegistrationByIsn(String pBranch,long pRegiIsn) throws  RemoteException {


		
			// Physically removes the single registration matched by branch and ISN.
			QueryByExample criteria = new QueryByExample();
			Registration  registration       	=  (Registration)criteria.makeExamplePO(registrationClass == null ? registrationClass = loadClass("dm.persist.accounts.Registration")  : registrationClass);
				
			registration.setBranch(pBranch);
			registration.setRegistrationIsn(pRegiIsn);
			
			
			try{
				getDataMgr().deletePO(criteria);
			}catch(SQLException se){
				Object args[] = { "REGISTRATION" };
				throw new DMEjbException(new ExCode("error.del.table",args),se);
			}
			
	}
	


	/**
	 * Counts ATMACCOUNTMASTER rows for the account key whose ACTIVATE column equals activFlag, and
	 * reports availability when at least one row matches.
	 */
	public boolean isATMFacilityAvailable(AccountKey pAccountCriteria, String activFlag) throws  RemoteException{
		boolean isAvailable=false;
	
		int recCount=0;
			// The six placeholders are bound in array order: bank, branch, module, scheme, account
			// number, then activFlag.
			String addWhere = "BANKCODE = ? AND BRANCHCODE = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND " +
					" ACTIVATE = ?" ;

			Object[] addWhereParams ={pAccountCriteria.getBank(),pAccountCriteria.getBranch(),pAccountCriteria.getModule(),pAccountCriteria.getScheme(),
					pAccountCriteria.getAcctNo(),activFlag} ;
			try{
				  recCount = getDataMgr().getCountRows("ATMACCOUNTMASTER", addWhere, addWhereParams);
				
			}catch(SQLException se){
			}

		
			if(recCount > 0) isAvailable = true;
			return isAvailable;
	}

	/**
	 * The first lien's account maturity date seeds the result, and each later lien is weighed by
	 * selectMaturityDate. With maturities D2, D1, D3 where D1 < D2 < D3, a MAX scheme returns D3
	 * and a MIN scheme returns D1. Returns null when the lien list is null or empty.
	 */
	public Date fetchMaxOrMinMaturityDate(AccountInfo pAccountInfo)throws RemoteException {
		Lien pLien=null;
		ArrayList tempLiens =null;
		Date maxMaturityDate = null;
		Date tempDate = null;
		Date tempTDDate  =null;
		tempLiens =pAccountInfo.getLienDetails();
		if(tempLiens != null){
			for(int i=0; i< tempLiens.size(); i++){
				pLien=(Lien)tempLiens.get(i);
				tempDate = pLien.getAccount().getMaturityDate();
				tempTDDate = pLien.getAccount().getOpenDate();
				// Index 0 never goes to selectMaturityDate, because compareTo would need a
				// non-null current value to compare against.
				if(i >= 1){
					maxMaturityDate = selectMaturityDate(tempDate,tempTDDate,maxMaturityDate,pAccountInfo);	
				}else{
					maxMaturityDate = tempDate;
				}
					
			}	
		}
			
		return maxMaturityDate;
	}
	
	/**
	 * "MAX" keeps the later date and "MIN" keeps the earlier, both compared case-insensitively;
	 * any other setting leaves the running value alone, so the result stays the first lien's date.
	 */
	private Date selectMaturityDate(Date tempDate,Date tempTDDate,Date maxMaturityDate,AccountInfo pAccountInfo)throws RemoteException{
		
		if(pAccountInfo.getScheme().getTlInstallmentDateOn().equalsIgnoreCase("MAX")){
				if(tempDate.compareTo(maxMaturityDate)>0)
					maxMaturityDate = tempDate;				
				
		}else if(pAccountInfo.getScheme().getTlInstallmentDateOn().equalsIgnoreCase("MIN")){		
				if(tempDate.compareTo(maxMaturityDate)<0)
					maxMaturityDate = tempDate;
				
				
		}
		return maxMaturityDate;
	}
	
	/**
	 * Sums LIMITSANCTIONED over the customer's accounts in the bank and branch, adds pTotalLien
	 * and rejects totals outside the scheme's bounds; a bound of zero or less is not checked. For
	 * example, a sum of 40000 plus a lien of 15000 gives 55000, which fails against a maximum of
	 * 50000 but passes a minimum of 10000.
	 */
	public void validateMaxDepositAmount(AccountKey pAccountKey, long pCustomerIsn, Scheme pTempScheme, double pTotalLien)throws RemoteException {

		StringBuffer query = null;
		double limitSanctioned = 0.0;
		Object paramValues[] = { pAccountKey.getBank(),pAccountKey.getBranch(),new Long(pCustomerIsn) };
		try {
			query = new StringBuffer();
			query.append("SELECT SUM(LIMITSANCTIONED) AS LIMITSANCTIONED FROM ACCOUNTMASTER");
			query.append(" WHERE BANK=? AND BRANCH=? AND CUSTOMERISN =?");
			RowSet tempRowSet = getDataMgr().getRowSet(query.toString(), paramValues);
			// SUM yields a single row; when no account matches, SUM is SQL NULL and JDBC getDouble
			// returns 0.0, so only pTotalLien is tested.
			while (tempRowSet.next())
				limitSanctioned = tempRowSet.getDouble("LIMITSANCTIONED");
			if (pTempScheme.getMinDepositAmount() > 0.0 && (limitSanctioned + pTotalLien) < pTempScheme.getMinDepositAmount())
				throw new DMEjbException(new ExCode("amount.is.not.within.permisible.limit"));
			if (pTempScheme.getMaxDepositAmount() > 0.0 && (limitSanctioned + pTotalLien) > pTempScheme.getMaxDepositAmount())
				throw new DMEjbException(new ExCode("amount.is.not.within.permisible.limit"));
			tempRowSet.close();
		} catch (SQLException e) {
			Object args[] = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}

	}
	
	/**
	 * Returns the nominee row with the highest NOMINEESERIAL for this nominee customer ISN in the
	 * bank and branch, joined to CUSTOMER so that the nominee's customer record must exist.
	 */
	public Nominee fetchExistingNominees(String pBank, String pBranch, long pCustId) throws RemoteException {
		
		Object  aParams[] = new Object[] {pBank, pBranch, new Long(pCustId)};
		
		// The ordering sits in the inner query because Oracle assigns ROWNUM before an ORDER BY at
		// the same level; the outer ROWNUM <= 1 then keeps only the top serial.
		String selectedSQL =
							"SELECT * FROM " +
				"(SELECT " +
				" N.* " +
				"FROM NOMINEES N, CUSTOMER C " +
				"WHERE N.BANK = C.BANK AND N.NOMINEECUSTISN = C.CUSTOMERISN " +
				"AND N.BANK = ? AND N.BRANCH = ? " +
				"AND N.NOMINEECUSTISN = ?  " +
				"ORDER BY N.NOMINEESERIAL DESC) " +
				"WHERE ROWNUM <= 1 ";
		
		try {
			// null is passed because populateNominee builds its own Nominee for each row.
			return populateNominee(null, pBank, pBranch, getDataMgr().getRowSet(selectedSQL, aParams) );
		} catch (SQLException se) {
			Object args[] = { "NOMINEES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
	}
	
	/**
	 * Throws a no-records error when the row set is null or empty; otherwise it builds a fresh
	 * Nominee for each row and returns the one from the last row.
	 */
	private Nominee populateNominee(Nominee pNominee, String pBank, String pBranch, RowSet pRowSet) throws RemoteException { 
		
		//Puts the resultset of Nominees in a Nominee object
		try{
			
			if(pRowSet == null || !pRowSet.first())
				throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] {"NOMINEES"}));
			
			/* We are getting back to beforeFirst position of RowSet 
			 * so that the cursor could be moved to first row again
			 */
			pRowSet.beforeFirst();
			
			while(pRowSet.next()) {
				
				pNominee = new Nominee();
				
				pNominee.setNomineeCustId(pRowSet.getString("NOMINEECUSTID"));
				pNominee.setNomineeCustIsn(pRowSet.getLong("NOMINEECUSTISN"));
				pNominee.setNomineeName(pRowSet.getString("NOMINEENAME"));				
				pNominee.setDateOfRegistration(pRowSet.getDate("DATEREGISTRATION"));
				pNominee.setNomineeDateOfBirth(pRowSet.getDate("NOMINEEDOB"));
				pNominee.setNominationRegisterNo(pRowSet.getString("NOMINATIONREGNO"));
				// A null MINOR column would throw NullPointerException here; any value other than
				// "Y" in any case means not a minor.
				pNominee.setIsMinor((pRowSet.getString("MINOR")).equalsIgnoreCase("Y") ? true : false );
				pNominee.setRelation(pRowSet.getString("RELATION"));
				pNominee.setGuardian(pRowSet.getLong("GUARDIAN"));
				pNominee.setRelationWithMinor(pRowSet.getString("RELATIONWITHMINOR"));
				pNominee.setGuardianName(pRowSet.getString("GUARDIANNAME"));
				pNominee.setGuardianTitle(pRowSet.getString("GUARDIANTITLE"));
				
				// The presence flags are read from the same current row the fields above came
				// from.
				pNominee = setNomineeFlags(pNominee, pRowSet);	
				
				// The guardian lookup runs only for minors and uses the GUARDIAN ISN set above.
				if(pNominee.isMinor()){
					pNominee = fetchGuardianNominee(pNominee, pBank, pBranch);
				}				
			}			
			pRowSet.close();
			return pNominee;
		}catch (SQLException se) {
			Object args[] = { "NOMINEES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
	}
	
	/**
	 * Turns null and empty checks on the current row into presence flags. When NOMINATIONREGNO is
	 * null, neither branch of its check runs and the registration-number flag keeps whatever value
	 * Nominee already holds.
	 */
	private Nominee setNomineeFlags(Nominee pNominee, RowSet pRowSet) throws SQLException{
		
		try {
			/* This gives the presence of Registred Date in table */
			if (!DateUtil.isNull(pRowSet.getDate("DATEREGISTRATION")))
				pNominee.setDateOfRegistration(true);
			else if (DateUtil.isNull(pRowSet.getDate("DATEREGISTRATION")))
						pNominee.setDateOfRegistration(false);

			/* This gives the presence of Nominee Birth Date in table */
			if (!DateUtil.isNull(pRowSet.getDate("NOMINEEDOB")))
				pNominee.setIsBirthDateExist(true);
			else if (DateUtil.isNull(pRowSet.getDate("NOMINEEDOB")))
						pNominee.setIsBirthDateExist(false);
			
			/* This gives the presence of Nomination registration number in table */
			if (pRowSet.getString("NOMINATIONREGNO") != null && !(pRowSet
					.getString("NOMINATIONREGNO").equalsIgnoreCase("")))
				pNominee.setNomineeRegistrationNo(true);
			else if (pRowSet.getString("NOMINATIONREGNO") != null && pRowSet
					.getString("NOMINATIONREGNO").equalsIgnoreCase(""))
				pNominee.setNomineeRegistrationNo(false);
		
			return pNominee;
		}catch (SQLException se) {
			Object args[] = { "NOMINEES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
	}
	
	/**
	 * Every joined row satisfies C.CUSTOMERISN = N.GUARDIAN = the guardian ISN, so all rows belong
	 * to one customer; the ordering and ROWNUM limit only collapse duplicates that arise when
	 * several nominee rows name the same guardian.
	 */
	private Nominee fetchGuardianNominee(Nominee pNominee, String pBank, String pBranch) throws RemoteException { 
		
		Object  aParams[] = new Object[] {pBank, pBranch, new Long(pNominee.getGuardian())};
		
		String selectedSQL = 
							" SELECT * FROM " +
							"(SELECT C.CUSTOMERID FROM CUSTOMER C, NOMINEES N " +
							"WHERE C.BANK = N.BANK AND C.CUSTOMERISN = N.GUARDIAN " +
							"AND N.BANK = ? AND N.BRANCH = ? " +
							"AND N.GUARDIAN = ? " +
							"ORDER BY  C.CUSTOMERID DESC ) " +
							"WHERE ROWNUM <= 1";
			
		try {
			return setGuardianCustIdFromRows(pNominee, getDataMgr().getRowSet(selectedSQL, aParams));		
		} catch (SQLException se) {
			Object args[] = { "CUSTOMER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
	}
	
	/**
	 * Throws a no-records error when there is no row; otherwise it sets the guardian customer id
	 * from the last row, which is the only row given the ROWNUM limit.
	 */
	private Nominee setGuardianCustIdFromRows(Nominee pNominee, RowSet pRowSet) throws SQLException {
		
		try{
			if(pRowSet == null || !pRowSet.first())
				throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] {"CUSTOMER"}));
		
			pRowSet.beforeFirst();
		
			while(pRowSet.next()){
				pNominee.setGuardianCustId(pRowSet.getString("CUSTOMERID"));				
			}        
			pRowSet.close();
			return pNominee;
		}catch (SQLException se) {
			Object args[] = { "ACMINORS" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
	}
	
	/**
	 * Counts the NOMINEES rows in the bank and branch where this customer is the nominee; a
	 * customer named as nominee on three accounts yields 3.
	 */
	public int fetchNomCount(String pBank, String pBranch, long pCustomerIsn) throws RemoteException {

		QueryByExample criteria = new QueryByExample();
		Nominee pNominee = (Nominee) criteria.makeExamplePO(nomineeClass == null ? nomineeClass = loadClass("dm.persist.accounts.Nominee")  : nomineeClass);
		pNominee.setBank(pBank);
		pNominee.setBranch(pBranch);
		pNominee.setNomineeCustIsn(pCustomerIsn);
		
		int iNoOfNominees = 0;
		
		try {
			iNoOfNominees = getDataMgr().getCountRows(criteria);
						
		} catch (SQLException se) {
			Object args[] = { "NOMINEES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
		return iNoOfNominees;
	}
	
	/**
	 * Returns the DIFFERENTIAL column of the caller's row set, taking the value from the last row,
	 * or 0.0 when the set is null or has no rows.
	 */
	public double populateAcctWiseIntRate(RowSet pRowSet) throws RemoteException{
		
		double tdBenefitIntRate = 0.0;
		
		try{
			if(pRowSet == null || !pRowSet.first())
				return 0.0;
			
			pRowSet.beforeFirst();
			
			while(pRowSet.next())
				tdBenefitIntRate = pRowSet.getDouble("DIFFERENTIAL");	
			
			pRowSet.close();
		}catch (SQLException se) {
			Object args[] = { "ADVACINTRATES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);		
		}		
		return tdBenefitIntRate;		
	}
	
	
	//Inserts the interest standing instruction history.
	public void addTdIntSihistDetails(AccountInfo pAccountInfo)throws RemoteException{
		
		ArrayList tempLiens = pAccountInfo.getLienDetails();
		Lien pLien = null;
		TDInterestSI pTdIntSi = new TDInterestSI();	
		Date pLastModified = null;
		CustomerAccount pCustomerAccount = pAccountInfo.getCustomerAccount();
		// The branch's current day becomes SICHANGEDATE for every lien's history rows written in
		// this call.
		pLastModified = AppParams.getBranchParam(pCustomerAccount.getBank(),pCustomerAccount.getBranch()).getCurrentDay();
		String strOfficerId = pAccountInfo.getCustomerAccount().getOfficerId();
		IDataMgr dm = getDataMgr();
		if(tempLiens != null){
			//Get each lien for inserting in TDINTSIHIST table
			for(int i=0;i<tempLiens.size();i++){
				pLien = (Lien)tempLiens.get(i);
				
				// Liens with action flag 3 are skipped, and no history is written for them.
				if(pLien.getActionFlag() != 3){			
				
					// The first parameter fills the ? in the SELECT list, which becomes
					// SICHANGEDATE; the remaining five bind the WHERE keys in the order bank,
					// branch, module, scheme, account number.
					Object[] param = new Object[]{pLastModified,pLien.getBank(),pLien.getBranch(),pLien.getModule(),pLien.getScheme(),pLien.getAcctNo()};
					// A single INSERT ... SELECT copies every standing-instruction detail row of
					// the lien's account into history. No matching rows copies nothing, and
					// several matching rows are all copied with the same change date.
					String strQuery = "INSERT INTO TDINTSIHIST(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN ," +
					"CASHSI,REMMITANCESI,SIMODULE,SISCHEME,SIACCOUNTNO," +
					"SIACCOUNTISN,INSTRUMENTCODE,DRAWEEBANK,DRAWEEBRANCH," +
					"PURCHASEDETAILS,PARTICULARS,PRIORITY,SIBANK,SIBRANCH,SICHANGEDATE)" +
					"(SELECT BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN, " +
					"CASHSI,REMMITANCESI,SIMODULE ,SISCHEME ,SIACCOUNTNO, SIACCOUNTISN," +
					"INSTRUMENTCODE,DRAWEEBANK,DRAWEEBRANCH,PURCHASEDETAILS," +
					"PARTICULARS,PRIORITY,SIBANK,SIBRANCH,? FROM TDINTRSTSIDETAIL WHERE  " +
					"BANK=? AND BRANCH=? AND MODULE=? AND SCHEME=? AND ACCOUNTNO=?) ";
					
					try{
						dm.updateRecord(strQuery,param);
					}catch(SQLException te){
						Object args[] = { "TDINTSIHIST" };
						throw new DMEjbException(new ExCode("error.fetch.table", args), te);	
					}
				}				
			}
			
		}
	}

/*
 * Serves account maintenance with lookups and updates that run through query-by-example objects,
 * SQL row sets and one stored procedure, all issued through getDataMgr(). The TDINTSIHIST methods
 * walk an account's liens, find each lien account's standing-instruction history row, and test or
 * delete it when its change date is the branch's current day. Other paths fetch NPA
 * classification, freeze registers, sub-account counts, MIS sub-codes, interest codes and TD
 * receipts, and write registrations with their audit rows. Base-account validation runs in a fixed
 * order: remote-branch check, scheme check, product-type check, then lookup and binding of the
 * base key. The static Class fields act as a lazily filled cache that every instance shares.
 */

	// Cached class objects for the query-by-example lookups

	public static Class poClassCache;

	/**
	 * Like the other Class fields here, each lookup sets this on first use through a null-check
	 * ternary and reuses it on every later call.
	 */
	public static Class beanClassCache;

	public static Class entityClassCache;

	// For TDintsihist table details

	public static Class classTdintsihist;

	public static Class saviFixSubAcctClass;

	// To check check TDINTSIHIST details are exist or not

	public boolean checkChangeTdSI(AccountInfo accountInfo) throws RemoteException {

		// Holds each lien's history row in turn; only the current row's date is compared.
		TdIntSiHist tempTdintsihist = null;

		CustomerAccount customerAccount = accountInfo.getCustomerAccount();
		// Today's date is taken from the branch parameters of the account's own bank and branch,
		// not from the system clock.
		Date currentDate = AppParams.getBranchParam(customerAccount.getBank(), customerAccount.getBranch())
				.getCurrentDay();

		// Once set to true it stays true, because the loop keeps going over the remaining liens
		// without clearing it. A null or empty lien list therefore returns false.
		boolean check = false;

		ArrayList lienDetails = accountInfo.getLienDetails();
		if (lienDetails != null) {
			for (int resLnCnt = 0; resLnCnt < lienDetails.size(); resLnCnt++) {
				Lien lienDetail = (Lien) lienDetails.get(resLnCnt);

				tempTdintsihist = fetchTdIntSihistDetails(lienDetail.getAcctIsn());

				if (tempTdintsihist != null) {
					if (currentDate.compareTo(tempTdintsihist.getSiChangeDate()) == 0)
						check = true;
				}

			}
		}

		return check;
	}

	// To get TDINTSIHIST details

	public TdIntSiHist fetchTdIntSihistDetails(long lienAcctIsn) throws RemoteException {

		TdIntSiHist tempTdintsihist = null;

		QueryByExample queryByExample = new QueryByExample();
		// The example object is a template; its non-default fields become the WHERE conditions of
		// the query built from queryByExample.
		tempTdintsihist = (TdIntSiHist) queryByExample
				.makeExamplePO(classTdintsihist == null ? (classTdintsihist = loadClass("dm.persist.accounts.TdIntSiHist")) : classTdintsihist);
		// Only the account ISN is set, so the lookup matches on the lien's account alone.
		tempTdintsihist.setAcctIsn(lienAcctIsn);

		try {
			// getPO returns a single persistence object, which replaces the template in the local
			// variable; the method returns null when no row matches.
			tempTdintsihist = (TdIntSiHist) getDataMgr().getPO(queryByExample);
		} catch (SQLException e) {
					throw new DMEjbException(new ExCode("error.fetch.table",new String[]{ "TDINTSIHIST" }), e);
		}
		return tempTdintsihist;
	}

	// Delete TDINTSIHIST details by passing accountInfo object

	public void deleteTdIntSiHist(AccountInfo accountInfo) throws RemoteException {

		TdIntSiHist tempTdintsihist = null;

		TdIntSiHist tempTdintsihistTemp = null;

		CustomerAccount customerAccountTemp = null;

		customerAccountTemp = accountInfo.getCustomerAccount();

		QueryByExample queryByExample1 = new QueryByExample();

		tempTdintsihist = (TdIntSiHist) queryByExample1
				.makeExamplePO(classTdintsihist == null ? (classTdintsihist = loadClass("dm.persist.accounts.TdIntSiHist")) : classTdintsihist);

		// The branch's current day decides which history rows count as changed today and so get
		// removed.
		Date currentDate = AppParams.getBranchParam(customerAccountTemp.getBank(), customerAccountTemp.getBranch())
				.getCurrentDay();

		ArrayList lienDetails = accountInfo.getLienDetails();
		if (lienDetails != null) {
			for (int resLnCnt = 0; resLnCnt < lienDetails.size(); resLnCnt++) {
				Lien lienDetail = (Lien) lienDetails.get(resLnCnt);

				tempTdintsihistTemp = fetchTdIntSihistDetails(lienDetail.getAcctIsn());

				if (tempTdintsihistTemp != null) {
					// Only rows whose SI change date equals today are deleted; older history rows
					// for the same lien account are left in place.
					if (currentDate.compareTo(tempTdintsihistTemp.getSiChangeDate()) == 0)
						deleteTdSiHist(accountInfo, tempTdintsihistTemp);
				}

			}
		}
				}

	// To Delete TDINTSIHIST details

	public void deleteTdSiHist(AccountInfo accountInfo, TdIntSiHist objtdintsihist) throws RemoteException {
		CustomerAccount customerAccountTemp = null;
		customerAccountTemp = accountInfo.getCustomerAccount();

		QueryByExample queryByExample = null;

		TdIntSiHist tempTdintsihist = null;

		queryByExample = new QueryByExample();
		tempTdintsihist = (TdIntSiHist) queryByExample
				.makeExamplePO(classTdintsihist == null ? (classTdintsihist = loadClass("dm.persist.accounts.TdIntSiHist")) : classTdintsihist);
		// The delete is narrowed by five fields copied from the fetched row: bank, branch, change
		// date, account ISN and SI account ISN. Only rows matching all five are removed.
		tempTdintsihist.setBank(objtdintsihist.getBank());
		tempTdintsihist.setBranch(objtdintsihist.getBranch());
		tempTdintsihist.setSiChangeDate(objtdintsihist.getSiChangeDate());
		tempTdintsihist.setAcctIsn(objtdintsihist.getAcctIsn());
		tempTdintsihist.setSiAcctIsn(objtdintsihist.getSiAcctIsn());

		try {
			getDataMgr().deletePO(queryByExample);

		} catch (SQLException e) {
					throw new DMEjbException(new ExCode("error.del.table",new String[]{ "TDINTSIHIST" }), e);
		}
	}

	// Runs the NPA scanning procedure for the account
	private SPInfo callNpaScanningProcedure(CustomerAccount acctDetails, Date pDate, boolean scan) throws RemoteException {

		
		// The order of these ten inputs must match the procedure's parameter list. The account
		// number goes into two consecutive slots.
		Object[] inputParams = new Object[10];
		inputParams[0] = acctDetails.getBank();
		inputParams[1] = acctDetails.getBranch();
		inputParams[2] =acctDetails.getModule();
		inputParams[3] = acctDetails.getScheme();
		inputParams[4] = acctDetails.getAcctNo();
		inputParams[5] = acctDetails.getAcctNo();
		inputParams[6] = acctDetails.getUserId();
		inputParams[7] = pDate;
		// The boolean is passed as its string form, "true" or "false".
		inputParams[8] = new Boolean(scan).toString();
		inputParams[9] = "FULL";

		// Three output types follow the ten inputs, which is why the call string has thirteen
		// placeholders.
		int[] outParams = new int[3];
		outParams[0] = Types.VARCHAR;
		outParams[1] = Types.INTEGER;
		outParams[2] = Types.VARCHAR;

		SPInfo SPInfo = null;

		try {
			SPInfo = getDataMgr().callProcedure("{ call dmsp_npascanning_alt_a(?,?,?,?,?,?,?,?,?,?,?,?,?)}", inputParams, outParams);

		} catch (SQLException e) {
					// An SQL failure in the procedure is wrapped with a generic procedure-call
					// code and does not name the table.
					throw new DMEjbException(new ExCode( "proc.call.exception" ), e);
		}

		return SPInfo;
	}

	/**
	 * Any failure in the procedure call is swallowed: the caller gets an AccountInfo whose
	 * expected recovery amount is "0" and whose NPA class code is never set.
	 */
	public AccountInfo fetchNpaDetails(CustomerAccount acctDetails, Date pDate, boolean scan) throws RemoteException {
		AccountInfo accountInfo = new AccountInfo();
		SPInfo SPInfo = null;
		StringTokenizer strTokens = null;
		String result = null;
		String npaClassCode = null;
		String expectedRecoveryAmount = null;
		try {
			SPInfo = callNpaScanningProcedure(acctDetails, pDate, scan);
		} catch (Exception e) {
			expectedRecoveryAmount = "0";
			accountInfo.setExpectedRecoveryAmt(expectedRecoveryAmount);

			return accountInfo;

		}
		// When callProcedure returns null, the AccountInfo comes back with neither field set.
		if (SPInfo != null) {
			result = (String) SPInfo.getReturnValue();
			if(result==null){
				expectedRecoveryAmount = "0";
 				accountInfo.setExpectedRecoveryAmt(expectedRecoveryAmount);

				return accountInfo;

			}
			// The return value must hold at least two '#'-separated tokens. For example,
			// "SS#2500.00" gives class code "SS" and recovery amount "2500.00". Tokens past the
			// second are ignored.
			strTokens = new StringTokenizer(result, "#");
			npaClassCode = strTokens.nextToken();
			expectedRecoveryAmount = strTokens.nextToken();
			accountInfo.setNpaClassCode(npaClassCode);
			accountInfo.setExpectedRecoveryAmt(expectedRecoveryAmount);
		}

		return accountInfo;
	}

	// to get FREZREGS details

	private FreezeRegister[] fetchFreezeRegisters(String bank, String custId, Date currentDate) throws RemoteException {

		QueryByExample queryByExample = null;
		FreezeRegister objFrzregs = null;
		FreezeRegister[] listFrzregs = null;

		queryByExample = new QueryByExample();
		objFrzregs = (FreezeRegister) queryByExample
				.makeExamplePO(freezeRegisterClass == null ? (freezeRegisterClass = loadClass("dm.persist.accounts.FreezeRegister")) : freezeRegisterClass);

		objFrzregs.setBank(bank);
		objFrzregs.setCustId(custId);
		// Only register entries whose action is "F" and whose transaction date equals the given
		// date are returned for the customer.
		objFrzregs.setAction("F");
		objFrzregs.setTransactionDate(currentDate);

		try {
			// The result is cast straight to a FreezeRegister array, matching the example class
			// passed to makeExamplePO.
			listFrzregs = (FreezeRegister[]) getDataMgr().getPOList(queryByExample);
		} catch (SQLException e) {
					throw new DMEjbException(new ExCode("error.fetch.table",new String[]{ "FREEZEREGISTER" }), e);
		}

		return listFrzregs;

	}

	// To get SavifixSubAccount details

	public int fetchUnitStatusCount(AccountKey key) throws RemoteException {

		QueryByExample queryByExample = null;
		SaviFixSubAcct tempSavifixsubacct = null;
		int countRows = 0;

		queryByExample = new QueryByExample();
		tempSavifixsubacct = (SaviFixSubAcct) queryByExample
				.makeExamplePO(saviFixSubAcctClass == null ? (saviFixSubAcctClass = loadClass("dm.persist.common.SaviFixSubAcct")) : saviFixSubAcctClass);
		tempSavifixsubacct.setBank(key.getBank());
		tempSavifixsubacct.setBranch(key.getBranch());
		tempSavifixsubacct.setModule(key.getModule());
		tempSavifixsubacct.setScheme(key.getScheme());
		tempSavifixsubacct.setAcctNo(key.getAcctNo());
		// The count covers only sub-account rows of this full account key whose unit status is
		// "O".
		tempSavifixsubacct.setUnitStatus("O");
		try {
			// getCountRows returns the number of matching rows rather than the rows themselves.
			countRows = getDataMgr().getCountRows(queryByExample);
		} catch (SQLException e) {
					throw new DMEjbException(new ExCode("error.fetch.table",new String[] { "SAVIFIXSUBAC" } ), e);
		}

		return countRows;
	}

	/**
	 * Both day and month periods are always worked out, and computeDepositAmount then picks one by
	 * the scheme's frequency. A stored period is used as is only when its unit matches; otherwise
	 * the span from effDate to maturity is measured. For example, unit "M" with period 12 gives 12
	 * months, while days come from diffDays over the same dates.
	 */
	public double getPrincipleAmtForDailyDeposit(CustomerAccount acctObj, Date effDate) throws RemoteException {

		long tempPeriodInDays = 0;
		long tempPeriodInMonths = 0;

		Scheme scheme = AppParams.getNonImplementedScheme(acctObj.getBank(), acctObj.getBranch(), acctObj.getModule(),
				acctObj.getScheme());
		String frequency = scheme.getDepositOrInstallmentFreq();
		String tempPeriodUnit = acctObj.getUnitOfPeriod();

		if (tempPeriodUnit.equals("D"))
			tempPeriodInDays = acctObj.getPeriod();
		else
			tempPeriodInDays = DateUtil.diffDays(effDate, acctObj.getMaturityDate());

		if (tempPeriodUnit.equals("M"))
			tempPeriodInMonths = acctObj.getPeriod();
		else
			tempPeriodInMonths = DateUtil.diffMonths(effDate, acctObj.getMaturityDate());

		double depositAmount = computeDepositAmount(tempPeriodInDays, tempPeriodInMonths, frequency,
				acctObj.getPrincipleAmountLocal());

		return depositAmount;
	}

	/**
	 * Counts the installments over the period and multiplies by the per-installment amount. With
	 * amount 100 and 7 months: "M" gives 700, "Q" gives ceil(7/3.0)=3 so 300, "H" gives
	 * ceil(7/6.0)=2 so 200, and "Y" gives 100. Any other frequency multiplies by the day count
	 * instead. Frequencies are matched without regard to case.
	 */
	private double computeDepositAmount(long periodInDays, long periodInMonths, String frequency, double ldPrncAmtLcl)
			throws RemoteException {

		double depositAmount = 0;

		if (frequency.equalsIgnoreCase("M"))
			depositAmount = ldPrncAmtLcl * periodInMonths;
		else if (frequency.equalsIgnoreCase("Q"))
			depositAmount = ldPrncAmtLcl * Math.ceil(periodInMonths / 3.0);
		else if (frequency.equalsIgnoreCase("H"))
			depositAmount = ldPrncAmtLcl * Math.ceil(periodInMonths / 6.0);
		else if (frequency.equalsIgnoreCase("Y"))
			depositAmount = ldPrncAmtLcl * Math.ceil(periodInMonths / 12.0);
		else
			depositAmount = ldPrncAmtLcl * periodInDays;

		return depositAmount;
	}

	/**
	 * Audit rows are written before the registration row, so if the insert fails, audit entries
	 * for it already exist.
	 */
	private void createRegistration(Registration registration, AuditTrail auditTrail) throws RemoteException {

		insertRegistrationAudit(registration.getRegistrationIsn(), registration.getMobileNumber(),
				registration.getIsPrimaryAccount(), auditTrail);
		insertRegistration(registration);

		// The primary-flag handling runs only after insertion and only for a "Y" flag.
		// clearPrimaryFlag is called when fetchPrimaryRegistrationIsns returns any array at all,
		// even an empty one.
		if (registration.getIsPrimaryAccount().equalsIgnoreCase("Y")) {
			long[] result = fetchPrimaryRegistrationIsns(registration.getMobileNumber(),
					registration.getRegistrationIsn());

			if (result != null)
				clearPrimaryFlag(registration.getMobileNumber(), registration.getRegistrationIsn());
		}

	}

	/**
	 * One AuditTrail object is reused for three entries. Each insert must come before the next
	 * round of setters, since the setters overwrite the same object. The caller's object is left
	 * holding the IsPrimaryAccount values.
	 */
	private void insertRegistrationAudit(long registrationIsn, long mobileNumber, String isPrimaryAccount,
			AuditTrail auditTrail) throws RemoteException {

		String tableName = "REGISTRATION";

		// For Registration ISN insertion
		auditTrail.setColumnTableName(tableName);
		auditTrail.setColumnName("RegistrationIsn");
		// Every entry records "CREATED" as the old value and "A" as the change indicator; only the
		// column name and new value differ.
		auditTrail.setOldValue("CREATED");
		auditTrail.setNewValue(String.valueOf(registrationIsn));
		auditTrail.setChangeIndicator("A");
		getMainMgr().insertAuditTrail(auditTrail);

		// For Registration's mobile number
		auditTrail.setColumnTableName(tableName);
		auditTrail.setColumnName("MobileNumber");
		auditTrail.setOldValue("CREATED");
		auditTrail.setNewValue(String.valueOf(mobileNumber));
		auditTrail.setChangeIndicator("A");
		getMainMgr().insertAuditTrail(auditTrail);

		// For IsPrimaryAccount
		auditTrail.setColumnTableName(tableName);
		auditTrail.setColumnName("IsPrimaryAccount");
		auditTrail.setOldValue("CREATED");
		auditTrail.setNewValue(isPrimaryAccount);
		auditTrail.setChangeIndicator("A");
		getMainMgr().insertAuditTrail(auditTrail);

	}

	private void insertRegistration(Registration registration) throws RemoteException {

		try {
			getDataMgr().insertPO(registration);
		} catch (SQLException e) {
					throw new DMEjbException(new ExCode("error.ins.table",new String[]{ "REGISTRATION" }), e);
		}

	}

	private void updateRegistrationStatus(Registration registration, String payApplnIsn, int userCode)
			throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		// The example matches on the registration ISN alone, so the update affects only that
		// registration row.
		Registration registrationPO = (Registration) queryByExample
				.makeExamplePO(registrationClass == null ? (registrationClass = loadClass("dm.persist.accounts.Registration")) : registrationClass);
		registrationPO.setRegistrationIsn(registration.getRegistrationIsn());

		// A separate object carries the new values. It is passed to updatePO apart from the
		// example, which is used for the WHERE side.
		Registration tempUpd = new Registration();
		tempUpd.initPrimitivesAsNull();
		// The status written is derived from the incoming status and the user code by
		// mapRegiStatus, not copied as is.
		tempUpd.setRegiStatus(mapRegiStatus(registration.getRegiStatus(), userCode));
		tempUpd.setAuthId(payApplnIsn);

		try {
			getDataMgr().updatePO(tempUpd, queryByExample);
		} catch (SQLException e) {
					throw new DMEjbException(new ExCode("error.upd.table",
					new String[] { "REGISTRATION" } ), e);
		}
	}

	/**
	 * Each user code selects a quoted IN-list of statuses for fetchRegistrations. Code 1 accepts
	 * 'E' or 'A' and may return null. Codes 11 and 10 throw when nothing is found. Any other code
	 * skips the query and returns null.
	 */
	private Registration[] fetchRegistrationsByStatus(AccountKey key, int userCode)
			throws RemoteException, DMException {
		Registration[] registrations = null;
		String regiStatusIn = "";

		if (userCode == 1) {
			regiStatusIn = "'E','A'";
			registrations = fetchRegistrations(key, regiStatusIn);
		} else if (userCode == 11) {
			regiStatusIn = "'A'";
			registrations = fetchRegistrations(key, regiStatusIn);
			if (registrations == null) {
				throw new DMEjbException(new ExCode("authorize.record.not.found.for.this.account" ));
			}
		} else if (userCode == 10) {
			regiStatusIn = "'E','D'";
			registrations = fetchRegistrations(key, regiStatusIn);
			if (registrations == null) {
				throw new DMEjbException(new ExCode("no.rec.for.auth"));
			}
		}
		return registrations;
	}

	public MisSubCode[] getMisSubCodes(String bank, String firstPairMisCode, String firstPairSubCode)
			throws RemoteException {

		Object[] values = null;
		IDataMgr dataMgr = null;
		RowSet rowSet = null;
		MisSubCode[] misSubCodes = null;

		// The seven values follow the placeholder order: bank for the outer query, then bank, MIS
		// code and sub-code for each of the two MISRELATIONS subqueries.
		values = new Object[] { bank, bank, firstPairMisCode, firstPairSubCode, bank, firstPairMisCode,
				firstPairSubCode };
		dataMgr = getDataMgr();
		try {
			// Returns sub-codes of the MIS codes paired with the given first pair. It leaves out
			// any sub-code that is itself paired with it under the same MIS code. NVL makes a null
			// presence flag count as 'N'.
			String sql = "SELECT MISCODE,SUBCODE,DESCRIPTION "
					+ "FROM MISSUBCODES WHERE BANK = ? "
					+ "AND (MISCODE) IN (SELECT SECONDPAIRMISCODE FROM MISRELATIONS "
					+ "WHERE BANK = ? AND FIRSTPAIRMISCODE = ? "
					+ "AND FIRSTPAIRSUBCODE = ? AND NVL(PRESENCEFLAG,'N') = 'N')"
					+ "AND SUBCODE NOT IN (SELECT SECONDPAIRSUBCODE FROM MISRELATIONS "
					+ "WHERE BANK = ? AND FIRSTPAIRMISCODE = ? AND FIRSTPAIRSUBCODE = ? AND NVL(PRESENCEFLAG,'N') = 'N' "
					+ "AND SECONDPAIRMISCODE= MISCODE) ORDER BY MISCODE,SUBCODE ";
			rowSet = dataMgr.getRowSet(sql, values);
			// first() confirms there is at least one row. last() and getRow() then give the count
			// used to size the array, and beforeFirst() rewinds the cursor for the fill loop.
			if (rowSet != null && rowSet.first()) {
				rowSet.last();
				int i = 0;
				misSubCodes = new MisSubCode[rowSet.getRow()];
				rowSet.beforeFirst();
				while (rowSet.next()) {
					misSubCodes[i] = new MisSubCode(rowSet);
					i++;
				}
			} else {
				// With no rows, the method falls back to a wider query keyed only on bank and
				// first-pair MIS code; the sub-code is ignored there.
				misSubCodes = fetchMisSubCodesByBank(bank, firstPairMisCode);
			}
			rowSet.close();

		} catch (SQLException e) {
					throw new DMEjbException(new ExCode("error.fetch.table",
					new String[] { "MISSUBCODES" } ), e);
		}

		return misSubCodes;
	}

	// Loads the interest codes linked to the account's scheme

	public AccountInfo fetchInterestCodes(AccountInfo accountInfo) throws RemoteException {

		IDataMgr dataMgr = getDataMgr();
		// The same one-element array serves as the message argument both for fetch errors and for
		// the no-records error raised in requireRows.
		Object[] tableName = { "SCHEMEPRODUCTLINK" };
		Object[] values = { accountInfo.getCustomerAccount().getBank(), accountInfo.getCustomerAccount().getBranch(),
				accountInfo.getCustomerAccount().getModule(), accountInfo.getCustomerAccount().getScheme(), };
		RowSet rowSet = null;

		try {
			// Interest codes are joined to INTERESTMASTER on both code and bank to pick up each
			// code's description, ordered by code.
			String query = " SELECT S.INTERESTCODE ,I.DESCRIPTION "
					+ "FROM SCHEMEPRODUCTLINK S,INTERESTMASTER I WHERE S.BANK=?  AND S.BRANCH=? AND S.MODULE=? "
					+ "AND S.SCHEME=? AND S.INTERESTCODE=I.INTERESTCODE "
					+ "AND S.BANK = I.BANK ORDER BY S.INTERESTCODE";

			rowSet = dataMgr.getRowSet(query, values);
			accountInfo = loadInterestCodes(accountInfo, rowSet, tableName);
		} catch (SQLException e) {
					throw new DMEjbException(new ExCode("error.fetch.table",
					tableName ), e);
		}

		return accountInfo;
	}

	private AccountInfo loadInterestCodes(AccountInfo accountInfo, RowSet rowSet, Object[] values) throws SQLException {

		SchemeProductLink[] interestCode = null;

		try {
			// requireRows leaves the cursor on the first row or throws; either way the count is
			// then read by moving to the last row.
			rowSet = requireRows(rowSet, values);
			int i = 0;
			rowSet.last();
			interestCode = new SchemeProductLink[rowSet.getRow()];
			rowSet.beforeFirst();

			while (rowSet.next()) {
				interestCode[i] = new SchemeProductLink();
				interestCode[i].setInterestCode(rowSet.getString("INTERESTCODE"));
				interestCode[i].setInterestCodeDesc(rowSet.getString("DESCRIPTION"));
				i++;
			}
		} catch (SQLException e) {
					throw new DMEjbException(new ExCode("error.fetch.table", values), e);
		} finally {
			// The finally block closes the row set whether loading succeeds or fails.
			rowSet.close();
		}

		// The loaded interest codes are stored through setPenalInterest on the same AccountInfo
		// that is returned.
		accountInfo.setPenalInterest(interestCode);
		return accountInfo;
	}

	/**
	 * Returns the row set when it has at least one row. Otherwise it closes the row set and throws
	 * "no.recs.in.table" with the given arguments.
	 */
	private RowSet requireRows(RowSet rowSet, Object[] values) throws SQLException {
		if (rowSet != null && rowSet.first()) {
			return rowSet;
		}
		rowSet.close();
		throw new DMEjbException(new ExCode("no.recs.in.table", values));
	}

	/**
	 * For user code 10, "D" maps to "DA" and anything else to "A". For every other code, "E" maps
	 * to "R" and anything else to "A". Input is matched without regard to case.
	 */
	private String mapRegiStatus(String appRegiStatus, int userCode) throws RemoteException {
		String regiStatus = "";

		if (userCode == 10) {
			if (appRegiStatus.equalsIgnoreCase("D"))
				regiStatus = "DA";
			else
				regiStatus = "A";
		} else
			if (appRegiStatus.equalsIgnoreCase("E"))
				regiStatus = "R";
			else
				regiStatus = "A";

		return regiStatus;
	}

	public AccountBase checkAcctValidation(AccountKey key, CustomerAccount acctObj, String acyBranch)
			throws RemoteException {
		AccountBase acctBase = null;
		// The remote-branch check runs first, so scheme and product-type checks never run for a
		// branch pair it rejects.
		isCheckRemoteBranch(key.getBank(), acyBranch, key.getBranch());

		Module module = AppParams.getModule(key.getBank(), key.getModule().toUpperCase());

		Scheme scheme = AppParams.getImplementedScheme(key.getBank(), key.getBranch(), key.getModule(),
				key.getScheme().toUpperCase());

		// A module of type 3 whose scheme has installment frequency "I" is refused before any
		// product-type matching.
		if (module.matchModuleType(3) && (scheme.getDepositOrInstallmentFreq().equalsIgnoreCase("I"))) {
			throw new DMEjbException(new ExCode("this.scheme.is.not.allowed.for.base.account.details" ));
		}

		validateBaseAccountType(key, acctObj, acyBranch, module, scheme);

		// resolveBaseAccount changes the branch on the caller's key and fills in its account
		// number and ISN.
		acctBase = resolveBaseAccount(key, acctObj, acyBranch, module, scheme);

		return acctBase;

	}

	private void validateBaseAccountType(AccountKey key, CustomerAccount acctObj, String acyBranch,
			Module module, Scheme scheme) throws RemoteException {

		String sbaseAcctTyps[] = null;
		String allowedBaseAcctTypes = "";
		String moduleProductType = module.getProductType();
		boolean isProductTypeExists = false;

		// The extra product types allowed depend on whether the account's branch differs from
		// acyBranch. A different branch allows "TL" alone; the same branch allows "OT" and "TL".
		if (!(key.getBranch()).equalsIgnoreCase(acyBranch)) {
			sbaseAcctTyps = acctObj.getAllowedBaseAcctTypes();
			for (int count = 0; count < sbaseAcctTyps.length; count++) {
				allowedBaseAcctTypes = allowedBaseAcctTypes + "" + sbaseAcctTyps[count] + ",";
			}
			// Drops the trailing comma. At least one allowed type is needed here: with none,
			// lastIndexOf gives -1 and substring throws. For example, {"SB","CA"} becomes "SB,CA",
			// then "SB,CA,TL" when the branches differ.
			allowedBaseAcctTypes = allowedBaseAcctTypes.substring(0, allowedBaseAcctTypes.lastIndexOf(","));
			String sbaseAcctType = allowedBaseAcctTypes + "," + "" + "TL";
			sbaseAcctTyps = sbaseAcctType.split(",");
			for (int count = 0; count < sbaseAcctTyps.length; count++) {
				// The module's product type is matched without regard to case; the first match
				// ends the search.
				if (moduleProductType.equalsIgnoreCase(sbaseAcctTyps[count])) {
					isProductTypeExists = true;
					break;
				}
			}

		} else {
			sbaseAcctTyps = acctObj.getAllowedBaseAcctTypes();
			for (int count = 0; count < sbaseAcctTyps.length; count++) {
				allowedBaseAcctTypes = allowedBaseAcctTypes + "" + sbaseAcctTyps[count] + ",";
			}
			allowedBaseAcctTypes = allowedBaseAcctTypes.substring(0, allowedBaseAcctTypes.lastIndexOf(","));
			allowedBaseAcctTypes = allowedBaseAcctTypes + "," + "" + "OT" + "," + "TL";
			sbaseAcctTyps = allowedBaseAcctTypes.split(",");
			for (int count = 0; count < sbaseAcctTyps.length; count++) {
				if (moduleProductType.equalsIgnoreCase(sbaseAcctTyps[count])) {
					isProductTypeExists = true;
					break;
				}
			}

		}

		if (!isProductTypeExists) {
			throw new DMEjbException(new ExCode("not.allowed.for.base.acct" ));
		}

	}

	private AccountBase resolveBaseAccount(AccountKey key, CustomerAccount acctObj, String acyBranch,
			Module module, Scheme scheme) throws RemoteException {

		String moduleProductType = module.getProductType();
		AccountBase acctBase = null;

		// The lookup uses acyBranch, so the key passed in now points at that branch for this call
		// and for the caller.
		key.setBranch(acyBranch);

		acctBase = getAccountMgr().getAccount(key, true);


		// When the product type does not match type 0, the account is treated as a customer
		// account and checked. Otherwise it is cast to a general-ledger account and bound without
		// checks.
		if (!Module.compareProductType(moduleProductType, 0)) {
			CustomerAccount custAcct = (CustomerAccount) acctBase;

			// Freeze code "T" stops the account from being used as a base account.
			if (custAcct.getFreezeCode().equalsIgnoreCase("T")) {
						throw new DMEjbException(new ExCode("totally.freeze.acct"));
			}

			// The same-customer rule applies only when acctObj asks for it; customer IDs are
			// compared without regard to case.
			if (acctObj.needSameCustForBaseAcct() && !(custAcct.getCustId().equalsIgnoreCase(acctObj.getCustId()))) {
						throw new DMEjbException(new ExCode("enter.same.cust.acct"));
			}

			String validationCode = "";

			try {

				getMainCtlr().checkAccountValidation(custAcct.getBank(), custAcct.getBranch(),
						custAcct.getModule(), custAcct.getScheme(), custAcct.getAcctNo(), custAcct.getAcctIsn(),
						validationCode);
			} catch (Exception de) {
				// Any validation failure is rethrown with only its message, so the original
				// exception type and stack are not kept.
				throw new DMEjbException(de.getMessage());
			}

			// The key is filled with the resolved account number and ISN and then attached to
			// acctObj as its base-account key.
			key.setAcctNo(custAcct.getAcctNo());
			key.setAcctISN(custAcct.getAcctIsn());
			acctObj.setBaseAcctKey(key);
		} else {
			GeneralLedger glAcct = (GeneralLedger) acctBase;
			key.setAcctNo(glAcct.getAcctNo());
			key.setAcctISN(glAcct.getAcctIsn());
			acctObj.setBaseAcctKey(key);

		}

		// Returns the account being validated, now carrying the base key, rather than the base
		// account that was looked up.
		return acctObj;
	}

	private MisSubCode[] fetchMisSubCodesByBank(String bank, String mis) throws RemoteException {
		MisSubCode[] objMisSubCode = null;
		IDataMgr dataMgr = null;
		RowSet rowSet = null;
		// Values follow placeholder order: bank and MIS code for the MISRELATIONS subquery, then
		// bank for the outer filter.
		Object[] values = { bank, mis, bank };
		try {
			String sql = "SELECT MISCODE, SUBCODE, DESCRIPTION "
					+ " FROM MISSUBCODES WHERE MISCODE IN (SELECT SECONDPAIRMISCODE FROM MISRELATIONS "
					+ " WHERE BANK = ? AND FIRSTPAIRMISCODE = ?) AND BANK = ?";
			dataMgr = getDataMgr();
			rowSet = dataMgr.getRowSet(sql, values);

			// Returns null when the query gives no rows; otherwise the array is sized by moving to
			// the last row, as in getMisSubCodes.
			if (rowSet != null && rowSet.first()) {
				int count, i = 0;
				rowSet.last();
				count = rowSet.getRow();
				objMisSubCode = new MisSubCode[count];
				rowSet.beforeFirst();

				while (rowSet.next()) {
					objMisSubCode[i] = new MisSubCode(rowSet);
					i++;
				}
			}
			rowSet.close();
		} catch (SQLException ex) {
					throw new DMEjbException(new ExCode("error.fetch.table",
					new String[] { "MISSUBCODES" } ), ex);
		}
		return objMisSubCode;
	}

        // To populate TDaccount details
	public AccountInfo fetchTDAccountDetails(AccountInfo accountInfo) throws RemoteException {

		QueryByExample qbe = null;
		TDAccount oTDAccount = null;
		TDAccount[] listTDAccount = null;

		qbe = new QueryByExample();
		// Selects the customer's TD accounts in the branch that have status "L" and are not yet
		// processed for the form transaction type.
		oTDAccount = (TDAccount) qbe.makeExamplePO(tdAccountClass == null ? (tdAccountClass = loadClass("dm.persist.accounts.TDAccount")) : tdAccountClass);
		oTDAccount.setBank(accountInfo.getBank());
		oTDAccount.setBranch(accountInfo.getCustomerAccount().getBranch());
		oTDAccount.setCustIsn(accountInfo.getCustomerAccount().getCustIsn());
		oTDAccount.setAcctStatus("L");
		oTDAccount.setIsProcessedFormTrType(false);
		// The restriction codes attached to isProcessedFormTrType and MaturityDate set how
		// QueryByExample compares those two fields, in place of plain equality.
		qbe.addRestriction("isProcessedFormTrType", RestrictionConstants.IS_TRUE_CONDITION);
		oTDAccount.setMaturityDate(accountInfo.getCurrentDate());
		qbe.addRestriction("MaturityDate", RestrictionConstants.GT);
		try {
			listTDAccount = (TDAccount[])getDataMgr().getPOList(qbe);
			// An empty result is reported as "no.val.td.recpt.for.issue" rather than being
			// returned as null.
			if(listTDAccount==null)
				throw new DMEjbException(new ExCode("no.val.td.recpt.for.issue"));
		} catch (SQLException e) {
					Object[] tableArgs = new Object[1];
					tableArgs[0] = "ACCOUNTMASTER";
			throw new DMEjbException(new ExCode("error.fetch.table",tableArgs), e);
		}

		accountInfo.setTdAccount(listTDAccount);
		// The lien sums are filled only after the TD receipt list has been stored on accountInfo.
		accountInfo = populateSumOfLienAmounts(accountInfo);

		return accountInfo;
	}

/*
 * Provides account lookups and updates for deposit, loan and share records through the data
 * manager, using query-by-example objects or hand-written SQL rowsets. Most methods follow one
 * pattern: they build an example object from a lazily loaded class, set the key fields that become
 * the filter, run getPO or getPOList, and turn any SQLException into a DMEjbException that names
 * the table. For a term-deposit period change, insertRecordVoucherHeader saves the account's
 * current terms into a VOUCHERHEADER row before the change. doTdPeriodAuthReject then either
 * authorises the change (status update, officer stamp, audit entries, optional diary procedure) or
 * rejects it, restoring the saved terms and deleting that row. The installment total sums every
 * LOANSDISB schedule, or only those from the latest TERMLOANSHISTORY effective date when history
 * exists.
 */
    public static Class misCodeClass;
    public static Class misSubCodeClass;
    public static Class tdPartWithdrwlClass;
    public static Class termLoansHistoryClass;

    /**
     * Stores a per-account lien total on each term-deposit account of the AccountInfo, counting
     * only liens with status "L". The value is overwritten on every pass rather than added up, so
     * each account gets its own sum. The array is changed in place and set back on the same
     * AccountInfo. getTdAccount must not return null, because its length is read first.
     */
    private AccountInfo populateSumOfLienAmounts(AccountInfo ai) throws RemoteException {
        TDAccount tdAccounts[] = ai.getTdAccount();
        double sumOfLienAmt = 0;
        if (tdAccounts.length > 0) {
            for (int i = 0; i < tdAccounts.length; i++) {
                sumOfLienAmt = getLienAmountSum(tdAccounts[i], "L");
                tdAccounts[i].setSumOfLienAmount(sumOfLienAmt);
            }
        }
        ai.setTdAccount(tdAccounts);
        return ai;
    }

    /**
     * Sums LIENAMOUNT for one account by selecting the aggregate "SUM(LIENAMOUNT) LIENAMOUNT",
     * filtered on bank, branch, account ISN and the given status. For example, liens of 500 and
     * 250 with that status give 750. When getPO returns null, the method returns 0.
     */
    private double getLienAmountSum(TDAccount tdAcount, String status) throws RemoteException {
        String select[] = {"SUM(LIENAMOUNT) LIENAMOUNT"};
        double sumOfLienAmt = 0;
        QueryByExample qbe = new QueryByExample();
        // The example object carries the filter values: each setter below adds a condition to the
        // generated WHERE clause.
        Lien lien = (Lien)qbe.makeExamplePO(lienClass == null ? lienClass = loadClass("dm.persist.accounts.Lien") : lienClass);
        lien.setBank(tdAcount.getBank());
        lien.setBranch(tdAcount.getBranch());
        lien.setAcctIsn(tdAcount.getAcctIsn());
        lien.setStatus(status);
        // The select list is a single aggregate aliased back to LIENAMOUNT, so the one row maps
        // onto the Lien's lienAmount property and is read with getLienAmount.
        qbe.setSelectFields(select);
        Lien lien1 = null;
        try {
            lien1 = (Lien)getDataMgr().getPO(qbe);
            if (lien1 == null)
                return sumOfLienAmt;
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "LIENREGISTER";
            // Failures are reported with the code no.lien.details.available and the table name
            // LIENREGISTER, and the SQLException is kept as the cause.
            throw new DMEjbException(new ExCode("no.lien.details.available", args), ex);
        }
        sumOfLienAmt = lien1.getLienAmount();
        return sumOfLienAmt;
    }

    //Getting Decription for the misCode.
    public String fetchDescForMisCode(String bank, String misCode) throws RemoteException {
        MisCode misCodeObj = new MisCode();
        QueryByExample qbe = new QueryByExample();
        MisCode misCodeObj1 = (MisCode)qbe.makeExamplePO(misCodeClass == null ? misCodeClass = loadClass("dm.persist.cust.MisCode") : misCodeClass);
        misCodeObj1.setBank(bank);
        misCodeObj1.setMisCode(misCode);
        // misCodeObj only maps the property name "Desc" to its database column. The filter lives
        // on misCodeObj1, the object that qbe created.
        String select[] = {misCodeObj.getDbColumnFor("Desc")};
        qbe.setSelectFields(select);
        MisCode misCodeObj2 = null;
        try {
            misCodeObj2 = (MisCode)getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "MISCODES";
            throw new DMEjbException(new ExCode("error.fetch.table", args));
        }
        return misCodeObj2.getDesc();
    }

    //Getting Decription for the subCode;
    public String fetchDescForSubCode(String bank, String misCode, String subCode) throws RemoteException {
        MisSubCode misSubCodeObj = new MisSubCode();
        QueryByExample qbe = new QueryByExample();
        MisSubCode misSubCodeObj1 = (MisSubCode)qbe.makeExamplePO(misSubCodeClass == null ? misSubCodeClass = loadClass("dm.persist.cust.MisSubCode") : misSubCodeClass);
        misSubCodeObj1.setBank(bank);
        misSubCodeObj1.setMisCode(misCode);
        misSubCodeObj1.setSubCode(subCode);
        String select[] = {misSubCodeObj.getDbColumnFor("Desc")};
        qbe.setSelectFields(select);
        MisSubCode misSubCodeObj2 = null;
        try {
            misSubCodeObj2 = (MisSubCode)getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "MISSUBCODES";
            throw new DMEjbException(new ExCode("error.fetch.table", args));
        }
        return misSubCodeObj2.getDesc();
    }

    /**
     * A null status passes. Any other value fails unless it equals "L" ignoring case. For example,
     * "l" passes and "C" throws acct.not.live.
     */
    private void checkAccountIsLive(String acctStatus) {
        if ((acctStatus != null) && (!acctStatus.equalsIgnoreCase("L"))) {
            throw new DMEjbException(new ExCode("acct.not.live"));
        }
    }


    /**
     * Lists the part-withdrawal rows of a deposit account, matched on module, scheme, account
     * number, bank and branch. checkPartWithdrawlsFound turns a null list into a
     * no.record.found.in.table error, so callers never get null back.
     */
    public TDPartWithdrwl[] getPartWithdrawlDetails(CustomerAccount custAccount) throws RemoteException {
        QueryByExample qbe = null;
        TDPartWithdrwl result[] = null;
        TDPartWithdrwl partWithdrlObj = null;
        qbe = new QueryByExample();

        partWithdrlObj = (TDPartWithdrwl)qbe.makeExamplePO(tdPartWithdrwlClass == null ? tdPartWithdrwlClass = loadClass("dm.persist.accounts.TDPartWithdrwl") : tdPartWithdrwlClass);
        partWithdrlObj.setModule(custAccount.getModule());
        partWithdrlObj.setScheme(custAccount.getScheme());
        partWithdrlObj.setAccountNo(custAccount.getAcctNo());
        partWithdrlObj.setBank(custAccount.getBank());
        partWithdrlObj.setBranch(custAccount.getBranch());

        // Orders by withdrawal date, newest first, so result[0] is the latest withdrawal.
        String orderby[] = {partWithdrlObj.getDbColumnFor("WdrDate") + "  DESC"};
        qbe.setOrderByFields(orderby);
        try {
            result = (TDPartWithdrwl[])getDataMgr().getPOList(qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "TDPARTWITHDRWL";
            throw new DMEjbException(new ExCode("error.fetch.table", args));
        }
        checkPartWithdrawlsFound(result);
        return result;
    }

    /**
     * Only a null array is rejected. A zero-length array would be returned to the caller
     * unchanged.
     */
    private void checkPartWithdrawlsFound(TDPartWithdrwl[] partWithdrwl) throws RemoteException {
        if (partWithdrwl == null) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "TDPARTWITHDRWL";
            throw new DMEjbException(new ExCode("no.record.found.in.table", args));
        }
    }

    /**
     * Returns the customer's accounts in the key's bank and branch that have status "L", leaving
     * out any account already registered in REGISTRATION for the given mobile number in the same
     * branch. The subquery joins ACCOUNTMASTER and REGISTRATION on module, scheme and account
     * number. It returns null when no row qualifies.
     */
    private CustomerAccount[] fetchCustomerAccountsByRegistration(AccountKey accountKey, Registration registration) throws RemoteException {
        RowSet rs = null;
        Object params[] = null;
        params = new Object[7];
        String query1 = "SELECT * FROM "
                        + "ACCOUNTMASTER "
                        + "WHERE "
                        + "BANK = ? AND "
                        + "BRANCH = ? AND "
                        + "CUSTOMERID = ? AND "
                        + "ACCOUNTSTATUS = ? AND "
                        + "ACCOUNTISN NOT IN ( "
                        + "SELECT DISTINCT (A.ACCOUNTISN) ACCOUNTISN FROM ACCOUNTMASTER A, REGISTRATION R "
                        + "  WHERE A.BRANCH = ? AND R.BRANCH = ? AND A.MODULE = R.MODULE AND A.SCHEME = R.SCHEME AND A.ACCOUNTNO = R.ACCOUNTNUMBER AND "
                        + " R.MOBILENUMBER = ? "
                        + ") ";
        // The parameters follow the placeholders in order: bank, branch, customer id, status, the
        // branch twice more for the subquery's A.BRANCH and R.BRANCH, then the mobile number.
        params[0] = accountKey.getBank();
        params[1] = accountKey.getBranch();
        params[2] = registration.getCustId();
        params[3] = "L";
        params[4] = accountKey.getBranch();
        params[5] = accountKey.getBranch();
        // The mobile number is bound as a Long so that it matches the numeric comparison on
        // R.MOBILENUMBER.
        params[6] = new Long(registration.getMobileNumber());
        try {
            rs = getDataMgr().getRowSet(query1, params);
            // Calling next here only tests for a first row. toCustomerAccountArray moves the cursor
            // back before the first row itself, so the row just read is not lost.
            if (rs != null && rs.next()) {
                return toCustomerAccountArray(rs);
            } else {
                rs.close();
                return null;
            }
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "REGISTRATION";
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
    }

    /**
     * Sizes the array by jumping to the last row and reading its row number; for example, 3 rows
     * give getRow() == 3 and an array of length 3. It then rewinds with beforeFirst and builds one
     * account per row. This needs a scrollable rowset. AccountFactory picks the CustomerAccount
     * subtype for each row.
     */
    private CustomerAccount[] toCustomerAccountArray(RowSet rs) throws SQLException {
        rs.last();
        AccountFactory af = new AccountFactory();
        CustomerAccount accounts[] = new CustomerAccount[rs.getRow()];
        int i = 0;
        rs.beforeFirst();
        while (rs.next()) {
            accounts[i] = (CustomerAccount)af.makeInstance(rs);
            i++;
        }
        return accounts;
    }

    /**
     * Fetches the single share-member row for a customer id. The result of getPO is returned as
     * is, and the lien lookup above treats that result as null when there is no row.
     */
    public ShareMember fetchShareMemberDetails(String customerId) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        ShareMember smObj = (ShareMember)qbe.makeExamplePO(shareMemberClass == null ? shareMemberClass = loadClass("dm.persist.trans.ShareMember") : shareMemberClass);
        smObj.setCustomerId(customerId);
        ShareMember sharemember = null;
        try {
            sharemember = (ShareMember)getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "SHARE_MEMBER_MASTER";
            throw new DMEjbException(new ExCode("error.fetch.table", args));
        }
        return sharemember;
    }

    /**
     * Lists the certificates of one share member number. Both TransferDate and CancelledDate get
     * restriction code 10, whose meaning is defined by QueryByExample, not here.
     */
    public Certificate[] fetchCertificateDetails(String shareMemberNo) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        Certificate certObj = (Certificate)qbe.makeExamplePO(certificateClass == null ? certificateClass = loadClass("dm.persist.accounts.Certificate") : certificateClass);
        certObj.setShareMemberNumber(shareMemberNo);
        qbe.addRestriction("TransferDate", RestrictionConstants.IS_NULL_CONDITION);
        qbe.addRestriction("CancelledDate", RestrictionConstants.IS_NULL_CONDITION);
        Certificate[] certificate = null;
        try {
            certificate = (Certificate[])getDataMgr().getPOList(qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "CERTIFICATE_DETAILS";
            throw new DMEjbException(new ExCode("error.fetch.table", args));
        }
        return certificate;
    }

    /*Sums INSTLAMT from the LOANSDISB table; when term loan history exists, only schedules
    from the latest history effective date onwards are counted.
    */
    public double fetchInstallmentAmount(CustomerAccount account) throws RemoteException {
        RowSet rs = null;
        Object params[] = null;
        double result = 0;
        String query = "";
        TermLoansHistory termLoansHistory = fetchTermLoansHistory(account);
        params = new Object[12];
        params[0] = account.getBank();
        params[1] = account.getBranch();
        params[2] = account.getModule();
        params[3] = account.getScheme();
        params[4] = account.getAcctNo();
        params[5] = new Long(account.getAcctIsn());
        params[6] = account.getBank();
        params[7] = account.getBranch();
        params[8] = account.getModule();
        params[9] = account.getScheme();
        params[10] = account.getAcctNo();
        params[11] = new Long(account.getAcctIsn());
        try {
            // With no history, rs stays null, so the block below is skipped and the delegate's
            // total is returned unchanged.
            if (termLoansHistory == null) {
                result = getTotalInstallmentAmount(account);
            } else {
                // Only schedules dated on or after the latest effective date are counted. For
                // example, with three schedules of 1000 each where only the last two fall on or
                // after that date, the sum is 2000.
                query = "SELECT SUM (INSTLAMT) AS INSTLAMT FROM LOANSDISB WHERE " +
                        "BANK = ? AND " +
                        "BRANCH = ? AND " +
                        "MODULE = ? AND " +
                        "SCHEME = ? AND " +
                        "ACCOUNTNO = ? AND " +
                        "ACCOUNTISN = ?" +
                        "AND SCHEDULEDATE >=(SELECT MAX (EFFECTIVEDATE) FROM TERMLOANSHISTORY " +
                        " WHERE " +
                        "BANK = ? AND " +
                        "BRANCH = ? AND " +
                        "MODULE =? AND " +
                        "SCHEME = ? AND " +
                        "ACCOUNTNO = ? AND " +
                        "ACCOUNTISN = ?)";
                rs = getDataMgr().getRowSet(query, params);
            }
            // An aggregate query always returns one row. A SUM over no matching rows is SQL NULL,
            // and JDBC getDouble reads that as 0.
            if (rs != null && rs.next()) {
                result = rs.getDouble("INSTLAMT");
                rs.close();
            }
            return result;
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "LOANSDISB";
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
    }

    /**
     * Sums INSTLAMT over every LOANSDISB schedule of the account, matched on bank, branch, module,
     * scheme, account number and account ISN. fetchInstallmentAmount uses it when the account has
     * no term-loan history.
     */
    private double getTotalInstallmentAmount(CustomerAccount account) throws RemoteException {
        RowSet rs = null;
        Object params[] = null;
        double result = 0;
        String query = "";
        params = new Object[6];
        params[0] = account.getBank();
        params[1] = account.getBranch();
        params[2] = account.getModule();
        params[3] = account.getScheme();
        params[4] = account.getAcctNo();
        params[5] = new Long(account.getAcctIsn());
        try {
            query = "SELECT SUM (INSTLAMT) AS INSTLAMT FROM LOANSDISB WHERE " +
                    " BANK = ? AND " +
                    "BRANCH = ? AND " +
                    "MODULE =? AND " +
                    "SCHEME = ? AND " +
                    "ACCOUNTNO = ? AND " +
                    "ACCOUNTISN = ?";
            rs = getDataMgr().getRowSet(query, params);
            if (rs != null && rs.next()) {
                result = rs.getDouble("INSTLAMT");
            }
            rs.close();
            return result;
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "LOANSDISB";
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
    }

    /**
     * Returns any TERMLOANSHISTORY row for the account's full key, or whatever getPO gives when
     * none exists. fetchInstallmentAmount only tests the result for null to choose its query.
     */
    private TermLoansHistory fetchTermLoansHistory(CustomerAccount account) throws RemoteException {
        TermLoansHistory tlHistory = new TermLoansHistory();
        QueryByExample qbe = new QueryByExample();
        TermLoansHistory tlHistory1 = (TermLoansHistory)qbe.makeExamplePO(termLoansHistoryClass == null ? termLoansHistoryClass = loadClass("dm.persist.loans.TermLoansHistory") : termLoansHistoryClass);
        tlHistory1.setBank(account.getBank());
        tlHistory1.setBranch(account.getBranch());
        tlHistory1.setModule(account.getModule());
        tlHistory1.setScheme(account.getScheme());
        tlHistory1.setAcctNo(account.getAcctNo());
        tlHistory1.setAcctIsn(account.getAcctIsn());
        TermLoansHistory temp = null;
        try {
            temp = (TermLoansHistory)getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "TERMLOANSHISTORY";
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        return temp;
    }

    /**
     * Reads the freeze register entry for an account, matched on bank, branch, module, scheme and
     * account number. The account ISN is not part of this filter.
     */
    public FreezeRegister fetchFreezeRegister(AccountKey key) throws RemoteException {
        QueryByExample qbe = null;
        FreezeRegister result = null;
        FreezeRegister freezeObj = null;
        qbe = new QueryByExample();

        freezeObj = (FreezeRegister)qbe.makeExamplePO(freezeRegisterClass == null ? freezeRegisterClass = loadClass("dm.persist.accounts.FreezeRegister") : freezeRegisterClass);
        freezeObj.setBranch(key.getBranch());
        freezeObj.setBank(key.getBank());
        freezeObj.setModule(key.getModule());
        freezeObj.setScheme(key.getScheme());
        freezeObj.setAcctNo(key.getAcctNo());


        // Sorting by Time in descending order puts the most recent freeze entry first when an
        // account has several.
        String orderby[] = {freezeObj.getDbColumnFor("Time") + "  DESC"};
        qbe.setOrderByFields(orderby);
        try {
            result = (FreezeRegister)getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "FREEZEREGISTER";
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }

        return result;

    }

    /**
     * Adds to each lien the long name of the account it refers to, found with one account-master
     * query per lien. The loop needs a non-null array from fetchLienDetails.
     */
    public Lien[] fetchLienDetailsForAccountQuery(String bank, long acctIsn, String branch) throws RemoteException {
        Lien[] temp = fetchLienDetails(bank, acctIsn, branch);
        String lienAccountName = null;
        for (int i = 0; i < temp.length; i++) {
            lienAccountName = getLienAccountName(temp[i]);
            temp[i].setLienDetailName(lienAccountName);
            lienAccountName = null;
        }
        return temp;
    }


    /**
     * Finds the account named by the lien's bank, branch, module, scheme, account number and ISN,
     * and returns its long name. Setting AccountFactory on the query lets the fetched row be built
     * as the right CustomerAccount subtype. TLAccount is used only as the example object that
     * carries the key.
     */
    private String getLienAccountName(Lien temp) throws RemoteException {
        CustomerAccount customerAccount = null;
        QueryByExample qbe = new QueryByExample();
        qbe.setPOFactory(new AccountFactory());
        TLAccount accountKey = (TLAccount)qbe.makeExamplePO(tlAccountClass == null ? tlAccountClass = loadClass("dm.persist.accounts.TLAccount") : tlAccountClass);
        accountKey.setBank(temp.getBank());
        accountKey.setBranch(temp.getBranch());
        accountKey.setModule(temp.getModule());
        accountKey.setScheme(temp.getScheme());
        accountKey.setAcctNo(temp.getAcctNo());
        accountKey.setAcctIsn(temp.getAcctIsn());

        try {
            customerAccount = (CustomerAccount)getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "ACCOUNTMASTER";
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        return customerAccount.getNameLong();
    }


    /**
     * Saves the deposit account's current terms in a new VOUCHERHEADER row before a period change,
     * so that a rejection can put them back. Several header fields hold values of another kind,
     * and revertTdAccountFromVoucher reads them back in the same pairing. For example, a period of
     * 12 is stored in InterestAmount and restored as (int) 12.0 = 12.
     */
    public void insertRecordVoucherHeader(CustomerAccount account, String userId) throws RemoteException {

        VoucherHeader header = new VoucherHeader();
        header.setBank(account.getBank());
        header.setBranch(account.getBranch());
        header.setModule(account.getModule());
        header.setScheme(account.getScheme());
        header.setAcctNo(account.getAcctNo());
        header.setAcctIsn(account.getAcctIsn());
        header.setEffectiveDate(account.getMaturityDate());
        header.setInterestPayable(account.getInterestRate()); //stores the interest rate.
        header.setPayableAmount(account.getMatAmountPayableLocal());
        header.setInterestAmount(account.getPeriod()); //stores the period.
        header.setRenewalBank(account.getUnitOfPeriod()); //stores the unit of period.
        // The account status is kept in PaymentMode. On authorisation the account's status is set
        // from this field, and on rejection it is restored from it too.
        header.setPaymentMode(account.getAcctStatus());
        // deleteVoucherHeader filters on this same "TP" type, so the two values must stay equal
        // for a rejection to remove the row.
        header.setTransactionType("TP");
        header.setUserId(userId);
        try {
            getDataMgr().insertPO(header);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "VOUCHERHEADER";
            throw new DMEjbException(new ExCode("error.ins.table", args), ex);
        }

    }

    /**
     * An action equal to "auth", ignoring case, authorises the change; any other action rejects
     * it. Authorising sets the account status from the header's PaymentMode, stamps the officer,
     * reloads the account, writes audit entries by comparing the reloaded account with acctBean
     * (the caller's earlier state), and then may call the diary procedure. The reload has to come
     * after the update, or the audit would compare against stale values.
     */
    public void doTdPeriodAuthReject(VoucherHeader header, String action, String user, CustomerAccount acctBean) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        CustomerAccount customerAccount = null;
        AccountFactory af = new AccountFactory();
        if (action.equalsIgnoreCase("auth")) {
            // The product type of the header's module decides which CustomerAccount subclass is
            // created, so the update goes through the matching account type.
            customerAccount = (CustomerAccount)af.makeInstance(AppParams.getModule(header.getBank(), header.getModule()).getProductType());
            qbe.setPOFactory(af);
            TDAccount accountKey = (TDAccount)qbe.makeExamplePO(tdAccountClass == null ? tdAccountClass = loadClass("dm.persist.accounts.TDAccount") : tdAccountClass);
            accountKey.setBank(header.getBank());
            accountKey.setBranch(header.getBranch());
            accountKey.setModule(header.getModule());
            accountKey.setScheme(header.getScheme());
            accountKey.setAcctNo(header.getAcctNo());
            accountKey.setAcctIsn(header.getAcctIsn());
            // initPrimitivesAsNull is called before any setter, as in every partial update in this
            // class (account rows and voucher header alike).
            customerAccount.initPrimitivesAsNull();
            customerAccount.setAcctStatus(header.getPaymentMode());
            try {
                getDataMgr().updatePO(customerAccount, qbe);
            } catch (SQLException ex) {
                throw new DMEjbException(new ExCode("error.updating.accountmaster"), ex);
            }
            //Record the authorising user as OFFICER ID on the VOUCHERHEADER
            updateVoucherOfficer(header, user);
            CustomerAccount acctBeanAfterAuth = findCustomerAccountByVoucher(header);
            String machineId = header.getMachineId();
            auditAccountChanges(acctBean, acctBeanAfterAuth, user, machineId);


            // The payment mode is trimmed and compared to "O" ignoring case. Every other mode
            // leads to the TD interest diary procedure, run on the account as reloaded after the
            // update.
            if (!acctBeanAfterAuth.getTdPaymentMode().trim().equalsIgnoreCase("O")){
              callProcToTdIntDiaryCreation(acctBeanAfterAuth);
            }
        } else {
            // The terms must be restored before the voucher row is deleted, because that row is
            // the only place the earlier values are kept.
            revertTdAccountFromVoucher(header);
            deleteVoucherHeader(header);
        }
    }

    /**
     * Writes the authorising user's id as the officer on every VOUCHERHEADER row for the account
     * key. Unlike the delete, this filter does not include the "TP" transaction type.
     */
    private void updateVoucherOfficer(VoucherHeader voucherHeader, String user) throws RemoteException {
        VoucherHeader header = new VoucherHeader();
        QueryByExample qbe = new QueryByExample();
        VoucherHeader voucherHeader1 = (VoucherHeader)qbe.makeExamplePO(voucherHeaderClass == null ? voucherHeaderClass = loadClass("dm.persist.trans.VoucherHeader") : voucherHeaderClass);
        voucherHeader1.setBank(voucherHeader.getBank());
        voucherHeader1.setBranch(voucherHeader.getBranch());
        voucherHeader1.setModule(voucherHeader.getModule());
        voucherHeader1.setScheme(voucherHeader.getScheme());
        voucherHeader1.setAcctNo(voucherHeader.getAcctNo());
        voucherHeader1.setAcctIsn(voucherHeader.getAcctIsn());

        header.initPrimitivesAsNull();
        header.setOfficerId(user);

        try {
            getDataMgr().updatePO(header, qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "VOUCHERHEADER";
            throw new DMEjbException(new ExCode("error.upd.table", args), ex);
        }

    }

    /**
     * Removes the "TP" voucher rows for the account key. It runs only on rejection, after
     * revertTdAccountFromVoucher has copied their values back.
     */
    private void deleteVoucherHeader(VoucherHeader voucherHeader) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        VoucherHeader voucherHeader1 = (VoucherHeader)qbe.makeExamplePO(voucherHeaderClass == null ? voucherHeaderClass = loadClass("dm.persist.trans.VoucherHeader") : voucherHeaderClass);
        voucherHeader1.setBank(voucherHeader.getBank());
        voucherHeader1.setBranch(voucherHeader.getBranch());
        voucherHeader1.setModule(voucherHeader.getModule());
        voucherHeader1.setScheme(voucherHeader.getScheme());
        voucherHeader1.setAcctNo(voucherHeader.getAcctNo());
        voucherHeader1.setAcctIsn(voucherHeader.getAcctIsn());
        voucherHeader1.setTransactionType("TP");

        try {
            getDataMgr().deletePO(qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "VOUCHERHEADER";
            throw new DMEjbException(new ExCode("error.del.table", args), ex);
        }

    }

    /**
     * Does the reverse of insertRecordVoucherHeader. It rebuilds the status, period, unit of
     * period, interest rate, maturity date and maturity amount from the header fields they were
     * saved in, then updates the TD account that matches the header's key.
     */
    private void revertTdAccountFromVoucher(VoucherHeader voucherHeader) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        CustomerAccount customerAccount = null;
        AccountFactory af = new AccountFactory();
        customerAccount = (CustomerAccount)af.makeInstance(AppParams.getModule(voucherHeader.getBank(), voucherHeader.getModule()).getProductType());
        qbe.setPOFactory(af);
        TDAccount accountKey = (TDAccount)qbe.makeExamplePO(tdAccountClass == null ? tdAccountClass = loadClass("dm.persist.accounts.TDAccount") : tdAccountClass);
        accountKey.setBank(voucherHeader.getBank());
        accountKey.setBranch(voucherHeader.getBranch());
        accountKey.setModule(voucherHeader.getModule());
        accountKey.setScheme(voucherHeader.getScheme());
        accountKey.setAcctNo(voucherHeader.getAcctNo());
        accountKey.setAcctIsn(voucherHeader.getAcctIsn());
        customerAccount.initPrimitivesAsNull();
        customerAccount.setAcctStatus(voucherHeader.getPaymentMode());
        // The cast drops any fractional part. Because the value was saved from an int period, the
        // round trip gives back the same number.
        customerAccount.setPeriod((int)voucherHeader.getInterestAmount()); //period is kept in the interest amount
        customerAccount.setUnitOfPeriod(voucherHeader.getRenewalBank()); //unit of period is kept in the renewal bank
        customerAccount.setInterestRate(voucherHeader.getInterestPayable());  //interest rate is kept in the interest payable
        customerAccount.setMaturityDate(voucherHeader.getEffectiveDate());
        customerAccount.setMatAmountPayableLocal(voucherHeader.getPayableAmount());


        try {
            getDataMgr().updatePO(customerAccount, qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.updating.accountmaster"), ex);
        }
    }

    /**
     * Builds one audit template stamped with the branch's current business day as both application
     * and system date, and with the user as both operator and authoriser. It then inserts one
     * entry per changed field. Numbers are compared with != and text and dates through null-safe
     * equals. For example, a rate going from 7.5 to 8.0 inserts INTERESTRATE with old "7.5" and
     * new "8.0"; unchanged fields insert nothing.
     */
    private void auditAccountChanges(CustomerAccount custBean, CustomerAccount custBeanAftrAuth, String user, String machineId) throws RemoteException {
        Date currDate = AppParams.getBranchParam(custBeanAftrAuth.getBank(), custBeanAftrAuth.getBranch()).getCurrentDay();
        AuditTrail auditTrail = new AuditTrail();
        auditTrail.setColumnTableName("ACCOUNTMASTER");
        auditTrail.setOperatorId(user);
        auditTrail.setAuthoriserId(user);
        auditTrail.setApplicationDate(currDate);
        auditTrail.setSystemDate(currDate);
        auditTrail.setSystemTime(DateUtil.getTimestamp(currDate));
        auditTrail.setBank(custBeanAftrAuth.getBank());
        auditTrail.setBranch(custBeanAftrAuth.getBranch());
        auditTrail.setModule(custBeanAftrAuth.getModule());
        auditTrail.setScheme(custBeanAftrAuth.getScheme());
        auditTrail.setAcctNo(custBeanAftrAuth.getAcctNo());
        auditTrail.setAcctIsn(custBeanAftrAuth.getAcctIsn());
        auditTrail.setCustIsn(custBeanAftrAuth.getCustIsn());
        auditTrail.setChangeIndicator("M");
        auditTrail.setMachineId(machineId);
        if (custBean.getInterestRate() != custBeanAftrAuth.getInterestRate()) {
            insertAuditTrailEntry("INTERESTRATE", String.valueOf(custBean.getInterestRate()), String.valueOf(custBeanAftrAuth.getInterestRate()), auditTrail);
        }
        if (custBean.getPeriod() != custBeanAftrAuth.getPeriod()) {
            insertAuditTrailEntry("PERIOD", String.valueOf(custBean.getPeriod()), String.valueOf(custBeanAftrAuth.getPeriod()), auditTrail);
        }
        // The null-safe test counts null against non-null as a change, and null against null as no
        // change.
        if (custBean.getUnitOfPeriod() == null ? custBeanAftrAuth.getUnitOfPeriod() != null
                : !custBean.getUnitOfPeriod().equals(custBeanAftrAuth.getUnitOfPeriod())) {
            insertAuditTrailEntry("UNITOFPERIOD", custBean.getUnitOfPeriod(), custBeanAftrAuth.getUnitOfPeriod(), auditTrail);

        }
        if (custBean.getMaturityDate() == null ? custBeanAftrAuth.getMaturityDate() != null
                : !custBean.getMaturityDate().equals(custBeanAftrAuth.getMaturityDate())) {
            insertAuditTrailEntry("MATURITYDATE", String.valueOf(custBean.getMaturityDate()), String.valueOf(custBeanAftrAuth.getMaturityDate()), auditTrail);
        }
        // The maturity amounts are copied into locals only so they can be turned into the entry's
        // old and new value strings.
        double matAmtLocal = 0.00;
        double matAmtLocalAftrAuth = 0.00;
        matAmtLocal = custBean.getMatAmountPayableLocal();
        matAmtLocalAftrAuth = custBeanAftrAuth.getMatAmountPayableLocal();

        if (custBean.getMatAmountPayableLocal() != custBeanAftrAuth.getMatAmountPayableLocal()) {
            insertAuditTrailEntry("MATURITYAMOUNT", String.valueOf(matAmtLocal), String.valueOf(matAmtLocalAftrAuth), auditTrail);
        }
    }

    /**
     * Overwrites the column name, old value and new value on the shared audit object before each
     * insert. Every entry therefore carries the common header fields together with only the
     * current field's values.
     */
    private void insertAuditTrailEntry(String fieldName, String oldValue, String newValue, AuditTrail auditTrail) throws RemoteException {
        IMainMgr mainManagerLocal = getMainMgr();
        auditTrail.setColumnName(fieldName);
        auditTrail.setOldValue(oldValue);
        auditTrail.setNewValue(newValue);
        mainManagerLocal.insertAuditTrail(auditTrail);
    }

/*
 * Supports account maintenance screens by reading and rewriting the joint-holder and
 * partner-official history rows of one account for one date, and by listing the revoked standing
 * instructions that touch an account. validateAccountDetail is the entry point for history work:
 * it checks the account, loads the owning customer, then fills the AccountInfo with history
 * details for the current date, or seeds them from the live holders when none exist yet. The
 * matching save methods later take that same AccountInfo and first clear the date's detail rows,
 * then replay each detail as an insert or delete. Every database failure surfaces as a
 * DMEjbException that carries an error key and the table name.
 */
/*
 * All state lives in the AccountInfo passed between calls; the helper only adds lookups through
 * the data, account and customer managers that DMBean provides, so an instance keeps no per-call
 * fields.
 */

    /**
     * Copies the six key parts the voucher carries (bank, branch, module, scheme, account number
     * and account ISN) into a fresh AccountKey, so the account manager can resolve the exact
     * account the voucher was posted to.
     */
    private CustomerAccount findCustomerAccountByVoucher(VoucherHeader vh) throws RemoteException {
        AccountKey accountKey = new AccountKey();
        accountKey.setBank(vh.getBank());
        accountKey.setBranch(vh.getBranch());
        accountKey.setModule(vh.getModule());
        accountKey.setScheme(vh.getScheme());
        accountKey.setAcctNo(vh.getAcctNo());
        accountKey.setAcctISN(vh.getAcctIsn());
        return this.getAccountMgr().getCustomerAccount(accountKey, true);
    }

    /**
     * Returns one entry per revoked standing instruction in which the given account takes part on
     * either side, sorted by SI number; only the key's bank, branch, module, scheme and account
     * number are used, never its ISN.
     */
    public AccountSiRevokeInfo[] fetchAccountSiRevokeDetail(AccountKey pAccountKey) throws RemoteException {
        RowSet rSet = null;
        String bank = pAccountKey.getBank();
        String branch = pAccountKey.getBranch();
        String module = pAccountKey.getModule();
        String scheme = pAccountKey.getScheme();
        String acctNo = pAccountKey.getAcctNo();
        // The first half returns the debit-side header of each SI that has a detail crediting this
        // account, tagged 'DR'; the second half returns the credit-side details of each SI whose
        // header debits this account, tagged 'CR'. Both halves keep only rows with a revoke
        // officer and a revoke status of null or 'Y'.
        String sql = "SELECT   A.SINO, A.DRBRANCH, A.DRMODULE, A.DRSCHEME, A.DRACCOUNTNO, (SELECT SIAMOUNTFIXED FROM SIDETAIL WHERE CRBANK = ? AND CRBRANCH = ? AND CRMODULE = ? AND CRSCHEME = ? AND CRACCOUNTNO = ? AND SINO = A.SINO) SIAMOUNTFIXED, 'DR' TXNINDICATOR, A.REVOKEOFFICER FROM SIHEADER A, SIDETAIL B WHERE A.DRBANK = ? AND A.DRBRANCH IN ( SELECT DISTINCT DRBRANCH FROM SIDETAIL WHERE CRBANK = ? AND CRBRANCH = ? AND CRMODULE = ? AND CRSCHEME = ? AND CRACCOUNTNO = ?) AND A.DRBANK = B.CRBANK AND A.DRBRANCH = B.DRBRANCH AND A.SINO = B.SINO AND NVL (B.REVOKESTATUS, 'Y') = 'Y' AND B.REVOKEOFFICER IS NOT NULL AND A.SINO IN ( SELECT SINO FROM SIDETAIL WHERE CRBANK = ? AND CRBRANCH = ? AND CRMODULE = ? AND CRSCHEME = ? AND CRACCOUNTNO = ?) GROUP BY A.SINO, A.DRBRANCH, A.DRMODULE, A.DRSCHEME, A.DRACCOUNTNO, A.REVOKEOFFICER UNION ALL SELECT   A.SINO, A.CRBRANCH, A.CRMODULE, A.CRSCHEME, A.CRACCOUNTNO, A.SIAMOUNTFIXED SIAMOUNTFIXED, 'CR' TXNINDICATOR, B.REVOKEOFFICER FROM SIHEADER B, SIDETAIL A WHERE A.CRBANK = ? AND A.DRBRANCH = ? AND A.CRBANK = B.DRBANK AND A.DRBRANCH = B.DRBRANCH AND A.SINO = B.SINO AND NVL (A.REVOKESTATUS, 'Y') = 'Y' AND A.REVOKEOFFICER IS NOT NULL AND A.SINO IN ( SELECT SINO FROM SIHEADER WHERE DRBANK = ? AND DRBRANCH = ? AND DRMODULE = ? AND DRSCHEME = ? AND DRACCOUNTNO = ?) ORDER BY SINO";
        // Values must line up one to one with the 23 placeholders in order: 5 for the amount
        // subquery, 1 for A.DRBANK, 5 for the branch subquery, 5 for the SINO subquery, then 2 for
        // the second half's CRBANK and DRBRANCH and 5 for its SIHEADER subquery (5+1+5+5+2+5 =
        // 23). Adding or moving a condition means editing both lists together.
        Object[] paramVals = new Object[] { bank, branch, module, scheme, acctNo, bank, bank, branch, module, scheme, acctNo, bank, branch, module, scheme, acctNo, bank, branch, bank, branch, module, scheme, acctNo };
        try {
            rSet = this.getDataMgr().getRowSet(sql, paramVals);
            return this.toAccountSiRevokeInfos(rSet);
        } catch (SQLException e) {
            Object[] msgParam = { "SIDETAIL,SIHEADER" };
            throw new DMEjbException(new ExCode("error.fetch.table", msgParam), e);
        }
    }

    /**
     * Moves to the last row so getRow() gives the row count to size the array, then rewinds and
     * walks every row. This relies on a scrollable row set, and an empty result yields a
     * zero-length array, never null.
     */
    private AccountSiRevokeInfo[] toAccountSiRevokeInfos(RowSet rSet) throws SQLException {
        int count = 0;
        rSet.last();
        AccountSiRevokeInfo[] siRevokeInfoArr = new AccountSiRevokeInfo[rSet.getRow()];
        rSet.beforeFirst();
        while (rSet.next()) {
            AccountSiRevokeInfo asri = new AccountSiRevokeInfo();
            // SIDetail and SIHeader are both built from the same current row, so each takes
            // whichever union columns it maps; the row's SI number and account columns therefore
            // fill both objects.
            SIDetail sid = new SIDetail(rSet);
            SIHeader sih = new SIHeader(rSet);
            asri.setTxnIndicatorRevoke(rSet.getString("TXNINDICATOR"));
            asri.setSiRevokeDetail(sid);
            asri.setSiRevokeHeader(sih);
            siRevokeInfoArr[count] = asri;
            count++;
        }
        // The row set is closed only on the success path; when a row read throws, the SQLException
        // leaves before this line and the caller wraps it.
        rSet.close();
        return siRevokeInfoArr;
    }

    /**
     * A null customer is rejected first; after that, only a status that is present and not "F"
     * (case ignored) is rejected, so a customer with no status passes just as a frozen one does.
     */
    private void checkCustomerFrozen(Customer crCustomer) throws RemoteException {
        if (crCustomer == null) {
            throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
        }
        if (crCustomer.getStatus() != null) {
            if (!crCustomer.getStatus().equalsIgnoreCase("F")) {
                throw new DMEjbException(new ExCode("cust.not.marked.freeze.or.may.be.already.revoked"));
            }
        }
    }

    /**
     * Blanks all six frequency fields in place and returns the same object, so callers can chain
     * it; a null registration throws before any field changes.
     */
    private EmailRegistration clearEmailFrequencies(EmailRegistration er) {
        er.setFrqDaily("");
        er.setFrqHalfYearly("");
        er.setFrqMonthly("");
        er.setFrqQuaterly("");
        er.setFrqWeekly("");
        er.setFrqYearly("");
        return er;
    }

    /**** Functions for Joint Holder History *****************************************************************************/

    /**
     * Validates account details
     */
    public AccountInfo validateAccountDetail(AccountInfo accountInfo) throws RemoteException {
        // The order matters: the account must be live before the customer is loaded, and the
        // same-day check runs before any holder is loaded, so a rejected account never reaches the
        // history lists.
        CustomerAccount customerAccount = accountInfo.getCustomerAccount();
        this.checkAccountIsLive(customerAccount.getAcctStatus());
        Customer customer = this.getCustMgr().getCustomer(customerAccount.getBank(), customerAccount.getCustId());
        accountInfo.setNewCust(customer);
        // Looks only at the header entered on the current date, so a header from an earlier day
        // neither sets the flag nor blocks today's change.
        JointHolderHistHdr jointHolderHistHdr = this.findJointHolderHistHdr(customerAccount.getBank(), customerAccount.getBranch(),
                customerAccount.getAcctIsn(), accountInfo.getCurrentDate());
        if (jointHolderHistHdr != null) {
            accountInfo.setJointHolderHistHdrExist(true);
            this.checkNotUpdatedToday(jointHolderHistHdr.getTransactionStatus());
        }
        // Customer type picks which history list is filled; the customer set just above is the one
        // read there.
        return this.loadHoldersByCustType(accountInfo);
    }

    /**
     * "I" loads joint-holder history and "O" loads partner-official history, case ignored; any
     * other type returns the AccountInfo with neither list filled.
     */
    private AccountInfo loadHoldersByCustType(AccountInfo accntInfo) throws RemoteException {
        if (accntInfo.getNewCust().getCustType().equalsIgnoreCase("I")) {
            accntInfo = this.loadJointHolderHistory(accntInfo);
        } else if (accntInfo.getNewCust().getCustType().equalsIgnoreCase("O")) {
            accntInfo = this.loadPartnerOffHistory(accntInfo);
        }
        return accntInfo;
    }

    /**
     * Builds a query-by-example from bank, branch, account ISN and entered date; getPO returns a
     * single header, and validateAccountDetail reads a null result as no header for that day.
     */
    private JointHolderHistHdr findJointHolderHistHdr(String pBank, String pBranch, long pAcctIsn, java.sql.Date pDate) throws RemoteException {
        JointHolderHistHdr jointHolderHistHdr = null;
        QueryByExample qbe = new QueryByExample();
        jointHolderHistHdr = (JointHolderHistHdr) qbe.makeExamplePO(JointHolderHistHdr.class);
        jointHolderHistHdr.setBank(pBank);
        jointHolderHistHdr.setBranch(pBranch);
        jointHolderHistHdr.setAcctIsn(pAcctIsn);
        jointHolderHistHdr.setEnteredDate(pDate);
        try {
            return (JointHolderHistHdr) this.getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object[] args = { "JOINTHOLDERHISTHDR" };
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
    }

    /**
     * A status of "A" (case ignored) means the history was already processed for the date, so a
     * second change is refused; null or any other status is allowed.
     */
    private void checkNotUpdatedToday(String pTransactionStatus) {
        if (pTransactionStatus != null) {
            if (pTransactionStatus.equalsIgnoreCase("A")) {
                throw new DMEjbException(new ExCode("details.are.already.updated.today.try.some.later.day"));
            }
        }
    }

    /**
     * Lists the live joint holders of the account by bank, branch and account ISN; a null result
     * lets the caller skip seeding.
     */
    private JointHolder[] findJointHolders(String pBank, String pBranch, long pAcctIsn) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        JointHolder paramJoint = (JointHolder) qbe.makeExamplePO(JointHolder.class);
        paramJoint.setAcctIsn(pAcctIsn);
        paramJoint.setBank(pBank);
        paramJoint.setBranch(pBranch);
        JointHolder[] jointHolders = null;
        try {
            jointHolders = (JointHolder[]) this.getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object[] args = { "JOINTHOLDERS" };
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
        return jointHolders;
    }

    /**
     * When the date already has history details, they are marked as existing in the database and
     * added as they are. Otherwise the live joint holders are copied in as new details, and those
     * are not flagged as existing.
     */
    private AccountInfo loadJointHolderHistory(AccountInfo accInfo) throws RemoteException {
        CustomerAccount customerAc = accInfo.getCustomerAccount();
        JointHolderHistDtl[] jointHolderHistDtls = this.findJointHolderHistDtls(customerAc.getBank(), customerAc.getBranch(),
                customerAc.getAcctIsn(), accInfo.getCurrentDate());
        // Only a null list triggers seeding from the live joint holders; an empty array takes the
        // else branch and adds nothing.
        if (jointHolderHistDtls == null) {
            JointHolder[] jointHolders = this.findJointHolders(customerAc.getBank(), customerAc.getBranch(), customerAc.getAcctIsn());
            if (jointHolders != null) {
                accInfo = this.copyJointHoldersToHistory(jointHolders, accInfo);
            }
        } else {
            for (int i = 0; i < jointHolderHistDtls.length; i++) {
                jointHolderHistDtls[i].setExistInDB(true);
                accInfo.addJointHolderHistDetail(jointHolderHistDtls[i]);
            }
        }
        return accInfo;
    }

    /**
     * Copies each live holder field by field into a new history detail, keeping the holder's own
     * serial number and entry date, and appends it to the AccountInfo in the same order. The entry
     * date is replaced with the current date when the detail is saved.
     */
    private AccountInfo copyJointHoldersToHistory(JointHolder[] pJointHolders, AccountInfo pAccountInfo) throws RemoteException {
        JointHolderHistDtl[] jointHolderHistDetails = new JointHolderHistDtl[pJointHolders.length];
        for (int i = 0; i < pJointHolders.length; i++) {
            jointHolderHistDetails[i] = new JointHolderHistDtl();
            jointHolderHistDetails[i].setBank(pJointHolders[i].getBank());
            jointHolderHistDetails[i].setBranch(pJointHolders[i].getBranch());
            jointHolderHistDetails[i].setModule(pJointHolders[i].getModule());
            jointHolderHistDetails[i].setScheme(pJointHolders[i].getScheme());
            jointHolderHistDetails[i].setAcctNo(pJointHolders[i].getAcctNo());
            jointHolderHistDetails[i].setAcctIsn(pJointHolders[i].getAcctIsn());
            jointHolderHistDetails[i].setJointHolderSerialNo(pJointHolders[i].getJointHolderSerialNo());
            jointHolderHistDetails[i].setJointHolderCustId(pJointHolders[i].getJointHolderCustId());
            jointHolderHistDetails[i].setJointHolderCustIsn(pJointHolders[i].getJointHolderCustIsn());
            jointHolderHistDetails[i].setIsOperateFlag(pJointHolders[i].isOperateFlag());
            jointHolderHistDetails[i].setDateOfEntry(pJointHolders[i].getDateOfEntry());
            jointHolderHistDetails[i].setIsSignatureCaptured(pJointHolders[i].isSignatureCaptured());
            jointHolderHistDetails[i].setUserId(pJointHolders[i].getUserId());
            jointHolderHistDetails[i].setOfficerId(pJointHolders[i].getOfficerId());
            jointHolderHistDetails[i].setIsMinor(pJointHolders[i].isMinor());
            jointHolderHistDetails[i].setMinorDateOfBirth(pJointHolders[i].getMinorDateOfBirth());
            jointHolderHistDetails[i].setGuardianTitle(pJointHolders[i].getGuardianTitle());
            jointHolderHistDetails[i].setGuardianName(pJointHolders[i].getGuardianName());
            jointHolderHistDetails[i].setRelationWithGuardian(pJointHolders[i].getRelationWithGuardian());
            jointHolderHistDetails[i].setGuardianIsn(pJointHolders[i].getGuardianIsn());
            // The getter and setter names differ here (getJointHolderPanNo into
            // setJointHolderPan), so a search on either name alone misses this mapping.
            jointHolderHistDetails[i].setJointHolderPan(pJointHolders[i].getJointHolderPanNo());
            pAccountInfo.addJointHolderHistDetail(jointHolderHistDetails[i]);
        }
        return pAccountInfo;
    }

    /**
     * Finds the history details stored for the account on the given date; this same key is what
     * deleteJointHolderHistDtls clears before a save.
     */
    private JointHolderHistDtl[] findJointHolderHistDtls(String pBank, String pBranch, long pAcctIsn, java.sql.Date trasactionDate) throws RemoteException {
        JointHolderHistDtl[] jointHolderHistDtls = null;
        QueryByExample qbe = new QueryByExample();
        JointHolderHistDtl paramJointHolderHistDtl = (JointHolderHistDtl) qbe.makeExamplePO(JointHolderHistDtl.class);
        paramJointHolderHistDtl.setBank(pBank);
        paramJointHolderHistDtl.setBranch(pBranch);
        paramJointHolderHistDtl.setAcctIsn(pAcctIsn);
        paramJointHolderHistDtl.setDateOfEntry(trasactionDate);
        try {
            jointHolderHistDtls = (JointHolderHistDtl[]) this.getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object[] args = { "JOINTHOLDERHISTDTL" };
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
        return jointHolderHistDtls;
    }

    /**
     * Saves the added or deleted Joint Holder History Detail
     */
    public void saveJointHolderHistDetail(AccountInfo accountInfo) throws RemoteException, DMException {
        // The first detail's user id is stamped on every added detail, so the array must hold at
        // least one element or this line throws.
        JointHolderHistDtl[] jointHolderHistDtls = accountInfo.getJointHolderHistDetail();
        String userId = jointHolderHistDtls[0].getUserId();
        // action flag: 1 = add, 3 = delete; a detail without a flag keeps the previous one
        int actionFlag = 1;
        // Removing every detail for the account and date before the loop means a repeated save on
        // the same day rewrites the rows rather than adding duplicates.
        this.deleteJointHolderHistDtls(accountInfo.getCustomerAccount().getBank(), accountInfo.getCustomerAccount().getBranch(),
                accountInfo.getCustomerAccount().getAcctIsn(), accountInfo.getCurrentDate());
        for (int i = 0; i < jointHolderHistDtls.length; i++) {
            JointHolderHistDtl jointHolderHistDtl = jointHolderHistDtls[i];
            // Example: flags 1, 0, 3, 0 give add, add, delete, delete, because a zero or negative
            // flag reuses the last positive one and the loop starts from add.
            if (jointHolderHistDtl.getActionFlag() > 0) {
                actionFlag = jointHolderHistDtl.getActionFlag();
            }
            if (actionFlag == 1) {
                // Added details are numbered by array position from 1, so the third entry (index
                // 2) is saved with serial 3 whatever serial it arrived with.
                jointHolderHistDtl.setJointHolderSerialNo(i + 1);
                jointHolderHistDtl.setUserId(userId);
                jointHolderHistDtl.setIsMinor(jointHolderHistDtl.isMinor());
                this.saveJointHolderHistRecord(accountInfo, jointHolderHistDtl);
            } else if (actionFlag == 3) {
                // Deleted details are matched with serial equal to the zero-based index, one less
                // than the serial an add at the same position would get.
                jointHolderHistDtl.setJointHolderSerialNo(i);
                this.deleteJointHolderHistDtl(jointHolderHistDtl);
            }
        }
    }

    /**
     * Rebuilds the account key from the AccountInfo, not from the detail, so every inserted row
     * carries the account being edited including its ISN.
     */
    private void saveJointHolderHistRecord(AccountInfo pAccountInfo, JointHolderHistDtl pJointHolderHistDtl) throws RemoteException {
        AccountKey aKey = new AccountKey(pAccountInfo.getCustomerAccount().getBank(), pAccountInfo.getCustomerAccount().getBranch(),
                pAccountInfo.getCustomerAccount().getModule(), pAccountInfo.getCustomerAccount().getScheme(), pAccountInfo.getCustomerAccount().getAcctNo());
        aKey.setAcctISN(pAccountInfo.getCustomerAccount().getAcctIsn());
        pJointHolderHistDtl.setAcctkey(aKey);
        // The three boolean flags are named with forceUpdate before the insert so the persistence
        // layer handles them explicitly whatever their current values.
        pJointHolderHistDtl.forceUpdate("isOperateFlag");
        pJointHolderHistDtl.forceUpdate("isSignatureCaptured");
        pJointHolderHistDtl.forceUpdate("isMinor");
        // The entry date is forced to the current date so the new row falls under the same date
        // key used by the find and the date-wide delete.
        pJointHolderHistDtl.setDateOfEntry(pAccountInfo.getCurrentDate());
        this.insertJointHolderHistDtl(pJointHolderHistDtl);
    }

    private void insertJointHolderHistDtl(JointHolderHistDtl pJointHolderHistDtl) throws RemoteException {
        try {
            this.getDataMgr().insertPO(pJointHolderHistDtl);
        } catch (SQLException e) {
            Object[] args = { "JOINTHOLDERHISTDTL" };
            throw new DMEjbException(new ExCode("error.ins.table", args), e);
        }
    }

    /**
     * Deletes by bank, branch, joint-holder customer ISN, entry date and serial, without the
     * account ISN, so the match depends on that customer and serial for the date.
     */
    private void deleteJointHolderHistDtl(JointHolderHistDtl pJointHolderHistDtl) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        JointHolderHistDtl labeledExample = (JointHolderHistDtl) qbe.makeExamplePO(JointHolderHistDtl.class);
        labeledExample.setBank(pJointHolderHistDtl.getBank());
        labeledExample.setBranch(pJointHolderHistDtl.getBranch());
        labeledExample.setJointHolderCustIsn(pJointHolderHistDtl.getJointHolderCustIsn());
        labeledExample.setDateOfEntry(pJointHolderHistDtl.getDateOfEntry());
        labeledExample.setJointHolderSerialNo(pJointHolderHistDtl.getJointHolderSerialNo());
        try {
            this.getDataMgr().deletePO(qbe);
        } catch (SQLException e) {
            Object[] args = { "JOINTHOLDERHISTDTL" };
            throw new DMEjbException(new ExCode("error.del.table", args), e);
        }
    }

    /**
     * Deletes every history detail of the account for the given date; saveJointHolderHistDetail
     * calls it before any insert.
     */
    private void deleteJointHolderHistDtls(String pBank, String pBranch, long pAcctIsn, java.sql.Date trasactionDate) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        JointHolderHistDtl labeledExample = (JointHolderHistDtl) qbe.makeExamplePO(JointHolderHistDtl.class);
        labeledExample.setBank(pBank);
        labeledExample.setBranch(pBranch);
        labeledExample.setAcctIsn(pAcctIsn);
        labeledExample.setDateOfEntry(trasactionDate);
        try {
            this.getDataMgr().deletePO(qbe);
        } catch (SQLException e) {
            Object[] args = { "JOINTHOLDERHISTDTL" };
            throw new DMEjbException(new ExCode("error.del.table", args), e);
        }
    }

    /**** Functions for Partner Official Holder History *****************************************************************/

    private AccountInfo loadPartnerOffHistory(AccountInfo accInfo) throws RemoteException {
        // Unlike the joint-holder path, details copied from the live partners are also flagged as
        // existing, because the same loop marks both loaded and copied entries.
        PartnerOffHistDtl[] partnerOffHistDtls = null;
        CustomerAccount customerAc = accInfo.getCustomerAccount();
        partnerOffHistDtls = this.findPartnerOffHistDtls(customerAc.getBank(), customerAc.getBranch(), customerAc.getAcctIsn(), accInfo.getCurrentDate());
        // As with joint holders, only a null result from the history lookup seeds from the live
        // partner officials.
        if (partnerOffHistDtls == null) {
            PartnerOfficial[] pOffHolder = this.findPartnerOfficials(customerAc.getBank(), customerAc.getBranch(), customerAc.getAcctIsn());
            if (pOffHolder != null) {
                partnerOffHistDtls = this.copyPartnersToHistory(pOffHolder);
            }
        }
        if (partnerOffHistDtls != null) {
            for (int i = 0; i < partnerOffHistDtls.length; i++) {
                partnerOffHistDtls[i].setExistInDB(true);
                accInfo.addPartnerOffHistDetail(partnerOffHistDtls[i]);
            }
        }
        return accInfo;
    }

    /**
     * Lists the live partner officials by bank, branch and account ISN; a null result leaves the
     * history list empty.
     */
    private PartnerOfficial[] findPartnerOfficials(String pBank, String pBranch, long pAcctIsn) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        PartnerOfficial paramPartnerOfficial = (PartnerOfficial) qbe.makeExamplePO(PartnerOfficial.class);
        paramPartnerOfficial.setBank(pBank);
        paramPartnerOfficial.setBranch(pBranch);
        paramPartnerOfficial.setAcctIsn(pAcctIsn);
        PartnerOfficial[] partnerOfficials = null;
        try {
            partnerOfficials = (PartnerOfficial[]) this.getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object[] args = { "PARTNERSOFFICIALS" };
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
        return partnerOfficials;
    }

    /**
     * Finds the partner-official history details stored for the account on the given date.
     */
    private PartnerOffHistDtl[] findPartnerOffHistDtls(String pBank, String pBranch, long pAcctIsn, java.sql.Date trasactionDate) throws RemoteException {
        PartnerOffHistDtl[] partnerOffHistDtls = null;
        QueryByExample qbe = new QueryByExample();
        PartnerOffHistDtl paramPartnerOffHistDtl = (PartnerOffHistDtl) qbe.makeExamplePO(PartnerOffHistDtl.class);
        paramPartnerOffHistDtl.setBank(pBank);
        paramPartnerOffHistDtl.setBranch(pBranch);
        paramPartnerOffHistDtl.setAcctIsn(pAcctIsn);
        paramPartnerOffHistDtl.setDateOfEntry(trasactionDate);
        try {
            partnerOffHistDtls = (PartnerOffHistDtl[]) this.getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object[] args = { "PARTNEROFFHISTDTL" };
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
        return partnerOffHistDtls;
    }

    /**
     * Copies each partner field by field and renumbers serials from 1 by array position, so the
     * first partner gets 1. The entry date is not copied; it is set when the detail is saved.
     */
    private PartnerOffHistDtl[] copyPartnersToHistory(PartnerOfficial[] pPartnerOfficials) throws RemoteException {
        PartnerOffHistDtl[] partenerOffHist = new PartnerOffHistDtl[pPartnerOfficials.length];
        for (int i = 0; i < pPartnerOfficials.length; i++) {
            partenerOffHist[i] = new PartnerOffHistDtl();
            partenerOffHist[i].setBank(pPartnerOfficials[i].getBank());
            partenerOffHist[i].setBranch(pPartnerOfficials[i].getBranch());
            partenerOffHist[i].setAcctIsn(pPartnerOfficials[i].getAcctIsn());
            partenerOffHist[i].setModule(pPartnerOfficials[i].getModule());
            partenerOffHist[i].setScheme(pPartnerOfficials[i].getScheme());
            partenerOffHist[i].setAcctNo(pPartnerOfficials[i].getAcctNo());
            partenerOffHist[i].setDateOfBirth(pPartnerOfficials[i].getDateOfBirth());
            partenerOffHist[i].setDesignation(pPartnerOfficials[i].getDesignation());
            partenerOffHist[i].setName(pPartnerOfficials[i].getName());
            partenerOffHist[i].setNetWorth(pPartnerOfficials[i].getNetWorth());
            partenerOffHist[i].setIsOperator(pPartnerOfficials[i].isOperator());
            partenerOffHist[i].setPartnerCustId(pPartnerOfficials[i].getPartnerCustId());
            partenerOffHist[i].setPartnerIsn(pPartnerOfficials[i].getPartnerIsn());
            partenerOffHist[i].setRepresentativeType(pPartnerOfficials[i].getRepresentativeType());
            partenerOffHist[i].setIsSignatureCaptured(pPartnerOfficials[i].isSignatureCaptured());
            partenerOffHist[i].setSerialNo(i + 1);
        }
        return partenerOffHist;
    }

    /**
     * Saves the added or deleted Partner Official History Detail
     */
    public void savePartnerOffHistDtl(AccountInfo pAccountInfo) throws RemoteException {
        // action flag: 1 = add, 3 = delete; a detail without a flag keeps the previous one
        int actionFlag = 1;
        // A null detail array from the AccountInfo makes the loop below throw only after the
        // header save and the date-wide delete have already run.
        PartnerOffHistDtl[] partnerOffHistDetails = pAccountInfo.getPartnerOffHistDetail();
        // The header is saved before any detail row is touched, so it is written even if a later
        // insert or delete fails.
        this.saveJointHolderHistHdr(pAccountInfo);
        this.deletePartnerOffHistDtl(pAccountInfo.getCustomerAccount().getBank(), pAccountInfo.getCustomerAccount().getBranch(),
                pAccountInfo.getCustomerAccount().getAcctIsn(), pAccountInfo.getCurrentDate());
        // Flag handling, serials and zero-based delete matching follow the same rules as
        // saveJointHolderHistDetail, but no user id is stamped here.
        for (int i = 0; i < partnerOffHistDetails.length; i++) {
            PartnerOffHistDtl partnerOffHistDetail = partnerOffHistDetails[i];
            if (partnerOffHistDetail.getActionFlag() > 0) {
                actionFlag = partnerOffHistDetail.getActionFlag();
            }
            if (actionFlag == 1) {
                partnerOffHistDetail.setSerialNo(i + 1);
                this.savePartnerOffHistRecord(pAccountInfo, partnerOffHistDetail);
            } else if (actionFlag == 3) {
                partnerOffHistDetail.setSerialNo(i);
                this.deletePartnerOffHistDtl(partnerOffHistDetail);
            }
        }
    }

    /**
     * Works as saveJointHolderHistRecord does: the account key comes from the AccountInfo, the two
     * boolean flags are named with forceUpdate, and the entry date becomes the current date so the
     * row sits under the date key.
     */
    private void savePartnerOffHistRecord(AccountInfo pAccountInfo, PartnerOffHistDtl pPartnerOffHistDetail) throws RemoteException {
        AccountKey aKey = new AccountKey(pAccountInfo.getCustomerAccount().getBank(), pAccountInfo.getCustomerAccount().getBranch(),
                pAccountInfo.getCustomerAccount().getModule(), pAccountInfo.getCustomerAccount().getScheme(), pAccountInfo.getCustomerAccount().getAcctNo());
        aKey.setAcctISN(pAccountInfo.getCustomerAccount().getAcctIsn());
        pPartnerOffHistDetail.setAcctkey(aKey);
        pPartnerOffHistDetail.forceUpdate("isOperator");
        pPartnerOffHistDetail.forceUpdate("isSignatureCaptured");
        pPartnerOffHistDetail.setDateOfEntry(pAccountInfo.getCurrentDate());
        this.insertPartnerOffHistDtl(pPartnerOffHistDetail);
    }

    /**
     * Inserts one partner history detail; an SQL failure is reported with the insert error key and
     * this table name.
     */
    private void insertPartnerOffHistDtl(PartnerOffHistDtl pPartnerOffHistDetail) throws RemoteException {
        try {
            this.getDataMgr().insertPO(pPartnerOffHistDetail);
        } catch (SQLException e) {
            Object[] args = { "PARTNEROFFHISTDTL" };
            throw new DMEjbException(new ExCode("error.ins.table", args), e);
        }
    }

    /**
     * Matches on bank, branch, partner ISN, entry date and serial, again without the account ISN;
     * the serial here is the zero-based index set by the caller.
     */
    private void deletePartnerOffHistDtl(PartnerOffHistDtl pPartnerOffHistDetail) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        PartnerOffHistDtl labeledExample = (PartnerOffHistDtl) qbe.makeExamplePO(PartnerOffHistDtl.class);
        labeledExample.setBank(pPartnerOffHistDetail.getBank());
        labeledExample.setBranch(pPartnerOffHistDetail.getBranch());
        labeledExample.setPartnerIsn(pPartnerOffHistDetail.getPartnerIsn());
        labeledExample.setDateOfEntry(pPartnerOffHistDetail.getDateOfEntry());
        labeledExample.setSerialNo(pPartnerOffHistDetail.getSerialNo());
        try {
            this.getDataMgr().deletePO(qbe);
        } catch (SQLException e) {
            Object[] args = { "PARTNEROFFHISTDTL" };
            throw new DMEjbException(new ExCode("error.del.table", args), e);
        }
    }

/*
 * Keeps the records around account modification up to date. It writes the joint-holder history
 * header and removes joint holders, partner officials and their history rows when a change is
 * authorised or rejected. It keeps AdharDetails mandate rows current, writes the MODI voucher
 * header that marks an account as awaiting modification approval, and drives the stored procedures
 * that insert and authorise modifications. Most reads, updates and deletes follow one pattern. A
 * QueryByExample hands out a template object of a lazily loaded persist class, and the fields set
 * on that template are what the query matches, since only the query reaches the data manager.
 * Every SQLException is rethrown as a DMEjbException whose ExCode carries an error key and the
 * table or procedure name.
 */

  /**
   * Deletes the account's partner-official history detail rows entered on the given date, matching
   * on bank, branch, account ISN and date of entry.
   */
  private void deletePartnerOffHistDtl(String bank, String branch,
      long accountISN, Date branchCurrDate) throws RemoteException {
    QueryByExample query = new QueryByExample();
    // The class is loaded only when the static field is still null; the assignment inside the
    // ternary caches it, so later calls reuse the same Class object.
    PartnerOffHistDtl partnerOffHist = (PartnerOffHistDtl) query
        .makeExamplePO(partnerOffHistDtlClass == null
            ? partnerOffHistDtlClass = loadClass(
                "dm.persist.accounts.PartnerOffHistDtl")
            : partnerOffHistDtlClass);
    partnerOffHist.setBank(bank);
    partnerOffHist.setBranch(branch);
    partnerOffHist.setAcctIsn(accountISN);
    partnerOffHist.setDateOfEntry(branchCurrDate);
    try {
      getDataMgr().deletePO(query);
    } catch (SQLException e) {
      Object[] args = { "PARTNEROFFHISTDTL" };
      throw new DMEjbException(new ExCode("error.del.table", args), e);

    }
  }

  /**
   * Inserts a new joint-holder history header, or updates the existing one when AccountInfo
   * reports that one exists. The decision rests on AccountInfo's flag, not on a lookup.
   */
  private void saveJointHolderHistHdr(AccountInfo accountInfo)
      throws RemoteException {

    JointHolderHistHdr jointHolderHistHdr = buildJointHolderHistHdr(
        accountInfo);
    if (accountInfo.isJointHolderHistHdrExist()) {
      applyJointHolderHistHdrChanges(accountInfo);
    } else {
      insertJointHolderHistHdr(jointHolderHistHdr);
    }
  }

  /**
   * The result serves two purposes: it is the row that gets inserted, and its bank, branch,
   * account ISN and entered date are the key that updateJointHolderHistHdr matches on. The entered
   * date is AccountInfo's current date, so only a header entered on that same date is found again.
   */
  private JointHolderHistHdr buildJointHolderHistHdr(AccountInfo accountInfo)
      throws RemoteException {

    JointHolderHistHdr jointHolderHistHdr = new JointHolderHistHdr();
    jointHolderHistHdr.setBank(accountInfo.getCustomerAccount().getBank());
    jointHolderHistHdr
        .setBranch(accountInfo.getCustomerAccount().getBranch());
    jointHolderHistHdr
        .setAcctIsn(accountInfo.getCustomerAccount().getAcctIsn());
    jointHolderHistHdr.setEnteredDate(accountInfo.getCurrentDate());
    jointHolderHistHdr.setUserId(accountInfo.getUserCode());
    jointHolderHistHdr.setMainCodeForModeOfOperation(
        accountInfo.getJointHolderLink().getMainCode());
    jointHolderHistHdr
        .setSubCodeForModeOfOperation(accountInfo.getSubCode());
    // A freshly built header always starts with transaction status E.
    jointHolderHistHdr.setTransactionStatus("E");

    return jointHolderHistHdr;
  }

  private void insertJointHolderHistHdr(JointHolderHistHdr jointHolderHistHdr)
      throws RemoteException {

    try {
      getDataMgr().insertPO(jointHolderHistHdr);
    } catch (SQLException e) {
      Object[] args = { "JOINTHOLDERHISTHDR" };
      throw new DMEjbException(new ExCode("error.ins.table", args), e);

    }
  }

  /**
   * Writes only the fields set on the modify object; the rest stay untouched because its
   * primitives start out as null. For transaction type 10, the status (E from the builder) and the
   * officer id (the current user code) are written. For any other type, only the mode-of-operation
   * main and sub codes are rewritten. For example, a user with code U1 on type 10 ends up recorded
   * as the header's officer.
   */
  private void applyJointHolderHistHdrChanges(AccountInfo accountInfo)
      throws RemoteException {

    JointHolderHistHdr jointHolderHistHdr = buildJointHolderHistHdr(
        accountInfo);
    JointHolderHistHdr jointHolderHistHdrModify = new JointHolderHistHdr();
    // Without this call, unset primitive fields such as numbers would carry default values and
    // could be written over the stored row.
    jointHolderHistHdrModify.initPrimitivesAsNull();

    if (accountInfo.getTxnType() == 10) {
      jointHolderHistHdrModify
          .setTransactionStatus(jointHolderHistHdr.getTransactionStatus());
      jointHolderHistHdrModify
          .setOfficerId(jointHolderHistHdr.getUserId());
    } else {
      jointHolderHistHdrModify.setMainCodeForModeOfOperation(
          accountInfo.getJointHolderLink().getMainCode());
      jointHolderHistHdrModify
          .setSubCodeForModeOfOperation(accountInfo.getSubCode());

    }
    updateJointHolderHistHdr(jointHolderHistHdr, jointHolderHistHdrModify);
  }

  /**
   * The first argument supplies only the match key. The second holds the new values that updatePO
   * writes to every header row matching that key.
   */
  private void updateJointHolderHistHdr(JointHolderHistHdr jointHolderHistHdr,
      JointHolderHistHdr jointHolderHistHdrModify) throws RemoteException {
    QueryByExample query = new QueryByExample();
    JointHolderHistHdr additionalJointHolderHistHdr = (JointHolderHistHdr) query
        .makeExamplePO(jointHolderHistHdrClass == null
            ? jointHolderHistHdrClass = loadClass(
                "dm.persist.accounts.JointHolderHistHdr")
            : jointHolderHistHdrClass);
    additionalJointHolderHistHdr.setBank(jointHolderHistHdr.getBank());
    additionalJointHolderHistHdr.setBranch(jointHolderHistHdr.getBranch());
    additionalJointHolderHistHdr
        .setAcctIsn(jointHolderHistHdr.getAcctIsn());
    additionalJointHolderHistHdr
        .setEnteredDate(jointHolderHistHdr.getEnteredDate());
    try {
      getDataMgr().updatePO(jointHolderHistHdrModify, query);
    } catch (SQLException e) {
      Object[] args = { "JOINTHOLDERHISTHDR" };
      throw new DMEjbException(new ExCode("error.ins.table", args), e);

    }

  }

  public void authoriseJointHolderOrPartnerDetails(AccountInfo accountInfo)
      throws RemoteException {

    AccountKey accountKey = accountInfo.getTransferInAcctKey();
    applyJointHolderHistHdrChanges(accountInfo);

    if (accountInfo.getNewCust().getCustType().equalsIgnoreCase("I")) {
      deleteJointHolder(accountKey.getBank(), accountKey.getBranch(),
          accountKey.getAcctISN());
    } else if (accountInfo.getNewCust().getCustType().equalsIgnoreCase("O")) {
      deletePartnerOfficial(accountKey.getBank(), accountKey.getBranch(),
          accountKey.getAcctISN());
    }
  }

  /**
   * Removes every partner-official row of the account, matching on bank, branch and account ISN
   * only, with no date restriction.
   */
  private void deletePartnerOfficial(String bank, String branch,
      long accountISN) throws RemoteException {
    QueryByExample query = new QueryByExample();
    PartnerOfficial partnerOfficial = (PartnerOfficial) query
        .makeExamplePO(partnerOfficialClass == null
            ? partnerOfficialClass = loadClass(
                "dm.persist.accounts.PartnerOfficial")
            : partnerOfficialClass);
    partnerOfficial.setBank(bank);
    partnerOfficial.setBranch(branch);
    partnerOfficial.setAcctIsn(accountISN);
    try {
      getDataMgr().deletePO(query);
    } catch (SQLException e) {
      Object[] args = { "PARTNERSOFFICIALS" };
      throw new DMEjbException(new ExCode("error.del.table", args), e);

    }
  }

  /**
   * Removes every joint-holder row of the account, matching on bank, branch and account ISN.
   */
  private void deleteJointHolder(String bank, String branch, long accountISN)
      throws RemoteException {
    QueryByExample query = new QueryByExample();
    JointHolder jointHolder = (JointHolder) query
        .makeExamplePO(jointHolderClass == null
            ? jointHolderClass = loadClass(
                "dm.persist.accounts.JointHolder")
            : jointHolderClass);
    jointHolder.setBank(bank);
    jointHolder.setBranch(branch);
    jointHolder.setAcctIsn(accountISN);
    try {
      getDataMgr().deletePO(query);
    } catch (SQLException e) {
      Object[] args = { "JOINTHOLDERS" };
      throw new DMEjbException(new ExCode("error.del.table", args), e);

    }
  }

  /**
   * On rejection, the header and the detail history rows entered on the branch's current date are
   * deleted, while current holders stay. The type I/O choice works as in authorisation.
   */
  public void rejectJointHolderOrPartnerDetails(AccountInfo accountInfo)
      throws RemoteException {
    AccountKey accountKey = accountInfo.getTransferInAcctKey();
    deleteJointHolderHistHdr(accountKey.getBank(), accountKey.getBranch(),
        accountKey.getAcctISN(), accountKey.getBranchCurrDate());

    if (accountInfo.getNewCust().getCustType().equalsIgnoreCase("I")) {
      deleteJointHolderHistDtls(accountKey.getBank(), accountKey.getBranch(),
          accountKey.getAcctISN(), accountKey.getBranchCurrDate());
    } else if (accountInfo.getNewCust().getCustType().equalsIgnoreCase("O")) {
      deletePartnerOffHistDtl(accountKey.getBank(), accountKey.getBranch(),
          accountKey.getAcctISN(), accountKey.getBranchCurrDate());
    }
  }

  /**
   * Deletes the header of the given account that was entered on the given date; headers from other
   * dates stay.
   */
  private void deleteJointHolderHistHdr(String bank, String branch,
      long accountISN, Date enteredDate) throws RemoteException {
    QueryByExample query = new QueryByExample();
    JointHolderHistHdr jointHolderHistHdr = (JointHolderHistHdr) query
        .makeExamplePO(jointHolderHistHdrClass == null
            ? jointHolderHistHdrClass = loadClass(
                "dm.persist.accounts.JointHolderHistHdr")
            : jointHolderHistHdrClass);
    jointHolderHistHdr.setBank(bank);
    jointHolderHistHdr.setBranch(branch);
    jointHolderHistHdr.setAcctIsn(accountISN);
    jointHolderHistHdr.setEnteredDate(enteredDate);
    try {
      getDataMgr().deletePO(query);
    } catch (SQLException e) {
      Object[] args = { "JOINTHOLDERHISTHDR" };
      throw new DMEjbException(new ExCode("error.del.table", args), e);

    }

  }

  /**
   * Reads the passbook line number of the account while it still has
   * transactions whose passbook entry is not printed.
   */
  public int getPassbookLineNo(CustomerAccount account)
      throws RemoteException {

    // The ten values are the same five account fields given twice, because each half of the UNION
    // ALL below has its own five placeholders.
    Object[] args = { account.getBank(), account.getBranch(),
        account.getModule(),
        account.getScheme(), account.getAcctNo(), account.getBank(),
        account.getBranch(), account.getModule(),
        account.getScheme(), account.getAcctNo() };

    int passbookLineNo = 0;
    try {

      // Both halves join to ACCOUNTMASTER, so every row returned carries the same line number.
      // Rows appear only while TRANSACTIONS or TXNHISTORY holds an entry whose passbook-printed
      // flag is null or other than Y. NVL turns a null line number into 0.
      RowSet rowSet = getDataMgr().getRowSet(
          "SELECT NVL (B.PASSBOOKLINENO, '0') PASSBOOKLINENO FROM TRANSACTIONS A, ACCOUNTMASTER B WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ?  AND A.SCHEME = ? AND A.ACCOUNTNO = ? AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND (A.PASSBOOKPRINTED IS NULL OR A.PASSBOOKPRINTED <> 'Y') AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME  AND A.ACCOUNTNO = B.ACCOUNTNO UNION ALL SELECT NVL (B.PASSBOOKLINENO, '0') PASSBOOKLINENO FROM TXNHISTORY A, ACCOUNTMASTER B WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ?  AND A.ACCOUNTNO = ? AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND (A.PASSBOOKPRINTED IS NULL OR A.PASSBOOKPRINTED <> 'Y') AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME AND A.ACCOUNTNO = B.ACCOUNTNO",
          args);

      // With no unprinted transaction there is no first row, and the method returns 0. When a row
      // exists, only the first is read.
      if (rowSet != null && rowSet.first()) {
        passbookLineNo = rowSet.getInt("PASSBOOKLINENO");
        rowSet.close();
      }

      return passbookLineNo;

    } catch (SQLException e) {
      Object[] args2 = { "ACCOUNTMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", args2), e);

    }

  }

  /**
   * Sums the sanctioned limits of the customer's live accounts in pawned
   * schemes.
   */
  public double fetchSanctionLmtOfCustAccounts(String bank, String branch,
      String custId) throws RemoteException {
    // SUM over no matching rows yields SQL NULL, which getDouble reads as 0, so a customer without
    // such accounts gets 0. For example, two live pawned accounts with limits of 50000 and 25000
    // give 75000.
    double limitSanctioned = 0d;

    // L is bound to ACCOUNTSTATUS, so only accounts with that status are summed.
    Object[] args = { bank, branch, custId, "L" };

    try {
      RowSet rowSet = getDataMgr().getRowSet(
          "SELECT SUM(LIMITSANCTIONED) LIMITSANCTIONED FROM ACCOUNTMASTER A, SCHEMEDEFINITIONS S  WHERE A.BANK = ? AND A.BRANCH = ? AND A.CUSTOMERID = ? AND A.ACCOUNTSTATUS = ?  AND S.PAWNEDSCHEME = 'Y' AND S.BANK = A.BANK AND S.BRANCH = A.BRANCH AND S.MODULE = A.MODULE AND S.SCHEME = A.SCHEME ",
          args);

      if (rowSet != null && rowSet.first())

        limitSanctioned = rowSet.getDouble("LIMITSANCTIONED");
      rowSet.close();
      return limitSanctioned;

    } catch (SQLException e) {
      Object[] args2 = { "ACCOUNTMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", args2), e);

    }
  }

  public void callProcToTdIntDiaryCreation(CustomerAccount account)
      throws RemoteException {

    // The call string has eight placeholders for six input values. The two remaining positions
    // match in number the two type codes, INTEGER and VARCHAR, passed alongside.
    int[] inParamTypes = { Types.INTEGER, Types.VARCHAR };
    SPInfo outParamVal = new SPInfo();

    // Accounts without an open date use the branch's current day
    Date currentDayExecution = account.getOpenDate();
    if (currentDayExecution == null) {
      currentDayExecution = AppParams
          .getBranchParam(account.getBank(), account.getBranch())
          .getCurrentDay();
    }

    // The order must follow the procedure's parameters: bank, branch, module, scheme, account ISN
    // as a Long, then the execution date.
    Object[] params = { account.getBank(), account.getBranch(),
        account.getModule(),
        account.getScheme(), new Long(account.getAcctIsn()),
        currentDayExecution };
    try {
      outParamVal = getDataMgr().callProcedure(
          "{call DMSP_TDINTDIARYCREATION(?,?,?,?,?,?,?,?)}", params,
          inParamTypes);
      outParamVal.getOutParamVals();
    } catch (SQLException e) {
      Object[] args = { "DMSP_TDINTDIARYCREATION" };
      throw new DMEjbException(
          new ExCode("proc.call.exception", args), e);
    }

  }

  public void insertAdharDeatail(AccountInfo accountInfo, long srNo)
      throws RemoteException {

    AdharDetails adharDetails = new AdharDetails();
    adharDetails.setBank(accountInfo.getCustomerAccount().getBank());
    adharDetails.setBranch(accountInfo.getCustomerAccount().getBranch());
    adharDetails.setModule(accountInfo.getCustomerAccount().getModule());
    adharDetails.setScheme(accountInfo.getCustomerAccount().getScheme());
    adharDetails.setAcctNo(accountInfo.getCustomerAccount().getAcctNo());
    adharDetails.setAcctIsn(accountInfo.getCustomerAccount().getAcctIsn());
    adharDetails.setCustId(accountInfo.getCustomerAccount().getCustId());
    adharDetails.setAdharCardNo(accountInfo.getAdharNo());
    adharDetails.setMandateDate(accountInfo.getMandateDate());
    adharDetails.setSrNo(nextAdharSrNo());
    adharDetails.setStatus("I");
    adharDetails.setOrgSrNo(srNo);
    // A null or empty mandate flag leaves the row's flag at whatever the new object defaults to.
    if (accountInfo.getMandateflag() != null
        && !accountInfo.getMandateflag().equalsIgnoreCase("")) {
      adharDetails.setMandateFlag(accountInfo.getMandateflag());
    }

    try {
      getDataMgr().insertPO(adharDetails);
    } catch (SQLException e) {
      Object[] args = { "ADHARDETAILS" };
      throw new DMEjbException(new ExCode("error.ins.table", args), e);

    }

  }

  /**
   * Looks the entry up by bank, branch, customer id and status I, not by account number, so it
   * finds the customer's active entry. The caller treats a null result as "no entry yet".
   */
  public AdharDetails fetchAdharDeatail(CustomerAccount account)
      throws RemoteException {

    AdharDetails adharDetails = null;
    QueryByExample fetchAdhar = new QueryByExample();
    adharDetails = (AdharDetails) fetchAdhar
        .makeExamplePO(adharDetailsClass == null
            ? adharDetailsClass = loadClass(
                "dm.persist.trans.AdharDetails")
            : adharDetailsClass);

    adharDetails.setBank(account.getBank());
    adharDetails.setBranch(account.getBranch());
    adharDetails.setCustId(account.getCustId());
    adharDetails.setStatus("I");
    try {
      adharDetails = (AdharDetails) getDataMgr().getPO(fetchAdhar);
    } catch (SQLException e) {
      Object[] args = { "ADHARDETAILS" };
      throw new DMEjbException(new ExCode("error.ins.table", args), e);

    }
    return adharDetails;
  }

  public void updateAdharDeatails(AccountInfo accountInfo)
      throws RemoteException {

    AdharDetails adharDetails = fetchAdharDeatail(
        accountInfo.getCustomerAccount());
    // First case: no active entry exists, and a mandate date and a positive number are present.
    // The first row is inserted with original serial 0.
    if (adharDetails == null && accountInfo != null
        && accountInfo.getMandateDate() != null
        && accountInfo.getAdharNo() > 0) {
      insertAdharDeatail(accountInfo, 0);
    } else {
      // Updates existing rows when either the new values or the old values are complete, meaning a
      // mandate date, a number above 0 and a non-empty flag. This runs before the insert below, so
      // the earlier rows are closed or corrected before the replacement row is written.
      if ((accountInfo != null && accountInfo.getMandateDate() != null
          && accountInfo.getAdharNo() > 0
          && accountInfo.getMandateflag() != null
          && !accountInfo.getMandateflag().equalsIgnoreCase(""))
          || (accountInfo != null && accountInfo.getOldMandateDate() != null
              && accountInfo.getOldAdharNo() > 0
              && accountInfo.getOldMandateflag() != null
              && !accountInfo.getOldMandateflag().equalsIgnoreCase(""))) {
        updateAdharDeatail(accountInfo);
      }

      // A changed number, mandate date or flag gets a new entry linked to
      // the old one
      if (accountInfo.getCustomerAccount().getAcctStatus() != null
          && !accountInfo.getCustomerAccount().getAcctStatus()
              .equalsIgnoreCase("")) {
        if (accountInfo.getMandateDate() != null
            && (accountInfo.getOldAdharNo() != accountInfo.getAdharNo()
                || accountInfo.getMandateDate()
                    .compareTo(accountInfo.getOldMandateDate()) != 0
                || !accountInfo.getOldMandateflag().equalsIgnoreCase(
                    accountInfo.getMandateflag()))
            && accountInfo.getAdharNo() > 0) {
          insertAdharDeatail(accountInfo, adharDetails.getSrNo());
        }
      }
    }
  }

  /**
   * Builds one update whose match key is the account's bank, branch, module, scheme, account
   * number and ISN. The value written depends on the account status and on what changed.
   */
  public void updateAdharDeatail(AccountInfo accountInfo)
      throws RemoteException {
    QueryByExample updateAdhar = new QueryByExample();
    AdharDetails adharDetails = (AdharDetails) updateAdhar
        .makeExamplePO(adharDetailsClass == null
            ? adharDetailsClass = loadClass(
                "dm.persist.trans.AdharDetails")
            : adharDetailsClass);
    AdharDetails adharDetailsModify = new AdharDetails();
    adharDetailsModify.initPrimitivesAsNull();
    if (accountInfo.getCustomerAccount().getAcctStatus() != null
        && !accountInfo.getCustomerAccount().getAcctStatus()
            .equalsIgnoreCase("")) {
      // Nothing changed in number, date or flag: the number and mandate date are simply written
      // again, and no status changes.
      if (accountInfo.getOldAdharNo() == accountInfo.getAdharNo()
          && accountInfo.getMandateDate()
              .compareTo(accountInfo.getOldMandateDate()) == 0
          && accountInfo.getOldMandateflag()
              .equalsIgnoreCase(accountInfo.getMandateflag())) {
        adharDetailsModify.setAdharCardNo(accountInfo.getAdharNo());
        adharDetailsModify.setMandateDate(accountInfo.getMandateDate());
      } else {
        // Something changed: matching rows get status R and a close date of the current date. The
        // Status restriction with code 3 against the template value D narrows which rows this
        // hits.
        adharDetailsModify.setStatus("R");
        adharDetailsModify
            .setMandateCloseDate(accountInfo.getCurrentDate());

        updateAdhar.addRestriction("Status", RestrictionConstants.NEQ);
        adharDetails.setStatus("D");
      }
    } else {
      // With no account status, a number of 0 closes the rows with status D and today's date. Any
      // other number overwrites the number and mandate date in place.
      if (accountInfo != null && accountInfo.getAdharNo() == 0) {
        adharDetailsModify.setStatus("D");
        adharDetailsModify
            .setMandateCloseDate(accountInfo.getCurrentDate());

      } else {
        adharDetailsModify.setAdharCardNo(accountInfo.getAdharNo());
        adharDetailsModify.setMandateDate(accountInfo.getMandateDate());
      }
    }
    adharDetails.setBank(accountInfo.getCustomerAccount().getBank());
    adharDetails.setBranch(accountInfo.getCustomerAccount().getBranch());
    adharDetails.setModule(accountInfo.getCustomerAccount().getModule());
    adharDetails.setScheme(accountInfo.getCustomerAccount().getScheme());
    adharDetails.setAcctNo(accountInfo.getCustomerAccount().getAcctNo());
    adharDetails.setAcctIsn(accountInfo.getCustomerAccount().getAcctIsn());

    try {
      getDataMgr().updatePO(adharDetailsModify, updateAdhar);
    } catch (SQLException e) {
      Object[] args = { "ADHARDETAILS" };
      throw new DMEjbException(new ExCode("error.ins.table", args), e);

    }

  }

  public void deleteAdharDeatail(CustomerAccount accountInfo)
      throws RemoteException {
    QueryByExample deleteAdhar = new QueryByExample();
    AdharDetails adharDetails = (AdharDetails) deleteAdhar
        .makeExamplePO(adharDetailsClass == null
            ? adharDetailsClass = loadClass(
                "dm.persist.trans.AdharDetails")
            : adharDetailsClass);

    adharDetails.setBank(accountInfo.getBank());
    adharDetails.setBranch(accountInfo.getBranch());
    adharDetails.setModule(accountInfo.getModule());
    adharDetails.setScheme(accountInfo.getScheme());
    adharDetails.setAcctNo(accountInfo.getAcctNo());
    adharDetails.setAcctIsn(accountInfo.getAcctIsn());
    adharDetails.setStatus("I");
    try {
      getDataMgr().deletePO(deleteAdhar);
    } catch (SQLException e) {
      Object[] args = { "ADHARDETAILS" };
      throw new DMEjbException(new ExCode("error.ins.table", args), e);

    }

  }

  /**
   * Records a MODI voucher for the account, dated the branch's current date and carrying the user
   * code. getUnAuthCustAccountsForAccModAuth lists only MODI vouchers whose officer id is null.
   * Setting the officer id here, which happens for security, nominee or POA modifications, keeps
   * such an account off that pending list.
   */
  public void insertVoucherHeader(CustomerAccount accountInfo,
      AccountInfo info) throws RemoteException {

    VoucherHeader voucherHeader = new VoucherHeader();

    voucherHeader.setBank(accountInfo.getBank());
    voucherHeader.setBranch(accountInfo.getBranch());
    voucherHeader.setModule(accountInfo.getModule());
    voucherHeader.setScheme(accountInfo.getScheme());
    voucherHeader.setAcctNo(accountInfo.getAcctNo());
    voucherHeader.setAcctIsn(accountInfo.getAcctIsn());
    voucherHeader.setCustId(accountInfo.getCustId());
    voucherHeader.setEffectiveDate(info.getBranchCurrDate());
    voucherHeader.setUserId(info.getUserCode());
    voucherHeader.setTransactionType("MODI");
    if (info != null
        && (info.isModifySecurityOption() || info.isModifyNomineeOption()
            || info.isModifyPOAOption())) {
      voucherHeader.setOfficerId(info.getUserCode());
    }

    try {
      getDataMgr().insertPO(voucherHeader);
    } catch (SQLException e) {
      Object[] args = { "VOUCHERHEADER" };
      throw new DMEjbException(new ExCode("error.ins.table", args), e);
    }
  }

  /**
   * Returns the customer's accounts that have status M and a MODI voucher on the given effective
   * date with no officer id yet. The rows are turned into CustomerAccount objects by
   * toCustomerAccounts.
   */
  public ArrayList getUnAuthCustAccountsForAccModAuth(String bank,
      String branch, String custId, Date effectiveDate, String userCode,
      String searchUserCode) throws RemoteException {
    IDataMgr dataManager = getDataMgr();
    ArrayList custAccColl = new ArrayList();
    String query = "SELECT AM.* FROM ACCOUNTMASTER AM, VOUCHERHEADER VH WHERE AM.BANK = VH.BANK "
        + "AND AM.BRANCH = VH.BRANCH AND AM.MODULE = VH.MODULE AND AM.SCHEME = VH.SCHEME AND AM.ACCOUNTNO = "
        + "VH.ACCOUNTNO AND AM.ACCOUNTISN = VH.ACCOUNTISN AND AM.ACCOUNTSTATUS = ? AND VH.TXNTYPE = ? AND "
        + "VH.OFFICERID IS NULL AND VH.EFFECTIVEDATE = ?  AND AM.BANK = ? AND AM.BRANCH = ? AND AM.CUSTOMERID = ? ";

    Object[] params = new Object[] { "M", "MODI", effectiveDate, bank,
        branch, custId };

    try {

      return toCustomerAccounts(dataManager.getRowSet(query, params));

    } catch (SQLException e) {
      Object[] args = { "ACCOUNTMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", args),
          e);

    }

  }

  public void callProcedureAccModInsert(AccountInfo accountInfo)
      throws RemoteException {
    CustomerAccount custAccount = accountInfo.getCustomerAccount();
    Object[] params = new Object[] { custAccount.getBank(),
        custAccount.getBranch(), accountInfo.getCurrentDate(),
        new Long(custAccount.getAcctIsn()) };

    // As with the other procedure calls, there are two more placeholders than input values,
    // matching the two type codes.
    int[] outParams = new int[] { Types.INTEGER, Types.VARCHAR };

    try {
      getDataMgr().callProcedure(
          "{call DMSP_ACMODIFYINSERT(?,?,?,?,?,?)}", params, outParams);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("proc.call.exception"), e);
    }
  }

  /**
   * Transaction type 11 rejects; every other type authorises. The flag A or R is passed to the
   * procedure for each account in turn.
   */
  public void accModifymultipleAuthOrReject(AccountInfo accountInfo,
      CustomerAccount[] customerAccounts, int txnType) throws RemoteException {

    String flag = "A";
    if (txnType == 11)
      flag = "R";

    // Unless the branch allows it, a user may not authorise his own
    // modification
    boolean allowSameUser = AppParams
        .getBranchParam(accountInfo.getBank(), accountInfo.getBranch())
        .areCreatorAuthoriserSame();

    // The same-user check covers the whole batch before any procedure runs. For example, with
    // three accounts where the second was modified by the current user, the exception is thrown
    // and none of the three is processed. Rejection skips the check.
    if (flag.equalsIgnoreCase("A")
        && !allowSameUser && customerAccounts != null
        && accountInfo.getUserCode() != null) {
      for (int i = 0; i < customerAccounts.length; i++) {
        if (accountInfo.getUserCode()
            .equalsIgnoreCase(customerAccounts[i].getUserId())) {
          Object[] args = new Object[] { accountInfo.getUserCode() };
          throw new DMEjbException(
              new ExCode("same.user.cannot.authorise", args));
        }
      }
    }

    // Accounts are handled one by one. A failure partway through stops the loop after the earlier
    // accounts have already been sent to the procedure.
    for (int i = 0; i < customerAccounts.length; i++) {
      CustomerAccount customerAccount = customerAccounts[i];
      Object[] params = new Object[] { customerAccount.getBank(),
          customerAccount.getBranch(), accountInfo.getBranchCurrDate(),
          flag, accountInfo.getUserCode(),
          new Long(customerAccount.getAcctIsn()) };

      int[] outParams = new int[] { Types.INTEGER, Types.VARCHAR };

      try {
        getDataMgr().callProcedure(
            "{call DMSP_ACCOUNTMODIFICATIONAUTH(?,?,?,?,?,?,?,?)}", params,
            outParams);
        // The account is read again after the procedure, so the audit trail's old value is the
        // officer id as it stands once the procedure has run.
        CustomerAccount custAccount = (CustomerAccount) getAccountMgr()
            .getAccount(
                new AccountKey(customerAccount.getBank(),
                    customerAccount.getBranch(),
                    customerAccount.getModule(),
                    customerAccount.getScheme(),
                    customerAccount.getAcctNo()),
                true);
        // Only authorisation writes an audit entry: the OfficerId field of ACCOUNTMASTER, from
        // that officer id to the current user code.
        if (flag.equalsIgnoreCase("A")) {
          populateAndInsertAuditTrail(accountInfo, customerAccount,
              "ACCOUNTMASTER", "OfficerId",
              custAccount.getOfficerId(), accountInfo.getUserCode());
        }

      } catch (SQLException e) {
        throw new DMEjbException(new ExCode("proc.call.exception"), e);
      }
    }
  }

/*
 * Records and maintains nominal member rows in NOMINAL_MEMBER_MASTER, each tied to a fee
 * transaction posted to the nominal-fee account named in SHARE_PARAMETER_FILE.
 * insertNominalMemberMaster is the main entry point. It attaches the fee transaction, finds a
 * customer by purpose code (or uses only a typed name), loads that customer's newest address, and
 * then creates or updates the row according to the action NEW or MODIFY. A new number is the last
 * number in the share parameter row plus one, and updateLastNominalMember is called right after it
 * is set. fetchNominalMemberMaster is run before every update and before the soft delete, so
 * members that are pending, deleted or linked are refused on those paths. Every row is keyed under
 * organisation code O001.
 */

    /**
     * Builds an AuditTrail for one changed column of the given account. The account identity comes
     * from custAccount, and the user, date and machine come from accountInfo. The column table
     * name is always ACCOUNTMASTER and the change indicator is always "A". The object is only
     * returned here, so the caller must store it.
     */
    public AuditTrail populateAndInsertAuditTrail(AccountInfo accountInfo, CustomerAccount custAccount, String tableName, String columnName, String oldVal, String newVal) throws RemoteException {

        AuditTrail auditTrail = new AuditTrail();
        auditTrail.setBank(custAccount.getBank());
        auditTrail.setBranch(custAccount.getBranch());
        auditTrail.setModule(custAccount.getModule());
        auditTrail.setScheme(custAccount.getScheme());
        auditTrail.setAcctNo(custAccount.getAcctNo());
        auditTrail.setAcctIsn(custAccount.getAcctIsn());
        auditTrail.setCustIsn(custAccount.getCustIsn());

        auditTrail.setColumnTableName("ACCOUNTMASTER");
        auditTrail.setColumnName(columnName);
        auditTrail.setOldValue(oldVal);
        auditTrail.setNewValue(newVal);
        auditTrail.setOperatorId(accountInfo.getUserCode());
        // The same user code fills both the operator and the authoriser, so both roles name one
        // user.
        auditTrail.setAuthoriserId(accountInfo.getUserCode());
        auditTrail.setApplicationDate(accountInfo.getCurrentDate());
        auditTrail.setMachineId(accountInfo.getMachineID());
        auditTrail.setChangeIndicator("A");

        return auditTrail;
    }

    /**
     * Returns the nominal member number that was created or updated. It returns "" when no branch
     * below applies: an action other than NEW or MODIFY, or purpose O with neither a name nor a
     * customer id. The transaction is attached first because every create and update path reads
     * its amount and type.
     */
    public String insertNominalMemberMaster(AccountKey key, NominalMemberMaster nominalMemberMaster, Date date, AuditTrail auditTrail) throws RemoteException {
        // An entry flagged "H" (compared ignoring case) takes its transaction from
        // fetchTxnHistoryForNominal. Any other value, including null, uses fetchTransaction, which
        // throws when no matching fee transaction exists. deleteNominalMemberMaster sets this same
        // flag when a member's transaction date is before the current date.
        if (nominalMemberMaster.getHistoryCurrentEntry() != null && nominalMemberMaster.getHistoryCurrentEntry().equalsIgnoreCase("H")) {
            nominalMemberMaster.setTransaction(fetchTxnHistoryForNominal(nominalMemberMaster.getCashTxnNo(), nominalMemberMaster.getTransactionDate(), nominalMemberMaster.getAction()));
        } else {
            nominalMemberMaster.setTransaction(fetchTransaction(nominalMemberMaster.getCashTxnNo(), nominalMemberMaster.getTransactionDate(), nominalMemberMaster.getAction()));
        }
        String purp = nominalMemberMaster.getPurposeAction();

        String nominalMemberNo = "";
        // Purpose O allows a member given only by name. With a name, registerNominalMember inserts
        // it without any customer lookup. With a customer id, createNominalMember copies the
        // customer's data in. If both are set, both insert paths run and the number returned is
        // the one from createNominalMember.
        if (purp.equalsIgnoreCase("O")) {
            if (nominalMemberMaster.getAction().equalsIgnoreCase("NEW")) {
                if (nominalMemberMaster.getName() != null) {
                    nominalMemberNo = registerNominalMember(nominalMemberMaster, date, key);
                }
                if (nominalMemberMaster.getCustomerId() != null) {
                    Customer obj1 = getCustMgr().getActiveCustomer(nominalMemberMaster.getBank(), nominalMemberMaster.getCustomerId(), false, true);
                    Address address = fetchLatestAddress(obj1.getCustIsn());
                    nominalMemberNo = createNominalMember(key, nominalMemberMaster, address, date, obj1);
                    resetTransactionTypeToNominal(nominalMemberMaster);
                }
            } else if (nominalMemberMaster.getAction().equalsIgnoreCase("MODIFY")) {
                if (nominalMemberMaster.getCustomerId() != null) {
                    Customer obj1 = getCustMgr().getActiveCustomer(nominalMemberMaster.getBank(), nominalMemberMaster.getCustomerId(), false, true);
                    Address address = fetchLatestAddress(obj1.getCustIsn());
                    updateNominalMember(key, nominalMemberMaster, address, date, obj1);
                    nominalMemberNo = nominalMemberMaster.getNominalMemberNo();
                    resetTransactionTypeToNominal(nominalMemberMaster);
                } else if (nominalMemberMaster.getName() != null) {
                    updatePendingNominalMember(nominalMemberMaster, date, key);
                    nominalMemberNo = nominalMemberMaster.getNominalMemberNo();
                    resetTransactionTypeToNominal(nominalMemberMaster);
                }
            }
        } else {
            Customer customer = null;
            // Every other purpose needs a customer. J and G look it up by the customer id on the
            // master. A goes through the account in key and first calls checkAccountStatus with
            // the account's status, freeze code and closing date. Any remaining code is resolved
            // by getCustomerForNominal.
            if (purp.equalsIgnoreCase("J")||purp.equalsIgnoreCase("G")) {
                customer = getCustMgr().getActiveCustomer(nominalMemberMaster.getBank(), nominalMemberMaster.getCustomerId(), false, true);
            } else if (purp.equalsIgnoreCase("A")) {
                CustomerAccount accInfo = getAccountManager().getCustomerAccount(key, true);
                checkAccountStatus(accInfo.getBank(), accInfo.getAcctStatus(), accInfo.getFreezeCode(), accInfo.getClosingDate());
                customer = getCustMgr().getCustomer(key.getBank(), accInfo.getCustIsn());
            } else {
                customer = getCustomerForNominal(purp, key, nominalMemberMaster);
            }

            // The customer's newest address is loaded before branching on the action.
            // fetchLatestAddress throws when the customer has no address, so neither the create nor the
            // update runs without one.
            Address address = fetchLatestAddress(customer.getCustIsn());
            if (nominalMemberMaster.getAction().equalsIgnoreCase("NEW")) {

                nominalMemberNo = createNominalMember(key, nominalMemberMaster, address, date, customer);
                resetTransactionTypeToNominal(nominalMemberMaster);
            } else if (nominalMemberMaster.getAction().equalsIgnoreCase("MODIFY")) {

                updateNominalMember(key, nominalMemberMaster, address, date, customer);
                nominalMemberNo = nominalMemberMaster.getNominalMemberNo();
                resetTransactionTypeToNominal(nominalMemberMaster);
            }
        }
        return nominalMemberNo;
    }

    /**
     * Fetches the nominal fee transaction with the given transaction number and entered date.
     */
    private Transaction fetchTransaction(long cashTxnNo, Date trxdate, String action) throws RemoteException {
        // The parameters must follow the placeholder order, TXNNO then ENTEREDDATE. The primitive
        // number is boxed as a Long for binding.
        Object[] parts = { new Long(cashTxnNo), trxdate };
        Transaction response = new Transaction();

        // The join keeps only a transaction posted to the nominal-fee account type, scheme and
        // account number of the share parameter row with the greatest PARAMETER_KEY in the whole
        // table. generateNominalMemberNo differs: it limits that row by organisation and date.
        String query = "SELECT  *  FROM TRANSACTIONS T,SHARE_PARAMETER_FILE S WHERE T.TXNNO = ? AND T.ENTEREDDATE = ? AND S.PARAMETER_KEY =(SELECT MAX (PARAMETER_KEY) FROM SHARE_PARAMETER_FILE) AND T.MODULE = S.NOMINAL_FEE_AC_TYPE AND T.SCHEME = S.NOMINAL_FEE_SCH_CODE AND T.ACCOUNTNO = S.NOMINAL_FEE_ACC_NO";

        // For action "new" (in any case), transactions of type N are excluded. For MODIFY and
        // every other action they still match.
        if (action != null && action.equalsIgnoreCase("new")) {
            query = query + " AND T.TXNTYPE <> 'N' ";
        }

        try {
            RowSet rs = getDataMgr().getRowSet(query, parts);
            // No row becomes a no.recs.in.table error naming TRANSACTIONS. Otherwise only the
            // first row is mapped into the Transaction.
            if (rs == null || !rs.first()) {
                Object[] tableParam = { "TRANSACTIONS" };
                throw new DMEjbException(new ExCode("no.recs.in.table", tableParam));
            }
            if (rs != null && rs.first()) {
                response = new Transaction(rs);
                rs.close();
            }
        } catch (SQLException se) {
            Object[] tableParam = { "TRANSACTIONS" };
            throw new DMEjbException(new ExCode("error.fetch.table", tableParam), se);
        }

        return response;
    }

    private Address fetchLatestAddress(long customerNo) throws RemoteException {
        // The customer number is bound twice because the subquery has its own placeholder.
        // Together they select the address with the highest SRLNO for that ISN. With SRLNO 1, 2
        // and 3 on file, row 3 is returned.
        Object[] parts = { new Long(customerNo), new Long(customerNo) };
        Address response = new Address();

        try {
            RowSet rs = getDataMgr().getRowSet("SELECT * FROM ADDRESSES WHERE ISN = ? AND SRLNO = (SELECT MAX(SRLNO) FROM ADDRESSES WHERE ISN = ?)", parts);
            if (rs == null || !rs.first()) {
                Object[] tableParam = { "ADDRESSES" };
                throw new DMEjbException(new ExCode("no.recs.in.table", tableParam));
            }
            if (rs != null && rs.first()) {
                response = new Address(rs);
                rs.close();
            }
        } catch (SQLException se) {
            Object[] tableParam = { "ADDRESSES" };
            throw new DMEjbException(new ExCode("error.fetch.table", tableParam), se);
        }

        return response;
    }

    private Contact[] fetchContacts(long custISN, String contactCode) throws RemoteException {
        Object[] parts = null;
        QueryByExample qbe = new QueryByExample();
        // The customer ISN and contact code are set on the example object made by qbe. Results are
        // ordered by the column that getDbColumnFor maps from ContactSerialNo.
        Contact con = (Contact) qbe.makeExamplePO((contactClass == null) ? (contactClass = loadClass("dm.persist.cust.Contact")) : contactClass);
        con.setCustIsn(custISN);
        qbe.setOrderByFields(new String[] { con.getDbColumnFor("ContactSerialNo") });
        // A "%" is appended to the given code before it is set, and ContactCode is registered with
        // restriction 5. A null contactCode becomes the text "null%" here through string
        // concatenation.
        contactCode = contactCode + "%";

        con.setContactCode(contactCode);
        qbe.addRestriction("ContactCode", RestrictionConstants.LIKE);

        try {
            return (Contact[]) getDataMgr().getPOList(qbe);
        } catch (SQLException se) {
            Object[] tableParam = { "CONTACTS" };
            throw new DMEjbException(new ExCode("error.fetch.table", tableParam), se);
        }
    }

    /**
     * Fills a new master from the customer and address, inserts it with status E and returns the
     * generated number. The number is set on the master before updateLastNominalMember is called,
     * so that call receives a master already carrying it. An insert failure after that point
     * surfaces as a DMEjbException.
     */
    private String createNominalMember(AccountKey accKey, NominalMemberMaster nominalMemberMaster, Address address, Date currentDate, Customer customer) throws RemoteException {
        NominalMemberMasterHistory nominalMemberMasterHistory = new NominalMemberMasterHistory();
        String nominalMemberNo = "";
        String purposeAction = nominalMemberMaster.getPurposeAction();
        int lastchangeno = 0;
        //*********Generate nominal member Number********
        nominalMemberNo = generateNominalMemberNo(nominalMemberMaster, currentDate);
        nominalMemberMaster.setNominalMemberNo(nominalMemberNo);

        updateLastNominalMember(nominalMemberMaster, currentDate);
        nominalMemberMaster.setOrgCode("O001");

        //*********Get the name of the customer*******/
        String name = "";
        name = customer.getName();
        // A null customer name is stored as an empty string, as are the null address parts and
        // state below.
        nominalMemberMaster.setName((name != null) ? name : "");

        //*********Get the address from the customer's address********************/
        String add1 = "";
        String add2 = "";
        String add3 = "";
        String city = "";
        String pincode = "";
        String state = "";

        add1 = address.getAddr1();
        add2 = address.getAddr2();
        add3 = address.getAddr3();
        city = address.getCity();

        nominalMemberMaster.setAddress1((add1 != null) ? add1 : "");
        nominalMemberMaster.setAddress2((add2 != null) ? add2 : "");
        nominalMemberMaster.setAddress3((add3 != null) ? add3 : "");
        nominalMemberMaster.setCity((city != null) ? city : "");
        //******Convert the String pincode to integer, keeping at most 6 characters
        if (address.getPincode() != null && !address.getPincode().equalsIgnoreCase("")) {
            pincode = address.getPincode().trim();
            if (pincode.length() > 6) {
                pincode = address.getPincode().trim().substring(0, 6);
            }
            nominalMemberMaster.setPinCode(Integer.parseInt(pincode));
        }
        state = address.getStateCode();
        nominalMemberMaster.setState((state != null) ? state : "");

        java.sql.Date dob = null;
        if (customer.getDateOfBirth() != null) {
            dob = customer.getDateOfBirth();
            nominalMemberMaster.setDateOfBirth(dob);
        }

        //***********Get Contact No *********************/
        nominalMemberMaster = fillContactNumbers(customer.getCustIsn(), nominalMemberMaster);
        //*****Reset the Occupation when the customer has one
        if (customer.getOccupation() != null && !customer.getOccupation().equalsIgnoreCase("")) {
            nominalMemberMaster.setOccupation(0);
        }

        // Security and sanctioned amounts start at zero, the membership date is taken from the fee
        // transaction's date, and the change number starts at 0.
        nominalMemberMaster.setSecurityAmount(0.0);
        nominalMemberMaster.setAmountSanctioned(0.0);
        nominalMemberMaster.setDateOfMembership(nominalMemberMaster.getTransactionDate());
        nominalMemberMaster.setLastchangeno(lastchangeno);

        // The branch fields depend on purpose. A copies the branch and the full account identity
        // from the key. J and G take the customer's master branch. Every other purpose takes only
        // the key's branch.
        if (purposeAction.equalsIgnoreCase("A")) {
            nominalMemberMaster.setBranchCode(accKey.getBranch());
            nominalMemberMaster.setBranchCodeA(accKey.getBranch());
            nominalMemberMaster.setAccoutType(accKey.getModule());
            nominalMemberMaster.setSchemeCode(accKey.getScheme());
            nominalMemberMaster.setAcctNo(accKey.getAcctNo());
        } else if (purposeAction.equalsIgnoreCase("J")||purposeAction.equalsIgnoreCase("G")) {
            nominalMemberMaster.setBranchCode(customer.getMasterBranch());
            nominalMemberMaster.setBranchCodeA(customer.getMasterBranch());
        } else {
            nominalMemberMaster.setBranchCode(accKey.getBranch());
            nominalMemberMaster.setBranchCodeA(accKey.getBranch());
        }

        // E is the status fetchNominalMemberMaster refuses as pending. A member just created
        // therefore cannot go through updateNominalMember or deleteNominalMemberMaster until its
        // status changes.
        nominalMemberMaster.setAuthoriseStatus("E");
        // The fee amount comes from the attached transaction. Transaction types C and S give
        // payment mode C; any other type, including null, gives T.
        nominalMemberMaster.setFeesAmount(nominalMemberMaster.getTransaction().getTransactionAmount());
        if (nominalMemberMaster.getTransaction().getTransactionType() != null && (nominalMemberMaster.getTransaction().getTransactionType().equalsIgnoreCase("C") || nominalMemberMaster.getTransaction().getTransactionType().equalsIgnoreCase("S"))) {
            nominalMemberMaster.setModeOfPayment("C");
        } else {
            nominalMemberMaster.setModeOfPayment("T");
        }
        nominalMemberMaster.setBankCode(accKey.getBank());
        nominalMemberMaster.setEnteredDate(currentDate);
        // The customer's id is copied in, or an empty string when the customer has none.
        nominalMemberMaster.setCustomerId((customer.getCustId() != null) ? customer.getCustId() : "");

        try {
            getDataMgr().insertPO(nominalMemberMaster);

        } catch (SQLException se) {
            Object[] tableParam = { "NOMINAL_MEMBER_MASTER" };
            throw new DMEjbException(new ExCode("error.fetch.table", tableParam), se);
        }

        return nominalMemberNo;
    }

    /**
     * Reads the O001 share parameter row whose PARAMETER_KEY is the greatest one not after
     * currentDate, among rows with a nominal-fee account type. It returns that row's last nominal
     * member number plus one, as text. For example, a last number of "41" yields "42", and a null
     * or blank value counts as 0 and yields "1". Non-numeric text makes Integer.parseInt throw
     * NumberFormatException. Nothing is written here; the callers follow with
     * updateLastNominalMember.
     */
    private String generateNominalMemberNo(NominalMemberMaster nominalMemberMaster, Date currentDate) throws RemoteException {
        String result = "";
        String lastNomineeNo;
        String orgCode = "O001";
        // The values follow the placeholders in order: the outer ORGCODE, the PARAMETER_KEY date
        // limit, then the subquery's ORGCODE.
        Object[] parts = { orgCode, currentDate, orgCode };
        ShareParam shareParam = new ShareParam();
        Object[] tableParam = { "SHARE_PARAMETER_FILE" };
        try {
            RowSet rs = getDataMgr().getRowSet("SELECT * FROM SHARE_PARAMETER_FILE WHERE ORGCODE = ? AND PARAMETER_KEY = (SELECT MAX (PARAMETER_KEY) FROM SHARE_PARAMETER_FILE WHERE PARAMETER_KEY <= ? AND ORGCODE = ? AND NOMINAL_FEE_AC_TYPE IS NOT NULL)", parts);
            if (rs != null && rs.first()) {
                shareParam = new ShareParam(rs);
                rs.close();
            }
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.table", tableParam), se);
        }
        if (shareParam == null) {
            throw new DMEjbException(new ExCode("no.recs.in.table", tableParam));
        }
        lastNomineeNo = shareParam.getLastNominalMember();
        if (lastNomineeNo == null || lastNomineeNo.trim().length() == 0) {
            lastNomineeNo = "0";
        }
        int lastNo = Integer.parseInt(lastNomineeNo.trim());

        result = (lastNo + 1) + "";
        return result;
    }

    /**
     * Loads the O001 master with the given number and refuses it, in this order, when it is
     * missing, pending with status E, deleted, or of account type LCK. In the LCK case the message
     * carries the number, scheme and account number. A record that passes every check goes through
     * fillNominalMemberNames before it is returned. The update and delete methods use this as
     * their precondition check.
     */
    public NominalMemberMaster fetchNominalMemberMaster(String nominalMemberNo, Date currentDate) throws RemoteException {

        NominalMemberMaster response = new NominalMemberMaster();
        QueryByExample qbe = new QueryByExample();
        NominalMemberMaster nominalMemberMasterPO   = (NominalMemberMaster)qbe.makeExamplePO((nominalMemberMasterClass==null)? (nominalMemberMasterClass = loadClass("dm.persist.trans.NominalMemberMaster")) :nominalMemberMasterClass);
          
        nominalMemberMasterPO.setOrgCode("O001");
        nominalMemberMasterPO.setNominalMemberNo(nominalMemberNo);

        try {
            response = (NominalMemberMaster) getDataMgr().getPO(qbe);
        } catch (SQLException se) {
            Object[] tableParam = { "NOMINAL_MEMBER_MASTER" };
            DMEjbException dm = new DMEjbException(new ExCode("error.fetch.table", tableParam), se);
        }

        if (response == null) {
            Object[] tableParam = { "NOMINAL_MEMBER_MASTER" };
            throw new DMEjbException(new ExCode("no.recs.in.table", tableParam));
        }

        if (response.getAuthoriseStatus().equalsIgnoreCase("E")) {
            throw new DMEjbException(new ExCode("nominal.member.number.is.pending.for.authorisation"));
        }
        if (response.isDeleted()) {
            throw new DMEjbException(new ExCode("nominal.member.number.is.already.deleted"));
        }
        if (response.getAccoutType() != null && response.getAccoutType().equalsIgnoreCase("LCK")) {
            Object[] codes = new Object[] { nominalMemberNo, response.getSchemeCode(), response.getAcctNo() };
            throw new DMEjbException(new ExCode("this.nominal.member.number.is.already.link", codes));
        }
        response = fillNominalMemberNames(response);
        return (response);
    }

    /**
     * Overwrites an existing master from the customer and address and writes it back with status
     * M. qbe selects the row by organisation O001, member number and transaction date, so the
     * incoming master must carry the same transaction date as the stored row.
     */
    private void updateNominalMember(AccountKey accKey, NominalMemberMaster nominalMemberMasterPO, Address address, Date currentDate, Customer customer) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        NominalMemberMaster nominalMemberMasterPO1 = (NominalMemberMaster) qbe.makeExamplePO((nominalMemberMasterClass == null) ? (nominalMemberMasterClass = loadClass("dm.persist.trans.NominalMemberMaster")) : nominalMemberMasterClass);
        nominalMemberMasterPO1.setOrgCode("O001");
        nominalMemberMasterPO1.setNominalMemberNo(nominalMemberMasterPO.getNominalMemberNo());
        nominalMemberMasterPO1.setTransactionDate(nominalMemberMasterPO.getTransactionDate());
        int lastchangeno = 0;

        // A null DateOfBirth or LiabilityExpDate is named in forceUpdate before the fields are
        // filled. DateOfBirth may still be replaced by the customer's date of birth below.
        if (nominalMemberMasterPO.getDateOfBirth() == null) {
            nominalMemberMasterPO.forceUpdate("DateOfBirth");
        }
        if (nominalMemberMasterPO.getLiabilityExpDate() == null) {
            nominalMemberMasterPO.forceUpdate("LiabilityExpDate");
        }
        String purpose = nominalMemberMasterPO.getPurposeAction();

        nominalMemberMasterPO.setOrgCode("O001");

        //*********Get the name of the customer*******/
        String name = "";
        name = customer.getName();
        nominalMemberMasterPO.setName((name != null) ? name : "");
        //*********Get the address from the customer's address********************/
        String add1 = "";
        String add2 = "";
        String add3 = "";
        String city = "";
        String pincode = "";
        String state = "";

        add1 = address.getAddr1();
        add2 = address.getAddr2();
        add3 = address.getAddr3();
        city = address.getCity();
        nominalMemberMasterPO.setAddress1((add1 != null) ? add1 : "");
        nominalMemberMasterPO.setAddress2((add2 != null) ? add2 : "");
        nominalMemberMasterPO.setAddress3((add3 != null) ? add3 : "");
        nominalMemberMasterPO.setCity((city != null) ? city : "");
        //******Convert the String pincode to integer, keeping at most 6 characters
        if (address.getPincode() != null && !address.getPincode().equalsIgnoreCase("")) {
            pincode = address.getPincode().trim();
            if (pincode.length() > 6) {
                pincode = address.getPincode().trim().substring(0, 6);
            }
            nominalMemberMasterPO.setPinCode(Integer.parseInt(pincode));
        }
        state = address.getStateCode();
        nominalMemberMasterPO.setState((state != null) ? state : "");
        java.sql.Date dob = null;
        if (customer.getDateOfBirth() != null) {
            dob = customer.getDateOfBirth();
            nominalMemberMasterPO.setDateOfBirth(dob);
        }

        //***********Get Contact No *********************/
        nominalMemberMasterPO = fillContactNumbers(customer.getCustIsn(), nominalMemberMasterPO);
        // Unlike createNominalMember, this resets occupation to 0 every time.
        nominalMemberMasterPO.setOccupation(0);

        nominalMemberMasterPO.setSecurityAmount(0.0);
        nominalMemberMasterPO.setAmountSanctioned(0.0);
        nominalMemberMasterPO.setDateOfMembership(nominalMemberMasterPO.getTransactionDate());

        // A copies the account identity from the key. J and G take the customer's master branch
        // and put "0" into the account fields. BG and BL keep whatever account fields arrived. Any
        // other code gets "0". The bank code set to "0" here is replaced further down by the key's
        // bank.
        if (purpose.equalsIgnoreCase("A")) {
            nominalMemberMasterPO.setBranchCode(accKey.getBranch());
            nominalMemberMasterPO.setBranchCodeA(accKey.getBranch());
            nominalMemberMasterPO.setAccoutType(accKey.getModule());
            nominalMemberMasterPO.setSchemeCode(accKey.getScheme());
            nominalMemberMasterPO.setAcctNo(accKey.getAcctNo());
        } else if (purpose.equalsIgnoreCase("J")||purpose.equalsIgnoreCase("G")) {
            nominalMemberMasterPO.setBranchCode(customer.getMasterBranch());
            nominalMemberMasterPO.setBranchCodeA("0");
            nominalMemberMasterPO.setAccoutType("0");
            nominalMemberMasterPO.setSchemeCode("0");
            nominalMemberMasterPO.setAcctNo("0");
            nominalMemberMasterPO.setBankCode("0");
        } else {
            if (!purpose.equalsIgnoreCase("BG") && !purpose.equalsIgnoreCase("BL") && !purpose.equalsIgnoreCase("A") && !purpose.equalsIgnoreCase("J") && !purpose.equalsIgnoreCase("G")) {
                nominalMemberMasterPO.setAccoutType("0");
                nominalMemberMasterPO.setBankCode("0");
                nominalMemberMasterPO.setSchemeCode("0");
                nominalMemberMasterPO.setAcctNo("0");
                nominalMemberMasterPO.setBranchCodeA("0");
            }
        }

        // The stored row is fetched after the new values are prepared. Because the fetch throws
        // for pending, deleted or linked members, no update happens in those cases. It also
        // supplies the lastchangeno, which is carried over unchanged.
        NominalMemberMaster nominalMemberMaster = fetchNominalMemberMaster(nominalMemberMasterPO.getNominalMemberNo(), currentDate);
        nominalMemberMasterPO.setAuthoriseStatus("M");

        nominalMemberMasterPO.setFeesAmount(nominalMemberMasterPO.getTransaction().getTransactionAmount());
        nominalMemberMasterPO.setLastchangeno(nominalMemberMaster.getLastchangeno());
        // Payment mode is recalculated only for a non-null type other than N. For N or null, the
        // incoming mode is kept. fetchTransaction excludes type N only for NEW, so a MODIFY can
        // carry one.
        if (nominalMemberMasterPO.getTransaction().getTransactionType() != null && !nominalMemberMasterPO.getTransaction().getTransactionType().equalsIgnoreCase("N")) {
            if (nominalMemberMasterPO.getTransaction().getTransactionType().equalsIgnoreCase("C") || nominalMemberMasterPO.getTransaction().getTransactionType().equalsIgnoreCase("S")) {
                nominalMemberMasterPO.setModeOfPayment("C");
            } else {
                nominalMemberMasterPO.setModeOfPayment("T");
            }
        }
        nominalMemberMasterPO.setBankCode(accKey.getBank());
        nominalMemberMasterPO.setEnteredDate(currentDate);
        nominalMemberMasterPO.setCustomerId((customer.getCustId() != null) ? customer.getCustId() : "");
        try {
            getDataMgr().updatePO(nominalMemberMasterPO, qbe);

        } catch (SQLException se) {
            Object[] tableParam = { "NOMINAL_MEMBER_MASTER" };
            DMEjbException dm = new DMEjbException(new ExCode("error.fetch.table", tableParam), se);
        }
    }

    /**
     * Inserts a member known only by name, with no customer or address. Number generation and the
     * updateLastNominalMember call work as in createNominalMember. The status is E, the bank and
     * both branch codes come from key, and no customer id is set here.
     */
    private String registerNominalMember(NominalMemberMaster nominalMemberMaster, Date currentDate, AccountKey key) throws RemoteException {
        String nominalMemberNo = "";
        String purpose = nominalMemberMaster.getPurposeAction();

        //*********Generate nominal member Number********
        nominalMemberNo = generateNominalMemberNo(nominalMemberMaster, currentDate);
        nominalMemberMaster.setNominalMemberNo(nominalMemberNo);

        updateLastNominalMember(nominalMemberMaster, currentDate);
        nominalMemberMaster.setOrgCode("O001");

        String name = "";
        name = nominalMemberMaster.getName();
        nominalMemberMaster.setName((name != null) ? name : "");

        nominalMemberMaster.setAuthoriseStatus("E");
        nominalMemberMaster.setFeesAmount(nominalMemberMaster.getTransaction().getTransactionAmount());
        if (nominalMemberMaster.getTransaction().getTransactionType() != null && (nominalMemberMaster.getTransaction().getTransactionType().equalsIgnoreCase("C") || nominalMemberMaster.getTransaction().getTransactionType().equalsIgnoreCase("S"))) {
            nominalMemberMaster.setModeOfPayment("C");
        } else {
            nominalMemberMaster.setModeOfPayment("T");
        }

        nominalMemberMaster.setBankCode(key.getBank());
        nominalMemberMaster.setBranchCode(key.getBranch());
        nominalMemberMaster.setBranchCodeA(key.getBranch());
        nominalMemberMaster.setEnteredDate(currentDate);
        try {
            getDataMgr().insertPO(nominalMemberMaster);

        } catch (SQLException se) {
            Object[] tableParam = { "NOMINAL_MEMBER_MASTER" };
            throw new DMEjbException(new ExCode("error.fetch.table", tableParam), se);
        }

        return nominalMemberNo;
    }
    /**
     * Updates a member known only by name. The stored row is fetched first, and that fetch throws
     * for pending, deleted or linked members. The row to write is selected by O001, member number
     * and transaction date, as in updateNominalMember.
     */
    private  void updatePendingNominalMember(NominalMemberMaster nominalMemberMasterPO, Date currentDate, AccountKey key) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        NominalMemberMaster nominalMemberMasterPO1 = (NominalMemberMaster) qbe.makeExamplePO((nominalMemberMasterClass == null) ? (nominalMemberMasterClass = loadClass("dm.persist.trans.NominalMemberMaster")) : nominalMemberMasterClass);
        NominalMemberMaster nmm = fetchNominalMemberMaster(nominalMemberMasterPO.getNominalMemberNo(), currentDate);
        nominalMemberMasterPO1.setOrgCode("O001");
        nominalMemberMasterPO1.setNominalMemberNo(nominalMemberMasterPO.getNominalMemberNo());
        nominalMemberMasterPO1.setTransactionDate(nominalMemberMasterPO.getTransactionDate());
        int lastchangeno = 0;

        if (nominalMemberMasterPO.getDateOfBirth() == null) {
            nominalMemberMasterPO.forceUpdate("DateOfBirth");
        }
        if (nominalMemberMasterPO.getLiabilityExpDate() == null) {
            nominalMemberMasterPO.forceUpdate("LiabilityExpDate");
        }
        String purpose = nominalMemberMasterPO.getPurposeAction();
        nominalMemberMasterPO.setOrgCode("O001");

        String name = "";
        name = nominalMemberMasterPO.getName();
        nominalMemberMasterPO.setName((name != null) ? name : "");

        nominalMemberMasterPO.setDateOfMembership(nominalMemberMasterPO.getTransactionDate());
        nominalMemberMasterPO.setBranchCode(key.getBranch());
        nominalMemberMasterPO.setBranchCodeA(key.getBranch());
        // Status E is already refused by the fetch above, so the new status is A when the stored
        // one is A and E for any other stored status.
        nominalMemberMasterPO.setAuthoriseStatus(((nmm.getAuthoriseStatus().equalsIgnoreCase("A")) ? "A" : "E"));
        nominalMemberMasterPO.setFeesAmount(nominalMemberMasterPO.getTransaction().getTransactionAmount());
        if (nominalMemberMasterPO.getTransaction().getTransactionType() != null && (nominalMemberMasterPO.getTransaction().getTransactionType().equalsIgnoreCase("C") || nominalMemberMasterPO.getTransaction().getTransactionType().equalsIgnoreCase("S"))) {
            nominalMemberMasterPO.setModeOfPayment("C");
        } else {
            nominalMemberMasterPO.setModeOfPayment("T");
        }
        nominalMemberMasterPO.setBankCode(key.getBank());
        nominalMemberMasterPO.setEnteredDate(currentDate);
        // The customer id and the account type, scheme and number are cleared to empty strings,
        // since this member has no customer or account.
        nominalMemberMasterPO.setCustomerId("");
        nominalMemberMasterPO.setAccoutType("");
        nominalMemberMasterPO.setSchemeCode("");
        nominalMemberMasterPO.setAcctNo("");
        try {
            getDataMgr().updatePO(nominalMemberMasterPO, qbe);

        } catch (SQLException se) {
            Object[] tableParam = { "NOMINAL_MEMBER_MASTER" };
            DMEjbException dm = new DMEjbException(new ExCode("error.fetch.table", tableParam), se);
        }
    }

    /**
     * Soft-deletes a member and returns the same number it was given. fetchNominalMemberMaster
     * runs first, so a missing, pending, deleted or linked member throws before anything is
     * written. The fetched transaction date completes the key that selects the row to flag.
     */
    public String deleteNominalMemberMaster(String nominalMemberNo, Date currentDate, AuditTrail auditTrail) throws RemoteException {

        NominalMemberMaster nominalMember = fetchNominalMemberMaster(nominalMemberNo, currentDate);

        QueryByExample qbe = new QueryByExample();
        NominalMemberMaster nominalMemberMaster = (NominalMemberMaster) qbe.makeExamplePO((nominalMemberMasterClass == null) ? (nominalMemberMasterClass = loadClass("dm.persist.trans.NominalMemberMaster")) : nominalMemberMasterClass);
        nominalMemberMaster.setOrgCode("O001");
        nominalMemberMaster.setTransactionDate(nominalMember.getTransactionDate());
        nominalMemberMaster.setNominalMemberNo(nominalMemberNo);
        
        // Soft delete: only the isDeleted flag is written
        NominalMemberMaster po = new NominalMemberMaster();
        // Starts from a blank master whose primitives are set to null before the flag is set, and
        // then isDeleted is named in forceUpdate.
        po.initPrimitivesAsNull();
        po.setIsDeleted(true);
        po.forceUpdate("isDeleted");
        
        try {
            getDataMgr().updatePO(po, qbe);

        } catch (SQLException se) {
            Object[] tableParam = { "NOMINAL_MEMBER_MASTER" };
            throw new DMEjbException(new ExCode("error.del.table", tableParam), se);
        }

        // The audit trail is inserted only after the update succeeds, because an update failure
        // throws error.del.table first.
        insertNominalAuditTrail(nominalMember, auditTrail);

        // A member whose transaction date is before currentDate is marked H before being passed to
        // updateTransactionTypeByMode. This is the same flag that makes insertNominalMemberMaster
        // take its transaction from fetchTxnHistoryForNominal. A same-day member keeps its
        // existing flag.
        if(nominalMember.getTransactionDate().compareTo(currentDate)<0) 
            nominalMember.setHistoryCurrentEntry("H");
        
        updateTransactionTypeByMode(nominalMember);       
        
        return nominalMemberNo;
    }

/*
 * Manages pending nominal member records: it loads one for authorisation, authorises or rejects
 * it, pages through name searches, and resolves related customer, bill, guarantee, voucher,
 * contact and document data. Authorising and rejecting both start with fetchNominalMemberNoMaster,
 * which refuses records already authorised and fills in display names. Authorising then bumps the
 * change number and status in place. Rejecting deletes the master row, passes its key fields to
 * copyNominalHistoryToMaster, and re-types the linked cash transaction through
 * updateTransactionTypeByMode. Every read and write goes through getDataMgr(), and each
 * SQLException is rethrown as a DMEjbException whose ExCode names the table involved.
 */
	public static Class cachedModelClass;
	public static Class transactionClass;
	public static Class txnHistoryClass;

	/**
	 * Method to fetch nominal member master information   
	 * @param nominalMemberNo, transDate
	 * @return Nominal member master
	 * @throws RemoteException
	 */
	public NominalMemberMaster fetchNominalMemberNoMaster(String nominalMemberNo, Date transDate) throws RemoteException{
		NominalMemberMaster nominalMemberMasterDetails = new NominalMemberMaster();
		QueryByExample query = new QueryByExample();
		// The model returned by makeExamplePO stays tied to query, so the setters called on it
		// next become the lookup criteria passed through getPO(query).
		NominalMemberMaster member = (NominalMemberMaster)query.makeExamplePO((nominalMemberMasterClass == null ?
				nominalMemberMasterClass = loadClass("dm.persist.trans.NominalMemberMaster") : nominalMemberMasterClass));
		// The lookup key is the fixed org code "O001" plus the member number.
		member.setOrgCode("O001");
		member.setNominalMemberNo(nominalMemberNo);
		Object[] strArr = {"NOMINAL_MEMBER_MASTER"};	
		
		try{
			nominalMemberMasterDetails = (NominalMemberMaster)getDataMgr().getPO(query);
		}catch(SQLException exp){
			throw new DMEjbException(new ExCode("error.fetch.table",strArr),exp);
		}
		// A null result means no matching row. A row whose AuthoriseStatus is "A" in any case is
		// refused, so authorise and reject only ever act on pending records.
		if(nominalMemberMasterDetails == null){
			throw new DMEjbException(new ExCode("no.recs.in.table",strArr));
		}else if(nominalMemberMasterDetails.getAuthoriseStatus().equalsIgnoreCase("A")){
			throw new DMEjbException(new ExCode("record.already.authorize"));
		}
		// The account and customer names are filled in before returning, so callers receive a
		// display-ready record.
		nominalMemberMasterDetails = this.fillNominalMemberNames(nominalMemberMasterDetails);
		return nominalMemberMasterDetails;
	}

    /**
     * Method to authorize a nominal member
     * @param nominalMemberNo, transDate, authOfficerId
     * @return nominal member number
     * @throws RemoteException
     */
    public String doAuthorizeNominalMember(String nominalMemberNo, Date transDate, String authOfficerId) throws RemoteException {
        QueryByExample qry = new QueryByExample();
        long refLastChangeNo = 0;
        String btnClicked = "";
        NominalMemberMaster withLastNominalMember = new NominalMemberMaster();
        NominalMemberMaster nominalMemberMaster = new NominalMemberMaster();
        nominalMemberMaster = (NominalMemberMaster)qry.makeExamplePO((nominalMemberMasterClass == null ?
				nominalMemberMasterClass = loadClass("dm.persist.trans.NominalMemberMaster") : nominalMemberMasterClass));
        // The fetch runs first so that a missing or already-authorised member throws before any
        // update is built.
        withLastNominalMember = this.fetchNominalMemberNoMaster(nominalMemberNo, transDate);
        
		nominalMemberMaster.setOrgCode("O001");
		nominalMemberMaster.setNominalMemberNo(nominalMemberNo);
		// The fetched row's own transaction date is added to the criteria, so the update matches
		// that exact row rather than every row with this member number.
		nominalMemberMaster.setTransactionDate(withLastNominalMember.getTransactionDate());
		refLastChangeNo = withLastNominalMember.getLastchangeno();
		// The change number is incremented from the stored value; for example, a stored 4 is
		// written back as 5.
		refLastChangeNo = refLastChangeNo + 1;
		withLastNominalMember.setLastchangeno(refLastChangeNo);
		withLastNominalMember.setAuthoriseStatus("A");
		withLastNominalMember.setAuthorisingId(authOfficerId);
		// AuthoriseStatus is marked with forceUpdate before the update, alongside the new status
		// "A" and the authorising officer id.
		withLastNominalMember.forceUpdate("AuthoriseStatus");

        try {
            // The new values come from withLastNominalMember and the row selection comes from the
            // example inside qry.
            getDataMgr().updatePO(withLastNominalMember,qry);
            return nominalMemberNo;
        } catch (SQLException sqlExp) {
            Object[] strArr = {"NOMINAL_MEMBER_MASTER"};
            throw new DMEjbException(new ExCode("error.upd.table", strArr), sqlExp);
        }
    }

	/**
	 * Method to reject particular nominal member
	 * @param nominalMemberNo, businessDate
	 * @return nominal member number
	 * @throws RemoteException
	 */
	public String doRejectNominalMember(String nominalMemberNo, Date businessDate) throws RemoteException{
		QueryByExample qry = new QueryByExample();
		NominalMemberMaster nominalMemberMaster = (NominalMemberMaster)qry.makeExamplePO((nominalMemberMasterClass == null ?
				nominalMemberMasterClass = loadClass("dm.persist.trans.NominalMemberMaster") : nominalMemberMasterClass));
		NominalMemberMaster withLastNominalMember = new NominalMemberMaster();
		NominalMemberMasterHistory nominalHistory = new NominalMemberMasterHistory();
		// Fetching first rejects missing or already-authorised members, and it also supplies the
		// transaction date and payment details used in the steps below.
		withLastNominalMember = this.fetchNominalMemberNoMaster(nominalMemberNo, businessDate);
		
		nominalMemberMaster.setOrgCode("O001");
		nominalMemberMaster.setNominalMemberNo(nominalMemberNo);
		nominalMemberMaster.setTransactionDate(withLastNominalMember.getTransactionDate());
		
		try {
			// The master row is deleted before any history copy or transaction re-typing. If the
			// delete fails, the method throws and none of the later steps run.
			getDataMgr().deletePO(qry);
		} catch (SQLException sqlExp) {
			Object[] strArr = { "NOMINAL_MEMBER_MASTER" };
			throw new DMEjbException(new ExCode("error.del.table", strArr),sqlExp);
		}
		
		// A member entered before the business date has its transaction in the history table
		if(withLastNominalMember.getTransactionDate().compareTo(businessDate) < 0){
			withLastNominalMember.setHistoryCurrentEntry("H");	
		}
			
		// Only the key columns and the change number are carried into the history model.
		nominalHistory.setBankcode(withLastNominalMember.getBankCode());
		nominalHistory.setBranchCode(withLastNominalMember.getBranchCode());
		nominalHistory.setOrgcode(withLastNominalMember.getOrgCode());
		nominalHistory.setNominalmemberno(withLastNominalMember.getNominalMemberNo());
		nominalHistory.setTransactiondate(withLastNominalMember.getTransactionDate());
		nominalHistory.setLastchangeno(withLastNominalMember.getLastchangeno());
						
		this.copyNominalHistoryToMaster(nominalHistory);	
		// This runs after HistoryCurrentEntry may have been set to "H" above, because that flag
		// decides which table is updated.
		this.updateTransactionTypeByMode(withLastNominalMember);
		
        return nominalMemberNo;
	}

    /**
	 * Method to update Transaction Type 
	 * based on Mode Of Payment linked with nominalMemberMaster
	 * @param nominalMemberMaster
	 * @throws RemoteException
	 */
	private void updateTransactionTypeByMode(NominalMemberMaster nominalMemberMaster) throws RemoteException {
		String serialNumber = "";
		String txnType;
		// Payment mode maps case-insensitively: "C" gives type "S", "T" gives "T", and anything
		// else, including null, gives "N".
		if (nominalMemberMaster.getModeOfPayment() != null
				&& nominalMemberMaster.getModeOfPayment().equalsIgnoreCase(
						"C")) {
			txnType = "S";
		} else if (nominalMemberMaster.getModeOfPayment() != null
				&& nominalMemberMaster.getModeOfPayment().equalsIgnoreCase(
						"T")) {
			txnType = "T";
		} else {
			txnType = "N";
		}

		// An "H" entry, in any case, updates TxnHistory; every other value, including null,
		// updates Transactions.
		if (nominalMemberMaster.getHistoryCurrentEntry() != null
				&& nominalMemberMaster.getHistoryCurrentEntry().equalsIgnoreCase(
						"H")) {
			this.setTxnHistoryType(nominalMemberMaster, txnType);
		} else {
			this.setTransactionsType(nominalMemberMaster, txnType);
		}
	}

	private void setTransactionsType(NominalMemberMaster nominalMemberMaster,
			String txnType) throws RemoteException {
		QueryByExample transQuery = new QueryByExample();
		Transaction transector = (Transaction) transQuery
		.makeExamplePO((transactionClass == null ? transactionClass = loadClass("dm.persist.trans.Transaction")
				: transactionClass));
		// Rows are matched on the member's cash transaction number and its transaction date, which
		// is used as the entered date.
		transector.setTransactionNo(nominalMemberMaster
				.getCashTxnNo());
		transector.setEnteredDate(nominalMemberMaster
				.getTransactionDate());

		// The new model starts with its primitives set to null and only TransactionType forced and
		// set, so the update carries just the new type to the matched rows.
		Transaction transectore = new Transaction();
		transectore.initPrimitivesAsNull();
		transectore.forceUpdate("TransactionType");
		transectore.setTransactionType(txnType);
		try {
			getDataMgr().updatePO(transectore, transQuery);
		} catch (SQLException sqlExp) {
			Object[] strArr = { "TRANSACTIONS" };
			throw new DMEjbException(new ExCode("error.upd.table", strArr),
					sqlExp);
		}
	}
	
	private void setTxnHistoryType(NominalMemberMaster nominalMemberMaster,
			String txnType) throws RemoteException {
		QueryByExample transHisQuery = new QueryByExample();
		TxnHistory hTransactions = (TxnHistory) transHisQuery
		.makeExamplePO((txnHistoryClass == null ? txnHistoryClass = loadClass("dm.persist.trans.TxnHistory")
				: txnHistoryClass));
		// This mirrors setTransactionsType against TxnHistory, with the same criteria and a table
		// name of TXNHISTORY in its error.
		hTransactions
				.setTransactionNo(nominalMemberMaster
						.getCashTxnNo());
		hTransactions
				.setEnteredDate(nominalMemberMaster.getTransactionDate());

		TxnHistory hTransection = new TxnHistory();
		hTransection.initPrimitivesAsNull();
		hTransection.forceUpdate("TransactionType");
		hTransection.setTransactionType(txnType);
		try {
			getDataMgr().updatePO(hTransection, transHisQuery);
		} catch (SQLException sqlExp) {
			Object[] strArr = { "TXNHISTORY" };
			throw new DMEjbException(new ExCode("error.upd.table", strArr),
					sqlExp);
		}
	}

	/**
	 * Method to store the nominal member as the last nominal member
	 * in the share parameter file valid on the given date
	 * @param withLastNominalMember, busDate
	 * @throws RemoteException
	 */
	private void updateLastNominalMember(NominalMemberMaster withLastNominalMember,Date busDate) throws RemoteException{
		try{
			String nominalMemberNo = withLastNominalMember.getNominalMemberNo();
			String orgCode="O001";
			// The parameters follow the placeholders in order: member number, org code, busDate,
			// and the org code again for the subquery.
			Object[] param = {nominalMemberNo,orgCode,busDate,orgCode};
			// The row updated is the one with the greatest PARAMETER_KEY not after busDate. For
			// example, with keys K1 < K2 < K3 and busDate between K2 and K3, the K2 row is
			// updated.
			getDataMgr().updateRecord("UPDATE SHARE_PARAMETER_FILE SET LAST_NOMINAL_MEMBER = ? WHERE ORGCODE = ? AND PARAMETER_KEY = (SELECT MAX (PARAMETER_KEY)  "+ 
				"FROM SHARE_PARAMETER_FILE WHERE PARAMETER_KEY <= ? AND ORGCODE = ?) ", param);			
		}catch(SQLException se){
			Object []strArr = {"SHARE_PARAMETER_FILE"};
			throw new DMEjbException(new ExCode("error.upd.table", strArr), se);
		}
	}

	/**
	 * Method to set the Transaction Type of the nominal member's transaction to 'N',
	 * in TxnHistory for history entries and in Transactions otherwise
	 * @param nominalMemberMaster
	 * @throws RemoteException
	 */
	private void resetTransactionTypeToNominal(NominalMemberMaster nominalMemberMaster) throws RemoteException {
		QueryByExample transQuery = new QueryByExample();
		QueryByExample transHisQuery = new QueryByExample();
		Transaction transector = (Transaction) transQuery
		.makeExamplePO((transactionClass == null ? transactionClass = loadClass("dm.persist.trans.Transaction")
				: transactionClass));
		// Both example queries match on the transaction number, entered date, bank and branch
		// taken from the member's linked Transaction.
		transector.setTransactionNo(nominalMemberMaster.getTransaction().getTransactionNo());
		transector.setEnteredDate(nominalMemberMaster.getTransaction().getEnteredDate());
		transector.setBank(nominalMemberMaster.getTransaction().getBank());
		transector.setBranch(nominalMemberMaster.getTransaction().getBranch());

		Transaction transectore = new Transaction();
		transectore.initPrimitivesAsNull();
		transectore.forceUpdate("TransactionType");
		transectore.setTransactionType("N");

		TxnHistory hTransactions = (TxnHistory) transHisQuery
		.makeExamplePO((txnHistoryClass == null ? txnHistoryClass = loadClass("dm.persist.trans.TxnHistory")
				: txnHistoryClass));
		hTransactions.setTransactionNo(nominalMemberMaster.getTransaction().getTransactionNo());
		hTransactions.setEnteredDate(nominalMemberMaster.getTransaction().getEnteredDate());
		hTransactions.setBank(nominalMemberMaster.getTransaction().getBank());
		hTransactions.setBranch(nominalMemberMaster.getTransaction().getBranch());

		TxnHistory hTransection = new TxnHistory();
		hTransection.initPrimitivesAsNull();
		hTransection.forceUpdate("TransactionType");
		hTransection.setTransactionType("N");
		// Both models are built, but only one update runs: TxnHistory for "H" entries and
		// Transactions otherwise. Either failure is reported with the TRANSACTIONS table name.
		try {
			if (nominalMemberMaster.getHistoryCurrentEntry() != null
					&& nominalMemberMaster.getHistoryCurrentEntry().equalsIgnoreCase("H")) {
				getDataMgr().updatePO(hTransection, transHisQuery);
			} else {
				getDataMgr().updatePO(transectore, transQuery);
			}
		} catch (SQLException sqlExp) {
			Object[] strArr = { "TRANSACTIONS" };
			throw new DMEjbException(new ExCode("error.upd.table", strArr),
					sqlExp);
		}
	}

	/**
	 * Method to fetch txn details(TxnHistory table) with reference to Nominalmember
	 * @param txnNo, enteredDate, value
	 * @return the matching transaction
	 * @throws RemoteException
	 */
	private Transaction fetchTxnHistoryForNominal(long txnNo, Date enteredDate, String value) throws RemoteException{
		Object [] param = {new Long(txnNo), enteredDate};
		Transaction trnModel = new Transaction();
        // The query joins the history row to the SHARE_PARAMETER_FILE row with the highest
        // PARAMETER_KEY, taken across all org codes. It keeps the row only if its module, scheme
        // and account number equal that row's nominal fee account columns.
        String query = "SELECT  *  FROM TXNHISTORY T,SHARE_PARAMETER_FILE S WHERE T.TXNNO = ? AND T.ENTEREDDATE = ? AND S.PARAMETER_KEY =(SELECT MAX (PARAMETER_KEY) FROM SHARE_PARAMETER_FILE)" +
                " AND T.MODULE = S.NOMINAL_FEE_AC_TYPE AND T.SCHEME = S.NOMINAL_FEE_SCH_CODE AND T.ACCOUNTNO = S.NOMINAL_FEE_ACC_NO";
		// The value "new", in any case, adds a filter that drops history rows whose TXNTYPE is
		// 'N'.
		if(value != null && value.equalsIgnoreCase("new")){
			query = query + " AND T.TXNTYPE <> 'N' ";
		}
		try{
			RowSet txnHistoryRs = getDataMgr().getRowSet(query,param);
			// A missing or empty row set is reported as no records in TXNHISTORY.
			if(txnHistoryRs != null && txnHistoryRs.first()){
			}else{
				Object [] strArr = {"TXNHISTORY"};
				throw new DMEjbException(new ExCode("no.recs.in.table",strArr));
			}if(txnHistoryRs != null && txnHistoryRs.first()){
				// Only the first matching row is turned into the returned Transaction, and the row
				// set is closed afterwards.
				trnModel = new Transaction(txnHistoryRs);
				txnHistoryRs.close();
			}
		}catch(SQLException exp){
			Object [] strArr = {"TRANSACTIONS"};
			throw new DMEjbException(new ExCode("error.fetch.table",strArr), exp);
			}
		return trnModel;
	}

	/**
     * get the authorised, not deleted nominal members of the account's customer from the nominal_member_master
     * @param objCustomerAct
     * @return the nominal members of the customer
     * @throws RemoteException
     */
    public NominalMemberMaster[] getNominalMemberNo(CustomerAccount objCustomerAct) throws RemoteException {

        NominalMemberMaster[] nominalMemberNo = null;

        try {
            Object[] objSSParams = {objCustomerAct.getCustId()};
            // Only authorised members of the account's customer are read, and rows with DELETED
            // set to 'N' or NULL count as not deleted.
            RowSet rsNomineeMember = getDataMgr().getRowSet(" SELECT * FROM NOMINAL_MEMBER_MASTER WHERE CUSTOMERID = ? AND AUTHORISE_STATUS = 'A' AND (DELETED = 'N' OR DELETED IS NULL)", objSSParams);
            int i = 0;
            // Moving to the last row makes getRow() the row count; for example, three rows give an
            // array of length 3, and an empty result gives row 0 and an empty array.
            rsNomineeMember.last();
            nominalMemberNo = new NominalMemberMaster[rsNomineeMember.getRow()];
            // The cursor is rewound so that the loop reads from the first row.
            rsNomineeMember.beforeFirst();
            while (rsNomineeMember.next()) {
                nominalMemberNo[i] = new NominalMemberMaster(rsNomineeMember);
                i++;
            }
        } catch (SQLException sExp) {
            Object[] objRFParams = {"NOMINAL_MEMBER_MASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", objRFParams));
        }
        return nominalMemberNo;
    }

	private NominalMemberMaster[] queryNominalMemberPage(String searchKey, int rangeStart, int rangeEnd, String criteriaDesc) 
    throws RemoteException {
		NominalMemberMaster[] nominalMemberMasterInfo = null;
		Object[] strArr = {"NOMINAL_MEMBER_MASTER"};
		
		QueryByExample qry = new QueryByExample();
		NominalMemberMaster model = (NominalMemberMaster)qry.makeExamplePO((nominalMemberMasterClass == null ?
				nominalMemberMasterClass = loadClass("dm.persist.trans.NominalMemberMaster") : nominalMemberMasterClass));

		model.setOrgCode("O001");

		// The search key becomes a wildcard pattern: "WC" gives %key%, "NS" gives key%, and "NE"
		// gives %key. For example, "RAM" with "WC" becomes "%RAM%". Any other criteria value
		// leaves Name unset.
		if(criteriaDesc.equalsIgnoreCase("WC")){
			model.setName("%" + searchKey + "%");
		}else if(criteriaDesc.equalsIgnoreCase("NS")){
			model.setName(searchKey + "%");
		}else if(criteriaDesc.equalsIgnoreCase("NE")){
            model.setName("%" + searchKey);
	    }
		qry.addRestriction("Name", RestrictionConstants.LIKE);		
		// Ordering by member number keeps rows in the same order from one page request to the
		// next.
		qry.setOrderByFields(new String[] { "NOMINAL_MEMBER_NO" });

		try{
            nominalMemberMasterInfo = (NominalMemberMaster[]) getDataMgr().getRowsInRange(qry, rangeStart, rangeEnd);
        }
        catch (SQLException sqlExp) {
			throw new DMEjbException(new ExCode("error.fetch.table", strArr), sqlExp);
		}
        // A null result from getRowsInRange is reported as no records.
        if (nominalMemberMasterInfo == null) {
            throw new DMEjbException(new ExCode("no.recs.in.table", strArr));
        }

		return nominalMemberMasterInfo;
	}

	private int countNominalMembers(String searchKey, String criteriaDesc) throws RemoteException{
		int nominalMemberCount = 0;
		Object[] strArr = {"NOMINAL_MEMBER_MASTER"};
		QueryByExample qry = new QueryByExample();
		// The criteria must match queryNominalMemberPage exactly, so that the count agrees with
		// the rows that can be paged.
		NominalMemberMaster model = (NominalMemberMaster)qry.makeExamplePO((nominalMemberMasterClass == null ?
				nominalMemberMasterClass = loadClass("dm.persist.trans.NominalMemberMaster") : nominalMemberMasterClass));
		model.setOrgCode("O001");
		if(criteriaDesc.equalsIgnoreCase("WC")){
			model.setName("%" + searchKey + "%");
		}else if(criteriaDesc.equalsIgnoreCase("NS")){
			model.setName(searchKey + "%");
		}else if(criteriaDesc.equalsIgnoreCase("NE")){
            model.setName("%" + searchKey);
		}
		qry.addRestriction("Name", RestrictionConstants.LIKE);

		qry.setOrderByFields(new String[] { "NOMINAL_MEMBER_NO" });
		try{
            nominalMemberCount = getDataMgr().getCountRows(qry);
        }
        catch (SQLException sqlExp) {
			throw new DMEjbException(new ExCode("error.fetch.table", strArr), sqlExp);
		}
        return nominalMemberCount;
	}
	
	public NominalMemberMaster[] fetchNominalMemberDetails(String searchKey, int rangeStart, int rangeEnd, String criteriaDesc) throws RemoteException {
		NominalMemberMaster[] nominalMemberMasterInfo = null;
		int totalCount = 0;
		// The total is counted before the page is fetched, because it is returned with the page.
		totalCount = countNominalMembers(searchKey,criteriaDesc);
		nominalMemberMasterInfo = queryNominalMemberPage(searchKey, rangeStart, rangeEnd, criteriaDesc);
		// The total match count travels back on the first element's NoOfRecord, so the caller gets
		// the page and the overall count in one array.
		nominalMemberMasterInfo[0].setNoOfRecord(totalCount);
			
		return nominalMemberMasterInfo;
	
	}
	
	private static IBillMgr getBillMgr() throws RemoteException {
		try {
			// The bill manager home is looked up through a new EJBHomeCache using the DMServers
			// settings, and a session is created on every call.
			IBillMgrHome sessionHome = (IBillMgrHome) new EJBHomeCache()
					.getHome("dm.bean.bills.IBillMgrHome", "IBillMgr",
							DMServers.SERVERIP, DMServers.PORTNO,
							DMServers.SERVERNAME);
			return sessionHome.create();
		} catch (CreateException sExp) {
			// A CreateException becomes an unchecked DMRuntimeException with the
			// "remote.call.failed" code, and the original exception is not attached.
			throw new DMRuntimeException(
					new ExCode("remote.call.failed"));

		}
	}
	
	private Customer getCustomerForNominal(String module, AccountKey accountKey, NominalMemberMaster nominalMemberMaster) throws RemoteException{
		CustomerAccount custAcc = null;
		
		// For bills ("BL"), the bill register record locates the customer account. For bank
		// guarantees ("BG"), the guarantee register does. Only these two modules are handled.
		if(module.equalsIgnoreCase("BL")){
			// The bill key combines the caller's bank and branch with the member's account type,
			// scheme code and account number.
			BillsKey billsKey = new BillsKey(accountKey.getBank(), accountKey.getBranch(), nominalMemberMaster.getAccoutType(), nominalMemberMaster.getSchemeCode(), nominalMemberMaster.getAcctNo());
			BillsRegister billsRegister = getBillMgr().fetchBillsRegisterDetails(billsKey, null, "E");
			AccountKey custAccKey = new AccountKey(
					accountKey.getBank(), 
					billsRegister.getCustomerBranch(), 
					billsRegister.getCustModule(), 
					billsRegister.getCustScheme(), 
					billsRegister.getCustAcctNo());
			custAcc = getAccountManager().getCustomerAccount(custAccKey, true);
			
		}else if(module.equalsIgnoreCase("BG")){
			BgRegister bgReg = this.fetchBgRegister(accountKey, nominalMemberMaster);
			AccountKey custAccKey = new AccountKey(
					accountKey.getBank(), 
					bgReg.getBranch(), 
					bgReg.getCustModule(), 
					bgReg.getCustScheme(), 
					bgReg.getCustAcctNo());
			
			custAcc = getAccountManager().getCustomerAccount(custAccKey, true);
		}
		
		// The customer is looked up by the caller's bank and the ISN of the customer account
		// resolved above.
		return getCustMgr().getCustomer(accountKey.getBank(), custAcc.getCustIsn());
	}
	
	private BgRegister fetchBgRegister(AccountKey acctKey, NominalMemberMaster nominalMemberMaster) throws RemoteException{
		BgRegister bgRegObj = null;
		QueryByExample bgQuery = new QueryByExample();
		bgRegObj = (BgRegister)bgQuery.makeExamplePO((bgRegisterClass == null ?
				bgRegisterClass = loadClass("dm.persist.tradefin.BgRegister") : 
					bgRegisterClass));

		// The guarantee is matched on bank and branch from the key, with the member's scheme code
		// as the guarantee scheme and its account number as the serial number.
		bgRegObj.setBank(acctKey.getBank());
		bgRegObj.setBranch(acctKey.getBranch());
		bgRegObj.setBankGuaranteeScheme(nominalMemberMaster.getSchemeCode());
		bgRegObj.setBankGuaranteeSerialNo(nominalMemberMaster.getAcctNo());
		
		try{
			bgRegObj = (BgRegister) getDataMgr().getPO(bgQuery);
		}catch (SQLException sqlExp) {
			Object[] objRFParams = { "BGREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table",
					objRFParams));
		}
		return bgRegObj;
	}
	
	private EmailRegistration fetchEmailRegistration (String branch, long regNo) throws RemoteException{
		QueryByExample qry = new QueryByExample();
		EmailRegistration emailReg = (EmailRegistration)qry.makeExamplePO((emailRegistrationClass == null ?
						emailRegistrationClass = loadClass("dm.persist.accounts.EmailRegistration"):
							emailRegistrationClass));
		// A registration is identified by branch plus registration number.
		emailReg.setBranch(branch);
		emailReg.setRegistrationno(regNo);
				
		try{
			emailReg = (EmailRegistration)getDataMgr().getPO(qry);
		}
		catch(SQLException sExp){
			Object[] strArr = {"EMAILREGISTRATION"};
			throw new DMEjbException(new ExCode("error.fetch.table", strArr), sExp);
		}
		return emailReg;
	}
	public DocForScheme[] populateDocumentDetail(RowSet documentRows) 
	throws RemoteException {
		ArrayList <DocForScheme>docList = new ArrayList<DocForScheme>();
		DocForScheme[] schemeDocuments = null;
		try {
			// The row set is rewound first, so rows already read by the caller are still included.
			documentRows.beforeFirst();
			int i = 0;
			while (documentRows.next()) {

				// Each row first builds a DocForScheme from the row itself. The code, group code,
				// both descriptions and the mandatory count are then set from named columns.
				DocForScheme docForScheme1 = new DocForScheme(
						documentRows);
				docForScheme1.setDocumentCode(documentRows
						.getString("DOCUMENTCODE"));
				docForScheme1.setDocumentGroupCode(documentRows
						.getString("DOCGRPCODE"));
				docForScheme1.setDocumentGrpCodeDesc(documentRows
						.getString("DOCGRPNAME"));
				docForScheme1.setDocumentCodeDesc(documentRows
						.getString("DESCRIPTION"));
				docForScheme1.setMandatoryCount(documentRows.getInt("MANDATORYCOUNT"));
				docList.add(docForScheme1);
				i++;
			}
			// The row set is closed here, so the caller cannot read it again after this call.
			documentRows.close();
		}
		catch (SQLException sqlExp) {
			Object[] strArr = { "DOCSFORSCHEME" };
			throw new DMEjbException(new ExCode("error.fetch.table", strArr),
					sqlExp);
		}
		// An empty row set returns null rather than an empty array.
		if(docList.size()>0)
		{
			schemeDocuments =docList.toArray(new DocForScheme[0]);
		}
		return schemeDocuments;
	}
	
    public VoucherHeader getVoucherHeader(CustomerAccount account, java.sql.Date entryDate , String voucherType) throws RemoteException {

		IDataMgr dataMgr            = this.getDataMgr();
		QueryByExample qryVouchHead = new QueryByExample();
		VoucherHeader vchHead       = null;
		vchHead                     = (VoucherHeader)qryVouchHead.makeExamplePO((voucherHeaderClass == null ?
																				 voucherHeaderClass = loadClass("dm.persist.trans.VoucherHeader") : 
																				 voucherHeaderClass));
		// The voucher is matched on the account's full identity (bank, branch, module, scheme,
		// number and ISN), the voucher type and the effective date.
		vchHead.setBank          ( account.getBank()      );
		vchHead.setBranch        ( account.getBranch()    );
		vchHead.setModule        ( account.getModule()    );
		vchHead.setScheme        ( account.getScheme()    );
		vchHead.setAcctNo        ( account.getAcctNo()    );
		vchHead.setAcctIsn       ( account.getAcctIsn()   );
		vchHead.setTransactionType(voucherType);
		vchHead.setEffectiveDate ( entryDate              );

		qryVouchHead.addRestriction("OfficerId",RestrictionConstants.IS_NULL_CONDITION);
		// Clearing the local reference does not clear the criteria, which stay in qryVouchHead for
		// the getPO call.
		vchHead = null;
		try{
			vchHead = (dm.persist.trans.VoucherHeader)dataMgr.getPO(qryVouchHead);
		}
		catch (java.sql.SQLException sqlExp) {
			Object [] strArr = {"VOUCHERHEADER"};
			throw new DMEjbException(new ExCode("error.fetch.table", strArr), sqlExp);
		}

		return vchHead;

    }

    /**
     * Method to fill contactnumbers for the nominal member
     * @param long, NominalMemberMaster
     * @return NominalMemberMaster
     * @throws RemoteException
     */
	private NominalMemberMaster fillContactNumbers(long accTenantAcctNo, NominalMemberMaster nominalMem) throws RemoteException{
		// Contacts of type "TE" fill the phone numbers. The first always goes to TelephoneNo1, and
		// the second goes to TelephoneNo2 only when there are exactly two; with three or more,
		// only the first is used.
		Contact[] contacts = this.fetchContacts(accTenantAcctNo,"TE");
		int i=0;
		if(contacts != null && contacts.length >0){
			int telNo = contacts.length;
			// A null contact number is stored as an empty string here and in the fax, telex and
			// email cases below.
			nominalMem.setTelephoneNo1(contacts[i].getContactNo() != null ?contacts[i].getContactNo():"");
			if(telNo==2){
				nominalMem.setTelephoneNo2(contacts[i+1].getContactNo() != null ? contacts[i+1].getContactNo():"");  
			}	
		}
		// For fax ("FAX"), telex ("TLX") and email ("EMA"), only the first contact of each type is
		// used, since i is still 0.
		Contact[] contacts1 = this.fetchContacts(accTenantAcctNo,"FAX");
		
		if(contacts1 != null && contacts1.length > 0){
			nominalMem.setFaxNo(contacts1[i].getContactNo() != null ?contacts1[i].getContactNo():"");	
		}
		Contact[] contacts2 = this.fetchContacts(accTenantAcctNo,"TLX");
		if(contacts2 != null && contacts2.length > 0){
			nominalMem.setTelexNo(contacts2[i].getContactNo() != null ?contacts2[i].getContactNo():"");
		}
		Contact[] contacts3 = this.fetchContacts(accTenantAcctNo,"EMA");
		if(contacts3 != null && contacts3.length > 0){
			nominalMem.setEMailAddress(contacts3[i].getContactNo() != null ?contacts3[i].getContactNo():"");	
		}
		return nominalMem;
	}
	private NominalMemberMaster fillNominalMemberNames(NominalMemberMaster nominalMem) throws RemoteException{
		// The account name is looked up only when the membership purpose is "ACCOUNT HOLDERS" and
		// the account type is not "LCK". Both comparisons ignore case.
		if(nominalMem.getPurposeForMembersh().equalsIgnoreCase("ACCOUNT HOLDERS") && !nominalMem.getAccoutType().equalsIgnoreCase("LCK")){
			AccountKey acctKey = new AccountKey(nominalMem.getBankCode(), nominalMem.getBranchCode(), nominalMem.getAccoutType(), nominalMem.getSchemeCode(), nominalMem.getAcctNo());
			String acctName = this.getAccountMgr().getAccountName(acctKey,true);
			nominalMem.setAcctName(acctName);
		}
		// The customer name is set only when an active customer is found, so the existing CustName
		// is kept otherwise.
		Customer customer = this.getCustMgr().getActiveCustomer(nominalMem.getBank(),nominalMem.getCustomerId());
		if(customer != null){
			nominalMem.setCustName(customer.getName());
		}
		return nominalMem;
	}
	
	private void insertNominalAuditTrail(NominalMemberMaster modelbean,
			AuditTrail auditTrail) throws RemoteException {
		// The trail records a deletion as the isDeleted column changing from "N" to "Y" with
		// change indicator "D", keyed by the member's account type, scheme and account number. The
		// caller supplies the other audit fields.
		auditTrail.setColumnTableName("NOMINAL_MEMBER_MASTER");
		auditTrail.setColumnName("isDeleted");
		auditTrail.setOldValue("N");
		auditTrail.setNewValue("Y");
		auditTrail.setChangeIndicator("D");
		auditTrail.setModule(modelbean.getAccoutType());
		auditTrail.setScheme(modelbean.getSchemeCode());
		auditTrail.setAcctNo(modelbean.getAcctNo());
		getMainMgr().insertAuditTrail(auditTrail);
	}

/*
 * Fills in descriptions and linked records for accounts, and writes a few targeted updates, all
 * through the data manager returned by getDataMgr. Most reads build an example object with
 * QueryByExample, whose populated fields become the filter. The rest run SQL with positional
 * arguments and walk the returned RowSet. Every SQLException is rethrown as a DMEjbException
 * carrying an ExCode key, usually with a table name argument. Updates share one pattern: a fresh
 * object initialised with initPrimitivesAsNull holds only the new values, and a separate example
 * object selects the rows to change.
 */
// Lookup, fetch and update helpers for security codes, gold types, nominees, renewal history,
// registrations, adhar details and last-change numbers.
	public static Class accountInfoClass;
	public static Class goldTypeClass;
	public static Class securitySubCodeClass;
	public static Class tdRenewalHistoryClass;

	public String getCustomerName(String registrationNo) throws RemoteException {
		QueryByExample queryExample = new QueryByExample();
		// Long.parseLong throws NumberFormatException for a non-numeric registration number,
		// before any query is run.
		EmailRegistration query = (EmailRegistration) queryExample.makeExamplePO(emailRegistrationClass == null ? (emailRegistrationClass = loadClass("dm.persist.accounts.EmailRegistration")) : emailRegistrationClass);
		query.setRegistrationno(Long.parseLong(registrationNo));
		EmailRegistration po;
		try {
			// getPO returns a single EmailRegistration matching the registration number, and only
			// its customer name is returned.
			po = (EmailRegistration) getDataMgr().getPO(queryExample);
		} catch (SQLException e) {
			Object[] args = { "EMAILREGISTRATION" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return po.getCustName();
	}

	public AccountwisePawnDetails[] fectAccountWisePawnDetails(AccountwisePawnDetails[] pawnDetails)
			throws RemoteException {
		// Fills the description fields of each element in place and returns the same array, so the
		// caller's array is changed too; an empty array comes back untouched.
		for (int i = 0; i < pawnDetails.length; i++) {
			SecurityCode securityCode = findSecurityCode(pawnDetails[i].getBank(), pawnDetails[i].getSecurityCode());
			// The sub-code lookup is filtered by bank, parent security code and sub-code together,
			// so the same sub-code under another parent code gets a different description.
			SecuritySubCode securitySubCode = findSecuritySubCode(pawnDetails[i].getBank(),pawnDetails[i].getSecurityCode(),
							pawnDetails[i].getSecuritySubCode());
			GoldType goldType = findGoldType(pawnDetails[i].getGoldType());
			// A lookup that finds no row yields null, and that is stored as an empty description
			// instead of failing the whole array.
			pawnDetails[i].setSecurityCodeDesc(securityCode == null ? "" : securityCode.getDesc());
			pawnDetails[i].setSecuritySubCodeDesc(securitySubCode == null ? "" : securitySubCode.getDesc());
			pawnDetails[i].setGoldTypeDesc(goldType == null ? "" : goldType.getDesc());
		}
		return pawnDetails;
	}

	private SecurityCode findSecurityCode(String bank, String code) throws RemoteException {
		SecurityCode po = null;
		QueryByExample query = new QueryByExample();
		// The bank and the security code are the only filter fields; the row found, or null, goes
		// back to the caller unchanged.
		SecurityCode securityCode = (SecurityCode) query.makeExamplePO(cachedSecurityCodeClass == null ? (cachedSecurityCodeClass = loadClass("dm.persist.accounts.SecurityCode")) : cachedSecurityCodeClass);
		securityCode.setBank(bank);
		securityCode.setSecurityCode(code);
		try {
			po = (SecurityCode) getDataMgr().getPO(query);
		} catch (SQLException e1) {
			Object[] args = { "SECURITYCODES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e1);
		}
		return po;
	}
	
	private GoldType findGoldType(String goldType) throws RemoteException {
		GoldType po = null ;
		QueryByExample queryExample = new QueryByExample();
		// Only the gold type is set on the example, so the lookup does not depend on bank.
		GoldType query =(GoldType)queryExample.makeExamplePO(goldTypeClass == null ? (goldTypeClass = loadClass("dm.persist.accounts.GoldType")) : goldTypeClass);
		query.setGoldType(goldType);
		try {
			po = (GoldType)getDataMgr().getPO(queryExample);
		} catch (SQLException e) {
			Object[] args=	{"SECURITYCODES"};
			throw new DMEjbException(new ExCode("error.fetch.table",args),e);
		}
		return po;
	}

	private SecuritySubCode findSecuritySubCode(String bank, String code, String subCode) throws RemoteException {
		SecuritySubCode po = null;
		QueryByExample query = new QueryByExample();
		// All three key parts are set, so a row is found only when bank, code and sub-code all
		// match.
		SecuritySubCode securitySubCode = (SecuritySubCode) query.makeExamplePO(securitySubCodeClass == null ? (securitySubCodeClass = loadClass("dm.persist.accounts.SecuritySubCode")) : securitySubCodeClass);
		securitySubCode.setBank(bank);
		securitySubCode.setSecurityCode(code);
		securitySubCode.setSecuritySubCode(subCode);
		try {
			po = (SecuritySubCode) getDataMgr().getPO(query);
		} catch (SQLException e1) {
			Object[] args = { "SECURITYSUBCODES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e1);
		}
		return po;
	}

	/**
	 * Returns nominee details.
	 */
	public Nominee[] fetchNomineeDetails(String bank, long acctIsn) throws RemoteException {
		// The error keys used here are no.nominee.available for an empty result and
		// error.fetch.table with NOMINEES for an SQL failure, so callers never receive an empty
		// array.
		Nominee[] nominees = null;
		try {
			// Nominee rows are picked by matching NOMINEECUSTID to the CUSTOMERID of the master
			// row for the given bank and ISN, and the scalar subquery adds the NAMELONG of each
			// nominee row's own ACCOUNTISN as the NAME column.
			String selectSQL = "SELECT  N.BANK ,N.BRANCH ,N.MODULE,N.SCHEME,N.ACCOUNTNO,N.ACCOUNTISN,"
							+ "N.NOMINEESERIAL,N.NOMINEECUSTID,N.NOMINEECUSTISN,N.TITLE,N.NOMINEENAME,N.RELATION,"
							+ "N.MINOR,N.NOMINATIONREGNO,N.DATEREGISTRATION,N.NOMINEEDOB,N.GUARDIANTITLE,N.GUARDIANNAME,"
							+ "N.RELATIONWITHMINOR,N.GUARDIAN,(SELECT NAMELONG FROM ACCOUNTMASTER WHERE ACCOUNTISN = N.ACCOUNTISN) NAME"
							+ " FROM NOMINEES N, ACCOUNTMASTER C WHERE N.BANK = C.BANK AND N.NOMINEECUSTID = C.CUSTOMERID AND C.BANK = ? AND C.ACCOUNTISN = ?";
			Object[] arguments = { bank, new Long(acctIsn) };
			RowSet rows = getDataMgr().getRowSet(selectSQL, arguments);
			// first() returning false means the query produced no rows; beforeFirst then rewinds
			// the cursor that first() moved.
			if (!rows.first())
				throw new DMEjbException(new ExCode("no.nominee.available"));
			rows.beforeFirst();
			nominees = buildNominees(rows);
			if (nominees == null)
				throw new DMEjbException(new ExCode("no.nominee.available"));
		} catch (SQLException e) {
			Object[] args = { "NOMINEES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return nominees;
	}

	private Nominee[] buildNominees(RowSet rows) throws SQLException {
		// Sizes the array from the last row's number before reading, e.g. three rows put the
		// cursor on row 3 after last(), giving length 3, and the loop then fills indexes 0 to 2.
		int index = 0;
		rows.last();
		Nominee[] nominees = new Nominee[rows.getRow()];
		rows.beforeFirst();
		while (rows.next()) {
			Nominee nominee = new Nominee(rows);
			// NAME is not a NOMINEES column, so it is copied separately after the Nominee
			// constructor has read the row.
			nominee.setCustNameLong(rows.getString("NAME"));
			nominees[index] = nominee;
			index++;
		}
		// The RowSet is closed here, so the caller must not read it after this method returns.
		rows.close();
		return nominees;
	}

	/**
	 * Returns tdRenewalHistory details.
	 */
	public TDRenewalHistory[] fetchRenewalHistoryDetail(CustomerAccount customerAccount) throws RemoteException {
		TDRenewalHistory[] tdRenewalHistory = null;
		Object[] args = { "TDRENEWHIST" };
		QueryByExample qbe = new QueryByExample();
		TDRenewalHistory queryRenewalHistory = (TDRenewalHistory) qbe.makeExamplePO(tdRenewalHistoryClass == null ? (tdRenewalHistoryClass = loadClass("dm.persist.accounts.TDRenewalHistory")) : tdRenewalHistoryClass);
		String[] orderby = new String[1];
		// The sort column is resolved through getDbColumnFor, so the ordering follows the column
		// mapped to PreviousOpenDate; DESC puts the most recent previous opening first.
		orderby[0] = queryRenewalHistory.getDbColumnFor("PreviousOpenDate") + "  DESC";
		qbe.setOrderByFields(orderby);
		// The account's bank, branch, module, scheme and number are matched against the New*
		// fields of the history rows.
		queryRenewalHistory.setBank(customerAccount.getBank());
		queryRenewalHistory.setBranch(customerAccount.getBranch());
		queryRenewalHistory.setNewModule(customerAccount.getModule());
		queryRenewalHistory.setNewScheme(customerAccount.getScheme());
		queryRenewalHistory.setNewAcctNo(customerAccount.getAcctNo());
		try {
			tdRenewalHistory = (TDRenewalHistory[]) getDataMgr().getPOList(qbe);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		// A null list from getPOList is reported as no.recs.in.table with TDRENEWHIST rather than
		// returned to the caller.
		if (tdRenewalHistory == null)
			throw new DMEjbException(new ExCode("no.recs.in.table", args));
		return tdRenewalHistory;
	}

	public RowSet getOtherCustAccount(String bank, String branch, String acType, String acSubType, String acctNo)
			throws RemoteException {
		RowSet rowSet = null;
		// The five inputs are bound in the order of the procedure's placeholders, and the empty
		// index array means no out parameters are read.
		Object[] objArray = { bank, branch, acType, acSubType, acctNo };
		int[] outParamIndex = {};
		IDataMgr dataMgr = getDataMgr();
		try {
			// The procedure call runs before fetchReportData, and the rows returned come from the
			// report manager, not from this call.
			dataMgr.callProcedure("{call DMSP_CUSTAANDL(?,?,?,?,?)}", objArray, outParamIndex);
			rowSet = getReportMgr().fetchReportData();
		} catch (SQLException e) {
			Object[] args = { "CALL_DMSP_CUSTAANDL" };
			throw new DMEjbException(new ExCode("proc.failed.with.reason", args));
		}
		return rowSet;
	}

	/**
	 * Looks up the IReportMgrHome and creates an IReportMgr.
	 */
	private IReportMgr getReportMgr() throws RemoteException {
		// A new EJBHomeCache is created on each call and asked for the home by JNDI name, using
		// the server address, port and name held in DMServers.
		IReportMgr iReportMgr = null;
		try {
			IReportMgrHome home = (IReportMgrHome) (new EJBHomeCache()).getHome("dm.bean.reports.IReportMgrHome", "IReportMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);

			iReportMgr = home.create();
		} catch (CreateException ce) {
			// A failed create is raised as the unchecked DMRuntimeException, unlike the
			// DMEjbException used for data errors elsewhere here.
			throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
		}
		return iReportMgr;
	}

	/**
	 * Get Details For a RegisterNo.
	 */
	public String getDetailsForRegisterNo(String registerNo, String bankCode) throws RemoteException {
		// Returns an empty string when no registration matches, so callers test for "" rather than
		// null.
		String remark = "";
		String sql = "";
		String status_re = "E";
		String status_dm = "D";
		// The binds fill the placeholders in order: registerNo goes to REGISTRATIONNO, bankCode to
		// BRANCH, and the two status values to the REGISTATUS alternatives.
		Object[] bv = { registerNo, bankCode, status_re, status_dm };
		sql = "SELECT " + "CUSTOMERNAME," + "BRANCH," + "MODULE," + "SCHEME," + "ACCOUNTNO" + " FROM EMAILREGISTRATION "
		+ "WHERE REGISTRATIONNO = ? AND BRANCH = ? AND (REGISTATUS = ? OR REGISTATUS = ?)";
		try {
			RowSet rs = getDataMgr().getRowSet(sql, bv);
			if (!isRowSetEmpty(rs)) {
				rs.last();
				rs.beforeFirst();
				while (rs.next()) {
					// Each row overwrites remark, so with several matches only the last row
					// survives, in the form NAME#BRANCH#MODULE#SCHEME#ACCOUNTNO.
					remark = rs.getString("customername") + "#" + rs.getString("branch") + "#" + rs.getString("module") + "#" + rs.getString("scheme") + "#" + rs.getString("accountno");
				}
				rs.close();
			}
		} catch (SQLException e) {
			Object[] args = { "EMAILREGISTRATION" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return remark;
	}

	public CcOdTransferCa validateCATOCCODAcctOpening(CustomerAccount customerAccount, CCAccountInfo ccaInfo)
			throws RemoteException {
		// The account's key fields are looked up as the CC/OD side of a transfer record, and with
		// no such record the method returns null without further checks.
		CcOdTransferCa ccOdTransferCa = findCcOdTransferCa(customerAccount, ccaInfo);
		if (ccOdTransferCa != null) {
			AccountKey accountKey = new AccountKey();
			accountKey.setBank(customerAccount.getBank());
			accountKey.setBranch(customerAccount.getBranch());
			accountKey.setModule(customerAccount.getModule());
			accountKey.setScheme(customerAccount.getScheme());
			accountKey.setAcctNo(customerAccount.getAcctNo());
			// The key takes its ISN from the transfer record's CC account ISN, while the other key
			// fields come from the account passed in.
			accountKey.setAcctISN(ccOdTransferCa.getCcaccountisn());

			CustomerAccount customer = getAccountMgr().getCustomerAccount(accountKey, true);
			// Only a loaded account with a non-null status other than "C", compared without case,
			// is rejected; a missing account or null status passes.
			if (customer != null && customer.getAcctStatus() != null && !customer.getAcctStatus().equalsIgnoreCase("C"))
				throw new DMEjbException(new ExCode("ccod.account.should.be.closed"));
		}
		return ccOdTransferCa;
	}
	
	private CcOdTransferCa findCcOdTransferCa(CustomerAccount customerAccount, CCAccountInfo ccaInfo)
			throws RemoteException {
		Object[] args = { "CCODTRFCA" };
		CcOdTransferCa po = null;
		QueryByExample qbe = new QueryByExample();
		CcOdTransferCa query = (CcOdTransferCa) qbe.makeExamplePO(ccOdTransferCaClass == null ? (ccOdTransferCaClass = loadClass("dm.persist.accounts.CcOdTransferCa")) : ccOdTransferCaClass);
		// Bank is matched directly, while branch, module, scheme and account number go into the
		// cc/ccod fields of the example.
		query.setBank(customerAccount.getBank());
		query.setCcbranch(customerAccount.getBranch());
		query.setCcodmodule(customerAccount.getModule());
		query.setCcodscheme(customerAccount.getScheme());
		query.setCcodaccountno(customerAccount.getAcctNo());
		try {
			po = (CcOdTransferCa) getDataMgr().getPO(qbe);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return po;
	}

	/**
	 * update AccountsNew Table
	 */
	public void updateAccountsNew(CustomerAccount account, boolean authorise, boolean modiSign, Date lbd)
			throws RemoteException {
		// initPrimitivesAsNull clears the primitive fields of the update object, so only the
		// values set below reach the row.
		AccountsNew accountsNew = new AccountsNew();
		accountsNew.initPrimitivesAsNull();
		// lbd is stored as the entry date, and the details-entered flag is always set true.
		accountsNew.setDateEntered(lbd);
		accountsNew.setIsDetailsEntered(true);
		// Both branches set the sign-copy flag and pass it to forceUpdate, so it is written
		// whether it is true or false.
		if (account.isSignCopyReqd()) {
			accountsNew.setIsSignCopyReqd(true);
			accountsNew.forceUpdate("isSignCopyReqd");
		} else {
			accountsNew.setIsSignCopyReqd(false);
			accountsNew.forceUpdate("isSignCopyReqd");
		}
		accountsNew.forceUpdate("isDetailsEntered");
		// When modiSign is true the authorisation flag is not set or forced, so the stored
		// authorisation state stays as it was.
		if (!modiSign) {
			accountsNew.setIsAuthorised(authorise);
			accountsNew.forceUpdate("isAuthorised");
		}
		getDataMgr();
		QueryByExample queryExample = new QueryByExample();
		AccountsNew accountNew = (AccountsNew) queryExample.makeExamplePO(accountsNewClass == null ? (accountsNewClass = loadClass("dm.persist.accounts.AccountsNew")) : accountsNewClass);
		// The account ISN is the only filter, so every ACCOUNTSNEW row with that ISN gets the same
		// values.
		accountNew.setAcctIsn(account.getAcctIsn());
		try {
			getDataMgr().updatePO(accountsNew, queryExample);
		} catch (SQLException e) {
			Object[] args = { "ACCOUNTSNEW" };
			throw new DMEjbException(new ExCode("error.ins.table", args), e);
		}
	}

	private int nextAdharSrNo() throws RemoteException {
		Object[] args = { "ADHARDETAILS" };
		// NVL turns the MAX of an empty table into 0, so the first number is 1; with a highest
		// SRNO of 41 the result is 42.
		String srSQL = "SELECT NVL(MAX(SRNO),0) AS SRNO FROM ADHARDETAILS";
		RowSet rs = null;
		int sr = 0;
		try {
			rs = getDataMgr().getRowSet(srSQL, null);
			if (rs != null && rs.first()) {
				rs.first();
				sr = rs.getInt("SRNO");
				sr = sr + 1;
			} else
				sr = 1;
			rs.close();
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}
		return sr;
	}

	public String getWarningForAdhar(String bank, String status, long adharNo, long acctIsn) throws RemoteException {
		// Returns a message only when the Adhar number is already held, under the given status, by
		// a different account ISN.
		AdharDetails po = findAdharDetails(bank, status, adharNo);
		if (po != null) {
			if (acctIsn != po.getAcctIsn()) {
				String branch = null;
				String module = null;
				String scheme = null;
				String acctNo = null;
				branch = po.getBranch();
				module = po.getModule();
				scheme = po.getScheme();
				acctNo = po.getAcctNo();
				// The message arguments are the number followed by the other account's branch,
				// module, scheme and account number; a match on the same ISN returns null, like no
				// match.
				Object[] arg = { String.valueOf(adharNo), branch, module, scheme, acctNo };
				return new ExCode("adhar.no.attached.to.existing.acc.to.change.use.new.link", arg).getMessage();
			}
		}
		return null;
	}

	public void updateInsertAdharDetail(AccountInfo info) throws RemoteException {
		// Matching rows with status "I" are closed first, so the record inserted next is not
		// caught by that closing update.
		closeAdharDetails(info.getBank(), "I", info.getAdharNo(), info.getCurrentDate());
		insertAdharDeatail(info, 0L);
	}

	private void closeAdharDetails(String bank, String status, long adharNo, Date currentDate) throws RemoteException {
		// The example matches on bank, status and card number, so every matching row is changed.
		QueryByExample example = new QueryByExample();
		AdharDetails po = (AdharDetails) example.makeExamplePO(adharDetailsClass == null ? (adharDetailsClass = loadClass("dm.persist.trans.AdharDetails")) : adharDetailsClass);
		po.setBank(bank);
		po.setStatus(status);
		po.setAdharCardNo(adharNo);
		AdharDetails update = new AdharDetails();
		update.initPrimitivesAsNull();
		// The update object carries only the new status "D" and the close date, taken from the
		// caller's current date.
		update.setStatus("D");
		update.setMandateCloseDate(currentDate);
		try {
			getDataMgr().updatePO(update, example);
		} catch (SQLException e) {
			Object[] args = { "ADHARDETAILS" };
			throw new DMEjbException(new ExCode("error.ins.table", args), e);
		}
	}

	private AdharDetails findAdharDetails(String bank, String status, long adharNo) throws RemoteException {
		AdharDetails po = null;
		QueryByExample example = new QueryByExample();
		// Shares the lazily loaded AdharDetails class with closeAdharDetails.
		AdharDetails query = (AdharDetails) example.makeExamplePO(adharDetailsClass == null ? (adharDetailsClass = loadClass("dm.persist.trans.AdharDetails")) : adharDetailsClass);
		query.setBank(bank);
		query.setStatus(status);
		query.setAdharCardNo(adharNo);
		try {
			// getPO yields one matching record, and null is passed back unchanged, which
			// getWarningForAdhar treats as no conflict.
			po = (AdharDetails) getDataMgr().getPO(example);
		} catch (SQLException e) {
			Object[] args = { "ADHARDETAILS" };
			throw new DMEjbException(new ExCode("error.ins.table", args), e);
		}
		return po;
	}

	private long nextLastChangeNo() throws RemoteException {
		Object[] args = { "SEQUENCENUMBERS" };
		// Each call draws a new value from the SEQLASTCHANGENO sequence; the fallback of 1 applies
		// only when no row comes back.
		String srSQL = "SELECT SEQLASTCHANGENO.NEXTVAL LASTCHANGENO FROM DUAL";
		RowSet rs = null;
		long lastChangeNo = 0;
		try {
			rs = getDataMgr().getRowSet(srSQL, null);
			if (rs != null && rs.first()) {
				rs.first();
				lastChangeNo = rs.getLong("LASTCHANGENO");
			} else
				lastChangeNo = 1;
			rs.close();
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}
		return lastChangeNo;
	}

	/**
	 * Writes only the last-change number onto the customer row picked by bank and customer id.
	 */
	private void updateCustomerLastChangeNo(String bank, String custId, long lastChangeNo) throws RemoteException {
		Customer customer = new Customer();
		customer.initPrimitivesAsNull();
		customer.setLastChangeNo(lastChangeNo);
		QueryByExample example = new QueryByExample();
		Customer query = (Customer) example.makeExamplePO(customerClass == null ? (customerClass = loadClass("dm.persist.cust.Customer")) : customerClass);
		query.setBank(bank);
		query.setCustId(custId);
		try {
			getDataMgr().updatePO(customer, example);
		} catch (SQLException e) {
			Object[] args = { "CUSTOMER" };
			throw new DMEjbException(new ExCode("error.ins.table", args), e);
		}
	}

	private void updateDdLastChangeNo(CustomerAccount customerAccount, long lastChangeNo) throws RemoteException {
		QueryByExample example = new QueryByExample();
		DDAccount ddAcct = (DDAccount) example.makeExamplePO(ddAccountClass == null ? (ddAccountClass = loadClass("dm.persist.accounts.DDAccount")) : ddAccountClass);
		AccountFactory accountFactory = new AccountFactory();
		// The AccountFactory is attached to the example before the update, and the same factory
		// builds the update object.
		example.setPOFactory(accountFactory);
		ddAcct.setBank(customerAccount.getBank());
		ddAcct.setBranch(customerAccount.getBranch());
		ddAcct.setModule(customerAccount.getModule());
		ddAcct.setScheme(customerAccount.getScheme());
		ddAcct.setAcctNo(customerAccount.getAcctNo());
		// The update object's concrete class follows the product type that AppParams gives for the
		// account's bank and module.
		CustomerAccount update = (CustomerAccount) accountFactory.makeInstance(AppParams.getModule(customerAccount.getBank(),
				customerAccount.getModule()).getProductType());
		update.initPrimitivesAsNull();
		update.setLastChangeNo(lastChangeNo);
		try {
			getDataMgr().updatePO(update, example);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.updating.accountmaster"), e);
		}
	}

	/**
	 * One sequence value is drawn and written first to the customer row, then to the account row,
	 * and returned, so all three hold the same number.
	 */
	public long updateLastChangeNo(CustomerAccount customerAccount) throws RemoteException {
		long lastChangeNo = nextLastChangeNo();
		updateCustomerLastChangeNo(customerAccount.getBank(), customerAccount.getCustId(), lastChangeNo);
		updateDdLastChangeNo(customerAccount, lastChangeNo);
		return lastChangeNo;
	}

	public void validateCountOfAccountmasterModi(CustomerAccount customerAccount) throws RemoteException {
		boolean msgflag = false;
		String eaccountno = "";
		Object[] args = { "ACCOUNTMASTERMODI" };
		// Any pending row for the same bank, branch, module, scheme and account number blocks the
		// caller.
		String accountno = "SELECT BANK , BRANCH, MODULE, SCHEME, ACCOUNTNO"
				+ "  FROM ACCOUNTMASTERMODI WHERE BANK = ? AND BRANCH=? AND MODULE=? AND SCHEME=? AND ACCOUNTNO=?";
		Object[] av = { customerAccount.getBank(), customerAccount.getBranch(), customerAccount.getModule(), customerAccount.getScheme(), customerAccount.getAcctNo() };
		RowSet rowSet = null;
		long count = 0L;
		try {
			rowSet = getDataMgr().getRowSet(accountno, av);
			// Only the first row is read, building a label such as BR/MOD/SCH/ACCT for the
			// message.
			if (rowSet != null && rowSet.first()) {
				eaccountno = eaccountno + rowSet.getString("BRANCH") + "/";
				eaccountno = eaccountno + rowSet.getString("MODULE") + "/";
				eaccountno = eaccountno + rowSet.getString("SCHEME") + "/";
				eaccountno = eaccountno + rowSet.getString("ACCOUNTNO");
				msgflag = true;
			}
			rowSet.close();
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}
		// The exception is thrown after the RowSet is closed, so the cursor is released before the
		// caller sees the error.
		if (msgflag == true) {
			Object[] arg = { eaccountno };
			throw new DMEjbException(new ExCode("some.acc.allready.modified.plz.auth.this.acc.first", arg));
		}
	}

	private void updateTdAmountDue(double amount, long acctIsn) throws RemoteException {
		QueryByExample example = new QueryByExample();
		AccountFactory accountFactory = new AccountFactory();
		example.setPOFactory(accountFactory);
		// The account ISN is the only filter, and the factory-built "TD" instance carries only the
		// RD amount due.
		TDAccount query = (TDAccount) example.makeExamplePO(tdAccountClass == null ? (tdAccountClass = loadClass("dm.persist.accounts.TDAccount")) : tdAccountClass);
		query.setAcctIsn(acctIsn);
		TDAccount tdAcct = (TDAccount) accountFactory.makeInstance("TD");
		tdAcct.initPrimitivesAsNull();
		tdAcct.setRdAmountDue(amount);
		try {
			getDataMgr().updatePO(tdAcct, example);
		} catch (SQLException e) {
			Object[] args = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.upd.table", args), e);
		}
	}

	// Latest calendar date with DATEFLAG 'N' on or before the given date.
	private Date adjustToPeriodEnd(String bank, String branch, Date date) throws RemoteException {
		Object[] args = { bank, branch, date };
		// The incoming date is returned unchanged when the query yields no row, and the bound on
		// PROCESSDATE includes the given date itself.
		Date dateFlg = date;
		RowSet rs = null;
		try {
			rs = getDataMgr().getRowSet("SELECT MAX (PROCESSDATE)PROCESSDATE FROM CALENDER WHERE BANK = ? AND BRANCH = ? AND DATEFLAG = 'N' AND PROCESSDATE <= ?", args);
			if (rs != null && rs.first()) {
				dateFlg = rs.getDate("PROCESSDATE");
			}
			rs.close();
		} catch (SQLException e) {
			Object[] arg = { "CALENDER" };
			throw new DMEjbException(new ExCode("error.fetch.table", arg));
		}
		return dateFlg;
	}

/*
 * Reads and writes account-related rows through the data manager inherited from DMBean, turning
 * SQL failures into DMEjbException with a message key and, where given, the table name. It loads
 * customer addresses and freeze-register batches into arrays, fills an AccountInfo with loan-file
 * data (MIS codes, sanction figures, documents, guarantors, joint holders), and calls stored
 * procedures for loan-file updates and for account and amount checks. It also copies nominal
 * member data into history rows and builds, inserts or archives ATM account master rows. Most
 * reads share one pattern: run a parameterised query, size the result array by moving to the last
 * row, rewind, then map each row to a persistent object.
 */
/*
 * Uses DMBean for getDataMgr, getMainMgr, getCustMgr, getAccountManager and loadClass, none of
 * which are defined here.
 */

	/**
	 * Returns every address of the customer ISN in the given bank, ordered by SRLNO, each carrying
	 * its address-type and country descriptions; an empty result throws no.addr.details.available.
	 */
	public Address[] fetchAddrssList(long customerISN, String bank)
			throws RemoteException {
		RowSet rs = null;
		Address[] addresses = null;
		int i = 0;
		try {
			Object[] params = { bank, new Long(customerISN) };
			// The country join is a left outer join, so an address with no matching country is
			// kept with a null COUNTRYDESC. The address-type join requires the same bank and type,
			// so an address without a matching type row is dropped.
			String sql = "SELECT DISTINCT T.DESCRIPTION ADDRTYPEDESC, A.*, C.DESCRIPTION COUNTRYDESC "
					+ "FROM ADDRESSTYPES T, ADDRESSES A LEFT OUTER JOIN COUNTRIES C "
					+ "ON A.COUNTRYCODE = C.COUNTRYCODE "
					+ "WHERE A.BANK=? AND A.ISN = ? AND T.ADDRESSTYPE = A.ADDRESSTYPE "
					+ "AND A.BANK = T.BANK ORDER BY A.SRLNO";
			rs = getDataMgr().getRowSet(sql, params);
			// rs.next() has already moved the cursor onto the first row, which is why the rowset
			// is rewound with beforeFirst before the mapping loop.
			if (rs != null && rs.next() == false)
				throw new DMEjbException(new ExCode("no.addr.details.available"));
			// Sizes the array from the row count: with three rows, last() puts the cursor on row
			// 3, getRow() returns 3 and the array gets 3 slots. This needs a scrollable rowset.
			rs.last();
			addresses = new Address[rs.getRow()];
			rs.beforeFirst();
			while (rs.next()) {
				// The Address constructor reads the A.* columns of the current row; the two
				// descriptions come from the aliased columns and are set separately.
				Address address = new Address(rs);
				address.setAddrTypeDesc(rs.getString("ADDRTYPEDESC"));
				address.setCountryCodeDesc(rs.getString("COUNTRYDESC"));
				addresses[i++] = address;
			}
			rs.close();
			return addresses;
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table"), e);
		}
	}

	/**
	 * Returns the unauthorised entries (no OFFICERID yet) of one freeze batch, each with the
	 * customer's NAME. freeze true selects action "F" and false selects "R".
	 */
	public FreezeRegister[] getCustForAuthFreezeBatchWise(String bank,
			String branch, long batchNo, boolean freeze) throws RemoteException {
		RowSet rs = null;
		FreezeRegister[] freezeRegisters = null;
		String freezeCode = "";
		int i = 0;
		// The date filter is the branch's current business day, so a batch number entered on an
		// earlier day matches nothing and is reported as invalid.batch.number.
		Date businessDate = AppParams.getBranchParam(bank, branch)
				.getCurrentDay();
		if (freeze)
			freezeCode = "F";
		else
			freezeCode = "R";
		Object[] params = { bank, freezeCode, businessDate, new Long(batchNo) };
		try {
			// Rows must match a CUSTOMER row on bank, ISN and customer id, or they are left out;
			// results are ordered by customer id.
			String sql = "SELECT F.*, C.NAME FROM "
					+ "FREEZEREGISTER F, CUSTOMER C WHERE F.BANK = ? AND "
					+ "F.ACTION = ? AND F.TXNDATE = ? AND F.BATCHNO = ? AND "
					+ "F.OFFICERID IS NULL AND F.BANK = C.BANK AND "
					+ "F.CUSTOMERISN = C.CUSTOMERISN AND "
					+ "F.CUSTOMERID = C.CUSTOMERID ORDER BY C.CUSTOMERID";
			rs = getDataMgr().getRowSet(sql, params);
			// Both a null rowset and an empty result are reported as an invalid batch number
			// rather than as an empty array.
			if (rs == null || !rs.next())
				throw new DMEjbException(new ExCode("invalid.batch.number"));
			rs.last();
			freezeRegisters = new FreezeRegister[rs.getRow()];
			rs.beforeFirst();
			while (rs.next()) {
				freezeRegisters[i] = new FreezeRegister(rs);
				freezeRegisters[i].setNameLong(rs.getString("NAME"));
				i++;
			}
			rs.close();
			return freezeRegisters;
		} catch (SQLException e) {
			Object[] param = { "FREEZEREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), e);
		}
	}

	/**
	 * Passes the caller's params straight to DMSP_LOSFILEUPDATE, which has nine placeholders, so
	 * params must supply the inputs in the procedure's order. No output value is read here, and a
	 * failure surfaces only as proc.call.exception.
	 */
	public void updateLOSFile(AccountInfo acctInfo, Object[] params)
			throws RemoteException {
		int outParams[] = { Types.INTEGER, Types.VARCHAR };
		try {
			getDataMgr().callProcedure("{call DMSP_LOSFILEUPDATE(?,?,?,?,?,?,?,?,?)}",
					params, outParams);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("proc.call.exception"), e);
		}

	}

	/**
	 * MIS codes are loaded first because the joint-holder check below depends on them. Guarantors
	 * are reloaded only when the AccountInfo does not report them as modified, so guarantors
	 * already edited on it stay as they are.
	 */
	public void fetchLOSDetails(AccountInfo accountInfo) throws RemoteException {
		IAccountMgr thisAcctMgr = getAccountManager();

		accountInfo.setAcctMisCode(fetchAcctMisCodes(accountInfo));
		loadLosFileDetail(accountInfo);
		accountInfo.setAcctDoc(fetchLosDocuments(accountInfo));
		if (!accountInfo.isGuarantorModified())
			accountInfo.setGuarantor(fetchGuarantorsDetails(accountInfo));
		JointHolderLink jhl = null;
		// Co-borrowers are fetched only when MIS codes exist and fetchJointHolderAllowed returns a
		// link; otherwise the joint-holder data on accountInfo is left untouched.
		if (accountInfo.getAcctMisCode() != null)
			jhl = thisAcctMgr.fetchJointHolderAllowed(accountInfo.getBank(),
					accountInfo.getAcctMisCode());
		if (jhl != null)
			accountInfo.setJointHolder(fetchLOSCoborrower(accountInfo));
		setAccountSecurityDetails(accountInfo);
	}

	/**
	 * Parses the single MISVALUE string of the loan file into one AcctMisCode per ";"-separated
	 * entry, each stamped with the account's bank, branch, module and scheme. It returns null when
	 * there is no row or the value is empty.
	 */
	private AcctMisCode[] fetchAcctMisCodes(AccountInfo accountInfo)
			throws RemoteException {
		AcctMisCode[] acctMisCodes = null;
		RowSet rs = null;
		try {
			Object[] params = { accountInfo.getBank(), accountInfo.getBranch(),
					accountInfo.getStrFileNumber() };

			String sql = "SELECT MISVALUE FROM VLOS_FILEMISCODES WHERE BANK= ? AND  BRANCH =? AND FILENUMBER = ? ";
			rs = getDataMgr().getRowSet(sql, params);

			if (rs != null && rs.next()) {
				String misCodes = rs.getString(1);
				if (misCodes != null && misCodes.length() != 0) {
					String[] codes = misCodes.split(";");
					acctMisCodes = new AcctMisCode[codes.length];
					for (int i = 0; i < codes.length; i++) {
						acctMisCodes[i] = new AcctMisCode();
						acctMisCodes[i].setBank(accountInfo.getBank());
						acctMisCodes[i].setBranch(accountInfo.getBranch());
						// When codes exist, accountInfo must carry non-null module and scheme
						// objects, because their codes are read for every entry.
						acctMisCodes[i].setModule(accountInfo.getModule()
								.getModule());
						acctMisCodes[i].setScheme(accountInfo.getScheme()
								.getScheme());
						// Each entry splits on "=": "A=1;B" gives main code A with sub code 1,
						// then main code B with sub code "". Any text after a second "=" is not
						// used.
						String[] misCodeDet = codes[i].split("=");
						acctMisCodes[i].setMainCode(misCodeDet[0]);
						acctMisCodes[i]
								.setSubCode(misCodeDet.length == 1 ? ""
										: misCodeDet[1]);
					}
				}
			}
		} catch (SQLException e) {
			Object[] param1 = { "VLOS_FILEMISCODES" };
			throw new DMEjbException(new ExCode("error.fetch.table", param1), e);
		}
		return acctMisCodes;
	}

	/**
	 * Copies only the sanctioned amount, sanctioned period and nature of loan from VLOS_FILEDETAIL
	 * onto the account's existing CustomerAccount. Nothing changes when there is no account or no
	 * detail row.
	 */
	private void loadLosFileDetail(AccountInfo accountInfo)
			throws RemoteException {
		RowSet rs = null;
		CustomerAccount customerAccount = accountInfo.getCustomerAccount();
		if (customerAccount == null)
			return;
		try {
			Object[] params1 = { accountInfo.getBank(),
					accountInfo.getBranch(), accountInfo.getStrFileNumber() };
			String query2 = "SELECT BANK, BRANCH, FILENUMBER, FILEDATE, "
					+ "FILEISN, APPLICATIONSOURCE, AGENTCODE, APPLICATIONTYPE, APPLICATIONDATE, "
					+ "MODULE, SCHEME, CUSTOMERTYPE, AMOUNTAPPLIED, MORATORIUMPERIOD, UNITOFPERIOD, "
					+ "PERIOD, LOANPURPOSE, INSTALLMENTAMOUNT, INTERESTCATEGORY, INTERESTRATE, "
					+ "DISBURSEMENTBRANCH, CUSTOMERISN, CUSTOMERID, NOTEINDEX, USERID, INTRATEFIXEDFLOATING, "
					+ "RMID, NATUREOFLOAN, DISBURSEMENTSTATUS, SANCTIONEDAMOUNT, FINANCIALYEAR, "
					+ "REPAYFREQUENCY, LIENED, GUARANTORREQUIRED, GROUPLOANCODE, APPLICATIONSTATUS,"
					+ " SANCTIONEDPERIOD, INTRATEAPPLIED, INSTALLMENTAPPLIED, "
					+ "   CBSACCOUNTSTATUS FROM VLOS_FILEDETAIL  WHERE   BANK=? AND BRANCH=? AND FILENUMBER=?";
			rs = getDataMgr().getRowSet(query2, params1);
			if (rs == null || rs.next() == false)
				return;
			// Null columns are skipped, so earlier values on the account survive. Non-numeric
			// text, such as an amount that is not a decimal or a period that is not an integer
			// like "36", throws a NumberFormatException that the SQLException handler does not
			// catch.
			if (rs.getString("SANCTIONEDAMOUNT") != null)
				customerAccount.setLimitSanctioned(Double.parseDouble(rs
						.getString("SANCTIONEDAMOUNT")));
			if (rs.getString("SANCTIONEDPERIOD") != null)
				customerAccount.setPeriod(Integer.parseInt(rs.getString(
						"SANCTIONEDPERIOD").toString()));
			if(rs.getString("NATUREOFLOAN") != null)
				customerAccount.setSecuredNature(rs.getString("NATUREOFLOAN"));
			accountInfo.setCustomerAccount(customerAccount);

		} catch (SQLException e) {
			Object[] param = { "VLOS_FILEDETAIL" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), e);
		}
	}

	/**
	 * Loads the loan file's documents with DOCFOR 'B', filtered by bank and file number only, and
	 * returns null when there are none.
	 */
	private AcctDocument[] fetchLosDocuments(AccountInfo accountInfo)
			throws RemoteException {
		AcctDocument[] acctDocument = null;
		RowSet rs = null;
		try {
			Object[] params = { accountInfo.getBank(),
					accountInfo.getStrFileNumber() };
			String sql = " SELECT BANK, BRANCH, MODULE, SCHEME, DOCUMENTCODE,DOCGRPCODE,ISSUEDATE, RECEIVEDDATE, "
					+ "PLACEOFISSUE, EXPIRYDATE,DOCNO,PARTICULARS FROM VLOS_FILEDOCUMENTS "
					+ "WHERE BANK = ? AND FILENUMBER = ? AND DOCFOR = 'B'";

			rs = getDataMgr().getRowSet(sql, params);
			// The probing next() has moved the cursor, and buildAcctDocuments rewinds before
			// mapping, so the first document is not skipped.
			if (rs == null || rs.next() == false)
				return acctDocument;
			acctDocument = buildAcctDocuments(rs);
			return acctDocument;
		} catch (SQLException e) {
			Object[] param = { "VLOS_FILEDOCUMENTS" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), e);
		}
	}

	/**
	 * Counts the rows by moving to the last row, rewinds, and builds one AcctDocument per row. It
	 * closes the rowset, so the caller must not read it afterwards.
	 */
	private AcctDocument[] buildAcctDocuments(RowSet rs) {
		try {
			rs.last();
			AcctDocument[] docs = new AcctDocument[rs.getRow()];
			rs.beforeFirst();
			int i = 0;
			rs.beforeFirst();
			while (rs.next()) {
				docs[i] = new AcctDocument(rs);
				i++;
			}
			rs.close();
			return docs;
		} catch (SQLException e) {
			Object[] param = { "VLOS_FILEDOCUMENTS" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), e);
		}
	}

	/**
	 * Calls DMSP_BULKACCOUNTVALIDATION with the five key fields, errorType and businessDate, and
	 * reads the first output value as a message. "SUCCESSFUL" in any case means no warnings and a
	 * null result; any other message is stored through storeWarnings and that WarningInfo is
	 * returned.
	 */
	public WarningInfo checkAccountValidations(AccountKey accountKey,
			String errorType, Date businessDate) throws RemoteException {
		Object[] params = { accountKey.getBank(), accountKey.getBranch(),
				accountKey.getModule(), accountKey.getScheme(),
				accountKey.getAcctNo(), errorType, businessDate };
		int[] paramTypes = { Types.VARCHAR, Types.INTEGER, Types.VARCHAR };
		WarningInfo warnInfo = null;
		ArrayList totalWarnings = new ArrayList();
		Vector warningCodes = null;
		Vector warnings = null;
		try {
			// String.valueOf turns a null output value into the text "null", which does not equal
			// SUCCESSFUL and so is stored as a warning.
			String msg = String.valueOf(getDataMgr().callProcedure(
					"{call DMSP_BULKACCOUNTVALIDATION(?,?,?,?,?,?,?,?,?,?)}",
					params, paramTypes).getOutParamVals()[0]);

			if (msg != null && !msg.equalsIgnoreCase("SUCCESSFUL")) {
				warnings = new Vector();
				warningCodes = new Vector();
				warnings.add(msg);
				warningCodes.add("");
				// storeWarnings receives a two-slot list: slot 0 holds the message texts and slot
				// 1 holds the codes at matching positions. A procedure message gets the empty
				// code.
				totalWarnings.add(0, warnings);
				totalWarnings.add(1, warningCodes);
			}

		} catch (SQLException e) {
			e.printStackTrace();
			warnings = new Vector();
			warningCodes = new Vector();
			warnings.add(e.getMessage());
			// A failed procedure call is reported as a warning rather than thrown: its exception
			// message is paired with code "007", which sets it apart from messages the procedure
			// returns.
			warningCodes.add("007");
			totalWarnings.add(0, warnings);
			totalWarnings.add(1, warningCodes);
			warnInfo = getMainMgr().storeWarnings(totalWarnings, accountKey);
		}

		if (totalWarnings.size() > 0 && !totalWarnings.isEmpty()
				&& totalWarnings != null) {
			warnInfo = getMainMgr().storeWarnings(totalWarnings, accountKey);
		}

		return warnInfo; // return warning information.
	}

	/**
	 * Works like checkAccountValidations but calls DMSP_BULKCHECKAMTVALIDATION with the amount,
	 * the transaction type and the key's user code.
	 */
	public WarningInfo checkAmountValidations(AccountKey accountKey,
			String trxType, double amount) throws RemoteException {
		Object[] params = { accountKey.getBank(), accountKey.getBranch(),
				accountKey.getModule(), accountKey.getScheme(),
				accountKey.getAcctNo(), new Double(amount), trxType,
				accountKey.getUserCode() };
		int[] paramTypes = { Types.VARCHAR, Types.INTEGER, Types.VARCHAR };
		WarningInfo warnInfo = null;
		ArrayList totalWarnings = new ArrayList();
		Vector warningCodes = null;
		Vector warnings = null;
		try {
			String msg = String.valueOf(getDataMgr().callProcedure(
					"{call  DMSP_BULKCHECKAMTVALIDATION(?,?,?,?,?,?,?,?,?,?,?)}",
					params, paramTypes).getOutParamVals()[0]);

			if (msg != null && !msg.equalsIgnoreCase("SUCCESSFUL")) {
				warnings = new Vector();
				warningCodes = new Vector();
				warnings.add(msg);
				warningCodes.add("");
				totalWarnings.add(0, warnings);
				totalWarnings.add(1, warningCodes);
			}

		} catch (SQLException e) {
			e.printStackTrace();
			warnings = new Vector();
			warningCodes = new Vector();
			warnings.add(e.getMessage());
			warningCodes.add("007");
			totalWarnings.add(0, warnings);
			totalWarnings.add(1, warningCodes);
			warnInfo = getMainMgr().storeWarnings(totalWarnings, accountKey);
		}

		if (totalWarnings.size() > 0 && !totalWarnings.isEmpty()
				&& totalWarnings != null) {
			warnInfo = getMainMgr().storeWarnings(totalWarnings, accountKey);
		}

		return warnInfo; // return warning information.
	}

	/** insert nominal members history details */
	public void insertNominalHistory(NominalMemberMaster nominalMaster,
			NominalMemberMasterHistory histhorymember) throws RemoteException {

		NominalMemberMasterHistory nominalMemberHistory = (NominalMemberMasterHistory) new QueryByExample()
				.makeExamplePO((nominalMemberHistoryClass != null) ? nominalMemberHistoryClass
						: (nominalMemberHistoryClass = loadClass("dm.persist.trans.NominalMemberMasterHistory")));

		// Fills the caller's history object field by field from the master row and then inserts
		// it. Orgcode is always the fixed "O001", whatever the master holds.
		histhorymember.setNominalmemberno(nominalMaster.getNominalMemberNo());
		histhorymember.setTransactiondate(nominalMaster.getTransactionDate());
		histhorymember
				.setLiabilityexpdate(nominalMaster.getLiabilityExpDate());
		histhorymember.setOrgcode("O001");
		histhorymember.setName(nominalMaster.getName());
		histhorymember.setAddress1(nominalMaster.getAddress1());
		histhorymember.setAddress2(nominalMaster.getAddress2());
		histhorymember.setAddress3(nominalMaster.getAddress3());
		histhorymember.setCity(nominalMaster.getCity());
		histhorymember.setPincode(nominalMaster.getPinCode());
		histhorymember.setState(nominalMaster.getState());
		histhorymember.setDateofbirth(nominalMaster.getDateOfBirth());
		histhorymember.setOccupation(nominalMaster.getOccupation());
		histhorymember.setSecurityamount(nominalMaster.getSecurityAmount());
		histhorymember.setAmountsanctioned(nominalMaster.getAmountSanctioned());
		histhorymember
				.setDateofmembership(nominalMaster.getDateOfMembership());

		histhorymember.setBranchCode(nominalMaster.getBranchCode());
		histhorymember.setBranchcodea(nominalMaster.getBranchCodeA());
		histhorymember.setAccouttype(nominalMaster.getAccoutType());
		histhorymember.setSchemecode(nominalMaster.getSchemeCode());
		histhorymember.setAcctno(nominalMaster.getAcctNo());
		histhorymember.setAuthorisestatus(nominalMaster.getAuthoriseStatus());
		histhorymember.setFeesamount(nominalMaster.getFeesAmount());
		histhorymember.setModeofpayment(nominalMaster.getModeOfPayment());

		histhorymember.setBankcode(nominalMaster.getBankCode());
		histhorymember.setEnteredDate(nominalMaster.getEnteredDate());
		histhorymember.setCustId(nominalMaster.getCustomerId());
		histhorymember.setLastchangeno(nominalMaster.getLastchangeno());
		histhorymember.setPurposeformembersh(nominalMaster
				.getPurposeForMembersh());
		histhorymember.setCashtxnno(nominalMaster.getCashTxnNo());

		try {
			// The filled object is inserted as it stands; a failure is reported with the
			// NOMINAL_MEMBER_MASTER_HISTORY table name.
			getDataMgr().insertPO(histhorymember);
		} catch (SQLException e) {
			Object[] param = { "NOMINAL_MEMBER_MASTER_HISTORY" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), e);
		}

	}

	/**
	 * Moves the latest nominal member details from the history table to the
	 * master table.
	 */

	private void copyNominalHistoryToMaster(NominalMemberMasterHistory iFace)
			throws RemoteException {

		// The five key values appear twice because the statement has two sets of placeholders: the
		// outer history filter and the MAX subquery.
		Object[] param = { iFace.getBankcode(), iFace.getBranchCode(),
				iFace.getOrgcode(), iFace.getNominalmemberno(),
				iFace.getTransactiondate(), iFace.getBankcode(),
				iFace.getBranchCode(), iFace.getOrgcode(),
				iFace.getNominalmemberno(), iFace.getTransactiondate() };

		try {

			// Inserts the history row with the highest LAST_CHANGE_NO for the member and
			// transaction date. Because the filter is IN, rows tied on that number are all
			// inserted. SELECT * requires both tables to share the same column order.
			getDataMgr()
					.updateRecord(
							"INSERT INTO NOMINAL_MEMBER_MASTER(SELECT * FROM NOMINAL_MEMBER_MASTER_HISTORY A "
									+ "WHERE A.BANK_CODE = ? AND  A.BRANCH_CODE = ? AND  A.ORGCODE = ? AND  A.NOMINAL_MEMBER_NO = ? "
									+ "AND  A.TRANSACTION_DATE = ?  AND LAST_CHANGE_NO IN( SELECT MAX (LAST_CHANGE_NO) FROM "
									+ "NOMINAL_MEMBER_MASTER_HISTORY B  WHERE B.BANK_CODE = ? AND  B.BRANCH_CODE = ? AND B.ORGCODE = ? "
									+ "AND B.NOMINAL_MEMBER_NO = ? AND B.TRANSACTION_DATE = ? ))",
							param);
		} catch (SQLException se) {
			Object[] errParam = { "NOMINAL_MEMBER_MASTER_HISTORY" };
			throw new DMEjbException(
					new ExCode("error.fetch.table", errParam), se);
		}
	}

	/**
	 * Loads the account and its customer. It fails if the customer is missing or the name is on
	 * the fraud list, then runs the status check and returns the ATM master row, or a new default
	 * one when none is found.
	 */
	public AtmAccountMaster getAtmAccountMaster(AccountKey accountKey)
			throws RemoteException {
		IAccountMgr acctMgr = getAccountManager();
		CustomerAccount customerAccount = acctMgr.getCustomerAccount(
				accountKey, true);
		Customer customer = getCustMgr().getCustomer(accountKey.getBank(),
				customerAccount.getCustId());
		if (customer == null)
			throw new DMEjbException(
					new ExCode("no.cust.details.use.cust.entry"));
		if (getCustMgr().isFraudCustomer(customer.getName(),
				customerAccount.getCustId()))
			throw new DMEjbException(new ExCode("name.exist.in.fraud.list"));
		// Writes the account's ISN and number back into the caller's key, so the caller sees these
		// values after the call.
		accountKey.setAcctISN(customerAccount.getAcctIsn());
		accountKey.setAcctNo(customerAccount.getAcctNo());
		// check for customer account is in final closed, pending for
		// authorization,short listed for closure.
		checkAccountStatus(customerAccount.getBank(),
				customerAccount.getAcctStatus(),
				customerAccount.getFreezeCode(),
				customerAccount.getClosingDate());
		AtmAccountMaster atmAccountMaster = (AtmAccountMaster) new QueryByExample()
				.makeExamplePO((atmAccountMasterClass != null) ? atmAccountMasterClass
						: (atmAccountMasterClass = loadClass("dm.persist.common.AtmAccountMaster")));

		// The lookup may return null; fillAtmAccountMaster turns that case into a new unsaved row.
		atmAccountMaster = findAtmAccountMaster(
				customerAccount.getBranch(), customerAccount.getAcctIsn());

		return (atmAccountMaster = fillAtmAccountMaster(customerAccount,
				accountKey, atmAccountMaster));

	}

	/**
	 * A null row becomes a new one with the key's branch, module and scheme, the account's short
	 * name as embossed name, limit 0 and existInDB false. A found row only gets existInDB true.
	 * Both paths then take the customer's long name.
	 */
	private AtmAccountMaster fillAtmAccountMaster(
			CustomerAccount customerAccount, AccountKey accountKey,
			AtmAccountMaster atmAccountMaster) throws RemoteException {
		AppParams.getBranchParam(
				accountKey.getBank(), // bank code
				accountKey.getBranch()); // branch code
		if (atmAccountMaster == null) {
			atmAccountMaster = new AtmAccountMaster();
			atmAccountMaster.setBranchCode(accountKey.getBranch());
			atmAccountMaster.setModule(accountKey.getModule());
			atmAccountMaster.setScheme(accountKey.getScheme());
			atmAccountMaster.setAccountNo(customerAccount.getAcctNo());
			atmAccountMaster.setEmbosseName(customerAccount.getNameShort());
			atmAccountMaster.setLimit(0);
			atmAccountMaster.setExistInDB(false);
		} else {
			atmAccountMaster.setExistInDB(true);
		}
		atmAccountMaster.setCustName(customerAccount.getNameLong());
		return atmAccountMaster;
	}

	/**
	 * Builds an example PO with the branch code set and asks the data manager for a matching PO;
	 * an SQL failure is reported with ATMACCOUNTMASTER.
	 */
	private AtmAccountMaster findAtmAccountMaster(String branch,
			long atmAccountIsn) throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		AtmAccountMaster atmAccountMaster = (AtmAccountMaster) queryByExample
				.makeExamplePO((atmAccountMasterClass != null) ? atmAccountMasterClass
						: (atmAccountMasterClass = loadClass("dm.persist.common.AtmAccountMaster")));
		atmAccountMaster.setBranchCode(branch);
		try {
			return (AtmAccountMaster) getDataMgr().getPO(queryByExample);
		} catch (SQLException e) {
			Object[] param = { "ATMACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), e);
		}
	}

	/**
	 * Rebuilds an account key from the row, runs checkCustomerAccount, then picks a path from
	 * fetchATMAccountCount. A count of zero goes through archiveAtmAccountMaster; any other count
	 * inserts the row with fixed activation, request, charge and processed flags.
	 */
	public void insertATMAccountMaster(AtmAccountMaster atmAccountMaster)
			throws RemoteException {
		AccountKey accountKey = new AccountKey();
		accountKey.setBank(atmAccountMaster.getBankCode());
		accountKey.setBranch(atmAccountMaster.getBranchCode());
		accountKey.setModule(atmAccountMaster.getModule());
		accountKey.setScheme(atmAccountMaster.getScheme());
		accountKey.setAcctNo(atmAccountMaster.getAccountNo());

		checkCustomerAccount(accountKey);
		int atmCardCount = fetchATMAccountCount(accountKey);

		if (atmCardCount == 0)
			archiveAtmAccountMaster(atmAccountMaster);
		else {
			atmAccountMaster.setActivate("Y");
			atmAccountMaster.setCardRequestReceived("Y");
			atmAccountMaster.setApplyCharges("N");
			atmAccountMaster.setProcessed("E");
			try {
				// The insert error uses the key error.ins.table, unlike the fetch key the read
				// methods use.
				getDataMgr().insertPO(atmAccountMaster, true);
			} catch (SQLException e) {
				Object[] param = { "ATMACCOUNTMASTER" };
				throw new DMEjbException(new ExCode("error.ins.table", param),
						e);
			}
		}

	}

	/**
	 * Copies the ATM account master row into the ATMACCOUNTMASTERHIST table,
	 * then replaces the master row.
	 * */
	private void archiveAtmAccountMaster(AtmAccountMaster atmAccountMaster)
			throws RemoteException {
		// The card request date comes first because the first placeholder is the value selected
		// into ENTEREDDATE; the five key values that follow fill the WHERE clause.
		Object[] param = { atmAccountMaster.getCardRequestDate(),
				atmAccountMaster.getBankCode(), atmAccountMaster.getBranchCode(),
				atmAccountMaster.getModule(), atmAccountMaster.getScheme(),
				atmAccountMaster.getAccountNo() };
		String ATM_STATEMENT_CHARGES_HISTORY = "INSERT INTO ATMACCOUNTMASTERHIST "
				+ "(BANKCODE, BRANCHCODE, MODULE,  SCHEME, ACCOUNTNO, CARDREQUESTRECEIVED, CARDNO, "
				+ "CARDREQUESTID, ACTIVATE, LIMIT,  USERCODE, LASTMODIFYDATE, EMBOSSEDNAME, CARDREQUESTDATE,  PROCESSED, "
				+ "PROCESSED_DATE, CHARGES_APPLY, CARD_ISSUE_DATE, EXPIRYDATE,  CHARGES_FREQUENCY, LAST_CHARGE_DATE, PROCESS_NO, "
				+ "FIRSTNAME, MIDDLENAME, LASTNAME,  MOBILENO, ISSMSSERVICEREQ, ENTEREDDATE) SELECT BANKCODE, "
				+ "BRANCHCODE, MODULE, SCHEME, ACCOUNTNO,  CARDREQUESTRECEIVED, CARDNO, CARDREQUESTID, ACTIVATE, "
				+ "LIMIT, USERCODE,  LASTMODIFYDATE, EMBOSSEDNAME, CARDREQUESTDATE, PROCESSED, PROCESSED_DATE,  "
				+ "CHARGES_APPLY, CARD_ISSUE_DATE, EXPIRYDATE, CHARGES_FREQUENCY, LAST_CHARGE_DATE,  PROCESS_NO, "
				+ "FIRSTNAME, MIDDLENAME, LASTNAME, MOBILENO, ISSMSSERVICEREQ, "
				+ "? FROM  ATMACCOUNTMASTER WHERE BANKCODE = ? AND BRANCHCODE = ? AND "
				+ "MODULE = ? AND  SCHEME = ? AND ACCOUNTNO = ?";

		try {
			getDataMgr().updateRecord(ATM_STATEMENT_CHARGES_HISTORY, param);
		} catch (SQLException e) {
			throw new DMEjbException(
					new ExCode("error.updating.accountmaster"), e);
		}
		// The history copy must run before removal, or the SELECT would find no master row to
		// copy; the given object is then inserted as the new master row.
		removeAtmAccountMaster(atmAccountMaster);
		insertAtmAccountMaster(atmAccountMaster);
	}

	/**
	 * Set by loadClass on first use in the ternaries above and reused on later calls, so each
	 * class is loaded once per JVM.
	 */
	public static Class nominalMemberHistoryClass;

/*
 * Reads and writes ATM account master rows, resolves the ATM CIF parameters that decide which rows
 * a logged-in branch may page through, and loads guarantor and co-borrower details for a loan file
 * together with their addresses and contacts. Every table query follows the same pattern: it
 * builds an example object through QueryByExample from a persistence class, fills key fields and
 * restrictions, and hands it to the data manager. The persistence classes are loaded once into
 * shared static fields. Each SQLException is rethrown as a DMEjbException whose ExCode names the
 * table involved. The ATM screens page rows with fetchAtmAccountMaster, complete each row with
 * setAtmAccountMaster and mark the chosen rows with updateSelectedATMRecords.
 */
/*
 * Inherits getDataMgr, getAccountManager, getCustMgr, loadClass and checkAccountStatus from
 * DMBean, and every method here depends on them.
 */
	
	/**
	 * Deletes every row that matches the given row's bank, branch, module, scheme and account
	 * number. A failure is reported as error.del.table for ATMACCOUNTMASTER.
	 */
	private void removeAtmAccountMaster (AtmAccountMaster atmAccountMaster) throws RemoteException {
        
        QueryByExample qbe = new QueryByExample();
        AtmAccountMaster atmAccountMasterExample = (AtmAccountMaster) qbe.makeExamplePO(atmAccountMasterClass!=null?atmAccountMasterClass:(atmAccountMasterClass=loadClass("dm.persist.common.AtmAccountMaster")));
                
        atmAccountMasterExample.setBankCode(atmAccountMaster.getBankCode());
        atmAccountMasterExample.setBranchCode(atmAccountMaster.getBranchCode());
        atmAccountMasterExample.setModule(atmAccountMaster.getModule());        
        atmAccountMasterExample.setScheme(atmAccountMaster.getScheme());
        atmAccountMasterExample.setAccountNo(atmAccountMaster.getAccountNo());
        try {
            getDataMgr().deletePO(qbe);
        }catch(SQLException e) {
        	Object args[] = {"ATMACCOUNTMASTER"};
            throw new DMEjbException(new ExCode("error.del.table",args),e);
        }
        
    }

	/**
	 * Overwrites four status flags on the caller's object before inserting it, so the stored row
	 * always starts with these fixed values whatever the caller set. The caller's object stays
	 * changed after the call.
	 */
	private void insertAtmAccountMaster (AtmAccountMaster atmAccountMaster) throws RemoteException{
        atmAccountMaster.setActivate("Y");
        atmAccountMaster.setCardRequestReceived("Y");
        atmAccountMaster.setApplyCharges("N");
        atmAccountMaster.setProcessed("E");
        try{
           getDataMgr().insertPO(atmAccountMaster,true);
           }catch(SQLException e) {
           	   Object args[] = {"ATMACCOUNTMASTER"};
               throw new DMEjbException(new ExCode("error.ins.table",args),e);
           }
    }
	
	/**
	 * Unlike removeAtmAccountMaster, this does not put the scheme into the example. It therefore
	 * matches on bank, branch, module and account number only, whatever the row's scheme is.
	 */
	public void deleteATMAccountMaster(AtmAccountMaster atmAccountMaster) throws RemoteException { 
		QueryByExample qbe = new QueryByExample();
		AtmAccountMaster atmAccountMasterExample = (AtmAccountMaster) qbe.makeExamplePO(atmAccountMasterClass!=null?atmAccountMasterClass:(atmAccountMasterClass=loadClass("dm.persist.common.AtmAccountMaster")));
		atmAccountMasterExample.setBankCode(atmAccountMaster.getBankCode());
		atmAccountMasterExample.setBranchCode(atmAccountMaster.getBranchCode());
		atmAccountMasterExample.setModule(atmAccountMaster.getModule());        
		atmAccountMasterExample.setAccountNo(atmAccountMaster.getAccountNo());
		try {
			getDataMgr().deletePO(qbe);
		}catch(SQLException e) {
			Object args[] = {"ATMACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("error.del.table",args),e);
		}
	}	
	/**
	 * Loads the CIF parameter row for the bank. When no row comes back it throws
	 * no.record.found.in.table. The loaded row is then checked against the logged-in branch before
	 * it is returned.
	 */
	public AtmCIFParam fetchAtmCIFParam(String bankCode, String loggedInBranch) throws RemoteException {
		AtmCIFParam atmCIFParam = new AtmCIFParam();
		QueryByExample qbe = new QueryByExample();
		Object args[] = {"ATMCIFPARAM"};	
		AtmCIFParam atmCIFParamExample = (AtmCIFParam) qbe.makeExamplePO(atmCifParamClass!=null?atmCifParamClass:(atmCifParamClass=loadClass("dm.persist.common.AtmCIFParam")));
		atmCIFParamExample.setBank(bankCode);
		try {
			atmCIFParam = (AtmCIFParam) getDataMgr().getPO(qbe);
			if(atmCIFParam ==  null )
				throw new DMEjbException(new ExCode("no.record.found.in.table",args));			
		}catch(SQLException e) {
			Object[] args1 = {"ATMCIFPARAM"};
			throw new DMEjbException(new ExCode("error.fetch.table",args1),e);
		}
		// The branch check applies only when bank-wise CIF is Y, and the comparison ignores case.
		// For example, with bankWiseCif "y", cifBranch "001" and loggedInBranch "002" the call
		// throws. With loggedInBranch "001", or with bankWiseCif "N", the row is returned.
		if(atmCIFParam.getBankWiseCif().equalsIgnoreCase("Y") && !atmCIFParam.getCifBranch().equalsIgnoreCase(loggedInBranch)){
		    throw new DMEjbException(new ExCode("login.branch.is.not.marked.as.cif.branch"));
		}

		return atmCIFParam;
	}	
	
	
	/**
	 * Counts one branch's rows under the same ProcessDate restriction that fetchMastersByBranch
	 * uses. The total stored as the record count therefore covers the same set of rows as the
	 * pages.
	 */
	public int countRowsInATMAcctMasterBrWise(String bankCode, String branchCode) throws RemoteException {
		AtmAccountMaster atmAccountMaster;
		QueryByExample qbe = new QueryByExample();
		atmAccountMaster = (AtmAccountMaster) qbe.makeExamplePO(atmAccountMasterClass!=null?atmAccountMasterClass:(atmAccountMasterClass=loadClass("dm.persist.common.AtmAccountMaster")));
		atmAccountMaster.setBankCode(bankCode);
		atmAccountMaster.setBranchCode(branchCode);
		qbe.addRestriction("ProcessDate",RestrictionConstants.IS_NULL_CONDITION);
		int countRows=0;
		try{
			countRows = getDataMgr().getCountRows(qbe);
		}catch(SQLException e) {
			Object args[] = {"ATMACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table",args),e);
		}
		return countRows;
	}		
	
	/**
	 * Same as the branch-wise count, but filtered on bank code only, so rows from every branch of
	 * the bank are counted.
	 */
	public int countRowsInATMAcctMasterBankWise(String bankCode) throws RemoteException {        
        AtmAccountMaster atmAccountMaster;
        QueryByExample qbe = new QueryByExample();
        atmAccountMaster = (AtmAccountMaster) qbe.makeExamplePO(atmAccountMasterClass!=null?atmAccountMasterClass:(atmAccountMasterClass=loadClass("dm.persist.common.AtmAccountMaster")));        
        atmAccountMaster.setBankCode(bankCode);
        qbe.addRestriction("ProcessDate",RestrictionConstants.IS_NULL_CONDITION);
        int countRows=0;
        try {
        	countRows = getDataMgr().getCountRows(qbe);
        }catch(SQLException e) {
        	Object args[] = {"ATMACCOUNTMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table",args),e);
        }
        return countRows;
    }	
	
	
	/* It will fetch details with CIF param wise
	 * 
	 * Retrieve all eligible account from ATMAccountMaster Table
	 * fetch them in paging manner
	 */
	public AtmAccountMaster[] fetchAtmAccountMaster (String bankCode, String loggedInBranch, int startRecord, int chunkSize) throws RemoteException {
	    
		// Picks the scope from the CIF flags, all compared ignoring case. If bankWiseCif is Y, the
		// fetch is bank-wide and only the CIF branch may run it. If download and CIF are both N,
		// the fetch covers the logged-in branch only. If download is Y and CIF is N, the fetch is
		// bank-wide. Any other combination leaves the list null and the count 0. startRecord and
		// chunkSize are passed straight through to the paged fetch.
		AtmAccountMaster[] atmAccountMasterList=null;
	    int countRows =0;
	    AtmCIFParam atmCIFParam= fetchAtmCIFParam(bankCode, loggedInBranch);
	    if(atmCIFParam.getBankWiseCif().equalsIgnoreCase("Y")){
	   	 	if(atmCIFParam.getCifBranch().equalsIgnoreCase(loggedInBranch)){
	   	 		countRows= countRowsInATMAcctMasterBankWise(bankCode);
		   	 	atmAccountMasterList=fetchMastersByBankParam(bankCode,loggedInBranch,startRecord,chunkSize,atmCIFParam);
	   	 	}else{
	   	 		throw new DMEjbException(new ExCode("login.branch.is.not.marked.as.cif.branch"));
	   	 	} 
	    }else if(atmCIFParam.getBankWiseDownload().equalsIgnoreCase("N") && atmCIFParam.getBankWiseCif().equalsIgnoreCase("N")){
	    	countRows =countRowsInATMAcctMasterBrWise(bankCode, loggedInBranch);
	    	atmAccountMasterList= fetchMastersByBranch(bankCode,loggedInBranch,startRecord,chunkSize);
	    
	    }else if(atmCIFParam.getBankWiseDownload().equalsIgnoreCase("Y") && atmCIFParam.getBankWiseCif().equalsIgnoreCase("N")){
	   	 	 countRows= countRowsInATMAcctMasterBankWise(bankCode);
	   	 	 atmAccountMasterList=fetchMastersByBankParam(bankCode,loggedInBranch,startRecord,chunkSize,atmCIFParam);
	    }
	    
	    // Element zero doubles as a header. It carries the total row count and the CIF settings,
	    // so the caller can read the paging and scope information from index zero of whatever page
	    // it receives.
	    if(atmAccountMasterList!=null){
	   	 atmAccountMasterList[0].setBankWiseCif(atmCIFParam.getBankWiseCif());
	   	 atmAccountMasterList[0].setBankWiseDownload(atmCIFParam.getBankWiseDownload());
	   	 atmAccountMasterList[0].setNoOfRecord(countRows);
	   	 atmAccountMasterList[0].setCifBranch(atmCIFParam.getCifBranch());
	    }else{
	   	 // When no scope matched, or the fetch returned null, a single placeholder row is built
	   	 // that holds only the header fields. The caller therefore always gets an element at index
	   	 // zero, even when there is no data.
	   	 atmAccountMasterList= new AtmAccountMaster[1];
	   	 atmAccountMasterList[0]=new AtmAccountMaster();
	   	 atmAccountMasterList[0].setBankWiseCif(atmCIFParam.getBankWiseCif());
	   	 atmAccountMasterList[0].setBankWiseDownload(atmCIFParam.getBankWiseDownload());
	   	 atmAccountMasterList[0].setNoOfRecord(countRows);
	   	 atmAccountMasterList[0].setCifBranch(atmCIFParam.getCifBranch());
	    }
	    return atmAccountMasterList;
	}
	
	/*
	 * Common method call for fetch AtmAccountMaster
	 */
	private AtmAccountMaster[] fetchMastersByBankParam(String bank, String loggedInBranch, int startRecord, int chunkSize, AtmCIFParam atmCIFParam) throws RemoteException {
	    
	    // Fetches one page of the bank's rows under the ProcessDate restriction. When the
	    // logged-in branch is the CIF branch, no branch restriction is added and rows of all
	    // branches are returned. Otherwise a further BranchCode restriction is added, built from
	    // the logged-in branch.
	    AtmAccountMaster[] atmAccountMasterList= null;
	    QueryByExample qbe;
	    AtmAccountMaster atmAccountMaster;
	    Object[] args = {"ATMACCOUNTMASTER"};
	    // The argument array for the BranchCode restriction holds the logged-in branch. The error
	    // arguments hold the table name.
	    Object[] args1 = {loggedInBranch};
	    qbe = new QueryByExample();
	    atmAccountMaster = (AtmAccountMaster) qbe.makeExamplePO(atmAccountMasterClass!=null?atmAccountMasterClass:(atmAccountMasterClass=loadClass("dm.persist.common.AtmAccountMaster")));
	    atmAccountMaster.setBankCode(bank);
	    qbe.addRestriction("ProcessDate",RestrictionConstants.IS_NULL_CONDITION);
	    if(!atmCIFParam.getCifBranch().equalsIgnoreCase(loggedInBranch)){
	   	 qbe.addRestriction("BranchCode",RestrictionConstants.IN_CONDITION,args1);
	    }
	    try{
	   	 atmAccountMasterList= (AtmAccountMaster[])getDataMgr().getRowsInRange(qbe,startRecord,chunkSize);
	    }catch(SQLException e) {
	   	 throw new DMEjbException(new ExCode("error.fetch.table",args),e);
	    }
	    return atmAccountMasterList;    
	}
	
	/*
	 * Common method call for fetch AtmAccountMaster
	 */
	private AtmAccountMaster[] fetchMastersByBranch(String bank, String loggedInBranch, int startRecord, int chunkSize) throws RemoteException {
	    
	    // Fetches one page of the logged-in branch's rows. Bank and branch are both set on the
	    // example, alongside the ProcessDate restriction.
	    AtmAccountMaster[] atmAccountMasterList= null;
	    QueryByExample qbe;
	    AtmAccountMaster atmAccountMaster;
	    Object[] args = {"ATMACCOUNTMASTER"};
	    
	    qbe = new QueryByExample();
	    atmAccountMaster = (AtmAccountMaster) qbe.makeExamplePO(atmAccountMasterClass!=null?atmAccountMasterClass:(atmAccountMasterClass=loadClass("dm.persist.common.AtmAccountMaster")));
	    atmAccountMaster.setBankCode(bank);
	    atmAccountMaster.setBranchCode(loggedInBranch);
	    qbe.addRestriction("ProcessDate",RestrictionConstants.IS_NULL_CONDITION);
	    try{
	   	 atmAccountMasterList= (AtmAccountMaster[])getDataMgr().getRowsInRange(qbe,startRecord,chunkSize);
	    }catch(SQLException e) {
	   	 throw new DMEjbException(new ExCode("error.fetch.table",args),e);
	    }
	    return atmAccountMasterList;    
	}
	
	/**
	 * Completes one ATM row for display. The account key is built from the row's branch, module,
	 * scheme and account number, but it uses the bankCode argument rather than the row's own bank
	 * code. The customer account is always fetched, even when the name is already present. Each
	 * description is looked up only while it is still null, so values the caller already set are
	 * kept. The same object is changed and returned.
	 */
	public AtmAccountMaster setAtmAccountMaster(AtmAccountMaster atmAccountMaster, String bankCode) throws RemoteException {
		AccountKey accountKey = new AccountKey();
		accountKey.setBank(bankCode);
		accountKey.setBranch(atmAccountMaster.getBranchCode());
		accountKey.setModule(atmAccountMaster.getModule());
		accountKey.setScheme(atmAccountMaster.getScheme());
		accountKey.setAcctNo(atmAccountMaster.getAccountNo());       
       
        CustomerAccount thisAcct=getAccountManager().getCustomerAccount(accountKey,true);
        
        if(atmAccountMaster.getBranchDesc()==null)
            atmAccountMaster.setBranchDesc(AppParams.getBranchParam(bankCode,atmAccountMaster.getBranchCode()).getBranchName());
        if(atmAccountMaster.getModuleDesc()==null)
            atmAccountMaster.setModuleDesc(AppParams.getModule(bankCode,atmAccountMaster.getModule()).getDesc());
        if(atmAccountMaster.getSchemeDesc()==null)
            atmAccountMaster.setSchemeDesc(AppParams.getImplementedScheme(bankCode,atmAccountMaster.getBranchCode(),atmAccountMaster.getModule(),atmAccountMaster.getScheme()).getName());
        if(atmAccountMaster.getCustName()==null)
            atmAccountMaster.setCustName(thisAcct.getNameLong());
        
		return atmAccountMaster;
	}


	/**
	 * Validates an account in a fixed order. The customer must exist, the module's product type
	 * must be accepted, and the customer's name and id must not be on the fraud list. Only after
	 * all three pass are the account ISN and account number copied onto the caller's key. A
	 * rejected account therefore leaves the key untouched. The status, freeze code and closing
	 * date check runs last.
	 */
	private void checkCustomerAccount(AccountKey accountPersistObj) throws RemoteException {
	     CustomerAccount customerAcct = getAccountManager().getCustomerAccount(accountPersistObj,true);
	     // Uses the bank taken from the key together with the customer id stored on the account.
	     Customer customer =  getCustMgr().getCustomer(accountPersistObj.getBank(),customerAcct.getCustId());
	     if(customer==null){
			 throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
		 }
	     String productType = AppParams.getModule(accountPersistObj.getBank(), accountPersistObj.getModule()).getProductType();
	     // only DD (2) and DL (1) product types are accepted
	     if(!Module.compareProductType(productType, 2)
	    		 && !Module.compareProductType(productType, 1)){
			 throw new DMEjbException(new ExCode("only.dd.dl.modules.are.allowed"));
		 }
	     if(getCustMgr().isFraudCustomer(customer.getName(),customerAcct.getCustId())){
		     throw new DMEjbException(new ExCode("name.exist.in.fraud.list"));
	     }
	     accountPersistObj.setAcctISN(customerAcct.getAcctIsn());
	     accountPersistObj.setAcctNo(customerAcct.getAcctNo());
	     
 		checkAccountStatus(customerAcct.getBank(), customerAcct.getAcctStatus(), customerAcct.getFreezeCode(), customerAcct.getClosingDate());
	}

	/**
	 * Marks every given row as Processed "T" in one batch. The arrays are index-aligned: target i
	 * is written to the rows matched by example i, and each example is keyed on bank, branch,
	 * module, scheme and account number. An empty input passes two empty arrays to the batch call.
	 */
	public void updateSelectedATMRecords(AtmAccountMaster[] atmMasterArray) throws RemoteException {

		QueryByExample qaArr[] = new QueryByExample[atmMasterArray.length];
		AtmAccountMaster atmExampleArr[] = new AtmAccountMaster[atmMasterArray.length];
		AtmAccountMaster atmTargetArr[] = new AtmAccountMaster[atmMasterArray.length];

		for (int i=0;i<atmMasterArray.length;i++){
            qaArr[i] = new QueryByExample();
            atmExampleArr[i] = (AtmAccountMaster)qaArr[i].makeExamplePO(atmAccountMasterClass!=null?atmAccountMasterClass:(atmAccountMasterClass=loadClass("dm.persist.common.AtmAccountMaster")));
            atmExampleArr[i].setBankCode(atmMasterArray[i].getBankCode());
            atmExampleArr[i].setBranchCode(atmMasterArray[i].getBranchCode());
            atmExampleArr[i].setModule(atmMasterArray[i].getModule());
            atmExampleArr[i].setScheme(atmMasterArray[i].getScheme());
            atmExampleArr[i].setAccountNo(atmMasterArray[i].getAccountNo());
            atmTargetArr[i] = new AtmAccountMaster();
            // The target is a fresh object whose primitive fields are first set through
            // initPrimitivesAsNull. The only value then set on it is the Processed flag.
            atmTargetArr[i].initPrimitivesAsNull();
            atmTargetArr[i].setProcessed("T");            				
		}
		try{
			getDataMgr().updatePOBatch(atmTargetArr,qaArr);
		} catch (SQLException e) {
			Object[] args = {"ATMACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("error.upd.table",args),e);
		}
	}

	/**
	 * Calls the stored procedure with the account key, the reason code, the request date, the leaf
	 * count and the average cleared balance. Only the first output value is used.
	 */
	private double callRequisitionCharges(AccountKey accountKey,String chequeLeafReqReasonCode,Date RequestDate,long noOfLeaves, double avgClearBal) throws RemoteException {
		double charges=0;
		
		Object[] inParams={accountKey.getBank(),accountKey.getBranch(),accountKey.getModule(),accountKey.getScheme(),
						   accountKey.getAcctNo(),chequeLeafReqReasonCode,RequestDate,new Long(noOfLeaves),new Double(avgClearBal)};
		int[] outTypes = {java.sql.Types.DOUBLE,java.sql.Types.INTEGER,java.sql.Types.VARCHAR};
		SPInfo spInfo = null;
		try {
			// The procedure's failure message is placed into proc.failed.with.reason. The
			// SQLException itself is not attached as the cause.
			spInfo  = getDataMgr().callProcedure("{ call DMSP_CALREQUISITIONCHARGES(?,?,?,?,?,?,?,?,?,?,?)}",inParams,outTypes);
		}catch (SQLException e) {
			Object args[] = { e.getMessage() };
			throw new DMEjbException(new ExCode("proc.failed.with.reason",args));
		}
		
		// The charge is read from the first output slot and may arrive as a BigDecimal or a
		// Double. For example, a BigDecimal of 12.50 gives 12.5. A null or any other type leaves
		// the charge at 0.
		Object[] outParams = spInfo.getOutParamVals();

		if(outParams[0] != null){
			if(outParams[0] instanceof BigDecimal)
				charges=((BigDecimal)outParams[0]).doubleValue();
			else if(outParams[0] instanceof Double)
				charges=((Double)outParams[0]).doubleValue();
		}
		
		return charges;
	}

	
	
	/**
	 * Queries guarantors only when the file number is neither null nor empty, ignoring case.
	 * Otherwise the guarantor array stays null when it is passed to Utils.convertToArrayList.
	 */
	public ArrayList fetchGuarantorsDetails(AccountInfo accountInfo) throws RemoteException {
		ArrayList guarantorsListAll = new ArrayList();
		Guarantor[] guarantor = null;
		if(accountInfo.getStrFileNumber() != null && !accountInfo.getStrFileNumber().equalsIgnoreCase("") ){
			

			try{					
				RowSet grtrRS = null;
				Object args[] = {accountInfo.getBank(),accountInfo.getBranch(),accountInfo.getStrFileNumber()};
				grtrRS =  getDataMgr().getRowSet("SELECT * FROM vlos_guarantors WHERE bank = ? AND branch = ? and FILENUMBER=?", args);
				guarantor=toGuarantors(grtrRS);
				// Each guarantor's customer is loaded to decide the birth date flag, the share
				// holding flag and the factory fields.
				if(guarantor!=null&&guarantor.length>0){
					for(int i = 0; i<guarantor.length; i++) {      
			            Customer customer = getCustMgr().getCustomer(accountInfo.getBank(), guarantor[i].getCustId());
			    		boolean isBirthDateSet = true;
			            // For customers whose type is "O" the birth date flag stays true and no
			            // date check runs. Every other type must have a date that formats to a
			            // non-blank string.
			            if (!customer.getCustType().equals("O")) {
			            	boolean hasBirthDate = guarantor[i].getDateOfBirth() != null;
			                isBirthDateSet = isBirthDateSet(guarantor[i].getBank(),guarantor[i].getDateOfBirth());
			            }
			            guarantor[i].setIsBirthDateExist(isBirthDateSet);
			            guarantor[i].setExistInDB(true);
			            // Serial numbers are one-based and follow row order, so the third
			            // guarantor row gets 3.
			            guarantor[i].setSerialNo(i+1);
						if(getCustMgr().isCustShareHoldingDetailsExist(customer.getBank(),customer.getCustId()))
		            		guarantor[i].setShareHoldingDetailsExist(true);
						guarantor[i].setFactoryCode(customer.getFactoryCode());
						guarantor[i].setFactoryShareNo(customer.getFactoryShareNo());						
	                    // The action flag is set to 1 only when a customer id is present.
	                    if (guarantor[i] != null && guarantor[i].getCustId() != null)  //it is already fetch from db
	                        guarantor[i].setActionFlag(1);
			              
	                   }
					
				}	
				
				}catch(SQLException e) {
					Object args[] = {"VLOS_FILEDETAIL"};
					throw new DMEjbException(new ExCode("error.fetch.table",args),e);
				}
				
		
		}
		
		return Utils.convertToArrayList(guarantor);
	}
	
	/**
	 * Formats the date using the bank's own date format. A result that is blank after trimming
	 * means no birth date is recorded, so the method returns false.
	 */
	private static boolean isBirthDateSet(String bank,Date birthDate) {
	    
		//get bank specific date format
		String dateFormat = AppParams.getBankParam(bank).getDateFormat();

		if(DateUtil.formatDate(birthDate,dateFormat).trim().equalsIgnoreCase(""))
			return false;
		else
			return true;			
	}	
	
    /**
     * Sizes the array by moving to the last row and reading its row number. Under JDBC that number
     * is 0 when the rowset is empty, which gives an empty array. The rowset is then rewound and
     * read forward, so it must be scrollable. It is closed after the last row is read.
     */
    private Guarantor[] toGuarantors(RowSet drs) throws RemoteException{
    	Guarantor guar[]=null;
	    try {  
	        drs.last();
	        // For example, a rowset of three guarantor rows reports row 3 at last(), so the array
	        // gets three slots that are filled by indexes 0 to 2.
	        guar = new Guarantor[drs.getRow()];
	        drs.beforeFirst();
	        int i = 0;
	        drs.beforeFirst();
	        while(drs.next()) {                        
		        guar[i] = new Guarantor(drs);                    
		        i++;
		    }                                
				drs.close();		
	        } catch (SQLException e) {
				Object args[] = {"VLOS_GUARANTORS_DETAIL"};
				throw new DMEjbException(new ExCode("error.fetch.table",args),e);
			}
	        return guar;	        
	    }  
	
	/**
	 * Returns null, not an empty list, when the file has no co-borrower rows. The next() call only
	 * checks that at least one row exists.
	 */
	public ArrayList fetchLOSCoborrower(AccountInfo accountInfo) throws RemoteException {
		
		try{

			RowSet coborRS = null;

			Object args[] = {accountInfo.getBank(), accountInfo.getBranch(), accountInfo.getStrFileNumber()};
			coborRS =  getDataMgr().getRowSet("SELECT * FROM VLOS_COBORROWER WHERE BANK = ? AND BRANCH = ? AND FILENUMBER = ?",args);
			// The cursor already sits on the first row here. toJointHolders rewinds it, so that
			// first row is still converted.
			if(coborRS != null && coborRS.next())
				return toJointHolders(coborRS, accountInfo);
			else
				return null;
		} catch (SQLException e) {
			Object[] args1 = {"JointHolder"};
			throw new DMEjbException(new ExCode("error.fetch.table",args1),e);
		}
	}	
	/**
	 * Builds one JointHolder per row. Each gets its name from the JOINTHOLDERNAME column, a birth
	 * date flag, share membership for the holder and any guardian, address and contact lists, and
	 * the calling user's code with action flag 1.
	 */
	private ArrayList toJointHolders(RowSet frs, AccountInfo accountInfo) throws RemoteException{
		ArrayList jointHolders = new ArrayList();
		try {  
			// The rewind is needed because the caller has already advanced to the first row.
			// Without it, that row would be skipped.
			frs.beforeFirst();

			while(frs.next()) {             
				JointHolder jsAcctHolderDetail= new JointHolder(frs);
				
				//to get JointHolderName from the join query
		        jsAcctHolderDetail.setJointHolderName(frs.getString("JOINTHOLDERNAME"));
				
					
					boolean isBirthDateSet = false;
					
					if(jsAcctHolderDetail.getMinorDateOfBirth() != null )
					   isBirthDateSet = true;
					// The stored flag comes from the bank-format check of the minor's birth date,
					// not from a plain null test.
					jsAcctHolderDetail.setIsBirthDateExist(isBirthDateSet(jsAcctHolderDetail.getBank(), jsAcctHolderDetail.getMinorDateOfBirth()));
					
					Customer customer = getCustMgr().getCustomer(jsAcctHolderDetail.getBank(), jsAcctHolderDetail.getJointHolderCustId());
										
					//chks for share membership if exists chks for selected or not
					ShareMember shareMem = getCustMgr().fetchShareMemberMasterCust(jsAcctHolderDetail.getBank(), "", customer.getCustId(), customer.getCustIsn());
					if(shareMem != null){
						jsAcctHolderDetail.setShareHolderSelected(true);
						// A customer with a null status or status "P" (ignoring case) is also
						// marked as a new share selection.
						if(customer.getStatus() == null || customer.getStatus().equalsIgnoreCase("P"))
						 jsAcctHolderDetail.setNewCustShareSelected(true);
						jsAcctHolderDetail.setShareMember(shareMem);
					}
					
				// A guardian name that is null or blank after trimming means the holder is not a
				// minor. A name of a single space, for example, is skipped.
				if(!(jsAcctHolderDetail.getGuardianName() == null || jsAcctHolderDetail.getGuardianName().trim().equals("")))
				{
					
					jsAcctHolderDetail.setIsMinor(true);
					// The guardian's customer record is loaded only to read its status. Share
					// membership is looked up with the guardian id and ISN stored on the joint
					// holder.
					Customer guardianCustomer = getCustMgr().getCustomer(jsAcctHolderDetail.getBank(), jsAcctHolderDetail.getGuardianCustId());
					
					//chks for share membership if exists chks for selected or not
					ShareMember guardianShareMem = getCustMgr().fetchShareMemberMasterCust(jsAcctHolderDetail.getBank(), "", jsAcctHolderDetail.getGuardianCustId(), jsAcctHolderDetail.getGuardianIsn());
					if(guardianShareMem != null)
					{
						jsAcctHolderDetail.setGuardianShareHolderSelected(true);
						if(guardianCustomer.getStatus() == null || guardianCustomer.getStatus().equalsIgnoreCase("P"))  //if status of customer is null 
						{
							jsAcctHolderDetail.setGuardianNewCustShareSelected(true);
						}
						jsAcctHolderDetail.setGuardianShareMember(guardianShareMem);
					}
					
				}
				jsAcctHolderDetail.setExistInDB(true);
				//fetching address from address table
				Address []addresses = fetchAddress(jsAcctHolderDetail.getBank(),jsAcctHolderDetail.getBranch(),jsAcctHolderDetail.getJointHolderCustIsn(),jsAcctHolderDetail.getJointHolderCustId());
				DMList addrList = populateAddress(addresses);
				if(addrList != null )
					jsAcctHolderDetail.setAddressList(addrList);
				
				// The cast requires the data manager to return an array whose runtime type is
				// Contact[]. Otherwise the cast throws ClassCastException.
				Contact[] contacts = (Contact[])fetchContactDetls(jsAcctHolderDetail.getJointHolderCustIsn());
				DMList contList = populateContact(contacts); 
				if(contList != null)
				   jsAcctHolderDetail.setContactList(contList);			
				if (jsAcctHolderDetail != null)
				{
					jsAcctHolderDetail.setUserId(accountInfo.getUserCode());
					jsAcctHolderDetail.setActionFlag(1);
				}
				jointHolders.add(jsAcctHolderDetail);
				
			}     
			// The rowset is closed only after every row has been converted. An SQLException raised
			// on the way is reported against JointHolder.
			frs.close();
			return jointHolders;
		}
		catch(SQLException e) {
			Object[] args1 = {"JointHolder"};
			throw new DMEjbException(new ExCode("error.fetch.table",args1),e);            
		}        
	}
	
    /**
     * Returns the address rows that match bank, branch, the given ISN and customer id, exactly as
     * getPOList returns them.
     */
    public Address[] fetchAddress(String bank, String branch, long acctIsn,String custId) throws RemoteException {
    	Address[] anAddress=null;
    	QueryByExample qbe = new QueryByExample();
    	Address addressTemp= (Address) qbe.makeExamplePO(addressClass!=null?addressClass:(addressClass=loadClass("dm.persist.cust.Address")));
    	addressTemp.setBank(bank);
    	addressTemp.setBranch(branch);
    	addressTemp.setAcctIsn(acctIsn);
    	addressTemp.setCustId(custId);
    	try {
    		anAddress=(Address[])getDataMgr().getPOList(qbe);
    	}
    	catch(SQLException e) 
    	{
    		Object[] args = {"ADDRESSES"};
    		throw new DMEjbException(new ExCode("error.fetch.table",args),e);
    	}
    	return anAddress;
    }
	
    /**
     * Wraps the addresses in a DMList typed with the Address class. A null array gives an empty
     * list, so the result is never null.
     */
    public DMList populateAddress(Address[] address) throws RemoteException {
        DMList addresses = new DMList(addressClass!=null?addressClass:(addressClass=loadClass("dm.persist.cust.Address")));
        if(address!=null) {
            for(int i=0;i<address.length;i++)
                addresses.addToList(address[i]);
        }
        return addresses;
    }
	
    /**
     * Returns one customer's contacts, ordered by the database column that the example maps the
     * ContactSerialNo property to.
     */
    public DMPersist[] fetchContactDetls (long custIsn) throws RemoteException{
        

        DMPersist[] anObject=null;

        QueryByExample qbe = new QueryByExample();
        Contact example= (Contact) qbe.makeExamplePO(contactClass!=null?contactClass:(contactClass=loadClass("dm.persist.cust.Contact")));
        example.setCustIsn(custIsn);
        // The order field is given as a column name, so the property is translated through the
        // example before it is passed.
        qbe.setOrderByFields(new String[] {example.getDbColumnFor("ContactSerialNo")});
        try {
            anObject=getDataMgr().getPOList(qbe);
        } catch(SQLException e) {
            Object[] args = {"CONTACTS"};
            throw new DMEjbException(new ExCode("error.fetch.table",args),e);
        }
        return anObject;
    }
    
    /**
     * Same as populateAddress but for contacts. A null array gives an empty list, never null.
     */
    public DMList populateContact(Contact[] contact) throws RemoteException {
        DMList contacts = new DMList(contactClass!=null?contactClass:(contactClass=loadClass("dm.persist.cust.Contact")));
        if(contact!=null) {
            for(int i=0;i<contact.length;i++)
                contacts.addToList(contact[i]);
        }
        return contacts;
    }

	  /**
	   * Loads the account's securities and their detail lists and stores both on the same
	   * AccountInfo. The first list is already set on the object before the second fetch is made.
	   */
	  private void setAccountSecurityDetails(AccountInfo acctInfo) 
			  throws RemoteException{
		  	ArrayList securityList=fetchAccountSecurities(acctInfo);
			acctInfo.setAccountSecurity(securityList);			
			ArrayList acctSecuList=fetchAcctSecurityDetail(acctInfo);
			acctInfo.setAcctSecurityDetail(acctSecuList);
	}

/*
 * Reads account-related rows through the data manager that DMBean supplies and turns them into
 * persistence objects or arrays for callers: securities, account and scheme slab interest rates,
 * ATM account master records, limit renewal and ad hoc limit history, and pending charges. Lookups
 * use one of two styles. Hand-written SQL binds positional arguments and is read from a scrollable
 * RowSet. QueryByExample fills a prototype from makeExamplePO with the values to match, then runs
 * getPOList, getCountRows or updatePO. Every SQLException becomes a DMEjbException naming the
 * table, except in getNPAProvision, which falls back to a default string.
 */
// Helper for account security lookups, scheme and account interest rates, ATM account master
// handling and charge records.

	/**
	 * Fetch all the securities for the file number of this account.
	 * @param accountInfo
	 * @return the securities, or null if there are none
	 * @throws RemoteException
	 */
	private ArrayList fetchAccountSecurities(AccountInfo accountInfo) throws RemoteException {
		IDataMgr mgr = null;
		RowSet rowSet = null;
		// Matches on bank, branch and the account's file number rather than its account number,
		// and sorts by security code.
		String strQuery = "SELECT  *  FROM VLOS_ACCOUNTSECURITY WHERE BANK =  ?  AND BRANCH =  ? AND FILENUMBER =  ? ORDER BY SECURITYCODE";
		try {
			Object[] queryArgs = new Object[] { accountInfo.getBank(), accountInfo.getBranch(), accountInfo.getStrFileNumber() };
			mgr = getDataMgr();
			rowSet = mgr.getRowSet(strQuery, queryArgs);
			// next() only probes for an empty result, and beforeFirst rewinds so the loop still
			// reads the first row; an empty result returns null rather than an empty list.
			if (rowSet != null && rowSet.next()) {
				ArrayList valueObjs = new ArrayList();
				AccountSecurity pObj = null;
				rowSet.beforeFirst();
				while (rowSet.next()) {
					pObj = new AccountSecurity(rowSet);
					if (pObj != null)
						pObj.setActionFlag(1);
					valueObjs.add(pObj);
				}
				return valueObjs;
			}
		} catch (SQLException sqlException) {
			Object[] o = { "JointHolder" };
			throw new DMEjbException(new ExCode("error.fetch.table", o), sqlException);
		}
		return null;
	}

	/**
	 * Fetch all the security details for the file number of this account.
	 * @param accountInfo
	 * @return the security details, or null if there are none
	 * @throws RemoteException
	 */
	private ArrayList fetchAcctSecurityDetail(AccountInfo accountInfo) throws RemoteException {
		IDataMgr mgr = null;
		RowSet rowSet = null;
		// Same probe, rewind and null-on-empty pattern as fetchAccountSecurities, sorted by
		// security code, type of security and serial number.
		String strQuery = "SELECT  *  FROM VLOS_ACSECURITYDTL WHERE BANK = ?  AND BRANCH = ? AND FILENUMBER =  ? ORDER BY SECURITYCODE, TYPEOFSECURITY, SRNO";
		try {
			Object[] queryArgs = new Object[] { accountInfo.getBank(), accountInfo.getBranch(), accountInfo.getStrFileNumber() };
			mgr = getDataMgr();
			rowSet = mgr.getRowSet(strQuery, queryArgs);
			if (rowSet != null && rowSet.next()) {
				ArrayList valueObjs = new ArrayList();
				AcctSecurityDetail pObj = null;
				rowSet.beforeFirst();
				while (rowSet.next()) {
					pObj = new AcctSecurityDetail(rowSet);
					if (pObj != null)
						pObj.setActionFlag(1);
					valueObjs.add(pObj);
				}
				return valueObjs;
			}
		} catch (SQLException sqlException) {
			Object[] o = { "JointHolder" };
			throw new DMEjbException(new ExCode("error.fetch.table", o), sqlException);
		}
		return null;
	}

	/**
	 * Fetch the Advances Loan Interest rates for the sent code
	 * @param baseCode
	 * @param accountIsn
	 * @param effectiveDate
	 * @return
	 * @throws RemoteException
	 */
	public LoanAcctIntRate[] fetchAcctWiseIntRate(String baseCode, String accountIsn, Date effectiveDate) throws RemoteException {
		// The subquery finds the latest effective date on or before the requested date, and the
		// outer query returns that date's slabs plus any later dated ones. Example: rate sets on
		// dates D1<D2<D3 with a request date between D2 and D3 give D2, so the D2 and D3 rows come
		// back, oldest first.
		String strQuery = "SELECT * FROM ADVACINTRATES WHERE ACCOUNTISN =? AND INTERESTCODE =?  AND EFFECTIVEDATE >= (SELECT MAX(EFFECTIVEDATE) FROM ADVACINTRATES WHERE ACCOUNTISN =? AND INTERESTCODE =?  AND EFFECTIVEDATE <= ?) ORDER BY EFFECTIVEDATE ,SLABAMOUNT ASC";
		IDataMgr mgr = null;
		RowSet rowSet = null;
		LoanAcctIntRate[] intRates = null;
		try {
			// accountIsn is parsed as a Long for both bindings, so null or non-numeric text throws
			// NumberFormatException before any query runs.
			Object queryArgs[] = new Object[] { new Long(accountIsn), baseCode, new Long(accountIsn), baseCode, effectiveDate };
			mgr = getDataMgr();
			rowSet = mgr.getRowSet(strQuery, queryArgs);

			// Here an empty result is an error, unlike the security fetches, which return null.
			if (rowSet == null || !rowSet.first()) {
				throw new DMEjbException(new ExCode("no.slab.interest.info.available.for.the.sent.acct.module.scheme"));
			}
			// last() followed by getRow() gives the row count used to size the array, which needs
			// a scrollable RowSet; beforeFirst then rewinds so the loop fills indices 0 to
			// count-1.
			rowSet.last();
			intRates = new LoanAcctIntRate[rowSet.getRow()];
			rowSet.beforeFirst();
			int i = 0;
			while (rowSet.next()) {
				intRates[i] = new LoanAcctIntRate();
				intRates[i].setSlabAmount(rowSet.getDouble("SlabAmount"));
				intRates[i].setMultipleFactor(rowSet.getInt("MultipleFactor"));
				intRates[i].setDifferential(rowSet.getDouble("Differential"));
				intRates[i].setRatesPer(rowSet.getInt("RatesPer"));
				intRates[i].setBaseCode(rowSet.getString("BaseCode"));
				intRates[i].setInterestCode(rowSet.getString("InterestCode"));
				intRates[i].setEffectiveDate(rowSet.getDate("EffectiveDate"));
				intRates[i].setSlabFactor(rowSet.getInt("SlabFactor"));
				i++;
			}
		} catch (SQLException sqlException) {
			Object[] o = { "ADVACINTRATES" };
			throw new DMEjbException(new ExCode("error.fetch.table", o), sqlException);
		}
		return intRates;
	}

	/**
	 * Fetch the scheme-wise slab interest rates effective on the given date
	 * @param acctKey
	 * @param effectiveDate
	 * @param category
	 * @param baseCode
	 * @return
	 * @throws RemoteException
	 */
	public SchemeInterestRates[] fetchSchemeWiseIntRate(AccountKey acctKey, Date effectiveDate, String category, String baseCode) throws RemoteException {
		IDataMgr mgr = null;
		RowSet rowSet = null;
		try {
			String bank = acctKey.getBank();
			String branch = acctKey.getBranch();
			String module = acctKey.getModule();
			String scheme = acctKey.getScheme();
			mgr = getDataMgr();
			String strQuery = null;
			// A null category is matched with IS NULL, because binding null into "CATEGORY = ?"
			// would match no row in SQL. The five key values are bound twice, for the outer query
			// and the subquery, followed by the date.
			if (category == null) {
				// This branch sorts newest effective date first, while the category branch sorts
				// oldest first; slabs ascend within a date in both.
				strQuery = "SELECT * FROM SCHDEFINTRATES WHERE  CATEGORY IS NULL  AND INTCODE = ? AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?  AND  EFFECTIVEDATE >= (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE CATEGORY IS NULL AND  INTCODE = ? AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND EFFECTIVEDATE <= ?)  ORDER BY EFFECTIVEDATE DESC,SLABAMOUNT ASC";
				rowSet = mgr.getRowSet(strQuery, new Object[] { baseCode, bank, branch, module, scheme,
            baseCode, bank, branch, module, scheme, effectiveDate });
			} else {
				// Same latest-on-or-before rule as the account-wise query, with the category bound
				// as a thirteenth argument at the front of each half.
				strQuery = "SELECT * FROM SCHDEFINTRATES WHERE  CATEGORY =?  AND  INTCODE =? AND BANK =? AND BRANCH =? AND MODULE =? AND SCHEME =?  AND  EFFECTIVEDATE >= (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE CATEGORY =? AND  INTCODE =? AND  BANK =? AND BRANCH =? AND MODULE =? AND SCHEME =? AND EFFECTIVEDATE <=?) ORDER BY EFFECTIVEDATE ,SLABAMOUNT ASC";
				rowSet = mgr.getRowSet(strQuery, new Object[] { category, baseCode, bank, branch, module, scheme,
            category, baseCode, bank, branch, module, scheme, effectiveDate });
			}
			// first() confirms at least one row exists; mapSchemeInterestRates moves the cursor
			// itself, so its current position does not matter.
			if (rowSet != null && rowSet.first()) {
				return (mapSchemeInterestRates(rowSet));
			} else {
				throw new DMEjbException(new ExCode("no.slab.interest.info.available.for.the.sent.acct.module.scheme"));
			}
		} catch (SQLException sqlException) {
			Object[] o = { "SCHDEFINTRATES" };
			throw new DMEjbException(new ExCode("error.fetch.table", o), sqlException);
		}
	}

	// Maps the loaded rows to scheme interest rates
	private SchemeInterestRates[] mapSchemeInterestRates(RowSet rowSet) {
		try {
			// Sizes the array from the last row number, then rewinds and fills it in query order.
			rowSet.last();
			int size = rowSet.getRow();
			SchemeInterestRates[] intRates = new SchemeInterestRates[size];
			rowSet.beforeFirst();
			int i = 0;
			while (rowSet.next()) {
				intRates[i] = new SchemeInterestRates();
				intRates[i].setSlabAmount(rowSet.getDouble("SlabAmount"));
				intRates[i].setMultipleFactor(rowSet.getInt("MultipleFactor"));
				intRates[i].setDifferential(rowSet.getDouble("Differential"));
				intRates[i].setRatesPer(rowSet.getInt("RatesPer"));
				intRates[i].setBaseCode(rowSet.getString("BaseCode"));
				// The scheme table calls the interest code column INTCODE, so it is read by that
				// name and not by InterestCode as in the account-wise mapping.
				intRates[i].setInterestCode(rowSet.getString("INTCODE"));
				intRates[i].setEffectiveDate(rowSet.getDate("EffectiveDate"));
				intRates[i].setSlabFactor(rowSet.getInt("SlabFactor"));
				intRates[i].setMarginPercentApplicable(rowSet.getInt("MARGINPERCAPPLCBL"));
				i++;
			}
			return intRates;
		} catch (SQLException sqlException) {
			Object[] o = { "SCHDEFINTRATES" };
			throw new DMEjbException(new ExCode("error.fetch.table", o), sqlException);
		}
	}

	public int fetchATMAccountCount(AccountKey accountKey) throws RemoteException {
		int row;
		QueryByExample exampleQuery = new QueryByExample();
		// The prototype's set fields become the match criteria: the full account key plus
		// Processed.
		AtmAccountMaster masterObj = (AtmAccountMaster) exampleQuery.makeExamplePO(
				atmAccountMasterClass == null ? (atmAccountMasterClass = AtmAccountMaster.class) : atmAccountMasterClass);
		// Set Values to Persistent Object
		masterObj.setBankCode(accountKey.getBank());
		masterObj.setBranchCode(accountKey.getBranch());
		masterObj.setModule(accountKey.getModule());
		masterObj.setScheme(accountKey.getScheme());
		masterObj.setAccountNo(accountKey.getAcctNo());
		masterObj.setProcessed("Y");
		// Set Extra Conditions
		exampleQuery.addRestriction("Processed", RestrictionConstants.NEQ);
		// Fire Query to DataBase
		try {
			row = getDataMgr().getCountRows(exampleQuery);
		} catch (SQLException e) {
			Object[] o = { "ATMACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", o), e);
		}
		// Check Records
		if (row > 0) {
			throw new DMEjbException(new ExCode("record.present.given.for.account"));
		}
		return row;
	}

	/**
	 * To fetch the ATM details download from Account Master.One row will be for
	 * the Header column.
	 * @param bankCode
	 * @param branchCode
	 * @return
	 * @throws RemoteException
	 */
	public AtmAccountMaster[] fetchAtmAccountMasterForDownload(String bankCode, String branchCode) throws RemoteException {
		// Declare Variable
		AtmAccountMaster[] acctMasterObj = null;
		int row = 0;
		// The CIF parameters decide whether the download covers the whole bank or one branch, and
		// they are also copied into the header element below.
		AtmCIFParam cifParamObj = fetchAtmCIFParam(bankCode, branchCode);
		// Bank-wise CIF: only the CIF branch may download, bank wise
		if (cifParamObj.getBankWiseCif().equalsIgnoreCase("Y")) {
			if (cifParamObj.getCifBranch().equalsIgnoreCase(branchCode)) {
				row = countRowsInATMAcctMasterBankWise(bankCode);
				acctMasterObj = fetchAtmMastersByBank(bankCode);
			} else {
				throw new DMEjbException(new ExCode("login.branch.is.not.marked.as.cif.branch"));
			}
		}
		// Both BankWiseCIF and BankWiseDownload are 'N' Then Download Branch Wise
		else if (cifParamObj.getBankWiseDownload().equalsIgnoreCase("N") && cifParamObj.getBankWiseCif().equalsIgnoreCase("N")) {
			row = countRowsInATMAcctMasterBrWise(bankCode, branchCode);
			acctMasterObj = fetchAtmMastersByBranch(bankCode, branchCode);
		}
		// BankWiseDownload is 'Y' and BankWiseCIF is 'N' Then Download BankWise
		else if (cifParamObj.getBankWiseDownload().equalsIgnoreCase("Y") && cifParamObj.getBankWiseCif().equalsIgnoreCase("N")) {
			row = countRowsInATMAcctMasterBankWise(bankCode);
			acctMasterObj = fetchAtmMastersByBank(bankCode);
		}
		// Element 0 doubles as the header. It carries the CIF flags, CIF branch and the separate
		// row count, and these overwrite those fields on the first real record.
		if (acctMasterObj != null) {
			acctMasterObj[0].setBankWiseCif(cifParamObj.getBankWiseCif());
			acctMasterObj[0].setBankWiseDownload(cifParamObj.getBankWiseDownload());
			acctMasterObj[0].setNoOfRecord(row);
			acctMasterObj[0].setCifBranch(cifParamObj.getCifBranch());
		} else {
			// If no records, to show the details of Header
			acctMasterObj = new AtmAccountMaster[1];
			// A blank element is built only to carry the header values when no records were
			// loaded.
			acctMasterObj[0] = new AtmAccountMaster();
			acctMasterObj[0].setBankWiseCif(cifParamObj.getBankWiseCif());
			acctMasterObj[0].setBankWiseDownload(cifParamObj.getBankWiseDownload());
			acctMasterObj[0].setNoOfRecord(row);
			acctMasterObj[0].setCifBranch(cifParamObj.getCifBranch());
		}
		return acctMasterObj;
	}

	// Fetch Records on Bank Level
	private AtmAccountMaster[] fetchAtmMastersByBank(String bankCode) throws RemoteException {
		AtmAccountMaster[] atmAccountMaster = null;
		Object[] o = { "ATMACCOUNTMASTER" };
		QueryByExample exampleQuery = new QueryByExample();
		AtmAccountMaster atmAcctMasterObj = (AtmAccountMaster) exampleQuery.makeExamplePO(
				atmAccountMasterClass == null ? (atmAccountMasterClass = AtmAccountMaster.class) : atmAccountMasterClass);
		// Only the bank code is matched; ProcessDate must be null (IS_NULL_CONDITION), with no
		// value set on the prototype.
		atmAcctMasterObj.setBankCode(bankCode);
		exampleQuery.addRestriction("ProcessDate", RestrictionConstants.IS_NULL_CONDITION);
		try {
			IDataMgr refDataMgr = getDataMgr();
			atmAccountMaster = (AtmAccountMaster[]) refDataMgr.getPOList(exampleQuery);
		} catch (SQLException sqlExe) {
			new DMEjbException(new ExCode("error.fetch.table", o), sqlExe);
		}
		return atmAccountMaster;
	}

	// Fetch Records on Branch Level
	private AtmAccountMaster[] fetchAtmMastersByBranch(String bankCode, String branchCode) throws RemoteException {
		AtmAccountMaster[] atmAccountMaster = null;
		Object[] o = { "ATMACCOUNTMASTER" };
		QueryByExample exampleQuery = new QueryByExample();
		AtmAccountMaster atmAcctMasterObj = (AtmAccountMaster) exampleQuery.makeExamplePO(
				atmAccountMasterClass == null ? (atmAccountMasterClass = AtmAccountMaster.class) : atmAccountMasterClass);
		atmAcctMasterObj.setBankCode(bankCode);
		// Same as the bank-level fetch, with the branch code added to the match.
		atmAcctMasterObj.setBranchCode(branchCode);
		exampleQuery.addRestriction("ProcessDate", RestrictionConstants.IS_NULL_CONDITION);
		try {
			IDataMgr refDataMgr = getDataMgr();
			atmAccountMaster = (AtmAccountMaster[]) refDataMgr.getPOList(exampleQuery);
		} catch (SQLException sqlExe) {
			new DMEjbException(new ExCode("error.fetch.table", o), sqlExe);
		}
		return atmAccountMaster;
	}

	/**
	 * To fetch the details of ATM from Master and History
	 * @param bankCode
	 * @param branchCode
	 * @param module
	 * @param scheme
	 * @param accountNo
	 * @return
	 * @throws RemoteException
	 */
	public AtmAccountMaster[] getAtmMasterHistory(String bankCode, String branchCode, String module, String scheme, String accountNo) throws RemoteException {
		// Ten arguments: the five account key values bound once for the master select and again
		// for the history select.
		Object[] o = new Object[] { bankCode, branchCode, module, scheme, accountNo, bankCode, branchCode, module, scheme, accountNo };
		Object[] p = new Object[] { "ATMACCOUNTMASTER" };
		// UNION ALL keeps rows found in both tables, and the combined result is ordered newest
		// card request first.
		String query_select = "SELECT EMBOSSEDNAME, CARDREQUESTDATE, PROCESSED FROM ATMACCOUNTMASTER  WHERE BANKCODE = ? AND BRANCHCODE = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? UNION ALL SELECT EMBOSSEDNAME,  CARDREQUESTDATE, PROCESSED FROM ATMACCOUNTMASTERHIST WHERE     BANKCODE = ? AND BRANCHCODE = ? AND MODULE = ?  AND SCHEME = ? AND ACCOUNTNO = ? ORDER BY CardRequestDate DESC";
		RowSet rowSet = null;
		try {
			IDataMgr dataMgr = getDataMgr();
			rowSet = dataMgr.getRowSet(query_select, o);
			if (rowSet == null || !rowSet.first()) {
				throw new DMEjbException(new ExCode("no.recs.in.table", p));
			} else {
				rowSet.last();
				AtmAccountMaster[] atmAccountMasterObj = new AtmAccountMaster[rowSet.getRow()];
				rowSet.beforeFirst();
				int i = 0;
				while (rowSet.next()) {
					atmAccountMasterObj[i] = new AtmAccountMaster();
					atmAccountMasterObj[i].setEmbosseName(rowSet.getString("EMBOSSEDNAME"));
					atmAccountMasterObj[i].setCardRequestDate(rowSet.getDate("CARDREQUESTDATE"));
					atmAccountMasterObj[i].setProcessed(rowSet.getString("PROCESSED"));
					i++;
				}
				// The RowSet is closed only on this path; the empty-result and SQLException paths
				// leave that to the RowSet itself.
				rowSet.close();
				return atmAccountMasterObj;
			}
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", p), sqle);
		}
	}

	/**
	 * Marks the entered ATM account master records of the bank, or of the
	 * branch, as transacted.
	 * @param cifParam
	 * @param bankCode
	 * @param branchCode
	 * @throws RemoteException
	 */
	public void updateSelectedATMRecords(String cifParam, String downloadParam, String remarkFlag, String bankCode, String branchCode)
			throws RemoteException {
		QueryByExample exampleQuery = new QueryByExample();
		// masterObj is the WHERE prototype, while updateMaster carries the new column values.
		AtmAccountMaster masterObj = (AtmAccountMaster) exampleQuery.makeExamplePO(
				atmAccountMasterClass == null ? (atmAccountMasterClass = AtmAccountMaster.class) : atmAccountMasterClass);
		AtmAccountMaster updateMaster = new AtmAccountMaster();
		masterObj.setBankCode(bankCode);
		// Only rows whose Processed is E are changed, and they are set to T below.
		masterObj.setProcessed("E");
		// Restrict to the branch only when both flags are 'N'
		if (cifParam.equalsIgnoreCase("N") && remarkFlag.equalsIgnoreCase("N")) {
			masterObj.setBranchCode(branchCode);
		}
		updateMaster.initPrimitivesAsNull(); // Make all primitives as null before update
		updateMaster.setProcessed("T");
		try {
			getDataMgr().updatePO(updateMaster, exampleQuery);
		} catch (SQLException sqle) {
			Object[] o = { "ATMACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.upd.table", o), sqle);
		}
	}

	public String getNPAProvision(String bankCode, String bnchCode, String module, Date dtToDate, String acctNo) throws RemoteException {
		int[] Pass_By_InOut = new int[0];
		SPInfo spInfo = null;
		// Returned whenever the function fails or returns null: three zero fields joined by '#'.
		String provision = "0#0#0";
		Object[] subprogramParms = { bankCode, bnchCode, module, dtToDate, acctNo };
		IDataMgr refDataMgr = null;
		try {
			refDataMgr = getDataMgr();
			spInfo = refDataMgr.callFunction("{? = call DMSF_GETNPAPROVISION(?,?,?,?,?)}", subprogramParms, java.sql.Types.VARCHAR, Pass_By_InOut);
		} catch (SQLException e) {
			return provision;
		}
		if (spInfo != null && spInfo.getReturnValue() != null) {
			provision = (String) spInfo.getReturnValue();
		} else {
			return provision;
		}
		return provision;
	}

	public LimitRenewalHist[] fetchLimitRenewalHistory(CustomerAccount customerAccount) throws RemoteException {
		Object[] tableNames = new Object[] { "LIMITRENEWALHIST" };
		QueryByExample exampleQuery = new QueryByExample();
		LimitRenewalHist limitHistParam = (LimitRenewalHist) exampleQuery
				.makeExamplePO(limitRenewalHistClass == null ? (limitRenewalHistClass = LimitRenewalHist.class) : limitRenewalHistClass);
		// getDbColumnFor turns the property name into its column name so the ORDER BY is valid
		// SQL, with the newest entries first.
		exampleQuery.setOrderByFields(new String[] { limitHistParam.getDbColumnFor("EnteredDate") + "  DESC" });
		// Every part of the account key plus the ISN is matched, so only history for this exact
		// account is returned.
		limitHistParam.setBank(customerAccount.getBank());
		limitHistParam.setBranch(customerAccount.getBranch());
		limitHistParam.setModule(customerAccount.getModule());
		limitHistParam.setScheme(customerAccount.getScheme());
		limitHistParam.setAcctNo(customerAccount.getAcctNo());
		limitHistParam.setAcctIsn(customerAccount.getAcctIsn());
		try {
			IDataMgr refDataMgr = getDataMgr();
			return (LimitRenewalHist[]) refDataMgr.getPOList(exampleQuery);
		} catch (SQLException sqlException) {
			throw new DMEjbException(new ExCode("error.fetch.table", tableNames), sqlException);
		}
	}

	public AdhocLimitsReg[] fetchAdhocLimitRegister(CustomerAccount customerAccount) throws RemoteException {
		// Fetch Ad hoc Limit Register
		Object[] tableNames = new Object[] { "ADHOCLIMITSRGSTR" };
		QueryByExample exampleQuery = new QueryByExample();
		AdhocLimitsReg adhocLimitsParam = (AdhocLimitsReg) exampleQuery
				.makeExamplePO(adhocLimitsRegClass == null ? (adhocLimitsRegClass = AdhocLimitsReg.class) : adhocLimitsRegClass);
		// Same pattern as the limit renewal history, ordered by DateEntered, newest first, and
		// matched on the full key and ISN.
		exampleQuery.setOrderByFields(new String[] { adhocLimitsParam.getDbColumnFor("DateEntered") + "  DESC" });
		adhocLimitsParam.setBank(customerAccount.getBank());
		adhocLimitsParam.setBranch(customerAccount.getBranch());
		adhocLimitsParam.setModule(customerAccount.getModule());
		adhocLimitsParam.setScheme(customerAccount.getScheme());
		adhocLimitsParam.setAcctNo(customerAccount.getAcctNo());
		adhocLimitsParam.setAcctIsn(customerAccount.getAcctIsn());
		try {
			IDataMgr refDataMgr = getDataMgr();
			return (AdhocLimitsReg[]) refDataMgr.getPOList(exampleQuery);
		} catch (SQLException sqlException) {
			throw new DMEjbException(new ExCode("error.fetch.table", tableNames), sqlException);
		}
	}

	// Get Pending Charges for Recovery
	public ChangesTxn[] getPendingChargesForRecovery(AccountKey accountKey) throws RemoteException {
		try {
			String str_Query = "SELECT C.CHARGECODE, C.OPTIONS, SUM (NVL (C.MODIFIEDAMT, 0) -  NVL (C.TRANSACTEDAMT, 0)) PENDINGAMOUNT FROM CHANGESTXN C, ACCOUNTMASTER A WHERE C.BANK = ? AND C.BRANCH = ? AND  C.MODULE = ? AND C.SCHEME = ? AND C.ACCOUNTNO = ? AND C.OPTIONS IS NOT NULL AND C.STATUS IN ('I', 'P')  AND (NVL (C.MODIFIEDAMT, 0) - NVL (C.TRANSACTEDAMT, 0)) > 0 AND A.ACCOUNTSTATUS = 'L' AND A.MODULE = C.MODULE AND  A.SCHEME = C.SCHEME AND A.ACCOUNTNO = C.ACCOUNTNO AND C.ACCOUNTISN = A.ACCOUNTISN GROUP BY C.CHARGECODE, C.OPTIONS";
			Object[] columns = { accountKey.getBank(), accountKey.getBranch(), accountKey.getModule(), accountKey.getScheme(), accountKey.getAcctNo() };
			IDataMgr dataMgr = getDataMgr();
			RowSet rowSet = dataMgr.getRowSet(str_Query, columns);
			// next() only confirms a row exists, since mapChangesTxns repositions the cursor
			// itself; no pending charges returns null.
			if (rowSet != null && rowSet.next()) {
				return mapChangesTxns(rowSet);
			}
		} catch (SQLException sqlException) {
			Object[] p = { "CHANGESTXN" };
			throw new DMEjbException(new ExCode("error.fetch.table", p), sqlException);
		}
		return null;
	}

	// Maps the loaded rows to pending charge records
	private ChangesTxn[] mapChangesTxns(RowSet rowSet) {
		try {
			// Sizes the array from the last row number, then rewinds and maps each grouped row in
			// order.
			rowSet.last();
			int size = rowSet.getRow();
			ChangesTxn[] changesTxns = new ChangesTxn[size];
			rowSet.beforeFirst();
			int i = 0;
			while (rowSet.next()) {
				changesTxns[i] = new ChangesTxn();
				changesTxns[i].setChargeCode(rowSet.getString("ChargeCode"));
				changesTxns[i].setOptions(rowSet.getString("Options"));
				changesTxns[i].setPendingAmount(rowSet.getDouble("PENDINGAMOUNT"));
				i++;
			}
			return changesTxns;
		} catch (SQLException sqlException) {
			Object[] p = { "CHANGESTXN" };
			throw new DMEjbException(new ExCode("error.fetch.table", p), sqlException);
		}
	}

	public void getMessageForAdhar(String bank, String branch, long accountIsn, long existingIsn) throws RemoteException {
		AdharDetails adharDetails = findAdharDetails(bank, branch, accountIsn);
		if (adharDetails != null) {
			// Throws only when a record is found and it belongs to an ISN other than existingIsn;
			// no record, or the same ISN, returns normally. The message arguments are the searched
			// accountIsn as text, then the found record's branch, module, scheme and account
			// number.
			if (existingIsn != adharDetails.getAcctIsn()) {
				Object[] args = new Object[] { String.valueOf(accountIsn), adharDetails.getBranch(), adharDetails.getModule(), adharDetails.getScheme(),
						adharDetails.getAcctNo() };
				throw new DMEjbException(new ExCode("adhar.no.attached.to.existing.acc.to.change.use.new.link", args));
			}
		}
	}

	/** Loads a class by name, rethrowing a missing class as an error. */
	public static Class loadClass(String className) {
		try {
			// A checked ClassNotFoundException becomes NoClassDefFoundError, an Error, so callers
			// need no catch; only the message is carried over.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
