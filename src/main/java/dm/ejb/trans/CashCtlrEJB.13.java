package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.ejb.utils.LockAttrib;
import dm.ejb.utils.LockHandleCtlr;
import dm.ejb.utils.LockHandleCtlrHome;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.sql.RowSet;

/**
 * Session bean logic for cash transactions: reading cashier denominations, looking up PAN numbers,
 * generic inserts and updates, and posting cash deposits under a batch lock.
 */
public class CashCtlrEJB extends DMBean {

  private final String debitIndicator = "D";

  public static Class cachedClass;

  /**
   * Returns the cashier's denominations recorded for the given batch.
   * @param hshParam
   * @return the denominations, positioned before the first row
   * @throws Exception when no denominations are present for the batch
   */
  public RowSet extractUserDenoms(DHash hshParam) throws Exception {
    DataCtlr dcDataControllerEJB = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    RowSet rsUserDenoms = null;
    try {
      String strBank = hshParam.getString("strBank");
      String strBranch = hshParam.getString("strBranch");
      // the following will be the batchno
      long lngBatchNo = hshParam.getLong("lngBatchNo");
      String strUserID = hshParam.getString("strUserID");
      String strTransType = hshParam.getString("strTransType");
      String strCurrencyCode = hshParam.getString("strCurrencyCode");
      Date dtCurrentDay =(Date) hshParam.get("dtCurrentDay");
      // The month abbreviation follows the default locale, so the TxnDate literal must match the
      // database's date format in that locale.
      SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
      String strTxnDate = formatter.format(dtCurrentDay);
      String strSQLStatement = "";
      String strCashType="";
      // "denom" in any case selects cash type "A"; every other value selects "P".
      if(strTransType.equalsIgnoreCase("denom"))
        strCashType="A";
      else
        strCashType="P";


      // Every caller-supplied text value passes through escapeSqlLiteral. The cash type is one of
      // two constants and the batch number is numeric.
      strSQLStatement = "select a.DENOMINATIONCODE, a.QUANTITY, b.DENOMINATIONVALUE "
                       +" from cashtxndenom a, DENOMINATIONS b where a.bank= b.bank"
                       +" and a.bank='" + escapeSqlLiteral(strBank)
                       + "' and a.branch= '" + escapeSqlLiteral(strBranch)
                       +"' and a.cashtype='"+strCashType
                       +"' and a.cashierid= '" + escapeSqlLiteral(strUserID)
                       +"' AND a.BATCHNO= " + lngBatchNo
                       + " and a.DENOMINATIONCODE= b.DENOMINATIONCODE and a.currencycode= b.currencycode and a.currencycode= '" + escapeSqlLiteral(strCurrencyCode)
                       + "' and a.TxnDate='"+strTxnDate+"'";
      rsUserDenoms = dcDataControllerEJB.getRowSet(strSQLStatement);

      //to check if records present in cashtxndenom table
      if(!rsUserDenoms.next())
        throw new Exception("No Denoms present in Cashtxndenom for batchno : "+lngBatchNo);

      // next() was used only to test for rows, so the cursor is rewound and the caller starts
      // before the first row.
      rsUserDenoms.beforeFirst();
      dcDataControllerEJB = null;

      return rsUserDenoms;

    } catch (Exception e) {
      // Rewrapping keeps only the message, so the original exception type is lost.
      throw new Exception(e.getMessage());
    } finally {
	  // The return value was already taken, so nulling the local here does not affect what the
	  // caller receives.
	  rsUserDenoms = null;
	  dcDataControllerEJB = null;
    }

  }

