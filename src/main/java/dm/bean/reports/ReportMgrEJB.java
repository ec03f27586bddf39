/*
 * Serves report definitions and runs reports from them. Lookups build an example object with key
 * fields set and ask the data manager for one matching row, a list, a row count or a page of rows;
 * insert, update and delete methods maintain the definition tables and count rows first to keep
 * keys unique. generateReport is the main path: it maps the stored report type to N, G or S, looks
 * up the procedure and parameter names for that type, and converts user inputs into typed
 * arguments. It then calls the procedure, reloads the definition, checks date inputs and hands the
 * returned title and row sets to a printer. Persistent classes are resolved by name on first use
 * and kept in static Class fields that every instance shares.
 */
package dm.bean.reports;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMExcelSheet;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.IObservable;
import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.admin.LockTable;
import dm.persist.common.BankParam;
import dm.persist.common.BranchParam;
import dm.persist.common.SPInfo;
import dm.persist.reports.PrintTemplate;
import dm.persist.reports.ReportCombineTitle;
import dm.persist.reports.ReportFormatGen;
import dm.persist.reports.ReportInputLabel;
import dm.persist.reports.ReportParamInfo;
import dm.persist.reports.ReportParameters;
import dm.persist.reports.ReportSql;
import dm.persist.reports.ReportTypes;
import dm.persist.reports.ReportUserSql;
import dm.persist.reports.TLQueryVoucherHistory;

import java.rmi.RemoteException;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.sql.RowSet;

import oracle.jdbc.OracleTypes;

import unnamed.ReportPrinter2;
import unnamed.ReportTableBuilder;
import unnamed.LockTableMonitor;
import unnamed.AbstractReportLayout;

/**
 * Data access goes through the inherited getDataMgr and logging through logInfo and logDebug.
 * Nearly every failure is rethrown as DMEjbException with a message key and an argument array, and
 * the caught SQLException is attached as the cause where one is passed.
 */
public class ReportMgrEJB extends DMBean {

	/**
	 * To fetch the Details from different tables as per the report name.
	 * @param ReportParamInfo object
	 * @return REPORTPARAMINFO records
	 * @throws RemoteException
	 */
	public ReportParamInfo fetchReportsParameters(ReportParamInfo reportParamInfo) throws RemoteException {
		// Only in build-query mode does an empty report name stop early, returning the object
		// unchanged without reading any table. In the other mode an empty name goes on to the
		// REPSQL lookup, which throws report.is.undefined when no row matches.
		if (reportParamInfo.isBuildQuery() && reportParamInfo.getReportName().equals("")) {
			// report name has not been selected
			return reportParamInfo;
		}
		// Exactly one of the two SQL holders is filled: REPUSERSQL in build-query mode, REPSQL
		// otherwise. The other holder keeps whatever value the caller sent.
		if (reportParamInfo.isBuildQuery()) {
			// Fetch REPORTUSERSQL table records
			ReportUserSql reportUserSql = fetchReportUserSql(reportParamInfo.getBankCode(), reportParamInfo.getReportName());
			reportParamInfo.setReportUserSql(reportUserSql);
		} else {
			// Fetch REPSQL table records
			ReportSql reportSql = fetchReportSql(reportParamInfo.getBankCode(), reportParamInfo.getReportName());
			reportParamInfo.setReportSql(reportSql);
		}
		// Fetch REPINPUTLABEL table records
		ReportInputLabel[] reportInputLabels = fetchInputLabels(reportParamInfo.getBankCode(), reportParamInfo.getReportName());
		// Labels are set only when the list call gives a non-null array, so a null result leaves
		// any labels already on the object in place.
		if (reportInputLabels != null)
			reportParamInfo.setReportInputLabel(reportInputLabels);
		return reportParamInfo;
	}

	/**
	 * To fetch the record from REPUSERSQL table
	 * @param report_bank to fetch records for that bank
	 * @param report_name to fetch records for that report
	 * @return REPUSERSQL record
	 * @throws RemoteException
	 */
	public static Class userSqlClass;

