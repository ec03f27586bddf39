package dm.ejb.trans;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Bean implementation class for Enterprise Bean: InwardClearingCtlr
 */
public class InwardClearingCtlrEJB implements SessionBean {

    private Hashtable hshChqValidation = new Hashtable();

    public int updateAccountmaster(DHash dhashTxnInputs) throws Exception {
        int intQueryCode = 158;
        DataCtlr dataEJB = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        double dblInstrumentAmount = dhashTxnInputs.getDouble("dblInstrumentAmount");
        String dateformat = "dd-MMM-yyyy";
        java.text.SimpleDateFormat objDateFormat = new java.text.SimpleDateFormat(dateformat);
        // The date is sent as text in dd-MMM-yyyy form. The month abbreviation follows the default
        // locale.
        String dtCurrentDate = objDateFormat.format(dhashTxnInputs.getDate("dtCurrentDay"));
        long lngAccountISNo = dhashTxnInputs.getLong("lngAccountISN");
        int intStatus = 0;
        Vector vparamtypes = new Vector();
        vparamtypes.addElement("double");
        vparamtypes.addElement("double");
        vparamtypes.addElement("double");
        vparamtypes.addElement("String");
        vparamtypes.addElement("long");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        Vector vparaminputs = new Vector();
        vparaminputs.addElement(String.valueOf(dblInstrumentAmount));
        vparaminputs.addElement(String.valueOf(dblInstrumentAmount));
        vparaminputs.addElement(dtCurrentDate);
        vparaminputs.addElement(String.valueOf(dblInstrumentAmount));
        vparaminputs.addElement(String.valueOf(lngAccountISNo));
        intStatus = dataEJB.updateRecord(intQueryCode, vparamtypes, vparaminputs);
        // A zero update count means no account row matched and is treated as a failure.
        if (intStatus == 0) throw new EJBException("Could not update Record");
        dhashTxnInputs = null;
        dataEJB = null;
        return intStatus;
    }

    /**
     * The caller's sixteen inputs must follow the order of the types below. Returns the
     * procedure's output map.
     */
    public Hashtable doInwardClearingAuthorisation(Vector vparaminputs) throws Exception {
        DataCtlr dataEJB = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        int intQueryCode = 9007;
        Vector vparamtypes = new Vector();
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("Date");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("long");
        vparamtypes.addElement("long");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("long");
        vparamtypes.addElement("String");
        vparamtypes.addElement("double");
        vparamtypes.addElement("double");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        Hashtable hshQryMap = dataEJB.callProcedure(intQueryCode, vparamtypes, vparaminputs);
        dataEJB = null;
        vparamtypes = null;
        vparaminputs = null;
        return hshQryMap;
    }

    /**
     * The caller's eleven inputs must follow the order of the types below. Returns the procedure's
     * output map.
     */
    public Hashtable InwardClearingRealisation(Vector vparams) throws Exception {
        DataCtlr dataEJB = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        int intQueryCode = 10468;
        Vector vparamtypes = new Vector();
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("long");
        vparamtypes.addElement("Date");
        vparamtypes.addElement("long");
        vparamtypes.addElement("Date");
        vparamtypes.addElement("String");
        vparamtypes.addElement("double");
        vparamtypes.addElement("double");
        vparamtypes.addElement("String");
        Hashtable hshQryMap = dataEJB.callProcedure(intQueryCode, vparamtypes, vparams);
        dataEJB = null;
        vparamtypes = null;
        vparams = null;
        return hshQryMap;
    }

    public RowSet getRejectionCodes(String strCenterCode, String strBranchCode, String strRejectionCode) throws Exception {
        RowSet rs = null;
        DataCtlr datactlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        int intQueryCode = 6084;
        Vector vparamtypes = new Vector();
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        Vector vparams = new Vector();
        vparams.addElement(strCenterCode);
        vparams.addElement(strBranchCode);
        vparams.addElement(strRejectionCode);
        rs = datactlr.getRowSet(intQueryCode, vparamtypes, vparams);
        // The emptiness check moves the cursor onto the first row, so the returned set is already
        // positioned there. It throws when no row matches.
        if (rs.next() == false) {
            throw new EJBException("Invalid Rejection Code");
        }
        vparamtypes = null;
        vparams = null;
        datactlr = null;
        return rs;
    }

