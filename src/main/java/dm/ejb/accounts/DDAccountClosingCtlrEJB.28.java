package dm.ejb.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.IMainMgr;
import dm.bean.common.IMainMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountProduct;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TermLoansData;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeProductLink;
import dm.persist.trans.ArrearsCalcHistory;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.VoucherHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

/**
 * This session bean handles closing computations: closure interest, arrears history for term
 * loans, and the transfers that settle interest between the account and its scheme's provision,
 * excess and interest accounts.
 */
public class DDAccountClosingCtlrEJB implements SessionBean
{
	private SessionContext sessionContext;
	
	private javax.sql.RowSet fetchSchemeRowSet(String bank, String branch, String module, String scheme) throws RemoteException
	{
		Object[] bindVars		=	new Object [] {bank, branch, module, scheme};
		SQLException sqlEx		=	null;
		RowSet schemeRowSet		=	null;
		String  sql				=	"SELECT * FROM SCHEMEDEFINITIONS WHERE BANK=?"+ "  AND " +" BRANCH=? AND MODULE=? AND SCHEME=?";
		try
		{
			schemeRowSet		=	getDataMgr().getRowSet(sql, bindVars);
		}
		catch (SQLException e) 
		{
			sqlEx				= 	e;
			// SQL errors are rethrown as DMEjbException, naming the table and carrying the cause.
			ExCode exCode		=	new ExCode("error.fetch.table", new Object [] {"SCHEMEDEFINITIONS"});
			throw new DMEjbException(exCode, sqlEx);
		}
		return schemeRowSet;
	}
	/*
	 * Records the arrears calculation history for the principal and deposit of a closure
	 */
	private void postClosureInterest(ArrayList closureInterest, long txnBatchNo, long cashBatchNo, double depositAmount) throws RemoteException
	{
		// closureInterest needs at least four entries. Index 0 is the account key map and index 3
		// holds the posting values.
		Hashtable id = (Hashtable)closureInterest.get(0);
		Hashtable postInterest = (Hashtable)closureInterest.get(3);

		String strCheckInterest = (String)postInterest.get("strCheckInterest");
		String strMode = (String)postInterest.get("strMode");
		
		// dblTotalCharges must be present as a Double, since it is unboxed directly.
		double charges=((Double)postInterest.get("dblTotalCharges")).doubleValue();
		Date dtTransactionDate=(Date)postInterest.get("dtCurrentDate");
		
		double principalAmount=0;
		// Only a mode equal to "cash", in any case, sums the cash batch lines. A null, empty or
		// other mode reads the transfer detail instead.
		if(strMode !=null && !strMode.equalsIgnoreCase("") && strMode.equalsIgnoreCase("cash"))
		{
			principalAmount = fetchCashBatchLineTotal(id, cashBatchNo);
		}
		else
		{
			TransferDetail principal = fetchTransferDetail(id);
		
			// With no transfer detail the principal stays 0.
			if(principal !=null)
			{
				principalAmount = principal.getTransactionAmount();
			}
		}
		// History is written only when a term loan record exists for the account. Otherwise
		// nothing is recorded and no error is raised.
		TermLoansData tlData = fetchTermLoans(id);
		if(tlData !=null)
		{
			this.recordArrearsHistory(tlData, txnBatchNo, cashBatchNo, strMode, depositAmount, dtTransactionDate, principalAmount);
		}
	}
	
	/**
	 * fetch term loans record
	 * 
	 * @param id
	 * @return
	 * @throws RemoteException
	 */
	private TermLoansData fetchTermLoans(Hashtable id)  throws RemoteException
	{
		TermLoansData tlData = null;
		String bank = (String)id.get("Bank");
		String branch = (String)id.get("Branch");
		String module = (String)id.get("Module");
		String scheme = (String)id.get("Scheme");
		String acctNo = (String)id.get("AccountNo");
		// AccountNo must be non-null. It is trimmed so that padded input matches the stored
		// account number.
		acctNo = acctNo.trim();

		QueryByExample query = new QueryByExample();
		tlData = (TermLoansData)query.makeExamplePO(TermLoansData.class);
		tlData.setBank(bank);
		tlData.setBranch(branch);
		tlData.setModule(module);
		tlData.setScheme(scheme);
		tlData.setAcctNo(acctNo);
		
		SQLException sqlEx = null;
		try
		{
			tlData = (TermLoansData)getDataMgr().getPO(query);
		}
		catch(SQLException e)
		{
			sqlEx = e;
			ExCode exCode = new ExCode("error.fetch.table",new Object[]{"TERMLOANSDATA"});
			throw new DMEjbException(exCode,sqlEx);
			
		}
		return tlData;
	}
	
