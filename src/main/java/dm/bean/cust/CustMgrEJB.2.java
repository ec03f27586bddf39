package dm.bean.cust;
import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountForTDS;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.Guarantor;
import dm.persist.accounts.Guardian;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.Nominee;
import dm.persist.accounts.PartnerOfficial;
import dm.persist.common.AuditTrail;
import dm.persist.cust.AssetCode;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerNew;
import dm.persist.cust.CustomerTDS;
import dm.persist.cust.MisCode;
import dm.persist.cust.MisSubCode;
import dm.persist.cust.Relation;
import dm.persist.loans.LoanFacility;
import dm.persist.trans.ShareMember;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

/**
 * Customer Manager Session Bean<BR>
 * Manages Customer related functions like customer authorisation, TDS details and master lookups
 */

public class CustMgrEJB extends DMBean
{
public DataCtlrHome dataCtlrHome = null;
public DataCtlr dataCtlr = null;

/**
 * Saves each submitted TDS account, then writes the audit trails. The stored rows are matched by
 * array index, so the fetch must return at least as many rows as tds.getAcctForTDS(), in the same
 * order.
 */
public CustomerTDS updateAccountsForTDS(CustomerTDS tds,CustomerTDS old) throws RemoteException{


	AccountForTDS[] acctForTDSs=tds.getAcctForTDS();

	ArrayList list = new ArrayList();
	AccountForTDS[] acctForTDSStored=fetchTdsAccounts(tds.getBank(),tds.getBranch(),tds.getCustId(),tds.getFinancialYear());

	// One base trail holds the fields common to every row (date, time, customer, operator,
	// machine). Each row is a clone of it, so later changes to the base do not affect rows already
	// built.
	AuditTrail at=createTdsAuditTrail(tds);

	for(int i=0;i<acctForTDSs.length;i++)
	{
		AccountForTDS acctForTDS=acctForTDSs[i];

		AccountForTDS oldAcctForTDS=acctForTDSStored[i];
		updateTdsCustId(acctForTDS,tds.getCustId());

		updateCustomerTds(tds);

		callUpdateCustTds(acctForTDS);

		insertCustExemptionHistory(tds,acctForTDS);

		// The account fields are set on the base before cloning, so each account's trails carry
		// its own bank, branch, scheme and account number.
		at.setBank(acctForTDS.getBank());
		at.setBranch(acctForTDS.getBranch());
		at.setModule(acctForTDS.getModule());
		at.setScheme(acctForTDS.getScheme());
		at.setAcctNo(acctForTDS.getAcctNo());
		at.setAcctIsn(acctForTDS.getAcctIsn());

		// Customer-level changes are compared again for each account, so one changed category
		// gives one trail per account.
		list= buildTdsAuditTrails(tds, old, list, at);

		list= buildAccountTdsAuditTrails(oldAcctForTDS, acctForTDS, at, list);

	}

// Trails are inserted only after every account has been updated. A failure inside the loop
// therefore inserts none of them here.
for (int i = 0; i < list.size(); i++)
	{
		AuditTrail c = (AuditTrail) list.get(i);
		getMainMgr().insertAuditTrail(c);
	}

	return tds;

}
/**
 *  This method builds the Audit Trails super set
 *
 * @param tds CustomerTDS
 * @param old CustomerTDS
 * @param list ArrayList
 * @param a AuditTrail
 * @return ArrayList
 */
private ArrayList buildTdsAuditTrails(CustomerTDS tds, CustomerTDS old, ArrayList list, AuditTrail a)
	{
	

		if (!tds.getTdsCategory().equalsIgnoreCase(old.getTdsCategory()))
		{
			AuditTrail temp = (AuditTrail) a.clone();

			temp.setOldValue(old.getTdsCategory());
			temp.setNewValue(tds.getTdsCategory());
			temp.setColumnName("TDSCATEGORY");
			list.add(temp);
		}

		if (tds.getFinancialYear() != old.getFinancialYear())
		{
			AuditTrail temp = (AuditTrail) a.clone();
			temp.setOldValue(String.valueOf(old.getFinancialYear()));
			temp.setNewValue(String.valueOf(tds.getFinancialYear()));
			temp.setColumnName("FINANCIALYEAR");
			list.add(temp);
		}

		// A change of the exemption flag also logs the exemption reason and date, even when those
		// two are unchanged, giving three rows in all.
		if (tds.isTaxExempted() != old.isTaxExempted())
		{
			AuditTrail temp = (AuditTrail) a.clone();
			temp.setOldValue(String.valueOf(old.isTaxExempted()));
			temp.setNewValue(String.valueOf(tds.isTaxExempted()));
			temp.setColumnName("TAXEXEMPTED");
			list.add(temp);

			AuditTrail temp1 = (AuditTrail) a.clone();
			temp1.setOldValue(String.valueOf(old.getTdsExemptReason()));
			temp1.setNewValue(String.valueOf(tds.getTdsExemptReason()));
			temp1.setColumnName("TDSEXEMPTREASON");
			list.add(temp1);

			AuditTrail temp2 = (AuditTrail) a.clone();
			temp2.setOldValue(String.valueOf(old.getDateOfExemption()));
			temp2.setNewValue(String.valueOf(tds.getDateOfExemption()));
			temp2.setColumnName("DATEOFEXEMPTION");
			list.add(temp2);
		}

		if (tds.isInterestExceedsThreshold()!= old.isInterestExceedsThreshold())
		{
			AuditTrail temp = (AuditTrail) a.clone();
			temp.setOldValue(String.valueOf(old.isInterestExceedsThreshold()));
			temp.setNewValue(String.valueOf(tds.isInterestExceedsThreshold()));
			temp.setColumnName("INTEXCDSTHRSHLD");
			list.add(temp);
		}
	
		return list;
	}

/**
 *  This method executes DMSP_UPDATECUSTTDS for the account's customer and financial year
 *
 * @param acctForTDS AccountForTDS
 * @throws RemoteException Remote Exception
 */
private void callUpdateCustTds(AccountForTDS acctForTDS) throws RemoteException
	{
		int[] jdbcTypes =
			{
				Types.INTEGER,
				Types.VARCHAR
			};

		String module = acctForTDS.getBranch();
		if (AppParams.getBankParam(acctForTDS.getBank()).getBankWiseTds().equalsIgnoreCase("N"))
		{
			module = acctForTDS.getBranch();
		}
		else
		{
			module = "";
		}

		Object[] objects =
			{
				acctForTDS.getBank(),
				acctForTDS.getBranch(),
				new Long(acctForTDS.getFinancialYear()),
				new Long(acctForTDS.getCustIsn())
					};

		// A failed procedure call is rethrown with the procedure name as the message parameter.
		try
		{
			IDataMgr dmgr = getDataMgr();
			dmgr.callProcedure("{call DMSP_UPDATECUSTTDS(?,?,?,?,?,?)}", objects, jdbcTypes);
		}
		catch (SQLException e)
		{
			Object[] params =
				{
					"DMSP_UPDATECUSTTDS"
				};

			throw new DMEjbException(new ExCode("proc.call.exception", params), e);
		}
	}
/**
 *  Fetches  MISCodes for an account type
 *
 * @param bank String
 * @param finTrans String
 * @param ca String
 * @param module String
 * @param prompt String
 * @return MisCode[]
 * @throws RemoteException Remote Exception
 */
public MisCode[] fetchCustMisCodes(String bank, String finTrans, String ca, String module, String prompt) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		MisCode misCode = (MisCode) qbe.makeExamplePO(MisCode.class);

