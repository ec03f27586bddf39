/*
 * Runs SQL and stored procedures for the rest of the program on pooled JDBC connections found
 * through JNDI, and also allocates customer, ISN and account numbers, stores signature and photo
 * images, and builds identifier strings. Query text comes in directly or as a numbered template
 * that getQuery reads from QueryTemplates, and is mostly uppercased. It then goes to private
 * helpers that open a connection, prepare and bind the statement, run it and close statement and
 * connection in a finally block. Selects return DataRowSet objects. Procedure results come back in
 * Hashtables keyed by names such as Code and Msg, or by position strings 0, 1 and so on. Report
 * methods use a separate report data source that falls back to the main pool, while the number
 * allocators and image methods run several statements in order on one connection, reading the
 * locked row before updating it.
 */
package dm.ejb.common;

import dm.bean.common.DMBean;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.Env;
import dm.common.ExCode;
import dm.ejb.utils.DataRowSet;
import dm.persist.common.SPInfo;
import dm.persist.reports.ReportInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.security.SecureRandom;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.sql.RowSet;

import oracle.sql.BLOB;

import unnamed.QueryTemplates;
import unnamed.RemoteRecordCallback;

/**
 * Extends DMBean, whose logDebug, logError and getDataMgr are used below. The only instance state
 * is the identifier fields. Apart from getNextNo, which delegates, the database methods get their
 * connection inside the call instead of keeping one in a field.
 */
public class DataCtlrEJB extends DMBean {
	/**
	 * getUUID creates this anew on each call and buildUuid reads it for the last eight hex digits,
	 * so buildUuid depends on getUUID having run first.
	 */
	private SecureRandom secureRandom;

	/**
	 * Sixteen hex digits set by getUUID: eight from the host address followed by eight from this
	 * object's hash code.
	 */
	private String uuid;

	/**
	 * Built from the same pieces in the same order as uuid, so it holds the same text.
	 */
	private String uuidAlt;

	/**
	 * Clock time in milliseconds of the last getUUID call; buildUuid measures its expiry from this
	 * value.
	 */
	private long createdAt;

	/**
	 * Execute a <cde>select</cde> statement and return the <interface>result set</interface>. <p>
	 * <hr>
	 * @param strQuery  Passed a QueryName for selecting.
	 * @return
	 * @throws SQLException
	 * <hr>
	 *             This will return the <interface>RowSet</interface> corresponding to the Queryname passed.
	 */
	public RowSet getRowSet(String strQuery) throws SQLException {
		// Uppercasing changes the whole text, so any quoted literal in the query is also compared
		// in uppercase.
		strQuery = strQuery.toUpperCase();
		System.out.println("getRowSet() strQuery : " + strQuery);
		return openRowSet(strQuery);
	}

	/**
	 * This will return the <interface>RowSet</interface> corresponding to the Queryname passed.(used exclusively for report)
	 */
	public RowSet getReportRowSet(String strQuery) throws SQLException {
		strQuery = strQuery.toUpperCase();
		System.out.println("getRowSet() strQuery : " + strQuery);
		return openReportRowSet(strQuery);
	}

	/**
	 * This will return the <interface>RowSet</interface> corresponding to the Queryname passed.<p> <hr>
	 * @param strQryName
	 * @return
	 * @throws SQLException
	 */
	public RowSet getRowSet(int strQryName) throws SQLException {

		// The numbered template is read through getQuery and run as a plain statement, so this
		// overload suits only templates without placeholders.
		return openRowSet(getQuery(strQryName).toUpperCase());

	}

	/**
	 * This helps user to make a query executable in Data Ministry.One can insert a template to be formated with parameters
	 * passed and the template is taken from the array list passed.
	 * @param strqryName
	 * @param vecVals
	 * @param vecTypes
	 * @throws SQLException
	 * @see QueryTemplates
	 * @see SQLConstants
	 * @return
	 */
	public RowSet getRowSet(int strqryName, Vector vecVals, Vector vecTypes) throws SQLException {
		// Delegates to the String overload, handing vecVals on as its second argument and vecTypes
		// as its third; see that overload for which vector is read as type names.
		return getRowSet(getQuery(strqryName), vecVals, vecTypes);
	}

	/**
	 * return the result set of the sql query passed. When using this method we have to format the <interface>Query</interface> using Java code
	 * @param strQry
	 * @param vecValue
	 * @param vecDataType
	 * @throws SQLException
	 * @see SQLConstants
	 * @return
	 */
	public RowSet getRowSet(String strQry, Vector vecValue, Vector vecDataType) throws SQLException {
		strQry = strQry.toUpperCase();
		System.out.println("getRowSet() strQry  : " + strQry);
		// openRowSetWithParams passes its second and third arguments straight to
		// prepareWithParams, which reads the second as type names and the third as values. Here
		// that puts vecValue in the type position and vecDataType in the value position.
		return openRowSetWithParams(strQry, vecValue, vecDataType);
	}

	/**
	 * This will return the <interface>RowSet</interface> corresponding to the QueryName passed after formatting the query with the values in list passed, this helps user to use
	 * pleasing code to manage formatting of query
	 * @param strqry
	 * @param alstParam
	 * @throws SQLException
	 * @return
	 */
	public RowSet getRowSet(String strqry, ArrayList alstParam) throws SQLException {
		strqry = strqry.toUpperCase();
		System.out.println("getRowSet() strqry : " + strqry);
		// Values in alstParam are bound in list order to placeholders 1, 2 and so on. String
		// values are uppercased before binding and other objects go through setObject unchanged.
		return openRowSetWithList(strqry, alstParam);
	}

	/**
	 * This will helps user to add a new record or update or delete a record in the database Other than select query formatting is the issue to the user
	 * @param strQry
	 * @param vecValue
	 * @param vecDataType
	 * @throws SQLException
	 * @return int Depending on the SQL query ( if success 1 or 0 if failed)
	 */
	public int addupdatedeleteRecord(String strQry, Vector vecValue, Vector vecDataType) throws SQLException {
		System.out.println("updateRecord() strQry  : " + strQry);
		// The query is printed before it is uppercased. The result is the update count from
		// executeUpdate, so it is the number of rows changed and can be above one. The vectors
		// reach prepareWithParams in the same positions as in the three-argument String getRowSet.
		return executeUpdateWithParams(strQry.toUpperCase(), vecValue, vecDataType);
	}

	/**
	 * This is a general query that is required to be executed similar to addNewRecord or deleteRecord or updateRecord , user has to do formatting of query
	 * @param strUpdate
	 * @throws SQLException
	 * @see QueryTemplates
	 * @see SQLConstants
	 * @return
	 */
	public int updateRecord(String strUpdate) throws SQLException {
		strUpdate = strUpdate.toUpperCase();
		System.out.println("updateRecord() strUpdate : " + strUpdate);
		// Runs as a plain Statement, so the text must be complete SQL with its values already
		// written in.
		return executeUpdate(strUpdate);

	}

	/**
	 * This helps user to make a query executable in Data Ministry.One can insert a template to be formated with parameters
	 * passed and the template is taken from the array list passed.
	 * @param intQry
	 * @param vecValue
	 * @param vecDataType
	 * @throws SQLException
	 * @see QueryTemplates
	 * @see SQLConstants
	 * @return
	 */
	public int updateRecord(int intQry, Vector vecValue, Vector vecDataType) throws SQLException {

		return executeUpdateWithParams(getQuery(intQry).toUpperCase(), vecValue, vecDataType);

	}

	/**
	 * This helps user to use own code for formatting
	 * @param strqry
	 * @param alstDataCtlrParam
	 * @throws SQLException
	 * @see SQLConstants
	 * @return
	 */
	public int updateRecord(String strqry, ArrayList alstDataCtlrParam) throws SQLException {
		// List values bind as in the ArrayList getRowSet: Strings uppercased, other objects
		// through setObject.
		return executeUpdateWithList(strqry.toUpperCase(), alstDataCtlrParam);
	}

	public int updateRecord(String strUpdate, String strMode) throws SQLException {
		// Mode L lowercases and mode U uppercases the whole statement, both compared ignoring
		// case. Any other mode runs the text exactly as given.
		if (strMode.equalsIgnoreCase("L"))
			strUpdate = strUpdate.toLowerCase();
		else if (strMode.equalsIgnoreCase("U"))
			strUpdate = strUpdate.toUpperCase();
		System.out.println("updateRecord() strUpdate : " + strUpdate);
		return executeUpdate(strUpdate);
	}

	public int repUpdateRec(String strUpdate) throws SQLException {
		// Unlike updateRecord and addNewRecord, the text is neither uppercased nor printed before
		// it runs.
		return executeUpdate(strUpdate);

	}

	/**
	 * This will Insert a new row(or new Record) In the <cd>Table</cd> For the query passed to this method
	 * @param strInsert
	 * @return
	 * @throws SQLException
	 */
	public int addNewRecord(String strInsert) throws SQLException {
		strInsert = strInsert.toUpperCase();
		System.out.println("addNewRecord() strInsert: " + strInsert);
		return executeUpdate(strInsert);
	}

	/**
	 * This will Insert a new row(or new Record) In the <cd>Table</cd> For the query passed to this method
	 * @param strqryName
	 * @param vecValue
	 * @param vecDatatype
	 * @return
	 * @throws SQLException
	 */
	public int addNewRecord(int strqryName, Vector vecValue, Vector vecDatatype) throws SQLException {
		return executeUpdateWithParams(getQuery(strqryName).toUpperCase(), vecValue, vecDatatype);
	}

	/**
	 * This will add a new record or insert a new row to the <cd>Table</cd>
	 * @param strQry
	 * @param alstParam
	 * @return
	 * @throws SQLException
	 */
	public int addNewRecord(String strQry, ArrayList alstParam) throws SQLException {
		return executeUpdateWithList(strQry.toUpperCase(), alstParam);
	}

	/**
	 * This will add a new record or insert a new row to the <cd>Table</cd>
	 * @param strQry
	 * @param strMode
	 * @return
	 * @throws SQLException
	 */
	public int addNewRecord(String strQry, String strMode) throws SQLException {
		if (strMode.equalsIgnoreCase("L"))
			strQry = strQry.toLowerCase();
		else if (strMode.equalsIgnoreCase("U"))
			strQry = strQry.toUpperCase();
		System.out.println("addNewRecord() strQry: " + strQry);
		return executeUpdate(strQry);
	}

	/**
	 * This will delete a new row(or Record) In the <cd>Table</cd> For the query passed to this method
	 * @param strQry
	 * @return
	 * @throws SQLException
	 * @exception
	 */
	public int deleteRecord(String strQry) throws SQLException {
		return executeUpdate(strQry.toUpperCase());
	}

	/**
	 * Format the query with vecoted parameters
	 * @param strQry
	 * @param vecValue
	 * @param vecDatatype
	 * @return
	 * @throws SQLException
	 * @see DMConstants
	 */
	public int deleteRecord(int strQry, Vector vecValue, Vector vecDatatype) throws SQLException {
		return executeUpdateWithParams(getQuery(strQry).toUpperCase(), vecValue, vecDatatype);
	}

	/**
	 * delete with vectored parameters , user has to do formatting of query
	 * @see SQLConstants
	 * @param strQry
	 * @param alstParam
	 * @return
	 * @throws SQLException
	 */
	public int deleteRecord(String strQry, ArrayList alstParam) throws SQLException {
		return executeUpdateWithList(strQry.toUpperCase(), alstParam);

	}

	/**
	 * This method will execute the query passed and get its resultset and pass it to the rowset and returns the result set to the method who asks for the result set
	 * @param strQuery
	 * @throws SQLException
	 * @return RowSet
	 */
	private RowSet openRowSet(String strQuery) throws SQLException {

		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		DataRowSet rsData = new DataRowSet();

		try {
			// Connection, statement and result set belong to this call. populate runs while the
			// statement is open, then the finally closes the statement, which under JDBC also
			// closes its result set, and closes the pooled connection.
			conn = getConnection();
			stmt = conn.createStatement();
			rs = stmt.executeQuery(strQuery);
			rsData.populate(rs);
			// Rewinding puts the cursor before the first row, so the caller's first next() lands
			// on row one.
			rsData.beforeFirst();

		} finally {
			if (stmt != null)
				stmt.close();
			if (conn != null)
				conn.close();
		}

		return rsData;
	}

	/**
	 * This method will execute the query passed and get its resultset and pass it to the rowset and returns the result set to the method who asks for the result set
	 * @param strQuery
	 */
	private RowSet openReportRowSet(String strQuery) throws SQLException {

		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		DataRowSet rsData = new DataRowSet();

		try {
			// Same steps as openRowSet, except that the connection comes from getReportConnection,
			// which falls back to the main pool when the report source cannot be used.
			conn = getReportConnection();
			stmt = conn.createStatement();
			rs = stmt.executeQuery(strQuery);
			rsData.populate(rs);
			rsData.beforeFirst();

		} finally {
			if (stmt != null)
				stmt.close();
			if (conn != null)
				conn.close();
		}

		return rsData;
	}

	private RowSet openRowSetWithParams(String strQry, Vector vecValue, Vector vecDataType) throws SQLException {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		DataRowSet rsData = new DataRowSet();

		try {
			conn = getConnection();
			// The vector order given here is passed unchanged to prepareWithParams, which reads
			// its second argument as type names and its third as values.
			pstmt = prepareWithParams(strQry, vecValue, vecDataType, conn);
			rsData.populate(pstmt.executeQuery());
			rsData.beforeFirst();
		} finally {
			if (pstmt != null)
				pstmt.close();
			if (conn != null)
				conn.close();
		}
		return rsData;
	}

	private RowSet openRowSetWithList(String strqry, ArrayList alstParam) throws SQLException {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		DataRowSet rsData = new DataRowSet();
		try {
			conn = getConnection();
			pstmt = conn.prepareStatement(strqry);
			// JDBC parameter positions start at 1, hence i + 1. The list size decides how many
			// placeholders are bound, so it has to match the placeholder count of the query.
			for (int i = 0; i < alstParam.size(); i++) {
				if (alstParam.get(i) instanceof String)
					pstmt.setObject(i + 1, ((String) alstParam.get(i)).toUpperCase());
				else
					pstmt.setObject(i + 1, alstParam.get(i));
			}
			rsData.populate(pstmt.executeQuery());
			rsData.beforeFirst();
		} finally {
			if (pstmt != null)
				pstmt.close();
			if (conn != null)
				conn.close();
		}
		return rsData;
	}

	private int executeUpdate(String strQry) throws SQLException {
		Connection conn = null;
		Statement stmt = null;
		int intState = 0;
		try {
			conn = getConnection();
			stmt = conn.createStatement();
			// A driver exception propagates after the finally has closed the statement and
			// connection. The 0 default is returned only when executeUpdate itself reports 0.
			intState = stmt.executeUpdate(strQry);
		} finally {
			if (stmt != null)
				stmt.close();
			if (conn != null)
				conn.close();
		}
		return intState;
	}

	private int executeUpdateWithParams(String strQry, Vector vecValue, Vector vecDataType) throws SQLException {
		Connection conn = null;

		PreparedStatement pstmt = null;
		int intState = 0;
		try {
			conn = getConnection();
			pstmt = prepareWithParams(strQry, vecValue, vecDataType, conn);
			intState = pstmt.executeUpdate();
		} finally {
			if (pstmt != null)
				pstmt.close();
			if (conn != null)
				conn.close();
		}
		return intState;
	}

