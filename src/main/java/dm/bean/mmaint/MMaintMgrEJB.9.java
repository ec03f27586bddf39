package dm.bean.mmaint;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.ILoginMgr;
import dm.bean.common.ILoginMgrHome;
import dm.bean.common.QueryByExample;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.GoldTypeRate;
import dm.persist.accounts.GroupSalaryUpload;
import dm.persist.accounts.GroupTransactionMaster;
import dm.persist.common.AuditTrail;
import dm.persist.common.BranchParam;
import dm.persist.common.GroupMaster;
import dm.persist.common.Module;
import dm.persist.common.User;
import dm.persist.common.UserBranchHist;
import dm.persist.common.UserInfo;
import dm.persist.cust.LockerKeyLostBrokenHistory;
import dm.persist.cust.LockerNumber;
import dm.persist.trans.Budget;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
 * Business methods of this bean for users, lockers, budgets, charges, gold rates and salary
 * groups, built on DMBean's data access and query-by-example helpers.
 */
public class MMaintMgrEJB extends DMBean
{
	public static Class cachedClassA;
	public static Class booleanClass;
	public static Class cachedClassE;
	public static Class cachedClassI;	


	/**
	 * Class fields here stay null until the first query that needs them loads the class by name.
	 */
	public static Class ModuleClass;
	
	
public static Class GeneralLedgerClass; 
public static Class branchParamClass; 
public static Class groupSalaryUploadClass; 	
public static Class GroupMasterClass; 
public static Class LockerKeyLostBrokenHistoryClass;
public static Class GroupTransactionMasterClass;
public static Class GoldTypeRateClass; 
public static Class BudgetClass; 

	private double getTotalSalaryAmount(String bank,String branch,String groupId) throws RemoteException
	{
		double result=0;
		QueryByExample query=new QueryByExample();
		// The Class object is loaded by name on first use and kept in the static field for later
		// calls.
		GroupSalaryUpload groupSalaryUpload=(GroupSalaryUpload)query.makeExamplePO(groupSalaryUploadClass==null?groupSalaryUploadClass=loadClassByName("dm.persist.accounts.GroupSalaryUpload"):groupSalaryUploadClass);
		groupSalaryUpload.setBank(bank);
		groupSalaryUpload.setBranch(branch);		
		groupSalaryUpload.setGroupId(groupId);		
		// The SUM is aliased back to the SalaryAmount column name so the single result row maps
		// into that field, e.g. rows of 1000, 2500 and 500 give 4000.
		query.setSelectFields(new String[]{new StringBuffer("SUM(").append(groupSalaryUpload.getDbColumnFor("SalaryAmount")).append(")  ").append(groupSalaryUpload.getDbColumnFor("SalaryAmount")).toString()});
		GroupSalaryUpload groupSalaryUploadDest=null;
		try
		{
			groupSalaryUploadDest=(GroupSalaryUpload)getDataMgr().getPO(query);
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GROUPMASTER"}),e);
		}		
		// When getPO returns no row the total stays 0.
		if(groupSalaryUploadDest!=null)
		result=groupSalaryUploadDest.getSalaryAmount();	
		return result;
	}

	public void validateFreeRateAndLevyRate(double freeRate,double levyRate)throws RemoteException
	{
		// The two rates together must be above zero, e.g. 0 and 0.5 pass while 0 and 0 fail.
		if(freeRate+levyRate<=0)
		{
			throw new DMEjbException(new ExCode("at.least.one.of.free.rate.and.levy.rate.should.be.greater.than.zero"));
		}
	
	}

	public UserInfo validateUserCode(String bank, String userCode)   throws DMEjbException, RemoteException
	{
		UserInfo userInfo = new UserInfo();
		User user = getLoginMgr().fetchUser(userCode);
		// A missing user and a user of another bank (compared without case) give the same error.
		if (user == null || !bank.equalsIgnoreCase(user.getParentBank()))
		{
			throw new DMEjbException(new ExCode("user.not.present.in.bank", new Object[] { userCode, bank }));
		}
		else
		{
			userInfo.setUser(user);
			try
			{
				// Any failure in the branch lookup is reported as a missing parent branch.
				user.setBranchName(AppParams.getBranchParam(user.getParentBank(), user.getParentBranch()).getBranchName());
			}
			catch (Exception e)
			{
				throw new DMEjbException(new ExCode("parent.branch.of.user.not.available.in.branchparameters", null));
			}
			userInfo.setGroupMaster(getGroupMasters(user.getParentBank()));
			return userInfo;
		}
	}


