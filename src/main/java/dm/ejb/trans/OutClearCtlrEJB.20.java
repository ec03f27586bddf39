package dm.ejb.trans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that reads outward clearing schedules, batches and instruments, and calls the
 * posting and regularisation procedures. Each method gets a new DataCtlr from EJBHomeCache.
 */
public class OutClearCtlrEJB implements SessionBean {

    /**
     * Doubles each single quote so the value stays inside one quoted SQL literal. A null value
     * comes back as null, and string concatenation then writes the text null between the quotes.
     */
    private static String sqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public RowSet getBatchNoForModify(DHash input) throws Exception {
        DataCtlr dctl = (DataCtlr) ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String strBanksCode = input.getString("strBank");
        String strBranch = input.getString("strBranch");
        String strClearingType = input.getString("strClearingType");
        long lngScheduleNo = input.getLong("lngScheduleNo");
        String strSchDate = input.getString("strSchDate");
        // UNION gathers batch numbers in status 'E' from both instruments and pay-in slips, and it
        // also drops a batch number that appears in both tables.
        String str2 = "SELECT DISTINCT(BatchNo) FROM OwInstruments "
                + " WHERE ClearingType='"
                + sqlLiteral(strClearingType) + "' AND "
                + "Bank='" + sqlLiteral(strBanksCode) + "' AND "
                + "Branch='" + sqlLiteral(strBranch) + "' AND "
                + "ScheduleNo=" + (lngScheduleNo) + " AND OWCLNGSTATUS='E' "
                + " union "
                + "  SELECT DISTINCT(BatchNo) FROM OWPAYINSLIPS "
                + " WHERE ClearingType='" + sqlLiteral(strClearingType)
                + "' AND " + "Bank='" + sqlLiteral(strBanksCode) + "' AND "
                + "Branch='" + sqlLiteral(strBranch) + "' AND "
                + "ScheduleNo=" + (lngScheduleNo) + " AND OWCLNGSTATUS='E'";

        RowSet rst = dctl.getRowSet(str2);
        boolean blnFlag = false;
        int i = 0;
        try {
            rst.beforeFirst();
            if (rst.next()) {
                blnFlag = true;
            } else {
                throw new Exception();
            }
        } catch (Exception exx) {
            // An empty result and any cursor failure both end up as this message naming the
            // clearing type.
            throw new EJBException("\n No Batch details for Clearing type : " + strClearingType);
        } finally {
            dctl = null;
        }
        // The cursor is rewound so callers start before the first batch.
        rst.beforeFirst();
        return rst;
    }

    public RowSet listScheduleNosDetails(String strBnksCode, String strBrnCode) throws Exception {
        DataCtlr dctl = (DataCtlr) ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        RowSet rst = null;
        // Only schedules with status 'C' are listed. No rows gives an EJBException with the
        // message "Record not found".
        String str2 = "select scheduleno, scheduledate,ClosingAmount from owschedules where bank='" + sqlLiteral(strBnksCode) + "' and branch='" + sqlLiteral(strBrnCode) + "' and schedulestatus='C'";
        try {
            rst = dctl.getRowSet(str2);
            if (!rst.next()) {
                throw new Exception("Record not found");
            }
            rst.beforeFirst();
        } catch (Exception a) {
            throw new EJBException(a.getMessage());
        } finally {
            dctl = null;
            str2 = null;
        }
        return rst;
    }

