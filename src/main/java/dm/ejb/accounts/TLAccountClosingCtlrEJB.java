/*
 * Supports closing a term-loan account: it reads the scheme, account, branch, user and ledger
 * rows, works out balances, interest, pending amounts, charges and minimum interest recovery, and
 * then records the closure along with its cash and transfer batch entries and its interest
 * history. Most methods create a remote controller (DataCtlr, CalculateCtlr, BtchHdrCtlr,
 * CreateTxfCtlr, CreateCashCtlr, MainCtlr or the closing controller) through EJBHomeCache, or a
 * new BankAccountService, at the start of each call. SQL text is built by concatenation, with
 * quoteText doubling single quotes in text values. The single-table lookup helpers throw when no
 * row matches and otherwise return the RowSet rewound to before its first row. The batch-posting
 * methods read an existing batch number from their txnDetails map, and createTransferHeader and
 * createCashHeader are the methods here that allocate such numbers.
 */
package dm.ejb.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.trans.CreateCashCtlr;
import dm.ejb.trans.CreateCashCtlrHome;
import dm.ejb.trans.CreateTxfCtlr;
import dm.ejb.trans.CreateTxfCtlrHome;
import dm.ejb.trans.GenerateTransferFromClosingCtlr;
import dm.ejb.trans.GenerateTransferFromClosingCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountProduct;
import dm.persist.accounts.InterestHistory;
import dm.persist.common.SPInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import unnamed.BankAccountService;

/**
 * TLAccountClosingCtlrEJB
 * Session bean for closing term loan accounts.
 */

public class TLAccountClosingCtlrEJB implements SessionBean
{
  /**
   * Set by the container through setSessionContext.
   */
  private SessionContext sessionContext;

  public RowSet RSCheque = null;


  /**
   * @throws Exception if an error occurs
   */
  public void ejbCreate()  throws Exception { }

  /**
   * getSchemeRs
   * @throws Exception if an error occurs
   * @param bank java.lang.String
   * @param branch java.lang.String
   * @param module java.lang.String
   * @param scheme java.lang.String
   * @return javax.sql.RowSet
   */

   public RowSet getSchemeRs(String bank, String branch, String module, String scheme)  throws Exception
   {
     DataCtlrHome dataCtlrHome = null;
     DataCtlr dataCtlr = null;
     String Schemequery="";
     RowSet rs = null;

     // The DataCtlr is created before the try, so a failed home lookup or create() reaches the
     // caller as thrown rather than reworded like the failures inside the try.
     dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
     dataCtlr = dataCtlrHome.create();

     try
     {
       // Each text key goes through quoteText, so a quote inside a value, such as it's becoming
       // it''s, stays inside its literal; the query returns every column of the matching
       // schemedefinitions rows.
       Schemequery = "select * from schemedefinitions where bank='" + quoteText(bank) + "' and branch='" + quoteText(branch) + "'  and module='" + quoteText(module) + "' and scheme='" + quoteText(scheme) + "'";

       rs = dataCtlr.getRowSet(Schemequery);
       try
       {
          // next() serves as the existence check; any failure in this block, including a null
          // RowSet, is replaced by the fixed message below, so the caller cannot tell a missing
          // row from a failed cursor call.
          if(!rs.next())
            throw new Exception("No Record Found");

          // Rewinds so that the caller's first next() lands on the first row; callers such as
          // generateTransDebit move from this position with first() or next().
          rs.beforeFirst();

          dataCtlrHome = null;
          dataCtlr = null;

          return rs;
       }
       catch(Exception e)
       {
         throw new Exception("no records in schemedefinition table");
       }

     }// end of the try block for the retrieving the data
    catch(Exception e)
    { throw new Exception(e.getMessage());
    }
    finally
    { dataCtlrHome = null;
      dataCtlr = null;
    }
  }

  /**
   * getAcctRs
   * @throws Exception if an error occurs
   * @param accountKey java.util.Hashtable
   * @return javax.sql.RowSet
   */

  public RowSet getAcctRs(Hashtable accountKey) throws Exception
  {
    DataCtlrHome dataCtlrHome = null;
     DataCtlr dataCtlr = null;
     String accountMaster = "";

     // accountKey must hold String values under Bank, Branch, Module, Scheme and AccountNo; a
     // missing key makes quoteText return null, and string concatenation then writes the text null
     // into the literal.
     String bank = (String)accountKey.get("Bank");
     String branch= (String)accountKey.get("Branch");
     String module =(String) accountKey.get("Module");
     String scheme =(String) accountKey.get("Scheme");
     String accountNo=(String) accountKey.get("AccountNo");

     RowSet rs = null;

     dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
     dataCtlr = dataCtlrHome.create();

     try
     {
       // The five key columns are matched together, which narrows the result to one account's
       // rows, though nothing here requires exactly one row.
       accountMaster = "select * from accountmaster where bank='" + quoteText(bank) + "' and branch='" + quoteText(branch) + "'  and module='" + quoteText(module) + "' and scheme='" + quoteText(scheme) + "' and accountNo='" + quoteText(accountNo) + "'";
       // The full query text is printed to standard output on every call.
       System.out.println(accountMaster);
       rs = dataCtlr.getRowSet(accountMaster);

       try
       {
          // As in getSchemeRs, an empty result or any cursor failure becomes the fixed
          // accountmaster message, and the outer catch then rethrows only the message text,
          // dropping the original exception type and stack.
          if(!rs.next())
            throw new Exception("No Record Found");

          rs.beforeFirst();

          dataCtlrHome = null;
          dataCtlr = null;

          return rs;
       }
       catch(Exception e)
       {
         throw new Exception("no records in accountmaster table");
       }

     }// end of the try block for the retrieving the data
     catch(Exception e)
     { throw new Exception(e.getMessage());
     }
     finally
     { dataCtlrHome = null;
       dataCtlr = null;
     }
  }

  /**
   * getUserRs
   * @throws Exception if an error occurs
   * @param userCode java.lang.String
   * @param password java.lang.String
   * @return javax.sql.RowSet
   */

  public RowSet getUserRs(String userCode, String password) throws Exception
  {
     DataCtlrHome dataCtlrHome = null;
     DataCtlr dataCtlr = null;
     String User = "";

     RowSet rs = null;

     dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
     dataCtlr = dataCtlrHome.create();

     try
     {
       // User code and password are compared as plain text in the usermaster query, both passed
       // through quoteText; a wrong password and an unknown user both end in the same usermaster
       // message.
       User = "select * from usermaster where usercode='" + quoteText(userCode) + "' and password='" + quoteText(password) +"'";

         rs = dataCtlr.getRowSet(User);
      try
       {
          // Any exception here, not just an empty result, is reported as no records in usermaster.
          if(!rs.next())
            throw new Exception("No Record Found");

          rs.beforeFirst();

          dataCtlrHome = null;
          dataCtlr = null;

          return rs;
       }
       catch(Exception e)
       {
         throw new Exception("no records in usermaster table");
       }

     }// end of the try block for the retrieving the data
     catch(Exception e)
     { throw new Exception(e.getMessage());
     }
     finally
     { dataCtlrHome = null;
       dataCtlr = null;
     }
  }

  /**
   * getBranchRs
   * @throws Exception if an error occurs
   * @param bank java.lang.String
   * @param branch java.lang.String
   * @return javax.sql.RowSet
   */

  public RowSet getBranchRs(String bank,String branch) throws Exception
  {
     DataCtlrHome dataCtlrHome = null;
     DataCtlr dataCtlr = null;
     String BranchParams = "";

     RowSet rs = null;

     dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
     dataCtlr = dataCtlrHome.create();

     try
     {
       // branchparameters is keyed by bank and branch only; the batch-posting methods read
       // BaseCurrency and CURRENTDAY from the first row returned here.
       BranchParams = "select * from branchparameters where bank='" + quoteText(bank) + "' and branch='" + quoteText(branch) + "'";

       rs = dataCtlr.getRowSet(BranchParams);
       try
       {
          // An empty result or cursor failure becomes the fixed branch parameters message,
          // rethrown by the outer catch with only its text.
          if(!rs.next())
            throw new Exception("No Record Found");

          rs.beforeFirst();

          dataCtlrHome = null;
          dataCtlr = null;

          return rs;
       }
       catch(Exception e)
       {
         throw new Exception("no records in branch parameters table");
       }

     }// end of the try block for the retrieving the data

     catch(Exception e)
     { throw new Exception(e.getMessage());
     }
     finally
     { dataCtlrHome = null;
       dataCtlr = null;
     }
  }

  /**
   * checkScheme
   * @throws Exception if an error occurs
   * @param scheme java.lang.String
   * @return boolean
   */

  public boolean checkScheme(String scheme) throws Exception
  {
    BankAccountService bankaccService;
    boolean flag_schemetype=false;

    // A new BankAccountService is made for this call and the reference dropped in finally; nothing
    // is kept between calls.
    bankaccService=new BankAccountService();

    try
    {
      // The method either returns true or throws, so callers never receive false; a service
      // exception propagates unchanged because this try has no catch.
      flag_schemetype = bankaccService.isGeneralScheme(scheme);

      if(flag_schemetype == false)
        throw new Exception("scheme type can only be GENERAL");
    }
    finally
    {
      bankaccService = null;
    }

    return true;

  }
  /**
   * getSeperateAccount
   * @throws Exception if an error occurs
   * @param bank java.lang.String
   * @param baseAccountISN long
   * @return javax.sql.RowSet
   */

  public RowSet getSeperateAccount(String bank,long baseAccountISN) throws Exception
  {
    DataCtlrHome dataCtlrHome = null;
    DataCtlr dataCtlr = null;
    String sepAcctQuery = "";
    RowSet rs =null;

     dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
     dataCtlr = dataCtlrHome.create();

    try
    {

      // accountisn is numeric and concatenated directly while bank is quoted; the row is found by
      // ISN within the bank, not by branch or account number.
      sepAcctQuery = "select * from accountmaster where accountisn=" + baseAccountISN + "" + " and bank='" + quoteText(bank) +"'";

      rs = dataCtlr.getRowSet(sepAcctQuery);

      try
      {
        // This method has no outer catch, so the fixed-message exception propagates as is, and a
        // failing getRowSet reaches the caller with its own exception.
        if(!rs.next())
          throw new Exception("No Record Found");

        rs.beforeFirst();

        dataCtlr = null;
        dataCtlrHome = null;

      return rs;

      }
      catch(Exception  e)
      {
        throw new Exception("No matching records found in accountmaster for provided baseAccountISN");
      }
    }
    finally
    {
      dataCtlr = null;
      dataCtlrHome = null;
    }
  }

  /**
   * getChargeInfo
   * @throws Exception if an error occurs
   * @param bank java.lang.String
   * @param branch java.lang.String
   * @param module java.lang.String
   * @param scheme java.lang.String
   * @return java.util.ArrayList
   */

  public ArrayList getChargeInfo(String bank,String branch,String module,String scheme) throws Exception
  {
    // The empty list is replaced by whatever the service returns, so a null from the service would
    // be returned as null.
    ArrayList alChgArl = new ArrayList();

    BankAccountService bankaccService;

    bankaccService=new BankAccountService();

   try
   {
     // Charge entries come from getTransferOutCharges for the scheme; getChargeInterestDetails
     // later reads a chargecode key from each entry, treating the entries as Hashtables.
     alChgArl = bankaccService.getTransferOutCharges(bank,branch,module,scheme);
   }
   catch(Exception e)
   {
     throw new Exception(e.getMessage());
   }
   finally
   {
     bankaccService = null;
   }

   return alChgArl;

  }

