package dm.ejb.remit;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.trans.DebitTransCtlr;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that posts remittance and transfer entries as transfer batch lines through
 * DebitTransCtlr. It also records charge links and looks up instrument and branch data. Every
 * posting method reads its inputs by key from a DHash, and the keys must be present with the
 * expected types.
 */
public class RemitCtlrEJB implements SessionBean {
    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    private DebitTransCtlr debitTransCtlr;
    public static Class dataCtlrHomeClass             = null ;
    public static Class outRemAIMasClass              = null ;
    public static Class beanClass                     = null ;
    public static Class beanClass2                    = null ;
    public static Class arrayListClass                = null ;

    private void addRemitTransferBatch(DHash hashObj)throws Exception{

        long   lngAccIsn             = hashObj.getLong("lngAccIsn");
        String strBank               = hashObj.getString("strBank");
        String strBranch             = hashObj.getString("strBranch");
        new Long(lngAccIsn).toString();
        String strModeOfPmt          = hashObj.getString("strModeOfPmt");
        String strTransferCurrencyCode = hashObj.getString("strTransferCurrencyCode");
        String strBaseCurrency       =  hashObj.getString("strBaseCurrency");
        String strSeqType            =  hashObj.getString("strSeqType");
        long   lngGlAccIsn           =  hashObj.getLong("lngGlAccIsn");
        String strBankGlCode         =  strBank;
        String strBranchGlCode      =  strBranch;
        long   intTrfSerialNo        =  hashObj.getLong("lngBatchNo");
        double dblTxnAmount          =  0;
        double dblDebitTxnAmount     =  hashObj.getDouble("dblCreateChargeDebitTxnAmt");

        // In mode "T" with a non-zero charge debit amount, the debit amount is posted. Otherwise
        // the credit account amount is posted. The sign of the chosen amount decides the direction
        // below.
        if (strModeOfPmt.equals("T") && dblDebitTxnAmount != 0.0) {
            dblTxnAmount =  hashObj.getDouble("dblDebitTxnAmt");
        }
        else {
            dblTxnAmount =  hashObj.getDouble("dblCreditAcctTxnAmt");
        }
        double dblCurrencyExRate     =  hashObj.getDouble("dblCurrencyExRate");
        // The batch always gets the absolute amount, with direction carried by the indicator. For
        // example, -100 at rate 3.5 posts 100 as TRDR with an equivalent of 350.
        double dblPositiveAmount     =  Math.abs(dblTxnAmount);
        double dblLCYAmount          =  dblPositiveAmount *  dblCurrencyExRate;
        String strTxnIndictor        = "TRCR";
        if(dblTxnAmount < 0){
            strTxnIndictor        = "TRDR";
        }
        long intChequeNo            = 0;
        // The deprecated Date constructor adds 1900 to the year, so -1900 gives year 0. It goes
        // out as the cheque date together with cheque number 0.
        Date dtChequeDate               = new Date(-1900,0,1);
        String strChequeDisbNo          = "";
        String strPayeeName             ="";
        System.out.println("strNewInstrumentCode "+hashObj.getString("strNewInstrumentCode") );

        String strTrfInstrumentCode     = "";
        String strParticulars           = "";
        // A null, blank or literal "null" new instrument code counts as absent, and the outgoing
        // instrument code is used instead.
        if(hashObj.getString("strNewInstrumentCode") == null ||
            hashObj.getString("strNewInstrumentCode").trim().equals("") ||
                   hashObj.getString("strNewInstrumentCode").trim().equals("null")  ) {
            strTrfInstrumentCode        = hashObj.getString("strRSOutInstrCode");
            strParticulars              = hashObj.getString("strParticulars");
        }
        else {
            strTrfInstrumentCode        = hashObj.getString("strNewInstrumentCode");
            strParticulars              = hashObj.getString("strParticulars");
        }
        if(dblTxnAmount<0){
            strParticulars              = hashObj.getString("strParticulars");

        }
        String strExcptnlTxn        = "N";
        String strTxnStatus         = "E";
        String strUserID            = hashObj.getString("strUserID");
        String strOfficerID         = hashObj.getString("strOfficerID");

        String strTxnType = "R";

        long intTokenNo             = hashObj.getLong("intTokenNo");
        double dblNotional          = hashObj.getDouble("dblNotnlRate");
        long intBatchNo             = hashObj.getLong("lngBatchNo");
        String strAcctCurrCode      =  hashObj.getString("strAccCurCode");
        String strBaseCurrCode      =  hashObj.getString("strBrnchBaseCurr");
        String strTransCurrCode     =  hashObj.getString("strTransCurrCode");
        String strIBRBank           =  hashObj.getString("strAccBank");
        String strIBRBranch         =  hashObj.getString("strAccBranch");
        String strIBRModule         =  hashObj.getString("strAccModule");
        String strIBRScheme         =  hashObj.getString("strAccScheme");
        String strIBRAcNo           =  hashObj.getString("strAccAcctNo");
        long lngBankBranchAcIsn     =  hashObj.getLong("lngAcctISN");
        Date dtCurrentDate          =  (Date)hashObj.getDate("dtCurrentDay");

        String strModule             = hashObj.getString("strModule");
        String strScheme             = hashObj.getString("strScheme");
        String strAccountNo          = hashObj.getString("strAccountNo");


        Hashtable hshDebitData = new Hashtable();

        hshDebitData.put("Bank",strBank);
        hshDebitData.put("Branch",strBranch);
        hshDebitData.put("Module",strModule);
        hshDebitData.put("Scheme",strScheme);
        hshDebitData.put("AccountNo",strAccountNo);

        hshDebitData.put("strUserID",strUserID);
        hshDebitData.put("strExcptnlTxn",strExcptnlTxn);
        hshDebitData.put("iExpCntAcct",new Long(0));
        hshDebitData.put("iExpCntAmt",new Long(0));
        hshDebitData.put("lngChequeNo",new Long(intChequeNo));
        hshDebitData.put("strCurrencyCode",strBaseCurrCode);
        hshDebitData.put("dblTxnAmount",new Double(dblPositiveAmount));
        hshDebitData.put("dblExchRate",new Double(dblCurrencyExRate));
        hshDebitData.put("dblEquiAmount",new Double(dblLCYAmount));
        hshDebitData.put("strTxnIndicator",strTxnIndictor);
        hshDebitData.put("dtChequeDate",dtChequeDate);
        hshDebitData.put("strInstrCode",strTrfInstrumentCode);

        hshDebitData.put("strParticulars",strParticulars);
        hshDebitData.put("strTxnStatus",strTxnStatus);
        hshDebitData.put("strOfficerID",strOfficerID);
        hshDebitData.put("dblNotionalRate",new Double(dblNotional));
        hshDebitData.put("strTxnType",strTxnType);


        // The batch key defaults to "acct" unless the caller supplies "strKey".
        String strAdd = "acct";

        if(hashObj.containsKey("strKey")){

            strAdd = hashObj.getString("strKey");
        }
        debitTransCtlr.addTransferBatchHeader(  strBank,
                                                strBranch,
                                                strScheme,
                                                lngBankBranchAcIsn,
                                                hshDebitData,
                                                intBatchNo,
                                                strBankGlCode,
                                                strBranchGlCode,
                                                strAdd);


      // The shadow balance moves only in mode "T", and only after the batch line has been added.
      // If the header call throws, no balance is touched.
      if(strModeOfPmt.equals("T")){
            // The returned SQL ends in "+", so the positive amount and the where clause must be
            // appended right after it.
            String strSQL = shadowBalanceUpdateSql(dblTxnAmount);
            String strNewSQL = strSQL+""+dblPositiveAmount + " where Bank='"+quoteLiteral(strBank)+"' and Branch='"+quoteLiteral(strBranch)+"' and Module='"+quoteLiteral(strModule)+"' and Scheme='"+quoteLiteral(strScheme)+"' and AccountNo='"+quoteLiteral(strAccountNo)+"'";


            String str = "Select producttype from ModuleTypes where Bank='"+quoteLiteral(strBank)+"' and Module='"+quoteLiteral(strModule)+"'" ;
            RowSet rsRset = dataCtlr.getRowSet(str);
            // Only the first row's product type is read. Modules of product type "OT" get no
            // shadow balance update.
            rsRset.first();
            String strProductType = rsRset.getString("ProductType");
            if(!strProductType.equals("OT")){
                dataCtlr.updateRecord(strNewSQL);
            }
        }

    }

