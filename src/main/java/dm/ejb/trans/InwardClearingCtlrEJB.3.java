package dm.ejb.trans;
import dm.bean.common.IDataMgr;
import dm.common.DateUtil;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for the inward clearing batch: it tallies the batch, creates transfer headers and
 * details, updates and reads the batch header, and validates accounts. Each method creates its own
 * remote controllers through EJBHomeCache.
 */
public class InwardClearingCtlrEJB implements SessionBean {
  private Hashtable cache = new Hashtable();
  private ArrayList batchList = null;

  /**
   * Posts one service-branch entry per ACCTISN row and returns intSerialNo plus the number of
   * entries written. For example, intSerialNo 5 with 3 rows posted returns 8. Rows whose sum query
   * gives no rowset or no row are skipped and not counted.
   */
  private int tallyServiceBranchRecords(RowSet rowSet,
                                                 Hashtable tallyParams,
                                                 String strSubMember,
                                                 int intSerialNo) throws
      SQLException,
      Exception {
    CalculateCtlr CalcCtlr = ( (CalculateCtlr) ( (CalculateCtlrHome) EJBHomeCache.
        getHome("CalculateCtlr")).create());

    DataCtlr dataCtlrRemote = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    IDataMgr dataMgr = getDataMgr();
    int count = intSerialNo;
    if (rowSet != null) {
      // first() only tests that the cursor has a row; beforeFirst() then rewinds it so the while
      // loop's first next() lands on the first row rather than skipping it.
      if (rowSet.first()) {
        rowSet.beforeFirst();
        String strWhereColumn = "",
            strWhere = "";
        Vector vecColNames = new Vector();
        Vector vecDataObj = new Vector();
        Date dteCurrentDay = (Date) tallyParams.get("CurrentDay");
        // NextNo and lngBatchNumber must be present as Long values. A missing key throws
        // NullPointerException on unboxing, and another type throws ClassCastException.
        long NextNo1 = ((Long) tallyParams.get("NextNo")).longValue();
        String strClearingType = (String) tallyParams.get("strClearingType");
        java.sql.Date dtBatchDate = (java.sql.Date) tallyParams.get("strBatchDate");
        long intBatchNo = ((Long) tallyParams.get("lngBatchNumber")).longValue();
        String strBank = (String) tallyParams.get("Bank");
        String strBranch = (String) tallyParams.get("Branch");
        String TxnBaseCurrency = (String) tallyParams.get("BaseCurrency");
        String strUserId = (String) tallyParams.get("UserID");
        double TxnTransactionAmount = 0.00,
            TxnRateOfExchange = 0.00,
            TxnBaseEquivalent = 0.00;
        String TxnNarration = "", TxnRealValueDate = "", TxnTransactionID = "";
        long NextNo = 0;
        Date TxnValueDate = null;
        double dblSBInstrmntTtl = 0.0;
        RowSet rsetSbInfo = null;
        String strSBModule = "", strSBScheme = "", strSBAcctNo = "";
        long lngSBAcctIsn = 0;
        while (rowSet.next()) {
          TxnTransactionAmount = 0.00;
          TxnRateOfExchange = 0.00; TxnBaseEquivalent = 0.00;
          TxnNarration = ""; TxnRealValueDate = ""; TxnTransactionID = "";
          NextNo = 0;
          TxnValueDate = null;
          dblSBInstrmntTtl = 0.0;
          rsetSbInfo = null;
          strSBModule = ""; strSBScheme = ""; strSBAcctNo = "";
          lngSBAcctIsn = 0;
          StringBuffer SB_Query = new StringBuffer();
          SB_Query.append(
              "SELECT SUM(INSTRUMENTAMOUNT) INSTRUMENTTOTAL FROM ");
          SB_Query.append("INWARDBATCHDETAIL");
          SB_Query.append(
              " WHERE BANK=? AND CLEARINGTYPE=? AND BATCHNO=? AND BATCHDATE=? AND");
          SB_Query.append(
              " BRANCH IN ( SELECT REMOTEBRANCH FROM BRANCHWISEGL WHERE BANK=? AND BRANCH=? AND TXNNAME='SERVICEBRANCH'");
          SB_Query.append(
              " AND ACCOUNTISN=? AND REMOTEBRANCH IN (SELECT DISTINCT BRANCH FROM BRANCHMASTER WHERE BANK=? AND SUBMEMBER=?))");
          Object oParam[] = {
              strBank, strClearingType, new Long(intBatchNo), dtBatchDate,
              strBank, strBranch,
              new Long(rowSet.getLong("ACCTISN")), strBank, strSubMember
          };
          rsetSbInfo = dataMgr.getRowSet(SB_Query.toString(), oParam);
          if (rsetSbInfo != null) {
            if (rsetSbInfo.first()) {
              // SUM without GROUP BY returns one row even when no detail matches, and getDouble
              // reads its SQL NULL as 0. So such an account still produces a posting, with amount
              // 0.
              dblSBInstrmntTtl = rsetSbInfo.getDouble("INSTRUMENTTOTAL");
            }
            else {
              continue;
            }
          }
          else {
            continue;
          }
          Object oTranParam[] = {
              strBank, strBranch, new Long(rowSet.getLong("ACCTISN"))
          };
          String SB_QUERY1 =
              "SELECT DISTINCT MODULE MOD, SCHEME SCH, ACCOUNTNO ACCTNO, ACCOUNTISN ACCTISN, REMOTEBRANCH FROM " +
              "BRANCHWISEGL WHERE BANK=? AND BRANCH=?" +
              " AND TXNNAME='SERVICEBRANCH' AND ACCOUNTISN=?";
          RowSet rsetTranDetails = dataMgr.getRowSet(SB_QUERY1, oTranParam);
          if (rsetTranDetails != null) {
            // Only the first row is used, even though DISTINCT may return several GL rows for one
            // account.
            if (rsetTranDetails.first()) {
              strSBModule = rsetTranDetails.getString("MOD");
              strSBScheme = rsetTranDetails.getString("SCH");
              strSBAcctNo = rsetTranDetails.getString("ACCTNO");
              lngSBAcctIsn = getGlAccountIsn(strBank, strBranch, strSBModule,
                                             strSBScheme, strSBAcctNo);
            }
            else {
              // A missing BRANCHWISEGL row for the account stops the whole tally with an
              // exception. Entries already posted for earlier rows are not undone here.
              throw new Exception(
                  "Remote trasaction GL not defined in BRANCHWISEGL table");
            }
          }
          else {
            throw new Exception(
                "Remote trasaction GL not defined in BRANCHWISEGL table");
          }
          NextNo = CalcCtlr.getNextNo("T", strBank, strBranch);
          String remoteBranch = rsetTranDetails.getString("REMOTEBRANCH");
          // For example, batch 42 and remote branch B01 give "TO INW TALLY SB : 42-B01".
          String TxnNarrationTO = "TO INW TALLY SB : " + intBatchNo + "-" +
              remoteBranch;
          String strTxnDescCr = "CLDR";
          // Both vectors are reused across rows, so they are cleared before each entry is built.
          // The type list and the value list must keep the same length and the same order.
          vecColNames.clear();
          vecDataObj.clear();
          vecColNames.addElement("Long");
          vecColNames.addElement("Date");
          vecColNames.addElement("Timestamp");
          vecColNames.addElement("String");
          vecColNames.addElement("String");
          vecColNames.addElement("String");
          vecColNames.addElement("String");
          vecColNames.addElement("String");
          vecColNames.addElement("Long");
          vecColNames.addElement("String");
          vecColNames.addElement("Double");
          vecColNames.addElement("Double");
          vecColNames.addElement("Double");
          vecColNames.addElement("String");
          vecColNames.addElement("Long");
          vecColNames.addElement("String");
          vecColNames.addElement("String");
          vecColNames.addElement("Double");
          vecColNames.addElement("String");
          vecColNames.addElement("String");
          vecColNames.addElement("String");
          vecColNames.addElement("Date");
          vecColNames.addElement("Timestamp");
          vecColNames.addElement("String");
          vecColNames.addElement("String");
          vecDataObj.addElement(new Long(NextNo));
          vecDataObj.addElement(DateUtil.parseSqlDate(dteCurrentDay));
          vecDataObj.addElement(DateUtil.getTimestamp(dteCurrentDay));
          vecDataObj.addElement(strBank);
          vecDataObj.addElement(strBranch);
          vecDataObj.addElement(strSBModule);
          vecDataObj.addElement(strSBScheme);
          vecDataObj.addElement(strSBAcctNo);
          vecDataObj.addElement(new Long(lngSBAcctIsn));
          vecDataObj.addElement(TxnBaseCurrency);
          vecDataObj.addElement(new Double(dblSBInstrmntTtl));
          // The rate is fixed at 1.00, so the base equivalent below equals the instrument total.
          vecDataObj.addElement(new Double(1.00));
          vecDataObj.addElement(new Double(dblSBInstrmntTtl));
          vecDataObj.addElement(new String(""));
          vecDataObj.addElement(new Long(0));
          vecDataObj.addElement(strTxnDescCr);
          vecDataObj.addElement(TxnNarrationTO);
          vecDataObj.addElement(new Double(0.00));
          vecDataObj.addElement(new String("A"));
          vecDataObj.addElement(new String("N"));
          vecDataObj.addElement(new String("N"));
          vecDataObj.addElement(DateUtil.parseSqlDate(dteCurrentDay));
          vecDataObj.addElement(DateUtil.getTimestamp(dteCurrentDay));
          vecDataObj.addElement(strUserId);
          vecDataObj.addElement(strUserId);
          dataCtlrRemote.addNewRecord(10156, vecColNames,
                                      vecDataObj);
          count++;
        }
      }
    }
    return count;
  }

