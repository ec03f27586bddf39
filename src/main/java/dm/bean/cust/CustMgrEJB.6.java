package dm.bean.cust;

import dm.bean.accounts.AccountFactory;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlrHome;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.Guarantor;
import dm.persist.common.AuditTrail;
import dm.persist.common.DMPersist;
import dm.persist.cust.AssetCode;
import dm.persist.cust.CreateCustomerInfo;
import dm.persist.cust.CustShareHolding;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerAsset;
import dm.persist.cust.CustomerTDS;
import dm.persist.cust.LockerHire;
import dm.persist.cust.LockerJointOperator;
import dm.persist.cust.LockerSysParam;
import dm.persist.cust.LockerType;
import dm.persist.cust.Relation;
import dm.persist.cust.Signature;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

public class CustMgrEJB extends DMBean
{
	public DataCtlrHome dataCtlrHome = null;

	/**
	 * Each class reference is loaded by name on first use and reused after that.
	 */
	public static Class signatureClass;
	public static Class lockerNumberClass;
	public static Class misSubCodeClass;
	public static Class customerClass;
	public static Class customerTdsClass;
	public static Class relationClass;
	public static Class assetCodeClass;
	public static Class lockerSysParamClass;
	public static Class lockerHireClass;
	public static Class customerAssetClass, custShareHoldingClass, lockerTypeClass,
	ddAccountClass,lockerJointOperatorClass;

	/**
	 * Returns the annual rent from the rate row with the latest effective date on or before
	 * openDate. For example, if rates exist for three effective dates and openDate falls between
	 * the second and third, the second row is used. When no such row exists,
	 * record.not.found.in.locker.rates.master is thrown.
	 */
	private double getLockerRent(String bank, String lockerType, Date openDate, boolean isStaff) 
	throws RemoteException
	{
		double rent = 0.0;
	
		// The bank and locker type appear twice because the outer query and the subquery each take
		// them. The order must match the placeholders: outer BANK and LOCKERTYPE, then subquery
		// BANK, LOCKERTYPE and EFFECTIVEDATE.
		Object[] values = {bank, lockerType, bank, lockerType, openDate};

		RowSet rowSet = null;

		try
		{
			rowSet = getDataMgr().getRowSet("SELECT ANNUALRENT, ANNUALRENTSTAFF FROM LOCKERRATESMASTER "+ "WHERE BANK=? AND LOCKERTYPE=? AND EFFECTIVEDATE=("+ "SELECT MAX(EFFECTIVEDATE) FROM LOCKERRATESMASTER "+ "WHERE BANK=? AND LOCKERTYPE=? AND EFFECTIVEDATE<=?)", values);

			if(rowSet == null || !rowSet.first())
				throw new DMEjbException(new ExCode("record.not.found.in.locker.rates.master"));

			rent = rowSet.getDouble("ANNUALRENT");

			// For staff the staff rent replaces the general rent read just above.
			if(isStaff)
				rent = rowSet.getDouble("ANNUALRENTSTAFF");
			rowSet.close();
		}
		catch(SQLException sqlE) 
		{
			Object[] values1 = {"LOCKERRATESMASTER"};
			
			throw new DMEjbException(new ExCode("error.fetch.table",values1));
		}

		return rent;
	}
	public LockerSysParam fetchLockerSysParam(String bank, String branch) 
	throws RemoteException
	{
		LockerSysParam lockerSysParam = null;
		
		QueryByExample queryByExample = new QueryByExample();
		
		// The select list is narrowed to the four rent-record columns, and bank and branch form
		// the match.
		lockerSysParam = (LockerSysParam)queryByExample.makeExamplePO
				((lockerSysParamClass == null)?
				(lockerSysParamClass = classForName("dm.persist.cust.LockerSysParam")):lockerSysParamClass);
			
		queryByExample.setSelectFields(new String[] {
		lockerSysParam.getDbColumnFor("RentRecordModule"),
		lockerSysParam.getDbColumnFor("RentRecordScheme"), 
		lockerSysParam.getDbColumnFor("RentRecordAcctNo"),
		lockerSysParam.getDbColumnFor("RentRecdAcctIsn")
		});
					
		lockerSysParam.setBank(bank);
		lockerSysParam.setBranch(branch);

		try
		{
			lockerSysParam = 
			(LockerSysParam)getDataMgr().getPO(queryByExample);
		}
		catch(SQLException sqlE)
		{	
			Object[] values = {"LCKSYSTMPARAMETER"};
			
			throw new DMEjbException(new ExCode("error.fetch.table",values),sqlE);
		}
		
		// A missing parameter row is an error rather than a null return.
		if(lockerSysParam == null)
			throw new DMEjbException(new ExCode("locker.system.parameters.not.defined"));

			
		return lockerSysParam;
	}

