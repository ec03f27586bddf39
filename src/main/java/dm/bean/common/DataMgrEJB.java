package dm.bean.common;

import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.Env;
import dm.common.ExCode;
import dm.ejb.utils.DataRowSet;
import dm.persist.accounts.AccountKey;
import dm.persist.common.DMPersist;
import dm.persist.common.ISupportResultSet;
import dm.persist.common.SPInfo;
import dm.persist.common.User;
import dm.persist.cust.Signature;
import dm.persist.mmaint.MaintainablePO;
import dm.persist.trans.EmployeeSignature;
import dm.persist.trans.EmployeeSignatureInfo;
import dm.utils.DbColumn;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.security.SecureRandom;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.sql.RowSet;

import oracle.jdbc.OracleTypes;
import oracle.sql.BLOB;

public class DataMgrEJB extends DMBean
{
	private static String databaseProductName = null;

	public static Class rowSetClass;
	public static Class resultSetClass;
	public static Class doubleClass;
	public static Class integerClass;
	public static Class longClass;
	public static Class sqlDateClass;
	public static Class utilDateClass;
	public static Class signatureClass;
	public static Class userClass;

	/**
	 * Retrieves a single PO based on the values in the passed-in
	 * QueryByExample.
	 */
	public DMPersist getPO(QueryByExample qbe)
		throws SQLException
	{
		DMPersist[] arr = getPOList(qbe);
		
		if ( arr == null )
			return null;

		return arr[0];
	}

	/**
	 * Retrieves an array of POs based on the values in the passed-in
	 * QueryByExample.
	 */
	public DMPersist[] getPOList(QueryByExample qbe) 
		throws SQLException
	{
		logStartTime("getPO_"+qbe.getPO().getClass().getName());

		String qry = buildSelectQuery(qbe);
		logDebug("Query by example qry string: "+qry);

		return executeQueryPOs(qry, qbe, "getPO_");
	}


	/**
	 * Retrieves a single PO based on the primary key values in the
	 * passed-in QueryByExample.
	 */
	public DMPersist getPOByPK(QueryByExample qbe)
		throws SQLException
	{
		logStartTime("getPOByPK_"+qbe.getPO().getClass().getName());

		String qry = buildPKSelectQuery(qbe);
		logDebug("Query by example qry string: "+qry);

		DMPersist[] arr = executeQueryPOs(qry, qbe, "getPOByPK_");

		if ( arr == null )
			return null;

		return arr[0];
	}

	/**
	 * Executes a query, returning an array of DMPersist objects based
	 * on the passed-in QueryByExample.  The query params are bound from
	 * the QueryByExample.
	 */
	private DMPersist[] executeQueryPOs( final String qry,
		final QueryByExample qbe, final String logPrefix ) throws SQLException
	{
		Connection dbCon = null;

		ResultSet resultSet	= null;
		DataRowSet rowSet = new DataRowSet();

		try
		{
            dbCon = getConnection();
			PreparedStatement stmt = dbCon.prepareStatement(qry);

			stmt = bindExampleParams(stmt, qbe);
			logQueryValues(qry, qbe);

			resultSet = stmt.executeQuery();

			if ( qbe.getPO() instanceof ISupportResultSet )
				return populatePOs(qbe, resultSet);

			// else...
			//
			rowSet.populate(resultSet);

			return populatePOs(qbe, rowSet);
		}
		finally
		{
			logEndTime(logPrefix+qbe.getPO().getClass().getName());

			rowSet.close();

			dbCon.close();
		}
	}

	/**
	 * Returns the number of rows that match the comparison criteria in the
	 * passed-in QueryByExample.
	 */
	public int getCountRows( QueryByExample qbe ) throws SQLException
	{
		int iCount = 0;

		logStartTime("getCountRows_"+qbe.getPO().getClass().getName());

		String qry = buildCountQuery(qbe);
		logDebug("Query by example count qry string: "+qry);

		Connection dbCon = null;

		try
		{
            dbCon = getConnection();
			PreparedStatement stmt = dbCon.prepareStatement(qry);

			stmt = bindExampleParams(stmt, qbe);
			logQueryValues(qry, qbe);

			ResultSet rs = stmt.executeQuery();

			if ( rs != null && rs.next() )
				iCount = rs.getInt("count_rows");

			return iCount;
		}
		finally
		{
			logEndTime("getCountRows_"+qbe.getPO().getClass().getName());

			dbCon.close();
		}
	}

	/**
	 * Returns the number of rows that match the column comparison criteria
	 * passed in.
	 * Note: This query does not permit "join" operations, it assumes
	 * existence of a single table with column keys.  Therefore, obviously,
	 * table name and column list must be simple strings with no refrences
	 * to other tables ot columns.
	 */
	public int getCountRows( String tableName, String[] saColumn,
		Object[] objValues ) throws SQLException
	{
		int iCount = 0;

		logStartTime("getCountRows_"+tableName);

		String qry = buildCountSqlColumns(tableName, saColumn);
		logDebug("Query by example count qry string: "+qry);

		Connection dbCon = null;

		try
		{
            dbCon = getConnection();
			PreparedStatement stmt = dbCon.prepareStatement(qry);

			stmt = bindTypedParams(stmt, objValues);
			substituteArgs(qry, objValues);

			ResultSet rs = stmt.executeQuery();

			if ( rs != null && rs.next() )
				iCount = rs.getInt("count_rows");

			return iCount;
		}
		finally
		{
			logEndTime("getCountRows_"+tableName);

			dbCon.close();
		}
	}

	/**
	 * Returns the number of rows that match the column comparison
	 * criteria passed in.  Note: This query does not permit "join"
	 * operations, it assumes existance of a single table with column
	 * keys.  Therefore, obviously, table name and column list must be
	 * simple strings with no refrences to other tables ot columns.
	 */
	public int getCountRows( final String tableName, String whereClause ) throws SQLException, RemoteException
	{
		return getCountRows(tableName, whereClause, null);
	}

	/**
	 * Returns the number of rows that match the column comparison
	 * criteria passed in.  Note: This query does not permit "join"
	 * operations, it assumes existance of a single table with column
	 * keys.  Therefore, obviously, table name and column list must be
	 * simple strings with no refrences to other tables ot columns.
	 */
	public int getCountRows( final String tableName, final String whereClause,
			Object [] objValues) throws SQLException, RemoteException
	{
		logStartTime("getCountRows_QRY");

		Connection dbCon = null;
		int iCount = 0;

		String qry = buildCountSql(tableName, whereClause);
		logDebug("getCountRows got query string: "+qry);

		try
		{
            dbCon = getConnection();
			PreparedStatement stmt = dbCon.prepareStatement(qry);

			stmt = bindTypedParams(stmt, objValues);
			substituteArgs(qry, objValues);

			ResultSet rs = stmt.executeQuery();

			if ( rs != null && rs.next() )
				iCount = rs.getInt("count_rows");

			return iCount;
		}
		finally
		{
			logEndTime("getCountRows_QRY");

			dbCon.close();
		}
	}

	/**
	 * Builds a query to return the number of rows that match the
	 * specified table and where clause.
	 */
	private String buildCountSql( final String tableName, String whereClause )
	{
		StringBuffer qry = new StringBuffer("");

		qry.append("SELECT count(1)")
			.append(" AS ").append("count_rows");

		qry.append(" FROM ").append(tableName);

		if ( whereClause != null && whereClause.trim().length() > 0 )
		{
			qry.append(" WHERE ");
			qry.append(whereClause);
		}

		return qry.toString();
	}

	/**
	 * Retrieves an array of POs based on the values in the passed-in
	 * QueryByExample, wrapped in a query to return only specified rows.
	 */
	public DMPersist[] getRowsInRange(QueryByExample qbe,
		int startRow, int endRow) throws SQLException
	{
		logStartTime("getRowsInRange_"+qbe.getPO().getClass().getName());

		if ( startRow < 0 )
			startRow = 0;

		if ( endRow <= 0 )
			endRow = 10;

		String innerQry = buildSelectQuery(qbe);
		String qry = buildLimitQuery(innerQry, startRow, endRow);

		logDebug("getRowsInRange using QBE qry string: "+qry);

		return executeQueryPOs(qry, qbe, "getRowsInRange_");
	}

	/**
	 * Returns a result set from the database, limited to only return
	 * specified rows.
	 */
	public RowSet getRowsInRange( final String qry, int startRow, int endRow )
		throws SQLException
	{
		return getRowsInRange(qry, null, startRow, endRow);
	}

	/**
	 * Returns a result set from the database, limited to only return
	 * specified rows.
	 */
	public RowSet getRowsInRange( final String qry, final Object[] saParam,
		int startRow, int endRow ) throws SQLException
	{
		if ( startRow < 0 )
			startRow = 0;

		if ( endRow <= 0 )
			endRow = 10;

		logDebug("getRowsInRange inner qry: "+qry);

		String qry2 = buildLimitQuery(qry, startRow, endRow);

		logDebug("getRowsInRange qry string: "+qry2);

		return getRowSet(qry2, saParam);
	}

	/**
	 * Inserts a row into the table represented by the passed-in
	 * PO, using the row column values in the PO.
	 */
	public int insertPO(DMPersist po) throws SQLException
	{
		logStartTime("insertPO_"+po.getClass().getName());

		String qry = buildInsertSql(po);
		logDebug("insertPO() qry string: "+qry);

		Connection dbCon = null;
		int iResult = 0;

		try
		{
            dbCon = getConnection();
			PreparedStatement stmt = dbCon.prepareStatement(qry);

			String[] saPOfield = po.getNonNullFields();
			stmt = bindPersistFields(stmt, po, saPOfield);

			substituteParams(qry, po, saPOfield);

			iResult = stmt.executeUpdate();

			return iResult;
		}
		finally
		{
			logEndTime("insertPO_"+po.getClass().getName());

			dbCon.close();
		}
	}

	/**
	 * Given an array of POs, inserts rows into the table represented
	 * by those POs, using the row column values in each PO.  Returns
	 * (if not null) the result codes from executeBatch().
	 */
	public int[] insertPOBatch(DMPersist[] poArr) throws SQLException
	{
		final int RECORDS_PER_BATCH = 15000;

		if ( poArr == null )
		{
			logInfo("Null PO array, nothing to insert");

			return null;
		}

		logStartTime("insertPOBatch_"+poArr[0].getClass().getName());

		String qry = buildInsertSql(poArr[0]);
		logDebug("insertPOBatch() qry string: "+qry);

		Connection dbCon = null;
		int[] iArr = null;

		try
		{
            dbCon = getConnection();

			if ( poArr.length > RECORDS_PER_BATCH )
			{
				int iEnd = RECORDS_PER_BATCH;

				for ( int iStart = 0; iStart < poArr.length;
					iStart += RECORDS_PER_BATCH )
				{
					iArr = executeBatchRange(poArr, iStart, iEnd, qry, dbCon);

					if ( (iEnd + RECORDS_PER_BATCH) > poArr.length )
						iEnd = poArr.length;
					else
						iEnd += RECORDS_PER_BATCH;
				}
			}
			else
			{
				iArr = executeBatchRange(poArr, 0, poArr.length, qry, dbCon);
			}
		}
		finally
		{
			logEndTime("insertPOBatch_"+poArr[0].getClass().getName());

			dbCon.close();
		}

		return iArr;
	}

	/**
	 * Helper method for assembling a range of POs to perform a batch
	 * insert, then return (if not null) the array of result codes from
	 * executeBatch().  The batch's Connection must be created and sent
	 * in to this method.
	 */
	private int[] executeBatchRange( DMPersist[] poArr, int startPos,
		int endPos, final String qry, Connection dbCon )
		throws SQLException
	{
		int[] iArr = null;
		PreparedStatement stmt = dbCon.prepareStatement(qry);

		for ( int i = startPos; i < endPos; i++ )
		{
			if ( poArr[i] == null )
				continue;

			String[] saPOfield = poArr[i].getNonNullFields();
			stmt = bindPersistFields(stmt, poArr[i], saPOfield);
			stmt.addBatch();

			substituteParams(qry, poArr[i], saPOfield);
		}

		iArr = stmt.executeBatch();

		return iArr;
	}

	/**
	 * Updates a row or rows in the table represented by the passed-in
	 * PO, using the row column values in the PO.
	 */
	public int updatePO(DMPersist po, QueryByExample qbe) throws SQLException
	{
		logStartTime("updatePO_"+po.getClass().getName());

		String qry = buildUpdateSql(qbe, po);
		logDebug("updatePO() qry string: "+qry);

		Connection dbCon = null;
		int iResult = 0;

		try
		{
            dbCon = getConnection();
			PreparedStatement stmt = dbCon.prepareStatement(qry);

			String[] saPOfield = po.getModifiableFields();
			stmt = bindPersistFields(stmt, po, saPOfield);

			stmt = bindExampleParamsFrom(stmt, saPOfield.length, qbe);

			String strQry = qry;
			strQry = substituteParams(strQry, po, saPOfield);

			logQueryValues(strQry, qbe);

			iResult = stmt.executeUpdate();

			return iResult;
		}
		finally
		{
			logEndTime("updatePO_"+po.getClass().getName());

			dbCon.close();
		}
	}		

