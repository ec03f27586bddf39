package dm.bean.mmaint;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.AreaMaster;
import dm.persist.common.AuditTrail;
import dm.persist.common.JlgAgentMaster;
import dm.persist.common.JlgGroupMaster;
import dm.persist.common.Module;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SuperVisorMaster;
import dm.persist.trans.InsuranceCompany;
import dm.persist.trans.NachAccountMaster;
import dm.persist.trans.NachFileLog;
import dm.persist.trans.RejectionCode;
import java.rmi.RemoteException;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * Maintenance operations for NACH account masters, the JLG supervisor, area, group and agent
 * masters, and insurance company masters. Lookups build an example object with QueryByExample; the
 * fields set on it form the filter. Persistent classes are loaded by name on first use and kept in
 * the static fields below.
 */
public class MMaintMgrEJB extends DMBean
{
	public static Class cachedClassA;
	public static Class cachedClassB;
	public static Class cachedClassE;

	public static Class rangeConstraintsClass;
	public static Class rejectionCodeClass;
	public static Class nachAccountMasterClass;
	public static Class nachFileLogClass;
	public static Class superVisorMasterClass;
	public static Class areaMasterClass;
	public static Class groupMasterClass;
	public static Class agentMasterClass;
	public static Class insuranceCompanyClass;

	// NACH account master
	public String addNachAcctMaster(NachAccountMaster nachAcctMAster, AuditTrail audit) throws RemoteException
	{
		// The IFSC result is returned to the caller, not thrown. It reaches the caller only if
		// every later check and the insert succeed.
		String ifscCodeValidity = validateIfscCode(nachAcctMAster.getBank(), nachAcctMAster.getDestBankIfsc());
		validateOriginatorAndResponder(nachAcctMAster);
		// A beneficiary account may appear only once among rows whose process number is 0. See
		// checkDuplicateBenefAccount.
		checkDuplicateBenefAccount(nachAcctMAster);
		
		// Beneficiary validation runs only when branch, module, scheme and account number are all
		// non-empty. Otherwise the record is created with status "00" without an account lookup.
		if(nachAcctMAster.getBenefBranch()!=null && !nachAcctMAster.getBenefBranch().equalsIgnoreCase("") && nachAcctMAster.getBenefModule()!=null && 
				!nachAcctMAster.getBenefModule().equalsIgnoreCase("") && nachAcctMAster.getBenefScheme()!=null && !nachAcctMAster.getBenefScheme().equalsIgnoreCase("") &&
				nachAcctMAster.getBenefAccountNo()!=null && !nachAcctMAster.getBenefAccountNo().equalsIgnoreCase("") )
		{
			AccountKey key = new AccountKey(nachAcctMAster.getBank(),nachAcctMAster.getBenefBranch(),nachAcctMAster.getBenefModule(),
					nachAcctMAster.getBenefScheme(),nachAcctMAster.getBenefAccountNo());
			CustomerAccount custAcct = getAccountMgr().getCustomerAccount(key,true);
			getMainMgr().validateAccount(key, "");
			// The originator-side beneficiary name is taken from the customer account's long name
			// before the status check. A rejected account therefore never reaches mmCreate with
			// it.
			nachAcctMAster.setBenefNameOriginator(custAcct.getNameLong());
			// Accounts with status "M" are refused until authorised. The trim lets a padded status
			// still match.
			if(custAcct.getAcctStatus().trim().equalsIgnoreCase("M"))
				throw new DMEjbException(new ExCode("acc.is.modified.plz.auth.first"));

			Module mod = null;
			mod = AppParams.getModule(nachAcctMAster.getBank(), nachAcctMAster.getBenefModule());
			// Only modules whose product type is 1 or 2 may hold a NACH beneficiary account.
			if(!Module.compareProductType(mod.getProductType(),1) && !Module.compareProductType(mod.getProductType(),2))
				throw new DMEjbException(new ExCode("only.prod.type.dl.or.dd.allow"));

		}

		// One sequence value serves as both the record sequence number and the reference number,
		// so the two always match on a new record.
		long newSeqNo = getNextSeqNo(); 
		nachAcctMAster.forceUpdate("FileDate");
		nachAcctMAster.setRecordSeqNo(newSeqNo);
		nachAcctMAster.setRecordStatus("00");
		nachAcctMAster.setReferenceNo(String.valueOf(newSeqNo));
		mmCreate(nachAcctMAster, audit);

		return ifscCodeValidity;
	}

