package dm.bean.mmaint;
import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.bean.reports.IReportMgr;
import dm.bean.reports.IReportMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.GroupSalaryUpload;
import dm.persist.common.AuditTrail;
import dm.persist.common.Currency;
import dm.persist.common.User;
import dm.persist.mmaint.Ecsbeneficiary;
import dm.persist.mmaint.RepSchemeGrouping;
import dm.persist.reports.ReportSql;
import dm.persist.trans.UserCurrency;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.sql.RowSet;

public class MMaintMgrEJB extends DMBean {
	
	// cached class objects, loaded lazily through loadClassByName
	public static Class firstCachedClass;
	public static Class secondCachedClass;
	public static Class thirdCachedClass;
	public static Class fourthCachedClass;
	public static Class fifthCachedClass;
	public static Class ninthCachedClass;
	public static Class fourteenthCachedClass;
	public static Class currencyClass;
	public static Class userClass;
	public static Class groupSalaryUploadClass;
	public static Class ecsbeneficiaryClass;
	public static Class repSchemeGroupingClass;
	public static Class userCurrencyClass;
	
	// Count of general ledger accounts of the branch that have no budget master entry
	public int getCountOfGL(String bank,String branch) throws RemoteException
	{
	    int count =0;
	    try
	    {
	    	// The four values fill the placeholders in order: bank and branch for the outer
	    	// GENERALLEDGER filter, then bank and branch again for the BUDGETMASTER subquery, so
	    	// reordering the SQL means reordering this array.
	    	Object [] arguments = { bank,branch,bank, branch } ;
	     	RowSet rsGL = this.getDataMgr().getRowSet("SELECT COUNT(*) COUNTS " +
			 		 "FROM GENERALLEDGER G " + 
			 		 "WHERE G.BANK=? AND G.BRANCH=? AND " + 
			 		 "(G.MODULE ,g.SCHEME, G.ACCOUNTNO) " +
			 		 "NOT IN (SELECT B.MODULE, B.SCHEME, B.ACCOUNTNO " +
					 "FROM BUDGETMASTER B " + 
					 "WHERE B.BANK=? AND B.BRANCH=?)" , arguments );
						
	        // A null row set or one with no row is reported as no records in GENERALLEDGER; a
	        // count of zero that does come back is returned as zero.
	        if (rsGL == null || !rsGL.next()) {
					Object[] info = { "GENERALLEDGER" };
					throw new DMEjbException(new ExCode("no.recs.in.table", info));
		}
				
		rsGL.first();
	    count = rsGL.getInt("COUNTS");
					
	    rsGL.close();
	    return count;
	    }
	    catch (SQLException e) 
            {
	            Object[] ctx = { "GENERALLEDGER" };
			    throw new DMEjbException(new ExCode("error.fetch.table", ctx), e);
            }
	}
	
	/**
	 * @param   benefpo
	 * @param   audittrail
	 */
	public void addBeneficiary(Ecsbeneficiary benefpo, AuditTrail audittrail)
	throws RemoteException {
		// The beneficiary number comes from the "M" sequence of the bank and branch and is set
		// before the insert, which stores it as the key.
		benefpo.setBenefno(getMainMgr().getNextSequenceNumber("M",
	    benefpo.getBank(), benefpo.getBranch()));
		insertBeneficiary(benefpo);
	
		// The audit trail is written only after the insert succeeds.
		getMainMgr().insertColumnWiseAuditTrailsForCreate(benefpo, audittrail);
	}
	
	/**
	 * @param   benefpo
	 */
	private void insertBeneficiary(Ecsbeneficiary benefpo)
	throws RemoteException {
	try{
		getDataMgr().insertPO(benefpo, true);
	}
	catch (SQLException e) {
			Object[] misc = { "ECSBENEFICIARY" };

			throw new DMEjbException(new ExCode("error.ins.table", misc), e);
	
		}
	}
	