	/**
	 * Record arrear's calculation details
	 * 
	 * @param tlData
	 * @param txnBatchNo
	 * @param cashBatchNo
	 * @param strMode
	 * @param depositAmount
	 * @param dtTransactionDate
	 * @param principalAmount
	 * @throws RemoteException
	 */
	private void recordArrearsHistory(TermLoansData tlData, long txnBatchNo, long cashBatchNo, String strMode, double depositAmount, 
		Date dtTransactionDate, double principalAmount) throws RemoteException
	{
		// Interest is whatever the deposit exceeds the principal by. For example, a deposit of
		// 10500 against a principal of 10000 records 500. When no principal is found it stays 0,
		// so the whole deposit is recorded as interest.
		double calculatedInterest = depositAmount - principalAmount;
		ArrearsCalcHistory calcHistory = new ArrearsCalcHistory();
		calcHistory.setBank(tlData.getBank());
		calcHistory.setBranch(tlData.getBranch());
		calcHistory.setModule(tlData.getModule());
		calcHistory.setScheme(tlData.getScheme());
		calcHistory.setAcctNo(tlData.getAcctNo());
		calcHistory.setAcctIsn(tlData.getAcctIsn());
		calcHistory.setCustIsn(tlData.getCustIsn());
		calcHistory.setTransactionDate(dtTransactionDate);
		
		// The batch number and the transaction type below use the same mode test. Cash uses the
		// cash batch with type "C", and everything else uses the transfer batch with type "T".
		if(strMode !=null && !strMode.equalsIgnoreCase("") && strMode.equalsIgnoreCase("cash"))
		{
			calcHistory.setBatchNo(cashBatchNo);
		}
		else
		{
			calcHistory.setBatchNo(txnBatchNo);
		}
		calcHistory.setPrincipal(principalAmount);
		calcHistory.setNormalInterest(calculatedInterest);
		calcHistory.setNormalArrears(tlData.getArrearsNormalInterest());
		calcHistory.setPenaltyArrears(tlData.getArrearsPenalInterest());
		calcHistory.setMoratoriumArrair(tlData.getArrearsMoratorium());
		calcHistory.setDepositAmount(depositAmount);
		if(strMode !=null && !strMode.equalsIgnoreCase("") && strMode.equalsIgnoreCase("cash"))
		{
			calcHistory.setTransactionType("C");
		}
		else
		{
			calcHistory.setTransactionType("T");
		}
		
		calcHistory.setTransactionStatus("E");
		
		insertArrearsHistory(calcHistory);
	}
	/**
	 * insert record into arrears calculation history
	 * 
	 * @param calcHistory
	 * @throws RemoteException
	 */
	private void insertArrearsHistory(ArrearsCalcHistory calcHistory) throws RemoteException
	{
		SQLException sqlEx = null;
		try
		{
			getDataMgr().insertPO(calcHistory);
		}
		catch(SQLException e)
		{
			sqlEx = e;
			ExCode exCode = new ExCode("error.ins.table",new Object[]{"ARREARSCALCHIST"});
			throw new DMEjbException(exCode,sqlEx);
			
		}
	}
	
	
	/**
	 * Fetch header's txnamount for perticular batch
	 * 
	 * @param bank
	 * @param branch
	 * @param batchNo
	 * @return
	 * @throws RemoteException
	 */
	private double fetchBatchHeaderAmount(String bank, String branch, long batchNo) throws RemoteException
	{
		double txnAmount = 0;
        RowSet resultSet = null;
        SQLException sqlEx = null;

        String sql ="SELECT TXNAMOUNT " +
                    "FROM CASHTXNBATCHHDR " +
                    "WHERE BANK=? AND BRANCH=? "+
                    " AND BATCHNO=?";
		Object [] bindVars ={bank, branch, new Long(batchNo) };

		try
		{
			resultSet = getDataMgr().getRowSet(sql,bindVars);
			if (resultSet != null)
			{
				// If several rows match, the last one's amount wins. With no rows the result is 0.
				while(resultSet.next())
				{
					txnAmount = resultSet.getDouble("TXNAMOUNT");
				}
			}
		}
		catch(SQLException e)
		{
			sqlEx = e;
			ExCode exCode = new ExCode("error.fetch.table",new Object[]{"CASHTXNBATCHHDR"});
			throw new DMEjbException(exCode,sqlEx);
		}
		return txnAmount;
	}
	
		
	/**
	 * fetch transfer header for the given batch
	 * 
	 * @param id
	 * @param batchNo
	 * @return
	 * @throws RemoteException
	 */
	private TransferHeader fetchTransferHeader(Hashtable id, long batchNo)  throws RemoteException
	{
		TransferHeader transferHeader = null;
		String bank = (String)id.get("Bank");
		String branch = (String)id.get("Branch");

		QueryByExample query = new QueryByExample();
		transferHeader = (TransferHeader)query.makeExamplePO(TransferHeader.class);
		transferHeader.setBank(bank);
		transferHeader.setBranch(branch);

		transferHeader.setBatchNo(batchNo);
		
		SQLException sqlEx = null;
		try
		{
			transferHeader = (TransferHeader)getDataMgr().getPO(query);
		}
		catch(SQLException e)
		{
			sqlEx = e;
			ExCode exCode = new ExCode("error.fetch.table",new Object[]{"TRANSFERHEADER"});
			throw new DMEjbException(exCode,sqlEx);
			
		}
		return transferHeader;
	}
	/**
	 * Fetch total cash batch line amount for perticular account
	 * 
	 * @param id
	 * @param batchNo
	 * @return
	 * @throws RemoteException
	 */
	private double fetchCashBatchLineTotal(Hashtable id, long batchNo) throws RemoteException
	{
		double txnAmount = 0;
        RowSet resultSet = null;
        SQLException sqlEx = null;
		String bank = (String)id.get("Bank");
		String branch = (String)id.get("Branch");
		String module = (String)id.get("Module");
		String scheme = (String)id.get("Scheme");
		String acctNo = (String)id.get("AccountNo");
		acctNo = acctNo.trim();
		
        String sql = "SELECT SUM(TXNAMOUNT) AS AMOUNT " +
                    "FROM CASHTXNBATCHLINE " +
                    "WHERE BANK=? AND BRANCH=? "+
                    "AND MODULE=? AND SCHEME=? " +
					"AND ACCOUNTNO=? AND BATCHNO=?";
		Object [] bindVars ={bank, branch, module, scheme, acctNo, new Long(batchNo) };

		try
		{
			resultSet = getDataMgr().getRowSet(sql,bindVars);
			if (resultSet != null)
			{
				while(resultSet.next())
				{
					// SUM yields one row even when no lines match. Its NULL value reads as 0
					// through getDouble.
					txnAmount = resultSet.getDouble("AMOUNT");
				}
			}
		}
		catch(SQLException e)
		{
			sqlEx = e;
			ExCode exCode = new ExCode("error.fetch.table",new Object[]{"CASHTXNBATCHLINE"});
			throw new DMEjbException(exCode,sqlEx);
		}
		return txnAmount;
	}

	
	/**
	 * fetch principal deposit for perticular account
	 * 
	 * @param id
	 * @return
	 * @throws RemoteException
	 */
	private TransferDetail fetchTransferDetail(Hashtable id)  throws RemoteException
	{
		TransferDetail transferDetail = null;
		String bank = (String)id.get("Bank");
		String branch = (String)id.get("Branch");
		String module = (String)id.get("Module");
		String scheme = (String)id.get("Scheme");
		String acctNo = (String)id.get("AccountNo");
		acctNo = acctNo.trim();

		QueryByExample query = new QueryByExample();
		transferDetail = (TransferDetail)query.makeExamplePO(TransferDetail.class);
		transferDetail.setBank(bank);
		transferDetail.setBranch(branch);
		transferDetail.setModule(module);
		transferDetail.setScheme(scheme);
		transferDetail.setAcctNo(acctNo);
		
		SQLException sqlEx = null;
		try
		{
			transferDetail = (TransferDetail)getDataMgr().getPO(query);
		}
		catch(SQLException e)
		{
			sqlEx = e;
			ExCode exCode = new ExCode("error.fetch.table",new Object[]{"TRANSFERDETAIL"});
			throw new DMEjbException(exCode,sqlEx);
			
		}
		return transferDetail;
	}
	