	private int executeUpdateWithList(String strqry, ArrayList alstParam) throws SQLException {
		Connection conn = null;
		int intState = 0;
		PreparedStatement pstmt = null;
		try {
			conn = getConnection();
			pstmt = conn.prepareStatement(strqry);
			for (int i = 0; i < alstParam.size(); i++) {
				if (alstParam.get(i) instanceof String)
					pstmt.setObject(i + 1, ((String) alstParam.get(i)).toUpperCase());
				else
					pstmt.setObject(i + 1, alstParam.get(i));
			}
			intState = pstmt.executeUpdate();
		} finally {
			if (pstmt != null)
				pstmt.close();
			if (conn != null)
				conn.close();
		}
		return intState;
	}

	private PreparedStatement prepareWithStrings(Connection conn, String strQry, String[] strValues) throws SQLException {
		// Binds every value with setString in array order. The caller owns the returned statement
		// and must close it, and the connection stays open so that several statements can run on
		// it.
		PreparedStatement pstmt = conn.prepareStatement(strQry);
		for (int i = 0; i < strValues.length; i++)
			pstmt.setString(i + 1, strValues[i]);
		return pstmt;
	}

	private int executeUpdateWithStrings(Connection conn, String strQry, String[] strValues) throws SQLException {
		PreparedStatement pstmt = prepareWithStrings(conn, strQry, strValues);
		try {
			// Only the statement is closed here. The connection belongs to the caller, so the
			// number allocators and image methods run their select, update and follow-up queries
			// on one connection.
			return pstmt.executeUpdate();
		} finally {
			pstmt.close();
		}
	}

	/** Oracle, told apart by the product name as DataMgrEJB does: only there are the images oracle.sql.BLOBs written in place. */
	private boolean isOracle(Connection conn) throws SQLException {
		// The comparison ignores case but needs the whole product name to equal Oracle, so a name
		// that carries extra words does not match.
		return "Oracle".equalsIgnoreCase(conn.getMetaData().getDatabaseProductName());
	}

	/** Other databases (DataMgrEJB's split): the image goes into the table's row of the selected row's account and serial by an update. */
	private void updateImage(Connection conn, String strTable, ResultSet rs, String strColumn, byte[] btImage) throws SQLException {
		// Table and column names are joined into the text while the image and the keys are bound.
		// rs must already be on a row that has ACCOUNTISN and SIGNSRLNO columns.
		PreparedStatement pstmt = conn.prepareStatement("update " + strTable + " set " + strColumn + " = ? where AccountISN = ? and SignSrlNo = ?");
		pstmt.setBytes(1, btImage);
		pstmt.setLong(2, rs.getLong("ACCOUNTISN"));
		pstmt.setLong(3, rs.getLong("SIGNSRLNO"));
		try {
			pstmt.executeUpdate();
		} finally {
			pstmt.close();
		}
	}

	private int countChar(String strText, char chrCount) {
		int intRet = 0;
		int intLen = strText.length();
		// Counts every occurrence, including ones inside quoted literals. For example A = ? AND B
		// = '?' gives 2. Callers use this count as the number of parameters to bind.
		for (int intLoop = 0; intLoop < intLen; intLoop++) {
			if (strText.charAt(intLoop) == chrCount)
				intRet = intRet + 1;
		}
		return intRet;
	}

	/**
	 * Prepares the query passed and binds each '?'(question mark) with the value of the same position, converted by its datatype; the query with the values filled in is
	 * printed for tracing
	 * @param strQry
	 * @param vecDataType
	 * @param vecValue
	 * @throws SQLException
	 * @return
	 */
	private PreparedStatement prepareWithParams(String strQry, Vector vecDataType, Vector vecValue, Connection conn) throws SQLException {
		// The '?' count decides how many elements are read from each vector, so both vectors need
		// at least that many. Extra elements are ignored, and Vector.elementAt throws
		// ArrayIndexOutOfBoundsException when a vector is short.
		int intParamCount = countChar(strQry, '?');
		PreparedStatement pstmt = null;

		pstmt = conn.prepareStatement(strQry);
		System.out.println("vecDataType : " + vecDataType);
		System.out.println("vecValue : " + vecValue);
		for (int intLoop = 0; intLoop < intParamCount; intLoop++) {
			// The second argument, vecDataType, supplies the type name and the third, vecValue,
			// the value for the same position.
			String strDataType = (String) vecDataType.elementAt(intLoop);
			pstmt = bindParameter(intLoop + 1, strDataType, vecValue.elementAt(intLoop), pstmt);
			// Only the printed copy of the query is rewritten, because the statement was already
			// prepared from the original text. A null value leaves its '?' in the printed text,
			// and replaceFirst then fills the first '?' still present.
			if (vecValue.elementAt(intLoop) != null) {
				String strValue = vecValue.elementAt(intLoop).toString();
				if (strDataType.equalsIgnoreCase("String") || strDataType.equalsIgnoreCase("date")) {
					strValue = "'" + strValue + "'";
				}
				// quoteReplacement keeps any $ or backslash in a value literal. String and date
				// values are wrapped in quotes, so WHERE A=? AND B=? with String x and int 5
				// prints as WHERE A='x' AND B=5.
				strQry = strQry.replaceFirst("\\?", Matcher.quoteReplacement(strValue));
			}
		}
		System.out.println(" \n prepstatemnt Query: " + strQry);
		return pstmt;
	}

	private PreparedStatement bindParameter(int pos, String strType, Object objValue, PreparedStatement pstmt) throws SQLException {
		// strValue is the uppercased text of the value and feeds the String and numeric branches.
		// The date and timestamp branches use the original object instead.
		String strValue = objValue + "";
		strValue = strValue.toUpperCase();
		// Type names are compared ignoring case: String, date, double, int or integer, long, float
		// and timestamp. Any other name binds nothing at pos. Numeric types parse strValue, so
		// text that is not a number throws NumberFormatException.
		if (strType.equalsIgnoreCase("String"))
			pstmt.setString(pos, strValue);
		else if (strType.equalsIgnoreCase("date")) {
			Date dtObj = null;
			if (objValue instanceof String) {
				try {
					// A String date must follow the pattern dd-MMM-yyyy, with the month name in
					// the JVM's default locale. A parse failure becomes DMRuntimeException with
					// the code invalid.date.format.
					dtObj = DateUtil.parseSqlDate(new SimpleDateFormat("dd-MMM-yyyy").parse(objValue.toString()));
				} catch (ParseException pEx) {
					throw new DMRuntimeException(new ExCode("invalid.date.format"));
				}
			} else if (objValue instanceof Date) {
				dtObj = (Date) objValue;
			} else if (objValue instanceof java.util.Date) {
				dtObj = DateUtil.parseSqlDate((java.util.Date) objValue);
			}
			// A value that is none of the three date kinds, such as null, leaves dtObj null when
			// it reaches setDate.
			pstmt.setDate(pos, dtObj);
		} else if (strType.equalsIgnoreCase("double"))
			pstmt.setDouble(pos, Double.parseDouble(strValue));
		else if (strType.equalsIgnoreCase("int") || strType.equalsIgnoreCase("integer"))
			pstmt.setInt(pos, Integer.parseInt(strValue));
		else if (strType.equalsIgnoreCase("long"))
			pstmt.setLong(pos, Long.parseLong(strValue));
		else if (strType.equalsIgnoreCase("float"))
			pstmt.setFloat(pos, Float.parseFloat(strValue));
		else if (strType.equalsIgnoreCase("timestamp"))
			pstmt.setTimestamp(pos, (Timestamp) objValue);
		return pstmt;
	}

	/**
	 * Calls the stored procedure of the Query Collection number passed with all its parameters bound from the vectors, then executes strQuery and returns its rows in
	 * the Hashtable under "rowset"
	 * @param intIndex
	 * @param vecType
	 * @param vecObjctParams
	 * @param strQuery
	 * @see SQLConstants
	 * @see QueryTemplates
	 * @return Hashtable with the parameter "rowset"
	 * @throws SQLException
	 */

	public Hashtable callProcedureAsNWhen(int intIndex, Vector vecType, Vector vecObjctParams, String strQuery) throws SQLException {
		Connection conn = null;
		CallableStatement cstmt = null;
		Statement stmt = null;
		ResultSet rs = null;
		Hashtable objctRet = new Hashtable();
		// Every '?' in this template is treated as an input. There are no OUT parameters here,
		// unlike callProcedure.
		String strQry = getQuery(intIndex).toUpperCase();
		int intParamCount = countChar(strQry, '?');
		int intOutParam = 0;
		System.out.println("====vecValue=====" + vecObjctParams);
		DataRowSet rsData = new DataRowSet();
		try {
			conn = getConnection();
			cstmt = conn.prepareCall(strQry);
			for (int intLoop = 0; intLoop < intParamCount; intLoop++) {
				cstmt = (CallableStatement) bindParameter(intLoop + 1, (String) vecType.elementAt(intLoop), vecObjctParams.elementAt(intLoop), cstmt);
			}
			System.out.println("---- executing proc ----");
			cstmt.execute();
			System.out.println("----after executing proc ----");

			// strQuery runs on the same connection after the procedure, so it can read what the
			// procedure wrote in that session. This text is not uppercased.
			stmt = conn.createStatement();
			System.out.println("---- executing stmt ----");
			rs = stmt.executeQuery(strQuery);

			System.out.println("--after-- executing stmt ----");
			if (rs != null) {
				rsData.populate(rs);
			}
		} finally {
			if (stmt != null)
				stmt.close();
			if (cstmt != null)
				cstmt.close();
			if (conn != null)
				conn.close();
		}

		// The rowset is stored under rowset even when it is empty. Unlike openRowSet, beforeFirst
		// is not called on it before it is returned.
		objctRet.put("rowset", rsData);

		return objctRet;
	}

	/**
	 * This will help the user in callling stored procedures in SQl The condiftion to be satisfied here are follows - Query Collection number(intindex) is one which points to the query
	 * that executes the statements. One of the rule here is that the Out params of the procedure must be the last params of the procedure and must be <cd>2 count only</cd>,
	 * one is a<cd>integer</cd> for error code and the other a <interface>string </interface> datatype for Error message if there are any errors
	 * @param intIndex
	 * @param vecType
	 * @param vecObjctParams
	 * @see SQLConstants
	 * @see QueryTemplates
	 * @return Hashtable with parameters "Code" and "Msg"
	 * @throws SQLException
	 */
	public Hashtable callProcedure(int intIndex, Vector vecType, Vector vecObjctParams) throws SQLException {
		Connection conn = null;
		CallableStatement cstmt = null;
		Hashtable objctRet = new Hashtable();
		String strQry = getQuery(intIndex).toUpperCase();
		int intParamCount = countChar(strQry, '?');
		// The last two placeholders are OUT parameters: an integer code, then a string message.
		// With {CALL P(?,?,?,?)}, intOutParam is 2, so positions 1 and 2 are bound from the
		// vectors and positions 3 and 4 are registered.
		int intOutParam = intParamCount - 2;
		System.out.println("callProc() vecValue : " + vecObjctParams);
		try {
			conn = getConnection();
			cstmt = conn.prepareCall(strQry);
			for (int intLoop = 0; intLoop < intOutParam; intLoop++) {
				cstmt = (CallableStatement) bindParameter(intLoop + 1, (String) vecType.elementAt(intLoop), vecObjctParams.elementAt(intLoop), cstmt);
			}
			cstmt.registerOutParameter(intOutParam + 1, Types.INTEGER);
			cstmt.registerOutParameter(intOutParam + 2, Types.VARCHAR);
			cstmt.execute();
			// A null or -1 code throws DMEjbException carrying the code and message inside HTML
			// tags. Otherwise the code is stored under Code.
			if (cstmt.getString(intOutParam + 1) == null || cstmt.getString(intOutParam + 1).equalsIgnoreCase("-1"))
				throw new DMEjbException("<br>Procedure Failed with Message Code :<b> " + cstmt.getString(intOutParam + 1) + " </b><br> Error Message : <b>"
						+ cstmt.getString(intOutParam + 2) + "</b>");
			else
				objctRet.put("Code", cstmt.getString(intOutParam + 1));
			// The message fails in the same way when it is null or -1, and otherwise goes under
			// Msg. Both checks run before the finally closes the statement and connection.
			if (cstmt.getString(intOutParam + 2) == null || cstmt.getString(intOutParam + 2).equalsIgnoreCase("-1"))
				throw new DMEjbException("<br>Procedure Failed with Message Code :<b>" + cstmt.getString(intOutParam + 1) + " </b><br> Error Message : <b>"
						+ cstmt.getString(intOutParam + 2) + "</b>");
			else
				objctRet.put("Msg", cstmt.getString(intOutParam + 2));
		} finally {
			if (cstmt != null)
				cstmt.close();
			if (conn != null)
				conn.close();
		}
		return objctRet;
	}

	public Hashtable callProcedure(int intIndex, Vector vecType, Vector vecObjctParams, int[] outParaIndex, int[] outParaType) throws SQLException {

		Hashtable objctRet = new Hashtable();

		CallableStatement cstmt = null;
		Connection conn = null;

		String strQry = null;

		System.out.println("callProcedure() vecValue : " + vecObjctParams);

		try {

			conn = getConnection();

			// getQuery returns uppercase text, so the DMSF_ and CALL searches below match against
			// uppercase template text.
			strQry = getQuery(intIndex);
			String strDB = conn.getMetaData().getDatabaseProductName();
			super.logDebug("prodName_c======================== : " + strDB);
			/*
			 * DMSF_ functions on DB2 are selected as a value instead of being called
			 */
			if (strQry.indexOf("DMSF_") >= 0) {
				// On a DB2 database a template naming a DMSF_ function is run as a select instead
				// of a call. Only the first three characters of the product name are compared.
				// This method's finally still closes the connection after callDb2Procedure
				// returns.
				if ("DB2".equalsIgnoreCase(strDB.substring(0, 3))) {
					return callDb2Procedure(intIndex, vecType, vecObjctParams, outParaIndex, outParaType, conn);
				}
			}
			// Only the first CALL is put in lowercase; the rest of the template stays uppercase.
			int callIndex = strQry.indexOf("CALL");
			StringBuffer strbF = new StringBuffer(strQry);
			strbF.replace(callIndex, callIndex + 4, "call");
			String strCall = strbF.toString();
			int intParamCount = countChar(strCall, '?');
			cstmt = conn.prepareCall(strCall);
			int indexIn = 0;
			// outParaIndex holds zero-based placeholder positions. A position listed there is
			// registered as OUT with the outParaType entry at the same index, and every other
			// position takes the next unused vector entry. With 5 placeholders and {3, 4},
			// positions 1 to 3 take entries 0 to 2 and positions 4 and 5 are OUT.
			if (outParaIndex.length > 0) {

				for (int intLoop = 0; intLoop < intParamCount; intLoop++) {
					boolean bOutParam = false;

					for (int intInner = 0; intInner < outParaIndex.length; intInner++) {
						if (intLoop == outParaIndex[intInner]) {
							cstmt.registerOutParameter(intLoop + 1, outParaType[intInner]);
							bOutParam = true;
							break;
						}

					}
					if (!bOutParam) {
						cstmt = (CallableStatement) bindParameter(intLoop + 1, (String) vecType.elementAt(indexIn), vecObjctParams.elementAt(indexIn), cstmt);
						indexIn++;
					}

				}

			} else {
				for (int intLoop = 0; intLoop < intParamCount; intLoop++) {
					cstmt = (CallableStatement) bindParameter(intLoop + 1, (String) vecType.elementAt(intLoop), vecObjctParams.elementAt(intLoop), cstmt);
				}

			}
			cstmt.execute();

			// OUT values are read as strings and stored under 0, 1 and so on, in the order of
			// outParaIndex rather than the order of their positions.
			for (int oCounter = 0; oCounter < outParaIndex.length; oCounter++) {
				objctRet.put(oCounter + "", cstmt.getString(outParaIndex[oCounter] + 1));
			}

		} catch (Exception e) {
			// Any exception, including a DMEjbException raised above, is wrapped in a new
			// DMEjbException with the code proc.call.exception.
			throw new DMEjbException(new ExCode("proc.call.exception"), e);
		} finally {
			if (cstmt != null)
				cstmt.close();
			conn.close();
			cstmt = null;
			conn = null;
		}
		return objctRet;
	}

