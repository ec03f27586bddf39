package dm.ejb.si;

import dm.common.DateUtil;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that writes transaction rows and marks transaction batches authorised. Every write
 * goes through DataCtlr by numeric id, with a list of values and a parallel list of their type
 * names.
 */
public class SIExecuteCtlrEJB implements SessionBean {

    /**
     * Marks the given transaction batch as authorised by the system.
     */
    public void authUpdateTrans(Hashtable hshtbl) throws Exception {
        // These two constants are written as the maker and record status of every row this call
        // updates.
        String strMakerAuthorised = "SYS";
        String strRecordAuthorised = "A";
        String strMaker = (String) hshtbl.get("strBank");
        String strAuthorizer = (String) hshtbl.get("strBranch");
        long lngNewTxnNo = ((Long) hshtbl.get("lngTxnBatchNo")).longValue();
        Date dtCurrentDay = (Date) hshtbl.get("dtCurrentDate");
        String strRemoteBranch = (String) hshtbl.get("RemoteBranch");

        StringBuffer sbAuthPendingFlag = new StringBuffer();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String strD = sdf.format(dtCurrentDay);
        sdf.applyPattern("hh:mm:ss");
        java.util.Date dtNow = new java.util.Date();

        // The authorisation timestamp is built from the business date passed in, not from the
        // clock.
        Timestamp tsAuthTimeStamp = DateUtil.getTimestamp(dtCurrentDay);
        sbAuthPendingFlag.append(strD).append(" ").append(sdf.format(dtNow));

        // Values are bound by position, so the order below must match the parameters of update
        // 10328, and each value needs its type name at the same index.
        Vector vecUpdateVals = new Vector();
        Vector vecUpdateTypes = new Vector();

        vecUpdateVals.add(strMakerAuthorised);
        vecUpdateTypes.add("String");

        vecUpdateVals.add(strRecordAuthorised);
        vecUpdateTypes.add("String");

        vecUpdateVals.add(tsAuthTimeStamp);
        vecUpdateTypes.add("Timestamp");

        vecUpdateVals.add(strRemoteBranch);
        vecUpdateTypes.add("String");

        vecUpdateVals.add(strMaker);
        vecUpdateTypes.add("String");

        vecUpdateVals.add(strAuthorizer);
        vecUpdateTypes.add("String");

        vecUpdateVals.add(new Long(lngNewTxnNo));
        vecUpdateTypes.add("Long");

        vecUpdateVals.add(dtCurrentDay);
        vecUpdateTypes.add("Date");

        DataCtlrHome datactlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr datactlr = datactlrHome.create();

        try {

            datactlr.updateRecord(10328, vecUpdateTypes, vecUpdateVals);

            // Update 1012 takes the same values as 10328 except the timestamp and remote branch,
            // so this list holds six entries instead of eight.
            vecUpdateVals = new Vector();
            vecUpdateTypes = new Vector();

            vecUpdateVals.add(strMakerAuthorised);
            vecUpdateTypes.add("String");

            vecUpdateVals.add(strRecordAuthorised);
            vecUpdateTypes.add("String");

            vecUpdateVals.add(strMaker);
            vecUpdateTypes.add("String");

            vecUpdateVals.add(strAuthorizer);
            vecUpdateTypes.add("String");

            vecUpdateVals.add(new Long(lngNewTxnNo));
            vecUpdateTypes.add("Long");

            vecUpdateVals.add(dtCurrentDay);
            vecUpdateTypes.add("Date");

            datactlr.updateRecord(1012, vecUpdateTypes, vecUpdateVals);

        } finally {
            datactlrHome = null;
            datactlr = null;
        }

    }