	private GroupMaster[] getGroupMasters(String bank) throws RemoteException
	{
		QueryByExample query = new QueryByExample();
		GroupMaster groupMaster = (GroupMaster)query.makeExamplePO(GroupMasterClass==null?GroupMasterClass=loadClassByName("dm.persist.common.GroupMaster"):GroupMasterClass);		
		groupMaster.setBank(bank);
		try
		{
			return (GroupMaster[])getDataMgr().getPOList(query);
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GROUPMASTER"}),e);
		}
	}

	/**
	 * Only parent branch, group code and nature are taken from the caller; all other fields come
	 * from the stored user.
	 */
	public void updateUserMaster(User user, AuditTrail trail) throws DMEjbException, RemoteException
	{
		User userBean = getLoginMgr().fetchUser(user.getUserCode());
		validateBranch(userBean.getParentBank() , user.getParentBranch());
		User PrevUser = (User)userBean.clone();
		PrevUser.setParentBranch(user.getParentBranch());
		PrevUser.setGroupCode(user.getGroupCode());
		PrevUser.setNatureOfUser(user.getNatureOfUser());
		// Nature "N", "D" and "S" set the two DBA flags; any other value leaves the stored flags
		// unchanged.
		if(user.getNatureOfUser().equalsIgnoreCase("N"))
		{
			PrevUser.setIsDba(false);
			PrevUser.setIsSuperDba(false);
		}
		else if(user.getNatureOfUser().equalsIgnoreCase("D"))
		{
			PrevUser.setIsDba(true);
			PrevUser.setIsSuperDba(false);
		}
		else if(user.getNatureOfUser().equalsIgnoreCase("S"))
		{
			PrevUser.setIsDba(false);
			PrevUser.setIsSuperDba(true);
		}
		// The update runs first, and the history row then records userBean's old values next to
		// PrevUser's new ones.
		mmUpdate(PrevUser , userBean , trail);		
		UserBranchHist userBranchHist = buildUserBranchHist(userBean , PrevUser , trail);
		insertUserBranchHist(userBranchHist);
	}

	/**
	 * Any exception from the lookup becomes invalid.branch; the returned parameter is not used.
	 */
	private void validateBranch(String bank,String branch) throws DMEjbException
	{
		try
		{
			AppParams.getBranchParam(bank, branch);
		}
		catch (Exception e)
		{
			throw new DMEjbException(new ExCode("invalid.branch", null));
		}
	}

	private UserBranchHist buildUserBranchHist(User userBean , User PrevUser , AuditTrail trail)
	{
		UserBranchHist userBranchHist = new UserBranchHist();
		userBranchHist.setBank(trail.getBank());
		userBranchHist.setBranch(trail.getBranch());
		userBranchHist.setUserCode(PrevUser.getUserCode());
		userBranchHist.setApplDate(trail.getApplicationDate());
		userBranchHist.setOldParentBranch(userBean.getParentBranch());
		userBranchHist.setOldGroupCode(userBean.getGroupCode());
		userBranchHist.setOldNature(userBean.getNatureOfUser());
		userBranchHist.setNewGroupCode(PrevUser.getGroupCode());
		userBranchHist.setNewNature(PrevUser.getNatureOfUser());
		userBranchHist.setNewParentBranch(PrevUser.getParentBranch());
		userBranchHist.setActionUser(trail.getOperatorId());
		return userBranchHist;
	}

