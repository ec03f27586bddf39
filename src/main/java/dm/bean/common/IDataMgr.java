package dm.bean.common;

import dm.common.DMEjbException;
import dm.persist.accounts.AccountKey;
import dm.persist.common.DMPersist;
import dm.persist.common.SPInfo;
import dm.persist.cust.Signature;
import dm.persist.mmaint.MaintainablePO;
import dm.persist.trans.EmployeeSignature;
import dm.persist.trans.EmployeeSignatureInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.sql.RowSet;

/**
 * The IDataMgr defines the business interface that a session bean will implement. The methods should be in tune with
 * the consolidated business logic. Every method on the business interface is also declared to throw
 * java.rmi.RemoteException as required by the EJB specification.
 * 
 */

public interface IDataMgr extends javax.ejb.EJBObject {

   /**
    * Fetch single record.
    *
    */
   public DMPersist getPO(QueryByExample qbe) throws java.sql.SQLException, java.rmi.RemoteException;
   
   /**
    * Takes the same QueryByExample argument as getPO. This is a remote interface, so every
    * argument and return value, including QueryByExample and DMPersist, must be serializable.
    * SQLException is declared beside RemoteException, so database errors reach the caller as
    * checked exceptions rather than being wrapped by the bean.
    */
   public DMPersist getPOByPK(QueryByExample qbe) throws java.sql.SQLException, java.rmi.RemoteException;

   /**
    * Returns all records.
    *
    */
   public DMPersist[] getPOList(QueryByExample qbe) throws java.sql.SQLException, java.rmi.RemoteException;

   /**
    * Returns total number of records.
    *
    */
   public int getCountRows(QueryByExample qbe) throws java.sql.SQLException, java.rmi.RemoteException;

   /**
    * Returns total number of records.
    *
    */
   public int getCountRows(String select, String[] elems, Object[] values) throws java.sql.SQLException,
                                                                                  java.rmi.RemoteException;
   /**
    * Returns total number of records.
    *
    */
   public int getCountRows(String select, String whereclause) throws java.sql.SQLException, java.rmi.RemoteException;

   /**
    * Returns total number of records.
    *
    */
   public int getCountRows(String select, String whereclause, Object[] elems) throws java.sql.SQLException,
                                                                                     java.rmi.RemoteException;

   /**
    * Returns specified number of records.
    *
    */
   public DMPersist[] getRowsInRange(QueryByExample qbe, int lowerRange, int upperRange) throws java.sql.SQLException,
                                                                                                java.rmi.RemoteException;

   /**
    * Returns specified number of records.
    *
    */
   public RowSet getRowsInRange(String select, int lowerRange, int upperRange) throws java.sql.SQLException,
                                                                                      java.rmi.RemoteException;

   /**
    * Returns specified number of records.
    *
    */
   public RowSet getRowsInRange(String select, Object[] elems, int lowerRange, int upperRange)
            throws java.sql.SQLException, java.rmi.RemoteException;

   /**
    * Insert single record.
    *
    */
   public int insertPO(DMPersist po) throws java.sql.SQLException, java.rmi.RemoteException;
   
   /**
    * Overload of insertPO with a searchable flag; the single-argument insertPO does not take the
    * flag. The int result is returned to the caller as is, and nothing in this interface fixes
    * what it counts.
    */
   public int insertPO(DMPersist po, boolean searchable) throws java.sql.SQLException, java.rmi.RemoteException;

   /**
    * Insert records in batch.
    *
    */
   public int[] insertPOBatch(DMPersist[] pos) throws java.sql.SQLException, java.rmi.RemoteException;

   /**
    * Update record.
    *
    */
   public int updatePO(DMPersist po, QueryByExample qbe) throws java.sql.SQLException, java.rmi.RemoteException;

   /**
    * Update records.
    */
   
   public int[] updatePOBatch(DMPersist[] po, QueryByExample[] qbe) throws java.sql.SQLException, java.rmi.RemoteException;
   
   /**
    * Update record with a searchable flag.
    */
   public int updatePO(DMPersist po, QueryByExample qbe, boolean searchable) throws java.sql.SQLException, java.rmi.RemoteException;
   /**
    * Update record dependent on conditions.
    *
    */
   public int updatePO(DMPersist po, QueryByExample qbe, String[] dontUpdateFields) throws java.sql.SQLException,
                                                                                           java.rmi.RemoteException;

   /**
    * Delete record from database.
    *
    */
   public int deletePO(QueryByExample qbe) throws java.sql.SQLException, java.rmi.RemoteException;
   
	/**
	 * update / delete the custom table records
	 * 
	 */
	public int updateRecord(String mod_sql, Object[] elems)
			throws java.sql.SQLException, java.rmi.RemoteException;
   /**
    * Delete record from database.
    *
    */
   public int deleteRecord(String mod_sql, Object[] elems) throws java.sql.SQLException, java.rmi.RemoteException;   

