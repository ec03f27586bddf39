package dm.ejb.bills;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB implements SessionBean {

    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    private BtchHdrCtlr batchHdrCtlr;
    private String clearingModeCode = "L";
    private String billTypeCode = "C";
    public static Class beanClass;

    /** Do the Bill Cheque purchase
     * @param alstBPEntry
     * @param strModify
     * @throws EJBException
     * @return
     */
    public DHash billChqPurchase(ArrayList alstBPEntry, String strModify) throws Exception {

        DHash dshDSPRes = new DHash();
        try {
            System.out.println("Inside billChqPurchase(ArrayList alstBPEntry, String strModify) " + alstBPEntry);

            ArrayList alstAddPurchaseParam = (ArrayList) alstBPEntry.get(2);
            DHash dshParam = (DHash) alstBPEntry.get(3);
            ArrayList alstChargesParam = (ArrayList) alstBPEntry.get(4);
            DHash dshResult = (DHash) alstBPEntry.get(5);
            System.out.println("Inside billChqPurchase 2222dshParam222222 " + dshParam);

            if (dshParam != null && dshParam.size() > 0) {
                double dblBillAmount = 0;
                double dblMarginPer = 0;
                double dblTempMargin = 0;
                if (dshParam.containsKey("dblBillAmount")) {
                    dblBillAmount = dshParam.getDouble("dblBillAmount");
                }

                if (dshParam.containsKey("dblMarginPer")) {
                    dblMarginPer = dshParam.getDouble("dblMarginPer");
                }
                dblTempMargin = Math.round((dblBillAmount * dblMarginPer) / 100);

                if (dshParam.getString("MarginPercent").equalsIgnoreCase("N")) {
                    dshParam.putDouble("dblMargin", dshParam.getDouble("ChequeAmtNew") - dshParam.getDouble("PurchaseAmt"));
                } else {
                    dshParam.putDouble("dblMargin", dblTempMargin);
                }

                alstBPEntry.set(3, dshParam);
                System.out.println("<---->");
            }

            if (dshResult.containsKey("rsOwInst")) {
                RowSet rs = (RowSet) dshResult.get("rsOwInst");
                rs.first();
                dshParam.putLong("lngOwInstBatchNo", rs.getLong("BATCHNO"));
            }

            if (strModify.equalsIgnoreCase("true")) {
                String strBillChequeType = dshResult.getString("BillCheque");
                String strDP = dshResult.getString("DP");
                RowSet rs = (RowSet) dshResult.get("rsAllBills");
                rs.first();
                long lng = rs.getLong("TempBatchNo");
                System.out.println("Inside billChqPurchase lngXfrBatchNo " + lng);
                dshResult.putLong("lngXfrBatchNo", lng);
                System.out.println(" batch no --------" + rs.getLong("TempBatchNo"));
                DHash dshTemp = new DHash();
                dshTemp.putString("strBank", dshResult.getString("strBank"));
                dshTemp.putString("strBranch", dshResult.getString("strBranch"));
                dshTemp.putString("strBillChequeType", dshResult.getString("strBillCheqType"));
                dshTemp.putString("strBillScheme", dshResult.getString("strBillSch"));
                dshTemp.putString("strBillSrNo", rs.getString("BillSrlNo"));
                dshTemp.putString("strBillSrlNo", rs.getString("BillSrlNo"));
                System.out.println(" srl no" + rs.getString("BillSrlNo"));
                dshResult.putString("ModBillSrlno", rs.getString("BillSrlNo"));
                dshTemp.putLong("lngTempBatchNo", lng);
                dshTemp.putLong("lngRlsnBatchNo", lng);
                boolean blnDeleted;

                System.out.println("BEFORE calling DELETE METHODS");
                blnDeleted = this.deleteBillsRegisterForIBC(dshTemp);
                blnDeleted = this.deleteTransferDetail(dshTemp);
                blnDeleted = this.deleteTransferHeader(dshTemp);

                if (strDP.equalsIgnoreCase("Yes") && strBillChequeType.equalsIgnoreCase("B")) {
                    ArrayList alstFOBCDoc = (ArrayList) alstBPEntry.get(0);
                    ArrayList alstFOBCPayCond = (ArrayList) alstBPEntry.get(1);
                    blnDeleted = this.deleteBillDocuments(alstFOBCDoc, dshTemp);
                    blnDeleted = this.deletePayCond(alstFOBCPayCond, dshTemp);
                    blnDeleted = this.deleteMerchandiseDetails(dshTemp);
                }
                System.out.println("AFTER calling DELETE METHODS");
            }

            double dblExchRate = 0;
            ArrayList chgamts = new ArrayList();
            for (int cnt = 3; cnt < alstChargesParam.size(); cnt++) {
                DHash dsh = new DHash();
                dblExchRate = ((DHash) alstChargesParam.get(cnt)).getDouble("dblActAmount");
                chgamts.add(new Double(dblExchRate));
            }

            alstAddPurchaseParam.add(chgamts);
            if (dshResult.containsKey("strIntUpFr") && dshResult.getString("strIntUpFr").equalsIgnoreCase("Y")) {
                dshParam.putString("strIntUpFr", dshResult.getString("strIntUpFr"));
                dshParam.putDouble("dblInterestUpFront", dshResult.getDouble("dblInterestUpFront"));
            }

            System.out.println("*************** 11111111111 ******DSHPARAM** " + dshParam);
            dshDSPRes = this.addUpdatePurchase(alstAddPurchaseParam, dshParam);

            boolean blnSetCharges;
            blnSetCharges = this.setTotalChargesNew(alstChargesParam, dshDSPRes.getString("SrNo"));

        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }

        return dshDSPRes;
    }

    /** Debit Margin Head
     * @param alstDebitMargParam
     */
    public void debitMarginHead(DHash alstDebitMargParam) throws Exception {

        String strBillChequeType = null;
        String strBillScheme = null;

        RowSet rsOwBankBranchMarging = null;
        String strStatus = "N";

        long lngBatchNo = alstDebitMargParam.getLong("lngBatchNo");
        String strBank = alstDebitMargParam.getString("strBank");
        String strBranch = alstDebitMargParam.getString("strBranch");
        String strUserID = alstDebitMargParam.getString("strUserId");
        strBillChequeType = alstDebitMargParam.getString("strBillChequeType");
        strBillScheme = alstDebitMargParam.getString("strBillScheme");

        rsOwBankBranchMarging = (RowSet) alstDebitMargParam.get("rsBillsSchPara");
        rsOwBankBranchMarging.first();

        String strCurrentDate = "";
        String strTxnType = "FBP";
        String strDebitCrInd = "TRDR";
        String strDebitModule = rsOwBankBranchMarging.getString("MarginGLModule");
        String strDebitScheme = rsOwBankBranchMarging.getString("MarginGLScheme");
        String strDebitAcctNo = rsOwBankBranchMarging.getString("MarginGLAcctNo");
        long lngDebitAccountISN = rsOwBankBranchMarging.getLong("MarginGLIsn");
        String strBaseCurrency = alstDebitMargParam.getString("strBaseCurrency");
        double dblTxnAmount = alstDebitMargParam.getDouble("dblTxnAmount");
        String strInstrumentType = "";
        String strParticulars = "";
        String strTransStatus = "E";
        String strExceptionalTxn = "N";

        String strCreditCrInd = "TRCR";
        String strCreditModule = alstDebitMargParam.getString("strModule");
        String strCreditScheme = alstDebitMargParam.getString("strScheme");
        String strCreditAccno = alstDebitMargParam.getString("strAccountNo");
        long lngCreditAccountISN = alstDebitMargParam.getLong("lngAccountISN");
        String strCreditParticulars = "";
        double dblTotalAmount = dblTxnAmount;
        Date dtBatchDate = (Date) alstDebitMargParam.getDate("dtBatchDate");
        DHash dsh = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtBatchDate);

        int intCreditSr = dsh.getInt("CreditSrlNo");
        int intDebitSr = dsh.getInt("DebitSrlNo");
        int intRecordCount = dsh.getInt("Count");

        ArrayList lst = new ArrayList();
        DHash dshCreditEntry = new DHash();


        dshCreditEntry.putLong("BatchNo", lngBatchNo);
        dshCreditEntry.putInt("CreditSr", intCreditSr);
        dshCreditEntry.putDate("CurrentDay", dtBatchDate);
        dshCreditEntry.putString("CrInd", strCreditCrInd);
        dshCreditEntry.putString("strTxnType", strTxnType);
        dshCreditEntry.putString("Bank", strBank);
        dshCreditEntry.putString("Branch", strBranch);
        dshCreditEntry.putString("CreditModule", strCreditModule);
        dshCreditEntry.putString("CreditScheme", strCreditScheme);
        dshCreditEntry.putString("CreditAccno", strCreditAccno);
        dshCreditEntry.putLong("CreditAccountISN", lngCreditAccountISN);
        dshCreditEntry.putString("BaseCurrency", strBaseCurrency);
        dshCreditEntry.putDouble("Amount", dblTxnAmount);
        dshCreditEntry.putString("InstrumentType", strInstrumentType);
        dshCreditEntry.putString("Particulars", strParticulars);
        dshCreditEntry.putString("TransStatus", strTransStatus);
        dshCreditEntry.putString("ExceptionalTxn", strExceptionalTxn);
        dshCreditEntry.putString("UserId", strUserID);

        DHash dshDebitEntry = new DHash();

        dshDebitEntry.putInt("DebitSr", intDebitSr);
        dshDebitEntry.putString("CrInd", strDebitCrInd);
        dshDebitEntry.putString("strTxnType", strTxnType);
        dshDebitEntry.putString("DebitModule", strDebitModule);
        dshDebitEntry.putString("DebitScheme", strDebitScheme);
        dshDebitEntry.putString("DebitAccno", strDebitAcctNo);
        dshDebitEntry.putLong("DebitAccountISN", lngDebitAccountISN);
        dshDebitEntry.putString("BaseCurrency", strBaseCurrency);
        dshDebitEntry.putDouble("Amount", dblTxnAmount);
        dshDebitEntry.putString("InstrumentType", strInstrumentType);
        dshDebitEntry.putString("Particulars", strCreditParticulars);
        dshDebitEntry.putString("TransStatus", strTransStatus);
        dshDebitEntry.putString("ExceptionalTxn", strExceptionalTxn);

        DHash dshRes = new DHash();
        dshRes.putDouble("TotalDebitAmount", dblTotalAmount);
        dshRes.putDouble("TotalCreditAmount", dblTotalAmount);
        dshRes.putInt("DebitSrlNo", intDebitSr);
        dshRes.putInt("CreditSrlNo", intCreditSr);
        dshRes.putString("Status", strTransStatus);

        dshRes.putString("InstrumentType", strInstrumentType);
        dshRes.putString("InstrumentCurr", strBaseCurrency);
        dshRes.putString("TxnType", strTxnType);

        lst.add(0, dshCreditEntry);
        lst.add(1, dshDebitEntry);
        lst.add(2, dshRes);
        lst.add(3, new Integer(intRecordCount));

        batchHdrCtlr.createContraEntriesN(lst);
    }

    /** Returns data regarding existing Bill Of Entry Details.
     * @param dshRes_Curr
     * @return RowSet containing details of existing Bill of Entry
     */
    public RowSet getExistingBillOfEntry(DHash dshRes_Curr) throws Exception {

        String strBank = dshRes_Curr.getString("strBank");
        String strBranch = dshRes_Curr.getString("strBranch");
        String strBillScheme = dshRes_Curr.getString("strBillScheme");
        String strBillChequeType = dshRes_Curr.getString("strBillChequeType");
        String strBillSrlNo = dshRes_Curr.getString("strBillSrlNo");
        int intQryNo = 0;
        RowSet rs_BOE = null;
        java.util.Vector vecFldTypes = new java.util.Vector();
        java.util.Vector vecFldValues = new java.util.Vector();
        intQryNo = dshRes_Curr.getInt("intQryNo");
        System.out.println("intQry>>>>>>>>>>>>>> " + intQryNo);
        vecFldTypes.addElement("String");
        vecFldTypes.addElement("String");
        vecFldTypes.addElement("String");
        vecFldTypes.addElement("String");
        vecFldTypes.addElement("String");

        vecFldValues.addElement(strBank);
        vecFldValues.addElement(strBranch);
        vecFldValues.addElement(strBillScheme);
        vecFldValues.addElement(strBillChequeType);
        vecFldValues.addElement(strBillSrlNo);
        try {
            rs_BOE = dataCtlr.getRowSet(intQryNo, vecFldTypes, vecFldValues);
            try {
                validatorCtlr.valCheckRowSet(rs_BOE);
            } catch (Exception e) {
                System.out.println(" Data not found in BILLOFENTRYREG");
            }
        } catch (Exception e) {
            System.out.println(" Data not found in BILLOFENTRYREG");
        }

        return rs_BOE;

    }

    /** Adds new record to Bill of Entry.
     * @throws javax.ejb.EJBException
     * @param dshBOE
     * @return No of Rows inserted
     */
    public int addBillOfEntry(DHash dshBOE) throws Exception {

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String strBank = dshBOE.getString("strBank");
        String strBranch = dshBOE.getString("strBranch");
        String strBillScheme = dshBOE.getString("strBillScheme");
        String strBillChequeType = dshBOE.getString("strBillChequeType");
        String strBillSrlNo = dshBOE.getString("strBillSrlNo");
        String strBillOfEntryNo = dshBOE.getString("strBillOfEntryNo");
        Date dtSubmitDueDt = (Date) dshBOE.getDate("dtSubmitDueDt");
        String strSubmitDueDt = sdf.format(dtSubmitDueDt);
        Date dtSubmittedDt = (Date) dshBOE.getDate("dtSubmittedDt");
        String strSubmittedDt = sdf.format(dtSubmittedDt);
        double dblBillOfEntryAmt = dshBOE.getDouble("dblBillOfEntryAmt");
        String strRemark = dshBOE.getString("strRemark");
        String strDocumentCode = dshBOE.getString("strDocumentCode");
        long lngDocumentNo = dshBOE.getLong("lngDocumentNo");
        String strUserId = dshBOE.getString("strUserId");


        java.util.Vector vecFldTypes = new java.util.Vector();
        java.util.Vector vecFldValues = new java.util.Vector();
        int intRowID = 0;

        int intQryNo = 8085;

        vecFldTypes.addElement("String");
        vecFldTypes.addElement("String");
        vecFldTypes.addElement("String");
        vecFldTypes.addElement("String");
        vecFldTypes.addElement("String");
        vecFldTypes.addElement("String");
        vecFldTypes.addElement("Date");
        vecFldTypes.addElement("Date");
        vecFldTypes.addElement("double");
        vecFldTypes.addElement("String");
        vecFldTypes.addElement("String");
        vecFldTypes.addElement("long");
        vecFldTypes.addElement("String");
        vecFldValues.addElement(strBank);
        vecFldValues.addElement(strBranch);
        vecFldValues.addElement(strBillChequeType);
        vecFldValues.addElement(strBillScheme);
        vecFldValues.addElement(strBillSrlNo);
        vecFldValues.addElement(strBillOfEntryNo);
        vecFldValues.addElement(dtSubmitDueDt);
        vecFldValues.addElement(dtSubmittedDt);
        vecFldValues.addElement(String.valueOf(dblBillOfEntryAmt));
        vecFldValues.addElement(strRemark);
        vecFldValues.addElement(strDocumentCode);
        vecFldValues.addElement(String.valueOf(lngDocumentNo));
        vecFldValues.addElement(strUserId);
        try {
            intRowID = dataCtlr.addNewRecord(intQryNo, vecFldTypes, vecFldValues);

        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        return intRowID;

    }

    /** Adds new record to Bill Reminder .
     * @throws javax.ejb.EJBException
     * @param dshBR
     * @return No of Rows inserted
     */
    public int addBillReminder(DHash dshBR) throws Exception {


        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String strBank = dshBR.getString("strBank");
        String strBranch = dshBR.getString("strBranch");
        String strBillScheme = dshBR.getString("strBillScheme");
        String strBillChequeType = dshBR.getString("strBillChequeType");
        String strBillSrlNo = dshBR.getString("strBillSrlNo");
        RowSet rs = null;
        try {
            rs = dataCtlr.getRowSet(8087);
            rs.first();
        } catch (Exception e) {
            System.out.println(" Data not found in BILLOFENTRYREG>>> " + e.getMessage());
        }
        long lngRemindNo = rs.getLong(1);

        System.out.println("lngRemindNo>>>>>>>>>> " + lngRemindNo);

        Date dtRemindDt = (Date) dshBR.getDate("dtRemindDt");
        String strRemindDt = sdf.format(dtRemindDt);

        java.util.Vector vecFldTypes = new java.util.Vector();
        java.util.Vector vecFldValues = new java.util.Vector();
        int intQryNo = 8086;
        int intRowID = 0;
        vecFldTypes.addElement("String");
        vecFldTypes.addElement("String");
        vecFldTypes.addElement("String");
        vecFldTypes.addElement("String");
        vecFldTypes.addElement("String");
        vecFldTypes.addElement("long");
        vecFldTypes.addElement("Date");

        vecFldValues.addElement(strBank);
        vecFldValues.addElement(strBranch);
        vecFldValues.addElement(strBillChequeType);
        vecFldValues.addElement(strBillScheme);
        vecFldValues.addElement(strBillSrlNo);
        vecFldValues.addElement(String.valueOf(lngRemindNo));
        vecFldValues.addElement(dtRemindDt);

        try {
            intRowID = dataCtlr.addNewRecord(intQryNo, vecFldTypes, vecFldValues);

        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        return intRowID;


    }

    /** Adds new records to Bill Of Entry and Bill Of Entry Reminder
     * @throws javax.ejb.EJBException
     * @param alstBillOfEntry
     * @param alstBillOfEntryReminders
     */
    public void addBillOfEntryReminders(ArrayList alstBillOfEntry, ArrayList alstBillOfEntryReminders) throws Exception {

        try {
            if (alstBillOfEntry != null) {
                for (int i = 0; i < alstBillOfEntry.size(); i++) {
                    try {
                        int f = addBillOfEntry((DHash) alstBillOfEntry.get(i));
                        if (f == 0) {
                            throw new Exception("records not inserted into BILLOFENTRYREG");
                        }
                    } catch (Exception e) {
                        throw new Exception(e.getMessage());
                    }
                }
            }

            if (alstBillOfEntryReminders != null) {
                for (int i = 0; i < alstBillOfEntryReminders.size(); i++) {
                    try {
                        int q = addBillReminder((DHash) alstBillOfEntryReminders.get(i));
                        if (q == 0) {
                            throw new Exception("records not inserted into BLOENTRYREMINDERS");
                        }
                    } catch (Exception e) {
                        throw new Exception(e.getMessage());
                    }
                }
            }



        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }


    }

    /** Do the IBN Entry
     * @param dshCustInfoDt
     * @param alstFOBCParam
     * @param strUserCode
     * @throws EJBException
     * @return
     */
    public ArrayList addNewIBN(DHash dshCustInfoDt, ArrayList alstFOBCParam, String strUserCode) throws Exception {

        ArrayList alstBillSrlNo = new ArrayList();
        Vector fldTypes = new Vector();
        Vector fldValues = new Vector();

        Object dsHO = null;
        Object dsSL = null;

        ArrayList alstFOBCDoc = (ArrayList) alstFOBCParam.get(1);
        ArrayList alstFOBCPayCond = (ArrayList) alstFOBCParam.get(2);
        DHash dshFOBCResult = (DHash) alstFOBCParam.get(3);
        ArrayList alstFOBCTrChg = (ArrayList) alstFOBCParam.get(4);
        ArrayList alstFOBCMerchandise = (ArrayList) alstFOBCParam.get(5);

        String strModule = dshCustInfoDt.getString("strModule");
        String strScheme = dshCustInfoDt.getString("strScheme");
        String strAccountNo = dshCustInfoDt.getString("strAccountNo");
        long lngAccountISN = 0;
        String strExporterAcctHolderOf = "";
        String strExporterBOCode = "";
        String strRemDirectThio = "";
        String strRMCAddress = "";
        String strRMCBank = "";
        String strRMCBranch = "";
        String strRMCCountry = "";
        String strCustomerOf = "T";
        String strBillMode = dshCustInfoDt.getString("strBillMode");
        String strBillCheqType = "B";
        String strStage = "E";
        String strDefBank = "";
        String strBillSchemeType = "IBN";
        String strChequeType = "B";
        String strTransType = "";

        int intBank = 0;

        int intExpID = dshCustInfoDt.getInt("intExporterCode");

        String strAction = null;
        long lngOwInstBatchNo = 0;
        Date dtDate = null;
        int intRequestCode = 5023;

        RowSet rsrsAllBillsIB = null;
        try {
            rsrsAllBillsIB = dataCtlr.getRowSet(intRequestCode);
        } catch (Exception e) {
            throw new EJBException("ln no 2152 BillsFOBCEntryCtlrEJB");
        }
        rsrsAllBillsIB.first();



        int intNextBuyerSellerCode = rsrsAllBillsIB.getInt(1) + 1;


        if (intExpID == 0) {
            if (!dshCustInfoDt.getString("strName").equals("")) {
                dshCustInfoDt.putInt("intBuyerSellerCode", intNextBuyerSellerCode);
            } else {
                dshCustInfoDt.putInt("intBuyerSellerCode", 0);
            }
        } else {
            dshCustInfoDt.putInt("intBuyerSellerCode", intExpID);
        }
        strExporterAcctHolderOf = dshCustInfoDt.getString("strExporterAcctHolderOf");
        String strBank = dshCustInfoDt.getString("strBank");
        String strBranch = dshCustInfoDt.getString("strBranch");
        String strBillScheme = dshCustInfoDt.getString("strBillScheme");

        String strBankCode = dshCustInfoDt.getString("strBank");
        String strBranchCode = dshCustInfoDt.getString("strBranch");
        String strBSchemeType = dshCustInfoDt.getString("strBillChequeType");

        double dblCalculateAmount = dshCustInfoDt.getDouble("dblCalculateAmount");
        double dblChargedAmount = dshCustInfoDt.getDouble("dblChargedAmount");
        Date dtCurrentDate = (Date) dshCustInfoDt.getDate("dtCurrentDate");
        double dblLCYequivalent = dshCustInfoDt.getDouble("dblLCYequivalent");

        double dblExchangeRate = dshCustInfoDt.getDouble("dblExchangeRate");
        double dblNotnlRate = dshCustInfoDt.getDouble("dblNotnlRate");

        double dblBillAmount = dshCustInfoDt.getDouble("dblBillAmount");
        String strBaseCurrency = dshCustInfoDt.getString("strBaseCurrency");
        String strCurrencyID = dshCustInfoDt.getString("strCurrencyID");

        try {

            String strNewFOBCSrNo = generateNextFOBCSrNo(strBank, strBranch, strBillScheme, strBillSchemeType);   //New billSrNo generate
            alstBillSrlNo.add(0, strNewFOBCSrNo);

            dshCustInfoDt.putString("strBillSrlNo", strNewFOBCSrNo);
            long lngRlsnBatchNo = 0;
            dshCustInfoDt.putLong("lngTempBatchNo", lngRlsnBatchNo);
            dshCustInfoDt.putLong("lngRlsnBatchNo1", lngRlsnBatchNo);

            //----------- Account Details -------------------------------------------

            Hashtable htParam = new Hashtable();
            htParam.put("Bank", strBank);
            htParam.put("Branch", strBranch);
            htParam.put("Module", dshCustInfoDt.getString("strModule"));
            htParam.put("Scheme", dshCustInfoDt.getString("strScheme"));
            htParam.put("AccountNo", dshCustInfoDt.getString("strAccountNo"));


            RowSet rs = null;
            try {
                rs = getAcctRs(htParam);
            } catch (Exception e) {
                throw new EJBException("Account is incvalid");
            }

            rs.first();
            long lngAccISN = rs.getLong("AccountISN");

            strModule = rs.getString("Module");
            strScheme = rs.getString("Scheme");
            strAccountNo = rs.getString("AccountNo");
            lngAccountISN = rs.getLong("AccountISN");

            String strName = dshCustInfoDt.getString("strCustomerName");
            String strAdd1 = dshCustInfoDt.getString("strCustomerAdd1");
            String strAdd2 = dshCustInfoDt.getString("strCustomerAdd2");
            String strAdd3 = dshCustInfoDt.getString("strCustomerAdd3");
            String strPinCode = dshCustInfoDt.getString("strCustomerPinCode");
            String strCity = dshCustInfoDt.getString("strCustomerCity");

            String strState = dshCustInfoDt.getString("strCustomerState");
            String strCountry = dshCustInfoDt.getString("strCustomerCountry");

            dshCustInfoDt.putString("strCustomerModule", strModule);
            dshCustInfoDt.putString("strCustomerScheme", strScheme);
            dshCustInfoDt.putString("strCustomerAcctNo", strAccountNo);
            dshCustInfoDt.putLong("lngCustomerISN", lngAccountISN);

            dshCustInfoDt.putString("strBillChequeType", strBillSchemeType);
            dshCustInfoDt.putString("strBillMode", strBillMode);
            dshCustInfoDt.putString("strCustomerOf", strCustomerOf);

            dshCustInfoDt.putString("strCustomerName", strName);
            dshCustInfoDt.putString("strCustomerAdd1", strAdd1);
            dshCustInfoDt.putString("strCustomerAdd2", strAdd2);
            dshCustInfoDt.putString("strCustomerAdd3", strAdd3);
            dshCustInfoDt.putString("strCustomerPinCode", strPinCode);
            dshCustInfoDt.putString("strCustomerCity", strCity);
            dshCustInfoDt.putString("strCustomerState", strState);
            dshCustInfoDt.putString("strCustomerCountry", strCountry);

            System.out.println("+++++++++++Before call to addFIBC(dhFIBC) while IBCENTRY >>>>>>>" + dshCustInfoDt);

            addFIBC(dshCustInfoDt);

            //-----------------------------------------------------------------------------------------------
            // Inserting Documents Details of IBN
            //-----------------------------------------------------------------------------------------------
            DHash dshIBDocKey = new DHash();
            dshIBDocKey.putString("strBank", strBank);
            dshIBDocKey.putString("strBranch", strBranch);
            dshIBDocKey.putString("strBillChequeType", strBSchemeType);
            dshIBDocKey.putString("strBillScheme", strBillScheme);
            dshIBDocKey.putString("strBillSrNo", strNewFOBCSrNo);

            boolean blnInsDoc = this.insertBillDocument(alstFOBCDoc, dshIBDocKey);

            //-----------------------------------------------------------------------------------------------
            // Inserting Payment Conditions Details of IBN
            //-----------------------------------------------------------------------------------------------
            DHash dshIBPayCondKey = new DHash();
            dshIBPayCondKey.putString("strBank", strBank);
            dshIBPayCondKey.putString("strBranch", strBranch);
            dshIBPayCondKey.putString("strBillChequeType", strBSchemeType);
            dshIBPayCondKey.putString("strBillScheme", strBillScheme);
            dshIBPayCondKey.putString("strBillSrNo", strNewFOBCSrNo);

            boolean blnInsPamtDoc = this.insertPaymentDoc(alstFOBCPayCond, dshIBPayCondKey);

            // Inserting Transfer Charges

            if (alstFOBCTrChg.size() > 0) {
                for (int i = 3; i < alstFOBCTrChg.size(); i++) {
                    DHash dsh = (DHash) alstFOBCTrChg.get(i);
                    dsh.putLong("lngRlsnBatchNo", lngRlsnBatchNo);
                    alstFOBCTrChg.set(i, dsh);
                }
            }


            boolean blnInserted;

            blnInserted = this.setTotalChargesNew(alstFOBCTrChg, strNewFOBCSrNo);

            //-------------------------------------------------------------------------------------------------
            // Inserting Importer Entry Details
            //-------------------------------------------------------------------------------------------------
            dshFOBCResult.putString("strBank", strBankCode);
            dshFOBCResult.putInt("intBuyerSellerCode", intNextBuyerSellerCode);
            dshFOBCResult.putString("strLocalForeign", "L");
            dshFOBCResult.putString("strBuyerSeller", "S");

            if (!dshFOBCResult.getString("strName").equals("") && intExpID == 0) {
                addNewImporter(dshFOBCResult);
            }
            //------------------------------------------------------------------------------------------------------
            // Inserting Bill Status History of IBC Bill
            //------------------------------------------------------------------------------------------------------
            strAction = "E";
            dshCustInfoDt.putString("strAction", strAction);
            dshCustInfoDt.putDate("dtActionDate", dtCurrentDate);
            dshCustInfoDt.putDouble("dblActionAmount", dblBillAmount);
            dshCustInfoDt.putString("strActionUserID", strUserCode);
            dshCustInfoDt.putDouble("dblActionExRate", 1);
            int i = this.getBillStatusHistry(dshCustInfoDt);

            // Inserting Merchandise Details of IBN
            //--------------------------------------------------------------------------------------------------------
            String strMEBankCode = strBankCode;
            String strMEBranchCode = strBranchCode;
            String strMEBillSchemeType = strBillSchemeType;
            String strNewBillSrlNo = strNewFOBCSrNo;
            //-----------------------------------------------------------------------------------------------------

            DHash dshMEResult = new DHash();
            dshMEResult.putString("strBank", strMEBankCode);
            dshMEResult.putString("strBranch", strMEBranchCode);
            dshMEResult.putString("strBillChqType", strMEBillSchemeType);
            dshMEResult.putString("strBillScheme", strBillScheme);
            dshMEResult.putString("strBillSrlNo", strNewBillSrlNo);

            boolean blnMEInsert = this.insertMerchandiseDet(dshMEResult, alstFOBCMerchandise);

        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        return alstBillSrlNo;
    }

    /** This Method Will Give Schedule No. and Batch no. according to ClearingType
     * passed for perticular Bank & Branch.
     * @param strBankCode
     * @param strBranchCode
     * @param strClearingType
     * @param strSchNo
     * @return Hashtable that contains ScheduleNo & LastBatchNo.
     */
    public Hashtable getScheduleBatchNos(String strBankCode, String strBranchCode, String strClearingType, String strSchNo) throws Exception {
        Hashtable htValues = new Hashtable();

// Get instance of Data Ctlr...
        DataCtlrHome objVarHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr objVarCtlr = objVarHome.create();
        // Single quotes are doubled so the values cannot break out of the SQL literals
        String strQuery = new StringBuffer()
                .append("select SCHEDULENO, SCHEDULEDATE, SCHEDULESTATUS, LASTBATCHNO, CLEARINGSRLNO ")
                .append("from OWSCHEDULES ")
                .append("where BANK='").append(String.valueOf(strBankCode).replace("'", "''"))
                .append("' AND BRANCH = '").append(String.valueOf(strBranchCode).replace("'", "''"))
                .append("' AND  CLEARINGTYPE='").append(String.valueOf(strClearingType).replace("'", "''"))
                .append("' AND SCHEDULENO='").append(String.valueOf(strSchNo).replace("'", "''"))
                .append("' AND SCHEDULESTATUS = 'O' ORDER BY SCHEDULENO ").toString();


// Get the Schedule information ....
        RowSet rsBtchInfo = objVarCtlr.getRowSet(strQuery);
        DHash dhshKey = null;
        RowSet rsBillsSchPara = null;
        if (rsBtchInfo.next()) {
            // Get the data...
            long lngSchNo = rsBtchInfo.getLong("ScheduleNo");
            long lngLastBtchNo = rsBtchInfo.getLong("LastBatchNo");
            long lngClrgSrlNo = rsBtchInfo.getLong("ClearingSrlNo");
            Date dtSchDate = rsBtchInfo.getDate("ScheduleDate");

            // Return the values...
            htValues.put("lngSchNo", new Long(lngSchNo));
            htValues.put("lngLastBtchNo", new Long(lngLastBtchNo));
            htValues.put("lngClrgSrlNo", new Long(lngClrgSrlNo));
            htValues.put("dtSchDate", dtSchDate);

        } else {
            throw new Exception("No Record is available for for the given scheduleno");
        }
        return htValues;
    }
}