	public String updateNachAcctMaster(NachAccountMaster nachAcctMAsterUpdated, NachAccountMaster nachAcctMAsterOld,AuditTrail audit) throws RemoteException
	{
		String ifscCodeValidity = "";
		// Outward ("O") records are always revalidated. Inward ("I") records are revalidated only
		// while their status is "00". Every other record keeps its status and is only normalised
		// to two characters in the else branch.
		if((nachAcctMAsterUpdated != null && nachAcctMAsterUpdated.getFileType().equalsIgnoreCase("O")) || ((nachAcctMAsterUpdated.getFileType().equalsIgnoreCase("I")) && (nachAcctMAsterUpdated.getRecordStatus().equalsIgnoreCase("00"))) )
		{
			if(nachAcctMAsterUpdated.getFileType().equalsIgnoreCase("O"))
			{
				ifscCodeValidity = validateIfscCode(nachAcctMAsterUpdated.getBank(), nachAcctMAsterUpdated.getDestBankIfsc());
				validateOriginatorAndResponder(nachAcctMAsterUpdated);
			}

			if(nachAcctMAsterUpdated.getBenefBranch()!=null && !nachAcctMAsterUpdated.getBenefBranch().equalsIgnoreCase("") && nachAcctMAsterUpdated.getBenefModule()!=null && 
					!nachAcctMAsterUpdated.getBenefModule().equalsIgnoreCase("") && nachAcctMAsterUpdated.getBenefScheme()!=null && !nachAcctMAsterUpdated.getBenefScheme().equalsIgnoreCase("") &&
					nachAcctMAsterUpdated.getBenefAccountNo()!=null && !nachAcctMAsterUpdated.getBenefAccountNo().equalsIgnoreCase("") )
			{
				AccountKey key = new AccountKey(nachAcctMAsterUpdated.getBank(),nachAcctMAsterUpdated.getBenefBranch(),nachAcctMAsterUpdated.getBenefModule(),
						nachAcctMAsterUpdated.getBenefScheme(),nachAcctMAsterUpdated.getBenefAccountNo());
				CustomerAccount custAcct = getAccountMgr().getCustomerAccount(key,true);
				getMainMgr().validateAccount(key, "");

				if(custAcct.getAcctStatus().trim().equalsIgnoreCase("M"))
					throw new DMEjbException(new ExCode("acc.is.modified.plz.auth.first"));

				Module mod = null;
				mod = AppParams.getModule(nachAcctMAsterUpdated.getBank(), nachAcctMAsterUpdated.getBenefModule());
				if(!Module.compareProductType(mod.getProductType(),1) && !Module.compareProductType(mod.getProductType(),2))
					throw new DMEjbException(new ExCode("only.prod.type.dl.or.dd.allow"));

				// A complete and valid beneficiary account sets the status to "00". Leaving any of
				// branch, module, scheme or account number blank sets it to "02" instead.
				nachAcctMAsterUpdated.setRecordStatus("00");
			}
			else nachAcctMAsterUpdated.setRecordStatus("02");
		}
		else
		{
			// Left-pads the status with '0' to two characters, so "2" is stored as "02".
			nachAcctMAsterUpdated.setRecordStatus(TextUtil.leftPad(nachAcctMAsterUpdated.getRecordStatus(),'0',2));
		} 
			

		nachAcctMAsterUpdated.forceUpdate("FileDate");
		mmUpdate(nachAcctMAsterUpdated, nachAcctMAsterOld, audit);
		return ifscCodeValidity;
	}


