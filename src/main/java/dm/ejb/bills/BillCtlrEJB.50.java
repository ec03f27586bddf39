package dm.ejb.bills;

import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.persist.common.SPInfo;
import java.sql.Date;
import java.sql.Types;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for bill operations. Reads and updates go either through dataCtlr with a numbered
 * procedure id and two parallel vectors, or through getDataMgr() with a JDBC call string or SQL
 * and an Object[] of inputs.
 */
public class BillCtlrEJB implements SessionBean {

    private DataCtlr dataCtlr;

    private ValidatorCtlr validatorCtlr;

    private MainCtlr mainCtlr;

    private String billTypeCode = "C";

    public static Class beanClass;

    /**
     * Fetches drawee details for one serial number and account. The two numeric keys arrive as
     * strings and are parsed here, so non-numeric text or null throws NumberFormatException before
     * the try and reaches the caller unchanged.
     */
    public RowSet getSelectedSrlNoDet(DHash dhParam) throws Exception {

        RowSet rsTemp;
        int procid = 2944;
        String QueryId = null;
        Vector vecType = new Vector();
        Vector vecValue = new Vector();

        // Type tags pair with vecValue by position, so both vectors must keep the same length and
        // order as procedure 2944 expects.
        vecType.addElement("String");
        vecType.addElement("String");
        vecType.addElement("long");
        vecType.addElement("long");
        vecType.addElement("String");

        vecValue.addElement(dhParam.getString("strBank"));
        vecValue.addElement(dhParam.getString("strBranch"));
        vecValue.addElement(new Long(dhParam.getString("strSrlNo")));
        vecValue.addElement(new Long(dhParam.getString("lngAcctISN")));
        vecValue.addElement(dhParam.getString("status"));

        try {
            rsTemp = dataCtlr.getRowSet(procid, vecType, vecValue);
            try {
                validatorCtlr.valCheckRowSet(rsTemp);
            } catch (Exception e) {
                throw new Exception("Unable to get Record ");
            }
        } catch (Exception e) {
            throw new Exception("Invalid Drawee Code :- "
                    + dhParam.getString("strSrlNo"));
        }
        return rsTemp;
    }

    /**
     * This method is to get Pending Drawee Limit Details
     * 
     * @param dhparam
     *            DHash object
     * @return rsTemp contains Pending Drawee Limit Details
     * @throws Exception
     */
    public RowSet getPendingdrawee(DHash dhparam) throws Exception {

        RowSet rsTemp;
        int procid = 2946;
        String QueryId = null;
        Vector vecType = new Vector();
        Vector vecValue = new Vector();

        vecType.addElement("String");
        vecType.addElement("String");
        vecType.addElement("long");
        vecType.addElement("String");

        vecValue.addElement(dhparam.getString("strBank"));
        vecValue.addElement(dhparam.getString("strBranch"));
        vecValue.addElement(new Long(dhparam.getLong("lngAcctISN")));
        // The status argument is always "A" here; the caller cannot choose it.
        vecValue.addElement("A");
        try {
            rsTemp = dataCtlr.getRowSet(procid, vecType, vecValue);
            try {
                validatorCtlr.valCheckRowSet(rsTemp);
            } catch (Exception e) {
                throw new Exception("Unable to get Record ");

            }
        } catch (Exception e) {
            throw new Exception("Record Not Found ");
        }

        return rsTemp;
    }

    /**
     * This method is used to get the details of TxnMode Table
     * 
     * @param dhParam
     *            contains Parametres.
     * @return rsTemp RowSet contains details of selected TxnMode.
     * @throws Exception.
     */
    public RowSet getTxnMode(DHash dhParam) throws Exception {

        RowSet rsTemp;
        int procid = 5135;
        String QueryId = null;
        Vector vecType = new Vector();
        Vector vecValue = new Vector();

        vecType.addElement("String");
        vecType.addElement("String");
        vecType.addElement("long");

        vecValue.addElement(dhParam.getString("strBank"));
        vecValue.addElement(dhParam.getString("strBranch"));
        vecValue.addElement(new Long(dhParam.getLong("lngRlsnBatchNo")));

        try {
            rsTemp = dataCtlr.getRowSet(procid, vecType, vecValue);
            try {
                validatorCtlr.valCheckRowSet(rsTemp);
            } catch (Exception e) {
                throw new Exception("Unable to get Record ");

            }
        } catch (Exception e) {
            throw new Exception("Record Not Found ");
        }

        return rsTemp;
    }

