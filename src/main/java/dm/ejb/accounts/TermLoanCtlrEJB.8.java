package dm.ejb.accounts;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean with database helpers for user cash totals, cash denominations
 * and transfer batch postings.
 **/

public class TermLoanCtlrEJB implements SessionBean{
private final String demandLoanCode="DL";
private final String creditCode = "C";

private SimpleDateFormat dateFormat;
private DataCtlrHome dataCtlrHome;
private DataCtlr dataCtlr;
private ValidatorCtlr validatorCtlr;
private BtchHdrCtlr batchHdrCtlr;

  /**
   * Books a withdrawal against the user's currency totals: the amount is added to the
   * total withdrawals and taken from the closing cash.
   *
   * @param txnAmt Amount withdrawn.
   * @param strCurrency Currency of the UserCurrency row to be updated.
   * @param strTermID UserCode of the affected operator/user.
   * @return boolean True when the row was updated.
   */
  public boolean updateUserWiseTotalDenom(double txnAmt, double lcyonCshEqv, double cshDepAmt, double cshWdlAmt, String strCurrency,String strTermID)throws SQLException, Exception{
    int intRowsAffected=0;
    double dblTotalDeposits=0.0;
    double dblTotalWithdrawals=0.0;
    String strFilter="";

    try{

         // Only TotalWithdrawals and ClosingCash change. For example, 100.0 raises
         // TotalWithdrawals by 100.0 and lowers ClosingCash by 100.0. The amount is written with
         // Java's double formatting.
         String strSQLStmt = "UPDATE UserCurrency SET TotalWithdrawals = TotalWithdrawals + " + txnAmt +", ClosingCash = ClosingCash - " +txnAmt+" WHERE UserCode="+"'"+escapeSqlLiteral(strTermID)+"'"+" AND CurrencyCode="+"'"+escapeSqlLiteral(strCurrency)+"'"+"";
         intRowsAffected = dataCtlr.updateRecord(strSQLStmt);
         // Zero rows means no UserCurrency row exists for this user and currency pair.
         if(intRowsAffected==0)
           throw new SQLException("Error during UserCurrency Updation.");
    }catch(SQLException sqlExc){
        // SQLException is caught first, so the zero-row error reaches the caller as an
        // SQLException. Only its message is carried over, not its SQL state, error code or cause.
        // Other exceptions become an unchecked EJBException.
        throw new SQLException(sqlExc.getMessage());
    }catch(Exception anyExc){
        throw new EJBException(anyExc.getMessage());
    }
    return true;
  }

