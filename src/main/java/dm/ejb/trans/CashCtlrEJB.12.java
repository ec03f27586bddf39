package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import dm.ejb.utils.LockAttrib;
import dm.ejb.utils.LockHandleCtlr;
import dm.ejb.utils.LockHandleCtlrHome;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.sql.RowSet;

public class CashCtlrEJB extends DMBean{

 public static Class homeClass;
 
 
 public long addCashRemitNewTrans(String strBank, String strBranch, String strLCY,String strCurrencyCode,
  ArrayList arLstInstrument, ArrayList arLstCharges, 
  ArrayList arLstDenomDetailsA, ArrayList arLstDenomDetailsB, ArrayList arLstExcess, 
  Hashtable htbDenomNos, Hashtable htbDenomQtys, Hashtable htbDenomCodes, Hashtable htbDenomValues,
  double dblBatchLimitBeforeDeducted, double dblBatchLimitAfterDeducted, Date dtDate, String strUser,
  String strAuthFlag, double dblTotalDepAmount, String strCalledFrmBean) throws Exception{
   
  long lngBatchNo=0;
  Object rstAuth=null;
  boolean bLocked=false;
  
  DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
  
  ValidatorCtlr	validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
  
  BtchHdrCtlr BtchHdrCtlr = ((BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr")).create();
  
  CalculateCtlr CalculateCtlr = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
	
	LockHandleCtlr lockHandleCtlr = ((LockHandleCtlrHome)EJBHomeCache.getHome("LockHandleCtlr")).create();
  
  try{
   
   String strDate=new SimpleDateFormat("dd-MMM-yyyy").format(dtDate);
   String strBatchType="C";
   lngBatchNo = CalculateCtlr.getNextNo(strBatchType,strBank, strBranch);
   
   //-------------- MAKE A NEW LOCK ----------------------------------------------
   
   LockAttrib sLockAttrib = new LockAttrib();
   long intDay=dtDate.getDate();
  
   long intMnth=dtDate.getMonth()+1;

   long intYear=dtDate.getYear()+1900;
   StringBuffer StrIntMnth = new StringBuffer().append("").append(intMnth).append("");  
   StringBuffer StrIntDay = new StringBuffer().append("").append(intDay);
   if(intMnth < 10)
    StrIntMnth=new StringBuffer().append("0").append(intMnth);
   if(intDay < 10)
    StrIntDay=new StringBuffer().append("0").append(StrIntDay);
   sLockAttrib.strHandleID = new StringBuffer().append(strCalledFrmBean).append(strBank).append(strBranch).
                 append(lngBatchNo).append("").append(intYear).
                 append("").append(StrIntMnth).append(StrIntDay).toString();
   sLockAttrib.strTransactionType = "E";
   sLockAttrib.strBank            = strBank;
   sLockAttrib.strBranch          = strBranch;
   sLockAttrib.strUser            = strUser;
   lockHandleCtlr.obtainLock(sLockAttrib);
   bLocked=true;
   //--------------- MAKE A NEW LOCK ENDS-----------------------------------------
   
   //======================   PART-1:ADDING ALL INSTRUMENTS ============================================================
   
   // Get Instrument Details from arLstInstrument 
   int intSrlNo = 1;
   double dblTotAmt = 0.00;
   for(int intRow = 0; intRow < arLstInstrument.size(); intRow++)
   {
    Hashtable	htbInstruments = (Hashtable)arLstInstrument.get(intRow);
    long 	lngGLiSN  = (Long)htbInstruments.get("lngInstrmntGLiSN");
    String 	strInstrBank = (String)htbInstruments.get("strInstrBank");
    String 	strInstrBranch = (String)htbInstruments.get("strInstrBranch");
    String 	strInstrModule = (String)htbInstruments.get("strInstrModule");
    String 	strInstrmntScheme = (String)htbInstruments.get("strInstrScheme");
    String 	strInstrmntAccNo = (String)htbInstruments.get("strInstrAccountNo");
    String 	strInstrmntCur = (String)htbInstruments.get("strInstrCurrencyCode");
    String 	strInstrmnt	= (String)htbInstruments.get("strInstrParticulars");
    double 	dblInstrmntAmt = (Double)htbInstruments.get("dblInstrTransAmt");
    double 	dblExchRate = ((Double)htbInstruments.get("dblExchRate"));
    double 	dblNotnlRate = ((Double)htbInstruments.get("dblNotRate"));
    double  dblLCYEqv = (Double)htbInstruments.get("dblLCYEqui");
   dblTotAmt = dblTotAmt+dblInstrmntAmt;

   // setting all local veriables for transaction posting for LineItem
    double dblTrAmt = dblInstrmntAmt;
    double dblExRate = dblExchRate;
   	String strTxnIndicator = "CSCR";
    long lngInstrNo = 0;
    Date dtChqDt = new Date(-1900,0,1);
    String strInstrType = (String)htbInstruments.get("strInstrumentType");
    String strPartls = strInstrmnt;
   	String strExTran = "N";
   	String strTranStatus = "E";
   	String strTxtTyp = "R";
    int intUserCd = 0;
    long lngAcctIsn = lngGLiSN;
   	String strDepBank = strInstrBank;
   	String strDepBranch = strInstrBranch;
   	String strDepacctModule = strInstrModule;
   	String strDepScheme = strInstrmntScheme;
   	String strDepAccNo = strInstrmntAccNo;
    long lngTrBNo=0;
    //===========Checking for Same Currency============================
    if(((!strCurrencyCode.equals(strLCY))|(!strCurrencyCode.equals(strInstrmntCur))))
    {
     strBatchType = "B";
     lngTrBNo = CalculateCtlr.getNextNo(strBatchType,strBank, strBranch);
    }

   // Get  Scheme Definitions
   RowSet rstSch=null;
   long lngNostroAcctISN = 0;
   try{
    rstSch=dataCtlr.getRowSet("Select  * from schemedefinitions where BANK='"+strBank+"'and BRANCH='"+strBranch+"' and module='"+strInstrModule+"' and Scheme='"+strInstrmntScheme+"'");
    try{
     validatorCtlr.valCheckRowSet(rstSch);
    }catch(Exception exp)
    {
     throw new EJBException("records not found in schemedefintions  \n"+exp.getMessage());
    }
   }catch(Exception e){}
    rstSch.next();
    long lngNosotroAcNo = rstSch.getLong("nostroacctisn");
    
   String		strTxnCcyMode = "";

      if(strInstrmntCur.equalsIgnoreCase(strCurrencyCode) && strLCY.equalsIgnoreCase(strInstrmntCur))
       strTxnCcyMode = "Normal";
      long lngTxfrBtchNo = lngTrBNo;
      lngNostroAcctISN = lngNosotroAcNo;
      long lngTokenNo = intUserCd;
      double dblLCYAmt = dblLCYEqv;
      String  instyp = strInstrType;
      String strOffrID = strUser;
      String strPrntBank = strBank;
      String strPrntBranch= strBranch;
      double dblNotnlRateLn = dblNotnlRate;
      boolean blnAddBatch = true;
      
      String strInUpdt = (String)BtchHdrCtlr.getBatchDetails(lngBatchNo,strBank, strBranch, dtDate).get("strInUpdt");
      String strbtchCcy = BtchHdrCtlr.checkBatchCurrency(strInstrmntCur,strLCY,strCurrencyCode,strTxnCcyMode);
      Hashtable hshBtch = null;
      if(blnAddBatch){
        hshBtch = new Hashtable();
       hshBtch.put("strAccBank",strBank);
       hshBtch.put("strAccBranch",strBranch);
       hshBtch.put("strTxnIndicator",strTxnIndicator);		//Credit for Cash Deposit
       hshBtch.put("lngBatchNo",new Long(lngBatchNo));
       hshBtch.put("lngTrfrBatchNo",new Long(lngTxfrBtchNo));
       hshBtch.put("strTxnType",strTxtTyp);		
       hshBtch.put("dtCurrentday",dtDate);
       hshBtch.put("dblTxnAmt",new Double(dblTrAmt));
       hshBtch.put("dblLCYEqv",new Double(dblLCYAmt));
      
         if(strInUpdt.equals("I")){
             hshBtch.put("strTranStatus",strTranStatus);
             hshBtch.put("lngTokenNo",new Long(lngTokenNo));
             hshBtch.put("strUserID",strUser);
            strOffrID=" ";    //No offer ID is added when the batch is current, i.e. I flag     
             hshBtch.put("strOffrID",strOffrID);
          }
          else {
            hshBtch.put("strPrntBank",strPrntBank);
            hshBtch.put("strPrntBranch",strPrntBranch);
          }
      }
       Hashtable hstTmp = BtchHdrCtlr.addCshTransBtchHdrNew(hshBtch,strInUpdt,blnAddBatch); 
       int intCrSrnNo=(Integer)hstTmp.get("intCRSrNo");
       int intDrSrNo=(Integer)hstTmp.get("intDRSrNo");
       int intSrnNo=(Integer)hstTmp.get("intSrNo");
      Hashtable HshBatchLnData=new Hashtable();

      HshBatchLnData.put("strAccBank",strDepBank);
      HshBatchLnData.put("strAccBranch",strDepBranch);
      HshBatchLnData.put("strAccModule",strDepacctModule);
      HshBatchLnData.put("strAccScheme",strDepScheme);
      HshBatchLnData.put("strAccAcctNo",strDepAccNo);
      HshBatchLnData.put("lngAccAcctISN",new Long(lngAcctIsn));
      HshBatchLnData.put("lngBatchNo",new Long(lngBatchNo));
      HshBatchLnData.put("dtCurrentDay",dtDate);
      HshBatchLnData.put("strCurrCode",strCurrencyCode);
      HshBatchLnData.put("dblTxnAmt",new Double(dblTrAmt));
      HshBatchLnData.put("dblExRate",new Double(dblExRate));
      HshBatchLnData.put("dblLCYEqv",new Double(dblLCYAmt));
      HshBatchLnData.put("lngNostroAcctISN",new Long(lngNostroAcctISN));
      HshBatchLnData.put("lngInstrNo",new Long(lngInstrNo));
      HshBatchLnData.put("dtChqDate",dtChqDt);
      HshBatchLnData.put("strInstrType",instyp);
      HshBatchLnData.put("strTxnIndicator",strTxnIndicator);
      HshBatchLnData.put("strPartls",strPartls);
      HshBatchLnData.put("strTranStatus",strTranStatus);
      HshBatchLnData.put("strExTran",strExTran);
      HshBatchLnData.put("strUserID",strUser);
      HshBatchLnData.put("strOffrID",strOffrID);
      HshBatchLnData.put("strTxnType",strTxtTyp); 
      HshBatchLnData.put("intCRSrNo",new Integer(intCrSrnNo));
      HshBatchLnData.put("intDRSrNo",new Integer(intDrSrNo));
      HshBatchLnData.put("intSrNo",new Integer(intSrnNo));
      HshBatchLnData.put("strPrntBank",strPrntBank);  
      HshBatchLnData.put("strPrntBranch",strPrntBranch);  
      HshBatchLnData.put("lngTrfrBatchNo",new Long(lngTxfrBtchNo));
      HshBatchLnData.put("dblNotnlRate",new Double(dblNotnlRateLn));
      HshBatchLnData.put("strTranInd",strTxnIndicator);
      BtchHdrCtlr.addCshTransBtchLnNew(HshBatchLnData,strbtchCcy,blnAddBatch,strInstrmntCur,strLCY,strCurrencyCode,lngNosotroAcNo); 
        intSrlNo++;
     }
    //==============GET INSTRUMENT ACCOUNT AND SAVE IT IN LOCAL VARIABLES==================================
     Hashtable htbInstrumentAcctDetails = (Hashtable)arLstInstrument.get(0);
     long lngInstrGLiSN = (Long)htbInstrumentAcctDetails.get("lngInstrmntGLiSN");
     String strInstrBank = (String)htbInstrumentAcctDetails.get("strInstrBank");
     String strInstrBranch = (String)htbInstrumentAcctDetails.get("strInstrBranch");
     String strInstrModule = (String)htbInstrumentAcctDetails.get("strInstrModule");
     String strInstrmntScheme = (String)htbInstrumentAcctDetails.get("strInstrScheme");
     String strInstrmntAccNo = (String)htbInstrumentAcctDetails.get("strInstrAccountNo");
     String strInstrmntCur = (String)htbInstrumentAcctDetails.get("strInstrCurrencyCode");
     String strInstrmnt = (String)htbInstrumentAcctDetails.get("strInstrParticulars");
     double dblInstrmntAmt = (Double)htbInstrumentAcctDetails.get("dblInstrTransAmt");
     double dblExchRate = ((Double)htbInstrumentAcctDetails.get("dblExchRate"));
     double dblNotnlRate = ((Double)htbInstrumentAcctDetails.get("dblNotRate"));
     double dblLCYEqu = (Double)htbInstrumentAcctDetails.get("dblLCYEqui");
     
   //======================   PART-2: ADDING THE CHARGES DETAILS ========================================================
    long lngTranBatch = 0l;
    
    long intChrgTxnNo=arLstCharges.size()+1;
    for(int intRow = 0; intRow < arLstCharges.size(); intRow++)
    {
     long lngInstrumentChrgSrlNo=(intRow+1);
   ArrayList arLstChrgOnInstrTxn = (ArrayList)arLstCharges.get(intRow);
   for(int intIndex = 0; intIndex < arLstChrgOnInstrTxn.size(); intIndex++)
    {
     Hashtable htbChrgOnInstrTxn = (Hashtable)arLstChrgOnInstrTxn.get(intIndex);
     String strChrgCode = ((String)htbChrgOnInstrTxn.get("strChargeCode"));
     double dblChargeAmt = (Double)htbChrgOnInstrTxn.get("Charges");
     String strChargeModule = (String)htbChrgOnInstrTxn.get("Module");
     String strChargeScheme = (String)htbChrgOnInstrTxn.get("Scheme");
     String strChargeAccnNo = (String)htbChrgOnInstrTxn.get("AccountNo");
     long lngChargeGLiSN = (Long)htbChrgOnInstrTxn.get("AccountISN");
     double dblAcutalLCYCh = (Double)htbChrgOnInstrTxn.get("lngTotalChargeAmountDef");
     double dblDefaultLCYCh = (Double)htbChrgOnInstrTxn.get("lngTotalChargeAmountAct");
     
     StringBuffer strInsrtChrgLnkSql = new StringBuffer().append("Insert Into InstrChrgTxnLnk").
                 append("(BatchNo, InstrumentSrlNo, Bank, Branch, Module, Scheme, AccountNo, GLiSN, ").
                 append(" DefaultChargeAmt, ChargeAmount, TxnType, ChargeCode,ChargeTransNo) values (");
                  
     strInsrtChrgLnkSql.append(lngBatchNo).append(", ").append(lngInstrumentChrgSrlNo).append(", ").
                  append(" '").append(strBank).append("', ").
                  append("'").append(strBranch).append("', '").
                  append(strChargeModule).append("', ").
                  append("'").append(strChargeScheme).append("', ").
                  append(" '").append(strChargeAccnNo).append("', ").
                  append(lngChargeGLiSN).append(", "). 
                  append(dblAcutalLCYCh).append(", ").
                  append(dblDefaultLCYCh).append(", ").
                  append("'").append("C").append("', ").
                  append("'").append(strChrgCode).append("'").append(",").
                  append(intChrgTxnNo).append(")");

     int intInstrUpCnt = dataCtlr.addNewRecord(strInsrtChrgLnkSql.toString());
     if(intInstrUpCnt == 0)
      throw new EJBException("not inserted into instrchrgtxnlnk");  
     //====================TO POST THE CHARGES =======================================================	
     addChrgesGL(htbChrgOnInstrTxn,strBank, strBranch,dtDate, strUser, lngBatchNo, strLCY, strCurrencyCode, strBatchType, dblExchRate, strInstrmnt, strInstrBank, strInstrBranch,strInstrmntCur,dblNotnlRate); 
     intChrgTxnNo++;
   }
   }
    
   //===========================================================================================
    Hashtable htbDenomDetailsA=null;
    Hashtable htbDenomValueDetails=null;
    Hashtable htbDenomQtyDetails=null;
    //===========================================================================================
   
   //======================   PART-3  ADDING DENOMINATION DETAILS ===============================================
   if(strAuthFlag.equalsIgnoreCase("Y")){
    if(arLstDenomDetailsA != null)
    {
     htbDenomDetailsA = (Hashtable)arLstDenomDetailsA.get(0);
     Hashtable htbDepositAcc = (Hashtable)arLstDenomDetailsA.get(1);
     htbDenomValueDetails = (Hashtable)arLstDenomDetailsA.get(2);
     Hashtable htbDenomDetailsD = (Hashtable)arLstDenomDetailsA.get(3);
    }
    if(arLstDenomDetailsB != null)
     htbDenomQtyDetails = (Hashtable)arLstDenomDetailsB.get(1);

    String strDenomination = null;
    String strDenomCode = null;
    int		intDenomNo = 0;
    int   intDenomQty = 0;
    int		intCashUserDenNo = 0;
    double	dblCashDenVal = 0.0;
    double	dblCashUserDenVal = 0.0;
    double dblDenomVal = 0.0;
    double dblDenomValue = 0.0;
   
    // Values read from the previous denominations are carried over when a table is missing
    for(int intCounter=1; intCounter <= htbDenomCodes.size(); intCounter++)
    {
     if(htbDenomValueDetails != null)
      dblDenomVal = (Double)htbDenomValueDetails.get("DenomValue"+intCounter);
     if(htbDenomNos != null)
      intDenomNo = ((Integer)htbDenomNos.get("DenomNo"+intCounter)).intValue();
     if(htbDenomDetailsA != null)
      strDenomCode = ((String)htbDenomDetailsA.get("DenomCode"+intCounter));
     if(htbDenomQtyDetails != null)
      intDenomQty = ((Integer)htbDenomQtyDetails.get("DenomQty"+intCounter)).intValue();
    //--------------------Removing Previous Denominations------------------------------------
    double dblPrevDenomVal = dblDenomVal*(double)intDenomNo;
    double dblNewDenomVal = (Double)htbDenomValues.get("DenomValue"+intCounter);
    int intNewDenomQty = ((Integer)htbDenomQtys.get("DenomNo"+intCounter)).intValue();
    String strCashDenomCode = (String)htbDenomCodes.get("DenomCode"+intCounter);
    dblNewDenomVal = dblNewDenomVal*(double)intNewDenomQty;
 
 if(intNewDenomQty > 0 || intDenomNo > 0)
 {
  String strUpdateCashDenSql = "Update UserDenom set "+
   "DenominationQty= nvl(DenominationQty, 0) + ("+intNewDenomQty+"-"+intDenomNo+"), "+
   "Value= nvl(Value, 0) + ("+dblNewDenomVal+"- "+dblPrevDenomVal+") "+
   "where UserCode='"+strUser.trim()+"' and "+
   "CurrencyCode='"+strCurrencyCode.trim()+"'"+
   "AND DenominationCode = '"+strCashDenomCode.trim()+"'";
  int intUpCount1 = dataCtlr.updateRecord(strUpdateCashDenSql);
  if(intUpCount1 == 0)
   throw new EJBException("not updated for CurrencyCode=        "+strCurrencyCode+" AND intUpCount1= "+intUpCount1);
 
  //=============== Adding User Denominations for CashPosition ============================
  if(intNewDenomQty > 0)
  {
    StringBuffer strInsCashDenomSql = new StringBuffer().append("Insert into CashTxnDenom").
                   append("(Bank, Branch, BatchNo, TxnDate, CurrencyCode, DenominationCode, Quantity, ").
                   append("CashType, CashierID) Values('").append(strBank);

                   strInsCashDenomSql.append("', '").append(strBranch).
                   append("',").append(lngBatchNo).
                   append(",'").append(strDate).
                   append("', '").append(strCurrencyCode).
                   append("', '").append(strCashDenomCode).
                   append("', ").append(intNewDenomQty).
                   append(", 'A', '").append(strUser).
                   append("')");

                   int intInCount1 = dataCtlr.addNewRecord(strInsCashDenomSql.toString());
                   if(intInCount1 == 0)
                    throw new EJBException("not inserted for DenomCode=        "+strDenomCode+" AND intInCount1= "+intInCount1);
  }
 }
  
     //=============== ADDING PENDING USER DENOMINATIONS WHEN THE TOTAL IS BELOW THE BATCH LIMIT =================
     if(dblTotAmt < dblBatchLimitAfterDeducted)
     {
       if(intDenomNo > 0)
       {
       //=============== Adding User Denominations for Pending Cash ===============
       StringBuffer strInsCashDenomSql = new StringBuffer().append("Insert into CashTxnDenom").
                      append("(Bank, Branch, BatchNo, TxnDate, CurrencyCode, DenominationCode, Quantity, ").
                      append("CashType, CashierID) Values('").append(strBank);

                      strInsCashDenomSql.append("', '").append(strBranch).
                      append("',").append(lngBatchNo).
                      append(", '").append(strDate).
                      append("', '").append(strCurrencyCode).
                      append("', '").append(strDenomCode).
                      append("', ").append(intDenomNo).
                      append(", 'P', '").append(strUser).
                      append("')");

       int intInCount2 = dataCtlr.addNewRecord(strInsCashDenomSql.toString());
       if(intInCount2 == 0)
        throw new EJBException("not inserted for DenomCode=        "+strCashDenomCode+" AND intInCount2= "+intInCount2);
       //=============== Adding User Denominations for Pending Cash ends ===============
       }
     }
   }
    }
   //-------------------- ADDING AMOUNT IN USERCURRENCY TABLE ------------------------------
   String strupdChargeAmtSql = "update UserCurrency Set "+
        "TotalDeposits= nvl(TotalDeposits, 0) + "+dblTotalDepAmount+", "+
        "ClosingCash= nvl(ClosingCash, 0) + "+dblTotalDepAmount+" "+
        "where UserCode='"+strUser+"' and CurrencyCode='"+strCurrencyCode+"'";
    int intUpCount2 = dataCtlr.updateRecord(strupdChargeAmtSql);
    if(intUpCount2 == 0)
     throw new EJBException("not updated for CurrencyCode=        "+strCurrencyCode+" AND intUpCount2= "+intUpCount2);
  
   }catch(SQLException sqlExp){
    if(bLocked) lockHandleCtlr.releaseLock();
    throw new SQLException(sqlExp.getMessage());
  }catch(Exception se){
   if(bLocked) lockHandleCtlr.releaseLock();
   throw new EJBException(se.getMessage());
  }
  finally{
   if(bLocked) lockHandleCtlr.releaseLock();
   rstAuth=null;
   
   dataCtlr=null;	 
   validatorCtlr=null;	  
   BtchHdrCtlr=null;	  
   CalculateCtlr=null; 	 
   lockHandleCtlr=null;	 
   
  }
  
  return lngBatchNo;
 }
 
 public String	checkDepositTotalAmount(double dblTotDeposit, double dblTotDenomValue) throws Exception{
  String strMessage = "";
  ValidatorCtlr  validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
 
  try{
   int intRowCnt = 0;
   
   try{
    boolean	blnStatus = validatorCtlr.valCashDepositTtlAmt(dblTotDeposit, dblTotDenomValue);
    if(!blnStatus)
    {
     strMessage = "refund";
    }
    if(blnStatus)
    {
     strMessage = "confirm";
    }
   }catch(Exception excp){
     throw new Exception("Transaction Amount Exceeds Entered Denom Total");
   }
  }catch(Exception e){
   throw new Exception(e.getMessage());
  }
  finally{
   validatorCtlr  = null;
  }
  return strMessage;
 }
 public Hashtable getVaultUser(String strBnk, String strBrnch) throws SQLException,Exception{
  Hashtable htbUserDetail = new Hashtable();
  int intRecordCount = 0;
  DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
   ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
  
   String strSql = "";
   strSql = "Select UserCode,NameLong from UserMaster  where  Vault = 'Y' and ParentBank='"+strBnk+"' and ParentBranch='"+strBrnch+"'";
   RowSet resultSet = dataCtlr.getRowSet(strSql);
   boolean blnDataExists;
   try{
    blnDataExists = validatorCtlr.valCheckRowSet(resultSet);
   }catch(Exception exp){
    throw new Exception("Vault User Does Not Exist");
   }
   resultSet.beforeFirst();
   resultSet.next();
   if(blnDataExists){
    String strUserCode = resultSet.getString("UserCode");
    String strUserName = resultSet.getString("NameLong");
    if(strUserCode != null)
     htbUserDetail.put("USERCODE",strUserCode);
    if(strUserName != null)
     htbUserDetail.put("USERNAME",strUserName);
   }
   dataCtlr=null;
   validatorCtlr=null;
  
  return htbUserDetail;
 }
 
 
}
