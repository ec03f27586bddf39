package dm.ejb.trans;
import dm.common.DateUtil;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.trans.StopPaymentReg;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * This Bean class is having operation for Cheque Book Controller.
 */
public class ChequeBookCtlrEJB implements SessionBean {
    private DataCtlr dataCtlr;
    private ValidatorCtlrHome validatorCtlrHome;
    private ValidatorCtlr validatorCtlr;
    private CalculateCtlr calculateCtlr;

    private BtchHdrCtlr btchHdrCtlr;

    public final String issuedStatus = "I";
    private SimpleDateFormat dateFormat;

    // **************Status constants***************
    public final String STATUS_SUBMITTED = "S";
    public final String STATUS_AUTHORISED = "A";

    /**
     * This method authorises a cheque book issue: it marks the book and its
     * leaves in chqbookissues and chqleafdetails, posts the issue charges
     * and updates the number of cheque books of the account.
     */
    public boolean authChqIssueDetails(Hashtable hTbl, Hashtable hTabl, Hashtable hTab, int intFlag, String strOperId, String strOfficerId) throws
            SQLException, Exception {

        String strSQL = "", strStatusDate = "", strCurrency = "", strBranchBaseCurrency = "", strParticulars = "";
        String strIType = "", strOldgl = "", strNewParticulars = "", strNewgl = "", strTxnType = "";
        String strInstruType = "", strNewParticulars1 = "";
        String strNewAcctNo = "", strNewModule = "", strNewScheme = "", strNewBank = "", strNewBranch = "", strOldDate = "";
        String strMod = "";
        int intAccountCount = 0, intLeavesPerBook = 0, intBookNo = 0;
        double dblLcyEquivalent = 0.0, dblChgsAmount = 0, dblExchRate = 0, dblNotnlRate = 0;
        boolean bln_5 = false, bln_6 = false, bln = false;
        boolean boolsuccess = false;
        String strAccountNo = "";
        String strSeries = "";
        String strsShtDesc = "";
        long lngStartNo = 0;
        long lngEndNo = 0;
        double dblCharges = 0.0;
        Object objLeaves = null;
        Object objNoofbooks = null;
        String strOldAccNo = "";
        String strOldModule = "";
        String strOldScheme = "";
        long lngStart = 0;
        long lngEnd = 0;
        int intLeavesPrBook = 0;
        int intSum = 0;
        int intNoofBooks = 0;
        double dblTotCharges = 0.0;
        int intLeafNo = 0;
        int intBookLeaves = 0;
        String strChequeSTDI = "";
        Hashtable hT = new Hashtable();
        long tx = 0;
        java.sql.Date curDate = null;
        long lngGLSeq = 0;
        int fromPayEvn = 1;
        String strOldlngLCYEqui = "";
        int intcount = 1;
        int intXtractcount = 1;
        Hashtable hj = new Hashtable();
        double dblExRate = 0.0, dblLCYEqui = 0.0, dblTcAmt = 0, dblTempExchRate = 0.0,
                dblTempLCYEqui = 0.0;
        String strChrgTxnParticulars = "";
        long lngchgNextNo = 0, lngchrgSeqNo = 0;
        final double dblSpreadPercent = 2;
        Hashtable htEmptyHashtable = new Hashtable();
        long lngchqNo = 0;
        // The deprecated Date constructor counts years from 1900 and months from zero, so this is
        // 1 January 1900. With cheque number 0 it goes on the charge postings, which are not tied
        // to a cheque.
        java.sql.Date chqDate = new java.sql.Date(0, 0, 1);
        String strScheme = "";
        String strModule = "";
        String strAcctNo = "";
        String strBank = "";
        String strBranch = "";
        long lngAcctISN = 0;
        long lngAccountIsn = 0;
        String strCurrencyChrgGl = "";
        long lngCHGTxnNo = 0;
        String dblCurrencyChrgArchiveGl = "";
        String strBDate = "";
        long chgGlIsn = 0;
        long archivechgGlIsn = 0;
        String strInstruCode = "";
        long lngchqLeafNo = 0;
        String strTxnIndicator = "";
        double dblTxnAmt = 0.0;
        long lngXfrTxnNo = 0;
        int intAccounts = 0;
        final String strStatus = "E";
        String conrtolId = "BA";
        long lngBatchNo;
        int intIndex = 0;
        int intBranch = 0;
        int intBank = 0;
        int intIsForceFlag = 0;
        String strTablename = "";
        String strDisplayNo = "";
        String strTestChrgGl = "";
        boolean bool1 = false;
        RowSet resultSet;
        String chequeBookStatus = "A";
        String strChqStatus = "A";
        int recordCount = 0;
        int intLeaf = 0;
        long lngChqNo = 0;


        /***************HASHTABLE TO CREATE/ ASSIGN LOCAL VALUES TO VARIABLES****************************/
        try {


            // hTbl carries the account keys and CurrDate, hTabl the book range and charges, and
            // hTab the rates. A missing numeric key fails on unboxing with a NullPointerException
            // before anything is written.
            strBank = (String) hTbl.get("Bank");
            strBranch = (String) hTbl.get("Branch");
            strModule = (String) hTbl.get("Module");
            strScheme = (String) hTbl.get("Scheme");
            strAcctNo = (String) hTbl.get("AcctNo");

            lngAcctISN = ((Long) hTbl.get("AcctISN")).longValue();
            curDate = (java.sql.Date) hTbl.get("CurrDate");

            strSeries = (String) hTabl.get("Series");
            strInstruCode = (String) hTabl.get("InstruCode");
            lngStartNo = ((Long) hTabl.get("StartNo")).longValue();
            lngEndNo = ((Long) hTabl.get("EndNo")).longValue();
            intLeavesPerBook = ((Integer) hTabl.get("LeavesPerBk")).intValue();
            intNoofBooks = ((Integer) hTabl.get("NoOfBooks")).intValue();
            dblCharges = ((Double) hTabl.get("Charges")).doubleValue();
            dblExchRate = ((Double) hTab.get("ExchRate")).doubleValue();
            dblLCYEqui = ((Double) hTab.get("LCYEqui")).doubleValue();
            dblNotnlRate = ((Double) hTab.get("NotRate")).doubleValue();

            /************** LOOKIN FOR VALIDATION OF THE BASIC INSTRUMENT ITSELF***********************/

            DHash hI = new DHash();

            hI.putString("strBank", strBank);
            hI.putString("strBranch", strBranch);
            hI.putString("strModule", strModule);
            hI.putString("strScheme", strScheme);
            hI.putString("strInstruCode", strInstruCode);
            hI.putInt("intLeafPerBook", intLeavesPerBook);

            getGLDetails(hI, lngAcctISN);

            // updateChqBookIssueStatus reads the range and series under these keys, so they must
            // be in hTbl before that call. The caller's table keeps them afterwards.
            hTbl.put("lngEndNo", new Long(lngEndNo));
            hTbl.put("lngStartNo", new Long(lngStartNo));
            hTbl.put("strSeries", strSeries);

            boolsuccess = false;

            //***************updating ChqBookIssue Status to A**************************************
            boolsuccess = updateChqBookIssueStatus(hTbl, strChqStatus, strOfficerId, strStatus);

            // Only a book still in status E moves to A. If no row matches, the call throws instead
            // of returning false, so the leaves are reached only after the book row has changed.
            if (boolsuccess) {
                // Bounds are inclusive: StartNo 1001 and EndNo 1025 mark 25 leaves as issued.
                // Every leaf row must exist, or updateChqLeafStatus throws. Since hTbl holds
                // CurrDate here, each leaf also gets that day as its status date.
                for (long q = lngStartNo; q <= lngEndNo; q++) {
                    updateChqLeafStatus(hTbl, issuedStatus, strOfficerId, q);
                }
            }

            // One batch number covers both the debit and the credit below. The transfer detail
            // count later finds their rows by it.
            lngBatchNo = calculateCtlr.getNextNo("B", strBank, strBranch);

            strSQL = "SELECT * FROM AccountMaster WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and AccountISN = " + lngAcctISN;

            resultSet = fetchAccountRowSet(strSQL);
            if (resultSet.getString("CurrencyCode") != null) {
                strCurrency = resultSet.getString("CurrencyCode");
            }

            if (resultSet.getString("Bank") != null) {
                strNewBank = resultSet.getString("Bank");
            }

            if (resultSet.getString("Branch") != null) {
                strNewBranch = resultSet.getString("Branch");
            }

            if (resultSet.getString("Module") != null) {
                strNewModule = resultSet.getString("Module");
            }

            if (resultSet.getString("Scheme") != null) {
                strNewScheme = resultSet.getString("Scheme");
            }

            if (resultSet.getString("AccountNo") != null) {
                strNewAcctNo = resultSet.getString("AccountNo");
            }
            // The debit is raised in the account's own currency for the full charge amount.
            strCurrencyChrgGl = strCurrency;
            dblTxnAmt = dblCharges;
            strTxnIndicator = "TRDR";
            strInstruType = strInstruCode;
            strParticulars = "By Charges to " + strNewModule + "," + strNewScheme + "," + strNewAcctNo;

            // ExTran is Y for any positive intFlag and N for zero or negative.
            if (intFlag > 0) {
                strNewParticulars1 = "Y";
            } else {
                strNewParticulars1 = "N";
            }
            String st2 = "E";
            dblLcyEquivalent = dblExchRate;

            //**********************DEBIT OF THE CHARGES TO THE ACCOUNT*******************************/

            hj.put("Bank", strNewBank);
            // hj is reused for the credit below, and only the keys put again there change. Batch
            // number, exchange and notional rates, cheque number and date, instrument type,
            // ExTran, status, operator ids and parent bank and branch carry over from this debit.
            hj.put("Branch", strNewBranch);
            hj.put("Module", strNewModule);
            hj.put("Scheme", strNewScheme);
            hj.put("AcctNo", strNewAcctNo);
            hj.put("AcctISN", new Long(lngAcctISN));

            hj.put("XfrBatchNo", new Long(lngBatchNo));
            hj.put("TxnCurrCode", strCurrencyChrgGl);
            hj.put("TxnAmt", new Double(dblTxnAmt));
            hj.put("ExRate", new Double(dblExchRate));
            hj.put("LCYEqv", new Double(dblLCYEqui));
            hj.put("TxnIndicator", strTxnIndicator);
            hj.put("CheqNo", new Long(lngchqNo));
            hj.put("ChqDate", chqDate);
            hj.put("InstruType", strInstruType);
            hj.put("Particulars", strParticulars);
            hj.put("ExTran", strNewParticulars1);
            hj.put("TxnStatus", st2);
            hj.put("OperId", strOperId);
            hj.put("OfficerID", strOfficerId);
            hj.put("NotnlRate", new Double(dblLcyEquivalent));
            hj.put("TxnType", strTxnType);
            hj.put("strPrntBank", strBank);
            hj.put("strPrntBranch", strBranch);

            // *************posts the Charges debit******************************************//
            boolsuccess = postChequeTransaction(hj);

            //***********************************credit to the charge GL of the instrument***********************************
            String sql = "SELECT * FROM ChequeBookControl WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and Module='" + escapeSql(strModule) + "' and Scheme='" +
                         escapeSql(strScheme) + "' and InstrType='" + escapeSql(strInstruCode) + "' and LeavesPerBook=" + intLeavesPerBook;

            // The control row is also matched on instrument type and leaves per book, so a book
            // size with no row of its own gives no charge GL.
            RowSet rset = dataCtlr.getRowSet(sql);
            // A failed check becomes an EJBException with a readable message, and the original
            // cause is dropped.
            try {
                bln = validatorCtlr.valCheckRowSet((RowSet) rset);
            } catch (Exception e) {
                throw new EJBException("No Charge GL Information for this Instrument Type");
            }
            if (bln) {
                rset.first();
                if (new Long(rset.getLong("ChBkChrgGLiSN")) != null) {
                    chgGlIsn = rset.getLong("ChBkChrgGLiSN");
                }

            }

            // If no control row was found, chgGlIsn is still 0 here.
            sql = "SELECT * FROM GeneralLedger WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and AccountISN=" + chgGlIsn;

            rset = dataCtlr.getRowSet(sql);

            try {
                bln = validatorCtlr.valCheckRowSet((RowSet) rset);
            } catch (Exception e) {
                throw new EJBException("No General ledger Information for this Account");
            }
            if (bln) {
                rset.first();
                // A null column leaves the value taken from AccountMaster in place.
                if (rset.getString("Bank") != null) {
                    strNewBank = rset.getString("Bank");
                }

                if (rset.getString("Branch") != null) {
                    strNewBranch = rset.getString("Branch");
                }

                if (rset.getString("Module") != null) {
                    strNewModule = rset.getString("Module");
                }

                if (rset.getString("Scheme") != null) {
                    strNewScheme = rset.getString("Scheme");
                }

                if (rset.getString("AccountNo") != null) {
                    strNewAcctNo = rset.getString("AccountNo");
                }

            }
            sql = "SELECT * FROM BranchParameters WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "'";
            rset = fetchBranchRowSet(sql);

            if (rset.getString("BaseCurrency") != null) {
                strBranchBaseCurrency = rset.getString("BaseCurrency");
            }
            // The credit is booked in the branch base currency for the local currency equivalent,
            // not in the account currency. A charge of 10.00 with an LCYEqui of 35.00 debits the
            // account 10.00 and credits the charge GL 35.00.
            strCurrencyChrgGl = strBranchBaseCurrency;
            dblTxnAmt = dblLCYEqui;
            strTxnIndicator = "TRCR";
            // The strNew values now hold the GL's fields, so these particulars name the charge GL
            // rather than the customer account.
            strParticulars = "By Charges to " + strNewModule + "," + strNewScheme + "," + strNewAcctNo;

            hj.put("Bank", strNewBank);
            hj.put("Branch", strNewBranch);
            hj.put("Module", strNewModule);
            hj.put("Scheme", strNewScheme);
            hj.put("AcctNo", strNewAcctNo);
            hj.put("AcctISN", new Long(chgGlIsn));
            hj.put("TxnCurrCode", strCurrencyChrgGl);
            hj.put("TxnAmt", new Double(dblTxnAmt));
            hj.put("LCYEqv", new Double(dblLCYEqui));
            hj.put("TxnIndicator", strTxnIndicator);
            hj.put("Particulars", strParticulars);
            // AcctISNCr ties the credit back to the customer account debited above.
            hj.put("AcctISNCr", new Long(lngAcctISN));
            boolsuccess = postChequeTransaction(hj);

            //******************Process to transfer details in TransferDetail
            //                   for authoriser**********************************

            Hashtable hashTrsTable = new Hashtable();
            // This counts the transfer rows written under this batch by the two postings, so it
            // must run after them.
            String strTrsfrSQL = "SELECT count(*) FROM transferdetail WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and batchno=" + lngBatchNo;
            RowSet rSet = dataCtlr.getRowSet(strTrsfrSQL);
            // count(*) always yields exactly one row.
            rSet.first();
            intAccounts = rSet.getInt(1);
            // One transaction number is drawn per row and stored as lngXfrTxnNo1 up to
            // lngXfrTxnNoN; two rows give lngXfrTxnNo1 and lngXfrTxnNo2. With no rows the table
            // stays empty.
            for (int intcnt = 1; intcnt <= intAccounts; intcnt++) {
                lngXfrTxnNo = calculateCtlr.getNextNo("T", strBank, strBranch);
                hashTrsTable.put("lngXfrTxnNo" + intcnt, new Long(lngXfrTxnNo));
            }

            Hashtable tempHash = new Hashtable();
            String txnType = "A";

            tempHash.put("strOfficerId", strOfficerId);
            tempHash.put("strTxnType", txnType);
            tempHash.put("dtCurrentDay", curDate);
            tempHash.put("lngTrfrBatchNo", new Long(lngBatchNo));

            btchHdrCtlr.updateTrsfrBtchTrns(tempHash, hashTrsTable);
            // nvl makes a null book count start from 0, so an account with none that gets 2 new
            // books ends at 2. The row is matched on AccountIsn and bank only, and no match
            // throws.
            String createSQL = "update AccountMaster set Noofchequebooks= nvl(Noofchequebooks, 0) + " + intNoofBooks + " where AccountIsn = " + lngAcctISN +
                               " and bank = '" + escapeSql(strBank) + "'";
            int ret = dataCtlr.updateRecord(createSQL);
            if (ret == 0) {
                throw new EJBException("Error during updation in Accountmaster");
            } else {
                intIndex = 1;
            }

        } catch (SQLException sqexcp) {
            // Exceptions go back to the caller unchanged. When the method completes, the return
            // value is always true.
            throw sqexcp;
        } catch (Exception excp) {
            throw excp;
        }
        boolsuccess = true;
        return boolsuccess;
    }