  private long getGlAccountIsn(String strBank, String strBranch,
                               String strSBModule, String strSBScheme,
																String strSBAcctNo)
	throws RemoteException {
		// The key is built from bank, branch, module, scheme and account number, and the GL
		// account's ISN is returned.
		AccountKey enqDetails = new AccountKey();
		enqDetails.setBank(strBank);
		enqDetails.setBranch(strBranch);
		enqDetails.setModule(strSBModule);
		enqDetails.setScheme(strSBScheme);
		enqDetails.setAcctNo(strSBAcctNo);
    return getAccountMgr().getGLAcctDetails(enqDetails).getAcctIsn();
  }

  public int createTransferHeader(Hashtable htabArgs)throws SQLException, Exception{

    DataCtlr dataCtlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

    String strBank = (String) htabArgs.get("Bank");
    String strBranch = (String) htabArgs.get("Branch");
    long xfrseqno = ( (Long) htabArgs.get("XfrBatchNo")).longValue();
    double tottamt = ( (Double) htabArgs.get("TotalDebitAmt")).doubleValue();
    double crclrhouseamt = ( (Double) htabArgs.get("CLGHouseAmount")).
        doubleValue();
    Date dtCldate = (Date) htabArgs.get("CurrentDay");
    String strDayFormat = "dd-MMM-yyyy";
    String strDayBegin = (new SimpleDateFormat(strDayFormat)).format(dtCldate);
    String strUserId = (String) htabArgs.get("UserID");
    String strstatus = (String) htabArgs.get("Status");

    Vector vecCols = new Vector();
    Vector vecVals = new Vector();

    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("Long");
    vecCols.addElement("Double");
    vecCols.addElement("Double");
    vecCols.addElement("Date");
    vecCols.addElement("Timestamp");
    vecCols.addElement("Long");
    vecCols.addElement("Long");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");

    vecVals.addElement(strBank);
    vecVals.addElement(strBranch);
    vecVals.addElement(new Long(xfrseqno));
    vecVals.addElement(new Double(tottamt));
    vecVals.addElement(new Double(crclrhouseamt));
    vecVals.addElement(DateUtil.parseSqlDate(dtCldate));
    vecVals.addElement(DateUtil.getTimestamp(dtCldate));
    // The two Long values and the two "0" strings are fixed for every header created here.
    vecVals.addElement(new Long(0));
    vecVals.addElement(new Long(1));
    vecVals.addElement(strstatus);
    vecVals.addElement(new String("0"));
    vecVals.addElement(new String("0"));
    vecVals.addElement(strUserId);
    vecVals.addElement(strUserId);

    int rtnval = 0;

    try{

      rtnval = dataCtlrRemote.addNewRecord(10183,vecCols,vecVals);
      // A zero count from addNewRecord is treated as failure. Otherwise the count is returned to
      // the caller.
      if(rtnval == 0){
        throw new EJBException("Could not Insert record into TransferHeader ");
      }
    }
    finally{
      // Setting the reference to null only clears this local variable; it does not remove the
      // bean.
      dataCtlrRemote = null; //Free Remote Object
    }
    return rtnval;

  }

