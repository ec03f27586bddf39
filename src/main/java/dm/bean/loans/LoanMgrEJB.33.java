package dm.bean.loans;
import dm.bean.accounts.AccountOtherTransHelper;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.bean.remit.IRemitMgr;
import dm.bean.remit.IRemitMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.LoanAcctIntRate;
import dm.persist.accounts.TermLoansData;
import dm.persist.common.BranchParam;
import dm.persist.common.Interest;
import dm.persist.common.Module;
import dm.persist.common.SchemeCharge;
import dm.persist.common.SchemeProductLink;
import dm.persist.loans.LoanDisbursement;
import dm.persist.loans.RepaymentScheduleACWise;
import dm.persist.loans.TermLoansHistory;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
* <p>Title: LoanMgrEJB</p> 
* <p>Description:  Provide Advance Accounts Services</p> 
*/
public class LoanMgrEJB extends DMBean  {
	
	
	/**
	 * Each class is loaded on first use by loadClassByName and kept in these static fields for all
	 * instances.
	 */
	public static Class loanScrutinyInfoClass;
	public static Class borrowerGuarantorInfoClass;
	public static Class guarantorRecoveryClass;
	public static Class borrowerClass;
	public static Class caseMasterClass;
	public static Class caseRegInfoClass;
	public static Class loanDisbursementClass;
	public static Class pacsLoanHeaderClass;
	public static Class termLoansDataClass;
	public static Class schemeProductLinkClass;
	public static Class interestClass;
	public static Class loanAcctIntRateClass;
	public static Class branchParamClass;
	public static Class repaymentScheduleACWiseClass;

	
	public void insertLoanInterestRate(LoanAcctIntRate loanAcctIntRate,String bankId,String intRateActDetailType,double differential,double interestRate)throws RemoteException{
		String branch = loanAcctIntRate.getBranch();
		String module = loanAcctIntRate.getModule();
		String scheme = loanAcctIntRate.getScheme();
		String interestCode = loanAcctIntRate.getInterestCode();
		java.sql.Date effDate = loanAcctIntRate.getEffectiveDate();
		int insertedRows = 0;
		int expiredRates = 0;
		LoanAcctIntRate[] advIntRates = null;

		//fetch interest code details
		validateInterestCode(interestCode);
		validateLastAppliedDate(loanAcctIntRate,bankId,effDate);
		//fetch Interest Rates
		validateRateExists(loanAcctIntRate,differential);
		// The new rate must lie in (0, 100]: 0 is rejected, 100 is accepted.
		if(interestRate <= 0){
			throw new DMEjbException(new ExCode("interest.rate.goes.negative"));
		}
		if(interestRate > 100){
			throw new DMEjbException(new ExCode("interest.rate.should.be.less.than.or.equal.to.100"));
		}
		advIntRates = fetchInterestRates(loanAcctIntRate,bankId,branch,differential);
		if(advIntRates != null && advIntRates.length>0){
			// New rows take interestRate as their differential, while the rows to copy were
			// matched on the old differential passed as the fourth argument.
			copyRatesWithDifferential(advIntRates, interestRate,bankId,effDate);
		}
	}// end of Method

 private void copyRatesWithDifferential(LoanAcctIntRate[] intRates, double differential,String bank,Date effectiveDate)throws RemoteException {
	LoanAcctIntRate[] batchRates = null;
	batchRates = new LoanAcctIntRate[intRates.length];
	for(int i=0;i<intRates.length;i++){
		LoanAcctIntRate intRate = new LoanAcctIntRate();
		intRate.setBank(bank);
		intRate.setBranch(intRates[i].getBranch());
		intRate.setModule(intRates[i].getModule());
		intRate.setScheme(intRates[i].getScheme());
		intRate.setInterestCode(intRates[i].getInterestCode());
		intRate.setDifferential(differential);
		intRate.setEffectiveDate(effectiveDate);
		intRate.setAcctIsn(intRates[i].getAcctIsn());
		intRate.setAcctNo(intRates[i].getAcctNo());
		intRate.setSlabAmount(intRates[i].getSlabAmount());
		intRate.setSlabFactor(intRates[i].getSlabFactor());
		intRate.setMultipleFactor(intRates[i].getMultipleFactor());
		intRate.setRatesPer(intRates[i].getRatesPer());
		batchRates[i] = intRate;
	}
	insertRates(batchRates);
 }
 
