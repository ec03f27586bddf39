package dm.ejb.bills;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * BillCtlrEJB is the session bean that performs the bill transactions and creates their batch
 * entries.
 */
public class BillCtlrEJB implements SessionBean {

    /**
     * Used only for query 9616 in createInstantCrRecsForOBCDisHonour.
     */
    private DataCtlr dataCtlr;

    /**
     * Source of the MainCtlr home used to read the bills scheme parameters.
     */
    private EJBHomeCache homeCache;

    private MainCtlr mainCtlr;

    private MainCtlrHome mainCtlrHome;

    /**
     * Every method calls this controller without a null check, so it must be set before any bill
     * method runs.
     */
    private BtchHdrCtlr batchHdrCtlr;

    private String clearingModeCode = "L";

    public static Class cachedClass;
    
    /**
     * This method creates the reverse contra entries for an OBC dishonour through the batch
     * header controller.
     * 
     * @param dshParam is of type DHash and holds the keys strFlag, strBillChequeType,
     *        strBillScheme, dblExchangeRate, dblAmount, lngBatchNo, strCurrencyCode, strBank,
     *        strBranch, strUserId, blnBgLc, dtBatchDate and, depending on the flag, strInstCode,
     *        strInstrCode or strBillCheque; optionally strBillSrlNo, dblBillExchangeRate and
     *        Series.
     * @exception java.lang.Exception
     */
    public void reverseContraForOBCDisHonour(DHash dshParam) throws Exception {

        try {

            // Reading the parameter values
            String flag = dshParam.getString("strFlag");
            String billChequeType = dshParam.getString("strBillChequeType");
            String billScheme = dshParam.getString("strBillScheme");
            double exchangeRate = dshParam.getDouble("dblExchangeRate");
            double actualAmount = dshParam.getDouble("dblAmount");
            String billSrlNo = null;
            if (dshParam.containsKey("strBillSrlNo"))
                billSrlNo = dshParam.getString("strBillSrlNo");

            // A bill-level rate, when present, replaces dblExchangeRate. It is used both for the
            // LCY amount and for the ExchangeRate stored on the credit and debit records.
            if (dshParam.containsKey("dblBillExchangeRate"))
                exchangeRate = dshParam.getDouble("dblBillExchangeRate");

            // Local-currency amount is the instrument amount times the rate. For example, 100.0 at
            // 82.5 gives 8250.0, and that same value goes into the credit, debit, batch and LCY
            // records.
            double lcyAmount = actualAmount * exchangeRate;

            String transStatus = "E";
            long batchNo = dshParam.getLong("lngBatchNo");
            String currencyCode = dshParam.getString("strCurrencyCode");
            String bankCode = dshParam.getString("strBank");
            String branchCode = dshParam.getString("strBranch");
            String instrumentType = "";
            String txnType = "";
            String series = "";
            if (dshParam.containsKey("Series"))
                series = dshParam.getString("Series");
            // The flag picks the transaction type. OBC takes its instrument type from strInstCode,
            // IBC leaves the instrument type empty, and FIBC takes it from strInstrCode. FOBC
            // becomes FOBC when strBillCheque is "B" and FOCC otherwise. Any other flag leaves
            // both the type and the instrument type empty.
            if (flag.equals("OBC")) {
                txnType = "OBC";
                instrumentType = dshParam.getString("strInstCode");
            } else if (flag.equals("IBC"))
                txnType = "IBC";
            else if (flag.equals("FIBC")) {
                txnType = "FIBC";
                instrumentType = dshParam.getString("strInstrCode");
                // A Java null and the literal text "null" are both treated as no instrument code,
                // so the records carry "" instead.
                if (instrumentType == null
                        || instrumentType.equalsIgnoreCase("null"))
                    instrumentType = "";
            } else if (flag.equals("FOBC")) {
                String cheque = dshParam.getString("strBillCheque");
                if (cheque.equals("B"))
                    txnType = "FOBC";
                else
                    txnType = "FOCC";
            }

            String exceptionalTxn = "N";
            String userId = dshParam.getString("strUserId");
            boolean bgLc = dshParam.getBoolean("blnBgLc");
            // This value goes into the header as ContraOrReverseContra. It is the only place in
            // this class where that key is set.
            String flag1 = "R";

            Date currentDate = (Date) dshParam.getDate("dtBatchDate");

            DHash htblValues = null;

            // The credit and debit serial numbers and the record count all come from the batch
            // header for this bank, branch, batch number and batch date. The contra records below
            // reuse them as they are.
            htblValues = batchHdrCtlr.getRecordCount(bankCode, branchCode,
                    batchNo, currentDate);
            int creditSrlNo = htblValues.getInt("CreditSrlNo");
            int debitSrlNo = htblValues.getInt("DebitSrlNo");
            int count = htblValues.getInt("Count");
            // The home is looked up and a new MainCtlr is created on every call, and both are
            // stored in the bean fields, so each call replaces the ones left by the previous call.
            mainCtlrHome = (MainCtlrHome) homeCache
                    .getHome("dm.ejb.common.MainCtlrHome",
                            "MainCtlr", DMServers.SERVERIP,
                            DMServers.PORTNO,
                            DMServers.SERVERNAME);
            mainCtlr = mainCtlrHome.create();
            RowSet rsetParameters = mainCtlr.getRsBillsSchemePara(bankCode,
                    branchCode, billChequeType, billScheme);

            // Rewinding and then calling next() puts the cursor on the first row, and only that
            // row's contra liability columns are read. If the scheme has no row, next() returns
            // false, the getString call below throws, and the catch block turns that into an
            // EJBException.
            rsetParameters.beforeFirst();
            rsetParameters.next();
            String strContraLiabScheme = rsetParameters
                    .getString("CONTRALIABSCHEME");
            String strContraLiabModule = rsetParameters
                    .getString("CONTRALIABMODULE");
            String strContraLiabAccountNo = rsetParameters
                    .getString("CONTRALIABACCNO");
            long lngContraLiabAccountISN = rsetParameters
                    .getLong("CONTRALIABGLISN");
            // The row set is rewound again before it goes into the list, so whoever reads it from
            // slot 0 starts at the first row and not after it.
            rsetParameters.beforeFirst();
            // Every item is added at a fixed index, so the list always reaches createContraEntries
            // in this order: 0 scheme row set, 1 liability record, 2 credit record, 3 debit
            // record, 4 batch record, 5 LCY amount record, 6 header. Moving an add() call changes
            // what each slot holds.
            ArrayList arrLst = new ArrayList();

            // batch header values
            DHash htblHeader = new DHash();
            htblHeader.putString("ContraOrReverseContra", flag1);
            htblHeader.putBoolean("BgLc", bgLc);
            htblHeader.putInt("Count", count);
            htblHeader.putLong("BatchNo", batchNo);
            htblHeader.putDate("CurrentDate", currentDate);
            htblHeader.putString("Bank", bankCode);
            htblHeader.putString("Branch", branchCode);
            htblHeader.putString("strUserId", userId);
            htblHeader.putString("Series", series);
            arrLst.add(0, rsetParameters);

            // for creating Liability Records
            DHash htblLiabRec = new DHash();
            // When the transaction is not BG/LC, the liability keys are still written with empty
            // strings and zeros, so the liability record always has the same five keys.
            if (bgLc) {
                htblLiabRec.putString("LiabModule", strContraLiabModule);
                htblLiabRec.putString("LiabScheme", strContraLiabScheme);
                htblLiabRec.putString("LiabAccountNo", strContraLiabAccountNo);
                htblLiabRec
                        .putLong("LiabAccountISN", lngContraLiabAccountISN);
                // The contra liability GL ISN is stored as both the account ISN and the GL ISN.
                htblLiabRec.putLong("LiabGLISN", lngContraLiabAccountISN);
            } else {
                htblLiabRec.putString("LiabModule", "");
                htblLiabRec.putString("LiabScheme", "");
                htblLiabRec.putString("LiabAccountNo", "");
                htblLiabRec.putLong("LiabAccountISN", 0);
                htblLiabRec.putLong("LiabGLISN", 0);
            }
            arrLst.add(1, htblLiabRec);
            // for creating Credit Srl
            DHash htblCredit = new DHash();
            htblCredit.putInt("CreditSrlNo", creditSrlNo);
            htblCredit.putString("TxnType", txnType);
            htblCredit.putString("CurrencyCode", currencyCode);
            htblCredit.putDouble("Amount", actualAmount);
            htblCredit.putDouble("ExchangeRate", exchangeRate);
            htblCredit.putDouble("LCYAmount", lcyAmount);
            htblCredit.putString("InstrumentType", instrumentType);
            htblCredit.putString("TransStatus", transStatus);
            htblCredit.putString("ExceptionalTxn", exceptionalTxn);
            htblCredit.putString("strBillScheme", billScheme);
            // The bill serial number goes only on the credit record, and only when the caller
            // supplied it.
            if (billSrlNo != null)
                htblCredit.putString("strBillSrlNo", billSrlNo);
            arrLst.add(2, htblCredit);
            // for creating Debit Srl

            DHash htblDebit = new DHash();
            htblDebit.putInt("DebitSrlNo", debitSrlNo);
            htblDebit.putString("TxnType", txnType);
            htblDebit.putString("CurrencyCode", currencyCode);
            htblDebit.putDouble("Amount", actualAmount);
            htblDebit.putDouble("ExchangeRate", exchangeRate);
            htblDebit.putDouble("LCYAmount", lcyAmount);
            htblDebit.putString("InstrumentType", instrumentType);
            htblDebit.putString("TransStatus", transStatus);
            htblDebit.putString("ExceptionalTxn", exceptionalTxn);
            arrLst.add(3, htblDebit);

            // for creating Batch Records
            DHash htblBatch = new DHash();
            htblBatch.putInt("DebitSrlNo", debitSrlNo);
            htblBatch.putInt("CreditSrlNo", creditSrlNo);
            htblBatch.putDate("BatchCreateDate", currentDate);
            htblBatch.putString("TxnType", txnType);
            htblBatch.putDouble("LCYAmount", lcyAmount);
            htblBatch.putString("InstrumentType", instrumentType);
            htblBatch.putString("Status", transStatus);
            htblBatch.putString("InstrumentCurr", currencyCode);
            htblBatch.putString("OperatorId", userId);

            arrLst.add(4, htblBatch);
            DHash htblLcyAmount = new DHash();
            htblLcyAmount.putDouble("LCYAmount", lcyAmount);
            htblLcyAmount.putInt("DebitSrlNo", debitSrlNo);
            htblLcyAmount.putInt("CreditSrlNo", creditSrlNo);
            htblLcyAmount.putDate("BatchCreateDate", currentDate);
            htblLcyAmount.putString("TxnType", txnType);
            arrLst.add(5, htblLcyAmount);
            arrLst.add(6, htblHeader);
            batchHdrCtlr.createContraEntries(arrLst);
        } catch (Exception e) {

            // Every failure in this method reaches the caller as this EJBException with a fixed
            // message. That includes a missing key, an unknown row set column, an empty scheme row
            // and a failed remote call.
            throw new EJBException("Error in reverseContraForOBCDisHonour");
        }
    }
    
