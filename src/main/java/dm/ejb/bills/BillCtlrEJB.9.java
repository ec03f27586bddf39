package dm.ejb.bills;

import dm.common.DateUtil;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.trans.InwardClearingCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that looks up, validates and records bills, their charges, batch numbers and
 * transfer entries through the data, validator, batch header, calculate and inward clearing
 * controllers.
 */
public class BillCtlrEJB implements SessionBean {
    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    private BtchHdrCtlr batchHdrCtlr;

    private CalculateCtlr calculateCtlr;
    private InwardClearingCtlr inwardClearingCtlr;

    private String billTypeCode = "C";

   /**
    * Its pattern decides which date text getChargeDtlIBC accepts for strRlsnBatchDt.
    */
   private SimpleDateFormat dateFormat;

    /**
     * Bank and instrument code are bound as two strings in that order. When valCheckRowSet rejects
     * the rowset, its cause is dropped and an EJBException naming the instrument code is thrown
     * instead.
     */
    public RowSet getInstrumentDesc(String bank, String
                                           instrumentCode) throws Exception {
        Vector paramDataTypes = new Vector();
        Vector paramValues = new Vector();
        paramDataTypes.add("String");
        paramDataTypes.add("String");

        paramValues.add(bank);
        paramValues.add(instrumentCode);
        RowSet rowSet = dataCtlr.getRowSet(185,
                                           paramDataTypes,
                                           paramValues);

        try {
            validatorCtlr.valCheckRowSet(rowSet);

        } catch (Exception e) {
            throw new EJBException(
                    "No Instrument Description Available for " + instrumentCode);
        }
        return rowSet;
    }

    /**
     * Data Entry Session.
     *        Description : 1 ) Gets NextNo
     *                      2 ) Gets Next BatchNo
     *        For transfer (TR) and cheque (CH) transactions the batch number
     *        comes from the next number sequence, otherwise from the last batch number.
     *
     * @param dhIBCDetailsHash
     * @return DHash dhBtchInfo
     * @throws Exception
     */
    public DHash getBatchIntrumentInfo(DHash dhIBCDetailsHash) throws Exception {
        DHash dhBtchInfo = new DHash();
        System.out.println("\n entered into the getBatchIntrumentInfo\n" +
                           dhIBCDetailsHash);
        String strBank = dhIBCDetailsHash.getString("strBank");
        String strBranch = dhIBCDetailsHash.getString("strBranch");
        String strSequenceType = dhIBCDetailsHash.getString("strSequenceType");
        // A next number is requested on every call, whatever the mode, before the mode is
        // examined.
        dhBtchInfo.putLong("lngNextNo", calculateCtlr.getNextNo(strSequenceType, strBank, strBranch));

        String strModeOfTxn = dhIBCDetailsHash.getString("strModeOfTxn");
        String strTemp = null;
        long lngTxn = 0;
        // A null mode fails here with NullPointerException.
        if (strModeOfTxn.equalsIgnoreCase("TR") ||
            strModeOfTxn.equalsIgnoreCase("CH")) {
            // TR uses sequence type B and CH uses C; the batch number then comes from that
            // sequence for this bank and branch.
            if (strModeOfTxn.equalsIgnoreCase("TR")) {
                strTemp = "B";
            } else {
                strTemp = "C";
            }
            dhBtchInfo.putLong("lngBatchNo",
                               calculateCtlr.getNextNo(strTemp, strBank, strBranch));
        } else {
            RowSet rsIBCLastScheduleNo = null;

            // skip checking of last outward schedule no once it is known
            if (dhIBCDetailsHash.getLong("LASTOWSCHEDULENO") != 0) {
                lngTxn = dhIBCDetailsHash.getLong("LASTOWSCHEDULENO");
                System.out.println("reached in cltr if" + lngTxn);
            } else {
                System.out.println("reached in cltr else");
                rsIBCLastScheduleNo = getLastOutScheduleNo(
                        dhIBCDetailsHash);
                rsIBCLastScheduleNo.beforeFirst();
                // Only the last row's value is kept; with no rows, lngTxn stays 0.
                while (rsIBCLastScheduleNo.next()) {
                    lngTxn = rsIBCLastScheduleNo.getLong("LastOutScheduleNo");
                }
            }
            // The schedule number is written back into the caller's hash, so a later call with the
            // same hash skips the lookup. When no row was found, 0 is stored, and the next call
            // looks it up again.
            dhIBCDetailsHash.putLong("LASTOWSCHEDULENO", lngTxn);

            RowSet rsIBCGetBatchNo = null;
            long lngBatchNo = 0;
            rsIBCGetBatchNo = getBatchNo(
                    dhIBCDetailsHash);
            rsIBCGetBatchNo.beforeFirst();
            // Only the last row counts; with no rows, the batch number stays 0.
            while (rsIBCGetBatchNo.next()) {
                lngBatchNo = rsIBCGetBatchNo.getLong("LastBatchNo");
            }
            dhBtchInfo.putLong("lngBatchNo",
                               lngBatchNo);
        }
        return dhBtchInfo;
    }