	/* Method to call Procedures in DB2 Data Base */
	private Hashtable callDb2Procedure(int intIndex, Vector vecType, Vector vecObjctParams, int[] outParaIndex, int[] outParaType, Connection conn)
			throws SQLException {
		Hashtable objctRet = new Hashtable();

		PreparedStatement pstmt = null;
		ResultSet rsSet = null;
		try {

			// The template is read again through getQuery rather than passed in, so it arrives
			// uppercase with CALL to be lowercased below.
			String strQry = getQuery(intIndex);

			int callIndex = strQry.indexOf("CALL");
			StringBuffer strbF = new StringBuffer(strQry);
			strbF.replace(callIndex, callIndex + 4, "call");
			String strCall = strbF.toString();
			super.logDebug("Preparing Call....................");

			// The text between call and the first } becomes the select list. {CALL DMSF_F(?,?)}
			// turns into select DMSF_F(?,?) from dual, and every '?' there is an input.
			int indexG = strCall.indexOf("call");
			int indexH = strCall.indexOf("}");
			strCall = strCall.substring(indexG + 4, indexH).trim();
			strCall = "select " + strCall + " from dual";
			int paramCount = countChar(strCall, '?');
			pstmt = conn.prepareStatement(strCall);

			for (int intLoop = 0; intLoop < paramCount; intLoop++) {
				pstmt = bindParameter(intLoop + 1, (String) vecType.elementAt(intLoop), vecObjctParams.elementAt(intLoop), pstmt);
			}

			rsSet = pstmt.executeQuery();

			// Only the first column of the first row is returned, under 0. If there is no row,
			// proc.failed.with.reason is raised, and the catch below wraps it again as
			// proc.call.exception.
			if (rsSet != null && rsSet.next()) {
				objctRet.put("0", rsSet.getObject(1));
				rsSet.close();
				rsSet = null;
			} else {
				throw new DMEjbException(new ExCode("proc.failed.with.reason", new Object[] { "Data is not feched" }));
			}

		} catch (Exception e) {
			throw new DMEjbException(new ExCode("proc.call.exception"), e);
		} finally {

			// Only the statement is closed here. Setting conn to null clears just this local
			// reference, and the caller's finally closes the connection.
			pstmt.close();
			pstmt = null;
			conn = null;
		}

		return objctRet;
	}

	public Hashtable callProcedureForJta(int intIndex, Vector vecType, Vector vecObjctParams) throws SQLException {
		Hashtable objctRet = new Hashtable();

		CallableStatement cstmt = null;
		Connection conn = null;
		String strQry = null;
		System.out.println("callProc4jta() vecValue : " + vecObjctParams);
		try {
			conn = getConnection();
			strQry = getQuery(intIndex).toUpperCase();

			int intParamCount = countChar(strQry, '?');
			// Takes the same two trailing OUT parameters as callProcedure, but failures are
			// reported in the returned table instead of thrown.
			int intOutParam = intParamCount - 2;
			cstmt = conn.prepareCall(strQry);
			for (int intLoop = 0; intLoop < intOutParam; intLoop++) {
				cstmt = (CallableStatement) bindParameter(intLoop + 1, (String) vecType.elementAt(intLoop), vecObjctParams.elementAt(intLoop), cstmt);

			}

			cstmt.registerOutParameter(intOutParam + 1, Types.INTEGER);
			cstmt.registerOutParameter(intOutParam + 2, Types.VARCHAR);
			cstmt.execute();

			// Both branches store the same value, so Code holds whatever the procedure returned. A
			// null code makes the first equalsIgnoreCase throw, and the catch then stores -1 with
			// the exception message.
			if (cstmt.getString(intOutParam + 1).equalsIgnoreCase("-1") || cstmt.getString(intOutParam + 1) == null) {
				objctRet.put("Code", cstmt.getString(intOutParam + 1));
			} else
				objctRet.put("Code", cstmt.getString(intOutParam + 1));
			if (cstmt.getString(intOutParam + 2) == null) {
				objctRet.put("Msg", cstmt.getString(intOutParam + 2));

			} else {
				objctRet.put("Msg", cstmt.getString(intOutParam + 2));
			}

		} catch (Exception e) {
			// Any exception from preparing, binding or executing ends here as Code -1, with the
			// exception message under Msg.
			objctRet.put("Code", "-1");
			objctRet.put("Msg", e.getMessage());
		} finally {
			cstmt.close();

			conn.close();
			conn = null;
			cstmt = null;
		}
		return objctRet;
	}

	public Hashtable callProcedureOut(int intIndex, Vector vecType, Vector vecObjctParams) throws SQLException {
		Hashtable objctRet = new Hashtable();
		CallableStatement cstmt = null;
		String strQry = null;

		Connection conn = getConnection();
		strQry = getQuery(intIndex).toUpperCase();
		int intParamCount = countChar(strQry, '?');
		// Three trailing OUT parameters: a string status, an integer code and a string message.
		// For {CALL P(?,?,?,?,?)} positions 1 and 2 are bound and positions 3 to 5 are registered.
		int intOutParam = intParamCount - 3;
		try {
			cstmt = conn.prepareCall(strQry);
			for (int intLoop = 0; intLoop < intOutParam; intLoop++) {
				cstmt = (CallableStatement) bindParameter(intLoop + 1, (String) vecType.elementAt(intLoop), vecObjctParams.elementAt(intLoop), cstmt);
			}
			cstmt.registerOutParameter(intOutParam + 1, Types.VARCHAR);
			cstmt.registerOutParameter(intOutParam + 2, Types.INTEGER);
			cstmt.registerOutParameter(intOutParam + 3, Types.VARCHAR);
			cstmt.execute();
			// The checks run in the order status, code, message. The first null value, or a code
			// of -1, throws DMEjbException, and the table with the entries stored so far is
			// dropped.
			if (cstmt.getString(intOutParam + 1) == null) {
				throw new DMEjbException("Failed with Status : " + cstmt.getString(intOutParam + 1) + "   and  Message Code : " + cstmt.getString(intOutParam + 2)
						+ "  Message :" + cstmt.getString(intOutParam + 3));
			} else {
				objctRet.put("Status", cstmt.getString(intOutParam + 1));
				if (cstmt.getString(intOutParam + 2) == null || cstmt.getString(intOutParam + 2).equalsIgnoreCase("-1")) {
					throw new DMEjbException("Failed with Status : " + cstmt.getString(intOutParam + 1) + "   and  Message Code : " + cstmt.getString(intOutParam + 2)
							+ "  Message :" + cstmt.getString(intOutParam + 3));
				} else {
					objctRet.put("Code", cstmt.getString(intOutParam + 2));
					if (cstmt.getString(intOutParam + 3) == null) {
						throw new DMEjbException("Procedure Failed with Error Code  --> " + cstmt.getString(intOutParam + 2) + "    and Error Message -->    "
								+ cstmt.getString(intOutParam + 3) + "  QueryCollection Procedure Number   " + intIndex);
					} else
						objctRet.put("Msg", cstmt.getString(intOutParam + 3));
				}
			}
		} finally {
			cstmt.close();
			conn.close();
		}
		return objctRet;

	}

	public Hashtable callProcedureOutForJta(int intIndex, Vector vecType, Vector vecObjctParams) throws SQLException {
		Hashtable objctRet = new Hashtable();
		CallableStatement cstmt = null;
		String strQry = null;
		Connection conn = null;

		try {
			conn = getConnection();
			strQry = getQuery(intIndex).toUpperCase();
			int intParamCount = countChar(strQry, '?');
			int intOutParam = intParamCount - 3;

			cstmt = conn.prepareCall(strQry);
			for (int intLoop = 0; intLoop < intOutParam; intLoop++) {
				cstmt = (CallableStatement) bindParameter(intLoop + 1, (String) vecType.elementAt(intLoop), vecObjctParams.elementAt(intLoop), cstmt);
			}
			cstmt.registerOutParameter(intOutParam + 1, Types.VARCHAR);
			cstmt.registerOutParameter(intOutParam + 2, Types.INTEGER);
			cstmt.registerOutParameter(intOutParam + 3, Types.VARCHAR);
			cstmt.execute();
			// A Hashtable rejects null values, so a null status is stored as an empty string.
			if (cstmt.getString(intOutParam + 1) == null)
				objctRet.put("Status", "");
			else
				objctRet.put("Status", cstmt.getString(intOutParam + 1));
			// A null code makes equalsIgnoreCase throw, which sends control to the catch.
			// Otherwise both branches store the same code.
			if (cstmt.getString(intOutParam + 2).equalsIgnoreCase("-1") || cstmt.getString(intOutParam + 2) == null) {

				objctRet.put("Code", cstmt.getString(intOutParam + 2));

			} else {
				objctRet.put("Code", cstmt.getString(intOutParam + 2));
			}
			// A null message makes the put throw NullPointerException, and the catch then replaces
			// all three entries with its fixed values.
			if (cstmt.getString(intOutParam + 3) == null) {

				objctRet.put("Msg", cstmt.getString(intOutParam + 3));
			} else
				objctRet.put("Msg", cstmt.getString(intOutParam + 3));

		} catch (Exception e) {
			objctRet.put("Status", "Exception Occoured During Excecution");
			objctRet.put("Code", "-1");
			String strDesc = e.getMessage();
			// An exception message can be null, and the Hashtable would reject a null, so a fixed
			// text takes its place.
			objctRet.put("Msg", strDesc != null ? strDesc : "Null Pointer Exception");
		} finally {
			cstmt.close();
			conn.close();
			cstmt = null;
			conn = null;
		}
		return objctRet;
	}

	private CallableStatement setInParams(CallableStatement cs, int intTotal, Vector vecIn, Vector vecObjctParams) throws SQLException {
		System.out.println("Setting In Params \n ");
		// Binds positions 1 to intTotal from the two vectors through bindParameter. bindParameter
		// returns the statement it was given, so the cast only restores the declared type.
		for (int i = 0; i < intTotal; i++) {

			cs = (CallableStatement) bindParameter(i + 1, (String) vecIn.elementAt(i), vecObjctParams.elementAt(i), cs);
		}
		return cs;
	}

	private CallableStatement registerOutParams(CallableStatement cs, int intParamCount, int intInCount, Vector vecOut) throws SQLException {
		int intLoop = 0;
		System.out.println("Setting Out Params \n ");
		// Registers positions intInCount + 1 to intParamCount as OUT, taking java.sql.Types codes
		// from vecOut in order. vecOut must hold Integer objects.
		for (int i = intInCount + 1; i <= intParamCount; i++) {
			cs.registerOutParameter(i, ((Integer) vecOut.elementAt(intLoop)).intValue());
			intLoop++;
		}
		return cs;
	}

	public Hashtable callProcedureOutForTDCalculator(int intIndex, Vector vecIn, Vector vecObjctIn, Vector vecOut) throws SQLException {

		Hashtable objctRet = new Hashtable();
		Connection conn = null;
		CallableStatement cstmt = null;

		try {
			conn = getConnection();
			System.out.println("Preparing Call....................\n ");
			String strQry = getQuery(intIndex).toUpperCase();
			cstmt = conn.prepareCall(strQry);
			int intParamCount = countChar(strQry, '?');
			// The OUT parameters are the last vecOut.size() placeholders. With 6 placeholders and
			// two entries in vecOut, positions 1 to 4 are inputs and positions 5 and 6 are OUT,
			// returned under 0 and 1.
			int intInCount = intParamCount - vecOut.size();
			setInParams(cstmt, intInCount, vecIn, vecObjctIn);
			registerOutParams(cstmt, intParamCount, intInCount, vecOut);
			System.out.println("Executing Procedure \n ");
			cstmt.execute();
			objctRet = buildReturnTable(cstmt, intParamCount, intInCount);

		} catch (SQLException SE) {
			System.out.println("In Exception " + SE.getMessage());
			objctRet.put("Exception", SE.getMessage());
		} finally {

			cstmt.close();
			conn.close();
		}

		return objctRet;
	}

	private Hashtable buildReturnTable(CallableStatement cstmt, int intParamCount, int intInCount) throws SQLException {
		System.out.println("Building Return Hashtable \n ");
		Hashtable objctRet = new Hashtable();
		int intLoop = 0;
		// Keys are 0, 1 and so on, by OUT position. A value that is a ResultSet is copied into a
		// DataRowSet. Any other value is read with getString, and null becomes an empty string
		// because a Hashtable rejects null values.
		for (int i = intInCount + 1; i <= intParamCount; i++) {
			Object objRes = cstmt.getObject(i);
			if (objRes instanceof ResultSet) {
				DataRowSet dtRowSet = new DataRowSet();
				ResultSet rsResultSet = (ResultSet) objRes;
				System.out.println("After RS rsResultSet : " + rsResultSet);
				if (rsResultSet != null) {
					System.out.println("----Populating dtRowSet from ResultSet----");
					dtRowSet.populate(rsResultSet);
					System.out.println("----Populated dtRowSet from ResultSet----");
					objctRet.put(String.valueOf(intLoop), dtRowSet);
				} else {
					objctRet.put(String.valueOf(intLoop), dtRowSet);
				}
				dtRowSet = null;
				rsResultSet = null;
			} else {
				if (cstmt.getString(i) == null) {
					objctRet.put(String.valueOf(intLoop), "");
				} else
					objctRet.put(String.valueOf(intLoop), cstmt.getString(i));
			}

			intLoop++;
		}
		return objctRet;
	}