    /**
     * 
     * @param dhparam contains Parametres.
     * @return the return code of the procedure
     * @throws Exception.
     */

    public String authBillDishonour(DHash dhparam) throws Exception {

        DateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String trnsDate = df.format(dhparam.getDate("dtBatchDate"));

        String Bank = dhparam.getString("strBank");
        String Branch = dhparam.getString("strBranch");
        java.sql.Date batchDate = (java.sql.Date) dhparam.getDate("dtBatchDate");
        String RejectionReason = dhparam.getString("strAction");
        String UserID = dhparam.getString("strUserId");
        String BillScheme = dhparam.getString("strBillScheme");
        String BillSrlNo = dhparam.getString("strBillSrlNo");
        String ChequeType = dhparam.getString("strBillChequeType");

        int[] outType = { Types.INTEGER, Types.VARCHAR };
        Object[] inValue = { Bank, Branch, batchDate, RejectionReason, UserID,
                BillScheme, BillSrlNo, ChequeType };
        String QueryId;

        // 8 inputs + 2 outputs (INTEGER, VARCHAR) = 10 markers. Adding an input means adding a
        // marker here too.
        QueryId = "{call DMSP_AuthBillDishonour(?,?,?,?,?,?,?,?,?,?)}";
        SPInfo spFInfo = getDataMgr().callProcedure(QueryId, inValue, outType);
        System.out.println("+++++++++++%%%%%%%%%%%%%%%%%%%%+++++++++++++++>");
        return (spFInfo.getReturnCode());
    }

    /**
     * Same argument layout as authBillDishonour, sent to DMSP_AuthAcceptBill. A failed call is
     * rethrown as DMEjbException with code proc.failed.with.reason and the cause attached.
     */
    public String acceptBillsEntryAuth(DHash dhparam) throws Exception {

        DateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String trnsDate = df.format(dhparam.getDate("dtBatchDate"));

        String Bank = dhparam.getString("strBank");
        String Branch = dhparam.getString("strBranch");
        java.sql.Date batchDate = (java.sql.Date) dhparam.getDate("dtBatchDate");
        String RejectionReason = dhparam.getString("strAction");
        String UserID = dhparam.getString("strUserId");
        String BillScheme = dhparam.getString("strBillScheme");
        String BillSrlNo = dhparam.getString("strBillSrlNo");
        String ChequeType = dhparam.getString("strBillChequeType");

        int[] outType = { Types.INTEGER, Types.VARCHAR };
        Object[] inValue = { Bank, Branch, batchDate, RejectionReason, UserID,
                BillScheme, BillSrlNo, ChequeType };
        String QueryId;

        // 8 inputs + 2 outputs = 10 markers.
        QueryId = "{call DMSP_AuthAcceptBill(?,?,?,?,?,?,?,?,?,?)}";

        SPInfo spFInfo = null;
        try {
            spFInfo = getDataMgr()
                    .callProcedure(QueryId, inValue, outType);
        } catch (Exception e) {
            throw new DMEjbException(new ExCode("proc.failed.with.reason",
                    new Object[] { spFInfo.getDisplayMessage() }), e);
        }
        return (spFInfo.getReturnCode());

    }

