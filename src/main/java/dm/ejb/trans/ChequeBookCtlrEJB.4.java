package dm.ejb.trans;

import dm.common.DateUtil;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.trans.ChqStopRevokeHeader;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class ChequeBookCtlrEJB implements SessionBean {
    public final String issuedStatus = "I";
    public final String STATUS_SUBMITTED = "S";
    public final String STATUS_AUTHORISED = "A";
    private SimpleDateFormat dateFormat;
    private DataCtlrHome dataCtlrHome;
    private DataCtlr dataCtlr;
    private ValidatorCtlrHome validatorCtlrHome;
    private ValidatorCtlr validatorCtlr;
    private CalculateCtlr calculateCtlr;
    private BtchHdrCtlr btchHdrCtlr;

    /**
     * Inserts a cheque stop/revoke header record.
     * Input:  Hashtable htAccountRegKeys (containing Bank,Branch,Module,Scheme,AcctNo,AcctISN,CurrDate and optionally
     *         lngNextTransNo,dblCalculatedCharges,strWaiverReason),
     *         Hashtable htChequeRegKeys (containing StartNo,EndNo,Charges,ChargeCode,CheqAmt,CheqDate,PayeeName,Particulars,Series)
     *         String strStatus is the header status
     *         String strAction is the action recorded
     *         String strOperator is the entering operator
     * Output contains true on successful insertion, otherwise an exception is thrown
     */
    public boolean addChqStpRvkHdr(Hashtable htAccountRegKeys, Hashtable htChequeRegKeys, String strStatus, String strAction, String strOperator) throws SQLException, Exception {
        DataCtlrHome dataCtlrLocalHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dataCtlrLocalHome.create();
        try {
            String strBank = "";
            String strBranch = "";
            String strModule = "";
            String strScheme = "";
            String strAcctno = "";
            long lngAcctISN = 0;
            java.sql.Date dtAccountOpenDate = null;
            long lngStartNo = 0;
            long lngEndNo = 0;
            double dblActionCharges = 0;
            double dblPaymentAmt = 0;
            java.sql.Date dtChequeDate = null;
            String strPayeeName = "";
            String strParticulars = "";
            String strChargeCode = "";
            String strSeries = "";
            int intNoOfBooks = 0;
            String strOperatorID = "";
            String strBranchNo = "";
            String strBaseCurrency = "";
            strBank = (String) htAccountRegKeys.get("Bank");
            strBranch = (String) htAccountRegKeys.get("Branch");
            strModule = (String) htAccountRegKeys.get("Module");
            strScheme = (String) htAccountRegKeys.get("Scheme");
            strAcctno = (String) htAccountRegKeys.get("AcctNo");
            lngAcctISN = ((Long) htAccountRegKeys.get("AcctISN")).longValue();
            dtAccountOpenDate = (java.sql.Date) htAccountRegKeys.get("CurrDate");
            lngStartNo = ((Long) htChequeRegKeys.get("StartNo")).longValue();
            lngEndNo = ((Long) htChequeRegKeys.get("EndNo")).longValue();
            dblActionCharges = ((Double) htChequeRegKeys.get("Charges")).doubleValue();
            strChargeCode = (String) htChequeRegKeys.get("ChargeCode");
            dblPaymentAmt = ((Double) htChequeRegKeys.get("CheqAmt")).doubleValue();
            dtChequeDate = (java.sql.Date) htChequeRegKeys.get("CheqDate");
            strPayeeName = (String) htChequeRegKeys.get("PayeeName");
            strParticulars = (String) htChequeRegKeys.get("Particulars");
            strSeries = (String) htChequeRegKeys.get("Series");
            strOperatorID = strOperator;
            java.sql.Date zeroDate = new java.sql.Date(-1900, 0, 0);
            String strDate = dateFormat.format(dtChequeDate);
            if (zeroDate.equals((java.sql.Date) dtChequeDate)) {
                java.sql.Date dtBlankChequeDate = null;
            }
            String strCurrentTime = dateFormat.format(dtAccountOpenDate);
            long lngXfrBatchNo = 0l;
            if (htAccountRegKeys.containsKey("lngNextTransNo")) {
                lngXfrBatchNo = ((Long) htAccountRegKeys.get("lngNextTransNo")).longValue();
                System.out.println("lngXfrbatchno>>>>>>>> " + lngXfrBatchNo + ">>>> lngXfrbatchno >>>>> " + lngXfrBatchNo);
            }
            String strdblCalculatedCharges = "";
            if (htAccountRegKeys.containsKey("dblCalculatedCharges")) {
                double strdblCalculatedChargesdb = ((Double) htAccountRegKeys.get("dblCalculatedCharges")).doubleValue();
                strdblCalculatedCharges = String.valueOf(strdblCalculatedChargesdb);
                System.out.println("dblCalculatedCharges>>>>>>>> " + strdblCalculatedChargesdb + ">>>> strdblCalculatedCharges >>>>> " + strdblCalculatedCharges);
            }
            String strWaiverReason = "";
            if (htAccountRegKeys.containsKey("strWaiverReason")) {
                strWaiverReason = (String) htAccountRegKeys.get("strWaiverReason");
            }
            System.out.println("strWaiverReason==========================" + strWaiverReason);
            ChqStopRevokeHeader chqstprvk = new ChqStopRevokeHeader();
            chqstprvk.setBank(strBank);
            chqstprvk.setBranch(strBranch);
            chqstprvk.setModule(strModule);
            chqstprvk.setScheme(strScheme);
            chqstprvk.setAcctNo(strAcctno);
            chqstprvk.setAcctIsn(lngAcctISN);
            chqstprvk.setChequeStartNo(lngStartNo);
            chqstprvk.setChequeEndNo(lngEndNo);
            chqstprvk.setChequeDate(dtChequeDate);
            chqstprvk.setAmount(dblPaymentAmt);
            chqstprvk.setRecordedBranch(strBranch);
            chqstprvk.setParticulars(strParticulars);
            chqstprvk.setPayeeName(strPayeeName);
            chqstprvk.setActionCharges(dblActionCharges);
            chqstprvk.setChargeCode(strChargeCode);
            chqstprvk.setOperatorId(strOperatorID);
            chqstprvk.setStatus(strStatus);
            chqstprvk.setAction(strAction);
            chqstprvk.setActionDate(dtAccountOpenDate);
            chqstprvk.setActionTime(DateUtil.getTimestamp(dtAccountOpenDate));
            chqstprvk.setTransferBatchNo(lngXfrBatchNo);
            chqstprvk.setDefaultCharges(Double.parseDouble(strdblCalculatedCharges));
            chqstprvk.setWaiverReason(strWaiverReason);
            chqstprvk.setSeries(strSeries);
            System.out.println("strWaiverReason==========================" + strWaiverReason);
            int updateStatus = getDataMgr().insertPO(chqstprvk);
            if (updateStatus == 0)
                throw new EJBException("Error during insertion in ChqStpRvkHdr");
            else {
                return true;
            }
        } catch (SQLException excep) {
            System.out.println("strWaiverReason==========================");
            throw excep;
        }
    }

    public Hashtable getAuthStpPayDet(Hashtable htAccountRegKeys, Hashtable htTxnKeys, String strStpRvk) throws SQLException, Exception {
        long lngStartNo = 0;
        long lngEndNo = 0;
        String strInstruType = "";
        int intNoOfBooks = 0;
        int intLeavesPerBook = 0;
        Hashtable htChequeRegKeys = new Hashtable();
        Hashtable htChequeDetails = new Hashtable();
        double dblBalanceBook = 0;
        double dblIssuedBook = 0;
        long lngLastIssued = 0;
        try {
            strInstruType = (String) htTxnKeys.get("InstruCode");
            lngStartNo = ((Long) htTxnKeys.get("StartNo")).longValue();
            lngEndNo = ((Long) htTxnKeys.get("EndNo")).longValue();
            intLeavesPerBook = ((Integer) htTxnKeys.get("LeavesPerBk")).intValue();
            if (strStpRvk.equalsIgnoreCase("Y") && lngStartNo != lngEndNo) {
                throw new EJBException("End Cheque Number should be same as Start Cheque Number");
            } else {
                for (long lngTmpStartNo = lngStartNo; lngTmpStartNo <= (long) lngEndNo; lngTmpStartNo++) {
                    htChequeRegKeys = getStopPaymentDetails(htAccountRegKeys, lngTmpStartNo);
                }
            }
        } catch (SQLException excep) {
            throw excep;
        } catch (Exception except) {
            throw except;
        }
        String strInst = "S";
        return htChequeRegKeys;
    }

    /**
     * Reads the stop-payment entry of one cheque that is still pending authorisation.
     * Input  : Hashtable htAccountRegKeys containing Bank, Branch, Module, Scheme, AcctNo, AcctISN,
     *          long lngStartNo is the Cheque No.
     * Output : htChequeDetails is The Hashtable containing Stop Payment Details
     */
    private Hashtable getStopPaymentDetails(Hashtable htAccountRegKeys, long lngStartNo) throws SQLException, Exception {
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";
        long lngAccISN = 0;
        java.sql.Date dtProcessDate = null;
        String strQuery = "";
        int lngEndNo = 0;
        Hashtable htChequeDetails = new Hashtable();
        String strStopEntryUser = "";
        String strPayee = "";
        java.sql.Date dtChequeDate = null;
        double dblAmount = 0;
        RowSet resStopDet = null;
        try {
            strBank = (String) htAccountRegKeys.get("Bank");
            strBranch = (String) htAccountRegKeys.get("Branch");
            strModule = (String) htAccountRegKeys.get("Module");
            strScheme = (String) htAccountRegKeys.get("Scheme");
            strAcctNo = (String) htAccountRegKeys.get("AcctNo");
            lngAccISN = ((Long) htAccountRegKeys.get("AcctISN")).longValue();
            strQuery = "SELECT * FROM StopPaymentRgstr WHERE Bank='" + strBank + "' and Branch='" + strBranch + "' and AccountISN=" + lngAccISN + " and ChequeNo=" + lngStartNo + " and StopOfficer is " + null + "";
            resStopDet = dataCtlr.getRowSet(strQuery);
            boolean chkStopPayment = false;
            try {
                chkStopPayment = validatorCtlr.valCheckRowSet(resStopDet);
            } catch (Exception excep) {
                throw new EJBException("Cheque Number: " + lngStartNo + " not pending for authorisation." + "Please enter correct ChequeNo");
            }
            if (chkStopPayment == true) {
                resStopDet.first();
                if (resStopDet.getString("StopUser") != null) {
                    htChequeDetails.put("StopUser", resStopDet.getString("StopUser"));
                }
                if (resStopDet.getString("PayeeName") != null) {
                    htChequeDetails.put("PayeeName", resStopDet.getString("PayeeName"));
                }
                if (resStopDet.getDate("ChequeDate") != null) {
                    htChequeDetails.put("ChequeDate", resStopDet.getDate("ChequeDate"));
                }
                if ((Double) (new Double(resStopDet.getDouble("Amount"))) != null) {
                    dblAmount = resStopDet.getDouble("Amount");
                    htChequeDetails.put("Amount", new Double(dblAmount));
                }
            }
        } catch (SQLException excep) {
            throw new SQLException(excep.getMessage());
        } catch (Exception except) {
            throw except;
        }
        resStopDet = null;
        return htChequeDetails;
    }

    private Hashtable getRevokePendingDetails(Hashtable htAccountRegKeys, long lngStartNo, String strAction) throws SQLException, Exception {
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";
        long lngAccISN = 0;
        java.sql.Date dtProcessDate = null;
        String strQuery = "";
        int lngEndNo = 0;
        Hashtable htChequeDetails = new Hashtable();
        double dblActionCharges = 0;
        String strStopEntryUser = "";
        String strPayee = "";
        java.sql.Date dtChequeDate = null;
        double dblAmount = 0;
        RowSet resChqStpRvkHdr = null;
        try {
            strBank = (String) htAccountRegKeys.get("Bank");
            strBranch = (String) htAccountRegKeys.get("Branch");
            strModule = (String) htAccountRegKeys.get("Module");
            strScheme = (String) htAccountRegKeys.get("Scheme");
            strAcctNo = (String) htAccountRegKeys.get("AcctNo");
            lngAccISN = ((Long) htAccountRegKeys.get("AcctISN")).longValue();
            strQuery = "SELECT * FROM ChqStpRvkHdr WHERE Bank='" + strBank + "' and Branch='" + strBranch + "' and AccountISN=" + lngAccISN + " and ChequeStartNo=" + lngStartNo + " and Action='" + strAction + "' and OfficerId is " + null + "";
            resChqStpRvkHdr = dataCtlr.getRowSet(strQuery);
            boolean chkRevoke = false;
            try {
                chkRevoke = validatorCtlr.valCheckRowSet(resChqStpRvkHdr);
            } catch (Exception excep) {
                throw new EJBException("Entered ChequeNo. are not pending for authorisation.Please enter correct ChequeNo");
            }
            if (chkRevoke == true) {
                resChqStpRvkHdr.first();
                if ((Double) (new Double(resChqStpRvkHdr.getDouble("ActionCharges"))) != null) {
                    double dblActionCharges1 = resChqStpRvkHdr.getDouble("ActionCharges");
                    htChequeDetails.put("ActionCharges", new Double(dblActionCharges1));
                }
                if (resChqStpRvkHdr.getString("PayeeName") != null) {
                    String strPayeeName = resChqStpRvkHdr.getString("PayeeName");
                    htChequeDetails.put("PayeeName", strPayeeName);
                }
                if (resChqStpRvkHdr.getDate("ChequeDate") != null) {
                    htChequeDetails.put("ChequeDate", resChqStpRvkHdr.getDate("ChequeDate"));
                }
                if ((Double) (new Double(resChqStpRvkHdr.getDouble("Amount"))) != null) {
                    dblAmount = resChqStpRvkHdr.getDouble("Amount");
                    htChequeDetails.put("Amount", new Double(dblAmount));
                }
                if (resChqStpRvkHdr.getString("OperatorId") != null) {
                    String strOperatorId = resChqStpRvkHdr.getString("OperatorId");
                    htChequeDetails.put("OperatorId", strOperatorId);
                }
            }
        } catch (SQLException excep) {
            throw excep;
        } catch (Exception except) {
            throw except;
        }
        resChqStpRvkHdr = null;
        return htChequeDetails;
    }

    /**
     * Input  : Hashtable htAccountRegKeys Contains account keys like bank,branch,account no,accountisn,module,scheme,current date
     *          Hashtable htTxnKeys Contains StartNo,EndNo,LeavesPerBk,Charges,InstruCode
     *          Hashtable htRates Contains Exchange Rate , LCY Equivalent and Notnl Rate
     *          int intNoOfBooks Contains No of ChequeBooks Currently Issued
     *          String strOperatorId Contains  OperatorId
     *          String strAuthOfficer Contains OfficerId
     * Output : Return true means the stop payment entries have been authorised
     */
    public boolean authStpPayDetails(Hashtable htAccountRegKeys, Hashtable htTxnKeys, Hashtable htRates, int intNoOfBooks, String strOperatorId, String strAuthOfficer) throws SQLException, Exception {
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";
        long lngAccISN = 0;
        java.sql.Date dtProcessDate = null;
        String strInstruType = "";
        long lngLastIssued = 0;
        long lngStartNo = 0;
        long lngEndNo = 0;
        int intLeavesPerBook = 0;
        double dblAmount = 0;
        int intCount = 0;
        String strQuery = "";
        String strCurrencyCode = "";
        String strBaseCurrency = "";
        String strCheckGlQuery = "";
        String strCurrencyCodeCr = "";
        String strAcctNoCr = "";
        String strTxnBank = "";
        String strTxnBranch = "";
        String strTxnModule = "";
        String strTxnScheme = "";
        String strTxnAcctNo = "";
        long lngAccISNCr = 0;
        long lngAccISNDr = 0;
        String strTxnCurrCode = "";
        double dblTxnAmt = 0;
        double dblExRate = 0;
        double dblLCYEquiv = 0;
        double dblNotnlRate = 0;
        String strTxnIndicator = "";
        String strOfficerID = "";
        String strOperatorID = "";
        String strParticulars = "";
        String strTxnStatus = "";
        long lngCheqNo = 0;
        String strInstruCode = "";
        java.sql.Date dtCheqDate = new java.sql.Date(0, 0, 1);
        double dblBalanceBook = 0;
        double dblIssuedBook = 0;
        double dblChequeLeaves = 0;
        double dblAvailableLeaves = 0;
        double dblIssuedLeaves = 0;
        double dblLastIssued = 0;
        double dblStartNo = 0;
        double dblEndNo = 0;
        double dblLeavesPerBook = 0;
        String strLeavePerBook = "";
        String strChBkChrgGLiSN = "";
        long lngGLISN = 0;
        String refChBkChrgGLiSN = "";
        String strExTran = "";
        String strTxnType = "";
        try {
            strBank = (String) htAccountRegKeys.get("Bank");
            strBranch = (String) htAccountRegKeys.get("Branch");
            strModule = (String) htAccountRegKeys.get("Module");
            strScheme = (String) htAccountRegKeys.get("Scheme");
            strAcctNo = (String) htAccountRegKeys.get("AcctNo");
            lngAccISN = ((Long) htAccountRegKeys.get("AcctISN")).longValue();
            dtProcessDate = (java.sql.Date) htAccountRegKeys.get("CurrDate");
            strInstruType = (String) htTxnKeys.get("InstruCode");
            lngStartNo = ((Long) htTxnKeys.get("StartNo")).longValue();
            lngEndNo = ((Long) htTxnKeys.get("EndNo")).longValue();
            intLeavesPerBook = ((Integer) htTxnKeys.get("LeavesPerBk")).intValue();
            dblAmount = ((Double) htTxnKeys.get("Charges")).doubleValue();
            dblExRate = ((Double) htRates.get("ExchRate")).doubleValue();
            dblLCYEquiv = ((Double) htRates.get("LCYEqui")).doubleValue();
            dblNotnlRate = ((Double) htRates.get("NotRate")).doubleValue();
            for (long lngTmpStartNo = lngStartNo; lngTmpStartNo <= (long) lngEndNo; lngTmpStartNo++) {
                updateStopPayment(htAccountRegKeys, lngTmpStartNo, strAuthOfficer);
            }
            deleteChqStpRvkHdr2(htAccountRegKeys, lngStartNo, "E", "S");
            long lngNextXfrBatchNo = calculateCtlr.getNextNo("B", strBank, strBranch);
            // Transfer Transactions call for debiting Charges Amount
            RowSet resAccount = fetchAccountRowSet("SELECT * FROM AccountMaster WHERE Bank='" + strBank + "' and Branch='" + strBranch + "' and AccountISN = " + lngAccISN);
            if (resAccount.getString("CurrencyCode") != null)
                strCurrencyCode = resAccount.getString("CurrencyCode");
            if (resAccount.getString("Bank") != null)
                strTxnBank = resAccount.getString("Bank");
            if (resAccount.getString("Branch") != null)
                strTxnBranch = resAccount.getString("Branch");
            if (resAccount.getString("Module") != null)
                strTxnModule = resAccount.getString("Module");
            if (resAccount.getString("Scheme") != null)
                strTxnScheme = resAccount.getString("Scheme");
            if (resAccount.getString("AccountNo") != null)
                strTxnAcctNo = resAccount.getString("AccountNo");
            strTxnCurrCode = strCurrencyCode;
            dblTxnAmt = dblAmount;
            strTxnIndicator = "TRDR";
            strInstruCode = strInstruType;
            strParticulars = "By Charges to " + strTxnModule + "," + strTxnScheme + "," + strTxnAcctNo + "";
            if (intNoOfBooks > 0)
                strExTran = "Y";
            else
                strExTran = "N";
            strTxnStatus = "E";
            dblNotnlRate = dblExRate;
            Hashtable htDetails = new Hashtable();
            htDetails.put("Bank", strTxnBank);
            htDetails.put("Branch", strTxnBranch);
            htDetails.put("Module", strTxnModule);
            htDetails.put("Scheme", strTxnScheme);
            htDetails.put("AcctNo", strTxnAcctNo);
            htDetails.put("AcctISN", new Long(lngAccISN));
            htDetails.put("XfrBatchNo", new Long(lngNextXfrBatchNo));
            htDetails.put("TxnCurrCode", strTxnCurrCode);
            htDetails.put("TxnAmt", new Double(dblTxnAmt));
            htDetails.put("ExRate", new Double(dblExRate));
            htDetails.put("LCYEqv", new Double(dblLCYEquiv));
            htDetails.put("TxnIndicator", strTxnIndicator);
            htDetails.put("CheqNo", new Long(lngCheqNo));
            htDetails.put("ChqDate", dtCheqDate);
            htDetails.put("InstruType", strInstruCode);
            htDetails.put("Particulars", strParticulars);
            htDetails.put("ExTran", strExTran);
            htDetails.put("TxnStatus", strTxnStatus);
            htDetails.put("OperId", strOperatorId);
            htDetails.put("OfficerID", strAuthOfficer);
            htDetails.put("NotnlRate", new Double(dblNotnlRate));
            htDetails.put("TxnType", strTxnType);
            htDetails.put("strPrntBank", strBank);
            htDetails.put("strPrntBranch", strBranch);
            boolean strTransfer = postChequeTransaction(htDetails);
            // Charges Account
            strQuery = "SELECT * FROM ChequeBookControl WHERE Bank='" + strBank + "' and Branch='" + strBranch + "' and Module='" + strModule + "' and Scheme='" + strScheme + "' and InstrType='" + strInstruType + "' and LeavesPerBook=" + intLeavesPerBook + "";
            RowSet resChequeBookControl = dataCtlr.getRowSet(strQuery);
            boolean checkChequeBookControl = false;
            try {
                checkChequeBookControl = validatorCtlr.valCheckRowSet(resChequeBookControl);
            } catch (Exception excep) {
                throw new EJBException("No Charge GL Information for this Instrument Type");
            }
            if (checkChequeBookControl == true) {
                resChequeBookControl.first();
                if ((Long) (new Long(resChequeBookControl.getLong("ChBkChrgGLiSN"))) != null) {
                    lngGLISN = resChequeBookControl.getLong("ChBkChrgGLiSN");
                }
            }
            strCheckGlQuery = "SELECT * FROM GeneralLedger WHERE Bank='" + strBank + "' and Branch='" + strBranch + "' and AccountISN=" + lngGLISN + "";
            RowSet resCheckGl = dataCtlr.getRowSet(strCheckGlQuery);
            boolean checkGl = false;
            try {
                checkGl = validatorCtlr.valCheckRowSet(resCheckGl);
            } catch (Exception excep) {
                throw new EJBException("No General ledger Information for this Account");
            }
            if (checkGl == true) {
                resCheckGl.first();
                if (resCheckGl.getString("Bank") != null)
                    strTxnBank = resCheckGl.getString("Bank");
                if (resCheckGl.getString("Branch") != null)
                    strTxnBranch = resCheckGl.getString("Branch");
                if (resCheckGl.getString("Module") != null)
                    strTxnModule = resCheckGl.getString("Module");
                if (resCheckGl.getString("Scheme") != null)
                    strTxnScheme = resCheckGl.getString("Scheme");
                if (resCheckGl.getString("AccountNo") != null)
                    strTxnAcctNo = resCheckGl.getString("AccountNo");
            }
            // Branch Parameters
            RowSet resBranchParameters = fetchBranchRowSet("SELECT * FROM BranchParameters WHERE Bank='" + strBank + "' and Branch='" + strBranch + "'");
            if (resBranchParameters.getString("BaseCurrency") != null)
                strBaseCurrency = resBranchParameters.getString("BaseCurrency");
            strCurrencyCodeCr = strBaseCurrency;
            strTxnIndicator = "TRCR";
            strParticulars = "By Charges to " + strTxnModule + "," + strTxnScheme + "," + strTxnAcctNo + "";
            htDetails.put("Bank", strTxnBank);
            htDetails.put("Branch", strTxnBranch);
            htDetails.put("Module", strTxnModule);
            htDetails.put("Scheme", strTxnScheme);
            htDetails.put("AcctNo", strTxnAcctNo);
            htDetails.put("AcctISN", new Long(lngGLISN));
            htDetails.put("TxnCurrCode", strCurrencyCodeCr);
            htDetails.put("TxnAmt", new Double(dblTxnAmt));
            htDetails.put("LCYEqv", new Double(dblLCYEquiv));
            htDetails.put("TxnIndicator", strTxnIndicator);
            htDetails.put("Particulars", strParticulars);
            htDetails.put("AcctISNCr", new Long(lngAccISN));
            strTransfer = postChequeTransaction(htDetails);
            // To Calculate the Next Transfer Txn Numbers
            Hashtable htTxnNos = new Hashtable();
            strQuery = "SELECT count(*) FROM transferdetail WHERE Bank='" + strBank + "' and Branch='" + strBranch + "' and batchno=" + lngNextXfrBatchNo + "";
            RowSet resBatchNos = dataCtlr.getRowSet(strQuery);
            resBatchNos.first();
            long lngNextTxnNo = 0;
            int intTotalCount = resBatchNos.getInt(1);
            for (int intIncrement = 1; intIncrement <= intTotalCount; intIncrement++) {
                lngNextTxnNo = calculateCtlr.getNextNo("T", strBank, strBranch);
                htTxnNos.put("lngXfrTxnNo" + intIncrement, new Long(lngNextTxnNo));
            }
            // To Authorise the transfer batch.
            Hashtable htTransferDetail = new Hashtable();
            String strAuth = STATUS_AUTHORISED;
            htTransferDetail.put("strOfficerId", strAuthOfficer);
            htTransferDetail.put("strTxnType", strAuth);
            htTransferDetail.put("dtCurrentDay", dtProcessDate);
            htTransferDetail.put("lngTrfrBatchNo", new Long(lngNextXfrBatchNo));
            btchHdrCtlr.updateTrsfrBtchTrns(htTransferDetail, htTxnNos);
        } catch (SQLException excep) {
            throw excep;
        } catch (Exception except) {
            throw except;
        }
        return true;
    }

    private boolean updateStopPayment(Hashtable htAccountRegKeys, long lngStartNo, String strOfficerId) throws SQLException, Exception {
        DataCtlrHome dataCtlrLocalHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlr = (DataCtlr) dataCtlrLocalHome.create();
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctno = "";
        long lngAcctISN = 0;
        java.sql.Date dtAccountOpenDate = null;
        String strDate = "";
        try {
            strBank = (String) htAccountRegKeys.get("Bank");
            strBranch = (String) htAccountRegKeys.get("Branch");
            strModule = (String) htAccountRegKeys.get("Module");
            strScheme = (String) htAccountRegKeys.get("Scheme");
            strAcctno = (String) htAccountRegKeys.get("AcctNo");
            lngAcctISN = ((Long) htAccountRegKeys.get("AcctISN")).longValue();
            dtAccountOpenDate = (java.sql.Date) htAccountRegKeys.get("CurrDate");
            if (dtAccountOpenDate != null) {
                strDate = dateFormat.format(dtAccountOpenDate);
            }
            Vector vecTypes = new Vector();
            Vector vecValues = new Vector();
            vecTypes.add("String");
            vecTypes.add("String");
            vecTypes.add("String");
            vecTypes.add("String");
            vecTypes.add("Long");
            vecTypes.add("Long");
            vecValues.add(strDate);
            vecValues.add(strOfficerId);
            vecValues.add(strBank);
            vecValues.add(strBranch);
            vecValues.add(new Long(lngAcctISN));
            vecValues.add(new Long(lngStartNo));
            int updateStatus = dataCtlr.updateRecord(10243, vecTypes, vecValues);
            if (updateStatus == 0)
                throw new EJBException("Error during updation in StopPaymentRgstr");
            return true;
        } catch (SQLException excep) {
            throw excep;
        }
    }
}