	/**
	 * A date is treated as valid when it formats to non-blank text in the bank's date format.
	 */
	private static boolean isValidDate(String bank, Date date)
	{
		if(DateUtil.formatDate(date, AppParams.getBankParam(bank).getDateFormat()).trim().length() > 0)
			return true;

		return false;        
	}

	/**
	 * Order: birth date, employer, asset, then share holding. Each step issues its own database
	 * call.
	 */
	public void updateCustomerDetails(Guarantor guarantor) 	throws RemoteException{
		
		// The birth date is updated only when the guarantor is an existing customer, meaning
		// neither the new-customer flag nor the new-share flag is set.
		if( (!guarantor.isNewCustSelected()) && (!guarantor.isNewCustShareSelected())){
			updateCustBirthDate(guarantor.getBank(),
					guarantor.getCustId(),guarantor.getDateOfBirth(),
					guarantor.isBirthDateExist());
		}
		updateCustEmployer(guarantor);
		
		saveCustAsset(guarantor);
		
		// A share holding is added only when none exists yet and a non-empty share holder number
		// was given. It is linked through the guarantor ISN as the customer ISN.
		if(!guarantor.isShareHoldingDetailsExist()){
			if((guarantor.getShareHolderNo() != null) 
					&& (!guarantor.getShareHolderNo().equalsIgnoreCase(""))){
				CustShareHolding custShareHolding = new CustShareHolding();
				custShareHolding.initPrimitivesAsNull();
				custShareHolding.setShareHolderType(guarantor.getShareHolderType());
				custShareHolding.setShareHolderNo(guarantor.getShareHolderNo());
				custShareHolding.setNumShares(guarantor.getNumShares());
				custShareHolding.setShareAmount(guarantor.getShareAmount());
				custShareHolding.setAppliedDate(guarantor.getAppliedForMembershipDate());
				Customer customer= new Customer();
				customer.setBank(guarantor.getBank());
				customer.setCustId(guarantor.getCustId());
				customer.setCustIsn(guarantor.getGuarantorIsn());
				saveCustShareHolder(custShareHolding,customer);
			}
		}
	}
	private  void updateCustEmployer(Guarantor guarantor)  throws RemoteException
	{
		String empDetails = guarantor.getEmployerName();

		// Employer details are cut to 45 characters. For example, a 60-character name keeps its
		// first 45. A null or blank name is never set on the update object.
		if((empDetails != null) && (empDetails.trim().length() >=45))
			empDetails = empDetails.substring(0,45);
		
		Customer customer = new Customer();
		customer.initPrimitivesAsNull();
		
		// Only values set on customer are meant to be written. The match is made through
		// customerPO in queryByExample: bank plus custId.
		if((empDetails != null) && (empDetails.trim().length() > 0))
			customer.setEmployerDetails(empDetails);
		
		customer.setFactoryCode(guarantor.getFactoryCode());
		customer.setFactoryShareNo(guarantor.getFactoryShareNo());

		QueryByExample queryByExample = new QueryByExample();

		Customer customerPO = (Customer)queryByExample.makeExamplePO
		((customerClass == null)?
		(customerClass = classForName("dm.persist.cust.Customer")):customerClass);
			
		customerPO.setBank(guarantor.getBank());

		customerPO.setCustId(guarantor.getCustId());

		try
		{
			getDataMgr().updatePO(customer, queryByExample);
		}
		catch(SQLException sqlE)
		{
			Object[] values = {"CUSTOMER"};
			
			throw new DMEjbException(new ExCode("error.upd.table",values),sqlE);
		}	
	}
	/**
	 * Looks up the guarantor's asset by asset code and guarantor ISN.
	 */
	private void saveCustAsset(Guarantor guarantor) 
	throws RemoteException
	{	
		QueryByExample queryByExample = new QueryByExample();

		CustomerAsset custAssetPO = (CustomerAsset)queryByExample.makeExamplePO
		((customerAssetClass == null)?
		(customerAssetClass = classForName("dm.persist.cust.CustomerAsset")):customerAssetClass);

		custAssetPO.setAssetCode(guarantor.getAssetCode());

		custAssetPO.setCustIsn(guarantor.getGuarantorIsn());
		
		int countRows = 0;

		try
		{ 
			countRows = getDataMgr().getCountRows(queryByExample);
		}
		catch(SQLException sqlE)
		{ 	
			Object[] values = {"CUSTOMERASSETS"};
			
			throw new DMEjbException(new ExCode("error.fetch.table",values),sqlE);
		}

		// A row is inserted only when this asset code is missing for the guarantor. An existing
		// row keeps its stored value and is not updated with the new net worth.
		if(countRows == 0)
		{	CustomerAsset custAsset = new CustomerAsset();
			custAsset.setBank(guarantor.getBank());
			custAsset.setCustIsn(guarantor.getGuarantorIsn());
			custAsset.setAssetCode(guarantor.getAssetCode());
			// countRows is 0 here, so a newly created asset row always gets serial number 1.
			custAsset.setSerialNo(++countRows);
			custAsset.setAssetValue(guarantor.getNetWorth());
		
			try
			{ 
				getDataMgr().insertPO(custAsset);
			}
			catch(SQLException sqlE)
			{	
				Object[] values = {"CUSTOMERASSETS"};
				
				throw new DMEjbException(new ExCode("error.ins.table",values),sqlE);
			}
		}
	}
	public double fetchNetWorth(String bank, long custISN) 
	throws RemoteException
	{	
		IDataMgr dmgr = getDataMgr();


		double netWorth = 0.0;

		QueryByExample queryByExample = new QueryByExample();

		// Resolving the asset code may insert the default code as a side effect.
		CustomerAsset custAssetPO = (CustomerAsset)queryByExample.makeExamplePO
		((customerAssetClass == null)?(customerAssetClass = classForName("dm.persist.cust.CustomerAsset")) :customerAssetClass);

		custAssetPO.setAssetCode(fetchAssetCode(bank));

		custAssetPO.setCustIsn(custISN);

		try
		{ 
			CustomerAsset customerAsset = (CustomerAsset) dmgr.getPO(queryByExample);
			
			// With no asset row the net worth is 0.0.
			if (customerAsset != null) 
				netWorth = customerAsset.getAssetValue();

			return netWorth;
		}
		catch(SQLException sqlE)
		{	
			Object[] values = {"CUSTOMERASSETS"};	
			
			throw new DMEjbException(new ExCode("error.ins.table",values),sqlE);
		}	
	}
	/**
	 * Returns the bank's asset code whose description matches %WORTH%. When none exists, the first
	 * call inserts the default NWT / NETWORTH code and returns it.
	 */
	public String fetchAssetCode(String bank) 
	throws RemoteException
	{	
	
		IDataMgr dmgr = getDataMgr();
		String assetCode = "NWT";
		String assetDesc = "NETWORTH";

		QueryByExample queryByExample = new QueryByExample();

		AssetCode assetCodePO = 
		(AssetCode)queryByExample.makeExamplePO
		((assetCodeClass == null)?
		(assetCodeClass = classForName("dm.persist.cust.AssetCode")):assetCodeClass);

		assetCodePO.setBank(bank);

		assetCodePO.setAssetDesc("%WORTH%");
				
		queryByExample.addRestriction
		("AssetDesc", 5);

		try
		{
			AssetCode assetCodeVO = (AssetCode)dmgr.getPO(queryByExample);

			// no net worth asset code yet: create the default one
			if(assetCodeVO==null)
				assetCode = insertAssetCode(bank, assetCode, assetDesc);
			else
				assetCode = assetCodeVO.getAssetCode();

			return assetCode;
		}
		catch(SQLException sqlE)
		{
			Object[] values = {"ASSETCODES"};

			throw new DMEjbException
			(new ExCode("error.fetch.table",values),sqlE);
		}
	}


