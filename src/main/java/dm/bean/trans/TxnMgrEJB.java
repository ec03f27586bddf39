/*
 * Serves the transaction side of a banking back end through remote bean methods. Branch
 * reconciliation (BRANCHRECON) records are validated, numbered, inserted, updated, deleted and
 * listed. Current and historical transactions in TRANSACTIONS and TXNHISTORY are queried, counted,
 * summed and paged, and transfer batches, remote transaction links, voucher headers and temporary
 * transfer rows are read and written. Many methods build a QueryByExample whose example comes from
 * a persistent class cached in the static Class fields, set the fields to match on, and pass it to
 * the data manager from getDataMgr; the rest send hand-written SQL or stored-procedure calls with
 * positional arguments. Each SQLException is rethrown as a DMEjbException carrying a message code,
 * and branch dates come from AppParams.
 */
package dm.bean.trans;

import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.Module;
import dm.persist.common.RemoteTxnLink;
import dm.persist.common.SPInfo;
import dm.persist.rtgs.IdbiN02;
import dm.persist.rtgs.IdbiR41;
import dm.persist.tradefin.StdParticulars;
import dm.persist.trans.ArrearsCalcHistory;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.NominalTransaction;
import dm.persist.trans.ReconGLParameter;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.TempXfrTxn;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferHistory;
import dm.persist.trans.TransferTransactions;
import dm.persist.trans.TxnHistory;
import dm.persist.trans.VoucherHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
 * Bean implementation for Enterprise Bean: TxnMgr
 */
public class TxnMgrEJB extends DMBean {
    // persistent classes, loaded on first use through loadClass
    public static Class branchReconClass;
    /**
     * Used by checkReconGLParameter, getReconAccountIsn and
     * canEnterReconcilationDetailsForTransfer. Like every Class field here it stays null until the
     * first of those calls assigns the result of loadClass, and later calls reuse the stored
     * value.
     */
    public static Class reconGLParameterClass;
    public static Class txnHistoryClass;
    /**
     * Shared by every Transaction-based query in this bean: history fetches, counts, sums and the
     * exceptional-transaction lookup. Whichever of them runs first loads it for all the others.
     */
    public static Class transactionClass;
    public static Class transferHistoryClass;
    public static Class remoteTxnLinkClass;
    public static Class arrearsCalcHistoryClass;
    public static Class tempXfrTxnClass;
    public static Class stdParticularsClass;
    public static Class voucherHeaderClass;
    /**
     * Shared by the existence check, the update and the ZP batch fetch of transfer transactions.
     */
    public static Class transferTransactionsClass;

    /**
     * Adds a Branch Recon after validating the recon account, the recon branch
     * and the advice number. The serial number and inward transaction number
     * are set to the next free serial number of the batch.
     *
     * @ejb.interface-method
     *
     * @param target the BranchRecon to insert
     * @exception RemoteException on error.
     */

    public void createBranchRecon(BranchRecon target, String bank, String branch)
                            throws RemoteException {

        // Order matters here. validateReconAccount runs first because it rewrites the transaction
        // account number and ISN on target. The advice checks then run against rows that already
        // exist, and only after that are the batch and serial numbers applied and the row
        // inserted.
        try {
            validateReconAccount(target, branch);

           	// The recon branch is checked against IBRMASTER and BRANCHMASTER only when the record
           	// belongs to the caller's bank. A record for another bank skips this check.
           	if (target.getBank().equalsIgnoreCase(bank)) {
        		isValidReconBranch(bank, target.getRecordOnBranchCode());
        	}

            // Throws when any row of this bank and branch entered since the year begin date has
            // the same transfer type and a batch number equal to the new advice number. Batch
            // numbers are compared because this method later stores the advice number as the batch
            // number.
            checkDuplicateAdviceNo(target);

            // A second guard applies only to outward transfers (type O) of the caller's bank. Any
            // outward row since year begin that already carries this advice number rejects the
            // insert, and the message names the advice number and branch.
            if (bank.equalsIgnoreCase(target.getBank())) {
            	if (target.getTransferType().equalsIgnoreCase("O") &&
            		countBranchReconByAdvice(target) > 0) {
            		Object[] args = {String.valueOf(target.getAdviceNo()), target.getBranch()};
	           		throw new DMEjbException(new ExCode("advice.no.already.exists", args));
            	}
            }

            // The advice number doubles as the batch number, so getMaxSerialNo below numbers rows
            // within one advice.
            target.setBatchNo(target.getAdviceNo());

            // Serial numbering is per bank, branch, transaction type, entered date and batch. With
            // serials 1, 2 and 5 already present the next is 6; an empty batch starts at 1.
            long serialNo =
            		getMaxSerialNo(
            				target.getBank(), target.getBranch(), target.getTransactionType(),
            				target.getEnteredDate(), target.getBatchNo());
            target.setSerialNo(serialNo);
            // The inward transaction number gets the same value as the serial number, so the two
            // are equal for rows created here.
            target.setInwardTransactionNo(serialNo);
            getDataMgr().insertPO(target);
        }
        catch (SQLException sqle) {
            // An insert failure is reported under one code with no cause attached. Validation
            // errors thrown above are DMEjbException, not SQLException, so they pass through
            // untouched.
            throw new DMEjbException(new ExCode("error.in.inserting.branchrecon"));
        }

    }

	/**
	 * Returns quietly when the branch has a row in both IBRMASTER and BRANCHMASTER for the bank,
	 * joined on bank and branch. Otherwise it throws invalid.recon.branch.code with the branch
	 * number as text. reconBranch is bound as a Long.
	 */
	public void isValidReconBranch(String bank, long reconBranch)
			throws RemoteException {
		Object[] args = {bank, new Long(reconBranch)};
		RowSet rowset = null;
		try {
			StringBuffer sb = new StringBuffer(100);
			sb.append("SELECT  A.BRANCH FROM IBRMASTER A, BRANCHMASTER B WHERE ");
			sb.append("A.BANK =? AND A.BANK = B.BANK ");
			sb.append("AND A.BRANCH = B.BRANCH AND A.BRANCH=?");
			rowset = getDataMgr().getRowSet(sb.toString(), args);

			// hasRows also moves the cursor to the first row. Here only the presence of a row
			// matters, and the rowset is not read further.
			if(!hasRows(rowset)){
				Object[] args2 = {String.valueOf(reconBranch)};
				throw new DMEjbException(new ExCode("invalid.recon.branch.code", args2));
			}
		} catch(SQLException sql) {
			// The message names both joined tables because the failing statement reads from the
			// pair.
			String table = "BRANCHMASTER".concat(", ").concat("IBRMASTER");
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {table}), sql);
		}
	}

	/**
	 * Returns one more than the highest SERIALNO among BRANCHRECON rows matching the five keys.
	 * The database computes the value through the NVL(MAX(...),0)+1 select field, and it is read
	 * back through the SerialNo property of the object getPO returns.
	 */
	public long getMaxSerialNo(String bank, String branch,
			String transactionType, Date enteredDate, long batchNo)
	throws RemoteException {

		// This default is used only when getPO returns no object. When no rows match, NVL already
		// yields 0 + 1 = 1, so both paths give 1 for an empty batch.
		long serialNo = 1;


		QueryByExample query = new QueryByExample();
		BranchRecon example =
			(BranchRecon) query.makeExamplePO(
				branchReconClass == null
					? (branchReconClass = loadClass("dm.persist.trans.BranchRecon"))
					: branchReconClass);

		example.setBank(bank);
		example.setBranch(branch);
		example.setTransactionType(transactionType);
		example.setEnteredDate(enteredDate);
		example.setBatchNo(batchNo);

		// The alias SERIALNO lets the computed value map onto the SerialNo field of the
		// BranchRecon that getPO builds.
		String[] fieldsToFetch = {"NVL(MAX(SERIALNO),0) +1 SERIALNO"};
		query.setSelectFields(fieldsToFetch);

		BranchRecon branchRecon = null;

		try {
			branchRecon = (BranchRecon) getDataMgr().getPO(query);
		} catch (SQLException sql) {
			Object[] args = {"BRANCHRECON"};
			throw new DMEjbException(
				new ExCode("error.fetch.table", args),
				sql);
		}

		if (branchRecon != null)
			serialNo = branchRecon.getSerialNo();

		return serialNo;
	}


    /**
     * Runs only when the record's branch equals the caller's branch. The transaction module must
     * pass Module.compareProductType with 0, and AppParams.getImplementedScheme is consulted for
     * the module and scheme. The ledger account is then resolved through the account manager, its
     * number and ISN are copied onto target, and a RECONGLPARAMETER row is required for that ISN.
     */
    private void validateReconAccount(BranchRecon target, String branch) throws RemoteException{
    	String bank = target.getBank();
    	if (target.getBranch().equalsIgnoreCase(branch)) {
    		GeneralLedger glAcctDtls;

    		// A module whose product type does not pass compareProductType with 0 is rejected with
    		// only.ot.type.module.are.allowed.
    		Module module = AppParams.getModule(bank, target.getTransactionModule());
    		if (!Module.compareProductType(module.getProductType(), 0))
    			throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));

    		AppParams.getImplementedScheme(bank,
						target.getBranch(),
		                          target.getTransactionModule(),
		                          target.getTransactionScheme());

			// The key combines the record's own bank and branch with the transaction module,
			// scheme and account number as the caller entered them.
			AccountKey acctKey =
				new AccountKey(bank,
								target.getBranch(),
								target.getTransactionModule(),
								target.getTransactionScheme(),
								target.getTransactionAcctNo());

			// The account manager is a separately created bean, and the true flag is passed
			// through as given. The returned ledger row replaces the caller's account number and
			// supplies the ISN, so the insert stores the ledger's values.
			glAcctDtls = getAccountMgr().getGLAcctDetails(acctKey, true);
			target.setTransactionAcctNo(glAcctDtls.getAcctNo());
    		target.setTransactionAcctIsn(glAcctDtls.getAcctIsn());

    		// This check must follow the copy above, since it keys on the ledger's ISN rather than
    		// on anything the caller sent.
    		checkReconGLParameter(bank, glAcctDtls.getAcctIsn());
    	}
    }

    /**
     * Counts RECONGLPARAMETER rows for the bank whose recon account ISN equals acctIsn, and throws
     * record.not.present.in.reconglparameter when there are none. Branch is not part of this
     * match, unlike in canEnterReconcilationDetailsForTransfer.
     */
    private void checkReconGLParameter(String bank, long acctIsn)
    		throws RemoteException{

    	QueryByExample query = new QueryByExample();
 	   ReconGLParameter example = (ReconGLParameter) query.makeExamplePO(reconGLParameterClass == null ? (reconGLParameterClass = loadClass("dm.persist.trans.ReconGLParameter")) : reconGLParameterClass);
 	   int rowCount = 0;
 	   example.setBank(bank);
 	   example.setReconaccountisn(acctIsn);
 	   try	{
 		   rowCount = getDataMgr().getCountRows(query);
 	   } catch(SQLException sql)	{
 	   	Object[] args = {"RECONGLPARAMETER"};
 	   	throw new DMEjbException(new ExCode("error.fetch.table", args), sql);
 	   }

	   if (rowCount == 0) {
		   throw new DMEjbException(new ExCode("record.not.present.in.reconglparameter"));
	   }
    }

    /**
     * Gets the branch reconcillation details
     *
     * @ejb.interface-method
     *
     * @param branchRecon bank, branch, date range and bank code to search for
     * @return array of BranchRecon objects
     * @exception RemoteException on error
     */
	public BranchRecon[] getBranchReconDetails(BranchRecon branchRecon)
			throws RemoteException {


		int i = 0;
		RowSet rowset = null;

	try {
			

	    // The five bind values fill the placeholders in order: bank, branch, the start and end of
	    // the ENTEREDDATE range, and bankCode for the BRANCHMASTER side.
	    Object[] args = {branchRecon.getBank(), 
	                     branchRecon.getBranch(), 
						 branchRecon.getFromDate(), 
						 branchRecon.getUpToDate(),
						 branchRecon.getBankCode()};

	    StringBuffer query = new StringBuffer(100);
	    query.append("SELECT BR.*, BM.BRANCHNAME BRANCHNAME FROM BRANCHRECON BR, BRANCHMASTER BM ");
	    query.append("WHERE BR.BANK = ? AND BR.BRANCH = ? ");
	    query.append("AND BR.ENTEREDDATE BETWEEN  ? AND ? ");
	    query.append("AND BM.BANK = ? ");
	    // RECONBRCODE is left-padded with zeros to four characters before it is matched against
	    // BRANCHMASTER.BRANCH. A recon code of 12 therefore joins to branch 0012, and that
	    // branch's BRANCHNAME goes into reconBranchDesc.
	    query.append("AND LPAD(BR.RECONBRCODE,4,'0')= BM.branch");

	    rowset = getDataMgr().getRowSet(query.toString(),args);

	    // An empty result throws no.branch.recon.details.available, unlike several fetchers here
	    // that return null.
	    if(rowset == null || ! rowset.first()){
	    	throw new DMEjbException(
	    			new ExCode("no.branch.recon.details.available"));
	    }
	    // The array is sized by moving to the last row and reading its number; the cursor is then
	    // reset before the copy loop, which needs a scrollable rowset. With 3 rows, getRow gives 3
	    // and the loop fills indexes 0 to 2.
	    rowset.last();
	    BranchRecon[] branchReconArray = new BranchRecon[rowset.getRow()];
	    rowset.beforeFirst();
	    while(rowset.next()){
	    	BranchRecon obj = new BranchRecon(rowset);
	    	obj.setReconBranchDesc(rowset.getString("BRANCHNAME"));
	    	branchReconArray[i] = obj;
	    	i++;
	    }
	    rowset.close();
	    return branchReconArray;
	} catch(SQLException sql){
	    String tableName = "BRANCHRECON"
					.concat(", ").concat("BRANCHMASTER");

		Object[] args = {tableName};
	    throw new DMEjbException(
	    		new ExCode("error.fetch.table", args), sql);
	}
}

