package dm.ejb.common;

import dm.persist.reports.ReportInfo;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

import oracle.sql.BLOB;

/**
 * This interface declares the remote methods of the DataCtlr bean.
 *  
 */

public interface DataCtlr extends EJBObject {
	/**
	 * This method accepts a sql String, executes the String and returns the
	 * result as a RowSet.
	 * 
	 */
	public RowSet getRowSet(String sql) throws RemoteException, SQLException;

	/**
	 * This method accepts a sql String const type, Vectors Param and Value.
	 * Param is the Vector holding the SQL String constant Parameter names
	 * and Value is the Vector holding the respective Parameters' value
	 * strictly in the order. This method too returns a RowSet.
	 *  
	 */

	public RowSet getRowSet(int type, Vector Param, Vector Value)
			throws RemoteException, SQLException;

	/**
	 * This method accepts a sql String and executes it and returns an integer
	 * which describes the effect of the execution to the database.
	 * 
	 */
	public int updateRecord(String sql) throws RemoteException, SQLException;

	/**
	 * This method accepts a sql String const type, Vectors Param and Value.
	 * Param is the Vector holding the SQL String constant Parameter names
	 * and Value is the Vector holding the respective Parameters' value
	 * strictly in the order. This method too returns an integer.
	 *  
	 */

	public int updateRecord(int type, Vector Param, Vector Value)
			throws RemoteException, SQLException;

	/**
	 * This method accepts a sql String and executes it and returns an integer
	 * which describes the effect of the execution to the database.
	 * 
	 */
	public int addNewRecord(String sql) throws RemoteException, SQLException;

	/**
	 * This method accepts a sql String const type, Vectors Param and Value.
	 * Param is the Vector holding the SQL String constant Parameter names
	 * and Value is the Vector holding the respective Parameters' value
	 * strictly in the order. This method too returns an integer.
	 *  
	 */
	public int addNewRecord(int type, Vector Param, Vector Value)
			throws RemoteException, SQLException;

	/**
	 * This method accepts a sql String and executes it and returns an integer
	 * which describes the effect of the execution to the database.
	 * 
	 */
	public int deleteRecord(String sql) throws RemoteException, SQLException;

	/**
	 * This method accepts a sql String const type, Vectors Param and Value.
	 * Param is the Vector holding the SQL String constant Parameter names
	 * and Value is the Vector holding the respective Parameters' value
	 * strictly in the order. This method too returns an integer.
	 *  
	 */
	public int deleteRecord(int type, Vector Param, Vector Value)
			throws RemoteException, SQLException;

	/**
	 * This method accepts a sql String const type, executes it and
	 * returns the result as a RowSet.
	 *  
	 */
	public RowSet getRowSet(int type) throws RemoteException, SQLException;

	/**
	 * This method accepts an object of ReportInfo as an input argument. This
	 * object contains the procedure name of the report to be executed, set of
	 * input parameter values and set of output parameter types. Upon invocation
	 * of the specified procedure with the input and output values this method
	 * returns a Hashtable containing the set of results.
	 *  
	 */

	public Hashtable callRepProcedure(ReportInfo ri) throws SQLException,
			RemoteException;

	/**
	 * This method accepts a String containing the update statement String, upon
	 * invocation this executes the String passed and returns an integer value
	 * to notify the effect on the database records.
	 *  
	 */

	public int repUpdateRec(String updatestmt) throws RemoteException,
			SQLException;

	/**
	 * This method inserts a record recording a user operation.
	 * @param updstmt String that holds the Insert Query
	 * @return int Number of Records Committed to the Database
	 */

	public int addUserOprn(String updstmt) throws RemoteException, SQLException;

	/**
	 * This method calls a procedure and returns a Hashtable
	 * 
	 * @param Param
	 *            the Vector holding the SQL String constant Parameter names
	 * @param Value
	 *            the Vector holding the respective Parameters' value
	 *            strictly in the order
	 */