	/**
	 * Returns the asset code passed in once it is inserted for the bank.
	 */
	private String insertAssetCode(String bank, String assetCode, 
	String assetDesc) throws RemoteException
	{
		IDataMgr dmgr = getDataMgr();
		
		QueryByExample queryByExample = new QueryByExample();

		AssetCode assetCodePO = 
		(AssetCode)queryByExample.makeExamplePO((assetCodeClass == null)?
		(assetCodeClass = classForName("dm.persist.cust.AssetCode")):assetCodeClass);

		assetCodePO.setBank(bank);
			
		assetCodePO.setBank(bank);

		assetCodePO.setAssetCode(assetCode);

		assetCodePO.setAssetDesc(assetDesc);

		try
		{
			dmgr.insertPO(assetCodePO);
			
			return assetCode;
		}
		catch(SQLException sqlE)
		{
			Object[] values = {"ASSETCODES"};
			
			throw new DMEjbException(new ExCode("error.ins.table",values),sqlE);
		}
	}
	
	public String fetchRelationDescOfGuardian(String guardianRel)
	throws RemoteException
	{
		// The empty description is returned when no relation matches and also when the query
		// fails.
		String relationDesc = "";

		QueryByExample queryByExample = new QueryByExample();

		Relation relationPO = (Relation)queryByExample.makeExamplePO
		((relationClass == null)?
		(relationClass = classForName("dm.persist.cust.Relation")):relationClass);

		relationPO.setRelation(guardianRel);
		
		try
		{
			Relation guardianVO = (Relation)getDataMgr().getPO(queryByExample);
			
			if(guardianVO != null)
				relationDesc = guardianVO.getDesc();
		}
		catch(SQLException sqlE)
		{	
			Object[] values = {"RELATIONS"};
			
			// the exception is built but not thrown: an empty description is returned
			new DMEjbException(new ExCode("error.fetch.table",values),sqlE);
		}
		
		return relationDesc;
	}

