package dm.ejb.remit;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.util.ArrayList;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that posts remittance transactions into a batch through batchHeaderCtlr, using
 * mainCtlr only to read scheme data.
 */
public class RemitCtlrEJB implements SessionBean {

    private BtchHdrCtlr batchHeaderCtlr;
    private MainCtlr mainCtlr;
    public static Class cachedClass;
    
    /**
     * Reads every input from dhsValues, takes the batch's serial numbers and count, then posts by
     * entry type: "E" posts full entries chosen by the Complex type, "D" a single debit contra
     * entry, "C" a single credit contra entry. Any other entry type reads inputs and the record
     * count but posts nothing. strTxnIndicator and strEntryType must not be null, since
     * equalsIgnoreCase is called on them.
     */
    public void performCreateTrans(DHash dhsValues, long lngBatchNo) throws Exception {

        System.out.println("\nEntered into the perform CreateTrans\n");

        String strBank = dhsValues.getString("strBank");
        String strBranch = dhsValues.getString("strBranch");
        String strSeqType = dhsValues.getString("strSeqType");

        System.out.println("val of lngBatchNo                 -:" + lngBatchNo);

        // The stored value must be a java.sql.Date; any other type fails this cast with
        // ClassCastException.
        Date dtCurrDay = (Date) dhsValues.get("dtCurrentDate");
        System.out.println("\n*************dtCurrDay**********************\n");

        String strEntryType = dhsValues.getString("strEntryType");
        double dblLcyAmount = dhsValues.getDouble("dblLcyAmount");
        double dblAmount = dhsValues.getDouble("dblAmount");
        System.out.println("\n*************dblAmount**********************\n");
        String strAcctCurrency = dhsValues.getString("strAcctCurrency");
        String strBaseCurrency = dhsValues.getString("strBaseCurrency");
        System.out.println("\n*************strBaseCurrency**********************\n");
        String strCurrency = dhsValues.getString("strCurrency");
        String strTransCurrency = dhsValues.getString("strTransCurrency");
        System.out.println("\n*************strTransCurrency**********************\n");
        String strTxnIndicator = dhsValues.getString("strTxnIndicator");

        String strSchemeModule = "";
        String strSchemeNo = "";
        String strSchemeLiabAccNo = "";
        long lngSchemeLiabAccISN = 0;
        
        String strDebitModule = "";
        String strDebitScheme = "";
        String strDebitAccno = "";
        long lngDebitAccnoISN = 0;
        String strCreditModule = "";
        String strCreditScheme = "";
        String strCreditAccno = "";
        long lngCreditAccnoISN = 0;

        System.out.println ("\n*************DebitAccountISN**********************\n");
        // TRCR reverses the roles of the TRDR case: the Credit* inputs fill the scheme account and
        // the debit side, and the Debit* inputs fill the credit side. Any other indicator leaves
        // all these accounts empty and their ISNs at 0.
        if (strTxnIndicator.equalsIgnoreCase("TRDR")) {
            System.out.println ("\n***********into the         if(strTxnIndicator.equalsIgnoreCase(TRDR))****************\n");
            strSchemeModule = dhsValues.getString("strModule");
            strSchemeNo = dhsValues.getString("strScheme");
            strSchemeLiabAccNo = dhsValues.getString("strAccountNo");
            lngSchemeLiabAccISN = dhsValues.getLong("lngAccountISN"); 
            System.out.println ("\n*************lngAccountISN**********************\n");
            strCreditModule = dhsValues.getString("CreditModule");
            System.out.println ("\n*************CreditModule**********************\n");   
            strCreditScheme = dhsValues.getString("CreditScheme");
            strCreditAccno = dhsValues.getString("CreditAccountNo");
            lngCreditAccnoISN = dhsValues.getLong("CreditAccountISN");
            strDebitModule = dhsValues.getString("DebitModule");
            strDebitScheme = dhsValues.getString("DebitScheme");
            strDebitAccno = dhsValues.getString("DebitAccountNo");
            lngDebitAccnoISN = dhsValues.getLong("DebitAccountISN");
            System.out.println ("\n*************DebitAccountISN**********************\n");
        } else if (strTxnIndicator.equalsIgnoreCase("TRCR")) {
            System.out.println ("\n***********into the         if(strTxnIndicator.equalsIgnoreCase(TRCR))****************\n");
            strSchemeModule = dhsValues.getString("CreditModule");
            strSchemeNo = dhsValues.getString("CreditScheme");
            strSchemeLiabAccNo = dhsValues.getString("CreditAccountNo");
            lngSchemeLiabAccISN = dhsValues.getLong("CreditAccountISN"); 
            System.out.println ("\n*************lngAccountISN**********************\n");
            strCreditModule = dhsValues.getString("DebitModule");
            System.out.println ("\n*************CreditModule**********************\n");   
            strCreditScheme = dhsValues.getString("DebitScheme");
            strCreditAccno = dhsValues.getString("DebitAccountNo");
            lngCreditAccnoISN = dhsValues.getLong("DebitAccountISN");
            strDebitModule = dhsValues.getString("CreditModule");
            strDebitScheme = dhsValues.getString("CreditScheme");
            strDebitAccno = dhsValues.getString("CreditAccountNo");
            lngDebitAccnoISN = dhsValues.getLong("CreditAccountISN");
            System.out.println ("\n*************CREDITAccountISN**********************\n");
        }

        // The suspense asset account is always read from the "1"-suffixed credit keys. Complex3
        // below replaces it with a mirror account.
        String strSchemeModuleSuspAsset = dhsValues.getString("CreditModule1");
        String strSchemeNoSuspAsset = dhsValues.getString("CreditScheme1");
        String strSchemeLiabAccNoSuspAsset = dhsValues.getString("CreditAccountNo1");
        long lngSchemeLiabAccISNSuspAsset = dhsValues.getLong("CreditAccountISN1");

        String strSchemeModuleSuspLiab = "";
        String strSchemeNoSuspLiab = "";
        String strSchemeLiabAccNoSuspLiab = "";
        long lngSchemeLiabAccISNSuspLiab = 0;
        // With sequence type "C" the suspense liability account stays empty with ISN 0. A "D"
        // entry then posts against that empty account.
        if (!dhsValues.getString("strSeqType").equalsIgnoreCase("C")) {
            strSchemeModuleSuspLiab = dhsValues.getString("DebitModule1");
            strSchemeNoSuspLiab = dhsValues.getString("DebitScheme1");
            strSchemeLiabAccNoSuspLiab = dhsValues.getString("DebitAccountNo1");
            lngSchemeLiabAccISNSuspLiab = dhsValues.getLong("DebitAccountISN1"); 
            System.out.println ("\n*************DebitAccountISN1**********************\n");
        }
        String strCurrencyCode = dhsValues.getString("strCrCurrencyCode");
        System.out.println ("\n*************strCrCurrencyCode**********************\n");
        double dblAmount1 = dhsValues.getDouble("dblCrAmount");
        double dblBillToBaseNotionalRate1 = dhsValues.getDouble("dblCrExchangeRate");
        String strInstrumentType1 = dhsValues.getString("strCrInstrumentType");
        String strParticulars1 = dhsValues.getString("strCrParticulars");
        String strTransStatus1 = dhsValues.getString("strCrTransStatus");
        String strExceptionalTxn1 = dhsValues.getString("strCrExceptionalTxn"); 
        System.out.println ("\n*************strCrExceptionalTxn**********************\n");
        String strUserId = dhsValues.getString("strUserId");
        // Records are stamped with this batch date, not dtCurrDay, which is only used to look up
        // the record count.
        Date dtBatchDate = (Date) dhsValues.getDate("dtBatchDate");
        System.out.println ("\n*************dtBatchDate**********************\n"); 
        String strCurrencyCode11 = dhsValues.getString("strDrCurrencyCode");
        double dblAmount11 = dhsValues.getDouble("dblDrAmount");
        System.out.println ("\n*************dblDrAmount**********************\n");
        String strParticulars11 = dhsValues.getString("strDrParticulars");
        String strTxnType = dhsValues.getString("strTxnType");
        System.out.println("\n*************strTxnType**********************\n");
        // The keys read here differ from the local names they fill, for example
        // "strCurrencyCode11" into strDrCurrencyCode1. Keep the keys as the caller supplies them.
        String strDrCurrencyCode1 = dhsValues.getString("strCurrencyCode11");
        // dblDrAmount1 becomes the amount of the debit, credit and suspense liability legs in
        // Complex2 and Complex3.
        double dblDrAmount1 = dhsValues.getDouble("dblAmount1");
        double dblDrBillToBaseNotionalRate1 = dhsValues.getDouble("dblBillToBaseNotionalRate1");
        System.out.println ("\n*************dblBillToBaseNotionalRate1**********************\n");
        String strDrInstrumentType1 = dhsValues.getString("strInstrumentType1");
        String strDrParticulars1 = dhsValues.getString("strParticulars1");
        String strDrTransStatus1 = dhsValues.getString("strTransStatus1");
        String strDrExceptionalTxn1 = dhsValues.getString("strExceptionalTxn1");
        System.out.println("\n*************strExceptionalTxn1**********************\n");
        String strDrCurrencyCode2 = dhsValues.getString("strCurrencyCode21");
        System.out.println("\n*************strCurrencyCode21**********************\n");
        double dblDrBillToBaseNotionalRate2 = dhsValues.getDouble("dblBillToBaseNotionalRate2");
        System.out.println("\n*************dblBillToBaseNotionalRate2**********************\n");
        String strDrInstrumentType2 = dhsValues.getString("strInstrumentType2");
        String strDrParticulars2 = dhsValues.getString("strParticulars2");
        System.out.println ("\n*************strParticulars2**********************\n");
        String strCurrencyCode13 = dhsValues.getString("strCurrencyCode3");
        String strParticulars13 = dhsValues.getString("strParticulars3");
        String strCrCurrencyCode4 = dhsValues.getString("strCurrencyCode4");
        System.out.println("\n*************strCurrencyCode4**********************\n");
        double dblAmount14 = dhsValues.getDouble("dblAmount4");
        double dblBillToBaseNotionalRate4 = dhsValues.getDouble("dblBillToBaseNotionalRate4");
        String strInstrumentType4 = dhsValues.getString("strInstrumentType4");
        String strParticulars14 = dhsValues.getString("strParticulars4");
        System.out.println("\n*************strParticulars4**********************\n");
        String strStatusHdr = dhsValues.getString("strStatusHdr");
        String strInstrumentTypeHdr = dhsValues.getString("strInstrumentTypeHdr");
        String strInstrumentCurrencyHdr = dhsValues.getString("strInstrumentCurrHdr");
        System.out.println ("\n*************strInstrumentCurrHdr**********************\n");
        double dblBillToBaseNotionalRateHDR = dhsValues.getDouble("dblBillToBaseNotionalRate");
        String strCurrencyCodeHDR = dhsValues.getString("strCurrencyCode");
        double dblAcctToBaseCyNotionalRate = dhsValues.getDouble("AcctToBaseCyNotionalRate");
        String strAcctCurrency1 = dhsValues.getString("AcctCurrency");
        double dblAcctToBaseCyExchRate = dhsValues.getDouble("AcctToBaseCyExchRate");
        System.out.println ("\n*************AcctToBaseCyExchRate**********************\n");
        
        int intCreditSr = 0;
        int intDebitSr = 0;
        int intCount = 0;
        // This empty hash is replaced by the getRecordCount result.
        DHash dhValues = new DHash();
        try {
            // Any failure here aborts the method as an EJBException carrying the message text,
            // before anything is posted.
            dhValues = batchHeaderCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtCurrDay);
            System.out.println("\n called getRecordCount successfully and got the dhValues \n"+dhValues);
        } catch (Exception e) {
            throw new EJBException("\n Error in getRecordCount\n"+e.getMessage());
        }

