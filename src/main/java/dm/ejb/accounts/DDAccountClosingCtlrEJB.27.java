package dm.ejb.accounts;

import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

public class DDAccountClosingCtlrEJB implements SessionBean 
{
	private SessionContext sessionContext;
	
	public static Class accountMgrClass;
	public static Class dataCtlrHomeClass;
	public static Class searchCtlrHomeClass;
	
	private static IAccountMgr getAccountMgr() throws RemoteException 
	{
		try 
		{
			IAccountMgrHome accountMgrHome = (IAccountMgrHome) new EJBHomeCache().getHome("dm.bean.accounts.IAccountMgrHome","IAccountMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			return accountMgrHome.create();
		} 
		catch(CreateException ce) 
		{ 
			throw new DMRuntimeException(new ExCode("no.main.ctrl")); 
		}
	}
	
	private void insertClosingRecords(Hashtable closingdata,Hashtable closingchequedata,Hashtable selectedstatus,Hashtable InterestsAndBatchNo ) throws Exception
	{
		RowSet rowset=null;
		String currentday=null,  AccountStatus=null;
	   	SimpleDateFormat format=new SimpleDateFormat ("dd-MMM-yyyy");
		
		try
		{
			DataCtlrHome homeData = (DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			DataCtlr data = homeData.create();
			
			String branch=(String)closingdata.get("Branch");
			
			String bank=(String)closingdata.get("Bank"),
			       module=(String)closingdata.get("Module"),
				   scheme=(String)closingdata.get("Scheme"),
				   account=(String)closingdata.get("AccountNo");
			long accountisn=((Long)closingdata.get("AccountISN")).longValue();
			
			String customerid=(String)closingchequedata.get("CustomerID");
			long customerisn=((Long)closingchequedata.get("CustomerISN")).longValue();
			String txnType=(String)closingchequedata.get("TxnType");
			
			String reason=(String)selectedstatus.get("Reason");
			String userid=(String)selectedstatus.get("UserID");
			
			long cashBatchNo =((Long)InterestsAndBatchNo.get("CashBatchNo")).longValue();
			long transBatchNo=((Long)InterestsAndBatchNo.get("TransBatchNo")).longValue();
			String paymentmode = (String)InterestsAndBatchNo.get("PaymentMode");
			double interest=((Double)InterestsAndBatchNo.get("InterestAmount")).doubleValue();
			double interestPayable = 0;
			double payableamount = ((Double)InterestsAndBatchNo.get("PayableAmount")).doubleValue();
			double interestpaid =((Double)InterestsAndBatchNo.get("InterestPaid")).doubleValue();
			double commamount =((Double)InterestsAndBatchNo.get("CommissionAmt")).doubleValue();
			
			rowset=getBranchRs(bank,branch);
			
			rowset.first();	
			currentday=format.format(rowset.getDate("CURRENTDAY"));
			
			rowset=data.getRowSet("select accountstatus from accountmaster where accountisn="+accountisn);
			rowset.next();
			AccountStatus=rowset.getString("accountstatus");

			
			if(data.addNewRecord("insert into AcCloseRgstr (Bank,Branch,Module,Scheme,AccountNo,AccountISN,CustomerISn,ClosingDate,Reason,PreviousStatus,UserID,commamount, interestpaid) values "+
							"('"+quoteLiteral(bank)+"','"+quoteLiteral(branch)+"','"+quoteLiteral(module)+"','"+quoteLiteral(scheme)+"','"+quoteLiteral(account)+"',"+accountisn+","+customerisn+",'"+quoteLiteral(currentday)+"','"+quoteLiteral(reason)+"','"+quoteLiteral(AccountStatus)+"','"+quoteLiteral(userid)+"',"+commamount+","+interestpaid+")")==0)
			{
				throw new EJBException("couldnt insert in acclosergstr ");
			}
			
			if(data.updateRecord("update AccountMaster Set AccountStatus='C' , ClosingDate='"+quoteLiteral(currentday)+"' where Bank='"+quoteLiteral(bank)+"' and Branch='"+quoteLiteral(branch)+"' and AccountISN="+accountisn)==0)
			{
				throw new EJBException("couldnt insert in accountmaster");
			}
			
			if(data.addNewRecord("Insert into VoucherHeader(Bank,Branch,Module,Scheme,AccountNo,AccountISN,CustomerID,InterestAmount,PenalChrgs,TDSamt,"+
							"EffectiveDate,UserID,CashBatchNo,XfrBatchNo,TxnType,InterestPayable,PAYMENTMODE,PAYABLEAMT) values ('"+quoteLiteral(bank)+"','"+quoteLiteral(branch)+"','"+quoteLiteral(module)+"',"+
							"'"+quoteLiteral(scheme)+"','"+quoteLiteral(account)+"',"+accountisn+",'"+quoteLiteral(customerid)+"',"+interest+",0,0,'"+quoteLiteral(currentday)+"','"+quoteLiteral(userid)+"',"+cashBatchNo+","+transBatchNo+",'"+quoteLiteral(txnType)+"',"+interestPayable+",'"+quoteLiteral(paymentmode)+"',"+payableamount+")")==0)
			{
				throw new EJBException("couldnt insert in voucherheader");
			}
			
		}
		finally
		{
			rowset=null;
		}
		
	}	
	
	private static String quoteLiteral(String value)
	{
		return value == null ? null : value.replaceAll("'", "''");
	}
	
	
	
/** 	

Function to get Account details for Account No details entered.   

*/

	
	public HashMap getAcctDetails(DHash input) throws Exception
	{
		DataCtlrHome homeData = (DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		DataCtlr data = homeData.create();
		HashMap output = new HashMap();
		RowSet rowSet=null;
		String bankCode 	= "";
		String branchCode 	= "";
		String moduleCode 	= "";
		String schemeCode 	= "";
		String acctNo		= "";
		String moduleName	= "";
		String schemeName	= "";
		String accountName	= "";
		
		bankCode 	= input.getString("strBank");
		branchCode 	= input.getString("strBranch");
		moduleCode 	= input.getString("strModule");
		schemeCode 	= input.getString("strScheme");
		acctNo		= input.getString("strAccNo");
		
		Vector args		= new Vector();
		Vector vctParam	= new Vector();
		
		args.addElement(new String("String"));
		args.addElement(new String("String"));
		vctParam.addElement(bankCode);
		vctParam.addElement(moduleCode);

		try
		{
			rowSet=data.getRowSet(7012,args,vctParam);
		}
		catch(Exception e)
		{
			throw new Exception("Invalid Module Code");
		}
		rowSet.first();
		
		moduleName=" ";
		if(rowSet.first())
			moduleName	= rowSet.getString("DESCRIPTION");
		output.put("strModuleN"		, moduleName);
	
		
		args.clear();
		vctParam.clear();
		
		args.addElement(new String("String"));
		args.addElement(new String("String"));
		args.addElement(new String("String"));
		args.addElement(new String("String"));
		vctParam.addElement(bankCode);
		vctParam.addElement(branchCode);
		vctParam.addElement(moduleCode);
		vctParam.addElement(schemeCode);
		
		rowSet=null;
		try
		{
			rowSet=data.getRowSet(9431,args,vctParam);
		}
		catch(Exception e)
		{
			throw new Exception("Invalid Scheme Code");
		}
			
		rowSet.first();
		schemeName=" ";
		if(rowSet.first())
			schemeName	= rowSet.getString("NAME");
		output.put("strSchemeN"	, schemeName);
		
		args.addElement(new String("String"));
		vctParam.addElement(acctNo);
		
		rowSet=null;
		try
		{
			rowSet=data.getRowSet(9567,args,vctParam);
		}
		catch(Exception e)
		{
			throw new Exception("Details Not Found For Entered Acct No");
		}
		accountName=" ";
		rowSet.first();
		if(rowSet.first())
			accountName	= rowSet.getString("NAMELONG");
		output.put("strAccNoN"	, accountName);
		
		rowSet 		= null;
		bankCode 	= null;
		branchCode 	= null;
		moduleCode 	= null;
		schemeCode 	= null;
		acctNo		= null;
		moduleName	= null;
		schemeName	= null;
		accountName	= null;
		
		return output;
		
	}

	private IDataMgr getDataMgr()
	{
		try
		{
			IDataMgrHome dataMgrHome = (IDataMgrHome)new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome", "IDataMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			return dataMgrHome.create();
		}
		catch(RemoteException re)
		{
			throw new DMEjbException(new ExCode("remote.call.failed"), re);
		}
		catch(CreateException ce)
		{
			throw new DMEjbException(new ExCode("no.data.ctrl"), ce);	
		}
	}

	
	
	public double calculateUnusedLeafCharges(String bank,String branch,String module,String scheme, long acctIsn, String chargeCode, long leafNo,int unUsedLeaves)throws Exception
	{
		double calPerLeaf 	=0.0;
		Vector vctParamValue=new Vector();
		Vector vctParamType = new Vector();
		RowSet rowSet = null;
		DataCtlrHome datacontrolHome = (DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		DataCtlr datacontrol = (DataCtlr) datacontrolHome.create();
		
		rowSet = null;
		vctParamType.add("String");
		vctParamType.add("String");
		vctParamType.add("long");
		vctParamType.add("long");
		vctParamType.add("long");
		vctParamType.add("String");

		vctParamValue.add(bank);
		vctParamValue.add(branch);
		vctParamValue.add(new Long(acctIsn));
		vctParamValue.add(new Long(leafNo));
		vctParamValue.add(new Long(leafNo));
		vctParamValue.add(chargeCode);

		try{
			rowSet = datacontrol.getRowSet(10370,vctParamType,vctParamValue);
		}catch(Exception e){
			return calPerLeaf;
		}
		
		String leafES ;
		rowSet.first();
		leafES = rowSet.getDouble("LEAVESPERBOOK")+"";
		
		vctParamType.clear();
		vctParamValue.clear();
		

		vctParamType.add("String");
		vctParamType.add("String");
		vctParamType.add("String");
		vctParamType.add("String");
		vctParamType.add("double");

		vctParamValue.add(bank);
		vctParamValue.add(branch);
		vctParamValue.add(module);
		vctParamValue.add(scheme);
		vctParamValue.add(new Double(leafES));

		rowSet=null;
		try{
			rowSet = datacontrol.getRowSet(10371,vctParamType,vctParamValue);
		}catch(Exception e){
			return calPerLeaf;
		}
		rowSet.first();
		double chargesPerBook = rowSet.getDouble("CHARGEPERBOOK");
		double leavesPerBook =  Double.parseDouble(leafES);
		calPerLeaf=unUsedLeaves*(chargesPerBook/leavesPerBook);
		return calPerLeaf;
	}
	
	
	/** 	

	Function to update the cheque status & date   

	*/
	
	private boolean updateChequeAccountStatus(DHash issueInput) throws Exception
	{
		DataCtlrHome datacontrolHome = (DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		DataCtlr datacontrol = (DataCtlr) datacontrolHome.create();
		int queryId=0;
		
		String bank				= "";
		String branch			= "";
		
		java.util.Date ClearanceDate		= null;
		java.util.Date CurrentDate			= null;
		long flr					= 0;
		String modeofoperation  	= "";
		String InstrumentSeries		=  null; 	
		long InstrumentNo			= 0;
		
		long batchNo			= 0;
		
		try
		{
			bank				= issueInput.getString("strBank");
			branch				= issueInput.getString("strBranch");
			flr					= issueInput.getLong("lngAccountISN");
			ClearanceDate		= issueInput.getDate("ChequeDate");
			CurrentDate			= issueInput.getDate("CurrentDate");
			batchNo				= issueInput.getLong("BatchNo");
			
			InstrumentSeries	= issueInput.getString("InstrumentSeries");
			InstrumentNo		= issueInput.getLong("InstrumentNo");
			modeofoperation 	= issueInput.getString("ModeOfOperation");
			queryId				=10381;
			Vector vctParamType = new Vector();
			Vector vctParamValue = new Vector();
			vctParamType.add("Date");
			vctParamType.add("Long");
			vctParamType.add("String");
			vctParamType.add("String");
			vctParamType.add("String");
			vctParamType.add("Long");
			vctParamType.add("Long");
			vctParamValue.add(ClearanceDate);
			vctParamValue.add(new Long(InstrumentNo));
			vctParamValue.add(InstrumentSeries);
			
			vctParamValue.add(bank);
			vctParamValue.add(branch);
			vctParamValue.add(new Long(flr));
			vctParamValue.add(new Long(batchNo));

			if( modeofoperation.equalsIgnoreCase("transfer"))
			{
				vctParamType.add("Date");
				vctParamValue.add(CurrentDate);
				queryId=10380;
			}
			if(datacontrol.updateRecord(queryId,vctParamType,vctParamValue)==0)
			{
				throw new Exception("AccountMaster Not Updated");
			}
			return true;
		}
		finally
		{
			bank				= null;
			branch				= null;

		}
	}
	
	/** 	

	Function to update the cheque status & date   

	*/
	
	public boolean updateChequeStatus(long ChequeNo, Date ClearanceDate,long batchNo) throws Exception
	{
		DataCtlrHome datacontrolHome = (DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		DataCtlr datacontrol = (DataCtlr) datacontrolHome.create();
		int queryId=0;
		Vector vctParamType = new Vector();
		Vector vctParamValue = new Vector();
		vctParamType.addElement("Date");
		vctParamType.addElement("Long");
		vctParamType.addElement("Long");
		vctParamValue.addElement(ClearanceDate);
		vctParamValue.addElement(new Long(ChequeNo));
		vctParamValue.addElement(new Long(batchNo));
		
		queryId=160;
		if(datacontrol.updateRecord(160,vctParamType,vctParamValue)==0)
		{
			throw new Exception("Cheque Leaf details updation failed");
		}
		return true;
	}

	public AccountKey fetchBCTTGLHead(String bank, String branch, long customerIsn, Date effectiveDate) throws Exception
	{
		DataCtlr datacontrol = null;
		RowSet rowset  = null;
		EJBHomeCache cache = new EJBHomeCache();
		datacontrol = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		
		Vector vctParamType 	= new Vector();
		Vector vctParamValue 	= new Vector();
		int queryId				= 10391;
		rowset					= null;
		String subcode			= "";
		AccountKey accountKey 	= new AccountKey();
		accountKey.setBank(bank);
		accountKey.setBranch(branch);
		
		// Parameters for fetching the required subcode	
		vctParamType.add("String");
		vctParamType.add("String");
		vctParamType.add("long");
		vctParamType.add("String");
		
		vctParamValue.add(bank);
		vctParamValue.add(branch);
		vctParamValue.add(new Long(customerIsn));
		vctParamValue.add("CONSTITUTION");
		
		try
		{
			rowset = datacontrol.getRowSet(queryId,vctParamType,vctParamValue);
			rowset.first();
			subcode = rowset.getString("SUBCODE");
		}
		catch(Exception e)
		{
			
		}
		
		vctParamType.clear();
		vctParamValue.clear();
		rowset				= null;
		
		queryId 				= 10392;
		// parameters for fetching accountno
		vctParamType.add("String");
		vctParamType.add("String");
		vctParamType.add("String");
		vctParamType.add("String");
		vctParamType.add("String");
		vctParamType.add("String");
		vctParamType.add("Date");
		
		vctParamValue.add(bank);
		vctParamValue.add(branch);
		vctParamValue.add(subcode);
		vctParamValue.add(bank);
		vctParamValue.add(branch);
		vctParamValue.add(subcode);
		vctParamValue.add(effectiveDate);

		try
		{
			rowset = datacontrol.getRowSet(queryId,vctParamType,vctParamValue);
			rowset.first();
			accountKey.setModule(rowset.getString("MODULE"));
			accountKey.setScheme(rowset.getString("SCHEME"));
			accountKey.setAcctNo(rowset.getString("ACCOUNTNO"));
		}
		catch(Exception e)
		{}
		
		vctParamType = null;
		vctParamValue = null;
		rowset = null;
		SearchCtlr search = null;
		SearchCtlrHome searchHome = (SearchCtlrHome) cache.getHome("dm.ejb.common.SearchCtlrHome", "SearchCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		
		search = searchHome.create();
		
		try
		{
			DHash input = new DHash();
			input.putString("strBank",accountKey.getBank());
			input.putString("strBranch",accountKey.getBranch());
			input.putString("strModule",accountKey.getModule());
			input.putString("strScheme",accountKey.getScheme());
			input.putString("strAccountNo",accountKey.getAcctNo());
			
			/* getBCTTGL data */
			rowset = search.getGLInfo(input);
			rowset.first();
			accountKey.setAcctISN(rowset.getLong("AccountISN"));
		}
		catch (Exception ex)
		{
			throw new Exception("The BCTT GL Head not set properly ");
		}
		return accountKey;
	}
	
	
	private Hashtable calculateInterestSplit(Hashtable recordDetails, double interestAmount) throws Exception
	{
		RowSet rowSet = null;
		
		new EJBHomeCache();
		DataCtlrHome homeData  = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr data = (DataCtlr) homeData.create();
		
		String bank=(String)recordDetails.get("Bank"),
		       branch=(String)recordDetails.get("Branch"),
			   module=(String)recordDetails.get("Module"),
			   scheme=(String)recordDetails.get("Scheme"),
			   account=(String)recordDetails.get("AccountNo");

		double penalInterest =0.0
		,interestTotal	=0.0
		,interestSplit	=0.0
		,normalInterest	=0.0
		,normalamount =0.0;
		
		/* Fetching interest for that account */
		int queryid = 10404;
		rowSet = null;

		Vector vctParamValue=new Vector(),vctParamType = new Vector();
		vctParamType.add("String");
		vctParamType.add("String");
		vctParamType.add("String");
		vctParamType.add("String");
		vctParamType.add("String");

		vctParamValue.add(bank);
		vctParamValue.add(branch);
		vctParamValue.add(module);
		vctParamValue.add(scheme);
		vctParamValue.add(account);
		
		try
		{
			rowSet = data.getRowSet(queryid,vctParamType,vctParamValue);
			rowSet.first();
			interestTotal 	= rowSet.getDouble("INTERESTAMOUNT");
		}
		catch(Exception e)
		{
		}
		

		int queryid1 = 10405;
		rowSet = null;
		double normalInt;
		try
		{
			rowSet = data.getRowSet(queryid1,vctParamType,vctParamValue);
			rowSet.first();
			normalInt 	= rowSet.getDouble("INTERESTAMOUNTNORMAL");

		}
		catch(Exception e)
		{
			normalInt = 0.0;
		}

		if(interestAmount > interestTotal)
		{
			penalInterest= interestTotal;
			interestSplit = interestAmount - interestTotal;
			if(normalInt > interestSplit)
				normalamount = interestSplit;
			else
				normalamount = normalInt;
		}
		else
		{
			penalInterest= interestAmount;
			normalamount = 0.0;
		}
		Hashtable interestAmounts =new Hashtable();
		interestAmounts.put("PenalInterestAmount", new Double(penalInterest));
		interestAmounts.put("NormalInterestAmount", new Double(normalamount));
		
		return interestAmounts;

	}
	
	private void updateChargeAmount(String branch,long chargeISN, double amount)throws Exception
	{
		DataCtlrHome datacontrolHome = (DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		DataCtlr datacontrol = (DataCtlr) datacontrolHome.create();
				
		int queryId=0;
		Vector vctParamType = new Vector();
		Vector vctParamValue = new Vector();
		vctParamType.addElement("double");
		vctParamType.addElement("String");
		vctParamType.addElement("Long");
		vctParamValue.addElement(new Double(amount));
		vctParamValue.addElement(branch);
		vctParamValue.addElement(new Long(chargeISN));

		queryId = 10422;
		datacontrol.updateRecord(queryId,vctParamType,vctParamValue);
	}
	
	public ArrayList fetchChargeBalGL(String bank, String branch, long accountISN) throws Exception
	{
		RowSet rowSet = null;
		ArrayList chargeBalances = new ArrayList();
		
		DataCtlrHome datacontrolHome = (DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		DataCtlr datacontrol = (DataCtlr) datacontrolHome.create();

		int queryId=0;
		Vector vctParamType = new Vector();
		Vector vctParamValue = new Vector();
		vctParamType.addElement("String");
		vctParamType.addElement("String");
		vctParamType.addElement("Long");
		vctParamValue.addElement(bank);
		vctParamValue.addElement(branch);
		vctParamValue.addElement(new Long(accountISN));
		

		queryId = 10426;
		rowSet = datacontrol.getRowSet(queryId,vctParamType,vctParamValue);
		
		if (rowSet != null && rowSet.next())
		{
			rowSet.beforeFirst();
			while (rowSet.next())
			{
				Hashtable chargeDetails = new Hashtable();
				chargeDetails.put("ChargeCode",rowSet.getString("CHARGECODE"));
				chargeDetails.put("RecievableSequence",new Double(rowSet.getDouble("RECVSEQ")));
				chargeDetails.put("EnteredAmount",new Double(rowSet.getDouble("ENTEREDAMOUNT")));
				chargeDetails.put("TransactedAmount",new Double(rowSet.getDouble("TRANSACTEDAMT")));

				chargeDetails.put("GLModule",rowSet.getString("GLACCOUNTMODULE"));
				chargeDetails.put("GLScheme",rowSet.getString("GLACCOUNTSCHEME"));
				chargeDetails.put("GLAccountNo",rowSet.getString("GLACCOUNTNO"));
				chargeDetails.put("GLAccountISN",new Long(rowSet.getLong("GLACCOUNTISN")));
				
				chargeDetails.put("RCBLGLModule",rowSet.getString("RCBLGLMODULE"));
				chargeDetails.put("RCBLGLScheme",rowSet.getString("RCBLGLSCHEME"));
				chargeDetails.put("RCBLGLAccountNo",rowSet.getString("RCBLGLACCOUNTNO"));
				chargeDetails.put("RCBLGLAccountISN",new Long(rowSet.getLong("RCBLGLISN")));

				chargeDetails.put("PYBLGLModule",rowSet.getString("PYBLGLMODULE"));
				chargeDetails.put("PYBLGLScheme",rowSet.getString("PYBLGLSCHEME"));
				chargeDetails.put("PYBLGLAccountNo",rowSet.getString("PYBLGLACCOUNTNO"));
				chargeDetails.put("PYBLGLAccountISN",new Long(rowSet.getLong("PYBLGLISN")));

				chargeDetails.put("STATUS",rowSet.getString("STATUS"));
				chargeDetails.put("APPLFORRECV",rowSet.getString("APPLFORRECV"));

				chargeBalances.add(chargeDetails);
			}
		}
		return chargeBalances;
	}


	private void insertAccountEvent(String bank, String branch, long accountISN, String eventCode) throws Exception
	{	
		RowSet branchParams = (new TransactionGenerator()).getBranchParameters(bank,branch);
		branchParams.first();
		Date currentDay = branchParams.getDate("CURRENTDAY");

		// failures while recording the event are ignored
		try
		{
			int queryId;
			DataCtlr datacontrol = ((DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME)).create();

			Vector vctParamType = new Vector();
			vctParamType.addElement("String");
			vctParamType.addElement("String");
			vctParamType.addElement("String");
			vctParamType.addElement("Long");
			vctParamType.addElement("Date");

			Vector vctParamValue = new Vector();
			vctParamValue.addElement(eventCode);
			vctParamValue.addElement(bank);
			vctParamValue.addElement(branch);
			vctParamValue.addElement(new Long(accountISN));
			vctParamValue.addElement(currentDay);

			queryId = 10434;
			datacontrol.getRowSet(queryId,vctParamType,vctParamValue);
		}
		catch(Exception e)
		{
		}
	}




private void deleteInterestProducts(String bank,String branch,String module, String scheme, long accountisn) throws RemoteException
{
	String query = " DELETE FROM INTERESTONPRODUCTS WHERE BANK= ? AND BRANCH= ? AND MODULE= ? AND SCHEME= ? AND ACCOUNTISN= ? AND PRODUCTCODE IN ('014', '015', '016') ";
	Object[] values = {(Object)bank, (Object)branch, (Object)module, (Object)scheme, (Object)new Long(accountisn) };
	int deleted = 0;
	
	try{
		getDataMgr().deleteRecord(query, values);
		return;
	}catch(SQLException se){
		Object[] obj = new Object[] { "INTERESTONPRODUCTS" };
 		throw new DMEjbException(new ExCode("error.fetch.table", obj), se);
	}	
}

}