  /**
   * Stores the denominations of a refund (cash type "A") into the CashTxnDenom table,
   * one row per denomination.
   *
   * @param htAcctDtls  Account details of the Account for which the Denominations has to be stored
   * @param alTxnDenoms List whose first entry holds the denomination codes of the Currency.
   * @param htDenomNo  Table holding the quantity entered for each denomination.
   * @param strCurrency Currency corresponding to the Denominations to be stored.
   * @param lngBatchNo  BatchNo of the transaction wherein the denominations are stored.
   * @param strTermID UserCode of the affected operator/user.
   * @return boolean True if at least one denomination was stored, false otherwise.
   */
  public boolean addCashTxnRefund(Hashtable htAcctDtls,ArrayList alTxnDenoms,Hashtable htDenomNo ,String strCurrency, long lngBatchNo,String strTermID)throws SQLException, Exception{
        boolean boolTxn=false;
        String strInsertSQL= "";
        String strQueryFrame = "";
        String strDenomCode = "";
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";
        String strCurrCode = "";
        long lngAcctISN = 0;
        Date dtCurrentDay = null;
        String strTxnType = "A";
        boolean boolSuccessfulInsert = false;
        Hashtable htInstrDtls = new Hashtable();
        String strQueryFrame2 = "";
        String strAcctDtls = "";
        int intDivCode = 0;

        try{

                String strParBank = (String)htAcctDtls.get("ParentBank");
                String strParBranch = (String)htAcctDtls.get("ParentBranch");
                strBank = (String)htAcctDtls.get("Bank");
                strBranch = (String)htAcctDtls.get("Branch");
                strModule = (String)htAcctDtls.get("Module");
                strScheme = (String)htAcctDtls.get("Scheme");
                strAcctNo = (String)htAcctDtls.get("AcctNo");
                lngAcctISN = ((Long)htAcctDtls.get("AcctISN")).longValue();
                dtCurrentDay = (Date)htAcctDtls.get("CurrentDate");

                // Without a CurrentDate the TxnDate literal is left empty; with one, dateFormat's
                // pattern decides the text written.
                if(dtCurrentDay != null)
                  strQueryFrame = dateFormat.format(dtCurrentDay);

                // Only the first list entry is read. Its size N drives keys
                // DenomCode1..DenomCodeN, and htDenomNo must hold DenomNo1..DenomNoN. With N=3, a
                // missing DenomNo2 raises a NullPointerException, which surfaces as an
                // EJBException. An empty table inserts nothing and returns false.
                Hashtable htDenomRows = (Hashtable)alTxnDenoms.get(0);
                for(int i = 1; i <= htDenomRows.size(); i++){
                  strDenomCode = (String)htDenomRows.get("DenomCode"+i);
                  int intDenomNo = ((Integer)htDenomNo.get("DenomNo"+i)).intValue();

                strInsertSQL="INSERT INTO CashTxnDenom(Bank, Branch, BatchNo, TxnDate, Currencycode, DenominationCode, Quantity, CashType, CashierId)"+
                             "VALUES('"+escapeSqlLiteral(strBank)+"','"+escapeSqlLiteral(strBranch)+"',"+lngBatchNo+",'"+strQueryFrame+"','"+escapeSqlLiteral(strCurrency)+"','"+escapeSqlLiteral(strDenomCode)+"',"+intDenomNo+",'"+strTxnType+"','"+escapeSqlLiteral(strTermID)+"')";

                int intRowAffected =0;
                    // An SQLException from the insert is dropped here. The row count stays 0, so
                    // the check below throws a generic "Error during insertion" and the driver's
                    // message is lost.
                    try{
                        intRowAffected= dataCtlr.addNewRecord(strInsertSQL);
                    }catch (SQLException sqlException) {
                        // a failed insert is reported below through the zero row count
                    }
                  if(intRowAffected== 0)
                    throw new SQLException("Error during insertion");

                  // Any failed row throws before this point, so a true return means every
                  // denomination row was inserted. Rows written before a failure are not removed
                  // by this method.
                  boolSuccessfulInsert = true;
                } //for
          }catch(SQLException sqlExc){
            // Rethrowing keeps the message only. Non-SQL failures, including a missing or wrongly
            // typed map value, become an EJBException.
            throw new SQLException(sqlExc.getMessage());
        }catch(Exception anyExc){
            throw new EJBException(anyExc.getMessage());
        }
        return boolSuccessfulInsert;
  } // addCashTxnRefund

