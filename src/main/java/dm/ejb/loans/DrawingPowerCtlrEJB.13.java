package dm.ejb.loans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that records document dispatch and registration dates on CustSecurity rows, reads
 * those rows back, and checks adhoc limit periods. Every SQL statement is built as text, so each
 * string value placed between quotes goes through sqlLiteral first.
 */
public class DrawingPowerCtlrEJB implements SessionBean {

    /**
     * Doubles each single quote so the value stays inside one quoted SQL literal, for example a'b
     * becomes a''b. A null comes back as null, and concatenation then writes the text null between
     * the quotes.
     */
    private static String sqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Passes only when strWorkDate < RegdROCDate <= strSntRocDate. Date.compareTo compares exact
     * instants, so the time of day counts, and a null argument throws NullPointerException.
     */
    public boolean checkDateSentForROC(Date RegdROCDate, Date strSntRocDate, Date strWorkDate) throws SQLException, Exception {

        if (RegdROCDate.compareTo(strSntRocDate) > 0) {
            throw new EJBException("Incorrect Date");
        } else if (RegdROCDate.compareTo(strWorkDate) <= 0) {
            throw new EJBException("Incorrect Date");
        }
        return true;
    }

    public int updateCustomerSecurityDetails(Hashtable custSecDet) throws SQLException, Exception {

        // The formatted dates are quoted in the SQL as two-digit day, abbreviated month name and
        // four-digit year. The month name follows the JVM default locale.
        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        //Properrty 
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        // A missing SentROCDate makes format throw before any update is attempted. A missing
        // CustomerISN fails the same way at the Long unboxing below.
        String strSentROCDate = formatter.format((Date) custSecDet.get("SentROCDate"));
        String strSentROCLetter = (String) custSecDet.get("SentROCLetterRef");
        String strSentROCUser = (String) custSecDet.get("SentROCUserID");
        long customerISN = ((Long) custSecDet.get("CustomerISN")).longValue();
        String strScCode = (String) custSecDet.get("SecurityCode");
        // The key is "strRocDetails", not the column name. Only this overload writes ROCdetails;
        // the bank/branch overload leaves it unchanged.
        String strRocDetails = (String) custSecDet.get("strRocDetails");
        //Local Decleration
        String strSql = "";

        String incrementQuery = "";
        int intMaxNo = 0;
        int rs = 0;
        try {
            // Matches on CustomerISN and SecurityMainCode only, so the same customer and security
            // under several banks or branches are all updated, and rs holds the total count.
            strSql = "update CustSecurity set SentROCDate ='" + sqlLiteral(strSentROCDate) + "',SentROCLetterRef ='" + sqlLiteral(strSentROCLetter) + "', SentROCUserID ='" + sqlLiteral(strSentROCUser) + "' , ROCdetails='" + sqlLiteral(strRocDetails) + "' where CustomerISN =" + customerISN + " and SecurityMainCode ='" + sqlLiteral(strScCode) + "'";
            rs = dataCtlr.updateRecord(strSql);
            // Zero rows updated is treated as an error, so a caller never gets 0 back.
            if (rs == 0) {
                throw new EJBException("Problem in Updating the CustSecurity table");
            }
        } finally {
            Object dataCtlrHome = null;
            dataCtlr = null;
            Object rsMap = null;
            strSentROCDate = null;
            strSentROCLetter = null;
            strSentROCUser = null;
            incrementQuery = null;
            strSql = null;
        }
        return rs;
    }

