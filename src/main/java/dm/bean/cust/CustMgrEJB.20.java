package dm.bean.cust;

import dm.bean.accounts.AccountFactory;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IMainMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlrHome;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.PowerOfAttorney;
import dm.persist.common.AuditTrail;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerInfo;
import dm.persist.cust.CustomerTDSTemp;
import dm.persist.cust.DeathMarkDetails;
import dm.persist.cust.LockerAttendenceReg;
import dm.persist.cust.LockerHire;
import dm.persist.cust.LockerHireInfo;
import dm.persist.cust.LockerJointOperator;
import dm.persist.cust.LockerNominee;
import dm.persist.cust.LockerNumber;
import dm.persist.cust.LockerRentHistory;
import dm.persist.cust.LockerType;
import dm.persist.trans.NominalMemberMaster;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import javax.sql.RowSet;

/**
 * Session bean for customer and locker work. The static Class fields start null; each one is
 * filled by classForName the first time a query-by-example needs it and reused after that.
 */
public class CustMgrEJB extends DMBean
{
	public DataCtlrHome dataCtlrHome = null;
	public static Class lockerNumberClass;
	public static Class misSubCodeClass;
	public static Class customerClass;
	public static Class customerTdsClass;
	public static Class accountForTdsClass;
	public static Class misCodeClass;
	public static Class assetCodeClass;
	public static Class lockerHireClass;
	public static Class lockerJointOperatorClass;
	public static Class nominalMemberMasterClass;
	public static Class lockerRentHistoryClass;
	public static Class deathMarkDetailsClass;

	/**
	 * Writes one audit row for each non-null power of attorney column: change indicator "R", the
	 * current value as old value and an empty new value. Precondition: a power of attorney must
	 * exist for this locker, because poa is used without a null check.
	 */
	private void auditPowerOfAttorneyForHire(LockerHire lockerHire) throws RemoteException{
		PowerOfAttorney poa = fetchPowerOfAttorney(lockerHire.getBank(),
													lockerHire.getBranch(),
													lockerHire.getLockerType(),
													lockerHire.getLockerNo());		
		Date curentDate = AppParams.getBranchParam
				 (lockerHire.getBank(),lockerHire.getBranch()).getCurrentDay();
				 
				// The same AuditTrail is reused for every column. auditColumnChange overwrites the
				// column name and values and inserts before the next column is set, so the calls
				// must stay one after another.
				AuditTrail audit = new AuditTrail();
				audit.setColumnTableName("POWEROFATTORNEY");				
				audit.setOperatorId(lockerHire.getOperatorId());
				// Application date and system date are both the branch's current business day, not
				// the machine clock.
				audit.setApplicationDate(curentDate);
				audit.setSystemDate(curentDate);
				audit.setSystemTime(DateUtil.getTimestamp(curentDate));
				audit.setBank(poa.getBank());
				audit.setBranch(poa.getBranch());
				audit.setModule(poa.getModule());
				audit.setScheme(poa.getScheme());
				audit.setAcctNo(poa.getAcctNo());
				audit.setAcctIsn(poa.getAcctIsn());
				
				audit.setChangeIndicator("R");
				audit.setMachineId(lockerHire.getMachinId());
				if(poa.getDetails() != null)	
					auditColumnChange(
						"Details", poa.getDetails(), "", audit);
				if(poa.getPoaHolder() != null)			
					auditColumnChange(
						"PoaHolder", poa.getPoaHolder(), "", audit);				
				if(poa.getExpiryDate() != null)			
					auditColumnChange(
							"ExpiryDate", String.valueOf(poa.getExpiryDate()), String.valueOf(""), audit);
	}

	/**
	 * Changes the caller's audit object in place and inserts it. Every call adds one audit row.
	 */
	private void auditColumnChange(String ChangedColumnNmae, String orgVal, String changedVal,
												AuditTrail audit) throws RemoteException{
		
		IMainMgr mainMgr = getMainMgr();
		
		audit.setColumnName(ChangedColumnNmae);
		audit.setOldValue(orgVal);
		audit.setNewValue(changedVal);
		mainMgr.insertAuditTrail(audit);	
	}

	


	//***********************Locker Start

