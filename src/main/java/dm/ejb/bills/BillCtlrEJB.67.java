package dm.ejb.bills;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.util.ArrayList;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB implements SessionBean
{
    private MainCtlr mainCtlr;
    private BtchHdrCtlr batchHdrCtlr;

    /**
     * Posts the EEFC entries for a realised FOBC bill into an existing batch. The shape of the
     * posting follows the Complex value from the currency check; account, scheme, amount and rates
     * come from dhashInput.
     */
    public void createEEFCForFOBCRealise(DHash dhashInput)throws Exception
    {
            String strBankCode = dhashInput.getString("strBank");
            String strBranchCode = dhashInput.getString("strBranch");
            String strEEFCScheme = dhashInput.getString("strEEFCScheme");
            String strTransModule = dhashInput.getString("strEEFCModule");
            String strEEFCAcct = dhashInput.getString("strEEFCAccountNo");
            long lngEEFCLtIsn = dhashInput.getLong("lngEEFCAccountISN");
            dhashInput.getString("strBillChequeType");
            dhashInput.getString("strBillScheme");
            String strstatus         = "E";
            String strTransStatus    = "E";
            String strInstrCurr = dhashInput.getString("strBillCurrencyCode");
            dhashInput.getString("strBaseCurrency");
            String strCurrencyCodeForTxn = dhashInput.getString("strBillCurrencyCode");
            String strEEFCCurrCode = dhashInput.getString("strEEFCCurrencyCode");
            double dblEEFCAmount = dhashInput.getDouble("dblEEFCAmount");
            double dblNotionalRate = dhashInput.getDouble("dblBillNotRate");
            double dblBillExchRate = dhashInput.getDouble("dblBillExchangeRate");
            // Reads the same key "dblBillNotRate" as dblNotionalRate, so the account-to-base
            // notional rate always equals the bill notional rate, including in the Complex3
            // overrides below.
            double dblAcctToBaseNotionalRate = dhashInput.getDouble("dblBillNotRate");
            double dblEEFCExchRate = dhashInput.getDouble("dblEEFCExRate");
            // The LCY amount is the EEFC amount at the bill notional rate, e.g. 1000.00 × 82.50 =
            // 82500.00. It feeds the Complex1 legs, the batch totals and the serial hash.
            double dblLCYAmount = dblEEFCAmount * dblNotionalRate;

            String strExceptionCode = dhashInput.getString("strExceptionCode");
            //Instrument type is not set; kept empty.
            String strInstrumentType = "";
            String strExceptional    = "N";
            // Any non-empty exception code marks the transaction exceptional; a null code throws
            // NullPointerException here.
            if (!strExceptionCode.equals("")){
                strExceptional = "Y";}

            String strUserId = dhashInput.getString("strUserId");
            String strTxnType=dhashInput.getString("strTxnType");
            long lngBatchNumber=dhashInput.getLong("lngBatchNo");
            // The cast succeeds only when the stored value is a java.sql.Date or null.
            Date dtBatchDate=(Date) dhashInput.getDate("dtBatchDate");

            // to get CreditSerial,DebitSerial and Count of the batch
            DHash dhashCountNo=batchHdrCtlr.getRecordCount(strBankCode,strBranchCode,lngBatchNumber,dtBatchDate);
            // Serials and count are read from the batch header before any leg is built; every leg
            // of this call reuses the same credit and debit serials.
            int intCreditSr = dhashCountNo.getInt("CreditSrlNo");
            int intDebitSr = dhashCountNo.getInt("DebitSrlNo");
            int intTrancount = dhashCountNo.getInt("Count");
            String strAuthType = "E";
            RowSet rsBillsSchPara = (RowSet) dhashInput.get("rsBillsSchPara");
            RowSet rsScheme = mainCtlr.getRsScheme(strBankCode,strBranchCode,strTransModule,strEEFCScheme);
            // Positions the scheme row set on its first row. The Nostro columns for Complex3 are
            // read from it, and the same row set becomes the first entry of the Complex2/3 list.
            rsScheme.first();
            // strAuthType is always "E", so this block always runs.
            if (strAuthType.equalsIgnoreCase("E"))
            {
               DHash dhash = new DHash();
               dhash.putDouble("LcyAmount",dblLCYAmount);
               dhash.putInt("CreditSr",intCreditSr);
               dhash.putInt("DebitSr",intDebitSr);
               String strAcctCurr = strEEFCCurrCode;
               dhash.putString("AcctCurrency",strAcctCurr);
               dhash.putString("BaseCurrency",dhashInput.getString("strBaseCurrency"));
               String strTransCurr = dhashInput.getString("strBillCurrencyCode");
               dhash.putString("Currency",strTransCurr);
               // checkCurrency returns the Complex type that decides which accounts are chosen and
               // which posting block runs.
               DHash dhashChkCurrency=batchHdrCtlr.checkCurrency(dhash);
               String strComplexTrans=dhashChkCurrency.getString("Complex");
               // The checkCurrency result is reused as the input to getTransParam, with bank,
               // module and both currencies added to it.
               dhashChkCurrency.putString("Bank",strBankCode);
               dhashChkCurrency.putString("Module",strTransModule);
               dhashChkCurrency.putString("TransCurrency",strTransCurr);
               dhashChkCurrency.putString("AcctCurrency",strAcctCurr);
               ArrayList aloTransPram=batchHdrCtlr.getTransParam(dhashChkCurrency);
               // getTransParam must return at least three row sets: the two parameter sets at
               // positions 0 and 1 and the currency check at 2. A shorter list throws
               // IndexOutOfBoundsException.
               RowSet rsgetTransParam=(RowSet)aloTransPram.get(0);
               RowSet rsgetTransParam1=(RowSet)aloTransPram.get(1);
               RowSet rsChkCurrency=(RowSet)aloTransPram.get(2);
               rsgetTransParam.beforeFirst();
               rsgetTransParam1.beforeFirst();
               rsChkCurrency.beforeFirst();
               // Fixed at TRCR, so the EEFC account is always the credit side and the scheme's
               // Nostro account or the first mirror account is the debit side.
               String strEntryType = "TRCR";
               String strCreditModule = "";
               String strCreditScheme = "";
               String strCreditAccount="";
               long lngCreditISN = 0L;
               String strDebitModule = "";
               String strDebitScheme = "";
               String strDebitAccount="";
               long lngDebitISN = 0L;
               String strMirrorModule1 = "";
               String strMirrorScheme1 = "";
               String strMirrorNo1 = "";
               long lngMirrorISN1 = 0L;
               String strMirrorModule2 = "";
               String strMirrorScheme2 = "";
               String strMirrorNo2 = "";
               long lngMirrorISN2 = 0L;
               // Moves each parameter row set onto its first row; the mirror columns read below
               // come from that row only. The result of next() is not checked, so an empty row set
               // makes the first column read throw SQLException.
               rsgetTransParam.next();
               rsgetTransParam1.next();
               //Complex1 and Complex2 post against the first mirror account, Complex3 also uses the Nostro account
               if (!strComplexTrans.equalsIgnoreCase("Complex1") && !strComplexTrans.equalsIgnoreCase("Complex2")) {
                  // Any Complex value other than Complex1, Complex2 or Complex3 leaves every
                  // account empty and every ISN 0, and neither posting block below runs, so the
                  // call posts nothing.
                  if (strComplexTrans.equalsIgnoreCase("Complex3")) {
                     if (strEntryType.equalsIgnoreCase("TRCR")){
                        strCreditModule = strTransModule;
                        strCreditScheme = strEEFCScheme;
                        strCreditAccount = strEEFCAcct;
                        lngCreditISN = lngEEFCLtIsn;
                        strDebitModule = rsScheme.getString("NostroAcctModule");
                        strDebitScheme = rsScheme.getString("NostroAcctScheme");
                        strDebitAccount = rsScheme.getString("NostroAcctNo");
                        lngDebitISN = rsScheme.getLong("NostroAcctISN");
                        // For TRCR the first mirror comes from the second parameter row set and
                        // the second mirror from the first; the other entry type swaps them.
                        strMirrorModule1 = rsgetTransParam1.getString("MirrorModule");
                        strMirrorScheme1 = rsgetTransParam1.getString("MirrorScheme");
                        strMirrorNo1 = rsgetTransParam1.getString("MirrorAccountNo");
                        lngMirrorISN1 = rsgetTransParam1.getLong("MirrorGLisn");
                        strMirrorModule2 = rsgetTransParam.getString("MirrorModule");
                        strMirrorScheme2 = rsgetTransParam.getString("MirrorScheme");
                        strMirrorNo2 = rsgetTransParam.getString("MirrorAccountNo");
                        lngMirrorISN2 = rsgetTransParam.getLong("MirrorGLisn");
                     }else{
                        strCreditModule = rsScheme.getString("NostroAcctModule");
                        strCreditScheme = rsScheme.getString("NostroAcctScheme");
                        strCreditAccount = rsScheme.getString("NostroAcctNo");
                        lngCreditISN = rsScheme.getLong("NostroAcctISN");
                        strDebitModule = strTransModule;
                        strDebitScheme = strEEFCScheme;
                        strDebitAccount = strEEFCAcct;
                        lngDebitISN = lngEEFCLtIsn;
                        strMirrorModule1 = rsgetTransParam.getString("MirrorModule");
                        strMirrorScheme1 = rsgetTransParam.getString("MirrorScheme");
                        strMirrorNo1 = rsgetTransParam.getString("MirrorAccountNo");
                        lngMirrorISN1 = rsgetTransParam.getLong("MirrorGLisn");
                        strMirrorModule2 = rsgetTransParam1.getString("MirrorModule");
                        strMirrorScheme2 = rsgetTransParam1.getString("MirrorScheme");
                        strMirrorNo2 = rsgetTransParam1.getString("MirrorAccountNo");
                        lngMirrorISN2 = rsgetTransParam1.getLong("MirrorGLisn");
                     }
                  }
               } else if (strEntryType.equalsIgnoreCase("TRCR")){
                  strCreditModule = strTransModule;
                  strCreditScheme = strEEFCScheme;
                  strCreditAccount = strEEFCAcct;
                  lngCreditISN = lngEEFCLtIsn;
                  strDebitModule = rsgetTransParam.getString("MirrorModule");
                  strDebitScheme = rsgetTransParam.getString("MirrorScheme");
                  strDebitAccount = rsgetTransParam.getString("MirrorAccountNo");
                  lngDebitISN = rsgetTransParam.getLong("MirrorGLisn");
               }else{
                  strCreditModule = rsgetTransParam.getString("MirrorModule");
                  strCreditScheme = rsgetTransParam.getString("MirrorScheme");
                  strCreditAccount = rsgetTransParam.getString("MirrorAccountNo");
                  lngCreditISN = rsgetTransParam.getLong("MirrorGLisn");
                  strDebitModule = strTransModule;
                  strDebitScheme = strEEFCScheme;
                  strDebitAccount = strEEFCAcct;
                  lngDebitISN = lngEEFCLtIsn;
               }
               rsChkCurrency.first();
               rsChkCurrency.getString("ProductType");
               DHash dhashCredit = new DHash();
               DHash dhashDebit = new DHash();
               // Complex1 posts a single credit/debit pair in the bill currency, both at the bill
               // exchange rate and with the same LCY amount.
               if (strComplexTrans.equalsIgnoreCase("Complex1")) {
                  dhashCredit.putLong("BatchNo",lngBatchNumber);
                  dhashCredit.putInt("CreditSr",intCreditSr);
                  dhashCredit.putDate("CurrentDay",dtBatchDate);
                  dhashCredit.putString("TxnType",strTxnType);
                  dhashCredit.putString("Bank",strBankCode);
                  dhashCredit.putString("Branch",strBranchCode);
                  dhashCredit.putString("CreditModule",strCreditModule);
                  dhashCredit.putString("CreditScheme",strCreditScheme);
                  dhashCredit.putString("CreditAccno",strCreditAccount);
                  dhashCredit.putLong("CreditAccountISN",lngCreditISN);
                  dhashCredit.putString("CurrencyCode",strCurrencyCodeForTxn);
                  // Amount stays in the bill currency; LCYAmount carries the converted figure.
                  dhashCredit.putDouble("Amount",dblEEFCAmount);
                  dhashCredit.putDouble("ExchangeRate",dblBillExchRate);
                  dhashCredit.putDouble("LCYAmount",dblLCYAmount);
                  dhashCredit.putString("InstrumentType",strInstrumentType);
                  dhashCredit.putString("Particulars","By "+strTxnType+"for EEFC");
                  dhashCredit.putString("TransStatus",strTransStatus);
                  dhashCredit.putString("ExceptionalTxn",strExceptional);
                  dhashCredit.putString("UserId",strUserId);
                  dhashDebit.putLong("BatchNo",lngBatchNumber);
                  dhashDebit.putInt("intDebitSr",intDebitSr);
                  dhashDebit.putDate("CurrentDay",dtBatchDate);
                  dhashDebit.putString("TxnType",strTxnType);
                  dhashDebit.putString("Bank",strBankCode);
                  dhashDebit.putString("Branch",strBranchCode);
                  dhashDebit.putString("DebitModule",strDebitModule);
                  dhashDebit.putString("DebitScheme",strDebitScheme);
                  dhashDebit.putString("DebitAccno",strDebitAccount);
                  dhashDebit.putLong("DebitAccountISN",lngDebitISN);
                  dhashDebit.putString("CurrencyCode",strCurrencyCodeForTxn);
                  dhashDebit.putDouble("Amount",dblEEFCAmount);
                  dhashDebit.putDouble("ExchangeRate",dblBillExchRate);
                  dhashDebit.putDouble("LCYAmount",dblLCYAmount);
                  dhashDebit.putString("InstrumentType",strInstrumentType);
                  dhashDebit.putString("Particulars","To"+strTxnType+"for EEFC");
                  dhashDebit.putString("TransStatus",strTransStatus);
                  dhashDebit.putString("ExceptionalTxn",strExceptional);
                  dhashDebit.putString("UserId",strUserId);
                  batchHdrCtlr.createTransCmplx1(dhashCredit,dhashDebit,intTrancount);
               }
               // Complex2 and Complex3 post two debit/credit pairs: debit account to credit
               // account, then the second mirror against the credit account, with the first mirror
               // attached to the second credit.
               if (strComplexTrans.equalsIgnoreCase("Complex2") || strComplexTrans.equalsIgnoreCase("Complex3")) {
                  ArrayList aloTrans = new ArrayList<>();
                  DHash dhashHeader = new DHash();
                  dhashHeader.putString("Complex",strComplexTrans);
                  dhashHeader.putString("Bank",strBankCode);
                  dhashHeader.putString("Branch",strBranchCode);
                  dhashHeader.putDate("CurrentDay",dtBatchDate);
                  dhashHeader.putLong("BatchNo",lngBatchNumber);
                  dhashHeader.putString("UserId",strUserId);
                  DHash dhashDebit1 = new DHash();
                  dhashDebit1.putString("TxnType",strTxnType);
                  dhashDebit1.putString("DebitModule",strDebitModule);
                  dhashDebit1.putString("DebitScheme",strDebitScheme);
                  dhashDebit1.putString("DebitAccno",strDebitAccount);
                  dhashDebit1.putLong("DebitAccountISN",lngDebitISN);
                  dhashDebit1.putString("CurrencyCode",strCurrencyCodeForTxn);
                  dhashDebit1.putDouble("Amount",dblEEFCAmount);
                  dhashDebit1.putDouble("BillToBaseNotionalRate",dblNotionalRate);
                  dhashDebit1.putString("InstrumentType",strInstrumentType);
                  dhashDebit1.putString("Particulars","To"+strTxnType+" Realise for EEFC");
                  dhashDebit1.putString("TransStatus",strTransStatus);
                  // Only the first credit leg carries the exceptional flag and the exception code;
                  // the other three legs are always posted as not exceptional.
                  dhashDebit1.putString("ExceptionalTxn","N");
                  DHash dhashCredit1 = new DHash();
                  dhashCredit1.putString("TxnType",strTxnType);
                  dhashCredit1.putString("CreditModule",strCreditModule);
                  dhashCredit1.putString("CreditScheme",strCreditScheme);
                  dhashCredit1.putString("CreditAccno",strCreditAccount);
                  dhashCredit1.putLong("CreditAccountISN",lngCreditISN);
                  dhashCredit1.putString("CurrencyCode",strCurrencyCodeForTxn);
                  dhashCredit1.putDouble("Amount",dblEEFCAmount);
                  dhashCredit1.putString("InstrumentType",strInstrumentType);
                  dhashCredit1.putString("Particulars","By"+strTxnType+"Realise for EEFC");
                  dhashCredit1.putString("TransStatus",strTransStatus);
                  dhashCredit1.putString("ExceptionalTxn",strExceptional);
                  dhashCredit1.putString("strExcpCode",strExceptionCode);
                  DHash dhashDebit2 = new DHash();
                  dhashDebit2.putString("TxnType",strTxnType);
                  dhashDebit2.putString("DebitModule",strMirrorModule2);
                  dhashDebit2.putString("DebitScheme",strMirrorScheme2);
                  dhashDebit2.putString("DebitAccno",strMirrorNo2);
                  dhashDebit2.putLong("DebitAccountISN",lngMirrorISN2);
                  dhashDebit2.putString("CurrencyCode",strCurrencyCodeForTxn);
                  dhashDebit2.putDouble("Amount",dblEEFCAmount);
                  dhashDebit2.putDouble("BillToBaseNotionalRate",dblNotionalRate);
                  dhashDebit2.putString("InstrumentType",strInstrumentType);
                  dhashDebit2.putString("Particulars","To"+strTxnType+" Realise for EEFC");
                  dhashDebit2.putString("TransStatus",strTransStatus);
                  dhashDebit2.putString("ExceptionalTxn","N");
                  DHash dhashCredit2 = new DHash();
                  dhashCredit2.putString("TxnType",strTxnType);
                  dhashCredit2.putString("CreditModule",strCreditModule);
                  dhashCredit2.putString("CreditScheme",strCreditScheme);
                  dhashCredit2.putString("CreditAccno",strCreditAccount);
                  dhashCredit2.putLong("CreditAccountISN",lngCreditISN);
                  dhashCredit2.putString("CreditModule1",strMirrorModule1);
                  dhashCredit2.putString("CreditScheme1",strMirrorScheme1);
                  dhashCredit2.putString("CreditAccno1",strMirrorNo1);
                  dhashCredit2.putLong("CreditAccountISN1",lngMirrorISN1);
                  dhashCredit2.putString("CurrencyCode",strCurrencyCodeForTxn);
                  dhashCredit2.putDouble("Amount",dblEEFCAmount);
                  dhashCredit2.putDouble("AcctToBaseCyNotionalRate",dblAcctToBaseNotionalRate);
                  dhashCredit2.putString("InstrumentType",strInstrumentType);
                  dhashCredit2.putString("Particulars","By"+strTxnType+" Realise for EEFC");
                  dhashCredit2.putString("TransStatus",strTransStatus);
                  dhashCredit2.putString("ExceptionalTxn","N");
                  //Currency and rates depend on the complex transaction type
                  if (strComplexTrans.equalsIgnoreCase("Complex2")) {
                     dhashDebit1.putDouble("BillToBaseNotionalRate",dblNotionalRate);
                     dhashDebit1.putString("CurrencyCode",strCurrencyCodeForTxn);
                     dhashDebit2.putString("CurrencyCode",strCurrencyCodeForTxn);
                     dhashDebit2.putDouble("BillToBaseNotionalRate",dblNotionalRate);
                     dhashCredit1.putString("CurrencyCode",strCurrencyCodeForTxn);
                     dhashCredit1.putDouble("BillToBaseNotionalRate",dblNotionalRate);
                     dhashCredit2.putString("CurrencyCode",strCurrencyCodeForTxn);
                     dhashCredit2.putDouble("BillToBaseNotionalRate",dblNotionalRate);
                     dhashCredit2.putDouble("AcctToBaseCyNotionalRate",dblAcctToBaseNotionalRate);
                  }else{
                     // Complex3 moves both debit legs into the EEFC currency while both credits
                     // stay in the bill currency. The second pair also carries the EEFC exchange
                     // rate.
                     dhashDebit1.putDouble("AcctToBaseCyNotionalRate",dblAcctToBaseNotionalRate);
                     dhashDebit1.putString("CurrencyCode",strEEFCCurrCode);
                     dhashCredit1.putString("CurrencyCode",strCurrencyCodeForTxn);
                     dhashCredit1.putDouble("BillToBaseNotionalRate",dblAcctToBaseNotionalRate);
                     dhashCredit1.putDouble("AcctToBaseCyNotionalRate",dblAcctToBaseNotionalRate);
                     dhashDebit2.putString("CurrencyCode",strEEFCCurrCode);
                     dhashDebit2.putDouble("AcctToBaseCyExchRate",dblEEFCExchRate);
                     dhashCredit2.putString("CurrencyCode",strCurrencyCodeForTxn);
                     dhashCredit2.putDouble("AcctToBaseCyExchRate",dblEEFCExchRate);
                  }
                  // Debit and credit totals are both the LCY amount, so the batch entry balances
                  // by construction.
                  DHash dhashBatch = new DHash();
                  dhashBatch.putDouble("TotalDebitAmount",dblLCYAmount);
                  dhashBatch.putDouble("TotalCreditAmount",dblLCYAmount);
                  dhashBatch.putString("Status",strstatus);
                  dhashBatch.putString("InstrumentType",strInstrumentType);
                  dhashBatch.putString("InstrumentCurr",strInstrCurr);
                  dhashBatch.putString("OperatorId",strUserId);
                  dhashBatch.putString("TxnType",strTxnType);
                  DHash dhashSerial = new DHash();
                  dhashSerial.putDouble("LCYAmount",dblLCYAmount);
                  dhashSerial.putInt("DebitSrlNo",intDebitSr);
                  dhashSerial.putInt("CreditSrlNo",intCreditSr);
                  // add(index, ...) with an index equal to the current size appends, so these
                  // calls must stay in order 0 to 8; an index past the size throws
                  // IndexOutOfBoundsException. The list is positional: scheme row set, header,
                  // four legs, batch totals, serials, count.
                  aloTrans.add(0,rsScheme);
                  aloTrans.add(1,dhashHeader);
                  aloTrans.add(2,dhashDebit1);
                  aloTrans.add(3,dhashCredit1);
                  aloTrans.add(4,dhashDebit2);
                  aloTrans.add(5,dhashCredit2);
                  aloTrans.add(6,dhashBatch);
                  aloTrans.add(7,dhashSerial);
                  // The batch transaction count goes last, boxed as an Integer.
                  aloTrans.add(8,new Integer(intTrancount));
                  batchHdrCtlr.createTransCmplx23(aloTrans);
               }
            }
    }
}
