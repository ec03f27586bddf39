/*
 * Performs secondary account-maintenance work against the data manager. It copies DD account
 * balances onto the account master, writes and clears e-mail statement schedules, and builds,
 * inserts, activates, soft-deletes and deletes registration rows. It also reads nominees with
 * their guardians, counts nominees, reads interest differentials, picks a lien maturity date,
 * checks deposit limits and copies standing-instruction history. Most writes build a
 * QueryByExample whose example PO carries the key fields, then pass it to the data manager's
 * updatePO, deletePO or getCountRows, and every SQLException is wrapped in a DMEjbException
 * carrying a table-specific error code. Persistent classes are resolved once through loadClass and
 * cached in static fields shared by all instances. Registration creation runs buildRegistrations,
 * insertRegistrations and updateRegistrationActive in that order, and nominee reading chains
 * populateNominee, setNomineeFlags and, for minors, the guardian lookup.
 */
package dm.bean.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.EmailRegistration;
import dm.persist.accounts.EmailSchedule;
import dm.persist.accounts.Lien;
import dm.persist.accounts.Nominee;
import dm.persist.accounts.Registration;
import dm.persist.accounts.TDInterestSI;
import dm.persist.common.Scheme;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

/**
 * getDataMgr, getMainMgr, loadClass and fetchCustomerAccountsByRegistration are called unqualified
 * and are not defined here, so they come from the DMBean hierarchy.
 */
public class AccountOtherTransHelper extends DMBean{

	// Cached persistent classes, loaded lazily by name
	public static Class cachedClass;
	public static Class loadedClass;
	public static Class resolvedClass;
	public static Class examplePoClass;
	public static Class criteriaPoClass;
	/**
	 * Filled on first use by the ternary in createAccountFromDDAccount; once non-null, every later
	 * call reuses the cached Class.
	 */
	public static Class ddAccountClass;
	public static Class persistentClass;
	/**
	 * Filled lazily by fetchNomCount, the only method here that builds a Nominee example.
	 */
	public static Class nomineeClass;
	/**
	 * Shared by deleteRegistration, updateRegistrationActive, markRegistrationDeleted and
	 * deleteRegistrationByIsn; whichever runs first loads it.
	 */
	public static Class registrationClass;
	/**
	 * Filled lazily by deleteEmailSchedule; insertEmailSchedule builds its row directly and does
	 * not use it.
	 */
	public static Class emailScheduleClass;

	/**
	 * Updates the account-master row matched by the DD account's bank, branch, module, scheme and
	 * account number, copying its interest fields and spreading its ledger balance over every
	 * balance column.
	 */
	private void createAccountFromDDAccount(DDAccount pDDaccount) throws RemoteException {
		
		// Load the DDAccount persistent classes
		QueryByExample criteria = new QueryByExample();
		// The example PO obtained from criteria holds the key values that pick the row to update,
		// kept apart from the PO that holds the new values.
		DDAccount pDDaccountExample = (DDAccount)criteria.makeExamplePO(ddAccountClass == null ? ddAccountClass = loadClass("dm.persist.accounts.DDAccount")  : ddAccountClass);

		// Make an instance of the AccountFactory
		AccountFactory factory = new AccountFactory();
		// The same factory is registered on the criteria and then used below to make the update
		// PO, so both sides of the update come from one factory.
		criteria.setPOFactory(factory);

		// Build the search query
		pDDaccountExample.setBank(pDDaccount.getBank());
		pDDaccountExample.setBranch(pDDaccount.getBranch());
		pDDaccountExample.setModule(pDDaccount.getModule());
		pDDaccountExample.setScheme(pDDaccount.getScheme());
		pDDaccountExample.setAcctNo(pDDaccount.getAcctNo());
		 
		// Build the account holding the values to update
		
		CustomerAccount pAccount=(CustomerAccount)factory.makeInstance(AppParams.getModule(pDDaccount.getBank(),pDDaccount.getModule()).getProductType());
		// Called before the setters so that primitive fields not set below start out null rather
		// than holding default zeros, which keeps them out of the update.
		pAccount.initPrimitivesAsNull();
		
		pAccount.setLocalLedgerBalance(pDDaccount.getLocalLedgerBalance());
		pAccount.setCashInterest(pDDaccount.getCashInterest());
		pAccount.setInterestPaidLocal(pDDaccount.getInterestPaidLocal());
		pAccount.setInterestPayableLocal(pDDaccount.getInterestPayableLocal());
		pAccount.setTdNextDue(pDDaccount.getTdNextDue());
		pAccount.setInterestPayChargedDate(pDDaccount.getInterestPayChargedDate());
		pAccount.setTdPaymentMode(pDDaccount.getTdPaymentMode());
		// One value feeds six columns: a local ledger balance of 5000.00 leaves the last, day-open
		// and local available balances and the last and day-open ledger balances all at 5000.00.
		pAccount.setLastAvailableBalance(pDDaccount.getLocalLedgerBalance());
		pAccount.setLastLedgerBalance(pDDaccount.getLocalLedgerBalance()); 
		pAccount.setDayOpenLedgerBalance(pDDaccount.getLocalLedgerBalance());
		pAccount.setDayOpenAvailableBalance(pDDaccount.getLocalLedgerBalance());
		pAccount.setLocalAvailableBalance(pDDaccount.getLocalLedgerBalance());
		try {
		getDataMgr().updatePO(pAccount,criteria);
		}catch(SQLException exp) {
			  throw new DMEjbException(new ExCode("error.updating.accountmaster"), exp);
		}
		
	}
	
