package dm.bean.cust;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlrHome;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.FixedCodeLookup;
import dm.persist.common.SPInfo;
import dm.persist.cust.Address;
import dm.persist.cust.Contact;
import dm.persist.cust.CreateCustomerInfo;
import dm.persist.cust.CustDependents;
import dm.persist.cust.CustLoanAvailed;
import dm.persist.cust.CustLoanIntended;
import dm.persist.cust.CustOtherBankAccount;
import dm.persist.cust.CustShareHolding;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerAsset;
import dm.persist.cust.CustomerKycDocumentDetail;
import dm.persist.cust.CustomerMisCode;
import dm.persist.cust.CustomerNew;
import dm.persist.cust.CustomerTDS;
import dm.persist.cust.FraudCustomer;
import dm.persist.cust.LockerHire;
import dm.persist.cust.LockerNumber;
import dm.persist.cust.LockerSysParam;
import dm.persist.cust.MisSubCode;
import dm.persist.cust.ProbableCust;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;

/**
 * Facade for customer-centric queries and operations.
 */
public class CustMgrEJB extends DMBean	{
	
	public DataCtlrHome dataCtlrHome = null;
	
	// Lazily loaded persistence classes used as query-by-example templates
	public static Class lockerNumberClass;
	public static Class misSubCodeClass;
	public static Class customerTdsClass;
	public static Class persistClass;
	public static Class lockerSysParamClass;
	public static Class lockerHireClass;

	
/***************************************************************************************
	 * This method fetches records from MISSUBCODES table. First the main code for the
	 * subcodes table is fetched from the fixedcodelookup table. Then using this main code
	 * the fetch operation is executed on subcodes table.
	 * @param:p_bank -- Bank
	 * @param:p_branch -- branch
	 * @return: An array of MisSubCode class
	 * @throws: RemoteException
	 **************************************************************************************/
	public MisSubCode[] fetchMisSubCode(String p_bank, String p_branch)
		throws RemoteException
	{
		MisSubCode mscodes[] = null;
		try {
			FixedCodeLookup fixedcodes = fetchFixedCodeLookup(p_bank, p_branch);
			// With no fixed-code lookup row, the method returns null without querying MISSUBCODES.
			if ( fixedcodes != null )	{
				QueryByExample qbe = new QueryByExample();
				// The Class is resolved by name on first use and reused on later calls; the same
				// pattern applies to each static Class field.
				MisSubCode msc = (MisSubCode) qbe.makeExamplePO(misSubCodeClass == null
						? (misSubCodeClass = classForName("dm.persist.cust.MisSubCode")) : misSubCodeClass);
				// Subcodes are matched on bank and main code only; branch is used solely for the
				// fixed-code lookup.
				msc.setBank(p_bank);
				msc.setMisCode(fixedcodes.getMainCode());
				
				mscodes = (MisSubCode[]) getDataMgr().getPOList(qbe);
				}
			
		
		} catch ( SQLException e) {
			Object[] args={"MISSUBCODES"};
			throw new DMEjbException(new ExCode("error.fetch.table",args),e);
		}
		return mscodes;
	}