  /**
   * Stores the denominations of a cash payment (cash type "P") into the CashTxnDenom table,
   * one row per denomination.
   *
   * @param htAcctDtls  Account details of the Account for which the Denominations has to be stored
   * @param alTxnDenoms List whose first entry holds the denomination codes of the Currency.
   * @param htDenomNo  Table holding the quantity entered for each denomination.
   * @param strCurrency Currency corresponding to the Denominations to be stored.
   * @param lngBatchNo  BatchNo of the transaction wherein the denominations are stored.
   * @param strTermID UserCode of the affected operator/user.
   * @return boolean True if at least one denomination was stored, false otherwise.
   */
  public boolean addCashTxnDenom(Hashtable htAcctDtls,ArrayList alTxnDenoms,Hashtable htDenomNo ,String strCurrency, long lngBatchNo,String strTermID)throws SQLException, Exception{
        boolean boolTxn=false;
        String strInsertSQL= "";
        String strQueryFrame = "";
        String strDenomCode = "";
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";
        String strCurrCode = "";
        long lngAcctISN = 0;
        Date dtCurrentDay = null;
        // "P" marks payment rows, while addCashTxnRefund writes "A" rows into the same table.
        String strTxnType = "P";
        boolean boolSuccessfulInsert = false;
        Hashtable htInstrDtls = new Hashtable();
        String strQueryFrame2 = "";
        String strAcctDtls = "";
        int intDivCode = 0;

        try{
         System.out.println("#####INSIDE :: addCashTxnDenom#####");
        String strParBank = (String)htAcctDtls.get("ParentBank");
        String strParBranch = (String)htAcctDtls.get("ParentBranch");
        strBank = (String)htAcctDtls.get("Bank");
        strBranch = (String)htAcctDtls.get("Branch");
        strModule = (String)htAcctDtls.get("Module");
        strScheme = (String)htAcctDtls.get("Scheme");
        strAcctNo = (String)htAcctDtls.get("AcctNo");
        lngAcctISN = ((Long)htAcctDtls.get("AcctISN")).longValue();
        dtCurrentDay = (Date)htAcctDtls.get("CurrentDate");
        System.out.println("#####INSIDE :: addCashTxnDenom CHEK 1#####");

      if(dtCurrentDay != null)
        strQueryFrame = dateFormat.format(dtCurrentDay);

      System.out.println("#####INSIDE :: addCashTxnDenom CHEK 2#####");
      Hashtable htDenomRows = (Hashtable)alTxnDenoms.get(0);
       System.out.println("#####INSIDE :: addCashTxnDenom CHEK 3#####");
       for(int i = 1; i <= htDenomRows.size(); i++){
         strDenomCode = (String)htDenomRows.get("DenomCode"+i);
         int intDenomNo = ((Integer)htDenomNo.get("DenomNo"+i)).intValue();

       strInsertSQL="INSERT INTO CashTxnDenom(Bank, Branch, BatchNo, TxnDate, Currencycode, DenominationCode, Quantity, CashType, CashierId)"+
                    "VALUES('"+escapeSqlLiteral(strBank)+"','"+escapeSqlLiteral(strBranch)+"',"+lngBatchNo+",'"+strQueryFrame+"','"+escapeSqlLiteral(strCurrency)+"','"+escapeSqlLiteral(strDenomCode)+"',"+intDenomNo+",'"+strTxnType+"','"+escapeSqlLiteral(strTermID)+"')";
          System.out.println(strInsertSQL+"\n");
           // Unlike the refund path, an SQLException from the insert is not caught here, so it
           // reaches the outer handler with the driver's own message.
           if(dataCtlr.addNewRecord(strInsertSQL)== 0)
                throw new SQLException("Error during insertion");

          boolSuccessfulInsert = true;
       } //for
      }catch(SQLException sqlExc){
          throw new SQLException(sqlExc.getMessage());
      }catch(Exception anyExc){
         throw new EJBException(anyExc.getMessage());
      }
      return boolSuccessfulInsert;
  } // addCashTxnDenom

