package dm.ejb.accounts;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.trans.DebitTransCtlr;
import dm.ejb.trans.DebitTransCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;
import unnamed.BankAccountService;

public class DDAccountClosingCtlrEJB implements SessionBean
{
  private SessionContext sessionContext;

  public static Class homeClass2;
  public static Class remoteClass2;

public void generateCashFirstFor(Hashtable acctIdsht, Hashtable interestHt, Hashtable closeData,
     String chrgLvTyp) throws Exception
{
  MainCtlr mainCtlr= null;

  
  String bankName    =  (String)interestHt.get("Bank");
  String branchCode    =  (String)interestHt.get("Branch");
  String moduleCode    =  (String)interestHt.get("Module");
  String schemeCode    =  (String)interestHt.get("Scheme");
  String acctNo        =  (String)interestHt.get("AccountNo");
  long   acctISN       =  ((Long)interestHt.get("AccountISN")).longValue();

  
  try
  {
     // Obtain home for MainCtlr
    EJBHomeCache homeCache = new EJBHomeCache();

     MainCtlrHome mainCtlrHome  = (MainCtlrHome)homeCache.getHome("dm.ejb.common.MainCtlrHome",
                                                                  "MainCtlr", DMServers.SERVERIP,
                                                                  DMServers.PORTNO, DMServers.SERVERNAME);
     mainCtlr = mainCtlrHome.create();


  String strNarrtn="";

    if(closeData.containsKey("dhExep"))
     {
     DHash dhException=(DHash)closeData.get("dhExep");
     
     if(dhException.containsKey(acctISN + ""))
     {
          String strExceptionCode=dhException.getString(acctISN + "").trim();
         if( strExceptionCode.length()>0)
         {
           closeData.put("strExceptionCode",strExceptionCode);
           closeData.put("ExceptionalTrans","Y");
         }
         else
           closeData.put("ExceptionalTrans","N");
     }
     else
     {
          closeData.put("ExceptionalTrans","N");
     }
     }
     else
     {
          closeData.put("ExceptionalTrans","N");
     }




      long   transactionBatch =  ((Long)closeData.get("TransBatchNo")).longValue();
      long   acctTransBatch   =  ((Long)closeData.get("BatchNo")).longValue();
      double payableAmt    =  ((Double)closeData.get("PayableAmount")).doubleValue();
      String instrCode     =  (String)closeData.get("InstrumentCode");
      double exchangeRate  =  ((Double)closeData.get("ExRate")).doubleValue();


      String  txnIndicator = "CSDR";

      double loceqvamt     = payableAmt * exchangeRate;

      String  narration    = "To Cl:-"+schemeCode+"/"+acctNo.trim();

      double  notionalrate = exchangeRate;

      

    int tokenNo= ((Integer)closeData.get("TokenNo")).intValue();


    RowSet branchValuesRs= getBranchRs(bankName, branchCode);
    branchValuesRs.beforeFirst();
    branchValuesRs.next();
    String basecurcd       = branchValuesRs.getString("BaseCurrency");  //Currency Code

    String currencycode= basecurcd;


    if( !((String)mainCtlr.getModuleInfo(moduleCode, bankName).get("ProductType")).equalsIgnoreCase("OT") )
     {
       RowSet acctValuesRs = getAcctRs(acctIdsht);
       acctValuesRs.beforeFirst();
       acctValuesRs.next();
       
     
        currencycode = acctValuesRs.getString("CurrencyCode");  //Currency Code
    }

    Date  currentday = branchValuesRs.getDate("CURRENTDAY");

     String narrtn = strNarrtn.trim();

     int TL=0;

     if(narrtn.length()>0)
        TL=1;

    postCashTransaction(bankName, branchCode, moduleCode, schemeCode, acctNo.trim(),
                            acctISN, payableAmt, basecurcd, currencycode, loceqvamt, exchangeRate,
                            notionalrate, chrgLvTyp, currentday, 0L, new Date(-1900, 00, 01),
                            narration, TL, acctTransBatch, transactionBatch, tokenNo, "C", narrtn);
  }
  catch(Throwable th)
  {
        mainCtlr = null;
    throw th;
  }
  finally
  {
    mainCtlr = null;

    bankName    = null;
    branchCode    = null;
    moduleCode    = null;
    schemeCode    = null;
    acctNo        = null;


  }
}


