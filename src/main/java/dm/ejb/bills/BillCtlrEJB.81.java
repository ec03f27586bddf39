package dm.ejb.bills;

import dm.bean.cache.AppParams;
import dm.bean.common.IDataMgr;
import dm.bean.common.IMainMgr;
import dm.bean.common.IMainMgrHome;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.AuditTrail;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean controller for bill operations.
 */
public class BillCtlrEJB implements SessionBean {
    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    private MainCtlr mainCtlr;
    private MainCtlrHome mainCtlrHome;

    /**
     * Bill Type Code
     */
    private String billTypeCode = "C";
    public static Class billStatusHistClass;

    /** Cached class reference */
    public static Class beanClass;

    /**
     * Calculate Normal Upfront Interest
     */
    public double calNormalUpFrontBPInterest(final DHash hshInputs) throws java.rmi.RemoteException, Exception {
        Vector vSubquery = new Vector();
        Vector vSubqryData = new Vector();
        // The type list and the data list are matched by position, so both must keep the same
        // order and length.
        vSubquery.add("String");
        vSubquery.add("String");
        vSubquery.add("String");
        vSubquery.add("String");
        vSubquery.add("String");
        vSubqryData.add(hshInputs.getString("bank"));
        vSubqryData.add(hshInputs.getString("branch"));
        vSubqryData.add(hshInputs.getString("module"));
        vSubqryData.add(hshInputs.getString("scheme"));
        vSubqryData.add("020");
        RowSet rowset = null;
        double dblSchIntRate = 0.00;
        double day = 0.00;
        try {
            rowset = mainCtlr.getGenericRowSet(9750, vSubquery, vSubqryData);

            if (rowset != null) {
                rowset.first();
            }
        } catch (final Exception e) {
            // Any failure while fetching or positioning the rate row is rethrown as a plain
            // Exception carrying the original message.
            throw new Exception("Differential not Found in scheme defination interest rates " + e.getMessage());
        } finally {
            vSubquery = null;
        }

        // Reads the rate from the first row, positioned above.
        dblSchIntRate = rowset.getDouble("DIFFERENTIAL");

        final Date dtDueDate = (Date)hshInputs.getDate("dtDueDate");
        final Date dtTranDate = (Date)hshInputs.getDate("dtBillDt");
        // Difference in milliseconds; it is negative when the due date falls before the bill date.
        final double lngTMinusD = dtDueDate.getTime() - dtTranDate.getTime();
        double buffer = 0.0;

        // Part days are always rounded away from zero: 1.2 days becomes 2 and -1.2 becomes -2. The
        // sign is dropped below, so both give 2 days. A span shortened by a clock change, such as
        // 23 hours, still counts as 1 day.
        if (lngTMinusD > 0) {
            buffer = lngTMinusD;
            buffer = buffer / (24 * 60 * 60 * 1000);
            buffer = Math.ceil(buffer);
        } else {
            buffer = lngTMinusD;
            buffer = buffer / (24 * 60 * 60 * 1000);
            buffer = Math.floor(buffer);
        }

        final double dblInterestAmt = 0.00;
        final double dblBillAmt = hshInputs.getDouble("dblBillAmt");
        final long lngNoDays = (long)Math.abs(buffer);

        System.out.println("lngNoDays----->>>>>>" + lngNoDays);

        double lngInterestDays = 0;
        final long lngMinIntDays = hshInputs.getLong("minDaysForInt");

        // With upfront interest "Y", only the days beyond minDaysForInt earn interest. For
        // example, 45 days with a minimum of 15 gives 30 days. At or below the minimum the result
        // is 0.
        if (hshInputs.getString("strIntUpFront").equalsIgnoreCase("Y")) {
            if (lngNoDays > lngMinIntDays) { // Length Between The Bill Date and
                // Due Date lngMinIntDays Days

                lngInterestDays = lngNoDays - lngMinIntDays;
                // The rate is a yearly percentage over a 365-day year. For example, 10000 at 2 for
                // 30 days gives 10000 * 30 * 2 / 36500, about 16.44.
                day = (dblBillAmt * lngInterestDays * dblSchIntRate) / 36500;
            }
        } else {
            // Without upfront interest, every day counts and minDaysForInt is ignored.
            day = (dblBillAmt * lngNoDays * dblSchIntRate) / 36500; // Interst
            // Amount 36500
            // Days
            // Interest
        }

        return day;
    }