	/**
	 * Calculates the interest amount for closure of the given account
	 * @param closeNo
	 * @param intDate
	 * @return
	 * @throws RemoteException
	 */
	public Hashtable intCalculateForClosure(AccountKey closeNo,Date intDate) throws RemoteException
	{
		Hashtable map = new Hashtable();
		Object[] param = null;
		int[] type = null;
		String bpgType = null;
		
		double intAmount = 0;
		
		String productType = AppParams.getModule(closeNo.getBank(),closeNo.getModule()).getProductType();
		
		// Product type 4 maps to the term-loan group and 2 to the demand-loan group. Any other
		// type looks up the scheme link with a null group.
		if(Module.compareProductType(productType,4))
			bpgType = AccountProduct.TL_NORMAL;
			
		else if(Module.compareProductType(productType,2))
			bpgType = AccountProduct.DL_NORMAL;		
			
		SchemeProductLink schemeProductLinkObj = getAccountMgr().fetchSchemeProductLink(closeNo.getBank(),closeNo.getBranch(),closeNo.getModule(),closeNo.getScheme(),bpgType);
		
		String strIntMode = schemeProductLinkObj.getBeforeAfter();
		String interestRateApplyWhen = schemeProductLinkObj.getInterestApplyWhen();
		
	    CustomerAccount custAcctObj = getAccountMgr().getCustomerAccount(closeNo, true);
	    // The ISN must be set on the key before the procedure call and the interest total below,
	    // because both read the account by getAcctISN.
	    closeNo.setAcctISN(custAcctObj.getAcctIsn());
	    
	    callClosingIntCalculate(closeNo, strIntMode, interestRateApplyWhen, intDate);
	    
		// Any exception from the calculation is dropped. intAmount is then 0.0, the same value as
		// when no interest is due.
		try
		{
			intAmount = this.calculateInterestAmount(closeNo,(java.sql.Date)intDate);
		}
		catch(Exception e)
		{
			
		}
		// The caller gets "intAmount" as a Double and "custAcct" as the CustomerAccount fetched
		// above.
		map.put("intAmount",new Double(intAmount));
		map.put("custAcct",custAcctObj);
		
		return map;
	}        
	