    public int updateCustomerSecurityDetails(String bankCode, String branchCode, Hashtable custSecDet) throws SQLException, Exception {

        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        //Properrty
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        String strSentROCDate = formatter.format((Date) custSecDet.get("SentROCDate"));
        String strSentROCLetter = (String) custSecDet.get("SentROCLetterRef");
        String strSentROCUser = (String) custSecDet.get("SentROCUserID");
        long customerISN = ((Long) custSecDet.get("CustomerISN")).longValue();
        String strScCode = (String) custSecDet.get("SecurityCode");


        //Local Decleration
        String strSql = "";
        String incrementQuery = "";
        int intMaxNo = 0;
        int rs = 0;
        try {


            // Same as the overload above, but the match is narrowed to one bank and branch.
            strSql = "update CustSecurity set SentROCDate ='" + sqlLiteral(strSentROCDate) + "',SentROCLetterRef ='" + sqlLiteral(strSentROCLetter) + "', SentROCUserID ='" + sqlLiteral(strSentROCUser) + "' where Bank='" + sqlLiteral(bankCode) + "'  and Branch=  '" + sqlLiteral(branchCode) + "'  and  CustomerISN =" + customerISN + " and SecurityMainCode ='" + sqlLiteral(strScCode) + "'";
            rs = dataCtlr.updateRecord(strSql);
            if (rs == 0) {
                throw new EJBException("Problem in Updating the CustSecurity table");
            }
        } finally {
            Object dataCtlrHome = null;
            dataCtlr = null;
            Object rsMap = null;
            strSentROCDate = null;
            strSentROCLetter = null;
            strSentROCUser = null;
            incrementQuery = null;
            strSql = null;
        }
        return rs;
    }

    public int updateCustomerSecurity(Hashtable custSec) throws SQLException, Exception {

        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        //Properrty
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        // Both DP effective dates and the submission date must be present, because format does not
        // accept null.
        Date DocsSubmissionDate = (Date) custSec.get("DocsSubmissionDate");
        String strDocsSubmissionDate = formatter.format((Date) DocsSubmissionDate);
        long customerISN = ((Long) custSec.get("CustomerISN")).longValue();
        String strScCode = (String) custSec.get("SecurityCode");
        String strBank = (String) custSec.get("Bank");
        String strBranch = (String) custSec.get("Branch");
        Date effectiveFrom = (Date) custSec.get("DPeffectiveFrom");
        Date effectiveTo = (Date) custSec.get("DPeffectiveTo");
        String strEffectiveFrom = formatter.format((Date) effectiveFrom);
        String strEffectiveTo = formatter.format((Date) effectiveTo);
        //Local Decleration
        String strSql = "";
        int rs = 0;

        try {

            // The date strings are not passed through sqlLiteral. They come from the formatter,
            // not from free text.
            strSql = "update CustSecurity set DOCSUBMITTEDDATE ='" + strDocsSubmissionDate + "',DPeffectiveFrom='" + strEffectiveFrom + "',DPeffectiveTo='" + strEffectiveTo + "' where Bank='" + sqlLiteral(strBank) + "'  and Branch=  '" + sqlLiteral(strBranch) + "'  and  CustomerISN =" + customerISN + " and SecurityMainCode ='" + sqlLiteral(strScCode) + "'";
            rs = dataCtlr.updateRecord(strSql);
            if (rs == 0) {
                throw new EJBException("Problem in Updating the CustSecurity table");
            }
        } finally {
            Object dataCtlrHome = null;
            dataCtlr = null;
            Object rsMap = null;
            strSql = null;
        }
        return rs;
    }

    public int updateCustomerScrtDet(Hashtable CustSecDet) throws SQLException, Exception {

        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        //Properrty
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        // RegdRocDate is required for the same reason as SentROCDate above. The letter reference
        // and user may be null.
        String strRegdROCDate = formatter.format((Date) CustSecDet.get("RegdRocDate"));
        String strregdROCLetter = (String) CustSecDet.get("RegdRocLetterRef");
        String strregdROCUser = (String) CustSecDet.get("RegdRocUserID");
        long customerISN = ((Long) CustSecDet.get("CustomerISN")).longValue();
        String strScCode = (String) CustSecDet.get("SecurityCode");

        //Local Decleration
        String strSql = "";
        String incrementQuery = "";
        int intMaxNo = 0;
        int rs = 0;
        try {
            // Matches on CustomerISN and SecurityMainCode only, like the Sent ROC update without
            // bank and branch.
            strSql = "update CustSecurity set RegdRocDate ='" + sqlLiteral(strRegdROCDate) + "',RegdRocLetterRef ='" + sqlLiteral(strregdROCLetter) + "', RegdRocUserID ='" + sqlLiteral(strregdROCUser) + "' where CustomerISN =" + customerISN + " and SecurityMainCode ='" + sqlLiteral(strScCode) + "'";
            rs = dataCtlr.updateRecord(strSql);
            if (rs == 0) {
                throw new EJBException("Problem in Updating the CustSecurity table");
            }
        } finally {
            Object dataCtlrHome = null;
            dataCtlr = null;
            Object rsMap = null;
            strRegdROCDate = null;
            strregdROCLetter = null;
            strregdROCUser = null;
            incrementQuery = null;
            strSql = null;
        }
        return rs;
    }