	public Hashtable callProcedure(int type, Vector Param, Vector Value)
			throws RemoteException, SQLException;
	public Hashtable callProcedureOut(int type, Vector Param, Vector Value)
			throws RemoteException, SQLException;
	public Hashtable callProcedureAsNWhen(int type, Vector Param,
			Vector Value,String hosId) throws RemoteException, SQLException;

	/**
	 * This method calls a procedure and returns a Hashtable
	 * 
	 * @param Param
	 *            the Vector holding the SQL String constant Parameter names
	 * @param Value
	 *            the Vector holding the respective Parameters' value
	 *            strictly in the order
	 */

	public Hashtable callProcedureForJta(int type, Vector Param, Vector Value)
			throws RemoteException, SQLException;
	/**
	 * 
	 * This method is used to retrieve the Result Set including the output parameters
	 */
	public Hashtable callProcedureOutForJta(int type, Vector Param, Vector Value)
	throws RemoteException, SQLException;
	public Hashtable callProcedureOut(String proce, Vector Param, Vector Value,
			String hosId) throws RemoteException, SQLException;

	public Hashtable callProcedure(int type, Vector Param, Vector Value,
			int[] OutType, int[] outSize) throws RemoteException, SQLException;

	public long getNextNo(String bankCode, String BranchCode, String tablename)
			throws RemoteException, SQLException;

	public String checkNextCustID(String bankCode, String BranchCode)
			throws SQLException, RemoteException;

	public long checkNextISN(String bankCode, String BranchCode)
			throws SQLException, RemoteException;

	public String getNextAccNo(String BankCode, String BranchCode,
			String Module, String CurrencyCode) throws SQLException,
			RemoteException;
	public String getNextAccNoFromModule(String BankCode,String module) throws SQLException,RemoteException; 
    public String getNextAccNoFromBranch(String BankCode,String BranchCode) throws SQLException,RemoteException;
	public int[] executeBatch(ArrayList sqlStr) throws RemoteException,
			SQLException;
	public int[] executeBatch(ArrayList sqlStr, ArrayList params) throws RemoteException,
			SQLException;

	/**
	 * 
	 * @param type
	 *            Integer corresponding to the SQL statement to be executed
	 * @param sqlStr
	 *            ArrayList containing the SQL statements to be executed
	 * @param param
	 *            ArrayList containing the Parameter Values
	 */
	public int[] preStmtExecuteBatch(int type, ArrayList sqlStr, ArrayList param)
			throws RemoteException, SQLException;

	public Hashtable callProcedure(String proName, ArrayList valParam)
			throws RemoteException, SQLException;

	/**
	 * This method is used to delete a Record from the database based on the SQL
	 * String
	 * 
	 * @param qry
	 *            SQL String to be executed
	 * @param param
	 *            values passed as parameters to the SQL String
	 * @return int number of Records deleted
	 * @exception RemoteException
	 * @exception SQLException
	 *  
	 */
	public int deleteRecord(String qry, ArrayList param)
			throws RemoteException, SQLException;