	/**
	 * Given arrays of PO and QueryPO, updates a row or rows in the table(s)
	 * represented by those POs, using the row column values in each PO.
	 * Returns (if not null) the result codes from executeBatch().
	 */
	public int[] updatePOBatch(DMPersist[] poArr,
		QueryByExample[] qbeArr) throws SQLException
	{
		if ( poArr == null )
		{
			logInfo("Null PO array, nothing to update");

			return null;
		}

		logStartTime("updatePO_"+poArr[0].getClass().getName());

		// The first query string prepares the statement; the rest are
		// rebuilt per PO for logging.
		//
		String qry = buildUpdateSql(qbeArr[0], poArr[0]);
		logDebug("updatePO() qry string: "+qry);

		Connection dbCon = null;
		int[] iArr = null;

		try
		{
            dbCon = getConnection();
			PreparedStatement stmt = dbCon.prepareStatement(qry);

			for ( int i = 0; i < poArr.length; i++ )
			{
				if ( i > 0 )
					qry = buildUpdateSql(qbeArr[i], poArr[i]);

				String[] saPOfield = poArr[i].getModifiableFields();
				stmt = bindPersistFields(stmt, poArr[i], saPOfield);

				stmt = bindExampleParamsFrom(stmt, saPOfield.length, qbeArr[i]);
				stmt.addBatch();

				String strQry = qry;
				strQry = substituteParams(strQry, poArr[i], saPOfield);

				logQueryValues(strQry, qbeArr[i]);
			}

			iArr = stmt.executeBatch();
		}
		finally
		{
			logEndTime("updatePO_"+poArr[0].getClass().getName());

			dbCon.close();
		}

		return iArr;
	}

	/**
	 * Given a QueryByExample that includes column values as conditions,
	 * deletes the row or rows that match for the table named by the PO
	 * in the QBE.
	 */
	public int deletePO(QueryByExample qbe) throws SQLException
	{
		DMPersist po = qbe.getPO();

		logStartTime("deletePO_"+po.getClass().getName());

		String qry = buildDeleteSql(qbe);
		logDebug("deletePO() qry string: "+qry);

		Connection dbCon = null;
		int iResult = 0;

		try
		{
            dbCon = getConnection();
			PreparedStatement stmt = dbCon.prepareStatement(qry);
			stmt = bindExampleParams(stmt, qbe);
			logQueryValues(qry, qbe);

			iResult = stmt.executeUpdate();

			return iResult;
		}
		finally
		{
			logEndTime("deletePO_"+po.getClass().getName());

			dbCon.close();
		}
	}


	/**
	 * Returns the RowSet object that results from evaluating a "SELECT"
	 * statement with the passed in args.  The number of elements in saArgs
	 * should match the number of tokens in qry.
	 * This method instantiates a connection, executes the query, closes
	 * the connection and returns the RowSet.
	 */
	public RowSet getRowSet(String qry, Object[] saArgs) throws SQLException
	{
		String strQry = qry.toUpperCase();

		// Log the query with values filled in, then send to processing.
		//
		substituteArgs(strQry, saArgs);

		return fetchRowSet(strQry, saArgs);
	}

	/**
	 * Generates a select ... from table style query string, then
	 * executes the query and returns the RowSet object that results.
	 */
	public RowSet getRowSet( String tableName, String[] saColumn,
		String[] saWhereColumns, Object[] saArgs ) throws SQLException, RemoteException
	{
		if ( tableName == null )
			throw new DMEjbException(
				"Table name must be specified for getRowSet() query");

		StringBuffer qry = new StringBuffer("SELECT ");

		if ( saColumn == null || saColumn.length == 0 )
		{
			qry.append("* ");
		}
		else
		{
			for ( int i = 0; i < saColumn.length; i++ )
			{
				qry.append(saColumn[i]);

				if ( i < saColumn.length - 1 )
					qry.append(", ");
			}
		}

		qry.append(" FROM ").append(tableName);

		if ( saWhereColumns != null && saWhereColumns.length > 0 )
		{
			qry.append(" WHERE ");

			for ( int i = 0; i < saWhereColumns.length; i++ )
			{
				qry.append(saWhereColumns[i]).append(" = ? ");

				if ( i < saWhereColumns.length - 1 )
					qry.append(" AND ");
			}
		}

		return getRowSet(qry.toString(), saArgs);
	}

	/**
	 * Executes a stored function.  The return value is registered as the
	 * first parameter with type iRetType, followed by the in params, then
	 * the out params whose types are given in iOutTypeArr.
	 */
	public SPInfo callFunction(final String qry, Object[] inArgs,
		int iRetType, int[] iOutTypeArr) throws SQLException
	{
		if ( isDb2() )
		{
			return executeFunctionSelect(qry, inArgs);
		}
		else
		{
			Connection con = null;	
			CallableStatement cmdSP = null;

			String strQry = qry.toLowerCase();
			String strProcName = extractProcName(strQry);

			logStartTime("CALL_FN_"+strProcName);

			try
			{
				con = getConnection();
				System.out.println("Preparing Call....................\n ");

				cmdSP = con.prepareCall(strQry);

				int numArgs = countChar(strQry, '?');
				int outParamsNeeded = numArgs - (iOutTypeArr.length + 1);
				int iOutParamIndex = numArgs - iOutTypeArr.length;

				cmdSP.registerOutParameter(1, iRetType);

				if ( isOracle() )
				{
					cmdSP = bindCallableInParams(cmdSP, 1, inArgs);
				}
				else if ( isMySql() && !"MariaDB".equalsIgnoreCase(databaseProductName) ) // MariaDB's driver takes the return value first
				{
					cmdSP = bindCallableInParams(cmdSP, 0, inArgs);
				}
				else
				{
					cmdSP = bindCallableInParams(cmdSP, 1, inArgs);
				}

				// now handle "out" values
				cmdSP = registerOutParams(cmdSP, iOutParamIndex, iOutTypeArr);

				System.out.println("Executing function "+strQry);
				cmdSP.execute();

				return buildFunctionResult(cmdSP, strProcName,
					numArgs, outParamsNeeded);
			}
			catch (SQLException e)
			{
				throw new DMEjbException(
					new ExCode("func.call.exception", 
					new Object[] {strProcName}), e);
			}
			finally
			{
				logEndTime("CALL_FN_"+strProcName);

				cmdSP.close();
				con.close();
			}
		}
	}
	
	/**
	 * Evaluates a function call as "select function(...) from dual",
	 * binding only in params.
	 */
	private SPInfo executeFunctionSelect(final String qry, Object[] inArgs)
		throws SQLException
	{
		SPInfo info = new SPInfo();

		Connection con = null;	
		PreparedStatement pstmt = null;

		String strQry = qry.toLowerCase();
		String strProcName = extractProcName(strQry);

		logStartTime("CALL_FN_"+strProcName);

		try
		{
			con = getConnection();
			logDebug("Preparing Call....................");

			int pos1 = strQry.indexOf("call") + 4;
			int pos2 = strQry.indexOf("}");
			String funcName = strQry.substring(pos1, pos2).trim();

			String selectQry = "select " + funcName + " from dual";

			logDebug("====Funtion========" + funcName + "====Query===="
				+ selectQry);

			pstmt = con.prepareStatement(selectQry);

			//Only In Params, no Out Params are used in this function
			pstmt = bindInParams(pstmt, 0, inArgs);

			ResultSet resultSet =  pstmt.executeQuery();
			if (resultSet != null && resultSet.next())
			{
				info.setReturnValue(resultSet.getObject(1));//function value
				resultSet.close();
			}
			else
			{
				throw new DMEjbException(new ExCode("proc.failed.with.reason"
					, new Object [] {"Data is not feched"}));
			}			
		}
		catch (SQLException e)
		{
			throw new DMEjbException(
				new ExCode("func.call.exception", 
				new Object[] {strProcName}), e);
		}
		finally
		{
			logEndTime("CALL_FN_"+strProcName);

			pstmt.close();
			con.close();
		}
		return info;
	}

	/**
	 * Helper method for binding just in-params to a statement, used by
	 * executeFunctionSelect().
	 */
	private PreparedStatement bindInParams(PreparedStatement pstmt
		, int iInParamIndex, Object[] inArgs) throws SQLException
	{
		logDebug("Setting In Params \n ");

		int startRegParamIndex  = iInParamIndex + 1;
		
		for (int j=0; j < inArgs.length ; j++)
		{
			if (inArgs[j] == null)
			{
				pstmt.setNull((j+startRegParamIndex), Types.VARCHAR);
			}
			else
			{
				pstmt.setObject((j+startRegParamIndex), inArgs[j]);
			}	
			System.out.println("In params are " + inArgs[j]);
		}
		return pstmt;
	}

	/**
	 * Executes an SP, binding the in params in order and registering the
	 * out params whose types are given in iOutTypeArr after them.
	 */
	public SPInfo callProcedure(final String qry, Object[] inArgs,
		int[] iOutTypeArr) throws SQLException
	{
		Connection con = null;	
		CallableStatement cmdSP = null;

		String strQry = qry.toUpperCase();
		String strProcName = extractProcName(strQry);

		logStartTime("CALL_SP_"+strProcName);

		try
		{
            con = getConnection();
			System.out.println("Preparing Call....................\n ");

			cmdSP = con.prepareCall(strQry);

			int numArgs = countChar(strQry, '?');

			int outParamsNeeded = numArgs - iOutTypeArr.length ;


			cmdSP = bindCallableInParams(cmdSP, 0, inArgs);
			cmdSP = registerOutParams(cmdSP, outParamsNeeded, iOutTypeArr);

			System.out.println("Executing procedure "+strProcName);
			cmdSP.execute();

			return buildProcedureResult(cmdSP, numArgs, outParamsNeeded);
		}
		catch (SQLException e)
		{
			throw new DMEjbException(
				new ExCode("proc.call.exception", 
				new Object[] {strProcName}), e);
		}
		finally
		{
			logEndTime("CALL_SP_"+strProcName);

			cmdSP.close();
			con.close();
		}
	}


	/**
	 * Execute a procedure that returns a result set as its last OUT param.
	 */
	public SPInfo callRowSetProcedure(final String qry, Object[] inArgs)
		throws SQLException
	{
		Connection con = null;	
		CallableStatement cmdSP = null;

		String strQry = qry.toUpperCase();
		String strProcName = extractProcName(strQry);

		logStartTime("CALL_ROWSET_SP_"+strProcName);

		try
		{
            con = getConnection();
			System.out.println("Preparing Call....................\n ");

			cmdSP = con.prepareCall(strQry);

			// Need to find where to register the OUT param.
			//
			int numArgs = countChar(strQry, '?');
			int[] outParamTypes = {OracleTypes.CURSOR};
			int outParamsNeeded = numArgs - outParamTypes.length ;

			cmdSP = bindCallableInParams(cmdSP, 0, inArgs);
			cmdSP = registerOutParams(cmdSP, outParamsNeeded, outParamTypes);

			System.out.println("Executing procedure "+strProcName);
			cmdSP.execute();

			return buildRowSetResult(cmdSP, outParamsNeeded);
		}
		catch (SQLException e)
		{
			throw new DMEjbException(
				new ExCode("proc.call.exception", 
				new Object[] {strProcName}), e);
		}
		finally
		{
			logEndTime("CALL_ROWSET_SP_"+strProcName);

			cmdSP.close();
			con.close();
		}
	}

	/**
	 * Accepts a partial PO from an end-use application, then gathers all
	 * of the DB meta info for this PO and sets it into the PO, which is then
	 * returned.
	 */
	public MaintainablePO populateMetaInfo( MaintainablePO mpo )
		throws SQLException
	{
		if ( mpo == null )
			return null;

		logStartTime("PopulateMetaInfo_"+mpo.getClass().getName());

		String strTableName = mpo.getTableName();

		String strQry = "SELECT column_name, nullable, data_length" +
			" FROM user_tab_columns WHERE table_name = ?";

		Connection dbCon = null;
		PreparedStatement stmt = null;

		try
		{
            dbCon = getConnection();
			stmt = dbCon.prepareStatement(strQry);
			stmt.setString(1, strTableName);

			ResultSet rs = stmt.executeQuery();

			if ( rs == null )
			{
				throw new DMEjbException(
					new ExCode("no.meta.info.for"
					, new Object[] {strTableName}));
			}

			while (rs.next())
			{
				String strColumnName = rs.getString("column_name");
				String strNullable = rs.getString("nullable");
				String strDataLength = rs.getString("data_length");

				DbColumn column = new DbColumn(strColumnName);
				column.setNullable(strNullable);
				column.setDataLength(Integer.parseInt(strDataLength));

				mpo.addMetaInfoFor(strColumnName, column);
			}

			return mpo;
		}
		finally
		{
			logEndTime("PopulateMetaInfo_"+mpo.getClass().getName());

			stmt.close();
			dbCon.close();
		}
	}

	/**
	 * Takes a signature retrieval information object and returns a set of
	 * signatures and photos that matches the AcctKey passed in.
	 */
	public Signature[] getImagesForAcctNo(AccountKey aKey, String fabStorePath)
		throws SQLException
	{
		String bank = aKey.getBank();
		String branch = aKey.getBranch();
		String module = aKey.getModule();
		String scheme = aKey.getScheme();
		String accountNo = aKey.getAcctNo();

		String strQry = "SELECT  * FROM SIGNATUREMASTER WHERE BANK = ? AND " +
			"BRANCH = ?  AND MODULE= ? AND SCHEME = ? AND ACCOUNTNO = ? ";

		Object [] saArg = {bank, branch, module, scheme, accountNo};

		if ( isDb2() )
			return querySignatures(strQry, saArg, fabStorePath);
	
		return querySignaturesScrollable(strQry, saArg, fabStorePath);
	}