    /**
     * Builds one TRDR line for the charges, always in transfer mode and the transaction currency.
     * Only the first entry of the charge list is used. With an empty list the amount is 0 and the
     * particulars are empty.
     */
    private void addTransferDebitBatch(DHash hashObj, ArrayList alstActCharges)throws Exception{

        long   lngAccIsn             = hashObj.getLong("lngAccIsn");
        String strBank               = hashObj.getString("strBank");
        String strBranch             = hashObj.getString("strBranch");
        new Long(lngAccIsn).toString();
        String strModeOfPmt          = "T";
        String strTransferCurrencyCode = hashObj.getString("strTransferCurrencyCode");
        String strBaseCurrency       =  hashObj.getString("strBaseCurrency");
        String strSeqType            =  hashObj.getString("strSeqType");
        long   lngGlAccIsn           =  hashObj.getLong("lngGlAccIsn");
        String strBankGlCode         =  strBank;
        String strBranchGlCode      =  strBranch;
        long   intTrfSerialNo        =  hashObj.getLong("lngBatchNo");
        Hashtable hshActCharges      =  new Hashtable();
        double dblActCharges         = 0;
        String strParticulars        = "";
        if(alstActCharges.size() > 0 ){
            hshActCharges = (Hashtable)alstActCharges.get(0);
            dblActCharges = ((Double)hshActCharges.get("dblActCharges")).doubleValue();
            // Particulars take the form "To TRF:module/scheme/account" of that first charge entry.
            strParticulars = "To TRF:"+(String)hshActCharges.get("Module")+"/"+
                                   (String)hshActCharges.get("Scheme")+"/"+
                                   (String)hshActCharges.get("AccountNo");

        }
        double dblCurrencyExRate     =  hashObj.getDouble("dblCurrencyExRate");
        double dblCurrencyLCYEqv     =  hashObj.getDouble("dblCurrencyLCYEqv");

        String strTxnIndictor        = "TRDR";
        long intChequeNo            = 0;
        Date dtChequeDate               = new Date(-1900,0,1);

        String strTrfInstrumentCode     = hashObj.getString("strRSOutInstrCode");
        String strExcptnlTxn        = "N";
        String strTxnStatus         = "E";
        String strUserID            = hashObj.getString("strUserID");
        String strOfficerID         = hashObj.getString("strOfficerID");

        String strTxnType = "R";

        long intTokenNo             = hashObj.getLong("intTokenNo");
        double dblNotional          = hashObj.getDouble("dblNotnlRate");
        long intBatchNo             = hashObj.getLong("lngBatchNo");
        String strAcctCurrCode      =  hashObj.getString("strAccCurCode");
        String strBaseCurrCode      =  hashObj.getString("strBrnchBaseCurr");
        String strTransCurrCode     =  hashObj.getString("strTransCurrCode");
        long lngBankBranchAcIsn     =  hashObj.getLong("lngAcctISN");
        Date dtCurrentDate          =  (Date)hashObj.getDate("dtCurrentDay");

        String strModule             = hashObj.getString("strModule");
        String strScheme             = hashObj.getString("strScheme");
        String strAccountNo          = hashObj.getString("strAccountNo");

        Hashtable hshData = new Hashtable();

        hshData.put("Bank",strBank);
        hshData.put("Branch",strBranch);
        hshData.put("Module",strModule);
        hshData.put("Scheme",strScheme);
        hshData.put("AccountNo",strAccountNo);

        hshData.put("strUserID",strUserID);
        hshData.put("strExcptnlTxn",strExcptnlTxn);
        hshData.put("iExpCntAcct",new Long(0));
        hshData.put("iExpCntAmt",new Long(0));
        hshData.put("lngChequeNo",new Long(intChequeNo));
        hshData.put("strCurrencyCode",strTransCurrCode);
        hshData.put("dblTxnAmount",new Double(dblActCharges));
        hshData.put("dblExchRate",new Double(dblCurrencyExRate));
        // The equivalent amount is charge times rate, for example 20 × 3.5 = 70.
        hshData.put("dblEquiAmount",new Double(dblActCharges*dblCurrencyExRate));
        hshData.put("strTxnIndicator",strTxnIndictor);
        hshData.put("dtChequeDate",dtChequeDate);
        hshData.put("strInstrCode",strTrfInstrumentCode);

        hshData.put("strParticulars",strParticulars);
        hshData.put("strTxnStatus",strTxnStatus);
        hshData.put("strOfficerID",strOfficerID);
        hshData.put("dblNotionalRate",new Double(dblNotional));
        hshData.put("strTxnType",strTxnType);

        debitTransCtlr.addTransferBatchHeader(  strBank,
                                                strBranch,
                                                strScheme,
                                                lngBankBranchAcIsn,
                                                hshData,
                                                intBatchNo,
                                                strBankGlCode,
                                                strBranchGlCode,
                                                "instr");

    }