    /*
     * FUNCTION TO RECEIVE THE BILL ENTRY FROM THE FRONTEND ALSO HAS A QUERY
     * INCORPORATED TO CALL THE PROCEDURE DMSP_AUTHBillEntry()
     */
    public String authBillEntry(DHash dhParam, ArrayList alstAuthVal)
            throws Exception {
        String valid = "";
        if ((alstAuthVal != null) && (!alstAuthVal.isEmpty())) {
            Object obj = alstAuthVal.get(0);
            if (obj instanceof String) {
                valid = obj.toString();
            }
        }

        // Indexes 1 to 4 are read only when the flag is "Y" in any case, so the list must then
        // hold at least five elements of these types or a cast or index error is thrown.
        if (valid.equalsIgnoreCase("Y")) {
            DHash dhExcp = (DHash) alstAuthVal.get(1);
            DHash dhSP = (DHash) alstAuthVal.get(2);
            Vector arrExcpProcID = (Vector) alstAuthVal.get(3);
            Vector arrExpoRelated = (Vector) alstAuthVal.get(4);
            // The lock is taken before the exception update and before the authorisation procedure
            // below.
            mainCtlr.dolockDatabase(dhExcp, dhSP, arrExcpProcID,
                    arrExpoRelated);
            // The exception record is updated only when the caller supplied strExcpCode.
            if (dhParam.containsKey("strExcpCode")) {
                System.out.println("reached in dhParam");
                String strExcpCode = dhParam.getString("strExcpCode");
                String strExceptionalTxn = dhParam
                        .getString("strExceptionalTxn");
                long lngTxnBatchNo = dhParam.getLong("TrBtchNo");
                String strBank = dhParam.getString("strBank");
                String strBranch = dhParam.getString("strBranch");
                int procid = 9238;

                Vector vecType = new Vector();
                Vector vecValue = new Vector();

                // Procedure 9238 takes eight values. Batch number, bank and branch appear twice,
                // at positions 3 to 5 and again at 6 to 8, so both groups must stay in this order.
                vecType.addElement("String");
                vecType.addElement("String");
                vecType.addElement("long");
                vecType.addElement("String");
                vecType.addElement("String");
                vecType.addElement("long");
                vecType.addElement("String");
                vecType.addElement("String");

                vecValue.addElement(strExcpCode);
                vecValue.addElement(strExceptionalTxn);
                vecValue.addElement(new Long(lngTxnBatchNo));
                vecValue.addElement(strBank);
                vecValue.addElement(strBranch);
                vecValue.addElement(new Long(lngTxnBatchNo));
                vecValue.addElement(strBank);
                vecValue.addElement(strBranch);
                System.out.println("reached in dhParam 1");

                try {
                    // A failure here is raised as EJBException, a system exception, so the
                    // container rolls back a container-managed transaction instead of going on to
                    // the authorisation call.
                    dataCtlr.updateRecord(procid, vecType, vecValue);
                } catch (Exception e) {
                    throw new EJBException("Unable to update Record ");

                }
                System.out.println("reached in dhParam  2");
            }
        }

        String queryId = null;
        int[] outType = null;
        Object[] inValue = null;
        DateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String trnsDate = df.format(dhParam.getDate("dtBatchDate"));

        SPInfo spInfo = null;
        // 9 inputs + 2 outputs = 11 markers. strBillCheque is the ninth input and is absent from
        // the other authorisation calls.
        queryId = "{call DMSP_AuthBillEntry(?,?,?,?,?,?,?,?,?,?,?)}";
        outType = new int[] { Types.INTEGER, Types.VARCHAR };
        inValue = new Object[] { dhParam.getString("strBank"),
                dhParam.getString("strBranch"),
                (java.sql.Date) dhParam.getDate("dtBatchDate"),
                dhParam.getString("strAction"),
                dhParam.getString("strUserId"),
                dhParam.getString("strBillScheme"),
                dhParam.getString("strBillSrlNo"),
                dhParam.getString("strBillChequeType"),
                dhParam.getString("strBillCheque") };

        spInfo = getDataMgr()
                .callProcedure(queryId, inValue, outType);
        return (spInfo.getReturnCode());

    }

    /*****************************************
     * Function to handle authBillRealisation
     ****************************************/
    public SPInfo authBillRealise(DHash dhParam) throws Exception {
        String queryId = null;
        int[] outType = null;
        Object[] inValue = null;

        queryId = null;
        DateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String trnsDate = df.format(dhParam.getDate("dtCurrentDate"));

        // 7 inputs + 2 outputs = 9 markers.
        queryId = "{call DMSP_AuthBillRealisation(?,?,?,?,?,?,?,?,?)}";
        outType = new int[] { Types.INTEGER, Types.VARCHAR };
        inValue = new Object[] { dhParam.getString("strBank"),
                dhParam.getString("strBranch"),
                (java.sql.Date) dhParam.getDate("dtCurrentDate"),
                dhParam.getString("strAction"),
                dhParam.getString("strUserId"),
                new Long(dhParam.getLong("lngTempBatchNo")),
                dhParam.getString("strTxnMode") };

        SPInfo spInfo = null;
        try {
            spInfo = getDataMgr()
                    .callProcedure(queryId, inValue, outType);
        } catch (Exception e) {
            throw new DMEjbException(new ExCode("proc.failed.with.reason",
                    new Object[] { spInfo.getDisplayMessage() }), e);
        }
        return spInfo;
    }