    public RowSet getChargeOptions(String strCenterCode, String strBranchCode, String strOption) throws Exception {
        RowSet rs = null;
        DataCtlr datactlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        StringBuffer strbufQry = new StringBuffer();
        // Quotes in the values are doubled so they stay inside the SQL literals
        strbufQry.append("select * from ChargeOptions where bank='");
        // String.valueOf turns a null argument into the text "null", which is then compared as a
        // literal value.
        strbufQry.append(String.valueOf(strCenterCode).replace("'", "''")).append("'  and Branch='").append(String.valueOf(strBranchCode).replace("'", "''"));
        strbufQry.append("' and Options='").append(String.valueOf(strOption).replace("'", "''")).append("'");
        rs = datactlr.getRowSet(strbufQry.toString());
        // The returned set is already on its first row, and an empty result throws.
        if (rs.next() == false) {
            throw new EJBException("Invalid Rejection Code");
        }
        datactlr = null;
        return rs;
    }

    public RowSet getChargeOptions(String strCenterCode, String strBranchCode, String strOption, String strModuleType, String strCharges) throws Exception {
        RowSet rs = null;
        DataCtlr datactlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        int intQueryCode = 6085;
        Vector vparamtypes = new Vector();
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        Vector vparams = new Vector();
        vparams.addElement(strCenterCode);
        vparams.addElement(strBranchCode);
        vparams.addElement(strOption);
        vparams.addElement(strModuleType);
        vparams.addElement(strCharges);
        rs = datactlr.getRowSet(intQueryCode, vparamtypes, vparams);
        // The returned set is already on its first row, and an empty result throws.
        if (rs.next() == false) {
            throw new EJBException("Invalid Rejection Code");
        }
        vparamtypes = null;
        vparams = null;
        datactlr = null;
        return rs;
    }

    public double setRejectionCharges(RowSet rsCharge, double dblInstrumentAmount, double dblBaseCurrency, boolean blnDuplicateCheque) throws Exception {
        ArrayList alstLCurrency = new ArrayList();
        String strParticular = "";
        double dblParValue = 0;
        double dblCharge = 0;
        double dblLcyCharge = 0;
        double dblParBinancialCharge = 0;
        double dblLCharge = 0;
        // Rewind before reading, because the lookup methods return the set already moved onto its
        // first row. Only the first row is read.
        rsCharge.beforeFirst();
        rsCharge.next();
        String strChargeType = rsCharge.getString("ChargeType");
        double dblFixedCharge = rsCharge.getDouble("ReturnCharges");
        double dblMinCharge = rsCharge.getDouble("MinimumCharges");
        double dblMaxCharge = rsCharge.getDouble("MaximumCharges");
        double dblMinAmount = rsCharge.getDouble("MinInstrumentAmt");
        // A charge type other than F or P leaves the charge at 0 before the bounds are applied, so
        // it ends up at MinimumCharges unless the small-amount rule zeroes it.
        if (strChargeType.equalsIgnoreCase("F")) {
            dblLCharge = dblFixedCharge;
        }
        if (strChargeType.equalsIgnoreCase("P")) {
            // Percentage type: the rate is applied to the amount and divided by 36500, then
            // rounded to a whole number. Example: rate 10 on 73000 gives 730000 / 36500 = 20.
            dblLCharge = Math.round((dblBaseCurrency * dblInstrumentAmount) / 36500);
            // For a non-duplicate cheque the percentage result is discarded and only the fixed
            // charge applies; a duplicate cheque pays the percentage result plus the fixed charge.
            if (blnDuplicateCheque) dblLCharge = dblLCharge + dblFixedCharge; else dblLCharge = dblFixedCharge;
        }
        // Keep the charge within the configured bounds; small instruments are not charged
        if (dblLCharge < dblMinCharge) dblLCharge = dblMinCharge;
        // The maximum is applied after the minimum, so when MaximumCharges is below MinimumCharges
        // the result is the maximum.
        if (dblLCharge > dblMaxCharge) dblLCharge = dblMaxCharge;
        // The zero rule runs last, so it overrides a non-zero minimum. An amount exactly equal to
        // MinInstrumentAmt is also not charged. Example: MinInstrumentAmt 1000 and amount 1000
        // give 0.
        if (dblInstrumentAmount <= dblMinAmount) dblLCharge = 0;
        return dblLCharge;
    }

