/*
 * Session bean that carries out the standing-instruction revoke steps against the database. Each
 * query or update method creates a DataCtlr from the home cached under "DataCtlr". It then either
 * concatenates SQL, passing text through escapeLiteral and numbers as written, or hands a numbered
 * statement plus paired type and value vectors to DataCtlr. Failures inside the try blocks are
 * rethrown as EJBException carrying only the original message. The read methods fill Hashtables
 * with the keys that insertStatusDetailsRevoke later reads, and doSIRevoke runs the header update
 * before the SIRevoked insert.
 */
package dm.ejb.si;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class SIRevokeCtlrEJB implements SessionBean {

    private SessionContext sessionContext;

    public SIRevokeCtlrEJB() {
    }

    public void ejbCreate() throws Exception {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void setSessionContext(SessionContext context) {
        this.sessionContext = context;

    }

    /**
     * Doubles every single quote so the text can sit inside a quoted SQL literal, e.g. Owner's
     * becomes Owner''s; other characters are copied unchanged.
     */
    private static String escapeLiteral(String value) {
        // Null comes back as null, and concatenation then writes the characters null between the
        // quotes, so the query compares against the text 'null', not SQL NULL.
        if (value == null)
            return null;
        // The eight spare chars leave room for eight doubled quotes before the buffer grows.
        StringBuffer sb = new StringBuffer(value.length() + 8);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\'')
                sb.append('\'');
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Reads SIApplicable from schemedefinitions for the bank, branch, module and scheme; it
     * returns true or throws, and never returns false.
     */
    public boolean getSIApplicableRevoke(String currBank, String currBranch,
            String schemeCode, String module) throws Exception {
        RowSet selectRS = null;
        DataCtlr dm = ((DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr")).create();
        try {
            String selectQuery = "select SIApplicable from schemedefinitions "
                    + "where bank='" + escapeLiteral(currBank)
                    + "'" + " and branch='" + escapeLiteral(currBranch) + "'"
                    + " and module='" + escapeLiteral(module) + "'" + " and scheme='"
                    + escapeLiteral(schemeCode) + "'";
            selectRS = dm.getRowSet(selectQuery);
            // next() only probes for at least one row; with none, this message becomes the
            // EJBException text.
            if (!selectRS.next())
                throw new Exception("No Record found");
            // Rewinding and stepping once lands back on the first row, so only the first match is
            // read when several qualify.
            selectRS.beforeFirst();
            selectRS.next();
            String siApplicable = selectRS.getString("SIApplicable");
            // The check ignores case: N or F rejects, and any other value passes. A null column
            // value throws NullPointerException, which the catch turns into an EJBException.
            if (siApplicable.equalsIgnoreCase("N")
                    || siApplicable.equalsIgnoreCase("F")) {
                throw new EJBException(
                        "Standing Instruction not allowed for this scheme");
            }
        } catch (Exception e) {
            // This also catches the EJBException thrown just above and wraps it again with the
            // same message.
            throw new EJBException(e.getMessage());
        } finally {
            selectRS = null;
            dm = null;
        }
        return true;
    }

    /**
     * Lists the SIs that debit one account, taken from siheader rows with that DrAccountISN,
     * revokestatus 'N' and a non-null officerid, as Hashtables of SINo (Long), Particulars,
     * StartDate and ExpiryDate.
     */
    public ArrayList getDrAcctDetailsRevoke(long draccountisn)
            throws Exception {
        RowSet selectRS = null;
        ArrayList siDet = new ArrayList();
        DataCtlr dm = ((DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr")).create();
        try {
            String selectQuery = "Select  SINo,Particulars,startdate,expirydate from siheader "
                    + "where DrAccountISN=" + draccountisn
                    + " and revokestatus='N' and officerid is not null";
            selectRS = dm.getRowSet(selectQuery);
            // Both an empty result and a failing next() become one fixed message, which the outer
            // catch rewraps unchanged.
            try {
                if (!selectRS.next())
                    throw new Exception("No Record found");
            } catch (Exception e) {
                throw new EJBException("No SI Debit Entry for This Account");
            }
            selectRS.beforeFirst();
            int row = 0;
            // Hashtable rejects null values, so a null Particulars or date in any row makes put
            // throw and the whole call fails.
            while (selectRS.next()) {
                Hashtable siDetail = new Hashtable();
                siDetail.put("SINo", new Long(selectRS.getLong("SINo")));
                siDetail.put("Particulars", selectRS.getString("Particulars"));
                siDetail.put("StartDate", selectRS.getDate("StartDate"));
                siDetail.put("ExpiryDate", selectRS.getDate("ExpiryDate"));
                // row always equals the list size, so add(row, ...) appends; the query has no
                // ORDER BY, so entries follow the row set's order.
                siDet.add(row, siDetail);
                row++;
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            selectRS = null;
            dm = null;
        }
        return siDet;
    }

    /**
     * Loads one header matched on both debit account ISN and SI number, so an SI number that
     * belongs to another account gets the 'No Record' error.
     */
    public Hashtable getRevokedDetailsRevoke(long currAccountISN,
            long revokeSI) throws Exception {

        RowSet selectRS = null;
        Hashtable rsHash = new Hashtable();
        DataCtlr dm = ((DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr")).create();
        try {
            String selectQuery = "select * from siheader where draccountisn="
                    + currAccountISN + " and SINo=" + revokeSI + "";
            selectRS = dm.getRowSet(selectQuery);
            try {
                if (!selectRS.next())
                    throw new Exception("No Record found");
            } catch (Exception e) {
                throw new EJBException(
                        " No Record for selected SI .Please enter/select correct SI no");
            }

            // The cursor ends on the first row, which is the only one copied.
            selectRS.beforeFirst();
            selectRS.next();

            // getLong, getInt and getDouble give 0 for SQL NULL, so numeric keys are always
            // filled; a NULL string or date column, such as RevokeReason, makes Hashtable.put
            // throw instead.
            rsHash.put("SINo", new Long(selectRS.getLong("SINo")));
            rsHash.put("DrBank", selectRS.getString("DrBank"));
            rsHash.put("DrBranch", selectRS.getString("DrBranch"));
            rsHash.put("DrModule", selectRS.getString("DrModule"));
            rsHash.put("DrScheme", selectRS.getString("DrScheme"));
            rsHash.put("DrAccountNo", selectRS.getString("DrAccountNo"));
            rsHash.put("DrAccountISN", new Long(selectRS
                    .getLong("DrAccountISN")));
            // The column is stored as DrParticulars. This key set (SINo, DrBank, DrBranch,
            // DrModule, DrScheme, DrAccountNo, DrAccountISN, DrParticulars) is what
            // insertStatusDetailsRevoke reads from drHash.
            rsHash.put("DrParticulars", selectRS.getString("Particulars"));
            rsHash.put("SIfrequency", selectRS.getString("SIfrequency"));
            rsHash.put("StartDate", selectRS.getDate("StartDate"));
            rsHash.put("ExpiryDate", selectRS.getDate("ExpiryDate"));
            rsHash.put("SIrecordDate", selectRS.getDate("SIrecordDate"));
            rsHash.put("NoOfDaysforTrial", new Integer(selectRS
                    .getInt("NoOfDaysforTrial")));
            rsHash.put("PeriodOfSI", new Integer(
                    selectRS.getInt("PeriodOfSI")));
            rsHash.put("GracePeriod", selectRS.getString("GracePeriod"));
            rsHash.put("AuthorisationReqd", selectRS
                    .getString("AuthorisationReqd"));
            rsHash.put("AllowIfDebit", selectRS.getString("AllowIfDebit"));
            rsHash.put("SIcharges", new Double(selectRS.getDouble("SIcharges")));
            rsHash
                    .put("OperatorId", selectRS.getString("OperatorId"));
            rsHash.put("RevokeStatus", selectRS.getString("RevokeStatus"));
            rsHash.put("RevokeReason", selectRS.getString("RevokeReason"));
            rsHash.put("RevokeUserID", selectRS.getString("RevokeUserID"));
            rsHash.put("RevokeOfficer", selectRS.getString("RevokeOfficer"));
            rsHash.put("RevokeDate", selectRS.getDate("RevokeDate"));
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            selectRS = null;
            dm = null;
        }
        return rsHash;
    }

    /**
     * Returns every SIDetail row of the SI under the given debit bank and branch, one Hashtable
     * per row in row-set order.
     */
    public ArrayList getCrAcctDetailsRevoke(long revokeSINo, String drBank,
            String drBranch) throws Exception {
        RowSet selectRS = null;
        ArrayList siDet = new ArrayList();
        DataCtlr dm = ((DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr")).create();
        try {

            String selectQuery = "select * from SIDetail where drbank='"
                    + escapeLiteral(drBank) + "'" + " and drbranch='" + escapeLiteral(drBranch) + "'"
                    + " and sIno=" + revokeSINo;
            selectRS = dm.getRowSet(selectQuery);
            try {
                if (!selectRS.next())
                    throw new Exception("No Record found");
            } catch (Exception e) {
                throw new EJBException("no records to authorise in sidetail");
            }
            selectRS.beforeFirst();
            int row = 0;
            while (selectRS.next()) {
                Hashtable siDetail = new Hashtable();

                // SINo, SerialNo and the Cr* keys are what insertStatusDetailsRevoke reads from
                // crHash, so one element of this list can be passed there as is.
                siDetail.put("SINo", new Long(selectRS.getLong("SINo")));
                siDetail.put("SerialNo", new Long(selectRS.getLong("SerialNo")));
                siDetail.put("CrBank", selectRS.getString("CrBank"));
                siDetail.put("CrBranch", selectRS.getString("CrBranch"));
                siDetail.put("CrModule", selectRS.getString("CrModule"));
                siDetail.put("CrScheme", selectRS.getString("CrScheme"));
                siDetail.put("CrAccountNo", selectRS.getString("CrAccountNo"));
                siDetail.put("CrAccountISN", new Long(selectRS
                        .getLong("CrAccountISN")));
                // Particulars is kept twice, here and below; insertStatusDetailsRevoke reads only
                // the CrParticulars key.
                siDetail.put("CrParticulars", selectRS.getString("Particulars"));
                siDetail.put("LockerType", selectRS.getString("LockerType"));
                // Numeric keys such as LockerNo hold 0 for a NULL column, while a NULL text or
                // date column such as LockerType makes put throw.
                siDetail.put("LockerNo", new Long(selectRS.getLong("LockerNo")));
                siDetail.put("SIType", selectRS.getString("SIType"));
                siDetail.put("SIAmountFixed", new Double(selectRS
                        .getDouble("SIAmountFixed")));
                siDetail.put("NextDueDate", selectRS.getDate("NextDueDate"));
                siDetail.put("NoOfExecutions", new Long(selectRS
                        .getLong("NoOfExecutions")));
                siDetail.put("MinBalVariable", new Double(selectRS
                        .getDouble("MinBalVariable")));
                siDetail.put("MultiplesOfAmt", new Double(selectRS
                        .getDouble("MultiplesOfAmt")));
                siDetail.put("MaximumAmount", new Double(selectRS
                        .getDouble("MaximumAmount")));
                siDetail.put("LastExecutedDate", selectRS
                        .getDate("lastexecuteddate"));
                siDetail.put("CurrencyCode", selectRS.getString("CurrencyCode"));
                siDetail.put("RateCode", selectRS.getString("RateCode"));
                siDetail.put("Postage", new Double(selectRS
                        .getDouble("Postage")));
                siDetail.put("ExecutionPriority", new Long(selectRS
                        .getLong("ExecutionPriority")));
                siDetail.put("Particulars", selectRS.getString("Particulars"));
                siDetail.put("Commission", new Double(selectRS
                        .getDouble("Commission")));
                siDetail.put("InstrumentCode", selectRS
                        .getString("InstrumentCode"));
                siDet.add(row, siDetail);
                row++;
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            selectRS = null;
            dm = null;
        }
        return siDet;
    }

    /**
     * Runs DataCtlr statement 10311 with CurrentDay, Reason, UserID, SINo and AccountISN taken
     * from revokeDetails.
     */
    public boolean updateHeaderDetailsRevoke(Hashtable revokeDetails)
            throws Exception {
        // These reads run before the try. A missing SINo or AccountISN throws
        // NullPointerException, and a wrong type throws ClassCastException, straight to the caller
        // without EJBException wrapping.
        Date currentDay = (Date) (revokeDetails.get("CurrentDay"));
        String revokeReason = (String) (revokeDetails.get("Reason"));
        String currUser = (String) (revokeDetails.get("UserID"));
        long revokeSino = ((Long) (revokeDetails.get("SINo"))).longValue();
        long drAccountISN = ((Long) (revokeDetails.get("AccountISN")))
                .longValue();
         SimpleDateFormat DtFormatter = new SimpleDateFormat(
                "dd-MMM-yyyy");
        DataCtlr dm = ((DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr")).create();
        Vector dataTypes = new Vector();
        Vector data = new Vector();
        // The two vectors pair by position (Date, String, String, Long, Long against the values
        // below), so changing one without the other mismatches them.
        dataTypes.add("Date");
        dataTypes.add("String");
        dataTypes.add("String");
        dataTypes.add("Long");
        dataTypes.add("Long");
        data.add(currentDay);
        data.add(revokeReason);
        data.add(currUser);
        data.add(new Long(revokeSino));
        data.add(new Long(drAccountISN));
        try {
            // 10311: id of the SIHeader revoke update statement
            int row = dm.updateRecord(10311, dataTypes,
                    data);
            // A count of zero rows means no header matched; it becomes an error, so the method
            // only ever returns true.
            if (row == 0)
                throw new EJBException("unable to update in to SIHeader");
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            currentDay = null;
            revokeReason = null;
            currUser = null;
            DtFormatter = null;
            dm = null;
            dataTypes = null;
            data = null;
        }
        return true;
    }

    /**
     * Runs DataCtlr statement 10312 with SI number, date, reason, bank and user, paired by
     * position with the type names Long, Date, String, String, String.
     */
    public boolean insertRevokedDetailsRevoke(Date currentDay,
            String revReason, long revokeSI, String currBank, String userId)
            throws Exception {
        SimpleDateFormat DtFormatter = new SimpleDateFormat(
                "dd-MMM-yyyy");
        String revokeDate = DtFormatter.format(currentDay);
        DataCtlr dm = ((DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr")).create();
        int row;
        Vector dataTypes = new Vector();
        Vector data = new Vector();
        dataTypes.add("Long");
        dataTypes.add("Date");
        dataTypes.add("String");
        dataTypes.add("String");
        dataTypes.add("String");
        data.add(new Long(revokeSI));
        data.add(currentDay);
        data.add(revReason);
        data.add(currBank);
        data.add(userId);

        try {
            // 10312: id of the SIRevoked insert statement
            row = dm.addNewRecord(10312, dataTypes, data);

            // As in the header update, zero rows becomes an EJBException, so false is never
            // returned.
            if (row == 0)
                throw new EJBException(
                        "unable to  insert values in to SIRevoked");
        } catch (Exception e) {

            throw new EJBException(e.getMessage());
        } finally {
            currentDay = null;
            DtFormatter = null;
            revokeDate = null;
            dm = null;
            dataTypes = null;
            data = null;
        }
        return true;
    }

    /**
     * Builds one literal INSERT into SIstatus from a debit header hash, one credit detail hash and
     * revokeBasicHash, which holds RevokeReason, ActionAmount (Double) and BatchNo (Long).
     */
    public boolean insertStatusDetailsRevoke(Hashtable drHash,
            Hashtable crHash, Hashtable revokeBasicHash) throws Exception {
        String drBank = (String) (drHash.get("DrBank"));
        String drBranch = (String) (drHash.get("DrBranch"));
        String drModule = (String) (drHash.get("DrModule"));
        String drScheme = (String) (drHash.get("DrScheme"));
        String drAccountNo = (String) (drHash.get("DrAccountNo"));
        // Unboxing runs before the try, so a missing Long or Double key throws
        // NullPointerException directly rather than as an EJBException.
        long drAccountISN = ((Long) (drHash.get("DrAccountISN"))).longValue();
        String drParticulars = (String) (drHash.get("DrParticulars"));
        long siNo = ((Long) (drHash.get("SINo"))).longValue();
        String crBank = (String) (crHash.get("CrBank"));
        String crBranch = (String) (crHash.get("CrBranch"));
        String crModule = (String) (crHash.get("CrModule"));
        String crScheme = (String) (crHash.get("CrScheme"));
        String crAccNo = (String) (crHash.get("CrAccountNo"));
        long crAccountISN = ((Long) (crHash.get("CrAccountISN"))).longValue();
        String crParticulars = (String) (crHash.get("CrParticulars"));
        long serialNo = ((Long) (crHash.get("SerialNo"))).longValue();
        String reason = (String) (revokeBasicHash.get("RevokeReason"));
        double actionAmount = ((Double) (revokeBasicHash.get("ActionAmount")))
                .doubleValue();
        long batchNo = ((Long) (revokeBasicHash.get("BatchNo"))).longValue();
        // Numbers are written bare and text goes through escapeLiteral inside quotes. actionAmount
        // uses Java double formatting, so 1500 is written as 1500.0 and 10000000 as 1.0E7.
        String insertQuery = "insert into SIstatus("
                + "SINo,SerialNo,BatchNo,DrBank,"
                + "DrBranch,DrModule,DrScheme,DrAccountNo,"
                + "DrAccountISN,DrParticulars,CrBank,CrBranch,"
                + "CrModule,CrScheme,CrAccountNo,CrAccountISN,"
                + "CrParticulars,ActionAmount,Reason) values" + " ("
                + siNo + "," + serialNo + "," + batchNo + ",'" + escapeLiteral(drBank) + "','"
                + escapeLiteral(drBranch) + "','" + escapeLiteral(drModule) + "','" + escapeLiteral(drScheme) + "','"
                + escapeLiteral(drAccountNo) + "'," + drAccountISN + ",'" + escapeLiteral(drParticulars)
                + "','" + escapeLiteral(crBank) + "','" + escapeLiteral(crBranch) + "','" + escapeLiteral(crModule) + "','"
                + escapeLiteral(crScheme) + "','" + escapeLiteral(crAccNo) + "'," + crAccountISN + ",'"
                + escapeLiteral(crParticulars) + "'," + actionAmount + ",'" + escapeLiteral(reason) + "')";
        DataCtlr dm = ((DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr")).create();
        try {
            // This addNewRecord overload takes finished SQL text, unlike the numbered-statement
            // form used above.
            int row = dm.addNewRecord(insertQuery);
            if (row == 0)
                throw new EJBException("unable to insert in to SIStatus");
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            drBank = null;
            drBranch = null;
            drModule = null;
            drScheme = null;
            drAccountNo = null;
            drParticulars = null;
            crBank = null;
            crBranch = null;
            crModule = null;
            crScheme = null;
            crAccNo = null;
            crParticulars = null;
            reason = null;
            insertQuery = null;
            dm = null;
        }
        return true;

    }

    /**
     * Revokation of standing instruction: updates the SI header and records
     * the revoked SI.
     * 
     * @param RevokeSIHash
     *            - All details about SI being revoked, encapsulated in this
     *            Hashtble
     * @throws Exception
     */
    public void doSIRevoke(Hashtable RevokeSIHash) throws Exception {
        System.out
                .println("SIMaintenanceCtlrEJB.doSIRevoke: updateHeaderDetailsRevoke(="
                        + RevokeSIHash);
        // The header update runs first; if it throws, the SIRevoked insert below never runs.
        updateHeaderDetailsRevoke(RevokeSIHash);
        System.out
                .println("SIMaintenanceCtlrEJB.doSIRevoke: after updateHeaderDetailsRevoke");
        // currUser and userId both read UserID, and currUser feeds only the log line.
        String currUser = (String) (RevokeSIHash.get("UserID"));
        Date currDate = (Date) (RevokeSIHash.get("CurrentDay"));
        // SINo must be a Long; updateHeaderDetailsRevoke already unboxed it, so a bad value fails
        // there first.
        long siNo = ((Long) (RevokeSIHash.get("SINo"))).longValue();
        String currBank = (String) (RevokeSIHash.get("Bank"));
        String userId = (String) (RevokeSIHash.get("UserID"));
        String revokeReason = (String) (RevokeSIHash.get("Reason"));
        System.out
                .println("SIMaintenanceCtlrEJB.doSIRevoke: insertRevokedDetailsRevoke("
                        + currDate + " " + currUser + " " + siNo);
        insertRevokedDetailsRevoke(currDate, revokeReason, siNo, currBank, userId);
        System.out.println("SIMaintenanceCtlrEJB.doSIRevoke: After insertRevokedDetailsRevoke");
    }

    /**
     * Returns SIHEADER rows for one debit account that have no OFFICERID; the row set may be
     * empty.
     */
    public RowSet isAuthorized(String currBank, String module, String scheme,
            String currBranch, String remarks) throws Exception {
        RowSet rowSet = null;
        String queryStr = null;
        DataCtlr dm = ((DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr")).create();
        try {
            // Arguments bind by position, not by name: the second is compared with DRBRANCH, the
            // third with DRMODULE, the fourth with DRSCHEME and the fifth with DRACCOUNTNO.
            queryStr = "SELECT * FROM SIHEADER WHERE DRBANK='" + escapeLiteral(currBank)
                    + "' AND DRBRANCH='" + escapeLiteral(module) + "' AND DRMODULE='" + escapeLiteral(scheme)
                    + "' AND DRSCHEME='" + escapeLiteral(currBranch)
                    + "' AND DRACCOUNTNO='" + escapeLiteral(remarks) + "'"
                    + " AND OFFICERID IS NULL";
            rowSet = dm.getRowSet(queryStr);
            // Returning inside the try still runs the finally, which only clears locals before the
            // row set is handed back.
            return rowSet;
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            queryStr = null;
            dm = null;
        }
    }

    /**
     * Same lookup as isAuthorized, narrowed to one SI number, with the same positional mapping of
     * the string arguments.
     */
    public RowSet isAuthorizedISN(String currBank, String module,
            String scheme, String currBranch, String remarks, long siNo)
            throws Exception {
        RowSet rowSet = null;
        String queryStr = null;
        DataCtlr dm = ((DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr")).create();
        try {
            queryStr = "SELECT * FROM SIHEADER WHERE DRBANK='" + escapeLiteral(currBank)
                    + "' AND DRBRANCH='" + escapeLiteral(module) + "' AND DRMODULE='" + escapeLiteral(scheme)
                    + "' AND DRSCHEME='" + escapeLiteral(currBranch)
                    + "' AND DRACCOUNTNO='" + escapeLiteral(remarks) + "'"
                    + " AND SINO=" + siNo
                    + " AND OFFICERID IS NULL";
            rowSet = dm.getRowSet(queryStr);
            return rowSet;
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            queryStr = null;
            dm = null;
        }
    }
}