  public void generateTransSecondFor(Hashtable acctIdsht, Hashtable interestHt, Hashtable closeData,
     String chrgLvTyp) throws Exception
  {
   RowSet acctValuesRs = getAcctRs(acctIdsht);
    acctValuesRs.beforeFirst();
    acctValuesRs.next();
    String accCurrCode = acctValuesRs.getString("CurrencyCode");  //Currency Code
    DataCtlr dataCtlr=null;

      try
    {
     EJBHomeCache homeCache = new EJBHomeCache();
     /* Obtain home for DataCtlr */
     DataCtlrHome dataCtlrHome  = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome",
                                                                  "DataCtlr", DMServers.SERVERIP,
                                                                  DMServers.PORTNO, DMServers.SERVERNAME);
     dataCtlr = dataCtlrHome.create();
     long interestAcctIsn=((Long)interestHt.get("AccountISN")).longValue();



    closeData.put("CurrCode", accCurrCode);
    closeData.put("Indicator", "TRCR");

    if(closeData.containsKey("dhExep"))
     {
     DHash dhException=(DHash)closeData.get("dhExep");
     
     if(dhException.containsKey(interestAcctIsn + ""))
     {
          String strExceptionCode=dhException.getString(interestAcctIsn + "").trim();
         if( strExceptionCode.length()>0)
         {
           closeData.put("strExceptionCode",strExceptionCode);
           closeData.put("ExceptionalTrans","Y");
         }
         else
           closeData.put("ExceptionalTrans","N");
     }
     else
     {
          closeData.put("ExceptionalTrans","N");
     }
     }
     else
     {
          closeData.put("ExceptionalTrans","N");
     }



      generateTrans(acctIdsht, interestHt, closeData, chrgLvTyp);

      double interestamt = ((Double)closeData.get("InterestAmount")).doubleValue()*((Double)closeData.get("ExRate")).doubleValue();

      Vector parmType = new Vector();
      Vector parmObject = new Vector();

     parmType.add("double");
     parmType.add("long");


     parmObject.add(String.valueOf(interestamt));
     parmObject.add(String.valueOf(interestAcctIsn));

      dataCtlr.updateRecord(7010, parmType, parmObject);




  }
  catch(Throwable th)
  {
   
    accCurrCode=null;
   
    dataCtlr=null;

    throw th;
  }
  finally
  {
   
    accCurrCode=null;

    dataCtlr=null;

   }
  }

  public void generateTransFirstFor(Hashtable acctIdsht, Hashtable interestHt, Hashtable closeData,
     String chrgLvTyp) throws Exception
  {
   RowSet acctValuesRs = getAcctRs(acctIdsht);
    acctValuesRs.beforeFirst();
    acctValuesRs.next();
    String accCurrCode = acctValuesRs.getString("CurrencyCode");  //Currency Code
    DataCtlr dataCtlr=null;


    try
    {
     EJBHomeCache homeCache = new EJBHomeCache();
     /* Obtain home for DataCtlr */
     DataCtlrHome dataCtlrHome  = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome",
                                                                  "DataCtlr", DMServers.SERVERIP,
                                                                  DMServers.PORTNO, DMServers.SERVERNAME);
     dataCtlr = dataCtlrHome.create();




    closeData.put("CurrCode", accCurrCode);
    closeData.put("Indicator", "TRDR");

    long interestAcctIsn=((Long)interestHt.get("AccountISN")).longValue();
    
    if(closeData.containsKey("dhExep"))
     {
     DHash dhException=(DHash)closeData.get("dhExep");
     
     if(dhException.containsKey(interestAcctIsn + ""))
     {
          String strExceptionCode=dhException.getString(interestAcctIsn + "").trim();
         if( strExceptionCode.length()>0)
         {
           closeData.put("strExceptionCode",strExceptionCode);
           closeData.put("ExceptionalTrans","Y");
         }
         else
           closeData.put("ExceptionalTrans","N");
     }
     else
     {
          closeData.put("ExceptionalTrans","N");
     }
     }
     else
     {
          closeData.put("ExceptionalTrans","N");
     }


    
      generateTrans(acctIdsht, interestHt, closeData, chrgLvTyp);
      
      

      double interestamt = ((Double)closeData.get("InterestAmount")).doubleValue()*((Double)closeData.get("ExRate")).doubleValue();

       Vector parmType = new Vector();
       Vector parmObject = new Vector();

     parmType.add("double");
     parmType.add("long");


     parmObject.add(String.valueOf(interestamt));
     parmObject.add(String.valueOf(interestAcctIsn));

      dataCtlr.updateRecord(7011, parmType, parmObject);

    }
    catch(Throwable th)
    {
     
     accCurrCode=null;
     
     dataCtlr=null;

    throw th;
  }
  finally
  {
   
     accCurrCode=null;
  
    dataCtlr=null;

    
  }
  }