    public double getSumDrCrAmt(DHash dhashInputs) throws Exception {
        String strBankId = dhashInputs.getString("strBank");
        String strBranchId = dhashInputs.getString("strBranch");
        long lngBatchNo = dhashInputs.getLong("lngBatchNo");
        String strBatchDate = dhashInputs.getString("strBatchDate");
        String strTxnIndicator = dhashInputs.getString("strTxnIndicator");
        DataCtlr dataEJB = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        int intQueryCode = 306;
        Vector vparamtypes = new Vector();
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("long");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        Vector vparams = new Vector();
        vparams.addElement(strBankId);
        vparams.addElement(strBranchId);
        vparams.addElement(String.valueOf(lngBatchNo));
        vparams.addElement(strBatchDate);
        vparams.addElement(strTxnIndicator);
        RowSet rowset = null;
        double dblSumAmount = 0;
        try {
            try {
                rowset = dataEJB.getRowSet(intQueryCode, vparamtypes, vparams);
                // The sum is read from the first column of the first row only.
                rowset.first();
                dblSumAmount = rowset.getDouble(1);
                return dblSumAmount;
            } catch (Exception e) {
                throw new Exception("Record not found in TransferDetail");
            }
        } finally {
            dhashInputs = null;
            dataEJB = null;
            rowset = null;
        }
    }

    public void updateTransHeader(DHash dhashInputs) throws Exception {
        double dblTotalDrAmt = dhashInputs.getDouble("dblTotalDrAmt");
        double dblTotalCrAmt = dhashInputs.getDouble("dblTotalCrAmt");
        String strBankId = dhashInputs.getString("strBank");
        String strBranchId = dhashInputs.getString("strBranch");
        long lngBatchNo = dhashInputs.getLong("lngBatchNo");
        String strBatchDate = dhashInputs.getString("strBatchDate");
        DataCtlr dataEJB = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        int intQueryCode = 307;
        int intStatus = 0;
        Vector vparamtypes = new Vector();
        vparamtypes.addElement("double");
        vparamtypes.addElement("double");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("long");
        vparamtypes.addElement("String");
        Vector vparams = new Vector();
        vparams.addElement(String.valueOf(dblTotalDrAmt));
        vparams.addElement(String.valueOf(dblTotalCrAmt));
        vparams.addElement(strBankId);
        vparams.addElement(strBranchId);
        vparams.addElement(String.valueOf(lngBatchNo));
        vparams.addElement(strBatchDate);
        try {
            try {
                // A zero update count is not treated as an error here; only an exception from
                // updateRecord is, and it is rethrown with a fixed message.
                intStatus = dataEJB.updateRecord(intQueryCode, vparamtypes, vparams);
            } catch (Exception e) {
                throw new Exception("Record not found in updated TransferHeader");
            }
        } finally {
            dhashInputs = null;
            dataEJB = null;
        }
    }

