package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDInterestSI;
import dm.persist.accounts.TDInterestSIInfo;
import dm.persist.accounts.TDIntrstSIDetailTmp;
import dm.persist.common.AuditTrail;
import dm.persist.trans.VoucherHeader;

import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * Manages the authorise and reject steps for changes to a term deposit's interest standing
 * instruction (SI). A pending change is held either as a "TDSI" voucher header or as a
 * TDINTRSTSIDETAILTMP row, and it is cleared once it is decided.
 */
public class TermDepositMgrEJB extends DMBean {

    private void updateRdAmountDue(String bank,long acctIsn,double rdamountDue,String productType) throws RemoteException
    {
        QueryByExample qbe = new QueryByExample();
        AccountFactory custAccFac = new AccountFactory();
        qbe.setPOFactory(custAccFac);
        TDAccount tdAccount =
            (TDAccount)qbe.makeExamplePO(TDAccount.class);
        tdAccount.setAcctIsn(acctIsn);
        tdAccount.setBank(bank);

        CustomerAccount al = (CustomerAccount)custAccFac.makeInstance(productType);
        al.initPrimitivesAsNull();
        al.setRdAmountDue(rdamountDue);
        try {
            // The example TDAccount in qbe, matched on bank and ISN, picks the row. Only the
            // amount due is set on the value object.
            getDataMgr().updatePO(al, qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(
                new ExCode("error.updating.accountmaster"),
                ex);
        }
    }

    private void insertTdSiVoucher(TDInterestSIInfo siInfo) throws RemoteException
    {
        VoucherHeader voucherHeader = new VoucherHeader();
        voucherHeader.setBank(siInfo.getTdAccount().getBank());
        voucherHeader.setBranch(siInfo.getTdAccount().getBranch());
        voucherHeader.setModule((siInfo.getTdAccount().getModule()));
        voucherHeader.setScheme(siInfo.getTdAccount().getScheme());
        voucherHeader.setAcctNo(siInfo.getTdAccount().getAcctNo());
        voucherHeader.setAcctIsn(siInfo.getTdAccount().getAcctIsn());

        // The renewal fields keep the SI target as it was before the change. A reject restores the
        // account base and the SI from them, so this voucher must be written while the old SI is
        // still known. getOldTdInterstSI() is read here without a null check.
        voucherHeader.setRenewalBank(siInfo.getOldTdInterstSI().getSiBank());

        voucherHeader.setRenewalBranch(siInfo.getOldTdInterstSI().getSiBranch());
        voucherHeader.setRenewalModule(siInfo.getOldTdInterstSI().getSiModule());
        voucherHeader.setRenewalScheme(siInfo.getOldTdInterstSI().getSiScheme());
        voucherHeader.setRenewalAcctNo(siInfo.getOldTdInterstSI().getSiAcctNo());
        voucherHeader.setRenewalAcctIsn(siInfo.getOldTdInterstSI().getSiAcctIsn());
        // The account status is kept in the payment mode column
        voucherHeader.setPaymentMode(siInfo.getTdAccount().getAcctStatus());
        // "TDSI" is the key that fetchTDSIDetail, updateVoucherOfficer and deleteVoucherHeader
        // look for. Changing it here alone orphans the voucher.
        voucherHeader.setTransactionType("TDSI");
        voucherHeader.setUserId(siInfo.getUserCode());
        try {
            getDataMgr().insertPO(voucherHeader);
        }
        catch (SQLException ex) {
            Object[] args = { "VOUCHERHEADER" };
            throw new DMEjbException(new ExCode("error.ins.table",args),ex);
        }
    }

    private void markAccountModified(String bank,String module,long acctIsn) throws RemoteException
    {
        QueryByExample qbe = new QueryByExample();
        AccountFactory custAccFac = new AccountFactory();
        qbe.setPOFactory(custAccFac);
        TDAccount tdAccount =
            (TDAccount) qbe.makeExamplePO(TDAccount.class);
        // Only the ISN goes into the example. Bank and module serve only to pick the product type
        // for the value object.
        tdAccount.setAcctIsn(acctIsn);
        CustomerAccount al =
            (CustomerAccount) custAccFac.makeInstance(AppParams.getModule(bank, module).getProductType());
        al.initPrimitivesAsNull();
        al.setAcctStatus("M");
        try {
            getDataMgr().updatePO(al,qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.updating.accountmaster"),ex);
        }
    }

    public VoucherHeader fetchTDSIDetail(AccountKey accountKey) throws RemoteException
    {
    	VoucherHeader voucherHeader = new VoucherHeader();
    	

    	CustomerAccount customerAccount = lookupAccountMgr().getCustomerAccount(accountKey, true);
    	voucherHeader = getAccountMgr().fetchVoucherHeaderDetails(customerAccount.getBank(), customerAccount.getBranch(), customerAccount.getAcctIsn(),"TDSI");
    	// A missing TDSI voucher means nothing is waiting for authorisation, so the caller gets an
    	// error rather than an empty header.
    	if(voucherHeader==null)
		{
			throw new DMEjbException(new ExCode("entered.account.is.not.pending.for.authorization"));
		}
		
		if (voucherHeader != null) {
			voucherHeader.setNameLong(getAccountMgr().getAccountName(voucherHeader.getRenewalAcctIsn()));
		}
		// Attach the TD account together with its base account name
		TDAccount tdAccount = fetchTDAccount2(accountKey.getBank(), customerAccount.getAcctIsn());
		if(tdAccount!=null)
		{
			voucherHeader.setTdAcctName(getAccountMgr().getAccountName(tdAccount.getAcctIsn()));
			voucherHeader.setTdAccount(tdAccount);
			tdAccount.setBaseAcctName(getAccountMgr().getAccountName(tdAccount.getBaseAcctIsn()));
		}
		
    	return voucherHeader;
    }
    
   
/**
 * Any flag other than "auth", ignoring case, is taken as a reject. The flag must not be null. On
 * authorise, the voucher stays and the officer is recorded on it. On reject, the account and SI
 * are restored from the voucher and the voucher is deleted.
 */
public void doTdPeriodAuthReject(VoucherHeader voucherHeader, String flag)
	    throws RemoteException
	  {
	    QueryByExample qbe = new QueryByExample();
	    AccountFactory custAccFac = new AccountFactory();
	    if (flag.equalsIgnoreCase("auth"))
	    {
	      CustomerAccount al = 
	        (CustomerAccount)custAccFac.makeInstance(
	        AppParams.getModule(
	        voucherHeader.getBank(), voucherHeader.getModule()).getProductType());
	      
	      qbe.setPOFactory(custAccFac);
	      TDAccount tdAccount = (TDAccount)qbe.makeExamplePO(TDAccount.class);
	      tdAccount.setBank(voucherHeader.getBank());
	      tdAccount.setBranch(voucherHeader.getBranch());
	      tdAccount.setModule(voucherHeader.getModule());
	      tdAccount.setScheme(voucherHeader.getScheme());
	      tdAccount.setAcctNo(voucherHeader.getAcctNo());
	      tdAccount.setAcctIsn(voucherHeader.getAcctIsn());
	      al.initPrimitivesAsNull();
	      // The payment mode column of the voucher holds the account status, as set in
	      // insertTdSiVoucher.
	      al.setAcctStatus(voucherHeader.getPaymentMode());
	      
	      AccountKey accKey=new AccountKey();
	      accKey.setBank(voucherHeader.getBank());
	      accKey.setBranch(voucherHeader.getBranch());
	      accKey.setModule(voucherHeader.getModule());
	      accKey.setScheme(voucherHeader.getScheme());
	      accKey.setAcctNo(voucherHeader.getAcctNo());
	      accKey.setAcctISN(voucherHeader.getAcctIsn());
	        
	      CustomerAccount customerAccount=lookupAccountMgr().getCustomerAccount(accKey, true);
	      // The status is read before the update below, so the audit trail records the value from
	      // before authorisation.
	      String oldstatus=customerAccount.getAcctStatus();     
	      
	      try
	      {
	        getDataMgr().updatePO(al, qbe);
	        
	        // Runs only after the account update has succeeded. If that update throws, the officer
	        // is not recorded and no audit row is written.
	        updateVoucherOfficer(voucherHeader);
	        
	        if(customerAccount!=null){
	        	insertStatusAuditTrail(voucherHeader,oldstatus);
	        }
	      }
	      catch (SQLException ex)
	      {
	        throw new DMEjbException(new ExCode("error.updating.accountmaster"), ex);
	      }
	    }
      else
	    {
	      updateAccountFromVoucher(voucherHeader);
	      updateInterestSiFromVoucher(voucherHeader);
	      
	      deleteVoucherHeader(voucherHeader);
	    }
	  }
	  
	  private void updateVoucherOfficer(VoucherHeader voucherHeader)
	    throws RemoteException
	  {
	    QueryByExample qbe = new QueryByExample();
	    
	    VoucherHeader voucherHeader1 = 
	      (VoucherHeader)qbe.makeExamplePO(VoucherHeader.class);
	    voucherHeader1.setBank(voucherHeader.getBank());
	    voucherHeader1.setBranch(voucherHeader.getBranch());
	    // Matches on bank, branch, ISN and "TDSI", not on the full account key. Only the officer
	    // id is set on the value object.
	    voucherHeader1.setAcctIsn(voucherHeader.getAcctIsn());
	    voucherHeader1.setTransactionType("TDSI");
	    
	    VoucherHeader vh = new VoucherHeader();
	    vh.initPrimitivesAsNull();
	    vh.setOfficerId(voucherHeader.getOfficerId());
	    try
	    {
	      getDataMgr().updatePO(vh, qbe);
	    }
	    catch (SQLException ex)
	    {
	      Object[] args = { "VOUCHERHEADER" };
	      throw new DMEjbException(new ExCode("error.upd.table", args), ex);
	    }
	  }
	  
	  private void updateAccountFromVoucher(VoucherHeader voucherHeader)
	    throws RemoteException
	  {
	    QueryByExample qbe = new QueryByExample();
	    AccountFactory custAccFac = new AccountFactory();
	    CustomerAccount al = 
	      (CustomerAccount)custAccFac.makeInstance(AppParams.getModule(voucherHeader.getBank(), voucherHeader.getModule()).getProductType());
	    qbe.setPOFactory(custAccFac);
	    
	    TDAccount tdAccount = (TDAccount)qbe.makeExamplePO(TDAccount.class);
	    tdAccount.setBank(voucherHeader.getBank());
	    tdAccount.setBranch(voucherHeader.getBranch());
	    tdAccount.setModule(voucherHeader.getModule());
	    tdAccount.setScheme(voucherHeader.getScheme());
	    tdAccount.setAcctNo(voucherHeader.getAcctNo());
	    tdAccount.setAcctIsn(voucherHeader.getAcctIsn());
	    
	    al.initPrimitivesAsNull();
	    // Puts back the base account and status that were saved in the voucher's renewal fields,
	    // so the account looks as it did before the change.
	    al.setBaseBranch(voucherHeader.getRenewalBranch());
	    al.setBaseModule(voucherHeader.getRenewalModule());
	    al.setBaseScheme(voucherHeader.getRenewalScheme());
	    al.setBaseAcctNo(voucherHeader.getRenewalAcctNo());
	    al.setBaseAcctIsn(voucherHeader.getRenewalAcctIsn());
	    al.setAcctStatus(voucherHeader.getPaymentMode());
	    try
	    {
	      getDataMgr().updatePO(al, qbe);
	    }
	    catch (SQLException ex)
	    {
	      throw new DMEjbException(new ExCode("error.updating.accountmaster"), ex);
	    }
	  }
	  
	  private void updateInterestSiFromVoucher(VoucherHeader voucherHeader)
	    throws RemoteException
	  {
	    QueryByExample qbe = new QueryByExample();
	    TDInterestSI tdInterestSI = 
	      (TDInterestSI)qbe.makeExamplePO(TDInterestSI.class);
	    tdInterestSI.setBank(voucherHeader.getBank());
	    tdInterestSI.setBranch(voucherHeader.getBranch());
	    tdInterestSI.setModule(voucherHeader.getModule());
	    tdInterestSI.setScheme(voucherHeader.getScheme());
	    tdInterestSI.setAcctNo(voucherHeader.getAcctNo());
	    tdInterestSI.setAcctIsn(voucherHeader.getAcctIsn());
	    
	    TDInterestSI tdIntrSI = new TDInterestSI();
	    tdIntrSI.initPrimitivesAsNull();
	    tdIntrSI.setSiBranch(voucherHeader.getRenewalBranch());
	    tdIntrSI.setSiModule(voucherHeader.getRenewalModule());
	    tdIntrSI.setSiScheme(voucherHeader.getRenewalScheme());
	    tdIntrSI.setSiAcctNo(voucherHeader.getRenewalAcctNo());
	    tdIntrSI.setSiAcctIsn(voucherHeader.getRenewalAcctIsn());
	    // The SI target returns to the one saved on the voucher. The member list goes with the
	    // update and names only SiAcctIsn.
	    tdIntrSI.setSiBank(voucherHeader.getRenewalBank());
	    try
	    {
	      String[] memberList = { "SiAcctIsn" };
	      getDataMgr().updatePO(tdIntrSI, qbe, memberList);
	    }
	    catch (SQLException ex)
	    {
	      Object[] args = { "TDINTRSTSIDETAIL" };
	      throw new DMEjbException(new ExCode("error.upd.table", args), ex);
	    }
	  }
	  
	  private void deleteVoucherHeader(VoucherHeader voucherHeader)
	    throws RemoteException
	  {
	    QueryByExample qbe = new QueryByExample();
	    VoucherHeader voucherHeader1 = 
	      (VoucherHeader)qbe.makeExamplePO(VoucherHeader.class);
	    voucherHeader1.setBank(voucherHeader.getBank());
	    voucherHeader1.setBranch(voucherHeader.getBranch());
	    voucherHeader1.setModule(voucherHeader.getModule());
	    voucherHeader1.setScheme(voucherHeader.getScheme());
	    voucherHeader1.setAcctNo(voucherHeader.getAcctNo());
	    voucherHeader1.setAcctIsn(voucherHeader.getAcctIsn());
	    // Only the TDSI voucher of this account is deleted. Vouchers of other transaction types on
	    // the same key are not touched.
	    voucherHeader1.setTransactionType("TDSI");
	    try
	    {
	      getDataMgr().deletePO(qbe);
	    }
	    catch (SQLException ex)
	    {
	      Object[] args = { "VOUCHERHEADER" };
	      throw new DMEjbException(new ExCode("error.del.table", args), ex);
	    }
	  }

	private void insertStatusAuditTrail(VoucherHeader voucherHeader, String old) throws RemoteException
	{
		AuditTrail auditTrail = new AuditTrail();
		auditTrail.setOldValue(old);
		auditTrail.setNewValue(voucherHeader.getPaymentMode());
		auditTrail.setBank(voucherHeader.getBank());
		auditTrail.setBranch(voucherHeader.getBranch());
		auditTrail.setModule(voucherHeader.getModule());
		auditTrail.setScheme(voucherHeader.getScheme());
		auditTrail.setAcctNo(voucherHeader.getAcctNo());
		auditTrail.setAcctIsn(voucherHeader.getAcctIsn());
		// The operator and the authoriser are both the voucher's user id. The change is logged as
		// "M" on ACCOUNTMASTER.AcctStatus.
		auditTrail.setChangeIndicator("M");
		auditTrail.setColumnName("AcctStatus");
		auditTrail.setColumnTableName("ACCOUNTMASTER");
		auditTrail.setOperatorId(voucherHeader.getUserId());
		auditTrail.setAuthoriserId(voucherHeader.getUserId());
		auditTrail.setApplicationDate(voucherHeader.getCurrentDate());
		auditTrail.setMachineId(voucherHeader.getMachineId());
		getMainMgr().insertAuditTrail(auditTrail);

	}
	
	private void insertInterestSiDetailTmp(TDInterestSIInfo interestSIInfo)
		    throws RemoteException
		  {
		    TDIntrstSIDetailTmp interestSIDetailTmp = new TDIntrstSIDetailTmp();
		   
		    // "C" means cash SI and "R" means remittance SI, ignoring case. Any other value sets
		    // neither flag. siType must not be null.
		    String siType = interestSIInfo.getSiType();
		    if (siType.equalsIgnoreCase("C"))
		    {
		      interestSIDetailTmp.setIsCashSi(true);
		      interestSIDetailTmp.setIsRemittanceSi(false);
		    }
		    else if (siType.equalsIgnoreCase("R"))
		    {
		      interestSIDetailTmp.setIsCashSi(false);
		      interestSIDetailTmp.setIsRemittanceSi(true);
		    }
		    else
		    {
		      interestSIDetailTmp.setIsCashSi(false);
		      interestSIDetailTmp.setIsRemittanceSi(false);
		    }
		    
		    interestSIDetailTmp.setBank(interestSIInfo.getTdAccount().getAcctKey().getBank());
		    interestSIDetailTmp.setBranch(interestSIInfo.getTdAccount().getAcctKey().getBranch());
		    interestSIDetailTmp.setAcctIsn(interestSIInfo.getTdAccount().getAcctKey().getAcctISN());
		    
		    // When an old SI exists, its own flags replace the ones derived from siType above, and
		    // its target and instrument details are copied. Without an old SI those columns stay
		    // unset.
		    if (interestSIInfo.getOldTdInterstSI() != null)
		    {
		      interestSIDetailTmp.setIsCashSi(interestSIInfo.getOldTdInterstSI().isCashSi());
		      interestSIDetailTmp.setIsRemittanceSi(interestSIInfo.getOldTdInterstSI().isRemittanceSi());
		      
		      interestSIDetailTmp.setSiBank(interestSIInfo.getOldTdInterstSI().getSiBank());
		      interestSIDetailTmp.setSiBranch(interestSIInfo.getOldTdInterstSI().getSiBranch());
		      interestSIDetailTmp.setSiModule(interestSIInfo.getOldTdInterstSI().getSiModule());
		      interestSIDetailTmp.setSiScheme(interestSIInfo.getOldTdInterstSI().getSiScheme());
		      interestSIDetailTmp.setSiAcctNo(interestSIInfo.getOldTdInterstSI().getSiAcctNo());
		      interestSIDetailTmp.setSiAcctIsn(interestSIInfo.getOldTdInterstSI().getSiAcctIsn());
		      interestSIDetailTmp.setInstrumentCode(interestSIInfo.getOldTdInterstSI().getInstrumentCode());
		      interestSIDetailTmp.setDraweeBank(interestSIInfo.getOldTdInterstSI().getDraweeBank());
		      interestSIDetailTmp.setDraweeBranch(interestSIInfo.getOldTdInterstSI().getDraweeBranch());
		      interestSIDetailTmp.setPurchaseDetails(interestSIInfo.getOldTdInterstSI().getPurchaseDetails());
		      interestSIDetailTmp.setPurchaseDetails(interestSIInfo.getOldTdInterstSI().getPurchaseDetails());
		      interestSIDetailTmp.setPurchaseDetails(interestSIInfo.getOldTdInterstSI().getPurchaseDetails());
		      interestSIDetailTmp.setParticulars(interestSIInfo.getOldTdInterstSI().getParticulars());
		      interestSIDetailTmp.setPriority(interestSIInfo.getOldTdInterstSI().getPriority());
		      
		    }
		   
		    // The TD payment mode is written to both the interest pay mode and the pay/repay mode
		    // columns.
		    interestSIDetailTmp.setTdIntpaymentMode(interestSIInfo.getTdAccount().getTdPaymentMode());
		    interestSIDetailTmp.setInterestPayRepayMode(interestSIInfo.getTdAccount().getTdPaymentMode());
		    
		   
		    interestSIDetailTmp.setBaseBranch(interestSIInfo.getTdAccount().getBaseBranch());
		    interestSIDetailTmp.setBaseModule(interestSIInfo.getTdAccount().getBaseModule());
		    interestSIDetailTmp.setBaseScheme(interestSIInfo.getTdAccount().getBaseScheme());
		    interestSIDetailTmp.setBaseAcctNo(interestSIInfo.getTdAccount().getBaseAcctNo());
		    interestSIDetailTmp.setRecordTyp("TSIP");
		    
		    // The account status is kept here so that authorise and reject can later write it back
		    // to the account.
		    interestSIDetailTmp.setAcctStatus(interestSIInfo.getTdAccount().getAcctStatus());
		   
		    // The two SI flags are marked with forceUpdate before the insert.
		    interestSIDetailTmp.forceUpdate("isCashSi");
		    interestSIDetailTmp.forceUpdate("isRemittanceSi");
		    try
		    {
		      getDataMgr().insertPO(interestSIDetailTmp);
		    }
		    catch (SQLException ex)
		    {
		      Object[] args = { "TDINTRSTSIDETAILTMP" };
		      throw new DMEjbException(new ExCode("error.ins.table", args));
		    }
		  }
	
	public TDIntrstSIDetailTmp fetchTDInsrstSIDetailTemp(CustomerAccount customerAccount)
		    throws RemoteException
		  {
		    TDIntrstSIDetailTmp tdIntrstSIDetailTmp = null;
		    QueryByExample qbe = new QueryByExample();
		    
		    TDIntrstSIDetailTmp tdIntSIDetTmp = 
		      (TDIntrstSIDetailTmp)qbe.makeExamplePO(TDIntrstSIDetailTmp.class);
		    
		    // Matches on bank, branch and ISN only. The result is whatever getPO returns for that
		    // example.
		    tdIntSIDetTmp.setBank(customerAccount.getAcctKey().getBank());
		    tdIntSIDetTmp.setBranch(customerAccount.getAcctKey().getBranch());
		    tdIntSIDetTmp.setAcctIsn(customerAccount.getAcctKey().getAcctISN());
		    try
		    {
		      tdIntrstSIDetailTmp = (TDIntrstSIDetailTmp)getDataMgr().getPO(qbe);
		    }
		    catch (SQLException ex)
		    {
		      Object[] args = { "TDINTRSTSIDETAILTMP" };
		      throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
		    }
		    
		    return tdIntrstSIDetailTmp;
		  }
	
	public TDInterestSI fetchTDIntrstSIDetail(CustomerAccount customerAccount)
		    throws RemoteException
		  {
		    TDInterestSI tdInterestSI = null;
		    
		    tdInterestSI = fetchTdInterestSi(customerAccount.getAcctKey());
		    
		    return tdInterestSI;
		  }
	
    public void doTdSiIntPayModeChagAuthReject(TDInterestSIInfo tdSIInfo, String flag, String userCode)
		    throws RemoteException
		  {
		    QueryByExample qbe = new QueryByExample();
		    AccountFactory custAccFac = new AccountFactory();
		    TDIntrstSIDetailTmp tdIntSIDetailTmp= new TDIntrstSIDetailTmp();
		    
		    // The key carries no ISN. It is built from the new SI's bank, branch, module, scheme
		    // and number.
		    AccountKey accKey=new AccountKey(tdSIInfo.getNewTdInterstSI().getBank(),tdSIInfo.getNewTdInterstSI().getBranch()
		    		,tdSIInfo.getNewTdInterstSI().getModule(),tdSIInfo.getNewTdInterstSI().getScheme(),tdSIInfo.getNewTdInterstSI().getAcctNo());
		    CustomerAccount customerAccount=lookupAccountMgr().getCustomerAccount(accKey, true);
		    // The pending temp row is fetched before either branch runs. Both branches read it
		    // without a null check, so a pending row must exist.
		    tdIntSIDetailTmp = fetchTDInsrstSIDetailTemp(customerAccount);
		    qbe.setPOFactory(custAccFac);
		    if (flag.equalsIgnoreCase("auth"))
		    {
		    	// The user code must be set before applyPayModeChange, because the audit trail
		    	// takes its operator and authoriser ids from it.
		    	tdSIInfo.setUserCode(userCode);		    	
		    	applyPayModeChange(qbe,tdSIInfo,accKey,customerAccount,tdIntSIDetailTmp);
		    }
		    else
		    {
		    	rejectPayModeChange(qbe,tdSIInfo,customerAccount,tdIntSIDetailTmp);
		    }
		    
		    // The temp row is deleted whether the change was authorised or rejected, but only if
		    // the branch above did not throw.
		    deleteInterestSiDetailTmp(tdIntSIDetailTmp);
		  }

	private void applyPayModeChange(QueryByExample qbe,TDInterestSIInfo tdSIInfo,AccountKey accKey,CustomerAccount customerAccount,TDIntrstSIDetailTmp tdIntSIDetailTmp) throws RemoteException	{
		TDAccount tdAccount = (TDAccount)qbe.makeExamplePO(TDAccount.class);
			      tdAccount.setBank(tdSIInfo.getNewTdInterstSI().getBank());
			      tdAccount.setBranch(tdSIInfo.getNewTdInterstSI().getBranch());
			      tdAccount.setModule(tdSIInfo.getNewTdInterstSI().getModule());
			      tdAccount.setScheme(tdSIInfo.getNewTdInterstSI().getScheme());
			      tdAccount.setAcctNo(tdSIInfo.getNewTdInterstSI().getAcctNo());
			      tdAccount.setAcctIsn(tdSIInfo.getNewTdInterstSI().getAcctIsn());
			     
			      // The fetched account is reused as the update value object. Only the status from
			      // the temp row is set on it, and the example TDAccount in qbe picks the row.
			      customerAccount.initPrimitivesAsNull();
			      customerAccount.setAcctStatus(tdIntSIDetailTmp.getAcctStatus());
			      
			      // This changes the caller's key object as well. The branch and ISN come from the
			      // temp row so the re-fetch finds the account it was written for.
			      accKey.setBranch(tdIntSIDetailTmp.getBranch());
			      accKey.setAcctISN(tdIntSIDetailTmp.getAcctIsn());
			      CustomerAccount customerAccountAfterModify=lookupAccountMgr().getCustomerAccount(accKey, true);
			      // The old status is read before the update, so the audit trail records the
			      // change from old to new.
			      String oldstatus=customerAccountAfterModify.getAcctStatus();
			      String newStatus=tdIntSIDetailTmp.getAcctStatus();
			      try
			      {
			        getDataMgr().updatePO(customerAccount, qbe);
			       
			        if(customerAccountAfterModify!=null){
			        	insertPayModeAuditTrail(tdSIInfo,oldstatus,newStatus);
			        }
			        
			      }
			      catch (SQLException ex)
			      {
			        throw new DMEjbException(new ExCode("error.updating.accountmaster"), ex);
			      }
	}

	private void rejectPayModeChange(QueryByExample qbe, TDInterestSIInfo tdSIInfo,CustomerAccount customerAccount, TDIntrstSIDetailTmp tdIntSIDetailTmp) throws RemoteException
	{
		TDAccount tdAccount = (TDAccount)qbe.makeExamplePO(TDAccount.class);
			      tdAccount.setBank(tdSIInfo.getNewTdInterstSI().getBank());
			      tdAccount.setBranch(tdSIInfo.getNewTdInterstSI().getBranch());
			      tdAccount.setModule(tdSIInfo.getNewTdInterstSI().getModule());
			      tdAccount.setScheme(tdSIInfo.getNewTdInterstSI().getScheme());
			      tdAccount.setAcctNo(tdSIInfo.getNewTdInterstSI().getAcctNo());
			      tdAccount.setAcctIsn(tdSIInfo.getNewTdInterstSI().getAcctIsn());
			     
			      // A reject puts back the status and base account saved in the temp row. The
			      // update goes through the example TDAccount in qbe.
			      customerAccount.initPrimitivesAsNull();
			      customerAccount.setAcctStatus(tdIntSIDetailTmp.getAcctStatus());
			      customerAccount.setBaseBranch(tdIntSIDetailTmp.getBaseBranch());
			      customerAccount.setBaseModule(tdIntSIDetailTmp.getBaseModule());
			      customerAccount.setBaseScheme(tdIntSIDetailTmp.getBaseScheme());
			      customerAccount.setBaseAcctNo(tdIntSIDetailTmp.getBaseAcctNo());
			      customerAccount.setBaseAcctIsn(tdIntSIDetailTmp.getBaseAcctIsn());
			      
			      
			      customerAccount.setAcctStatus(tdIntSIDetailTmp.getAcctStatus());
			      try
			      {
			        getDataMgr().updatePO(customerAccount, qbe);
			        // The SI is restored only after the account update has succeeded. Both steps
			        // raise the same error code on SQLException.
			        updateInterestSiFromDetailTmp(tdIntSIDetailTmp);
			        
			      }
			      catch (SQLException ex)
			      {
			        throw new DMEjbException(new ExCode("error.updating.accountmaster"), ex);
			      }
	
		
	}

	private void insertPayModeAuditTrail(TDInterestSIInfo tdSIInfo,	String oldstatus, String newStatus) throws RemoteException {
		AuditTrail auditTrail = new AuditTrail();
		auditTrail.setOldValue(oldstatus);
		auditTrail.setNewValue(newStatus);
		// The audit key comes from the new SI on the info object, not from the temp row.
		auditTrail.setBank(tdSIInfo.getNewTdInterstSI().getBank());
		auditTrail.setBranch(tdSIInfo.getNewTdInterstSI().getBranch());
		auditTrail.setModule(tdSIInfo.getNewTdInterstSI().getModule());
		auditTrail.setScheme(tdSIInfo.getNewTdInterstSI().getScheme());
		auditTrail.setAcctNo(tdSIInfo.getNewTdInterstSI().getAcctNo());
		auditTrail.setAcctIsn(tdSIInfo.getNewTdInterstSI().getAcctIsn());
		auditTrail.setChangeIndicator("M");
		auditTrail.setColumnName("AcctStatus");
		auditTrail.setColumnTableName("ACCOUNTMASTER");
		auditTrail.setOperatorId(tdSIInfo.getUserCode());
		auditTrail.setAuthoriserId(tdSIInfo.getUserCode());
		auditTrail.setApplicationDate(tdSIInfo.getBranchCurrDate());
		auditTrail.setMachineId(tdSIInfo.getLoginMachineID());
		getMainMgr().insertAuditTrail(auditTrail);
	}
	
	private void deleteInterestSiDetailTmp(TDIntrstSIDetailTmp tdIntrstSIDetailTmp)
		    throws RemoteException
		  {
		    QueryByExample qbe = new QueryByExample();
		    
		    TDIntrstSIDetailTmp tdIntSIDetTmp = 
		      (TDIntrstSIDetailTmp)qbe.makeExamplePO(TDIntrstSIDetailTmp.class);
		    
		    // Matches on the account ISN and SI account ISN only. Every temp row with that pair is
		    // deleted.
		    tdIntSIDetTmp.setAcctIsn(tdIntrstSIDetailTmp.getAcctIsn());
		    tdIntSIDetTmp.setSiAcctIsn(tdIntrstSIDetailTmp.getSiAcctIsn());
		    try
		    {
		      getDataMgr().deletePO(qbe);
		    }
		    catch (SQLException ex)
		    {
		      Object[] args = { "TDINTRSTSIDETAILTMP" };
		      throw new DMEjbException(new ExCode("error.del.table", args));
		    }
		  }
	
	
}
