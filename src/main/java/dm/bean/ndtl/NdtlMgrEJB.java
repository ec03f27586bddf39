/*
 * Bean methods behind the remote INdtlMgr interface. getCRRSLRCalculation runs a fixed sequence of
 * stored procedures for one bank, branch and reporting date. getReportingFridayDate only checks
 * CALENDER_P for rows marked 'R' on or around the given dates. Both reach the database through
 * getDataMgr() inherited from DMBean and turn any SQLException into a DMEjbException carrying a
 * message code.
 */
package dm.bean.ndtl;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.common.DMEjbException;
import dm.common.DMException;
import dm.common.DateUtil;
import dm.common.ExCode;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;

import javax.sql.RowSet;

public class NdtlMgrEJB extends DMBean {

    public void getCRRSLRCalculation(String bankCode, String brCode, Date rptDate, Date frmDate, Date toDate) throws RemoteException,
            DMException {
        // procName is set before each call, so the catch block can name the procedure that failed.
        String procName = "";
        Object[] inParams = { bankCode, brCode, rptDate };
        // Four output types plus three inputs fill the seven placeholders of
        // RPWSP_STMT77_GETBALANCE.
        int[] sqlTypes1 = { Types.DOUBLE, Types.DOUBLE, Types.INTEGER, Types.VARCHAR };
        try {
            procName = "RPWSP_STMT77_GETBALANCE";
            // Only outVal[1], the second output (a DOUBLE), is used later, and it must be non-null
            // because its toString() is parsed into a Double.
            Object[] outVal = getDataMgr().callProcedure("{CALL RPWSP_STMT77_GETBALANCE(?,?,?,?,?,?,?)}", inParams, sqlTypes1)
                    .getOutParamVals();
            // Header and detail rows already stored for this bank, branch and rptDate are removed
            // before TB_CRRSLRU runs.
            deleteCRRSLRDetail(bankCode, brCode, rptDate);
            procName = "TB_CRRSLRU";
            // rptDate is bound twice and the balance from outVal[1] twice; these seven inputs plus
            // one VARCHAR output fill the eight placeholders.
            Object[] inParmsu = { rptDate, rptDate, "O001", bankCode, brCode, new Double(outVal[1].toString()),
                    new Double(outVal[1].toString()) };
            int[] sqlTypesu = { Types.VARCHAR };
            getDataMgr().callProcedure("{CALL TB_CRRSLRU(?,?,?,?,?,?,?,?)}", inParmsu, sqlTypesu);
            procName = "UPDATE_TEST";
            Object[] inParmsTest = { bankCode, frmDate, toDate };
            // The empty type array means UPDATE_TEST registers no output parameters, so all three
            // placeholders are inputs.
            int[] sqlTypesTest = {};
            getDataMgr().callProcedure("{CALL UPDATE_TEST(?,?,?)}", inParmsTest, sqlTypesTest);
        } catch (SQLException e) {
            // The message names the step that failed; for example, it names "TB_CRRSLRU" if that
            // call throws.
            Object object[] = { procName };
            throw new DMEjbException(new ExCode("proc.call.exception", object), e);
        }
    }