	/**
	 * Inserts one EmailSchedule row for each frequency flag that is set. The flags are
	 * independent, so a registration flagged both monthly and weekly gets two rows, each dated one
	 * period after the branch's current day.
	 */
	private void scheduleEmailReports(EmailRegistration pEmailRegistration,String pTimestamp) throws RemoteException{
		
		// Never incremented, so every row written by one call carries report serial number 1.
		int reportSrNo=1;
		
		// pTimestamp is passed in the first argument position of getBranchParam, the position that
		// takes the bank in addTdIntSihistDetails, and insertEmailSchedule later stores it as the
		// schedule's bank.
		Date lTimestamp=  AppParams.getBranchParam(pTimestamp,pEmailRegistration.getBranch()).getCurrentDay();

		// equalsIgnoreCase makes "m" match as well as "M"; a null flag would throw
		// NullPointerException before any later frequency is checked.
		if(pEmailRegistration.getFrqMonthly().equalsIgnoreCase("M")){
			
			Date nextReportDate = DateUtil.addMonth(lTimestamp,1);
			// The flag value itself becomes the email sequence, so each row records which
			// frequency produced it.
			insertEmailSchedule(pEmailRegistration,nextReportDate,pTimestamp,reportSrNo,pEmailRegistration.getFrqMonthly());
			
		}
		if(pEmailRegistration.getFrqQuaterly().equalsIgnoreCase("Q")){
			
			Date nextReportDate = DateUtil.addQuarter(lTimestamp,1);
			insertEmailSchedule(pEmailRegistration,nextReportDate,pTimestamp,reportSrNo,pEmailRegistration.getFrqQuaterly());
		}
		if(pEmailRegistration.getFrqDaily().equalsIgnoreCase("D")){
			
			Date nextReportDate = DateUtil.addDate(lTimestamp,1);
			insertEmailSchedule(pEmailRegistration,nextReportDate,pTimestamp,reportSrNo,pEmailRegistration.getFrqDaily());
		}
		if(pEmailRegistration.getFrqWeekly().equalsIgnoreCase("W")){
			
			Date nextReportDate = DateUtil.addWeek(lTimestamp,1);
			insertEmailSchedule(pEmailRegistration,nextReportDate,pTimestamp,reportSrNo,pEmailRegistration.getFrqWeekly());
		}
		if(pEmailRegistration.getFrqYearly().equalsIgnoreCase("Y")){
			
			Date nextReportDate = DateUtil.addYear(lTimestamp,1);
			insertEmailSchedule(pEmailRegistration,nextReportDate,pTimestamp,reportSrNo,pEmailRegistration.getFrqYearly());
		}
		if(pEmailRegistration.getFrqHalfYearly().equalsIgnoreCase("H")){
			
			Date nextReportDate = DateUtil.addHalfYear(lTimestamp,1);
			insertEmailSchedule(pEmailRegistration,nextReportDate,pTimestamp,reportSrNo,pEmailRegistration.getFrqHalfYearly());
		}
		
		
	}
	/**
	 * Deletes every schedule row for the registration's account. The bank criterion is filled from
	 * pTimestamp, exactly as insertEmailSchedule fills it, so both methods address the same rows.
	 */
	private void deleteEmailSchedule(EmailRegistration pEmailRegistration, String pTimestamp) throws RemoteException {

		
		// Construct the EmailSchedule PO for criteria
		QueryByExample criteria = new QueryByExample();
		EmailSchedule pEmailSchedule = (EmailSchedule) criteria.makeExamplePO(emailScheduleClass == null ? emailScheduleClass = loadClass("dm.persist.accounts.EmailSchedule")  : emailScheduleClass);

		pEmailSchedule.setBank(pTimestamp);
		pEmailSchedule.setBranch(pEmailRegistration.getBranch());
		pEmailSchedule.setModule(pEmailRegistration.getModule());
		pEmailSchedule.setScheme(pEmailRegistration.getScheme());
		pEmailSchedule.setAcctNo(pEmailRegistration.getAcctNo());

		// Execute delete PO
		try {
			getDataMgr().deletePO(criteria);
		} catch (SQLException se) {
			Object args[] = { "EMAILSCHEDULE" };
			throw new DMEjbException(new ExCode("error.del.table", args), se);
		}
	}

	
	/**
	 * Builds one schedule row whose from-date is the branch's current day and whose to-date and
	 * next report date are both pNextReportDate. With a monthly flag, for example, the row spans
	 * from the current day to addMonth of that day.
	 */
	private void insertEmailSchedule(EmailRegistration pEmailRegistration,Date pNextReportDate,String pTimestamp,int pReportSrNo, String pEmailSeq) throws RemoteException {

		
		// Repeats the same branch-parameter lookup that scheduleEmailReports already made, with
		// the same arguments, so it yields the day the next report date was computed from.
		Date   lCurrentDay = AppParams.getBranchParam(pTimestamp,pEmailRegistration.getBranch()).getCurrentDay();
		String reportName = "STATEMENT OF ACCOUNT";

		
		EmailSchedule e = new EmailSchedule();
		e.initPrimitivesAsNull();
		e.setBank(pTimestamp);
		e.setBranch(pEmailRegistration.getBranch());
		e.setModule(pEmailRegistration.getModule());
		e.setScheme(pEmailRegistration.getScheme());
		e.setAcctNo(pEmailRegistration.getAcctNo());
		e.setReportsrno(pReportSrNo);
		e.setReportname(reportName);
		e.setFromdate(lCurrentDay);
		e.setTodate(pNextReportDate);
		e.setNextrepdate(pNextReportDate);
		e.setEmailseq(pEmailSeq);
		e.setEmailId(pEmailRegistration.getEmailId());

		try {
			getDataMgr().insertPO(e);
		} catch (SQLException se) {
			Object args[] = { "EMAILSCHEDULE" };
			throw new DMEjbException(new ExCode("error.ins.table", args), se);
		}

		  }
 /**
  * Deletes every registration row for this branch and customer id, whatever account or status
  * those rows have.
  */
 private void deleteRegistration(Registration pRegistration) throws  RemoteException {

		
		// Construct the Registration PO for criteria.
		QueryByExample criteria = new QueryByExample();
		Registration registration = (Registration) criteria.makeExamplePO(registrationClass == null ? registrationClass = loadClass("dm.persist.accounts.Registration")  : registrationClass);

		registration.setBranch(pRegistration.getBranch());
		registration.setCustId(pRegistration.getCustId());
	

		// Execute delete PO
		try {
			getDataMgr().deletePO(criteria);
		} catch (SQLException se) {
			Object args[] = { "REGISTRATION" };
			throw new DMEjbException(new ExCode("error.ins.table", args), se);
		}
	}
	