	/**
	 * Calls procedure to calculate interest amount for closure
	 * @param closeNo
	 * @param strIntMode
	 * @param interestRateApplyWhen
	 * @param dtClosingDate
	 * @throws RemoteException
	 */
	private void callClosingIntCalculate(AccountKey closeNo,String strIntMode,String interestRateApplyWhen,Date dtClosingDate) throws RemoteException{
		SPInfo intCalcProc = null;
		Object[] params = {
			   closeNo.getBank(),
			   closeNo.getBranch(),
			   strIntMode,
			   interestRateApplyWhen,
			   dtClosingDate,
			   new Long(closeNo.getAcctISN())
		};
		
		// Six input values are bound to eight placeholders. The two entries in types cover the
		// remaining two, in order INTEGER then VARCHAR.
		int [] types = {Types.INTEGER,Types.VARCHAR};
		try{
			intCalcProc = getDataMgr().callProcedure("{call DMSP_CLOSINGINTCALCULATE(?,?,?,?,?,?,?,?)}", params, types);
		} catch(SQLException e){
			throw new DMEjbException(new ExCode("proc.failed.with.reason", new Object[]
		    {
				intCalcProc != null ? intCalcProc.getDisplayMessage() : e.getMessage()
		    }),e);
		}
		
	}
	