    /**
     * This method creates the instant credit records for the Outward Bill - Cheque (OBC)
     * dishonour transaction.
     * 
     * @param dshParam is of type DHash and holds the keys lngBatchNo, strBank, strBranch,
     *        strUserId, strBillChequeType, strBillScheme, strFlag, strInstrModule,
     *        strInstrScheme, strInstrAccountNo, lngInstrAccountISN, strBaseCurrency, dblAmount,
     *        strInstCode, strCustModule, strCustScheme, strCustAcctNo, lngCustAcctISN,
     *        dblLcyAmount, dtBatchDate, FROM_ADD_DISHONOUR and, for FOBC, strBillCheque;
     *        optionally Series.
     * @exception java.lang.Exception
     */

    public void createInstantCrRecsForOBCDisHonour(DHash dshParam)
            throws Exception {
        System.out
                .println("inside createInstantCrRecsForOBCDisHonour(DHash dshParam) "
                        + dshParam);

        // Reading the parameter values

        String exceptionalTxn = "N";

        long batchNo = dshParam.getLong("lngBatchNo");
        String bankCode = dshParam.getString("strBank");
        String branchCode = dshParam.getString("strBranch");
        String userId = dshParam.getString("strUserId");
        String billChequeType = dshParam.getString("strBillChequeType");
        String billScheme = dshParam.getString("strBillScheme");
        String strParticulars = "";
        String transType = "";
        String transStatus = "";
        String strParticulars1 = "";
        String series = "";
        String flag = dshParam.getString("strFlag");
        if (dshParam.containsKey("Series"))
            series = dshParam.getString("Series");
        // Only OBC sets the narration texts. FOBC/FOCC records carry empty particulars, and any
        // other flag leaves the transaction type empty as well.
        if (flag.equals("OBC")) {
            transType = "OBC";
            strParticulars = "ByInstantCrforOBC";
            strParticulars1 = "ToInstantCrforOBC";
        } else if (flag.equals("FOBC")) {
            String cheque = dshParam.getString("strBillCheque");
            if (cheque.equals("B"))
                transType = "FOBC";
            else
                transType = "FOCC";
        }

        // The credit leg goes to the instrument account and the debit leg goes to the customer
        // account, both for the same base-currency amount.
        String creditDrCrInd = "TRCR";
        String creditModule = dshParam.getString("strInstrModule");
        String creditScheme = dshParam.getString("strInstrScheme");
        String creditAccno = dshParam.getString("strInstrAccountNo");
        long lngCreditAccountISN = dshParam.getLong("lngInstrAccountISN");
        String baseCurrency = dshParam.getString("strBaseCurrency");
        double actualAmount = dshParam.getDouble("dblAmount");
        String instrumentType = dshParam.getString("strInstCode");
        transStatus = "E";
        exceptionalTxn = "N";
        String debitDrCrInd = "TRDR";
        String debitModule = dshParam.getString("strCustModule");
        String debitScheme = dshParam.getString("strCustScheme");
        String debitAccno = dshParam.getString("strCustAcctNo");
        long lngDebitAccountISN = dshParam.getLong("lngCustAcctISN");
        System.out.println("strCreditModule : " + creditModule
                + " : strCreditScheme : " + creditScheme
                + " : strCreditAccno : " + creditAccno
                + " : lngCreditAccountISN : " + lngCreditAccountISN
                + " : strInstrModule : " + debitModule + " :  strInstrScheme : "
                + debitScheme + " : strInstrAccno : " + debitAccno
                + " : lngInstrAccountISN : " + lngDebitAccountISN);
        // The LCY amount is taken from the caller and is not recomputed from dblAmount. It is used
        // for both batch totals, so the debit and credit totals are always equal.
        double LCYAmt = dshParam.getDouble("dblLcyAmount");
        Date currentDate = (Date) dshParam.getDate("dtBatchDate");
        // getting srl no from batch controller
        DHash htblValues = batchHdrCtlr.getRecordCount(bankCode, branchCode,
                batchNo, currentDate);
        int creditSrlNo = htblValues.getInt("CreditSrlNo");
        int debitSrlNo = htblValues.getInt("DebitSrlNo");
        int count = htblValues.getInt("Count");
        // when not called from add dishonour, the serial numbers follow the batch's last one

        if (dshParam.getString("FROM_ADD_DISHONOUR").equalsIgnoreCase("null")) {
            Vector vctType = new Vector();
            Vector vctValue = new Vector();
            // The type list and the value list must stay in the same order. The batch number is
            // bound as text while being declared "long".
            vctType.addElement("String");// bank
            vctType.addElement("String");// branch
            vctType.addElement("long");// batchNo
            vctValue.addElement(bankCode);
            vctValue.addElement(branchCode);
            vctValue.addElement(String.valueOf(batchNo));
            RowSet rset = dataCtlr.getRowSet(9616, vctType, vctValue);
            // Only the first column of the first row is used, so the query must return at least
            // one row.
            rset.first();
            // The credit serial number is the value read plus one, and the debit serial number
            // follows it. For example, 14 gives credit 15 and debit 16.
            creditSrlNo = rset.getInt(1) + 1;
            debitSrlNo = creditSrlNo + 1;
        }

        ArrayList arrLst = new ArrayList();
        // Batch number, date, bank, branch, user and series are put only on the credit hash, not
        // on the debit hash.
        DHash txnValuesCr = new DHash();
        txnValuesCr.putLong("BatchNo", batchNo);
        txnValuesCr.putInt("CreditSr", creditSrlNo);
        txnValuesCr.putDate("CurrentDay", currentDate);
        txnValuesCr.putString("CrInd", creditDrCrInd);
        txnValuesCr.putString("strTxnType", transType);
        txnValuesCr.putString("Bank", bankCode);
        txnValuesCr.putString("Branch", branchCode);
        txnValuesCr.putString("CreditModule", creditModule);
        txnValuesCr.putString("CreditScheme", creditScheme);
        txnValuesCr.putString("CreditAccno", creditAccno);
        txnValuesCr.putLong("CreditAccountISN", lngCreditAccountISN);
        txnValuesCr.putString("BaseCurrency", baseCurrency);
        txnValuesCr.putDouble("Amount", actualAmount);
        txnValuesCr.putString("InstrumentType", instrumentType);
        txnValuesCr.putString("Particulars", strParticulars);
        txnValuesCr.putString("TransStatus", transStatus);
        txnValuesCr.putString("ExceptionalTxn", exceptionalTxn);
        txnValuesCr.putString("UserId", userId);
        txnValuesCr.putString("Series", series);

        DHash txnValuesDr = new DHash();
        txnValuesDr.putInt("DebitSr", debitSrlNo);
        txnValuesDr.putString("CrInd", debitDrCrInd);
        txnValuesDr.putString("strTxnType", transType);
        txnValuesDr.putString("DebitModule", debitModule);
        txnValuesDr.putString("DebitScheme", debitScheme);
        txnValuesDr.putString("DebitAccno", debitAccno);
        txnValuesDr.putLong("DebitAccountISN", lngDebitAccountISN);
        txnValuesDr.putString("BaseCurrency", baseCurrency);
        txnValuesDr.putDouble("Amount", actualAmount);
        txnValuesDr.putString("InstrumentType", instrumentType);
        txnValuesDr.putString("Particulars", strParticulars1);
        txnValuesDr.putString("TransStatus", transStatus);
        txnValuesDr.putString("ExceptionalTxn", exceptionalTxn);

        // batch totals and serial numbers
        DHash htblBillBatch = new DHash();
        htblBillBatch.putDouble("TotalDebitAmount", LCYAmt);
        htblBillBatch.putDouble("TotalCreditAmount", LCYAmt);
        htblBillBatch.putInt("DebitSrlNo", debitSrlNo);
        htblBillBatch.putInt("CreditSrlNo", creditSrlNo);
        htblBillBatch.putString("Status", transStatus);
        htblBillBatch.putString("InstrumentType", instrumentType);
        htblBillBatch.putString("InstrumentCurr", baseCurrency);
        htblBillBatch.putString("TxnType", transType);
        // The list order is fixed: 0 credit leg, 1 debit leg, 2 batch totals and serial numbers, 3
        // record count as an Integer.
        arrLst.add(0, txnValuesCr);
        arrLst.add(1, txnValuesDr);
        arrLst.add(2, htblBillBatch);
        arrLst.add(3, new Integer(count));

        batchHdrCtlr.createContraEntriesN(arrLst);

    }
    