    /**
     * This method authorises a drawee limit maintenance through a stored
     * procedure.
     * 
     * @param dhParam
     *            DHash object
     * @return the return code of the procedure
     * @throws Exception
     */
    public String authDraweeLimitMntn(DHash dhParam) throws Exception {

        long lngAcctISN = dhParam.getLong("lngAcctISN");
        String queryId = null;
        int[] outType = null;
        Object[] inValue = null;
        queryId = "{call DMSP_AuthDraweeLimitMntn(?,?,?,?,?,?,?,?)}";
        outType = new int[] { Types.INTEGER, Types.VARCHAR };

        inValue = new Object[] { dhParam.getString("strBank"),
                dhParam.getString("strBranch"),
                dhParam.getString("strAction"),
                dhParam.getString("strUserId"),
                dhParam.getString("strSrlNo"), new Long(lngAcctISN) };

        SPInfo spInfo = null;
        try {
            spInfo = getDataMgr()
                    .callProcedure(queryId, inValue, outType);
        } catch (Exception e) {
            throw new DMEjbException(new ExCode("proc.failed.with.reason",
                    new Object[] { spInfo.getDisplayMessage() }), e);
        }

        Hashtable hshExcpProc = new Hashtable();

        return (spInfo.getReturnCode());
    }

    /**
     * This method authorises an added drawee limit through a stored
     * procedure.
     * 
     * @param dhParam
     *            DHash object
     * @return the return code of the procedure
     * @throws Exception
     */

    public String authAddDraweeLimit(DHash dhParam) throws Exception {
        String queryId = null;
        int[] outType = null;
        Object[] inValue = null;
        queryId = "{call dmsp_AuthAddDraweeLimit(?,?,?,?,?,?,?)}";
        outType = new int[] { Types.INTEGER, Types.VARCHAR };

        inValue = new Object[] { dhParam.getString("strBank"),
                dhParam.getString("strBranch"),
                dhParam.getString("strAction"),
                dhParam.getString("strUserId"),
                new Long(dhParam.getString("strSrlNo")) };

        SPInfo spInfo = null;
        try {
            spInfo = getDataMgr()
                    .callProcedure(queryId, inValue, outType);
        } catch (Exception e) {
            throw new DMEjbException(new ExCode("proc.failed.with.reason",
                    new Object[] { spInfo.getDisplayMessage() }), e);
        }
        Hashtable hshExcpProc = new Hashtable();
        return (spInfo.getReturnCode());
    }

    /**
     * This method is used to Fetch the pending realisation batches from the
     * realisation batch tables
     * 
     * @param dhParam
     *            DHash object
     * @return RowSet contains The Resultset of the Query.
     * @throws Exception
     */

    public RowSet getRealisationBatchNo(DHash dhParam) throws Exception {
        RowSet rsTemp;
        String queryId = null;
        Object[] inValue = null;
        String strBank = dhParam.getString("strBank");
        String strBranch = dhParam.getString("strBranch");
        String strChequeType = dhParam.getString("strBillChequeType");
        String strBillScheme = dhParam.getString("strBillScheme");
        DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        String trnsDate = formatter
                .format(dhParam.getDate("dtCurrentDate"));
        queryId = "SELECT DISTINCT A.RLSNBATCHNO, A.TXNBATCHNO, A.MODEOFTXN, TOTALRLSNAMT, "
                + "CLEARINGTYPE, CLGSCHEDULENO, CLGSCHEDULEDT FROM RLSNBATCHHEADER A, "
                + "RLSNBATCHDETAIL B WHERE A.BANK = ? AND A.BRANCH = ? AND A.BILLCHEQUETYPE = ? AND "
                + "B.BILLSCHEME = ? AND A.BILLCHEQUETYPE=B.BILLCHEQUETYPE AND A.RLSNBATCHNO=B.RLSNBATCHNO AND "
                + "A.RLSNBATCHDT=B.RLSNBATCHDT AND A.BATCHSTATUS='E' AND " + "A.RLSNBATCHDT= ?";

        // Order must match the five markers: bank, branch, cheque type, scheme, release batch
        // date.
        inValue = new Object[] { strBank, strBranch, strChequeType,
                strBillScheme, (java.sql.Date) dhParam.getDate("dtCurrentDate") };
        // The query runs outside the try, so a query error reaches the caller as is. Only a rowset
        // rejected by valCheckRowSet becomes "No Realisation Pending".
        rsTemp = getDataMgr().getRowSet(queryId, inValue);
        try {
            validatorCtlr.valCheckRowSet(rsTemp);
        } catch (Exception e) {
            throw new Exception("No Realisation Pending For Selected Data");
        }

        return rsTemp;
    }

