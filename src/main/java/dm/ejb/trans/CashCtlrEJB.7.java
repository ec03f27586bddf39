package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.ejb.utils.LockAttrib;
import dm.ejb.utils.LockHandleCtlr;
import dm.ejb.utils.LockHandleCtlrHome;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.sql.RowSet;

/**
 * <p>Title: CashCtlrEJB</p>
 * <p>Description:Bean class for the cash transactions</p>
 */

public class CashCtlrEJB  extends DMBean
{
    private final String debitIndicator = "D";

	public static Class homeClass;

	public DHash addModNewPayTrans(String strBank, String strBranch, String strModule, String strScheme, String strAccNo, long lngAccountISN, double dblOrigTxnAmount, String strBaseCurr, ArrayList altDenim, ArrayList altDenimQty, ArrayList altOptionalDenim, Hashtable dmhtblDenom,  Hashtable dmhtblDenomQnty, Hashtable dmhtblDenomCode, Hashtable dmhtblDenomValue, String  strAccCurCode,double dblTxnAmt, double dblLclEqAmt, double dblEquiAmount,  double dblExRate,  double dblNotnlRate, String strUser,java.sql.Date dtCurrentDay, String strSeries,long lngInstNo,java.sql.Date dtInstDate,String strInstType,String strParticuler,String strTxnType,String strChequeDrawer, int intBearerCheque, String strDenomFlg, DHash dmDHash,String strPanNo,String strPanType,String strTokenID, ArrayList alstGLRec) throws Exception
	{
    long lngBatchNo=0;
    DHash objResult=new DHash();
		DataCtlr objDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
    BtchHdrCtlr objBtchHdrCtlr = ((BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr")).create();
    CalculateCtlr objCalculateCtlr = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
    LockHandleCtlr objLockHandleCtlr = ((LockHandleCtlrHome)EJBHomeCache.getHome("LockHandleCtlr")).create();
    MainCtlr objMainCtlr = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();

    String strOtherBranch=null;
    String strRemoteTxnId="";
    // An empty dmDHash leaves the other branch null and the remote id empty, which selects the
    // single-branch path. dmDHash itself must not be null.
    if(dmDHash.size()>0)
    {
      strOtherBranch=dmDHash.getString("strOtherBranch");
      strRemoteTxnId=dmDHash.getString("strRemoteTxnId");
    }
    // This stores the incoming remote id. An id generated further down is written only into
    // dmDHash, not into this result.
    objResult.put("strRemoteTxnId",strRemoteTxnId);

	  Object object = null;
	  boolean bflLocked = false;
	  RowSet objRS=null;
	  RowSet objRS2=null;

    Object objRS3 = null;
    Object objRS4 = null;
    Object objRS5 = null;

    try
    {
      String strMultiBranch="N";
      // equalsIgnoreCase(null) returns false, so a null other branch first yields "Y" here and is
      // then reset to "N" below. The result is "Y" only when an other branch is supplied and
      // differs from strBranch, ignoring case.
      if(!strBranch.equalsIgnoreCase(strOtherBranch))
      {
        strMultiBranch="Y";
      }

      String strRemoteBranch=strBranch;
      if(!(strOtherBranch==null))
      {
        strRemoteBranch=strOtherBranch;
      }
      else
      {
        strMultiBranch="N";
      }

		  SimpleDateFormat objDateTime = new SimpleDateFormat("dd-MMM-yyyy");
		  String strCurrentDay = "", strLocalDateTime="";
		  strCurrentDay = objDateTime.format(dtCurrentDay);
		  String strTxnIndicator = "C";
       if(lngBatchNo==0)
       {
          lngBatchNo=objCalculateCtlr.getNextNo(strTxnIndicator, strBank, strBranch);
       }

		  LockAttrib objLockAttrib = new LockAttrib();
        // java.sql.Date's getMonth is zero-based and getYear counts from 1900. The day and month
        // are zero-padded so the handle ends in yyyyMMdd. Example: day 5, getMonth 2 gives "03"
        // and "05".
        long date = dtCurrentDay.getDate();
        long month = dtCurrentDay.getMonth() + 1;
        long year = dtCurrentDay.getYear() + 1900;
        String lockmonth = month+"";
        String lockdate = date+"";
        if (month<10)
            lockmonth = "0"+month;
        if (date<10)
            lockdate = "0"+lockdate;

        // The lock handle combines token, bank, branch, batch number and business date. The batch
        // number must already be drawn, because it is part of the handle.
        objLockAttrib.strHandleID = strTokenID+strBank +strBranch+lngBatchNo+""+year+""+lockmonth+lockdate;
    objLockAttrib.strTransactionType = "E";
    objLockAttrib.strBank = strBank;
    objLockAttrib.strBranch = strBranch;
    objLockAttrib.strUser = strUser;
    objLockHandleCtlr.obtainLock(objLockAttrib);
    // The flag is set only after obtainLock returns. The catch blocks and finally therefore
    // release only a lock this call actually obtained.
    bflLocked = true;

    long lngTfrBatchNo=0;
		String strQuery="", strValue="", strSchemeCode="", strAcctNo="",strBankOut = "",strBranchOut = "",strModuleOut = "",strSchemeOut = "" ,strAccNoOut ="" ,strAcctCurCodeOut= "";
    double dblLclLdgBal = 0, dblLjrForgnBal = 0;

     // For transaction type OT, the account is looked up in generalledger instead of
     // AccountMaster. The two balances then stay 0 and no account balance is updated later.
     if(!strTxnType.equals("OT"))
     {
        try
        {
            objRS = objDataCtlr.getRowSet("Select  BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LocalLedgerBalance, LjrBalForeign from AccountMaster where ACCOUNTISN="+ lngAccountISN);
            // A missing account aborts the call. The catch keeps only the message of whatever was
            // thrown.
            if(!objRS.next())
            {
                throw new EJBException("Records Not Found In Account Master For Module : " + strModule + ", Scheme : "+strScheme +", Accountno : "+strAccNo+" and Branch : "+strRemoteBranch);
            }
            objRS.beforeFirst();
        }
        catch (Exception exp)
        {
            throw new Exception (exp.getMessage());
        }

        // The cursor was rewound by beforeFirst, so this next() lands on the first row again.
        objRS.next();
        strAcctCurCodeOut=objRS.getString("CurrencyCode");
        strBankOut = objRS.getString("Bank");
        strBranchOut = objRS.getString("Branch");
        strModuleOut = objRS.getString("Module");
        strSchemeOut =  objRS.getString("Scheme");
        strAccNoOut  = objRS.getString("AccountNo");
        dblLclLdgBal = objRS.getDouble("LocalLedgerBalance");
        dblLjrForgnBal = objRS.getDouble("LjrBalForeign");
        objRS=null;
     }
     else
     {
        objRS2 = objDataCtlr.getRowSet("Select  BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE from generalledger where ACCOUNTISN="+ lngAccountISN+"");
        if(!objRS2.next())
        {
          throw new EJBException("Records Not Found In Generalledger For Module : " + strModule + ", Scheme : "+strScheme +", Accountno : "+strAccNo+" and Branch : "+strRemoteBranch);
        }
        objRS2.beforeFirst();
        objRS2.next();
        strAcctCurCodeOut = objRS2.getString("CurrencyCode");
        strBankOut = objRS2.getString("Bank");
        strBranchOut = objRS2.getString("Branch");
        strModuleOut = objRS2.getString("Module");
        strSchemeOut =  objRS2.getString("Scheme");
        strAccNoOut  = objRS2.getString("AccountNo");
        objRS2=null;
     }

		// This runs before the swap, so strAccCurCode is still the transaction currency. A
		// transfer batch number is drawn only when the account currency differs from both the base
		// and the transaction currency; otherwise lngTfrBatchNo stays 0.
		if(!strAcctCurCodeOut.equals(strBaseCurr) && !strAccCurCode.equals(strAcctCurCodeOut))
		{
			lngTfrBatchNo = objCalculateCtlr.getNextNo("B", strBank, strBranch);
		}

     long lngNostroAcctISN=0;
     RowSet objRS1;
		try
		{
   		  // The nostro account is read from the scheme definition of the remote branch, which is
   		  // strBranch when no other branch is given. Only the first matching row is used.
   		  objRS1 = objDataCtlr.getRowSet("Select NostroAcctISN from schemedefinitions where BANK='"+ escapeSql(strBank)+"'and BRANCH='"+escapeSql(strRemoteBranch)+"' and module='"+escapeSql(strModule)+"' and Scheme='"+escapeSql(strScheme)+"'");
		    if(!objRS1.next())
		    {
			    throw new EJBException("Records Not Found In Schemedefintions for Scheme : " + strScheme + " and BRANCH : "+ strRemoteBranch);
		    }
		    objRS1.beforeFirst();
		}
		catch (Exception exp)
		{
		    throw new Exception (exp.getMessage());
		}
		objRS1.next();
        lngNostroAcctISN=objRS1.getLong("NostroAcctISN");
		objRS1.beforeFirst();

    String strCrDrSchemeFlag = "CSDR",
      strHqTxnFlag = "N",
      extxnFlag = "";

    if(intBearerCheque==0)
    {
    extxnFlag = "N";
    }
    else
    extxnFlag = "Y";

    String strTransactionType = "";

     // From here on, strAccCurCode holds the account's own currency read from the master row, and
     // strTransCurrencyCode holds the caller's transaction currency. Every currency test after
     // this point relies on that swap.
     String strTransCurrencyCode=strAccCurCode;
     strAccCurCode=strAcctCurCodeOut;
    //----------Checking the Transaction type for cash payment transaction-----------
    if(strAccCurCode.equalsIgnoreCase(strTransCurrencyCode) & strBaseCurr.equalsIgnoreCase(strAccCurCode))
    {
      strTransactionType = "Normal";
    }

    String strTranStatus="E";
    double dblNotionalRate=dblNotnlRate;
    String strOffrID="";
    String strBtchTxnType="S";

	  boolean bflcheck=true;

    // The batch detail's strInUpdt decides which keys go into the header parameters below. "I"
    // adds status, token, user and officer; any other value adds the parent bank and branch. A
    // null value throws here.
    String strInUpdt=(String)objBtchHdrCtlr.getBatchDetails(lngBatchNo, strBank, strBranch, dtCurrentDay).get("strInUpdt");

    String strBatchCurCode="";
    strBatchCurCode= objBtchHdrCtlr.checkBatchCurrency(strAccCurCode, strBaseCurr, strTransCurrencyCode, strTransactionType);

    Hashtable dmTrnsparam=null;

    if(bflcheck)
    {
      dmTrnsparam = new Hashtable();
      dmTrnsparam.put("strAccBank", strBank);
      dmTrnsparam.put("strAccBranch", strBranch);
      dmTrnsparam.put("strTxnIndicator",strCrDrSchemeFlag);
      dmTrnsparam.put("lngBatchNo", new Long(lngBatchNo));
      dmTrnsparam.put("lngTrfrBatchNo", new Long( lngTfrBatchNo));
      dmTrnsparam.put("dblTxnAmt", new Double(dblOrigTxnAmount));
      dmTrnsparam.put("strTxnType",strBtchTxnType);
      dmTrnsparam.put("dtCurrentday",dtCurrentDay);
      dmTrnsparam.put("dblLCYEqv", new Double(dblEquiAmount));
      if(strInUpdt.equals("I"))
      {
          dmTrnsparam.put("strTranStatus", strTranStatus);
          dmTrnsparam.put("lngTokenNo", new Long(0));
          dmTrnsparam.put("strUserID", strUser);
          dmTrnsparam.put("strOffrID", strOffrID);
      }
      else
      {
         dmTrnsparam.put("strPrntBank",strBank);
         dmTrnsparam.put("strPrntBranch",strBranch);
      }
    }

    Hashtable dmOutRetn=objBtchHdrCtlr.addCshTransBtchHdrNew(dmTrnsparam,strInUpdt, bflcheck);
    // The header call returns the credit, debit and line serial numbers that the batch line below
    // must reuse. A missing key fails the cast with an exception.
    int intCRAddCount = ((Integer) dmOutRetn.get("intCRSrNo")).intValue();
    int intDRAddCount = ((Integer) dmOutRetn.get("intDRSrNo")).intValue();
    int intAddCount1 = ((Integer) dmOutRetn.get("intSrNo")).intValue();

		/* Updating details of all the transactions in the BatchNo */
		Hashtable dmBatchLineTnsLcl = new Hashtable();
   	dmBatchLineTnsLcl.put("strAccBank", strBankOut);
    dmBatchLineTnsLcl.put("strAccBranch", strBranchOut);
	  dmBatchLineTnsLcl.put("strAccModule", strModuleOut);
	  dmBatchLineTnsLcl.put("strAccScheme", strSchemeOut);
    dmBatchLineTnsLcl.put("strAccAcctNo", strAccNoOut);
    dmBatchLineTnsLcl.put("lngAccAcctISN", new Long(lngAccountISN));
    dmBatchLineTnsLcl.put("lngBatchNo", new Long(lngBatchNo));
    dmBatchLineTnsLcl.put("dtCurrentDay", dtCurrentDay);
		dmBatchLineTnsLcl.put("strCurrCode", strTransCurrencyCode);
    dmBatchLineTnsLcl.put("dblTxnAmt", new Double(dblOrigTxnAmount));
    dmBatchLineTnsLcl.put("dblExRate", new Double(dblExRate));
    dmBatchLineTnsLcl.put("dblLCYEqv", new Double(dblEquiAmount));
	  dmBatchLineTnsLcl.put("lngNostroAcctISN", new Long(lngNostroAcctISN));
    dmBatchLineTnsLcl.put("lngInstrNo", new Long(lngInstNo));
    dmBatchLineTnsLcl.put("dtChqDate", dtInstDate);
		dmBatchLineTnsLcl.put("strInstrType", strInstType);
    dmBatchLineTnsLcl.put("strTxnIndicator", strCrDrSchemeFlag);
    dmBatchLineTnsLcl.put("strPartls", strParticuler);
    dmBatchLineTnsLcl.put("strTranStatus", strTranStatus);
    dmBatchLineTnsLcl.put("strExTran", extxnFlag);
    dmBatchLineTnsLcl.put("strUserID", strUser);

    dmBatchLineTnsLcl.put("strOffrID", strOffrID);
    dmBatchLineTnsLcl.put("strTxnType", strBtchTxnType);
    dmBatchLineTnsLcl.put("intCRSrNo",new Integer(intCRAddCount));
    dmBatchLineTnsLcl.put("intDRSrNo",new Integer(intDRAddCount));
    dmBatchLineTnsLcl.put("intSrNo", new Integer(intAddCount1));
   	dmBatchLineTnsLcl.put("strPrntBank",strBank);
    dmBatchLineTnsLcl.put("strPrntBranch",strBranch);
    dmBatchLineTnsLcl.put("lngTrfrBatchNo", new Long(lngTfrBatchNo));
    dmBatchLineTnsLcl.put("dblNotnlRate", new Double(dblNotionalRate));
		dmBatchLineTnsLcl.put("strTranInd", "CSDR");

   objBtchHdrCtlr.addCshTransBtchLnNew(dmBatchLineTnsLcl,strBatchCurCode, bflcheck, strAccCurCode, strBaseCurr, strTransCurrencyCode, lngNostroAcctISN);

		if(strTxnType.equalsIgnoreCase("OT"))
		{
    // updating general ledger
        DHash glHash = new DHash();
        glHash.putString("TxnType","C");
        glHash.putLong("BatchNo",lngBatchNo);
        // The GL record is tied to the cash batch and to the line serial number from the header
        // call.
        glHash.putLong("IwTxnNo",intAddCount1);
        glHash.putString("Status","E");
        glHash.putString("action","I");
        glHash.putString("Bank",strBankOut);
        glHash.putString("Branch",strBranchOut);

        objMainCtlr.insertGLRec(alstGLRec, glHash);
		}

		String strChequeStatus="P";
		// A non-zero instrument number marks the cheque leaf "P" and stamps its series on the new
		// batch line. If either update touches no row, the whole call is aborted.
		if(lngInstNo!=0)  // chequeno
		{
		  int intUpdCount = 0;
		  strQuery= "update ChqLeafDetails Set ChequeStatus ='"+strChequeStatus+"', ChequeStatusDate= '"+strCurrentDay+"' where AccountISN= "+lngAccountISN+" AND ChequeNo = "+lngInstNo+"AND SERIES = '"+escapeSql(strSeries)+"'";
		  intUpdCount = objDataCtlr.updateRecord(strQuery);
		  if(intUpdCount==0)
        throw new EJBException("Failed To Update Chqleafdetails!!!");
       strQuery= "update CASHTXNBATCHLINE Set SERIES ='"+escapeSql(strSeries)+"' where Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"' and BatchNo="+lngBatchNo+" and SERIALNO="+intAddCount1+" and txndate='"+strCurrentDay+"'";
 		  intUpdCount = objDataCtlr.updateRecord(strQuery);
		  if(intUpdCount==0)
        throw new EJBException("Failed To Update CASHTXNBATCHLINE!!!");
     }

    int intCBCount=0;
    // "N" covers both no other branch and an other branch equal to strBranch. Both are processed
    // as a local batch.
    if(strMultiBranch.equalsIgnoreCase("N"))
    {
      String strTxnData="Y";
      DHash dmNpcIbrCS=new DHash();
      dmNpcIbrCS.putString("strBank",strBank);
      dmNpcIbrCS.putString("strBranch",strBranch);
      dmNpcIbrCS.putString("strRemoteBranch",strOtherBranch);
      dmNpcIbrCS.putString("strRemoteTxnId","");
      dmNpcIbrCS.putString("strTxnnature","CS");
      dmNpcIbrCS.putString("strParticulars",strParticuler);
      dmNpcIbrCS.putString("strStatus","E");
      dmNpcIbrCS.putString("strOfficerID",strUser);
      dmNpcIbrCS.put("dtCurrentDate",dtCurrentDay);
      dmNpcIbrCS.putString("strUserID",strUser);
      dmNpcIbrCS.putLong("lngBatchNo",lngBatchNo);
      logRemoteCashTxn(strMultiBranch,dmNpcIbrCS,1,strTxnData);

      Hashtable htblBatchNo=null;

      // One new "T" transaction number is reserved per line already in the batch, keyed lngTxnNo1
      // to lngTxnNoN. A count of 0 leaves the table empty.
      RowSet objCBRS=objDataCtlr.getRowSet("select count(*) from cashtxnbatchline where batchno="+lngBatchNo+" AND Bank = '"+escapeSql(strBank)+"' AND Branch = '"+escapeSql(strBranch)+"' ");
      if(!objCBRS.next())
      {
         throw new Exception("Records Not Found In CashTxnbatchLine for BatchNo : " + lngBatchNo);
      }
      objCBRS.beforeFirst();
      objCBRS.next();
      intCBCount=objCBRS.getInt(1);

      htblBatchNo=new Hashtable();
      for(int i=1; i<=intCBCount; i++)
      {
        long lngtxnno=objCalculateCtlr.getNextNo("T",strBankOut,strBranchOut);
        htblBatchNo.put("lngTxnNo"+i,new Long(lngtxnno));
      }

      String strBathCurCode="";
      // Complex2 means the transaction is in the base currency but the account is not. Complex3
      // means all three currencies differ. Example: base AAA, account BBB, transaction AAA gives
      // Complex2; transaction CCC gives Complex3; anything else leaves an empty string. Both cases
      // imply the account currency differs from base and transaction, so a transfer batch number
      // was drawn above.
      if(strBaseCurr.equalsIgnoreCase(strTransCurrencyCode) &  !strAccCurCode.equalsIgnoreCase(strBaseCurr))
      {

        strBathCurCode="Complex2";
      }
      else if(!strBaseCurr.equalsIgnoreCase(strTransCurrencyCode) &
              !strAccCurCode.equalsIgnoreCase(strBaseCurr)&
              !strTransCurrencyCode.equalsIgnoreCase(strAccCurCode))

      {
        strBathCurCode="Complex3";
      }


      Hashtable htblXfrTrnsNo=null;
      int  intXfrCBCount=0;
       if(strBathCurCode.equalsIgnoreCase("Complex2") || strBathCurCode.equalsIgnoreCase("Complex3"))
      {
          // Transfer-detail lines under the transfer batch get their own numbers from the same "T"
          // sequence, keyed lngXfrTxnNo1 onward. For other currency mixes the table stays null.
          RowSet objXfrCBRS=objDataCtlr.getRowSet("select count(*) from transferdetail where batchno="+lngTfrBatchNo+" AND Bank = '"+escapeSql(strBank)+"' AND Branch = '"+escapeSql(strBranch)+"' ");
	      if(!objXfrCBRS.next())
	      {
          throw new EJBException("Records Not Found In Transferdetail for batchno : " + lngTfrBatchNo);
	      }
        objXfrCBRS.beforeFirst();
        objXfrCBRS.next();
        intXfrCBCount = objXfrCBRS.getInt(1);
        htblXfrTrnsNo=new Hashtable();
		    for(int i=1; i<=intXfrCBCount; i++)
		    {
          long lngtxnno=objCalculateCtlr.getNextNo("T", strBankOut, strBranchOut);
          htblXfrTrnsNo.put("lngXfrTxnNo"+i,new Long(lngtxnno));
		    }
      }
            /*** Entry into Cash Batch Transactions ****/
        		Hashtable dmTrnparam = new Hashtable();
						String strTxnType1="S";
		        dmTrnparam.put("strOfficerId",strUser);
        		dmTrnparam.put("strTxnType", strTxnType1);
						dmTrnparam.put("dtCurrentDay", dtCurrentDay);
						dmTrnparam.put("lngBatchNo", new Long(lngBatchNo));
						dmTrnparam.put("lngTfrBatchNo", new Long(lngTfrBatchNo));
        		Hashtable trnsparam=new Hashtable();
        		trnsparam.put("strBank",strBank);
        		trnsparam.put("strBranch", strBranch);
        		trnsparam.put("strTxn",strBathCurCode);
        		trnsparam.put("dblLocalLedgeBalance", new Double(dblLclLdgBal));
        		trnsparam.put("dblLjrBalForeign", new Double(dblLjrForgnBal));
    		    trnsparam.put("dblTransAmt", new Double(dblOrigTxnAmount));
        		trnsparam.put("dblEquiAmount", new Double(dblEquiAmount));
             trnsparam.put("strBaseCurr", strBaseCurr);
             trnsparam.put("strAccCurCode", strAccCurCode);
             trnsparam.put("strTransCurrencyCode",strTransCurrencyCode);


        		objBtchHdrCtlr.updateCshBtchTrns(dmTrnparam, htblBatchNo,htblXfrTrnsNo, trnsparam);
      String BalType="";
          String strComplex1  = "";
				if(strAccCurCode.equals(strBaseCurr))
        		{
             BalType = "L";
        		}
          else
            {
              BalType = "F";
            }

      	   double dblforeqivalent =  0 ,  dblLocalAmout = 0;

      		// When the transaction currency differs from the account currency, the caller's
      		// equivalent amount counts as the foreign figure and the original amount as the local
      		// one; otherwise the roles swap. Example: base-currency account, same-currency payment
      		// of 500 with equivalent 500: both local balances drop by 500.
      		if(!strTransCurrencyCode.equals(strAccCurCode))
          {
              dblforeqivalent = dblEquiAmount ;
              dblLocalAmout  = dblOrigTxnAmount;
          }
          else
          {
              dblforeqivalent = dblOrigTxnAmount;
              dblLocalAmout  = dblEquiAmount;

          }

          if(!strTxnType.equals("OT")) // No need to update account if Txn.type is OT
          {
             if(BalType.equalsIgnoreCase("L"))
             {
                // In an SQL UPDATE the right-hand sides read pre-update values, so the Last*
                // columns capture the balances before this debit. nvl treats a null balance as 0,
                // and NoOfTransactions grows by one.
                strQuery = "Update AccountMaster set LastAvailBal = nvl(LklAvailBal, 0), LastLedgerBal = nvl(LocalLedgerBalance, 0), LklAvailBal = nvl(LklAvailBal, 0) -"+dblEquiAmount+", LocalLedgerBalance = nvl(LocalLedgerBalance, 0) - "+dblLocalAmout+", NoOfTransactions =  nvl(NoOfTransactions, 0) + 1 , LastTxnDate =  '"+strCurrentDay+"' Where AccountISN= "+lngAccountISN;
                if(objDataCtlr.updateRecord(strQuery)==0)
                {
                    throw new EJBException("AccountMaster Not Updated");
                }

             }
             else
             {
                // For a foreign-currency account, both foreign balances drop by the foreign figure
                // and both local balances drop by the local figure in one statement. A zero row
                // count aborts the whole call.
                strQuery = "Update AccountMaster Set LastAvailForeign = nvl(AvlblBalFrgn, 0), LastLjrBalForeign = nvl(LjrBalForeign, 0), AvlblBalFrgn = nvl(AvlblBalFrgn, 0) - "+dblforeqivalent+", LjrBalForeign  = nvl(LjrBalForeign, 0) -  "+dblforeqivalent+", LastAvailBal = nvl(LklAvailBal, 0), LastLedgerBal = nvl(LocalLedgerBalance, 0), LklAvailBal = nvl(LklAvailBal, 0) -"+dblLocalAmout+", LocalLedgerBalance = nvl(LocalLedgerBalance, 0) - "+dblLocalAmout+", NoOfTransactions = nvl(NoOfTransactions, 0) + 1,  LastTxnDate =  '"+strCurrentDay+"' Where AccountISN= "+lngAccountISN;
                if(objDataCtlr.updateRecord(strQuery)==0)
                {
                    throw new EJBException("AccountMaster Not Updated");
                }


             }
          }
	  }
    else
   	{
      // A remote id and remote batch number are generated only when the caller supplied none. The
      // id is the other branch followed by its next "O" number.
      if(strRemoteTxnId.equalsIgnoreCase(""))
      {
        long lngRemoteTxnNo=objCalculateCtlr.getNextNo("O",strBank,strOtherBranch);
        strRemoteTxnId=strOtherBranch+lngRemoteTxnNo;
        long lngRemoteBatchNo=objCalculateCtlr.getNextNo("B",strBank,strOtherBranch);

        int intRecordIdentifierLiab=402;
        String strActionLiab="insert";
        // The type vector and value vector are matched by position, 15 entries each. Adding or
        // moving an entry in one requires the same change in the other.
        Vector vecDataLiab=new Vector();
        Vector vecValuesLiab=new Vector();
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("date");
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("long");
        vecDataLiab.addElement("long");
        vecDataLiab.addElement("long");
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("String");

        // The liability entry is booked under strBranch.
        vecValuesLiab.addElement(strBank);
        vecValuesLiab.addElement(strBranch);
        vecValuesLiab.addElement(strCurrentDay);
        vecValuesLiab.addElement(strOtherBranch);
        vecValuesLiab.addElement(strBranch);
        vecValuesLiab.addElement(strBranch);
        vecValuesLiab.addElement(String.valueOf(lngRemoteBatchNo));
        vecValuesLiab.addElement(String.valueOf(lngBatchNo));
        vecValuesLiab.addElement(String.valueOf(lngBatchNo));
        vecValuesLiab.addElement(strRemoteTxnId);
        vecValuesLiab.addElement("CS");
        vecValuesLiab.addElement("BY IBR CASH PAYMENT");
        vecValuesLiab.addElement("E");
        vecValuesLiab.addElement(strUser);
        vecValuesLiab.addElement("");

        insertUpdateAnyQuery(vecDataLiab,vecValuesLiab,intRecordIdentifierLiab,strActionLiab);

      //Asset entry
        int intRecordIdentifierAsset=402;
        String strActionAsset="insert";
        Vector vecDataAsset=new Vector();
        Vector vecValuesAsset=new Vector();
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("date");
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("long");
        vecDataAsset.addElement("long");
        vecDataAsset.addElement("long");
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("String");

        // The asset entry is booked under the other branch, with the same batch numbers and remote
        // id as the liability entry.
        vecValuesAsset.addElement(strBank);
        vecValuesAsset.addElement(strOtherBranch);
        vecValuesAsset.addElement(strCurrentDay);
        vecValuesAsset.addElement(strOtherBranch);
        vecValuesAsset.addElement(strBranch);
        vecValuesAsset.addElement(strBranch);
        vecValuesAsset.addElement(String.valueOf(lngRemoteBatchNo));
        vecValuesAsset.addElement(String.valueOf(lngBatchNo));
        vecValuesAsset.addElement(String.valueOf(lngBatchNo));
        vecValuesAsset.addElement(strRemoteTxnId);
        vecValuesAsset.addElement("CS");
        vecValuesAsset.addElement("BY IBR CASH PAYMENT");
        vecValuesAsset.addElement("E");
        vecValuesAsset.addElement(strUser);
        vecValuesAsset.addElement("");

        insertUpdateAnyQuery(vecDataAsset,vecValuesAsset,intRecordIdentifierAsset,strActionAsset);

        //Code for on whom Branch is Added  Starts
        int intRecordIdentifierOWAsset=403;
        String strActionOWAsset="update";
        // Record 403 takes six string values in this order: branch, remote id, bank, branch, batch
        // number, date.
        Vector vecColsOWAsset=new Vector();
        Vector vecValsOWAsset=new Vector();
        vecColsOWAsset.addElement("String");
        vecColsOWAsset.addElement("String");
        vecColsOWAsset.addElement("String");
        vecColsOWAsset.addElement("String");
        vecColsOWAsset.addElement("String");
        vecColsOWAsset.addElement("String");
        if(strMultiBranch.equalsIgnoreCase("Y"))
        {
          vecValsOWAsset.addElement(strOtherBranch);
          vecValsOWAsset.addElement(strRemoteTxnId);

          vecValsOWAsset.addElement(strBank);
          vecValsOWAsset.addElement(strBranch);
          vecValsOWAsset.addElement(String.valueOf(lngBatchNo));
          vecValsOWAsset.addElement(strCurrentDay);

        }
        else
        {
          vecValsOWAsset.addElement(strBranch);
          vecValsOWAsset.addElement("");

          vecValsOWAsset.addElement(strBank);
          vecValsOWAsset.addElement(strBranch);
          vecValsOWAsset.addElement(String.valueOf(lngBatchNo));
          vecValsOWAsset.addElement(strCurrentDay);
        }

        insertUpdateAnyQuery(vecColsOWAsset,vecValsOWAsset,intRecordIdentifierOWAsset,strActionOWAsset);

        //Code for on whom Branch is Added Ends

        int intRecordIdentifierOWLiab=404;
        String strActionOWLiab="update";
        Vector vecColsOWLiab=new Vector();
        Vector vecValsOWLiab=new Vector();
        vecColsOWLiab.addElement("String");
        vecColsOWLiab.addElement("String");
        vecColsOWLiab.addElement("String");
        vecColsOWLiab.addElement("String");
        vecColsOWLiab.addElement("String");
        vecColsOWLiab.addElement("String");

        if(strMultiBranch.equalsIgnoreCase("Y"))
        {
          vecValsOWLiab.addElement(strOtherBranch);
          vecValsOWLiab.addElement(strRemoteTxnId);

          vecValsOWLiab.addElement(strBank);
          vecValsOWLiab.addElement(strBranch);
          vecValsOWLiab.addElement(String.valueOf(lngBatchNo));
          vecValsOWLiab.addElement(strCurrentDay);

        }
        else
        {
          vecValsOWLiab.addElement(strBranch);
          vecValsOWLiab.addElement("");

          vecValsOWLiab.addElement(strBank);
          vecValsOWLiab.addElement(strBranch);
          vecValsOWLiab.addElement(String.valueOf(lngBatchNo));
          vecValsOWLiab.addElement(strCurrentDay);
        }

        insertUpdateAnyQuery(vecColsOWLiab,vecValsOWLiab,intRecordIdentifierOWLiab,strActionOWLiab);

      //Asset entry Ends
      }

		// The exception codes must be read before dmDHash is refilled. The caller's dmDHash is
		// modified in place by the puts that follow.
		String strTxnExcptCodes = dmDHash.getString("strExceptionCodes");
 		String strAction = "A";
    dmDHash.putString("strBank", strBank);
    dmDHash.putString("strBranch", strBranch);
    dmDHash.putString("strBrnchBaseCurr", strBaseCurr);
    dmDHash.putString("strUser", strUser);
    dmDHash.putLong("lngBatchNo", lngBatchNo);
    dmDHash.putString("strTxnIndicator", strCrDrSchemeFlag);
    dmDHash.put("dtCurrentDate", dtCurrentDay);
    dmDHash.putString("strAction", strAction);
    dmDHash.putString("strMultiBranch",strMultiBranch);
    dmDHash.putString("strOtherBranch",strOtherBranch);
    dmDHash.putString("strRemoteTxnId",strRemoteTxnId);

    dmDHash.putString("strParticulars","BY IBR CASH PAYMENT");
    Hashtable trnsdata=new Hashtable();
    trnsdata.put("strTransModule",strModule);
    trnsdata.put("strTransScheme",strScheme);
    trnsdata.put("strTransAcctNo",strAccNo);
    trnsdata.put("AccountISN",new Long(lngAccountISN));
    trnsdata.put("strExcptnTxn","N");
    trnsdata.put("strExcptnCodes", strTxnExcptCodes);
    trnsdata.put("dblTransTxnAmount", new Double(dblOrigTxnAmount));
    trnsdata.put("strParticulars","BY IBR CASH PAYMENT");
    trnsdata.put("CurrencyID",strTransCurrencyCode);
    // The remote batch always carries exactly one transaction line, serial 1.
    trnsdata.put("lngSerialNo",new Long(1));
    if(lngInstNo>0)
    {
      trnsdata.put("ChqNo",new Long(lngInstNo));
      trnsdata.put("ChqDate",dtInstDate);
    }
    else
    {
      trnsdata.put("ChqNo",new Long(0));
      // The deprecated constructor adds 1900 to the year, so this yields a year-0 sentinel date
      // for "no cheque".
      trnsdata.put("ChqDate",new Date(-1900,0,1));
    }

    ArrayList listTrans=new ArrayList();
    listTrans.add(trnsdata);
    dmDHash.put("alstTransDet",listTrans);

    objResult.put("htblProcRetn",processRemoteBatchEntries(dmDHash));

    int intRecordIdentifier=9124;
    // The types and values are matched by position, eight entries each. The procedure is called
    // with source "C" and the batch number of this payment.
    Vector vecData=new Vector();
    Vector vecValues=new Vector();
    vecData.addElement("String");
    vecData.addElement("String");
    vecData.addElement("Date");
    vecData.addElement("String");
    vecData.addElement("String");
    vecData.addElement("long");
    vecData.addElement("String");
    vecData.addElement("String");

    String strSource="C";
    vecValues.addElement(strBank);
    vecValues.addElement(strBranch);
    vecValues.addElement(dtCurrentDay);
    vecValues.addElement(strAction);
    vecValues.addElement(strUser);
    vecValues.addElement(new Long(lngBatchNo));
    vecValues.addElement(strSource);
    vecValues.addElement(strTxnExcptCodes);
    //Execute a stored procedure.
    try
      {
        //to call the stored procedure
        objDataCtlr.callProcedure(intRecordIdentifier, vecData, vecValues);
      }
      catch(Exception exception)
      {
       throw new EJBException(exception.getMessage());
      }
		}

		if(strDenomFlg.equalsIgnoreCase("Y"))
		{
        int intInCount3=0;
        Hashtable objTempHashtable6 = null;
        Hashtable objTempHashtable7 = null;
        Hashtable objTempHashtable8 = null;
        Hashtable objTempHashtable9 = null;
        Hashtable objTempHashtable10 = null;
               String strDenmCurCode = "", strDenomCode="";
              // Only indices 0–3 of altDenim and index 1 of altDenimQty are read; the loops just
              // repeat those reads. An empty list leaves the tables null, and the loop below then
              // throws.
              for(int intLnt=0; intLnt<altDenim.size();intLnt++)
              {
                  objTempHashtable6 = (Hashtable)altDenim.get(0);
                  objTempHashtable7 = (Hashtable)altDenim.get(1);
                  objTempHashtable8 = (Hashtable)altDenim.get(2);
                  objTempHashtable9 = (Hashtable)altDenim.get(3);
              }
              for(int intLnt1=0; intLnt1<altDenimQty.size();intLnt1++)
              {
                  objTempHashtable10 = (Hashtable)altDenimQty.get(1);
              }

              double dblValue4=0;
              int intValue5 = 0;
              int intUpCount = 0;
              // Denomination keys are numbered from 1 up to the size of the code table.
              for(int intNo2=1; intNo2<=objTempHashtable6.size();intNo2++)
              {
                if(dmhtblDenomCode!=null)
                  strDenmCurCode = (String)dmhtblDenomCode.get("DenomCode"+intNo2);
                if(dmhtblDenomValue!=null)
                  dblValue4 = ((Double)dmhtblDenomValue.get("DenomValue"+intNo2)).doubleValue();
                if(dmhtblDenomQnty!=null)
                  intValue5 = ((Integer)dmhtblDenomQnty.get("DenomNo"+intNo2)).intValue();

		            // The paid-out value is the denomination value times the paid count, and the
		            // returned value is the value times the returned quantity. Example: value 100,
		            // paid 3, returned 1 changes the quantity by 1-3 = -2 and the value by 100-300
		            // = -200.
		            double dblQuantity1 = ((Double)objTempHashtable8.get("DenomValue"+intNo2)).doubleValue();
                int intCount1 = ((Integer)dmhtblDenom.get("DenomNo"+intNo2)).intValue();
                dblQuantity1 = dblQuantity1*intCount1;

                double dblQuantity2 = dblValue4*intValue5;

                strDenomCode = (String)objTempHashtable6.get("DenomCode"+intNo2);
				        intInCount3 = ((Integer)objTempHashtable10.get("DenomQty"+intNo2)).intValue();
                String strDenmcurrcde = strTransCurrencyCode;
                // The single | evaluates both sides. The cashier's denomination row is adjusted
                // when either count is positive, and a row that is not found aborts the call.
                if(intValue5>0| intCount1>0)
                {
                  intUpCount = objDataCtlr.updateRecord("Update UserDenom set DenominationQty= nvl(DenominationQty, 0) + ("+intValue5+"-"+intCount1+"), Value= nvl(Value, 0) + ("+dblQuantity2+" - "+dblQuantity1+") where UserCode='"+escapeSql(strUser)+"' and CurrencyCode='"+escapeSql(strDenmcurrcde)+"'AND DenominationCode = '"+escapeSql(strDenomCode.trim())+"'");

				          if(intUpCount==0)
				          {
					           throw new EJBException("not updated for CurrencyCode=        "+strDenmcurrcde + " AND intUpCount1= "+intUpCount);
				          }
                  if(intCount1>0)
                  {
                          // Paid-out notes are logged with cash type 'P'.
                          int intInsertCount1 = objDataCtlr.addNewRecord("Insert into CashTxnDenom(Bank, Branch, BatchNo, TxnDate, CurrencyCode, DenominationCode, Quantity, CashType, CashierID) Values('"+escapeSql(strBank)+"', '"+escapeSql(strBranch)+"',"+lngBatchNo+",'"+strCurrentDay+"', '"+escapeSql(strDenmcurrcde)+"', '"+escapeSql(strDenomCode)+"', "+intCount1+", 'P', '"+escapeSql(strUser)+"')");
                          if(intInsertCount1==0)
                          {
                            throw new EJBException("not inserted for DenomCode=        "+strDenomCode+  " AND intInCount1= "+intInsertCount1);
                          }
		              }
                }
                // denominations returned to the customer
				if(dblOrigTxnAmount < dblTxnAmt && intValue5>0)
				{
                              int intrecCount = objDataCtlr.addNewRecord ("Insert into CashTxnDenom(Bank, Branch, BatchNo, TxnDate, CurrencyCode, DenominationCode, Quantity, CashType, CashierID) Values('"+escapeSql(strBank)+"', '"+escapeSql(strBranch)+"',"+lngBatchNo+", '"+strCurrentDay+"', '"+escapeSql(strDenmcurrcde)+"', '"+escapeSql(strDenmCurCode)+"', "+intValue5+", 'A', '"+escapeSql(strUser)+"')");

                              if(intrecCount==0)
                              {
                                  throw new EJBException("not inserted for DenomCode=        "+strDenmCurCode  + " and intInCount2= "+intrecCount);
                              }
                }
  	        } //for intNo2 end here
     }

		// A PAN is stored only for a non-empty type; a null type throws here.
		if(!strPanType.equals(""))
		{
			setPanNo( strPanType, strBank, strPanNo);
		}

    }
		catch(SQLException sqlexp)
		{
      if(bflLocked)
        objLockHandleCtlr.releaseLock();
			// Only the message is carried over; SQL state and error code are not kept.
			throw new SQLException(sqlexp.getMessage());
		}
		catch(Exception exp)
	    {
        if(bflLocked)
      objLockHandleCtlr.releaseLock();
       throw new EJBException(exp.getMessage());
	    }
       finally
       {
        if(bflLocked)
          objLockHandleCtlr.releaseLock();
                objDataCtlr = null;
                objBtchHdrCtlr = null;
                objCalculateCtlr = null;
                objLockHandleCtlr = null;
          objRS = null;
          objRS2 = null;
          objRS4 = null;
        if(objRS3!=null)
          objRS3 = null;
        objRS5 = null;
      }
      // This is reached only when no exception escaped, so a returned result always carries the
      // batch number used.
      objResult.putLong("lngBatchNo", lngBatchNo);
      return objResult;
     }

	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal, e.g. a'b
	 * becomes a''b. A null input returns null, which string concatenation renders as "null".
	 */
	private static String escapeSql(String value)
	{
		if(value == null)
			return null;
		StringBuffer sb = new StringBuffer(value.length());
		for(int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if(c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}
}