/**
 * Updates the Branch Recon records whose action flag is 2.
 *
 * @ejb.interface-method
 *
 * @param brRecon
 * @throws RemoteException
 */

	public void updateBrReconDetails(BranchRecon[] brRecon)
	throws RemoteException{

		// A first pass counts the records whose action flag is 2, so the parallel arrays can be
		// sized exactly. For flags 2, 1, 2, 0, 2 the count is 3, and the arrays are filled at
		// indexes 0, 1 and 2 in input order.
		int Count = 0;
		for (int i = 0; i < brRecon.length; i++) {
			if(brRecon[i].getActionFlag() == 2){
				Count++;
			}
		}

		// When no record carries flag 2, nothing is sent to the database.
		if (Count > 0) {
			
			QueryByExample[] queryArray =
										new QueryByExample[Count];
			BranchRecon[] example = new BranchRecon[Count];
			BranchRecon[] branchRecon = new BranchRecon[Count];


			int count = 0;
			for (int i = 0; i < brRecon.length; i++) {

				if(brRecon[i].getActionFlag() == 2) {
					queryArray[count] = new QueryByExample();

					// Each example holds the six key fields of the row to change: bank, branch,
					// entered date, transaction type, batch number and inward transaction number.
					example[count] =(BranchRecon)queryArray[count]
					.makeExamplePO(branchReconClass == null ? (branchReconClass
							= loadClass("dm.persist.trans.BranchRecon")) : branchReconClass);

					example[count].setBank(brRecon[i].getBank());
					example[count].setBranch(brRecon[i].getBranch());
					example[count].setEnteredDate(brRecon[i].getEnteredDate());
					example[count].setTransactionType(brRecon[i].getTransactionType());
					example[count].setBatchNo(brRecon[i].getBatchNo());
					example[count].setInwardTransactionNo(brRecon[i].getInwardTransactionNo());

					// The new values live in a separate object. initPrimitivesAsNull is called on
					// it before the four changeable fields are copied: recon branch code, transfer
					// type, advice number and recon status.
					branchRecon[count] = new BranchRecon();
					branchRecon[count].initPrimitivesAsNull();

					branchRecon[count].setRecordOnBranchCode(brRecon[i].getRecordOnBranchCode());
					branchRecon[count].setTransferType(brRecon[i].getTransferType());
					branchRecon[count].setAdviceNo(brRecon[i].getAdviceNo());
					branchRecon[count].setReconStatus(brRecon[i].getReconStatus());
					count++;
				}
			}

			try {
				// queryArray[k] and branchRecon[k] pair up by index, so both arrays must be filled
				// in the same loop, as they are here.
				getDataMgr().updatePOBatch(branchRecon, queryArray);

			} catch (SQLException sqle) {
				Object[] args = {"BRANCHRECON"};
				throw new DMEjbException(new ExCode("error.upd.table", args), sqle);
			}
		}
	}

	/** To get the Transaction Details to be displayed for Branch
	  * Recon, this method calls the stored procedure 'DMSP_RECONPROCESS'
	  * , and get the transaction details from the 'BRANCHRECON' table
	  *
	  * @ejb.interface-method
	  *
	  * @param branchRecon
	  * @return
	  * @throws RemoteException
	  */

		public ReconInfo fetchReconInfo(BranchRecon branchRecon) throws RemoteException {
			
			// The login-branch check is skipped for ALL. For a single recon branch,
			// checkBranchNotLogin throws when it equals the caller's own branch.
			if(!branchRecon.getReconBranch().equalsIgnoreCase("ALL"))
				checkBranchNotLogin(branchRecon.getBranch(), branchRecon.getReconBranch());
			 
			ReconInfo reconInfo = new ReconInfo();
			
			// The reconciliation procedure runs before the rows are read, and its display message
			// is returned with them in the ReconInfo.
			String displayMessage = callReconProcess(branchRecon);
			
			 RowSet rowset = null;
			 
			 BranchRecon[] branchReconArray = null;
			 
			 
			 // fetchReconBranchRecons chooses the query shape itself from the recon branch value.
			 // A null array here means no rows matched.
			 if(branchRecon.getReconBranch().equalsIgnoreCase("ALL")){
				 branchReconArray = fetchReconBranchRecons(branchRecon);
			 }else{
				 branchReconArray = fetchReconBranchRecons(branchRecon);
			 }
			 
			 reconInfo.setDisplayMessage(displayMessage);
			 reconInfo.setBranchRecons(branchReconArray);
			
		    return reconInfo;
		}
		
	/**
	* Inserts the branch recon records that do not exist yet.
	*
	* @ejb.interface-method
	*
	* @param brRecon
	* @throws RemoteException
	*/
	  public void insertBrReconBatch(BranchRecon[] brRecon) throws RemoteException {

	  ArrayList brList = null;

	  // A null or empty array returns without error, unlike the all-duplicates case below, which
	  // throws.
	  if (brRecon == null || brRecon.length <= 0)
		  return;

	  //Check whether the BranchRecon entered already exists or not
	  brList = new ArrayList();

	  // Each record is checked on its full key: bank, branch, entered date, type, batch, inward
	  // transaction number and serial number. Only records not found are kept.
	  for (int i = 0; i < brRecon.length; i++) {
		  if (!branchReconExists(brRecon[i])) {
			  brList.add(brRecon[i]);
		  }
	  }

	  // When every record already exists, the call fails with entered.record.already.exist. When
	  // only some exist, the rest are inserted and the duplicates are dropped without any error.
	  if (brList.size() <= 0) {
			  logDebug("Table Name : " + brRecon[0].getTableName());
			  throw new DMEjbException (new ExCode("entered.record.already.exist"));
		  }

	  // Rows are inserted one call at a time. The first SQLException stops the loop and is
	  // rethrown as error.in.inserting.branchrecon with its cause.
	  try {
		  BranchRecon[] recordList = (BranchRecon[]) brList.toArray(new BranchRecon[0]);
		  for (int j = 0; j < recordList.length; j++) {
			  getDataMgr().insertPO(recordList[j]);
		  }

	  } catch (SQLException sql) {
		  throw new DMEjbException(new ExCode("error.in.inserting.branchrecon"), sql);
	  }

  }

		/**
		 * Fetches Transaction History details for the specified account. Throws
		 * an exception if no records are found.
		 *
		 * @ejb.interface-method
		 *
		 * @param AcctKey object of the account for which Transaction History is to be
		 *     fetched.
		 * @exception RemoteException on error.
		 */

	  public TxnHistory[] fetchTxnHist(AccountKey target, Date enteredDateFrom,
								Date enteredDateUpTo, String txnIndicator)
								throws RemoteException {

		// Delegates to fetchTxnHistory and turns a null result into no.recs.in.table with
		// TXNHISTORY as the table name. Callers therefore receive either records or an exception.
		TxnHistory [] txnHist = fetchTxnHistory(target, enteredDateFrom,
												  enteredDateUpTo, txnIndicator);

		if (txnHist == null) {
			Object[] args = {"TXNHISTORY"};
			throw new DMEjbException(
				new ExCode("no.recs.in.table", args));
		}

		return txnHist;
	  }

	/**
	 * Fetches Transaction History details for the specified account. If no records are
	 * found returns null
	 *
	 * @ejb.interface-method
	 *
	 * @param AcctKey object of the account for which Transaction History is to be
	 *     fetched
	 * @exception RemoteException on error.
	 */

	public TxnHistory[] fetchTxnHistory(AccountKey target,
												  Date enteredDateFrom, Date enteredDateUpTo,
												  String txnIndicator)
												  throws RemoteException {

		// Matches one account by bank, branch, module, scheme and account number. The entered date
		// and the transaction indicator are set on the example and given restriction codes: 13
		// with the from/up-to pair for the date, and 5 for the indicator.
		TxnHistory[] txnHist = null;
		Object[] enteredDate = { enteredDateFrom, enteredDateUpTo};

		QueryByExample query = new QueryByExample();
		TxnHistory example = (TxnHistory) query.makeExamplePO(
									 txnHistoryClass == null
										? (txnHistoryClass =
											loadClass("dm.persist.trans.TxnHistory"))
										: txnHistoryClass);

		example.setBank(target.getBank());
		example.setBranch(target.getBranch());
		example.setModule(target.getModule());
		example.setScheme(target.getScheme());
		example.setAcctNo(target.getAcctNo());
		example.setEnteredDate(enteredDateFrom);
		// enteredDateFrom is set on the example and is also the first element of the pair handed
		// to the date restriction.
		query.addRestriction("EnteredDate", 13, enteredDate);
		example.setTransactionIndicator(txnIndicator);
		query.addRestriction("TransactionIndicator", 5);

		try {
			txnHist = (TxnHistory[])getDataMgr().getPOList(query);
		 }	catch(SQLException sql) {
			throw new DMEjbException(
				new ExCode("error.fetch.txnhistory"), sql);
		}

		return txnHist;
	}

	  /**
		 * Fetches Transactions Detail for the specified account. Throws an
		 * exception if no records are found.
		 *
		 * @ejb.interface-method
		 *
		 * @param AcctKey object of the account for which Transaction History is to be
		 *     fetched.
		 * @exception RemoteException on error.
		 */

	  public Transaction[] fetchTransactionHist(AccountKey target, Date enteredDateFrom,
								Date enteredDateUpTo, String txnIndicator)
								throws RemoteException {

		  // Same wrapper as fetchTxnHist, applied to fetchTransactionHistory, and reports
		  // TRANSACTIONS when the result is null.
		  Transaction [] txnHist = fetchTransactionHistory(target, enteredDateFrom,
												  enteredDateUpTo, txnIndicator);

		if (txnHist == null) {
			Object[] args = {"TRANSACTIONS"};
			throw new DMEjbException(
				new ExCode("no.recs.in.table", args));
		}

		return txnHist;
	  }

		/**
		 * Fetches Transactions Detail for the specified account. If no records are
		 * found returns null
		 *
		 * @ejb.interface-method
		 *
		 * @param AcctKey object of the account for which Transaction Detail is to be
		 *     fetched.
		 * @exception RemoteException on error.
		 */

	public Transaction[] fetchTransactionHistory(AccountKey target,
												  Date enteredDateFrom, Date enteredDateUpTo,
												  String txnIndicator)
												  throws RemoteException {

		// Built like fetchTxnHistory, but on the Transaction persistent class. Failures are
		// reported as error.fetch.transaction.
		Transaction[] txnHist = null;
		Object[] enteredDate = { enteredDateFrom, enteredDateUpTo};

		QueryByExample query = new QueryByExample();
		Transaction example = (Transaction) query.makeExamplePO(
									 transactionClass == null
										? (transactionClass =
											loadClass("dm.persist.trans.Transaction"))
										: transactionClass);

		example.setBank(target.getBank());
		example.setBranch(target.getBranch());
		example.setModule(target.getModule());
		example.setScheme(target.getScheme());
		example.setAcctNo(target.getAcctNo());
		example.setEnteredDate(enteredDateFrom);
		query.addRestriction("EnteredDate", 13, enteredDate);
		example.setTransactionIndicator(txnIndicator);
		query.addRestriction("TransactionIndicator", 5);

		try {
			txnHist = (Transaction[])getDataMgr().getPOList(query);
		 }	catch(SQLException sql) {
			throw new DMEjbException(
				new ExCode("error.fetch.transaction"), sql);
		}

		return txnHist;
	}

	/**
	 * Fetch Transactions for a particular Account
	 *
	 * @ejb.interface-method
	 *
	 * @param acctISN ISN of the account for which Transactions are to be
	 *     fetched
	 * @exception RemoteException on error.
	 */

public Transaction[] fetchTransaction(long acctISN) throws RemoteException {

	// Only the account ISN is set on the example, so every Transaction row for that ISN is
	// returned in whatever order getPOList gives. Nothing here turns an empty result into an
	// error.
	Transaction[] txn = null;

	QueryByExample query = new QueryByExample();
	Transaction txnExample = (Transaction) query.makeExamplePO(
								transactionClass == null
								? (transactionClass = loadClass("dm.persist.trans.Transaction"))
								: transactionClass);

	txnExample.setAcctIsn(acctISN);

	try {
		txn = (Transaction[]) getDataMgr().getPOList(query);
	} catch(SQLException se) {
		Object[] args = { "TRANSACTIONS" };
		throw new DMEjbException(new ExCode("error.fetch.table", args), se);
	}

	return txn;
}

	/**
	 * isTransactionForAcct if Transacion exists for an accountisn
	 *
	 * @ejb.interface-method
	 *
	 * @param AcctISN
	 * @exception RemoteException on error.
	 */

public boolean isRecInTransactionForAcct(long acctISN) throws RemoteException {

	// Returns true when at least one Transaction row for the ISN has IsPassbookPrinted false; a
	// count of zero yields false.
	boolean isRecFND = false;
	int motxnCount = 0;
	QueryByExample query = new QueryByExample();
	Transaction txnExample = (Transaction) query.makeExamplePO(
								transactionClass == null
								? (transactionClass = loadClass("dm.persist.trans.Transaction"))
								: transactionClass);

	txnExample.setAcctIsn(acctISN);
	txnExample.setIsPassbookPrinted(false);

	try {
		motxnCount = getDataMgr().getCountRows(query);

	} catch(SQLException se) {
		throw new DMEjbException(new ExCode("error.fetch.transaction"), se);
	}

	if(motxnCount > 0) {
		isRecFND = true;
	}

	return isRecFND;
}

	/**
	 * isRecInTxnHistoryForAcct if Transacion exists for an accountisn
	 *
	 * @ejb.interface-method
	 *
	 * @param AcctISN
	 * @exception RemoteException on error.
	 */

public boolean isRecInTxnHistoryForAcct(long acctISN) throws RemoteException {

	// The TxnHistory counterpart of isRecInTransactionForAcct, with the same criteria and the same
	// error code.
	boolean isRecFND = false;
	int motxnCount = 0;
	QueryByExample query = new QueryByExample();
	TxnHistory txnExample = (TxnHistory) query.makeExamplePO(
								txnHistoryClass == null
								? (txnHistoryClass = loadClass("dm.persist.trans.TxnHistory"))
								: txnHistoryClass);

	txnExample.setAcctIsn(acctISN);
	txnExample.setIsPassbookPrinted(false);

	try {
		motxnCount = getDataMgr().getCountRows(query);

	} catch(SQLException se) {
		throw new DMEjbException(new ExCode("error.fetch.transaction"), se);
	}

	if(motxnCount > 0) {
		isRecFND = true;
	}

	return isRecFND;
}
	    /**
	     * Retrieves most recent transactions for an account ISN. If nothing is found,
	     * an exception is thrown.
	     *
	     * @ejb.interface-method
	     *
	     * @param accountIsn ISN of the account.
	     * @param rowLimit the maximum number of rows to retrieve.
	     * @return an array of <link>Transaction</link> objects.
	     * @exception RemoteException on error.
	     */
		public Transaction[] getSummaryForTxnHistory(long accountIsn, int rowLimit)
										throws RemoteException {

			// Merges the account's current and historical rows with UNION ALL, ordered by newest
			// entered date and then highest TXNNO within a date. SELECT * across the union needs
			// both tables to have the same column list. getRowsInRange receives 0 and rowLimit as
			// its range.
			Transaction[] txnSummary = null;
			RowSet rowSet = null;
			String strSq = null;

			try {
				Object[] args = {new Long(accountIsn), new Long(accountIsn)};

				strSq = "SELECT * FROM (SELECT * FROM TRANSACTIONS WHERE ACCOUNTISN = ? UNION ALL SELECT * FROM TXNHISTORY WHERE ACCOUNTISN = ?)TXN  ORDER BY ENTEREDDATE DESC, TXNNO DESC";

				rowSet = getDataMgr().getRowsInRange(strSq,args,0, rowLimit);

				// An account with no rows in either table throws no.txn.history.details.found
				// instead of returning an empty array.
				if (!hasRows(rowSet)) {
						throw new DMEjbException(new ExCode("no.txn.history.details.found"));
				}

				txnSummary = toTransactions(rowSet);
			}
			catch (SQLException sql) {
				throw new DMEjbException(new ExCode("error.fetching.summery.for.txn.history"), sql);
			}
			return txnSummary;
		}

		/**
		 * Builds one Transaction per row through its RowSet constructor, sizing the array from the
		 * last row number first. hasRows has already moved the cursor, so beforeFirst is needed
		 * for the loop to start at row one.
		 */
		private Transaction[] toTransactions(RowSet rowset)
			throws SQLException {

			Transaction[] txnArray = null;
			int i = 0;

			rowset.last();
			txnArray = new Transaction[rowset.getRow()];

			rowset.beforeFirst();
			while(rowset.next()) {
				txnArray[i] = new Transaction(rowset);
				i++;
			}

			return txnArray;
		}

		/**
		 * Adds up the account's credit amounts over both TXNHISTORY and TRANSACTIONS. A row counts
		 * as a credit when characters 3 and 4 of TXNINDICATOR are CR, so TRCR or CSCR qualify and
		 * TRDR does not. Each inner sum falls back to 0 through DMSF_NVLDOUBLE, and the outer SUM
		 * adds the two. History credits of 100 and 50 plus a current 25 give 175.
		 */
		public double getTotalAmtPaid(long acctISN) throws RemoteException {

			StringBuffer strSQL = new StringBuffer(500);
			RowSet rs = null;
			double totalPaidAmt = 0;

			Object[] args = { new Long(acctISN), new Long(acctISN)};

			strSQL.append("SELECT SUM(AMT) TOTALAMOUNTPAID ");
		    strSQL.append("FROM (");
		    strSQL.append("SELECT DMSF_NVLDOUBLE(SUM(A.TXNAMOUNT),0) AMT ");
		    strSQL.append("FROM TXNHISTORY A ");
		    strSQL.append("WHERE SUBSTR(A.TXNINDICATOR,3,2)='CR' ");
		    strSQL.append("AND A.ACCOUNTISN=? ");
		    strSQL.append("UNION ALL ");
		    strSQL.append("SELECT DMSF_NVLDOUBLE(SUM(A.TXNAMOUNT),0) ");
		    strSQL.append("FROM TRANSACTIONS A ");
		    strSQL.append("WHERE SUBSTR(A.TXNINDICATOR,3,2)='CR' ");
		    strSQL.append("AND A.ACCOUNTISN=?");
		    strSQL.append(") A");

		    try {
		    	rs = getDataMgr().getRowSet(strSQL.toString(), args);
				// When hasRows finds nothing, the method returns 0.0. Otherwise the cursor is
				// reset and stepped once to read the single aggregate row.
				if (!hasRows(rs)) return totalPaidAmt;

				rs.beforeFirst();
				rs.next();
				return rs.getDouble("TOTALAMOUNTPAID");
			} catch (SQLException sqle) {
				throw new DMEjbException(new ExCode("error.calculating.total.amt.paid"), sqle);
			}
		}

		/**
		 * Returns false for a null rowset or one whose first() fails, and true otherwise. The
		 * cursor is left on the first row; the count methods below rely on this when they read
		 * column 1 at once, and other callers undo it with beforeFirst.
		 */
		private boolean hasRows(RowSet rowset)
					throws SQLException {
			boolean hasRows = true;

			if (rowset == null || !rowset.first()) {
				hasRows = false;
			}
			return hasRows;
		}
		
    /**
     * The year begin date comes from the branch parameters keyed by the record's bankCode and
     * branchCode, while the match itself uses bank and branch. The date goes to restriction 7 on
     * EnteredDate.
     */
    private void checkDuplicateAdviceNo(BranchRecon target) throws RemoteException {
    	
    	Date yearBeginDate = AppParams.getBranchParam(target.getBankCode(), 
		    				target.getBranchCode()).getYearBeginDate();
    	    	
    	QueryByExample query =
				new QueryByExample();
			BranchRecon example =
				(BranchRecon) query.makeExamplePO(
					branchReconClass == null
						? (branchReconClass = loadClass("dm.persist.trans.BranchRecon"))
						: branchReconClass);

			example.setBank(target.getBank());
			example.setBranch(target.getBranch());
			// The new advice number is compared with existing batch numbers, matching how
			// createBranchRecon stores advice numbers.
			example.setBatchNo(target.getAdviceNo());
			example.setTransferType(target.getTransferType());
			 
			example.setEnteredDate(yearBeginDate);
			query.addRestriction("EnteredDate", 7);
	
			int count = 0;
	
			try {
				count = getDataMgr().getCountRows(query);
			} catch (SQLException sql) {
				throw new DMEjbException(new ExCode("error.occured.getting.count.rows.from.branchrecon"), sql);
			}
	
			// A single match is enough to reject the record with
			// record.already.exist.for.advice.no carrying the advice number.
			if (count > 0) {
				Object[] args = {new Long(target.getAdviceNo())};
				throw new DMEjbException(new ExCode("record.already.exist.for.advice.no", args));
			}    	
    }

		/**
		* This method is to check whether the BranchRecon entered records exists or not.
		* @param brRecon
		* @return
		*/
		private boolean branchReconExists(BranchRecon brRecon)
			throws RemoteException {
			// Returns true when any row matches all seven key fields, and false otherwise. The
			// error message in the catch takes its table name from the example.
			BranchRecon example = null;

			try {
				QueryByExample query = new QueryByExample();
				example =
					(BranchRecon) query.makeExamplePO(
						branchReconClass == null
							? (branchReconClass =
								loadClass("dm.persist.trans.BranchRecon"))
							: branchReconClass);

				example.setBank(brRecon.getBank());
				example.setBranch(brRecon.getBranch());
				example.setEnteredDate(brRecon.getEnteredDate());
				example.setTransactionType(brRecon.getTransactionType());
				example.setBatchNo(brRecon.getBatchNo());
				example.setInwardTransactionNo(brRecon.getInwardTransactionNo());
				example.setSerialNo(brRecon.getSerialNo());

				if (getDataMgr().getCountRows(query) != 0)
					return true;
				else
					return false;


			} catch (SQLException sql) {
				Object[] args = {example.getTableName()};
				throw new DMEjbException(
					new ExCode("error.fetch.table", args),
					sql);
			}

		}

	/**
	 * Five inputs (bank, branch, both dates and the recon branch) plus two output types, INTEGER
	 * then VARCHAR, fill the seven placeholders of DMSP_RECONPROCESS. The method returns the
	 * display message of the resulting SPInfo; a SQLException becomes proc.call.exception without
	 * its cause.
	 */
	private String callReconProcess(BranchRecon reconInfo) throws RemoteException {

		String displayMessage = null;
		IDataMgr dataMgr = getDataMgr();
		SPInfo spInfo = null;

		Object[] params = {	reconInfo.getBank(),
							reconInfo.getBranch(),
							reconInfo.getFromDate(),
							reconInfo.getUpToDate(),
							reconInfo.getReconBranch()};

		int[] outParamTypes = {Types.INTEGER, Types.VARCHAR};

		try {
			spInfo = dataMgr.callProcedure("{call DMSP_RECONPROCESS(?,?,?,?,?,?,?)}", params, outParamTypes);
		} catch (SQLException sql) {
			throw new DMEjbException(new ExCode("proc.call.exception"));
		}

		displayMessage = spInfo.getDisplayMessage();

		return displayMessage;
	}

		/**
		 * Throws branch.other.than.loginbranch when the two codes match ignoring case. The method
		 * declares no checked exception, which shows that DMEjbException is unchecked.
		 */
		private void checkBranchNotLogin(String branch, String loginBranch) {
			if (branch.equalsIgnoreCase(loginBranch)) {
				Object[] args = {branch};
				throw new DMEjbException(new ExCode("branch.other.than.loginbranch", args));
			}
		}

		/**
		 * Returns at most rowLimit of the account's newest entries across TRANSACTIONS and
		 * TxnHistory. Ordering happens in the inner query and ROWNUM is applied outside it, so the
		 * cut keeps the latest rows: with rowLimit 5 and 12 rows, the five most recent come back.
		 */
		public Transaction[] getTransactions(long accountIsn, int rowLimit) 
				throws RemoteException {
		
			RowSet rowset = null;
			try	{

			StringBuffer strSQL = new StringBuffer(250);
			strSQL.append("SELECT ENTEREDDATE,PARTICULARS, TXNINDICATOR,TXNAMOUNT ");
			strSQL.append("FROM ");
			strSQL.append("(SELECT * FROM ");
			strSQL.append("(SELECT * FROM TRANSACTIONS WHERE accountisn=?  ");
			strSQL.append("UNION ALL ");
			strSQL.append("SELECT * FROM TxnHistory WHERE accountisn=?)");
			strSQL.append("ORDER BY EnteredDate DESC , TxnNo DESC) ");
			strSQL.append("WHERE ROWNUM<=?");

			// The three bind values are the ISN twice, once per union half, and rowLimit as an
			// Integer for the ROWNUM bound.
			rowset = getDataMgr().getRowSet(strSQL.toString(), new Object[] {new Long(accountIsn), new Long(accountIsn), new Integer(rowLimit)});
			
			// No rows throws no.recs.in.table without a table argument.
			if(rowset == null || ! rowset.first())
			throw new DMEjbException(new ExCode("no.recs.in.table"));
			rowset.last();
			Transaction[] summary = new Transaction[rowset.getRow()];
			
			rowset.beforeFirst();
			fillTransactions(rowset, summary);
			return summary;

			} catch (SQLException sqle){
			throw new DMEjbException(new ExCode("error.fetch.transaction"), sqle);
			}
		}

		/**
		 * Copies only four columns per row into a new Transaction, so its other fields keep their
		 * defaults. The array passed in is filled in place and also returned.
		 */
		private Transaction[] fillTransactions(RowSet rowset, Transaction[] summary) 
				throws SQLException{

			int i = 0;

			while(rowset.next()) {

			summary[i] = new Transaction();
			summary[i].setEnteredDate(rowset.getDate("ENTEREDDATE"));
			summary[i].setTransactionIndicator(rowset.getString("TXNINDICATOR"));
			summary[i].setTransactionAmount(rowset.getDouble("TXNAMOUNT"));
			summary[i].setParticulars(rowset.getString("PARTICULARS"));

			i++;

			}
			
			return summary;
		}
	
		/**
		 * Returns the row count from insertPO. A failure is rethrown under error.fetch.table with
		 * TRANSFERHISTORY and no cause.
		 */
		public int addTransferHistory(TransferHistory transferHist)
	       	   					   throws RemoteException {

			int rowsAffected = 0;

			try {
				rowsAffected = getDataMgr().insertPO(transferHist);

			} catch (SQLException sql) {
				Object[] args = {"TRANSFERHISTORY"};
				throw new DMEjbException(
					new ExCode("error.fetch.table", args));
			}

			return rowsAffected;
		}

	/**
	 * Method that finds out count of transactions for a given trasactionIndicator
	 *	for a given period - fromDate and upToDate
	 *
	 * @ejb.interface-method
	 *
	 * @param acctInfo
	 * @return
	 * @throws RemoteException
	 */

