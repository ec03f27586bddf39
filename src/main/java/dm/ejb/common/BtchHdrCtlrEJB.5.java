package dm.ejb.common;

import dm.bean.cache.AppParams;
import dm.persist.common.Module;
import dm.persist.common.Scheme;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * A session bean that keeps the current transaction's values in public instance fields. Each call
 * overwrites them. The Complex2 GL fields keep their last values between calls on the same
 * instance.
 */
public class BtchHdrCtlrEJB implements SessionBean
{
    public String strAcctBank;
    public String strAcctBnch;
    public String strModule;
    public String strBranchCode;
    public long lngBatchNo;
    public long lngTfrBatchNo;
    public int intSrNo;
    public Date dtCurrentDay;
    public String strCurrCode;
    public String strInstrCurrCode;
    public double dblTxnAmt;
    public double dblExRate;
    public double dblLCYEqv;
    public long lngInstrNo;
    public Date dtChqDt;
    public String strInstrType;
    public String strTxnIndicator;
    public String strPartls;
    public String strTranStatus;
    public String strExTran;
    public String strUserId;
    public String strOffrId;
    public String strTxnType;
    public String strCurday;
    public String strVoucherNo;
    public String strInstrDt;
    public int intCrSrNo;
    public int intDrSrNo;
    /**
     * Filled from row set 1 in Complex2. They are instance fields, so they survive into later
     * calls on this bean.
     */
    public String strModuleGL;
    public String strSchemeGL;
    public String strAcctNoGL;
    public long lngAccIsnGL;
    /**
     * Filled from row set 2 in Complex2. This account receives both a debit and a credit leg.
     */
    public String strModuleGLHR;
    public String strSchemeGLHR;
    public String strAcctNoGLHR;
    public long lngAccIsnGLHR;