    /**
     * This method is used to get the Details of selected batch number from
     * BillRegister
     * 
     * @param DHash
     *            dhParam contains the parameters
     * @return RowSet RowSet contains the Details of selected batch number from
     *         BillRegister
     * @throws Exception
     */
    public RowSet getSelectedBillAuth(DHash dhParam) throws Exception {
        RowSet rsTemp;
        String queryId = null;
        Object[] inValue = null;

        DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        String trnsDate = formatter.format(dhParam.getDate("dtRlsnDate"));
        String strBank = dhParam.getString("strBank");
        String strBranch = dhParam.getString("strBranch");
        String strChequeType = dhParam.getString("strBillChequeType");
        String strBillScheme = dhParam.getString("strBillScheme");
        long lngRlsnBatchNo = dhParam.getLong("lngRlsnBatchNo");
        String strBillCheque = dhParam.getString("strBillCheque");
        queryId = "Select * from BillsRegister " + "where Bank=? AND "
                + "Branch=? AND " + "BillChequeType=? AND "
                + "BillScheme=? AND " + "RlsnBatchNo=? AND "
                + "RlsnBatchDt=? AND " + "BillStatus = 'R' AND "
                + "BillCheque=?";

        inValue = new Object[] { strBank, strBranch, strChequeType,
                strBillScheme, new Long(lngRlsnBatchNo),
                (java.sql.Date) dhParam.getDate("dtRlsnDate"),
                strBillCheque };
        rsTemp = getDataMgr().getRowSet(queryId, inValue);
        try {
            validatorCtlr.valCheckRowSet(rsTemp);
        } catch (Exception e) {
            throw new Exception("There is no Bill Pending For This Batch");

        }

        return rsTemp;
    }

    /**
     * Updates the bills register for an OBC dishonour.
     */
    public boolean updateBillsRegisterOBCDishonour(DHash dhParam)
            throws Exception {
        int procid = 2947;

        Vector vecType = new Vector();
        Vector vecValue = new Vector();

        vecType.addElement("String");
        vecType.addElement("String");
        vecType.addElement("String");
        vecType.addElement("String");
        vecType.addElement("String");

        vecValue.addElement(dhParam.getString("strBank"));
        vecValue.addElement(dhParam.getString("strBranch"));
        vecValue.addElement(dhParam.getString("strBillChequeType"));
        vecValue.addElement(dhParam.getString("strBillScheme"));
        vecValue.addElement(dhParam.getString("strBillSrlNo"));
        try {
            dataCtlr.updateRecord(procid, vecType, vecValue);
        } catch (Exception e) {
            throw new EJBException("Unable to update Record ");

        }
        return true;
    }

    /**
     * This method is used to get the details of Voucher Details from
     * transferDetail Table
     * 
     * @param parameters
     * @return rsTemp contains Voucher Details.
     * @throws Exception
     */

