package dm.bean.loans;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.Account;
import dm.persist.accounts.AccountKey;
import dm.persist.loans.ApplicationInwardInfo;
import dm.persist.loans.CaseMaster;
import dm.persist.loans.DrawalDetail;
import dm.persist.loans.LoanDisbursalInfo;
import dm.persist.loans.LoanDisbursement;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.sql.RowSet;

/**
 * Loan disbursement operations on LoansDisb, case details and liability rows, reached through
 * numbered DataCtlr statements and QueryByExample.
 */
public class LoanMgrEJB extends DMBean {

	// Class references resolved lazily by name
	public static Class accountMasterClass;
	/**
	 * Each of these stays null until its first use, which loads it by name.
	 */
	public static Class caseMasterClass;
	public static Class loanWorkFlowOuterClass;
	public static Class drawalDetailClass;
	public static Class loanWfStageClass;
	public static Class loanDisbursementClass;
	
	/**
	 * Validates first, with true as the third argument. Then only the record whose bank, branch,
	 * batch, transaction and drawal keys match the given detail is updated.
	 */
	public void updateDrawalDetail(DrawalDetail drawalDetail, double outstandingLocalCurrency) throws RemoteException {
		
		validateDrawalDetail(drawalDetail,outstandingLocalCurrency,true);
		
		QueryByExample qbe = new QueryByExample();
		// The example object carries only the key fields. The values written come from
		// drawalDetail itself.
		DrawalDetail theDrawalDetail = (DrawalDetail) qbe.makeExamplePO(drawalDetailClass == null
				? (drawalDetailClass = loadClassByName("dm.persist.loans.DrawalDetail")) : drawalDetailClass);
		theDrawalDetail.setBank(drawalDetail.getBank());
		theDrawalDetail.setBranch(drawalDetail.getBranch());
		theDrawalDetail.setBatchNo(drawalDetail.getBatchNo());
		theDrawalDetail.setTransactionNo(drawalDetail.getTransactionNo());
		theDrawalDetail.setTransactionDate(drawalDetail.getTransactionDate());
		theDrawalDetail.setDrawalNo(drawalDetail.getDrawalNo());
		theDrawalDetail.setSubDrawalNo(drawalDetail.getSubDrawalNo());
		
		try {
			getDataMgr().updatePO(drawalDetail, qbe);		
		} catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"DRAWLDETAIL"}), e);
        }
	}
	
	/**
	 * Returns the sum of scheduled amounts in LoansDisb for the account's bank, branch and ISN. An
	 * SQL error becomes EJBException.
	 */
	public double getTotalDisburseAmount(Account acct) {

		DataCtlr remDataCtlr = null; 
		DataCtlrHome homeDataCtlr = null;
		final String serviceEJB="DataCtlr";  
		 
		try{
			homeDataCtlr=(DataCtlrHome)EJBHomeCache.getHome(serviceEJB);
			remDataCtlr = homeDataCtlr.create();	    	    	    	
		
		}catch(Exception ex){throw new EJBException("Could not get data remote reference",ex);}
 
		RowSet rowSet =null;
		String sqlString = "";
		double dAmount = 0;
		sqlString = "SELECT Sum(ScheduleAmt) FROM LoansDisb " +
						 "WHERE Bank=? " +
						 "and Branch=? " + 
						 "and AccountISN=?";
		Object[] args = {acct.getBank(), acct.getBranch(), new Long(acct.getAcctISN())};
		
		try { 
			rowSet = getDataMgr().getRowSet(sqlString, args); 
		}catch (SQLException eSql) {
		throw new EJBException("Error accessing LoansDisb table", eSql);
		}catch (Exception e) { } 
		// A non-SQL exception from getRowSet is swallowed above and leaves rowSet null, so the
		// result is 0.
		if(rowSet ==null) return dAmount;
		try {
			if(rowSet!=null){
					rowSet.first();
					// SUM over no matching rows yields SQL NULL, which getDouble reads as 0.
					dAmount = rowSet.getDouble(1);
			}	
		} catch (SQLException eSql) {
		throw new EJBException("Error accessing LoansDisb table", eSql);
		}
		return dAmount;
	}
	
	/**
	 * Lists the customer's loan disbursements joined with their account master rows. The fourth
	 * parameter restricts the account status to "L". Returns null when nothing matches.
	 */
	public LoanDisbursement[] fetchExistingAccounts
	(String bank,String branch, long custIsn)throws RemoteException
	{
		Object[] args ={bank,branch ,new Long(custIsn) , "L"};
		String strSQL = "SELECT A.NAMELONG, D.MODULE, D.SCHEME, D.ACCOUNTNO, " +
				"D.DISBURSEAMT, D.DISBURSEDATE, A.LOCALLEDGERBALANCE, " +
				"A.REVIEWDATE FROM LOANSDISB D, ACCOUNTMASTER A " +
				"WHERE A.BANK = ? AND A.BRANCH = ? AND A.CUSTOMERISN = " +
				"? AND A.BANK=D.BANK AND A.BRANCH=D.BRANCH AND " +
				"A.CUSTOMERISN = D.CUSTOMERISN AND A.ACCOUNTISN=D.ACCOUNTISN " +
				"AND A.ACCOUNTSTATUS = ?";
		
		try {			
			return toLoanDisbursements(getDataMgr().getRowSet(strSQL, args));
		}catch (SQLException e) {
            throw new DMEjbException( new ExCode("error.fetch.table",
            						new Object[]{"LOANSDISB"}), e);
		}
	}	
	
	/**
	 * Both callers of this reader pass a scrollable row set. Moving to the last row gives the row
	 * count used to size the array, then beforeFirst rewinds for the fill loop. For example, 3
	 * rows make getRow() return 3 and give an array of length 3. No rows or a null set gives null,
	 * not an empty array, and in that case the row set is not closed.
	 */
	private LoanDisbursement[] toLoanDisbursements(RowSet rowSet)
		throws SQLException{
	
		if(rowSet == null || !rowSet.first()) return null;
		rowSet.last();
		int rowCount = rowSet.getRow();
		LoanDisbursement[] loanDisbursements = new LoanDisbursement[rowCount];
		rowSet.beforeFirst();

		for(int i=0;rowSet.next();i++){
			
			// The constructor fills the disbursement columns from the current row. The
			// ACCOUNTMASTER columns of the join are copied separately below.
			loanDisbursements[i] = new LoanDisbursement(rowSet);
			loanDisbursements[i].setNameLong(rowSet.getString("NAMELONG"));
			loanDisbursements[i].setOutStandingAmt(
					rowSet.getDouble("LOCALLEDGERBALANCE"));
			loanDisbursements[i].setReviewDate(
					rowSet.getDate("REVIEWDATE"));
		}			
		rowSet.close();
		return loanDisbursements;
	}

	/**
	 * Returns null when the row set is null and an empty list when no rows match. The account ISN
	 * comes from the argument, not the row.
	 */
	public ArrayList getExistingDisbDetails(Account acct) {
		RowSet rowSet =null;
		ArrayList theDisbursementDetailsList = new ArrayList();
		DataCtlr remDataCtlr = null; 
		DataCtlrHome homeDataCtlr = null;
		final String serviceEJB="DataCtlr";
		String sqlString = "";
		
		sqlString = "SELECT * FROM LoansDisb " +
				 "WHERE Bank=? " +
				 "and Branch=? " + 
				 "and AccountISN=?";
		Object[] args = {acct.getBank(), acct.getBranch(), new Long(acct.getAcctISN())};
	
		
		 try{
			 homeDataCtlr=(DataCtlrHome)EJBHomeCache.getHome(serviceEJB);
			 remDataCtlr = homeDataCtlr.create();
		 }catch(Exception ex){throw new EJBException("Could not get data remote reference",ex);} 
		
		try { 
			rowSet = getDataMgr().getRowSet(sqlString, args); 
		}catch (SQLException eSql) {throw new EJBException("Error accessing LoansDisb table", eSql);
		}catch (Exception e) { } 
		if(rowSet ==null) return null;
		try {
			// Rewinds so every row is read, whatever position the row set arrives in.
			rowSet.beforeFirst();
			while(rowSet.next()){						
				LoanDisbursement disbursement = new LoanDisbursement();
				disbursement.setAcctISN(acct.getAcctISN());
				disbursement.setScheduleDate(rowSet.getDate("SCHEDULEDATE"));
				disbursement.setScheduleAmount(rowSet.getDouble("SCHEDULEAMT"));
				disbursement.setDisburseDate(rowSet.getDate("DISBURSEDATE"));
				disbursement.setDisburseAmount(rowSet.getDouble("DISBURSEAMT"));
				disbursement.setSchUserID(rowSet.getString("SCHEDULEUSERID"));
				disbursement.setSchOfficerID(rowSet.getString("SCHEDULEOFFID"));
				disbursement.setDisbUserID(rowSet.getString("DISBURSEUSERID"));
				disbursement.setDisbOfficerID(rowSet.getString("DISBURSEUSERID"));
				disbursement.setPayByDate(rowSet.getDate("paybydate"));
				disbursement.setCreditRecieved(rowSet.getDouble("CREDITRECIEVED"));
				theDisbursementDetailsList.add(disbursement);
				
			}
			
		} catch (SQLException eSql) {
		throw new EJBException("Error accessing LoansDisb table", eSql);
		}
		return theDisbursementDetailsList;
	}

	
	/**
	 * Never returns false. An existing disbursement for the account and date raises DMEjbException
	 * instead.
	 */
	public boolean isLoanDisburseEnteredOrAuthorise(long accountISN, Date disbDate)throws RemoteException{
		boolean isDisbAlreadyEntered = checkDisbursementNotEntered(accountISN, disbDate);
		return isDisbAlreadyEntered;
	}	
	
	/**
	 * Matches the task case-insensitively. DELETION uses statement 9839, and MODIFICATION uses
	 * 9838 or 9847 depending on isDisbursed. Any other task leaves the statement number at 0. An
	 * empty record list skips the call.
	 */
	public void updateToLoansDisb(ArrayList recordDetails,ArrayList datatypeVector,String task,boolean isDisbursed) throws RemoteException{
		String actionType=task.toLowerCase();
		int sqlQueryNo = 0;
		final String serviceEJB="DataCtlr";  
		DataCtlr remDataCtlr = null; 
		DataCtlrHome homeDataCtlr = null;
		 
		try{
			homeDataCtlr=(DataCtlrHome)EJBHomeCache.getHome(serviceEJB);
			remDataCtlr = homeDataCtlr.create();	    	    	    	
		
		}catch(Exception ex){throw new EJBException("Could not get data remote reference",ex);}
		
		if(actionType.equalsIgnoreCase("DELETION"))
			sqlQueryNo=9839;
		else if(actionType.equalsIgnoreCase("MODIFICATION")){
			if(isDisbursed)
				sqlQueryNo = 9838;
			else
				sqlQueryNo = 9847;
		}
		try{
			if(!recordDetails.isEmpty()){
				remDataCtlr.preStmtExecuteBatch(sqlQueryNo,recordDetails,datatypeVector);
			}	
		}catch (Exception e) { throw new EJBException("Record " + actionType +  " failed"); }
	}
	
	
	/**
	 * Each element is an inner list holding the date at index 0 and the account ISN as a Long at
	 * index 4. The method stops with an exception at the first entry already present. An empty
	 * list returns true.
	 */
	public boolean isAlreadyDisbursed(ArrayList loandisbursedlist) throws RemoteException{
		for (int i = 0; i < loandisbursedlist.size(); i++) {
			ArrayList loandisbursedlist1 =	(ArrayList)loandisbursedlist.get(i);
			Date disbdate = (Date) loandisbursedlist1.get(0);
			boolean isDisbAlreadyEntered = checkDisbursementNotEntered(((Long)loandisbursedlist1.get(4)).longValue(), disbdate);
		}
		
		return true;
	}
	
	/**
	 * Throws when a disbursement is already entered, otherwise returns true.
	 */
	private boolean checkDisbursementNotEntered(long accountISN, Date disbDate) throws RemoteException{
		boolean isDisbAlreadySpecify = isDisbursementEntered(accountISN, disbDate);
		if(isDisbAlreadySpecify)
			throw new DMEjbException(new ExCode("tl.disbursement.entered.or.authorised.it.can.not.delete.modify"));
		
		return true;
	}

	/**
	 * A disbursement counts as entered when at least one LoansDisb row matches the account ISN and
	 * schedule date under the DisburseDate restriction.
	 */
	private boolean isDisbursementEntered(long accountISN, Date disbDate)throws RemoteException{
		QueryByExample qbe = new QueryByExample();
		LoanDisbursement loanDisbursement = (LoanDisbursement) qbe.makeExamplePO(loanDisbursementClass == null
				? (loanDisbursementClass = loadClassByName("dm.persist.loans.LoanDisbursement")) : loanDisbursementClass);
		
		loanDisbursement.setAcctIsn(accountISN);
		loanDisbursement.setScheduleDate(disbDate);
		// The restriction code 11 is passed through to QueryByExample as given.
		qbe.addRestriction("DisburseDate",11);
		int count = 0;
		try {
			count = getDataMgr().getCountRows(qbe);
		}catch (SQLException e) {
            throw new DMEjbException( new ExCode("error.fetch.table",
            						new Object[]{"LOANSDISB"}), e);
		}
		boolean isDisbAlreadyInserted = false;
		if(count > 0)
			isDisbAlreadyInserted = true;
		
		return isDisbAlreadyInserted;
	}

	/**
	 * The type and value vectors grow in step, and their order must match the placeholders of the
	 * chosen statement. Without disbursement there are 11 values and statement 9848 is used. With
	 * disbursement there are 17 values (9 + 2 + 2 + 4) and statement 9424 is used.
	 */
	public void addToLoansDisb(LoanDisbursement loanDisbursement,boolean isDisbursed) throws  EJBException{
		DataCtlr remDataCtlr = null; 
		DataCtlrHome homeDataCtlr = null;
		final String serviceEJB="DataCtlr";
		
		 
		try{
			homeDataCtlr=(DataCtlrHome)EJBHomeCache.getHome(serviceEJB);
			remDataCtlr = homeDataCtlr.create();		
		}catch(Exception ex){throw new EJBException("Could not get data remote reference",ex);} 
		int sqlQuery = 9848;
		
		Vector datatypeVector = new Vector();
		Vector dataVector = new Vector();
		datatypeVector.add("String");
		dataVector.add(loanDisbursement.getBank());
    	
		datatypeVector.add("String");
    	dataVector.add(loanDisbursement.getBranch());
    	
    	datatypeVector.add("String");
    	dataVector.add(loanDisbursement.getModule());
    	
    	datatypeVector.add("String");
    	dataVector.add(loanDisbursement.getScheme());
    	
    	datatypeVector.add("String");
    	dataVector.add(loanDisbursement.getAcctNo());
    	
    	datatypeVector.add("long");
    	dataVector.add(new Long(loanDisbursement.getAcctISN()));
    	
    	datatypeVector.add("long");
    	dataVector.add(new Long(loanDisbursement.getCustISN()));
    	
    	datatypeVector.add("Date");
    	dataVector.add(loanDisbursement.getScheduleDate());
    	
    	datatypeVector.add("double");
    	dataVector.add(new Double(loanDisbursement.getScheduleAmount()));
    	
    	// The disburse date and amount must sit between the schedule amount and the schedule user
    	// ID. Moving these blocks shifts every later placeholder.
    	if(isDisbursed){
    	    datatypeVector.add("Date");
	    	dataVector.add(loanDisbursement.getDisburseDate());
    	}
    	
    	if(isDisbursed){
    		datatypeVector.add("double");  
        	dataVector.add(new Double(loanDisbursement.getDisburseAmount()));
        	
    	}   	
    	datatypeVector.add("String");
    	dataVector.add(loanDisbursement.getSchUserID());
    	
    	datatypeVector.add("String");
    	dataVector.add(loanDisbursement.getSchOfficerID());
    	
    	if(isDisbursed){
    		datatypeVector.add("String");
        	dataVector.add(loanDisbursement.getDisbUserID());
        	
        	datatypeVector.add("String");
        	dataVector.add(loanDisbursement.getDisbOfficerID());
        	
        	datatypeVector.add("Date");
	    	dataVector.add(loanDisbursement.getPayByDate());
    	
        	datatypeVector.add("double");
        	dataVector.add(new Double(loanDisbursement.getCreditRecieved()));
        	sqlQuery = 9424;
        	
    	}
	
    	try{
    		 remDataCtlr.addNewRecord(sqlQuery,datatypeVector,dataVector);
	    }catch (SQLException eSql) {
	    	throw new EJBException("Record addition in LoansDisb failed");
	    }catch (Exception e) { }
	}

	/**
	 * Case query 9911 must return a row, otherwise DMEjbException reports no records in
	 * CASEDETAILS. The inward number from 9826 is optional and stays unset when absent.
	 */
	public ApplicationInwardInfo getCaseDetails(String bank,String branch,String caseNo) throws RemoteException {
	DataCtlr remDataCtlr = getDataRemote();
	RowSet rowSetA;
	ApplicationInwardInfo theApplicationInwardInfo = new ApplicationInwardInfo();
    CaseMaster caseMaster = new CaseMaster();
	Vector conditionFieldsVector = new Vector();
	Vector conditionVector = new Vector();
	conditionFieldsVector.add("String");
	conditionFieldsVector.add("String");
	conditionFieldsVector.add("String");
	conditionVector.add(bank);
	conditionVector.add(branch);
	conditionVector.add(caseNo);
    
		try {
	
          	RowSet rowset = remDataCtlr.getRowSet(9911,conditionFieldsVector, conditionVector);
          	if (rowset == null || !rowset.first()) {
	  			throw new DMEjbException(new ExCode("no.recs.in.table",
	                                                new Object[]{"CASEDETAILS"}));
			}
          	rowset.first();
          	rowSetA = remDataCtlr.getRowSet(9826,conditionFieldsVector, conditionVector);
          	if((rowSetA!=null) && rowSetA.first()){
          		  theApplicationInwardInfo.setInwardNumber(rowSetA.getString("INWARDNO"));
          	}
          	caseMaster.setBank(bank);
          	caseMaster.setBranch(branch);
            // Case fields come from the first row of the 9911 set. Reading rowSetA does not move
            // this cursor.
            caseMaster.setCaseNo(rowset.getString("CASENO"));
            caseMaster.setCaseIsn(rowset.getLong("CASEISN"));
            caseMaster.setCaseOpenDate(rowset.getDate("CASEOPENDATE"));
            caseMaster.setStatusDate(rowset.getDate("STATUSDATE"));   
            caseMaster.setModule(rowset.getString("MODULE"));
            caseMaster.setScheme(rowset.getString("SCHEME"));
            caseMaster.setDemandAmount(rowset.getDouble("DEMANDAMOUNT")); 
            caseMaster.setBorrowerName(rowset.getString("BORROWERNAME"));
            caseMaster.setCaseReferredBy(rowset.getString("CASEREFERREDBY"));
            theApplicationInwardInfo.setCaseMaster(caseMaster);
            
		} catch (SQLException e) {
	  	    throw new  DMEjbException(e);
		} 
	return theApplicationInwardInfo;	
	}
	
	
	/**
	 * Replaces the caller's CaseMaster with a freshly loaded one. The key used for both lookups is
	 * read from the caller's object first. The inward number becomes "" when query 9765 finds no
	 * row.
	 */
	public LoanDisbursalInfo getDisbursalDetails(LoanDisbursalInfo loanDisbursalInfo) throws RemoteException{
		DataCtlr remDataCtlr = getDataRemote();
		RowSet rowSet;
		CaseMaster caseMaster = loanDisbursalInfo.getCaseMaster();
		String bank = caseMaster.getBank();
		String branch = caseMaster.getBranch();
		String caseNo = caseMaster.getCaseNo();
		caseMaster = getLoanCaseDetail(bank,branch,caseNo);
		loanDisbursalInfo.setCaseMaster(caseMaster);
		String inwardNo = "";
		Vector conditionFieldsVector = new Vector();
		Vector conditionVector = new Vector();
	    conditionFieldsVector.add("String");
	    conditionFieldsVector.add("String");
	    conditionFieldsVector.add("String");
	    conditionVector.add(bank);
	    conditionVector.add(branch);
	    conditionVector.add(caseNo);
			try {
				
		      	rowSet = remDataCtlr.getRowSet(9765,conditionFieldsVector, conditionVector);
		      	if(rowSet != null && rowSet.first()){
		      		inwardNo =  rowSet.getString("INWARDNO");
		      	}
		      	loanDisbursalInfo.setInwardNo(inwardNo);
		      	loanDisbursalInfo.setPurpose(caseMaster.getMisSubCodeDesc());
		      	
			} catch (SQLException e) {
		  	    throw new  DMEjbException(e);
			}
		
		return loanDisbursalInfo;
	}
	
	
	/**
	 * When query 9791 finds no row, the returned Account carries only the key. The balances, ISN
	 * and IDs are left unset.
	 */
	public Account getAccountDetailsForDisbursal(AccountKey accountKey) throws RemoteException {
		DataCtlr remDataCtlr = getDataRemote();
		RowSet rowSet;
		String bank =accountKey.getBank();	
		String branch =accountKey.getBranch();
		String module =accountKey.getModule();
		String scheme =accountKey.getScheme();
		String acctNo = accountKey.getAcctNo();
		
		Account account = new Account(accountKey);
		Vector conditionFieldsVector = new Vector();
		Vector conditionVector = new Vector();
	    conditionFieldsVector.add("String");
	    conditionFieldsVector.add("String");
	    conditionFieldsVector.add("String");
	    conditionFieldsVector.add("String");
	    conditionFieldsVector.add("String");
	    conditionVector.add(bank);
	    conditionVector.add(branch);
	    conditionVector.add(module);
	    conditionVector.add(scheme);
	    conditionVector.add(acctNo);
	    try {
	
	      	rowSet = remDataCtlr.getRowSet(9791,conditionFieldsVector, conditionVector);
	     	if((rowSet != null)&& rowSet.first()){
	    	  	 
		      	 account.setUserID(rowSet.getString("USERID"));
		      	 account.setLimitSanctioned(rowSet.getDouble("LIMITSANCTIONED"));
		      	 account.setDisbursementAmt(rowSet.getDouble("DISBURSEMENTAMT"));
		      	 account.setAcctISN(rowSet.getLong("ACCOUNTISN"));
		      	 account.setCustId(rowSet.getString("CUSTOMERID"));
		      	 account.setLocalLedgerBalance(rowSet.getDouble("LOCALLEDGERBALANCE"));
		      	 
		  	 
		  	}	
	    	
	    } catch (SQLException e) {
	  	    throw new  DMEjbException(e);
		}	 
			
		return account;
	}
	
	
	
	/**
	 * Runs update statement 9792 and returns its result. The values are listed first and the bank,
	 * branch and case number last, matching the statement's placeholder order.
	 */
	public int insertLoanDisbursalDetails(CaseMaster caseMaster)throws RemoteException{
		DataCtlr remDataCtlr = getDataRemote();
    	int disbSeatNo = 0;
    	
    	String bank = caseMaster.getBank();
    	String branch = caseMaster.getBranch();
    	String caseNo = caseMaster.getCaseNo();
    	String userId = caseMaster.getUserId();
    	String caseStatus = caseMaster.getCaseStatus();
    	double amtDisbursed = caseMaster.getAmountDisbursed();
    	String disbRemarks = caseMaster.getDisburSalRemark();
    	 
    	// The status date must be non-null. It is sent as dd-MMM-yyyy text, and the month
    	// abbreviation follows the default locale of the JVM.
    	Date disbDate = caseMaster.getStatusDate();
    	SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
    	String disbursementDate = formatter.format(disbDate);
    	
    	Vector conditionFieldsVector = new Vector();
		Vector conditionVector = new Vector(); 
 	    conditionFieldsVector.add("String");
 	    conditionFieldsVector.add("String");
 	    conditionFieldsVector.add("double");
 	    conditionFieldsVector.add("String");
 	    conditionFieldsVector.add("String");
 	    conditionFieldsVector.add("String");
 	    conditionFieldsVector.add("String");
 	    conditionFieldsVector.add("String");
 	      
 	    conditionVector.add(caseStatus); 
 	    conditionVector.add(disbursementDate);  
 	    conditionVector.add(new Double(amtDisbursed));
 		conditionVector.add(disbRemarks);   
 		conditionVector.add(userId); 
 		conditionVector.add(bank);  
 		conditionVector.add(branch);
 		conditionVector.add(caseNo);
 		
 		  
 		 try {
			  	disbSeatNo = remDataCtlr.updateRecord(9792, conditionFieldsVector, conditionVector);
			  	
       	} catch (SQLException e) { 
         throw new   DMEjbException(e);
       }
   	  
   	  return disbSeatNo;
   	 
	}

	/**
	 * Writes one BORROWER row through statement 9798, then one GUARANTORS row per row of query
	 * 9799 through the same statement and the same 14-column layout. The returned count comes from
	 * the borrower update only.
	 */
	public int insertLiabilityDetails(CaseMaster caseMaster,Account account)throws RemoteException{
		DataCtlr remDataCtlr = getDataRemote();
		int txnSeatNo = 0;	
		
		String bank = caseMaster.getBank();
    	String branch = caseMaster.getBranch();
    	String caseNo = caseMaster.getCaseNo();
    	long caseIsn = caseMaster.getCaseIsn();
    	AccountKey accountKey = account.getAccountKey();
    	String partyType = "BORROWER";
    	String module = accountKey.getModule();
		String scheme = accountKey.getScheme();
		String acctNo = accountKey.getAcctNo();
		double localLedgerBalance = account.getLocalLedgerBalance();
		// The limit sanctioned fills the disbursed-amount column. The separate sanction-limit
		// column is always sent as 0.0, and the screening ISN as 0 for the borrower.
		double amtDisbursed = account.getLimitSanctioned();
		long acctIsn = account.getAcctISN();
		String customerId = account.getCustId();
		long screeningIsn = 0;
		double sanctionLimit = 0.0;
		
		Vector conditionFieldsVector = new Vector();
		Vector conditionVector = new Vector();
 	    conditionFieldsVector.add("String"); // bank
 	    conditionFieldsVector.add("String"); // branch
 	    conditionFieldsVector.add("String"); // CaseNo
 	    conditionFieldsVector.add("String"); // partyType
 	    conditionFieldsVector.add("String"); // module
        conditionFieldsVector.add("String"); // scheme
		conditionFieldsVector.add("String"); // acctNo
		conditionFieldsVector.add("double"); // localLedgerBalance
 	    conditionFieldsVector.add("double");  // acctdisbAmount
 	    conditionFieldsVector.add("String"); // customerId
      	conditionFieldsVector.add("long");  // caseIsn
      	conditionFieldsVector.add("long");  // acctIsn
      	conditionFieldsVector.add("long");  // screeningIsn
      	conditionFieldsVector.add("double"); // Limit sanctioned
      	
      	conditionVector.add(bank); 
 	    conditionVector.add(branch);  
 	    conditionVector.add(caseNo);
 		conditionVector.add(partyType);   
 		conditionVector.add(module); 
 		conditionVector.add(scheme);  
 		conditionVector.add(acctNo);
 		conditionVector.add(new Double(localLedgerBalance));
 		conditionVector.add(new Double(amtDisbursed));
 		conditionVector.add(customerId);
 		conditionVector.add(new Long(caseIsn));
 		conditionVector.add(new Long(acctIsn));
 		conditionVector.add(new Long(screeningIsn)); 
 		conditionVector.add(new Double(sanctionLimit));
 		
 		try {
			  	txnSeatNo = remDataCtlr.updateRecord(9798, conditionFieldsVector, conditionVector);
			  	
			  	// The condition vectors are reused for the guarantor query. Without clearing, 9799
			  	// would receive the 14 borrower parameters ahead of its own 3.
			  	conditionFieldsVector.clear();
			  	conditionVector.clear();
			  	conditionFieldsVector.add("String"); // bank
			  	conditionFieldsVector.add("String"); // branch
			  	conditionFieldsVector.add("long");  // acctIsn
			  	conditionVector.add(bank);  
			  	conditionVector.add(branch);
			  	conditionVector.add(new Long(acctIsn));
			  	RowSet rowSetC = remDataCtlr.getRowSet(9799, conditionFieldsVector, conditionVector);
			  	
			  	// These types must line up one-to-one with each guarantor row list below, in the
			  	// same order as the borrower columns above.
			  	ArrayList datatypeVector = new ArrayList();
			  	  datatypeVector.add("String");
			  	  datatypeVector.add("String");
			  	  datatypeVector.add("String");
			  	  datatypeVector.add("String");
			  	  datatypeVector.add("String");
			      datatypeVector.add("String");
				  datatypeVector.add("String");
				  datatypeVector.add("double");
			  	  datatypeVector.add("double");
			  	  datatypeVector.add("String");
			  	  datatypeVector.add("long");
			  	  datatypeVector.add("long");
			  	  datatypeVector.add("long");
			  	  datatypeVector.add("double");
			   
			  	  
			  	  ArrayList guarantorsList = new ArrayList(); 
			  	  String guarantorPartyType = "GUARANTORS";
			  	  rowSetC.beforeFirst();
					while(rowSetC.next()){ 
						ArrayList guarantorsDetailList = new ArrayList();
						guarantorsDetailList.add(bank);
						guarantorsDetailList.add(branch);		
						guarantorsDetailList.add(caseNo);
						guarantorsDetailList.add(guarantorPartyType);
				 		guarantorsDetailList.add(module); 
				 		guarantorsDetailList.add(scheme);  
				 		guarantorsDetailList.add(acctNo);
				 		guarantorsDetailList.add(new Double(localLedgerBalance));
				 		guarantorsDetailList.add(new Double(amtDisbursed));
				 		guarantorsDetailList.add(rowSetC.getString("CUSTOMERID"));
				 		guarantorsDetailList.add(new Long(caseIsn));
				 		guarantorsDetailList.add(new Long(acctIsn));
				 		// For guarantors, the customer ID and the screening ISN slot come from the
				 		// guarantor row instead of the account.
				 		guarantorsDetailList.add(new Long(rowSetC.getLong("GUARANTORISN")));//Guarantor Isn
				 		guarantorsDetailList.add(new Double(sanctionLimit));
				 		guarantorsList.add(guarantorsDetailList);
					}
					int[] totalRowAdded = new int[guarantorsList.size()];
			  	    remDataCtlr.preStmtExecuteBatch(9798,guarantorsList,datatypeVector);
       	} catch (SQLException e) {
       		// Any SQLException from the updates, the query or the batch ends up as this single
       		// message, and the cause is dropped.
       		throw new DMEjbException(" Record Alredy Exist For This Case Activity !");
       	}
   	  return txnSeatNo;
	}
	
}
