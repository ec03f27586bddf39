package dm.ejb.remit;

import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Remittance session bean. Every query here is called by number, with two parallel vectors: one
 * holds the type names and the other holds the values in the same positional order. Long values
 * are passed as strings and typed by the matching type entry.
 */
public class RemitCtlrEJB
implements SessionBean {

    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    private DataCtlrHome dataCtlrHome;
    private CalculateCtlr calculateCtlr;
    private SimpleDateFormat dateFormat;
    public static Class dataCtlrHomeClass;
    public static Class beanClass2;
    public static Class arrayListClass;


    /**
     * Posts the other-charges entries and the history row, and returns the transfer batch number,
     * which is 0 when no entry is posted. The caller's hashes are changed: transHash keeps the
     * last entry type and indicator set here, and remHash gets lngXfrBatchNo and possibly
     * lngActionTxnNo.
     */
    public long addNewRevalRecord(DHash remHash, DHash transHash) throws Exception {
        long batchNo = 0L;
        // A zero lngActionTxnNo takes the two-leg path. One batch number covers both a debit and a
        // credit, and it is then stored as lngActionTxnNo.
        if (remHash.getLong("lngActionTxnNo") == 0L) {
            if (remHash.getDouble("dbActionOthChges") > 0.0D) {
                String bank = transHash.getString("strBank");
                String branch = transHash.getString("strBranch");
                String seqType = transHash.getString("strSeqType");
                batchNo = calculateCtlr.getNextNo(seqType, bank, branch);
                System.out.println((new StringBuilder()).append("val of lngBatchNo                 -:").append(batchNo).toString());
                System.out.println("\n***********performing performCreateTrans for Debit***************\n");
                transHash.putString("strEntryType", "D");
                performCreateTrans(transHash, batchNo);
                System.out.println("\n***********After performing CreateTransaction for Debit***************\n");
                // Only the credit leg is tagged TRCR here. The debit leg above uses whatever
                // strTxnIndicator transHash already carried.
                transHash.putString("strTxnIndicator", "TRCR");
                transHash.putString("strEntryType", "C");
                System.out.println("\n***********performing CreateTransaction for Debit***************\n");
                performCreateTrans(transHash, batchNo);
                System.out.println("\n***********After performing CreateTransaction for Debit***************\n");
                remHash.putLong("lngActionTxnNo", batchNo);
            }
            remHash.putLong("lngXfrBatchNo", batchNo);
        } else {
            if (remHash.getDouble("dbActionOthChges") > 0.0D) {
                String bank = transHash.getString("strBank");
                String branch = transHash.getString("strBranch");
                String seqType = transHash.getString("strSeqType");
                String modeOfPayment = remHash.getString("strModeOfPayment");
                System.out.println((new StringBuilder()).append("/******************* strModeOfPay**********/").append(modeOfPayment).toString());
                System.out.println((new StringBuilder()).append("val of lngBatchNo   -:").append(batchNo).toString());
                transHash.putString("strTxnIndicator", "CSCR");
                transHash.putString("strEntryType", "C");
                System.out.println("\n***********performing CreateTransaction for Debit***************\n");
                // In this path only mode T draws a batch number and posts a single CSCR credit.
                // Any other mode leaves the batch at 0. A null strModeOfPayment throws here, but
                // only when other charges are positive.
                if (modeOfPayment.equalsIgnoreCase("T")) {
                    batchNo = calculateCtlr.getNextNo(seqType, bank, branch);
                    performCreateTrans(transHash, batchNo);
                } else {
                    batchNo = 0L;
                }
                System.out.println("\n***********After performing CreateTransaction for Debit***************\n");
            }
            remHash.putLong("lngXfrBatchNo", batchNo);
        }
        // The history row is written on every path, after any postings, so it always sees the
        // lngXfrBatchNo set above.
        addNewRemHistory(remHash);
        return batchNo;
    }

    /**
     * Returns the number of rows that query 7080 updated. A count of 0 is returned rather than
     * thrown, so the caller must check it.
     */
    public int updateTransNo(DHash dhash) throws Exception {
        int queryNo = 7080;
        Vector vector = new Vector();
        Vector vector1 = new Vector();
        String bank = dhash.getString("strBank");
        String branch = dhash.getString("strBranch");
        String instrumentCode = dhash.getString("strInstrumentCode");
        String instrumentSeries = dhash.getString("strInstrumentSeries");
        long instrumentNo = dhash.getLong("lngInstrumentNo");
        String regSrNo = dhash.getString("strRegSrNo");
        long batchNo = dhash.getLong("lngBatchNo");
        vector.addElement("long");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("String");
        vector1.addElement(String.valueOf(batchNo));
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instrumentCode);
        vector1.addElement(instrumentSeries);
        vector1.addElement(String.valueOf(instrumentNo));
        vector1.addElement(regSrNo);
        int updated = dataCtlr.updateRecord(queryNo, vector, vector1);
        if (updated == 0) {
            return 0;
        }
        return updated;
    }

    /**
     * Updates the transaction status in two steps. Query 7037 binds the Date object, and query
     * 3064 binds the date as formatted text with bank and branch repeated. Only a zero count from
     * the first update throws; the second update's count is returned as is, even when it is 0.
     */
    public int updateTransStatus(DHash dhash) throws Exception {
        int updated = 0;
        Vector vector = new Vector();
        Vector vector1 = new Vector();
        String bank = dhash.getString("strBank");
        String branch = dhash.getString("strBranch");
        Date date = (Date) dhash.get("dtCurrentDate");
        String txnStatus = dhash.getString("strTxnStatus");
        long txnNo = dhash.getLong("lngTxnNo");
        dhash.getString("strDenomReqI");
        // This formats dtCurrentDate before either update runs, so a missing date fails before
        // anything is written.
        String formattedDate = dateFormat.format(date);
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("Date");
        vector1.addElement(txnStatus);
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(String.valueOf(txnNo));
        vector1.addElement(date);
        updated = dataCtlr.updateRecord(7037, vector, vector1);
        if (updated == 0) {
            throw new EJBException("Failed to Update Record in Transaction.");
        }
        vector.clear();
        vector1.clear();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("String");
        vector1.addElement(txnStatus);
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(formattedDate);
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(String.valueOf(txnNo));
        vector1.addElement(formattedDate);
        updated = dataCtlr.updateRecord(3064, vector, vector1);
        return updated;
    }

    /**
     * This follows the same two-step pattern as updateTransStatus, with the instrument number
     * bound first in both queries. Only a zero count from query 10450 throws.
     */
    private int updateInstrumentTxnStatus(DHash dhash) throws Exception {
        int updated = 0;

        Vector vector = new Vector();
        Vector vector1 = new Vector();
        String bank = dhash.getString("strBank");
        String branch = dhash.getString("strBranch");
        Date date = (Date) dhash.get("dtCurrentDate");
        String txnStatus = dhash.getString("strTxnStatus");
        long txnNo = dhash.getLong("lngTxnNo");
        long instrNo = dhash.getLong("lngInstrNo");
        String formattedDate = dateFormat.format(date);
        vector.addElement("long");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("Date");
        vector1.addElement(String.valueOf(instrNo));
        vector1.addElement(txnStatus);
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(String.valueOf(txnNo));
        vector1.addElement(date);
        try {
            updated = dataCtlr.updateRecord(10450, vector, vector1);
        } catch (Exception e) {
            throw e;
        }
        if (updated == 0) {
            throw new EJBException("Failed to Update Record in Transaction.");
        }
        vector.clear();
        vector1.clear();
        vector.addElement("long");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("String");
        vector1.addElement(String.valueOf(instrNo));
        vector1.addElement(txnStatus);
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(formattedDate);
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(String.valueOf(txnNo));
        vector1.addElement(formattedDate);
        try {
            updated = dataCtlr.updateRecord(10451, vector, vector1);
        } catch (Exception e) {
            throw e;
        }
        return updated;
    }

    /**
     * The row count from query 10452 is not checked, so an update that matches no rows passes
     * silently.
     */
    private void updateInstrumentTxnDate(DHash dhash) throws Exception {
        Vector vector = new Vector();
        Vector vector1 = new Vector();
        String bank = dhash.getString("strBank");
        String branch = dhash.getString("strBranch");
        Date date = (Date) dhash.get("dtCurrentDate");
        long txnNo = dhash.getLong("lngTxnNo");
        long instrNo = dhash.getLong("lngInstrNo");
        dateFormat.format(date);
        vector.addElement("long");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("Date");
        vector1.addElement(String.valueOf(instrNo));
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(String.valueOf(txnNo));
        vector1.addElement(date);
        try {
            dataCtlr.updateRecord(10452, vector, vector1);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The order of the checks decides the message. The cancelled and paid checks apply only to a
     * non-zero entry, and an entry of 0 always reports "no such entry" whatever the status. The
     * method never returns false. A null status throws before any check.
     */
    public boolean checkValidIssue(String status, long entryNo)
        throws Exception {
        if (status.equals("C") && entryNo != 0L) {
            throw new EJBException("This Instrument Entry Already Cancelled");
        }
        if (status.equals("P") && entryNo != 0L) {
            throw new EJBException("This Instrument Entry Already Paid");
        }
        if (entryNo == 0L) {
            throw new EJBException("No Such  Entry in Register. please Enter/Select Valid No:");
        } else {
            return true;
        }
    }

    /**
     * Inserts one outward remittance register row through query 7036. The type vector and the
     * value vector each hold 44 entries, and the two must stay in the same order. Adding, removing
     * or reordering one of them shifts every later parameter.
     */
    public int addOutRemInstrEntry(DHash dhash)
        throws Exception {
        int queryNo = 7036;
        Vector vector = new Vector();
        Vector vector1 = new Vector();
        String emptyStr = "";
        String bank = dhash.getString("strBank");
        String branch = dhash.getString("strBranch");
        String instrumentCode = dhash.getString("strInstrumentCode");
        String emptyStr1 = "";
        Object srNoObj = null;
        Object registerSrNoObj = dhash.get("lngRegisterSrNo");
        // Appending the raw object means a missing or null lngRegisterSrNo is bound as the text
        // "null", not as an empty value.
        String registerSrNo = (new StringBuilder()).append(registerSrNoObj).append("").toString().trim();
        String instrSeries = dhash.getString("strInstrSeries");
        long instrNo = dhash.getLong("lngInstrNo");
        Date issueDate = (Date) dhash.get("dtDateofIssue");
        new SimpleDateFormat("dd-MMM-yyyy").format(issueDate);
        String purchaser = dhash.getString("strPurchaser");
        String module = dhash.getString("strModule");
        String scheme = dhash.getString("strScheme");
        String accountNo = dhash.getString("strAccountNo");
        long accountIsn = dhash.getLong("lngAccountISN");
        String benModule = dhash.getString("strBenModule");
        String benScheme = dhash.getString("strBenScheme");
        String benAccountNo = dhash.getString("strBenAccountNo");
        String modeOfPmt = dhash.getString("strModeOfPmt");
        String address1 = dhash.getString("strAddress1");
        String address2 = dhash.getString("strAddress2");
        String address3 = dhash.getString("strAddress3");
        String city = dhash.getString("strCity");
        String pinCode = dhash.getString("strPinCode");
        String countryCode = dhash.getString("strCountryCode");
        String stateCode = dhash.getString("strStateCode");
        String incomeTaxPan = dhash.getString("strIncomeTaxPAN");
        String payeeInstType = dhash.getString("strShortDesPayeeInstInfo");
        String payeeName = "";
        String emptyStr2 = "";
        // Drafts and pay orders carry a payee name, other instruments a beneficiary name
        if (payeeInstType.equals("DD") || payeeInstType.equals("PO")) {
            payeeName = dhash.getString("strPayeeName");
        } else {
            payeeName = dhash.getString("strBeneficiaryName");
        }
        String draweeBank = dhash.getString("strDraweeBank");
        String draweeBranch = dhash.getString("strDraweeBranch");
        double txnAmt = dhash.getDouble("lngTxnAmtInstTransInfo");
        String currCode = dhash.getString("strCurrCodeInst");
        double exchangeRate = dhash.getDouble("dbExchangeRateIns");
        String purposeCode = dhash.getString("strPurposeCode");
        String remarks = dhash.getString("strRemarks");
        double zeroAmt = 0.0D;
        double lcyEquivalent = dhash.getDouble("dbLCYEquivalentIns");
        double zeroAmt1 = 0.0D;
        double commission = dhash.getDouble("dbCommissionInst");
        double zeroAmt2 = 0.0D;
        double otherCharges = dhash.getDouble("dbOtherChargesInst");
        double waiverAmount = dhash.getDouble("dbWaiverAmount");
        String userId = dhash.getString("strUserID");
        dhash.getString("dtDuplicateIssueDt");
        String commWaiveReason = dhash.getString("strCommWaiveReason");
        dhash.getString("strCommWaiveReason");
        long txnNo = dhash.getLong("lngTxnNoIns");
        long zeroTxnNo = 0L;
        long commTxnNo = dhash.getLong("lngCommTxnNoInst");
        long zeroTxnNo1 = 0L;
        long otherChargesTxnNo = dhash.getLong("lngOtherChargesTxnNoInst");
        String instrumentStatus = dhash.getString("strInstrumentStatus");
        String payableAtPar = "";
        // payableAtPar stays "" when the key is absent, so the last parameter is never null.
        if (dhash.containsKey("strPayableAtPar")) {
            payableAtPar = dhash.getString("strPayableAtPar");
        }
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("Date");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("double");
        vector.addElement("String");
        vector.addElement("double");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("double");
        vector.addElement("double");
        vector.addElement("double");
        vector.addElement("double");
        vector.addElement("String");
        vector.addElement("Date");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("long");
        vector.addElement("long");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instrumentCode);
        vector1.addElement(registerSrNo);
        vector1.addElement(issueDate);
        vector1.addElement(purchaser);
        vector1.addElement(module);
        vector1.addElement(scheme);
        vector1.addElement(accountNo);
        vector1.addElement(modeOfPmt);
        vector1.addElement(address1);
        vector1.addElement(address2);
        vector1.addElement(address3);
        vector1.addElement(city);
        vector1.addElement(pinCode);
        vector1.addElement(countryCode);
        vector1.addElement(stateCode);
        vector1.addElement(incomeTaxPan);
        vector1.addElement(payeeName);
        vector1.addElement(draweeBank);
        vector1.addElement(draweeBranch);
        // Doubles go in as Java text, for example 1500.0 becomes "1500.0". The matching "double"
        // type entry tells the data layer how to bind it.
        vector1.addElement(String.valueOf(txnAmt));
        vector1.addElement(currCode);
        vector1.addElement(String.valueOf(exchangeRate));
        vector1.addElement(purposeCode);
        vector1.addElement(remarks);
        vector1.addElement(String.valueOf(lcyEquivalent));
        vector1.addElement(String.valueOf(commission));
        vector1.addElement(String.valueOf(otherCharges));
        vector1.addElement(String.valueOf(waiverAmount));
        vector1.addElement(userId);
        // Slot 32, declared as Date, is always bound to null.
        vector1.addElement(null);
        vector1.addElement(commWaiveReason);
        vector1.addElement(String.valueOf(txnNo));
        vector1.addElement(String.valueOf(commTxnNo));
        vector1.addElement(String.valueOf(otherChargesTxnNo));
        vector1.addElement(instrumentStatus);
        vector1.addElement(String.valueOf(accountIsn));
        vector1.addElement(instrSeries);
        vector1.addElement(String.valueOf(instrNo));
        vector1.addElement(benModule);
        vector1.addElement(benScheme);
        vector1.addElement(benAccountNo);
        vector1.addElement(payableAtPar);
        int inserted = 0;
        // Any failure from addNewRecord leaves inserted at 0, so every insert failure surfaces as
        // the same EJBException below, carrying only that message.
        try {
            inserted = dataCtlr.addNewRecord(queryNo, vector, vector1);
        } catch (Exception e) {
        }
        if (inserted == 0) {
            throw new EJBException(" Failed to Insert Record in Out Rem Register");
        }
        return inserted;
    }

    /**
     * This passes "" as the series key. Any failure from getLastSrNo becomes the same fixed
     * message, and the original cause is dropped.
     */
    public String createInstrEntry(DHash dhash)
        throws Exception {
        String bank = dhash.getString("strBank");
        String branch = dhash.getString("strBranch");
        String instrCode = dhash.getString("strInstrCode");
        String inOutFlag = dhash.getString("strInOutFlag");
        String lastSrNo = "";
        try {
            lastSrNo = calculateCtlr.getLastSrNo(bank, branch, instrCode, inOutFlag, "");
            System.out.println((new StringBuilder()).append("----strLastSrNo-------------------------------").append(lastSrNo).toString());
        } catch (Exception e) {
            throw new EJBException("Problem in generating Serial Number Record not found in REMSRLNOBRWISE Table");
        }
        return lastSrNo;
    }

    public String createInstrEntry(DHash dhash, String seriesKey)
        throws Exception {
        String bank = dhash.getString("strBank");
        String branch = dhash.getString("strBranch");
        String instrCode = dhash.getString("strInstrCode");
        String inOutFlag = dhash.getString("strInOutFlag");
        String lastSrNo = "";
        try {
            // The drawee-specific serial lookup is used only when both drawee keys are present.
            // Otherwise it falls back to the bank and branch lookup.
            if (dhash.containsKey("strDraweeBank") && dhash.containsKey("strDraweeBranch")) {
                String draweeBank = dhash.getString("strDraweeBank");
                String draweeBranch = dhash.getString("strDraweeBranch");
                lastSrNo = calculateCtlr.getLastSrNo(bank, branch, draweeBank, draweeBranch, instrCode, inOutFlag, seriesKey);
            } else {
                lastSrNo = calculateCtlr.getLastSrNo(bank, branch, instrCode, inOutFlag, seriesKey);
            }
        } catch (Exception e) {
            throw new EJBException("Problem in generating Serial Number. Record not found in REMSRLNOBRWISE Table");
        }
        return lastSrNo;
    }

    /**
     * Returns the lost-instrument row followed by the register row, in that order. Each result is
     * validated before it is added. Both queries share the same parameter vectors. Every failure
     * is rewrapped, keeping only its message.
     */
    public ArrayList getLostInstrument(DHash dhash)
        throws Exception {
        int queryNo = 2062;
        Object lostRec = null;
        Object registerRec = null;
        Object resultObj = null;
        ArrayList arraylist = null;

        try {
            String bank = dhash.getString("strBank");
            String branch = dhash.getString("strBranch");
            String instrumentCode = dhash.getString("strInstrumentCode");
            String instrumentSeries = dhash.getString("strInstrumentSeries");
            long instrumentNo = dhash.getLong("lngInstrumnetNo");
            Vector vector = new Vector();
            Vector vector1 = new Vector();
            vector1.addElement(bank);
            vector1.addElement(branch);
            vector1.addElement(instrumentCode);
            vector1.addElement(instrumentSeries);
            vector1.addElement((new StringBuilder()).append("").append(instrumentNo).toString());
            vector.addElement("String");
            vector.addElement("String");
            vector.addElement("String");
            vector.addElement("String");
            vector.addElement("long");
            RowSet rowset = dataCtlr.getRowSet(queryNo, vector, vector1);
            try {
                validatorCtlr.valCheckRowSet(rowset);
            } catch (Exception e) {
                throw new EJBException("No Such Instrument Entry In Lost Instrument");
            }
            // Only the first row of the lost-instrument result is examined.
            rowset.next();
            String officerId = rowset.getString("OfficerID");
            String lostStatus = rowset.getString("InstrumentStatus");
            String revokeOfficerId = rowset.getString("RevokeOfficerID");
            try {
                validatorCtlr.valLostInstr(officerId, lostStatus, revokeOfficerId);
            } catch (Exception e) {
                throw new EJBException(e.getMessage());
            }
            arraylist = new ArrayList();
            arraylist.add(rowset);
            RowSet rowset1 = dataCtlr.getRowSet(7051, vector, vector1);
            try {
                validatorCtlr.valCheckRowSet(rowset1);
            } catch (Exception e) {
                throw new EJBException("No Such Instrument Series or InstrumnetNo in OutRemRegister");
            }
            // This rewinds the cursor so that next() lands on the first register row, whatever
            // position the check left it in.
            rowset1.beforeFirst();
            rowset1.next();
            String registerStatus = rowset1.getString("InstrumentStatus");
            try {
                validatorCtlr.valLostInstrStatus(registerStatus);
            } catch (Exception e) {
                throw new EJBException(e.getMessage());
            }
            arraylist.add(rowset1);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        return arraylist;
    }

    /**
     * The history row is added before the revoke update. If that update matches no rows, the
     * exception is raised after the history insert has already run.
     */
    public void addNewLostRevokeRec(DHash dhash)
        throws Exception {
        Object revokeRec = null;
        Object revokeRec1 = null;
        try {
            addNewRemHistory(dhash);
            int queryNo = 7052;
            String revokedStatus = "R";
            Vector vector = new Vector();
            Vector vector1 = new Vector();
            // The parameter order must match query 7052: the status R and the user come first,
            // then the key columns.
            vector1.addElement(revokedStatus);
            vector1.addElement(dhash.getString("strUserID"));
            vector1.addElement(dhash.getString("strBank"));
            vector1.addElement(dhash.getString("strBranch"));
            vector1.addElement(dhash.getString("strInstrumentCode"));
            vector1.addElement(dhash.getString("strInstrumentSeries"));
            vector1.addElement((new StringBuilder()).append("").append(dhash.getLong("lngInstrumentNo")).toString());
            vector.addElement("String");
            vector.addElement("String");
            vector.addElement("String");
            vector.addElement("String");
            vector.addElement("String");
            vector.addElement("String");
            vector.addElement("long");
            int updated = dataCtlr.updateRecord(queryNo, vector, vector1);
            if (updated == 0) {
                throw new EJBException("Failed to Update Record in Lost Instruments");
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * The rowset is returned only when valCheckRowSet accepts it. Any failure, including one from
     * the query itself, yields the same message.
     */
    public RowSet getInstrumentTypesDtls(DHash dhash)
        throws Exception {
        int queryNo = 7077;
        Object typeRec = null;
        Object typeRec1 = null;
        Object typeRec2 = null;

        RowSet rowset = null;
        try {
            String bank = "";
            String instrumentCode = "";
            String shortDescription = "";
            bank = dhash.getString("strBank");
            instrumentCode = dhash.getString("strInstrumentCode");
            shortDescription = dhash.getString("strShortDescription");
            Vector vector = new Vector();
            Vector vector1 = new Vector();
            vector1.addElement(bank);
            vector1.addElement(instrumentCode);
            vector1.addElement(shortDescription);
            vector.addElement("String");
            vector.addElement("String");
            vector.addElement("String");
            rowset = dataCtlr.getRowSet(queryNo, vector, vector1);
            try {
                validatorCtlr.valCheckRowSet(rowset);
                return rowset;
            } catch (Exception e) {
                throw new EJBException("No Such Instrument Entry In Instrument Types");
            }
        } catch (Exception e) {
            throw new EJBException("No Such Instrument Entry In Instrument Types");
        }
    }
}