    /**
     * Data Entry Session.
     *        Description : Perform common validations such as :-
     *        1) Status of the bill
     *        Invokes    : Inquiry 5067, Inquiry 5060
     *
     * @param dhIBCDetailsHash
     * @return ArrayList
     * @throws Exception
     */
    public ArrayList checkValIBCBill(DHash dhIBCDetailsHash) throws Exception {
        ArrayList arrBillHistDets = new ArrayList();
        RowSet rsBillScheme = null;
        Vector vDataTypesBillOutBill = null;
        String strBank = dhIBCDetailsHash.getString("strBank");
        String strBranch = dhIBCDetailsHash.getString("strBranch");
        String strBillChequeType = dhIBCDetailsHash.getString(
                "strBillChequeType");
        String strBillScheme = dhIBCDetailsHash.getString("strBillScheme");
        // The serial number is read with getString under the key lngBillSrlNo and is passed on as
        // a string parameter.
        String strlngBillSrlNo = dhIBCDetailsHash.getString("lngBillSrlNo");

        // Five string parameters in order: bank, branch, bill cheque type, bill scheme, serial
        // number. The same two vectors are reused for inquiry 5060, so both inquiries must take
        // these same parameters.
        Vector paramDataTypes = new Vector();
        Vector paramValues = new Vector();
        paramDataTypes.addElement("String");
        paramDataTypes.addElement("String");
        paramDataTypes.addElement("String");
        paramDataTypes.addElement("String");
        paramDataTypes.addElement("String");
        paramValues.addElement(strBank);
        paramValues.addElement(strBranch);
        paramValues.addElement(strBillChequeType);
        paramValues.addElement(strBillScheme);
        paramValues.addElement(strlngBillSrlNo);
        try {
            rsBillScheme = dataCtlr.getRowSet(5067,
                                              paramDataTypes, paramValues);
            try {
                validatorCtlr.valCheckRowSet(rsBillScheme);
            } catch (Exception e) {
                throw new EJBException(
                        "There is no Bill for the BillSrlNo ");
            }
            // The status is checked before the controller rows are fetched, so a rejected status
            // stops the method before inquiry 5060 runs.
            validatorCtlr.valStatus(rsBillScheme, false);
            // The result order is fixed: index 0 holds the bill rows, index 1 the controller rows.
            arrBillHistDets.add(0, rsBillScheme);
            RowSet rsBillController = null;
            try {
                rsBillController = dataCtlr.getRowSet(5060, paramDataTypes,
                        paramValues);
                validatorCtlr.valCheckRowSet(rsBillController);
            } catch (Exception e) {
                RowSet rsBillsOutCFMaster = null;
                throw new EJBException(e.getMessage());
            }
            arrBillHistDets.add(1, rsBillController);

        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        return arrBillHistDets;
    }

    /**
     * Data Entry Session.
     *        Description : Perform common account validations through valAccount.
     *
     * @param dhIBCDetailsHash
     * @return ArrayList
     * @throws Exception
     */
    public ArrayList performAccountValidation(DHash dhIBCDetailsHash) throws
            Exception {

        ArrayList alAcctValInputs = new ArrayList();
        // The hash fields are passed to valAccount in its positional order, with the account
        // number taken from strAccountNo.
        alAcctValInputs = valAccount(dhIBCDetailsHash.getString(
                "strBank"),
                                     dhIBCDetailsHash.getString("strBranch"),
                                     dhIBCDetailsHash.getString("strModule"),
                                     dhIBCDetailsHash.getString("strScheme"),
                                     dhIBCDetailsHash.getString("strAccountNo"),
                                     dhIBCDetailsHash.getString("strTransType"),
                                     dhIBCDetailsHash.getLong(
                "lngAccountISN"));
        return alAcctValInputs;
    }

    /**
     * Data Entry Session.
     *        Description : 0.  Check that txn amount does not exceed the amount to realise
     *        1.  Validate the Amount
     * @param dhIBCDetailsHash
     * @return ArrayList
     * @throws Exception
     */
    public ArrayList checkDrAmount(DHash dhIBCDetailsHash) throws Exception {
        // Only a strictly larger amount is rejected. For example, 1000.00 against 1000.00 passes
        // and 1000.01 fails. Amount validation runs only after this check passes.
        if (dhIBCDetailsHash.getDouble("dblTxnAmount") >
            dhIBCDetailsHash.getDouble("dblAmtToRealise")) {
            throw new EJBException("Amount Exceeds Amount to be Realised");
        } else {
            ArrayList arrAmtValInputs = new ArrayList();
            // The account number is taken from strAccountNoAM here, not from strAccountNo as in
            // performAccountValidation.
            arrAmtValInputs = validateAmount(dhIBCDetailsHash.getString(
                    "strUser"),
                                             dhIBCDetailsHash.getString(
                    "strPassword"),
                                             dhIBCDetailsHash.getString(
                    "strBank"),
                                             dhIBCDetailsHash.getString(
                    "strBranch"),
                                             dhIBCDetailsHash.getString(
                    "strModule"),
                                             dhIBCDetailsHash.getString(
                    "strScheme"),
                                             dhIBCDetailsHash.getString(
                    "strAccountNoAM"),
                                             dhIBCDetailsHash.getString(
                    "strTransType"),
                                             dhIBCDetailsHash.getLong(
                    "lngAccountISN"),
                                             dhIBCDetailsHash.getDouble(
                    "dblTxnAmount"),
                                             dhIBCDetailsHash.getDouble(
                    "dblLCYEqv"));
            return arrAmtValInputs;
        }
    }

    /**
     * The Hashtable key names are what performAmountValidation receives. The user goes in as
     * strUserCode, not strUser. Primitives are boxed because Hashtable holds objects only, and
     * Hashtable.put throws NullPointerException on a null value, so every string argument must be
     * non-null.
     */
    private ArrayList validateAmount(String strUser, String strPassword, String strBank,
                                     String strBranch, String strModule,
                                     String strScheme, String strAccountNoAM,
                                     String strTransType, long lngAccountISN,
                                     double dblTxnAmount, double dblLCYEqv) throws
            Exception {
        ArrayList amtValInput = new ArrayList();
        Hashtable amtValInpHash = new Hashtable();
        amtValInpHash.put("strUserCode", strUser);
        amtValInpHash.put("strPassword", strPassword);
        amtValInpHash.put("strBank", strBank);
        amtValInpHash.put("strBranch", strBranch);
        amtValInpHash.put("strModule", strModule);
        amtValInpHash.put("strScheme", strScheme);
        amtValInpHash.put("strAccountNoAM", strAccountNoAM);
        amtValInpHash.put("strTransType", strTransType);
        amtValInpHash.put("lngAccountISN", new Long(lngAccountISN));
        amtValInpHash.put("dblTxnAmount", new Double(dblTxnAmount));
        amtValInpHash.put("dblLCYEqv", new Double(dblLCYEqv));

        try {

            amtValInput = inwardClearingCtlr.performAmountValidation(
                    amtValInpHash);
        } catch (Exception e) {
            // The cause message is appended with no separator.
            throw new EJBException("Problem with the valAmount" +
                                   e.getMessage());
        }

        return amtValInput;
    }

    //  Following is Developed For Creating Transfer Entries
    public RowSet getTransBatchDetails(DHash dhParam) throws Exception {
        // Transfer rows for one batch and account. The parameter order is batch number, batch
        // date, bank, branch, account ISN.
        System.out.println("***Into Transfer Detail");

        RowSet rsTransferDetails = null;

        String strBank = dhParam.getString("strBank");
        String strBranch = dhParam.getString("strBranch");
        long lngAccountIsn = dhParam.getLong("lngAccountISN");
        String strBatchDt = dhParam.getString("strBatchCrdate");
        long lngBatchNo = dhParam.getLong("lngBatchNo");

        int queryId=6178;
        Vector vDataTypes= new Vector();
        Vector vValues   = new Vector();

        vDataTypes.addElement("long");
        vDataTypes.addElement("Date");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("long");

        java.sql.Date sqlDt=null;
        // strBatchCrdate must be in dd-MMM-yyyy form: a two-digit day, a three-letter month and a
        // four-digit year.
        sqlDt = DateUtil.parseSqlDate(strBatchDt,"dd-MMM-yyyy");

        // Long values are passed as decimal text while their declared type stays long.
        vValues.addElement(String.valueOf(lngBatchNo));
        vValues.addElement(sqlDt);
        vValues.addElement(strBank);
        vValues.addElement(strBranch);
        vValues.addElement(String.valueOf(lngAccountIsn));

        rsTransferDetails = dataCtlr.getRowSet(queryId,
                                                vDataTypes,
                                                vValues);

        try {
            validatorCtlr.valCheckRowSet(rsTransferDetails);
            } catch (Exception e) {
                // Unlike the other lookups, this throws a plain Exception rather than
                // EJBException.
                throw new Exception("No Transfer Details Found");
            }
        System.out.println("***got the rowset Transfer Detail");

        return rsTransferDetails;
    }

    //  Following is Developed For Creating Transfer Entries
    public void insertTransferDtl(ArrayList arrParam)
                                      throws Exception {

        // arrParam is positional: 0 bank, 1 branch, 2 trans no, 3 batch no (Long), 4 module, 5
        // scheme, 6 account no, 7 account ISN (Long), 8 base currency, 9 amount (Double), 10
        // instrument type, 11 user, 12 from instrument, 13 to instrument, 14 credit date
        // (java.sql.Date), 15 exception code or null, 16 instrument no (Long), 17 instrument date.
        // A wrong type fails with ClassCastException, and a null in a Long or Double slot fails on
        // unboxing.
        String strBank = null;
        String strBranch = null;
        String strTransNo = null;
        long lngBatchNo = 0;
        String strModule = null;
        String strScheme = null;
        String strAccNo = null;
        long lngAccountIsn = 0;
        String strBaseCurr = null;
        double dblAmount = 0;
        String strInstType = null;
        String strUser = null;
        String strFromInstr = null;
        String strToInstr = null;
        Date dtCrDate = null;
        String strExcepCode = "";
        long lngInstrNo = 0;
        String strInstrDate = "";

        strBank = (String) arrParam.get(0);
        strBranch = (String) arrParam.get(1);
        strTransNo = (String) arrParam.get(2);
        lngBatchNo = (Long) arrParam.get(3);
        strModule = (String) arrParam.get(4);
        strScheme = (String) arrParam.get(5);
        strAccNo = (String) arrParam.get(6);
        lngAccountIsn = (Long) arrParam.get(7);
        strBaseCurr = (String) arrParam.get(8);
        dblAmount = (Double) arrParam.get(9);
        strInstType = (String) arrParam.get(10);
        strUser = (String) arrParam.get(11);
        strFromInstr = (String) arrParam.get(12);
        strToInstr = (String) arrParam.get(13);
        dtCrDate = (Date) arrParam.get(14);
        // A null exception code leaves the empty string, which marks the entry as not exceptional.
        if(arrParam.get(15) != null)
            strExcepCode = (String) arrParam.get(15);

        lngInstrNo = (Long) arrParam.get(16);
        strInstrDate = (String) arrParam.get(17);

        // For example, from CHQ1, trans T9 and to CHQ2 give "To Trans:CHQ1:T9:CHQ2".
        String strParticulars = "To Trans:"+strFromInstr+":"+strTransNo+":"+strToInstr;

        String strTxnType = "IBC";
        String strTxnStatus = "E";
        String strExceptionalTxn = "N";

        // Any non-empty exception code flags the transaction as exceptional.
        if (!strExcepCode.equals("")) {
            strExceptionalTxn = "Y";
        }
        // The exchange rate is fixed at 1, and the base currency is also sent as the instrument
        // currency.
        double dblExchRate = 1;
        String strEntryType = "D";
        if(arrParam.get(17) != null)
            strEntryType = (String)arrParam.get(19);

        String strBatchDate = "";
        Date dtDate = new Date(-1900, 00, 01);
        SimpleDateFormat sdf = dateFormat;
        String strCurDate = sdf.format(dtDate);

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
        String strDate = sdf1.format(dtCrDate);

        DHash dhValues = new DHash();
        try {
            System.out.println(
                    "=======b4 dhValues======" + dhValues);
            // The debit serial number and transaction count read here go into the contra entry
            // request. A failure is rewrapped with the cause message appended.
            dhValues = batchHdrCtlr.getRecordCount(strBank,
                    strBranch, lngBatchNo, dtCrDate);
        } catch (Exception e) {
            throw new EJBException("\nError in getRecordCount\n" +
                                   e.getMessage());
        }
        System.out.println("=======aFTER dhValues======" +
                           dhValues);
        int iCrCount = dhValues.getInt("CreditSrlNo");
        int iDrCount = dhValues.getInt("DebitSrlNo");
        int iTxnCount = dhValues.getInt("Count");
        System.out.println("=======strEntryType======" +
                           strEntryType);
        // Only entry types C and D, in either case, produce a contra entry. Any other type returns
        // without posting anything, and no error is raised.
        if ((strEntryType.equalsIgnoreCase("C")) ||
            (strEntryType.equalsIgnoreCase("D"))) {
            ArrayList arrContraVals = new ArrayList();
            DHash dhDrDr = new DHash();
            dhDrDr.putLong("BatchNo", lngBatchNo);
            dhDrDr.putInt("DrSr", iDrCount);
            dhDrDr.putDate("CurrentDay", dtCrDate);
            // The entry is marked TRDR, with transaction type IBC and status E, whether the entry
            // type is C or D.
            dhDrDr.putString("Ind", "TRDR");
            dhDrDr.putString("TxnType", strTxnType);
            dhDrDr.putString("Bank", strBank);
            dhDrDr.putString("Branch", strBranch);
            dhDrDr.putString("Module", strModule);
            dhDrDr.putString("Scheme", strScheme);
            dhDrDr.putString("Accno", strAccNo);
            dhDrDr.putLong("AccountISN", lngAccountIsn);
            dhDrDr.putString("BaseCurrency", strBaseCurr);
            dhDrDr.putDouble("Amount", dblAmount);
            dhDrDr.putDouble("ExchRate", dblExchRate);
            dhDrDr.putString("InstrumentType", strInstType);
            dhDrDr.putString("Particulars", strParticulars);
                dhDrDr.putString("TransStatus",strTxnStatus);
                dhDrDr.putString("ExceptionalTxn",strExceptionalTxn);
            dhDrDr.putString("UserId", strUser);
            dhDrDr.putLong("lngInstrNo", lngInstrNo);
            dhDrDr.putString("strInstrDate", strInstrDate);
                System.out.println(
                "=======dhDrDr======" + dhDrDr);
            DHash dhInstrumentCurr = new DHash();
            dhInstrumentCurr.putString("InstrumentCurr", strBaseCurr);
            dhDrDr.putString("strExcpCode", strExcepCode);
            // createContraEntriesCorD receives a positional list: 0 entry details, 1 instrument
            // currency, 2 entry type, 3 transaction count as Integer.
            arrContraVals.add(0, dhDrDr);
            arrContraVals.add(1, dhInstrumentCurr);
            arrContraVals.add(2, strEntryType);
            arrContraVals.add(3, new Integer(iTxnCount));
            batchHdrCtlr.createContraEntriesCorD(
                    arrContraVals);
        }
    }


    /**
     * Realisation phase of IBC.
     *         Adds a realisation batch record (query 5021).
     *
     * @param dhRealiseDetails
     * @return int iResult
     * @throws Exception
     */
    public int addRealisationBatchDetails(DHash dhRealiseDetails) throws
            Exception {
        int iResult = 0; //For controlling the Result of Insert

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

        // ==================Variables from the UI======================
        String strBank = dhRealiseDetails.getString("strBank");
        String strBranch = dhRealiseDetails.getString("strBranch");
        long lngRlsnBatchNo = dhRealiseDetails.getLong("lngRlsnBatchNo");

        String strRlsnBatchDt = sdf.format((Date) dhRealiseDetails.
                                 getDate("dtRlsnBatchDt"));
        String strBillChequeType = dhRealiseDetails.getString(
                "strBillChequeType");
        String strBillScheme = dhRealiseDetails.getString("strBillScheme");
        String strBillSrlNo = dhRealiseDetails.getString("strBillSrlNo");
        String strModule = dhRealiseDetails.getString("strModule");
        String strScheme = dhRealiseDetails.getString("strScheme");
        String strAccountNo = dhRealiseDetails.getString("strAccountNo");
        long lngAccountISN = dhRealiseDetails.getLong("lngAccountISN");
        double dblRealisedAmt = dhRealiseDetails.getDouble("dblRealisedAmt");
        double dblBaseCurrExRate = dhRealiseDetails.getDouble(
                "dblBaseCurrExRate");
        double dblAcctCurrExRate = dhRealiseDetails.getDouble(
                "dblAcctCurrExRate");
        String strFCrateUsed = dhRealiseDetails.getString("strFCrateUsed");

        int queryId=5021;
        Vector vDataTypes= new Vector();
        Vector vValues   = new Vector();

        // Fifteen parameters. The type list and value list are matched by position and must stay
        // in the same order.
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("long");
        vDataTypes.addElement("Date");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("long");
        vDataTypes.addElement("double");
        vDataTypes.addElement("double");
        vDataTypes.addElement("double");
        vDataTypes.addElement("String");

        vValues.addElement(strBank);
        vValues.addElement(strBranch);
        vValues.addElement(String.valueOf(lngRlsnBatchNo));
        vValues.addElement((Date) dhRealiseDetails.getDate("dtRlsnBatchDt"));
        vValues.addElement(strBillChequeType);
        vValues.addElement(strBillScheme);
        vValues.addElement(strBillSrlNo);
        vValues.addElement(strModule);
        vValues.addElement(strScheme);
        vValues.addElement(strAccountNo);
        vValues.addElement(String.valueOf(lngAccountISN));
        // Doubles are passed as their Double.toString text. For example, 1500.5 becomes "1500.5",
        // but 12000000.0 becomes "1.2E7", so the receiving side must accept exponent form.
        vValues.addElement(String.valueOf(dblRealisedAmt));
        vValues.addElement(String.valueOf(dblBaseCurrExRate+""));
        vValues.addElement(String.valueOf(dblAcctCurrExRate+""));
        vValues.addElement(strFCrateUsed);

        try{

            // iResult comes straight from addNewRecord; the 0 above is only its starting value.
            iResult=dataCtlr.addNewRecord(queryId,
                                          vDataTypes,
                                          vValues);
        }catch(Exception e){
            throw new EJBException(e.getMessage());
        }

        return iResult;
    }

    /**
     * Inward Bill Collections Session.
     * Validates the amount to realise by calling valRealiseAmtNew() of ValidatorCtlr.
     *
     * @param dhIBCChrgCalc
     * @throws Exception
     */
    public void chkIBCCharges(DHash dhIBCChrgCalc) throws Exception {

        // Any validation failure is rethrown as EJBException carrying only the original message.
        try {
            validatorCtlr.valRealiseAmtNew(dhIBCChrgCalc);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * Inward Bill Collections Session.
     * Description 1.  Gets the charges to be realised (query 5137) and validates
     *                 the amount to realise against them
     * 2.  Adds the bill charge info and the bill charge details
     * @return ArrayList
     * @throws Exception
     */
    public ArrayList getIBCCharges(DHash dhChrgParams, DHash dhBillParams) throws Exception {
        ArrayList arrIbcChrgsAndRealiseSummary = new ArrayList();

        // getChargeDtl throws when its rows are rejected, so the method stops before any amount
        // validation.
        RowSet rsChrgDtlRiz = getChargeDtl(dhChrgParams);

        // Result order: 0 entered charge rows, 1 charge history by charge code, 2 charge details.
        arrIbcChrgsAndRealiseSummary.add(0, rsChrgDtlRiz);

        DHash dhIBCAmtValInputs = new DHash();
        String strChargesFrom = dhChrgParams.getString("strChargesFrom");
        dhIBCAmtValInputs.putString("ChargesFrom", strChargesFrom);
        double dblCharges = 0;
        rsChrgDtlRiz.beforeFirst();
        // Charges are summed over all rows. For example, 25.00 and 10.50 give 35.50, which is
        // checked against the bill and realise amounts. The values are doubles, so sums can carry
        // small rounding differences.
        while (rsChrgDtlRiz.next()) {
            dblCharges += rsChrgDtlRiz.getDouble("ChargedAmount");
        }
        double dblAmtToRealise = dhChrgParams.getDouble("dblAmtToRealise");
        double dblBillsAmt = dhChrgParams.getDouble("dblBillsAmt");
        double dblOGBCharges = dhChrgParams.getDouble("dblOthBnkChrg");
        double dblRealAmount = dhChrgParams.getDouble("dblRealAmount");

        dhIBCAmtValInputs.putDouble("Charges", dblCharges);
        dhIBCAmtValInputs.putString("ChargesFrom", strChargesFrom);
        dhIBCAmtValInputs.putDouble("BillsAmount", dblBillsAmt);
        dhIBCAmtValInputs.putDouble("AmountToRealise", dblAmtToRealise);
        try {
            validatorCtlr.valRealiseAmtNew(dhIBCAmtValInputs);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        dhIBCAmtValInputs.putDouble("OthBnkCharges", dblOGBCharges);
        dhIBCAmtValInputs.putDouble("RealAmount", dblRealAmount);

        // getBillChargesInfo reads strChargeCode from dhBillParams, so that key must be set there
        // as well as the bill keys.
        RowSet rsBillHistChrgDtls = getBillChargesInfo(dhBillParams);
        arrIbcChrgsAndRealiseSummary.add(1, rsBillHistChrgDtls);

        // A fresh hash carries only the five keys getBillChargesDtls reads. The serial number
        // stays a string under lngBillSrlNo.
        DHash dhBillHistDtls = new DHash();
        dhBillHistDtls.putString("strBank", dhBillParams.getString("strBank"));
        dhBillHistDtls.putString("strBranch", dhBillParams.getString("strBranch"));
        dhBillHistDtls.putString("strBillChequeType", dhBillParams.getString("strBillChequeType"));
        dhBillHistDtls.putString("strBillScheme", dhBillParams.getString("strBillScheme"));
        dhBillHistDtls.putString("lngBillSrlNo", dhBillParams.getString("lngBillSrlNo"));
        arrIbcChrgsAndRealiseSummary.add(2, getBillChargesDtls(dhBillHistDtls));

        return arrIbcChrgsAndRealiseSummary;
    }

    public RowSet getChargeDtl(DHash strChargeBillDet) throws Exception {
        // Charge history rows for one bill with status E as the sixth parameter. A rejected result
        // becomes EJBException, and the outer catch rewraps it with the same message.
        RowSet rsChrgDtlRiz = null;
        String strBank = strChargeBillDet.getString("strBank");
        String strBranch = strChargeBillDet.getString("strBranch");
        String strBillChequeType = strChargeBillDet.getString("strBillChequeType");
        String strBillScheme = strChargeBillDet.getString("strBillScheme");
        String strlngBillSrlNo = strChargeBillDet.getString("lngBillSrlNo");
        // To Vectors
        Vector vDataTypes = new Vector();
        Vector vValues = new Vector();

        //DataTypes
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");

        //Values
        vValues.addElement(strBank);
        vValues.addElement(strBranch);
        vValues.addElement(strBillChequeType);
        vValues.addElement(strBillScheme);
        vValues.addElement(strlngBillSrlNo);
        vValues.addElement("E");

        try {
            rsChrgDtlRiz = dataCtlr.getRowSet(5137, vDataTypes, vValues);
            try {
                validatorCtlr.valCheckRowSet(rsChrgDtlRiz);
            } catch (Exception e) {
                throw new EJBException(
                        "There is no Bill charge History for the BillSrlNo ");
           }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }

        return rsChrgDtlRiz;
    }

	// Returns the charge rows with status "R" and with status "E"; an empty result is null
	public ArrayList getChargeDtlEnt(DHash strChargeBillDet) throws Exception {

		// Both queries take the same six parameters and differ only in the status value. The type
		// vector is reused for the second query, so both must stay six strings.
		RowSet rsChrgDtl = null;
		RowSet rsChrgDtlIz = null;
		RowSet rsChrgDtlRiz = null;

		String strBank = strChargeBillDet.getString("strBank");
		String strBranch = strChargeBillDet.getString("strBranch");
		String strBillChequeType = strChargeBillDet.getString("strBillChequeType");
		String strBillScheme = strChargeBillDet.getString("strBillScheme");
		String strlngBillSrlNo = strChargeBillDet.getString("lngBillSrlNo");
		// To Vectors
		Vector vDataTypes = new Vector();
		Vector vValues = new Vector();

		//DataTypes
		vDataTypes.addElement("String");
		vDataTypes.addElement("String");
		vDataTypes.addElement("String");
		vDataTypes.addElement("String");
		vDataTypes.addElement("String");
		vDataTypes.addElement("String");

		//Values
		vValues.addElement(strBank);
		vValues.addElement(strBranch);
		vValues.addElement(strBillChequeType);
		vValues.addElement(strBillScheme);
		vValues.addElement(strlngBillSrlNo);
		vValues.addElement("R");

		try {
			rsChrgDtlRiz = dataCtlr.getRowSet(6172, vDataTypes, vValues);
			try {
				validatorCtlr.valCheckRowSet(rsChrgDtlRiz);
			} catch (Exception e) {
				// An empty or rejected result is stored as null instead of raising an error, so
				// callers must check each of the two slots.
				rsChrgDtlRiz = null;
			}

			// A fresh value vector is built for the second query instead of editing the first.
			vValues = new Vector();
			vValues.addElement(strBank);
			vValues.addElement(strBranch);
			vValues.addElement(strBillChequeType);
			vValues.addElement(strBillScheme);
			vValues.addElement(strlngBillSrlNo);
			vValues.addElement("E");

			rsChrgDtlIz = dataCtlr.getRowSet(6172, vDataTypes, vValues);
			try {
				validatorCtlr.valCheckRowSet(rsChrgDtlIz);
			} catch (Exception e) {
				rsChrgDtlIz = null;
			}

		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
		ArrayList rsChargesDetailEntAndRiz = new ArrayList();
		rsChargesDetailEntAndRiz.add(0, rsChrgDtlRiz);
		rsChargesDetailEntAndRiz.add(1, rsChrgDtlIz);

		return rsChargesDetailEntAndRiz;
	}

    public RowSet getChargeDtlIBC(DHash strChargeBillDet) throws Exception {
        RowSet rsChrgDtlRiz = null;
        String strBank = strChargeBillDet.getString("strBank");
        String strBranch = strChargeBillDet.getString("strBranch");
        String strBillChequeType = strChargeBillDet.getString("strBillChequeType");
        String strBillScheme = strChargeBillDet.getString("strBillScheme");
        long lngRlsnBatchNo = strChargeBillDet.getLong("lngRlsnBatchNo");
        String strRlsnBatchDt = strChargeBillDet.getString("strRlsnBatchDt");

        String strlngBillSrlNo = strChargeBillDet.getString("lngBillSrlNo");
        // To Vectors
        Vector vDataTypes = new Vector();
        Vector vValues = new Vector();

        //DataTypes
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("long");
        vDataTypes.addElement("String");

        //Values
        vValues.addElement(strBank);
        vValues.addElement(strBranch);
        vValues.addElement(strBillChequeType);
        vValues.addElement(strBillScheme);
        vValues.addElement(strlngBillSrlNo);
        vValues.addElement(String.valueOf(lngRlsnBatchNo));
        vValues.addElement(strRlsnBatchDt);

        // The seven ? markers bind by position to the params array: bank, branch, cheque type,
        // scheme, serial number, batch number as Long, batch date as a SQL date.
        String strquery = "select ChargeCode,CalculatedAmount,ChargedAmount"+
                " from BillChargeHist where Bank=? AND Branch=?"+
                " AND BillChequeType=?"+
                " AND BillScheme=?"+
                " AND BillSrlNo=?" +
                " AND RLSNBATCHNO=?" +
                " AND RLSNBATCHDT=?";

        // strRlsnBatchDt must match dateFormat's pattern. It is parsed while the params array is
        // built, before the try block, so a ParseException reaches the caller as it is instead of
        // being wrapped in EJBException.
        Object[] params = {strBank, strBranch, strBillChequeType,
                                 strBillScheme,strlngBillSrlNo,new Long( lngRlsnBatchNo),
                                                                              DateUtil.parseSqlDate(dateFormat.parse(strRlsnBatchDt))} ;

        try {
            rsChrgDtlRiz = getDataMgr().getRowSet(strquery,params);
            try {
                validatorCtlr.valCheckRowSet(rsChrgDtlRiz);
            } catch (Exception e) {
                throw new EJBException(
                        "There is no Bill charge History for the BillSrlNo ");
           }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }

        return rsChrgDtlRiz;
    }
    /**
     * Charge history filtered by charge code. Its fifth parameter is strChargeCode, not the serial
     * number used by the other charge lookups.
     */
    public RowSet getBillChargesInfo(DHash param) throws Exception {
        RowSet rsBillChargeHist = null;
        String strBank = param.getString("strBank");
        String strBranch = param.getString("strBranch");
        String strBillChequeType = param.getString("strBillChequeType");
        String strBillScheme = param.getString("strBillScheme");
        String strlngBillSrlNo = param.getString("lngBillSrlNo");
        String strChargeCode = param.getString("strChargeCode");

        Vector vDataTypes = new Vector();
        Vector vValues = new Vector();

        //DataTypes
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");

        //Values
        vValues.addElement(strBank);
        vValues.addElement(strBranch);
        vValues.addElement(strBillChequeType);
        vValues.addElement(strBillScheme);
        vValues.addElement(strChargeCode);

        try {
            rsBillChargeHist = dataCtlr.getRowSet(5037, vDataTypes, vValues);
            try {
                validatorCtlr.valCheckRowSet(rsBillChargeHist);
            } catch (Exception e) {
                throw new EJBException(
                        "There is no Bill charge History for the BillSrlNo ");
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        return rsBillChargeHist;
    }

    /**
     * Nine string parameters: bank, branch, cheque type and scheme appear twice, and the second
     * group is followed by the serial number. The type and value vectors must stay in step if
     * either group changes.
     */
    public RowSet getBillChargesDtls(DHash param) throws Exception {
        RowSet rsBillChargeHist = null;
        String strBank = param.getString("strBank");
        String strBranch = param.getString("strBranch");
        String strBillChequeType = param.getString("strBillChequeType");
        String strBillScheme = param.getString("strBillScheme");
        String strlngBillSrlNo = param.getString("lngBillSrlNo");

        Vector vDataTypes = new Vector();
        Vector vValues = new Vector();

        //DataTypes
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");



        //Values
        vValues.addElement(strBank);
        vValues.addElement(strBranch);
        vValues.addElement(strBillChequeType);
        vValues.addElement(strBillScheme);

        vValues.addElement(strBank);
        vValues.addElement(strBranch);
        vValues.addElement(strBillChequeType);
        vValues.addElement(strBillScheme);
        vValues.addElement(strlngBillSrlNo);

        try {
            rsBillChargeHist = dataCtlr.getRowSet(5119, vDataTypes, vValues);
            try {
                validatorCtlr.valCheckRowSet(rsBillChargeHist);
            } catch (Exception e) {
                throw new EJBException("There is no Bill charge History for the BillSrlNo ");
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }

        return rsBillChargeHist;
    }

}