    public int updateCustomerScrtDet(String bankCode, String branchCode, Hashtable CustSecDet) throws SQLException, Exception {

        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        //Properrty
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        String strRegdROCDate = formatter.format((Date) CustSecDet.get("RegdRocDate"));
        String strregdROCLetter = (String) CustSecDet.get("RegdRocLetterRef");
        String strregdROCUser = (String) CustSecDet.get("RegdRocUserID");
        long customerISN = ((Long) CustSecDet.get("CustomerISN")).longValue();
        String strScCode = (String) CustSecDet.get("SecurityCode");

        //Local Decleration
        String strSql = "";
        String incrementQuery = "";
        int intMaxNo = 0;

        int rs = 0;
        try {

            strSql = "update CustSecurity set RegdRocDate ='" + sqlLiteral(strRegdROCDate) + "',RegdRocLetterRef ='" + sqlLiteral(strregdROCLetter) + "', RegdRocUserID ='" + sqlLiteral(strregdROCUser) + "' where Bank='" + sqlLiteral(bankCode) + "'  and Branch=  '" + sqlLiteral(branchCode) + "'  and CustomerISN =" + customerISN + " and SecurityMainCode ='" + sqlLiteral(strScCode) + "'";
            rs = dataCtlr.updateRecord(strSql);
            if (rs == 0) {
                throw new EJBException("Problem in Updating the CustSecurity table");
            }
        } finally {
            Object dataCtlrHome = null;
            dataCtlr = null;
            Object rsMap = null;
            strRegdROCDate = null;
            strregdROCLetter = null;
            strregdROCUser = null;
            incrementQuery = null;
            strSql = null;
        }
        return rs;
    }

    public Hashtable getCustSecurityDescription(long customerISN, String securityCode) throws SQLException, Exception {
        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Hashtable custSecDet = new Hashtable();
        String strSql = "";
        RowSet rs = null;
        try {

            // This filters on CustISN and SecurityCode, while the values copied back are read from
            // CustomerISN and SecurityMainCode.
            strSql = "select * from CustSecurity where CustISN =" + customerISN + " and SecurityCode ='" + sqlLiteral(securityCode) + "'";

            rs = dataCtlr.getRowSet(strSql);
            boolean rsChk = false;

            // An empty result throws a plain Exception here. The finally block does not catch it,
            // so it reaches the caller.
            if (!rs.next()) {
                throw new Exception("No Record found");
            } else {
                // The cursor is rewound so that the next() below lands on the first row again. Any
                // rows after the first are ignored.
                rs.beforeFirst();
                rsChk = true;
            }
            if (rsChk) {

                rs.beforeFirst();
                rs.next();
                // Hashtable rejects null values, so a NULL column is left out as a missing key
                // rather than stored.
                if (rs.getString("Bank") != null) {
                    custSecDet.put("Bank", rs.getString(("Bank")));
                }
                if (rs.getString("Branch") != null) {
                    custSecDet.put("Branch", rs.getString("Branch"));
                }
                if (rs.getString("CustomerId") != null) {
                    custSecDet.put("CustomerId", rs.getString("CustomerId"));
                }
                // This test is always true, because getLong returns 0 for SQL NULL. The
                // CustomerISN key is therefore always present, with 0 standing for NULL.
                if (new Long(rs.getLong("CustomerISN")) != null) {
                    custSecDet.put("CustomerISN", new Long(rs.getLong("CustomerISN")));
                }
                if (rs.getString("SecurityMainCode") != null) {
                    custSecDet.put("SecurityMainCode", rs.getString("SecurityMainCode"));
                }
                if (rs.getDate("SentRocDate") != null) {
                    custSecDet.put("SentRocDate", rs.getDate("SentRocDate"));
                }
                if (rs.getString("SentRocLetterRef") != null) {
                    custSecDet.put("SentRocLetterRef", rs.getString("SentRocLetterRef"));
                }
                if (rs.getString("SentRocUserID") != null) {
                    custSecDet.put("SentRocUserID", rs.getString("SentRocUserID"));
                }
                if (rs.getDate("RegdRocDate") != null) {
                    custSecDet.put("RegdRocDate", rs.getDate("RegdRocDate"));
                }
                if (rs.getString("RegdRocLetterRef") != null) {
                    custSecDet.put("RegdRocLetterRef", rs.getString("RegdRocLetterRef"));
                }
                if (rs.getString("RegdRocUserID") != null) {
                    custSecDet.put("RegdRocUserID", rs.getString("RegdRocUserID"));
                }
                if (rs.getDate("DocSubmittedDate") != null) {
                    custSecDet.put("DocSubmittedDate", rs.getDate("DocSubmittedDate"));
                }
                if (rs.getDate("DPeffectiveFrom") != null) {
                    custSecDet.put("DPeffectiveFrom", rs.getDate("DPeffectiveFrom"));
                }
                if (rs.getDate("DPeffectiveTo") != null) {
                    custSecDet.put("DPeffectiveTo", rs.getDate("DPeffectiveTo"));
                }
            }
        } finally {
            Object dataCtlrHome = null;
            dataCtlr = null;
            Object rsMap = null;
            strSql = null;
            rs = null;
        }
        return custSecDet;
    }