	/**
	 * Takes a signature retrieval information object based on Locker Type and
	 * returns a set of signatures and photos that matches the AcctKey 
	 * passed in.
	 */
	public Signature[] getImagesForLocker(AccountKey aKey
		, int lockerNo, String lockerType, long acctIsn, String fabStorePath)
		throws SQLException
	{
		String bank = aKey.getBank();
		String branch = aKey.getBranch();

		String strQry = "SELECT  * FROM SIGNATUREMASTER WHERE BANK = ? AND " +
			"BRANCH = ? AND LOCKERTYPE= ?  AND LOCKERNO = ? AND ACCOUNTISN = ?";

		Object [] saArg = {bank, branch, lockerType
			, new Integer(lockerNo), new Long(acctIsn)};

		if ( isDb2() )
			return querySignatures(strQry, saArg, fabStorePath);

		return querySignaturesScrollable(strQry, saArg, fabStorePath);
	}

	/**
	 * Accepts an SQL and appropriate arguments, assembles query args in
	 * a typed array and executes the query.
	 */
	private Signature[] querySignatures( String strQry, Object[] saArg
		, String fabStorePath ) throws SQLException
	{
		Connection dbCon = getConnection();

		PreparedStatement stmt = dbCon.prepareStatement(strQry);
		stmt = bindTypedParams(stmt, saArg);

		ResultSet rset = stmt.executeQuery();

		ArrayList list = new ArrayList();

		while ( rset.next() )
		{
			Signature sign = new Signature();

			// get the image, the first column is signatures.
			//
			int signSerialNo = 0;
			int iColIndex = 9;
			Blob signBlob = rset.getBlob(iColIndex);
			String signatureName = writeImageFile(fabStorePath
				, signBlob.getBytes(1, (int)signBlob.length()));

			iColIndex = 17;
			Blob photoBlob = rset.getBlob(iColIndex);
			String photoName = writeImageFile(fabStorePath
				, photoBlob.getBytes(1, (int)photoBlob.length()));

			signSerialNo = ( rset.getInt(
				sign.getDbColumnFor("SignatureSerialNo")));

			sign.setSignatureSerialNo(signSerialNo);
			sign.setSignatureName(signatureName);
			sign.setPhotoName(photoName);

			list.add(sign);
		}

		// Convert ArrayList into Signature array.
		//
		Signature[] sArr = (Signature[])list.toArray(new Signature[0]);

		rset.close();
		stmt.close();
		dbCon.close();

		return sArr;
	}

	/**
	 * Accepts an SQL and appropriate arguments, assembles query args in
	 * a typed array and executes the query.
	 */
	private Signature[] querySignaturesScrollable( String strQry, Object[] saArg
		, String fabStorePath )
		throws SQLException
	{
		Signature[] sTmp = null;

		Connection dbCon = getConnection();

		PreparedStatement stmt = dbCon.prepareStatement(strQry
			, ResultSet.TYPE_SCROLL_INSENSITIVE,
			ResultSet.CONCUR_READ_ONLY);
		stmt = bindTypedParams(stmt, saArg);

		ResultSet rset = stmt.executeQuery();

		if ( rset != null && rset.first() )
		{
			rset.last();

			// calculate number of array elements needed.
			//
			int rsetSize = rset.getRow();
			sTmp = new Signature[rsetSize];

			// now go back to beginning and populate array.
			//
			rset.beforeFirst();
			int i = 0;

			while ( rset.next() )
			{
				sTmp[i] = new Signature();

				// get the image, the first column is signatures.
				//
				int iColIndex = 9;
				Blob signBlob = rset.getBlob(iColIndex);
				String signatureName = writeImageFile(fabStorePath
					, signBlob.getBytes(1, (int)signBlob.length()));

				iColIndex = 17;
				Blob photoBlob = rset.getBlob(iColIndex);
				String photoName = writeImageFile(fabStorePath
					, photoBlob.getBytes(1, (int)photoBlob.length()));

				sTmp[i].setSignatureSerialNo(rset.getInt(
					"SIGNSRLNO"
					));
				sTmp[i].setSignatureName(signatureName);
				sTmp[i].setPhotoName(photoName);
				i++;
			}
		}

		rset.close();
		stmt.close();
		dbCon.close();

		return sTmp;
	}

	/**
	 * Inserts a new record of signature and photo images into the table,
	 * using a new serialNo and the parameters passed in.
	 */
	public void uploadPhotoAndSignature(Signature signatureInfo, byte[] signature
		, byte[] photoImage) throws SQLException
	{
		String bank = signatureInfo.getBank();
		String branch = signatureInfo.getBranch();
		long acctIsn = signatureInfo.getAcctIsn();
		int signatureSerialNo = 0;
		
		String strQry = "SELECT  NVL(MAX(SIGNSRLNO),0) FROM SIGNATUREMASTER"
			+ " WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? ";
		signatureSerialNo = nextSerialNo(strQry, bank, branch, acctIsn);
		
		signatureInfo.setSignatureSerialNo(signatureSerialNo);
		insertSignatureMaster(signatureInfo, signature, photoImage); 

		if ( isOracle() )
			updateMasterBlobs(acctIsn, signatureSerialNo
				, signature, photoImage);
	}

	/**
	 * Inserts a new record of signature and photo images into the history
	 * table, using a new serialNo and the parameters passed in.
	 */
	public void uploadPhotoAndSignatureInHist( Signature signatureInfo
		, byte[] signature, byte[] photoImage) throws SQLException
	{
		String bank = signatureInfo.getBank();
		String branch = signatureInfo.getBranch();
		long acctIsn = signatureInfo.getAcctIsn();
		int signatureSerialNo = 0;
		
		String strQry = "SELECT  NVL(MAX(SIGNSRLNO),0) FROM SIGNATUREHIST"
			+ " WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? ";

		signatureSerialNo = nextSerialNo(strQry, bank, branch, acctIsn);
		signatureInfo.setSignatureSerialNo(signatureSerialNo);

		insertSignatureHist(signatureInfo, signature, photoImage);

		if ( isOracle() )
			updateHistBlobs(acctIsn, signatureSerialNo, signature, photoImage);
	}

	/**
	 * Saves a byte array of a signature to the DB, overwriting an existing
	 * record in the Signature table.
	 */
	public void modifySignOrPhoto(byte[] image, Signature signInfo
		, String fileNameKey) throws DMEjbException
	{
		long acctIsn = signInfo.getAcctIsn();
		int sEnno = signInfo.getSignatureSerialNo();

		try
		{
			String strQry = "SELECT *  FROM SIGNATUREMASTER WHERE ACCOUNTISN = ? " +
				"AND SIGNSRLNO = ?  FOR UPDATE";
			Object [] saArg = {new Long(acctIsn), new Integer(sEnno)};

			Connection dbCon = getConnection();
			PreparedStatement stmt = dbCon.prepareStatement(strQry
				, ResultSet.TYPE_SCROLL_INSENSITIVE,
				ResultSet.CONCUR_READ_ONLY);
			stmt = bindTypedParams(stmt, saArg);

			ResultSet rset = stmt.executeQuery();
			BLOB oraBlob = null;
			Blob mysBlob = null;

			if ( rset != null && rset.first() )
			{
				if (isOracle())
				{
					oraBlob = (BLOB) rset.getBlob(9);	// signature
					if (fileNameKey.equalsIgnoreCase("Photo"))
					{
						oraBlob = (BLOB) rset.getBlob(17);	// photo
					}
				}
				else if ( isMySql() )
				{
					mysBlob = rset.getBlob(9);	// signature
					if (fileNameKey.equalsIgnoreCase("Photo"))
					{
						mysBlob = rset.getBlob(17);	// photo
					}
				}

			}
			else
			{
				throw new DMEjbException(new ExCode("no.signmast"));
			}

			if (isOracle())
			{
				writeBlob(image, oraBlob);
			}
			else if ( isMySql() )
			{
				updateHistImage(signInfo, mysBlob, fileNameKey);
			}

			markSignatureAuthorised(acctIsn, sEnno);

			rset.close();
			stmt.close();
			dbCon.close();
		}
		catch (SQLException e)
		{
			throw new DMEjbException(new ExCode("no.signmast"), e);
		}

	}

	/**
	 * Converts a decode(...) expression into the equivalent
	 * "case when .. then .. else .. end" syntax for mySql.
	 */
	public String convertToCase( String qry ) throws SQLException, DMEjbException
	{
		if ( isMySql() )
		{
			String strTmp = qry.substring(
				qry.indexOf("(") + 1, qry.lastIndexOf(")"));
			String[] caseStr = strTmp.split(",");

			if ( strTmp.indexOf("||") > -1 )
				caseStr = expandConcatColumns(caseStr);

			// check parmameter length, must be at least 3 params
			//
			if ( caseStr.length < 3 )
				throw new DMEjbException(new ExCode("invalid.decode.function"));

			qry = buildCaseExpression(caseStr);
		}

		return qry;
	}

	/**
	 * Helper method for building the case expression, used by
	 * convertToCase() method.
	 */
	private String buildCaseExpression( String[] caseStr )
	{
		StringBuffer caseExp = new StringBuffer();

		for ( int i = 0; i < caseStr.length; i++ )
		{
			if ( i == 0 )
			{
				caseExp.append("CASE ").append(caseStr[i])
					.append(" WHEN ").append(caseStr[i+1])
					.append(" THEN ").append(caseStr[i+2]);
				i = 2;

				if ( i >= caseStr.length ) break;
			}
			else if ( i%2 == 1 && i+1 < caseStr.length )
			{
				caseExp.append(" WHEN ")
					.append(caseStr[i])
					.append(" THEN ")
					.append(caseStr[i+1]);
				i++;

				if ( i >= caseStr.length ) break;
			}
			else
				caseExp.append(" ELSE ").append(caseStr[i]);
		}

		caseExp.append(" END");

		return caseExp.toString();
	}

	private String[] expandConcatColumns( String[] concatCaseStrings )
	{
		String tmp;

		for ( int i = 0; i < concatCaseStrings.length; i++ )
		{
			tmp = concatCaseStrings[i];

			if ( tmp.indexOf("||") > -1 )
			{
				tmp = buildConcatExpression(tmp);
			}//else do nothing ... it's not a concat expression

			concatCaseStrings[i] = tmp;
		}

		return concatCaseStrings;
	}

	private static String buildConcatExpression( String namesOnly )
	{
		String tmp = " CONCAT(";

		String[] names = namesOnly.replace('|', '#').split("##");

		for ( int i = 0; i < names.length; i++ )
		{
			//add the name
			tmp += names[i];

			// if this is not the last field add the comma
			if ( i < names.length - 1 )
				tmp += ",";
		}

		tmp += ") ";

		return tmp;
	}

	private String extractProcName( String sqlQry )
	{
   	 String str = sqlQry.toLowerCase();

    	return str.substring(str.indexOf("call") + 4, str.indexOf("(")).trim();
	}

	/**
	 * Loops through a String array containing the "in" params of a callable
	 * SP, setting each into the proper ? position in the string.
	 */
	private CallableStatement bindCallableInParams(CallableStatement cmdSP
		, int iInParamIndex, Object[] inArgs) throws SQLException
	{
        logDebug("Setting In Params \n ");

        int startRegParamIndex  = iInParamIndex + 1;

       	for (int j=0; j < inArgs.length ; j++)
        {
			if (inArgs[j] == null)
			{
            	cmdSP.setNull((j+startRegParamIndex), Types.VARCHAR);
			}
			else
			{
            	cmdSP.setObject((j+startRegParamIndex), inArgs[j]);
			}	
        	System.out.println("In params are " + inArgs[j]);
        }

        return cmdSP;
	}

	/**
	 * Loops through an int array containing return value types for each
	 * of the "out" params in a callable SP, setting each into the proper
	 * ? position in the string.
	 */
	private CallableStatement registerOutParams(CallableStatement cmdSP
		, int iOutParamIndex, int[] outParamTypes) throws SQLException
	{
        logDebug("Setting Out Params \n ");

        int startRegParamIndex  = iOutParamIndex + 1;
   
       	for (int j=0 ; j < outParamTypes.length ; j++)
        {
   	        cmdSP.registerOutParameter((j+startRegParamIndex),
				outParamTypes[j]);
        }

        return cmdSP;
	}

	/**
	 * Loop thru all the out params to get value and return 
	 * codes/display messages if any are present, based on the count of out
	 * params: 1 is a return value, 2 is code and message, 3 is value, code
	 * and message; with more, the last two are code and message.
	 */
	private SPInfo buildProcedureResult(CallableStatement cmdSP, int numArgs
		, int iOutParamIndex) throws SQLException
	{
		logDebug("Building Return Values \n ");

		SPInfo retValue = new SPInfo();

		int outParamsNeeded = numArgs - iOutParamIndex;

		int j;

		for (j=iOutParamIndex + 1; j <= numArgs; j++)
		{
			retValue.addOutParamVal(cmdSP.getObject(j));
		}

		// taking care of functions having no return values.
		if (outParamsNeeded == 0)
			return retValue;

		if (outParamsNeeded == 1)
			retValue.setReturnValue(cmdSP.getObject(iOutParamIndex+1));
		else if (outParamsNeeded == 2)
		{
			retValue.setReturnCode(cmdSP.getString(iOutParamIndex+1));
			retValue.setDisplayMessage(cmdSP.getString(iOutParamIndex+2));
		}
		else if (outParamsNeeded == 3)
		{
			retValue.setReturnValue(cmdSP.getObject(iOutParamIndex+1));
			retValue.setReturnCode(cmdSP.getString(iOutParamIndex+2));
			retValue.setDisplayMessage(cmdSP.getString(iOutParamIndex+3));
		}
		else
		{
			retValue.setReturnCode(cmdSP.getString(numArgs-1));
			retValue.setDisplayMessage(cmdSP.getString(numArgs));
		}

		String recCode = retValue.getReturnCode() ;
		String displayMsg = retValue.getDisplayMessage();

		if ( outParamsNeeded > 1 && (recCode == null || recCode.equals("-1")))
		{
			throw new DMEjbException(new ExCode("proc.failed.with.reason"
				, new Object [] {recCode + ": " + displayMsg}));
		}

		if ( outParamsNeeded > 1 && (displayMsg == null || displayMsg.equals("-1")))
		{
			throw new DMEjbException(new ExCode("proc.failed.with.reason"
				, new Object [] {displayMsg + ": " + recCode}));
		}
		return retValue;
	}	