        // These serial numbers and the count feed every branch. Only the "E" branch passes them
        // through checkCurrency first.
        intCreditSr = dhValues.getInt("CreditSrlNo");
        intDebitSr= dhValues.getInt("DebitSrlNo");
        intCount = dhValues.getInt("Count");
        System.out.println("\n got the values \n intCreditSr="+intCreditSr+"\n intDebitSr="+intDebitSr+"\n intCount="+intCount);

        if (strEntryType.equalsIgnoreCase("E")) {
            //CheckCurrencyCode
            DHash dhValuesCC = new DHash();
            dhValuesCC.putDouble("LcyAmount", dblLcyAmount);
            // TRCR swaps the credit and debit serial numbers, matching the account swap made for
            // TRCR above. Any other indicator sends no serial numbers to checkCurrency.
            if (strTxnIndicator.equalsIgnoreCase("TRDR")) {
                dhValuesCC.putInt("CreditSr", intCreditSr);
                dhValuesCC.putInt("DebitSr", intDebitSr);
            } else if (strTxnIndicator.equalsIgnoreCase("TRCR")) {
                dhValuesCC.putInt("CreditSr", intDebitSr);
                dhValuesCC.putInt("DebitSr", intCreditSr);
            }
            dhValuesCC.putString("AcctCurrency", strAcctCurrency);
            dhValuesCC.putString("BaseCurrency", strBaseCurrency);
            dhValuesCC.putString("Currency", strCurrency);
            System.out.println ("\n*********b4 checkCurrency: 8430***********\n"+dhValuesCC);
            DHash dhValuesCCC = batchHeaderCtlr.checkCurrency(dhValuesCC);
            System.out.println ("\n***********after checkCurrency: 8433***\n"+dhValuesCCC);

            // Complex must not be null. A value other than Complex1, Complex2 or Complex3 posts no
            // records, but the account master update below still runs.
            String strComplex = dhValuesCCC.getString("Complex");
            double dblLcyAmount1 = dhValuesCCC.getDouble("LcyAmount");
            // From here the serial numbers are whatever checkCurrency returns, so for TRCR
            // intCreditSr holds the value returned under "CreditSr", which started from the debit
            // serial number.
            intCreditSr = dhValuesCCC.getInt("CreditSr");
            intDebitSr = dhValuesCCC.getInt("DebitSr");

            // The checkCurrency result is reused as the getTransParam request, so it carries its
            // own output plus these keys.
            dhValuesCCC.putString("Bank", strBank);
            dhValuesCCC.putString("Module", strSchemeModule);
            dhValuesCCC.putString("TransCurrency", strTransCurrency);
            dhValuesCCC.putString("AcctCurrency", strAcctCurrency);

            ArrayList alstValues = batchHeaderCtlr.getTransParam(dhValuesCCC);
            System.out.println("\n********************8452***************\n"+alstValues);
            RowSet rsTransParam = null;
            RowSet rsTransParamSusp = null;
            RowSet rsAcctCurrency = null;
            RowSet rsScheme = null;
            // getTransParam returns rows by position: 0 transaction parameters, 1 suspense
            // transaction parameters, 2 account currency.
            rsTransParam = (RowSet) alstValues.get(0);
            rsTransParamSusp = (RowSet) alstValues.get(1);
            rsAcctCurrency = (RowSet) alstValues.get(2);
            rsScheme = mainCtlr.getRsScheme(strBank, strBranch, strSchemeModule, strSchemeNo);

            System.out.println ("  b4 getRecordCount lngBatchNo  : " + lngBatchNo);

            // Only the first row of each set is used. The results of next() are not checked, so
            // each set must hold at least one row; otherwise the reads below have no current row
            // and fail with SQLException. rsAcctCurrency is positioned later with first().
            rsTransParam.beforeFirst();
            rsTransParamSusp.beforeFirst();
            rsAcctCurrency.beforeFirst();
            rsScheme.beforeFirst();
            rsTransParam.next();
            rsTransParamSusp.next();
            rsScheme.next();
            System.out.println("\n********************8452***************\n");
            // For Complex1 and Complex2, the scheme account goes on one side and the mirror
            // account from the transaction parameters on the other. TRCR puts the scheme account
            // on the credit side; every other indicator puts it on the debit side. This overrides
            // the accounts read from the inputs.
            if ((strComplex.equalsIgnoreCase("Complex1")) || (strComplex.equalsIgnoreCase("Complex2"))) {
                System.out.println("\n********************8492***************\n");
                if (strTxnIndicator.equalsIgnoreCase("TRCR")) {
                    System.out.println("\n********************8495***************\n");

                    strCreditModule = strSchemeModule;
                    strCreditScheme = strSchemeNo;
                    strCreditAccno =  strSchemeLiabAccNo;
                    lngCreditAccnoISN = lngSchemeLiabAccISN;
                    strDebitModule = rsTransParam.getString("MirrorModule");
                    strDebitScheme = rsTransParam.getString("MirrorScheme");
                    strDebitAccno = rsTransParam.getString("MirrorAccountNo");
                    lngDebitAccnoISN = rsTransParam.getLong("MirrorGLisn");
                } else {
                    System.out.println("\n********************8507***************\n");

                    strCreditModule = rsTransParam.getString("MirrorModule");
                    strCreditScheme = rsTransParam.getString("MirrorScheme");
                    strCreditAccno =  rsTransParam.getString("MirrorAccountNo");
                    lngCreditAccnoISN = rsTransParam.getLong("MirrorGLisn");
                    strDebitModule = strSchemeModule;
                    strDebitScheme = strSchemeNo;
                    strDebitAccno =  strSchemeLiabAccNo;
                    lngDebitAccnoISN = lngSchemeLiabAccISN;
                }
            } else if (strComplex.equalsIgnoreCase("Complex3")) {
                System.out.println("\n********************8520***************\n");
                if (strTxnIndicator.equalsIgnoreCase("TRCR")) {
                    System.out.println("\n********************8522***************\n");

                    strCreditModule = strSchemeModule;
                    strCreditScheme = strSchemeNo;
                    strCreditAccno =  strSchemeLiabAccNo;
                    lngCreditAccnoISN = lngSchemeLiabAccISN;
                    strDebitModule = rsScheme.getString("NostroAcctModule");
                    strDebitScheme = rsScheme.getString("NostroAcctScheme");
                    strDebitAccno = rsScheme.getString("NostroAcctNo");
                    lngDebitAccnoISN = rsScheme.getLong("NostroAcctISN");

                    strSchemeModuleSuspAsset = rsTransParamSusp.getString("MirrorModule");
                    strSchemeNoSuspAsset = rsTransParamSusp.getString("MirrorScheme");
                    strSchemeLiabAccNoSuspAsset = rsTransParamSusp.getString("MirrorAccountNo");
                    lngSchemeLiabAccISNSuspAsset = rsTransParamSusp.getLong("MirrorGLisn");
                    strSchemeModuleSuspLiab = rsTransParam.getString("MirrorModule");
                    strSchemeNoSuspLiab = rsTransParam.getString("MirrorScheme");
                    strSchemeLiabAccNoSuspLiab = rsTransParam.getString("MirrorAccountNo");
                    lngSchemeLiabAccISNSuspLiab = rsTransParam.getLong("MirrorGLisn");
                } else {
                    System.out.println("\n********************8548***************\n");

                    strCreditModule = rsScheme.getString("NostroAcctModule");
                    strCreditScheme = rsScheme.getString("NostroAcctScheme");
                    strCreditAccno =  rsScheme.getString("NostroAcctNo");
                    lngCreditAccnoISN = rsScheme.getLong("NostroAcctISN");
                    strDebitModule = strSchemeModule;
                    strDebitScheme = strSchemeNo;
                    strDebitAccno =  strSchemeLiabAccNo;
                    lngDebitAccnoISN = lngSchemeLiabAccISN;
                    strSchemeModuleSuspAsset = rsTransParam.getString("MirrorModule");
                    strSchemeNoSuspAsset = rsTransParam.getString("MirrorScheme");
                    strSchemeLiabAccNoSuspAsset = rsTransParam.getString("MirrorAccountNo");
                    lngSchemeLiabAccISNSuspAsset = rsTransParam.getLong("MirrorGLisn");
                    strSchemeModuleSuspLiab = rsTransParamSusp.getString("MirrorModule");
                    strSchemeNoSuspLiab = rsTransParamSusp.getString("MirrorScheme");
                    strSchemeLiabAccNoSuspLiab = rsTransParamSusp.getString("MirrorAccountNo");
                    lngSchemeLiabAccISNSuspLiab = rsTransParamSusp.getLong("MirrorGLisn");
                }
            }

            String strCrDrIndicator = "";
            // The product type from the first account-currency row decides whether the account
            // master is updated below.
            rsAcctCurrency.first();
            String strProductType = rsAcctCurrency.getString("ProductType");
            DHash dhDErecord = new DHash();
            DHash dhCRecord = new DHash();

            // Complex1 posts one credit and one debit record. Both use dblLcyAmount1 as the local
            // amount and the credit-side rate dblBillToBaseNotionalRate1. The key names, including
            // "intDebitSr" on the debit side and "CreditSr" on the credit side, must match what
            // createTransCmplx1 reads.
            if (strComplex.equalsIgnoreCase("Complex1")) {
                System.out.println("\n********************8579***************\n");
                dhCRecord.putLong("BatchNo", lngBatchNo);
                dhCRecord.putInt("CreditSr", intCreditSr);
                dhCRecord.putDate("CurrentDay", dtBatchDate);
                dhCRecord.putString("TxnType", strTxnType);
                dhCRecord.putString("Bank", strBank);
                dhCRecord.putString("Branch", strBranch);
                dhCRecord.putString("CreditModule", strCreditModule);
                dhCRecord.putString("CreditScheme", strCreditScheme);
                dhCRecord.putString("CreditAccno", strCreditAccno);
                dhCRecord.putLong("CreditAccountISN", lngCreditAccnoISN);
                dhCRecord.putString("CurrencyCode", strCurrencyCode);
                dhCRecord.putDouble("Amount", dblAmount1);
                dhCRecord.putDouble("ExchangeRate", dblBillToBaseNotionalRate1);
                dhCRecord.putDouble("LCYAmount", dblLcyAmount1);
                dhCRecord.putString("InstrumentType", strInstrumentType1);
                dhCRecord.putString("Particulars", strParticulars1);
                dhCRecord.putString("TransStatus", strTransStatus1);
                dhCRecord.putString("ExceptionalTxn", strExceptionalTxn1);
                dhCRecord.putString("UserId", strUserId);

                dhDErecord.putLong("BatchNo", lngBatchNo);
                dhDErecord.putInt("intDebitSr", intDebitSr);
                dhDErecord.putDate("CurrentDay", dtBatchDate);
                dhDErecord.putString("TxnType", strTxnType);
                dhDErecord.putString("Bank", strBank);
                dhDErecord.putString("Branch", strBranch);
                dhDErecord.putString("DebitModule", strDebitModule);
                dhDErecord.putString("DebitScheme", strDebitScheme);
                dhDErecord.putString("DebitAccno", strDebitAccno);
                dhDErecord.putLong("DebitAccountISN", lngDebitAccnoISN);
                dhDErecord.putString("CurrencyCode", strCurrencyCode11);
                dhDErecord.putDouble("Amount", dblAmount11);
                dhDErecord.putDouble("ExchangeRate", dblBillToBaseNotionalRate1);
                dhDErecord.putDouble("LCYAmount", dblLcyAmount1);
                dhDErecord.putString("InstrumentType", strInstrumentType1);
                dhDErecord.putString("Particulars", strParticulars11);
                dhDErecord.putString("TransStatus", strTransStatus1);
                dhDErecord.putString("ExceptionalTxn", strExceptionalTxn1);
                dhDErecord.putString("UserId", strUserId);
                batchHeaderCtlr.createTransCmplx1(dhCRecord, dhDErecord, intCount);
            }

            // Complex2 and Complex3 post a header and four legs: debit, credit, suspense liability
            // debit and suspense asset credit. The first three use dblDrAmount1; the suspense
            // asset leg uses dblAmount14.
            if ((strComplex.equalsIgnoreCase("Complex2")) || ((strComplex.equalsIgnoreCase("Complex3")))) {
                ArrayList alstValues1 = new ArrayList();

                DHash dhHdrRecord = new DHash();
                dhHdrRecord.putString("Complex", strComplex);
                dhHdrRecord.putString("Bank", strBank);
                dhHdrRecord.putString("Branch", strBranch);
                dhHdrRecord.putDate("CurrentDay", dtBatchDate);
                dhHdrRecord.putLong("BatchNo", lngBatchNo);
                dhHdrRecord.putString("UserId", strUserId);


                DHash dhDErecord1 = new DHash();
                dhDErecord1.putString("TxnType", strTxnType);
                dhDErecord1.putString("DebitModule", strDebitModule);
                dhDErecord1.putString("DebitScheme", strDebitScheme);
                dhDErecord1.putString("DebitAccno", strDebitAccno);
                dhDErecord1.putLong("DebitAccountISN", lngDebitAccnoISN);
                dhDErecord1.putString("CurrencyCode", strDrCurrencyCode1);
                dhDErecord1.putDouble("Amount", dblDrAmount1);
                dhDErecord1.putDouble("BillToBaseNotionalRate", dblDrBillToBaseNotionalRate1);
                dhDErecord1.putString("InstrumentType", strDrInstrumentType1);
                dhDErecord1.putString("Particulars", strDrParticulars1);
                dhDErecord1.putString("TransStatus", strDrTransStatus1);
                dhDErecord1.putString("ExceptionalTxn", strDrExceptionalTxn1);
                System.out.println("\n********************8673***************\n");
                DHash dhCRecord2 = new DHash();
                dhCRecord2.putString("TxnType", strTxnType);
                dhCRecord2.putString("CreditModule", strCreditModule);
                dhCRecord2.putString("CreditScheme", strCreditScheme);
                dhCRecord2.putString("CreditAccno", strCreditAccno);
                dhCRecord2.putLong("CreditAccountISN", lngCreditAccnoISN);
                dhCRecord2.putString("CurrencyCode", strDrCurrencyCode2);
                dhCRecord2.putDouble("Amount", dblDrAmount1);
                dhCRecord2.putDouble("BillToBaseNotionalRate", dblDrBillToBaseNotionalRate2);
                dhCRecord2.putString("InstrumentType", strDrInstrumentType2);
                dhCRecord2.putString("Particulars", strDrParticulars2);
                dhCRecord2.putString("TransStatus", strDrTransStatus1);
                dhCRecord2.putString("ExceptionalTxn", strDrExceptionalTxn1);

                DHash dhCRecord4 = new DHash();
                dhCRecord4.putString("TxnType", strTxnType);
                dhCRecord4.putString("DebitModule", strSchemeModuleSuspLiab);
                dhCRecord4.putString("DebitScheme", strSchemeNoSuspLiab);
                dhCRecord4.putString("DebitAccno", strSchemeLiabAccNoSuspLiab);
                dhCRecord4.putLong("DebitAccountISN", lngSchemeLiabAccISNSuspLiab);
                dhCRecord4.putString("CurrencyCode", strCurrencyCode13);
                dhCRecord4.putDouble("Amount", dblDrAmount1);
                dhCRecord4.putDouble("BillToBaseNotionalRate", dblDrBillToBaseNotionalRate2);
                dhCRecord4.putString("InstrumentType", strDrInstrumentType2);
                dhCRecord4.putString("Particulars", strParticulars13);
                dhCRecord4.putString("TransStatus", strDrTransStatus1);
                dhCRecord4.putString("ExceptionalTxn", strDrExceptionalTxn1);

                DHash dhCRecord5 = new DHash();
                dhCRecord5.putString("TxnType", strTxnType);
                dhCRecord5.putString("CreditModule", strSchemeModuleSuspAsset);
                dhCRecord5.putString("CreditScheme", strSchemeNoSuspAsset);
                dhCRecord5.putString("CreditAccno", strSchemeLiabAccNoSuspAsset);
                // The suspense asset account is stored twice, under plain and "1"-suffixed keys.
                dhCRecord5.putLong("CreditAccountISN", lngSchemeLiabAccISNSuspAsset);
                dhCRecord5.putString("CreditModule1", strSchemeModuleSuspAsset);
                dhCRecord5.putString("CreditScheme1", strSchemeNoSuspAsset);
                dhCRecord5.putString("CreditAccno1", strSchemeLiabAccNoSuspAsset);
                dhCRecord5.putLong("CreditAccountISN1", lngSchemeLiabAccISNSuspAsset);
                dhCRecord5.putString("CurrencyCode", strCrCurrencyCode4);
                dhCRecord5.putDouble("Amount", dblAmount14);
                dhCRecord5.putDouble("BillToBaseNotionalRate", dblBillToBaseNotionalRate4);
                dhCRecord5.putString("InstrumentType", strInstrumentType4);
                dhCRecord5.putString("Particulars", strParticulars14);
                dhCRecord5.putString("TransStatus", strDrTransStatus1);
                dhCRecord5.putString("ExceptionalTxn", strDrExceptionalTxn1);

                // Complex2 replaces the currency and rate of all four legs with the header values.
                // Complex3 sets the currency to AcctCurrency and adds an account-to-base rate: the
                // notional rate on the first two legs and the exchange rate on the suspense legs.
                // The BillToBaseNotionalRate set earlier stays on each leg alongside it.
                if (strComplex.equalsIgnoreCase("Complex2")) {
                    System.out.println("\n********************8747 if ***************\n");

                    dhDErecord1.putDouble("BillToBaseNotionalRate", dblBillToBaseNotionalRateHDR);
                    dhDErecord1.putString("CurrencyCode", strCurrencyCodeHDR);

                    dhCRecord2.putString("CurrencyCode", strCurrencyCodeHDR);
                    dhCRecord2.putDouble("BillToBaseNotionalRate", dblBillToBaseNotionalRateHDR);

                    dhCRecord4.putString("CurrencyCode", strCurrencyCodeHDR);
                    dhCRecord4.putDouble("BillToBaseNotionalRate", dblBillToBaseNotionalRateHDR);

                    dhCRecord5.putString("CurrencyCode", strCurrencyCodeHDR);
                    dhCRecord5.putDouble("BillToBaseNotionalRate", dblBillToBaseNotionalRateHDR);
                } else  {
                    System.out.println("\n********************8762 else *************** ");

                    dhDErecord1.putDouble("AcctToBaseCyNotionalRate", dblAcctToBaseCyNotionalRate);
                    dhDErecord1.putString("CurrencyCode", strAcctCurrency1);

                    dhCRecord2.putString("CurrencyCode", strAcctCurrency1);
                    dhCRecord2.putDouble("AcctToBaseCyNotionalRate", dblAcctToBaseCyNotionalRate);

                    dhCRecord4.putString("CurrencyCode", strAcctCurrency1);
                    dhCRecord4.putDouble("AcctToBaseCyExchRate", dblAcctToBaseCyExchRate);

                    dhCRecord5.putString("CurrencyCode", strAcctCurrency1);
                    dhCRecord5.putDouble("AcctToBaseCyExchRate", dblAcctToBaseCyExchRate);
                }

                // Both totals take the same local amount, so the header always balances. For
                // example, a local amount of 250.00 gives 250.00 debit and 250.00 credit.
                DHash dhHdrTotals = new DHash();
                dhHdrTotals.putDouble("TotalDebitAmount", dblLcyAmount1);
                dhHdrTotals.putDouble("TotalCreditAmount", dblLcyAmount1);

                dhHdrTotals.putString("Status", strStatusHdr);
                dhHdrTotals.putString("InstrumentType", strInstrumentTypeHdr);
                dhHdrTotals.putString("InstrumentCurr", strInstrumentCurrencyHdr);
                dhHdrTotals.putString("OperatorId", strUserId);
                dhHdrTotals.putString("TxnType", strTxnType);

                DHash dhValues1 = new DHash();
                dhValues1.putDouble("LCYAmount", dblLcyAmount1);
                dhValues1.putInt("DebitSrlNo", intDebitSr);
                dhValues1.putInt("CreditSrlNo", intCreditSr);

                // createTransCmplx23 receives these items by position, so inserting or reordering
                // one shifts every later index. Index 8 holds the count as an Integer.
                alstValues1.add(0, rsScheme);
                alstValues1.add(1, dhHdrRecord);
                alstValues1.add(2, dhDErecord1);
                alstValues1.add(3, dhCRecord2);
                alstValues1.add(4, dhCRecord4);
                alstValues1.add(5, dhCRecord5);
                alstValues1.add(6, dhHdrTotals);
                alstValues1.add(7, dhValues1);
                alstValues1.add(8, new Integer(intCount));

                batchHeaderCtlr.createTransCmplx23(alstValues1);
            }
            // The account master is updated for every product type except "OT", using the original
            // dblAmount rather than the local amount and the scheme account ISN. This runs after
            // posting and only for entry type "E".
            if (!strProductType.equalsIgnoreCase("OT")) {
                batchHeaderCtlr.updateAccountMaster(strTxnIndicator, dblAmount, lngSchemeLiabAccISN);
            }
        }

