package dm.ejb.accounts;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

// Session bean for term loan accounts: disbursement schedule records, audit trail access
// and NPA detail handling.
public class TermLoanCtlrEJB implements SessionBean {
    private final String termLoanCode = "TL";
    private final String creditCode = "C";
    private SimpleDateFormat dateFormat;
    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;

    public static Class beanClass;

    /**
     * Updates the disbursement schedule entry of the account that is stored under the old
     * disbursement date ("dtOldDisbDate").
     *
     * @param TLAcctCodes account codes keyed by name
     * @param dblSchAmt new schedule amount
     * @param scheduleDate new schedule date
     * @param strSchedInitUserId user who schedules the disbursement
     * @return true when a record was updated
     * @throws SQLException when no record was updated
     * @throws Exception
     */
    public boolean updateDisburseInfo(Hashtable TLAcctCodes, double dblSchAmt, java.sql.Date scheduleDate, String strSchedInitUserId) throws SQLException, Exception {
        int intUpdatedRec = 0;
        long lngAcctISN = 0;
        long lngCustISN = 0;
        boolean boolSucess = false;
        String strSQL = "";
        String strParentBank = "";
        String strParentBranch = "";
        String strBank = "";
        String strBranch = "";
        String strScheme = "";
        String strModule = "";
        String strAcctNo = "";
        int disbOldScheduleDate;
        String strDisbOldScheduleDate = "";
        String strSchDate = "";

        try {
            strParentBank = (String) TLAcctCodes.get("ParentBank");
            strParentBranch = (String) TLAcctCodes.get("ParentBranch");
            strBank = (String) TLAcctCodes.get("Bank");
            strBranch = (String) TLAcctCodes.get("Branch");
            strModule = (String) TLAcctCodes.get("Module");
            strScheme = (String) TLAcctCodes.get("Scheme");
            strAcctNo = (String) TLAcctCodes.get("AcctNo");
            // AcctISN must be present and be a Long. A missing key gives a NullPointerException
            // and any other type gives a ClassCastException, and both pass through the
            // SQLException handler unchanged.
            lngAcctISN = ((Long) TLAcctCodes.get("AcctISN")).longValue();
            java.sql.Date currentDate = (java.sql.Date) TLAcctCodes.get("CurrentDate");

            // A Hashtable cannot hold null values, so a null from get only means the key is
            // absent.
            if (TLAcctCodes.containsKey("dtOldDisbDate") && TLAcctCodes.get("dtOldDisbDate") != null) {
                java.sql.Date dtOldDisbDate = (java.sql.Date) TLAcctCodes.get("dtOldDisbDate");
                strDisbOldScheduleDate = dateFormat.format(dtOldDisbDate);
            }

            if (scheduleDate != null) {
                strSchDate = dateFormat.format(scheduleDate);
            }


            // The row to change is found by bank, branch, account ISN and the old schedule date,
            // which lets the schedule date itself be moved in the same statement. Dates are
            // spliced in as text in dateFormat's pattern, so that pattern must match how
            // ScheduleDate is compared in the database.
            strSQL = "UPDATE LoansDisb SET ScheduleAmt=" + dblSchAmt + ", ScheduleDate='" + strSchDate + "', ScheduleUserID=" + sqlLiteral(strSchedInitUserId) + ", SCHEDULEOFFID = " + sqlLiteral(strSchedInitUserId) + " "
                    + "WHERE Bank=" + sqlLiteral(strBank) + " and Branch=" + sqlLiteral(strBranch) + " and AccountISN=" + lngAcctISN + " AND ScheduleDate='" + strDisbOldScheduleDate + "'";

            System.out.println("in updateDisburseInfo strSQL == " + strSQL);
            intUpdatedRec = dataCtlr.updateRecord(strSQL);
            // A zero row count is turned into an exception, so this method either returns true or
            // throws and never returns false.
            if (intUpdatedRec == 0) {
                throw new SQLException("Error during insertion");
            }
            return true;
        } catch (SQLException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Removes the schedule row stored under dtOldDisbDate for the account. As with the update, a
     * count of zero deleted rows is raised as an SQLException.
     */
    private boolean deleteDisburseInfo(Hashtable TLAcctCodes) throws SQLException, Exception {
        int intUpdatedRec = 0;
        long lngAcctISN = 0;
        long lngCustISN = 0;
        Object objCompositeKey = null;
        String strParentBank = "";
        String strParentBranch = "";
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";
        java.sql.Date oldPrCodeEffStartDate = null;
        int disbOldScheduleDate;
        String strDisbOldScheduleDate = "";
        String strSchDate = "";
        boolean boolSucess = false;
        String strSQL = "";
        try {
            strParentBank = (String) TLAcctCodes.get("ParentBank");
            strParentBranch = (String) TLAcctCodes.get("ParentBranch");
            strBank = (String) TLAcctCodes.get("Bank");
            strBranch = (String) TLAcctCodes.get("Branch");
            strModule = (String) TLAcctCodes.get("Module");
            strScheme = (String) TLAcctCodes.get("Scheme");
            strAcctNo = (String) TLAcctCodes.get("AcctNo");
            lngAcctISN = ((Long) TLAcctCodes.get("AcctISN")).longValue();

            java.sql.Date currentDate = (java.sql.Date) TLAcctCodes.get("CurrentDate");

            if (TLAcctCodes.containsKey("dtOldDisbDate") && TLAcctCodes.get("dtOldDisbDate") != null) {
                oldPrCodeEffStartDate = (java.sql.Date) TLAcctCodes.get("dtOldDisbDate");
                strDisbOldScheduleDate = dateFormat.format(oldPrCodeEffStartDate);
            }

            if (oldPrCodeEffStartDate != null) {
                strDisbOldScheduleDate = dateFormat.format(oldPrCodeEffStartDate);
            }

            strSQL = "Delete from LoansDisb "
                    + "WHERE Bank=" + sqlLiteral(strBank) + " and Branch=" + sqlLiteral(strBranch) + " and AccountISN=" + lngAcctISN + " AND ScheduleDate='" + strDisbOldScheduleDate + "'";

            System.out.println("in deleteDisburseInfo strSQL == " + strSQL);
            intUpdatedRec = dataCtlr.deleteRecord(strSQL);


            if (intUpdatedRec == 0) {
                throw new SQLException("Error during delete");
            }
            return true;
        } catch (SQLException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Inserts a new schedule row, and unlike the update it also needs lngCustomerISN as a Long.
     * The same user is written as both ScheduleUserID and SCHEDULEOFFID.
     */
    public boolean addDisburseInfo(Hashtable TLAcctCodes, double dblSchAmt, java.sql.Date scheduleDate, String strSchedInitUserId) throws SQLException, Exception {
        int intUpdatedRec = 0;
        long lngAcctISN = 0;
        long lngCustISN = 0;
        long lngMaxId = 0;
        boolean boolSucess = false;
        String strSQL = "";
        String strParentBank = "";
        String strParentBranch = "";
        String strBank = "";
        String strBranch = "";
        String strScheme = "";
        String strModule = "";
        String strAcctNo = "";
        int disbOldScheduleDate;
        String strDisbOldScheduleDate = "";
        String strSchDate = "";

        try {
            strParentBank = (String) TLAcctCodes.get("ParentBank");
            strParentBranch = (String) TLAcctCodes.get("ParentBranch");
            strBank = (String) TLAcctCodes.get("Bank");
            strBranch = (String) TLAcctCodes.get("Branch");
            strModule = (String) TLAcctCodes.get("Module");
            strScheme = (String) TLAcctCodes.get("Scheme");
            strAcctNo = (String) TLAcctCodes.get("AcctNo");
            lngAcctISN = ((Long) TLAcctCodes.get("AcctISN")).longValue();
            lngCustISN = ((Long) TLAcctCodes.get("lngCustomerISN")).longValue();

            java.sql.Date currentDate = (java.sql.Date) TLAcctCodes.get("CurrentDate");

            if (scheduleDate != null) {
                strSchDate = dateFormat.format(scheduleDate);
            }

            // The amount is appended through Double.toString, so values of ten million or more
            // appear in exponent form. For example, 15000000.0 is written as 1.5E7 while 2500.0
            // stays 2500.0. The statement text has to remain valid with that form.
            strSQL = "INSERT INTO LoansDisb(Bank, Branch, Module, Scheme, AccountNo, AccountISN, CUSTOMERISN, ScheduleDate, ScheduleAmt, ScheduleUserID,SCHEDULEOFFID)"
                    + "VALUES(" + sqlLiteral(strBank) + "," + sqlLiteral(strBranch) + "," + sqlLiteral(strModule) + "," + sqlLiteral(strScheme) + "," + sqlLiteral(strAcctNo) + "," + lngAcctISN + ", " + lngCustISN + ",'" + strSchDate + "'," + dblSchAmt + "," + sqlLiteral(strSchedInitUserId) + "," + sqlLiteral(strSchedInitUserId) + ")";

            System.out.println("in addDisburseInfo strSQL == " + strSQL);
            intUpdatedRec = dataCtlr.addNewRecord(strSQL);

            if (intUpdatedRec == 0) {
                throw new SQLException("Error during insertion");
            }

            return true;
        } catch (SQLException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /***
     * This method is used to get RowSet value from the Audit Trail Table
     */
    public RowSet getAuditTrail(DHash AcctDet) throws SQLException, Exception {
        RowSet rowSet = null;
        ValidatorCtlr valCtlr = null;
        int recCount = 0;
        int queryTypeCode = 8065;

        Vector paramTypes = new Vector();
        Vector paramValues = new Vector();

        long lAccountIsn = AcctDet.getLong("AccountISN");
        java.sql.Date dDate = (java.sql.Date) AcctDet.getDate("CurrentDay");
        String currentDate = dateFormat.format(dDate);


        // Types and values are matched by position. The ISN is sent as its decimal text under the
        // type "long", while the day is sent as a Date object.
        paramTypes.addElement("long");
        paramTypes.addElement("Date");
        paramValues.addElement(String.valueOf(lAccountIsn));
        paramValues.addElement(dDate);

        try {
            rowSet = dataCtlr.getRowSet(queryTypeCode, paramTypes, paramValues);
            return rowSet;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    public boolean updateAuditTrail(DHash UpdatedHash) throws SQLException, Exception {
        RowSet rowSet = null;
        ValidatorCtlr valCtlr = null;
        int recCount = 0;
        int updRecCount = 0;
        int queryTypeCode = 8066;
        boolean flag = false;

        Vector paramTypes = new Vector();
        Vector paramValues = new Vector();

        String strSulteredUsr = UpdatedHash.getString("UserID");
        long lAccountIsn = UpdatedHash.getLong("AccountISN");

        java.sql.Date dDate = (java.sql.Date) UpdatedHash.getDate("CurrentDay");
        String currentDate = dateFormat.format(dDate);

        // The order is user, account ISN, then day. Unlike getAuditTrail, the day is sent as text
        // in dateFormat's pattern.
        paramTypes.addElement("String");
        paramTypes.addElement("long");
        paramTypes.addElement("String");

        paramValues.addElement(strSulteredUsr);
        paramValues.addElement(String.valueOf(lAccountIsn));
        paramValues.addElement(currentDate);

        try {
            updRecCount = dataCtlr.updateRecord(queryTypeCode, paramTypes, paramValues);
        } catch (Exception e) {
            // Any failure, not only a missing row, reaches the caller as this EJBException, while
            // a plain zero count returns false instead.
            throw new EJBException(" No Record Found In Audit Trail For Given Details ");
        }

        if (updRecCount == 0) {
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    /***
     * This method is used to Update the Account Master
     */
    public boolean UpdateAccountMast(DHash UpdatedHash) throws SQLException, Exception {
        int recCount = 0;
        int queryTypeCode = 8067;
        int updRecCount = 0;
        Vector paramTypes = new Vector();
        Vector paramValues = new Vector();

        long lAccountIsn = UpdatedHash.getLong("AccountISN");
        String strSantionRef = UpdatedHash.getString("SanctionRef");
        double intSactionedAmt = UpdatedHash.getDouble("LimitSacntioned");

        // The order is limit, sanction reference, then account ISN.
        paramTypes.addElement("double");
        paramTypes.addElement("String");
        paramTypes.addElement("long");

        // String.valueOf(double) gives the same text as Double.toString, so a sanctioned limit of
        // 12000000.0 is passed as 1.2E7, tagged "double".
        paramValues.addElement(String.valueOf(intSactionedAmt));
        paramValues.addElement(strSantionRef);
        paramValues.addElement(String.valueOf(lAccountIsn));

        try {
            updRecCount = dataCtlr.updateRecord(queryTypeCode, paramTypes, paramValues);
        } catch (Exception e) {
            throw new EJBException(" No Record Found In Audit Trail For Given Details ");
        }

        if (updRecCount == 0) {
            return false;
        } else {
            return true;
        }

    }

    /***
     * This method is used to delete records from Audit Trail
     */
    public boolean DeleteAuditTrail(DHash EnteredHash) throws SQLException, Exception {
        int updRecCount = 0;
        int queryTypeCode = 8068;
        boolean flag = false;

        Vector paramTypes = new Vector();
        Vector paramValues = new Vector();
        long lAccountIsn = EnteredHash.getLong("AccountISN");
        java.sql.Date dDate = (java.sql.Date) EnteredHash.getDate("CurrentDay");
        String currentDate = dateFormat.format(dDate);

        paramTypes.addElement("long");
        paramTypes.addElement("String");
        paramValues.addElement(String.valueOf(lAccountIsn));
        paramValues.addElement(currentDate);


        try {
            updRecCount = dataCtlr.deleteRecord(queryTypeCode, paramTypes, paramValues);


        } catch (Exception e) {
            throw new EJBException(" Failed to Delete Record From AuditTrail");
        }

        return flag;
    }

    /**
     * This method retrieves the NPA details from the TLNPADETAILS table for the given account ISN
     * and entered date
     * @return The Row set
     * @throws SQLException
     * @throws Exception
     */
    public RowSet getNPADet(long accountIsn, java.sql.Date entereddate, boolean isNpa) throws SQLException, Exception {
        RowSet npaDetRS = null;
        int recCount = 0;
        String sQuery = null;
        // This formatting runs outside the try block, so a null entereddate fails here with the
        // formatter's own exception rather than with the fixed message below.
        String strEnteredDate = dateFormat.format(entereddate);
        try {
            if (isNpa) {
                // NVL(...,' ')=' ' treats a null and a single space alike, so only rows whose
                // marked-off ID is still unset are returned. isNpa picks which column must be
                // unset, NPAMARKEDOFFID or PAMARKEDOFFID.
                sQuery = "SELECT * FROM TLNPADETAILS  "
                        + "WHERE ACCOUNTISN =?  "
                        + "AND ENTEREDDATE =? "
                        + "AND NVL(NPAMARKEDOFFID,' ' )=' '";
            } else {
                sQuery = "SELECT * FROM TLNPADETAILS  "
                        + "WHERE ACCOUNTISN =? "
                        + "AND ENTEREDDATE =? "
                        + "AND  NVL(PAMARKEDOFFID,' ' )=' '";
            }
            // Values are bound by position to the two ? markers, with the ISN first and the date
            // second.
            Object prmValues[] = {new Long(accountIsn), entereddate};
            npaDetRS = getDataMgr().getRowSet(sQuery, prmValues);

            validatorCtlr.valCheckRowSet(npaDetRS);
            return npaDetRS;
        } catch (Exception e) {
            // Every failure in the query or in the row set check, whatever its cause, reaches the
            // caller as this one message.
            throw new Exception("No Account Pending for PA Authorisations");
        }
    }

    public boolean updateNPADet(java.sql.Date entereddate, long accountIsn, String strMarkedBy, boolean isNpa) throws SQLException, Exception {
        int recCount = 0;
        int reConfCount1 = 0;
        int reConfCount2 = 0;
        String strexistNPADate = "";
        String strQuery1 = "";
        String strQuery2 = "";
        String strEnteredDate = dateFormat.format(entereddate);

        // The NPA branch sets NPAsinceDate to the entered date and sets ApplyInterest to 'N', then
        // stamps the marker on the still-unmarked TLNpaDetails row. The other branch clears the
        // date and sets ApplyInterest back to 'Y'.
        if (isNpa) {
            strQuery1 = "Update AccountMaster set NPAsinceDate='" + strEnteredDate + "', ApplyInterest='N' "
                    + " where AccountISN=" + accountIsn + "";

            strQuery2 = "Update TLNpaDetails set NPAmarkedOffID =" + sqlLiteral(strMarkedBy) + " where AccountISN=" + accountIsn + ""
                    + " and EnteredDate='" + strEnteredDate + "' and nvl(NPAmarkedOffID,' ')=' '";
        } else {
            strQuery1 = "Update AccountMaster set NPAsinceDate=NULL, ApplyInterest='Y' "
                    + " where AccountISN=" + accountIsn + "";
        }

        try {
            // The AccountMaster update is always sent first, so if the second statement throws,
            // the first one has already been issued by this method.
            reConfCount1 = dataCtlr.updateRecord(strQuery1);
            if (isNpa) {
                reConfCount2 = dataCtlr.updateRecord(strQuery2);
            } else {
                // This branch has no second statement, so the count is forced to 1 and only the
                // AccountMaster update decides the result.
                reConfCount2 = 1;
            }
        } catch (Exception e) {
            throw new EJBException("Failed To Authorise ");
        }

        if (reConfCount1 == 0 || reConfCount2 == 0) {
            return (false);
        } else {
            return true;
        }
    }

    /**
     * Like the four-argument form, but it also applies the same change to every other account in
     * rsSIAccts, queuing statements by code instead of building SQL text. It returns true when the
     * main account's updates changed rows.
     */
    public boolean updateNPADet(java.sql.Date entereddate, long accountIsn, String strMarkedBy, boolean isNpa, RowSet rsSIAccts) throws SQLException, Exception {
        int reConfCount1[] = new int[0];
        int reConfCount2[] = new int[0];
        int flag = 0;
        Vector vTypes = null;
        Vector vValues = null;
        ArrayList listCodesTranGrp1 = new ArrayList();
        ArrayList listCodesTranGrp2 = new ArrayList();
        ArrayList paramTypes1 = new ArrayList();
        ArrayList paramTypes2 = new ArrayList();
        ArrayList paramValues1 = new ArrayList();
        ArrayList paramValues2 = new ArrayList();


        String strEnteredDate = dateFormat.format(entereddate);

        if (isNpa) {
            vTypes = new Vector();
            vValues = new Vector();

            vTypes.add("Date");
            vTypes.add("String");
            vTypes.add("Long");

            vValues.add(entereddate);
            vValues.add("N");
            vValues.add(new Long(accountIsn));

            listCodesTranGrp1.add(new Integer(10226));
            // listCodesTranGrp1, paramTypes1 and paramValues1 are parallel lists, where entry i of
            // each describes the same statement, so they must always be appended together.
            paramTypes1.add(vTypes);
            paramValues1.add(vValues);


            // Fresh Vector objects are made for each queued statement because the lists keep
            // references, and refilling one Vector would change entries already queued.
            vTypes = new Vector();
            vValues = new Vector();
            vTypes.add("String");
            vTypes.add("Long");
            vTypes.add("Date");
            vValues.add(strMarkedBy);
            vValues.add(new Long(accountIsn));
            vValues.add(entereddate);
            listCodesTranGrp2.add(new Integer(10227));
            paramTypes2.add(vTypes);
            paramValues2.add(vValues);

            // beforeFirst rewinds the row set so every row is read even if it was read earlier.
            // Under JDBC this needs a scrollable row set, and rsSIAccts must not be null in either
            // branch.
            rsSIAccts.beforeFirst();
            while (rsSIAccts.next()) {
                // The row for the main account is skipped so it is not queued a second time.
                if (accountIsn != rsSIAccts.getLong("AccountISN")) {
                    vTypes = new Vector();
                    vValues = new Vector();

                    vTypes.add("Date");
                    vTypes.add("String");
                    vTypes.add("Long");

                    vValues.add(entereddate);
                    vValues.add("N");
                    vValues.add(new Long(rsSIAccts.getLong("AccountISN")));

                    listCodesTranGrp1.add(new Integer(10226));
                    paramTypes1.add(vTypes);
                    paramValues1.add(vValues);

                    vTypes = new Vector();
                    vValues = new Vector();
                    vTypes.add("String");
                    vTypes.add("Long");
                    vTypes.add("Date");
                    vValues.add(strMarkedBy);
                    vValues.add(new Long(rsSIAccts.getLong("AccountISN")));
                    vValues.add(entereddate);
                    listCodesTranGrp2.add(new Integer(10227));
                    paramTypes2.add(vTypes);
                    paramValues2.add(vValues);
                }
            }

        } else {
            vTypes = new Vector();
            vValues = new Vector();

            vTypes.add("String");
            vTypes.add("Long");

            vValues.add("Y");
            vValues.add(new Long(accountIsn));

            listCodesTranGrp1.add(new Integer(10235));
            paramTypes1.add(vTypes);
            paramValues1.add(vValues);


            vTypes = new Vector();
            vValues = new Vector();
            vTypes.add("String");
            vTypes.add("Long");
            vTypes.add("Date");
            vValues.add(strMarkedBy);
            vValues.add(new Long(accountIsn));
            vValues.add(entereddate);
            listCodesTranGrp2.add(new Integer(10297));
            paramTypes2.add(vTypes);
            paramValues2.add(vValues);

            rsSIAccts.beforeFirst();
            while (rsSIAccts.next()) {
                if (accountIsn != rsSIAccts.getLong("AccountISN")) {
                    vTypes = new Vector();
                    vValues = new Vector();

                    vTypes.add("String");
                    vTypes.add("Long");

                    vValues.add("Y");
                    vValues.add(new Long(rsSIAccts.getLong("AccountISN")));

                    listCodesTranGrp1.add(new Integer(10235));
                    paramTypes1.add(vTypes);
                    paramValues1.add(vValues);

                    vTypes = new Vector();
                    vValues = new Vector();
                    vTypes.add("String");
                    vTypes.add("Long");
                    vTypes.add("Date");
                    vValues.add(strMarkedBy);
                    vValues.add(new Long(rsSIAccts.getLong("AccountISN")));
                    vValues.add(entereddate);
                    listCodesTranGrp2.add(new Integer(10297));
                    paramTypes2.add(vTypes);
                    paramValues2.add(vValues);
                }
            }
        }


        // Every first-group update runs before any second-group update. With the main account plus
        // two other rows in rsSIAccts, each group holds three entries, giving six updates in that
        // order. An exception from any of them stops the rest and is replaced by an EJBException,
        // and the statements already sent by this loop are not undone here.
        try {
            reConfCount1 = new int[listCodesTranGrp1.size()];
            reConfCount2 = new int[listCodesTranGrp2.size()];

            for (int indx = 0; indx < listCodesTranGrp1.size(); indx++) {
                reConfCount1[indx] = dataCtlr.updateRecord(((Integer) listCodesTranGrp1.get(indx)).intValue(), (Vector) paramTypes1.get(indx), (Vector) paramValues1.get(indx));
            }
            for (int indx = 0; indx < listCodesTranGrp2.size(); indx++) {
                reConfCount2[indx] = dataCtlr.updateRecord(((Integer) listCodesTranGrp2.get(indx)).intValue(), (Vector) paramTypes2.get(indx), (Vector) paramValues2.get(indx));
            }
        } catch (Exception e) {
            throw new EJBException("Failed To Authorise ");
        }

        // Index 0 of each count array always belongs to the main account, because it is queued
        // before the loop over rsSIAccts. Only those counts decide the result, and the counts for
        // the related accounts are not examined.
        if (isNpa) {
            if (reConfCount1[0] == 0 || reConfCount2[0] == 0) {
                flag = 0;
            } else {
                flag = 1;
            }
        } else {
            // In this branch only the first group's count for the main account matters, so a zero
            // from the second group still gives true.
            if (reConfCount1[0] == 0) {
                flag = 0;
            } else {
                System.out.println("    flag true");
                flag = 1;
            }
        }

        if (flag == 0) {
            return (false);
        } else {
            return true;
        }
    }

    // Like updateNPADet with a RowSet, but the main account is marked with markeddate.
    private boolean authoriseNPADetails(java.sql.Date markeddate, java.sql.Date entereddate, long accountIsn, String strMarkedBy, boolean isNpa, RowSet rsSIAccts) throws SQLException, Exception {

        int reConfCount1[] = new int[0];
        int reConfCount2[] = new int[0];
        int flag = 0;
        Vector vTypes = null;
        Vector vValues = null;
        ArrayList listCodesTranGrp1 = new ArrayList();
        ArrayList listCodesTranGrp2 = new ArrayList();
        ArrayList paramTypes1 = new ArrayList();
        ArrayList paramTypes2 = new ArrayList();
        ArrayList paramValues1 = new ArrayList();
        ArrayList paramValues2 = new ArrayList();


        String strEnteredDate = dateFormat.format(entereddate);

        if (isNpa) {
            vTypes = new Vector();
            vValues = new Vector();

            vTypes.add("Date");
            vTypes.add("String");
            vTypes.add("Long");

            // Only the main account's first-group update takes markeddate. The related accounts
            // below get entereddate, and every second-group update matches on entereddate.
            vValues.add(markeddate);
            vValues.add("N");
            vValues.add(new Long(accountIsn));

            listCodesTranGrp1.add(new Integer(10226));
            paramTypes1.add(vTypes);
            paramValues1.add(vValues);


            vTypes = new Vector();
            vValues = new Vector();
            vTypes.add("String");
            vTypes.add("Long");
            vTypes.add("Date");
            vValues.add(strMarkedBy);
            vValues.add(new Long(accountIsn));
            vValues.add(entereddate);
            listCodesTranGrp2.add(new Integer(10227));
            paramTypes2.add(vTypes);
            paramValues2.add(vValues);

            rsSIAccts.beforeFirst();
            while (rsSIAccts.next()) {
                if (accountIsn != rsSIAccts.getLong("AccountISN")) {
                    vTypes = new Vector();
                    vValues = new Vector();

                    vTypes.add("Date");
                    vTypes.add("String");
                    vTypes.add("Long");

                    vValues.add(entereddate);
                    vValues.add("N");
                    vValues.add(new Long(rsSIAccts.getLong("AccountISN")));

                    listCodesTranGrp1.add(new Integer(10226));
                    paramTypes1.add(vTypes);
                    paramValues1.add(vValues);

                    vTypes = new Vector();
                    vValues = new Vector();
                    vTypes.add("String");
                    vTypes.add("Long");
                    vTypes.add("Date");
                    vValues.add(strMarkedBy);
                    vValues.add(new Long(rsSIAccts.getLong("AccountISN")));
                    vValues.add(entereddate);
                    listCodesTranGrp2.add(new Integer(10227));
                    paramTypes2.add(vTypes);
                    paramValues2.add(vValues);
                }
            }

        } else {
            vTypes = new Vector();
            vValues = new Vector();

            vTypes.add("String");
            vTypes.add("Long");

            vValues.add("Y");
            vValues.add(new Long(accountIsn));

            listCodesTranGrp1.add(new Integer(10235));
            paramTypes1.add(vTypes);
            paramValues1.add(vValues);


            vTypes = new Vector();
            vValues = new Vector();
            vTypes.add("String");
            vTypes.add("Long");
            vTypes.add("Date");
            vValues.add(strMarkedBy);
            vValues.add(new Long(accountIsn));
            vValues.add(entereddate);
            listCodesTranGrp2.add(new Integer(10297));
            paramTypes2.add(vTypes);
            paramValues2.add(vValues);

            rsSIAccts.beforeFirst();
            while (rsSIAccts.next()) {
                if (accountIsn != rsSIAccts.getLong("AccountISN")) {
                    vTypes = new Vector();
                    vValues = new Vector();

                    vTypes.add("String");
                    vTypes.add("Long");

                    vValues.add("Y");
                    vValues.add(new Long(rsSIAccts.getLong("AccountISN")));

                    listCodesTranGrp1.add(new Integer(10235));
                    paramTypes1.add(vTypes);
                    paramValues1.add(vValues);

                    vTypes = new Vector();
                    vValues = new Vector();
                    vTypes.add("String");
                    vTypes.add("Long");
                    vTypes.add("Date");
                    vValues.add(strMarkedBy);
                    vValues.add(new Long(rsSIAccts.getLong("AccountISN")));
                    vValues.add(entereddate);
                    listCodesTranGrp2.add(new Integer(10297));
                    paramTypes2.add(vTypes);
                    paramValues2.add(vValues);
                }
            }
        }


        try {
            reConfCount1 = new int[listCodesTranGrp1.size()];
            reConfCount2 = new int[listCodesTranGrp2.size()];

            for (int indx = 0; indx < listCodesTranGrp1.size(); indx++) {
                reConfCount1[indx] = dataCtlr.updateRecord(((Integer) listCodesTranGrp1.get(indx)).intValue(), (Vector) paramTypes1.get(indx), (Vector) paramValues1.get(indx));
            }
            for (int indx = 0; indx < listCodesTranGrp2.size(); indx++) {
                reConfCount2[indx] = dataCtlr.updateRecord(((Integer) listCodesTranGrp2.get(indx)).intValue(), (Vector) paramTypes2.get(indx), (Vector) paramValues2.get(indx));
            }
        } catch (Exception e) {
            throw new EJBException("Failed To Authorise ");
        }

        if (isNpa) {
            if (reConfCount1[0] == 0 || reConfCount2[0] == 0) {
                flag = 0;
            } else {
                flag = 1;
            }
        } else {
            if (reConfCount1[0] == 0) {
                flag = 0;
            } else {
                System.out.println("    flag true");
                flag = 1;
            }
        }

        if (flag == 0) {
            return (false);
        } else {
            return true;
        }
    }

    public boolean deleteTLNpaDet(long accountisn, String strMarkedBy, java.sql.Date enteredDate, boolean isNpa) throws SQLException, Exception {
        int recCount = 0;
        int updRecCount = 0;
        String strQuery = "";
        String strdEnteredDate = "";

        strdEnteredDate = dateFormat.format(enteredDate);


        // With isNpa the still-unmarked row is deleted. Otherwise the row is kept and stamped with
        // the user, while PAsinceDate is cleared and PAamt is set to 0. In both cases only rows
        // whose marked-off column is still unset are touched, so repeating the call returns false.
        if (isNpa) {
            strQuery = "delete from TLNPAdetails  where AccountISN=" + accountisn + ""
                    + " and EnteredDate='" + strdEnteredDate + "' and nvl(NPAmarkedOffID,' ')=' '";
            try {
                updRecCount = dataCtlr.deleteRecord(strQuery);
            } catch (Exception e) {
                throw new EJBException(" Failed to Delete Record From AuditTrail");
            }
        } else {
            strQuery = "Update TLNpaDetails set PAmarkedoffid=" + sqlLiteral(strMarkedBy) + ", PAsinceDate=NULL, PAamt=0 "
                    + " where AccountISN=" + accountisn + ""
                    + " and EnteredDate='" + strdEnteredDate + "' and nvl(PAmarkedOffID,' ')=' '";
            try {
                updRecCount = dataCtlr.deleteRecord(strQuery);
            } catch (Exception e) {
                throw new EJBException(" Failed to Delete Record From AuditTrail");
            }
        }

        if (updRecCount == 0) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Wraps a value in single quotes and doubles every quote inside, so the database reads it as
     * one SQL string literal. For example, it's becomes 'it''s'. The starting buffer size covers
     * the two outer quotes and grows when quotes are doubled.
     */
    private static String sqlLiteral(String value) {
        // String.valueOf turns a null reference into the text null, so a null argument is written
        // as the quoted word 'null' and never as SQL NULL.
        String text = String.valueOf(value);
        StringBuffer sb = new StringBuffer(text.length() + 2);
        sb.append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\'') {
                sb.append('\'');
            }
            sb.append(c);
        }
        sb.append('\'');
        return sb.toString();
    }

}