 private void insertRates(LoanAcctIntRate[] batchRates)throws RemoteException {
	try{
		getDataMgr().insertPOBatch(batchRates);
	}catch(SQLException ex){
		throw new DMEjbException(new ExCode("error.ins.table",new Object[] {"ADVACINTRATES"}),ex);
	}
	
 }
 private LoanAcctIntRate[] fetchInterestRates(LoanAcctIntRate loanAcctIntRate, String bank, String branch, double differential)throws RemoteException {
	IDataMgr dataMgr =getDataMgr();
	LoanAcctIntRate[] advIntRates = null;
	String sql = "";
	RowSet rowSet = null;
	// A null or blank branch becomes "ALL"; DECODE then matches every branch, and this query also
	// keeps only networked branches.
	if(branch == null || branch.trim().equals("")){
		branch = "ALL";
		sql = "SELECT B.* FROM  ACCOUNTMASTER A ,ADVACINTRATES B,BRANCHPARAMETERS C " +
							"WHERE A.BANK=B.BANK AND " +
							"A.BRANCH=B.BRANCH AND " +
							"A.MODULE=B.MODULE AND " +
							"A.SCHEME=B.SCHEME AND " +
							"A.ACCOUNTNO=B.ACCOUNTNO AND " +
							"B.BANK=C.BANK AND " +
							"B.BRANCH=C.BRANCH AND " +
							"A.BANK = ? AND " +
							"A.BRANCH=DECODE(?,'ALL',A.BRANCH,?) AND " +
							"A.MODULE = ? AND " +
							"A.SCHEME = ?  AND " +
							"A.ACCOUNTSTATUS ='L'   and " +
							"B.INTERESTCODE = ?  and " +
							"B.DIFFERENTIAL = ? AND " +
							"C.NETWORKED= 'Y'";
		
	}else{
		if(branch != null || branch.trim().length()>0){
			sql = "SELECT B.* FROM  ACCOUNTMASTER A ,ADVACINTRATES B WHERE A.BANK=B.BANK AND " +
							"A.BRANCH=B.BRANCH AND " +
							"A.MODULE=B.MODULE AND " +
							"A.SCHEME=B.SCHEME AND " +
							"A.ACCOUNTNO=B.ACCOUNTNO AND " +
							"A.BANK = ? AND " +
							"A.BRANCH=DECODE(?,'ALL',A.BRANCH,?) AND " +
							"A.MODULE = ? AND " +
							"A.SCHEME = ?  AND " +
							"A.ACCOUNTSTATUS ='L'   and " +
							"B.INTERESTCODE = ?  and " +
							"B.DIFFERENTIAL = ? ";
		}
	}
	
	// The branch is bound twice because DECODE reads it in both the test and the fallback
	// position.
	Object[] objArray = new Object[] {bank,branch,branch,loanAcctIntRate.getModule(),loanAcctIntRate.getScheme(),loanAcctIntRate.getInterestCode(), new Double(differential)};
	try{
		rowSet = dataMgr.getRowSet(sql, objArray);
		// next() moves past the first row here; convertRowSetToRates rewinds with beforeFirst, so
		// that row is still included.
		if(rowSet != null && rowSet.next()){
			advIntRates = convertRowSetToRates(rowSet);
			rowSet.close();
		}else{
			// No matching live-status ('L') account rate is an error, not an empty result.
			throw new DMEjbException(new ExCode("no.recs.in.table",new Object[] {"ADVACINTRATES"})); 
		}
	}catch(SQLException ex){
		throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"ADVACINTRATES"}),ex);
	}

	return advIntRates;
 }
 
 private LoanAcctIntRate[] convertRowSetToRates(RowSet rowSet)throws SQLException {
	LoanAcctIntRate[] advIntRates;
	int i = 0;
	// Needs a scrollable RowSet: last() plus getRow() gives the row count, e.g. 3 rows give an
	// array of length 3.
	rowSet.last();
	advIntRates = new LoanAcctIntRate[rowSet.getRow()];
	rowSet.beforeFirst();
	while(rowSet.next()){
		advIntRates[i] = new LoanAcctIntRate(rowSet);
		i++;
	}
	return advIntRates;
 }
 
 private boolean validateInterestCode(String interestCode)throws RemoteException {
	IDataMgr dataMgr =getDataMgr();
	 
	Interest interest = null;
	QueryByExample qbe = new QueryByExample();
	interest = (Interest)qbe.makeExamplePO(interestClass  == null ? (interestClass = loadClassByName("dm.persist.common.Interest")) : interestClass );
	interest.setInterestCode(interestCode);
	try{
		interest = (Interest)dataMgr.getPO(qbe);
		// The interest code must exist in the interest master.
		if(interest == null){
			throw new DMEjbException(new ExCode("please.insert.valide.interest.code",new Object[] {"INTERESTMASTER"}));
		}
	}catch(SQLException ex){
		throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"ADVACINTRATES"}),ex);
	}
	return true;
 }
	
 private void validateLastAppliedDate(LoanAcctIntRate loanAcctIntRate,String bank,Date effDate)throws RemoteException {
	IDataMgr dataMgr =getDataMgr();
	SchemeProductLink schemeProductLink = null;
	QueryByExample qbe = new QueryByExample();
	schemeProductLink = (SchemeProductLink)qbe.makeExamplePO(schemeProductLinkClass == null ? (schemeProductLinkClass = loadClassByName("dm.persist.common.SchemeProductLink")) : schemeProductLinkClass);
	// Reads MAX(LastAppliedDate) over all matching links; with a blank branch no branch filter is
	// set, so every branch counts.
	String[] columns = new String[] {"MAX("+schemeProductLink.getDbColumnFor("LastAppliedDate")+") AS "+schemeProductLink.getDbColumnFor("LastAppliedDate")};
	qbe.setSelectFields( columns);
	schemeProductLink.setBank(bank);
	if(loanAcctIntRate.getBranch() != null && loanAcctIntRate.getBranch().trim().length()>0){
		schemeProductLink.setBranch(loanAcctIntRate.getBranch());
	}
	schemeProductLink.setModule(loanAcctIntRate.getModule());
	schemeProductLink.setScheme(loanAcctIntRate.getScheme());
	schemeProductLink.setInterestCode(loanAcctIntRate.getInterestCode());
	
	try{
		schemeProductLink = (SchemeProductLink)dataMgr.getPO(qbe);
		if(schemeProductLink == null){
			throw new DMEjbException(new ExCode("no.recs.in.table",new Object[] {"SCHEMEPRODUCTLINK"}));
		}
		else{
			if(schemeProductLink != null){
				// Only an effective date earlier than the latest applied date is rejected; an
				// equal date passes.
				if(schemeProductLink.getLastAppliedDate().compareTo(effDate)>0){
					throw new DMEjbException(new ExCode("effective.date.should.be.greater.than.last.interest.applied.date.of.selected.module.scheme.and.interest.code.in.selected.branches"));
				}
			}
		}
	}catch(SQLException ex){
		throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"SCHEMEPRODUCTLINK"}),ex);
	}
 }
	
 private void validateRateExists(LoanAcctIntRate loanAcctIntRate, double differential)throws RemoteException {
	IDataMgr dataMgr =getDataMgr();
	LoanAcctIntRate[] intRates = null;
	QueryByExample qbe = new QueryByExample();
	LoanAcctIntRate intRate = (LoanAcctIntRate)qbe.makeExamplePO(loanAcctIntRateClass  == null ? (loanAcctIntRateClass = loadClassByName("dm.persist.accounts.LoanAcctIntRate")) : loanAcctIntRateClass );
	
	if(loanAcctIntRate.getBranch() != null && loanAcctIntRate.getBranch().trim().length()>0){
		intRate.setBranch(loanAcctIntRate.getBranch());
	}
	intRate.setModule(loanAcctIntRate.getModule());
	intRate.setScheme(loanAcctIntRate.getScheme());
	intRate.setInterestCode(loanAcctIntRate.getInterestCode());
	intRate.setDifferential(differential);
	
	try{
		intRates = (LoanAcctIntRate[])dataMgr.getPOList(qbe);
		// Fails only when the list call returns null.
		if(intRates == null){
			throw new DMEjbException(new ExCode("interest.rate.not.available",new Object[] {"ADVACINTRATES"}));
		}
	}catch(SQLException ex){
		throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"ADVACINTRATES"}),ex);
	}
 }
 



	public void valideRemoteBranch(String bank,String localBranch,String remoteBranch)throws RemoteException
	{	

		// An empty remote branch skips every check.
		if(!(remoteBranch.equalsIgnoreCase("")))
		{
			BranchParam brparamObj =  AppParams.getBranchParam(bank,remoteBranch);
			if(brparamObj == null)
			{
				throw new DMEjbException(new ExCode("invalid.br.code",new Object[] {remoteBranch}));
			}
			BranchParam bnkIstObj =  AppParams.getBranchParam(bank,localBranch);
			java.sql.Date remoteBankDate= brparamObj.getCurrentDay();
			java.sql.Date localbankDate= bnkIstObj.getCurrentDay();
			// A different branch must be networked and have the same current day as the local
			// branch; a null remote date is rejected.
			if(!(localBranch.equalsIgnoreCase(remoteBranch) ))
			{
				if(brparamObj.isNetworked()== false)
				{
					throw new DMEjbException(new ExCode("this.branch.is.not.in.networked"));
				}	
				
				// after or before means the two dates differ.
				if(remoteBankDate == null || localbankDate.after(remoteBankDate) || localbankDate.before(remoteBankDate))
				{
					throw new DMEjbException(new ExCode("date.of.both.branch.not.same"));
				}
			}
		}
	}


	public boolean onlyTLOrDLModule(String bank,String branch,String module,String scheme)throws RemoteException
	{	
		Module moduleObj = AppParams.getModule(bank,module);
		String productType = moduleObj.getProductType();
		// The product type must match code 4 or 2; otherwise this throws before any branch is
		// looked at.
		if(!(Module.compareProductType(productType,4)) 
				&& !(Module.compareProductType(productType,2)))
		{
			throw new DMEjbException(new ExCode("tl.or.dl.product.type"));
		}

		// An empty branch runs the scheme lookup for every branch of the bank; the results are
		// discarded.
		if(branch.equalsIgnoreCase(""))
		{	
			QueryByExample qryBrParam = new QueryByExample();
			BranchParam brParam = (BranchParam)qryBrParam.makeExamplePO(branchParamClass == null ? (branchParamClass = loadClassByName("dm.persist.common.BranchParam")) : branchParamClass);
			brParam.setBank(bank) ;
			BranchParam[] obj=null;
			try
			{				
				obj =(BranchParam[])getDataMgr().getPOList(qryBrParam);			
				if(obj!=null)
					for(int i=0;i<obj.length;i++)
					{
						AppParams.getImplementedScheme(bank,obj[i].getBranch(),module,scheme);
					}

			}
			catch(SQLException sqlEx)
			{
				throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"BRANCHPARAMETERS"}),sqlEx);
			}
		}
		else
		{
			AppParams.getImplementedScheme(bank,branch,module,scheme);
		}

		// Returns true or throws; false is never returned.
		return true;
	}
	

	
	public Date fetchFirstDueDisbDate(String bank, String branch, String module, String scheme , String accNo ) 
	throws RemoteException
	{
		
		LoanDisbursement ldisb = null ;
		
		IDataMgr dataMgr =getDataMgr();
		QueryByExample qryLoanDisb = new QueryByExample();
		ldisb = (LoanDisbursement)qryLoanDisb.makeExamplePO( loanDisbursementClass  == null ? (loanDisbursementClass = loadClassByName("dm.persist.loans.LoanDisbursement")) : loanDisbursementClass );
		
		// Returns the earliest first due date across the account's disbursements.
		qryLoanDisb.setSelectFields(new String[]{"MIN(FIRSTDUEDATE) FIRSTDUEDATE"});
		
		ldisb.setBank(bank);
		ldisb.setBranch(branch);
		ldisb.setModule(module);
		ldisb.setScheme(scheme);
		ldisb.setAcctNo(accNo);
		
		
		try {
			 ldisb = (LoanDisbursement)dataMgr.getPO(qryLoanDisb);
			 // No row gives null instead of an exception.
			 if(ldisb == null){
				 
				 return null ;
			 }
			} catch (SQLException sqlex){
              throw new DMEjbException(
                 new ExCode("error.fetch.table",new Object[] {"LOANSDISB"}),sqlex);
			}	
		
		return ldisb.getFirstDueDate() ;
		
	}
	private static IRemitMgr createRemitMgr() throws RemoteException {
	    // A new home cache is built on every call.
	    EJBHomeCache cache = new EJBHomeCache();
	    try {
	      return ((IRemitMgrHome)cache.getHome(
	              "dm.bean.remit.IRemitMgrHome",
	              "IRemitMgr",
	              DMServers.SERVERIP,
	              DMServers.PORTNO,
	              DMServers.SERVERNAME)).create();
	    } catch (CreateException ce) {
	      throw new DMRuntimeException(new ExCode("home.create.failed"),ce);
	    }
	  }

	private void updateTermLoansData (String bank, long acctIsn, double emiAmt, String instSuboption,double arrearsPrinciple,double demandRecovery) 
	throws RemoteException
	{
		
		// now update
        QueryByExample qryTermLoansData = new QueryByExample();	
		TermLoansData termLoansData = (TermLoansData)qryTermLoansData.makeExamplePO(
				termLoansDataClass == null ? (termLoansDataClass = loadClassByName("dm.persist.accounts.TermLoansData")) : termLoansDataClass) ;   
		// The update targets the row matching bank and account ISN.
		termLoansData.setBank(bank);
		termLoansData.setAcctIsn(acctIsn);
		
		TermLoansData term = new TermLoansData();
		// Primitives start as null so that only the four values set below are given for the
		// update.
		term.initPrimitivesAsNull();
		term.setEmiInstallmentAmount(emiAmt);
		term.setInstlmntclcltn(instSuboption);
		term.setArrearsPrinciple(arrearsPrinciple);
		
		term.setDemandRecovery(demandRecovery);
					
		try{
			getDataMgr().updatePO(term,qryTermLoansData);
		}catch(SQLException dmex){
			throw new DMEjbException(new ExCode("error.upd.table",new Object[]{"TERMLOANSDATA"}),dmex);
			
		}
		
		
	}
	
	private void createDisbursementFromHistory (TermLoansHistory data, java.sql.Date firstDueDate, double installmentAmount, java.sql.Date currentDt) 
	throws RemoteException
	{
		// The history record yields a disbursement with zero schedule and disburse amounts dated
		// to the current day.
		double zeroD = 0.0;
		LoanDisbursement loansDisb = new LoanDisbursement();
			
		loansDisb.setBank(data.getAcctKey().getBank());
		loansDisb.setBranch(data.getAcctKey().getBranch());
		loansDisb.setModule(data.getAcctKey().getModule());
		loansDisb.setScheme(data.getAcctKey().getScheme());
		loansDisb.setAcctNo(data.getAcctKey().getAcctNo());
		
		loansDisb.setAcctIsn(data.getAcctIsn());
		loansDisb.setCustIsn(data.getCustIsn());
	    loansDisb.setScheduleDate(currentDt);
	    loansDisb.setScheduleAmount(zeroD);
		loansDisb.setDisburseDate(currentDt);
		loansDisb.setDisburseAmount(zeroD);
		
		// The same user id fills all four user and officer fields.
		loansDisb.setScheduleUserId(data.getUserId());
		loansDisb.setScheduleOfficerId(data.getUserId());
		loansDisb.setDisburseUserId(data.getUserId());
		loansDisb.setDisburseOfficerId(data.getUserId());
		// The pay-by date is always left null.
		loansDisb.setPayByDate(null);
		
		loansDisb.setCreditRecieved(zeroD);
		loansDisb.setFirstDueDate(firstDueDate);
		loansDisb.setInstallmentAmount(installmentAmount);
			
		insertDisbursement(loansDisb);
	}
	
	private void insertDisbursement(LoanDisbursement disb) throws RemoteException {
		
	    try {
	      IDataMgr dataMgr = (IDataMgr)getDataMgr();
	      dataMgr.insertPO(disb);
	    } catch (SQLException ex) {
	      throw new DMEjbException(new ExCode("error.ins.table",
	        new Object[] {"LOANSDISB"}),ex);
	    }
	}
	
	//Records the not yet recovered part of each charge as a charge or income seepage transaction
	private void recordChargeTransactions(SchemeCharge[] charges, TermLoansData data, long txIsn) throws RemoteException {
		
		double schTxnDifference = 0;
		
		if (charges!=null && charges.length > 0) {
			
			for (int i=0; i<charges.length; i++) {
				// Charges flagged by appForRec() are skipped.
				if(! (charges[i].appForRec())) {
					double sanctionAmount = charges[i].getChargeAmount();
					double disbursedAmount = charges[i].getActualAmt();
					// Only a positive shortfall is recorded, e.g. sanctioned 500 and disbursed 300
					// record 200.
					schTxnDifference = sanctionAmount - disbursedAmount ;
					String chngCd = charges[i].getChargeCode();
					String txCode = "DISB";
					
					if (sanctionAmount > disbursedAmount) {
						
						AccountKey acctKey = new AccountKey();
						acctKey.setBank(data.getBank());
						acctKey.setBranch(data.getBranch());
						acctKey.setModule(data.getModule());
						acctKey.setScheme(data.getScheme());
						acctKey.setAcctNo(data.getAcctNo());
						acctKey.setAcctISN(data.getAcctIsn());
						acctKey.setUserCode(data.getUserId());
						acctKey.setBranchCurrDate(data.getCurrentDate());
						
						// RecoverCharges must be M or A in either case; a null or any other value
						// records nothing.
						if (data.getRecoverCharges() != null && (data.getRecoverCharges().equalsIgnoreCase("M") || 
                            data.getRecoverCharges().equalsIgnoreCase("A")) ) {
							// Recover-later charges go to the charges transaction table, others to
							// income seepage; each call creates a new remote manager.
							if (data.isRecoverLater()) {
								try {
									IRemitMgr remitMgr = createRemitMgr() ;
									remitMgr.insertIntoChangestxn(acctKey, txIsn, chngCd, schTxnDifference, txCode);
								}	catch(Exception e){
									// Any failure, not only SQL, is wrapped as an insert error.
									throw new DMEjbException(new ExCode("error.ins.table",new Object[] {"CHANGESTXN"}),e);
								}	
							}	else	{
								try	{
									IRemitMgr remitMgr = createRemitMgr() ;
									remitMgr.insertIntoIncomeseepage(acctKey, schTxnDifference, chngCd, txIsn);
								}	catch(Exception e){
									throw new DMEjbException(new ExCode("error.ins.table",new Object[] {"INCOMESEEPAGE"}),e);
								}	
							}	
						}	
					}	
				}
			}	
		}
	}
	
	
	
	
	public RepaymentScheduleACWise[] getRepaymentScheduleDetail (double intDiffer,long accountIsn, CustomerAccount customerAccount, double firstIntrestRate,
    String userCode ) throws RemoteException {

  AccountOtherTransHelper helper = new AccountOtherTransHelper();
  // The account is read again from its key, so the passed customerAccount supplies only the key.
  CustomerAccount customerAccount1 = 
  		helper.fetchCustomerAccount (customerAccount.getAcctKey() );
  
  boolean loanDiffRate = customerAccount1.hasAcctWiseInterestRate();
  
  // The first schedule row's rate is overridden only for accounts with account-wise rates;
  // intDiffer is used as the slab amount for that lookup.
  if(loanDiffRate  ){
		firstIntrestRate = fetchDifferential(customerAccount1 , intDiffer);
		
   }
    RepaymentScheduleACWise[] repaySch = getRepaymentSchedules(customerAccount1,userCode);

	if (loanDiffRate)  
	  	repaySch[0].setIntrestRate(firstIntrestRate);
	  
	
  
	return repaySch ;
  
}