    /** Adds the batch lines of a cash or transfer transaction, depending on blnCashBatch and the transaction type. */
    public void addCshTransBtchLnNew(Hashtable htblCashInsert1, String strTxn, boolean blnCashBatch, String strPrincCurr,
        String strAccCurr, String strCurrCodeTxn, long lngTxnBatchNo) throws Exception
    {

        // Each of these may be absent. Hashtable.get then returns null, and the later copies check
        // for null and for empty strings first.
        String strRemId = (String) htblCashInsert1.get("RemId");
        String strRemoteTransferBranch = (String) htblCashInsert1.get("RemoteTransferBranch");

        String strRemTrans = (String) htblCashInsert1.get("remTrans");
        String strRemModule = (String) htblCashInsert1.get("remModule");
        String strRemScheme = (String) htblCashInsert1.get("remScheme");
        String strRemAccNo = (String) htblCashInsert1.get("remAccNo");
        String strRemBranch = (String) htblCashInsert1.get("remBranch");
        String strPygmyClosing = (String) htblCashInsert1.get("pygmyClosing");
        String strDLBLClosing = (String) htblCashInsert1.get("DLBLClosing");

        if (blnCashBatch) //for Cash Batch
        {

            System.out.println("--inside ------addCshTransBtchLnNew-----77 param--------");
            strAcctBank = (String) htblCashInsert1.get("strAccBank");
            strAcctBnch = (String) htblCashInsert1.get("strAccBranch");
            String strAccModule = (String) htblCashInsert1.get("strAccModule");

            String strScheme = (String) htblCashInsert1.get("strAccScheme");
            String strAcctNo = (String) htblCashInsert1.get("strAccAcctNo");
            // These unboxing casts need the key present with exactly this boxed type. A missing
            // key throws NullPointerException, and a different numeric wrapper throws
            // ClassCastException. The same holds for every Long, Double and Integer read below.
            long lngAcctISN = ((Long) htblCashInsert1.get("lngAccAcctISN")).longValue();
            // The cash batch keeps this key in lngBatchNo. The transfer branch stores the same key
            // in lngTfrBatchNo instead.
            lngBatchNo = ((Long) htblCashInsert1.get("lngBatchNo")).longValue();
            System.out.println("--inside ------addCshTransBtchLnNew---11-----");

            dtCurrentDay = (Date) htblCashInsert1.get("dtCurrentDay");
            System.out.println("--inside ------addCshTransBtchLnNew---12 dtCurrentDay  -----" + dtCurrentDay);

            strCurrCode = (String) htblCashInsert1.get("strCurrCode");

            dblTxnAmt = ((Double) htblCashInsert1.get("dblTxnAmt")).doubleValue();
            dblExRate = ((Double) htblCashInsert1.get("dblExRate")).doubleValue();
            dblLCYEqv = ((Double) htblCashInsert1.get("dblLCYEqv")).doubleValue();
            lngInstrNo = ((Long) htblCashInsert1.get("lngInstrNo")).longValue();
            dtChqDt = (Date) htblCashInsert1.get("dtChqDate");
            strInstrType = (String) htblCashInsert1.get("strInstrType");
            strTxnIndicator = (String) htblCashInsert1.get("strTxnIndicator");
            strPartls = (String) htblCashInsert1.get("strPartls");
            System.out.println("3.strPartls in addCshTransBtchLn.......: " + strPartls);

            strTranStatus = (String) htblCashInsert1.get("strTranStatus");
            strExTran = (String) htblCashInsert1.get("strExTran");

            strUserId = (String) htblCashInsert1.get("strUserID");
            strOffrId = (String) htblCashInsert1.get("strOffrID");
            strTxnType = (String) htblCashInsert1.get("strTxnType");

            intCrSrNo = ((Integer) htblCashInsert1.get("intCRSrNo")).intValue();
            intDrSrNo = ((Integer) htblCashInsert1.get("intDRSrNo")).intValue();
            intSrNo = ((Integer) htblCashInsert1.get("intSrNo")).intValue();

            String strPrntBnk = (String) htblCashInsert1.get("strPrntBank");
            String strPrntBnch = (String) htblCashInsert1.get("strPrntBranch");

            // to change the date format
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            // SimpleDateFormat.format throws NullPointerException on a null date, so both
            // dtCurrentDay and dtChqDate are required. The month abbreviation follows the JVM's
            // default locale.
            strCurday = sdf.format(dtCurrentDay);
            System.out.println("--inside ------addCshTransBtchLnNew---13 strCurday  -----" + strCurday);
            strInstrDt = sdf.format(dtChqDt);
            System.out.println("--inside ------addCshTransBtchLnNew---14 strInstrDt  -----" + strInstrDt);

            // handling foreign currencies
            if (strCurrCodeTxn.equalsIgnoreCase(strAccCurr) && !strCurrCodeTxn.equalsIgnoreCase(strPrincCurr))
            {
                strCurrCode = strPrincCurr;
                double dblTmp = 0;
                dblTmp = dblLCYEqv;
                dblLCYEqv = dblTxnAmt;
                dblTxnAmt = dblTmp;
            }

            // strTxn is matched case-insensitively against Normal and Complex1 to Complex4. Any
            // other value writes nothing and returns without error. A null strTxn, or a null
            // strCurrCodeTxn at the currency check above, throws NullPointerException.
            if (strTxn.equalsIgnoreCase("Normal"))
            {
                System.out.println("CashBatchHdr:strTxn.equalsIgnoreCase = Normal");

                // Hashtable rejects null values, so each put below throws NullPointerException if
                // its value is null. That applies to the parent bank and branch, the account
                // module, scheme and number, strTxnType and the operator id, so all must be
                // present in the input map.
                Hashtable htblInsertGL = new Hashtable();

                htblInsertGL.put("strBank", strPrntBnk);
                htblInsertGL.put("strBranch", strPrntBnch);
                htblInsertGL.put("strModule", strAccModule);
                htblInsertGL.put("strScheme", strScheme);
                htblInsertGL.put("strAcctNo", strAcctNo);
                htblInsertGL.put("lngAccIsn", new Long(lngAcctISN));
                htblInsertGL.put("dblExRate", new Double(dblExRate));
                htblInsertGL.put("dblLCYEqv", new Double(dblLCYEqv));
                htblInsertGL.put("strTxnType", strTxnType);
                // Normal records strUserId as the operator. Complex1 and Complex4 record strOffrId
                // instead.
                htblInsertGL.put("strOperatorID", strUserId);
                htblInsertGL.put("intSrNo", new Integer(intSrNo));

                System.out.println("\nCashBatchHdr:Normal: going to insert a record with values\n" + htblInsertGL);
                System.out.println("===before ==addCashTransBatchLine==============");
                addCashTransBatchLine(htblInsertGL);
                System.out.println("===after  ==addCashTransBatchLine==============");
            }
            else if (strTxn.equalsIgnoreCase("Complex1"))
            {
                System.out.println("CashBatchHdr:strTxn.equalsIgnoreCase = Complex1");

                Hashtable htblInsertGL = new Hashtable();

                htblInsertGL.put("strBank", strPrntBnk);
                htblInsertGL.put("strBranch", strPrntBnch);
                htblInsertGL.put("strModule", strAccModule);
                htblInsertGL.put("strScheme", strScheme);
                htblInsertGL.put("strAcctNo", strAcctNo);
                htblInsertGL.put("lngAccIsn", new Long(lngAcctISN));
                htblInsertGL.put("dblExRate", new Double(dblExRate));
                htblInsertGL.put("dblLCYEqv", new Double(dblLCYEqv));
                htblInsertGL.put("strTxnType", strTxnType);
                htblInsertGL.put("strOperatorID", strOffrId);
                htblInsertGL.put("intSrNo", new Integer(intSrNo));

                System.out.println("\nCashBatchHdr:Complex1: going to insert a record with values\n" + htblInsertGL);

                System.out.println("===before ==addCashTransBatchLine==============");
                addCashTransBatchLine(htblInsertGL);
                System.out.println("===after  ==addCashTransBatchLine==============");
            }
            else if (strTxn.equalsIgnoreCase("Complex2"))
            {
                System.out.println("\nCashBatchHdr:strTxn.equalsIgnoreCase = Complex2");

                ArrayList alstBseCur = new ArrayList();
                // Complex2 and Complex3 read the transfer batch number from "lngTrfrBatchNo", a
                // different key from "lngBatchNo". A missing key throws at unboxing.
                lngTfrBatchNo = ((Long) htblCashInsert1.get("lngTrfrBatchNo")).longValue();
                System.out.println("\nCashBatchHdr:Complex2:lngTfrBatchNo   -   " + lngTfrBatchNo);

                double dblNotRate = ((Double) htblCashInsert1.get("dblNotnlRate")).doubleValue();

                System.out.println("\nCashBatchHdr:Complex2:dblNotnlRate- " + dblNotRate);

                strTxnIndicator = (String) htblCashInsert1.get("strTxnIndicator");

                System.out.println("\nCashBatchHdr:Complex2: calling getBaseCurrMirrorAmt\n");

                System.out.println("===before  ==getBaseCurrMirrorAmt==============");
                // The row sets are fetched by the lngTxnBatchNo parameter, not by either batch
                // number read from the map.
                alstBseCur = getRowSets(strPrincCurr, strPrntBnk, strPrntBnch, strCurrCodeTxn, lngTxnBatchNo, strTxn);
                System.out.println("===after  ==getBaseCurrMirrorAmt==============");

                System.out.println("\nCashBatchHdr:Complex2: got the alstBseCur from  getBaseCurrMirrorAmt\n"
                    + alstBseCur);

                // At least three row sets must come back, or get throws IndexOutOfBoundsException.
                RowSet rowssalst0 = (RowSet) alstBseCur.get(0);
                RowSet rowssalst1 = (RowSet) alstBseCur.get(1);
                RowSet rowssalst2 = (RowSet) alstBseCur.get(2);

                System.out.println("\n strModule1=" + strAccModule + "\nstrScheme1=" + strScheme + "\nstrAcctNo1=" + strAcctNo
                    + "\nlngAccIsn1=" + lngAcctISN);

                // beforeFirst rewinds the cursor so the loop sees every row from the start. Only
                // the last row's values are kept. These are instance fields, so an empty row set
                // leaves whatever an earlier call on this bean instance stored.
                rowssalst1.beforeFirst();
                while (rowssalst1.next())
                {
                    strModuleGL = rowssalst1.getString("Module");
                    strSchemeGL = rowssalst1.getString("Scheme");
                    strAcctNoGL = rowssalst1.getString("AccountNo");
                    lngAccIsnGL = rowssalst1.getLong("AccountISN");
                }

                System.out.println("\nCashBatchHdr:complex2: resp values\n strModuleGL=" + strModuleGL + "\n strSchemeGL=" + strSchemeGL + "\n strAcctNoGL=" + strAcctNoGL + "\n lngAccIsnGL=" + lngAccIsnGL);

                rowssalst2.beforeFirst();
                while (rowssalst2.next())
                {
                    strModuleGLHR = rowssalst2.getString("Module");
                    strSchemeGLHR = rowssalst2.getString("Scheme");
                    strAcctNoGLHR = rowssalst2.getString("AccountNo");
                    lngAccIsnGLHR = rowssalst2.getLong("AccountISN");
                }

                System.out.println("\nCashBatchHdr:complex2: resp values\n strModuleGL3=" + strModuleGLHR
                    + "\n strSchemeGL3=" + strSchemeGLHR + "\n strAcctNoGL3=" + strAcctNoGLHR + "\n lngAccIsnGL3="
                    + lngAccIsnGLHR);

                // Module, Scheme and AccountNo come from the row sets. A NULL column read by
                // getString gives null, and putting that into the Hashtable throws
                // NullPointerException.
                Hashtable htblInsertGL = new Hashtable();

                htblInsertGL.put("strBank", strPrntBnk);
                htblInsertGL.put("strBranch", strPrntBnch);
                htblInsertGL.put("strModule", strModuleGL);
                htblInsertGL.put("strScheme", strSchemeGL);
                htblInsertGL.put("strAcctNo", strAcctNoGL);
                htblInsertGL.put("lngAccIsn", new Long(lngAccIsnGL));
                htblInsertGL.put("dblExRate", new Double(dblExRate));
                htblInsertGL.put("dblLCYEqv", new Double(dblLCYEqv));
                htblInsertGL.put("strTxnType", strTxnType);
                htblInsertGL.put("strOperatorID", strUserId);
                htblInsertGL.put("intSrNo", new Integer(intSrNo));

                System.out.println("\nCashBatchHdr:Complex2: going to insert a record with values\n" + htblInsertGL);
                System.out.println("\n inserting strModuleGL:" + strModuleGL + "\nstrSchemeGL:" + strSchemeGL
                    + "\nstrAcctNoGL:" + strAcctNoGL + "\nlngAcctIsnGL:" + lngAccIsnGL);

                System.out.println("===before  ==addCashTransBatchLine==============");
                addCashTransBatchLine(htblInsertGL);
                System.out.println("===after   ==addCashTransBatchLine==============");

                System.out.println("\nCashBatchHdr:Complex2: inserted record in the respective table\n");

                // With "CSCR" two debits are written first, to the row set 1 GL and the row set 2
                // GL. Then two credits follow, to the row set 2 GL and the customer account.
                // Otherwise the row set 1 and row set 2 GLs are credited and the row set 2 GL and
                // the customer account are debited. In both orders the row set 2 account gets one
                // debit and one credit. Every leg carries the same dblLCYEqv with the notional
                // rate. A null indicator throws NullPointerException here.
                if (strTxnIndicator.equalsIgnoreCase("CSCR"))
                {
                    System.out.println("\nCashBatchHdr:Complex2: into the if(strTranInd.equalsIgnoreCase(CSCR))\n");

                    System.out.println("BtchHdrCtlrEJB, CSCR, Complex2, dblLCYEqv : " + dblLCYEqv);
                    Hashtable htblTransDtlsDr = new Hashtable();

                    htblTransDtlsDr.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr.put("strModuleGL", strModuleGL);
                    htblTransDtlsDr.put("strSchemeGL", strSchemeGL);
                    htblTransDtlsDr.put("strAcctNoGL", strAcctNoGL);
                    htblTransDtlsDr.put("lngAccIsnGL", new Long(lngAccIsnGL));
                    htblTransDtlsDr.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtlsDr.put("strTranIndCpl2", "TRDR");

                    // strPartls is cleared before each debit-detail call and stays empty for the
                    // rest of this call. That includes the credit legs written later through
                    // insertGlTransferDetail.
                    strPartls = "";

                    System.out.println("===before  ==addTransferDetailDr==============");
                    addTransferDetailDr(htblTransDtlsDr);
                    System.out.println("===after   ==addTransferDetailDr==============");

                    Hashtable htblTransDtlsDr3 = new Hashtable();

                    htblTransDtlsDr3.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr3.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr3.put("strModuleGL", strModuleGLHR);
                    htblTransDtlsDr3.put("strSchemeGL", strSchemeGLHR);
                    htblTransDtlsDr3.put("strAcctNoGL", strAcctNoGLHR);
                    htblTransDtlsDr3.put("lngAccIsnGL", new Long(lngAccIsnGLHR));
                    htblTransDtlsDr3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr3.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtlsDr3.put("strTranIndCpl2", "TRDR");

                    strPartls = "";

                    addTransferDetailDr(htblTransDtlsDr3);

                    System.out.println("\nCashBatchHdr:Complex2: Inserted record in TransferDetailDr successfully 3\n");

                    Hashtable htblTransDtls1 = new Hashtable();

                    htblTransDtls1.put("strBankGL", strPrntBnk);
                    htblTransDtls1.put("strBranchGL", strPrntBnch);
                    htblTransDtls1.put("strModuleGL", strModuleGLHR);
                    htblTransDtls1.put("strSchemeGL", strSchemeGLHR);
                    htblTransDtls1.put("strAcctNoGL", strAcctNoGLHR);
                    htblTransDtls1.put("lngAccIsnGL", new Long(lngAccIsnGLHR));
                    htblTransDtls1.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls1.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls1.put("strTranIndCpl2", "TRCR");

                    System.out.println("\nCashBatchHdr:Complex2: got the hashtable and calling addTransferDetailCr 2\n"
                        + htblTransDtls1);

                    System.out.println("\n inserting strModuleGL3:" + strModuleGLHR + "\nstrSchemeGL3:" + strSchemeGLHR
                        + "\nstrAcctNoGL3:" + strAcctNoGLHR + "\nlngAcctIsnGL3:" + lngAccIsnGLHR);

                    insertGlTransferDetail(htblTransDtls1);

                    System.out.println("\nCashBatchHdr:Complex2: Inserted record in TransferDetailCr successfully 2\n");

                    Hashtable htblTransDtls3 = new Hashtable();

                    htblTransDtls3.put("strBankGL", strPrntBnk);
                    htblTransDtls3.put("strBranchGL", strPrntBnch);
                    htblTransDtls3.put("strModuleGL", strAccModule);
                    htblTransDtls3.put("strSchemeGL", strScheme);
                    htblTransDtls3.put("strAcctNoGL", strAcctNo);
                    htblTransDtls3.put("lngAccIsnGL", new Long(lngAcctISN));
                    htblTransDtls3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls3.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls3.put("strTranIndCpl2", "TRCR");

                    System.out.println("\nCashBatchHdr:Complex2: got the hashtable and calling addTransferDetailCr 4\n"
                        + htblTransDtls3);

                    System.out.println("\n inserting strModule:" + strAccModule + "\nstrScheme:" + strScheme
                        + "\nstrAcctNo:" + strAcctNo + "\nlngAcctIsn:" + lngAcctISN);

                    insertGlTransferDetail(htblTransDtls3);
                }
                else
                {
                    Hashtable htblTransDtls1 = new Hashtable();

                    htblTransDtls1.put("strBankGL", strPrntBnk);
                    htblTransDtls1.put("strBranchGL", strPrntBnch);
                    htblTransDtls1.put("strModuleGL", strModuleGL);
                    htblTransDtls1.put("strSchemeGL", strSchemeGL);
                    htblTransDtls1.put("strAcctNoGL", strAcctNoGL);
                    htblTransDtls1.put("lngAccIsnGL", new Long(lngAccIsnGL));
                    htblTransDtls1.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls1.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls1.put("strTranIndCpl2", "TRCR");

                    insertGlTransferDetail(htblTransDtls1);

                    Hashtable htblTransDtls3 = new Hashtable();

                    htblTransDtls3.put("strBankGL", strPrntBnk);
                    htblTransDtls3.put("strBranchGL", strPrntBnch);
                    htblTransDtls3.put("strModuleGL", strModuleGLHR);
                    htblTransDtls3.put("strSchemeGL", strSchemeGLHR);
                    htblTransDtls3.put("strAcctNoGL", strAcctNoGLHR);
                    htblTransDtls3.put("lngAccIsnGL", new Long(lngAccIsnGLHR));
                    htblTransDtls3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls3.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls3.put("strTranIndCpl2", "TRCR");

                    insertGlTransferDetail(htblTransDtls3);

                    Hashtable htblTransDtls4 = new Hashtable();

                    htblTransDtls4.put("strBankGL", strPrntBnk);
                    htblTransDtls4.put("strBranchGL", strPrntBnch);
                    htblTransDtls4.put("strModuleGL", strModuleGLHR);
                    htblTransDtls4.put("strSchemeGL", strSchemeGLHR);
                    htblTransDtls4.put("strAcctNoGL", strAcctNoGLHR);
                    htblTransDtls4.put("lngAccIsnGL", new Long(lngAccIsnGLHR));
                    htblTransDtls4.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls4.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls4.put("strTranIndCpl2", "TRDR");

                    strPartls = "";

                    addTransferDetailDr(htblTransDtls4);

                    Hashtable htblTransDtls5 = new Hashtable();

                    htblTransDtls5.put("strBankGL", strPrntBnk);
                    htblTransDtls5.put("strBranchGL", strPrntBnch);
                    htblTransDtls5.put("strModuleGL", strAccModule);
                    htblTransDtls5.put("strSchemeGL", strScheme);
                    htblTransDtls5.put("strAcctNoGL", strAcctNo);
                    htblTransDtls5.put("lngAccIsnGL", new Long(lngAcctISN));
                    htblTransDtls5.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls5.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls5.put("strTranIndCpl2", "TRDR");

                    strPartls = "";

                    addTransferDetailDr(htblTransDtls5);
                }
            }
            else if (strTxn.equalsIgnoreCase("Complex3"))
            {
                ArrayList alst = new ArrayList();
                lngTfrBatchNo = ((Long) htblCashInsert1.get("lngTrfrBatchNo")).longValue();

                double dblNotRate = ((Double) htblCashInsert1.get("dblNotnlRate")).doubleValue();

                strTxnIndicator = (String) htblCashInsert1.get("strTxnIndicator");

                alst.clear();

                alst = getRowSets(strPrincCurr, strPrntBnk, strPrntBnch, strCurrCodeTxn, lngTxnBatchNo, strTxn);

                // local currency equivalent
                dblLCYEqv = dblTxnAmt * dblExRate;

                // The list must hold at least five row sets, or get(4) throws
                // IndexOutOfBoundsException. Row set 4 supplies the account for the batch line and
                // the first leg. Row set 1 supplies the Val account and row set 2 the Val1
                // account.
                RowSet rowssalst0 = (RowSet) alst.get(0);
                RowSet rowssalst1 = (RowSet) alst.get(1);
                RowSet rowssalst2 = (RowSet) alst.get(2);
                RowSet rowssalst3 = (RowSet) alst.get(3);
                RowSet rowssalst4 = (RowSet) alst.get(4);

                String strModuleGL1 = "";
                String strSchemeGL1 = "";
                String strAcctNoGL1 = "";
                long lngAccIsnGL1 = 0;

                // Unlike the Complex2 instance fields, these locals start as empty strings and 0.
                // An empty row set therefore yields an empty account and ISN 0 for this call.
                rowssalst4.beforeFirst();
                while (rowssalst4.next())
                {
                    strModuleGL1 = rowssalst4.getString("Module");
                    strSchemeGL1 = rowssalst4.getString("Scheme");
                    strAcctNoGL1 = rowssalst4.getString("AccountNo");
                    lngAccIsnGL1 = rowssalst4.getLong("AccountISN");
                }

                String strModuleVal = "";
                String strSchemeVal = "";
                String strAcctNoVal = "";
                long lngAccIsnVal = 0;

                rowssalst1.beforeFirst();
                while (rowssalst1.next())
                {
                    strModuleVal = rowssalst1.getString("Module");
                    strSchemeVal = rowssalst1.getString("Scheme");
                    strAcctNoVal = rowssalst1.getString("AccountNo");
                    lngAccIsnVal = rowssalst1.getLong("AccountISN");
                }

                String strModuleVal1 = "";
                String strSchemeVal1 = "";
                String strAcctNoVal1 = "";
                long lngAccIsnVal1 = 0;

                rowssalst2.beforeFirst();
                while (rowssalst2.next())
                {
                    strModuleVal1 = rowssalst2.getString("Module");
                    strSchemeVal1 = rowssalst2.getString("Scheme");
                    strAcctNoVal1 = rowssalst2.getString("AccountNo");
                    lngAccIsnVal1 = rowssalst2.getLong("AccountISN");
                }

                Hashtable htblInsertGL = new Hashtable();

                htblInsertGL.put("strBank", strPrntBnk);
                htblInsertGL.put("strBranch", strPrntBnch);
                htblInsertGL.put("strModule", strModuleGL1);
                htblInsertGL.put("strScheme", strSchemeGL1);
                htblInsertGL.put("strAcctNo", strAcctNoGL1);
                htblInsertGL.put("lngAccIsn", new Long(lngAccIsnGL1));
                htblInsertGL.put("dblExRate", new Double(dblExRate));
                htblInsertGL.put("dblLCYEqv", new Double(dblLCYEqv));
                htblInsertGL.put("strTxnType", strTxnType);
                htblInsertGL.put("strOperatorID", strUserId);
                htblInsertGL.put("intSrNo", new Integer(intSrNo));

                addCashTransBatchLine(htblInsertGL);

                // With "CSCR" the legs are: debit the row set 4 account at the exchange rate, then
                // debit Val and Val1 at the notional rate. Then credit Val at the exchange rate,
                // and credit Val1 and the customer account at the notional rate. Otherwise the
                // same legs are written with credit and debit reversed. For amount 100, exchange
                // rate 82.5 and notional rate 82, the exchange legs carry 8250 and the notional
                // legs 8200. The Val account gets one leg at each rate, so its two sides differ by
                // 50.
                if (strTxnIndicator.equalsIgnoreCase("CSCR"))
                {
                    dblLCYEqv = dblTxnAmt * dblExRate;

                    Hashtable htblTransDtlsDr3 = new Hashtable();

                    htblTransDtlsDr3.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr3.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr3.put("strModuleGL", strModuleGL1);
                    htblTransDtlsDr3.put("strSchemeGL", strSchemeGL1);
                    htblTransDtlsDr3.put("strAcctNoGL", strAcctNoGL1);
                    htblTransDtlsDr3.put("lngAccIsnGL", new Long(lngAccIsnGL1));
                    htblTransDtlsDr3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr3.put("dblNotRate", new Double(dblExRate));
                    htblTransDtlsDr3.put("strTranIndCpl2", "TRDR");

                    strPartls = "";

                    addTransferDetailDr(htblTransDtlsDr3);

                    dblLCYEqv = dblTxnAmt * dblNotRate;

                    Hashtable htblTransDtlsDr = new Hashtable();

                    htblTransDtlsDr.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr.put("strModuleGL", strModuleVal);
                    htblTransDtlsDr.put("strSchemeGL", strSchemeVal);
                    htblTransDtlsDr.put("strAcctNoGL", strAcctNoVal);
                    htblTransDtlsDr.put("lngAccIsnGL", new Long(lngAccIsnVal));
                    htblTransDtlsDr.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtlsDr.put("strTranIndCpl2", "TRDR");

                    strPartls = "";

                    addTransferDetailDr(htblTransDtlsDr);

                    Hashtable htblTransDtlsDr1 = new Hashtable();

                    htblTransDtlsDr1.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr1.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr1.put("strModuleGL", strModuleVal1);
                    htblTransDtlsDr1.put("strSchemeGL", strSchemeVal1);
                    htblTransDtlsDr1.put("strAcctNoGL", strAcctNoVal1);
                    htblTransDtlsDr1.put("lngAccIsnGL", new Long(lngAccIsnVal1));
                    htblTransDtlsDr1.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr1.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtlsDr1.put("strTranIndCpl2", "TRDR");

                    strPartls = "";

                    addTransferDetailDr(htblTransDtlsDr1);

                    dblLCYEqv = dblTxnAmt * dblExRate;

                    Hashtable htblTransDtls3 = new Hashtable();
                    htblTransDtls3.put("strBankGL", strPrntBnk);
                    htblTransDtls3.put("strBranchGL", strPrntBnch);
                    htblTransDtls3.put("strModuleGL", strModuleVal);
                    htblTransDtls3.put("strSchemeGL", strSchemeVal);
                    htblTransDtls3.put("strAcctNoGL", strAcctNoVal);
                    htblTransDtls3.put("lngAccIsnGL", new Long(lngAccIsnVal));
                    htblTransDtls3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls3.put("dblNotRate", new Double(dblExRate));
                    htblTransDtls3.put("strTranIndCpl2", "TRCR");

                    insertGlTransferDetail(htblTransDtls3);

                    dblLCYEqv = dblTxnAmt * dblNotRate;

                    Hashtable htblTransDtls1 = new Hashtable();

                    htblTransDtls1.put("strBankGL", strPrntBnk);
                    htblTransDtls1.put("strBranchGL", strPrntBnch);
                    htblTransDtls1.put("strModuleGL", strModuleVal1);
                    htblTransDtls1.put("strSchemeGL", strSchemeVal1);
                    htblTransDtls1.put("strAcctNoGL", strAcctNoVal1);
                    htblTransDtls1.put("lngAccIsnGL", new Long(lngAccIsnVal1));
                    htblTransDtls1.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls1.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls1.put("strTranIndCpl2", "TRCR");

                    insertGlTransferDetail(htblTransDtls1);

                    Hashtable htblTransDtls7 = new Hashtable();
                    htblTransDtls7.put("strBankGL", strPrntBnk);
                    htblTransDtls7.put("strBranchGL", strPrntBnch);
                    htblTransDtls7.put("strModuleGL", strAccModule);
                    htblTransDtls7.put("strSchemeGL", strScheme);
                    htblTransDtls7.put("strAcctNoGL", strAcctNo);
                    htblTransDtls7.put("lngAccIsnGL", new Long(lngAcctISN));
                    htblTransDtls7.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls7.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls7.put("strTranIndCpl2", "TRCR");

                    // dblLCYEqv still holds the notional product set before the Val1 credit, so
                    // the customer-account credit goes in at the notional rate. Moving this block
                    // above that assignment would change its amount.
                    insertGlTransferDetail(htblTransDtls7);

                }
                else
                {

                    dblLCYEqv = dblTxnAmt * dblExRate;
                    Hashtable htblTransDtls3 = new Hashtable();
                    htblTransDtls3.put("strBankGL", strPrntBnk);
                    htblTransDtls3.put("strBranchGL", strPrntBnch);
                    htblTransDtls3.put("strModuleGL", strModuleGL1);
                    htblTransDtls3.put("strSchemeGL", strSchemeGL1);
                    htblTransDtls3.put("strAcctNoGL", strAcctNoGL1);
                    htblTransDtls3.put("lngAccIsnGL", new Long(lngAccIsnGL1));
                    htblTransDtls3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls3.put("dblNotRate", new Double(dblExRate));
                    htblTransDtls3.put("strTranIndCpl2", "TRCR");

                    insertGlTransferDetail(htblTransDtls3);

                    dblLCYEqv = dblTxnAmt * dblNotRate;

                    Hashtable htblTransDtls1 = new Hashtable();

                    htblTransDtls1.put("strBankGL", strPrntBnk);
                    htblTransDtls1.put("strBranchGL", strPrntBnch);
                    htblTransDtls1.put("strModuleGL", strModuleVal);
                    htblTransDtls1.put("strSchemeGL", strSchemeVal);
                    htblTransDtls1.put("strAcctNoGL", strAcctNoVal);
                    htblTransDtls1.put("lngAccIsnGL", new Long(lngAccIsnVal));
                    htblTransDtls1.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls1.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls1.put("strTranIndCpl2", "TRCR");

                    insertGlTransferDetail(htblTransDtls1);

                    Hashtable htblTransDtls4 = new Hashtable();
                    htblTransDtls4.put("strBankGL", strPrntBnk);
                    htblTransDtls4.put("strBranchGL", strPrntBnch);
                    htblTransDtls4.put("strModuleGL", strModuleVal1);
                    htblTransDtls4.put("strSchemeGL", strSchemeVal1);
                    htblTransDtls4.put("strAcctNoGL", strAcctNoVal1);
                    htblTransDtls4.put("lngAccIsnGL", new Long(lngAccIsnVal1));
                    htblTransDtls4.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls4.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls4.put("strTranIndCpl2", "TRCR");

                    insertGlTransferDetail(htblTransDtls4);

                    dblLCYEqv = dblTxnAmt * dblExRate;
                    Hashtable htblTransDtls5 = new Hashtable();
                    htblTransDtls5.put("strBankGL", strPrntBnk);
                    htblTransDtls5.put("strBranchGL", strPrntBnch);
                    htblTransDtls5.put("strModuleGL", strModuleVal);
                    htblTransDtls5.put("strSchemeGL", strSchemeVal);
                    htblTransDtls5.put("strAcctNoGL", strAcctNoVal);
                    htblTransDtls5.put("lngAccIsnGL", new Long(lngAccIsnVal));
                    htblTransDtls5.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls5.put("dblNotRate", new Double(dblExRate));
                    htblTransDtls5.put("strTranIndCpl2", "TRDR");

                    strPartls = "";
                    addTransferDetailDr(htblTransDtls5);

                    dblLCYEqv = dblTxnAmt * dblNotRate;
                    Hashtable htblTransDtls6 = new Hashtable();
                    htblTransDtls6.put("strBankGL", strPrntBnk);
                    htblTransDtls6.put("strBranchGL", strPrntBnch);
                    htblTransDtls6.put("strModuleGL", strModuleVal1);
                    htblTransDtls6.put("strSchemeGL", strSchemeVal1);
                    htblTransDtls6.put("strAcctNoGL", strAcctNoVal1);
                    htblTransDtls6.put("lngAccIsnGL", new Long(lngAccIsnVal1));
                    htblTransDtls6.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls6.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls6.put("strTranIndCpl2", "TRDR");

                    strPartls = "";
                    addTransferDetailDr(htblTransDtls6);

                    Hashtable htblTransDtls2 = new Hashtable();

                    htblTransDtls2.put("strBankGL", strPrntBnk);
                    htblTransDtls2.put("strBranchGL", strPrntBnch);
                    htblTransDtls2.put("strModuleGL", strAccModule);
                    htblTransDtls2.put("strSchemeGL", strScheme);
                    htblTransDtls2.put("strAcctNoGL", strAcctNo);
                    htblTransDtls2.put("lngAccIsnGL", new Long(lngAcctISN));
                    htblTransDtls2.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls2.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls2.put("strTranIndCpl2", "TRDR");

                    strPartls = "";
                    // dblLCYEqv still holds amount times notional rate from the Val1 debit above,
                    // so the customer-account debit is written at the notional rate. The order of
                    // these assignments fixes each leg's amount.
                    addTransferDetailDr(htblTransDtls2);
                }
            }
            else if (strTxn.equalsIgnoreCase("Complex4"))
            {
                double dblNotRate = ((Double) htblCashInsert1.get("dblNotnlRate")).doubleValue();

                // Complex4 reads the indicator from "strTranInd", not from "strTxnIndicator" as
                // the other cases do. If that key is absent the field becomes null.
                strTxnIndicator = (String) htblCashInsert1.get("strTranInd");

                // The notional rate replaces the exchange rate for both the rate and the
                // equivalent. An amount of 100 at notional rate 82 is recorded as 8200 with rate
                // 82.
                dblLCYEqv = dblTxnAmt * dblNotRate;

                Hashtable htblInsertGL = new Hashtable();

                htblInsertGL.put("strBank", strPrntBnk);
                htblInsertGL.put("strBranch", strPrntBnch);
                htblInsertGL.put("strModule", strAccModule);
                htblInsertGL.put("strScheme", strScheme);
                htblInsertGL.put("strAcctNo", strAcctNo);
                htblInsertGL.put("lngAccIsn", new Long(lngAcctISN));
                htblInsertGL.put("dblExRate", new Double(dblNotRate));
                htblInsertGL.put("dblLCYEqv", new Double(dblLCYEqv));
                htblInsertGL.put("strTxnType", strTxnType);
                htblInsertGL.put("strOperatorID", strOffrId);
                htblInsertGL.put("intSrNo", new Integer(intSrNo));

                addCashTransBatchLine(htblInsertGL);
            }
        }
        else
        {
            // for Transfer Batch
            System.out.println("\n entered into the else if(!blnCashBatch)\n");

            String strRemoteBranch = "";
            String strRemoteAcctNo = "";

            strAcctBank = (String) htblCashInsert1.get("strAccBank");

            strAcctBnch = (String) htblCashInsert1.get("strAccBranch");

            String strAccModule = (String) htblCashInsert1.get("strAccModule");

            String strScheme = (String) htblCashInsert1.get("strAccScheme");

            String strAcctNo = (String) htblCashInsert1.get("strAccAcctNo");

            long lngAcctISN = ((Long) htblCashInsert1.get("lngAccAcctISN")).longValue();

            // In a transfer batch the map's "lngBatchNo" becomes the transfer batch number.
            // Complex2 and Complex3 overwrite it again from "lngTrfrBatchNo".
            lngTfrBatchNo = ((Long) htblCashInsert1.get("lngBatchNo")).longValue();

            dtCurrentDay = (Date) htblCashInsert1.get("dtCurrentDay");
            strCurrCode = (String) htblCashInsert1.get("strCurrCode");
            strInstrCurrCode = (String) htblCashInsert1.get("strInstrCurr");
            dblTxnAmt = ((Double) htblCashInsert1.get("dblTxnAmt")).doubleValue();
            dblExRate = ((Double) htblCashInsert1.get("dblExRate")).doubleValue();
            dblLCYEqv = ((Double) htblCashInsert1.get("dblLCYEqv")).doubleValue();
            lngInstrNo = ((Long) htblCashInsert1.get("lngInstrNo")).longValue();
            dtChqDt = (Date) htblCashInsert1.get("dtChqDate");

            strTxnIndicator = (String) htblCashInsert1.get("strTxnIndicator");
            strInstrType = (String) htblCashInsert1.get("strInstrType");

            System.out.println("\n =====got the strTranInd=========\n" + strTxnIndicator
                + "\n 4444444444 htblInsert :" + htblCashInsert1);

            strPartls = (String) htblCashInsert1.get("strPartls");
            System.out.println("4.strPartls in addCshTransBtchLn.......: " + strPartls);

            strTranStatus = (String) htblCashInsert1.get("strTranStatus");

            strExTran = (String) htblCashInsert1.get("strExTran");

            strUserId = (String) htblCashInsert1.get("strUserID");
            strOffrId = (String) htblCashInsert1.get("strOffrID");

            strTxnType = (String) htblCashInsert1.get("strTxnType");

            intCrSrNo = ((Integer) htblCashInsert1.get("intCRSrNo")).intValue();

            intDrSrNo = ((Integer) htblCashInsert1.get("intDRSrNo")).intValue();

            intSrNo = ((Integer) htblCashInsert1.get("intSrNo")).intValue();

            String strPrntBnk = (String) htblCashInsert1.get("strPrntBank");

            String strPrntBnch = (String) htblCashInsert1.get("strPrntBranch");

            String tlDisbursement = (String) htblCashInsert1.get("tlDisbursement");
            String strCloseProdType = "";
            // The closing product type stays empty unless the key is given. That empty value
            // decides the TL check further down.
            if (htblCashInsert1.containsKey("strCloseProductType"))
            {
                strCloseProdType = (String) htblCashInsert1.get("strCloseProductType");
            }
            // to change the date format

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

            System.out.println("if(!blnCashBatch):dtCurrentDay(w/o any changes) " + dtCurrentDay);
            System.out.println("if(!blnCashBatch):dtInstrDt(w/o any changes) " + dtChqDt);

            strCurday = sdf.format(dtCurrentDay);

            strInstrDt = sdf.format(dtChqDt);
            // The voucher number defaults to the formatted current day. When "dtValueDatingDate"
            // is present it replaces both the voucher number and the value date attached to every
            // transfer line below. Hashtable holds no nulls, so a present key always has a date.
            strVoucherNo = strCurday;

            java.sql.Date dtValueDate = dtCurrentDay;

            if (htblCashInsert1.containsKey("dtValueDatingDate"))
            {
                strVoucherNo = sdf.format((Date) htblCashInsert1.get("dtValueDatingDate"));
                dtValueDate = (Date) htblCashInsert1.get("dtValueDatingDate");
            }

            // When the transaction runs in the account's currency and that currency is not the
            // principal currency, the currency code becomes the principal currency and the amount
            // and its local equivalent trade places. With an amount of 100 and a local equivalent
            // of 8250, every line below is built with 8250 as the amount and 100 as the
            // equivalent. All later rate products and divisions that use dblTxnAmt work on the
            // swapped value.
            if (strCurrCodeTxn.equalsIgnoreCase(strAccCurr) && !strCurrCodeTxn.equalsIgnoreCase(strPrincCurr))
            {
                strCurrCode = strPrincCurr;
                double dblTmp = 0.0;
                dblTmp = dblLCYEqv;
                dblLCYEqv = dblTxnAmt;
                dblTxnAmt = dblTmp;
                System.out.println("\n got the changed values for Complex2 transaction\n");
            }

            System.out.println("BtchHdrCtlr 555555555 , strTxnType: " + strTxnType + " strTxn :" + strTxn);
            if (strTxn.equalsIgnoreCase("Normal"))
            {
                System.out.println("if(!blnCashBatch):strTxn.equalsIgnoreCase = Normal");

                System.out.println("\n strModule1=" + strAccModule + "\nstrScheme1=" + strScheme + "\nstrAcctNo1="
                    + strAcctNo + "\nlngAccIsn1=" + lngAcctISN);

                Hashtable htblInsertGL = new Hashtable();

                htblInsertGL.put("strBank", strPrntBnk);
                htblInsertGL.put("strBranch", strPrntBnch);
                htblInsertGL.put("strModule", strAccModule);
                htblInsertGL.put("strScheme", strScheme);
                htblInsertGL.put("strAcctNo", strAcctNo);
                htblInsertGL.put("lngAccIsn", new Long(lngAcctISN));
                htblInsertGL.put("dblExRate", new Double(dblExRate));
                htblInsertGL.put("dblLCYEqv", new Double(dblLCYEqv));

                if (strRemoteTransferBranch != null && !strRemoteTransferBranch.equalsIgnoreCase(""))
                {
                    htblInsertGL.put("RemoteTransferBranch", strRemoteTransferBranch);
                }

                if (strRemId != null && !strRemId.equalsIgnoreCase(""))
                    htblInsertGL.put("RemId", strRemId);
                if (strRemTrans != null && !strRemTrans.equalsIgnoreCase(""))
                    htblInsertGL.put("remTrans", strRemTrans);
                // The remote account is copied only as a full set. Module, scheme, account number
                // and branch must all be non-null and non-empty, otherwise none of the four is
                // added.
                if (strRemModule != null && strRemScheme != null && strRemAccNo != null
                    && !strRemModule.equalsIgnoreCase("") && !strRemScheme.equalsIgnoreCase("")
                    && !strRemAccNo.equalsIgnoreCase("") && strRemBranch != null
                    && !strRemBranch.equalsIgnoreCase(""))
                {
                    htblInsertGL.put("remModule", strRemModule);
                    htblInsertGL.put("remScheme", strRemScheme);
                    htblInsertGL.put("remAccNo", strRemAccNo);
                    htblInsertGL.put("remBranch", strRemBranch);
                }
                //To store flag for closing PYGMY Account
                if (strPygmyClosing != null && !strPygmyClosing.equalsIgnoreCase("")
                    && strPygmyClosing.equalsIgnoreCase("TRUE"))
                    htblInsertGL.put("pygmyClosing", strPygmyClosing);
                // The DLBL closing flag is copied only when its value is "TRUE" in any case. Other
                // values are dropped.
                if (strDLBLClosing != null && !strDLBLClosing.equalsIgnoreCase("")
                    && strDLBLClosing.equalsIgnoreCase("TRUE"))
                    htblInsertGL.put("DLBLClosing", strDLBLClosing);
                System.out.println("====befire htblTransDtlsInsert ===addTransferDetail==============");

                // Every Normal transfer line carries a value date. It is the current day unless
                // "dtValueDatingDate" was supplied.
                htblInsertGL.put("valueDatingDate", dtValueDate);

                if (htblCashInsert1.containsKey("RemoteTxnID"))
                {
                    // When a remote transaction id is present, the account branch is recorded as
                    // OtherBranch. The id's value must be a String or the cast throws.
                    htblInsertGL.put("OtherBranch", strAcctBnch);
                    htblInsertGL.put("RemoteTxnID", (String) htblCashInsert1.get("RemoteTxnID"));
                }

                if (tlDisbursement != null && tlDisbursement.equalsIgnoreCase("true"))
                    htblInsertGL.put("tlDisbursement", tlDisbursement);
                if (htblCashInsert1.containsKey("RemoteBranch"))
                {
                    strRemoteBranch = (String) htblCashInsert1.get("RemoteBranch");
                    System.out.println("RemoteBranch...." + strRemoteBranch);
                    htblInsertGL.put("RemoteBranch", strRemoteBranch);
                }
                if (htblCashInsert1.containsKey("OtherBranchCr"))
                {
                    htblInsertGL.put("OtherBranchCr", (String) htblCashInsert1.get("OtherBranchCr"));
                }
                // remoteTransID is carried over only when a disbursement remote-account key is
                // also present. In that case the credit-account marker is set to an empty string.
                if ((htblCashInsert1.containsKey("tlDisburseRemoteMarginAcct") || htblCashInsert1
                    .containsKey("tlDisburseRemoteCredtAcct")) && htblCashInsert1.containsKey("remoteTransID"))
                {
                    htblInsertGL.put("remoteTransID", htblCashInsert1.get("remoteTransID"));
                    htblInsertGL.put("tlDisburseRemoteCredtAcct", "");
                }

                System.out.println("htblTransDtlsInsert...." + htblInsertGL);

                // Both lookups use the account bank and branch, not the parent bank and branch
                // used for the lines. Their results only decide the TL/"A" skip below.
                Scheme objScheme = AppParams.getImplementedScheme(strAcctBank, strAcctBnch, strAccModule, strScheme);
                Module objModule = AppParams.getModule(strAcctBank, strAccModule);

                if (htblCashInsert1.containsKey("LCKRemoteBranch"))
                {
                    String strLCKRemBranch = (String) htblCashInsert1.get("LCKRemoteBranch");
                    // strRemoteBranch is empty unless "RemoteBranch" was given. Without it,
                    // LCKRemoteBranch is copied whenever the account branch is non-empty.
                    if (!strRemoteBranch.equalsIgnoreCase((String) htblCashInsert1.get("strAccBranch")))
                    {
                        htblInsertGL.put("LCKRemoteBranch", strLCKRemBranch);
                    }
                }
                if (htblCashInsert1.containsKey("LCKModeOfTxn"))
                {
                    String strLCKModOfTxn = (String) htblCashInsert1.get("LCKModeOfTxn");
                    // Only "Y", in any case, is passed on. The value must be a String.
                    if (strLCKModOfTxn.equalsIgnoreCase("Y"))
                    {
                        htblInsertGL.put("LCKModeOfTxn", strLCKModOfTxn);
                    }
                }

                if (htblCashInsert1.containsKey("LockerBranch"))
                {
                    String strLockerBranch = (String) htblCashInsert1.get("LockerBranch");
                    // As with LCKRemoteBranch, an absent "RemoteBranch" leaves an empty string.
                    // LockerBranch is then copied whenever the account branch is non-empty.
                    if (!strRemoteBranch.equalsIgnoreCase((String) htblCashInsert1.get("strAccBranch")))
                    {
                        htblInsertGL.put("LockerBranch", strLockerBranch);
                    }
                }

                // Three outcomes are possible. A "true" tlDisbursement always writes the transfer
                // line, adding empty-string markers for whichever remote-account keys were given.
                // A TL module whose scheme has interest "A" writes no transfer line at all, unless
                // the closing product type is TL. Every other case writes the line. Without
                // "strCloseProductType" the closing type is empty, so the TL/"A" skip applies.
                if (tlDisbursement != null && tlDisbursement.equalsIgnoreCase("true"))
                {
                    if (htblCashInsert1.containsKey("tlDisburseRemoteMarginAcct"))
                        htblInsertGL.put("tlDisburseRemoteMarginAcct", "");
                    if (htblCashInsert1.containsKey("tlDisburseRemoteCredtAcct"))
                    {
                        htblInsertGL.put("tlDisburseRemoteCredtAcct", "");
                        htblInsertGL.put("RemoteTxnIDCr", "");
                    }
                    addTransferDetail(htblInsertGL);
                }
                else if (objModule.getProductType().equalsIgnoreCase("TL")
                    && objScheme.getInterestAsAndWhen().equalsIgnoreCase("A") && !strCloseProdType.equalsIgnoreCase("TL"))
                {
                    // no transfer detail for a TL scheme with interest "A" unless the closing product type is TL
                }
                else
                {
                    addTransferDetail(htblInsertGL);
                }
                System.out.println("====after htblTransDtlsInsert ===addTransferDetail==============");

                System.out.println("\nif(!blnCashBatch): normal: inserted a record in transfer header\n");

            }
            else if (strTxn.equalsIgnoreCase("Complex1"))
            {
                // Complex1 copies fewer optional keys than Normal: only the remote transfer
                // branch, RemId and the two closing flags. It always writes the transfer line.
                strInstrType = (String) htblCashInsert1.get("strInstrType");

                Hashtable htblInsertGL = new Hashtable();
                htblInsertGL.put("strBank", strPrntBnk);
                htblInsertGL.put("strBranch", strPrntBnch);
                htblInsertGL.put("strModule", strAccModule);
                htblInsertGL.put("strScheme", strScheme);
                htblInsertGL.put("strAcctNo", strAcctNo);
                htblInsertGL.put("lngAccIsn", new Long(lngAcctISN));
                htblInsertGL.put("dblExRate", new Double(dblExRate));
                htblInsertGL.put("dblLCYEqv", new Double(dblLCYEqv));

                if (strRemoteTransferBranch != null && !strRemoteTransferBranch.equalsIgnoreCase(""))
                {
                    htblInsertGL.put("RemoteTransferBranch", strRemoteTransferBranch);
                }

                if (strRemId != null && !strRemId.equalsIgnoreCase(""))
                    htblInsertGL.put("RemId", strRemId);

                //To store flag for closing PYGMY Account
                if (strPygmyClosing != null && !strPygmyClosing.equalsIgnoreCase("")
                    && strPygmyClosing.equalsIgnoreCase("TRUE"))
                    htblInsertGL.put("pygmyClosing", strPygmyClosing);
                if (strDLBLClosing != null && !strDLBLClosing.equalsIgnoreCase("")
                    && strDLBLClosing.equalsIgnoreCase("TRUE"))
                    htblInsertGL.put("DLBLClosing", strDLBLClosing);

                htblInsertGL.put("valueDatingDate", dtValueDate);

                addTransferDetail(htblInsertGL);
            }
            else if (strTxn.equalsIgnoreCase("Complex2"))
            {
                ArrayList alstBseCur = new ArrayList();
                strInstrType = (String) htblCashInsert1.get("strInstrType");

                double dblNotRate = ((Double) htblCashInsert1.get("dblNotnlRate")).doubleValue();
                lngTfrBatchNo = ((Long) htblCashInsert1.get("lngTrfrBatchNo")).longValue();
                strTxnIndicator = (String) htblCashInsert1.get("strTxnIndicator");

                alstBseCur = getRowSets(strPrincCurr, strPrntBnk, strPrntBnch, strCurrCodeTxn, lngTxnBatchNo, strTxn);

                // Three row sets are needed here. Row set 1 gives the GL account for the main line
                // and row set 2 the account that is both debited and credited.
                RowSet rowssalst0 = (RowSet) alstBseCur.get(0);
                RowSet rowssalst1 = (RowSet) alstBseCur.get(1);
                RowSet rowssalst2 = (RowSet) alstBseCur.get(2);

                rowssalst1.beforeFirst();

                while (rowssalst1.next())
                {
                    strModuleGL = rowssalst1.getString("Module");
                    strSchemeGL = rowssalst1.getString("Scheme");
                    strAcctNoGL = rowssalst1.getString("AccountNo");
                    lngAccIsnGL = rowssalst1.getLong("AccountISN");
                }

                rowssalst2.beforeFirst();
                while (rowssalst2.next())
                {
                    strModuleGLHR = rowssalst2.getString("Module");
                    strSchemeGLHR = rowssalst2.getString("Scheme");
                    strAcctNoGLHR = rowssalst2.getString("AccountNo");
                    lngAccIsnGLHR = rowssalst2.getLong("AccountISN");
                }

                // This divides where Complex3 and Complex4 multiply. An amount of 8250 at rate
                // 82.5 gives 100. This is double division, so a zero rate gives Infinity, or NaN
                // when the amount is also zero, rather than an exception. Every leg of this
                // Complex2 case carries the quotient.
                dblLCYEqv = dblTxnAmt / dblExRate;

                Hashtable htblInsertGL = new Hashtable();
                htblInsertGL.put("strBank", strPrntBnk);
                htblInsertGL.put("strBranch", strPrntBnch);
                htblInsertGL.put("strModule", strModuleGL);
                htblInsertGL.put("strScheme", strSchemeGL);
                htblInsertGL.put("strAcctNo", strAcctNoGL);
                htblInsertGL.put("lngAccIsn", new Long(lngAccIsnGL));
                htblInsertGL.put("dblExRate", new Double(dblExRate));
                htblInsertGL.put("dblLCYEqv", new Double(dblLCYEqv));
                htblInsertGL.put("valueDatingDate", dtValueDate);

                addTransferDetail(htblInsertGL);

                // The transfer batch tests for "TRCR" where the cash batch tests for "CSCR".
                // "TRCR" selects the order that writes the two debits first. Any other value,
                // including a differently cased "CSCR", takes the credits-first order.
                if (strTxnIndicator.equalsIgnoreCase("TRCR"))
                {
                    Hashtable htblTransDtlsDr = new Hashtable();
                    htblTransDtlsDr.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr.put("strModuleGL", strModuleGL);
                    htblTransDtlsDr.put("strSchemeGL", strSchemeGL);
                    htblTransDtlsDr.put("strAcctNoGL", strAcctNoGL);
                    htblTransDtlsDr.put("lngAccIsnGL", new Long(lngAccIsnGL));
                    htblTransDtlsDr.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtlsDr.put("strTranIndCpl2", "TRDR");
                    htblTransDtlsDr.put("valueDatingDate", dtValueDate);

                    strPartls = "";

                    addTransferDetailDr(htblTransDtlsDr);

                    Hashtable htblTransDtlsDr3 = new Hashtable();
                    htblTransDtlsDr3.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr3.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr3.put("strModuleGL", strModuleGLHR);
                    htblTransDtlsDr3.put("strSchemeGL", strSchemeGLHR);
                    htblTransDtlsDr3.put("strAcctNoGL", strAcctNoGLHR);
                    htblTransDtlsDr3.put("lngAccIsnGL", new Long(lngAccIsnGLHR));
                    htblTransDtlsDr3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr3.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtlsDr3.put("strTranIndCpl2", "TRDR");
                    htblTransDtlsDr3.put("valueDatingDate", dtValueDate);

                    strPartls = "";

                    addTransferDetailDr(htblTransDtlsDr3);

                    Hashtable htblTransDtls1 = new Hashtable();
                    htblTransDtls1.put("strBankGL", strPrntBnk);
                    htblTransDtls1.put("strBranchGL", strPrntBnch);
                    htblTransDtls1.put("strModuleGL", strModuleGLHR);
                    htblTransDtls1.put("strSchemeGL", strSchemeGLHR);
                    htblTransDtls1.put("strAcctNoGL", strAcctNoGLHR);
                    htblTransDtls1.put("lngAccIsnGL", new Long(lngAccIsnGLHR));
                    htblTransDtls1.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls1.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls1.put("strTranIndCpl2", "TRCR");
                    htblTransDtls1.put("valueDatingDate", dtValueDate);

                    insertGlTransferDetail(htblTransDtls1);

                    Hashtable htblTransDtls2 = new Hashtable();
                    htblTransDtls2.put("strBankGL", strPrntBnk);
                    htblTransDtls2.put("strBranchGL", strPrntBnch);
                    htblTransDtls2.put("strModuleGL", strAccModule);
                    htblTransDtls2.put("strSchemeGL", strScheme);
                    htblTransDtls2.put("strAcctNoGL", strAcctNo);
                    htblTransDtls2.put("lngAccIsnGL", new Long(lngAcctISN));
                    htblTransDtls2.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls2.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls2.put("strTranIndCpl2", "TRCR");
                    htblTransDtls2.put("valueDatingDate", dtValueDate);

                    insertGlTransferDetail(htblTransDtls2);
                }
                else
                {
                    Hashtable htblTransDtls1 = new Hashtable();
                    htblTransDtls1.put("strBankGL", strPrntBnk);
                    htblTransDtls1.put("strBranchGL", strPrntBnch);
                    htblTransDtls1.put("strModuleGL", strModuleGL);
                    htblTransDtls1.put("strSchemeGL", strSchemeGL);
                    htblTransDtls1.put("strAcctNoGL", strAcctNoGL);
                    htblTransDtls1.put("lngAccIsnGL", new Long(lngAccIsnGL));
                    htblTransDtls1.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls1.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls1.put("strTranIndCpl2", "TRCR");
                    htblTransDtls1.put("valueDatingDate", dtValueDate);

                    insertGlTransferDetail(htblTransDtls1);

                    Hashtable htblTransDtls3 = new Hashtable();
                    htblTransDtls3.put("strBankGL", strPrntBnk);
                    htblTransDtls3.put("strBranchGL", strPrntBnch);
                    htblTransDtls3.put("strModuleGL", strModuleGLHR);
                    htblTransDtls3.put("strSchemeGL", strSchemeGLHR);
                    htblTransDtls3.put("strAcctNoGL", strAcctNoGLHR);
                    htblTransDtls3.put("lngAccIsnGL", new Long(lngAccIsnGLHR));
                    htblTransDtls3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls3.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls3.put("strTranIndCpl2", "TRCR");
                    htblTransDtls3.put("valueDatingDate", dtValueDate);

                    insertGlTransferDetail(htblTransDtls3);

                    Hashtable htblTransDtls4 = new Hashtable();
                    htblTransDtls4.put("strBankGL", strPrntBnk);
                    htblTransDtls4.put("strBranchGL", strPrntBnch);
                    htblTransDtls4.put("strModuleGL", strModuleGLHR);
                    htblTransDtls4.put("strSchemeGL", strSchemeGLHR);
                    htblTransDtls4.put("strAcctNoGL", strAcctNoGLHR);
                    htblTransDtls4.put("lngAccIsnGL", new Long(lngAccIsnGLHR));
                    htblTransDtls4.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls4.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls4.put("strTranIndCpl2", "TRDR");
                    htblTransDtls4.put("valueDatingDate", dtValueDate);

                    strPartls = "";

                    addTransferDetailDr(htblTransDtls4);

                    Hashtable htblTransDtls5 = new Hashtable();
                    htblTransDtls5.put("strBankGL", strPrntBnk);
                    htblTransDtls5.put("strBranchGL", strPrntBnch);
                    htblTransDtls5.put("strModuleGL", strAccModule);
                    htblTransDtls5.put("strSchemeGL", strScheme);
                    htblTransDtls5.put("strAcctNoGL", strAcctNo);
                    htblTransDtls5.put("lngAccIsnGL", new Long(lngAcctISN));
                    htblTransDtls5.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls5.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls5.put("strTranIndCpl2", "TRDR");
                    htblTransDtls5.put("valueDatingDate", dtValueDate);

                    strPartls = "";

                    addTransferDetailDr(htblTransDtls5);
                }
            }
            else if (strTxn.equalsIgnoreCase("Complex3"))
            {
                ArrayList alst = new ArrayList();
                lngTfrBatchNo = ((Long) htblCashInsert1.get("lngTrfrBatchNo")).longValue();
                strInstrType = (String) htblCashInsert1.get("strInstrType");
                double dblNotRate = ((Double) htblCashInsert1.get("dblNotnlRate")).doubleValue();
                strTxnIndicator = (String) htblCashInsert1.get("strTxnIndicator");
                String strModuleGL1 = "";
                String strSchemeGL1 = "";
                String strAcctNoGL1 = "";
                long lngAccIsnGL1 = 0;
                alst.clear();
                alst = getRowSets(strPrincCurr, strPrntBnk, strPrntBnch, strCurrCodeTxn, lngTxnBatchNo, strTxn);

                // At least five row sets are required. Row set 4 supplies the main-line account,
                // row set 1 the operator account and row set 2 the charge account.
                RowSet rowssalst0 = (RowSet) alst.get(0);
                RowSet rowssalst1 = (RowSet) alst.get(1);
                RowSet rowssalst2 = (RowSet) alst.get(2);
                RowSet rowssalst3 = (RowSet) alst.get(3);
                RowSet rowssalst4 = (RowSet) alst.get(4);

                rowssalst4.beforeFirst();
                while (rowssalst4.next())
                {
                    strModuleGL1 = rowssalst4.getString("Module");
                    strSchemeGL1 = rowssalst4.getString("Scheme");
                    strAcctNoGL1 = rowssalst4.getString("AccountNo");
                    lngAccIsnGL1 = rowssalst4.getLong("AccountISN");
                }

                String strModuleOprtr = "";
                String strSchemeOprtr = "";
                String strAcctNoOprtr = "";
                long lngAccIsnOprtr = 0;

                rowssalst1.beforeFirst();
                while (rowssalst1.next())
                {
                    strModuleOprtr = rowssalst1.getString("Module");
                    strSchemeOprtr = rowssalst1.getString("Scheme");
                    strAcctNoOprtr = rowssalst1.getString("AccountNo");
                    lngAccIsnOprtr = rowssalst1.getLong("AccountISN");
                }

                String strModuleChrg = "";
                String strSchemeChrg = "";
                String strAcctNoChrg = "";
                long lngAccIsnChrg = 0;

                rowssalst2.beforeFirst();
                while (rowssalst2.next())
                {
                    strModuleChrg = rowssalst2.getString("Module");
                    strSchemeChrg = rowssalst2.getString("Scheme");
                    strAcctNoChrg = rowssalst2.getString("AccountNo");
                    lngAccIsnChrg = rowssalst2.getLong("AccountISN");
                }

                // local currency equivalent
                dblLCYEqv = dblTxnAmt * dblExRate;

                // The local equivalent is recomputed from the possibly swapped amount. The main
                // transfer line goes to the row set 4 account, not to the customer account.
                Hashtable htblTransDtls1 = new Hashtable();
                htblTransDtls1.put("strBank", strPrntBnk);
                htblTransDtls1.put("strBranch", strPrntBnch);
                htblTransDtls1.put("strModule", strModuleGL1);
                htblTransDtls1.put("strScheme", strSchemeGL1);
                htblTransDtls1.put("strAcctNo", strAcctNoGL1);
                htblTransDtls1.put("lngAccIsn", new Long(lngAccIsnGL1));
                htblTransDtls1.put("dblExRate", new Double(dblExRate));
                htblTransDtls1.put("dblLCYEqv", new Double(dblLCYEqv));
                htblTransDtls1.put("valueDatingDate", dtValueDate);

                addTransferDetail(htblTransDtls1);

                // "TRCR" selects the same pattern as the cash "CSCR" case. The row set 4 account
                // and the operator account get legs at the exchange rate. The operator, charge and
                // customer-account legs use the notional rate. For amount 100, exchange rate 82.5
                // and notional 82, these carry 8250 and 8200.
                if (strTxnIndicator.equalsIgnoreCase("TRCR"))
                {
                    dblLCYEqv = dblTxnAmt * dblExRate;

                    Hashtable htblTransDtlsDr3 = new Hashtable();
                    htblTransDtlsDr3.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr3.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr3.put("strModuleGL", strModuleGL1);
                    htblTransDtlsDr3.put("strSchemeGL", strSchemeGL1);
                    htblTransDtlsDr3.put("strAcctNoGL", strAcctNoGL1);
                    htblTransDtlsDr3.put("lngAccIsnGL", new Long(lngAccIsnGL1));
                    htblTransDtlsDr3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr3.put("dblNotRate", new Double(dblExRate));
                    htblTransDtlsDr3.put("strTranIndCpl2", "TRDR");
                    htblTransDtlsDr3.put("valueDatingDate", dtValueDate);

                    strPartls = "";
                    addTransferDetailDr(htblTransDtlsDr3);

                    dblLCYEqv = dblTxnAmt * dblNotRate;

                    Hashtable htblTransDtlsDr = new Hashtable();
                    htblTransDtlsDr.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr.put("strModuleGL", strModuleOprtr);
                    htblTransDtlsDr.put("strSchemeGL", strSchemeOprtr);
                    htblTransDtlsDr.put("strAcctNoGL", strAcctNoOprtr);
                    htblTransDtlsDr.put("lngAccIsnGL", new Long(lngAccIsnOprtr));
                    htblTransDtlsDr.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtlsDr.put("strTranIndCpl2", "TRDR");
                    htblTransDtlsDr.put("valueDatingDate", dtValueDate);

                    strPartls = "";
                    addTransferDetailDr(htblTransDtlsDr);

                    Hashtable htblTransDtlsDr1 = new Hashtable();
                    htblTransDtlsDr1.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr1.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr1.put("strModuleGL", strModuleChrg);
                    htblTransDtlsDr1.put("strSchemeGL", strSchemeChrg);
                    htblTransDtlsDr1.put("strAcctNoGL", strAcctNoChrg);
                    htblTransDtlsDr1.put("lngAccIsnGL", new Long(lngAccIsnChrg));
                    htblTransDtlsDr1.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr1.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtlsDr1.put("strTranIndCpl2", "TRDR");
                    htblTransDtlsDr1.put("valueDatingDate", dtValueDate);

                    strPartls = "";
                    addTransferDetailDr(htblTransDtlsDr1);

                    dblLCYEqv = dblTxnAmt * dblExRate;

                    Hashtable htblTransDtls3 = new Hashtable();
                    htblTransDtls3.put("strBankGL", strPrntBnk);
                    htblTransDtls3.put("strBranchGL", strPrntBnch);
                    htblTransDtls3.put("strModuleGL", strModuleOprtr);
                    htblTransDtls3.put("strSchemeGL", strSchemeOprtr);
                    htblTransDtls3.put("strAcctNoGL", strAcctNoOprtr);
                    htblTransDtls3.put("lngAccIsnGL", new Long(lngAccIsnOprtr));
                    htblTransDtls3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls3.put("dblNotRate", new Double(dblExRate));
                    htblTransDtls3.put("strTranIndCpl2", "TRCR");
                    htblTransDtls3.put("valueDatingDate", dtValueDate);

                    insertGlTransferDetail(htblTransDtls3);

                    dblLCYEqv = dblTxnAmt * dblNotRate;

                    Hashtable htblTransDtls4 = new Hashtable();
                    htblTransDtls4.put("strBankGL", strPrntBnk);
                    htblTransDtls4.put("strBranchGL", strPrntBnch);
                    htblTransDtls4.put("strModuleGL", strModuleChrg);
                    htblTransDtls4.put("strSchemeGL", strSchemeChrg);
                    htblTransDtls4.put("strAcctNoGL", strAcctNoChrg);
                    htblTransDtls4.put("lngAccIsnGL", new Long(lngAccIsnChrg));
                    htblTransDtls4.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls4.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls4.put("strTranIndCpl2", "TRCR");
                    htblTransDtls4.put("valueDatingDate", dtValueDate);

                    insertGlTransferDetail(htblTransDtls4);

                    Hashtable htblTransDtls7 = new Hashtable();
                    htblTransDtls7.put("strBankGL", strPrntBnk);
                    htblTransDtls7.put("strBranchGL", strPrntBnch);
                    htblTransDtls7.put("strModuleGL", strAccModule);
                    htblTransDtls7.put("strSchemeGL", strScheme);
                    htblTransDtls7.put("strAcctNoGL", strAcctNo);
                    htblTransDtls7.put("lngAccIsnGL", new Long(lngAcctISN));
                    htblTransDtls7.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls7.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls7.put("strTranIndCpl2", "TRCR");
                    htblTransDtls7.put("valueDatingDate", dtValueDate);

                    // dblLCYEqv still carries the notional product from the charge credit above,
                    // so the customer-account credit uses the notional rate. Reordering the blocks
                    // would change this amount.
                    insertGlTransferDetail(htblTransDtls7);
                }
                else
                {
                    dblLCYEqv = dblTxnAmt * dblExRate;

                    Hashtable htblTransDtls3 = new Hashtable();
                    htblTransDtls3.put("strBankGL", strPrntBnk);
                    htblTransDtls3.put("strBranchGL", strPrntBnch);
                    htblTransDtls3.put("strModuleGL", strModuleGL1);
                    htblTransDtls3.put("strSchemeGL", strSchemeGL1);
                    htblTransDtls3.put("strAcctNoGL", strAcctNoGL1);
                    htblTransDtls3.put("lngAccIsnGL", new Long(lngAccIsnGL1));
                    htblTransDtls3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls3.put("dblNotRate", new Double(dblExRate));
                    htblTransDtls3.put("strTranIndCpl2", "TRCR");
                    htblTransDtls3.put("valueDatingDate", dtValueDate);

                    insertGlTransferDetail(htblTransDtls3);

                    dblLCYEqv = dblTxnAmt * dblNotRate;

                    Hashtable htblTransDtls2 = new Hashtable();
                    htblTransDtls2.put("strBankGL", strPrntBnk);
                    htblTransDtls2.put("strBranchGL", strPrntBnch);
                    htblTransDtls2.put("strModuleGL", strModuleOprtr);
                    htblTransDtls2.put("strSchemeGL", strSchemeOprtr);
                    htblTransDtls2.put("strAcctNoGL", strAcctNoOprtr);
                    htblTransDtls2.put("lngAccIsnGL", new Long(lngAccIsnOprtr));
                    htblTransDtls2.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls2.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls2.put("strTranIndCpl2", "TRCR");
                    htblTransDtls2.put("valueDatingDate", dtValueDate);

                    insertGlTransferDetail(htblTransDtls2);

                    Hashtable htblTransDtls4 = new Hashtable();
                    htblTransDtls4.put("strBankGL", strPrntBnk);
                    htblTransDtls4.put("strBranchGL", strPrntBnch);
                    htblTransDtls4.put("strModuleGL", strModuleChrg);
                    htblTransDtls4.put("strSchemeGL", strSchemeChrg);
                    htblTransDtls4.put("strAcctNoGL", strAcctNoChrg);
                    htblTransDtls4.put("lngAccIsnGL", new Long(lngAccIsnChrg));
                    htblTransDtls4.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls4.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls4.put("strTranIndCpl2", "TRCR");
                    htblTransDtls4.put("valueDatingDate", dtValueDate);

                    insertGlTransferDetail(htblTransDtls4);

                    dblLCYEqv = dblTxnAmt * dblExRate;

                    Hashtable htblTransDtls5 = new Hashtable();
                    htblTransDtls5.put("strBankGL", strPrntBnk);
                    htblTransDtls5.put("strBranchGL", strPrntBnch);
                    htblTransDtls5.put("strModuleGL", strModuleOprtr);
                    htblTransDtls5.put("strSchemeGL", strSchemeOprtr);
                    htblTransDtls5.put("strAcctNoGL", strAcctNoOprtr);
                    htblTransDtls5.put("lngAccIsnGL", new Long(lngAccIsnOprtr));
                    htblTransDtls5.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls5.put("dblNotRate", new Double(dblExRate));
                    htblTransDtls5.put("strTranIndCpl2", "TRDR");
                    htblTransDtls5.put("valueDatingDate", dtValueDate);

                    strPartls = "";
                    addTransferDetailDr(htblTransDtls5);

                    dblLCYEqv = dblTxnAmt * dblNotRate;

                    Hashtable htblTransDtls6 = new Hashtable();
                    htblTransDtls6.put("strBankGL", strPrntBnk);
                    htblTransDtls6.put("strBranchGL", strPrntBnch);
                    htblTransDtls6.put("strModuleGL", strModuleChrg);
                    htblTransDtls6.put("strSchemeGL", strSchemeChrg);
                    htblTransDtls6.put("strAcctNoGL", strAcctNoChrg);
                    htblTransDtls6.put("lngAccIsnGL", new Long(lngAccIsnChrg));
                    htblTransDtls6.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls6.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls6.put("strTranIndCpl2", "TRDR");
                    htblTransDtls6.put("valueDatingDate", dtValueDate);

                    strPartls = "";
                    addTransferDetailDr(htblTransDtls6);

                    Hashtable htblTransDtls7 = new Hashtable();
                    htblTransDtls7.put("strBankGL", strPrntBnk);
                    htblTransDtls7.put("strBranchGL", strPrntBnch);
                    htblTransDtls7.put("strModuleGL", strAccModule);
                    htblTransDtls7.put("strSchemeGL", strScheme);
                    htblTransDtls7.put("strAcctNoGL", strAcctNo);
                    htblTransDtls7.put("lngAccIsnGL", new Long(lngAcctISN));
                    htblTransDtls7.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls7.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls7.put("strTranIndCpl2", "TRDR");
                    htblTransDtls7.put("valueDatingDate", dtValueDate);

                    strPartls = "";
                    // The customer-account debit reuses the notional product from the charge debit
                    // above. Its amount depends on this block staying after that assignment.
                    addTransferDetailDr(htblTransDtls7);
                }
            }
            else if (strTxn.equalsIgnoreCase("Complex4"))
            {
                strInstrType = (String) htblCashInsert1.get("strInstrType");
                double dblNotRate = ((Double) htblCashInsert1.get("dblNotnlRate")).doubleValue();
                // As in the cash Complex4 case, the notional rate stands in for the exchange rate.
                // An amount of 100 at 82 gives 8200, and the line is stored with rate 82.
                dblLCYEqv = dblTxnAmt * dblNotRate;

                Hashtable htblInsertGL = new Hashtable();
                htblInsertGL.put("strBank", strPrntBnk);
                htblInsertGL.put("strBranch", strPrntBnch);
                htblInsertGL.put("strModule", strAccModule);
                htblInsertGL.put("strScheme", strScheme);
                htblInsertGL.put("strAcctNo", strAcctNo);
                htblInsertGL.put("lngAccIsn", new Long(lngAcctISN));
                htblInsertGL.put("dblExRate", new Double(dblNotRate));
                htblInsertGL.put("dblLCYEqv", new Double(dblLCYEqv));
                htblInsertGL.put("valueDatingDate", dtValueDate);
                if (htblCashInsert1.containsKey("OtherBranchCr") && htblCashInsert1.get("OtherBranchCr") != null)
                {
                    htblInsertGL.put("OtherBranchCr", htblCashInsert1.get("OtherBranchCr"));
                }
                // Empty strings act as presence markers here. The remote credit account and its
                // transaction id are flagged without carrying values.
                if (htblCashInsert1.containsKey("tlDisburseRemoteCredtAcct"))
                {
                    htblInsertGL.put("tlDisburseRemoteCredtAcct", "");
                    htblInsertGL.put("RemoteTxnIDCr", "");
                }
                // remoteTransID is passed on only when one of the disbursement remote-account keys
                // is also present.
                if ((htblCashInsert1.containsKey("tlDisburseRemoteMarginAcct") || htblCashInsert1
                    .containsKey("tlDisburseRemoteCredtAcct")) && htblCashInsert1.containsKey("remoteTransID")
                    && htblCashInsert1.get("remoteTransID") != null)
                {
                    htblInsertGL.put("remoteTransID", htblCashInsert1.get("remoteTransID"));
                }
                addTransferDetail(htblInsertGL);
            }
        }
    }
}
