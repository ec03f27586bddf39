package dm.ejb.accounts;

import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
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
import unnamed.BankAccountService;

/*
 * Session bean that closes DD accounts: lookups of scheme, account, user and
 * branch rows, the charge and interest helpers, and the writing of closure records.
 */
public class DDAccountClosingCtlrEJB implements SessionBean
{
	private 	SessionContext	sessionContext;
	public static	Class acctMgrClass,
	homeClass, remoteClass, homeClass2, remoteClass2, voucherClass;

	

	public void ejbCreate() throws Exception
	{
	}

	/*
	 * Returns the schemedefinitions rows of the given scheme, positioned before the first row.
	 */
	public RowSet getSchemeRs(String bank, String branch, String module, String scheme) throws Exception
	{
System.out.println("Inside 1 ");
		RowSet schemeRs = null ;
		DataCtlrHome dataCtlrHome =  null;
		DataCtlr dataCtlr=null;
		EJBHomeCache	homeCache	=	new EJBHomeCache();
         	try
	    		{
System.out.println("Inside 1 try ");
				 dataCtlrHome	=  (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome",
				                                                       "DataCtlr",DMServers.SERVERIP,
				                                                       DMServers.PORTNO ,
			      				                                 DMServers.SERVERNAME);
		    		 dataCtlr = dataCtlrHome.create();

				ArrayList arrList=new ArrayList();
				arrList.add(bank);
				arrList.add(branch);
				arrList.add(module);
				arrList.add(scheme);
		    		schemeRs	=  dataCtlr.getRowSet("select * from schemedefinitions where "+
							"bank=? and branch=? "+
							" and module=? and scheme=?", arrList);
			        if(!schemeRs.next())
					throw new Exception("No Records in Schemedefinitions table") ;
				else
					schemeRs.beforeFirst();
				}
		finally
			{
				dataCtlrHome	=  null;
				dataCtlr	=  null;
				homeCache	=  null;
			}
		return schemeRs;
	}

	/*
	 * Returns the accountmaster row of the account described by the table; the remote
	 * branch is used instead of the branch when strRemoteFlag is "true".
	 */
	public RowSet getAcctRs(Hashtable hteventPropag) throws Exception 
	{
System.out.println("Inside 2 ");
		RowSet accountRs = null;
		DataCtlr dataCtlr=null ;
		DataCtlrHome dataCtlrHome	=  null;
		EJBHomeCache	homeCache	=  new EJBHomeCache();

		try
			{
System.out.println("Inside 2 try ");
				dataCtlrHome= (DataCtlrHome)homeCache.getHome
										("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO ,DMServers.SERVERNAME);

				dataCtlr =  dataCtlrHome.create();

				String strQuery="select * from accountmaster where bank=? and branch=? and module=? and scheme=? and accountno=?";

				ArrayList arrList=new ArrayList();
				arrList.add(new String((String)hteventPropag.get("Bank")));
				String strRemoteFlag=(String)hteventPropag.get("strRemoteFlag");
				if(strRemoteFlag!=null && strRemoteFlag.equalsIgnoreCase("true"))
				{

					arrList.add(new String((String)hteventPropag.get("strRemoteBranch")));

				}
				else
				{
					arrList.add(new String((String)hteventPropag.get("Branch")));
				}
				arrList.add(new String((String)hteventPropag.get("Module")));
				arrList.add(new String((String)hteventPropag.get("Scheme")));
				arrList.add(new String((String)hteventPropag.get("AccountNo")));
				accountRs =dataCtlr.getRowSet(strQuery,arrList);
				

				if(!accountRs.next())
					throw new Exception("Records Not Present in AccountMaster") ;
				else
					accountRs.beforeFirst();
			}			
		finally
			{	
				dataCtlrHome=null;
				dataCtlr	 =null;
				homeCache	 =  null;
			}
			return accountRs;
	}

	/*
	 * Returns the usermaster row matching the user code and password.
	 */
public RowSet getUserRs(String userCode , String password) throws Exception
	{
System.out.println("Inside 3 ");
		RowSet userRs = null;
		DataCtlr dataCtlr = null;
		DataCtlrHome dataCtlrHome = null;
		StringBuffer sbfCondition = new StringBuffer();
		EJBHomeCache	homeCache=new EJBHomeCache();
		try
	    		{
System.out.println("Inside 3 try ");
	               		dataCtlrHome = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome","DataCtlr",
								       DMServers.SERVERIP,DMServers.PORTNO ,DMServers.SERVERNAME);

		    		dataCtlr =  dataCtlrHome.create();

				sbfCondition.append("select * from usermaster where usercode=?");
				sbfCondition.append(" and password=?");

				ArrayList arrList=new ArrayList();
				arrList.add(userCode);
				arrList.add(password);
		    
		    		userRs = dataCtlr.getRowSet(sbfCondition.toString(), arrList);

			     	if(!userRs.next())
				 	{
						throw new Exception("no records in usermaster table");
				 				}
			  	else
						 userRs.beforeFirst();
			}
		finally
				{
					dataCtlrHome=null;
					dataCtlr	 =null;
				}
		return userRs;
	}