    /**
     * Returns MainMgrBean for remote communication.
     */
    private IMainMgr getMainMgr()
    {
        Object remoteObject;
        IMainMgrHome home;

        try {
            // Looks up the home and creates a new bean on every call. Lookup and create failures
            // become DMEjbException with separate codes.
            remoteObject = new EJBHomeCache().getHome("dm.bean.common.IMainMgrHome",
                                                      "IMainMgr",
                                                      DMServers.SERVERIP,
                                                      DMServers.PORTNO,
                                                      DMServers.SERVERNAME);
            home = (IMainMgrHome)remoteObject;

            return home.create();

        } catch (final java.rmi.RemoteException re) {
            throw new DMEjbException(new ExCode("remote.call.failed"), re);
        } catch (final CreateException ce) {
            throw new DMEjbException(new ExCode("home.create.failed"), ce);
        }
    }

    /**
     * Create an Audit Trail Record
     *
     * @param vo
     *            V/o instance of data to be inserted
     * @exception RemoteException
     */
    public void addWeiverReason(final AuditTrail vo) throws java.rmi.RemoteException {

        getMainMgr().insertAuditTrail(vo);
    }

    /**
     * Returns normally when the stored function raises no SQL error. Its VARCHAR result is not
     * read.
     */
    public void validateDebitAmount(final DHash hshInputs) throws RemoteException {
        final String strBank = hshInputs.getString("strBank");
        final String strBranch = hshInputs.getString("strBranch");
        final String strWsno = hshInputs.getString("strUserCode");
        final String strModule = hshInputs.getString("strModule");
        final String strScheme = hshInputs.getString("strScheme");
        final String strAccountNo = hshInputs.getString("strAccountNo");
        final double dblAmt = hshInputs.getDouble("dblTransAmt");

        final String strSpErrMessage = "DMSF_CHECKAMTVALIDATION";
        // The function takes eight arguments, bound in the order of inParam. "TRDR" is fixed as
        // the seventh.
        final String strQuery = "{? = call DMSF_CHECKAMTVALIDATION(?,?,?,?,?,?,?,?)}";

        final Object inParam[] = { strBank, strBranch, strModule, strScheme, strAccountNo, new Double(dblAmt), "TRDR",
                                   strWsno
                                 };

        final int inParamData[] = {};
        final IDataMgr dataMgr = getDataMgr();

        try {
            dataMgr.callFunction(strQuery, inParam, Types.VARCHAR, inParamData);
        } catch (final SQLException e) {
            final Object[] args = { strSpErrMessage };

            // The function name is passed as the message argument, so the error identifies which
            // call failed.
            throw new DMEjbException(new ExCode("proc.call.exception", args), e);
        }
    }

    /**
     * Takes a new transaction number from the "T" sequence for the bank and branch, then writes it
     * with update query 10473.
     */
    public void updateTxnNo(final ArrayList hshTranList, final DHash pHshBill) throws java.rmi.RemoteException,
        Exception {
        // This bean is created locally and hides the field of the same name.
        final DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        final DataCtlr dataCtlr = dataCtlrHome.create();
        final SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
        DHash tempHash = new DHash();
        // Only the first list entry is read, for its EnteredDate, so an empty list fails here.
        tempHash = (DHash)hshTranList.get(0);

        String strModule = "";
        String strTxnCode = "T";
        String strAcctNo = "";
        String strBillNo = "";
        String strOptionLinked = "";
        final boolean isExternalAccount = false;
        long lngBill = 0;
        long lngAcctRefNo = 0;
        long lngCBSTxnNo = 0;
        // Formatted as dd-MMM-yyyy text, even though its declared type below is "Date". The month
        // abbreviation follows the default locale.
        final String strEnteredDate = format.format(tempHash.getDate("EnteredDate"));
        final String strTxnType = pHshBill.getString("TxnType");
        final long lngBatchNo = pHshBill.getLong("BatchNo");
        final long lngIwTxnNo = pHshBill.getLong("IwTxnNo");

        final String strBank = pHshBill.getString("Bank");
        final String strBranch = pHshBill.getString("Branch");

        lngCBSTxnNo = getMainMgr().getNextSequenceNumber(strTxnCode, strBank, strBranch);

        final Vector vFldQryTxnNo = new Vector();
        final Vector vFldQryTxnData = new Vector();

        vFldQryTxnNo.addElement("long");
        vFldQryTxnNo.addElement("String");
        vFldQryTxnNo.addElement("String");
        vFldQryTxnNo.addElement("String");
        vFldQryTxnNo.addElement("long");
        vFldQryTxnNo.addElement("Date");
        vFldQryTxnNo.addElement("long");
        vFldQryTxnData.addElement(new Long(lngCBSTxnNo));
        vFldQryTxnData.addElement(strBank);
        vFldQryTxnData.addElement(strBranch);
        vFldQryTxnData.addElement(strTxnType);
        vFldQryTxnData.addElement(new Long(lngBatchNo));
        vFldQryTxnData.addElement(strEnteredDate);
        vFldQryTxnData.addElement(new Long(lngIwTxnNo));
        final int dblUpdRecTxn = 10473;

        try {
            dataCtlr.updateRecord(dblUpdRecTxn, vFldQryTxnNo, vFldQryTxnData);

        } catch (final Exception e) {
            final Object[] args = { "BRANCHRECON" };

            // Every update failure is reported as the same error naming BRANCHRECON. The caught
            // exception is not chained.
            throw new DMEjbException(new ExCode("error.upd.table", args));

        }

    }

