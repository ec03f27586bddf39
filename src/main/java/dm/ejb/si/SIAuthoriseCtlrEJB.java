package dm.ejb.si;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Session bean for the authorisation step of standing instructions. An SIHeader row counts as
 * unauthorised while OfficerId is null, and as authorised once it holds the authorising officer's
 * ID. Every query and update here keys on that column. Each method looks up the home through
 * EJBHomeCache and creates its own DataCtlr, so no state is kept between calls.
 */
public class SIAuthoriseCtlrEJB implements SessionBean {
    private SessionContext sessionContext;

    public SIAuthoriseCtlrEJB() {
    }

    public void ejbCreate() throws java.lang.Exception {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void setSessionContext(SessionContext ctx) {
        sessionContext = ctx;
    }

    /**
     * Retrieves the unauthorised SIHeader record for the given SI number, bank and branch.
     *
     * @param p_SINumber SI number
     * @param p_DrBank   debit bank
     * @param p_DrBranch debit branch
     * @return Hashtable
     * @throws Exception could arise on data access error
     */
    public Hashtable getSIHeader(long p_SINumber, String p_DrBank, String p_DrBranch) throws Exception {
        Hashtable tblHeader = new Hashtable();
        DataCtlrHome dataHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr data = dataHome.create();
        RowSet rs = null;
        String strSql = null;
        try {
            // The SI number is a long and is concatenated as it is. The string filters go through
            // sqlLiteral so that an embedded quote cannot end the literal. Only rows with a null
            // OfficerId match.
            strSql = "select * from SIHeader where SIno=" + p_SINumber + " and officerid is null and drbank='" + sqlLiteral(p_DrBank) + "' and drbranch='" + sqlLiteral(p_DrBranch) + "'";
            rs = data.getRowSet(strSql);
            // Probes for a first row. An empty result, or any failure of next(), becomes an
            // EJBException with a fixed message. The cursor is then put back before the first row
            // so the loop below reads every row.
            try {
                if (!rs.next()) throw new Exception("No Record Found");
                rs.beforeFirst();
            } catch (Exception e) {
                throw new EJBException("No Valid Record Available for the SI");
            }
            rs.beforeFirst();
            // If more than one row matches, each row overwrites the same keys, so the map holds
            // the values of the last row read.
            while (rs.next()) {
                // Hashtable rejects null values. A NULL in any column read with getString or
                // getDate makes put throw NullPointerException, which surfaces as an EJBException.
                // NULL numeric columns come back from getLong and getDouble as 0.
                tblHeader.put("SINo", new Long(rs.getLong("SINo")));
                tblHeader.put("DrBank", rs.getString("DrBank"));
                tblHeader.put("DrBranch", rs.getString("DrBranch"));
                tblHeader.put("DrModule", rs.getString("DrModule"));
                tblHeader.put("DrScheme", rs.getString("DrScheme"));
                tblHeader.put("DrAccountNo", rs.getString("DrAccountNo"));
                tblHeader.put("DrAccountISN", new Long(rs.getLong("DrAccountISN")));
                tblHeader.put("Particulars", rs.getString("Particulars"));
                tblHeader.put("SIFrequency", rs.getString("SIFrequency"));
                tblHeader.put("StartDate", rs.getDate("startdate"));
                tblHeader.put("ExpiryDate", rs.getDate("expirydate"));
                tblHeader.put("SIrecordDate", rs.getDate("sirecorddate"));
                // The key NoOfDaysOnTrial differs from its column name NOOFDAYSFORTRIAL, and
                // callers read the key.
                tblHeader.put("NoOfDaysOnTrial", new Long(rs.getLong("NOOFDAYSFORTRIAL")));
                tblHeader.put("PeriodOfSI", new Long(rs.getLong("PERIODOFSI")));
                tblHeader.put("GracePeriod", rs.getString("GRACEPERIOD"));
                tblHeader.put("AuthorisationReqd", rs.getString("AUTHORISATIONREQD"));
                tblHeader.put("AllowIfDebit", rs.getString("ALLOWIFDEBIT"));
                tblHeader.put("SICharges", new Double(rs.getDouble("SICHARGES")));
                tblHeader.put("OperatorID", rs.getString("OPERATORID"));
                tblHeader.put("RevokeStatus", rs.getString("RevokeStatus"));
                tblHeader.put("ChargeCode", rs.getString("ChargeCode"));
            }
        } catch (Exception e) {
            // Every failure, including the EJBException raised for an empty result, is rethrown as
            // a new EJBException that carries only the message text.
            throw new EJBException(e.getMessage());
        } finally {
            rs = null;
            strSql = null;
        }
        return tblHeader;
    }

/**
 * Retrieves the authorised, revoked SIHeader record for the given SI number, bank and branch.
 *
 * @param p_SINumber SI number
 * @param p_DrBank   debit bank
 * @param p_DrBranch debit branch
 * @return Hashtable
 * @throws Exception could arise on data access error
 */
public Hashtable getSIHeaderRevk(long p_SINumber, String p_DrBank, String p_DrBranch) throws Exception {
    Hashtable tblHeader = new Hashtable();
    DataCtlrHome dataHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    DataCtlr data = dataHome.create();
    ValidatorCtlrHome validatorHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
    validatorHome.create();
    RowSet rs = null;
    String strSql = null;
    try {
        // Matches only authorised headers (OfficerId set) whose RevokeStatus is 'Y'. The map has
        // the same keys as getSIHeader except ChargeCode, and the same NULL rules apply.
        strSql = "select * from SIHeader where SIno=" + p_SINumber + " and officerid is not null and drbank='" + sqlLiteral(p_DrBank) + "' and drbranch='" + sqlLiteral(p_DrBranch) + "' and revokestatus='Y'";
        rs = data.getRowSet(strSql);
        try {
            if (!rs.next()) throw new Exception("No Record Found");
            rs.beforeFirst();
        } catch (Exception e) {
            throw new EJBException("No Valid Record Available for the SI");
        }
        rs.beforeFirst();
        while (rs.next()) {
            tblHeader.put("SINo", new Long(rs.getLong("SINo")));
            tblHeader.put("DrBank", rs.getString("DrBank"));
            tblHeader.put("DrBranch", rs.getString("DrBranch"));
            tblHeader.put("DrModule", rs.getString("DrModule"));
            tblHeader.put("DrScheme", rs.getString("DrScheme"));
            tblHeader.put("DrAccountNo", rs.getString("DrAccountNo"));
            tblHeader.put("DrAccountISN", new Long(rs.getLong("DrAccountISN")));
            tblHeader.put("Particulars", rs.getString("Particulars"));
            tblHeader.put("SIFrequency", rs.getString("SIFrequency"));
            tblHeader.put("StartDate", rs.getDate("startdate"));
            tblHeader.put("ExpiryDate", rs.getDate("expirydate"));
            tblHeader.put("SIrecordDate", rs.getDate("sirecorddate"));
            tblHeader.put("NoOfDaysOnTrial", new Long(rs.getLong("NOOFDAYSFORTRIAL")));
            tblHeader.put("PeriodOfSI", new Long(rs.getLong("PERIODOFSI")));
            tblHeader.put("GracePeriod", rs.getString("GRACEPERIOD"));
            tblHeader.put("AuthorisationReqd", rs.getString("AUTHORISATIONREQD"));
            tblHeader.put("AllowIfDebit", rs.getString("ALLOWIFDEBIT"));
            tblHeader.put("SICharges", new Double(rs.getDouble("SICHARGES")));
            tblHeader.put("OperatorID", rs.getString("OPERATORID"));
            tblHeader.put("RevokeStatus", rs.getString("RevokeStatus"));
        }
    } catch (Exception e) {
        throw new EJBException(e.getMessage());
    } finally {
        rs = null;
        strSql = null;
        data = null;
    }
    return tblHeader;
}

/**
 * This method fetches the unauthorised, unrevoked SI headers of the given Bank and Branch
 * that were not entered by the given user.
 *
 * @param hshParam contains Bank, Branch and UserID
 * @return ArrayList
 * @throws Exception
 */
public ArrayList getUnauthorisedSINo(Hashtable hshParam) throws Exception {
    String bank = (String) hshParam.get("Bank");
    String branch = (String) hshParam.get("Branch");
    String userID = (String) hshParam.get("UserID");
    ArrayList arrLstHeader = new ArrayList();
    RowSet rs = null;
    DataCtlrHome dataHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    DataCtlr data = dataHome.create();
    try {
        // Lists headers still awaiting authorisation and not yet revoked, leaving out those whose
        // OperatorID equals the requesting user. Under SQL comparison rules, a row with a NULL
        // OperatorID also fails the != test and is left out.
        String strSql = "select SIno,DrModule,DrScheme,DrAccountNo,Particulars "
                + "from SIHeader where DrBank='" + sqlLiteral(bank) + "' and DrBranch='" + sqlLiteral(branch)
                + "' and  officerid is null and revokestatus='N' and operatorid!='" + sqlLiteral(userID) + "'";
        rs = data.getRowSet(strSql);
        try {
            // An empty result is reported as an EJBException rather than as an empty list.
            if (!rs.next()) throw new Exception("No Record Found");
            rs.beforeFirst();
        } catch (Exception e) {
            throw new EJBException("no SI pending for authorisation");
        }
        rs.beforeFirst();
        int i = 0;
        // There is no ORDER BY, so the list follows whatever order the row set returns. add(i,
        // ...) with i equal to the current size appends.
        while (rs.next()) {
            Hashtable tblHeader = new Hashtable();
            tblHeader.put("SINo", new Long(rs.getLong("SINo")));
            tblHeader.put("DrModule", rs.getString("DrModule"));
            tblHeader.put("DrScheme", rs.getString("DrScheme"));
            tblHeader.put("DrAccountNo", rs.getString("DrAccountNo"));
            tblHeader.put("Particulars", rs.getString("Particulars"));
            arrLstHeader.add(i, tblHeader);
            i++;
        }
    } catch (Exception e) {
        throw new EJBException(e.getMessage());
    } finally {
        rs = null;
    }
    return arrLstHeader;
}

/**
 * This method fetches the detail records given SINo, Bank and Branch
 *
 * @param p_SINumber SI number
 * @param p_DrBank   debit bank
 * @param p_DrBranch debit branch
 * @return ArrayList
 * @throws Exception
 */
public ArrayList getSICreditDetails(long p_SINumber, String p_DrBank, String p_DrBranch) throws Exception {
    Hashtable hshSICredit = null;
    ArrayList arrLstSIDetail = new ArrayList();
    RowSet rs = null;
    DataCtlrHome dataHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    DataCtlr data = dataHome.create();
    String strSql = null;
    try {
        // Reads every credit leg of the SI. Unlike the header queries there is no OfficerId
        // filter, so the same rows come back before and after authorisation. Each row gets its own
        // map, and the same NULL rules as the header reads apply.
        strSql = "select * from SIDetail where sIno=" + p_SINumber + " and drbank='" + sqlLiteral(p_DrBank) + "' and drbranch='" + sqlLiteral(p_DrBranch) + "'";
        rs = data.getRowSet(strSql);
        try {
            if (!rs.next()) throw new Exception("No Record Found");
            rs.beforeFirst();
        } catch (Exception e) {
            throw new EJBException("No details found for entered SI number");
        }
        rs.beforeFirst();
        int i = 0;
        while (rs.next()) {
            hshSICredit = new Hashtable();
            hshSICredit.put("SINo", new Long(rs.getLong("SINo")));
            hshSICredit.put("SerialNo", new Long(rs.getLong("SerialNo")));
            hshSICredit.put("CrBank", rs.getString("CrBank"));
            hshSICredit.put("CrBranch", rs.getString("CrBranch"));
            hshSICredit.put("CrModule", rs.getString("CrModule"));
            hshSICredit.put("CrScheme", rs.getString("CrScheme"));
            hshSICredit.put("CrAccountNo", rs.getString("CrAccountNo"));
            hshSICredit.put("CrAccountISN", new Long(rs.getLong("CrAccountISN")));
            hshSICredit.put("Particulars", rs.getString("Particulars"));
            hshSICredit.put("LockerType", rs.getString("LockerType"));
            hshSICredit.put("LockerNo", new Long(rs.getLong("LockerNo")));
            hshSICredit.put("SIType", rs.getString("SIType"));
            hshSICredit.put("SIAmountFixed", new Double(rs.getDouble("SIAmountFixed")));
            hshSICredit.put("MinBalVariable", new Double(rs.getDouble("MinBalVariable")));
            hshSICredit.put("MultiplesOfAmt", new Double(rs.getDouble("MultiplesOfAmt")));
            hshSICredit.put("MaximumAmount", new Double(rs.getDouble("MaximumAmount")));
            hshSICredit.put("Postage", new Double(rs.getDouble("Postage")));
            hshSICredit.put("Commission", new Double(rs.getDouble("Commission")));
            hshSICredit.put("ExecutionPriority", new Long(rs.getLong("ExecutionPriority")));
            hshSICredit.put("Executed", rs.getString("Executed"));
            hshSICredit.put("LastExecutedDate", rs.getDate("LastExecutedDate"));
            hshSICredit.put("CurrencyCode", rs.getString("CurrencyCode"));
            hshSICredit.put("RateCode", rs.getString("RateCode"));
            hshSICredit.put("InstrumentCode", rs.getString("InstrumentCode"));
            arrLstSIDetail.add(i, hshSICredit);
            i++;
        }
    } catch (Exception e) {
        throw new EJBException(e.getMessage());
    } finally {
        rs = null;
        strSql = null;
    }
    return arrLstSIDetail;
}

/**
 * This method sets the authoriser ID on the unauthorised SIHeader record
 * given SINo, Bank and Branch.
 *
 * @param p_AuthorizerID authorising officer
 * @param p_SINumber     SI number
 * @param p_DrBank       debit bank
 * @param p_DrBranch     debit branch
 * @return boolean
 * @throws Exception
 */
public boolean updateAuthDetails(String p_AuthorizerID, long p_SINumber, String p_DrBank, String p_DrBranch) throws Exception {
    DataCtlrHome dataHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    DataCtlr data = dataHome.create();
    int flag = 0;
    try {
        // The "officerid is null" guard makes authorisation a one-time transition: a second call
        // for an SI already authorised updates no rows and fails.
        String strSql = "Update SIheader Set OfficerId='" + sqlLiteral(p_AuthorizerID) + "' "
                + " Where DrBank='" + sqlLiteral(p_DrBank) + "' and DrBranch='" + sqlLiteral(p_DrBranch) + "' and  officerid is null and SINo = " + p_SINumber;
        flag = data.updateRecord(strSql);
        // A zero row count is the only failure signalled here, and it is rethrown below with its
        // message. The method returns true or throws, never false.
        if (flag == 0) throw new EJBException("SORRY Unable to update SIHeader details");
    } catch (Exception e) {
        throw new EJBException(e.getMessage());
    }
    return true;
}

/**
 * This method deletes the unauthorised header record for the given bank and branch with respect to the sinumber
 *
 * @param p_SINumber SI number
 * @param p_DrBank   debit bank
 * @param p_DrBranch debit branch
 * @return boolean
 * @throws Exception
 */
public boolean deleteRejectHeader(long p_SINumber, String p_DrBank, String p_DrBranch) throws Exception {
    DataCtlrHome dataHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    DataCtlr data = dataHome.create();
    int flag = 0;
    try {
        // The null OfficerId guard keeps this from removing a header that has already been
        // authorised. Zero rows deleted raises an EJBException.
        String strSql = "delete SIheader where DrBank='" + sqlLiteral(p_DrBank) + "' and DrBranch='" + sqlLiteral(p_DrBranch) + "' and officerid is null and  SIno=" + p_SINumber;
        flag = data.deleteRecord(strSql);
        if (flag == 0) throw new EJBException("SORRY Unable to delete SIHeader details for rejection");
    } catch (Exception e) {
        throw new EJBException(e.getMessage());
    }
    return true;
}

/**
 * This method deletes the unauthorised detail records for the given bank and branch with respect to the sinumber
 *
 * @param p_SINumber SI number
 * @param p_CrBank   credit bank
 * @param p_CrBranch credit branch
 * @return boolean
 * @throws Exception
 */
public boolean deleteRejectDetails(long p_SINumber, String p_CrBank, String p_CrBranch) throws Exception {
    DataCtlrHome dataHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    DataCtlr data = dataHome.create();
    int flag = 0;
    try {
        // Filters on the debit bank and branch that key the SI, so every credit leg of the SI is
        // matched. Zero rows deleted raises an EJBException.
        String strSql = "delete SIdetail where DrBank='" + sqlLiteral(p_CrBank) + "' and DrBranch='" + sqlLiteral(p_CrBranch) + "' and officerid is null and  SIno=" + p_SINumber;
        flag = data.deleteRecord(strSql);
        if (flag == 0) throw new EJBException("SORRY Unable to delete SIDetail details for rejection");
    } catch (Exception e) {
        throw new EJBException(e.getMessage());
    }
    return true;
}

/**
 * Fetches the GlobalCharges record for the given bank, branch and charge code.
 *
 * @param p_Bank       bank
 * @param p_Branch     branch
 * @param p_chargecode charge code
 * @return RowSet positioned on the first record
 * @throws Exception when no record is found
 */
public RowSet getChargesGL(String p_Bank, String p_Branch, String p_chargecode) throws Exception {
    // The row set is returned already positioned on its first row, so callers read columns without
    // calling next(). A missing record raises a plain Exception, which is not rewrapped here.
    String strSQL = " select * from GlobalCharges where \tBank ='" + sqlLiteral(p_Bank)
            + "' and  Branch ='" + sqlLiteral(p_Branch) + "' and   ChargeCode='" + sqlLiteral(p_chargecode) + "'";
    RowSet irs = null;
    DataCtlrHome dataHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    DataCtlr data = dataHome.create();
    try {
        irs = data.getRowSet(strSQL);
        if (irs.next())
            return irs;
        else {
            throw new Exception(" Charges GL not found for Chargecode='" + p_chargecode + "'. ");
        }
    } finally {
        irs = null;
        data = null;
    }
}

/**
 * Doubles embedded single quotes so the value stays within its SQL string literal.
 */
private static String sqlLiteral(String value) {
    // Example: it's becomes it''s. A null input is returned as null.
    return value == null ? null : value.replaceAll("'", "''");
}
}