    public RowSet outWardClearingScheduleNoDetails(String p_strBnksCode, String p_strBrnCode, long p_lngScheduleNo) throws Exception {
        DataCtlr dctl = (DataCtlr) ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        RowSet rst = null;
        RowSet rst1 = null;
        String strQ = "select schedulestatus from owschedules where bank='" + sqlLiteral(p_strBnksCode) + "' and branch='" + sqlLiteral(p_strBrnCode) + "' and scheduleno=" + (p_lngScheduleNo);
        try {
            // This first query only checks that the schedule exists. The instruments are read in a
            // second query.
            rst = dctl.getRowSet(strQ);
            if (!rst.next()) {
                throw new Exception("Record not found");
            }
            rst.beforeFirst();
            rst.next();
            // The join on bank and branch leaves out instruments that have no ClearingBrMaster
            // row.
            strQ = "select a.InstrumentBank,a.InstrumentBranch,a.ScheduleDate,"
                    + "\ta.InstrumentNo,a.InstrumentAmount,b.MICRcityCode  from"
                    + "\tOwInstruments a,ClearingBrMaster b where a.bank='" + sqlLiteral(p_strBnksCode) + "' and a.branch='" + sqlLiteral(p_strBrnCode) + "' and a.scheduleno=" + (p_lngScheduleNo) + " and a.bank = b.bank and a.branch = b.branch";
            rst1 = dctl.getRowSet(strQ);
            if (!rst1.next()) {
                throw new Exception("Record not found in Instruments");
            }
            // The result is rewound so the caller starts before the first instrument.
            rst1.beforeFirst();
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            rst = null;
            dctl = null;
        }
        return rst1;
    }

    public RowSet getClearingTypeCodes(String strBnkCodes, String strBrnCode, String strClgType) throws Exception {
        DataCtlr dm = (DataCtlr) ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        RowSet rssClearingTypeCodes = dm.getRowSet("Select * from ClearingTypeCodes"
                + " where  bank='" + sqlLiteral(strBnkCodes) + "' and"
                + " branch='" + sqlLiteral(strBrnCode) + "' and"
                + " ClearingType='" + sqlLiteral(strClgType) + "'");
        rssClearingTypeCodes.beforeFirst();
        // The cursor is left on the first row when this returns, not before it, so callers read
        // the current row before advancing.
        if (!rssClearingTypeCodes.next()) {
            throw new EJBException("Clearing Type Codes Not Found For Bank -  " + strBnkCodes
                    + " And Branch - " + strBrnCode);
        }
        dm = null;
        return rssClearingTypeCodes;
    }

    public RowSet getOwSchedules(String strBnkCode, String strBrnCode, String strClgType, String strSchStat) throws Exception {
        DataCtlr dm = (DataCtlr) ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        RowSet rst = dm.getRowSet("select scheduleno, scheduledate, "
                + " lastbatchno, clearingsrlno from owschedules"
                + " where clearingtype = '" + sqlLiteral(strClgType) + "'"
                + " and bank='" + sqlLiteral(strBnkCode) + "'"
                + " and branch='" + sqlLiteral(strBrnCode) + "' and"
                + " schedulestatus='" + sqlLiteral(strSchStat) + "'");
        rst.beforeFirst();
        if (!rst.next()) {
            throw new EJBException("Schedules Not Found "
                    + " For Clearingtype '" + (strClgType) + "' "
                    + " and ScheduleStatus='" + (strSchStat) + "'. ");
        }
        // The cursor is rewound after the emptiness check, unlike getClearingTypeCodes.
        rst.beforeFirst();
        dm = null;
        return rst;
    }

