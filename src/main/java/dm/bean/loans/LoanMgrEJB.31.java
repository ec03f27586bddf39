package dm.bean.loans;

import dm.bean.accounts.AccountFactory;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountwisePawnDetails;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.TLAccount;
import dm.persist.accounts.TermLoansData;
import dm.persist.common.SPInfo;
import dm.persist.common.SchemeCharge;
import dm.persist.loans.AccountSuite;
import dm.persist.loans.AccountSuiteHist;
import dm.persist.trans.VoucherHeader;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.sql.RowSet;

/**
 * <p>Title         : LoanMgrEJB </p>
 * <p>Description   : The EJB Class Responsible for Loans related Activities
 * </p>
 */

public class LoanMgrEJB extends DMBean {

    // Class References
    public static Class classRefA;
    public static Class classRefB;
    public static Class classRefC;
    public static Class classRefD;
    public static Class classRefE;
    public static Class classRefF;
    public static Class classRefI;
    public static Class pacsLoanHeaderClass;
    public static Class termLoansDataClass;
    public static Class tlAccountClass;
    public static Class voucherHeaderClass;
    /**
     * Each of these is filled by the first lookup that needs it and reused; a null field just
     * triggers another loadClassByName.
     */
    public static Class accountSuiteClass;
    public static Class accountwisePawnDetailsClass;

    /**
     * Two paths keyed on the incoming action. "RM" removes the suite row stored under action "E".
     * Any other action moves the row stored under "R" to a new row under "EA", keeping the user id
     * recorded on the "R" row.
     */
    private void processAccountSuite(AccountSuite inAccountSuite) throws RemoteException {
        String userId;
        if (inAccountSuite.getAction().equalsIgnoreCase("RM")) {
            // The returned user id is not kept here, but the lookup throws no.recs.in.table when
            // no "E" row exists, so the delete below only runs for an existing row.
            getSuiteUserId(inAccountSuite, "E");
            deleteAccountSuite(inAccountSuite.getBank(),
                               inAccountSuite.getBranch(),
                               inAccountSuite.getAccountIsn(), "E");
        }
        else {
            // Read before the delete, since the "R" row is the only source of this user id and is
            // gone afterwards.
            userId = getSuiteUserId(inAccountSuite, "R");
            deleteAccountSuite(inAccountSuite.getBank(),
                               inAccountSuite.getBranch(),
                               inAccountSuite.getAccountIsn(), "R");
            // Overwrites whatever user id the caller supplied; the caller's object is modified in
            // place.
            inAccountSuite.setUserId(userId);
            // Action must be "EA" before the insert, because the duplicate check in
            // insertAccountSuite matches on bank, branch, account ISN and this action.
            inAccountSuite.setAction("EA");
            insertAccountSuite(inAccountSuite);
        }
    }

    private void insertAccountSuite(AccountSuite inAccountSuite) throws RemoteException {
        // Throws entered.record.already.exist when a row with the same bank, branch, account ISN
        // and action exists; the insert only runs after that check passes.
        checkAccountSuiteNotExists(inAccountSuite);
        try {
            getDataMgr().insertPO(inAccountSuite);
        }
        catch (SQLException e) {
            Object[] msgPara = {"ACCOUNTSUITE"};
            throw new DMEjbException(new ExCode("error.ins.table", msgPara));
        }
    }

    private void checkAccountSuiteNotExists(AccountSuite inAccountSuite) throws RemoteException {
        AccountSuite selAccountSuite = null;
        // create QBE for Account Suite
        QueryByExample qbe = new QueryByExample();
        // The Class is loaded by name once and cached in the static field; the assignment inside
        // the conditional fills it on first use.
        selAccountSuite = (AccountSuite)
            qbe.makeExamplePO(accountSuiteClass == null
                              ? accountSuiteClass = loadClassByName("dm.persist.loans.AccountSuite")
                              : accountSuiteClass);

        // set the criteria properties
        selAccountSuite.setBank(inAccountSuite.getBank());
        selAccountSuite.setBranch(inAccountSuite.getBranch());
        selAccountSuite.setAccountIsn(inAccountSuite.getAccountIsn());
        selAccountSuite.setAction(inAccountSuite.getAction());

        try {
            // A null result means no matching row; the check below relies on that.
            selAccountSuite = (AccountSuite) getDataMgr().getPO(qbe);
        }
        catch (SQLException e) {
            Object[] msgPara = {"ACCOUNTSUITE"};
            throw new DMEjbException(new ExCode("error.fetch.table", msgPara), e);
        }

        if (selAccountSuite != null) {
            // error - account suite already exist
            throw new DMEjbException(new ExCode("entered.record.already.exist"));
        }
    }

