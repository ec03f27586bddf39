/*
 * Checks and updates token records for a bank and branch, using two tables: Tokens (the master
 * list) and UserWiseTokens (tokens per cashier). Most public methods first fetch the bank's
 * BankParam from AppParams. When its token-required setting is "N", they return early with false,
 * null or a pair of nulls; valTokensForTransfer throws instead. Otherwise they read bank, branch,
 * module and user values from a Hashtable and build SQL text. They run it through a DataCtlr bean,
 * confirm a row came back, rewind the RowSet, and then return it or pass it to a ValidatorCtlr
 * bean. The bean keeps no state between calls: each method creates the bean references it needs
 * through EJBHomeCache homes.
 */
package dm.ejb.common;

import dm.bean.cache.AppParams;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.BankParam;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/*
	===============================================================================================
	TokenCtlr  validations for tokens 
	
	updateTokenForTokenEntry (Integer) -  Updates the UserWiseTokens table in case of Token Entry 
	updateTokenForTokenEntry (Long) - Updates the UserWiseTokens table in case of Token Entry as Long Datatype 
    valTokensForTransfer (lFromTokenNo, lToTokenNo,RowSet rsTokens, Hashtable htblToken) - validates valid tokens in case of Transfer Of Tokens 
	getUserTokenInfoForValToken (Integer) - validates the Token as per the UserWiseTokens Table 	
	getUserTokenInfoForValToken (Long) - validates the Token as per the UserWiseTokens Table 	
	getTokenNos -- returnes list of Tokens with particular status and for particular user
	updateTokens - update Tokens table 
	getTokenInfoForValToken (Integer) -- validates the TokenNo By Checking In  Tokens table .
	getTokenInfoForValToken (Long) -- validates the TokenNo By Checking In  Tokens table .
	getUserTokenInfoForValTokenForIntPayment (Integer) -- checks that the user's token is available (status 'A')
	getUserTokenInfoForValTokenForIntPayment (Long) -- checks that the user's token is available (status 'A')
	getUserTokenInfoForTokenEntry (Integer) --- validates the Token as per the Tokens and UserWiseTokens Tables
	getUserTokenInfoForTokenEntry (Long) --- validates the Token as per the Tokens and UserWiseTokens Tables
	getTokenInfo - returnes the Token info from the Tokens table
	getUsersToIssueTokens - returns the tokens available for issue and the users to issue them to
	
	===============================================================================================
*/
public class TokenCtlrEJB implements SessionBean
{
 public SessionContext EJB_Context = null;

 /**
  * Doubles every single quote so the value can sit inside a quoted SQL literal, e.g. O'Neil
  * becomes O''Neil. A null input returns null, and string concatenation then writes the text
  * "null" into the query.
  */
 private static String escapeSql(String strValue)
 {
	return strValue == null ? null : strValue.replace("'", "''");
 }

/*Validations for Tokens against the Tokens table */
 public boolean getTokenInfoForValToken(int iTokenNo, Hashtable htblTokenPara,boolean flag) throws Exception
 {
	// Returns false when the bank does not require tokens. Returns true when a Tokens row matches
	// the bank, branch, module and token number and ValidatorCtlr.valToken accepts it. Any other
	// outcome throws. When flag is true the module comes from the "Module" entry; when false the
	// literal module 'ALL' is used.
	System.out.println("-----getTokenInfoForValToken INT------:");	
	BankParam objBankParam = null;
	String strBank=(String)htblTokenPara.get("Bank");
	String strBranch=(String)htblTokenPara.get("Branch");
	try {	
		  objBankParam=(AppParams.getBankParam(strBank));
	     }catch(Exception exc){}
	// The test ignores case, so a setting of "n" also switches token checks off.
	if (objBankParam.getTokenRequired().equalsIgnoreCase("N")) 
	{
	   return false;  
	}
	
	RowSet rsTokens = null;
	String strQTokens = "";
	String strBankId = "";
	String strBranchId = "";
	String strModuleId = "";
	int iCashierId = 0;
	
	// Both remote references are created before the query is built, so a failure to create either
	// one propagates as is, without the EJBException wrapping used below.
	DataCtlr objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
	ValidatorCtlr objValidatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
	
	try{
		if(flag)
		{
		   strBankId = (String) htblTokenPara.get("Bank"); 
		   strBranchId = (String) htblTokenPara.get("Branch");
		   strModuleId = (String) htblTokenPara.get("Module");
		   // With Bank "B1", Branch "BR1", Module "CASH" and token 15, the text ends in bank =
		   // 'B1'and branch = 'BR1'and module ='CASH' and   TOKENNO = 15. The closing quote
		   // separates the literal from the following "and".
		   strQTokens = "Select * from Tokens where "
					 +" bank = '" + strBankId + "'and "
					 +"branch = '" + strBranchId + "'and module ='"+strModuleId+"' and"
					 +"   TOKENNO = "+ iTokenNo +"";
		   System.out.println(strQTokens);	  
		}
		else
		{
		   strBankId = (String) htblTokenPara.get("Bank"); 
		   strBranchId = (String) htblTokenPara.get("Branch");
		   strQTokens = "Select * from Tokens where  "
					 +"bank = '" + strBankId + "'and "
					 +"branch = '" + strBranchId + "'and "
					 +"module ='ALL'"+" and"
					 +"   TOKENNO = "+ iTokenNo +"";	  
		}
	 	
		rsTokens = objDataCtlr.getRowSet(strQTokens);
		try{
			// next() is used only to test for at least one row. The beforeFirst() after it hands
			// valToken the cursor in its starting position, so the validator's own next() reads
			// row one.
			boolean blnTokenPresent = rsTokens.next();
			if(!blnTokenPresent)
				throw new Exception("No Record Found");
			rsTokens.beforeFirst();
		}catch(Exception exc)
		{
			boolean blnTokenPresent = false;
			throw new EJBException("Passed Token Not exist in Master ");
		}
		
		try{
				// The validator's exception is rewrapped with its message, but the outer catch
				// below replaces it again.
				objValidatorCtlr.valToken(rsTokens);
		}catch(Exception exc)
		{
			throw new EJBException(exc.getMessage());
		}	
	}catch(Exception exc)
	{
		// Every failure inside the try, whether a missing row or a validator rejection, reaches
		// the caller as "Not A Valid Token ". The specific messages above never leave this method.
		throw new EJBException("Not A Valid Token ");
	}
	finally
	{
		rsTokens = null;
		strQTokens = "";
		strBankId = "";
		strBranchId = "";
		strModuleId = "";
	}
		// Reached only when both the presence test and valToken completed without throwing.
		return true; 
 } //End of getTokenInfoForValToken (iTokenNo)
 