	/**
	 * Adds the remote transaction link record for the given transfer batch.
	 * @param accKeys
	 * @param contraAcctKeys
	 * @param transferHdrKeys
	 * @param userCode
	 * @param effectiveDate
	 * @return count of records added
	 * @throws RemoteException
	 */
	private int addTransferTxn(Hashtable accKeys, Hashtable contraAcctKeys, Hashtable transferHdrKeys, String userCode, Date effectiveDate)  throws RemoteException
	{
		int formId = 10483;
		int totRecords = 0;
		long batchNo = 0;
		Vector colTypesVec = new Vector();
		Vector colValuesVec = new Vector();
		String bank = (String)accKeys.get("Bank");
		String branch = (String)accKeys.get("Branch");
		// TransBatchNo must be a Long, and the same batch number fills two columns.
		batchNo = ((Long)transferHdrKeys.get("TransBatchNo")).longValue();
		String narration = (String)transferHdrKeys.get("Particulars");
		String remoteBranch = (String)contraAcctKeys.get("OtherBranch");
		// The serial is read before the insert. Two closings for the same bank and branch running
		// at once can read the same value.
		long serial = nextRemoteTxnSerial(bank,branch);
		Date txnDate = effectiveDate;
		String remoteTxnId = (String)transferHdrKeys.get("RemoteTxnId");
		colTypesVec.add("String");
		colTypesVec.add("String");
		colTypesVec.add("Date");
		colTypesVec.add("String");
		colTypesVec.add("String");
		colTypesVec.add("String");
		colTypesVec.add("long");
		colTypesVec.add("long");
		colTypesVec.add("long");
		colTypesVec.add("String");
		colTypesVec.add("String");
		colTypesVec.add("String");
		colTypesVec.add("String");
		colTypesVec.add("String");
		colTypesVec.add("String");
		colTypesVec.add("long");

		// Values are matched to colTypesVec by position, 16 of each. Adding or moving a column
		// means changing both lists in the same order.
		colValuesVec.add(bank);
		colValuesVec.add(branch);
		colValuesVec.add(txnDate);
		colValuesVec.add(branch);
		colValuesVec.add(branch);
		colValuesVec.add(remoteBranch);
		colValuesVec.add(new Long(batchNo));
		colValuesVec.add(new Long(batchNo));
		colValuesVec.add(new Long(0));
		colValuesVec.add(remoteTxnId);
		colValuesVec.add("TR");
		colValuesVec.add(narration);
		colValuesVec.add("E");
		colValuesVec.add(userCode);
		colValuesVec.add("");
		colValuesVec.add(new Long(serial));
		int maker = this.addRecord(formId,colTypesVec,colValuesVec);
		return maker;
	}
	
	/**
	 * finds next remote txn link serial no.
	 * 
	 */
	private long nextRemoteTxnSerial(String bank,String branch) throws RemoteException
	{
		long serial = 0;
		Vector colTypes = null;
		Vector colValues = null;
		javax.sql.RowSet rowSet = null;
		colTypes = new Vector();
		colValues = new Vector();
		colTypes.add("String");
		colTypes.add("String");
		colValues.add(bank);
		colValues.add(branch);
		int formId = 10484;
		DataCtlrHome dataCtlrHome = null;
		Object homeRefObj = null;
	    Object objref = null;
	    try {
		EJBHomeCache homeCache = new EJBHomeCache();
		dataCtlrHome = (DataCtlrHome) 
		homeCache.getHome("dm.ejb.common.DataCtlrHome","DataCtlr",
				DMServers.SERVERIP,
				DMServers.PORTNO,
				DMServers.SERVERNAME);
        rowSet = dataCtlrHome.create().getRowSet(formId,colTypes,colValues);
        // Only the first row is read. The form's result must list the current highest serial
        // first, or the incremented value can repeat.
        if ( rowSet != null && rowSet.first() )
        {
        	serial = rowSet.getLong("SERIALNO"); 
        	// The next serial is one past the stored one, so 41 becomes 42. When no row comes
        	// back, numbering starts at 1.
        	serial = serial+ 1;
        }
        else
        {
        	serial = 1; 
        }
		} 
		catch (Exception e) 
		{
			ExCode exCode = new ExCode("error.fetch.table",new Object[]{"REMOTETXNLINK"});
			throw new DMEjbException(exCode,e);
		} 

		return serial;
	}
	
	/**
	 * calls DataTier for addition of new record.
	 * @param functionId; Function Id of the Action
	 * @param colTypes; Types of Columns of Table
	 * @param colValues; Values of Columns of Table
	 * @return int; Count of Total Number of Records Affected
	 * @throws RemoteException
	 */
	private int addRecord(int functionId, Vector colTypes, Vector colValues) throws RemoteException {
		int totalRecords = 0;
		try {
			DataCtlrHome homeEJB = null;
			Object homeObj = null;
			Object objref = null;
			EJBHomeCache homeCache = new EJBHomeCache();
			homeEJB = (DataCtlrHome) homeCache.getHome("DataCtlr");
			totalRecords = homeEJB.create().addNewRecord(functionId, colTypes, colValues);
		} catch (Exception e) {
			ExCode exCode = new ExCode("error.ins.table",new Object[]{"REMOTETXNLINK"});
			throw new DMEjbException(exCode,e);
		}
		
		return totalRecords;
	}
	
