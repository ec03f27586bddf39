/*
 * Runs deposit and loan account operations on top of the shared data manager: fetching account
 * rows, checking and updating bill purchase/discount sanction limits, working out penal charges,
 * and issuing, authorising and rejecting term deposit receipts. Most reads build a QueryByExample
 * template from a persistent class cached lazily in the static fields, fill in key columns and
 * pass it to getDataMgr(). Receipt handling is a pipeline: getTDReceiptInfo gathers everything
 * into a TdReceiptInfo, issueTDReceipt writes it, and authorizeTDReceipt or rejectTDReceipt later
 * settles the inventory row. SQL failures are rethrown as DMEjbException with a message code.
 */
package dm.bean.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.bean.trans.IClearingMgrHome;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.LimitRenewalHist;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TLAccount;
import dm.persist.accounts.TdReceiptInfo;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.Module;
import dm.persist.common.Scheme;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InventoryBook;
import dm.persist.remit.TDRecptInventory;
import dm.persist.remit.TdRecptInstrLnk;
import dm.persist.trans.OWInstrument;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.sql.RowSet;

public class AccountOtherTransHelper extends DMBean {

  /**
   * Class objects are loaded on first use by the methods below and reused afterwards; this one is
   * filled with the class named "dm.persist.accounts.TLAccount" by updateBPBDSanctionLimit.
   */
  public static Class customerAccountClass;
  public static Class accountKeyClass;
  public static Class tdAccountClass;
  public static Class limitRenewalHistClass;
  public static Class inventoryBookClass;
  public static Class tdRecptInstrLnkClass;
   
  /**
   * Returns one page of accounts between startIndex and endIndex. params must match the
   * placeholders in order: bank, branch, module, scheme, product type, plus the account number
   * when isWithAccount is true (six values instead of five).
   */
  public TDAccount [] getTdsRecoverableDetails(boolean isWithAccount, Object[] params,int startIndex,int endIndex) throws RemoteException {
	
	IDataMgr dataMgr = getDataMgr();
   
	String queryStr = "SELECT C.MODULE, C.SCHEME, C.ACCOUNTNO, C.NAMELONG," +
                      "C.ACCOUNTISN, C.CUSTOMERID, C.CUSTOMERISN, C.TDSRECVBL FROM ACCOUNTMASTER C, MODULETYPES B " +
                      "WHERE C.BANK=B.BANK AND C.MODULE=B.MODULE AND C.BANK=? AND C.BRANCH=?" +
                      " AND B.MODULE=? AND C.SCHEME=? AND B.PRODUCTTYPE=? ";
	if (isWithAccount) {
		queryStr = queryStr + " AND C.ACCOUNTNO=?";
    }

    TDAccount[] tdAccounts = null;
    try {
    	RowSet rs = dataMgr.getRowsInRange(queryStr,params,startIndex,endIndex);
    	// Moving to the last row makes getRow() the row count, so the array is sized exactly; an
    	// empty result gives getRow() of 0 and an empty array. beforeFirst() rewinds so the loop
    	// starts at row one.
    	rs.last();
    	tdAccounts = new TDAccount[rs.getRow()];
    	rs.beforeFirst();
    	int i = 0;
    	while(rs.next()) {
    	  tdAccounts[i] = new TDAccount(rs);
    	  i++;
    	}
    }catch(SQLException e) {
      Object[] a = {"ACCOUNTMASTER"};
      throw new DMEjbException(
        new ExCode("error.fetch.table", a));
    }
    return tdAccounts;
  }
  
   public dm.persist.accounts.LimitRenewalHist getLimitRenewalHist(String bank, String branch, long accountIsn) 
    throws RemoteException {
	QueryByExample query =new QueryByExample();
    // The template matches on bank, branch, account ISN and an entered date equal to the branch's
    // current business day, so only a history row entered today is found.
    LimitRenewalHist limRenewalHistory = (LimitRenewalHist)query.makeExamplePO(limitRenewalHistClass == null ? limitRenewalHistClass = loadClass("dm.persist.accounts.LimitRenewalHist") : limitRenewalHistClass);
    limRenewalHistory.setBank(bank);
    limRenewalHistory.setBranch(branch);
    limRenewalHistory.setAcctIsn(accountIsn);
    limRenewalHistory.setEnteredDate(AppParams.getBranchParam(bank,branch).getCurrentDay());
	try {
      return (LimitRenewalHist)getDataMgr().getPO(query);
	}catch(SQLException e) {
      Object[] args = {limRenewalHistory.getTableName()};
      throw new DMEjbException(
        new ExCode("error.fetch.table", args), e);
    } 
   }
  
