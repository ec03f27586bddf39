package dm.ejb.accounts;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for term-loan accounts. One method rewrites the disbursed amount, sanctioned limit
 * and instalment of an account. The other builds the postings of a batch credit and runs them
 * together.
 */
public class TermLoanCtlrEJB implements SessionBean {

    

    private final String creditCode = "C"; 
    
    private DataCtlr dataCtlr;

    /**
     * Doubles each single quote so the value can sit inside a '...' literal, e.g. O'Brien becomes
     * O''Brien. Null is returned as null, and string concatenation then writes the four letters
     * null between the quotes.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    
    /**
     * htblData must hold every key read below with the shown type. A missing Long or Double entry
     * throws NullPointerException on unboxing, and a wrong type throws ClassCastException. The
     * field dataCtlr must be set before this is called.
     */
    public void updateAccTerm(Hashtable htblData) throws Exception {
        String strBank, strBranch, strModule, strScheme, strAccountNo;
        String strAccMasterUpdate, strTermLoansUpdate;
        long lngAccountISN;
        double dblnewDisbursementAmt, dblnewLimitSanctioned, dblInstAmt;

        strBank = (String) htblData.get("strBankCode");
        strBranch = (String) htblData.get("strBranchCode");
        strModule = (String) htblData.get("module");
        strScheme = (String) htblData.get("scheme");
        strAccountNo = (String) htblData.get("accno");
        lngAccountISN = ((Long) htblData.get("AccountISN")).longValue();
        dblnewDisbursementAmt = ((Double) htblData.get("dblnewDisbursementAmt")).doubleValue();
        dblnewLimitSanctioned = ((Double) htblData.get("dblnewLimitSanctioned")).doubleValue();
        dblInstAmt = ((Double) htblData.get("dblInstAmt")).doubleValue();

        // Rows are matched on bank, branch, module, scheme and account number. Doubles are
        // concatenated through Double.toString, so 250000 is written as 250000.0 and 12345678 as
        // 1.2345678E7.
        strAccMasterUpdate = "UPDATE AccountMaster SET  " + "DISBURSEMENTAMT=" + dblnewDisbursementAmt + "," + "LIMITSANCTIONED=" + dblnewLimitSanctioned + " WHERE Bank='" + escapeSqlLiteral(strBank) + "' and Branch='" + escapeSqlLiteral(strBranch) + "' and module='" + escapeSqlLiteral(strModule) + "' and scheme='" + escapeSqlLiteral(strScheme) + "' and accountno='" + escapeSqlLiteral(strAccountNo) + "'";

        // EMIINSTALAMT is written as a quoted string, leaving the conversion to the database.
        // PRINCIPALAMT gets the new sanctioned limit, the same figure written to LIMITSANCTIONED
        // above.
        strTermLoansUpdate = "UPDATE TERMLOANSDATA SET  " + "EMIINSTALAMT='" + dblInstAmt + "'," + "PRINCIPALAMT=" + dblnewLimitSanctioned + " WHERE Bank='" + escapeSqlLiteral(strBank) + "' and Branch='" + escapeSqlLiteral(strBranch) + "' and module='" + escapeSqlLiteral(strModule) + "' and scheme='" + escapeSqlLiteral(strScheme) + "' and accountno='" + escapeSqlLiteral(strAccountNo) + "'";

        // The AccountMaster update runs first. If it changes no rows, the TERMLOANSDATA update is
        // never attempted.
        try {
            int res1 = dataCtlr.updateRecord(strAccMasterUpdate);
            // Zero rows updated counts as failure, so an account key that matches nothing stops
            // the method.
            if (res1 == 0) {
                throw new SQLException("Error during updation");
            }
        } catch (Exception e) {
            // Rethrown as a plain Exception carrying only the message, so the caller loses the
            // original type and stack trace.
            throw new Exception(e.getMessage());
        }
        // This runs as a separate call, and this method does not undo the AccountMaster change if
        // it fails.
        try {
            int res2 = dataCtlr.updateRecord(strTermLoansUpdate);
            if (res2 == 0) {
                throw new SQLException("Error during updation");
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }


       /**
        Builds the TransferDetail, ARREARSCALCHIST, AccountMaster and TransferHeader
        statements for a batch credit from the given maps and runs them as one batch.
        Returns 1 if the batch returned any result, else 0.
        */
public int addAsNWhenBatchCredit(HashMap data) throws Exception {
        System.out.println("********inside method*******");
        // Both controllers are created fresh on every call through the cached homes.
        MainCtlr mainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
        // This local hides the field of the same name, so the header lookup and the batch below
        // use this new instance.
        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        //declare ArrayList
        ArrayList insertList = new ArrayList();
        
        //declare Hashmap
        HashMap charges = new HashMap();
        HashMap prncpal = new HashMap();
        HashMap normal = new HashMap();
        HashMap penal = new HashMap();
        HashMap overDue = new HashMap();
        HashMap morat = new HashMap();
        HashMap arrears = new HashMap();
        HashMap xfrHeader = new HashMap();
        
        //declare String
        String bank = "", branch = "", module = "", scheme = "", accountNo = "", user = "", txnDate = "",
                txnTime = "", txnType = "", txnIndicator = "", particulars = "", currency = "", txnStatus = "", insertQuery1 = "", insertQuery2 = "",
                insertQuery3 = "", insertQuery4 = "", insertQuery5 = "", insertQuery6 = "", insertQuery7 = "",
                instrumentType = "", accReversalFlag = "N", accExceptionalFlag = "N", updateQuery1 = "", updateQuery2 = "", updateQuery3 = "", osDueDate = "";
        String tempValueDatingDate = "";
        String customerISN = "", termLoanReversal = "", strInsertArr = "";
        String tempSchemeType = "";
        String remoteTxnId = "";
        long interestTableIsn = 0;
        long txnBatchNo = 0, accountISN = 0;
        int txnSrNo = 0, intPeriodCount = 0;
        // exchangeRate stays 1.00 for every row, so each TransferDetail row carries 1.0 whatever
        // its currency. LcyEqui is taken from the maps as given.
        double txnAmount = 0, lcyEquivalent = 0, exchangeRate = 1.00;
        Integer intArrearsCode = null, intRecoveryCode = null;
        Hashtable accountDt = new Hashtable();
        RowSet rs, rs1;
        rs = rs1 = null;

        // An empty data map leaves every section as an empty map, so nothing is queued. A missing
        // section key makes that map null, and the null checks below skip it.
        if (!data.isEmpty()) {
            System.out.println("reading hashmaps");
            //reading Hashmap
            charges = (HashMap) data.get("Charges");
            prncpal = (HashMap) data.get("Prncpl");
            normal = (HashMap) data.get("Normal");
            penal = (HashMap) data.get("Penal");
            overDue = (HashMap) data.get("OverDue");
            morat = (HashMap) data.get("Morat");
            arrears = (HashMap) data.get("Arrears");
            xfrHeader = (HashMap) data.get("XfrHeader");
        }
        //insertion for Charges
        System.out.println("***********charges*************" + charges);
        // The charges row is queued whatever its amount. The sections after it need an amount
        // above zero.
        if (charges != null && !charges.isEmpty()) {
            bank = (String) charges.get("Bank");
            branch = (String) charges.get("Branch");
            module = (String) charges.get("Module");
            scheme = (String) charges.get("Scheme");
            accountNo = (String) charges.get("AccNo");
            user = (String) charges.get("User");
            txnDate = (String) charges.get("CurrDate");
            txnTime = (String) charges.get("CurrTime");
            txnIndicator = (String) charges.get("TxnIndicator");
            particulars = (String) charges.get("Particulars");
            currency = (String) charges.get("Currency");
            txnStatus = (String) charges.get("TxnStatus");
            txnType = (String) charges.get("TxnType");
            // Numeric entries are unboxed, so a missing lngXfrBatchNo, intSrNo, lngAccountIsn,
            // TxnAmount or LcyEqui throws NullPointerException. A missing string entry is written
            // as the text null.
            txnBatchNo = (Long) charges.get("lngXfrBatchNo");
            txnSrNo = (Integer) charges.get("intSrNo");
            accountISN = (Long) charges.get("lngAccountIsn");
            txnAmount = (Double) charges.get("TxnAmount");
            lcyEquivalent = (Double) charges.get("LcyEqui");
            tempValueDatingDate = (String) charges.get("CurrDate");

            // A ValueDatingDate in the outer map overrides CurrDate for VALUEDATINGDATE only;
            // BATCHCREATEDATE keeps CurrDate.
            if (data.containsKey("ValueDatingDate")) {
                tempValueDatingDate = (String) data.get("ValueDatingDate");
            }
            // BATCHCREATEDATE goes in as a plain string, while ENTEREDTIME is parsed with TO_DATE.
            // CurrTime must therefore hold a full date and a 12-hour time with AM or PM, in the
            // pattern 'DD-MON-YYYY HH:MI:SS AM'. The column list and the value list have 23
            // entries each and must stay in step.
            insertQuery1 = "Insert into TransferDetail "
                    + "(BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,"
                    + "ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,"
                    + "INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,"
                    + "TxnType,VALUEDATINGDATE,REVERSAL)values("
                    + txnBatchNo + "," + txnSrNo + ", " + "'" + escapeSqlLiteral(txnDate) + "'" + ","
                    + "TO_DATE('" + escapeSqlLiteral(txnTime) + "','DD-MON-YYYY HH:MI:SS AM'),"
                    + "'" + escapeSqlLiteral(bank) + "',"
                    + "'" + escapeSqlLiteral(branch) + "',"
                    + "'" + escapeSqlLiteral(module) + "',"
                    + "'" + escapeSqlLiteral(scheme) + "',"
                    + "'" + escapeSqlLiteral(accountNo) + "',"
                    + accountISN + ","
                    + "'" + escapeSqlLiteral(currency) + "',"
                    + txnAmount + ","
                    + exchangeRate + ","
                    + lcyEquivalent + ","
                    + "'" + escapeSqlLiteral(instrumentType) + "',"
                    + "'" + escapeSqlLiteral(txnIndicator) + "',"
                    + " '" + escapeSqlLiteral(particulars) + "',"
                    + "'" + escapeSqlLiteral(txnStatus) + "',"
                    + "'" + escapeSqlLiteral(accExceptionalFlag) + "',"
                    + " '" + escapeSqlLiteral(user) + "',"
                    + "'" + escapeSqlLiteral(txnType) + "',"
                    + "'" + escapeSqlLiteral(tempValueDatingDate) + "',"
                    + "'" + escapeSqlLiteral(accReversalFlag) + "'" + ")";
                
                    // Statements are queued in this order: charges, principal, normal, penal,
                    // overdue, moratorium, arrears history, shadow balance, then the header.
                    insertList.add(insertQuery1);
            
            System.out.println("*****strInsertQuery1*****" + insertQuery1);
        }
        
        //Inserting prncpal
        System.out.println("***********Prncpal*************");
        // Each section reads all of its fields from its own map, and nothing set in the charges
        // section is reused.
        if (prncpal != null && !prncpal.isEmpty()) {
            bank = (String) prncpal.get("Bank");
            branch = (String) prncpal.get("Branch");
            module = (String) prncpal.get("Module");
            scheme = (String) prncpal.get("Scheme");
            accountNo = (String) prncpal.get("AccNo");
            user = (String) prncpal.get("User");
            txnDate = (String) prncpal.get("CurrDate");
            txnTime = (String) prncpal.get("CurrTime");
            txnIndicator = (String) prncpal.get("TxnIndicator");
            particulars = (String) prncpal.get("Particulars");
            currency = (String) prncpal.get("Currency");
            txnStatus = (String) prncpal.get("TxnStatus");
            txnType = (String) prncpal.get("TxnType");
            txnBatchNo = (Long) prncpal.get("lngXfrBatchNo");
            txnSrNo = (Integer) prncpal.get("intSrNo");
            accountISN = (Long) prncpal.get("lngAccountIsn");
            txnAmount = (Double) prncpal.get("TxnAmount");
            lcyEquivalent = (Double) prncpal.get("LcyEqui");
            tempValueDatingDate = (String) prncpal.get("CurrDate");

            if (data.containsKey("ValueDatingDate")) {
                tempValueDatingDate = (String) data.get("ValueDatingDate");
            }
            insertQuery2 = "Insert into TransferDetail "
                    + "(BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,"
                    + "ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,"
                    + "INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,"
                    + "TxnType,VALUEDATINGDATE,REVERSAL)values("
                    + txnBatchNo + "," + txnSrNo + ", " + "'" + escapeSqlLiteral(txnDate) + "'" + ","
                    + "TO_DATE('" + escapeSqlLiteral(txnTime) + "','DD-MON-YYYY HH:MI:SS AM'),"
                    + "'" + escapeSqlLiteral(bank) + "',"
                    + "'" + escapeSqlLiteral(branch) + "',"
                    + "'" + escapeSqlLiteral(module) + "',"
                    + "'" + escapeSqlLiteral(scheme) + "',"
                    + "'" + escapeSqlLiteral(accountNo) + "',"
                    + accountISN + ","
                    + "'" + escapeSqlLiteral(currency) + "',"
                    + txnAmount + ","
                    + exchangeRate + ","
                    + lcyEquivalent + ","
                    + "'" + escapeSqlLiteral(instrumentType) + "',"
                    + "'" + escapeSqlLiteral(txnIndicator) + "',"
                    + " '" + escapeSqlLiteral(particulars) + "',"
                    + "'" + escapeSqlLiteral(txnStatus) + "',"
                    + "'" + escapeSqlLiteral(accExceptionalFlag) + "',"
                    + " '" + escapeSqlLiteral(user) + "',"
                    + "'" + escapeSqlLiteral(txnType) + "',"
                    + "'" + escapeSqlLiteral(tempValueDatingDate) + "',"
                    + "'" + escapeSqlLiteral(accReversalFlag) + "'" + ")";
            // A zero or negative amount skips the row, though the statement is still built and
            // printed.
            if (txnAmount > 0) {
                insertList.add(insertQuery2);
            }

            System.out.println("*****strInsertQuery2*****" + insertQuery2);
        }
        System.out.println("***********Normal*************");
        if (normal != null && !normal.isEmpty()) {
            bank = (String) normal.get("Bank");
            branch = (String) normal.get("Branch");
            module = (String) normal.get("Module");
            scheme = (String) normal.get("Scheme");
            accountNo = (String) normal.get("AccNo");
            user = (String) normal.get("User");
            txnDate = (String) normal.get("CurrDate");
            txnTime = (String) normal.get("CurrTime");
            txnIndicator = (String) normal.get("TxnIndicator");
            particulars = (String) normal.get("Particulars");
            currency = (String) normal.get("Currency");
            txnStatus = (String) normal.get("TxnStatus");
            txnType = (String) normal.get("TxnType");
            txnBatchNo = (Long) normal.get("lngXfrBatchNo");
            txnSrNo = (Integer) normal.get("intSrNo");
            accountISN = (Long) normal.get("lngAccountIsn");
            txnAmount = (Double) normal.get("TxnAmount");
            lcyEquivalent = (Double) normal.get("LcyEqui");
            tempValueDatingDate = (String) normal.get("CurrDate");

            if (data.containsKey("ValueDatingDate")) {
                tempValueDatingDate = (String) data.get("ValueDatingDate");
            }
            insertQuery3 = "Insert into TransferDetail "
                    + "(BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,"
                    + "ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,"
                    + "INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,"
                    + "TxnType,VALUEDATINGDATE,REVERSAL)values("
                    + txnBatchNo + "," + txnSrNo + ", " + "'" + escapeSqlLiteral(txnDate) + "'" + ","
                    + "TO_DATE('" + escapeSqlLiteral(txnTime) + "','DD-MON-YYYY HH:MI:SS AM'),"
                    + "'" + escapeSqlLiteral(bank) + "',"
                    + "'" + escapeSqlLiteral(branch) + "',"
                    + "'" + escapeSqlLiteral(module) + "',"
                    + "'" + escapeSqlLiteral(scheme) + "',"
                    + "'" + escapeSqlLiteral(accountNo) + "',"
                    + accountISN + ","
                    + "'" + escapeSqlLiteral(currency) + "',"
                    + txnAmount + ","
                    + exchangeRate + ","
                    + lcyEquivalent + ","
                    + "'" + escapeSqlLiteral(instrumentType) + "',"
                    + "'" + escapeSqlLiteral(txnIndicator) + "',"
                    + " '" + escapeSqlLiteral(particulars) + "',"
                    + "'" + escapeSqlLiteral(txnStatus) + "',"
                    + "'" + escapeSqlLiteral(accExceptionalFlag) + "',"
                    + " '" + escapeSqlLiteral(user) + "',"
                    + "'" + escapeSqlLiteral(txnType) + "',"
                    + "'" + escapeSqlLiteral(tempValueDatingDate) + "',"
                    + "'" + escapeSqlLiteral(accReversalFlag) + "'" + ")";

            System.out.println("*****strInsertQuery3*****" + insertQuery3);

            if (txnAmount > 0) {
                insertList.add(insertQuery3);
            }
        }
        System.out.println("***********Penal*************");
        if (penal != null && !penal.isEmpty()) {
            bank = (String) penal.get("Bank");
            branch = (String) penal.get("Branch");
            module = (String) penal.get("Module");
            scheme = (String) penal.get("Scheme");
            accountNo = (String) penal.get("AccNo");
            user = (String) penal.get("User");
            txnDate = (String) penal.get("CurrDate");
            txnTime = (String) penal.get("CurrTime");
            txnIndicator = (String) penal.get("TxnIndicator");
            particulars = (String) penal.get("Particulars");
            currency = (String) penal.get("Currency");
            txnStatus = (String) penal.get("TxnStatus");
            txnType = (String) penal.get("TxnType");
            txnBatchNo = (Long) penal.get("lngXfrBatchNo");
            txnSrNo = (Integer) penal.get("intSrNo");
            accountISN = (Long) penal.get("lngAccountIsn");
            txnAmount = (Double) penal.get("TxnAmount");
            lcyEquivalent = (Double) penal.get("LcyEqui");
            tempValueDatingDate = (String) penal.get("CurrDate");

            if (data.containsKey("ValueDatingDate")) {
                tempValueDatingDate = (String) data.get("ValueDatingDate");
            }
            insertQuery4 = "Insert into TransferDetail "
                    + "(BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,"
                    + "ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,"
                    + "INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,"
                    + "TxnType,VALUEDATINGDATE,REVERSAL)values("
                    + txnBatchNo + "," + txnSrNo + ", " + "'" + escapeSqlLiteral(txnDate) + "'" + ","
                    + "TO_DATE('" + escapeSqlLiteral(txnTime) + "','DD-MON-YYYY HH:MI:SS AM'),"
                    + "'" + escapeSqlLiteral(bank) + "',"
                    + "'" + escapeSqlLiteral(branch) + "',"
                    + "'" + escapeSqlLiteral(module) + "',"
                    + "'" + escapeSqlLiteral(scheme) + "',"
                    + "'" + escapeSqlLiteral(accountNo) + "',"
                    + accountISN + ","
                    + "'" + escapeSqlLiteral(currency) + "',"
                    + txnAmount + ","
                    + exchangeRate + ","
                    + lcyEquivalent + ","
                    + "'" + escapeSqlLiteral(instrumentType) + "',"
                    + "'" + escapeSqlLiteral(txnIndicator) + "',"
                    + " '" + escapeSqlLiteral(particulars) + "',"
                    + "'" + escapeSqlLiteral(txnStatus) + "',"
                    + "'" + escapeSqlLiteral(accExceptionalFlag) + "',"
                    + " '" + escapeSqlLiteral(user) + "',"
                    + "'" + escapeSqlLiteral(txnType) + "',"
                    + "'" + escapeSqlLiteral(tempValueDatingDate) + "',"
                    + "'" + escapeSqlLiteral(accReversalFlag) + "'" + ")";

            System.out.println("*****strInsertQuery4*****" + insertQuery4);
            if (txnAmount > 0) {
                insertList.add(insertQuery4);

            }
        }
        System.out.println("***********OD*************");
        if (overDue != null && !overDue.isEmpty()) {
            bank = (String) overDue.get("Bank");
            branch = (String) overDue.get("Branch");
            module = (String) overDue.get("Module");
            scheme = (String) overDue.get("Scheme");
            accountNo = (String) overDue.get("AccNo");
            user = (String) overDue.get("User");
            txnDate = (String) overDue.get("CurrDate");
            txnTime = (String) overDue.get("CurrTime");
            txnIndicator = (String) overDue.get("TxnIndicator");
            particulars = (String) overDue.get("Particulars");
            currency = (String) overDue.get("Currency");
            txnStatus = (String) overDue.get("TxnStatus");
            txnType = (String) overDue.get("TxnType");
            txnBatchNo = (Long) overDue.get("lngXfrBatchNo");
            txnSrNo = (Integer) overDue.get("intSrNo");
            accountISN = (Long) overDue.get("lngAccountIsn");
            txnAmount = (Double) overDue.get("TxnAmount");
            lcyEquivalent = (Double) overDue.get("LcyEqui");
            tempValueDatingDate = (String) overDue.get("CurrDate");

            if (data.containsKey("ValueDatingDate")) {
                tempValueDatingDate = (String) data.get("ValueDatingDate");
            }
            insertQuery5 = "Insert into TransferDetail "
                    + "(BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,"
                    + "ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,"
                    + "INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,"
                    + "TxnType,VALUEDATINGDATE,REVERSAL)values("
                    + txnBatchNo + "," + txnSrNo + ", " + "'" + escapeSqlLiteral(txnDate) + "'" + ","
                    + "TO_DATE('" + escapeSqlLiteral(txnTime) + "','DD-MON-YYYY HH:MI:SS AM'),"
                    + "'" + escapeSqlLiteral(bank) + "',"
                    + "'" + escapeSqlLiteral(branch) + "',"
                    + "'" + escapeSqlLiteral(module) + "',"
                    + "'" + escapeSqlLiteral(scheme) + "',"
                    + "'" + escapeSqlLiteral(accountNo) + "',"
                    + accountISN + ","
                    + "'" + escapeSqlLiteral(currency) + "',"
                    + txnAmount + ","
                    + exchangeRate + ","
                    + lcyEquivalent + ","
                    + "'" + escapeSqlLiteral(instrumentType) + "',"
                    + "'" + escapeSqlLiteral(txnIndicator) + "',"
                    + " '" + escapeSqlLiteral(particulars) + "',"
                    + "'" + escapeSqlLiteral(txnStatus) + "',"
                    + "'" + escapeSqlLiteral(accExceptionalFlag) + "',"
                    + " '" + escapeSqlLiteral(user) + "',"
                    + "'" + escapeSqlLiteral(txnType) + "',"
                    + "'" + escapeSqlLiteral(tempValueDatingDate) + "',"
                    + "'" + escapeSqlLiteral(accReversalFlag) + "'" + ")";
            System.out.println("*****strInsertQuery5*****" + insertQuery5);
            if (txnAmount > 0) {
                insertList.add(insertQuery5);

            }
        }
        System.out.println("***********Morat*************");
        if (morat != null && !morat.isEmpty()) {
            bank = (String) morat.get("Bank");
            branch = (String) morat.get("Branch");
            module = (String) morat.get("Module");
            scheme = (String) morat.get("Scheme");
            accountNo = (String) morat.get("AccNo");
            user = (String) morat.get("User");
            txnDate = (String) morat.get("CurrDate");
            txnTime = (String) morat.get("CurrTime");
            txnIndicator = (String) morat.get("TxnIndicator");
            particulars = (String) morat.get("Particulars");
            currency = (String) morat.get("Currency");
            txnStatus = (String) morat.get("TxnStatus");
            txnType = (String) morat.get("TxnType");
            txnBatchNo = (Long) morat.get("lngXfrBatchNo");
            txnSrNo = (Integer) morat.get("intSrNo");
            accountISN = (Long) morat.get("lngAccountIsn");
            txnAmount = (Double) morat.get("TxnAmount");
            lcyEquivalent = (Double) morat.get("LcyEqui");
            tempValueDatingDate = (String) morat.get("CurrDate");

            if (data.containsKey("ValueDatingDate")) {
                tempValueDatingDate = (String) data.get("ValueDatingDate");
            }
            insertQuery6 = "Insert into TransferDetail "
                    + "(BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,"
                    + "ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,"
                    + "INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,"
                    + "TxnType,VALUEDATINGDATE,REVERSAL)values("
                    + txnBatchNo + "," + txnSrNo + ", " + "'" + escapeSqlLiteral(txnDate) + "'" + ","
                    + "TO_DATE('" + escapeSqlLiteral(txnTime) + "','DD-MON-YYYY HH:MI:SS AM'),"
                    + "'" + escapeSqlLiteral(bank) + "',"
                    + "'" + escapeSqlLiteral(branch) + "',"
                    + "'" + escapeSqlLiteral(module) + "',"
                    + "'" + escapeSqlLiteral(scheme) + "',"
                    + "'" + escapeSqlLiteral(accountNo) + "',"
                    + accountISN + ","
                    + "'" + escapeSqlLiteral(currency) + "',"
                    + txnAmount + ","
                    + exchangeRate + ","
                    + lcyEquivalent + ","
                    + "'" + escapeSqlLiteral(instrumentType) + "',"
                    + "'" + escapeSqlLiteral(txnIndicator) + "',"
                    + " '" + escapeSqlLiteral(particulars) + "',"
                    + "'" + escapeSqlLiteral(txnStatus) + "',"
                    + "'" + escapeSqlLiteral(accExceptionalFlag) + "',"
                    + " '" + escapeSqlLiteral(user) + "',"
                    + "'" + escapeSqlLiteral(txnType) + "',"
                    + "'" + escapeSqlLiteral(tempValueDatingDate) + "',"
                    + "'" + escapeSqlLiteral(accReversalFlag) + "'" + ")";

            System.out.println("*****strInsertQuery6*****" + insertQuery6);
            if (txnAmount > 0) {
                insertList.add(insertQuery6);
            }
        }
        System.out.println("***********Arres*************");
        // Unlike the detail sections, this one reads TxnDate rather than CurrDate and takes no
        // user, particulars or currency.
        if (arrears != null && !arrears.isEmpty()) {

            bank = (String) arrears.get("Bank");
            branch = (String) arrears.get("Branch");
            module = (String) arrears.get("Module");
            scheme = (String) arrears.get("Scheme");
            accountNo = (String) arrears.get("AccNo");
            txnDate = (String) arrears.get("TxnDate");
            txnStatus = (String) arrears.get("TxnStatus");
            txnType = (String) arrears.get("TxnType");
            txnBatchNo = (Long) arrears.get("lngXfrBatchNo");
            accountISN = (Long) arrears.get("lngAccountIsn");
            double dblPrnPart = (Double) arrears.get("PrnPart");
            double dblNormalIntr = (Double) arrears.get("NormalIntr");
            double dblPenalIntr = (Double) arrears.get("PenalIntr");
            double dblOverDueIntr = (Double) arrears.get("OverDueIntr");
            double dblMoratIntr = (Double) arrears.get("MoratIntr");
            double dblNormalArr = (Double) arrears.get("NormalArr");
            double dblPenalArr = (Double) arrears.get("PenalArr");
            double dblOverDueArr = (Double) arrears.get("OverDueArr");
            double dblMoratArr = (Double) arrears.get("MoratArr");
            double dblDepositAmt = (Double) arrears.get("DepositAmt");
            // A single space is written as CUSTOMERISN when getAccountDetails returns an empty
            // table.
            customerISN = " ";
            accountDt = new Hashtable();
            try {
                // A lookup failure ends the method before any statement runs, rethrown with only
                // its message.
                accountDt = mainCtlr.getAccountDetails(bank, branch, accountNo,
                        module, scheme);
            } catch (Exception e) {
                throw new Exception(e.getMessage());
            }
            if (!accountDt.isEmpty()) {
                customerISN = (String) accountDt.get("strCustomerISN");
            }
            // A ValueDatingDate in the outer map overrides TxnDate for VALUEDATINGDATE only;
            // TXNDATE keeps the map value.
            String tempValueDate = txnDate;
            if (data.containsKey("ValueDatingDate")) {
                tempValueDate = (String) data.get("ValueDatingDate");
            }
            // RecoveryCode defaults to 0 and is written as a quoted string, e.g. '0'.
            int intRecCode = 0;
            if (data.containsKey("RecoveryCode")) {
                intRecCode = (Integer) data.get("RecoveryCode");
            }
            String tempTxnType = "T";

            String strTxnStatus = "E";

            // Values follow the column list, not the order the map was read. That order is
            // NORMALINT, OVERDUEINT, PENALINT, then the three arrears, DEPOSITAMT, then the
            // moratorium pair. This history row is queued even when every amount is zero.
            strInsertArr = "INSERT INTO ARREARSCALCHIST (BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN"
                    + ",CUSTOMERISN,TXNDATE,PRINCIPAL,NORMALINT,OVERDUEINT,PENALINT,NORMALARR,OVERDUEARR,"
                    + "PENALARR,DEPOSITAMT,MORATORIUMINT,MORATORIUMARR,BATCHNO,TXNTYPE,TXNSTATUS,"
                    + " VALUEDATINGDATE,RECOVERYCODE)VALUES ('" + escapeSqlLiteral(bank) + "','" + escapeSqlLiteral(branch) + "'"
                    + ",'" + escapeSqlLiteral(module) + "','" + escapeSqlLiteral(scheme) + "','" + escapeSqlLiteral(accountNo) + "'"
                    + "," + accountISN + ",'" + escapeSqlLiteral(customerISN) + "','" + escapeSqlLiteral(txnDate) + "'"
                    + "," + dblPrnPart + "," + dblNormalIntr + ""
                    + "," + dblOverDueIntr + "," + dblPenalIntr + ", " + dblNormalArr
                    + "," + dblOverDueArr + "," + dblPenalArr + "," + dblDepositAmt + "," + dblMoratIntr
                    + "," + dblMoratArr + "," + txnBatchNo + ",'" + escapeSqlLiteral(txnType) + "'"
                    + ",'" + escapeSqlLiteral(txnStatus) + "','" + escapeSqlLiteral(tempValueDate) + "','" + intRecCode + "')";
            insertList.add(strInsertArr);

            System.out.println("*****strInsertArr*****" + strInsertArr);

            // NVL turns a null SHADOWBALCREDIT into 0 before adding, e.g. null plus a PrnPart of
            // 500.0 gives 500.0. The row is matched on bank, branch and ACCOUNTISN, not on account
            // number.
            String strAccMast = "UPDATE ACCOUNTMASTER SET SHADOWBALCREDIT = "
                    + "NVL(SHADOWBALCREDIT,0) + " + dblPrnPart + " where bank = '" + escapeSqlLiteral(bank) + "'"
                    + "and branch = '" + escapeSqlLiteral(branch) + "' and " + "ACCOUNTISN = " + accountISN + " ";
            System.out.println("strAccMast---" + strAccMast);
            insertList.add(strAccMast);

        }

        System.out.println("***********XfrHdr*************");
        double totalDebitAmt = 0, TotalCreditAmt = 0;
        int drSlno = 0, crSlno = 0;
        String remoteBranch = "", selectHdr = "";
        selectHdr = "";

        if (xfrHeader != null && !xfrHeader.isEmpty()) {

            bank = (String) xfrHeader.get("Bank");
            branch = (String) xfrHeader.get("Branch");
            txnDate = (String) xfrHeader.get("CurrDate");
            txnTime = (String) xfrHeader.get("CurrTime");
            txnStatus = (String) xfrHeader.get("TxnStatus");
            txnType = (String) xfrHeader.get("TxnType");
            txnBatchNo = (Long) xfrHeader.get("lngXfrBatchNo");
            totalDebitAmt = (Double) xfrHeader.get("TotalDrAmt");
            TotalCreditAmt = (Double) xfrHeader.get("TotalCrAmt");
            remoteBranch = (String) xfrHeader.get("RemoteBranch");
            user = (String) xfrHeader.get("User");
            currency = (String) xfrHeader.get("Currency");
            drSlno = (Integer) xfrHeader.get("DrSerialNo");
            crSlno = (Integer) xfrHeader.get("CrSerialNo");
            // The header is read before the batch runs, so only a header already stored decides
            // between update and insert.
            selectHdr = "Select * from TransferHeader where bank ='" + escapeSqlLiteral(bank) + "'"
                    + "and branch = '" + escapeSqlLiteral(branch) + "' and batchno = " + txnBatchNo + "";
            // A failed lookup is only printed; rs1 stays null and a new header insert is queued.
            try {
                rs1 = dataCtlr.getRowSet(selectHdr);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // first() is true only when a header for this bank, branch and batch number already
            // exists.
            if (rs1 != null && rs1.first()) {
                double totalCreditAmount = rs1.getDouble("TotalCreditAmount");

                // An existing header has TotalCreditAmount replaced by TotalCrAmt, not added to.
                // Its debit total, serial numbers and status stay as stored.
                insertQuery7 = "Update TransferHeader set TotalCreditAmount = " + TotalCreditAmt + ""
                        + " where bank = '" + escapeSqlLiteral(bank) + "' and branch = '" + escapeSqlLiteral(branch) + "'"
                        + " and batchno = " + txnBatchNo + "";
                System.out.println("*****strInsertQuery7*****" + insertQuery7);
            } else {
                // A new header gets InstrumentType and RemoteTxnId as empty strings, since neither
                // is assigned in this method.
                insertQuery7 = "Insert into TransferHeader(BatchNo,Bank,Branch,BatchCreateDate "
                        + ",BatchCreateTime,TotalDebitAmount,TotalCreditAmount,LastSrlNoDebit "
                        + ",LastSrlNoCredit ,Status ,InstrumentType,InstrumentCurr ,OperatorId ,TxnType,RemoteBranch,RemoteTxnId )"
                        + "Values(" + txnBatchNo + ",'" + escapeSqlLiteral(bank) + "'," + "'" + escapeSqlLiteral(branch) + "',"
                        + "'" + escapeSqlLiteral(txnDate) + "',TO_DATE('" + escapeSqlLiteral(txnTime) + "','DD-MON-YYYY HH:MI:SS AM')"
                        + "," + totalDebitAmt + "," + TotalCreditAmt + "," + drSlno + ","
                        + crSlno + "," + "'" + escapeSqlLiteral(txnStatus) + "'" + ",'" + escapeSqlLiteral(instrumentType) + "'"
                        + ",'" + escapeSqlLiteral(currency) + "'" + ",'" + escapeSqlLiteral(user) + "','" + escapeSqlLiteral(txnType) + "'"
                        + ",'" + escapeSqlLiteral(remoteBranch) + "', '" + escapeSqlLiteral(remoteTxnId) + "')";

                System.out.println("*****strInsertQuery7*****" + insertQuery7);
            }
            insertList.add(insertQuery7);
        }
        int[] batchArr = null;
        System.out.println("Before methd call for executeBatch");
        System.out.println("ArrayList-->" + insertList.size());
        try {
            // Any batch failure becomes an EJBException. It is unchecked, and EJB containers treat
            // it as a system exception.
            batchArr = dataCtlr.executeBatch(insertList);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        System.out.println("End of method");
        dataCtlr = null;
        mainCtlr = null;
        accountDt = null;
        insertQuery6 = null;
        currency = null;
        bank = null;
        branch = null;
        insertQuery7 = null;
        strInsertArr = null;
        osDueDate = null;
        insertQuery5 = null;
        insertQuery4 = null;
        insertQuery3 = null;
        insertQuery2 = null;
        user = null;
        particulars = null;
        instrumentType = null;
        module = null;
        txnDate = null;
        txnType = null;
        txnTime = null;
        customerISN = null;
        scheme = null;
        accountNo = null;
        txnStatus = null;
        tempValueDatingDate = null;
        txnType = null;
        insertQuery1 = null;
        termLoanReversal = null;
        rs = null;
        // Returns 1 when executeBatch reports at least one statement result; the counts themselves
        // are not checked.
        if(batchArr.length > 0)
            return 1;
        return 0;
    }    
        
}