	public IMainMgr getMainMgr() 
	{
		Object homeObj = null;
		Object objref = null;
		IMainMgrHome mainMgrHome = null;
		try 
		{
		EJBHomeCache homeCache = new EJBHomeCache();
		mainMgrHome = (IMainMgrHome) homeCache.getHome(
					"dm.bean.common.IMainMgrHome", "IMainMgr",
						DMServers.SERVERIP,
						DMServers.PORTNO,
						DMServers.SERVERNAME);
			return (IMainMgr) mainMgrHome.create();
		}
		catch (RemoteException remoteException) 
		{
			// Each call looks up the home and creates a new remote bean. Lookup and create
			// failures are rethrown as DMEjbException with separate codes.
			throw new DMEjbException(new ExCode("remote.call.failed"), remoteException);
		}
		catch (CreateException createException) 
		{
			throw new DMEjbException(new ExCode("home.create.failed"), createException);
		}
	}
	
	/**
	 * This method will return the total of the interest amounts calculated
	 * for the given account.
	 */
	private double calculateInterestAmount(AccountKey acctKey , Date applicationDate) throws Exception
	{
		DHash  key = null;
		CalculateCtlrHome calcCtlrHome = null;
		CalculateCtlr calcCtlr = null;
		Object homeObj = null;
		Object objref = null;
		ArrayList calcInterestList = new ArrayList();
		double interestAmount = 0;
		
		try
		{
			calcCtlrHome = (CalculateCtlrHome)new EJBHomeCache().getHome(
	    			"dm.ejb.common.CalculateCtlrHome",
					"CalculateCtlr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			calcCtlr = calcCtlrHome.create();		
			
			String bank = acctKey.getBank();
			String branch = acctKey.getBranch();
			String module = acctKey.getModule();
			String scheme = acctKey.getScheme();
			long	acctNo = acctKey.getAcctISN();
			

			key  = null;
			Hashtable calcInterestMap  = null;
			java.sql.Date currentDate = (java.sql.Date)applicationDate;
				
			// The calculation is asked to round off its totals.
			boolean roundOffTotal = true;
			key = 	new DHash();
			key.putString("strBank", bank)  ;
			key.putString("strBranch", branch);
			key.putString("strModule", module);
			key.putString("strScheme", scheme);
			key.putDate("dtCurrDay", currentDate);
			key.putLong("lngAccountISN", acctNo);
			// A failure here leaves the list empty, so the total returned is 0.
			try
			{
				calcInterestList = (ArrayList)calcCtlr.getIntrestAmount(key,roundOffTotal);	
			}
			catch(Exception expException)
			{
			}
			
			for(int i = 0; i < calcInterestList.size() ; i++)
			{
				calcInterestMap = (Hashtable)calcInterestList.get(i);
				// Entries that are null or lack the total are skipped. The rest are summed, so
				// 120.50 and 30.25 give 150.75.
				if (calcInterestMap != null && calcInterestMap.containsKey("dblTotalInterestAmount"))
				interestAmount = interestAmount + ((Double)calcInterestMap.get("dblTotalInterestAmount")).doubleValue();
			}
		}
		finally
		{
			calcInterestList = null;
			homeObj = null;
			calcCtlr = null;
			calcCtlrHome = null;
		}
		return interestAmount;
	}
	
	private void updateVoucherHeader(VoucherHeader voucherInfo) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		VoucherHeader voucher = (VoucherHeader) qbe.makeExamplePO(VoucherHeader.class);
		VoucherHeader updateVoucher = new VoucherHeader();
		updateVoucher.setRemoteTransactionId(voucherInfo.getRemoteTransactionId());
		updateVoucher.setRemoteBranch(voucherInfo.getRemoteBranch());
		updateVoucher.initPrimitivesAsNull();
		
		voucher.setBank(voucherInfo.getBank());
		voucher.setBranch(voucherInfo.getBranch());
		voucher.setTransferBatchNo(voucherInfo.getTransferBatchNo());
		voucher.setEffectiveDate(voucherInfo.getEffectiveDate());

		SQLException sqlE = null;
		try {
			// The update matches rows by bank, branch, transfer batch number and effective date.
			// Only the remote transaction id and remote branch are set on the new values.
			this.getDataMgr().updatePO(updateVoucher, qbe);
		} catch (SQLException dee) {
			sqlE = dee;
			throw new DMEjbException(new ExCode(
					"error.upd.table",
					new Object[] { "VOUCHERHEADER" }),sqlE);
		}
	}
	
	
	/**
	 * Generates an identifier made of the branch code followed by
	 * the next sequence number of type 'O'.
	 * 
	 * @param bank 
	 * @param branch
	 * @return Sequence Number
	 * @throws RemoteException
	 */
	private String generateSequenceNumber(String bank, String branch) throws RemoteException 
	{
		// Sequence Number
		long sequenceNumber = getMainMgr().getNextSequenceNumber("O", bank, branch);

		// The branch code is followed directly by the number with no padding, so branch "012" with
		// sequence 345 gives "012345".
		return (branch + sequenceNumber);
	}

	
	private void distributeInterest(Hashtable accountInfo,Hashtable details, Hashtable jointAcctKeys) throws RemoteException,Exception
	{
		// All three amounts must be present as Doubles.
		double newCalcInterest = ((Double)accountInfo.get("newCalcInterest")).doubleValue();
		double intPaidLocal = ((Double)accountInfo.get("intPaidLocal")).doubleValue();
		double dblInterestPayable = ((Double)accountInfo.get("dblInterestPayable")).doubleValue();
		// Nothing is posted, and jointAcctKeys is left untouched, when interest, paid and payable
		// are all zero or less.
		if (newCalcInterest > 0 ||  intPaidLocal > 0 || dblInterestPayable > 0)
		{
		TransactionGenerator txnGen = new TransactionGenerator();
		// jointAcctKeys is changed in place. The caller afterwards sees the status, the "TL"
		// entry, and the last Particulars and InterestAmount written.
		jointAcctKeys.put("strTxnStatus","PYG");
		Hashtable trfAcctKeys = new Hashtable();
				
		trfAcctKeys.put("Bank",(String)details.get("Bank"));
		trfAcctKeys.put("Branch",(String)details.get("Branch"));
		
		Scheme scheme = AppParams.getImplementedScheme(
		(String)details.get("Bank"),(String)details.get("Branch"),(String)details.get("Module"),(String)details.get("Scheme"));
		    
		    
		jointAcctKeys.put("TL","PYG");
		//If interest Payable is Greater than 0 then transfer debit
		if(dblInterestPayable>0)
		{
			jointAcctKeys.put("InterestAmount",new Double(dblInterestPayable));
			
			trfAcctKeys.put("Module",scheme.getInterestProvisionModule());
			trfAcctKeys.put("Scheme",scheme.getInterestProvisionScheme());
			trfAcctKeys.put("AccountNo",scheme.getInterestProvisionAcctNo());
			trfAcctKeys.put("AccountISN",new Long(scheme.getInterestProvisionAcctIsn()));
			jointAcctKeys.put("Particulars","To Trf:Int Paid");
			txnGen.generateTransferDebit(details,trfAcctKeys,jointAcctKeys,(String)details.get("UserCode"));
		}

		
		//if Interest calculated is not less than intPaidLocal+dblInterestPayable then no excess interest
		//was paid
		if(newCalcInterest >= intPaidLocal+dblInterestPayable)
		{
			settleFullInterest(accountInfo,details, jointAcctKeys, trfAcctKeys);
		}
		//i.e interest calculated is Less than interest Paid Local+Interst payable
		else
		{
			// These keys overwrite the provision account keys used for the payable debit above.
			// The excess settlement then posts against the excess-interest account.
			trfAcctKeys.put("Module",scheme.getExcessInterestModule());
			trfAcctKeys.put("Scheme",scheme.getExcessInterestScheme());
			trfAcctKeys.put("AccountNo",scheme.getExcessInterestAcctNo());
			trfAcctKeys.put("AccountISN",new Long(scheme.getExcessInterestPaidAcctIsn()));
			settleExcessInterest(accountInfo,details,jointAcctKeys,trfAcctKeys);
		}
	  }
	}
	