	/**
	 * Updates the TDS exemption details of the given CustomerTDS object for the particular financial year
	 * @param accountInfo -- the AccountInfo object. The CustomerTDS object which contains the data to be updated and the unique id
	 * identifying the record to be updated should be in this object.
	 */
	public void modifyCustIDforTDS(AccountInfo accountInfo) throws RemoteException{
		
		CustomerTDS customerTDS = accountInfo.getCustomerTds();
		
		// Nothing is updated or audited unless the scheme applies TDS and a TDS category was
		// supplied. In every other case the call returns silently.
		if(accountInfo.getScheme().isTdsApplicable() && customerTDS != null && customerTDS.getTdsCategory() != null){
			// The financial year is keyed by the calendar year in which the branch's financial
			// year begins.
			int finYr = DateUtil.getYear(AppParams.getBranchParam(accountInfo.getBank(),accountInfo.getBranch()).getYearBeginDate());
			// Read before the update below runs, so the value handed to auditTdsUpdate reflects
			// the record as it stood before this change.
			CustomerTDS customerTDSForUpdate = fetchCustomerIdForTDS(accountInfo.getBank(),accountInfo.getBranch(),finYr,accountInfo.getCustomerAccount().getCustIsn());
			
			QueryByExample qbe = new QueryByExample();
			CustomerTDS tdsForFetching = (CustomerTDS)qbe.makeExamplePO(customerTdsClass == null
					? (customerTdsClass = classForName("dm.persist.cust.CustomerTDS")) : customerTdsClass);
			tdsForFetching.setBank(accountInfo.getBank());
			// Branch is added to the match only when TDS is not kept bank-wise. Otherwise the
			// update applies to the customer's record for that year across all branches of the
			// bank.
			if(AppParams.getBankParam(accountInfo.getBank()).getBankWiseTds().equalsIgnoreCase("N")){				
			tdsForFetching.setBranch(accountInfo.getBranch());
			}
			tdsForFetching.setCustId(accountInfo.getCustomerAccount().getCustId());
			tdsForFetching.setFinancialYear(finYr);
					
			CustomerTDS tdsForUpdating = new CustomerTDS();
			tdsForUpdating.initPrimitivesAsNull();
			// By default DateOfExemption is left out of the update, so an existing exemption date
			// is kept. The skip list is cleared only when the customer is exempted, which writes
			// the new date.
			String[] skipList = new String[] {"DateOfExemption"};
			if(customerTDS.isTaxExempted()){
				tdsForUpdating.setDateOfExemption(customerTDS.getDateOfExemption());
				skipList = null;
			}
			tdsForUpdating.setTdsCategory(customerTDS.getTdsCategory());
			tdsForUpdating.setTdsExemptReason(customerTDS.getTdsExemptReason());
			tdsForUpdating.setIsTaxExempted(customerTDS.isTaxExempted());
			// The exemption flag is forced into the update whether it is true or false.
			tdsForUpdating.forceUpdate("isTaxExempted");
			try{
				getDataMgr().updatePO(tdsForUpdating, qbe,skipList);
			}
			catch(SQLException sqle){
				Object args[] = {"CUSTIDFORTDS"};
				throw new DMEjbException(new ExCode("error.upd.table",args),sqle);
			}
			auditTdsUpdate(customerTDSForUpdate, accountInfo);
		}
			
	}

	/**
	 * Checks whether Locker Module is implemented or not
	 * @return boolean
	 */
	public boolean isLockerModuleImplimented(String bank, String branch) throws RemoteException{
		QueryByExample qbe = new QueryByExample();
		LockerSysParam lsp = (LockerSysParam)qbe.makeExamplePO(lockerSysParamClass == null
				? (lockerSysParamClass = classForName("dm.persist.cust.LockerSysParam")) : lockerSysParamClass);
		lsp.setBank(bank);
		lsp.setBranch(branch);
		LockerSysParam lsp1 = null;
		boolean flag = false;
		try{
			// A missing parameter row for the bank and branch raises an error rather than
			// returning false.
			lsp1 = (LockerSysParam)getDataMgr().getPO(qbe);
			if(lsp1 == null) {
				Object[] args={"LCKSYSTMPARAMETER"};
				throw new DMEjbException(new ExCode("no.recs.in.table",args));			
			}			
			else {
				
				flag = lsp1.isLockerImplemented();
				
			}
		}
		catch(SQLException sqle) {
			// The SQLException is not attached to the DMEjbException here, so the original cause
			// is lost.
			Object[] args={lsp.getTableName()};	
			throw new DMEjbException(new ExCode("error.fetch.table",args));
		}
		return flag;	
	}
	
