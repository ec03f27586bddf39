/*
 * Records, checks and authorises freezes and revokes on accounts, customers and lockers. Reads go
 * through queryRows, which uses a new IDataMgr remote on each call; some reads and all plain
 * updates go through the DataCtlr remote. Each lookup's RowSet is passed to the validator remote,
 * and most methods turn a failure there into their own not-found message. Writes add
 * FreezeRegister rows numbered by nextSerialNo, update AccountMaster, LckHireRegister and
 * Customer, and add history and audit rows. Entries still waiting for an officer are found by a
 * NULL or blank OfficerId; authoriseAccount locks through MainCtlr and then runs procedure 9101
 * for each entry. ejbCreate must run first, and the freezeRows and recentRows fields are shared by
 * calls on the same bean.
 */
package dm.ejb.accounts;

import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.MemoCtlr;
import dm.ejb.common.MemoCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.FreezeRegister;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * All remote references start null and are filled by ejbCreate; freezeRows and recentRows hold
 * results between calls, so one bean's calls should not overlap.
 */
public class FreezeCtlrEJB implements SessionBean {

	/**
	 * Created in ejbCreate and used for unbound SQL reads, for updateRecord writes through
	 * updateRows and markCustomerRevoked, and for callProcedure in authoriseAccount.
	 */
	public DataCtlr dataRemote;
	/**
	 * Created in ejbCreate; nearly every lookup passes its RowSet through valCheckRowSet and turns
	 * an exception from it into its own message or an empty result.
	 */
	public ValidatorCtlr valRemote;
	/**
	 * The homes are kept from ejbCreate only to create the remotes beside them; the methods below
	 * never use them again.
	 */
	public DataCtlrHome dataHome;
	public ValidatorCtlrHome valHome;
	/**
	 * Used by revokeAccount, freezeAccount and freezeAccountCust to write the account memo through
	 * overUpdateMemo; the freeze paths raise an error when it returns false.
	 */
	public MemoCtlr memoClass;
	public MemoCtlrHome memoHomeClass;
	/**
	 * Used only by authoriseAccount, whose dolockDatabase call runs before any entry goes to
	 * procedure 9101.
	 */
	public MainCtlr mainRemote;
	public MainCtlrHome mainhome;

	/**
	 * Holds the maximum-TxnDate query of the getFreezeInfo methods and getFreezeInform; each call
	 * overwrites it, so it only reflects the most recent call.
	 */
	public javax.sql.RowSet recentRows;
	/**
	 * Register rows of the latest getFreezeInfo or getFreezeInform call; the second getFreezeInfo
	 * overload reuses the same field, so results from one call do not survive the next.
	 */
	public javax.sql.RowSet freezeRows;

	/**
	 * Filled lazily by nextSerialNo through loadClass; being static, one loaded Class is shared by
	 * every bean instance after the first lookup.
	 */
	public static Class freezeRegisterClass;

	/**
	 * Does nothing; the bean is unusable until the container calls ejbCreate to build the remotes.
	 */
	public FreezeCtlrEJB() throws Exception {}

	/**
	* Method to get the freeze details involved in the account
	* @param accountDetails Partial Details of the Account
	* @param parentBranch - Branch in which the Account is maintained
	* @return Hastable of Freeze Details
	*/
	public Hashtable getFreezeInfo(Hashtable accountDetails,Hashtable parentBranch) throws Exception	{
		// Returned empty when the lookup or its check throws, so the caller sees a normal return
		// rather than an error in that case.
		Hashtable freezeDetails	= new Hashtable();
		// The AccountISN entry must be a Long; any other type fails the cast with
		// ClassCastException before a query runs.
		long accountISN=((Long)accountDetails.get("AccountISN")).longValue();

		String bank = (String) parentBranch.get("ParentBank");
		String branch = (String) parentBranch.get("ParentBranch");		

		// The ISN is concatenated into the SQL text while Bank and Branch are bound, so
		// freezeParams holds just those two strings in placeholder order.
		String freezeQuery		=	"select * from FreezeRegister where AccountISN="+accountISN+
							" and Bank = ? and Branch = ?";
		Object[] freezeParams	=	{bank,branch};

		boolean bl				=	false;
		try {
			// Kept in the shared freezeRows field, so any later lookup on this bean replaces these
			// rows.
			freezeRows 			= 	queryRows(freezeQuery,freezeParams);
			bl					=	valRemote.valCheckRowSet(freezeRows);
		}
		catch (Exception exc)	{
			return freezeDetails;
		}
		if (bl){
			// The maximum TxnDate covers every register row of the ISN with no Bank or Branch
			// filter, so the latest date can come from a row that the first query did not return.
			String maxTxnDate= "select Max(TxnDate) from FreezeRegister where AccountISN="+accountISN;
			recentRows = dataRemote.getRowSet(maxTxnDate);
			recentRows.next();
			java.sql.Date maxDate= recentRows.getDate(1);
			// Rewinds and steps onto the first row so the reads below see that row whatever
			// position valCheckRowSet left the cursor in; only this first row is examined.
			freezeRows.beforeFirst();
			freezeRows.next();
			// Revoke case: the first row is dated on the latest TxnDate and has Action R. Example:
			// latest date D and a first row with TxnDate D and Action R yields the message naming
			// D and inviting a re-freeze.
			if (freezeRows.getDate("TxnDate")!=null&&freezeRows.getDate("TxnDate").equals(maxDate)&&freezeRows.getString("Action")!=null&&freezeRows.getString("Action").equals("R"))
			{
				freezeDetails.put("Message","Earlier Freezed Account. Revoked on "+maxDate+" Re-freeze Again ");
			}
			else
			{
				// A single space rather than no entry, so every successful non-empty result
				// carries a Message key.
				freezeDetails.put("Message"," ");
			}

			// Freeze case: the first row is a freeze on the latest date, so instead of returning
			// details the call ends with an exception quoting that row's reason.
			if (freezeRows.getDate("TxnDate")!=null&&freezeRows.getDate("TxnDate").equals(maxDate)&&freezeRows.getString("Action")!=null&&freezeRows.getString("Action").equals("F"))
			{
			String msg="Account Is Already Freezed on Max TxnDate " +maxDate+ " Reason  " + freezeRows.getString("Reason");
			throw  new Exception(msg);
			}

			// Each put is guarded because Hashtable rejects null values; a NULL column simply
			// leaves its key out of the result.
			if (freezeRows.getString("Bank")!=null)	{

				freezeDetails.put("Bank",freezeRows.getString("Bank"));
			}
			if (freezeRows.getString("Branch")!=null) {
				freezeDetails.put("Branch",freezeRows.getString("Branch"));
			}
			if (freezeRows.getString("Module")!=null)	{
				freezeDetails.put("Module",freezeRows.getString("Module"));
			}
			if (freezeRows.getString("Scheme")!=null)	{
				freezeDetails.put("Scheme",freezeRows.getString("Scheme"));
			}
			// A freshly boxed Double is never null, so Amount is always stored; getDouble reads a
			// SQL NULL as 0.0.
			if ((new Double(freezeRows.getDouble("Amount")))!=null){
				freezeDetails.put("Amount",(new Double(freezeRows.getDouble("Amount"))));
			}
			if (freezeRows.getString("RecordedAtBranch")!=null){
				freezeDetails.put("RecordedAtBranch",freezeRows.getString("RecordedAtBranch"));
			}
			if (freezeRows.getString("Action")!=null){
				freezeDetails.put("Action",freezeRows.getString("Action"));
			}
			// The same holds for the ISN: it is always stored, with 0 for a NULL column.
			if ((new Long(freezeRows.getLong("accountisn")))!=null){
				freezeDetails.put("AccountISN",(new Long(freezeRows.getLong("accountisn"))));
			}
			if (freezeRows.getString("accountno")!=null){
				freezeDetails.put("AccountNo",freezeRows.getString("accountno"));
			}
			if (freezeRows.getString("FreezeType")!=null){
				freezeDetails.put("FreezeType",freezeRows.getString("FreezeType"));
			}
			if (freezeRows.getString("Reason")!=null){
				freezeDetails.put("Reason",freezeRows.getString("Reason"));
			}
			// Dates go under dtTxnDate and dtMaxTxnDate here, whereas the other getFreezeInfo
			// overload stores its date under TxnDate.
			if (freezeRows.getDate("TxnDate")!=null){
				freezeDetails.put("dtTxnDate",freezeRows.getDate("TxnDate"));
			}
			if (maxDate!=null){
				freezeDetails.put("dtMaxTxnDate",maxDate);
			}			

		return freezeDetails;
		}
		else
			return freezeDetails;
	}

	/**
	* Method to get the freeze details involved in the account
	* @param GLAccHead module
	* @param bank scheme
	* @param branch account number
	* @param currentDate currentDate
	* @return Hastable of Freeze Details
	*/	
	public Hashtable getFreezeInfo(String GLAccHead ,String bank,String branch,java.sql.Date currentDate) throws Exception {

				// Cleared first so that, if the revoke lookup throws, the field no longer holds
				// the previous call's rows.
				recentRows=null;
				// Bound in placeholder order: the first three arguments as Module, Scheme and
				// AccountNo, then currentDate as TxnDate.
				Object objConstraint[]={GLAccHead,bank,branch,currentDate};
				// Finds a revoke entered for currentDate whose OfficerID is still NULL, the entry
				// the error below calls pending.
				String revokeStr="Select Action from FreezeRegister where Module=? And Scheme=? And AccountNo=? And Action='R' And TxnDate=? And OfficerID IS NULL ";
				try{
				recentRows	= getDataMgr().getRowSet(revokeStr,objConstraint);
				}catch(java.sql.SQLException se){
					Object[] objArrEx = {"FREEZEREGISTER"};
					throw new DMEjbException(new ExCode("no.recs.in.table",objArrEx),se);
				}
				// Any matching row means a revoke for this account and date is already waiting, so
				// the method stops before reading freeze details.
				if (recentRows.first()){
					String errStr="Account is already marked for Revoke Freeze and entry is pending";
					throw new Exception(errStr);
				}
				Hashtable freezeDetails	= new Hashtable();
				// Joins the account's latest freeze rows to AccountMaster on all five key columns;
				// the subquery picks the highest TxnDate among Action F rows and ORDER BY Time
				// DESC puts the last entry of that day first. Example: freezes on days D1 and D2,
				// two on D2 at times T1 before T2, return only the D2 rows with the T2 row first.
				String freezeQuery = "select F.*,A.Freezeamount from FreezeRegister F, Accountmaster A " +
					" Where  A.Bank=F.Bank AND A.branch=F.branch and a.module=f.module and a.scheme=f.scheme and  A.AccountNo=F.AccountNo and F.Module=?"+
					" AND F.Scheme=? AND F.AccountNo=? And F.Action='F' And F.TxnDate = (Select Max(TxnDate) From FreezeRegister Where Module=?"+
					" AND Scheme=?  AND AccountNo=? and Action='F' ) order by Time Desc";
				// The three key values appear twice because the outer filter and the subquery each
				// bind their own copy.
				Object[] freezeParams = {GLAccHead,bank,branch,GLAccHead,bank,branch};

				boolean bl				=	false;
				try {
					freezeRows 			= 	queryRows(freezeQuery,freezeParams);
					bl					=	valRemote.valCheckRowSet(freezeRows);
				}
				catch (Exception exc)	{
					String errStr="Account is not Freezed";
					throw new Exception(errStr);
				}
				// When the check returns false without throwing, the empty table is returned.
				if (bl){
					freezeRows.beforeFirst();
					freezeRows.next();
					if (freezeRows.getString("Bank")!=null)	{

						freezeDetails.put("Bank",freezeRows.getString("Bank"));
					}
					if (freezeRows.getString("Branch")!=null) {
						freezeDetails.put("Branch",freezeRows.getString("Branch"));
					}
					if (freezeRows.getString("Module")!=null)	{
						freezeDetails.put("Module",freezeRows.getString("Module"));
					}
					if (freezeRows.getString("Scheme")!=null)	{
						freezeDetails.put("Scheme",freezeRows.getString("Scheme"));
					}
					// The guard reads the register's Amount but the stored value is the joined
					// AccountMaster FreezeAmount, so the Amount key carries the account's current
					// freeze amount, and 0.0 when it is NULL.
					if ((new Double(freezeRows.getDouble("Amount")))!=null){
						freezeDetails.put("Amount",(new Double(freezeRows.getDouble("FreezeAmount"))));
					}
					if (freezeRows.getString("RecordedAtBranch")!=null){
						freezeDetails.put("RecordedAtBranch",freezeRows.getString("RecordedAtBranch"));
					}
					if (freezeRows.getString("Action")!=null){
						freezeDetails.put("Action",freezeRows.getString("Action"));
					}
					if ((new Long(freezeRows.getLong("accountisn")))!=null){
						freezeDetails.put("AccountISN",(new Long(freezeRows.getLong("accountisn"))));
					}
					if (freezeRows.getString("accountno")!=null){
						freezeDetails.put("AccountNo",freezeRows.getString("accountno"));
					}
					if (freezeRows.getString("FreezeType")!=null){
						freezeDetails.put("FreezeType",freezeRows.getString("FreezeType"));
					}
					if (freezeRows.getString("Reason")!=null){
						freezeDetails.put("Reason",freezeRows.getString("Reason"));
					}
					if (freezeRows.getDate("TxnDate")!=null){
						freezeDetails.put("TxnDate",freezeRows.getDate("TxnDate"));
					}					
					freezeDetails.put("OFFICERID",freezeRows.getString("OFFICERID"));					

				}
				return freezeDetails;
	}