	/**
	 * Calls the procedure passed whose last parameter is the only OUT parameter. With strDiff "C" the OUT parameter is an integer returned under "Charges", otherwise a
	 * string returned under "ErrorCode"; a null value fails the call.
	 */
	public Hashtable callProcedureOut(String strQry, Vector vecDataType, Vector vecValue, String strDiff) throws SQLException {
		Hashtable objctRet = new Hashtable();
		Connection conn = null;
		CallableStatement cstmt = null;
		System.out.println("callProcOut()  strQry : " + strQry);
		System.out.println("callProcOut() vecValue : " + vecValue);
		conn = getConnection();
		try {
		strQry = strQry.toUpperCase();

		int intParamCount = countChar(strQry, '?');
		// Only the last placeholder is OUT; every placeholder before it is an input bound from the
		// two vectors.
		int intOutParam = intParamCount - 1;
		cstmt = conn.prepareCall(strQry);

		for (int intLoop = 0; intLoop < intOutParam; intLoop++) {
			cstmt = (CallableStatement) bindParameter(intLoop + 1, (String) vecDataType.elementAt(intLoop), vecValue.elementAt(intLoop), cstmt);
		}
		// strDiff C registers the OUT parameter as INTEGER and reports it under Charges. Any other
		// value registers VARCHAR and reports it under ErrorCode. strDiff is trimmed and compared
		// ignoring case.
		if (strDiff.trim().equalsIgnoreCase("C")) {
			cstmt.registerOutParameter(intOutParam + 1, java.sql.Types.INTEGER);
		} else {
			cstmt.registerOutParameter(intOutParam + 1, java.sql.Types.VARCHAR);
		}

		cstmt.execute();
		boolean blnCharge = false;
		if (strDiff.trim().equalsIgnoreCase("C")) {
			String strCharges = cstmt.getString(intOutParam + 1);
			if (strCharges != null && strCharges.trim().equalsIgnoreCase("0")) {
				blnCharge = false;
			} else {
				blnCharge = true;
			}
			// A null OUT value throws DMEjbException in either mode, so the table is returned only
			// with a value in it.
			if (strCharges != null)
				objctRet.put("Charges", strCharges);
			else
				throw new DMEjbException(new ExCode("proc.failed.with.reason", new Object[] { "user defined charges are null" }));
		} else {
			if (cstmt.getString(intOutParam + 1) != null) {
				objctRet.put("ErrorCode", cstmt.getString(intOutParam + 1));

			} else {
				throw new DMEjbException("Procedure failed as user defined exception is null");
			}
		}

		} finally {
			if (cstmt != null)
				cstmt.close();
			conn.close();
		}
		return objctRet;
	}

	/** A connection from the connection pool **/