	/**
	 * Method to check whether the customer is a Fraud Customer
	 * @param custName
	 * @param custId
	 * @return true if the name or the customer id is in the fraud list
	 * @throws RemoteException
	 */
	public boolean isFraudCustomer(String custName,String custId) throws RemoteException {
		
		String p_fraudName = custName;		
		Object[] args = {p_fraudName};
		String custIds = ""; 
		String fraudName = "";  
	    	
		String sql = "SELECT * FROM FRAUDLIST WHERE FRAUDNAME = ? ";	
	
		FraudCustomer[] fCust = null;	
		try {
			RowSet rs = getDataMgr().getRowSet(sql,args);
			if (rs == null)
				return false;
			// Moving to the last row gives the row count used to size the array; for example,
			// three matching rows give an array of length 3. The rowset must be scrollable, and
			// beforeFirst rewinds it so the loop starts at row one.
			rs.last();
			int res = rs.getRow();
			fCust = new FraudCustomer[res];
			rs.beforeFirst();
			
			for (int i=0;rs.next();i++){				
				fCust[i] = new FraudCustomer();
				fCust[i].setFraudName(rs.getString("FRAUDNAME"));
				fCust[i].setCustId(rs.getString("CUSTOMERID"));
				
			// a listed name without a customer id
			// marks a fraud customer			

				fraudName = fCust[i].getFraudName();
				custIds = fCust[i].getCustId();				
				
				// A row that has a name but a blank customer id returns true for any custId passed
				// in. The loop stops at the first such row, so later rows are not read.
				if((fraudName != null) && (!fraudName.equalsIgnoreCase(""))) 
				{
					if((custIds == null) || (custIds.equalsIgnoreCase(""))){						
						return true;
					}
				}
								
			// checking for CustId
				
				if((custId != null ) && (!(custId.equalsIgnoreCase("")))) {
					// The id comparison ignores case. The name was matched by the SQL equality
					// instead, so its case sensitivity follows the database.
					if(custId.equalsIgnoreCase(custIds)){					
						return true;
					}					
				}
			}
		} catch ( SQLException ex){
			throw new DMEjbException(new ExCode("error.in.fetching.fraud.cust"),ex);
		}		
		return false;
	}

	
	/************************************************************************
		 * Moves the account to a new customer id through DMSP_CUSTOMERIDUPDATEFORACC
		 
		 * @param acct -- CustomerAccount object
		 
		 * @param newCustId -- Modified Customer id
		 
		 * @param modCustId -- Customer Module according to the new customer id
		 
		 * @param custName -- Customer name
		 
		 * @param txnDate -- transaction date
		 
		 * @throws RemoteException
		 
		 ***********************************************************************/
	public void updateCustomerId(CustomerAccount acct,String newCustId,String modCustId,
			String custName,Date txnDate)  throws RemoteException {
		
		// Runs before the procedure call, so any exception it raises stops the account move before
		// anything is changed.
		getActiveCustomer(acct.getBank(),newCustId);
		
		String custid = acct.getCustId();
		long acct_isn = acct.getAcctIsn();
		long existingIsn = acct.getCustIsn();
		long cust_isn = new Long(existingIsn).longValue();
		
		Object[] args={acct.getBank(),acct.getBranch(),acct.getModule(),acct.getScheme(),acct.getAcctNo(),
				new Long(acct_isn),new Long(cust_isn),custid,newCustId,modCustId,custName,txnDate};
		
		// Twelve input values fill the first twelve placeholders. The two trailing placeholders
		// are out parameters, typed by argTypes as INTEGER then VARCHAR, giving 12 + 2 = 14 in
		// all.
		String sql = "{CALL DMSP_CUSTOMERIDUPDATEFORACC(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		int[] argTypes = {Types.INTEGER,Types.VARCHAR};
		try {
			getDataMgr().callProcedure(sql,args,argTypes);
		  }catch ( SQLException ex ) {
			throw new DMEjbException(new ExCode("proc.call.exception"),ex);
		  }

	}	

	/**
	 * Checks if the entered customer name already exists in the Customer table
	 * @param custName -- customer name
	 * return - a boolean value -- true if present, false otherwise
	 */
	public boolean doesEnteredCustomerExist(String custName) throws RemoteException{
		SPInfo spinfo = checkKey(custName);
		if(spinfo != null){
			// The return code is parsed as a number, so "1" and "1.0" both count as a match. A
			// non-numeric code makes parseDouble throw instead of returning false.
			if(Double.parseDouble(spinfo.getReturnCode()) == 1) return true;
			else return false;
		}
		else return false;
	}
	
	// Runs DMSP_CHECKNAME for the customer name; a return code of 1 means the name exists
	
	private SPInfo checkKey(String custName) throws RemoteException {
		Object[] args={custName};
		SPInfo spinfo = null;
		// One input (the name) plus two out parameters, typed DOUBLE then VARCHAR, make the three
		// placeholders.
		String sql = "{CALL DMSP_CHECKNAME(?,?,?)}";
		int[] argTypes = { Types.DOUBLE,Types.VARCHAR};
		try {
			spinfo = getDataMgr().callProcedure(sql, args,argTypes);
		}catch ( SQLException ex ) {
			
			throw new DMEjbException(new ExCode("proc.call.exception"),ex);
		}
		return spinfo;
	}
	