    /**
     * This method creates the debit charges for the Outward Bill - Cheque(OBC) dishonour
     * transaction.
     * 
     * @param dshParam is of type DHash and holds the keys strCustScheme, strCustModule,
     *        strCustAcctNo, lngCustAcctISN, lngBatchNo, strBaseCurrency, dblActAmount, strBank,
     *        strBranch, strInstCode, strParticulars, strUserId, strBillChequeType,
     *        strBillScheme, strFlag, dtBatchDate and, for FOBC, strBillCheque; optionally
     *        Series, strExceptionalTxn and strExcpCode.
     * @exception java.lang.Exception
     */

    public void createDebitChargesForOBCDisHonour(DHash dshParam)
            throws Exception {

        System.out.println("   33340 : createDebitChargesForOBCDisHonour : dshParam="+dshParam);
        
        String remarks = null;
        String reason = null;
        String contraType = null;
        long seqNo = 0;

        String scheme = dshParam.getString("strCustScheme");
        String module = dshParam.getString("strCustModule");
        String accno = dshParam.getString("strCustAcctNo");
        long lngAccountISN = dshParam.getLong("lngCustAcctISN");

        String series = "";
        if (dshParam.containsKey("Series"))
            series = dshParam.getString("Series");
        String drCrInd = "D";
        String transStatus = "E";

        long batchNo = dshParam.getLong("lngBatchNo");
        String currencyCode = dshParam.getString("strBaseCurrency");
        double actualAmount = dshParam.getDouble("dblActAmount");
        // The charge is taken in base currency, so the rate passed on as ExchRate is always 1.
        double exchangeRate = 1;
        double lcyAmount = actualAmount;
        String bankCode = dshParam.getString("strBank");
        String branchCode = dshParam.getString("strBranch");
        String txnType = "";
        String instrumentType = dshParam.getString("strInstCode");
        String particulars = dshParam.getString("strParticulars");
        // Without strExceptionalTxn the exceptional flag is sent as an empty string, not "N" as in
        // the other methods. strExcpCode also defaults to "", and both keys are always written to
        // the record.
        String exceptionalTxn = "";
        if (dshParam.containsKey("strExceptionalTxn"))
            exceptionalTxn = dshParam.getString("strExceptionalTxn");
        String strExceptionalTxn = "";
        if (dshParam.containsKey("strExcpCode"))
            strExceptionalTxn = dshParam.getString("strExcpCode");

        String userId = dshParam.getString("strUserId");
        String billChequeType = dshParam.getString("strBillChequeType");
        String billScheme = dshParam.getString("strBillScheme");
        String flag = dshParam.getString("strFlag");
        // Only OBC and FOBC/FOCC set a transaction type. Any other flag sends an empty TxnType.
        if (flag.equals("OBC")) {
            txnType = "OBC";

        } else if (flag.equals("FOBC")) {
            String cheque = dshParam.getString("strBillCheque");
            if (cheque.equals("B"))
                txnType = "FOBC";
            else
                txnType = "FOCC";
        }
        Date currentDate = (Date) dshParam.getDate("dtBatchDate");

        DHash htblValues = batchHdrCtlr.getRecordCount(bankCode, branchCode,
                batchNo, currentDate);
        System.out.println("   33438 : createDebitChargesForOBCDisHonour  after getRecordCount: htblValues ="+htblValues);
        // The serial numbers come straight from the batch header. Unlike the instant credit path,
        // no query is made here to move them past the batch's last entry.
        int creditSrlNo = htblValues.getInt("CreditSrlNo");
        int debitSrlNo = htblValues.getInt("DebitSrlNo");
        int count = htblValues.getInt("Count");
        ArrayList arrLst = new ArrayList();
        DHash txnHashB = new DHash();

        txnHashB.putLong("BatchNo", batchNo);
        txnHashB.putInt("CrSr", creditSrlNo);
        txnHashB.putInt("DrSr", debitSrlNo);
        txnHashB.putDate("CurrentDay", currentDate);
        // The TRDR indicator here and drCrInd "D" at slot 2 both mark this single-leg entry as a
        // debit. Keep them in step.
        txnHashB.putString("Ind", "TRDR");
        txnHashB.putString("TxnType", txnType);
        txnHashB.putString("Bank", bankCode);
        txnHashB.putString("Branch", branchCode);
        System.out.println("**********module**111*444******" + module);
        txnHashB.putString("Module", module);
        txnHashB.putString("Scheme", scheme);
        txnHashB.putString("Accno", accno);
        txnHashB.putLong("AccountISN", lngAccountISN);
        txnHashB.putString("BaseCurrency", currencyCode);
        txnHashB.putDouble("Amount", actualAmount);
        txnHashB.putDouble("ExchRate", exchangeRate);
        txnHashB.putString("InstrumentType", instrumentType);
        txnHashB.putString("Particulars", particulars);
        txnHashB.putString("TransStatus", transStatus);
        txnHashB.putString("ExceptionalTxn", exceptionalTxn);
        txnHashB.putString("strExcpCode", strExceptionalTxn);
        txnHashB.putString("UserId", userId);
        txnHashB.putString("Series", series);

        DHash htblFinal = new DHash();
        htblFinal.putString("InstrumentCurr", currencyCode);
        System.out.println("**********htblCrDr**111*444******" + txnHashB);
        // The list order is fixed: 0 entry details, 1 instrument currency, 2 debit/credit
        // indicator, 3 record count as an Integer.
        arrLst.add(0, txnHashB);
        arrLst.add(1, htblFinal);
        arrLst.add(2, drCrInd);
        arrLst.add(3, new Integer(count));
        batchHdrCtlr.createContraEntriesCorD(arrLst);
    }