	/**
	 * Retrieves the OUT param value, returning it to the caller.  There
	 * will be only one OUT parameter, which is the result set, therefore
	 * no need to check the count of outParamsNeeded or specific types.
	 */
	private SPInfo buildRowSetResult(CallableStatement cmdSP
		, int iOutParamIndex) throws SQLException
	{
		logDebug("Building Return RowSet \n ");

		SPInfo result = new SPInfo();

		Object objTmp = cmdSP.getObject(iOutParamIndex+1);

		DataRowSet dtRowSet = null;
		ResultSet rsResultSet = (ResultSet)objTmp;

		System.out.println("After RS rsResultSet : " +rsResultSet);
		if(rsResultSet != null)
		{
			dtRowSet = new DataRowSet();
			dtRowSet.populate(rsResultSet);
			logDebug("----Populated dtRowSet from ResultSet----");
			result.setReturnValue(dtRowSet);
		} else
		{
			throw new DMEjbException(new ExCode("proc.failed.with.reason"
				, new Object [] {"Return Code -1: No record(s) found"}));
		}
		return result;
	}	

	private SPInfo buildFunctionResult(CallableStatement cmdSP, String procName
		, int totalArgs, int iOutParamIndex) throws SQLException
	{
		logDebug("Building return values\n ");

		SPInfo result = new SPInfo();

		int outParamsNeeded = totalArgs - iOutParamIndex;

		// the return value is always the first parameter.
		if ( isOracle() )
		{
			result.setReturnValue(cmdSP.getObject(1));
		}
		else if ( isMySql() && !"MariaDB".equalsIgnoreCase(databaseProductName) )
		{
			ResultSet res = cmdSP.getResultSet();
			if ( res != null && res.first() )
				result.setReturnValue(res.getObject(1));
			else
				throw new DMEjbException(new ExCode("proc.failed.with.reason"
				, new Object [] {"Data is not feched"}));
		}
		else
		{
			result.setReturnValue(cmdSP.getObject(1));
		}

		if ( outParamsNeeded == 1 )
		{
			// just return the result object
		}
		else if ( outParamsNeeded == 2 )
		{
			result.setDisplayMessage(cmdSP.getString(iOutParamIndex+1));
		}
		else if ( outParamsNeeded == 3 )
		{
			result.setReturnCode(cmdSP.getString(iOutParamIndex+1));
			result.setDisplayMessage(cmdSP.getString(iOutParamIndex+2));
		}
		else
		{
			// anything more than three is not handled
			logInfo("Stored Function " + procName
				+ " does not have the expected OUT param count"
				+ ", unable to handle OUT params");
		}

		String recCode = result.getReturnCode() ;
		String displayMsg = result.getDisplayMessage();

		if ( outParamsNeeded > 1 && (recCode == null || recCode.equals("-1")))
		{
			throw new DMEjbException(new ExCode("proc.failed.with.reason"
				, new Object [] {recCode + ": " + displayMsg}));
		}

		if ( outParamsNeeded > 1 && (displayMsg == null || displayMsg.equals("-1")))
		{
			throw new DMEjbException(new ExCode("proc.failed.with.reason"
				, new Object [] {displayMsg + ": " + recCode}));
		}
		return result;
	}

	private int countChar( final String str2chk, char c )
	{
  		int count = 0;
  		for (int i=str2chk.indexOf(c, 0); i>=0;
    		i=str2chk.indexOf(c, i+1))
  		{
      		count++;
  		}
  		return count;
	}

	/**
	 * Retrieves a DB connection from the data source configured for JNDI.
	 */
	private Connection getConnection()
	{
		Connection conn	= null;

		try
		{
			InitialContext context = new InitialContext(Env.getInitialContextEnv());

			DataSource ds =
				(DataSource)context.lookup(Env.getJndiDataSourceName());

			conn = ds.getConnection();
		}
		catch (NamingException e)
		{
			throw new DMEjbException(new ExCode("no.initial.context"), e);
		}
		catch (SQLException e)
		{
			throw new DMEjbException(new ExCode("no.data.source"), e);
		}

		return conn;
	}

	private DMPersist[] populatePOs( QueryByExample qbe, ResultSet resultData )
		throws SQLException
	{
		if ( resultData == null )
			return null;

		if ( qbe.hasPOFactory() )
			return populatePOsWithFactory(qbe.getPOFactory()
				, (RowSet)resultData);

		return populatePOsOfClass(qbe.getPO().getClass(), resultData);
	}

	private DMPersist[] populatePOsOfClass( Class poClass, ResultSet resultData )
		throws SQLException
	{
		logDebug("Populating POs for class "+poClass.getName());

		ArrayList poList = new ArrayList();
 		DMPersist tmpPO = null;

		if ( resultData instanceof RowSet )
			resultData.beforeFirst();

		while ( resultData.next() )
		{
			try
			{
                Class cls;

				if ( resultData instanceof RowSet ) // supports First(), Last() etc.
				{
					if ( rowSetClass == null )
					{
						cls = loadClass("javax.sql.RowSet");
						rowSetClass = cls;
					}
					else
						cls = rowSetClass;
				}
				else //ResultSet
				{
					if ( resultSetClass == null )
					{
						cls = loadClass("java.sql.ResultSet");
						resultSetClass = cls;
					}
					else
						cls = resultSetClass;
				}

				Class paramType = cls;
				tmpPO = (DMPersist)poClass.
					getConstructor(new Class[] { paramType }).
					newInstance(new Object [] { resultData });

				poList.add( tmpPO );
			}
			catch ( NoSuchMethodException e )
			{
				throw new DMEjbException(new ExCode("po.instantiate.failed",
					new Object[] {poClass.getName()}), e);
			}
			catch ( InvocationTargetException e )
			{
				throw new DMEjbException(new ExCode("po.instantiate.failed",
					new Object[] {poClass.getName()}), e);
			}
			catch ( InstantiationException e )
			{
				throw new DMEjbException(new ExCode("po.instantiate.failed",
					new Object[] {poClass.getName()}), e);
			}
			catch ( IllegalAccessException e )
			{
				throw new DMEjbException(new ExCode("po.instantiate.failed",
					new Object[] {poClass.getName()}), e);
			}
		}

		DMPersist[] po = null;

		if ( poList.size() != 0 )
		{
			po = (DMPersist[])poList.toArray(
				(DMPersist[])Array.newInstance(poClass, poList.size()));
		}  

		return po;
	}

	private DMPersist[] populatePOsWithFactory( POFactory factory
		, RowSet rowSet ) throws SQLException
	{
		ArrayList list = new ArrayList();

		logDebug("Populating POs through factory: "
			+factory.getClass().getName());

		rowSet.beforeFirst();

		int j = 0;

		while (rowSet.next())
		{
			list.add(factory.makeInstance(rowSet));

			logDebug("Setting "+j+"'th object in list");

			j++;
		}

		logDebug("Returning "+list.size()+" POs");
		System.out.println("logDebug    "+list.size());
		DMPersist[] po = null;

		if ( list.size() != 0 )
			po = (DMPersist[])list.toArray(new DMPersist[list.size()]);

		return po;
	}
		
	private RowSet fetchRowSet(String qry, Object[] saArgs)
		throws SQLException
	{
		RowSet dtRowSet	= null;
		Connection dbCon = null;
		PreparedStatement stmt = null;

		DataRowSet drsResultSet = new DataRowSet();

		try
		{
            dbCon = getConnection();

			stmt = dbCon.prepareStatement(qry);

			stmt = bindTypedParams(stmt, saArgs);

			ResultSet resultSet = stmt.executeQuery();

			drsResultSet.populate(resultSet);
			drsResultSet.beforeFirst();

			dtRowSet = (RowSet)drsResultSet;
		}
		finally
		{
			if ( stmt != null )
				stmt.close();

			if ( dbCon != null )
				dbCon.close();
		}

		return dtRowSet;
	}

	/**
	 * Binds each value by its type to the placeholder parameters in the
	 * query; string values are upper-cased.
	 */
	private PreparedStatement bindTypedParams( PreparedStatement stmt,
		Object[] objValues ) throws SQLException
	{
		int iArgCount = (objValues == null ? 0 : objValues.length);

		for ( int i = 0; i < iArgCount; i++ )
		{
			int param = i+1;

			Object obj = objValues[i];

			String strValue = (objValues[i]+"").toUpperCase();

			// Now stuff all the objValues into the statement of the qry.
			//
			if (obj == null)
			{
				stmt.setNull(param,Types.VARCHAR);
				stmt.setString(param,null);
			}

			if ( obj instanceof String )
				stmt.setString( param, strValue );
			else if ( obj instanceof Date )
			{
				stmt.setDate( param, DateUtil.parseSqlDate((Date)obj) );
			}
			else if ( obj instanceof java.sql.Date )
				stmt.setDate( param, (java.sql.Date)obj );
			else if ( obj instanceof Timestamp )
				stmt.setTimestamp( param, (Timestamp) obj );
			else if ( obj instanceof Long )
				stmt.setLong(param, Long.parseLong(strValue));
			else if ( obj instanceof Double )
				stmt.setDouble(param, Double.parseDouble(strValue));
			else if ( obj instanceof Integer )
				stmt.setInt(param, Integer.parseInt(strValue));
			else if ( obj != null )
				stmt.setObject( param, obj );
		}

		return stmt;
	}

	/**
	 * Binds the QueryByExample's parameter values to the placeholder
	 * parameters in the query.
	 */
	private PreparedStatement bindExampleParams( PreparedStatement stmt,
		QueryByExample qbe ) throws SQLException
	{
		return bindExampleParamsFrom(stmt, 0, qbe);
	}

	private PreparedStatement bindExampleParamsFrom( PreparedStatement stmt,
		int arrIndex, QueryByExample qbe ) throws SQLException
	{
		String[] paramNames = qbe.getParamNames();
		DMPersist po = qbe.getPO();

		int iParam = arrIndex + 1;

		for ( int i = 0; i < paramNames.length; i++ )
		{
			Object value = null;
			String strParamName = paramNames[i];

			if ( qbe.hasBetweenClause(strParamName)
				|| qbe.hasInClause(strParamName) )
			{
				Object[] objValues = qbe.getRestrictionValues(strParamName);

				for ( int j = 0; j < objValues.length; j++ )
				{
					value = objValues[j];

					bindValue(stmt, iParam, value);

					iParam++;
				}
			}
			else
			{
				value = po.getValue(strParamName);

				bindValue(stmt, iParam, value);

				iParam++;
			}
		}

		return stmt;
	}

	private void bindValue( PreparedStatement stmt,
		int iParam, Object value ) throws SQLException
	{
		if (value instanceof String)
		{
			value = ((String)value).toUpperCase();
		}
		else if ( value instanceof Boolean )
			value = ((Boolean)value).booleanValue() ? "Y" : "N";

		if (value == null)
			stmt.setNull(iParam, Types.DATE);
		else
			stmt.setObject(iParam, value);
	}

	/**
	 * Binds the values of the listed PO fields to the placeholder
	 * parameters in the query.
	 */
	private PreparedStatement bindPersistFields( PreparedStatement stmt,
		DMPersist po, String[] fieldCheckList ) throws SQLException
	{
		return bindPersistFieldsFrom(stmt, po, 0, fieldCheckList);
	}

	/**
	 * Binds the values of the listed PO fields to the placeholder
	 * parameters in the query, starting after the arrIndex-th parameter.
	 */
	private PreparedStatement bindPersistFieldsFrom( PreparedStatement stmt,
		DMPersist po, int arrIndex, String[] fieldCheckList ) throws SQLException
	{
		int iParam = arrIndex + 1;

		for ( int i = 0; i < fieldCheckList.length; i++, iParam++ )
		{
			Object value = po.getValue(fieldCheckList[i]);

			if ( value != null )
			{
				if ( value instanceof String )
					value = ((String)value).toUpperCase();
				else if ( value instanceof Boolean )
					value = ((Boolean)value).booleanValue() ? "Y" : "N";
			}

			if (value == null)
				stmt.setNull(iParam, Types.DATE);
			else
				stmt.setObject(iParam, value);
		}

		return stmt;
	}

	/**
	 * Same as bindPersistFieldsFrom(), except that it does not upper
	 * case strings if raw is true.
	 */
	private PreparedStatement bindPersistFieldsRaw( PreparedStatement stmt,
		DMPersist po, int arrIndex, String[] fieldCheckList, boolean raw )
		throws SQLException
	{
		int iParam = arrIndex + 1;

		for ( int i = 0; i < fieldCheckList.length; i++, iParam++ )
		{
			Object value = po.getValue(fieldCheckList[i]);

			if ( value != null )
			{
				if ( value instanceof String )
				{
					if ( raw )
						value = (String)value;
					else //default behavior
						value = ((String)value).toUpperCase();
				}
				else if ( value instanceof Boolean )
					value = ((Boolean)value).booleanValue() ? "Y" : "N";
			}

			if (value == null)
				stmt.setNull(iParam, Types.DATE);
			else
				stmt.setObject(iParam, value);
		}

		return stmt;
	}