 /**
  * Builds one registration per customer account found, batch-inserts them, then activates the
  * matching rows. The activation runs last, so the rows just inserted are also set to "A" when
  * their customer id and cloned mobile number match the template.
  */
 private void createRegistrations(String pTimestamp, Registration pRegistration,String pRegiStatus,String pAuthId) throws RemoteException{
	 
	 Registration[] aRegistrations=buildRegistrations(pTimestamp,pRegistration.getBranch(),pRegistration,pRegiStatus,pAuthId);
	 
	 //insert those aRegistrations records in table
	 if(aRegistrations != null){
		 insertRegistrations(aRegistrations);
		
	 }
	 // Stored on the input so that updateRegistrationActive copies it into the update PO.
	 pRegistration.setAuthId(pAuthId);
	 //update the status field to active and also insert the date in the regidate field
	 updateRegistrationActive(pRegistration);
 }
 /**
	 * Insert registrations in to database
	 * 
	 * @param pRegistrations
	 * @throws  RemoteException
	 */
	private void insertRegistrations(Registration[] pRegistrations) throws  RemoteException {

		try {
			// All rows go in one batch call, and any SQL failure is reported as a single
			// REGISTRATION insert error for the whole batch.
			getDataMgr().insertPOBatch(pRegistrations);
		} catch (SQLException se) {
			Object args[] = { "REGISTRATION" };
			throw new DMEjbException(new ExCode("error.ins.table", args), se);
		}
	}	
   