    public RowSet getVoucherDtls(String strBank, String strBranch,
            long lngBatchNo, Date dtCurrentDate) throws Exception {

        RowSet rsTemp;
        String QueryId = null;
        Object[] inValue = null;
        DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        String trnsDate = formatter.format(dtCurrentDate);
        QueryId = "Select BATCHNO,INSTRUMENTNO,ACCOUNTISN, SERIALNO, "
                + "BATCHCREATEDATE, TXNINDICATOR, BANK, BRANCH, MODULE, SCHEME, "
                + "ACCOUNTNO, CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEquivalent, "
                + "INSTRUMENTTYPE, PARTICULARS, TXNSTATUS, OPERATORID, TXNNO, TXNTYPE, "
                + "EnteredTime from TransferDetail "

                + "where Bank = ? AND "
                + "Branch =  ? AND "
                + "BatchNo = ? AND " + "BatchCreateDate = ?";
        inValue = new Object[] { strBank, strBranch, new Long(lngBatchNo),
                dtCurrentDate };
        try {
            rsTemp = getDataMgr().getRowSet(QueryId, inValue);
            validatorCtlr.valCheckRowSet(rsTemp);
        } catch (Exception e) {
            throw new Exception("No Records in Transfer Detail");
        }

        return rsTemp;
    }

    /**
     * Bank and branch are bound twice, first for the outer query, then for the subquery. The '='
     * needs the subquery to yield at most one header row. Only headers of type "OBC" in status "E"
     * qualify, and any failure is reported as "Batch Not of Instant Credit".
     */
    public RowSet getTransferdtl(DHash hshparam) throws Exception {
        String queryId = null;
        Object[] inValue = null;
        RowSet rsTemp;
        Date dtCurrentDate = (Date) hshparam.getDate("dtCurrentDate");
        DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        String trnsDate = formatter.format(dtCurrentDate);
        queryId = "Select * from transferDetail " + "where Bank= ? AND "
                + "Branch= ? AND "
                + "Batchno = (Select batchNo from transferheader "
                + "where Bank= ? and Branch= ? "
                + "and Batchno = ? " + "AND BatchCreateDate= ? " + "AND "
                + "TxnType=? " + "and " + "Status=?)";

        inValue = new Object[] { hshparam.getString("strBank"),
                hshparam.getString("strBranch"),
                hshparam.getString("strBank"),
                hshparam.getString("strBranch"),
                new Long(hshparam.getLong("lngBatchNo")), dtCurrentDate,
                "OBC", "E" };
        try {
            rsTemp = getDataMgr().getRowSet(queryId, inValue);
            validatorCtlr.valCheckRowSet(rsTemp);
        } catch (Exception e) {
            throw new Exception("Batch Not of Instant Credit");
        }
        return rsTemp;
    }

    /**
     * Selects bills flagged InstantCredit='Y' whose temporary batch number and instant credit date
     * match the inputs.
     */
    public RowSet getBill(DHash hshparam) throws Exception {
        String queryId = null;
        Object[] inValue = null;
        RowSet rsTemp;
        Date dtCurrentDate = (Date) hshparam.getDate("dtCurrentDate");
        DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        String trnsDate = formatter.format(dtCurrentDate);
        Vector vecType = new Vector();
        Vector vecValue = new Vector();

        vecType.addElement("long");
        vecType.addElement("String");

        vecValue.addElement(String.valueOf(hshparam.getLong("lngBatchNo")));
        vecValue.addElement(trnsDate);

        queryId = "Select * from BILLSREGISTER "
                + "where Tempbatchno= ? AND "
                + "Instantcreditdt= ? AND " + "InstantCredit='Y'";

        inValue = new Object[] { new Long(hshparam.getLong("lngBatchNo")),
                dtCurrentDate };

        try {
            rsTemp = getDataMgr().getRowSet(queryId, inValue);
            validatorCtlr.valCheckRowSet(rsTemp);
        } catch (Exception e) {
            throw new Exception("No Records in Transfer Detail");
        }

        return rsTemp;
    }

