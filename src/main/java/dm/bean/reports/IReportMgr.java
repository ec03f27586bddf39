package dm.bean.reports;

import dm.persist.accounts.AccountKey;
import dm.persist.reports.PrintTemplate;
import dm.persist.reports.ReportFormatGen;
import dm.persist.reports.ReportParamInfo;
import dm.persist.reports.ReportParameters;
import dm.persist.reports.ReportSql;
import dm.persist.reports.TLQueryVoucherHistory;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.HashMap;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * Remote view of the report session bean. Every call crosses RMI, so each can fail with
 * RemoteException, and arguments and results must be serializable.
 */
public interface IReportMgr extends EJBObject {

	/**
	 * Fetches the parameters of the report described by the given info.
	 * 
	 * @param reportParamInfo
	 *            It contains the details of the report
	 * @exception RemoteException
	 */
	public ReportParamInfo fetchReportsParameters(ReportParamInfo reportParamInfo)
		throws RemoteException;

	/**
	 * Generates the report described by the given parameters.
	 * 
	 * @param reportParamUserInfo
	 *            It contains the details of the report to be run
	 * @exception SQLException
	 * @exception RemoteException
	 */
	public void generateReport(ReportParamInfo reportParamUserInfo)
		throws SQLException, RemoteException;

	/**
	 * Fetches the SQL parameters of the given report and type.
	 * 
	 * @exception RemoteException
	 */

	public ReportSql fetchRepSQLParameters(String reportName, String type)
		throws RemoteException;

	/**
	 * Fetches the parameter types defined for the given report.
	 * 
	 * @param reportName
	 *            the report name
	 * @exception RemoteException
	 */

	public ReportParameters[] fetchRepTypeFromRepParam(String reportName)
		throws RemoteException;

	/**
	 * Inserts a report SQL entry.
	 * 
	 * @param reportSqlEntry
	 *            It contains the details of ReportName as well as other Details
	 * @exception RemoteException
	 */

	public void insertRecordsIntoRepSQL(
		ReportSql reportSqlEntry,
		boolean status)
		throws RemoteException;

	/**
	 * Updates a report SQL entry.
	 * 
	 * @param reportSqlEntry
	 *            It contains the details of ReportName as well as other Details
	 * @exception RemoteException
	 */
	public void updateRecordsIntoRepSQL(
		ReportSql reportSqlEntry,
		boolean status)
		throws RemoteException;

	/**
	 * Deletes a report SQL entry.
	 * 
	 * @param reportSql
	 *            It contains the details of ReportName as well as other Details
	 * @exception RemoteException
	 */

	public void deleteRecordsIntoRepSQL(ReportSql reportSql)
		throws RemoteException;

	/**
	 * Fetches a page of the format definitions of the given report.
	 * 
	 * @param reportName
	 *            It contains the details of ReportName
	 * @param sqlType
	 *            Sqltype of DB
	 * @exception RemoteException
	 */

	public ReportFormatGen[] fetchRepFormatGen(
		String reportName,
		String sqlType,
		int startPage,
		int endPage)
		throws RemoteException;

	/**
	 * Gives the total that fetchRepFormatGen pages through for the same reportName and sqlType.
	 * Call it first to size the page range.
	 */
	public int fetchCountRepFormatGen(String reportName, String sqlType)
		throws RemoteException;

	/**
	 * Deletes one format row, chosen by report name, SQL type and column name together.
	 */
	public void deleteRepFormatGen(
		String reportName,
		String sqlType,
		String columnName)
		throws RemoteException;

	public void insertRepFormatGen(
		ReportFormatGen reportFormatGen,
		boolean status)
		throws RemoteException;

	/**
	 * Gives the total behind fetchReportParameters for the same reportName and sqlType, so a
	 * caller can compute startPage and endPage.
	 */
	public int fetchCountReportParameters(String reportName, String sqlType)
		throws RemoteException;

	public ReportParameters[] fetchReportParameters(
		String reportName,
		String sqlType,
		int startPage,
		int endPage)
		throws RemoteException;

	public void insertRepParameters(
		ReportParameters reportParameters,
		boolean status)
		throws RemoteException;

	/**
	 * Deletes one parameter, chosen by report name, SQL type and parameter name.
	 */
	public void deleteRepParameters(
		String reportName,
		String sqlType,
		String paramName)
		throws RemoteException;

	/**
	 * Looks up a single parameter by the same three-part key used by deleteRepParameters.
	 */
	public ReportParameters fetchRepParameters(
		String reportName,
		String sqlType,
		String paramName)
		throws RemoteException;

	public void updateRepParameter(
		ReportParameters reportParameters,
		boolean status)
		throws RemoteException;

	public void updateReportFormatGen(
		ReportFormatGen reportFormatGen,
		boolean status)
		throws RemoteException;

	/**
	 * Cancel the job
	 */
	public void cancelReport(ReportParamInfo reportParamInfo)
		throws RemoteException;

	public ReportSql fetchReportSql(String programId, String paramType)
		throws RemoteException;

	public int insertTemplate(PrintTemplate template) throws RemoteException;

	public int getSequenceNumber() throws RemoteException;

	public PrintTemplate getTemplatePO(String reportName)
		throws RemoteException;
		
		/**
		 * The RowSet is returned across the remote boundary, so it is sent to the caller as a
		 * serialized copy.
		 */
		public RowSet fetchNoticeData(AccountKey accountKey, double minBalance,String branchCode) throws RemoteException;

		/**
		 * instDate is java.sql.Date, not java.util.Date. Callers must convert before passing a
		 * date.
		 */
		public boolean fetchTLQueryVoucherHistory(String module, String instType, Date instDate, long instNo) throws RemoteException;

		public void insertTLQueryVoucherHistory(TLQueryVoucherHistory tLQueryVoucherHistory) throws RemoteException;

		public RowSet fetchReportData() throws RemoteException;

		public String xlsDownload(Object[] oParams, String strSQLQuery, HashMap contentMap) throws RemoteException, Exception;

}
