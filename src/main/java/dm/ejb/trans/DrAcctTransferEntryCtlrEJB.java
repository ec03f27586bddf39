/*
 * Validates and records a debit account transfer as a stateful session bean. ejbCreate looks up
 * four remote controllers: data access, general validation, account validation and amount
 * validation. It keeps them in fields that every business method uses, so ejbCreate must finish
 * before any other call. The validation methods load the bank, branch, module, scheme and account
 * rows with SQL built through escapeSql. They hand these row sets to the controller checks,
 * rewinding the cursors between checks, and return the collected messages, codes and count as a
 * three-element list. addNewClosingTempForDbtAcTransfer writes one TempXfrTxn row that pairs an
 * account row with the transfer account described in a Hashtable.
 */
package dm.ejb.trans;

import dm.ejb.accounts.AccValCtlr;
import dm.ejb.accounts.AccValCtlrHome;
import dm.ejb.accounts.AccountException;
import dm.ejb.common.AmountException;
import dm.ejb.common.AmtValCtlr;
import dm.ejb.common.AmtValCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 *EJB Session Bean EJB for Debit Account Transfer Transaction
 */
public class DrAcctTransferEntryCtlrEJB implements javax.ejb.SessionBean {

    public javax.ejb.SessionContext EJB_Context = null;
    /**
     * Runs every SELECT here through getRowSet and the TempXfrTxn insert through addNewRecord;
     * assigned in ejbCreate.
     */
    private DataCtlr dataCtlr;
    private DataCtlrHome dataCtlrHome;
    /**
     * Used only by chkAmountForDbtAcTransfer, for the scheme row-set check and the transaction
     * amount check.
     */
    private ValidatorCtlr validatorCtlr;
    private ValidatorCtlrHome validatorCtlrHome;
    private AccValCtlrHome accValCtlrHome;
    /**
     * Target of every account-status check in doAccountValidation.
     */
    private AccValCtlr accValCtlr;
    private AmtValCtlrHome amtValCtlrHome;
    /**
     * Target of every amount check in doAmountValidation, and also supplies the currency code and
     * minor-account detail.
     */
    private AmtValCtlr amtValCtlr;

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    /**
     * The context passed in is not stored, and no method here reads a session context.
     */
    public void setSessionContext(javax.ejb.SessionContext ctx) {
    }