    /**
     * Sets the book's status only while it is still in strOneTimeAuth and the series, first and
     * last serial match exactly. Every key must be in hTbl, including those added by
     * authChqIssueDetails. Returns true or throws, never false.
     */
    private boolean updateChqBookIssueStatus(Hashtable hTbl, String strChqBookStatus,
                                             String strOfficerId, String strOneTimeAuth) throws
            SQLException, Exception {
        boolean boolsuccess = false;
        String strBank = "", strBranch = "", strModule = "", strScheme = "";
        String strAcctNo = "";
        String strSeries = "";
        long lngAcctISN = 0, lngStartNo = 0, lngEndNo = 0;
        int ret = 0;
        try {
            strBank = (String) hTbl.get("Bank");
            strBranch = (String) hTbl.get("Branch");
            strModule = (String) hTbl.get("Module");
            strScheme = (String) hTbl.get("Scheme");
            strAcctNo = (String) hTbl.get("AcctNo");
            lngAcctISN = ((Long) hTbl.get("AcctISN")).longValue();
            strSeries = (String) hTbl.get("strSeries");
            lngStartNo = ((Long) hTbl.get("lngStartNo")).longValue();
            lngEndNo = ((Long) hTbl.get("lngEndNo")).longValue();
            String updatequery = "UPDATE ChqBookIssue SET BookStatus='" + escapeSql(strChqBookStatus) + "'," + " OfficerId='" + escapeSql(strOfficerId) +
                                 "' WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and AccountISN=" + lngAcctISN + " and BookStatus='" +
                                 escapeSql(strOneTimeAuth) + "' and series ='" + escapeSql(strSeries) + "' and serialnofrom = " + lngStartNo + " and serialnoto = " + lngEndNo + "";


            ret = dataCtlr.updateRecord(updatequery);

            if (ret == 0) {
                throw new EJBException("Failed to update ChqBookIssue");
            } else {
                boolsuccess = true;
            }

            return boolsuccess;
        } catch (SQLException se) {
            throw se;

        }
    }

