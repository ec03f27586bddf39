package dm.bean.loans;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.ProvisionChargesInfo;
import dm.persist.accounts.SecurityCode;
import dm.persist.accounts.SecurityTypeLink;
import dm.persist.accounts.WarningInfo;
import dm.persist.cust.SecurityDetail;
import dm.persist.loans.HearingDetails;
import dm.persist.loans.HearingDetailsInfo;
import dm.persist.loans.InterestSubsidyHistory;
import dm.persist.loans.SuitFiled;
import dm.persist.loans.TypeOfSecurityDetails;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * Session bean for loan work: interest subsidy lookup, paged provision charge transactions,
 * security type link upkeep, and suit and hearing details. Every SQLException is rethrown as a
 * DMEjbException that names the table involved.
 */
public class LoanMgrEJB extends DMBean{
    // Lazily loaded class references used to build query-by-example objects
    public static Class firstClassCache;
    public static Class secondClassCache;
    public static Class thirdClassCache;
    public static Class fourthClassCache;
    public static Class fifthClassCache;
    public static Class interestSubsidyHistoryClass;
    public static Class typeOfSecurityDetailsClass;
    public static Class classCache38;
    public static Class securityCodeClass;
    public static Class classCache40;
    public static Class suitFiledClass;
    public static Class classCache42;
  /**
   * Returns the subsidy interest amount for one account on one interest date. It returns 0 when
   * the lookup gives no list. The account must be live and its scheme linked to the product code,
   * otherwise DMEjbException is thrown.
   */
  public double getInterestAmount(InterestSubsidyHistory intrestSH) throws
        RemoteException {
    double totalSubsidy = 0;
    InterestSubsidyHistory[] subsidyAmountDetail = null;
    QueryByExample queryByExample = null;
    // Checks run before the query, so an invalid scheme or non-live account is reported instead of
    // an amount.
    verifyLiveAccount(intrestSH);
    queryByExample = new QueryByExample();
    InterestSubsidyHistory matchingSH = (InterestSubsidyHistory) queryByExample.makeExamplePO(interestSubsidyHistoryClass == null?(interestSubsidyHistoryClass=loadClassByName("dm.persist.loans.InterestSubsidyHistory")):interestSubsidyHistoryClass);
    // Only InterestAmount is selected, so the returned objects carry only that field.
    queryByExample.setSelectFields(new String[] {
                                   matchingSH.getDbColumnFor("InterestAmount")});
    matchingSH.setBank(intrestSH.getBank());
    matchingSH.setBranch(intrestSH.getBranch());
    matchingSH.setInterestDate(intrestSH.getInterestDate());
    matchingSH.setProductCode(intrestSH.getProductCode());
    matchingSH.setModule(intrestSH.getModule());
    matchingSH.setScheme(intrestSH.getScheme());
    matchingSH.setAcctNo(intrestSH.getAcctNo());
    try {
      subsidyAmountDetail = (InterestSubsidyHistory[]) getDataMgr().
          getPOList(queryByExample);
    }
    catch (SQLException se) {
      Object args[] = {"INTSUBSIDYHISTORY"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), se);
    }
    totalSubsidy = getSingleInterestAmount(subsidyAmountDetail);
    return totalSubsidy;
  }

  /**
   * The scheme and product check runs before the account is loaded, so a bad scheme is reported
   * first. The account status must be "L", case ignored.
   */
  private void verifyLiveAccount( InterestSubsidyHistory intrestSH) throws
        RemoteException {
    AccountKey acctKey = new AccountKey(intrestSH.getBank(),intrestSH.getBranch(),
                                        intrestSH.getModule(),intrestSH.getScheme(),intrestSH.getAcctNo());
    verifySchemeProduct(acctKey,intrestSH.getProductCode());
    CustomerAccount dependentAcct = (CustomerAccount) ensureTimingStorage().
        getAccount(acctKey, true);
    if(!dependentAcct.getAcctStatus().equalsIgnoreCase("L")){
    	 throw new DMEjbException(new ExCode("acct.not.live"));
    }
  }
 
  private void verifySchemeProduct(AccountKey acctKey,String productCode)throws RemoteException{
		
		Object[] sqlArgs = {acctKey.getBank(), acctKey.getBranch(),
	      acctKey.getModule(),acctKey.getScheme(),productCode};
		try {
	      	// Counts scheme definition rows for this bank, branch, module and scheme whose scheme
	      	// is linked to the product code in the same bank, branch and module. A count of 0
	      	// means invalid.scheme.
	      	RowSet verifyProduct = getDataMgr().getRowSet("SELECT COUNT(1) AS COUNT FROM SCHEMEDEFINITIONS SD WHERE SD.BANK = ? AND SD.BRANCH =" +
	      			" ? AND SD.MODULE = ? AND SD.SCHEME = ? AND SD.SCHEME  IN (SELECT SP.SCHEME FROM  " +
	      			"SCHEMEPRODUCTLINK SP WHERE SP.BANK = SD.BANK AND SP.BRANCH = SD.BRANCH AND SD.MODULE = SP.MODULE AND  " +
	      			"SP.PRODUCTCODE = ?)",sqlArgs);
	      	// An aggregate COUNT without GROUP BY always returns exactly one row.
	      	verifyProduct.first();
	      	int count=verifyProduct.getInt("COUNT");	 
	      	verifyProduct.close();
	      	if(count==0){  
		        Object[] args = {acctKey.getScheme()};
		        throw new DMEjbException(new ExCode("invalid.scheme",args));	        
	      	}
			else
				return;
		}
		catch (SQLException se) {
			Object[] args={"SCHEMEDEFINITIONS , SCHEMEPRODUCTLINK"};
			throw new DMEjbException(new ExCode("error.fetch.table", args),se);
		}
	}

  /**
   * Returns the next sequence number for the given interest date. It is the highest stored number
   * plus one, or 1 when the date has none. For example, stored numbers 1, 2 and 5 give 6. The
   * select is aliased to the SequenceSrNo column name so the result is read back through
   * getSequenceSrNo.
   */
  private long getNextSequenceSrNo(Date date) throws RemoteException {
    InterestSubsidyHistory intrestSH = null;
    QueryByExample queryByExample = null;
    queryByExample = new QueryByExample();
    intrestSH = (InterestSubsidyHistory) queryByExample.makeExamplePO(interestSubsidyHistoryClass == null?(interestSubsidyHistoryClass=loadClassByName("dm.persist.loans.InterestSubsidyHistory")):interestSubsidyHistoryClass);
    queryByExample.setSelectFields(new String[] {
                                   "NVL(MAX(" + intrestSH.getDbColumnFor("SequenceSrNo") + "),0) +1 AS " + intrestSH.getDbColumnFor("SequenceSrNo")});
    intrestSH.setInterestDate(date);
    try {
      intrestSH = (InterestSubsidyHistory) getDataMgr().getPO(queryByExample);
    }
    catch (SQLException ex) {
      Object args[] = {"INTSUBSIDYHISTORY"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
    }
    return intrestSH.getSequenceSrNo();
  }

  /**
   * A null list gives 0. More than one record raises DMEjbException rather than picking or summing
   * one.
   */
  private double getSingleInterestAmount(InterestSubsidyHistory[] subsidyAmountDetail) throws
      DMEjbException {
    double totalSubsidy = 0;
    if (subsidyAmountDetail != null) {
      if (subsidyAmountDetail.length > 1) {
        Object args[] = {"INTSUBSIDYHISTORY"};
        throw new DMEjbException(new ExCode(
            "multiple.records.found.not.allowed.to.delete", args));
      }
      totalSubsidy = subsidyAmountDetail[0].getInterestAmount();
    }
    return totalSubsidy;
  }

  /**
   * Always sets the total count on provisChrgInfo. Transactions for the page are fetched and set
   * only when that count is above zero; with no rows, ChTxnForVoucher is left as it was. nRecs and
   * nOffset select the page.
   */
  public ProvisionChargesInfo getChargesTxns(ProvisionChargesInfo provisChrgInfo,
    long changeISN, int nRecs, int nOffset) throws RemoteException {
WhereCondition whereClause=null; 
ChangesTxn[] chT = null;
whereClause= new WhereCondition("A.BANK","B.BANK");
whereClause.addAndClause("A.BRANCH","B.BRANCH");
whereClause.addAndClause("A.CHARGECODE","B.CHARGECODE");
// Account values are passed to the SQL as bind parameters
whereClause.addAndClause("A.BANK","?");
whereClause.addAndClause("A.BRANCH","?");
whereClause.addAndClause("A.ACCOUNTISN","?");
whereClause.addAndClause("A.STATUS",3,"'A'");
// Values are passed as strings. Their order (bank, branch, account ISN) must match the order of
// the three "?" clauses above. The count query and the data query share one where clause, so they
// use the same array.
Object[] acctArgs = {String.valueOf(provisChrgInfo.getBankCode()),
	String.valueOf(provisChrgInfo.getBranchCode()),
	String.valueOf(provisChrgInfo.getAccISN())};

String selectClauseForCount ="SELECT COUNT(1) TOTREC FROM " + "CHANGESTXN" 
	+" A ," +"CHARGESMASTER" + " B "+ whereClause.toString();

// TRANSACTEDAMT here is entered minus transacted, with nulls counted as 0. For example, entered
// 500 and transacted null gives 500. The alias reuses the column name, so anything reading
// TRANSACTEDAMT from this row set gets the remainder, not the stored value.
String selectClauseForData="SELECT A.CHARGECODE,ENTEREDDATE, (DMSF_NVLDOUBLE(ENTEREDAMOUNT,0)- DMSF_NVLDOUBLE(TRANSACTEDAMT,0)) TRANSACTEDAMT"+ 
", B.DESCRIPTION FROM " + "CHANGESTXN" +" A ," 
+"CHARGESMASTER" + " B "+ whereClause.toString(); 		
 

RowSet rowSet = null;
int countTrx;
try {
	// The count query runs first, so an account with no matching rows never runs the data query.
	countTrx = fetchTotalRecordCount(selectClauseForCount, acctArgs); 
	provisChrgInfo.setCount(countTrx);
	if(countTrx>0){	
	rowSet = getDataMgr().getRowsInRange(selectClauseForData, acctArgs, nRecs,
                                                  nOffset); 
	chT = toChangesTxns(rowSet);
	provisChrgInfo.setChTxnForVoucher(chT);
	  	}
		
  }
  catch (SQLException se) {
	  Object args[] = {"CHANGESTXN"};
	  throw new DMEjbException(new ExCode("error.fetch.table", args), se);
  }
  return provisChrgInfo;
}
/**
 * Same count query without bind parameters.
 */
private int fetchTotalRecordCount(String selectClauseForCount)
throws RemoteException, SQLException {
return fetchTotalRecordCount(selectClauseForCount, null);
}

private int fetchTotalRecordCount(String selectClauseForCount, Object[] sqlArgs)
throws RemoteException, SQLException {

RowSet rowset =
      getDataMgr().getRowSet(selectClauseForCount,
                             sqlArgs);
int count = 0;
// Gives 0 when the query returns no row.
if (rowset != null && rowset.first()) {
  count = rowset.getInt("TOTREC");
}
rowset.close();
return count;
}

/**
 * Returns the number of rows and leaves the cursor on the last row. The row set must be
 * scrollable. Callers must reposition before reading.
 */
private int getRowCount(RowSet rowSet) throws SQLException {
		int count = 0;
		rowSet.beforeFirst();
		rowSet.last();
		count = rowSet.getRow();
		return count;
	}

  private ChangesTxn[] toChangesTxns(RowSet rowSet) throws SQLException {
	  
	  	int count = 0;
	    ChangesTxn[] changesTxn = null;
	    int i = 0;
	    count = getRowCount(rowSet);
	    // getRowCount left the cursor on the last row. Without this rewind, next() returns false
	    // and the array stays all nulls.
	    rowSet.beforeFirst();
	    // Sized from the row count, so zero rows give an empty array.
	    changesTxn = new ChangesTxn[count];
	    while (rowSet != null && rowSet.next()) {
	      changesTxn[i] = new ChangesTxn(rowSet);
	      changesTxn[i].setChargeDesc(rowSet.getString("DESCRIPTION"));  
	      i++;
	    }
	    rowSet.close();
	    return changesTxn;
	  }
  
  /**
   * Returns one page of distinct security codes with their descriptions, ordered by code. An empty
   * page throws no.record.found.in.table instead of returning an empty array.
   */
  public SecurityTypeLink[] fetchFromSecurityTypeLink(int recordCount,
	      int offset,String bank) throws RemoteException {
	    
	    SecurityTypeLink[] securityTypeLinkArray = null;
	    int rowCount = 0;
	  
	    String conditionForTypeOfSecurity = " ORDER BY A.SECURITYCODE";
	    RowSet rowset = null;
	    String query1 = "SELECT A.*, B.DESCRIPTION FROM(SELECT DISTINCT SECURITYCODE FROM SECURITYTYPELINK )A,SECURITYCODES B WHERE A.SECURITYCODE =B.SECURITYCODE" ;
	    String queryClause=query1+" AND BANK = ?"+conditionForTypeOfSecurity; 
	    Object bankArgs[] = {bank};
	    try {
	      rowset = getDataMgr().getRowsInRange(queryClause, bankArgs, recordCount, offset);
	      if (rowset == null || !rowset.first()) {
	        Object args[] = {"SECURITYTYPELINK"};
	        throw new DMEjbException(new ExCode("no.record.found.in.table",
	            args));
	      }
	      // The array is sized from the last row number, then the cursor is rewound to fill it.
	      rowset.last();
	      rowCount = rowset.getRow();
	      securityTypeLinkArray = new SecurityTypeLink[rowCount];
	      int i = 0;
	      rowset.beforeFirst();
	      while (rowset.next()) {
	      	securityTypeLinkArray[i] = new SecurityTypeLink(rowset);
	      	securityTypeLinkArray[i].setTypeOfSecurity(rowset.getString("DESCRIPTION"));
	          i++;
	      }
	      rowset.close();
	    }
	    catch (SQLException se) {
	      Object args[] = {"SECURITYTYPELINK"};
	      throw new DMEjbException(new ExCode("error.fetch.table",args), se);
	    }
	    return securityTypeLinkArray;
	  }
  
  /**
   * Counts distinct security codes that have a description for the bank. A zero count throws, so
   * callers never receive 0.
   */
  public int getCountSecurityTypeLink(String bank) throws RemoteException {
	    int count = 0;
	    RowSet rowset = null;
	    Object args[] = {bank};
	    Object arg[] = {"SECURITYTYPELINK"};
	    String condition1="SELECT count(*) NO_OF_SECURITYCODE FROM(SELECT DISTINCT SECURITYCODE FROM "
	    	+ "SECURITYTYPELINK )A,SECURITYCODES B WHERE A.SECURITYCODE =B.SECURITYCODE AND BANK = ? ";	    
	    try {
	      rowset = getDataMgr().getRowSet(condition1, args);
	      if (rowset == null || !rowset.first()) {
	      	throw new DMEjbException(new ExCode("no.distinct.type.of.security.available"));
	      }
	      count = rowset.getInt(1);
	      rowset.close();
	      if(count == 0){
	      	  throw new DMEjbException(new ExCode("no.record.found.in.table",arg));
	      }
	    }
	    catch (SQLException sqlEx) {
	      
	      throw new DMEjbException(new ExCode("error.fetch.table",arg), sqlEx);
	    }
	    return count;
	  }
  /**
   * Before inserting, the security code must exist in SECURITYCODES and the type in
   * TYPEOFSECURITYDTL, and the pair must not be linked already.
   */
  public void insertSecurityTypeLink(SecurityTypeLink securityTypeLink) throws RemoteException {
	    String securityCode = securityTypeLink.getSecurityCode();
	    String typeOfSecurity =securityTypeLink.getTypeOfSecurity();
	    securityTypeLink.forceUpdate("isAllowedNull");
	    checkSecurityTypeLinkNotExists(securityCode,typeOfSecurity);
	    try {
	      getDataMgr().insertPO(securityTypeLink);
	    }
	    catch (SQLException sqlEx) {
	      Object args[] = {"SECURITYTYPELINK"};
	      throw new DMEjbException(new ExCode("error.ins.table", args), sqlEx);
	    }
	    return;
	  }
  
  /**
   * Rows are matched on security code and type taken from the new object itself.
   */
  public void updateSecurityTypeLink(SecurityTypeLink
          newSecurityTypeLink) throws RemoteException {
		  SecurityTypeLink matchingSecurityTypeLink = null;
		    QueryByExample queryByExample = null;
		    queryByExample = new QueryByExample();
		    matchingSecurityTypeLink = (SecurityTypeLink) queryByExample.makeExamplePO(classCache38 == null?(classCache38=loadClassByName("dm.persist.accounts.SecurityTypeLink")):classCache38);
		    String securityCode = newSecurityTypeLink.getSecurityCode();
		    String typeOfSecurity =newSecurityTypeLink.getTypeOfSecurity();
		    // isAllowedNull is read before initPrimitivesAsNull and set again after it, so the
		    // reset does not lose it.
		    boolean isAllowedNull = newSecurityTypeLink.isAllowedNull();
		    newSecurityTypeLink.initPrimitivesAsNull();
		    newSecurityTypeLink.setIsAllowedNull(isAllowedNull);
		    newSecurityTypeLink.forceUpdate("isAllowedNull");
		    matchingSecurityTypeLink.setSecurityCode(securityCode);
		    matchingSecurityTypeLink.setTypeOfSecurity(typeOfSecurity);
		    try {
		      getDataMgr().updatePO(newSecurityTypeLink, queryByExample);
		    }
		    catch (SQLException se) {
		      Object args[] = {"SECURITYTYPELINK"};
		      throw new DMEjbException(new ExCode("error.upd.table", args), se);
		    }
		    return;
		  }
  
  public SecurityTypeLink[] fetchSecurityCodeSecuritytypeLink(String securityCode) throws
  RemoteException {
  	SecurityTypeLink SecurityCode = null;
  	QueryByExample queryByExample = new QueryByExample();
  	SecurityCode = (SecurityTypeLink) queryByExample.makeExamplePO(classCache38 == null?(classCache38=loadClassByName("dm.persist.accounts.SecurityTypeLink")):classCache38);
  	SecurityTypeLink[] securityCodeArray = null;
  	SecurityCode.setSecurityCode(securityCode);
  	try {
  		securityCodeArray = (SecurityTypeLink[])getDataMgr().getPOList(queryByExample);
  	}
  	catch (SQLException ex) {
  		Object args[] = {"SECURITYTYPELINK"};
  		throw new DMEjbException(new ExCode("error.fetch.table",args),ex);
  	}
  	return securityCodeArray;
}
  
  /**
   * Refused while ACSECURITYDTL holds a row for this bank, branch, code and type. The delete
   * matches on code and type only; bank and branch are used only for that check.
   */
  public void deleteSecurityTypeLink(String bank, String branch, SecurityTypeLink securityTypeLink) throws
  RemoteException {
  	checkSecurityDetailNotExists(bank,branch,securityTypeLink);
  	QueryByExample queryByExample = new QueryByExample();
  	SecurityTypeLink matchingSecurityTypeLink = (SecurityTypeLink) queryByExample.makeExamplePO(classCache38 == null?(classCache38=loadClassByName("dm.persist.accounts.SecurityTypeLink")):classCache38);
  	String securityCode = securityTypeLink.getSecurityCode();
  	String typeOfSecurity =securityTypeLink.getTypeOfSecurity();
  	matchingSecurityTypeLink.setSecurityCode(securityCode);
  	matchingSecurityTypeLink.setTypeOfSecurity(typeOfSecurity);
  	try {
  		getDataMgr().deletePO(queryByExample);
  	}
  	catch (SQLException sqle) {
  		Object args[] = {"SECURITYTYPELINK"};
  		throw new DMEjbException(new ExCode("error.del.table", args), sqle);
  	}
  	return;
  }
  
  /**
   * Throws unless at least one SECURITYCODES row has this code.
   */
  private void verifySecurityCode(String securityCode) throws RemoteException{
      
      int count=0;
      QueryByExample queryByExample = new QueryByExample();
          SecurityCode SecurityCode = (SecurityCode) queryByExample.makeExamplePO(securityCodeClass == null?(securityCodeClass=loadClassByName("dm.persist.accounts.SecurityCode")):securityCodeClass);
          SecurityCode.setSecurityCode(securityCode);

        try {
          count = getDataMgr().getCountRows(queryByExample);
        }
        catch (SQLException se) {
          Object arg[] = {"SECURITYCODES"};
          throw new DMEjbException(new ExCode("error.fetch.table", arg), se);
        }
        if (count <= 0) {
          Object arg[] = {"SECURITYCODES"};
          throw new DMEjbException(new ExCode("security.code.does.not.exits.in", arg));
        }
        return;

  }
  
  /**
   * Throws unless at least one TYPEOFSECURITYDTL row has this type.
   */
  private void verifyTypeOfSecurity(String typeOfSecurity) throws RemoteException{
      
      int count=0;
      QueryByExample queryByExample = new QueryByExample();
          TypeOfSecurityDetails typeOfSecurityDetail = (TypeOfSecurityDetails) queryByExample.makeExamplePO(typeOfSecurityDetailsClass == null?(typeOfSecurityDetailsClass=loadClassByName("dm.persist.loans.TypeOfSecurityDetails")):typeOfSecurityDetailsClass);
          typeOfSecurityDetail.setTypeOfSecurity(typeOfSecurity);

        try {
          count = getDataMgr().getCountRows(queryByExample);
        }
        catch (SQLException se) {
          Object arg[] = {"TYPEOFSECURITYDTL"};
          throw new DMEjbException(new ExCode("error.fetch.table", arg), se);
        }
        if (count <= 0) {
          Object arg[] = {"TYPEOFSECURITYDTL"};
          throw new DMEjbException(new ExCode("type.of.security.does.not.exits.in", arg));
        }
        return;

  }
  
  /**
   * Both existence checks run first, so an unknown code or type is reported before a duplicate.
   * The duplicate error carries the security code.
   */
  private void checkSecurityTypeLinkNotExists(String securitycode,String typeofsecurity) throws RemoteException {
	    verifySecurityCode(securitycode);
	    verifyTypeOfSecurity(typeofsecurity);
	    QueryByExample queryByExample = new QueryByExample();
	    SecurityTypeLink securityTypeLink = (SecurityTypeLink) queryByExample.
	        makeExamplePO(classCache38 == null?(classCache38=loadClassByName("dm.persist.accounts.SecurityTypeLink")):classCache38);
	    SecurityTypeLink matchingSecurityTypeLink = null;
	    securityTypeLink.setSecurityCode(securitycode);
	    securityTypeLink.setTypeOfSecurity(typeofsecurity);
	    try {
	      matchingSecurityTypeLink =
	          (SecurityTypeLink) getDataMgr().getPO(queryByExample);
	    }
	    catch (SQLException se) {
	      Object args[] = {"SECURITYTYPELINK"};
	      throw new DMEjbException(new ExCode("error.fetch.table", args), se);
	    }
	    if (matchingSecurityTypeLink != null) {
	      Object args[] = {securitycode};
	      throw new DMEjbException(new ExCode("entered.record.already.exist",
	          args));
	    }
	    return;
	  }
  
  private void checkSecurityDetailNotExists(String bank,String branch,SecurityTypeLink securityTypeLink) throws RemoteException {
	    QueryByExample queryByExample = null;
	    SecurityDetail securityDetail = null;
	    queryByExample = new QueryByExample();
	    securityDetail = (SecurityDetail) queryByExample.makeExamplePO(classCache40 == null?(classCache40=loadClassByName("dm.persist.cust.SecurityDetail")) : classCache40);
	    String securityCode = securityTypeLink.getSecurityCode();
	    String typeOfSecurity = securityTypeLink.getTypeOfSecurity();
	    // Only two columns are fetched because only whether a row exists matters here.
	    queryByExample.setSelectFields(new String[] {
        securityDetail.getDbColumnFor("DisplayColumn"),securityDetail.getDbColumnFor("DisplayColumnValue")});
	    securityDetail.setBank(bank);
	    securityDetail.setBranch(branch);
	    securityDetail.setSecurityCode(securityCode);
	    securityDetail.setTypeOfSecurity(typeOfSecurity);
	    
	    try {
	    	securityDetail = (SecurityDetail)getDataMgr().getPO(queryByExample);
	    }
	    catch (SQLException se) {
	      Object args[] = {"ACSECURITYDTL"};
	      throw new DMEjbException(new ExCode("error.fetch.table",args),se);
	    }
	    if(securityDetail != null){
	    	 Object args[] = {"ACSECURITYDTL"};
	         throw new DMEjbException(new ExCode("record.exists.in.can.not.delete",args));
	    }
	    return;
	  }
  
  /**
   * Loads the account, its warning info and its suits. Suits are looked up with the key from the
   * loaded account, which supplies the ISN.
   */
  public HearingDetailsInfo  getHearingDetails(AccountKey acctKey)throws RemoteException{
	  HearingDetailsInfo hearingDetailsInfo = new HearingDetailsInfo(); 
	  CustomerAccount customerAccount = null;  
	  customerAccount = getAccountMgr2().getCustomerAccount(acctKey, true);
	  AccountKey accountKey = customerAccount.getAcctKey(); 
	  hearingDetailsInfo.setWarningInfo(getWarningInfo(customerAccount));
	  hearingDetailsInfo.setCustAcct(customerAccount);
	  hearingDetailsInfo.setSuitFiled(fetchSuitFiled(accountKey.getBank(),accountKey.getBranch(),accountKey.getAcctISN()));
	  return hearingDetailsInfo;
  }
  
  private WarningInfo getWarningInfo(CustomerAccount customerAccount)throws RemoteException{
	  // The warning may be null. The account's long name is set only when it is present.
	  WarningInfo warningInfo = getMainMgr().validateAccount(customerAccount.getAcctKey(),"");
	  if(warningInfo != null)
		  warningInfo.setName(customerAccount.getNameLong());
	  return warningInfo;
  }
  
  /**
   * Fetches suit number and transfer date only, ordered by suit number. A null list throws
   * no.suit.filed.details.for.this.acct.
   */
  private SuitFiled[] fetchSuitFiled(String bank,String branch,long acctIsn)throws RemoteException{
	  QueryByExample queryByExample = new QueryByExample();
	  SuitFiled suitFiled = (SuitFiled) queryByExample.makeExamplePO(suitFiledClass == null?(suitFiledClass=loadClassByName("dm.persist.loans.SuitFiled")):suitFiledClass);
	  suitFiled.setBank(bank);
	  suitFiled.setBranch(branch);
	  suitFiled.setAcctIsn(acctIsn);
	  queryByExample.setSelectFields(new String[]{
		suitFiled.getDbColumnFor("SuitNo"),suitFiled.getDbColumnFor("SuitTransferingDate")});
	  queryByExample.setOrderByFields(new String[]{
		suitFiled.getDbColumnFor("SuitNo")});
	  SuitFiled [] suitFileds = null;
	  try{
		  suitFileds = (SuitFiled[])getDataMgr().getPOList(queryByExample);
	  }
	  catch(SQLException se){
		  Object[] args = {"SUITFILEDDETAILS"};
		  throw new DMEjbException(new ExCode("error.fetch.table",args),se);
	  }
	  if(suitFileds == null){
		  throw new DMEjbException(new ExCode("no.suit.filed.details.for.this.acct"));  
	  }
	  return suitFileds;
  }
  
  public HearingDetails[] fetchListOfHearingDetails(String bank,String branch,long acctIsn)throws RemoteException{
	  QueryByExample queryByExample = new QueryByExample();
	  HearingDetails hearingDetails = (HearingDetails)queryByExample.makeExamplePO(classCache42 == null?(classCache42=loadClassByName("dm.persist.loans.HearingDetails")):classCache42);
	  hearingDetails.setBank(bank);
	  hearingDetails.setBranch(branch);
	  hearingDetails.setAcctIsn(acctIsn);
	  // Latest hearing first.
	  queryByExample.setOrderByFields(new String[]{
	  	hearingDetails.getDbColumnFor("HearingDate")+ " DESC"});
	  HearingDetails[] hearingDetail = null;
	  try{
		  hearingDetail = (HearingDetails[])getDataMgr().getPOList(queryByExample);
	  }
	  catch(SQLException se){
		  Object[] args = {"HEARINGDETAILS"};
		  throw new DMEjbException(new ExCode("error.fetch.table",args),se);
	  }
	  // A null list throws no.record.found.
	  if(hearingDetail == null){
		  throw new DMEjbException(new ExCode("no.record.found"));  
	  }
	  return hearingDetail;
  }
  
  /**
   * The hearing row is inserted before the suit's date is changed. If the insert throws, the suit
   * row is not updated.
   */
  public void updateHearingDate(SuitFiled suitFiled,Date hearingDate,String hearingRemarks)throws RemoteException{
	  String suitNo = suitFiled.getSuitNo();
	  AccountKey accountKey = suitFiled.getAccountKey();
	  insertHearingDetail(accountKey,hearingDate,hearingRemarks);
	  updateSuitFiledHearingDate(suitNo,hearingDate,accountKey);
  }
  
  private void insertHearingDetail(AccountKey accountKey,Date hearingDate,String hearingRemarks)throws RemoteException{
	  HearingDetails hearingDetails = new HearingDetails();
	  hearingDetails.setBank(accountKey.getBank());
	  hearingDetails.setBranch(accountKey.getBranch());
	  hearingDetails.setModule(accountKey.getModule());
	  hearingDetails.setScheme(accountKey.getScheme());
	  hearingDetails.setAcctNo(accountKey.getAcctNo());
	  hearingDetails.setAcctIsn(accountKey.getAcctISN());
	  hearingDetails.setHearingDate(hearingDate);
	  hearingDetails.setHearingRemarks(hearingRemarks);
	  // The user id is taken from the account key.
	  hearingDetails.setUserId(accountKey.getUserCode());
	  try{
		  getDataMgr().insertPO(hearingDetails);
	  }
	  catch(SQLException se){
		  Object[] args = {"HEARINGDETAILS"};
		  throw new DMEjbException(new ExCode("error.ins.table",args),se);
	  }
  }
  /**
   * Matches the suit on bank, branch, account ISN and suit number. It writes the hearing date into
   * SuitTransferingDate.
   */
  private void updateSuitFiledHearingDate(String suitNo,Date hearingDate,AccountKey accountKey)throws RemoteException{
	  QueryByExample queryByExample = new QueryByExample();
	  SuitFiled suitFiled = (SuitFiled)queryByExample.makeExamplePO(suitFiledClass == null?(suitFiledClass=loadClassByName("dm.persist.loans.SuitFiled")):suitFiledClass);
	  suitFiled.setBank(accountKey.getBank());
	  suitFiled.setBranch(accountKey.getBranch());
	  suitFiled.setAcctIsn(accountKey.getAcctISN());
	  suitFiled.setSuitNo(suitNo);
	  SuitFiled newSuitFiled = new SuitFiled();
	  // Primitives are set as null so that only the date is written.
	  newSuitFiled.initPrimitivesAsNull();
	  newSuitFiled.setSuitTransferingDate(hearingDate);
	  try{
		  getDataMgr().updatePO(newSuitFiled,queryByExample);
	  }
	  catch(SQLException se){
		  Object[] args = {"SUITFILEDDETAILS"};
		  throw new DMEjbException(new ExCode("error.upd.table",args),se);
	  }
  }
    

}