		String[] misGroup={module,prompt};
		String[] fintransandca={finTrans,ca};
		qbe.addRestriction("MisGrouping", 0, misGroup);

		misCode.setBank(bank);
		qbe.addRestriction("ApplicableFor", 0, fintransandca);

		MisCode[] misCodes = null;

		try
		{
			misCodes = (MisCode[]) (getDataMgr()).getPOList(qbe);
		}
		catch (SQLException e)
		{
			Object[] e1 =
				{
			        misCode.getTableName()
				};

			throw new DMEjbException(new ExCode("error.fetch.table", e1), e);
		}
		if (misCodes != null)
		{
			for (int i = 0; i < misCodes.length; i++)
			{
				MisSubCode[] mscodes = fetchMisSubCodes(misCodes[i].getMisCode(), misCodes[i].getBank());
				misCodes[i].setMisSubCode(mscodes);
			}
		}
		return misCodes;
	}

	/**
	 * Fetches the relations of a bank
	 *
	 * @param bank String
	 * @return Relation[]
	 * @throws RemoteException Remote Exception
	 */
	public Relation[] fetchRelations(String bank) throws RemoteException {

		QueryByExample qbe = new QueryByExample();
		Relation relationPO = (Relation) qbe.makeExamplePO(Relation.class);
		relationPO.setBank(bank);
		Relation[] objectList = null;
		try {
			objectList = (Relation[]) (getDataMgr()).getPOList(qbe);
		} catch (SQLException e) {
			Object[] params = { relationPO.getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table", params), e);
		}

		return objectList;

	}
	
	/**
	 * Fetches the asset codes of a bank
	 *
	 * @param bank String
	 * @return AssetCode[]
	 * @throws RemoteException Remote Exception
	 */
	public AssetCode[] fetchAssetCodes(String bank) throws RemoteException {

		QueryByExample qbe = new QueryByExample();
		AssetCode assetCodePO = (AssetCode) qbe.makeExamplePO(AssetCode.class);
		assetCodePO.setBank(bank);
		AssetCode[] objectList = null;
		try {
			objectList = (AssetCode[]) (getDataMgr()).getPOList(qbe);
		} catch (SQLException e) {
			Object[] params = { assetCodePO.getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table", params), e);
		}

		return objectList;

	}
	
	/**
	 * Fetches the sub codes of an MIS code, ordered by sub code
	 *
	 * @param mischeadCode String
	 * @param bank String
	 * @return MisSubCode[]
	 * @throws RemoteException Remote Exception
	 */
	public MisSubCode[] fetchMisSubCodes(String mischeadCode, String bank) throws RemoteException {

		QueryByExample qbe = new QueryByExample();
		MisSubCode subCodePO = (MisSubCode) qbe.makeExamplePO(MisSubCode.class);
		subCodePO.setMisCode(mischeadCode);
		subCodePO.setBank(bank);
		qbe.setOrderByFields(new String[] { "SubCode" });
		MisSubCode[] misSubCodes = null;
		try {
			misSubCodes = (MisSubCode[]) (getDataMgr()).getPOList(qbe);
		} catch (SQLException e) {
			Object[] params = { subCodePO.getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table", params), e);
		}

		return misSubCodes;

	}
	
	
	/**
	 * Fetches the loan facilities of a bank. Any SQL failure is reported against the table of the
	 * example object.
	 */
	public LoanFacility[] fetchLoanFacilitys(String bank) throws RemoteException {

		QueryByExample qbe = new QueryByExample();
		LoanFacility co = (LoanFacility) qbe.makeExamplePO(LoanFacility.class);
		co.setBank(bank);
		LoanFacility[] msc = null;
		try {
			msc = (LoanFacility[]) (getDataMgr()).getPOList(qbe);
		} catch (SQLException se) {
			Object[] params = { co.getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table", params), se);
		}

		return msc;

	}
	
	/**
	 * Builds the base trail used by both audit builders. The machine id is this server's local IP
	 * address, and failure to resolve it becomes a RemoteException. The same user is recorded as
	 * both operator and authoriser.
	 */
	private AuditTrail createTdsAuditTrail(CustomerTDS tds) throws RemoteException
	{
		AuditTrail at = new AuditTrail();
		String machineId = "";

		try
		{
			InetAddress ia = InetAddress.getLocalHost();
			machineId = ia.getHostAddress();
		}
		catch (UnknownHostException e)
		{
			throw new RemoteException("Unknown Host");
		}

		at.setSystemDate(DateUtil.getSysDate());
		at.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
		at.setCustIsn(tds.getCustIsn());
		at.setColumnTableName("CUSTIDFORTDS");
		at.setOperatorId(tds.getUserId());
		at.setAuthoriserId(tds.getUserId());
		at.setApplicationDate(tds.getCurrentDate());
		at.setMachineId(machineId);
		at.setChangeIndicator("M");
		return at;
	}
	/**
	 * This method builds the Audit Trails super set
	 *
	 * @param old AccountForTDS
	 * @param ac AccountForTDS
	 * @param a AuditTrail
	 * @param list ArrayList
	 * @return ArrayList
	 */
private ArrayList buildAccountTdsAuditTrails(AccountForTDS old, AccountForTDS ac, AuditTrail a, ArrayList list)
	{
		if (old.getTdsDeducted()  != ac.getTdsDeducted() )
		{
			AuditTrail temp = (AuditTrail) a.clone();
			temp.setOldValue(String.valueOf(old.getTdsDeducted()));
			temp.setNewValue(String.valueOf(ac.getTdsDeducted()));
			temp.setColumnName("TDSDEDUCTED");
			list.add(temp);
		}

		if (old.getEstimatedInterest() != ac.getEstimatedInterest() )
		{
			AuditTrail temp = (AuditTrail) a.clone();
			temp.setOldValue(String.valueOf(old.getEstimatedInterest()));
			temp.setNewValue(String.valueOf(ac.getEstimatedInterest()));
			temp.setColumnName("ESTIMATEDINTEREST");
			list.add(temp);
		}

		if (old.getInterestPaid() != ac.getInterestPaid())
		{
			AuditTrail temp = (AuditTrail) a.clone();
			temp.setOldValue(String.valueOf(old.getInterestPaid()));
			temp.setNewValue(String.valueOf(ac.getInterestPaid()));
			temp.setColumnName("INTPAID");
			list.add(temp);
		}

		if (old.getInterestPayable() != ac.getInterestPayable())
		{
			AuditTrail temp = (AuditTrail) a.clone();
			temp.setOldValue(String.valueOf(old.getInterestPayable()));
			temp.setNewValue(String.valueOf(ac.getInterestPayable()));
			temp.setColumnName("INTPAYABLE");
			list.add(temp);
		}

		return list;
	}
/**
 * This method updates table CUSTIDFORTDS for the given Customer ID.
 *
 * @param acctForTDS AccountForTDS
 * @param custId String
 * @throws RemoteException Remote Exception
 */
private void updateTdsCustId(AccountForTDS acctForTDS,String custId) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		AccountForTDS po = (AccountForTDS) qbe.makeExamplePO(AccountForTDS.class);
		po.setBank(acctForTDS.getBank());
		po.setBranch(acctForTDS.getBranch());
		po.setCustId(custId);

		po.setAcctIsn(acctForTDS.getAcctIsn());
		po.setFinancialYear(acctForTDS.getFinancialYear());


		try
		{
			getDataMgr().updatePO(acctForTDS,qbe);

		}
		catch (SQLException e)
		{
			Object[] params =
				{
			        "CUSTIDFORTDS"
				};

			throw new DMEjbException(new ExCode("error.upd.table", params), e);
		}
	}

	/**
	 * Fills the customer TDS details and the TDS category list into the account info
	 *
	 * @param ac AccountInfo
	 * @return AccountInfo
	 * @throws RemoteException Remote Exception
	 */
	public AccountInfo fetchCustomerTdsDetails(AccountInfo ac) throws RemoteException
	{
		long custisn = ac.getCustomerAccount().getCustIsn();
		int currentyear =DateUtil.getYear(AppParams.getBranchParam(ac.getBank(),ac.getBranch()).getYearBeginDate());
		CustomerTDS c = fetchCustomerIdForTDS(ac.getBank(),ac.getBranch(),currentyear,custisn);
		if(c != null)
		{
			ac.setCustomerTds(c);
			// This check uses only bank and customer ISN, not branch or year.
			boolean  tdsExist= hasAccountForTds(ac.getBank(),custisn);
			ac.setCustAcctForTDSExist(tdsExist);
		}
	    ac.setTdsCategoryList(ensureTimingStorage().getTDSCategories(ac.getBank()));
		return ac;

	}
	
	
	/**
	 * Checks whether the customer has accounts for TDS
	 *
	 * @param bank String
	 * @param custiSn long
	 * @return boolean
	 * @throws RemoteException Remote Exception
	 */
	private boolean hasAccountForTds(String bank,long custiSn) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		qbe.setSelectFields(new String[]{"ACCOUNTNO"});
		AccountForTDS po = (AccountForTDS) qbe.makeExamplePO(AccountForTDS.class);
		po.setBank(bank);
		po.setCustIsn(custiSn);
		
		int count = 0;

		try
		{
			count = getDataMgr().getCountRows(qbe);
		}
		catch (SQLException e)
		{
			Object[] params =
				{
			        "CUSTOMERACSFORTDS"
				};

			throw new DMEjbException(new ExCode("error.ins.table", params), e);
		}

		return (count != 0);
	}

	/**
	 * ensureTimingStorage Looks up an Account manager instance
	 *
	 * @return IAccountMgr AccountMgr instance
	 */

	private IAccountMgr ensureTimingStorage()
	{
		IAccountMgrHome accountMgrHome = null;
		IAccountMgr accountMgr = null;

		try
		{
			EJBHomeCache homeCache = new EJBHomeCache();
			accountMgrHome = (IAccountMgrHome) homeCache.getHome("dm.bean.accounts.IAccountMgrHome", "IAccountMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			accountMgr = accountMgrHome.create();
		}
		catch (Exception e)
		{
			Object[] obj =
				{
			        "IAccountMgr"
				};

			throw new DMEjbException(new ExCode("error.ejb.lookup", obj));
		}
		return accountMgr;
	}
	
	
	
	/**
	 * This method gets the Customer.
	 *
	 * @param bank String
	 * @param custId Customer Id
	 * @return Customer Customer entity
	 * @throws RemoteException Remote Exception
	 */

	public Customer getCustomer(String bank, String custId) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		Customer po = (Customer) qbe.makeExamplePO(Customer.class);
		po.setBank(bank);
		po.setCustId(custId);
		Customer customer = null;

		try
		{
			customer = (Customer) getDataMgr().getPO(qbe);
		}
		catch (SQLException e)
		{
			Object[] params =
				{
			        "CUSTOMER"
				};
			throw new DMEjbException(new ExCode("error.fetch.table", params), e);
		}

		return customer;
	}

	/**
	 * This method gets the Customer.
	 *
	 * @param bank String
	 * @param custIsn long Customer Isn
	 * @return Customer Customer entity
	 * @throws RemoteException Remote Exception
	 */
	public Customer getCustomer(String bank, long custIsn) throws RemoteException
	{
		IDataMgr dmgr = getDataMgr();

		QueryByExample qbe = new QueryByExample();
		Customer po = (Customer) qbe.makeExamplePO(Customer.class);
		po.setBank(bank);
		po.setCustIsn(custIsn);
		Customer customer = null;

		try
		{
			customer = (Customer) dmgr.getPO(qbe);
		}
		catch (SQLException e)
		{
			Object[] params =
				{
			        "Customer"
				};

			throw new DMEjbException(new ExCode("error.fetch.table", params), e);
		}

		// Unlike the custId overload, a missing customer is an error here.
		if (customer == null)
		{
			throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
		}

		return customer;
	}

/**
 * Authorises the Customer
 *
 * @param ac AccountInfo
 * @throws RemoteException Remote Exception
 */
public void authoriseNewCustomer(AccountInfo ac) throws RemoteException
{
	Customer[] customer = findUnauthorisedCustomers(ac);

	if (customer.length>0)
	{
		authoriseCustomers(customer,ac.getUserCode());
		authoriseCustomerNews(customer);
	}
}
/**
 * Finds the unauthorised Customers
 *
 * @param ac AccountInfo
 * @return Customer[] Array of Customers that are unauthorised
 * @throws RemoteException Remote Exception
 */
private Customer[] findUnauthorisedCustomers(AccountInfo ac) throws RemoteException
{
	IDataMgr dmgr = getDataMgr();

	QueryByExample qbe = new QueryByExample();
	Customer po = (Customer) qbe.makeExamplePO(Customer.class);
	Customer[] customer = null;
	StringBuffer custIds = new StringBuffer();
	custIds.append(sqlLiteral(ac.getCustomerAccount().getCustId())+" ,");

	custIds = appendNomineeCustIds(ac, custIds);

	custIds = appendGuarantorCustIds(ac, custIds);

	custIds = appendGuardianCustIds(ac, custIds);

	custIds = appendJointHolderCustIds(ac, custIds);

	custIds = appendPartnerOfficialCustIds(ac, custIds);

	custIds = appendIntroducerCustId(ac, custIds);

	// The buffer always holds at least the holder's id here.
	if (custIds.length() > 0)
	{
		// Cuts the list at the last comma. For example, "'C1' ,'C2', " becomes "'C1' ,'C2'", which
		// is passed as the CustId restriction value.
		String s1 = custIds.substring(0, custIds.lastIndexOf(","));


		po.setBank(ac.getBank());
		po.setCustId(s1);
		qbe.addRestriction("CustId", 0);

		try
		{
			customer = (Customer[]) dmgr.getPOList(qbe);
		}
		catch (SQLException e)
		{
			Object[] params =
				{
			        "Customer"
				};

			throw new DMEjbException(new ExCode("error.fetch.table", params), e);
		}

		if (customer == null)
		{
			throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
		}
	}
	ArrayList ar = new ArrayList();

	for (int i = 0; i < customer.length; i++)
	{
		// Status "A" is the value authoriseCustomers writes, so rows already authorised are
		// skipped.
		if (!customer[i].getStatus().equalsIgnoreCase("A"))
		{
			ar.add(customer[i]);
		}
	}

	return (Customer[])ar.toArray(new Customer[0]);
}
/**
 * Quotes a value as an SQL string literal, doubling embedded quotes
 *
 * @param value String
 * @return String
 */
private static String sqlLiteral(String value)
{
	String s = String.valueOf(value);
	StringBuffer sb = new StringBuffer(s.length() + 2);
	sb.append('\'');
	for (int i = 0; i < s.length(); i++)
	{
		char c = s.charAt(i);
		if (c == '\'')
		{
			sb.append('\'');
		}
		sb.append(c);
	}
	sb.append('\'');
	return sb.toString();
}
/**
 * Appends the nominee Cust Ids
 *
 * @param ac AccountInfo
 * @param custIds StringBuffer
 * @return StringBuffer
 */
private StringBuffer appendNomineeCustIds(AccountInfo ac, StringBuffer custIds)
{
	if (ac.getCustomerAccount().canHaveNominee() && ac.getCustomerAccount().hasNominee())
	{
		Nominee[] nominee = ac.getNominees();

		for (int i = 0; i < nominee.length; i++)
		{
			custIds.append(sqlLiteral(nominee[i].getNomineeCustId())+", ");
			// A minor nominee's guardian must be authorised too.
			if (nominee[i].isMinor())
			{
				custIds.append(sqlLiteral(nominee[i].getGuardianCustId())+", ");
			}
		}
	}

	return custIds;
}

/**
 * Appends the guarantor Cust Ids
 *
 * @param accountInfo AccountInfo
 * @param custIds StringBuffer
 * @return StringBuffer
 */
private StringBuffer appendGuarantorCustIds(AccountInfo accountInfo, StringBuffer custIds)
{
	int minGuarantors = accountInfo.getScheme().getMinGuarantorsRequired();

	// Guarantors are included only when the scheme requires at least one.
	if (accountInfo.getCustomerAccount().canHaveGuarantor() && minGuarantors > 0)
	{
		Guarantor[] guar = accountInfo.getGuarantor();

		for (int i = 0; i < guar.length; i++)
		{
			custIds.append(sqlLiteral(guar[i].getCustId())+", ");
		}
	}

	return custIds;
}

/**
 * Appends the guardian Cust Ids
 *
 * @param ac AccountInfo
 * @param custIds StringBuffer
 * @return StringBuffer
 */
private StringBuffer appendGuardianCustIds(AccountInfo ac, StringBuffer custIds)
{
	if (ac.getCustomerAccount().canHaveGuardian() && ac.isGuardianReqd())
	{
		Guardian guardian = ac.getGuardian();
		custIds.append(sqlLiteral(guardian.getGuardianCustId())+", ");
	}

	return custIds;
}

/**
 * Appends the joint holder Cust Ids
 *
 * @param ac AccountInfo
 * @param custIds StringBuffer
 * @return StringBuffer
 */
private StringBuffer appendJointHolderCustIds(AccountInfo ac, StringBuffer custIds)
{
	if (ac.getCustomerAccount().canHaveJointHolder() && ac.getCustomerAccount().hasJointHolders())
	{
		JointHolder[] holder = ac.getJointHolder();

		for (int i = 0; i < holder.length; i++)
		{
			custIds.append(sqlLiteral(holder[i].getJointHolderCustId())+", ");

			// A minor joint holder's guardian must be authorised too.
			if (holder[i].isMinor())
			{
				custIds.append(sqlLiteral(holder[i].getGuardianCustId())+", ");
			}
		}
	}

	return custIds;
}

/**
 * Appends the partner official Cust Ids
 *
 * @param ac AccountInfo
 * @param custIds StringBuffer
 * @return StringBuffer
 */
private StringBuffer appendPartnerOfficialCustIds(AccountInfo ac, StringBuffer custIds)
{
	// Partner officials are included only for customer type "O".
	if (ac.getCustomerAccount().canHavePartnerOfficial() && ac.getCustType().equalsIgnoreCase("O"))
	{
		PartnerOfficial[] partner = ac.getPartnerOfficial();

		for (int i = 0; i < partner.length; i++)
		{
			custIds.append(sqlLiteral(partner[i].getPartnerCustId())+", ");
		}
	}

	return custIds;
}

/**
 * Appends the introducer Cust Ids
 *
 * @param ac AccountInfo
 * @param custIds StringBuffer
 * @return StringBuffer
 */
private StringBuffer appendIntroducerCustId(AccountInfo ac, StringBuffer custIds)
{
	if (ac.getCustomerAccount().canHaveIntroducer() && ac.isIntroducerShareSelect())
	{
		ShareMember shareHolder = ac.getShareMemberDetails();
		custIds.append(sqlLiteral(shareHolder.getCustomerId())+", ");
	}

	return custIds;
}

/**
 * Marks the Customer as authorised
 *
 * @param customer Customer[]
 * @param userId String
 * @throws RemoteException DMEjbException
 */
private void authoriseCustomers(Customer[] customer, String userId) throws RemoteException
{
	QueryByExample[] qbe = new QueryByExample[customer.length];
	Customer[] table = new Customer[customer.length];
	Customer[] sUpdate = new Customer[customer.length];

	for (int i = 0; i < customer.length; i++)
	{
		qbe[i] = new QueryByExample();
		table[i] = (Customer) qbe[i].makeExamplePO(Customer.class);
		table[i].setBank(customer[i].getBank());
		table[i].setCustId(customer[i].getCustId());


		sUpdate[i] = new Customer();
		// Primitives start as null and the flag is forced, so the update carries only the fields
		// set here.
		sUpdate[i].initPrimitivesAsNull();
		sUpdate[i].setStatus("A");
		sUpdate[i].setAuthoriserId(userId);
		sUpdate[i].setIsAuthorised(true);
		sUpdate[i].forceUpdate("isAuthorised");
		
	}

	try
	{
		getDataMgr().updatePOBatch(sUpdate, qbe);
	}
	catch (SQLException se)
	{
		Object[] params =
			{
				"CUSTOMER"
			};

		throw new DMEjbException(new ExCode("error.upd.table", params), se);
	}
}
/**
 * Marks the Customer as authorised in the Customernew table
 *
 * @param customer Customer[]
 * @throws RemoteException DMEjbException
 */
private void authoriseCustomerNews(Customer[] customer) throws RemoteException
{
	QueryByExample[] qbe = new QueryByExample[customer.length];
	CustomerNew[] table = new CustomerNew[customer.length];
	CustomerNew[] sUpdate = new CustomerNew[customer.length];

	for (int i = 0; i < customer.length; i++)
	{
		qbe[i] = new QueryByExample();
		table[i] = (CustomerNew) qbe[i].makeExamplePO(CustomerNew.class);
		table[i].setBank(customer[i].getBank());
		table[i].setCustId(customer[i].getCustId());


		sUpdate[i] = new CustomerNew();
		sUpdate[i].initPrimitivesAsNull();
		sUpdate[i].setIsAuthorised(true);
		sUpdate[i].forceUpdate("isAuthorised");
	}

	try
	{
		getDataMgr().updatePOBatch(sUpdate, qbe);
	}
	catch (SQLException se)
	{
		Object[] params =
			{
				"CUSTOMERNEW"
			};

		throw new DMEjbException(new ExCode("error.upd.table", params), se);
	}
}

}