  /**
   * getIntDetails
   * @throws Exception if an error occurs
   * @param accountDetails java.util.Hashtable
   * @return java.util.Hashtable
   */

public Hashtable getIntDetails(Hashtable accountDetails) throws Exception
{
  double localLedgerBalance = 0;
  double lklavailbal = 0;
  double localFloat = 0;
  double outStationFloat = 0;

  // The returned map uses keys in mixed case, localLedgerBalance, lklavailbal, LocalFloat,
  // OutStationFloat and InterestAmount, and callers must use them exactly as written.
  Hashtable intDetailsTable = new Hashtable();
  double intToApply = 0;

//DataCtlr is used for retrieving of account information from accountmaster for determing the balance of the accounts
  DataCtlrHome dataCtlrHome = null;
  DataCtlr dataCtlr = null;

  //CalculateCtlr is used to retrieve interest amount for a particular scheme
  CalculateCtlrHome calctlrhome = null;
  CalculateCtlr calctlr = null;

  String bank = (String)accountDetails.get("Bank");
  String branch = (String)accountDetails.get("Branch");
  String module = (String)accountDetails.get("Module");
  String scheme = (String)accountDetails.get("Scheme");
  // AccountISN must be a Long; a missing key or another type throws here, outside the try, so the
  // raw NullPointerException or ClassCastException reaches the caller.
  long baseAccountISN = ((Long)accountDetails.get("AccountISN")).longValue();

  String details = "";

  //retrieving an instance of dataCtlr home interface
  dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
  dataCtlr = dataCtlrHome.create();

   //retrieving an instance of calculateCtlr home interface
  calctlrhome=(CalculateCtlrHome)  EJBHomeCache.getHome("CalculateCtlr");
  // Both controllers are created before the try, so their lookup failures are not reworded either.
  calctlr=calctlrhome.create();

  try
  {
    // Only the account ISN filters this query, without bank or branch, and the four balance
    // columns are read by position in the loop below.
    details = "select localLedgerBalance,lklavailbal,LocalFloat,OutStationFloat from accountmaster where accountisn="+baseAccountISN+"";

    RowSet amRs =null;

    amRs = dataCtlr.getRowSet(details);

    // This check sits inside the outer try, so the No Record Found exception is rethrown with just
    // its message.
    if(!amRs.next())
      throw new Exception("No Record Found");

    amRs.beforeFirst();

    // If several rows matched, the loop keeps the last row's four values; with a single row it
    // runs once and the values are those of that row.
    while(amRs.next())
    {
       localLedgerBalance = amRs.getDouble(1);
       lklavailbal = amRs.getDouble(2);
       localFloat = amRs.getDouble(3);
       outStationFloat = amRs.getDouble(4);

    }
    //putting the values of account master in a hash table

    intDetailsTable.put("localLedgerBalance",new Double(localLedgerBalance));
    intDetailsTable.put("lklavailbal",new Double(lklavailbal));
    intDetailsTable.put("LocalFloat",new Double(localFloat));
    intDetailsTable.put("OutStationFloat",new Double(outStationFloat));

    //determine the interest amount of a particular schemedefinition and inserting in to hashtable
    intToApply = calctlr.getCalIntDetails(accountDetails,bank,branch,module,scheme);
    intDetailsTable.put("InterestAmount",new Double(intToApply));

    dataCtlrHome = null;
    dataCtlr = null;
    calctlrhome = null;
    calctlr = null;

  }
  catch(Exception e)
  {
    throw new Exception(e.getMessage());
  }
  finally
  {
    dataCtlrHome = null;
    dataCtlr = null;
    calctlrhome = null;
    calctlr = null;
  }
  return intDetailsTable;
}

/**
 * getUnchargeDetails
 * @throws Exception if an error occurs
 * @param accountDetails java.util.Hashtable
 * @param bank java.lang.String
 * @param branch java.lang.String
 * @return double
 */

public double getUnchargeDetails(Hashtable accountDetails,String bank,String branch) throws Exception
{
  double UnchargeInt = 0;

  //CalculateCtlrHome is used to retrieve uncharged interest of a particular account
  CalculateCtlrHome calctlrhome;
  CalculateCtlr calctlr;

  calctlrhome=(CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr");
  calctlr=calctlrhome.create();

  try
  {
    // Delegates entirely to CalculateCtlr.getUnchargedInterest; bank and branch come from the
    // arguments rather than from the map, so they are passed exactly as the caller gives them.
    UnchargeInt = calctlr.getUnchargedInterest(accountDetails,bank,branch);

    calctlrhome = null;
    calctlr = null;
  }
  catch(Exception e)
  {
    throw new Exception(e.getMessage());
  }
  finally
  {
    calctlrhome = null;
    calctlr = null;
  }
  return UnchargeInt;
}

/**
 * getPending
 * @throws Exception if an error occurs
 * @param otherDeductions double
 * @param totalAmount double
 * @param accountDetails java.util.Hashtable
 * @return java.util.Hashtable
 */

public Hashtable getPending(double otherDeductions,double totalAmount,Hashtable accountDetails) throws Exception
{
 // All key reads happen before the try, so a missing key or a non-Long AccountISN throws a raw
 // runtime exception rather than the EJBException used below.
 String bank = (String)accountDetails.get("Bank");
 String branch = (String)accountDetails.get("Branch");
 String module = (String)accountDetails.get("Module");
 String scheme = (String)accountDetails.get("Scheme");
 String acctNo = (String)accountDetails.get("AccountNo");
 long accountISN = ((Long)accountDetails.get("AccountISN")).longValue();

  //Hashtable used to store the hashtable which is returned by the CalulateCtlr
  Hashtable Pending = new Hashtable();
  //Hashtable used to store the values of particular pending
  Hashtable pendingDetailsTable = new Hashtable();

  //Initialisation of the various local variables;
  double intPending = 0;
  double interestRate = 0.000;
  double arrearsNormalint = 0;
  double arrearsODint = 0;
  double arrearsPnlint = 0;
  double arrearsPrinc = 0;
  double dbPenalInt = 0;

  RowSet rsAcct = null;
  RowSet rsTl = null;

  //CalculateCtlr is used for the retrieval of the pending details of interest which is given by getPendingInterest method
  CalculateCtlrHome calctlrhome=null;
  CalculateCtlr calctlr = null;

  //retrieving an instance of calculateCtlr home interface
  calctlrhome=(CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr");
  calctlr=calctlrhome.create();

  try
  {
  // getPendingInterest returns a map holding two RowSets under rsTermLoanData and rsAccounts; a
  // missing key gives null, the next() call below then throws, and that surfaces as an
  // EJBException.
  Pending = calctlr.getPendingInterest(accountDetails,bank,branch,scheme);
  rsTl = (RowSet)Pending.get("rsTermLoanData");
  rsAcct = (RowSet)Pending.get("rsAccounts");

  // The boolean results of next() are ignored, so an empty RowSet fails on the following getDouble
  // rather than with a clear message; only the first row of each set is read.
  rsAcct.next();
  rsTl.next();
  interestRate = rsAcct.getDouble("InterestRate");
  // Despite the variable name, this value is the LocalLedgerBalance column of the account row.
  double lklavailbal = rsAcct.getDouble("LocalLedgerBalance");

  arrearsNormalint = rsTl.getDouble("ArrearsNormalint");
  arrearsODint = rsTl.getDouble("ArrearsODint");
  arrearsPnlint = rsTl.getDouble("ArrearsPnlint");
  arrearsPrinc = rsTl.getDouble("ArrearsPrinc");

  //Calculating the total pending and storing it in pendingDetailsTable
  intPending = totalAmount - (lklavailbal+arrearsNormalint+arrearsODint+arrearsPnlint+arrearsPrinc+otherDeductions);

  pendingDetailsTable.put("PayableInterest",new Double(intPending));
  pendingDetailsTable.put("InterestRate",new Double(interestRate));
  pendingDetailsTable.put("NormalInterest",new Double(arrearsNormalint));
  pendingDetailsTable.put("OverDueInterest",new Double(arrearsODint));
  pendingDetailsTable.put("PenalInterest",new Double(arrearsPnlint));
  pendingDetailsTable.put("ArrearsPrinc",new Double(arrearsPrinc));

  rsTl = null;
  rsAcct = null;
  calctlrhome = null;
  calctlr = null;
  }
  catch(Exception e)
  {
    // EJBException is unchecked, so failures leave this method as a runtime exception carrying
    // only the original message, not as the checked Exception the signature declares.
    throw new EJBException(e.getMessage());
  }
  finally
  {
    rsTl = null;
    rsAcct = null;
    calctlrhome = null;
    calctlr = null;
  }
  return pendingDetailsTable;
}

/**
 * getChargeInterestDetails
 * @throws Exception if an error occurs
 * @param accountDetails java.util.Hashtable
 * @param singleMultiple java.lang.String
 * @param alChangeArl java.util.ArrayList
 * @return java.util.ArrayList
 */

public ArrayList getChargeInterestDetails(Hashtable accountDetails,String singleMultiple,ArrayList alChangeArl) throws Exception
  {
    Hashtable ht = new Hashtable();
    ArrayList chargeIntArl =new ArrayList();

    //retrieving the account key values from the hash table

    String bank = (String)accountDetails.get("Bank");
    String branch = (String)accountDetails.get("Branch");
    String module = (String)accountDetails.get("Module");
    String scheme = (String)accountDetails.get("Scheme");
    String acctNo = (String)accountDetails.get("AccountNo");

    //retrieving an instance of the account charges controller
    AccountChargesCtlrHome accountChargesH = null;
    AccountChargesCtlr accountCharges = null;

    accountChargesH = (AccountChargesCtlrHome)EJBHomeCache.getHome("AccountChargesCtlr");
    accountCharges = accountChargesH.create();

    try
    {
       //Retrieving the RowSet of the account
      RowSet rsAcc = getAcctRs(accountDetails);

      // first() moves onto the row that getAcctRs rewound before; Category is taken from it and
      // copied into every charge request.
      rsAcc.first();

      String category = rsAcc.getString("Category");

      //Retrieving the RowSet of the branch
      RowSet rsBranch = getBranchRs(bank,branch);

      rsBranch.first();
      // The branch CurrentDay becomes the BranchParaDate of every charge request, so all charges
      // are computed for the branch business date rather than the system clock.
      Date currentDay = rsBranch.getDate("CurrentDay");

      //For a charge code the hash table is constructed with accountKey,category,branchparadate,producttype,chargecode,singlemultiple
      for(int i=0;i<alChangeArl.size();i++)
       {
        String chrgCode= (String)((Hashtable)alChangeArl.get(i)).get("chargecode");

        // A new map is built for each charge, so every getChargeAmount call gets its own request
        // object.
        ht=new Hashtable();

        //A Map containing the following values used by getChargeAmount
        ht.put("Bank",bank);
        ht.put("Branch",branch);
        ht.put("Module",module);
        ht.put("Scheme",scheme);
        ht.put("AccountNo",acctNo);
        ht.put("Category",category);
        ht.put("BranchParaDate",currentDay);
        ht.put("SingleMultiple",singleMultiple);
        ht.put("ChargeCode",chrgCode);
        // ProductType is fixed to DD for every request, while singleMultiple is passed through
        // unchanged.
        ht.put("ProductType","DD");


        //getChargeAmount computes the charge for this charge code
        chargeIntArl.add(accountCharges.getChargeAmount(ht));

       }
    }
    catch(Exception e)
    {
      throw new EJBException(e.getMessage());
    }
    finally
    {
      ht = null;
      accountChargesH = null;
      accountCharges = null;
    }
    return chargeIntArl;
  }

  /**
   * getTotalCharges
   * @throws Exception if an error occurs
   * @param chargeIntArl java.util.ArrayList
   * @return double
   */

  public double getTotalCharges(ArrayList chargeIntArl) throws Exception
  {
    double totalCharges = 0;

    //loop to calculate total charge for the specified accounts
    for(int i=0;i<chargeIntArl.size();i++)
    {
      totalCharges += ((Double)((Hashtable)chargeIntArl.get(i)).get("Charges")).doubleValue();
    }
    return totalCharges;
  }

  /**
   * checkPayableAmount
   * @throws Exception if an error occurs
   * @param calPayableAmt double
   * @return boolean
   */

  public boolean checkPayableAmount(double calPayableAmt) throws Exception
  {
    //To check the Payable amount is greater than 0
    if(calPayableAmt > 0)
      return true;
    else
      return false;
  }

  /**
   * getGL
   * @throws Exception if an error occurs
   * @param accountKey java.util.Hashtable
   * @param accountIsn long
   * @return javax.sql.RowSet
   */

  public RowSet getGL(Hashtable accountKey,long accountIsn) throws Exception
  {
    DataCtlrHome dataCtlrHome = null;
    DataCtlr dataCtlr = null;

    String glQuery = "";

    String bank = (String)accountKey.get("Bank");
    String branch = (String)accountKey.get("Branch");

    RowSet rs = null;

    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlr = dataCtlrHome.create();

    try
    {
      // generalledger rows are selected for one bank, branch and accountisn; unlike getAcctRs,
      // failures here are rethrown as an unchecked EJBException.
      glQuery = "select * from generalledger where bank='" + quoteText(bank) +"' and branch='" + quoteText(branch) + "'  and accountisn=" + accountIsn + "";

      rs = dataCtlr.getRowSet(glQuery);

      // An empty result throws inside the try and so reaches the caller as an EJBException with
      // the No Record Found message.
      if(!rs.next())
        throw new Exception("No Record Found");

      rs.beforeFirst();

      dataCtlrHome = null;
      dataCtlr = null;

      return rs;
    }
    catch(Exception e)
    {
      throw new EJBException(e.getMessage());
    }
    finally
    {
      dataCtlrHome = null;
      dataCtlr = null;

    }
  }

  /**
   * actualAddition
   * @throws Exception if an error occurs
   * @param accountKey java.util.Hashtable
   * @param customerKey java.util.Hashtable
   * @param closureKey java.util.Hashtable
   * @param batchKey java.util.Hashtable
   * @return boolean
   */

  public boolean actualAddition(Hashtable accountKey,Hashtable customerKey,Hashtable closureKey,Hashtable batchKey) throws Exception
  {
    String bank = (String)accountKey.get("Bank");
    String branch = (String)accountKey.get("Branch");
    String module = (String)accountKey.get("Module");
    String scheme = (String)accountKey.get("Scheme");
    String acctNo = (String)accountKey.get("AccountNo");
    // Every key read is a cast with no default: AccountISN, CustomerISN, CashBatchNo and
    // TransBatchNo must be Long, the three amounts Double, and a missing one throws before any
    // database work.
    long accountIsn = ((Long)accountKey.get("AccountISN")).longValue();
    String customerId = (String)customerKey.get("CustomerID");
    long customerISN = ((Long)customerKey.get("CustomerISN")).longValue();
    String reason = (String)closureKey.get("Reason");
    String userId = (String)closureKey.get("UserID");
    long cashBatchNo = ((Long)batchKey.get("CashBatchNo")).longValue();
    long transBatchNo = ((Long)batchKey.get("TransBatchNo")).longValue();
    String paymentMode = (String)batchKey.get("PaymentMode");
    double interestAmount = ((Double)batchKey.get("InterestAmount")).doubleValue();
    double penalInterest = ((Double)batchKey.get("PenalInterest")).doubleValue();
    double payableAmount = ((Double)batchKey.get("PayableAmount")).doubleValue();

    DataCtlrHome dc = null;
    DataCtlr dc1 = null;

    dc = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    // The DataCtlr is created outside the try, so a failed lookup or create() propagates without
    // being wrapped.
    dc1 = dc.create();

    String sql = "";

    try
      {
        // The current status is read before the account is updated because the register row stores
        // it as PreviousStatus; reversing the order would record C instead of the old status.
        sql = "select accountstatus from accountmaster where accountisn="+accountIsn;

        RowSet rsAcc = dc1.getRowSet(sql);

        // If the ISN has no row, next() returns false and getString throws, which the catch turns
        // into an EJBException before any insert.
        rsAcc.next();

        String status = rsAcc.getString("accountstatus");

       // Inserts the closure register row with the closing date taken from the database clock
       // through to_char(to_date(sysdate)); a return of 0 rows from addNewRecord is treated as
       // failure.
       if((dc1.addNewRecord("insert into AcCloseRgstr (Bank,Branch,Module,Scheme,AccountNo,AccountISN,CustomerISn," +
                                     "ClosingDate,Reason,PreviousStatus,UserID ) values " +
                                     "('"+quoteText(bank)+"','"+quoteText(branch)+"','"+quoteText(module)+"','"+quoteText(scheme)+"','"+quoteText(acctNo)+"',"+accountIsn+"," +
                                     ""+customerISN+",to_char(to_date(sysdate)),'"+quoteText(reason)+"','"+quoteText(status)+"','"+quoteText(userId)+"')")==0))
                                     {
                                               throw new EJBException("couldnt insert in acclosergstr ");

                                     }

       // Sets the status to C and stamps ClosingDate from the same database expression; 0 updated
       // rows means bank, branch and ISN matched nothing, and the method stops.
       if((dc1.updateRecord("update AccountMaster Set AccountStatus='C' , " +
                                    "ClosingDate=to_char(to_date(sysdate)) where Bank='"+quoteText(bank)+"' " +
                                    "and Branch='"+quoteText(branch)+"' and AccountISN="+accountIsn)==0))
                                    {
                                               throw new EJBException("couldnt insert in accountmaster");

                                    }


      // The voucher header records interest, penal charges, TDS fixed at 0, both batch numbers,
      // transaction type C, the payable amount and the payment mode, with EffectiveDate again
      // taken from sysdate.
      if((dc1.addNewRecord("Insert into VoucherHeader(Bank,Branch,Module,Scheme,AccountNo,AccountISN," +
                                     "CustomerID,InterestAmount,PenalChrgs,TDSamt,EffectiveDate," +
                                     "UserID,CashBatchNo,XfrBatchNo,TxnType,InterestPayable,PAYMENTMODE) " +
                                     "values ('"+quoteText(bank)+"','"+quoteText(branch)+"','"+quoteText(module)+"','"+quoteText(scheme)+"','"+quoteText(acctNo)+"',"+accountIsn+"," +
                                     "'"+quoteText(customerId)+"',"+interestAmount+","+penalInterest+",0," +
                                     "to_char(to_date(sysdate)),'"+quoteText(userId)+"',"+cashBatchNo+","+transBatchNo+",'C',"+payableAmount+",'"+quoteText(paymentMode)+"')")== 0))
                                     {
                                            throw new EJBException("couldnt insert in voucherheader");

                                     }


      }
      catch(Exception e)
        {
    // Any failure, including the EJBException thrown above, is wrapped again with only its
    // message, so its type and stack are not kept.
    throw new EJBException(e.getMessage());
  }
  finally
  {

          sql = null;
          dc1 = null;
          dc = null;

  }
    // Returns true only on success; every failure path throws, so false is never returned.
    return true;
  }

  /**
   * getMulti
   * @throws Exception if an error occurs
   * @param bank java.lang.String
   * @param branch java.lang.String
   * @return boolean
   */

  public boolean getMulti(String bank,String branch) throws Exception
  {
    BankAccountService bankaccService;

    boolean flag = false;

    // The multicurrency flag comes straight from BankAccountService.isMultiCurrency for the bank
    // and branch; service exceptions become an EJBException carrying their message.
    bankaccService=new BankAccountService();
    try
    {
      //To check whether the multicurrency is on or Off
      flag = bankaccService.isMultiCurrency(bank,branch);
    }
    catch(Exception e)
    {
      throw new EJBException(e.getMessage());
    }
    finally
    {
      bankaccService = null;
    }
    return flag;
  }

  /**
   * multiCurr
   * @throws Exception if an error occurs
   * @param accountKey java.util.Hashtable
   * @param closeKey java.util.Hashtable
   * @param currencyCode java.lang.String
   * @return java.util.Hashtable
   */

  public Hashtable multiCurr(Hashtable accountKey,Hashtable closeKey,String currencyCode) throws Exception
  {
    Hashtable multiKey = new Hashtable();

    BankAccountService bankaccService;
    bankaccService=new BankAccountService();

    try
    {
      // The service's exchange-details map is returned unchanged; accountKey, closeKey and
      // currencyCode are passed through as given.
      multiKey = bankaccService.getCurrExchDetails(accountKey,closeKey,currencyCode);
    }
    catch(Exception e)
    {
      throw new EJBException(e.getMessage());
    }
    finally
    {
      bankaccService = null;
    }

    return multiKey;
  }

  /**
   * getTokens
   * @throws Exception if an error occurs
   * @param tokenNo int
   * @param accountKey java.util.Hashtable
   * @param flag_token boolean
   * @return int
   */

  public int getTokens(int tokenNo,Hashtable accountKey,boolean flag_token) throws Exception
  {
    int getTokens = 0;

    BankAccountService bankaccService;
    bankaccService=new BankAccountService();

    try
    {
      // checkAndUpdateToken receives flag_token unchanged, and its int result is returned as is.
      getTokens = bankaccService.checkAndUpdateToken(tokenNo,accountKey,flag_token);
    }
    catch(Exception e)
    {
      throw new EJBException(e.getMessage());
    }
    finally
    {
      bankaccService = null;
    }
    return getTokens;
  }

  /**
   * getTokens
   * @throws Exception if an error occurs
   * @param tokenNo long
   * @param accountKey java.util.Hashtable
   * @param flag_token boolean
   * @return long
   */

  public long getTokens(long tokenNo,Hashtable accountKey,boolean flag_token) throws Exception
  {
    long getTokens = 0;
    
    BankAccountService bankaccService;

    bankaccService=new BankAccountService();

    try
    {
      // This overload calls checkAndUpdateLongToken; Java picks it when tokenNo is a long, while
      // an int argument selects the int version above.
      getTokens = bankaccService.checkAndUpdateLongToken(tokenNo,accountKey,flag_token);
    }
    catch(Exception e)
    {
      throw new EJBException(e.getMessage());
    }
    finally
    {
      bankaccService = null;
    }
    return getTokens;
  }

  /**
   * getCreditDetails
   * @throws Exception if an error occurs
   * @param accountKey java.util.Hashtable
   * @param customerKey java.util.Hashtable
   * @param batchKey java.util.Hashtable
   * @return java.util.Hashtable
   */

  public Hashtable getCreditDetails(Hashtable accountKey,Hashtable customerKey,Hashtable batchKey) throws Exception
  {
    Hashtable creditDetails = new Hashtable();

    BankAccountService bankaccService;

    bankaccService=new BankAccountService();

    try
    {
      // The credit-side transfer map comes from creditAccountTransfer with all three key maps
      // passed through; failures become an EJBException.
      creditDetails = bankaccService.creditAccountTransfer(accountKey,customerKey,batchKey);
    }
    catch(Exception e)
    {
      throw new EJBException(e.getMessage());
    }
    finally
    {
      bankaccService = null;
    }
    return creditDetails;
  }

  /**
   * getDebitDetails
   * @throws Exception if an error occurs
   * @param accountKey java.util.Hashtable
   * @param customerKey java.util.Hashtable
   * @param batchKey java.util.Hashtable
   * @return java.util.Hashtable
   */

  public Hashtable getDebitDetails(Hashtable accountKey,Hashtable customerKey,Hashtable batchKey) throws Exception
  {
    Hashtable debitDetails = new Hashtable();

    BankAccountService bankaccService;

    bankaccService=new BankAccountService();

    try
    {
      // The debit-side counterpart of getCreditDetails, calling debitAccountTransfer with the same
      // three maps.
      debitDetails = bankaccService.debitAccountTransfer(accountKey,customerKey,batchKey);
    }
    catch(Exception e)
    {
      throw new EJBException(e.getMessage());
    }
    finally
    {
      bankaccService = null;
    }
    return debitDetails;
  }

  /**
   * createTransferHeader
   * @throws Exception if an error occurs
   * @param accountKey java.util.Hashtable
   * @param operId java.lang.String
   * @return long
   */
  public long createTransferHeader(Hashtable accountKey,String operId) throws Exception
  {
    RowSet rowSet = null;

    // Transfer headers use transaction type C, and type B selects the number series passed to
    // getNextNo.
    String txnType = "C";
    String type = "B";
    String txnIndicator = "TRDR";
    // bank and branch come from accountKey, and the whole accountKey is also handed to
    // addTxfHeader.
    String bank =(String) accountKey.get("Bank");
    String branch = (String)accountKey.get("Branch");

    DataCtlrHome dc = null;
    DataCtlr dc1 = null;

    CalculateCtlr calctlrIns = null;
    CalculateCtlrHome calctlrhome = null;

    CreateTxfCtlr createTxf = null;
    CreateTxfCtlrHome createTxfH = null;

     // All three controllers are created before the try, so a lookup or create failure is not
     // converted to an EJBException.
     dc = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
     dc1 = dc.create();

      calctlrhome=(CalculateCtlrHome)  EJBHomeCache.getHome("CalculateCtlr");
      calctlrIns= calctlrhome.create();

      createTxfH = (CreateTxfCtlrHome)EJBHomeCache.getHome("CreateTxfCtlr");
      createTxf = createTxfH.create();
  try
  {


    // Reads the branch business date; the next() check throws when the branch has no row, and the
    // rewind followed by next() puts the cursor back on that same row.
    rowSet = dc1.getRowSet("select currentday from branchparameters where bank='"+quoteText(bank)+"' and branch='"+quoteText(branch)+"'");

    if(!rowSet.next())
      throw new Exception("No Record Found");

    rowSet.beforeFirst();

    rowSet.next();
     java.sql.Date currentDay = rowSet.getDate("currentday");

     long transBatchNo=0;

     // ===call get nextno method
    transBatchNo = calctlrIns.getNextNo(type,bank,branch);
      //====call addtransaction header

      Hashtable bDetails=new Hashtable();
      // The header map carries the new batch number, the business date as BatchDate, type C and
      // the operator id.
      bDetails.put("BatchNo",new Long(transBatchNo));
      bDetails.put("BatchDate",currentDay);
      bDetails.put("TxnType",txnType);
      bDetails.put("OperId",operId);


      createTxf.addTxfHeader(accountKey,bDetails);

      System.out.println("Batch No"+transBatchNo);

    // The returned number is the one written into the header, printed just above.
    return transBatchNo;
  }
  catch(Exception e)
  {
    throw new EJBException(e.getMessage());
  }
  finally
  {
    dc = null;
    dc1 = null;

    bank = null;
    branch = null;

    rowSet = null;

    txnType = null;
    txnIndicator = null;


    rowSet = null;

    calctlrIns = null;
    calctlrhome = null;

    createTxf = null;
    createTxfH = null;

  }
 }

  /**
   * createCashHeader
   * @throws Exception if an error occurs
   * @param branchKey java.util.Hashtable
   * @param userId java.lang.String
   * @param tokenNo long
   * @return long
   */

  public long createCashHeader(Hashtable branchKey,String userId,long tokenNo) throws Exception
  {
    RowSet rowSet = null;

    CreateCashCtlr cashCtlr = null;
    CreateCashCtlrHome cashHome = null;

    CalculateCtlr calctlrIns = null;
    CalculateCtlrHome calctlrhome = null;

     DataCtlrHome dc = null;
     DataCtlr dc1 = null;

    // Cash headers use transaction type C, number-series type C and indicator CSDR, the last two
    // set just below.
    String txnType="C";
    String type="";
    String txnInd="";

    String bank = (String)branchKey.get("Bank");
    String branch =(String) branchKey.get("Branch");

    //initialising CashCtlr remote interface
    cashHome = (CreateCashCtlrHome)EJBHomeCache.getHome("CreateCashCtlr");
    // All three controllers are created before the try, so lookup or create failures propagate
    // unwrapped.
    cashCtlr = cashHome.create();

    calctlrhome=(CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr");
    calctlrIns=calctlrhome.create();

    dc = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    dc1 = dc.create();

    type = "C";
    txnInd = "CSDR";

    try
    {

      // Only the branch lookup is wrapped here; failures from getNextNo or addCashHeader below
      // reach the caller unconverted, because the outer try has only a finally.
      try
      {
          rowSet = dc1.getRowSet("select currentday from branchparameters where bank='"+quoteText(bank)+"' and branch='"+quoteText(branch)+"'");

          if(!rowSet.next())
            throw new Exception("No Record Found");

          rowSet.beforeFirst();
      }
      catch(Exception e)
      {
        throw new EJBException(e.getMessage());
      }

      // The repeated rewind and next() land on the branch row checked above.
      rowSet.beforeFirst();

      rowSet.next();
      java.sql.Date currentDay = rowSet.getDate("currentday");

            long cashBatchNo=0;

        // ===call get nextno method
        cashBatchNo =calctlrIns.getNextNo(type,bank,branch);

          Hashtable bDetails=new Hashtable();
          bDetails.put("BatchNo",new Long(cashBatchNo));
          // tokenNo is stored as a Long next to the business date as TxnDate, and the whole
          // branchKey goes to addCashHeader.
          bDetails.put("TokenNo",new Long(tokenNo));
          bDetails.put("TxnDate",currentDay);
          bDetails.put("TxnInd",txnInd);
          bDetails.put("OperId",userId);
          bDetails.put("TxnType",txnType);

          cashCtlr.addCashHeader(branchKey,bDetails);
       return cashBatchNo;
    }
    finally
    {

      dc = null;
      dc1 = null;

      bank = null;
      branch =null;

      rowSet = null;

      txnType=null;
      txnInd=null;

      cashCtlr = null;
      cashHome = null;

     calctlrIns = null;
     calctlrhome = null;

    }

  }

  /**
   * generateTransDebit
   * @throws Exception if an error occurs
   * @param accountKey java.util.Hashtable
   * @param targetKey java.util.Hashtable
   * @param txnDetails java.util.Hashtable
   * @param userId java.lang.String
   */


  public void generateTransDebit(Hashtable accountKey,Hashtable targetKey,Hashtable txnDetails,String userId) throws Exception
  {
    RowSet schemeRs = null;
    RowSet acctRs = null;
    RowSet rs = null;

    BtchHdrCtlrHome btchHomeCtlr = null;
    BtchHdrCtlr btchLocal = null;


    // The posted line names only the target account; accountKey supplies the scheme, account and
    // branch lookups, and the AccountISN value is cast and dropped, which still requires the key
    // to hold a Long.
    String bank = (String)accountKey.get("Bank");
    String branch = (String)accountKey.get("Branch");
    String module = (String)accountKey.get("Module");
    String scheme = (String)accountKey.get("Scheme");
    String acctNo = (String)accountKey.get("AccountNo");
    ((Long)accountKey.get("AccountISN")).longValue();

     // The scheme, account and branch lookups run outside any try and throw a plain Exception when
     // their rows are missing, before any batch work starts.
     schemeRs = getSchemeRs(bank,branch,module,scheme);

     acctRs = getAcctRs(accountKey);

     rs = getBranchRs(bank,branch);

     acctRs.beforeFirst();
     acctRs.next();

     // The account's own currency is the first input to checkBatchCurrency below.
     String currencyCode = acctRs.getString("CurrencyCode");

    String CaccTargetBank= (String)targetKey.get("Bank");
    String CaccTargetBranch=(String)targetKey.get("Branch");
    String CaccTargetModule=(String)targetKey.get("Module");
    String CaccTargetScheme=(String)targetKey.get("Scheme");
    String CaccTargetAccNo=(String)targetKey.get("AccountNo");
    long CaccTargetISN=((Long)targetKey.get("AccountISN")).longValue();

    // txnDetails must supply TransBatchNo as Long, InterestAmount, dblExRate and dblNotnlRate as
    // Double, and Particulars as String.
    long transBatchNo=((Long)txnDetails.get("TransBatchNo")).longValue();
    double TxnAmt= ((Double)txnDetails.get("InterestAmount")).doubleValue();
    String particulars = (String)txnDetails.get("Particulars");
    double dblExRate=((Double)txnDetails.get("dblExRate")).doubleValue();
    double dblNtnlRte = ((Double)txnDetails.get("dblNotnlRate")).doubleValue();

    // Particulars get the target module, scheme and account number appended with no separator:
    // particulars INT with target TL, S1 and 0042 gives INTTLS10042.
    String CaccTargetPartls = particulars+CaccTargetModule+CaccTargetScheme+CaccTargetAccNo;
    // The local-currency equivalent is the amount times the exchange rate, for example 1000 at
    // 1.25 gives 1250.0, with no rounding.
    double dblLCYEqv=(TxnAmt*dblExRate);
    String TrDr="TRDR";
    long lngInstrNo = 0;
    // The deprecated constructor takes the year minus 1900, so -1900 with month 0 and day 1 gives
    // January 1 of year zero, posted with instrument number 0 and an empty instrument type.
    java.sql.Date dtChqDate = new java.sql.Date(-1900,0,1);
    String strInstrType = "";
    int intSrNo = 0;
    String strExTran = "N";
    String strTranStatus = "E";
    String strTxnType = "C";
    String strAccTranInd = "Y";
    String strUserId = userId;
    String strOffrID="";


    acctRs.beforeFirst();
    rs.beforeFirst();

    rs.next();

   // strCurrCode is set to the branch base currency, so header and line currency are the base
   // currency whatever the account's CurrencyCode is.
   String strBaseCurr = rs.getString("BaseCurrency");
   String strCurrCode = strBaseCurr;

   // CURRENTDAY from the branch row is the business date for header and line.
   java.sql.Date dtCurrentDay = rs.getDate("CURRENTDAY");

   rs.beforeFirst();

   btchHomeCtlr = (BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr");
    btchLocal= btchHomeCtlr.create();

    // Looks up the transfer batch header for the target bank and branch; its strInUpdt value
    // decides whether the header is written as new or updated.
    Hashtable htOutPutFromRetvDetails = btchLocal.getTrfrHdrBatchDetails(transBatchNo,CaccTargetBank,CaccTargetBranch);

              String strInUpdt = (String)htOutPutFromRetvDetails.get("strInUpdt");

              RowSet rsTxntHdr = (RowSet)htOutPutFromRetvDetails.get("rsTxnHdr");

              // checkBatchCurrency receives the account currency followed by the base currency
              // twice, so the account currency is the only input that varies.
              String strCase = btchLocal.checkBatchCurrency(currencyCode,strBaseCurr, strCurrCode);

              Hashtable htTxnBatchHeader = null;
              String strAddDetailsInupdt = strInUpdt;
              // blnValue is a constant false, so the header block always runs and false is passed
              // to both batch-controller calls.
              boolean blnValue = false;

              if(blnValue == false)
              {
                  htTxnBatchHeader = new Hashtable();

                  if(strInUpdt.equals("I"))
                  {

                                                          htTxnBatchHeader.put("strAccBank",CaccTargetBank);
                                                          htTxnBatchHeader.put("strAccBranch",CaccTargetBranch);
                                                          htTxnBatchHeader.put("strTxnType",strTxnType);
                                                          htTxnBatchHeader.put("strTxnIndicator",TrDr);
                                                          htTxnBatchHeader.put("strTranStatus",strTranStatus);
                                                          htTxnBatchHeader.put("strUserID",strUserId);
                                                          htTxnBatchHeader.put("strOffrID",strOffrID);
                                                          htTxnBatchHeader.put("lngBatchNo",new Long(transBatchNo));

                                                          htTxnBatchHeader.put("dblTxnAmt",new Double(TxnAmt));
                                                          htTxnBatchHeader.put("strCurrCode",strCurrCode);
                                                          htTxnBatchHeader.put("strInstrType",strInstrType);

                                                          htTxnBatchHeader.put("strTxnIndicator",TrDr);
                                                          htTxnBatchHeader.put("dtCurrentday",dtCurrentDay);
                 }
                  else
                   {

                                                          htTxnBatchHeader.put("strAccBank",CaccTargetBank);
                                                          htTxnBatchHeader.put("strAccBranch",CaccTargetBranch);
                                                          htTxnBatchHeader.put("dblTxnAmt",new Double(TxnAmt));
                                                          htTxnBatchHeader.put("lngBatchNo",new Long(transBatchNo));
                                                          htTxnBatchHeader.put("strTxnIndicator",TrDr);
                                                          htTxnBatchHeader.put("strPrntBank",CaccTargetBank);
                                                          htTxnBatchHeader.put("strPrntBranch",CaccTargetBranch);
                    }

              } //if


     // addCshTransBtchHdr returns the credit, debit and line serial numbers as Integers, which the
     // line map then carries.
     Hashtable htOutput = btchLocal.addCshTransBtchHdr(htTxnBatchHeader,strAddDetailsInupdt,blnValue);

               int intCurrBatchCRSrNo = ((Integer)htOutput.get("intCRSrNo")).intValue();
               int intCurrBatchDRSrNo = ((Integer)htOutput.get("intDRSrNo")).intValue();
               int intCurBatchLineSrNo = ((Integer)htOutput.get("intSrNo")).intValue();

                                                  // The line map describes the target account: bank,
                                                  // branch, module, scheme, number and ISN, with line
                                                  // and instrument currency both set to the base
                                                  // currency.
                                                  Hashtable htTxnDebitBatchLine = new Hashtable();

                                                  htTxnDebitBatchLine.put("strAccBank",CaccTargetBank);
                                                  htTxnDebitBatchLine.put("strAccBranch",CaccTargetBranch);
                                                  htTxnDebitBatchLine.put("strAccModule",CaccTargetModule);
                                                  htTxnDebitBatchLine.put("strAccScheme",CaccTargetScheme);
                                                  htTxnDebitBatchLine.put("strAccAcctNo",CaccTargetAccNo);
                                                  htTxnDebitBatchLine.put("lngAccAcctISN",new Long(CaccTargetISN));
                                                  htTxnDebitBatchLine.put("lngBatchNo",new Long(transBatchNo));
                                                  htTxnDebitBatchLine.put("strCurrCode",strCurrCode);
                                                  htTxnDebitBatchLine.put("dtCurrentDay",dtCurrentDay);
                                                  htTxnDebitBatchLine.put("strInstrCurr",strCurrCode);
                                                  htTxnDebitBatchLine.put("dblTxnAmt",new Double(TxnAmt));
                                                  htTxnDebitBatchLine.put("dblExRate",new Double(dblExRate));
                                                  htTxnDebitBatchLine.put("dblLCYEqv",new Double(dblLCYEqv));
                                                  htTxnDebitBatchLine.put("intSrNo",new Integer(intCurBatchLineSrNo));
                                                  htTxnDebitBatchLine.put("lngInstrNo",new Long(lngInstrNo));
                                                  htTxnDebitBatchLine.put("dtChqDate",dtChqDate);

                                                  htTxnDebitBatchLine.put("strTxnIndicator",TrDr);

                                                  htTxnDebitBatchLine.put("strPartls",CaccTargetPartls);
                                                  htTxnDebitBatchLine.put("strTranStatus",strTranStatus);
                                                  htTxnDebitBatchLine.put("strExTran",strExTran);
                                                  htTxnDebitBatchLine.put("strUserID",strUserId);
                                                  htTxnDebitBatchLine.put("strOffrID",strOffrID);
                                                  htTxnDebitBatchLine.put("strTxnType",strTxnType);
                                                  htTxnDebitBatchLine.put("intCRSrNo",new Integer(intCurrBatchCRSrNo));
                                                  htTxnDebitBatchLine.put("intDRSrNo",new Integer(intCurrBatchDRSrNo));
                                                  htTxnDebitBatchLine.put("intSrNo",new Integer(intCurBatchLineSrNo));
                                                  htTxnDebitBatchLine.put("strPrntBank",CaccTargetBank);
                                                  htTxnDebitBatchLine.put("strPrntBranch",CaccTargetBranch);
                                                  htTxnDebitBatchLine.put("dblNotnlRate",new Double(dblNtnlRte));

                                                  // Only the Complex1 to Complex4 cases add
                                                  // strInstrType; dblNotnlRate is already present, so
                                                  // putting it again changes nothing, and any other
                                                  // case string posts the line without strInstrType.
                                                  if(strCase.equals("Complex1"))
                                                 {
                                                    htTxnDebitBatchLine.put("strInstrType",strInstrType);

                                                 }
                                                 else if(strCase.equals("Complex2"))
                                                 {
                                                        htTxnDebitBatchLine.put("strInstrType",strInstrType);
                                                        htTxnDebitBatchLine.put("dblNotnlRate",new Double(dblNtnlRte));
                                                   }
                                                  else if(strCase.equals("Complex3"))
                                                 {
                                                        htTxnDebitBatchLine.put("strInstrType",strInstrType);
                                                        htTxnDebitBatchLine.put("dblNotnlRate",new Double(dblNtnlRte));
                                                   }
                                                 else if(strCase.equals("Complex4"))
                                                 {
                                                     htTxnDebitBatchLine.put("dblNotnlRate",new Double(dblNtnlRte));
                                                     htTxnDebitBatchLine.put("strInstrType",strInstrType);
                                                }


                                                 // first() positions the scheme cursor so
                                                 // GLACCOUNTISN can be read as the GL account passed
                                                 // with the line.
                                                 schemeRs.first();

                                                 // No try surrounds the batch calls, so their
                                                 // exceptions reach the caller unchanged.
                                                 btchLocal.addCshTransBtchLn(htTxnDebitBatchLine,strCase,blnValue,currencyCode,strBaseCurr, strCurrCode,schemeRs.getLong("GLACCOUNTISN"));
                                                 htOutput = null;
                                                 htTxnDebitBatchLine = null;

  }

  /**
   * generateTransCredit
   * @throws Exception if an error occurs
   * @param accountKey java.util.Hashtable
   * @param targetKey java.util.Hashtable
   * @param txnDetails java.util.Hashtable
   * @param userId java.lang.String
   */

  public void generateTransCredit(Hashtable accountKey,Hashtable targetKey,Hashtable txnDetails,String userId) throws Exception
  {
    RowSet schemeRs = null;
    RowSet acctRs = null;
    RowSet rs = null;

    BtchHdrCtlrHome btchHomeCtlr = null;
    BtchHdrCtlr btchLocal = null;

    // Follows generateTransDebit step for step; the only difference is the indicator TRCR, which
    // goes into both the header and the line.
    String bank = (String)accountKey.get("Bank");
    String branch = (String)accountKey.get("Branch");
    String module = (String)accountKey.get("Module");
    String scheme = (String)accountKey.get("Scheme");
    String acctNo = (String)accountKey.get("AccountNo");
    ((Long)accountKey.get("AccountISN")).longValue();

     // These lookups throw before any batch call when the scheme, account or branch row is
     // missing.
     schemeRs = getSchemeRs(bank,branch,module,scheme);
     acctRs = getAcctRs(accountKey);
     rs = getBranchRs(bank,branch);

     acctRs.beforeFirst();
     acctRs.next();
     String currencyCode = acctRs.getString("CurrencyCode");

    String CaccTargetBank= (String)targetKey.get("Bank");
    String CaccTargetBranch=(String)targetKey.get("Branch");
    String CaccTargetModule=(String)targetKey.get("Module");
    String CaccTargetScheme=(String)targetKey.get("Scheme");
    String CaccTargetAccNo=(String)targetKey.get("AccountNo");
    long CaccTargetISN=((Long)targetKey.get("AccountISN")).longValue();

    long transBatchNo=((Long)txnDetails.get("TransBatchNo")).longValue();
    // The amount posted is the InterestAmount entry; the credit leg reads the same txnDetails keys
    // as the debit leg, so one map satisfies both methods.
    double TxnAmt= ((Double)txnDetails.get("InterestAmount")).doubleValue();
    String particulars = (String)txnDetails.get("Particulars");
    double dblExRate=((Double)txnDetails.get("dblExRate")).doubleValue();
    double dblNtnlRte = ((Double)txnDetails.get("dblNotnlRate")).doubleValue();

    // Particulars again get the target module, scheme and account number appended with no
    // separator.
    String CaccTargetPartls = particulars+CaccTargetModule+CaccTargetScheme+CaccTargetAccNo;
    // The local-currency equivalent is amount times rate with no rounding, for example 200 at 1.5
    // gives 300.0.
    double dblLCYEqv=(TxnAmt*dblExRate);
    String TrDr="TRCR";
    long lngInstrNo = 0;
    // The same year-zero January 1 cheque date as the debit leg, alongside instrument number 0.
    java.sql.Date dtChqDate = new java.sql.Date(-1900,0,1);
    String strInstrType = "";
    int intSrNo = 0;
    String strExTran = "N";
    String strTranStatus = "E";
    String strTxnType = "C";
    String strAccTranInd = "Y";
    String strUserId = userId;
    String strOffrID="";


    acctRs.beforeFirst();
    rs.beforeFirst();

    rs.next();

   String strBaseCurr = rs.getString("BaseCurrency");
   // The line currency is the branch base currency here as well, not the account's CurrencyCode.
   String strCurrCode = strBaseCurr;

   java.sql.Date dtCurrentDay = rs.getDate("CURRENTDAY");

   rs.beforeFirst();

   btchHomeCtlr = (BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr");
    btchLocal = btchHomeCtlr.create();

    // The header lookup uses the target bank and branch with the given transfer batch number.
    Hashtable htOutPutFromRetvDetails = btchLocal.getTrfrHdrBatchDetails(transBatchNo,CaccTargetBank,CaccTargetBranch);

              String strInUpdt = (String)htOutPutFromRetvDetails.get("strInUpdt");

              RowSet rsTxntHdr = (RowSet)htOutPutFromRetvDetails.get("rsTxnHdr");

              String strCase = btchLocal.checkBatchCurrency(currencyCode,strBaseCurr, strCurrCode);

              Hashtable htTxnBatchHeader = null;
              String strAddDetailsInupdt = strInUpdt;
              // blnValue is again a constant false, so the header map is always built.
              boolean blnValue = false;

              if(blnValue == false)
              {
                  htTxnBatchHeader = new Hashtable();

                  if(strInUpdt.equals("I"))
                  {

                                                          htTxnBatchHeader.put("strAccBank",CaccTargetBank);
                                                          htTxnBatchHeader.put("strAccBranch",CaccTargetBranch);
                                                          htTxnBatchHeader.put("strTxnType",strTxnType);
                                                          htTxnBatchHeader.put("strTxnIndicator",TrDr);
                                                          htTxnBatchHeader.put("strTranStatus",strTranStatus);
                                                          htTxnBatchHeader.put("strUserID",strUserId);
                                                          htTxnBatchHeader.put("strOffrID",strOffrID);
                                                          htTxnBatchHeader.put("lngBatchNo",new Long(transBatchNo));

                                                          htTxnBatchHeader.put("dblTxnAmt",new Double(TxnAmt));
                                                          htTxnBatchHeader.put("strCurrCode",strCurrCode);
                                                          htTxnBatchHeader.put("strInstrType",strInstrType);

                                                          htTxnBatchHeader.put("strTxnIndicator",TrDr);
                                                          htTxnBatchHeader.put("dtCurrentday",dtCurrentDay);
                 }
                  else
                   {

                                                          htTxnBatchHeader.put("strAccBank",CaccTargetBank);
                                                          htTxnBatchHeader.put("strAccBranch",CaccTargetBranch);
                                                          htTxnBatchHeader.put("dblTxnAmt",new Double(TxnAmt));
                                                          htTxnBatchHeader.put("lngBatchNo",new Long(transBatchNo));
                                                          htTxnBatchHeader.put("strTxnIndicator",TrDr);
                                                          htTxnBatchHeader.put("strPrntBank",CaccTargetBank);
                                                          htTxnBatchHeader.put("strPrntBranch",CaccTargetBranch);
                    }

              } //if


     // Serial numbers for the line come back from the header call as Integers.
     Hashtable htOutput = btchLocal.addCshTransBtchHdr(htTxnBatchHeader,strAddDetailsInupdt,blnValue);

               int intCurrBatchCRSrNo = ((Integer)htOutput.get("intCRSrNo")).intValue();
               int intCurrBatchDRSrNo = ((Integer)htOutput.get("intDRSrNo")).intValue();
               int intCurBatchLineSrNo = ((Integer)htOutput.get("intSrNo")).intValue();

                                                  Hashtable htTxnDebitBatchLine = new Hashtable();

                                                  htTxnDebitBatchLine.put("strAccBank",CaccTargetBank);
                                                  htTxnDebitBatchLine.put("strAccBranch",CaccTargetBranch);
                                                  htTxnDebitBatchLine.put("strAccModule",CaccTargetModule);
                                                  htTxnDebitBatchLine.put("strAccScheme",CaccTargetScheme);
                                                  htTxnDebitBatchLine.put("strAccAcctNo",CaccTargetAccNo);
                                                  htTxnDebitBatchLine.put("lngAccAcctISN",new Long(CaccTargetISN));
                                                  htTxnDebitBatchLine.put("lngBatchNo",new Long(transBatchNo));
                                                  htTxnDebitBatchLine.put("strCurrCode",strCurrCode);
                                                  htTxnDebitBatchLine.put("dtCurrentDay",dtCurrentDay);
                                                  htTxnDebitBatchLine.put("strInstrCurr",strCurrCode);
                                                  htTxnDebitBatchLine.put("dblTxnAmt",new Double(TxnAmt));
                                                  htTxnDebitBatchLine.put("dblExRate",new Double(dblExRate));
                                                  htTxnDebitBatchLine.put("dblLCYEqv",new Double(dblLCYEqv));
                                                  htTxnDebitBatchLine.put("intSrNo",new Integer(intCurBatchLineSrNo));
                                                  htTxnDebitBatchLine.put("lngInstrNo",new Long(lngInstrNo));
                                                  htTxnDebitBatchLine.put("dtChqDate",dtChqDate);

                                                  htTxnDebitBatchLine.put("strTxnIndicator",TrDr);

                                                  htTxnDebitBatchLine.put("strPartls",CaccTargetPartls);
                                                  htTxnDebitBatchLine.put("strTranStatus",strTranStatus);
                                                  htTxnDebitBatchLine.put("strExTran",strExTran);
                                                  htTxnDebitBatchLine.put("strUserID",strUserId);
                                                  htTxnDebitBatchLine.put("strOffrID",strOffrID);
                                                  htTxnDebitBatchLine.put("strTxnType",strTxnType);
                                                  htTxnDebitBatchLine.put("intCRSrNo",new Integer(intCurrBatchCRSrNo));
                                                  htTxnDebitBatchLine.put("intDRSrNo",new Integer(intCurrBatchDRSrNo));
                                                  htTxnDebitBatchLine.put("intSrNo",new Integer(intCurBatchLineSrNo));
                                                  htTxnDebitBatchLine.put("strPrntBank",CaccTargetBank);
                                                  htTxnDebitBatchLine.put("strPrntBranch",CaccTargetBranch);
                                                  htTxnDebitBatchLine.put("dblNotnlRate",new Double(dblNtnlRte));

                                                  // As on the debit side, only the four Complex cases
                                                  // add strInstrType to the line.
                                                  if(strCase.equals("Complex1"))
                                                 {
                                                    htTxnDebitBatchLine.put("strInstrType",strInstrType);

                                                 }
                                                 else if(strCase.equals("Complex2"))
                                                 {
                                                        htTxnDebitBatchLine.put("strInstrType",strInstrType);
                                                        htTxnDebitBatchLine.put("dblNotnlRate",new Double(dblNtnlRte));
                                                   }
                                                  else if(strCase.equals("Complex3"))
                                                 {
                                                        htTxnDebitBatchLine.put("strInstrType",strInstrType);
                                                        htTxnDebitBatchLine.put("dblNotnlRate",new Double(dblNtnlRte));
                                                   }
                                                 else if(strCase.equals("Complex4"))
                                                 {
                                                     htTxnDebitBatchLine.put("dblNotnlRate",new Double(dblNtnlRte));
                                                     htTxnDebitBatchLine.put("strInstrType",strInstrType);
                                                }


                                                 schemeRs.first();

                                                 // The GL account ISN comes from the first scheme
                                                 // row, and exceptions propagate unchanged.
                                                 btchLocal.addCshTransBtchLn(htTxnDebitBatchLine,strCase,blnValue,currencyCode,strBaseCurr, strCurrCode,schemeRs.getLong("GLACCOUNTISN"));
                                                 htOutput = null;
                                                 htTxnDebitBatchLine = null;

  }

  /**
   * createTransferDetail
   * @throws Exception if an error occurs
   * @param innerKey java.util.Hashtable
   * @param headerKey java.util.Hashtable
   * @param operId java.lang.String
   */

  public void createTransferDetail(Hashtable innerKey,Hashtable headerKey,String operId) throws Exception
  {
    CreateTxfCtlrHome createTxfH = null;
    CreateTxfCtlr createTxf = null;
    long batchNo = 0;
    String txnEntry = "";
    double TxnAmt = 0;

      createTxfH = (CreateTxfCtlrHome)EJBHomeCache.getHome("CreateTxfCtlr");
      createTxf = createTxfH.create();

    try
    {
        // innerKey must hold BatchNo as Long, TxnInd as String and TxnAmt as Double; these feed
        // the header and shadow-balance updates, while innerKey as a whole goes to addTxfDetails.
        batchNo = ((Long)innerKey.get("BatchNo")).longValue();
        txnEntry = (String)innerKey.get("TxnInd");
        // The detail row is added first, then the header total, then the shadow balance; an
        // exception at any step stops the remaining steps and becomes an EJBException with only
        // its message.
        TxnAmt = ((Double)innerKey.get("TxnAmt")).doubleValue();

         //--add to details
        createTxf.addTxfDetails(headerKey,innerKey,operId);

        //===update header
       createTxf.updateTxfHeader(headerKey,batchNo,TxnAmt,txnEntry);

       //======update shadowbalance
       createTxf.updateShadowBal(headerKey,TxnAmt,txnEntry);


    }
    catch(Exception e)
    {
      throw new EJBException(e.getMessage());
    }
    finally
    {
      createTxfH = null;
      createTxf = null;
    }

  }

  /**
   * createCashDetail
   * @throws Exception if an error occurs
   * @param innerKey java.util.Hashtable
   * @param headerKey java.util.Hashtable
   * @param operId java.lang.String
   */

  public void createCashDetail(Hashtable innerKey,Hashtable headerKey,String operId) throws Exception
  {
      CreateCashCtlrHome createCashCtlHome = null;
      CreateCashCtlr createCashCtl = null;
      long batchNo = 0;
      String txnEntry="";
      double TxnAmt = 0.00;

    //initialising the cashctl remote interface
     createCashCtlHome = (CreateCashCtlrHome)EJBHomeCache.getHome("CreateCashCtlr");
     createCashCtl = createCashCtlHome.create();

    try
    {
       // innerKey needs the same three keys as in createTransferDetail, with the same types.
       batchNo=((Long)innerKey.get("BatchNo")).longValue();
       txnEntry=(String)innerKey.get("TxnInd");
       // Same order as createTransferDetail, but updateCashHeader takes no indicator and
       // updateShadowBal takes the indicator before the amount, the reverse of the transfer
       // controller's argument order.
       TxnAmt=((Double)innerKey.get("TxnAmt")).doubleValue();

             //--add to details
        createCashCtl.addCashDetails(headerKey,innerKey,operId);

       //===update header
       createCashCtl.updateCashHeader(headerKey,batchNo,TxnAmt);

       //======update shadowbalance
       createCashCtl.updateShadowBal(headerKey,txnEntry,TxnAmt);
    }
    catch(Exception e)
    {  throw new EJBException(e.getMessage());
    }
    finally
    {
       createCashCtlHome = null;
       createCashCtl = null;
    }
  }

  /**
   * generateCashDebit
   * @throws Exception if an error occurs
   * @param targetKey java.util.Hashtable
   * @param accountKey java.util.Hashtable
   * @param txnDetails java.util.Hashtable
   * @param userId java.lang.String
   */

  public void generateCashDebit(Hashtable targetKey,Hashtable accountKey,Hashtable txnDetails,String userId) throws Exception
  {
    BtchHdrCtlrHome btchHomeCtlr;
    BtchHdrCtlr btchLocal;

    RowSet schemeRs = null;
    RowSet acctRs = null;
    RowSet rs = null;

    String bank = (String)accountKey.get("Bank");
    String branch = (String)accountKey.get("Branch");
    String module = (String)accountKey.get("Module");
    String scheme = (String)accountKey.get("Scheme");
    String acctNo = (String)accountKey.get("AccountNo");
    // accountKey identifies the account the cash line is posted to; unlike the transfer methods,
    // its AccountISN is kept and written into the line.
    long accountIsn = ((Long)accountKey.get("AccountISN")).longValue();


    String CaccTargetBank = (String)targetKey.get("Bank");
    String CaccTargetBranch = (String)targetKey.get("Branch");
    String CaccTargetModule = (String)targetKey.get("Module");
    String CaccTargetScheme = (String)targetKey.get("Scheme");
    String CaccTargetAccNo = (String)targetKey.get("AccountNo");
    long CaccTargetISN = ((Long)targetKey.get("AccountISN")).longValue();

     // Scheme, account and branch rows are read for the target key, so the GL account ISN, the
     // currency and the base currency come from the target account while the line names the source
     // account.
     schemeRs = getSchemeRs(CaccTargetBank,CaccTargetBranch,CaccTargetModule,CaccTargetScheme);

     acctRs = getAcctRs(targetKey);

     rs = getBranchRs(CaccTargetBank,CaccTargetBranch);

     acctRs.beforeFirst();
     acctRs.next();
     String currencyCode = acctRs.getString("CurrencyCode");  //currency code

    // txnDetails keys differ from the transfer methods: TransBatchNo and BatchNo as Long,
    // PayableAmount, NotnlRate and ExRate as Double, InstrumentCode, Particulars and TxnIndicator
    // as String, and TokenNo as Integer.
    long transBatchNo = ((Long)txnDetails.get("TransBatchNo")).longValue();
    long cashBatchNo = ((Long)txnDetails.get("BatchNo")).longValue();
    double payableAmt= ((Double)txnDetails.get("PayableAmount")).doubleValue();

    String instrCode =(String) txnDetails.get("InstrumentCode");
    double notnlRate =((Double)txnDetails.get("NotnlRate")).doubleValue();
    double dblExRate=((Double)txnDetails.get("ExRate")).doubleValue();
    String particulars = (String)txnDetails.get("Particulars");
    String accTranInd = (String)txnDetails.get("TxnIndicator");

    // The local-currency equivalent is the payable amount times ExRate, for example 500 at 0.8
    // gives 400.0.
    double dblLCYEqv=(payableAmt*dblExRate);
    long lngInstrNo = 0;
    java.sql.Date dtChqDate = new java.sql.Date(-1900,0,1);
    String strInstrType = "";
    // Particulars here get the source module, scheme and account number appended, not the
    // target's.
    String CaccTargetPartls = particulars+module+scheme+acctNo;
    int intSrNo = 0;
    String strExTran = "N";
    String strTranStatus = "E";
    // The transaction type is D here, against C in the transfer and header methods.
    String strTxnType = "D";
    String strAccTranInd = "Y";
    String strUserId = userId;
    String strOffrID = "";

    acctRs.beforeFirst();
    rs.beforeFirst();

    rs.next();

    String strBaseCurr = rs.getString("BaseCurrency");

    // The line currency equals the account currency, so checkBatchCurrency receives the account
    // currency twice and the base currency once.
    String strCurrCode = currencyCode;

    java.sql.Date dtCurrentDay = rs.getDate("CURRENTDAY");

    rs.beforeFirst();

    // The source bank and branch become the parent bank and branch in the update-header variant
    // and on the line.
    String strPrntBank = bank;
    String strPrntBranch = branch;

    btchHomeCtlr = (BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr");
    btchLocal = btchHomeCtlr.create();

    try
    {
          // The cash batch header is looked up by cashBatchNo in the source bank and branch, and
          // its strInUpdt again chooses between new-header and update fields.
          Hashtable htOutPutFromRetvDetails = btchLocal.getBatchDetails(cashBatchNo,bank,branch);

          String strInUpdt = (String)htOutPutFromRetvDetails.get("strInUpdt");
          RowSet rsCashBatchHeader = (RowSet)htOutPutFromRetvDetails.get("rsCshTxnBtchHdr");

          String strCase = btchLocal.checkBatchCurrency(currencyCode,strBaseCurr, strCurrCode);

          Hashtable htTxnBatchHeader = null;

          String strAddDetailsInupdt = strInUpdt;

           // TokenNo must be an Integer; it is widened to long for the header's lngTokenNo.
           int tokenNo = ((Integer)txnDetails.get("TokenNo")).intValue();
           long TokenNo =tokenNo;

           // blnValue is a constant true here, so the header block always runs and true is passed
           // to both batch-controller calls.
           boolean blnValue = true;

          if(blnValue == true)
          {
            htTxnBatchHeader = new Hashtable();

              // Both header variants carry bank, branch, type, indicator, batch number, amount and
              // the linked transfer batch number.
              htTxnBatchHeader.put("strAccBank",bank);
              htTxnBatchHeader.put("strAccBranch",branch);
              htTxnBatchHeader.put("strTxnType",strTxnType);
              htTxnBatchHeader.put("strTxnIndicator",accTranInd);
              htTxnBatchHeader.put("lngBatchNo",new Long(cashBatchNo));
              htTxnBatchHeader.put("dblTxnAmt",new Double(payableAmt));
              htTxnBatchHeader.put("lngTrfrBatchNo",new Long(transBatchNo));

              if(strInUpdt.equals("I"))
              {
                // A new header (I) also gets the business date, the local equivalent, status E,
                // the token, the user and an empty officer id.
                htTxnBatchHeader.put("dtCurrentday",dtCurrentDay);
                htTxnBatchHeader.put("dblLCYEqv",new Double(dblLCYEqv));
                htTxnBatchHeader.put("strTranStatus",strTranStatus);
                htTxnBatchHeader.put("lngTokenNo",new Long(TokenNo));
                htTxnBatchHeader.put("strUserID",strUserId);
                htTxnBatchHeader.put("strOffrID",strOffrID);

              }

              else
              {
            htTxnBatchHeader.put("strPrntBank",strPrntBank);
            htTxnBatchHeader.put("strPrntBranch",strPrntBranch);
              }

      } //if blnValue true

    // The serial numbers returned here feed the line map.
    Hashtable htOutput = btchLocal.addCshTransBtchHdr(htTxnBatchHeader,strAddDetailsInupdt,blnValue);

        int intCurrBatchCRSrNo = ((Integer)htOutput.get("intCRSrNo")).intValue();
        int intCurrBatchDRSrNo = ((Integer)htOutput.get("intDRSrNo")).intValue();
        int intCurBatchLineSrNo = ((Integer)htOutput.get("intSrNo")).intValue();

                Hashtable htTxnDebitBatchLine = new Hashtable();

                // The line map names the source account and uses the account currency for both the
                // line and the instrument currency, with InstrumentCode as the instrument type.
                htTxnDebitBatchLine.put("strAccBank",bank);
                htTxnDebitBatchLine.put("strAccBranch",branch);
                htTxnDebitBatchLine.put("strAccModule",module);
                htTxnDebitBatchLine.put("strAccScheme",scheme);
                htTxnDebitBatchLine.put("strAccAcctNo",acctNo);
                htTxnDebitBatchLine.put("lngAccAcctISN",new Long(accountIsn));
                htTxnDebitBatchLine.put("lngBatchNo",new Long(cashBatchNo));
                htTxnDebitBatchLine.put("strCurrCode",currencyCode);
                htTxnDebitBatchLine.put("dtCurrentDay",dtCurrentDay);
                htTxnDebitBatchLine.put("strInstrCurr",currencyCode);
                htTxnDebitBatchLine.put("dblTxnAmt",new Double(payableAmt));
                htTxnDebitBatchLine.put("dblExRate",new Double(dblExRate));
                htTxnDebitBatchLine.put("dblLCYEqv",new Double(dblLCYEqv));
                htTxnDebitBatchLine.put("lngInstrNo",new Long(lngInstrNo));
                htTxnDebitBatchLine.put("dtChqDate",dtChqDate);
                htTxnDebitBatchLine.put("strInstrType",instrCode);

                htTxnDebitBatchLine.put("strTxnIndicator",accTranInd);
                htTxnDebitBatchLine.put("strPartls",CaccTargetPartls);
                htTxnDebitBatchLine.put("strTranStatus",strTranStatus);
                htTxnDebitBatchLine.put("strExTran",strExTran);
                htTxnDebitBatchLine.put("strUserID",strUserId);
                htTxnDebitBatchLine.put("strOffrID",strOffrID);
                htTxnDebitBatchLine.put("strTxnType",strTxnType);
                htTxnDebitBatchLine.put("intCRSrNo",new Integer(intCurrBatchCRSrNo));
                htTxnDebitBatchLine.put("intDRSrNo",new Integer(intCurrBatchDRSrNo));
                htTxnDebitBatchLine.put("intSrNo",new Integer(intCurBatchLineSrNo));

                htTxnDebitBatchLine.put("strPrntBank",bank);
                htTxnDebitBatchLine.put("strPrntBranch",branch);

                // Complex1 puts the same ISN again, leaving the map unchanged; Complex2 and
                // Complex3 add the transfer batch number, notional rate and strTranInd; Complex4
                // adds only the notional rate and strTranInd; other cases add nothing.
                if(strCase.equals("Complex1"))
               {
                  htTxnDebitBatchLine.put("lngAccAcctISN",new Long(accountIsn));
                }
               else if(strCase.equals("Complex2"))
               {
                  htTxnDebitBatchLine.put("lngTrfrBatchNo",new Long(transBatchNo));
                  htTxnDebitBatchLine.put("dblNotnlRate",new Double(notnlRate));
                  htTxnDebitBatchLine.put("strTranInd",accTranInd);

                 }
                else if(strCase.equals("Complex3"))
               {
                    htTxnDebitBatchLine.put("lngTrfrBatchNo",new Long(transBatchNo));
                    htTxnDebitBatchLine.put("dblNotnlRate",new Double(notnlRate));
                    htTxnDebitBatchLine.put("strTranInd",accTranInd);
                }
               else if(strCase.equals("Complex4"))
               {
                   htTxnDebitBatchLine.put("dblNotnlRate",new Double(notnlRate));
                   htTxnDebitBatchLine.put("strTranInd",accTranInd);
               }

              // The GL account ISN comes from the target scheme's first row.
              schemeRs.first();

              // Exceptions from the batch controller propagate unchanged, since this try has only
              // a finally.
              btchLocal.addCshTransBtchLn(htTxnDebitBatchLine,strCase,blnValue,currencyCode,strBaseCurr, strCurrCode,schemeRs.getLong("GLACCOUNTISN"));
              htOutput=null;
              htTxnDebitBatchLine = null;
    }
    finally
    {

      btchLocal = null;
      btchHomeCtlr = null;
      schemeRs = null;
      acctRs = null;
      rs = null;
    }
  }

  /**
   * generateClosing
   * @throws Exception if an error occurs
   * @param transBatchNo long
   * @param accountKey java.util.Hashtable
   * @param userId java.lang.String
   */

  public void generateClosing(long transBatchNo,Hashtable accountKey,String userId) throws Exception
  {
    GenerateTransferFromClosingCtlrHome genCtlrHome = null;
    GenerateTransferFromClosingCtlr genCtlrlocal = null;

    // The closing controller is created before the try, so a lookup or create failure propagates
    // unwrapped.
    genCtlrHome = (GenerateTransferFromClosingCtlrHome)EJBHomeCache.getHome("GenerateTransferFromClosingCtlr");
    genCtlrlocal = genCtlrHome.create();

    String bank = null;
    String branch = null;
    String module = null;
    String scheme = null;
    String acctNo = null;
    long accountIsn = 0;

    try
      {

          bank = (String)accountKey.get("Bank");
          branch = (String)accountKey.get("Branch");
          module = (String)accountKey.get("Module");
          scheme = (String)accountKey.get("Scheme");
          acctNo = (String)accountKey.get("AccountNo");
          accountIsn = ((Long)accountKey.get("AccountISN")).longValue();

           // The scheme, account and branch lookups throw when a row is missing, which stops the
           // closing before any transaction; the branch row also supplies the exchange-rate date.
           RowSet rsSchemeDefinition = getSchemeRs(bank,branch, module, scheme);

           RowSet rsAccountMaster = getAcctRs(accountKey);

           RowSet rsBranchParams = getBranchRs(bank,branch);

           RowSet rsTermLoans = null;

           // getClosingTemp returns the pending transfer rows for this bank, branch and ISN; a
           // null result skips the loop and posts nothing.
           rsTermLoans = genCtlrlocal.getClosingTemp(bank,branch,accountIsn);

            if(rsTermLoans != null)
            {

                   rsTermLoans.beforeFirst();

                    // Each row becomes one genTransaction call, all posted into the batch given by
                    // transBatchNo.
                    while(rsTermLoans.next())
                   {

                      String crBank=rsTermLoans.getString("TransferBank");
                      long crAccountISN=rsTermLoans.getLong("TransferAccountISN");

                      // The transfer target's account row is fetched for each row by its bank and
                      // ISN.
                      RowSet rsAcctRow = genCtlrlocal.getAccountClosingTemp(crBank,crAccountISN);
                      String tModule=rsTermLoans.getString("TransferModule");

                      String tScheme=rsTermLoans.getString("TransferScheme");
                      String currency=rsTermLoans.getString("CurrencyCode");

                      String accTranInd = rsTermLoans.getString("TransInd");

                      Hashtable htRSScheme = new Hashtable();

                      // getRSScheme returns the target scheme's default currency and its scheme
                      // RowSet together in one map.
                      htRSScheme = genCtlrlocal.getRSScheme(tModule,tScheme);

                      String defaultCurrencyId = (String)htRSScheme.get("DefaultCurrencyId");

                      RowSet cssRS = (RowSet)htRSScheme.get("RSTransferScheme");

                      // The branch cursor is moved to its first row on every pass so that getDate
                      // has a current row.
                      rsBranchParams.first();

                      // The rate stays 1.00 when the scheme's default currency equals the row
                      // currency ignoring case, for example usd and USD; otherwise getExchangeRate
                      // supplies it for the branch business date and the row's indicator.
                      double dblRate = 1.00;

                      java.sql.Date dtDefault  = rsBranchParams.getDate("CurrentDay");

                      if(!defaultCurrencyId.equalsIgnoreCase(currency))
                      {
                            Hashtable strurCurrencyExchangeRate = new Hashtable();

                            strurCurrencyExchangeRate = genCtlrlocal.getExchangeRate(dtDefault,defaultCurrencyId,currency,accTranInd);

                            dblRate = ((Double)strurCurrencyExchangeRate.get("Rate")).doubleValue();

                      }

                      // The userId argument is the value passed in genTransaction's payment-mode
                      // position.
                      String paymentMode=userId;

                      // Amount, exchange rate, foreign amount and particulars are taken from the
                      // pending row as stored.
                      double transferamt = rsTermLoans.getDouble("TransAmt");
                      double exRate =rsTermLoans.getDouble("ExchangeRate");
                      double fcyTxnAmt=rsTermLoans.getDouble("FCYTrnAmt");

                      String particulars=rsTermLoans.getString("Particulars");

                    // The fixed trailing arguments are 0, a date built from year -1900, month 0
                    // and day 0, which the lenient constructor rolls back to the last day of the
                    // year before, then empty text, N, E, empty text and C; getRSBranchPram is
                    // called again for every row.
                    genCtlrlocal.genTransaction(bank,branch,transBatchNo,rsAcctRow,cssRS,genCtlrlocal.getRSBranchPram(bank,branch),currency,transferamt,exRate,fcyTxnAmt,accTranInd,particulars,paymentMode,dblRate,0,new java.sql.Date(-1900,0,0),"","N","E","","C");

                   } //while

            }//if value null


      }
      catch(Exception e)
        {
              throw new EJBException(e.getMessage());
        }
      finally
        {
              genCtlrHome = null;
              genCtlrlocal = null;
              bank = null;
              branch = null;
              module = null;
              scheme = null;
              acctNo = null;
         }

  }

  /**
   * getTermLoans
   * @throws Exception if an error occurs
   * @param accountISN long
   * @param bank java.lang.String
   * @return javax.sql.RowSet
   */

  public RowSet getTermLoans(long accountISN,String bank) throws Exception
  {
   String termLoansData="";

   DataCtlrHome dataCtlrHome = null;
   DataCtlr dataCtlr = null;

   RowSet rsTermLoans = null;

     dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
     dataCtlr = dataCtlrHome.create();

   try
   {
    //===called for getting details from termLoansData;
      termLoansData = "select * from termloansdata where bank='" +quoteText(bank)+ "' and accountisn=" + accountISN  +"";

            rsTermLoans = dataCtlr.getRowSet(termLoansData);

        // Only the empty check is turned into an EJBException; a failing getRowSet propagates with
        // its own exception, because the outer try has only a finally.
        try
        {
          if(!rsTermLoans.next())
            throw new Exception("No Record Found");

         rsTermLoans.beforeFirst();
        }
        catch(Exception e)
        {
          throw new EJBException("Records Not Found In TERMLOANSDATA Table");
        }


   }
   finally
   {
     dataCtlrHome = null;
     dataCtlr = null;
     dataCtlrHome = null;
     dataCtlr = null;
   }

    return rsTermLoans;

  }


  /**
   * getVoucherDetailsCust
   * @throws Exception if an error occurs
   * @param bank java.lang.String
   * @param branch java.lang.String
   * @param customerId java.lang.String
   * @return javax.sql.RowSet
   */
  public RowSet getVoucherDetailsCust(String bank,String branch,String customerId) throws Exception
    {
      RowSet rsCreditVoucher = null;

      BankAccountService bankaccService;

        bankaccService=new BankAccountService();

     try
     {
        // There is no catch, so service exceptions propagate unchanged, unlike the wrapping in
        // getCreditDetails.
        rsCreditVoucher = bankaccService.getCreditVoucherForCustomer(bank,branch,customerId);
     }
     finally
     {
       bankaccService = null;
     }

       return rsCreditVoucher;

    }

  /**
   * getVoucherDetailsAcct
   * @throws Exception if an error occurs
   * @param bank java.lang.String
   * @param branch java.lang.String
   * @param accountISN long
   * @return javax.sql.RowSet
   */

    public RowSet getVoucherDetailsAcct(String bank,String branch,long accountISN) throws Exception
    {
      RowSet rsCreditVoucher = null;

     BankAccountService bankaccService;

        bankaccService=new BankAccountService();

    try
    {
      // Same as getVoucherDetailsCust but selected by account ISN instead of customer id.
      rsCreditVoucher = bankaccService.getCreditVoucherForAccount(bank,branch,accountISN);
    }
    finally
    {
      bankaccService = null;
    }
      return rsCreditVoucher;
    }

  /**
   * getAcCloseDetails
   * @throws Exception if an error occurs
   * @param bank java.lang.String
   * @param branch java.lang.String
   * @param AccountISN long
   * @return javax.sql.RowSet
   */

    public RowSet getAcCloseDetails(String bank,String branch,long AccountISN) throws Exception
    {
      RowSet rsClosedetails = null;

      BankAccountService bankaccService;

        bankaccService=new BankAccountService();

    try
    {
      // The closure register RowSet comes straight from the service, with failures propagating
      // unchanged.
      rsClosedetails = bankaccService.getAccountClosureRegister(bank,branch,AccountISN);
    }
    finally
    {
      bankaccService = null;
    }
      return rsClosedetails;
    }

  /**
   * updateACCloseDetails
   * @throws Exception if an error occurs
   * @param bank java.lang.String
   * @param branch java.lang.String
   * @param accountISN long
   * @return boolean
   */

    public boolean updateACCloseDetails(String bank,String branch,long accountISN) throws Exception
    {
      BankAccountService bankaccService;

      bankaccService=new BankAccountService();
        try
        {
          // The service call's effect is the only result; true is returned whenever it does not
          // throw.
          bankaccService.updateClosureRegisterOfficer(bank,branch,accountISN);
        }
        finally
        {
          bankaccService = null;
        }
          return true;
    }
  /**
   * updateACCloseDetails
   * @throws Exception if an error occurs
   * @param hstDropStage dm.ejb.utils.DHash
   * @return boolean
   */

    public boolean updateACCloseDetails(DHash hstDropStage) throws Exception
    {
      BankAccountService bankaccService;
        // The DHash is handed to updateAccountMasterDate as is, and true is returned unless it
        // throws.
        bankaccService=new BankAccountService();
        try
        {  bankaccService.updateAccountMasterDate(hstDropStage);
        }
        finally
        {
          bankaccService = null;
        }
          return true;
    }
  /**
   * deleteAc
   * @throws Exception if an error occurs
   * @param accISN long
   * @param bank java.lang.String
   * @return boolean
   */

  public boolean deleteAc(long accISN,String bank) throws Exception
  {
      BankAccountService bankaccService;

        bankaccService=new BankAccountService();

        try
        {
          // Returns true whenever deleteAccountClosure does not throw; its exceptions propagate
          // unchanged.
          bankaccService.deleteAccountClosure(accISN,bank);
        }
        finally
        {
          bankaccService = null;
        }

           return true;
  }


  /**
   * insertupdateInterestHistory
   * @throws Exception if an error occurs
   * @param hdrop dm.ejb.utils.DHash
   */

  public void insertupdateInterestHistory(DHash hdrop) throws Exception
  {

      DataCtlrHome dch = null;
      DataCtlr dc = null;

      dch = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
      // The DataCtlr is created before the try, so its lookup failure is not wrapped.
      dc = dch.create();

      String sql = "";
      String charged = "Y";

        try
        {
           // Every existing interesthistory row for the bank, branch, module, scheme and account
           // number is marked charged Y, not just the latest; the update count is not checked, so
           // zero matching rows is accepted.
           sql = "update interesthistory set charged='" +charged+"' where " +
                 "bank='" +quoteText(hdrop.getString("strBank"))+"' and " +
                 "branch='"+quoteText(hdrop.getString("strBranch"))+"' and " +
                 "module='"+quoteText(hdrop.getString("Module"))+"' and " +
                 "scheme='"+quoteText(hdrop.getString("Scheme"))+"' and " +
                 "accountno='"+quoteText(hdrop.getString("AccountNo"))+"' ";



           dc.updateRecord(sql);

                // One new row is then inserted, also charged Y, with strprodcode used for both
                // INTERESTCODE and PRODUCTCODE and strcurrdate for both APPLIEDDATE and
                // CHARGEDDATE, the dates going in as quoted text.
                dc.addNewRecord("insert into interesthistory " +
                                     "(BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, " +
                                     "ACCOUNTISN, INTERESTCODE, APPLIEDDATE, " +
                                     "INTERESTAMOUNT, CHARGED, PRODUCTCODE, CHARGEDDATE)" +
                                     " values " +
                                     "('"+quoteText(hdrop.getString("strBank"))+"'," +
                                     "'"+quoteText(hdrop.getString("strBranch"))+"'," +
                                     "'"+quoteText(hdrop.getString("Module"))+"'," +
                                     "'"+quoteText(hdrop.getString("Scheme"))+"'," +
                                     "'"+quoteText(hdrop.getString("AccountNo"))+"'," +
                                     ""+hdrop.getLong("AccountISN")+"," +
                                     "'"+quoteText(hdrop.getString("strprodcode"))+"'," +
                                     "'"+quoteText(hdrop.getString("strcurrdate"))+"'," +
                                     ""+hdrop.getDouble("intamt")+"," +
                                     "'"+charged+"','"+quoteText(hdrop.getString("strprodcode"))+"','"+quoteText(hdrop.getString("strcurrdate"))+"')");



      }
      catch(Exception e)
        {
          // The failure is printed before being rethrown as an EJBException carrying only its
          // message.
          System.out.println("cannot insert update"+e);
          throw new EJBException(e.getMessage());
       }


    finally
    {

        sql = null;
        dch= null;
        dc = null;
    }


  }

    /**
     * Computes the minimum interest to recover when the account is closed
     * before the minimum interest recovery days have passed.
     * @param hstDropStage account and interest details
     * @return the minimum interest recovery amount, rounded to a whole number
     * @throws Exception if an error occurs
     */
    public int minInterestRecovery(DHash hstDropStage) throws Exception
    {
      // Keys here carry the str, int, db and dt prefixes, while
      // getInterestRateForMinDaysIntRecovery reads similar values under unprefixed keys, so the
      // two DHash layouts are not interchangeable.
      String strInterestAsAndWhen = hstDropStage.getString("strInterestAsAndWhen");
      int intMinIntRecoDays = hstDropStage.getInt("intMinIntRecoDays");
      double dbRate = hstDropStage.getDouble("dbRate");
      double dbDisbursementAmt = hstDropStage.getDouble("dbDisbursementAmt");
      java.util.Date dtOpen = hstDropStage.getDate("dtOpen");
      java.util.Date dtCurr = hstDropStage.getDate("dtCurr");
      String strBank = hstDropStage.getString("strBank");
      String strBranch = hstDropStage.getString("strBranch");
      String strModule = hstDropStage.getString("strModule");
      String strScheme = hstDropStage.getString("strScheme");
      String strAccountNo = hstDropStage.getString("strAccountNo");

      // The default of the current time is never used, because noOfDays switches to the
      // charge-date difference only under the same containsKey test that overwrites it.
      java.util.Date dtIntPayChargeDate = new java.util.Date();

      if(hstDropStage.containsKey("IntPayChargeDate"))
      {
           dtIntPayChargeDate = hstDropStage.getDate("IntPayChargeDate");
      }

      // flag1 and flag2 start at 1 and drop to 0 when their query finds a credit-side indicator;
      // any query failure before that point leaves them at 1.
      int flag1 = 1;
      int flag2 = 1;

      int intMinIntRecoAmt = 0;

      int intDaysAfterOpen = 0;

      MainCtlrHome mainCtlrHome = null;
      DataCtlrHome dataCtlrHome = null;
      MainCtlr mainCtlr = null;
      DataCtlr dataCtlr = null;

      // Homes are looked up through an EJBHomeCache instance with the explicit server address from
      // DMServers, unlike the static getHome used by most other methods.
      EJBHomeCache eJBHomeCache = new EJBHomeCache();

      mainCtlrHome = (MainCtlrHome) eJBHomeCache.getHome("dm.ejb.common.MainCtlrHome","MainCtlr",
      DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
      mainCtlr = mainCtlrHome.create();

      dataCtlrHome= (DataCtlrHome) eJBHomeCache.getHome("dm.ejb.common.DataCtlrHome","DataCtlr",
      DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
      dataCtlr = dataCtlrHome.create();

      // Days since opening come from DateUtil.diffDays; the condition below requires the value to
      // be 0 or more and below the minimum days.
      intDaysAfterOpen = DateUtil.diffDays(dtCurr,dtOpen);

      // Dates become dd-MMM-yyyy text for the last two string parameters of both queries; month
      // names follow the JVM default locale.
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");

      String fromDate = simpleDateFormat.format(dtOpen);
      String toDate = simpleDateFormat.format(dtCurr);

      Vector vctTermLoansPLSqlFunNonprincipal = null;
      Vector vctTermLoansParaNonprincipal = null;
      RowSet rstMinIntRecoNonPrinciapl = null;

      vctTermLoansPLSqlFunNonprincipal = new Vector();
      vctTermLoansParaNonprincipal = new Vector();

      // Seven String type markers line up one to one with the seven values added next: bank,
      // branch, module, scheme, account number, from date and to date.
      vctTermLoansPLSqlFunNonprincipal.add("String");
      vctTermLoansPLSqlFunNonprincipal.add("String");
      vctTermLoansPLSqlFunNonprincipal.add("String");
      vctTermLoansPLSqlFunNonprincipal.add("String");
      vctTermLoansPLSqlFunNonprincipal.add("String");
      vctTermLoansPLSqlFunNonprincipal.add("String");
      vctTermLoansPLSqlFunNonprincipal.add("String");

      vctTermLoansParaNonprincipal.add(strBank);
      vctTermLoansParaNonprincipal.add(strBranch);
      vctTermLoansParaNonprincipal.add(strModule);
      vctTermLoansParaNonprincipal.add(strScheme);
      vctTermLoansParaNonprincipal.add(strAccountNo);
      vctTermLoansParaNonprincipal.add(fromDate);
      vctTermLoansParaNonprincipal.add(toDate);

      try
      {
        // The rows from query 9426 are scanned for a TXNINDICATOR whose last two characters equal
        // CR, ignoring case.
        rstMinIntRecoNonPrinciapl  = mainCtlr.getGenericRowSet(9426,vctTermLoansPLSqlFunNonprincipal,vctTermLoansParaNonprincipal);

        rstMinIntRecoNonPrinciapl.beforeFirst();

        // The first next() only tests for rows; the rewind restarts the scan from the first row.
        if(rstMinIntRecoNonPrinciapl.next())
        {
          rstMinIntRecoNonPrinciapl.beforeFirst();

          while(rstMinIntRecoNonPrinciapl.next())
          {
            // An indicator shorter than two characters makes substring throw; the catch absorbs
            // it, leaving flag1 as it was at that point.
            if(rstMinIntRecoNonPrinciapl.getString("TXNINDICATOR").substring(rstMinIntRecoNonPrinciapl.getString("TXNINDICATOR").length()-2,rstMinIntRecoNonPrinciapl.getString("TXNINDICATOR").length()).equalsIgnoreCase("CR"))
            {
              flag1 = 0;

              break;
            }
          }
        }
      }catch(Exception e)
      {
        // a failed lookup leaves flag1 unchanged
      }
      Vector vctTermLoansPLSqlFunPrincipal = null;
      Vector vctTermLoansParaPrincipal = null;
      RowSet rstMinIntRecoPrinciapl = null;

      vctTermLoansPLSqlFunPrincipal = new Vector();
      vctTermLoansParaPrincipal = new Vector();

      vctTermLoansPLSqlFunPrincipal.add("String");
      vctTermLoansPLSqlFunPrincipal.add("String");
      vctTermLoansPLSqlFunPrincipal.add("String");
      vctTermLoansPLSqlFunPrincipal.add("String");
      vctTermLoansPLSqlFunPrincipal.add("String");
      vctTermLoansPLSqlFunPrincipal.add("String");
      vctTermLoansPLSqlFunPrincipal.add("String");

      vctTermLoansParaPrincipal.add(strBank);
      vctTermLoansParaPrincipal.add(strBranch);
      vctTermLoansParaPrincipal.add(strModule);
      vctTermLoansParaPrincipal.add(strScheme);
      vctTermLoansParaPrincipal.add(strAccountNo);
      vctTermLoansParaPrincipal.add(fromDate);
      vctTermLoansParaPrincipal.add(toDate);

      try
      {
        // Query 9463 gets the same seven parameters and sets flag2 by the same last-two-characters
        // CR test.
        rstMinIntRecoPrinciapl  = mainCtlr.getGenericRowSet(9463,vctTermLoansPLSqlFunPrincipal,vctTermLoansParaPrincipal);

        rstMinIntRecoPrinciapl.beforeFirst();

        if(rstMinIntRecoPrinciapl.next())
        {
          rstMinIntRecoPrinciapl.beforeFirst();

          while(rstMinIntRecoPrinciapl.next())
          {
            if(rstMinIntRecoPrinciapl.getString("TXNINDICATOR").substring(rstMinIntRecoPrinciapl.getString("TXNINDICATOR").length()-2,rstMinIntRecoPrinciapl.getString("TXNINDICATOR").length()).equalsIgnoreCase("CR"))
            {
              flag2 = 0;

              break;
            }
          }
        }
      } catch(Exception e)
      {
        // a failed lookup leaves flag2 unchanged
      }

      String strBankType = "";

        Vector vctBank = null;
        Vector vctBankPara = null;
        RowSet rsBank = null;
        // Query 226 on DataCtlr reads BANKTYPE for the bank; if it fails strBankType stays empty,
        // so the N branch of the condition below cannot match.
        int intQueryNO = 226;

        vctBank = new Vector();
        vctBankPara = new Vector();
        vctBank.add("String");
        vctBankPara.add(strBank);

        try
        {
            rsBank = dataCtlr.getRowSet(intQueryNO,vctBank,vctBankPara);
            rsBank.first();
            strBankType = rsBank.getString("BANKTYPE");
        }
        catch (Exception exception)
        { }

      // Recovery applies only when disbursement and minimum days are positive, the account age is
      // from 0 to minimum days minus 1, and either the mode is A with neither query finding a
      // credit or the mode is N at a bank of type D. With 100 minimum days, age 30 passes and age
      // 100 fails.
      if((dbDisbursementAmt > 0) && (intMinIntRecoDays > 0) && ((strInterestAsAndWhen.equalsIgnoreCase("A") && (flag1 == 1) && (flag2 == 1)) || ((strInterestAsAndWhen.equalsIgnoreCase("N") && (strBankType.equalsIgnoreCase("D"))))) && (intDaysAfterOpen >= 0) && (intDaysAfterOpen < intMinIntRecoDays) )
      {

        String pattern = "0";

        DecimalFormat decimalFormat = null;

        // Pattern 0 formats with no decimals and no grouping, using half-even rounding, so 986.30
        // becomes 986 and 2.5 becomes 2, and the text parses back with Integer.parseInt.
        decimalFormat = new DecimalFormat(pattern);

        // Interest runs for the full minimum days unless IntPayChargeDate is given, in which case
        // the day count becomes the difference MainCtlr reports between the current date and that
        // charge date.
        int noOfDays=intMinIntRecoDays;

        if( hstDropStage.containsKey("IntPayChargeDate") )
        {
           noOfDays = mainCtlr.getDateDiff(dtCurr,dtIntPayChargeDate);
        }

        // Simple interest on the disbursement at an annual percentage over a 365-day year: 100000
        // for 30 days at 12 gives 100000 × 30 × 12 / 36500 = 986.30.
        double dblMinIntRecoAmt = ( dbDisbursementAmt * noOfDays  * dbRate ) / ( 100 * 365 );

        // When tlInterestAmount is present, interest already summed from INTERESTHISTORY for the
        // account is subtracted and the result floored at 0; only the key's presence matters, not
        // its value.
        if(hstDropStage.containsKey("tlInterestAmount"))
        {
            double dbInterestAmount = sumInterestAmount(strBank, strBranch, strModule, strScheme, strAccountNo);

            dblMinIntRecoAmt = dblMinIntRecoAmt - dbInterestAmount;

            if(dblMinIntRecoAmt <0)
                dblMinIntRecoAmt = 0;
        }

        // An amount beyond the int range formats to text that Integer.parseInt rejects with
        // NumberFormatException.
        intMinIntRecoAmt = Integer.parseInt(decimalFormat.format(dblMinIntRecoAmt));
      }

      // Returns 0 whenever the condition above is false.
      return intMinIntRecoAmt;
    }

    /**
     * Fetches the interest rate through DMSF_GETINTERESTRATE.
     * @param hstDropStage account details
     * @return the interest rate, or 0 when none is returned
     * @throws Exception if an error occurs
     */
    public double getInterestRateForMinDaysIntRecovery(DHash hstDropStage)  throws Exception
    {
      double dblRate = 0;

      String strBank = hstDropStage.getString("Bank");
      String strBranch = hstDropStage.getString("Branch");
      String strModule = hstDropStage.getString("Module");
      String strScheme = hstDropStage.getString("Scheme");
      String strAccountNo = hstDropStage.getString("AccountNo");
      String strBaseCurrency = hstDropStage.getString("BaseCurrency");
      String strProductCode = hstDropStage.getString("ProductCode");

      // The business date comes from AppParams.getBranchParam for the bank and branch, not from
      // the DHash.
      java.sql.Date dtCurrent = AppParams.getBranchParam(strBank, strBranch).getCurrentDay();

      double dbDisbursementAmt = hstDropStage.getDouble("DisbursementAmt");

      // Nine arguments fill the function's nine placeholders in order: bank, branch, base
      // currency, module, scheme, account number, product code, business date and the disbursement
      // amount as a Double.
      Object[] objArrayGetInterestRate = new Object[9];
      SPInfo spInfoResult = null;
      // The parameter-type array is empty and the result type is VARCHAR, so the function's answer
      // arrives as text.
      int[] intArrayParaTypes = {};
      int intResType = Types.VARCHAR;
      objArrayGetInterestRate[0] = strBank;
      objArrayGetInterestRate[1] = strBranch;
      objArrayGetInterestRate[2] = strBaseCurrency;
      objArrayGetInterestRate[3] = strModule;
      objArrayGetInterestRate[4] = strScheme;
      objArrayGetInterestRate[5] = strAccountNo;
      objArrayGetInterestRate[6] = strProductCode;
      objArrayGetInterestRate[7] = dtCurrent;
      objArrayGetInterestRate[8] = new Double (dbDisbursementAmt);

      try
      {
          // Only SQLException is converted, to a DMEjbException with a fixed message; getDataMgr
          // itself throws DMEjbException when the data manager cannot be created.
          spInfoResult = getDataMgr().callFunction("{? = call DMSF_GETINTERESTRATE(?,?,?,?,?,?,?,?,?)}",objArrayGetInterestRate,intResType,intArrayParaTypes);
      }
      catch(SQLException sQLException)
      {
          throw new DMEjbException("Error in Calling DMSF_GETINTERESTRATE");
      }
      // The text result is split on # and only the first token is parsed, so 12.5#2 gives 12.5; a
      // null result leaves 0, while an empty string makes nextToken throw NoSuchElementException.
      if((spInfoResult != null) && (spInfoResult.getString() != null))
      {
        String strResult = spInfoResult.getString();
        StringTokenizer stringTokenizer = new StringTokenizer(strResult,"#");
        dblRate = Double.parseDouble(stringTokenizer.nextToken());
      }

      return dblRate;
    }

  /**
   * checkMinIntRecovery
   * @throws Exception if an error occurs
   * @param strBank java.lang.String
   * @param strBranch java.lang.String
   * @param dtSystemDate java.util.Date
   * @param openAcctRS rows of the open accounts
   * @return "Y" or "N" for each row of openAcctRS
   */
   public String[] checkMinIntRecovery(String strBank,String strBranch,java.util.Date dtSystemDate,RowSet openAcctRS) throws Exception
   {

                MainCtlr mainCtlr = null;
                MainCtlrHome mainCtlrHome  = null;

                // MainCtlr comes from the static getHome and is shared by every query in the loop.
                mainCtlrHome = (MainCtlrHome) EJBHomeCache.getHome("MainCtlr");

                mainCtlr = mainCtlrHome.create();

                RowSet rs = null;
                long lngTxnId = 0L;
                java.sql.Date dtOpenDate = null ;

                Vector vTypes = new Vector();
                Vector vValues = new Vector();

                int intMinIntRecDays = 0;
        int day_diff =0;

           int l=0;

           // The result array is sized from the row count by moving to the last row and reading
           // getRow; an empty RowSet gives length 0, and the rewind lets the loop fill one slot
           // per row in order.
           openAcctRS.last();
           String[] strminAmount = new String[openAcctRS.getRow()];

           openAcctRS.beforeFirst();

           while(openAcctRS.next())
           {

                   String strModule= openAcctRS.getString("MODULE");
                   String strScheme = openAcctRS.getString("SCHEME");
                   String strAcctNo = openAcctRS.getString("ACCOUNTNO");
                   // The ISN from the open-accounts row is replaced by the one query 9531 returns,
                   // when that query yields a row.
                   long lngAcctISN = openAcctRS.getLong("ACCOUNTISN");
                   boolean flag_max = false;
                   day_diff = 0;
                   intMinIntRecDays = 0;

                  // The type and value vectors are reused and cleared before each query, so
                  // parameters from one query do not carry into the next.
                  vTypes.clear();
                  vValues.clear();

                  vTypes.addElement("String");
                  vTypes.addElement("String");
                  vTypes.addElement("String");
                  vTypes.addElement("String");
                  vTypes.addElement("String");

                  vValues.addElement(strBank);
                  vValues.addElement(strBranch);
                  vValues.addElement(strModule);
                  vValues.addElement(strScheme);
                  vValues.addElement(strAcctNo);

                  try
                  {
                      // Query 9531 takes bank, branch, module, scheme and account number; its
                      // OPENDATE gives day_diff as MainCtlr's difference from the opening date to
                      // dtSystemDate, and without a row day_diff stays 0.
                      rs = mainCtlr.getGenericRowSet(9531,vTypes,vValues);
                  }
                  catch(Exception e)
                  {
                  }

                 if(rs!=null && rs.first())
                 {

                      dtOpenDate = rs.getDate("OPENDATE");
                      lngAcctISN = rs.getLong("ACCOUNTISN");

                     day_diff = mainCtlr.getDateDiff(dtOpenDate,dtSystemDate);
                 }

                  vTypes.clear();
                  vValues.clear();
                  rs = null;

                  vTypes.addElement("String");
                  vTypes.addElement("String");
                  vTypes.addElement("String");
                  vTypes.addElement("String");

                  vValues.addElement(strBank);
                  vValues.addElement(strBranch);
                  vValues.addElement(strModule);
                  vValues.addElement(strScheme);

                 try
                 {
                     // Query 9532 reads MININTRECODAYS for the scheme; if it fails or returns
                     // nothing the minimum stays 0.
                     rs = mainCtlr.getGenericRowSet(9532,vTypes,vValues);
                 }
                 catch(Exception e)
                 {

                 }

                 if(rs!=null && rs.first() )
                 {
                    intMinIntRecDays = rs.getInt("MININTRECODAYS");
                 }

                 // flag_max starts true only when the account is older than the minimum days, for
                 // example 45 days against 30.
                 if(day_diff > intMinIntRecDays)
                 {
                    flag_max = true;
                 }

                 String strTxnInd="";

                    vTypes.clear();
                    vValues.clear();
                    rs = null;


                    // From here the single Long ISN parameter is reused unchanged for queries
                    // 9530, 9737 and 9551.
                    vTypes.addElement("Long");

                    vValues.addElement(new Long(lngAcctISN));

                  try
                  {
                      rs = mainCtlr.getGenericRowSet(9530,vTypes,vValues);
                  }
                  catch(Exception e)
                  {

                  }

                  // When query 9530 returns a row, whether its indicator ends in CR replaces
                  // flag_max outright, so an account older than the minimum with a non-CR
                  // indicator goes back to false.
                  if(rs!=null)
                  {
                      if (rs.first())
                      {
                          strTxnInd = rs.getString("TXNINDICATOR");
                          boolean flag_mincrecdays = strTxnInd.endsWith("CR");
                          flag_max = flag_mincrecdays;
                          System.out.println(" === flag === "+flag_max);

                      }
                  }

              rs = null;

              try
              {
                  // Query 9737 runs with the same ISN and, when it has a row, overrides flag_max
                  // again by the same test, so its answer takes precedence over that of 9530.
                  rs = mainCtlr.getGenericRowSet(9737,vTypes,vValues);
              }
              catch(Exception e)
              {
              }

              if(rs != null)
              {
                  if(rs.first())
                  {
                      strTxnInd = rs.getString("TXNINDICATOR");
                      boolean flag_mincrecdays = strTxnInd.endsWith("CR");
                      flag_max = flag_mincrecdays;
                      System.out.println(" === record is in TxnHistory flag === "+flag_max);

                  }
              }



                  rs = null;


                  try
                  {
                      rs = mainCtlr.getGenericRowSet(9551,vTypes,vValues);
                  }
                  catch(Exception e)
                  {
                  }

                  // With no row from 9551 both amounts stay 0 and flag_max is left as the
                  // indicator checks set it.
                  double intcharged = 0.0;
                  double arrearsnormalint = 0.0;

                  if(rs != null )
                  {
                    if (rs.first())
                    {
                      intcharged = rs.getDouble("INTCHARGED");
                      arrearsnormalint = rs.getDouble("ARREARSNORMALINT");
                    }
                  }


                  // Any positive charged interest or normal-interest arrears forces flag_max true,
                  // overriding both indicator checks.
                  if(intcharged > 0 || arrearsnormalint > 0)
                  {
                      flag_max = true;
                      System.out.println(" === flag intcharged and arrearsnormalint === "+flag_max);

                  }


                  // Y is written when flag_max ended false and N when it ended true, at the index
                  // matching the row's position.
                  if(!flag_max)
                   {
                      strminAmount[l] = "Y";
                   }
                   else
                   {
                       strminAmount[l] = "N";
                   }
                  l++;
           }
           return strminAmount;
  }
    /**
     * Updates the interest pay charged date using the scheme's minimum
     * interest recovery days.
     * @param strBank java.lang.String
     * @param strBranch java.lang.String
     * @param strModule java.lang.String
     * @param strScheme java.lang.String
     * @param strAccountNo java.lang.String
     * @return the result of the update
     * @throws Exception if an error occurs
     */
    public int updateIntPayChargedDate(String strBank,String strBranch,String strModule,String strScheme,String strAccountNo) throws Exception
    {
                int intDateDiff = 0;

                MainCtlr mainCtlr = null;
                MainCtlrHome mainCtlrHome  = null;

                Vector vTypes = new Vector();
                Vector vValues = new Vector();

                RowSet rs = null;

                int intMinIntRecoDays = 0;

                // MainCtlr comes from the static getHome; lookup failures propagate unwrapped.
                mainCtlrHome = (MainCtlrHome) EJBHomeCache.getHome("MainCtlr");

                mainCtlr = mainCtlrHome.create();

                vTypes.add("String");
                vTypes.add("String");
                vTypes.add("String");
                vTypes.add("String");

                vValues.add(strBank);
                vValues.add(strBranch);
                vValues.add(strModule);
                vValues.add(strScheme);

                // A failing query 9532 is ignored and leaves the minimum days at 0.
                try
                {
                    rs = mainCtlr.getGenericRowSet(9532,vTypes,vValues);
                }
                catch(Exception e)
                {
                }


                if(rs!=null && rs.first())
                {
                    intMinIntRecoDays = rs.getInt("MININTRECODAYS");
                }


                vTypes.clear();
                vValues.clear();

                // Update query 9739 takes an int followed by five strings, in the same order as
                // the values added below.
                vTypes.addElement("int");
                vTypes.addElement("String");
                vTypes.addElement("String");
                vTypes.addElement("String");
                vTypes.addElement("String");
                vTypes.addElement("String");

                // The first value is the minimum days minus one, so 30 days is sent as 29, and a
                // missing minimum is sent as -1.
                vValues.addElement(new Integer(intMinIntRecoDays-1));
                vValues.addElement(strBank);
                vValues.addElement(strBranch);
                vValues.addElement(strModule);
                vValues.addElement(strScheme);
                vValues.addElement(strAccountNo);

                System.out.println(" ** updating table query ** ");

                // Returns what addUpdateDeleteBalance reports for query 9739, unchanged; its
                // exceptions propagate.
                intDateDiff =  mainCtlr.addUpdateDeleteBalance(9739,vTypes,vValues);

                return intDateDiff;

    }

   /**
    * Returns the account products read by query 9874.
    * @param rtnParam parameter types of the query
    * @param methodParam parameter values of the query; the fourth is the product code
    * @return the account products
    * @throws Exception if an error occurs
    */
  public AccountProduct[] getSummary(Vector rtnParam,Vector methodParam) throws Exception
   {
        MainCtlrHome mainCtlrHome = null;
        MainCtlr mainCtlr = null;
        AccountProduct[] objAccountProduct = null;
        RowSet rsAccountProduct = null;

        mainCtlrHome = (MainCtlrHome) EJBHomeCache.getHome("MainCtlr");
        mainCtlr = mainCtlrHome.create();
        // Query 9874 runs with the caller's vectors as given, and its exceptions propagate
        // unchanged.
        rsAccountProduct = mainCtlr.getGenericRowSet(9874,rtnParam,methodParam);

        // The product code is cast to String from methodParam, so the vector needs at least four
        // elements and that element must be a String.
        objAccountProduct = buildAccountProducts((String)methodParam.get(3),rsAccountProduct);

        return objAccountProduct;
   }

    /**
     * Builds one account product for each row.
     * @param strProductCode product code given to every product
     * @param rsAccountProducts rows with PRODUCTAMOUNT and PRODUCTDATE
     * @return the account products
     * @throws Exception if an error occurs
     */
  private AccountProduct[] buildAccountProducts(String strProductCode,RowSet rsAccountProducts) throws Exception
    {
        // Moving to the last row gives the row count for the array; an empty RowSet gives an empty
        // array, because getRow reports 0 when there is no current row.
        rsAccountProducts.last();

        AccountProduct[] objAccountProduct = new AccountProduct[rsAccountProducts.getRow()];

        rsAccountProducts.beforeFirst();

        int intIndex = 0;

        // Every product gets the same product code, while amount and date come from each row in
        // order.
        while(rsAccountProducts.next())
        {
            objAccountProduct[intIndex] = new AccountProduct();
            objAccountProduct[intIndex].setProductCode(strProductCode);
            objAccountProduct[intIndex].setProductAmount(rsAccountProducts.getDouble("PRODUCTAMOUNT"));
            objAccountProduct[intIndex].setProductDate(rsAccountProducts.getDate("PRODUCTDATE"));
            intIndex++;
        }
        return objAccountProduct;
    }

    /**
     * Sums the interest amount recorded in INTERESTHISTORY for the account.
     * @param strBank java.lang.String
     * @param strBranch java.lang.String
     * @param strModule java.lang.String
     * @param strScheme java.lang.String
     * @param strAccountNo java.lang.String
     * @return the summed interest amount, or 0 when nothing is found
     * @throws RemoteException if the remote call fails
     */
    private double sumInterestAmount(String strBank, String strBranch, String strModule, String strScheme, String strAccountNo) throws RemoteException
   {
        double dbInterestAmount = 0;
        // strSymbol becomes SUM(column) AS INTERESTAMOUNT, with the column name taken from the
        // InterestHistory mapping for the InterestAmount field; the total is later read back
        // through getInterestAmount.
        String strSymbol = " AS INTERESTAMOUNT";
        InterestHistory objInterestHistory = null;
        QueryByExample objQueryByExample = new QueryByExample();

        // The InterestHistory Class is loaded on first use and kept in interestHistoryClass;
        // makeExamplePO builds an example object whose set fields act as the filter.
        objInterestHistory = (InterestHistory)objQueryByExample.makeExamplePO(
                (interestHistoryClass == null)
                ? (interestHistoryClass = loadClass(
                        "dm.persist.accounts.InterestHistory")) : interestHistoryClass);
        // Bank, branch, module, scheme and account number are set as the example's filter values.
        objInterestHistory.setBank(strBank);
        objInterestHistory.setBranch(strBranch);
        objInterestHistory.setModule(strModule);
        objInterestHistory.setScheme(strScheme);
        objInterestHistory.setAcctNo(strAccountNo);

        strSymbol = "SUM("+objInterestHistory.getDbColumnFor("InterestAmount")+")"+strSymbol;
        String[] objQueryArgs={strSymbol};

        // Only the sum is selected, so getPO returns a single object carrying the total.
        objQueryByExample.setSelectFields(objQueryArgs);

        try
        {
            objInterestHistory = (InterestHistory)getDataMgr().getPO(objQueryByExample);
        }
        catch(SQLException sQLException)
        {
            // A SQL failure becomes a DMEjbException with code error.fetch.table naming
            // INTERESTHISTORY, keeping the SQLException as its cause.
            Object[] objAttrs = {"INTERESTHISTORY"} ;
            throw new DMEjbException(new ExCode("error.fetch.table",objAttrs),sQLException);
        }
        // A null result leaves the total at 0.
        if( objInterestHistory != null )
            dbInterestAmount = objInterestHistory.getInterestAmount();

        return dbInterestAmount;
    }

    /**
     * Instantiate and return a Data Manager instance.
     * @return the data manager
     */
  private IDataMgr getDataMgr()
    {

        IDataMgrHome dataMgrLocalHome = null;
        IDataMgr dataMgr = null;

        try
        {
              // A new EJBHomeCache instance and a new data manager are created on every call;
              // nothing is reused between calls.
              EJBHomeCache eJBHomeCache = new EJBHomeCache();

            dataMgrLocalHome = (IDataMgrHome) eJBHomeCache.getHome("dm.bean.common.IDataMgrHome","IDataMgr",
            DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);

            dataMgr = dataMgrLocalHome.create();

        }
        catch( RemoteException remoteException )
        {
            // RemoteException and CreateException each become a DMEjbException with its own code,
            // without the original exception attached.
            throw new DMEjbException( new ExCode("remote.call.failed") ) ;
        }
        catch( CreateException createException )
        {
            throw new DMEjbException( new ExCode("home.create.failed") ) ;
        }

        return dataMgr;
    }

  /**
   * Doubles single quotes so the value stays inside its SQL string literal.
   * @param value java.lang.String
   * @return java.lang.String
   */
  private static String quoteText(String value)
  {
    // null stays null; otherwise each single quote is doubled, so it's becomes it''s, and all
    // other characters pass through unchanged.
    return (value == null) ? null : value.replace("'", "''");
  }

  public void ejbRemove() { }

  public void ejbActivate() { }

  public void ejbPassivate() { }

  public void setSessionContext(SessionContext ctx)
  {
    this.sessionContext=ctx;
  }

    public static Class loadClass(String strClassName)
    {
        try
        {
            return Class.forName(strClassName) ;
        }
        catch(ClassNotFoundException clsNotFaundEx)
        {
            // A missing class is reported as NoClassDefFoundError, an Error that catch (Exception)
            // blocks do not catch.
            throw new NoClassDefFoundError( clsNotFaundEx.getMessage() ) ;
        }
    }
  /**
   * Filled lazily by sumInterestAmount through loadClass and reused after that; it stays null
   * until that first call.
   */
  public static Class interestHistoryClass;


}