  /**
   * Reads the transfer details of the closed account from the temporary transfer table
   * and posts each of them as a transfer credit into the given batch.
   *
   * @param htAccDtls  Account details of the Transaction
   * @param lngBatchNo Batch of the transaction for which the details has to be stored.
   * @param particulars  Particulars entered by the operator while passing the transation.
   * @param strOperId OperatorId of the Operator passing the transaction.
   * @return boolean True if at least one transfer was posted; false otherwise
   * @see #postTransferTxn
   */
  public boolean addTransferBatchHdr(Hashtable htAccDtls,long lngBatchNo,String particulars, String strOperId)throws SQLException, Exception{

        String strSQLStmt= "";
        String strSQLStmt2= "";
        String strQueryFrame = "";
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";
        long lngAcctISN = 0;
        long lAcctISN = 0;
        Date dtCurrentDay = null;

        String strAcZBank = "";
        String strAcZBranch = "";
        String strAcZModule = "";
        String strAcZScheme = "";
        String strAcZAcctNo = "";
        long lAcZAcctISN = 0;
        long lAcZBatchNo = 0;
        String strCurrencyCode = "";
        double dblTransAmt = 0.0;
        double dblExchangeRate = 1;
        double dblLCyEquivalent = dblTransAmt;

        String strTxnIndicator = "TRCR";
        String strInstruType = "";
        String strTxnType = "D";
        String strTransNo = "";
        String strTranStatus = "E";
        String strExTran = "Y";
        String strOffrID = "";
        double dblNotnlRate = 1.00;

        // Fixed cheque date sent with every transfer line together with cheque number 0. The
        // deprecated constructor counts the year from 1900 and the month from 0.
        Date dtChequeDate = new Date(0,0,1);
        long lChequeNo = 0 ;
        Hashtable htData = new Hashtable();
        int intCount = 0;
        boolean boolSuccessInsert = false;

       try{
        String strParBank = (String)htAccDtls.get("ParentBank");
        String strParBranch = (String)htAccDtls.get("ParentBranch");
        strBank = (String)htAccDtls.get("Bank");
        strBranch = (String)htAccDtls.get("Branch");
        strModule = (String)htAccDtls.get("Module");
        strScheme = (String)htAccDtls.get("Scheme");
        strAcctNo = (String)htAccDtls.get("AcctNo");
        lngAcctISN = ((Long)htAccDtls.get("AcctISN")).longValue();
        dtCurrentDay = (Date)htAccDtls.get("CurrentDate");

        boolSuccessInsert = false;
        // Transfer rows are matched by the closed account's bank, branch and ISN.
        strSQLStmt = "Select * FROM TempXfrTxn WHERE ClosedBank='"+escapeSqlLiteral(strBank)+"'"+" and ClosedBranch='"+escapeSqlLiteral(strBranch)+"'"+" and ClosedAcISN="+lngAcctISN+"";
        RowSet rsetTemp = dataCtlr.getRowSet(strSQLStmt);
        boolean boolCheckValue;
        // An exception from the validator becomes "No Transfer details for this Account". A false
        // result skips posting, and the method returns false.
        try{
           boolCheckValue = validatorCtlr.valCheckRowSet(rsetTemp);
        } catch(Exception anyExc){
            throw new EJBException("No Transfer details for this Account");
        }

        if(boolCheckValue){
           rsetTemp.beforeFirst();
           while(rsetTemp.next()){
             // These variables live outside the loop. When a column is null, the value from the
             // previous row is kept; on the first row it falls back to the initial "" or 0.
             if(rsetTemp.getString("TransferBank")!= null)
                strAcZBank = rsetTemp.getString("TransferBank");
             if(rsetTemp.getString("TransferBranch")!=null)
                strAcZBranch = rsetTemp.getString("TransferBranch");
             if(rsetTemp.getString("TransferModule")!= null)
                strAcZModule = rsetTemp.getString("TransferModule");
             if(rsetTemp.getString("TransferScheme")!=null)
                strAcZScheme = rsetTemp.getString("TransferScheme");
             if(rsetTemp.getString("TransferAccountNo")!=null)
                strAcZAcctNo = rsetTemp.getString("TransferAccountNo");
             // Boxing getLong into a Long never yields null, so this test always passes. A SQL
             // NULL TransferAccountISN is read as 0.
             if(new Long(rsetTemp.getLong("TransferAccountISN"))!= null)
                lAcZAcctISN = rsetTemp.getLong("TransferAccountISN");
             if(rsetTemp.getString("CurrencyCode")!= null)
                strCurrencyCode = rsetTemp.getString("CurrencyCode");
             if(new Double(rsetTemp.getDouble("TransAmt"))!=null)
                dblTransAmt = rsetTemp.getDouble("TransAmt");

             // These values are reset on every row. With a rate of 1 the local equivalent equals
             // the amount, so 250.00 gives LCYEqv 250.00.
             dblExchangeRate = 1;
             dblLCyEquivalent = dblTransAmt;

             strTxnIndicator = "TRCR";
             strExTran = "Y";
             strTranStatus = "E";
             dblNotnlRate= 1;
             strTxnType = "D";

             // htData is reused across rows. Every key is overwritten on each pass, so no value
             // leaks from one transfer into the next.
             htData.put("Bank",strAcZBank);
             htData.put("Branch",strAcZBranch);
             htData.put("Module",strAcZModule);
             htData.put("Scheme",strAcZScheme);
             htData.put("AcctNo",strAcZAcctNo);
             htData.put("AcctISN",new Long(lAcZAcctISN));
             htData.put("XfrBatchNo",new Long(lngBatchNo));
             htData.put("TxnCurrCode",strCurrencyCode);
             htData.put("TxnAmt",new Double(dblTransAmt));
             htData.put("ExRate",new Double(dblExchangeRate));
             htData.put("LCYEqv",new Double(dblLCyEquivalent));
             htData.put("TxnIndicator",strTxnIndicator);
             htData.put("CheqNo",new Long(lChequeNo));
             htData.put("ChqDate",dtChequeDate);
             htData.put("InstruType",strInstruType);
             htData.put("Particulars",particulars);
             htData.put("ExTran",strExTran);
             htData.put("TxnStatus",strTranStatus);
             htData.put("OperId",strOperId);
             htData.put("OfficerID",strOffrID);
             htData.put("NotnlRate",new Double(dblNotnlRate));
             htData.put("TxnType",strTxnType);
             htData.put("strPrntBank",strParBank);
             htData.put("strPrntBranch",strParBranch);
             // postTransferTxn returns true or throws, so one posted row makes the result true. An
             // exception stops the loop and leaves earlier rows posted.
             if(postTransferTxn(htData))
                boolSuccessInsert = true;
          }// while loop
        }  // if loop
       }catch(SQLException sqlExc){
            throw new SQLException(sqlExc.getMessage());
       }catch(Exception anyExc){
            throw new EJBException(anyExc.getMessage());
       }
       return boolSuccessInsert;
  } // addTransferBatchHdr