  /**
   * Validates that the account's product type is DL or DD, fetches the
   * customer account with its row locked, rejects debit-frozen accounts
   * and attaches any account warnings.
   */
  public CustomerAccount validateBPBDSanctionLimit(AccountKey accountKey) throws RemoteException{
    // The product type check runs before the account is fetched, so an account of the wrong module
    // type fails before its row is read.
    checkDlOrDdProductType(accountKey);
    IAccountMgr accountMgr = getAccountMgr();
    CustomerAccount customerAccount = accountMgr.getCustomerAccount(accountKey, true);
    WarningInfo warningInfo = null;
    // Validation errors from the main manager are raised before the debit freeze check, so they
    // take precedence over acct.is.debit.freeze.
    warningInfo = getMainMgr().validateAccount(customerAccount.getAcctKey(), "");
    if (customerAccount.getFreezeCode().equalsIgnoreCase("D")) {
      throw new DMEjbException(
        new ExCode("acct.is.debit.freeze"));
    }
    if (warningInfo != null) {
      warningInfo.setName(customerAccount.getNameLong());
      customerAccount.setWarningInfo(warningInfo);
    }
    
    return customerAccount;
  }
  
  private void checkDlOrDdProductType(AccountKey accountKey) {
    String productType = AppParams.getModule(accountKey.getBank(), accountKey.getModule()).getProductType();
    if (!(Module.compareProductType(productType, 2) || Module.compareProductType(productType, 1))) {
      throw new DMEjbException(new ExCode("only.prod.type.dl.or.dd.allow"));
    }
    Scheme implScheme = AppParams.getImplementedScheme(accountKey.getBank(), accountKey.getBranch(), accountKey.getModule(), accountKey.getScheme());
    implScheme.getSchemeType();
  }
  
  /**
   * Writes back only the BP sanctioned limit, BD sanctioned limit and margin percentage from
   * customerAccount. The row is found by bank, branch, module, scheme and account number.
   */
  public void updateBPBDSanctionLimit(CustomerAccount customerAccount) throws RemoteException{
       String productType = AppParams.getModule(customerAccount.getAcctKey().getBank(), customerAccount.getAcctKey().getModule()).getProductType();
       QueryByExample qbe = new QueryByExample();
       AccountFactory factory = new AccountFactory();
       qbe.setPOFactory(factory);
       // tlAcct acts only as the where-clause template for qbe; the factory attached to qbe builds
       // it.
       TLAccount tlAcct = (TLAccount)qbe.makeExamplePO(customerAccountClass == null ? customerAccountClass = loadClass("dm.persist.accounts.TLAccount") : customerAccountClass);
       tlAcct.setBank(customerAccount.getAcctKey().getBank());
       tlAcct.setBranch(customerAccount.getAcctKey().getBranch());
       tlAcct.setModule(customerAccount.getAcctKey().getModule());
       tlAcct.setScheme(customerAccount.getAcctKey().getScheme());
       tlAcct.setAcctNo(customerAccount.getAcctKey().getAcctNo());
       
       // The factory picks the concrete account class for the module's product type. The object
       // starts from initPrimitivesAsNull, so its only values from the caller are the three copied
       // below.
       CustomerAccount newCustomerAccount = (CustomerAccount)factory.makeInstance(productType);
       newCustomerAccount.initPrimitivesAsNull();
       newCustomerAccount.setBpSanctionedLimit(customerAccount.getBpSanctionedLimit());
       newCustomerAccount.setBdSanctionedLimit(customerAccount.getBdSanctionedLimit());
       newCustomerAccount.setMarginPc(customerAccount.getMarginPc());
       
       try{
         getDataMgr().updatePO(newCustomerAccount, qbe);
       }catch(SQLException sqle){
         throw new DMEjbException(new ExCode("error.updating.accountmaster"),sqle);
       }
  } 
  /**
   * Deletes the account's earlier INTERESTONPRODUCTS rows, runs the charge procedure, and then
   * reads the resulting amount through fetchPenalInterest. A SQL failure in either the delete or
   * the procedure is reported as error.in.fetching.penal.interest.
   */
  public double getRDPenalCharges(CustomerAccount customerAccount,Date rpttillDate,String opCode,String ipCode,long a) throws RemoteException
   {
		DataCtlr dataCtlr = getDataRemote();
		// The account ISN is a number appended to the SQL text, not a bound parameter.
		String query = "DELETE FROM INTERESTONPRODUCTS WHERE ACCOUNTISN="+customerAccount.getAcctIsn();
		IDataMgr dataMgr=getDataMgr();
      
		// Order matters for the procedure: bank, branch, opCode, ipCode, report-till date, account
		// ISN, account period and the caller's value a.
		Object[] params={customerAccount.getBank(),customerAccount.getBranch(),opCode,ipCode,rpttillDate,new Long(customerAccount.getAcctIsn()),new Long(customerAccount.getPeriod()),new Long(a)};
		int[] types={Types.INTEGER,Types.VARCHAR};
      try
      {
       dataCtlr.deleteRecord(query);
       dataMgr.callProcedure("{call dmsp_MINBALCHARGES(?,?,?,?,?,?,?,?,?,?)}",params,types);
      }catch(SQLException sqle){
         
         throw new DMEjbException(new ExCode("error.in.fetching.penal.interest"),sqle);
       }
      return fetchPenalInterest(customerAccount, rpttillDate);
	}