    private void archiveAccountSuite(AccountSuite inAccountSuite) throws RemoteException {
        AccountSuiteHist histAccountSuite;
        histAccountSuite = buildAccountSuiteHist(inAccountSuite);
        insertAccountSuiteHist(histAccountSuite);
    }

    /**
     * Copies ten fields one-to-one, so the history row keeps the action and user id as they stand
     * on the suite at archive time.
     */
    private AccountSuiteHist buildAccountSuiteHist(AccountSuite inAccountSuite) {
        AccountSuiteHist outAccountSuiteHist = new AccountSuiteHist();
        outAccountSuiteHist.setBank(inAccountSuite.getBank());
        outAccountSuiteHist.setBranch(inAccountSuite.getBranch());
        outAccountSuiteHist.setModule(inAccountSuite.getModule());
        outAccountSuiteHist.setScheme(inAccountSuite.getScheme());
        outAccountSuiteHist.setAccountNo(inAccountSuite.getAccountNo());
        outAccountSuiteHist.setAccountIsn(inAccountSuite.getAccountIsn());
        outAccountSuiteHist.setAction(inAccountSuite.getAction());
        outAccountSuiteHist.setActionDate(inAccountSuite.getActionDate());
        outAccountSuiteHist.setUserId(inAccountSuite.getUserId());
        outAccountSuiteHist.setOfficerId(inAccountSuite.getOfficerId());

        return outAccountSuiteHist;
    }

    private void insertAccountSuiteHist(AccountSuiteHist inAccountSuiteHist) throws
        RemoteException {
        try {
            getDataMgr().insertPO(inAccountSuiteHist);
        }
        catch (SQLException e) {
            Object[] msgPara = {"ACCOUNTSUITEHIST"};
            throw new DMEjbException(new ExCode("error.ins.table", msgPara));
        }
    }

    /**
     * Returns the user id of the row matching bank, branch, account ISN and the given action, not
     * the action on inAccountSuite. No row is an error, never a null return.
     */
    private String getSuiteUserId(AccountSuite inAccountSuite, String inAction) throws
        RemoteException {
        AccountSuite selAccountSuite = null;
        // create QBE for Account Suite
        QueryByExample qbe = new QueryByExample();
        selAccountSuite = (AccountSuite)
            qbe.makeExamplePO(accountSuiteClass == null
                              ? accountSuiteClass = loadClassByName("dm.persist.loans.AccountSuite")
                              : accountSuiteClass);

        // set the criteria properties
        selAccountSuite.setBank(inAccountSuite.getBank());
        selAccountSuite.setBranch(inAccountSuite.getBranch());
        selAccountSuite.setAccountIsn(inAccountSuite.getAccountIsn());
        selAccountSuite.setAction(inAction);

        try {
            selAccountSuite = (AccountSuite) getDataMgr().getPO(qbe);
        }
        catch (SQLException e) {
            Object[] msgPara = {"ACCOUNTSUITE"};
            throw new DMEjbException(new ExCode("error.fetch.table", msgPara), e);
        }

        if (selAccountSuite == null) {
            // error - should be one row in AccountSuite Table
            Object[] msgPara = {"ACCOUNTSUITE"};
            throw new DMEjbException(new ExCode("no.recs.in.table", msgPara));
        }

        return selAccountSuite.getUserId();
    }

    /**
     * Deletes by example: every row matching bank, branch, account ISN and action.
     */
    private void deleteAccountSuite(String inBank, String inBranch, long accountIsn, String action) throws
        RemoteException {
        // create QBE for Account Suite
        QueryByExample qbe = new QueryByExample();
        AccountSuite selAccountSuite = (AccountSuite)
            qbe.makeExamplePO(accountSuiteClass == null
                              ? accountSuiteClass = loadClassByName("dm.persist.loans.AccountSuite")
                              : accountSuiteClass);

        // set the criteria properties
        selAccountSuite.setBank(inBank);
        selAccountSuite.setBranch(inBranch);
        selAccountSuite.setAccountIsn(accountIsn);
        selAccountSuite.setAction(action);

        try {
            getDataMgr().deletePO(qbe);
        }
        catch (SQLException e) {
            Object[] msgPara = {"ACCOUNTSUITE"};
            throw new DMEjbException(new ExCode("error.del.table", msgPara), e);
        }
    }

