package dm.ejb.accounts;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.trans.CreateCashCtlr;
import dm.ejb.trans.CreateCashCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;
import unnamed.BankAccountService;

public class DDAccountClosingCtlrEJB
  implements SessionBean
{
  public static Class accountMgrClass;
  public static Class homeClass2;
  public static Class remoteClass2;

  /**
   * Closes the account in three writes, in this order: closing record, accountmaster update,
   * voucher record. It returns true or throws, and any failed write stops the later ones.
   */
  public boolean actualAdditionIntRec(Hashtable allkeys, Hashtable customerKeys, Hashtable reasonDetails, Hashtable txnDetails)
    throws Exception
  {
    System.out.println("Inside actualAddition()  ");
    Object dataCtlrObject = null;DataCtlr dataCtlr = null;
    DataCtlrHome dataHome = null;
    RowSet rs = null;
    
    SimpleDateFormat dashMMMDash = new SimpleDateFormat("dd-MMM-yyyy");
    try
    {
      System.out.println("Inside actualAddition() try 1  ");
      EJBHomeCache homeCache = new EJBHomeCache();
      
      dataCtlrObject = homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      

      dataHome = (DataCtlrHome)dataCtlrObject;
      
      dataCtlr = dataHome.create();
      

      String bank = (String)allkeys.get("Bank");
      String branch = (String)allkeys.get("Branch");
      String module = (String)allkeys.get("Module");
      String scheme = (String)allkeys.get("Scheme");
      String accountNo = (String)allkeys.get("AccountNo");
      // AccountISN, CustomerISN, CashBatchNo, TransBatchNo and the three amounts must be present.
      // A missing one throws NullPointerException on unboxing before anything is written.
      long accountISN = ((Long)allkeys.get("AccountISN")).longValue();
      String customerId = (String)customerKeys.get("CustomerID");
      long customerISN = ((Long)customerKeys.get("CustomerISN")).longValue();
      String reasonCode = (String)reasonDetails.get("Reason");
      String userId = (String)reasonDetails.get("UserID");
      
      long cashBatchNo = ((Long)txnDetails.get("CashBatchNo")).longValue();
      
      long transBatchNo = ((Long)txnDetails.get("TransBatchNo")).longValue();
      
      String paymentMode = (String)txnDetails.get("PaymentMode");
      
      double totalInterest = ((Double)txnDetails.get("InterestAmount")).doubleValue();
      double penalInterest = ((Double)txnDetails.get("PenalInterest")).doubleValue();
      double payableAmount = ((Double)txnDetails.get("PayableAmount")).doubleValue();
      // The net interest excludes the penal part, so 500.0 total with 50.0 penal gives 450.0.
      double interestAmount = totalInterest - penalInterest;
      
      RowSet rsBranch = getBranchRs(bank, branch);
      // The branch's CURRENTDAY becomes the date on both the closing record and the voucher
      // record.
      rsBranch.first();
      
      Date systemDate = rsBranch.getDate("CURRENTDAY");
      dashMMMDash.format(systemDate);
      

      // The status is read before the accountmaster update below, so the closing record keeps the
      // status the account had beforehand.
      rs = dataCtlr.getRowSet("select accountstatus from accountmaster where accountisn=" + accountISN);rs.next();
      
      String accountStatus = rs.getString("accountstatus");
      System.out.println("Inside actualAddition() Bug #20145 ");
      Vector information = new Vector();
      Vector values = new Vector();
      

      // Each type entry pairs with the value at the same position below, so these 11 types must
      // stay in step with the 11 values.
      information.add("String");
      information.add("String");
      information.add("String");
      information.add("String");
      information.add("String");
      information.add("Long");
      information.add("Long");
      information.add("Date");
      information.add("String");
      information.add("String");
      
      information.add("String");
      

      values.add(bank);
      values.add(branch);
      values.add(module);
      values.add(scheme);
      values.add(accountNo);
      



      values.add(new Long(accountISN));
      values.add(new Long(customerISN));
      
      values.add(systemDate);
      values.add(reasonCode);
      values.add(accountStatus);
      values.add(userId);
      // A return of zero means no row was added, which aborts before accountmaster is touched.
      if (dataCtlr.addNewRecord(10460, information, values) == 0) {
        throw new EJBException("couldnt insert in tldlacclose table  ");
      }
      information.clear();
      values.clear();
      information.add("String");
      information.add("String");
      information.add("Long");
      values.add(bank);
      values.add(branch);
      values.add(new Long(accountISN));
      if (dataCtlr.updateRecord(10463, information, values) == 0) {
        throw new EJBException("couldnt insert in accountmaster");
      }
      // The value defaults to "I" unless the caller supplied strTypeOfTxn in allkeys.
      String strTypeOfTxn = "I";
      if (allkeys.containsKey("strTypeOfTxn"))
      {
        strTypeOfTxn = (String)allkeys.get("strTypeOfTxn");
      }
      information.clear();
      values.clear();
      // These 18 types pair positionally with the 18 values below, and the third Double is always
      // 0.0.
      information.add("String");
      information.add("String");
      information.add("String");
      information.add("String");
      information.add("String");
      information.add("Long");
      information.add("String");
      information.add("Double");
      information.add("Double");
      information.add("Double");
      information.add("Date");
      information.add("String");
      information.add("Long");
      information.add("Long");
      information.add("String");
      information.add("Double");
      information.add("String");
      information.add("Double");
      values.add(bank);
      values.add(branch);
      values.add(module);
      values.add(scheme);
      values.add(accountNo);
      values.add(new Long(accountISN));
      values.add(customerId);
      values.add(new Double(totalInterest));
      values.add(new Double(penalInterest));
      values.add(new Double(0.0D));
      values.add(systemDate);
      values.add(userId);
      values.add(new Long(cashBatchNo));
      values.add(new Long(transBatchNo));
      values.add(strTypeOfTxn);
      values.add(new Double(interestAmount));
      values.add(paymentMode);
      values.add(new Double(payableAmount));
      if (dataCtlr.addNewRecord(10274, information, values) == 0) {
        throw new EJBException("Could not insert in VoucherHeader!");
      }
    } finally {
   	     dataHome = null;
   	     dataCtlr = null;
   	     rs = null;
     
    }
    return true;
  }
  
  /**
   * Lists the account's cheque leaves whose ChequeStatus is 'I'. It throws rather than returning
   * an empty list when there are none.
   */
  public ArrayList getchequeDetails(String bank, String branch, long accountISN)
    throws Exception
  {
    ArrayList chqArrList = new ArrayList();
    
    Object dataCtlrObject = null;DataCtlr dataCtlr = null;
    DataCtlrHome dataHome = null;
    RowSet rs = null;
    try
    {
      EJBHomeCache homeCache = new EJBHomeCache();
      
      dataCtlrObject = 
        homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      

      dataHome = (DataCtlrHome)dataCtlrObject;
      
      dataCtlr = dataHome.create();
      

      long accountISN1 = 0L;
      
      // single quotes are doubled so the values cannot end the SQL literal
      rs = dataCtlr.getRowSet("select Series,ChequeNo,ChequeStatusDate,ChequeStatus from ChqLeafDetails where Bank='" + String.valueOf(bank).replace("'", "''") + "' and Branch='" + String.valueOf(branch).replace("'", "''") + 
        "' and AccountISN=" + accountISN + " and ChequeStatus='I'");
      
      if (!rs.next()) {
        throw new Exception("no cheque's found needing to be authorised");
      }
      // The emptiness test above consumed the first row, so rewinding keeps that row in the
      // result.
      rs.beforeFirst();
      int i = 0;
      while (rs.next())
      {
        Hashtable chqDetails = new Hashtable();
        chqDetails.put("Series", rs.getString("Series"));
        chqDetails.put("ChequeNo", new Long(rs.getLong("ChequeNo")));
        chqDetails.put("ChequeStatusDate", rs.getDate("ChequeStatusDate"));
        chqDetails.put("ChequeStatus", rs.getString("ChequeStatus"));
        // Because i always equals the list size here, this appends in row order.
        chqArrList.add(i, chqDetails);i++;
      }
    }
    finally
    {
      
      dataHome = null;
      dataCtlr = null;
      rs = null;
    }
    return chqArrList;
  }
  
  /**
   * Moves every 'I' leaf of the account to 'U'. The shown code returns true whether or not any row
   * matched.
   */
  public boolean surrCheque(String bank, String branch, long accountIsn) throws Exception
  {
    Object dataCtlrObject = null;DataCtlr dataCtlr = null;
    DataCtlrHome dataHome = null;
    try
    {
      EJBHomeCache homeCache = new EJBHomeCache();
      
      dataCtlrObject = homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      

      dataHome = (DataCtlrHome)dataCtlrObject;
      
      dataCtlr = dataHome.create();
      

      dataCtlr.updateRecord("update ChqLeafDetails set ChequeStatus='U' " + 
        " where Bank='" + String.valueOf(bank).replace("'", "''") + "' and Branch='" + String.valueOf(branch).replace("'", "''") + "' and AccountISN=" + 
        accountIsn + " and ChequeStatus='I'");
      
      return true;
    } finally {
      dataHome = null;
      dataCtlr = null;
    }
  }
  
  /**
   * Delegates the multi-currency check for the bank and branch to BankAccountService.
   */
  public boolean getMulti(String bank, String branch) throws Exception
  {
    BankAccountService bankAccountCtlr = new BankAccountService();
    BankAccountService eac = null;
    try
    {
      return bankAccountCtlr.isMultiCurrency(bank, branch);
    } finally {
      bankAccountCtlr = null;
      eac = null;
    }
  }
  
  public Hashtable multiCurr(Hashtable mcAllKeys, Hashtable mcInfo, String currencyType) throws Exception
  {
    BankAccountService bankAccountCtlr = new BankAccountService();
    BankAccountService eac = null;
    Hashtable exchDetail = new Hashtable();
    try {
      exchDetail = bankAccountCtlr.getCurrExchDetails(mcAllKeys, mcInfo, currencyType);
      return exchDetail;
    } finally {
      bankAccountCtlr = null;
      eac = null;
      exchDetail = null;
    }
  }
  
  /**
   * Returns the tokenNo passed in; only the service call acts on tokenKeys and generateToken.
   */
  public int getTokens(int tokenNo, Hashtable tokenKeys, boolean generateToken)
    throws Exception
  {
    BankAccountService bankAccountCtlr = new BankAccountService();
    BankAccountService eac = null;
    try
    {
      bankAccountCtlr.checkAndUpdateToken(tokenNo, tokenKeys, generateToken);
    }
    finally {
      bankAccountCtlr = null;
      eac = null;
    }
    return tokenNo;
  }
  
  /**
   * This is the long counterpart, and it goes to the service's long-token method instead.
   */
  public long getTokens(long tokenNo, Hashtable tokenKeys, boolean generateToken)
    throws Exception
  {
    BankAccountService bankAccountCtlr = new BankAccountService();
    BankAccountService eac = null;
    try
    {
      bankAccountCtlr.checkAndUpdateLongToken(tokenNo, tokenKeys, generateToken);
    }
    finally {
      bankAccountCtlr = null;
      eac = null;
    }
    return tokenNo;
  }
  
  public Hashtable getCreditDetails(Hashtable bankandbranch, Hashtable transDetails, Hashtable customerDetails) throws Exception
  {
    BankAccountService bankAccountCtlr = new BankAccountService();
    BankAccountService eac = null;
    Hashtable addActtrans = new Hashtable();
    try {
      addActtrans = bankAccountCtlr.creditAccountTransfer(bankandbranch, transDetails, customerDetails);
            
      return addActtrans;
    }
    finally {
      bankAccountCtlr = null;
      eac = null;
    }
  }
  
  /**
   * Only draws the next number from series "B" for the bank and branch. operId is not used.
   */
  public long createTransferHeader(Hashtable bankAndBranch, String operId) throws Exception
  {
    String bank = (String)bankAndBranch.get("Bank");
    String branch = (String)bankAndBranch.get("Branch");
    
    Object dataCtlrObject = null;DataCtlr dataCtlr = null;
    DataCtlrHome dataHome = null;
    long batchNo = 0L;
    try {
      EJBHomeCache homeCache = new EJBHomeCache();
      
      dataCtlrObject = 
        homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      

      dataHome = (DataCtlrHome)dataCtlrObject;
      
      dataCtlr = dataHome.create();
      




      batchNo = dataCtlr.getNextNo("B", bank, branch);
      return batchNo;
    } finally {
      dataHome = null;
      dataCtlr = null;
    }
  }
  
  /**
   * Adds a cash header and returns its new batch number, drawn from series "C" through
   * CalculateCtlr.
   */
  public long createCashHeader(Hashtable allkeys, String operId, long tokenNo) throws Exception
  {
    CalculateCtlrHome calculateCtlrHome = null;CalculateCtlr calculateCtlr = null;
    CreateCashCtlrHome createCashCtlrHome = null;CreateCashCtlr createCashCtlr = null;
    String txnType = "C";
    
    // TxnType in allkeys overrides the default "C".
    if (allkeys.containsKey("TxnType")) {
      txnType = (String)allkeys.get("TxnType");
    }
    String txnInd = "CSDR";
    String batchType = "C";
    double tdsAmtForBalance;
    // a negative payable amount turns the cash entry into a credit
    if (allkeys.containsKey("PayableAmtForIndicator"))
    {
      System.out.println("@@@@@@@@@@@@@@@@@@@  in indicator block ================>");
      tdsAmtForBalance = ((Double)allkeys.get("PayableAmtForIndicator")).doubleValue();
      // Zero or a positive amount keeps CSDR, so -120.0 gives CSCR but 0.0 stays CSDR.
      if (tdsAmtForBalance < 0.0D) {
        txnInd = "CSCR";
      }
    }
    long batchNo = 0L;
    Object dataCtlrObject = null;DataCtlr dataCtlr = null;
    DataCtlrHome dataHome = null;
    String bank = (String)allkeys.get("Bank");
    String branch = (String)allkeys.get("Branch");
    try
    {
      EJBHomeCache homeCache = new EJBHomeCache();
      
      dataCtlrObject = 
        homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      

      dataHome = (DataCtlrHome)dataCtlrObject;
      
      dataCtlr = dataHome.create();
      

      calculateCtlrHome = 
        (CalculateCtlrHome)homeCache.getHome("dm.ejb.common.CalculateCtlrHome", "CalculateCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      

      calculateCtlr = calculateCtlrHome.create();
      
      createCashCtlrHome = (CreateCashCtlrHome)homeCache.getHome("dm.ejb.trans.CreateCashCtlrHome", "CreateCashCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      

      createCashCtlr = createCashCtlrHome.create();
      

      RowSet rs1 = dataCtlr.getRowSet("select currentday from branchparameters where bank='" + String.valueOf(bank).replace("'", "''") + "' and branch='" + String.valueOf(branch).replace("'", "''") + "'");
      // This expects a branchparameters row for the bank and branch; with none, reading currentday
      // fails before a batch number is taken.
      rs1.first();
      Date txnDate = rs1.getDate("currentday");
      System.out.println("0000000000000000000");
      // The batch number is taken before the header is added, so a failure in addCashHeader leaves
      // that number already drawn.
      batchNo = calculateCtlr.getNextNo(batchType, bank, branch);
      System.out.println("1111111111111111111");
      Hashtable cashHeader = new Hashtable();
      cashHeader.put("BatchNo", new Long(batchNo));
      cashHeader.put("TokenNo", new Long(tokenNo));
      cashHeader.put("TxnDate", txnDate);
      cashHeader.put("TxnInd", txnInd);
      cashHeader.put("OperId", operId);
      cashHeader.put("TxnType", txnType);
      System.out.println("222222222222222222");
      createCashCtlr.addCashHeader(allkeys, cashHeader);
      System.out.println("333333333333333333333");
    }
    finally {
		dataHome = null;
    	 dataCtlr = null;
		calculateCtlr = null;
		createCashCtlrHome = null;
		createCashCtlr = null;
		 calculateCtlrHome = null;
    	}
    return batchNo;
  }
  
  /**
   * Returns the account's generalledger rows and throws EJBException when there are none.
   */
  public RowSet getGL(Hashtable allKeys, long accountISN) throws Exception
  {
    Object dataCtlrObject = null; DataCtlr dataCtlr = null;
    DataCtlrHome dataHome = null;
    String bank = (String)allKeys.get("Bank");
    String branch = (String)allKeys.get("Branch");
    RowSet rs;
    try
    {
      EJBHomeCache homeCache = new EJBHomeCache();
      
      dataCtlrObject = 
        homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      
      dataHome = (DataCtlrHome)dataCtlrObject;
      
      dataCtlr = dataHome.create();
      



      rs = dataCtlr.getRowSet("select * from generalledger where bank='" + String.valueOf(bank).replace("'", "''") + "' and branch='" + String.valueOf(branch).replace("'", "''") + "' " + " and accountisn=" + accountISN);
      // After this check the rowset sits on the first row, so a caller that starts with next()
      // skips it.
      if (!rs.next())throw new EJBException("No Records found in General Ledger");
    }
    finally
    {
      dataHome = null;
      dataCtlr = null;
      
    }
    return rs;
  }
  
}