	  /**
	   * Looks up the customer accounts for the registration's account key and turns each into a
	   * registration row, returning an array of the same length, or null when the lookup returns
	   * null.
	   */
	  private Registration[] buildRegistrations(String pTimestamp,String pBranch,Registration pRegistration,String pRegiStatus,String pAuthId) throws  RemoteException {

		CustomerAccount[] aCustomerAccounts;
		Registration[] aRegistrations=null;
		//go the accountmaster and fetch all the records with the custid
		aCustomerAccounts = fetchCustomerAccountsByRegistration(new AccountKey(pTimestamp, pBranch,pRegistration.getModule(),pRegistration.getScheme(), pRegistration.getAccountNo()),pRegistration); 
		
		if(aCustomerAccounts != null){
		aRegistrations = new Registration[aCustomerAccounts.length];
		for (int i = 0; i < aCustomerAccounts.length; i++) {
			// Each row starts as a clone of the template, so fields not overwritten below, such as
			// mobile number and registration date, carry over unchanged.
			Registration lRegistration = (Registration) pRegistration.clone();
			//generate serial number  
			lRegistration.setRegistrationIsn(getMainMgr().getNextSequenceNumber("K",pTimestamp,pRegistration.getBranch()));
			lRegistration.setCustId(aCustomerAccounts[i].getCustId());
			lRegistration.setAccountNo(aCustomerAccounts[i].getAcctNo());
			lRegistration.setCustName(aCustomerAccounts[i].getNameLong());
			lRegistration.setBranch(aCustomerAccounts[i].getBranch());
			lRegistration.setModule(aCustomerAccounts[i].getModule());
			lRegistration.setScheme(aCustomerAccounts[i].getScheme());
			// The numeric account type is stored as its decimal text; for example, 2 becomes "2".
			lRegistration.setAccountType(Integer.toString(aCustomerAccounts[i].getAccountType()));
			// No row built here is ever marked primary.
			lRegistration.setIsPrimaryAccount("N");
			lRegistration.setRegiStatus(pRegiStatus);
			lRegistration.setAuthId(pAuthId);
			lRegistration.setUserId(pRegistration.getUserId());
			aRegistrations[i]=lRegistration;
		}		
		
		}
		return aRegistrations;
	
	}

	/**
	 * update the registration date field with dateofregistration
	 * @param pRegistration
	 * @throws  RemoteException
	 */
	private void updateRegistrationActive(Registration pRegistration) throws  RemoteException {


		// Construct the PORegistration PO for criteria.
				QueryByExample criteria = new QueryByExample();
				Registration registrationExample = (Registration) criteria.makeExamplePO(registrationClass == null ? registrationClass = loadClass("dm.persist.accounts.Registration")  : registrationClass);

				// Every registration row with this branch, customer id and mobile number receives
				// the same registration date and auth id and the status "A".
				registrationExample.setBranch(pRegistration.getBranch());
				registrationExample.setCustId(pRegistration.getCustId());
				registrationExample.setMobileNumber(pRegistration.getMobileNumber());
			

				// Construct the Registration PO for update.
				Registration registration = new Registration();
				// Leaves all primitives null so only the three fields set below are written.
				registration.initPrimitivesAsNull();

				
				registration.setRegiDate(pRegistration.getRegiDate());
				registration.setAuthId(pRegistration.getAuthId());
				registration.setRegiStatus("A");
		

				

				// Execute update PO
				try {
					getDataMgr().updatePO(registration, criteria);
				} catch (SQLException se) {
					Object args[] = { "REGISTRATION" };
					throw new DMEjbException(new ExCode("error.upd.table", args), se);
				}
			}

	 /**
	  *  Marks the registration as deleted
	  * @param pRegistration
	  * @throws  RemoteException
	  */
 	private void markRegistrationDeleted(Registration pRegistration) throws  RemoteException {

		// Construct the PORegistration PO for criteria.
		QueryByExample criteria = new QueryByExample();
		// Matches on the registration ISN alone, with no branch condition.
		Registration registrationExample = (Registration) criteria.makeExamplePO(registrationClass == null ? registrationClass = loadClass("dm.persist.accounts.Registration")  : registrationClass);

		registrationExample.setRegistrationIsn(pRegistration.getRegistrationIsn());
	
	

		// Construct the Registration PO for update.
		Registration registration = new Registration();
		registration.initPrimitivesAsNull();

		
	
		// Soft delete: the row stays in place with status "D", unlike deleteRegistrationByIsn,
		// which removes it.
		registration.setRegiStatus("D");
		

		

		// Execute update PO
		try {
			getDataMgr().updatePO(registration, criteria);
		} catch (SQLException se) {
			Object args[] = { "REGISTRATION" };
			throw new DMEjbException(new ExCode("error.upd.table", args), se);
		}
	}
 