	/*
	 * Returns the branchparameters row of the given bank and branch.
	 */
public RowSet getBranchRs(String strBank, String strBranch) throws Exception 
	{
System.out.println("Inside 4 ");
		RowSet branchRs = null;
		DataCtlr dataCtlr = null;
		DataCtlrHome dataCtlrHome = null;
		StringBuffer sbfCondition = new StringBuffer();
		EJBHomeCache	homeCache=new EJBHomeCache();
		try
	    		{
System.out.println("Inside 4 try ");
		         	dataCtlrHome = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome","DataCtlr",
			                                                      	DMServers.SERVERIP,DMServers.PORTNO ,DMServers.SERVERNAME);

		    		dataCtlr =  dataCtlrHome.create();

				sbfCondition.append("select * from branchparameters where bank=?");
				sbfCondition.append(" and branch=?");

				ArrayList arrList=new ArrayList();
				arrList.add(strBank);
				arrList.add(strBranch);


		    		 branchRs = dataCtlr.getRowSet(sbfCondition.toString(), arrList);

					 if(!branchRs.next())
						throw new Exception("no records in branch parameters table");
					else 
						branchRs.beforeFirst() ;
				}
		finally{
					dataCtlrHome=null;
					dataCtlr	 =null;
				}	
		return branchRs;
	}

	/*
	 * Only GENERAL schemes are accepted.
	 */
	public boolean checkScheme(String strScheme) throws Exception
       {
       	BankAccountService bankAccountService= null;
     
       	bankAccountService=new BankAccountService();
		try
		{
			if(bankAccountService.isGeneralScheme(strScheme))
			{
			}
		       else
		       {	
				throw new Exception("scheme type can only be GENERAL");
			}
		}
		finally
		{
			bankAccountService = null;
		}
		return true;
	}

	/*
	 * Fails when an account that is not closed uses the given account as its base account.
	 */
	public boolean valBaseAccount(String strBaseBank,long longBaseAccountIsn) throws SQLException,Exception
	{
		RowSet baseAccountNoRs = null;
		DataCtlr dataCtlr = null;
		DataCtlrHome dataCtlrHome=null;
		EJBHomeCache	homeCache=new EJBHomeCache();

		try
			{
				dataCtlrHome=(DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome",
                      						"DataCtlr",DMServers.SERVERIP,DMServers.PORTNO ,
                                                      DMServers.SERVERNAME);

    				dataCtlr = dataCtlrHome.create();

				ArrayList arrList=new ArrayList();
				arrList.add(strBaseBank);
				baseAccountNoRs = dataCtlr.getRowSet("select * from accountmaster "+
													"where bank=? and "+
													"baseaccountisn="+longBaseAccountIsn, arrList) ;

            	baseAccountNoRs.beforeFirst() ;
     
				while(baseAccountNoRs.next())
				{
					if(baseAccountNoRs.getString("AccountStatus").equalsIgnoreCase("C"))
					{}
					else
						throw new Exception("Account acts as a base account for module  :  " +
					 			baseAccountNoRs.getString("module") + "  ,Scheme  :  " +
					 			baseAccountNoRs.getString("scheme") + "  and AccountNo  : " +
					 			baseAccountNoRs.getString("AccountNo"));

				}
			}
		finally
			{
				dataCtlrHome=null;
				dataCtlr	 =null;
				homeCache	=null;
			}
		return true;
	}// end of function


	/*
	 * Closes the SaviFix link of the given base account; any failure is reported as a
	 * missing SaviFixBaseAc record.
	 */
	public boolean chkSavifixAccount(String strBaseBank,long lngBaseAccISN) throws SQLException,Exception
	{
		RowSet baseAccountNoRs = null;
		DataCtlr dataCtlr = null;
 		DataCtlrHome dataCtlrHome = null;
		AccValCtlr accValCtlr=null;
		AccValCtlrHome accValCtlrHome=null;
		EJBHomeCache	homeCache=null;
		try
			{

				homeCache=new EJBHomeCache();
				dataCtlrHome=(DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome",
                      							"DataCtlr",DMServers.SERVERIP,DMServers.PORTNO ,
                                                         DMServers.SERVERNAME);
    				dataCtlr =  dataCtlrHome.create();

				accValCtlrHome=(AccValCtlrHome)homeCache.getHome(
					"dm.ejb.accounts.AccValCtlrHome", "AccValCtlr",DMServers.SERVERIP,DMServers.PORTNO ,
                                                         DMServers.SERVERNAME);

				accValCtlr=accValCtlrHome.create();

				String query="Select * from SaviFixBaseAc " +
				            " where BaseBank=?"+
					     " and BaseAccountISN="+
					     lngBaseAccISN+
					     "";

				ArrayList arrList=new ArrayList();
				arrList.add(strBaseBank);
				baseAccountNoRs = dataCtlr.getRowSet(query, arrList);

					try
				{

					if(baseAccountNoRs.first()== false)
					{
						throw new Exception ("No record found");

					}
					else
					{

					accValCtlr.getSaviFix(baseAccountNoRs,"Close");
					
					}
		                }
                   	    	catch(Exception e)
				{
					throw new Exception("SaviFixBaseAc Is Not Present For Entered Bank Branch");
		 		} //end of catch
		    		
			}   //end of try
			finally
			{	
				dataCtlrHome=null;
				dataCtlr	 =null;
				homeCache	=null;
			}
		
		return true;
	}// end of function


	public ArrayList getChargeInfo(String strBank, String strBranch, String strModule, String strScheme) throws Exception
	{
System.out.println("Inside 5 ");
		BankAccountService bankAccountService = null;

		ArrayList arrList = null;
		
		bankAccountService = new BankAccountService();
		arrList = new ArrayList();

		try
		{
System.out.println("Inside 5 try");
			arrList = bankAccountService.getTransferOutCharges(strBank, strBranch, strModule, strScheme);
		}
		finally
		{
			bankAccountService = null;
		}

		return arrList;
	}


	/*
	 * When the scheme transfers matured interest on closing (Y or T), returns the
	 * account balances and floats together with the calculated interest amount.
	 */
	public Hashtable getIntDetails(Hashtable hashTab)throws Exception
	{
		double	dblLocalLedgerBalance	=0,
				dblIntrstAmt			=0,
				dblLKLAvailBalance		=0,
				localFloat				=0,
				OutStationFloat			=0;

			String	strXfrMatIntrstOnCls	=" ";
			Hashtable hashtblReturn				=new Hashtable();
			String	strBank					=	null,
				strBranch				=	null,
				strModule				=	null,
				strScheme				=	null;
			long	longAccISN				=	0;
			strBank	=	(String)hashTab.get("Bank");
			strBranch	=	(String)hashTab.get("Branch");
			strModule	=	(String)hashTab.get("Module");
			strScheme	=	(String)hashTab.get("Scheme");
			longAccISN	=	(((Long)hashTab.get("AccountISN")).longValue());

		DataCtlr dataCtrl=null;
		DataCtlrHome dataCtlrHome=null;
		CalculateCtlr calcCtlr=null;
		CalculateCtlrHome calcCtlrHome=null;
		RowSet rowAccnt=null;


		EJBHomeCache homeCache	=	new EJBHomeCache();
		try
			{ 
	      		dataCtlrHome=(DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,
															DMServers.PORTNO ,DMServers.SERVERNAME);
				dataCtrl=dataCtlrHome.create();

				calcCtlrHome	=	(CalculateCtlrHome)homeCache.getHome("dm.ejb.common.CalculateCtlrHome","CalculateCtlr",
																		DMServers.SERVERIP,DMServers.PORTNO ,DMServers.SERVERNAME);
				calcCtlr	=	calcCtlrHome.create();
				ArrayList arrList	=	new ArrayList();
				arrList.add(strBank);
				arrList.add(strBranch);
				arrList.add(strModule);
				arrList.add(strScheme);
				RowSet rowSchemDef	=	dataCtrl.getRowSet("select XfrMatIntrstOnCls from schemedefinitions where bank=? and branch=?"+
																" and module=? and scheme=?", arrList);
				rowSchemDef.first();
				strXfrMatIntrstOnCls	=	rowSchemDef.getString(1);

				if(strXfrMatIntrstOnCls.equalsIgnoreCase("Y")||strXfrMatIntrstOnCls.equalsIgnoreCase("T"))
				{
					/*---Below is for Interest Amount to be Added------*/
					dblIntrstAmt = calcCtlr.getCalIntDetails(hashTab, strBank, strBranch, strModule, strScheme);

					rowAccnt	= dataCtrl.getRowSet("select localLedgerBalance,lklavailbal,LocalFloat,OutStationFloat from accountmaster where accountisn="+longAccISN);
					if(!rowAccnt.next())
						throw new Exception("Record Not found in AccountMaster");
					else
						rowAccnt.first();
					dblLocalLedgerBalance	= rowAccnt.getDouble(1);
					dblLKLAvailBalance		= rowAccnt.getDouble(2);
					localFloat				= rowAccnt.getDouble(3);
					OutStationFloat			= rowAccnt.getDouble(4);
					hashtblReturn.put("localLedgerBalance",new Double(dblLocalLedgerBalance));
					hashtblReturn.put("lklavailbal",new Double(dblLKLAvailBalance));
					hashtblReturn.put("LocalFloat",new Double(localFloat));
					hashtblReturn.put("OutStationFloat",new Double(OutStationFloat));
					hashtblReturn.put("strXfrMatIntrstOnCls", strXfrMatIntrstOnCls);
					hashtblReturn.put("InterestAmount",new Double(dblIntrstAmt));
				}// end of If outer.	
			}// end of Try block 
		finally
			{	
				dataCtrl		=	null;
				dataCtlrHome	=	null;
				calcCtlr		=	null;
				calcCtlrHome	=	null;
				homeCache		=	null;
			}
		return hashtblReturn;
	}


	/*
	 * Returns the charge amount of each charge code in the list for the given account.
	 */
	public ArrayList getChargeInterestDetails(Hashtable htblAcctInfo, String strSingleMultiple, ArrayList arrListChargeCodes)throws Exception
	{

		AccountChargesCtlr accountChargesCtlr	=	null;
		AccountChargesCtlrHome accountChargesCtlrHome	=	null;
		EJBHomeCache	homeCache	=	new EJBHomeCache();
		Hashtable	htblChargeDet	=	null;
		ArrayList arrChargeAmt	=	new ArrayList();
		String strCategory			=	null;
		String strxBank, strxBranch, strxModule, strxScheme, strxAccountNo;
		
		try{
			accountChargesCtlrHome = (AccountChargesCtlrHome) homeCache.getHome("dm.ejb.accounts.AccountChargesCtlrHome","AccountChargesCtlr",DMServers.SERVERIP,DMServers.PORTNO ,DMServers.SERVERNAME);
			accountChargesCtlr = accountChargesCtlrHome.create();

			htblChargeDet = new Hashtable();
			
			strxBank	=	(String)htblAcctInfo.get("Bank");
			strxBranch	=	(String)htblAcctInfo.get("Branch");
			strxModule	=	(String)htblAcctInfo.get("Module");
			strxScheme	=	(String)htblAcctInfo.get("Scheme");
			strxAccountNo	=	(String)htblAcctInfo.get("AccountNo");
			
			RowSet rsAccMaster = getAcctRs(htblAcctInfo);
			rsAccMaster.first();
			strCategory = rsAccMaster.getString("Category");
			
			Date dtBranchParaDate = null;

			RowSet rsBranch = getBranchRs(strxBank, strxBranch);
			rsBranch.first();
			dtBranchParaDate = (Date)rsBranch.getDate("CurrentDay");

			for(int i=0; i<arrListChargeCodes.size(); i++)
			{
				String strChargeCode			=	(String)((Hashtable)arrListChargeCodes.get(i)).get("chargecode");

				Hashtable htblMyData = new Hashtable();

				htblMyData.put("Bank", strxBank);
				htblMyData.put("Branch", strxBranch);
				htblMyData.put("Module", strxModule);
				htblMyData.put("Scheme", strxScheme);
				htblMyData.put("AccountNo", strxAccountNo);
				htblMyData.put("Category", strCategory);
				htblMyData.put("BranchParaDate", dtBranchParaDate);
				htblMyData.put("SingleMultiple", strSingleMultiple);
				htblMyData.put("ChargeCode", strChargeCode);
				htblMyData.put("ProductType", "DD");
				arrChargeAmt.add(accountChargesCtlr.getChargeAmount(htblMyData));

			}
		}
		finally{
			accountChargesCtlr		= null;
			accountChargesCtlrHome	= null; 
			homeCache				= null; 
			htblChargeDet			= null;
		}
		return arrChargeAmt;
	}


	public double getTotalCharges(ArrayList arrList) throws Exception
	{
		double dblTotAmt = 0;
		Hashtable htbl = null;
		for (int i=0;i<arrList.size();i++)
		{
			htbl = (Hashtable)arrList.get(i);
			dblTotAmt += ((Double)htbl.get("Charges")).doubleValue();
		}

		return dblTotAmt;
	}


	/*
	 * Interest left after the charges, TDS and penal amount are taken off.
	 */
	public double getActualInterest(double dblPenalAmt, double dblTDSAmt, double dblTotalCharges, double dblIntAmt) throws Exception
	{
		double dblActualInterest = 0;
		dblActualInterest = dblIntAmt - dblTotalCharges - dblTDSAmt - dblPenalAmt;
		return dblActualInterest;
	}

	/*
	 * Writes the closure register entry, marks the account as closed and adds the
	 * voucher header record.
	 */
	public boolean actualAddition(Hashtable htblAcctInfo,Hashtable htblCustDet,Hashtable htblClosingInfo,Hashtable htblIntInfo) throws Exception
	{
System.out.println("Inside actualAddition()  ");

	DataCtlr dataCtlr=null;
	SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
	EJBHomeCache homeCache	=	new EJBHomeCache();
	try
		{
System.out.println("Inside actualAddition() try 1  ");
		dataCtlr=((DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME)).create();

		String strBank,strBranch,strModule,strScheme,strAccountNo,strCustomerID,strReason, strUserID,strPayMode;
		long longCashBatchNo,longTransBatchNo;
		double dblIntAmt,dblPenalIntAmt, dblActPayAmt, dblActualInterest = 0;
		Date dtCurrentDay;
		String strAccountStatus;
		long longAccountISN,longCustomerISN;
		strBank=(String)htblAcctInfo.get("Bank");
		strBranch=(String)htblAcctInfo.get("Branch");
		strModule=(String)htblAcctInfo.get("Module");
		strScheme=(String)htblAcctInfo.get("Scheme");
		strAccountNo=(String)htblAcctInfo.get("AccountNo");
		longAccountISN=((Long)htblAcctInfo.get("AccountISN")).longValue();
		strCustomerID =(String)htblCustDet.get("CustomerID");
		longCustomerISN =((Long)htblCustDet.get("CustomerISN")).longValue();

		strReason=(String)htblClosingInfo.get("Reason");
		strUserID=(String)htblClosingInfo.get("UserID");
		longCashBatchNo=((Long)htblIntInfo.get("CashBatchNo")).longValue();
		longTransBatchNo=((Long)htblIntInfo.get("TransBatchNo")).longValue();

		strPayMode = (String) htblIntInfo.get("PaymentMode");
		
		dblIntAmt=(((Double)htblIntInfo.get("InterestAmount")).doubleValue());
		dblPenalIntAmt =(((Double)htblIntInfo.get("PenalInterest")).doubleValue());
		dblActPayAmt = (((Double)htblIntInfo.get("PayableAmount")).doubleValue());
		
		dblActualInterest = (dblIntAmt - dblPenalIntAmt) ;

		RowSet rsBranchParameters=getBranchRs(strBank,strBranch);
		rsBranchParameters.first();
		dtCurrentDay=rsBranchParameters.getDate("CURRENTDAY");
		sdf.format(dtCurrentDay);

		String strSqlQueryQuery="select accountstatus from accountmaster where accountisn="+longAccountISN;

		RowSet rsAccount=null;
		rsAccount=dataCtlr.getRowSet(strSqlQueryQuery);
		rsAccount.next();
		strAccountStatus=rsAccount.getString("accountstatus");
		
		System.out.println("Inside actualAddition() Bug #20145 ");
		
		Vector vColumnDataTypes = new Vector();
		Vector vDataToInsert = new Vector();
		vColumnDataTypes.add("String");
		vColumnDataTypes.add("String");
		vColumnDataTypes.add("String");
		vColumnDataTypes.add("String");
		vColumnDataTypes.add("String");
		vColumnDataTypes.add("Long");
		vColumnDataTypes.add("Long");			
		vColumnDataTypes.add("Date");
		vColumnDataTypes.add("String");
		vColumnDataTypes.add("String");
		vColumnDataTypes.add("String");

		vDataToInsert.add(strBank);
		vDataToInsert.add(strBranch);
		vDataToInsert.add(strModule);
		vDataToInsert.add(strScheme);
		vDataToInsert.add(strAccountNo);
		vDataToInsert.add(new Long(longAccountISN));
		vDataToInsert.add(new Long(longCustomerISN));
		vDataToInsert.add(dtCurrentDay);
	    vDataToInsert.add(strReason);
		vDataToInsert.add(strAccountStatus);
		vDataToInsert.add(strUserID);			

		int intInserted = dataCtlr.addNewRecord(10272, vColumnDataTypes, vDataToInsert);
		if(intInserted==0)
		{
			throw new EJBException("couldnt insert in acclosergstr "); 			
		}
		vColumnDataTypes.clear();
		vDataToInsert.clear();

		vColumnDataTypes.add("String");
		vColumnDataTypes.add("Date");
		vColumnDataTypes.add("String");
		vColumnDataTypes.add("String");
        vColumnDataTypes.add("Long");
		vDataToInsert.add("C");
		vDataToInsert.add(dtCurrentDay);
		vDataToInsert.add(strBank);
		vDataToInsert.add(strBranch);
		vDataToInsert.add(new Long(longAccountISN));

		intInserted = dataCtlr.updateRecord(10273, vColumnDataTypes, vDataToInsert);
		if(intInserted==0)
		{
			throw new EJBException("couldnt insert in accountmaster"); 
		}

		String strTypeOfTxn="C";
		if(htblAcctInfo.containsKey("strTypeOfTxn"))
		{
			strTypeOfTxn=(String)htblAcctInfo.get("strTypeOfTxn");
		}
		
		vColumnDataTypes.clear();
		vDataToInsert.clear();
		vColumnDataTypes.add("String");
		vColumnDataTypes.add("String");
		vColumnDataTypes.add("String");
		vColumnDataTypes.add("String");
		vColumnDataTypes.add("String");
		vColumnDataTypes.add("Long");
		vColumnDataTypes.add("String");
		vColumnDataTypes.add("Double");
		vColumnDataTypes.add("Double");
		vColumnDataTypes.add("Double");
		vColumnDataTypes.add("Date");
		vColumnDataTypes.add("String");
		vColumnDataTypes.add("Long");
		vColumnDataTypes.add("Long");
		vColumnDataTypes.add("String");
		vColumnDataTypes.add("Double");
		vColumnDataTypes.add("String");
		vColumnDataTypes.add("Double");

		vDataToInsert.add(strBank);
		vDataToInsert.add(strBranch);
		vDataToInsert.add(strModule);
		vDataToInsert.add(strScheme);
		vDataToInsert.add(strAccountNo);
		vDataToInsert.add(new Long(longAccountISN));
		vDataToInsert.add(strCustomerID);
		vDataToInsert.add(new Double(dblIntAmt));
		vDataToInsert.add(new Double(dblPenalIntAmt));
		vDataToInsert.add(new Double(0));
		vDataToInsert.add(dtCurrentDay);
		vDataToInsert.add(strUserID);
		vDataToInsert.add(new Long(longCashBatchNo));
		vDataToInsert.add(new Long(longTransBatchNo));
		vDataToInsert.add(strTypeOfTxn);
		vDataToInsert.add(new Double(dblActualInterest));
		vDataToInsert.add(strPayMode);
		vDataToInsert.add(new Double(dblActPayAmt));

		// inserting into Vouchers header table.
		intInserted = dataCtlr.addNewRecord(10274, vColumnDataTypes, vDataToInsert);
		if(intInserted==0)
		{
			throw new EJBException("Could not insert in VoucherHeader!"); 
		}
		}
		finally
			{
				dataCtlr		=  null;
				homeCache		=  null;
			}
		return true;
	}
}