	/**
	* Method to validate the Freeze Details
	* @param currentDate CurrentDate
	* @param DBdate insertionDate
	* @param strAction
	* @return 1 if revoked on the same date, 2 if freezed on the same date, else 0
	*/
	public int valFreezeDetails(java.util.Date currentDate,java.util.Date DBdate,String strAction){
		int flag=0;
		// Date.equals compares exact millisecond values, so dates on the same day match only when
		// their times also agree, for example when both are at midnight; an action other than R or
		// F always gives 0.
		if (DBdate.equals(currentDate) && strAction.equals("R"))
			flag=1;
		else if (DBdate.equals(currentDate) && strAction.equals("F"))
			flag=2;
		return flag;
	}

	/**
	* Method to check the Freeze Amount
	* @param amount Des. Freezed Amount
	* @param baseBalance base Balance
	* @return true if the amount does not exceed the balance
	* @throws Exception If Freeze > baseBalance
	*/
	public boolean chkFreezeAmount(double amount, double baseBalance) throws Exception{
		// Equality passes: an amount of 500 against a balance of 500 returns true, while 500.01
		// against 500 throws.
		if (amount <= baseBalance)  {
			return true;
		}
		else  {
			String errStr="The Amount to be freezed should be less than the Ledger Balance";
			throw (new Exception(errStr));
		}
	}

	/**
	* inserts a new freeze details
	* @param bank bank
	* @param branch branch
	* @param module module
	* @param scheme scheme
	* @param amount amount
	* @param RecordedAtBranch
	* @param action action
	* @param accountno accountno
	* @param accountisn accountisn
	* @param freezeType freezeType
	* @param reason reason
	* @param txndate  txndate
	* @param operatorId operatorId
	* @param custId custId
	* @param custIsn customer ISN
	* @return status true if success
	* @throws Exception if insert in freeze register fails
	*/
	public boolean addNewFreeze(String bank,String branch,String module,String scheme,double amount,String RecordedAtBranch,String action,String accountno,long accountisn,String freezeType,String reason,java.util.Date txndate,String operatorId,String custId, long custIsn) throws Exception{

		// Every failure, including a zero-row insert, leaves through the catch below as an
		// EJBException that keeps only the original message.
		try{
			DataCtlr dRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

			java.text.SimpleDateFormat newDateFormat = new java.text.SimpleDateFormat ("dd:MMM:yyy");
			java.text.SimpleDateFormat newTimeFormat = new java.text.SimpleDateFormat ("hh:mm:ss a");
			// The serial number is read before the insert and is one above the highest SrlNo
			// stored for this customer and transaction date; for example, stored serials 1 and 2
			// give 3.
			int srlno = nextSerialNo( custId, DateUtil.parseSqlDate( txndate ));
			FreezeRegister register = new FreezeRegister();
			register.setBank(bank);
			register.setBranch(branch);
			register.setModule(module);
			register.setScheme(scheme);
			register.setAmount(amount);
			register.setAcctIsn(accountisn);
			register.setAcctNo(accountno);
			register.setFreezeType(freezeType);
			register.setReason(reason);
			// The transaction date and the Time column both derive from txndate, the date through
			// parseSqlDate and the time through getTimestamp.
			register.setTransactionDate(DateUtil.parseSqlDate(txndate));
			register.setCustId(custId);
			register.setCustomerIsn(custIsn);
			register.setTime(DateUtil.getTimestamp(txndate));
			register.setRecordedAtBranch(RecordedAtBranch);
			// OperatorId records the entering user; OfficerId is left unset here, and the
			// authorisation lookups in this class select register rows whose OfficerId is NULL or
			// blank.
			register.setOperatorId(operatorId);
			register.setAction(action);
			register.setSerialNo(srlno);
			// insertPO runs on a newly created IDataMgr; a returned count of 0 is treated as a
			// failed insert.
			int n =getDataMgr().insertPO(register);			
			if(n == 0) {
					throw new EJBException("Could not Insert into FreezeRegister");
			}
			return true;
		}
		catch(Exception e) {
				throw new EJBException(e.getMessage());
		}
	}

	/**
	* checks freeze Record
	* @param accIsn accountISN
	* @return status true if exists
	* @throws Exception
	*/
	public boolean chkFreezeRec(long accIsn) throws Exception{
		// Only AccountISN is filtered, so any register row in any bank or branch counts; an
		// exception from the query or the check yields false instead of an error.
		boolean status	=	false;
		String query 	= 	"";
		try{
			query		=	"select * from freezeRegister where accountisn="+accIsn;
			javax.sql.RowSet rowSet = dataRemote.getRowSet(query);
			status		=	valRemote.valCheckRowSet(rowSet);
		}
		catch (Exception exc){
			return false;
		}
		return status;
	}

	/**
	* updates Account master with the new freeze code and freeze amount
	* @param bank bank
	* @param branch branch
	* @param module module
	* @param scheme scheme
	* @param accNo
	* @param amount amount
	* @param freezecode
	* @return status true if exists
	* @throws Exception if no record exists
	*/
	public boolean updateAcctMaster(String bank,String branch,String module,String scheme,String accNo,double amount,String freezeCode) throws Exception{
		// status is never changed, so the method either returns true or throws.
		String query=""; boolean status=true;
		try {
			// The amount is written into the SQL text by double-to-string conversion, so 1500
			// appears as 1500.0; the freeze code and the five key columns are bound in placeholder
			// order.
			query="update accountmaster set freezecode=?, freezeamount="+amount+" where bank = ? "+ "and branch = ? and module =? and scheme=? and accountno=?";
			Object[] params={freezeCode,bank,branch,module,scheme,accNo};
			int num=updateRows(query,params);
			// Zero updated rows means no account matched the key; that case and every other
			// failure reach the caller as the same 'Failed to Update AccountMaster' message.
			if(num == 0){
				throw new EJBException("Failed to Update AccountMaster");
			}
		}catch(Exception e){
				throw new EJBException("Failed to Update AccountMaster");
		}
		return status;
	}

	/**
	* gets all account details of a perticular custId
	* @param custId custId
	* @return accountDetailsOfCust
	* @throws Exception if no record exists
	*/
	public ArrayList getMultipleAccountDet(long custId) throws Exception{
		// Each account row becomes its own Hashtable whose keys also carry the row's 0-based
		// index: the second account sits at list index 1 with keys such as Bank1 and AccountNo1.
		ArrayList multipleAcctDet = new ArrayList();
		javax.sql.RowSet rowSet =null;
		String query ="";
		boolean status= false;
		// The value of custId is compared with the CustomerISN column.
		query  = "Select * From AccountMaster  where CustomerISN =" + custId;
		try {
			rowSet = dataRemote.getRowSet(query);
			status      =       valRemote.valCheckRowSet(rowSet);
		}
		catch (Exception e){
			throw e;
		}
			rowSet.beforeFirst();
			int j = 0;
			while(rowSet.next()) {
				Hashtable multiAccInfo = new Hashtable();
				if(rowSet.getString("Bank")!=null)                      multiAccInfo.put("Bank"+j  , rowSet.getString("Bank"));
				if(rowSet.getString("Branch")!=null)        	multiAccInfo.put("Branch"+j  , rowSet.getString("Branch"));
				if(rowSet.getString("Module")!=null)                 multiAccInfo.put("Module"+j  , rowSet.getString("Module"));
				if(rowSet.getString("Scheme")!=null)                 multiAccInfo.put("Scheme"+j  , rowSet.getString("Scheme"));
				if(rowSet.getString("AccountStatus")!=null)       multiAccInfo.put("AccountStatus"+j  , rowSet.getString("AccountStatus"));
				if(rowSet.getString("FreezeCode")!=null)   multiAccInfo.put("FreezeCode"+j  , rowSet.getString("FreezeCode"));
				// FreezeAmount is stored only when non-zero, so a missing key means zero or NULL
				// in the table.
				if(rowSet.getDouble("FreezeAmount")!=0)   multiAccInfo.put("FreezeAmount"+j  , new Double(rowSet.getDouble("FreezeAmount")));				
				if(rowSet.getString("AccountNo")!=null)        multiAccInfo.put("AccountNo"+j  , rowSet.getString("AccountNo"));
				if ((new Long(rowSet.getLong("AccountISN")))!=null){
					multiAccInfo.put("AccountISN"+j,(new Long(rowSet.getLong("AccountISN"))));
				}
				// CustomerISN is stored with no check, reading 0 for a NULL column.
				multiAccInfo.put("CustomerISN"+j,(new Long(rowSet.getLong("CustomerISN"))));				

				multipleAcctDet.add(j,multiAccInfo);
				j++;
			}
		return multipleAcctDet;
	}

	/**
	* gets reason for freeze
	* @param bank bank
	* @param branch branch
	* @param accIsn accountISN
	* @return String reason
	* @throws Exception
	*/
	public String getFreezeReason(String bank,String branch,long accIsn) throws Exception{
		javax.sql.RowSet rowSet =null;
		String query="";
		boolean status= false;
		// The ISN is concatenated and Bank and Branch are bound; exceptions from the query or the
		// check propagate unchanged.
		query 	= "Select Reason From FreezeRegister where AccountISN ="+ accIsn+" and Bank = ? and Branch = ?";
		try {
			rowSet = queryRows(query,new Object[]{bank,branch});
			status = valRemote.valCheckRowSet(rowSet);
		}
		catch (Exception e){
			throw e;
		}

		// Only the first row's Reason is returned, and a NULL Reason gives an empty string.
		rowSet.beforeFirst();
		rowSet.next();
		String freezeReason="";
		if(rowSet.getString("Reason")!=null) {
			freezeReason=rowSet.getString("Reason");
		}
		return freezeReason;
	}

	/**
	* gets the complete details of a account
	* @param bank bank
	* @param branch branch
	* @param module module
	* @param scheme scheme
	* @param accNo accountNo
	* @return arraylist of account details
	* @throws Exception
	*/
	public ArrayList getAccontDetails(String bank, String branch,String module,String scheme,String accNo) throws Exception{
		javax.sql.RowSet rowSet =null;
		ArrayList accInfo = new ArrayList();
		String query ="";
		boolean status= false;
		// The bind order Bank, Branch, Module, Scheme, AccountNo must follow the placeholders; the
		// five-column key normally selects one account.
		query  = "Select Bank, Branch, Module, Scheme, AccountNo, AccountISN, CustomerISN, NameLong, CustomerId, JointHolders, LocalLedgerBalance, FreezeCode, FreezeAmount, AccountStatus, EarMarkedFunds, CurrencyCode, LjrBalForeign From AccountMaster Where Bank = ? And Branch = ? and Module = ?"+" And Scheme = ?"+" And AccountNo = ?";

		try {
			rowSet = queryRows(query,new Object[]{bank,branch,module,scheme,accNo});
			status      =       valRemote.valCheckRowSet(rowSet);
		}
		catch (Exception e){
			throw e;
		}

			// Same layout as getMultipleAccountDet: each row in its own table, with keys ending in
			// its 0-based position.
			rowSet.beforeFirst();
			int j = 0;
			while(rowSet.next()) {
				Hashtable accHashtable = new Hashtable();
				if(rowSet.getString("Bank")!=null)     accHashtable.put("Bank"+j, rowSet.getString("Bank"));
				if(rowSet.getString("Branch")!=null)        	accHashtable.put("Branch"+j, rowSet.getString("Branch"));
				if(rowSet.getString("Module")!=null)       accHashtable.put("Module"+j, rowSet.getString("Module"));
				if(rowSet.getString("Scheme")!=null)       accHashtable.put("Scheme"+j, rowSet.getString("Scheme"));
				if(rowSet.getString("AccountNo")!=null)  accHashtable.put("AccountNo"+j, rowSet.getString("AccountNo"));
				if ((new Long(rowSet.getLong("AccountISN")))!=null){
					accHashtable.put("AccountISN"+j,(new Long(rowSet.getLong("AccountISN"))));
				}
				if ((new Long(rowSet.getLong("CustomerISN")))!=null){
					accHashtable.put("CustomerISN"+j,(new Long(rowSet.getLong("CustomerISN"))));
				}
				if(rowSet.getString("NameLong")!=null) {
					accHashtable.put("NameLong"+j,rowSet.getString("NameLong"));
				}
				if(rowSet.getString("CustomerId")!=null) {
					accHashtable.put("CustomerId"+j,rowSet.getString("CustomerId"));
				}
				if(rowSet.getString("JointHolders")!=null) {
					accHashtable.put("JointHolders"+j,rowSet.getString("JointHolders"));
				}
				// LocalLedgerBalance and FreezeAmount are always stored, with 0.0 for NULL,
				// because a new Double is never null.
				if(new Double(rowSet.getDouble("LocalLedgerBalance"))!=null){
					accHashtable.put("LocalLedgerBalance"+j,(new Double(rowSet.getDouble("LocalLedgerBalance"))));
				}
				if(rowSet.getString("FreezeCode")!=null) {
					accHashtable.put("FreezeCode"+j,rowSet.getString("FreezeCode"));
				}
				if(new Double(rowSet.getDouble("FreezeAmount"))!=null){
					accHashtable.put("FreezeAmount"+j,(new Double(rowSet.getDouble("FreezeAmount"))));
				}
				if(rowSet.getString("AccountStatus")!=null) {
					accHashtable.put("AccountStatus"+j,rowSet.getString("AccountStatus"));
				}
				if(rowSet.getString("EarMarkedFunds")!=null) {
					accHashtable.put("EarMarkedFunds"+j,rowSet.getString("EarMarkedFunds"));
				}
				if(rowSet.getString("CurrencyCode")!=null) {
					accHashtable.put("CurrencyCode"+j,rowSet.getString("CurrencyCode"));
				}
				// LjrBalForeign is read with getString, so callers receive it in the text form the
				// driver gives.
				if(rowSet.getString("LjrBalForeign")!=null) {
					accHashtable.put("LjrBalForeign"+j,rowSet.getString("LjrBalForeign"));
				}
				if(rowSet.getString("JointHolders")!=null) {
					accHashtable.put("JointHolders"+j, rowSet.getString("JointHolders"));
				}
				accInfo.add(j,accHashtable);
				j++;
			}

		return accInfo;
	}