 /**
	 * Deletes registration
	 * 
	 * 
	 * @throws  RemoteException
	 */
	

	private void deleteRegistrationByIsn(String pBranch,long pRegiIsn) throws  RemoteException {


		
			// Physically removes the single registration matched by branch and ISN.
			QueryByExample criteria = new QueryByExample();
			Registration  registration       	=  (Registration)criteria.makeExamplePO(registrationClass == null ? registrationClass = loadClass("dm.persist.accounts.Registration")  : registrationClass);
				
			registration.setBranch(pBranch);
			registration.setRegistrationIsn(pRegiIsn);
			
			
			try{
				getDataMgr().deletePO(criteria);
			}catch(SQLException se){
				Object args[] = { "REGISTRATION" };
				throw new DMEjbException(new ExCode("error.del.table",args),se);
			}
			
	}
	


	/**
	 * Counts ATMACCOUNTMASTER rows for the account key whose ACTIVATE column equals activFlag, and
	 * reports availability when at least one row matches.
	 */
	public boolean isATMFacilityAvailable(AccountKey pAccountCriteria, String activFlag) throws  RemoteException{
		boolean isAvailable=false;
	
		int recCount=0;
			// The six placeholders are bound in array order: bank, branch, module, scheme, account
			// number, then activFlag.
			String addWhere = "BANKCODE = ? AND BRANCHCODE = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND " +
					" ACTIVATE = ?" ;

			Object[] addWhereParams ={pAccountCriteria.getBank(),pAccountCriteria.getBranch(),pAccountCriteria.getModule(),pAccountCriteria.getScheme(),
					pAccountCriteria.getAcctNo(),activFlag} ;
			try{
				  recCount = getDataMgr().getCountRows("ATMACCOUNTMASTER", addWhere, addWhereParams);
				
			}catch(SQLException se){
			}

		
			if(recCount > 0) isAvailable = true;
			return isAvailable;
	}

	/**
	 * The first lien's account maturity date seeds the result, and each later lien is weighed by
	 * selectMaturityDate. With maturities D2, D1, D3 where D1 < D2 < D3, a MAX scheme returns D3
	 * and a MIN scheme returns D1. Returns null when the lien list is null or empty.
	 */
	public Date fetchMaxOrMinMaturityDate(AccountInfo pAccountInfo)throws RemoteException {
		Lien pLien=null;
		ArrayList tempLiens =null;
		Date maxMaturityDate = null;
		Date tempDate = null;
		Date tempTDDate  =null;
		tempLiens =(ArrayList) pAccountInfo.getLienDetails();
		if(tempLiens != null){
			for(int i=0; i< tempLiens.size(); i++){
				pLien=(Lien)tempLiens.get(i);
				tempDate = pLien.getAccount().getMaturityDate();
				tempTDDate = pLien.getAccount().getOpenDate();
				// Index 0 never goes to selectMaturityDate, because compareTo would need a
				// non-null current value to compare against.
				if(i >= 1){
					maxMaturityDate = selectMaturityDate(tempDate,tempTDDate,maxMaturityDate,pAccountInfo);	
				}else{
					maxMaturityDate = tempDate;
				}
					
			}	
		}
			
		return maxMaturityDate;
	}
	
	/**
	 * "MAX" keeps the later date and "MIN" keeps the earlier, both compared case-insensitively;
	 * any other setting leaves the running value alone, so the result stays the first lien's date.
	 */
	private Date selectMaturityDate(Date tempDate,Date tempTDDate,Date maxMaturityDate,AccountInfo pAccountInfo)throws RemoteException{
		
		if(pAccountInfo.getScheme().getTlInstallmentDateOn().equalsIgnoreCase("MAX")){
				if(tempDate.compareTo(maxMaturityDate)>0)
					maxMaturityDate = tempDate;				
				
		}else if(pAccountInfo.getScheme().getTlInstallmentDateOn().equalsIgnoreCase("MIN")){		
				if(tempDate.compareTo(maxMaturityDate)<0)
					maxMaturityDate = tempDate;
				
				
		}
		return maxMaturityDate;
	}
	