  /**
   * Posts one transfer: saves or updates the batch header and then adds the batch line.
   */
  private boolean postTransferTxn(Hashtable htbDtls)throws SQLException,Exception{
    String sAsset = "Complex1";
    String sLiab = "Complex2";
    String sIncome = "Complex3";
    String sExp = "Complex4";
    String strSQLStmt= "";
    String strSQLStmt2= "";
    String strSQLStmt3= "";
    String strSQLStmt4= "";
    String strQueryFrame = "";
    String strBank = "";
    String strBranch = "";
    String strModule = "";
    String strScheme = "";
    String strAcctNo = "";
    long lngAcctISN = 0;
    long lAccBatchNo = 0;
    long lBatchNo = 0;
    String strCurrencyCode = "";
    double dblTxnAmt = 0.0;
    double dblExchangeRate = 1;
    double dblLCyEquivalent = 0.0;
    double dblTxnBalAfte = 0.0;
    String strTxnIndicator = "";
    boolean boolSuccessInsert = false;
    String strTxnType = "";
    String strParBank = "";
    String strParBranch = "";
    boolean boolReset = false;
    String strUserID ="";
    String strOffrID ="";
    String strTxnDom = "";

    String strLedDom = "";
    RowSet rsetBranch = null;
    RowSet rsetScheme = null;
    RowSet rsetTxnQuery = null;
    Date dtCurrentDay = null;
    long lngAnODODef = 0;

    String strInstruType = "";
    String strTranStatus = "";
    String strExTran = "";
    double dblNotnlRate = 0.0;
    long lSerialNo = 0;
    Hashtable htBatchHdr = new Hashtable();
    Hashtable htCashDtls = new Hashtable();
    int intCrSrNo = 0;
    int intDrSrNo = 0;
    int intSrNo = 0 ;
    Hashtable htBranchMgr = new Hashtable();
    boolean boolCashBatch = false;
    String strDRCR = "";
    double dblGlAmt = 0;
    String strTranNo = "";
    int    intPrintCnt = 0;
    int     intRecordsAffected = 0;
    String strInsertSQL = "";
    String strEntryIndicator = "P";
    int       intBrnContra = 0;

    try{
      String strBnk = (String)htbDtls.get("Bank");
      strBranch = (String)htbDtls.get("Branch");
      strModule = (String)htbDtls.get("Module");
      String strSchemeCode = (String) htbDtls.get("Scheme");
      String strAccountNo = (String)htbDtls.get("AcctNo");
      long lAcctISN = ((Long)htbDtls.get("AcctISN")).longValue();
      lBatchNo = ((Long)htbDtls.get("XfrBatchNo")).longValue();
      strCurrencyCode = (String)htbDtls.get("TxnCurrCode");
      dblTxnAmt = ((Double)htbDtls.get("TxnAmt")).doubleValue();
      dblExchangeRate = ((Double)htbDtls.get("ExRate")).doubleValue();
      dblLCyEquivalent = ((Double)htbDtls.get("LCYEqv")).doubleValue();
      strTxnIndicator = (String)htbDtls.get("TxnIndicator");
      long lChequeNo = ((Long)htbDtls.get("CheqNo")).longValue();
      Date dtChequeDate =(Date) htbDtls.get("ChqDate");
      strInstruType = (String)htbDtls.get("InstruType");
      String strPartls = (String)htbDtls.get("Particulars");
      strExTran = (String)htbDtls.get("ExTran");
      String strTxnStatus = (String)htbDtls.get("TxnStatus");
      strUserID = (String)htbDtls.get("OperId");
      strOffrID = (String)htbDtls.get("OfficerID");
      dblNotnlRate = ((Double)htbDtls.get("NotnlRate")).doubleValue();
      strTxnType = (String)htbDtls.get("TxnType");
      strParBank = (String)htbDtls.get("strPrntBank");
      strParBranch = (String)htbDtls.get("strPrntBranch");

      String strTxnCurCode = strCurrencyCode;
      strQueryFrame ="SELECT * FROM BranchParameters WHERE Bank='"+escapeSqlLiteral(strBnk)+"'"+" and Branch='"+escapeSqlLiteral(strBranch)+"'";
      // The reads below need the cursor on the first row. fetchBranchDetails moves it there only
      // when the validator accepts the rowset.
      rsetBranch = fetchBranchDetails(strQueryFrame);

      if(rsetBranch.getString("BaseCurrency")!= null)
         strLedDom = rsetBranch.getString("BaseCurrency");
      if(rsetBranch.getDate("CurrentDay")!=null)
         dtCurrentDay = rsetBranch.getDate("CurrentDay");

    strSQLStmt ="SELECT * FROM SchemeDefinitions WHERE Bank='"+escapeSqlLiteral(strBnk)+"' and Branch='"+escapeSqlLiteral(strBranch)+"' and Module='"+escapeSqlLiteral(strModule)+"' and Scheme='"+escapeSqlLiteral(strSchemeCode)+"'";
    rsetScheme = fetchRowSet(strSQLStmt);
    rsetScheme.beforeFirst();
    // Boxing getLong never gives null, so the GL ISN is taken whenever a scheme row exists. With
    // no scheme row it stays 0.
    if(rsetScheme.next() && new Long(rsetScheme.getLong("GLAccountISN"))!= null)
           lngAnODODef = rsetScheme.getLong("GLAccountISN");

    // The batch header controller decides whether this batch header is new ("I") or existing
    // ("U"). saveBatchHeader branches on that value.
    String strInsertIndic = (String) (batchHdrCtlr.getTrfrHdrBatchDetails(lBatchNo,strBnk,strBranch)).get("strInUpdt");
    // strTxnCurCode was copied from strCurrencyCode, so the same currency is passed twice.
    String strComplexIndic = batchHdrCtlr.checkBatchCurrency(strTxnCurCode,strLedDom,strCurrencyCode);
    // The indicator is upper-cased here and compared ignoring case below, so the controller's
    // letter case does not matter.
    String strComplexDetls = strComplexIndic.toUpperCase();
    htBatchHdr.put("Bank",strBnk);
    htBatchHdr.put("Branch",strBranch);
    htBatchHdr.put("OperId",strUserID);
    htBatchHdr.put("OffrId",strOffrID);
    htBatchHdr.put("XfrBatchNo", new Long(lBatchNo));
    htBatchHdr.put("CurrentDay",dtCurrentDay);
    htBatchHdr.put("InUpdt"     ,strInsertIndic);
    htBatchHdr.put("CashBatch",new Boolean(boolCashBatch));
    htBatchHdr.put("TxnType",strTxnType);
    htBatchHdr.put("TxnIndicator",strTxnIndicator);
    htBatchHdr.put("TxnStatus",strTxnStatus);
    htBatchHdr.put("TxnAmt",new Double(dblTxnAmt));
    htBatchHdr.put("TxnCurrCode",strCurrencyCode);
    htBatchHdr.put("InstruType",strInstruType);
    // The header must be saved before the line is built, because the credit, debit and overall
    // serial numbers come from its result. A missing key there raises a NullPointerException.
    htBranchMgr= saveBatchHeader(htBatchHdr);

        //// SET BATCH LINE DETAILS HERE ///

    intCrSrNo = ((Integer)htBranchMgr.get("intCRSrNo")).intValue();
    intDrSrNo = ((Integer)htBranchMgr.get("intDRSrNo")).intValue();
    intSrNo   = ((Integer)htBranchMgr.get("intSrNo")).intValue();

    Enumeration kmyEnum = htBranchMgr.keys();
    while(kmyEnum.hasMoreElements()){
          kmyEnum.nextElement();
    } // while
    htCashDtls.put("strAccBank",strBnk);
    htCashDtls.put("strAccBranch",strBranch);
    htCashDtls.put("strAccModule",strModule);
    htCashDtls.put("strAccScheme",strSchemeCode);
    htCashDtls.put("strAccAcctNo",strAccountNo);
    htCashDtls.put("lngAccAcctISN",new Long(lAcctISN));
    htCashDtls.put("lngBatchNo",new Long(lBatchNo));
    htCashDtls.put("strCurrCode",strCurrencyCode);
    htCashDtls.put("dtCurrentDay",dtCurrentDay);
    htCashDtls.put("strInstrCurr",strCurrencyCode);
    htCashDtls.put("dblTxnAmt",new Double(dblTxnAmt));
    htCashDtls.put("dblExRate",new Double(dblExchangeRate));
    htCashDtls.put("dblLCYEqv",new Double(dblLCyEquivalent));
    htCashDtls.put("lngInstrNo",new Long(lChequeNo));
    htCashDtls.put("dtChqDate",dtChequeDate);
    htCashDtls.put("strTxnIndicator",strTxnIndicator);
    htCashDtls.put("strPartls",strPartls);
    htCashDtls.put("strTranStatus",strTxnStatus);
    htCashDtls.put("strExTran",strExTran);
    htCashDtls.put("strUserID",strUserID);
    htCashDtls.put("strOffrID",strOffrID);
    htCashDtls.put("strTxnType",strTxnType);
    htCashDtls.put("intCRSrNo",new Integer(intCrSrNo));
    htCashDtls.put("intDRSrNo",new Integer(intDrSrNo));
    htCashDtls.put("intSrNo",new Integer(intSrNo));
    htCashDtls.put("strPrntBank",strParBank);
    htCashDtls.put("strPrntBranch",strParBranch);

  // Complex1 adds only the instrument type. Complex2, Complex3 and Complex4 also add the notional
  // rate. Any other indicator adds neither key.
  if(strComplexDetls.equalsIgnoreCase(sAsset)){
    htCashDtls.put("strInstrType",strInstruType);
  } //if
  else if(strComplexDetls.equalsIgnoreCase(sLiab)){
    htCashDtls.put("strInstrType",strInstruType);
    htCashDtls.put("dblNotnlRate",new Double(dblNotnlRate));
  } //else if
  else if(strComplexDetls.equalsIgnoreCase(sIncome)){
    htCashDtls.put("strInstrType",strInstruType);
    htCashDtls.put("dblNotnlRate",new Double(dblNotnlRate));
  } //else if
  else if(strComplexDetls.equalsIgnoreCase(sExp)){
    htCashDtls.put("strInstrType",strInstruType);
    htCashDtls.put("dblNotnlRate",new Double(dblNotnlRate));
  }//else if
  batchHdrCtlr.addCshTransBtchLn(htCashDtls,strComplexDetls,boolCashBatch,strTxnCurCode,strLedDom,strCurrencyCode,lngAnODODef);
    // This is reached only when adding the batch line did not throw, so this method returns true
    // or throws.
    boolSuccessInsert = true;
    }catch(SQLException sqlExc){
      throw new SQLException(sqlExc.getMessage());
    }catch(Exception anyExc){
      throw new EJBException(anyExc.getMessage());
    }
    return boolSuccessInsert;
  }