  public int createTransferDetails(Hashtable htabTranDtl) throws SQLException,
      Exception {

    DataCtlr dataCtlrRemote = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    /*Retreiving the input parameters */
    long trnsbchno = ( (Long) htabTranDtl.get("TrnsfrBatchNo")).longValue();
    Date dtCldate = (Date) htabTranDtl.get("CurrentDay");
    String strDayFormat = "dd-MMM-yyyy";
    String strDayBegin = (new SimpleDateFormat(strDayFormat)).format(dtCldate);
    String strBank = (String) htabTranDtl.get("Bank");
    String strBranch = (String) htabTranDtl.get("Branch");
    String strModule = (String) htabTranDtl.get("Module");
    String strScheme = (String) htabTranDtl.get("Scheme");
    String strAccountNo = (String) htabTranDtl.get("AccountNo");
    long lngISN = ( (Long) htabTranDtl.get("ISN")).longValue();
    String strBaseCurrency = (String) htabTranDtl.get("BaseCurrency");
    double dblAmount = ( (Double) htabTranDtl.get("Amount")).doubleValue();
    String strUserId = (String) htabTranDtl.get("UserID");
    // intSerialNo must be passed as an Integer, while the batch number and ISN must be Longs.
    int intSerialNo = ( (Integer) htabTranDtl.get("intSerialNo")).intValue();
    String strFlag = (String) htabTranDtl.get("Flag");
    int rtnval = 0;
    String strTnType = "";
    String strTxnDescr = "";
    Date dtValueDate = null;
    double ActualValueDate = 0.00;
    double TranDateBalance = 0.00;
    String strValueDate = "";
    String strRealValueDate = "";

    Vector vecCols = new Vector();
    Vector vecVals = new Vector();
    // The match ignores case, so "c" also posts a credit. Any other value posts a debit, and a
    // null Flag throws NullPointerException.
    if (strFlag.equalsIgnoreCase("C")) {
      strTnType = "TRCR";
      strTxnDescr = "BY INWARD";
    }
    else {
      strTnType = "TRDR";
      strTxnDescr = "TO INWARD";
    }
    // Both values hold the amount as given. With the rate of 1.00 below, the amount and the base
    // equivalent are the same.
    ActualValueDate = dblAmount;
    TranDateBalance = dblAmount;
    vecCols.addElement("Long");
    vecCols.addElement("Long");
    vecCols.addElement("Date");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("Long");
    vecCols.addElement("String");
    vecCols.addElement("Double");
    vecCols.addElement("Double");
    vecCols.addElement("Double");
    vecCols.addElement("String");
    vecCols.addElement("Long");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("Timestamp");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecVals.addElement(new Long(trnsbchno));

    vecVals.addElement(new Long(intSerialNo));
    vecVals.addElement(DateUtil.parseSqlDate(dtCldate));
    vecVals.addElement(strTnType);
    vecVals.addElement(strBank);
    vecVals.addElement(strBranch);
    vecVals.addElement(strModule);
    vecVals.addElement(strScheme);
    vecVals.addElement(strAccountNo);
    vecVals.addElement(new Long(lngISN));
    vecVals.addElement(strBaseCurrency);
    vecVals.addElement(new Double(dblAmount));
    vecVals.addElement(new Double(1.00));
    vecVals.addElement(new Double(dblAmount));
    vecVals.addElement(new String(""));
    vecVals.addElement(new Long(0));
    vecVals.addElement(strTxnDescr);
    vecVals.addElement(new String("A"));
    vecVals.addElement(new String("N"));
    vecVals.addElement(new String("N"));

    vecVals.addElement(DateUtil.getTimestamp(dtCldate));
    vecVals.addElement(strUserId);
    vecVals.addElement(strUserId);
    try {
      rtnval = dataCtlrRemote.addNewRecord(10184, vecCols, vecVals);
      if (rtnval == 0) {
        throw new EJBException("Could not insert record into TransferDetails");
      }
    }
    finally {
    }
    return rtnval;
  }

