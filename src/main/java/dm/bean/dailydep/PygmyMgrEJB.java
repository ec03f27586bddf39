package dm.bean.dailydep;

import dm.bean.accounts.AccountFactory;
import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.bean.common.RestrictionConstants;
import dm.bean.cust.ICustMgr;
import dm.bean.cust.ICustMgrHome;
import dm.bean.mmaint.MMaintMgrEJB;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.TDAccount;
import dm.persist.common.AuditTrail;
import dm.persist.common.BranchParam;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.cust.Customer;
import dm.persist.dailydep.AgentAcctwise;
import dm.persist.dailydep.AgentCode;
import dm.persist.dailydep.AgentReceiptStatus;
import dm.persist.dailydep.AgentWiseCollectionHist;
import dm.persist.dailydep.AgentWiseCommHist;
import dm.persist.dailydep.AgentXfrToAnother;
import dm.persist.dailydep.AgentsMaster;
import dm.persist.dailydep.Agentwise;
import dm.persist.dailydep.PygmyAccountInfo;
import dm.persist.dailydep.PygmyParameter;
import dm.persist.dailydep.ReceiptInventory;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
 * Bean implementation class for Enterprise Bean: PygmyMgr
 * @J2EE_METHOD  --  isValidBranch 
 * @J2EE_METHOD  --  checkAgent 
 * @J2EE_METHOD  --  getInventory 
 * @J2EE_METHOD  --  fetchAgent 
 * @J2EE_METHOD  --  fetchUnprocessedAgent 
 * @J2EE_METHOD  --  getAgentAccountsList 
 * @J2EE_METHOD  --  mapAgentAcctwises 
 * @J2EE_METHOD  --  createAgentAccount 
 * @J2EE_METHOD  --  deleteAgentsAccount 
 * @J2EE_METHOD  --  checkBookNoAndReceipt 
 * @J2EE_METHOD  --  checkReceiptNotIssued 
 * @J2EE_METHOD  --  checkBookNoIssued 
 * @J2EE_METHOD  --  checkReceiptNotLost 
 * @J2EE_METHOD  --  updateAgentsAccount 
 * @J2EE_METHOD  --  fetchExistingAgents 
 * @J2EE_METHOD  --  createAgentwise 
 * @J2EE_METHOD  --  updateAgentwise 
 * @J2EE_METHOD  --  deleteAgentwise 
 * @J2EE_METHOD  --  fetchAgentCode 
 * @J2EE_METHOD  --  fetchAgentCode 
 * @J2EE_METHOD  --  checkDuplicateTxnNo 
 * @J2EE_METHOD  --  mapAgentwises 
 * @J2EE_METHOD  --  checkReceiptRangeIssued 
 * @J2EE_METHOD  --  checkNoOtherAgentForAcct 
 * @J2EE_METHOD  --  insertAgentwiseRecord 
 * @J2EE_METHOD  --  checkAgentActive 
 * @J2EE_METHOD  --  checkAgentNotProcessed 
 * @J2EE_METHOD  --  checkAgentDoesNotExist 
 * @J2EE_METHOD  --  insertAgentwise 
 * @J2EE_METHOD  --  checkTxnAmount 
 * @J2EE_METHOD  --  checkInterestInterval 
 * @J2EE_METHOD  --  checkAcctDetailNotExists 
 * @J2EE_METHOD  --  fetchPygmyAgentsForProcess 
 * @J2EE_METHOD  --  processPygmyAgents 
 * @J2EE_METHOD  --  getAgentWiseCollectionHist 
 * @J2EE_METHOD  --  getAccountMgrUnchecked 
 * @J2EE_METHOD  --  checkTotalCollection
 * @J2EE_METHOD  --  fetchAccountAgent 
 * @J2EE_METHOD  --  getPygmyParameter 
 * @J2EE_METHOD  --  savePygmyParameter 
 * @J2EE_METHOD  --  updatePygmyParameter 
 * @J2EE_METHOD  --  resolveLedgerAccounts 
 * @J2EE_METHOD  --  fetchStationaryLedger 
 * @J2EE_METHOD  --  fetchOtherChargesLedger 
 * @J2EE_METHOD  --  fetchInterestPayLedger 
 * @J2EE_METHOD  --  fetchCommissionLedger 
 * @J2EE_METHOD  --  fetchPygmyLedger 
 * @J2EE_METHOD  --  fetchProfTaxLedger 
 * @J2EE_METHOD  --  fetchTdsLedger 
 * @J2EE_METHOD  --  fetchServiceTaxLedger 
 * @J2EE_METHOD  --  fetchPygmyDetailsForClosing 
 * @J2EE_METHOD  --  getAllAccounts 
 * @J2EE_METHOD  --  getAgentAccountDetails 
 * @J2EE_METHOD  --  fetchAccountInfo 
 * @J2EE_METHOD  --  isAgentCustomer 
 * @J2EE_METHOD  --  fetchPygmyParameter 
 * @J2EE_METHOD  --  getCustMgr 
 * @J2EE_METHOD  --  getAccountMgr 
 * @J2EE_METHOD  --  isInventoryExist 
 * @J2EE_METHOD  --  countInventoryBookRange 
 * @J2EE_METHOD  --  checkNoDuplicateBooks 
 * @J2EE_METHOD  --  saveReceiptInventory 
 * @J2EE_METHOD  --  countInventoryByBook 
 * @J2EE_METHOD  --  countAvailableReceipts 
 * @J2EE_METHOD  --  fetchReceiptInventory 
 * @J2EE_METHOD  --  modifyReceiptInventory 
 * @J2EE_METHOD  --  insertReceiptStatuses 
 * @J2EE_METHOD  --  countAgentReceiptStatuses 
 * @J2EE_METHOD  --  validateBookDetailForIsssueRecptToAgent 
 * @J2EE_METHOD  --  checkBookNoAvailable 
 * @J2EE_METHOD  --  checkReceiptNoIssued 
 * @J2EE_METHOD  --  saveAgentCommission 
 * @J2EE_METHOD  --  checkAgentExists 
 * @J2EE_METHOD  --  checkCommissionNotCalculated 
 * @J2EE_METHOD  --  validateCommissionScheme 
 * @J2EE_METHOD  --  validateModuleScheme 
 * @J2EE_METHOD  --  checkChargeCode 
 * @J2EE_METHOD  --  checkCommissionNotApplied 
 * @J2EE_METHOD  --  fetchAgentAcctwise 
 * @J2EE_METHOD  --  fetchAgentCommHist 
 * @J2EE_METHOD  --  runCommissionProcedure 
 * @J2EE_METHOD  --  markLostAgentReceiptStatus 
 * @J2EE_METHOD  --  markLostRecieptInventory 
 * @J2EE_METHOD  --  markReceiptStatus 
 * @J2EE_METHOD  --  updateInventoryStatus 
 * @J2EE_METHOD  --  checkBookAvailableForLost 
 * @J2EE_METHOD  --  checkReceiptRangeAvailable 
 * @J2EE_METHOD  --  fetchInventoryList 
 * @J2EE_METHOD  --  checkAgentValid 
 * @J2EE_METHOD  --  checkBookIssuedToAgent 
 * @J2EE_METHOD  --  checkReceiptsNotLost 
 * @J2EE_METHOD  --  fetchAgentReceiptStatuses 
 * @J2EE_METHOD  --  checkReceiptsNotPending 
 * @J2EE_METHOD  --  countOverlappingReceipts 
 * @J2EE_METHOD  --  fetchCustomerIDwiseAcctList 
 * @J2EE_METHOD  --  fetchCustomerwiseAgents 
 * @J2EE_METHOD  --  fetchAccounts 
 * @J2EE_METHOD  --  fetchAgent 
 * @J2EE_METHOD  --  saveAcctAgent 
 * @J2EE_METHOD  --  updateAccountAgent 
 * @J2EE_METHOD  --  uploadAgentWiseCollection 
 * @J2EE_METHOD  --  fetchCollectionAccount 
 * @J2EE_METHOD  --  insertAcctwiseDetails 
 * @J2EE_METHOD  --  callProcToProcessPygmyBalnce 
 * @J2EE_METHOD  --  fetchAgentDetail 
 * @J2EE_METHOD  --  updateShadowBal 
 */
public class PygmyMgrEJB extends DMBean {