	private void logQueryValues( final String strSql, QueryByExample qbe )
	{
		String qry = strSql;

		String[] paramNames = qbe.getParamNames();

		for ( int i = 0; i < paramNames.length; i++ )
		{
			Object value = qbe.getPO().getValue(paramNames[i]);

			if ( qbe.hasBetweenClause(paramNames[i]) ||
				qbe.hasInClause(paramNames[i]) )
			{
				Object[] objValues = qbe.getRestrictionValues(paramNames[i]);

				if ( objValues == null || objValues.length == 0 )
				{
					qry = qry.replaceFirst("\\?", "''");
				}
				else
				{
					for ( int j = 0; j < objValues.length; j++ )
					{
						String valueStr = objValues[j].toString();

						if ( value instanceof String ||
							value instanceof java.sql.Date )
						{
							valueStr = "'"+valueStr+"'";
						}

						qry = qry.replaceFirst("\\?", Matcher.quoteReplacement(valueStr));
					}
				}
			}
			else
			{
				if ( value == null )
					value = "";

				String valueStr = value.toString();

				if ( value instanceof String ||
					value instanceof java.sql.Date )
				{
					valueStr = "'"+valueStr+"'";
				}

				qry = qry.replaceFirst("\\?", Matcher.quoteReplacement(valueStr));
			}
		}

		logInfo("qry with values: "+qry);
	}

	private String substituteParams( final String strSql, DMPersist po,
		String[] fieldCheckList )
	{
		String qry = strSql;

		for ( int i = 0; i < fieldCheckList.length; i++ )
		{
			Object value = po.getValue(fieldCheckList[i]);

			if ( value == null )
				value = new String("''");

			String valueStr = value.toString();

			if ( value instanceof String )
			{
				valueStr = "'"+valueStr+"'";
			}
			else if ( value instanceof java.sql.Date )
			{
				SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
				valueStr = "'"+formatter.format(value)+"'";
			}

			qry = qry.replaceFirst("\\?", Matcher.quoteReplacement(valueStr));
		}

		logInfo("qry with values: "+qry);

		return qry;
	}

	private String substituteArgs( final String strSql, Object[] saArgs )
	{
		String qry = strSql;
		int count = (saArgs == null ? 0 : saArgs.length);

		for ( int i = 0; i < count; i++ )
		{
			Object value = saArgs[i];

			if ( value == null )
				value = new String("''");

			String valueStr = value.toString();

			if ( value instanceof String )
			{
				valueStr = "'"+valueStr+"'";
			}
			else if ( value instanceof java.sql.Date )
			{
				SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
				valueStr = "'"+formatter.format(value)+"'";
			}

			qry = qry.replaceFirst("\\?", Matcher.quoteReplacement(valueStr));
		}

		logInfo("qry with values: "+qry);

		return qry;
	}

	private String buildSelectQuery( QueryByExample qbe )
	{
		return buildQuery(qbe, false, false);
	}

	private String buildCountQuery( QueryByExample qbe )
	{
		return buildQuery(qbe, true, false);
	}

	private String buildPKSelectQuery( QueryByExample qbe )
	{
		return buildQuery(qbe, false, true);
	}

	/**
	 * Builds a "select count" query when given an array of column names.
	 */
	private String buildCountSqlColumns( String tableName, String[] saColumn )
	{
		if ( saColumn == null )
			return null;

		StringBuffer sql = new StringBuffer("SELECT ");

		sql.append("count(1)")
			.append(" AS ").append("count_rows");

		sql.append(" FROM ").append(tableName);

		// Build where clause
		//
		StringBuffer where = new StringBuffer(" WHERE ");

		for ( int i = 0; i < saColumn.length; i++ )
		{
			where.append(saColumn[i]).append(" = ? ");

			if ( i < saColumn.length - 1 )
				where.append("AND ");
		}

		if ( where != null )
			sql.append(where);

		return sql.toString();
	}

	private String buildQuery( QueryByExample qbe, boolean isCountQuery,
		boolean isPKOnly )
	{
		DMPersist po = qbe.getPO();

		if ( po.getLogicalFields() == null )
			return null;

		// Construct "select" segment of the sql statement.
		//
		StringBuffer sql = new StringBuffer("SELECT ");

		if ( isCountQuery )
		{
			String strList = qbe.getSelectList();

			// Count(strList) is how this is done, but if there
			// are multiple fields in the list, then count(1) will
			// do the trick.
			//
			if ( strList.indexOf(",") > 0 )
				strList = "1";

			sql.append("count(").append(strList).append(")")
				.append(" AS ").append("count_rows")
				.append(" FROM ").append(po.getTableName());
		}
		else
		{
			sql.append(qbe.getSelectList())
				.append(" FROM ")
				.append(po.getTableName());
		}

		// Construct "where" segment of the sql statement.
		//
		String strWhere;

		if ( isPKOnly )
			strWhere = qbe.getPKWhereCondition();
		else
			strWhere = qbe.getWhereCondition();

		if ( strWhere != null && strWhere.trim().length() > 0 )
			sql.append(strWhere);

		String strList = qbe.getGroupByList();

		if ( strList != null )
			sql.append(" GROUP BY ").append(strList);

		strList = qbe.getOrderByList();

		if ( strList != null )
			sql.append(" ORDER BY ").append(strList);

		if ( qbe.isSelectForUpdate() )
			sql.append(" FOR UPDATE ");

		return sql.toString();
	}

	private void initDatabaseProduct() throws SQLException
	{
		if ( databaseProductName != null )
			return;

		Connection con = getConnection();

		DatabaseMetaData metadata = con.getMetaData();
		databaseProductName = metadata.getDatabaseProductName();

		logDebug("DB Product Name: "+databaseProductName);

		con.close();
	}

	private boolean isOracle() throws SQLException
	{
		initDatabaseProduct();

		if ( "Oracle".equalsIgnoreCase(databaseProductName) )
			return true;

		return false;
	}

	private boolean isMySql() throws SQLException
	{
		initDatabaseProduct();

		if ( "MySql".equalsIgnoreCase(databaseProductName)
			|| "MariaDB".equalsIgnoreCase(databaseProductName) )
			return true;

		return false;
	}

	private boolean isDb2() throws SQLException
	{
		initDatabaseProduct();

		String tmp = databaseProductName.substring(0, 3);

		if ( "DB2".equalsIgnoreCase(tmp) )
			return true;

		return false;
	}

	/**
	 * Wraps the innerQry with a query that will return only numRows rows
	 * following startRow.
	 */
	private String buildLimitQuery( String innerQry,
		int startRow, int numRows ) throws SQLException
	{
		int endRow = startRow + numRows;

		StringBuffer qry = new StringBuffer("");

		if ( isOracle() )
			qry = appendRowNumberWrap(qry, innerQry, startRow, endRow);
		else if ( isMySql() )
			qry.append(innerQry).append(" LIMIT ").append(startRow)
				.append(", ").append(numRows);
		else
			qry = appendRowNumberWrap(qry, innerQry, startRow, endRow);

		return qry.toString();
	}

	private StringBuffer appendRowNumberWrap( StringBuffer qry,
		final String innerQry, int startRow, int endRow )
	{
		qry.append("SELECT * FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM");
		qry.append(" (").append(innerQry).append(") INNER_QRY ");
		qry.append(" WHERE ROWNUM <= ").append(endRow).append(")");
		qry.append(" WHERE RUM > ").append(startRow);

		return qry;
	}

	private String buildInsertSql( DMPersist po )
	{
		String[] saFields = po.getNonNullFields();
		String strColumn = null;

		if ( saFields == null || saFields.length <= 0 )
			return null;

		StringBuffer ins = new StringBuffer("INSERT INTO ");

		// Do the insert list first.
		//
		ins.append(po.getTableName()).append(" (");

		for ( int i = 0; i < saFields.length; i++ )
		{
			strColumn = po.getDbColumnFor(saFields[i]);

			if ( i > 0 )
				ins.append(", ");

			ins.append(strColumn);
		}

		// Now do the values list with placeholders.
		//
		ins.append(") VALUES (");

		for ( int i = 0; i < saFields.length; i++ )
		{
			if ( i > 0 )
				ins.append(", ");

			strColumn = po.getDbColumnFor(saFields[i]);

			if ( po.isSelfIncrement(saFields[i]) )
			{
				ins.append("MAX(").append(strColumn).append(")")
					.append(" + ? ");
			}
			else
			{
				ins.append("? ");
			}
		}

		ins.append(")");

		return ins.toString();
	}

	private String buildUpdateSql( QueryByExample qbe, DMPersist po )
	{
		DMPersist poQbe = qbe.getPO();

		StringBuffer sql = new StringBuffer(
			"UPDATE ").append(poQbe.getTableName());

		// Build SET clause
		//
		sql.append(buildSetClause(qbe, po));

		// Now do "where" clause
		//
		String strWhere = qbe.getWhereCondition();

		if ( strWhere == null || strWhere.trim().length() == 0 )
			throw new DMEjbException(new ExCode("malformed.update"));

		sql.append(strWhere);

		return sql.toString();
	}

	/**
	 * Builds a DELETE FROM query out of the table name in the QBE, plus
	 * the WHERE clause built from the info in the QBE.
	 */
	private String buildDeleteSql( QueryByExample qbe )
	{
		DMPersist poQbe = qbe.getPO();

		StringBuffer sql = new StringBuffer(
			"DELETE FROM ").append(poQbe.getTableName());

		// Now do "where" clause
		//
		String strWhere = qbe.getWhereCondition();

		if ( strWhere == null || strWhere.trim().length() == 0 )
			throw new DMEjbException(new ExCode("malformed.update"));

		// If there are less than three fields in the where clause,
		// and the primary key has three or more fields, reject the delete.
		//
		validateDeleteWhere(poQbe, qbe.getNumWhereClauses());

		sql.append(strWhere);

		return sql.toString();
	}

	/**
	 * Throws an exception if the delete's where clause has fewer than three
	 * conditions while the primary key has three or more fields.
	 */
	private void validateDeleteWhere( DMPersist po, int whereClauseCount )
	{
		if ( whereClauseCount < 3 )
		{
			String[] saPK = po.getPrimaryKeyFields();

			if ( saPK != null && saPK.length >= 3 )
				throw new DMEjbException(new ExCode("malformed.update"));
		}
	}

	private String buildSetClause( QueryByExample qbe, DMPersist po )
	{
		String[] whatThePOlookedLikeBeforeBinding = po.getModifiableFields();
		String columnName = null;

		if ( whatThePOlookedLikeBeforeBinding == null
			|| whatThePOlookedLikeBeforeBinding.length <= 0 )
		{
			return null;
		}

		StringBuffer retSb = new StringBuffer(" SET ");

		for ( int i = 0; i < whatThePOlookedLikeBeforeBinding.length; i++ )
		{
			columnName = po.getDbColumnFor(whatThePOlookedLikeBeforeBinding[i]);

			if ( i > 0 )
				retSb.append(", ");

			if ( po.isSelfIncrement(whatThePOlookedLikeBeforeBinding[i]) )
			{
				retSb.append(buildSelfIncrementSet(
					po, qbe, whatThePOlookedLikeBeforeBinding[i], columnName));
			}
			else
			{
				String target = columnName;

				retSb.append(target).append(" = ").append("? ");
			}
		}

		return retSb.toString();
	}

	private String buildSelfIncrementSet( DMPersist po, QueryByExample qbe,
		String fieldName, String columnName )
	{
		StringBuffer retSb = new StringBuffer();
		String cn = columnName;

		if ( qbe.isNullHandlingRequired(fieldName) )
		{
			Object val = qbe.getNVLFor(fieldName);
			Class type = po.getDataTypeFor(fieldName);

			String nvlFunction = nvlFunctionFor(type);

			retSb.append(cn).append(" = ").append(nvlFunction).append("(")
				.append(cn).append(" ,").append(val)
					.append(") + ? ");
		}
		else
		{
			retSb.append(cn).append(" = ")
				.append(cn).append(" + ? ");
		}

		return retSb.toString();
	}

	/**
	 * Returns a String function name based on the data type of the field, for
	 * use in building a "select nvl(col, val) + value" statement, used in
	 * building an update query for self-incrementing fields.
	 */
	private String nvlFunctionFor( Class fromClass )
	{
		String functionName = "";

		if ( fromClass == (doubleClass == null
			? doubleClass = loadClass("java.lang.Double") : doubleClass)
			|| fromClass == double.class )
		{
			functionName = "DMSF_NVLDOUBLE";
		}
		else if ( fromClass == (integerClass == null
			? integerClass = loadClass("java.lang.Integer") : integerClass)
			|| fromClass == int.class )
		{
			functionName = "DMSF_NVLINT";
		}
		else if ( fromClass == (longClass == null
			? longClass = loadClass("java.lang.Long") : longClass)
			|| fromClass == long.class )
		{
			functionName = "DMSF_NVLLONG";
		}
		else if ( fromClass == (sqlDateClass == null
			? sqlDateClass = loadClass("java.sql.Date") : sqlDateClass)
			|| fromClass == (utilDateClass == null
			? utilDateClass = loadClass("java.util.Date") : utilDateClass) )
		{
			functionName = "DMSF_NVLDATE";
		}
		else
		{
			functionName = "NVL";
		}

		return functionName;
	}

	private String writeImageFile( String fabStorePath, byte[] bytes )
	{
		String tmpName = "IM" + generateImageFileName();

		try
		{
			FileOutputStream outputstream =
				new FileOutputStream(fabStorePath+tmpName);

			for (int k=0; k < bytes.length ; k++)
			{
				outputstream.write(bytes[k]);
			}

			outputstream.flush();
			outputstream.close();

		}
		catch (IOException writeErr)
		{
			throw new DMEjbException(new ExCode("access.denied"), writeErr);
		}

		return tmpName;
	}