	/**
	 * @param   benefpo
	 * @param   oldBeneficiary
	 * @param   audittrail
	 */
	public void modifyBeneficiaryAccount(Ecsbeneficiary benefpo,Ecsbeneficiary oldBeneficiary, AuditTrail audittrail)
	throws RemoteException {
		// Rows are matched by bank, branch and beneficiary number, so benefpo must already carry
		// the number given when it was added.
		QueryByExample qbe = new QueryByExample();
		// The class is loaded on first use and kept in the static field; two first calls at once
		// may both load it, and each stores a Class for the same name.
		Ecsbeneficiary beneficiaryPO = (Ecsbeneficiary) qbe.makeExamplePO(ecsbeneficiaryClass == null?(ecsbeneficiaryClass = loadClassByName("dm.persist.mmaint.Ecsbeneficiary")):ecsbeneficiaryClass);
        beneficiaryPO.setBank(benefpo.getBank());
        beneficiaryPO.setBranch(benefpo.getBranch());
		beneficiaryPO.setBenefno(benefpo.getBenefno());

        try {
				/* update the benficiary details */
                getDataMgr().updatePO(benefpo, qbe, true);
			} 
            catch (SQLException e) {
                Object[] misc = { "ECSBENEFICIARY" };
				throw new DMEjbException(new ExCode("error.upd.table", misc), e);
                }
		// The audit compares the new record with the old one and is written only after the update
		// has gone through.
		getMainMgr().insertColumnWiseAuditTrailsForUpdate(benefpo, oldBeneficiary,
		audittrail);
	}
	
	/**
	 * @param   bank
	 * @param   lowerLimit
	 * @param   upperLimit
	 * @return  beneficiary records of the bank
	 */
	public Ecsbeneficiary[] getEcsbeneficiaryRecords(String bank, int lowerLimit, int upperLimit) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		
		Ecsbeneficiary beneficairyPO = (Ecsbeneficiary) qbe.makeExamplePO(ecsbeneficiaryClass==null?(ecsbeneficiaryClass = loadClassByName("dm.persist.mmaint.Ecsbeneficiary")):ecsbeneficiaryClass);

		beneficairyPO.setBank(bank);

		// set the order by field
		String orderByFields[] = { beneficairyPO.getDbColumnFor("Benefno") };
		
