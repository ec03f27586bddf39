package dm.ejb.common;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that reads transfer parameters and writes transfer detail, header and account
 * master records through the DataCtlr bean, using numbered queries whose parameters are bound by
 * position.
 */
public class BtchHdrCtlrEJB implements SessionBean {

    public String bankCode;
    public String branchCode2;
    /**
     * Reassigned by both createTransCmplx1 overloads before use. SimpleDateFormat keeps mutable
     * state, so one instance must not format for concurrent calls.
     */
    public SimpleDateFormat dateFormat;

    /**
     * Returns three row sets at fixed positions: 0 from query 7007 with bank and transaction
     * currency, 1 from 7007 with bank and account currency, 2 from 7012 with bank and module.
     * Callers read them by index, so the order must not change.
     */
    public ArrayList getTransParam(DHash dht) throws Exception {
        String strBankCode = null;
        String strTxnModule = null;
        String strTransCurrencyCode = null;
        String strAcctCurrencyCode = null;
        int queryId = 0;
        RowSet rsTranMaster = null;
        RowSet rsAccountMaster = null;
        RowSet rsCharges = null;
        DataCtlr dcBankTrn = null;
        DataCtlrHome dcHomeBankTrn = null;
        EJBHomeCache ejbHomeCache = new EJBHomeCache();
        dcHomeBankTrn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dcBankTrn = dcHomeBankTrn.create();

        strBankCode = dht.getString("Bank");
        strTxnModule = dht.getString("Module");
        strTransCurrencyCode = dht.getString("TransCurrency");
        strAcctCurrencyCode = dht.getString("AcctCurrency");
        queryId = 7007;
        Vector varTypVct = new Vector();
        Vector varValVct = new Vector();
        Vector varValVct1 = new Vector();
        varTypVct.addElement("String");
        varTypVct.addElement("String");
        varValVct.addElement((String) strBankCode);
        varValVct.addElement((String) strTransCurrencyCode);
        rsTranMaster = dcBankTrn.getRowSet(queryId, varTypVct, varValVct);
        varValVct1.addElement((String) strBankCode);
        varValVct1.addElement((String) strAcctCurrencyCode);
        // The same type vector serves all three queries because each binds two String values. When
        // both currencies are equal, positions 0 and 1 hold results of identical queries.
        rsAccountMaster = dcBankTrn.getRowSet(queryId, varTypVct, varValVct1);
        queryId = 7012;
        Vector varValVct2 = new Vector();
        varValVct2.addElement((String) strBankCode);
        varValVct2.addElement((String) strTxnModule);
        rsCharges = dcBankTrn.getRowSet(queryId, varTypVct, varValVct2);
        ArrayList arrLst = new ArrayList();
        arrLst.add(0, rsTranMaster);
        arrLst.add(1, rsAccountMaster);
        arrLst.add(2, rsCharges);
        dcBankTrn = null;
        dcHomeBankTrn = null;
        ejbHomeCache = null;
        return arrLst;
    }

    public boolean updateAccountMaster(String strIndicator, double dblAmount,
            long lngAcctIsn) throws Exception {
        int queryId = 0;

        DataCtlr dii = null;
        DataCtlrHome dhi = null;
        EJBHomeCache ci = new EJBHomeCache();
        dhi = (DataCtlrHome) ci.getHome("DataCtlr");
        dii = dhi.create();
        // Only TRCR, in any case, selects query 7010; every other indicator, including TRDR and
        // unknown values, selects 7011. A null indicator throws NullPointerException here.
        if (strIndicator.equalsIgnoreCase("TRCR")) {
            queryId = 7010;
        } else {
            queryId = 7011;
        }
        Vector varTypVct = new Vector();
        Vector varValVct = new Vector();
        varTypVct.addElement("double");
        varTypVct.addElement("long");
        // Values are sent as strings from String.valueOf, so amounts of ten million or more take
        // exponent form: 10000000.0 is sent as "1.0E7".
        varValVct.addElement((String) String.valueOf(dblAmount));
        varValVct.addElement((String) String.valueOf(lngAcctIsn));
        // A zero row count ends the call with EJBException; otherwise the method returns true and
        // never returns false.
        if (dii.updateRecord(queryId, varTypVct, varValVct) == 0) {
            throw new EJBException("Failed to Update Account Master LINE NO 3258");
        }
        dii = null;
        dhi = null;
        ci = null;
        return true;
    }

