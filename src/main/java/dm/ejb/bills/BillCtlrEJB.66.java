package dm.ejb.bills;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.util.ArrayList;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that builds voucher entries for bill realisation and bill charges and hands them to
 * the batch header controller for posting.
 */
public class BillCtlrEJB implements SessionBean {

    private MainCtlr mainCtlr;
    private BtchHdrCtlr batchHdrCtlr;

    /**
     * Creates the real entry vouchers.
     * 
     * @param hash
     *            the transaction details.
     * @throws Exception
     *             the exception.
     */

    public void createRealEntryVouchers(DHash hash) throws Exception {

        System.out.println("@@@@@@@@@ inside createreal entry vouchers trans@@@@@@@@");
        String strBank = hash.getString("strBank");
        String strBranch = hash.getString("strBranch");
        String strCreditBaseModule = hash.getString("strCreditBaseModule");

        String strCreditBaseScheme = hash.getString("strCreditBaseScheme");

        String strCreditBaseAccountNo = hash.getString("strCreditBaseAccountNo");

        long lngCreditBaseAccountISN = hash.getLong("lngCreditBaseAccountISN");

        String strExceptionCode = hash.getString("strExceptionCode");

        String strUserId = hash.getString("strUserId");

        hash.getString("strBillChequeType");

        hash.getString("strBillScheme");

        String strBillCurrencyCode = hash.getString("strBillCurrencyCode");

        hash.getString("strBillCurrencyCode");

        hash.getString("strBaseCurrency");

        String strCreditBaseCurrencyCode = hash.getString("strCreditBaseCurrencyCode");

        String strStatus = "E";
        double dblAmount = hash.getDouble("dblTxnAmount");
        double dblExRate = hash.getDouble("dblContractExRate");
        // These rates stay at 1.0 throughout the method, so every notional and exchange rate
        // passed below is 1.0.
        double dblBillToBaseRate = 1.0;
        double dblAcctToBaseRate = 1.0;
        double dblAcctToBaseExchRate = 1.0;
        // The local currency amount is the bill amount times the contract rate, so 100.00 at 82.5
        // gives 8250.00. This one value is used as the LCY amount of every leg and as both batch
        // totals.
        double dblLCY = dblAmount * dblExRate;
        String strType = "";
        String strTransStatus = "E";
        String strExceptionalTxn = "N";
        // strExceptionCode must not be null. An empty code marks a normal transaction; any other
        // value flags it as exceptional.
        if (!strExceptionCode.equals(""))
            strExceptionalTxn = "Y";

        // Build the necessary DHashes containing the data needed to create the
        // voucher entries.
        String strTxnType = hash.getString("strTxnType");
        long lngBatchNo = hash.getLong("lngBatchNo");
        // The stored batch date must be a java.sql.Date, or this cast throws ClassCastException.
        Date dtBatchDate = (Date) hash.getDate("dtBatchDate");
        // Both the credit and the debit serial numbers and the current record count come from the
        // batch header for this bank, branch, batch and date. Every leg built below uses these
        // same numbers.
        DHash dHsh = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtBatchDate);
        int intCreditSr = dHsh.getInt("CreditSrlNo");
        int intDebitSr = dHsh.getInt("DebitSrlNo");
        int intRecordCount = dHsh.getInt("Count");
        String strEntryMode = "E";
        RowSet rsBillsSchPara = (RowSet) hash.get("rsBillsSchPara");