    public Hashtable getCustSecurityDescription(String bankCode, String branchCode, long customerISN, String securityCode) throws SQLException, Exception {
        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Hashtable custSecDet = new Hashtable();
        String strSql = "";
        RowSet rs = null;
        try {

            // Same lookup as the two-argument overload, but restricted to one bank and branch.
            strSql = "select * from CustSecurity where Bank='" + sqlLiteral(bankCode) + "'  and Branch=  '" + sqlLiteral(branchCode) + "'  and  CustISN =" + customerISN + " and SecurityCode ='" + sqlLiteral(securityCode) + "'";

            rs = dataCtlr.getRowSet(strSql);
            boolean rsChk = false;

            if (!rs.next()) {
                throw new Exception("No Record found");
            } else {
                rs.beforeFirst();
                rsChk = true;
            }
            if (rsChk) {

                rs.beforeFirst();
                rs.next();
                if (rs.getString("Bank") != null) {
                    custSecDet.put("Bank", rs.getString(("Bank")));
                }
                if (rs.getString("Branch") != null) {
                    custSecDet.put("Branch", rs.getString("Branch"));
                }
                if (rs.getString("CustomerId") != null) {
                    custSecDet.put("CustomerId", rs.getString("CustomerId"));
                }
                if (new Long(rs.getLong("CustomerISN")) != null) {
                    custSecDet.put("CustomerISN", new Long(rs.getLong("CustomerISN")));
                }
                if (rs.getString("SecurityMainCode") != null) {
                    custSecDet.put("SecurityMainCode", rs.getString("SecurityMainCode"));
                }
                if (rs.getDate("SentRocDate") != null) {
                    custSecDet.put("SentRocDate", rs.getDate("SentRocDate"));
                }
                if (rs.getString("SentRocLetterRef") != null) {
                    custSecDet.put("SentRocLetterRef", rs.getString("SentRocLetterRef"));
                }
                if (rs.getString("SentRocUserID") != null) {
                    custSecDet.put("SentRocUserID", rs.getString("SentRocUserID"));
                }
                if (rs.getDate("RegdRocDate") != null) {
                    custSecDet.put("RegdRocDate", rs.getDate("RegdRocDate"));
                }
                if (rs.getString("RegdRocLetterRef") != null) {
                    custSecDet.put("RegdRocLetterRef", rs.getString("RegdRocLetterRef"));
                }
                if (rs.getString("RegdRocUserID") != null) {
                    custSecDet.put("RegdRocUserID", rs.getString("RegdRocUserID"));
                }
                if (rs.getDate("DocSubmittedDate") != null) {
                    custSecDet.put("DocSubmittedDate", rs.getDate("DocSubmittedDate"));
                }
                if (rs.getDate("DPeffectiveFrom") != null) {
                    custSecDet.put("DPeffectiveFrom", rs.getDate("DPeffectiveFrom"));
                }
                if (rs.getDate("DPeffectiveTo") != null) {
                    custSecDet.put("DPeffectiveTo", rs.getDate("DPeffectiveTo"));
                }
            }
        } finally {

            Object dataCtlrHome = null;
            dataCtlr = null;
            Object rsMap = null;
            strSql = null;
            rs = null;
        }
        return custSecDet;
    }