    /**
     * Deletes by bank, branch, release batch, cheque type, scheme and serial number through query
     * 10478, and returns the count from deleteRecord.
     */
    private int deleteReleasedCheque(final DHash vInputs) throws Exception {

        final int query = 10478;
        final String strBank = vInputs.getString("strBank");
        final String strBranch = vInputs.getString("strBranch");

        final long lngBatchNo = vInputs.getLong("lngRlsnBatchNo");
        final String strBillChqType = vInputs.getString("strBillChequeType");
        final String strBillChqScheme = vInputs.getString("strBillScheme");
        final String strmLetterNumber = vInputs.getString("strBillSrlNo");

        final Vector vFeilds = new Vector();
        final Vector vValues = new Vector();
        vFeilds.addElement("String");
        vFeilds.addElement("String");
        vFeilds.addElement("long");
        vFeilds.addElement("String");
        vFeilds.addElement("String");
        vFeilds.addElement("String");

        vValues.addElement(strBank);
        vValues.addElement(strBranch);
        vValues.addElement(new Long(lngBatchNo));
        vValues.addElement(strBillChqType);
        vValues.addElement(strBillChqScheme);
        vValues.addElement(strmLetterNumber);

        int result = 0;

        try {
            result = dataCtlr.deleteRecord(query, vFeilds, vValues);

        } catch (final Exception e) {

            // The cause is reduced to its message when it is wrapped as an EJBException.
            throw new EJBException(e.getMessage());
        }

        return result;
    }

    /**
     * @param bankCode
     * @param moduleCode
     * @return product type of the module
     * @throws Exception
     * @throws RemoteException
     */
    private String getModuleProductType(final String bankCode, final String moduleCode) throws Exception,
        RemoteException {
        return AppParams.getModule(bankCode, moduleCode).getProductType();
    }

    /**
     * Returns the account holder name, or the ledger description for "OT" products.
     */
    public String getAccountHolderName(final String strBank, final String strBranch, final String strModule,
                                       final String strScheme, final String lngAccountNo) throws Exception {

        String AcctHolderName = "";
        final ArrayList fieldList = new ArrayList();
        final ArrayList fieldListWhere = new ArrayList();
        final ArrayList fieldDatatypeList = new ArrayList();
        final ArrayList fieldDataList = new ArrayList();

        final String strProductType = getModuleProductType(strBank, strModule);
        fieldListWhere.add("Bank");
        fieldListWhere.add("Branch");
        fieldListWhere.add("Module");
        fieldListWhere.add("Scheme");
        fieldListWhere.add("AccountNo");

        fieldDatatypeList.add("String");
        fieldDatatypeList.add("String");
        fieldDatatypeList.add("String");
        fieldDatatypeList.add("String");
        fieldDatatypeList.add("String");

        fieldDataList.add(strBank);
        fieldDataList.add(strBranch);
        fieldDataList.add(strModule);
        fieldDataList.add(strScheme);
        fieldDataList.add(lngAccountNo);
        RowSet rset = null;
        MainCtlr MainCtlrBean;
        MainCtlrBean = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();
        // "OT" products take the ledger description from GeneralLedger. Every other product takes
        // NameShort from AccountMaster.
        if (strProductType.equalsIgnoreCase("OT")) {
            fieldList.add("Description");
            rset = MainCtlrBean.genericSelect("GeneralLedger", fieldList, fieldListWhere, fieldDatatypeList,
                                              fieldDataList);
            // Reading a column fails if the select returned no row.
            rset.first();
            AcctHolderName = rset.getString("Description");

        } else {
            fieldList.add("NameShort");
            rset = MainCtlrBean.genericSelect("AccountMaster", fieldList, fieldListWhere, fieldDatatypeList,
                                              fieldDataList);
            rset.first();
            AcctHolderName = rset.getString("NameShort");

        }
        if (rset != null && rset.first()) {
            rset.close();
        }
        rset = null;
        return AcctHolderName;
    }