	public CustShareHolding fetchCustShareHoldingDetails(String bank, String custId) 
	throws RemoteException
	{
		// Returns null when the customer has no share holding row.
		CustShareHolding custShareHolding = null;

		QueryByExample queryByExample = new QueryByExample();

		CustShareHolding custShareHoldingPO = (CustShareHolding)queryByExample.makeExamplePO
		((custShareHoldingClass == null)? (custShareHoldingClass = classForName("dm.persist.cust.CustShareHolding")):custShareHoldingClass);

		custShareHoldingPO.setBank(bank);
			
		custShareHoldingPO.setCustId(custId);
		
		try
		{ 
			custShareHolding = (CustShareHolding) getDataMgr().getPO(queryByExample);
		}
		catch(SQLException sqlE)
		{
			Object[] values = {"CUSTSHAREHOLDING"};
			
			throw new DMEjbException(new ExCode("error.fetch.table",values));
		}
			
		return custShareHolding;
	}

	public boolean isCustShareHoldingDetailsExist(String bank, String custId)
	throws RemoteException
	{
		QueryByExample queryByExample = new QueryByExample();

		CustShareHolding custShareHolding = (CustShareHolding)queryByExample.makeExamplePO
		((custShareHoldingClass == null)? (custShareHoldingClass = classForName("dm.persist.cust.CustShareHolding")):custShareHoldingClass);

		custShareHolding.setBank(bank);
			
		custShareHolding.setCustId(custId);

		int countRows = 0;
		
		try
		{ 			
			countRows =	getDataMgr().getCountRows(queryByExample);
		}
		catch(SQLException sqlE)
		{
			Object[] values = {"CUSTSHAREHOLDING"};
			
			throw new DMEjbException(new ExCode("error.fetch.table",values),sqlE);
		}
		
		// Any non-zero count means share holding details exist.
		if(countRows != 0)
			return true;

		return false;
	}
	public Customer getActiveCustomer(String bank, String custId, boolean isLive, boolean custAccountrequired,String branch) throws RemoteException
	{
		// Checks run in this order: the customer must exist, the name must not be on the fraud
		// list, and only then is the active view built and accounts attached.
		Customer customer= getCustomer(bank,custId);
		if (customer == null)
		{
			throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
		}
		else if(isFraudCustomer(customer.getName(),custId))
				{
					throw new DMEjbException(new ExCode("name.exist.in.fraud.list"));
				}
		Customer  ActiveCustomer=prepareActiveCustomer(customer,custAccountrequired);
		ArrayList custAccounts = new ArrayList();
		String status ="All";
		// isLive limits the accounts fetched to status "Live". Otherwise "All" is requested.
		if(isLive)
			status = "Live";
			
		custAccounts = getAcctMgr().getCustAccounts(bank,branch,custId,status);
		// A null account list leaves the accounts set by prepareActiveCustomer untouched.
		if (custAccounts !=null)
			ActiveCustomer.setCustAccounts(custAccounts);
		
		return ActiveCustomer;
	}
	public void addCustIDforTDS(CustomerTDS customerTDS) throws RemoteException 
	{
		try
		{
			IDataMgr dmgr = getDataMgr();
			
			// The flag comparison ignores case. With bank-wise TDS "N" the given branch is kept,
			// and any other value stores an empty branch.
			if (AppParams.getBankParam(customerTDS.getBank()).getBankWiseTds().equalsIgnoreCase("N"))
				customerTDS.setBranch(customerTDS.getBranch());	
			else	
				customerTDS.setBranch("");	
			
			dmgr.insertPO(customerTDS);
		}
		catch(SQLException sqlse)
		{
			Object[] values = {"CUSTIDFORTDS"};
			
			throw new DMEjbException(new ExCode("error.ins.table",values),sqlse);
		}		
	}