    /**
     * Updates one leaf of the account. With CurrDate present, the status date is set as well, and
     * a present but null CurrDate writes an empty status date. Without the key, the date column is
     * left as it is. No matching row throws.
     */
    private boolean updateChqLeafStatus(Hashtable hTbl, String strChqBookStatus, String strOfficerId, long leafno) throws SQLException, Exception {
        boolean boolsuccess = false;
        String strBank = "", strBranch = "", strModule = "", strScheme = "";
        String strAcctNo = "";
        long lngAcctISN = 0;
        int ret = 0;
        String strPresDate = "";
        try {
            strBank = (String) hTbl.get("Bank");
            strBranch = (String) hTbl.get("Branch");
            strModule = (String) hTbl.get("Module");
            strScheme = (String) hTbl.get("Scheme");
            strAcctNo = (String) hTbl.get("AcctNo");
            lngAcctISN = ((Long) hTbl.get("AcctISN")).longValue();
            String updatequery = "";

            if (hTbl.containsKey("CurrDate")) {
                System.out.println("INSIDE if >>>>> ");
                java.sql.Date currDate = (java.sql.Date) hTbl.get("CurrDate");
                if (currDate != null) {
                    strPresDate = dateFormat.format(currDate);
                }
                updatequery = "UPDATE ChqLeafDetails SET ChequeStatus='" + escapeSql(strChqBookStatus) + "', ChequeStatusDate='" + escapeSql(strPresDate) + "',OFFICERID='" +
                              escapeSql(strOfficerId) + "' WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and AccountISN=" + lngAcctISN +
                              " and ChequeNo=" + leafno;

            } else {
                updatequery = "UPDATE ChqLeafDetails SET ChequeStatus='" + escapeSql(strChqBookStatus) + "',OFFICERID='" + escapeSql(strOfficerId) + "' WHERE Bank='" + escapeSql(strBank) +
                              "' and Branch='" + escapeSql(strBranch) + "' and AccountISN=" + lngAcctISN + " and ChequeNo=" + leafno;

            }
            ret = dataCtlr.updateRecord(updatequery);

            if (ret == 0) {
                throw new EJBException("Error during updation in ChqLeafDetails");
            } else {
                boolsuccess = true;
            }

            return boolsuccess;
        } catch (SQLException se) {
            throw se;

        }
    }