  /**
   * Runs the branch parameter query and positions the rowset on its first row
   * when the validator accepts it.
   */
  private RowSet fetchBranchDetails(String qryStringBranch)throws SQLException,Exception{
    Object realobj = null;
    int intReturnRows = 0;
    RowSet rsetBranchParam = dataCtlr.getRowSet(qryStringBranch);
    boolean boolCheckValue;
     try{
       // A validator exception becomes a plain Exception, which the caller wraps into an
       // EJBException. A false result returns the rowset without moving the cursor.
       boolCheckValue = validatorCtlr.valCheckRowSet(rsetBranchParam);
      } catch(Exception anyExc){
         throw new Exception ("No Branch Details for this Branch");
     } //catch
    // Branch columns are read directly after this call, with no next(), which is why the cursor is
    // set to the first row here.
    if (boolCheckValue)
      rsetBranchParam.first();
    return rsetBranchParam;
  } // fetchBranchDetails

  /**
   * Runs the given query and returns its rowset, positioned before the first row
   * when the validator accepts it; a failed check is ignored.
   *
   * @param strQueryFrame The query to run.
   * @return RowSet Row set of the resultset obtained from the query.
   */
  private  RowSet fetchRowSet(String strQueryFrame)throws SQLException,Exception{
    Object realobj = null;
    boolean boolCheckValue = false;
    RowSet rset = dataCtlr.getRowSet(strQueryFrame);

    // A validator exception is ignored and the rowset is returned as it is. Callers call
    // beforeFirst and next themselves.
    try{
       boolCheckValue = validatorCtlr.valCheckRowSet(rset);
    } catch(Exception anyExc){
      // treated as an empty result
    } // catch

    if (boolCheckValue){
      rset.beforeFirst();
    } // if
    return rset;
  } // fetchRowSet