	private int nextSerialNo( final String strQry, String bank , String branch,
		long acctIsn )
	{
		RowSet tempRowSet = null;

		int signSrlNo;

		Object [] saArg = {bank, branch, new Long(acctIsn) };

		try
		{
			tempRowSet = getRowSet(strQry, saArg);

			if (tempRowSet != null && tempRowSet.first())
				signSrlNo = tempRowSet.getInt(1) + 1;
			else/* No entry exists */
				signSrlNo = 1;

			tempRowSet.close();
		}
		catch (SQLException sqle)
		{
			throw new DMEjbException(new ExCode("next.srl.no.not.generated"),
				sqle);
		}

		return signSrlNo;
	}

	private void insertSignatureMaster( Signature signRetreiveInfo
		, byte[] signature, byte[] photoImage )
	{
		java.sql.Date signStartDt = signRetreiveInfo.getSignatureValidFromDate();

        Object [] saArg = { signRetreiveInfo.getBank()
        	, signRetreiveInfo.getBranch()
			, signRetreiveInfo.getModule()
			, signRetreiveInfo.getScheme()
			, signRetreiveInfo.getAcctNo()
			, new Long(signRetreiveInfo.getAcctIsn())
        	, null
        	, null
        	, new Long(signRetreiveInfo.getSignatureSerialNo())
			, signStartDt
			, signRetreiveInfo.getSignatureValidFromTime()
			, signRetreiveInfo.getOperatorId()
        	, signRetreiveInfo.getLockerType()
        	, new Integer(signRetreiveInfo.getLockerNo())};

		// Oracle gets empty lobs that are written afterwards; other
		// databases take the image bytes directly.
		//
		try
		{
			if ( isOracle() )
			{
				saArg[6] = BLOB.empty_lob();
				saArg[7] = BLOB.empty_lob();
			}
			else if ( isMySql() || isDb2() )
			{
				saArg[6] = signature;
				saArg[7] = photoImage;
			}
		}
		catch ( SQLException e ) // fall through
		{
		}

		final String strQry = "INSERT INTO " +
			" SIGNATUREMASTER (BANK, BRANCH, MODULE, SCHEME, " +
				"ACCOUNTNO, ACCOUNTISN, " +
            "SIGNATURE, PHOTO, " +
                "SIGNSRLNO, SIGNATURESTATUS, SIGNVALIDFROMDT, " +
                 "SIGNVALIDFROMTIME, " +
			   "OPERATORID,LOCKERTYPE,LOCKERNO) " +
               " values" +
               " (?,?,?," +
                "?,?,?," +
                "?,?," +
                "?,'S',?," +
                "?," +
                "?,?,?)";

		try
		{
			Connection con = getConnection();

			PreparedStatement pstmt = con.prepareStatement(strQry);

			pstmt = bindTypedParams(pstmt, saArg);

			pstmt.setTimestamp(11, signRetreiveInfo.getSignatureValidFromTime());
            pstmt.executeUpdate();
			pstmt.close();
			con.close();
		}
		catch(SQLException createExc)
		{
			throw new DMEjbException(new ExCode("no.insert.in.signmast")
				, createExc);

		}
	}

	private void insertSignatureHist( Signature signRetreiveInfo
		, byte[] signature, byte[] photoImage )
	{
		java.sql.Date signStartDt = signRetreiveInfo.getSignatureValidFromDate();

        Object [] saArg = { signRetreiveInfo.getBank()
        	, signRetreiveInfo.getBranch()
			, signRetreiveInfo.getModule()
			, signRetreiveInfo.getScheme()
			, signRetreiveInfo.getAcctNo()
			, new Long(signRetreiveInfo.getAcctIsn())
        	, null
        	, null
        	, new Long(signRetreiveInfo.getSignatureSerialNo())
			, signStartDt
			, signRetreiveInfo.getSignatureValidFromTime()
			, signRetreiveInfo.getOperatorId()
        	, signRetreiveInfo.getLockerType()
        	, new Integer(signRetreiveInfo.getLockerNo())};

		// Oracle gets empty lobs that are written afterwards; other
		// databases take the image bytes directly.
		//
		try
		{
			if ( isOracle() )
			{
				saArg[6] = BLOB.empty_lob();
				saArg[7] = BLOB.empty_lob();
			}
			else if ( isMySql() || isDb2() )
			{
				saArg[6] = signature;
				saArg[7] = photoImage;
			}
		}
		catch ( SQLException e ) // fall through
		{
		}

		final String strQry = "INSERT INTO " +
			" SIGNATUREHIST (BANK, BRANCH, MODULE, SCHEME, " +
				"ACCOUNTNO, ACCOUNTISN, " +
            	"SIGNATURE, PHOTO, " +
                "SIGNSRLNO, " +
				"SIGNVALIDFROMDT, " +
            	 "SIGNVALIDFROMTIME, " +
			   "OPERATORID,LOCKERTYPE,LOCKERNO) " +
               " values" +
               " (?,?,?," +
                "?,?,?," +
                "?,?," +
                "?," +
				"?," +
                "?," +
                "?,?,?)";

		try
		{
			Connection con = getConnection();

			PreparedStatement pstmt = con.prepareStatement(strQry);

			pstmt = bindTypedParams(pstmt, saArg);

            pstmt.executeUpdate();
			pstmt.close();
			con.close();
		}
		catch(SQLException createExc)
		{
			throw new DMEjbException(new ExCode("error.ins.table",
				new Object[] {"SIGNATUREHIST"}));

		}
	}

	private void updateMasterBlobs( long acctIsn, int enno
		, byte[] signature, byte[] photoImage ) throws SQLException
	{
		Object [] saArg = {new Long(acctIsn), new Integer(enno)};

		Connection dbCon = getConnection();
		PreparedStatement stmt = dbCon.prepareStatement(
			"SELECT *  FROM SIGNATUREMASTER WHERE ACCOUNTISN = ? " +
				"AND SIGNSRLNO = ?  FOR UPDATE");
		stmt = bindTypedParams(stmt, saArg);

		ResultSet rset = stmt.executeQuery();

		if ( rset == null )
			throw new DMEjbException(new ExCode("no.signmast"));

		rset.next();

		BLOB oraSign = (BLOB) rset.getBlob(9);
		BLOB oraPhoto = (BLOB) rset.getBlob(17);

		writeBlobs(signature, photoImage, oraSign, oraPhoto);

		rset.close();
		stmt.close();
		dbCon.close();
	}

	private void updateHistBlobs( long acctIsn, int enno
		, byte[] signature, byte[] photoImage ) throws SQLException
	{
		Object [] saArg = {new Long(acctIsn), new Integer(enno)};

		Connection dbCon = getConnection();
		PreparedStatement stmt = dbCon.prepareStatement(
			"SELECT *  FROM SIGNATUREHIST WHERE ACCOUNTISN = ? " +
				"AND SIGNSRLNO = ?  FOR UPDATE");
		stmt = bindTypedParams(stmt, saArg);

		ResultSet rset = stmt.executeQuery();

		if ( rset == null )
			throw new DMEjbException(new ExCode(
				"no.recs.in.table", new Object[] {"SIGNATUREMASTER"}));

		rset.next();

		BLOB oraSign = (BLOB) rset.getBlob(9);
		BLOB oraPhoto = (BLOB) rset.getBlob(17);

		writeBlobs(signature, photoImage, oraSign, oraPhoto);

		rset.close();
		stmt.close();
		dbCon.close();
	}

	private void writeBlobs( byte[] signature, byte[] photoImage,
		BLOB oraSign, BLOB oraPhoto ) throws SQLException
	{
		try
		{
			OutputStream signOs = oraSign.getBinaryOutputStream();
			for (int k=0; k < signature.length ; k++)
			{
				signOs.write (signature[k]);
			}

			OutputStream photoOs = oraPhoto.getBinaryOutputStream();
			for (int k=0; k < photoImage.length ; k++)
			{
				photoOs.write (photoImage[k]);
			}

			signOs.close();
			photoOs.close();
		}
		catch(IOException insertExc)
		{
			throw new DMEjbException(new ExCode("error.while.updating.blob")
				, insertExc);
		}
	}

	private void markSignatureAuthorised( long acctIsn, int sEnno )
		throws DMEjbException
	{
		Signature sign = new Signature();
		sign.setSignatureStatus("S");

		sign.initPrimitivesAsNull();

		QueryByExample qbe = new QueryByExample();
		Signature pFilter = (Signature)qbe.makeExamplePO(
			signatureClass == null
				? (signatureClass = loadClass("dm.persist.cust.Signature"))
				: signatureClass);

		pFilter.setAcctIsn(acctIsn);
		pFilter.setSignatureSerialNo(sEnno);

		String[] updateList = { "AuthoriseId" };

		try
		{
			updatePO(sign, qbe, updateList);
		}
		catch ( SQLException e )
		{
			throw new DMEjbException(new ExCode("error.upd.table",
				new Object[] {"Signature"}), e);
		}
	}

	/**
	 * Copies the signature or photo image from the given blob into the
	 * history table, then updates the master table from the Signature's
	 * byte arrays.
	 */
	private void updateHistImage( Signature sign, Blob blob, String fileNameKey )
		throws DMEjbException
	{
		String strQry = "";

		String bank = sign.getBank();
		String branch = sign.getBranch();
		long acctIsn = sign.getAcctIsn();
		int sEnno = sign.getSignatureSerialNo();

		strQry = "UPDATE  SIGNATUREHIST SET SIGNATURE=? WHERE " +
			"BANK=? AND BRANCH=? AND  ACCOUNTISN=? AND SIGNSRLNO=?";

		if (fileNameKey.equalsIgnoreCase("photo"))
		{
			strQry = "UPDATE  SIGNATUREHIST SET PHOTO=? WHERE " +
				"BANK=? AND BRANCH=? AND  ACCOUNTISN=? AND SIGNSRLNO=?";
		}

		try
		{
			byte[] array = blob.getBytes(1, (int)blob.length());

			Object [] saArg = {array, bank, branch, new Long(acctIsn)
				, new Integer(sEnno)};

			Connection con = getConnection();
			PreparedStatement stmt = con.prepareStatement(strQry);
			stmt = bindTypedParams(stmt, saArg);
			stmt.executeUpdate();
			con.close();
			stmt.close();
		}
		catch ( SQLException sqle )
		{

			throw new DMEjbException(new ExCode("error.ins.table",
				new Object[] {"SignatureHistory"}), sqle);
		}
		updateMasterImage(sign, fileNameKey);
	}

	/**
	 * Updates the signature or photo image in the master table from the
	 * Signature's byte arrays.
	 */
	private void updateMasterImage( Signature sign, String fileNameKey )
		throws DMEjbException
	{
		String strQry = "";

		String bank = sign.getBank();
		String branch = sign.getBranch();
		long acctIsn = sign.getAcctIsn();
		int sEnno = sign.getSignatureSerialNo();
		byte[] array = sign.getByteArrayOfSign();

		strQry = "UPDATE  SIGNATUREMASTER SET SIGNATURE=?  WHERE BANK=? " +
			"AND BRANCH=? AND ACCOUNTISN=? AND SIGNSRLNO=?";

		if (fileNameKey.equalsIgnoreCase("photo"))
		{
			strQry = "UPDATE  SIGNATUREMASTER SET PHOTO=?  WHERE BANK=? " +
				"AND BRANCH=? AND ACCOUNTISN=? AND SIGNSRLNO=?";
			array = sign.getByteArrayOfPhoto();
		}

		Object [] saArg = {array, bank, branch, new Long(acctIsn)
			, new Integer(sEnno)};

		Connection con = null;
		PreparedStatement stmt = null;

		try
		{
			con = getConnection();
			stmt = con.prepareStatement(strQry);
			stmt = bindTypedParams(stmt, saArg);
			stmt.executeUpdate();
			con.close();
			stmt.close();
		}
		catch ( SQLException sqle )
		{

			throw new DMEjbException(new ExCode("error.ins.table",
				new Object[] {"SignatureMaster"}), sqle);
		}
	}

	private String generateImageFileName()
	{
		InetAddress addy;

		StringBuffer imageName = new StringBuffer();
		StringBuffer imageBuffer = new StringBuffer();
		try
		{
			addy = InetAddress.getLocalHost();
		}
		catch ( UnknownHostException e )
		{
			throw new DMEjbException(new ExCode("unknown.host"), e);
		}

		// IP address and hash code, each as 8 hex digits
		byte[] ipaddr = addy.getAddress();
		String ipaddrhex = toPaddedHex(bytesToInt(ipaddr), 8);
		String hashcode = toPaddedHex(this.hashCode(), 8);

		imageBuffer.append(ipaddrhex.substring(0, 4));
		imageName.append(ipaddrhex.substring(0, 4));

		imageBuffer.append(ipaddrhex.substring(4));
		imageName.append(ipaddrhex.substring(4));

		imageBuffer.append(hashcode.substring(0, 4));
		imageName.append(hashcode.substring(0, 4));

		imageBuffer.append(hashcode.substring(4));
		imageName.append(hashcode.substring(4));

		String retValue = buildUniqueName(imageName.toString(),
			System.currentTimeMillis());

		return retValue;
	}