	/**
	* gets a set of accounts of a customerId
	* @param customerId
	* @return ArrayList of accounts with freeze code other than none
	* @throws Exception
	*/
	public ArrayList getAccontDetails(String customerId) throws Exception{
		javax.sql.RowSet rowSet =null;
		ArrayList accInfo = new ArrayList();
		String query ="";
		boolean status= false;
		// FreezeCode != 'N' also drops rows whose FreezeCode is NULL, since a SQL comparison with
		// NULL is never true, so only accounts with some other freeze code are listed.
		query  = "Select Bank, Branch, Module, Scheme, AccountNo, AccountISN, CustomerISN, NameLong, CustomerId, JointHolders, LocalLedgerBalance, FreezeCode, FreezeAmount, AccountStatus, EarMarkedFunds, CurrencyCode, LjrBalForeign From AccountMaster Where CustomerId = ? AND FreezeCode != 'N' ";

		try {
			rowSet = queryRows(query,new Object[]{customerId});
			status      =       valRemote.valCheckRowSet(rowSet);
		}
		catch (Exception e){
			throw e;
		}

			rowSet.beforeFirst();
			int j = 0;
			while(rowSet.next()) {
				Hashtable accHashtable = new Hashtable();
				if(rowSet.getString("Bank")!=null)     			accHashtable.put("Bank"+j, rowSet.getString("Bank"));
				if(rowSet.getString("Branch")!=null)        	accHashtable.put("Branch"+j, rowSet.getString("Branch"));
				if(rowSet.getString("Module")!=null)       		accHashtable.put("Module"+j, rowSet.getString("Module"));
				if(rowSet.getString("Scheme")!=null)       		accHashtable.put("Scheme"+j, rowSet.getString("Scheme"));
				if(rowSet.getString("AccountNo")!=null)  		accHashtable.put("AccountNo"+j, rowSet.getString("AccountNo"));
				if ((new Long(rowSet.getLong("AccountISN")))!=null)	accHashtable.put("AccountISN"+j,(new Long(rowSet.getLong("AccountISN"))));
				if ((new Long(rowSet.getLong("CustomerISN")))!=null)accHashtable.put("CustomerISN"+j, (new Long(rowSet.getLong("CustomerISN"))));
				if(rowSet.getString("NameLong")!=null)					accHashtable.put("NameLong"+j,rowSet.getString("NameLong"));
				if(rowSet.getString("CustomerId")!=null)				accHashtable.put("CustomerId"+j,rowSet.getString("CustomerId"));
				if(rowSet.getString("JointHolders")!=null)			accHashtable.put("JointHolders"+j,rowSet.getString("JointHolders"));
				if(new Double(rowSet.getDouble("LocalLedgerBalance"))!=null)	accHashtable.put("LocalLedgerBalance"+j,(new Double(rowSet.getDouble("LocalLedgerBalance"))));
				if(rowSet.getString("FreezeCode")!=null)				accHashtable.put("FreezeCode"+j,rowSet.getString("FreezeCode"));
				if(new Double(rowSet.getDouble("FreezeAmount"))!=null)	accHashtable.put("FreezeAmount"+j,(new Double(rowSet.getDouble("FreezeAmount"))));
				if(rowSet.getString("AccountStatus")!=null)				accHashtable.put("AccountStatus"+j,rowSet.getString("AccountStatus"));
				if(rowSet.getString("EarMarkedFunds")!=null)			accHashtable.put("EarMarkedFunds"+j,rowSet.getString("EarMarkedFunds"));
				if(rowSet.getString("CurrencyCode")!=null)			accHashtable.put("CurrencyCode"+j,rowSet.getString("CurrencyCode"));
				if(rowSet.getString("LjrBalForeign")!=null)			accHashtable.put("LjrBalForeign"+j,rowSet.getString("LjrBalForeign"));
				accInfo.add(j,accHashtable);
				j++;
			}

		return accInfo;
	}

	/**
	* gets the complete customer information
	* @param customerId
	* @return HashTable of Customer details
	* @throws Exception
	*/
	public Hashtable getCustomerDetails(String customerId) throws Exception{
		javax.sql.RowSet rowSet =null;
		String query ="";
		query="Select Bank,CustomerId,CustomerISN,CustomerType,Name,Status,CreatedAtBranch,AddressForCorr From Customer Where CustomerID = ?";
		// A query failure is rethrown unchanged; only a failure of the row check is turned into
		// 'Customer Does Not Exist'.
		try {
				rowSet = queryRows(query,new Object[]{customerId});
		}
		catch (Exception e){
			throw e;
		}
		try{
			boolean status      =   valRemote.valCheckRowSet(rowSet);
		}
		catch (Exception e) {
			throw new Exception("Customer Does Not Exist");
		}
			rowSet.beforeFirst();
			// Only the first matching customer row is read.
			rowSet.next();
				Hashtable accHashtable = new Hashtable();
				if(rowSet.getString("Bank")!=null) accHashtable.put("Bank", rowSet.getString("Bank"));
				if(rowSet.getString("CustomerId")!=null) accHashtable.put("CustomerId", rowSet.getString("CustomerId"));
				if ((new Long(rowSet.getLong("CustomerISN")))!=null) accHashtable.put("CustomerISN",(new Long(rowSet.getLong("CustomerISN"))));
				if(rowSet.getString("CustomerType")!=null) accHashtable.put("CustomerType",rowSet.getString("CustomerType"));
				if(rowSet.getString("Name")!=null) accHashtable.put("Name",rowSet.getString("Name"));
				if(rowSet.getString("Status")!=null) accHashtable.put("Status",rowSet.getString("Status"));
				if(rowSet.getString("CreatedAtBranch")!=null) accHashtable.put("CreatedAtBranch",rowSet.getString("CreatedAtBranch"));
				// AddressForCorr is converted with new Integer, so a non-numeric value ends the
				// call with NumberFormatException and a numeric one is stored as an Integer.
				if(rowSet.getString("AddressForCorr")!=null) accHashtable.put("AddressForCorr",new Integer(rowSet.getString("AddressForCorr")));
			
		return accHashtable;
	}

	/* This method validates if the Customer Status is Unusable/Death marked.
	*@param status Customer status
	*@return boolean
	*/
	public boolean chkCustomerStatus(String status) throws Exception{
		// Only exact upper-case D and U are rejected; any other code, including lower case or an
		// empty string, returns true.
		if (status.equals("D") || status.equals("U") ){
			throw new Exception("The Customer is Death Marked/Unusable");
		}
		else
			return true;
	}

	/** This method retrieves all details of the customer address
	* @param bank bank
	* @param branch branch
	* @param ISN accountISN
	* @param srlNo Serial no
	* @return Hashtable of customer address details
	*/
	public Hashtable getCustomerAddress(String bank,String branch,long ISN,int srlNo) throws Exception{
		javax.sql.RowSet rowSet =null;
		String query ="";
		// ISN and srlNo are numbers concatenated into the text; only bank and branch are bound.
		query="Select ISN,AddressType,SrlNo,Address1,Address2,Address3,City,PinCode,StateCode,CountryCode,CustomerId From Addresses Where Bank = ? and Branch = ? and ISN = "+ISN+" And SrlNo = "+srlNo;
		try {
				rowSet = queryRows(query,new Object[]{bank,branch});
		}
		catch (Exception e){
			throw e;
		}
		try{
			boolean status      =   valRemote.valCheckRowSet(rowSet);
		}
		catch (Exception e) {
			throw new Exception("Address entry Does Not Exist");
		}
			// Only the first matching address row is read, and a failed check has already been
			// turned into 'Address entry Does Not Exist'.
			rowSet.beforeFirst();
			rowSet.next();
				Hashtable accHashtable = new Hashtable();
				if(rowSet.getString("AddressType")!=null) accHashtable.put("AddressType", rowSet.getString("AddressType"));
				if(new Integer(rowSet.getInt("SrlNo"))!=null) accHashtable.put("SrlNo",new Integer(rowSet.getInt("SrlNo")));
				if(rowSet.getString("Address1")!=null) accHashtable.put("Address1",rowSet.getString("Address1"));
				if(rowSet.getString("Address2")!=null) accHashtable.put("Address2",rowSet.getString("Address2"));
				if(rowSet.getString("Address3")!=null) accHashtable.put("Address3",rowSet.getString("Address3"));
				if(rowSet.getString("City")!=null) accHashtable.put("City",rowSet.getString("City"));
				if(rowSet.getString("PinCode")!=null) accHashtable.put("PinCode",rowSet.getString("PinCode"));
				if(rowSet.getString("StateCode")!=null) accHashtable.put("StateCode",rowSet.getString("StateCode"));
				if(rowSet.getString("CountryCode")!=null) accHashtable.put("CountryCode",rowSet.getString("CountryCode"));
				if(rowSet.getString("CustomerId")!=null) accHashtable.put("CustomerId",rowSet.getString("CustomerId"));				
		return accHashtable;
	}

	/** 
	* This method Checks if the status is closed
	* @param status Account Status
	* @return boolean closed status
	* @throws Exception If Account Status is Closed
	*/
	public boolean chkAccountstatus(String status) throws Exception{
		// Only the exact code C is rejected; every other status returns true.
		if (status.equals("C")){
			throw new Exception("Account is Closed");
		}
		else
			return true;
	}

	/** This method chks for whether the account is freezed.
	* @param freezeCode freeze code
	* @return boolean closed status
	* @throws Exception  If Account Status is Not Freezed
	*/	
	public boolean chkAccountFreezeStatus(String freezeCode) throws Exception{
		// N is the no-freeze code, the same value getAccontDetails(String) excludes.
		if (freezeCode.equals("N")){
			throw new Exception("Account is not Freezed");
		}
		else
			return true;
	}

	/** This method Updates the Locker Status to 'H'.
	*@param bank bank
	*@param branch branch
	*@param lockerType locker type
	*@param lockerNo locker number
	*@return boolean
	*/
	public boolean updateLckHireRegister(String bank,String branch,String lockerType,int lockerNo) throws Exception{
		String query="";
		// The locker number is concatenated, and the status written is always the literal H.
		query = "Update LckHireRegister Set LockerStatus = 'H' Where Bank = ? and Branch = ? and LockerType= ? And LockerNo = "+lockerNo;
		try {
			// The updated-row count is not checked, so a locker that matches no row still returns
			// true.
			int n =updateRows(query,new Object[]{bank,branch,lockerType});
		}
		catch(Exception e){
				throw e;
		}
		return true;
	}

	/** This method adds Entries into the Audit TraillTable.
	*@param date date
	*@param bank bank
	*@param branch branch
	*@param custISN CustomerISN
	*@param serialNo serialNo
	*@param tableName Table Name
	*@param column Column Name
	*@param oldValue Old Value
	*@param newValue New Value
	*@param operatorID operatorID
	*@return boolean
	*/
	public boolean addToAuditTrial(java.util.Date date,String bank,String branch,String custISN,String serialNo,String tableName,String column,String oldValue,String newValue,String operatorID) throws Exception{

	// The pattern ends with a space, so the formatted text carries a trailing blank; the same text
	// is bound to both SystemDate and ApplicationDate.
	SimpleDateFormat dateFormat=new SimpleDateFormat("dd-MMM-yyyy ");
	String systemDate=dateFormat.format(date);
	String systemTime=" ";
	String machineID=" ";
	try {
			// getLocalHost resolves the machine that runs this bean, so MachineId records the
			// server's address, not the caller's.
			InetAddress inAddress = InetAddress.getLocalHost();
			machineID = inAddress.getHostAddress();
		}
	catch (Exception e){
				throw e;
	}
	// SystemTime takes the database's sysdate, leaving twelve placeholders that auditParams fills
	// in column order.
	String query="Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,OperatorId,ApplicationDate,MachineId) Values (?, sysdate ,?,?,?,?,?,?,?,?,?,?,?)";
	Object[] auditParams={systemDate,bank,branch,custISN,serialNo,tableName,column,oldValue,newValue,operatorID,systemDate,machineID};
		
	try	{
			int n =updateRows(query,auditParams);
			
	}
	catch (Exception e) {
			int j = 0;
			throw e;
	}
	return true;
	}