   /**
    * Returns the interest amount of product code 018 computed by the
    * calculation controller, or 0 when it cannot be obtained.
    */
   private double fetchPenalInterest(CustomerAccount customerAccount, Date rpttillDate) {
       EJBHomeCache homeCacheRef = new EJBHomeCache();
	String STR_BANK = "strBank";
	String STR_BRANCH = "strBranch";
	String STR_MODULE = "strModule";
	String STR_SCHEME = "strScheme";
	String STR_CURRDAY ="dtCurrDay";
	String STR_ACCTISN="lngAccountISN";
	String STR_PRODUCTCODE="strCatagory";
      
        DHash requiredData = new DHash();
	requiredData.putString(STR_BANK,customerAccount.getBank() );
      requiredData.putString(STR_BRANCH, customerAccount.getBranch());
	requiredData.putString(STR_MODULE ,customerAccount.getModule());
	requiredData.putString(STR_SCHEME ,customerAccount.getScheme());
	requiredData.putDate(STR_CURRDAY ,rpttillDate);
	requiredData.putLong(STR_ACCTISN ,customerAccount.getAcctIsn());
	requiredData.putString(STR_PRODUCTCODE ,"");

	ArrayList recordList=new ArrayList();
      
	try{
       // Looks up the calculation controller home on the configured server, creates a bean and
       // asks it for interest amounts keyed by the values in requiredData.
       recordList=((CalculateCtlrHome) homeCacheRef.getHome("dm.ejb.common.CalculateCtlrHome","CalculateCtlr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create().getIntrestAmount(requiredData);
      }
	catch(Exception e){
           // a failed lookup leaves the list empty
      }
		double intrAmt=0.00;
		
		Hashtable recordHashTable=null;
		// Each record is a Hashtable. When several records carry code "018", the last one wins; if
		// none does, 0.0 is returned. For example, records with codes "010" (5.0) and "018" (12.5)
		// give 12.5.
		for(int i=0;i<recordList.size();i++)
         {
			recordHashTable=(Hashtable)recordList.get(i);
			String code=(String)recordHashTable.get("strProductCodeProd");
			String newcode="018";
         if (code.equals(newcode))
			{
			 intrAmt=((Double)recordHashTable.get("dblTotalInterestAmount")).doubleValue();
			}
		}
      
      return intrAmt;
   }

   /**
    * Lists term deposit accounts at a branch that can have a receipt issued. The WHERE clause
    * keeps accounts with status 'L', a positive interest rate and principal, an officer assigned,
    * a local or foreign available balance covering the principal, and a scheme that is not an open
    * deposit.
    */
   public TDAccount[] getTDAccountsForReceipt(String bank, String branch) 
    throws RemoteException {

     IDataMgr dataMgr = getDataMgr();
	   RowSet rs = null;	   
	    try {
	      String queryString = "SELECT a.MODULE, a.SCHEME, a.ACCOUNTNO, a.NAMELONG, a.PRNCPLAMTLOCAL" +
		                       " FROM ACCOUNTMASTER a, SCHEMEDEFINITIONS s, MODULETYPES m" +
		                       " WHERE a.Bank = ? AND a.Branch = ?" + 
                               " AND a.AccountStatus = 'L'" +
		                       " AND a.InterestRate > 0 AND a.OfficerID IS NOT NULL" +		                      
		                       " AND m.ProductType = 'TD'" +
				               " AND (a.LKLAVAILBAL >= a.PRNCPLAMTLOCAL " + 
				               		"OR a.AVLBLBALFRGN >=a.PRNCPLAMTFORGN )" +
		                       " AND s.OpenDeposit = 'N' AND a.PRNCPLAMTLOCAL > 0" +
		                       " AND s.Bank = a.Bank AND s.Branch = a.Branch" +
		                       " AND s.MODULE = a.MODULE" +
		                       " AND m.Bank = a.Bank" +
		                       " AND a.module = m.module" +
		                       " AND s.scheme = a.scheme";
           
	      Object params[] = {bank, branch};
	      rs = dataMgr.getRowSet(queryString,params);
	      // An empty result is an error here, not an empty array, so callers always get at least
	      // one account.
	      if(rs == null || !rs.first()) {
		     throw new DMEjbException(new ExCode("error.fetch.acct.for.td.recpt"));
	      }
          int cnt =0;
          rs.last();
          TDAccount acct[] = new TDAccount[rs.getRow()];
	      rs.beforeFirst();
	      while(rs.next()) {
		     // Only module, scheme, account number, long name and local principal are filled;
		     // other TDAccount fields stay at their defaults.
		     acct[cnt] = new TDAccount();
		     acct[cnt].setModule(rs.getString(1));
		     acct[cnt].setScheme(rs.getString(2));
		     acct[cnt].setAcctNo(rs.getString(3));
		     acct[cnt].setNameLong(rs.getString(4));
		     acct[cnt].setPrincipleAmountLocal(rs.getDouble(5));
		     cnt++;
	      }
          return acct;
	    }catch(SQLException sqle) {
	      throw new DMEjbException(new ExCode("error.fetch.acct.for.td.recpt"), sqle);
	    }     
   }
   
   /**
    * Gathers everything needed to issue a receipt, validating in order: the module must be TD, the
    * receipt-number link must exist, the instrument code must be known, and the account must match
    * the issue conditions with the same currency as the instrument. The result feeds
    * issueTDReceipt.
    */
   public TdReceiptInfo getTDReceiptInfo(AccountKey srcAccountKey, 
    String instrumentCode, boolean isNewIssue) throws RemoteException {
      TdRecptInstrLnk tdRecptInstrLnk = fetchTdRecptInstrLnk(srcAccountKey, 
                                                   getTdScheme(srcAccountKey).isSeparateReceiptTypes());
      String bank = srcAccountKey.getBank();
      String branch = srcAccountKey.getBranch();
      
      InstrumentType instrType = fetchInstrumentType(bank, instrumentCode);
      InventoryBook inventoryBook = null;
      // An inventory book is looked up only for inventory-tracked instruments, by the link's
      // current instrument number; otherwise it stays null in the result.
      if(instrType.isInstrumentInventory()) {
        inventoryBook = fetchInventoryBook(bank, branch, instrumentCode, tdRecptInstrLnk.getCurrentInstrumentNo());
      }
      TDAccount acct = fetchIssuableTdAccount(srcAccountKey);
      checkSameCurrency(acct.getCurrencyCode(), instrType.getCurrencyCode());
      TdReceiptInfo recptInfo = new TdReceiptInfo();
      recptInfo.setTDAccount(acct);
      recptInfo.setInstrumentType(instrType);
      recptInfo.setTdRecptInstrLnk(tdRecptInstrLnk);
      recptInfo.setInventoryBook(inventoryBook);
      recptInfo.setAccountKey(srcAccountKey);
      TDRecptInventory tDRecptInventory = null;
      long currentInstrumentno = acct.getTdReceiptNo();
      // The account's current receipt number is 0 or less when no receipt exists yet, and then no
      // inventory record is read and null is passed on.
      if(currentInstrumentno > 0) {
        tDRecptInventory = fetchReceiptInventory(srcAccountKey, currentInstrumentno);
      }
           
      checkReceiptNotPending(tDRecptInventory, isNewIssue);
      recptInfo.setTDRecptInventory(tDRecptInventory);
      // The old receipt number is recorded only on a reissue of an existing receipt.
      // insertTdRecptInventory later uses it to mark the new row as a duplicate.
      if(!isNewIssue && currentInstrumentno > 0) {
        recptInfo.setOldRecptNo(currentInstrumentno);
      }
      return recptInfo;
   }
   
   /**
    * Steps must stay in this order: the account and the inventory row both take the link's current
    * number, and the link is advanced last. With current number 1005, the account and inventory
    * row get 1005, and the link ends with last 1005 and current 1006. Advancing first would give
    * the inventory row 1006.
    */
   public TdReceiptInfo issueTDReceipt(TdReceiptInfo recptInfo, String reason) 
    throws RemoteException {
      TDAccount acct = recptInfo.getTDAccount();
      acct.setTdReceiptNo(recptInfo.getTdRecptInstrLnk().getCurrentInstrumentNo());
      updateTdAccount(acct);
      insertTdRecptInventory(recptInfo, reason);
      updateReceiptInstrLnk(recptInfo);
      return recptInfo;
   }
   
   /**
    * The status is set to "I" on the in-memory record before the duplicate is cancelled and the
    * record is saved by issueReceipt with the authorising user and branch date.
    */
   public void authorizeTDReceipt(TdReceiptInfo recptInfo) throws RemoteException {
      TDRecptInventory rec = recptInfo.getTDRecptInventory();
      rec.setReceiptStatus("I");
      cancelDuplicateReceipt(rec);
      issueReceipt(rec, recptInfo.getUserCode(), recptInfo.getBranchCurrDate());
   }
   
   /**
    * Points the account back at the receipt this one duplicated, then saves the inventory record
    * with status "R" and its duplicate link cleared to 0.
    */
   public void rejectTDReceipt(TdReceiptInfo recptInfo) throws RemoteException {
     TDAccount acct = recptInfo.getTDAccount();
     acct.setTdReceiptNo(recptInfo.getTDRecptInventory().getDuplicateOfRecpt());
     updateTdAccount(acct);
     TDRecptInventory rec = recptInfo.getTDRecptInventory();
     rec.setReceiptStatus("R");
     rec.setDuplicateOfRecpt(0L);
     issueReceipt(rec, recptInfo.getUserCode(), recptInfo.getBranchCurrDate());     
   }
   
   /**
    * Lists inventory receipts with the given status, joined to the account master on ACCOUNTISN
    * for the holder's name. No matching row is raised as no.record.in.tdrecpt.inventory instead of
    * returning an empty array.
    */
   public TDRecptInventory [] fetchTDReceipts(String status) throws RemoteException {
      IDataMgr dataMgr = getDataMgr();
      RowSet rset = null;
      String queryString = "SELECT r.MODULE,r.SCHEME,r.ACCOUNTNO,r.RECEIPTNO," +
                           "r.INSTRUMENTCODE,a.NAMELONG from TDRECPTINVENTORY r," +
                           " ACCOUNTMASTER a WHERE RECEIPTSTATUS= ? and r.ACCOUNTISN=a.ACCOUNTISN";
      Object params[] = {status};
      int cnt = 0;

      try {
         rset = dataMgr.getRowSet(queryString, params);

         if(rset == null || !rset.first()) {
            throw new DMEjbException(new ExCode("no.record.in.tdrecpt.inventory"));
         }
         rset.last();
         TDRecptInventory [] tdRecptInventoryArr = new TDRecptInventory[rset.getRow()];
         rset.beforeFirst();
         while(rset.next()) {
            tdRecptInventoryArr[cnt] = new TDRecptInventory();
            tdRecptInventoryArr[cnt].setModule(rset.getString(1));
            tdRecptInventoryArr[cnt].setScheme(rset.getString(2));
            tdRecptInventoryArr[cnt].setAcctNo(rset.getString(3));
            tdRecptInventoryArr[cnt].setReceiptNo(rset.getLong(4));
            tdRecptInventoryArr[cnt].setInstrumentCode(rset.getString(5));
            tdRecptInventoryArr[cnt].setNameLong(rset.getString(6));
            cnt++;
         }
         return tdRecptInventoryArr;
      } catch(java.sql.SQLException sqle) {
         Object[] a = {"TDReceiptInventory"};
         throw new DMEjbException(new ExCode("error.fetch.table", a), sqle);
      }
   }
   
   /**
    * Rejects any module whose product type is not "TD" (case ignored) with invalid.module, then
    * returns the implemented scheme for the account's bank, branch, module and scheme.
    */
   private Scheme getTdScheme(AccountKey srcAccountKey) {
        if(!AppParams.getModule(srcAccountKey.getBank(), srcAccountKey.getModule()).getProductType().equalsIgnoreCase("TD")) {
          throw new DMEjbException(new ExCode("invalid.module"));
        }
        Scheme implScheme = AppParams.getImplementedScheme(srcAccountKey.getBank(), 
                                srcAccountKey.getBranch(), srcAccountKey.getModule(), srcAccountKey.getScheme());
        return implScheme;
   }
   
   /**
    * Finds the book with status "A" for the bank, branch and instrument type. StartNo and EndNo
    * are both set to the current number, and restrictions on those fields tell QueryByExample how
    * to compare each book's bounds with it. No matching book is raised as no.recs.in.table.
    */
   private InventoryBook fetchInventoryBook(String bank, String branch, 
    String instrumentCode, long currInstrumentNo) throws RemoteException {
       IDataMgr dataMgr = getDataMgr();
       QueryByExample qbe = new QueryByExample(); 
       InventoryBook book =(InventoryBook)qbe.makeExamplePO(inventoryBookClass==null?(inventoryBookClass=loadClass("dm.persist.remit.InventoryBook")):inventoryBookClass);
       book.setBank(bank);
       book.setBranch(branch);
       book.setInstrumentType(instrumentCode);
       book.setBookStatus("A");
       book.setStartNo(currInstrumentNo);
       book.setEndNo(currInstrumentNo);    
       qbe.addRestriction("StartNo",8);
       qbe.addRestriction("EndNo",9); 
           
       try {
	     Object obj = dataMgr.getPO(qbe);
	     if (obj == null) {
		    Object[] a = {book.getTableName()};
		    throw new DMEjbException(new ExCode("no.recs.in.table", a));
	     }
	     return (InventoryBook) obj;
       } catch (SQLException e) {
	              Object[] param = {book.getTableName()};
	              throw new DMEjbException(new ExCode("error.fetch.table", param),e);
       }
         
   }
   
   private TdRecptInstrLnk fetchTdRecptInstrLnk(AccountKey srcAccountKey, boolean isSeparateRecptTypes) 
    throws RemoteException {
      Object obj = null;
      IDataMgr dataMgr = getDataMgr();
      QueryByExample qbe = new QueryByExample();
      TdRecptInstrLnk tdRecptInstrLnk = (TdRecptInstrLnk)qbe.makeExamplePO
                                        (tdRecptInstrLnkClass == null ? (tdRecptInstrLnkClass = loadClass("dm.persist.remit.TdRecptInstrLnk")) : tdRecptInstrLnkClass);
      tdRecptInstrLnk.setBank(srcAccountKey.getBank());
      tdRecptInstrLnk.setBranch(srcAccountKey.getBranch());
      tdRecptInstrLnk.setModule(srcAccountKey.getModule());
      // Receipt numbering is either per scheme or shared by the whole module under the scheme
      // value "ALL".
      if(isSeparateRecptTypes) {
        tdRecptInstrLnk.setScheme(srcAccountKey.getScheme());
      }else {
        tdRecptInstrLnk.setScheme("ALL");  
      }
      // A SQL error and a missing row are both reported as no.recs.in.table, the first with the
      // cause attached.
      try {
         obj = dataMgr.getPO(qbe);
      } catch(java.sql.SQLException sqle) {
         Object[] a = {tdRecptInstrLnk.getTableName()};
         throw new DMEjbException(new ExCode("no.recs.in.table", a), sqle);
      }
      if(obj == null) {
         Object[] a = {tdRecptInstrLnk.getTableName()};
         throw new DMEjbException(new ExCode("no.recs.in.table", a));
      }
      return (TdRecptInstrLnk) obj;
  }
  
  
   /**
    * Asks the remote clearing manager for the instrument type of this bank and code. A null answer
    * becomes instr.code.not.found, a bean creation failure becomes no.main.ctrl, and
    * RemoteException passes through to the caller.
    */
   private InstrumentType fetchInstrumentType(String bank, String instrCode) 
    throws RemoteException {  
      OWInstrument remittInstr = new OWInstrument();
      remittInstr.setBank(bank);
      remittInstr.setInstrumentType(instrCode);
      InstrumentType instrumentType = null;
      try {
        EJBHomeCache homeCacheRef = new EJBHomeCache();
        IClearingMgrHome remitterHome = (IClearingMgrHome) homeCacheRef.getHome("dm.bean.trans.IClearingMgrHome", "IClearingMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
        instrumentType = remitterHome.create().getInstrumentType(remittInstr);
        if(instrumentType == null) {
          throw new DMEjbException(new ExCode("instr.code.not.found"));
        }
     } catch(CreateException cre) {
        throw new DMEjbException(new ExCode("no.main.ctrl"));
     }
     return instrumentType; 
   }
  
  
  /**
   * Reads the account by its full key, restricted to status "L" plus the restrictions on
   * InterestRate and OfficerID. An account outside these conditions is reported as
   * no.val.td.recpt.for.issue rather than as a fetch error.
   */
  private TDAccount fetchIssuableTdAccount(AccountKey srcAccountKey) throws RemoteException {
    IDataMgr dataMgr = getDataMgr();
    String status = "L";
    QueryByExample qbe = new QueryByExample();
    TDAccount tdAccount = (TDAccount)qbe.makeExamplePO(tdAccountClass == null ? 
                                      tdAccountClass = loadClass("dm.persist.accounts.TDAccount") : tdAccountClass);
    tdAccount.setBank(srcAccountKey.getBank());
    tdAccount.setBranch(srcAccountKey.getBranch());
    tdAccount.setModule(srcAccountKey.getModule());
    tdAccount.setScheme(srcAccountKey.getScheme());
    tdAccount.setAcctNo(srcAccountKey.getAcctNo());   
    tdAccount.setAcctStatus(status);
    tdAccount.setInterestRate(0.0);  
    qbe.addRestriction("InterestRate", 7);
    qbe.addRestriction("OfficerID", 11);
          
    Object obj = null;
    try {
      obj = dataMgr.getPO(qbe);
    } catch(java.sql.SQLException sqle) {
      Object[] a = {srcAccountKey};
      throw new DMEjbException(new ExCode("error.fetch.acct", a), sqle);
	}
    if (obj == null) {
	  throw new DMEjbException(new ExCode("no.val.td.recpt.for.issue"));
    }
	return (TDAccount)obj;

   }

  /**
   * Advances the link held in recptInfo in place (last becomes current, current grows by one), so
   * recptInfo carries the new numbers after the call.
   */
  private void updateReceiptInstrLnk(TdReceiptInfo recptInfo) throws RemoteException {
    IDataMgr dataMgr = getDataMgr();
    long currentInstrumentNo = recptInfo.getTdRecptInstrLnk().getCurrentInstrumentNo();
    QueryByExample qbe = new QueryByExample();
    TdRecptInstrLnk tdRecptInstrLnk = recptInfo.getTdRecptInstrLnk();
    tdRecptInstrLnk.setLastInstrumentNo(currentInstrumentNo);
    tdRecptInstrLnk.setCurrentInstrumentNo(currentInstrumentNo + 1);
    TdRecptInstrLnk tdRecptInstrLnkWhereClause = (TdRecptInstrLnk)qbe.makeExamplePO
                               (tdRecptInstrLnkClass == null ? (tdRecptInstrLnkClass = loadClass("dm.persist.remit.TdRecptInstrLnk")) : tdRecptInstrLnkClass);
    tdRecptInstrLnkWhereClause.setBank(tdRecptInstrLnk.getBank());
    tdRecptInstrLnkWhereClause.setBranch(tdRecptInstrLnk.getBranch());
    tdRecptInstrLnkWhereClause.setModule(tdRecptInstrLnk.getModule());
    // Scheme matching here uses recptInfo.isSeparateReceipt(). It must agree with the flag used
    // when the link was fetched, or the update targets a different link row.
    if(recptInfo.isSeparateReceipt()) {
      tdRecptInstrLnkWhereClause.setScheme(tdRecptInstrLnk.getScheme());
    }else {
      tdRecptInstrLnkWhereClause.setScheme("ALL");
    }
    try {
        dataMgr.updatePO(tdRecptInstrLnk, qbe);
    } catch(java.sql.SQLException sqle) {
      Object[] a = {"TDReceiptInventory"};
      throw new DMEjbException(new ExCode("error.upd.table", a), sqle);
    }
  }
   
   /**
    * Writes the whole tdAccount, locating the row by bank, branch and account ISN only.
    */
   private void updateTdAccount(TDAccount tdAccount) throws RemoteException {
    IDataMgr dataMgr = getDataMgr();
    QueryByExample qbe = new QueryByExample();
    TDAccount tdAccountWhereClause = (TDAccount)qbe.makeExamplePO(tdAccountClass == null ? 
                                      tdAccountClass = loadClass("dm.persist.accounts.TDAccount") : tdAccountClass);
    tdAccountWhereClause.setBank(tdAccount.getBank());
    tdAccountWhereClause.setBranch(tdAccount.getBranch());
    tdAccountWhereClause.setAcctIsn(tdAccount.getAcctIsn());    
    try {
      dataMgr.updatePO(tdAccount, qbe);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.updating.accountmaster"), e);
    }
   
  }
   
   /**
    * Builds the new inventory row from the account, the link's current number, the instrument, the
    * book's series and the operator, always with status "E" and the branch's current date as issue
    * date.
    */
   private void insertTdRecptInventory(TdReceiptInfo recptInfo, 
     String cancelReason) throws RemoteException {
      TDRecptInventory tdRecptInventory = new TDRecptInventory();
      tdRecptInventory.setBank(recptInfo.getTDAccount().getBank());
      tdRecptInventory.setBranch(recptInfo.getTDAccount().getBranch());
      tdRecptInventory.setModule(recptInfo.getTDAccount().getModule());
      tdRecptInventory.setScheme(recptInfo.getTDAccount().getScheme());
      tdRecptInventory.setAcctNo(recptInfo.getTDAccount().getAcctNo());
      tdRecptInventory.setAcctIsn(recptInfo.getTDAccount().getAcctIsn());
      tdRecptInventory.setReceiptNo(recptInfo.getTdRecptInstrLnk().getCurrentInstrumentNo());
      tdRecptInventory.setReceiptStatus("E");
      tdRecptInventory.setDateOfIssue(recptInfo.getBranchCurrDate());
      tdRecptInventory.setInstrumentCode(recptInfo.getInstrumentType().getInstrumentCode());
      tdRecptInventory.setSeries(recptInfo.getInventoryBook().getSeries());
      tdRecptInventory.setOperatorId(recptInfo.getUserCode());
      // The reason is stored only for a replacement receipt, together with the number of the
      // receipt it duplicates. A first issue leaves both unset.
      if(recptInfo.getOldRecptNo() > 0){
         tdRecptInventory.setDuplicateOfRecpt(recptInfo.getOldRecptNo());
         tdRecptInventory.setReason(cancelReason);
     }
     try {
	   getDataMgr().insertPO(tdRecptInventory);
     }
     catch(SQLException sqle) {
      Object[] a = {"TDReceiptInventory"};
      throw new DMEjbException(new ExCode("error.ins.table", a), sqle);
     }
   }
  
}