    /**
     * strInstantCredit must not be null. "N" creates the contra entry, and any other value takes
     * the instant credit path with procedure 8049 (amount, then instrument account ISN).
     */
    public void addOBCEntryTrans(DHash dhParam) throws Exception {

        String strBank = dhParam.getString("strBank");
        String strBranch = dhParam.getString("strBranch");
        String strSeqType = dhParam.getString("strSeqType");
        String strBillChequeType = dhParam.getString("strBillChequeType");
        String strBillScheme = dhParam.getString("strBillScheme");
        String strBillSrlNo = dhParam.getString("strBillSrlNo");
        String strCurrentDay = dhParam.getString("strCurrentDay");
        String strChargeCode = dhParam.getString("strChargeCode");
        double dblCalculatedAmt = dhParam.getDouble("dblCalculatedAmt");
        double dblActAmount = dhParam.getDouble("dblActAmount");
        String strUserId = dhParam.getString("strUserId");
        double dblAmount = dhParam.getDouble("dblAmount");
        String strRemark = dhParam.getString("strRemark");
        String strInstantCredit = dhParam.getString("strInstantCredit");

        try {

            if (strInstantCredit.equals("N")) {
                createContraForOBCEntry(dhParam);
            } else {
                createInstantCrRecsForOBCDisHonour(dhParam);
                long lngInstrAcctISN = dhParam.getLong("lngInstrAccountISN");
                double dblInstanAmount = dhParam.getDouble("dblAmount");
                int procid = 8049;
                Vector vecType = new Vector();
                Vector vecValue = new Vector();
                vecType.addElement("double");

                vecType.addElement("long");

                vecValue.addElement(new Double(dblInstanAmount));

                vecValue.addElement(new Long(lngInstrAcctISN));

                int temp = 0;

                dataCtlr.updateRecord(procid, vecType, vecValue);
            }

            String strCommUpFront = dhParam.getString("strCommUpFront");

            String strChargesFrom = dhParam.getString("strChargesFrom");

            String strCustomerOf = dhParam.getString("strCustomerOf");

            // && binds tighter than ||, so this block runs when all three upfront conditions hold,
            // or whenever instant credit is "Y".
            if ((strCommUpFront.equals("Y"))
                    && (strChargesFrom.equals("P"))
                    && (strCustomerOf.equalsIgnoreCase("OurBranch"))
                    || (strInstantCredit.equals("Y"))) {

                // These puts overwrite entries in the caller's DHash. The strCust* keys now carry
                // the instrument account values, and they stay changed after the method returns.
                dhParam.putString("strParticulars",
                        "ToChargesForOBC " + strBillSrlNo);
                dhParam.putString("strCustModule",
                        dhParam.getString("strInstrModule"));
                dhParam.putString("strCustScheme",
                        dhParam.getString("strInstrScheme"));
                dhParam.putString("strCustAcctNo",
                        dhParam.getString("strInstrAccountNo"));
                dhParam.putLong("lngCustAcctISN",
                        dhParam.getLong("lngInstrAccountISN"));

                // A zero instrument ISN skips the debit, but the credit loop below still runs.
                if (dhParam.getLong("lngInstrAccountISN") != 0) {
                    System.out
                            .println(" 50714 : addOBCEntryTrans :createDebitChargesForOBCDisHonour("
                                    + dhParam);

                    createDebitChargesForOBCDisHonour(dhParam);
                }

                // The narration is reset after the debit, so the credit legs carry a different
                // particulars text.
                dhParam.putString("strParticulars", "ByChargeDescToOBC ");

                RowSet rsBillCharges = (RowSet) dhParam.get("rsBillCharges");
                // Rewinds so the loop starts at the first row even if the rowset was read before.
                rsBillCharges.beforeFirst();

                ArrayList alstCharges = (ArrayList) dhParam.get("alstCharges");

                // Walks the rowset and the list together from list index 3, so entries 0 to 2 are
                // never used as charges. next() is tested first, so the cursor moves one row
                // before the size check ends the loop. With a list of 5 and 4 rows: i=3 and i=4
                // each post a credit, then at i=5 a third row is read and the loop stops, giving
                // two credits.
                for (int i = 3; ((rsBillCharges.next()) && i < alstCharges
                        .size()); i++) {

                    DHash dh = (DHash) alstCharges.get(i);

                    System.out
                            .println(" 50729 : charge amount being passed :"
                                    + dh.getDouble("dblActAmount"));

                    // Overwritten on each pass. After the loop, dblActualCharge holds the last
                    // charge posted.
                    dhParam.putDouble("dblActualCharge",
                            dh.getDouble("dblActAmount"));

                    System.out
                            .println("  50732 : addOBCEntryTrans :creditChargeGLPLForOBCDisHonour("
                                    + dhParam);

                    creditChargeGLPLForOBCDisHonour(dhParam);

                }

            }
        } catch (Exception e) {
            throw e;
        }
    }

}