	public void rejectSignature(AccountKey accountKey) throws RemoteException
	{
		String bank      = accountKey.getBank();
		String branch   	= accountKey.getBranch();
		long acctISN    	= accountKey.getAcctISN();

		QueryByExample queryByExample = new QueryByExample();

		Signature signaturePO = (Signature)queryByExample.makeExamplePO
		((signatureClass == null)?
		(signatureClass = classForName("dm.persist.cust.Signature")):signatureClass);
			
		signaturePO.setBank(bank);

		signaturePO.setBranch(branch);

		signaturePO.setAcctIsn(acctISN);

		// All of the account's signature rows for this bank and branch are deleted, narrowed by
		// the AuthoriseId restriction.
		queryByExample.addRestriction("AuthoriseId", 10);

		try
		{
			getDataMgr().deletePO(queryByExample);
		}
		catch(SQLException sqlE)
		{
			throw new DMEjbException(new ExCode("error.del.table"), sqlE);
		}
	}
	
	
	private void checkLockerTypeAvailable(String bank, String branch, String lockerId)
	throws RemoteException
	{
		QueryByExample queryByExample = new QueryByExample();

		LockerType lockerType = (LockerType)queryByExample.makeExamplePO
		((lockerTypeClass == null)? (lockerTypeClass = classForName("dm.persist.cust.LockerType")):lockerTypeClass);

		queryByExample.setSelectFields(new String[]{lockerType.getDbColumnFor("LockerStatus")});
					
		lockerType.setBank(bank);

		lockerType.setBranch(branch);

		lockerType.setLockerType(lockerId);

		lockerType.setLockerStatus("A");

		int countRows = 0;
		
		// A locker type counts as available only if a row for this bank, branch and type has
		// status "A".
		try
		{
			// The not-available exception thrown in this try is not an SQLException, so it passes
			// through the catch unchanged.
			countRows = getDataMgr().getCountRows(queryByExample);

			if(countRows == 0)
				throw new DMEjbException(new ExCode("locker.type.is.not.available"));
		}
		catch(SQLException sqlE)
		{	
			Object[] values = {"LOCKERTYPEMASTER"};
			
			throw new DMEjbException(new ExCode("error.ins.table",values),sqlE);
		}
	}

	
	/**
	 * Loads the customer for deletion. It throws invalid.cust.id when the customer is missing and
	 * rejects statuses P, D and U.
	 */
	public CreateCustomerInfo fetchCustomerStatus(String bank,String custId) throws RemoteException, Exception
	{
		QueryByExample queryByExample = new QueryByExample();

		CreateCustomerInfo createCustomerInfo = null;

		Customer customerPO = (Customer)queryByExample.makeExamplePO
		((customerClass == null)?
		(customerClass = classForName("dm.persist.cust.Customer")):customerClass);
			
		customerPO.setBank(bank);
		customerPO.setCustId(custId);
		
		Customer customerVO = null;
		try
		{
			 customerVO = (Customer)getDataMgr().getPO(queryByExample);
			 // Both this exception and the status check below are not SQLExceptions, so they reach
			 // the caller as thrown.
			 if(customerVO==null)
			 {
				 Object[] values = {custId};
				 throw new DMEjbException(new ExCode("invalid.cust.id",values)) ;
			 }
			 checkCustomerStatusForDeletion(customerVO.getStatus());

		}
		catch (SQLException se)
		{
			throw new DMEjbException(new ExCode("error.fetch.table"));
		}
		
		if(customerVO != null)
		{
			if(createCustomerInfo == null)
				createCustomerInfo = new CreateCustomerInfo();
			
			createCustomerInfo.setCustomer(customerVO);
		}
		
		return createCustomerInfo;
	}
	
