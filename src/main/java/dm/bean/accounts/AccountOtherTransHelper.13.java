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
package dm.bean.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.Accountlimitregstrhist;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.InsuranceDetails;
import dm.persist.accounts.MobileRegistrationInfo;
import dm.persist.accounts.Registration;
import dm.persist.accounts.SecurityCode;
import dm.persist.accounts.TLAccount;
import dm.persist.common.BankParam;
import dm.persist.loans.AccountLimitsReg;
import dm.persist.trans.InsuranceCoMaster;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
 * Extends DMBean, which supplies the getDataMgr, loadClass and logDebug calls used throughout; the
 * class keeps no per-instance state of its own.
 */
public class AccountOtherTransHelper extends DMBean {
   /**
    * The static Class fields start null and are filled by the first method that needs each class,
    * then shared by all instances; customerAccountClass is filled with the TLAccount class by
    * countTlAccounts.
    */
   public static Class customerAccountClass = null;
   public static Class accountKeyClass = null;
   public static Class cachedClassC = null;
   public static Class generalLedgerClass = null;
   public static Class tdAccountClass = null;
   public static Class cachedClassI = null;
   public static Class accountMemoClass = null;
   public static Class insuranceDetailsClass = null;
   public static Class cachedSecurityCodeClass = null;
   public static Class cachedInsuranceCoMasterClass = null;
   public static Class cachedAccountLimitsRegClass = null;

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
		TLAccount example = (TLAccount) qbe.makeExamplePO((customerAccountClass==null)
															?(customerAccountClass=loadClass("dm.persist.accounts.TLAccount"))
															:customerAccountClass);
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
		BankParam bankParams = (BankParam) AppParams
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
}
