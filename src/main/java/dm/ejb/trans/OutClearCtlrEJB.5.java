package dm.ejb.trans;
import dm.ejb.accounts.AccValCtlr;
import dm.ejb.accounts.AccValCtlrHome;
import dm.ejb.accounts.AccountException;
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
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/** 
 * Bean implementation class for Enterprise Bean: OutClearCtlr
 */
public class OutClearCtlrEJB implements SessionBean {
	
	/** Doubles single quotes so the value stays inside a quoted SQL string literal. */
	private static String sqlLiteral(String value) {
		// A null input is returned as null. String concatenation then places the four letters null
		// between the quotes of the literal.
		if (value == null) {
			return null;
		}
		// The extra 8 characters leave room for a few doubled quotes before the buffer has to
		// grow. Example: O'Brien has 7 characters and becomes O''Brien with 8.
		StringBuffer sb = new StringBuffer(value.length() + 8);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}
	
	/**Validations on Accounts & returns the exceptions for the failures, 
	* exceptions raised by AccValCtlr are considered
	* and also checks for the account minor details from AcMinors table.
	* 
	* @param		bank		bank of the account
	* @param		branch		branch of the account
	* @param		module		module of the account
	* @param		scheme		scheme of the account
	* @param		accountNo	account number
	* @param		accountISN	ISN of the account, used for the AcMinors lookup
	* @param		userId 		User_ID
	* @return		list holding the messages (Hashtable), their codes (Hashtable)
	*				and the index of the last message, used for looping in JSP.
	* @throws		Exception	If database error occurs or the scheme or currency checks fail.
	* @ejb.interface-method
	*/
	public ArrayList checkAccountValidation(String bank,String branch,String module,String scheme,String accountNo,long accountISN,String userId) throws Exception {
		ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		AccValCtlr accValCtlr = ((AccValCtlrHome)EJBHomeCache.getHome("AccValCtlr")).create();
		RowSet bankRS=null,branchRS=null,moduleTypesRS=null,schemeRS=null,accountMasterRS=null,accountMinorsRS=null;
		// one counter numbers both exceptions and warnings
		int count=0;
		ArrayList returnValue = new ArrayList();
		Hashtable messages = new Hashtable();
		Hashtable codes = new Hashtable();	
		String strMessage="";
		String strExceptionCodes = "";
		try {
				String query = "SELECT * From BankParameters WHERE Bank ='"+sqlLiteral(bank)+"'";
				bankRS = dataCtlr.getRowSet(query);
				try {
					// An empty BankParameters result is fatal and is rewrapped with the table
					// name. The same applies to the branch, module, scheme and account lookups
					// below.
					validatorCtlr.valCheckRowSet(bankRS);////Checking ResultSet for records
				  }catch(Exception e){throw new EJBException("in checkAccountValidation, records not found in bankparameters!\n"+e.getMessage());}
				  //Fetching row from branchParameters
				 query = "SELECT * FROM BranchParameters WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"'";
				 branchRS = dataCtlr.getRowSet(query);
				 try {
					validatorCtlr.valCheckRowSet(branchRS);////Checking ResultSet for records
				  }catch(Exception e){throw new EJBException("in checkAccountValidation, records not found in branchparameters!\n"+e.getMessage());}
				  //Fetching row from ModuleTypes 
				 query="SELECT * FROM ModuleTypes WHERE Bank='"+sqlLiteral(bank)+"' and Module='"+sqlLiteral(module)+"'";
				 moduleTypesRS=dataCtlr.getRowSet(query);
				 try {
					validatorCtlr.valCheckRowSet(moduleTypesRS);////Checking ResultSet for records
				  }catch(Exception e){throw new EJBException("in checkAccountValidation, records not found in moduleTypes!\n"+e.getMessage());}
				  //Fetching row from SchemeDefinitions
				 query="SELECT CLRNGRECALLOW FROM SchemeDefinitions WHERE Bank='"+sqlLiteral(bank)
				 +"' and Branch='"+sqlLiteral(branch)+"' and Module='"+sqlLiteral(module)+"' and Scheme='"+sqlLiteral(scheme)+"'";
				 schemeRS=dataCtlr.getRowSet(query);
				 try {
					validatorCtlr.valCheckRowSet(schemeRS);////Checking ResultSet for records
				  }catch(Exception e){throw new EJBException("in checkAccountValidation, records not found in schemedefinitions!\n"+e.getMessage());}
				 //Fetching row from AccountMaster 
				 query="SELECT * FROM AccountMaster WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"
				 +sqlLiteral(branch)+"' and Module='"+sqlLiteral(module)+"' and Scheme='"+sqlLiteral(scheme)+"' and AccountNo='"+sqlLiteral(accountNo)+"'";
				 accountMasterRS=dataCtlr.getRowSet(query);
				 try {
					validatorCtlr.valCheckRowSet(accountMasterRS);////Checking ResultSet for records
				  }catch(Exception e){throw new EJBException("in checkAccountValidation, records not found in AccountMaster!\n"+e.getMessage());}
				 //Fetching row from AcMinors 
				 query="SELECT * FROM AcMinors WHERE AccountISN="+accountISN;
				 accountMinorsRS=dataCtlr.getRowSet(query);
				 try {
					validatorCtlr.valCheckRowSet(accountMinorsRS);
				  }catch(Exception e){}
				 // The cursor is moved back to the first row because valCheckRowSet may have
				 // advanced it. Only the first matching scheme row is read.
				 schemeRS.beforeFirst();schemeRS.next();
				 // The scheme check and the currency check below throw a plain Exception out of
				 // the method instead of being collected, so either one stops all later account
				 // checks.
				 if(schemeRS.getString("CLRNGRECALLOW").equalsIgnoreCase("N")) {
				 	strMessage="Clearing Credit Not Allowed For The Scheme.";
					throw new Exception(strMessage);
				 }
				 accountMasterRS.beforeFirst();accountMasterRS.next();
				 String strCurrencyCode=accountMasterRS.getString("CURRENCYCODE");
				 branchRS.beforeFirst();branchRS.next();
				 // The comparison ignores case. The account currency must equal the branch base
				 // currency.
				 if(!strCurrencyCode.equalsIgnoreCase(branchRS.getString("BASECURRENCY"))) {
				 	strMessage="A/C Currency And Base Currency Should Be Same";
					throw new Exception(strMessage);
				 }
				 //call chkAccStatus(accountMasterRS) 
				 branchRS.beforeFirst();accountMasterRS.beforeFirst();
				 try {
					accValCtlr.chkAccStatus(accountMasterRS);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					// Keys share one running counter with the Warning entries, so each number
					// appears under exactly one prefix. Example: a freeze exception then a
					// maturity warning give Exception0 and Warning1.
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					// Warning has no code of its own, so an empty string keeps the codes table
					// aligned with the messages table.
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}
//				 call chkAcctFreeze(accountMasterRS,userId) 
				 accountMasterRS.beforeFirst();
				 try {
					accValCtlr.chkAcctFreeze(accountMasterRS,userId);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}
				//call chkNewAccount(accountMasterRS,bankRS,branchRS) 
				 accountMasterRS.beforeFirst();
				 try {
					accValCtlr.chkNewAccount(accountMasterRS,bankRS,branchRS);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}
				//call chkAcctMatured(accountMasterRS,moduleTypesRS,userId) 
				accountMasterRS.beforeFirst();
				try {
					accValCtlr.chkAcctMatured(accountMasterRS,moduleTypesRS,userId);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}
				//call chkAcctOverDue(accountMasterRS,moduleTypesRS,branchRS) 
				accountMasterRS.beforeFirst();moduleTypesRS.beforeFirst();branchRS.beforeFirst();
				try {
					accValCtlr.chkAcctOverDue(accountMasterRS,moduleTypesRS,branchRS);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}
				//call chkMinor(accountMinorsRS,bankRS,branchRS,moduleTypesRS) 
				 moduleTypesRS.beforeFirst();bankRS.beforeFirst();moduleTypesRS.beforeFirst();branchRS.beforeFirst();
				try {
					accValCtlr.chkMinor(accountMinorsRS,bankRS,branchRS,moduleTypesRS);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}
				//call chkAccountTL(moduleTypesRS,userId) 
				moduleTypesRS.beforeFirst();
				try {
					accValCtlr.chkAccountTL(moduleTypesRS,userId);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}
				//call chkNewAcctDep(accountMasterRS,moduleTypesRS,branchRS,userId)
				accountMasterRS.beforeFirst();moduleTypesRS.beforeFirst();branchRS.beforeFirst();
				try {
					accValCtlr.chkNewAcctDep(accountMasterRS,moduleTypesRS,branchRS,userId);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}
				
				//call chkAccMatforPreMat(moduleTypesRS,accountMasterRS,branchRS,userId)
				accountMasterRS.beforeFirst();moduleTypesRS.beforeFirst();branchRS.beforeFirst();
				try {
					accValCtlr.chkAccMatforPreMat(moduleTypesRS,accountMasterRS,branchRS,userId);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}
				//call chkAccMatForClosing(moduleTypesRS,accountMasterRS,branchRS,userId)
				accountMasterRS.beforeFirst();moduleTypesRS.beforeFirst();branchRS.beforeFirst();
				try {
					accValCtlr.chkAccMatForClosing(moduleTypesRS,accountMasterRS,branchRS,userId);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}			 
								
				// The positions are fixed: 0 holds the messages, 1 holds the codes and 2 holds the
				// last index. Callers read the list by position.
				returnValue.add(0,messages);
				returnValue.add(1,codes);
				// The JSP reads this index as the last key number, so it loops 0 to count-1 and
				// looks up both the Exception and Warning prefix for each number. With no messages
				// at all the index is -1.
				returnValue.add(2,new Integer(count-1));	
				
				return returnValue;
		  }catch(SQLException ce){
				// Only the message is kept when this is rethrown. The SQL state, vendor code and
				// cause are not carried over.
				throw new SQLException(ce.getMessage());
		    }	
			finally{
						// This only drops the local references; the rowsets are not closed here.
						bankRS=null;branchRS=null;moduleTypesRS=null;schemeRS=null;accountMasterRS=null;accountMinorsRS=null;
					}
		}
	   
}