  public int updateInwrdbtchhdr(Hashtable htabUpdInwrdHdr)throws SQLException, Exception{

    DataCtlr dataCtlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    Vector vecCols = new Vector();
    Vector vecVals = new Vector();

    long xfrchno = ( (Long) htabUpdInwrdHdr.get("TrnsfrBatchNo")).longValue();
    String strBank = (String) htabUpdInwrdHdr.get("Bank");
    String strBranch = (String) htabUpdInwrdHdr.get("Branch");
    String strClearingType = (String) htabUpdInwrdHdr.get("ClearingType");
    Date dtBegin = (Date) htabUpdInwrdHdr.get("CurrentDay");
    String strDayFormat = "dd-MMM-yyyy";
    String strDayBegin = (new SimpleDateFormat(strDayFormat)).format(dtBegin);
    long intBatchNo = ( (Long) htabUpdInwrdHdr.get("BatchNo")).longValue();
    double dblInstrmntTtl = ( (Double) htabUpdInwrdHdr.get("dblInstrmntTtl")).
        doubleValue();

    vecCols.addElement("Long");
    vecCols.addElement("Double");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("Date");
    vecCols.addElement("Long");

    // Values follow the placeholder order of strWhere: the four SET columns first, then the five
    // key columns.
    vecVals.addElement(new Long(xfrchno));
    vecVals.addElement(new Double(dblInstrmntTtl));
    // Status "T" is the value that checkBatchStatus rejects, so after this update deletes against
    // the batch are refused.
    vecVals.addElement(new String("T"));
    // The user id is read under the key "strUserId", not "UserID" as in the other methods. A
    // missing entry puts null into the update.
    vecVals.addElement( (String) htabUpdInwrdHdr.get("strUserId"));
    vecVals.addElement(strBank);
    vecVals.addElement(strBranch);
    vecVals.addElement(strClearingType);
    vecVals.addElement(dtBegin);
    vecVals.addElement(new Long(intBatchNo));

    String strWhere =
        "update InwardBatchHeader set TransferBatch=? ,TALLIEDAMOUNT=? ,STATUS=? ,TALLYUSERID=? where Bank=? and Branch=? and ClearingType=? and BatchDate=? and BatchNo=?";
    int rtnval = 0;
    try{
      rtnval = dataCtlrRemote.updateRecord(10157,vecCols,vecVals);
      if(rtnval == 0){
       throw new EJBException("Problem in updating InwardBatchHeader ");
      }
    }
    finally{
      dataCtlrRemote = null; //Free Remote Object
    }
    return rtnval;

  }