	private String buildUniqueName(String imageNameReturned, long startTime)
	{
		long currenttime = System.currentTimeMillis();

		StringBuffer name = new StringBuffer();
		double loopTime = (currenttime - startTime);// gives the loop time

		// Give up if more than six hours have passed since startTime.
		if (loopTime > (3600000.0 * 6))
		{
			return("Error generating unique name for signature ");
		}

		// Get Int for the time
		int intime = ((int)currenttime) & 0xFFFFFFFF;

		//Get Random Number
		//A cryptographically strong pseudo-random number generator (PRNG).
		SecureRandom newRandom = new SecureRandom();
		int randomnumber = newRandom.nextInt();

		// Get Hex
		String timeHex = toPaddedHex(intime, 8);

		String randomHex = toPaddedHex(randomnumber, 8);

		name.append(timeHex);
		name.append(imageNameReturned);
		name.append(randomHex);
		return name.toString();
	}

	// Packs the first four bytes, big-endian, into an int.
	private int bytesToInt(byte arr[])
	{
		int iarr, j;
		j = 0;
		iarr = 0;

		for (int k = 24; k >= 0; k -= 8)
		{
			iarr += (((int)arr[j] & 0xFF) << k);
			j++;
		}

		return iarr;
	}

	private String toPaddedHex(int toHex, int padTo)
	{
		String retVal = Integer.toHexString(toHex);

		retVal = zeroPad(retVal, padTo) + retVal;

		return retVal;
	}

	// Returns the zeros needed to pad source to padTo characters.
	private String zeroPad(String source, int padTo)
	{
		StringBuffer padded = new StringBuffer();

		int padUnits = padTo - source.length();

		if ( source.length() < padTo )
		{
			for (int i=0; i < padUnits; i++)
			{
				padded.append("0");
			}
		}

		return padded.toString();
	}

	public int updatePO(DMPersist po, QueryByExample qbe, final String[] saUpdateList
		) throws SQLException
	{
		logStartTime("updatePO_"+po.getClass().getName());

		String qry = buildUpdateSqlWithFields(qbe, po, saUpdateList);
		logDebug("updatePO() qry string: "+qry);

		Connection dbCon = null;
		int iResult = 0;

		try
		{
            dbCon = getConnection();
			PreparedStatement stmt = dbCon.prepareStatement(qry);

			String[] saPOfield = po.getModifiableFields();

			if ( saUpdateList != null && saUpdateList.length > 0 )
			{
				ArrayList aTmp = new ArrayList(saPOfield.length);

				for ( int i = 0; i < saPOfield.length; i++ )
					aTmp.add(saPOfield[i]);

				for ( int i = 0; i < saUpdateList.length; i++ )
				{
					if ( !aTmp.contains(saUpdateList[i]) )
						aTmp.add(saUpdateList[i]);
				}

				String[] saField = new String[ aTmp.size() ];
				for ( int i = 0; i < aTmp.size(); i++ )
					saField[i] = (String)aTmp.get(i);
				saPOfield = saField;
			}

			stmt = bindPersistFields(stmt, po, saPOfield);
			stmt = bindExampleParamsFrom(stmt, saPOfield.length, qbe);

			String strQry = qry;
			strQry = substituteParams(strQry, po, saPOfield);

			logQueryValues(strQry, qbe);

			iResult = stmt.executeUpdate();

			return iResult;
		}
		finally
		{
			logEndTime("updatePO_"+po.getClass().getName());

			dbCon.close();
		}
	}

	private String buildUpdateSqlWithFields( QueryByExample qbe, DMPersist po, final String[] saUpdateList )
	{
		DMPersist poQbe = qbe.getPO();

		StringBuffer sql = new StringBuffer(
			"UPDATE ").append(poQbe.getTableName());

		// Build SET clause
		//
		sql.append(buildSetClauseWithFields(qbe, po, saUpdateList));

		// Now do "where" clause
		//
		String strWhere = qbe.getWhereCondition();

		if ( strWhere == null || strWhere.trim().length() == 0 )
			throw new DMEjbException(new ExCode("malformed.update"));

		sql.append(strWhere);

		return sql.toString();
	}

	private String buildSetClauseWithFields( QueryByExample qbe, DMPersist po, final String[] saUpdateList )
	{
		String[] whatThePOlookedLikeBeforeBinding = po.getModifiableFields();
		String columnName = null;

		if ( whatThePOlookedLikeBeforeBinding == null
			|| whatThePOlookedLikeBeforeBinding.length <= 0 )
			return null;

		if ( saUpdateList != null && saUpdateList.length > 0 )
		{
			ArrayList aTmp = new ArrayList(whatThePOlookedLikeBeforeBinding.length);

			for ( int i = 0; i < whatThePOlookedLikeBeforeBinding.length; i++ )
				aTmp.add(whatThePOlookedLikeBeforeBinding[i]);

			for ( int i = 0; i < saUpdateList.length; i++ )
			{
				if ( !aTmp.contains(saUpdateList[i]) )
					aTmp.add(saUpdateList[i]);
			}

			String[] saField = new String[ aTmp.size() ];
			for ( int i = 0; i < aTmp.size(); i++ )
				saField[i] = (String)aTmp.get(i);
			whatThePOlookedLikeBeforeBinding = saField;
		}

		StringBuffer retSb = new StringBuffer(" SET ");

		for ( int i = 0; i < whatThePOlookedLikeBeforeBinding.length; i++ )
		{
			columnName = po.getDbColumnFor(whatThePOlookedLikeBeforeBinding[i]);

			if ( i > 0 )
				retSb.append(", ");

			if ( po.isSelfIncrement(whatThePOlookedLikeBeforeBinding[i]) )
			{
				retSb.append(buildSelfIncrementSet(
					po, qbe, whatThePOlookedLikeBeforeBinding[i], columnName));
			}
			else
			{
				String target = columnName;

				retSb.append(target).append(" = ").append("? ");
			}
		}

		return retSb.toString();
	}

	public Object[] callReportProcedure( final String qry
		, Object[] inArgs, int[] iOutTypeArr ) throws SQLException
	{
		Connection con = null;
		CallableStatement cmdSP = null;

		try
		{
            con = getReportConnection();

			cmdSP = con.prepareCall(qry);

			int numArgs = countChar(qry, '?');
			int outParamsNeeded = numArgs - iOutTypeArr.length;

			cmdSP = bindCallableInParams(cmdSP, 0, inArgs);
			// now handle "out" values
			cmdSP = registerOutParams(cmdSP, outParamsNeeded, iOutTypeArr);

			cmdSP.execute();

			return buildProcedureResults(cmdSP, numArgs, outParamsNeeded);
		}
		finally
		{
			cmdSP.close();
			con.close();
		}
	}

	public Object[] callReportProcedure( final String qry
		, Object[] inArgs, int[] iOutTypeArr, ArrayList alDtRowSetArg ) throws SQLException
	{
		Connection con = null;
		CallableStatement cmdSP = null;

		try
		{
            con = getReportConnection();

			cmdSP = con.prepareCall(qry);

			int numArgs = countChar(qry, '?');
			int outParamsNeeded = numArgs - iOutTypeArr.length;

			cmdSP = bindCallableInParams(cmdSP, 0, inArgs);
			// now handle "out" values
			cmdSP = registerOutParams(cmdSP, outParamsNeeded, iOutTypeArr);

			cmdSP.execute();

			return buildProcedureResultsWithRowSets(cmdSP, numArgs, outParamsNeeded,alDtRowSetArg);
		}
		finally
		{
			cmdSP.close();
			con.close();
		}
	}

	/**
	 * Retrieves a connection from the report data source, falling back
	 * to the default data source if that is not available.
	 */
    private Connection getReportConnection()
    {
		Connection conn	= null;

		try
		{
			InitialContext context = new InitialContext(Env.getInitialContextEnv());

			DataSource ds =
				(DataSource)context.lookup(Env.getJndiReportDataSourceName());

			conn = ds.getConnection();
		}
		catch ( NamingException e )
		{
			logError("Report Pool not bind, using a Oracle Pool ");
		}
		catch (SQLException e)
		{
			logError("Report Pool not bind, using a Oracle Pool ");
		}
		finally
		{
			if (conn == null)
				conn = getConnection();
		}

		return conn;
    }

	 private Object[] buildProcedureResults(CallableStatement cmdSP, int numArgs
		, int iOutParamIndex) throws SQLException
	{
		logDebug("Building Procedure Return Values \n ");

		int outParamsNeeded = numArgs - iOutParamIndex;
		Object [] obArr = new Object[outParamsNeeded];

		int outParmIndex = 0;
		String msgSts = "";
		
		for (int j=iOutParamIndex + 1; j <= numArgs; j++)
		{
			if(outParmIndex == 1 )
			{
				msgSts = (String)cmdSP.getObject(j);
				obArr[outParmIndex] = msgSts;
			} else
			if( 5 == outParamsNeeded)
			{
				if( (msgSts.equalsIgnoreCase("S") || msgSts.equalsIgnoreCase("V")) && j== numArgs) // success
				{
					obArr[outParmIndex] = (cmdSP.getObject(j));
				} else if( j != numArgs )
				{
					obArr[outParmIndex] = (cmdSP.getObject(j));
				}
			}else
			{
				obArr[outParmIndex] = (cmdSP.getObject(j));
			}

			Object objTmp = null;

			if( obArr[outParmIndex] != null && obArr[outParmIndex] instanceof  ResultSet )
			{
				DataRowSet dtTmp = new DataRowSet();
				dtTmp.populate((ResultSet) obArr[outParmIndex]);
				objTmp = (RowSet) dtTmp;
				obArr[outParmIndex] = objTmp;
			}

			outParmIndex++;
		}

		return obArr;
	}

	private Object[] buildProcedureResultsWithRowSets(CallableStatement cmdSP, int numArgs
		, int iOutParamIndex, ArrayList alDtRowSetParam) throws SQLException
	{
		logDebug("Building Procedure Return Values \n ");

		int outParamsNeeded = numArgs - iOutParamIndex;
		Object [] obArr = new Object[outParamsNeeded];

		int outParmIndex = 0;
		int iRowSetIndex = 0;

		for (int j=iOutParamIndex + 1; j <= numArgs; j++)
		{
			obArr[outParmIndex] = (cmdSP.getObject(j));
			if( outParmIndex  > 1)
			{
				Object [] saParms = null;

				if( alDtRowSetParam != null && alDtRowSetParam.size() > 0
					&& alDtRowSetParam.size() > iRowSetIndex && alDtRowSetParam.get(iRowSetIndex) != null )
				{
					ArrayList alTmp = (ArrayList) alDtRowSetParam.get(iRowSetIndex);
					saParms = alTmp.toArray(new Object[0]);
				}

				// a String out param is a query to run with these params
				if(obArr[outParmIndex] != null && obArr[outParmIndex] instanceof String ) 
				{
					obArr[outParmIndex] = getRowSet( (String) obArr[outParmIndex]
						, saParms);
				}
				iRowSetIndex++;
			}
			outParmIndex++;
		}

		return obArr;
	}
	/**
	 * Inserts a row into the table represented by the passed-in
	 * PO, using the row column values in the PO.
	 */
	public int insertPO(DMPersist po, boolean raw) throws SQLException
	{
		logStartTime("insertPO_"+po.getClass().getName());

		String qry = buildInsertSql(po);
		logDebug("insertPO() qry string: "+qry);

		Connection dbCon = null;
		int iResult = 0;

		try
		{
            dbCon = getConnection();
			PreparedStatement stmt = dbCon.prepareStatement(qry);

			String[] saPOfield = po.getNonNullFields();
			stmt = bindPersistFieldsRaw(stmt, po, 0, saPOfield, raw);

			substituteParams(qry, po, saPOfield);

			iResult = stmt.executeUpdate();

			return iResult;
		}
		finally
		{
			logEndTime("insertPO_"+po.getClass().getName());

			dbCon.close();
		}
	}

	/**
	 * Updates a row or rows in the table represented by the passed-in
	 * PO, using the row column values in the PO.
	 */
	public int updatePO(DMPersist po, QueryByExample qbe, boolean raw) throws SQLException
	{
		logStartTime("updatePO_"+po.getClass().getName());

		String qry = buildUpdateSql(qbe, po);
		logDebug("updatePO() qry string: "+qry);

		Connection dbCon = null;
		int iResult = 0;

		try
		{
            dbCon = getConnection();
			PreparedStatement stmt = dbCon.prepareStatement(qry);

			String[] saPOfield = po.getModifiableFields();
			stmt = bindPersistFieldsRaw(stmt, po, 0, saPOfield, raw);

			stmt = bindExampleParamsFrom(stmt, saPOfield.length, qbe);

			String strQry = qry;
			strQry = substituteParams(strQry, po, saPOfield);

			logQueryValues(strQry, qbe);

			iResult = stmt.executeUpdate();

			return iResult;
		}
		finally
		{
			logEndTime("updatePO_"+po.getClass().getName());

			dbCon.close();
		}
	}

	/**
	 * Updates a row in a table.
	 */
	public int updateRecord(final String strQry, Object[] saArgs) throws SQLException
	{
		String qry = strQry.toUpperCase();

		substituteArgs(qry, saArgs);

		return executeUpdateQuery(qry, saArgs);
	}

	/**
	 * Deletes a row in a table
	 */
	public int deleteRecord(final String strQry, Object[] saArgs) throws SQLException
	{
		String qry = strQry.toUpperCase();

		substituteArgs(qry, saArgs);

		return executeUpdateQuery(qry, saArgs);
	}

	private int executeUpdateQuery(String qry, Object[] saArgs) throws SQLException
	{
		logStartTime("getExecuteQRY == ");

		Connection dbCon = null;
		PreparedStatement stmt = null;

		try
		{
            dbCon = getConnection();
			stmt = dbCon.prepareStatement(qry);

			stmt = bindTypedParams(stmt, saArgs);

			return stmt.executeUpdate();
		}
		finally
		{
			logEndTime("getExecuteQRY == ");

			dbCon.close();
			stmt.close();
		}
	}