    /**
     * Locks the listed rows, validates each inward entry, marks failing entries pending, then
     * authorises the batch. Returns one DHash per entry with strPending "Y" or "N", in input
     * order.
     */
    public Vector doPostInwNotMrkedPend(DHash dhashInputs) throws Exception {
        SimpleDateFormat objDateFrmt = new SimpleDateFormat("dd-MMM-yyyy");
        Vector vecAutorisedInw = new Vector();
        String strModule = "";
        String strScheme = "";
        String strAccountNo = "";
        String strInstrumentType = "";
        long lngInstrumentNo = 0;
        double dblInstrumentAmount = 0;
        long lngAccountISN = 0;
        long lngTxnNo = 0;
        long lngIwTxnNo = 0;
        ArrayList alstInwrDtls = (ArrayList) dhashInputs.get("alstInwrDtls");
        Date dtBatchDate = (Date) dhashInputs.getDate("dtCurrentDate");
        String strBank = (String) dhashInputs.getString("strBank");
        String strBranch = (String) dhashInputs.getString("strBranch");
        String strUserID = (String) dhashInputs.getString("strUserId");
        long lngBatchNumber = (long) dhashInputs.getLong("lngBatchNumber");
        String strXfrTxn = (String) dhashInputs.getString("strXfrTxn");
        String strClearingType = (String) dhashInputs.getString("strClearingType");
        long lngTransferBatchNo = (long) dhashInputs.getLong("lngTranferBatch");
        String strDLTxnCode = "";
        String strDLTxnNarr = "";
        String strBaseCurrency = (String) dhashInputs.getString("strBaseCurrency");
        String strCurrentStatus = "T";
        String strValidation = "";
        MainCtlr mainEJB = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
        Vector vparaminputs = null;
        try {
            DHash dhashAuthList = (DHash) dhashInputs.get("dhAllAuthList");
            DHash dhashAuthListTypes = (DHash) dhashInputs.get("dhAllAuthListTypes");
            String strHandleIDForDBLock = (String) (String) dhashInputs.get("handleIDForDBLock");
            Vector vecParamInputs = new Vector();
            Vector vecParamTypes = new Vector();
            vecParamInputs.addElement(strHandleIDForDBLock);
            vecParamInputs.addElement("lockrows");
            vecParamTypes.addElement("String");
            vecParamTypes.addElement("String");
            // Lock the rows being authorised before posting them
            mainEJB.dolockDatabase(dhashAuthList, dhashAuthListTypes, vecParamInputs, vecParamTypes);
            for (int i = 0; i < alstInwrDtls.size(); i++) {
                strValidation = "N";
                DHash dhashTmp = null;
                dhashTmp = new DHash();
                Hashtable hashInw = (Hashtable) alstInwrDtls.get(i);
                strModule = (String) hashInw.get("MODULE");
                strScheme = (String) hashInw.get("SCHEME");
                strAccountNo = (String) hashInw.get("ACCOUNTNO");
                lngAccountISN = (Long) hashInw.get("ACCOUNTISN");
                strInstrumentType = (String) hashInw.get("INSTRUMENTTYPE");
                lngInstrumentNo = (Long) hashInw.get("INSTRUMENTNO");
                dblInstrumentAmount = (Double) hashInw.get("INSTRUMENTAMOUNT");
                Date dtInstrumentDate = (Date) hashInw.get("INSTRUMENTDATE");
                String strUserCode = (String) hashInw.get("USERID");
                String strParticulars = (String) hashInw.get("PARTICULARS");
                lngTxnNo = ((Long) hashInw.get("TXNNO")).longValue();
                // INWARDTXNNO arrives as a Double and is truncated to a long. ACCOUNTISN,
                // INSTRUMENTNO and TXNNO must be Long, and INSTRUMENTAMOUNT a Double; a null or
                // other type fails the cast or unboxing, and the failure aborts the whole batch.
                lngIwTxnNo = ((Double) hashInw.get("INWARDTXNNO")).longValue();
                String strPending = (String) hashInw.get("PENDING");
                String strExceptionCd = "";
                int intErrorCode = 0;
                String strParType = "W";
                String strParCode = "";
                ArrayList alstAcctValidation = null;
                Vector vecAcctErrCodes = null;
                Vector vecAcctErrMessages = null;
                String strOperations = "W";
                int iNewCount = 0;
                try {
                    alstAcctValidation = mainEJB.checkAccountValidation(strBank, strBranch, strModule, strScheme, strAccountNo, lngAccountISN, strOperations);
                    vecAcctErrCodes = (Vector) alstAcctValidation.get(0);
                    vecAcctErrMessages = (Vector) alstAcctValidation.get(1);
                    for (int acct = 0; acct < vecAcctErrCodes.size(); acct++) {
                        strParCode = (String) vecAcctErrCodes.elementAt(acct);
                        strParType = (String) vecAcctErrMessages.elementAt(acct);
                        if (!strParType.equals("")) {
                            iNewCount++;
                            // Only non-empty entries from the second vector are collected, joined
                            // with commas. Example: "A" then "B" gives "A,B". The parallel code
                            // from the first vector is read but not kept.
                            if (strExceptionCd.equals("")) strExceptionCd = strExceptionCd + strParType; else strExceptionCd = strExceptionCd + "," + strParType;
                        }
                    }
                } catch (Exception e) {
                    intErrorCode = 1;
                    strValidation = "Y";
                }
                // Cheque and amount checks run only for entries whose module checkModuleifGL
                // rejects.
                if (!this.checkModuleifGL(strModule)) {
                    // Date.getYear() counts from 1900 and getMonth() from zero, which is the same
                    // convention the java.sql.Date(int,int,int) constructor expects. The day
                    // passes through unchanged and the time of day is dropped.
                    int iYear = dtBatchDate.getYear();
                    int iMonth = dtBatchDate.getMonth();
                    int iDate = dtBatchDate.getDate();
                    java.sql.Date dtCurrDate = new java.sql.Date(iYear, iMonth, iDate);
                    Hashtable hashAcctInfo = new Hashtable();
                    hashAcctInfo.put("Bank", strBank);
                    hashAcctInfo.put("Branch", strBranch);
                    hashAcctInfo.put("Module", strModule);
                    hashAcctInfo.put("Scheme", strScheme);
                    hashAcctInfo.put("AcctNo", strAccountNo);
                    hashAcctInfo.put("CurrentDate", dtCurrDate);
                    hashAcctInfo.put("AcctISN", Long.valueOf(lngAccountISN));
                    Hashtable hashChequeInfo = new Hashtable();
                    hashChequeInfo.put("CheqNo", Long.valueOf(lngInstrumentNo));
                    hashChequeInfo.put("InstruType", "C");
                    hashChequeInfo.put("InstruDate", dtInstrumentDate);
                    try {
                        // Only an exception from the cheque check affects the entry; the returned
                        // table is not read.
                        Hashtable hashHmap = this.getChequeValidated(hashAcctInfo, hashChequeInfo);
                    }
                    catch (Exception e) {
                        intErrorCode = 1;
                        strValidation = "Y";
                    }
                    // strParType was overwritten by the account-validation loop above, so it is
                    // set back to "W" before the amount check.
                    strParType = "W";
                    Hashtable hshParams = new Hashtable();
                    hshParams.put("UserCode", strUserID);
                    hshParams.put("Bank", strBank);
                    hshParams.put("Branch", strBranch);
                    hshParams.put("Module", strModule);
                    hshParams.put("Scheme", strScheme);
                    hshParams.put("AcctNo", strAccountNo);
                    hshParams.put("AcctISN", Long.valueOf(lngAccountISN));
                    ArrayList alModifiedParams = new ArrayList();
                    Vector alstExpCode = null;
                    Vector alstErrParams = null;
                    try {
                        alstAcctValidation = mainEJB.checkAmtValidation(hshParams, dblInstrumentAmount, strParType, dblInstrumentAmount);
                        alstExpCode = (Vector) alstAcctValidation.get(0);
                        alstErrParams = (Vector) alstAcctValidation.get(1);
                        for (int acct = 0; acct < alstExpCode.size(); acct++) {
                            strParCode = (String) alstExpCode.elementAt(acct);
                            strParType = (String) alstErrParams.elementAt(acct);
                            if (!strParType.equals("")) {
                                iNewCount++;
                                if (strExceptionCd.equals("")) strExceptionCd = strExceptionCd + strParType; else strExceptionCd = strExceptionCd + "," + strParType;
                            }
                        }
                    }
                    catch (Exception e) {
                        intErrorCode = 1;
                        strValidation = "Y";
                    }
                }
                DHash dhashUpdateInwRec = new DHash();
                dhashUpdateInwRec.putString("strBank", strBank);
                dhashUpdateInwRec.putString("strBranch", strBranch);
                dhashUpdateInwRec.putString("strClearingType", strClearingType);
                dhashUpdateInwRec.putLong("lngBatchNo", lngBatchNumber);
                dhashUpdateInwRec.putDate("dtBatchDate", dtBatchDate);
                dhashUpdateInwRec.putLong("lngInwardTxnNo", lngIwTxnNo);
                dhashUpdateInwRec.putString("strAllExceptionCode", strExceptionCd);
                // The batch detail is updated only when at least one exception message was
                // collected.
                if (!strExceptionCd.trim().equals("")) mainEJB.updateInwBatchDetail(dhashUpdateInwRec);
                long lngMicroFilmNo = 0;
                java.text.NumberFormat nfLocalAmt = new DecimalFormat("###0.00####");
                nfLocalAmt.setMaximumFractionDigits(6);
                // An entry with a validation error or any exception code is marked pending
                if (intErrorCode == 1 || iNewCount > 0) {
                    strPending = "Y";
                    // Batch and inward numbers are narrowed to int here, so values above
                    // 2147483647 wrap.
                    this.markPending(strBank, strBranch, strClearingType, strExceptionCd, (int) lngBatchNumber, (int) lngIwTxnNo, dtBatchDate, true);
                } else {
                    strPending = "N";
                }
                dhashTmp.putLong("lngNextNo", 0);
                dhashTmp.putLong("lngInwardTransNo", lngIwTxnNo);
                dhashTmp.putString("strTransModule", strModule);
                dhashTmp.putString("strTransScheme", strScheme);
                dhashTmp.putString("strTransAccountNo", strAccountNo);
                dhashTmp.putLong("lngIntrumentNo", lngInstrumentNo);
                dhashTmp.putDate("dtInstrumentDate", dtInstrumentDate);
                dhashTmp.putDouble("dblInstrumentAmount", dblInstrumentAmount);
                dhashTmp.putString("strPending", strPending);
                vecAutorisedInw.add(dhashTmp);
            }
            // After every entry is processed, one authorisation call is made for the whole batch
            // with status "A". The sixteen values follow the type order in
            // doInwardClearingAuthorisation, and the Date sits in third place.
            vparaminputs = new Vector();
            vparaminputs.addElement(strBank);
            vparaminputs.addElement(strBranch);
            vparaminputs.addElement(dtBatchDate);
            vparaminputs.addElement("A");
            vparaminputs.addElement(strUserID);
            vparaminputs.addElement(String.valueOf(lngBatchNumber));
            vparaminputs.addElement(String.valueOf(0));
            vparaminputs.addElement(strClearingType);
            vparaminputs.addElement(strDLTxnCode);
            vparaminputs.addElement(String.valueOf(0));
            vparaminputs.addElement(strDLTxnNarr);
            vparaminputs.addElement(String.valueOf(0));
            vparaminputs.addElement(String.valueOf(0));
            vparaminputs.addElement("");
            vparaminputs.addElement("");
            vparaminputs.addElement("");
            Hashtable hshQryMap = doInwardClearingAuthorisation(vparaminputs);
        } catch (Exception ex) {
            throw new EJBException(ex.getMessage());
        } finally {
            dhashInputs = null;
            mainEJB = null;
            vparaminputs = null;
        }
        return vecAutorisedInw;
    }

