package dm.ejb.bills;

import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import dm.persist.bills.BillsDocument;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for bill entry. Each database call hands dataCtlr a numeric statement code plus two
 * parallel vectors, type names and values, whose positions must line up. Most failures reach
 * callers as an EJBException carrying only the original message.
 */
public class BillCtlrEJB implements SessionBean {

    private DataCtlr dataCtlr;
    private CalculateCtlr calculateCtlr;
    private String flagL = "L";
    private String flagC = "C";
    private java.text.SimpleDateFormat dateFormat;

    /**
     * Updates the TransferDetails table with the transaction amount, currency code,
     * exchange rate, LCY equivalent and operator for the given batch.
     * @param advInfo DHash
     * @throws Exception
     * @return int
     */
    public int updateTransferDetailFOBC(DHash advInfo) throws Exception {
        int intret = 0;
        Vector colTypes = new Vector();
        Vector colValue = new Vector();
        int updateCode = 6004;
        try {
            double dblTxnAmount = advInfo.getDouble("dblTxnAmount");
            double dblExchangeRate = advInfo.getDouble("dblExchangeRate");
            double dblLCYequivalent = advInfo.getDouble("dblLCYequivalent");
            String strCurrencyCode = advInfo.getString("strCurrencyCode");
            String strOperatorID = advInfo.getString("strOperatorId");
            // This is SQL expression text, not a time computed in Java. Its format keeps hours,
            // minutes and seconds on a 12-hour clock with am/pm and drops the calendar date.
            String strTransStamp = "to_date(" + "to_char(Sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'))";
            String strBank = advInfo.getString("strBank");
            String strBranch = advInfo.getString("strBranch");
            long lngBatchNo = advInfo.getLong("lngBatchNo");

            // The nine type names pair by position with the nine values below. Adding, removing or
            // reordering one without the other shifts every later column.
            colTypes.add("double");
            colTypes.add("String");
            colTypes.add("double"); // exchange rate
            colTypes.add("double");
            colTypes.add("String");
            colTypes.add("String");
            colTypes.add("String");
            colTypes.add("String");
            colTypes.add("long");


            colValue.add(String.valueOf(dblTxnAmount));
            colValue.add(strCurrencyCode);
            colValue.add(String.valueOf(dblExchangeRate));
            colValue.add(String.valueOf(dblLCYequivalent));
            colValue.add(strOperatorID);
            colValue.add(strTransStamp);
            colValue.add(strBank);
            colValue.add(strBranch);
            colValue.add(String.valueOf(lngBatchNo));

            try {
                intret = dataCtlr.updateRecord(updateCode, colTypes, colValue);
                // Zero rows updated, for example when no row matches the bank, branch and batch,
                // is raised as a failure rather than returned.
                if (intret == 0)
                    throw new EJBException("update could not be performed to the TransferDetails table");
            } catch (SQLException se) {
                // The rethrow keeps only the message. The outer catch then turns it, like the
                // EJBException above, into a new EJBException with just the message, so callers
                // see only EJBException and lose the original stack.
                throw new SQLException(se.getMessage());
            }
            return intret;
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * Inserts a bill document for each row of the documents rowset, using the
     * bank, branch, cheque type, scheme and serial number from the advice info.
     * @param rsetDocuments RowSet
     * @param advInfo RowSet
     * @throws Exception
     * @return int
     */
    public int insertBillDoc(RowSet rsetDocuments, RowSet advInfo) throws Exception {
        int intret = 0;
        Vector colTypes = new Vector();
        Vector colValue = new Vector();
        int docInsId = 6005;
        try {
            // The header fields always come from the first advice row, whatever the cursor
            // position on entry.
            advInfo.first();
            // Rewinding makes every document row be inserted even if the rowset was already read.
            // An empty rowset inserts nothing and returns 0.
            rsetDocuments.beforeFirst();
            while (rsetDocuments.next()) {

                String strBank = advInfo.getString("Bank");
                String strBranch = advInfo.getString("Branch");
                String strBChqTyp = advInfo.getString("BillChequeType");
                String strBScheme = advInfo.getString("BillScheme");
                int intSrlNo = advInfo.getInt("BillSrlNo");

                String strDocCode = rsetDocuments.getString("DocumentCode");
                int intDocNo = rsetDocuments.getInt("DocumentNo");
                java.sql.Date dtDocDate = rsetDocuments.getDate("DocumentDt");
                String strDocDate = dateFormat.format(dtDocDate);
                String strDocMemo = rsetDocuments.getString("Memo");

                BillsDocument billdoc = new BillsDocument();
                billdoc.setBank(strBank);
                billdoc.setBranch(strBranch);
                billdoc.setBillChequeType(strBChqTyp);
                billdoc.setBillScheme(strBScheme);
                billdoc.setBillSerialNo(String.valueOf(intSrlNo));

                billdoc.setDocumentNo(String.valueOf(intDocNo));
                billdoc.setDocumentDate(dtDocDate);
                billdoc.setMemo(strDocMemo);
                billdoc.setDocumentCode(strDocCode);

                try {
                    intret = getDataMgr().insertPO(billdoc);
                }
                catch (SQLException se) {
                    Object [] args = {billdoc.getTableName()};
                    ExCode msg = new ExCode("error.ins.table", args);
                    // The table name is attached here, but the outer catch rewraps any Exception
                    // into an EJBException carrying only the message.
                    throw new DMEjbException(msg,se);
                }
            }
            // Returns the result of the last insert only.
            return intret;
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * Inserts a document condition for each row of the documents rowset, using the
     * bank, branch, cheque type, scheme and serial number from the advice info.
     * @param rsetDocuments RowSet
     * @param advInfo RowSet
     * @throws Exception
     * @return int
     */

    public int insertBillDocCond(RowSet rsetDocuments, RowSet advInfo) throws
            Exception {
        Vector colTypes = new Vector();
        Vector colValue = new Vector();
        int intret = 0;
        int docInsId = 5007;
        try {
            // As in insertBillDoc, header values come from the first advice row and every document
            // row is visited from the start. An empty rowset inserts nothing and returns 0.
            advInfo.first();
            rsetDocuments.beforeFirst();
            while (rsetDocuments.next()) {

                String strBank = advInfo.getString("Bank");
                String strBranch = advInfo.getString("Branch");
                String strBChqTyp = advInfo.getString("BillChequeType");
                String strBScheme = advInfo.getString("BillScheme");
                int intSrlNo = advInfo.getInt("BillSrlNo");
                String strCondCode = rsetDocuments.getString("ConditionCode");

                colTypes.add("String");
                colTypes.add("String");
                colTypes.add("String");
                colTypes.add("String");
                colTypes.add("int");
                colTypes.add("String");
                colValue.add(strBank);
                colValue.add(strBranch);
                colValue.add(strBChqTyp);
                colValue.add(strBScheme);
                colValue.add(String.valueOf(intSrlNo));
                colValue.add(strCondCode);

                try {
                    intret = dataCtlr.addNewRecord(docInsId, colTypes, colValue);
                    // A row reporting zero inserted stops the loop. Rows inserted before it are
                    // not undone by this method.
                    if (intret == 0) {
                        throw new EJBException(
                                "error occured during inserting in BillDocuments table");
                    }
                } catch (SQLException se) {
                    throw new SQLException(se.getMessage());
                }

            }
            return intret;
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * Calls the method to calculate the rounded amount of bill amount times
     * exchange rate
     * @return double
     * @param advInfo DHash
     */
    public double getEquivalent(DHash advInfo) throws Exception {

        long roundingFactor = advInfo.getLong("lngRndFactor");
        String roundingFlag = advInfo.getString("strRndFlag");
        double txnAmount = advInfo.getDouble("dblBillAmount");
        double exchangeRate = advInfo.getDouble("dblExchangeRate");

        double rate = 0.0;
        // For example, a bill amount of 1000 at a rate of 82.5 gives 82500, which is then rounded
        // by the given factor and flag.
        rate = txnAmount * exchangeRate;
        return calculateCtlr.calRoundedAmount(roundingFactor, roundingFlag, rate);

    }

    /**
     * Calculates the EEFC amount and percentage and reads the due date from the
     * system table
     * @throws Exception
     * @return DHash
     */
    public DHash checkEEFC(String strcode, double eefcvalue, double txnamount) throws Exception {
        double eefcamt = 0, eefcper = 0;
        String dueDate = "DUEDATEFROM";
        String tableName = "BILLSREGISTER";
        // Code "P" treats eefcvalue as a percentage: with txnamount 2000 and value 10 the amount
        // is 200 and the percentage stays 10.
        if (strcode.equals("P")) {
            eefcamt = (txnamount * eefcvalue) / 100;
            eefcper = eefcvalue;
        }

        // Code "A" treats eefcvalue as an amount: 200 on 2000 gives 10 percent. A txnamount of 0
        // yields an infinite or NaN percentage instead of an exception. Any other code leaves both
        // at 0, and a null code throws NullPointerException.
        if (strcode.equals("A")) {
            eefcamt = eefcvalue;
            eefcper = (eefcvalue / txnamount) * 100;
        }
        // The due-date lookup runs for every code, so its failure fails the whole check even when
        // the amounts were computed.
        String strdue = getDueDateFrom(tableName, dueDate);
        DHash advInfo = new DHash();
        advInfo.putDouble("dblEEFCAmount", eefcamt);
        advInfo.putDouble("dblEEFCprcnt", eefcper);
        advInfo.putString("strShortDesc", strdue);
        return advInfo;
    }

    /**
     * get the due date from the system table
     * @param table String
     * @param column String
     * @throws Exception
     * @return String
     */
    public String getDueDateFrom(String table, String column) throws Exception {
        int getCode = 6006;
        Vector colTypes = new Vector();
        Vector cols = new Vector();
        RowSet rset;
        String strvalue = "";

        try {
            colTypes.add("String");
            colTypes.add("String");
            cols.add(table);
            cols.add(column);
            rset = dataCtlr.getRowSet(getCode, colTypes, cols);

            // Only the first row is read. On an empty result getString has no current row to read
            // and fails, reported as "Due Date Error" followed directly by the message.
            rset.first();
            strvalue = rset.getString("ShortDesc");
        } catch (Exception e) {
            throw new EJBException("Due Date Error" + e.getMessage());
        }
        return strvalue;
    }

    /**
     * Runs the same lookup as above but returns the rowset itself, positioned on its first row;
     * the boolean only selects this overload and is never read. An empty result is not an error
     * here: first() returns false and the caller gets a rowset with no current row.
     */
    public RowSet getDueDateFrom(String table, String column, boolean test) throws
            Exception {
        int getCode = 6006;
        Vector colTypes = new Vector();
        Vector cols = new Vector();
        RowSet rset = null;
        String strvalue = "";

        try {
            colTypes.add("String");
            colTypes.add("String");
            cols.add(table);
            cols.add(column);
            rset = dataCtlr.getRowSet(getCode, colTypes, cols);

            rset.first();
        } catch (Exception e) {
            throw new EJBException(e.getMessage() + "Data not found in " + table);
        }
        return (rset);
    }

    /**
     * gets the information of forex agent from the ForexAgent table
     * @param advInfo DHash
     * @throws Exception
     * @return RowSet
     */
    public RowSet getForexAgent(DHash advInfo) throws Exception {
        RowSet rset = null;
        Vector colTypes = new Vector();
        Vector cols = new Vector();
        int getForex = 6030;
        String strBank = advInfo.getString("strBank");
        String strBranch = advInfo.getString("strBranch");
        String strCurCode = advInfo.getString("strCurrencyCode");
        colTypes.add("String");
        colTypes.add("String");
        colTypes.add("String");
        cols.add(strBank);
        cols.add(strBranch);
        cols.add(strCurCode);
        try {
            // Values go in the order bank, branch, currency code. This method does not move the
            // cursor, so the caller must position it before reading.
            rset = dataCtlr.getRowSet(getForex, colTypes, cols);

        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        return rset;
    }

    public double checkTotal(double dblTotalGRAmt, double dblPaymentAmt,
                             double dblBillsTxnAmount) throws Exception {

        double temp = dblTotalGRAmt + dblPaymentAmt;

        // Only a strictly greater sum fails, so a sum equal to the bill amount passes: 600 + 400
        // against 1000 is accepted, 600 + 400.01 is not. There is no tolerance, so double rounding
        // in the sum decides borderline cases.
        if (temp > dblBillsTxnAmount)
            throw new EJBException("Total of GRs Exceeds Bill Amount");

        return temp;
    }

    /**
     * generates the next FOBC serial number for the branch, bill scheme and
     * bill cheque type
     * @throws Exception
     * @return String
     */
    public String generateNextFOBCSrNo(String strBank, String strBranch,
                                       String strBillChequeType,
                                       String strBillScheme) throws Exception {
        String strgetNextNo = "";
        ArrayList list = new ArrayList();
        try {
            // List positions are the branch lookup result at 0, bill scheme at 1 and cheque type
            // at 2. Scheme comes before cheque type, the reverse of this method's parameters.
            list.add(0, getBranchRs(strBank, strBranch));
            list.add(1, strBillScheme);
            list.add(2, strBillChequeType);
            // The number is trimmed before returning. Any failure, including in the branch lookup,
            // comes back as an EJBException.
            strgetNextNo = getSrlNo(
                    list).trim();
        } catch (Exception e) {
            throw new EJBException("ln 1315 BillsFobcCtlrEJB" + e.getMessage());
        }
        return strgetNextNo;
    }

    /**
     * method to generate New Number
     * param mainsrlno String
     * param srlNoSchemeID String
     * param orderToffMsgOption String
     * @throws Exception
     * @return long
     */
    public long genNextNo(String mainsrlno, String srlNoSchemeID,
                          String orderToffMsgOption) throws Exception {
        long intgrNo = 0;
        try {
            // getNextNo takes the option first, then the main serial number and scheme ID, not
            // this method's parameter order.
            intgrNo = calculateCtlr.getNextNo(orderToffMsgOption, mainsrlno,
                                              srlNoSchemeID);
        } catch (Exception e) {
            throw new EJBException("ln no 1355 BillsFOBCEntry" + e.getMessage());
        }
        return intgrNo;
    }

    /**
     * add the bills information into the bills register table
     * @throws Exception
     * @return int
     */
    public int addBillsRegister(DHash advInfo) throws Exception {
        System.out.println("Inside Method ::::::::::::::::addBillsRegister:::::::::::::::::::::::::20345");
        int intret = 0;
        int InsertCode = 6014;
        // The shared dateFormat field is replaced on every call. insertBillDoc formats with the
        // same field, so it relies on this method having run first on the same instance. The
        // pattern gives a two-digit day, the short month name in the default locale and a
        // four-digit year.
        dateFormat = new java.text.SimpleDateFormat("dd-MMM-yyyy");
        Vector colTypes = new Vector();
        Vector cols = new Vector();
        String strBank = "";
        String strBranch = "";
        String strBillChequeType = "";
        String strBillScheme = "";
        String strBillSrlNo = "";
        String strBillMode = "";
        java.util.Date dtEnteredDate;
        String strEnteredDate = "";
        String strBillNo = "";
        java.util.Date dtBillDate;
        String strBillDate = "";
        String strDueDateFrom = "";
        java.util.Date dtAcceptanceDate;
        String strAcceptanceDate = "";
        java.util.Date dtDispatchDt;
        String strSightOrUsance = "";
        int intUsanceDays = 0;
        double dblBillAmount = 0;
        String strCurrencyID = "";
        double dblExchangeRate = 0;
        double dblLCYequivalent = 0;
        java.util.Date dtDueDate;
        String strDueDate = "";
        String strCustomerOf = ""; // customerof flag
        String strCustomerModule = "";
        String strCustomerScheme = "";
        String strCustomerAcctNo = "";
        long lngCustomerISN = 0;
        String strCustomerName = "";
        String strCustomerAdd1 = "";
        String strCustomerAdd2 = "";
        String strCustomerAdd3 = "";
        String strCustomerPinCode = "";
        String strCustomerCity = "";
        String strCustomerState = "";
        String strCustomerCountry = "";
        String strDraweeName = "";
        String strDraweeAdd1 = "";
        String strDraweeAdd2 = "";
        String strDraweeAdd3 = "";
        String strDraweePincode = "";
        String strDraweeCity = "";
        String strDraweeState = "";
        String strDraweeCountry = "";
        String strChargesFrom = "";
        String strBillStatus = "";
        String strBillCheque = "";
        String strSentReceiveBank = "";
        String strSentReceiveBankName = "";
        String strSentReceiveBranch = "";
        String strSentReceiveBranchName = "";
        String strSentReceiveBrAdd1 = "";
        String strSentReceiveBrAdd2 = "";
        String strSentReceiveBrAdd3 = "";
        String strSentReceivePinCode = "";
        String strSentReceiveBrCity = "";
        String strSentReceiveBrState = "";
        String strSentReceiveBrCountry = "";
        String strDraweeBank = "";
        String strDraweeCode = "";
        String strDraweeBankName = "";
        String strDraweeBranch = "";
        String strDraweeBranchName = "";
        String strDraweeBrAdd1 = "";
        String strDraweeBrAdd2 = "";
        String strDraweeBrAdd3 = "";
        String strDraweeBrCity = "";
        String strDraweeBrPinCode = "";
        String strDraweeBrState = "";
        String strDraweeBrCountry = "";
        String strWaiverReason = "";
        String strEnterUserID = ""; // user id
        int intBuyerSellerCode = 0;
        long lngTempBatchNo = 0;
        String strEEFCModule = "";
        String strEEFCScheme = "";
        double dblEEFCAmount = 0;
        double dblChargeInFx = 0;
        String strNostroAgent = "";
        int intGraceDays = 0;
        String strDispatchDate = "";
        String strDrawerName = "";
        String strDrawerAdd1 = "";
        String strDrawerAdd2 = "";
        String strDrawerAdd3 = "";
        String strDrawerPincode = "";
        String strDrawerCity = "";
        String strDrawerState = "";
        String strDrawerCountry = "";
        double dblMarginPc = 0;
        double dblRegularMargin = 0; // set only when called from FBP
        double dblExcessMargin = 0;
        String strOBCScheme = "";
        String strFBPCurrFlag = " ";
        String strFBPCCostch = "N";
        String strPurchaseType = "";
        double dblPurchaseAmt = 0;
        String strIntCalTilldate = "";
        String strMarginKeptIn = "";
        String strDrawerBank = "";
        String strDrawerBankName = "";
        String strDrawerBranch = "";
        String strDrawerBranchName = "";
        String strDrawerBrAdd1 = "";
        String strDrawerBrAdd2 = "";
        String strDrawerBrAdd3 = "";
        String strDrawerBrPin = "";
        String strDrawerBrCity = "";
        String strDrawerBrState = "";
        String strDrawerBrCountry = "";
        String strLCRecdSrlNo = "";

        // Only an FBP call switches the insert to statement 3002 and fills the margin and purchase
        // fields; other callers keep 6014 and the defaults above. strCallFrom is read four times
        // here, outside any try, so a null value throws a NullPointerException that is not
        // wrapped.
        if (advInfo.getString("strCallFrom").equals("FBP")) {
            dblMarginPc = advInfo.getDouble("dblMarginPc");
            dblRegularMargin = advInfo.getDouble("dblRegularMargin");
            dblExcessMargin = advInfo.getDouble("dblExcessMargin");
            strOBCScheme = advInfo.getString("strOBCScheme");
            // FBP always stores a single space and "N" here, whatever the caller sent.
            strFBPCurrFlag = " ";
            strFBPCCostch = "N";
            strPurchaseType = advInfo.getString("strPurchaseType");
            strMarginKeptIn = advInfo.getString("strMarginKeptIn");
            dblPurchaseAmt = advInfo.getDouble("dblPurchaseAmt");
            strIntCalTilldate = advInfo.getString("strIntCalTilldate");
            strLCRecdSrlNo = advInfo.getString("strLCRecdSrlNo");
            InsertCode = 3002;
        }

        strBank = advInfo.getString("strBank");
        strBranch = advInfo.getString("strBranch");
        strBillChequeType = advInfo.getString("strBillChequeType");
        strBillScheme = advInfo.getString("strBillScheme");
        strBillSrlNo = advInfo.getString("strBillSrlNo");
        strBillMode = advInfo.getString("strBillMode");
        // Each cast needs the stored object to be a java.sql.Date; a plain java.util.Date fails
        // with ClassCastException. That exception is raised outside the try and so is not turned
        // into an EJBException. The keys strBillDate and strDueDate hold dates despite their
        // prefix.
        dtEnteredDate = (Date) advInfo.getDate("dtEnteredDate");
        strEnteredDate = dateFormat.format(dtEnteredDate);

        strBillNo = advInfo.getString("strBillNo");
        dtBillDate = (Date) advInfo.getDate("strBillDate");
        strBillDate = dateFormat.format(dtBillDate);

        // Trimmed before storing, so a null value here fails with NullPointerException.
        strDueDateFrom = advInfo.getString("strDueDateFrom").trim();

        dtAcceptanceDate = (Date) advInfo.getDate("dtAcceptanceDate");
        strAcceptanceDate = dateFormat.format(dtAcceptanceDate);

        dtDispatchDt = (Date) advInfo.getDate("dtDispatchDt");
        strDispatchDate = dateFormat.format(dtDispatchDt);

        strSightOrUsance = advInfo.getString("strSightOrUsance");
        intUsanceDays = advInfo.getInt("intUsanceDays");
        dblBillAmount = advInfo.getDouble("dblBillAmount");
        strCurrencyID = advInfo.getString("strCurrencyID");
        dblExchangeRate = advInfo.getDouble("dblExchangeRate");
        dblLCYequivalent = advInfo.getDouble("dblLCYequivalent");
        dtDueDate = (Date) advInfo.getDate("strDueDate");
        strDueDate = dateFormat.format(dtDueDate);
        strCustomerOf = advInfo.getString("strCustomerOf"); // customerof flag

        strCustomerModule = advInfo.getString("strCustomerModule");
        strCustomerScheme = advInfo.getString("strCustomerScheme");
        strCustomerAcctNo = advInfo.getString("strCustomerAcctNo");
        lngCustomerISN = advInfo.getLong("lngCustomerISN");
        strCustomerName = advInfo.getString("strCustomerName");
        strCustomerAdd1 = advInfo.getString("strCustomerAdd1");
        strCustomerAdd2 = advInfo.getString("strCustomerAdd2");
        strCustomerAdd3 = advInfo.getString("strCustomerAdd3");
        strCustomerPinCode = advInfo.getString("strCustomerPinCode");
        strCustomerCity = advInfo.getString("strCustomerCity");
        strCustomerState = advInfo.getString("strCustomerState");
        strCustomerCountry = advInfo.getString("strCustomerCountry");
        strDraweeName = advInfo.getString("strDraweeName");
        strDraweeAdd1 = advInfo.getString("strDraweeAdd1");
        strDraweeAdd2 = advInfo.getString("strDraweeAdd2");
        strDraweeAdd3 = advInfo.getString("strDraweeAdd3");
        strDraweePincode = advInfo.getString("strDraweePincode");
        strDraweeCity = advInfo.getString("strDraweeCity");
        strDraweeState = advInfo.getString("strDraweeState");
        strDraweeCountry = advInfo.getString("strDraweeCountry");
        strChargesFrom = advInfo.getString("strChargesFrom");
        strBillStatus = advInfo.getString("strBillStatus");
        strBillCheque = advInfo.getString("strBillCheque");
        strSentReceiveBank = advInfo.getString("strSentReceiveBank");
        strSentReceiveBankName = advInfo.getString("strSentReceiveBankName");
        strSentReceiveBranch = advInfo.getString("strSentReceiveBranch");
        strSentReceiveBranchName = advInfo.getString("strSentReceiveBranchName");
        strSentReceiveBrAdd1 = advInfo.getString("strSentReceiveBrAdd1");
        strSentReceiveBrAdd2 = advInfo.getString("strSentReceiveBrAdd2");
        strSentReceiveBrAdd3 = advInfo.getString("strSentReceiveBrAdd3");
        strSentReceivePinCode = advInfo.getString("strSentReceivePinCode");
        strSentReceiveBrCity = advInfo.getString("strSentReceiveBrCity");
        strSentReceiveBrState = advInfo.getString("strSentReceiveBrState");
        strSentReceiveBrCountry = advInfo.getString("strSentReceiveBrCountry");
        strDraweeBank = advInfo.getString("strDraweeBank");
        strDraweeCode = advInfo.getString("strDraweeCode");
        strDraweeBankName = advInfo.getString("strDraweeBankName");
        strDraweeBranch = advInfo.getString("strDraweeBranch");
        strDraweeBranchName = advInfo.getString("strDraweeBranchName");
        strDraweeBrAdd1 = advInfo.getString("strDraweeBrAdd1");
        strDraweeBrAdd2 = advInfo.getString("strDraweeBrAdd2");
        strDraweeBrAdd3 = advInfo.getString("strDraweeBrAdd3");
        strDraweeBrCity = advInfo.getString("strDraweeBrCity");
        strDraweeBrPinCode = advInfo.getString("strDraweeBrPinCode");
        strDraweeBrState = advInfo.getString("strDraweeBrState");
        strDraweeBrCountry = advInfo.getString("strDraweeBrCountry");
        strWaiverReason = advInfo.getString("strWaiverReason");
        strEnterUserID = advInfo.getString("strEnterUserID"); // user id
        intBuyerSellerCode = advInfo.getInt("intBuyerSellerCode");
        lngTempBatchNo = advInfo.getLong("lngTempBatchNo");
        strEEFCModule = advInfo.getString("strEEFCModule");
        strEEFCScheme = advInfo.getString("strEEFCScheme");
        String strEEFCAccountNo = advInfo.getString("strEEFCAccountNo");
        long lngEEFCAccountISN = advInfo.getLong("lngEEFCAccountISN");
        dblEEFCAmount = advInfo.getDouble("dblEEFCAmount");
        dblChargeInFx = advInfo.getDouble("dblChargeInFx");
        strNostroAgent = advInfo.getString("strNostroAgent");
        intGraceDays = advInfo.getInt("intGraceDays");
        strDrawerName = advInfo.getString("strDrawerName");
        strDrawerAdd1 = advInfo.getString("strDrawerAdd1");
        strDrawerAdd2 = advInfo.getString("strDrawerAdd2");
        strDrawerAdd3 = advInfo.getString("strDrawerAdd3");
        strDrawerPincode = advInfo.getString("strDrawerPincode");
        strDrawerCity = advInfo.getString("strDrawerCity");
        strDrawerState = advInfo.getString("strDrawerState");
        strDrawerCountry = advInfo.getString("strDrawerCountry");

        // colTypes and cols are parallel: each value must be added with its type name at the same
        // position. Their order follows the insert's column layout, not the order the fields were
        // read above. Numbers and dates travel as their string forms, with the type name
        // alongside.
        colTypes.add("String");
        cols.add(strBank);
        colTypes.add("String");
        cols.add(strBranch);
        colTypes.add("String");
        cols.add(strBillChequeType);
        colTypes.add("String");
        cols.add(strBillScheme);
        colTypes.add("String");
        cols.add(strBillSrlNo);
        colTypes.add("String");
        cols.add(strBillMode);
        colTypes.add("String");
        cols.add(strEnteredDate);
        colTypes.add("String");
        cols.add(strBillNo);
        colTypes.add("String");
        cols.add(strBillDate);

        colTypes.add("String");
        cols.add(strDueDateFrom);
        colTypes.add("String");
        cols.add(strAcceptanceDate);
        colTypes.add("String");
        cols.add(strSightOrUsance);
        colTypes.add("int");
        cols.add(String.valueOf(intUsanceDays));
        colTypes.add("double");
        cols.add(String.valueOf(dblBillAmount));
        colTypes.add("String");
        cols.add(strCurrencyID);
        colTypes.add("double");
        cols.add(String.valueOf(dblExchangeRate));
        colTypes.add("double");
        cols.add(String.valueOf(dblLCYequivalent));
        colTypes.add("String");
        cols.add(strDueDate);

        // For FBP calls eight extra values go in right after the due date. With the two after the
        // batch number and the fourteen at the end, statement 3002 receives 110 values, while
        // statement 6014 receives 86.
        if (advInfo.getString("strCallFrom").equals("FBP")) {
            colTypes.add("double");
            cols.add(String.valueOf(dblMarginPc));
            colTypes.add("double");
            cols.add(String.valueOf(dblRegularMargin));
            colTypes.add("double");
            cols.add(String.valueOf(dblExcessMargin));
            colTypes.add("String");
            cols.add(strOBCScheme);
            colTypes.add("String");
            cols.add(strFBPCurrFlag);
            colTypes.add("String");
            cols.add(strFBPCCostch);
            colTypes.add("String");
            cols.add(strPurchaseType);
            colTypes.add("String");
            cols.add(strLCRecdSrlNo);
        }

        colTypes.add("String");
        cols.add(strCustomerOf); // customerof flag
        colTypes.add("String");
        cols.add(strCustomerModule);
        colTypes.add("String");
        cols.add(strCustomerScheme);
        colTypes.add("String");
        cols.add(strCustomerAcctNo);
        colTypes.add("long");
        cols.add(String.valueOf(lngCustomerISN));
        colTypes.add("String");
        cols.add(strCustomerName);
        colTypes.add("String");
        cols.add(strCustomerAdd1);
        colTypes.add("String");
        cols.add(strCustomerAdd2);
        colTypes.add("String");
        cols.add(strCustomerAdd3);
        colTypes.add("String");
        cols.add(strCustomerPinCode);
        colTypes.add("String");
        cols.add(strCustomerCity);
        colTypes.add("String");
        cols.add(strCustomerState);
        colTypes.add("String");
        cols.add(strCustomerCountry);
        colTypes.add("String");
        cols.add(strDraweeName);
        colTypes.add("String");
        cols.add(strDraweeAdd1);
        colTypes.add("String");
        cols.add(strDraweeAdd2);
        colTypes.add("String");
        cols.add(strDraweeAdd3);
        colTypes.add("String");
        cols.add(strDraweePincode);
        colTypes.add("String");
        cols.add(strDraweeCity);
        colTypes.add("String");
        cols.add(strDraweeState);
        colTypes.add("String");
        cols.add(strDraweeCountry);
        colTypes.add("String");
        cols.add(strChargesFrom);
        colTypes.add("String");
        cols.add(strBillStatus);
        colTypes.add("String");
        cols.add(strBillCheque);
        colTypes.add("String");
        cols.add(strSentReceiveBank);
        colTypes.add("String");
        cols.add(strSentReceiveBankName);

        colTypes.add("String");
        cols.add(strSentReceiveBranch);
        colTypes.add("String");
        cols.add(strSentReceiveBranchName);
        colTypes.add("String");
        cols.add(strSentReceiveBrAdd1);
        colTypes.add("String");
        cols.add(strSentReceiveBrAdd2);
        colTypes.add("String");
        cols.add(strSentReceiveBrAdd3);
        colTypes.add("String");
        cols.add(strSentReceivePinCode);
        colTypes.add("String");
        cols.add(strSentReceiveBrCity);
        colTypes.add("String");
        cols.add(strSentReceiveBrState);
        colTypes.add("String");
        cols.add(strSentReceiveBrCountry);
        // The drawee code goes ahead of the drawee bank here, although it is read after it.
        colTypes.add("String");
        cols.add(strDraweeCode);

        colTypes.add("String");
        cols.add(strDraweeBank);
        colTypes.add("String");
        cols.add(strDraweeBankName);
        colTypes.add("String");
        cols.add(strDraweeBranch);
        colTypes.add("String");
        cols.add(strDraweeBranchName);
        colTypes.add("String");
        cols.add(strDraweeBrAdd1);
        colTypes.add("String");
        cols.add(strDraweeBrAdd2);
        colTypes.add("String");
        cols.add(strDraweeBrAdd3);
        // City comes before pin code in this block, unlike the customer and drawee address blocks.
        colTypes.add("String");
        cols.add(strDraweeBrCity);
        colTypes.add("String");
        cols.add(strDraweeBrPinCode);
        colTypes.add("String");
        cols.add(strDraweeBrState);
        colTypes.add("String");
        cols.add(strDraweeBrCountry);
        colTypes.add("String");
        cols.add(strWaiverReason);
        colTypes.add("String");
        cols.add(strEnterUserID);
        colTypes.add("int");
        cols.add(String.valueOf(intBuyerSellerCode));
        colTypes.add("long");
        cols.add(String.valueOf(lngTempBatchNo));

        // The FBP-only PC serial number and PC scheme sit between the temp batch number and the
        // EEFC block. This means the FBP row layout differs from the regular one in the middle,
        // not only at the end.
        if (advInfo.getString("strCallFrom").equals("FBP")) {
            colTypes.add("String");
            cols.add(advInfo.getString("strPcSrlNo"));
            colTypes.add("String");
            cols.add(advInfo.getString("strPcScheme"));
        }

        colTypes.add("String");
        cols.add(strEEFCModule);
        colTypes.add("String");
        cols.add(strEEFCScheme);
        colTypes.add("String");
        cols.add(strEEFCAccountNo);
        colTypes.add("long");
        cols.add(String.valueOf(lngEEFCAccountISN));
        colTypes.add("double");
        cols.add(String.valueOf(dblEEFCAmount));
        colTypes.add("double");
        cols.add(String.valueOf(dblChargeInFx));
        colTypes.add("String");
        cols.add(strNostroAgent);
        colTypes.add("int");
        cols.add(String.valueOf(intGraceDays));
        // The dispatch date is placed after the grace days, not with the other dates near the
        // start.
        colTypes.add("String");
        cols.add(strDispatchDate);
        colTypes.add("String");
        cols.add(strDrawerName);
        colTypes.add("String");
        cols.add(strDrawerAdd1);
        colTypes.add("String");
        cols.add(strDrawerAdd2);
        colTypes.add("String");
        cols.add(strDrawerAdd3);
        colTypes.add("String");
        cols.add(strDrawerPincode);
        colTypes.add("String");
        cols.add(strDrawerCity);
        colTypes.add("String");
        cols.add(strDrawerState);
        colTypes.add("String");
        cols.add(strDrawerCountry);
        if (advInfo.getString("strCallFrom").equals("FBP")) {
            strDrawerBank = advInfo.getString("strDrawerBank");
            strDrawerBankName = advInfo.getString("strDrawerBankName");
            strDrawerBranch = advInfo.getString("strDrawerBranch");
            strDrawerBranchName = advInfo.getString("strDrawerBranchName");
            strDrawerBrAdd1 = advInfo.getString("strDrawerBrAdd1");
            strDrawerBrAdd2 = advInfo.getString("strDrawerBrAdd2");
            strDrawerBrAdd3 = advInfo.getString("strDrawerBrAdd3");
            strDrawerBrPin = advInfo.getString("strDrawerBrPin");
            strDrawerBrCity = advInfo.getString("strDrawerBrCity");
            strDrawerBrState = advInfo.getString("strDrawerBrState");
            strDrawerBrCountry = advInfo.getString("strDrawerBrCountry");

            colTypes.add("String");
            cols.add(strDrawerBank);
            colTypes.add("String");
            cols.add(strDrawerBankName);
            colTypes.add("String");
            cols.add(strDrawerBranch);
            colTypes.add("String");
            cols.add(strDrawerBranchName);
            colTypes.add("String");
            cols.add(strDrawerBrAdd1);
            colTypes.add("String");
            cols.add(strDrawerBrAdd2);
            colTypes.add("String");
            cols.add(strDrawerBrAdd3);
            colTypes.add("String");
            cols.add(strDrawerBrPin);
            colTypes.add("String");
            cols.add(strDrawerBrCity);
            colTypes.add("String");
            cols.add(strDrawerBrState);
            colTypes.add("String");
            cols.add(strDrawerBrCountry);

            colTypes.add("double");
            cols.add(String.valueOf(dblPurchaseAmt));
            colTypes.add("String");
            cols.add(strIntCalTilldate);
            colTypes.add("String");
            cols.add(strMarginKeptIn);

        }

        // Only the insert itself is wrapped; its failure reaches the caller as an EJBException
        // with the method name prepended to the message.
        try {
            intret = dataCtlr.addNewRecord(InsertCode, colTypes, cols);
        } catch (Exception e) {
            throw new EJBException(" In method addBillsRegister  "+e.getMessage());
        }

        // Returns whatever count addNewRecord reports; zero is passed back rather than raised.
        return intret;
    }

    public RowSet getContrGLHead(long accountisn) throws Exception {
        int getCode = 5038;
        Vector colTypes = new Vector();
        Vector cols = new Vector();
        RowSet rst = null;

        try {
            colTypes.add("long");
            // This is the only lookup here that adds a Long object rather than its string form to
            // the value vector.
            cols.add(new Long(accountisn));
            rst = dataCtlr.getRowSet(getCode, colTypes, cols);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        return rst;
    }


}