	private Connection getConnection() {

		Connection conn = null;
		DataSource ds = null;
		try {
			// Every call builds a new InitialContext from Env and looks the DataSource up again by
			// its JNDI name. DMEjbException is thrown without a throws clause, so it is unchecked.
			// Lookup failures carry no.initial.context and connection failures carry
			// no.data.source.
			InitialContext initCtx = new InitialContext(Env.getInitialContextEnv());
			ds = (DataSource) initCtx.lookup(Env.getJndiDataSourceName());
			conn = ds.getConnection();
		} catch (NamingException ne) {
			throw new DMEjbException(new ExCode("no.initial.context"), ne);
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("no.data.source"), se);
		}
		return conn;
	}

	/** A connection from the report connection pool, or from the default pool when the report pool is not bound **/

	private Connection getReportConnection() {

		Connection conn = null;
		DataSource ds = null;

		try {
			InitialContext initCtx = new InitialContext(Env.getInitialContextEnv());
			ds = (DataSource) initCtx.lookup(Env.getJndiReportDataSourceName());
			conn = ds.getConnection();
		} catch (Exception e) {
			// Any failure, from the lookup or from getConnection on the report source, switches to
			// the main pool and logs the fallback. A failure there propagates from getConnection.
			conn = getConnection();
			logError("Report Pool not bind, using a Oracle Pool ");
		}
		return conn;
	}

	private String getQuery(int intQry) {
		// Template-based methods other than preStmtExecuteBatch read their templates here, so
		// their text arrives uppercase. Both the template number and the text are printed.
		String strQry = QueryTemplates.getTemplate(intQry);
		strQry = strQry.toUpperCase();
		System.out.println("getQuery() intQry : " + intQry);
		System.out.println("getQuery() returning strQry : " + strQry);
		return strQry;
	}

	public long getNextNo(String strSeqType, String strBank, String strBranch) throws SQLException, RemoteException {

		// The fourth input is a fixed 1, passed as an Integer after bank, branch and sequence
		// type. The fifth placeholder is the single BIGINT OUT parameter.
		int intYear = 1;
		Object objParams[] = { strBank, strBranch, strSeqType, new Integer(intYear) };
		int intTypes[] = { Types.BIGINT };
		SPInfo spReq = null;
		try {
			// The call goes through the object returned by getDataMgr, not through this class's
			// connection helpers. A SQLException is rewrapped as proc.call.exception, and the
			// number comes from the returned SPInfo's getLong.
			spReq = this.getDataMgr().callProcedure("{call DMSP_RESERVESEQUENCENOS(?,?,?,?,?)}", objParams, intTypes);
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("proc.call.exception"), se);
		}
		return spReq.getLong();
	}

	public String checkNextCustID(String strBank, String strBranch) throws SQLException {
		DataRowSet objData = new DataRowSet();
		DataRowSet objData1 = new DataRowSet();
		String strCom = null;
		Connection conn = getConnection();
		PreparedStatement stmt = null;
		PreparedStatement pstmtBank = null;
		try {

		// Reads NextCustID and EndCustID for the branch with for update, which asks the database
		// to lock the row ahead of the increment below. The select, the update and the
		// BankParameters read all run on the connection taken above.
		strCom = "Select NextCustID, EndCustID" + " from BranchParameters  " + "where bank = ? " + "and branch = ? for update ";

		String strUpd = "Update BranchParameters " + "Set NextCustId = NextCustId  + 1 " + "where Bank = ? " + "AND Branch= ?";

		stmt = prepareWithStrings(conn, strCom, new String[] { strBank, strBranch });
		ResultSet resultset = stmt.executeQuery();
		// Populate the rowset with the result set.
		objData.populate(resultset);

		// With no BranchParameters row, no.branch.param is thrown before any update. An update
		// that changes no rows throws no.upd.branch.param.
		if (!objData.next()) {

			throw new DMEjbException(new ExCode("no.branch.param"));
		}

		// If the row set does contain a row update.
		if (executeUpdateWithStrings(conn, strUpd, new String[] { strBank, strBranch }) == 0) {

			throw new DMEjbException(new ExCode("no.upd.branch.param"));
		}

		// The rowset is rewound and read again, so NextCustID is the value from before the
		// increment, and that value is the number formatted and returned.
		objData.beforeFirst();
		// Check for a new customer id.
		objData.next();
		long NextCustID = objData.getLong("NextCustID");
		// The limit check runs after the update. NextCustID + 1 above EndCustID throws
		// cust.id.over, so with EndCustID 100 the value 99 passes and 100 does not.
		if (NextCustID + 1 > objData.getLong("EndCustID")) {
			throw new DMEjbException(new ExCode("cust.id.over"));
		}

		strCom = "Select * from BankParameters where Bank= ?";
		pstmtBank = prepareWithStrings(conn, strCom, new String[] { strBank });
		ResultSet resultsetBank = pstmtBank.executeQuery();

		objData1.populate(resultsetBank);
		objData1.beforeFirst();

		if (!objData1.next()) {
			throw new DMEjbException(new ExCode("no.branch.param"));
		}

		objData1.beforeFirst();
		objData1.next();

		// Prefix and Suffix come from BankParameters for the bank and are trimmed; they frame the
		// padded number.
		String CustPrefix = ((objData1.getString("Prefix")).trim());
		String CustSuffix = (objData1.getString("Suffix")).trim();

		// The id is sixteen characters wide, so the zero width is 16 minus the prefix and suffix
		// lengths. With prefix C and no suffix the width is 15, and NextCustID 42 gives C, then 13
		// zeros, then 42.
		int CustZeros = Integer.parseInt(Integer.toString(16 - (CustPrefix.length() + CustSuffix.length())));
		String CustLongStr = Long.toString(NextCustID);
		CustLongStr = (CustLongStr.trim());

		// The test is strictly greater, so a number that already fills the width, or is longer,
		// throws len.req.custid instead of being returned unpadded.
		if (CustZeros > (CustLongStr).length()) {

			// Iterate through the number of zeros and build up the string.
			String CustZerosStr = "";
			String strZero = "0";

			for (int intZero = 0; intZero < (CustZeros - CustLongStr.length()); intZero++) {
				CustZerosStr = CustZerosStr + strZero;
			}

			// Format [CustPrefix][CustZeros][CustLong][CustSuffix]
			CustLongStr = CustPrefix + CustZerosStr + CustLongStr + CustSuffix;

			objData1.close();

			objData.close();

			resultset.close();

			resultsetBank.close();
			pstmtBank.close();

			stmt.close();
			stmt = null;
			conn.close();
			conn = null;

			return CustLongStr;

		} else {

			throw new DMEjbException(new ExCode("len.req.custid"));
		}
		} finally {
			if (pstmtBank != null)
				pstmtBank.close();
			if (stmt != null)
				stmt.close();
			if (conn != null)
				conn.close();
		}

	}

	public long checkNextISN(String strBank, String strBranch) throws SQLException {
		String strCom = null;
		long NextISN = 0;
		String strUpd;
		ResultSet resultset = null;
		Connection conn = getConnection();
		PreparedStatement stmt = null;

		DataRowSet objData = new DataRowSet();

		DataRowSet objData1 = new DataRowSet();

		try {

			// Uses the same locking select and increment as checkNextCustID, on NextISN and
			// EndISN.
			strCom = "Select NextISN, EndISN" + " from BranchParameters  " + "where bank = ? " + "and branch = ? "
					+ "for update";

			strUpd = "Update BranchParameters " + "Set NextISN= NextISN + 1 " + "where         Bank = ? " + "and Branch = ?";

			stmt = prepareWithStrings(conn, strCom, new String[] { strBank, strBranch });
			resultset = stmt.executeQuery();
			// Populate the rowset with the result set.
			objData.populate(resultset);
			objData.beforeFirst();

			if (!objData.next()) {

				throw new DMEjbException(new ExCode("no.branch.param"));
			}

			// If the row set does contain a row update.
			if (executeUpdateWithStrings(conn, strUpd, new String[] { strBank, strBranch }) == 0) {

				throw new DMEjbException(new ExCode("no.upd.branch.param"));
			}

			objData.beforeFirst();

			objData.next();
			// The value returned is NextISN as read before the update, with no padding, prefix or
			// suffix.
			NextISN = objData.getLong("NextISN");
			long EndISN = objData.getLong("EndISN");

			objData.beforeFirst();
			// NextISN + 1 above EndISN throws last.isn.over, after the update has already run.
			if (NextISN + 1 > EndISN) {

				throw new DMEjbException(new ExCode("last.isn.over"));
			}

		} finally {
			objData.close();
			objData1.close();
			resultset.close();

			stmt.close();
			stmt = null;
			conn.close();
			conn = null;

		}
		return NextISN;
	}

	public String getNextAccNo(String strBank, String strBranch, String strModule, String strScheme) throws SQLException {
		String strCom = null;
		String strAcctNo = "";
		String strUpd;
		ResultSet resultset = null;
		Connection conn = getConnection();
		PreparedStatement stmt = null;

		DataRowSet objData = new DataRowSet();

		DataRowSet objData1 = new DataRowSet();

		try {

			// Query text and bound values are uppercased, so the scheme row is matched on
			// uppercase bank, branch, module and scheme. The select binds these values trimmed as
			// well.
			strCom = ("Select AccountPrefix, AccountSuffix, LastAccountNo " + "from SchemeDefinitions Where bank= ? and branch= ?"
					+ " and  module= ? " + "and scheme = ? " + "for update").toUpperCase();

			strUpd = ("Update SchemeDefinitions set LastAccountNo= LastAccountNo+1 " + "where Bank=? " + "and Branch=? "
					+ "and Module=? " + "and Scheme=?").toUpperCase();
			stmt = prepareWithStrings(conn, strCom, new String[] { strBank.trim().toUpperCase(), strBranch.trim().toUpperCase(), strModule.trim().toUpperCase(),
					strScheme.trim().toUpperCase() });
			resultset = stmt.executeQuery();
			// Populate the rowset with the result set.
			objData.populate(resultset);

			if (!objData.next()) {
				throw new DMEjbException(new ExCode("no.scheme"));
			}

			// If the row set does contain a row update.

			if (executeUpdateWithStrings(conn, strUpd, new String[] { strBank.toUpperCase(), strBranch.toUpperCase(), strModule.toUpperCase(),
					strScheme.toUpperCase() }) == 0) {
				throw new DMEjbException(new ExCode("no.upd.scheme"));
			}

			objData.beforeFirst();

			objData.next();

			String strPrefix = "";
			String strSuffix = "";

			// A null AccountPrefix makes trim throw NullPointerException, which is caught here and
			// leaves the prefix empty. Any other exception also leaves it empty.
			try {
				strPrefix = objData.getString("AccountPrefix").trim();
			} catch (NullPointerException npe) {
				strPrefix = "";
			} catch (Exception e) {
			}

			try {
				strSuffix = objData.getString("AccountSuffix").trim();
			} catch (NullPointerException npe) {
				strSuffix = "";
			} catch (Exception e) {
			}

			long LastAccountNo = objData.getLong("LastAccountNo");
			// nvl turns a null ACCNOPADING into S, so the padding character defaults to a space.
			PreparedStatement pstmtBank = prepareWithStrings(conn, "Select TtlLenOfAcNo,nvl(ACCNOPADING,'S') ACCNOPADING " + " from BankParameters where Bank= ?",
					new String[] { strBank });
			objData1.populate(pstmtBank.executeQuery());
			pstmtBank.close();

			objData1.beforeFirst();
			if (!objData1.next()) {
				throw new DMEjbException(new ExCode("no.bank.param"));
			}

			objData1.beforeFirst();

			objData1.next();

			long AccountLength = objData1.getLong("TtlLenOfAcNo");
			String accno_pading = "S";
			accno_pading = objData1.getString("ACCNOPADING").trim();
			// The new number is LastAccountNo + 1, the value the update above has just stored.
			String sNum = Long.toString(LastAccountNo + 1);

			// Padding width is TtlLenOfAcNo minus the prefix and suffix lengths. With TtlLenOfAcNo
			// 12, prefix SB, no suffix and LastAccountNo 41, padding Z gives SB0000000042, and any
			// other padding gives SB, eight spaces and 42.
			long sNumSub = AccountLength - (strPrefix.length() + strSuffix.length());
			String ZEROS = "";
			String drval = "";
			if (accno_pading.equalsIgnoreCase("Z")) {
				drval = "0";
			} else {
				drval = " ";

			}
			// A width below the digit count adds no padding. The check below throws len.req.acct
			// only when the full number is longer than TtlLenOfAcNo.
			for (long i = 0; i < (sNumSub - sNum.length()); i++) {
				ZEROS = ZEROS + drval;
			}

			strAcctNo = strPrefix + ZEROS + sNum + strSuffix;

			if (strAcctNo.length() > AccountLength) {
				throw new DMEjbException(new ExCode("len.req.acct"));
			}
		}

		finally {
			objData.close();
			objData1.close();
			resultset.close();
			stmt.close();
			stmt = null;
			conn.close();
			conn = null;

		}
		return strAcctNo;
	}

	public String getNextAccNoFromModule(String strBank, String strModule) throws SQLException {
		String strCom = null;
		String strAcctNo = "";
		String strUpd;
		ResultSet resultset = null;
		Connection conn = getConnection();
		PreparedStatement stmt = null;

		DataRowSet objData = new DataRowSet();

		DataRowSet objData1 = new DataRowSet();

		try {

			// Same steps as getNextAccNo, but keyed by bank and module in MODULETYPES with
			// NEWACPREFIX and NEWACSUFFIX. for update of LastAccountNo names the column whose row
			// is locked.
			strCom = ("Select NEWACPREFIX, NEWACSUFFIX, LastAccountNo " + "from MODULETYPES Where bank= ? and module=?"
					+ " " + "for update of LastAccountNo").toUpperCase();

			strUpd = ("Update MODULETYPES set LastAccountNo= LastAccountNo+1 " + "where Bank=? " + "and Module=?")
					.toUpperCase();
			stmt = prepareWithStrings(conn, strCom, new String[] { strBank.trim().toUpperCase(), strModule.trim().toUpperCase() });
			resultset = stmt.executeQuery();
			// Populate the rowset with the result set.
			objData.populate(resultset);

			if (!objData.next()) {
				throw new DMEjbException(new ExCode("no.module.for.acct.no"));
			}

			// If the row set does contain a row update.

			if (executeUpdateWithStrings(conn, strUpd, new String[] { strBank.toUpperCase(), strModule.toUpperCase() }) == 0) {
				throw new DMEjbException(new ExCode("no.upd.module.for.acct.no"));
			}

			objData.beforeFirst();

			objData.next();

			String strPrefix = "";
			String strSuffix = "";

			try {
				strPrefix = objData.getString("NEWACPREFIX").trim();
			} catch (NullPointerException npe) {
				strPrefix = "";
			} catch (Exception e) {
			}

			try {
				strSuffix = objData.getString("NEWACSUFFIX").trim();
			} catch (NullPointerException npe) {
				strSuffix = "";
			} catch (Exception e) {
			}

			long LastAccountNo = objData.getLong("LastAccountNo");

			PreparedStatement pstmtBank = prepareWithStrings(conn, "Select TtlLenOfAcNo from " + "BankParameters where Bank= ?", new String[] { strBank });
			objData1.populate(pstmtBank.executeQuery());
			pstmtBank.close();

			objData1.beforeFirst();

			if (!objData1.next()) {
				throw new DMEjbException(new ExCode("no.bank.param"));
			}

			objData1.beforeFirst();

			objData1.next();

			long AccountLength = objData1.getLong("TtlLenOfAcNo");

			String sNum = Long.toString(LastAccountNo + 1);

			long sNumSub = AccountLength - (strPrefix.length() + strSuffix.length());
			String ZEROS = "";
			String drval = "";
			// The padding character is a space only when prefix and suffix are both empty; any
			// prefix or suffix makes it 0. With neither, TtlLenOfAcNo 8 and new number 7, the
			// result is seven spaces followed by 7.
			if (strPrefix.equals("") && strSuffix.equals("")) {
				drval = " ";
			} else if (strPrefix.equals("") && !strSuffix.equals("")) {
				drval = "0";
			} else if (!strPrefix.equals("") && strSuffix.equals("")) {
				drval = "0";
			} else if (!strPrefix.equals("") && !strSuffix.equals("")) {
				drval = "0";

			}
			for (long i = 0; i < (sNumSub - sNum.length()); i++) {
				ZEROS = ZEROS + drval;
			}

			strAcctNo = strPrefix + ZEROS + sNum + strSuffix;

			if (strAcctNo.length() > AccountLength) {
				throw new DMEjbException(new ExCode("len.req.acct"));
			}
		}

		finally {
			resultset.close();
			objData.close();
			objData1.close();

			stmt.close();
			stmt = null;
			conn.close();
			conn = null;

		}
		return strAcctNo;
	}

	public String getNextAccNoFromBranch(String strBank, String strBranch) throws SQLException {
		String strCom = null;
		String strAcctNo = "";
		String strUpd;
		ResultSet resultset = null;
		Connection conn = getConnection();
		PreparedStatement stmt = null;

		DataRowSet objData = new DataRowSet();

		DataRowSet objData1 = new DataRowSet();

		try {

			// Same steps as getNextAccNoFromModule, but keyed by bank and branch in
			// BRANCHPARAMETERS with AccountPrefix and AccountSuffix. The padding rule below is the
			// same.
			strCom = ("Select AccountPrefix, AccountSuffix, LastAccountNo " + "from BRANCHPARAMETERS Where bank= ? and branch= ?"
					+ " " + "for update of LastAccountNo").toUpperCase();

			strUpd = ("Update BRANCHPARAMETERS set LastAccountNo= LastAccountNo+1 " + "where Bank=? " + "and Branch=?")
					.toUpperCase();
			stmt = prepareWithStrings(conn, strCom, new String[] { strBank.trim().toUpperCase(), strBranch.trim().toUpperCase() });
			resultset = stmt.executeQuery();
			// Populate the rowset with the result set.
			objData.populate(resultset);

			if (!objData.next()) {
				throw new DMEjbException(new ExCode("no.branch.param.for.acct.no"));
			}

			// If the row set does contain a row update.

			if (executeUpdateWithStrings(conn, strUpd, new String[] { strBank.toUpperCase(), strBranch.toUpperCase() }) == 0) {
				throw new DMEjbException(new ExCode("no.upd.branch.param.for.acct.no"));
			}

			objData.beforeFirst();

			objData.next();

			String strPrefix = "";
			String strSuffix = "";

			try {
				strPrefix = objData.getString("AccountPrefix").trim();
			} catch (NullPointerException npe) {
				strPrefix = "";
			} catch (Exception e) {
			}

			try {
				strSuffix = objData.getString("AccountSuffix").trim();
			} catch (NullPointerException npe) {
				strSuffix = "";
			} catch (Exception e) {
			}

			long LastAccountNo = objData.getLong("LastAccountNo");

			PreparedStatement pstmtBank = prepareWithStrings(conn, "Select TtlLenOfAcNo from " + "BankParameters where Bank= ?", new String[] { strBank });
			objData1.populate(pstmtBank.executeQuery());
			pstmtBank.close();

			objData1.beforeFirst();

			if (!objData1.next()) {
				throw new DMEjbException(new ExCode("no.bank.param"));
			}

			objData1.beforeFirst();

			objData1.next();

			long AccountLength = objData1.getLong("TtlLenOfAcNo");

			String sNum = Long.toString(LastAccountNo + 1);

			long sNumSub = AccountLength - (strPrefix.length() + strSuffix.length());
			String ZEROS = "";
			String drval = "";
			if (strPrefix.equals("") && strSuffix.equals("")) {
				drval = " ";
			} else if (strPrefix.equals("") && !strSuffix.equals("")) {
				drval = "0";
			} else if (!strPrefix.equals("") && strSuffix.equals("")) {
				drval = "0";
			} else if (!strPrefix.equals("") && !strSuffix.equals("")) {
				drval = "0";

			}
			for (long i = 0; i < (sNumSub - sNum.length()); i++) {
				ZEROS = ZEROS + drval;
			}

			strAcctNo = strPrefix + ZEROS + sNum + strSuffix;

			if (strAcctNo.length() > AccountLength) {
				throw new DMEjbException(new ExCode("len.req.acct"));
			}
		}

		finally {
			resultset.close();
			objData.close();
			objData1.close();
			stmt.close();
			stmt = null;
			conn.close();
			conn = null;

		}
		return strAcctNo;
	}

	/**
	 * This method is used to send sql queries as batch
	 */
	public int[] executeBatch(ArrayList alstQryCollection) throws SQLException {
		int[] intRes = null;
		Connection conn = null;
		Statement stmt = null;

		try {
			conn = getConnection();
			stmt = conn.createStatement();

			// Each query is uppercased and added to one Statement's batch, which runs on a single
			// connection. The returned array holds one update count per query, in list order.
			for (String strQry : (ArrayList<String>) alstQryCollection) {
				stmt.addBatch(strQry.toUpperCase());
			}
			intRes = stmt.executeBatch();

		} finally {
			stmt.close();
			conn.close();
		}
		return intRes;
	}

	/**
	 * This method is used to send sql queries as batch, each with the list of values of its parameters
	 */
	public int[] executeBatch(ArrayList alstQryCollection, ArrayList alstParamCollection) throws SQLException {
		// This is not a JDBC batch: each query runs through executeUpdateWithList on its own
		// connection. The parameter list at index i belongs to query i. A shorter parameter list
		// throws IndexOutOfBoundsException part way through, after the earlier queries have run.
		int[] intRes = new int[alstQryCollection.size()];
		for (int i = 0; i < intRes.length; i++)
			intRes[i] = executeUpdateWithList(((String) alstQryCollection.get(i)).toUpperCase(), (ArrayList) alstParamCollection.get(i));
		return intRes;
	}

	public Hashtable callProcedure(String strProc, ArrayList objctParams) throws SQLException {
		Hashtable objctRet = new Hashtable();

		CallableStatement cstmt = null;

		Connection conn = getConnection();
		try {

		// The last two placeholders are the OUT code and message. objctParams is bound from
		// position 1 in list order with Strings uppercased, so it should hold exactly the inputs.
		int intParamCount = countChar(strProc, '?');
		int intOutParam = intParamCount - 2;

		cstmt = conn.prepareCall(strProc);
		for (int intLoop = 0; intLoop < objctParams.size(); intLoop++) {

			if (objctParams.get(intLoop) instanceof String) {
				cstmt.setObject(intLoop + 1, ((String) objctParams.get(intLoop)).toUpperCase());
			} else
				cstmt.setObject(intLoop + 1, objctParams.get(intLoop));
		}

		cstmt.registerOutParameter(intOutParam + 1, Types.INTEGER);
		cstmt.registerOutParameter(intOutParam + 2, Types.VARCHAR);
		cstmt.execute();
		// The code is checked as in the template-based callProcedure, but here the message fails
		// only when it is null.
		if (cstmt.getString(intOutParam + 1) == null || cstmt.getString(intOutParam + 1).equalsIgnoreCase("-1"))
			throw new DMEjbException("<br>Procedure Failed with Message Code :<b> " + cstmt.getString(intOutParam + 1) + " </b><br> Error Message : <b>"
					+ cstmt.getString(intOutParam + 2) + "</b>");
		else
			objctRet.put("Code", cstmt.getString(intOutParam + 1));
		if (cstmt.getString(intOutParam + 2) == null)
			throw new DMEjbException("<br>Procedure Failed with Message Code :<b>" + cstmt.getString(intOutParam + 1) + " </b><br> Error Message : <b>"
					+ cstmt.getString(intOutParam + 2) + "</b>");
		else
			objctRet.put("Msg", cstmt.getString(intOutParam + 2));
		} finally {
			if (cstmt != null)
				cstmt.close();
			conn.close();
		}
		return objctRet;
	}

	public boolean createImage(HashMap objctRet, byte[] btImage) throws SQLException {
		Connection conn = null;
		Statement stmt = null;
		long lngSrlNo = 0l;
		ResultSet rs = null;

		try {
			conn = getConnection();
			stmt = conn.createStatement();

			String strCom = "";
			String strBank = (String) objctRet.get("bankCode");
			String strBranch = (String) objctRet.get("branchCode");

			String strModule = (String) objctRet.get("strAcctModule");
			String strScheme = (String) objctRet.get("strAcctScheme");
			String strAccountNo = (String) objctRet.get("strAcctAccountNo");
			long lngAcctIsn = ((Long) objctRet.get("lngAcctISN")).longValue();

			// An existing SignatureMaster row for the account ISN is reused. Otherwise a row is
			// inserted with empty_blob() in Signature and Photo, so both columns have a BLOB to
			// write into.
			strCom = "select SIGNSRLNO from signaturemaster " + "where accountisn=" + lngAcctIsn;
			rs = stmt.executeQuery(strCom);

			if (!rs.next()) {
				strCom = "SELECT max(SignSrlNo) FROM " + "SignatureMaster where bank=? and branch=?";
				PreparedStatement pstmtMax = prepareWithStrings(conn, strCom, new String[] { strBank, strBranch });
				rs = pstmtMax.executeQuery();
				// max over no rows gives SQL NULL, which getLong reads as 0, so the first serial
				// number for a bank and branch is 1.
				while (rs.next()) {
					lngSrlNo = rs.getLong(1) + 1;

				}
				rs.close();
				pstmtMax.close();
				strCom = "insert into SignatureMaster (Bank, Branch, Module, Scheme, AccountNo, AccountISN," + " Signature, Photo, SignSrlNo)"
						+ " values " + "(?,?,?,?,?," + lngAcctIsn
						+ ",empty_blob(),empty_blob()," + lngSrlNo + ")";

				executeUpdateWithStrings(conn, strCom, new String[] { strBank, strBranch, strModule, strScheme, strAccountNo });

			}
			rs.close();
			// The row is selected for update so that its BLOB locator can be written. When more
			// than one row has this ISN, only the first row read is used.
			strCom = "select * from SignatureMaster where AccountISN = " + lngAcctIsn + " for update";
			rs = stmt.executeQuery(strCom);

			if (rs == null || !rs.next())

				throw new DMEjbException(new ExCode("no.upd.signmast"));

			// Non-Oracle databases receive the bytes through updateImage and the method returns at
			// once. The Oracle path below writes through the BLOB locator instead.
			if (!isOracle(conn)) {
				updateImage(conn, "SignatureMaster", rs, "Signature", btImage);
				return true;
			}
			BLOB blobImg = null;

			// Both branches read column 9 of select * as the signature BLOB. That position follows
			// the table's column order, not the order of the insert list.
			if ("Weblogic".equalsIgnoreCase("JBoss")) {
				blobImg = (BLOB) rs.getBlob(9);
				System.out.println("inside-----------if(strServer.equalsIgnoreCase(JBoss))------------------");

			} else {
				blobImg = (BLOB) rs.getBlob(9);
				System.out.println("inside-----------else(strServer.equalsIgnoreCase(JBoss))------------------");
			}

			rs.close();
			// Bytes are written one at a time to the locator's output stream, and the stream is
			// closed before the finally closes the statement and connection.
			OutputStream os = blobImg.getBinaryOutputStream();

			for (int i = 0; i < btImage.length; i++) {
				os.write(btImage[i]);
				System.out.println("inside of-----------for (int i=0;i<btImage.length;i++)--------");
			}

			os.close();
		} catch (IOException ioe) {
			// An I/O failure while writing is rethrown as DMEjbException.
			throw new DMEjbException(ioe);
		} finally {
			stmt.close();
			conn.close();
		}
		return true;
	}

	public BLOB getImage(HashMap objctParams) throws SQLException {
		BLOB blobImg = null;
		Connection conn = null;
		PreparedStatement stmt = null;
		String strBank = (String) objctParams.get("strBank");
		String strBranch = (String) objctParams.get("strBranch");
		String strModule = (String) objctParams.get("strModule");
		String strScheme = (String) objctParams.get("strScheme");
		String strAccount = (String) objctParams.get("strAccount");

		String strQry = "select * from SignatureMaster where Bank=?" + " and " + "Branch=?" + " and " + "module=?"
				+ " and " + "Scheme=?" + " and " + "AccountNo=?";
		try {
			conn = getConnection();
			stmt = prepareWithStrings(conn, strQry, new String[] { strBank, strBranch, strModule, strScheme, strAccount });

			ResultSet rs = stmt.executeQuery();
			// When no row matches, no.signmast is thrown before the database type is checked.
			if (!rs.next())
				throw new DMEjbException(new ExCode("no.signmast"));
			if (!isOracle(conn)) // an oracle.sql.BLOB comes from Oracle's driver alone (README)
				return null;
			// Both branches read column 9 as the signature locator. The locator is returned after
			// the finally has closed the statement and connection.
			String strServer = ApplicationSettings.getProperty("BLOB.BlobSource");

			if (strServer.equalsIgnoreCase("JBoss")) {
				blobImg = (BLOB) rs.getBlob(9);
			} else
				blobImg = (BLOB) rs.getBlob(9);

			rs.close();
		} finally {
			stmt.close();
			conn.close();
		}
		return blobImg;
	}

	/* Added for Photo */
	public boolean uploadPhoto(HashMap objctRet, byte[] btImage) throws SQLException {
		Connection conn = null;
		Statement stmt = null;
		long lngSrlNo = 0l;
		ResultSet rs = null;
		try {
			conn = getConnection();
			stmt = conn.createStatement();

			String strCom = "";

			String strBankCode = (String) objctRet.get("bankCode");
			String strBranchCode = (String) objctRet.get("branchCode");

			String strModule = (String) objctRet.get("strAcctModule");
			String strScheme = (String) objctRet.get("strAcctScheme");
			String strAccountNo = (String) objctRet.get("strAcctAccountNo");
			long lngAcctIsn = ((Long) objctRet.get("lngAcctISN")).longValue();

			// Same flow as createImage, but for the photo: an existing row for the ISN is reused,
			// and a new row gets serial number max + 1 for the bank and branch.
			strCom = "select SIGNSRLNO from signaturemaster " + "where accountisn=" + lngAcctIsn;
			rs = stmt.executeQuery(strCom);

			if (!rs.next()) {
				strCom = "SELECT max(SignSrlNo) FROM " + "SignatureMaster where bank=? and branch=?";
				PreparedStatement pstmtMax = prepareWithStrings(conn, strCom, new String[] { strBankCode, strBranchCode });
				rs = pstmtMax.executeQuery();
				// Here lngSrlNo keeps the plain maximum and the + 1 is added inside the insert
				// text, which gives the same number createImage would.
				while (rs.next()) {
					lngSrlNo = rs.getLong(1);

				}
				rs.close();
				pstmtMax.close();
				strCom = "insert into SignatureMaster (Bank, Branch, Module, Scheme, AccountNo, AccountISN,"
						+ " SIGNATURE, Photo, SignSrlNo)values " + "(?,?,?,?,"
						+ "?," + lngAcctIsn + ",empty_blob(),empty_blob()," + (lngSrlNo + 1) + ")";
				executeUpdateWithStrings(conn, strCom, new String[] { strBankCode, strBranchCode, strModule, strScheme, strAccountNo });
			}

			rs.close();
			strCom = "select * from SignatureMaster where AccountISN=" + lngAcctIsn + " for update";
			rs = stmt.executeQuery(strCom);

			if (!rs.next())

				throw new DMEjbException(new ExCode("no.signmast"));

			if (!isOracle(conn)) {
				updateImage(conn, "SignatureMaster", rs, "Photo", btImage);
				return true;
			}
			BLOB blobImg = null;

			String strServer = ApplicationSettings.getProperty("BLOB.BlobSource");
			if (strServer.equalsIgnoreCase("JBoss")) {
				// Column 17 of select * is taken as the photo BLOB in both branches.
				blobImg = (BLOB) rs.getBlob(17);

			} else
				blobImg = (BLOB) rs.getBlob(17);

			rs.close();

			OutputStream os = blobImg.getBinaryOutputStream();

			for (int i = 0; i < btImage.length; i++) {
				os.write(btImage[i]);
			}
			os.close();
		} catch (IOException ioe) {
			throw new DMEjbException(ioe);
		} finally {
			stmt.close();
			conn.close();
		}

		return true;
	}

	public BLOB getPhoto(HashMap objctParams) throws SQLException {

		BLOB blobImg = null;
		Connection conn = null;
		PreparedStatement stmt = null;

		String strBankCode = (String) objctParams.get("strBank");
		String strBranchCode = (String) objctParams.get("strBranch");
		String strModule = (String) objctParams.get("strModule");
		String strScheme = (String) objctParams.get("strScheme");
		String strAccount = (String) objctParams.get("strAccount");

		String strQry = "select * from SignatureMaster where Bank=?" + " and " + "Branch=?" + " and "
				+ "module=?" + " and " + "Scheme=?" + " and " + "AccountNo=?";
		try {
			conn = getConnection();
			stmt = prepareWithStrings(conn, strQry, new String[] { strBankCode, strBranchCode, strModule, strScheme, strAccount });

			ResultSet rs = stmt.executeQuery();
			if (!rs.next())
				throw new DMEjbException(new ExCode("no.signmast"));
			if (!isOracle(conn)) // an oracle.sql.BLOB comes from Oracle's driver alone (README)
				return null;
			String strServer = ApplicationSettings.getProperty("BLOB.BlobSource");
			if (strServer.equalsIgnoreCase("JBoss")) {
				// Same as getImage but with column 17, the photo; non-Oracle databases get null.
				blobImg = (BLOB) rs.getBlob(17);

			} else
				blobImg = (BLOB) rs.getBlob(17);

			rs.close();
		} finally {
			stmt.close();
			conn.close();
		}
		return blobImg;
	}

	public boolean uploadPhotoSign(HashMap objctRet, byte[] btPhoto, byte[] btSign) throws SQLException {
		Connection conn = null;
		Statement stmt = null;
		long lngSrlNo = 0l;
		ResultSet rs = null;
		OutputStream os1 = null;
		OutputStream os = null;
		BLOB blobImg = null;
		BLOB blobImg1 = null;
		SimpleDateFormat objDate = new SimpleDateFormat("dd-MMM-yyyy");
		SimpleDateFormat objTime = new SimpleDateFormat("hh:mm:ss a");
		SimpleDateFormat objTimeStamp = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");

		try {

			conn = getConnection();

			// A scroll-insensitive statement is needed because beforeFirst is called on its result
			// sets below.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			String strBankCode = (String) objctRet.get("bankCode");
			String strBranchCode = (String) objctRet.get("branchCode");

			String strModule = (String) objctRet.get("strAcctModule");
			String strScheme = (String) objctRet.get("strAcctScheme");
			String strAccountNo = (String) objctRet.get("strAcctAccountNo");
			long lngAcctIsn = ((Long) objctRet.get("lngAcctISN")).longValue();
			java.util.Date dtCurr = (java.util.Date) objctRet.get("dtCurrentDate");
			String strUserName = (String) objctRet.get("strUserId");
			// The date part comes from dtCurrentDate in the map and the time part from the current
			// clock. Month names come from the JVM default locale, and the combined text is parsed
			// by to_Date with the mask dd-mon-yyyy hh:mi:ss am.
			String strCurrDate = objDate.format(dtCurr);
			String strCurrTime = objTime.format(new java.util.Date());
			strCurrTime = strCurrDate + " " + strCurrTime;

			String strCom = "";

			ResultSet resSet = null;
			// Unlike createImage, this always adds a new row. Its serial is the largest for this
			// bank, branch and account plus one, and nvl makes it 1 for the account's first row.
			strCom = "SELECT  nvl(max(SignSrlNo),0) FROM " + "SignatureMaster where bank=? and branch=?"
					+ " and AccountISN=" + lngAcctIsn;

			PreparedStatement pstmtMax = null;
			try {
				pstmtMax = conn.prepareStatement(strCom, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				pstmtMax.setString(1, strBankCode);
				pstmtMax.setString(2, strBranchCode);
				resSet = pstmtMax.executeQuery();
			} catch (SQLException e) {
				throw e;
			}

			resSet.beforeFirst();
			if (resSet != null) {
				if (resSet.next()) {
					lngSrlNo = resSet.getLong(1) + 1;
				} else
					lngSrlNo = 1;
			} else
				lngSrlNo = 1;

			resSet.close();
			pstmtMax.close();

			// The new row starts with status S, two empty BLOBs, the valid-from date and time and
			// the operator. The date is bound as text.
			strCom = "insert into SignatureMaster (Bank, Branch, Module, Scheme," + " AccountNo, AccountISN, SIGNATURE, " + "Photo, SignSrlNo, "
					+ "SIGNATURESTATUS, SIGNVALIDFROMDT, SIGNVALIDFROMTIME, OPERATORID"
					+ ") values (?,?,?,?,?," + lngAcctIsn
					+ ",empty_blob(),empty_blob()," + lngSrlNo + ",'S',?,to_Date(?,'dd-mon-yyyy hh:mi:ss am'),?)";

			executeUpdateWithStrings(conn, strCom, new String[] { strBankCode, strBranchCode, strModule, strScheme, strAccountNo, strCurrDate, strCurrTime,
					strUserName });

			// update for the Photo and Signature
			strCom = "select * from SignatureMaster where AccountISN=" + lngAcctIsn + " and SignSrlNo=" + lngSrlNo + " for update";

			rs = stmt.executeQuery(strCom);
			rs.beforeFirst();
			if (!rs.next())

				throw new DMEjbException(new ExCode("no.signmast"));
			if (!isOracle(conn)) {
				updateImage(conn, "SignatureMaster", rs, "SIGNATURE", btSign);
				updateImage(conn, "SignatureMaster", rs, "Photo", btPhoto);
				return true;
			}
			blobImg = (BLOB) rs.getBlob(9);
			blobImg1 = (BLOB) rs.getBlob(17);

			rs.close();

			// The signature bytes are written first, then the photo, and both streams are closed
			// only after both writes.
			os1 = blobImg.getBinaryOutputStream();

			for (int i = 0; i < btSign.length; i++) {
				os1.write(btSign[i]);
			}
			os = blobImg1.getBinaryOutputStream();

			for (int i = 0; i < btPhoto.length; i++) {
				os.write(btPhoto[i]);
			}

			os1.close();
			os.close();
		} catch (IOException ioe) {

			throw new DMEjbException(ioe);
		} finally {
			stmt.close();
			conn.close();

		}
		return true;
	}

	public ArrayList getMultiImage(HashMap objctParams) throws SQLException {
		ArrayList alstReturn = new ArrayList();
		Connection conn = null;
		PreparedStatement stmt = null;
		String strCheck = "";
		HashMap objctRet = null;
		Blob blobImage = null;
		java.util.Date dtSignValidFromTime = null;
		java.util.Date dtSignValidFromDate = null;
		String strOperatorId;
		String strSrlNo;

		String strQry = null;
		String strBank = (String) objctParams.get("strBank");
		String strBranch = (String) objctParams.get("strBranch");
		String strModule = (String) objctParams.get("strModule");
		String strScheme = (String) objctParams.get("strScheme");
		String strAccountNo = (String) objctParams.get("strAccountNo");
		String strTransactionName = (String) objctParams.get("strTransactionName");

		strQry = "select * from SignatureMaster where Bank=?" + " and " + "Branch=?" + " and " + "module=?"
				+ " and " + "Scheme=?" + " and " + "AccountNo=?";
		// For the Authorise transaction, only rows with no AuthoriseID are listed.
		if (strTransactionName.equalsIgnoreCase("Authorise"))
			strQry = "select * from SignatureMaster where Bank=?" + " and " + "Branch=?" + " and " + "module=?"
					+ " and " + "Scheme=?" + " and " + "AccountNo=? and AUTHORISEID IS NULL";
		try {

			System.out.println("Qry = " + strQry);

			conn = getConnection();
			// A scroll-insensitive result set lets first() test for rows and beforeFirst() rewind.
			stmt = conn.prepareStatement(strQry, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			stmt.setString(1, strBank);
			stmt.setString(2, strBranch);
			stmt.setString(3, strModule);
			stmt.setString(4, strScheme);
			stmt.setString(5, strAccountNo);

			ResultSet rs = stmt.executeQuery();
			// An account with no matching rows returns an empty list rather than throwing.
			if (rs != null && rs.first()) {
				rs.beforeFirst();

				while (rs.next()) {
					objctRet = new HashMap();
					// Each row becomes one map holding the signature bytes from column 9 and the
					// photo bytes from column 17. Blob.getBytes counts positions from 1, and the
					// BLOB length is cast to int.
					blobImage = rs.getBlob(9);
					byte[] btImg1 = blobImage.getBytes(1, (int) blobImage.length());
					System.out.println("Got the blobSign 1111");
					blobImage = rs.getBlob(17);
					byte[] btImg2 = blobImage.getBytes(1, (int) blobImage.length());
					System.out.println("Got the blobPhoto 2222");
					strSrlNo = rs.getString("SIGNSRLNO");
					dtSignValidFromDate = (java.util.Date) rs.getDate("SIGNVALIDFROMDT");
					dtSignValidFromTime = (java.util.Date) rs.getTimestamp("SIGNVALIDFROMTIME");
					strOperatorId = rs.getString("OPERATORID");
					objctRet.put("blobSign", btImg1);
					objctRet.put("blobPhoto", btImg2);
					objctRet.put("strSrlNo", strSrlNo);
					objctRet.put("dtSignValidFromDate", dtSignValidFromDate);
					objctRet.put("dtSignValidFromTime", dtSignValidFromTime);
					objctRet.put("strOperatorId", strOperatorId);

					alstReturn.add(objctRet);

				}
				rs.close();
			}
		} finally {
			stmt.close();
			conn.close();
		}
		System.out.println("getMultiImage B4 return alstReturn.size == " + alstReturn.size());
		return alstReturn;
	}

	public boolean modifySignPhoto(HashMap objctRet, byte[] btImage) throws SQLException {
		Connection conn = null;
		PreparedStatement stmt = null;
		PreparedStatement pstmtHist = null;
		ResultSet rs = null, rs1 = null;
		OutputStream os = null, os1 = null;
		BLOB blobImg = null;
		BLOB blobImg1 = null;
		SimpleDateFormat objDate = new SimpleDateFormat("dd-MMM-yyyy");
		SimpleDateFormat objTime = new SimpleDateFormat("hh:mm:ss a");
		SimpleDateFormat objTimeStamp = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");

		String strBankCode = (String) objctRet.get("strBank");
		String strBranchCode = (String) objctRet.get("strBranch");
		String strModule = (String) objctRet.get("strModule");
		String strScheme = (String) objctRet.get("strScheme");
		String strAccountNo = (String) objctRet.get("strAccountNo");
		long lngAcctIsn = ((Long) objctRet.get("lngAccountISN")).longValue();
		String strUserName = (String) objctRet.get("strUserCode");
		String strClicked = (String) objctRet.get("strClicked");
		java.util.Date dtCurr = (java.util.Date) objctRet.get("dtCurrentDate");
		String strSrlNo = (String) objctRet.get("strSrlNo");

		try {

			String strCom = "";

			// Locks the master row chosen by serial number and account ISN. strClicked then
			// decides whether the signature or the photo is replaced.
			strCom = "select * from SignatureMaster where SIGNSRLNO=?" + " AND ACCOUNTISN=" + lngAcctIsn + " for update";
			conn = getConnection();
			stmt = prepareWithStrings(conn, strCom, new String[] { strSrlNo });

			rs = stmt.executeQuery();

			if (rs == null || !rs.next())
				throw new DMEjbException(new ExCode("no.signmast"));

			String strServer = ApplicationSettings.getProperty("BLOB.BlobSource");
			boolean blnOracle = isOracle(conn);

			// The current valid-from date and time become the valid-from values of the history
			// row. A null date or time leaves its text empty.
			java.util.Date dtValidFromDate = rs.getDate("SIGNVALIDFROMDT");
			Time dtValidFromTime = rs.getTime("SIGNVALIDFROMTIME");

			String strValidFromDate = "";
			String strValidFromTime = "";
			String strValidFromDateTemp = "";

			if (dtValidFromDate != null)
				strValidFromDate = objDate.format(dtValidFromDate);

			if (dtValidFromTime != null) {
				strValidFromDateTemp = objTime.format(dtValidFromTime);
				strValidFromTime = strValidFromDate + " " + strValidFromDateTemp;

			}

			String strCurrDate = objDate.format(dtCurr);
			String strCurrTime = objTime.format(new java.util.Date());
			strCurrTime = strCurrDate + " " + strCurrTime;

			if (strClicked.equalsIgnoreCase("Signature")) {
				// On Oracle, column 9 is the signature locator in both strServer branches. On
				// other databases blobImg stays null and the bytes are copied through updateImage
				// below.
				if (blnOracle && strServer != null) {
					if (strServer.equalsIgnoreCase("JBoss"))
						blobImg = (BLOB) rs.getBlob(9);

					else
						blobImg = (BLOB) rs.getBlob(9);
				} else if (blnOracle)
					blobImg = (BLOB) rs.getBlob(9);

				// Any earlier history row for this ISN and serial is deleted first, so afterwards
				// the history holds one row for them.
				strCom = "Delete from SIGNATUREHIST where AccountISN=" + lngAcctIsn + " and SignSrlNo=?";

				executeUpdateWithStrings(conn, strCom, new String[] { strSrlNo });

				// The history row is inserted with an empty SIGNATURE BLOB, valid-to set to now,
				// and the master row's serial number.
				strCom = "insert into SIGNATUREHIST (Bank, Branch, Module, Scheme,"
						+ " AccountNo, AccountISN, SIGNATURE, SignSrlNo, SIGNVALIDFROMDT, SIGNVALIDFROMTIME, "
						+ "SIGNVALIDTODT, SIGNVALIDTOTIME, OPERATORID)" + " values " + "(?,?,?,?,?," + lngAcctIsn + ",empty_blob(),?,?"
						+ ",to_Date(?,'dd-mon-yyyy hh:mi:ss am'),?,to_Date(?,'dd-mon-yyyy hh:mi:ss am'),?)";
				executeUpdateWithStrings(conn, strCom, new String[] { strBankCode, strBranchCode, strModule, strScheme, strAccountNo, strSrlNo,
						strValidFromDate, strValidFromTime, strCurrDate, strCurrTime, strUserName });

				// select again for Signature(Update)
				strCom = "select * from SIGNATUREHIST where SignSrlNo=?" + " and SIGNVALIDTOTIME=TO_DATE(?"
						+ ",'dd-mon-yyyy hh:mi:ss am') for update";
				// The new history row is found again by serial and by the valid-to text just used,
				// and locked for update.
				pstmtHist = prepareWithStrings(conn, strCom, new String[] { strSrlNo, strCurrTime });
				rs1 = pstmtHist.executeQuery();

				if (blnOracle && rs1.next()) {
					if (strServer != null) {
						if (strServer.equalsIgnoreCase("JBoss"))
							blobImg1 = (BLOB) rs1.getBlob(9);

						else
							blobImg1 = (BLOB) rs1.getBlob(9);
					} else
						blobImg1 = (BLOB) rs1.getBlob(9);

					// The old signature is copied from the master locator into the history locator
					// in chunks of the history BLOB's chunk size. This read comes before the new
					// image is written into blobImg, so the history receives the old image.
					byte buffer[] = new byte[blobImg1.getChunkSize()];

					InputStream inStream = blobImg.getBinaryStream();
					int size = -1;
					os1 = blobImg1.getBinaryOutputStream();

					while ((size = inStream.read(buffer)) != -1) {
						os1.write(buffer, 0, size);
					}

				}
				rs1.close();
				if (!blnOracle) { // other databases (DataMgrEJB's split): the history row takes the old image, the master row the new one
					// rs is still on the master row, so getBytes returns the old image, and its
					// ACCOUNTISN and SIGNSRLNO point to the history row just inserted.
					updateImage(conn, "SIGNATUREHIST", rs, "SIGNATURE", rs.getBytes("SIGNATURE"));
					updateImage(conn, "SIGNATUREMASTER", rs, "SIGNATURE", btImage);
				} else {
					os = blobImg.getBinaryOutputStream();
					for (int i = 0; i < btImage.length; i++) {
						os.write(btImage[i]);
					}
				}

			} else if (strClicked.equalsIgnoreCase("Photo")) {
				// Same steps as the signature branch, using column 17 and the PHOTO column of
				// SIGNATUREHIST.
				if (blnOracle && strServer != null) // Photo
				{
					if (strServer.equalsIgnoreCase("JBoss"))
						blobImg = (BLOB) rs.getBlob(17);
					else
						blobImg = (BLOB) rs.getBlob(17);
				} else if (blnOracle)
					blobImg = (BLOB) rs.getBlob(17);

				strCom = "Delete from SIGNATUREHIST where AccountISN=" + lngAcctIsn + " and SignSrlNo=?";

				executeUpdateWithStrings(conn, strCom, new String[] { strSrlNo });

				strCom = "insert into SIGNATUREHIST (Bank, Branch, Module, Scheme,"
						+ " AccountNo, AccountISN, PHOTO, SignSrlNo, SIGNVALIDFROMDT, SIGNVALIDFROMTIME, "
						+ "SIGNVALIDTODT, SIGNVALIDTOTIME, OPERATORID)" + " values " + "(?,?,?,?,?," + lngAcctIsn + ",empty_blob(),?,?"
						+ ",to_Date(?,'dd-mon-yyyy hh:mi:ss am'),?,to_Date(?,'dd-mon-yyyy hh:mi:ss am'),?)";
				executeUpdateWithStrings(conn, strCom, new String[] { strBankCode, strBranchCode, strModule, strScheme, strAccountNo, strSrlNo,
						strValidFromDate, strValidFromTime, strCurrDate, strCurrTime, strUserName });

				// select again for Photo(Update)
				strCom = "select * from SIGNATUREHIST where SignSrlNo=?" + " and SIGNVALIDTOTIME=TO_DATE(?"
						+ ",'dd-mon-yyyy hh:mi:ss am') for update";
				pstmtHist = prepareWithStrings(conn, strCom, new String[] { strSrlNo, strCurrTime });
				rs1 = pstmtHist.executeQuery();

				if (blnOracle && rs1.next()) {
					if (strServer != null) {
						if (strServer.equalsIgnoreCase("JBoss"))
							blobImg1 = (BLOB) rs1.getBlob(17);

						else
							blobImg1 = (BLOB) rs1.getBlob(17);
					} else
						blobImg1 = (BLOB) rs1.getBlob(17);

					byte buffer[] = new byte[blobImg1.getChunkSize()];

					InputStream inStream = blobImg.getBinaryStream();
					int size = -1;
					os1 = blobImg1.getBinaryOutputStream();

					while ((size = inStream.read(buffer)) != -1) {
						os1.write(buffer, 0, size);
					}

				}
				rs1.close();
				if (!blnOracle) { // other databases (DataMgrEJB's split): the history row takes the old image, the master row the new one
					updateImage(conn, "SIGNATUREHIST", rs, "PHOTO", rs.getBytes("PHOTO"));
					updateImage(conn, "SIGNATUREMASTER", rs, "PHOTO", btImage);
				} else {
					os = blobImg.getBinaryOutputStream();
					for (int i = 0; i < btImage.length; i++) {
						os.write(btImage[i]);
					}
				}

			}

			// After either branch the master row gets status S, a valid-from of now and the
			// operator. Oracle stores the empty AUTHORISEID string as NULL, so getAuthSign and
			// authSignPhoto pick the row up again.
			strCom = "update SIGNATUREMASTER set " + "SIGNATURESTATUS = 'S',SIGNVALIDFROMDT=?" + ",SIGNVALIDFROMTIME=to_Date("
					+ "?,'dd-mon-yyyy hh:mi:ss am')," + "OPERATORID=?" + ",AUTHORISEID = ''" + " where SIGNSRLNO=?"
					+ " AND ACCOUNTISN=" + lngAcctIsn;

			executeUpdateWithStrings(conn, strCom, new String[] { strCurrDate, strCurrTime, strUserName, strSrlNo });
			rs.close();

			// The streams are opened only on the Oracle path, so they are closed only there.
			if (blnOracle) {
				os.close();
				os1.close();
			}

		} catch (IOException ioe) {

			// An I/O failure keeps only its message text.
			throw new DMEjbException(ioe.getMessage());
		} finally {
			if (pstmtHist != null)
				pstmtHist.close();
			stmt.close();
			conn.close();
		}

		return true;
	}

	public boolean deleteSignPhoto(HashMap objctRet) throws SQLException {
		System.out.println("inside from deleteSignPhoto");
		PreparedStatement stmt = null;
		SimpleDateFormat objDate = new SimpleDateFormat("dd-MMM-yyyy");
		SimpleDateFormat objTime = new SimpleDateFormat("hh:mm:ss a");
		SimpleDateFormat objTimeStamp = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");

		String strBankCode = (String) objctRet.get("strBank");
		String strBranchCode = (String) objctRet.get("strBranch");
		String strModule = (String) objctRet.get("strModule");
		String strScheme = (String) objctRet.get("strScheme");
		String strAccountNo = (String) objctRet.get("strAccountNo");
		long lngAcctIsn = ((Long) objctRet.get("lngAccountISN")).longValue();
		String strUserName = (String) objctRet.get("strUserCode");
		String strClicked = (String) objctRet.get("strClicked");
		java.util.Date dtCurr = (java.util.Date) objctRet.get("dtCurrentDate");
		String strSrlNo = (String) objctRet.get("strSrlNo");

		Connection conn = getConnection();
		try {
			String strCom = "";

			// Only the account ISN and the serial number select the row. The method returns true
			// whether or not a row was deleted.
			strCom = "Delete from signaturemaster where AccountISN=" + lngAcctIsn + " and SignSrlNo=?";
			stmt = prepareWithStrings(conn, strCom, new String[] { strSrlNo });
			stmt.executeUpdate();

		} finally {
			if (stmt != null)
				stmt.close();
			conn.close();
		}

		return true;
	}

	public boolean authSignPhoto(HashMap objctRet) {

		long lngAcctISN = ((Long) objctRet.get("lngAccountISN")).longValue();
		String strUserId = (String) objctRet.get("strUserCode");
		String strUpd = "";
		// Marks every unauthorised master row of the account with status A and this user as
		// authoriser. It runs through updateRecord(String, ArrayList), which uppercases both the
		// statement and the user id.
		strUpd = "update SIGNATUREMASTER set SIGNATURESTATUS=" + "'A',AuthoriseID=" + "? " + "where AuthoriseID IS NULL "
				+ "AND ACCOUNTISN=" + lngAcctISN;
		ArrayList alstParam = new ArrayList();
		alstParam.add(strUserId);
		try {
			// Returns true even when no row was waiting for authorisation. A SQLException becomes
			// DMEjbException with no.upd.signmast.
			updateRecord(strUpd, alstParam);
			return true;
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("no.upd.signmast"));
		}
	}

	public RowSet getAuthSign() throws SQLException {

		String strSelect = "SELECT DISTINCT(ACCOUNTNO),MODULE,SCHEME,ACCOUNTISN " + "FROM SIGNATUREMASTER " + "WHERE AUTHORISEID IS NULL";
		RowSet rsetSelect = getRowSet(strSelect);
		// The emptiness test moves the cursor onto the first row, and the rowset is returned
		// there, so a caller's next() moves to the second row.
		if (!rsetSelect.next()) {
			throw new DMEjbException(new ExCode("no.rec.for.auth"));
		}
		return rsetSelect;
	}

	// ---------- private methods ---------
	private String buildUuid(String midValue) {
		long time = System.currentTimeMillis();
		// 21600000 milliseconds is six hours after createdAt. Past that, a fixed message string is
		// returned instead of an identifier.
		if (time > createdAt + 21600000)
			return "Demo Bean has Expired - redeploy demo or contact www.uuid-vendor.example for full version";
		// The low 32 bits of the clock and a random int frame midValue, each as eight hex digits,
		// which gives 8 + 16 + 8 = 32 characters for a sixteen-character uuid.
		int loTime = (int) time & 0xffffffff;
		int hiRand = secureRandom.nextInt();
		return (toPaddedHex(loTime, 8) + midValue + toPaddedHex(hiRand, 8));
	}

	public String getUUID() {
		StringBuffer sb = new StringBuffer();
		StringBuffer sbAlt = new StringBuffer();
		// A new SecureRandom is created on every call and kept in the field for buildUuid.
		secureRandom = new SecureRandom();
		InetAddress inetAddr;

		try {
			inetAddr = InetAddress.getLocalHost();
		} catch (UnknownHostException uhe) {
			throw new DMEjbException(new ExCode("unknown.host"), uhe);
		}

		byte[] machineBytes = inetAddr.getAddress();
		// Only the first four bytes of the local address are used, in big-endian order.
		int machinePiece = bytesToInt(machineBytes);
		String strFirst = toPaddedHex(machinePiece, 8);
		String machineValue = strFirst;

		int ihashCodeValue = this.hashCode();
		String strSecond = toPaddedHex(ihashCodeValue, 8);
		String hashcodeValue = strSecond;
		// Both buffers receive the same pieces in the same order. Splitting each eight-digit piece
		// at four does not change the result.
		sbAlt.append(machineValue.substring(0, 4));
		sb.append(machineValue.substring(0, 4));
		sbAlt.append(machineValue.substring(4));
		sb.append(machineValue.substring(4));
		sbAlt.append(hashcodeValue.substring(0, 4));
		sb.append(hashcodeValue.substring(0, 4));
		sbAlt.append(hashcodeValue.substring(4));
		sb.append(hashcodeValue.substring(4));
		uuid = sb.toString();
		uuidAlt = sbAlt.toString();
		createdAt = System.currentTimeMillis();
		// One random int is drawn and discarded before buildUuid draws the one it uses.
		secureRandom.nextInt();
		return buildUuid(uuid);
	}

	private int bytesToInt(byte[] bytes) {
		int total = 0;
		int by = 0;
		int i = 24;
		while (i >= 0) {
			total += ((int) bytes[by] & 0xff) << i;
			i -= 8;
			by++;
		}
		return total;
	}

	private String toPaddedHex(int value, int length) {
		StringBuffer buf = new StringBuffer();
		// toHexString drops leading zeros and gives eight digits for negative values, so 255
		// becomes 000000ff and -1 stays ffffffff. A longer value is never cut.
		String raw = Integer.toHexString(value);
		buf.append(makePadding(raw, length));
		buf.append(raw);
		return buf.toString();
	}

	private String makePadding(String val, int len) {
		StringBuffer buf = new StringBuffer();
		// Returns len minus the length of val in zeros, or an empty string when val is already
		// that long.
		if (val.length() < len) {
			for (int i = 0; i < (len - val.length()); i++)
				buf.append("0");
		}
		return buf.toString();
	}

	public boolean getDatabaseBackUp(String serverName, String WtUserName, String WtPassword, String BackUpPath) {

		try {
			// Looks up the RMI object bound as backup on serverName's registry and passes it the
			// user name, password and backup path. Any failure, including the lookup, becomes
			// DMEjbException carrying only the message.
			String urString = "//" + serverName + "/backup";

			RemoteRecordCallback recordCallback = (RemoteRecordCallback) Naming.lookup(urString);
			recordCallback.onRecord(WtUserName, WtPassword, BackUpPath);
			return true;
		} catch (Exception e) {
			throw new DMEjbException(e.getMessage());
		}
	}

	public ArrayList performCashWithdraw(String bankId, String branchId, String module, String scheme, String account, String operatorId, double dblamount)
			throws SQLException {

		Connection con = null;
		CallableStatement cstData = null;
		ArrayList alData = null;

		try {

			con = getConnection();

			// The seven inputs are bound by position. Positions 8 to 10 are DOUBLE and 11 and 12
			// VARCHAR OUT parameters, returned in the list in that order as three Doubles and two
			// Strings.
			cstData = con.prepareCall("{call DMSP_CASHWITHATM(?, ?, ?, ?, ?, ?, ?, " + "?, ?, ?, ?, ?)}");

			cstData.setString(1, bankId);
			cstData.setString(2, branchId);
			cstData.setString(3, module);
			cstData.setString(4, scheme);
			cstData.setString(5, account);
			cstData.setString(6, operatorId);
			cstData.setDouble(7, dblamount);

			cstData.registerOutParameter(8, Types.DOUBLE);
			cstData.registerOutParameter(9, Types.DOUBLE);
			cstData.registerOutParameter(10, Types.DOUBLE);
			cstData.registerOutParameter(11, Types.VARCHAR);
			cstData.registerOutParameter(12, Types.VARCHAR);
			cstData.execute();
			alData = new ArrayList();
			alData.add(new Double(cstData.getDouble(8)));
			alData.add(new Double(cstData.getDouble(9)));
			alData.add(new Double(cstData.getDouble(10)));
			alData.add(cstData.getString(11));
			alData.add(cstData.getString(12));

		} finally {
			cstData.close();
			con.close();

		}

		return alData;
	}

	public Hashtable callRepProcedure(ReportInfo spInfo) throws SQLException {

		Hashtable objctRet = new Hashtable();

		CallableStatement cstmt = null;
		Connection conn = null;
		ResultSet resultSet = null;

		int[] intOutParam = spInfo.getOutParaIndex();
		int[] intOutParamType = spInfo.getOutParaType();
		Vector vecType = spInfo.getVecType();
		Vector vecObject = spInfo.getVecVals();
		String strProc = spInfo.getProcQuery();
		String strRepType = spInfo.getRepType();
		super.logDebug("strRepType  : " + strRepType);

		try {
			// Runs on the report connection and binds inputs and OUT registrations as the
			// five-argument callProcedure does, with the ReportInfo's OUT indexes as zero-based
			// positions.
			conn = getReportConnection();
			String strCall = strProc;
			int callIndex = strCall.indexOf("call");
			StringBuffer strbF = new StringBuffer(strCall);
			strbF.replace(callIndex, callIndex + 4, "call");
			strCall = strbF.toString();
			int intParamCount = countChar(strCall, '?');
			cstmt = conn.prepareCall(strCall);

			int indexIn = 0;
			if (intOutParam.length > 0) {

				for (int intLoop = 0; intLoop < intParamCount; intLoop++) {
					boolean bOutParam = false;
					for (int intInner = 0; intInner < intOutParam.length; intInner++) {
						if (intLoop == intOutParam[intInner]) {
							cstmt.registerOutParameter(intLoop + 1, intOutParamType[intInner]);
							bOutParam = true;
							break;
						}
					}
					if (!bOutParam) {
						cstmt = (CallableStatement) bindParameter(intLoop + 1, (String) vecType.elementAt(indexIn), vecObject.elementAt(indexIn), cstmt);
						indexIn++;
					}
				}
			} else {
				for (int intLoop = 0; intLoop < intParamCount; intLoop++) {
					cstmt = (CallableStatement) bindParameter(intLoop + 1, (String) vecType.elementAt(intLoop), vecObject.elementAt(intLoop), cstmt);
				}
			}
			cstmt.execute();
			super.logDebug("After the execute procedure ");

			// The first two listed OUT parameters are read as strings under 0 and 1, and the third
			// supplies the main rowset under 2, so at least three OUT positions are needed.
			int paramIndex = 0;
			/* Success and Error Message */

			objctRet.put(paramIndex + "", cstmt.getString(intOutParam[paramIndex] + 1));paramIndex++;
			objctRet.put(paramIndex + "", cstmt.getString(intOutParam[paramIndex] + 1));
			paramIndex++;
			/* Rowset */
			ArrayList alstUsingParam = null;

			if (spInfo.getUsingParam() != null)
				alstUsingParam = spInfo.getUsingParam();

			// The third OUT value may be a cursor read as a ResultSet, or a String of SQL. The SQL
			// is run on the report pool with the first list of using parameters, or with none.
			Object rset = cstmt.getObject(intOutParam[paramIndex] + 1);

			if (rset instanceof ResultSet) {
				resultSet = (ResultSet) rset;
			} else if (rset instanceof String) {
				if (alstUsingParam != null && alstUsingParam.size() > 0) {
					resultSet = openReportRowSetWithList((String) rset, (ArrayList) alstUsingParam.get(0));
				} else
					resultSet = openReportRowSetWithList((String) rset, null);
			}

			DataRowSet rsData = new DataRowSet();
			rsData.populate(resultSet);

			objctRet.put(paramIndex + "", rsData);

			// bank-wide and branch-wise rowsets when five out parameters are given
			if (intOutParam.length == 5 && intOutParamType.length == 5) {
				// With exactly five OUT indexes and five types, the fourth OUT gives a bank-wide
				// rowset under 3, or the text NULL when it is null. Its SQL-text form uses the
				// second list of using parameters.
				paramIndex++;
				DataRowSet rsDataBnkwde = new DataRowSet();
				DataRowSet rsDataBranchWise = new DataRowSet();
				rset = cstmt.getObject(intOutParam[paramIndex] + 1);
				if (rset != null && rset instanceof ResultSet) {
					resultSet = (ResultSet) rset;
					rsDataBnkwde.populate(resultSet);
					objctRet.put(paramIndex + "", rsDataBnkwde);
				} else if (rset != null && rset instanceof String) {
					if (alstUsingParam != null && alstUsingParam.size() > 1) {
						resultSet = openReportRowSetWithList((String) rset, (ArrayList) alstUsingParam.get(1));
					} else
						resultSet = openReportRowSetWithList((String) rset, null);
					rsDataBnkwde.populate(resultSet);
					objctRet.put(paramIndex + "", rsDataBnkwde);
				} else
					objctRet.put(paramIndex + "", "NULL");
				// Report types S and V also read the fifth OUT as a branch-wise rowset under 4,
				// using the third list. Nothing is stored when that value is null.
				if (strRepType.equalsIgnoreCase("S") || strRepType.equalsIgnoreCase("V")) {
					paramIndex++;
					rset = cstmt.getObject(intOutParam[paramIndex] + 1);
					if (rset != null && rset instanceof ResultSet) {
						resultSet = (ResultSet) rset;
						rsDataBranchWise.populate(resultSet);
						objctRet.put(paramIndex + "", rsDataBranchWise);
					} else if (rset != null && rset instanceof String) {
						if (alstUsingParam != null && alstUsingParam.size() > 2) {
							resultSet = openReportRowSetWithList((String) rset, (ArrayList) alstUsingParam.get(2));
						} else
							resultSet = openReportRowSetWithList((String) rset, null);
						rsDataBranchWise.populate(resultSet);
						objctRet.put(paramIndex + "", rsDataBranchWise);
					}

				}

			}

		} finally {
			// Besides the statement and connection, only the last result set assigned is closed
			// here.
			if (resultSet != null)
				resultSet.close();
			if (cstmt != null)
				cstmt.close();
			conn.close();
		}
		return objctRet;
	}

	/**
	 * used for only report purpose
	 * @param strQry
	 * @param alstReportParam
	 * @return
	 * @throws SQLException
	 */
	private RowSet openReportRowSetWithList(String strQry, ArrayList alstReportParam) throws SQLException {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		DataRowSet rsData = new DataRowSet();
		try {
			conn = getReportConnection();
			pstmt = conn.prepareStatement(strQry);
			// A null list binds nothing. Strings are bound as given, not uppercased as in
			// openRowSetWithList, and java.sql.Date values go through setDate.
			if (alstReportParam != null) {
				for (int i = 0; i < alstReportParam.size(); i++) {
					if (alstReportParam.get(i) instanceof String) {
						pstmt.setString(i + 1, (String) alstReportParam.get(i));
					} else if (alstReportParam.get(i) instanceof Date) {
						pstmt.setDate(i + 1, (Date) alstReportParam.get(i));
					} else
						pstmt.setObject(i + 1, alstReportParam.get(i));
				}

			}

			rsData.populate(pstmt.executeQuery());
			rsData.beforeFirst();
		} finally {
			if (pstmt != null) {
				pstmt.close();
			}
			if (conn != null) {
				conn.close();
			}
		}
		return rsData;
	}

	public int addUserOprn(String strInsert) throws SQLException {
		// Same as addNewRecord(String): the text is uppercased and run as a plain Statement on its
		// own connection.
		strInsert = strInsert.toUpperCase();
		System.out.println("addNewRecord() strInsert: " + strInsert);
		Connection conn = null;
		Statement stmt = null;
		int inti = 0 ;
		try {
			conn = getConnection();
			stmt = conn.createStatement();
			inti =  stmt.executeUpdate(strInsert);
		} finally {
			stmt.close();
			conn.close();
			conn = null;
		}
		return inti;

	}

	/**
	 * This method is for SQLQuery and Batch Executer This method takes three parameter as an argument.
	 * @param intIndex  This is the index of Query stored in QueryTemplates
	 * @param alstAllValues	This list will contain sublist for each row of batch,Each of that sublist may contain Object of type String, Double, Integer and Date. This ArrayList will have
	 *            the same number of elements in each of sublist else this method will have no effect.
	 * @param alstDataType	This list will contain a list of datatypes for each Object present in the ArrayList. Type will be String like "String" for String Object,"Double" for
	 *            Double Object,"Date" for Date Object and "Integer" for Integer Object.
	 * @return This method return an Integer Array This Array is having a maximum size equals to the size of alstAllValues.
	 * @throws SQLException
	 */
	public int[] preStmtExecuteBatch(int intIndex, ArrayList alstAllValues, ArrayList alstDataType) throws SQLException {

		int[] intResult = new int[alstAllValues.size()];
		Connection conn = null;
		PreparedStatement pstmt = null;

		// The template is read straight from QueryTemplates, so unlike with getQuery it is not
		// uppercased.
		String strQry = QueryTemplates.getTemplate(intIndex);
		ArrayList alstSingleValues = null;
		try {
			conn = getConnection();
			pstmt = conn.prepareStatement(strQry);
			for (int i = 0; i < alstAllValues.size(); i++) {

				alstSingleValues = (ArrayList) alstAllValues.get(i);
				// A row whose value count differs from the type list is skipped, so the returned
				// array can be shorter than alstAllValues. The array's initial size is replaced by
				// executeBatch's result.
				if (alstSingleValues.size() == alstDataType.size()) {

					for (int j = 0; j < alstSingleValues.size(); j++) {

						// Type names are trimmed and compared ignoring case: double, integer,
						// long, date and Timestamp. Anything else, including int, is bound as a
						// String. Each value must already be the Java type its name states, and
						// date values must be java.sql.Date, or the cast throws
						// ClassCastException.
						String strDataType = ((String) alstDataType.get(j)).trim();
						if (strDataType.equalsIgnoreCase("double"))
							pstmt.setDouble(j + 1, ((Double) alstSingleValues.get(j)).doubleValue());
						else if (strDataType.equalsIgnoreCase("integer"))
							pstmt.setInt(j + 1, ((Integer) (alstSingleValues.get(j))).intValue());
						else if (strDataType.equalsIgnoreCase("long"))
							pstmt.setLong(j + 1, ((Long) (alstSingleValues.get(j))).longValue());
						else if (strDataType.equalsIgnoreCase("date"))
							pstmt.setDate(j + 1, (Date) ((java.util.Date) (alstSingleValues.get(j))));
						else if (strDataType.equalsIgnoreCase("Timestamp"))
							pstmt.setTimestamp(j + 1, (Timestamp) (alstSingleValues.get(j)));
						else
							pstmt.setString(j + 1, (String) alstSingleValues.get(j));
					}
					// The caller's sublist is emptied once its values are bound, so alstAllValues
					// holds empty lists when the method returns.
					alstSingleValues.clear();
					pstmt.addBatch();
				}
			}

			System.out.println("-executing batch-----");

			intResult = pstmt.executeBatch();

			System.out.println("-clearing batch-----");

			pstmt.clearBatch();

		}

		finally {
			pstmt.close();
			conn.close();
			pstmt = null;
			conn = null;
			pstmt = null;

		}
		return intResult;

	}

	public void updateBlobOfSignAndPhoto(int strQry, Vector vecType, Vector vecObject, byte[] btSign, byte[] btPhoto) throws SQLException {
		Connection conn = null;
		ResultSet rs = null;
		PreparedStatement pstmt = null;
		try {
			conn = getConnection();
			String strCom = getQuery(strQry).toUpperCase();

			// Here vecType goes in the type position and vecObject in the value position of
			// prepareWithParams.
			pstmt = prepareWithParams(strCom, vecType, vecObject, conn);

			rs = pstmt.executeQuery();

			if (rs == null)

				throw new DMEjbException(new ExCode("no.signmast"));

			// Only the first row is used, and columns 9 and 17 of the template's result are taken
			// as the signature and the photo.
			rs.next();
			if (!isOracle(conn)) {
				// Non-Oracle databases take the table name for each column from the result set
				// metadata, then update it through updateImage with the row's ACCOUNTISN and
				// SIGNSRLNO.
				updateImage(conn, rs.getMetaData().getTableName(9), rs, "SIGNATURE", btSign);
				updateImage(conn, rs.getMetaData().getTableName(17), rs, "PHOTO", btPhoto);
				return;
			}
			BLOB blobImgSign = null;
			BLOB blobImgPhoto = null;

			blobImgSign = (BLOB) rs.getBlob(9);
			blobImgPhoto = (BLOB) rs.getBlob(17);

			// The signature bytes are written before the photo, and both streams are closed after
			// both writes.
			OutputStream osSign = blobImgSign.getBinaryOutputStream();

			for (int i = 0; i < btSign.length; i++) {
				osSign.write(btSign[i]);
			}

			OutputStream osPhoto = blobImgPhoto.getBinaryOutputStream();

			for (int i = 0; i < btPhoto.length; i++) {
				osPhoto.write(btPhoto[i]);
			}

			osSign.close();

			osPhoto.close();
		} catch (IOException ioe) {
			throw new DMEjbException(new ExCode("error.while.updating.blob"), ioe);
		} finally {
			rs.close();
			pstmt.close();
			conn.close();

		}
		return;
	}

	public RowSet getReportRowSet(int strQryName, Vector vecType, Vector vecObject) throws SQLException {

		// Runs the template on the report connection, with vecType read as types and vecObject as
		// values.
		return openReportRowSetWithParams(getQuery(strQryName), vecType, vecObject);

	}

	/**
	 * This method is for SQLQuery for only Reports purpose This method takes three parameter as an argument.
	 * @param strQry The parameterized Query to be executed.
	 * @param vecDataType A vectored list of the datatypes of the variables that are given to the parameterized query.
	 * @param vecValue A Vectored list of values that are substituted for the '?'.
	 * @return This method returns the ResultSet of the executed query.
	 * @throws SQLException
	 */
	private RowSet openReportRowSetWithParams(String strQry, Vector vecDataType, Vector vecValue) throws SQLException {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		DataRowSet rsData = new DataRowSet();
		try {
			conn = getReportConnection();
			// Works like openRowSetWithParams but on getReportConnection. The vectors arrive in
			// the order of prepareWithParams' own parameters: types, then values.
			pstmt = prepareWithParams(strQry, vecDataType, vecValue, conn);
			rsData.populate(pstmt.executeQuery());
			rsData.beforeFirst();
		} finally {
			if (pstmt != null)
				pstmt.close();
			if (conn != null)
				conn.close();
		}
		return rsData;
	}
}