    public RowSet getShceduleCheckDetails(String strBnkCode, String strBrnCode, String strClgType, long lngScNo) throws Exception {
        DataCtlr dm = (DataCtlr) ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        // The inner UNION gives each batch one side at a time: instrument rows carry amount and
        // count with zero pay-in columns, pay-in slip rows the reverse. The outer GROUP BY sums
        // both per batch, so instruments of 100 and 250 against slips totalling 350 give TALLIED,
        // and a batch with instruments only has pay-in sums of 0 and is UNTALLIED unless its
        // instrument total is also 0.
        RowSet rst = dm.getRowSet(
                "SELECT aa.INSTRUMENTBATCHNO"
                + " ,CASE WHEN SUM(INSTRUMENTAMT) = SUM(PAYINSLIPAMT) THEN"
                + " 'TALLIED' ELSE 'UNTALLIED' END"
                + " OWCLNGSTATUS,SUM(aa.INSTRUMENTAMT),SUM(aa.INSTRNO),SUM(aa.PAYINSLIPAMT),SUM(aa.PAYINSLIPNO)"
                + " FROM (SELECT BATCHNO INSTRUMENTBATCHNO , SUM(INSTRUMENTAMOUNT) INSTRUMENTAMT"
                + " ,COUNT(INSTRUMENTNO)INSTRNO,0 PAYINSLIPAMT,0 PAYINSLIPNO FROM OWINSTRUMENTS"
                + " WHERE BANK='" + sqlLiteral(strBnkCode) + "' AND BRANCH='" + sqlLiteral(strBrnCode) + "' AND"
                + " SCHEDULENO=" + (lngScNo) + " AND CLEARINGTYPE='" + sqlLiteral(strClgType) + "'"
                + " GROUP BY BATCHNO UNION SELECT BATCHNO ,0,0,SUM(PAYINSLIPAMOUNT)"
                + " ,COUNT(PAYINSLIPAMOUNT) FROM OWPAYINSLIPS WHERE BANK='" + sqlLiteral(strBnkCode) + "' AND BRANCH='" + sqlLiteral(strBrnCode) + "' AND"
                + " SCHEDULENO=" + (lngScNo) + "" + " AND CLEARINGTYPE ='" + sqlLiteral(strClgType) + "'"
                + " GROUP BY BATCHNO,OWCLNGSTATUS) "
                + "aa GROUP BY INSTRUMENTBATCHNO ORDER BY INSTRUMENTBATCHNO");

        // No beforeFirst follows this check, so the returned cursor already sits on the first
        // batch row and callers must read it before calling next.
        if (!rst.next()) {
            throw new EJBException(" No Schedules present for Bank -  " + strBnkCode
                    + " And Branch - " + strBrnCode);
        }

        dm = null;
        return rst;
    }