public int countWithdrawlsForPeriod(AccountKey acctInfo, String txnIndicator,
										 Date fromDate, Date upToDate)
								throws RemoteException {

	// Counts TXNHISTORY rows only, for the bank, branch and account ISN with the given indicator.
	// The date restriction 13 receives upToDate first and fromDate second, and upToDate is also
	// set on the example.
	int noOfWithdrawls = 0;

	QueryByExample query =new QueryByExample();

	TxnHistory example = (TxnHistory) query.makeExamplePO(txnHistoryClass==null?(txnHistoryClass=loadClass("dm.persist.trans.TxnHistory")):txnHistoryClass);

	example.setBank(acctInfo.getBank());
	example.setBranch(acctInfo.getBranch());
	example.setAcctIsn(acctInfo.getAcctISN());
	example.setTransactionIndicator(txnIndicator);
	example.setEnteredDate(upToDate);
	query.addRestriction("EnteredDate", 13, new Object[] { upToDate, fromDate });

	try {
		noOfWithdrawls = getDataMgr().getCountRows(query);
	} catch (SQLException sql) {
				Object[] args = {"TXNHISTORY"};
			throw new DMEjbException(new ExCode("error.fetch.table", args));
	}
	return noOfWithdrawls;
}

    /**
     * Reads only RECONACCOUNTISN from the RECONGLPARAMETER row for bank, branch and recon branch.
     * When no row exists it returns -1 rather than throwing, and fetchReconBranchRecons binds that
     * value unchanged.
     */
    private long getReconAccountIsn(BranchRecon target) throws RemoteException {
    		
    		RowSet rowSet =  null;

    		String[] fieldsToFetch = {"RECONACCOUNTISN"};
    		QueryByExample query = null;
    		query = new QueryByExample();
    		query.setSelectFields(fieldsToFetch);

    		ReconGLParameter example = (ReconGLParameter) 
    				query.makeExamplePO(reconGLParameterClass == null 
    						? (reconGLParameterClass = loadClass("dm.persist.trans.ReconGLParameter")) 
    						: reconGLParameterClass);
    		
			example.setBank(target.getBank());
			example.setBranch(target.getBranch());
			example.setReconbranch(target.getReconBranch());
			
			
			ReconGLParameter branchReconGLParam = null;

			try{
				branchReconGLParam = (ReconGLParameter)	getDataMgr().getPO(query);
			} catch (SQLException sql) {
				Object[] args = {"RECONGLPARAMETER"};
				throw new DMEjbException(new ExCode("error.fetch.table", args),	sql);
			}

			if(branchReconGLParam != null)
    	 		return branchReconGLParam.getReconaccountisn();
    	
    	else
    		return -1;
    	

    }
    
    /**
     * Counts rows of the bank and branch carrying this advice number whose entered date passes
     * restriction 7 against the year begin date. A failure is rethrown without its cause.
     */
    private int countBranchReconByAdvice(BranchRecon target) throws RemoteException {
    	
    	//Get start of the year date
	    Date yearBeginDate = AppParams.getBranchParam(target.getBank(), 
				target.getBranch()).getYearBeginDate();
    	
    	int count = 0;	
    	QueryByExample query =
			new QueryByExample();
		BranchRecon example =
			(BranchRecon) query.makeExamplePO(
				branchReconClass == null
					? (branchReconClass = loadClass("dm.persist.trans.BranchRecon"))
					: branchReconClass);
		
		example.setBank(target.getBank());
		example.setBranch(target.getBranch());
		example.setAdviceNo(target.getAdviceNo());
		example.setEnteredDate(yearBeginDate);
		query.addRestriction("EnteredDate", 7);
		// Transfer type O is fixed on the example, so rows of any other transfer type with the
		// same advice number are not counted.
		example.setTransferType("O");
		
		try {
			count = getDataMgr().getCountRows(query);
		} catch (SQLException sql) {
			Object[] args = {"BRANCHRECON"};
			throw new DMEjbException(
				new ExCode("error.fetch.table", args));
		}    	
    	
	    return count;
    }

    /**
     * Calls DMSP_AUTHORISETXN for the given batch on the branch's current day.
     *
     * @ejb.interface-method
     *
     * @throws RemoteException
     */

public void callProcedureForAuthOrReject(String bankCode,
												String branchCode,
												String loginId,
												String userType,
												long batchNo,
												String txnType,
												boolean flag) throws RemoteException{

		// The date passed is the branch's current day from AppParams, not a value from the caller.
		// Eight inputs, with flag sent as Y or N, plus INTEGER and VARCHAR outputs fill the ten
		// placeholders of DMSP_AUTHORISETXN. Note that userType is placed before loginId.
		Date currDate = AppParams.getBranchParam(bankCode, branchCode).getCurrentDay();

		Object[] params = { bankCode,
							branchCode,
							currDate,
							userType,
							loginId,
							new Long(batchNo),
							txnType,
							flag ? "Y" : "N"};

		int[] outParamTypes = {Types.INTEGER, Types.VARCHAR};

		try {
			getDataMgr().callProcedure("{call DMSP_AUTHORISETXN(?,?,?,?,?,?,?,?,?,?)}", params, outParamTypes);
		} catch (SQLException sqle) {
			Object[] args = {"DMSP_AUTHORISETXN"};
			throw new DMEjbException(new ExCode("proc.call.exception", args), sqle);
		}
	}

	/**
	 * Looks up the home through a new EJBHomeCache, using the address, port and name from
	 * DMServers, and creates a fresh account manager on every call. CreateException becomes
	 * DMRuntimeException with no.main.ctrl.
	 */
	private IAccountMgr getAccountMgr() throws RemoteException {
    		IAccountMgr mc = null;

    		try {
    			IAccountMgrHome home = (IAccountMgrHome)new EJBHomeCache().getHome(
                "dm.bean.accounts.IAccountMgrHome",
                "IAccountMgr",
                DMServers.SERVERIP,
                DMServers.PORTNO,
                DMServers.SERVERNAME);
    			mc = home.create();
    		} catch (CreateException ce) {
    			throw new DMRuntimeException(new ExCode("no.main.ctrl"));
    		}
    	return mc;
    }
    
    /**
     * Checks whether transfer history exists for the account, optionally
     * restricted to a transfer indicator.
     *
     * @ejb.interface-method
     *
     * @param accountKey
     * @param transferIndicator
     * @return 
     * @throws RemoteException
     */

    public boolean isTransferHistoryExist(AccountKey accountKey,
    										String transferIndicator )
     								   throws RemoteException {
 
        // Counts TRANSFERHISTORY rows for bank, branch and account ISN; any count above zero gives
        // true. When transferIndicator is null, only those three fields are set on the example.
        boolean exists = false;

      	QueryByExample query =
    									new QueryByExample();
    	TransferHistory example =
			(TransferHistory) query.makeExamplePO(
				transferHistoryClass == null
					? (transferHistoryClass = loadClass("dm.persist.trans.TransferHistory"))
					: transferHistoryClass);

        example.setBank(accountKey.getBank());
        example.setBranch(accountKey.getBranch());
        example.setAcctIsn(accountKey.getAcctISN());
        if(transferIndicator != null)
        example.setTransferIndicator(transferIndicator);

        int result = 0;

        try {
		    result = getDataMgr().getCountRows(query);
	    } catch (SQLException sql) {
	    	Object[] args = {"TRANSFERHISTORY"};
		    throw new DMEjbException(new ExCode("error.fetch.table", args), sql);
	    }

        if (result != 0) {
            exists = true;
        }
       

        return exists;
    }

    
     /**
     * Sums the transaction amounts of an account for the given indicator and date.
     *
     * @ejb.interface-method
     *
     * @param bank
     * @param branch
     * @param transactionIndicator
     * @param accountIsn
     * @param enteredDate
     * @return 
     * @throws RemoteException
     */
	   public double getTotalTxnAmountForCredit(String bank, String branch, 
	    		String transactionIndicator, long accountIsn, Date enteredDate) 
	    							throws RemoteException {
	 
	        // The database computes SUM(TXNAMOUNT) and aliases it back to TXNAMOUNT, so the total
	        // arrives in the transactionAmount field of the single object getPO returns.
	        Transaction res = null;
	        Transaction example = new Transaction();

	      	QueryByExample query =
	    									new QueryByExample();
	    	example =
				(Transaction) query.makeExamplePO(
					transactionClass == null
						? (transactionClass = loadClass("dm.persist.trans.Transaction"))
						: transactionClass);
            double total = 0;
	        example.setBank(bank);
	        example.setBranch(branch);
	        example.setAcctIsn(accountIsn);
	        example.setTransactionIndicator(transactionIndicator);
	        // The indicator gets restriction 5, as in the history fetches. Bank, branch, ISN and
	        // entered date are plain example values.
	        query.addRestriction("TransactionIndicator", 5);
	        example.setEnteredDate(enteredDate);
	        
	        //fetch reqd fields
	        String selectFields[] = 
	        						{ "SUM(TXNAMOUNT) as TXNAMOUNT"
	      					      	};

	        query.setSelectFields(selectFields);
	        
	    	try {
	    			res = (Transaction)getDataMgr().getPO(query);
	    	} catch (SQLException sql) {
	    			Object[] args = {"TRANSACTIONS"};
	    			throw new DMEjbException(new ExCode("error.fetch.table", args), sql);
	    		}
	    	
            // When no object is returned, the total is 0.
            if(res != null) {
            	total = res.getTransactionAmount();
            	return total;
        	}

	        return 0;
	    }
    
	/**
	 * Fetches the branch recon records of a batch with their particulars and
	 * recon branch names.
	 *
	 * @ejb.interface-method
	 *
	 * @param brReconInfo
	 * @return
	 * @throws RemoteException
	 */
	public  BranchRecon[] fetchBranchReconInfo(BranchRecon brReconInfo) throws RemoteException {
		 
		// Joins each batch row to STDPARTICULARS on TRANSCODE for its particulars, and to
		// BRANCHMASTER on the zero-padded recon branch code, so code 7 meets branch 0007. Inner
		// joins drop rows that have no match in either table.
		RowSet rowSet = null;
		BranchRecon[] brRecon = null;
		    	
		String strQuery = "SELECT A.*, B.PARTICULARS, BR.BRANCHNAME BRANCHNAME FROM BRANCHRECON A, STDPARTICULARS B, BRANCHMASTER BR WHERE A.BANK = ? AND A.BRANCH = ? AND A.BATCHNO = ? AND A.TXNTYPE = ? AND A.ENTEREDDATE = ? AND A.TRANSCODE = B.TRANSCODE AND BR.BANK=A.BANK AND LPAD(A.RECONBRCODE,4,'0')=BR.BRANCH" ;
		Object[] args = {
		brReconInfo.getBank(),
		brReconInfo.getBranch(),
		new Long(brReconInfo.getBatchNo()),
		brReconInfo.getTransactionType(),
		brReconInfo.getEnteredDate()
		};
	    	
		try {
			rowSet = getDataMgr().getRowSet(strQuery, args);
			int rowCount = 0;
			rowSet.last();
			rowCount = rowSet.getRow();
			// With zero rows the array is never created and the loop does not run, so the method
			// returns null rather than an empty array.
			if(rowCount > 0)
			brRecon = new BranchRecon[rowCount];
			rowSet.beforeFirst();
			int i = 0;
			while(rowSet.next()) {
			brRecon[i] = new BranchRecon(rowSet);
			brRecon[i].setParticulars(rowSet.getString("PARTICULARS"));
			brRecon[i].setReconBranchDesc(rowSet.getString("BRANCHNAME"));
			i++;
			}
			rowSet.close();
		}catch (SQLException sq) {
			Object[] arg = {"BRANCHRECON".concat(" , ").concat("STDPARTICULARS")};
			throw new DMEjbException(new ExCode("error.fetch.table", arg), sq);
		}
			
		return brRecon;
	}

/**
 * This method deletes the remote transaction link records matching the given one
 *	
 * @ejb.interface-method
 *
 * @param RemoteTxnLink
 * @throws RemoteException
 */
	
	public void deleteRemoteTxnLink(RemoteTxnLink remoteTxnLink) throws RemoteException{


	   	  	// Deletes every REMOTETXNLINK row matching bank, remote transaction id and transaction
	   	  	// date. Other fields of the argument are not used.
	   	  	QueryByExample query =
		  	new QueryByExample();
			RemoteTxnLink example =
		  	(RemoteTxnLink) query.makeExamplePO(
				 remoteTxnLinkClass == null
				  ? (remoteTxnLinkClass = loadClass("dm.persist.common.RemoteTxnLink"))
				  : remoteTxnLinkClass);

		   	example.setBank(remoteTxnLink.getBank());
		   	example.setRemoteTransactionId(remoteTxnLink.getRemoteTransactionId());
		   	example.setTransactionDate(remoteTxnLink.getTransactionDate());
		   	try {
		    	 	getDataMgr().deletePO(query);
		   	}catch (SQLException sql) {
		    	 	Object[] args = {"REMOTETXNLINK"};
		    	 	throw new DMEjbException(new ExCode("error.del.table", args), sql);
		   	}

	} 

