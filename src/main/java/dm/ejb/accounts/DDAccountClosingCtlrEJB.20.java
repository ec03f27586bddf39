package dm.ejb.accounts;

import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

/**
 * Session bean that posts the interest, TDS, penal, renewal and payout entries for an account
 * being closed on renewal, then closes the account and writes its voucher header.
 */
public class DDAccountClosingCtlrEJB implements SessionBean
{

    public static Class homeClass2;
    public static Class remoteClass2;


    /**
     * Expects six positional entries. Index 0 is the account key map, 1 the computed amounts, 2 is
     * a list, 3 the closed-account record, 4 the voucher header map and 5 the DHash. A different
     * order or type fails the casts with ClassCastException, which is rethrown as EJBException.
     * Returns the cash and transfer batch numbers under "lngCash" and "lngTrans".
     */
    public Hashtable addTransactionTDRenew(ArrayList arraylist) throws Exception
    {
        long l = 0L;
        long l1 = 0L;
        Object obj = null;
        Object obj1 = null;
        Object obj2 = null;
        Object obj3 = null;
        Hashtable hashtable = new Hashtable();

        // Index 4 is filled in further down with batch numbers and amounts before it is handed to
        // createVoucherHeader, so the caller sees those entries added.
        Hashtable hashtable1 = (Hashtable) arraylist.get(0);
        Hashtable hashtable4 = (Hashtable) arraylist.get(1);
        ArrayList arraylist1 = (ArrayList) arraylist.get(2);
        Hashtable hashtable2 = (Hashtable) arraylist.get(3);
        Hashtable hashtable3 = (Hashtable) arraylist.get(4);
        DHash dhash = (DHash) arraylist.get(5);
        try{

            EJBHomeCache ehc = new EJBHomeCache();
            // The home is resolved through the cache using the server address in DMServers, and a
            // fresh bean instance is created on every call.
            TDAccountRenewalCtlrHome tdaccountrenewalctlrhome = (TDAccountRenewalCtlrHome) ehc.getHome(
                     "dm.ejb.accounts.TDAccountRenewalCtlrHome",
                     "TDAccountRenewalCtlr", DMServers.SERVERIP, DMServers.PORTNO,
                     DMServers.SERVERNAME);

            TDAccountRenewalCtlr tdaccountrenewalctlr = tdaccountrenewalctlrhome.create();

        TransactionGenerator transLocal = new TransactionGenerator();

        String strBank = (String) hashtable1.get("Bank");
        String strBranch = (String) hashtable1.get("Branch");
        String strModule = (String) hashtable1.get("Module");
        String strScheme = (String) hashtable1.get("Scheme");
        String strAccountNo = (String) hashtable1.get("AccountNo");
        // Every amount key below must be present. Unboxing a missing entry throws
        // NullPointerException, which ends the call before any posting.
        long lAccountISN = ((Long) hashtable1.get("AccountISN")).longValue();
        String strUserCode = (String) hashtable1.get("UserCode");
        String strPayMode = (String) hashtable4.get("strModePayment");
        String strCurrCode = (String) hashtable4.get("strCurrCode");
        double dExchRate = ((Double) hashtable4.get("dblExchRate")).doubleValue();
        double dTotalInterest = ((Double) hashtable4.get("dblTotalInterest")).doubleValue();
        double dPayableAmount = ((Double) hashtable4.get("dblPayableAmount")).doubleValue();
        double dTotalCharges = ((Double) hashtable4.get("dblTotalCharges")).doubleValue();
        double dTDPayable = ((Double) hashtable4.get("dblTDAmountPayable")).doubleValue();
        double dInterestAmt = ((Double) hashtable4.get("InterestAmount")).doubleValue();
        double dPayableInterest = ((Double) hashtable4.get("PayableInterest")).doubleValue();
        double dPenalCharges = ((Double) hashtable4.get("dblPenalCharges")).doubleValue();
        double dRenewalAmount = ((Double) hashtable4.get("dblRenewalAmount")).doubleValue();
        double dInterestPayable = ((Double) hashtable4.get("dblInterestPayable")).doubleValue();
        double dExcessAmount = ((Double) hashtable4.get("dblExcessAmount")).doubleValue();
        // The notional rate is always the same value as the exchange rate.
        double dNotionalRt = dExchRate;
        long lNewAccountISN = ((Long) hashtable4.get("NewAccountISN")).longValue();
        String strNewAccountNo = (String) hashtable4.get("NewAccountNo");
        // Each lookup is moved to its first row. If the scheme, branch or account row is missing,
        // the later getString/getDouble calls fail.
        RowSet schemeRS = getSchemeRs(strBank, strBranch, strModule, strScheme);
        schemeRS.first();

        RowSet branchRS = getBranchRs(strBank, strBranch);
        branchRS.first();

        String strDefCur = schemeRS.getString("DEFAULTCURRENCYID");
        Hashtable hashtable5 = new Hashtable();
        Hashtable hashtable6 = new Hashtable();

        RowSet accountRS = getAcctRs(hashtable1);
        accountRS.first();
        double dInterestPaid = accountRS.getDouble("INTPAIDLOCAL");
        double dInterestPrv = 0.0D;

        // Example: INTPAIDLOCAL 120 and dblTotalInterest 100 store an InterestAmount of 20.
        if (dInterestPaid - dTotalInterest > 0.0D)
        {
            // The transfer batch header is created lazily, by whichever block needs it first, and
            // every later transfer leg reuses the same batch number. If no block runs, l stays 0
            // and is returned as 0.
            if (l == 0L)
                l = createTransferHeader(hashtable1, strUserCode);

            hashtable6.put("TransBatchNo", new Long(l));
            hashtable6.put("Particulars", "ToTransfer:InterestOn");
            // When the account currency is the scheme's default currency, both rates are forced to
            // 1.0. A null strCurrCode throws NullPointerException here.
            if (!strCurrCode.equals(strDefCur))
            {
                hashtable6.put("ExRate", new Double(dExchRate));
                hashtable6.put("dblNotnlRate", new Double(dNotionalRt));
                hashtable6.put("InterestAmount", new Double(dInterestPaid - dTotalInterest));
            }
            else
            {
                hashtable6.put("ExRate", new Double(1.0D));
                hashtable6.put("dblNotnlRate", new Double(1.0D));
                hashtable6.put("InterestAmount", new Double(dInterestPaid - dTotalInterest));

            }
            hashtable6.put("dhExep", dhash);
            if (dTDPayable > 0.0D)
            {
                java.util.Hashtable hashtable7 = new java.util.Hashtable();
                hashtable7.put("Bank", strBank);
                hashtable7.put("Branch", strBranch);
                hashtable7.put("Module", schemeRS.getString("MATDEPMODULE"));
                hashtable7.put("Scheme", schemeRS.getString("MATDEPSCHEME"));
                hashtable7.put("AccountNo", schemeRS.getString("MATDEPACCOUNTNO"));
                hashtable7.put("AccountISN", new Long(schemeRS.getLong("MATDEPACCOUNTISN")));
            }
            hashtable5.put("Bank", strBank);
            hashtable5.put("Branch", strBranch);
            hashtable5.put("Module", schemeRS.getString("EXSINTMODULE"));
            hashtable5.put("Scheme", schemeRS.getString("EXSINTSCHEME"));
            hashtable5.put("AccountNo", schemeRS.getString("EXSINTACCOUNTNO"));
            hashtable5.put("AccountISN", new Long(schemeRS.getLong("EXCSINTPAIDACISN")));
            hashtable6.put("Particulars", "ByTransfer:InterestOn");
        }

        double dTDSAmt = ((Double) hashtable4.get("dblTDSAmount")).doubleValue();
        // TDS is debited from the account, or from the scheme's matured-deposit account when
        // dblTDAmountPayable is positive. It is credited to the branch's TDS payable GL taken from
        // branchRS.
        if (dTDSAmt > 0.0D)
        {
            if (l == 0L)
                l = createTransferHeader(hashtable1, strUserCode);

            hashtable6.put("TransBatchNo", new Long(l));
            hashtable6.put("Particulars", "ToTransfer:InterestOn");
            if (!strCurrCode.equals(strDefCur))
            {
                hashtable6.put("ExRate", new Double(dExchRate));
                hashtable6.put("dblNotnlRate", new Double(dNotionalRt));
                hashtable6.put("InterestAmount", new Double(dTDSAmt));
            }
            else
            {
                hashtable6.put("ExRate", new Double(1.0D));
                hashtable6.put("dblNotnlRate", new Double(1.0D));
                hashtable6.put("InterestAmount", new Double(dTDSAmt));
            }
            hashtable6.put("dhExep", dhash);
            // This same choice appears in every debit below. A positive dblTDAmountPayable moves
            // the debit leg to the MATDEP account from the scheme row; otherwise the account in
            // hashtable1 is debited.
            if (dTDPayable > 0.0D)
            {
                java.util.Hashtable hashtable8 = new java.util.Hashtable();
                hashtable8.put("Bank", strBank);
                hashtable8.put("Branch", strBranch);
                hashtable8.put("Module", schemeRS.getString("MATDEPMODULE"));
                hashtable8.put("Scheme", schemeRS.getString("MATDEPSCHEME"));
                hashtable8.put("AccountNo", schemeRS.getString("MATDEPACCOUNTNO"));
                hashtable8.put("AccountISN", new Long(schemeRS.getLong("MATDEPACCOUNTISN")));
                transLocal.generateTransferDebit(hashtable1, hashtable8, hashtable6, strUserCode);
            }
            else
            {
                transLocal.postInterestDebit(hashtable1, hashtable1, hashtable6, strUserCode);
            }
            hashtable5.put("Bank", strBank);
            hashtable5.put("Branch", strBranch);
            hashtable5.put("Module", branchRS.getString("TDSPAYGLMODULE"));
            hashtable5.put("Scheme", branchRS.getString("TDSPAYGLSCHEME"));
            hashtable5.put("AccountNo", branchRS.getString("TDSPAYGLACCTNO"));
            hashtable5.put("AccountISN", new Long(branchRS.getLong("TDSPAYGLISN")));
            hashtable6.put("Particulars", "ByTransfer:InterestOn");
            transLocal.generateTransferCredit(hashtable1, hashtable5, hashtable6, strUserCode);
        }

        // Interest is credited to the account and debited from the scheme's INTAC account.
        // Particulars is switched between the two calls because both postings receive the same
        // hashtable6.
        if (dInterestAmt > 0.0D)
        {
            if (l == 0L)
                l = createTransferHeader(hashtable1, strUserCode);
            hashtable6.put("TransBatchNo", new Long(l));
            hashtable6.put("Particulars", "ByTransfer:InterestOn");
            if (!strCurrCode.equals(strDefCur))
            {
                hashtable6.put("ExRate", new Double(dExchRate));
                hashtable6.put("dblNotnlRate", new Double(dNotionalRt));
                hashtable6.put("InterestAmount", new Double(dInterestAmt));
            }
            else
            {
                hashtable6.put("ExRate", new Double(1.0D));
                hashtable6.put("dblNotnlRate", new Double(1.0D));
                hashtable6.put("InterestAmount", new Double(dInterestAmt));
            }

            hashtable6.put("dhExep", dhash);
            hashtable5.put("Bank", strBank);
            hashtable5.put("Branch", strBranch);
            hashtable5.put("Module", schemeRS.getString("INTACMODULE"));
            hashtable5.put("Scheme", schemeRS.getString("INTACSCHEME"));
            hashtable5.put("AccountNo", schemeRS.getString("INTACCOUNTNO"));
            hashtable5.put("AccountISN", new Long(schemeRS.getLong("INTERESTACISN")));
            transLocal.postInterestCredit(hashtable1, hashtable1, hashtable6, strUserCode);
            hashtable6.put("Particulars", "ToTransfer:InterestOn");
            transLocal.generateTransferDebit(hashtable1, hashtable5, hashtable6, strUserCode);
        }
        // from here on dInterestPaid holds the payable interest and dInterestPrv the cash interest
        dInterestPaid = accountRS.getDouble("INTPAYABLELOCAL");
        // hashtable5 and hashtable6 are shared by every block. Each block must set all the keys
        // its postings read, or it picks up values left by an earlier block.
        dInterestPrv = accountRS.getDouble("CASHINTEREST");
        // Reverses the payable plus cash interest out of the INTPRVN account in full before the
        // payable interest is settled below.
        if (dInterestPaid + dInterestPrv > 0.0D)
        {
            if (l == 0L)
                l = createTransferHeader(hashtable1, strUserCode);

            hashtable6.put("TransBatchNo", new Long(l));
            hashtable6.put("Particulars", "ToTransfer:InterestOn");
            if (!strCurrCode.equals(strDefCur))
            {
                hashtable6.put("ExRate", new Double(dExchRate));
                hashtable6.put("dblNotnlRate", new Double(dNotionalRt));
                hashtable6.put("InterestAmount", new Double(dInterestPaid + dInterestPrv));
            }
            else
            {
                hashtable6.put("ExRate", new Double(1.0D));
                hashtable6.put("dblNotnlRate", new Double(1.0D));
                hashtable6.put("InterestAmount", new Double(dInterestPaid + dInterestPrv));
            }
            hashtable6.put("dhExep", dhash);
            hashtable5.put("Bank", strBank);
            hashtable5.put("Branch", strBranch);
            hashtable5.put("Module", schemeRS.getString("INTPRVNMODULE"));
            hashtable5.put("Scheme", schemeRS.getString("INTPRVNSCHEME"));
            hashtable5.put("AccountNo", schemeRS.getString("INTPRVNACCOUNTNO"));
            hashtable5.put("AccountISN", new Long(schemeRS.getLong("INTPRVNACISN")));
            transLocal.generateTransferDebit(hashtable1, hashtable5, hashtable6, strUserCode);
        }

        // Example: PayableInterest 100, INTPAYABLELOCAL 60 and CASHINTEREST 10 debit the 30
        // shortfall from INTAC. The full 100 is then credited, and the excess block below is
        // skipped.
        if (dPayableInterest - dInterestPaid - dInterestPrv > 0.0D)
        {
            if (l == 0L)
                l = createTransferHeader(hashtable1, strUserCode);

            hashtable6.put("TransBatchNo", new Long(l));
            hashtable6.put("Particulars", "ToTransfer:InterestOn");
            if (!strCurrCode.equals(strDefCur))
            {
                hashtable6.put("ExRate", new Double(dExchRate));
                hashtable6.put("dblNotnlRate", new Double(dNotionalRt));
                hashtable6.put("InterestAmount", new Double((dPayableInterest - dInterestPaid) - dInterestPrv));
            }
            else
            {
                hashtable6.put("ExRate", new Double(1.0D));
                hashtable6.put("dblNotnlRate", new Double(1.0D));
                hashtable6.put("InterestAmount", new Double((dPayableInterest - dInterestPaid) - dInterestPrv));
            }
            hashtable6.put("dhExep", dhash);
            hashtable5.put("Bank", strBank);
            hashtable5.put("Branch", strBranch);
            hashtable5.put("Module", schemeRS.getString("INTACMODULE"));
            hashtable5.put("Scheme", schemeRS.getString("INTACSCHEME"));
            hashtable5.put("AccountNo", schemeRS.getString("INTACCOUNTNO"));
            hashtable5.put("AccountISN", new Long(schemeRS.getLong("INTERESTACISN")));
            transLocal.generateTransferDebit(hashtable1, hashtable5, hashtable6, strUserCode);
        }
        // The account is credited with the whole payable interest, whatever split the shortfall
        // and excess blocks used.
        if (dPayableInterest > 0.0D)
        {
            if (l == 0L)
                l = createTransferHeader(hashtable1, strUserCode);
            hashtable6.put("TransBatchNo", new Long(l));
            hashtable6.put("Particulars", "ByTransfer:InterestOn");
            if (!strCurrCode.equals(strDefCur))
            {
                hashtable6.put("ExRate", new Double(dExchRate));
                hashtable6.put("dblNotnlRate", new Double(dNotionalRt));
                hashtable6.put("InterestAmount", new Double(dPayableInterest));
            }
            else
            {
                hashtable6.put("ExRate", new Double(1.0D));
                hashtable6.put("dblNotnlRate", new Double(1.0D));
                hashtable6.put("InterestAmount", new Double(dPayableInterest));
            }
            hashtable6.put("dhExep", dhash);
            transLocal.postInterestCredit(hashtable1, hashtable1, hashtable6, strUserCode);
        }

        // Example: PayableInterest 50, INTPAYABLELOCAL 60 and CASHINTEREST 10 credit the excess of
        // 20 to the scheme's EXSINT account.
        if (dInterestPaid + dInterestPrv - dPayableInterest > 0.0D)
        {
            if (l == 0L)
                l = createTransferHeader(hashtable1, strUserCode);

            hashtable6.put("TransBatchNo", new Long(l));
            hashtable6.put("Particulars", "ByTransfer:InterestOn");
            if (!strCurrCode.equals(strDefCur))
            {
                hashtable6.put("ExRate", new Double(dExchRate));
                hashtable6.put("dblNotnlRate", new Double(dNotionalRt));
                hashtable6.put("InterestAmount", new Double((dInterestPaid + dInterestPrv) - dPayableInterest));
            }
            else
            {
                hashtable6.put("ExRate", new Double(1.0D));
                hashtable6.put("dblNotnlRate", new Double(1.0D));
                hashtable6.put("InterestAmount", new Double((dInterestPaid + dInterestPrv) - dPayableInterest));
            }
            hashtable6.put("dhExep", dhash);
            hashtable5.put("Bank", strBank);
            hashtable5.put("Branch", strBranch);
            hashtable5.put("Module", schemeRS.getString("EXSINTMODULE"));
            hashtable5.put("Scheme", schemeRS.getString("EXSINTSCHEME"));
            hashtable5.put("AccountNo", schemeRS.getString("EXSINTACCOUNTNO"));
            hashtable5.put("AccountISN", new Long(schemeRS.getLong("EXCSINTPAIDACISN")));
            transLocal.generateTransferCredit(hashtable1, hashtable5, hashtable6, strUserCode);
        }
        // Penal charges are debited from the account (or the MATDEP account) and credited to INTAC
        // under PenalInterestOn particulars.
        if (dPenalCharges > 0.0D)
        {
            if (l == 0L)
                l = createTransferHeader(hashtable1, strUserCode);

            hashtable6.put("TransBatchNo", new Long(l));
            hashtable6.put("Particulars", "ToTransfer:PenalInterestOn");
            if (!strCurrCode.equals(strDefCur))
            {
                hashtable6.put("ExRate", new Double(dExchRate));
                hashtable6.put("dblNotnlRate", new Double(dNotionalRt));
                hashtable6.put("InterestAmount", new Double(dPenalCharges));
            }
            else
            {
                hashtable6.put("ExRate", new Double(1.0D));
                hashtable6.put("dblNotnlRate", new Double(1.0D));
                hashtable6.put("InterestAmount", new Double(dPenalCharges));
            }
            hashtable6.put("dhExep", dhash);
            if (dTDPayable > 0.0D)
            {
                java.util.Hashtable hashtable9 = new java.util.Hashtable();
                hashtable9.put("Bank", strBank);
                hashtable9.put("Branch", strBranch);
                hashtable9.put("Module", schemeRS.getString("MATDEPMODULE"));
                hashtable9.put("Scheme", schemeRS.getString("MATDEPSCHEME"));
                hashtable9.put("AccountNo", schemeRS.getString("MATDEPACCOUNTNO"));
                hashtable9.put("AccountISN", new Long(schemeRS.getLong("MATDEPACCOUNTISN")));
                transLocal.generateTransferDebit(hashtable1, hashtable9, hashtable6, strUserCode);
            }
            else
            {
                transLocal.postInterestDebit(hashtable1, hashtable1, hashtable6, strUserCode);
            }

            hashtable5.put("Bank", strBank);
            hashtable5.put("Branch", strBranch);
            hashtable5.put("Module", schemeRS.getString("INTACMODULE"));
            hashtable5.put("Scheme", schemeRS.getString("INTACSCHEME"));
            hashtable5.put("AccountNo", schemeRS.getString("INTACCOUNTNO"));
            hashtable5.put("AccountISN", new Long(schemeRS.getLong("INTERESTACISN")));
            hashtable6.put("InterestAmount", new Double(dPenalCharges));
            hashtable6.put("Particulars", "ByTransfer:PenalInterestOn");
            transLocal.generateTransferCredit(hashtable1, hashtable5, hashtable6, strUserCode);
        }
        if (dRenewalAmount > 0.0D)
        {
            if (l == 0L)
                l = createTransferHeader(hashtable1, strUserCode);
            hashtable6.put("TransBatchNo", new Long(l));
            hashtable6.put("Particulars", "ToTransfer:AccountRenewal");
            // The amount moved into the new account is capped at dblPayableAmount. Example:
            // payable 1000 and renewal 1200 move 1000. With renewal 700, 700 is moved and the
            // remaining 300 is paid out in the block below.
            if (dRenewalAmount >= dPayableAmount)
            {
                if (!strCurrCode.equals(strDefCur))
                {
                    hashtable6.put("ExRate", new Double(dExchRate));
                    hashtable6.put("dblNotnlRate", new Double(dNotionalRt));
                    hashtable6.put("InterestAmount", new Double(dPayableAmount));
                }
                else
                {
                    hashtable6.put("ExRate", new Double(1.0D));
                    hashtable6.put("dblNotnlRate", new Double(1.0D));
                    hashtable6.put("InterestAmount", new Double(dPayableAmount));
                }
            }
            else
            if (!strCurrCode.equals(strDefCur))
            {
                hashtable6.put("ExRate", new Double(dExchRate));
                hashtable6.put("dblNotnlRate", new Double(dNotionalRt));
                hashtable6.put("InterestAmount", new Double(dRenewalAmount));
            }
            else
            {
                hashtable6.put("ExRate", new Double(1.0D));
                hashtable6.put("dblNotnlRate", new Double(1.0D));
                hashtable6.put("InterestAmount", new Double(dRenewalAmount));
            }

            hashtable6.put("dhExep", dhash);
            hashtable5.put("Bank", strBank);
            hashtable5.put("Branch", strBranch);
            // The new account is read from these keys of the amount map. Hashtable rejects null
            // values, so a missing key throws NullPointerException here.
            hashtable5.put("Module", hashtable4.get("strNewModule"));
            hashtable5.put("Scheme", hashtable4.get("strNewScheme"));
            hashtable5.put("AccountNo", hashtable4.get("strNewAccountNo"));
            hashtable5.put("AccountISN", hashtable4.get("lngNewlAccountISN"));
            if (dTDPayable > 0.0D)
            {
                java.util.Hashtable hashtable10 = new java.util.Hashtable();
                hashtable10.put("Bank", strBank);
                hashtable10.put("Branch", strBranch);
                hashtable10.put("Module", schemeRS.getString("MATDEPMODULE"));
                hashtable10.put("Scheme", schemeRS.getString("MATDEPSCHEME"));
                hashtable10.put("AccountNo", schemeRS.getString("MATDEPACCOUNTNO"));
                hashtable10.put("AccountISN", new Long(schemeRS.getLong("MATDEPACCOUNTISN")));
                transLocal.generateTransferDebit(hashtable1, hashtable10, hashtable6, strUserCode);
            }
            else
            {
                transLocal.postInterestDebit(hashtable1, hashtable1, hashtable6, strUserCode);
            }
            hashtable6.put("Particulars", "ByTransfer:AccountRenewal");
            transLocal.postInterestCredit(hashtable1, hashtable5, hashtable6, strUserCode);
        }

        // Only modes "C" (cash) and "T" (transfer) post the remainder. Any other mode posts
        // nothing for it, and a null mode throws NullPointerException.
        if (dRenewalAmount < dPayableAmount)
        {
            if (strPayMode.equals("C"))
            {
                int nTokenNo = ((Integer) hashtable4.get("intTokenNo")).intValue();
                // The cash path opens its own cash batch on every call and does not reuse l.
                // TransBatchNo still carries l, which is 0 if no transfer leg ran earlier.
                l1 = createCashHeader(hashtable1, strUserCode, nTokenNo);
                hashtable6.put("TransBatchNo", new Long(l));
                // Example: payable 1000 and renewal 700 pay out 300.
                hashtable6.put("PayableAmount", new Double(dPayableAmount - dRenewalAmount));
                hashtable6.put("BatchNo", new Long(l1));
                hashtable6.put("TokenNo", new Integer(nTokenNo));
                String strParticulars = "ByCash:AccountClosedOn";
                hashtable6.put("InstrumentCode", " ");
                hashtable6.put("Particulars", strParticulars);
                hashtable6.put("NotnlRate", new Double(dNotionalRt));
                hashtable6.put("TxnIndicator", "CSDR");
                hashtable6.put("dhExep", dhash);
                if (strCurrCode.equals(strDefCur))
                    hashtable6.put("ExRate", new Double(1.0D));
                else
                    hashtable6.put("ExRate", new Double(dExchRate));

                if (dTDPayable > 0.0D)
                {
                    java.util.Hashtable hashtable11 = new java.util.Hashtable();
                    hashtable11.put("Bank", strBank);
                    hashtable11.put("Branch", strBranch);
                    hashtable11.put("Module", schemeRS.getString("MATDEPMODULE"));
                    hashtable11.put("Scheme", schemeRS.getString("MATDEPSCHEME"));
                    hashtable11.put("AccountNo", schemeRS.getString("MATDEPACCOUNTNO"));
                    hashtable11.put("AccountISN", new Long(schemeRS.getLong("MATDEPACCOUNTISN")));
                    transLocal.generateTransferDebit(hashtable1, hashtable11, hashtable6, strUserCode);
                }
                else
                {
                    transLocal.postCashClosure(hashtable1, hashtable1, hashtable6, strUserCode);
                }
            }

            if (strPayMode.equals("T"))
            {
                if (l == 0L)
                    l = createTransferHeader(hashtable1, strUserCode);

                hashtable6.put("TransBatchNo", new Long(l));
                hashtable6.put("InterestAmount", new Double(dPayableAmount - dRenewalAmount));
                hashtable6.put("Particulars", "ToTransfer:AccountClosedOn");
                hashtable6.put("dblNotnlRate", new Double(dNotionalRt));
                hashtable6.put("dhExep", dhash);
                if (!strCurrCode.equals(strDefCur))
                    hashtable6.put("ExRate", new Double(dExchRate));
                else
                    hashtable6.put("ExRate", new Double(1.0D));
                // The DHash is also put into the account key map itself, so every later call that
                // receives hashtable1 carries it.
                hashtable1.put("dhExep", dhash);
                String sBlockReason = accountRS.getString("PRCSSDFRMTRTY");
                double dBlockAmount = accountRS.getDouble("LKLAVAILBAL");
                if (dTDPayable > 0.0D)
                {
                    java.util.Hashtable hashtable12 = new java.util.Hashtable();
                    hashtable12.put("Bank", strBank);
                    hashtable12.put("Branch", strBranch);
                    hashtable12.put("Module", schemeRS.getString("MATDEPMODULE"));
                    hashtable12.put("Scheme", schemeRS.getString("MATDEPSCHEME"));
                    hashtable12.put("AccountNo", schemeRS.getString("MATDEPACCOUNTNO"));
                    hashtable12.put("AccountISN", new Long(schemeRS.getLong("MATDEPACCOUNTISN")));

                    transLocal.generateTransferDebit(hashtable1, hashtable12, hashtable6, strUserCode);
                }
                else
                {
                    transLocal.postInterestDebit(hashtable1, hashtable1, hashtable6, strUserCode);
                }
                // Closing entries are generated only on the transfer path, against the shared
                // transfer batch.
                generateClosing(l, hashtable1, strUserCode);
            }
        }


        // The account is closed only after all postings. The closed-account record is added before
        // closeAccount runs.
        Date dtClosingDate = (Date) hashtable4.get("dtCurrentDate");

        tdaccountrenewalctlr.addNewClosedAccount(hashtable2);
        tdaccountrenewalctlr.closeAccount(strBank, strBranch, dtClosingDate, lAccountISN);

        // The voucher header takes both batch numbers as Integer. The cash batch is 0 unless the
        // cash path ran.
        hashtable3.put("intCashBatchNo", new Integer((int) l1));
        hashtable3.put("intXferBatchNo", new Integer((int) l));
        // This is the INTPAYABLELOCAL value read above, not INTPAIDLOCAL.
        hashtable3.put("dblInterestPayable", new Double(dInterestPaid));
        hashtable3.put("dblExcessAmount", new Double(dExcessAmount));
        tdaccountrenewalctlr.createVoucherHeader(hashtable3);
        hashtable.put("lngCash", new Long(l1));
        hashtable.put("lngTrans",new Long(l));


        return hashtable;
    }catch(Exception e){
            // Every failure, including SQL errors from the rowsets, is rethrown as EJBException
            // carrying only the message. Being a system exception, it marks any container
            // transaction for rollback.
            throw new EJBException(e.getMessage());
        }
        finally
        {
            obj = null;
            obj1 = null;
            obj2 = null;
            obj3 = null;
        }
    }
}