    /**
     * A non-null sent date means the documents have already gone out. Only null passes.
     */
    public boolean checkSentROCDate(Date strSntRocDate) throws SQLException, Exception {

        if (strSntRocDate != null) {
            throw new EJBException("'Documents have already been sent for registration'");
        }
        return true;
    }

    /**
     * Passes only when the documents have been sent but not yet registered. The sent check comes
     * first, so its message wins when both dates are null.
     */
    public boolean checkSentForROCDate(Date strSntRocDate, Date RegdROCDate) throws SQLException, Exception {

        if (strSntRocDate
                == null) {
            throw new EJBException("Documents have not been sent for registration");
        } else if (RegdROCDate
                != null) {
            throw new EJBException("Documents have already been registered with ROC");
        }
        return true;
    }

    /**
     * The sanction date must be strictly after the working date. The same instant fails.
     */
    public boolean checkSanctionDate(Date strSnctnDate, Date strWorkDate) throws SQLException, Exception {

        if (strSnctnDate.compareTo(strWorkDate) <= 0) {
            throw new EJBException("Incorrect sanction date");
        }
        return true;
    }

    /**
     * Serves only as a check. It throws if the sanction date falls inside an active ('E') limit
     * period, with both ends inclusive, and otherwise returns an empty list.
     */
    public ArrayList getAdhocLimitsRgstrDetails(long customerISN, Date strSnctnDate) throws SQLException, Exception {

        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Hashtable accRgst = null;
        //Properrty 
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        String AsOnDate = formatter.format((Date) strSnctnDate);

        ArrayList adList = new ArrayList();
//Local Decleration
        String strSql = "";
        String incrementQuery = "";
        RowSet rs = null;
        int intMaxNo = 0;
        boolean rsChk = false;
        try {

            // \t puts only a tab into the SQL text. It acts as whitespace.
            strSql = "select * from AdhocLimitsRgstr where AccountISN = " + customerISN + " \tand EffectiveFrom <= '" + AsOnDate + "' and EffectiveTo >= '" + AsOnDate + "' and Status = 'E'";

            rs = dataCtlr.getRowSet(strSql);
            try {
                // An empty result throws here. The throw is swallowed by the catch below and
                // leaves rsChk false, and so does any failure in next().
                if (!rs.next()) {
                    throw new Exception("No Record found");
                } else {
                    rs.beforeFirst();
                    rsChk = true;
                }
            } catch (Exception e) {
            }

            // A matching row means the date overlaps an existing limit, so the method throws.
            if (rsChk) {
                throw new EJBException("'Date already exists in previously defined limits ");
            }
        } finally {
            dataCtlr=null;
            accRgst = null;
            strSql = null;
            incrementQuery = null;
            Object dataCtlrHome = null;
            dataCtlr = null;
            Object rsMap = null;
            strSql = null;
            rs = null;
        }
        return adList;
    }