    /**
     * This method reject the account details stored in the chqbookissues,
     * removing the leaf details from the chqleafdetails and releasing the
     * books in InventoryBookWise.
     */
    public boolean rejectChqIssueDetails(Hashtable hTbl, Hashtable haTbl, String strOperId) throws SQLException, Exception {

        // hTbl gives the bank, branch and account keys, and haTbl gives the book range, series and
        // instrument code.
        String strInstruCode = "", strSeries = "", strCharges = "", strAcctNo = "", strBank = "",
                strModule = "", strSQL = "", strBranch = "", strShtDesc = "";
        int intNoofChqBooks = 0, intToatlLeaves = 0, intLeavesPerBk = 0;
        long lngStartNo = 0, lngEndNo = 0, lngChqNo = 0, lngFnlRelSeqNo = 0, lngccNo = 0;
        double dblCheqAmt = 0, dblCharges = 0;
        boolean bln = false;
        try {
            strBank = (String) hTbl.get("Bank");
            strBranch = (String) hTbl.get("Branch");
            strSeries = (String) haTbl.get("Series");
            strInstruCode = (String) haTbl.get("InstruCode");
            strShtDesc = (String) haTbl.get("ShtDesc");
            lngStartNo = ((Long) haTbl.get("StartNo")).longValue();
            lngEndNo = ((Long) haTbl.get("EndNo")).longValue();
            intLeavesPerBk = ((Integer) haTbl.get("LeavesPerBk")).intValue();
            intNoofChqBooks = ((Integer) haTbl.get("NoOfBooks")).intValue();
            dblCharges = ((Double) haTbl.get("Charges")).doubleValue();
            /************deleting all entries in chqbookissues for this account************/
            boolean boolsuccess = false;

            // This deletes every ChqBookIssue row of the account still in status E with no
            // officer, whatever its series. Only after that are the leaves of this range removed.
            boolsuccess = deleteChqBookIssues(hTbl, "E");
            if (boolsuccess) {
                // The range is inclusive, and every leaf must exist or deleteChqLeaves throws.
                for (long q = lngStartNo; q <= lngEndNo; q++) {
                    deleteChqLeaves(hTbl, q);
                }
                String st2 = "A";
                String strActive = "";
                String chqBookUpdatequery = "";
                RowSet br = null;
                int ret = 0;
                String book_status = "I";
                chqBookUpdatequery = "UPDATE InventoryBookWise SET BookStatus='" + st2 + "' WHERE Bank= '" + escapeSql(strBank) + "' and Branch= '" + escapeSql(strBranch) + "' and InstrumentType= '" + escapeSql(strInstruCode) + "' and Series='" + escapeSql(strSeries) + "' and StartNo>= " + lngStartNo + " and EndNo<=" + lngEndNo + " and BookStatus='" + book_status + "'";
                ret = dataCtlr.updateRecord(chqBookUpdatequery);

                if (ret == 0) {
                    throw new EJBException("Failed to update InventoryBookWise");
                } else {
                    bln = true;
                }


                /*********************************************************/
                int inttemp = 1;
                return true;

            }

        } catch (SQLException sqexcp) {
            throw sqexcp;
        }
        return bln;
    }