    public void getReportingFridayDate(String bankCode, String brCode, Date rptDate, Date frmDate, Date toDate)
            throws RemoteException, DMException {
        // Both counts start at 0, so a null or empty rowset reads as "no matching rows" and leads
        // to the error thrown below.
        int reportingDateCount = 0;
        int rptFriDate = 0;
        // dateFormat is used only to format dates placed in error messages.
        String dateFormat = AppParams.getBankParam(bankCode).getDateFormat();
        Object[] inParams = { bankCode, brCode, rptDate };
        try {
            RowSet rsRptDateCount = getDataMgr().getRowSet(
                    "SELECT COUNT(1)COUNT FROM CALENDER_P WHERE BANK=? AND BRANCH=? AND PROCESSDATE=? AND SPECIALSTATUS = 'R'",
                    inParams);
            // first() is false on an empty result, and then the count stays 0 and the rowset is
            // not closed here.
            if (rsRptDateCount != null && rsRptDateCount.first()) {
                reportingDateCount = rsRptDateCount.getInt("COUNT");
                rsRptDateCount.close();
            }

            // rptDate itself must be marked 'R' for this bank and branch.
            if (reportingDateCount == 0) {
                throw new DMEjbException(new ExCode("reporting.fridy.not.set"));
            }
            // Reporting Fridays set after the reporting date
            RowSet rsRptFriDateCount = getDataMgr().getRowSet(
                    "SELECT COUNT(1)COUNT FROM CALENDER_P WHERE BANK=? AND BRANCH=? AND PROCESSDATE>? AND SPECIALSTATUS = 'R'",
                    inParams);
            if (rsRptFriDateCount != null && rsRptFriDateCount.first()) {
                rptFriDate = rsRptFriDateCount.getInt("COUNT");
                rsRptFriDateCount.close();
            }
            // At least three 'R' dates must follow rptDate; for example, two later rows fail with
            // next.reporting.fridy.not.set.
            if (rptFriDate < 3) {
                throw new DMEjbException(new ExCode("next.reporting.fridy.not.set"));
            }
            int frmRptDateCnt = 0;
            // The date checked is frmDate shifted by -1 through DateUtil.addDate, not frmDate
            // itself.
            Object[] inParm = { bankCode, brCode, DateUtil.addDate(frmDate, -1) };
            RowSet rsfrmRpt = getDataMgr().getRowSet(
                    "SELECT COUNT(1)COUNT FROM CALENDER_P WHERE BANK=? AND BRANCH=? AND PROCESSDATE=? AND SPECIALSTATUS = 'R'",
                    inParm);
            if (rsfrmRpt != null && rsfrmRpt.first()) {
                frmRptDateCnt = rsfrmRpt.getInt("COUNT");
                rsfrmRpt.close();
            }

            if (frmRptDateCnt == 0) {
                // The message shows the same shifted date that was checked, formatted with the
                // bank's dateFormat.
                Object[] objects = { DateUtil.formatDate(DateUtil.addDate(frmDate, -1), dateFormat) };
                throw new DMEjbException(new ExCode("reporting.fridy.for.rpt.from.date.not.set", objects));
            }

            int toRptDateCnt = 0;
            // Unlike the from side, toDate is checked unshifted.
            Object[] inParamst = { bankCode, brCode, toDate };
            RowSet rsToRpt = getDataMgr().getRowSet(
                    "SELECT COUNT(1)COUNT FROM CALENDER_P WHERE BANK=? AND BRANCH=? AND PROCESSDATE=? AND SPECIALSTATUS = 'R'",
                    inParamst);
            if (rsToRpt != null && rsToRpt.first()) {
                toRptDateCnt = rsToRpt.getInt("COUNT");
                rsToRpt.close();
            }

            if (toRptDateCnt == 0) {
                Object[] objects = { DateUtil.formatDate(toDate, dateFormat) };
                throw new DMEjbException(new ExCode("reporting.fridy.for.rpt.to.date.not.set", objects));
            }
        } catch (SQLException e) {
            // Every SQL failure in this method reports the same fixed table name, whichever query
            // failed.
            Object object[] = { "SHARE_PARAMETER_FILE" };
            throw new DMEjbException(new ExCode("error.fetch.table", object), e);
        }

    }

    /**
     * Header rows are deleted before detail rows, and both deletes match BANK, BRANCH and
     * FRIDAY_DATE against the same bank, branch and rptDate.
     */
    public void deleteCRRSLRDetail(String bankCode, String brCode, Date rptDate) throws RemoteException {

        // One parameter array serves both deletes, so both remove rows for the same bank, branch
        // and date.
        Object[] inParams = { bankCode, brCode, rptDate };
        try {
            getDataMgr().deleteRecord("DELETE FROM CRRSLR_HEADER WHERE BANK = ? AND BRANCH = ? AND FRIDAY_DATE = ?", inParams);
            getDataMgr().deleteRecord("DELETE FROM CRRSLR_DETAILS WHERE BANK = ? AND BRANCH = ? AND FRIDAY_DATE = ?", inParams);
        } catch (SQLException e) {
            // The message names CRRSLR_HEADER even when the CRRSLR_DETAILS delete is the one that
            // throws.
            Object object[] = { "CRRSLR_HEADER" };
            throw new DMEjbException(new ExCode("error.del.table", object), e);
        }

    }
}