  public boolean checkRvrcblAmt(double dblInputRcvbleAmnt,
                                double dblTmpRcvbleAmnt)throws SQLException, Exception{
    boolean blnRcvblAmt = false;
    // This is an exact double comparison with no tolerance. For example, 0.1 + 0.2 does not equal
    // 0.3, so amounts that differ only by rounding return false.
    if(dblInputRcvbleAmnt == dblTmpRcvbleAmnt){
      blnRcvblAmt = true;
    }
    return blnRcvblAmt;
  }
  public boolean checkAmount(double dblInstrumentTtl, double dblRecievable,
                             double dblPayable, double dblCLGHouseAmount) throws SQLException,
      Exception {
    boolean blnAmt = false;
    // This never returns false; a mismatch throws instead. For example, instruments 1000 +
    // receivable 200 - payable 150 = 1050, which must equal the clearing house amount.
    if ( ( (dblInstrumentTtl + dblRecievable) - (dblPayable)) ==
        dblCLGHouseAmount) {
      blnAmt = true;
    }
    else{
      throw new EJBException("Instrument total + Receivable - Payable must    be equal to Clearing House amount");
    }
    return blnAmt;
  }
  public ArrayList getInwrdHdrInfo(String strBank,String strBranch,long longBatchNo,String strClearingType,Date dtBatchDate)
  throws SQLException, Exception {
    java.sql.Statement stmt = null;
    java.sql.ResultSet rset = null;

    ArrayList arrlstHashTabs = new ArrayList();
    int ArrListSub =0;
    DataCtlr dataCtlrRemote = null ;

    String strDateFormat = "dd-MMM-yyyy";
    String strDateBegin = (new SimpleDateFormat(strDateFormat)).format(dtBatchDate);
    java.lang.String strQueryStmnt = "select BATCHNO,BATCHDATE,CLRNGHOUSEAMOUNT,TALLIEDAMOUNT,STATUS,CHEQUERTNMODULE,CHEQUERTNSCHEME,CHQRTNACNO,CHQRTNACISN,RETURNSCHEDULENO,TRANSFERBATCH from InwardBatchHeader where Bank=? and Branch=? and ClearingType=? and BatchDate=? and BatchNo=?" ;
    Object oParams[] = {strBank,strBranch,strClearingType,dtBatchDate,new Long(longBatchNo)};
    RowSet rset1 = null;
    IDataMgr dataMgr = getDataMgr();
    try{
      rset1 = dataMgr.getRowSet(strQueryStmnt,oParams);
    // An empty result means no header matches the key, and it is reported as an invalid batch
    // number.
    if (rset1.first() == false) {
      throw new Exception("Invalid Batch Number");
    }
    else {
      String strStatus ="";
      rset1.beforeFirst();
      while (rset1.next()) {
        strStatus = rset1.getString("STATUS");

        Hashtable htab = new Hashtable();
        // Numeric columns, including BATCHNO and the ISN, are stored as Double, so callers must
        // cast these entries to Double, not Long.
        htab.put("BATCHNO", new Double(rset1.getDouble("BATCHNO")));
        htab.put("BATCHDATE", rset1.getDate("BATCHDATE"));
        htab.put("CLRNGHOUSEAMOUNT", new Double(rset1.getDouble("CLRNGHOUSEAMOUNT")));
        htab.put("TALLIEDAMOUNT", new Double(rset1.getDouble("TALLIEDAMOUNT")));
        htab.put("STATUS", strStatus);
        htab.put("CHEQUERTNMODULE", rset1.getString("CHEQUERTNMODULE"));
        htab.put("CHEQUERTNSCHEME", rset1.getString("CHEQUERTNSCHEME"));
        htab.put("CHQRTNACNO", rset1.getString("CHQRTNACNO"));
        htab.put("CHQRTNACISN", new Double(rset1.getDouble("CHQRTNACISN")));
        htab.put("RETURNSCHEDULENO", new Double(rset1.getDouble("RETURNSCHEDULENO")));
        htab.put("TRANSFERBATCH", new Double(rset1.getDouble("TRANSFERBATCH")));
        arrlstHashTabs.add(ArrListSub,htab);
        ArrListSub = ArrListSub + 1;
      }
    }
   }
 catch (Exception e) {
    throw e;
  } finally{ dataCtlrRemote = null;}
  return arrlstHashTabs;
  }