  /**
   * To get pan number from pancustomer master.
   * @param strBank
   * @param strCustomerID
   * @return
   */
  public DHash getPanNo(String strBank, String strCustomerID) throws Exception
  {
    DHash hshPanGirNo = new DHash();
    RowSet rsDataObject = null;
    String query ="";

    Vector vctFieldTypes = new Vector();
    Vector vctFieldValues = new Vector();
    DataCtlr dcDataControllerEJB = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    // Query 9138 takes bank and customer ID, both as strings, in that order.
    int queryId=9138;

    try
    {
      vctFieldTypes.add("String");
      vctFieldTypes.add("String");
      vctFieldValues.add(strBank);
      vctFieldValues.add(strCustomerID);
      rsDataObject = dcDataControllerEJB.getRowSet(queryId, vctFieldTypes, vctFieldValues);

      //the customer must exist in the bank
      if(!rsDataObject.next())
        throw new Exception("Customer ID : "+strCustomerID+" not present in Bank : "+strBank);

      // Rewinds and then steps back onto the first row, which was only probed above.
      rsDataObject.beforeFirst();
      rsDataObject.next();
      String panGir =  rsDataObject.getString("PanGIRno");
      // A blank number only adds a warning; the blank value is still returned. A null column value
      // throws here.
      if(panGir.trim().equals(""))
        hshPanGirNo.put("strWarning", "Pan No Not Available");

      hshPanGirNo.putString("strPanGIRno",panGir);



      return hshPanGirNo;

    }
    catch(Exception e)
    {
      throw e;
    }
    finally
    {
        rsDataObject = null;
        vctFieldTypes = null;
        vctFieldValues = null;
        dcDataControllerEJB = null;
    }
  }

  /**
   * Inserts/updates New Record in the Specified Table.
   * @param vctNull
   * @param vctFieldValues
   * @param lngTableNo
   * @param strTxnFlag
   * @return
   */
  public boolean insertUpdateAnyQuery(Vector vctNull,Vector vctFieldValues,int lngTableNo,String strTxnFlag)throws Exception{

    System.out.println("888888888888 ==>"+vctNull+"\n==>"+vctFieldValues);
    DataCtlr dcDataControllerEJB=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

    // Any flag other than "Insert", in any case, performs an update.
    if (strTxnFlag.equalsIgnoreCase("Insert")) {

        try{
          // Zero affected rows is treated as a failure.
          if(dcDataControllerEJB.addNewRecord(lngTableNo,vctNull,vctFieldValues)==0){
            throw new Exception("Records not inserted into table");
          }
        }catch(Exception e){
          throw new Exception(e.getMessage());
        } finally{
		  dcDataControllerEJB=null;
          vctNull = null;
          vctFieldValues = null;
        }

     } else {
        try{
		  if(dcDataControllerEJB.updateRecord(lngTableNo,vctNull,vctFieldValues)==0){
			throw new Exception("Records not updated into table");
		  }
        }catch(Exception e){
          throw new Exception(e.getMessage());
        }finally{
          dcDataControllerEJB=null;
		  vctNull = null;
		  vctFieldValues = null;
        }
      }

    return true;
  } //end of insertUpdateAnyQuery method