    /**
     * @param billsDetail
     * @return warning message for a stopped cheque, else empty
     * @throws Exception
     */
    public String chkDebitAccountForCheque(final DHash billsDetail) throws Exception {
        String strError = "";

        // Checks only cheque bills ("C") whose customer-of flag is not "O". Any other bill returns
        // an empty string.
        if (billsDetail.getString("strBillCheque").equalsIgnoreCase("C") &&
            !billsDetail.getString("strCustomerOf").equalsIgnoreCase("O")) {
            final Vector vFields = new Vector();
            final Vector vData = new Vector();
            final int helChequeIssue = 6170;
            vFields.add("long");
            vFields.add("String");
            vData.add(new Long(billsDetail.getLong("lngAccountISN")));
            vData.add(billsDetail.getString("strBillNo"));
            final String strBillNo = billsDetail.getString("strBillNo");
            final String strAcctNself = billsDetail.getString("AccountNo");
            final String strModule = billsDetail.getString("Module");
            final String strScheme = billsDetail.getString("Scheme");
            final RowSet rsetCheque = dataCtlr.getRowSet(helChequeIssue, vFields, vData);

            try {
                // An empty or invalid row set from query 6170 is reported as the cheque not being
                // issued to the account.
                validatorCtlr.valCheckRowSet(rsetCheque);
            } catch (final Exception e) {
                throw new Exception("Cheque No " + strBillNo + " is not Issued to Account " + strModule + "/" +
                                    strScheme + "/" + strAcctNself);
            }
            // Rewinds before stepping onto the first row, whatever the validator left the cursor
            // on.
            rsetCheque.beforeFirst();
            rsetCheque.next();

            final String strChequeStatus = rsetCheque.getString("CHEQUESTATUS");
            final String strSeries = rsetCheque.getString("SERIES");

            // The series is compared, ignoring case, only when the caller supplies one.
            if (billsDetail.containsKey("strSeries")) {
                final String strEnterdSeries = billsDetail.getString("strSeries");

                if (!strEnterdSeries.equalsIgnoreCase(strSeries)) {
                    throw new Exception("Cheque No  & Cheque Series " + strBillNo + " " + strEnterdSeries +
                                        " is not Issued to Account " + "" + strModule + "/" + strScheme + "/" +
                                        strAcctNself);
                }
            }

            // Status "P", "U" or "L" rejects the cheque. "S" returns a warning instead of failing.
            // Any other status passes with an empty string.
            if (strChequeStatus.equalsIgnoreCase("P")) {
                throw new Exception("Cheque is Already Paid");
            } else if (strChequeStatus.equalsIgnoreCase("S")) {
                final Object[] args = { strBillNo };

                strError = TextUtil.getLocalizedMessage(new ExCode("chq.stopped.immediate.dishonor", args));
            } else if (strChequeStatus.equalsIgnoreCase("U")) {
                throw new Exception("Cheque is Already Marked Surrendered/Cancelled");
            } else if (strChequeStatus.equalsIgnoreCase("L")) {
                throw new Exception("Cheque is Already Marked Lost");
            }

            // For IBC entries, a blank officer id means the cheque issue is still pending
            // authorisation.
            if (billsDetail.containsKey("strIbcEntry")) {
                final String strOfficer = rsetCheque.getString("OFFICERID");

                if (strOfficer == null || strOfficer.trim().equals("")) {
                    throw new DMEjbException(new ExCode("cheque.issued.pending.for.auth"));
                }
            }
        }

        return strError;
    }

    /**
     * Handles loading of the class and converts 'ClassNotFoundException' to
     * 'NoClassDefFoundError'
     *
     * @param className
     * @return the loaded class
     */
    public static Class loadClass(final String className) {
        // Turns the checked ClassNotFoundException into an Error, so callers such as static
        // initialisers need no throws clause.
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