  public RowSet getInwardHeaderInfo(String strBank,String strBranch,long longBatchNo,String strClearingType,Date dtBatchDate) throws Exception{
  DataCtlr dataCtlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
  RowSet rset1 = null;
  String strDateFormat = "dd-MMM-yyyy";
  String strDateBegin = (new SimpleDateFormat(strDateFormat)).format(dtBatchDate);
  String strQueryStmnt = "select BATCHNO,BATCHDATE,CLRNGHOUSEAMOUNT,TALLIEDAMOUNT,STATUS,CHEQUERTNMODULE,CHEQUERTNSCHEME,CHQRTNACNO,CHQRTNACISN,RETURNSCHEDULENO,TRANSFERBATCH from InwardBatchHeader where Bank = ? and Branch = ? and ClearingType = ? and BatchDate =? and BatchNo= ?";
  try{
    Object oParams[] = {strBank,strBranch,strClearingType,dtBatchDate,new Long(longBatchNo)};
    rset1 = getDataMgr().getRowSet(strQueryStmnt,oParams) ;
    if (rset1.first() == false) {
      throw new Exception("Invalid Batch Number");
    }
  }
  catch(Exception e){
    throw e;
  }finally{ dataCtlrRemote = null ;}
    // The rowset is returned positioned before the first row, so the caller can iterate it with
    // next() from the start.
    rset1.beforeFirst();
    return(rset1);
  }

  public boolean checkBatchStatus(String strBatchStatus) throws Exception{
    // The comparison is exact and case-sensitive, and a null status throws NullPointerException.
    // This method never returns false; a tallied batch throws instead.
    if(strBatchStatus.equals("T")){
      throw new EJBException("'Batch has been tallied, cannot delete    transaction' ");
    }
    else{
      return true;
    }
  }