    /**
     * This method is used to credit the charge account for the Outward Bill - Cheque(OBC)
     * dishonour transaction.
     * 
     * @param dshParam is of type DHash and holds the keys strChargeScheme, strChargeModule,
     *        strChargeAccountNo, lngChargeAccountISN, lngBatchNo, strBaseCurrency,
     *        dblActualCharge, strBank, strBranch, strInstCode, strParticulars, strUserId,
     *        strBillChequeType, strBillScheme, strFlag, dtBatchDate and, for FOBC,
     *        strBillCheque; optionally Series.
     * @exception java.lang.Exception
     */

    public void creditChargeGLPLForOBCDisHonour(DHash dshParam)
            throws Exception {

        String chargeScheme = dshParam.getString("strChargeScheme");
        String chargeModule = dshParam.getString("strChargeModule");
        String chargeAccNo = dshParam.getString("strChargeAccountNo");
        long lngChargeAcctISN = dshParam.getLong("lngChargeAccountISN");
        // "C" at slot 2, together with the TRCR indicator below, makes this a credit to the charge
        // account. It is the counterpart of the customer debit made by
        // createDebitChargesForOBCDisHonour.
        String drCrInd = "C";
        String transStatus = "E";

        long batchNo = dshParam.getLong("lngBatchNo");
        String currencyCode = dshParam.getString("strBaseCurrency");
        double actualCharge = dshParam.getDouble("dblActualCharge");
        // The charge is in base currency, so the rate passed on is always 1.
        double exchangeRate = 1;
        double lcyAmount = actualCharge;
        String bankCode = dshParam.getString("strBank");
        String branchCode = dshParam.getString("strBranch");
        String txnType = "";

        String instrumentType = dshParam.getString("strInstCode");
        String particulars = dshParam.getString("strParticulars");
        String exceptionalTxn = "N";

        String userId = dshParam.getString("strUserId");
        String billChequeType = dshParam.getString("strBillChequeType");
        String billScheme = dshParam.getString("strBillScheme");
        String flag = dshParam.getString("strFlag");

        // OBC and FOBC/FOCC are the only flags that set a transaction type. Any other flag sends
        // an empty TxnType.
        if (flag.equals("OBC")) {
            txnType = "OBC";
        } else if (flag.equals("FOBC")) {
            String cheque = dshParam.getString("strBillCheque");
            if (cheque.equals("B"))
                txnType = "FOBC";
            else
                txnType = "FOCC";
        }

        Date currentDate = (Date) dshParam.getDate("dtBatchDate");

        DHash htblValues = batchHdrCtlr.getRecordCount(bankCode, branchCode,
                batchNo, currentDate);
        int creditSrlNo = htblValues.getInt("CreditSrlNo");
        int debitSrlNo = htblValues.getInt("DebitSrlNo");
        int count = htblValues.getInt("Count");
        ArrayList arrLst = new ArrayList();
        DHash txnHashB = new DHash();

        txnHashB.putLong("BatchNo", batchNo);
        txnHashB.putInt("CrSr", creditSrlNo);
        txnHashB.putInt("DrSr", debitSrlNo);
        txnHashB.putDate("CurrentDay", currentDate);
        txnHashB.putString("Ind", "TRCR");
        txnHashB.putString("TxnType", txnType);
        txnHashB.putString("Bank", bankCode);
        txnHashB.putString("Branch", branchCode);
        txnHashB.putString("Module", chargeModule);
        txnHashB.putString("Scheme", chargeScheme);
        txnHashB.putString("Accno", chargeAccNo);
        txnHashB.putLong("AccountISN", lngChargeAcctISN);
        txnHashB.putString("BaseCurrency", currencyCode);
        txnHashB.putDouble("Amount", actualCharge);
        txnHashB.putDouble("ExchRate", exchangeRate);
        txnHashB.putString("InstrumentType", instrumentType);
        txnHashB.putString("Particulars", particulars);
        txnHashB.putString("TransStatus", transStatus);
        txnHashB.putString("ExceptionalTxn", exceptionalTxn);
        txnHashB.putString("UserId", userId);
        // Series defaults to "" when the key is absent, the same as in the other methods.
        String series = "";
        if (dshParam.containsKey("Series"))
            series = dshParam.getString("Series");
        txnHashB.putString("Series", series);

        DHash htblFinal = new DHash();
        htblFinal.putString("InstrumentCurr", currencyCode);

        arrLst.add(0, txnHashB);
        arrLst.add(1, htblFinal);
        arrLst.add(2, drCrInd);
        arrLst.add(3, new Integer(count));
        System.out.println("***************in before contra entries***********");
        batchHdrCtlr.createContraEntriesCorD(arrLst);

    }