	public CustomerInfo fetchCustomerAcctDetails(AccountKey acctKey,
		String customerId) throws RemoteException
	{
		CustomerInfo customerInfo = new CustomerInfo();

		try
		{
			// A null or empty customer id means the customer is found through the account. A
			// missing account raises no.recs.in.table for ACCOUNTMASTER.
			if ( (customerId == null) || customerId.equalsIgnoreCase(""))
			{
				CustomerAccount customerAcct = getWebLogger().
											   getCustomerAccount(acctKey, true);
				if (customerAcct == null)
				{
					Object[] params =
						{
						"ACCOUNTMASTER"};
					throw new DMEjbException(new ExCode("no.recs.in.table",
						params));
				}
				customerInfo.setCustomerAcct(customerAcct);
				customerId = customerAcct.getCustId();
			}

			Customer customer = getCustomer(acctKey.getBank(), customerId);
			customerInfo.setCustomer(customer);

			StringBuffer sb = new StringBuffer();
			sb.append(
				"SELECT DISTINCT LM.* , L.LOCKERNO, L.DATEOFHIRE");
			sb.append(" FROM  LCKHIREREGISTER L, CUSTOMER C, ");
			sb.append(" LOCKERTYPEMASTER LM");
			sb.append(" WHERE L.BANK = C.BANK AND L.BANK = LM.BANK ");
			sb.append(" AND L.BRANCH = LM.BRANCH AND L.CUSTOMERID = C.CUSTOMERID");
			// Only active hires (status 'A') are listed, one entry per locker number in ascending
			// order. No rows raises locker.is.not.available.for.this.customer.
			sb.append(" AND L.LOCKERSTATUS = 'A'");
			sb.append(" AND L.LOCKERTYPE = LM.LOCKERTYPE AND L.BANK = ? AND L.BRANCH = ? AND L.CUSTOMERID = ?");
			sb.append(" ORDER BY L.LOCKERNO");

			Object[] testParams =
				{
				acctKey.getBank(), acctKey.getBranch(),
				customerId};
			RowSet custRowSet = getDataMgr().getRowSet(sb.toString(), testParams);
			if ( (custRowSet != null) && (custRowSet.next()))
			{
				LockerType lockerType[] = buildLockerTypes(custRowSet);
				customerInfo.setLockerTypes(lockerType);
			}
			else
				throw new DMEjbException(new ExCode(
				"locker.is.not.available.for.this.customer"));
			return customerInfo;
		}
		catch (SQLException e)
		{
			Object[] params =
				{
				"LOCKERTYPEMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", params), e);
		}
	}

	private LockerType[] buildLockerTypes(RowSet lockerRowSet)
	{
		ArrayList lockerTypes = new ArrayList();
		int count = 0;
		LockerType[] result = null;
		try
		{
			// Rewind needed: the caller already called next() to test for rows, so without
			// beforeFirst the first locker would be dropped.
			lockerRowSet.beforeFirst();
			while (lockerRowSet.next())
			{
				LockerType lockerType = new LockerType(lockerRowSet);				
				lockerType.setLockerNo(lockerRowSet.getInt("LOCKERNO") );				
				lockerType.setDateOfHire(lockerRowSet.getDate("DATEOFHIRE"));				
				lockerTypes.add(lockerType);
				count++;
			}
			lockerRowSet.close();
		}
		catch (SQLException e)
		{
			Object[] params =
				{
				"LOCKERTYPEMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", params), e);
		}
		// Returns null, not an empty array, when there are no rows. The row set is closed only
		// when reading succeeds.
		if (lockerTypes.size() > 0)
			result = (LockerType[])lockerTypes.toArray(new LockerType[count]);
		return result;
	}

	public CustomerInfo fetchCustLockerDetails(CustomerInfo customerInfo) throws RemoteException
	{
		// The returned locker number is not used. The call checks that the locker is on the locker
		// number master and throws invalid.locker.number if it is not.
		fetchLockerNumber3(customerInfo.
						   getLockerHire().
						   getBank(),
						   customerInfo.
						   getLockerHire().
						   getBranch(),
						   customerInfo.
						   getLockerHire().
						   getLockerType(),
						   customerInfo.
						   getLockerHire().
						   getLockerNo());

		fetchLockerType(customerInfo.
						getLockerHire().getBank(),
						customerInfo.getLockerHire().
						getBranch(),
						customerInfo.getLockerHire().
						getLockerType());

		LockerJointOperator[] lockerJointOprts = fetchLockerJointOperators
			(customerInfo.getLockerHire().getBank(),
			 customerInfo.getLockerHire().getBranch(),
			 customerInfo.getLockerHire().getLockerType(),
			 customerInfo.getLockerHire().getLockerNo());

		LockerNominee[] lockerNominees = fetchLockerNomineeDetails(customerInfo.
			getLockerHire().getBank(),
			customerInfo.getLockerHire().getBranch(),
			null,
			customerInfo.getLockerHire().getLockerNo(),
			customerInfo.getLockerHire().
			getLockerType());

		LockerAttendenceReg[] lockerAttendenceReg = fetchLockerAttendenceRegs
			(customerInfo.getLockerHire());

		// Changes the caller's account key: its branch becomes the hire's branch before the type
		// master lookup.
		customerInfo.getAcctKey().setBranch(customerInfo.getLockerHire().getBranch());

		LockerType lockerTypeMaster = fetchLockerTypeMaster(customerInfo.getAcctKey(),
			customerInfo.getLockerHire().getLockerType());

		// Unlike the other helpers, this one takes the locker number before the locker type.
		LockerHire lockerHire = fetchLockerHire3(customerInfo.getLockerHire().getBank(),
			customerInfo.getLockerHire().getBranch(),
			customerInfo.getLockerHire().getLockerNo(),
			customerInfo.getLockerHire().getLockerType());

		LockerRentHistory lockerRentHistory = fetchLockerRentHistory(lockerHire);

		// The term deposit account is loaded only when branch, module, scheme and account number
		// are all non-empty. Otherwise the term deposit account on customerInfo is left unchanged.
		if (lockerHire != null
			&& lockerHire.getBranch() != null
			&& lockerHire.getTdModule() != null
			&& lockerHire.getTdScheme() != null
			&& lockerHire.getTdAcctNo() != null
			&& !lockerHire.getBranch().equalsIgnoreCase("")
			&& !lockerHire.getTdModule().equalsIgnoreCase("")
			&& !lockerHire.getTdScheme().equalsIgnoreCase("")
			&& !lockerHire.getTdAcctNo().equalsIgnoreCase("")
			)
		{
			AccountKey key = new AccountKey(lockerHire.getBank(),
										lockerHire.getBranch(),
										lockerHire.getTdModule(),
										lockerHire.getTdScheme(),
										lockerHire.getTdAcctNo());

			CustomerAccount tdCustomerAcct = getWebLogger().
										 getCustomerAccount(key, true);
			
			customerInfo.setTdCustomerAccount(tdCustomerAcct);

		}
		// lockerHire is never null here, because fetchLockerHire3 throws when no active hire
		// exists.
		Customer customer = getCustomer(lockerHire.getBank(),
										lockerHire.getCustId());
		
		customerInfo.setCustomer(customer);
		customerInfo.setLockerRentHistory(lockerRentHistory);
		customerInfo.setLockerHire(lockerHire);
		customerInfo.setLockerType(lockerTypeMaster);
		customerInfo.setLockerJointOperators(lockerJointOprts);
		customerInfo.setLockerNominees(lockerNominees);
		customerInfo.setLockerAttendenceReg(lockerAttendenceReg);
		return customerInfo;
	}

	private LockerJointOperator[] fetchLockerJointOperators(String bank, String branch,
		String lockerType, int lockerNo) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		LockerJointOperator sampleLckJOprts = (LockerJointOperator)qbe.makeExamplePO
										(lockerJointOperatorClass == null ?
										(lockerJointOperatorClass =
										classForName("dm.persist.cust.LockerJointOperator"))
										:lockerJointOperatorClass);
		sampleLckJOprts.setBank(bank);
		sampleLckJOprts.setBranch(branch);
		sampleLckJOprts.setLockerType(lockerType);
		sampleLckJOprts.setLockerNo(lockerNo);

		try
		{
			return (LockerJointOperator[])getDataMgr().getPOList(qbe);
		}
		catch (SQLException sexp)
		{
			Object[] param =
				{
				"LCKJOINTOPERATOR"};
			throw new DMEjbException(new ExCode("error.fetch.table", param),
									 sexp);
		}
	}

	private LockerHire fetchLockerHire3(String bank, String branch,
		int lockerNo, String lockerType) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		LockerHire sampleLockerHire = (LockerHire)qbe.makeExamplePO
										(lockerHireClass == null?
										(lockerHireClass = classForName("dm.persist.cust.LockerHire"))
										:lockerHireClass);
		sampleLockerHire.setBank(bank);
		sampleLockerHire.setBranch(branch);
		sampleLockerHire.setLockerNo(lockerNo);
		sampleLockerHire.setLockerType(lockerType);
		// Matches only the hire with status "A". The method never returns null: no match raises
		// no.recs.in.table for LCKHIREREGISTER.
		sampleLockerHire.setLockerStatus("A"); //only one active locker
		LockerHire lockerHire = null;
		Object[] params =
			{"LCKHIREREGISTER"};
		try
		{
			lockerHire = (LockerHire)getDataMgr().getPO(qbe);
			if (lockerHire == null)
				throw new DMEjbException(new ExCode("no.recs.in.table",
												params));
		}
		catch (SQLException sexp)
		{
			throw new DMEjbException(new ExCode("error.fetch.table", params),
									 sexp);
		}
		return lockerHire;

	}

	/**
	 * Matches on bank, branch, locker type and number with no status filter. Returns null when no
	 * history row exists.
	 */
	private LockerRentHistory fetchLockerRentHistory(LockerHire lockerHire) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		LockerRentHistory SampleLockerRentHist = (LockerRentHistory)qbe.makeExamplePO
												(lockerRentHistoryClass == null?
											(lockerRentHistoryClass = classForName("dm.persist.cust.LockerRentHistory")	)
											: lockerRentHistoryClass );
		SampleLockerRentHist.setBank( lockerHire.getBank());
		SampleLockerRentHist.setBranch( lockerHire.getBranch());
		SampleLockerRentHist.setLockerType( lockerHire.getLockerType());
		SampleLockerRentHist.setLockerNo( lockerHire.getLockerNo());
		LockerRentHistory lockerRentHist = null;

		try
		{
			lockerRentHist = (LockerRentHistory)getDataMgr().getPO(qbe);
		}
		catch (SQLException sexp)
		{
			Object[] params =
				{
				"LOCKERRENTHISTORY"};
			throw new DMEjbException(new ExCode("error.fetch.table", params),
									 sexp);
		}
		return lockerRentHist;

	}

	private LockerAttendenceReg[] fetchLockerAttendenceRegs(LockerHire lockerHire)
	throws RemoteException
	{
		RowSet rowset = null;
		try
		{
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT ");
			// The times come back as text in this exact layout because Timestamp.valueOf in
			// buildLockerAttendenceRegs only parses "yyyy-mm-dd hh:mm:ss" style strings. Changing
			// the format mask breaks that parse.
			sb.append(" TO_CHAR (ARRIVALTIME, 'YYYY-MM-DD HH24:MI:SS') AS ARRIVALTIME,");
			sb.append(" TO_CHAR (LEAVINGTIME, 'YYYY-MM-DD HH24:MI:SS') AS LEAVINGTIME");
			sb.append(" FROM LCKATNDNCRGSTR");
			sb.append(" WHERE BANK = ? AND BRANCH = ? ");
			sb.append(" AND LOCKERTYPE = ? AND LOCKERNO = ?");
			// Newest arrival first. Returns null, not an empty array, when the locker has no
			// attendance rows.
			sb.append(" ORDER BY ARRIVALTIME DESC");
			Object[] testParams =
				{
				lockerHire.getBank(), lockerHire.getBranch(),
				lockerHire.getLockerType(), Integer.valueOf(lockerHire.getLockerNo())};
			RowSet lckAttnngRegsRowSet = getDataMgr().getRowSet(sb.toString(),
				testParams);
			if ( (lckAttnngRegsRowSet != null)
				&& (lckAttnngRegsRowSet.next()))
			{
				LockerAttendenceReg lockerAttendenceReg[] = buildLockerAttendenceRegs
					(lckAttnngRegsRowSet);
				return lockerAttendenceReg;
			}
		}
		catch (SQLException sexp)
		{
			Object[] params =
				{
				"LCKATNDNCRGSTR"};
			throw new DMEjbException(new ExCode("error.fetch.table", params),
									 sexp);
		}
		return null;
	}

	private LockerAttendenceReg[] buildLockerAttendenceRegs(RowSet lckAttnngRegsRowSet)
	{
		LockerAttendenceReg[] result = null;
		ArrayList lckAttnngRegList = new ArrayList();
		int count = 0;
		try
		{
			// Rewind needed: fetchLockerAttendenceRegs already called next() to test for rows, so
			// without beforeFirst the newest visit would be dropped.
			lckAttnngRegsRowSet.beforeFirst();
			while (lckAttnngRegsRowSet.next())
			{
				LockerAttendenceReg lckAttndncRegistr = new
					LockerAttendenceReg();
				
				String arrivalTime = lckAttnngRegsRowSet.getString("ARRIVALTIME");
				// Null or empty times are left unset. For example, a visit with no leaving time
				// yet keeps a null leaving time and still gets a register entry.
				if(arrivalTime != null && !arrivalTime.equalsIgnoreCase("")){
					Timestamp tmstp = Timestamp.valueOf(lckAttnngRegsRowSet.getString("ARRIVALTIME")) ;
					lckAttndncRegistr.setArrivalTime(tmstp);
				}
				String leavingTime = lckAttnngRegsRowSet.getString("LEAVINGTIME");
				if(leavingTime!= null && !leavingTime.equalsIgnoreCase("")){
					Timestamp tmstp = Timestamp.valueOf(lckAttnngRegsRowSet.getString("LEAVINGTIME")) ;
					lckAttndncRegistr.setLeavingTime(tmstp);
				}
				lckAttnngRegList.add(lckAttndncRegistr);
				count++;
			}
			lckAttnngRegsRowSet.close();
		}
		catch (SQLException e)
		{
			Object[] params =
				{
				"LCKATNDNCRGSTR"};
			throw new DMEjbException(new ExCode("error.fetch.table", params), e);
		}
		if (lckAttnngRegList.size() > 0)
			result = (LockerAttendenceReg[])lckAttnngRegList.toArray(new
				LockerAttendenceReg[count]);
		return result;

	}

	/**
	 * Throws invalid.locker.number when the bank, branch, type and number match no row.
	 */
	private LockerNumber fetchLockerNumber3(String bank, String branch,
											String lockerType, int lockerNo) throws RemoteException
	{

		LockerNumber lockerNumber = null;
		QueryByExample qbe = new QueryByExample();
		LockerNumber sampleLockerNmbr = (LockerNumber)qbe.makeExamplePO
										(lockerNumberClass == null?
										(lockerNumberClass = classForName("dm.persist.cust.LockerNumber"))
										: lockerNumberClass);
		sampleLockerNmbr.setBank(bank);
		sampleLockerNmbr.setBranch(branch);
		sampleLockerNmbr.setLockerType(lockerType);
		sampleLockerNmbr.setLockerNo(lockerNo);

		try
		{
			lockerNumber = (LockerNumber)getDataMgr().getPO(qbe);
			if (lockerNumber == null)
				throw new DMEjbException(new ExCode("invalid.locker.number"));
		}
		catch (SQLException sexp)
		{
			Object[] params =
				{
				"LOCKERNMBRMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", params),
									 sexp);
		}
		return lockerNumber;
	}

	//***********************Locker End

	public Customer getActiveCustomerForAccModAuth(String bank,
		String branch, String custId, Date authAppDate, String accModule,
		String accScheme)
		throws RemoteException
	{
		//Get customer details
		Customer customer = getCustomer(bank, custId);
		// The customer must exist and must not be on the fraud list. The fraud check uses both
		// name and id. Only after both checks are the customer's accounts attached.
		if (customer == null)
		{
			throw new DMEjbException(new ExCode(
				"no.cust.details.use.cust.entry"));
		}
		else if(isFraudCustomer(customer.getName(),custId))				
				throw new DMEjbException(new ExCode(
						"name.exist.in.fraud.list"));
			
			

		customer = checkCustomerForModAuth(customer, true);
		//Get customer accounts
		customer.setCustAccounts(ensureTimingStorage().getCustAccountsForAccModAuth(bank,
			branch, custId, 75, authAppDate, accModule,
			accScheme));
		return customer;
	}

    /**
     * The "TL" account instance only carries the customer id into linkNominalMemberToCustomer. The
     * nominal member record is linked to the customer before the active customer check runs.
     */
    public Customer checkActiveCustomerForNominal(String bank,String custId,String nominalMemNo) throws RemoteException{

		AccountInfo accountInfo=new AccountInfo();
		accountInfo.setNominalMemberNo(nominalMemNo);
		AccountFactory accountFactory = new AccountFactory();
		CustomerAccount customerAccount = (CustomerAccount)accountFactory.makeInstance("TL");
		customerAccount.setCustId(custId);
		accountInfo.setCustomerAccount(customerAccount);
		this.linkNominalMemberToCustomer(accountInfo);
		return this.getActiveCustomer(bank,custId,false,false);
	}


	private void linkNominalMemberToCustomer(AccountInfo accountInfo) throws RemoteException{

		QueryByExample qbe = new QueryByExample();
		// The example sets only the nominal member number, so every row with that number gets the
		// customer id, whatever its bank or branch.
		NominalMemberMaster nominalQbe = (NominalMemberMaster)qbe.makeExamplePO(
	    nominalMemberMasterClass == null?
		(nominalMemberMasterClass = classForName("dm.persist.trans.NominalMemberMaster")) :
		nominalMemberMasterClass
		);

		nominalQbe.setNominalMemberNo(accountInfo.getNominalMemberNo());
		NominalMemberMaster nominalUpdate = new NominalMemberMaster();
		// Primitives start as null, so the update object holds only the customer id that is set
		// next.
		nominalUpdate.initPrimitivesAsNull();
		nominalUpdate.setCustomerId(accountInfo.getCustomerAccount().getCustId());

		try
		{
			getDataMgr().updatePO(nominalUpdate, qbe);
		}
		catch (SQLException sexp)
		{
			Object[] params =
				{
				"NOMINAL_MEMBER_MASTER"};
			throw new DMEjbException(new ExCode(
				"error.upd.table", params), sexp);
		}

	}

	/**
	 * Order: hire register row, then locker number master status "R" with hire date and time, then
	 * the nominal member's locker details, then joint operators, nominees and power of attorney,
	 * each only when its flag is set.
	 */
	public void hireLockerNominal(LockerHireInfo lockerHireInfo,String nominalMemNo) throws RemoteException
	{
		LockerHire lockerHire = lockerHireInfo.getLockerHire(); 
		lockerHire.forceUpdate("isJointOperators");
		lockerHire.forceUpdate("isLockerAgreement");
		lockerHire.forceUpdate("isStaffConcession");
		lockerHire.forceUpdate("hasNominee");
		//Add into register
		insertLckHireRegister(lockerHire);

		//Update Hire status in locker number master
		LockerNumber lockerNmbr = new LockerNumber();
		lockerNmbr.setDateOfHire(lockerHire.getDateOfHire());
		lockerNmbr.setLockerStatus("R");
		lockerNmbr.setTimeOfHire(lockerHire.getTimeOfHire() );
		updateLockerNmbrMaster(lockerNmbr, lockerHire);
		//Update nominal member details with locker details 
		this.updateNominalMemberForHire(nominalMemNo, lockerHire);
		
		if (lockerHire.isJointOperators())
		{
			insertJointOperators(lockerHireInfo.getLockerJointOperators() );
		}
		if (lockerHire.hasNominee() )
		{
			insertNominees(lockerHireInfo.getLockerNominee() );
		}
		
		if (lockerHireInfo.isPOA() )
		{
			addPOADetails(
					lockerHireInfo.getPowerOfAttorney() );
		}

	}

	private void updateNominalMemberForHire(String nominalMemNo,
									 LockerHire lockerHire) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		NominalMemberMaster nominalQbe = (NominalMemberMaster)qbe.makeExamplePO(
		nominalMemberMasterClass == null?
		(nominalMemberMasterClass = classForName("dm.persist.trans.NominalMemberMaster")) :
		nominalMemberMasterClass
		);

		nominalQbe.setNominalMemberNo(nominalMemNo);
		// Unlike linkNominalMemberToCustomer, this match is limited to the hire's bank and branch.
		nominalQbe.setBank(lockerHire.getBank());
		nominalQbe.setBranch(lockerHire.getBranch());
		NominalMemberMaster nominalUpdate = new NominalMemberMaster();
		nominalUpdate.initPrimitivesAsNull();
		nominalUpdate.setSchemeCode(lockerHire.getLockerType()); 
		// The locker becomes the nominal member's account: scheme code = locker type, account
		// number = locker number as text (locker 42 gives "42"), account type "LCK".
		nominalUpdate.setAcctNo(String.valueOf(lockerHire.getLockerNo()));
		nominalUpdate.setAccoutType("LCK");
		try
		{
			getDataMgr().updatePO(nominalUpdate, qbe);
		}
		catch (SQLException sexp)
		{
			Object[] params =
				{
				"NOMINAL_MEMBER_MASTER"};
			throw new DMEjbException(new ExCode(
				"error.upd.table", params), sexp);
		}

	}
	
	
	public CustomerInfo fetchCustomerDetail(CustomerInfo custDetails) throws RemoteException{
		
		String bank = custDetails.getBankCode();
		String branch = custDetails.getBranchCode();
		String custId = custDetails.getCustomerID();
		
		AccountKey customerAcctKey = custDetails.getAcctKey();
		
		// With no customer id, the id comes from the account. The module must be markable, the
		// scheme must be implemented and the account must be live. If no account is found the id
		// stays blank.
		if(custId == null || custId.trim().length() == 0){			
					
			String module = customerAcctKey.getModule();	
					
			getMarkableModule(bank, module);
			String scheme = customerAcctKey.getScheme();			
			AppParams.getImplementedScheme(bank, branch, module, scheme);	
			
			CustomerAccount customerAccount =
									getWebLogger().getCustomerAccount(customerAcctKey, true);
			if(customerAccount!=null)
			{
				checkAccountLive(customerAccount.getAcctStatus());
				customerAccount.getNameLong();
				customerAcctKey.setAcctISN(customerAccount.getAcctIsn());
				custDetails.setCustomerID(customerAccount.getCustId());
			}			
		}
		
		Customer customer = getCustomer(bank, custDetails.getCustomerID());
		
		if (customer == null){
			throw new DMEjbException(new ExCode(
				"no.cust.details.use.cust.entry"));
		}
		else if(customer != null && !customer.getStatus().equalsIgnoreCase("D")){
					
			Object[] param	= {custDetails.getCustomerID()};						
			throw new DMEjbException(new ExCode("customer.is.still.alive",param));
		}
		
		custDetails.setCustomer(customer);
		
		custDetails = loadCustomerAccounts(custDetails);		
		
		return custDetails;
	}
	
	private CustomerInfo loadCustomerAccounts(CustomerInfo custdetails) throws RemoteException {
		
		CustomerAccount[] customerAccountsList = null;
		String bankCode = custdetails.getBankCode();
		String branchCode = custdetails.getBranchCode();
		String customerID = custdetails.getCustomerID();
		
		ArrayList arrlist = getWebLogger().getCustAccounts(bankCode,branchCode,customerID,"Live");		
		
		if (arrlist != null && arrlist.size() > 0)
	   		customerAccountsList = (CustomerAccount[])arrlist.toArray(new CustomerAccount[0]);
		
		// A customer with no live accounts is rejected before the frozen check runs.
		if(customerAccountsList == null)
			throw new DMEjbException(new ExCode("Customer.is.not.having.live.accounts"));
		
		checkAccountsNotFrozen(customerAccountsList);
		
		custdetails.setCustomerAccts(customerAccountsList);
		
		return custdetails;
	}	

	/**
	 * Order: restore the customer status and write its audit row, unfreeze every loaded account
	 * with "N" and 0.0, then mark the death record revoked. getCustomerAccts must be filled, as
	 * loadCustomerAccounts does.
	 */
	public void revokeCustomerDetail(CustomerInfo custdetails) throws RemoteException {
		
		restoreCustomerStatus(custdetails);
		
		CustomerAccount[] customerAccounts = custdetails.getCustomerAccts();		
		
		for(int i = 0; i < customerAccounts.length; i++){			
			
			getWebLogger().freezeAcct(customerAccounts[i], "N", 0.0);
		}
		
		revokeDeathMark(custdetails);
	}	
	
	private void restoreCustomerStatus(CustomerInfo custdetails) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		Customer custkey = (Customer) qbe.makeExamplePO(
				customerClass == null ? (customerClass = classForName("dm.persist.cust.Customer"))
				: customerClass);
		
		custkey.setBank(custdetails.getBankCode());
		custkey.setCustId(custdetails.getCustomerID());		
		
		Customer custUpd = new Customer();
		custUpd.initPrimitivesAsNull();
		// The status written is whatever the caller placed on custdetails' customer. The audit row
		// always records D to A, whatever that status is.
		custUpd.setStatus(custdetails.getCustomer().getStatus());

		try {
			getDataMgr().updatePO(custUpd, qbe);
			// The audit row is inserted only after the status update returns without an
			// SQLException.
			insertCustomerRevokeTrail(custdetails);
		} catch (SQLException sexp) {
			Object[] params = { "CUSTOMER" };
			throw new DMEjbException(
					new ExCode("error.upd.table", params), sexp);
		}		
	}
	
	private void revokeDeathMark(CustomerInfo custdetails) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		DeathMarkDetails deathdetail = (DeathMarkDetails) qbe.makeExamplePO(deathMarkDetailsClass == null?
																			(deathMarkDetailsClass =  classForName("dm.persist.cust.DeathMarkDetails")):deathMarkDetailsClass);
		
		deathdetail.setBank(custdetails.getBankCode());
		deathdetail.setCustId(custdetails.getCustomerID());	
		// The death record is matched on bank, customer id and customer ISN. It gets status "R"
		// and the branch current date as revoke date.
		deathdetail.setCustIsn(custdetails.getCustomer().getCustIsn());
		
		DeathMarkDetails deathDetUpdate = new DeathMarkDetails();
		deathDetUpdate.initPrimitivesAsNull();
		deathDetUpdate.setStatus("R");
		deathDetUpdate.setRevokeDate(custdetails.getBranchCurrDate());
		
		try {
			getDataMgr().updatePO(deathDetUpdate, qbe);
		} catch (SQLException sexp) {
			Object[] params = { "CUSTOMER" };
			throw new DMEjbException(
					new ExCode("error.upd.table", params), sexp);
		}		
	}

	private void insertCustomerRevokeTrail(CustomerInfo custdetails) throws RemoteException {
		
		AuditTrail auditTrail = new AuditTrail();
		auditTrail.setBank(custdetails.getBankCode());
		auditTrail.setBranch(custdetails.getBranchCode());
		auditTrail.setCustIsn(custdetails.getCustomer().getCustIsn());
		auditTrail.setColumnTableName("CUSTOMER");	
		auditTrail.setColumnName("Status");
		auditTrail.setOldValue("D");//Set D=>CUSTOMER DEATH
		auditTrail.setNewValue("A");
		// The same user code is recorded as both authoriser and operator, with change indicator
		// "M".
		auditTrail.setAuthoriserId(custdetails.getUserCode());
		auditTrail.setMachineId(custdetails.getMachineID());
		auditTrail.setApplicationDate(custdetails.getBranchCurrDate());
		auditTrail.setOperatorId(custdetails.getUserCode());
		auditTrail.setChangeIndicator("M");

		IMainMgr mainMgr = getMainMgr();
		mainMgr.insertAuditTrail(auditTrail);
	}

	private void checkAccountLive(String accountStatus) throws RemoteException {
		// A null status passes. Any other value but "L" (any case) raises acct.not.live.
		if ((accountStatus != null)
				&& !accountStatus.equalsIgnoreCase("L"))
			throw new DMEjbException(new ExCode("acct.not.live"));
	}

	public CustomerTDSTemp fetchCustomerTdsTempDetails(AccountInfo accountInfo) 
														throws RemoteException{
		long custIsn = accountInfo.getCustomerAccount().getCustIsn();	
		Date yearBegDate = AppParams.getBranchParam(accountInfo.getBank(), 
		                        accountInfo.getBranch()).getYearBeginDate();					  		
		// The fiscal year passed on is the calendar year of the branch's year-begin date.
		int fiscalYear = DateUtil.getYear(yearBegDate);
		
		return fetchCustomerIdForTDSTemp(
					         accountInfo.getBank(), accountInfo.getBranch(),
				             fiscalYear,custIsn);			
	}
}