    public boolean isAllowInOpSign( String bank, String branch,
      	String operator) throws RemoteException, Exception
    {
    	User user = null;
    	QueryByExample qbe = new QueryByExample();

		user = (User)qbe.makeExamplePO(
			userClass == null
				? ( userClass = loadClass("dm.persist.common.User"))
				: userClass
			);

		user.setUserCode(operator);
		user.setParentBank(bank);
		user.setParentBranch(branch);

       	try
       	{
       		user = (User)(getDataMgr().getPO(qbe));
   		}
   		catch(SQLException dfEx)
	    {
			throw new DMEjbException(new ExCode("error.fetch.table",
				new Object[] {"USERMASTER"}), dfEx);
		}

		return user.isAllowInOpSign();
    }

    /* gets the employee signature image from the database */
	public EmployeeSignature[] getImagesEmpCode( EmployeeSignatureInfo empSigQuery, String fabStorePath)
		throws SQLException, DMEjbException, RemoteException
	{
		String uniqWord = empSigQuery.getEmployeeCode();

		String strQry = "SELECT * FROM EMP_SIGNATURE_MASTER" +
				" WHERE EMPLOYEE_CODE"+ " = ?";

		Object [] saArg = {uniqWord};

		if ( isDb2() )
		{
			return queryEmployeeSignatures(strQry, saArg, fabStorePath);
		}
		else
		{
			return queryEmployeeSignaturesScrollable(strQry, saArg, fabStorePath);
		}
	}

	/**
	 * Accepts an SQL and appropriate arguments, assembles query args in
	 * a typed array and executes the query.
	 */
	private EmployeeSignature[] queryEmployeeSignatures( String strQry, Object[] saArg
		, String fabStorePath ) throws SQLException
	{
		Connection dbCon = getConnection();

		PreparedStatement stmt = dbCon.prepareStatement(strQry);
		stmt = bindTypedParams(stmt, saArg);

		ResultSet rset = stmt.executeQuery();

		ArrayList list = new ArrayList();

		while ( rset.next() )
		{
			if(!rset.getString(9).equalsIgnoreCase("A"))
			{
				throw new DMEjbException(new ExCode("can.not.view.sign.without.auth"));		
			}
			EmployeeSignature empsign = new EmployeeSignature();

			// Get the image, the first column is signatures.
			//
			int signSerialNo = 0;
			int iColIndex = 9;
			Blob signBlob = rset.getBlob(iColIndex);
			String signatureName = writeImageFile(fabStorePath
				, signBlob.getBytes(1, (int)signBlob.length()));

			iColIndex = 17;
			Blob photoBlob = rset.getBlob(iColIndex);
			String photoName = writeImageFile(fabStorePath
				, photoBlob.getBytes(1, (int)photoBlob.length()));

			signSerialNo = ( rset.getInt(
				empsign.getDbColumnFor("SignatureSerialNo")));

			empsign.setSignatureSerialNo(signSerialNo);
			empsign.setSignatureName(signatureName);
			empsign.setPhotoName(photoName);

			list.add(empsign);
		}

		// Convert ArrayList into Signature array.
		//
		EmployeeSignature[] sArr = (EmployeeSignature[])list.toArray(new EmployeeSignature[0]);

		rset.close();
		stmt.close();
		dbCon.close();

		return sArr;
	}

	/**
	 * Accepts an SQL and appropriate arguments, assembles query args in
	 * a typed array and executes the query.
	 */
	private EmployeeSignature[] queryEmployeeSignaturesScrollable( String strQry, Object[] saArg
		, String fabStorePath ) throws SQLException, DMEjbException, RemoteException
	{
		EmployeeSignature[] sTmp = null;

		Connection dbCon = getConnection();

		PreparedStatement stmt = dbCon.prepareStatement(strQry
			, ResultSet.TYPE_SCROLL_INSENSITIVE,
			ResultSet.CONCUR_READ_ONLY);
		stmt = bindTypedParams(stmt, saArg);

		ResultSet rset = stmt.executeQuery();

		while ( rset.next() )
		{
			if(!rset.getString(9).equalsIgnoreCase("A"))
				throw new DMEjbException(new ExCode("can.not.view.sign.without.auth"));

			rset.beforeFirst();
			if ( rset != null && rset.first() )
			{
				rset.last();

				// Calculate number of array elements needed.
				//
				int rsetSize = rset.getRow();
				sTmp = new EmployeeSignature[rsetSize];

				// Now go back to beginning and populate array.
				//
				rset.beforeFirst();
				int i = 0;

				while ( rset.next() )
				{
					sTmp[i] = new EmployeeSignature();

					// get the image, the first column is signatures.
					//
					Blob signBlob = rset.getBlob("SIGNATURE");
					String signatureName = writeImageFile(fabStorePath
					, signBlob.getBytes(1, (int)signBlob.length()));

					Blob photoBlob =rset.getBlob("PHOTO");
					String photoName = writeImageFile(fabStorePath
					, photoBlob.getBytes(1, (int)photoBlob.length()));

					sTmp[i].setSignatureSerialNo
						(rset.getInt("SIGNSRLNO"));
					sTmp[i].setSignatureName(signatureName);
					sTmp[i].setPhotoName(photoName);
					i++;
				}
			}
		}		
		rset.close();
		stmt.close();
		dbCon.close();
		return sTmp;

	}

	/**
	 * Saves a Blob to the DB.
	 */
	private void writeBlob(byte[] signature, BLOB oraAdl) throws SQLException
	{
		try
		{
			OutputStream os = oraAdl.getBinaryOutputStream();
			for (int k=0; k < signature.length ; k++)
			{
				os.write (signature[k]);
			}
			os.close();
		}
		catch (IOException writeErr)
		{
			throw new DMEjbException(new ExCode("no.signmast")
				, writeErr);
		}
	}

	/**
	 * Copys the signature.
	 */
	public void copySignature( AccountKey hostAccount,
		   AccountKey guestAccount, int recCount , String desc
		  , java.sql.Date currDate)
		  throws RemoteException
	  {
		  String bank = hostAccount.getBank();
		  String branch = hostAccount.getBranch();
		  int iStartSno = nextSerialNoFor(
		  guestAccount.getAcctISN(), bank, branch);

		 int iSting = 0;
		 if(recCount > 0)//incase copytillcount = 0 then  no copy
		 {
		  for(iSting = 1; iSting <= recCount; iSting++)
		  {
		   copySignatureRow(hostAccount, guestAccount, iStartSno, desc, iSting);
		   updateSignatureValidFrom(guestAccount.getAcctISN(), iStartSno,currDate );
		   iStartSno++;
		  }
		 }
	  }
 
	 private void updateSignatureValidFrom( long guestAccount, int iSignSrlNo, java.sql.Date currDate )
		 throws DMEjbException
	 {
		 Signature  sign =  new Signature();
		 sign.setSignatureValidFromTime(DateUtil.getTimestamp(currDate));
		 sign.initPrimitivesAsNull();
		 QueryByExample qbe = new QueryByExample();
		 Signature pFilter = (Signature)qbe.makeExamplePO(
			 signatureClass == null
				 ? (signatureClass = loadClass("dm.persist.cust.Signature"))
				 : signatureClass);
 
		 pFilter.setAcctIsn(guestAccount);
		 pFilter.setSignatureSerialNo(iSignSrlNo);
 
		  try
		  {
			  updatePO(sign, qbe);
		  }
		  catch ( SQLException e )
		  {
			  throw new DMEjbException(new ExCode("error.upd.table",
				  new Object[] {"SIGNATUREMASTER"}), e);
		  }
	 }
 
 
	 private void copySignatureRow( AccountKey hostAccount,
		   AccountKey guestAccount, int iStartSno, String desc, int iSign)
		  throws RemoteException
	 {
		 String bank = hostAccount.getBank();
		 String Branch = hostAccount.getBranch();
        long hostAcctISN = hostAccount.getAcctISN();
		 java.sql.Date currDate = guestAccount.getBranchCurrDate();
 
		 String guestMod = guestAccount.getModule();
		 String guestSchm = guestAccount.getScheme();
		 String guestAcct = guestAccount.getAcctNo();
        long guestAcISN = guestAccount.getAcctISN();
 
		 String  enQry  = "INSERT INTO SIGNATUREMASTER(BANK, BRANCH, MODULE, SCHEME, " +
			"ACCOUNTNO, ACCOUNTISN, LOCKERTYPE,LOCKERNO, SIGNATURE, SIGNSRLNO, SIGNATURESTATUS, SIGNVALIDFROMDT," +
                "SIGNVALIDFROMTIME, OPERATORID, AUTHORISEID, PHOTO)" +
                "(SELECT ?, ?, ?, ?, ?, ?, LOCKERTYPE, LOCKERNO, SIGNATURE, ?, " +
                "?, ?, ?, ?, ?, PHOTO" +
                " FROM SIGNATUREMASTER WHERE ACCOUNTISN = ? AND SIGNSRLNO = ? )" ;

		Object [] saArg = { bank, Branch, guestMod , guestSchm, guestAcct
			, new Long(guestAcISN), new Integer(iStartSno), "A", currDate,
				DateUtil.getTimestamp(currDate), desc, desc, new Long(hostAcctISN),
				new  Integer(iSign)};
		try
		{
			Connection con = getConnection();
			PreparedStatement pstmt = con.prepareStatement(enQry);
			pstmt = bindTypedParams(pstmt, saArg);
			pstmt.executeUpdate();
			pstmt.close();
			con.close();
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("error.ins.table",
				new Object[] {"SIGNATUREMASTER"}));
		}
	 }

	/**
	 * Retrieves next serialno. from DB.
	 */
	 private int nextSerialNoFor( long guestAccount	, String bank, String Branch)
			  throws RemoteException
	 {
		 String strQry = "SELECT  NVL(MAX(SIGNSRLNO),0) FROM SIGNATUREMASTER"
			 + " WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? ";
 
		 int iSerial = 0;
 
		 return iSerial = nextSerialNo(strQry, bank, Branch, guestAccount);
	 }
	 
	 /**
	 * get the count of records from the nachfilelog.
	 */
	 
	public int fetchNachFileCount( String bank, String branch, java.sql.Date appDate
		, String fileDesc) throws RemoteException, SQLException 
	{	
		String qry = "SELECT COUNT(*) AS ROW_COUNT FROM NACHFILELOG"
			+ " WHERE BANK =  ?  AND BRANCH =  ?  AND PROCESSDATE =  ?  AND FILENAME =  ?"
			+ " AND PROCESSSTATUS= 'S'";

		Object [] args = { bank, branch, appDate, fileDesc } ;

		substituteArgs(qry, args);

		RowSet rset = fetchTypedRowSet(qry, args);
		int rowCount = 0;

		if ( rset != null )
		{
			while ( rset.next() )
				rowCount = rset.getInt("ROW_COUNT");
		}
		rset.close();
		return rowCount;
	}

	/**
	 * Same as bindTypedParams(), except that string values are bound
	 * without upper-casing them.
	 */
	private PreparedStatement bindTypedParamsCopy( PreparedStatement stmt,
		Object[] objValues ) throws SQLException
	{
		int iArgCount = (objValues == null ? 0 : objValues.length);

		for ( int i = 0; i < iArgCount; i++ )
		{
			int param = i+1;

			Object obj = objValues[i];

			String strValue = objValues[i]+"";

			// Now stuff all the objValues into the statement of the qry.
			//
			if (obj == null)
			{
				stmt.setNull(param,Types.VARCHAR);
				stmt.setString(param,null);
			}

			if ( obj instanceof String )
				stmt.setString( param, strValue );
			else if ( obj instanceof Date )
			{
				stmt.setDate( param, DateUtil.parseSqlDate((Date)obj) );
			}
			else if ( obj instanceof java.sql.Date )
				stmt.setDate( param, (java.sql.Date)obj );
			else if ( obj instanceof Timestamp )
				stmt.setTimestamp( param, (Timestamp) obj );
			else if ( obj instanceof Long )
				stmt.setLong(param, Long.parseLong(strValue));
			else if ( obj instanceof Double )
				stmt.setDouble(param, Double.parseDouble(strValue));
			else if ( obj instanceof Integer )
				stmt.setInt(param, Integer.parseInt(strValue));
			else if ( obj != null )
				stmt.setObject( param, obj );
		}

		return stmt;
	}

	private RowSet fetchTypedRowSet(String qry, Object[] saArgs) throws SQLException
	{
		RowSet dtRowSet	= null;
		Connection dbCon = null;
		PreparedStatement stmt = null;

		DataRowSet drsResultSet = new DataRowSet();

		try
		{
			dbCon = getConnection();

			stmt = dbCon.prepareStatement(qry);

			stmt = bindTypedParamsCopy(stmt, saArgs);

			ResultSet resultSet = stmt.executeQuery();

			drsResultSet.populate(resultSet);
			drsResultSet.beforeFirst();

			dtRowSet = (RowSet)drsResultSet;
		}
		finally
		{
			if ( stmt != null )
				stmt.close();

			if ( dbCon != null )
				dbCon.close();
		}

		return dtRowSet;
	}

	public RowSet getRowSetWtExpression( final String qry, Object[] saArgs ) throws SQLException
	{
		// Log the query with values filled in, then send to processing.
		//
		substituteArgs(qry, saArgs);

		return fetchRowSet(qry, saArgs);
	}

	public static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