	/**
	 * Sums LIMITSANCTIONED over the customer's accounts in the bank and branch, adds pTotalLien
	 * and rejects totals outside the scheme's bounds; a bound of zero or less is not checked. For
	 * example, a sum of 40000 plus a lien of 15000 gives 55000, which fails against a maximum of
	 * 50000 but passes a minimum of 10000.
	 */
	public void validateMaxDepositAmount(AccountKey pAccountKey, long pCustomerIsn, Scheme pTempScheme, double pTotalLien)throws RemoteException {

		StringBuffer query = null;
		double limitSanctioned = 0.0;
		Object paramValues[] = { pAccountKey.getBank(),pAccountKey.getBranch(),new Long(pCustomerIsn) };
		try {
			query = new StringBuffer();
			query.append("SELECT SUM(LIMITSANCTIONED) AS LIMITSANCTIONED FROM ACCOUNTMASTER");
			query.append(" WHERE BANK=? AND BRANCH=? AND CUSTOMERISN =?");
			RowSet tempRowSet = getDataMgr().getRowSet(query.toString(), paramValues);
			// SUM yields a single row; when no account matches, SUM is SQL NULL and JDBC getDouble
			// returns 0.0, so only pTotalLien is tested.
			while (tempRowSet.next())
				limitSanctioned = tempRowSet.getDouble("LIMITSANCTIONED");
			if (pTempScheme.getMinDepositAmount() > 0.0 && (limitSanctioned + pTotalLien) < pTempScheme.getMinDepositAmount())
				throw new DMEjbException(new ExCode("amount.is.not.within.permisible.limit"));
			if (pTempScheme.getMaxDepositAmount() > 0.0 && (limitSanctioned + pTotalLien) > pTempScheme.getMaxDepositAmount())
				throw new DMEjbException(new ExCode("amount.is.not.within.permisible.limit"));
			tempRowSet.close();
		} catch (SQLException e) {
			Object args[] = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}

	}
	