	/**
	 * These are filled lazily on first use through loadClass. Concurrent first calls may both load
	 * the class, but both store the same Class object.
	 */
	public static Class branchParamClass;
	public static Class agentsMasterClass;
	public static Class agentwiseClass;
	public static Class agentAcctwiseClass;
	public static Class agentCodeClass;
	public static Class agentWiseCollectionHistClass;
	public static Class pygmyParameterClass;
	public static Class receiptInventoryClass;
	public static Class agentReceiptStatusClass;
	public static Class agentWiseCommHistClass;
	public static Class agentXfrToAnotherClass;
	public static Class tdAccountClass;

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd>Checks whether a branch param exists for the bank and branch passed.</dd>
	 * @J2EE_METHOD  --  isValidBranch
	 */
	public void isValidBranch(String bank, String branch) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		BranchParam bp = (BranchParam) qbe.makeExamplePO(branchParamClass == null ? (branchParamClass = loadClass("dm.persist.common.BranchParam")) : branchParamClass);
		bp.setBank(bank);
		bp.setBranch(branch);
		try {
			int tot = getDataMgr().getCountRows(qbe);
			// A zero count means the bank has no such branch; the branch code is passed to the
			// message.
			if (tot == 0) {
				Object[] args = new Object[] { branch };
				throw (new DMEjbException(new ExCode("invalid.coll.branch", args)));
			}
		} catch (SQLException ex) {
			throw (new DMEjbException(new ExCode("error.in.checking.if.exists")));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd> checks Agent in agentsmaster and agentwisecolldetails</dd>
	 * @J2EE_METHOD  --  checkAgent
	 */
	public Agentwise checkAgent(Agentwise bean) throws RemoteException {
		String agentName = null;
		String inventory = "Y";
		// The agent must exist in the master. fetchUnprocessedAgent then requires an unprocessed
		// entry for the entered date and throws otherwise.
		AgentsMaster master = fetchAgent(bean.getBank(), bean.getBranch(), bean.getAgentCode());
		if (master == null) {			
			Object[] objArgs = new Object[] { bean.getAgentCode() };
			throw new DMEjbException(new ExCode("invalid.agent", objArgs));
		}
		agentName = master.getAgentName();

		Agentwise agentwise = fetchUnprocessedAgent(bean);
		inventory = getInventory(agentwise.getBank(), agentwise.getBranch());

		agentwise.setAgentName(agentName);
		agentwise.setInventory(inventory);
		return agentwise;
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd> Fetches the Status of the Inventory</dd>
	 * @J2EE_METHOD  --  getInventory
	 */
	public String getInventory(String bank, String branch) throws RemoteException {
		DataCtlr data = getDataRemote();
		String inventory = "Y";
		Vector valueBeans = new Vector();
		Vector dataBeans = new Vector();
		valueBeans.addElement("String");
		valueBeans.addElement("String");
		dataBeans.addElement(bank);
		dataBeans.addElement(branch);
		RowSet rs = null;

		try {
			rs = data.getRowSet(9665, valueBeans, dataBeans);
			// With no row the inventory flag stays "Y".
			if (rs != null && rs.first()) {
				inventory = rs.getString("INVENTORY");
			}
			return (inventory);
		} catch (SQLException sx) {
			throw (new DMEjbException(new ExCode("error.fetch.inventory")));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd> fetches the Agent from agentsmaster</dd>
	 * @J2EE_METHOD  --  fetchAgent
	 */
	public AgentsMaster fetchAgent(String bank, String branch, String agentCode) throws RemoteException {

		QueryByExample qbe = new QueryByExample();
		AgentsMaster agentMaster = new AgentsMaster();
		agentMaster = (AgentsMaster) qbe.makeExamplePO(agentsMasterClass == null ? (agentsMasterClass = loadClass("dm.persist.dailydep.AgentsMaster")) : agentsMasterClass);
		agentMaster.setBank(bank);
		agentMaster.setBranch(branch);
		agentMaster.setAgentCode(agentCode);

		try {
			agentMaster = (AgentsMaster) getDataMgr().getPO(qbe);
			return (agentMaster);
		} catch (SQLException sx) {
			throw (new DMEjbException(new ExCode("error.fetch.agent")));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd> returns agent details from agent wise collections table if he is not processed</dd>
	 * @param agentwise the agentwise details
	 * @return agentwise the agent details
	 * @throws RemoteException when error occurs
	 * @throws DMEjbException when a general error occurs
	 * @J2EE_METHOD  --  fetchUnprocessedAgent
	 */
	private Agentwise fetchUnprocessedAgent(Agentwise agentwise) throws RemoteException {
		Agentwise agentWise = null;
		QueryByExample qbe = new QueryByExample();

		agentWise = (Agentwise) qbe.makeExamplePO(agentwiseClass == null ? (agentwiseClass = loadClass("dm.persist.dailydep.Agentwise")) : agentwiseClass);
		agentWise.setBank(agentwise.getBank());
		agentWise.setBranch(agentwise.getBranch());
		agentWise.setAgentCode(agentwise.getAgentCode());
		agentWise.setEnteredDate(agentwise.getEnteredDate());

		try {
			agentWise = (Agentwise) getDataMgr().getPO(qbe);
			if (agentWise == null) {
				Object[] objArgs = new Object[] { agentwise.getAgentCode() };
				throw (new DMEjbException(new ExCode("details.not.found", objArgs)));
			}
			// A processed entry is rejected, with its process date formatted as dd-MMM-yyyy.
			if (agentWise.isProcessed()) {
				SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
				String proDate = format.format(agentWise.getProcessDate());
				Object[] objArgs = new Object[] { agentwise.getAgentCode(), proDate };
				throw (new DMEjbException(new ExCode("agent.is.processed", objArgs)));
			} else {
				return (agentWise);
			}
		} catch (SQLException sx) {
			throw (new DMEjbException(new ExCode("error.fetch.agent")));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd> returns the unprocessed account wise collection details of the agent</dd>
	 * @param bank bank name
	 * @param branch branch name
	 * @param agentCode agent code
	 * @param enteredDate the date collection details entered in
	 * @return the account wise details, or null if none found
	 * @throws RemoteException
	 * @throws DMEjbException
	 * @J2EE_METHOD  --  getAgentAccountsList
	 */
	public AgentAcctwise[] getAgentAccountsList(String bank, String branch, String agentCode, Date enteredDate) throws RemoteException {
		RowSet rs = null;
		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		String date = format.format(enteredDate).toUpperCase();
		Object[] objArgs = null;
		try {
			objArgs = new Object[] { bank, branch, enteredDate, agentCode };
			String sql = "SELECT A.BANK, A.BRANCH, A.AGENTCODE, A.COLLECTIONDATE," +
					"A.COLLACCOUNTISN,A.COLLBRANCH,A.COLLMODULE," +
					"A.COLLSCHEME, A.COLLACCOUNTNO,A.COLLECTIONAMT,A.RECEIPTNO,A.BOOKNO," +
					"B.NAMELONG FROM ACCTWISECOLLDETAILS A, ACCOUNTMASTER B " +
					"WHERE A.BANK=? AND A.BRANCH=? AND A.ENTEREDDATE=? " +
					"AND A.PROCESSED='N' AND A.AGENTCODE=? AND " +
					"B.ACCOUNTISN=A.COLLACCOUNTISN " +
					"ORDER BY A.COLLBRANCH, A.COLLMODULE, " +
					"A.COLLSCHEME, A.COLLACCOUNTNO";
			rs = getDataMgr().getRowSet(sql, objArgs);
			if (rs != null && rs.first()) {
				return mapAgentAcctwises(rs);
			}
			return null;
		} catch (SQLException se) {
			objArgs = new Object[] { agentCode };
			throw new DMEjbException(new ExCode("error.in.fetching.agent.acct.details", objArgs));
		}
	}

	/**
	 * 
	 * @param rs RowSet
	 * @return AgentAcctwise[] the array of the account wise details
	 * @throws SQLException
	 * @J2EE_METHOD  --  mapAgentAcctwises
	 */	
	private AgentAcctwise[] mapAgentAcctwises(RowSet rs) throws SQLException {

		// The array is sized from the last row number, which needs a scrollable row set.
		// beforeFirst then lets next() start at the first row.
		rs.last();
		AgentAcctwise[] acctWises = new AgentAcctwise[rs.getRow()];
		int count = 0;
		rs.beforeFirst();
		while (rs.next()) {
			acctWises[count] = new AgentAcctwise(rs);
			acctWises[count].setAccountName(rs.getString("NAMELONG"));
			// The loaded key values are kept separately as the old ones. updateAgentsAccount uses
			// them to locate the stored row.
			acctWises[count].setOldAccountIsn(rs.getLong("COLLACCOUNTISN"));
			acctWises[count].setOldCollectionDate(rs.getDate("COLLECTIONDATE"));
			count++;
		}
		return acctWises;
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd> This Method inserts the account wise collection details</dd>
	 * @param acctWise the account details 
	 * @param authFlag authorized flag
	 * @param collAmount total collection amount
	 * @J2EE_METHOD  --  createAgentAccount
	 */
	public void createAgentAccount(AgentAcctwise acctWise, String authFlag, double collAmount) throws RemoteException {
		checkAcctDetailNotExists(acctWise);
		checkTotalCollection(acctWise, collAmount);
		try {
			getDataMgr().insertPO(acctWise);
		} catch (SQLException ex) {
			throw (new DMEjbException(new ExCode("error.inserting.new.acct.details")));
		}

	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd> deletes the account details of the agent. their is no audit trail</dd>
	 * @param acctWises AgentAcctwise array will take the details of the account
	 * @throws RemoteException when error occurs
	 * @throws DMEjbException when a general error occurs
	 * @J2EE_METHOD  --  deleteAgentsAccount
	 */
	public void deleteAgentsAccount(AgentAcctwise[] acctWises) throws RemoteException {
		// Each row is deleted by bank, branch, agent, collection date and account ISN. The loop
		// stops at the first failure.
		for (int i = 0; i < acctWises.length; i++) {
			QueryByExample qbe = new QueryByExample();
			AgentAcctwise acctWise = (AgentAcctwise) qbe.makeExamplePO(agentAcctwiseClass == null ? (agentAcctwiseClass = loadClass("dm.persist.dailydep.AgentAcctwise")) : agentAcctwiseClass);
			acctWise.setBank(acctWises[i].getBank());
			acctWise.setBranch(acctWises[i].getBranch());
			acctWise.setAgentCode(acctWises[i].getAgentCode());
			acctWise.setCollectionDate(acctWises[i].getCollectionDate());
			acctWise.setCollectionAcctIsn(acctWises[i].getCollectionAcctIsn());
			try {
				getDataMgr().deletePO(qbe);
			} catch (SQLException ex) {
				throw (new DMEjbException(new ExCode("error.in.deleting.acct.details")));
			}
		}
	}

	public void checkBookNoAndReceipt(String bank, String branch, String agentCode, long bookNo, long recIssuedFrom, long recIssuedTo) throws RemoteException {
		Vector dataType = new Vector();
		Vector dataValue = new Vector();

		dataType.add("String");
		dataType.add("String");
		dataType.add("String");
		dataType.add("long");

		dataValue.add(bank);
		dataValue.add(branch);
		dataValue.add(agentCode);
		dataValue.add(new Long(bookNo));
		// The same two vectors are reused and grow between checks, and each query reads its
		// parameters by position. checkBookNoIssued gets four values (bank, branch, agent, book).
		// The receipt-from value is appended before checkReceiptNotLost, and the receipt-to value
		// before checkReceiptNotIssued. Keep this order of appends and calls.
		checkBookNoIssued(dataType, dataValue);
		dataType.add("long");
		dataValue.add(new Long(recIssuedFrom));
		checkReceiptNotLost(dataType, dataValue);
		dataType.add("long");
		dataValue.add(new Long(recIssuedTo));
		checkReceiptNotIssued(dataType, dataValue);
	}

	private void checkReceiptNotIssued(Vector dataType, Vector dataValue) throws RemoteException {
		RowSet rs = null;
		// Index 3 holds the book number and index 4 the first receipt number, as appended by
		// checkBookNoAndReceipt. The message arguments are built from these two positions.
		long bookNoIssuedTo = ((Long) dataValue.get(3)).longValue();
		long bookNoIssuedFrom = ((Long) dataValue.get(4)).longValue();
		DataCtlr data = getDataRemote();

		try {
			rs = data.getRowSet(10016, dataType, dataValue);
			rs.first();
			// Exactly one row with a TOTEXISTS count is read. Any positive count rejects the
			// receipt range.
			if (rs.getLong("TOTEXISTS") > 0) {
				Object[] objArgs = new Object[] { new Long(bookNoIssuedFrom), new Long(bookNoIssuedTo) };
				throw (new DMEjbException(new ExCode("receiptno.already.issued", objArgs)));
			}
		} catch (SQLException ex) {
			throw (new DMEjbException(new ExCode("error.in.fetch.if.inv.issued")));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 *<dd> Checks that the book no. is issued to the agent</dd>
	 * 
	 */
	private void checkBookNoIssued(Vector dataType, Vector dataValue) throws RemoteException {
		RowSet rs = null;
		long bookNo = ((Long) dataValue.get(3)).longValue();
		DataCtlr data = getDataRemote();

		try {
			rs = data.getRowSet(10006, dataType, dataValue);
			// No row means the book is not issued to this agent.
			if (rs == null || !rs.first()) {
				Object[] objArgs = new Object[] { new Long(bookNo) };
				throw (new DMEjbException(new ExCode("invalid.bookNo.or.not.issued", objArgs)));
			}
		} catch (SQLException ex) {
			Object[] objArgs = new Object[] { new Long(bookNo) };
			throw (new DMEjbException(new ExCode("error.fetching.book.details", objArgs)));
		}

	}

	private void checkReceiptNotLost(Vector dataType, Vector dataValue) throws RemoteException {
		RowSet rs = null;
		long bookNo = ((Long) dataValue.get(3)).longValue();
		long receiptNoIssuedFrom = ((Long) dataValue.get(4)).longValue();
		DataCtlr data = getDataRemote();

		try {
			rs = data.getRowSet(10007, dataType, dataValue);
			if (rs == null || !rs.first()) {
				Object[] objArgs = new Object[] { new Long(bookNo), new Long(receiptNoIssuedFrom) };
				throw (new DMEjbException(new ExCode("book.doesnot.contain.receiptno", objArgs)));
			}
			rs.first();
			// The receipt must exist in the book, and a status of "L", ignoring case, rejects it.
			if (rs.getString("RECEIPTSTATUS").equalsIgnoreCase("L")) {
				Object[] objArgs = new Object[] { new Long(receiptNoIssuedFrom), new Long(bookNo) };
				throw (new DMEjbException(new ExCode("receiptno.marked.lost", objArgs)));
			}
		} catch (SQLException ex) {
			Object[] objArgs = new Object[] { new Long(receiptNoIssuedFrom) };
			throw (new DMEjbException(new ExCode("error.fetching.receipt.details", objArgs)));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd> update the account details of the agent audit trails is ntot required</dd>
	 * @param acctWises AgentAcctwise array will take the details of the account
	 * @throws RemoteException when error occurs
	 * @throw DMEjbException when a general error occurs
	 * @J2EE_METHOD  --  updateAgentsAccount
	 */
	public void updateAgentsAccount(AgentAcctwise[] acctWises, String authValue) throws RemoteException {
		for (int i = 0; i < acctWises.length; i++) {
			QueryByExample qbe = new QueryByExample();
			AgentAcctwise acctWise = (AgentAcctwise) qbe.makeExamplePO(agentAcctwiseClass == null ? (agentAcctwiseClass = loadClass("dm.persist.dailydep.AgentAcctwise")) : agentAcctwiseClass);
			// These fields are cleared on the caller's beans before the example is filled. As a
			// result, the agent code copied into the example below is null.
			acctWises[i].setAgentCode(null);
			acctWises[i].setCollectionBranch(null);
			acctWises[i].setCollectionModule(null);
			acctWises[i].setCollectionScheme(null);
			acctWises[i].setEnteredDate(null);
			// A null authValue throws here. For any value other than "Y", book and receipt numbers
			// are written as -1.
			if (!authValue.equals("Y")) {
				acctWises[i].setBookNo(-1);
				acctWises[i].setReceiptNo(-1);
			}
			acctWise.setBank(acctWises[i].getBank());
			acctWise.setBranch(acctWises[i].getBranch());
			acctWise.setAgentCode(acctWises[i].getAgentCode());
			// The match uses the old collection date and old ISN captured by mapAgentAcctwises.
			// The row can then be found even when the user changed those fields.
			acctWise.setCollectionDate(acctWises[i].getOldCollectionDate());
			acctWise.setCollectionAcctIsn(acctWises[i].getOldAccountIsn());
			try {
				getDataMgr().updatePO(acctWises[i], qbe);
			} catch (SQLException sx) {
				throw (new DMEjbException(new ExCode("error.updating.acct.details"), sx));
			}
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd> returns all the agent details of the particular date</dd>
	 * @param agentwise agent details
	 * @return agentwise array of agentwise
	 * @throws RemoteException when error occurs
	 * @throw DMEjbException when a general error occurs
	 * @J2EE_METHOD  --  fetchExistingAgents
	 */
	public Agentwise[] fetchExistingAgents(Agentwise agentwise) throws RemoteException {
		RowSet rs = null;
		String bank = agentwise.getBank();
		String branch = agentwise.getBranch();
		Date enteredDate = agentwise.getEnteredDate();
		String isProcessed = (agentwise.isProcessed() ? "Y" : "N");
		Agentwise[] agentWises = null;
		DataCtlr data = getDataRemote();
		Vector valuesTypes = new Vector();
		Vector values = new Vector();

		valuesTypes.add("String");
		valuesTypes.add("String");
		valuesTypes.add("date");
		valuesTypes.add("String");
		values.add(bank);
		values.add(branch);
		values.add(enteredDate);
		values.add(isProcessed);
		try {
			rs = data.getRowSet(10050, valuesTypes, values);
			if (rs == null) {
				return (agentWises);
			}
			return (mapAgentwises(rs));
		} catch (SQLException se) {
			throw (new DMEjbException(new ExCode("error.fetching.existing.agent.details")));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd> validates and inserts the agent details; the receipt range is checked if authValue is 'Y'</dd>
	 * @param agentwise agent details
	 * @param authValue authorization value 
	 * @param flag flag
	 * @throws RemoteException when error occurs
	 * @throw DMEjbException when a general error occurs
	 * @J2EE_METHOD  --  createAgentwise
	 */
	public void createAgentwise(Agentwise agentwise, String authValue, boolean flag) throws RemoteException {
		String bank = agentwise.getBank();
		String branch = agentwise.getBranch();
		String agentCode = agentwise.getAgentCode();

		// Checks run in this order, and each throws on failure, so nothing is inserted unless all
		// pass.
		isValidBranch(bank, branch);
		checkAgentDoesNotExist(bank, branch, agentCode, agentwise.getEnteredDate());

		// A null authValue throws here. The receipt range is checked only for "Y", ignoring case.
		if (authValue.equalsIgnoreCase("Y"))
			checkReceiptRangeIssued(agentwise);

		checkAgentActive(bank, branch, agentCode);
		checkAgentNotProcessed(bank, branch, agentCode, agentwise.getEnteredDate());
		// With flag set, the entered amount must match an existing transaction and the transaction
		// number must be unused for the date.
		if (flag) {
			checkTxnAmount(agentwise);
			checkDuplicateTxnNo(agentwise);
		}
		insertAgentwise(agentwise);
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 *<dd>update agent details after validation</dd>
	 * @param oldAgentwise old agent details
	 * @param newAgentwise new agent details
	 * @param authValue authorization value 
	 * @param flag flag
	 * @throws RemoteException when error occurs
	 * @throw DMEjbException when a general error occurs
	 * @J2EE_METHOD  --  updateAgentwise
	 */
	public void updateAgentwise(Agentwise oldAgentwise, Agentwise newAgentwise, String authValue, boolean flag) throws RemoteException {
		isValidBranch(newAgentwise.getBank(), newAgentwise.getBranch());
		if (authValue.equalsIgnoreCase("Y"))
			checkReceiptRangeIssued(newAgentwise);

		checkAgentActive(newAgentwise.getBank(), newAgentwise.getBranch(), newAgentwise.getAgentCode());
		checkNoOtherAgentForAcct(oldAgentwise, newAgentwise);
		checkAgentNotProcessed(newAgentwise.getBank(), newAgentwise.getBranch(), newAgentwise.getAgentCode(), newAgentwise.getEnteredDate());

		if (flag) {
			checkTxnAmount(newAgentwise);
			checkDuplicateTxnNo(newAgentwise);
		}
		// The record is rewritten through insertAgentwiseRecord, which matches on the old bean's
		// key and resets the processed flag to "N".
		insertAgentwiseRecord(oldAgentwise, newAgentwise);
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: deletes the agent details if no account wise details exist for it</dd>
	 * @param agentwise agentwise details
	 * @throws RemoteException when error occurs
	 * @throw DMEjbException when a general error occurs
	 * @J2EE_METHOD  --  deleteAgentwise
	 */
	public void deleteAgentwise(Agentwise agentwise) throws RemoteException {
		int recs = 0;
		Vector dataTypes = new Vector();
		Vector dataValues = new Vector();
		RowSet rs = null;

		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("date");

		dataValues.add(agentwise.getBank());
		dataValues.add(agentwise.getBranch());
		dataValues.add(agentwise.getAgentCode());
		dataValues.add(agentwise.getEnteredDate());
		try {
			rs = getDataRemote().getRowSet(9731, dataTypes, dataValues);
			if (rs != null && rs.first()) {
				recs = rs.getInt("TOTALRECORDS");
			}
			// Deletion is refused while any account-wise rows are counted for this agent and date.
			if (recs != 0)
				throw (new DMEjbException(new ExCode("records.found.in.acct.wise.details")));
			getDataRemote().updateRecord(9732, dataTypes, dataValues);
		} catch (SQLException e) {
			throw (new DMEjbException(new ExCode("error.deleting.record")));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd> Fetches the Agent Codes for a Particular Bank and Branch</dd>
	 * <dd> Returns an Array of Agent Codes</dd>
	 * 
	 */
	public AgentsMaster[] fetchAgentCode(String bank, String branch, String isTerminated) throws RemoteException {
		// Only "Y", ignoring case, selects terminated agents; anything else selects active ones. A
		// null argument throws.
		boolean terminated = isTerminated.equalsIgnoreCase("Y");
		IDataMgr dmgr = getDataMgr();
		QueryByExample qbe = new QueryByExample();
		AgentsMaster agentsMaster = (AgentsMaster) qbe.makeExamplePO(agentsMasterClass == null ? (agentsMasterClass = loadClass("dm.persist.dailydep.AgentsMaster")) : agentsMasterClass);
		agentsMaster.setBank(bank);
		agentsMaster.setBranch(branch);
		agentsMaster.setIsTerminated(terminated);
		AgentsMaster[] agentMaster = null;
		try {
			agentMaster = (AgentsMaster[]) dmgr.getPOList(qbe);
		} catch (SQLException sx) {
			Object[] objArgs = new Object[] { "AgentsMaster" };
			throw (new DMEjbException(new ExCode("error.fetch.table", objArgs), sx));
		}
		// A null list means no agents are defined, which is reported as an error.
		if (agentMaster == null)
			throw (new DMEjbException(new ExCode("no.agents.defined.for.daily.dep.scheme")));
		return (agentMaster);

	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd> Fetches the Agent Codes for a Particular Bank and Branch from AGENTCODES</dd>
	 * <dd> Returns an Array of Agent Codes</dd>
	 * 
	 */
	public AgentCode[] fetchAgentCode(String bank, String branch) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		AgentCode agentCode = (AgentCode) qbe.makeExamplePO(agentCodeClass == null ? (agentCodeClass = loadClass("dm.persist.dailydep.AgentCode")) : agentCodeClass);
		agentCode.setBank(bank);
		agentCode.setBranch(branch);
		AgentCode[] code = null;
		try {
			code = (AgentCode[]) getDataMgr().getPOList(qbe);
		} catch (SQLException sx) {
			Object[] objArgs = new Object[] { "AGENTCODES" };
			throw (new DMEjbException(new ExCode("error.fetch.table", objArgs), sx));
		}
		return (code);

	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: checks for duplicate transaction nos. if exist</dd>
	 * @param agentwise agent details
	 * @throws RemoteException when error occurs
	 * @throw DMEjbException when a general error occurs
	 * @J2EE_METHOD  --  checkDuplicateTxnNo
	 */
	private void checkDuplicateTxnNo(Agentwise agentwise) throws RemoteException {
		Vector dataType = new Vector();
		Vector dataValues = new Vector();
		RowSet rs = null;

		dataType.add("String");
		dataType.add("String");
		dataType.add("date");
		dataType.add("long");

		dataValues.add(agentwise.getBank());
		dataValues.add(agentwise.getBranch());
		dataValues.add(agentwise.getEnteredDate());
		dataValues.add(new Long(agentwise.getTransactionNo()));
		try {
			rs = getDataRemote().getRowSet(10070, dataType, dataValues);
			if (rs != null && rs.first()) {
				Object[] objArgs = new Object[] { new Long(agentwise.getTransactionNo()) };
				throw (new DMEjbException(new ExCode("duplicate.txnno", objArgs)));
			}
		} catch (SQLException sx) {
			throw (new DMEjbException(new ExCode("error.in.checking.duplicate.txnno")));
		}
	}

	private Agentwise[] mapAgentwises(RowSet rs) throws SQLException {

		rs.last();
		int size = rs.getRow();
		rs.beforeFirst();
		Agentwise[] agentWises = new Agentwise[size];
		int count = 0;
		while (rs.next()) {
			agentWises[count] = new Agentwise();
			agentWises[count].setBank(rs.getString("BANK"));
			agentWises[count].setBranch(rs.getString("BRANCH"));
			agentWises[count].setAgentCode(rs.getString("AGENTCODE"));
			agentWises[count].setAgentName(rs.getString("AGENTNAME"));
			agentWises[count].setCollectionAmount(rs.getDouble("COLLECTIONAMT"));
			agentWises[count].setReceiptFrom(rs.getLong("RECEIPTFROM"));
			agentWises[count].setReceiptTo(rs.getLong("RECEIPTTO"));
			agentWises[count].setEnteredDate(rs.getDate("ENTEREDDATE"));
			String chkPro = rs.getString("PROCESSED");
			// The flag is compared case-sensitively here, so only an upper-case "Y" counts as
			// processed. A null value throws.
			agentWises[count].setIsProcessed(chkPro.equals("Y"));
			agentWises[count].setProcessDate(rs.getDate("PROCESSDATE"));
			agentWises[count].setProcessUser(rs.getString("PROCESSUSER"));
			agentWises[count].setEntryUser(rs.getString("ENTRYUSER"));
			agentWises[count].setTransactionNo(rs.getLong("TXNNO"));
			count++;
		}
		return (agentWises);
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: checks whether the receipt range lies within the receipts issued to the agent</dd>
	 * @param agentwise agent details
	 * @throws RemoteException when error occurs
	 * @throw DMEjbException when a general error occurs
	 * @J2EE_METHOD  --  checkReceiptRangeIssued
	 */
	private void checkReceiptRangeIssued(Agentwise agentwise) throws RemoteException {
		Vector dataType = new Vector();
		Vector dataValues = new Vector();
		RowSet rs = null;

		dataType.add("String");
		dataType.add("String");
		dataType.add("String");
		dataType.add("String");

		dataValues.add(agentwise.getBank());
		dataValues.add(agentwise.getBranch());
		dataValues.add(agentwise.getAgentCode());
		dataValues.add("I");
		try {
			rs = getDataRemote().getRowSet(10051, dataType, dataValues);
			if (rs == null || !rs.first()) {
				Object[] objArgs = new Object[] { agentwise.getAgentCode() };
				throw (new DMEjbException(new ExCode("receipts.not.issued", objArgs)));
			}
			if (rs != null && rs.first()) {
				long receiptNoIssuedFrom = rs.getLong("RECEIPTNO");
				rs.last();
				long receiptNoIssuedTo = rs.getLong("RECEIPTNO");
				// The first and last rows are taken as the lowest and highest receipt issued to
				// the agent, so the query must return rows in ascending receipt order. Example:
				// receipts 101 to 150 issued; an entry of 120 to 160 is rejected because 160 >
				// 150. Only the two bounds are compared, not each receipt in between.
				if ((agentwise.getReceiptFrom() < receiptNoIssuedFrom) || (agentwise.getReceiptTo() > receiptNoIssuedTo)) {
					Object[] args = new Object[] { new Long(receiptNoIssuedFrom), new Long(receiptNoIssuedTo) };
					throw (new DMEjbException(new ExCode("receipt.no.should.be.between", args)));
				}
			}
		} catch (SQLException sx) {
			throw (new DMEjbException(new ExCode("error.fetching.inventory.details")));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: checks whether collection details already exist for the new agent code</dd>
	 * @param oldAgentwise old agent details
	 * @param newAgentwise new agent details
	 * @throws RemoteException when error occurs
	 * @throw DMEjbException when a general error occurs
	 * @J2EE_METHOD  --  checkNoOtherAgentForAcct
	 */
	private void checkNoOtherAgentForAcct(Agentwise oldAgentwise, Agentwise newAgentwise) throws RemoteException {
		String sql = "SELECT * FROM AGENTWISECOLLDETAILS WHERE BANK=? AND BRANCH=? AND AGENTCODE!=? AND AGENTCODE=? AND ENTEREDDATE=?";
		Object[] args = new Object[] { newAgentwise.getBank(), newAgentwise.getBranch(), oldAgentwise.getAgentCode(), newAgentwise.getAgentCode(), newAgentwise.getEnteredDate() };

		RowSet rs = null;
		try {
			rs = getDataMgr().getRowSet(sql, args);
			if (rs != null && rs.first()) {
				Object[] objArgs = new Object[] { newAgentwise.getAgentCode() };
				throw (new DMEjbException(new ExCode("agent.already.exists", objArgs)));
			}
		} catch (SQLException sx) {
			throw (new DMEjbException(new ExCode("error.checking.agent.exixts.or.not")));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd> updates the record based on old agent</dd>
	 * @param oldAgentwise old agent details
	 * @param newAgentwise new agent details
	 * @throws RemoteException when error occurs
	 * @throw DMEjbException when a general error occurs
	 * @J2EE_METHOD  --  insertAgentwiseRecord
	 */
	private void insertAgentwiseRecord(Agentwise oldAgentwise, Agentwise newAgentwise) throws RemoteException {
		Vector dataWiseTypes = new Vector();
		Vector values = new Vector();

		dataWiseTypes.add("String");
		dataWiseTypes.add("String");
		dataWiseTypes.add("long");
		dataWiseTypes.add("long");
		dataWiseTypes.add("long");
		dataWiseTypes.add("double");
		dataWiseTypes.add("date");
		dataWiseTypes.add("String");
		dataWiseTypes.add("String");
		dataWiseTypes.add("String");
		dataWiseTypes.add("String");
		dataWiseTypes.add("String");
		dataWiseTypes.add("date");

		// This order is positional for the query: the new values, then "N" as the processed flag
		// and the user code, then the old bank, branch, agent code and entered date as the match.
		// The new bean's bank is not among the values written.
		values.add(newAgentwise.getBranch());
		values.add(newAgentwise.getAgentCode());
		values.add(new Long(newAgentwise.getReceiptFrom()));
		values.add(new Long(newAgentwise.getReceiptTo()));
		values.add(new Long(newAgentwise.getTransactionNo()));
		values.add(new Double(newAgentwise.getCollectionAmount()));
		values.add(newAgentwise.getEnteredDate());
		values.add("N");
		values.add(newAgentwise.getUserCode());
		values.add(oldAgentwise.getBank());
		values.add(oldAgentwise.getBranch());
		values.add(oldAgentwise.getAgentCode());
		values.add(oldAgentwise.getEnteredDate());

		try {
			getDataRemote().addNewRecord(9719, dataWiseTypes, values);
		} catch (SQLException sx) {
			Object[] objArgs = new Object[] { newAgentwise.getAgentCode() };
			throw (new DMEjbException(new ExCode("error.updating.agentwisecollection", objArgs)));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: checks whether the agent exists in agentsmaster and is not terminated</dd>
	 * @param bank bank name
	 * @param branch branch name
	 * @param agentCode agent code
	 * @throws RemoteException when error occurs
	 * @throw DMEjbException when a general error occurs
	 * @J2EE_METHOD  --  checkAgentActive
	 */
	private void checkAgentActive(String bank, String branch, String agentCode) throws RemoteException {
		String isTerminated = "N";
		Date terTime = null;
		Vector dataValues = new Vector();
		Vector dataTypes = new Vector();
		RowSet rs = null;
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("String");
		dataValues.add(bank);
		dataValues.add(branch);
		dataValues.add(agentCode);

		try {
			rs = getDataRemote().getRowSet(9624, dataTypes, dataValues);
			if (rs == null || !rs.first()) {
				Object[] objArgs = new Object[] { agentCode };
				throw (new DMEjbException(new ExCode("agent.not.found.in.agentsmaster", objArgs)));
			}
			// A null TERMINATED value throws. Any value other than "Y" counts as active.
			if (!(isTerminated = rs.getString("TERMINATED")).equalsIgnoreCase("Y")) {
				return;
			}
			terTime = rs.getDate("TERMINATIONDATE");
			SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
			String date = format.format(terTime);
			Object[] objArgs = new Object[] { agentCode, date };
			throw (new DMEjbException(new ExCode("agent.already.terminated", objArgs)));
		} catch (SQLException sx) {
			throw (new DMEjbException(new ExCode("error.checking.agent.details")));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: checks that the agent's details in agentwisecolldetails are not already processed</dd>
	 * @param bank bank name
	 * @param branch branch name
	 * @param agentCode agent code
	 * @param enteredDate the date agent details entered in
	 * @throws RemoteException when error occurs
	 * @throw DMEjbException when a general error occurs
	 * @J2EE_METHOD  --  checkAgentNotProcessed
	 */
	private void checkAgentNotProcessed(String bank, String branch, String agentCode, Date enteredDate) throws RemoteException {

		Vector dataTypes = new Vector();
		Vector dataValues = new Vector();
		String processed;
		RowSet rs = null;

		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("Date");
		dataValues.add(bank);
		dataValues.add(branch);
		dataValues.add(agentCode);
		dataValues.add(enteredDate);

		try {
			rs = getDataRemote().getRowSet(9717, dataTypes, dataValues);
			// A missing row passes; only a row flagged "Y" is rejected.
			if (rs == null || !rs.first()) {
				return;
			}
			if ((processed = rs.getString("PROCESSED")).equalsIgnoreCase("Y")) {
				SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
				Date date = rs.getDate("PROCESSDATE");
				String processDate = format.format(date);
				Object[] objArgs = new Object[] { agentCode, processDate };
				throw (new DMEjbException(new ExCode("agent.is.processed", objArgs)));
			}
		} catch (SQLException sx) {
			throw (new DMEjbException(new ExCode("error.checking.agent.processed.or.not")));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: checks whether the agentcode already exists in agentwisecolldetails</dd>
	 * @param bank bank name
	 * @param branch branch name
	 * @param agentCode agent code
	 * @param enteredDate the date agent details entered in
	 * @throws RemoteException when error occurs
	 * @throw DMEjbException when a general error occurs
	 * @J2EE_METHOD  --  checkAgentDoesNotExist
	 */
	private void checkAgentDoesNotExist(String bank, String branch, String agentCode, Date enteredDate) throws RemoteException {
		Vector dataType = new Vector();
		Vector dataValues = new Vector();
		RowSet rs = null;

		dataType.add("String");
		dataType.add("String");
		dataType.add("String");
		dataType.add("Date");
		dataValues.add(bank);
		dataValues.add(branch);
		dataValues.add(agentCode);
		dataValues.add(enteredDate);

		try {
			rs = getDataRemote().getRowSet(9717, dataType, dataValues);
			// Any existing row for the agent and date rejects the entry. Processed rows get a
			// separate message carrying the process date.
			if (rs != null && rs.first()) {
				Object[] objArgs = new Object[] { agentCode };
				if (rs.getString("PROCESSED").equalsIgnoreCase("Y")) {
					SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
					Date date = rs.getDate("PROCESSDATE");
					String processDate = format.format(date);
					Object[] args = new Object[] { agentCode, processDate };
					throw (new DMEjbException(new ExCode("agent.exists.and.already.processed", args)));
				}
				throw (new DMEjbException(new ExCode("agent.already.exists", objArgs)));
			}
		} catch (SQLException sx) {
			throw (new DMEjbException(new ExCode("error.checking.agent.exixts.or.not")));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: inserts the record into Agentwise table using Agentwise bean</dd> 
	 * @param agentwise agent details
	 * @throws RemoteException when error occurs
	 * @throw DMEjbException when a general error occurs
	 * @J2EE_METHOD  --  insertAgentwise
	 */
	private void insertAgentwise(Agentwise agentwise) throws RemoteException {
		Vector dataType = new Vector();
		Vector dataValues = new Vector();

		dataType.add("String");
		dataType.add("String");
		dataType.add("String");
		dataType.add("long");
		dataType.add("long");
		dataType.add("long");
		dataType.add("double");
		dataType.add("Date");
		dataType.add("String");
		dataType.add("String");

		dataValues.add(agentwise.getBank());
		dataValues.add(agentwise.getBranch());
		dataValues.add(agentwise.getAgentCode());
		dataValues.add(new Long(agentwise.getReceiptFrom()));
		dataValues.add(new Long(agentwise.getReceiptTo()));
		dataValues.add(new Long(agentwise.getTransactionNo()));

		dataValues.add(new Double(agentwise.getCollectionAmount()));
		dataValues.add(agentwise.getEnteredDate());
		// The new record always starts unprocessed. The ten values follow the positional order of
		// the insert query.
		dataValues.add("N");
		dataValues.add(agentwise.getEntryUser());

		try {
			getDataRemote().addNewRecord(9466, dataType, dataValues);
		} catch (SQLException sx) {
			Object[] objArgs = new Object[] { agentwise.getAgentCode() };
			throw (new DMEjbException(new ExCode("error.inserting.new.agent", objArgs)));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: checks whether the transaction no. exists and its amount matches the collection amount</dd> 
	 * @param agentwise agent details
	 * @throws RemoteException when error occurs
	 * @throw DMEjbException when a general error occurs
	 * @J2EE_METHOD  --  checkTxnAmount
	 */
	private void checkTxnAmount(Agentwise agentwise) throws RemoteException {
		Vector dataType = new Vector();
		Vector dataValues = new Vector();
		RowSet rs = null;

		dataType.add("String");
		dataType.add("String");
		dataType.add("date");
		dataType.add("long");
		dataType.add("String");
		dataType.add("String");

		dataValues.add(agentwise.getBank());
		dataValues.add(agentwise.getBranch());
		dataValues.add(agentwise.getEnteredDate());
		dataValues.add(new Long(agentwise.getTransactionNo()));
		// The transaction is matched by bank, branch, entered date and number, together with the
		// two fixed values "A" and "CSCR".
		dataValues.add("A");
		dataValues.add("CSCR");

		try {
			rs = getDataRemote().getRowSet(9965, dataType, dataValues);
			if (rs == null || !rs.first()) {
				throw (new DMEjbException(new ExCode("invalid.txn.no")));
			}
			if (rs != null && rs.first()) {
				double txnAmount = rs.getDouble("TXNAMOUNT");
				// The amounts must be exactly equal as doubles; no tolerance is applied.
				if (txnAmount != agentwise.getCollectionAmount())
					throw (new DMEjbException(new ExCode("amount.not.same.as.txn.amt", new Object[] { (new Long(agentwise.getTransactionNo())).toString() })));
			}
		} catch (SQLException sx) {
			throw (new DMEjbException(new ExCode("error.fetching.txn.details")));
		}

	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd> checks whether the two dates given satisfy the interval in months</dd>
	 * @param interval interval value
	 * @param temp1  original date
	 * @param temp2 comparing date
	 * @throw DMEjbException when the interval is not satisfied
	 * @J2EE_METHOD  --  checkInterestInterval
	 */
	private void checkInterestInterval(int interval, Date temp1, Date temp2) throws DMEjbException {
		int sz = DateUtil.diffMonths(temp1, temp2);
		// An interval of 15 is always rejected. Intervals 1, 3, 6 and 12 require at least that
		// many months between the two dates; for example, interval 3 with a 2-month gap is
		// rejected. Any other interval passes unchecked.
		if (interval == 15)
			throw (new DMEjbException(new ExCode("next.int.should.be.greater.than.last.int")));
		if (interval == 1) {
			if (sz < 1)
				throw (new DMEjbException(new ExCode("next.int.should.be.greater.than.last.int")));
		} else if (interval == 3) {
			if (sz < 3)
				throw (new DMEjbException(new ExCode("next.int.should.be.greater.than.last.int")));
		} else if (interval == 6) {
			if (sz < 6)
				throw (new DMEjbException(new ExCode("next.int.should.be.greater.than.last.int")));
		} else if (interval == 12) {
			if (sz < 12)
				throw (new DMEjbException(new ExCode("next.int.should.be.greater.than.last.int")));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: checks that the account wise details do not already exist</dd> 
	 * @param acctDetail accounts details
	 * @throws RemoteException when error occurs
	 * @throw DMEjbException when a general error occurs
	 * @J2EE_METHOD  --  checkAcctDetailNotExists
	 */
	private void checkAcctDetailNotExists(AgentAcctwise acctDetail) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		AgentAcctwise acctWise = (AgentAcctwise) qbe.makeExamplePO(agentAcctwiseClass == null ? (agentAcctwiseClass = loadClass("dm.persist.dailydep.AgentAcctwise")) : agentAcctwiseClass);
		acctWise.setBank(acctDetail.getBank());
		acctWise.setBranch(acctDetail.getBranch());
		// The agent code is not part of the match. The same account ISN cannot be entered twice
		// for one collection date, even under different agents.
		acctWise.setCollectionDate(acctDetail.getCollectionDate());
		acctWise.setCollectionAcctIsn(acctDetail.getCollectionAcctIsn());
		try {
			if (getDataMgr().getCountRows(qbe) > 0) {
				SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
				String date = format.format(acctDetail.getCollectionDate()).toUpperCase();
				Object[] objArgs = new Object[] { acctDetail.getCollectionAcctNo(), date };
				throw (new DMEjbException(new ExCode("details.already.exists", objArgs)));
			}
		} catch (SQLException se) {
			throw (new DMEjbException(new ExCode("error.in.checking.if.exists")));
		}

	}

	public Agentwise[] fetchPygmyAgentsForProcess(Agentwise agentwise) throws RemoteException {
		RowSet rs = null;
		Agentwise[] agentWises = null;
		Object[] objArgs = null;
		int count = 0;

		try {
			objArgs = new Object[] { agentwise.getBank(), agentwise.getBranch(), agentwise.getEnteredDate(), (!agentwise.isProcessed() ? "N" : "Y") };

			// This is an inner join, so agents with no account-wise rows for the date are not
			// returned. ACCWISECOLL sums every account-wise amount of the agent for that date.
			String sql = "SELECT A.BANK, A.BRANCH, A.AGENTCODE, A.COLLECTIONAMT, A.RECEIPTFROM, " + "A.RECEIPTTO, SUM(B.COLLECTIONAMT) ACCWISECOLL " + " FROM AGENTWISECOLLDETAILS A, ACCTWISECOLLDETAILS B " + "WHERE A.BANK = ? AND A.BRANCH = ? AND A.ENTEREDDATE = ? AND A.ENTEREDDATE = B.ENTEREDDATE AND A.PROCESSED=? " + "AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.AGENTCODE = B.AGENTCODE " + "GROUP BY A.BANK, A.BRANCH,A.AGENTCODE, A.COLLECTIONAMT, A.RECEIPTFROM, A.RECEIPTTO";

			rs = getDataMgr().getRowSet(sql, objArgs);
			// When no agents match, an error is raised instead of returning an empty array.
			if (rs == null || !rs.first())
				throw (new DMEjbException(new ExCode("no.agents.present.for.process")));
			rs.last();
			agentWises = new Agentwise[rs.getRow()];
			rs.beforeFirst();
			while (rs.next()) {
				agentWises[count] = new Agentwise(rs);
				agentWises[count].setAcctWiseCollAmt(rs.getDouble("ACCWISECOLL"));
				count++;
			}
			return (agentWises);
		} catch (SQLException se) {
			objArgs = new Object[] { agentwise.getTableName() };
			throw new DMEjbException(new ExCode("error.fetch.table", objArgs));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: process the pigmy agent according to the AccountWisCollDetails </dd>
	 * @J2EE_METHOD  --  processPygmyAgents
	 */
	public AgentWiseCollectionHist[] processPygmyAgents(Agentwise[] agentWises, String authValue) throws RemoteException {
		int length = agentWises.length;
		SPInfo info = null;
		Object[] objArgs = null;
		int[] types = null;
		String agentCodes = "";
		String bank = "";
		String branch = "";
		Date processDate = null;

		for (int i = 0; i < length; i++) {
			double accColAmt = agentWises[i].getAcctWiseCollAmt();
			double agentColAmt = agentWises[i].getCollectionAmount();
			bank = agentWises[i].getBank();
			branch = agentWises[i].getBranch();
			processDate = agentWises[i].getEnteredDate();
			// Only agents whose account-wise total equals their own collection amount exactly are
			// sent to the procedure. The others are skipped without an error, but they still go
			// into the agent list used for the history lookup.
			if (accColAmt == agentColAmt) {
				objArgs = new Object[] { agentWises[i].getBank(), agentWises[i].getBranch(), agentWises[i].getEnteredDate(), agentWises[i].getUserCode(), "Y", agentWises[i].getAgentCode(), authValue };
				types = new int[] { Types.INTEGER, Types.VARCHAR };
				try {
					// Nine placeholders: the seven input values followed by two output parameters
					// typed INTEGER and VARCHAR. A return code of -1 is turned into an exception
					// carrying the procedure's display message.
					info = getDataMgr().callProcedure("{call DMSP_PIGMYUPLOAD(?,?,?,?,?,?,?,?,?)}", objArgs, types);
				} catch (SQLException e) {
					Object[] args = { "DMSP_PIGMYUPLOAD" };
					throw (new DMEjbException(new ExCode("proc.call.exception", args), e));
				}
				if (Integer.parseInt(info.getReturnCode()) == -1)
					throw (new DMEjbException(new ExCode("proc.call.exception", new Object[] { info.getDisplayMessage() })));
			}
			// This builds a quoted, comma-separated list. Example: agents A1 and A2 give "'A1',
			// 'A2'".
			if (agentCodes.trim().equals("")) {
				agentCodes = "'" + agentWises[i].getAgentCode() + "'";
				continue;
			}
			if (!agentCodes.equals(""))
				agentCodes = agentCodes + ", '" + agentWises[i].getAgentCode() + "'";
		}
		// Bank, branch and date come from the last element of the array, so all elements are
		// expected to share them. For an empty array the lookup runs with empty strings and a null
		// date.
		return (getAgentWiseCollectionHist(bank, branch, processDate, agentCodes));

	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: gets the information AgentWiseCollectionHist </dd>
	 * @param bank - The Bank
	 * @param branch - The Branch
	 * @param processDate - the date agent details entered in
	 * @param agentCodes - The Agent Code
	 * @return AgentWiseCollectionHist[] -An Array of AgentWiseCollectionHist
	 * @throws RemoteException when error occurs
	 * @throw DMEjbException when a general error occurs
	 * @J2EE_METHOD  --  getAgentWiseCollectionHist
	 */
	private AgentWiseCollectionHist[] getAgentWiseCollectionHist(String bank, String branch, Date processDate, String agentCodes) throws RemoteException {
		Object[] args = null;
		AgentWiseCollectionHist beans[] = null;
		QueryByExample qbe = new QueryByExample();
		AgentWiseCollectionHist hist = (AgentWiseCollectionHist) qbe.makeExamplePO(agentWiseCollectionHistClass == null ? (agentWiseCollectionHistClass = loadClass("dm.persist.dailydep.AgentWiseCollectionHist")) : agentWiseCollectionHistClass);
		hist.setBank(bank);
		hist.setBranch(branch);
		hist.setEnteredDate(processDate);
		hist.setAgentCode(agentCodes);
		qbe.addRestriction("AgentCode", RestrictionConstants.IN_CONDITION);
		try {
			beans = (AgentWiseCollectionHist[]) getDataMgr().getPOList(qbe);
		} catch (SQLException se) {
			args = new Object[] { hist.getTableName() };
			throw (new DMEjbException(new ExCode("error.fetch.table", args), se));
		}
		return beans;
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd:returns the IAccountMgr remote interface.</dd>
	 * @J2EE_METHOD  --  getAccountMgrUnchecked
	 */
	private IAccountMgr getAccountMgrUnchecked() throws DMEjbException {
		try {
			// A new IAccountMgr is looked up and created on every call, so each ledger fetch makes
			// its own remote lookup.
			return ((IAccountMgrHome) (new EJBHomeCache().getHome("dm.bean.accounts.IAccountMgrHome", "IAccountMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME))).create();
		} catch (RemoteException ex) {
			throw (new DMEjbException(new ExCode("remote.call.failed")));
		} catch (CreateException ce) {
			throw (new DMEjbException(new ExCode("no.main.ctrl")));
		}
	}

	private void checkTotalCollection(AgentAcctwise acctWise, double total) throws RemoteException {
		try {
			Object[] args = new Object[] { acctWise.getBank(), acctWise.getBranch(), acctWise.getAgentCode(), acctWise.getCollectionDate() };
			RowSet rs = getDataMgr().getRowSet("SELECT NVL (SUM (collectionamt), 0) totalcollection FROM acctwisecolldetails WHERE bank=? AND branch=? AND agentcode=? AND collectiondate=?", args);
			rs.first();
			// Existing collections for this agent and date plus the new amount must not exceed the
			// agent's total. Example: 900 already entered, 200 new, agent total 1000 gives 1100 >
			// 1000, which is rejected. Exactly 1000 is allowed. NVL yields 0 when nothing has been
			// entered yet.
			if ((rs.getDouble("totalcollection")) + acctWise.getCollectionAmount() > total)
				throw (new DMEjbException(new ExCode("total.collection.cannot.greater.than.agents.collection")));
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("error.in.fetching.agent.acct.details", new Object[] { acctWise.getAgentCode() }));
		}
	}

	/**
	 * Bean implementation for fetching the Agent for an account
	 */

	public AgentsMaster fetchAccountAgent(long accountISN) throws RemoteException {
		AgentsMaster agntMaster = null;
		Object[] args = null;
		QueryByExample qbe = new QueryByExample();
		AgentsMaster master = (AgentsMaster) qbe.makeExamplePO(agentsMasterClass == null ? (agentsMasterClass = loadClass("dm.persist.dailydep.AgentsMaster")) : agentsMasterClass);
		master.setSavingAcctIsn(accountISN);
		try {
			agntMaster = (AgentsMaster) getDataMgr().getPO(qbe);
			return (agntMaster);
		} catch (SQLException se) {
			args = new Object[] { "AGENTSMASTER" };
			throw (new DMEjbException(new ExCode("error.fetch.table", args)));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: Fetches the PygmyParameter permanent Object for a particular section</dd>
	 * <dd: Fetches all the Descriptions of the ledgers</dd>
	 * <dd: Returns a PygmyParameter permanent Object</dd>
	 * 
	 */
	public PygmyParameter getPygmyParameter(String bank, String branch) throws RemoteException {
		Object[] objArgs = null;
		PygmyParameter pp = null;
		QueryByExample qbe = null;
		qbe = new QueryByExample();
		pp = (PygmyParameter) qbe.makeExamplePO(pygmyParameterClass == null ? (pygmyParameterClass = loadClass("dm.persist.dailydep.PygmyParameter")) : pygmyParameterClass);
		pp.setBank(bank);
		pp.setBranch(branch);
		try {
			pp = (PygmyParameter) getDataMgr().getPO(qbe);
		} catch (SQLException sx) {
			Object[] args = { "PYGMYPARAMETER" };
			throw (new DMEjbException(new ExCode("error.fetch.table", args), sx));
		}
		// When no parameter row exists, a fresh bean with recExists false is returned and no
		// ledger descriptions are filled.
		if (pp == null) {
			pp = new PygmyParameter();
			pp.setRecExists(false);
			return (pp);
		}
		pp.setRecExists(true);
		pp.setStationaryChargesDesc(fetchStationaryLedger(pp).getDesc());
		pp.setOtherChargesDesc(fetchOtherChargesLedger(pp).getDesc());
		pp.setInterestPayDesc(fetchInterestPayLedger(pp).getDesc());
		pp.setCommissionDesc(fetchCommissionLedger(pp).getDesc());
		pp.setGlSuspenseDesc(fetchPygmyLedger(pp).getDesc());
		// The professional tax description is looked up only when that tax applies. The other
		// ledgers are always resolved, and each lookup fails if its module is not of type "OT".
		if (pp.isProffessionalTaxApply())
			pp.setProfTaxDesc(fetchProfTaxLedger(pp).getDesc());
		pp.setTdsSlabDesc(fetchTdsLedger(pp).getDesc());
		pp.setServiceTaxDesc(fetchServiceTaxLedger(pp).getDesc());
		return (pp);
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: Saves the PygmyParameter object to the database after validating the fields of the bean</dd>
	 * <dd: Accepts a PygmyParameter permanent Object</dd>
	 * 
	 */
	public void savePygmyParameter(PygmyParameter pp) throws RemoteException {
		checkInterestInterval(pp.getInterestApplyEvery(), pp.getLastInterestApply(), pp.getNextInterestApply());
		// resolveLedgerAccounts fills account numbers and ISNs onto the caller's bean and returns
		// the same instance.
		PygmyParameter pygmyPara = resolveLedgerAccounts(pp);
		try {
			getDataMgr().insertPO(pygmyPara);
		} catch (SQLException ex) {
			throw (new DMEjbException(new ExCode("error.inserting.new.acct.details")));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: Modifies the PygmyParameter object to the database after validating the fields of the bean</dd>
	 * <dd: Accepts a PygmyParameter permanent Object</dd>
	 * 
	 */
	public void updatePygmyParameter(PygmyParameter pp) throws RemoteException {
		checkInterestInterval(pp.getInterestApplyEvery(), pp.getLastInterestApply(), pp.getNextInterestApply());
		PygmyParameter pygmyPara = resolveLedgerAccounts(pp);
		QueryByExample qbe = new QueryByExample();
		PygmyParameter updateParam = (PygmyParameter) qbe.makeExamplePO(pygmyParameterClass == null ? (pygmyParameterClass = loadClass("dm.persist.dailydep.PygmyParameter")) : pygmyParameterClass);
		updateParam.setBank(pygmyPara.getBank());
		updateParam.setBranch(pygmyPara.getBranch());
		pygmyPara.forceUpdate("isInventory");
		pygmyPara.forceUpdate("isProffessionalTaxApply");
		pygmyPara.forceUpdate("InterestRoundOff");
		// The product code is validated through a directly constructed MMaintMgrEJB before the
		// update.
		if(pygmyPara.getProductCode() != null){
			MMaintMgrEJB mmEJB = new MMaintMgrEJB();
			mmEJB.validateProductCode(pygmyPara.getBank(), pygmyPara.getProductCode());
		}
		try {
			getDataMgr().updatePO(pygmyPara, qbe);
		} catch (SQLException sx) {
			throw new DMEjbException(new ExCode("error.in.updating.pygmyparameter"), sx);
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: populate account Isn (ledgers) on the PygmyParamter Object based on the account number details.</dd>
	 * <dd: Accepts a PygmyParameter permanent Object</dd>
	 * <dd: Returns a PygmyParameter permanent Object</dd>
	 * 
	 */
	private PygmyParameter resolveLedgerAccounts(PygmyParameter pp) throws RemoteException {
		GeneralLedger glAccount = fetchStationaryLedger(pp);
		pp.setStationaryGlAcctNo(glAccount.getAcctNo());
		pp.setStationaryGlAcctIsn(glAccount.getAcctIsn());
		glAccount = fetchOtherChargesLedger(pp);
		pp.setOtherChargeGeneralAcctNo(glAccount.getAcctNo());
		pp.setOtherChargeGeneralAcctIsn(glAccount.getAcctIsn());
		glAccount = fetchInterestPayLedger(pp);
		pp.setInterestPayAcctNo(glAccount.getAcctNo());
		// The interest-payable ledger ISN is stored through the general setAcctIsn.
		pp.setAcctIsn(glAccount.getAcctIsn());
		glAccount = fetchCommissionLedger(pp);
		pp.setCommissionAcctNo(glAccount.getAcctNo());
		pp.setCommissionAcctIsn(glAccount.getAcctIsn());
		glAccount = fetchPygmyLedger(pp);
		pp.setPygmyAcctNo(glAccount.getAcctNo());
		pp.setPygmyAcctIsn(glAccount.getAcctIsn());
		if (pp.isProffessionalTaxApply()) {
			glAccount = fetchProfTaxLedger(pp);
			pp.setProffessionalTaxAcctNo(glAccount.getAcctNo());
			pp.setProffessionalTaxAcctIsn(glAccount.getAcctIsn());
		} else {
			// When professional tax does not apply, its module, scheme, account number and ISN are
			// cleared, so no earlier ledger stays stored.
			pp.setProffessionalTaxModule("");
			pp.setProffessionalTaxScheme("");
			pp.setProffessionalTaxAcctNo("");
			pp.setProffessionalTaxAcctIsn(0);
		}
		glAccount = fetchTdsLedger(pp);
		// For TDS and service tax only the account number is copied; no ISN is stored for them.
		pp.setTdsAcctNo(glAccount.getAcctNo());
		glAccount = fetchServiceTaxLedger(pp);
		pp.setServiceTaxAcctNo(glAccount.getAcctNo());
		return (pp);
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: Fetches the Stationary GL Account</dd>
	 * <dd: Accepts a PygmyParameter permanent Object</dd>
	 * <dd: Returns a GeneraLedger permanent Object</dd>
	 * 
	 */
	private GeneralLedger fetchStationaryLedger(PygmyParameter pp) throws RemoteException {
		Module module = AppParams.getModule(pp.getBank(), pp.getStationaryGlModule());
		// The module's product type must be "OT", ignoring case. A GL account that cannot be found
		// is reported against PYGMYPARAMETER.
		if (!(module.getProductType()).equalsIgnoreCase("OT")) {
			Object[] objArgs = new Object[] { TextUtil.getLocalizedLabel("stationary.charges.acct") };
			throw (new DMEjbException(new ExCode("only.ot.type.module.allowed.for.specified.acct", objArgs)));
		}
		GeneralLedger glAcct = getAccountMgrUnchecked().fetchGLAccount(pp.getBank(), pp.getBranch(), pp.getStationaryGlModule(), pp.getStationaryGlScheme(), pp.getStationaryGlAcctNo());
		if (glAcct == null){
			Object[] objArgs = new Object[] { "Stationary","PYGMYPARAMETER" };
			throw new DMEjbException(new ExCode("gl.acct.not.defined.properly",objArgs));
		}
		return (glAcct);
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: Fetches the Other Charges GL Account</dd>
	 * <dd: Accepts a PygmyParameter permanent Object</dd>
	 * <dd: Returns a GeneraLedger permanent Object</dd>
	 * 
	 */
	private GeneralLedger fetchOtherChargesLedger(PygmyParameter pp) throws RemoteException {
		Module module = AppParams.getModule(pp.getBank(), pp.getOtherChargeGeneralModule());
		if (!(module.getProductType()).equalsIgnoreCase("OT")) {
			Object[] objArgs = new Object[] { TextUtil.getLocalizedLabel("other.charges.acct") };
			throw (new DMEjbException(new ExCode("only.ot.type.module.allowed.for.specified.acct", objArgs)));
		}
		GeneralLedger glAcct = getAccountMgrUnchecked().fetchGLAccount(pp.getBank(), pp.getBranch(), pp.getOtherChargeGeneralModule(), pp.getOtherChargeGeneralScheme(), pp.getOtherChargeGeneralAcctNo());
		if (glAcct == null){
			Object[] objArgs = new Object[] { TextUtil.getLocalizedLabel("other"),"PYGMYPARAMETER" };
			throw new DMEjbException(new ExCode("gl.acct.not.defined.properly",objArgs));
		}
		return (glAcct);
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: checks whether the module is GLOT, if not then throws the exception.</dd>
	 * <dd: fetches the equivalent account detail from AccountISN and sets it on the PygmyParameter object</dd>
	 * <dd: Accepts a PygmyParameter permanent Object</dd>
	 * <dd: Returns a GeneraLedger permanent Object</dd>
	 * 
	 */
	private GeneralLedger fetchInterestPayLedger(PygmyParameter pp) throws RemoteException {
		IAccountMgr mgr = null;

		Module module = AppParams.getModule(pp.getBank(), pp.getInterestPayModule());
		if (!(module.getProductType()).equalsIgnoreCase("OT")) {
			throw (new DMEjbException(new ExCode("only.ot.type.module.are.allowed")));
		}
		AccountKey acctKey = new AccountKey(pp.getBank(), pp.getBranch(), pp.getInterestPayModule(), pp.getInterestPayScheme(), pp.getInterestPayAcctNo());
		mgr = getAccountMgrUnchecked();
		return (mgr.getGLAcctDetails(acctKey, true));
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: checks whether the module is GLOT, if not then throws the exception.</dd>
	 * <dd: fetches the equivalent account detail from AccountISN and sets it on the PygmyParameter object</dd>
	 * <dd: Accepts a PygmyParameter permanent Object</dd>
	 * <dd: Returns a GeneraLedger permanent Object</dd>
	 * 
	 */
	private GeneralLedger fetchCommissionLedger(PygmyParameter pp) throws RemoteException {
		IAccountMgr mgr = null;

		Module module = AppParams.getModule(pp.getBank(), pp.getCommissionModule());
		if (!(module.getProductType()).equalsIgnoreCase("OT")) {
			throw (new DMEjbException(new ExCode("only.ot.type.module.are.allowed")));
		}
		AccountKey acctKey = new AccountKey(pp.getBank(), pp.getBranch(), pp.getCommissionModule(), pp.getCommissionScheme(), pp.getCommissionAcctNo());
		mgr = getAccountMgrUnchecked();
		return (mgr.getGLAcctDetails(acctKey, true));
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: checks whether the module is GLOT, if not then throws the exception.</dd>
	 * <dd: fetches the equivalent account detail from AccountISN and sets it on the PygmyParameter object</dd>
	 * <dd: Accepts a PygmyParameter permanent Object</dd>
	 * <dd: Returns a GeneraLedger permanent Object</dd>
	 * 
	 */
	private GeneralLedger fetchPygmyLedger(PygmyParameter pp) throws RemoteException {
		IAccountMgr mgr = null;

		Module module = AppParams.getModule(pp.getBank(), pp.getPygmyGlModule());
		if (!(module.getProductType()).equalsIgnoreCase("OT")) {
			throw (new DMEjbException(new ExCode("only.ot.type.module.are.allowed")));
		}
		AccountKey acctKey = new AccountKey(pp.getBank(), pp.getBranch(), pp.getPygmyGlModule(), pp.getPygmyScheme(), pp.getPygmyAcctNo());
		mgr = getAccountMgrUnchecked();
		return (mgr.getGLAcctDetails(acctKey, true));
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: checks whether the module is GLOT, if not then throws the exception.</dd>
	 * <dd: fetches the equivalent account detail from AccountISN and sets it on the PygmyParameter object</dd>
	 * <dd: Accepts a PygmyParameter permanent Object</dd>
	 * <dd: Returns a GeneraLedger permanent Object</dd>
	 * 
	 */
	private GeneralLedger fetchProfTaxLedger(PygmyParameter pp) throws RemoteException {
		IAccountMgr mgr = null;

		Module module = AppParams.getModule(pp.getBank(), pp.getProffessionalTaxModule());
		if (!(module.getProductType()).equalsIgnoreCase("OT")) {
			throw (new DMEjbException(new ExCode("only.ot.type.module.are.allowed")));
		}
		AccountKey acctKey = new AccountKey(pp.getBank(), pp.getBranch(), pp.getProffessionalTaxModule(), pp.getProffessionalTaxScheme(), pp.getProffessionalTaxAcctNo());
		mgr = getAccountMgrUnchecked();
		return (mgr.getGLAcctDetails(acctKey, true));
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: checks whether the module is GLOT, if not then throws the exception.</dd>
	 * <dd: fetches the equivalent account detail from AccountISN and sets it on the PygmyParameter object</dd>
	 * <dd: Accepts a PygmyParameter permanent Object</dd>
	 * <dd: Returns a GeneraLedger permanent Object</dd>
	 * 
	 */
	private GeneralLedger fetchTdsLedger(PygmyParameter pp) throws RemoteException {
		IAccountMgr mgr = null;

		Module module = AppParams.getModule(pp.getBank(), pp.getTdsModule());
		if (!(module.getProductType()).equalsIgnoreCase("OT")) {
			throw (new DMEjbException(new ExCode("only.ot.type.module.are.allowed")));
		}
		AccountKey acctKey = new AccountKey(pp.getBank(), pp.getBranch(), pp.getTdsModule(), pp.getTdsScheme(), pp.getTdsAcctNo());
		mgr = getAccountMgrUnchecked();
		return (mgr.getGLAcctDetails(acctKey, true));
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: checks whether the module is GLOT, if not then throws the exception.</dd>
	 * <dd: fetches the equivalent account detail from AccountISN and sets it on the PygmyParameter object</dd>
	 * <dd: Accepts a PygmyParameter permanent Object</dd>
	 * <dd: Returns a GeneraLedger permanent Object</dd>
	 * 
	 */
	private GeneralLedger fetchServiceTaxLedger(PygmyParameter pp) throws RemoteException {
		IAccountMgr mgr = null;

		Module module = AppParams.getModule(pp.getBank(), pp.getServiceTaxModule());
		if (!(module.getProductType()).equalsIgnoreCase("OT")) {
			throw (new DMEjbException(new ExCode("only.ot.type.module.are.allowed")));
		}
		AccountKey acctKey = new AccountKey(pp.getBank(), pp.getBranch(), pp.getServiceTaxModule(), pp.getServiceTaxScheme(), pp.getServiceTaxAcctNo());
		mgr = getAccountMgrUnchecked();
		return (mgr.getGLAcctDetails(acctKey, true));
	}

	public PygmyParameter fetchPygmyDetailsForClosing(String bank, String branch) throws RemoteException {
		Object[] objArgs = null;
		PygmyParameter pp = null;
		QueryByExample qbe = null;
		qbe = new QueryByExample();
		pp = (PygmyParameter) qbe.makeExamplePO(pygmyParameterClass == null ? (pygmyParameterClass = loadClass("dm.persist.dailydep.PygmyParameter")) : pygmyParameterClass);
		pp.setBank(bank);
		pp.setBranch(branch);
		try {
			pp = (PygmyParameter) getDataMgr().getPO(qbe);
			if (pp == null) {
				Object[] args = { "PYGMYPARAMETER" };
				throw (new DMEjbException(new ExCode("no.recs.in.table", args)));
			}
		} catch (SQLException sx) {
			Object[] args = { "PYGMYPARAMETER" };
			throw (new DMEjbException(new ExCode("error.fetch.table", args), sx));
		}
		// Only the stationary and other-charges ledgers are resolved here. A missing parameter row
		// is an error, unlike in getPygmyParameter.
		GeneralLedger glAccount = fetchStationaryLedger(pp);
		pp.setStationaryGlAcctNo(glAccount.getAcctNo());
		pp.setStationaryGlAcctIsn(glAccount.getAcctIsn());
		glAccount = fetchOtherChargesLedger(pp);
		pp.setOtherChargeGeneralAcctNo(glAccount.getAcctNo());
		pp.setOtherChargeGeneralAcctIsn(glAccount.getAcctIsn());
		return (pp);
	}

	public AgentsMaster[] getAllAccounts(String bank, String branch) throws RemoteException {
		// A parameter row must exist for the bank and branch. The result then lists only
		// non-terminated agents.
		if (fetchPygmyParameter(bank, branch) == null)
			throw new DMEjbException("Last Agent code in Pygmy Parameter should be defined for the users bank & branch");
		return fetchAgentCode(bank, branch, "N");
	}

	public PygmyAccountInfo getAgentAccountDetails(String bank, String branch, String customerId) throws RemoteException {
		// A customer who is already an agent in this branch is rejected before any account lookup.
		if (isAgentCustomer(bank, branch, customerId))
			throw new DMEjbException("A Customer cannot become Agent twice in the same Branch !");
		ICustMgr icm = getCustMgr();
		Customer customer = icm.getActiveCustomer(bank, customerId, true, true);
		PygmyAccountInfo info = new PygmyAccountInfo();
		if (customer != null) {
			getAccountMgr().getCustAccounts(bank, branch, customerId, "");
			return fetchAccountInfo(customerId, "C");
		} else
			throw new DMEjbException("Customer not found ");
	}

	private PygmyAccountInfo fetchAccountInfo(String accountId, String status) throws RemoteException {
		RowSet rs = null;
		PygmyAccountInfo info = new PygmyAccountInfo();
		try {
			// The query filters by customer id only, not by bank or branch. Accounts whose status
			// equals the passed value (here "C", which uploadAgentWiseCollection treats as closed)
			// are excluded.
			String sql = "SELECT A.BANK,A.BRANCH,A.MODULE,A.SCHEME,A.ACCOUNTNO,A.NAMESHORT, " + "M.PRODUCTTYPE,M.DESCRIPTION,C.NAME FROM MODULETYPES M,ACCOUNTMASTER A, " + "CUSTOMER C WHERE M.BANK=A.BANK AND M.MODULE=A.MODULE AND A.CUSTOMERID=? " + " AND A.ACCOUNTSTATUS<>? AND C.CUSTOMERISN=A.CUSTOMERISN";
			Object paramObj[] = { accountId, status };
			rs = getDataMgr().getRowSet(sql, paramObj);
			if (rs != null && rs.first()) {
				boolean tdAvailable = false;
				boolean ddAvailable = false;
				String periodIdentifier = "";
				rs.beforeFirst();
				while (rs.next()) {
					periodIdentifier = rs.getString("PRODUCTTYPE");
					// Within one pass the TD and DD fields are overwritten by each matching row
					// until both kinds have been seen. Example: rows TD1, TD2, DD1 leave TD2 and
					// DD1.
					if (periodIdentifier.equalsIgnoreCase("TD")) {
						tdAvailable = true;
						info.setTdModule(rs.getString("module"));
						info.setTdScheme(rs.getString("scheme"));
						info.setTdAcctNo(rs.getString("accountno"));
						info.setTdNameShort(rs.getString("nameshort"));
					} else if (periodIdentifier
							.equalsIgnoreCase("DD")) {
						ddAvailable = true;
						info.setDdModule(rs.getString("module"));
						info.setDdScheme(rs.getString("scheme"));
						info.setDdAcctNo(rs.getString("accountno"));
						info.setDdNameShort(rs.getString("nameshort"));
					}
					if (tdAvailable && ddAvailable)
						break;
				}
				if (!tdAvailable && !ddAvailable)
					info.getWarningContainer().addWarning("For Entered Customer Id Existing Deposit And Saving Account Not Found");
				else if (!tdAvailable)
					info.getWarningContainer().addWarning("For Entered Customer Id Existing Deposit Account Not Found");
				else if (!ddAvailable)
					info.getWarningContainer().addWarning("For Entered Customer Id Existing Saving Account Not Found");
				return info;
			}
			return null;
		} catch (SQLException sx) {
			Object[] args = { "ACCOUNTMASTER" };
			throw (new DMEjbException(new ExCode("error.fetch.table", args), sx));
		}
		// A read error raises an exception. When no accounts match, null is returned.
	}

	private boolean isAgentCustomer(String bank, String branch, String customerId) throws RemoteException, DMEjbException {
		QueryByExample qbe = new QueryByExample();
		qbe.setSelectFields(new String[] { "AGENTCODE" });

		AgentsMaster agentsMaster = (AgentsMaster) qbe.makeExamplePO(agentsMasterClass == null ? (agentsMasterClass = loadClass("dm.persist.dailydep.AgentsMaster")) : agentsMasterClass);
		agentsMaster.setBank(bank);
		agentsMaster.setBranch(branch);
		agentsMaster.setAgentCustId(customerId);

		int countRows = 0;
		boolean result = false;

		try {
			countRows = getDataMgr().getCountRows(qbe);
		} catch (SQLException ex) {
			Object[] args = { "AGENTSMASTER" };
			throw new DMEjbException(new ExCode("error.ins.table", args), ex);
		}
		// Any matching agent row, even one for a terminated agent, counts.
		if (countRows > 0)
			result = true;
		return result;
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd: Fetches the PygmyParameter permanent Object for a particular bank and branch</dd>
	 * <dd: Accepts the Bank Branch Values</dd>
	 * <dd: Returns a PygmyParameter permanent Object</dd>
	 * 
	 */
	private PygmyParameter fetchPygmyParameter(String bank, String branch) throws RemoteException {
		Object[] objArgs = null;
		PygmyParameter pp = null;
		QueryByExample qbe = null;
		qbe = new QueryByExample();
		pp = (PygmyParameter) qbe.makeExamplePO(pygmyParameterClass == null ? (pygmyParameterClass = loadClass("dm.persist.dailydep.PygmyParameter")) : pygmyParameterClass);
		pp.setBank(bank);
		pp.setBranch(branch);
		try {
			pp = (PygmyParameter) getDataMgr().getPO(qbe);
		} catch (SQLException sx) {
			Object[] args = { "PYGMYPARAMETER" };
			throw (new DMEjbException(new ExCode("error.fetch.table", args), sx));
		}
		return (pp);
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd>Returns the ICustMgr remote interface</dd>
	 * @J2EE_METHOD  --  getCustMgr
	 */
	private ICustMgr getCustMgr() {
		ICustMgrHome icmh = null;
		try {
			EJBHomeCache cache = new EJBHomeCache();
			icmh = (ICustMgrHome) cache.getHome("dm.bean.cust.ICustMgrHome", "ICustMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			return (icmh.create());
		} catch (Exception ex) {
			Object[] objArgs = new Object[] { "ICustMgr" };
			throw new DMEjbException(new ExCode("error.ejb.lookup", objArgs));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd>Returns the IAccountMgr remote interface</dd>
	 * @J2EE_METHOD  --  getAccountMgr
	 */
	private IAccountMgr getAccountMgr() throws RemoteException {
		IAccountMgrHome icmh = null;
		try {
			EJBHomeCache cache = new EJBHomeCache();
			icmh = (IAccountMgrHome) cache.getHome("dm.bean.accounts.IAccountMgrHome", "IAccountMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			return (icmh.create());
		} catch (CreateException ex) {
			throw (new DMRuntimeException(new ExCode("no.main.ctrl")));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd>Desc: Checks for fetching the Inventory Status on the basis of bank and branch </dd>
	 * <dd:Accepts the Bank Branch Values </dd>
	 * <dd:Returns the PygmyParameter Inventory From the Pygmy Param Table</dd>
	 * 
	 */

	public boolean isInventoryExist(String bank, String branch) throws RemoteException {
		PygmyParameter pygmyPrm = fetchPygmyParameter(bank, branch);
		// Returns false when no parameter row exists.
		if ((pygmyPrm != null) && (pygmyPrm.isInventory())) {
			return true;
		} else
			return false;
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd>Desc: Counts the receipt inventory records within the Book No range </dd>
	 * <dd:Accepts the Book From Book To Values </dd>
	 * <dd:Returns the count of records if found </dd>
	 * 
	 */

	private int countInventoryBookRange(int bookNoFrom, int bookNoTo) throws RemoteException {
		int count = 0;
		QueryByExample qbe = new QueryByExample();
		ReceiptInventory rcptInventory = (ReceiptInventory) qbe.makeExamplePO(receiptInventoryClass == null ? (receiptInventoryClass = loadClass("dm.persist.dailydep.ReceiptInventory")) : receiptInventoryClass);
		rcptInventory.setBookNo(bookNoFrom);
		qbe.addRestriction("BookNo", RestrictionConstants.BETWEEN_CONDITION, new Object[] { new Integer(bookNoFrom), new Integer(bookNoTo) });
		try {
			count = getDataMgr().getCountRows(qbe);
			return count;
		} catch (SQLException sx) {
			Object[] args = { "PYGMYPARAMETER" };
			throw (new DMEjbException(new ExCode("error.fetch.table", args), sx));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd>Desc: Checks for duplication of records within the Book No range </dd>
	 * <dd:Accepts the Book From Book To Values </dd>
	 * <dd:Throws an exception if duplicate records are found</dd>
	 * 
	 */

	private void checkNoDuplicateBooks(int bookNoFrom, int bookNoTo) throws RemoteException {
		if (countInventoryBookRange(bookNoFrom, bookNoTo) > 0) {
			throw (new DMEjbException(new ExCode("duplicate.records.found")));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd>Desc: Saves the Receipt Inventory Record </dd>
	 * <dd:Accepts ReceiptInventory permanent Objects applicable </dd>
	 * <dd:Saves the Receipt Inventory Object (s)</dd>
	 * <dd:Checks for the duplicate record too.</dd>
	 * <dd:Returns void</dd>
	 * 
	 */

	public void saveReceiptInventory(ReceiptInventory[] rcptInv) throws RemoteException {
		int size = rcptInv.length;
		// The first and last elements bound the duplicate check, so the array must be non-empty
		// and ordered by book number. Example: books 5 to 9 check the range 5 to 9. An empty array
		// fails on the index before any insert.
		checkNoDuplicateBooks(rcptInv[0].getBookNo(), rcptInv[size - 1].getBookNo());
		try {
			getDataMgr().insertPOBatch(rcptInv);
		} catch (SQLException ex) {
			Object[] args = { "RECIEPTINVENTORY" };
			throw (new DMEjbException(new ExCode("error.ins.table", args), ex));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd>Desc: Checks for fetching the records on the basis of BookNo</dd>
	 * <dd:Accepts BookNo </dd>
	 * <dd:Returns the count count receipt inventory records</dd>
	 * 
	 */
	private int countInventoryByBook(int bookNo) throws RemoteException {
		int count = 0;
		QueryByExample qbe = new QueryByExample();
		ReceiptInventory rcptInventory = (ReceiptInventory) qbe.makeExamplePO(receiptInventoryClass == null ? (receiptInventoryClass = loadClass("dm.persist.dailydep.ReceiptInventory")) : receiptInventoryClass);
		rcptInventory.setBookNo(bookNo);
		try {
			count = getDataMgr().getCountRows(qbe);
			return count;
		} catch (SQLException sx) {
			Object[] args = { "RECIEPTINVENTORY" };
			throw (new DMEjbException(new ExCode("error.fetch.table", args), sx));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd>Desc: Counts the available Receipt Inventory records on the basis of bank and branch , bookNo, receipt from  </dd>
	 * <dd:Accepts the Bank Branch Values </dd>
	 * <dd:Returns int count </dd>
	 * 
	 */

	private int countAvailableReceipts(long receiptFrom, int bookNo, String bank, String branch) throws RemoteException {
		int count = 0;
		QueryByExample qbe = new QueryByExample();
		ReceiptInventory rcptInventory = (ReceiptInventory) qbe.makeExamplePO(receiptInventoryClass == null ? (receiptInventoryClass = loadClass("dm.persist.dailydep.ReceiptInventory")) : receiptInventoryClass);
		rcptInventory.setReceiptFrom(receiptFrom);
		rcptInventory.setBookNo(bookNo);
		rcptInventory.setBank(bank);
		rcptInventory.setBranch(branch);
		rcptInventory.setReceiptStatus("A");
		try {
			count = getDataMgr().getCountRows(qbe);
			return count;
		} catch (SQLException sx) {
			Object[] args = { "PYGMYPARAMETER" };
			throw (new DMEjbException(new ExCode("error.fetch.table", args), sx));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd>Desc: Fetches the available Receipt Inventory record on the basis of bank and branch , bookNo  </dd>
	 * <dd:Accepts the Bank Branch Values </dd>
	 * <dd:Returns ReceiptInveentory </dd>
	 * 
	 */

	private ReceiptInventory fetchReceiptInventory(String bank, String branch, int bookNo, long receiptFrom) throws RemoteException {
		ReceiptInventory rcptInv = null;
		QueryByExample qbe = new QueryByExample();
		rcptInv = (ReceiptInventory) qbe.makeExamplePO(receiptInventoryClass == null ? (receiptInventoryClass = loadClass("dm.persist.dailydep.ReceiptInventory")) : receiptInventoryClass);
		rcptInv.setBank(bank);
		rcptInv.setBranch(branch);
		rcptInv.setBookNo(bookNo);
		rcptInv.setReceiptStatus("A");
		try {
			return (ReceiptInventory) getDataMgr().getPO(qbe);
		} catch (SQLException s) {
			Object[] args = { "PYGMYPARAMETER" };
			throw (new DMEjbException(new ExCode("error.fetch.table", args), s));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd>Desc: This method marks the books in the range as issued in the Receipt_Inventory table and records the agent receipt statuses</dd>
	 * <dd:Accepts the ReceiptInventory and AgentReceiptStatus values.</dd>
	 * <dd:Performs updation on the basis of book nos and changes the status to issued</dd>
	 * <dd:Returns void</dd>
	 * 
	 */
	public void modifyReceiptInventory(ReceiptInventory recpInv, AgentReceiptStatus[] agntRcptStatus) throws RemoteException {
		QueryByExample qBE = new QueryByExample();
		ReceiptInventory rcptInve = new ReceiptInventory();
		ReceiptInventory rcptInveditRemote = (ReceiptInventory) qBE.makeExamplePO(receiptInventoryClass == null ? (receiptInventoryClass = loadClass("dm.persist.dailydep.ReceiptInventory")) : receiptInventoryClass);
		rcptInveditRemote.setBank(recpInv.getBank());
		rcptInveditRemote.setBranch(recpInv.getBranch());
		rcptInveditRemote.setBookNo(recpInv.getBookNo());
		qBE.addRestriction("BookNo", RestrictionConstants.BETWEEN_CONDITION, new Object[] { new Integer(recpInv.getBookNo()), new Integer(recpInv.getBookNoTo()) });
		rcptInve.initPrimitivesAsNull();
		// Every book in the range is marked "I" before the agent receipt statuses are inserted.
		rcptInve.setReceiptStatus("I");
		try {
			getDataMgr().updatePO(rcptInve, qBE);
			insertReceiptStatuses(agntRcptStatus);

		} catch (SQLException ex) {
			Object[] args = { "RECIEPTINVENTORY" };
			throw (new DMEjbException(new ExCode("error.ins.table", args), ex));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd>Desc: Inserts the array of Agent Receipt Status Records </dd>
	 * <dd:Accepts the  AgenReceiptStatus array </dd>
	 * <dd:Performs insertion</dd>
	 * <dd:Returns void</dd>
	 * 
	 */

	private void insertReceiptStatuses(AgentReceiptStatus[] agentRct) throws RemoteException {
		try {
			getDataMgr().insertPOBatch(agentRct);
		} catch (SQLException ex) {
			Object[] args = { "RECIEPTINVENTORY" };
			throw (new DMEjbException(new ExCode("error.ins.table", args), ex));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd>Desc: Fetches the count of agent Receipt on the basis of book No. Range values </dd>
	 * <dd:Accepts the Book From Book To Values </dd>
	 * <dd:Calculates and returns the Count</dd>
	 * 
	 */

	private int countAgentReceiptStatuses(int bookNoFrom, int bookNoTo) throws RemoteException {
		int returnVal = 0;
		QueryByExample qbe = new QueryByExample();
		AgentReceiptStatus agntRcptStatus = new AgentReceiptStatus();
		agntRcptStatus = (AgentReceiptStatus) qbe.makeExamplePO(agentReceiptStatusClass == null ? (agentReceiptStatusClass = loadClass("dm.persist.dailydep.AgentReceiptStatus")) : agentReceiptStatusClass);
		agntRcptStatus.setBookNo(bookNoFrom);
		qbe.addRestriction("BookNo", RestrictionConstants.BETWEEN_CONDITION, new Object[] { new Integer(bookNoFrom), new Integer(bookNoTo) });
		agntRcptStatus.setReceiptStatus("I");
		try {
			return getDataMgr().getCountRows(qbe);
		} catch (SQLException ex) {
			Object[] args = { "AGENTRECEIPTSTATUS" };
			throw (new DMEjbException(new ExCode("error.fetch.table", args), ex));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd>Desc: Will be used to validate the agent Receipt Status </dd>
	 * <dd:Accepts the Reciept Inventory</dd>
	 * <dd:If validation successful then set fields of Receipt Inventory and returns the Reciept Inventory</dd>
	 * <dd:Book to no prblm also handled.</dd>
	 */

	public ReceiptInventory validateBookDetailForIsssueRecptToAgent(ReceiptInventory recpInv) throws RemoteException {
		ReceiptInventory rcptInventory = null;
		int bookNoTo;
		bookNoTo = recpInv.getBookNoTo();
		String agentCode;
		agentCode = recpInv.getAgentCode();
		if (fetchAgent(recpInv.getBank(), recpInv.getBranch(), recpInv.getAgentCode()) == null) {
			Object[] objArgs = new Object[] { recpInv.getAgentCode() };
			throw new DMEjbException(new ExCode("invalid.agent", objArgs));
		}
		checkBookNoAvailable(recpInv);
		checkReceiptNoIssued(recpInv);
		// The receipt-to and receipts-per-book values come from the "A" row of the last book in
		// the range, not the first.
		rcptInventory = fetchReceiptInventory(recpInv.getBank(), recpInv.getBranch(), bookNoTo, recpInv.getReceiptFrom());
		recpInv.setRecieptTo(rcptInventory.getRecieptTo());
		recpInv.setReceiptPerBook(rcptInventory.getReceiptPerBook());
		recpInv.setAgentCode(agentCode);
		recpInv.setBookNoTo(bookNoTo);

		return recpInv;
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd>Desc: Checks for the availability of the book number </dd>
	 * <dd:Accepts the Reciept Inventory</dd>
	 */

	private void checkBookNoAvailable(ReceiptInventory recpInv) throws RemoteException {
		int bookNoTo = recpInv.getBookNoTo();
		int countRows = 0;
		// Both the first and the last book must have at least one inventory row, whatever its
		// status.
		countRows = countInventoryByBook(recpInv.getBookNo());
		if (countRows == 0) {
			throw (new DMEjbException(new ExCode("this.book.is.not.available.or.already.issued.to.the.agent")));
		}
		countRows = countInventoryByBook(bookNoTo);
		if (countRows == 0) {
			throw (new DMEjbException(new ExCode("invalid.book.no.to")));
		}
	}

	/**
	 * <dt><b>Description:</b></dt> 
	 * <dd>Desc: Checks for issued receipt no. for the agent</dd>
	 * <dd:Accepts the Reciept Inventory</dd>
	 */
	private void checkReceiptNoIssued(ReceiptInventory recpInv) throws RemoteException {
		int countRows = 0;
		int bookNoTo = recpInv.getBookNoTo();
		// The first book must hold an available ("A") row starting at receiptFrom, and no agent
		// receipt with status "I" may exist for any book in the range.
		countRows = countAvailableReceipts(recpInv.getReceiptFrom(), recpInv.getBookNo(), recpInv.getBank(), recpInv.getBranch());
		if (countRows == 0) {
			throw (new DMEjbException(new ExCode("invalid.receipt.no")));
		}
		countRows = countAgentReceiptStatuses(recpInv.getBookNo(), bookNoTo);
		if (countRows > 0) {
			throw (new DMEjbException(new ExCode("these.receipt.nos.are.already.issued.to.the.agent")));
		}
	}

	public AgentWiseCommHist[] saveAgentCommission(AgentWiseCommHist commHist, boolean validate) throws RemoteException {
		checkAgentExists(commHist.getBank(), commHist.getBranch(), commHist.getAgentCode());
		checkCommissionNotCalculated(commHist);
		validateCommissionScheme(commHist);
		long batchNo = runCommissionProcedure(commHist, validate);
		AgentWiseCommHist[] commissions = fetchAgentCommHist(commHist.getBank(), commHist.getBranch(), commHist.getAgentCode(), commHist.getEnteredDate());
		if (commissions != null && commissions.length > 0) {
			// Only the first history row carries the batch number returned by the procedure.
			commissions[0].setBatchNo(batchNo);
		}
		return commissions;
	}

	private boolean checkAgentExists(String bank, String branch, String agentCode) throws RemoteException {
		AgentsMaster master = null;
		if (agentCode != null) {
			master = fetchAgent(bank, branch, agentCode);
			if (master == null) {
				Object[] objArgs = new Object[] { agentCode };
				throw new DMEjbException(new ExCode("invalid.agent", objArgs));
			}
		}
		return true;
	}

	private boolean checkCommissionNotCalculated(AgentWiseCommHist commHist) throws RemoteException {
		// The check runs only when an agent is given and no charge code is set.
		if (commHist.getChargeCode() == null && commHist.getAgentCode() != null) {
			AgentWiseCommHist[] commissionHistory = fetchAgentCommHist(commHist.getBank(), commHist.getBranch(), commHist.getAgentCode(), commHist.getEnteredDate());
			// A null list is treated as no history. Any history for this agent and date blocks a
			// recalculation.
			if (commissionHistory != null) {
				throw new DMEjbException(new ExCode("commission.already.calculated.for.the.agent", new Object[] { commHist.getAgentCode() }));
			}
		}
		return true;
	}

	private boolean validateCommissionScheme(AgentWiseCommHist commHist) throws RemoteException {
		// Charge code, module/scheme and applied-commission checks run only when both module and
		// scheme are set.
		if (commHist.getModule() != null && commHist.getScheme() != null) {
			checkChargeCode(commHist.getBank(), commHist.getBranch(), commHist.getChargeCode());
			validateModuleScheme(commHist);
			checkCommissionNotApplied(commHist);
		}
		return true;
	}

	/**
	 * Validates the module and scheme of the agent wise history
	 * @param histDetails agent wise history details
	 * @return true if valid; otherwise an exception is thrown
	 * @throws RemoteException, DMEjbException
	 */
	private boolean validateModuleScheme(AgentWiseCommHist histDetails) throws RemoteException {
		boolean valid = true;
		boolean isSchemeEmpty = false;
		String productType = "";
		Module module = AppParams.getModule(histDetails.getBank(), histDetails.getModule());
		Scheme scheme = null;
		// An empty scheme skips the scheme lookup. A scheme that is given but not found also
		// passes the daily-deposit test.
		if (histDetails.getScheme() == null || histDetails.getScheme().equalsIgnoreCase("")) {
			isSchemeEmpty = true;
		}
		if (!isSchemeEmpty) {
			scheme = AppParams.getImplementedScheme(histDetails.getBank(), histDetails.getBranch(), histDetails.getModule(), histDetails.getScheme());
		}

		productType = module.getProductType();

		if (!(Module.compareProductType(productType, 3)) && !(Module.compareProductType(productType, 1)) ) {
			valid = false;
			throw new DMEjbException(new ExCode("only.td.or.dd.type.accounts.allowed",
					new Object[] { "" }));
		} else if (!isSchemeEmpty && scheme != null && !scheme.isDailyDeposit()) {
			valid = false;
			throw new DMEjbException(new ExCode("daily.deposit.scheme.allowed",
					new Object[] { histDetails.getScheme() }));
		}

		return valid;
	}

	private boolean checkChargeCode(String bank, String branch, String chargeCode) throws RemoteException {
		RowSet rs = null;
		// A null charge code passes. Otherwise the code must exist in both CHARGESMASTER and
		// SOLVENCYCHARGES for the bank and branch.
		if (chargeCode != null) {

			Object[] objArgs = new Object[] { bank, branch, chargeCode };
			try {
				String sql = "SELECT S.CHARGECODE CHARGECODE, DESCRIPTION FROM " + "CHARGESMASTER C ,SOLVENCYCHARGES S WHERE " + "C.BANK = ? AND C.BRANCH = ? AND C.CHARGECODE = ? AND " + "C.BANK = S.BANK AND C.BRANCH = S.BRANCH AND " + "C.CHARGECODE = S.CHARGECODE";
				rs = getDataMgr().getRowSet(sql, objArgs);
				if (rs == null || !rs.first()) {
					objArgs = new Object[] { chargeCode, "SOLVENCYCHARGES" };
					throw new DMEjbException(new ExCode("charge.code.not.found.in.table", objArgs));
				}
				rs.close();
			} catch (SQLException ex) {
				objArgs = new Object[] { "SOLVENCYCHARGES" };
				throw new DMEjbException(new ExCode("error.fetch.table", objArgs));
			}
		}
		return true;
	}

	private boolean checkCommissionNotApplied(AgentWiseCommHist commHist) throws RemoteException {
		if (commHist.getAgentCode() != null) {
			AgentAcctwise acctwise = fetchAgentAcctwise(commHist.getBank(), commHist.getBranch(),
							commHist.getModule(), commHist.getScheme(), commHist.getAgentCode(), true);
			// Any account-wise row for this module, scheme and agent with commission-apply set
			// blocks the calculation.
			if (acctwise != null) {
				throw new DMEjbException(new ExCode("agent.commission.is.already.applied"));
			}
		}
		return true;
	}

	private AgentAcctwise fetchAgentAcctwise(String bank, String branch, String module, String scheme, String agentCode, boolean status) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		AgentAcctwise acctwise = (AgentAcctwise) qbe.makeExamplePO(agentAcctwiseClass == null ? (agentAcctwiseClass = loadClass("dm.persist.dailydep.AgentAcctwise")) : agentAcctwiseClass);
		acctwise.setBank(bank);
		acctwise.setBranch(branch);
		acctwise.setCollectionModule(module);
		acctwise.setCollectionScheme(scheme);
		acctwise.setAgentCode(agentCode);
		acctwise.setIsCommissionApply(status);
		acctwise.forceUpdate("isCommissionApply");
		try {
			return (AgentAcctwise) getDataMgr().getPO(qbe);

		} catch (SQLException ex) {
			Object[] args = { "ACCTWISECOLLDETAILS" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
		}
	}

	private AgentWiseCommHist[] fetchAgentCommHist(String bank, String branch, String agentCode, Date enteredDate) throws RemoteException {
		AgentWiseCommHist[] commHists = null;
		QueryByExample qbe = new QueryByExample();
		AgentWiseCommHist hist = (AgentWiseCommHist) qbe.makeExamplePO(agentWiseCommHistClass == null ? (agentWiseCommHistClass = loadClass("dm.persist.dailydep.AgentWiseCommHist")) : agentWiseCommHistClass);
		hist.setBank(bank);
		hist.setBranch(branch);
		hist.setAgentCode(agentCode);
		hist.setEnteredDate(enteredDate);
		try {
			commHists = (AgentWiseCommHist[]) getDataMgr().getPOList(qbe);
		} catch (SQLException sx) {
			throw (new DMEjbException(new ExCode("error.fetch.table", new Object[] { "AGENTWISECOMMHIST" }), sx));
		}
		return commHists;
	}

	private long runCommissionProcedure(AgentWiseCommHist commHist, boolean validate) throws RemoteException {
		String agentCode = commHist.getAgentCode();
		// A null agent code is passed to the procedure as "ALL", and so is a null or empty scheme.
		// The checks in saveAgentCommission skip their agent-specific parts in the same case.
		if (agentCode == null) {
			agentCode = "ALL";
		}
		String scheme = commHist.getScheme();
		if (commHist.getScheme() == null || commHist.getScheme().equalsIgnoreCase("")) {
			scheme = "ALL";
		}
		Object[] objArgs = new Object[] { commHist.getBank(), commHist.getBranch(), agentCode, commHist.getFromDate(), commHist.getToDate(), commHist.getEntryUser(), commHist.getEnteredDate(), commHist.getModule(), scheme, commHist.getChargeCode() };
		int[] types = new int[] { Types.NUMERIC, Types.INTEGER, Types.VARCHAR };
		String sql = null;
		// Thirteen placeholders: the ten input values followed by three outputs typed NUMERIC,
		// INTEGER and VARCHAR. The value returned by getLong becomes the batch number.
		sql = "{call DMSP_CALAGENTCOMMISSION(?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		// The validate flag selects the alternative procedure. It has the same parameter list, so
		// the arguments and types stay the same.
		if (validate) {
			sql = "{call DMSP_CALAGENTCOMMISSIONKCUB(?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		}

		SPInfo info = null;
		try {
			info = getDataMgr().callProcedure(sql, objArgs, types);

		} catch (SQLException sx) {
			throw (new DMEjbException(new ExCode("proc.call.exception"), sx));

		}
		return info.getLong();
	}

	public void markLostAgentReceiptStatus(AgentReceiptStatus agntRcptStatus, long receiptNoIssuedFrom, long receiptNoIssuedTo) throws RemoteException {
		checkAgentValid(agntRcptStatus.getBank(), agntRcptStatus.getBranch(), agntRcptStatus.getAgentCode());
		checkBookIssuedToAgent(agntRcptStatus);
		// The order matters: agent exists, book issued, none of the receipts already lost, none
		// used in collections, and only then the status change.
		checkReceiptsNotLost(agntRcptStatus, receiptNoIssuedFrom, receiptNoIssuedTo);
		checkReceiptsNotPending(agntRcptStatus.getBank(), agntRcptStatus.getBranch(), agntRcptStatus.getAgentCode(), receiptNoIssuedFrom, receiptNoIssuedTo);
		markReceiptStatus(agntRcptStatus, receiptNoIssuedFrom, receiptNoIssuedTo, "L");
	}

	public void markLostRecieptInventory(ReceiptInventory rcptInv) throws RemoteException {
		checkBookAvailableForLost(rcptInv);
		updateInventoryStatus(rcptInv, "L");
	}

	/**
	 * Marks the status of the agent receipt
	 * @param agntRcptStatus agent receipt status
	 * @param receiptFrom receipt from
	 * @param receiptTo receipt to
	 * @param status status
	 * @throws RemoteException, DMEjbException
	 */
	private void markReceiptStatus(AgentReceiptStatus agntRcptStatus, long receiptFrom, long receiptTo, String status) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		AgentReceiptStatus agntRctStatus = (AgentReceiptStatus) qbe.makeExamplePO(agentReceiptStatusClass == null ? (agentReceiptStatusClass = loadClass("dm.persist.dailydep.AgentReceiptStatus")) : agentReceiptStatusClass);
		agntRctStatus.setBank(agntRcptStatus.getBank());
		agntRctStatus.setBranch(agntRcptStatus.getBranch());
		agntRctStatus.setAgentCode(agntRcptStatus.getAgentCode());
		agntRctStatus.setBookNo(agntRcptStatus.getBookNo());
		// Only receipts currently in status "I" within the range are changed, so the new status is
		// never applied to receipts already lost.
		agntRctStatus.setReceiptStatus("I");
		agntRctStatus.setReceiptNo(receiptFrom);
		qbe.addRestriction("ReceiptNo", RestrictionConstants.BETWEEN_CONDITION, new Object[] { new Long(receiptFrom), new Long(receiptTo) });
		AgentReceiptStatus rcptStatus = new AgentReceiptStatus();
		rcptStatus.setReceiptStatus(status);
		try {
			getDataMgr().updatePO(rcptStatus, qbe);
		} catch (SQLException ex) {
			Object[] args = { "AGENTRECEIPTSTATUS" };
			throw new DMEjbException(new ExCode("error.upd.table", args), ex);
		}
	}

	/**
	 * Updates the status of the inventory
	 * @param rcptInventory receipt inventory
	 * @param status status
	 * @throws RemoteException, DMEjbException
	 */
	private void updateInventoryStatus(ReceiptInventory rcptInventory, String status) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		ReceiptInventory rctInventory = (ReceiptInventory) qbe.makeExamplePO(receiptInventoryClass == null ? (receiptInventoryClass = loadClass("dm.persist.dailydep.ReceiptInventory")) : receiptInventoryClass);
		rctInventory.setBank(rcptInventory.getBank());
		rctInventory.setBranch(rcptInventory.getBranch());
		rctInventory.setBookNo(rcptInventory.getBookNo());
		rctInventory.setReceiptPerBook(rcptInventory.getReceiptPerBook());
		// Only an "A" row with exactly these book, receipts-per-book and receipt bounds is
		// updated.
		rctInventory.setReceiptStatus("A");
		rctInventory.setReceiptFrom(rcptInventory.getReceiptFrom());
		rctInventory.setRecieptTo(rcptInventory.getRecieptTo());
		ReceiptInventory inventory = new ReceiptInventory();
		inventory.initPrimitivesAsNull();
		inventory.setReceiptStatus(status);
		try {
			getDataMgr().updatePO(inventory, qbe);
		} catch (SQLException ex) {
			Object[] args = { "RECIEPTINVENTORY" };
			throw new DMEjbException(new ExCode("error.upd.table", args), ex);
		}
	}

	/**
	 * Checks whether the book is available or not for lost
	 * @param rcptInventory receipt inventory
	 * @throws RemoteException, DMEjbException
	 */
	private void checkBookAvailableForLost(ReceiptInventory rcptInventory) throws RemoteException {
		ReceiptInventory[] rctInventory = fetchInventoryList(rcptInventory.getBank(),
				rcptInventory.getBranch(), "A", rcptInventory.getBookNo(), rcptInventory.getReceiptPerBook());
		// The book must have "A" inventory rows with the same receipts-per-book; otherwise it
		// counts as unavailable or already lost.
		if (rctInventory == null) {
			throw new DMEjbException(new ExCode("this.book.no.is.not.available.or.already.marked.as.lost"));
		} else {
			checkReceiptRangeAvailable(rctInventory, rcptInventory.getReceiptFrom(), rcptInventory.getRecieptTo());
		}
	}

	/**
	 * Checks whether the receipt range is available
	 * @param rcptInventory receipt inventory
	 * @param receiptFrom receipt from
	 * @param receiptTo receipt to
	 * @return true if available; otherwise an exception is thrown
	 * @throws DMEjbException
	 */
	private boolean checkReceiptRangeAvailable(ReceiptInventory[] rcptInventory, long receiptFrom, long receiptTo) throws DMEjbException {
		boolean available = false;
		for (int i = 0; i < rcptInventory.length; i++) {
			// Only an inventory row with exactly the same receipt-from and receipt-to qualifies.
			// Example: with a row for 1 to 50, asking for 1 to 50 passes, while 1 to 25 is
			// rejected.
			if (rcptInventory[i].getReceiptFrom() == receiptFrom &&
			rcptInventory[i].getRecieptTo() == receiptTo) {
				available = true;
				break;
			}
		}
		if (!available) {
			throw new DMEjbException(new ExCode("these.receipt.nos.are.not.available"));
		}
		return true;
	}

	/**
	 * Fetches the receipt inventory
	 * @param bank bank
	 * @param branch branch
	 * @param status receipt status
	 * @param bookNo book no
	 * @param noOfRcptPerBook receipts per book
	 * @return ReceiptInventory array of receipt inventory
	 * @throws RemoteException, DMEjbException
	 */
	private ReceiptInventory[] fetchInventoryList(String bank, String branch, String status, int bookNo, int noOfRcptPerBook) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		ReceiptInventory rcptInventory = (ReceiptInventory) qbe.makeExamplePO(receiptInventoryClass == null ? (receiptInventoryClass = loadClass("dm.persist.dailydep.ReceiptInventory")) : receiptInventoryClass);
		rcptInventory.setBank(bank);
		rcptInventory.setBranch(branch);
		rcptInventory.setBookNo(bookNo);
		rcptInventory.setReceiptPerBook(noOfRcptPerBook);
		rcptInventory.setReceiptStatus(status);
		ReceiptInventory[] rcptInventories = null;
		try {
			rcptInventories = (ReceiptInventory[]) getDataMgr().getPOList(qbe);
		} catch (SQLException ex) {
			Object[] args = { "RECIEPTINVENTORY" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
		}
		return rcptInventories;
	}

	private boolean checkAgentValid(String bank, String branch, String agentCode) throws RemoteException {
		AgentsMaster master = fetchAgent(bank, branch, agentCode);
		if (master == null) {
			throw new DMEjbException(new ExCode("invalid.agent", new Object[] { agentCode }));
		}
		return true;
	}

	private void checkBookIssuedToAgent(AgentReceiptStatus agntRcptStatus) throws RemoteException {
		AgentReceiptStatus[] rcptStatuses = fetchAgentReceiptStatuses(agntRcptStatus, 0, 0);
		if (rcptStatuses == null) {
			throw new DMEjbException(new ExCode("invalid.bookNo.or.not.issued", new Object[] { new Long(agntRcptStatus.getBookNo()) }));
		}
	}

	private boolean checkReceiptsNotLost(AgentReceiptStatus agntRcptStatus, long receiptFrom, long receiptTo) throws RemoteException {
		AgentReceiptStatus[] rcptStatuses = fetchAgentReceiptStatuses(agntRcptStatus, receiptFrom, receiptTo);
		if (rcptStatuses == null) {
			throw new DMEjbException(new ExCode("these.receipts.are.not.issued.to.the.agent.or.already.marked.as.lost"));
		}
		for (int i = 0; i < rcptStatuses.length; i++) {
			if (rcptStatuses[i].getReceiptStatus().equalsIgnoreCase("L")) {
				throw new DMEjbException(new ExCode("one.of.the.receipt.no.between.already.marked.as.lost", new Object[] { new Long(receiptFrom), new Long(receiptTo) }));
			}
		}
		return true;
	}

	private AgentReceiptStatus[] fetchAgentReceiptStatuses(AgentReceiptStatus agntRcptStatus, long receiptFrom, long receiptTo) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		AgentReceiptStatus agntRctStatus = (AgentReceiptStatus) qbe.makeExamplePO(agentReceiptStatusClass == null ? (agentReceiptStatusClass = loadClass("dm.persist.dailydep.AgentReceiptStatus")) : agentReceiptStatusClass);
		agntRctStatus.setBank(agntRcptStatus.getBank());
		agntRctStatus.setBranch(agntRcptStatus.getBranch());
		agntRctStatus.setAgentCode(agntRcptStatus.getAgentCode());
		agntRctStatus.setBookNo(agntRcptStatus.getBookNo());
		// Two modes. With both receipt bounds above zero, rows in that receipt range are returned
		// whatever their status, so lost receipts can be detected. With either bound zero or less,
		// the range is ignored and only rows with status "I" for the book are returned.
		// checkBookIssuedToAgent passes 0, 0 to get the second mode.
		if (receiptFrom > 0 && receiptTo > 0) {
			agntRctStatus.setReceiptNo(receiptFrom);
			qbe.addRestriction("ReceiptNo", RestrictionConstants.BETWEEN_CONDITION, new Object[] { new Long(receiptFrom), new Long(receiptTo) });
		} else {
			agntRctStatus.setReceiptStatus("I");
		}
		AgentReceiptStatus[] rcptStatus = null;
		try {
			rcptStatus = (AgentReceiptStatus[]) getDataMgr().getPOList(qbe);
		} catch (SQLException ex) {
			Object[] args = { "AGENTRECEIPTSTATUS" };
			throw new DMEjbException(new ExCode("error.upd.table", args), ex);
		}
		return rcptStatus;
	}

	private void checkReceiptsNotPending(String bank, String branch, String agentCode, long receiptFrom, long receiptTo) throws RemoteException {
		int count = countOverlappingReceipts(bank, branch, agentCode, receiptFrom, receiptTo);
		if (count > 0) {
			throw new DMEjbException(new ExCode("one.of.the.receipts.from.to.is.paid.or.pending.for.auth",
					new Object[] { new Long(receiptFrom), new Long(receiptTo) }));
		}
	}

	private int countOverlappingReceipts(String bank, String branch, String agentCode, long receiptFrom, long receiptTo) throws RemoteException {
		RowSet rs = null;
		// A stored row is counted when its RECEIPTFROM or its RECEIPTTO falls inside the requested
		// range, or the requested range starts inside the stored one, in either the pending
		// details or the history table. Example: asking for 120 to 150 counts a stored 110 to
		// 130, because 130 lies in the range.
		String sql = "SELECT SUM (CNT) CNT " + " FROM (SELECT COUNT (1) CNT " + "FROM AGENTWISECOLLDETAILS A " + "WHERE A.BANK = ? AND A.BRANCH = ? AND A.AGENTCODE = ? " + "AND ( A.RECEIPTFROM BETWEEN ? AND ? OR A.RECEIPTTO BETWEEN ? AND ? OR ? BETWEEN A.RECEIPTFROM AND A.RECEIPTTO ) " + "UNION ALL " + "SELECT COUNT (1) CNT " + "FROM AGENTWISECOLLHIST A " + "WHERE A.BANK = ? AND A.BRANCH = ? AND A.AGENTCODE = ? " + "AND ( A.RECEIPTFROM BETWEEN ? AND ? OR A.RECEIPTTO BETWEEN ? AND ? OR ? BETWEEN A.RECEIPTFROM AND A.RECEIPTTO ))";
		Object args[] = { bank, branch, agentCode, new Long(receiptFrom),
				new Long(receiptTo), new Long(receiptFrom), new Long(receiptTo), new Long(receiptFrom), bank, branch,
				agentCode, new Long(receiptFrom), new Long(receiptTo), new Long(receiptFrom),
				new Long(receiptTo), new Long(receiptFrom) };
		int count = 0;
		try {
			rs = getDataMgr().getRowSet(sql, args);
			rs.beforeFirst();
			if (rs != null && rs.first())
				count = rs.getInt(1);
			rs.close();
		} catch (SQLException ex) {
			Object[] objArgs = new Object[] { "AGENTWISECOLLDETAILS" };
			throw (new DMEjbException(new ExCode("error.fetch.table", objArgs)));
		}
		return count;
	}

	public CustomerAccount[] fetchCustomerIDwiseAcctList(String bank, String branch, String customerId) throws RemoteException {
		Object[] objArgs = new Object[] { "ACCOUNTMASTER" };
		RowSet rs = null;
		String acctDesc = "";
		AccountKey acctKey = new AccountKey();
		Object params[] = { customerId, bank, branch };
		String sql = "SELECT A.BANK,A.BRANCH,A.MODULE ,A.SCHEME,A.ACCOUNTNO,A.NAMELONG,M.DESCRIPTION " + "FROM ACCOUNTMASTER A  INNER JOIN MODULETYPES M ON A.BANK=M.BANK " + "INNER JOIN SCHEMEDEFINITIONS S ON M.MODULE=S.MODULE AND M.BANK=S.BANK AND S.SCHEME=A.SCHEME " + "AND S.BANK=A.BANK AND S.BRANCH=A.BRANCH " + "AND A.CUSTOMERID = ? AND S.DAILYDEPOSIT ='Y' AND A.BANK= ? AND A.BRANCH = ? " + "AND A.MODULE IN(SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE='TD' )";
		try {
			rs = getDataMgr().getRowSet(sql, params);
			if (rs == null || !rs.first())
				throw new DMEjbException(new ExCode("no.record.found.in.table", objArgs));
			rs.last();
			CustomerAccount[] accounts = new CustomerAccount[rs.getRow()];
			rs.beforeFirst();
			int count = 0;
			while (rs.next()) {
				acctKey.setBank(rs.getString("BANK"));
				acctKey.setBranch(rs.getString("BRANCH"));
				acctKey.setAcctNo(rs.getString("ACCOUNTNO"));
				acctKey.setModule(rs.getString("MODULE"));
				acctKey.setScheme(rs.getString("SCHEME"));
				accounts[count] = getAccountMgr().getCustomerAccount(acctKey, true);
				accounts[count].setNameLong(rs.getString("NAMELONG"));
				accounts[count].setAcctDescription(rs.getString("DESCRIPTION"));
				count++;
			}
			rs.close();
			return accounts;
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("no.record.found.in.table", objArgs));
		}
	}

	public CustomerAccount fetchCustomerwiseAgents(CustomerAccount account) throws RemoteException {
		AgentsMaster[] agentsMaster = null;
		Object[] objArgs = new Object[] { "AGENTSMASTER" };
		QueryByExample qbe = new QueryByExample();
		AgentsMaster agentMaster = (AgentsMaster) qbe.makeExamplePO(agentsMasterClass == null ? (agentsMasterClass = loadClass("dm.persist.dailydep.AgentsMaster")) : agentsMasterClass);
		// Agents are matched by agent code and branch only; the first match is attached.
		agentMaster.setAgentCode(account.getAgentCode());
		agentMaster.setBranch(account.getBranch());
		try {
			agentsMaster = (AgentsMaster[]) getDataMgr().getPOList(qbe);
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("no.record.found.in.table", objArgs));
		}
		if(agentsMaster == null)
			throw new DMEjbException(new ExCode("no.record.found.in.table", objArgs));
		account.setAgentsMaster(agentsMaster[0]);
		return account;
	}

	public CustomerAccount[] fetchAccounts(AccountKey key) throws RemoteException {
		RowSet rs = null;
		Object[] objArgs = new Object[] { "ACCOUNTMASTER" };
		Object params[] = null;
		String sql = "", acctDesc = "";
		Module module = AppParams.getModule(key.getBank(), key.getModule());
		Scheme scheme = AppParams.getImplementedScheme(key.getBank(), key.getBranch(), key.getModule(), key.getScheme());
		// The module must pass compareProductType for the code tested and the scheme must be daily
		// deposit; both checks come before the query.
		if (!(Module.compareProductType(module.getProductType(), 3))) {
			throw new DMEjbException(new ExCode("daily.deposit.scheme.allowed", new Object[] { key.getModule() }));
		} else if (!scheme.isDailyDeposit()) {
			throw new DMEjbException(new ExCode("daily.deposit.scheme.allowed", new Object[] { key.getScheme() }));
		}
		Object params1[] = { key.getAcctNo(), key.getModule(), key.getScheme(), key.getBank(), key.getBranch() };
		sql = "SELECT A.BANK,A.BRANCH,A.MODULE ,A.SCHEME,A.ACCOUNTNO,A.NAMELONG,M.DESCRIPTION "
				+ "FROM ACCOUNTMASTER A INNER JOIN MODULETYPES M ON A.BANK=M.BANK "
				+ "INNER JOIN SCHEMEDEFINITIONS S ON M.MODULE=S.MODULE AND M.BANK=S.BANK AND S.SCHEME=A.SCHEME "
				+ "AND S.BANK=A.BANK AND S.BRANCH=A.BRANCH AND S.DAILYDEPOSIT ='Y' AND A.ACCOUNTNO= ? AND A.MODULE= ? AND A.SCHEME = ? AND A.BANK= ? AND A.BRANCH = ? ";
		try {
			rs = getDataMgr().getRowSet(sql, params1);
			if (rs == null || !rs.first())
				throw new DMEjbException(new ExCode("no.record.found.in.table", objArgs));
			rs.last();
			CustomerAccount[] accounts = new CustomerAccount[rs.getRow()];
			rs.beforeFirst();
			int count = 0;
			while (rs.next()) {
				// The caller's key is overwritten with each row's values, so after the call it
				// holds the last account read.
				key.setBank(rs.getString("BANK"));
				key.setBranch(rs.getString("BRANCH"));
				key.setAcctNo(rs.getString("ACCOUNTNO"));
				key.setModule(rs.getString("MODULE"));
				key.setScheme(rs.getString("SCHEME"));
				accounts[count] = getAccountMgr().getCustomerAccount(key, true);
				accounts[count].setNameLong(rs.getString("NAMELONG"));
				accounts[count].setAcctDescription(rs.getString("DESCRIPTION"));
				count++;
			}
			rs.close();
			return accounts;
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("no.record.found.in.table", objArgs));
		}
	}

	public AgentsMaster[] fetchAgent(String bank, String branch) throws RemoteException {
		AgentsMaster[] agentsMaster = null;
		QueryByExample qbe = new QueryByExample();
		AgentsMaster agentMaster = (AgentsMaster) qbe.makeExamplePO(agentsMasterClass == null ? (agentsMasterClass = loadClass("dm.persist.dailydep.AgentsMaster")) : agentsMasterClass);
		agentMaster.setBank(bank);
		agentMaster.setBranch(branch);
		try {
			agentsMaster = (AgentsMaster[]) getDataMgr().getPOList(qbe);
		} catch (SQLException se) {
			Object[] objArgs = new Object[] { "AGENTSMASTER" };
			throw new DMEjbException(new ExCode("no.record.found.in.table", objArgs));
		}
		return agentsMaster;
	}

	/**
	 * Moves the account to another agent and records the transfer.
	 * @param account the account to transfer	*/
	public void saveAcctAgent(CustomerAccount account, String reasonCode, String trfReason,AuditTrail auditTrail, Agentwise agentwise) throws RemoteException {
	QueryByExample qBE = new QueryByExample();
	AgentXfrToAnother cAxtradditRemote = (AgentXfrToAnother) qBE.makeExamplePO(agentXfrToAnotherClass == null ? (agentXfrToAnotherClass = loadClass("dm.persist.dailydep.AgentXfrToAnother")) : agentXfrToAnotherClass);
	// The account master row is updated first. The clone is taken while the bean still holds the
	// old agent code, so the audit trail and the transfer record can show old and new codes.
	updateAccountAgent(account, agentwise.getAgentCode());
	CustomerAccount tempCAccount = (CustomerAccount) account.clone();
	account.setAgentCode(agentwise.getAgentCode());
	getMainMgr().insertColumnWiseAuditTrailsForUpdate(account, tempCAccount, auditTrail);
	AgentXfrToAnother cCnew = new AgentXfrToAnother();
	cAxtradditRemote.setBank(account.getBank());
	cAxtradditRemote.setBranch(account.getBranch());
	cAxtradditRemote.setModule(account.getModule());
	cAxtradditRemote.setScheme(account.getScheme());
	cAxtradditRemote.setAcctNo(account.getAcctNo());
	try {
		// Existence is tested on bank, branch, module, scheme and account number, the same key
		// the update below matches on.
		if (getDataMgr().getCountRows(qBE) <= 0) {
			cCnew.setBank(account.getBank());
			cCnew.setBranch(account.getBranch());
			cCnew.setModule(account.getModule());
			cCnew.setScheme(account.getScheme());
			cCnew.setAcctNo(account.getAcctNo());
			cCnew.setAcctIsn(account.getAcctIsn());
			cCnew.setCustId(account.getCustId());
			cCnew.setOldagntcod(tempCAccount.getAgentCode());
			cCnew.setNewagntcod(account.getAgentCode());
			cCnew.setResoncod(reasonCode);
			cCnew.setTrfreason(trfReason);
			getDataMgr().insertPO(cCnew);
		} else {
			QueryByExample acAxtrqbe = new QueryByExample();
			AgentXfrToAnother agentXfr = (AgentXfrToAnother) acAxtrqbe.makeExamplePO(agentXfrToAnotherClass == null ? (agentXfrToAnotherClass = loadClass("dm.persist.dailydep.AgentXfrToAnother")) : agentXfrToAnotherClass);
			agentXfr.setBank(account.getBank());
			agentXfr.setBranch(account.getBranch());
			agentXfr.setModule(account.getModule());
			agentXfr.setScheme(account.getScheme());
			agentXfr.setAcctNo(account.getAcctNo());
			// The update bean starts with null primitives and then carries only the transfer
			// fields set here. The key fields come from the example.
			cCnew.initPrimitivesAsNull();
			cCnew.setAcctIsn(account.getAcctIsn());			
			cCnew.setCustId(account.getCustId());	
			cCnew.setOldagntcod(tempCAccount.getAgentCode());
			cCnew.setNewagntcod(account.getAgentCode());
			cCnew.setResoncod(reasonCode);
			cCnew.setTrfreason(trfReason);
			getDataMgr().updatePO(cCnew, acAxtrqbe);
		}
	} catch (SQLException sx) {
		Object[] objArgs = new Object[] {"AGNTROTHAG"};
		throw new DMEjbException(new ExCode("error.ins.table", objArgs), sx);
	}
	}
	
	private void updateAccountAgent(CustomerAccount account, String agentCode) throws RemoteException {
	QueryByExample qbe = new QueryByExample();
	AccountFactory factory = new AccountFactory();
	qbe.setPOFactory(factory);
	TDAccount acctMasterRemoteBean = (TDAccount) qbe.makeExamplePO(tdAccountClass == null ? (tdAccountClass = loadClass("dm.persist.accounts.TDAccount")) : tdAccountClass);	
	acctMasterRemoteBean.setBank(account.getBank());
	acctMasterRemoteBean.setBranch(account.getBranch());
	acctMasterRemoteBean.setModule(account.getModule());
	acctMasterRemoteBean.setScheme(account.getScheme());
	acctMasterRemoteBean.setAcctNo(account.getAcctNo());	
	// The update bean's class is chosen by the module's product type, while the example is a
	// TDAccount.
	CustomerAccount accountMaster = (CustomerAccount)factory.makeInstance(AppParams.getModule(account.getBank(), account.getModule()).getProductType());
	accountMaster.initPrimitivesAsNull();
	accountMaster.setAgentCode(agentCode);
	
	try {
		getDataMgr().updatePO(accountMaster, qbe);
	} catch(SQLException se) {		
		throw new DMEjbException(new ExCode("error.ins.table", new Object[] {"ACCOUNTMASTER"}), se);
	}		
	}

	public HashMap uploadAgentWiseCollection(AgentAcctwise[] acctWises) throws RemoteException {
		CustomerAccount account = null;
		// Agent, bank and collection branch are checked from the first element only, so the whole
		// upload is expected to belong to one agent. An empty array fails on the index.
		checkAgentValid(acctWises[0].getBank(), acctWises[0].getCollectionBranch(), acctWises[0].getAgentCode());
		AppParams.getModule(acctWises[0].getBank(), acctWises[0].getCollectionModule());
		ArrayList exceptions = new ArrayList();
		ArrayList closedAccounts = new ArrayList();
		HashMap resultMap = null;
		for (int i = 0; i < acctWises.length; i++) {
			try {
				account = fetchCollectionAccount(acctWises[i]);
				// The collection account ISN is filled in from the account lookup. The inserted
				// rows rely on this assignment.
				acctWises[i].setCollectionAcctIsn(account.getAcctIsn());
				if(account.getAcctStatus().equalsIgnoreCase("C"))
					closedAccounts.add(acctWises[i].getCollectionAcctNo());
			} catch (Exception ex) {
				exceptions.add(ex.getMessage());
			}
		}
		// All or nothing: the batch is inserted only when every account lookup succeeded. Accounts
		// with status "C" are reported but still inserted.
		if(exceptions.size() == 0)
			insertAcctwiseDetails(acctWises);
		resultMap = new HashMap();
		resultMap.put("EXCEPTIONS",exceptions);
		resultMap.put("CLOSED_ACCOUNTS",closedAccounts);
		return resultMap;
	}
	
	private CustomerAccount fetchCollectionAccount(AgentAcctwise acctWise) throws RemoteException {
		CustomerAccount account = null;
		AccountKey key = new AccountKey(acctWise.getBank(), acctWise.getCollectionBranch(), acctWise.getCollectionModule(), acctWise.getCollectionScheme(), acctWise.getCollectionAcctNo());
		Scheme	implScheme = AppParams.getImplementedScheme(key.getBank(),key.getBranch(), key.getModule(), key.getScheme());
		return getAccountMgr().getCustomerAccount(key,true);
	}

	private void insertAcctwiseDetails(AgentAcctwise[] acctWises) throws RemoteException {
		try {
			getDataMgr().insertPOBatch(acctWises);
		} catch(SQLException se) {
			Object[] objArgs = new Object[] {"ACCTWISECOLLDETAILS"};
			throw new DMEjbException(new ExCode("error.ins.table", objArgs), se);
		}
	}

	/**
	* @J2EE_METHOD  --  callProcToProcessPygmyBalnce
	*/
	public String callProcToProcessPygmyBalnce(AccountKey key, Date procDate, String collectionModule, String userCode) throws RemoteException {
		if(key.getScheme() != null && !key.getScheme().equalsIgnoreCase("")) {
			Scheme scheme = AppParams.getImplementedScheme(key.getBank(), key.getBranch(), key.getModule(), key.getScheme());
			if(!scheme.isDailyDeposit())
			throw new DMEjbException(new ExCode("daily.deposit.scheme.allowed"));
		}
		
		int procTypes[] = { Types.INTEGER, Types.INTEGER, Types.VARCHAR };
		SPInfo info = new SPInfo();
		Object[] objArgs = new Object[] {key.getBank(), key.getBranch(), key.getModule(), key.getScheme(), collectionModule, procDate, userCode};
		String tempString = "";
		String resultStr = "";		
		try {	
			// Ten placeholders: seven inputs followed by three outputs typed INTEGER, INTEGER and
			// VARCHAR.
			info = getDataMgr().callProcedure("{call DMSP_PIGMYBALANCETRF(?,?,?,?,?,?,?,?,?,?)}", objArgs, procTypes);			
			tempString = String.valueOf(info.getOutParamVals()[0]);
			// The result is the return code and display message joined directly, then a comma and
			// the first output value. Example: code "0", message "OK", output 5 gives "0OK,5".
			return new StringBuffer().append(info.getReturnCode()).append(info.getDisplayMessage()).append(',').append(tempString).toString();
		} catch (SQLException ex) {
			Object[] params = { "DMSP_PIGMYBALANCETRF" };
			throw new DMEjbException(new ExCode("proc.call.exception", params), ex);
		}
	}

	public Agentwise fetchAgentDetail(String bank, String branch, String agentCode) throws RemoteException {
		Agentwise agentwise = null;		
		// The entered date is the branch's current day. The result is null when no entry exists
		// for that day.
		Date entryDate = AppParams.getBranchParam(bank,branch).getCurrentDay();
		QueryByExample qbe = new QueryByExample();
		agentwise = (Agentwise) qbe.makeExamplePO(agentwiseClass == null ? (agentwiseClass = loadClass("dm.persist.dailydep.Agentwise")) : agentwiseClass);
		agentwise.setBank(bank);
		agentwise.setBranch(branch);
		agentwise.setAgentCode(agentCode);
		agentwise.setEnteredDate(entryDate);
		try {
			return (Agentwise) getDataMgr().getPO(qbe);
		} catch (SQLException ex) {
			Object args[] = { "AGENTWISECOLLDETAILS" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
		}
	}

	public void updateShadowBal(AgentAcctwise acctWise) throws RemoteException {
		AgentAcctwise[] acctWises = new AgentAcctwise[1];
		acctWises[0] = acctWise;
		QueryByExample qbe = new QueryByExample();
		AccountFactory factory = new AccountFactory();
		qbe.setPOFactory(factory);
		TDAccount acctMasterRemoteBean = (TDAccount) qbe.makeExamplePO(tdAccountClass == null ? (tdAccountClass = loadClass("dm.persist.accounts.TDAccount")) : tdAccountClass);
		// The account row is matched on the collection branch, module, scheme and account number.
		// Only the shadow credit balance is set.
		acctMasterRemoteBean.setAcctNo(acctWise.getCollectionAcctNo());
		acctMasterRemoteBean.setBank(acctWise.getBank());
		acctMasterRemoteBean.setBranch(acctWise.getCollectionBranch());
		acctMasterRemoteBean.setModule(acctWise.getCollectionModule());
		acctMasterRemoteBean.setScheme(acctWise.getCollectionScheme());
		CustomerAccount accountMaster = (CustomerAccount) factory.makeInstance(AppParams.getModule(acctWise.getBank(), acctWise.getCollectionModule()).getProductType());
		accountMaster.initPrimitivesAsNull();
		accountMaster.setShadowBalanceCredit(acctWise.getCollectionAmount());
		try {
			getDataMgr().updatePO(accountMaster, qbe);
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("error.upd.table", new Object[] { "ACCOUNTMASTER" }), se);
		}
	}

	/**
	 * <dt><b>Method Description:</b></dt> 
	 * <dd>This method will help to generate the pure java class object from its Qualified name given as String.</dd>
	 * @param className - A Class name given in String format
	 * @return Class - Returned Compiled Class
	 * @throws <code>NoClassDefFoundError</code>.
	 */
	public static Class loadClass(String className) {
		try {
			// A missing class becomes NoClassDefFoundError, an Error, so the SQLException and
			// RemoteException handlers in this bean do not catch it.
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw (new NoClassDefFoundError(cnfe.getMessage()));
		}
	}

}