	/**
	 * This method is used to add a Record to the database based on the SQL
	 * String
	 * 
	 * @param qry
	 *            SQL String to be executed
	 * @param param
	 *            values passed as parameters to the SQL String
	 * @return int number of Records Added
	 * @exception RemoteException
	 * @exception SQLException
	 *  
	 */
	public int addNewRecord(String qry, ArrayList param)
			throws RemoteException, SQLException;
/**
 * This method is used to update a record 
 * @param qry
 * @param param
 * @return No of Records updated
 * @throws java.rmi.RemoteException
 * @throws java.sql.SQLException
 */
	public int updateRecord(String qry, ArrayList param)
			throws RemoteException, SQLException;
	/**
	 * This method is used to get a RowSet based on sql and the values which are passed to the Prepared Stmt
	 * @param sql
	 * @param param
	 * @return RowSet which has the Result Set
	 * @throws java.rmi.RemoteException
	 * @throws java.sql.SQLException
	 */
	public RowSet getRowSet(String sql, ArrayList param)
			throws RemoteException, SQLException;
	/**
	 * This method is used to create an Image based on the key values in keyVal
	 * @param keyVal
	 * @param imageBytes
	 * @return true if the image is created else false
	 * @throws java.rmi.RemoteException
	 * @throws java.sql.SQLException
	 */
	public boolean createImage(HashMap keyVal, byte[] imageBytes) throws RemoteException, SQLException;
	/**
	 * getImage Method is used to get the Image based on the key values in the keyVal HashMap
	 * @param keyVal
	 * @return Image as BLOB from oracle.sql,
	 * @throws java.rmi.RemoteException
	 * @throws java.sql.SQLException
	 */
	public BLOB getImage(HashMap keyVal) throws RemoteException, SQLException;
	/**
	 * This method is used to update the Image
	 * @param keyVal
	 * @param imageBytes
	 * @throws java.rmi.RemoteException
	 * @throws java.sql.SQLException
	 */
	public boolean uploadPhoto(HashMap keyVal, byte[] imageBytes) throws RemoteException, SQLException;
	/**
	 * This method is used to return the Image
	 * @param keyVal
	 * @return Image
	 * @throws java.rmi.RemoteException
	 * @throws java.sql.SQLException
	 */

	public BLOB getPhoto(HashMap keyVal) throws RemoteException, SQLException;
	/**
	 * This method is used to get a unique id
	 * @return String
	 * @exception RemoteException
	 */

	public String getUUID() throws RemoteException;
	/**
	 * This method is used to take a database backup on the server.
	 * @param host
	 * @param user
	 * @param password
	 * @param path
	 * @return boolean
	 */
	public boolean getDatabaseBackUp(String host,String user,String password,String path) throws RemoteException;
	/**
	 * This method is used to update the photo and the signature images
	 * @param keyVal
	 * @param photoBytes
	 * @param signBytes
	 * @throws java.rmi.RemoteException
	 * @throws java.sql.SQLException
	 */
	public boolean uploadPhotoSign(HashMap keyVal, byte[] photoBytes, byte[] signBytes) throws RemoteException, SQLException;
	/**
	 * This method is used to get the multiple images
	 * @param keyVal
	 * @return ArrayList
	 * @throws java.rmi.RemoteException
	 * @throws java.sql.SQLException
	 */	
	public ArrayList getMultiImage(HashMap keyVal) throws RemoteException, SQLException;
	public boolean modifySignPhoto(HashMap keyVal,byte[] photo) throws RemoteException,SQLException;
	public boolean deleteSignPhoto(HashMap keyVal) throws RemoteException, SQLException;
	public boolean authSignPhoto(HashMap keyVal) throws RemoteException;
    public ArrayList performCashWithdraw(String bank,String branch,String accNo,String curr,String batch,String userId,double amount) throws SQLException,RemoteException;
    public Hashtable callProcedureOutForTDCalculator(int procedureNo,Vector inputParameters,Vector inputValues, Vector outParam) throws SQLException,RemoteException;;
    public int addNewRecord(String paramstmt, String hosId)
		throws SQLException, RemoteException;
    public int updateRecord(String paramstmt, String hosId)
		throws SQLException, RemoteException;
    public RowSet getRowSet(String procName, Vector inputParameters,Vector inputValues) 
					throws SQLException,RemoteException ;
    /*
     * Update, insert or delete a record by using the same types of parameters
     */
    public int addupdatedeleteRecord(String selQry, Vector inputParameters, Vector inputValues)
    												throws SQLException, RemoteException;
    public void updateBlobOfSignAndPhoto(int queryNo, Vector inputParameters, Vector inputValues, byte[] blb, byte[] blb1) throws SQLException, RemoteException; 
    public RowSet getReportRowSet(String query) 
    										throws RemoteException, SQLException;

   public RowSet getReportRowSet(int typ,Vector param1,Vector param2)
   								throws SQLException,RemoteException;
}