    public ArrayList getScheduleInfo(String strBnkCodes, String strBrnCode,
            long lngSchNo, String strClgType) throws Exception {
        System.out.println(" getScheduleInfo " + strBnkCodes + "," + strBrnCode + "," + lngSchNo + "," + strClgType);
        String strQ = null;
        String strTAppliedAmt = "";
        String strTPrincipal = "";
        String strTInterest = "";
        String strTInstrAmt = "";
        RowSet rst = null;
        // Element 0 is the schedule date, and each later element is a RowSet of pay-in accounts
        // added by the loop below.
        ArrayList alstPayAccts = new ArrayList();

        DataCtlr dm = (DataCtlr) ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        ValidatorCtlr vctl = (ValidatorCtlr) ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
        try {

            strQ =
                    "select scheduledate, schedulestatus "
                    + " from owschedules where scheduleno = "
                    + lngSchNo
                    + " and bank='" + sqlLiteral(strBnkCodes) + "'"
                    + " and branch='" + sqlLiteral(strBrnCode) + "' "
                    + " and clearingtype = '" + sqlLiteral(strClgType) + "'";
            System.out.println("strQ\t-\t" + strQ);
            rst = dm.getRowSet(strQ);
            String strSchStat = "";
            String strClgTypes = "";
            String strAction = null;
            if (rst.next()) {
                rst.beforeFirst();
                rst.next();
                strSchStat = rst.getString("ScheduleStatus");
                strClgTypes = strClgType;
                strAction = "posting";
                System.out.println("posting strSchStat\t-\t" + strSchStat);
                System.out.println("posting strClgType\t-\t" + strClgTypes);
                // Validates the schedule status for the posting action
                try {
                    // The schedule status must pass the posting check before anything else is
                    // read. A rejection is rethrown with only its message kept.
                    vctl.valScheduleNo(strSchStat, strAction);
                } catch (Exception e) {
                    System.out.println("posting 16192 exep -\t" + e.getMessage());
                    throw new EJBException(e.getMessage());
                }
            } else {
                throw new EJBException("Invalid Schedule No " + lngSchNo);
            }

            // rst still sits on the schedule row read above, because it is replaced only after
            // this line.
            alstPayAccts.add(0, rst.getDate("ScheduleDate"));
            System.out.println("posting alstPayAccts\t-\t" + alstPayAccts);
            strQ = "select a.clearingtype, e.description, a.instrumentdate,"
                    + " a.InstrumentType, d.description, a.instrumentNo,"
                    + " a.instrumentbank, b.bankname, a.instrumentbranch,"
                    + " c.branchname, a.DrawerName, a.PayeeName,"
                    + " a.InstrumentAmount, a.OwClngStatus, a.SCHEDULEDATE,a.bank,"
                    + " b.bankname, a.branch, c.branchname, a.BATCHNO"
                    + " from OWInstruments a, bankmaster b, branchmaster c,"
                    + " instrumenttypes d, clearingtypecodes e"
                    + " where a.InstrumentType= d.InstrumentCode"
                    + " and a.ClearingType= e.clearingtype and"
                    + " a.bank='" + sqlLiteral(strBnkCodes) + "' and a.bank = b.bank and a.branch='" + sqlLiteral(strBrnCode) + "' and a.branch = c.branch and a.branch = e.branch and a.bank = c.bank and a.bank=d.bank and a.bank=e.bank "
                    + " and a.scheduleno =" + lngSchNo
                    + " and a.clearingtype ='" + sqlLiteral(strClgTypes) + "'";

            rst = dm.getRowSet(strQ);
            int k = 0;
            long lngBatchNo;
            RowSet rsx = null;
            RowSet rst1 = null;

            // No instruments for the schedule and clearing type ends the call before any pay-in
            // slip is read.
            if (rst.next()) {
                rst.beforeFirst();
            } else {
                throw new EJBException("Records Not Found in OWInstruments");
            }


            rst.beforeFirst();
            // This loop runs once per instrument row, not once per batch, so a batch holding
            // several instruments queries and adds its pay-in rowset once for each instrument.
            while (rst.next()) {
                // Column 20 is a.BATCHNO, counted by position in the select list above, so adding,
                // removing or reordering columns there changes which value is read as the batch
                // number.
                lngBatchNo = rst.getLong(20);
                System.out.println("posting lngBatchNo-\t" + lngBatchNo);

                strQ = "select M.producttype from  OWPayinslips O ,ModuleTypes M"
                        + " where O.bank='" + sqlLiteral(strBnkCodes) + "' and M.bank=O.bank"
                        + " and M.Module=O.module and O.branch='" + sqlLiteral(strBrnCode) + "'"
                        + " and O.clearingtype='" + sqlLiteral(strClgType) + "' and  scheduleno = "
                        + lngSchNo + " and O.batchno=" + lngBatchNo;

                rst1 = dm.getRowSet(strQ);
                if (!rst1.next()) {
                    throw new EJBException(" No Product Type Defined For The Module. ");
                }
                rst1.beforeFirst();
                rst1.next();

                // The product type is taken from the first matching pay-in slip of the batch. "OT"
                // accounts are matched against GENERALLEDGER, every other type against
                // AccountMaster, which also supplies NoOfUpdates.
                if (rst1.getString("producttype").equals("OT")) {
                    System.out.println("product type ot");
                    strQ = "select DISTINCT O.module, O.scheme, O.accountno, O.accountisn,O.RemoteBranch,M.ProductType"
                            + " from OWPayinslips O ,ModuleTypes M,GENERALLEDGER g "
                            + " where scheduleno = " + lngSchNo
                            + " and O.bank='" + sqlLiteral(strBnkCodes) + "' and O.branch='" + sqlLiteral(strBrnCode) + "'"
                            + " and O.BATCHNO=" + lngBatchNo
                            + " and O.clearingtype='" + sqlLiteral(strClgType) + "'"
                            + " and M.bank=O.bank and M.Module=O.module"
                            + "\tand g.Bank = O.bank  and (g.Branch = O.RemoteBranch or g.Branch = O.Branch ) "
                            + "and g.Module = O.module  and g.Scheme = O.scheme and g.AccountNo = O.accountno";
                    System.out.println("product type ot strQ2 : " + strQ);
                    rsx = dm.getRowSet(strQ);
                    if (rsx.next()) {
                        rsx.beforeFirst();
                    } else {
                        throw new EJBException("Records Not Found in OWPayinslips for Batchno : " + lngBatchNo + " and Clearingtype : " + strClgType);
                    }
                } else {
                    System.out.println("product type ot");
                    strQ = "select DISTINCT O.module, O.scheme, O.accountno, O.accountisn,O.RemoteBranch,M.ProductType ,A.NoOfUpdates"
                            + " from OWPayinslips O ,ModuleTypes M,AccountMaster A "
                            + " where scheduleno = " + lngSchNo
                            + " and O.bank='" + sqlLiteral(strBnkCodes) + "' and O.branch='" + sqlLiteral(strBrnCode) + "'"
                            + " and O.BATCHNO=" + lngBatchNo
                            + " and O.clearingtype='" + sqlLiteral(strClgType) + "'"
                            + " and M.bank=O.bank and M.Module=O.module"
                            + " and A.Bank = O.bank  and (A.Branch = O.RemoteBranch or A.Branch = O.Branch )"
                            + " and A.Module = O.module  and A.Scheme = O.scheme and A.AccountNo = O.accountno";
                    rsx = dm.getRowSet(strQ);
                    if (rsx.next()) {
                        rsx.beforeFirst();
                    } else {
                        throw new EJBException("Records Not Found in OWPayinslips for Batchno : " + lngBatchNo + " and Clearingtype : " + strClgType);
                    }
                }
                alstPayAccts.add(rsx);
                System.out.println("posting alstPayAccts-\t" + alstPayAccts);
            }

        } // Try ends
        catch (SQLException sqle) {
            // SQL errors are rethrown as SQLException carrying only the message, and every other
            // exception becomes an EJBException.
            throw new SQLException(sqle.getMessage());
        } catch (Exception e1) {
            throw new EJBException(e1.getMessage());
        } finally {
            strQ = null;
            strTAppliedAmt = null;
            strTPrincipal = null;
            strTInterest = null;
            strTInstrAmt = null;
            rst = null;
            dm = null;
            vctl = null;

        }
        return alstPayAccts;
    } // End Of getSchedule Info Function