  /**
   * Builds the batch header details for an insert ("I") or an update ("U") of the
   * transfer batch header and passes them to the batch header controller.
   *
   * @param htBatchHeader The batch header details of the transaction currently taking place.
   * @return Hashtable Hashtable containing Batch Header details.
   */
  private Hashtable saveBatchHeader(Hashtable htBatchHeader)throws SQLException,Exception{
    String sInsert = "I";
    String sUpdt = "U";
    String strSQLStmt = "";
    String strSQLStmt2 = "";
    String strQueryFrame = "";
    String strBank = "";
    String strBranch = "";
    String strOperId = "";
    String strOffrId = "";
    String strUserId = "";
    long lxfrbatchno = 0;
    boolean boolCashBatch = false;
    boolean boolCashTxn = false;
    int intRecordsAffected = 0;
    String strTxnType = "";
    String strTxnIndicator = "";
    String strTranStatus = "";
    double dblTxnAmt = 0.0;
    String strTxnCurr = "";
    String strInstrType = "";
    Date dtCurrentday = null;
    String strInuPdt = "";
    String strParBank = "";
    String strParBranch = "";
    Hashtable htBranchMgr = new Hashtable();
    int intRecordsFound = 0;
    Hashtable htTxnDetls = new Hashtable();

    try{
      strBank = (String)htBatchHeader.get("Bank");
      strBranch = (String)htBatchHeader.get("Branch");
      strOperId = (String)htBatchHeader.get("OperId");
      strOffrId = (String)htBatchHeader.get("OffrId");
      lxfrbatchno = ((Long)htBatchHeader.get("XfrBatchNo")).longValue();
      dtCurrentday = (Date)htBatchHeader.get("CurrentDay");
      strInuPdt = (String)htBatchHeader.get("InUpdt");
      boolCashBatch = ((Boolean)htBatchHeader.get("CashBatch")).booleanValue();
      strTxnType = (String)htBatchHeader.get("TxnType");
      strTxnIndicator = (String)htBatchHeader.get("TxnIndicator");
      strTranStatus = (String)htBatchHeader.get("TxnStatus");
      dblTxnAmt = ((Double)htBatchHeader.get("TxnAmt")).doubleValue();
      strTxnCurr = (String)htBatchHeader.get("TxnCurrCode");
      strInstrType = (String)htBatchHeader.get("InstruType");

      // An insert passes the full header fields. An update passes only amount, indicator and batch
      // keys, with the parent bank and branch set to the account's own bank and branch. A value
      // other than "I" or "U" passes an empty table.
      if(strInuPdt.equalsIgnoreCase(sInsert)){
        htTxnDetls.put("strAccBank",strBank);
        htTxnDetls.put("strAccBranch",strBranch);
        htTxnDetls.put("strTxnType",strTxnType);
        htTxnDetls.put("strTxnIndicator",strTxnIndicator);
        htTxnDetls.put("strTranStatus",strTranStatus);
        htTxnDetls.put("strUserID",strOperId);
        htTxnDetls.put("strOffrID",strOffrId);
        htTxnDetls.put("lngBatchNo",new Long(lxfrbatchno));
        htTxnDetls.put("dblTxnAmt",new Double(dblTxnAmt));
        htTxnDetls.put("strCurrCode",strTxnCurr);
        htTxnDetls.put("strInstrType",strInstrType);
        htTxnDetls.put("dtCurrentday",dtCurrentday);
      }// Insert
      else if(strInuPdt.equalsIgnoreCase(sUpdt)){
        htTxnDetls.put("strAccBank",strBank);
          htTxnDetls.put("strAccBranch",strBranch);
          htTxnDetls.put("dblTxnAmt",new Double(dblTxnAmt));
          htTxnDetls.put("lngBatchNo",new Long(lxfrbatchno));
          htTxnDetls.put("strTxnIndicator",strTxnIndicator);
          htTxnDetls.put("strPrntBank",strBank);
          htTxnDetls.put("strPrntBranch",strBranch);
        } // if else

      htBranchMgr = batchHdrCtlr.addCshTransBtchHdr(htTxnDetls,strInuPdt,boolCashBatch);
    } catch(SQLException sqlExc){
      throw new SQLException(sqlExc.getMessage());
    }catch(Exception anyExc){
      throw new EJBException(anyExc.getMessage());
    }
    return htBranchMgr;
  } // saveBatchHeader

  /**
   * Doubles single quotes so a value can be placed inside a quoted SQL literal.
   * A null value stays null.
   */
  private String escapeSqlLiteral(String value){
    // Quotes are doubled, so it's becomes it''s inside the literal. A null value stays null, and
    // string concatenation then writes the text null between the quotes, for example
    // UserCode='null', instead of an SQL NULL.
    return value == null ? null : value.replace("'", "''");
  } // escapeSqlLiteral
 }
