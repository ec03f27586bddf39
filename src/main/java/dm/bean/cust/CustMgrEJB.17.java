package dm.bean.cust;

import dm.bean.accounts.AccountFactory;
import dm.bean.accounts.AccountOtherTransHelper;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlrHome;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.FreezeRegister;
import dm.persist.accounts.TDInterestSI;
import dm.persist.common.DMPersist;
import dm.persist.cust.Customer;
import dm.persist.cust.LockerNominee;
import dm.persist.cust.LockerSysParam;
import dm.persist.cust.LockerType;
import dm.persist.cust.Signature;
import dm.persist.cust.SignatureInfo;
import dm.persist.trans.ShareMember;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class CustMgrEJB extends DMBean {
    /**
     * Class objects for the persistence types are resolved on first use by the ternaries below,
     * then reused by later calls and by every instance.
     */
    public static Class signatureClass;
    public static Class lockerNumberClass;
    public static Class customerClass;
    public static Class customerTdsClass;
    public static Class assetCodeClass;
    public DataCtlrHome dataCtlrHome = null;
    public static Class lockerSysParamClass;
    public static Class lockerTypeClass;
    public static Class ddAccountClass;
    public static Class freezeRegisterClass;
    public static Class lockerNomineeClass;
    public static Class shareMemberClass;
    public static Class tdInterestSiClass;
	public boolean isSignAuthorizedForLocker(AccountKey acctKey,
			String lockerType, int lockerNo) throws RemoteException {
		 
		String				strAcctNo			= null ;
		QueryByExample		qbe 				= new QueryByExample();
		Signature 			signatureRec  		= (Signature) qbe.makeExamplePO(signatureClass == null ? 
				(signatureClass = classForName("dm.persist.cust.Signature")) :
					signatureClass );

		// Format the key and issue the query to the Database.
		// Only the signature status column is selected.
		qbe.setSelectFields( new String[] { signatureRec.getDbColumnFor("SignatureStatus")});
		signatureRec.setBank( acctKey.getBank() );
		signatureRec.setBranch( acctKey.getBranch());

		// A non-empty module selects by module, scheme and account number. Otherwise the account
		// ISN alone identifies the account. Locker type and number filter in both cases.
		if( acctKey.getModule() != null && !acctKey.getModule().equalsIgnoreCase("")) {
			signatureRec.setModule( acctKey.getModule() );
			signatureRec.setScheme( acctKey.getScheme() );
			signatureRec.setAcctNo( acctKey.getAcctNo() );
			signatureRec.setLockerType( lockerType );
			signatureRec.setLockerNo( lockerNo );
		} else {
			signatureRec.setAcctIsn( acctKey.getAcctISN() );
			signatureRec.setLockerType( lockerType );
			signatureRec.setLockerNo( lockerNo );
		}

		try {
			Signature[] signatures = (Signature[]) getDataMgr().getPOList(qbe);
			// No signature rows is treated as an error rather than as authorised.
			if( signatures == null ) {
				Object[] args = new Object[] { acctKey.getAcctNo() };
				throw new DMEjbException(new ExCode("signature.not.available.for.this.account", args));
			}

			/* if this method finds any one of the signature status is suspended
			   then the return value will be false. */
			return allSignaturesNotSuspended(signatures) ;

		} catch(SQLException sqle) {
			Object[] args = new Object[] {"SIGNATUREMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
		}		
	}
	public Date fetchShareMembershipDate(String custId) throws RemoteException {
		ShareMember			shareMember = null;
		QueryByExample qbe = new QueryByExample();
		 
		ShareMember sharemem = ( ShareMember)qbe.makeExamplePO(shareMemberClass == null ? (shareMemberClass = classForName("dm.persist.trans.ShareMember")) : shareMemberClass ); 
		//Setting the key fields to fetch the data from the DB
		sharemem.setCustomerId(custId);
		//Fetching the ShareMembershipDate for the given custId.
		try{
			shareMember = (ShareMember)getDataMgr().getPO(qbe);
		}catch(SQLException e){
			// Returns null when the customer has no share member row. The SQL cause is not
			// attached to the exception.
			throw new DMEjbException(new ExCode("error.fetch.table")); 
		} 
		if(shareMember != null)
			return shareMember.getMembershipDate();
		return null;
	}
	/**
	 * Checks whether a signature record exists for the given account isn,
	 * locker type and locker number.
	 * @param	acctIsn		Account Isn
	 * @param	lockerType	Locker Type
	 * @param	lockerNo	Locker Number
	 * @return	true if a record exists.
	 */
	public boolean isRecordExistForAcctNo(long acctIsn, String lockerType, int lockerNo) throws RemoteException {
		try {
			// Only presence matters, so a single column is fetched.
			String[] columnNames = {"SIGNSRLNO"};
			QueryByExample qbe = new QueryByExample();
			Signature signature = (Signature) qbe.makeExamplePO(
					signatureClass == null ? (signatureClass = classForName("dm.persist.cust.Signature")) : signatureClass);
			qbe.setSelectFields(columnNames);
			signature.setAcctIsn(acctIsn);
			signature.setLockerType(lockerType);
			signature.setLockerNo(lockerNo);
			// Any one matching row is enough to return true.
			if ((Signature) getDataMgr().getPO(qbe) != null) {
				return true;
			}
			return false;
		} catch (SQLException sqle) {
			Object[] args = new Object[] {"SignatureMaster"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
		}
	}
	/**
	* Fetches the next possible SrlNo for the Freeze details for the given use
	* This method finds MAX(SrlNo + 1) in all the records of the FreezeRegister
	* in which the Customer Id and Transaction Date are equal and returns the MAX.
	* @param	custId  Customer Id
	* @param	date	Transaction Date.
	* @return	int		next serial no. for the freeze details for the given custid.
	*/

	private int fetchNextFreezeSerialNo(String custId,java.sql.Date date) throws RemoteException	{

		FreezeRegister			freezeRegister  =   null;
		IDataMgr				dataMgr 		= getDataMgr();
		QueryByExample			qbe 			= new QueryByExample();			
		freezeRegister	=	(FreezeRegister)	qbe.makeExamplePO( freezeRegisterClass == null ? (freezeRegisterClass = classForName("dm.persist.accounts.FreezeRegister")) : freezeRegisterClass );
		//Setting the CustId and TransactionDate for the values of columns to query the table.
		freezeRegister.setCustId(custId);
		freezeRegister.setTransactionDate(date);

		//Selecting the maximum serial no plus one for the give column fields.
		qbe.setSelectFields( new String[]{"dmsf_nvlint(MAX(SrlNo + 1), 1) AS SRLNO"});				

		try{
			freezeRegister =(FreezeRegister)dataMgr.getPO(qbe);
		} catch (SQLException sqle) {
			Object[] args = new Object[] {"FREEZEREGISTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
		}

    	return freezeRegister.getSerialNo();
	}

	public boolean checkIsPasswordRequired(String bank,String branch) throws RemoteException {
		LockerSysParam 		lockerSysParam  	=	null; 
        IDataMgr 			dataMgr 			= 	getDataMgr();         
        QueryByExample 		qbe 				= 	new QueryByExample(); 
        lockerSysParam = (LockerSysParam) qbe.makeExamplePO( lockerSysParamClass ==null?(lockerSysParamClass = classForName("dm.persist.cust.LockerSysParam")) : lockerSysParamClass );
      
		lockerSysParam.setBank(bank);
		lockerSysParam.setBranch(branch);
        
		try {                                                     
            lockerSysParam   =   (LockerSysParam)dataMgr.getPO(qbe);
        }catch (SQLException sqle) {
            Object[] args = new Object[] {"LCKSYSTMPARAMETER"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
        }   
        
		// A parameter row must exist for the bank and branch, because the result is dereferenced
		// directly.
		return lockerSysParam.isPasswordRequired();
	}
	/**
	 * This method returns a array of LockerNominee corresponding to the filter 
	 * criteria.
	 * @param	String  Bank
	 * @param	String  Branch	
	 * @param	java.sql.Date   As On Date required for retrieving the data for.
	 * @param	int   Locker Number
	 * @param	String  Locker Type.
	 */
    
	public LockerNominee[] fetchLockerNomineeDetails(String bank,String branch, java.sql.Date asOnDate,int lockerNo,String lockerType) throws RemoteException {
		LockerNominee [] 	lockerNominee  		= 	null;
        IDataMgr 			dataMgr 			= 	getDataMgr();                               
        QueryByExample 		qbe 				= 	new QueryByExample(); 
        LockerNominee 		 tmpLockerNominee 	= 	(LockerNominee) qbe.makeExamplePO(
        									lockerNomineeClass == null 
                                            ? (lockerNomineeClass = classForName("dm.persist.cust.LockerNominee")) : lockerNomineeClass );                
        
       	tmpLockerNominee.setBank(bank);    	
      	tmpLockerNominee.setBranch(branch);
      	// The hire date filters only when one is given. A null date matches every hire date.
      	if(asOnDate!=null) 
        	tmpLockerNominee.setLockerHireDate(asOnDate);

      	tmpLockerNominee.setLockerNumber(lockerNo);
      	tmpLockerNominee.setLockerType(lockerType);

      	try {
            lockerNominee   =   (LockerNominee[])dataMgr.getPOList(qbe);
        } catch (SQLException sqle) {
            Object[] args = new Object[] {"LOCKERNOMINEE"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
        }        
        // May be null when no nominee matches.
        return lockerNominee;
	}

	/**
	   * Fetch details from LockerType corresponding to the primary key and
	   * attaches the customer account. If rent is not applicable for the locker
	   * type and TD interest SI details exist for the account, the rent record
	   * SI details are updated from the locker system parameters.
  	   */
	public LockerType fetchLockerDetails(AccountKey acctKey,String lockerType) throws RemoteException {
		LockerType 			lockTypeRec 		= null;
		
		lockTypeRec = new LockerType();

		lockTypeRec = fetchLockerType(acctKey,lockerType); 
		// The customer account is attached before the rent check and is returned whether or not
		// the SI update runs.
		lockTypeRec.setCustomerAccount(getAccountMgr().getCustomerAccount(acctKey,true));


		// fetchLockerType throws when no row exists, so lockTypeRec is never null here. The SI
		// update runs only when rent is not applicable and TD interest SI details exist for the
		// account.
		if(lockTypeRec != null && !lockTypeRec.hasRentApplicable()){
			
			String 				bank 				= acctKey.getBank(); 
			String 				branch 				= acctKey.getBranch();
			String 				module 				= acctKey.getModule(); 
			String 				scheme 				= acctKey.getScheme();
			String 				acctNo 				= acctKey.getAcctNo();
            		TDInterestSI tdIntsiDetails = new AccountOtherTransHelper().getTdInterestSiDetails
			(bank, branch, module, scheme, acctNo);
            	if(tdIntsiDetails != null)
                	updateRentRecordSiDetails(fetchLockerSysParam2(bank,branch),acctKey);
		}

		return lockTypeRec ;
	}
	/**
	 * Fetches record from table LOCKERTYPEMASTER, corresponding to locker type,
	 * bank,branch.
	 * @param	accKey		Account Key holding bank and branch
	 * @param	lockerType	Locker Type
	 * @return	LockerType	the locker type record
	 */
	private LockerType fetchLockerType(AccountKey accKey,String lockerType) throws RemoteException {
		LockerType 	lockerType2  = 	null;
        IDataMgr 	dataMgr =   	getDataMgr();  

		QueryByExample 	qbe  		= 	new QueryByExample();
      	LockerType 	lockerTypeRec 	= 	(LockerType) qbe.makeExamplePO(
      		lockerTypeClass == null ? (lockerTypeClass = classForName("dm.persist.cust.LockerType")) : lockerTypeClass);

      	lockerTypeRec.setBank(accKey.getBank());
      	lockerTypeRec.setBranch(accKey.getBranch());
      	lockerTypeRec.setLockerType(lockerType);
      
      	try {                                                     
            lockerType2   =   (LockerType)dataMgr.getPO(qbe);
			
			if(lockerType2 == null){
				Object[] args = new Object[] {"LOCKERTYPEMASTER"};
				throw new DMEjbException(new ExCode("no.recs.in.table", args));
			}
        }catch (SQLException sqle) {
            Object[] args = new Object[] {"LOCKERTYPEMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
        }   
		
		return lockerType2;
    }
	/**
	   * Fetches  record from table LCKSYSTMPARAMETER,corresponding to bank and
	   * branch.
	   * return	LockerSysParam	
	   */
	private LockerSysParam fetchLockerSysParam2(String bank,String branch) throws RemoteException {
		LockerSysParam 		lockerSysParam 	= null;
        IDataMgr 			dataMgr =   getDataMgr();   
        QueryByExample qbe = new QueryByExample();
        lockerSysParam = (LockerSysParam) qbe.makeExamplePO(
            lockerSysParamClass == null 
                                    ? (lockerSysParamClass = classForName("dm.persist.cust.LockerSysParam")) : lockerSysParamClass);

      		//Setting the key fields to fetch the rec.
      		lockerSysParam.setBank(bank);
      		lockerSysParam.setBranch(branch);
      	try{   
            // A missing row is not turned into an error here. It is returned as is.
            lockerSysParam   =   (LockerSysParam)dataMgr.getPO(qbe);
        }catch (SQLException sqle) {
            Object[] args = new Object[] {"LCKSYSTMPARAMETER"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
        }   
		return lockerSysParam ; 
	}

	/**
	   * This method will Update the corresponding record  on the TdIntrstSiDetail
	   * with the rent record SI account taken from the locker system parameters.
	   * param 	LockerSysParam lockerSysParam    Locker system parameters (rent record details)
 	   * param 	AccountKey   accKey  Key value for getting the corresponding record.
	   */
    	private void updateRentRecordSiDetails(LockerSysParam 	lockerSysParam,AccountKey accKey)throws RemoteException {
		IDataMgr         	dataMgr = getDataMgr();
		TDInterestSI		tdIntSi = new TDInterestSI();

		// Use a QBE to form the where clause.
		QueryByExample      qbe 			= 	new QueryByExample();

		TDInterestSI        keyTdIntSi      =  	(TDInterestSI) qbe.makeExamplePO(
                tdInterestSiClass == null ? (tdInterestSiClass = classForName("dm.persist.accounts.TDInterestSI")) : tdInterestSiClass);

		//Setting the Key value.
		keyTdIntSi.setBank(accKey.getBank());
		keyTdIntSi.setBranch(accKey.getBranch());
		keyTdIntSi.setModule(accKey.getModule());
		keyTdIntSi.setScheme(accKey.getScheme());
		keyTdIntSi.setAcctNo(accKey.getAcctNo());
	
		// Primitives are marked null first so that only the SI fields set below hold values in
		// this update record.
		tdIntSi.initPrimitivesAsNull();
                tdIntSi.setSiModule( lockerSysParam.getRentRecordModule());
                tdIntSi.setSiScheme( lockerSysParam.getRentRecordScheme());
                tdIntSi.setSiAcctNo( lockerSysParam.getRentRecordAcctNo());
                tdIntSi.setSiAcctIsn( lockerSysParam.getRentRecdAcctIsn());

		String []columnNames = {"SiAcctIsn"};

		try {			
			// tdIntSi carries the new SI values and the example inside qbe carries the key. Every
			// row matching bank, branch, module, scheme and account number is updated. Only
			// SiAcctIsn is passed as the column list, so any other SI column to be written must be
			// added to columnNames.
			dataMgr.updatePO(tdIntSi,qbe,columnNames) ;
		} catch (SQLException sqle) {
            		Object[] args = new Object[] {"TDINTRSTSIDETAIL"};
            		throw new DMEjbException(new ExCode("error.upd.table", args), sqle);
        	}   	
		
    	}

	public Customer checkActiveCustomer(String bank,String custId,String shareHolderNo)throws RemoteException {
		AccountInfo accountInfo=new AccountInfo();
		accountInfo.setShareHolderNo(shareHolderNo);
		// The factory key "TL" decides the account type used to carry the customer id.
		CustomerAccount customerAccount=(CustomerAccount)new AccountFactory().makeInstance("TL");
		customerAccount.setCustId(custId);
		accountInfo.setCustomerAccount(customerAccount);
		// The share holder number is recorded for the customer before the active customer is
		// fetched. If the update throws, the lookup never runs.
		getAccountMgr().updateShareMember(accountInfo);
		return getActiveCustomer(bank,custId,false,false);
		
	}
	/**
	 * This method fetches the customer for the given customer isn and returns
	 * the share member details if the customer is registered as shareHolder.
	 * @param  bank is the field used to refer the class Bank
	 * @param  branch is the field used to refer the class Branch
	 * @param  shareholderNo is the field used to refer the class ShareHolderNo
	 * @param  customerIsn is the fiels used to refre the class ShareMemberMaster.
	 * @return share member details.
	 */
	public ShareMember fetchShareMemberMasterCust(String bank,String branch,String shareholderNo,long customerIsn)throws RemoteException{
		boolean isFound = false;
		ShareMember tmpShareMember = null;
		//Fetching the customerId for the passing customerIsn.
		String customerId = fetchCustomerByIsn(bank,customerIsn).getCustId();

		QueryByExample 		qbe = 	new QueryByExample();
		ShareMember 		sharemem = (ShareMember) qbe.makeExamplePO(
			shareMemberClass == null ? (shareMemberClass = classForName("dm.persist.trans.ShareMember")) : shareMemberClass);
		//Setting the KeyFields for the select query to be executed.	
		sharemem.setCustomerId(customerId);

		try{
			//Query execution to fetch the ShareMember
			tmpShareMember = (ShareMember)getDataMgr().getPO(qbe);
		}catch(SQLException sqle){
			// The SQL cause is not attached to this exception.
			throw new DMEjbException(new ExCode("error.fetch.table"));
		}
		String shareHolderNo =null;
		if (tmpShareMember != null ){
			//Selecting the ShareHolderNo
			shareHolderNo = tmpShareMember.getShareHolderNo();
		}
		//Fetching the ShareMember master details
		ShareMember tmpShareMember1 = getShareMemberNo(tmpShareMember,shareHolderNo);
		return tmpShareMember1;
	}
		/**
	* Fetch records from SHARE_MEMBER_MASTER and CERTIFICATE_DETAILS on shareholderno.
	* @param	String 	shareholderno	Share holder no.
	* @return	ShareMember ShareMember Details.
	*/

	public ShareMember getShareMemberNo(ShareMember shareMemberData,String shareHolderNo) throws RemoteException{

		ShareMember shareMember  =   null;

		QueryByExample qbe = new QueryByExample();
		ShareMember		sharemem = (ShareMember) qbe.makeExamplePO(
							shareMemberClass == null ? (shareMemberClass = classForName("dm.persist.trans.ShareMember")) : shareMemberClass );

		//Fetches the M.No(shareholder no),name, shares, amount  and membership date
		Object[] args = new Object[] {shareHolderNo};
    		// This is an inner join, so a member with no certificate rows yields no row and the
    		// method returns null. The amounts and share counts are summed per member, and only
    		// the first row is read.
    		String queryStr		= "SELECT SMM.SHARE_MEMBER_NUMBER, SMM.NAME ,SMM.MEMBERSHIP_DATE," +
    		                              "SUM(CD.SHARE_AMOUNT)AMOUNT, SUM(CD.NO_OF_SHARES) SHARES " +
    		                              "FROM SHARE_MEMBER_MASTER SMM, CERTIFICATE_DETAILS CD " +
    		                              "WHERE  SMM.SHARE_MEMBER_NUMBER =? " +
            							  " AND  SMM.SHARE_MEMBER_NUMBER = CD.SHARE_MEMBER_NUMBER " +
            		 					  " GROUP BY SMM.SHARE_MEMBER_NUMBER, SMM.NAME ," +
										   "SMM.MEMBERSHIP_DATE";

		try{
	            	RowSet rowSet = getDataMgr().getRowSet(queryStr,args) ;

	            	if( rowSet != null && rowSet.next() ) {
	                	shareMember = new ShareMember();
	                	// The member number and name columns are resolved through the ShareMember
	                	// mapping, while the sums and the date use the aliases written in the
	                	// query.
	                	shareMember.setShareHolderNo( rowSet.getString(sharemem.getDbColumnFor("ShareHolderNo")) );
	                	shareMember.setName( rowSet.getString(sharemem.getDbColumnFor("Name")) );
	                	shareMember.setTotNoOfShares( rowSet.getInt("SHARES") );
	                	shareMember.setTotShareAmount( rowSet.getDouble("AMOUNT") );
	                	shareMember.setMembershipDate(rowSet.getDate("MEMBERSHIP_DATE")) ;
                }

                rowSet.close() ;

		}catch(SQLException sqle){
			Object[] args1 = new Object[] {"SHARE_MEMBER_MASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args1), sqle);
		}
		return shareMember;
	}
	/**
	   * Fetches  record from table CUSTOMER,corresponding to bank and
	   * CustIsn
	   * 
	   * return	Customer	the customer record
	   */

	private Customer fetchCustomerByIsn(String bank,long customerIsn) throws RemoteException{
		Customer customer = null;
		customer = new Customer();
		QueryByExample 	qbe                 =   new QueryByExample();
		customer            				= (Customer) qbe.makeExamplePO(
											customerClass == null ? (customerClass = classForName("dm.persist.cust.Customer")) : customerClass);
		customer.setBank( bank );
        customer.setCustIsn( customerIsn );
		try{
			customer = (Customer)getDataMgr().getPO(qbe);
		}catch(SQLException sqle){
			Object[] args = new Object[]{"CUSTOMER"};
			throw new DMEjbException(new ExCode("error.fetch.table",args),sqle);
		}
		return customer;
	}

	/**
	 * Fetches all the Live accounts for a customer.
	 *
	 * @param	bank		Bank Code
	 * @param	custId		Customer Id
	 * @return	CustomerAccount[]
	 */

	public CustomerAccount[] fetchCustomerAccount(String bank,String custId)
							throws RemoteException {

        // The customer is checked first so that an unknown id reports invalid.cust.id rather than
        // a no-live-accounts error.
        if(getCustomer(bank, custId) == null){
			Object[] args = new Object[] {custId};
			throw new DMEjbException(new ExCode("invalid.cust.id", args));
        }

        IDataMgr	dataMgr = getDataMgr();
        QueryByExample qbe = new QueryByExample();
		// The account factory is set so that the rows come back as account objects that can be
		// cast to CustomerAccount.
		qbe.setPOFactory( new AccountFactory() );

		DDAccount ddAccount = (DDAccount) qbe.makeExamplePO(
									ddAccountClass ==null ? (ddAccountClass = classForName("dm.persist.accounts.DDAccount")) : ddAccountClass );

		// Query for the Live Accounts.
		ddAccount.setBank( bank );
		ddAccount.setCustId( custId );
		// Only accounts with status "L" are returned.
		ddAccount.setAcctStatus("L");

		CustomerAccount[] custAccounts = null;                                                                                                                                 
									
		Object[] args = new Object[] {"ACCOUNTMASTER"};
		try{
			DMPersist[] customerDMAccounts = dataMgr.getPOList(qbe);
			if( customerDMAccounts != null ) {
				custAccounts = new CustomerAccount[customerDMAccounts.length];

				for( int i=0; i<custAccounts.length; ++i ){
					custAccounts[i] = (CustomerAccount)customerDMAccounts[i];
				}
			}
		}catch(SQLException sqle){
			throw new DMEjbException( new ExCode("error.fetch.table", args));
		}
		// An empty array from getPOList is returned as is. Only a null result is reported as
		// having no live accounts.
		if( custAccounts == null){
			throw new DMEjbException( new ExCode("Customer.is.not.having.live.accounts"));
		}
		return custAccounts;
	}
	/**
	 * Fetches all the signatures pertaining to the Account passed in the AccountKey.
	 *
	 * @param	key 	AccountKey
	 * @return	Signature[]
	 */

	public Signature[] fetchSignature(AccountKey key) throws RemoteException {           
		IDataMgr            dataMgr = getDataMgr();
                Signature[]         signatures = null;                                                     

                QueryByExample qbe = new QueryByExample();	
                Signature signature = (Signature) qbe.makeExamplePO(
										signatureClass == null
                                                    ? (signatureClass = classForName("dm.persist.cust.Signature")) : signatureClass);
                signature.setBank( key.getBank() );
                signature.setBranch( key.getBranch() );
                signature.setModule( key.getModule() );
                signature.setScheme( key.getScheme() );
                signature.setAcctNo( key.getAcctNo() );

                try {                                                     
                    signatures   =   (Signature[])dataMgr.getPOList(qbe);
                }catch (SQLException sqle) {
                    Object[] args = new Object[] {"SIGNATUREMASTER"};
                    throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
                }   
                return signatures;                                                                             
     }
	/**
	 * Fetches details of the signatures pertaining to the acctIsn.
	 *
	 * @param	acctIsn	 (long)
	 * @return	Signature[]
	 */
	public Signature[] fetchSignatureDetails(long acctIsn) throws RemoteException {
		IDataMgr 	dataMgr 	= 	getDataMgr(); 
		Signature 	signature   =   null;         
        QueryByExample qbe = new QueryByExample();
        
        signature =   (Signature) qbe.makeExamplePO( 
                                    signatureClass ==  null 
                                            ? (signatureClass = classForName("dm.persist.cust.Signature")) : signatureClass);
        signature.setAcctIsn(acctIsn);
        Signature [] signatures=null;
        try {                                                     
            signatures   =   (Signature[])dataMgr.getPOList(qbe);
            
        } catch (SQLException sqle) {
            Object[] args = new Object[] {"SIGNATUREMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
        }   
		return signatures;
	}
	/**
	 * Validates customer id for signature upload, ie.,customer details avail or not
	 * ,customer is operative or not,signatures are authorised or not. 
	 *
	 * @param	bank 	bank.
	 * @param	custid	customer Id.
	 * @return	customer name if success.
	 */

	public String validateCustomerForSignUpload(String bank,String custId)
		throws RemoteException {
                Customer customer = getCustomer(bank, custId);
                if (customer == null) {
                    throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
                }
                // Only status "A" counts as operative. Checks run in order: customer exists,
                // customer is operative, then no account has a suspended signature.
                if (!customer.getStatus().equalsIgnoreCase("A")) {
                    throw new DMEjbException(new ExCode("customer.is.not.operative"));
                }
                // fetchCustomerAccount throws when the customer has no live accounts, so the
                // checks below never see a null array. An empty array skips the loop.
                final CustomerAccount[] customerAccounts = fetchCustomerAccount(bank, custId);

				Signature[] signature = null;
				AccountKey accKey = new AccountKey();
				accKey.setBank(bank);

				int loopCtr1 = 0;
				int loopCtr2 = 0;

				// Validate all its accounts for active signatures also.
				if((customerAccounts != null) && (customerAccounts.length > 0)) {
					for(loopCtr1 = 0; loopCtr1 < customerAccounts.length; loopCtr1++){
						// accKey is reused for every account. Branch, module, scheme and account
						// number are overwritten on each pass, while the bank stays fixed.
						accKey.setBranch(customerAccounts[loopCtr1].getBranch());
						accKey.setModule(customerAccounts[loopCtr1].getModule());
                        accKey.setScheme(customerAccounts[loopCtr1].getScheme());
                        accKey.setAcctNo(customerAccounts[loopCtr1].getAcctNo());
						
						//Any suspended signature fails the validation.
						signature = fetchSignature(accKey);
                        if (signature != null) {
                            for(loopCtr2 = 0; loopCtr2 < signature.length; loopCtr2++) {
                                // Status "S" on any signature of any live account fails the whole
                                // validation.
                                if(signature[loopCtr2].getSignatureStatus().equalsIgnoreCase("S")) {
                                    throw new DMEjbException(new ExCode("signature.is.not.authorised"));
                                }
                            }
						}
					}
				}

				return customer.getName();
	}

	/** This method for getting data like signature data,module desc,scheme 
	    desc,record exist for the Account. 
	* @param	AcctKey   AccountKey
	* @return	SignatureInfo getParticular signatureInfo details from the acctKey  
	* 
	*/

	public SignatureInfo getAcctInfoForSignUploadForAccounts(AccountKey accountKey)
										throws RemoteException {
		final String moduleDesc = AppParams.getModule(accountKey.getBank(),accountKey.getModule()).getDesc();
		final String schemeDesc = AppParams.getImplementedScheme(accountKey.getBank(),accountKey.getBranch(),
					accountKey.getModule(),accountKey.getScheme()).getName();
        final CustomerAccount custAccount = getAccountMgr().getCustomerAccount(accountKey,true);
		// Closed, inoperative, dormant, pending or frozen accounts are rejected before any
		// SignatureInfo is built.
		validateCustAccount(custAccount.getBank(),custAccount.getAcctNo(),custAccount.getAcctStatus(),custAccount.getFreezeCode(),custAccount.getClosingDate());

		long accountIsn = custAccount.getAcctIsn();
		SignatureInfo returnSignature = new SignatureInfo();
		Signature signature = new Signature();
		// This updates the caller's AccountKey in place, so the caller sees the account number and
		// ISN afterwards.
		accountKey.setAcctNo(custAccount.getAcctNo());
		accountKey.setAcctISN(accountIsn);
		signature.setAccountKey(accountKey);

		returnSignature.setSignature(signature);
		returnSignature.setNameLong(custAccount.getNameLong());
		returnSignature.setModuleDesc(moduleDesc);
		returnSignature.setSchemeDesc(schemeDesc);
		returnSignature.setRecordExist(isRecordExistForAcctNo(accountIsn));
		return returnSignature;
	}

	/**
	 * Validates both source account and destination account and make sure
	 * that source account number and destination account are not equal.
	 * @param	signatureInfo   Signature Info objects
	 * @return Returns SignatureInfo objects after validating the parameters
	 */

	public SignatureInfo doAccountValidation(SignatureInfo signatureInfo) throws RemoteException {
		// The source is validated first, so a source failure is reported even when the destination
		// is also invalid.
		signatureInfo = validateSourceAccount(signatureInfo);
		signatureInfo = validateDestAccount(signatureInfo);

	    // Runs after both validations, so the account numbers compared are the ones taken from the
	    // account records. Only module, scheme and account number are compared,
	    // case-insensitively. Two accounts that differ only in bank or branch pass this check.
	    if (signatureInfo.getSourceAccountKey().getModule().equalsIgnoreCase(
            signatureInfo.getDestAccountKey().getModule()) &&
            signatureInfo.getSourceAccountKey().getScheme().equalsIgnoreCase(
            signatureInfo.getDestAccountKey().getScheme()) &&
            signatureInfo.getSourceAccountKey().getAcctNo().equalsIgnoreCase(
                signatureInfo.getDestAccountKey().getAcctNo()
            )){
                throw new DMEjbException(new ExCode("source.account.no.and.dest.account.no.can.not.same"));
        }
		return signatureInfo;
	}

	private SignatureInfo validateSourceAccount(SignatureInfo signatureInfo) throws RemoteException {
		AccountKey accountKey = (AccountKey)signatureInfo.getSourceAccountKey();
		CustomerAccount custAcctSource = getAccountMgr().getCustomerAccount(accountKey,true);

		// The source account is checked only for authorised signatures. Its status and freeze code
		// are not checked here, unlike the destination.
		checkSignaturesAuthorised(custAcctSource.getAcctNo(),custAcctSource.getAcctIsn());

		// The caller's key is updated in place with the account number and ISN from the account
		// record.
		accountKey.setAcctNo(custAcctSource.getAcctNo());
		accountKey.setAcctISN(custAcctSource.getAcctIsn());

		signatureInfo.setSourceAccountKey(accountKey);
		signatureInfo.setCustId(custAcctSource.getCustId());
		return signatureInfo;
    }

	private SignatureInfo validateDestAccount(SignatureInfo signatureInfo) throws RemoteException {
		Signature sig =(Signature)signatureInfo.getSignature();
		AccountKey accountKey = (AccountKey)signatureInfo.getDestAccountKey();
		CustomerAccount custAcctDestination = getAccountMgr().getCustomerAccount(accountKey,true);
		// The destination is checked for status and freeze code, but not for signatures.
		validateCustAccount(custAcctDestination.getBank(),custAcctDestination.getAcctNo(),custAcctDestination.getAcctStatus(),custAcctDestination.getFreezeCode(),custAcctDestination.getClosingDate()); 

		signatureInfo.setNameLong(custAcctDestination.getNameLong());
		accountKey.setAcctNo(custAcctDestination.getAcctNo());
		accountKey.setAcctISN(custAcctDestination.getAcctIsn());
		signatureInfo.setSignature(sig);
		signatureInfo.setDestinatnCustId(custAcctDestination.getCustId());
		signatureInfo.setDestAccountKey(accountKey);
		return signatureInfo;
	}

	public void validateCustAccount(String bank,String accountNo,String accountStatus,String accountFreezeCode,java.sql.Date closingDate) throws RemoteException {
		Object[] args = new Object[] {accountNo};
		boolean isValid = true;
		// Order matters: the status is checked before the freeze code, so a closed, inoperative or
		// dormant account reports its status even if it is also frozen. An empty status means the
		// account is still pending authorisation. accountStatus and accountFreezeCode must be
		// non-null.
		if( accountStatus.equalsIgnoreCase(""))
			throw new DMEjbException(new ExCode("acct.is.pending.for.authorisation"));
		else if( accountStatus.equalsIgnoreCase("C"))
		{
			// The closed message carries the closing date, formatted with the bank's own date
			// format.
			args = new Object[] {accountNo,DateUtil.formatDate(closingDate,(AppParams.getBankParam(bank)).getDateFormat())};
			throw new DMEjbException(new ExCode("acct.closed.on",args));
		}
		else if( accountStatus.equalsIgnoreCase("I"))
			throw new DMEjbException(new ExCode("inoperative.account",args));
		else if( accountStatus.equalsIgnoreCase("D"))
			throw new DMEjbException(new ExCode("dormant.account",args));
		else
		{
			// Freeze codes are checked only for accounts that passed every status check above.
			if( accountFreezeCode.equalsIgnoreCase("T"))	
				throw new DMEjbException(new ExCode("totally.freeze.account",args));
			if( accountFreezeCode.equalsIgnoreCase("D"))	
				throw new DMEjbException(new ExCode("account.freeze.for.dr",args));
			if( accountFreezeCode.equalsIgnoreCase("P"))	
				throw new DMEjbException(new ExCode("account.partially.freeze",args));
			// Only "N" or a blank code (after trim) passes. Any other code, for example "X" on a
			// live account, raises acct.mark.freeze.
			if( accountFreezeCode.equalsIgnoreCase("N") || accountFreezeCode.trim().equalsIgnoreCase(""))
			{
			}else
				isValid = false;
			if(!isValid)
				throw new DMEjbException(new ExCode("acct.mark.freeze",args));
		}
	}

	private Signature[] checkSignaturesAuthorised(String accountNo,long accountIsn) throws RemoteException {
        Signature[] signature = fetchSignatureStatuses(accountIsn);
		Object[] args = new Object[] {accountNo};
        if(signature == null){
            throw new DMEjbException(new ExCode("signature.not.available.for.this.account",args));
		}else {
            for(int count = 0; count < signature.length; count++) {
                // A null list and any signature in status "S" both fail. On success the fetched
                // statuses are returned.
                if(signature[count].getSignatureStatus().equalsIgnoreCase("S")) {
                    throw new DMEjbException(new ExCode("signature.is.not.authorise",args));
                }
            }
		}
		return signature;
	}
}