	/** This method fetches the jointholder information.
	*@param bank bank
	*@param branch branch
	*@param module module
	*@param scheme scheme
	*@param accountNo accountNo
	*@return Hashtable
	*/
	public Hashtable getJointHolderInfo(String bank,String branch,String module,String scheme,String accountNo) throws Exception {
		Hashtable jointHolderDet = new Hashtable();
		javax.sql.RowSet rowSet =null;
		String query ="";
		// Joins JointHolders to Customer on the joint holder's customer id; the placeholder order
		// puts Scheme before Module.
		query ="Select CustomerId, Name From JointHolders a, Customer b Where a.Bank = ? and a.Branch = ? and a.JointhldrCustId=b.CustomerID And a.Scheme = ? AND a.Module =? AND a.AccountNo = ?";
		boolean status      =   true;
		try {
				// Arguments are bound as bank, branch, scheme, module, accountNo to match that
				// placeholder order.
				rowSet  = queryRows(query,new Object[]{bank,branch,scheme,module,accountNo});
				status  = valRemote.valCheckRowSet(rowSet);
		}
		catch (Exception e){
			// Any failure, including one raised by the check, gives an empty table rather than an
			// error.
			return jointHolderDet;
		}
		rowSet.beforeFirst();
		// Only the first joint holder is returned even when the account has several.
		rowSet.next();
		if (rowSet.getString("CustomerId")!=null){
			jointHolderDet.put("CustomerId",rowSet.getString("CustomerId"));
		}
		if (rowSet.getString("Name")!=null){
			jointHolderDet.put("Name",rowSet.getString("Name"));
		}
		return jointHolderDet;
	}

	/** This method fetches PartnersOfficials information.
	*@param bank bank
	*@param branch branch
	*@param module module
	*@param scheme scheme
	*@param accountNo accountNo
	*@return Hashtable
	*/
	public Hashtable getPartnerOfficialInfo(String bank,String branch,String module,String scheme,String accountNo) throws Exception {
		Hashtable partnerDet = new Hashtable();
		javax.sql.RowSet rowSet =null;
		String query ="";
		query ="Select PartnerCustID, Name, RprsntvType, Designation From PartnersOfficials Where Bank = ? and Branch = ? and Module=? And Scheme=? AND AccountNo=?";
		boolean status      =   true;
		// The cursor moves sit inside the try, so a failure there also yields the empty table;
		// only the first partner row is read.
		try {
				rowSet  	= queryRows(query,new Object[]{bank,branch,module,scheme,accountNo});
				status  	= valRemote.valCheckRowSet(rowSet);
				rowSet.beforeFirst();
				rowSet.next();
		}
		catch (Exception e){
			return partnerDet;
		}

		if (rowSet.getString("PartnerCustID")!=null){
			partnerDet.put("PartnerCustID",rowSet.getString("PartnerCustID"));
		}
		if (rowSet.getString("Name")!=null){
			partnerDet.put("Name",rowSet.getString("Name"));
		}
		if (rowSet.getString("RprsntvType")!=null){
			partnerDet.put("RprsntvType",rowSet.getString("RprsntvType"));
		}
		if (rowSet.getString("Designation")!=null){
			partnerDet.put("Designation",rowSet.getString("Designation"));
		}
		return partnerDet;
	}

	/** This method Updates the Locker Status to the given status.
	*@param bank bank
	*@param branch branch
	*@param lockerType locker type
	*@param lockerNo locker number
	*@param LckStatus new status
	*@return boolean
	*/
	public boolean updateLckHireRegister(String bank,String branch,String lockerType,int lockerNo,String LckStatus) throws Exception{
		String query="";
		// The locker number is concatenated; the new status, bank, branch and type are bound in
		// that order.
		query = "Update LckHireRegister Set LockerStatus = ? Where Bank = ? and Branch = ? and LockerType= ? And LockerNo = "+lockerNo;
		try
		{
			int n =updateRows(query,new Object[]{LckStatus,bank,branch,lockerType});
			// Zero updated rows and any other failure reach the caller as one EJBException with
			// the same message.
			if(n == 0){
				throw new EJBException("Failed to Insert Locker Details ");
			}
			else
			return true;
		}
		catch(Exception e) {
			throw new EJBException("Failed to Insert Locker Details ");
		}
	}

	/** This method Inserts Records into the LckStatusHist table .
	*@param param - Hashtable containing
	*<blockquote>
	*<pre>
	*Bank
	*Branch
	*LockerNo
	*LockerType
	*Action
	*ActionDate
	*User
	*</pre>
	*</blockquote>
	*@return boolean
	*/
	public boolean insertLckStatusHist(Hashtable param) throws Exception{
		String bank = (String)param.get("Bank");
		String branch = (String)param.get("Branch");
		String lockerType = (String)param.get("LockerType");
		// LockerNo must be an Integer here, while getLockerDetails(Hashtable) expects a Long under
		// the same key; the wrong type fails the cast.
		int lockerNo = (Integer)param.get("LockerNo");
		String frmacTakenBy = (String)param.get("Action");
		java.util.Date frmFrmDt = (java.util.Date)param.get("ActionDate");
		String user = (String)param.get("User");

		// Five year letters zero-pad the year to five digits; the trim removes nothing, since this
		// pattern adds no spaces.
		java.text.SimpleDateFormat newDateFormat = new java.text.SimpleDateFormat ("dd-MMM-yyyyy");
		java.text.SimpleDateFormat newTimeFormat = new java.text.SimpleDateFormat ("hh:mm:ss a");

		String frmFrmDtstr = newDateFormat.format(frmFrmDt);
		frmFrmDtstr = frmFrmDtstr.trim();

		// The time part is the current clock time, so dtTm pairs the given action day with the
		// moment of this call.
		String tm = newTimeFormat.format(new java.util.Date());
		String dtTm = frmFrmDtstr + " " + tm;

		// Values are positional, so the column order of LckStatusHist decides where each lands;
		// lockerNo is concatenated and the last column receives a literal space.
		String query="insert into LckStatusHist values(?,?,?,"+lockerNo+",?,?, to_Date(?,'dd-mm-yy hh:mi:ss am'),?,' ')";
		// Fills the seven placeholders in order: bank, branch, type, action, date text, date-time
		// text, user.
		Object[] histParams={bank,branch,lockerType,frmacTakenBy,frmFrmDtstr,dtTm,user};

		try{
			int n =updateRows(query,histParams);
			if(n==0)
			{
				throw new EJBException("Failed to Insert Locker Details");
			}
			return true;
		}
		catch(Exception e) {
			throw new EJBException("Failed to Insert Locker Details");
		}
	}

	/** 
	*Method for Authorization getting FReeze Details
	*@param bank
	*@param branch
	*@param action
	*@return rowSet - RowSet
	*@throwsException
	**/
	public javax.sql.RowSet getAllFreeze(String bank,String branch,String action)throws Exception{
		javax.sql.RowSet rowSet =null;
		String query = "";
		int n=0;
		// With the nvl, a row is pending when OfficerId is NULL or a single space, the rule every
		// authorisation lookup in this class repeats.
		query = "select * from FreezeRegister where Bank=? and Branch =? and Action =? and  nvl(OfficerId,' ')=' '";//nvl null value should be treated as space
		boolean status= false;
		try {
			rowSet = queryRows(query,new Object[]{bank,branch,action});
			status	=valRemote.valCheckRowSet(rowSet);
		}
		catch(Exception ex){
			// Any failure is reported as 'No Record(s) Found', whatever its cause.
			throw  new Exception("No Record(s) Found");
		}
		return rowSet;
	}

	/** 
	*Method for Authorization getting FReeze Details
	*@param bank
	*@param branch
	*@param action
	*@return rowSet - RowSet
	*@throwsException
	**/
	public javax.sql.RowSet getAllFreezedRecords(String bank,String branch,String action)throws Exception{
		javax.sql.RowSet rowSet =null;
		String query = "";
		int n=0;
		
		
		// Inner joins link each pending register row to its scheme, account, memo and module rows,
		// so a register row lacking any of them is left out of the result.
		query = "SELECT a.bank, a.branch, a.module, a.scheme, a.accountno, a.namelong, a.customerid,a.currencycode, a.noofupdates, m.description, s.NAME, am.memo, f.reason,f.action, f.amount, f.freezetype, f.txndate, f.recordedatbranch,f.operatorid"+
			       " FROM schemedefinitions s,accountmaster a,freezeregister f,accountmemo am,moduletypes m "+ 
				" WHERE f.bank = ?"+
				      " AND f.branch = ?"+
				      " AND f.action = ?"+
				      " AND f.bank = s.bank"+
				      " AND f.branch = s.branch"+
				      " AND f.module = s.module"+
				      " AND f.scheme = s.scheme"+
				      " AND a.bank = f.bank"+
				      " AND a.branch = f.branch"+
				      " AND a.accountisn=f.accountisn"+
				      " AND f.bank = am.bank"+
				      " AND f.branch = am.branch"+
				      " AND f.accountisn=am.accountisn"+
				      " AND f.bank = m.bank"+
				      " AND f.module=m.module"+
				      " AND  nvl(f.OfficerId,' ')=' '";	
		
						
		// Prints the full query text to standard output on every call.
		System.out.println("\n Fired Query -->" + query);	
		Object[] params = {bank,branch,action};
		boolean status= false;
		try {
			rowSet = queryRows(query,params);
			status	=valRemote.valCheckRowSet(rowSet);
		}
		catch(Exception ex){
			throw  new Exception("No Record(s) Found");
		}
		return rowSet;
	}


	/** 
	*Method for Authorization getting Locker Details
	*@param bank
	*@param branch
	*@param action
	*@param currentDate
	*@return list of LckHireRegister rowsets
	*@throwsException
	**/
	public ArrayList getAllLocker(String bank,String branch,String action,java.sql.Date currentDate)throws Exception{
		javax.sql.RowSet rowSet =null;
		String query = "";
		int n=0;
		int i=0;
		ArrayList vect=new ArrayList();
		boolean searchFlag = false;
		SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyyy");
		// The date goes to the database as text in the dd-MMM-yyyyy form and is compared with
		// ActionDate there.
		String date=formatter.format(currentDate);
		query = "select * from LckStatusHist where Bank=? and Branch =? and Action=? and ActionDate=? and nvl(ActionOfficerId,' ')=' '";
		String lcktype="";
		long lckNo=0;
		try
		{
			rowSet = queryRows(query,new Object[]{bank,branch,action,date});
			searchFlag	=valRemote.valCheckRowSet(rowSet);
		}
		catch(Exception e) {
			throw new Exception("No Record Found");
		}
		rowSet.beforeFirst();
		// For each pending history row the hire register is read by bank, branch, type and number;
		// each locker the check accepts adds its own RowSet, in history order.
		while(rowSet.next()){
			lcktype=rowSet.getString("LockerType");
			lckNo=rowSet.getLong("LockerNo");
			query="select * from LckHireRegister where Bank=? and Branch =? and LockerType=?  and LockerNo="+lckNo+"";
			try{
				javax.sql.RowSet hireRows=queryRows(query,new Object[]{bank,branch,lcktype});	
				searchFlag	=valRemote.valCheckRowSet(hireRows);
				if(searchFlag){

					vect.add(i,hireRows);
					i++;
				}
			}
			catch(Exception e) {
				// A failure for any one locker discards the whole list and ends the call with 'No
				// Record Found'.
				throw new Exception("No Record Found");
			}
		}
		return vect;
	}

	/** 
	*Method for Authorization getting FReeze Details
	*@param param
	*@return list of the freeze rowset and the account memo rowset
	*@throwsException
	**/
	public ArrayList getFreezeDetails(java.util.Hashtable param) throws Exception {
		Object objConstraint[] = null;
		javax.sql.RowSet rowSet =null;
		javax.sql.RowSet row1 =null;
		ArrayList vect=new ArrayList();
		int i=0;
		String query = "";
		int n=0;
		boolean searchFlag = false;
		String bnk=(String) param.get("Bank");
		String bnch=(String) param.get("Branch");
		String module=(String) param.get("Module");
		String sch=(String) param.get("Scheme");
		String acc=(String) param.get("AccountNo");
		String action=(String) param.get("Action");
		// AccISN must be a Long; it is only used in the memo query.
		long accISN=(Long)param.get("AccISN");
		query = "select * from FreezeRegister where Bank=? and Branch =? and Action =? and Module = ? and Scheme =? and AccountNo= ? and nvl(OfficerId,' ')=' '";//nvl null value should be treated as space
		objConstraint = new Object[]{bnk,bnch,action,module,sch,acc};
		try
		{
			rowSet = queryRows(query,objConstraint);
			searchFlag		=valRemote.valCheckRowSet(rowSet);
		}
		catch(Exception e) {
			throw new Exception("No Record Found");
		}
		query = "Select Memo from accountMemo where AccountISN="+accISN+"";
		try{
			// A failure here is swallowed and row1 stays null, so callers must allow a null RowSet
			// at index 1.
			row1 =dataRemote.getRowSet(query);
		}catch(Exception e)
		{
		}
		// Index 0 holds the pending register rows and index 1 the account's memo rows.
		vect.add(0,rowSet);
		vect.add(1,row1);
		return vect;
	}