	/**
	 * Status comparison ignores case. Any status other than P, D or U passes without error.
	 */
	private void checkCustomerStatusForDeletion(String status) throws Exception
	 {
		
		 if(status.equalsIgnoreCase("P") )
			 throw new DMEjbException(new ExCode("this.customer.is.pending.for.authorisation.cannot.be.deleted"));
		 else if(status.equalsIgnoreCase("D"))
			 throw new DMEjbException(new ExCode("this.customer.is.already.death.marked.cannot.be.deleted"));
		 else if(status.equalsIgnoreCase("U"))
			 throw new DMEjbException(new ExCode("this.customer.is.already.unusable.cannot.be.deleted"));
	 }
	 
	/**
	 * Returns null rather than an empty array when the query gives no list.
	 */
	private CustomerAccount[] fetchCustAccounts(String bank,String custId) throws RemoteException
	{
		 CustomerAccount[] customerAccount = null;
		 
		 QueryByExample queryByExample = new QueryByExample();

		 // AccountFactory lets the query build account objects. Each result is then cast to
		 // CustomerAccount.
		 queryByExample.setPOFactory(new AccountFactory());

		 DDAccount ddAccountPO = (DDAccount)queryByExample.makeExamplePO
		 ((ddAccountClass == null)?	(ddAccountClass =classForName("dm.persist.accounts.DDAccount")):ddAccountClass);
			
		 ddAccountPO.setBank(bank);
		 ddAccountPO.setCustId(custId);
		 
		 DMPersist[] DMPersist = null;
		 try
		 {
			 DMPersist= getDataMgr().getPOList(queryByExample);
			 if(DMPersist != null)
			 {
				 customerAccount = new CustomerAccount[DMPersist.length];

				 for(int i = 0; i< customerAccount.length;i++)
					 customerAccount[i] = (CustomerAccount)DMPersist[i];
			 }
		 
		 }catch (SQLException se)
		 {
			 
			 throw new DMEjbException(new ExCode("error.fetch.table"));
		 }
		
		 
		 return customerAccount;
	 }
	
	
	/**
	 * Only LockerNo and LockerType are selected, and the hires are matched on bank and customer
	 * ID.
	 */
	private LockerHire[] fetchLockerHires(String bank,String custId) throws RemoteException
	{
		LockerHire[] lockerHire = null;
		LockerJointOperator[] lockerJointOperator = null;
		QueryByExample queryByExample = new QueryByExample();
		 LockerHire lockerHirePO = (LockerHire)queryByExample.makeExamplePO
		 ((lockerHireClass == null)?
		 (lockerHireClass = classForName("dm.persist.cust.LockerHire")):lockerHireClass);

		queryByExample.setSelectFields(new String[] 
		                               {lockerHirePO.getDbColumnFor("LockerNo"), 
				lockerHirePO.getDbColumnFor("LockerType")});
			
		 lockerHirePO.setBank(bank);
		 lockerHirePO.setCustId(custId);
		 try
		 {
			 lockerHire = (LockerHire[])getDataMgr().getPOList(queryByExample);  
			 // not a hirer: look for lockers the customer operates jointly
			 if(lockerHire==null)
			 {
				 lockerJointOperator = fetchJointOperators(bank,custId);
				 if(lockerJointOperator !=null)
					 for ( int i=0;i<lockerJointOperator.length;i++)
						 lockerHire =  fetchLockerHiresByTypeAndNo(lockerJointOperator[i].getLockerType(),lockerJointOperator[i].getLockerNo());
			 }
		 
		 }catch (SQLException se)
		 {
			 Object[] values = {"LCKHIREREGISTER"};
			 
			 throw new DMEjbException(new ExCode("error.fetch.table",values));
		 }

		 return lockerHire;
	 }