    /**
     * Index 0 of alstParam is the debit account and index 1 the credit account. Both must carry a
     * non-null Long under "AccountISN". Returns true whenever no exception is thrown.
     */
    public boolean insertTransactions(ArrayList alstParam, double dblTxnAmount, String strTransRefPassed, Hashtable htblTxnNos) throws Exception {
        System.out.println("alstParam>>" + alstParam);
        System.out.println("htblTxnNos>>" + htblTxnNos);

        Hashtable htblCredit = (Hashtable) alstParam.get(1);
        String strBankCredit = (String) htblCredit.get("Bank");
        String strBranchCredit = (String) htblCredit.get("Branch");
        String strModuleCredit = (String) htblCredit.get("Module");
        String strSchemeCredit = (String) htblCredit.get("Scheme");
        String strAcctNoCredit = (String) htblCredit.get("AccountNo");
        long lngAccISNCredit = ((Long) htblCredit.get("AccountISN")).longValue();
        String strInstCode = "";

        // Index 2 is optional. A blank value leaves the code as "", but a non-blank one is stored
        // untrimmed.
        if (alstParam.size() >= 3) {
            String strTemp = ((String) alstParam.get(2)).trim();
            if (!strTemp.equals("")) {
                strInstCode = (String) alstParam.get(2);
            }
        }

        System.out.println("alstParam+++" + alstParam);
        Hashtable htblDebit = (Hashtable) alstParam.get(0);
        String strBankDebit = (String) htblDebit.get("Bank");
        String strBranchDebit = (String) htblDebit.get("Branch");
        String strModuleDebit = (String) htblDebit.get("Module");
        String strSchemeDebit = (String) htblDebit.get("Scheme");
        String strAcctNoDebit = (String) htblDebit.get("AccountNo");
        long lngAccISNDebit = ((Long) htblDebit.get("AccountISN")).longValue();

        RowSet rsAcct = getAcctRs(htblDebit);

        rsAcct.beforeFirst();
        rsAcct.next();

        String strCurCodeDebit = rsAcct.getString("CurrencyCode");
        double dblBalance = rsAcct.getDouble("localledgerbalance");
        double dblTxnAmt = 0.0;
        double dblCrBalance = 0.0;
        double dblConvertBuyRate = 0.0;
        // If reading the credit account throws, the credit balance stays 0.0. Otherwise it becomes
        // the balance after posting, for example 500.0 + 250.0 = 750.0.
        try {
            RowSet rsAcctCredit = getAcctRs(htblCredit);

            rsAcctCredit.beforeFirst();
            rsAcctCredit.next();

            dblCrBalance = rsAcctCredit.getDouble("localledgerbalance");

            dblCrBalance = dblCrBalance + dblTxnAmount;
        } catch (Exception eo) {
        }

        System.out.println("Credit Balance dblCrBalance == " + dblCrBalance);

        // get current branch business date
        RowSet rsBranch = getBranchRs(strBankDebit, strBranchDebit);

        rsBranch.beforeFirst();

        rsBranch.next();

        String strBaseCurrency = rsBranch.getString("BaseCurrency");
        Date dtBusinessDateUtil = rsBranch.getDate("CurrentDay");

        SimpleDateFormat sdfddMMMyyyy = new SimpleDateFormat("dd-MMM-yyyy");

        String strBusinessDate = sdfddMMMyyyy.format(dtBusinessDateUtil);

        long lngCreditTxnNo = 0;
        long lngDebitTxnNo = 0;
        // TxnNo0 numbers the credit row and TxnNo1 the debit row. A missing key fails here with an
        // EJBException, before anything is written.
        try {
            System.out.println("NOT htblTxnNos = " + htblTxnNos);
            lngCreditTxnNo = ((Long) htblTxnNos.get("TxnNo0")).longValue();
            lngDebitTxnNo = ((Long) htblTxnNos.get("TxnNo1")).longValue();

        } catch (Exception ex) {
            System.out.println("exep=" + ex.getMessage());
            throw new EJBException("" + ex.getMessage());
        }

        double dblLocalCrAmount = 0.0;
        double dblTransRate = 0.0;
        String strTransCurCode = "";

        String strInstCodeCredit = strInstCode;
        System.out.println("strInstCode:::::" + strInstCode);
        int instSeq = 0;
        Date clearingDate = new Date(-1899, -11, -30);
        sdfddMMMyyyy.format(clearingDate);

        // Rate and local amount are set only when the debit account is in the branch base
        // currency, for example 250.0 * 1.0 = 250.0. In any other currency the rows carry rate
        // 0.0, local amount 0.0 and currency code "".
        if (strBaseCurrency.equalsIgnoreCase(strCurCodeDebit)) {
            dblTransRate = 1.0;
            strTransCurCode = strBaseCurrency;
            dblLocalCrAmount = dblTxnAmount * dblTransRate;
        }

        rsAcct.getDouble("LocalLedgerBalance");

        String strCreditTxnType = "TRCR";
        String strDebitTxnType = "TRDR";
        String strCrntTempActFlag = "N";
        String strCrntBatchActFlag = "N";
        System.out.println("alstParam>>>>>>" + alstParam);
        String strMakerRef = "";
        String strAuthrRef = "";
        // The references are read only when all five entries are present. With three or four
        // entries both stay "".
        if (alstParam.size() >= 5) {
            strAuthrRef = (String) alstParam.get(3);
            strMakerRef = (String) alstParam.get(4);
        }

        SimpleDateFormat stf = new SimpleDateFormat("hh:mm:ss a");

        java.util.Date juDate = new java.util.Date();
        String strJuDate = stf.format(juDate);

        StringBuffer sbTimeStamp = new StringBuffer();
        sbTimeStamp.append(strBusinessDate).append(" ").append(strJuDate);

        // The row timestamp comes from the branch business date, not the current time.
        Timestamp tsTxnTimeStamp = DateUtil.getTimestamp(dtBusinessDateUtil);

        String strTxnLibelle = "";

        // Insert into transaction
        Vector vecTxnCols = new Vector();
        Vector vecTxnVals = new Vector();

        // Both inserts share this 25-entry type list, so the credit and debit value lists must
        // keep the same 25-position order.
        vecTxnCols.add("Long"); //0
        vecTxnCols.add("Date"); //1
        vecTxnCols.add("Date");
        vecTxnCols.add("String");
        vecTxnCols.add("String");
        vecTxnCols.add("String");
        vecTxnCols.add("String");
        vecTxnCols.add("String");
        vecTxnCols.add("Long");
        vecTxnCols.add("String");
        vecTxnCols.add("Double");
        vecTxnCols.add("Double");
        vecTxnCols.add("Double");
        vecTxnCols.add("String");
        vecTxnCols.add("Long");
        vecTxnCols.add("Date");
        vecTxnCols.add("String");
        vecTxnCols.add("String");
        vecTxnCols.add("Double");
        vecTxnCols.add("String");
        vecTxnCols.add("String");
        vecTxnCols.add("String");
        vecTxnCols.add("Date");
        vecTxnCols.add("Timestamp");
        vecTxnCols.add("String");

        vecTxnVals.add(new Long(lngCreditTxnNo)); // 0
        vecTxnVals.add(dtBusinessDateUtil);
        vecTxnVals.add(dtBusinessDateUtil);
        vecTxnVals.add(strBankCredit);
        vecTxnVals.add(strBranchCredit);
        vecTxnVals.add(strModuleCredit);
        vecTxnVals.add(strSchemeCredit);
        vecTxnVals.add(strAcctNoCredit);
        vecTxnVals.add(new Long(lngAccISNCredit));
        vecTxnVals.add(strTransCurCode);
        vecTxnVals.add(new Double(dblTxnAmount));
        vecTxnVals.add(new Double(dblTransRate));
        vecTxnVals.add(new Double(dblLocalCrAmount));
        vecTxnVals.add(strInstCodeCredit);
        vecTxnVals.add(new Long(instSeq));
        vecTxnVals.add(clearingDate);
        vecTxnVals.add(strCreditTxnType); //Txn Type
        vecTxnVals.add(strMakerRef);
        vecTxnVals.add(new Double(dblCrBalance));
        vecTxnVals.add(strTransRefPassed);
        vecTxnVals.add(strCrntTempActFlag);
        vecTxnVals.add(strCrntBatchActFlag);
        vecTxnVals.add(dtBusinessDateUtil);
        vecTxnVals.add(tsTxnTimeStamp);
        vecTxnVals.add(strBranchCredit);

        DataCtlrHome datactlrHome = (DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr");
        DataCtlr datactlr = datactlrHome.create();

        try {

            // add to transaction for the credit account
            int intVal1 = datactlr.addNewRecord(10325, vecTxnCols, vecTxnVals);

            // The debit row records the balance after posting, for example 1000.0 - 250.0 = 750.0.
            double dblDrBalance = dblBalance - dblTxnAmount;

            System.out.println("Debit dblBalance == " + dblDrBalance);

            // The value vector is emptied and refilled in the same order for the debit row only
            // after the credit insert has returned.
            vecTxnVals.clear();
            vecTxnVals.add(new Long(lngDebitTxnNo));
            vecTxnVals.add(dtBusinessDateUtil);
            vecTxnVals.add(dtBusinessDateUtil);
            vecTxnVals.add(strBankDebit);
            vecTxnVals.add(strBranchDebit);
            vecTxnVals.add(strModuleDebit);
            vecTxnVals.add(strSchemeDebit);
            vecTxnVals.add(strAcctNoDebit);
            vecTxnVals.add(new Long(lngAccISNDebit));
            vecTxnVals.add(strTransCurCode);
            vecTxnVals.add(new Double(dblTxnAmount));
            vecTxnVals.add(new Double(dblTransRate));
            vecTxnVals.add(new Double(dblLocalCrAmount));
            vecTxnVals.add(strInstCodeCredit);
            vecTxnVals.add(new Long(instSeq));
            vecTxnVals.add(clearingDate);
            vecTxnVals.add(strDebitTxnType); //Txn Type
            vecTxnVals.add(strAuthrRef);
            vecTxnVals.add(new Double(dblDrBalance));
            vecTxnVals.add(strTransRefPassed);
            vecTxnVals.add(strCrntTempActFlag);
            vecTxnVals.add(strCrntBatchActFlag);
            vecTxnVals.add(dtBusinessDateUtil);
            vecTxnVals.add(tsTxnTimeStamp);
            vecTxnVals.add(strBranchCredit);

            // add to transaction for the debit account
            int intVal2 = datactlr.addNewRecord(10325, vecTxnCols, vecTxnVals);

            // Both inserts run before either count is checked. A zero from the credit insert is
            // therefore reported only after the debit insert has been attempted.
            if (intVal1 == 0) {
                throw new EJBException(
                        "INSERTION IN TO TRANSACTION FAILED FOR CREDIT");
            }

            if (intVal2 == 0) {
                throw new EJBException(
                        "INSERTION IN TO TRANSACTION FAILED FOR DEBIT");
            }

        } finally {
            datactlrHome = null;
            datactlr = null;
        }

        return true;
    }

}