    /**
     * alstEntry holds the entry DHash at 0, GL info at 1 and an optional GL record list at 2. Any
     * failure outside the GL step is rethrown as an EJBException with only its message.
     */
    public double newInwEntry(ArrayList alstEntry) throws Exception {
        System.out.println("in nwe entry");
        DHash dhashInwrdEntry = (DHash) alstEntry.get(0);
        DHash dhshGLHashInfo = (DHash) alstEntry.get(1);
        int intSize = alstEntry.size();
        MainCtlr mainCtlrEJB = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
        CalculateCtlr CalcCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
        DataCtlr dataEJB = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {
            String strCenter = dhashInwrdEntry.getString("strBank");
            String strBranch = dhashInwrdEntry.getString("strBranch");
            String strClearingType = dhashInwrdEntry.getString("strClearingType");
            long lngBatchNo = dhashInwrdEntry.getLong("lngBatchNo");
            Date dtBatchDate = dhashInwrdEntry.getDate("dtBatchDate");
            String strModuleType = dhashInwrdEntry.getString("strTransModule");
            String strScheme = dhashInwrdEntry.getString("strTransScheme");
            String strAccountNo = dhashInwrdEntry.getString("strTransAccountNo");
            long lngAccountISN = dhashInwrdEntry.getLong("lngTransAccountISN");
            String strInstrumentType = dhashInwrdEntry.getString("strInstrumentType");
            long lngInstrumentNo = dhashInwrdEntry.getLong("lngIntrumentNo");
            String strSeries = dhashInwrdEntry.getString("strSeries");
            Date dtInstrumentDate = dhashInwrdEntry.getDate("dtInstrumentDate");
            double dblInstrumentAmount = dhashInwrdEntry.getDouble("dblInstrumentAmount");
            String strParticulars = dhashInwrdEntry.getString("strParticulars");
            String strUserId = dhashInwrdEntry.getString("strUserId");
            String strProductType = dhashInwrdEntry.getString("strProdType");
            String strBaseCurrency = dhashInwrdEntry.getString("strBaseCurrency");
            String strBankName = dhashInwrdEntry.getString("BankName");
            String strBranchName = dhashInwrdEntry.getString("BranchName");
            System.out.println("in inward entry  ------->" + strBankName + "<----->" + strBranchName);
            String strTransCode = "";
            if (dhashInwrdEntry.containsKey("TransCode")) strTransCode = dhashInwrdEntry.getString("TransCode");
            // The detail row goes to RealBranch when that key is present, but the header update
            // below uses loginBranch.
            String strOrigBranch = strBranch;
            if (dhashInwrdEntry.containsKey("RealBranch")) strOrigBranch = dhashInwrdEntry.getString("RealBranch");
            String newStatus = dhashInwrdEntry.getString("strNewStatus");
            String strLoginBranch = dhashInwrdEntry.getString("loginBranch");
            // The next "I" number is taken before the insert. It becomes the inward transaction
            // number for the detail and GL records, and is also the value returned as a double.
            long lngLocalNo = CalcCtlr.getNextNo("I", strCenter, strBranch);
            double dblApproxValue = lngLocalNo;
            int inx = 0;
            String strLocalQuery = "";
            RowSet rs = null;
            // Quotes in the values are doubled so they stay inside the SQL literals
            if (!strProductType.equalsIgnoreCase("OT")) {
                strLocalQuery = "select INSTRUMENTCODE from INSTRUMENTTYPES where BANK='" + String.valueOf(strCenter).replace("'", "''") + "' and SHORTDESCRIPTION='CH' and CURRENCYCODE='" + String.valueOf(strBaseCurrency).replace("'", "''") + "'";
                try {
                    rs = dataEJB.getRowSet(strLocalQuery);
                } catch (Exception e) {
                    throw new Exception(e.getMessage());
                }
                // With no CH instrument for the base currency, nothing is inserted and the entry
                // fails.
                if (rs.next()) this.insertInwardBatchDetail(strCenter, strOrigBranch, strClearingType, lngBatchNo, dtBatchDate, lngLocalNo, strModuleType, strScheme, strAccountNo, lngAccountISN, strCenter, rs.getString("INSTRUMENTCODE"), lngInstrumentNo, dtInstrumentDate, dblInstrumentAmount, strParticulars, strUserId, strSeries, strBankName, strBranchName, strTransCode); else throw new Exception("No instrument code present for short description CH and CurrencyCode = " + strBaseCurrency);
            } else {
                strLocalQuery = "select INSTRUMENTCODE from INSTRUMENTTYPES where BANK='" + String.valueOf(strCenter).replace("'", "''") + "' and SHORTDESCRIPTION='CH' and CURRENCYCODE='" + String.valueOf(strBaseCurrency).replace("'", "''") + "' " + "order by INSTRUMENTCODE";
                try {
                    rs = dataEJB.getRowSet(strLocalQuery);
                } catch (Exception e) {
                    throw new Exception(e.getMessage());
                }
                if (rs.next()) this.insertInwardBatchDetail(strCenter, strOrigBranch, strClearingType, lngBatchNo, dtBatchDate, lngLocalNo, strModuleType, strScheme, strAccountNo, lngAccountISN, strCenter, rs.getString("INSTRUMENTCODE"), lngInstrumentNo, dtInstrumentDate, dblInstrumentAmount, strParticulars, strUserId, strSeries, strBankName, strBranchName, strTransCode); else throw new Exception("No instrument code present for short description CH and CurrencyCode = " + strBaseCurrency);
            }
            // alstEntry must hold at least three elements. A missing third element, or any GL
            // insert failure, is only printed, and posting of the entry continues.
            try {
                if (alstEntry.get(2) != null) {
                    System.out.println("$$$$$$%%%%%%%%%  in if %%%%%%%$$$$$$$");
                    ArrayList alstGLVector = (ArrayList) alstEntry.get(2);
                    if (alstGLVector.size() > 0) {
                        dhshGLHashInfo.putLong("IwTxnNo", lngLocalNo);
                        mainCtlrEJB.insertGLRec(alstGLVector, dhshGLHashInfo);
                    }
                }
            } catch (Exception ex) {
                System.out.println("Exception  Is ##################==>" + ex.getMessage());
            }
            // The account master is updated only for non-OT products.
            if (!strProductType.equalsIgnoreCase("OT")) this.updateAccountMaster(dblInstrumentAmount, strCenter, lngAccountISN, true);
            // The batch header is updated only when the new status is "U".
            if (newStatus.equalsIgnoreCase("U")) {
                this.updateInwardBatchHeader(newStatus, strCenter, strLoginBranch, strClearingType, lngBatchNo, dtBatchDate);
            }
            return dblApproxValue;
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            dhashInwrdEntry = null;
            dhshGLHashInfo = null;
            mainCtlrEJB = null;
            CalcCtlr = null;
        }
    }
}
