package dm.ejb.trans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * This is the bean class for the DebitTransCtlrEJB enterprise Bean.
 */
public class DebitTransCtlrEJB implements SessionBean {

    private String exceptionMessage;

    /**
     * Books a multi-currency transfer: writes the debit, Nostro and mirror legs and the credit leg
     * into TransferDetail, the batch totals into TransferHeader and updates the shadow balances.
     * @throws EJBException         If a record could not be inserted or updated.
     * @throws Exception            If required reference data is missing.
     */
    public void doMultiCurrencytransfer(ArrayList alstCommon, ArrayList alstCrAcInfo, ArrayList alstDrAcInfo) throws Exception {
        System.out.println("       doMultiCurrencytransfer:    .............................................");
        // Getting DataCtlr EJB Object
        DataCtlr datactlrEJB;
        datactlrEJB = ( ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create() );



        System.out.println("       alstCommon      :   " +alstCommon);
        // alstCommon layout: 0 bank, 1 branch, 2 operator id, 3 batch number (Long), 4 first
        // serial (Long), 5 business date (java.sql.Date), 6 transaction type. A shorter list or a
        // different element type fails here, before anything is written.
        String strBank = ((String) alstCommon.get(0));

        String strBranch = ((String) alstCommon.get(1));
        String strOperatorId = ((String) alstCommon.get(2));
        long lngBatchNo = ((Long) alstCommon.get(3)).longValue();
        // The debit leg takes this serial as given, and every later leg pre-increments it.
        // Starting at 10, a plain transfer writes debit 10 and credit 11. Complex1 writes 10, 11
        // and 12, uses up 13, then writes 14 and the credit at 15. Complex2 adds 15 and 16, which
        // moves the credit to 17. The caller must leave that whole range free in the batch.
        long lngXfrSrSeqNo = ((Long) alstCommon.get(4)).longValue();
        System.out.println("        lngXfrSrNo"+lngXfrSrSeqNo);
        Date dtCurrentDay = (Date) alstCommon.get(5);
        System.out.println("        dtCurrentDay"+dtCurrentDay);
        String strTxnType = (String) alstCommon.get(6);
        System.out.println("        strTxn"+strTxnType);
        // BATCHCREATEDATE and VALUEDATINGDATE are written as this dd-MMM-yyyy text. The batch sum
        // query matches on the same text, so the pattern must stay the same in both places. The
        // month abbreviation follows the JVM default locale.
        String strCurrentDay = (new SimpleDateFormat("dd-MMM-yyyy")).format(dtCurrentDay);

        System.out.println("        strCurday"+strCurrentDay);

        // The 12-hour pattern with an AM/PM marker must match the TO_DATE mask 'HH:MI:SS AM' used
        // in every insert. The time comes from the server clock at call time, while the date is
        // the business day passed in alstCommon.
        SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm:ss a");
        java.util.Date dtNewDate = new java.util.Date();
        System.out.println("        dtNewDate"+dtNewDate);
        String strCurrentTime = sdfTime.format(dtNewDate);
        System.out.println("        strCurrentTime"+strCurrentTime);

        System.out.println("        alstCrAcInfo        :   " +alstCrAcInfo);
        // Both account lists share one layout of 13 entries: 0 module, 1 scheme, 2 account number,
        // 3 ISN (Long), 4 currency, 5 particulars, then Doubles at 6 to 12 read in index order.
        String strCrModule = ((String) alstCrAcInfo.get(0));
        String strCrScheme = ((String) alstCrAcInfo.get(1));
        String strCrAccountNo = ((String) alstCrAcInfo.get(2));
        long lngCrAccountIsn = ((Long) alstCrAcInfo.get(3)).longValue();
        String strCrCurrencyCode = ((String) alstCrAcInfo.get(4));
        String strCrParticulars = ((String) alstCrAcInfo.get(5));
        double dblCrAmt = ((Double) alstCrAcInfo.get(6)).doubleValue();
        // LCY equivalent at index 7 is read but not used
        ((Double) alstCrAcInfo.get(7)).doubleValue();
        double dblCrExchRate = ((Double) alstCrAcInfo.get(8)).doubleValue();
        double dblCrRateAlt = ((Double) alstCrAcInfo.get(9)).doubleValue();
        double dblCrAcctEquivalent = ((Double) alstCrAcInfo.get(10)).doubleValue();
        double dblCrCrossCurRate = ((Double) alstCrAcInfo.get(11)).doubleValue();
        double dblCrAcctToBaseRate = ((Double) alstCrAcInfo.get(12)).doubleValue();

        System.out.println("     alstDrAcInfo        :   "+alstDrAcInfo);
        String strDrModule = ((String) alstDrAcInfo.get(0));
        String strDrScheme = ((String) alstDrAcInfo.get(1));
        String strDrAccountNo = ((String) alstDrAcInfo.get(2));
        long lngDrAccountIsn = ((Long) alstDrAcInfo.get(3)).longValue();
        String strDrCurrencyCode = ((String) alstDrAcInfo.get(4));
        String strDrParticulars = ((String) alstDrAcInfo.get(5));
        double dblDrAmt = ((Double) alstDrAcInfo.get(6)).doubleValue();
        // LCY equivalent at index 7 is read but not used
        ((Double) alstDrAcInfo.get(7)).doubleValue();
        double dblDrExchRate = ((Double) alstDrAcInfo.get(8)).doubleValue();
        double dblDrRateAlt = ((Double) alstDrAcInfo.get(9)).doubleValue();
        double dblDrAcctEquivalent =((Double) alstDrAcInfo.get(10)).doubleValue();
        double dblDrCrossCurRate = ((Double) alstDrAcInfo.get(11)).doubleValue();
        double dblDrAcctToBaseRate = ((Double) alstDrAcInfo.get(12)).doubleValue();

        // On this leg LCYEQUIVALENT is dblDrRateAlt * dblDrAmt; for example, 100.0 at 3.5 gives
        // 350.0. EXCHANGERATE gets dblDrExchRate here, but the Nostro and mirror legs store
        // dblDrRateAlt in that column.
        String strDrInsertSql = "Insert into TransferDetail (" +
        	"BATCHNO, SERIALNO, BATCHCREATEDATE, " +
                "ENTEREDTIME, BANK, BRANCH, " +
                "MODULE, SCHEME, ACCOUNTNO, " +
                "ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, " +
                "EXCHANGERATE, LCYEQUIVALENT, TXNINDICATOR, " +
                "PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " +
                "OPERATORID, " +
                " TXNTYPE, VALUEDATINGDATE, " +
                "REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, " +
                "ACCTTOBASERATE, REMOTEBRANCH) " +
                "values (" + lngBatchNo + "," + (lngXfrSrSeqNo) + ", " +
                "'" +strCurrentDay + "',TO_DATE('" +strCurrentTime+ "','HH:MI:SS AM')," +
                "'" +sqlText(strBank)+ "','" +sqlText(strBranch)+ "'," +
                "'" +sqlText(strDrModule)+ "','" +sqlText(strDrScheme)+ "','" +sqlText(strDrAccountNo)+ "'," +
                lngDrAccountIsn + ",'" +sqlText(strDrCurrencyCode)+ "',"+dblDrAmt+"," +
                dblDrExchRate+","+dblDrRateAlt * dblDrAmt+",'TRDR', " +
                "'" +sqlText(strDrParticulars)+ "','E','N', " +
                "'" +sqlText(strOperatorId)+ "','T','" +strCurrentDay+ "','N',  "+dblDrAcctEquivalent+", "+dblDrCrossCurRate+", "+dblDrAcctToBaseRate+", '"+sqlText(strBranch)+"')";

        try {
            // An insert failure becomes an EJBException with a fixed message and no cause. It
            // stops the remaining legs, the header and both balance updates.
            datactlrEJB.addNewRecord(strDrInsertSql);
        } catch (Exception updateEx) {
            throw new EJBException(" Could not insert record in TransferDetail. ");
        }
        //TransferDetail record is inserted

        if (strTxnType.equalsIgnoreCase("Complex1") ||
        strTxnType.equalsIgnoreCase("Complex2")) {
            // Complex1 and Complex2, matched ignoring case, add the Nostro and mirror legs. Any
            // other type books only the debit leg and the credit leg.
            String strDrMirrorModule = "";
            String strDrMirrorScheme = "";
            String strDrMirrorAccountNo = "";
            long lngDrIsn = 0;
            String strCrMirrorModule = "";
            String strCrMirrorScheme = "";
            String strCrMirrorAccountNo = "";
            long lngCrIsn = 0;

            String strMirrorSql = "select * from currencywisegl where BANK='" + sqlText(strBank) + "' and Branch='" + sqlText(strBranch) + "' and currencycode IN ( '" + sqlText(strDrCurrencyCode) + "', '" + sqlText(strCrCurrencyCode) + "')";
            RowSet mirrorRS = datactlrEJB.getRowSet(strMirrorSql);
            // The first next() tests for an empty result, and beforeFirst() rewinds so the loop
            // still sees the first row. This relies on the RowSet being scrollable.
            if(!mirrorRS.next()) throw new Exception("No records found in CurrencyWiseGL");
            mirrorRS.beforeFirst();
            // When both currency codes are equal, the one matching row fills both the debit and
            // the credit mirror fields. When a currency has no row, its mirror fields stay empty
            // with ISN 0 and its legs are still written. The exception above fires only when
            // neither currency has a row. If a currency has several rows, the last row read wins.
            while (mirrorRS.next()){
                String strCurCode = mirrorRS.getString("currencycode");
                                if (strCurCode.equals(strDrCurrencyCode)) {
                                    strDrMirrorModule = mirrorRS.getString("MIRRORMODULE");
                                    strDrMirrorScheme = mirrorRS.getString("MIRRORSCHEME");
                                    strDrMirrorAccountNo = mirrorRS.getString("MIRRORACCOUNTNO");
                                    lngDrIsn = mirrorRS.getLong("MIRRORGLISN");

                                }
                                if (strCurCode.equals(strCrCurrencyCode)) {
                                    strCrMirrorModule = mirrorRS.getString("MIRRORMODULE");
                                    strCrMirrorScheme = mirrorRS.getString("MIRRORSCHEME");
                                    strCrMirrorAccountNo = mirrorRS.getString("MIRRORACCOUNTNO");
                                    lngCrIsn = mirrorRS.getLong("MIRRORGLISN");
                                }
            }

            String strDrNostroSql = "select NOSTROACCTISN, NOSTROACCTMODULE, NOSTROACCTSCHEME, NOSTROACCTNO from schemedefinitions where BANK='" + sqlText(strBank) +
                                    "' and Branch='" + sqlText(strBranch) + "' AND module='" + sqlText(strDrModule) + "' and scheme='" + sqlText(strDrScheme) + "' ";
            RowSet NostroRS = datactlrEJB.getRowSet(strDrNostroSql);
            // Only the first matching schemedefinitions row is used. Further rows for the same
            // module and scheme are ignored.
            if(!NostroRS.next()) throw new Exception("No Nostro records in in schemedefinitions");
            NostroRS.beforeFirst();
            NostroRS.next();
            long lngDrNostroISN = NostroRS.getLong(1);
            String strDrNostroModule = NostroRS.getString(2);
            String strDrNostroScheme = NostroRS.getString(3);
            String strDrNostroAccountNo = NostroRS.getString(4);

            // The credit-side Nostro must exist, but only the debit-side Nostro is booked
            String strCrNostroSql = "select NOSTROACCTISN, NOSTROACCTMODULE, NOSTROACCTSCHEME, NOSTROACCTNO from schemedefinitions where BANK='" + sqlText(strBank) +
                                    "' and Branch='" + sqlText(strBranch) + "' AND module='" + sqlText(strCrModule) + "' and scheme='" + sqlText(strCrScheme) + "' ";

            RowSet crNostroRS = datactlrEJB.getRowSet(strCrNostroSql);
            if(!crNostroRS.next()) throw new Exception("No Nostro records in in schemedefinitions");
            crNostroRS.beforeFirst();
            crNostroRS.next();
            crNostroRS.getLong(1);
            crNostroRS.getString(2);
            crNostroRS.getString(3);
            crNostroRS.getString(4);

            double dblDrNostroLcyEquiv = dblDrRateAlt * dblDrAmt;
            String strDrNostroInsertSql = "Insert into TransferDetail (" +
            	"BATCHNO, SERIALNO, BATCHCREATEDATE, " +
                    "ENTEREDTIME, BANK, BRANCH, " +
                    "MODULE, SCHEME, ACCOUNTNO, " +
                    "ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, " +
                    "EXCHANGERATE, LCYEQUIVALENT, TXNINDICATOR, " +
                    "PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " +
                    "OPERATORID, " +
                    " TXNTYPE, VALUEDATINGDATE, " +
                    "REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, " +
                    "ACCTTOBASERATE, REMOTEBRANCH) " +
                    "values (" + lngBatchNo + "," + (++lngXfrSrSeqNo) + ", " +
                    "'" +strCurrentDay + "',TO_DATE('" +strCurrentTime+ "','HH:MI:SS AM')," +
                    "'" +sqlText(strBank)+ "','" +sqlText(strBranch)+ "'," +
                    "'" +sqlText(strDrNostroModule)+ "','" +sqlText(strDrNostroScheme)+ "','" +sqlText(strDrNostroAccountNo)+ "'," +
                    lngDrNostroISN + ",'" +sqlText(strDrCurrencyCode)+ "',"+dblDrAmt+"," +
                    dblDrRateAlt+","+dblDrNostroLcyEquiv+",'TRCR', " +
                    "'" +sqlText(strDrParticulars)+ "','E','N', " +
                    "'" +sqlText(strOperatorId)+ "','T','" +strCurrentDay+ "','N',  "+dblDrAcctEquivalent+", "+dblDrCrossCurRate+", "+dblDrAcctToBaseRate+", '"+sqlText(strBranch)+"')";

            try {
                datactlrEJB.addNewRecord(strDrNostroInsertSql);
            } catch (Exception updateEx) {
                throw new EJBException(" Could not insert record in TransferDetail. ");
            }

            // Despite its name, this row posts the debit-side Nostro account again, for the same
            // amount, as TRDR. Together with the TRCR row just above, that Nostro nets to zero.
            String strCrNostroInsertSql = "Insert into TransferDetail (" +
            	"BATCHNO, SERIALNO, BATCHCREATEDATE, " +
                    "ENTEREDTIME, BANK, BRANCH, " +
                    "MODULE, SCHEME, ACCOUNTNO, " +
                    "ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, " +
                    "EXCHANGERATE, LCYEQUIVALENT, TXNINDICATOR, " +
                    "PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " +
                    "OPERATORID, " +
                    " TXNTYPE, VALUEDATINGDATE, " +
                    "REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, " +
                    "ACCTTOBASERATE, REMOTEBRANCH) " +
                    "values (" + lngBatchNo + "," + (++lngXfrSrSeqNo) + ", " +
                    "'" +strCurrentDay + "',TO_DATE('" +strCurrentTime+ "','HH:MI:SS AM')," +
                    "'" +sqlText(strBank)+ "','" +sqlText(strBranch)+ "'," +
                    "'" +sqlText(strDrNostroModule)+ "','" +sqlText(strDrNostroScheme)+ "','" +sqlText(strDrNostroAccountNo)+ "'," +
                    lngDrNostroISN + ",'" +sqlText(strDrCurrencyCode)+ "',"+dblDrAmt+"," +
                    dblDrRateAlt+","+dblDrNostroLcyEquiv+",'TRDR', " +
                    "'" +sqlText(strDrParticulars)+ "','E','N', " +
                    "'" +sqlText(strOperatorId)+ "','T','" +strCurrentDay+ "','N',  "+dblDrAcctEquivalent+", "+dblDrCrossCurRate+", "+dblDrAcctToBaseRate+", '"+sqlText(strBranch)+"')";

            try {
                datactlrEJB.addNewRecord(strCrNostroInsertSql);
            } catch (Exception updateEx) {
                throw new EJBException(" Could not insert record in TransferDetail. ");
            }


            // Built but not inserted; its serial number is still consumed
            String strDrMirrorInsertSql = "Insert into TransferDetail (" +
            	"BATCHNO, SERIALNO, BATCHCREATEDATE, " +
                    "ENTEREDTIME, BANK, BRANCH, " +
                    "MODULE, SCHEME, ACCOUNTNO, " +
                    "ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, " +
                    "EXCHANGERATE, LCYEQUIVALENT, TXNINDICATOR, " +
                    "PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " +
                    "OPERATORID, " +
                    " TXNTYPE, VALUEDATINGDATE, " +
                    "REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, " +
                    "ACCTTOBASERATE, REMOTEBRANCH) values (" +
                    lngBatchNo + "," +(++lngXfrSrSeqNo) + ", " +
                    "'" + strCurrentDay + "',TO_DATE('" + strCurrentTime + "','HH:MI:SS AM')," +
                    "'" + sqlText(strBank) + "','" + sqlText(strBranch) + "'," +
                    "'" + sqlText(strDrMirrorModule) + "','" + sqlText(strDrMirrorScheme) + "','" + sqlText(strDrMirrorAccountNo) + "'," +
                    lngDrIsn + ",'" + sqlText(strDrCurrencyCode) + "'," + dblDrAmt + "," +
                    dblDrRateAlt + ","+dblDrRateAlt * dblDrAmt+",'TRCR', " +
                    "'" + sqlText(strDrParticulars) + "','E','N', " +
                    "'" + sqlText(strOperatorId) + "','T','" + strCurrentDay + "','N',  "+dblDrAcctEquivalent+", "+dblDrCrossCurRate+", "+dblDrAcctToBaseRate+", '"+sqlText(strBranch)+"')";

            // Of the two debit-mirror rows built, only this TRDR row reaches TransferDetail.
            String strDrMirrorInsertSqlTRDR = "Insert into TransferDetail (" +
            	"BATCHNO, SERIALNO, BATCHCREATEDATE, " +
                    "ENTEREDTIME, BANK, BRANCH, " +
                    "MODULE, SCHEME, ACCOUNTNO, " +
                    "ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, " +
                    "EXCHANGERATE, LCYEQUIVALENT, TXNINDICATOR, " +
                    "PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " +
                    "OPERATORID, " +
                    " TXNTYPE, VALUEDATINGDATE, " +
                    "REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, " +
                    "ACCTTOBASERATE, REMOTEBRANCH) values (" +
                    lngBatchNo + "," +(++lngXfrSrSeqNo) + ", " +
                    "'" + strCurrentDay + "',TO_DATE('" + strCurrentTime + "','HH:MI:SS AM')," +
                    "'" + sqlText(strBank) + "','" + sqlText(strBranch) + "'," +
                    "'" + sqlText(strDrMirrorModule) + "','" + sqlText(strDrMirrorScheme) + "','" + sqlText(strDrMirrorAccountNo) + "'," +
                    lngDrIsn + ",'" + sqlText(strDrCurrencyCode) + "'," + dblDrAmt + "," +
                    dblDrRateAlt + ","+dblDrRateAlt * dblDrAmt+",'TRDR', " +
                    "'" + sqlText(strDrParticulars) + "','E','N', " +
                    "'" + sqlText(strOperatorId) + "','T','" + strCurrentDay + "','N',  "+dblDrAcctEquivalent+", "+dblDrCrossCurRate+", "+dblDrAcctToBaseRate+", '"+sqlText(strBranch)+"')";

            try {
                datactlrEJB.addNewRecord(strDrMirrorInsertSqlTRDR);
            } catch (Exception updateEx) {
                throw new EJBException(" Could not insert record in TransferDetail. ");
            }

            // Complex2 also posts the credit mirror account twice, once as TRCR and once as TRDR.
            // Both rows use dblCrAmt at dblCrRateAlt, so they net to zero.
            if (strTxnType.equalsIgnoreCase("Complex2")) {
                double dblCrNLcyEquivalent = dblCrRateAlt * dblCrAmt;
                String strCrMirrorInsertSql = "Insert into TransferDetail (" +
                	"BATCHNO, SERIALNO, BATCHCREATEDATE, " +
                        "ENTEREDTIME, BANK, BRANCH, " +
                        "MODULE, SCHEME, ACCOUNTNO, " +
                        "ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, " +
                        "EXCHANGERATE, LCYEQUIVALENT, TXNINDICATOR, " +
                        "PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " +
                        "OPERATORID, " +
                        " TXNTYPE, VALUEDATINGDATE, " +
                        "REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, " +
                        "ACCTTOBASERATE, REMOTEBRANCH) values (" +
                        lngBatchNo + "," +(++lngXfrSrSeqNo) + ", " +
                        "'" + strCurrentDay + "',TO_DATE('" + strCurrentTime + "','HH:MI:SS AM')," +
                        "'" + sqlText(strBank) + "','" + sqlText(strBranch) + "'," +
                        "'" + sqlText(strCrMirrorModule) + "','" + sqlText(strCrMirrorScheme) + "','" + sqlText(strCrMirrorAccountNo) + "'," +
                        lngCrIsn + ",'" + sqlText(strCrCurrencyCode) + "'," + dblCrAmt + "," +
                        dblCrRateAlt + ","+dblCrNLcyEquivalent+",'TRCR', " +
                        "'" + sqlText(strCrParticulars) + "','E','N', " +
                        "'" + sqlText(strOperatorId) + "','T','" + strCurrentDay + "','N',  "+dblCrAcctEquivalent+", "+dblCrCrossCurRate+", "+dblCrAcctToBaseRate+", '"+sqlText(strBranch)+"')";

                try {
                    datactlrEJB.addNewRecord(strCrMirrorInsertSql);
                } catch (Exception updateEx) {
                    throw new EJBException(" Could not insert record in TransferDetail. ");
                }

                double dblDrNLcyEquivalent = dblDrRateAlt * dblDrAmt;
                String strDrMirrorInsertSqlTRDR2 = "Insert into TransferDetail (" +
                	"BATCHNO, SERIALNO, BATCHCREATEDATE, " +
                        "ENTEREDTIME, BANK, BRANCH, " +
                        "MODULE, SCHEME, ACCOUNTNO, " +
                        "ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, " +
                        "EXCHANGERATE, LCYEQUIVALENT, TXNINDICATOR, " +
                        "PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " +
                        "OPERATORID, " +
                        " TXNTYPE, VALUEDATINGDATE, " +
                        "REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, " +
                        "ACCTTOBASERATE, REMOTEBRANCH) values (" +
                        lngBatchNo + "," +(++lngXfrSrSeqNo) + ", " +
                        "'" + strCurrentDay + "',TO_DATE('" + strCurrentTime + "','HH:MI:SS AM')," +
                        "'" + sqlText(strBank) + "','" + sqlText(strBranch) + "'," +
                        "'" + sqlText(strCrMirrorModule) + "','" + sqlText(strCrMirrorScheme) + "','" + sqlText(strCrMirrorAccountNo) + "'," +
                        lngCrIsn + ",'" + sqlText(strCrCurrencyCode) + "'," + dblCrAmt + "," +
                        dblCrRateAlt + ","+dblCrNLcyEquivalent+",'TRDR', " +
                        "'" + sqlText(strCrParticulars) + "','E','N', " +
                        "'" + sqlText(strOperatorId) + "','T','" + strCurrentDay + "','N',  "+dblCrAcctEquivalent+", "+dblCrCrossCurRate+", "+dblCrAcctToBaseRate+", '"+sqlText(strBranch)+"')";

                try {
                    datactlrEJB.addNewRecord(strDrMirrorInsertSqlTRDR2);
                } catch (Exception updateEx) {
                    throw new EJBException(" Could not insert record in TransferDetail. ");
                }
            }

       }//End Complex

       // The sum covers every row with this batch number, bank, branch and date. That includes
       // rows written by earlier calls that used the same batch number, not only the legs of this
       // call.
       String strSumSql = "select TXNINDICATOR, LCYEQUIVALENT from transferdetail where BatchNo= " + lngBatchNo + " and BANK='"+sqlText(strBank)+"' and Branch='"+sqlText(strBranch)+"' and BATCHCREATEDATE='"+strCurrentDay+"'";

       RowSet rsSellingAmount = datactlrEJB.getRowSet(strSumSql);
       double dblDebitTotalEquivalent = 0, dblCreditTotalEquivalent = 0;
       // These totals are read before the credit leg below is inserted, so that leg's LCY
       // equivalent is never part of TotalCreditAmount in the header. The debit leg above carries
       // this batch, bank, branch and date, so the else branch is reached only if that row is not
       // visible to this query.
       if(rsSellingAmount.next()) {
            rsSellingAmount.beforeFirst();
				while (rsSellingAmount.next()) {
					String tempstr = rsSellingAmount.getString(1);
					// Rows whose indicator is neither TRDR nor TRCR, ignoring case, count toward
					// neither total.
					if (tempstr.equalsIgnoreCase("trdr")) {
						dblDebitTotalEquivalent += rsSellingAmount.getDouble(2);
					} else if (tempstr.equalsIgnoreCase("trcr")) {
						dblCreditTotalEquivalent += rsSellingAmount.getDouble(2);
					}
				}

				//This is for the CREDIT RECORD IN THE TRANSFER DETAIL
				String strCrInsertSql = "Insert into TransferDetail (" +
                        "BATCHNO, SERIALNO, BATCHCREATEDATE, " +
                        "ENTEREDTIME, BANK, BRANCH, " +
                        "MODULE, SCHEME, ACCOUNTNO, " +
                        "ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, " +
                        "EXCHANGERATE, LCYEQUIVALENT, TXNINDICATOR, " +
                        "PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " +
                        "OPERATORID,  TXNTYPE, " +
                        "VALUEDATINGDATE, REVERSAL, ACCTEQUIVALENT, " +
                        "CROSSCURRATE, ACCTTOBASERATE, " +
                        "REMOTEBRANCH) values (" +
                        lngBatchNo + "," + (++lngXfrSrSeqNo) + ", " +
                        "'" + strCurrentDay + "',TO_DATE('" +strCurrentTime+ "','HH:MI:SS AM')," +
                        "'" + sqlText(strBank) + "','" +sqlText(strBranch)+ "'," +
                        "'" + sqlText(strCrModule) + "','" + sqlText(strCrScheme) + "','" + sqlText(strCrAccountNo) + "'," +
                        lngCrAccountIsn + ",'" + sqlText(strCrCurrencyCode) + "'," + dblCrAmt + "," +
						dblCrExchRate + "," + dblCrExchRate * dblCrAmt + ",'TRCR', " +
                        "'" + sqlText(strCrParticulars) + "','E','N', " +
                        "'" + sqlText(strOperatorId) + "','T','" + strCurrentDay + "','N',  " + dblCrAcctEquivalent + ", " +
                        dblCrCrossCurRate + ", " + dblDrAcctToBaseRate + ", '" + sqlText(strBranch) + "')";

				// The credit leg's LCY equivalent uses dblCrExchRate rather than dblCrRateAlt; for
				// example, 200.0 at 0.5 gives 100.0.
				try {
             datactlrEJB.addNewRecord(strCrInsertSql);
                  }
				catch(Exception cinsEx) {
             throw new EJBException(" Could not insert record in TransferDetail. ");
                  }
            //Insert in Details Successful




            String headerSql = "insert into TransferHeader (" +
            			"BANK, BRANCH, BATCHNO, " +
                        "TotalDebitAmount, TotalCreditAmount, BatchCreateDate, " +
                        "BatchCreateTime, Status, " +
                        "OPERATORID, TxnType, REMOTEBRANCH) " +
                " values ('" + sqlText(strBank) + "','" + sqlText(strBranch) + "', " + lngBatchNo + "," +
                dblDebitTotalEquivalent + "," + dblCreditTotalEquivalent + "," +
                "'" + strCurrentDay + "',TO_DATE('" + strCurrentTime + "','HH:MI:SS AM'),'T'," +
                "'" + sqlText(strOperatorId) + "','T', '"+sqlText(strBranch)+"' )";

				// The header is written with Status 'T', so updateTransferStatus, which only
				// changes rows in status 'U', never touches it.
				try {
             datactlrEJB.addNewRecord(headerSql);
                  }
				catch (Exception Inserror) {
             throw new EJBException(" Could not insert record in TransferDetail. ");
                   }

				// nvl treats a missing shadow debit balance as 0. The balance moves by the account
				// equivalent, not by dblDrAmt. If no row is updated, an exception is thrown. Every
				// row that matches the module, scheme, account, bank and branch is updated.
				String strDrTranSql = "Update AccountMaster Set ShadowBalDebit = (nvl(ShadowBalDebit, 0) + "+dblDrAcctEquivalent+")" +
										" Where Module='"+sqlText(strDrModule)+"' and Scheme='"+sqlText(strDrScheme)+"' AND AccountNo='"+sqlText(strDrAccountNo)+"' AND Bank='"+sqlText(strBank)+"'and Branch= '"+sqlText(strBranch)+"'" ;
				if( datactlrEJB.updateRecord(strDrTranSql) == 0) {
             throw new EJBException("    Accountmaster not updated for accountNo : " + strDrAccountNo);
                   }

				String strCrTranSql = "Update AccountMaster Set SHADOWBALCREDIT = (nvl(SHADOWBALCREDIT, 0) + "+dblCrAcctEquivalent+")" +
										" Where Module='"+sqlText(strCrModule)+"' and Scheme='"+sqlText(strCrScheme)+"' AND AccountNo='"+sqlText(strCrAccountNo)+"' AND Bank='"+sqlText(strBank)+"'and Branch= '"+sqlText(strBranch)+"'" ;
				if( datactlrEJB.updateRecord(strCrTranSql) == 0) {
             throw new EJBException("Accountmaster not updated for accountNo: " + strCrAccountNo);
                   }

	   }
	   else throw new Exception ("No Records Present in TransferDetail for BatchNo : " + lngBatchNo);
    }
    
// Marks the branch's unauthorised, balanced transfer batches as transferred

    public void updateTransferStatus(String bank,String branch) throws Exception {

    	 // Getting DataCtlr EJB Object
		DataCtlr datactlrEJB;
		datactlrEJB = ( ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create() );

        // Only headers still in status 'U' whose two totals are exactly equal move to 'T'.
        String strharheaderSql = "UPDATE TRANSFERHEADER  SET STATUS='T' WHERE BANK='"+sqlText(bank)+"' AND BRANCH='"+sqlText(branch)+"' AND STATUS='U' AND TOTALDEBITAMOUNT = TOTALCREDITAMOUNT ";
        // The updated row count is ignored, so finding no matching batch is not an error.
        datactlrEJB.updateRecord(strharheaderSql);
   }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String sqlText(String value) {
        // A null input returns null, and string concatenation then writes the text null between
        // the quotes. Example: it's becomes it''s.
        if (value == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\'') {
                sb.append('\'');
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
