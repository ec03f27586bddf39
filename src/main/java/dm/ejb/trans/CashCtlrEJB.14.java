package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.sql.RowSet;

public class CashCtlrEJB extends DMBean
{
	private 		final 			String 			debitIndicator	= "D";
	// Class references kept for use by other members of this bean
	public static Class cachedClass;
	public static Class cachedOtherClass;
	
	/**
	 * Get the Cash Payment details of a batch.
	 * 
	 * @param	dhInput				Container for different objects.
	 * @return	DHash				Token no, amount, currency, operator, batch lines and last serial no.
	 * @exception	Exception
	 */
	public DHash getCashPayModifyInfo(DHash dhInput)throws Exception
	{
//-------------------------------------------------------------------------
		//Get the input data
		String			strBank					=	dhInput.getString("strBank");	
		String			strBranch				=	dhInput.getString("strBranch");
		long			lngBatchNo				=	dhInput.getLong("lngBatchNo");
		java.sql.Date	dtCurrentDate			=	(java.sql.Date)dhInput.getDate("dtCurrentDate"); 
		String			strBaseCurrency			=	dhInput.getString("strBaseCurrency");
		String			strTypeOfTrans			=	dhInput.getString("strTypeOfTrans");
		
		//Create the objects
		DataCtlr 		dataCtlr			= null;	
		ValidatorCtlrHome ValidatorCtlrHome;	
		ValidatorCtlr validatorCtlr = null;	
		
		String			strSQL						= null;	
		RowSet			rsttlTxnAmt					= null;
		RowSet			rsSelBatchDet				= null;
		
		Vector			vecFinDateParmsDataTypes	= null;
		Vector			vecFinDateParmsValues		= null;		
		
		DHash dhReturn = null;
		long lngTokenNo=0;
		double dblTxnAmt=0.00;
		long lngSrlNo=0;
		String strCurrencyCode="";
		String strOperatorid = "";
		try
		{
			//Get the instance of DataCtlr
			dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();			
			
			//Get the instance of ValidatorCtlr
			ValidatorCtlrHome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
			validatorCtlr = ValidatorCtlrHome.create();			
			
		
			java.text.SimpleDateFormat dtSimpleDateFormatStartDate = new java.text.SimpleDateFormat("dd-MMM-yyyy");
			String strSystemDate = dtSimpleDateFormatStartDate.format(dtCurrentDate);
			
			//Form the SQL
			strSQL = "Select TOKENNO, TXNAMOUNT " +
			",OPERATORID from CashTxnBatchHdr " +
			"where Bank = '" + strBank + "'" +
			" AND Branch =  '" + strBranch + "'" +
			" AND  batchno= " + lngBatchNo +
			" and txndate='"+strSystemDate+"'";
			
			vecFinDateParmsDataTypes	= new Vector();
			vecFinDateParmsValues		= new Vector();
			
			// Populate the values in datatypes lists  
			vecFinDateParmsDataTypes.add("String");
			vecFinDateParmsDataTypes.add("String");
			vecFinDateParmsDataTypes.add("long");
			vecFinDateParmsDataTypes.add("Date");
				
			vecFinDateParmsValues.add(strBank);
			vecFinDateParmsValues.add(strBranch);
			vecFinDateParmsValues.add(new Long(lngBatchNo));
			vecFinDateParmsValues.add(dtCurrentDate);
				
			
			rsttlTxnAmt = dataCtlr.getRowSet(10129,vecFinDateParmsDataTypes,vecFinDateParmsValues);
			
			int	intNumRows	= 0;
			if(!rsttlTxnAmt.next())
			{
				throw new Exception("Please Enter Valid Batch No.");						
			}
			else
			{
				intNumRows = 1;
			}
			
			rsttlTxnAmt.beforeFirst();
//-----------------------------------------------------------------------------------------
			//if no records present
			if(intNumRows == 0)
			{
				//values stay as initialised at top
			}
			else
			{			
				rsttlTxnAmt.beforeFirst();
				rsttlTxnAmt.next();
				lngTokenNo = rsttlTxnAmt.getLong("TokenNo");
				dblTxnAmt = rsttlTxnAmt.getDouble("TXNAMOUNT");				
				strOperatorid = rsttlTxnAmt.getString("OPERATORID");
				strSQL = "Select BRANCH, REMOTEBRANCH, REMOTETXNID, MODULE, SCHEME, ACCOUNTNO, TXNAMOUNT, LCYEQUIVALENT, PARTICULARS, " +
							"CURRENCYCODE, SERIALNO, EXCEPTIONCODE, TXNTYPE, TXNINDICATOR, TXNSTATUS, EXCHANGERATE, CHEQUENO, CHEQUEDATE,OPERATORID,SERIES " +
							"from CashTxnBatchLine where Bank = '" + strBank + "'" +
							" AND Branch =  '" + strBranch + "'"+
							" and batchno=" + lngBatchNo + 
							" and TXNDATE='"+strSystemDate+"'" +
							" order by SerialNo";
//-----------------------------------------------------------------------------------------
							vecFinDateParmsDataTypes	= new Vector();
							vecFinDateParmsValues		= new Vector();
							
							// Populate the values in datatypes lists  
							vecFinDateParmsDataTypes.add("String");
							vecFinDateParmsDataTypes.add("String");
							vecFinDateParmsDataTypes.add("long");
							vecFinDateParmsDataTypes.add("Date");
								
							vecFinDateParmsValues.add(strBank);
							vecFinDateParmsValues.add(strBranch);
							vecFinDateParmsValues.add(new Long(lngBatchNo));
							vecFinDateParmsValues.add(dtCurrentDate);
			
					
			rsSelBatchDet = dataCtlr.getRowSet(10130,vecFinDateParmsDataTypes,vecFinDateParmsValues);
	
					int	intNoRows	= 0;
					if(!rsSelBatchDet.next())
					{
						throw new Exception("No Such Batch Exists!");						
					}
					else
					{
						intNoRows = 1;
					}
					rsSelBatchDet.beforeFirst();
					
					// Check Cash Modification Batch whether Successful or Not.
					validatorCtlr.valCashPayModStatus(rsSelBatchDet, strTypeOfTrans);
					rsSelBatchDet.beforeFirst();

					// Only base currency lines are allowed unless it is a cash remittance.
					while(rsSelBatchDet.next())
					{
						strCurrencyCode = rsSelBatchDet.getString("CurrencyCode");						
						if(! ( strCurrencyCode.equalsIgnoreCase(strBaseCurrency) ) && !strTypeOfTrans.equalsIgnoreCase("cashremittance"))
						{
							if(strTypeOfTrans.equalsIgnoreCase("dep"))
									throw new Exception("Please Use MultiCurrency Cash Deposit Modification");
							else
									throw new Exception("Please Use MultiCurrency Cash Payment Modification");
						}

 				 	lngSrlNo  = rsSelBatchDet.getLong("SERIALNO");												
				  	}
				 	rsSelBatchDet.beforeFirst();
			} 
			dhReturn =new DHash();	
			dhReturn.putLong("lngTokenNo", lngTokenNo);
			dhReturn.putDouble("dblTxnAmt", dblTxnAmt);
			dhReturn.putString("strCurrencyCode", strCurrencyCode);
			dhReturn.putString("strOperatorid",strOperatorid);
			dhReturn.put("rsSelBatchDet", rsSelBatchDet);
			dhReturn.putLong("lngSrlNo", lngSrlNo);
			return  dhReturn;
   	}//try closed
   	catch(Exception e)
   	{
    	throw e;
   	}//end of catch(Exception e)
  
	finally
	{
	  dataCtlr = null;	
	  strBank = null;	
	  strBranch = null;
	  dtCurrentDate = null;	
	  lngBatchNo = 0;
	  strSQL = null;	
	  strBaseCurrency =null;
	  strTypeOfTrans =null;
	  dhReturn = null;
	  rsttlTxnAmt = null;
	  rsSelBatchDet = null;
	  strCurrencyCode =null;
	  strOperatorid=null;
	  lngSrlNo=0;	
	}
	}	
	