	/**
	 * Looks up the single REPUSERSQL row for a bank and report name. A missing row and an
	 * SQLException both become DMEjbException naming REPUSERSQL, so a caller gets a record or an
	 * exception, never null.
	 */
	private ReportUserSql fetchReportUserSql(String report_bank, String report_name) throws RemoteException {
		QueryByExample query = new QueryByExample();
		// The ternary loads the class by name only while the static field is still null and stores
		// it, so later calls reuse the same Class object; every fetch of a given persistent type
		// uses this pattern.
		ReportUserSql report = (ReportUserSql) query
				.makeExamplePO(userSqlClass == null ? (userSqlClass = loadClass("dm.persist.reports.ReportUserSql")) : userSqlClass);
		Object reportUserSql = null;
		report.setReportBank(report_bank);
		report.setReportName(report_name);
		Object[] tableName = { "REPUSERSQL" };
		try {
			reportUserSql = (ReportUserSql) getDataMgr().getPO(query);
			if (reportUserSql == null) {
				throw new DMEjbException(new ExCode("no.recs.in.table", tableName));
			}
		} catch (SQLException sqlException) {
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return (ReportUserSql) reportUserSql;
	}

	/**
	 * To fetch the records from REPSQL table
	 * @param report_bank to fetch records for that bank 
	 * @param report_name to fetch records for that report
	 * @return REPSQL records
	 * @throws RemoteException
	 */
	public static Class reportSqlClass;

	/**
	 * Looks up the REPSQL definition for a bank and report name. generateReport reaches it twice,
	 * once through getReportSqlWithFooter, and a missing row throws report.is.undefined instead of
	 * returning null.
	 */
	public ReportSql fetchReportSql(String report_bank, String report_name) throws RemoteException {
		QueryByExample query = new QueryByExample();
		ReportSql report = (ReportSql) query.makeExamplePO(
				reportSqlClass == null ? (reportSqlClass = loadClass("dm.persist.reports.ReportSql")) : reportSqlClass);
		Object reportSqlRecord = null;
		report.setReportBank(report_bank);
		report.setReportName(report_name);
		// The report name, not a table name, is the message argument, so both the not-found and
		// the fetch error name the report.
		Object[] tableName = { report_name };
		try {
			reportSqlRecord = (ReportSql) getDataMgr().getPO(query);
			if (reportSqlRecord == null) {
				throw new DMEjbException(new ExCode("report.is.undefined", tableName));
			}
		} catch (SQLException sqlException) {
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return (ReportSql) reportSqlRecord;
	}

	/**
	 * To fetch records from REPINPUTLABEL table
	 * @param report_bank to fetch records for that bank
	 * @param report_name to fetch records for that report
	 * @return REPINPUTLABEL records
	 * @throws RemoteException
	 */
	public static Class inputLabelClass;

	/**
	 * Returns the input labels for a report ordered by their serial number. Only the
	 * parameter-name and label columns are requested, and unlike the single-row lookups an empty
	 * result does not raise an error here.
	 */
	private ReportInputLabel[] fetchInputLabels(String report_bank, String report_name) throws RemoteException {
		QueryByExample query = new QueryByExample();
		ReportInputLabel reportInputLabels = (ReportInputLabel) query.makeExamplePO(inputLabelClass == null
				? (inputLabelClass = loadClass("dm.persist.reports.ReportInputLabel")) : inputLabelClass);
		Object[] reportInputLabelRecord = null;
		// getDbColumnFor maps a property name to its database column, so the order-by and select
		// lists use column names rather than property names.
		String[] orderby = { reportInputLabels.getDbColumnFor("ReportSerialNo") };
		query.setOrderByFields(orderby);
		reportInputLabels.setReportBank(report_bank);
		reportInputLabels.setReportName(report_name);
		String[] reportInputFields = {
				reportInputLabels.getDbColumnFor("ReportParameter"),reportInputLabels.getDbColumnFor("ReportInplabel") };
		query.setSelectFields(reportInputFields);
		try {
			reportInputLabelRecord = (ReportInputLabel[]) getDataMgr().getPOList(query);
		} catch (SQLException sqlException) {
			Object[] tableName = { "REPINPUTLABEL" };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return (ReportInputLabel[]) reportInputLabelRecord;
	}

	/**
	 * To Generate Report according to the report type selected
	 * @param reportParamInfo
	 * @throws SQLException, RemoteException
	 */
	public void generateReport(ReportParamInfo reportParamInfo) throws SQLException, RemoteException {
		// Runs one report end to end: classify the type, build the call and its arguments, execute
		// the procedure, reload the definition and its format columns, check dates, attach
		// parameters and titles, and print. The three time spans are measured separately and
		// logged at the end.
		Object[] reports = null;
		long startMainProcedure = System.currentTimeMillis();
		long endMainProcedure, startAccessingRepSQL,endMainSQL,startJavaPrinting,endPrinting;

		// The stored type is reduced to the key used in REPORTTYPES; the raw stored type is still
		// used later for the REPPARAMETERS lookup and for choosing the printer.
		String reportType = classifyReportType(reportParamInfo.getReportSql().getReportType());

		// fetchReportTypes throws when the classified type has no REPORTTYPES row, so the
		// procedure name, parameter list and ref-cursor flag used below are always read from a
		// real record.
		ReportTypes reportTypes = fetchReportTypes(reportType);
		boolean isReportRefCursor = reportTypes.isReportRefCursor();

		// For reports that do not return a ref cursor, a placeholder in the stored SQL requires a
		// USING parameter list; the check fails before any procedure call.
		checkUsingParameter(isReportRefCursor, reportParamInfo.getReportSql().getReportSqlText(),
				reportParamInfo.getReportSql().getUsingparameter());

		// Produces one value per name in the type's comma-separated parameter list, in the same
		// order, so each value lines up with the leading placeholders that buildCallSql writes.
		Object[] arguments = buildProcedureArgs(reportTypes.getReportParameters(),
				reportParamInfo.getReportSql().getReportInpParameter(), reportParamInfo.getInParamsValues(),
				reportParamInfo.getBankCode(), reportParamInfo.getBranchCode(), reportParamInfo.getReportName());
		String procName = buildCallSql(reportTypes.getProcedureName(), reportTypes.getReportParameters(), reportType);

		// ref cursor type code for the result out parameters, VARCHAR otherwise
		int outParamType = OracleTypes.CURSOR;
		if (!isReportRefCursor)
			outParamType = Types.VARCHAR;

		// Every call has two leading VARCHAR out values; type S adds three result slots (rows,
		// header, footer) and the other types one. The array length must equal the trailing
		// placeholders buildCallSql appends, 5 for S and 3 otherwise, and printReport reads the
		// slots by index 0, 2, 3 and 4.
		int[] outTypes = null;
		if (reportType.equalsIgnoreCase("S")) {
			outTypes = new int[5];
			outTypes[0] = Types.VARCHAR;
			outTypes[1] = Types.VARCHAR;
			outTypes[2] = outParamType;
			outTypes[3] = outParamType;
			outTypes[4] = outParamType;
		} else {
			outTypes = (new int[] { Types.VARCHAR, Types.VARCHAR, outParamType });
		}

		// Ref-cursor procedures get only their arguments; otherwise the value lists built from the
		// USING parameter are passed as an extra argument to the data manager.
		if (isReportRefCursor) {
			reports = getDataMgr().callReportProcedure(procName, arguments, outTypes);
			 
		} else {
			ArrayList reportInputParams = buildParamLists(reportParamInfo.getReportSql().getUsingparameter(),
					reportParamInfo.getInParamsValues(), reportParamInfo.getReportSql().getReportInpParameter(),
					reportParamInfo.getBankCode(), reportParamInfo.getBranchCode(), reportParamInfo.getDateFormat());

			reports = getDataMgr().callReportProcedure(procName, arguments, outTypes, reportInputParams);
		}
		// Elapsed milliseconds: a start of 1000 and a current time of 1350 give 350 for the
		// procedure step.
		endMainProcedure=System.currentTimeMillis()-startMainProcedure;
		
		startAccessingRepSQL=System.currentTimeMillis();
		// REPSQL is read again, and the extra footer from the caller's current ReportSql is
		// appended before that object is replaced, so printing sees the fresh definition plus the
		// footer. Swapping these two steps would lose the extra footer.
		ReportSql reportSql = getReportSqlWithFooter(reportParamInfo);
		reportParamInfo.setReportSql(reportSql);
		reportParamInfo.setReportFormatGen(fetchFormatGens(reportSql.getReportReferenceTable(),
				reportParamInfo.getBankCode(), reportParamInfo.getReportName()));
		// One year is the default range limit when no REPPARAMETERS row supplies another value.
		int reportNumYears = 1; //REPNUMYEARS
		// The key uses the raw stored type, for example GS, not the classified G, because
		// REPPARAMETERS rows are kept per stored type.
		ReportParameters reportParameters = fetchReportParametersByKey(reportParamInfo.getBankCode(),
				reportParamInfo.getBranchCode(), reportParamInfo.getReportSql().getReportType());
		if (reportParameters != null) {
			reportNumYears = reportParameters.getReportNumYears();
			String branchName = reportParamInfo.getBankBranchName();
			if (branchName != null)
				reportParameters.setReportHeader1(branchName);
		}
		// Input Date Validations
		String[] inputParamsValues = reportParamInfo.getInParamsValues();
		// Date inputs are checked here, after the procedure has run, against the year limit from
		// REPPARAMETERS; a bad range throws before anything is printed.
		checkDateInputs(reportParamInfo.getReportSql().getReportInpParameter(), inputParamsValues, reportNumYears,
				reportParamInfo.getDateFormat(),
				AppParams.getBankParam(reportParamInfo.getBankCode()).getDisplayDateFormat());

		reportParamInfo.setReportParameters(reportParameters);
		reportParamInfo.setReportCombineTitle(
				fetchCombineTitles(reportParamInfo.getBankCode(), reportParamInfo.getReportSql().getReportName()));
		// A positive per-page count in REPSQL overrides the one from REPPARAMETERS; zero or
		// negative keeps the parameter value.
		if (reportSql.getReportPerPageRecord() > 0) {
			reportParameters.setReportPerPageRecord(reportSql.getReportPerPageRecord());
		}
		
		// Second timing span: definition, format and parameter reads after the procedure call.
		endMainSQL=System.currentTimeMillis()-startAccessingRepSQL;
		startJavaPrinting=System.currentTimeMillis();
		// call the Printing Hub
		printReport(reports, reportParamInfo, reportType);
		endPrinting=System.currentTimeMillis()-startJavaPrinting;
		logInfo("Time taken by Procedure "+endMainProcedure);
		logInfo("Time taken for REPSQL and REPFORMATGEN "+endMainSQL);
		logInfo("Time taken by Java "+endPrinting);
		logInfo("Total time taken "+(System.currentTimeMillis()-startMainProcedure));
	}

	/**
	 * Maps stored types, ignoring case, to the three procedure families: G, GS, P, O, B give G; V,
	 * S, H, D, PB, NL, NP, NS give S; anything else, including an empty string, gives N. Example:
	 * pb gives S and X gives N.
	 */
	private String classifyReportType(String reportType) {
		if (reportType.equalsIgnoreCase("G") || reportType.equalsIgnoreCase("GS") || reportType.equalsIgnoreCase("P")
				|| reportType.equalsIgnoreCase("O") || reportType.equalsIgnoreCase("B")) {
			reportType = "G";
		} else if (reportType.equalsIgnoreCase("V") || reportType.equalsIgnoreCase("S")
				|| reportType.equalsIgnoreCase("H") || reportType.equalsIgnoreCase("D") || reportType.equalsIgnoreCase("PB")
				|| reportType.equalsIgnoreCase("NL") || reportType.equalsIgnoreCase("NP")
				|| reportType.equalsIgnoreCase("NS")) {
			reportType = "S";
		} else {
			reportType = "N";
		}
		return reportType;
	}

	/**
	 * To fetch records from REPORTTYPES table
	 * @param reportType
	 * @return REPORTTYPES records
	 * @throws RemoteException
	 */
	public static Class reportTypesClass;

	/**
	 * Reads the one REPORTTYPES row for a classified type, which supplies the procedure name, its
	 * parameter names and the ref-cursor flag; a missing row throws no.recs.in.table.
	 */
	private ReportTypes fetchReportTypes(String reportType) throws RemoteException {
		QueryByExample query = new QueryByExample();
		ReportTypes reportTypes = (ReportTypes) query.makeExamplePO(reportTypesClass == null
				? (reportTypesClass = loadClass("dm.persist.reports.ReportTypes")) : reportTypesClass);
		Object reportTypeRecords = null;
		reportTypes.setReportType(reportType);
		Object[] tableName = { "REPORTTYPES" };
		try {
			reportTypeRecords = (ReportTypes) getDataMgr().getPO(query);
			if (reportTypeRecords == null) {
				throw new DMEjbException(new ExCode("no.recs.in.table", tableName));
			}
		} catch (SQLException sqlException) {
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return (ReportTypes) reportTypeRecords;
	}

	/**
	 * To perform Input Date Validations
	 * @param reportInpParameter for getting input parameters names
	 * @param inputParamsValues @param numberOfyears
	 * @throws DMEjbException
	 */
	private boolean checkDateInputs(String reportInpParameter, String inputParamsValues[], int numberOfyears,
			String dateFormat, String displayDateFormat) throws DMEjbException {
		// Collects the values of inputs whose names contain date, ignoring case, in input order,
		// reformatted with DateUtil.getFormattedDate. Values are matched to names by position, so
		// the values array must be at least as long as the name list. Example:
		// strFromDate,strToDate,strBranch yields two dates and triggers the range check; three
		// date inputs get only the emptiness check.
		String[] dateInputArray = null;
		int j = 0;
		// No declared inputs means there is nothing to validate.
		if (reportInpParameter == null || reportInpParameter.trim().equalsIgnoreCase("")) {
			return true;
		}
		String[] inputParams = reportInpParameter.split(",");
		dateInputArray = new String[inputParams.length];
		for (int i = 0; i < inputParams.length; i++) {
			// Values are lowercased before formatting, so month names in any case reach DateUtil
			// the same way.
			if (inputParams[i].trim().toLowerCase().indexOf("date") > -1) {
				dateInputArray[j] = DateUtil.getFormattedDate(inputParamsValues[i].toLowerCase(), dateFormat,
						displayDateFormat);
				j++;
			}
		}
		// A zero or negative limit from REPPARAMETERS is treated as one year.
		if (numberOfyears <= 0) {
			numberOfyears = 1;
		}
		// checks for dates are empty
		checkDateNotEmpty(j, dateInputArray);
		// checks for date range
		if (j == 2) {
			checkDateRange(dateInputArray, dateFormat, numberOfyears);
		}
		return true;
	}

	/**
	 * Only the first collected date is tested, and only when it is non-null; a blank or
	 * whitespace-only value throws date.not.available, while null passes.
	 */
	private boolean checkDateNotEmpty(int length, String[] dateInputArray) {
		if (length > 0) {
			if (dateInputArray[0] != null) {
				if (dateInputArray[0].trim().equalsIgnoreCase("")) {
					throw new DMEjbException(new ExCode("date.not.available"));
				}
			}
		}
		return true;
	}

	/**
	 * The first date is the start and the second the end, both parsed with the internal date
	 * format. A start after the end throws; equal dates pass. Example with a limit of 1: a
	 * diffYears result of 2 throws with 1 as the message argument, while 1 passes.
	 */
	private boolean checkDateRange(String dateInputArray[], String dateFormat, int numberOfyears) {
		java.sql.Date fromDate = DateUtil.parseSqlDate(dateInputArray[0], dateFormat);
		java.sql.Date toDate = DateUtil.parseSqlDate(dateInputArray[1], dateFormat);
		int yearDiff = DateUtil.diffYears(fromDate, toDate);
		if (fromDate.after(toDate)) {
			throw new DMEjbException(new ExCode("fromdate.should.be.greater.than.current.date"));
		} else if (yearDiff > numberOfyears) {
			Object[] numOfyears = { new Integer(numberOfyears) };
			throw new DMEjbException(
					new ExCode("difference.between.fromdate.and.todate.should.not.be.greater", numOfyears));
		}
		return true;
	}

	/**
	 * Applies only to non-cursor reports: when the stored SQL text contains a question mark and
	 * the USING list is null or blank, define.usingparam is thrown.
	 */
	private void checkUsingParameter(boolean isReportRefCursor, String reportSqlText, String usingParameter)
			throws DMEjbException {
		if (!isReportRefCursor) {
			if (reportSqlText.indexOf("?") > -1) {
				if (usingParameter == null || usingParameter.trim().equals("")) {
					throw new DMEjbException(new ExCode("define.usingparam"));
				}
			}
		}
	}

	/**
	 * Builds typed procedure arguments. Each procedure parameter name is looked up among the user
	 * input names; its prefix picks the conversion. Names without a user value fall back to values
	 * known from the request or the branch; any other name stays null in its slot.
	 */
	private Object[] buildProcedureArgs(String procParameters, String reportInpParameter, String[] inputParamsValues,
										String strbank, String strbranch, String reportName) {
		BranchParam branchParam = AppParams.getBranchParam(strbank, strbranch);
		BankParam bankParam = AppParams.getBankParam(strbank);

		Object loValue = null;
		String[] procParametersArray = procParameters.split(",");
		Object[] obj = new Object[procParametersArray.length];
		String[] inputParams = null;
		// A non-empty input list is split by commas. When it is empty, the two other branches
		// reduce to report-name checks: REP_FOR_GOLD uses a fixed three-name list and
		// TLQURYVCHRPRINT a fixed five-name list, matched by position against the values; any
		// other report leaves the list null, so every lookup yields null.
		if (reportInpParameter != null && !reportInpParameter.equals("")) {
			inputParams = reportInpParameter.split(",");
		} else if (reportInpParameter != null && !reportInpParameter.equals("")
				|| reportName.equalsIgnoreCase("REP_FOR_GOLD")) {
			inputParams = "strModule,strScheme,strAccountNo".split(",");
		} else if (reportInpParameter != null && !reportInpParameter.equals("")
				|| reportName.equalsIgnoreCase("TLQURYVCHRPRINT")) {
			inputParams = "strinstseries,strfromamt,strtoamt,strinstamt,strinstrumentno".split(",");
		}

		for (int i = 0; i < procParametersArray.length; i++) {
			loValue = null;
			// The raw name is passed for lookup, while the trimmed, lowercased form drives the
			// prefix tests below.
			String val = lookupMappedValue(procParametersArray[i], inputParams, inputParamsValues);
			String procParameter = procParametersArray[i].trim().toLowerCase();
			// dat names become SQL dates through the bank's display and internal formats, lng
			// names a Long, dbl names a Double; a non-numeric value makes the constructor throw
			// NumberFormatException, which is not caught here. A name with some other prefix and a
			// value stays null.
			if (val != null) { // if we have the input
			// convert to the data type specified for the name of argument
				if (procParameter.startsWith("dat")) { // handle it as a date
					String formattedDate = DateUtil.getFormattedDate(val, bankParam.getDateFormat(),
							bankParam.getDisplayDateFormat());
					loValue = DateUtil.parseSqlDate(formattedDate, bankParam.getDateFormat());
				} else if (procParameter.startsWith("lng")) { // handle it as
					loValue = new Long(val); // a long
				} else if (procParameter.startsWith("dbl")) { // handle it as
					loValue = new Double(val); // a double
				} else if (procParameter.startsWith("str") && procParameter.equalsIgnoreCase("straccountno")) {
					if (!val.equalsIgnoreCase("ALL")) {
						val = TextUtil.doPadding(val, bankParam.getAcctNoPadding().trim(),
								bankParam.getTotalLengthOfAcctNo());
					} // if (!val.equalsIgnoreCase("ALL"))
					loValue = val;
				} else if (procParameter.startsWith("str")) { // Make it an
					loValue = val.toUpperCase(); // upper-case string
				}
			} // if val != null end
			else {
				// we do not have values supplied for these parameters (or a
				// method should be included below)
				if (procParameter.equalsIgnoreCase("strbank")) { // we already
					// Without user input, strbank, strbranch and strrepname take the request's
					// bank, branch and report name in upper case, and any dat parameter takes the
					// branch's current day.
					loValue = strbank.toUpperCase(); // know the value
				} else if (procParameter.equalsIgnoreCase("strbranch")) {
					loValue = strbranch.toUpperCase();
				} else if (procParameter.startsWith("dat")) { // use branch
					loValue = branchParam.getCurrentDay(); // current day
				} else if (procParameter.equalsIgnoreCase("strrepname")) {
					loValue = reportName.toUpperCase();
				}
			} // we do not have the value
			// obj[i] stays aligned with procParametersArray[i], which keeps each value on its
			// placeholder position.
			obj[i] = loValue;
		} // for i
		return obj;
	}

	/**
	 * Returns the value whose input name equals the trimmed lookup name, ignoring case; with
	 * duplicate names the last match wins. Input names are not trimmed, so one written after a
	 * comma and a space does not match, and a null name list returns null.
	 */
	private String lookupMappedValue(String lookupName, String[] inputParams, String[] inputParamsValues) {
		String val = null;
		if (inputParams == null)
			return val;
		for (int i = 0; i < inputParams.length; i++) {
			if (lookupName.trim().equalsIgnoreCase(inputParams[i])) {
				val = inputParamsValues[i];
			}
		}
		return val;
	}

	/**
	 * Builds the JDBC escape call: one placeholder per procedure parameter, then the out slots.
	 * Example: parameters strbank,strbranch,datfrom with type G and no stored name give a call to
	 * RDMSP_REPORT_GROUP with 3 plus 3 placeholders, six in all.
	 */
	private String buildCallSql(String defaultProcedureName, String reportFieldProcedureParams, String sqlReportType) {
		String[] spParams = reportFieldProcedureParams.split(",");
		StringBuffer callString = new StringBuffer();

		String procName = defaultProcedureName;

		// A default procedure is used only when REPORTTYPES gives a null or empty name, chosen by
		// the classified type.
		if (procName == null || procName.equalsIgnoreCase("")) {
			if (sqlReportType.equalsIgnoreCase("N")) {
				procName = "RDMSP_REPORT_NORMAL";
			} else if (sqlReportType.equalsIgnoreCase("G")) {
				procName = "RDMSP_REPORT_GROUP";
			} else if (sqlReportType.equalsIgnoreCase("S")) {
				procName = "RDMSP_REPORT_SUBREPORT";
			}
		}

		for (int i = 0; i < spParams.length; i++) {
			callString.append("?,");
		}

		if (sqlReportType.equalsIgnoreCase("S")) {
			callString.append("?,?,?,?,?");
		} else {
			callString.append("?,?,?");
		}

		return ("{call " + procName + "(" + callString.toString() + ")}");
	}

	/**
	 * Turns the USING list into bind-value lists for non-cursor reports: one inner list per group
	 * separated by #, so several SQL statements can each get their own values. A null USING list
	 * returns null rather than an empty list.
	 */
	private ArrayList buildParamLists(String usingParameters, String[] inputParamsValues, String reportInpParameter,
			String bank, String branch, String dateFormat) {

		ArrayList alParams = null;
		Object putTheDateParameter = null;
		HashMap userDefinedinputparameters = new HashMap();
		String[] inputParameters = null;

		if (reportInpParameter != null && !reportInpParameter.equalsIgnoreCase("")) {
			inputParameters = reportInpParameter.split(",");
			for (int i = 0; i < inputParameters.length; i++) {
				// Keys are trimmed and lowercased and values are taken by position from the input
				// values; a repeated name keeps the last value.
				userDefinedinputparameters.put(inputParameters[i].trim().toLowerCase(), inputParamsValues[i]);
			} // for()
		}

		if (usingParameters != null) {
			alParams = new ArrayList();
			// The check pairs with the split on # below; without a separator the whole string
			// forms a single group.
			if (usingParameters.indexOf(35) > -1) {// we have more than one set of parameters
				String[] parameters = usingParameters.split("#");
				for (int i = 0; i < parameters.length; i++) {
					ArrayList alTempContainer = new ArrayList();
					String[] parameterElements = parameters[i].trim().split(",");
					for (int j = 0; j < parameterElements.length; j++) {
						String theElement = parameterElements[j].trim().toLowerCase();
						// Resolution order per element: an input whose name contains dat becomes a
						// parsed SQL date, any other input its raw string, then names containing
						// bank or branch take the request values. An element matching none is
						// skipped, so that group list gets shorter. Example:
						// strbank,strfromdate#strbranch gives [bank, date] and [branch].
						if (userDefinedinputparameters.containsKey(theElement)
								&& theElement.indexOf("dat") > -1) {
							putTheDateParameter = DateUtil.parseSqlDate(
									(String) userDefinedinputparameters.get(theElement), dateFormat);
							alTempContainer.add(putTheDateParameter);
						} else if (userDefinedinputparameters.containsKey(theElement)) {
							alTempContainer.add(userDefinedinputparameters.get(theElement));
						} else if (theElement.indexOf("bank") > -1) {
							alTempContainer.add(bank);
						} else if (theElement.indexOf("branch") > -1) {
							alTempContainer.add(branch);
						} // if
					} // for (int j=0; j<parameterElements.length; j++)

					alParams.add(alTempContainer);
				} // for (int i=0; i<parameters.length; i++)
			} else {
				ArrayList alTempContainer = new ArrayList();
				String[] parameterElements = usingParameters.split(",");
				for (int i = 0; i < parameterElements.length; i++) {
					String theElement = parameterElements[i].trim().toLowerCase();
					if (userDefinedinputparameters.containsKey(theElement)
							&& theElement.indexOf("dat") > -1) {
						putTheDateParameter = DateUtil
								.parseSqlDate((String) userDefinedinputparameters.get(theElement), dateFormat);
						alTempContainer.add(putTheDateParameter);
					} else if (userDefinedinputparameters.containsKey(theElement)) {
						alTempContainer.add(userDefinedinputparameters.get(theElement));
					} else if (theElement.indexOf("bank") > -1) {
						alTempContainer.add(bank);
					} else if (theElement.indexOf("branch") > -1) {
						alTempContainer.add(branch);
					}

				} // for (int i=0; i<parameterElements.length; i++)
				alParams.add(alTempContainer);
			} // if (usingParameters.indexOf(35)> -1)
		} // if (usingParameters != null)

		return alParams;
	}

	/**
	 * To fetch records from REPFORMATGEN table
	 * @param reportReferenceTable
	 * @param ReportBank @param ReportName
	 * @return REPFORMATGEN records
	 * @throws RemoteException
	 */
	public static Class formatGenClass;

	/**
	 * Reads the report's format columns in column serial order, requesting only name, format,
	 * alignment, text size and both margins; an SQLException becomes a REPFORMATGEN fetch error.
	 */
	private ReportFormatGen[] fetchFormatGens(String reportReferenceTable, String ReportBank, String ReportName)
			throws RemoteException {
		Object[] reportFormatGen = null;
		QueryByExample queryByExample = new QueryByExample();
		ReportFormatGen reportFormatGen2 = (ReportFormatGen) queryByExample.makeExamplePO(formatGenClass == null
				? (formatGenClass = loadClass("dm.persist.reports.ReportFormatGen")) : formatGenClass);
		String orderByValues[] = { reportFormatGen2.getDbColumnFor("ReportColumnSerialNo") };
		queryByExample.setOrderByFields(orderByValues);
		reportFormatGen2.setReportBank(ReportBank);
		reportFormatGen2.setReportName(ReportName);
		String __reportFormatGenArray[] = {
				reportFormatGen2.getDbColumnFor("ReportColumnName"),
				reportFormatGen2.getDbColumnFor("ReportColumnFormat"),
				reportFormatGen2.getDbColumnFor("ReportColumnAlign"),
				reportFormatGen2.getDbColumnFor("ReportColumnTextSize"),
				reportFormatGen2.getDbColumnFor("ReportLeftMargin"),
				reportFormatGen2.getDbColumnFor("ReportRightMargin"),

		};
		queryByExample.setSelectFields(__reportFormatGenArray);
		try {
			reportFormatGen = (ReportFormatGen[]) getDataMgr().getPOList(queryByExample);
		} catch (SQLException sqlException) {
			Object[] tableName = { "REPFORMATGEN" };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return (ReportFormatGen[]) reportFormatGen;
	}

	/**
	 * To fetch the records from REPPARAMETERS table
	 * @param report_bank 
	 * @param report_branch
	 * @param report_type
	 * @return REPPARAMETERS records
	 * @throws RemoteException
	 */
	public static Class reportParamsClass;

	/**
	 * Reads the one REPPARAMETERS row for bank, branch and stored type. Both a missing row and an
	 * SQL failure throw, so callers receive a record or an exception.
	 */
	private ReportParameters fetchReportParametersByKey(String report_bank, String report_branch, String report_type)
			throws RemoteException {
		Object reportParametersRecord = null;
		QueryByExample queryByExample = new QueryByExample();
		ReportParameters __reportParameters = (ReportParameters) queryByExample.makeExamplePO(
				reportParamsClass == null ? (reportParamsClass = loadClass("dm.persist.reports.ReportParameters")) : reportParamsClass);
		__reportParameters.setReportBank(report_bank);
		__reportParameters.setReportBranch(report_branch);
		__reportParameters.setReportType(report_type);
		try {
			reportParametersRecord = (ReportParameters) getDataMgr().getPO(queryByExample);
			if (reportParametersRecord == null) {
				Object[] tableName = { "REPPARAMETERS" };
				throw new DMEjbException(new ExCode("no.recs.in.table", tableName));
			}
		} catch (SQLException sqlException) {
			Object[] tableName = { "REPPARAMETERS" };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return (ReportParameters) reportParametersRecord;
	}

	/**
	 * Passes the procedure output to the report printer of the given report format
	 * @param resultSets procedure output values (title first, result sets from the third on)
	 * @param reportParamInfo2
	 * @param reportFormat report format key (N, G or S)
	 */
	private void printReport(Object[] resultSets, ReportParamInfo reportParamInfo2, String reportFormat) {
		// Unpacks the procedure outputs and prints them. A null or empty array returns without
		// printing; a non-empty string in slot 0 replaces the report title. Slot 2 is used only
		// when it holds a RowSet, so with VARCHAR out types the rows stay null; header and footer
		// are read only when five or more slots exist.
		RowSet hoResultSet = null;
		RowSet hoHeader = null;
		RowSet hoFooter = null;
		if (resultSets == null)
			return;
		if (resultSets.length <= 0)
			return;
		if ((resultSets.length > 0) && (resultSets[0] != null) && (!((String) resultSets[0]).equals(""))) {
			reportParamInfo2.getReportSql().setReportTitle((String) resultSets[0]);
		}
		if (resultSets[2] instanceof RowSet) { // it is a result set
			hoResultSet = (RowSet) resultSets[2];
		}
		if (resultSets.length >= 5) {
			hoHeader = (RowSet) resultSets[3];
			hoFooter = (RowSet) resultSets[4];
		}
		String reportType = reportParamInfo2.getReportSql().getReportType();
		// The printer is chosen from the classified format and the raw stored type together.
		ReportPrinter2 rp =  ReportFactory.makeInstance(reportFormat, reportType);
		IObservable cancelObserver = null;
		// With the stop service on, the printer is registered as an observer of the shared
		// LockTableMonitor while it prints; the finally block removes it even when printing
		// throws, so the monitor does not keep printers of finished reports.
		if (reportParamInfo2.getReportSql().isUseStopService()) {
			cancelObserver = LockTableMonitor.getInstance();
			logDebug("Put Into CancelObserver");
			cancelObserver.addObserver(rp);
		}
		try {
			// The row limit is set from the requested output file type before any rows are
			// written.
			rp.setRowLimit(reportParamInfo2.getReportFileType());
			// S reports need the table builder, which also takes header and footer rows; the cast
			// requires the factory to return a ReportTableBuilder for S. Other formats print the
			// main rows only.
			if (reportFormat.equalsIgnoreCase("S")) {
				((ReportTableBuilder) rp).buildReport(hoResultSet, hoHeader, hoFooter, reportParamInfo2);
			} else {
				rp.printReport(hoResultSet, reportParamInfo2);
			}
			// An HTML view is printed by a second printer from the HTML factory over the same row
			// sets, after the first printer has finished with them.
			if (reportParamInfo2.isViewReportInHTML()) {
				ReportPrinter2 rp1 = HTMLReportFactory.makeInstance(reportFormat,reportType);
				if(reportFormat.equalsIgnoreCase("S")) {
					(  (AbstractReportLayout)rp1).printReportBody(hoResultSet,hoHeader,hoFooter,reportParamInfo2);
				}else rp1.printReport(hoResultSet,reportParamInfo2);
			}
		} finally {
			if (reportParamInfo2.getReportSql().isUseStopService()) {
				cancelObserver.removeObserver(rp);
				logDebug("Out From CancelObserver");
			}
		}
	}

	public static Class combineTitleClass;

	/**
	 * Reads the report's combined titles ordered by SerialNo, requesting only the combined serial
	 * number and title columns.
	 */
	private ReportCombineTitle[] fetchCombineTitles(String report_bank, String report_name) throws RemoteException {
		Object[] combineTitles = null;
		QueryByExample queryByExample = new QueryByExample();
		ReportCombineTitle __reportCombineTitle =
			 (ReportCombineTitle)queryByExample.makeExamplePO
				(combineTitleClass==null?(combineTitleClass=loadClass
				("dm.persist.reports.ReportCombineTitle")):combineTitleClass);
		String __reportCombineTitile[] = { __reportCombineTitle.getDbColumnFor("SerialNo") };
		queryByExample.setOrderByFields(__reportCombineTitile);
		__reportCombineTitle.setReportBank(report_bank);
		__reportCombineTitle.setReportName(report_name);
		String __resultrepcombineFields[] = {
				__reportCombineTitle.getDbColumnFor("ReportComSerialNo"),
				__reportCombineTitle.getDbColumnFor("Title") };
		queryByExample.setSelectFields(__resultrepcombineFields);

		try {
			combineTitles = (ReportCombineTitle[]) getDataMgr().getPOList(queryByExample);
		} catch (SQLException sqlException) {
			Object[] tableName = { "REPCOMBINETITLE" };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return (ReportCombineTitle[]) combineTitles;
	}

	/**
	 * To fetch records from Rep SQL Table
	 * @param report_bank
	 * @param report_name
	 * @return REPSQL records
	 * @throws RemoteException
	 */
	public ReportSql fetchRepSQLParameters(String report_bank, String report_name) throws RemoteException {
		// Unlike fetchReportSql, a missing REPSQL row returns null here instead of throwing; only
		// SQL failures become errors.
		Object reportParam = null;
		QueryByExample queryByExample = new QueryByExample();
		ReportSql reportParam1 = (ReportSql) queryByExample.makeExamplePO(
				reportSqlClass == null ? (reportSqlClass = loadClass("dm.persist.reports.ReportSql")) : reportSqlClass);
		reportParam1.setReportBank(report_bank);
		reportParam1.setReportName(report_name);
		try {
			reportParam = (ReportSql) getDataMgr().getPO(queryByExample);
		} catch (SQLException sqlException) {
			Object[] tableName = { "REPSQL" };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return (ReportSql) reportParam;
	}

	/**
	 * To fetch all the Report Types from Report Param Table
	 * @param report_bank
	 * @return REPPARAMETERS records
	 * @throws RemoteException
	 */
	public ReportParameters[] fetchRepTypeFromRepParam(String report_bank) throws RemoteException {
		// Returns every REPPARAMETERS row of a bank, with no branch or type filter.
		Object[] reportParam = null;
		QueryByExample queryByExample = new QueryByExample();
		ReportParameters reportParam1 = (ReportParameters) queryByExample.makeExamplePO(
				reportParamsClass == null ? (reportParamsClass = loadClass("dm.persist.reports.ReportParameters")) : reportParamsClass);
		reportParam1.setReportBank(report_bank);
		try {
			reportParam = (Object[]) getDataMgr().getPOList(queryByExample);
		} catch (SQLException sqlException) {
			Object[] tableName = { "REPSQL" };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return (ReportParameters[]) reportParam;
	}

	/**
	 * To insert records into Rep SQL Table
	 * @param ReportSql @param addTable
	 * @return void
	 * @throws RemoteException
	 */
	public void insertRecordsIntoRepSQL(ReportSql reportsql, boolean addTable) throws RemoteException {
		// The three boolean flags are marked with forceUpdate before the write, the same way as in
		// updateRecordsIntoRepSQL.
		reportsql.forceUpdate("isReportHeaderOnEveryPage");
		reportsql.forceUpdate("isReportPrintPriview");
		reportsql.forceUpdate("isReportGrandTotal");
		try {
			boolean checkAddTable = true;
			// The name check runs first and throws report.name.must.be.unique when bank and name
			// already exist, so no insert is attempted for a duplicate.
			checkSqlNameUnique(reportsql.getReportBank(), reportsql.getReportName());
			getDataMgr().insertPO(reportsql, checkAddTable);
		} catch (SQLException sqlException) {
			Object[] tableName = { "REPSQL" };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return;
	}

	/**
	 * Checks that no REPSQL record exists yet for the report name
	 * @param report_bank
	 * @param report_name
	 * @throws RemoteException
	 * @return true if the name is unique
	 */

	private boolean checkSqlNameUnique(String report_bank, String report_name) throws RemoteException {
		// Counts REPSQL rows with the same bank and name; any count above zero throws, so the
		// method returns true or throws and never returns false.
		int count = 0;
		QueryByExample queryByExample = new QueryByExample();
		ReportSql __sqlReportList = (ReportSql) queryByExample.makeExamplePO(
				reportSqlClass == null ? (reportSqlClass = loadClass("dm.persist.reports.ReportSql")) : reportSqlClass);
		__sqlReportList.setReportBank(report_bank);
		__sqlReportList.setReportName(report_name);
		try {
			count = getDataMgr().getCountRows(queryByExample);
		} catch (SQLException sqlException) {
			Object[] tableName = { "REPSQL" };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		if (count > 0) {
			throw new DMEjbException(new ExCode("report.name.must.be.unique"));
		}
		return true;
	}

	/**
	 * To Update records in Rep SQL Table
	 * @param ReportSql @param addTable
	 * @return void
	 * @throws RemoteException
	 */

	public void updateRecordsIntoRepSQL(ReportSql reportsql, boolean addTable) throws RemoteException {
		// The example object holds only bank and name as the match key, while the passed record
		// supplies the new values.
		QueryByExample queryByExample = new QueryByExample();
		ReportSql __reportsql2 = (ReportSql) queryByExample.makeExamplePO(
				reportSqlClass == null ? (reportSqlClass = loadClass("dm.persist.reports.ReportSql")) : reportSqlClass);
		__reportsql2.setReportBank(reportsql.getReportBank());
		__reportsql2.setReportName(reportsql.getReportName());
		boolean checkupdateTable = true;

		reportsql.forceUpdate("isReportHeaderOnEveryPage");
		reportsql.forceUpdate("isReportPrintPriview");
		reportsql.forceUpdate("isReportGrandTotal");

		try {
			getDataMgr().updatePO(reportsql, queryByExample, checkupdateTable);
		} catch (SQLException sqlException) {
			Object[] tableName = { "REPSQL" };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return;
	}

	/**
	 * To delete records into Rep SQL Table
	 * @param ReportSql
	 * @return void
	 * @throws RemoteException
	 */
	public void deleteRecordsIntoRepSQL(ReportSql reportsql) throws RemoteException {
		// Deletes every REPSQL row matching bank and name; the other fields of the passed record
		// are ignored.
		QueryByExample queryByExample2 = new QueryByExample();
		ReportSql __reportSql3 = (ReportSql) queryByExample2.makeExamplePO(
				reportSqlClass == null ? (reportSqlClass = loadClass("dm.persist.reports.ReportSql")) : reportSqlClass);
		__reportSql3.setReportBank(reportsql.getReportBank());
		__reportSql3.setReportName(reportsql.getReportName());
		try {
			getDataMgr().deletePO(queryByExample2);
		} catch (SQLException sqlException) {
			Object[] tableName = { "REPSQL" };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return;
	}

	/**
	 * @param report_bank
	 * @param reportname
	 * @return number of REPFORMATGEN records
	 * @throws RemoteException
	 */
	public int fetchCountRepFormatGen(String report_bank, String reportname) throws RemoteException {
		// Counts the format rows of a bank and report, typically so a caller can size the pages
		// requested from fetchRepFormatGen.
		int count = 0;
		QueryByExample queryByExample = new QueryByExample();
		ReportFormatGen __reportFormatGen = (ReportFormatGen) queryByExample.makeExamplePO(formatGenClass == null
				? (formatGenClass = loadClass("dm.persist.reports.ReportFormatGen")) : formatGenClass);
		__reportFormatGen.setReportBank(report_bank);
		__reportFormatGen.setReportName(reportname);
		String[] columnOrdername =
		{ __reportFormatGen.getDbColumnFor("ReportColumnSerialNo"), "ReportName" };
		queryByExample.setOrderByFields(columnOrdername);
		queryByExample.setOrderByFields(columnOrdername);
		try {
			count = getDataMgr().getCountRows(queryByExample);
		} catch (SQLException sqlException) {
			Object[] tableName = { formatGenClass == null ? (formatGenClass = loadClass("dm.persist.reports.ReportFormatGen"))
					: formatGenClass };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return count;
	}

	/**
	 * @param report_bank
	 * @param reportname
	 * @param fromRowNo
	 * @param toRowNo
	 * @return REPFORMATGEN records in the range
	 * @throws RemoteException
	 */
	public ReportFormatGen[] fetchRepFormatGen(String report_bank, String reportname, int fromRowNo, int toRowNo)
			throws RemoteException {
		// Returns one page of a report's format rows, from fromRowNo to toRowNo as getRowsInRange
		// counts them, ordered by column serial and then column name so pages follow a fixed
		// sequence.
		Object[] repFormatGen = null;
		QueryByExample queryByExample = new QueryByExample();
		ReportFormatGen reportFormatGen = (ReportFormatGen) queryByExample.makeExamplePO(formatGenClass == null
				? (formatGenClass = loadClass("dm.persist.reports.ReportFormatGen")) : formatGenClass);
		reportFormatGen.setReportBank(report_bank);
		reportFormatGen.setReportName(reportname);
		String[] orderByFields = { reportFormatGen.getDbColumnFor("ReportColumnSerialNo"),
				"ReportColumnName" };
		queryByExample.setOrderByFields(orderByFields);
		Object tableName[] = { "REPFORMATGEN" };
		try {
			repFormatGen = (ReportFormatGen[]) getDataMgr().getRowsInRange(queryByExample, fromRowNo, toRowNo);
		} catch (SQLException sqlException) {
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return (ReportFormatGen[]) repFormatGen;
	}

	/**
	 * @param report_bank
	 * @param reportname
	 * @param serialNo
	 * @throws RemoteException
	 */
	public void deleteRepFormatGen(String report_bank, String reportname, String serialNo) throws RemoteException {
		// The serial number arrives as text and is parsed first; a non-numeric value throws
		// NumberFormatException before any database call.
		QueryByExample queryByExample = new QueryByExample();
		ReportFormatGen reportFormatGen = (ReportFormatGen) queryByExample.makeExamplePO(formatGenClass == null
				? (formatGenClass = loadClass("dm.persist.reports.ReportFormatGen")) : formatGenClass);
		reportFormatGen.setReportBank(report_bank);
		reportFormatGen.setReportName(reportname);
		reportFormatGen.setReportColumnSerialNo(Integer.parseInt(serialNo));
		try {
			getDataMgr().deletePO(queryByExample);
		} catch (SQLException sqlException) {
			Object[] tableName = { formatGenClass == null ? (formatGenClass = loadClass("dm.persist.reports.ReportFormatGen"))
					: formatGenClass };
			throw new DMEjbException(new ExCode("error.del.table", tableName), sqlException);
		}
		return;
	}

	/**
	 * @param reportFormatGen
	 * @param addTable
	 * @throws RemoteException
	 */
	public void insertRepFormatGen(ReportFormatGen reportFormatGen, boolean addTable) throws RemoteException {
		// The column name is uppercased before the uniqueness check and the insert, so stored
		// names share one case; a serial number already used for the same bank and report throws
		// serial.no.must.be.unique.
		try {
			boolean checkAddTable = true;
			reportFormatGen.setReportColumnName(reportFormatGen.getReportColumnName().toUpperCase());

			checkFormatGenUnique(reportFormatGen.getReportBank(), reportFormatGen.getReportName(),
					reportFormatGen.getReportColumnSerialNo());

			getDataMgr().insertPO(reportFormatGen, checkAddTable);
		} catch (SQLException sqlException) {
			Object[] tableName = { "REPFORMATGEN" };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return;
	}

	/**
	 * @param report_bank
	 * @param report_name
	 * @param repcolSerialNo
	 * @return true if the serial number is unique
	 * @throws RemoteException
	 */
	private boolean checkFormatGenUnique(String report_bank, String report_name, int repcolSerialNo)
			throws RemoteException {
		// Counts format rows with the same bank, report and column serial; any match throws,
		// otherwise it returns true.
		int count = 0;
		QueryByExample queryByExample2 = new QueryByExample();
		ReportFormatGen __reportFormatGen4 = (ReportFormatGen) queryByExample2.makeExamplePO(formatGenClass == null
				? (formatGenClass = loadClass("dm.persist.reports.ReportFormatGen")) : formatGenClass);
		__reportFormatGen4.setReportBank(report_bank);
		__reportFormatGen4.setReportName(report_name);
		__reportFormatGen4.setReportColumnSerialNo(repcolSerialNo);
		try {
			count = getDataMgr().getCountRows(queryByExample2);
		} catch (SQLException sqlException) {
			Object[] tableName = { formatGenClass == null ? (formatGenClass = loadClass("dm.persist.reports.ReportFormatGen"))
					: formatGenClass };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		if (count > 0) {
			throw new DMEjbException(new ExCode("serial.no.must.be.unique"));
		}
		return true;
	}

	/**
	 * @param report_bank
	 * @param report_name
	 * @return number of REPPARAMETERS records
	 * @throws RemoteException
	 */
	public int fetchCountReportParameters(String report_bank, String report_name) throws RemoteException {
		// The second argument is matched against the branch column. A zero count throws
		// no.recs.in.table, so a successful call always returns at least 1.
		int count = 0;
		QueryByExample queryByExample = new QueryByExample();
		ReportParameters reportParam = (ReportParameters) queryByExample.makeExamplePO(
				reportParamsClass == null ? (reportParamsClass = loadClass("dm.persist.reports.ReportParameters")) : reportParamsClass);
		reportParam.setReportBank(report_bank);
		reportParam.setReportBranch(report_name);
		try {
			count = getDataMgr().getCountRows(queryByExample);
		} catch (SQLException sqlException) {
			Object[] tableName = { reportParamsClass == null ? (reportParamsClass = loadClass("dm.persist.reports.ReportParameters"))
					: reportParamsClass };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		if (count == 0) {
			throw new DMEjbException(new ExCode("no.recs.in.table"));
		}
		return count;
	}

	/**
	 * @param report_bank
	 * @param report_branch
	 * @param fromRowNo
	 * @param toRowNo
	 * @return REPPARAMETERS records in the range
	 * @throws RemoteException
	 */
	public ReportParameters[] fetchReportParameters(String report_bank, String report_branch, int fromRowNo, int toRowNo)
			throws RemoteException {
		// Returns one page of REPPARAMETERS rows for a bank and branch between the two row
		// numbers.
		Object[] reportParam = null;
		QueryByExample queryByExample = new QueryByExample();
		ReportParameters reportParam1 = (ReportParameters) queryByExample.makeExamplePO(
				reportParamsClass == null ? (reportParamsClass = loadClass("dm.persist.reports.ReportParameters")) : reportParamsClass);
		reportParam1.setReportBank(report_bank);
		reportParam1.setReportBranch(report_branch);
		Object tableName[] = { "REPPARAMETERS" };
		try {
			reportParam = (Object[]) getDataMgr().getRowsInRange(queryByExample, fromRowNo, toRowNo);
		} catch (SQLException sqlException) {
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return (ReportParameters[]) reportParam;
	}

	/**
	 * @param repParam
	 * @param addTable
	 * @throws RemoteException
	 */
	public void insertRepParameters(ReportParameters repParam, boolean addTable) throws RemoteException {
		// The type is uppercased before both the uniqueness check and the insert, so that
		// lowercase gs and existing GS count as the same key.
		try {
			repParam.setReportType(repParam.getReportType().toUpperCase());
			checkParamTypeUnique(repParam.getReportBank(), repParam.getReportBranch(), repParam.getReportType());
			getDataMgr().insertPO(repParam, addTable);
		} catch (SQLException sqlException) {
			Object[] tableName = { "REPPARAMETERS" };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return;
	}

	/**
	 * @param report_bank
	 * @param report_name
	 * @param report_type
	 * @return true if the report type is unique
	 * @throws RemoteException
	 */
	private boolean checkParamTypeUnique(String report_bank, String report_name, String report_type)
			throws RemoteException {
		// Counts rows with the same bank, branch (the second argument) and type; any match throws
		// report.type.must.be.unique.
		int count = 0;
		QueryByExample queryByExample2 = new QueryByExample();
		ReportParameters reportParams4 = (ReportParameters) queryByExample2.makeExamplePO(
				reportParamsClass == null ? (reportParamsClass = loadClass("dm.persist.reports.ReportParameters")) : reportParamsClass);
		reportParams4.setReportBank(report_bank);
		reportParams4.setReportBranch(report_name);
		reportParams4.setReportType(report_type);
		try {
			count = getDataMgr().getCountRows(queryByExample2);
		} catch (SQLException sqlException) {
			Object[] tableName = { reportParamsClass == null ? (reportParamsClass = loadClass("dm.persist.reports.ReportParameters"))
					: reportParamsClass };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		if (count > 0) {
			throw new DMEjbException(new ExCode("report.type.must.be.unique"));
		}
		return true;
	}

	/**
	 * @param report_bank
	 * @param report_name
	 * @param report_type
	 * @throws RemoteException
	 */
	public void deleteRepParameters(String report_bank, String report_name, String report_type) throws RemoteException {
		// The second argument fills the branch field, so the delete matches bank, branch and type.
		QueryByExample queryByExample = new QueryByExample();
		ReportParameters reportParam = (ReportParameters) queryByExample.makeExamplePO(
				reportParamsClass == null ? (reportParamsClass = loadClass("dm.persist.reports.ReportParameters")) : reportParamsClass);
		reportParam.setReportBank(report_bank);
		reportParam.setReportBranch(report_name);
		reportParam.setReportType(report_type);
		try {
			getDataMgr().deletePO(queryByExample);
		} catch (SQLException sqlException) {
			Object[] tableName = { reportParamsClass == null ? (reportParamsClass = loadClass("dm.persist.reports.ReportParameters"))
					: reportParamsClass };
			throw new DMEjbException(new ExCode("error.del.table", tableName), sqlException);
		}
		return;
	}

	/**
	 * @param report_bank
	 * @param report_name
	 * @param reportType
	 * @return REPPARAMETERS record
	 * @throws RemoteException
	 */
	public ReportParameters fetchRepParameters(String report_bank, String report_name, String reportType)
			throws RemoteException {
		// Delegates to the key lookup, which throws when no row exists, so this never returns
		// null.
		Object reportParam = null;
		reportParam = fetchReportParametersByKey(report_bank, report_name, reportType);
		return (ReportParameters) reportParam;
	}

	/**
	 * @param repParam
	 * @param clickedNext
	 * @throws RemoteException
	 */
	public void updateRepParameter(ReportParameters repParam, boolean clickedNext) throws RemoteException {
		// The example object carries the key (bank, branch, type); the passed record supplies the
		// new values, and clickedNext is handed to updatePO unchanged.
		QueryByExample queryByExample2 = new QueryByExample();
		ReportParameters reportParams3 = (ReportParameters) queryByExample2.makeExamplePO(
				reportParamsClass == null ? (reportParamsClass = loadClass("dm.persist.reports.ReportParameters")) : reportParamsClass);
		reportParams3.setReportBank(repParam.getReportBank());
		reportParams3.setReportBranch(repParam.getReportBranch());
		reportParams3.setReportType(repParam.getReportType());
		Object[] tableName = { "REPPARAMETERS" };
		try {
			getDataMgr().updatePO(repParam, queryByExample2, clickedNext);
		} catch (SQLException sqlException) {
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return;
	}

	/**
	 * @param reportFormatGen
	 * @param clickedNext
	 * @throws RemoteException
	 */
	public void updateReportFormatGen(ReportFormatGen reportFormatGen, boolean clickedNext) throws RemoteException {
		// The key for the update is bank, report name and column serial, so the serial itself
		// cannot be changed through this call.
		QueryByExample queryByExample2 = new QueryByExample();
		ReportFormatGen reportFormatGen3 =
			 (ReportFormatGen)queryByExample2.makeExamplePO(
				formatGenClass==null?(formatGenClass=loadClass
				("dm.persist.reports.ReportFormatGen")):formatGenClass);
		reportFormatGen3.setReportBank(reportFormatGen.getReportBank());
		reportFormatGen3.setReportName(reportFormatGen.getReportName());
		reportFormatGen3.setReportColumnSerialNo(reportFormatGen.getReportColumnSerialNo());
		Object[] tableName = { "REPFORMATGEN" };
		try {
			getDataMgr().updatePO(reportFormatGen, queryByExample2, clickedNext);
		} catch (SQLException sqlException) {
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return;
	}

	/**
	 * @param reportParamInfo
	 * @throws RemoteException
	 */
	public static Class lockTableClass;

	/**
	 * Marks a running report for cancellation by setting transfer type RS on its lock row. The
	 * handle is REP, bank, branch, uppercased report name, user code, then the digits of the
	 * current date string taken at positions 0-3, 5-6 and 8-9, as in a yyyy-mm-dd form. Example:
	 * bank B1, branch BR, report daily, user U7 give REPB1BRDAILYU7 followed by yyyymmdd.
	 */
	public void cancelReport(ReportParamInfo reportParamInfo) throws RemoteException {
		String sysDate = reportParamInfo.getBranchCurrDate().toString();
		QueryByExample queryByExample = new QueryByExample();
		LockTable lockTable = (LockTable) queryByExample.makeExamplePO(lockTableClass == null
				? (lockTableClass = loadClass("dm.persist.admin.LockTable")) : lockTableClass);
		lockTable.setBank(reportParamInfo.getBankCode());
		lockTable.setBranch(reportParamInfo.getBranchCode());
		lockTable.setHandleId(
				"REP" + reportParamInfo.getBankCode() + reportParamInfo.getBranchCode() + reportParamInfo.getReportName()
						.toUpperCase() + reportParamInfo.getUserCode() + sysDate.substring(0, 4) + sysDate.substring(5, 7)
						+ sysDate.substring(8, 10));
		// A fresh object holding only the transfer type forms the set clause, while the example
		// object is the match condition, so every matching lock row gets RS.
		LockTable lockTable1 = new LockTable();
		lockTable1.setTransferType("RS");
		try {
			getDataMgr().updatePO(lockTable1, queryByExample);
		} catch (SQLException sqlException) {
			Object[] tableName = { "LOCKTABLE" };
			throw new DMEjbException(new ExCode("error.upd.table", tableName), sqlException);
		}
		return;
	}

	/**
	 * @param reportParamInfo
	 * @return REPSQL record with the extra footer appended
	 * @throws RemoteException
	 */
	private ReportSql getReportSqlWithFooter(ReportParamInfo reportParamInfo) throws RemoteException {
		// Reads the extra footer from the ReportSql still held by the request, so it must run
		// before generateReport replaces that object.
		ReportSql repSql = fetchReportSql(reportParamInfo.getBankCode(), reportParamInfo.getReportName());
		appendPageFooter(repSql, reportParamInfo.getReportSql().getExtraFooter());
		return repSql;
	}

	/**
	 * Appends the extra footer to page footer 3 and returns the same object. A null footer changes
	 * nothing; a null footer 3 is replaced by the footer; otherwise the footer goes on a new line
	 * after two spaces. Example: Page A and Note give Page A, a line break, then two spaces and
	 * Note.
	 */
	private ReportSql appendPageFooter(ReportSql rep, String footer) {
		String reportPageFooter3 = rep.getReportPageFooter3();
		if (footer != null) {
			String tmpFooter = null;
			if (reportPageFooter3 == null) {
				tmpFooter = footer;
			} else {
				tmpFooter = reportPageFooter3 + System.getProperty("line.separator") + "  " + footer;
			}
			rep.setReportPageFooter3(tmpFooter);
		}
		return rep;
	}

	/**
	 * 	
	 * @param template
	 * @return
	 * @throws RemoteException
	 */

	public int insertTemplate(PrintTemplate template) throws RemoteException {
		// Returns the int result of insertPO as given by the data manager.
		int insertTemp = 0;
		try {
			insertTemp = getDataMgr().insertPO(template);
		} catch (SQLException sqlException) {
			Object[] tableName = { "REPSQL" };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return insertTemp;
	}

	/**
	 * Reads the highest template sequence number; each row overwrites count, and MAX yields a
	 * single row. On an empty table MAX is null, getString returns null and the call on it throws
	 * NullPointerException, which the general catch absorbs, leaving 0; a non-numeric value ends
	 * the same way.
	 */
	public int getSequenceNumber() throws RemoteException {
		int count = 0;
		String sql = "SELECT MAX(SEQUENCE_NO) FROM PRINT_TEMPLATE";
		Object[] queryParams = {};
		IDataMgr d = getDataMgr();
		try {
			RowSet rs = d.getRowSet(sql, queryParams);
			if (rs != null) {
				while (rs.next()) {
					if (!rs.getString(1).equalsIgnoreCase("")) {
						count = Integer.parseInt(rs.getString(1));
					} else
						count = 0;
				}
			}
		} catch (SQLException e) {
			Object[] tableName = { "PRINT_TEMPLATE" };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName));
		} catch (Exception e1) {
		}
		return count;
	}

	public static Class printTemplateClass;

	/**
	 * Looks up a print template by its sequence number; no match returns null rather than
	 * throwing.
	 */
	public PrintTemplate getTemplatePO(String seqNo) throws RemoteException {
		PrintTemplate printTemplate = null;
		IDataMgr d = getDataMgr();
		QueryByExample query = new QueryByExample();
		PrintTemplate po = (PrintTemplate) query.makeExamplePO(printTemplateClass == null
				? (printTemplateClass = loadClass("dm.persist.reports.PrintTemplate")) : printTemplateClass);
		po.setSequenceNo(seqNo);
		try {
			printTemplate = (PrintTemplate) d.getPO(query);
		} catch (SQLException s) {
			Object[] tableName = { "PRINT_TEMPLATE" };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), s);
		}
		return printTemplate;
	}

	/**
	 * Runs the notice procedure for the account first and only then reads REPORTDISPLAY, so the
	 * returned rows are read after the procedure call completes.
	 */
	public RowSet fetchNoticeData(AccountKey accountKey, double noOfNotice, String rowRequestName)
			throws RemoteException {
		SPInfo spInfo = null;
		spInfo = callNoticeProcedure(accountKey, noOfNotice, rowRequestName);

		return fetchReportData();
	}

	/**
	 * Seven inputs: the account key parts, the branch date and the difference as a Double. A type
	 * of NOTICE, in any case, calls RDMSP_NOTICE and any other type RDMSP_REGNOTICE_NEW; no out
	 * types are registered.
	 */
	private SPInfo callNoticeProcedure(AccountKey key, double diff, String type) throws RemoteException {
		Object[] paraValue = { key.getBank(), key.getBranch(), key.getModule(), key.getScheme(),
				key.getAcctNo(), key.getBranchCurrDate(), new Double(diff), };
		int[] dataType = {};

		SPInfo spInfo = null;
		String callString = "{call RDMSP_NOTICE (?,?,?,?,?,?,?)}";
		if (!type.equalsIgnoreCase("NOTICE")) {
			callString = "{call RDMSP_REGNOTICE_NEW (?,?,?,?,?,?,?)}";
		}
		try {
			spInfo = getDataMgr().callProcedure(callString, paraValue, dataType);
		} catch (SQLException e) {
			// When callProcedure throws, spInfo has not been assigned, so the reason shown is the
			// SQLException message.
			Object[] args = { spInfo != null ? spInfo.getDisplayMessage() : e.getMessage() };
			throw new DMEjbException(new ExCode("proc.failed.with.reason", args));

		}
		return spInfo;
	}

	/**
	 * Reads every REPORTDISPLAY row. first() both tests for an empty result, which throws
	 * no.record.found, and leaves the returned row set positioned on its first row.
	 */
	public RowSet fetchReportData() throws RemoteException {
		RowSet resultSet = null;
		String sql = "SELECT * from REPORTDISPLAY";
		try {
			resultSet = getDataMgr().getRowSet(sql, null);
			if (resultSet == null || !resultSet.first())
				throw new DMEjbException(new ExCode("no.record.found"));

		} catch (SQLException e) {
			Object[] tableName = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", tableName));
		}
		return resultSet;
	}

	public static Class queryVoucherHistoryClass;

	public boolean fetchTLQueryVoucherHistory(String bank, String branch, java.sql.Date genDate, long acctIsn)
			throws RemoteException {
		boolean rowAvailable = false;
		QueryByExample query = new QueryByExample();
		TLQueryVoucherHistory tlHistory = (TLQueryVoucherHistory) query.makeExamplePO(queryVoucherHistoryClass == null
				? (queryVoucherHistoryClass = loadClass("dm.persist.reports.TLQueryVoucherHistory")) : queryVoucherHistoryClass);
		Object tlQueryVoucherHistoryRec = null;
		tlHistory.setBank(bank);
		tlHistory.setBranch(branch);
		tlHistory.setGenDate(genDate);
		tlHistory.setAcctIsn(acctIsn);
		Object[] tableName = { "TLQRYVCHRHIST" };
		try {
			tlQueryVoucherHistoryRec = (TLQueryVoucherHistory) getDataMgr().getPO(query);
			if (tlQueryVoucherHistoryRec != null) {
				rowAvailable = true;
			}
		} catch (SQLException sqlException) {
			throw new DMEjbException(new ExCode("error.fetch.table", tableName), sqlException);
		}
		return rowAvailable;
	}

	public void insertTLQueryVoucherHistory(TLQueryVoucherHistory tlQueryVoucherHistory) throws RemoteException {
		try {
			getDataMgr().insertPO(tlQueryVoucherHistory);
		} catch (SQLException sqlException) {
			Object[] tableName = { "TLQRYVCHRHIST" };
			throw new DMEjbException(new ExCode("record.not.inserted", tableName), sqlException);
		}
		return;
	}

	/**
	 * Runs the given query with its bind values and writes the rows to a spreadsheet through
	 * DMExcelSheet, returning the path it gives. The contentMap entry under TABLENAE only names
	 * the table in error messages; the whole map is also passed to the writer.
	 */
	public String xlsDownload(Object[] oParams, String strSQLQuery, HashMap contentMap) throws RemoteException,Exception {
		RowSet resultSet = null;
		List reportContentArr = new ArrayList();
		LinkedHashMap linkedHashMap;
		int resultRows = 0;

		Object[] tableName = { contentMap.get("TABLENAE") };
		try {
			resultSet = getDataMgr().getRowSet(strSQLQuery, oParams);
			if (resultSet == null || !resultSet.first())
				throw new DMEjbException(new ExCode("no.record.found.in.table", tableName));
			ResultSetMetaData rsMetaData = resultSet.getMetaData();
			int totalColumn = rsMetaData.getColumnCount();
			// first() moved the cursor onto row 1 for the emptiness test; rewinding is needed or
			// the loop's first next() would skip that row.
			resultSet.beforeFirst();
			while (resultSet.next()) {
				// Each row becomes a map keyed by column name; LinkedHashMap keeps the query's
				// column order for the sheet's columns.
				linkedHashMap = new LinkedHashMap();
				for (int colCount = 1; colCount <= totalColumn; colCount++) {
					// Columns whose type name is exactly BLOB are stored as byte arrays; all
					// others as strings.
					if (rsMetaData.getColumnTypeName(colCount).equals("BLOB")) {
						linkedHashMap.put(rsMetaData.getColumnName(colCount),
								resultSet.getBytes(rsMetaData.getColumnName(colCount)));
					}  else {
						linkedHashMap.put(rsMetaData.getColumnName(colCount),
								resultSet.getString(rsMetaData.getColumnName(colCount)));
					} // else
				}
				reportContentArr.add(linkedHashMap);
			}
		} catch (SQLException sqlException) {
			throw new DMEjbException(new ExCode("no.record.found.in.table", tableName), sqlException);
		}

		String filePath = "";
		if (reportContentArr != null && reportContentArr.size() > 0) {

			filePath = DMExcelSheet.WriteExcelSheet(reportContentArr, contentMap);

		} else {
			throw new DMEjbException(new ExCode("no.record.found.in.table", tableName));
		}
		return filePath;
	}
	
	
	
	/**
	 * Resolves a class by its full name for the lazy static fields. ClassNotFoundException is
	 * rethrown as NoClassDefFoundError, an Error, so callers need no checked-exception handling
	 * and the SQLException handlers in this class do not catch it.
	 */
	public static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnf) {
			throw new NoClassDefFoundError(cnf.getMessage());
		}
	}
}//end of ReportMgrEJB