	public long getNextSeqNo() throws RemoteException 
	{
		long recordSeqNo = 0;
		RowSet rs = null;
		try 
		{
			// Each call consumes one NACHRECORDSEQNO value even if the caller later fails, so
			// stored numbers can have gaps.
			rs = getDataMgr().getRowSet("SELECT NACHRECORDSEQNO.NEXTVAL RECORDSEQNO FROM DUAL", null);
			rs.first();
			recordSeqNo = rs.getLong("RECORDSEQNO");
		} 
		catch (SQLException e) 
		{
			ExCode ec = new ExCode("error.fetch.table");
			throw new DMEjbException(ec);
		}
		return recordSeqNo;
	}


	/**
	 * Applies only to outward files. The originator and responder codes must each exist as a short
	 * description in RangeConstraints for table NACHACCOUNTMASTER, under columns DBTLORG and
	 * DBTLRES respectively.
	 */
	private void validateOriginatorAndResponder(NachAccountMaster nachAcctMAster) throws RemoteException
	{
		//Check for correct Originator
		if(nachAcctMAster.getFileType().equalsIgnoreCase("O"))
		{
			int count = fetchRangeConstCount("NACHACCOUNTMASTER", "DBTLORG", nachAcctMAster.getOriginatorCode());
			if(count == 0)
				throw new DMEjbException(new ExCode("invalid.originator.code"));

			//Check for correct Responder
			int count1 = fetchRangeConstCount("NACHACCOUNTMASTER", "DBTLRES", nachAcctMAster.getResponderCode());
			if(count1 == 0)
				throw new DMEjbException(new ExCode("invalid.responder.id"));
		}
	}

	/**
	 * Returns the number of RangeConstraints rows matching table, column and short description; 0
	 * means the value is not configured.
	 */
	public int fetchRangeConstCount(String tableName, String columnName, String shortDesc) throws RemoteException
	{
		int rowCount = 0;

		QueryByExample qbe = new QueryByExample();
		if(rangeConstraintsClass ==  null) rangeConstraintsClass = loadClassByName("dm.persist.common.RangeConstraints");
		RangeConstraints rangeConstraints = (RangeConstraints)qbe.makeExamplePO(rangeConstraintsClass);

		rangeConstraints.setRConsTableName(tableName);
		rangeConstraints.setColumnName(columnName);
		rangeConstraints.setShortDesc(shortDesc);
		try 
		{
			rowCount = getDataMgr().getCountRows(qbe);
		} 
		catch (SQLException e) 
		{
			ExCode ec = new ExCode("error.fetch.table", new Object[] {"RANGECONSTRAINTS"});
			throw new DMEjbException(ec, e);
		}
		return rowCount;
	}


	/**
	 * The code is normalised through Integer.parseInt, so "007" is looked up as "7". A null or
	 * non-numeric code throws NumberFormatException before any query runs.
	 */
	private RejectionCode fetchRejectionCode(String bank, String returnedItemCode, String type) throws RemoteException
	{
		//Strip leading zeros from the code
		returnedItemCode = Integer.parseInt(returnedItemCode) + "";
		RejectionCode rejectionCode = null;
		QueryByExample qbe = new QueryByExample();
		if(rejectionCodeClass ==  null) rejectionCodeClass = loadClassByName("dm.persist.trans.RejectionCode");
		RejectionCode  tmpRejectionCode = (RejectionCode)qbe.makeExamplePO(rejectionCodeClass);

		tmpRejectionCode.setBank(bank);
		tmpRejectionCode.setRejectionCode(returnedItemCode);
		tmpRejectionCode.setInwardOutward(type);

		try 
		{
			rejectionCode = (RejectionCode)getDataMgr().getPO(qbe);
		} 
		catch (SQLException e) 
		{
			ExCode ec = new ExCode("error.fetch.table", new Object[] {"REJECTIONCODES"});
			throw new DMEjbException(ec, e);
		}
		return rejectionCode;
	}