    /**
     * Returns one Hashtable per matching row. An empty result throws instead of returning an empty
     * list.
     */
    public ArrayList getAdhocLimitsRgstrDetails(String bankCode, String branchCode, long customerISN, Date oldEffectiveFrom, Date NewEffectiveFrom) throws SQLException, Exception {
        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Hashtable accRgst = null;
        //Properrty
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        String OldFrom = formatter.format(oldEffectiveFrom);
        String NewFrom = formatter.format(NewEffectiveFrom);
        ArrayList adList = new ArrayList();

//Local Decleration
        String strSql = "";
        String incrementQuery = "";
        RowSet rs = null;
        int intMaxNo = 0;
        boolean rsChk = false;

        try {

            // Either effective date can match. Rows from both conditions appear once each in the
            // result.
            strSql = "select * from AdhocLimitsRgstr where Bank='" + sqlLiteral(bankCode) + "'  and Branch=  '" + sqlLiteral(branchCode) + "'  and AccountISN = " + customerISN + " \tand (( EffectiveFrom >= '" + OldFrom + "' and EffectiveTo <= '" + OldFrom + "' ) or  ( EffectiveFrom >= '" + NewFrom + "' and EffectiveTo <= '" + NewFrom + "' ))   and Status = 'E'";

            rs = dataCtlr.getRowSet(strSql);
            // An empty result (or a failed read) is reported as a clash with existing limits
            try {
                if (!rs.next()) {
                    throw new Exception("No Record found");
                }
            } catch (Exception e) {
                throw new EJBException("'Date already exists in previously defined limits ");
            }
            // rsChk is set here but not read later in this method.
            rsChk = true;

            // Row index, added to every key. For example, the third row's limit is stored under
            // "AdhocLimit2", so callers must know the row number to read it.
            int i = 0;
            // Rewinds after the probe above so the loop also copies the first row.
            rs.beforeFirst();
            while (rs.next()) {
                accRgst = new Hashtable();
                if (rs.getString("Bank") != null) {
                    accRgst.put("Bank" + i, rs.getString("Bank"));
                }
                if (rs.getString("Branch") != null) {
                    accRgst.put("Branch" + i, rs.getString("Branch"));
                }
                if (rs.getString("Module") != null) {
                    accRgst.put("Module" + i, rs.getString("Module"));
                }
                if (rs.getString("Scheme") != null) {
                    accRgst.put("Scheme" + i, rs.getString("Scheme"));
                }
                if (rs.getString("AccountNo") != null) {
                    accRgst.put("AccountNo" + i, rs.getString("AccountNo"));
                }
                if (new Long(rs.getLong("AccountISN")) != null) {
                    accRgst.put("AccountISN" + i, new Long(rs.getLong("AccountISN")));
                }
                if (rs.getString("SerialNo") != null) {
                    accRgst.put("SerialNo" + i, rs.getString("SerialNo"));
                }
                if (rs.getDate("EffectiveFrom") != null) {
                    accRgst.put("EffectiveFrom" + i, rs.getDate("EffectiveFrom"));
                }
                if (rs.getDate("EffectiveTo") != null) {
                    accRgst.put("EffectiveTo" + i, rs.getDate("EffectiveTo"));
                }
                // Always true, as for CustomerISN. A NULL limit or rate is stored as 0.0.
                if (new Double(rs.getDouble("AdhocLimit")) != null) {
                    accRgst.put("AdhocLimit" + i, new Double(rs.getDouble("AdhocLimit")));
                }
                if (new Double(rs.getDouble("AdhocInterestRate")) != null) {
                    accRgst.put("AdhocInterestRate" + i, new Double(rs.getDouble("AdhocInterestRate")));
                }
                if (rs.getDate("DateEntered") != null) {
                    accRgst.put("DateEntered" + i, rs.getDate("DateEntered"));
                }
                // getDate on "Time" keeps only the date part of the value.
                if (rs.getDate("Time") != null) {
                    accRgst.put("Time" + i, rs.getDate("Time"));
                }
                if (rs.getString("SnctnAthrtCode") != null) {
                    accRgst.put("SnctnAthrtCode" + i, rs.getString("SnctnAthrtCode"));
                }
                if (rs.getDate("SanctionDate") != null) {
                    accRgst.put("SanctionDate" + i, rs.getDate("SanctionDate"));
                }
                if (rs.getString("SanctionReference") != null) {
                    accRgst.put("SanctionReference" + i, rs.getString("SanctionReference"));
                }
                if (rs.getString("Status") != null) {
                    accRgst.put("Status" + i, rs.getString("Status"));
                }
                if (rs.getString("OperatorId") != null) {
                    accRgst.put("OperatorId" + i, rs.getString("OperatorId"));
                }
                if (rs.getString("OfficerId") != null) {
                    accRgst.put("OfficerId" + i, rs.getString("OfficerId"));
                }
                // i always equals the list size here, so this appends in row order.
                adList.add(i, accRgst);
                i++;
            }
        } finally {
            dataCtlr = null;
            accRgst = null;
            strSql = null;
            incrementQuery = null;

            Object dataCtlrHome = null;
            dataCtlr = null;
            Object rsMap = null;
            strSql = null;
            rs = null;
        }
        return adList;
    }
}
