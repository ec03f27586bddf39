package dm.ejb.common;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.SessionBean;

/**
 * Session bean whose public fields hold one batch line's values; every call to addCshTransBtchLn
 * overwrites them, so values left by an earlier call survive only in fields this call does not
 * reload.
 */
public class BtchHdrCtlrEJB implements SessionBean {

    // Cash Batch variables
    public String strAccBank;          // Bank Code (Account)
    public String strAccBranch;        // Branch Code (Account)
    public String strAccModule;        // Module (Account)
    public String strAccScheme;        // Scheme (Account)
    public String strAccAcctNo;        // Account No. (Account)
    public long lngAccAcctISN;         // Account Isn (Account)
    public long lngBatchNo;            // Batch No.
    public long lngBatchNo1;           // Transfer Batch No.

    public int intSrNo;                 // Serial No.
    public Date dtCurrentDay;          // Batch Date
    public String strCurrCode;         // Currency Code
    public String strCurrency;         // Instrument Currency
    public double dblTxnAmt;           // Transaction Amount
    public double dblExRate;           // Exchange Rate
    public double dblLCYEqv;           // Local Currency Equivalent
    public long lngInstrNo;            // Instrument No.
    public Date dtChqDate;             // Instrument Date
    public String strInstrType;        // Instrument Type
    public String strTxnIndicator;     // Transaction Indicator
    public String strPartls;           // Particulars
    public String strTranStatus;       // Tran Status
    public String strExTran;           // Exception Tran
    public String strUserID;           // User Id
    public String strOffrID;           // Officer Id
    public String strTxnType;          // Txn Type
    public String dateCurrent;
    public String strInstrDt;

    public int intCRSrNo;
    public int intDRSrNo;

    // For Complex Transactions
    public String strGLModule;
    public String strGLScheme;
    public String strGLDescription;
    public long lngGLAccountIsn;

    public String strB2Module;
    public String strB2Scheme;
    public String strCurrB3;
    public String strB3Scheme;
    public String strB3Account;
    public long lngB3AccountIsn;

    // For Complex2
    public String strB4Module;
    public String strB4Scheme;
    public String strB4Country;
    public long lngB4AccountIsn;