	/** 
	*Method for Authorization getting FReeze Details
	*@param param
	*@return rowSet - RowSet
	*@throwsException
	**/
	public javax.sql.RowSet getFreezeDetailRecords(java.util.Hashtable param) throws Exception {
		Object objConstraint[] = null;
		javax.sql.RowSet rowSet =null;
		String query = "";
		int n=0;
		boolean searchFlag = false;
		String bnk=(String) param.get("Bank");
		String bnch=(String) param.get("Branch");
		String module=(String) param.get("Module");
		String sch=(String) param.get("Scheme");
		String acc=(String) param.get("AccountNo");
		String action=(String) param.get("Action");
		
		
		// Follows the placeholder order: bank, branch, action, module, scheme, account number.
		objConstraint = new Object[]{bnk,bnch,action,module,sch,acc};
		// Unlike getAllFreezedRecords, this joins AccountMaster on module, scheme and account
		// number and returns only account, scheme, module and memo columns.
		query = "SELECT a.bank, a.branch, a.module, a.scheme, a.accountno, a.namelong, a.customerid,a.currencycode, a.noofupdates, m.description, s.name, am.memo"+
			       " FROM schemedefinitions s,accountmaster a,freezeregister f,accountmemo am,moduletypes m "+ 
				" WHERE f.bank = ?"+
				      " AND f.branch = ?"+
				      " AND f.action = ?"+
				      " AND f.module = ?"+
				      " AND f.scheme = ?"+
				      " AND f.accountno = ?"+
				      " AND f.bank = s.bank"+
				      " AND f.branch = s.branch"+
				      " AND f.module= s.module"+
				      " AND f.scheme= s.scheme"+
				      " AND a.bank = f.bank"+
				      " AND a.branch = f.branch"+
				      " AND a.module = f.module"+
				      " AND a.scheme = f.scheme"+
				      " AND a.accountno = f.accountno"+
				      " AND f.bank = am.bank"+
				      " AND f.branch = am.branch"+
				      " AND f.accountisn=am.accountisn"+
				      " AND f.bank = m.bank"+
				      " AND f.module=m.module"+
				      " AND  nvl(f.OfficerId,' ')=' '";	
		
		try{
			rowSet = queryRows(query,objConstraint);
			searchFlag		=valRemote.valCheckRowSet(rowSet);
		}catch(Exception e) {
			throw new Exception("No Record Found");
		}
		return rowSet;
	}

	/** 
	*Method for Returning the pending locker status history
	*@param param
	*@return rowSet - RowSet
	*@throwsException
	**/
	public javax.sql.RowSet getLockerDetails(java.util.Hashtable param) throws Exception {
		Object objConstraint[] = null;
		javax.sql.RowSet rowSet =null;
		String query = "";
		int n=0;
		boolean searchFlag = false;
		String bnk=(String) param.get("Bank");
		String bnch=(String) param.get("Branch");
		String lckType=(String) param.get("LockerType");
		// LockerNo must be a Long and CurrDate a java.sql.Date, the Date type imported by this
		// class; other types fail the casts.
		long lckNo=(Long)param.get("LockerNo");
		String action=(String) param.get("Action");
		Date currDate=(Date)param.get("CurrDate");
		SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyyy");
		String date=formatter.format(currDate);
		// The \t in the text is a tab, which the SQL parser treats like a space.
		query = "Select * from LckStatusHist where\tBank=? and Branch =? and Action =? and LockerType = ? and LockerNo="+lckNo+" and ActionDate= ? and nvl(ActionOfficerId,' ')=' '";
		objConstraint = new Object[]{bnk,bnch,action,lckType,date};
		try{
			rowSet = queryRows(query,objConstraint);
			searchFlag		=valRemote.valCheckRowSet(rowSet);
		}catch(Exception e) {
			throw new Exception("No Record Found");
		}
		return rowSet;
	}

	/**
	* Method to get the freeze details involved in the account
	* @param accountDetails Partial Details of the Account
	* @param parentBranch - Bank and Branch in which the Account is maintained
	* @return Hastable of Freeze Details, null if the account has no freeze record
	*/
	public Hashtable getFreezeInform(Hashtable accountDetails,Hashtable parentBranch) throws Exception	{
		// Differs from getFreezeInfo(Hashtable,Hashtable): it never throws for an existing freeze,
		// adds Message only in the revoke case, and returns null when the check is false; an empty
		// table still means the lookup failed.
		Hashtable freezeDetails	= new Hashtable();
		long accountISN=((Long)accountDetails.get("AccountISN")).longValue();

		String bank = (String) parentBranch.get("ParentBank");
		String branch = (String) parentBranch.get("ParentBranch");

		String freezeQuery		=	"select * from FreezeRegister where AccountISN="+accountISN+
							" and Bank = ? and Branch = ?";
		Object[] freezeParams	=	{bank,branch};

		boolean bl				=	false;
		try {
			freezeRows 			= 	queryRows(freezeQuery,freezeParams);
			bl					=	valRemote.valCheckRowSet(freezeRows);
		}
		catch (Exception exc)	{
			return freezeDetails;
		}
		if (bl){
			// As in getFreezeInfo, the maximum TxnDate spans every bank and branch for the ISN.
			String maxTxnDate= "select Max(TxnDate) from FreezeRegister where AccountISN="+accountISN;
			recentRows = dataRemote.getRowSet(maxTxnDate);
			recentRows.next();
			java.sql.Date maxDate= recentRows.getDate(1);

			freezeRows.beforeFirst();
			freezeRows.next();
			if (freezeRows.getDate("TxnDate")!=null&&freezeRows.getDate("TxnDate").equals(maxDate)&&freezeRows.getString("Action")!=null&&freezeRows.getString("Action").equals("R"))
			{
				freezeDetails.put("Message","Earlier Freezed Account. Revoked on "+maxDate+" Re-freeze Again ");
			}

			if (freezeRows.getString("Bank")!=null)	{

				freezeDetails.put("Bank",freezeRows.getString("Bank"));
			}
			if (freezeRows.getString("Branch")!=null) {
				freezeDetails.put("Branch",freezeRows.getString("Branch"));
			}
			if (freezeRows.getString("Module")!=null)	{
				freezeDetails.put("Module",freezeRows.getString("Module"));
			}
			if (freezeRows.getString("Scheme")!=null)	{
				freezeDetails.put("Scheme",freezeRows.getString("Scheme"));
			}
			if ((new Double(freezeRows.getDouble("Amount")))!=null){
				freezeDetails.put("Amount",(new Double(freezeRows.getDouble("Amount"))));
			}
			if (freezeRows.getString("RecordedAtBranch")!=null){
				freezeDetails.put("RecordedAtBranch",freezeRows.getString("RecordedAtBranch"));
			}
			if (freezeRows.getString("Action")!=null){
				freezeDetails.put("Action",freezeRows.getString("Action"));
			}
			if ((new Long(freezeRows.getLong("accountisn")))!=null){
				freezeDetails.put("AccountISN",(new Long(freezeRows.getLong("accountisn"))));
			}
			if (freezeRows.getString("accountno")!=null){
				freezeDetails.put("AccountNo",freezeRows.getString("accountno"));
			}
			if (freezeRows.getString("FreezeType")!=null){
				freezeDetails.put("FreezeType",freezeRows.getString("FreezeType"));
			}
			if (freezeRows.getString("Reason")!=null){
				freezeDetails.put("Reason",freezeRows.getString("Reason"));
			}
			if (freezeRows.getDate("TxnDate")!=null){
				freezeDetails.put("dtTxnDate",freezeRows.getDate("TxnDate"));
			}
			if (maxDate!=null){
				freezeDetails.put("dtMaxTxnDate",maxDate);
			}
			return freezeDetails;
		}
		else
			return null;
	}

	/**
	 * The first argument is bound as Bank and the second as the customer id, CustomerId in
	 * getCustomerLockers and HolderCustID in getJointOperatorLockers. Both paths end in the same
	 * fourteen-table layout, so callers read the result
	 * the same way whichever path filled it.
	 */
	public ArrayList getLockerDetails(String lockerType,String lockerNo) throws Exception {
		ArrayList lockerDetailHashes = new ArrayList();
		new Hashtable();
		ArrayList lockerInfo = new ArrayList();
		new Hashtable();
		// Any exception from either path is rethrown as a plain Exception carrying only the
		// message, so its original type is lost.
		try{
			// An empty list here means the hire register check returned false, which sends the
			// call down the joint-operator path.
			lockerInfo = getCustomerLockers(lockerType,lockerNo);

			// fall back to the lockers the customer operates jointly
			if (lockerInfo.size()<=0){
				// The two arguments are passed in reverse because getJointOperatorLockers takes
				// the customer id first.
				ArrayList KeyInfo = getJointOperatorLockers(lockerNo,lockerType);
				if (KeyInfo.size()>0){
					// KeyInfo holds the locker types at index 0 and the locker numbers at index 1,
					// both keyed from 1.
					lockerInfo =getLockersFromKeys((Hashtable)KeyInfo.get(0),(Hashtable)KeyInfo.get(1));
				}
			}
		}catch(Exception e) { throw new Exception(e.getMessage()); }
		return lockerInfo;
	}

	/**
	 * Reads every hire register row of a customer at a bank into fourteen parallel tables, one per
	 * column, with keys carrying a 1-based row counter: two rows give Bank1 and Bank2 in the table
	 * at index 0 and LockerNo1 and LockerNo2 in the table at index 3.
	 */
	private ArrayList getCustomerLockers(String bank,String customer) throws Exception {
		javax.sql.RowSet rowSet =null;
		ArrayList customerDetails = new ArrayList();
		String query ="";
		Hashtable LockerTypeHashtable = new Hashtable();
		Hashtable LockerNoHashtable = new Hashtable();
		Hashtable PrimaryNameHashtable = new Hashtable();
		Hashtable CustomerIsnHashtable = new Hashtable();
		Hashtable ModeOfOperationHashtable = new Hashtable();
		Hashtable JointOperatorHashtable = new Hashtable();
		Hashtable LockerStatusHashtable = new Hashtable();
		Hashtable BankHashtable = new Hashtable();
		Hashtable BranchHashtable = new Hashtable();
		Hashtable CustomerIDHashtable = new Hashtable();
		Hashtable debitModule = new Hashtable();
		Hashtable debitScheme = new Hashtable();
		Hashtable debitAccountNo = new Hashtable();
		Hashtable debitAccountNISN = new Hashtable();
		int i = 0,j = 0;
		boolean searchFlag = false;
		query="Select * from LckHireRegister where\tBank=? and CustomerId=?";
		try	{
			rowSet = queryRows(query,new Object[]{bank,customer});
			searchFlag		= valRemote.valCheckRowSet(rowSet);
		}catch(Exception e) { throw new Exception("No Record Found"); }
		// When the check returns false the list stays empty, which is what makes getLockerDetails
		// try joint operators.
		if(searchFlag){
			// The counter rises before the puts, so keys start at 1; a NULL column leaves a gap at
			// that index in its own table only.
			while(rowSet.next()){
				i++;
				if(rowSet.getString("Bank")!=null)	{
					BankHashtable.put("Bank"+i,rowSet.getString("Bank"));
				}
				if(rowSet.getString("Branch")!=null)        	{
					BranchHashtable.put("Branch"+i,rowSet.getString("Branch"));
				}
				if(rowSet.getString("LockerType")!=null) {
					LockerTypeHashtable.put("LockerType"+i,rowSet.getString("LockerType"));
				}
				if(new Integer(rowSet.getInt("LockerNo"))!=null) {
					LockerNoHashtable.put("LockerNo"+i,new Integer(rowSet.getInt("LockerNo")));
				}
				if ((rowSet.getString("PrimaryName"))!=null){
					PrimaryNameHashtable.put("PrimaryName"+i,(rowSet.getString("PrimaryName")));
				}
				if ((new Long(rowSet.getLong("CustomerISN")))!=null) {
					CustomerIsnHashtable.put("CustomerISN"+i,(new Long(rowSet.getLong("CustomerISN"))));
				}
				if ((rowSet.getString("ModeOfOperation"))!=null){
					ModeOfOperationHashtable.put("ModeOfOperation"+i,(rowSet.getString("ModeOfOperation")));
				}
				if ((rowSet.getString("JointOperators"))!=null) {
					JointOperatorHashtable.put("JointOperators"+i,(rowSet.getString("JointOperators")));
				}
				if ((rowSet.getString("LockerStatus"))!=null){
					LockerStatusHashtable.put("LockerStatus"+i,(rowSet.getString("LockerStatus")));
				}
				if(rowSet.getString("CustomerID")!=null){
					CustomerIDHashtable.put("CustomerID"+i,rowSet.getString("CustomerID"));
				}
				if(rowSet.getString("DebitModule")!=null){
					debitModule.put("DebitModule"+i,rowSet.getString("DebitModule"));
				}
				if(rowSet.getString("DebitScheme")!=null){
					debitScheme.put("DebitScheme"+i,rowSet.getString("DebitScheme"));
				}
				if(rowSet.getString("DebitAccountNo")!=null){
					debitAccountNo.put("DebitAccountNo"+i,rowSet.getString("DebitAccountNo"));
				}
				// DebitAccountISN is stored only when non-zero.
				if(rowSet.getLong("DebitAccountISN")!=0){
					debitAccountNISN.put("DebitAccountISN"+i,new Long(rowSet.getLong("DebitAccountISN")));
				}
			}
			// These index positions are the contract with callers; getLockersFromKeys builds the
			// same order, with the debit ISN at 10 ahead of debit module, scheme and account
			// number at 11 to 13.
			customerDetails.add(0,BankHashtable);
			customerDetails.add(1,BranchHashtable);
			customerDetails.add(2,LockerTypeHashtable);
			customerDetails.add(3,LockerNoHashtable);
			customerDetails.add(4,PrimaryNameHashtable);
			customerDetails.add(5,CustomerIsnHashtable);
			customerDetails.add(6,ModeOfOperationHashtable);
			customerDetails.add(7,JointOperatorHashtable);
			customerDetails.add(8,LockerStatusHashtable);
			customerDetails.add(9,CustomerIDHashtable);
			customerDetails.add(10,debitAccountNISN);
			customerDetails.add(11, debitModule);
			customerDetails.add(12, debitScheme);
			customerDetails.add(13, debitAccountNo);
		}
		return customerDetails;
	}