    /**
     * Returns true, or throws when no row matched.
     */
    private boolean deleteChqBookIssues(Hashtable hTbl, String strChequeStatus) throws SQLException, Exception {
        boolean boolsuccess = false;
        String strBank = " ", strBranch = "", strModule = "", strScheme = "", strAcctNo = "";
        long lngAcctISN = 0;
        int ret = 0;
        try {
            strBank = (String) hTbl.get("Bank");
            strBranch = (String) hTbl.get("Branch");
            strModule = (String) hTbl.get("Module");
            strScheme = (String) hTbl.get("Scheme");
            strAcctNo = (String) hTbl.get("AcctNo");
            lngAcctISN = ((Long) hTbl.get("AcctISN")).longValue();
            // Concatenating null yields the text null, so the condition reads OfficerId is null
            // and keeps rows already authorised by an officer.
            String newquery = "DELETE ChqBookIssue WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and AccountISN=" + lngAcctISN +
                              " and BookStatus='" + escapeSql(strChequeStatus) + "' and OfficerId is " + null;
            ret = dataCtlr.deleteRecord(newquery);

            if (ret == 0) {
                throw new EJBException("Failed to delete from ChqBookIssue");
            } else {
                boolsuccess = true;
            }


            return boolsuccess;
        } catch (SQLException se) {
            throw se;

        }
    }

