package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.ejb.common.AmountException;
import dm.ejb.common.AmtValCtlr;
import dm.ejb.common.AmtValCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.common.Warning;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.sql.RowSet;

public class CashCtlrEJB extends DMBean
{
	private final String debitIndicator = "D";
	public static Class homeClass;

	public ArrayList checkAmountValidation(String bank,String branch,String module,String scheme,String accountNo,long terminalNo,double amount,String txnType,double maxCashAllowed,String userCode)throws Exception
	{
		RowSet rsBankParams               = null;    
		RowSet rsBranchVal                = null;    
		RowSet rsModuleTypes              = null;    
		RowSet rsSchemeDefs               = null;    
		RowSet rsAcctMaster               = null;
		RowSet rsAccountMinorDetail       = null;    
		RowSet rsUserMaster               = null;    
		String msgCode                    = "";
		String msg                        = "";
		ArrayList al                      = new ArrayList();
		Hashtable ht                      = new Hashtable();
		Hashtable htCode                  = new Hashtable();
		ValidatorCtlr valCtlr             = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
		DataCtlr dataCtlr                 = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		AmtValCtlr amtValCtlr             = ((AmtValCtlrHome)EJBHomeCache.getHome("AmtValCtlr")).create();
		// one serial number is shared by the warning and exception keys
		int infoSrNo                      = 1;
		int exceptnsCnt                   = 0;
		boolean isMinor                   = false;
		String currency                   = "";

		try
		{
			rsBankParams=dataCtlr.getRowSet("SELECT * From BankParameters WHERE Bank ='"+String.valueOf(bank).replace("'","''")+"'");
			try
			{
				valCtlr.valCheckRowSet(rsBankParams);
			}
			catch (Exception e2)
			{
				throw  new EJBException("in checkAmountValidation, records not found in bankparameters!\n"+e2.getMessage());
			}
	
			rsBranchVal=dataCtlr.getRowSet("SELECT * FROM BranchParameters WHERE Bank='"+String.valueOf(bank).replace("'","''")+"' and Branch='"+String.valueOf(branch).replace("'","''")+"'");
			try
			{
				valCtlr.valCheckRowSet(rsBranchVal);
			}
			catch (Exception e2)
			{
				throw  new EJBException("in checkAmountValidation, records not found in branchparameters!\n"+e2.getMessage());
			}
	
			rsModuleTypes=dataCtlr.getRowSet("SELECT * FROM ModuleTypes WHERE Bank='"+String.valueOf(bank).replace("'","''")+"' and Module='"+String.valueOf(module).replace("'","''")+"'");
			try
			{
				valCtlr.valCheckRowSet(rsModuleTypes);
			}
			catch (Exception e2)
			{
				throw  new EJBException("in checkAmountValidation, records not found in moduleTypes!\n"+e2.getMessage());
			}
	
			rsSchemeDefs=dataCtlr.getRowSet("SELECT * FROM SchemeDefinitions WHERE Bank='"+String.valueOf(bank).replace("'","''")+"' and Branch='"+String.valueOf(branch).replace("'","''")+"' and Module='"+String.valueOf(module).replace("'","''")+"' and Scheme='"+String.valueOf(scheme).replace("'","''")+"'");
			try
			{
				valCtlr.valCheckRowSet(rsSchemeDefs);
			}
			catch (Exception e2)
			{
				throw  new EJBException("in checkAmountValidation, records not found in schemedefinitions!\n"+e2.getMessage());
			}
	
			rsAcctMaster=dataCtlr.getRowSet("SELECT * FROM AccountMaster WHERE Bank='"+String.valueOf(bank).replace("'","''")+"' and Branch='"+String.valueOf(branch).replace("'","''")+"' and Module='"+String.valueOf(module).replace("'","''")+"' and Scheme='"+String.valueOf(scheme).replace("'","''")+"' and AccountNo='"+String.valueOf(accountNo).replace("'","''")+"'");
			try
			{
				valCtlr.valCheckRowSet(rsAcctMaster);
			}
			catch (Exception e2)
			{
				throw new EJBException("in checkAmountValidation, records not found in AccountMaster!\n"+e2.getMessage());
			}

			rsUserMaster=dataCtlr.getRowSet("SELECT * FROM UserMaster WHERE UserCode='"+String.valueOf(userCode).replace("'","''")+"'");
			try
			{
				valCtlr.valCheckRowSet(rsUserMaster);
			}
			catch (Exception e2)
			{
				throw new EJBException("in checkAmountValidation, records not found in UserMaster!\n"+e2.getMessage());
			}
   
			/****  Get Currency  ****/
			try
			{
				currency = amtValCtlr.getCurrency(rsAcctMaster, rsBranchVal) ;
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw  new EJBException(e.getMessage());
			}

			rsAcctMaster.beforeFirst();
			/**** Check Freeze Amount Begin ****/
			try
			{
				amtValCtlr.chkFreezeAmount(rsAcctMaster,amount,currency,txnType);
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check Freeze Amount End ****/

			rsAcctMaster.beforeFirst();
			/**** Check Shadow Warning Begin ****/
			try
			{
				amtValCtlr.chkShadowWarning(rsAcctMaster,txnType);
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check Shadow Warning End ****/

			rsAcctMaster.beforeFirst();
			rsModuleTypes.beforeFirst();
			/**** Check Clear Balance in Loan Account Begin ****/
			try
			{
				amtValCtlr.chkClearBalanceLoan(rsAcctMaster,rsModuleTypes,amount,txnType,currency);
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check Clear Balance in Loan Account End ****/

			try
			{
				rsAcctMaster.beforeFirst();
				amtValCtlr.chkInsufficientBal(rsAcctMaster,amount,txnType,currency);
			}
			catch(AmountException ae)
			{
				msg     = ae.strMessage;
				msgCode = ae.strExceptionCodes;
				ht.put("Exception"+infoSrNo,msg);
				htCode.put("ExceptionCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Warning w)
			{
				msg = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check Insufficient Balance End ****/

			try
			{
				rsAcctMaster.beforeFirst();
				amtValCtlr.chkInsufficientBalEarMarked(rsAcctMaster,amount,txnType,currency);
			}
			catch(AmountException ae)
			{
				msg     = ae.strMessage;	
				msgCode = ae.strExceptionCodes;
				ht.put("Exception"+infoSrNo,msg);
				htCode.put("ExceptionCode"+infoSrNo,msgCode);
				exceptnsCnt++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check Insufficient Balance in ear marked a/c end ****/

			try
			{
				rsAcctMaster.beforeFirst();
				amtValCtlr.chkClearBalance(rsAcctMaster,amount,txnType,currency);
			}
			catch(AmountException ae)
			{
				msg = ae.strMessage;
				msgCode = ae.strExceptionCodes;
				ht.put("Exception"+infoSrNo,msg);
				htCode.put("ExceptionCode"+infoSrNo,msgCode);
				exceptnsCnt++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check Clear Balance End ****/

			try
			{
				rsAcctMaster.beforeFirst();
				amtValCtlr.chkDrawingPower(rsAcctMaster,amount,txnType,currency);
			}
			catch(AmountException ae)
			{
				msg = ae.strMessage;
				msgCode = ae.strExceptionCodes;
				ht.put("Exception"+infoSrNo,msg);
				htCode.put("ExceptionCode"+infoSrNo,msgCode);
				exceptnsCnt++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check Drawing Power End ****/

			try
			{
				rsAcctMaster.beforeFirst();
				amtValCtlr.chkDrawingPowerAdhoc(rsAcctMaster,amount,txnType,currency);
			}
			catch(AmountException ae)
			{
				msg = ae.strMessage;
				msgCode = ae.strExceptionCodes;
				ht.put("Exception"+infoSrNo,msg);
				htCode.put("ExceptionCode"+infoSrNo,msgCode);
				exceptnsCnt++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check Drawing Power Adhoc End ****/

			/**** Begin Branch Maximum Cash Payable Limit ****/
			rsBranchVal.beforeFirst();
			try
			{
				amtValCtlr.chkMaxCashPayable(rsBranchVal,maxCashAllowed,txnType,currency);
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** End Branch Maximum Cash Payable Limit ****/

			rsBranchVal.beforeFirst();
			rsAcctMaster.beforeFirst();
			rsSchemeDefs.beforeFirst();
			/**** Check TOD Allowed Begin ****/
			try
			{
				amtValCtlr.chkTODAllowed(rsBranchVal,rsAcctMaster,rsSchemeDefs,amount,txnType,currency);
			}
			catch(Warning w)
			{
				msg = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check TOD Allowed End ***/
 
			rsAcctMaster.beforeFirst();
			rsModuleTypes.beforeFirst();
			/**** Check Term Loan Closing Begin ****/
			try
			{
				 amtValCtlr.chkTLClose(rsAcctMaster,rsModuleTypes,txnType,amount,currency);
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check Term Loan Closing End */

			rsAcctMaster.beforeFirst();
			rsBankParams.beforeFirst();
			rsBranchVal.beforeFirst();
			rsSchemeDefs.beforeFirst();
			/**** Max Credit And Debit Limit On New Accounts Begin ****/
			try
			{
				amtValCtlr.chkNewAccountCreditDebit(rsAcctMaster,rsBankParams,rsBranchVal,rsSchemeDefs,amount,txnType);
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			//End  Max Credit And Debit Limit On New Accounts 
	
			rsAcctMaster.beforeFirst();

			try
			{
				rsAccountMinorDetail=amtValCtlr.getAccountMinorDetail(rsAcctMaster);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsAccountMinorDetail.beforeFirst();
			try
			{
				isMinor=amtValCtlr.chkAccMinor(rsAccountMinorDetail);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			if(isMinor)
			{

				rsAcctMaster.beforeFirst();
				rsBankParams.beforeFirst();
				try
				{
					amtValCtlr.chkMinorMaxCreditDebit(isMinor,rsAcctMaster,rsBankParams,maxCashAllowed,txnType);
				}
				catch(Warning w)
				{
					msg     = w.strMessage;
					msgCode = "";
					ht.put("Warning"+infoSrNo,msg);
					htCode.put("WarningCode"+infoSrNo,msgCode);
					infoSrNo++;
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
			}
			rsAcctMaster.beforeFirst();
			rsModuleTypes.beforeFirst();
			rsSchemeDefs.beforeFirst();
			/**** Check transaction amount begin ****/
			try
			{
				amtValCtlr.chkTransAmount(rsModuleTypes,rsAcctMaster,rsSchemeDefs,amount,txnType,currency);
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check transaction amount end */ 

			rsAcctMaster.beforeFirst();
			rsSchemeDefs.beforeFirst();
			rsModuleTypes.beforeFirst();

			// Check minimum balance for cheque book
			try
			{
				amtValCtlr.chkMinBalanceChequebook(rsAcctMaster,rsSchemeDefs,rsModuleTypes,amount,txnType,currency);
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}


			rsAcctMaster.beforeFirst();
			rsSchemeDefs.beforeFirst();
			rsBranchVal.beforeFirst();
			rsUserMaster.beforeFirst();

			try
			{
				amtValCtlr.chkUserCashOnhand(rsAcctMaster,rsSchemeDefs,rsBranchVal,rsUserMaster,amount,currency,txnType);
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			al.add(0,ht);
			al.add(1,htCode);
			al.add(2,new Integer(exceptnsCnt));
		}
		catch(SQLException sqle)
		{
			throw new SQLException(sqle.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			rsBankParams   = null;
			rsBranchVal    = null;
			rsModuleTypes  = null;
			rsSchemeDefs   = null;    
			rsAcctMaster   = null;
		}
		return al;
	}

	private boolean updateBatchLines(DHash dHash, long cashTxnBatchNo,long chequeBatchNo) throws Exception
	{
		boolean returnFlag = true;
		int intrecordNo    =0;

		try {

			String bank  =  dHash.getString("strBank");
			String branch = dHash.getString("strBranch");
			String exc    = dHash.getString("strException");

			if(!exc.trim().equals("") || exc!=null)
			{
	
				if(chequeBatchNo>0)
				{
					intrecordNo    = 330;
					Vector strVector2 = new Vector();
					Vector strVector  = new Vector();
	
					strVector.addElement(exc);
					strVector.addElement(String.valueOf(chequeBatchNo));
					strVector.addElement(bank);
					strVector.addElement(branch);
	
					strVector2.addElement("String");
					strVector2.addElement("long");
					strVector2.addElement("String");
					strVector2.addElement("String");
	
					try
					{
						if(!this.updateDataRecord(intrecordNo,strVector,strVector2)) throw new EJBException("TransferDetail not updated for BatchNo : "+chequeBatchNo);
					}
					catch(Exception e)
					{
						throw new EJBException(e.getMessage());
					}
						
				}
		
				if(cashTxnBatchNo>0)
				{
					intrecordNo  = 331;
					Vector strVector2 = new Vector();
					Vector strVector  = new Vector();
					long serialNo     = dHash.getLong("intSrNo");
	
					strVector.addElement(exc);
					strVector.addElement(String.valueOf(cashTxnBatchNo));
					strVector.addElement(bank);
					strVector.addElement(branch);
					strVector.addElement(String.valueOf(serialNo));
	
					strVector2.addElement("String");
					strVector2.addElement("long");
					strVector2.addElement("String");
					strVector2.addElement("String");
					strVector2.addElement("long");
	
	
					try
					{
						if(!this.updateDataRecord(intrecordNo,strVector,strVector2)) throw new EJBException("Cashtxnbatchline not updated for BatchNo : "+cashTxnBatchNo);
					}
					catch(Exception e)
					{
						throw new EJBException(e.getMessage());
					}
		
				}
					
			}
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		return returnFlag;
	}

	private boolean updateDataRecord(int intRecordNo,Vector vObjects,Vector vClasses) throws Exception {

		boolean returnFlag = true;
		int updateFlag     = 0 ;
		DataCtlr dataCtlr     = null;
		DataCtlrHome dataCtlrHome = null;

		dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

		try
		{
			updateFlag = dataCtlr.updateRecord(intRecordNo,vClasses,vObjects);

			if(updateFlag==0)
			{
				returnFlag = false;
			}
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			dataCtlr = null;
			dataCtlrHome = null;
		}
		return returnFlag;
	}
    
	private void setPanNo(String panNo,String panDetail,String customerId) throws Exception{

		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

		int updFlag = 0;
		int recNo   = 9136;
		Vector v    = new Vector();
		Vector vClass = new Vector();

		vClass.add("String");
		vClass.add("String");
		vClass.add("String");

		v.add(panNo);
		v.add(panDetail);
		v.add(customerId);

		updFlag=dataCtlr.updateRecord(recNo,vClass,v);

		if(updFlag==0)
		{
			throw new EJBException("Could not set PanNo for Customer '"+customerId+"'. ");
		}
				
		dataCtlr = null;
	}

	public boolean addNewCashTxnDenom(String userCode,String bankCode,String branchCode,Date txnDate,long batchNo,String txnMode,Hashtable denomCode,Hashtable denomNo,String denomDetails) throws Exception{
		
	       boolean returnFlag               = false;
	       DataCtlr dataCtlr                = null;
	       SimpleDateFormat dtFormat        = new SimpleDateFormat("dd-MMM-yyyy");
	       String strTxnDate                = dtFormat.format(txnDate);
	       int recNo                        = 0;
		
	       dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	       
	       if(denomCode !=null)
	       {
		       
			for(int i=1;i<=denomCode.size();i++)
			{
				if(((Integer)denomNo.get("DenomNo"+i)).intValue()> 0)
				{
					try
					{
								
						recNo             = 10161;
						Vector strVector2 = new Vector();
						Vector strVector  = new Vector();
			
			
						strVector.add(bankCode);
						strVector.add(branchCode);
						strVector.add(new Long(batchNo));
						strVector.add(txnDate);
						strVector.add(txnMode);
						strVector.add(denomCode.get("DenomCode"+i));
						strVector.add(denomNo.get("DenomNo"+i));
						strVector.add(denomDetails);
						strVector.add(userCode);
				
						strVector2.add("String");
						strVector2.add("String");
						strVector2.add("long");
						strVector2.add("Date");
						strVector2.add("String");
						strVector2.add("String");
						strVector2.add("Integer");
						strVector2.add("String");
						strVector2.add("String");
				
						//add record
						dataCtlr.addNewRecord(recNo,strVector2,strVector);
					}
					catch(Exception ex)
					{
						throw new Exception(ex.getMessage());
					}
				}
			}
	       }
		
		dataCtlr  = null;
		
		return returnFlag;
	}

}