 /*Validations for Tokens against the Tokens table */
 public boolean getTokenInfoForValToken(long lTokenNo, Hashtable htblTokenPara,boolean blnIsModuleWise) throws Exception
	{
	 // Long-token version of the Tokens check. The query, the cursor handling and the final "Not A
	 // Valid Token " message are the same as in the int version. Here the module choice is named
	 // blnIsModuleWise.
	 System.out.println("-----getTokenInfoForValToken LONG------:");
	BankParam objBankParam = null;
	String strBank=(String)htblTokenPara.get("Bank");
	String strBranch=(String)htblTokenPara.get("Branch");
	try {	
		  objBankParam=(AppParams.getBankParam(strBank));
	     }catch(Exception exc){}
	if (objBankParam.getTokenRequired().equalsIgnoreCase("N"))
	{
	   return false;
	}
	RowSet rsTokens = null;
	String strQTokens = "";
	String strBankId = "";
	String strBranchId = "";
	String strModuleId = "";
	int iCashierId = 0;
	DataCtlr objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
	ValidatorCtlr objValidatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
	try{
		if(blnIsModuleWise)
		{
		   strBankId = (String) htblTokenPara.get("Bank"); 
		   strBranchId = (String) htblTokenPara.get("Branch");
		   strModuleId = (String) htblTokenPara.get("Module");
		   // The token number is concatenated as a long, so values above the int range appear in
		   // full, e.g. TOKENNO = 3000000000.
		   strQTokens = "Select * from Tokens where  "
					 +"bank = '" + strBankId + "'and "
	 				 +"branch = '" + strBranchId + "'and "
					 +"module ='"+strModuleId+"' and"
					 +"   TOKENNO = "+ lTokenNo +"";
		}
		else
		{
		   strBankId = (String) htblTokenPara.get("Bank"); 
		   strBranchId = (String) htblTokenPara.get("Branch");
		   strQTokens = "Select * from Tokens where  "
					 +"bank = '" + strBankId + "'and "
					 +"branch = '" + strBranchId + "'and "
					 +"module ='ALL'"+" and"
					 +"   TOKENNO = "+ lTokenNo +"";	  
		}
	 	
		rsTokens = objDataCtlr.getRowSet(strQTokens);
		try{
			boolean blnTokenPresent = rsTokens.next();
			if(!blnTokenPresent)
				throw new Exception("No Record Found");
			rsTokens.beforeFirst();
		}catch(Exception exc)
		{
			boolean blnTokenPresent = false;
			throw new EJBException("Passed Token Not exist in Master ");
		}
		
		try{
				objValidatorCtlr.valToken(rsTokens);
		}catch(Exception exc)
		{
			throw new EJBException(exc.getMessage());
		}
	}catch(Exception exc)
	{
		// As in the int version, this outer catch hides the inner messages behind one fixed text.
		throw new EJBException("Not A Valid Token ");
	}
	finally
	{
		rsTokens = null;
		strQTokens = "";
		strBankId = "";
		strBranchId = "";
		strModuleId = "";
	}
	return true;  
 } // End of getTokenInfoForValToken (long lTokenNo)

/*VALIDATIONS FOR TOKENS  */
public boolean getUserTokenInfoForValToken(int iTokenNo, Hashtable htblTokenPara,boolean blnIsModuleWise) throws Exception
{
// Checks UserWiseTokens for a row matching bank, branch, module (or 'ALL'), token number and
// CASHIERID equal to the "UserCode" entry, then runs ValidatorCtlr.valUserToken on it. The outer
// catch here rethrows with the inner message, so callers see "No Such Token Issued To User" or the
// validator's own text.
System.out.println("-----getTokenInfoForValToken INT------:"); 
BankParam objBankParam = null;
String strBank=(String)htblTokenPara.get("Bank");
String strBranch=(String)htblTokenPara.get("Branch");
try {	
	  objBankParam=(AppParams.getBankParam(strBank));
     }catch(Exception exc){}
if (objBankParam.getTokenRequired().equalsIgnoreCase("N"))
{
   return false;
}	
RowSet rsUserWiseTokens = null;
String strQUserWiseTokens = "";
String strBankId = "";
String strBranchId = "";
String strModuleId = "";
int iCashierId = 0;
String strUserId = "";                
DataCtlr objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
ValidatorCtlr objValidatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

try
{
	if(blnIsModuleWise)
	{
	   strBankId = (String) htblTokenPara.get("Bank"); 
	   strBranchId = (String) htblTokenPara.get("Branch");
	   strModuleId = (String) htblTokenPara.get("Module");
	   strUserId = (String)htblTokenPara.get("UserCode");
	   // Only the user code goes through escapeSql in this query, so a code of O'B is written as
	   // CASHIERID = 'O''B'.
	   strQUserWiseTokens =	"Select * from UserWiseTokens where  "
							+"bank = '" + strBankId + "'and "
							+"branch = '" + strBranchId + "'"
							+" and module ='"+strModuleId+"' and "
							+ " TOKENNO = "+ iTokenNo
							+" and  CASHIERID = '"+ escapeSql(strUserId) + "'";
	}
	else
	{
	   strBankId = (String) htblTokenPara.get("Bank"); 
	   strBranchId = (String) htblTokenPara.get("Branch");
	   strUserId = (String)htblTokenPara.get("UserCode"); 
	   strQUserWiseTokens = "Select * from UserWiseTokens where  "
						  +"bank = '" + strBankId + "'and "
					 	  +"branch = '" + strBranchId + "'";
		// The non-module query is built in two steps, ending with module ='ALL', the token number
		// and the escaped cashier. The result has the same shape as the module-wise query.
		strQUserWiseTokens+=" and module ='ALL'"+ 
						" and  TOKENNO = "+ iTokenNo
						+" and  CASHIERID = '"+ escapeSql(strUserId) + "'";				  
	}	
	try
	{			
	 	rsUserWiseTokens = objDataCtlr.getRowSet(strQUserWiseTokens);
		 try{
			// Rewinding after a successful next() lets valUserToken start its own traversal from
			// the first row.
			boolean blnTokenPresentUserTokan = rsUserWiseTokens.next();
			if(!blnTokenPresentUserTokan) throw new Exception("No Record Found");
			rsUserWiseTokens.beforeFirst();
		 }catch(Exception exc1){
			boolean blnTokenPresentUserTokan = false;
			throw new EJBException("No Such Token Issued To User");
		 } 
		 try
		 {
			objValidatorCtlr.valUserToken(rsUserWiseTokens);
		 }catch(Exception exc1)
		  {
			throw new EJBException(exc1.getMessage());
	      }
	}
	catch(Exception exc)
	 {
	   // Rethrows with the message of whatever was caught, so the user-facing messages set just
	   // above are kept.
	   throw new EJBException(exc.getMessage());
	 }
}finally
 {
	rsUserWiseTokens = null;
	strQUserWiseTokens = "";
	strBankId = "";
	strBranchId = "";
	strModuleId = "";  
	strUserId = "";
 }
	return true; 
} //End of getUserTokenInfoForValToken (iTokenNo)
/*VALIDATIONS FOR TOKENS  */
public boolean getUserTokenInfoForValToken(long lTokenNo, Hashtable htblTokenPara,boolean blnIsModuleWise) throws Exception
{
// Long-token version of the per-user check, with a different cursor order. It calls beforeFirst()
// before next() and does not rewind afterwards, so valUserToken receives the RowSet already
// positioned on the first row. A missing row is reported as "Token Does Not Exist".
System.out.println("-----getUserTokenInfoForValToken LONG------:");
BankParam objBankParam = null;
String strBank=(String)htblTokenPara.get("Bank");
String strBranch=(String)htblTokenPara.get("Branch");
try {	
	  objBankParam=(AppParams.getBankParam(strBank));
     }catch(Exception exc){}
if (objBankParam.getTokenRequired().equalsIgnoreCase("N"))
{
   return false;
}
RowSet rsUserWiseTokens = null;
String strQUserWiseTokens = "";
String strBankId = "";
String strBranchId = "";
String strModuleId = "";
int iCashierId = 0;
String strUserId = "";                
DataCtlr objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
ValidatorCtlr objValidatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

try
{
	if(blnIsModuleWise)
	{
	   strBankId = (String) htblTokenPara.get("Bank"); 
	   strBranchId = (String) htblTokenPara.get("Branch");
	   strModuleId = (String) htblTokenPara.get("Module");
	   strUserId = (String)htblTokenPara.get("UserCode");
	   strQUserWiseTokens =	"Select * from UserWiseTokens where  "
			   				+"bank = '" + strBankId + "'and "
			   				+"branch = '" + strBranchId + "'"
							+" and module ='"+strModuleId+"' and "
							+" TOKENNO = "+ lTokenNo +""
							+" and  CASHIERID = '"+ escapeSql(strUserId) + "'"; 
	   System.out.println("strQUserWiseTokens: "+strQUserWiseTokens);		
	}
	else
	{
	   strBankId = (String) htblTokenPara.get("Bank"); 
	   strBranchId = (String) htblTokenPara.get("Branch");
	   strUserId = (String)htblTokenPara.get("UserCode"); 
	   strQUserWiseTokens = "Select * from UserWiseTokens where  "
						  +"bank = '" + strBankId + "'and "
					 	  +"branch = '" + strBranchId + "'";
		strQUserWiseTokens+=" and module ='ALL'"+ 
						" and  TOKENNO = "+ lTokenNo +""
						+" and  CASHIERID = '"+ escapeSql(strUserId) + "'";				  
		System.out.println("strQUserWiseTokens : "+strQUserWiseTokens);
	}	
	
	try
	{			
		rsUserWiseTokens = objDataCtlr.getRowSet(strQUserWiseTokens);
		// Rewinding here, before the presence test, is what leaves the cursor on row one once
		// next() succeeds below.
		rsUserWiseTokens.beforeFirst();
		try{
			boolean blnTokenPresentUserTokan = rsUserWiseTokens.next();
			System.out.println(" line 271:::  blnTokenPresentUserTokan= "+blnTokenPresentUserTokan);
			if(!blnTokenPresentUserTokan)
				throw new Exception("Token Does Not Exist");
		}catch(Exception exc){
			boolean blnTokenPresentUserTokan = false;
			// The "Token Does Not Exist" message, or any message from next(), is passed through
			// unchanged.
			throw new EJBException(exc.getMessage());
		} 
		try
		{
			objValidatorCtlr.valUserToken(rsUserWiseTokens);
		}catch(Exception exc1)
		{
			throw new EJBException(exc1.getMessage());
		}
	}
	catch(Exception exc)
	{
		throw new EJBException(exc.getMessage());
	}
}finally
{
	rsUserWiseTokens = null;
	strQUserWiseTokens = "";
	strBankId = "";
	strBranchId = "";
	strModuleId = "";  
	strUserId = ""; 
}
return true; 
} //End of getUserTokenInfoForValToken (lTokenNo)
/*VALIDATIONS FOR TOKENS  */
public boolean getUserTokenInfoForValTokenForIntPayment(int iTokenNo, Hashtable htblTokenPara,boolean blnIsModuleWise) throws Exception
{
// Checks that the cashier holds the token in UserWiseTokens and that its TOKENSTATUS is "A",
// without calling ValidatorCtlr. It returns false when the bank needs no tokens and true when the
// status is "A". It throws "Token is not available for issue" for any other status.
System.out.println("-----getUserTokenInfoForValTokenForIntPayment INT------:");
BankParam objBankParam = null;
String strBank=(String)htblTokenPara.get("Bank");
String strBranch=(String)htblTokenPara.get("Branch");
try {	
	  objBankParam=(AppParams.getBankParam(strBank));
     }catch(Exception exc){}
if (objBankParam.getTokenRequired().equalsIgnoreCase("N"))
{
   return false;
}
RowSet rsUserWiseTokens = null;
String strQUserWiseTokens = "";
String strBankId = "";
String strBranchId = "";
String strModuleId = "";
int iCashierId = 0;
String strUserId = "";                
DataCtlr objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
ValidatorCtlr objValidatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

try
{
	if(blnIsModuleWise)
	{

	   strBankId = (String) htblTokenPara.get("Bank"); 
	   strBranchId = (String) htblTokenPara.get("Branch");
	   strModuleId = (String) htblTokenPara.get("Module");
	   strUserId = (String)htblTokenPara.get("UserCode");
	   // Unlike getUserTokenInfoForValToken, the cashier code is placed in the literal without
	   // escapeSql.
	   strQUserWiseTokens =	"Select * from UserWiseTokens where  "
			   				+"bank = '" + strBankId + "'and "
			   				+"branch = '" + strBranchId + "'"
							+" and module ='"+strModuleId+"' and "
							+" TOKENNO = "+ iTokenNo 
							+" and  CASHIERID = '"+ strUserId + "'" ;											   
	}
	else
	{
	   strBankId = (String) htblTokenPara.get("Bank"); 
	   strBranchId = (String) htblTokenPara.get("Branch");
	   strUserId = (String)htblTokenPara.get("UserCode"); 
	   strQUserWiseTokens = "Select * from UserWiseTokens where  "
						  +"bank = '" + strBankId + "'and "
					 	  +"branch = '" + strBranchId + "'";
		strQUserWiseTokens+=" and module ='ALL'"+ 
						" and  TOKENNO = "+ iTokenNo 
						+" and  CASHIERID = '"+ strUserId + "'";				  
	}	
	try
	{			
		rsUserWiseTokens = objDataCtlr.getRowSet(strQUserWiseTokens);
		try{
			boolean blnTokenPresentUserTokan = rsUserWiseTokens.next();
			if(!blnTokenPresentUserTokan)
				throw new Exception("No Record Found");
			rsUserWiseTokens.beforeFirst();
		}catch(Exception exc){
			boolean blnTokenPresentUserTokan = false;
			throw new EJBException("No Such Token Issued To User");
		} 
			
			// After the rewind in the presence test, first() moves back onto row one so the status
			// can be read. Only that first row is inspected if several match.
			rsUserWiseTokens.first();
			String sTkStatus = rsUserWiseTokens.getString("TOKENSTATUS");
			// The comparison ignores case: "a" passes, while "C" throws.
			if(!(sTkStatus.equalsIgnoreCase("A")))
			{
				throw new EJBException("Token is not available for issue");
			}
			
	}
	catch(Exception exc)
	{
		// The status exception is caught here and rethrown with the same message, so the caller
		// sees "Token is not available for issue".
		throw new EJBException(exc.getMessage());
	}
}finally
{
	rsUserWiseTokens = null;
	strQUserWiseTokens = "";
	strBankId = "";
	strBranchId = "";
	strModuleId = "";  
	strUserId = "";
}
return true; 
} //End of getUserTokenInfoForValTokenForIntPayment (iTokenNo)
public boolean getUserTokenInfoForValTokenForIntPayment(long lTokenNo, Hashtable htblTokenPara,boolean blnIsModuleWise) throws Exception
{
	// Long-token version of the status check. A status other than "A" is reported as "Token is in
	// circulation" instead of "Token is not available for issue".
	System.out.println("-----getUserTokenInfoForValTokenForIntPayment LONG------:");	
	BankParam objBankParam = null;
	String strBank=(String)htblTokenPara.get("Bank");
	String strBranch=(String)htblTokenPara.get("Branch");
	try {	
		  objBankParam=(AppParams.getBankParam(strBank));
	     }catch(Exception exc){}
	if (objBankParam.getTokenRequired().equalsIgnoreCase("N"))
	{
	   return false;
	}
	RowSet rsUserWiseTokens = null;
	String strQUserWiseTokens = "";
	String strBankId = "";
	String strBranchId = "";
	String strModuleId = "";
	int iCashierId = 0;
	String strUserId = "";                
	DataCtlr objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
	ValidatorCtlr objValidatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

	try{
		if(blnIsModuleWise)
		{
		   
		   strBankId = (String) htblTokenPara.get("Bank"); 
		   strBranchId = (String) htblTokenPara.get("Branch");
		   strModuleId = (String) htblTokenPara.get("Module");
		   strUserId = (String)htblTokenPara.get("UserCode");
		   strQUserWiseTokens =	"Select * from UserWiseTokens where  "
				   				+"bank = '" + strBankId + "'and "
				   				+"branch = '" + strBranchId + "'"
								+" and module ='"+strModuleId+"' and "
								+" TOKENNO = "+ lTokenNo 
								+" and  CASHIERID = '"+ strUserId + "'" ;											   
		}
		else
		{
		   strBankId = (String) htblTokenPara.get("Bank"); 
		   strBranchId = (String) htblTokenPara.get("Branch");
		   strUserId = (String)htblTokenPara.get("UserCode"); 
		   strQUserWiseTokens = "Select * from UserWiseTokens where  "
							  +"bank = '" + strBankId + "'and "
						 	  +"branch = '" + strBranchId + "'";
			strQUserWiseTokens+=" and module ='ALL'"+ 
							" and  TOKENNO = "+ lTokenNo 
							+" and  CASHIERID = '"+ strUserId + "'"; 
			  				
		}	
		try
		{			
		 	rsUserWiseTokens = objDataCtlr.getRowSet(strQUserWiseTokens);
			try{
				boolean blnTokenPresentUserTokan = rsUserWiseTokens.next();
				if(!blnTokenPresentUserTokan)
					throw new Exception("No Record Found");
				rsUserWiseTokens.beforeFirst();
			}catch(Exception exc){
				boolean blnTokenPresentUserTokan = false;
				throw new EJBException("No Such Token Issued To User");
			} 
			// first() is needed because the presence test left the cursor before the first row.
			rsUserWiseTokens.first();
			String sTkStatus = rsUserWiseTokens.getString("TOKENSTATUS");
			if(!(sTkStatus.equalsIgnoreCase("A")))
			{
				throw new EJBException("Token is in circulation");
			}
		}
		catch(Exception exc)
		{
		throw new EJBException(exc.getMessage());
		}
	}finally{
		rsUserWiseTokens = null;
		strQUserWiseTokens = "";
		strBankId = "";
		strBranchId = "";
		strModuleId = "";  
		strUserId = "";	 
	}
	return true; 
}

public boolean getUserTokenInfoForTokenEntry(int iTokenNo, Hashtable htblTokenPara,boolean blnIsModuleWise) throws Exception
{
// Validates one token for token entry against both tables. The master Tokens row must exist and
// pass valTokensForTokenEntry. The cashier's UserWiseTokens row must exist and pass
// valUserTokenForTokenEntry. It returns false when tokens are not required and true when all four
// steps pass.
System.out.println("-----getUserTokenInfoForTokenEntry INT------:");
BankParam objBankParam = null;
String strBank=(String)htblTokenPara.get("Bank");
String strBranch=(String)htblTokenPara.get("Branch");
try {	
	  objBankParam=(AppParams.getBankParam(strBank));
     }catch(Exception exc){}
if (objBankParam.getTokenRequired().equalsIgnoreCase("N"))
{
   return false;
}	
RowSet rsUserWiseTokens = null;
RowSet rsTokens = null;
String strQUserWiseTokens = "";
String strQTokens = "";
String strBankId = "";
String strBranchId = "";
String strModuleId = "";
int iCashierId = 0;
int iUserTokenStatus = 0;
String strUserId = "";
DataCtlr objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
ValidatorCtlr objValidatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

try
{
	if(blnIsModuleWise)
	{
  
	   strBankId = (String) htblTokenPara.get("Bank"); 
	   strBranchId = (String) htblTokenPara.get("Branch");
	   strModuleId = (String) htblTokenPara.get("Module");
	   strUserId = (String)htblTokenPara.get("UserCode");
	   // The Tokens query matches bank, branch, module and number only. The UserWiseTokens query
	   // adds the cashier code, so a token that exists but belongs to another cashier fails at the
	   // second check.
	   strQUserWiseTokens = "Select * from UserWiseTokens where  "
						   +"bank = '" + strBankId + "'and "
						   +"branch = '" + strBranchId + "'"
						   +" and module ='"+strModuleId+"' and "
						   +" TOKENNO = "+ iTokenNo 
						   +" and  CASHIERID = '"+ strUserId + "'" ;						   
	   strQTokens = "Select * from Tokens where  "
			      +"bank = '" + strBankId + "'and "
		 	      +"branch = '" + strBranchId + "' and module ='"+strModuleId+"' and"
		 		  +"   TOKENNO = "+ iTokenNo +"";										   
	}
	else
	{
	   strBankId = (String) htblTokenPara.get("Bank"); 
	   strBranchId = (String) htblTokenPara.get("Branch");
	   strUserId = (String)htblTokenPara.get("UserCode");
	   strQUserWiseTokens = "Select * from UserWiseTokens where  "
						  +"bank = '" + strBankId + "'and "
					 	  +"branch = '" + strBranchId + "'";
		 strQUserWiseTokens += " and module ='ALL'"+ 
						   " and  TOKENNO = "+ iTokenNo 
						   +" and  CASHIERID = '"+ strUserId + "'";				  
		 strQTokens = "Select * from Tokens where  "
					+"bank = '" + strBankId + "'and "
		 	  		+"branch = '" + strBranchId + "'"
					+"and module ='ALL' and"
					+"   TOKENNO = "+ iTokenNo +"";				  						  	  
	}	
	try
	{			
		// Both RowSets are fetched before either is tested, so both queries run even when the
		// master row is missing.
		rsTokens = objDataCtlr.getRowSet(strQTokens);
		rsUserWiseTokens = objDataCtlr.getRowSet(strQUserWiseTokens);	
		try{
			// The master table is tested first, so a token missing from both tables is reported as
			// "Not A Valid Token From Master".
			boolean blnTokenPresentTokan = rsTokens.next();
			if(blnTokenPresentTokan)
			rsTokens.beforeFirst();
			else
			throw new Exception("No Record Found");
		}catch(Exception exc){
			boolean blnTokenPresentTokan = false;
			throw new EJBException("Not A Valid Token From Master");
		} 
		try{
			// The inner text "Token no doesnot exist for the user" is replaced by the fixed
			// message in the catch below.
			boolean blnTokenPresentUserTokan = rsUserWiseTokens.next();
			if(!blnTokenPresentUserTokan)
				throw new Exception("Token no doesnot exist for the user");
			rsUserWiseTokens.beforeFirst();
		}catch(Exception exc){
			boolean blnTokenPresentUserTokan = false;
			throw new EJBException("Not A Valid Token as Per UserWiseTokens For Token Entry");
		} 
	
		try
		{			
			// Master validation runs before user validation. Each rewind above leaves the cursor
			// before the first row for these calls.
			objValidatorCtlr.valTokensForTokenEntry(rsTokens);
		}catch(Exception exc)
		{
			throw new EJBException(exc.getMessage());
		}

		try
		{			
			objValidatorCtlr.valUserTokenForTokenEntry(rsUserWiseTokens);
		}catch(Exception exc)
		{
			throw new EJBException(exc.getMessage());
		}
	}catch(Exception exc)
	{
		throw new EJBException(exc.getMessage());
	}
}finally
{
	rsUserWiseTokens = null;
	rsTokens = null;
	strQUserWiseTokens = "";
	strQTokens = "";
	strBankId = "";
	strBranchId = "";
	strModuleId = "";  
	strUserId = "";	
}

return true; 
} //End of getUserTokenInfoForTokenEntry (iTokenNo)

public boolean getUserTokenInfoForTokenEntry(long lTokenNo, Hashtable htblTokenPara,boolean blnIsModuleWise) throws Exception
{
// Long-token version of the token-entry check. It also prints any exception from the BankParam
// lookup and the token-required value it read, before deciding whether to continue.
System.out.println("-----getUserTokenInfoForTokenEntry LONG------:");
BankParam objBankParam = null;
String strBank=(String)htblTokenPara.get("Bank");
String strBranch=(String)htblTokenPara.get("Branch");
try {	
	 objBankParam=(AppParams.getBankParam(strBank));
	 }catch(Exception exc){
		 System.out.println("-----EXCEPTION:AppParams.getBankParam()------:"+exc.getMessage());
	 }
	// The setting is copied to tokenReq so it can be both logged and tested; the comparison still
	// ignores case.
	String tokenReq = objBankParam.getTokenRequired();
	 System.out.println("-----CHECKING tokenReq thru AppParams------:"+tokenReq);

	if (tokenReq.equalsIgnoreCase("N"))
	{
	   return false;
	}
RowSet rsUserWiseTokens = null;
RowSet rsTokens = null;
String strQUserWiseTokens = "";
String strQTokens = "";
String strBankId = "";
String strBranchId = "";
String strModuleId = "";
int iCashierId = 0;
int iUserTokenStatus = 0;
String strUserId = "";
DataCtlr objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
ValidatorCtlr objValidatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

try
{
	if(blnIsModuleWise)
	{
  
	   strBankId = (String) htblTokenPara.get("Bank"); 
	   strBranchId = (String) htblTokenPara.get("Branch");
	   strModuleId = (String) htblTokenPara.get("Module");
	   strUserId = (String)htblTokenPara.get("UserCode");
	   strQUserWiseTokens = "Select * from UserWiseTokens where  "
						   +"bank = '" + strBankId + "'and "
						   +"branch = '" + strBranchId + "'"
						   +" and module ='"+strModuleId+"' and "
						   +" TOKENNO = "+ lTokenNo 
						   +" and  CASHIERID = '"+ strUserId + "'" ;						   
	   strQTokens = "Select * from Tokens where  "
			      +"bank = '" + strBankId + "'and "
		 	      +"branch = '" + strBranchId + "' and module ='"+strModuleId+"' and"
		 		  +"   TOKENNO = "+ lTokenNo +"";										   
	}
	else
	{
	   strBankId = (String) htblTokenPara.get("Bank"); 
	   strBranchId = (String) htblTokenPara.get("Branch");
	   strUserId = (String)htblTokenPara.get("UserCode");
	   
	   strQUserWiseTokens = "Select * from UserWiseTokens where  "
						  +"bank = '" + strBankId + "'and "
					 	  +"branch = '" + strBranchId + "'";
		 strQUserWiseTokens += " and module ='ALL'"+ 
						   " and  TOKENNO = "+ lTokenNo 
						   +" and  CASHIERID = '"+ strUserId + "'"; 				  						  	  
		 strQTokens = "Select * from Tokens where  "
					+"bank = '" + strBankId + "'and "
		 		  	+"branch = '" + strBranchId + "'"
					+"and module ='ALL' and"
					+"   TOKENNO = "+ lTokenNo +"";					  						  	  
	}	
	try
	{
		// As in the int version, both queries run before either result is tested.
		rsTokens = objDataCtlr.getRowSet(strQTokens);
		rsUserWiseTokens = objDataCtlr.getRowSet(strQUserWiseTokens);
		
		try{
			boolean blnTokenPresentTokan = rsTokens.next();
			if(blnTokenPresentTokan)
			rsTokens.beforeFirst();
			else
			throw new Exception("No Record Found");
		}catch(Exception exc){
			boolean blnTokenPresentTokan = false;
			throw new EJBException("Not A Valid Token From Master");
		} 
		try{
			boolean blnTokenPresentUserTokan = rsUserWiseTokens.next();
			if(!blnTokenPresentUserTokan)
				throw new Exception("No Record Found");
			rsUserWiseTokens.beforeFirst();
		}catch(Exception exc){
			boolean blnTokenPresentUserTokan = false;
			throw new EJBException("Not A Valid Token as Per UserWiseTokens For Token Entry");
		} 
	
		try
		{			
			objValidatorCtlr.valTokensForTokenEntry(rsTokens);
		}catch(Exception exc1)
		{
			throw new EJBException(exc1.getMessage());
		}

		try
		{			
			objValidatorCtlr.valUserTokenForTokenEntry(rsUserWiseTokens);
		}catch(Exception exc1)
		{
			throw new EJBException(exc1.getMessage());
		}
	}
	catch(Exception exc)
	{
		throw new EJBException(exc.getMessage());
	}
}
finally
{
	rsUserWiseTokens = null;
	rsTokens = null;
	strQUserWiseTokens = "";
	strQTokens = "";
	strBankId = "";
	strBranchId = "";
	strModuleId = "";  
	strUserId = "";
}
return true; 
} //End of getUserTokenInfoForTokenEntry (lTokenNo)

public boolean updateTokenForTokenEntry(int iTokenNo, Hashtable htblTokenPara,boolean blnIsModuleWise) throws Exception
{
// Marks the cashier's token as used by setting TokenStatus to 'C' in UserWiseTokens for the
// matching bank, branch, module (or 'ALL'), cashier and token number. It returns false when tokens
// are not required and true when at least one row changed; otherwise it throws.
System.out.println("-----updateTokenForTokenEntry INT------:");
BankParam objBankParam = null;
String strBank=(String)htblTokenPara.get("Bank");
String strBranch=(String)htblTokenPara.get("Branch");
try {	
	 objBankParam=(AppParams.getBankParam(strBank));
	 }catch(Exception exc){}
	if (objBankParam.getTokenRequired().equalsIgnoreCase("N"))
	{
	   return false;
	}  
String strQUserWiseTokens = "";
String strBankId = "";
String strBranchId = "";
String strModuleId = "";
String iCashierId = "";               
DataCtlr objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
try
{
	if(blnIsModuleWise)
	{
	   strBankId = (String) htblTokenPara.get("Bank"); 
	   strBranchId = (String) htblTokenPara.get("Branch");
	   strModuleId = (String) htblTokenPara.get("Module");
	   // The user code and every other string in this statement go through escapeSql.
	   iCashierId = escapeSql((String) htblTokenPara.get("UserCode"));
	   strQUserWiseTokens = "update UserWiseTokens ";
 	   strQUserWiseTokens += " set  TokenStatus = 'C' where  "
						  +" bank = '" + escapeSql(strBankId) + "'"+"and "
						  +"branch = '" + escapeSql(strBranchId) + "'";
	   strQUserWiseTokens += "and module ='"+escapeSql(strModuleId)+"'";
				 
	   // The cashier literal's opening quote is written here and closed at the start of the next
	   // append. The resulting text reads CashierID = 'U1' and  TOKENNO = 15.
	   strQUserWiseTokens += "and  CashierID = '"+ iCashierId ;
	   strQUserWiseTokens += "' and  TOKENNO = "+ iTokenNo ;					   
	}
	else
	{
	   strBankId = (String) htblTokenPara.get("Bank"); 
	   strBranchId = (String) htblTokenPara.get("Branch");
	   iCashierId = escapeSql((String) htblTokenPara.get("UserCode"));
	   strQUserWiseTokens = "update UserWiseTokens ";
	   strQUserWiseTokens += " set  TokenStatus = 'C' where  "
						  +" bank = '" + escapeSql(strBankId) + "'"+"and "
						  +"branch = '" + escapeSql(strBranchId) + "'";
	   strQUserWiseTokens += "and module ='ALL'";
						  
	   strQUserWiseTokens += "and  CashierID = '"+ iCashierId ;
	   strQUserWiseTokens += "' and  TOKENNO = "+ iTokenNo;					   		  	  
	}	
	try
	{			
	int iUpdateFlag = objDataCtlr.updateRecord(strQUserWiseTokens);				  	
	// Zero rows updated means no row matched. That EJBException is caught by the catch below and
	// rethrown with the same message. Any positive count, including more than one row, counts as
	// success.
	if (iUpdateFlag == 0) throw new EJBException("Token Entry Not Updated For The User");
	}
	catch(Exception exc)
	{
		throw new EJBException(exc.getMessage());
	}
	
	// The return sits inside the try, so the finally block runs after the result is fixed and
	// cannot change it.
	return true; 
} finally
{
	strQUserWiseTokens = "";
	strBankId = "";
	strBranchId = "";
	strModuleId = "";  
	iCashierId = ""; 
} 

} // End of updateTokenForTokenEntry


public boolean updateTokenForTokenEntry(long lTokenNo, Hashtable htblTokenPara,boolean blnIsModuleWise) throws Exception
{
// Long-token version of the status update. It reads only "Bank" before the token-required check;
// "Branch" is read later when the statement is built.
System.out.println("-----updateTokenForTokenEntry LONG------:");
BankParam objBankParam = null;
String strBank=(String)htblTokenPara.get("Bank");
try {	
	 objBankParam=(AppParams.getBankParam(strBank));
	 }catch(Exception exc){}
	if (objBankParam.getTokenRequired().equalsIgnoreCase("N"))
	{
	   return false;
	}  
String strQUserWiseTokens = "";
String strBankId = "";
String strBranchId = "";
String strModuleId = "";
String iCashierId = "";               
DataCtlr objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
try
{
	if(blnIsModuleWise)
	{
	   strBankId = (String) htblTokenPara.get("Bank"); 
	   strBranchId = (String) htblTokenPara.get("Branch");
	   strModuleId = (String) htblTokenPara.get("Module");
	   iCashierId = escapeSql((String) htblTokenPara.get("UserCode"));
	   strQUserWiseTokens = "update UserWiseTokens ";
	   strQUserWiseTokens += " set  TokenStatus = 'C' where  "
						  +" bank = '" + escapeSql(strBankId) + "'"+"and "
						  +"branch = '" + escapeSql(strBranchId) + "'";
	   strQUserWiseTokens += "and module ='"+escapeSql(strModuleId)+"'";
						  
	   strQUserWiseTokens += "and  CashierID = '"+ iCashierId; 
	   // The long token number is concatenated directly, e.g. "' and  TOKENNO = 3000000000" for a
	   // value beyond the int range.
	   strQUserWiseTokens += "' and  TOKENNO = "+ lTokenNo ;				   			  	  
	}
	else
	{
	   strBankId = (String) htblTokenPara.get("Bank"); 
	   strBranchId = (String) htblTokenPara.get("Branch");
	   iCashierId = escapeSql((String) htblTokenPara.get("UserCode")); 
	   strQUserWiseTokens = "update UserWiseTokens ";
	   strQUserWiseTokens += " set  TokenStatus = 'C' where  "
						  +" bank = '" + escapeSql(strBankId) + "'"+"and "
						  +"branch = '" + escapeSql(strBranchId) + "'";
	   strQUserWiseTokens += "and module ='ALL'";
						  
	   strQUserWiseTokens += "and  CashierID = '"+ iCashierId;  
	   strQUserWiseTokens += "' and  TOKENNO = "+ lTokenNo ; 				 		  	  
	}	
	try
	{			
	int iUpdateFlag = objDataCtlr.updateRecord(strQUserWiseTokens);				  	
	if (iUpdateFlag == 0) throw new EJBException("Token Entry Not Updated For The User");
	}
	catch(Exception exc)
	{
		throw new EJBException(exc.getMessage());
	}
	
	return true; 
}
finally
{
	strQUserWiseTokens = "";
	strBankId = "";
	strBranchId = "";
	strModuleId = "";  
	iCashierId = "";
}
} // End of updateTokenForTokenEntry



/*GetTokenNos -- returnes list of Tokens with particular status and for particular user*/
public RowSet getTokenNos(String strUserId,String strStatus,String strModule,String strBankId,String strBranchId) throws Exception
{
	// Returns the TokenNo column from UserWiseTokens for one cashier, status, module, bank and
	// branch, with every value escaped. It returns null when tokens are not required and throws
	// when no row matches.
	RowSet rsTokenNos = null;
	System.out.println("-----getUsersToIssueTokens------:");
	BankParam objBankParam = null;
	try {	
		  objBankParam=(AppParams.getBankParam(strBankId));
	     }catch(Exception exc){}
	if (objBankParam.getTokenRequired().equalsIgnoreCase("N"))
	{
	   return rsTokenNos;  
	}
	DataCtlr objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
	ValidatorCtlr objValidatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
	String str="select  TokenNo from UserWiseTokens where CashierID='"+escapeSql(strUserId)+"' and TokenStatus='"+escapeSql(strStatus)+"'"+" and Module='"+escapeSql(strModule)+"' and Bank='"+escapeSql(strBankId)+"' and Branch='"+escapeSql(strBranchId)+"'";
	rsTokenNos=objDataCtlr.getRowSet(str);

	try{
		boolean blnTokenPresentUserTokanInfo = rsTokenNos.next();
		if(!blnTokenPresentUserTokanInfo)
			throw new Exception("No Record Found");
		rsTokenNos.beforeFirst();
		// The returned reference is evaluated before the finally block runs. Setting rsTokenNos to
		// null there does not affect what the caller receives, and the cursor is left before the
		// first row.
		return rsTokenNos;
		}catch(Exception exc){
			// Exceptions thrown by next() or beforeFirst() are also reported with this "no tokens"
			// message.
			throw new EJBException("NO Tokens  available for the User for spesified module");
					}
	finally
	{
		rsTokenNos=null;
	 	str="";
		objDataCtlr=null;
		objValidatorCtlr=null;
	}
}

/*GetTokenNos -- returnes list of Tokens with particular status for a module, bank and branch*/
public RowSet getTokenNos(String strStatus,String strModule,String strBankId,String strBranchId) throws Exception
{
	// Same lookup as the five-argument getTokenNos but with no cashier filter, so it lists tokens
	// of the given status held by any cashier in the module, bank and branch.
	RowSet rsTokenNos = null;
	System.out.println("-----getTokenNos------:");
	BankParam objBankParam = null;
	try {	
		  objBankParam=(AppParams.getBankParam(strBankId));
	     }catch(Exception exc){}
	if (objBankParam.getTokenRequired().equalsIgnoreCase("N"))
	{
	   return rsTokenNos;  
	}
	DataCtlr objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
	ValidatorCtlr objValidatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
	// These values are concatenated without escapeSql, unlike the cashier-specific overload.
	String str="select  TokenNo from UserWiseTokens where TokenStatus='"+strStatus+"'"+" and Module='"+strModule+"' and Bank='"+strBankId+"' and Branch='"+strBranchId+"'";
	rsTokenNos=objDataCtlr.getRowSet(str);
	try{
		boolean blnTokenPresentUserTokanInfo = rsTokenNos.next();
		if(!blnTokenPresentUserTokanInfo)
			throw new Exception("No Record Found");
		rsTokenNos.beforeFirst();
		return rsTokenNos;
		}catch(Exception exc){
			throw new EJBException("NO Tokens  available .");
		}
	finally
	{
		rsTokenNos=null;
		str="";
		objDataCtlr=null;
	}
}

/*GetTokenInfo -- returnes the TokenInfo from the Tokens table*/ 
public RowSet getTokenInfo(Hashtable htblTokenPara) throws Exception
{
// Returns the Tokens rows for the "Bank", "Branch" and "TokenNo" entries, across all modules,
// rewound to before the first row. It throws when none match. Unlike most methods here, it does
// not consult the token-required setting.
RowSet rsTokenInfo = null;
String strQTokenInfo = "";
String strBankId = "";
String strBranchId = "";
int iTokenNo = 0;
DataCtlr objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
ValidatorCtlr objValidatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
try
{
strBankId = (String) htblTokenPara.get("Bank"); 
strBranchId = (String) htblTokenPara.get("Branch");
// "TokenNo" must hold an Integer. A Long fails the cast and a missing key fails unboxing; either
// exception leaves the method unwrapped, because this outer try has only a finally.
iTokenNo = (Integer)htblTokenPara.get("TokenNo" );
strQTokenInfo = "Select * from Tokens where  "
			  +"bank = '" + strBankId + "'and "
			  +"branch = '" + strBranchId + "' and"
			  +"   TOKENNO = "+ iTokenNo +""; 
try
	{			
	 	rsTokenInfo = objDataCtlr.getRowSet(strQTokenInfo);
		try{
			boolean blnTokenPresentInfo = rsTokenInfo.next();
			if(!blnTokenPresentInfo)
				throw new Exception("No Record Found");
			rsTokenInfo.beforeFirst();
		}catch(Exception exc){
			// The outer catch rethrows with this message, so callers see "Passed Token Not Exist
			// In Master ".
			throw new EJBException("Passed Token Not Exist In Master ");
					}
	}
	catch(Exception exc)
	{
		throw new EJBException(exc.getMessage());
	}
}finally
{
		strQTokenInfo = "";
		strBankId = "";
		strBranchId = ""; 
		strBankId = "";
	}
	// Runs after the finally block and leaves the cursor before the first row, so the caller's
	// first next() reads row one.
	rsTokenInfo.beforeFirst(); 
	return rsTokenInfo; 

} // End of getTokenInfo

/*Function for updating the Tokens table */
public boolean updateTokens(Hashtable htblTokenPara) throws Exception
{
	// Sets Tokens.TokenStatus to the trimmed "Status" entry for the bank, branch and token number,
	// in every module that has that number. It returns true when at least one row changed. It
	// returns false when no row matched or tokens are not required.
	System.out.println("-----updateTokens------:");
BankParam objBankParam = null;
String strBank=(String)htblTokenPara.get("Bank");
try {	
	 objBankParam=(AppParams.getBankParam(strBank));
	  }catch(Exception exc){}
if (objBankParam.getTokenRequired().equalsIgnoreCase("N"))
{
 return false;
}
String strQUpdateTokens = "";
String strBankId = "";
String strBranchId = "";
String strTokenStatus = "";
String strModuleId = "";
String strNoOfRowEffected = "";
int iTokenNo = 0;
boolean updated = false;
System.out.println("Inside updateTokens(Hashtable htblTokenPara).......");
DataCtlr objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
try
{
	strBankId = (String) htblTokenPara.get("Bank"); 
	strBranchId = (String) htblTokenPara.get("Branch");
	// Trimming comes before escaping, so " C " is stored as C. A missing "Status" entry ends up as
	// an EJBException from the catch below.
	strTokenStatus = escapeSql(((String)htblTokenPara.get("Status")).trim());
	// The Integer cast has the same rule as in getTokenInfo, but here a failure is caught below
	// and wrapped in EJBException.
	iTokenNo = (Integer)htblTokenPara.get("TokenNo" );
	strQUpdateTokens = "update Tokens";
	strQUpdateTokens += " set  TokenStatus = '" +strTokenStatus+ "' where "; 
	strQUpdateTokens +=	" bank = '" + escapeSql(strBankId) + "'"+"and "
						+"branch = '" + escapeSql(strBranchId) + "'";
	strQUpdateTokens += " and  TOKENNO = "+ iTokenNo;
	System.out.println("qUpdateTokens: "+strQUpdateTokens);

int iTokenFlag = objDataCtlr.updateRecord(strQUpdateTokens);
// Zero rows is not treated as an error here, unlike updateTokenForTokenEntry; the method just
// returns false.
if (iTokenFlag > 0)  updated = true; 	
System.out.println("No Of Rows Updated"+iTokenFlag);
}catch(Exception exc)
{
	throw new EJBException(exc.getMessage());
}
finally
{
 	strBankId = ""; 
	strBranchId = ""; 
	strTokenStatus = "";
	strQUpdateTokens = "";
	objDataCtlr = null;
}
return updated;
} //End of updateTokens(Hashtable htblTokenPara)

/* Tokens with status 'A' available for issue in the bank and branch */
private RowSet fetchTokensForIssue(String strBankId,String strBranchId) throws Exception
{
	// Runs the query identified by queryID. It passes a list of type names and a list of values in
	// the same order: bank, branch, then status "A". Adding a parameter means adding to both lists
	// at the same position.
	DataCtlr objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
	RowSet rsTokenNo = null;
	String tokenStatus= "A";
	int queryID = 9175;
	Vector dataTypes = new Vector();
	dataTypes.addElement("String");
	dataTypes.addElement("String");
	dataTypes.addElement("String");
	Vector params = new Vector();
	params.addElement(strBankId );
	params.addElement(strBranchId );   
	params.addElement( tokenStatus );
	rsTokenNo = null;			
	System.out.println("getRowSet(" +queryID+" "+dataTypes+" "+params);
	rsTokenNo = objDataCtlr.getRowSet(queryID,dataTypes,params);	
	// The emptiness test consumes the first next() and there is no rewind. The returned RowSet is
	// positioned on the first row, so callers must read the current row before advancing.
	if(!rsTokenNo.next()){
		throw new Exception("No tokens available for Issue in  bank '"+strBankId+"' and branch '"+strBranchId+"'.");			
	}else{
		objDataCtlr = null;
		return rsTokenNo; 	
	}	 	  	
}


/* Users of the bank and branch to whom tokens can be issued */
private RowSet fetchUsersForIssue(String strBankId,String strBranchId) throws Exception
{
	// Same pattern as fetchTokensForIssue with two parameters, bank and branch. It throws when no
	// user row comes back, and otherwise returns the RowSet with the cursor already on its first
	// row.
	DataCtlr objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
	RowSet rsCash = null;
	int queryID = 9176;
	Vector dataTypes = new Vector();
	dataTypes.addElement("String");
	dataTypes.addElement("String");
	Vector params = new Vector();
	params.addElement(strBankId );
	params.addElement(strBranchId );   
	rsCash = null;			
	System.out.println("getRowSet(" +queryID+" "+dataTypes+" "+params);
	rsCash = objDataCtlr.getRowSet(queryID,dataTypes,params);	
	if(!rsCash.next()){
		throw new Exception("No Valid User in UserMaster to issue Tokens. Please check User Master records.");			
	}else{
		objDataCtlr = null;
		return rsCash; 	
	}	 	  	
}

/* Returns the tokens available for issue and the users to issue them to */ 
public ArrayList getUsersToIssueTokens(String strBank,String strBranch) throws Exception
{
	// Returns a two-element list: index 0 holds the issuable tokens and index 1 holds the users.
	// When the bank needs no tokens, both elements are null and the list still has two entries.
	ArrayList arrReturn = new ArrayList();
	System.out.println("-----getUsersToIssueTokens------:");
	BankParam objBankParam = null;
	try {	
		  objBankParam=(AppParams.getBankParam(strBank));
	     }catch(Exception exc){}
	if (objBankParam.getTokenRequired().equalsIgnoreCase("N"))
	{
		arrReturn.add(null);
		arrReturn.add(null);
	   return arrReturn;  
	}
	// Tokens are fetched before users, so when both are empty the caller sees the "No tokens
	// available" exception. Both helpers throw plain Exception, which is passed on without
	// EJBException wrapping.
	arrReturn.add(fetchTokensForIssue(strBank,strBranch));
	arrReturn.add(fetchUsersForIssue(strBank,strBranch));
	
  return arrReturn;
}

public ArrayList getTokenInfo(String strBank,String strBranch) throws Exception
{
	// Builds a table-like list from every Tokens row of the bank and branch. Element 0 is the list
	// of three headings, followed by one three-string list per row in the order the RowSet yields
	// them. It performs no token-required check.
	RowSet rsToken = null;
	DataCtlr objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
	try{			
		ArrayList arr=new ArrayList();
		ArrayList arrColHeadings= new ArrayList();
		arrColHeadings.add("Token No");
		arrColHeadings.add("Token Status");
		arrColHeadings.add("Module");
		rsToken = objDataCtlr.getRowSet("select TOKENNO, TOKENSTATUS,MODULE from tokens where bank='"+escapeSql(strBank)+"' and branch='"+escapeSql(strBranch)+"'");
		while (rsToken.next())
		{
			ArrayList arrRecord= new ArrayList();
			arrRecord.add(rsToken.getString("TOKENNO"));
			arrRecord.add(rsToken.getString("TOKENSTATUS"));
			arrRecord.add(rsToken.getString("MODULE"));
			arr.add(arrRecord);
		}
		// Headings are inserted at index 0 after the loop, shifting the rows down. Two tokens give
		// a list of size 3, and no tokens give a list holding only the headings.
		arr.add(0,arrColHeadings);
		return arr;
		}catch(Exception exc)
		{
			// Rethrows unchanged, so callers receive the original exception type and not an
			// EJBException.
			throw exc;
		}finally
		{
			objDataCtlr = null;	
			rsToken = null;	
		}
}






/* -------------------------------------------------------------------------------------------------------------------------------------------------------
							Start of reAssign Tokens Range 
   -------------------------------------------------------------------------------------------------------------------------------------------------------*/
/*
	valTokensForTransfer -- used when an user reassign block of tokens to another user

	Pass  htblToken keys: "strBank", "strBranch", "strModule", "strStatus",
	      "strUser" (user receiving the tokens), "strUserId" (user currently holding them)
*/

public int valTokensForTransfer(long lFromTokenNo,long lToTokenNo,RowSet rsTokens,Hashtable htblToken ) throws Exception
{
	// Reassigns a range of tokens to another cashier. Both bounds must appear as TOKENNO values in
	// the caller's rsTokens. The update is then delegated to repUserWiseToken, and the method
	// returns its row count. Unlike the lookup methods, a bank that needs no tokens causes an
	// exception here.
	System.out.println("-----valTokensForTransfer LONG------:");
	BankParam objBankParam = null;
	String strBank=(String)htblToken.get("strBank");
	try {	
		  objBankParam=(AppParams.getBankParam(strBank));
	     }catch(Exception exc){}
	if (objBankParam.getTokenRequired().equalsIgnoreCase("N"))
	{
	   throw new Exception ("Token Is Not Required For The Bank Unable To Transfer Tokens");   
	}
	
	System.out.println(" Inside method valTokensForTransfer ");
	boolean flag1 = false;
	boolean flag2 = false;
	int iResFlag = 0;
	long iTabToken; 
	String strBranchId = (String) htblToken.get("strBranch");
	String strUserId = (String) htblToken.get("strUser");
	String strStatus = (String) htblToken.get("strStatus");
	String strModule = (String) htblToken.get("strModule");
	System.out.println("Hashtable....= "+htblToken);
	System.out.println(" Inside method valTokensForTransfer  2");
	// Rewinds the caller's RowSet so the scan covers every row whatever its current position.
	// Afterwards the cursor is left on the row where both bounds had been seen, or past the last
	// row.
	rsTokens.beforeFirst();
	while(rsTokens.next())
	{
		iTabToken= rsTokens.getLong("TOKENNO");
		// The bounds may appear in any row order and are matched independently. With rows 10, 11
		// and 12, from 10 to 12 sets both flags, while from 10 to 15 leaves flag2 false.
		if (lFromTokenNo == iTabToken)
		{
		   flag1 = true;
		}
		if (lToTokenNo == iTabToken)
		{
		   flag2 = true;
		}
		
		// Stops scanning once both bounds have been seen, so rows after that point are not read.
		if(flag1==true&&flag2==true)
		{
		  break;
		}
	}// while end
	System.out.println(" After while  loop");
	if (flag1 == true && flag2== true)
	{
	   flag1 = false;
	   flag2 = false;
		System.out.println(" Befre  Final Updation ...");
	   iResFlag = repUserWiseToken(lFromTokenNo,lToTokenNo,htblToken); 
	   // Zero rows means no row matched the holder, status, module and range. For example, from 12
	   // to 10 passes the scan but gives an empty range, so this exception follows.
	   if (iResFlag == 0)
	   {
	   		throw new Exception("Fail to Update The Record ");
	   }
	   return iResFlag;
	}	
	else    
	{
		// Thrown when either bound is missing from rsTokens. No update has been attempted at this
		// point.
		throw new Exception("Please Enter Valid Token No ");
	}//end of else 
		
} // End of valTokensForTransfer  (lFromTokenNo,lToTokenNo, rsTokens,Hashtable htblToken)


//For Updating the UserWiseTokens Table during transfer of tokens. 
private int repUserWiseToken(long iFromTokenNo,long iToTokenNo,Hashtable htblToken) throws Exception
{
	// Builds one UPDATE that gives "strUser" every UserWiseTokens row currently held by
	// "strUserId" in the bank, branch and module with status "strStatus". Both bounds are
	// inclusive, so 100 to 105 can move up to six tokens.
	String strQUpdateQuery = "";
	String strBankId = "";
	String strBranchId = "";
	String strQUserWiseTokens = ""; 
	String strModuleId = "";
	String strTokenStatus = "";
	String strUserId = "";
	String strCashId = "";

	strBankId = (String) htblToken.get("strBank");   
	strBranchId = (String) htblToken.get("strBranch");
	strModuleId = (String) htblToken.get("strModule");
	strCashId = escapeSql((String) htblToken.get("strUser"));
	strTokenStatus = (String) htblToken.get("strStatus");
	strUserId = (String) htblToken.get("strUserId");
	
	strQUpdateQuery = "Update userWiseTokens set ";
	strQUpdateQuery += "CashierId='"+strCashId+"'" ;	
	strQUpdateQuery += " where ";
	// Rows held by other cashiers or carrying another status are left untouched, even when their
	// numbers fall inside the range.
	strQUpdateQuery  += "bank='"+escapeSql(strBankId)+"'"+" and "+"branch='"+escapeSql(strBranchId)+"'"+" and module='"+escapeSql(strModuleId)+"'"+" and CashierId='"+escapeSql(strUserId)+"'"+ " and TokenStatus='"+escapeSql(strTokenStatus)+"'"+" and TokenNo>="+iFromTokenNo+" and TokenNo<="+iToTokenNo;
	DataCtlr objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
	// Returns the affected-row count from DataCtlr.updateRecord; valTokensForTransfer treats 0 as
	// a failure.
	return objDataCtlr.updateRecord(strQUpdateQuery);
}

/* -------------------------------------------------------------------------------------------------------------------------------------------------------
							End of reAssign Tokens Range 
   -------------------------------------------------------------------------------------------------------------------------------------------------------*/

public void ejbCreate() throws Exception{}
/**
 * Container lifecycle callbacks do nothing here, because the bean keeps no resources of its own
 * between method calls.
 */
public void ejbPassivate(){}
public void ejbActivate(){}
public void ejbRemove(){}
public void setSessionContext(SessionContext sc) {}
}  //End of the class