	/**
	 * Collects the locker keys the customer holds as joint operator at the bank, as two 1-based
	 * tables of types and numbers; the list is empty when the check returns false.
	 */
	private ArrayList getJointOperatorLockers(String holderCustId,String bank) throws SQLException,Exception {
		ArrayList KeyInfo = new ArrayList();
		Hashtable LockerTypeHashtable = new Hashtable();
		Hashtable LockerNoHashtable = new Hashtable();

		int i=0,j=0;
		boolean valFlag = false;
		javax.sql.RowSet rowSet =null;
		String query = "";
		// Exceptions leave as new instances carrying only their message.
		try {
			query = "SELECT * FROM LckJointOperator WHERE Bank=? and HolderCustID= ?";
			rowSet=null;
			rowSet = queryRows(query,new Object[]{bank,holderCustId});
			try{
				// A check failure is reported as 'CustomerRelated LockerDetails Not Available'.
				valFlag=valRemote.valCheckRowSet(rowSet);
			} catch(Exception e){
					throw new Exception("CustomerRelated LockerDetails Not Available");
			}
			if(valFlag){
				while(rowSet.next()){
					i++;
					if(rowSet.getString("LockerType")!=null)	{
						LockerTypeHashtable.put("LockerType"+i,rowSet.getString("LockerType"));
					}
					if(new Integer(rowSet.getInt("LockerNo"))!=null) {
						LockerNoHashtable.put("LockerNo"+i,new Integer(rowSet.getInt("LockerNo")));
					}
				}
				KeyInfo.add(0,LockerTypeHashtable);
				KeyInfo.add(1,LockerNoHashtable);
			}
		} catch(SQLException e){ throw new SQLException(e.getMessage());
		} catch(Exception e) { throw new Exception(e.getMessage()); }
		rowSet  = null;
		return KeyInfo;
	}

	/**
	 * Each key pair is looked up in LckHireRegister by type and number alone, so matching rows
	 * from any bank or branch are included.
	 */
	private ArrayList getLockersFromKeys(Hashtable LockerType,Hashtable LockerNo) throws SQLException,Exception {
		javax.sql.RowSet rowSet =null;
		ArrayList lockerInfo = new ArrayList();
		Hashtable BankHashtable = new Hashtable();
		Hashtable BranchHashtable = new Hashtable();
		Hashtable LockerTypeHashtable = new Hashtable();
		Hashtable LockerNoHashtable = new Hashtable();
		Hashtable PrimaryNameHashtable = new Hashtable();
		Hashtable CustomerIsnHashtable = new Hashtable();
		Hashtable ModeOfOperationHashtable = new Hashtable();
		Hashtable JointOperatorHashtable = new Hashtable();
		Hashtable LockerStatusHashtable = new Hashtable();
		Hashtable CustomerIDHashtable = new Hashtable();
		Hashtable debitAccountNISN = new Hashtable();
		Hashtable DebitAccountModule = new Hashtable();
		Hashtable DebitAccountScheme = new Hashtable();
		Hashtable DebitAccountNo = new Hashtable();
		String query="";
		int i=0,j=0,k=0;
		boolean valFlag = false;
		try {
			// N is the size of the LockerNo table, which holds an entry for every joint-operator
			// row, and the types are read under the same 1-based keys.
			for( k=1;k<=LockerNo.size();k++) {
				String lockType = (String)LockerType.get("LockerType"+k);
				int lockNo = ((Integer)LockerNo.get("LockerNo"+k)).intValue();
				query = "SELECT * FROM LckHireRegister WHERE LockerType= ? AND LockerNo="+lockNo;
				rowSet = queryRows(query,new Object[]{lockType});
				try{
					// Reset before each check so a failing check skips that key instead of reusing
					// the previous key's result; exceptions from the check are ignored.
					valFlag=false;
					valFlag=valRemote.valCheckRowSet(rowSet);
				} catch(Exception e){
				}
				if(valFlag){
					while(rowSet.next()){
						// j runs across all keys, so every locker's rows share one numbering; one
						// row for the first key and two for the second give indices 1, 2 and 3.
						j++;
						if(rowSet.getString("Bank")!=null)	{
							BankHashtable.put("Bank"+j,rowSet.getString("Bank"));
						}
						if(rowSet.getString("Branch")!=null)        	{
							BranchHashtable.put("Branch"+j,rowSet.getString("Branch"));
						}
						if(rowSet.getString("LockerType")!=null) {
							LockerTypeHashtable.put("LockerType"+j,rowSet.getString("LockerType"));
						}
						if(new Integer(rowSet.getInt("LockerNo"))!=null) {
							LockerNoHashtable.put("LockerNo"+j,new Integer(rowSet.getInt("LockerNo")));
						}
						if ((rowSet.getString("PrimaryName"))!=null){
							PrimaryNameHashtable.put("PrimaryName"+j,(rowSet.getString("PrimaryName")));
						}
						if ((new Long(rowSet.getLong("CustomerISN")))!=null) {
							CustomerIsnHashtable.put("CustomerISN"+j,(new Long(rowSet.getLong("CustomerISN"))));
						}
						if ((rowSet.getString("ModeOfOperation"))!=null){
							ModeOfOperationHashtable.put("ModeOfOperation"+j,(rowSet.getString("ModeOfOperation")));
						}
						if ((rowSet.getString("JointOperators"))!=null) {
							JointOperatorHashtable.put("JointOperators"+j,(rowSet.getString("JointOperators")));
						}
						if ((rowSet.getString("LockerStatus"))!=null){
							LockerStatusHashtable.put("LockerStatus"+j,(rowSet.getString("LockerStatus")));
						}
						if(rowSet.getString("CustomerID")!=null){
							CustomerIDHashtable.put("CustomerID"+j,rowSet.getString("CustomerID"));
						}
						if(rowSet.getString("DebitModule")!=null){
							DebitAccountModule.put("DebitModule"+j,rowSet.getString("DebitModule"));
						}
						if(rowSet.getString("DebitScheme")!=null){
							DebitAccountScheme.put("DebitScheme"+j,rowSet.getString("DebitScheme"));
						}
						if(rowSet.getString("DebitAccountNo")!=null){
							DebitAccountNo.put("DebitAccountNo"+j,rowSet.getString("DebitAccountNo"));
						}
						if(rowSet.getLong("DebitAccountISN")!=0){
							debitAccountNISN.put("DebitAccountISN"+j,new Long(rowSet.getLong("DebitAccountISN")));
						}
					}
				}
			}
			// The list is filled even when no key matched, so the caller then gets fourteen empty
			// tables rather than an empty list.
			lockerInfo.add(0,BankHashtable);
			lockerInfo.add(1,BranchHashtable);
			lockerInfo.add(2,LockerTypeHashtable);
			lockerInfo.add(3,LockerNoHashtable);
			lockerInfo.add(4,PrimaryNameHashtable);
			lockerInfo.add(5,CustomerIsnHashtable);
			lockerInfo.add(6,ModeOfOperationHashtable);
			lockerInfo.add(7,JointOperatorHashtable);
			lockerInfo.add(8,LockerStatusHashtable);
			lockerInfo.add(9,CustomerIDHashtable);
			lockerInfo.add(10,debitAccountNISN);
			lockerInfo.add(11,DebitAccountModule);
			lockerInfo.add(12,DebitAccountScheme);
			lockerInfo.add(13,DebitAccountNo);
		} catch(SQLException e){ throw new SQLException(e.getMessage());
		} catch(Exception e) { throw new Exception(e.getMessage()); }
		rowSet  = null;
		return lockerInfo;
	}

	/**
	*Method to check if there is any authorisation to be done for this account
	*@param param
	*@return - Boolean
	**/
	public boolean getAuthDetails(DHash param)throws Exception{
		Object objConstraint[] = null;
		javax.sql.RowSet rowSet =null;
		String query = "";
		int n=0;
		String bnk=param.getString("Bank");
		String bnch=param.getString("Branch");
		String action=param.getString("Action");
		long accISN=param.getLong("AccountISN");

		// True means the account already has an entry with this action awaiting an officer.
		query = "select * from FreezeRegister where Bank=? and Branch =? and Action =? and  AccountISN =" + accISN + " and  nvl(OfficerId,' ')=' '";//nvl null value should be treated as space
		objConstraint = new Object[]{bnk,bnch,action};
		// A query failure propagates, while a failure inside the check below only leaves status
		// false.
		rowSet = queryRows(query,objConstraint);
		boolean status	= false;
		try {
			status		= valRemote.valCheckRowSet(rowSet);
		}
		catch(Exception e) {
		}
		return status;
	}
	
	/**
	*Method to Insert into FREEZEREGISTER Table
	*@param param
	*@return - Boolean
	**/
	public boolean revokeAccount(DHash param)throws Exception{
		Object objConstraint[] = null;
		String bank		= param.getString("strBank");
		String branch		= param.getString("strBranch");
		String module		= param.getString("strModule");
		String scheme		= param.getString("strScheme");
		String accountNo	= param.getString("strAccountNo");
		long accountisn		= param.getLong("lngAccountISN");
		long customerIsn	= param.getLong("lngCustomerISN");
		String memo		= param.getString("strMemo");
		String user		= param.getString("strUser");
		boolean authFlag	= param.getBoolean("blnA");
		String reason		= param.getString("strRevokeReason");
		java.util.Date date	= param.getDate("dtCurrentDate");
		double amount		= param.getDouble("dblFreezeAmount");
		String recBranch	= param.getString("strRecAtBranch");
		String action		= param.getString("strAction");
		String freezeCode	= param.getString("strFreezeCode");
		String freezeType	= param.getString("strFreezeType");
		String custId		= param.getString("strCustId");

		boolean status=false;
		try{
			// The register row is added before the memo is written; either failure is reported
			// only as 'Failed to Revoke Account'. AccountMaster is not updated in this path.
			status	= addNewFreeze(bank,branch,module,scheme,amount,recBranch,action,accountNo,accountisn,freezeType,reason,date,user,custId,customerIsn);
			boolean memoStatus	=	memoClass.overUpdateMemo(bank,branch,module,scheme,accountNo,accountisn,customerIsn,memo,user,authFlag);
		}
		catch(Exception e) {
					throw new EJBException("Failed to Revoke Account");
		}
		return status;
	}

