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
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.sql.RowSet;

/**
 * Runs the amount checks for a single cash transaction on one account and collects their warnings
 * and exceptions instead of stopping at the first.
 */
public class CashCtlrEJB extends DMBean 
{

    /**
     * Returns a list of three items: the messages table, the codes table, and the number of
     * findings. A missing parameter or account row aborts with an EJBException. A Warning or
     * AmountException from a check is recorded and the remaining checks still run.
     */
    public ArrayList checkAmountValidation(String strBank,String strBranch,String strModule,String strScheme,String strAccount, long intVoucherNo,double dblTransAmt,String strTransType,double dblCashInHandAmt) throws Exception
    {
    	//Declarations
	    RowSet rsBankParams = null;
	    RowSet rsBranchParams = null;
	    RowSet rsModuleType = null;
	    RowSet rsSchemeType = null;
	    RowSet rsAccountMaster = null;
	    RowSet rsAccountMinor = null;
	    RowSet rsVoucher = null;
	    RowSet rsStatEntry = null;
	    String strQry = "";
	    ArrayList al = new ArrayList();
	    Hashtable hashWarning = new Hashtable();
	    Hashtable hashWarningCode = new Hashtable();
	    ValidatorCtlr objVal = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();    
	    DataCtlr objData = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create(); 
	    AmtValCtlr objAmtVal = ((AmtValCtlrHome)EJBHomeCache.getHome("AmtValCtlr")).create();
	    int intCount = 1;
	    String strCurr = "";
	    String strChqNo = "";
	    int intIsCashVch = 0; 
	    int blFrzAmt = 0; 
	    int blFrzAccAmt = 0; 
	    int blSuspendAmt = 0; 
	    int blClearBal = 0; 
	    int blDrawPwrStat= 0; 
	    int intTxafValue=0; 
	    int blMaxCashPayable = 0; 
	    int blTODAllowed = 0; 
	    int blTLClose = 0;
	    int blLedFDAccCrDbCheck = 0;
	    
    	try
    	{
    	    /*
    	     * 1)Getting Bank Parameter Records. 
    	     * */
	        strQry = "SELECT * From BankParameters WHERE Bank ='" + escapeSql(strBank) + "'";
			rsBankParams = objData.getRowSet(strQry);
			try
			{
				// A failure here means the lookup is treated as empty, so the whole validation
				// stops before any check runs.
				objVal.valCheckRowSet(rsBankParams);
			}
			catch (Exception ex)
			{
				throw new EJBException("in checkAmountValidation, records not found in bankparameters!\n"+ex.getMessage());
			}
			
    	   /*
    	    * 2)Getting the Branch Paramter Records.
    	    * */
			strQry = "SELECT * FROM BranchParameters WHERE Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"'";
			rsBranchParams = objData.getRowSet(strQry);
			try
			{
				objVal.valCheckRowSet(rsBranchParams);
			}
			catch (Exception ex)
			{
				throw new EJBException("in checkAmountValidation, records not found in branchparameters!\n"+ex.getMessage());
			}
			
			/*
    	    * 3)Getting the Module Types Records
    	    * */
			strQry = "SELECT * FROM ModuleTypes WHERE Bank='"+escapeSql(strBank)+"' and Module='"+escapeSql(strModule)+"'";
			rsModuleType = objData.getRowSet(strQry);
			try
			{
				objVal.valCheckRowSet(rsModuleType);
			}
			catch (Exception ex)
			{
				throw new EJBException("in checkAmountValidation, records not found in moduleTypes!\n"+ex.getMessage());
			}
			
			/*
    	    * 4)Getting the Scheme Definition Records
    	    * */
			strQry = "SELECT * FROM SchemeDefinitions WHERE Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"' and Module='"+escapeSql(strModule)+"' and Scheme='"+escapeSql(strScheme)+"'";
			rsSchemeType = objData.getRowSet(strQry);
			try
			{
				objVal.valCheckRowSet(rsSchemeType);
			}
			catch (Exception ex)
			{
				throw new EJBException("in checkAmountValidation, records not found in schemedefinitions!\n"+ex.getMessage());
			}
			
			/*
    	    * 5)Getting the account Master Records
    	    * */
			strQry = "SELECT * FROM AccountMaster WHERE Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"' and Module='"+escapeSql(strModule)+"' and Scheme='"+escapeSql(strScheme)+"' and AccountNo='"+escapeSql(strAccount)+"'";
			rsAccountMaster = objData.getRowSet(strQry);
			try
			{
				objVal.valCheckRowSet(rsAccountMaster);
			}
			catch (Exception ex)
			{
				throw new EJBException("in checkAmountValidation, records not found in AccountMaster!\n"+ex.getMessage());
			}
			
			// to check currency
			try
			{
				// If this raises a Warning, strCurr keeps its initial value and every later check
				// that takes a currency still runs with it.
				strCurr = objAmtVal.getCurrency(rsAccountMaster,rsBranchParams);
			}
			catch (Warning se)
			{
				String sMessage=se.strMessage;
				String siCode="";
				// All findings share one counter, so keys form one sequence across both kinds. For
				// example, Warning1, Exception2, Warning3.
				hashWarning.put("Warning"+intCount, sMessage);
				hashWarningCode.put("WarningCode"+intCount, siCode);
				intCount++;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
			// to cheak freeze amount
			rsAccountMaster.beforeFirst();
			try
			{
				objAmtVal.chkFreezeAmount (rsAccountMaster,dblTransAmt,strCurr,strTransType);
			}
			catch (Warning se)
			{
				String sMessage=se.strMessage;
				String siCode="";
				hashWarning.put("Warning"+intCount, sMessage);
				hashWarningCode.put("WarningCode"+intCount, siCode);
				intCount++;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
		    // to check for fkag shadow Balance of Account
			rsAccountMaster.beforeFirst();
			try
			{
				objAmtVal.chkShadowWarning(rsAccountMaster,strTransType);
			}
			catch (Warning se)
			{
				String sMessage=se.strMessage;
				String siCode="";
				hashWarning.put("Warning"+intCount, sMessage);
				hashWarningCode.put("WarningCode"+intCount, siCode);
				intCount++;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
			//To check for clear Balance Warning Loan
			rsAccountMaster.beforeFirst();
			rsModuleType.beforeFirst();
			try
			{
				objAmtVal.chkClearBalanceLoan (rsAccountMaster,rsModuleType,dblTransAmt,strTransType,strCurr);
			}
			catch (Warning se)
			{
				String sMessage=se.strMessage;
				String siCode="";
				hashWarning.put("Warning"+intCount, sMessage);
				hashWarningCode.put("WarningCode"+intCount, siCode);
				intCount++;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
	     	//To check for insufficient Balance Exception for Loan Accounts
			try
			{
				rsAccountMaster.beforeFirst();
				// This check can produce both kinds of finding. Warnings get an empty code, while
				// AmountException entries carry the exception's own codes.
				objAmtVal.chkInsufficientBal (rsAccountMaster,dblTransAmt,strTransType,strCurr);
			}
			catch (Warning se)
			{
				String sMessage=se.strMessage;
				String siCode="";
				hashWarning.put("Warning"+intCount, sMessage);
				hashWarningCode.put("WarningCode"+intCount, siCode);
				intCount++;
			}
			catch (AmountException ae)
			{
				String sMessage=ae.strMessage;
				String siCode=ae.strExceptionCodes;
				// Exceptions go into the same tables as warnings, under the prefixes Exception and
				// ExceptionCode. A caller tells the two kinds apart only by the key prefix.
				hashWarning.put("Exception"+intCount, sMessage);
				hashWarningCode.put("ExceptionCode"+intCount, siCode);
				intCount++;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
			//To check for the Ear Marked Amount for Non Loan Accouts
			try
			{
				rsAccountMaster.beforeFirst();
				objAmtVal.chkInsufficientBalEarMarked(rsAccountMaster,dblTransAmt,strTransType,strCurr);
			}
			catch (AmountException ae)
			{
				String sMessage=ae.strMessage;
				String siCode=ae.strExceptionCodes;
				hashWarning.put("Exception"+intCount, sMessage);
				hashWarningCode.put("ExceptionCode"+intCount, siCode);
				intCount++;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
			//To check for clear Balance Exception
			try
			{
				rsAccountMaster.beforeFirst();
				objAmtVal.chkClearBalance(rsAccountMaster,dblTransAmt,strTransType,strCurr);
			}
			catch (AmountException ae)
			{
				String sMessage=ae.strMessage;
				String siCode=ae.strExceptionCodes;
				hashWarning.put("Exception"+intCount, sMessage);
				hashWarningCode.put("ExceptionCode"+intCount, siCode);
				intCount++;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			//To check for drawing Power or not ?
			try
			{
				rsAccountMaster.beforeFirst();
				objAmtVal.chkDrawingPower(rsAccountMaster,dblTransAmt,strTransType,strCurr);
			}
			catch (AmountException ae)
			{
				String sMessage=ae.strMessage;
			    String siCode=ae.strExceptionCodes;
			    hashWarning.put("Exception"+intCount, sMessage);
			    hashWarningCode.put("ExceptionCode"+intCount, siCode);
			    intCount++;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
			//To check for drawing Power or not for Cash Cams (For Adhoc Mode)
		   try
		   {
			   rsAccountMaster.beforeFirst();
			   objAmtVal.chkDrawingPowerAdhoc(rsAccountMaster,dblTransAmt,strTransType,strCurr);
		   }
		   catch (AmountException ae)
		   {
			   String sMessage=ae.strMessage;
			   String siCode=ae.strExceptionCodes;
			   hashWarning.put("Exception"+intCount, sMessage);
			   hashWarningCode.put("ExceptionCode"+intCount, siCode);
			   intCount++;
		   }
		   catch (Exception e)
		   {
			   throw new EJBException(e.getMessage());
		   }

		   //To check for maximum Cash Payable
		   rsBranchParams.beforeFirst();
		   try
		   {
			   // This check receives the cash-in-hand amount, not the transaction amount.
			   objAmtVal.chkMaxCashPayable(rsBranchParams,dblCashInHandAmt,strTransType,strCurr);
		   }
		   catch (Warning se)
		   {
			   String sMessage=se.strMessage;
			   String siCode="";
			   hashWarning.put("Warning"+intCount, sMessage);
			   hashWarningCode.put("WarningCode"+intCount, siCode);
			   intCount++;
		   }
		   catch (Exception e)
		   {
			   throw new EJBException(e.getMessage());
		   }

		   //To check for Advance Allowed or Not for Branch Parame Act
		   rsBranchParams.beforeFirst();
		   rsAccountMaster.beforeFirst();
		   rsSchemeType.beforeFirst();
		   try
		   {
			   objAmtVal.chkTODAllowed(rsBranchParams,rsAccountMaster,rsSchemeType,dblTransAmt,strTransType,strCurr);
		   }
		   catch (Warning se)
		   {
			   String sMessage=se.strMessage;
			   String siCode="";
			   hashWarning.put("Warning"+intCount, sMessage);
			   hashWarningCode.put("WarningCode"+intCount, siCode);
			   intCount++;
		   }
		   catch (Exception e)
		   {
			   throw new EJBException(e.getMessage());
		   }
		   
		   //To check for Transaction on Closed Term Loan Account
		    rsAccountMaster.beforeFirst();
			rsModuleType.beforeFirst();
			try
			{
			  objAmtVal.chkTLClose (rsAccountMaster,rsModuleType,strTransType,dblTransAmt,strCurr);
			}
			catch (Warning se)
			{
				String sMessage=se.strMessage;
				String siCode="";
				hashWarning.put("Warning"+intCount, sMessage);
				hashWarningCode.put("WarningCode"+intCount, siCode);
				intCount++;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
			// To check Max Credit and Debit in One month for New Accoount of Bank Params Act
			 rsAccountMaster.beforeFirst();
			 rsBankParams.beforeFirst();
			 rsBranchParams.beforeFirst();
			 rsSchemeType.beforeFirst();
			 try
			 {
				 objAmtVal.chkNewAccountCreditDebit(rsAccountMaster,rsBankParams,rsBranchParams,rsSchemeType,dblTransAmt,strTransType);
			 }
			 catch (Warning se)
			 {
				 String sMessage=se.strMessage;
				 String siCode="";
				 hashWarning.put("Warning"+intCount, sMessage);
				 hashWarningCode.put("WarningCode"+intCount, siCode);
				 intCount++;
			 }
			 catch (Exception e)
			 {
				 throw new EJBException(e.getMessage());
			 }
			
			 //To get Account has Minor or Not and then set the current position of Rowset.
			 rsAccountMaster.beforeFirst();
			 try
			 {
				 rsAccountMinor = objAmtVal.getAccountMinorDetail(rsAccountMaster);
			 }
			 catch (Exception e)
			 {
				 throw new EJBException(e.getMessage());
			 }
			 // rsAccountMinor comes back from getAccountMinorDetail, and is rewound before
			 // chkAccMinor reads it.
			 rsAccountMinor.beforeFirst();

			 //Checking for Account has Minor or Not 
			 boolean blAccMinorExits;
			 try
			 {
				 blAccMinorExits = objAmtVal.chkAccMinor(rsAccountMinor);
			 }
			 catch (Exception e)
			 {
				 throw new EJBException(e.getMessage());
			 }

			 /*
			  * If Accoun Minor Exist then Check for Minor Max Credit and Debit Maount Available or Not
			  */
			 if(blAccMinorExits)
			 {
				 //for Main Account Details
				 rsAccountMaster.beforeFirst();
				 rsBankParams.beforeFirst();
				 
				 try
				 {
					 // Like the maximum cash payable check, this one is given the cash-in-hand
					 // amount.
					 objAmtVal.chkMinorMaxCreditDebit(blAccMinorExits,rsAccountMaster,rsBankParams,dblCashInHandAmt,strTransType);
				 }
				 catch (Warning se)
				 {
					 String sMessage=se.strMessage;
					 String siCode="";
					 hashWarning.put("Warning"+intCount, sMessage);
					 hashWarningCode.put("WarningCode"+intCount, siCode);
					 intCount++;
				 }
				 catch (Exception e)
				 {
					 throw new EJBException(e.getMessage());
				 }
			 }
			
			 //To check Max Transaction Amount
			 rsAccountMaster.beforeFirst();
			 rsModuleType.beforeFirst();
			 rsSchemeType.beforeFirst();
			 try
			 {
				 objAmtVal.chkTransAmount(rsModuleType,rsAccountMaster,rsSchemeType,dblTransAmt,strTransType,strCurr);
			 }
			 catch (Warning se)
			 {
				 String sMessage=se.strMessage;
				 String siCode="";
				 hashWarning.put("Warning"+intCount, sMessage);
				 hashWarningCode.put("WarningCode"+intCount, siCode);
				 intCount++;
			 }
			 catch (Exception e)
			 {
				 throw new EJBException(e.getMessage());
			 }
			 
			 // The result layout is fixed by position. Index 0 holds the messages, index 1 the
			 // codes, and index 2 the count.
			 al.add(0,hashWarning);
			 al.add(1,hashWarningCode);
			 // intCount starts at 1 and is incremented after each finding. Three findings leave it
			 // at 4, so 3 is stored. With no findings the stored count is 0.
			 al.add(2,new Integer(intCount-1));
			 rsBankParams = null;
			 rsBranchParams = null;
			 rsModuleType = null;
			 rsSchemeType = null;
			 rsAccountMaster = null;
			 rsAccountMinor = null;
			 rsVoucher = null;
			 rsStatEntry = null;
			 return al;
	    }
		catch (SQLException ex)
		{
			// Only the message is carried over. Every other exception, including the EJBExceptions
			// thrown above, is caught below and rewrapped as a new EJBException with just its
			// message.
			throw new SQLException(ex.getMessage());
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			// This runs on both the success and the failure path. The returned list holds only the
			// two tables and the count, not any row set.
			rsBankParams = null;
			rsBranchParams = null;
			rsModuleType = null;
			rsSchemeType = null;
			rsAccountMaster = null;
			rsAccountMinor = null;
			rsVoucher = null;
			rsStatEntry = null;
		}
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal; null stays null.
    private static String escapeSql(String value)
    {
    	return value == null ? null : value.replace("'", "''");
    }
     
    public static Class homeClass;
    
}