	/**
	 * Get the memo details of a particular account
	 * @param lngAccountIsn long
	 * @return Hashtable, or null when the account has no memo
	 * @throws Exception
	 */
	public Hashtable getMemoInfo(long lngAccountIsn)throws Exception
	{		
		Hashtable htMemoData = null;
		String strModule = "";
		String strScheme = "";
		String strAccountNo = "";
		String strMemo = "";
		RowSet rsResult = null;
		String strQuery = null;
		DataCtlr dataCtlr = null;
		ValidatorCtlr validatorCtlr = null;
//------------------------------------------------------------
		//Get the instances of required EJBs
		dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
		
		try
		{
//------------------------------------------------------------
		strQuery = "select module, scheme, accountno, memo from accountmemo where accountisn="+lngAccountIsn+"";						
								
		rsResult = dataCtlr.getRowSet(strQuery);
		try
		{
			validatorCtlr.valCheckRowSet(rsResult);			
		}
		catch(Exception exception)
		{
			return htMemoData;
		}
		

		rsResult.next();
		strModule = rsResult.getString(1);
		strScheme = rsResult.getString(2);
		strAccountNo = rsResult.getString(3);
		strMemo = rsResult.getString(4);
		
		//Fill in Hastable
		htMemoData = new Hashtable();
		htMemoData.put("strModule", strModule);
		htMemoData.put("strScheme", strScheme);
		htMemoData.put("strAccountNo", strAccountNo);
		htMemoData.put("strMemo", strMemo);
			
	}//try closed
	catch(Exception exception)
	{
		String strErrMsg = exception.getMessage();
		throw new Exception(strErrMsg);
	}//catch closed
	finally
	{
		//Release the memory occupied by the variables
		dataCtlr			= null;
		validatorCtlr		= null;		
		strModule			= null;
		strScheme			= null;
		strAccountNo		= null;
		strMemo				= null;
		rsResult			= null;
		strQuery			= null;			
	}//finally closed	
//------------------------------------------------------------
		//return the Hastable
		return htMemoData;
	}
	