	private void insertUserBranchHist(UserBranchHist userBranchHist)  throws RemoteException
	{
		try
		{
			getDataMgr().insertPO(userBranchHist);
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("error.ins.table",new Object[]{"USERBRHIST"}),e);
		}
	}
		
	/**
	 * Returns true when at least one history row for this locker has the key-changed flag set.
	 */
	public boolean isLockerKeyLostBroken(LockerNumber lockerNumberBean) throws RemoteException 
	{

		QueryByExample queryByExample = new QueryByExample();
		LockerKeyLostBrokenHistory lockerKeyLostBrokenHistory = (LockerKeyLostBrokenHistory) 
		queryByExample.makeExamplePO(LockerKeyLostBrokenHistoryClass==null?LockerKeyLostBrokenHistoryClass=loadClassByName("dm.persist.cust.LockerKeyLostBrokenHistory"):LockerKeyLostBrokenHistoryClass);
	
		lockerKeyLostBrokenHistory.setBank(lockerNumberBean.getBank());
		lockerKeyLostBrokenHistory.setBranch(lockerNumberBean.getBranch());
		lockerKeyLostBrokenHistory.setLockerType(lockerNumberBean.getLockerType());
		lockerKeyLostBrokenHistory.setLockerNo(lockerNumberBean.getLockerNo());
		lockerKeyLostBrokenHistory.setIsKeyChanged(true);
	
		// The flag is both set and passed to forceUpdate, as in validateNetworkedBranch, the other
		// example here that filters on a boolean.
		lockerKeyLostBrokenHistory.forceUpdate("isKeyChanged");
	
		int rowCount=0;
		try
		{
			rowCount = getDataMgr().getCountRows(queryByExample);
		}
		catch (SQLException e)
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"GROUPSALUPLOAD" }), e);
		}
		if(rowCount>0)
			return true;
		else
			return false;

	}
	
	
	public  void callReplicateDataProc( AccountKey acctKey, String procName, Date procDate, String sysId, String updateBranch ) throws RemoteException 
	{
	
		String bank = acctKey.getBank();
		String branch = acctKey.getBranch();
		String module = acctKey.getModule();
	
		// Module entry check and balance update run only for "BL" (any case), and always before
		// the procedure call.
		if(updateBranch.equalsIgnoreCase("BL"))
		{
			checkModuleEntry(bank, branch, module);
			updateModuleBalances( bank, branch, module, acctKey.getScheme());
		}	
	
		callReplicateProcedure( acctKey, procName, procDate, sysId );
	
	}
	
	private void callReplicateProcedure( AccountKey acctKey, String procName, Date procDate, String sysId ) throws RemoteException 
	{
	
	
		// Seven inputs plus the two output types give the nine placeholders in the call string;
		// the array order must match the procedure's parameter order.
		Object[] argIn = new Object[7];
		argIn[0] = acctKey.getBank();
		argIn[1] = acctKey.getBranch();
		argIn[2] = acctKey.getModule();
		argIn[3] = acctKey.getScheme();
		argIn[4] = procDate;
		argIn[5] = procName;
		argIn[6] = sysId;
	
		int[] argOut = {Types.INTEGER,Types.VARCHAR};
	
		try
		{
			getDataMgr().callProcedure("{call DMSP_REPLICATEDATA(?,?,?,?,?,?,?,?,?)}", argIn, argOut);
		}
		catch(SQLException e)
		{
		   	throw new DMEjbException(new ExCode("proc.call.exception",new Object[]{"DMSP_REPLICATEDATA"}),e);
		}
	
	}	
	
	
	public String getGroupCodeDescription(String bank, String branch, String groupCode) throws RemoteException
	{	
		GroupTransactionMaster groupTransactionMaster = getGroupTransactionMaster(bank, branch, groupCode);
		
		// A missing group code is an error, so the description is never read from null.
		if (groupTransactionMaster == null)
			throw new DMEjbException(new ExCode("invalid.group.code" , new Object[] { groupCode }));
		return groupTransactionMaster.getDesc();
	}
	private GroupTransactionMaster  getGroupTransactionMaster (String bank, String branch, String groupCode ) throws  RemoteException
	{
		GroupTransactionMaster groupTransactionMaster = null;
		QueryByExample queryByExample = new QueryByExample();
		GroupTransactionMaster groupTransactionMasterTemp = (GroupTransactionMaster)queryByExample.makeExamplePO(GroupTransactionMasterClass == null ? GroupTransactionMasterClass = loadClassByName("dm.persist.accounts.GroupTransactionMaster") : GroupTransactionMasterClass);
		groupTransactionMasterTemp.setBank(bank);
		groupTransactionMasterTemp.setBranch(branch);
		groupTransactionMasterTemp.setGroupCode(groupCode);
		try
		{
			groupTransactionMaster = (GroupTransactionMaster)getDataMgr().getPO(queryByExample);
		}
		catch(SQLException sqlEx)
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GRPTRNMAST"}));
		}
		return groupTransactionMaster;
	}


	/**
	 * Each call builds a new EJBHomeCache and creates a new bean; CreateException is rethrown
	 * unchecked with its cause.
	 */
	private static ILoginMgr getLoginMgr() throws RemoteException
	{
		try	
		{		
			ILoginMgrHome  loginMgrHome = (ILoginMgrHome)new EJBHomeCache().getHome("dm.bean.common.ILoginMgrHome", "ILoginMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);		
			return  loginMgrHome.create();
		}		
		catch(CreateException ce)		
		{			
			throw new DMRuntimeException(new ExCode("home.create.failed"), ce);		
		}
	}

	private ITxnMgr getTxnMgr()  throws RemoteException
	{
		try	{		
			ITxnMgrHome  txnMgrHome = (ITxnMgrHome)new EJBHomeCache().getHome("dm.bean.trans.ITxnMgrHome", "ITxnMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			return txnMgrHome.create();
		}		
		catch(CreateException ce)		
		{			
			throw new DMRuntimeException(new ExCode("remote.call.failed"));		
		}
	
	}
	
	
	/**
	 * The example has no fields set, so the count covers the whole GOLD_TYPE_RATE table; a new
	 * rate is accepted only when at least one row already exists.
	 */
	public void addGoldTypeRate(GoldTypeRate goldTypeRate,AuditTrail auditTrail) throws RemoteException
	{
		int rowCount = 0;
		QueryByExample queryByExample = new QueryByExample();
		GoldTypeRate goldTypeRateExample = (GoldTypeRate)queryByExample.makeExamplePO(GoldTypeRateClass==null?GoldTypeRateClass=loadClassByName("dm.persist.accounts.GoldTypeRate"):GoldTypeRateClass);
		try
		{
			rowCount = getDataMgr().getCountRows(queryByExample);
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GOLD_TYPE_RATE"}),e);
		}
		if( rowCount <= 0)
			throw new DMEjbException(new ExCode("no.recs.in.table",new Object[]{"GOLD_TYPE_RATE"}));
		mmCreate(goldTypeRate, auditTrail);
	}
	
	private GeneralLedger fetchGeneralLedger(Budget budget) throws RemoteException
	{
		GeneralLedger generalLedger = null;
		QueryByExample queryByExample = new QueryByExample();
		GeneralLedger generalLedgerPO = (GeneralLedger)queryByExample.makeExamplePO(GeneralLedgerClass == null ? GeneralLedgerClass = loadClassByName("dm.persist.accounts.GeneralLedger") : GeneralLedgerClass);
		generalLedgerPO.setBank(budget.getBank());
		generalLedgerPO.setBranch(budget.getBranch());
		generalLedgerPO.setModule(budget.getModule());
		generalLedgerPO.setScheme(budget.getScheme());
		generalLedgerPO.setAcctNo(budget.getAcctNo());
		try
		{
			generalLedger = (GeneralLedger)getDataMgr().getPO(queryByExample);
		}
		catch(SQLException sqlEx)
		{
			throw new DMEjbException(new ExCode("error.fetch.gl"), sqlEx);
		}
		// A missing ledger row is an error naming the table, so callers never receive null.
		if(generalLedger == null)
			throw new DMEjbException(new ExCode("rec.not.found.in.generalledger", new Object[] { queryByExample.getPO().getTableName() }));
		return generalLedger;
	}

	
	public Budget getBudgetDetails(Budget budget)throws RemoteException
	{	
		Module module = AppParams.getModule(budget.getBank(), budget.getModule());
		// Only modules whose product type compares equal to 0 may carry a budget.
		if (! Module.compareProductType(module.getProductType(), 0))
			throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
		budget.setModuleDesc(module.getDesc());

		budget.setSchemeDesc(AppParams.getImplementedScheme(budget.getBank(), budget.getBranch(), budget.getModule(), budget.getScheme()).getName());

		AccountKey acctKey = new AccountKey(budget.getBank(), budget.getBranch(), budget.getModule(), budget.getScheme(), budget.getAcctNo());
		budget.setAcctNoDesc(getAccountMgr().getAccountName(acctKey, true, false));

		GeneralLedger generalLedger = fetchGeneralLedger(budget);

		budget.setGlType(generalLedger.getGlType());

		return budget;
	}

private int countBudgets(Budget budget) throws RemoteException
	{
		QueryByExample queryByExample = new QueryByExample();
		Budget budgetPO = (Budget)queryByExample.makeExamplePO(BudgetClass == null ? BudgetClass = loadClassByName("dm.persist.trans.Budget") : BudgetClass);

		budgetPO.setBank(budget.getBank());
		budgetPO.setBranch(budget.getBranch());
		budgetPO.setModule(budget.getModule()); 
		budgetPO.setScheme(budget.getScheme());		
		budgetPO.setAcctNo(budget.getAcctNo()); 
		budgetPO.setGlType(budget.getGlType());

		int count = 0;
		return  countRows(queryByExample); 
	}
	
	
	/**
	 * Each budget is checked and created in array order, so when a later element is a duplicate,
	 * earlier ones have already gone through mmCreate.
	 */
	public void addBudget(Budget[] budget , AuditTrail auditTrail) throws RemoteException
	{
		for(int i =0 ; i<budget.length ; i++)
		{
			if(countBudgets(budget[i])>0)
			{
				throw new DMEjbException(new ExCode("entered.record.already.exist"));
			}
			mmCreate(budget[i] , auditTrail);
		}
	}
	
	public void modifyBudget(Budget presentBudget , Budget previousBudget , AuditTrail auditTrail) throws RemoteException
	{
		// getBudgetDetails fills descriptions and the GL type on presentBudget itself; that GL
		// type is part of the duplicate check below.
		Budget budget = getBudgetDetails(presentBudget);
		// The duplicate check is skipped when the budget equals the previous one, so saving an
		// unchanged record does not count itself.
		if(!budget.equals(previousBudget))
		{
			if(countBudgets(budget)>0)
			{
				throw new DMEjbException(new ExCode("entered.record.already.exist"));
			}
		}
		mmUpdate(budget , previousBudget , auditTrail);
	}
	private void validateNetworkedBranch(GroupSalaryUpload groupSalaryUploadBean)throws RemoteException
	{

		BranchParam[] branchParamList=null;
		QueryByExample queryByExample=new QueryByExample();
		BranchParam branchParam =(BranchParam)queryByExample.makeExamplePO(branchParamClass==null?branchParamClass=loadClassByName("dm.persist.common.BranchParam"):branchParamClass);
		branchParam.setBank(groupSalaryUploadBean.getBank());
		branchParam.setIsNetworked(true);
		branchParam.forceUpdate("isNetworked");
		boolean valid=false;
		try
		{	
			branchParamList =(BranchParam[])getDataMgr().getPOList(queryByExample);
	
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("error.in.fetching.module"),e);
		}
		// A null list raises its own error; an empty list falls through to
		// only.networked.branch.allowed.
		if(branchParamList==null)
			throw new DMEjbException(new ExCode("no.networked.branch.in.the.bank",new Object[] {queryByExample.getPO().getTableName() }));
		if(branchParamList!=null)
		for(int index=0;index<branchParamList.length;index++)
		{
			// The remote branch must match one networked branch of the same bank, compared without
			// case.
			if(branchParamList[index].getBranch().equalsIgnoreCase(groupSalaryUploadBean.getRemoteBranch()))
			{
			valid=true;
			}	
	
		}
		if(!valid)
		{
			throw new DMEjbException(new ExCode("only.networked.branch.allowed"));
		}
	
	}
	// Checks the entered charge values against the charge type stored for the charge code.

	public void validateChargeType(String bank,String branch,String chargeCode,double minCharges,double maxCharges,double chargeAmount,double slabAmount,double chargeRate,double multipleOf,double perMultipleCharges)  throws RemoteException
	{
		Object[] args = new Object[] { "CHARGESMASTER" };
		Object[] argValues = new Object[] {bank, branch, chargeCode};

		String chargeType = "";
		// String.valueOf of a double yields "0.0" for zero, so the "0.0" comparisons below test
		// for a zero value.
		String stringSlabAmount=String.valueOf(slabAmount);
		String stringChargeRate=String.valueOf(chargeRate);
		
		String stringMultipleOf=String.valueOf(multipleOf);
		String stringPerMultipleCharges=String.valueOf(perMultipleCharges);
		String stringMinCharges=String.valueOf(minCharges);
		String stringMaxCharges=String.valueOf(maxCharges);
		String stringChargeAmount=String.valueOf(chargeAmount);
		
		RowSet rechargesRowSet = null;
	
		rechargesRowSet  = null;
	
		String sqlQuery = "SELECT CHARGETYPE FROM CHARGESMASTER WHERE BANK = ? AND BRANCH = ? AND CHARGECODE = ?";

		try
		{
			rechargesRowSet = getDataMgr().getRowSet(sqlQuery, argValues);

			// The first next() only proves at least one row exists; the cursor is rewound below
			// before reading.
			if(rechargesRowSet == null || !rechargesRowSet.next())
				throw new DMEjbException(new ExCode("no.recs.in.table", args));

			int rowCount = 0;

			rechargesRowSet.last();
			rechargesRowSet.beforeFirst();
			// With several matching rows, the charge type of the last row read is the one
			// validated.
			while(rechargesRowSet.next())
			{
				chargeType = rechargesRowSet.getString("CHARGETYPE");
				rowCount++;
			}
			// Charge type "T" needs a slab amount and accepts only one of charge rate, multiple-of
			// or charge amount; every other type rejects slab, rate, multiple-of and per-multiple
			// charges.
			if(chargeType.equalsIgnoreCase("T"))
			{
				if(stringSlabAmount.equalsIgnoreCase("") || stringSlabAmount==null ||stringSlabAmount.equalsIgnoreCase("0.0"))
				{
					throw new DMEjbException(new ExCode("slab.amount.is.mandatory.for.charge.type.transaction.amount"));
				}
				else if(chargeRate>0 && multipleOf>0 && !stringChargeAmount.equalsIgnoreCase("") && stringChargeAmount!=null && !stringChargeAmount.equalsIgnoreCase("0.0"))
				{
					throw new DMEjbException(new ExCode("chrg.rate.or.multiple.of.or.chrg.amt.allowed.for.charge.type.transaction.amount"));
				
				}
				else if(chargeRate>0 && multipleOf>0)
				{
					throw new DMEjbException(new ExCode("chrg.rate.or.multiple.of.for.charge.type.transaction.amount"));
				}
				else if(chargeRate>0 && perMultipleCharges>0)
				{
					throw new DMEjbException(new ExCode("per.multiple.charges.not.allowed"));
				}
				else if(perMultipleCharges>0 && (stringMultipleOf.equalsIgnoreCase("") || stringMultipleOf==null ||stringMultipleOf.equalsIgnoreCase("0.0")))
				{
					throw new DMEjbException(new ExCode("multiple.of.is.mandatory.for.charge.type.transaction.amount"));
				}				
				else if(chargeRate>0 || multipleOf>0)
				{
					if(multipleOf>0 && (stringPerMultipleCharges.equalsIgnoreCase("") || stringPerMultipleCharges==null ||stringPerMultipleCharges.equalsIgnoreCase("0.0")) )
					{
						throw new DMEjbException(new ExCode("per.multiple.charges.mandatory"));
					}
					else if(stringMinCharges.equalsIgnoreCase("") || stringMinCharges==null ||stringMinCharges.equalsIgnoreCase("0.0") )
					{
						throw new DMEjbException(new ExCode("min.charges.mandatory"));
					}
					else if(stringMaxCharges.equalsIgnoreCase("") || stringMaxCharges==null ||stringMaxCharges.equalsIgnoreCase("0.0"))
					{
						throw new DMEjbException(new ExCode("max.charges.mandatory"));
					}
				}
				// Because && binds tighter than ||, the first group reads as: rate string empty,
				// or rate null, or (rate "0.0" and per-multiple charges zero); that group and a
				// zero charge amount together raise the error.
				if((stringChargeRate.equalsIgnoreCase("") || stringChargeRate==null ||stringChargeRate.equalsIgnoreCase("0.0") && (stringPerMultipleCharges.equalsIgnoreCase("") || stringPerMultipleCharges==null ||stringPerMultipleCharges.equalsIgnoreCase("0.0")))&&(stringChargeAmount.equalsIgnoreCase("") || stringChargeAmount==null ||stringChargeAmount.equalsIgnoreCase("0.0")))
				{
					throw new DMEjbException(new ExCode("chrg.rate.or.multiple.of.or.chrg.amt.allowed.for.charge.type.transaction.amount"));
				}	
				else if((chargeRate>0 && chargeAmount>0)||(chargeAmount>0 && multipleOf>0))
				{
					throw new DMEjbException(new ExCode("chrg.rate.or.multiple.of.or.chrg.amt.allowed.for.charge.type.transaction.amount"));
				}
				else if(chargeRate>0&&chargeAmount>0)
				{
					throw new DMEjbException(new ExCode("enter.chrg.rate.or.charge.amount"));
				}
				else if(multipleOf>0&&chargeAmount>0)
				{
					throw new DMEjbException(new ExCode("enter.multiple.Of.or.charge.amount"));
				}

			}
			else
			{
				if(slabAmount>0)
				{
					throw new DMEjbException(new ExCode("slab.amount.is.not.allowed.for.charge.type.product"));
				}
				else if(chargeRate>0)
				{
					throw new DMEjbException(new ExCode("charge.rate.is.not.allowed.for.charge.type.product"));
				}
				else if(multipleOf>0)
				{
					throw new DMEjbException(new ExCode("multiple.of.is.not.allowed.for.charge.type.product"));
				}
				else if(perMultipleCharges>0)
				{
					throw new DMEjbException(new ExCode("per.multiple.charges.is.not.allowed.for.charge.type.product"));
				}
			}
		
			rechargesRowSet.close();
		}
		catch (SQLException sqlEx)
		{
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
		}
	}	
	
	/*
	 * Returns one page of the branch's general ledger accounts that have no entry
	 * in BUDGETMASTER yet.
	 */
	public Budget[] getGLAccountsForBudget(String bank,String branch,int disRange,int pageNo) throws RemoteException 
	{
	
		RowSet rowSetGlAccounts = null;
	
		// Bank and branch are bound twice, once for the ledger and once for the BUDGETMASTER
		// subquery; the ORDER BY keeps page contents stable between calls.
		String glAccSqlQueryStr = "SELECT BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, DESCRIPTION, GLTYPE FROM GENERALLEDGER G WHERE G.BANK=? AND G.BRANCH=?"
					+ " AND (G.BANK, G.BRANCH, G.MODULE, G.SCHEME, G.ACCOUNTNO) NOT IN (SELECT B.BANK, B.BRANCH, B.MODULE, "
					+ "B.SCHEME, B.ACCOUNTNO FROM BUDGETMASTER B WHERE B.BANK=? AND B.BRANCH=?) ORDER BY MODULE, SCHEME, ACCOUNTNO ";		
	
		try
		{
			Object[] argsIn = new Object[] { bank, branch, bank, branch };

			rowSetGlAccounts = getDataMgr().getRowsInRange(glAccSqlQueryStr, argsIn,disRange,pageNo);
	
			// An empty page raises an error naming both tables instead of returning an empty
			// array.
			if(rowSetGlAccounts == null || !rowSetGlAccounts.next())
			{
				throw new DMEjbException(new ExCode("no.records.remaining.in.table.or.no.records.in.table", new Object[] { "BUDGETMASTER", "GENERALLEDGER"}));
			}
		
			// After last(), getRow() is the number of rows in this page, e.g. 20 rows give an
			// array of length 20.
			rowSetGlAccounts.last();
		
			Budget[] budget = new Budget[rowSetGlAccounts.getRow()];
			rowSetGlAccounts.beforeFirst();
		
			int inxArr = 0;
		
			rowSetGlAccounts.beforeFirst();
			while(rowSetGlAccounts.next())
			{
				budget[inxArr] = new Budget(rowSetGlAccounts);
				budget[inxArr].setDescription(rowSetGlAccounts.getString("DESCRIPTION"));
				inxArr++;
			}
		
			rowSetGlAccounts.close();
		
			return budget;
		}
		catch (SQLException sqlEx)
		{
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "GENERALLEDGER" }), sqlEx);
		}
	
	}	
	
}