    public Hashtable callDmspPosting(ArrayList p_alstPayinSInstrumentDetail) throws Exception {
        DataCtlr dctl = (DataCtlr) ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        int nCommand = 9195;
        // Fixed positions: 0 bank, 1 branch, 2 clearing type as String, 3 schedule number as Long,
        // 4 schedule date as java.sql.Date, 5 posted status as String. A wrong type fails the cast
        // before the procedure is called.
        String strBankCode = (String) p_alstPayinSInstrumentDetail.get(0);
        String strBranchCode = (String) p_alstPayinSInstrumentDetail.get(1);
        String strClearingType = (String) p_alstPayinSInstrumentDetail.get(2);
        long lngScheduleNo = ((Long) p_alstPayinSInstrumentDetail.get(3)).longValue();
        java.sql.Date dtScheduleDate = (java.sql.Date) p_alstPayinSInstrumentDetail.get(4);
        String strPostedStatus = (String) p_alstPayinSInstrumentDetail.get(5);
        SimpleDateFormat dt = new SimpleDateFormat("dd-MMM-yyyy");
        String strSchDate = dt.format(dtScheduleDate);
        // A seventh element, when present, must be an Integer and replaces the default command
        // number.
        if (p_alstPayinSInstrumentDetail.size() > 6) {
            nCommand = ((Integer) p_alstPayinSInstrumentDetail.get(6)).intValue();
        }
        Vector vctInputValues = new Vector();
        // Type names and values are read in parallel by position, so both vectors must keep the
        // same order and length.
        vctInputValues.addElement("String");
        vctInputValues.addElement("String");
        vctInputValues.addElement("String");
        vctInputValues.addElement("long");
        vctInputValues.addElement("date");
        vctInputValues.addElement("String");

        Vector vctOutputValues = new Vector();
        vctOutputValues.addElement(strBankCode);
        vctOutputValues.addElement(strBranchCode);
        vctOutputValues.addElement(strClearingType);
        // The schedule number is passed as its decimal string although its type entry is "long".
        vctOutputValues.addElement(String.valueOf(lngScheduleNo));
        vctOutputValues.addElement(dtScheduleDate);
        vctOutputValues.addElement(strPostedStatus);

        Hashtable htbProcOutput = new Hashtable();
        try {
            System.out.println(" calling procedure callProcedure(" + nCommand + " \n " + vctInputValues + " \n " + vctOutputValues);
            htbProcOutput = (Hashtable) dctl.callProcedure(nCommand, vctInputValues, vctOutputValues);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            strBankCode = null;
            strBranchCode = null;
            strClearingType = null;
            dtScheduleDate = null;
        }
        return htbProcOutput;
    }