    /**
     * Posts one batch line. When bolRecomm is true it adds a cash batch line through
     * addCashTransBatchLine; when false it writes transfer details instead. strVErrorTranType is
     * matched without regard to case against Normal and Complex1 to Complex4; any other value
     * loads the fields and posts nothing, and a null value throws NullPointerException. A missing
     * numeric key fails on unboxing with NullPointerException, and a value of the wrong wrapper
     * type throws ClassCastException.
     */
    public void addCshTransBtchLn(Hashtable htblInsert
            , String strVErrorTranType
            , boolean bolRecomm
            , String strRecommBranch
            , String strRecommModule
            , String strRecommScheme
            , long lngRecommAcctISN)
            throws Exception {

        try {


            if (bolRecomm) {
                strAccBank = (String) htblInsert.get("strAccBank");
                strAccBranch = (String) htblInsert.get("strAccBranch");
                strAccModule = (String) htblInsert.get("strAccModule");
                strAccScheme = (String) htblInsert.get("strAccScheme");
                strAccAcctNo = (String) htblInsert.get("strAccAcctNo");
                lngAccAcctISN = ((Long) (htblInsert.get("lngAccAcctISN"))).longValue();
                lngBatchNo = ((Long) (htblInsert.get("lngBatchNo"))).longValue();
                dtCurrentDay = (Date) htblInsert.get("dtCurrentDay");
                strCurrCode = (String) htblInsert.get("strCurrCode");
                dblTxnAmt = ((Double) (htblInsert.get("dblTxnAmt"))).doubleValue();
                dblExRate = ((Double) (htblInsert.get("dblExRate"))).doubleValue();
                dblLCYEqv = ((Double) (htblInsert.get("dblLCYEqv"))).doubleValue();
                lngInstrNo = ((Long) (htblInsert.get("lngInstrNo"))).longValue();
                dtChqDate = (Date) htblInsert.get("dtChqDate");
                strInstrType = (String) htblInsert.get("strInstrType");
                strTxnIndicator = (String) htblInsert.get("strTxnIndicator");
                strPartls = (String) htblInsert.get("strPartls");
                System.out.println("1.strPartls in addCshTransBtchLn.......: " + strPartls);
                strTranStatus = (String) htblInsert.get("strTranStatus");
                strExTran = (String) htblInsert.get("strExTran");
                strUserID = (String) htblInsert.get("strUserID");
                strOffrID = (String) htblInsert.get("strOffrID");
                strTxnType = (String) htblInsert.get("strTxnType");
                intCRSrNo = ((Integer) (htblInsert.get("intCRSrNo"))).intValue();
                intDRSrNo = ((Integer) (htblInsert.get("intDRSrNo"))).intValue();
                intSrNo = ((Integer) htblInsert.get("intSrNo")).intValue();


                // Postings use the parent bank and branch from strPrntBank and strPrntBranch, not
                // strAccBank and strAccBranch.
                String strPBank = (String) htblInsert.get("strPrntBank");
                String strPBranch = (String) htblInsert.get("strPrntBranch");

                if (strVErrorTranType.equalsIgnoreCase("Normal")) {

                    // dd-MMM-yyyy takes the month name from the default locale. A null
                    // dtCurrentDay or dtChqDate throws here, before anything is posted. A new
                    // formatter on each call means no SimpleDateFormat instance is shared between
                    // calls.
                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);

                    Hashtable phtbTransfer = new Hashtable();
                    phtbTransfer.put("strBank", strPBank);
                    phtbTransfer.put("strBranch", strPBranch);
                    phtbTransfer.put("strModule", strAccModule);
                    phtbTransfer.put("strScheme", strAccScheme);
                    phtbTransfer.put("strAcctNo", strAccAcctNo);
                    phtbTransfer.put("lngAccIsn", new Long(lngAccAcctISN));
                    phtbTransfer.put("dblExRate", new Double(dblExRate));
                    phtbTransfer.put("dblLCYEqv", new Double(dblLCYEqv));
                    phtbTransfer.put("strTxnType", strTxnType);
                    phtbTransfer.put("strOperatorID", strUserID);
                    this.addCashTransBatchLine(phtbTransfer);

                } else if (strVErrorTranType.equalsIgnoreCase("Complex1")) {

                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);
                    // Complex1 posts the same line as Normal. The only difference is the
                    // loadMirrorAccounts call first.
                    loadMirrorAccounts(strRecommBranch, strRecommModule, strRecommScheme, lngRecommAcctISN, strPBank, strPBranch);
                    Hashtable phtbTransfer = new Hashtable();
                    phtbTransfer.put("strBank", strPBank);
                    phtbTransfer.put("strBranch", strPBranch);
                    phtbTransfer.put("strModule", strAccModule);
                    phtbTransfer.put("strScheme", strAccScheme);
                    phtbTransfer.put("strAcctNo", strAccAcctNo);
                    phtbTransfer.put("lngAccIsn", new Long(lngAccAcctISN));
                    phtbTransfer.put("dblExRate", new Double(dblExRate));
                    phtbTransfer.put("dblLCYEqv", new Double(dblLCYEqv));
                    phtbTransfer.put("strTxnType", strTxnType);
                    phtbTransfer.put("strOperatorID", strUserID);
                    this.addCashTransBatchLine(phtbTransfer);

                } else if (strVErrorTranType.equalsIgnoreCase("Complex2")) {

                    // Complex2 and Complex3 need lngTrfrBatchNo and dblNotnlRate in the table;
                    // Complex4 needs only dblNotnlRate.
                    lngBatchNo1 = ((Long) (htblInsert.get("lngTrfrBatchNo"))).longValue();
                    double dblNotnlRate = ((Double) htblInsert.get("dblNotnlRate")).doubleValue();
                    strTxnIndicator = (String) htblInsert.get("strTranInd");

                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);

                    loadMirrorAccounts(strRecommBranch, strRecommModule, strRecommScheme, lngRecommAcctISN, strPBank, strPBranch);

                    // Complex2 divides by the exchange rate, for example 1000 / 4 = 250. A zero
                    // rate gives Infinity or NaN rather than an exception, and that value is
                    // posted.
                    dblLCYEqv = dblTxnAmt / dblExRate;

                    Hashtable phtbTransfer = new Hashtable();
                    phtbTransfer.put("strBank", strPBank);
                    phtbTransfer.put("strBranch", strPBranch);
                    phtbTransfer.put("strModule", strAccModule);
                    phtbTransfer.put("strScheme", strAccScheme);
                    phtbTransfer.put("strAcctNo", strAccAcctNo);
                    phtbTransfer.put("lngAccIsn", new Long(lngAccAcctISN));
                    phtbTransfer.put("dblExRate", new Double(dblExRate));
                    phtbTransfer.put("dblLCYEqv", new Double(dblLCYEqv));
                    phtbTransfer.put("strTxnType", strTxnType);
                    phtbTransfer.put("strOperatorID", strUserID);
                    this.addCashTransBatchLine(phtbTransfer);


                    // This compares against CSCR, while the non-recommended path compares against
                    // TRCR. Here strTxnIndicator comes from the strTranInd key, read just above.
                    if (strTxnIndicator.equalsIgnoreCase("CSCR")) {
                        insertTransferDetailWithType(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailWithType(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailAlt(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailAlt(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblLCYEqv, dblNotnlRate, "TRCR");
                    } else {
                        insertTransferDetailWithType(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailWithType(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailAlt(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailAlt(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblLCYEqv, dblNotnlRate, "TRDR");
                    }

                } else if (strVErrorTranType.equalsIgnoreCase("Complex3")) {

                    lngBatchNo1 = ((Long) (htblInsert.get("lngTrfrBatchNo"))).longValue();
                    double dblNotnlRate = ((Double) htblInsert.get("dblNotnlRate")).doubleValue();
                    strTxnIndicator = (String) htblInsert.get("strTranInd");

                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);
                    loadMirrorAccounts(strRecommBranch, strRecommModule, strRecommScheme, lngRecommAcctISN, strPBank, strPBranch);

                    // Complex3 multiplies instead, for example 1000 * 4 = 4000. The batch line
                    // goes against the B2 and B3 fields, which are read only after
                    // loadMirrorAccounts has run, not against the parent bank account.
                    dblLCYEqv = dblTxnAmt * dblExRate;


                    Hashtable phtbTransfer = new Hashtable();
                    phtbTransfer.put("strBank", strB2Module);
                    phtbTransfer.put("strBranch", strB2Scheme);
                    phtbTransfer.put("strModule", strCurrB3);
                    phtbTransfer.put("strScheme", strB3Scheme);
                    phtbTransfer.put("strAcctNo", strB3Account);
                    phtbTransfer.put("lngAccIsn", new Long(lngB3AccountIsn));
                    phtbTransfer.put("dblExRate", new Double(dblExRate));
                    phtbTransfer.put("dblLCYEqv", new Double(dblLCYEqv));
                    phtbTransfer.put("strTxnType", strTxnType);
                    phtbTransfer.put("strOperatorID", strUserID);
                    this.addCashTransBatchLine(phtbTransfer);


                    // Each posting call takes the current dblLCYEqv, so the reassignments between
                    // calls decide every leg's amount and must stay in this order. For example,
                    // with amount 100, rate 2 and notional rate 3, the B3 leg gets 200, the GL and
                    // B4 legs 300, the GL alternate leg 200, and the B4 and account alternate legs
                    // 300. CSCR gives TRDR on the WithType legs and TRCR on the Alt legs; any
                    // other indicator swaps them.
                    if (strTxnIndicator.equalsIgnoreCase("CSCR")) {
                        dblLCYEqv = dblTxnAmt * dblExRate;
                        insertTransferDetailWithType(strPBank, strPBranch, strCurrB3, strB3Scheme, strB3Account, lngB3AccountIsn, dblLCYEqv, dblExRate, "TRDR");
                        dblLCYEqv = dblTxnAmt * dblNotnlRate;
                        insertTransferDetailWithType(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailWithType(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        dblLCYEqv = dblTxnAmt * dblExRate;
                        insertTransferDetailAlt(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblExRate, "TRCR");
                        dblLCYEqv = dblTxnAmt * dblNotnlRate;
                        insertTransferDetailAlt(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailAlt(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblLCYEqv, dblNotnlRate, "TRCR");
                    } else {
                        dblLCYEqv = dblTxnAmt * dblExRate;
                        insertTransferDetailWithType(strPBank, strPBranch, strCurrB3, strB3Scheme, strB3Account, lngB3AccountIsn, dblLCYEqv, dblExRate, "TRCR");
                        dblLCYEqv = dblTxnAmt * dblNotnlRate;
                        insertTransferDetailWithType(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailWithType(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        dblLCYEqv = dblTxnAmt * dblExRate;
                        insertTransferDetailAlt(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblExRate, "TRDR");
                        dblLCYEqv = dblTxnAmt * dblNotnlRate;
                        insertTransferDetailAlt(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailAlt(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblLCYEqv, dblNotnlRate, "TRDR");
                    }
                } else if (strVErrorTranType.equalsIgnoreCase("Complex4")) {

                    double dblNotnlRate = ((Double) htblInsert.get("dblNotnlRate")).doubleValue();
                    strTxnIndicator = (String) htblInsert.get("strTranInd");

                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);

                    loadMirrorAccounts(strRecommBranch, strRecommModule, strRecommScheme, lngRecommAcctISN, strPBank, strPBranch);

                    // Complex4 converts with the notional rate, not the exchange rate, for example
                    // 1000 * 0.5 = 500.
                    dblLCYEqv = dblTxnAmt * dblNotnlRate;

                    Hashtable phtbTransfer = new Hashtable();
                    phtbTransfer.put("strBank", strPBank);
                    phtbTransfer.put("strBranch", strPBranch);
                    phtbTransfer.put("strModule", strAccModule);
                    phtbTransfer.put("strScheme", strAccScheme);
                    phtbTransfer.put("strAcctNo", strAccAcctNo);
                    phtbTransfer.put("lngAccIsn", new Long(lngAccAcctISN));
                    // The notional rate goes under the dblExRate key so that the posted rate
                    // matches the rate used to compute dblLCYEqv.
                    phtbTransfer.put("dblExRate", new Double(dblNotnlRate));
                    phtbTransfer.put("dblLCYEqv", new Double(dblLCYEqv));
                    phtbTransfer.put("strTxnType", strTxnType);
                    phtbTransfer.put("strOperatorID", strUserID);
                    this.addCashTransBatchLine(phtbTransfer);

                }

            } else {

                strAccBank = (String) htblInsert.get("strAccBank");
                strAccBranch = (String) htblInsert.get("strAccBranch");
                strAccModule = (String) htblInsert.get("strAccModule");
                strAccScheme = (String) htblInsert.get("strAccScheme");
                strAccAcctNo = (String) htblInsert.get("strAccAcctNo");
                lngAccAcctISN = ((Long) (htblInsert.get("lngAccAcctISN"))).longValue();
                // On this path the batch number lands in lngBatchNo1; lngBatchNo keeps its earlier
                // value.
                lngBatchNo1 = ((Long) (htblInsert.get("lngBatchNo"))).longValue();
                dtCurrentDay = (Date) htblInsert.get("dtCurrentDay");
                strCurrCode = (String) htblInsert.get("strCurrCode"); // trf curr
                strCurrency = (String) htblInsert.get("strInstrCurr"); // instr curr
                dblTxnAmt = ((Double) (htblInsert.get("dblTxnAmt"))).doubleValue();
                dblExRate = ((Double) (htblInsert.get("dblExRate"))).doubleValue();
                dblLCYEqv = ((Double) (htblInsert.get("dblLCYEqv"))).doubleValue();
                lngInstrNo = ((Long) (htblInsert.get("lngInstrNo"))).longValue();
                dtChqDate = (Date) htblInsert.get("dtChqDate");
                strTxnIndicator = (String) htblInsert.get("strTxnIndicator");
                strPartls = (String) htblInsert.get("strPartls");
                System.out.println("2.strPartls in addCshTransBtchLn.......: " + strPartls);
                strTranStatus = (String) htblInsert.get("strTranStatus");
                strExTran = (String) htblInsert.get("strExTran");
                strUserID = (String) htblInsert.get("strUserID");
                strOffrID = (String) htblInsert.get("strOffrID");
                strTxnType = (String) htblInsert.get("strTxnType");
                intCRSrNo = ((Integer) (htblInsert.get("intCRSrNo"))).intValue();
                intDRSrNo = ((Integer) (htblInsert.get("intDRSrNo"))).intValue();

                intSrNo = ((Integer) (htblInsert.get("intSrNo"))).intValue();

                String strPBank = (String) htblInsert.get("strPrntBank");
                String strPBranch = (String) htblInsert.get("strPrntBranch");



                if (strVErrorTranType.equalsIgnoreCase("Normal")) {

                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);

                    System.out.println("dtCurrentDay changeD) " + dateCurrent);

                    System.out.println("strInstrDt changeD) " + strInstrDt);

                    System.out.println("HTBLINSERT" + htblInsert);
                    String strinstType = "";

                    // The presence of dblOrgnlAmt selects the charge-list posting. From then on,
                    // strBillScheme, strBillChequeType, alstChargeActual1, dblDebitAmt1,
                    // strInstType, DrMod, DrSch and DrAcct are read as well, and a missing
                    // dblDebitAmt1 throws.
                    if (htblInsert.containsKey("dblOrgnlAmt")) {
                        System.out.println("CCCCCCCCC" + htblInsert);
                        double dblOrgnlAmt = ((Double) htblInsert.get("dblOrgnlAmt")).doubleValue();

                        String strBillScheme = (String) htblInsert.get("strBillScheme");
                        String strBillChequeType = (String) htblInsert.get("strBillChequeType");
                        ArrayList alstChargeActual1 = (ArrayList) htblInsert.get("alstChargeActual1");
                        double dblDebitAmt1 = ((Double) htblInsert.get("dblDebitAmt1")).doubleValue();
                        String strInstType = (String) htblInsert.get("strInstType");
                        String DrMod = (String) htblInsert.get("DrMod");
                        String DrSch = (String) htblInsert.get("DrSch");
                        String DrAcct = (String) htblInsert.get("DrAcct");
                        insertTransferDetailWithList(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblExRate, dblLCYEqv, dblOrgnlAmt, strBillScheme, strBillChequeType, alstChargeActual1, dblDebitAmt1, strInstType, DrMod, DrSch, DrAcct);
                    } else {
                        System.out.println("DDDDDDDDD");
                        // Only strBillCheque equal to C, in any case, posts a detail. Any other
                        // value of that key posts nothing on this branch.
                        if (htblInsert.containsKey("strBillCheque")) {
                            if (((String) htblInsert.get("strBillCheque")).equalsIgnoreCase("C")) {

                                String strLInstrType = (String) htblInsert.get("strInstrType");
                                String strLBillNo = (String) htblInsert.get("strBillNo");
                                // The instrument number defaults to 0 when lngInstruNo is absent.
                                long strLInstruNo = 0;
                                if (htblInsert.containsKey("lngInstruNo")) {
                                    strLInstruNo = ((Long) htblInsert.get("lngInstruNo")).longValue();
                                }
                                DHash dhHash = new DHash();
                                dhHash.putString("strBank", strPBank);
                                dhHash.putString("strBranch", strPBranch);
                                dhHash.putString("strModule", strAccModule);
                                dhHash.putString("strScheme", strAccScheme);
                                dhHash.putString("strAcctNo", strAccAcctNo);
                                dhHash.putString("strInstrType", strLInstrType);
                                dhHash.putLong("lngInstruNo", strLInstruNo);
                                // strInstrDt was formatted above in this branch, so that
                                // formatting must stay ahead of this line.
                                dhHash.putString("strInstrDt", strInstrDt);
                                dhHash.putLong("lngAccIsn", lngAccAcctISN);
                                dhHash.putDouble("dblExRate", dblExRate);
                                dhHash.putDouble("dblLCYEqv", dblLCYEqv);
                                insertTransferDetailFromHash(dhHash);
                            }
                        } else {
                            int intPartialFlag = 0;
                            // The Normal branch never reloads strInstrType from the table, so
                            // insertTransferDetail sees the value a previous call left unless
                            // isTdPayMark is true and clears it here.
                            if (htblInsert.containsKey("isTdPayMark") && ((Boolean) htblInsert.get("isTdPayMark")).booleanValue()) {
                                strInstrType = "";
                            }
                            insertTransferDetail(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblExRate, dblLCYEqv);
                        }
                    }
                } else if (strVErrorTranType.equalsIgnoreCase("Complex1")) {

                    // The Complex branches reload strInstrType from the table. Only Normal on this
                    // path leaves it untouched.
                    strInstrType = (String) htblInsert.get("strInstrType");
                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);
                    loadMirrorAccounts(strRecommBranch, strRecommModule, strRecommScheme, lngRecommAcctISN, strPBank, strPBranch);

                    insertTransferDetail(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblExRate, dblLCYEqv);

                } else if (strVErrorTranType.equalsIgnoreCase("Complex2")) {

                    strInstrType = (String) htblInsert.get("strInstrType");
                    double dblNotnlRate = ((Double) htblInsert.get("dblNotnlRate")).doubleValue();

                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);
                    loadMirrorAccounts(strRecommBranch, strRecommModule, strRecommScheme, lngRecommAcctISN, strPBank, strPBranch);
                    // Complex2 first posts the GL detail at the divided LCY amount, then the four
                    // typed legs at that same amount and the notional rate.
                    dblLCYEqv = dblTxnAmt / dblExRate;
                    insertTransferDetail(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblExRate, dblLCYEqv);

                    // strTxnIndicator on this path comes from the strTxnIndicator key, not
                    // strTranInd, and is compared against TRCR.
                    if (strTxnIndicator.equalsIgnoreCase("TRCR")) {
                        insertTransferDetailWithType(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailWithType(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailAlt(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailAlt(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblLCYEqv, dblNotnlRate, "TRCR");
                    } else {
                        insertTransferDetailWithType(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailWithType(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailAlt(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailAlt(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblLCYEqv, dblNotnlRate, "TRDR");
                    }
                } else if (strVErrorTranType.equalsIgnoreCase("Complex3")) {

                    strInstrType = (String) htblInsert.get("strInstrType");
                    double dblNotnlRate = ((Double) htblInsert.get("dblNotnlRate")).doubleValue();

                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);
                    loadMirrorAccounts(strRecommBranch, strRecommModule, strRecommScheme, lngRecommAcctISN, strPBank, strPBranch);
                    dblLCYEqv = dblTxnAmt * dblExRate;
                    // Complex3 first posts the B3 detail at amount times rate. The typed legs
                    // below then recompute dblLCYEqv per rate.
                    insertTransferDetail(strPBank, strPBranch, strCurrB3, strB3Scheme, strB3Account, lngB3AccountIsn, dblExRate, dblLCYEqv);

                    if (strTxnIndicator.equalsIgnoreCase("TRCR")) {
                        dblLCYEqv = dblTxnAmt * dblExRate;
                        insertTransferDetailWithType(strPBank, strPBranch, strCurrB3, strB3Scheme, strB3Account, lngB3AccountIsn, dblLCYEqv, dblExRate, "TRDR");
                        dblLCYEqv = dblTxnAmt * dblNotnlRate;
                        insertTransferDetailWithType(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailWithType(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        dblLCYEqv = dblTxnAmt * dblExRate;
                        insertTransferDetailAlt(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblExRate, "TRCR");
                        dblLCYEqv = dblTxnAmt * dblNotnlRate;
                        insertTransferDetailAlt(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailAlt(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblLCYEqv, dblNotnlRate, "TRCR");
                    } else {
                        dblLCYEqv = dblTxnAmt * dblExRate;
                        insertTransferDetailWithType(strPBank, strPBranch, strCurrB3, strB3Scheme, strB3Account, lngB3AccountIsn, dblLCYEqv, dblExRate, "TRCR");
                        dblLCYEqv = dblTxnAmt * dblNotnlRate;
                        insertTransferDetailWithType(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailWithType(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        dblLCYEqv = dblTxnAmt * dblExRate;
                        insertTransferDetailAlt(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblExRate, "TRDR");
                        dblLCYEqv = dblTxnAmt * dblNotnlRate;
                        insertTransferDetailAlt(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailAlt(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblLCYEqv, dblNotnlRate, "TRDR");
                    }
                } else if (strVErrorTranType.equalsIgnoreCase("Complex4")) {

                    strInstrType = (String) htblInsert.get("strInstrType");
                    double dblNotnlRate = ((Double) htblInsert.get("dblNotnlRate")).doubleValue();

                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);
                    loadMirrorAccounts(strRecommBranch, strRecommModule, strRecommScheme, lngRecommAcctISN, strPBank, strPBranch);
                    dblLCYEqv = dblTxnAmt * dblNotnlRate;
                    // As in the cash path, the notional rate is passed as the rate together with
                    // the LCY amount derived from it.
                    insertTransferDetail(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblNotnlRate, dblLCYEqv);
                }
            }

        } catch (Exception excp) {

            // The exception is rethrown unchanged. Details already inserted before the failure are
            // not undone by this method.
            throw excp;
        }

    }

}