    /**
     * Doubles single quotes so a value can sit inside a quoted SQL literal. A null value stays
     * null and is concatenated as the text null inside the quotes. Numeric values are appended
     * without quotes and do not pass through here.
     */
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Removes one leaf row. The SQLException is rethrown with its message only, so SQLState, error
     * code and cause are lost.
     */
    private boolean deleteChqLeaves(Hashtable hTbl, long leafno) throws SQLException, Exception {

        boolean boolsuccess = false;

        int ret = 0;

        String newquery = "", strBank = "", strBranch = "", strModule = "", strScheme = "", strAcctNo = "";

        long lngAcctISN = 0;
        try {

            strBank = (String)hTbl.get("Bank");
            strBranch = (String)hTbl.get("Branch");
            strModule = (String)hTbl.get("Module");
            strScheme = (String)hTbl.get("Scheme");
            strAcctNo = (String)hTbl.get("AcctNo");
            lngAcctISN = ((Long)hTbl.get("AcctISN")).longValue();
            newquery = "DELETE ChqLeafDetails WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and AccountISN=" + lngAcctISN +
                       " and ChequeNo=" + leafno;
            ret = dataCtlr.deleteRecord(newquery);

            if (ret == 0) {
                throw new EJBException("Error during deletion in ChqLeafDetails");
            } else {
                boolsuccess = true;
            }
            return boolsuccess;
        } catch (SQLException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Registers a stop payment for each leaf from StartNo to EndNo inclusive, then marks those
     * leaves as submitted. htStp must hold both Charges and CheqAmt as Double, though only CheqAmt
     * is kept.
     */
    public boolean addStpPayDetails(Hashtable hTbl, Hashtable htStp, String strOperId) throws SQLException, Exception {

        String strAccountNo = "", strAcctNo = "", strStopPayDate = "", strStopDate = "", strTxnCurrCode = "", strBaseCurrency = "",
                strTxnIndicator = "", strParticulars = "", strTxnInstruType = "",
                strBank = "", strBranch = "", strModule = "", strScheme = "",
                strCheqDate = "", strPayeeName = "", strExTran = "", strTxnStatus = "",
                strInstructCode = "", strBnkName = "", strPrnisn = "";
        long lngStpPayAcctIsn = 0, lngSerialNo = 0, lngStopPayBatchNo = 0, lngStpPayChqNo = 0, lngStopPayTxnNo = 0;
        double dblStpPayAmt = 0, dblStpPayChgs = 0, dblStpPayTxnAmt = 0, dblStpPayLCYE = 0;
        Hashtable hRvkDet = new Hashtable();
        Hashtable hPostDet = new Hashtable();
        java.sql.Date chkFlag = null;
        String strStopStatus = "";
        boolean boolsuccess = false;
        java.sql.Date chqStpPayStatusDate = null;
        String strInstrCode = "";
        String strReason = "";
        String strInstruCode = "", strSeries = "";
        long lngStartNo = 0, lngEndNo = 0;

        double dblCharges = 0.0;
        long lngChqNo = 0;
        long lngStopPayChqLeaf = 0;
        String strTxnType = "";
        long lngStopPayChrGlIsn = 0;
        long lngStopPayIsn = 0;
        double dblchrgAmt = 0.0, dblCheqAmt = 0;
        java.sql.Date stopdate = null, cheqDate = null;
        String strStopPayment = "", strPayeeName1 = "";
        String strRemarks1 = "", strStopUser = "", particulars = "";
        try {
            lngStartNo = ((Long) htStp.get("StartNo")).longValue();
            lngEndNo = ((Long) htStp.get("EndNo")).longValue();
            dblCheqAmt = ((Double) htStp.get("Charges")).doubleValue();
            dblCheqAmt = ((Double) htStp.get("CheqAmt")).doubleValue();
            cheqDate = (java.sql.Date) htStp.get("CheqDate");
            strPayeeName1 = (String) htStp.get("PayeeName");
            particulars = (String) htStp.get("Particulars");

            String sql = "";
            boolean bool = false;

            // insertStopPayment reads CurrDate from hTbl for the stop date, so all inserts must
            // run before that key is removed below.
            for (long ln = lngStartNo; ln <= lngEndNo; ln++) {
                insertStopPayment(hTbl, ln, htStp, strOperId);
            }
            // Leaves change status only when addChqStpRvkHdr returns true. Otherwise the method
            // returns false with the stop payment rows already inserted.
            if (addChqStpRvkHdr(hTbl, htStp, "E", "S", strOperId)) {
                String strSubmittedStatus = "S";
                for (long p = lngStartNo; p <= lngEndNo; p++) {
                    // Without CurrDate, updateChqLeafStatus leaves ChequeStatusDate unchanged. The
                    // key is removed from the caller's table and stays removed after return.
                    hTbl.remove("CurrDate");
                    updateChqLeafStatus(hTbl, strSubmittedStatus, strOperId, p);
                }
                boolsuccess = true;
                System.out.println("Stop Payment Instruction completed");
            }
            return boolsuccess;
        } catch (SQLException sqe) {
            throw sqe;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Inserts one StopPaymentReg row for a single cheque, and an insert count of 0 throws.
     */
    private boolean insertStopPayment(Hashtable hTbl, long chequeno, Hashtable stpHt, String strOperId) throws SQLException, Exception {
        boolean boolsuccess = false;

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dataCtlrHome.create();

        String strAcctNo = "", strPayeeName = "", strStopDate = "", strParticulars = "", strBank = "",
                strBranch = "", strModule = "", strScheme = "", strChqLfFrm = "";
        long lngAcctISN = 0, lngStopPayChqLeaf = 0;
        double dblCheqAmt = 0;
        String strCheckDate = "";
        java.sql.Date chkdate = null, stpDate = null, cheqdate = null;
        int ret = 0;
        String chequeBookStatus = "";
        String strAcctStatus = "", strPreDate = "", strChqBkSts = "";
        String strStatusDate = "";
        String strSeries = "";
        try {
            strBank = (String) hTbl.get("Bank");
            strBranch = (String) hTbl.get("Branch");
            strModule = (String) hTbl.get("Module");
            strScheme = (String) hTbl.get("Scheme");
            strAcctNo = (String) hTbl.get("AcctNo");
            lngAcctISN = ((Long) hTbl.get("AcctISN")).longValue();
            stpDate = (java.sql.Date) hTbl.get("CurrDate");
            dblCheqAmt = ((Double) stpHt.get("CheqAmt")).doubleValue();
            cheqdate = (java.sql.Date) stpHt.get("CheqDate");
            strPayeeName = (String) stpHt.get("PayeeName");
            strParticulars = (String) stpHt.get("Particulars");
            strSeries = (String) stpHt.get("Series");


            // a cheque date equal to this placeholder means that no date was given
            java.sql.Date chkFlag = new java.sql.Date(-1900, 0, 0);
            strCheckDate = dateFormat.format(cheqdate);

            // equals compares the exact millisecond value, so only a date built with the same
            // arguments counts as no date, and the row then gets a null cheque date.
            if (chkFlag.equals(cheqdate)) {
                cheqdate = null;
            }

            String date = dateFormat.format(stpDate);

            StopPaymentReg stopPaymentReg = new StopPaymentReg();
            stopPaymentReg.setBank(strBank);
            stopPaymentReg.setBranch(strBranch);
            stopPaymentReg.setModule(strModule);
            stopPaymentReg.setScheme(strScheme);
            stopPaymentReg.setAcctNo(strAcctNo);
            stopPaymentReg.setAcctIsn(lngAcctISN);
            stopPaymentReg.setChequeNo(chequeno);
            stopPaymentReg.setChequeDate(cheqdate);
            stopPaymentReg.setAmount(dblCheqAmt);
            stopPaymentReg.setStopPaymentDate(stpDate);
            // The stop time is derived from the stop date alone.
            stopPaymentReg.setStopPaymentTime(DateUtil.getTimestamp(stpDate));
            stopPaymentReg.setPayeeName(strPayeeName);
            stopPaymentReg.setParticulars(strParticulars);
            stopPaymentReg.setStopUser(strOperId);
            stopPaymentReg.setSeries(strSeries);

            int i = getDataMgr().insertPO(stopPaymentReg);

            if (i == 0) {
                throw new EJBException("Error during insertion in StopPaymentRgstr");
            } else {
                boolsuccess = true;
            }

            return boolsuccess;
        } catch (SQLException e) {
            throw e;

        }
    }



}