	/**
	 * Creates a new customer and inserts records to the various customer tables
	 * @param custCreateInfo - the CreateCustomerInfo object containing the arrays of the  
	 * related tables 	 
	 * @return String - CustID
	 */
	public String createCustomer(CreateCustomerInfo custCreateInfo ) throws RemoteException {

		Customer customer = custCreateInfo.getCustomer();
		CustomerMisCode[] customerMisCode = custCreateInfo.getCustomerMisCode();		
			
		// Ids are allocated first because every insert below copies custId and custIsn from this
		// customer object.
		customer = allocateCustomerIds(customer);		

		// The main CUSTOMER row is inserted before any dependent table rows.
		insertCustomer(custCreateInfo.getAddress(),customer,custCreateInfo.getBranch());
		
		insertMisCodes(customerMisCode,customer);
				
		insertAddresses(custCreateInfo.getAddress(),customer,custCreateInfo.getBranch());
		
		insertContacts(custCreateInfo.getContact(),customer,custCreateInfo.getBranch());
		
		insertCustomerNew(customer,custCreateInfo.getBranch());				
		
		// Only individual customers carry these details.
		
		if(customer.getCustType().equalsIgnoreCase("I")){		
			insertDependents(custCreateInfo.getCustDependents(),customer);			
			insertCustomerAssets(custCreateInfo.getCustomerAsset(),customer);			
			insertLoanAvailed(custCreateInfo.getCustLoanAvailed(),customer);			
			insertLoanIntended(custCreateInfo.getCustLoanIntended(),customer);		
			insertOtherBankAccounts(custCreateInfo.getCustOtherBankAccount(),customer);
			insertProbableCusts(custCreateInfo.getProbableCust(),customer,custCreateInfo.getBranch());			
		}
		//Insert the shareholder's record into custshareholding table only if that type of bank. 
		if ( AppParams.getBankParam(customer.getBank()).isShareHolderRequired())
			saveCustShareHolder(custCreateInfo.getCustShareHolding(),customer);
		
		// KYC documents are saved only when the bank is configured for customer-wise KYC ("Y" in
		// any case). A null setting skips them.
		String custwisekyc = AppParams.getBankParam(customer.getBank()).getKyccustwise();
		if(custwisekyc != null && custwisekyc.equalsIgnoreCase("Y")){
			// The list is copied into an array of its exact size; an empty list passes a
			// zero-length array.
			CustomerKycDocumentDetail[] arrKyc = new CustomerKycDocumentDetail[custCreateInfo.getAlstCustKycDetail().size()];
			custCreateInfo.getAlstCustKycDetail().toArray(arrKyc);
			saveKycDocumentDetails(arrKyc,customer,custCreateInfo.getBranch(),custCreateInfo.getTxnType());
		}
		// The id returned is the one set by allocateCustomerIds above.
		return customer.getCustId();
	}
	
//	**********************************************************************************
	   /**
	   *This method is to assign values to the properties of customer such as isVIP or status etc.
	   *@param addressobj - An array of VOs of Address
	   *@param custAddress - customer VO
	   * @param branch
	   *@return Customer
	   ***********************************************************************************/

	private Customer prepareCustomer(Address[] addressobj, Customer custAddress, String branch) {

		if (addressobj != null && addressobj.length > 0) {
			for (int i = 0; i < addressobj.length; i++) {
			 // Check for the address that is used as Address for correspondence  
				if (addressobj[i].isAddressForCorr()) {
					// If it is the address for correspondence, Then store the serial number of that address into customer main
					custAddress.setAddrForCorresp(addressobj[i].getSerialNo());
					break;
				}
			}
		}	
		
		custAddress.setCreatedAtBranch(branch);
		// New customers start in status "P" and unauthorised; the flags are forced so they are
		// written even when false.
		custAddress.setStatus("P");
		custAddress.setIsAuthorised(false);
		custAddress.setIsDetailsEntered(true );
		custAddress.forceUpdate("isVip");
		custAddress.forceUpdate("isAuthorised");
		custAddress.forceUpdate("isDetailsEntered");	
		return custAddress;	
	}	
	
//	***************************************************************************
	   /**
	   *This method is to assign values to the Contact object properties such as bank, custId,custIsn etc.
	   *@param contacts - An array of VOs of Contact
	   *@param customer - customer VO
	   *@param branch
	   *@return Contact[]
	   ***************************************************************************/
	