   /**
    * Populate the meta info in a maintainable object.
    *
    */
   public MaintainablePO populateMetaInfo(MaintainablePO mmPO) throws java.sql.SQLException, java.rmi.RemoteException;

   /**
    * Method which runs the actual select sql statement.
    *
    */
   public RowSet getRowSet(String sql, Object[] elems) throws java.sql.SQLException, java.rmi.RemoteException;

   /**
    * Method which runs the actual select sql statement.
    *
    */
   public RowSet getRowSet(String sql, String[] fields, String[] values, Object[] elems) throws java.sql.SQLException,
                                                                                                java.rmi.RemoteException;
   
	/**
	 * Method which runs the actual select sql statement.
	 * 
	 */
	public RowSet getRowSetWtExpression(String sql, Object[] elems)
			throws java.sql.SQLException, java.rmi.RemoteException;

   /**
    * Execute a stored function.
    *
    */
   public SPInfo callFunction(String functionName, Object[] paramIn, int paramOutType, int[] paramOutTypes)
            throws java.sql.SQLException, java.rmi.RemoteException;

   /**
    * Execute a stored procedure.
    *
    */
   public SPInfo callProcedure(String procName, Object[] paramIn, int[] paramOutTypes) throws java.sql.SQLException,
                                                                                              java.rmi.RemoteException;

   /**
    * Execute a stored procedure and return a rowset
    *
    */
   public SPInfo callRowSetProcedure(String procName, Object[] paramIn) throws java.sql.SQLException,
                                                                               java.rmi.RemoteException;

   /**
    * Modify the signatures at user, bank and customer level
    *
    */
   public void modifySignOrPhoto(byte[] image, Signature sign, String operation) throws java.rmi.RemoteException;

   /**
    * Fetch photo, signature as per parameters
    *
    */
   public Signature[] getImagesForAcctNo(AccountKey acctKey, String mode) throws java.sql.SQLException,
                                                                                 java.rmi.RemoteException;

   /**
    * upload photo, signature at all levels
    *
    */
   public void uploadPhotoAndSignature(Signature sign, byte[] modifiedPhoto, byte[] modifiedSign)
            throws java.rmi.RemoteException, java.sql.SQLException;

   /**
    * convert a desired text to upper case.
    *
    */
   public String convertToCase(String textToConvert) throws java.sql.SQLException, java.rmi.RemoteException;

	/**
	 * Execute a stored procedure and return one or more values in its parmeters.
	 *
	 */
	public Object[] callReportProcedure(String procName, Object[] parms, int[] outparms) throws java.sql.SQLException,
			java.rmi.RemoteException;

	/**
	 * Execute a stored procedure and return one or more values in its parmeters and store a rowset
	 *
	 */
	public Object[] callReportProcedure(String procName, Object[] parms, int[] outparms, ArrayList newResultset)
			throws java.sql.SQLException, java.rmi.RemoteException;

	/**
	 *Fetch photo, signature as per parameters for locker
	 * 
	 */
	public Signature[] getImagesForLocker(AccountKey acctKey, int tableno,
			String securityNo, long keyNo, String description)
			throws java.sql.SQLException, java.rmi.RemoteException;
	
	/**
	 * Update imagines at all the levels
	 */
   public void uploadPhotoAndSignatureInHist(Signature sign, byte[] pPhoto,
         byte[] pSignature) throws java.sql.SQLException, java.rmi.RemoteException;
   
   /**
    * Check whether the user is allowed to perform OpCode
    *
    */
   public boolean isAllowInOpSign(String bankCode, String branchCode, String userCode)
         throws java.rmi.RemoteException, java.lang.Exception;
   
   /**
    *fetch the set of images for an employee code
    * 
    */
	public EmployeeSignature[] getImagesEmpCode(EmployeeSignatureInfo sign,
			String whereClause) throws SQLException, RemoteException, DMEjbException;

	/**
	 * copy signature from one account to another
	 * 
	 * @param fromAcctKey
	 * @param toAcctKey
	 * @param option
	 * @param procName
	 * @param opDate
	 * @throws RemoteException
	 */
	public void copySignature(AccountKey fromAcctKey, AccountKey toAcctKey, int option, String procName, Date opDate) throws RemoteException;
	
	/**
	 * Fetch nach presently being operated
	 * 
	 * @param bankcode
	 * @param procdate
	 * @param date
	 * @param nachid
	 * @return
	 * @throws RemoteException
	 * @throws java.sql.SQLException
	 */
	public int fetchNachFileCount(String bankcode, String procdate, Date date, String nachid) throws RemoteException, java.sql.SQLException;

   
}