    /**
     * Doubles each single quote so a value can sit inside a quoted SQL literal, so O'Neil becomes
     * O''Neil. A null input returns null, which string concatenation then writes as the text null.
     */
    private static String quoteLiteral(String strValue){
        if(strValue == null){
            return null;
        }
        return strValue.replaceAll("'", "''");
    }

    /**
     * A negative amount selects the debit shadow column, and zero or positive selects the credit
     * column. nvl makes an empty column count as 0 before the amount is added.
     */
    private String shadowBalanceUpdateSql(double dblAmt){
        String strSQL = "Update AccountMaster set SHADOWBALCREDIT=nvl(SHADOWBALCREDIT,0)+";
        if(dblAmt<0){
            strSQL = "Update AccountMaster set SHADOWBALDEBIT=nvl(SHADOWBALDEBIT,0)+";
        }
        return strSQL;
    }

    /**
     * Posts a TRDR line of the debit amount against the GL account named by strGlModule,
     * strGlScheme and strGlActNo under lngGlIsn, with batch key "instr".
     */
    private void addRemitDebitBatch(DHash hashObj, ArrayList alstActCharges)throws Exception{

        long   lngAccIsn             = hashObj.getLong("lngAccIsn");
        String strBank               = hashObj.getString("strBank");
        String strBranch             = hashObj.getString("strBranch");
        String strModule             = new Long(lngAccIsn).toString();
        String strModeOfPmt          = hashObj.getString("strModeOfPmt");
        String strTransferCurrencyCode = hashObj.getString("strTransferCurrencyCode");
        String strBaseCurrency       =  hashObj.getString("strBaseCurrency");
        String strSeqType            =  hashObj.getString("strSeqType");
        long   lngGlAccIsn           =  hashObj.getLong("lngGlAccIsn");
        String strBankGlCode         =  strBank;
        String strBranchGlCode      =  strBranch;
        long   intTrfSerialNo        =  hashObj.getLong("lngBatchNo");
        double dblDebitTxnAmount     =  hashObj.getDouble("dblDebitTxnAmt");

        double dblCurrencyExRate     =  hashObj.getDouble("dblCurrencyExRate");
        double dblCurrencyLCYEqv     =  hashObj.getDouble("dblCurrencyLCYEqv");

        String strTxnIndictor        = "TRDR";
        long intChequeNo            = 0;
        Date dtChequeDate               = new Date(-1900,0,1);

        String strTrfInstrumentCode     = hashObj.getString("strRSOutInstrCode");
        String strParticulars           = "";

        // In transfer mode a leading "By Trf" is turned into "To Trf", and any other text is kept
        // as given. For example, "By Trf:X/Y/Z" becomes "To Trf:X/Y/Z". Text that splits into more
        // than two parts stays unchanged.
        if(strModeOfPmt.equalsIgnoreCase("T")){
            String strTmpParticulars = "";
            strParticulars   = "";
            strTmpParticulars = hashObj.getString("strParticulars") ;

            String str[] = new String[2];
            if(strTmpParticulars!=null&&!strTmpParticulars.equals("")){
                strParticulars   = hashObj.getString("strParticulars");
                // split drops trailing empty strings, so "By Trf:" gives one part and becomes "To
                // Trf:".
                str = strTmpParticulars.split(":");
                if(str.length==2){
                    if(str[0].equalsIgnoreCase("By Trf")){
                        strParticulars   = "To Trf:"+str[1];
                    }
                    else{
                        strParticulars   = strTmpParticulars;
                    }
                }
                if(str.length==1){
                    if(str[0].equalsIgnoreCase("By Trf")){
                    strParticulars   = "To Trf:";
                    }
                    else{
                        strParticulars   = strTmpParticulars;
                    }
                }
            }


            // Empty or missing particulars become "To Transfer".
            if(strTmpParticulars==null||strTmpParticulars.equals("")){
                strParticulars   = "To Transfer";
            }
        }
        else{
            Hashtable hshActCharges      =  new Hashtable();

            // Outside transfer mode, particulars are only built when the charge list is non-empty.
            // With an empty list they stay empty. The "By Remit" to "To Remit" rewrite mirrors the
            // transfer branch, with "To Remit Transfer" for empty text.
            if(alstActCharges.size() > 0 ){

                hshActCharges = (Hashtable)alstActCharges.get(0);
                strParticulars = "";
                String strTmpParticulars = hashObj.getString("strParticulars") ;
                String str[] = new String[2];
                if(strTmpParticulars!=null&&!strTmpParticulars.equals("")){
                    strParticulars   = hashObj.getString("strParticulars");
                    str = strTmpParticulars.split(":");
                    if(str.length==2){
                        if(str[0].equalsIgnoreCase("By Remit")){
                            strParticulars   = "To Remit:"+str[1];
                        }
                        else{
                            strParticulars   = strTmpParticulars;
                        }
                    }
                    if(str.length==1){
                        if(str[0].equalsIgnoreCase("By Remit")){
                            strParticulars   = "To Remit:";
                        }
                        else{
                            strParticulars   = strTmpParticulars;

                        }
                    }
                }
                    if(strTmpParticulars==null||strTmpParticulars.equals("")){
                        strParticulars   = "To Remit Transfer";

                    }

            }

        }
        String strExcptnlTxn        = "N";
        String strTxnStatus         = "E";
        String strUserID            = hashObj.getString("strUserID");
        String strOfficerID         = hashObj.getString("strOfficerID");

        String strTxnType = "R";

        long intTokenNo             = hashObj.getLong("intTokenNo");
        double dblNotional          = hashObj.getDouble("dblNotnlRate");
        long intBatchNo             = hashObj.getLong("lngBatchNo");
        String strAcctCurrCode      =  hashObj.getString("strAccCurCode");
        String strBaseCurrCode      =  hashObj.getString("strBrnchBaseCurr");
        String strTransCurrCode     =  hashObj.getString("strTransCurrCode");
        long lngGlIsn     =  hashObj.getLong("lngGlIsn");
        Date dtCurrentDate          =  (Date)hashObj.getDate("dtCurrentDay");
        String strGlModule             = hashObj.getString("strGlModule");
        String strGlScheme             = hashObj.getString("strGlScheme");
        String strGlActNo              = hashObj.getString("strGlActNo");

        Hashtable hshData = new Hashtable();

        hshData.put("Bank",strBank);
        hshData.put("Branch",strBranch);
        hshData.put("Module",strGlModule);
        hshData.put("Scheme",strGlScheme);
        hshData.put("AccountNo",strGlActNo);

        hshData.put("strUserID",strUserID);
        hshData.put("strExcptnlTxn",strExcptnlTxn);
        hshData.put("iExpCntAcct",new Long(0));
        hshData.put("iExpCntAmt",new Long(0));
        hshData.put("lngChequeNo",new Long(intChequeNo));
        hshData.put("strCurrencyCode",strTransCurrCode);
        hshData.put("dblTxnAmount",new Double(dblDebitTxnAmount));
        hshData.put("dblExchRate",new Double(dblCurrencyExRate));
        hshData.put("dblEquiAmount",new Double(dblDebitTxnAmount*dblCurrencyExRate));
        hshData.put("strTxnIndicator",strTxnIndictor);
        hshData.put("dtChequeDate",dtChequeDate);
        hshData.put("strInstrCode",strTrfInstrumentCode);

        hshData.put("strParticulars",strParticulars);
        hshData.put("strTxnStatus",strTxnStatus);
        hshData.put("strOfficerID",strOfficerID);
        hshData.put("dblNotionalRate",new Double(dblNotional));
        hshData.put("strTxnType",strTxnType);

        debitTransCtlr.addTransferBatchHeader(  strBank,
                                                strBranch,
                                                strGlScheme,
                                                lngGlIsn,
                                                hshData,
                                                intBatchNo,
                                                strBankGlCode,
                                                strBranchGlCode,
                                                "instr");
    }
    /**
     * Adds one TRCR line per charge entry with a positive amount. Entries with zero or negative
     * charges are skipped. All the lines share the particulars and instrument code worked out once
     * before the loop.
     */
    private void addChargeCreditBatches(DHash hashObj, ArrayList alstActCharges)throws Exception{

        long   lngAccIsn             = hashObj.getLong("lngAccIsn");
        String strBank               = hashObj.getString("strBank");
        String strBranch             = hashObj.getString("strBranch");
        new Long(lngAccIsn).toString();
        String strModeOfPmt          = hashObj.getString("strModeOfPmt");
        String strTransferCurrencyCode = hashObj.getString("strTransferCurrencyCode");
        String strBaseCurrency       =  hashObj.getString("strBaseCurrency");
        String strSeqType            =  hashObj.getString("strSeqType");
        long   lngGlAccIsn           =  hashObj.getLong("lngGlAccIsn");
        String strBankGlCode         =  strBank;
        String strBranchGlCode      =  strBranch;
        long   intTrfSerialNo        =  0;
        // Mode "C" posts into the transfer batch number. Every other mode uses the main batch
        // number.
        if(strModeOfPmt.equals("C")){
            intTrfSerialNo        =  hashObj.getLong("lngTransferBatchNo");
        }
        else{
            intTrfSerialNo        =  hashObj.getLong("lngBatchNo");
        }

        double dblCreditTxnAmount     =  hashObj.getDouble("dblCreateChargeHeadCreditTxnAmt");


        double dblCurrencyExRate     =  hashObj.getDouble("dblCurrencyExRate");
        double dblLCYEqv     =  dblCreditTxnAmount*dblCurrencyExRate;

        String strTxnIndictor        = "TRCR";
        long intChequeNo            = 0;
        Date dtChequeDate               = new Date(-1900,0,1);

        String strTrfInstrumentCode     = "";
        String strParticulars           = "";

        System.out.println("strNewInstrumentCode IN CHARGES "+hashObj.getString("strNewInstrumentCode"));
        // Without a new instrument code, particulars read "By Trf:". In mode "C" they name the GL
        // account, otherwise the customer account. With a new code they always name the GL
        // account.
        if(hashObj.getString("strNewInstrumentCode") == null ||
            hashObj.getString("strNewInstrumentCode").trim().equals("") ||
                   hashObj.getString("strNewInstrumentCode").trim().equals("null")  ) {
            System.out.println("reached in else of strNewInstrumentCode");
            strTrfInstrumentCode        = hashObj.getString("strRSOutInstrCode");

            if(strModeOfPmt.equals("C")){
                strParticulars =   "By Trf:"+  hashObj.getString("strGlModule")+"/"+hashObj.getString("strGlScheme")+"/"+  hashObj.getString("strGlActNo");
           }
           else{
               strParticulars =   "By Trf:"+  hashObj.getString("strModule")+"/"+hashObj.getString("strScheme")+"/"+  hashObj.getString("strAccountNo");
           }
        }
        else {
            strTrfInstrumentCode        = hashObj.getString("strNewInstrumentCode");
            strParticulars =   "By Remitance TRF:"+hashObj.getString("strGlModule")+"/"+hashObj.getString("strGlScheme")+"/"+  hashObj.getString("strGlActNo");
             System.out.println("reached in if of strNewInstrumentCode"+strTrfInstrumentCode );
        }

        String strExcptnlTxn        = "N";
        String strTxnStatus         = "E";
        String strUserID            = hashObj.getString("strUserID");
        String strOfficerID         = hashObj.getString("strOfficerID");

        String strTxnType = "R";

        long intTokenNo             = hashObj.getLong("intTokenNo");
        double dblNotional          = hashObj.getDouble("dblNotnlRate");
        long intBatchNo             = hashObj.getLong("lngBatchNo");
        String strAcctCurrCode      =  hashObj.getString("strAccCurCode");
        String strBaseCurrCode      =  hashObj.getString("strBrnchBaseCurr");
        String strTransCurrCode     =  hashObj.getString("strTransCurrCode");
        Date dtCurrentDate          =  (Date)hashObj.getDate("dtCurrentDay");

        String strModule             = hashObj.getString("strGlModule");
        String strScheme             = hashObj.getString("strGlScheme");
        String strAccountNo          = hashObj.getString("strGlActNo");

        for(int i=0;i<=alstActCharges.size()-1;i++){
            Hashtable hshData = new Hashtable();
            hshData = (Hashtable)alstActCharges.get(i);
            double dblCrHeadCharges         = ((Double)hshData.get("dblActCharges")).doubleValue();
            // The local names are shifted against the keys. "Scheme" is what goes out as the
            // scheme argument, and "AccountNo" fills the account number.
            String strCreditHead         = (String)hshData.get("Module");
            String strCreditModule         = (String)hshData.get("Scheme");
            String strCreditScheme         = (String)hshData.get("AccountNo");
            // AccountISN is converted through its string form, so a missing value parses "null"
            // and throws NumberFormatException.
            long lngCreditBankBranchAcIsn  = Long.parseLong((hshData.get("AccountISN")+""));

            Hashtable hshDebitData = new Hashtable();

            hshDebitData.put("Bank",strBank);
            hshDebitData.put("Branch",strBranch);
            hshDebitData.put("Module",strCreditHead);
            hshDebitData.put("Scheme",strCreditModule);
            hshDebitData.put("AccountNo",strCreditScheme);

            hshDebitData.put("strUserID",strUserID);
            hshDebitData.put("strExcptnlTxn",strExcptnlTxn);
            hshDebitData.put("iExpCntAcct",new Long(0));
            hshDebitData.put("iExpCntAmt",new Long(0));
            hshDebitData.put("lngChequeNo",new Long(intChequeNo));
            hshDebitData.put("strCurrencyCode",strBaseCurrCode);
            hshDebitData.put("dblTxnAmount",new Double(dblCrHeadCharges));
            hshDebitData.put("dblExchRate",new Double(dblCurrencyExRate));
            hshDebitData.put("dblEquiAmount",new Double(dblCrHeadCharges*dblCurrencyExRate));
            hshDebitData.put("strTxnIndicator",strTxnIndictor);
            hshDebitData.put("dtChequeDate",dtChequeDate);
            hshDebitData.put("strInstrCode",strTrfInstrumentCode);

            hshDebitData.put("strParticulars",strParticulars);
            hshDebitData.put("strTxnStatus",strTxnStatus);
            hshDebitData.put("strOfficerID",strOfficerID);
            hshDebitData.put("dblNotionalRate",new Double(dblNotional));
            hshDebitData.put("strTxnType",strTxnType);

            String strKey = "";


            if(dblCrHeadCharges > 0){
                debitTransCtlr.addTransferBatchHeader(  strBank,
                                                    strBranch,
                                                    strCreditModule,
                                                    lngCreditBankBranchAcIsn,
                                                    hshDebitData,
                                                    intTrfSerialNo,
                                                    strBankGlCode,
                                                    strBranchGlCode,
                                                    strKey);
            }
        }

    }
    /**
     * Writes one InstrChrgTxnLnk row per charge entry, and only when blnCharges is true.
     * Transaction type "T", instrument serial 1, transaction number 0 and charge transaction
     * number 4 go in as fixed values for every row.
     */
    private void addActualChargeEntries(DHash hashObj, ArrayList alstActCharges, boolean blnCharges)throws Exception{

        long   lngAccIsn             = hashObj.getLong("lngAccIsn");
        String strBank               = hashObj.getString("strBank");
        String strBranch             = hashObj.getString("strBranch");
        new Long(lngAccIsn).toString();
        String strModeOfPmt          = hashObj.getString("strModeOfPmt");
        String strTransferCurrencyCode = hashObj.getString("strTransferCurrencyCode");
        String strBaseCurrency       =  hashObj.getString("strBaseCurrency");
        String strSeqType            =  hashObj.getString("strSeqType");
        long   lngGlAccIsn           =  hashObj.getLong("lngGlAccIsn");
        long   lngGlAcMastISN    	 = 0;
        long   intBatchNo             =  hashObj.getLong("lngBatchNo");
        if(blnCharges) {
            for(int i=0;i <alstActCharges.size();i++){
                System.out.println("reached in alstActCharg for");
                Hashtable hshActCharges      =  new Hashtable();
                hshActCharges = (Hashtable)alstActCharges.get(i);
                String strAs                    = "T";
                String  strChargeCode     		= (String)hshActCharges.get("ChargeCode");
                String strModule                = (String)hshActCharges.get("Module");
                double dblDefaultCharges        = ((Double)hshActCharges.get("Charges")).doubleValue();
                String strScheme                = (String)hshActCharges.get("Scheme");
                String strAccountNo             = (String)hshActCharges.get("AccountNo");
                String strInstrCode             = (String)hshActCharges.get("InstrumentCode");
                // AccountISN is converted through its string form, so any numeric type works. A
                // missing value throws NumberFormatException.
                long   lngBankBranchAcIsn       = Long.parseLong(((hshActCharges.get("AccountISN")+""))) ;
                double dbltotalChargeAmount     = ((Double)hshActCharges.get("lngTotalChargeAmountAct")).doubleValue();
                int intInd = 0;
                long intInstrSrlNo 				= 1;
                long intInstrTxnNo 				= 0;
                long intGlAcMastISN 				= 4;
                  addEntries(strBank, strBranch, strAs, lngBankBranchAcIsn, strBank,strBranch,
                                  strModule, strScheme, strAccountNo,intBatchNo, intInstrSrlNo, intInstrTxnNo,
                                  intGlAcMastISN, strChargeCode, dblDefaultCharges,dbltotalChargeAmount,strInstrCode);

            }

        }
    }