	/**
	 * The match is on bank, branch, module, scheme and account number. Any match raises
	 * "entered.account.already.exist" with the account number.
	 */
	private void checkDuplicateBenefAccount(NachAccountMaster nachAcctMAster) throws RemoteException
	{
		int count = 0;
		QueryByExample qbe = new QueryByExample();
		if(nachAccountMasterClass ==  null) nachAccountMasterClass = loadClassByName("dm.persist.trans.NachAccountMaster");
		NachAccountMaster nachAccountMaster  = (NachAccountMaster)qbe.makeExamplePO(nachAccountMasterClass);

		nachAccountMaster.setBank(nachAcctMAster.getBank());
		nachAccountMaster.setBenefBranch(nachAcctMAster.getBenefBranch());
		nachAccountMaster.setBenefModule(nachAcctMAster.getBenefModule());
		nachAccountMaster.setBenefScheme(nachAcctMAster.getBenefScheme());
		nachAccountMaster.setBenefAccountNo(nachAcctMAster.getBenefAccountNo());
		// Restricting to process number 0 limits the duplicate check to rows with that process
		// number. Rows carrying any other process number never block a new entry.
		nachAccountMaster.setProcessNo(0L);

		try 
		{
			count = getDataMgr().getCountRows(qbe);
		} 
		catch (SQLException e) 
		{
			ExCode ec = new ExCode("error.fetch.table", new Object[] {"NACHACCOUNTMASTER"});
			throw new DMEjbException(ec, e);
		}
		if(count > 0)
			throw new DMEjbException(new ExCode("entered.account.already.exist", new Object[] {nachAcctMAster.getBenefAccountNo()}));
	}

	private NachFileLog fetchNachFileLog(String bank, String branch, long processNo) throws RemoteException
	{
		NachFileLog nachFileLog = null;
		QueryByExample qbe = new QueryByExample();
		if(nachFileLogClass ==  null) nachFileLogClass = loadClassByName("dm.persist.trans.NachFileLog");
		NachFileLog  tmpNachFileLog = (NachFileLog)qbe.makeExamplePO(nachFileLogClass);

		tmpNachFileLog.setBank(bank);
		tmpNachFileLog.setBranch(branch);
		tmpNachFileLog.setProcessNo(processNo);
		try 
		{
			nachFileLog = (NachFileLog)getDataMgr().getPO(qbe);
		} 
		catch (SQLException e) 
		{
			ExCode ec = new ExCode("error.fetch.table", new Object[] {"NACHFILELOG"});
			throw new DMEjbException(ec, e);
		}
		return nachFileLog;
	}

	/**
	 * Branch description needs a non-blank bank and branch. Scheme and module descriptions also
	 * need a non-blank module and scheme. Otherwise the fields are left as they were.
	 */
	private NachAccountMaster fillBenefDescriptions(NachAccountMaster acctMaster) throws RemoteException
	{
		if((acctMaster.getBank() != null && acctMaster.getBenefBranch() != null))
		{
			if(!acctMaster.getBank().trim().equals("") && !acctMaster.getBenefBranch().trim().equals(""))
				acctMaster.setBnfcryBranchDesc(AppParams.getBranchParam(acctMaster.getBank(), acctMaster.getBenefBranch()).getBranchName());
			if((acctMaster.getBenefModule() != null && !acctMaster.getBenefModule().trim().equals("") && acctMaster.getBenefScheme() != null && !acctMaster.getBenefScheme().trim().equals("")))
			{
				acctMaster.setBnfcrySchemeDesc(AppParams.getImplementedScheme(acctMaster.getBank(), acctMaster.getBenefBranch(), acctMaster.getBenefModule(), acctMaster.getBenefScheme()).getName());
				acctMaster.setBnfcryModuleDesc(AppParams.getModule(acctMaster.getBank(), acctMaster.getBenefModule()).getDesc());
			}
		}
		return acctMaster;
	}
	