  public long getModuleSchemeAccountValidated(String strBank,String strBranch,String strModule,
                                              String strScheme,String strAccountNo) throws Exception{
    MainCtlr mainCtlrRemote = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();
    SearchCtlr searchCtlrRemote = ((SearchCtlrHome)EJBHomeCache.getHome("SearchCtlr")).create();
    Hashtable htabForModuleInfo = new Hashtable(); //Hashtable to hold the info for module
    Hashtable htabForSchemeInfo = new Hashtable(); //Hashtable to hold the info for Scheme.
    Hashtable htabForAccntDetails = new Hashtable(); //Hashtable to hold the info for Account Details.
    long AccountISN = 0;

    try{
      //Ensure that the input module number is a valid one or not?
      htabForModuleInfo = mainCtlrRemote.getModuleInfo(strModule,strBank);

      //Ensure that the input Scheme Code is a valid one or not? by passing
      //Bank,Branch,Module,and Scheme to the "getSchemeInfo" method
      htabForSchemeInfo = mainCtlrRemote.getSchemeInfo(strBank,strBranch,strModule,strScheme);
      //Ensure that the input Account No is a valid one or not? by passing
      //Bank,Branch,Module,Scheme, and Account to the "getAccountDetails" method
      htabForAccntDetails = searchCtlrRemote.getAccountDetails(strBank,strBranch,strModule,strScheme,strAccountNo);
      // The module and scheme lookups run first, so their failures surface before the account
      // lookup. A result without an "AccountISN" entry throws NullPointerException.
      AccountISN = ((Long)htabForAccntDetails.get("AccountISN")).longValue();

    }
    finally{
      mainCtlrRemote = null;
      searchCtlrRemote = null;
      htabForModuleInfo = null; //Hashtable to hold the info for module
      htabForSchemeInfo = null; //Hashtable to hold the info for Scheme.
      htabForAccntDetails = null; //Hashtable to hold the info for Account Details.
    }
  return (AccountISN);
  }

  //This method checks weather the Entered Module is of type GL or not?
  public boolean checkModuleifGL(String strModule) throws Exception{
    boolean GLFlag = false;
    // The comparison is case-sensitive, so "gl" returns false. A null module throws
    // NullPointerException.
    if(strModule.equals("GL")){
      GLFlag = true; //Module Type is GL
    }
    return GLFlag;
  }

  //Reduces the shadow debit balance of the given account by the amount.
  public int setShadowBalDebit(String strBank,String strBranch,
                                long longAccountISN,double dblAmount) throws Exception{
    DataCtlr dataCtlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    int intCount = 0;
    try{
      StringBuffer sbQueryString = new StringBuffer();
      // nvl treats a missing balance as 0, so the first debit starts from zero. A negative amount
      // raises the balance instead.
      sbQueryString.append("update AccountMaster  set  \tShadowBalDebit = nvl(ShadowBalDebit ,0)- ");
      sbQueryString.append(dblAmount);
      sbQueryString.append("where Bank='");
      // Single quotes in the codes are doubled so each value stays inside its quoted SQL literal.
      sbQueryString.append(strBank == null ? null : strBank.replace("'", "''"));
      sbQueryString.append("' and Branch ='");
      sbQueryString.append(strBranch == null ? null : strBranch.replace("'", "''"));
      sbQueryString.append("' and AccountISN =  ");
      sbQueryString.append(longAccountISN);
      intCount = dataCtlrRemote.updateRecord(sbQueryString.toString());

      // Zero rows updated means no AccountMaster row matched bank, branch and ISN, and this is
      // raised as an EJBException.
      if(intCount == 0){
        throw new EJBException("Could not set ShadowBalDebit   in AccountMaster table");
      }
    }
    finally{dataCtlrRemote = null;}
    return intCount;
  }
  public int deleteInwardBatchDetail(String bankCode,String branchCode,String clearingCode,
                                      int batchNo,int SeqNo,Date batchDate) throws Exception{
    DataCtlr dataCtlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    int intCount = 0;
    String strDayFormat = "dd-MMM-yyyy";
    String strDate = (new SimpleDateFormat(strDayFormat)).format(batchDate);
    try{
      Vector vecColDataType = new Vector();
      Vector vecColValues = new Vector();
      // Each type is added with its value, so the two vectors stay aligned position by position.
      vecColDataType.addElement("String");
      vecColValues.addElement(bankCode);

      vecColDataType.addElement("String");
      vecColValues.addElement(branchCode);

      vecColDataType.addElement("String");
      vecColValues.addElement(clearingCode);

      vecColDataType.addElement("Long");
      vecColValues.add(new Integer(batchNo));

      vecColDataType.addElement("Long");
      vecColValues.add(new Integer(SeqNo));

      vecColDataType.addElement("Date");
      vecColValues.addElement(batchDate);
      intCount = dataCtlrRemote.deleteRecord(10181,vecColDataType,vecColValues);
      // Zero rows deleted means no detail row matched the key, and this is raised rather than
      // returned.
      if(intCount == 0){
        throw new EJBException("Could not delete  InwardBatchDetail record ");
      }
    }
    finally{
      dataCtlrRemote = null;
    }
    return intCount;
  }
}