public void generateCreditIntChrgFor( Hashtable acctIdht, Hashtable interestHt, Hashtable closeData, String chrgLvTyp)
                          throws Exception
{

      RowSet basecurRs= getBranchRs((String)acctIdht.get("Bank"), (String)acctIdht.get("Branch"));
      basecurRs.beforeFirst();
      basecurRs.next();
      String basecurrency= basecurRs.getString("BaseCurrency");

      closeData.put("CurrCode", basecurrency);
      closeData.put("Indicator", "TRCR");
      closeData.put("ExceptionalTrans","N");

      generateTrans(acctIdht, interestHt, closeData, chrgLvTyp);

}

public void generateDebitIntChrgFor(Hashtable acctIdht, Hashtable interestHt, Hashtable closeData, String chrgLvTyp)
                                     throws Exception
{

  
      RowSet basecurRs= getBranchRs((String)acctIdht.get("Bank"),(String)acctIdht.get("Branch"));
      basecurRs.beforeFirst();
      basecurRs.next();
      String basecurrency=basecurRs.getString("BaseCurrency");

      closeData.put("CurrCode", basecurrency);
      closeData.put("Indicator", "TRDR");
      if(!closeData.containsKey("ExceptionalTrans"))
        closeData.put("ExceptionalTrans","N");

      generateTrans(acctIdht, interestHt, closeData, chrgLvTyp);


}

  public Hashtable authIntRecClose(DHash data,ArrayList transBatch) throws Exception
  {
    BankAccountService bankAccSvc = new BankAccountService();
    Hashtable ht = new Hashtable();
    
    try
     {

        ht= bankAccSvc.authoriseInterestRecClose(data,transBatch);
        return  ht ;
     }
    catch(Throwable th)
      {

        throw th;
      }
    finally
      {
        bankAccSvc = null;
        ht = null;
      }
  }

  public RowSet getCash(long batch,java.sql.Date date,String bank,String branch) throws Exception
{
    BankAccountService bankAccSvc = new BankAccountService();
 
   
    try
     {

         return bankAccSvc.getCashTxnBatchLines(batch,date,bank,branch);
      }
    catch(Throwable th)
      {

        throw th;
      }
    finally
     {
        bankAccSvc = null;
    }
  }
  public RowSet getTransfer(long batch,java.sql.Date date,String bank,String branch) throws Exception
{
    BankAccountService bankAccSvc = new BankAccountService();
    
    try
     {

        return  bankAccSvc.getTransferDetails(batch,date,bank,branch);
     }
     catch(Throwable th)
      {

        throw th;
      }
    finally
     {
        bankAccSvc = null;
 

    }
  }
  public RowSet getTransferHeader(long batch,java.sql.Date date,String bank,String branch) throws Exception
{
    BankAccountService bankAccSvc = new BankAccountService();
    
    try
     {

         return bankAccSvc.getBranchBatchRecords(batch,date,bank,branch);
     }
    catch(Throwable th)
      {

        throw th;
      }
    finally
     {
        bankAccSvc = null;

    }
  }

  public RowSet getGL(String glcode,long glserial) throws Exception
{
    BankAccountService bankAccSvc = new BankAccountService();
   
    try
     {

         return bankAccSvc.getGeneralLedgerDescription(glcode,glserial);
     }
    catch(Throwable th)
      {

        throw th;
      }
    finally
     {
        bankAccSvc = null;
    }
}

  public RowSet getCashHdr(long batch,String bank,String branch,java.sql.Date date) throws Exception
{
    BankAccountService bankAccSvc = new BankAccountService();


    try
     {

         return bankAccSvc.getCashTxnBatchHeader(batch,bank,branch,date);
     }
    catch(Throwable th)
      {

        throw th;
      }
    finally
     {
        bankAccSvc = null;

    }

}

  public void generateTrans(Hashtable acctIdsht, Hashtable interestHt, Hashtable closeData,
                            String chrgLvType) throws Exception
  {

    System.out.println("          generateTrans :"+acctIdsht+"   ,   "+interestHt+"   ,   "+closeData+"   ,   "+chrgLvType);
      
  
                
    String bankName    =  (String)interestHt.get("Bank");
    String branchCode    =  (String)interestHt.get("Branch");
    String moduleCode    =  (String)interestHt.get("Module");
    String schemeCode    =  (String)interestHt.get("Scheme");
    String acctNo        =  (String)interestHt.get("AccountNo");
    long   acct_isn      =  ((Long)interestHt.get("AccountISN")).longValue();
    String strRemoteFlag =  (String)interestHt.get("strRemoteFlag");
    String maintenanceBranchCode=branchCode;
    String strRemoteFlg=(String)closeData.get("RemoteTxnId");
    String remoteBranch=(String)closeData.get("otherBranch");
    String remoteTransflg=(String)closeData.get("remoteTrans");
    String pygmyclosing=(String)closeData.get("pygmyClosing");
    String DLBLclosing=(String)closeData.get("DLBLClosing");
    String baseModuleCode=(String)interestHt.get("baseModule");
    String baseschemecode=(String)interestHt.get("baseScheme");
    String baseaccno=(String)interestHt.get("baseaccNo");
     String remoteBranchcode=(String)interestHt.get("remBranch");

    if(acctIdsht.containsKey("FromTDClosing"))
    {
      System.out.println(acctIdsht.get("Branch"));
      maintenanceBranchCode=(String)acctIdsht.get("Branch");
    }

    if(acctIdsht.containsKey("remoteFlag"))
    {
      System.out.println(acctIdsht.get("Branch"));
      maintenanceBranchCode=(String)acctIdsht.get("Branch");
    }
 if(strRemoteFlag!=null && strRemoteFlag.equalsIgnoreCase("true"))
    {
      System.out.println(acctIdsht.get("Branch"));
      maintenanceBranchCode=(String)acctIdsht.get("Branch");
    }


    System.out.println("Inside ddd generateTrans ==========parentBranch==================>"+maintenanceBranchCode);
    DataCtlr dataCtlr=null;
    DebitTransCtlr debitTransCtlr=null;

    try
    {

       EJBHomeCache homeCache = new EJBHomeCache();
     /* Obtain home for DataCtlr */
      DataCtlrHome dataCtlrHome  = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome",
                                                                  "DataCtlr", DMServers.SERVERIP,
                                                                  DMServers.PORTNO, DMServers.SERVERNAME);
      dataCtlr = dataCtlrHome.create();

       DebitTransCtlrHome debitTransCtlrHome  = (DebitTransCtlrHome)homeCache.getHome("dm.ejb.trans.DebitTransCtlrHome",
                                                                  "DebitTransCtlr", DMServers.SERVERIP,
                                                                  DMServers.PORTNO, DMServers.SERVERNAME);
      debitTransCtlr = debitTransCtlrHome.create();




     long transactionBatch =  ((Long)closeData.get("TransBatchNo")).longValue();

     double amount           =     ((Double)closeData.get("InterestAmount")).doubleValue();
     String particulars     =      (String) closeData.get("Particulars");
     double exrate           =     ((Double)closeData.get("ExRate")).doubleValue();
     String currCode         =     (String) closeData.get("CurrCode");
     String indicator        =     (String) closeData.get("Indicator");

     String exceptionalTrans = (String) closeData.get("ExceptionalTrans");

     String exceptionCode=" ";
     if(exceptionalTrans.equalsIgnoreCase("Y"))
     {
          if(closeData.containsKey("strExceptionCode"))
          {
            exceptionCode = (String) closeData.get("strExceptionCode");
          }
     }

     String instrCode="";

     Date chequedt =new Date(-1900,00,01);

           if(closeData.containsKey("strInstrumentCode"))
           {
           instrCode=  (String)closeData.get("strInstrumentCode");
           chequedt  = (Date)  closeData.get("dtCurrentDay");
           }

     String accHolderName       ="";

     String txnType = "";

     if(closeData.containsKey("TL"))
     {
        txnType  =	(String)closeData.get("TL");
     }
     else
     {
     txnType = "C" ;
     }


    Hashtable recordInfo = new Hashtable();

    recordInfo.put("strCurrencyCode", currCode);
    recordInfo.put("Bank"   , bankName);
    recordInfo.put("Branch" , branchCode);
    recordInfo.put("Module" , moduleCode);
    recordInfo.put("Scheme" , schemeCode);
    recordInfo.put("AccountNo"   , acctNo);
    recordInfo.put("dblTxnAmount"  , new Double(amount));
    recordInfo.put("dblExchRate", new Double(exrate));
    recordInfo.put("dblEquiAmount", new Double(amount*exrate));
    recordInfo.put("strTxnIndicator" , indicator);
    recordInfo.put("lngChequeNo", new Long(0) );
    recordInfo.put("dtChequeDate",chequedt);
    recordInfo.put("strInstrCode",instrCode);
    recordInfo.put("strParticulars",particulars);
    recordInfo.put("strExcptnlTxn",exceptionalTrans);
    recordInfo.put("strTxnStatus", "E");
    recordInfo.put("strUserID", chrgLvType);
    recordInfo.put("strOfficerID", "");
    recordInfo.put("dblNotionalRate"  , new Double(exrate));
    recordInfo.put("strTxnType", txnType);
 
      long closedAcctIsn = ((Long)acctIdsht.get("AccountISN")).longValue();
     recordInfo.put("closedAcctIsn", new Long(closedAcctIsn));
 	
     
       if(acctIdsht.containsKey("FromTDClosing"))
     {
        recordInfo.put("FromTDClosing","Y");
     
     }
       if(strRemoteFlg!=null && !strRemoteFlg.equalsIgnoreCase(""))
      {
           recordInfo.put("RemoteTxnId",strRemoteFlg);
      }
      if(remoteBranch!=null && !remoteBranch.equalsIgnoreCase(""))
      {
           recordInfo.put("RemoteTransBranch",remoteBranch);
      }
      if(remoteTransflg!=null && !remoteTransflg.equalsIgnoreCase(""))
       {
          recordInfo.put("remoteTrans",remoteTransflg);
       }
     if(remoteTransflg!=null && !remoteTransflg.equalsIgnoreCase("") && remoteTransflg.equalsIgnoreCase("REMOTE"))
     {
          if(baseModuleCode!=null && baseschemecode!=null && baseaccno!=null && !baseModuleCode.equalsIgnoreCase("") && !baseschemecode.equalsIgnoreCase("") && !baseaccno.equalsIgnoreCase(""))
          {
               if(remoteBranchcode!=null && !remoteBranchcode.equalsIgnoreCase(""))
               {
                    recordInfo.put("remModule",baseModuleCode);
                    recordInfo.put("remScheme",baseschemecode);
                    recordInfo.put("remAccNo",baseaccno);
                    recordInfo.put("remBranch",remoteBranchcode);
               }
          }
     }

     if(pygmyclosing!=null && !pygmyclosing.equalsIgnoreCase(""))
     {
     if(pygmyclosing.equalsIgnoreCase("TRUE"))
     recordInfo.put("pygmyClosing",pygmyclosing);
     }
      if(DLBLclosing!=null && !DLBLclosing.equalsIgnoreCase(""))
     {
     if(DLBLclosing.equalsIgnoreCase("TRUE"))
     recordInfo.put("DLBLClosing",DLBLclosing);
     }
     if(acctIdsht.containsKey("remoteFlag"))
     {
        recordInfo.put("remoteFlag","Y");
     
     }


    String transbank= bankName;
    String transbranch= maintenanceBranchCode;
     debitTransCtlr.addTransferBatchHeader(bankName, transbranch,
                                           schemeCode, acct_isn, recordInfo, transactionBatch, transbank, transbranch,"A");
     
     System.out.println("           \n \n generateTrans  strExceptionalTxn"+exceptionalTrans+" ; strExceptionCode"+exceptionCode);
     if(exceptionalTrans.equalsIgnoreCase("Y"))
     {   // quotes are doubled so the values stay inside their SQL literals
          String strupdate=  "update transferdetail set exceptioncode='"+exceptionCode.replace("'", "''")+"' where accountisn="+acct_isn+" and bank='"+String.valueOf(bankName).replace("'", "''")+"' and branch ='"+String.valueOf(maintenanceBranchCode).replace("'", "''")+"'";
          dataCtlr.updateRecord(strupdate);
     }

   }
  catch(Exception e)
   {
    throw new EJBException(e.getMessage());
   }
  finally
   {
    dataCtlr=null;
    debitTransCtlr=null;
   
   
  }
 }

  
  
 
}