        // A "D" entry posts one debit on the suspense liability account in base currency at rate
        // 1.00, with status "E" and a blank instrument type. "Ind" is always "TRDR" whatever
        // strTxnIndicator holds. The serial numbers are used as getRecordCount returned them.
        if (strEntryType.equalsIgnoreCase("D")) {
            System.out.println("\n IN D into the if(strEntryType.equalsIgnoreCase(C) || strEntryType.equalsIgnoreCase(D))\n");
            ArrayList alstValues = new ArrayList();
            DHash dhDErecord1 = new DHash();
            dhDErecord1.putLong("BatchNo", lngBatchNo);
            dhDErecord1.putInt("CrSr", intCreditSr);
            dhDErecord1.putInt("DrSr", intDebitSr);
            dhDErecord1.putDate("CurrentDay", dtBatchDate);
            dhDErecord1.putString("Ind", "TRDR");
            dhDErecord1.putString("TxnType", strTxnType);
            dhDErecord1.putString("Bank", strBank);
            dhDErecord1.putString("Branch", strBranch);
            dhDErecord1.putString("Module", strSchemeModuleSuspLiab);
            dhDErecord1.putString("Scheme", strSchemeNoSuspLiab);
            dhDErecord1.putString("Accno", strSchemeLiabAccNoSuspLiab);
            dhDErecord1.putLong("AccountISN", lngSchemeLiabAccISNSuspLiab);
            dhDErecord1.putString("BaseCurrency", strBaseCurrency);
            dhDErecord1.putDouble("Amount", dblAmount);
            dhDErecord1.putDouble("ExchRate", 1.00);
            dhDErecord1.putString("InstrumentType", " ");
            dhDErecord1.putString("Particulars", strParticulars1);
            dhDErecord1.putString("TransStatus", "E");
            dhDErecord1.putString("ExceptionalTxn", strDrExceptionalTxn1);
            dhDErecord1.putString("UserId", strUserId);
            DHash dhValues1 = new DHash();
            dhValues1.putString("InstrumentCurr", strBaseCurrency);
            dhValues1.putString("Status", "T");

            // The contra-entry list is positional: 0 the record, 1 the header values, 2 the entry
            // type, 3 the count as an Integer.
            alstValues.add(0, dhDErecord1);
            alstValues.add(1, dhValues1);
            alstValues.add(2, strEntryType);
            alstValues.add(3, new Integer(intCount));
            System.out.println("111111111Before call to createContraEntriesCorD  for debit(ArrayList alstValues) in strEntry type =D");
            batchHeaderCtlr.createContraEntriesCorD(alstValues);
            System.out.println("11111111After call to createContraEntriesCorD(ArrayList alstValues) ");
        }