	/**
	 * Counts supervisors matching all four given values by loading the matching rows. A null list
	 * counts as 0.
	 */
	public int fetchSuperVisorFrmtMaster(String bank,String branch,String supervisorId,String supervisorName) throws RemoteException 
	{
		final String tableName = "JLG_SUPERVISORMASTER";

		int count = 0;		
		IDataMgr dataMgr = getDataMgr();
		SuperVisorMaster[] custArray = null;
		QueryByExample qbe = new QueryByExample();
		if(superVisorMasterClass ==  null)superVisorMasterClass = loadClassByName("dm.persist.common.SuperVisorMaster");
		SuperVisorMaster custBuf = (SuperVisorMaster) qbe.makeExamplePO(superVisorMasterClass);

		//set the supervisor details to compose query
		custBuf.setBank(bank);
		custBuf.setBranch(branch);
		custBuf.setSupervisorId(supervisorId);
		custBuf.setSupervisorName(supervisorName);
		
		//fetches the matching supervisors
		try 
		{
			custArray = (SuperVisorMaster[]) dataMgr.getPOList(qbe);
		} 
		catch (SQLException e) 
		{
			ExCode exCode = new ExCode("error.fetch.table", new Object[]{tableName});
			throw new DMEjbException(exCode);
		}
		
		count = custArray != null ? custArray.length : 0;
		return count;
	}

	public String fetchMaxSuperId(String bank,String branch) throws RemoteException
	{
		IDataMgr dataMgr = getDataMgr();
		String supervisorId ="";
		
		QueryByExample qbe = new QueryByExample();
		RowSet rowSet = null;
		
		// The next id is the highest numeric id in the branch plus one, or 1 when the branch has
		// none. For example, ids "3" and "10" give "11". TO_NUMBER fails on a non-numeric id, and
		// the resulting SQLException surfaces as "error.generating.new.case.isn".
		String sql = "SELECT NVL (MAX (TO_NUMBER(SUPERVISOR_ID)),0)+1 SUPERVISOR_ID FROM JLG_SUPERVISORMASTER WHERE BANK = ? AND BRANCH = ?";
		try
		{
			rowSet = dataMgr.getRowSet(sql,new Object[]{bank,branch});
			
			// MAX with NVL always yields one row, so the "" default is kept only if the row set is
			// null or empty.
			if(rowSet != null && rowSet.first())
			{
				 supervisorId = rowSet.getString("SUPERVISOR_ID");
			}
		} 
		catch (SQLException e)
		{
			throw new DMEjbException(new ExCode("error.generating.new.case.isn"),e);
		}
		return supervisorId;
	}


	public int fetchAreaFrmtMaster(String bank,String branch,String areaId,String areaName) throws RemoteException 
	{
		final String tableName = "JLG_AREAMASTER";

		int count = 0;		
		IDataMgr dataMgr = getDataMgr();
		AreaMaster[] custArray = null;
		QueryByExample qbe = new QueryByExample();
		if(areaMasterClass ==  null)areaMasterClass = loadClassByName("dm.persist.common.AreaMaster");
		AreaMaster custBuf = (AreaMaster) qbe.makeExamplePO(areaMasterClass);

		//set the area details to compose query
		custBuf.setBank(bank);
		custBuf.setBranch(branch);
		custBuf.setAreaId(areaId);
		custBuf.setAreaName(areaName);
		//fetches the matching areas
		try 
		{
			custArray = (AreaMaster[]) dataMgr.getPOList(qbe);
		} 
		catch (SQLException e) 
		{
			ExCode exCode = new ExCode("error.fetch.table", new Object[]{tableName});
			throw new DMEjbException(exCode);
		}
		
		count = custArray != null ? custArray.length : 0;
		return count;
	}

	/**
	 * Counts groups under one area of a branch.
	 */
	public int fetchGropupFrmtMaster(String bank,String branch,String areaId) throws RemoteException 
	{
		final String tableName = "JLG_AREAMASTER";

		int count = 0;		
		IDataMgr dataMgr = getDataMgr();
		JlgGroupMaster[] custArray = null;
		QueryByExample qbe = new QueryByExample();
		if(groupMasterClass ==  null)groupMasterClass = loadClassByName("dm.persist.common.JlgGroupMaster");
		JlgGroupMaster custBuf = (JlgGroupMaster) qbe.makeExamplePO(groupMasterClass);

		//set the group details to compose query
		custBuf.setBank(bank);
		custBuf.setBranch(branch);
		custBuf.setAreaId(areaId);
		//fetches the matching groups
		try 
		{
			custArray = (JlgGroupMaster[]) dataMgr.getPOList(qbe);
		} 
		catch (SQLException e) 
		{
			ExCode exCode = new ExCode("error.fetch.table", new Object[]{tableName});
			throw new DMEjbException(exCode);
		}
		
		count = custArray != null ? custArray.length : 0;
		return count;
	}