    /**
     * This method debits the customer with the other bank charges for the Outward Bill -
     * Cheque(OBC) dishonour transaction.
     * 
     * @param dshParam is of type DHash and holds the keys strCustScheme, strCustModule,
     *        strCustAcctNo, lngCustAcctISN, lngBatchNo, strCurrencyCode, dblOtherBankChrgs,
     *        dblExchangeRate, strBank, strBranch, strInstCode, strUserId, strBillChequeType,
     *        strBillScheme, strFlag, dtBatchDate and, depending on the flag, particulars or
     *        strBillCheque; optionally Series.
     * @exception java.lang.Exception
     */
    public void debitCustomerOtherChargesForOBCDisHonour(DHash dshParam)
            throws Exception {

        String remarks = null;
        String reason = null;
        String contraType = null;
        long seqNo = 0;

        String scheme = dshParam.getString("strCustScheme");
        String module = dshParam.getString("strCustModule");
        String accno = dshParam.getString("strCustAcctNo");
        long lngAccountISN = dshParam.getLong("lngCustAcctISN");

        String series = "";
        if (dshParam.containsKey("Series"))
            series = dshParam.getString("Series");
        // A single debit leg is marked by "D" at slot 2 and by TRDR in the entry. Both must agree.
        String drCrInd = "D";
        String transStatus = "E";

        long batchNo = dshParam.getLong("lngBatchNo");
        // Unlike the charge methods, this amount is in the instrument currency from
        // strCurrencyCode. That currency is sent under BaseCurrency and InstrumentCurr, with the
        // caller's rate under ExchRate.
        String currencyCode = dshParam.getString("strCurrencyCode");
        double otherBankCharges = dshParam.getDouble("dblOtherBankChrgs");
        double exchangeRate = dshParam.getDouble("dblExchangeRate");
        double lcyAmount = otherBankCharges * exchangeRate;
        String bankCode = dshParam.getString("strBank");
        String branchCode = dshParam.getString("strBranch");
        String txnType = "";
        String instrumentType = dshParam.getString("strInstCode");
        // For OBC the caller's particulars are appended in brackets. For example, "cheque 42"
        // gives "To OBC Other Bank Charges(cheque 42)". FOBC/FOCC keeps the plain text.
        String particulars = "To OBC Other Bank Charges";
        String exceptionalTxn = "N";

        String userId = dshParam.getString("strUserId");
        String billChequeType = dshParam.getString("strBillChequeType");
        String billScheme = dshParam.getString("strBillScheme");
        String flag = dshParam.getString("strFlag");
        // Any flag other than OBC or FOBC leaves TxnType empty and the particulars without the
        // bracketed suffix.
        if (flag.equals("OBC")) {
            txnType = "OBC";
            particulars = particulars + "("
                    + dshParam.getString("particulars") + ")";
        } else if (flag.equals("FOBC")) {
            String cheque = dshParam.getString("strBillCheque");
            if (cheque.equals("B"))
                txnType = "FOBC";
            else
                txnType = "FOCC";
        }

        Date currentDate = (Date) dshParam.getDate("dtBatchDate");

        DHash htblValues = batchHdrCtlr.getRecordCount(bankCode, branchCode,
                batchNo, currentDate);
        int creditSrlNo = htblValues.getInt("CreditSrlNo");
        int debitSrlNo = htblValues.getInt("DebitSrlNo");
        int count = htblValues.getInt("Count");
        ArrayList arrLst = new ArrayList();
        DHash txnHashB = new DHash();

        txnHashB.putLong("BatchNo", batchNo);
        txnHashB.putInt("CrSr", creditSrlNo);
        txnHashB.putInt("DrSr", debitSrlNo);
        txnHashB.putDate("CurrentDay", currentDate);
        txnHashB.putString("Ind", "TRDR");
        txnHashB.putString("TxnType", txnType);
        txnHashB.putString("Bank", bankCode);
        txnHashB.putString("Branch", branchCode);
        txnHashB.putString("Module", module);
        txnHashB.putString("Scheme", scheme);
        txnHashB.putString("Accno", accno);
        txnHashB.putLong("AccountISN", lngAccountISN);
        txnHashB.putString("BaseCurrency", currencyCode);
        txnHashB.putDouble("Amount", otherBankCharges);
        txnHashB.putDouble("ExchRate", exchangeRate);
        txnHashB.putString("InstrumentType", instrumentType);
        txnHashB.putString("Particulars", particulars);
        txnHashB.putString("TransStatus", transStatus);
        txnHashB.putString("ExceptionalTxn", exceptionalTxn);
        txnHashB.putString("UserId", userId);
        txnHashB.putString("Series", series);

        DHash htblFinal = new DHash();
        htblFinal.putString("InstrumentCurr", currencyCode);

        arrLst.add(0, txnHashB);
        arrLst.add(1, htblFinal);
        arrLst.add(2, drCrInd);
        arrLst.add(3, new Integer(count));

        batchHdrCtlr.createContraEntriesCorD(arrLst);

    }
}