        // get the bankmaster schemes of the nostro accoount.
        RowSet rsBankmaster = mainCtlr.getRsScheme(strBank, strBranch, strCreditBaseModule,
                strCreditBaseScheme);
        // The cursor must sit on the first row before the Complex3 branch reads the nostro
        // columns. The same positioned rowset is also passed on at index 0 of the Complex2/3 list.
        rsBankmaster.first();
        // check the complex of for the module and the two currencies.
        DHash dHashParam = new DHash();
        if (strEntryMode.equalsIgnoreCase("E")) {
            dHashParam.putDouble("LcyAmount", dblLCY);
            dHashParam.putInt("CreditSr", intCreditSr);
            dHashParam.putInt("DebitSr", intDebitSr);
            dHashParam.putString("AcctCurrency", strCreditBaseCurrencyCode);
            dHashParam.putString("BaseCurrency", hash.getString("strBaseCurrency"));
            String strTransCurrency = hash.getString("strBillCurrencyCode");
            dHashParam.putString("Currency", strTransCurrency);
            // checkCurrency classifies the bill, account and base currencies into a Complex value,
            // and that value selects the posting path below. Its result hash is then reused as the
            // key set for the mirror-account lookup.
            DHash dHash = batchHdrCtlr.checkCurrency(dHashParam);
            String strComplex = dHash.getString("Complex");
            dHash.putString("Bank", strBank);
            dHash.putString("Module", strCreditBaseModule);
            dHash.putString("TransCurrency", strTransCurrency);
            dHash.putString("AcctCurrency", strCreditBaseCurrencyCode);
            // get the mirror accounts wrt.
            // bank,module,currency,transcurrency,instrtype and acctcurrency
            ArrayList arrList = batchHdrCtlr.getTransParam(dHash);
            System.out.println("@@@@@@@@ getting mirror a/c@@@@@@@@");
            // getTransParam returns its rowsets in a fixed order: identity parameters at 0, debit
            // mirror accounts at 1, credit mirror accounts at 2.
            RowSet rsIdentityParam = (RowSet) arrList.get(0);
            RowSet rsMirrorAcctDr = (RowSet) arrList.get(1);
            RowSet rsMirrorAcctCr = (RowSet) arrList.get(2);
            // All three rowsets are rewound, so each read below starts from the first row
            // regardless of earlier use. Only the first identity and debit-mirror rows are ever
            // read.
            rsIdentityParam.beforeFirst();
            rsMirrorAcctDr.beforeFirst();
            rsMirrorAcctCr.beforeFirst();

            // Iterate through the rowsets to get the neccessary details for the
            // entries.
            String strTxnIndicate = "TRCR";
            String strDebitAccountModule = "";
            String strDebitAccountScheme = "";
            String strDebitAccountNo = "";
            long lngDebitAccountISN = 0;
            String strCreditAccountModule = "";
            String strCreditAccountScheme = "";
            String strCreditAccountNo = "";
            long lngCreditAccountISN = 0;
            String strDebitCorrAccountModule = "";
            String strDebitCorrAccountScheme = "";
            String strDebitCorrAccountNo = "";
            long lngDebitCorrAccountISN = 0;
            String strCreditCorrAccountModule = "";
            String strCreditCorrAccountScheme = "";
            String strCreditCorrAccountNo = "";
            long lngCreditCorrAccountISN = 0;
            // These moves place the identity and debit-mirror rowsets on their first rows. The
            // credit-mirror rowset is not advanced here; it is positioned with first() further
            // down.
            rsIdentityParam.next();
            rsMirrorAcctDr.next();

            // Complex1 and Complex2 credit the base account and debit the mirror account from the
            // first identity row. Complex3 uses the nostro account from the bank master and adds
            // two correspondent legs. Any other Complex value leaves every account empty, and
            // neither posting block below runs.
            if (strComplex.equalsIgnoreCase("Complex1")
                    || strComplex.equalsIgnoreCase("Complex2")) {
                System.out.println("@@@@@@@@ entered complex1/ complex2@@@@@@@@");
                if (strTxnIndicate.equalsIgnoreCase("TRCR")) {
                    System.out.println("@@@@@@@@entered credit@@@@@@@@");
                    strCreditAccountModule = strCreditBaseModule;
                    strCreditAccountScheme = strCreditBaseScheme;
                    strCreditAccountNo = strCreditBaseAccountNo;
                    lngCreditAccountISN = lngCreditBaseAccountISN;
                    strDebitAccountModule = rsIdentityParam.getString("MirrorModule");
                    strDebitAccountScheme = rsIdentityParam.getString("MirrorScheme");
                    strDebitAccountNo = rsIdentityParam.getString("MirrorAccountNo");
                    lngDebitAccountISN = rsIdentityParam.getLong("MirrorGLisn");
                } else {
                    System.out.println("@@@@@@@@ entered debit@@@@@@@@");
                    strCreditAccountModule = rsIdentityParam.getString("MirrorModule");
                    strCreditAccountScheme = rsIdentityParam.getString("MirrorScheme");
                    strCreditAccountNo = rsIdentityParam.getString("MirrorAccountNo");
                    lngCreditAccountISN = rsIdentityParam.getLong("MirrorGLisn");
                    strDebitAccountModule = strCreditBaseModule;
                    strDebitAccountScheme = strCreditBaseScheme;
                    strDebitAccountNo = strCreditBaseAccountNo;
                    lngDebitAccountISN = lngCreditBaseAccountISN;
                }

            } else if (strComplex.equalsIgnoreCase("Complex3")) {
                if (strTxnIndicate.equalsIgnoreCase("TRCR")) {

                    strCreditAccountModule = strCreditBaseModule;
                    strCreditAccountScheme = strCreditBaseScheme;
                    strCreditAccountNo = strCreditBaseAccountNo;
                    lngCreditAccountISN = lngCreditBaseAccountISN;
                    strDebitAccountModule = rsBankmaster.getString("NostroAcctModule");
                    strDebitAccountScheme = rsBankmaster.getString("NostroAcctScheme");
                    strDebitAccountNo = rsBankmaster.getString("NostroAcctNo");
                    lngDebitAccountISN = rsBankmaster.getLong("NostroAcctISN");
                    strCreditCorrAccountModule = rsMirrorAcctDr.getString("MirrorModule");
                    strCreditCorrAccountScheme = rsMirrorAcctDr.getString("MirrorScheme");
                    strCreditCorrAccountNo = rsMirrorAcctDr.getString("MirrorAccountNo");
                    lngCreditCorrAccountISN = rsMirrorAcctDr.getLong("MirrorGLisn");
                    strDebitCorrAccountModule = rsIdentityParam.getString("MirrorModule");
                    strDebitCorrAccountScheme = rsIdentityParam.getString("MirrorScheme");
                    strDebitCorrAccountNo = rsIdentityParam.getString("MirrorAccountNo");
                    lngDebitCorrAccountISN = rsIdentityParam.getLong("MirrorGLisn");
                } else {
                    strCreditAccountModule = rsBankmaster.getString("NostroAcctModule");
                    strCreditAccountScheme = rsBankmaster.getString("NostroAcctScheme");
                    strCreditAccountNo = rsBankmaster.getString("NostroAcctNo");
                    lngCreditAccountISN = rsBankmaster.getLong("NostroAcctISN");
                    strDebitAccountModule = strCreditBaseModule;
                    strDebitAccountScheme = strCreditBaseScheme;
                    strDebitAccountNo = strCreditBaseAccountNo;
                    lngDebitAccountISN = lngCreditBaseAccountISN;
                    strCreditCorrAccountModule = rsIdentityParam.getString("MirrorModule");
                    strCreditCorrAccountScheme = rsIdentityParam.getString("MirrorScheme");
                    strCreditCorrAccountNo = rsIdentityParam.getString("MirrorAccountNo");
                    lngCreditCorrAccountISN = rsIdentityParam.getLong("MirrorGLisn");
                    strDebitCorrAccountModule = rsMirrorAcctDr.getString("MirrorModule");
                    strDebitCorrAccountScheme = rsMirrorAcctDr.getString("MirrorScheme");
                    strDebitCorrAccountNo = rsMirrorAcctDr.getString("MirrorAccountNo");
                    lngDebitCorrAccountISN = rsMirrorAcctDr.getLong("MirrorGLisn");
                }
            }
            String strRemarks = "";

            rsMirrorAcctCr.first();
            rsMirrorAcctCr.getString("ProductType");
            DHash dHashCmplx1Cr = new DHash();
            DHash dHashCmplx1Dr = new DHash();
            // Complex1 posts one credit and one debit through createTransCmplx1. The two hashes
            // use different key names for the serial number ("CreditSr" against "intDebitSr"), and
            // those names must match what that call reads. Only the credit leg carries the
            // exception code and flag; the debit leg is always marked "N".
            if (strComplex.equalsIgnoreCase("Complex1")) {
                System.out.println("@@@@@@@@ enterd complex1 actual@@@@@@@@");
                dHashCmplx1Cr.putLong("BatchNo", lngBatchNo);
                dHashCmplx1Cr.putInt("CreditSr", intCreditSr);
                dHashCmplx1Cr.putDate("CurrentDay", dtBatchDate);
                dHashCmplx1Cr.putString("TxnType", strTxnType);
                dHashCmplx1Cr.putString("Bank", strBank);
                dHashCmplx1Cr.putString("Branch", strBranch);
                dHashCmplx1Cr.putString("CreditModule", strCreditAccountModule);
                dHashCmplx1Cr.putString("CreditScheme", strCreditAccountScheme);
                dHashCmplx1Cr.putString("CreditAccno", strCreditAccountNo);
                dHashCmplx1Cr.putLong("CreditAccountISN", lngCreditAccountISN);
                dHashCmplx1Cr.putString("CurrencyCode", strTransCurrency);
                dHashCmplx1Cr.putDouble("Amount", dblAmount);
                dHashCmplx1Cr.putDouble("ExchangeRate", dblExRate);
                dHashCmplx1Cr.putDouble("LCYAmount", dblLCY);
                dHashCmplx1Cr.putString("InstrumentType", strType);
                dHashCmplx1Cr.putString("Particulars", "By " + strTxnType + " Realsation");
                dHashCmplx1Cr.putString("TransStatus", strTransStatus);
                dHashCmplx1Cr.putString("ExceptionalTxn", strExceptionalTxn);
                dHashCmplx1Cr.putString("UserId", strUserId);
                dHashCmplx1Cr.putString("strExcpCode", strExceptionCode);
                dHashCmplx1Dr.putLong("BatchNo", lngBatchNo);
                dHashCmplx1Dr.putInt("intDebitSr", intDebitSr);
                dHashCmplx1Dr.putDate("CurrentDay", dtBatchDate);
                dHashCmplx1Dr.putString("TxnType", strTxnType);
                dHashCmplx1Dr.putString("Bank", strBank);
                dHashCmplx1Dr.putString("Branch", strBranch);
                dHashCmplx1Dr.putString("DebitModule", strDebitAccountModule);
                dHashCmplx1Dr.putString("DebitScheme", strDebitAccountScheme);
                dHashCmplx1Dr.putString("DebitAccno", strDebitAccountNo);
                dHashCmplx1Dr.putLong("DebitAccountISN", lngDebitAccountISN);
                dHashCmplx1Dr.putString("CurrencyCode", strTransCurrency);
                dHashCmplx1Dr.putDouble("Amount", dblAmount);
                dHashCmplx1Dr.putDouble("ExchangeRate", dblExRate);
                dHashCmplx1Dr.putDouble("LCYAmount", dblLCY);
                dHashCmplx1Dr.putString("InstrumentType", strType);
                dHashCmplx1Dr.putString("Particulars", "To" + strTxnType + " Realsation");
                dHashCmplx1Dr.putString("TransStatus", strTransStatus);
                dHashCmplx1Dr.putString("ExceptionalTxn", "N");

                dHashCmplx1Dr.putString("UserId", strUserId);

                batchHdrCtlr.createTransCmplx1(dHashCmplx1Cr, dHashCmplx1Dr, intRecordCount);
            }
            // Complex2 and Complex3 go through one list-based call. createTransCmplx23 reads the
            // list by position, so the order of indexes 0 to 8 must stay as built below.
            if (strComplex.equalsIgnoreCase("Complex2") || strComplex.equalsIgnoreCase("Complex3")) {
                System.out.println("@@@@@@@@ entered complex2 actual@@@@@@@@");
                ArrayList lst = new ArrayList();
                DHash dHashVoucheHeader = new DHash();
                dHashVoucheHeader.putString("Complex", strComplex);
                dHashVoucheHeader.putString("Bank", strBank);
                dHashVoucheHeader.putString("Branch", strBranch);
                dHashVoucheHeader.putDate("CurrentDay", dtBatchDate);
                dHashVoucheHeader.putLong("BatchNo", lngBatchNo);
                dHashVoucheHeader.putString("UserId", strUserId);

                // Put the parameters for the debit entry into a DHash.
                DHash dHashMovContent = new DHash();
                dHashMovContent.putString("TxnType", strTxnType);
                dHashMovContent.putString("DebitModule", strDebitAccountModule);
                dHashMovContent.putString("DebitScheme", strDebitAccountScheme);
                dHashMovContent.putString("DebitAccno", strDebitAccountNo);
                dHashMovContent.putLong("DebitAccountISN", lngDebitAccountISN);
                dHashMovContent.putDouble("Amount", dblAmount);
                dHashMovContent.putString("InstrumentType", strType);
                dHashMovContent.putString("Particulars", "To " + strTxnType + " Realise");
                dHashMovContent.putString("TransStatus", strTransStatus);
                dHashMovContent.putString("ExceptionalTxn", strExceptionalTxn);

                // Put the parameters for the credit entry into a DHash.
                DHash dHashCredit = new DHash();
                dHashCredit.putString("TxnType", strTxnType);
                dHashCredit.putString("CreditModule", strCreditAccountModule);
                dHashCredit.putString("CreditScheme", strCreditAccountScheme);
                dHashCredit.putString("CreditAccno", strCreditAccountNo);
                dHashCredit.putLong("CreditAccountISN", lngCreditAccountISN);
                dHashCredit.putDouble("Amount", dblAmount);
                dHashCredit.putString("InstrumentType", strType);
                dHashCredit.putString("Particulars", "By " + strTxnType + " Realise");
                dHashCredit.putString("TransStatus", strTransStatus);
                dHashCredit.putString("ExceptionalTxn", strExceptionalTxn);

                // dHashMirrAcctDr contains the details for the first mirror
                // account.
                DHash dHashMirrAcctDr = new DHash();
                dHashMirrAcctDr.putString("TxnType", strTxnType);
                dHashMirrAcctDr.putString("DebitModule", strDebitCorrAccountModule);
                dHashMirrAcctDr.putString("DebitScheme", strDebitCorrAccountScheme);
                dHashMirrAcctDr.putString("DebitAccno", strDebitCorrAccountNo);
                dHashMirrAcctDr.putLong("DebitAccountISN", lngDebitCorrAccountISN);
                dHashMirrAcctDr.putDouble("Amount", dblAmount);
                dHashMirrAcctDr.putString("InstrumentType", strType);
                dHashMirrAcctDr.putString("Particulars", "To " + strTxnType + " Realise");
                dHashMirrAcctDr.putString("TransStatus", strTransStatus);
                dHashMirrAcctDr.putString("ExceptionalTxn", strExceptionalTxn);

                // dHashMirrAcctCr contains the details for the 2nd mirror account
                // for the txn.
                DHash dHashMirrAcctCr = new DHash();
                // This hash carries two credit accounts: the main credit account, and the
                // correspondent one under keys ending in "1". Outside Complex3 the correspondent
                // fields are empty strings and ISN 0.
                dHashMirrAcctCr.putString("TxnType", strTxnType);
                dHashMirrAcctCr.putString("CreditModule", strCreditAccountModule);
                dHashMirrAcctCr.putString("CreditScheme", strCreditAccountScheme);
                dHashMirrAcctCr.putString("CreditAccno", strCreditAccountNo);
                dHashMirrAcctCr.putLong("CreditAccountISN", lngCreditAccountISN);
                dHashMirrAcctCr.putString("CreditModule1", strCreditCorrAccountModule);
                dHashMirrAcctCr.putString("CreditScheme1", strCreditCorrAccountScheme);
                dHashMirrAcctCr.putString("CreditAccno1", strCreditCorrAccountNo);
                dHashMirrAcctCr.putLong("CreditAccountISN1", lngCreditCorrAccountISN);
                dHashMirrAcctCr.putDouble("Amount", dblAmount);
                dHashMirrAcctCr.putDouble("AcctToBaseCyNotionalRate", dblAcctToBaseRate);
                dHashMirrAcctCr.putString("InstrumentType", strType);
                dHashMirrAcctCr.putString("Particulars", "By " + strTxnType + " Realise");
                dHashMirrAcctCr.putString("TransStatus", strTransStatus);
                dHashMirrAcctCr.putString("ExceptionalTxn", strExceptionalTxn);
                // Complex2 posts every leg in the bill currency with the bill-to-base rate.
                // Complex3 posts the debit and the debit mirror in the credit account's currency
                // and the credit legs in the bill currency. Every rate here is the fixed 1.0 set
                // at the top of the method.
                if (strComplex.equalsIgnoreCase("Complex2")) {
                    System.out.println("@@@@@@@@ insdie complex 2  -  2@@@@@@@@");
                    dHashMovContent.putDouble("BillToBaseNotionalRate", dblBillToBaseRate);
                    dHashMovContent.putString("CurrencyCode", strTransCurrency);
                    dHashCredit.putString("CurrencyCode", strTransCurrency);
                    dHashCredit.putDouble("BillToBaseNotionalRate", dblBillToBaseRate);
                    dHashMirrAcctDr.putString("CurrencyCode", strTransCurrency);
                    dHashMirrAcctDr.putDouble("BillToBaseNotionalRate", dblBillToBaseRate);
                    dHashMirrAcctCr.putString("CurrencyCode", strTransCurrency);
                    dHashMirrAcctCr.putDouble("BillToBaseNotionalRate", dblBillToBaseRate);

                    dHashMirrAcctCr.putDouble("AcctToBaseCyNotionalRate", dblAcctToBaseRate);

                } else {
                    dHashMovContent.putDouble("AcctToBaseCyNotionalRate", dblAcctToBaseRate);
                    dHashMovContent.putString("CurrencyCode", strCreditBaseCurrencyCode);

                    dHashCredit.putString("CurrencyCode", strTransCurrency);
                    dHashCredit.putDouble("BillToBaseNotionalRate", dblAcctToBaseRate);
                    dHashCredit.putDouble("AcctToBaseCyNotionalRate", dblAcctToBaseRate);

                    dHashMirrAcctDr.putString("CurrencyCode", strCreditBaseCurrencyCode);
                    dHashMirrAcctDr.putDouble("AcctToBaseCyExchRate", dblAcctToBaseExchRate);

                    dHashMirrAcctCr.putString("CurrencyCode", strTransCurrency);
                    dHashMirrAcctCr.putDouble("AcctToBaseCyExchRate", dblAcctToBaseExchRate);
                }

                // Totals and details of the whole entry.
                DHash dHashEntryDetails = new DHash();
                // Debit and credit totals are both set to the same LCY amount, so the entry
                // balances by construction.
                dHashEntryDetails.putDouble("TotalDebitAmount", dblLCY);
                dHashEntryDetails.putDouble("TotalCreditAmount", dblLCY);

                dHashEntryDetails.putString("Status", strStatus);
                dHashEntryDetails.putString("InstrumentType", strType);
                dHashEntryDetails.putString("InstrumentCurr", strBillCurrencyCode);
                dHashEntryDetails.putString("OperatorId", strUserId);
                dHashEntryDetails.putString("TxnType", strTxnType);

                // Local currency amount and serial numbers of the entries.
                DHash dHashSrlNos = new DHash();
                dHashSrlNos.putDouble("LCYAmount", dblLCY);
                dHashSrlNos.putInt("DebitSrlNo", intDebitSr);
                dHashSrlNos.putInt("CreditSrlNo", intCreditSr);

                // Add the nostro account scheme and all the above DHashes into an
                // ArrayList and pass it to the controller.

                lst.add(0, rsBankmaster);

                lst.add(1, dHashVoucheHeader);
                lst.add(2, dHashMovContent);
                lst.add(3, dHashCredit);
                lst.add(4, dHashMirrAcctDr);
                lst.add(5, dHashMirrAcctCr);
                lst.add(6, dHashEntryDetails);
                lst.add(7, dHashSrlNos);
                // The record count is passed boxed as an Integer because the list holds objects.
                lst.add(8, new Integer(intRecordCount));
                System.out.println("@@@@@@@@ going to createtranscmol232@@@@@@@@");
                batchHdrCtlr.createTransCmplx23(lst);
            }
            DHash dHashParams = new DHash();
            dHashParams.putString("TxnIndicator", strTxnIndicate);
            dHashParams.putDouble("dblAmount", dblAmount);
            dHashParams.putString("Module", strCreditBaseModule);
            dHashParams.putString("strBank", strBank);
            dHashParams.putLong("AccountISN", lngCreditBaseAccountISN);

        }

    }

    /**
     * Creates the contra entry that debits the charges.
     * 
     * @param hash
     *            the charge details.
     * @throws Exception
     *             the exception.
     */
    public void createChargesDebit(DHash hash) throws Exception {
        System.out.println("@@@@@@@@ inside creditchargesdebit@@@@@@@@");
        String strEntryIndicator = "D";
        String strBank = hash.getString("strBank");
        String strBranch = hash.getString("strBranch");
        String strDebitModule = hash.getString("strDebitModule");
        String strDebitScheme = hash.getString("strDebitScheme");
        String strDebitAccountNo = hash.getString("strDebitAccountNo");
        long lngDebitAccountISN = hash.getLong("lngDebitAccountISN");
        // strExceptionCode must not be null here either; only an empty code keeps the entry
        // non-exceptional.
        String strExceptionCode = hash.getString("strExceptionCode");
        hash.getString("strBillChequeType");
        hash.getString("strBillScheme");
        String strTransStatus = "E";
        long lngBatchNo = hash.getLong("lngBatchNo");
        String strBillSrlNo = hash.getString("strBillSrlNo");
        String strBaseCurrency = hash.getString("strBaseCurrency");
        double dblDebitCharges = hash.getDouble("dblDebitCharges");
        // The charges are already in base currency, so the rate is 1.0 and the LCY amount equals
        // the charge amount: 250.00 in charges gives 250.00 LCY.
        double dblExchRate = 1.0;
        double dblLCYAmount = dblDebitCharges;
        String strInstrType = " ";
        String strParticulars = "To Charge For " + strBillSrlNo;
        String strExceptionalTxn = "N";
        if (!strExceptionCode.equals(""))
            strExceptionalTxn = "Y";
        String strUserId = hash.getString("strUserId");
        String strTxnType = hash.getString("strTxnType");
        Date dtBatchDate = (Date) hash.getDate("dtBatchDate");
        DHash dHsh = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtBatchDate);
        int intCreditSr = dHsh.getInt("CreditSrlNo");
        int intDebitSr = dHsh.getInt("DebitSrlNo");
        int intRecordCount = dHsh.getInt("Count");
        ArrayList lst = new ArrayList();
        DHash dHashDebit = new DHash();
        dHashDebit.putLong("BatchNo", lngBatchNo);
        dHashDebit.putInt("CrSr", intCreditSr);
        dHashDebit.putInt("DrSr", intDebitSr);
        dHashDebit.putDate("CurrentDay", dtBatchDate);
        // "TRDR" marks this leg as a debit to the controller.
        dHashDebit.putString("Ind", "TRDR");
        dHashDebit.putString("TxnType", strTxnType);
        dHashDebit.putString("Bank", strBank);
        dHashDebit.putString("Branch", strBranch);
        dHashDebit.putString("Module", strDebitModule);
        dHashDebit.putString("Scheme", strDebitScheme);
        dHashDebit.putString("Accno", strDebitAccountNo);
        dHashDebit.putLong("AccountISN", lngDebitAccountISN);
        dHashDebit.putString("BaseCurrency", strBaseCurrency);
        dHashDebit.putDouble("Amount", dblDebitCharges);
        dHashDebit.putDouble("ExchRate", dblExchRate);
        dHashDebit.putString("InstrumentType", strInstrType);
        dHashDebit.putString("Particulars", strParticulars);
        dHashDebit.putString("TransStatus", strTransStatus);
        dHashDebit.putString("ExceptionalTxn", strExceptionalTxn);
        dHashDebit.putString("UserId", strUserId);
        dHashDebit.putString("strExcpCode", strExceptionCode);
        System.out.println("@@@@@@@@ debit charges @@@@@@@@");
        DHash dHashEntryDetails = new DHash();
        // The instrument currency is the base currency because the charge amount is posted
        // unconverted.
        dHashEntryDetails.putString("InstrumentCurr", strBaseCurrency);
        // createContraEntriesCorD reads the list by position: the debit hash, the entry details,
        // the "D" indicator and the record count, in that order.
        lst.add(0, dHashDebit);
        lst.add(1, dHashEntryDetails);
        lst.add(2, strEntryIndicator);
        lst.add(3, new Integer(intRecordCount));
        batchHdrCtlr.createContraEntriesCorD(lst);
    }
}