	public DHash addMultiCashModifyTxns(DHash dhTxnDetails,DHash dhTxnRecord, DHash dhCheckInfo,DHash dhGenData )throws Exception
	{
		
/* For logging purpose*/		logStartTime("Old cash deposi modify");
//------------------------------------------------------------------------------------------------------------	
		// Initialize variables
		long			lngBatchNo					 =	0;
		MainCtlr			mainCtlr			     =	null;
		MainCtlrHome		mainCtlrHome		     =	null;

		try
		{
			//Get the instance of MainCtlr
			mainCtlrHome = (MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
			mainCtlr = mainCtlrHome.create();

			//Get the Input Data from different objects
			lngBatchNo = dhGenData.getLong("lngBatchNo");
			long			lngTokenNo					 =	0;
			String			strDenomReq					 =	dhGenData.getString("strDenomReq");
			String			strBank						 =	dhGenData.getString("strBank");
			String			strBranch					 =	dhGenData.getString("strBranch");
			java.sql.Date			dtCurrentDate				 =	(java.sql.Date)dhGenData.get("dtCurrentDay"); 
			String			strUserID					 =	dhGenData.getString("strUserID");
			lngBatchNo					 =	dhGenData.getLong("lngBatchNo");
			String			strCurrencyCode				 =	dhGenData.getString("strCurrencyCode");
			String			strRefund					 =	dhGenData.getString("strRefund");
			Hashtable		htblDenomCodes				 = 	(Hashtable)dhCheckInfo.get("htblDenomCodesDen");
			String strAction = "";
			dhGenData.put("strAction",strAction);
			
			ArrayList	alstGLRec = null;

			System.out.println(" htblDenomCodesDen in cashctlr >>>>>>>>>>>>>>>>>>>>"+htblDenomCodes);
				
//-----------------------------------------------------------------------------------------------------------------------------
			
			for(int i=0;i<dhTxnRecord.size();i++)
			{
				String strRefNo = "dhDep" + i;
   				DHash dhTxnRec =(DHash)dhTxnDetails.get(strRefNo);
	   			DHash dhDenoms =(DHash)dhTxnRecord.get(strRefNo);
	   			alstGLRec = (ArrayList)dhTxnRecord.remove("alstGLParams"+i);
				   if(alstGLRec==null)
				   {
					   System.out.println("alstGLParams is null");
					   alstGLRec = new ArrayList();
				   }
				long lngRefNo = dhDenoms.getLong("lngSrlNo");
				
			//---------------------------------------------------------------------------------------------------------
			
				dhGenData.putString("strDenomReq","N");
				modifiyCashDepTrans(dhTxnRec,dhDenoms,dhGenData,dhCheckInfo);


			//---------------------------------------------------------------------------------------------------------
				DHash dhGLRec = new DHash();
				 
				dhGLRec.putString("TxnType","C");			
				dhGLRec.putLong("BatchNo",lngBatchNo);
				dhGLRec.putLong("IwTxnNo",lngRefNo);
				dhGLRec.putString("Status","E");	
				dhGLRec.putString("action","M");			
				dhGLRec.putString("Bank",strBank);
				dhGLRec.putString("Branch",strBranch);
				
				mainCtlr.insertGLRec(alstGLRec,dhGLRec);
			}//for closed
		}//try closed
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}//catch closed
/* For logging purpose*/		logEndTime("Old cash deposi modify");
//------------------------------------------------------------------------------------------------------------			
		return null;
	}//addMultiCashModifyTxns method closed
	
