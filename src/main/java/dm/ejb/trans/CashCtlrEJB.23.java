package dm.ejb.trans;

import dm.bean.common.DMBean;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import javax.sql.RowSet;

import unnamed.ReportStyle;

/**
 * Posts ATM withdrawals and deposits as balanced contra batches and reports the customer account
 * balances. Every reply table carries LEDGERBAL, AVAILBAL and FLOATBAL, together with either
 * SUCCESSCODE or ERRORCODE.
 */
public class CashCtlrEJB extends DMBean {

    public static Class homeClass;

    /**
    * Posts an ATM withdrawal: debits the customer account, credits the ATM GL account
    * and returns the balances of the customer account.
    */
    public Hashtable createAtmDebitTransaction(HashMap hshRetVals)
                                               throws Exception{
        DataCtlrHome eDataCtlrHome = (DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr","localhost","1099","JBOSS");
        DataCtlr eDataCtlr = (DataCtlr) eDataCtlrHome.create();

        Hashtable hshReturn = new Hashtable();
        double dblAcctLedgerBal=0.0;
        double dblAcctAvailBal=0.0;
        double dblAcctFloatBal=0.0;
        long nTransNo=0;

        String strTranType="";
        long lngAcctIsn=0;
        String strNarration="";

        String strOtherModule="";
        String strOtherScheme="";
        String strOtherAccountNo="";
        String strOtherCurr="";
        String strOtherNarration="";

        BtchHdrCtlrHome eBtchHdrCtlrHome;
        BtchHdrCtlr eBtchHdrCtlr;

        // ACCOUNTISN must be a Long in the map. A missing value throws here, outside any try, so
        // the exception reaches the caller instead of an error code 907 reply.
        lngAcctIsn= ((Long)hshRetVals.get("ACCOUNTISN")).longValue();
        eBtchHdrCtlrHome = (BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr");
        eBtchHdrCtlr = (BtchHdrCtlr) eBtchHdrCtlrHome.create();

        String strBank=(String)hshRetVals.get("BANK");
        String strBranch=(String)hshRetVals.get("BRANCH");
        String strModule=(String)hshRetVals.get("MODULE");
        String strScheme=(String)hshRetVals.get("SCHEME");
        String strAccountNo=(String)hshRetVals.get("ACCOUNTNO");
        // dblAmt must be a Double. A missing or wrongly typed value escapes the same way.
        double dblAmt=((Double)hshRetVals.get("dblAmt")).doubleValue();
        String strTransCurr=(String)hshRetVals.get("TransCurr");
        String strAtmCode=(String)hshRetVals.get("AtmCode");

        strTranType = "T";
        String strSuperType = "SYS";
        String strPreTransUnAuth = "A";
        String strEndOfDayBatch = "";
        Date dtCurrentDay;
        String strCurrDay="";
        long lngGLIsn=0;
        RowSet eRowSet=null;
        Vector vecProcedureDataTypes=null;
        Vector vecProcedureValues=null;

        try{
            // The batch number must be taken before any entry is built. It is the batch number of
            // both legs, a parameter of 9002, and is returned as DRBATCH.
            nTransNo = eDataCtlr.getNextNo("B",strBank,strBranch);
        }catch(Exception ex){
            ex.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            // At this point all balances are still 0.0, so every error reply carries zero balances
            // along with ERRORCODE 907.
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            return hshReturn;
        }

        //SucessCode Variable.
        String strSuccessCode="";

        try
        {
            // CurrentDay must be a java.sql.Date. A null or wrongly typed value ends in a 907
            // reply before any entry is created.
            dtCurrentDay=(Date)hshRetVals.get("CurrentDay");

            // The MMM month abbreviation follows the JVM default locale. The formatted text is
            // passed to 9002 under the declared type "date".
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            strCurrDay=sdf.format(dtCurrentDay);
        }catch(Exception err) {
            err.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            return hshReturn;
        }

        try
        {
            lngGLIsn=((Long)hshRetVals.get("ATMGLISN")).longValue();
            strOtherModule=(String)hshRetVals.get("ATMGLMODULE");
            strOtherScheme=(String)hshRetVals.get("ATMGLSCHEME");
            strOtherAccountNo=(String)hshRetVals.get("ATMGLACCOUNTNO");
            // String concatenation turns a null AtmCode into the text "null" in both narrations.
            strOtherNarration="By Credit For "+strAtmCode;
            strNarration="By Debit For "+strAtmCode;

            strOtherCurr=(String)hshRetVals.get("BASECURRENCY");
            // Credit side is the ATM GL account, debit side the customer account.
            ReportStyle reportStyle = new ReportStyle();
            reportStyle.batchNo=nTransNo;

            reportStyle.transDate=dtCurrentDay;
            reportStyle.crTransCode="TRCR";
            reportStyle.bank=strBank;
            reportStyle.branch=strBranch;
            reportStyle.crModule=strOtherModule;
            reportStyle.crScheme=strOtherScheme;
            reportStyle.crAccountNo=strOtherAccountNo;
            reportStyle.drNarration=strNarration;
            // The debit and credit amounts are the same value, so the pair balances.
            reportStyle.drAmount=dblAmt;
            // The product type keys follow the account, not the side: CreditProductType belongs to
            // the ATM GL account and DebitProductType to the customer account.
            reportStyle.crProductType=(String)hshRetVals.get("CreditProductType");
            reportStyle.source="ATM";
            reportStyle.superType=strSuperType;
            reportStyle.drTransCode="TRDR";
            reportStyle.drModule=strModule;
            reportStyle.drScheme=strScheme;
            reportStyle.drAccountNo=strAccountNo;
            reportStyle.drAccountIsn=lngAcctIsn;
            reportStyle.crNarration=strOtherNarration;
            reportStyle.crAccountIsn=lngGLIsn;
            // The credit currency is the base currency taken from the map.
            reportStyle.crCurrency=strOtherCurr;
            reportStyle.crAmount=dblAmt;
            reportStyle.drProductType=(String)hshRetVals.get("DebitProductType");
            // The contra pair must exist under batchNo before procedure 9002 is called with the
            // same number. If this throws, 9002 is never reached.
            eBtchHdrCtlr.createContraEntriesN(reportStyle);
        }catch(Exception ex){
            ex.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            return hshReturn;
        }

        try{
            // Post the batch through stored procedure 9002.
            vecProcedureDataTypes =  new Vector();
            // The type list and the value list must have the same length and the same order as the
            // procedure parameters.
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("date");
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("long");
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("String");

            vecProcedureValues = new Vector();
            vecProcedureValues.addElement(strBank);
            vecProcedureValues.addElement(strBranch);
            vecProcedureValues.addElement(strCurrDay);
            vecProcedureValues.addElement(strPreTransUnAuth);
            vecProcedureValues.addElement(strSuperType);
            // The value of the "long" parameter is passed as its decimal string.
            vecProcedureValues.addElement(String.valueOf(nTransNo));
            vecProcedureValues.addElement(strTranType);
            vecProcedureValues.addElement(strEndOfDayBatch);

            eDataCtlr.callProcedure(9002, vecProcedureDataTypes, vecProcedureValues);
        }catch(Exception ex){
            ex.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            return hshReturn;
        }

        try{
            // Query the account and retrieve its balance.
            vecProcedureDataTypes =  new Vector();
            vecProcedureDataTypes.addElement("long");
            vecProcedureValues = new Vector();
            vecProcedureValues.addElement(String.valueOf(lngAcctIsn));
            eRowSet = eDataCtlr.getRowSet(9902,vecProcedureDataTypes, vecProcedureValues);
            // The result of next() is not checked. If procedure 9902 returns no row, the reads
            // below throw and the caller gets 907 with zero balances, although procedure 9002 has
            // already run.
            eRowSet.next();
            dblAcctLedgerBal = eRowSet.getDouble("LOCALLEDGERBALANCE");
            dblAcctAvailBal = eRowSet.getDouble("LKLAVAILBAL");
            dblAcctFloatBal = eRowSet.getDouble("LOCALFLOAT");
            eRowSet=null;
            // Success replies carry SUCCESSCODE "000" and the balances read after posting. Callers
            // test for the ERRORCODE key.
            strSuccessCode="000";
            hshReturn.put("SUCCESSCODE",strSuccessCode);
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            hshReturn.put("DRBATCH",new Long(nTransNo));
            return hshReturn;
        }catch(Exception ex){
            ex.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            // Explicit zeros keep a partly read balance out of the reply if one getDouble
            // succeeded before another threw.
            hshReturn.put("LEDGERBAL",new Double(0.0));
            hshReturn.put("AVAILBAL",new Double(0.0));
            hshReturn.put("FLOATBAL",new Double(0.0));
            return hshReturn;
        }
    }

    /**
     * Posts an ATM deposit: credits the customer account, debits the ATM GL account
     * and returns the balances of the customer account.
     */
    public Hashtable createAtmCreditTransaction(HashMap hshRetVals)
                                               throws Exception{
        DataCtlrHome eDataCtlrHome = (DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr","localhost","1099","JBOSS");
        DataCtlr eDataCtlr = (DataCtlr) eDataCtlrHome.create();

        BtchHdrCtlrHome eBtchHdrCtlrHome;
        BtchHdrCtlr eBtchHdrCtlr;

        eBtchHdrCtlrHome = (BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr");
        eBtchHdrCtlr = (BtchHdrCtlr) eBtchHdrCtlrHome.create();

        Hashtable hshReturn = new Hashtable();
        double dblAcctLedgerBal=0.0;
        double dblAcctAvailBal=0.0;
        double dblAcctFloatBal=0.0;
        long nTransNo=0;

        String strTranType="";
        long lngAcctIsn=0;
        String strNarration="";

        String strOtherModule="";
        String strOtherScheme="";
        String strOtherAccountNo="";
        String strOtherCurr="";
        String strOtherNarration="";

        lngAcctIsn= ((Long)hshRetVals.get("ACCOUNTISN")).longValue();

        String strBank=(String)hshRetVals.get("BANK");
        String strBranch=(String)hshRetVals.get("BRANCH");
        String strModule=(String)hshRetVals.get("MODULE");
        String strScheme=(String)hshRetVals.get("SCHEME");
        String strAccountNo=(String)hshRetVals.get("ACCOUNTNO");
        double dblAmt=((Double)hshRetVals.get("dblAmt")).doubleValue();
        String strTransCurr=(String)hshRetVals.get("TransCurr");
        String strAtmCode=(String)hshRetVals.get("AtmCode");

        strTranType = "T";
        String strSuperType = "SYS";
        String strPreTransUnAuth = "A";
        String strEndOfDayBatch = "";
        Date dtCurrentDay;
        String strCurrDay="";
        long lngGLIsn=0;
        RowSet eRowSet=null;
        Vector vecProcedureDataTypes=null;
        Vector vecProcedureValues=null;

        try{
            nTransNo = eDataCtlr.getNextNo("B",strBank,strBranch);
        }catch(Exception ex){
            ex.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            return hshReturn;
        }

        //SucessCode Variable.
        String strSuccessCode="";

        try
        {
            dtCurrentDay=(Date)hshRetVals.get("CurrentDay");

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            strCurrDay=sdf.format(dtCurrentDay);
        }catch(Exception err) {
            err.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            return hshReturn;
        }

        try
        {
            lngGLIsn=((Long)hshRetVals.get("ATMGLISN")).longValue();
            strOtherModule=(String)hshRetVals.get("ATMGLMODULE");
            strOtherScheme=(String)hshRetVals.get("ATMGLSCHEME");
            strOtherAccountNo=(String)hshRetVals.get("ATMGLACCOUNTNO");
            strOtherNarration="By Credit For "+strAtmCode;
            strNarration="By Debit For "+strAtmCode;

            strOtherCurr=(String)hshRetVals.get("BASECURRENCY");
            // Credit side is the customer account, debit side the ATM GL account.
            ReportStyle reportStyle = new ReportStyle();
            // Same flow as the withdrawal, with the customer and ATM GL accounts swapped between
            // the debit and credit sides.
            reportStyle.batchNo=nTransNo;

            reportStyle.transDate=dtCurrentDay;
            reportStyle.crTransCode="TRCR";
            reportStyle.bank=strBank;
            reportStyle.branch=strBranch;
            reportStyle.crModule=strModule;
            reportStyle.crScheme=strScheme;
            reportStyle.crAccountNo=strAccountNo;
            reportStyle.drNarration=strNarration;
            reportStyle.drAmount=dblAmt;
            // DebitProductType always goes with the customer account and CreditProductType with
            // the ATM GL account, in both methods, even though the customer is on the credit side
            // here.
            reportStyle.crProductType=(String)hshRetVals.get("DebitProductType");
            reportStyle.source="ATM";
            reportStyle.superType=strSuperType;
            reportStyle.drTransCode="TRDR";
            reportStyle.drModule=strOtherModule;
            reportStyle.drScheme=strOtherScheme;
            reportStyle.drAccountNo=strOtherAccountNo;
            reportStyle.drAccountIsn=lngGLIsn;
            reportStyle.crNarration=strOtherNarration;
            reportStyle.crAccountIsn=lngAcctIsn;
            reportStyle.crCurrency=strOtherCurr;
            reportStyle.crAmount=dblAmt;
            reportStyle.drProductType=(String)hshRetVals.get("CreditProductType");
            eBtchHdrCtlr.createContraEntriesN(reportStyle);
        } catch(Exception ex) {
            ex.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            return hshReturn;
        }

        try{
            // Post the batch through stored procedure 9002.
            vecProcedureDataTypes =  new Vector();
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("date");
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("long");
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("String");

            vecProcedureValues = new Vector();
            vecProcedureValues.addElement(strBank);
            vecProcedureValues.addElement(strBranch);
            vecProcedureValues.addElement(strCurrDay);
            vecProcedureValues.addElement(strPreTransUnAuth);
            vecProcedureValues.addElement(strSuperType);
            vecProcedureValues.addElement(String.valueOf(nTransNo));
            vecProcedureValues.addElement(strTranType);
            vecProcedureValues.addElement(strEndOfDayBatch);

            eDataCtlr.callProcedure(9002, vecProcedureDataTypes, vecProcedureValues);
        }catch(Exception ex){
            ex.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            return hshReturn;
        }

        try{
            // Query the account and retrieve its balance.
            vecProcedureDataTypes =  new Vector();
            vecProcedureDataTypes.addElement("long");
            vecProcedureValues = new Vector();
            vecProcedureValues.addElement(String.valueOf(lngAcctIsn));
            eRowSet = eDataCtlr.getRowSet(9902,vecProcedureDataTypes, vecProcedureValues);
            eRowSet.next();
            dblAcctLedgerBal = eRowSet.getDouble("LOCALLEDGERBALANCE");
            dblAcctAvailBal = eRowSet.getDouble("LKLAVAILBAL");
            dblAcctFloatBal = eRowSet.getDouble("LOCALFLOAT");
            eRowSet=null;
            strSuccessCode="000";
            hshReturn.put("SUCCESSCODE",strSuccessCode);
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            // The batch number is returned under CRBATCH here and under DRBATCH for a withdrawal.
            hshReturn.put("CRBATCH",new Long(nTransNo));
            return hshReturn;
        }catch(Exception ex){
            ex.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            hshReturn.put("LEDGERBAL",new Double(0.0));
            hshReturn.put("AVAILBAL",new Double(0.0));
            hshReturn.put("FLOATBAL",new Double(0.0));
            return hshReturn;
        }
    }


    /**
     * Validates the account, then posts a withdrawal or a deposit depending on strTransType, and
     * returns the reply of the posting step.
     */
    public Hashtable atmCashWithdraw(String strBank, String strBranch,

                                               String strModule,
                                               String strScheme,String strAccountNo,
                                               double dblAmt, String strTransCurr,String strAtmCode,String strTransType) throws Exception{
       Hashtable hshAccountDt=new Hashtable();
       Hashtable hshReturn=new Hashtable();
       try{
           hshAccountDt=validateAccountAmountForATM(strBank, strBranch,

                                               strModule,
                                               strScheme,strAccountNo,
                                               dblAmt, strTransCurr);
           // A validation error such as 114 is passed back to the caller unchanged.
           if(hshAccountDt.containsKey("ERRORCODE")){
               return hshAccountDt;
           }
           else if(hshAccountDt.containsKey("SUCCESSCODE")){
               // Only "W", in any case, posts a withdrawal. Every other value posts a deposit. A
               // null strTransType throws and ends in 907.
               if(strTransType.equalsIgnoreCase("W")){
                  //Call the function for Debit transaction
                  hshReturn=createAtmDebitTransaction(strBank, strBranch,

                                               strModule,
                                               strScheme,strAccountNo,
                                               dblAmt, strTransCurr,strAtmCode,hshAccountDt);
                  //After the above call check the error code.
                  if(hshReturn.containsKey("ERRORCODE")){
                      return hshReturn;
                  }else{
                      return hshReturn;
                  }
               }else{
                  //Call the function for Credit transaction
                  hshReturn=createAtmCreditTransaction(strBank, strBranch,

                                               strModule,
                                               strScheme,strAccountNo,
                                               dblAmt, strTransCurr,strAtmCode,hshAccountDt);
                  //After the above call check the error code.
                  if(hshReturn.containsKey("ERRORCODE")){
                      return hshReturn;
                  }else{
                      return hshReturn;
                  }
               }
           }
       }catch(Exception ex){
           // Any exception, including one rethrown by validation, becomes 907 with zero balances.
           ex.printStackTrace();
           hshReturn.put("ERRORCODE","907");
           hshReturn.put("LEDGERBAL",new Double(0));
           hshReturn.put("AVAILBAL",new Double(0));
           hshReturn.put("FLOATBAL",new Double(0));
           return hshReturn;
       }
       // Reached only when the validation reply holds neither ERRORCODE nor SUCCESSCODE, so an
       // empty table is returned.
       return hshReturn;
    }


   /**
   * Validates that the account exists, is live and not frozen, and that the
   * amount involved is less than the account's available balance.
   *
   * @param strAccountNo account number of the account to be debited
   * @param dblAmt transaction amount
   * @return the balances and account ISN, error code 114 if the account does not
   *         exist, or null if any other check fails
   */
    public Hashtable validateAccountAmountForATM(String strBank, String strBranch,

                                               String strModule,
                                               String strScheme,String strAccountNo,
                                               double dblAmt, String strTransCurr)
                                               throws Exception{
        Hashtable hshAccountDt=new Hashtable();
        RowSet eRowSet = null;
        String strAccountStatus="";
        String strFreezeCode="";
        double dblAvailBalLcy=0.0;
        double dblAvailBalFcy=0.0;
        double dblLedgerBal=0.0;
        double dblLocalFloat=0.0;
        long lngAcctIsn=0;

        DataCtlrHome eHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr eDataContr = eHome.create();

        try{
            // Each value is passed through quoteSql before being concatenated into the literal. A
            // null argument becomes the text null inside the quotes.
            eRowSet = eDataContr.getRowSet("SELECT accountstatus, freezecode, lklAvailbal,localfloat,localledgerbalance,AvlblBalFrgn,accountisn FROM AccountMaster WHERE Bank='"+quoteSql(strBank)+"' and Branch='"+quoteSql(strBranch)+"' and Module='"+quoteSql(strModule)+"' and Scheme='"+quoteSql(strScheme)+"' and AccountNo='"+quoteSql(strAccountNo)+"'");

            // Account not found.
            if (!eRowSet.next()){
                hshAccountDt.put("ERRORCODE","114");
                hshAccountDt.put("LEDGERBAL",new Double(0));
                hshAccountDt.put("AVAILBAL",new Double(0));
                hshAccountDt.put("FLOATBAL",new Double(0));
                return hshAccountDt;
            }
            try{
                // The existence probe above already consumed the first row, so the rowset is
                // rewound before reading. This needs a scrollable rowset. If several rows match,
                // the values of the last one win.
                eRowSet.beforeFirst();
                while(eRowSet.next()){
                    // A null status or freeze code makes trim() throw, and that ends in the
                    // rethrow below.
                    strAccountStatus=eRowSet.getString("accountstatus").trim();
                    strFreezeCode=eRowSet.getString("freezecode").trim();
                    dblAvailBalLcy=eRowSet.getDouble("lklAvailbal");
                    dblLocalFloat=eRowSet.getDouble("localfloat");
                    dblLedgerBal=eRowSet.getDouble("localledgerbalance");
                    dblAvailBalFcy=eRowSet.getDouble("AvlblBalFrgn");
                    lngAcctIsn=eRowSet.getLong("accountisn");
                }
                // The status check ignores case, but the freeze code must be exactly "N".
                if(strAccountStatus.equalsIgnoreCase("L"))
                {
                    if(strFreezeCode.equals("N"))
                    {
                        // Strict comparison: an amount equal to the available balance fails, so
                        // with 100.00 available a 100.00 withdrawal returns null. Only the
                        // local-currency available balance is compared, whatever strTransCurr is.
                        if(dblAmt<dblAvailBalLcy)
                        {
                            hshAccountDt.put("SUCCESSCODE","000");
                            hshAccountDt.put("LEDGERBAL",new Double(dblLedgerBal));
                            hshAccountDt.put("AVAILBAL",new Double(dblAvailBalLcy));
                            hshAccountDt.put("FLOATBAL",new Double(dblLocalFloat));
                            hshAccountDt.put("ACCOUNTISN", new Long(lngAcctIsn));
                            return hshAccountDt;
                        }
                    }
                }
                // Account not live, frozen, or amount not covered by the available balance.
                return null;
            }catch(Exception err){
                // Only the message is kept. The original exception type and stack trace are lost.
                throw new Exception (err.getMessage()) ;
            }
        }catch(Exception ex){
            throw new Exception (ex.getMessage()) ;
        }
        finally{
            eRowSet=null;
        }
    }

    // Doubles single quotes so that a value stays inside its SQL string literal.
    private static String quoteSql(String strValue){
        // Example: a'b becomes a''b. Null is returned unchanged.
        return strValue==null ? null : strValue.replace("'", "''");
    }
}
