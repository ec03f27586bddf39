package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.sql.RowSet;

public class CashCtlrEJB extends DMBean
{
  
  private final String debitIndicator = "D";

  public static Class auxClassD;
  public static Class homeClass;

  /**
   * Posts the remote-branch contra entries for one remote transaction, runs stored procedure 9124,
   * then updates or deletes its remotetxnlink rows. Entries are posted only when strAction is "A".
   * With "CSCR" the remote GL account is debited; with any other indicator it is credited. Returns
   * the procedure's result table.
   */
  private Hashtable processRemoteBatchEntries(DHash dhshRecieveInput) throws Exception
  {

    DataCtlr datactlr = null;
    BtchHdrCtlr bhctlr = null;
    DataCtlrHome datactlrhome = null;
    BtchHdrCtlrHome bhhome = null;


    datactlrhome = 	(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    datactlr = 		datactlrhome.create();
    bhhome = (BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr");
    bhctlr = bhhome.create();


    String strTxnType="S", strBank="", strBranch="", strBrnchBaseCurr="", strTxnIndicator="S", strUser="";

    String strParticulars="", strAction="", strCurrentDate="", strExceptionCodes="";

    String strMultiBranch="";
    long lngRemoteBatchNo=0, lngBatchNo=0;

    String strRemoteTxnId="";


    String strEntryGLModule="", strEntryGLScheme="";
    String strEntryGLAccno="";
    long lngEntryGLAccisn=0;

    String strOtherBranch="";

    String strRemotetxnglmodule="", strRemotetxnglscheme="", strRemotetxnglaccno="";
    long lngRemotetxnglaccisn=0;


    int intCreditSrlno=0, intDebitSrlno=0, intNoOfTransactions=0;

    ArrayList alstTransDet = null;
    SimpleDateFormat dateFormat=null;

    Date dtCurrentDate = null;

    try
    {
      strTxnType="S";
      strBank              = dhshRecieveInput.getString("strBank");
      strBranch            = dhshRecieveInput.getString("strBranch");
      strTxnIndicator		 = dhshRecieveInput.getString("strTxnIndicator");
      strUser              = dhshRecieveInput.getString("strUser");
      strBrnchBaseCurr     = dhshRecieveInput.getString("strBrnchBaseCurr");
      strParticulars       = dhshRecieveInput.getString("strParticulars");
      alstTransDet		 = (ArrayList) dhshRecieveInput.get("alstTransDet");
      strAction       	 = dhshRecieveInput.getString("strAction");
      dtCurrentDate=(Date)dhshRecieveInput.get("dtCurrentDate");

      strExceptionCodes = dhshRecieveInput.getString("strExceptionCodes");
      dateFormat=new SimpleDateFormat("dd-MMM-yyyy");
      // Upper-cased because this text is used as the txndate literal in the remotetxnlink
      // statements.
      strCurrentDate=dateFormat.format(dtCurrentDate).toUpperCase();

      strMultiBranch = dhshRecieveInput.getString("strMultiBranch");

      lngRemoteBatchNo = dhshRecieveInput.getLong("lngRemoteBatchNo");
      lngBatchNo = dhshRecieveInput.getLong("lngBatchNo");
      strOtherBranch=dhshRecieveInput.getString("strOtherBranch");
      strRemoteTxnId		=	dhshRecieveInput.getString("strRemoteTxnId");
      strRemotetxnglmodule=dhshRecieveInput.getString("strRemotetxnglmodule");
      strRemotetxnglscheme=dhshRecieveInput.getString("strRemotetxnglscheme");
      strRemotetxnglaccno=dhshRecieveInput.getString("strRemotetxnglaccno");
      lngRemotetxnglaccisn=dhshRecieveInput.getLong("lngRemotetxnglaccisn");
      /////////////////////////////////////////////////////////////////////////////////
      ///////////// Loop for Transferred Transactions//////////////////////////////////
      ///////////////////////////////////////////////////////////////////////////////////

      if(strAction.equalsIgnoreCase("A"))
      {
        if(strTxnIndicator.equalsIgnoreCase("CSCR")) // Cash Authorized
        {

          for(int i=0;i<alstTransDet.size();i++)
          {
            Hashtable hshTrans = (Hashtable)alstTransDet.get(i);
            // the remote GL account is debited, the transaction account credited
            strEntryGLModule=strRemotetxnglmodule;
            strEntryGLScheme=strRemotetxnglscheme;
            strEntryGLAccno=strRemotetxnglaccno;
            lngEntryGLAccisn=lngRemotetxnglaccisn;

            String strTransModule		= (String)hshTrans.get("strTransModule");
            String strTransScheme	  = (String)hshTrans.get("strTransScheme");
            String strTransAccno	 	  = (String)hshTrans.get("strTransAcctNo");
            long lngTransAccUID	  = ((Long)hshTrans.get("AccountISN")).longValue();
            String strRacExcptnTxn	    = (String)hshTrans.get("strExcptnTxn");
            String strRecExcptnCodes =(String)hshTrans.get("strExcptnCodes");
            double dblRecTxnAmt=((Double)hshTrans.get("dblTransTxnAmount")).doubleValue();
            String strTxnParticulars=(String)hshTrans.get("strParticulars");
            String strCurrency	  = (String)hshTrans.get("CurrencyID");
            long lngTransSerialno=((Long)hshTrans.get("lngSerialNo")).longValue();
            // Serials and the count are read again on every pass, after the previous leg has been
            // posted. Hoisting this call out of the loop would give every leg the same serial
            // numbers.
            DHash dhshSerialsIn = bhctlr.getRecordCount(strBank, strOtherBranch, lngRemoteBatchNo, dtCurrentDate);
            intCreditSrlno = dhshSerialsIn.getInt("CreditSrlNo");
            intDebitSrlno = dhshSerialsIn.getInt("DebitSrlNo");
            intNoOfTransactions = dhshSerialsIn.getInt("Count");
            ArrayList  alstTransferContColle = new ArrayList();
            DHash dhshCreditIn = new DHash();
            dhshCreditIn.putString("strRemoteBranch", strOtherBranch);
            dhshCreditIn.putString("strRemoteTxnId", strRemoteTxnId);
            dhshCreditIn.putLong("BatchNo", lngRemoteBatchNo);
            dhshCreditIn.putInt("CreditSr", intCreditSrlno);
            dhshCreditIn.putDate("CurrentDay", dtCurrentDate);
            String strTransCreditInd	= "TRCR";
            dhshCreditIn.putString("CrInd", strTransCreditInd);
            dhshCreditIn.putString("strTxnType", strTxnType);
            dhshCreditIn.putString("Bank", strBank);
            // Both legs are posted under the other branch and the remote batch number, not under
            // the caller's own branch or batch.
            dhshCreditIn.putString("Branch", strOtherBranch);
            dhshCreditIn.putString("CreditModule", strTransModule);
            dhshCreditIn.putString("CreditScheme", strTransScheme);
            dhshCreditIn.putString("CreditAccno", strTransAccno);
            dhshCreditIn.putLong("CreditAccountISN", lngTransAccUID);
            dhshCreditIn.putString("BaseCurrency", strBrnchBaseCurr);
            dhshCreditIn.putDouble("Amount", dblRecTxnAmt);
            dhshCreditIn.putString("InstrumentType", "");
            dhshCreditIn.putString("Particulars", strParticulars);
            // Every leg and the totals are posted with status "E", and the link update below
            // matches rows still in status 'E'.
            String strTxnStatus =  "E";
            dhshCreditIn.putString("TransStatus", strTxnStatus);
            dhshCreditIn.putString("ExceptionalTxn", strRacExcptnTxn);
            dhshCreditIn.putString("UserId", strUser);
            DHash dhshDebitIn	= new DHash();
            dhshDebitIn.putInt("DebitSr", intDebitSrlno);
            dhshDebitIn.putString("CrInd", "TRDR");
            dhshDebitIn.putString("strTxnType", strTxnType);
            dhshDebitIn.putString("DebitModule", strEntryGLModule);
            dhshDebitIn.putString("DebitScheme", strEntryGLScheme);
            dhshDebitIn.putString("DebitAccno", strEntryGLAccno);
            dhshDebitIn.putLong("DebitAccountISN", lngEntryGLAccisn);
            dhshDebitIn.putString("BaseCurrency", strBrnchBaseCurr);
            dhshDebitIn.putDouble("Amount", dblRecTxnAmt);
            dhshDebitIn.putString("InstrumentType", "");
            dhshDebitIn.putString("Particulars", strParticulars);
            dhshDebitIn.putString("TransStatus", strTxnStatus);
            dhshDebitIn.putString("ExceptionalTxn", strRacExcptnTxn);
            DHash dhshTransIn = new DHash();
            // Debit and credit totals are the same single amount, so each posted pair balances.
            dhshTransIn.putDouble("TotalDebitAmount", dblRecTxnAmt);
            dhshTransIn.putDouble("TotalCreditAmount",dblRecTxnAmt);
            dhshTransIn.putInt("DebitSrlNo", intDebitSrlno);
            dhshTransIn.putInt("CreditSrlNo", intCreditSrlno);
            dhshTransIn.putString("Status", strTxnStatus);
            dhshTransIn.putString("InstrumentType", "");
            dhshTransIn.putString("InstrumentCurr", "");
            dhshTransIn.putString("TxnType", strTxnType);
            // Built by explicit index, so the callee gets credit leg, debit leg, totals, then the
            // record count, in that order.
            alstTransferContColle.add(0, dhshCreditIn);
            alstTransferContColle.add(1,dhshDebitIn);
            alstTransferContColle.add(2,dhshTransIn);
            alstTransferContColle.add(3,new Integer(intNoOfTransactions));
            bhctlr.RmtBrnchcreateContraEntriesN(alstTransferContColle);
          }
        }
        else
        {
          for(int i=0;i<alstTransDet.size();i++)
          {
          
            Hashtable hshTrans = (Hashtable)alstTransDet.get(i);
            
            String strTransModule=(String)hshTrans.get("strTransModule");
            String strTransScheme	  = (String)hshTrans.get("strTransScheme");
            String strTransAccno	 	  = (String)hshTrans.get("strTransAcctNo");
            long lngTransAccUID	  = ((Long)hshTrans.get("AccountISN")).longValue();
            // the remote GL account is credited, the transaction account debited
            strEntryGLModule=strRemotetxnglmodule;
            strEntryGLScheme=strRemotetxnglscheme;
            strEntryGLAccno=strRemotetxnglaccno;
            lngEntryGLAccisn=lngRemotetxnglaccisn;
            String strRacExcptnTxn			 = (String)hshTrans.get("strExcptnTxn");
            String strRecExcptnCodes 	 	  =(String)hshTrans.get("strExcptnCodes");
            double dblRecTxnAmt=((Double)hshTrans.get("dblTransTxnAmount")).doubleValue();
            String strTxnParticulars=(String)hshTrans.get("strParticulars");
            String strCurrency=(String)hshTrans.get("CurrencyID");
            long lngTransSerialno=((Long)hshTrans.get("lngSerialNo")).longValue();
            long lngTransChqNo=0;
            // The year argument is an offset from 1900, so -1900 gives year zero in January. This
            // is the cheque date used when the leg carries no ChqDate.
            Date dtTransChqDate=new Date(-1900,0,1);
            if(hshTrans.get("ChqNo") !=null)
            {
              lngTransChqNo =((Long) hshTrans.get("ChqNo")).longValue();
            }
            if(hshTrans.get("ChqDate") !=null){
              dtTransChqDate=(Date)hshTrans.get("ChqDate");
            }
            // Re-read on each pass for the same reason as in the authorised-cash branch, so each
            // leg sees the batch after the leg before it.
            DHash dhashSerialsIn = bhctlr.getRecordCount(strBank, strOtherBranch, lngRemoteBatchNo, dtCurrentDate);
            intCreditSrlno = dhashSerialsIn.getInt("CreditSrlNo");
            intDebitSrlno = dhashSerialsIn.getInt("DebitSrlNo");
            intNoOfTransactions = dhashSerialsIn.getInt("Count");
            ArrayList  alstTransferContColle = new ArrayList();
            DHash dhashCreditIn = new DHash();
            dhashCreditIn.putString("strRemoteBranch", strOtherBranch);
            dhashCreditIn.putString("strRemoteTxnId", strRemoteTxnId);
            dhashCreditIn.putLong("BatchNo", lngRemoteBatchNo);
            dhashCreditIn.putInt("CreditSr", intCreditSrlno);
            dhashCreditIn.putDate("CurrentDay", dtCurrentDate);
            String strTransCreditInd	= "TRCR";
            dhashCreditIn.putString("CrInd", strTransCreditInd);
            dhashCreditIn.putString("strTxnType", strTxnType);
            dhashCreditIn.putString("Bank", strBank);
            dhashCreditIn.putString("Branch", strOtherBranch);
            dhashCreditIn.putString("CreditModule", strEntryGLModule);
            dhashCreditIn.putString("CreditScheme", strEntryGLScheme);
            dhashCreditIn.putString("CreditAccno", strEntryGLAccno);
            dhashCreditIn.putLong("CreditAccountISN", lngEntryGLAccisn);
            dhashCreditIn.putString("BaseCurrency", strBrnchBaseCurr);
            dhashCreditIn.putDouble("Amount", dblRecTxnAmt);
            dhashCreditIn.putString("InstrumentType", "");
            dhashCreditIn.putString("Particulars", strParticulars);
            String strTxnStatus =  "E";
            dhashCreditIn.putString("TransStatus", strTxnStatus);
            dhashCreditIn.putString("ExceptionalTxn", strRacExcptnTxn);
            dhashCreditIn.putString("UserId", strUser);
            DHash dhashDebitIn	= new DHash();
            dhashDebitIn.putInt("DebitSr", intDebitSrlno);
            dhashDebitIn.putString("CrInd", "TRDR");
            dhashDebitIn.putString("strTxnType", strTxnType);
            dhashDebitIn.putString("DebitModule", strTransModule);
            dhashDebitIn.putString("DebitScheme", strTransScheme);
            dhashDebitIn.putString("DebitAccno", strTransAccno);
            dhashDebitIn.putLong("DebitAccountISN", lngTransAccUID);
            dhashDebitIn.putString("BaseCurrency", strBrnchBaseCurr);
            dhashDebitIn.putDouble("Amount", dblRecTxnAmt);
            dhashDebitIn.putString("InstrumentType", "");
            dhashDebitIn.putString("Particulars", strParticulars);
            dhashDebitIn.putString("TransStatus", strTxnStatus);
            dhashDebitIn.putString("ExceptionalTxn", strRacExcptnTxn);
            // Cheque number and date go only on the debit leg, because in this branch the
            // transaction account is the one debited.
            dhashDebitIn.putLong("intInstrumentNo", lngTransChqNo);
            dhashDebitIn.put("dtInstrustrumentDate", dtTransChqDate);
            DHash dhashTransIn = new DHash();
            dhashTransIn.putDouble("TotalDebitAmount", dblRecTxnAmt);
            dhashTransIn.putDouble("TotalCreditAmount",dblRecTxnAmt);
            dhashTransIn.putInt("DebitSrlNo", intDebitSrlno);
            dhashTransIn.putInt("CreditSrlNo", intCreditSrlno);
            dhashTransIn.putString("Status", strTxnStatus);
            dhashTransIn.putString("InstrumentType", "");
            dhashTransIn.putString("InstrumentCurr", "");
            dhashTransIn.putString("TxnType", strTxnType);
            // Same fixed layout as the other branch: credit leg, debit leg, totals, then the
            // count.
            alstTransferContColle.add(0, dhashCreditIn);
            alstTransferContColle.add(1,dhashDebitIn);
            alstTransferContColle.add(2,dhashTransIn);
            alstTransferContColle.add(3,new Integer(intNoOfTransactions));
            bhctlr.RmtBrnchcreateContraEntriesN(alstTransferContColle);
     long lChqNo = lngTransChqNo;
            // A cheque leaf is marked only when the leg carries a non-zero cheque number. No
            // matching row aborts the whole call with an EJBException.
            if(lChqNo!=0)
                   {
                   if(datactlr.updateRecord("update ChqLeafDetails Set ChequeStatus='"+"P"+"' where AccountISN= "+lngTransAccUID+" AND ChequeNo = "+lChqNo+"")==0)
                  	throw new EJBException("failed to update chqleafdetails!!!");
                   }
          }
        }
      }
      ///////////////////////end for transfer transaction//////////////////////////////
      Hashtable hshTranCol = null;
      try
      {
        int lProc=9124;
        // Types and values are positional. Both vectors must hold eight entries in the same order,
        // or the procedure call is built wrongly.
        Vector vParamTypes=new Vector();
        vParamTypes.addElement("String");
        vParamTypes.addElement("String");
        vParamTypes.addElement("Date");
        vParamTypes.addElement("String");
        vParamTypes.addElement("String");
        vParamTypes.addElement("long");
        vParamTypes.addElement("String");
        vParamTypes.addElement("String");
        String strSysDate="T";
        Vector vParamValues=new Vector();
        vParamValues.addElement(strBank);
        vParamValues.addElement(strOtherBranch);
        vParamValues.addElement(dtCurrentDate);
        vParamValues.addElement(strAction);
        vParamValues.addElement(strUser);
        vParamValues.addElement(new Long(lngRemoteBatchNo));
        vParamValues.addElement(strSysDate);
        vParamValues.addElement(strExceptionCodes);
        hshTranCol=datactlr.callProcedure(lProc,vParamTypes,vParamValues);
      }
      catch(Exception e)
      {
        // Only the message is carried over; the original exception is not chained.
        throw new EJBException(e.getMessage());
      }
      String strCodeTemp="E";
      // On approval the link row still in status 'E' takes the officer, the action and the remote
      // batch number. Any other action deletes the link rows for that transaction and date
      // instead. Either way, touching zero rows fails the call.
      if(strAction.equalsIgnoreCase("A"))
     {
       int result=0;
	// txndate is compared with the upper-cased dd-MMM-yyyy text built from dtCurrentDate, so both
	// the format and the case must match what the table holds.
	result=datactlr.updateRecord("update remotetxnlink set officerid='"+sqlLiteral(strUser)+"', status= '"+sqlLiteral(strAction)+"', SOURCEBATCHNO= "+lngRemoteBatchNo+" where bank= '"+sqlLiteral(strBank)+"' and remotetxnid= '"+sqlLiteral(strRemoteTxnId)+"' and status= '"+strCodeTemp+"' AND txndate= '"+sqlLiteral(strCurrentDate)+"'");
       if(result==0)
            throw new Exception("Not Updated For Remote Batchno : "+lngRemoteBatchNo);
      }
      else
      {
	if(datactlr.deleteRecord("delete from remotetxnlink where bank= '"+sqlLiteral(strBank)+"' and remotetxnid= '"+sqlLiteral(strRemoteTxnId)+"' AND txndate= '"+sqlLiteral(strCurrentDate)+"' ")==0){
		throw new Exception("not deleted records from remotetxnlink for remote batchno : "+lngRemoteBatchNo);
		}
	}
      
      return hshTranCol;
    }
    catch(Exception sqle)
    {
      // Every failure, including an EJBException from inside, leaves here as a plain Exception
      // holding only the message.
      throw new Exception(sqle.getMessage());
    }
  }

  private static String sqlLiteral(String value)
  {
    // Doubles each single quote so the value can sit inside a '...' SQL literal, e.g. a'b becomes
    // a''b. Null gives null, which concatenation then writes as the text null.
    return value == null ? null : value.replaceAll("'", "''");
  }

  /**
   * Looks up an authorised CSDR cash batch header for the token and date, with TxnType other than
   * 'D'. Returns its BatchNo and XfrBatchNo.
   */
  private DHash fetchBatchHeader(String strBank, String strBranch, long lngTokenNo, Date dtTxnDate) throws Exception
  {
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    String strTxnDate = sdf.format(dtTxnDate);
    String strQuery = null;

    ValidatorCtlrHome objValCtlrHome = null;
    DataCtlrHome objDataCtlrHome = null;
    ValidatorCtlr objValCtlr = null;
    DataCtlr objDataCtlr = null;

    objValCtlrHome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
    objValCtlr = objValCtlrHome.create();

    objDataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    objDataCtlr = objDataCtlrHome.create();

    RowSet		rsBtchHdr	= null;

    try
    {
      strQuery = "Select * from CashTxnbatchHdr where Bank  = ? AND Branch  =  ?  AND TokenNo=? AND TxnStatus = 'A' AND TxnType <> 'D' "+
              " AND TxnIndicator = 'CSDR' AND TxnDate= ? ";

      Object[] params = {strBank, strBranch, new Long(lngTokenNo), dtTxnDate};
      rsBtchHdr = getDataMgr().getRowSet(strQuery, params);

       // Any failure of the row check is reported as not yet authorised, whatever its cause, since
       // only authorised headers are selected.
       try{
             objValCtlr.valCheckRowSet(rsBtchHdr);
          }
      catch(Exception e){
          throw new Exception("Transaction is not yet authorised. ");
              }
      // Only the first matching header is read; any further rows are ignored.
      rsBtchHdr.next();
      long lngBatchNo   = rsBtchHdr.getLong("BatchNo");
      long lngXfrBatchNo = rsBtchHdr.getLong("XfrBatchNo");

      rsBtchHdr = null;
      DHash dhash = new DHash();

      dhash.putLong("lngBatchNo", lngBatchNo);
      dhash.putLong("lngXfrBatchNo", lngXfrBatchNo);

      return dhash;

    }

    catch (Exception ae)
    {
      throw new Exception(ae.getMessage());
    }
  }

  /**
   * Lists the transfer legs of one transfer batch for the given bank, branch and day, each as a
   * Hashtable. Account details are added for non-"OT" products, and a currency description is
   * added when the currency is not the base currency.
   */
  private ArrayList getTransferDetails(DHash hshTransInput) throws Exception
  {
    String strBank="";
    String strBranch="";
    String strBaseCurrency="";


    Date dtCurrentDay = null;

    long lngXfrBatchNo=0;



    String strQuery = null;

    DataCtlr objDataCtlr=null;
    ValidatorCtlr objValCtlr=null;
    MainCtlr objMainCtlr=null;
    SearchCtlr objSearchCtlr=null;
    DataCtlrHome objDataCtlrHome=null;
    ValidatorCtlrHome objValCtlrHome=null;
    MainCtlrHome objMainCtlrHome = null;
    SearchCtlrHome objSearchCtlrHome = null;

    RowSet rstTransDet=null;
    ArrayList hshTransCollection=null;

    strBank = hshTransInput.getString("strBank");
    strBranch = hshTransInput.getString("strBranch");
    strBaseCurrency = hshTransInput.getString("strBrnchBaseCurr");
    dtCurrentDay = (Date)hshTransInput.get("dtCurrentDay");
    lngXfrBatchNo = hshTransInput.getLong("lngXfrBatchNo");

    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    String strTxnDate = sdf.format(dtCurrentDay);

    objDataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    objDataCtlr = objDataCtlrHome.create();

    objValCtlrHome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
    objValCtlr = objValCtlrHome.create();

    objMainCtlrHome = (MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
    objMainCtlr = objMainCtlrHome.create();

    objSearchCtlrHome = (SearchCtlrHome)EJBHomeCache.getHome("SearchCtlr");
    objSearchCtlr = objSearchCtlrHome.create();

    try
    {
      strQuery = "Select * from transferdetail where Bank =? AND Branch = ? and batchno=? and BATCHCREATEDATE=? ";

      Object[] params = {strBank, strBranch, new Long(lngXfrBatchNo), dtCurrentDay};
      rstTransDet = getDataMgr().getRowSet(strQuery, params);

      try{
          objValCtlr.valCheckRowSet(rstTransDet);
          }
      catch(Exception e){
      	 throw new Exception(e.getMessage()+"in transfer detail...");
          }

      // Rewinds so the loop starts at the first row, whatever position the row check left the
      // cursor in.
      rstTransDet.beforeFirst();

      String strTransBank  ="";
      String strTransBranch=  "";
      String strTransModule= "";
      String strTransScheme=  "";
      String strTransAcctNo=  "";
      String strCurrencyCode= "";
      long lngInstrumentNo = 0;
      Date dtInstrumentDate = null;
      String strInstrumentType= "";
      String strTransParticulars= "";
      long lngTransLegSerialNo = 0;
      long lngTransTxnNo = 0;
      double dblTransTxnAmount = 0;
      double dblTransLCYEquivalent =0;
      String strRemoteBranch="";
      String strRemoteTxnId="";

      String description = "";
      String productType = "";
      String schName = "";
      String implemented = "";
      String deactivated = "";
      String schemeType = "";

      while (rstTransDet.next())
      {
        Hashtable hshTrans= new Hashtable();

        strTransBank                =rstTransDet.getString("Bank");
        strTransBranch              =rstTransDet.getString("Branch");
        strTransModule              =rstTransDet.getString("Module");
        strTransScheme              =rstTransDet.getString("Scheme");
        strTransAcctNo              =rstTransDet.getString("ACCOUNTNO");
        strCurrencyCode             =rstTransDet.getString("CurrencyCode");
        lngInstrumentNo             =rstTransDet.getLong("INSTRUMENTNO");
        dtInstrumentDate            =rstTransDet.getDate("INSTRUMENTDATE");
        strInstrumentType           =rstTransDet.getString("InstrumentType");
        strTransParticulars         =rstTransDet.getString("Particulars");
        lngTransLegSerialNo         =rstTransDet.getLong("SerialNo");
        lngTransTxnNo               =rstTransDet.getLong("TxnNo");
        dblTransTxnAmount           =rstTransDet.getDouble("TxnAmount");
        dblTransLCYEquivalent       =rstTransDet.getDouble("LCYequivalent");
        strRemoteBranch             =rstTransDet.getString("remotebranch");
        // Trimmed so a blank-padded id counts as empty. An empty id means the leg is local.
        strRemoteTxnId              =rstTransDet.getString("remotetxnid").trim();

        // remote transactions are looked up in their own branch
        String strChangeableBranch = strBranch;
        if(!strRemoteTxnId.equalsIgnoreCase(""))
        {
          strChangeableBranch =strRemoteBranch;
        }
        hshTrans.put("strTransBank",strTransBank);
        hshTrans.put("strTransBranch",strTransBranch);
        hshTrans.put("strTransModule",strTransModule);
        hshTrans.put("strTransScheme",strTransScheme);
        hshTrans.put("strTransAcctNo",strTransAcctNo);
        hshTrans.put("CurrencyID",strCurrencyCode);
        hshTrans.put("ChqNo",new Long(lngInstrumentNo));
        hshTrans.put("ChqDate",dtInstrumentDate);
        hshTrans.put("strTransInstrType",strInstrumentType);
        hshTrans.put("strParticulars",strTransParticulars);
        hshTrans.put("lngSrlNo",new Long(lngTransLegSerialNo));
        hshTrans.put("lngTransTxnNo",new Long(lngTransTxnNo));
        hshTrans.put("dblTransTxnAmount",new Double(dblTransTxnAmount));
        hshTrans.put("dblTransLCequi",new Double(dblTransLCYEquivalent));
        hshTrans.put("strRemotTxnId",strRemoteTxnId);
        hshTrans.put("strRemotBrnch",strRemoteBranch);

        // Module info is keyed by the leg's own bank. The scheme lookup below uses the input bank
        // and the branch chosen above.
        Hashtable   hshModuleInfo = objMainCtlr.getModuleInfo(strTransModule, strTransBank);
        description = (String) hshModuleInfo.get("Description");
        productType = (String) hshModuleInfo.get("ProductType");

        Hashtable hshSchemeInfo = objMainCtlr.getSchemeInfo(strBank, strChangeableBranch, strTransModule , strTransScheme);

        schName = (String) hshSchemeInfo.get("Name");
        implemented = (String) hshSchemeInfo.get("Implemented");
        deactivated = (String) hshSchemeInfo.get("SchemeDeactivated");
        schemeType  = (String) hshSchemeInfo.get("SchemeType");

        // account details are only fetched for non-"OT" product types
        if(!productType.equalsIgnoreCase("OT")){
          // Details are fetched in the remote branch when the leg has a remote transaction id.
          Hashtable hshTransAccountDetails =
          objSearchCtlr.getAccountDetails(strTransBank,strChangeableBranch,strTransModule,strTransScheme,strTransAcctNo);

          String strNameShort = "";
          String strAccStatus = "";
          double  dblLedgerBalance = 0;
          // The year argument is an offset from 1900, so this is year zero, and day 0 of month 1
          // rolls back to the last day of month 0. It is the OpenDate default when the account
          // details carry none.
          Date dtOpenDate = new Date( -1900,1,0);
          long lngAccountISN  = 0L;
          long lngCustomerISN = 0L;
          String strCustomerID = "";

          if(hshTransAccountDetails.get("NameShort")!=null)
          {
            strNameShort = (String)hshTransAccountDetails.get("NameShort");
          }
          if(hshTransAccountDetails.get("LocalLedgerBalance")!=null)
          {
            dblLedgerBalance =((Double)hshTransAccountDetails.get("LocalLedgerBalance")).doubleValue();
          }
          if(hshTransAccountDetails.get("AccountStatus")!=null)
          {
            strAccStatus = (String)hshTransAccountDetails.get("AccountStatus");
          }
          if(hshTransAccountDetails.get("OpenDate")!=null)
          {
            dtOpenDate = (Date)hshTransAccountDetails.get("OpenDate");
          }
          // AccountISN and CustomerISN stay 0 unless the lookup returns a non-zero value.
          if(((Long)hshTransAccountDetails.get("AccountISN")).longValue()!=0)
          {
            lngAccountISN =((Long)hshTransAccountDetails.get("AccountISN")).longValue();
          }
          if(((Long)hshTransAccountDetails.get("CustomerISN")).longValue()!=0)
          {
            lngCustomerISN =((Long)hshTransAccountDetails.get("CustomerISN")).longValue();
          }
          if(hshTransAccountDetails.get("CustomerID")!=null)
          {
            strCustomerID = (String)hshTransAccountDetails.get("CustomerID");
          }

          hshTrans.put("NameShort",strNameShort);
          hshTrans.put("LocalLedgerBalance",new Double(dblLedgerBalance));
          hshTrans.put("AccountStatus",strAccStatus);
          hshTrans.put("OpenDate",dtOpenDate);
          hshTrans.put("AccountISN",new Long(lngAccountISN));
          hshTrans.put("CustomerISN",new Long(lngCustomerISN));
          hshTrans.put("CustomerID",strCustomerID);

          String strCurrDescription = "";

          // Legs in the base currency get no CurrDescription key at all, so readers must allow for
          // its absence.
          if(!strCurrencyCode.equals(strBaseCurrency))
          {
            Object[] currencyParams = {strCurrencyCode, strTransBank};
            RowSet rstCurrency = getDataMgr().getRowSet("Select Description From Currencies where CurrencyCode = ? and bank= ?", currencyParams);
            try{
                objValCtlr.valCheckRowSet(rstCurrency);
                  }
            catch(Exception ae){

               }


            rstCurrency.next();
            strCurrDescription = rstCurrency.getString("Description");
            rstCurrency.beforeFirst();
            hshTrans.put("CurrDescription",strCurrDescription);
          }

        }
        // The list is created only on the first row. If no row is read, the method returns null
        // rather than an empty list.
        if(hshTransCollection == null)
        {
          hshTransCollection = new ArrayList();
        }
        hshTransCollection.add(hshTrans);
      }


    }

    catch (Exception ae)
    {
      throw new Exception(ae.getMessage());
    }
    return hshTransCollection;

  }
}