	public DHash addMultiCashDepositTxns(DHash dhTxnDetails,DHash dhTxnRecord, DHash dhCheckInfo,DHash dhGenData )throws Exception
	{
/* For logging purpose*/	logStartTime("addMultiCashDepositTxns");

//------------------------------------------------------------
//		Object initialization
			
			long			lngBatchNo			= 0; 
			long			lngTransferBatchNo			 =	0;
			String			strRemoteTxnID		= "";  
			Hashtable		htblDenomCodes		= null;  
			
			String			strSeq				= "";   
			String			strAddtnToBatch		= "N";   
			String			strTxnNature		= "CS";  
			String			strParticulars		= "BY IBR CASH DEPOSIT";   
			String			strStatus			= "E";  
			String			strOfficerID		= "";   
			String			strAction			= "";  
			String			strMainInUpdt		= "I";  
			long			lngSrlNo			= 0; 
			long			lngXfrSrNo			= 0; 
			double			dblTtlDrAmt			= 0; 
			double			dblTtlCrAmt			= 0; 
			String			strProductType		= ""; 
			CalculateCtlr			calculateCtlr		=	null;
			CalculateCtlrHome		calculateCtlrHome	=	null;
			MainCtlr			mainCtlr		=	null;
			MainCtlrHome		mainCtlrHome	=	null;
			DHash dhReturn;

			//Get the instance of CalculateCtlr
			calculateCtlrHome = (CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr");
			calculateCtlr = calculateCtlrHome.create();
			//Get the instance of MainCtlr
			mainCtlrHome = (MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
			mainCtlr = mainCtlrHome.create();
			
//------------------------------------------------------------	
		try
		{
//------------------------------------------------------------	
		//Get the instances of EJBs
			DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
//------------------------------------------------------------						

			boolean blnLastVoucherEntry = dhCheckInfo.getBoolean("blnIfLastEntry");

// Tells whether the call comes from the Cash Deposit Modify screen or the Teller screen
			String strCashmodfctn = "N";
			try
			{
			   strCashmodfctn = dhCheckInfo.getString("strCashmodfctn");
			}
			catch(Exception exp)
			{
			// Keep the default when the flag is absent
			}
			
//------------------------------------------------------------
			 int intDhDep = dhTxnDetails.size();			
			String strMultiBranch = dhGenData.getString("strMultiBranch");
			String strBank = dhGenData.getString("strBank");
			String strBranch = dhGenData.getString("strBranch");
			
			String strOtherBranch = dhGenData.getString("strOtherBranch");
			java.sql.Date dtCurrentDay = (java.sql.Date)dhGenData.get("dtCurrentDay");
			String strUserId = dhGenData.getString("strUserID");
			lngBatchNo	=	dhGenData.getLong("lngBatchNo");
			lngTransferBatchNo = dhGenData.getLong("lngTransferBatchNo");
	
			String strDenomReq	=dhGenData.getString("strDenomReq");
			String strCurrencyCode	=dhGenData.getString("strCurrencyCode");
			String strCshMdlimplmntd	=dhGenData.getString("strCshMdlimplmntd");
			double dblTotalTxAmt	=dhGenData.getDouble("dblTransAmt");
	
			if(dhGenData.getString("strAddtnToBatch") == null)
			{
				
			}	
			else
			{
				strAddtnToBatch = dhGenData.getString("strAddtnToBatch");
			}	
		// Main Batch Updation
		
			if(lngBatchNo > 0)
			{
				strAction = "";
				dhGenData.put("strAction",strAction);
				if(strDenomReq.equalsIgnoreCase("y") && strCashmodfctn.equals("Y"))
				{
					// Used in Cash Deposit Modify Screen
					htblDenomCodes = reverseUserDenoms(dhGenData,lngBatchNo,strAction);
				}	
				
			}//if(lngBatchNo > 0) closed
			
			if(strMultiBranch.equalsIgnoreCase("Y"))
			{
				strSeq = "O";
				long lngRemoteTxnId = calculateCtlr.getNextNo(strSeq,strBank,strOtherBranch);
				strRemoteTxnID = strOtherBranch + lngRemoteTxnId;
			}
			
		// Inter branch data for the remote cash log
			DHash dhRemoteData = new DHash();
			dhRemoteData.putString("strBank",strBank);
			dhRemoteData.putString("strBranch",strBranch);
			dhRemoteData.putString("strRemoteBranch",strOtherBranch);
			dhRemoteData.putString("strRemoteTxnId",strRemoteTxnID);
			dhRemoteData.putString("strTxnnature",strTxnNature);
			dhRemoteData.putString("strParticulars",strParticulars);
			dhRemoteData.putString("strStatus",strStatus);
			dhRemoteData.putString("strOfficerID",strOfficerID);
			dhRemoteData.put("dtCurrentDate",dtCurrentDay);
			dhRemoteData.putString("strUserID",strUserId);
//------------------------------------------------------------		
			int intCnt = 0;
		for(int i=0; i<dhTxnDetails.size();i++)
			{
				DHash dhTxnRec	=	null;
				DHash dhReturn1	=	null;
				List alstReturn = null;
				try
				{
					
				
				dhTxnRec = (DHash)dhTxnDetails.get("dhDep" + i);
				ArrayList alstGLRec = (ArrayList)dhTxnDetails.remove("alstGLParams"+i);
				long temp_lngSerialNo=dhTxnRec.getLong("lngCashBtchSrlNumber");
				if(temp_lngSerialNo>0)			
					lngSrlNo =  temp_lngSerialNo;		
				
				intCnt = i; // Index of the entry being processed
				
				dhTxnRec.putInt("intCnt",intCnt);	// Inserting count in Dhash
				
				dhTxnRec.putString("strRemoteTxnId",strRemoteTxnID);
				dhTxnRec.putString("strInUpdt",strMainInUpdt);
				dhTxnRec.putLong("lngSrlNo",lngSrlNo);
				dhTxnRec.putLong("lngXfrSrNo",lngXfrSrNo);
				dhTxnRec.putDouble("dblTtlDrAmt",dblTtlDrAmt);
				dhTxnRec.putDouble("dblTtlCrAmt",dblTtlCrAmt);
				if(!blnLastVoucherEntry)
				{
					dhTxnRec.putString("strDenomReq","N");

				}	
			
			if(intDhDep == 1)
			{				
				if(strAddtnToBatch.equalsIgnoreCase("Y"))
				{
					dhTxnRec.putString("strDenomReq", "N");
				}
				if(strCshMdlimplmntd.equalsIgnoreCase("N"))
				{
					dhTxnRec.putString("strDenomReq", "N");
				}
				dhReturn1 = addCashDepositNewTransNew(dhTxnRec,dhTxnRecord,dhCheckInfo,lngBatchNo,lngTransferBatchNo);	
			}
			else
			{
				dhTxnRec.putString("strDenomReq", "N");	
				if(dhTxnRecord.containsKey("strShadowFlag"))
	   			{
	   				dhTxnRecord.putString("strShadowFlag", dhTxnRecord.getString("strShadowFlag"));					
	   			}
				dhReturn1 = addCashDepositNewTransNew(dhTxnRec,dhTxnRecord,dhCheckInfo,lngBatchNo,lngTransferBatchNo);	
			}
			strProductType = dhTxnRec.getString("strProductType");
			lngBatchNo = dhReturn1.getLong("lngBatchNo");
			lngTransferBatchNo = dhReturn1.getLong("lngTransferBatchNo");
			alstReturn = (List)dhReturn1.get("alstReturn");
			 strMainInUpdt  = (String)alstReturn.get(0);
			 String strRemoteInUpdt = (String)alstReturn.get(1);
			 long lngIvTxnNo = (Long)alstReturn.get(2);
				if(strProductType.equalsIgnoreCase("OT"))
				{	
					
					DHash dhGLRec = new DHash();

					dhGLRec.putString("TxnType","C");
					dhGLRec.putLong("BatchNo",lngBatchNo);
					dhGLRec.putLong("IwTxnNo",lngIvTxnNo);
					dhGLRec.putString("Status","E");	
					dhGLRec.putString("action","I");
					dhGLRec.putString("Bank",strBank);
					dhGLRec.putString("Branch",strBranch);

					mainCtlr.insertGLRec(alstGLRec,dhGLRec);
				}
				
				
				
				lngSrlNo =  (Long)alstReturn.get(2) + 1 ;
				lngXfrSrNo =  (Long)alstReturn.get(3) + 1 ;
				dblTtlDrAmt +=  (Double)alstReturn.get(4) ;
				dblTtlCrAmt +=  (Double)alstReturn.get(5) ;
				
				
				dhRemoteData.putLong("lngBatchNo",lngBatchNo);	
				String flag="n";
				System.out.println("44444444444444444444444");
				logRemoteCashTxn(strMultiBranch,dhRemoteData,intCnt,flag);
			
			}//end of try
			catch(Exception e)
			{
				throw new Exception(e.getMessage());
			}
			
				
			} // for closed 
			
			// Update User Denominations
			
			if(blnLastVoucherEntry)
			{
// Reverses the teller denominations on every deposit modification

				if(strAddtnToBatch.equalsIgnoreCase("Y"))	
				{
					if(strDenomReq.equalsIgnoreCase("y") && strCshMdlimplmntd.equalsIgnoreCase("y"))
					{
						updateUserDenomDep(dhGenData,dhTxnRecord,lngBatchNo); // Used in Cash Deposit Modify Screen
					}
				}
				else if(intDhDep > 1)
				{
					if(strDenomReq.equalsIgnoreCase("y") && strCshMdlimplmntd.equalsIgnoreCase("y"))
					{
						updateUserDenomDep(dhGenData,dhTxnRecord,lngBatchNo); // Used in Cash Deposit Modify Screen
					}
				}
				
				System.out.println("hekdin dblTotalTxnAmt : "+ dblTotalTxAmt);
				updateUserTotalDenom(strUserId,strCurrencyCode,dblTotalTxAmt,"cashDeposit");
			}	

			dhReturn = new DHash();
			dhReturn.putLong("lngBatchNo",lngBatchNo);
			dhReturn.putLong("lngTransferBatchNo",lngTransferBatchNo);
			try
			{
				if(strProductType.equalsIgnoreCase("TD"))
				{
					mainCtlr.updateTDPayment(strBank,strBranch,lngBatchNo,lngSrlNo - 1,"CASH");
				}
			}
			catch(Exception e)
			{
				throw new Exception("Failed To Update Record In TDPAYMENTDETAILS");
			}
 				
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			//Release the memory
			dhTxnRecord = null;
			dhCheckInfo = null;
			dhGenData = null;
			htblDenomCodes = null;
			strRemoteTxnID = null;
			strSeq = null;
			strAddtnToBatch = null;
			strTxnNature = null;
			strParticulars = null;
			strStatus = null;
			strOfficerID = null;
			strAction = null;
			strMainInUpdt = null;
			calculateCtlr = null;
			calculateCtlrHome = null;
		
			mainCtlr = null;
			mainCtlrHome = null;

			lngBatchNo = 0;
			strRemoteTxnID = "";
		}
/* For logging purpose*/	logEndTime("addMultiCashDepositTxns");
//------------------------------------------------------------
		return dhReturn;
	}//addMultiCashDepositTxns method closed
	
	
}//CashCtlrEJB closed