	private Contact[] assignContacts(Contact[] contacts, Customer customer , String branch) {
		
		if (contacts != null && contacts.length > 0) {
			for (int i = 0; i < contacts.length; i++) {
				contacts[i].setBank(customer.getBank());			
				contacts[i].setBranch(branch);			
				contacts[i].setCustId(customer.getCustId());				
				contacts[i].setCustIsn(customer.getCustIsn());
			}
		}
		return contacts;
	}
	
	
	private int[] insertContacts(Contact[] contacts, Customer customer, String branch) throws RemoteException {	
		
		// The assign methods set keys on the passed array elements in place and return the same
		// array.
		contacts = assignContacts(contacts,customer,branch);
		int[] returnedInts = null;
		// Null or empty input skips the database call, and null is returned instead of an array of
		// counts.
		if (contacts !=null && contacts.length > 0) {
			try {
				returnedInts = getDataMgr().insertPOBatch(contacts);
			} catch (SQLException sqle) {
				Object[] args={"PROBABLECUST"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		return returnedInts;
	}
		
	private int[] insertAddresses(Address[] addresses, Customer customer, String branch)throws RemoteException {	
		
		addresses = assignAddresses(addresses,customer,branch);
		int[] returnedInts = null;
		if (addresses != null && addresses.length > 0) {
			try {				
				returnedInts = getDataMgr().insertPOBatch(addresses);
			} 
			catch (SQLException sqle) {
				Object[] args={"PROBABLECUST"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		return returnedInts;
	}

	private Address[] assignAddresses(Address[] addresses, Customer customer, String branch) {				
		if (addresses != null && addresses.length > 0) {
			for (int i = 0; i < addresses.length; i++) {
				addresses[i].setBank(customer.getBank());				
				addresses[i].setBranch(branch);				
				addresses[i].setCustId(customer.getCustId());				
				addresses[i].setCustIsn(customer.getCustIsn());
			}
		}
		return addresses;
	}

	
//	***************************************************************************
	   /**
	   *This method is to insert the customer object values to the CUSTOMER table(main table)
	   *@param addresses- addresses of the customer
	   *@param customer- customer Object
	   *@param branch- branch
	   *@return number of records inserted
	   ***************************************************************************/
	private int insertCustomer(	Address[] addresses, 
								Customer customer, 
								String branch
	) throws RemoteException {
		
		customer = prepareCustomer(addresses,customer, branch);
		int returnedInt = 0;
		// prepareCustomer always returns the object it was given, so this check fails only when
		// the caller passed a null customer.
		if (customer != null) {
			try {
				returnedInt = getDataMgr().insertPO(customer);
			} 
			catch (SQLException sqle) {
				Object[] args={"CUSTOMER"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		return returnedInt;
	}
	
	private int[] insertProbableCusts(ProbableCust[] probablecust,Customer customer,String branch)throws RemoteException {		
		
		probablecust = assignProbableCusts(probablecust,customer,branch);
		int[] returnedInts = null;
		if (probablecust != null && probablecust.length > 0) {
			try {
				returnedInts = getDataMgr().insertPOBatch(probablecust);
			}catch (SQLException sqle) {
				Object[] args={"PROBABLECUST"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		return returnedInts;
		}
	
	private ProbableCust[] assignProbableCusts(ProbableCust[] probablecust,Customer customer,String branch) { 		
		if (probablecust != null && probablecust.length > 0) {
			for (int i = 0; i < probablecust.length; i++) {
				probablecust[i].setBank(customer.getBank());		
				probablecust[i].setBranch(branch);	
				probablecust[i].setCustId(customer.getCustId());			
				probablecust[i].setCustIsn(customer.getCustIsn());
			}
		}
		return probablecust;
	}
	
	/**
	   *This method is to insert the CustShareHolding record of the customer
	   *@param custShareHolder -  CustShareHolding object.
	   *@param customer - customer VO
	   *@return number of records inserted
	   ***************************************************************************/
	     
		
	public int saveCustShareHolder(CustShareHolding custShareHolder,Customer customer)throws RemoteException {	
		
		custShareHolder = prepareShareHolding(custShareHolder,customer);
		int returnedInt = 0;
		if (custShareHolder != null) {
			try {
				returnedInt = getDataMgr().insertPO(custShareHolder);
			} catch (SQLException sqle) {
				Object[] args={"CUSTSHAREHOLDING"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		return returnedInt;
	}

	/******************************************************************************
	   *
	   *This method is to prepare the CustShareHolding VO object
	   *@param custShareHolding -  CustShareHolding object.
	   *@param customer - customer VO
	   *@return CustShareHolding
	   ******************************************************************************/
	  
	
	private CustShareHolding prepareShareHolding(CustShareHolding custShareHolding, Customer customer ) { 
		
		
		// A null holding is returned unchanged, and saveCustShareHolder then inserts nothing and
		// returns 0.
		if (custShareHolding != null ) {
								 
			custShareHolding.setBank(customer.getBank());
			custShareHolding.setCustId(customer.getCustId());		
			custShareHolding.setCustIsn(customer.getCustIsn());
	    }
		return custShareHolding;
		}
	
	
	
	
	/*
	 * @param otherbankaccounts
	 * @param customer
	 * @throws java.rmi.RemoteException
	 */
	private int[] insertOtherBankAccounts(CustOtherBankAccount[] otherbankaccounts,Customer customer)throws RemoteException {	
		
		otherbankaccounts = assignOtherBankAccounts(otherbankaccounts,customer);
		int[] returnedInts = null;
		if (otherbankaccounts != null && otherbankaccounts.length > 0) {
			try {
				returnedInts = getDataMgr().insertPOBatch(otherbankaccounts);
			} catch (SQLException sqle) {
				Object[] args={"CUSTOTHBANKAC"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		return returnedInts;
		}

private CustOtherBankAccount[] assignOtherBankAccounts(CustOtherBankAccount[] otherbankaccounts,Customer customer) { 		

		if (otherbankaccounts != null && otherbankaccounts.length > 0) {
			for (int i = 0; i < otherbankaccounts.length; i++) {
			otherbankaccounts[i].setBank(customer.getBank());		
			otherbankaccounts[i].setCustId(customer.getCustId());			
			otherbankaccounts[i].setCustIsn(customer.getCustIsn());
			}
		}

		return otherbankaccounts;

	}
/*
 * @param customer
 * @param branch
 * @return number of records inserted
 * @throws java.rmi.RemoteException
 */

	private int insertCustomerNew(Customer customer,String branch)throws RemoteException 
	{
		CustomerNew customernew = buildCustomerNew(customer, branch);
		int returnedInt = 0;
		if (customernew != null) {
			try {
				returnedInt = getDataMgr().insertPO(customernew);
			}	catch (SQLException sqle) {
				Object[] args={"CUSTOMERNEW"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		return returnedInt;
	}
	
/*
 * @param customer
 * @param branch
 * @return CustomerNew
 */


	private CustomerNew buildCustomerNew(Customer customer,String branch )	{
		
		CustomerNew customernew = new CustomerNew();
		
		customernew.setBank(customer.getBank());
		customernew.setBranch(branch);		
		customernew.setCustId(customer.getCustId());		
		customernew.setCustIsn(customer.getCustIsn());
		// The entry date is taken from the customer's creation date.
		customernew.setEnteredDate(customer.getDateCreated());		
		customernew.setName(customer.getName());
		// Mirrors the main customer row: unauthorised, details entered, with both flags forced
		// into the insert.
		customernew.setIsAuthorised(false);
		customernew.forceUpdate("isAuthorised");
		customernew.setIsDetailsEntered(true );
		customernew.forceUpdate("isDetailsEntered");
			
		return customernew;
	}

	/*
	 * @param codes
	 * @param customer
	 * @return CustomerMisCode[]
	 */
	private CustomerMisCode[] assignMisCodes(CustomerMisCode[] codes, Customer customer) {
		
		if(codes != null)	{
			// Only null is checked here; an empty array simply skips the loop, and insertMisCodes
			// then skips the insert.
			for(int i=0; i < codes.length; i++)	{
				codes[i].setBank(customer.getBank());
				codes[i].setCustId(customer.getCustId());
				codes[i].setCustIsn(customer.getCustIsn());
			}
		}
		
		return codes;
	}

	/*
	 * @param codes
	 * @param customer
	 * @throws java.rmi.RemoteException
	 */
	private int[] insertMisCodes(CustomerMisCode[] codes, Customer customer)throws RemoteException {
		
		codes = assignMisCodes(codes, customer);
		int[] returnedInts = null;
		
		if(codes != null && codes.length>0)	{
			try	{
				returnedInts = getDataMgr().insertPOBatch(codes);
			}
			catch (SQLException sqle)	{
				Object[] args={"CUSTOMERMISCODES"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		return returnedInts;
	}

/*
 * @param dependents
 * @param customer
 * @throws java.rmi.RemoteException
 */
	private int[] insertDependents(CustDependents[] dependents,	Customer customer)throws RemoteException {		

		int[] returnedInts = null;
		dependents = assignDependents(dependents, customer);
		
		if(dependents != null && dependents.length>0)	{
			try	{
				returnedInts = getDataMgr().insertPOBatch(dependents);
			}
			catch (SQLException sqle)	{
				Object[] args={"CUSTDEPENDENTS"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}		
		return returnedInts;
	}
	
	/*
	 * @param depend
	 * @param customer
	 * @return CustDependents[]
	 */
	private CustDependents[] assignDependents(CustDependents[] depend,	Customer customer) {
		
		if(depend != null && depend.length>0)	{
			for(int i=0; i < depend.length; i++)	{				
				depend[i].setBank(customer.getBank());
				depend[i].setCustId(customer.getCustId());
				depend[i].setCustIsn(customer.getCustIsn());
			}
		}
		
		return depend;
	}
	
	
	/*
	 * @param custasset
	 * @param customer
	 * @throws java.rmi.RemoteException
	 */
	private int[] insertCustomerAssets(CustomerAsset[] custasset,Customer customer)throws RemoteException{
		custasset = assignCustomerAssets(custasset, customer);
		int returnedInts[] = null;
		
		if(custasset!= null && custasset.length>0){
			try{
				returnedInts = getDataMgr().insertPOBatch(custasset);
			}
			catch (SQLException sqle){
				Object[] args={"CUSTOMERASSETS"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		
		return returnedInts;
	}
	
	
	/*
	 * @param custasset
	 * @param customer
	 * @return CustomerAsset[]
	 */
	
	private CustomerAsset[] assignCustomerAssets(CustomerAsset[] custasset,Customer customer) {
		
		if(custasset!= null && custasset.length>0){
			
			for(int i=0; i<custasset.length; i++){  				
				custasset[i].setBank(customer.getBank());
				custasset[i].setCustIsn(customer.getCustIsn());				
			}
		}		
		
		return custasset;
	}
	/******************************************************************************
	   * Insert the vo array for LoanIntended to DB
	   *@param loanintended - CustLoanIntended VO object array.
	   *@param customer - Customer Main
	   *@return
	   ******************************************************************************/
	private int[] insertLoanIntended(CustLoanIntended[] loanintended, Customer customer)throws RemoteException{
		
		loanintended = assignLoanIntended(loanintended, customer);		
		int[] returnedInts = null;
		
		if (loanintended != null && loanintended.length > 0){
			try{
				returnedInts = getDataMgr().insertPOBatch(loanintended);
			}
			catch (SQLException sqle){
				Object[] args={"CUSTLOANINTENDED"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		
		return returnedInts;
	}
	
	
	/*
	 * @param custloanintended
	 * @param customer
	 * @return CustLoanIntended[]
	 */
	
	private CustLoanIntended[] assignLoanIntended(CustLoanIntended[] custloanintended,Customer customer){
		
		if(custloanintended!= null && custloanintended.length>0){
			
			for(int i=0; i<custloanintended.length; i++){   				
				custloanintended[i].setCustIsn(customer.getCustIsn());
			}
		}
		return custloanintended;
	}
	
	
	
	/**
	   * Insert the vo array for LoanAvailed to DB if it is not null
	   *@param loanavailed - CustLoanAvailed VO object array.
	   *@param customer - Customer Main
	   *@return
	   ******************************************************************************/
	
	private int[] insertLoanAvailed(CustLoanAvailed[] loanavailed,Customer customer)throws RemoteException {
		
		loanavailed = assignLoanAvailed(loanavailed, customer);		
		int[] returnedInts = null;
		
		if(loanavailed != null && loanavailed.length>0){			
		
		try{
			returnedInts = getDataMgr().insertPOBatch(loanavailed);
		}
		catch (SQLException sqle){
			Object[] args={"CUSTLOANAVAILED"};
			throw new DMEjbException(new ExCode("error.ins.table",args),sqle);			
		}
	  }
		return returnedInts;
	}
	
	/*
	 * @param custloanavailed
	 * @param customer
	 * @return CustLoanAvailed[]
	 */
	
	private CustLoanAvailed[] assignLoanAvailed(CustLoanAvailed[] custloanavailed,Customer customer){
		
		if(custloanavailed!= null && custloanavailed.length>0){
			
			for(int i=0; i<custloanavailed.length; i++){   			
				custloanavailed[i].setBank(customer.getBank());
				custloanavailed[i].setCustIsn(customer.getCustIsn());
				
			}
		}
		return custloanavailed;
	}

	/**
	 * Validates a given Locker Number. This method has to be called only to validate locker number in locker allotment.
	 * @param bank
	 * @param branch
	 * @param lockerNo -- given locker number
	 * @throws  DMEjbException -- If the locker is not found or its status is not Rented(R)
	 */
	
	public void validateLockerNumber(String bank,String branch,int lockerNo ) throws RemoteException {
		LockerNumber lockerNoObj = null;
		QueryByExample qbe = new QueryByExample();
		lockerNoObj = (LockerNumber) qbe.makeExamplePO(lockerNumberClass == null
				? (lockerNumberClass = classForName("dm.persist.cust.LockerNumber")) : lockerNumberClass);
		// Only the status column is selected, since that is the only value this method checks.
		String fields[] = { 
				lockerNoObj.getDbColumnFor("LockerStatus")
			};
		qbe.setSelectFields(fields);
		lockerNoObj.setBank(bank);
		lockerNoObj.setBranch(branch);
		lockerNoObj.setLockerNo(lockerNo);
		try {
			lockerNoObj = (LockerNumber) getDataMgr().getPO(qbe);
			if (lockerNoObj == null) {
				Object[] args = { "LOCKERNMBRMASTER" };
				throw new DMEjbException(new ExCode("no.recs.in.table", args));
				}
			else { 
				// The status comparison is exact, so only an upper-case "R" passes.
				if(!lockerNoObj.getLockerStatus().equals("R")){
					throw new DMEjbException(new ExCode("locker.is.not.rented"));					
				}				
			}
		} catch (SQLException sqle) {
			Object[] args = { "LOCKERNMBRMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}

	}

	/**
	 * Fetches a locker hire object
	 * @param bank
	 * @param branch
	 * @param lockerType
	 * @param lockerNo
	 * @param activeRec -- if true, gets only active records
	 * @return the matching LockerHire, or null
	 * @throws java.rmi.RemoteException
	 */
	public LockerHire fetchLockerHire(String bank,String branch,String lockerType,int lockerNo,boolean activeRec ) throws RemoteException {
		LockerHire hireObj = null;
		QueryByExample qbe = new QueryByExample();
		hireObj = (LockerHire) qbe.makeExamplePO(lockerHireClass == null
				? (lockerHireClass = classForName("dm.persist.cust.LockerHire")) : lockerHireClass);
		//rentpaidtill,custisn,isstaffconcession
		String fields[] = { hireObj.getDbColumnFor("RentPaidTill"),hireObj.getDbColumnFor("CustIsn"),hireObj.getDbColumnFor("isStaffConcession") };
		qbe.setSelectFields(fields);
		hireObj.setBank(bank);
		hireObj.setBranch(branch);
		hireObj.setLockerType(lockerType);
		hireObj.setLockerNo(lockerNo);
		// With activeRec false no status filter is applied, so a hire record in any status may be
		// returned.
		if(activeRec) hireObj.setLockerStatus("A");
		try {
			hireObj = (LockerHire) getDataMgr().getPO(qbe);			
		} catch (SQLException sqle) {
			Object[] args = { "LCKHIREREGISTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}
		return hireObj;		
	}	
}