	/**
	*Method to Insert into FREEZEREGISTER Table
	*@param param
	*@return - Boolean
	**/
	public boolean revokeAccountCust(DHash param,ArrayList modAccs,ArrayList jointAccs,ArrayList partAccs,ArrayList LckRegs)throws Exception{
		Object objConstraint[] = null;
		String bank		= param.getString("strBank");
		String branch		= param.getString("strBranch");
		String user		= param.getString("strUser");
		java.util.Date date	= param.getDate("dtCurrentDate");
		String freezeType	= param.getString("strFreezeType");
		String freezeCode	= param.getString("strFreezeCode");
		String reason		= param.getString("strReason");
		String action		= param.getString("strAction");
		boolean status=false;
		try{
			// Own accounts, joint accounts, partner accounts and lockers are handled in that
			// order, and a failure stops the run at that entry.
			if (modAccs.size()>0) {
				for (int i=0;i<modAccs.size();i++){
					DHash custDet = (DHash) modAccs.get(i);
					String accModule	= custDet.getString("strModule");
					String accScheme	= custDet.getString("strScheme");
					double amount		= custDet.getDouble("dblAmount");
					String accountNo	= custDet.getString("strAccNo");
					long accountisn		= custDet.getLong("lngAccountISN");
					String custId		= custDet.getString("strCustId");
					long customerIsn	= custDet.getLong("lngCustomerISN");
					// Own accounts use the request's bank and branch for the row, and the same
					// branch as RecordedAtBranch.
					status	= addNewFreeze(bank,branch,accModule,accScheme,amount,branch,action,accountNo,accountisn,freezeType,reason,date,user,custId,customerIsn);
				}
			}
			if (jointAccs.size()>0) {
				for (int i=0;i<jointAccs.size();i++){
					DHash jointDet = (DHash) jointAccs.get(i);
					String accBank		= jointDet.getString("strAccBank");
					String accBranch	= jointDet.getString("strAccBranch");
					String accModule	= jointDet.getString("strModule");
					String accScheme	= jointDet.getString("strScheme");
					double amount		= jointDet.getDouble("dblAmount");
					String accountNo	= jointDet.getString("strAccNo");
					long accountisn		= jointDet.getLong("lngAccountISN");
					String custId		= jointDet.getString("strCustId");
					long customerIsn	= jointDet.getLong("lngCustomerISN");
					// Joint and partner accounts use the account's own bank and branch, while
					// RecordedAtBranch is the request branch.
					status	= addNewFreeze(accBank,accBranch,accModule,accScheme,amount,branch,action,accountNo,accountisn,freezeType,reason,date,user,custId,customerIsn);
				}
			}
			if (partAccs.size()>0) {
				for (int i=0;i<partAccs.size();i++){
					DHash partDet = (DHash) partAccs.get(i);
					String accBank		= partDet.getString("strAccBank");
					String accBranch	= partDet.getString("strAccBranch");
					String accModule	= partDet.getString("strModule");
					String accScheme	= partDet.getString("strScheme");
					double amount		= partDet.getDouble("dblAmount");
					String accountNo	= partDet.getString("strAccNo");
					long accountisn		= partDet.getLong("lngAccountISN");
					String custId		= partDet.getString("strCustId");
					long customerIsn	= partDet.getLong("lngCustomerISN");
					status	= addNewFreeze(accBank,accBranch,accModule,accScheme,amount,branch,action,accountNo,accountisn,freezeType,reason,date,user,custId,customerIsn);
				}
			}
			// Each locker only gets a history row with action H; the hire register itself is not
			// updated here.
			if (LckRegs.size()>0) {
				for (int i=0;i<LckRegs.size();i++){
					DHash lockDet = (DHash) LckRegs.get(i);
					String lckbnk=lockDet.getString("strLckBank");
					String lckbnch=lockDet.getString("strLckBranch");
					String accBnk=lockDet.getString("strAccBank");
					String accBnch=lockDet.getString("strAccBranch");
					String accModule=lockDet.getString("strModule");
					String accSch=lockDet.getString("strScheme");
					double amount=lockDet.getDouble("dblAmount");
					String accountNo=lockDet.getString("strAccNo");
					String lockType=lockDet.getString("strLockerType");
					int lockNo=lockDet.getInt("intLockerNo");
					Hashtable paramIn = new Hashtable();
					paramIn.put("Bank",lckbnk);
					paramIn.put("Branch",lckbnch);
					paramIn.put("LockerType",lockType);
					paramIn.put("LockerNo",new Integer(lockNo));
					paramIn.put("Action","H");
					paramIn.put("User",user);
					paramIn.put("ActionDate",date);
					insertLckStatusHist(paramIn);

				}
			}
		}
		catch(Exception e) {
					throw new EJBException(e.getMessage());
		}
		// Returns true whenever no exception occurred, even when all four lists are empty.
		return true;
	}

	/**
	*Method to Insert into FREEZEREGISTER Table
	*@param param
	*@return - Boolean
	**/
	public boolean freezeAccount(DHash param)throws Exception{
		Object objConstraint[] = null;
		String bank		= param.getString("strBank");
		String branch		= param.getString("strBranch");
		String module		= param.getString("strModule");
		String scheme		= param.getString("strScheme");
		String accountNo	= param.getString("strAccountNo");
		long accountisn		= param.getLong("lngAccountISN");
		// Note the key spelling lngCUstomerISN, which differs from the lngCustomerISN read by
		// revokeAccount.
		long customerIsn	= param.getLong("lngCUstomerISN");
		String memo		= param.getString("strMemo");
		String user		= param.getString("strUser");
		boolean authFlag	= param.getBoolean("blnA");
		String freeze		= param.getString("strFreeze");
		String reason		= param.getString("strFrReason");
		// The transaction date comes from dtMaxTxnDate, not dtCurrentDate as in the revoke paths.
		java.util.Date date	= param.getDate("dtMaxTxnDate");
		double amount		= param.getDouble("dblFrAmt");
		String recBranch	= param.getString("strRecAtBranch");
		String action		= param.getString("strAction");
		String custId		= param.getString("strCustId");
		boolean status=false;
		try{
			// Runs in order: register insert, AccountMaster freeze code and amount, then memo; a
			// false memo result raises an error, and every failure leaves as an EJBException with
			// its message.
			status	= addNewFreeze(bank,branch,module,scheme,amount,recBranch,action,accountNo,accountisn,freeze,reason,date,user,custId,customerIsn);
			// The strFreeze value serves both as the register's freeze type and as the
			// AccountMaster freeze code.
			updateAcctMaster(bank,branch,module,scheme,accountNo,amount,freeze);	
			boolean memoStatus	=	memoClass.overUpdateMemo(bank,branch,module,scheme,accountNo,accountisn,customerIsn,memo,user,authFlag);
			if(!memoStatus){
				throw new EJBException("Couldnot update Memo");
			}
		}
		catch(Exception e) {
					throw new EJBException(e.getMessage());
		}
		return true;
	}

	/**
	*Method to Insert into FREEZEREGISTER Table
	*@param param
	*@return - Boolean
	**/
	public boolean freezeAccountCust(DHash param,ArrayList modAccs,ArrayList jointAccs,ArrayList partAccs,ArrayList LckRegs)throws Exception{
		Object objConstraint[] = null;
		String bank		= param.getString("strBank");
		String branch		= param.getString("strBranch");		
		String user		= param.getString("strUser");
		java.util.Date date	= param.getDate("dtCurrentDate");
		String freezeType	= param.getString("strFreezeType");
		String reason		= param.getString("strReason");
		String memo		= param.getString("strMemo");
		String action		= param.getString("strAction");
		boolean authFlag	= param.getBoolean("blnA");

		boolean status=false;
		try{

			// Own, joint and partner accounts each get the three steps of freezeAccount; unlike
			// revokeAccountCust, own accounts here take bank and branch from the entry.
			if (modAccs.size()>0) {
				for (int i=0;i<modAccs.size();i++){
					DHash custDet = (DHash) modAccs.get(i);
					String accBank		= custDet.getString("strAccBank");
					String accBranch	= custDet.getString("strAccBranch");
					String accModule	= custDet.getString("strModule");
					String accScheme	= custDet.getString("strScheme");
					double amount		= custDet.getDouble("dblAmount");
					String accountNo	= custDet.getString("strAccNo");
					long accountisn		= custDet.getLong("lngAccountISN");
					String custId		= custDet.getString("strCustId");
					long customerIsn	= custDet.getLong("lngCustomerISN");
					status	= addNewFreeze(accBank,accBranch,accModule,accScheme,amount,branch,action,accountNo,accountisn,freezeType,reason,date,user,custId,customerIsn);
					// freezeType is written as the AccountMaster freeze code for every account in
					// this path.
					updateAcctMaster(accBank,accBranch,accModule,accScheme,accountNo,amount,freezeType);		
					boolean memoStatus	=	memoClass.overUpdateMemo(accBank,accBranch,accModule,accScheme,accountNo,accountisn,customerIsn,memo,user,authFlag);
					if(!memoStatus){
						throw new EJBException("Couldnot update Memo");
					}
				}
			}
			if (jointAccs.size()>0) {
				for (int i=0;i<jointAccs.size();i++){
					DHash jointDet = (DHash) jointAccs.get(i);
					String accBank		= jointDet.getString("strAccBank");
					String accBranch	= jointDet.getString("strAccBranch");
					String accModule	= jointDet.getString("strModule");
					String accScheme	= jointDet.getString("strScheme");
					double amount		= jointDet.getDouble("dblAmount");
					String accountNo	= jointDet.getString("strAccNo");
					long accountisn		= jointDet.getLong("lngAccountISN");
					String custId		= jointDet.getString("strCustId");
					long customerIsn	= jointDet.getLong("lngCustomerISN");
					status	= addNewFreeze(accBank,accBranch,accModule,accScheme,amount,branch,action,accountNo,accountisn,freezeType,reason,date,user,custId,customerIsn);
					updateAcctMaster(accBank,accBranch,accModule,accScheme,accountNo,amount,freezeType);		
					boolean memoStatus	=	memoClass.overUpdateMemo(accBank,accBranch,accModule,accScheme,accountNo,accountisn,customerIsn,memo,user,authFlag);
					if(!memoStatus){
						throw new EJBException("Couldnot update Memo");
					}
				}
			}
			if (partAccs.size()>0) {
				for (int i=0;i<partAccs.size();i++){
					DHash partDet = (DHash) partAccs.get(i);
					String accBank		= partDet.getString("strAccBank");
					String accBranch	= partDet.getString("strAccBranch");
					String accModule	= partDet.getString("strModule");
					String accScheme	= partDet.getString("strScheme");
					double amount		= partDet.getDouble("dblAmount");
					String accountNo	= partDet.getString("strAccNo");
					long accountisn		= partDet.getLong("lngAccountISN");
					String custId		= partDet.getString("strCustId");
					long customerIsn	= partDet.getLong("lngCustomerISN");
					status	= addNewFreeze(accBank,accBranch,accModule,accScheme,amount,branch,action,accountNo,accountisn,freezeType,reason,date,user,custId,customerIsn);
					updateAcctMaster(accBank,accBranch,accModule,accScheme,accountNo,amount,freezeType);	
					boolean memoStatus	=	memoClass.overUpdateMemo(accBank,accBranch,accModule,accScheme,accountNo,accountisn,customerIsn,memo,user,authFlag);
					if(!memoStatus){
						throw new EJBException("Couldnot update Memo");
					}
				}
			}
			// Each locker entry sets the hire register status, adds an L history row, then updates
			// AccountMaster and the memo for the account named in the entry.
			if (LckRegs.size()>0) {
				for (int i=0;i<LckRegs.size();i++){
					DHash lockDet = (DHash) LckRegs.get(i);
					String lckBank=lockDet.getString("strLckBank");
					String lckBranch=lockDet.getString("strLckBranch");
					String accBank=lockDet.getString("strAccBank");
					String accBranch=lockDet.getString("strAccBranch");
					String lockType=lockDet.getString("strLockerType");
					int lockNo=lockDet.getInt("intLockerNo");
					String lockStat=lockDet.getString("strLockerSt");
					String module		= lockDet.getString("strModule");
					String scheme		= lockDet.getString("strScheme");
					String accountNo	= lockDet.getString("strAccNo");
					long accountisn		= lockDet.getLong("lngAccountISN");
					long customerIsn	= lockDet.getLong("lngCustomerISN");
					double amount=lockDet.getDouble("dblAmount");
					Hashtable paramIn = new Hashtable();
					paramIn.put("Bank",lckBank);
					paramIn.put("Branch",lckBranch);
					paramIn.put("LockerType",lockType);
					paramIn.put("LockerNo",new Integer(lockNo));
					paramIn.put("Action","L");
					paramIn.put("User",user);
					paramIn.put("ActionDate",date);
					// The hire register update uses the account bank and branch, while the history
					// row uses the locker bank and branch.
					updateLckHireRegister(accBank,accBranch,lockType,lockNo,lockStat);
					insertLckStatusHist(paramIn);
					updateAcctMaster(accBank,accBranch,module,scheme,accountNo,amount,freezeType);	
					boolean memoStatus	=	memoClass.overUpdateMemo(accBank,accBranch,module,scheme,accountNo,accountisn,customerIsn,memo,user,authFlag);
					if(!memoStatus){
						throw new EJBException("Couldnot update Memo");
					}
				}
			}
		}
		catch(Exception e) {
				throw new EJBException(e.getMessage());
		}
		return true;
	}