	public int fetchAgentrFrmtMaster(String bank,String branch,String agentId) throws RemoteException 
	{
		final String tableName = "JLG_AGENTMASTER";
		
		int count = 0;		
		IDataMgr dataMgr = getDataMgr();
		JlgAgentMaster[] custArray = null;
		QueryByExample qbe = new QueryByExample();
		if(agentMasterClass ==  null)agentMasterClass = loadClassByName("dm.persist.common.JlgAgentMaster");
		JlgAgentMaster custBuf = (JlgAgentMaster) qbe.makeExamplePO(agentMasterClass);

		//set the agent details to compose query
		custBuf.setBank(bank);
		custBuf.setBranch(branch);
		custBuf.setAgentId(agentId);
		//fetches the matching agents
		try 
		{
			custArray = (JlgAgentMaster[]) dataMgr.getPOList(qbe);
		} 
		catch (SQLException e) 
		{
			ExCode exCode = new ExCode("error.fetch.table", new Object[]{tableName});
			throw new DMEjbException(exCode);
		}
		
		count = custArray != null ? custArray.length : 0;
		return count;
	}

	public String fetchMaxgroupId(String bank,String branch) throws RemoteException
	{
		
		IDataMgr dataMgr = getDataMgr();
		String groupId ="";
		
		QueryByExample qbe = new QueryByExample();
		RowSet rowSet = null;
		
		// Same rule as fetchMaxSuperId: highest numeric GROUP_ID in the branch plus one, starting
		// at 1.
		String sql = "SELECT NVL (MAX (TO_NUMBER (GROUP_ID)),0)+1 GROUP_ID FROM JLG_GROUPMASTER WHERE BANK = ? AND BRANCH = ?";
		try
		{
			
			rowSet = dataMgr.getRowSet(sql,new Object[]{bank,branch});
			
			if(rowSet != null && rowSet.first())
			{
				groupId = rowSet.getString("GROUP_ID");
			}
		} 
		catch (SQLException e)
		{
			throw new DMEjbException(new ExCode("error.generating.new.case.isn"),e);
			
		}
		return groupId;
	}

	public String fetchMaxareaId(String bank,String branch) throws RemoteException
	{
		
		IDataMgr dataMgr = getDataMgr();
		String areaId ="";
		
		QueryByExample qbe = new QueryByExample();
		RowSet rowSet = null;
		
		// Highest numeric AREA_ID in the branch plus one, starting at 1.
		String sql = "SELECT NVL (MAX(TO_NUMBER(AREA_ID)),0)+1 AREA_ID FROM JLG_AREAMASTER WHERE BANK = ? AND BRANCH = ?";
		try
		{
			rowSet = dataMgr.getRowSet(sql,new Object[]{bank,branch});
			
			if(rowSet != null && rowSet.first())
			{
				areaId = rowSet.getString("AREA_ID");
			}
		} 
		catch (SQLException e)
		{
			throw new DMEjbException(new ExCode("error.generating.new.case.isn"),e);
			
		}
		return areaId;
	}

	public String fetchMaxagentId(String bank,String branch) throws RemoteException
	{
	
		IDataMgr dataMgr = getDataMgr();
		String agentId ="";
		
		QueryByExample qbe = new QueryByExample();
		RowSet rowSet = null;
		
		// Highest numeric AGENT_ID in the branch plus one, starting at 1.
		String sql = "SELECT NVL (MAX(TO_NUMBER(AGENT_ID)),0)+1 AGENT_ID FROM JLG_AGENTMASTER WHERE BANK = ? AND BRANCH = ?";
		try
		{
			rowSet = dataMgr.getRowSet(sql,new Object[]{bank,branch});
			
			if(rowSet != null && rowSet.first())
			{
				agentId = rowSet.getString("AGENT_ID");
			}
		} 
		catch (SQLException e)
		{
			throw new DMEjbException(new ExCode("error.generating.new.case.isn"),e);
			
		}
		return agentId;
	}
	