	/**
	 * Returns the nominee row with the highest NOMINEESERIAL for this nominee customer ISN in the
	 * bank and branch, joined to CUSTOMER so that the nominee's customer record must exist.
	 */
	public Nominee fetchExistingNominees(String pBank, String pBranch, long pCustId) throws RemoteException {
		
		Object  aParams[] = new Object[] {pBank, pBranch, new Long(pCustId)};
		
		// The ordering sits in the inner query because Oracle assigns ROWNUM before an ORDER BY at
		// the same level; the outer ROWNUM <= 1 then keeps only the top serial.
		String selectedSQL =
							"SELECT * FROM " +
				"(SELECT " +
				" N.* " +
				"FROM NOMINEES N, CUSTOMER C " +
				"WHERE N.BANK = C.BANK AND N.NOMINEECUSTISN = C.CUSTOMERISN " +
				"AND N.BANK = ? AND N.BRANCH = ? " +
				"AND N.NOMINEECUSTISN = ?  " +
				"ORDER BY N.NOMINEESERIAL DESC) " +
				"WHERE ROWNUM <= 1 ";
		
		try {
			// null is passed because populateNominee builds its own Nominee for each row.
			return populateNominee(null, pBank, pBranch, getDataMgr().getRowSet(selectedSQL, aParams) );
		} catch (SQLException se) {
			Object args[] = { "NOMINEES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
	}
	
	/**
	 * Throws a no-records error when the row set is null or empty; otherwise it builds a fresh
	 * Nominee for each row and returns the one from the last row.
	 */
	private Nominee populateNominee(Nominee pNominee, String pBank, String pBranch, RowSet pRowSet) throws RemoteException { 
		
		//Puts the resultset of Nominees in a Nominee object
		try{
			
			if(pRowSet == null || !pRowSet.first())
				throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] {"NOMINEES"}));
			
			/* We are getting back to beforeFirst position of RowSet 
			 * so that the cursor could be moved to first row again
			 */
			pRowSet.beforeFirst();
			
			while(pRowSet.next()) {
				
				pNominee = new Nominee();
				
				pNominee.setNomineeCustId(pRowSet.getString("NOMINEECUSTID"));
				pNominee.setNomineeCustIsn(pRowSet.getLong("NOMINEECUSTISN"));
				pNominee.setNomineeName(pRowSet.getString("NOMINEENAME"));				
				pNominee.setDateOfRegistration(pRowSet.getDate("DATEREGISTRATION"));
				pNominee.setNomineeDateOfBirth(pRowSet.getDate("NOMINEEDOB"));
				pNominee.setNominationRegisterNo(pRowSet.getString("NOMINATIONREGNO"));
				// A null MINOR column would throw NullPointerException here; any value other than
				// "Y" in any case means not a minor.
				pNominee.setIsMinor((pRowSet.getString("MINOR")).equalsIgnoreCase("Y") ? true : false );
				pNominee.setRelation(pRowSet.getString("RELATION"));
				pNominee.setGuardian(pRowSet.getLong("GUARDIAN"));
				pNominee.setRelationWithMinor(pRowSet.getString("RELATIONWITHMINOR"));
				pNominee.setGuardianName(pRowSet.getString("GUARDIANNAME"));
				pNominee.setGuardianTitle(pRowSet.getString("GUARDIANTITLE"));
				
				// The presence flags are read from the same current row the fields above came
				// from.
				pNominee = setNomineeFlags(pNominee, pRowSet);	
				
				// The guardian lookup runs only for minors and uses the GUARDIAN ISN set above.
				if(pNominee.isMinor()){
					pNominee = fetchGuardianNominee(pNominee, pBank, pBranch);
				}				
			}			
			pRowSet.close();
			return pNominee;
		}catch (SQLException se) {
			Object args[] = { "NOMINEES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
	}
	
	/**
	 * Turns null and empty checks on the current row into presence flags. When NOMINATIONREGNO is
	 * null, neither branch of its check runs and the registration-number flag keeps whatever value
	 * Nominee already holds.
	 */
	private Nominee setNomineeFlags(Nominee pNominee, RowSet pRowSet) throws SQLException{
		
		try {
			/* This gives the presence of Registred Date in table */
			if (!DateUtil.isNull(pRowSet.getDate("DATEREGISTRATION")))
				pNominee.setDateOfRegistration(true);
			else if (DateUtil.isNull(pRowSet.getDate("DATEREGISTRATION")))
						pNominee.setDateOfRegistration(false);

			/* This gives the presence of Nominee Birth Date in table */
			if (!DateUtil.isNull(pRowSet.getDate("NOMINEEDOB")))
				pNominee.setIsBirthDateExist(true);
			else if (DateUtil.isNull(pRowSet.getDate("NOMINEEDOB")))
						pNominee.setIsBirthDateExist(false);
			
			/* This gives the presence of Nomination registration number in table */
			if (pRowSet.getString("NOMINATIONREGNO") != null && !(pRowSet
					.getString("NOMINATIONREGNO").equalsIgnoreCase("")))
				pNominee.setNomineeRegistrationNo(true);
			else if (pRowSet.getString("NOMINATIONREGNO") != null && pRowSet
					.getString("NOMINATIONREGNO").equalsIgnoreCase(""))
				pNominee.setNomineeRegistrationNo(false);
		
			return pNominee;
		}catch (SQLException se) {
			Object args[] = { "NOMINEES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
	}
	
	/**
	 * Every joined row satisfies C.CUSTOMERISN = N.GUARDIAN = the guardian ISN, so all rows belong
	 * to one customer; the ordering and ROWNUM limit only collapse duplicates that arise when
	 * several nominee rows name the same guardian.
	 */
	private Nominee fetchGuardianNominee(Nominee pNominee, String pBank, String pBranch) throws RemoteException { 
		
		Object  aParams[] = new Object[] {pBank, pBranch, new Long(pNominee.getGuardian())};
		
		String selectedSQL = 
							" SELECT * FROM " +
							"(SELECT C.CUSTOMERID FROM CUSTOMER C, NOMINEES N " +
							"WHERE C.BANK = N.BANK AND C.CUSTOMERISN = N.GUARDIAN " +
							"AND N.BANK = ? AND N.BRANCH = ? " +
							"AND N.GUARDIAN = ? " +
							"ORDER BY  C.CUSTOMERID DESC ) " +
							"WHERE ROWNUM <= 1";
			
		try {
			return setGuardianCustIdFromRows(pNominee, getDataMgr().getRowSet(selectedSQL, aParams));		
		} catch (SQLException se) {
			Object args[] = { "CUSTOMER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
	}
	
	/**
	 * Throws a no-records error when there is no row; otherwise it sets the guardian customer id
	 * from the last row, which is the only row given the ROWNUM limit.
	 */
	private Nominee setGuardianCustIdFromRows(Nominee pNominee, RowSet pRowSet) throws SQLException {
		
		try{
			if(pRowSet == null || !pRowSet.first())
				throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] {"CUSTOMER"}));
		
			pRowSet.beforeFirst();
		
			while(pRowSet.next()){
				pNominee.setGuardianCustId(pRowSet.getString("CUSTOMERID"));				
			}        
			pRowSet.close();
			return pNominee;
		}catch (SQLException se) {
			Object args[] = { "ACMINORS" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
	}
	
	/**
	 * Counts the NOMINEES rows in the bank and branch where this customer is the nominee; a
	 * customer named as nominee on three accounts yields 3.
	 */
	public int fetchNomCount(String pBank, String pBranch, long pCustomerIsn) throws RemoteException {

		QueryByExample criteria = new QueryByExample();
		Nominee pNominee = (Nominee) criteria.makeExamplePO(nomineeClass == null ? nomineeClass = loadClass("dm.persist.accounts.Nominee")  : nomineeClass);
		pNominee.setBank(pBank);
		pNominee.setBranch(pBranch);
		pNominee.setNomineeCustIsn(pCustomerIsn);
		
		int iNoOfNominees = 0;
		
		try {
			iNoOfNominees = getDataMgr().getCountRows(criteria);
						
		} catch (SQLException se) {
			Object args[] = { "NOMINEES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
		return iNoOfNominees;
	}
	
	/**
	 * Returns the DIFFERENTIAL column of the caller's row set, taking the value from the last row,
	 * or 0.0 when the set is null or has no rows.
	 */
	public double populateAcctWiseIntRate(RowSet pRowSet) throws RemoteException{
		
		double tdBenefitIntRate = 0.0;
		
		try{
			if(pRowSet == null || !pRowSet.first())
				return 0.0;
			
			pRowSet.beforeFirst();
			
			while(pRowSet.next())
				tdBenefitIntRate = pRowSet.getDouble("DIFFERENTIAL");	
			
			pRowSet.close();
		}catch (SQLException se) {
			Object args[] = { "ADVACINTRATES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);		
		}		
		return tdBenefitIntRate;		
	}
	
	
	//Inserts the interest standing instruction history.
	public void addTdIntSihistDetails(AccountInfo pAccountInfo)throws RemoteException{
		
		ArrayList tempLiens = pAccountInfo.getLienDetails();
		Lien pLien = null;
		TDInterestSI pTdIntSi = new TDInterestSI();	
		Date pLastModified = null;
		CustomerAccount pCustomerAccount = pAccountInfo.getCustomerAccount();
		// The branch's current day becomes SICHANGEDATE for every lien's history rows written in
		// this call.
		pLastModified = AppParams.getBranchParam(pCustomerAccount.getBank(),pCustomerAccount.getBranch()).getCurrentDay();
		String strOfficerId = pAccountInfo.getCustomerAccount().getOfficerId();
		IDataMgr dm = getDataMgr();
		if(tempLiens != null){
			//Get each lien for inserting in TDINTSIHIST table
			for(int i=0;i<tempLiens.size();i++){
				pLien = (Lien)tempLiens.get(i);
				
				// Liens with action flag 3 are skipped, and no history is written for them.
				if(pLien.getActionFlag() != 3){			
				
					// The first parameter fills the ? in the SELECT list, which becomes
					// SICHANGEDATE; the remaining five bind the WHERE keys in the order bank,
					// branch, module, scheme, account number.
					Object[] param = new Object[]{pLastModified,pLien.getBank(),pLien.getBranch(),pLien.getModule(),pLien.getScheme(),pLien.getAcctNo()};
					// A single INSERT ... SELECT copies every standing-instruction detail row of
					// the lien's account into history. No matching rows copies nothing, and
					// several matching rows are all copied with the same change date.
					String strQuery = "INSERT INTO TDINTSIHIST(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN ," +
					"CASHSI,REMMITANCESI,SIMODULE,SISCHEME,SIACCOUNTNO," +
					"SIACCOUNTISN,INSTRUMENTCODE,DRAWEEBANK,DRAWEEBRANCH," +
					"PURCHASEDETAILS,PARTICULARS,PRIORITY,SIBANK,SIBRANCH,SICHANGEDATE)" +
					"(SELECT BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN, " +
					"CASHSI,REMMITANCESI,SIMODULE ,SISCHEME ,SIACCOUNTNO, SIACCOUNTISN," +
					"INSTRUMENTCODE,DRAWEEBANK,DRAWEEBRANCH,PURCHASEDETAILS," +
					"PARTICULARS,PRIORITY,SIBANK,SIBRANCH,? FROM TDINTRSTSIDETAIL WHERE  " +
					"BANK=? AND BRANCH=? AND MODULE=? AND SCHEME=? AND ACCOUNTNO=?) ";
					
					try{
						dm.updateRecord(strQuery,param);
					}catch(SQLException te){
						Object args[] = { "TDINTSIHIST" };
						throw new DMEjbException(new ExCode("error.fetch.table", args), te);	
					}
				}				
			}
			
		}
	}

	
}
