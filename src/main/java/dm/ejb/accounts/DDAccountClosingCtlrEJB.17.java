package dm.ejb.accounts;
import dm.common.DateUtil;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.trans.TransferDetail;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

public class DDAccountClosingCtlrEJB implements SessionBean {

  private SessionContext sesCon;
  public static Class homeClass2;
  public static Class remoteClass2;



  public void addTransactionCancel(Hashtable htblSetupDetails, long lngAccountISN) throws Exception {
    try {      Date dtCancelDate = (Date) htblSetupDetails.get("CancelDate");
      postCancelTransaction((String)htblSetupDetails.get("Bank"), (String)htblSetupDetails.get("Branch"), lngAccountISN, dtCancelDate);
      updateAccountNew(lngAccountISN);
      createAcctsCancelled(htblSetupDetails);
    } catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
  }

  /**
   * doTransTDTransferOut
   *
   * @param alstToPass ArrayList
   * @throws Exception
   * @return long
   */
  public long doTransTDTransferOut(ArrayList alstToPass) throws Exception{
    Hashtable htblSetupDetails = (Hashtable)alstToPass.get(0);
    DHash dbDetails = (DHash)alstToPass.get(1);
    DHash dbTransHistDetails = (DHash)alstToPass.get(2);
    DataCtlrHome DataCtlrHome =
        (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    DataCtlr DataCtlr = DataCtlrHome.create();
    long lngTransBatchNo = 0;

    System.out.println("Inside doTransTDTransferOut");

    try {

    TDAccountClosingCtlrHome TDAccountClosingCtlrHome =
          (TDAccountClosingCtlrHome)new EJBHomeCache().getHome("dm.ejb.accounts.TDAccountClosingCtlrHome","TDAccountClosingCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
    TDAccountClosingCtlr TDAccountClosingEJB = TDAccountClosingCtlrHome.create();

    TransactionGenerator transGen = new TransactionGenerator();
    Hashtable htblAccountNo = (Hashtable)dbDetails.get("htblAccountNo");
    double dblAmountPayable = dbDetails.getDouble("dblTotalCharges");
    double dblTDInt = dbDetails.getDouble("dblTDInterest");
    double dblPenalint = dbDetails.getDouble("dblPenalInterestAmt");
    double dblExchRt = dbDetails.getDouble("dblExchInts");
    double dblExchChrgs = dbDetails.getDouble("dblExchChrgs");
    String strUser = (String)htblSetupDetails.get("strUser");
    String strBank = (String)htblSetupDetails.get("strBank");
    String strBranch = (String)htblSetupDetails.get("strBranch");
    long lngIntAccISN = ((Long)htblSetupDetails.get("lngInterestAcISN")).longValue();
    long lngIntPrvnAccISN = ((Long)htblSetupDetails.get("lngIntPrvnAcISN")).longValue();
    long lngHOAccISN = ((Long)htblSetupDetails.get("lngHOAcISN")).longValue();

    //to check the interest amount
    double dblTDFinalInt = dblTDInt - dblPenalint;

    // create the header
    lngTransBatchNo = createTransferHeader( htblAccountNo, strUser);
    RowSet rsGLDtls = null;
    try {
       rsGLDtls = getGL( htblAccountNo, lngHOAccISN);
    } catch (Exception ne) {
      throw (new Exception("No general ledger records for HOAcISN : " + lngHOAccISN));
    }

    RowSet rsAcctRs=getAcctRs(htblAccountNo);

    rsAcctRs.beforeFirst();
    rsAcctRs.next();

    System.out.println("Just after getAcctRs");

    double dblIntPayable = rsAcctRs.getDouble("tdamountpayable") ;
    double dblIntPayableLocal = rsAcctRs.getDouble("intpayablelocal");
    double intPayable = rsAcctRs.getDouble("INTPAYABLELOCAL") ;
    double intPaid = rsAcctRs.getDouble("INTPAIDLOCAL");

   if(dblTDFinalInt > 0) {

     System.out.println("Just before getAcctRs");

     RowSet rsGLDtlsN= null;
     RowSet rsGLDtlsNTo= null;

     try {
        rsGLDtlsN = getGL(htblAccountNo, lngIntAccISN);

      } catch (Exception ne) {
        throw (new Exception("No general ledger records for interest isn : " + lngIntAccISN));
      }
      try {
        rsGLDtlsNTo = getGL( htblAccountNo, lngIntPrvnAccISN);
      } catch (Exception ne) {
        throw (new Exception("No general ledger records for IntPrvnAcISN  : " + lngIntPrvnAccISN));
      }

      rsGLDtlsN.first();
      rsGLDtlsNTo.first();
      if(dblIntPayable == 0) {
         String strMod = rsGLDtlsN.getString("Module");
         String strSch = rsGLDtlsN.getString("Scheme");
         String strAccNo = rsGLDtlsN.getString("AccountNo");
         long lngAccISN = rsGLDtlsN.getLong("AccountISN");
         // set up the details for the 'from' account
         Hashtable htblFromAccountNo=new Hashtable();
         htblFromAccountNo.put("Bank",strBank);
         htblFromAccountNo.put("Branch",strBranch);
         htblFromAccountNo.put("Module",strMod);
         htblFromAccountNo.put("AccountNo",strAccNo);
         htblFromAccountNo.put("Scheme",strSch);
         htblFromAccountNo.put("AccountISN",new Long(lngAccISN));

         Hashtable htblTransDtls=new Hashtable();
         htblTransDtls.put("TransBatchNo",new Long(lngTransBatchNo));
         htblTransDtls.put("InterestAmount",new Double(dblTDFinalInt));
         htblTransDtls.put("ExRate",new Double(dblExchRt));
         htblTransDtls.put("Particulars","To Transfer:Interest On");
         System.out.println("Just before generateDebitIntChrgFor");

         transGen.generateDebitIntChrgFor(
             htblAccountNo,htblFromAccountNo,htblTransDtls,strUser);
         System.out.println("Just after generateDebitIntChrgFor");

      } else if(dblTDFinalInt  > dblIntPayable ) {//interest payable amount is lesser than TD Interest

        String strMod = rsGLDtlsN.getString("Module");
        String strSch = rsGLDtlsN.getString("Scheme");
        String strAccNo = rsGLDtlsN.getString("AccountNo");
        long lngAccISN = rsGLDtlsN.getLong("AccountISN");
        Hashtable htblFromAccountNo=new Hashtable();
        htblFromAccountNo.put("Bank",strBank);
        htblFromAccountNo.put("Branch",strBranch);
        htblFromAccountNo.put("Module",strMod);
        htblFromAccountNo.put("AccountNo",strAccNo);
        htblFromAccountNo.put("Scheme",strSch);
        htblFromAccountNo.put("AccountISN",new Long(lngAccISN));
        Hashtable htblTransDtls=new Hashtable();
        htblTransDtls.put("TransBatchNo",new Long(lngTransBatchNo));
        htblTransDtls.put("InterestAmount",new Double(dblTDFinalInt -dblIntPayableLocal));
        htblTransDtls.put("ExRate",new Double(dblExchRt));
        htblTransDtls.put("Particulars","To Transfer:Interest On");


        if( (dblTDFinalInt -dblIntPayableLocal) > 0 )
        {
       transGen.generateDebitIntChrgFor(htblAccountNo, htblFromAccountNo,
                   htblTransDtls, strUser);

       }
       // the local interest payable part goes to the interest provision account
       String strPrvnMod = rsGLDtlsNTo.getString("Module");
       String strPrvnSch = rsGLDtlsNTo.getString("Scheme");
       String strPrvnAccNo = rsGLDtlsNTo.getString("AccountNo");
       long lngPrvnAccISN = rsGLDtlsNTo.getLong("AccountISN");


       Hashtable htblFromAccNo=new Hashtable();
       htblFromAccNo.put("Bank",strBank);
       htblFromAccNo.put("Branch",strBranch);
       htblFromAccNo.put("Module",strPrvnMod);
       htblFromAccNo.put("AccountNo",strPrvnAccNo);
       htblFromAccNo.put("Scheme",strPrvnSch);
       htblFromAccNo.put("AccountISN",new Long(lngPrvnAccISN));

       Hashtable htblTransDt=new Hashtable();
       htblTransDt.put("TransBatchNo",new Long(lngTransBatchNo));
       htblTransDt.put("InterestAmount",new Double(dblIntPayableLocal));
       htblTransDt.put("ExRate",new Double(dblExchRt));
       htblTransDt.put("Particulars","To Transfer:Interest On");
       if(dblIntPayableLocal > 0)
       {
       transGen.generateDebitIntChrgFor(htblAccountNo,htblFromAccNo,htblTransDt,strUser);
       }

      }


       Hashtable htblFromAccNo=new Hashtable();
       htblFromAccNo.put("TransBatchNo",new Long(lngTransBatchNo));
       htblFromAccNo.put("InterestAmount",new Double(dblTDFinalInt));
       htblFromAccNo.put("ExRate",new Double(dblExchRt));
       htblFromAccNo.put("Particulars","By Transfer:Interest On");
       System.out.println("Just before generateTransSecondFor");
       if(dblTDFinalInt > 0)
       {
       transGen.generateTransSecondFor(htblAccountNo,htblAccountNo,htblFromAccNo,strUser);
       }
       System.out.println("Just after generateTransSecondFor");

 }
      // charges, posted only when the ledger balance covers the total charges
      double dblLedBalAmt = dbDetails.getDouble("dblLocalLedgerBalance");
      if(dblLedBalAmt-dblAmountPayable > 0) {
        String  strAlstCharge = dbDetails.getString("strAlstCharge");
        dbDetails.getString("strAlstChargeInterest");
        ArrayList alstCharge = (ArrayList)dbDetails.get("alstCharge");
        if(strAlstCharge.equals("true") ) {
          Hashtable htblNewDetails=new Hashtable();
          htblNewDetails.put("TransBatchNo",new Long(lngTransBatchNo));
          htblNewDetails.put("Particulars","By Transfer:Charge On");
          for(int k=0;k<alstCharge.size();k++) {

            Hashtable hstWhichCharge = (Hashtable)alstCharge.get(k);
            String strGLModule = (String)hstWhichCharge.get("GLModule");
            String strGLScheme = (String)hstWhichCharge.get("GLScheme");
            String strGLAccNo = (String)hstWhichCharge.get("GLAccountNo");
            long lngGLAccISN = ((Long)hstWhichCharge.get("GLAccountISN")).longValue();
            try {
				getGL( htblAccountNo, lngGLAccISN);
			} catch (Exception ne) {
			      throw (new Exception("Records Not found in General LedgerTable For Charges"));
			}
            Hashtable htblAccDetails=new Hashtable();
            htblAccDetails.put("Bank",strBank);
            htblAccDetails.put("Branch",strBranch);
            htblAccDetails.put("Module",strGLModule);
            htblAccDetails.put("Scheme",strGLScheme);
            htblAccDetails.put("AccountNo",strGLAccNo);
            htblAccDetails.put("AccountISN",new Long(lngGLAccISN));

            double dblIntAmt=((Double)hstWhichCharge.get("dblChargeAmt")).doubleValue();
            htblNewDetails.put("InterestAmount",hstWhichCharge.get("dblChargeAmt"));
            htblNewDetails.put("ExRate",new Double(dblExchChrgs));

            if(dblIntAmt > 0)
            {
            transGen.generateCreditTransFor(htblAccountNo,htblAccDetails,htblNewDetails,strUser);
            transGen.generateDebitTransFor(htblAccountNo,htblAccountNo,htblNewDetails,strUser);
            }
          } //end for
        }
      }

      // advice amount goes to the HO account
     double dblAdvAmt = dbDetails.getDouble("dbAdviceAmount");
      if(dblAdvAmt > 0) {
        rsGLDtls.first();
        String strMod = rsGLDtls.getString("Module");
        String strSch = rsGLDtls.getString("Scheme");
        String strAccNo = rsGLDtls.getString("AccountNo");
        long lngAccISN = rsGLDtls.getLong("AccountISN");

        Hashtable htblFromAccNo=new Hashtable();
        htblFromAccNo.put("Bank",strBank);
        htblFromAccNo.put("Branch",strBranch);
        htblFromAccNo.put("Module",strMod);
        htblFromAccNo.put("AccountNo",strAccNo);
        htblFromAccNo.put("Scheme",strSch);
        htblFromAccNo.put("AccountISN",new Long(lngAccISN));

        Hashtable htblTransDtls=new Hashtable();
        htblTransDtls.put("TransBatchNo",new Long(lngTransBatchNo));
        htblTransDtls.put("InterestAmount",new Double(dblAdvAmt));
        htblTransDtls.put("ExRate",new Double(dblExchChrgs));
        htblTransDtls.put("Particulars","By TrfrOut:" +
                          (String)htblAccountNo.get("Module")+ "\\" +
                          (String)htblAccountNo.get("Scheme")+ "\\" +
                          (String)htblAccountNo.get("AccountNo"));
        System.out.println("Just before 5");
        transGen.generateCreditTransFor(htblAccountNo,htblFromAccNo,htblTransDtls,strUser);
        System.out.println("Just before 6");
      }

      Hashtable htblInformationPass=new Hashtable();
      htblInformationPass.put("TransBatchNo",new Long(lngTransBatchNo));
      double dblPayableAmt = dbDetails.getDouble("dblIntAccured") ;
      double dbt=dbDetails.getDouble("dblInterestPayable");
      double dblAmtPayable=dblAdvAmt-(dblPayableAmt+dbt);
      System.out.println("Just before 6"+dblAmtPayable);
        htblInformationPass.put("InterestAmount",new Double(dblAmtPayable));
      htblInformationPass.put("ExRate",new Double(dblExchChrgs));
      Vector vector=new Vector();
      Vector vecValues=new Vector();
      RowSet rsBranchDetails = null;
      vector.addElement("String"); //Bank
      vector.addElement("String"); //Branch

      vecValues.addElement(strBank);
      vecValues.addElement(dbDetails.getString("strTransferBranch"));

      rsBranchDetails=DataCtlr.getRowSet(2106,vector,vecValues);
      rsBranchDetails.first();
      String  strTrnsBranchName=rsBranchDetails.getString("BRANCHNAME");
      rsBranchDetails=null;
      htblInformationPass.put("Particulars","To TrfrOut:" +
                              dbDetails.getString("strTransferBranch")+
                              "\\" +
                              strTrnsBranchName
                              );

      transGen.generateDebitTransFor(htblAccountNo,htblAccountNo,htblInformationPass,strUser);
      Hashtable htblCustDetails=new Hashtable();
      htblCustDetails.put("CustomerID",dbDetails.getString("strCustId"));
      htblCustDetails.put("CustomerISN",new Long(dbDetails.getLong("lngCustomerISN")));
      Hashtable htblAcctClsDetails=new Hashtable();
      htblAcctClsDetails.put("UserID",strUser);
      htblAcctClsDetails.put("Reason"," ");

      Hashtable htblTransferDtls=new Hashtable();
      htblTransferDtls.put("InterestAmount",new Double(dblPayableAmt));


      htblTransferDtls.put("PenalInterest", new Double(dbDetails.getDouble("dblPenalInterestAmt")));
      htblTransferDtls.put("PayableAmount", new Double(dblAdvAmt));
      htblTransferDtls.put("TransBatchNo", new Long(lngTransBatchNo));
      htblTransferDtls.put("CashBatchNo", new Long(0));
      htblTransferDtls.put("PaymentMode", "T");

    dbTransHistDetails.putDouble("intPayable",intPayable);
    dbTransHistDetails.putDouble("intPaid",intPaid);
    double temp = dbDetails.getDouble("IntAmountToPay");
    dbTransHistDetails.putDouble("dblAdviceAmt",dbDetails.getDouble("AccruedAmount"));
    dbTransHistDetails.putDouble("INTERESTACCRUED",temp);
    TDAccountClosingEJB.addTransferHistory(dbTransHistDetails);

        System.out.println("Just before last fn");
      htblTransferDtls.put("InterestPayable", new Double(dbDetails.getDouble("IntAmtToPay")));
      htblTransferDtls.put("CurrentDate", htblSetupDetails.get("dtCurrentDate"));
    TDAccountClosingEJB.addUpdateTDTransferOut(htblAccountNo,htblCustDetails,htblAcctClsDetails,htblTransferDtls);
        // transfer detail entry for the accrued interest
        System.out.println("Just after last fn" +dblPayableAmt);
        long lngSerialNo = 0;
       if(dblPayableAmt>0)
         {

        vector.clear();
        vecValues.clear();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");

        vecValues.addElement(strBank);
        vecValues.addElement(strBranch);
        vecValues.addElement((String)htblAccountNo.get("Module"));
        vecValues.addElement((String)htblAccountNo.get("Scheme"));
       RowSet rsTransHdrDetls =DataCtlr.getRowSet(9330,vector,vecValues);

       rsTransHdrDetls.first();
       String strNewModule=rsTransHdrDetls.getString("IntAcModule");
       String strNewScheme=rsTransHdrDetls.getString("IntAcScheme");
       String strNewAccNo=rsTransHdrDetls.getString("IntAccountNo");
       long lngNewAccISN=rsTransHdrDetls.getLong("InterestAcISN");


        vector.clear();
        vecValues.clear();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("long");
        vecValues.addElement(strBank);
        vecValues.addElement(strBranch);
        vecValues.addElement(String.valueOf(lngTransBatchNo));

      RowSet rsTransaction = DataCtlr.getRowSet(9616,vector,vecValues);
      rsTransaction.first();
      lngSerialNo = rsTransaction.getLong(1)+1;

       SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM-yyyy");
       Date currDate = (Date)dbTransHistDetails.get("dtTranDt");
       String strDate = sdf2.format(currDate);
       double dblLocCurrEquiv = dblPayableAmt * dblExchRt;
       vector.clear();
       vecValues.clear();

        TransferDetail transDetail = new TransferDetail();
        transDetail.setBatchNo(lngTransBatchNo);
        transDetail.setSerialNo(lngSerialNo);
        transDetail.setBatchCreateDate(currDate);
        transDetail.setBank(strBank);
        transDetail.setBranch(strBranch);
        transDetail.setModule(strNewModule);
        transDetail.setScheme(strNewScheme);
        transDetail.setAcctNo(strNewAccNo);
        transDetail.setAcctIsn(lngNewAccISN);
        transDetail.setCurrencyCode(dbDetails.getString("strBaseCurr"));
        transDetail.setTransactionAmount(dblPayableAmt);
        transDetail.setExchangeRate(dblExchRt);
        transDetail.setLocalCurrencyEquivalent(dblLocCurrEquiv);
        transDetail.setInstrumentType("");
        transDetail.setTransactionIndicator("TRDR");
        transDetail.setTransactionStatus("E");
        transDetail.setTransactionType("");
        transDetail.setParticulars("To TrfrOut:Interest On"+
                                  (String)htblAccountNo.get("Module")+ "\\" +
                                  (String)htblAccountNo.get("Scheme")+ "\\" +
                                  (String)htblAccountNo.get("AccountNo"));
        transDetail.setOperatorId((String)htblSetupDetails.get("strUser"));
        transDetail.setEnteredTime(DateUtil.getTimestamp(currDate));

        if (getDataMgr().insertPO(transDetail)==0) throw new Exception("Could Not Insert");

        vector.clear();
        vecValues.clear();

        vector.addElement("double");
        vector.addElement("long");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");

        vecValues.addElement(String.valueOf(dblLocCurrEquiv));
        vecValues.addElement(String.valueOf(lngTransBatchNo));
        vecValues.addElement(strBank);
        vecValues.addElement(strBranch);
        vecValues.addElement(strDate);

        try {
          DataCtlr.updateRecord(10417,vector,vecValues);
        } catch (Exception e) {
          throw (new Exception ("Updation of TRANSFERHEADER unsuccessful"));
        }
   }

        // transfer detail entry for the interest payable, against the interest provision account
        if (dbt > 0) {

         vector.clear();
         vecValues.clear();
         vector.addElement("String");
         vector.addElement("String");
         vector.addElement("String");
         vector.addElement("String");
         vecValues.addElement(strBank);
         vecValues.addElement(strBranch);
         vecValues.addElement((String)htblAccountNo.get("Module"));
         vecValues.addElement((String)htblAccountNo.get("Scheme"));

         RowSet rsTransHeaderDetails =
             DataCtlr.getRowSet(9325, vector, vecValues);
         rsTransHeaderDetails.first();
         String strNewModule = rsTransHeaderDetails.getString("INTPRVNMODULE");
         String strNewScheme = rsTransHeaderDetails.getString("INTPRVNSCHEME");
         String strNewAccNo = rsTransHeaderDetails.getString("INTPRVNACCOUNTNO");
         long lngNewAccISN = rsTransHeaderDetails.getLong("INTPRVNACISN");


         vector.clear();
         vecValues.clear();

         if (lngSerialNo==0) {
         vector.addElement("String");
         vector.addElement("String");
         vector.addElement("long");
         vecValues.addElement(strBank);
         vecValues.addElement(strBranch);
         vecValues.addElement(String.valueOf(lngTransBatchNo));

          RowSet rsTransaction = DataCtlr.getRowSet(9616, vector, vecValues);
          rsTransaction.first();
          lngSerialNo = rsTransaction.getLong(1);
        }
          lngSerialNo = lngSerialNo + 1;


          SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
          Date currDte = (Date)dbTransHistDetails.get("dtTranDt");
          String sdt = sdf.format(currDte);


          double dbIntPrvnAmt = dbt * dblExchRt;
          vector.clear();
         vecValues.clear();

         TransferDetail transDetail = new TransferDetail();
    transDetail.setBatchNo(lngTransBatchNo);
    transDetail.setSerialNo(lngSerialNo);
    transDetail.setBatchCreateDate(currDte);
    transDetail.setBank(strBank);
    transDetail.setBranch(strBranch);
    transDetail.setModule(strNewModule);
    transDetail.setScheme(strNewScheme);
    transDetail.setAcctNo(strNewAccNo);
    transDetail.setAcctIsn(lngNewAccISN);
    transDetail.setCurrencyCode(dbDetails.getString("strBaseCurr"));
    transDetail.setTransactionAmount(dbt);
    transDetail.setExchangeRate(dblExchRt);
    transDetail.setLocalCurrencyEquivalent(dbIntPrvnAmt);
    transDetail.setInstrumentType("");
    transDetail.setTransactionIndicator("TRDR");
    transDetail.setTransactionStatus("E");
    transDetail.setTransactionType("");
    transDetail.setParticulars("To TrfrOut:Interest On"+
      (String)htblAccountNo.get("Module")+ "\\" +
      (String)htblAccountNo.get("Scheme")+ "\\" +
      (String)htblAccountNo.get("AccountNo"));
    transDetail.setOperatorId((String)htblSetupDetails.get("strUser"));
    transDetail.setEnteredTime(DateUtil.getTimestamp(currDte));

    if (getDataMgr().insertPO(transDetail)==0) throw new Exception("Could Not Insert");

           vector.clear();
           vecValues.clear();

           vector.addElement("double");
           vector.addElement("long");
           vector.addElement("String");
           vector.addElement("String");
           vector.addElement("String");
           vecValues.addElement(String.valueOf(dbIntPrvnAmt));
           vecValues.addElement(String.valueOf(lngTransBatchNo));
           vecValues.addElement(strBank);
           vecValues.addElement(strBranch );
           vecValues.addElement(sdt);

          try {
          DataCtlr.updateRecord(10417, vector, vecValues);
        }catch(Exception ex) {
          throw (new Exception ("Updation of TRANSFERHEADER unsuccessful") );
        }
      }

        // interest payment history, written once per account and payment date
        double dblIntAmountToPay = dbDetails.getDouble("IntAmountToPay");
        if (dblIntAmountToPay != 0.0) {
        long lngAccNo = ((Long)htblAccountNo.get("AccountISN")).longValue();
        String strIntPayDate = (new SimpleDateFormat("dd-MMM-yyyy")).format((Date)htblSetupDetails.get("dtCurrentDate"));
        String strQryU = "SELECT count(1) FROM tdintpayhist WHERE ACCOUNTISN = " + lngAccNo
                         + " AND INTPAYMENTDT = '" + strIntPayDate + "'";
       RowSet rsChk = DataCtlr.getRowSet(strQryU);
       rsChk.first();
       int intChkCnt = rsChk.getInt(1);
       rsChk.close();
        if(intChkCnt == 0)
        {
        String strModule = (String)htblAccountNo.get("Module");
        String strScheme = (String)htblAccountNo.get("Scheme");
        String strAccountNo = (String)htblAccountNo.get("AccountNo");
        String strCustID = dbDetails.getString("strCustId");
        long lngCustISN = new Long(dbDetails.getLong("lngCustomerISN")).longValue();
        String strQuery = "insert into TDINTPAYHIST " +
                        "(bank,branch,module,scheme,accountno,accountisn," +
                        "intpaymentdt,intamount,tdsamount,intprovision,CUSTOMERID, CUSTOMERISN, INTCRMODULE, " +
                        "INTCRSCHEME, INTCRACCTNO, INTCRACCTISN, INTERESTTYPE) " +
                        " values('" + strBank + "','" + strBranch + "','" + strModule + "','" + strScheme +
                        "','" + strAccountNo +
                        "'," + lngAccNo + ",'" +
                        strIntPayDate + "'," +
                        dblIntAmountToPay + "," + 0 + "," + 0 + ",'"
                        + strCustID + "'," + lngCustISN +
                       ",'" + strModule + "','" + strScheme + "','" + strAccountNo
                        +"'," + lngAccNo +",'P')";

                        System.out.println("strQry"+strQuery);
                        if(DataCtlr.addNewRecord(strQuery)==0) throw
                         new Exception("Insertion into TDINTPAYHIST failed");

        }
        }
      }catch(Exception e){
      throw new EJBException(e.getMessage());
        } finally {
            DataCtlr = null;
        }
        return lngTransBatchNo;
    }
}