	private LockerHire[] fetchLockerHiresByTypeAndNo(String lockerType,int lockerNo ) throws RemoteException
	{
		QueryByExample queryByExample = new QueryByExample();
		
		 LockerHire lockerHirePO = (LockerHire)queryByExample.makeExamplePO
		 ((lockerHireClass == null)?
		 (lockerHireClass = classForName("dm.persist.cust.LockerHire")):lockerHireClass);

		 queryByExample.setSelectFields(new String[] 
		    {lockerHirePO.getDbColumnFor("LockerNo"), 
			lockerHirePO.getDbColumnFor("LockerType")});
		
		 lockerHirePO.setLockerType(lockerType);
		 lockerHirePO.setLockerNo(lockerNo);
		 try
		 {
			 return (LockerHire[])getDataMgr().getPOList(queryByExample);  
		 
		 }catch (SQLException se)
		 {
			 Object[] values = {"LCKHIREREGISTER"};
			 
			 throw new DMEjbException(new ExCode("error.fetch.table",values));
		 }
	}
	private LockerJointOperator[] fetchJointOperators(String bank,String custId) throws RemoteException
	{
		LockerJointOperator[] lockerJointOperator = null;
		QueryByExample queryByExample = new QueryByExample();
		 LockerJointOperator lockerJointOperatorPO = (LockerJointOperator)queryByExample.makeExamplePO
		 ((lockerJointOperatorClass == null)?
		 (lockerJointOperatorClass = classForName("dm.persist.cust.LockerJointOperator")):lockerJointOperatorClass);

		 queryByExample.setSelectFields(new String[] 
		 {lockerJointOperatorPO.getDbColumnFor("LockerNo"),
  		lockerJointOperatorPO.getDbColumnFor("LockerType")});
			
		 lockerJointOperatorPO.setBank(bank);
		 lockerJointOperatorPO.setLockerCustId(custId);
		 try
		 {
			 lockerJointOperator = (LockerJointOperator[])getDataMgr().getPOList(queryByExample);  
		 }catch (SQLException se)
		 {
			 Object[] values = {"LCKJOINTOPERATOR"};
			 
			 throw new DMEjbException(new ExCode("error.fetch.table",values));
		 }

		 return lockerJointOperator;
	}

	 
	/**
	 * Attaches the customer's accounts and locker hires to the given info object.
	 */
	public CreateCustomerInfo validateCustInfoForDeletion(CreateCustomerInfo createCustomerInfo,String bank,String custId)
	throws RemoteException {
		CustomerAccount[] custAccount = null;
		LockerHire[] lockerHire = null;
		
		custAccount = fetchCustAccounts(bank,custId);
		// Accounts and lockers are set only when found, so values already on createCustomerInfo
		// are kept otherwise.
		if(custAccount != null )
			createCustomerInfo.setCustomerAccount(custAccount);
		
		lockerHire = fetchLockerHires(bank,custId);
		if(lockerHire != null )
			createCustomerInfo.setLockerHire(lockerHire);
		
		return createCustomerInfo;
	}