private double fetchDifferential (CustomerAccount account, double disbursedAmount) 
throws RemoteException {
	
	String interestCode = "014";
	double ddiffer = 0. ;
	
	long accountIsn = account.getAcctIsn();
		
	RowSet rSet = null;
	// Picks the differential for the smallest slab at or above the amount, on the latest effective
	// date. E.g. slabs 50000 and 100000 with amount 60000 select the 100000 slab.
	String sql="SELECT  DIFFERENTIAL FROM ADVACINTRATES WHERE ACCOUNTISN = ? AND " +
			"INTERESTCODE = ? AND SLABAMOUNT = (SELECT MIN (SLABAMOUNT) " +
			"FROM ADVACINTRATES WHERE ACCOUNTISN = ? AND INTERESTCODE = ? " +
			"AND SLABAMOUNT >= ? AND EFFECTIVEDATE = (SELECT MAX (EFFECTIVEDATE) " +
			"FROM ADVACINTRATES WHERE ACCOUNTISN = ? AND INTERESTCODE = ?))" ;
	
	
	try{          
		Object[] qryArgs = new Object[] {
				new Long(accountIsn),
				interestCode,
				new Long(accountIsn),
				interestCode,
				new Double(disbursedAmount),
				new Long(accountIsn),
				interestCode};

		
		
        rSet = getDataMgr().getRowSet(sql,qryArgs);
      
	      if(rSet != null &&  rSet.first()) { 		
        	
        	ddiffer = rSet.getDouble("DIFFERENTIAL");
	        rSet.close();
	       	   
        	
		  }        
       
      }catch(SQLException e) {
              throw new DMEjbException(new ExCode(
                  "error.fetch.table", new Object[] {"ADVACINTRATES"}), e);
      		}
	// Stays 0 when no slab row matches.
	return ddiffer;

}


	public int fetchLoanAccountDetails(String bank , String branch, long accountIsn) throws RemoteException 	{

		int count = 0;

		QueryByExample qryDisbursment= new QueryByExample();
		LoanDisbursement  attDis = (LoanDisbursement) qryDisbursment.makeExamplePO( loanDisbursementClass  == null ? (loanDisbursementClass = loadClassByName("dm.persist.loans.LoanDisbursement")) : loanDisbursementClass );
		attDis.setBank(bank);
		attDis.setBranch(branch);
		attDis.setAcctIsn(accountIsn);
		
		// The count covers the account's disbursements that also meet this restriction.
		qryDisbursment.addRestriction("DisburseOfficerId",11);
		
		
		try{
			count = getDataMgr().getCountRows(qryDisbursment);
		} 	catch (SQLException ex){
		throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"LOANSDISB"}), ex);
		}
		return count;
	} 
	
	
	private  void  callRepaymentScheduleProcedure(CustomerAccount customerAccount,String userCode)
	throws RemoteException{
	
		
		Object[] inParam =   new Object [] {
				customerAccount.getBank(),
				customerAccount.getBranch(),
				customerAccount.getModule(),
				customerAccount.getScheme(),
				customerAccount.getAcctNo(),
				userCode  };
			
		// Six inputs plus these two outputs fill the eight placeholders in the call.
		int[] outParam =  new int [] { Types.INTEGER , Types.VARCHAR} ;			
			
		try{		
			
			getDataMgr().callProcedure("{call DMSP_REPAYMENTSCHEDULE(?,?,?,?,?,?,?,?)}",
											inParam,outParam);
			
							
		} catch (SQLException ex) {
			throw new DMEjbException(new ExCode("proc.call.exception",new Object[] {"DMSP_REPAYMENTSCHEDULE"}), ex);
		}
}
	
	private RepaymentScheduleACWise[] fetchRepaymentSchedules() 
		throws RemoteException{

		QueryByExample qSupplLoanP = new QueryByExample();
		// No field is set on this example.
		qSupplLoanP.makeExamplePO( repaymentScheduleACWiseClass  == null ? 
				((repaymentScheduleACWiseClass = loadClassByName("dm.persist.loans.RepaymentScheduleACWise"))) :
					repaymentScheduleACWiseClass);
		RepaymentScheduleACWise[] repaymentScheduleAC = null;
		try {
			
			repaymentScheduleAC= (RepaymentScheduleACWise [])
			getDataMgr().getPOList(qSupplLoanP);
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] {"REPAYMENTSCHDAC"}),
					e); 
		}   
		return repaymentScheduleAC;
	}

	
	private RepaymentScheduleACWise[] getRepaymentSchedules(
		CustomerAccount customerAccount, String userCode)
		throws RemoteException{

		// The procedure must run before the fetch; its two output parameters are not read.
		callRepaymentScheduleProcedure(customerAccount,userCode);
		RepaymentScheduleACWise[] repaymentScheduleAC =null;
		repaymentScheduleAC= fetchRepaymentSchedules();
		
		if(repaymentScheduleAC == null)
			throw new DMEjbException(new ExCode("no.values.found",new Object[]{userCode}));
		
		return repaymentScheduleAC;
	}
}