  /**
   * Adds Cash Deposit New Transaction.
   * @param hshParam
   * @param hshValues
   * @param hshPanGIR
   * @return
   */
  public DHash addCashDepositNewTransNew(DHash hshParam, DHash hshValues, DHash hshPanGIR,long btchNoVal, long trfBatchNoVal) throws Exception {

    long lngTxn = 0l;
    Date dtTxn = new Date(-1900, 0, 1);
    String strTxn="";
    String strWarning = "";
    boolean flag = false;
    BtchHdrCtlr bhcBatchHeaderEJB = ((BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr")).create();
    CalculateCtlr clCalculateControllerEJB = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
    LockHandleCtlr lhcLockHandleControllerEJB = ((LockHandleCtlrHome)EJBHomeCache.getHome("LockHandleCtlr")).create();

    String strPanGirNo  = "";
    long btchNoValCopy = 0L;
    long trfBatchNoValCopy = 0l;
    try {
      String strBank=hshParam.getString("strBank");
      String strBranch=hshParam.getString("strBranch");
      String strOtherBranch=hshParam.getString("strOtherBranch");
      String strModule=hshParam.getString("strModule");
      String strScheme=hshParam.getString("strScheme");
      String strAcctNo=hshParam.getString("strAcctNo");
      long lngAcctISN= hshParam.getLong("lngAcctISN");
      double dblTransAmt= hshParam.getDouble("dblTransAmt");
      String strBaseCurr =hshParam.getString("strBaseCurr");
      String strCurrencyCode = hshParam.getString("strCurrencyCode");
      String strUserID = hshParam.getString("strUserID");
      double dblExRate = hshParam.getDouble("dblExRate");
      double dbleQuivAmt = hshParam.getDouble("dblEquiAmount");
      double dblNotRate  = hshParam.getDouble("dblNotRate");
      Date dtCurrentDay =(Date) hshParam.get("dtCurrentDay");
      String strParticulars = hshParam.getString("strParticulars");
      String strDenomReq = hshParam.getString("strDenomReq");
      int iExptnlCntr = hshParam.getInt("intExptnlCntr");
      String strAccCurCode=hshParam.getString("strAccCurCode");
      String prefix     = hshParam.getString("strPrefix");
      strPanGirNo       = hshParam.getString("strPanGIRno");
      String strCustomerID = hshParam.getString("strCustomerId");
       String strProductType = hshParam.getString("strProductType");
       int iCntr = hshParam.getInt("intCnt");
      String strExcept = hshParam.getString("strException");
       String strRemoteTxnId = hshParam.getString("strRemoteTxnId");
        String strInUpdt =hshParam.getString("strInUpdt");
	long    lngSrlNo            = hshParam.getLong("lngSrlNo");

      long xfrSerialNo = hshParam.getLong("lngXfrSrNo");
      double  dblAccountEqui = hshParam.getDouble("dbAccountEqui");
      double  dblCrossExrate = hshParam.getDouble("dblCrossExRate");
      double  dblAcctExRate = hshParam.getDouble("dblAcctExRate");
      double  dblAcctNRate  = hshParam.getDouble("dblAcctNRate");
      double  dblTransExRate = hshParam.getDouble("dblTransExRate");
      double  dblTransNRate = hshParam.getDouble("dblTransNRate");
        double dblTtlDrAmt = hshParam.getDouble("dblTtlDrAmt");
        double dblTtlCrAmt = hshParam.getDouble("dblTtlCrAmt");
        double dblPenalChrg=0d;
        if(hshParam.containsKey("dblPenalCharges")){
             dblPenalChrg= hshParam.getDouble("dblPenalCharges"); 
        }

     // A zero batch number means the caller has none yet, so the next "C" series number is
     // allocated.
     if(btchNoVal ==0)
        btchNoVal= clCalculateControllerEJB.getNextNo("C",strBank,strBranch);
     	System.out.println("afetre    get next no............................");

      LockAttrib attrib = new LockAttrib();
      // getDate() is the day of the month, getMonth() is zero-based and getYear() counts from
      // 1900, hence the +1 and +1900. Month index 2 becomes "03" and day 5 becomes "05" after
      // padding.
      long dayvalue = dtCurrentDay.getDate();
      long   monthvalue   = dtCurrentDay.getMonth()+1;
      long    yearvalue   = dtCurrentDay.getYear()+1900;
      String monthstr     =monthvalue+"";
      String daystr = dayvalue+"";
      if(monthvalue<10)
           monthstr= "0"+monthvalue;
      if(dayvalue<10)
           daystr  ="0"+daystr;

      // Handle ID is prefix, bank, branch, batch number, then the date as yyyyMMdd. For example,
      // prefix "P", bank "01", branch "002" and batch 57 give "P0100257" followed by the eight
      // date digits.
      attrib.strHandleID = prefix+strBank+strBranch+btchNoVal+""+yearvalue+""+monthstr+""+daystr ;

       attrib.strTransactionType = "E";
       attrib.strBank            = strBank;
       attrib.strBranch          = strBranch;
       attrib.strUser            = strUserID;

       long xfrBtchVal =0;
      lhcLockHandleControllerEJB.obtainLock(attrib);
      // Set only after obtainLock returns, so the catch and finally blocks release a lock only
      // when one was actually taken.
      flag = true;
      // A new "B" series transfer batch is drawn only when the account currency differs from both
      // the base and the transaction currency and the caller passed 0. Otherwise the caller's
      // value is used, which may be 0.
      if(!strAccCurCode.equals(strBaseCurr)&&!(strCurrencyCode.equals(strAccCurCode)) && (trfBatchNoVal==0))
         {
          xfrBtchVal =   clCalculateControllerEJB.getNextNo("B",strBank,strBranch);
         }else  xfrBtchVal =   trfBatchNoVal;

      SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
      String strDate = formatter.format(dtCurrentDay);

      long lngTxnCnt = 0;
      String  strNarration = "";
      String strTxnType="CSCR";
      String strAccountType="E";
      String strVerificationFlag="N";
      if(iExptnlCntr >0)
          strVerificationFlag = "Y";
      String strUser = strUserID;
      String strStatus="S";
      String strTxnEffDate = strDate;
      String strAuth = "N";
      long lngInstNo = 0;
      double dEquivalent=dbleQuivAmt;
      double dblExRt=dblExRate;
      double dblAccountEq = dblAccountEqui;
        double dblCrossEx = dblCrossExrate;
      double dblAcctExRt = dblAcctExRate;
      double dblAccntNRate  = dblAcctNRate;
      String strException = strExcept;
      String strLinkBranch = strOtherBranch;
      String strAcctCurrCode = strAccCurCode;
      String strBaseCurrCode = strBaseCurr;
      String strStatusAuth = "S";
      String strDiaryComments = "";
	  ArrayList altTxnDetails=new ArrayList();
      long lngTxnSeqNo=lngTxn;
      long lngTrfSrNo = xfrBtchVal;
      long lngXfrSerialNo = xfrSerialNo;
      String traderef="";
      // Every entry goes in at an explicit position from 0 to 43. Adding or removing one shifts
      // every later position, so the order must be kept.
      altTxnDetails.add(0,strBank);
      altTxnDetails.add(1,strBranch);
      altTxnDetails.add(2,strModule);
      altTxnDetails.add(3,strScheme);
      altTxnDetails.add(4,strAcctNo);
      altTxnDetails.add(5,new Long(lngAcctISN));
      altTxnDetails.add(6,new Long(btchNoVal));
      altTxnDetails.add(7,new Long(lngSrlNo));
      altTxnDetails.add(8,strDate);
      altTxnDetails.add(9,strCurrencyCode);
      altTxnDetails.add(10,new Double(dblTransAmt));
      altTxnDetails.add(11,new Double(dblExRt));
      altTxnDetails.add(12,new Double(dEquivalent));
      altTxnDetails.add(13,new Long(lngTxnCnt));
      altTxnDetails.add(14,strNarration);
      altTxnDetails.add(15,strTxnType);
      altTxnDetails.add(16,strParticulars);
      altTxnDetails.add(17,strAccountType);
      altTxnDetails.add(18,strVerificationFlag);
      altTxnDetails.add(19,strUser);
      altTxnDetails.add(20,strStatus);
      altTxnDetails.add(21,strTxnEffDate);
      altTxnDetails.add(22,strAuth);
      altTxnDetails.add(23,new Long(lngInstNo));
      altTxnDetails.add(24,new Double(dblAccountEq));
      altTxnDetails.add(25,new Double(dblCrossEx));
      altTxnDetails.add(26,new Double(dblAcctExRt));
      altTxnDetails.add(27,new Double(dblAcctExRt));
      altTxnDetails.add(28,new Double(dblAccntNRate));
      altTxnDetails.add(29,strException);
      altTxnDetails.add(30,strLinkBranch);
      altTxnDetails.add(31,strRemoteTxnId);
      altTxnDetails.add(32,strDiaryComments);
      altTxnDetails.add(33,strInUpdt);
      altTxnDetails.add(34,strAcctCurrCode);
      altTxnDetails.add(35,strBaseCurrCode);
      altTxnDetails.add(36,strStatusAuth);
      altTxnDetails.add(37,traderef);
      altTxnDetails.add(38,new Long(lngTxnSeqNo));
	  altTxnDetails.add(39,new Long(lngTrfSrNo));
	  altTxnDetails.add(40,new Long(lngXfrSerialNo));
      altTxnDetails.add(41,new Double(dblTtlDrAmt));
      altTxnDetails.add(42,new Double(dblTtlCrAmt));
      altTxnDetails.add(43,new Double(dblPenalChrg));

      List alstReturn = bhcBatchHeaderEJB.performBatchHdrEntryOperations(altTxnDetails);

      // Java binds && tighter than ||, so this is (shadow flag present and branches differ) or
      // (branches equal). In effect the account master is updated when the branches match or when
      // the shadow flag key is present.
      if(hshValues.containsKey("strShadowFlag") && !strBranch.equalsIgnoreCase(strOtherBranch) || strBranch.equalsIgnoreCase(strOtherBranch))
	{
            int sqlQueryId = 7010;

            Vector vctFieldValue=new Vector();
            Vector vctFieldtype=new Vector();
            // The element at position 1 of the returned list must be a String, or this cast
            // throws.
            String strTxnType1=(String)alstReturn.get(1);
         System.out.println("cashctlrejb, strTxn : "+strTxnType1);
         System.out.println("cashctlrejb, dblTransAmt B4: "+dblTransAmt);
         System.out.println("cashctlrejb, dblAcctEqui B4: "+dblAccountEq);
         // For these transaction types the account master is updated with the account-currency
         // equivalent instead of the transaction amount.
         if(strTxnType1.equalsIgnoreCase("Complex1") || strTxnType1.equalsIgnoreCase("Complex2") || strTxnType1.equalsIgnoreCase("Complex2") || strTxnType1.equalsIgnoreCase("Complex3")){
                dblTransAmt=dblAccountEq;
             }
         System.out.println("cashctlrejb, dblTransAmt A4: "+dblTransAmt);

	vctFieldValue.addElement(String.valueOf(dblTransAmt));
	vctFieldValue.addElement(String.valueOf(lngAcctISN));

    vctFieldtype.addElement("double");
    vctFieldtype.addElement("long");
    try {
      // Product type "OT" skips the account master update entirely. A false result from the update
      // aborts the deposit.
      if (!strProductType.equalsIgnoreCase("OT") &&
           !updateDataRecord(sqlQueryId,
                vctFieldValue, vctFieldtype)) {
        throw new EJBException(
                "AccountMaster not updated for AccountNo : " + strAcctNo);

          }
    } catch (Exception e) {
      // Only the message is kept, so the caller sees a plain Exception without the original type
      // or stack.
      throw new Exception(e.getMessage());
    }

	}
 // end Account Master update
   if(strDenomReq.equalsIgnoreCase("Y")){
      // Update the Denominations
      try{
        updateUserDenomDep(hshParam, hshValues, btchNoVal);
      }catch(Exception e){
	    throw new EJBException(e.getMessage());
	}
    }

	

        // The PAN is stored only when one was supplied. A null value throws here.
        if(!strPanGirNo.equals(""))
        {
         setPanNo(strPanGirNo, strBank, strCustomerID);
        }
       DHash hshTempFinal = new DHash();
       hshTempFinal.put("alstReturn", alstReturn);
       hshTempFinal.putLong("lngBatchNo",btchNoVal);
        hshTempFinal.putLong("lngTransferBatchNo",xfrBtchVal);
        
      return hshTempFinal;

    } catch (Exception e) {
      if(flag) 
        lhcLockHandleControllerEJB.releaseLock();
      throw new EJBException(e.getMessage());
    } finally {
      // Runs on the success path too, so the lock is released before the result reaches the
      // caller.
      if(flag)
        lhcLockHandleControllerEJB.releaseLock();


       bhcBatchHeaderEJB=null;
       clCalculateControllerEJB=null;
       lhcLockHandleControllerEJB=null;
        // Assigning to parameters has no effect on the caller's values.
        btchNoVal = 0l;
         trfBatchNoVal = 0l;
    }
  }

  /** Doubles single quotes so that a value can be placed inside a quoted SQL literal. */
  private static String escapeSqlLiteral(String value) {
    // Doubling each quote keeps the value inside its literal, so it's becomes it''s. Null stays
    // null, so the concatenated SQL holds the text null between quotes.
    return value == null ? null : value.replace("'", "''");
  }

}