	/** 
	*Locks the database and authorises the account and locker freeze entries through procedure 9101
	*@param AccountInfo account entries
	*@param LockerInfo locker entries
	*@param dolockVect details passed to dolockDatabase
	**/
	public void authoriseAccount(ArrayList AccountInfo,ArrayList LockerInfo,ArrayList dolockVect)throws Exception {
		String bsBnk="";
		String bsBnch="";
		java.sql.Date txDt=null;
		String code="";
		
		String strAction = "";
		String strUser = "";
		String strFreezeCode = "";
		String lckrType = "";
		long accountISN = 0;
		long lockerNo = 0;
		
		System.out.println(dolockVect);
		// dolockVect must hold, in this order, the account DHash, the locker DHash and two
		// Vectors; dolockDatabase runs once before any entry is authorised.
		DHash account = (DHash) dolockVect.get(0);
		DHash locker = (DHash) dolockVect.get(1);
		Vector logdetails =(Vector) dolockVect.get(2);
		Vector transtype =(Vector) dolockVect.get(3);
		System.out.println("In authoriseAccount..................Before Calling dolockDatabase");
		mainRemote.dolockDatabase(account,locker,logdetails,transtype);
		System.out.println("In authoriseAccount..................After dolockDatabase");
		
		 for(int i=0;i<AccountInfo.size();i++){
		 DHash Details = (DHash) AccountInfo.get(i);
		 	bsBnk = Details.getString("strBank");
			bsBnch = Details.getString("strBranch");
			txDt = DateUtil.parseSqlDate(Details.getDate("strDate"));
			strAction =	Details.getString("strAction");
			strUser		=	Details.getString("strUser");
			strFreezeCode = Details.getString("strFreeze");
			accountISN  = Details.getLong("lngAccISN");
			lckrType  = Details.getString("strLockerType");
			lockerNo  = Details.getLong("lngLockerNo");
			Vector Colnames = new Vector();
			Vector colVal = new Vector();
			// types of bank, branch, action date, action, officer, freeze code, account ISN, locker type, locker no
			Colnames.addElement("String");
			Colnames.addElement("String");
			Colnames.addElement("Date");
			Colnames.addElement("String");
			Colnames.addElement("String");
			Colnames.addElement("String");
			Colnames.addElement("long");
			Colnames.addElement("String");
			Colnames.addElement("long");
			
			colVal.addElement(bsBnk);
			colVal.addElement(bsBnch);
			colVal.addElement(txDt);
			colVal.addElement(strAction);
			colVal.addElement(strUser);	
			colVal.addElement(strFreezeCode);
			// The ISN and locker number are passed as strings although their type entries say
			// long.
			colVal.addElement(String.valueOf(accountISN));
			colVal.addElement(lckrType);
			colVal.addElement(String.valueOf(lockerNo));
			System.out.println(" last 9 freeze "+colVal);

			Hashtable  hProc=null;
			// The returned table's Code is "0" on success; any other code stops with an
			// EJBException and the remaining entries are not sent.
			hProc = dataRemote.callProcedure(9101,Colnames,colVal);
			System.out.println(" hashtable ====================" + hProc);
			code	=	(String)hProc.get("Code");
			if(!code.equalsIgnoreCase("0")) {
				System.out.println("after finishing procedure "+i);
				throw new EJBException("Failed to Authorize / Reject ");
			}
		}
		// locker entries reuse the action of the last account entry
		for(int j=0;j<LockerInfo.size();j++) {
		 	DHash locDet = (DHash) LockerInfo.get(j);
			bsBnk		=	locDet.getString("strBank");
			bsBnch = locDet.getString("strBranch");
			txDt = DateUtil.parseSqlDate(locDet.getDate("strDate"));
			strUser		=	locDet.getString("strUser");
			strFreezeCode = locDet.getString("strFreeze");
			accountISN  = locDet.getLong("lngAccISN");
			lckrType  = locDet.getString("strLockerType");
			lockerNo  = locDet.getLong("lngLockerNo");
			
			Vector Colnames = new Vector();
			Vector colVal = new Vector();
			Colnames.addElement("String");
			Colnames.addElement("String");
			Colnames.addElement("Date");
			Colnames.addElement("String");
			Colnames.addElement("String");
			Colnames.addElement("String");
			Colnames.addElement("long");
			Colnames.addElement("String");
			Colnames.addElement("long");
			
			colVal.addElement(bsBnk);
			colVal.addElement(bsBnch);
			colVal.addElement(txDt);
			// When AccountInfo is empty, strAction is still the initial empty string here.
			colVal.addElement(strAction);
			colVal.addElement(strUser);	
			colVal.addElement(strFreezeCode);
			colVal.addElement(String.valueOf(accountISN));
			colVal.addElement(lckrType);
			colVal.addElement(String.valueOf(lockerNo));
			System.out.println(" last 9 locker "+colVal);

			Hashtable  hProc = dataRemote.callProcedure(9101,Colnames,colVal);
			System.out.println(" hashtable ====================" + hProc);
			String strcode	= (String)hProc.get("Code");
			System.out.println("strcode "+code);
			if(!strcode.equalsIgnoreCase("0")) {
				System.out.println("after finishing procedure locker"+j);
				throw new EJBException("Failed to Authorize / Reject ");
			}
		}
	}

	public void ejbCreate() throws Exception{
		try {
			// Each remote is created from a home found by interface name, bean name and the
			// DMServers address; a failure becomes one EJBException and leaves the remaining
			// fields null.
			EJBHomeCache cache = new EJBHomeCache();
			dataHome=(DataCtlrHome)cache.getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			dataRemote=dataHome.create();

			valHome = (ValidatorCtlrHome)cache.getHome("dm.ejb.common.ValidatorCtlrHome","ValidatorCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			valRemote = valHome.create();

			memoHomeClass = (MemoCtlrHome)cache.getHome("dm.ejb.common.MemoCtlrHome","MemoCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			memoClass = memoHomeClass.create();

			mainhome = (MainCtlrHome)cache.getHome("dm.ejb.common.MainCtlrHome","MainCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			mainRemote = mainhome.create();

		}
		catch(Exception e){
			throw new EJBException("Error in ejbCreate of Freeze Controller");
		}
	}

	/**
	 * The lifecycle callbacks do nothing, so the remote references are neither released nor
	 * rebuilt on passivation.
	 */
	public void ejbRemove()	{}

	public void ejbActivate()	{}

	public void ejbPassivate() 	{}

	public void setSessionContext(SessionContext ctx)	{}
	
	/**
	 * Each call goes through getDataMgr, so every query gets a freshly created IDataMgr.
	 */
	private javax.sql.RowSet queryRows(String query,Object[] params) throws Exception {
		return getDataMgr().getRowSet(query,params);
	}

	private int updateRows(String query,Object[] params) throws Exception {
		// Copies the array into an ArrayList in the same order, the form updateRecord takes, and
		// returns the affected-row count.
		ArrayList paramList=new ArrayList();
		for(int i=0;i<params.length;i++){
			paramList.add(i,params[i]);
		}
		return dataRemote.updateRecord(query,paramList);
	}

	private dm.bean.common.IDataMgr getDataMgr() {
		try{
			// No instance is cached; a RemoteException maps to remote.call.failed and a
			// CreateException to no.data.ctrl.
			dm.ejb.utils.EJBHomeCache cache = new dm.ejb.utils.EJBHomeCache();
			dm.bean.common.IDataMgrHome home = (dm.bean.common.IDataMgrHome)
				cache.getHome("dm.bean.common.IDataMgrHome","IDataMgr",
					DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			return home.create();
		}
		catch(java.rmi.RemoteException re){
			throw new dm.common.DMEjbException(new dm.common.ExCode("remote.call.failed"));
		}
		catch(javax.ejb.CreateException ce){
			throw new dm.common.DMEjbException(new dm.common.ExCode("no.data.ctrl"));
		}
	}

	public boolean revokeCustomer(DHash param)throws java.rmi.RemoteException, Exception{

		String bank= param.getString("strBank");
		String branch	= param.getString("strBranch");
		long customerIsn= param.getLong("lngCustomerISN");
		String user = param.getString("strUser");
		String reason = param.getString("strRevokeReason");
		java.util.Date  currentDate = param.getDate("dtCurrentDate");
		String action = param.getString("strAction");
		String freezeType  = param.getString("strFreezeType");
		String customerID = param.getString("strCustId");

		// Numbered like addNewFreeze, per customer id and date.
		int serialNumber = nextSerialNo(customerID,dm.common.DateUtil.parseSqlDate(currentDate));

		// No module, scheme, account number or amount is set, so the row describes the customer as
		// a whole.
		FreezeRegister freezeRegister = new FreezeRegister();
		freezeRegister.setBank(bank);
		freezeRegister.setBranch(branch);
		freezeRegister.setFreezeType(freezeType);
		freezeRegister.setReason(reason);
		freezeRegister.setTransactionDate(dm.common.DateUtil.parseSqlDate(currentDate));
		freezeRegister.setCustId(customerID);
		freezeRegister.setCustomerIsn(customerIsn);
		freezeRegister.setTime(dm.common.DateUtil.getTimestamp(currentDate));
		freezeRegister.setOperatorId(user);
		freezeRegister.setAction(action);
		freezeRegister.setSerialNo(serialNumber);

		try	{
			int n =getDataMgr().insertPO(freezeRegister);
			if(n == 0)
				throw new dm.common.DMEjbException(new dm.common.ExCode("error.ins.table"));
			// The customer is marked revoked only after the insert succeeded; a failure in either
			// step, including a zero-row insert, reaches the caller as error.ins.table naming
			// FREEZEREGISTER with the cause attached.
			markCustomerRevoked(bank,customerID);
		}
		catch(Exception e) {
			Object[] params = {"FREEZEREGISTER"};
			throw new dm.common.DMEjbException(new dm.common.ExCode("error.ins.table",params),e);
		}

		return true;
	}

	private void markCustomerRevoked(String strBank,String customerId)throws java.rmi.RemoteException, Exception{
		ArrayList customerParams=new ArrayList();
		customerParams.add(0,strBank);
		customerParams.add(1,customerId);
		try{
			// Zero rows means no customer with that bank and id; that and every other failure
			// become error.updating.customer naming CUSTOMER.
			int n=dataRemote.updateRecord("UPDATE CUSTOMER SET STATUS = 'R' WHERE BANK = ? AND CUSTOMERID = ?",customerParams);
			if(n==0){
				throw new dm.common.DMEjbException(new dm.common.ExCode("error.updating.customer"));
			}
		}catch(Exception ex){
			Object[] params={"CUSTOMER"};
			throw new dm.common.DMEjbException(new dm.common.ExCode("error.updating.customer",params),ex);
		}
	}

	public ArrayList getFreezeCustomerDetails(Hashtable dets) throws Exception	{
		javax.sql.RowSet rowSet =null;

		ArrayList customerDetails=new ArrayList();
		String query="";

		String bnk=(String) dets.get("Bank");
		String bnch=(String) dets.get("Branch");
		String action=(String) dets.get("Action");
		String custId=(String) dets.get("custId");
		// CustISN must be a Long; it is bound as its decimal string, so 4711 becomes "4711".
		long custIsn=((Long)dets.get("CustISN")).longValue();
		java.util.Date curr_dt= (java.util.Date)dets.get("dtCurrentDate");

		boolean status  = false;

		Object objParams[]={bnk,bnch,action,curr_dt,new String(String.valueOf(custIsn)),custId};
		// Selects customer-level freeze entries: freeze type T, no account number, no officer yet,
		// joined to Customer for the name.
		query="SELECT F.*, C.NAME FROM FREEZEREGISTER F, CUSTOMER C WHERE "+
			" F.OFFICERID IS NULL AND F.BANK = C.BANK AND F.CUSTOMERISN = C.CUSTOMERISN AND F.CUSTOMERID = C.CUSTOMERID "+
			" AND F.FREEZETYPE = 'T' AND F.ACCOUNTNO IS NULL "+
			" AND F.BANK = ? AND F.BRANCH = ? AND F.ACTION = ? AND F.TXNDATE = ? AND F.CUSTOMERISN = ? AND F.CUSTOMERID = ?  ";
			try{
				rowSet=getDataMgr().getRowSet(query,objParams);
				status = valRemote.valCheckRowSet(rowSet);
			}catch(Exception ex){
				Object[] objArrEx = {"FREEZEREGISTER"};
				throw new DMEjbException(new ExCode("no.record.found.in.table",objArrEx));
			}
			// The list holds one element, the RowSet, at index 0.
			customerDetails.add(0,rowSet);
			return customerDetails;
	}

	public void getCustomerStatus(String strBank,String branch,String reason,String customerId)throws java.rmi.RemoteException, Exception{

	String freezeAction = "R";
	javax.sql.RowSet rowSet =null;
	String query = "";
	Object objParams[]   = {strBank,branch,freezeAction,customerId};
	query = "SELECT * FROM FREEZEREGISTER WHERE BANK ="+
			" ? AND BRANCH = ? AND ACTION = ? AND CUSTOMERID = ? ";
			Hashtable hash = new Hashtable();
			hash = getCustomerDetails(customerId);
			String status = hash.get("Status").toString();
			// Only an empty status or F, in any case, lets the check continue; any other status
			// raises this.customer.is.not.marked.as.freeze.
			if(status != null && !status.equalsIgnoreCase("") && !status.equalsIgnoreCase("F")){
				throw new dm.common.DMEjbException(new dm.common.ExCode("this.customer.is.not.marked.as.freeze"));
			}


			// Any R entry for the customer at this bank and branch blocks the revoke; lookup
			// failures are reported under the same customer.already.revoked code, so the method
			// returns normally only when no such row is found.
			try{
				rowSet=getDataMgr().getRowSet(query,objParams);
				rowSet.beforeFirst ();
				if(rowSet != null)
				{
				   if(rowSet.next())
				   {
					throw new dm.common.DMEjbException(new dm.common.ExCode("customer.already.revoked"));
				   }
				}
			}catch(Exception ex){
				throw new dm.common.DMEjbException(new dm.common.ExCode("customer.already.revoked"));
			}
	}

	private int nextSerialNo(String custID,Date date)throws RemoteException {
		IDataMgr dm=getDataMgr();
		QueryByExample qbe= new QueryByExample();
		// Loads the FreezeRegister class once into the static field; the example object limits the
		// query to the customer id and transaction date.
		FreezeRegister filter=(FreezeRegister)qbe.makeExamplePO((freezeRegisterClass==null)?((freezeRegisterClass=loadClass("dm.persist.accounts.FreezeRegister"))):freezeRegisterClass);
		filter.setCustId(custID);
		filter.setTransactionDate(date);

		// Requests MAX(SrlNo + 1) passed with 1 to dmsf_nvlint and read back as SRLNO; stored
		// serials 1 and 2 for the pair give 3.
		String[] selectFields={"dmsf_nvlint(MAX(SrlNo + 1), 1) AS SRLNO"};
		qbe.setSelectFields(selectFields);
		FreezeRegister result=null;
		try{
			result=(FreezeRegister)dm.getPO(qbe);
		}catch(SQLException se){
			final String[] buffer={"FREEZEREGISTER"};
			throw new DMEjbException(new ExCode("error.fetch.table",buffer),se);
		}
		return result.getSerialNo();
	}

	public static Class loadClass(String s) {
		// A missing class becomes NoClassDefFoundError carrying the original message; being an
		// Error, it passes through catch blocks that catch Exception.
		try {
			return Class.forName(s);
		} catch(ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
	

}