    /**
     * Writes a credit and a debit transfer detail row through query 6129, then updates the account
     * master for the debit batch. Either insert affecting no rows throws EJBException before the
     * later steps run.
     */
    public boolean createTransCmplx1(DHash dhtTCR, DHash dhtTDR) throws
            Exception {
        String TxnCodeCr = "TRCR";
        String TxnCodeDr = "TRDR";
        int queryId = 0;

        // credit leg (TRCR)
        long lngTcrBatchNo = 0;
        int intTcrCreditSr = 0;
        java.util.Date dtTcrCurrentDay = new java.util.Date();
        String strTcrTxnType = null;
        String strTcrBank = null;
        String strTcrBranch = null;
        String strTcrCreditModule = null;
        String strTcrCreditScheme = null;
        String strTcrCreditAccno = null;
        String strTcrCurrencyCode = null;
        long lngTcrCreditAccountIsn = 0;
        double dblTcrAmount = 0.0;
        double dblTcrExchangeRate = 0.0;
        double dblTcrLCYAmount = 0.0;
        String strTcrInstrumentType = null;
        String strTcrParticulars = null;
        String strTcrTransStatus = null;
        String strTcrExceptionalTxn = null;
        String strTcrUserId = null;
        String strExcpCode = "";
        // debit leg (TRDR)
        long lngTdrBatchNo = 0;
        int intTdrDebitSr = 0;
        java.util.Date dtTdrCurrentDay = new java.util.Date();
        String strTdrTxnType = null;
        String strTdrBank = null;
        String strTdrBranch = null;
        String strTdrDebitModule = null;
        String strTdrDebitScheme = null;
        String strTdrDebitAccno = null;
        String strTdrCurrencyCode = null;
        long lngTdrDebitAccountIsn = 0L;
        double dblTdrAmount = 0.0;
        double dblTdrExchangeRate = 0.0;
        double dblTdrLCYAmount = 0.0;
        String strTdrInstrumentType = null;
        String strTdrParticulars = null;
        String strTdrTransStatus = null;
        String strTdrExceptionalTxn = null;
        String strTdrUserId = null;
        String strTdrExcpCode = "";
        DataCtlr dii = null;
        DataCtlrHome dhi = null;
        EJBHomeCache ci = new EJBHomeCache();
        dhi = (DataCtlrHome) ci.getHome("DataCtlr");
        dii = dhi.create();

        Vector varTypVct = new Vector();
        Vector varValVct = new Vector();

        // read the credit leg
        lngTcrBatchNo = dhtTCR.getLong("BatchNo");
        intTcrCreditSr = dhtTCR.getInt("CreditSr");
        dtTcrCurrentDay = dhtTCR.getDate("CurrentDay");
        strTcrTxnType = dhtTCR.getString("TxnType");
        strTcrBank = dhtTCR.getString("Bank");
        strTcrBranch = dhtTCR.getString("Branch");
        strTcrCreditModule = dhtTCR.getString("CreditModule");
        strTcrCreditScheme = dhtTCR.getString("CreditScheme");
        strTcrCreditAccno = dhtTCR.getString("CreditAccno");
        lngTcrCreditAccountIsn = dhtTCR.getLong("CreditAccountISN");
        strTcrCurrencyCode = dhtTCR.getString("CurrencyCode");
        dblTcrAmount = dhtTCR.getDouble("Amount");
        dblTcrExchangeRate = dhtTCR.getDouble("ExchangeRate");
        dblTcrLCYAmount = dhtTCR.getDouble("LCYAmount");
        strTcrInstrumentType = dhtTCR.getString("InstrumentType");
        strTcrParticulars = dhtTCR.getString("Particulars");
        strTcrTransStatus = dhtTCR.getString("TransStatus");
        strTcrExceptionalTxn = dhtTCR.getString("ExceptionalTxn");
        strTcrUserId = dhtTCR.getString("UserId");
        // The exception code is optional: when the key is absent the empty string is bound, and
        // when present its value is cast to String as stored.
        if (dhtTCR.containsKey("strExcpCode")) {
            strExcpCode = (String) dhtTCR.get("strExcpCode");

        }

        String currentDateT = null;
        // The day is formatted as a two-digit day, an abbreviated month name in the default locale
        // and a four-digit year; this same field formats the debit day below.
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        currentDateT = dateFormat.format(dtTcrCurrentDay);

        java.util.Date now = new java.util.Date();
        SimpleDateFormat shortTime = new SimpleDateFormat("hh:mm a");
        String dateStringTime = shortTime.format(now);
        String currentDateTime = new StringBuffer().append(currentDateT).append(
                dateStringTime).toString();
        // The value bound as the date-time column is what appendTimestamp returns for the
        // formatted day.
        currentDateTime = appendTimestamp(currentDateT);
        // read the debit leg
        lngTdrBatchNo = dhtTDR.getLong("BatchNo");
        // The debit serial is read from key "intDebitSr" while the credit serial uses "CreditSr";
        // callers must fill the debit map under that exact key.
        intTdrDebitSr = dhtTDR.getInt("intDebitSr");
        dtTdrCurrentDay = dhtTDR.getDate("CurrentDay");
        strTdrTxnType = dhtTDR.getString("TxnType");
        strTdrBank = dhtTDR.getString("Bank");
        strTdrBranch = dhtTDR.getString("Branch");
        strTdrDebitModule = dhtTDR.getString("DebitModule");
        strTdrDebitScheme = dhtTDR.getString("DebitScheme");
        strTdrDebitAccno = dhtTDR.getString("DebitAccno");
        lngTdrDebitAccountIsn = dhtTDR.getLong("DebitAccountISN");
        strTdrCurrencyCode = dhtTDR.getString("CurrencyCode");
        dblTdrAmount = dhtTDR.getDouble("Amount");
        dblTdrExchangeRate = dhtTDR.getDouble("ExchangeRate");
        dblTdrLCYAmount = dhtTDR.getDouble("LCYAmount");
        strTdrInstrumentType = dhtTDR.getString("InstrumentType");
        strTdrParticulars = dhtTDR.getString("Particulars");
        strTdrTransStatus = dhtTDR.getString("TransStatus");
        strTdrExceptionalTxn = dhtTDR.getString("ExceptionalTxn");
        strTdrUserId = dhtTDR.getString("UserId");

        if (dhtTDR.containsKey("strExcpCode")) {

            strTdrExcpCode = (String) dhtTDR.get("strExcpCode");
        }
        // Relies on dateFormat having been set above for the credit leg; moving that assignment
        // after this line would throw NullPointerException while the field is still null.
        String currentDateT1 = dateFormat.format(dtTdrCurrentDay);
        String dateStringTime1 = shortTime.format(now);

        String currentDateTime1 = new StringBuffer().append(currentDateT1).
                append(dateStringTime1).toString();
        currentDateTime1 = appendTimestamp(currentDateT1);

        // insert the credit transfer detail
        queryId = 6129;
        // Query 6129 takes 24 parameters bound by position; each type in varTypVct pairs with the
        // value at the same index in varValVct. The formatted day is bound twice (3rd and 19th),
        // the leg code TRCR is 4th and a fixed "N" is 23rd. The debit insert below must keep the
        // same layout.
        varTypVct.addElement("long");
        varValVct.addElement((String) String.valueOf(lngTcrBatchNo));
        varTypVct.addElement("int");
        varValVct.addElement((String) String.valueOf(intTcrCreditSr));
        varTypVct.addElement("String");
        varValVct.addElement((String) currentDateT);
        varTypVct.addElement("String");
        varValVct.addElement((String) TxnCodeCr);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrTxnType);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrBank);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrBranch);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrCreditModule);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrCreditScheme);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrCreditAccno);
        varTypVct.addElement("long");
        varValVct.addElement((String) String.valueOf(lngTcrCreditAccountIsn));
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrCurrencyCode);
        varTypVct.addElement("double");
        varValVct.addElement((String) String.valueOf(dblTcrAmount));
        varTypVct.addElement("double");
        varValVct.addElement((String) String.valueOf(dblTcrExchangeRate));
        varTypVct.addElement("double");
        varValVct.addElement((String) String.valueOf(dblTcrLCYAmount));
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrInstrumentType);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrParticulars);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrTransStatus);
        varTypVct.addElement("String");
        varValVct.addElement((String) currentDateT);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrExceptionalTxn);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrUserId);
        varTypVct.addElement("String");
        varValVct.addElement((String) currentDateTime);
        varTypVct.addElement("String");
        varValVct.addElement((String) "N");
        varTypVct.addElement("String");
        varValVct.addElement((String) strExcpCode);

        // A zero row count throws EJBException, so the debit row is never attempted after a failed
        // credit insert.
        if (dii.addNewRecord(queryId, varTypVct, varValVct) == 0) {
            throw new EJBException(
                    " Failed to Insert Record In Transfer Detail LINE NO 3294");
        }
        // Fresh vectors are needed because the credit parameters were already handed to
        // addNewRecord; appending to the old ones would send 48 values for a 24-value statement.
        varTypVct = new Vector();
        varValVct = new Vector();
        // insert the debit transfer detail
        queryId = 6129;

        varTypVct.addElement("long");
        varValVct.addElement((String) String.valueOf(lngTdrBatchNo));
        varTypVct.addElement("int");
        varValVct.addElement((String) String.valueOf(intTdrDebitSr));
        varTypVct.addElement("String");
        varValVct.addElement((String) currentDateT1);
        varTypVct.addElement("String");
        varValVct.addElement((String) TxnCodeDr);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrTxnType);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrBank);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrBranch);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrDebitModule);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrDebitScheme);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrDebitAccno);
        varTypVct.addElement("long");
        varValVct.addElement((String) String.valueOf(lngTdrDebitAccountIsn));
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrCurrencyCode);
        varTypVct.addElement("double");
        varValVct.addElement((String) String.valueOf(dblTdrAmount));
        varTypVct.addElement("double");
        varValVct.addElement((String) String.valueOf(dblTdrExchangeRate));
        varTypVct.addElement("double");
        varValVct.addElement((String) String.valueOf(dblTdrLCYAmount));
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrInstrumentType);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrParticulars);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrTransStatus);
        varTypVct.addElement("String");
        varValVct.addElement((String) currentDateT1);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrExceptionalTxn);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrUserId);
        varTypVct.addElement("String");
        varValVct.addElement((String) currentDateTime1);
        varTypVct.addElement("String");
        varValVct.addElement((String) "N");
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrExcpCode);

        if (dii.addNewRecord(queryId, varTypVct, varValVct) == 0) {
            throw new EJBException(
                    " Failed to Insert Record In Transfer Detail LINE NO 3418");
        }

        // update account master for the debit batch
        DHash dhtMA = new DHash();
        dhtMA.putString("strBank", strTdrBank);
        dhtMA.putString("strBranch", strTdrBranch);
        dhtMA.putLong("lngBatchNo", lngTdrBatchNo);
        dhtMA.putDate("dtBatchCreateDate", dtTdrCurrentDay);
        // The account master step uses only the debit leg's bank, branch, batch and day; no
        // credit-leg value reaches it. selectBatchRec runs first on the same map, since its result
        // is an argument.
        updateAccountMaster(dhtMA, selectBatchRec(dhtMA));

        dhtMA = null;
        return true;
    }

    /**
     * Skips detail rows with non-positive amounts, inserts or updates the transfer header by
     * actionCode, and updates each leg's account master unless its module has product type OT.
     */
    public boolean createTransCmplx1(DHash dhtTCR, DHash dhtTDR, int actionCode) throws Exception {
        String TxnCodeCr = "TRCR";
        String TxnCodeDr = "TRDR";
        int queryId = 0;

        // credit leg (TRCR)
        long lngTcrBatchNo = 0;
        int intTcrCreditSr = 0;
        java.util.Date dtTcrCurrentDay = new java.util.Date();
        String strTcrTxnType = null;
        String strTcrBank = null;
        String strTcrBranch = null;
        String strTcrCreditModule = null;
        String strTcrCreditScheme = null;
        String strTcrCreditAccno = null;
        String strTcrCurrencyCode = null;
        long lngTcrCreditAccountIsn = 0;
        double dblTcrAmount = 0.0;
        double dblTcrExchangeRate = 0.0;
        double dblTcrLCYAmount = 0.0;
        String strTcrInstrumentType = null;
        String strTcrParticulars = null;
        String strTcrTransStatus = null;
        String strTcrExceptionalTxn = null;
        String strTcrUserId = null;
        String strExcpCode = "";
        // debit leg (TRDR)
        long lngTdrBatchNo = 0;
        int intTdrDebitSr = 0;
        java.util.Date dtTdrCurrentDay = new java.util.Date();
        String strTdrTxnType = null;
        String strTdrBank = null;
        String strTdrBranch = null;
        String strTdrDebitModule = null;
        String strTdrDebitScheme = null;
        String strTdrDebitAccno = null;
        String strTdrCurrencyCode = null;
        long lngTdrDebitAccountIsn = 0L;
        double dblTdrAmount = 0.0;
        double dblTdrExchangeRate = 0.0;
        double dblTdrLCYAmount = 0.0;
        String strTdrInstrumentType = null;
        String strTdrParticulars = null;
        String strTdrTransStatus = null;
        String strTdrExceptionalTxn = null;
        String strTdrUserId = null;
        String strTdrExcpCode = "";
        DataCtlr dii = null;
        DataCtlrHome dhi = null;
        EJBHomeCache ci = new EJBHomeCache();
        dhi = (DataCtlrHome) ci.getHome("DataCtlr");
        dii = dhi.create();

        ValidatorCtlrHome vch = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
        ValidatorCtlr vc = vch.create();

        Vector varTypVct = new Vector();
        Vector varValVct = new Vector();

        // read the credit leg
        lngTcrBatchNo = dhtTCR.getLong("BatchNo");
        intTcrCreditSr = dhtTCR.getInt("CreditSr");
        dtTcrCurrentDay = dhtTCR.getDate("CurrentDay");
        strTcrTxnType = dhtTCR.getString("TxnType");
        strTcrBank = dhtTCR.getString("Bank");
        strTcrBranch = dhtTCR.getString("Branch");
        strTcrCreditModule = dhtTCR.getString("CreditModule");
        strTcrCreditScheme = dhtTCR.getString("CreditScheme");
        strTcrCreditAccno = dhtTCR.getString("CreditAccno");
        lngTcrCreditAccountIsn = dhtTCR.getLong("CreditAccountISN");
        strTcrCurrencyCode = dhtTCR.getString("CurrencyCode");
        dblTcrAmount = dhtTCR.getDouble("Amount");
        dblTcrExchangeRate = dhtTCR.getDouble("ExchangeRate");
        dblTcrLCYAmount = dhtTCR.getDouble("LCYAmount");
        strTcrInstrumentType = dhtTCR.getString("InstrumentType");
        strTcrParticulars = dhtTCR.getString("Particulars");
        strTcrTransStatus = dhtTCR.getString("TransStatus");
        strTcrExceptionalTxn = dhtTCR.getString("ExceptionalTxn");
        strTcrUserId = dhtTCR.getString("UserId");
        if (dhtTCR.containsKey("strExcpCode")) {
            strExcpCode = (String) dhtTCR.get("strExcpCode");
        }

        String currentDateT = null;
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        currentDateT = dateFormat.format(dtTcrCurrentDay);

        java.util.Date now = new java.util.Date();
        SimpleDateFormat shortTime = new SimpleDateFormat("hh:mm a");
        String dateStringTime = shortTime.format(now);
        String currentDateTime = new StringBuffer().append(currentDateT).append(
                dateStringTime).toString();
        currentDateTime = appendTimestamp(currentDateT);
        // read the debit leg
        lngTdrBatchNo = dhtTDR.getLong("BatchNo");
        // Same key rule as the two-argument overload: the debit serial comes from "intDebitSr".
        intTdrDebitSr = dhtTDR.getInt("intDebitSr");
        dtTdrCurrentDay = dhtTDR.getDate("CurrentDay");
        strTdrTxnType = dhtTDR.getString("TxnType");
        strTdrBank = dhtTDR.getString("Bank");
        strTdrBranch = dhtTDR.getString("Branch");
        strTdrDebitModule = dhtTDR.getString("DebitModule");
        strTdrDebitScheme = dhtTDR.getString("DebitScheme");
        strTdrDebitAccno = dhtTDR.getString("DebitAccno");
        lngTdrDebitAccountIsn = dhtTDR.getLong("DebitAccountISN");
        strTdrCurrencyCode = dhtTDR.getString("CurrencyCode");
        dblTdrAmount = dhtTDR.getDouble("Amount");
        dblTdrExchangeRate = dhtTDR.getDouble("ExchangeRate");
        dblTdrLCYAmount = dhtTDR.getDouble("LCYAmount");
        strTdrInstrumentType = dhtTDR.getString("InstrumentType");
        strTdrParticulars = dhtTDR.getString("Particulars");
        strTdrTransStatus = dhtTDR.getString("TransStatus");
        strTdrExceptionalTxn = dhtTDR.getString("ExceptionalTxn");
        strTdrUserId = dhtTDR.getString("UserId");

        if (dhtTDR.containsKey("strExcpCode")) {
            strTdrExcpCode = (String) dhtTDR.get("strExcpCode");

        }
        String currentDateT1 = dateFormat.format(dtTdrCurrentDay);
        String dateStringTime1 = shortTime.format(now);

        String currentDateTime1 = new StringBuffer().append(currentDateT1).append(
                dateStringTime1).toString();
        currentDateTime1 = appendTimestamp(currentDateT1);

        // insert the credit transfer detail
        queryId = 6129;
        // Same 24-parameter layout as the two-argument overload, with TRCR 4th and "N" 23rd.
        varTypVct.addElement("long");
        varValVct.addElement((String) String.valueOf(lngTcrBatchNo));
        varTypVct.addElement("int");
        varValVct.addElement((String) String.valueOf(intTcrCreditSr));
        varTypVct.addElement("String");
        varValVct.addElement((String) currentDateT);
        varTypVct.addElement("String");
        varValVct.addElement((String) TxnCodeCr);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrTxnType);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrBank);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrBranch);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrCreditModule);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrCreditScheme);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrCreditAccno);
        varTypVct.addElement("long");
        varValVct.addElement((String) String.valueOf(lngTcrCreditAccountIsn));
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrCurrencyCode);
        varTypVct.addElement("double");
        varValVct.addElement((String) String.valueOf(dblTcrAmount));
        varTypVct.addElement("double");
        varValVct.addElement((String) String.valueOf(dblTcrExchangeRate));
        varTypVct.addElement("double");
        varValVct.addElement((String) String.valueOf(dblTcrLCYAmount));
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrInstrumentType);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrParticulars);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrTransStatus);
        varTypVct.addElement("String");
        varValVct.addElement((String) currentDateT);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrExceptionalTxn);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrUserId);
        varTypVct.addElement("String");
        varValVct.addElement((String) currentDateTime);
        varTypVct.addElement("String");
        varValVct.addElement((String) "N");
        varTypVct.addElement("String");
        varValVct.addElement((String) strExcpCode);

        // Only a positive amount writes the credit detail row; zero, negative and NaN skip it
        // without error. The account master step below for this leg still runs whatever its
        // amount.
        if (dblTcrAmount > 0) {
            if (dii.addNewRecord(queryId, varTypVct, varValVct) == 0) {
                throw new EJBException(" Failed to Insert Record In Transfer Detail LINE NO 3294");
            }
        }
        varTypVct = new Vector();
        varValVct = new Vector();
        // insert the debit transfer detail
        queryId = 6129;

        varTypVct.addElement("long");
        varValVct.addElement((String) String.valueOf(lngTdrBatchNo));
        varTypVct.addElement("int");
        varValVct.addElement((String) String.valueOf(intTdrDebitSr));
        varTypVct.addElement("String");
        varValVct.addElement((String) currentDateT1);
        varTypVct.addElement("String");
        varValVct.addElement((String) TxnCodeDr);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrTxnType);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrBank);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrBranch);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrDebitModule);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrDebitScheme);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrDebitAccno);
        varTypVct.addElement("long");
        varValVct.addElement((String) String.valueOf(lngTdrDebitAccountIsn));
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrCurrencyCode);
        varTypVct.addElement("double");
        varValVct.addElement((String) String.valueOf(dblTdrAmount));
        varTypVct.addElement("double");
        varValVct.addElement((String) String.valueOf(dblTdrExchangeRate));
        varTypVct.addElement("double");
        varValVct.addElement((String) String.valueOf(dblTdrLCYAmount));
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrInstrumentType);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrParticulars);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrTransStatus);
        varTypVct.addElement("String");
        varValVct.addElement((String) currentDateT1);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrExceptionalTxn);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrUserId);
        varTypVct.addElement("String");
        varValVct.addElement((String) currentDateTime1);
        varTypVct.addElement("String");
        varValVct.addElement((String) "N");
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrExcpCode);

        // Same rule for the debit detail: only a positive amount writes it, and skipping it does
        // not skip this leg's account master step.
        if (dblTdrAmount > 0) {
            if (dii.addNewRecord(queryId, varTypVct, varValVct) == 0) {
                throw new EJBException(" Failed to Insert Record In Transfer Detail LINE NO 3418");
            }
        }

        varTypVct = new Vector();
        varValVct = new Vector();

        // transfer header insert values
        varTypVct.addElement("String");
        // Header insert parameters for query 6130 are bound in this order: bank, branch, batch,
        // the debit LCY amount twice, day, date-time, debit serial, credit serial, status,
        // instrument type, currency, user and transaction type. All come from the debit leg except
        // the credit serial and the currency code, which come from the credit leg.
        varValVct.addElement((String) strTdrBank);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrBranch);
        varTypVct.addElement("long");
        varValVct.addElement((String) String.valueOf(lngTdrBatchNo));
        varTypVct.addElement("double");
        varValVct.addElement((String) String.valueOf(dblTdrLCYAmount));
        varTypVct.addElement("double");
        varValVct.addElement((String) String.valueOf(dblTdrLCYAmount));
        varTypVct.addElement("String");
        varValVct.addElement(currentDateT1);
        varTypVct.addElement("String");
        varValVct.addElement(currentDateTime1);
        varTypVct.addElement("int");
        varValVct.addElement(String.valueOf(intTdrDebitSr));
        varTypVct.addElement("int");
        varValVct.addElement(String.valueOf(intTcrCreditSr));
        varTypVct.addElement("String");
        varValVct.addElement(strTdrTransStatus);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrInstrumentType);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTcrCurrencyCode);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrUserId);
        varTypVct.addElement("String");
        varValVct.addElement((String) strTdrTxnType);

        // transfer header update values
        Vector varTypVct1 = new Vector();
        // Update parameters for query 7006 put the changed values first (debit LCY amount twice,
        // debit serial, credit serial) and bank, branch, batch and day last. This order differs
        // from the insert vectors, so the two lists cannot be shared.
        Vector varValVct1 = new Vector();
        varTypVct1.addElement("double");
        varValVct1.addElement((String) String.valueOf(dblTdrLCYAmount));
        varTypVct1.addElement("double");
        varValVct1.addElement((String) String.valueOf(dblTdrLCYAmount));
        varTypVct1.addElement("int");
        varValVct1.addElement(String.valueOf(intTdrDebitSr));
        varTypVct1.addElement("int");
        varValVct1.addElement(String.valueOf(intTcrCreditSr));
        varTypVct1.addElement("String");
        varValVct1.addElement(strTdrBank);
        varTypVct1.addElement("String");
        varValVct1.addElement(strTdrBranch);
        varTypVct1.addElement("long");
        varValVct1.addElement(String.valueOf(lngTdrBatchNo));
        varTypVct1.addElement("String");
        varValVct1.addElement(String.valueOf(currentDateT1));

        // action code 0 inserts the transfer header, any other value updates it
        if (dblTdrLCYAmount > 0) {
            // Reached only when the debit LCY amount is positive, so with zero or less no header
            // is inserted or updated. The update's row count is not checked, so an update that
            // matches no header raises nothing, unlike the insert.
            if (actionCode == 0) {
                if (dii.addNewRecord(6130, varTypVct, varValVct) == 0) {
                    throw new EJBException(" Failed to Insert Record In Transfer Header AT LINE 4065");
                }
            } else {
                dii.updateRecord(7006, varTypVct1, varValVct1);
            }
        }

        // debit account: update account master unless the module's product type is OT
        javax.sql.RowSet rrTDR;
        String strQueryTDR = "";
        // Bank and module are embedded as literals with single quotes doubled by sqlLiteral, so a
        // module A'B appears as 'A''B'. Any failure in the query or in valCheckRowSet is reported
        // with the same not-found message.
        strQueryTDR = "select producttype from ModuleTypes where bank='" + sqlLiteral(strTdrBank) + "' and module='" + sqlLiteral(strTdrDebitModule) + "'";
        try {
            rrTDR = dii.getRowSet(strQueryTDR);
            vc.valCheckRowSet(rrTDR);
        } catch (Exception ex1) {
            throw new EJBException("Record not found in ModuleTypes");
        }

        rrTDR.first();
        // JDBC matches column labels without regard to case, so ProductType reads the producttype
        // column. Only the first row is read. Modules of product type OT, in any case, skip the
        // currency lookup and the account master update for the debit leg.
        if (!rrTDR.getString("ProductType").equalsIgnoreCase("OT")) {
            // The ISN is a long, so it is appended without quotes.
            strQueryTDR = "select CurrencyCode from AccountMaster where AccountISN=" + lngTdrDebitAccountIsn;
            javax.sql.RowSet rrAcctDetailsTDR;
            try {
                rrAcctDetailsTDR = dii.getRowSet(strQueryTDR);
                vc.valCheckRowSet(rrAcctDetailsTDR);
            } catch (Exception ex1) {
                throw new EJBException(ex1.getMessage());
            }

            rrAcctDetailsTDR.first();
            // When the account's currency differs from the leg's currency, ignoring case, the
            // account master is moved by the local-currency amount instead. For example, a leg
            // with Amount 100.0 and LCYAmount 350.0 posts 350.0. A null CurrencyCode in the
            // account row makes equalsIgnoreCase throw NullPointerException.
            if (!rrAcctDetailsTDR.getString(1).equalsIgnoreCase(strTdrCurrencyCode)) {
                // Reassigned only after both detail rows were inserted, so each detail row keeps
                // the leg's own amount and only the account master update sees the replacement.
                dblTdrAmount = dblTdrLCYAmount;
            }
            // Account master changes are passed as a map holding the bank, amount, module, ISN and
            // the leg code as TxnIndicator.
            DHash dhtMA = new DHash();
            dhtMA.putString("strBank", strTdrBank);
            dhtMA.putDouble("dblAmount", dblTdrAmount);
            dhtMA.putString("Module", strTdrDebitModule);
            dhtMA.putLong("AccountISN", lngTdrDebitAccountIsn);
            dhtMA.putString("TxnIndicator", TxnCodeDr);
            // This is the DHash overload of updateAccountMaster, not the indicator-based one in
            // this class; it receives the leg code TRDR under TxnIndicator.
            updateAccountMaster(dhtMA);
        }
        rrTDR = null;

        // credit account: update account master unless the module's product type is OT
        javax.sql.RowSet rrTCR;
        String strQueryTCR = "select producttype from ModuleTypes where bank='" + sqlLiteral(strTcrBank) + "' and module='" + sqlLiteral(strTcrCreditModule) + "'";
        try {
            rrTCR = dii.getRowSet(strQueryTCR);
            vc.valCheckRowSet(rrTCR);
        } catch (Exception ex1) {
            throw new EJBException("Record not found in ModuleTypes");
        }

        rrTCR.first();
        // Same rule for the credit leg: OT modules skip the currency lookup and the account master
        // update.
        if (!rrTCR.getString("ProductType").equalsIgnoreCase("OT")) {
            strQueryTCR = "select CurrencyCode from AccountMaster where AccountISN=" + lngTcrCreditAccountIsn;
            javax.sql.RowSet rrAcctDetailsTCR;
            try {
                rrAcctDetailsTCR = dii.getRowSet(strQueryTCR);
                vc.valCheckRowSet(rrAcctDetailsTCR);
            } catch (Exception ex1) {
                throw new EJBException(ex1.getMessage());
            }

            rrAcctDetailsTCR.first();
            if (!rrAcctDetailsTCR.getString(1).equalsIgnoreCase(strTcrCurrencyCode)) {
                dblTcrAmount = dblTcrLCYAmount;
            }
            DHash dhtMA = new DHash();
            dhtMA.putString("strBank", strTcrBank);
            dhtMA.putString("TxnIndicator", TxnCodeCr);
            dhtMA.putDouble("dblAmount", dblTcrAmount);
            dhtMA.putLong("AccountISN", lngTcrCreditAccountIsn);
            dhtMA.putString("Module", strTcrCreditModule);
            updateAccountMaster(dhtMA);
        }
        rrTCR = null;

        dii = null;
        dhi = null;
        ci = null;
        vc = null;
        vch = null;
        varTypVct = null;
        varValVct = null;
        varTypVct1 = null;
        varValVct1 = null;
        return true;
    }

    /**
     * Doubles each single quote so a value stays inside a quoted SQL literal: A'B becomes A''B.
     * Null is returned as null, which string concatenation then writes as the text null.
     */
    private static String sqlLiteral(String value) {
        if (value == null) {
            return null;
        }
        return value.replaceAll("'", "''");
    }
}