	private void settleExcessInterest(Hashtable accountInfo,Hashtable details, Hashtable jointAcctKeys, Hashtable trfAcctKeys) throws RemoteException,Exception
	{
		TransactionGenerator txnGen = new TransactionGenerator();
		double newCalcInterest = ((Double)accountInfo.get("newCalcInterest")).doubleValue();
		double intPaidLocal = ((Double)accountInfo.get("intPaidLocal")).doubleValue();
		double dblInterestPayable = ((Double)accountInfo.get("dblInterestPayable")).doubleValue();
		
		String strParticulars="BY TRF:INT"+(String)details.get("Module")+"/"+(String)details.get("Scheme")+"/"+
		(String)details.get("AccountNo")+": ";
		jointAcctKeys.put("Particulars",strParticulars);
		// The excess returned is paid plus payable minus calculated. For example, 300 + 100 - 350
		// = 50 is credited to the excess-interest account.
		if((intPaidLocal+dblInterestPayable)-newCalcInterest>0)
		{
			jointAcctKeys.put("InterestAmount",new Double(intPaidLocal+dblInterestPayable-newCalcInterest));
			txnGen.generateTransferCredit(details,trfAcctKeys,jointAcctKeys,(String)details.get("UserCode"));
		}
		
		jointAcctKeys.put("Particulars","TO TRF:INT");
		//if IntPaidLocal < newCalcInterst then post int credit
		if(intPaidLocal < newCalcInterest)
		{
			jointAcctKeys.put("InterestAmount",new Double(newCalcInterest-intPaidLocal));
			txnGen.postInterestCredit(details,details,jointAcctKeys,(String)details.get("UserCode"));
		}
		else if((intPaidLocal - newCalcInterest)>0)
		{
			jointAcctKeys.put("InterestAmount",new Double(intPaidLocal - newCalcInterest));
			txnGen.generateTransferDebit(details,details,jointAcctKeys,(String)details.get("UserCode"));
		}
	}
	
	
	