	// Insurance company master
	//fetch insurance company details
	public InsuranceCompany[] fetchInsuranceCompanyDetails(String bank,String branch,int startRowNo,int endRowNo) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		if(insuranceCompanyClass == null)
		{
			insuranceCompanyClass = loadClassByName("dm.persist.trans.InsuranceCompany");
		}
		InsuranceCompany insuranceCompany = (InsuranceCompany)qbe.makeExamplePO(insuranceCompanyClass);

		//Create an example PO and fetch the companies of the branch in the given row range
		insuranceCompany.setBank(bank);
		insuranceCompany.setBranch(branch);
		InsuranceCompany[] insCompArray = null;
		
		try 
		{
			insCompArray =(InsuranceCompany[])getDataMgr().getRowsInRange(qbe,startRowNo,endRowNo);
			
		} 
		catch (SQLException e) 
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_INSCOMPANY"}),e);
		}		
		return insCompArray;
	}

	/**
	 * Fills display descriptions for both the company account and the bank GL account. Each lookup
	 * goes through AppParams or getGLAcctDetails, so each key part must resolve there.
	 */
	public InsuranceCompany getInsuranceParameterDesc(InsuranceCompany insuranceCompany) throws RemoteException
	{
		String bank 	= insuranceCompany.getBank();
		String branch 	= insuranceCompany.getBranch();
		String module	= insuranceCompany.getModule();
		String scheme	= insuranceCompany.getScheme();
		insuranceCompany.setModuleDesc(AppParams.getModule(bank, module).getDesc());
		insuranceCompany.setSchemeDesc(AppParams.getImplementedScheme(bank, branch, module, scheme).getName());
		
		AccountKey key = new AccountKey();
		key.setBank(bank);
		key.setBranch(branch);
		key.setModule(module);
		key.setScheme(scheme);
		key.setAcctNo(insuranceCompany.getAcctNo());
		String acctDesc = getAccountMgr().getGLAcctDetails(key, true).getDesc();
		insuranceCompany.setAccountNoDesc(acctDesc);
		
		String bankModule	= insuranceCompany.getBankGlModule();
		String bankScheme	= insuranceCompany.getBankGlScheme();
		insuranceCompany.setBankModuleDesc(AppParams.getModule(bank, bankModule).getDesc());
		insuranceCompany.setBankSchemeDesc(AppParams.getImplementedScheme(bank, branch, bankModule, bankScheme).getName());

		key = new AccountKey();
		key.setBank(bank);
		key.setBranch(branch);
		key.setModule(bankModule);
		key.setScheme(bankScheme);
		key.setAcctNo(insuranceCompany.getBankGlAcctNo());
		acctDesc = getAccountMgr().getGLAcctDetails(key, true).getDesc();
		insuranceCompany.setBankAcctNoDesc(acctDesc);
		
		return insuranceCompany;
	}

	// add insurance company master
	public void addInsuranceCompanyMaster(InsuranceCompany insuranceCompany,AuditTrail audit) throws RemoteException
	{
		// Validation runs before the duplicate check and may replace both account numbers with the
		// ledger's own values. The stored record therefore carries the ledger form.
		insuranceCompany = validateInsuranceCompany(insuranceCompany);
		checkDuplicateInsuranceCompany(insuranceCompany);
		mmCreate(insuranceCompany, audit);
	}

	private InsuranceCompany validateInsuranceCompany(InsuranceCompany insuranceCompany) throws RemoteException
	{
		String bank 	= insuranceCompany.getBank();
		String branch 	= insuranceCompany.getBranch();

		String module 	= insuranceCompany.getModule();
		String scheme 	= insuranceCompany.getScheme();
		Module mod = AppParams.getModule(bank, module);
		// Both the company account and the bank GL account must be in modules of product type 0.
		if(!Module.compareProductType(mod.getProductType(),0))
			throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));

		// The returned scheme is not used; the call is made only for the lookup itself.
		AppParams.getImplementedScheme(bank,branch,module,scheme);
		AccountKey key = new AccountKey();
		key.setBank(bank);
		key.setBranch(branch);
		key.setModule(module);
		key.setScheme(scheme);
		key.setAcctNo(insuranceCompany.getAcctNo());
		GeneralLedger gl = getAccountMgr().getGLAcctDetails(key, true);

		// The ledger must allow direct transactions, or the account cannot be attached.
		if(!gl.isTransactionAllowed())
			throw new DMEjbException(new ExCode("no.direct.txn.on.gl"));            	
		insuranceCompany.setAcctNo(gl.getAcctNo());

		// The bank GL account always belongs to the company's own branch, and it is looked up
		// under that branch below.
		insuranceCompany.setBankGlBranch(insuranceCompany.getBranch());
		String bankModule 	= insuranceCompany.getBankGlModule();
		String bankScheme 	= insuranceCompany.getBankGlScheme();
		
		mod = AppParams.getModule(bank, bankModule);
		if(!Module.compareProductType(mod.getProductType(),0))
			throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
		
		AppParams.getImplementedScheme(bank,branch,bankModule,bankScheme);
		key = new AccountKey();
		key.setBank(bank);
		key.setBranch(branch);
		key.setModule(bankModule);
		key.setScheme(bankScheme);
		key.setAcctNo(insuranceCompany.getBankGlAcctNo());
		gl = getAccountMgr().getGLAcctDetails(key, true);
		if(!gl.isTransactionAllowed())
			throw new DMEjbException(new ExCode("no.direct.txn.on.gl"));            	
		insuranceCompany.setBankGlAcctNo(gl.getAcctNo());
		
		return insuranceCompany;
	}
	// modify insurance company master
	public void modifyInsuranceCompanyMaster(InsuranceCompany insuranceCompany,InsuranceCompany insuranceCompanyOld,AuditTrail audit) throws RemoteException
	{
		// Modify revalidates the accounts but does not run checkDuplicateInsuranceCompany.
		insuranceCompany = validateInsuranceCompany(insuranceCompany);
		mmUpdate(insuranceCompany, insuranceCompanyOld, audit);
	}

	//delete insurance company master
	public void deleteInsuranceCompanyMaster(InsuranceCompany insuranceCompany,AuditTrail audit) throws RemoteException
	{
		mmDelete(insuranceCompany,audit);
	}

	public int insuranceCompanyMasterRowCount(String bank,String branch) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		if(insuranceCompanyClass == null)
			insuranceCompanyClass = loadClassByName("dm.persist.trans.InsuranceCompany");
		InsuranceCompany insuranceCompany = (InsuranceCompany)qbe.makeExamplePO(insuranceCompanyClass);

		//set the details to compose query
		insuranceCompany.setBank(bank);
		try
		{
			return getDataMgr().getCountRows(qbe);
		}
		catch (SQLException e)
		{
			throw new DMEjbException(new ExCode("error.fetch.table"),e);
		}
	}

	/**
	 * A company id may appear only once per bank for each insurance type. Branch is not part of
	 * the key, so the same id and type cannot be added in two branches of one bank.
	 */
	private void checkDuplicateInsuranceCompany(InsuranceCompany insuranceCompany) throws  RemoteException
	{
		int count = 0;
		QueryByExample qbe = new QueryByExample();
		if(insuranceCompanyClass ==  null) 
			insuranceCompanyClass = loadClassByName("dm.persist.trans.InsuranceCompany");
		InsuranceCompany tmpInsuranceCompany  = (InsuranceCompany)qbe.makeExamplePO(insuranceCompanyClass);
		tmpInsuranceCompany.setBank(insuranceCompany.getBank());
		tmpInsuranceCompany.setInsuranceCompId(insuranceCompany.getInsuranceCompId());
		tmpInsuranceCompany.setInsuranceType(insuranceCompany.getInsuranceType());
		
		try 
		{
			count = getDataMgr().getCountRows(qbe);
		} 
		catch (SQLException e) 
		{
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"PMJB_INSCOMPANY"}), e);
		}
		if(count > 0)
			throw new DMEjbException(new ExCode("record.exist.for.insurance.id.and.to.insurance.type", new Object[] {insuranceCompany.getInsuranceCompId(), insuranceCompany.getInsuranceType()}));
	}
}