    /**
     * Sets SuiteFiled on the customer account identified by bank, branch and account ISN. The
     * product type of the module picks the concrete account class used for the update values.
     */
    private void updateAccountSuiteFiled(String inBank, String inBranch, String inModule, long inAccountIsn, String inSuiteFiled) throws
        RemoteException {
        String prodType = AppParams.getModule(inBank, inModule).
            getProductType();

        // create QBE for CustomerAccount
        QueryByExample qbe = new QueryByExample();
        AccountFactory poFactory = new AccountFactory();
        // The same factory also builds the update object below.
        qbe.setPOFactory(poFactory);
        TLAccount custAcct = (TLAccount)
            qbe.makeExamplePO(tlAccountClass == null
                              ? tlAccountClass = loadClassByName("dm.persist.accounts.TLAccount")
                              : tlAccountClass);

        custAcct.setBank(inBank);
        custAcct.setBranch(inBranch);
        custAcct.setAcctIsn(inAccountIsn);

        CustomerAccount custAcct_upd = (CustomerAccount) poFactory.
            makeInstance(prodType);
        // Primitive fields are marked null so the update carries only the SuiteFiled value set
        // next.
        custAcct_upd.initPrimitivesAsNull();
        custAcct_upd.setSuiteFiled(inSuiteFiled);

        try {
            getDataMgr().updatePO(custAcct_upd, qbe);
        }
        catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.updating.accountmaster"), e);
        }
    }

    // charges related methods for termloan account
    public SchemeCharge[] getTLProcessingCharges(String inBank, String inBranch, String inModule, String inScheme, Date inPayEfctvDate) throws RemoteException {
        SchemeCharge[] scharges = fetchTLProcessingCharges(inBank, inBranch, inModule, inScheme, inPayEfctvDate);
        validateChargeGlAccounts(scharges);

        return scharges;
    }

    private SchemeCharge[] fetchTLProcessingCharges(String inBank, String inBranch, String inModule, String inScheme, Date inPayEfctvDate) throws RemoteException {
        String qry = null;
        // Placeholder order: bank, branch, module and scheme for the outer query, the same four
        // again for the subquery, then the pay effective date last.
        Object[] params = {inBank, inBranch, inModule, inScheme,
                          inBank, inBranch, inModule, inScheme, inPayEfctvDate};

        SchemeCharge[] scharges = null;

        try {
            // Only charge codes 018 and 019 are returned, and rows come back only when the
            // subquery date is on or before inPayEfctvDate.
            qry = "SELECT A.*, B.DESCRIPTION FROM SCHEMECHARGES A, CHARGESMASTER B, SCHARGEMASTER C WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.CHARGECODE = B.CHARGECODE AND A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ?  AND A.SCHEME = ? AND A.CHARGECODE IN ('018','019') AND C.BANK = A.BANK AND C.BRANCH = A.BRANCH AND C.SCHARGECODE = A.CHARGECODE AND (SELECT MAX(A.EFFECTIVEDATE) FROM SCHEMECHARGES WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND CHARGECODE IN ('018', '019')) <= ? ";
            RowSet rs = getDataMgr().getRowSet(qry, params);

            // An empty result leaves scharges null, so callers get null rather than an empty
            // array. last() then getRow() gives the row count that sizes the array; beforeFirst()
            // rewinds so the loop starts at row one.
            if (rs != null && rs.first()) {
                rs.last();
                scharges = new SchemeCharge[rs.getRow()];
                rs.beforeFirst();
                int i = 0;
                while (rs.next()) {
                    scharges[i] = new SchemeCharge(rs);
                    scharges[i].setDesc(rs.getString("DESCRIPTION"));
                    scharges[i].setActualAmt(rs.getDouble("CHARGEAMOUNT"));
                    i++;
                }
            }
            rs.close();
        }
        catch (SQLException e) {
            Object[] msgPara = {"SCHEMECHARGES"};
            throw new DMEjbException(new ExCode("error.fetch.table", msgPara), e);
        }

        return scharges;
    }

    /**
     * A null or empty array passes. Otherwise every charge needs a non-blank GL module, scheme and
     * account number that resolve to a general ledger account, else the call fails on the first
     * bad charge.
     */
    private void validateChargeGlAccounts(SchemeCharge[] inScharges) throws RemoteException {

        // null check
        if (inScharges != null && inScharges.length > 0) {
            for (int i = 0; i < inScharges.length; i++) {
                String bank = null;
                String branch = null;
                GeneralLedger glAcct = null;

                bank = inScharges[i].getBank();
                branch = inScharges[i].getBranch();

                if (inScharges[i].getGlAcctModule() != null
                    && inScharges[i].getGlAcctModule().trim().length() > 0
                    && inScharges[i].getGlAcctScheme() != null
                    && inScharges[i].getGlAcctScheme().trim().length() > 0
                    && inScharges[i].getGlAcctNo() != null
                    && inScharges[i].getGlAcctNo().trim().length() > 0) {
                    glAcct = ensureTimingStorage().fetchGLAccount(bank, branch, inScharges[i].getGlAcctModule(), inScharges[i].getGlAcctScheme(), inScharges[i].getGlAcctNo());
                }
                if (glAcct == null) {
                    // error - charge not setup properly
                    throw new DMEjbException(new ExCode("charge.gl.not.defined.properly"));
                }
                // validate receivables and payables
                validateChargeGlAccount(inScharges[i]);
            }
        }
    }

    /**
     * Payable and receivable GL accounts are checked only for charges where appForRec() is true.
     * Here the three key parts are tested for null only, not for blank, unlike the charge GL
     * check.
     */
    private void validateChargeGlAccount(SchemeCharge inSCharge) throws RemoteException {
        GeneralLedger payablesGlAcct = null;
        GeneralLedger receivablesGlAcct = null;

        // if applicable for receivables
        if (inSCharge.appForRec()) {
            // check if payables account exist, if not report error
            // fetch Payables General Ledger
            if (inSCharge.getPyblGlModule() != null
                && inSCharge.getPyblGlScheme() != null
                && inSCharge.getPyblGlAcctNo() != null) {
                payablesGlAcct = ensureTimingStorage().fetchGLAccount(inSCharge.
                    getBank(), inSCharge.getBranch(),
                    inSCharge.getPyblGlModule(),
                    inSCharge.getPyblGlScheme(),
                    inSCharge.getPyblGlAcctNo());
            }
            if (payablesGlAcct == null) {
                // error - charge not setup properly
                throw new DMEjbException(new ExCode("payable.charge.gl.not.defined.properly"));
            }

            if (inSCharge.getRcblGlModule() != null
                && inSCharge.getRcblGlScheme() != null
                && inSCharge.getRcblGlAcctNo() != null) {
                receivablesGlAcct = ensureTimingStorage().
                    fetchGLAccount(inSCharge.getBank(),
                                   inSCharge.getBranch(),
                                   inSCharge.getRcblGlModule(),
                                   inSCharge.getRcblGlScheme(),
                                   inSCharge.getRcblGlAcctNo());
            }
            if (receivablesGlAcct == null) {
                // error - charge not setup properly
                throw new DMEjbException(new ExCode("receivable.charge.gl.not.defined.properly"));
            }
        }
    }

    // Returns the scheme charges list with the transferbatchno
    public ArrayList getActualSchemeChargesForAuth(AccountKey inAcctKey, Date inACEDate) throws RemoteException {
        // Result layout: index 0 is the transfer batch number as a Long, index 1 the SchemeCharge
        // array, which is null when no charges match.
        ArrayList schemeChgs_transferBatchNo = new ArrayList();
        long transferBatchNo = getTransferBatchNo(inAcctKey, inACEDate);
        SchemeCharge[] schemeCharges = fetchActualSchemeCharges(inAcctKey, transferBatchNo, inACEDate);
        // add the results
        schemeChgs_transferBatchNo.add(new Long(transferBatchNo));
        schemeChgs_transferBatchNo.add(schemeCharges);

        return schemeChgs_transferBatchNo;
    }

    /**
     * Returns 0 when no voucher header matches the account key and date; that 0 is then used as
     * the batch number in the charge lookup.
     */
    private long getTransferBatchNo(AccountKey inAcctKey, Date inACEDate) throws RemoteException {
        // get the transferBatchNO from VoucherHeader, based on the account keys and date
        long transferBatchNo = 0;
        VoucherHeader selTransferHeader = null;
        // create QBE for Voucher Header
        QueryByExample qbe = new QueryByExample();
        selTransferHeader = (VoucherHeader)
            qbe.makeExamplePO(voucherHeaderClass == null
                              ? voucherHeaderClass = loadClassByName("dm.persist.trans.VoucherHeader")
                              : voucherHeaderClass);

        // set the criteria properties
        selTransferHeader.setBank(inAcctKey.getBank());
        selTransferHeader.setBranch(inAcctKey.getBranch());
        selTransferHeader.setModule(inAcctKey.getModule());
        selTransferHeader.setScheme(inAcctKey.getScheme());
        selTransferHeader.setAcctNo(inAcctKey.getAcctNo());
        selTransferHeader.setAcctIsn(inAcctKey.getAcctISN());
        selTransferHeader.setEffectiveDate(inACEDate);

        try {
            selTransferHeader = (VoucherHeader) getDataMgr().getPO(qbe);
        }
        catch (SQLException e) {
            Object[] msgPara = {"VOUCHERHEADER"};
            throw new DMEjbException(new ExCode("error.fetch.table", msgPara));
        }

        if (selTransferHeader != null) {
            transferBatchNo = selTransferHeader.getTransferBatchNo();
        }

        return transferBatchNo;
    }

    private SchemeCharge[] fetchActualSchemeCharges(AccountKey inAcctKey, long inBatchNo, Date inEnteredDate) throws RemoteException {
        String qry = null;
        // The batch number is bound as a Double. Order follows the placeholders: bank, branch,
        // module, scheme, account ISN, batch number, entered date and the transaction type "LAC".
        Object[] params = {inAcctKey.getBank(), inAcctKey.getBranch(),
                          inAcctKey.getModule(), inAcctKey.getScheme(),
                          new Long(inAcctKey.getAcctISN()), new Double(inBatchNo),
                          inEnteredDate, "LAC"};

        SchemeCharge[] scharges = null;

        try {
            qry = "SELECT A.*, B.CHARGESAMOUNT ACTUALCHARGEAMT, B.CHARGEDESC DESCRIPTION, B.WAIVERREASON"
                + " , B.CALCULATEDAMOUNT FROM ACCTTXNCHRGS B, SCHEMECHARGES A WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ?"
                + " AND A.CHARGECODE IN ('018', '019') AND B.BANK = A.BANK AND B.BRANCH = A.BRANCH"
                + " AND B.ACCOUNTISN = ? AND B.BATCHNO = ? AND B.ENTEREDDATE = ? AND B.TXNTYPE = ? AND "
                + "B.CHARGECODE = A.CHARGECODE";
            RowSet rs = getDataMgr().getRowSet(qry, params);

            if (rs != null && rs.first()) {
                rs.last();
                scharges = new SchemeCharge[rs.getRow()];
                rs.beforeFirst();
                int i = 0;
                while (rs.next()) {
                    scharges[i] = new SchemeCharge(rs);
                    scharges[i].setDesc(rs.getString("DESCRIPTION"));
                    // ActualAmt takes the amount charged on the transaction, while ChargeAmount
                    // below takes the calculated amount, so the two can differ.
                    scharges[i].setActualAmt(rs.getDouble("ACTUALCHARGEAMT"));
                    // for calculated amount
                    scharges[i].setChargeAmount(rs.getDouble("CALCULATEDAMOUNT"));
                    scharges[i].setWaiverReason(rs.getString("WAIVERREASON"));
                    i++;
                }
            }
            rs.close();
        }
        catch (SQLException e) {
            Object[] msgPara = {"SCHEMECHARGES"};
            throw new DMEjbException(new ExCode("error.fetch.table", msgPara), e);
        }

        return scharges;
    }

    /**
     * Updates the passed array in place and returns the same reference; null or empty input is
     * returned unchanged. Both ActualAmt and ChargeAmount are overwritten with the procedure
     * result.
     */
    public SchemeCharge[] getCalculatedProcessCharges(SchemeCharge[] tlProcessingCharges, Date inPayEfctvDate, double inPrincipal) throws RemoteException {
        if (tlProcessingCharges != null && tlProcessingCharges.length > 0) {
            for (int i = 0; i < tlProcessingCharges.length; i++) {
                double calculatedAmt = calculateChargeAmount(
                    tlProcessingCharges[i], inPayEfctvDate, inPrincipal);
                tlProcessingCharges[i].setActualAmt(calculatedAmt);
                tlProcessingCharges[i].setChargeAmount(calculatedAmt);
            }
        }

        return tlProcessingCharges;
    }

    private double calculateChargeAmount(SchemeCharge inSCharge, Date inPayEfctvDate, double inPrincipal) throws RemoteException {
        double chargeAmount = 0.00;
        Object[] inParams = {inSCharge.getBank(), inSCharge.getBranch(),
            inSCharge.getModule(), inSCharge.getScheme(),
            inSCharge.getChargeCode(), new Double(inPrincipal), inPayEfctvDate,
            "C"};
        // The procedure has eleven placeholders: the eight inputs above, then these three outputs
        // in this order. Only the first output, the charge, is read.
        int[] outParams = {Types.DOUBLE,
                          Types.INTEGER,
                          Types.VARCHAR};
        SPInfo spInfo = null;

        try {
            spInfo = getDataMgr().callProcedure(
                "{call DMSP_CALSERVICECHARGES(?,?,?,?,?,?,?,?,?,?,?)}",
                inParams, outParams);
        }
        catch (SQLException se) {
            Object[] params = {se.getMessage()};
            throw new DMEjbException(new ExCode("proc.failed.with.reason", params));
        }

        Object[] outVals = spInfo.getOutParamVals();
        // calculated charge
        if (outVals[0] != null) {
            // The driver may return the DOUBLE output as BigDecimal or Double; a null or any other
            // type leaves the charge at 0.00.
            if (outVals[0] instanceof BigDecimal) {
                chargeAmount = ( (BigDecimal) outVals[0]).doubleValue();
            }
            else if (outVals[0] instanceof Double) {
                chargeAmount = ( (Double) outVals[0]).doubleValue();
            }
        }

        return chargeAmount;
    }

    // get term loans data details
    public TermLoansData[] getTermLoansDataDetails(AccountKey inAcctKey) throws RemoteException {
        // The account lookup runs only when an account number is given.
        if (inAcctKey.getAcctNo() != null && inAcctKey.getAcctNo().trim().length() > 0) {
            ensureTimingStorage().getCustomerAccount(inAcctKey, true);
        }

        TermLoansData[] termLoansDataDetails = fetchTermLoansData(inAcctKey);
        // Only a null list is reported as no.record.found.
        if (termLoansDataDetails == null) {
            Object[] msgPara = {"TERMLOANSDATA"};
            throw new DMEjbException(new ExCode("no.record.found", msgPara));
        }

        return termLoansDataDetails;
    }

    /**
     * inDueFor holds indexes into inDueTLData as decimal strings, while inAdhocInt is read at the
     * same position i as inDueFor, not at the chosen index. A non-numeric entry throws
     * NumberFormatException and an index out of range throws ArrayIndexOutOfBoundsException;
     * procedure calls already made for earlier entries are not undone here.
     */
    public void updateInterestReceivable(TermLoansData[] inDueTLData, Double[] inAdhocInt, String[] inDueFor, Date inPayEfctvDate, String inDesc) throws RemoteException {
        TermLoansData currTLData = null;
        int dueInd = 0;

        if (inDueFor != null) {
            // for each due instalment adjust the interest
            for (int i = 0; i < inDueFor.length; i++) {
                dueInd = Integer.parseInt(inDueFor[i]);
                currTLData = inDueTLData[dueInd];

                Object[] inParams = {currTLData.getBank(), currTLData.getBranch(),
                                    currTLData.getModule(), currTLData.getScheme(), currTLData.getAcctNo(),
                                    new Long(currTLData.getAcctIsn()), new Double(currTLData.getArrearsNormalInterest()),
                                    inAdhocInt[i],
                                    inPayEfctvDate, inDesc};
                // Twelve placeholders: the ten inputs above, then these two outputs. The outputs
                // are not read.
                int[] outParams = {Types.INTEGER,
                                  Types.VARCHAR};

                try {
                    getDataMgr().callProcedure(
                        "{call DMSP_DELOIRINTHIST(?,?,?,?,?,?,?,?,?,?,?,?)}",
                        inParams, outParams);
                }
                catch (SQLException se) {
                    throw new DMEjbException(new ExCode("proc.call.exception"), se);
                }
            }
        }
    }

    private TermLoansData[] fetchTermLoansData(AccountKey inAcctKey) throws RemoteException {
        TermLoansData[] termLoansData = null;

        // create QBE for Term Loans Data
        QueryByExample qbe = new QueryByExample();
        TermLoansData selTermLoansData = (TermLoansData)qbe.makeExamplePO(termLoansDataClass == null ? termLoansDataClass = loadClassByName("dm.persist.accounts.TermLoansData") : termLoansDataClass);
        // set the criteria properties
        selTermLoansData.setBank(inAcctKey.getBank());
        selTermLoansData.setBranch(inAcctKey.getBranch());
        selTermLoansData.setModule(inAcctKey.getModule());
        selTermLoansData.setScheme(inAcctKey.getScheme());

        // Without an account number the query returns every term loan of the bank, branch, module
        // and scheme, ordered by account number.
        if (inAcctKey.getAcctNo() != null && inAcctKey.getAcctNo().trim().length() > 0) {
            selTermLoansData.setAcctNo(inAcctKey.getAcctNo());
        }

        // set the order by fields
        String[] orderByFields = new String[] {selTermLoansData.getDbColumnFor("AcctNo")};
        qbe.setOrderByFields(orderByFields);

        try {
            // get all records that conform to the criteria
            termLoansData = (TermLoansData[]) getDataMgr().getPOList(qbe);
        }
        catch (SQLException e) {
            Object[] msgPara = {"TERMLOANSDATA"};
            throw new DMEjbException(new ExCode("error.fetch.table", msgPara), e);
        }

        return termLoansData;
    }

    public AccountwisePawnDetails[] getAcctWisePawnDetails(AccountKey inAcctKey, String status) throws Exception, RemoteException {
        AccountwisePawnDetails[] acctWisePawnDetails = null;

        QueryByExample qbe = new QueryByExample();
        AccountwisePawnDetails selAcctWisePawnDetail = (AccountwisePawnDetails)qbe.makeExamplePO(accountwisePawnDetailsClass == null ? accountwisePawnDetailsClass = loadClassByName("dm.persist.accounts.AccountwisePawnDetails") : accountwisePawnDetailsClass);
        selAcctWisePawnDetail.setBank(inAcctKey.getBank());
        selAcctWisePawnDetail.setBranch(inAcctKey.getBranch());
        selAcctWisePawnDetail.setModule(inAcctKey.getModule());
        selAcctWisePawnDetail.setScheme(inAcctKey.getScheme());
        selAcctWisePawnDetail.setAcctNo(inAcctKey.getAcctNo());
        selAcctWisePawnDetail.setStatus(status);
        try {
            acctWisePawnDetails = (AccountwisePawnDetails[]) getDataMgr().getPOList(qbe);
        }
        catch (Exception e) {
            throw new Exception("Exception while getting account wise pawn details from AccountwisePawnDetails.");
        }
        return acctWisePawnDetails;
    }

    private Hashtable fetchSchemeDefinitionInfo(AccountKey inAcctKey) throws Exception, RemoteException {
        String query = "select PAWNEDSCHEME, AUTIONAFTEROVERDUEINST from SCHEMEDEFINITIONS where bank=? and branch=? and module=? and scheme=?";
        Object[] params = {inAcctKey.getBank(), inAcctKey.getBranch(),
                          inAcctKey.getModule(), inAcctKey.getScheme()};
        RowSet rs = null;
        // This HashTable will have scheme's pledge related fields like 'PAWNEDSCHEME','OVERDUEINST'
        Hashtable ht = new Hashtable();
        // Defaults returned when the scheme has no row: "N" and -1. Hashtable rejects null values,
        // so a NULL PAWNEDSCHEME makes put throw, which the catch turns into the generic
        // exception; a NULL AUTIONAFTEROVERDUEINST reads as 0.
        ht.put("PawnedScheme","N");
        ht.put("OverdueInst",new Integer(-1));
        try{
          rs = getDataMgr().getRowSet(query, params);
          if (rs != null && rs.first()) {
            ht.put("PawnedScheme",rs.getString("PAWNEDSCHEME"));
            ht.put("OverdueInst",new Integer(rs.getInt("AUTIONAFTEROVERDUEINST")));
          }
        }
        catch(Exception e){
          throw new Exception("Exception while getting information from SCHEMEDEFINITIONS.");
        }
        return ht;
    }

    private double fetchEmiInstalAmount(AccountKey inAcctKey) throws Exception {
        String query = "select EMIINSTALAMT from TERMLOANSDATA where bank=? and branch=? and module=? and scheme=? and accountno=? and accountisn=?";
        Object[] params = {inAcctKey.getBank(), inAcctKey.getBranch(),
                          inAcctKey.getModule(), inAcctKey.getScheme(),
                          inAcctKey.getAcctNo(), new Long(inAcctKey.getAcctISN())};
        RowSet rs = null;
        // Stays 0.0 when no row matches; getDouble also yields 0.0 for a NULL column, and
        // calculateOverdueInstalmentRatio treats either case as an error.
        double emiInstalAmt = 0.0;
        try{
          rs = getDataMgr().getRowSet(query, params);
          if (rs != null && rs.first()) {
            emiInstalAmt = rs.getDouble("EMIINSTALAMT");
          }
        }
        catch(Exception e){
          throw new Exception("Exception while getting EMIINSTALAMT Amount from TERMLOANSDATA.");
        }
        System.out.println (new StringBuffer().append("----EMIINSTALAMT : ").append(emiInstalAmt).toString());
        return emiInstalAmt;
    }
    
    /**
     * this method calls the stored function DMSF_OVERDUEAMT() and
     * returns the overdue amount parsed from the message returned by that SF
     */
    private double fetchOverdueAmount(AccountKey inAcctKey,Date currentDate) throws Exception,RemoteException {
      //Reference the call to DMSF_OVERDUEAMT() stored function
	   	double overdueAmt = 0.0;
      Object[] params = {inAcctKey.getBank(), inAcctKey.getBranch(),
			            		new Long(inAcctKey.getAcctISN()), currentDate};
      int[] outParams = new int[]{};
 	    SPInfo spInfo;
 	    int DMT_LAC = 12;
	    String functionCall = "{? = call DMSF_OVERDUEAMT(?,?,?,?)}";
	    try{
        spInfo = getDataMgr().callFunction(functionCall,params,DMT_LAC,outParams);
	    }
      catch( Exception se ){
        System.out.println (new StringBuffer().append("----Message : ").append(se.getMessage()).toString());
        throw new Exception("Exception while getting Overdue Amount.");
      }
			// Text after the first '#' is parsed as the amount, e.g. "x#1250.50" gives 1250.5.
			// With no '#', indexOf returns -1 and the whole string is parsed; non-numeric text
			// throws NumberFormatException.
			String message = spInfo.getString().trim();

      System.out.println (new StringBuffer().append("----String returned by DMSF_OVERDUEAMT() : ").append(message).toString());
      // Parse the overdue amount from the message string immediately after '#'
      overdueAmt = Double.parseDouble(message.substring(message.indexOf("#") + 1).trim());
      
      return overdueAmt;
    }

  /**
   * Ratio of overdue amount to the EMI instalment amount, e.g. overdue 3000 against an EMI of 1000
   * gives 3.0. The EMI is fetched first and a zero EMI throws, so the division never runs with a
   * zero divisor; a zero overdue amount is only logged and yields 0.0.
   */
  private double calculateOverdueInstalmentRatio(AccountKey inAcctKey,Date currentDate) throws Exception,RemoteException {
    //calculate ratio of overdue instalments over against emi instalment amount for each and every accounts
    double ratio = 0.0;
    double emiInstalAmt = 0.0;
    double overdueAmt = 0.0;
    emiInstalAmt = fetchEmiInstalAmount(inAcctKey);
    if (emiInstalAmt == 0.0){
      System.out.println("---- Installment Amount is 0");
      throw new Exception("Installment Amount is either zero or not specified in TermLoansData for this account.");
    }
    overdueAmt = fetchOverdueAmount(inAcctKey,currentDate);
    if (overdueAmt == 0.0){
      System.out.println("---- Installment OverDue Amount is 0");
    }  
    ratio = overdueAmt / emiInstalAmt;
    return ratio;
  }

  /**
   * Returns 0.0 when no row matches the gold type and grade type.
   */
  public double getRatePerGram(String goldType,String gradeType) throws Exception,RemoteException {
    String query = "select RATE_PER_GM from GOLD_TYPE_RATE where GOLD_TYPE=? and GRADE_TYPE=?";
    Object[] params = {goldType, gradeType};
    RowSet rs = null;
    double ratePerGram = 0.0;
    try{
      rs = getDataMgr().getRowSet(query, params);
      if (rs != null && rs.first()) {
        ratePerGram = rs.getDouble("RATE_PER_GM");
      }
    }
    catch(Exception e){
      throw new Exception("Exception while getting RATE_PER_GM from GOLD_TYPE_RATE.");
    }
    System.out.println(new StringBuffer().append("----rate per gram : ").append(ratePerGram).toString());
    return ratePerGram;
  }

}