	private void settleFullInterest(Hashtable accountInfo,Hashtable details, Hashtable jointAcctKeys, Hashtable trfAcctKeys) throws RemoteException,Exception
	{
		double newCalcInterest = ((Double)accountInfo.get("newCalcInterest")).doubleValue();
		double intPaidLocal = ((Double)accountInfo.get("intPaidLocal")).doubleValue();
		
		String userCode = (String)details.get("UserCode");
		double dblInterestPayable = ((Double)accountInfo.get("dblInterestPayable")).doubleValue();
		String strParticulars="BY TRF:INT"+(String)details.get("Module")+"/"+(String)details.get("Scheme")+"/"+
		(String)details.get("AccountNo")+": ";

		
		
		TransactionGenerator txnGen = new TransactionGenerator();
		Scheme scheme = AppParams.getImplementedScheme(
		(String)details.get("Bank"),(String)details.get("Branch"),(String)details.get("Module"),(String)details.get("Scheme"));

		//Set the particulars
		jointAcctKeys.put("Particulars",strParticulars);
		//If the current interest is greater than interest paid local then post interest
		//for current deposit
		if(newCalcInterest-intPaidLocal > 0)
		{
			jointAcctKeys.put("InterestAmount",new Double(newCalcInterest-intPaidLocal));
			txnGen.postInterestCredit(details,details,jointAcctKeys,(String)details.get("UserCode"));
		}

		//Set the Parameters for Interest Account No
		trfAcctKeys.put("Module",scheme.getInterestAcctModule());
		trfAcctKeys.put("Scheme",scheme.getInterestAcctScheme());
		trfAcctKeys.put("AccountNo",scheme.getInterestAcctNo());
		trfAcctKeys.put("AccountISN",new Long(scheme.getInterestAcctIsn()));

		//If current interest is Greater than interest paid local and interest payable then 
		//debit the Interest Account
		jointAcctKeys.put("Particulars","TO TRF:INT");
		// Only interest beyond both paid and payable is debited from the interest account. For
		// example, 500 - (300 + 100) = 100.
		if((newCalcInterest-(intPaidLocal+dblInterestPayable)) > 0)
		{
			jointAcctKeys.put("InterestAmount",new Double(newCalcInterest-(intPaidLocal+dblInterestPayable)));
			txnGen.generateTransferDebit(details,trfAcctKeys,jointAcctKeys,(String)details.get("UserCode"));
		}
	}
}