    public Hashtable callDmspRegularise(ArrayList p_alstPayinSInstrumentDetail) throws Exception {
        DataCtlr dctl = (DataCtlr) ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        // Positions 0 to 5 follow callDmspPosting, and position 6 must hold the regularisation
        // date, so the list needs at least seven elements.
        String strBankCode = (String) p_alstPayinSInstrumentDetail.get(0);
        String strBranchCode = (String) p_alstPayinSInstrumentDetail.get(1);
        String strClearingType = (String) p_alstPayinSInstrumentDetail.get(2);
        long lngScheduleNo = ((Long) p_alstPayinSInstrumentDetail.get(3)).longValue();
        java.sql.Date dtScheduleDate = (java.sql.Date) p_alstPayinSInstrumentDetail.get(4);
        String strPostedStatus = (String) p_alstPayinSInstrumentDetail.get(5);
        java.sql.Date dtRegularisationDate = (java.sql.Date) p_alstPayinSInstrumentDetail.get(6);
        SimpleDateFormat dt = new SimpleDateFormat("dd-MMM-yyyy");
        String strSchDate = dt.format(dtScheduleDate);
        // A null regularisation date fails here, before the procedure call.
        String strRegDate = dt.format(dtRegularisationDate);
        Vector vctInputValues = new Vector();
        vctInputValues.addElement("String");
        vctInputValues.addElement("String");
        vctInputValues.addElement("String");
        vctInputValues.addElement("long");
        vctInputValues.addElement("Date");
        vctInputValues.addElement("String");
        vctInputValues.addElement("Date");
        Vector vctOutputValues = new Vector();
        vctOutputValues.addElement(strBankCode);
        vctOutputValues.addElement(strBranchCode);
        vctOutputValues.addElement(strClearingType);
        vctOutputValues.addElement(String.valueOf(lngScheduleNo));
        vctOutputValues.addElement(dtScheduleDate);
        vctOutputValues.addElement(strPostedStatus);
        vctOutputValues.addElement(dtRegularisationDate);


        Hashtable htbProcOutput = new Hashtable();
        int nCommand = 9196;
        try {
            System.out.println(" calling procedure callProcedure(" + nCommand + " \n " + vctInputValues + " \n " + vctOutputValues);
            htbProcOutput = (Hashtable) dctl.callProcedure(nCommand, vctInputValues, vctOutputValues);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            strBankCode = null;
            strBranchCode = null;
            strClearingType = null;
            dtScheduleDate = null;
        }
        return htbProcOutput;
    }
}