    /**
     * Inserts one charge link row and returns true when addNewRecord reports a non-zero count. Any
     * failure is rethrown as an EJBException that carries only the message.
     */
    public boolean addEntries(String strBank,String strBranch,String strAs,long lngBankBranchAcIsn,
                              String strBnk, String strBrnch,
                              String strModule,String strScheme,String strAccountNo,
                              long intBatchNo,long intInstrSrlNo,long intInstrTxnNo,long intGlAcMastISN,
                              String strChargeCode,double dblDefaultCharges,double dbltotalChargeAmount,
                              String strInstrCode)throws Exception{

        // This method uses its own DataCtlr from the home cache rather than the bean's field.
        DataCtlr  dataCtlr =((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try{
        System.out.println("reached in addEntries");
            // Strings go through quoteLiteral, while numbers are concatenated as Java prints them.
            // A double of 10,000,000 or more is written in exponent form, for example 1.0E7.
            String strSQL = "insert into  InstrChrgTxnLnk (bank,branch,TxnType,GLiSN,module,scheme,accountno,batchno,instrumentsrlno,instrtxnno,chargetransno,chargecode,defaultchargeamt,chargeamount,INSTRUMENTCODE)  values('"+quoteLiteral(strBank)+"','"+quoteLiteral(strBranch)+"','"+quoteLiteral(strAs)+"',"+lngBankBranchAcIsn+",'"+quoteLiteral(strModule)+"','"+quoteLiteral(strScheme)+"','"+quoteLiteral(strAccountNo)+"',"+intBatchNo+","+intInstrSrlNo+","+intInstrTxnNo+","+intGlAcMastISN+",'"+quoteLiteral(strChargeCode)+"',"+dblDefaultCharges+","+dbltotalChargeAmount+",'"+quoteLiteral(strInstrCode)+"')";
System.out.println(strSQL);
            if(dataCtlr.addNewRecord(strSQL) != 0)
                return true;
            else
                return false;
        }catch(Exception E){

            throw new EJBException(E.getMessage());
        }finally{
            dataCtlr = null;
        }

    }

  /**
   * Returns true when query 7077 finds a row for the code, bank and type. It never returns false.
   * A missing row and any query failure both surface as the same mismatch exception.
   */
  public boolean chkInstrumentCode(String strInstrumentCode,String strinstType ,
                            String strBankCode) throws Exception{
    int intQueryId = 7077;

    int intParamCnt=0;
    RowSet rsRst=null;

    Vector vtrParamValues1 = new Vector();
    Vector vtrParamNames  = new Vector();
    vtrParamNames.addElement("String");
    vtrParamNames.addElement("String");
    vtrParamNames.addElement("String");
    // Values are added in the order code, bank, type, which must match the parameter order of
    // query 7077.
    vtrParamValues1.addElement(strInstrumentCode);
    vtrParamValues1.addElement(strBankCode);
    vtrParamValues1.addElement(strinstType);

    try
    {
    rsRst=dataCtlr.getRowSet(intQueryId, vtrParamNames, vtrParamValues1);
    validatorCtlr.valCheckRowSet(rsRst);
    return true;
    }
    catch(Exception E)
    {
      throw new Exception("Instrument code and Instrument Type does not match");
    }
  }


  /**
   * Returns the branch row from query 2918 for the given bank and branch codes.
   */
  public RowSet getBranch(String strBankCode, String strBranchCode) throws Exception
  {
    RowSet rsRst=null;
    Vector  vtrParamName = new Vector();
    Vector  vtrParamValue = new Vector();
    int intQueryId = 2918;

    vtrParamName.addElement("String");
    vtrParamName.addElement("String");


    vtrParamValue.addElement(strBankCode);
    vtrParamValue.addElement(strBranchCode);

    try
    {
      rsRst=dataCtlr.getRowSet(intQueryId,vtrParamName ,vtrParamValue);
    try
    {
      validatorCtlr.valCheckRowSet(rsRst);
      return rsRst;
    }
    catch(Exception E)
    {
      // EJBException is unchecked, so the outer catch also catches this one. Callers therefore see
      // only the "Bank & Branch details not found" message, whether the row is missing or the
      // query fails.
      throw new EJBException("No record found in IBRMaster");
    }
    }
    catch(Exception E)
    {
      throw new EJBException("Bank & Branch details not found in IBRMaster");
    }
  }

}