/**
 * This method sets the status of the matching remote transaction link to 'A'
 *	
 * @ejb.interface-method
 *
 * @param RemoteTxnLink
 * @throws RemoteException
 */
		
	public void updateRemoteTxnLink(RemoteTxnLink remoteTxnLink) throws RemoteException{


   	  	// The argument's current status is part of the match, so only rows still in that status
   	  	// change. Those rows get status A, together with the officer id and source batch number
   	  	// from the argument.
   	  	QueryByExample query =
	  	new QueryByExample();
		RemoteTxnLink example =
	  	(RemoteTxnLink) query.makeExamplePO(
			 remoteTxnLinkClass == null
			  ? (remoteTxnLinkClass = loadClass("dm.persist.common.RemoteTxnLink"))
			  : remoteTxnLinkClass);

		 example.setBank(remoteTxnLink.getBank());
		 example.setRemoteTransactionId(remoteTxnLink.getRemoteTransactionId());
		 example.setStatus(remoteTxnLink.getStatus());
		 example.setTransactionDate(remoteTxnLink.getTransactionDate());
		 
		 // Bank is copied into the new values as well. Since bank is also matched, the matched
		 // rows keep the same bank.
		 RemoteTxnLink res = new RemoteTxnLink();
		 res.initPrimitivesAsNull();
		 
		 res.setBank(remoteTxnLink.getBank());
		 res.setStatus("A");
		 res.setOfficerId(remoteTxnLink.getOfficerId());
		 res.setSourceBatchNo(remoteTxnLink.getSourceBatchNo());
		   	try {
		    	 	getDataMgr().updatePO(res,query);
		   	}catch (SQLException sql) {
		    	 	Object[] args = {"REMOTETXNLINK"};
		    	 	throw new DMEjbException(new ExCode("error.upd.table", args), sql);
		   	}
		   	
	}


	/**
	 * Deletes the arrear calc history records of an account for the given
	 * transaction date, batch and transaction type.
	 * 
	 * @ejb.interface-method
	 * 
	 * @throws RemoteException
	 * @throws DMEjbException
	 */
	public void deleteArrearsCalcHistory(long acctIsn, Date transDate, long batchNo, String txnType)
		throws RemoteException {
		
		// Removes the rows for the account ISN, transaction date, batch and type; failures report
		// ARREARSCALCHIST.
		QueryByExample query =
			new QueryByExample();
		ArrearsCalcHistory example =
			(ArrearsCalcHistory) query.makeExamplePO(
				arrearsCalcHistoryClass == null
					? (arrearsCalcHistoryClass = loadClass("dm.persist.trans.ArrearsCalcHistory"))
					: arrearsCalcHistoryClass);

		example.setAcctIsn(acctIsn);
		example.setTransactionDate(transDate);
		example.setBatchNo(batchNo);
		example.setTransactionType(txnType);
		
		try {
			getDataMgr().deletePO(query);
		} catch (SQLException sql) {
			Object[] args = {"ARREARSCALCHIST"};
			throw new DMEjbException(
				new ExCode("error.del.table", args),
				sql);
		}
	}


	/**
	 * Fetch Transactions for a particular Account
	 *
	 * @ejb.interface-method
	 *
	 * @param AcctISN of the account for which Transactions is to be
	 *     fetched
	 * @exception RemoteException on error.
	 */

	public Transaction[] fetchTransactionList(String bank, String branch, 
					long acctISN, Date enteredDate) throws RemoteException {
	
		// Only the columns mapped to TransactionIndicator and LocalCurrencyEquivalent are
		// selected. The returned objects therefore carry just those two values for each of the
		// account's rows on the entered date.
		Transaction[] txnArray = null;
		
		QueryByExample query = new QueryByExample();
		Transaction example =
		(Transaction)	query.makeExamplePO(transactionClass == null
									? (transactionClass = loadClass("dm.persist.trans.Transaction"))
									: transactionClass);
	
		example.setBank(bank);
		example.setBranch(branch);
		example.setAcctIsn(acctISN);
		example.setEnteredDate(enteredDate);
		
		String[] fieldsToFetch =
		{
			example.getDbColumnFor("TransactionIndicator"),
			example.getDbColumnFor("LocalCurrencyEquivalent")
		};

		query.setSelectFields(fieldsToFetch);		
	
		try	{
			txnArray = (Transaction[]) getDataMgr().getPOList(query);
		} catch(SQLException se) {
			Object[] args = { "TRANSACTIONS" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
		return txnArray;
	}


	/**
	 * Method to delete records from TempXfrTxn table for a closed account
	 *
	 * @ejb.interface-method
	 *
	 * @param accountKey
	 * @return
	 * @throws RemoteException
	 */
		public int deleteTempXfrTxn(AccountKey accountKey) throws RemoteException {

		// Matches on the closed-account fields (bank, branch and ISN) and returns the number of
		// rows deletePO reports as removed.
		QueryByExample query =
		new QueryByExample();
		TempXfrTxn example =
		(TempXfrTxn) query.makeExamplePO(
			 tempXfrTxnClass == null
			  ? (tempXfrTxnClass = loadClass("dm.persist.trans.TempXfrTxn"))
			  : tempXfrTxnClass);

		int recDeleted = 0;

		example.setClosedBank(accountKey.getBank());
		example.setClosedBranch(accountKey.getBranch());
		example.setClosedAcctIsn(accountKey.getAcctISN());
		try {
			recDeleted = getDataMgr().deletePO(query);
		}catch (SQLException sql) {
			Object[] args = {"TEMPXFRTXN"};
			throw new DMEjbException(new ExCode("error.del.table", args), sql);
		}
		return recDeleted;
		}

	/**
	 * Method to can Enter Reconcilation details
	 *
	 * @ejb.interface-method
	 *
	 * @param bank
	 * @param branch
	 * @param acctIsn
	 * @return
	 * @throws RemoteException
	 * @throws DMEjbException
	 */

	public boolean canEnterReconcilationDetailsForTransfer(String bank, String branch, long acctIsn) 		
		throws RemoteException {
		
    	// Returns true exactly when RECONGLPARAMETER has a row with this bank, branch and recon
    	// account ISN. A missing row gives false instead of an exception, unlike
    	// checkReconGLParameter, which also ignores branch.
    	QueryByExample query = new QueryByExample();
 	   	ReconGLParameter example = (ReconGLParameter) 
				query.makeExamplePO(reconGLParameterClass == null 
					? (reconGLParameterClass = loadClass("dm.persist.trans.ReconGLParameter")) 
					: reconGLParameterClass);
 	   	example.setBank(bank);
		example.setBranch(branch);
 	   	example.setReconaccountisn(acctIsn);
		
		int count = 0;
		
		
		try	{
			count = getDataMgr().getCountRows(query);
		} catch (SQLException sql) {
			Object[] args = {"RECONGLPARAMETER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sql);
		}
	
		if(count == 0)
			return false;
	
		return true;
	}


	/**
	 * Method to validateReconcillationInputs of accountEntry
	 *
	 * @ejb.interface-method
	 *
	 * @param transCd
	 * @return
	 * @throws RemoteException
	 */

	public boolean validateReconcillationInputs(int transCd, String bank, String branch)
		 throws RemoteException {

		 // The method either returns true or throws, because isValid never changes. The transfer
		 // code is always checked; the recon branch check is skipped when branch is 0000, ignoring
		 // case.
		 boolean isValid = true;
		 
		 //check whether trans Code is valid or not
		 checkTransferCode(transCd);

		 if (!branch.equalsIgnoreCase("0000")) {
			//check whether Recon Branch Exists or not
			checkReconBranchExists(bank, branch);
		 }
		     
		 return isValid;
	 }

	/**
	 * Throws invalid.transaction.code, with the code as text, when no STDPARTICULARS row has this
	 * transfer code.
	 */
	private void checkTransferCode(int transCd) throws RemoteException{
			
		QueryByExample query = new QueryByExample();
 	   	StdParticulars example = (StdParticulars) 
 	   		query.makeExamplePO(stdParticularsClass == null 
 	   		? (stdParticularsClass = loadClass("dm.persist.tradefin.StdParticulars"))
 	   		: stdParticularsClass);
				
 	   	int count = 0;
 	   	example.setTransferCode(transCd);
			
 	   	try	{
 	    	count = getDataMgr().getCountRows(query);
 	   	} catch (SQLException sql) {
 	   		Object[] args = {"STDPARTICULARS"};
 	   		throw new DMEjbException(new ExCode("error.fetch.table", args), sql);
 	   	}
		
		if(count == 0)	{
				Object[] classVar = {Integer.toString(transCd)};
				throw new DMEjbException(new ExCode("invalid.transaction.code", classVar));
		}
	}
	
	/**
	 * Uses the same IBRMASTER and BRANCHMASTER join as isValidReconBranch, but takes the branch as
	 * a String and closes the rowset after a successful check.
	 */
	private void checkReconBranchExists(String bank, String branch)
			throws RemoteException {

		RowSet rowset = null;

		try {
			Object[] args = {bank, branch};
			StringBuffer query = new StringBuffer(100);
			query.append("SELECT  A.BRANCH FROM IBRMASTER A, BRANCHMASTER B ");
			query.append("WHERE A.BANK =? AND A.BANK = B.BANK ");
			query.append("AND A.BRANCH = B.BRANCH AND A.BRANCH=?");

			rowset = getDataMgr().getRowSet(query.toString(), args);

			if (!hasRows(rowset)) {
				throw new DMEjbException(
					new ExCode("invalid.recon.branch.code", new Object[] {String.valueOf(branch)}));
			}
			rowset.close();
		} 
		catch (SQLException sql) {
			String table = "BRANCHMASTER".concat(", ").concat("IBRMASTER");
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {table}), sql);
		}

	}	

	/**
	 * This method deletes the branch recon records of the current day for the
	 * given batch. When the indicator is 32 the given number is matched against
	 * the ClgScheduleNo field, otherwise against the inward transaction number.
	 * 
	 * @ejb.interface-method
	 * 
	 * @param indicator
	 * @throws RemoteException
	 * @throws DMEjbException
	 */
	public void deleteBranchReconDetails(String bankCode, String branchCode, int indicator,
		long batchNo, long inwardTxnNo) throws RemoteException {
			
		// The date is the branch's current day from AppParams, so this method never removes rows
		// from earlier days. Transaction type is not a criterion here, unlike in the overload that
		// takes transactionType.
		Date transDate = AppParams.getBranchParam(bankCode, branchCode).getCurrentDay();

		IDataMgr dataMgr = getDataMgr();
		
		QueryByExample query = new QueryByExample();
		BranchRecon obj =
			(BranchRecon) query.makeExamplePO(
					 branchReconClass == null
					  ? (branchReconClass = loadClass("dm.persist.trans.BranchRecon"))
					  : branchReconClass);

		obj.setBank(bankCode);
		obj.setBranch(branchCode);
		obj.setBatchNo(batchNo);
		obj.setEnteredDate(transDate);

		if (indicator == 32)
			obj.setClgScheduleNo(inwardTxnNo);
		else 
			obj.setInwardTransactionNo(inwardTxnNo);
		
		try {
			dataMgr.deletePO(query);
		} catch (SQLException sql) {
			Object[] args = { "BRANCHRECON"};
			throw new DMEjbException(new ExCode("error.del.table", args), sql);
		}
		
	}
	
	
	/**
	 * Inserts the branch recon details held in the ReconInfo for the given batch.
	 * 
	 * @ejb.interface-method
	 * 
	 * @param rcnInfo
	 * @param batchNo
	 * @param inwardTxnNo
	 * @param clearingType
	 * @param clgScheduleNo
	 * @throws RemoteException
	 * @throws DMEjbException
	 */
	public void insertBranchReconDetails(ReconInfo rcnInfo, long batchNo, long inwardTxnNo,
			String clearingType, long clgScheduleNo) throws RemoteException {
			
		// A null ReconInfo or a null recon array ends the call with nothing stored.
		if (rcnInfo == null) return;
			
		BranchRecon[] brRecons = rcnInfo.getBranchRecons();
		if (brRecons == null) return;
			
		for (int i = 0; i < brRecons.length; i++) {
			BranchRecon obj = brRecons[i];

			obj.setBatchNo(batchNo);
			// A positive inwardTxnNo overwrites both the inward transaction number and the serial
			// number of every record. With 0 or less, each record keeps the values it arrived
			// with.
			if (inwardTxnNo > 0)  obj.setInwardTransactionNo(inwardTxnNo);
			obj.setClearingType(clearingType);
			obj.setClgScheduleNo(clgScheduleNo);
			// Every record is stored with status E and with the given clearing type and schedule
			// number.
			obj.setStatus("E");
			if (inwardTxnNo > 0)  obj.setSerialNo(inwardTxnNo);
			
			// For outward records the advice number is replaced through resolveAdviceNo; other
			// records keep their own.
			long adviceNo = 
				resolveAdviceNo(rcnInfo.getBankCode(), rcnInfo.getBranchCode(), 
						obj.getTransferType(), obj.getAdviceNo(), rcnInfo.getOldAdviceNo());
			obj.setAdviceNo(adviceNo);

			brRecons[i] = obj;
		}
		
		try {
			// All records go to the database in one batch insert, after every advice number has
			// been resolved.
			getDataMgr().insertPOBatch(brRecons);
		} catch (SQLException sql) {
			Object[] args = { "BRANCHRECON"};
			throw new DMEjbException(new ExCode("error.ins.table", args), sql);
		}
	}

	/**
	 * For transfer type O the old advice number from the ReconInfo wins. If it is 0 or less, a new
	 * number is drawn from the main manager's A sequence for the bank and branch. This runs per
	 * record, so two outward records with no old number get two different new numbers. Any other
	 * type returns adviceNo unchanged.
	 */
	private long resolveAdviceNo(String bankCode, String branchCode, String transferType, 
		long adviceNo, long oldAdviceNo) throws RemoteException {
	
		if (transferType.equalsIgnoreCase("O")) {
			adviceNo = oldAdviceNo;
			if (adviceNo <= 0)
				adviceNo = getMainMgr().getNextSequenceNumber(
							"A", bankCode, branchCode);
		}
		
		return adviceNo;
	}	
	

	/**
	 * Fetch Branch Recon details from the BRANCHRECON table
	 * depending upon branch code, enteredDate, batchNo and inwardTxnNo
	 *
	 * @ejb.interface-method
	 *
	 * @param BranchRecon
	 * @exception RemoteException on error.
	 */

public BranchRecon fetchBranchReconDetails(String bankCode, String branchCode, 
				long batchNo, long inwardTxnNo) throws RemoteException {
	
			// Looks up a current-day record by batch and IWTXNNO, joined to BRANCHMASTER through
			// the zero-padded recon code and to STDPARTICULARS on TRANSCODE. toBranchRecon returns
			// only the first row, or null when nothing matches.
			BranchRecon brRcn = null;
			Date enteredDate = 
				AppParams.getBranchParam(bankCode, branchCode).getCurrentDay();
	
			RowSet rowSet = null;
			BranchRecon reconDtls = null;
			String strQuery;
			
			try	{
				Object[] args = {bankCode, branchCode, new Long(batchNo), new Long(inwardTxnNo),enteredDate};
				StringBuffer buff = new StringBuffer(255);
				buff.append("SELECT  BR.*,BM.BRANCHNAME,ST.PARTICULARS ");
				buff.append("FROM BRANCHRECON BR, BRANCHMASTER BM, STDPARTICULARS ST ");
				buff.append("WHERE BR.BANK = ? ");
				buff.append(" AND BR.BRANCH = ? ");
				buff.append("AND BR.BATCHNO =? ");
				buff.append("AND BR.IWTXNNO = ? ");
                            buff.append("AND ENTEREDDATE= ? ");
                            buff.append("AND  BM.BANK=BR.BANK AND BM.BRANCH = LPAD(BR.RECONBRCODE,4,'0')");
                            buff.append("AND ST.TRANSCODE=BR.TRANSCODE");
				strQuery = buff.toString();

				rowSet = getDataMgr().getRowSet(strQuery, args);

		    	reconDtls = toBranchRecon(rowSet);
			}catch (SQLException sql) {
				Object[] args = {"BRANCHRECON"};
				throw new DMEjbException(new ExCode("error.del.table", args), sql);
			}

			return reconDtls;
}

/**
 * Returns null for a null or empty rowset. Otherwise it builds a BranchRecon from the first row
 * and adds that row's particulars and recon branch name; any further rows are ignored.
 */
private BranchRecon toBranchRecon(RowSet rowset) {

	BranchRecon brRcn = null;

	try	{
		if (rowset == null || !rowset.first()){
			return null;
		}
		rowset.first();
		brRcn = new BranchRecon(rowset);
		brRcn.setParticulars(rowset.getString("PARTICULARS"));
		brRcn.setReconBranchDesc(rowset.getString("BRANCHNAME"));
		
	} catch (SQLException sql) {
			Object[] args = {"BRANCHRECON"};
			throw new DMEjbException(new ExCode("error.del.table", args), sql);
		}

	return brRcn;
	}

	/**
	 * Save TempXfrTxn records
	 *
	 * @ejb.interface-method
	 *
	 * @param TempXfrTxn[] 
	 * @exception RemoteException on error.
	 */

	public int[] saveTempXfrTxns(TempXfrTxn[] data) throws RemoteException {

		// Returns the array that insertPOBatch reports; a failure becomes error.ins.table for
		// TEMPXFRTXN.
		int[] rowsAffected = null;	    		

		try {
			rowsAffected = getDataMgr().insertPOBatch(data);
		} catch (SQLException sq) {
			Object[] args = { "TEMPXFRTXN" };
			throw new DMEjbException(new ExCode("error.ins.table", args), sq);
		}

		return rowsAffected;
	}	
	/**
	 * This method deletes the branch recon records of the current day for the
	 * given batch, transaction type and inward transaction number.
	 * 
	 * @ejb.interface-method
	 * 
	 * @throws RemoteException
	 * @throws DMEjbException
	 */
	public void deleteBranchReconDetails(String bankCode, String branchCode,
		String transactionType, long batchNo, long inwardTxnNo)
		throws RemoteException {
			
		// This overload matches transaction type and inward transaction number together, always on
		// the branch's current day.
		Date transDate = AppParams.getBranchParam(bankCode, branchCode).getCurrentDay();

		IDataMgr dataMgr = getDataMgr();
		
		QueryByExample query = new QueryByExample();
		BranchRecon obj =
			(BranchRecon) query.makeExamplePO(
					 branchReconClass == null
					  ? (branchReconClass = loadClass("dm.persist.trans.BranchRecon"))
					  : branchReconClass);

		obj.setBank(bankCode);
		obj.setBranch(branchCode);
		obj.setBatchNo(batchNo);
		obj.setTransactionType(transactionType);
		obj.setInwardTransactionNo(inwardTxnNo);
		obj.setEnteredDate(transDate);

		
		try {
			dataMgr.deletePO(query);
		} catch (SQLException sql) {
			Object[] args = { "BRANCHRECON"};
			throw new DMEjbException(new ExCode("error.del.table", args), sql);
		}
		
	}
	/**
	 * Updates the status and officer of the Branch Recon records of a batch.
	 *
	 * @ejb.interface-method
	 *
	 * @param data
	 * @exception RemoteException on error.
	 */

	public void updateBranchReconDetails(BranchRecon data) throws RemoteException {

		// Every row of the batch, identified by bank, branch, batch number, entered date and
		// transaction type, gets the same status and officer id. Serial numbers are not part of
		// the match.
		QueryByExample query =
			new QueryByExample();
		BranchRecon example =
			(BranchRecon) query.makeExamplePO(
				branchReconClass == null
					? (branchReconClass = loadClass("dm.persist.trans.BranchRecon"))
					: branchReconClass);

		example.setBank(data.getBank());
		example.setBranch(data.getBranch());
		example.setBatchNo(data.getBatchNo());
		example.setEnteredDate(data.getEnteredDate());
		example.setTransactionType(data.getTransactionType());

		BranchRecon brRecon = new BranchRecon();
		brRecon.initPrimitivesAsNull();

		//These are the fields that can be modified
		brRecon.setStatus(data.getStatus());
		brRecon.setOfficerId(data.getOfficerId());
		
		try {
			getDataMgr().updatePO(brRecon, query);
		} catch (SQLException sql) {
			Object[] args = {"BRANCHRECON"};
			throw new DMEjbException(new ExCode("error.upd.table", args), sql);
		}
	}


    /**
     * Only rows whose RECONDATE is the branch's current day and whose entered date lies between
     * fromDate and upToDate are returned.
     */
    private BranchRecon[] fetchReconBranchRecons(BranchRecon target) throws RemoteException{
		    BranchRecon[] recons = null;
			RowSet rowSet = null;
			String strQuery = null;
			Object[] args = null;
		   	
		    Date currDate = AppParams.getBranchParam(target.getBank(),
		                                                              target.getBranch()).getCurrentDay();
		    long acctIsn = 0;

			// For one recon branch, the first half of the UNION keeps rows posted to that branch's
			// recon account, the second rows naming that branch. UNION drops rows returned by both
			// halves.
			if(!target.getReconBranch().equalsIgnoreCase("ALL")) {
				// The recon account ISN is looked up first because the first union half filters on
				// it. A -1 from getReconAccountIsn is bound unchanged.
				acctIsn = getReconAccountIsn(target);
				
				// Twelve values, six per union half: bank, branch, both dates, then the ISN or the
				// recon branch, then the current day.
				args = new Object[] {
									target.getBank(),
		                            target.getBranch(),
		                            target.getFromDate(),
		                            target.getUpToDate(),
		                            new Long(acctIsn),
		                            currDate,
		                            target.getBank(),
		                            target.getBranch(),
		                            target.getFromDate(),
		                            target.getUpToDate(),
		                            target.getReconBranch(),
		                            currDate
		                            };
	
				StringBuffer sb = new StringBuffer(300);
				sb.append("SELECT RECONBRCODE, ADVICENO, ENTEREDDATE, TXNAMOUNT, TXNDRCR, RECONSTATUS ");
				sb.append("FROM BRANCHRECON WHERE BANK =  ? AND BRANCH = ? ");
				sb.append(" AND ENTEREDDATE BETWEEN  ? AND ? ");
				sb.append(" AND TXNACCOUNTISN = ? AND RECONDATE =  ? ");
				sb.append("UNION SELECT RECONBRCODE, ADVICENO, ENTEREDDATE, TXNAMOUNT, TXNDRCR, RECONSTATUS ");
				sb.append("FROM BRANCHRECON WHERE BANK =  ? AND BRANCH = ? ");
				sb.append(" AND ENTEREDDATE BETWEEN  ? AND ? AND RECONBRCODE = ? AND RECONDATE =  ?");
	
				strQuery = sb.toString();
			} else {
		
				// For ALL, one query covers every branch of the bank, keeping rows posted to any
				// recon account listed in RECONGLPARAMETER for the bank. BRANCH is added to the
				// columns so each row shows the branch that entered it.
				args = new Object[] {
	                    				target.getBank(),
	                                    target.getFromDate(),
	                                    target.getUpToDate(),
	                                    target.getBank(),
	                                    currDate
	                                    };
	
				strQuery = "SELECT BRANCH ,RECONBRCODE, ADVICENO, ENTEREDDATE, TXNAMOUNT, TXNDRCR, RECONSTATUS FROM BRANCHRECON WHERE BANK = ? AND ENTEREDDATE BETWEEN ? AND ?  AND TXNACCOUNTISN IN(SELECT RECONACCOUNTISN FROM RECONGLPARAMETER WHERE BANK = ?) AND RECONDATE = ?" ;
			}
	    	try {
	    			rowSet = getDataMgr().getRowSet(strQuery, args);
	    		// An empty result returns null rather than an empty array.
	    		if(rowSet == null || ! rowSet.first()) 
					return null;

		   	    rowSet.last();
		   	    recons = new BranchRecon[rowSet.getRow()];
		   	    rowSet.beforeFirst();
		   	    int i = 0;
		   	    while(rowSet.next())
		   	    {
					recons[i] = new BranchRecon(rowSet);
			    	i++;
		   	    }
		   	    rowSet.close();	
			}
	    	catch (SQLException sql) {
	    			Object[] arg = {"BRANCHRECON"};
	    			throw new DMEjbException(
						new ExCode("error.fetch.table", arg), sql);
	    		}

	    return recons;
	}

	/**
	 * Method to call Procedure for Backdated Transactions
	 *
	 * @ejb.interface-method
	 *
	 * @param drAcKey debit account
	 * @param crAcKey credit account
	 */

	public void callProcedureForBankBackDatedTxn(
						AccountKey drAcKey, AccountKey crAcKey, 
						double drAmt, double crAmt, Date valueDate)
						 {

		// Declares no checked exception and catches every Exception from the call, rethrowing
		// proc.failed.with.reason with the cause. The thirteen inputs come mostly from the debit
		// key (bank, branch, branch current date, account identity and user code), plus the value
		// date, both amounts and the credit module, scheme and account number. With two outputs
		// they fill fifteen placeholders.
		SPInfo spInfo 			= null;
		Object[] funcInput 		= new Object[13];
		int[] outParamTypes 	= {Types.INTEGER, Types.VARCHAR};	
		
		funcInput[0] 	= drAcKey.getBank();
		funcInput[1] 	= drAcKey.getBranch();
		funcInput[2] 	= valueDate;
		funcInput[3]	= drAcKey.getBranchCurrDate();
		funcInput[4] 	= drAcKey.getModule();
		funcInput[5] 	= drAcKey.getScheme();
		funcInput[6] 	= drAcKey.getAcctNo();
		funcInput[7] 	= new Double(drAmt);
		funcInput[8] 	= new Double(crAmt);
		funcInput[9] 	= crAcKey.getModule();
		funcInput[10] 	= crAcKey.getScheme();
		funcInput[11] 	= crAcKey.getAcctNo();
		funcInput[12] 	= drAcKey.getUserCode();

	 	try {
			spInfo = 
				getDataMgr().callProcedure("{call DMSP_Insertbcktrans(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", funcInput, outParamTypes);
		} catch (Exception sql) {
			// The reason shown is the display message when a result object exists, and otherwise
			// the exception's own message.
			Object[] arguments = { spInfo != null ? spInfo.getDisplayMessage() : sql.getMessage()};
			throw new DMEjbException(new ExCode("proc.failed.with.reason", arguments), sql);
		}		
	}

/**
 * @ejb.interface-method
 * 
 * @return
 * @throws RemoteException
 * @throws DMEjbException
 */						
public int countBranchRecon(String bank, String branch, 
		Date enteredDate, String transactionType, long batchNo) throws RemoteException {
		
		// Counts the rows of one batch by bank, branch, entered date, type and batch number.
		QueryByExample query =	new QueryByExample();
		BranchRecon eg = (BranchRecon)query.makeExamplePO(
							branchReconClass == null
								? (branchReconClass = loadClass("dm.persist.trans.BranchRecon"))
								: branchReconClass);
		int count = 0;
		
		eg.setBank(bank);
		eg.setBranch(branch);
		eg.setEnteredDate(enteredDate);
		eg.setTransactionType(transactionType);
		eg.setBatchNo(batchNo);

		try {
			count = getDataMgr().getCountRows(query);
		} catch (SQLException sql) {
			Object[] args = {"BRANCHRECON"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sql);
		}
		
		return count;
	}
	
/**
 * Fetches the standard particulars for a transfer code.
 * 
 * @ejb.interface-method
 * 
 * @param transCode
 * @return
 * @throws RemoteException
 * @throws DMEjbException
 */
	public StdParticulars fetchStdParticulars(int transCode)																								
		throws RemoteException {
		
		// Returns the STDPARTICULARS row that getPO gives for the transfer code, or null when it
		// gives none.
		StdParticulars res = null;		
		QueryByExample query = new QueryByExample();
	
		
		StdParticulars example = 
			(StdParticulars) query.makeExamplePO(	
			stdParticularsClass == null 
				? (stdParticularsClass = loadClass("dm.persist.tradefin.StdParticulars"))
				: stdParticularsClass);

		example.setTransferCode(transCode);
		
		try {
			res = (StdParticulars) getDataMgr().getPO(query);
		} catch (SQLException sql) {
			Object[] args = {"STDPARTICULARS"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sql);
		}
		
		return res;
	}
	
	
/**
 * This method updates the transfer and schedule details of the branch recon
 * record with the given primary key.
 * 
 * @ejb.interface-method
 * 
 * @param drBReconObj
 * @throws RemoteException
 * @throws DMEjbException
 */
	public void updateBranchReconInfo(BranchRecon drBReconObj)
		throws RemoteException {
			
		// Matches a single row through six key fields, including the serial number. It rewrites
		// five fields: transfer code, transfer type, record-on branch code, schedule date and
		// schedule type.
		QueryByExample query =
			new QueryByExample();
		BranchRecon example =
			(BranchRecon) query.makeExamplePO(
				branchReconClass == null
					? (branchReconClass = loadClass("dm.persist.trans.BranchRecon"))
					: branchReconClass);

		//primary key fields
		example.setBank(drBReconObj.getBank());
		example.setBranch(drBReconObj.getBranch());
		example.setBatchNo(drBReconObj.getBatchNo());
		example.setEnteredDate(drBReconObj.getEnteredDate());
		example.setTransactionType(drBReconObj.getTransactionType());
		example.setSerialNo(drBReconObj.getSerialNo());

		BranchRecon brRecon = new BranchRecon();
		brRecon.initPrimitivesAsNull();

		//These are the fields that can be modified
		brRecon.setTransferCode(drBReconObj.getTransferCode());
		brRecon.setTransferType(drBReconObj.getTransferType());
		brRecon.setRecordOnBranchCode(drBReconObj.getRecordOnBranchCode());
		brRecon.setScheduleDate(drBReconObj.getScheduleDate());
		brRecon.setScheduleType(drBReconObj.getScheduleType());
		
		try {
			getDataMgr().updatePO(brRecon, query);
		} catch (SQLException sql) {
			Object[] args = {"BRANCHRECON"};
			throw new DMEjbException(new ExCode("error.upd.table", args), sql);
		}
	}

	/**
	 * When the branch parameters do not allow the creator to be the authoriser, equal ids
	 * (ignoring case) throw same.user.cannot.authorise naming the creator. When they allow it,
	 * nothing is checked.
	 */
	public void canCreateAuthSame(String bank, String branch, String creatorId,
			String authorizerId) {
		
		if(!AppParams.getBranchParam(bank, branch).areCreatorAuthoriserSame()
					 && creatorId.equalsIgnoreCase(authorizerId))
			throw new DMEjbException(new ExCode("same.user.cannot.authorise",
						new Object[] {creatorId} ));
	}

	/**
	 * @ejb.interface-method
	 * 
	 * @param gl
	 * @param trfTxn1
	 * @param trfTxn2
	 * @throws RemoteException
	 * @throws DMEjbException
	 */
	public void reconcileAcct(GeneralLedger gl, NominalTransaction trfTxn1, 
							   NominalTransaction trfTxn2)
			 throws RemoteException {
	
	// Fourteen inputs plus two outputs fill the sixteen placeholders of DMSP_NOMINALUPDATE. The
	// inputs are the ledger account identity and balance type, followed by the number, date,
	// indicator and amount of each of the two nominal transactions.
	Object[] args = {gl.getBank(), gl.getBranch(), gl.getModule(),
					 gl.getScheme(), gl.getAcctNo(), 
					 gl.getTypeOfBalance(),
					 new Long(trfTxn1.getTransactionNo()),
					 trfTxn1.getTransactionDate(),	
					 trfTxn1.getTransactionIndicator(),	
					 new Double(trfTxn1.getTransactionAmount()),
					 new Long(trfTxn2.getTransactionNo()),
					 trfTxn2.getTransactionDate(),
					 trfTxn2.getTransactionIndicator(),
					 new Double(trfTxn2.getTransactionAmount())
					 };
	int[] outParamTypes = {Types.INTEGER, Types.VARCHAR};
	
	try {
		getDataMgr().callProcedure("{call DMSP_NOMINALUPDATE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}",args,outParamTypes);
	} catch (SQLException sql) {
		Object[] arg = {"DMSP_NOMINALUPDATE"};
		throw new DMEjbException(new ExCode("proc.call.exception", arg), sql);
	}

	}
		
	/**
	 * @ejb.interface-method
	 * 
	 * @param acctKey
	 * @param txnType
	 * @param batchNo
	 * @param paymentType
	 * @return VoucherHeader
	 * @throws RemoteException
	 * @throws DMEjbException
	 */
		public VoucherHeader fetchVoucherHeader(AccountKey acctKey, 
									   String txnType,
									   long batchNo, 
									   String paymentType)
		
		throws RemoteException {

		// Matches bank, branch, account ISN, transaction type, cash batch number and payment mode.
		// Restriction 10 is added on OfficerId without an officer value being set. The single row
		// from getPO, or null, is returned.
		QueryByExample queryVoucherHeader = new QueryByExample();
		VoucherHeader voucherHeaderExample = 
		(VoucherHeader)	queryVoucherHeader.makeExamplePO(
					  voucherHeaderClass == null
					  ? (voucherHeaderClass = loadClass("dm.persist.trans.VoucherHeader"))
					  : voucherHeaderClass);

		voucherHeaderExample.setBank(acctKey.getBank());
		voucherHeaderExample.setBranch(acctKey.getBranch());
		voucherHeaderExample.setAcctIsn(acctKey.getAcctISN());
		voucherHeaderExample.setTransactionType(txnType);
		voucherHeaderExample.setCashBatchNo(batchNo);
		voucherHeaderExample.setPaymentMode(paymentType);

		queryVoucherHeader.addRestriction("OfficerId", 10);

		VoucherHeader voucherHeader = null;
		
		try	{
			voucherHeader = (VoucherHeader)	

							getDataMgr().getPO(queryVoucherHeader);

		} catch(SQLException se) {
			Object[] args = { "VOUCHERHEADER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}

		return voucherHeader;
	}	

	/**
	 * @ejb.interface-method
	 * 
	 * @param bank
	 * @param branch
	 * @param batchNo
	 * @param batchCreateDate
	 * @return
	 * @throws RemoteException
	 * @throws DMEjbException
	 */
	public BranchRecon[] fetchReconcillationDetails(String bank, String branch, 
						long batchNo, Date batchCreateDate) throws RemoteException{
					
		
		// Pairs each recon row of the batch with its TRANSFERDETAIL line: the recon IWTXNNO must
		// equal the detail SERIALNO, and the detail batch date must equal the recon entered date.
		// Results are ordered by recon serial number, and null is returned when nothing matches.
		StringBuffer strQuery = null;
		BranchRecon[] branchRecon = null;
		RowSet rowset = null;
		Object[] args = {bank, branch, new Long(batchNo), batchCreateDate};
		try {
			strQuery = new StringBuffer(250);
			
			// SERIALNO, ADVICENO and IWTXNNO are selected from the BRANCHRECON table,
			// MODULE, SCHEME, ACCOUNTNO, TXNINDICATOR and TXNAMOUNT from the TRANSFERDETAIL table
			strQuery.append("SELECT TR.MODULE, TR.SCHEME, TR.ACCOUNTNO, ");
			strQuery.append("TR.TXNINDICATOR as TXNINDICATOR,");
			strQuery.append("B.SERIALNO as SERIALNO, B.ADVICENO,");
			strQuery.append("B.IWTXNNO as IWTXNNO, TR.TXNAMOUNT as TXNAMOUNT ");
			strQuery.append("FROM BRANCHRECON B, TRANSFERDETAIL TR ");	
			strQuery.append("WHERE B.BANK=TR.BANK AND B.BRANCH=TR.BRANCH AND B.BATCHNO = TR.BATCHNO ");
			strQuery.append("AND B.IWTXNNO = TR.SERIALNO AND TR.BATCHCREATEDATE = B.ENTEREDDATE AND ");
			strQuery.append("B.BANK = ? AND B.BRANCH = ? ");
			strQuery.append(" AND B.BATCHNO = ? AND  ");
			strQuery.append("TR.BATCHCREATEDATE = ? ");
			strQuery.append("ORDER BY B.SERIALNO");
			
			rowset = getDataMgr().getRowSet(strQuery.toString(), args);
			
			if(rowset == null || ! rowset.first()) return null;
			
			rowset.last();
			branchRecon = new BranchRecon[rowset.getRow()];
			rowset.beforeFirst();
			int index = 0;
			while(rowset.next()) {
				
				// Only eight values are copied into a new BranchRecon; its other fields keep their
				// defaults.
				branchRecon[index] = new BranchRecon();
				branchRecon[index].setSerialNo(rowset.getLong("SERIALNO"));
				branchRecon[index].setInwardTransactionNo(rowset.getLong("IWTXNNO"));
				branchRecon[index].setAdviceNo(rowset.getLong("ADVICENO"));
				branchRecon[index].setTransactionModule(rowset.getString("MODULE"));
				branchRecon[index].setTransactionScheme(rowset.getString("SCHEME"));
				branchRecon[index].setTransactionAcctNo(rowset.getString("ACCOUNTNO"));
				branchRecon[index].setTransactionAmount(rowset.getDouble("TXNAMOUNT"));
				String txnIndicator = rowset.getString("TXNINDICATOR");
				// Indicator TRCR becomes C and every other value becomes D, so both TRDR and CSCR
				// map to D.
				branchRecon[index].setTransactionDrCr(txnIndicator.equals("TRCR") ? "C" : "D");
				index++;
			}
			rowset.close();
		}
		catch(SQLException sql) {
				Object[] arg = {"BRANCHRECON"};
				throw new DMEjbException(new ExCode("error.fetch.table", arg), sql);
		}

		return branchRecon;
	}
	
	/**
	 * @ejb.interface-method
	 * 
	 * @param brecon
	 * @throws RemoteException
	 * @throws DMEjbException
	 */
	public void deleteBranchRecon(BranchRecon brecon) throws RemoteException {
				
		// Deletes by the seven key fields, the same set that branchReconExists checks.
		QueryByExample query = new QueryByExample();
		BranchRecon obj =
			(BranchRecon) query.makeExamplePO(
					 branchReconClass == null
					  ? (branchReconClass = loadClass("dm.persist.trans.BranchRecon"))
					  : branchReconClass);

		obj.setBank(brecon.getBank());
		obj.setBranch(brecon.getBranch());
		obj.setBatchNo(brecon.getBatchNo());
		obj.setEnteredDate(brecon.getEnteredDate());
		obj.setTransactionType(brecon.getTransactionType());
		obj.setInwardTransactionNo(brecon.getInwardTransactionNo());
		obj.setSerialNo(brecon.getSerialNo());
		
		try {
			getDataMgr().deletePO(query);
		} catch (SQLException sql) {
			Object[] args = { "BRANCHRECON"};
			throw new DMEjbException(new ExCode("error.del.table", args), sql);
		}
	}
	
	/**
	 * @ejb.interface-method
	 * 
	 * @param acctKey
	 * @param financialDate
	 * @param batchNo
	 * @param transAmount
	 * @throws RemoteException
	 * @throws DMEjbException
	 */
	public void insertExceptionalTxns(AccountKey acctKey,
									  Date financialDate,
									  long batchNo,
									  double transAmount)	throws RemoteException
	{
		// Looks up, by selecting that column alone, the TransactionNo of the account's transaction
		// in the given batch on the financial date. The exceptional-transaction procedure is
		// called only when a non-zero number is found.
		QueryByExample query = new QueryByExample();

		Transaction txn = (Transaction) query.makeExamplePO(transactionClass == null
											? (transactionClass =
												loadClass("dm.persist.trans.Transaction"))
											: transactionClass);

		//fetch reqd fields
		String[] selectFields = 
								{ txn.getDbColumnFor("TransactionNo")
								};
		query.setSelectFields(selectFields);

		txn.setBank(acctKey.getBank());
		txn.setBranch(acctKey.getBranch());
		txn.setBatchNo(batchNo);
		txn.setEnteredDate(financialDate);
		txn.setAcctIsn(acctKey.getAcctISN());

		long txnNo = 0;

		try {
			txn = (Transaction) getDataMgr().getPO(query);
			// txnNo stays 0 when no row matches, and that skips the procedure call below.
			if(txn != null) 
				txnNo = txn.getTransactionNo();
		} catch (SQLException sql) {
			Object[] arg = {"TRANSACTIONS"};
			throw new DMEjbException(new ExCode("error.fetch.table", arg), sql);
		}

		if(txnNo != 0)
			callCreateExceptionalTxns(acctKey.getAcctISN(), txnNo, financialDate, transAmount);
	}
	
	/**
	 * @param acctIsn
	 * @param txnNo
	 * @param date
	 * @param lcyAmount
	 */
	private void callCreateExceptionalTxns(long acctIsn, long txnNo, Date date, 
								double lcyAmount) 	throws RemoteException {
			
			// Six inputs plus two outputs make the eight placeholders: ISN, transaction number,
			// date, the fixed code 9999, the amount and a fixed 0.0. A failure is rethrown without
			// its cause.
			Object[] args = {new Long(acctIsn), new Long(txnNo), 
							 date, "9999", new Double(lcyAmount), new Double(0.0) };
			int[] outParamTypes= {Types.INTEGER, Types.VARCHAR};
			
			try {
				getDataMgr().callProcedure("{call DMSP_CREATEEXCPTXNS(?,?,?,?,?,?,?,?)}", args, outParamTypes);
			} catch(SQLException se) {
				throw new DMEjbException(new ExCode("proc.call.exception"));
			}
		}	

	/** This method saves transferTransactions details under a new batch number
	*
	* @ejb.interface-method
	*
	* @param TransferTransactions.
	* @return TransferTransactions
	* @throws RemoteException
	*/
		
	public TransferTransactions transferTransactionEntry(TransferTransactions trfTxn)
			throws RemoteException {
		
		// A new batch number from the B sequence is set on trfTxn before the insert. The same
		// object is returned, so the caller learns the number.
		trfTxn.setBatchNo(getMainMgr().getNextSequenceNumber(
							"B", trfTxn.getBank(), trfTxn.getBranch()));
		
		insertTransferTransactions(trfTxn);
		
		return trfTxn;
	}

	private int insertTransferTransactions(TransferTransactions trfTxn) throws RemoteException {
								   
		int rowsAffected = 0;
			
		try {
			rowsAffected = getDataMgr().insertPO(trfTxn);
			
		} catch (SQLException sql) {
			Object[] args = { "TRANSFERTRANSACTIONS" };
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}
		return rowsAffected;
	}	
	
	/** This method updates transferTransactions details of an existing batch
	*
	* @ejb.interface-method
	*
	* @param TransferTransactions.
	* @return TransferTransactions
	* @throws RemoteException
	*/
	
	public TransferTransactions transferTransactionModify(TransferTransactions trfTxn)
			throws RemoteException {
		// If no row exists with this bank, branch, batch date and batch number, throws
		// no.recs.found.for.batch.no with the batch number. Otherwise the row is updated with
		// every field of trfTxn.
		if(!transferTransactionExists(trfTxn.getBank(), trfTxn.getBranch(), 
					trfTxn.getBatchDate(), trfTxn.getBatchNo())) {
			Object[] args = {new Long(trfTxn.getBatchNo())};
			throw new DMEjbException(new ExCode("no.recs.found.for.batch.no", args));
		}
		updateTransferTransactions(trfTxn);
		return trfTxn;
	}

	/**
	 * Returns true when the count of rows matching the four batch keys is above zero.
	 */
	private boolean transferTransactionExists(String bank, String branch, 
			 	Date batchDate, long batchNo) throws RemoteException{
		
		boolean exists = false;
		int motxnCount = 0;
		QueryByExample query = new QueryByExample();
		TransferTransactions example = (TransferTransactions) query.makeExamplePO(
									transferTransactionsClass == null
									? (transferTransactionsClass = loadClass("dm.persist.trans.TransferTransactions"))
									: transferTransactionsClass);
	
		example.setBank(bank);
		example.setBranch(branch);
		example.setBatchDate(batchDate);
		example.setBatchNo(batchNo);;
	
		try {
			motxnCount = getDataMgr().getCountRows(query);
	
		} catch(SQLException se) {
			throw new DMEjbException(new ExCode("error.fetch.transaction"), se);
		}
	
		if(motxnCount > 0) {
			exists = true;
		}
	
		return exists;
	}	
	
	/**
	 * trfTxn itself is the update object, so all of its fields are written to the rows matching
	 * the four batch keys. The row count is returned.
	 */
	private int updateTransferTransactions(TransferTransactions trfTxn) throws RemoteException {
		   								   
		int rowsAffected = 0;
		QueryByExample query = new QueryByExample();
		TransferTransactions example = (TransferTransactions) query.makeExamplePO(
									transferTransactionsClass == null
									? (transferTransactionsClass = loadClass("dm.persist.trans.TransferTransactions"))
									: transferTransactionsClass);
	
		example.setBank(trfTxn.getBank());
		example.setBranch(trfTxn.getBranch());
		example.setBatchDate(trfTxn.getBatchDate());
		example.setBatchNo(trfTxn.getBatchNo());
		
		try {
			rowsAffected = getDataMgr().updatePO(trfTxn,query);
		} catch (SQLException sql) {
			Object[] args = {"REMOTETXNLINK"};
			throw new DMEjbException(new ExCode("error.upd.table", args), sql);
		}
		
		return rowsAffected;
	}
	
	/** This method calls the procedure DMSP_AUTHTRFTXNS for a transfer
	* transactions batch
	*
	* @ejb.interface-method
	*
	* @param TransferTransactions.
	* @param String (Authorize or Reject)
	* @return void 
	* @throws RemoteException
	*/
		
	public void transferTransactionAuthReject(TransferTransactions trfTxn, String authStatus)
			throws RemoteException {
			
		// authStatus goes to the procedure as given. Six inputs and two outputs fill the eight
		// placeholders, and a failure is rethrown without its cause.
		Object[] args = {trfTxn.getBank(),trfTxn.getBranch(),new Long(trfTxn.getBatchNo()),
						 trfTxn.getBatchDate(), trfTxn.getOperatorId(), authStatus
		 				};
		int[] outParamTypes = {Types.INTEGER, Types.VARCHAR};
		
		try {
			getDataMgr().callProcedure("{call DMSP_AUTHTRFTXNS(?,?,?,?,?,?,?,?)}", args, outParamTypes);
		}catch (SQLException sql) {
			throw new DMEjbException(new ExCode("proc.call.exception"));
		}
	}
		
	/** This method fetches the unauthorised batch
	  * from the TRANSFERTRANSACTIONS table for the given status
	  * @ejb.interface-method
	  *
	  * @return TransferTransactions Object
	  * @throws RemoteException
	  */

	public TransferTransactions fetchTrfTransactionBatch(String bank,
															  String branch,
															  String status,
															  Date batchTransDate,
															  long batchNo	)

		throws RemoteException {

		// Only batches with no OFFICERID qualify. The bind values follow the placeholder order:
		// status, batch date, bank, branch, batch number.
		RowSet rowset = null;
		Object[] args = { status, batchTransDate, bank, branch, new Long(batchNo)};
		// GENERALLEDGER and BRANCHMASTER are each joined twice, once for the debit side and once
		// for the credit side. toTransferTransactions reads the aliases DRDESC, CRDESC, DRNAME,
		// CRNAME and PARTI when given null.
		String sql = new StringBuffer("SELECT T.*, G.DESCRIPTION DRDESC, ")
										.append("GL.DESCRIPTION CRDESC, B.BRANCHNAME DRNAME , ")
										.append("C.BRANCHNAME CRNAME, S.PARTICULARS PARTI ")
										.append("FROM TRANSFERTRANSACTIONS T, GENERALLEDGER G, ")
										.append("GENERALLEDGER GL, BRANCHMASTER B, BRANCHMASTER C, STDPARTICULARS S ")
										.append("WHERE T.OFFICERID IS NULL AND T.TXNSTATUS = ? ")
										.append("AND T.BATCHDATE = ? AND T.BANK = ? AND T.BRANCH = ? AND T.BATCHNO=? ")
										.append("AND B.BANK = T.BANK AND B.BRANCH = T.DRBRANCH ")
										.append("AND C.BANK = T.BANK AND C.BRANCH = T.CRBRANCH ")
										.append("AND G.BANK = T.BANK AND G.BRANCH = T.BRANCH AND G.ACCOUNTISN = T.DRACCOUNTISN ")
										.append("AND GL.BANK = T.BANK AND GL.BRANCH = T.BRANCH ")
										.append("AND GL.ACCOUNTISN = T.CRACCOUNTISN AND S.TRANSCODE = T.TRANSCODE")
										.toString();

		try {
			rowset = getDataMgr().getRowSet(sql, args);

			if(rowset == null || !rowset.first()){
				Object[] arg = {"TRANSFERTRANSACTIONS"};
				throw new DMEjbException(new ExCode("no.recs.in.table", arg));
			}

			// Only the first matching row is converted.
			return toTransferTransactions(rowset, null);
		} catch (SQLException sq) {
			Object[] arg = {"TRANSFERTRANSACTIONS"};
			throw new DMEjbException(new ExCode("error.fetch.table", arg), sq);
		}
	}

	/** Fetches the debit side recon account details of a recon branch.
	  * @ejb.interface-method
	  * @param bank
	  * @param branch
	  * @param reconBranch
	  * @return TransferTransactions
	  * @throws RemoteException
	  */

	public TransferTransactions fetchTrfTransactionDebitBranchAccountDetails(String bank,
															  String branch,
															  String reconBranch	)

		throws RemoteException {

		//Fetch the details of recon branch details from reconGlp and general ledger tables
		RowSet rowset = null;

		// Reads the recon account configured for the recon branch, with its ledger description and
		// the recon branch's name, and returns it shaped as the debit side of a transfer. No row
		// throws no.recs.in.table.
		Object[] args = { bank, branch, reconBranch};
		StringBuffer sql = new StringBuffer().append("SELECT R.RECONBRANCH, B.BRANCHNAME, ");
			sql.append(" R.RECONMODULE, R.RECONSCHEME, R.RECONACCOUNTNO, G.DESCRIPTION DESCRIPTION, ");
			sql.append("B.BRANCHNAME DRNAME ");
		    sql.append(" FROM RECONGLPARAMETER R, GENERALLEDGER G, BRANCHMASTER B WHERE R.BANK = ? ");
			sql.append("AND  R.BRANCH =?  AND G.BANK=R.BANK AND G.BRANCH=R.BRANCH AND R.RECONBRANCH=? ");
			sql.append("AND G.MODULE=R.RECONMODULE ");
			sql.append(" AND G.SCHEME=R.RECONSCHEME AND G.ACCOUNTNO=R.RECONACCOUNTNO ");
			sql.append("AND B.BANK=R.BANK  AND B.BRANCH=R.RECONBRANCH");

		try {
			rowset = getDataMgr().getRowSet(sql.toString(), args);

			if(rowset == null || !rowset.first()){
				Object[] arg = {"TRANSFERTRANSACTIONS"};
				throw new DMEjbException(new ExCode("no.recs.in.table", arg));
			}

			return toTransferTransactions(rowset, "D");
		} catch (SQLException sq) {
			Object[] arg = {"TRANSFERTRANSACTIONS"};
			throw new DMEjbException(new ExCode("error.fetch.table", arg), sq);
		}
		}

	/**
	 * Converts the first row only and closes the rowset. A null valueDebit expects the batch
	 * query's aliases and fills both branch names, both ledger names and the particulars. Any
	 * non-null value expects the recon query's columns and fills the debit branch name, module,
	 * scheme, account and ledger name.
	 */
	private TransferTransactions toTransferTransactions(RowSet rowset,
		String valueDebit) throws SQLException {
	TransferTransactions txn = null;
	rowset.first();
	txn = new TransferTransactions(rowset);

    if(valueDebit==null){
	txn.setDebitBranchName(rowset.getString("DRNAME"));
	txn.setCreditBranchName(rowset.getString("CRNAME"));
	txn.setDebitGLAcctName(rowset.getString("DRDESC"));
	txn.setCreditGLAcctName(rowset.getString("CRDESC"));
	txn.setTransCodeDesc(rowset.getString("PARTI"));
    }else{
		txn.setDebitBranchName(rowset.getString("DRNAME"));
		txn.setDebitModule(rowset.getString("RECONMODULE"));
		txn.setDebitScheme(rowset.getString("RECONSCHEME"));
		txn.setDebitAccountNo(rowset.getString("RECONACCOUNTNO"));
		txn.setDebitGLAcctName(rowset.getString("DESCRIPTION"));

	}

	rowset.close();
		return txn;
	}


	/** This method fetches a batch from the TRANSFERTRANSACTIONS table
	  * for the given status and branch transaction date
	  * @ejb.interface-method
	  *
	  * @return TransferTransactions Object
	  * @throws RemoteException
	  */

	public TransferTransactions fetchZPTrfTransactionBatch(String bank, 
															  String branch, 
															  String status, 
															  Date batchTransDate, 
															  long batchNo	)

		throws RemoteException {
			
		// Unlike fetchTrfTransactionBatch, this matches on BranchTransDate rather than BatchDate,
		// has no officer condition and joins no other table. It returns the single row getPO
		// gives, or null.
		TransferTransactions trfTxn = null;

		//Fetch the data from Transfer transaction table

		QueryByExample query = new QueryByExample();
		TransferTransactions example = (TransferTransactions) query.makeExamplePO(										transferTransactionsClass == null
		? (transferTransactionsClass = loadClass("dm.persist.trans.TransferTransactions"))
		: transferTransactionsClass);
		
		example.setBank(bank);
		example.setBranch(branch);
		example.setTransactionStatus(status);
		example.setBranchTransDate(batchTransDate);
		example.setBatchNo(batchNo);

		try {
			trfTxn = (TransferTransactions) getDataMgr().getPO(query);

		} catch (SQLException sq) {
			Object[] arg = {"STDPARTICULARS"};
			throw new DMEjbException(new ExCode("error.fetch.table", arg), sq);
		}

		return trfTxn;
	}
	public BranchRecon[] fetchBranchReconDetail(String bank, 
											  String branch, 
											  String transactionType, 
											  long batchNo,
											  Date enteredDate) 
		throws RemoteException{
		
			// Same shape as fetchBranchReconInfo with separate arguments, but BRANCHMASTER is
			// joined on the record's own BRANCH, so reconBranchDesc receives the entering branch's
			// name. Zero rows give null.
			BranchRecon[] brRcn = null;
			RowSet rowSet = null;
			String strQuery;
			
			strQuery = "SELECT A.*, B.PARTICULARS, BR.BRANCHNAME BRANCHNAME FROM BRANCHRECON A, STDPARTICULARS B, BRANCHMASTER BR WHERE A.BANK = ? AND A.BRANCH = ? AND A.BATCHNO = ? AND A.TXNTYPE = ? AND A.ENTEREDDATE = ? AND A.TRANSCODE = B.TRANSCODE AND BR.BANK=A.BANK AND BR.BRANCH = A.BRANCH "; 
			
			Object[] args = {bank, branch, new Long(batchNo), transactionType, enteredDate};

			try {
				rowSet = getDataMgr().getRowSet(strQuery, args);
				int rowCount = 0;
			    rowSet.last();
			    rowCount = rowSet.getRow();
			    if(rowCount > 0)
					brRcn = new BranchRecon[rowCount];
				rowSet.beforeFirst();
				int i = 0;
				while(rowSet.next()) {
					brRcn[i] = new BranchRecon(rowSet);
					brRcn[i].setParticulars(rowSet.getString("PARTICULARS"));
					brRcn[i].setReconBranchDesc(rowSet.getString("BRANCHNAME"));
					i++;
				}
				rowSet.close();
			} catch (SQLException sq) {
				Object[] arg = {"BRANCHRECON , STDPARTICULARS"};
				throw new DMEjbException(new ExCode("error.fetch.table", arg), sq);
			}
			
			return brRcn;
	}
	/** This method fetches the transactions and transaction history
	  * of a branch for the given type, indicator, amount range and dates
	* @ejb.interface-method
	 * @param trfTxn
	 * @param fromDate
	 * @param toDate
	 * @return Txn Object
	 * @throws DMEjbException
	 */

		public Transaction[] fetchSummaryForTxnAmount(Transaction trfTxn, Date fromDate, Date toDate)  throws RemoteException {
		
		// Lists rows from both tables for the branch, each with the account's NAMELONG. The
		// indicator prefix comes from the transaction type and its suffix from the indicator; the
		// amount must lie in the from/to range and the entered date in the date range.
		Transaction[] txnSummary = null;
		RowSet rowSet = null;
		String strSql = null;
		try {
			// Type C is rewritten to S on the caller's object before binding, because the DECODE
			// maps S, not C, to CS%. T gives TR% and L gives CL%.
			if(trfTxn.getTransactionType().equalsIgnoreCase("C"))
				trfTxn.setTransactionType("S");
			// Sixteen values, eight for each union half in the same order.
			Object[] args = {
					trfTxn.getBank(),
					trfTxn.getBranch(),
					trfTxn.getTransactionType(),
					trfTxn.getTransactionIndicator(),
					new Double(trfTxn.getFromAmount()),
					new Double(trfTxn.getToAmount()),
					fromDate,
					toDate,
					trfTxn.getBank(),
					trfTxn.getBranch(),
					trfTxn.getTransactionType(),
					trfTxn.getTransactionIndicator(),
					new Double(trfTxn.getFromAmount()),
					new Double(trfTxn.getToAmount()),
					fromDate,
					toDate
					

			};	
			
			// Indicator CR gives LIKE %CR, DR gives %DR, and ALL compares the column with itself.
			// So type T with CR keeps only TRCR rows.
			strSql="SELECT * FROM ((SELECT INNER_QRY.* FROM ((SELECT * FROM "
					+ "(SELECT t.*,a.NAMELONG FROM TRANSACTIONS t,ACCOUNTMASTER a "
					+ "WHERE t.BANK =? AND t.BRANCH = ? AND t.ACCOUNTISN=a.ACCOUNTISN  " 
					+ "AND t.TXNINDICATOR LIKE (DECODE(?,'T','TR%','S','CS%','L','CL%')) "
					+ "AND t.TXNINDICATOR LIKE (DECODE(?,'CR','%CR','DR','%DR','ALL',t.TXNINDICATOR)) "
					+ "AND t.TXNAMOUNT BETWEEN ? AND ? AND t.ENTEREDDATE BETWEEN ? AND ? " 
					+ "ORDER BY t.ENTEREDDATE , t.TXNNO ) TXN) "
					+ " UNION ALL(SELECT * FROM (SELECT tx.*,a.NAMELONG FROM TXNHISTORY tx,ACCOUNTMASTER a "  
					+ "WHERE tx.BANK =? AND tx.BRANCH = ? AND tx.ACCOUNTISN=a.ACCOUNTISN "
					+ "AND  tx.TXNINDICATOR LIKE (DECODE(?,'T','TR%','S','CS%','L','CL%')) " 
					+ "AND tx.TXNINDICATOR LIKE (DECODE(?,'CR','%CR','DR','%DR','ALL',tx.TXNINDICATOR)) "
					+ "AND tx.TXNAMOUNT BETWEEN ? AND ? AND tx.ENTEREDDATE BETWEEN ? AND ? "
					+ "ORDER BY  tx.ENTEREDDATE ,tx.TXNNO )TXN )) INNER_QRY))";
			
			rowSet = getDataMgr().getRowSet(strSql,args);
		
		// No match throws no.txn.history.details.found.
		if (!hasRows(rowSet)) {
				throw new DMEjbException(new ExCode("no.txn.history.details.found"));
			}
		txnSummary = toTransactionsWithNames(rowSet);
		}
		catch (SQLException sql) {
			throw new DMEjbException(new ExCode("error.fetching.summery.for.txn.history"), sql);
		}
		return txnSummary;
		}
		/**
		 * Creates one Transaction per row, with the array sized from the last row number, and
		 * closes the rowset afterwards.
		 */
		private Transaction[] toTransactionsWithNames(RowSet rowset)
					throws SQLException {

				Transaction[] txnArray = null;
				int i = 0;

				rowset.last();
				txnArray = new Transaction[rowset.getRow()];

				rowset.beforeFirst();
				while(rowset.next()) {
					txnArray[i] = new Transaction(rowset);
					// Columns 5, 6, 7 are read by position from t.*; NAMELONG, which follows it, by name.
					txnArray[i].setBranch(rowset.getString(5));
					txnArray[i].setModule(rowset.getString(6));
					txnArray[i].setScheme(rowset.getString(7));
					txnArray[i].setAcctName(rowset.getString("NAMELONG"));
					i++;
				}
				rowset.close();

				return txnArray;
			} 
		
		/**
		 * Returns the open rowset from getRowSetWtExpression for the caller to read. Two halves
		 * joined by UNION ALL pick the bank's rows with PROCESSSTATUS A; the first names the debit
		 * account from ACCOUNTMASTER and the second from GENERALLEDGER. The four bind values are
		 * the bank, for R.BANK and BP.BANK in each half.
		 */
		public RowSet generateExcel(String bank, String branch) throws RemoteException {
			try {
				Object[] args = {bank, bank, bank, bank};
				// Each name has its punctuation turned into spaces by REGEXP_REPLACE, then is cut
				// to its first 30 characters and trimmed. Dates are rendered as DD-MM-YYYY text.
				String strQuery = "SELECT H2H.CHANNELIDTNFR, H2H.CORPORATEID, H2H.UPLOADER, H2H.AUTHORIZER1, H2H.AUTHORIZER2, H2H.AUTHORIZER3, H2H.AUTHORIZER4, H2H.AUTHORIZER5, SUBSTR (R.TXTYPE, 1, 1), H2H.PRODUCTID, R.SERIALNO, R.BNFCRYNAME, '', NVL (R.TXNAMOUNT, '0'), R.BENEFADDRESS, '', '', '', '', '', H2H.SPONSOR_BANK_ACCOUNTNO, R.BNFCRYACTYPE, '', TO_CHAR( BP.CURRENTDAY, 'DD-MM-YYYY') CURRENTDAY, '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', TO_CHAR( R.TXNDATE, 'DD-MM-YYYY') TXNDATE, R.IFSC, H2H.SPONSOR_BANK_IFSC, R.BENFEMAILID, '', R.BNFCRYACNO, R.BNFCRYACTYPE, TRIM(SUBSTR(REGEXP_REPLACE(A.NAMELONG, '*[[:punct:]]', ' '),0,30)) NAMELONG, R.DRACCOUNTNO, R.DRMODULE,R.BATCHNO,R.DRBRANCH FROM RTGSNEFTBENIFAC R, ACCOUNTMASTER A, BRANCHPARAMETERS BP, H2HPARAMETERS H2H WHERE R.BANK =? AND R.BRANCH = BP.BRANCH AND R.BRANCH = A.BRANCH AND A.BANK = R.DRBANK AND A.BRANCH = R.DRBRANCH AND A.MODULE = R.DRMODULE AND A.SCHEME = R.DRSCHEME AND A.ACCOUNTNO = R.DRACCOUNTNO AND BP.BANK = ? AND R.PROCESSSTATUS = 'A' UNION ALL SELECT H2H.CHANNELIDTNFR, H2H.CORPORATEID, H2H.UPLOADER, H2H.AUTHORIZER1, H2H.AUTHORIZER2, H2H.AUTHORIZER3, H2H.AUTHORIZER4, H2H.AUTHORIZER5, SUBSTR (R.TXTYPE, 1, 1), H2H.PRODUCTID, R.SERIALNO, R.BNFCRYNAME, '', NVL (R.TXNAMOUNT, '0'), R.BENEFADDRESS, '', '', '', '', '', H2H.SPONSOR_BANK_ACCOUNTNO, R.BNFCRYACTYPE, '', TO_CHAR( BP.CURRENTDAY, 'DD-MM-YYYY') CURRENTDAY, '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', TO_CHAR( R.TXNDATE, 'DD-MM-YYYY') TXNDATE, R.IFSC, H2H.SPONSOR_BANK_IFSC, R.BENFEMAILID, '', R.BNFCRYACNO, R.BNFCRYACTYPE, TRIM(SUBSTR(REGEXP_REPLACE(G.DESCRIPTION, '*[[:punct:]]', ' '),0,30)) NAMELONG, R.DRACCOUNTNO, R.DRMODULE,R.BATCHNO,R.DRBRANCH FROM RTGSNEFTBENIFAC R, GENERALLEDGER G, BRANCHPARAMETERS BP, H2HPARAMETERS H2H WHERE R.BANK =? AND R.BRANCH = BP.BRANCH AND R.BRANCH = G.BRANCH AND G.BANK = R.DRBANK AND G.BRANCH = R.DRBRANCH AND G.MODULE = R.DRMODULE AND G.SCHEME = R.DRSCHEME AND G.ACCOUNTNO = R.DRACCOUNTNO AND BP.BANK = ? AND R.PROCESSSTATUS = 'A'";
				return getDataMgr().getRowSetWtExpression(strQuery, args);
			} catch (SQLException sql) {
				throw new DMEjbException(new ExCode("error.fetching.summery.for.txn.history"), sql);
			}
			} 
		
		/**
		 * Reads H2HPARAMETERS for the bank and branch and stores six trimmed column values under
		 * fixed keys. If several rows match, each overwrites the one before, so the last row read
		 * wins; with no rows the map is empty.
		 */
		public HashMap getH2hParameters(String bank, String branch) throws RemoteException {
			
			RowSet rowSet = null;
			String filePath = "";
			String loginIfsc = "";
			String loginBankName = "";
			String downloadPath = "";
			String neftDownload = "";
			String corporateId = "";
			HashMap h2hObj = new HashMap();
			Object[] args = {bank, branch};
			String sql = "SELECT * FROM H2HPARAMETERS WHERE BANK=? AND BRANCH=?";
			try {
				rowSet = getDataMgr().getRowSet(sql,args);
			} catch (SQLException e1) {
				throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"H2HPARAMETERS"}), e1);
			}
			try {
				while(rowSet.next())
				{
					 filePath = rowSet.getString("FILEPATH");
					 loginIfsc = rowSet.getString("LOGIN_IFSC");
					 loginBankName = rowSet.getString("LOGIN_BANK_NAME");
					 downloadPath =  rowSet.getString("DOWNLOAD_PATH");
					 neftDownload =  rowSet.getString("NEFTDOWNLOAD");
					 corporateId =  rowSet.getString("CORPORATEID");
					 
					 // Each value is trimmed, so every one of these columns must be non-null for a
					 // row to be read.
					 filePath=filePath.trim();
					 loginIfsc=loginIfsc.trim();
					 loginBankName=loginBankName.trim();
					 downloadPath=downloadPath.trim();
					 neftDownload=neftDownload.trim();
					 corporateId=corporateId.trim();
					 
					 h2hObj.put("filePath", filePath);
					 h2hObj.put("loginIFSC", loginIfsc);
					 h2hObj.put("BankName", loginBankName);
					 h2hObj.put("DOWNLOAD_PATH", downloadPath);
					 h2hObj.put("NEFTDOWNLOAD", neftDownload);
					 h2hObj.put("corporateId", corporateId);
				}
			} catch (SQLException e) {
				throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"H2HPARAMETERS"}), e);
			}
			
			
		return h2hObj;
		}
		/**
		 * currDate is compared with the text of a java.sql.Date, which is in yyyy-mm-dd form, so
		 * it must be given that way. Only when both ends of the range equal the current day is
		 * TRANSACTIONS counted alone; any other range also counts TXNHISTORY.
		 */
		public int fetchTxnAmountCount(Transaction trfTxn, Date fromDate, Date toDate, String currDate)  throws RemoteException {

			
		int count=0;
		if((currDate.equalsIgnoreCase(fromDate+"")) && (currDate.equalsIgnoreCase(toDate+""))){
		count=countTxnAmountInTransactions(trfTxn, fromDate, toDate,currDate);
		}else{
		count=countTxnAmountAcrossTables(trfTxn, fromDate, toDate,currDate);
		}
		return count;
		}
		/**
		 * Maps the indicator to a full code before querying and writes it back onto trfTxn. DR or
		 * CR become CSDR/CSCR for type C, CLDR/CLCR for L, and TRDR/TRCR for any other type. After
		 * one call the object holds the mapped code, which no longer equals DR or CR, so a later
		 * call with the same object takes the both-sides branch.
		 */
		private int countTxnAmountAcrossTables(Transaction trfTxn, Date fromDate, Date toDate, String currDate)  throws RemoteException {
		int count = 0;
		RowSet rowSet = null;
		
		try {
		
		if((trfTxn.getTransactionIndicator().equalsIgnoreCase("DR"))||(trfTxn.getTransactionIndicator().equalsIgnoreCase("CR")))
		{
		if(trfTxn.getTransactionType().equalsIgnoreCase("C")){
		if(trfTxn.getTransactionIndicator().equalsIgnoreCase("DR"))
		trfTxn.setTransactionIndicator("CSDR");
		else
		trfTxn.setTransactionIndicator("CSCR");
		}else if(trfTxn.getTransactionType().equalsIgnoreCase("L"))
		{
		if(trfTxn.getTransactionIndicator().equalsIgnoreCase("DR"))
		trfTxn.setTransactionIndicator("CLDR");
		else
		trfTxn.setTransactionIndicator("CLCR");
		}
		else{
		if(trfTxn.getTransactionIndicator().equalsIgnoreCase("DR"))
		trfTxn.setTransactionIndicator("TRDR");
		else
		trfTxn.setTransactionIndicator("TRCR");
		}
		
		Object[] args = {
		trfTxn.getBranch(),
		trfTxn.getTransactionIndicator(),
		new Double(trfTxn.getFromAmount()),
		new Double(trfTxn.getToAmount()),
		fromDate,
		toDate,
		trfTxn.getBranch(),
		trfTxn.getTransactionIndicator(),
		new Double(trfTxn.getFromAmount()),
		new Double(trfTxn.getToAmount()),
		fromDate,
		toDate};
		
		// Twelve values, six per half. UNION, not UNION ALL, so a row that appears identically in
		// both tables is counted once. The outer joins keep rows that have no account match.
		String exp1="SELECT   COUNT(*)   FROM (SELECT *  FROM transactions  WHERE branch = ?   AND module NOT IN (SELECT module  FROM moduletypes WHERE producttype = 'OT') AND txnindicator = ? AND txnamount BETWEEN ? AND ?  AND entereddate BETWEEN ? AND ?  UNION  SELECT * FROM txnhistory  WHERE branch = ?  AND module NOT IN (SELECT module  FROM moduletypes  WHERE producttype = 'OT')AND txnindicator = ? AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ?) txn, accountmaster a WHERE a.bank(+) = txn.bank AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC";
		String exp2="SELECT   COUNT(*)  FROM (SELECT * FROM transactions  WHERE branch = ? AND module IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE='OT')AND txnindicator = ? AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ? UNION SELECT * FROM txnhistory WHERE branch = ? AND module IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE='OT')AND txnindicator = ? AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ?) txn, GENERALLEDGER a WHERE a.bank(+) = txn.bank AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC";
		// fromRecords AM counts rows of modules outside product type OT, joined to ACCOUNTMASTER.
		// Any other value counts OT modules, joined to GENERALLEDGER.
		if(trfTxn.getFromRecords().equalsIgnoreCase("AM"))		 
		rowSet = getDataMgr().getRowSet(exp1,args);
		else
		rowSet = getDataMgr().getRowSet(exp2,args);
		}else{
		// any other indicator counts both the debit and the credit transactions of the type
		String creditIndicator;
		// The credit code is bound before the debit code, which IN does not care about. Type L,
		// for example, binds CLCR then CLDR, giving fourteen values in all.
		if(trfTxn.getTransactionType().equalsIgnoreCase("C")){
		trfTxn.setTransactionIndicator("CSDR");
		creditIndicator = "CSCR";
		}else if(trfTxn.getTransactionType().equalsIgnoreCase("L"))
		{
		trfTxn.setTransactionIndicator("CLDR");
		creditIndicator = "CLCR";
		}
		else{
		trfTxn.setTransactionIndicator("TRDR");
		creditIndicator = "TRCR";
		}
		
		Object[] args = {
		trfTxn.getBranch(),
		creditIndicator,
		trfTxn.getTransactionIndicator(),
		new Double(trfTxn.getFromAmount()),
		new Double(trfTxn.getToAmount()),
		fromDate,
		toDate,
		trfTxn.getBranch(),
		creditIndicator,
		trfTxn.getTransactionIndicator(),
		new Double(trfTxn.getFromAmount()),
		new Double(trfTxn.getToAmount()),
		fromDate,
		toDate};
		
		String exp1="SELECT   COUNT(*)   FROM (SELECT *  FROM transactions  WHERE branch = ?   AND module NOT IN (SELECT module  FROM moduletypes WHERE producttype = 'OT')AND txnindicator IN (?,?) AND txnamount BETWEEN ? AND ?  AND entereddate BETWEEN ? AND ?  UNION  SELECT * FROM txnhistory  WHERE branch = ?  AND module NOT IN (SELECT module  FROM moduletypes  WHERE producttype = 'OT') AND txnindicator IN (?,?) AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ?) txn, accountmaster a WHERE a.bank(+) = txn.bank AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC";
		String exp2="SELECT   COUNT(*)  FROM (SELECT * FROM transactions  WHERE branch = ? AND module IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE='OT') AND txnindicator IN (?,?) AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ? UNION SELECT * FROM txnhistory WHERE branch = ? AND module IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE='OT') AND txnindicator IN(?,?) AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ?) txn, GENERALLEDGER a WHERE a.bank(+) = txn.bank AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC";
		if(trfTxn.getFromRecords().equalsIgnoreCase("AM"))		 
		rowSet = getDataMgr().getRowSet(exp1,args);
		else
		rowSet = getDataMgr().getRowSet(exp2,args);
		}
		
		
		
		if (!hasRows(rowSet)) {
		throw new DMEjbException(new ExCode("no.txn.history.details.found"));
		}
		// hasRows left the cursor on the single count row, so column 1 is read directly without
		// another next().
		count=rowSet.getInt(1);
	
		}
		catch (SQLException sql) {
		throw new DMEjbException(new ExCode("error.fetching.summery.for.txn.history"), sql);
		}
	
		return count;
		}
		
		/**
		 * Uses the same indicator mapping and AM choice as countTxnAmountAcrossTables, but counts
		 * TRANSACTIONS only, with six or seven bind values.
		 */
		private int countTxnAmountInTransactions(Transaction trfTxn, Date fromDate, Date toDate, String currDate)  throws RemoteException {
			
			int count = 0;
			RowSet rowSet = null;
			
			
			try {
			
			if((trfTxn.getTransactionIndicator().equalsIgnoreCase("DR"))||(trfTxn.getTransactionIndicator().equalsIgnoreCase("CR"))){
				if(trfTxn.getTransactionType().equalsIgnoreCase("C")){
					if(trfTxn.getTransactionIndicator().equalsIgnoreCase("DR"))
						trfTxn.setTransactionIndicator("CSDR");
					else
						trfTxn.setTransactionIndicator("CSCR");
				}else if(trfTxn.getTransactionType().equalsIgnoreCase("L"))
				{
					if(trfTxn.getTransactionIndicator().equalsIgnoreCase("DR"))
						trfTxn.setTransactionIndicator("CLDR");
					else
						trfTxn.setTransactionIndicator("CLCR");	
				}
				else{
					if(trfTxn.getTransactionIndicator().equalsIgnoreCase("DR"))
						trfTxn.setTransactionIndicator("TRDR");
					else
						trfTxn.setTransactionIndicator("TRCR");
				}
				
				Object[] args = {
						trfTxn.getBranch(),
						trfTxn.getTransactionIndicator(),
						new Double(trfTxn.getFromAmount()),
						new Double(trfTxn.getToAmount()),
						fromDate,
						toDate};
				
				String exp1= "SELECT   COUNT(*) FROM TRANSACTIONS txn, accountmaster a "
					+ "WHERE txn.branch = ? AND txn.module not IN "
					+ "(SELECT module FROM moduletypes WHERE producttype = 'OT')"
					+ "AND txn.txnindicator = ? "
					+ "AND txn.txnamount BETWEEN ? AND ? "
					+ "AND txn.entereddate BETWEEN ? AND ? "
					+ "AND a.bank(+) = txn.bank "
					+ "AND a.accountisn(+) = txn.accountisn "
					+ "ORDER BY txn.entereddate DESC, txnno DESC";
		
				String exp2="SELECT   COUNT(*) FROM TRANSACTIONS txn, GENERALLEDGER a "
					+ "WHERE txn.branch = ? AND txn.module IN "
					+ "(SELECT module FROM moduletypes WHERE producttype = 'OT')"
					+ "AND txn.txnindicator = ? "
					+ "AND txn.txnamount BETWEEN ? AND ? "
					+ "AND txn.entereddate BETWEEN ? AND ? "
					+ "AND a.bank(+) = txn.bank "
					+ "AND a.accountisn(+) = txn.accountisn "
					+ "ORDER BY txn.entereddate DESC, txnno DESC";
				if(trfTxn.getFromRecords().equalsIgnoreCase("AM"))		
				rowSet = getDataMgr().getRowSet(exp1,args);
				else
				rowSet = getDataMgr().getRowSet(exp2,args);
				}else{
					// any other indicator counts both the debit and the credit transactions of the type
					String creditIndicator;
					if(trfTxn.getTransactionType().equalsIgnoreCase("C")){
						trfTxn.setTransactionIndicator("CSDR");
						creditIndicator = "CSCR";
					}else if(trfTxn.getTransactionType().equalsIgnoreCase("L"))
					{
						trfTxn.setTransactionIndicator("CLDR");
						creditIndicator = "CLCR";
					}
					else{
						trfTxn.setTransactionIndicator("TRDR");
						creditIndicator = "TRCR";
					}
					
					Object[] args = {
							trfTxn.getBranch(),
							creditIndicator,
							trfTxn.getTransactionIndicator(),
							new Double(trfTxn.getFromAmount()),
							new Double(trfTxn.getToAmount()),
							fromDate,
							toDate};
					
					String exp1= "SELECT   COUNT(*) FROM TRANSACTIONS txn, accountmaster a "
						+ "WHERE txn.branch = ? AND txn.module not IN "
						+ "(SELECT module FROM moduletypes WHERE producttype = 'OT')"
						+ "AND txn.txnindicator IN(?,?) "
						+ "AND txn.txnamount BETWEEN ? AND ? "
						+ "AND txn.entereddate BETWEEN ? AND ? "
						+ "AND a.bank(+) = txn.bank "
						+ "AND a.accountisn(+) = txn.accountisn "
						+ "ORDER BY txn.entereddate DESC, txnno DESC";
			
					String exp2="SELECT   COUNT(*) FROM TRANSACTIONS txn, GENERALLEDGER a "
						+ "WHERE txn.branch = ? AND txn.module IN "
						+ "(SELECT module FROM moduletypes WHERE producttype = 'OT')"
						+ "AND txn.txnindicator IN(?,?) "
						+ "AND txn.txnamount BETWEEN ? AND ? "
						+ "AND txn.entereddate BETWEEN ? AND ? "
						+ "AND a.bank(+) = txn.bank "
						+ "AND a.accountisn(+) = txn.accountisn "
						+ "ORDER BY txn.entereddate DESC, txnno DESC";
					if(trfTxn.getFromRecords().equalsIgnoreCase("AM"))		
					rowSet = getDataMgr().getRowSet(exp1,args);
					else
					rowSet = getDataMgr().getRowSet(exp2,args);
				
				}
			
			 
			 
			   if (!hasRows(rowSet)) {
					throw new DMEjbException(new ExCode("no.txn.history.details.found"));
				}
			   count=rowSet.getInt(1);
			}	
			catch (SQLException sql) {
			throw new DMEjbException(new ExCode("error.fetching.summery.for.txn.history"), sql);
			}
		
			return count;
			}
		/**
		 * Chooses its source with the same current-day test as fetchTxnAmountCount, so a count and
		 * a page for the same inputs read the same tables. Each page is converted with its RUM
		 * position attached.
		 */
		public Transaction[] fetchSummaryForTxnAmountPaging(Transaction trfTxn, Date fromDate, Date toDate, Integer rowStart,Integer rowEnd, String currDate)  throws RemoteException {
			
			Transaction[] txnSummary = null;
			RowSet rowSet = null;
			String strSql = null;
			try{
			if((currDate.equalsIgnoreCase(fromDate+"")) && (currDate.equalsIgnoreCase(toDate+"")))
			{
				rowSet = getPagedTransactions(trfTxn,fromDate,toDate,rowStart,rowEnd,currDate);
				txnSummary=toTransactionsWithRowNum(rowSet);		
			}
			else{
				rowSet = getPagedTxnAndHistory(trfTxn,fromDate,toDate,rowStart,rowEnd,currDate);
				txnSummary=toTransactionsWithRowNum(rowSet);		
				}
			
			}catch (SQLException sql) {
			throw new DMEjbException(new ExCode("error.fetching.summery.for.txn.history"), sql);
			}
			return txnSummary;
		}
		
		/**
		 * Pages with ROWNUM. The ordered inner query is numbered, rows up to rowEnd are kept, and
		 * then those numbered above rowStart. rowStart 20 with rowEnd 40 returns rows 21 to 40 of
		 * the newest-first order.
		 */
		private RowSet getPagedTransactions(Transaction trfTxn, Date fromDate, Date toDate, Integer rowStart,Integer rowEnd, String currDate)  throws RemoteException {
		 
			RowSet rowSet = null;
			 
			try {
			
			if((trfTxn.getTransactionIndicator().equalsIgnoreCase("DR"))||(trfTxn.getTransactionIndicator().equalsIgnoreCase("CR")))
			{
			if(trfTxn.getTransactionType().equalsIgnoreCase("C")){
			if(trfTxn.getTransactionIndicator().equalsIgnoreCase("DR"))
			trfTxn.setTransactionIndicator("CSDR");
			else
			trfTxn.setTransactionIndicator("CSCR");
			}else if(trfTxn.getTransactionType().equalsIgnoreCase("L"))
			{
			if(trfTxn.getTransactionIndicator().equalsIgnoreCase("DR"))
			trfTxn.setTransactionIndicator("CLDR");
			else
			trfTxn.setTransactionIndicator("CLCR");
			}
			else{
			if(trfTxn.getTransactionIndicator().equalsIgnoreCase("DR"))
			trfTxn.setTransactionIndicator("TRDR");
			else
			trfTxn.setTransactionIndicator("TRCR");
			}
			
			// rowEnd is bound before rowStart because ROWNUM <= ? comes first in the statement.
			Object[] args = {
			trfTxn.getBranch(),
			trfTxn.getTransactionIndicator(),
			new Double(trfTxn.getFromAmount()),
			new Double(trfTxn.getToAmount()),				
			fromDate,
			toDate,	
			rowEnd,
			rowStart};
			
			String expr1="SELECT * FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM (SELECT   txn.*, a.namelong FROM TRANSACTIONS txn, accountmaster a WHERE txn.branch = ? AND txn.module not IN (SELECT module FROM moduletypes WHERE producttype = 'OT') AND txn.txnindicator = ? AND txn.txnamount BETWEEN ? AND ? AND txn.entereddate BETWEEN ? AND ? AND a.bank(+) = txn.bank AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC) INNER_QRY  WHERE ROWNUM <= ?) WHERE RUM > ?";
			// The ledger variant renames DESCRIPTION to namelong, so the converter can read
			// NAMELONG from either variant.
			String expr2="SELECT * FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM (SELECT   txn.*, a.description namelong FROM TRANSACTIONS txn, GENERALLEDGER a WHERE txn.branch = ? AND txn.module IN (SELECT module FROM moduletypes WHERE producttype = 'OT')AND txn.txnindicator = ? AND txn.txnamount BETWEEN ? AND ? AND txn.entereddate BETWEEN ? AND ? AND a.bank(+) = txn.bank AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC) INNER_QRY  WHERE ROWNUM <= ?) WHERE RUM > ?";
			
			if(trfTxn.getFromRecords().equalsIgnoreCase("AM"))		/*Account wise*/ 			
			rowSet = getDataMgr().getRowSet(expr1,args);
			else
			rowSet = getDataMgr().getRowSet(expr2,args);
			}
			 else{
			// any other indicator selects both the debit and the credit transactions of the type
			String creditIndicator;
			if(trfTxn.getTransactionType().equalsIgnoreCase("C")){
			trfTxn.setTransactionIndicator("CSDR");
			creditIndicator = "CSCR";
			}else if(trfTxn.getTransactionType().equalsIgnoreCase("L"))
			{
			trfTxn.setTransactionIndicator("CLDR");
			creditIndicator = "CLCR";
			}
			else{
			trfTxn.setTransactionIndicator("TRDR");
			creditIndicator = "TRCR";
			}
			
			Object[] args = {
			trfTxn.getBranch(),
			creditIndicator,
			trfTxn.getTransactionIndicator(),
			new Double(trfTxn.getFromAmount()),
			new Double(trfTxn.getToAmount()),				
			fromDate,
			toDate,	
			rowEnd,
			rowStart};

			String exp1="SELECT * FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM (SELECT   txn.*, a.namelong FROM TRANSACTIONS txn, accountmaster a WHERE txn.branch = ? AND txn.module not IN (SELECT module FROM moduletypes WHERE producttype = 'OT')AND txn.txnindicator IN(?,?) AND txn.txnamount BETWEEN ? AND ? AND txn.entereddate BETWEEN ? AND ? AND a.bank(+) = txn.bank AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC) INNER_QRY  WHERE ROWNUM <= ?) WHERE RUM > ?";

			String exp2="SELECT * FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM (SELECT   txn.*, a.description namelong FROM TRANSACTIONS txn, GENERALLEDGER a WHERE txn.branch = ? AND txn.module IN (SELECT module FROM moduletypes WHERE producttype = 'OT')AND txn.txnindicator IN(?,?) AND txn.txnamount BETWEEN ? AND ? AND txn.entereddate BETWEEN ? AND ? AND a.bank(+) = txn.bank AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC) INNER_QRY  WHERE ROWNUM <= ?) WHERE RUM > ?";

		
			if(trfTxn.getFromRecords().equalsIgnoreCase("AM"))		/*Account wise*/ 			
			rowSet = getDataMgr().getRowSet(exp1,args);
			else
			rowSet = getDataMgr().getRowSet(exp2,args);
			}
			// An empty page throws no.txn.history.details.found, so asking past the last row fails
			// rather than returning nothing.
			if (!hasRows(rowSet)) {
			throw new DMEjbException(new ExCode("no.txn.history.details.found"));
			}
			}
			catch (SQLException sql) {
			throw new DMEjbException(new ExCode("error.fetching.summery.for.txn.history"), sql);
			}
			return rowSet;
			}
		/**
		 * Pages the union of TRANSACTIONS and TXNHISTORY the same way, with fourteen or sixteen
		 * bind values and rowEnd and rowStart last.
		 */
		private RowSet getPagedTxnAndHistory(Transaction trfTxn, Date fromDate, Date toDate, Integer rowStart,Integer rowEnd, String currDate)  throws RemoteException {
		 
			RowSet rowSet = null;
			 
			try {
				
				if((trfTxn.getTransactionIndicator().equalsIgnoreCase("DR"))||(trfTxn.getTransactionIndicator().equalsIgnoreCase("CR")))
				{
				if(trfTxn.getTransactionType().equalsIgnoreCase("C")){
				if(trfTxn.getTransactionIndicator().equalsIgnoreCase("DR"))
				trfTxn.setTransactionIndicator("CSDR");
				else
				trfTxn.setTransactionIndicator("CSCR");
				}else if(trfTxn.getTransactionType().equalsIgnoreCase("L"))
				{
				if(trfTxn.getTransactionIndicator().equalsIgnoreCase("DR"))
				trfTxn.setTransactionIndicator("CLDR");
				else
				trfTxn.setTransactionIndicator("CLCR");
				}
				else{
				if(trfTxn.getTransactionIndicator().equalsIgnoreCase("DR"))
				trfTxn.setTransactionIndicator("TRDR");
				else
				trfTxn.setTransactionIndicator("TRCR");
				}
				
				Object[] args = {
				trfTxn.getBranch(),
				trfTxn.getTransactionIndicator(),
				new Double(trfTxn.getFromAmount()),
				new Double(trfTxn.getToAmount()),				
				fromDate,
				toDate,	
				trfTxn.getBranch(),
				trfTxn.getTransactionIndicator(),
				new Double(trfTxn.getFromAmount()),
				new Double(trfTxn.getToAmount()),				
				fromDate,
				toDate,	
				rowEnd,
				rowStart};
				
				
				String expr1="SELECT * FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM (SELECT   txn.*, a.namelong   FROM (SELECT *  FROM transactions  WHERE branch = ?   AND module NOT IN (SELECT module  FROM moduletypes WHERE producttype = 'OT')  AND txnindicator = ? AND txnamount BETWEEN ? AND ?  AND entereddate BETWEEN ? AND ?  UNION  SELECT * FROM txnhistory  WHERE branch = ?  AND module NOT IN (SELECT module  FROM moduletypes  WHERE producttype = 'OT') AND txnindicator = ? AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ?) txn, accountmaster a WHERE a.bank(+) = txn.bank AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC)  INNER_QRY  WHERE ROWNUM <= ?) WHERE RUM > ?";
				
				String expr2="SELECT * FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM (SELECT   txn.*, A.DESCRIPTION namelong  FROM (SELECT * FROM transactions  WHERE branch = ? AND module IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE='OT') AND txnindicator = ? AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ? UNION SELECT * FROM txnhistory WHERE branch = ? AND module IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE='OT')AND txnindicator = ? AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ?) txn, GENERALLEDGER a WHERE a.bank(+) = txn.bank AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC)  INNER_QRY  WHERE ROWNUM <= ?) WHERE RUM > ?";

				if(trfTxn.getFromRecords().equalsIgnoreCase("AM"))	/*Account wise*/ 			 			
				rowSet = getDataMgr().getRowSet(expr1,args);
				else
				rowSet = getDataMgr().getRowSet(expr2,args);
				}
				 else{
				// any other indicator selects both the debit and the credit transactions of the type
				String creditIndicator;
				if(trfTxn.getTransactionType().equalsIgnoreCase("C")){
				trfTxn.setTransactionIndicator("CSDR");
				creditIndicator = "CSCR";
				}else if(trfTxn.getTransactionType().equalsIgnoreCase("L"))
				{
				trfTxn.setTransactionIndicator("CLDR");
				creditIndicator = "CLCR";
				}
				else{
				trfTxn.setTransactionIndicator("TRDR");
				creditIndicator = "TRCR";
				}
				
				Object[] args = {
				trfTxn.getBranch(),
				creditIndicator,
				trfTxn.getTransactionIndicator(),
				new Double(trfTxn.getFromAmount()),
				new Double(trfTxn.getToAmount()),				
				fromDate,
				toDate,	
				trfTxn.getBranch(),
				creditIndicator,
				trfTxn.getTransactionIndicator(),
				new Double(trfTxn.getFromAmount()),
				new Double(trfTxn.getToAmount()),				
				fromDate,
				toDate,	
				rowEnd,
				rowStart};

				String exp1="SELECT * FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM (SELECT   txn.*, a.namelong   FROM (SELECT *  FROM transactions  WHERE branch = ?   AND module NOT IN (SELECT module  FROM moduletypes WHERE producttype = 'OT')  AND txnindicator IN (?,?) AND txnamount BETWEEN ? AND ?  AND entereddate BETWEEN ? AND ?  UNION  SELECT * FROM txnhistory  WHERE branch = ?  AND module NOT IN (SELECT module  FROM moduletypes  WHERE producttype = 'OT') AND txnindicator IN (?,?) AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ?) txn, accountmaster a WHERE a.bank(+) = txn.bank AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC)  INNER_QRY  WHERE ROWNUM <= ?) WHERE RUM > ?";
				

				String exp2="SELECT * FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM (SELECT   txn.*, A.DESCRIPTION namelong  FROM (SELECT * FROM transactions  WHERE branch = ? AND module IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE='OT') AND txnindicator IN(?,?) AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ? UNION SELECT * FROM txnhistory WHERE branch = ? AND module IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE='OT') AND txnindicator IN (?,?) AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ?) txn, GENERALLEDGER a WHERE a.bank(+) = txn.bank AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC)  INNER_QRY  WHERE ROWNUM <= ?) WHERE RUM > ?";

			
				if(trfTxn.getFromRecords().equalsIgnoreCase("AM"))		/*Account wise*/ 			 			
				rowSet = getDataMgr().getRowSet(exp1,args);
				else
				rowSet = getDataMgr().getRowSet(exp2,args);
				}
				if (!hasRows(rowSet)) {
				throw new DMEjbException(new ExCode("no.txn.history.details.found"));
				}
				}
				catch (SQLException sql) {
				throw new DMEjbException(new ExCode("error.fetching.summery.for.txn.history"), sql);
				}
			return rowSet;
			}		

		/**
		 * srlNo takes RUM, the row's position in the full ordered result, so a page with rowStart
		 * 20 numbers its first entry 21. The rowset is not closed here.
		 */
		private Transaction[] toTransactionsWithRowNum(RowSet rowset)
		throws SQLException {
		
		 Transaction[] txnArray = null;
		int i = 0;
		
		rowset.last();
		txnArray = new Transaction[rowset.getRow()];
		
		rowset.beforeFirst();
		
		while(rowset.next()) {
		txnArray[i] = new Transaction(rowset);
		txnArray[i].setNameLong(rowset.getString("NAMELONG"));
		txnArray[i].setSrlNo(rowset.getLong("RUM"));
		i++;
		}
		
		return txnArray;
		
		} 


		/**
		 * txType RT stores the first record object and any other value stores the second, so only
		 * one of the two is inserted per call. A failure is rethrown without its cause, reporting
		 * record.not.inserted with that record's table name.
		 */
		public void insertIDBITable(String txType,IdbiR41 idbir41,IdbiN02 idbin02) throws RemoteException {
			if(txType.equalsIgnoreCase("RT"))
			{
				try {
					getDataMgr().insertPO(idbir41);
				} catch (SQLException e) {
					throw new DMEjbException(new ExCode("record.not.inserted", new Object[] { "IDBIR41" }));
				}

			}
			else
			{
				try {
					getDataMgr().insertPO(idbin02);
				} catch (SQLException e) {
					throw new DMEjbException(new ExCode("record.not.inserted", new Object[] { "IDBIN02" }));
				}
			}

		} 
		/**
		 * Six bind values, the bank twice and txnType once per half, keep rows with PROCESSSTATUS
		 * A, the given txtype and SELECTED Y. txtype NE is labelled N06 and any other value R41.
		 * corporateid is the debit bank, branch, module, scheme and account number joined
		 * together.
		 */
		public RowSet generateExcel(String bank, String branch,String txnType) throws RemoteException {
			try {
				Object[] args = {bank, bank, txnType, bank, bank, txnType};
				String strQuery = "SELECT 'D', DECODE (r.txtype, 'NE', 'N06', 'R41') txntype, r.DRBANK||r.DRBRANCH||r.DRMODULE||r.DRSCHEME||r.DRACCOUNTNO corporateid,h2h.uploader, '', '', '', r.ifsc, r.bnfcryacno, r.bnfcryname, '', '','', '', r.txnrefno, TO_CHAR (r.txndate, 'DD/MM/YYYY') txndate, r.txnamount,TRIM (SUBSTR (REGEXP_REPLACE (a.namelong, '*[[:punct:]]', ' '), 0, 30)) namelong FROM rtgsneftbenifac r,accountmaster a,branchparameters bp,h2hparameters h2h WHERE r.bank = ? AND r.branch = bp.branch AND a.bank = r.drbank AND a.branch = r.drbranch AND a.module = r.drmodule AND a.scheme = r.drscheme AND a.accountno = r.draccountno AND bp.bank = ? AND r.processstatus = 'A' AND r.txtype = ? AND r.SELECTED='Y' UNION ALL SELECT 'D', DECODE (r.txtype, 'NE', 'N06', 'R41') txntype, r.DRBANK||r.DRBRANCH||r.DRMODULE||r.DRSCHEME||r.DRACCOUNTNO corporateid,h2h.uploader, '', '', '', r.ifsc, r.bnfcryacno, r.bnfcryname, '', '','', '', r.txnrefno, TO_CHAR (r.txndate, 'DD/MM/YYYY') txndate, r.txnamount,TRIM (SUBSTR (REGEXP_REPLACE (g.description, '*[[:punct:]]', ' '),0,30)) namelong  FROM rtgsneftbenifac r,generalledger g,branchparameters bp,h2hparameters h2h WHERE r.bank = ? AND r.branch = bp.branch AND g.bank = r.drbank AND g.branch = r.drbranch AND g.module = r.drmodule AND g.scheme = r.drscheme AND g.accountno = r.draccountno AND bp.bank = ? AND r.processstatus = 'A' AND r.txtype = ? AND r.SELECTED='Y'";
				return getDataMgr().getRowSetWtExpression(strQuery, args);
			} catch (SQLException sql) {
				throw new DMEjbException(new ExCode("error.fetching.summery.for.txn.history"), sql);
			}
			} 

		/**
		 * Turns ClassNotFoundException into NoClassDefFoundError, which is unchecked, so the lazy
		 * field initialisers in the callers need no try block.
		 */
		public static Class loadClass(String className) {
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
}