		// Ordering by beneficiary number keeps the row ranges consistent from one page to the
		// next.
		qbe.setOrderByFields(orderByFields);
			try {
				return (Ecsbeneficiary[]) getDataMgr().getRowsInRange(qbe,
							lowerLimit, upperLimit);
				} 
				catch (SQLException e) {
					Object[] misc = { "ECSBENEFICIARY" };
					throw new DMEjbException(new ExCode("error.fetch.table", misc), e);
				}
	}
	/**
	 * Either the charge rate or the multiple of charge has to be entered.
	 * @param   chargeRate
	 * @param   multipleOfCCChrg
	 */
	public void validateChargeRate(double chargeRate,double multipleOfCCChrg)
	throws RemoteException {
		// Only both values exactly zero are rejected; any nonzero value in either, negative
		// included, passes.
		if (chargeRate == 0 && multipleOfCCChrg == 0) {
			throw new DMEjbException(new ExCode("enter.chrg.rate.or.multiple.of"));
		}
	}
	
	/* fetching User Details*/
	public boolean fetchingUserDetails(String bank,String branch,String userCode) throws RemoteException
	{ 
		IDataMgr dataMgr = this.getDataMgr();
		User userpo = null;
		QueryByExample qbe = new QueryByExample();
		User userTransPO= (User) qbe
				.makeExamplePO(userClass==null?(userClass =
									loadClassByName("dm.persist.common.User")):userClass);
		userTransPO.setParentBank(bank);
		userTransPO.setParentBranch(branch);
		userTransPO.setUserCode(userCode);
		try
		{
			userpo = (User)dataMgr.getPO(qbe);
			return userpo.isOprtOtherBranches();
			
		}
		catch (SQLException s)
		{
			Object[] obj = {"USERMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table",obj));
		}
	}

	/* fetching Branch Details*/
	public void fetchingBranchDetails(String bank,String branch,String groupId, boolean networkedFlag) throws RemoteException
	{
		IDataMgr dataMgr = this.getDataMgr();
		GroupSalaryUpload groupSalaryupload[] = null;
		QueryByExample qbe = new QueryByExample();
		GroupSalaryUpload uploadgroupPO= (GroupSalaryUpload) qbe
				.makeExamplePO(groupSalaryUploadClass==null?(groupSalaryUploadClass =
									
									loadClassByName("dm.persist.accounts.GroupSalaryUpload")):groupSalaryUploadClass);
		
		
		uploadgroupPO.setBank(bank);
		uploadgroupPO.setBranch(branch);
		uploadgroupPO.setGroupId(groupId);
		try
		{
			groupSalaryupload = (GroupSalaryUpload[])dataMgr.getPOList(qbe);
			// Only a null list is rejected; a zero-length array passes and leaves the branch
			// checks with nothing to do.
			if(groupSalaryupload==null){
				Object []obj = {"GROUPSALUPLOAD"};
				throw new DMEjbException(new ExCode("no.record.found.in.table",obj)) ;
			}
			
		}
		catch (SQLException s)
		{
			Object[] obj = {"GROUPSALUPLOAD"};
			throw new DMEjbException(new ExCode("error.fetch.table",obj));
		}
		
		validateRemoteBranches(groupSalaryupload, bank, branch, networkedFlag);
	}
	
	// remote branch validations, depending on whether the login user is networked
	private void validateRemoteBranches(GroupSalaryUpload[] groupSalaryupload, String bank, String branch, boolean networkedFlag) throws RemoteException
	{
			if(!networkedFlag)
			{
				validateRemoteBranchesForLocalUser(groupSalaryupload, bank, branch, networkedFlag);
			}
			else if(networkedFlag)
			{
				validateRemoteBranchesForNetworkedUser(groupSalaryupload, bank, branch, networkedFlag);
			}
	}
	
	private void validateRemoteBranchesForLocalUser(GroupSalaryUpload[] groupSalaryupload, String bank, String branch, boolean networkedFlag) throws RemoteException
	{
			if(!networkedFlag)
			{
				for(int i=0;i<groupSalaryupload.length;i++)
				{
					// whether the account branch is networked or not
					boolean branchNetworked = AppParams.getBranchParam(bank,groupSalaryupload[i].getBranch()).isNetworked();
					// A local user may act only for the login branch. A blank or null remote
					// branch is skipped; any other remote branch, trimmed and compared without
					// case, must equal the login branch, and the error raised depends on whether
					// the account's branch is networked.
					if(groupSalaryupload[i].getRemoteBranch()!= null && !groupSalaryupload[i].getRemoteBranch().trim().equals("") && branchNetworked == true)
					{
						if(!groupSalaryupload[i].getRemoteBranch().trim().equalsIgnoreCase(branch))
						{
							throw new DMEjbException(new ExCode("User.not.allow.to.do.transaction.for.remote.branch"));
						}
					}
					// the account branch is not networked
					else if(groupSalaryupload[i].getRemoteBranch()!= null && !groupSalaryupload[i].getRemoteBranch().trim().equals("")  && branchNetworked == false)
					{
						if(!groupSalaryupload[i].getRemoteBranch().trim().equalsIgnoreCase(branch))
						{
							throw new DMEjbException(new ExCode("login.or.remote.branch.not.in.network"));
						}
					}	
				}
			}	
	}
	
	// checking that the remote branches are networked
	private void validateRemoteBranchesForNetworkedUser(GroupSalaryUpload[] groupSalaryupload, String bank, String branch, boolean networkedFlag) throws RemoteException
	{
			if(networkedFlag)
			{
				for(int i=0;i<groupSalaryupload.length;i++)
				{
					// The networked flag of each row's own account branch is passed along, so a
					// row fails if either side of the transfer is off the network.
					checkRemoteBranchNetworked(bank, branch, groupSalaryupload[i].getRemoteBranch(),
							AppParams.getBranchParam(bank,groupSalaryupload[i].getBranch()).isNetworked());
				}
			}
	}
	
	private void checkRemoteBranchNetworked(String bank, String branch, String remoteBranch, boolean branchNetworked)
	{
					// A remote branch equal to the login branch needs no network check. Any other
					// remote branch is allowed only when both the account's branch and the remote
					// branch are networked.
					if( remoteBranch!=null && !remoteBranch.trim().equals("") && !remoteBranch.trim().equalsIgnoreCase(branch))
					{
						// The remote branch is trimmed before the lookup, matching the trimmed
						// comparison above.
						boolean remoteBranchNetworked = AppParams.getBranchParam(bank, remoteBranch.trim()).isNetworked();
						if(!branchNetworked || !remoteBranchNetworked)
						{
							throw new DMEjbException(new ExCode("login.or.remote.branch.not.in.network"));
						}
					}	
	}

	/**
	 * @param bank
	 * @return number of report scheme groupings of the bank
	 */
	public int repSchemeGroupingRowCount(String bank) throws  RemoteException {
		int count;
		
		QueryByExample qbe = new QueryByExample();
		
		RepSchemeGrouping rePO =(RepSchemeGrouping) qbe.makeExamplePO(repSchemeGroupingClass==null?(repSchemeGroupingClass = loadClassByName("dm.persist.mmaint.RepSchemeGrouping")):repSchemeGroupingClass);
		rePO.setBank(bank);
		
		try {
					count = getDataMgr().getCountRows(qbe);
		} 
		catch (SQLException e) 
		{
			Object[] misc = { "REPSCHEMEGROUPING" };
	
			throw new DMEjbException(new ExCode("error.fetch.table", misc), e);
			
		}
		
		return count;
    }

	/**
	 * @param bank
	 * @param row
	 * @param numRows		
	 * @return
	 */
	public RepSchemeGrouping[] fetchRepSchemeGrouping(String bank, int row, int numRows)throws  RemoteException 
	{
		QueryByExample qbe = new QueryByExample();
		
		RepSchemeGrouping reppo = (RepSchemeGrouping) qbe.makeExamplePO(repSchemeGroupingClass == null?(repSchemeGroupingClass = loadClassByName("dm.persist.mmaint.RepSchemeGrouping")):repSchemeGroupingClass);
		
		// The whole ORDER BY list is one comma-joined element, giving the order bank, module,
		// scheme, group id, group name, report name. Since bank is fixed by the filter, pages
		// follow module then scheme.
		String repOrderBy[]=	{
								reppo.getDbColumnFor("Bank")+","+
								reppo.getDbColumnFor("Module")+","+
								reppo.getDbColumnFor("Scheme")+","+
								reppo.getDbColumnFor("GroupId")+","+
								reppo.getDbColumnFor("GroupName")+","+
								reppo.getDbColumnFor("ReportName")
								};
		
		reppo.setBank(bank);
		
		// set the order by field
		qbe.setOrderByFields(repOrderBy);
		
		try 
		{
			return (RepSchemeGrouping[]) getDataMgr().getRowsInRange(qbe,row, numRows);
		} 
		catch (SQLException e) 
		{
			Object[] misc = { "REPSCHEMEGROUPING" };
			throw new DMEjbException(new ExCode("error.fetch.table", misc), e);
		}
		
	}

	
	
	/**
	 * @param reppo
	 * @param audittrail 	
	 * @exception RemoteException
	 */
	public void addRepSchemeGrouping(RepSchemeGrouping reppo,AuditTrail audittrail) throws RemoteException, DMEjbException 
	{
		// The duplicate check runs only on add; modify skips it, so a changed key on update is not
		// checked here against existing groupings.
		checkRepSchemeGrouping(reppo);
		validateRepSchemeGrouping(reppo);
		
		// The account number is optional. When present, an "OT" product type means a general
		// ledger account, any other type a customer account that must not be closed, and the
		// stored account number replaces the one entered.
		if( reppo.getAcctNo()!=null && !reppo.getAcctNo().equalsIgnoreCase("")){
			
			AccountKey acctKey = new AccountKey(
					reppo.getBank(),
					reppo.getBranch(),
					reppo.getModule(),
					reppo.getScheme(),
					reppo.getAcctNo());

			if (!AppParams.getModule(
					reppo.getBank(), reppo.getModule())
				.getProductType().equalsIgnoreCase("OT")) {

				//check of the account is existing or not
				CustomerAccount customerAcc =
						getOpenCustomerAccount(acctKey);
			
				reppo.setAcctNo(customerAcc.getAcctNo());
			
				
			}
			else{
				//check of the account is existing or not
				GeneralLedger generalLedger =
						getGeneralLedgerAccount(acctKey);
			
				reppo.setAcctNo(generalLedger.getAcctNo()) ;
				
			}
		
		}
		mmCreate(reppo, audittrail);
	}

	/**
	 * @param reppo
	 * @param mreppo
	 * @param audittrail
	 * @exception RemoteException
	 */
	public void  modifyRepSchemeGrouping(RepSchemeGrouping reppo, RepSchemeGrouping mreppo, AuditTrail audittrail) throws RemoteException , DMEjbException
	{
		
		validateRepSchemeGrouping(reppo);
		
				if( reppo.getAcctNo()!=null && !reppo.getAcctNo().equalsIgnoreCase("")){
					
					AccountKey acctKey = new AccountKey(
							reppo.getBank(),
							reppo.getBranch(),
							reppo.getModule(),
							reppo.getScheme(),
							reppo.getAcctNo());

					if (!AppParams.getModule(
							reppo.getBank(), reppo.getModule())
						.getProductType().equalsIgnoreCase("OT")) {

						//check of the account is existing or not
						CustomerAccount customerAcc =
								getOpenCustomerAccount(acctKey);
					
						reppo.setAcctNo(customerAcc.getAcctNo());
						
					}
					else{
						//check of the account is existing or not
						GeneralLedger generalLedger =
								getGeneralLedgerAccount(acctKey);
					
						reppo.setAcctNo(generalLedger.getAcctNo()) ;
						
					}
				
				}

		mmUpdate(reppo, mreppo, audittrail);
	}
				
	
	/**
	 * Fails if the same grouping already exists.
	 * @param       reppo
	 * @exception   RemoteException
	 */
	private void checkRepSchemeGrouping(RepSchemeGrouping reppo) throws RemoteException
	{
		int count 			=	0 ;
		QueryByExample rgQbe =new QueryByExample();
		 
		// Uniqueness is over bank, module, scheme, report name, group id and group name; branch
		// and account number are not part of it, so the same grouping for another branch still
		// counts as a duplicate.
		RepSchemeGrouping repoSchemeGt = (RepSchemeGrouping) rgQbe.makeExamplePO(repSchemeGroupingClass == null?(repSchemeGroupingClass = loadClassByName("dm.persist.mmaint.RepSchemeGrouping")):repSchemeGroupingClass);
		repoSchemeGt.setBank(reppo.getBank());
		repoSchemeGt.setModule(reppo.getModule());
		repoSchemeGt.setScheme(reppo.getScheme());
		repoSchemeGt.setReportName(reppo.getReportName());
		repoSchemeGt.setGroupId(reppo.getGroupId());
		repoSchemeGt.setGroupName(reppo.getGroupName());
		
		try {
				count = getDataMgr().getCountRows(rgQbe);
		} 
	    catch (SQLException e) 
	    {
			Object[] ctx = { "REPSCHEMEGROUPING" };
			throw new DMEjbException(new ExCode("error.fetch.table", ctx), e);
		}
		
		if (count > 0) 
		{
			Object[] ctx = { reppo.getBank(),reppo.getModule(),reppo.getScheme(),reppo.getReportName(),String.valueOf(reppo.getGroupId()), reppo.getGroupName() };
		
			throw new DMEjbException(new ExCode("record.already.exist.bank.module.scheme.repname.groupid.grpname",ctx));
		}
	}

	/**
	 * @param reppo
	 */
	private void validateRepSchemeGrouping(RepSchemeGrouping reppo) throws RemoteException, DMEjbException 
	{		
		//Report Name validation
		checkReportExists(reppo);
		
		//Module and Scheme Validation
		checkModuleAndScheme(reppo);
	}
	/**
	 * @param reppo
	 */
	private void checkModuleAndScheme(RepSchemeGrouping reppo) 
	{
		AppParams.getModule(reppo.getBank(), reppo.getModule());

		AppParams.getImplementedScheme(reppo.getBank(), reppo.getBranch(), reppo.getModule(), reppo.getScheme());
	}

	/**
	 * @param  reppo
	 */
	private void checkReportExists(RepSchemeGrouping reppo) throws RemoteException
	{
		ReportSql rptDetails = getRepSqlDetails( reppo.getBank(), reppo.getReportName() );
			
		// A report name with no report SQL details for the bank is rejected.
		if( rptDetails == null )
			throw new DMEjbException(new ExCode("report.name.not.found"));
	}
	
	private CustomerAccount getOpenCustomerAccount(AccountKey acctKey)
		throws RemoteException, DMEjbException 
			{
			
			IAccountMgr acctMgrHandler = getWebLogger();
		 
		CustomerAccount pneAcctPO =
	                (CustomerAccount) acctMgrHandler.getAccount(acctKey, true);
		
		// An account whose status is "C", in any case, is rejected as closed.
		if( pneAcctPO.getAcctStatus().equalsIgnoreCase("C") )
			throw new DMEjbException(new ExCode("closed.acct"));
		
		return pneAcctPO ;
	}
	
	private GeneralLedger getGeneralLedgerAccount(AccountKey acctKey)
 	throws RemoteException 
 	{
		IAccountMgr acctMgrHandler = getWebLogger();
		
		GeneralLedger pneAcctPO =
			(GeneralLedger) acctMgrHandler.getAccount(acctKey, true);
		
		return pneAcctPO;
 	}
	
	/**
	 * Each call builds a new home cache lookup and creates a new account manager; a
	 * CreateException is turned into the runtime error "no.main.ctrl".
	 */
	private static IAccountMgr getWebLogger() throws RemoteException {
		IAccountMgr acctMgrHandler = null;
		try {
			IAccountMgrHome acctHome;
			acctHome =
				(IAccountMgrHome) new EJBHomeCache().getHome(
					"dm.bean.accounts.IAccountMgrHome",
					"IAccountMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);

			acctMgrHandler = acctHome.create();
		} catch (CreateException e) {
			throw new DMRuntimeException(new ExCode("no.main.ctrl"));
		}
		return acctMgrHandler;
	}
	
	private static IReportMgr getReportMgr() throws RemoteException {
		IReportMgr genIntPymntMgrHandler = null;
		try {
			IReportMgrHome remitMgrHome;
			remitMgrHome = (IReportMgrHome)
				new EJBHomeCache().getHome(
					"dm.bean.reports.IReportMgrHome", "IReportMgr",
					DMServers.SERVERIP, DMServers.PORTNO,
					DMServers.SERVERNAME);
			
			genIntPymntMgrHandler = remitMgrHome.create();
		} catch (CreateException e) {
				throw new DMRuntimeException(new ExCode("no.main.ctrl"));
			}
		return genIntPymntMgrHandler;
	}
	
	/**
	 * @param bank
	 * @param reportName
	 */
	public ReportSql getRepSqlDetails( String bank, String reportName ) throws RemoteException
	{
		ReportSql rptDetails =  getReportMgr().fetchRepSQLParameters(bank, reportName );

		return rptDetails;
	}
	/**
	 * @param   reppo
	 * @exception RemoteException
	 */
	public void getDescForRepSchGrouping(RepSchemeGrouping reppo)
	    	throws RemoteException, DMEjbException {
		String tempReportName 		="";
        tempReportName= getRepSqlDetails(reppo.getBank(),reppo.getReportName()).getReportTitle();
		
		
		//setting ReportName
		reppo.setRepTitle(tempReportName);
				
		// getting the account name
		if( reppo.getAcctNo()!=null && !reppo.getAcctNo().equalsIgnoreCase("")){
			
			AccountKey acctKey = new AccountKey(
					reppo.getBank(),
					reppo.getBranch(),
					reppo.getModule(),
					reppo.getScheme(),
					reppo.getAcctNo());

			// For customer accounts this goes through the closed-account check as well, so the
			// description fails for a closed account.
			if (!AppParams.getModule(
					reppo.getBank(), reppo.getModule())
				.getProductType().equalsIgnoreCase("OT")) {

				//check of the account is existing or not
				CustomerAccount customerAcc =
						getOpenCustomerAccount(acctKey);
			
				reppo.setAcctName(customerAcc.getNameLong());
			
				
			}
			else{
				//check of the account is existing or not
				GeneralLedger generalLedger =
						getGeneralLedgerAccount(acctKey);
			
				reppo.setAcctName(generalLedger.getNameLong()) ;
				
			}
		
		}
		
	}
	
	/**
	 * @return int
     */
    public int userCurrencyRowCount() throws RemoteException 
	{
		int j = 0;
		
		QueryByExample qbe = new QueryByExample();
		
		// No field of the example is set, so this counts every row of USERCURRENCY.
		UserCurrency userCurrencyPO = (UserCurrency) qbe.makeExamplePO(userCurrencyClass==null?(userCurrencyClass = loadClassByName("dm.persist.trans.UserCurrency")):userCurrencyClass);

		try
		{
        	j = getDataMgr().getCountRows(qbe);
		}
		catch (SQLException e)
		{
			Object[] ctx = { "USERCURRENCY" };
			throw new DMEjbException(new ExCode("error.fetch.table", ctx), e);
		}

		return j;

	}
	
	
	 /**
	 * @param rownum
	 * @param numRows
     */
	public UserCurrency[] fetchUserCurrency(int rownum, int numRows)throws RemoteException 
	{
	    Object[] ctx = null;

		QueryByExample userCurrencyqbe = new QueryByExample();
		
		UserCurrency userCurrency =	(UserCurrency)
			userCurrencyqbe.makeExamplePO(userCurrencyClass==null?(userCurrencyClass = loadClassByName("dm.persist.trans.UserCurrency")):userCurrencyClass);
		
		// Ordering by user code then currency code keeps the row ranges consistent across pages.
		String orderByFields[] = { 
								userCurrency.getDbColumnFor("UserCode")+","+
								userCurrency.getDbColumnFor("CurrencyCode")
						         };
		
		userCurrencyqbe.setOrderByFields(orderByFields);
		
		UserCurrency[] userCurrencyPOs = null;
		
		try
		{
           userCurrencyPOs = (UserCurrency[])getDataMgr().getRowsInRange(userCurrencyqbe, rownum, numRows);
		}
		catch (SQLException e)
		{
				Object[] ctx1 = { "USERCURRENCY" };
				throw new DMEjbException(new ExCode("error.fetch.table", ctx1), e);
		}

		
		if(userCurrencyPOs !=null){
			for(int i=0;i<userCurrencyPOs.length;i++){
				
				// Each row costs one more query for the user's parent branch; a user code with no
				// user record fails the whole page with "not.valid.user".
				userCurrencyPOs[i].setUserParentBranch(this.getBranchOfUser(userCurrencyPOs[i].getUserCode()));
				
			}
		}
		
		return userCurrencyPOs;
	}
	
	/**
	 * @param userCode
	 */
	public String getBranchOfUser(String userCode) throws RemoteException {
		User user = null;
		QueryByExample qbe = new QueryByExample();
		// The user is matched by user code alone, without bank or branch.
		User userPO = (User) qbe.makeExamplePO(userClass == null?(userClass = loadClassByName("dm.persist.common.User")):userClass);
		userPO.setUserCode(userCode);
		
		// Only the parent branch column is requested, and only that field is read from the result.
		qbe.setSelectFields(new String[] 
						{ userPO.getDbColumnFor("ParentBranch") });
		
		try {
			user = (User) getDataMgr().getPO(qbe);
		} catch (SQLException e) {
			Object[] args = {"USERMASTER"};
			throw new DMEjbException(new ExCode(
				"error.fetch.table",args), e);			
		}
		
		if(user == null){
			Object[] ctx1 = { userCode };
			throw new DMEjbException(new ExCode("not.valid.user", ctx1));
		}
		
		return user.getParentBranch();
		
	}
	
	/**
     * @param	userCurrencyPO
     * @param	audittrail
     */

    public void addUserCurrency(UserCurrency userCurrencyPO,
								AuditTrail audittrail)throws RemoteException, DMEjbException 
	{
        // The duplicate check on user and currency runs only on add; modify validates the user and
        // currency but does not check for duplicates.
        checkUserCurrency(userCurrencyPO);

        validateUserCurrency(userCurrencyPO);

        mmCreate(userCurrencyPO, audittrail);

    }

	
    /**
     * @param	userCurrencyPO
     * @param	muserCurrencyPO
     * @param	audittrail
     */

    public void modifyUserCurrency(UserCurrency userCurrencyPO,
    							   UserCurrency muserCurrencyPO,
								   AuditTrail audittrail)throws RemoteException, DMEjbException 
	{
		validateUserCurrency(userCurrencyPO);

		mmUpdate(userCurrencyPO, muserCurrencyPO, audittrail);
	}

		    
	/**
     * @param	userCurrencyPO
     */

    private void checkUserCurrency(UserCurrency userCurrencyPO)throws RemoteException 
	{
        int count = 0;

        QueryByExample ucqbe = new QueryByExample();

        UserCurrency userCurrencyPO0 = (UserCurrency) ucqbe.makeExamplePO(userCurrencyClass==null?(userCurrencyClass = loadClassByName("dm.persist.trans.UserCurrency")):userCurrencyClass);
        
		// A duplicate is the same user and currency code; bank and branch are not part of the
		// match.
		userCurrencyPO0.setUserCode(userCurrencyPO.getUserCode());        
		userCurrencyPO0.setCurrencyCode(userCurrencyPO.getCurrencyCode());        

		try
		{
			count = getDataMgr().getCountRows(ucqbe);
		}
        catch (SQLException e) 
		{
        	Object[] ctx = { "USERCURRENCY" };
                throw new DMEjbException(new ExCode("error.fetch.table", ctx), e);
        }

        if (count > 0) 
		{
        	Object[] ctx = { userCurrencyPO.getUserCode(), userCurrencyPO.getCurrencyCode() };
                throw new DMEjbException(new ExCode("record.already.exist.user.currency",ctx));
        }
    }

		
    /**
     * @param userCurrencyPO
     */
	private void validateUserCurrency(UserCurrency userCurrencyPO) throws RemoteException, DMEjbException 
	{
	    // The user must exist in the record's bank and branch and be active before its currency is
	    // checked.
	    checkCurrencyForUser(validateUser(userCurrencyPO.getBank(), userCurrencyPO.getBranch(), userCurrencyPO.getUserCode()),
    							  userCurrencyPO);
	}

	   
    /**
     * @param       bank
     * @param       branch
     * @param       userCode
     * @return      userpo
     */
    public User validateUser(String bank,
		    		    			 String branch,
		    					     String userCode) throws RemoteException 
	{
        QueryByExample uqbe = new QueryByExample();

        User userpo = (User) uqbe.makeExamplePO(userClass == null?(userClass = loadClassByName("dm.persist.common.User")):userClass);

        // Active status "A" is part of the match, so an inactive user is reported the same way as
        // a missing one.
        userpo.setParentBank(bank);
        userpo.setParentBranch(branch);
        userpo.setUserCode(userCode);
        userpo.setActive("A");
        

        User userPO = null;

        try
		{
            userPO = (User) getDataMgr().getPO(uqbe);
        } 
        catch (SQLException e) 
		{
            Object[] ctx = { "USERMASTER" };
            throw new DMEjbException(new ExCode("error.fetch.table", ctx), e);
        }

        if (userPO == null)
		{
            	Object[] ctx = { userCode };
                throw new DMEjbException(new ExCode("user.does.not.exists.in.login.branch.or.is.not.active",ctx));
        }

        return userPO;
    }
	    
		
    /**
     * @param	  userpo
     * @param     userCurrencyPO
     */

	private void checkCurrencyForUser(User userpo, UserCurrency userCurrencyPO) throws RemoteException, DMEjbException 
	{
        // A multi-currency user may hold any currency defined for the bank; any other user may
        // hold only the base currency, compared without case.
        if (userpo.isMultiCurrency()) 
        {
            checkCurrencyExists(userCurrencyPO.getBank(), userCurrencyPO.getCurrencyCode());
        } 
        else 
        {
            if (!userCurrencyPO.getCurrencyCode().equalsIgnoreCase(userpo.getBaseCurrency())) 
			{
            	Object[] ctx = {userCurrencyPO.getCurrencyCode()};
            	throw new DMEjbException(new ExCode("invalid.currency.code",ctx));
            }
        }
    }

		
    /**
     * @param	bank
     * @param	currencyCode
     */

	private void checkCurrencyExists(String bank, String currencyCode) throws RemoteException 
	{
		QueryByExample cqbe = new QueryByExample();
		Currency currencyPO = (Currency) cqbe.makeExamplePO(currencyClass == null ? (currencyClass = loadClassByName("dm.persist.common.Currency")):currencyClass);
		
		currencyPO.setBank(bank);
		currencyPO.setCurrencyCode(currencyCode);

		Currency cPO = null;

		try
		{
            cPO = (Currency) getDataMgr().getPO(cqbe);
        } 
        catch (SQLException e) 
		{
        	Object[] ctx = { "CURRENCIES" };
            throw new DMEjbException(new ExCode("error.fetch.table", ctx), e);
        }

		// A currency code not defined for the bank is rejected with the same error as a wrong
		// currency for a single-currency user.
		if (cPO == null)
		{
        	Object[] ctx = { currencyCode };
            	throw new DMEjbException(new ExCode("invalid.currency.code",ctx));
        }
	}

}