    /**
     * Looks up the home interfaces of the data, validator, account validation
     * and amount validation controllers and creates their instances.
     * @throws Exception
     */
    public void ejbCreate() throws Exception {
        // A single cache object serves all four lookups. Each lookup gets the home class name, the
        // remote name and the server address, port and name from DMServers.
        EJBHomeCache objHomeCache = new EJBHomeCache();
        String strHome = "dm.ejb.common.DataCtlrHome";
        String strRemote = "DataCtlr";
        dataCtlrHome = (DataCtlrHome) objHomeCache.getHome(strHome, strRemote, DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
        // Each controller is created right after its home is found. If a lookup or create throws,
        // ejbCreate stops there and the later fields stay null.
        dataCtlr = dataCtlrHome.create();
        strHome = "dm.ejb.common.ValidatorCtlrHome";
        strRemote = "ValidatorCtlr";
        validatorCtlrHome = (ValidatorCtlrHome) objHomeCache.getHome
                (strHome, strRemote, DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
        validatorCtlr = validatorCtlrHome.create();
        strHome = "dm.ejb.accounts.AccValCtlrHome";
        strRemote = "AccValCtlr";
        accValCtlrHome = (AccValCtlrHome) objHomeCache.getHome(strHome, strRemote, DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
        accValCtlr = accValCtlrHome.create();
        strHome = "dm.ejb.common.AmtValCtlrHome";
        strRemote = "AmtValCtlr";
        amtValCtlrHome = (AmtValCtlrHome) objHomeCache.getHome(strHome, strRemote, DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
        amtValCtlr = amtValCtlrHome.create();
    }

    /**
     * Doubles single quotes so that a value can be placed inside a quoted SQL literal.
     */
    private static String escapeSql(String strValue) {
        // A null value is returned unchanged. When appended to a StringBuffer or concatenated into
        // a String, it appears as the four letters null inside the quotes.
        if (strValue == null) {
            return null;
        }
        // Every quote is doubled, not just the first. For example, O'Brien becomes O''Brien, so
        // the quoted literal still ends at the intended closing quote.
        return strValue.replace("'", "''");
    }

    /**
     * Adds the two amounts in plain double arithmetic, with no rounding and no range checks. For
     * example, 1000.0 and 250.5 give 1250.5.
     */
    public double getTxnAmtForDbtAcTransfer(double dblTransferAmount, double dblRemainAmt) throws Exception {
        double dblTotalAmt;
//TransAmount=TransferAmount + remain Amount
        dblTotalAmt = dblTransferAmount + dblRemainAmt;
        return dblTotalAmt;
    }

    /**
     * Validates the scheme input and checks the transaction amount
     * against the scheme.
     *
     * @returns boolean result of the transaction amount validation
     * @throws Exception
     * @param dblTransferAmount the transfer amount
     * @param dblRemainAmt the remaining amount
     * @param strTransType
     * @param rsScheme
     */
    public boolean chkAmountForDbtAcTransfer(double dblTransferAmount, double dblRemainAmt, String strTransType, RowSet rsScheme) throws Exception {

        int intNoofTxns = 0;
        boolean blnMatch = false;
        int intVchRolledBack = 0;
        try {
// Check for proper sceheme Input
            try {
                // Any failure of the row-set check, whatever its cause, is replaced by an
                // EJBException with a fixed message.
                validatorCtlr.valCheckRowSet(rsScheme);
            } catch (Exception e) {
                throw new EJBException("Invald Scheme Input");
            }
            // Rewinds the scheme cursor, which the check above may have moved, so valTxnAmt reads
            // the scheme from its first row.
            rsScheme.beforeFirst();
// Get the total transaction amount
            blnMatch = validatorCtlr.valTxnAmt(dblTransferAmount, dblRemainAmt, strTransType, rsScheme);
        } catch (Exception e) {
            // Also catches the fixed-message EJBException from the inner catch and rewraps it with
            // the same text. Only the message survives; the original exception and its stack trace
            // are not kept.
            throw new EJBException(e.getMessage());
        }

        // The result comes straight from valTxnAmt. A false result is returned normally rather
        // than raised as an exception.
        return blnMatch;
    }

    /**
     * The transfer side comes from the Hashtable and the closed side from rsAccount. The method
     * returns true only when the insert reports at least one row; every other outcome throws.
     */
    public boolean addNewClosingTempForDbtAcTransfer(RowSet rsAccount, Hashtable htTransferAcInfo) throws Exception {
        String strABank = "";
        String strABranch = "";
        String strAModule = "";
        String strAScheme = "";
        String strAAccountNo = "";
        long lngAAccountISN = 0;
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAccountNo = "";
        long lngAccountISN = 0;
        int intRowsAffected = 0;

        strBank = (String) htTransferAcInfo.get("Bank");
        strBranch = (String) htTransferAcInfo.get("Branch");
        strModule = (String) htTransferAcInfo.get("Module");
        strScheme = (String) htTransferAcInfo.get("Scheme");
        strAccountNo = (String) htTransferAcInfo.get("AcctNo");
        // These unboxings sit outside the try block. A missing AcctISN, TxnAmt or ExchangeRate key
        // raises a NullPointerException, and a value of the wrong type raises a
        // ClassCastException, not the EJBException used below.
        lngAccountISN = ((Long) htTransferAcInfo.get("AcctISN")).longValue();
        double dblTransferAmt = ((Double) htTransferAcInfo.get("TxnAmt")).doubleValue();
        // The transaction indicator is fixed for this bean and is written to TRANSIND without
        // escaping because it is a constant.
        String strTransIndicator = "TRDR";
        String strParticulars = (String) htTransferAcInfo.get("Particulars");
        String strCurCode = (String) htTransferAcInfo.get("CurrencyCode");
        double dblExRate = ((Double) htTransferAcInfo.get("ExchangeRate")).doubleValue();
        // The foreign-currency amount is the transfer amount times the exchange rate. For example,
        // 500.0 at a rate of 1.25 gives 625.0.
        double dblFCYTxnAmt = (dblTransferAmt * dblExRate);
        String strUserid = "";

        // The user id is optional. Without a strUser key the column receives an empty string.
        if (htTransferAcInfo.containsKey("strUser")) {
            strUserid = (String) htTransferAcInfo.get("strUser");
        }
        StringBuffer sbSQL = null;
        try {
            // Every row is read, but each pass overwrites the same variables, so the last row
            // supplies the closed-account columns. With no rows left in the cursor, the strings
            // stay empty and the ISN stays 0.
            while (rsAccount.next()) {
                strABank = rsAccount.getString("Bank");
                strABranch = rsAccount.getString("Branch");
                strAModule = rsAccount.getString("Module");
                strAScheme = rsAccount.getString("Scheme");
                strAAccountNo = rsAccount.getString("Accountno");
                lngAAccountISN = rsAccount.getLong("ACCOUNTISN");
            }
            sbSQL = new StringBuffer();
            sbSQL.append("Insert into TempXfrTxn (CLOSEDBANK,CLOSEDBRANCH,CLOSEDMODULE,CLOSEDSCHEME,");
            sbSQL.append("CLOSEDACNO,CLOSEDACISN,TRANSFERBANK,TRANSFERBRANCH,TRANSFERMODULE,TRANSFERSCHEME,");
            sbSQL.append("TRANSFERACCOUNTNO,TRANSFERACCOUNTISN,TRANSAMT,TRANSIND,PARTICULARS,");
            sbSQL.append("CURRENCYCODE,EXCHANGERATE,FCYTRNAMT,userid)");
            sbSQL.append("values ('");
            sbSQL.append(escapeSql(strABank)).append("','");
            sbSQL.append(escapeSql(strABranch)).append("','");
            sbSQL.append(escapeSql(strAModule)).append("','");
            sbSQL.append(escapeSql(strAScheme)).append("', '");
            sbSQL.append(escapeSql(strAAccountNo)).append("',");
            // Numbers go into the SQL unquoted, as produced by the standard Java number-to-text
            // rules. For example, a long ISN of 42 is written as 42, and a double of 10000000.0 is
            // written as 1.0E7.
            sbSQL.append(lngAAccountISN).append(",'");
            sbSQL.append(escapeSql(strBank)).append("','");
            sbSQL.append(escapeSql(strBranch)).append("','");
            sbSQL.append(escapeSql(strModule)).append("','");
            sbSQL.append(escapeSql(strScheme)).append("','");
            sbSQL.append(escapeSql(strAccountNo)).append("',");
            sbSQL.append(lngAccountISN).append(",");
            sbSQL.append(dblTransferAmt).append(",'");
            sbSQL.append(strTransIndicator).append("','");
            sbSQL.append(escapeSql(strParticulars)).append("','");
            sbSQL.append(escapeSql(strCurCode)).append("',");
            sbSQL.append(dblExRate).append(",");
            sbSQL.append(dblFCYTxnAmt).append(",'");
            sbSQL.append(escapeSql(strUserid)).append("')");

            // addNewRecord returns the number of rows affected, and that count decides success.
            intRowsAffected = dataCtlr.addNewRecord(sbSQL.toString());
        } catch (Exception e) {
            // a failed insert is reported below through intRowsAffected
        }
        // Any exception from reading rsAccount or from the insert is absorbed by the empty catch
        // and leaves the count at 0. It therefore ends here as this single fixed-message
        // exception, with the original cause not kept.
        if (intRowsAffected == 0) {
            throw new EJBException("Fail To Insert In To TempXfrTxn Table");
        }

        return true;
    }

    /**This method will do the Account Validation to check the account status and validaity
     * of the account that is being used in the transactions.
     * @param htCommon
     * @return list holding the exception messages, the exception codes and the exception count
     */
    public java.util.ArrayList doAccountValidation(Hashtable htCommon) throws Exception {

        // Runs ten account checks in a fixed order and collects each AccountException rather than
        // stopping at the first. Any other exception aborts the whole call.
        String strModule = "";
        String strScheme = "";
        String strBank = "";
        String strBranch = "";
        String strAcctNo = "";
        long lngAccountISN = 0;
        RowSet rsScheme = null;
        RowSet rsModule = null;
        RowSet rsBranch = null;
        RowSet rsBank = null;
        RowSet rsAccount = null;
        RowSet rsGL = null;
        RowSet rsAccountMinor = null;
        Hashtable htExceptions = new Hashtable();
        Hashtable htExceptionCode = new Hashtable();
        String strTransType = "";
        int intExCount = 0;
        String strExMessage = "";
        String strCode = "";
        ArrayList alReturnObjects = new ArrayList();

//Get the required values from the Hashtable
        try {
            // AcctISN must be a Long and TransType names the transaction type that several checks
            // use. A missing AcctISN raises a NullPointerException, which the outer catch turns
            // into an EJBException.
            strBank = (String) htCommon.get("Bank");
            strBranch = (String) htCommon.get("Branch");
            strModule = (String) htCommon.get("Module");
            strScheme = (String) htCommon.get("Scheme");
            strAcctNo = (String) htCommon.get("AcctNo");
            lngAccountISN = ((Long) htCommon.get("AcctISN")).longValue();
            strTransType = (String) htCommon.get("TransType");

            // All lookups key on the same input values. Each string value is escaped, while the
            // numeric ISN in the AcMinors query is appended without quotes.
            String strBankQry = "SELECT * From BankParameters WHERE Bank ='" + escapeSql(strBank) + "'";
            rsBank = dataCtlr.getRowSet(strBankQry);
            String strBranchQry = "SELECT * FROM BranchParameters WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "'";
            rsBranch = dataCtlr.getRowSet(strBranchQry);
            String strModuleQry = "SELECT * FROM ModuleTypes WHERE Bank='" + escapeSql(strBank) + "' and Module='" + escapeSql(strModule) + "'";
            rsModule = dataCtlr.getRowSet(strModuleQry);
            String strSchemeQry = "SELECT * FROM SchemeDefinitions WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and Module='" + escapeSql(strModule) + "' and Scheme='" + escapeSql(strScheme) + "'";
            rsScheme = dataCtlr.getRowSet(strSchemeQry);
            String strAccountQry = "SELECT * FROM AccountMaster WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and Module='" + escapeSql(strModule) + "' and Scheme='" + escapeSql(strScheme) + "' and AccountNo='" + escapeSql(strAcctNo) + "'";
            rsAccount = dataCtlr.getRowSet(strAccountQry);
            String strGLQry = "SELECT * FROM GeneralLedger WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and Module='" + escapeSql(strModule) + "' and Scheme='" + escapeSql(strScheme) + "' and AccountNo='" + escapeSql(strAcctNo) + "'";
            rsGL = dataCtlr.getRowSet(strGLQry);


            String strAccountMinor =
                    "SELECT * FROM AcMinors WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and AccountISN=" + lngAccountISN;
            rsAccountMinor = dataCtlr.getRowSet(strAccountMinor);


//execute the Validations
//chkAccStatus(rsAccount)
            try {
                // Each check has its own try, so an AccountException is recorded and the next
                // check still runs. SQL or remote failures are not caught here and reach the outer
                // catch.
                accValCtlr.chkAccStatus(rsAccount);
            } catch (AccountException ex) {
                // Message and code are read from the exception's public fields. The count is
                // incremented before the keys are built, so numbering starts at 1 with no gaps: if
                // only the second and fifth checks fail, their entries are Exception1 and
                // Exception2.
                strExMessage = ex.strMessage;
                strCode = ex.strExceptionCodes;
                intExCount++;
                htExceptions.put("Exception" + intExCount, strExMessage);
                htExceptionCode.put("ExceptionCode" + intExCount, strCode);
            }
            // The previous check may have advanced the cursor. Before each check, the row sets it
            // reads are rewound so that check starts before the first row.
            rsAccount.beforeFirst();
//chkAcctFreeze(rsAccount,strTransType)
            try {
                accValCtlr.chkAcctFreeze(rsAccount, strTransType);
            } catch (AccountException ex) {
                strExMessage = ex.strMessage;
                strCode = ex.strExceptionCodes;
                intExCount++;
                htExceptions.put("Exception" + intExCount, strExMessage);
                htExceptionCode.put("ExceptionCode" + intExCount, strCode);
            }

            rsAccount.beforeFirst();
//chkNewAccount(rsAccount,rsBank,rsBranch)
            try {
                accValCtlr.chkNewAccount(rsAccount, rsBank, rsBranch);
            } catch (AccountException ex) {
                strExMessage = ex.strMessage;
                strCode = ex.strExceptionCodes;
                intExCount++;
                htExceptions.put("Exception" + intExCount, strExMessage);
                htExceptionCode.put("ExceptionCode" + intExCount, strCode);
            }
            rsAccount.beforeFirst();
//chkAcctMatured(rsAccount,rsModule,strTransType)
            try {
                accValCtlr.chkAcctMatured(rsAccount, rsModule, strTransType);
            } catch (AccountException ex) {
                strExMessage = ex.strMessage;
                strCode = ex.strExceptionCodes;
                intExCount++;
                htExceptions.put("Exception" + intExCount, strExMessage);
                htExceptionCode.put("ExceptionCode" + intExCount, strCode);
            }
            rsAccount.beforeFirst();
            rsModule.beforeFirst();
            rsBranch.beforeFirst();
//chkAcctOverDue(rsAccount,rsModule,rsBranch)
            try {
                accValCtlr.chkAcctOverDue(rsAccount, rsModule, rsBranch);
            } catch (AccountException ex) {
                strExMessage = ex.strMessage;
                strCode = ex.strExceptionCodes;
                intExCount++;
                htExceptions.put("Exception" + intExCount, strExMessage);
                htExceptionCode.put("ExceptionCode" + intExCount, strCode);
            }
            // rsScheme is not rewound because no earlier check in this method reads it.
            rsModule.beforeFirst();
//chkCreditAllowed(rsModule,rsScheme,strTransType)
            try {
                accValCtlr.chkCreditAllowed(rsModule, rsScheme, strTransType);
            } catch (AccountException ex) {
                strExMessage = ex.strMessage;
                strCode = ex.strExceptionCodes;
                intExCount++;
                htExceptions.put("Exception" + intExCount, strExMessage);
                htExceptionCode.put("ExceptionCode" + intExCount, strCode);
            }
            rsBank.beforeFirst();
            rsModule.beforeFirst();
            rsBranch.beforeFirst();
//chkMinor(rsAccountMinor,rsBank,rsBranch,rsModule)
            try {
                // rsAccountMinor is passed without a rewind because this is its first and only
                // use.
                accValCtlr.chkMinor(rsAccountMinor, rsBank, rsBranch, rsModule);
            } catch (AccountException ex) {
                strExMessage = ex.strMessage;
                strCode = ex.strExceptionCodes;
                intExCount++;
                htExceptions.put("Exception" + intExCount, strExMessage);
                htExceptionCode.put("ExceptionCode" + intExCount, strCode);
            }
            rsModule.beforeFirst();
//chkAccountTL(rsModule,strTransType)
            try {
                accValCtlr.chkAccountTL(rsModule, strTransType);
            } catch (AccountException ex) {
                strExMessage = ex.strMessage;
                strCode = ex.strExceptionCodes;
                intExCount++;
                htExceptions.put("Exception" + intExCount, strExMessage);
                htExceptionCode.put("ExceptionCode" + intExCount, strCode);
            }
            rsAccount.beforeFirst();
            rsModule.beforeFirst();
            rsBranch.beforeFirst();
//chkNewAcctDep(rsAccount,rsModule,rsBranch,strTransType)
            try {
                accValCtlr.chkNewAcctDep(rsAccount, rsModule, rsBranch, strTransType);
            } catch (AccountException ex) {
                strExMessage = ex.strMessage;
                strCode = ex.strExceptionCodes;
                intExCount++;
                htExceptions.put("Exception" + intExCount, strExMessage);
                htExceptionCode.put("ExceptionCode" + intExCount, strCode);
            }
            rsAccount.beforeFirst();
            rsModule.beforeFirst();;
            rsBranch.beforeFirst();
//chkAccMatforPreMat(rsModule,rsAccount,rsBranch,strTransType)
            try {
                accValCtlr.chkAccMatforPreMat(rsModule, rsAccount, rsBranch, strTransType);
            } catch (AccountException ex) {
                strExMessage = ex.strMessage;
                strCode = ex.strExceptionCodes;
                intExCount++;
                htExceptions.put("Exception" + intExCount, strExMessage);
                htExceptionCode.put("ExceptionCode" + intExCount, strCode);
            }
            rsAccount.beforeFirst();
            rsModule.beforeFirst();
            rsBranch.beforeFirst();
//chkAccMatForClosing(rsModule,rsAccount,rsBranch,strTransType)
            try {
                accValCtlr.chkAccMatForClosing(rsModule, rsAccount, rsBranch, strTransType);
            } catch (AccountException ex) {
                strExMessage = ex.strMessage;
                strCode = ex.strExceptionCodes;
                intExCount++;
                htExceptions.put("Exception" + intExCount, strExMessage);
                htExceptionCode.put("ExceptionCode" + intExCount, strCode);
            }
            // The list layout is fixed: index 0 holds the message table, index 1 the code table,
            // and index 2 an Integer equal to the number of entries in each table. Zero means
            // every check passed.
            alReturnObjects.add(0, htExceptions);
            alReturnObjects.add(1, htExceptionCode);
            alReturnObjects.add(2, new Integer(intExCount));

        } catch (Exception e) {
            // Only the message is rethrown, so a caller gets no partial list when a check fails
            // with something other than an AccountException.
            throw new EJBException(e.getMessage());
        }

        rsBank = null;
        rsBranch = null;
        rsModule = null;
        rsScheme = null;
        rsAccount = null;
        htExceptions = null;
        htExceptionCode = null;
        return alReturnObjects;
    }

    /**This method will do the Amount Validation of the transaction amount
     * for the account that is being used in the transactions.
     * @param htCommon
     * @param strTransType
     * @param dblAmt
     * @param dblEarMarkedAmt
     * @return list holding the exception messages, the exception codes and the exception count
     */
    public java.util.ArrayList doAmountValidation(Hashtable htCommon, double dblAmt, String strTransType, double dblEarMarkedAmt) throws Exception {
        // Runs a fixed sequence of amount checks for dblAmt and strTransType. dblEarMarkedAmt is
        // used for the cash-payable and minor limits.
        String strModule = "";
        String strScheme = "";
        String strBank = "";
        String strBranch = "";
        String strAcctNo = "";
        long lngAccountISN = 0;
        RowSet rsScheme = null;
        RowSet rsModule = null;
        RowSet rsBranch = null;
        RowSet rsBank = null;
        RowSet rsAccount = null;

        String strOtherTransType = "";
        Hashtable htExceptions = new Hashtable();
        Hashtable htExceptionCode = new Hashtable();
        int intExCount = 0;
        String strExMessage = "";
        String strCode = "";
        String strCurCode = "";
        RowSet rsAccountMinorDetail = null;
        ArrayList alReturnObjects = new ArrayList();
        String strAcctISN = "";

        int intRollCount = 0;
        int intRbCount = 0;
        int intIntAccrual = 0;
        int intIntAccrualTrans = 0;
        int intExceptionCount = 0;
        int intNoofUnap = 0;
        int intNoofUnapEm = 0;
        int intPeriod = 0;
        int rowCount = 0;
        int rowCount1 = 0;

        try {
//Get the required values from the Hashtable
            strBank = (String) htCommon.get("Bank");
            strBranch = (String) htCommon.get("Branch");
            strModule = (String) htCommon.get("Module");
            strScheme = (String) htCommon.get("Scheme");
            strAcctNo = (String) htCommon.get("AcctNo");
            lngAccountISN = ((Long) htCommon.get("AcctISN")).longValue();
            String strBankQry = "SELECT * From BankParameters WHERE Bank ='" + escapeSql(strBank) + "'";
            rsBank = dataCtlr.getRowSet(strBankQry);
            String strBranchQry = "SELECT * FROM BranchParameters WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "'";
            rsBranch = dataCtlr.getRowSet(strBranchQry);
            String strModuleQry = "SELECT * FROM ModuleTypes WHERE Bank='" + escapeSql(strBank) + "' and Module='" + escapeSql(strModule) + "'";
            rsModule = dataCtlr.getRowSet(strModuleQry);
            String strSchemeQry = "SELECT * FROM SchemeDefinitions WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and Module='" + escapeSql(strModule) + "' and Scheme='" + escapeSql(strScheme) + "'";
            rsScheme = dataCtlr.getRowSet(strSchemeQry);
            String strAccountQry = "SELECT * FROM AccountMaster WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and Module='" + escapeSql(strModule) + "' and Scheme='" + escapeSql(strScheme) + "' and AccountNo='" + escapeSql(strAcctNo) + "'";
            rsAccount = dataCtlr.getRowSet(strAccountQry);
//get Currency Code
            strCurCode = amtValCtlr.getCurrency(rsAccount, rsBranch);
//execute the Validations
            rsAccount.beforeFirst();
// chkFreezeAmount(rsAccount,dblAmt,strCurCode,strTransType)
            amtValCtlr.chkFreezeAmount(rsAccount, dblAmt, strCurCode, strTransType);
// chkShadowWarning
            rsAccount.beforeFirst();
            amtValCtlr.chkShadowWarning(rsAccount, strTransType);
//chkClearBalanceTD(rsAccount,rsModule,dblAmt,strTransType,strCurCode)
            rsAccount.beforeFirst();
            rsModule.beforeFirst();
            amtValCtlr.chkClearBalanceTD(rsAccount, rsModule, dblAmt, strTransType, strCurCode);
//chkInsufficientBal(rsAccount,dblAmt,strTransType,strCurCode)
            try {
                // In the collected checks the rewind sits inside the try. Only an AmountException
                // is caught there, so a failing rewind still aborts the call.
                rsAccount.beforeFirst();
                amtValCtlr.chkInsufficientBal(rsAccount, dblAmt, strTransType, strCurCode);
            } catch (AmountException ex) {
                // Failures are numbered as in doAccountValidation, starting at 1 and counting only
                // the failures recorded here. For example, if only the first and fourth collected
                // checks fail, the keys are Exception1 and Exception2.
                strExMessage = ex.strMessage;
                strCode = ex.strExceptionCodes;
                intExCount++;
                htExceptions.put("Exception" + intExCount, strExMessage);
                htExceptionCode.put("ExceptionCode" + intExCount, strCode);
            }
//chkInsufficientBalEarMarked(rsAccount,dblAmt,strTransType,strCurCode)
            try {
                rsAccount.beforeFirst();
                amtValCtlr.chkInsufficientBalEarMarked(rsAccount, dblAmt, strTransType, strCurCode);
            } catch (AmountException ex) {
                strExMessage = ex.strMessage;
                strCode = ex.strExceptionCodes;
                intExCount++;
                htExceptions.put("Exception" + intExCount, strExMessage);
                htExceptionCode.put("ExceptionCode" + intExCount, strCode);
            }
//chkClearBalance(rsAccount,dblAmt,strTransType,strCurCode)
            try {
                rsAccount.beforeFirst();
                amtValCtlr.chkClearBalance(rsAccount, dblAmt, strTransType, strCurCode);
            } catch (AmountException ex) {
                strExMessage = ex.strMessage;
                strCode = ex.strExceptionCodes;
                intExCount++;
                htExceptions.put("Exception" + intExCount, strExMessage);
                htExceptionCode.put("ExceptionCode" + intExCount, strCode);
            }
//chkDrawingPower(rsAccount,dblAmt,strTransType,strCurCode)
            try {
                rsAccount.beforeFirst();
                amtValCtlr.chkDrawingPower(rsAccount, dblAmt, strTransType, strCurCode);
            } catch (AmountException ex) {
                strExMessage = ex.strMessage;
                strCode = ex.strExceptionCodes;
                intExCount++;
                htExceptions.put("Exception" + intExCount, strExMessage);
                htExceptionCode.put("ExceptionCode" + intExCount, strCode);
            }
//chkDrawingPowerAdhoc(rsAccount,dblAmt,strTransType,strCurCode)
            try {
                rsAccount.beforeFirst();
                amtValCtlr.chkDrawingPowerAdhoc(rsAccount, dblAmt, strTransType, strCurCode);
            } catch (AmountException ex) {
                strExMessage = ex.strMessage;
                strCode = ex.strExceptionCodes;
                intExCount++;
                htExceptions.put("Exception" + intExCount, strExMessage);
                htExceptionCode.put("ExceptionCode" + intExCount, strCode);
            }
//chkMaxCashPayable(rsBranch,dblEarMarkedAmt,strTransType,strCurCode)
            rsBranch.beforeFirst();
            // From here to the end, every check runs outside a per-check try, so any exception
            // from them aborts the call. The cash-payable check uses the earmarked amount rather
            // than dblAmt.
            amtValCtlr.chkMaxCashPayable(rsBranch, dblEarMarkedAmt, strTransType, strCurCode);
//chkTODAllowed(rsBranch,rsAccount,rsScheme,dblAmt,strTransType,strCurCode)
            rsBranch.beforeFirst();
            rsAccount.beforeFirst();
            rsScheme.beforeFirst();
            amtValCtlr.chkTODAllowed(rsBranch, rsAccount, rsScheme, dblAmt, strTransType, strCurCode);
//chkTLClose(rsAccount,rsModule,strTransType,dblAmt,strCurCode)
            rsAccount.beforeFirst();
            rsModule.beforeFirst();
            amtValCtlr.chkTLClose(rsAccount, rsModule, strTransType, dblAmt, strCurCode);
//chkNewAccountCreditDebit(rsAccount,rsBank,rsBranch,rsScheme,dblAmt,strTransType)
            rsAccount.beforeFirst();
            rsBank.beforeFirst();
            rsBranch.beforeFirst();
            rsScheme.beforeFirst();
            amtValCtlr.chkNewAccountCreditDebit(rsAccount, rsBank, rsBranch, rsScheme, dblAmt, strTransType);
//chkAccMinor(rsAccountMinorDetail)
            rsAccount.beforeFirst();
            // The minor-detail row set is derived from the account row. The boolean from
            // chkAccMinor then feeds the minor credit and debit limit check below.
            rsAccountMinorDetail = amtValCtlr.getAccountMinorDetail(rsAccount);
            rsAccountMinorDetail.beforeFirst();
            boolean blnMinor = amtValCtlr.chkAccMinor(rsAccountMinorDetail);
//chkMinorMaxCreditDebit(blnMinor,rsAccount,rsBank,dblEarMarkedAmt,strTransType)
            rsAccount.beforeFirst();
            rsBank.beforeFirst();
            amtValCtlr.chkMinorMaxCreditDebit(blnMinor, rsAccount, rsBank, dblEarMarkedAmt, strTransType);
//chkTransAmount(rsModule,rsAccount,rsScheme,dblAmt,strTransType,strCurCode)
            rsAccount.beforeFirst();
            rsModule.beforeFirst();
            rsScheme.beforeFirst();
            amtValCtlr.chkTransAmount(rsModule, rsAccount, rsScheme, dblAmt, strTransType, strCurCode);
            // Same three-element layout as doAccountValidation. The count covers only the five
            // checks that collect AmountException.
            alReturnObjects.add(0, htExceptions);
            alReturnObjects.add(1, htExceptionCode);
            alReturnObjects.add(2, new Integer(intExCount));
        } catch (Exception e) {
            // Any uncollected failure, including an AmountException from the unwrapped checks,
            // reaches the caller only as a message in an EJBException.
            throw new EJBException(e.getMessage());
        }
        rsBank = null;
        rsBranch = null;
        rsModule = null;
        rsScheme = null;
        rsAccount = null;
        rsAccountMinorDetail = null;
        htExceptions = null;
        htExceptionCode = null;
        return alReturnObjects;
    }
}