        // A "C" entry mirrors the "D" entry on the suspense asset account, with "Ind" always
        // "TRCR". The particulars and exceptional flag come from the same inputs as the "D" entry.
        if (strEntryType.equalsIgnoreCase("C")) {
            System.out.println("\n IN C into the if(strEntryType.equalsIgnoreCase(C) || strEntryType.equalsIgnoreCase(D))\n");
            ArrayList alstValues = new ArrayList();

            DHash dhCRecord = new DHash();
            dhCRecord.putLong("BatchNo", lngBatchNo);
            dhCRecord.putInt("CrSr", intCreditSr);
            dhCRecord.putInt("DrSr", intDebitSr);
            dhCRecord.putDate("CurrentDay", dtBatchDate);
            dhCRecord.putString("Ind", "TRCR");
            dhCRecord.putString("TxnType", strTxnType);
            dhCRecord.putString("Bank", strBank);
            dhCRecord.putString("Branch", strBranch);
            dhCRecord.putString("Module", strSchemeModuleSuspAsset);
            dhCRecord.putString("Scheme", strSchemeNoSuspAsset);
            dhCRecord.putString("Accno", strSchemeLiabAccNoSuspAsset);
            dhCRecord.putLong("AccountISN", lngSchemeLiabAccISNSuspAsset);
            dhCRecord.putString("BaseCurrency", strBaseCurrency);
            dhCRecord.putDouble("Amount", dblAmount);
            dhCRecord.putDouble("ExchRate", 1.0);
            dhCRecord.putString("InstrumentType", " ");
            dhCRecord.putString("Particulars", strParticulars1);
            dhCRecord.putString("TransStatus", "E");
            dhCRecord.putString("ExceptionalTxn", strDrExceptionalTxn1);
            dhCRecord.putString("UserId", strUserId);

            DHash dhValues1 = new DHash();
            dhValues1.putString("InstrumentCurr", strBaseCurrency);
            dhValues1.putString("Status", "T");

            alstValues.add(0, dhCRecord);
            alstValues.add(1, dhValues1);
            alstValues.add(2, strEntryType);
            alstValues.add(3, new Integer(intCount));
            System.out.println("2222222Before call to createContraEntriesCorD  for debit(ArrayList alstValues) in strEntryType =c ");
            batchHeaderCtlr.createContraEntriesCorD(alstValues);
            System.out.println("33333333After call to createContraEntriesCorD(ArrayList alstValues) ");
        }

    }
}