	 /**
	  * Marks the customer unusable ("U") and records the status change in the audit trail. The
	  * match is on bank and custId only.
	  */
	 public void updateCustomerStatus(String userBranch,String terminalId,
			 Customer customerDetails,Date applicationDate) throws RemoteException
	 {
		 	Customer customerPO = null;
			
			QueryByExample queryByExample = new QueryByExample();
			
		 	customerPO = (Customer)queryByExample.makeExamplePO
			(	(customerClass == null)? (customerClass = classForName("dm.persist.cust.Customer")):customerClass);

			customerPO.setBank(customerDetails.getBank());
			
			customerPO.setCustId(customerDetails.getCustId());
			
			Customer customer = new Customer();
			
			customer.initPrimitivesAsNull();
			
			customer.setStatus("U");
			
		 	try
			{
				getDataMgr().updatePO(customer, queryByExample);
				// The customer is re-read after the update so that the audit trail gets the row
				// with status "U" as its new value. Moving the fetch before updatePO would record
				// the old status on both sides.
				insertStatusAuditTrail(userBranch,terminalId, customerDetails,fetchCustomer(customerDetails.getBank(),customerDetails.getCustId()),applicationDate);
			}
			catch(SQLException sqlE)
			{
				Object[] values = {"CUSTOMER"};
				
				throw new DMEjbException(new ExCode("error.upd.table",values),sqlE);
			}	
	 } 
	
	private Customer fetchCustomer(String bank,String custId)throws RemoteException
	{
		Customer customerVO=null;
		QueryByExample queryByExample = new QueryByExample();
		Customer customerPO = (Customer)queryByExample.makeExamplePO
		( (customerClass == null)?
		 (customerClass = classForName("dm.persist.cust.Customer")):customerClass);
			
		customerPO.setBank(bank);
		customerPO.setCustId(custId);
		
		try
		{
			 customerVO = (Customer)getDataMgr().getPO(queryByExample);
		}
		catch (SQLException se)
		{
			throw new DMEjbException(new ExCode("error.fetch.table"));
		}
		return customerVO;
	}
	/**
	 * The old value comes from the caller's copy of the customer and the new value from the row
	 * read back after the update. Branch and custIsn are taken from the re-read row. Every entry
	 * written here uses change indicator "D".
	 */
	private void insertStatusAuditTrail(String userBranch,String terminalId,Customer oldCustomer,Customer newCustomer,Date applicationDate)
	throws RemoteException
	{

		AuditTrail auditTrailPO = new AuditTrail();
		
		auditTrailPO.setBank(oldCustomer.getBank());
	
		auditTrailPO.setBranch(newCustomer.getMasterBranch());
		
		auditTrailPO.setCustIsn(newCustomer.getCustIsn());
		
		auditTrailPO.setColumnTableName("CUSTOMER");
	
		auditTrailPO.setColumnName("Status");
	
		auditTrailPO.setOldValue(oldCustomer.getStatus());
	
		auditTrailPO.setNewValue(newCustomer.getStatus());
		
		auditTrailPO.setAuthoriserId(oldCustomer.getUserId());
		
		auditTrailPO.setMachineId(terminalId);
		
		auditTrailPO.setApplicationDate(applicationDate);
		
		auditTrailPO.setOperatorId(userBranch);
		
		auditTrailPO.setChangeIndicator("D");
		
		getMainMgr().insertAuditTrail(auditTrailPO);
	}
	@SuppressWarnings("unused")
	private int countCustAccounts(String bank, String custId) throws RemoteException
	{
		int countRows = 0;
		
		QueryByExample queryByExample = new QueryByExample();
	
		queryByExample.setPOFactory(new AccountFactory());
			
		DDAccount ddAccountPO = (DDAccount)queryByExample.makeExamplePO
		((ddAccountClass == null)?	(ddAccountClass =
			classForName("dm.persist.accounts.DDAccount")):ddAccountClass);
			
		ddAccountPO.setBank(bank);
			
		ddAccountPO.setCustId(custId);
			
		try
		{
			countRows = getDataMgr().getCountRows(queryByExample);	

		}
		catch (SQLException se)
		{
			throw new DMEjbException(new ExCode("error.fetch.table"));
		}
		
		return countRows;

	}
	
}
