package dm.ejb.trans;

import dm.ejb.accounts.AccValCtlr;
import dm.ejb.accounts.AccValCtlrHome;
import dm.ejb.common.AmtValCtlr;
import dm.ejb.common.AmtValCtlrHome;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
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

import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class CreditTransCtlrEJB implements SessionBean
{
	/**
	 * Indicator code passed to AccValCtlr.performAccountValidation by accountValidate; no other
	 * method reads it.
	 */
	private final String indicatorCode = "D";
	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal, e.g. ab'c
	 * becomes ab''c; null is returned as null, so the query text then contains the word null
	 * between quotes.
	 */
	private static String sqlText(String strValue) {
		return strValue == null ? null : strValue.replaceAll("'", "''");
	}
	public SessionContext EJB_Context = null;
	/**
	 * The function <code> ejbCreate </code>
	 * 
	 *
	 */
	public void ejbCreate() throws CreateException, Exception {	
	}
	/**
	 * The function <code> ejbRemove </code>
	 * 
	 *
	 */
	public void ejbRemove() {}
	/**
	 * The function <code> ejbActivate </code>
	 * 
	 *
	 */
	public void ejbActivate() {}
	/**
	 * The function <code> ejbPassivate </code>
	 * 
	 *
	 */
	public void ejbPassivate() {}
	/**
	 * The function <code> setSessionContext </code>
	 * 
	 * @param context
	 *
	 */
	public void setSessionContext(SessionContext context) {}
	/**
	 * The function <code> CreditTransCtlrEJB </code>
	 * 
	 *
	 */
	public CreditTransCtlrEJB() throws Exception{}
	
	/**
	 * The function <code> getXfrRecptAllow </code>
	 * 
	 * @param params
	 * @return String
	 * @throws SQLException
	 * @throws Exception
	 */
	public String getXfrRecptAllow(Hashtable params) throws SQLException,Exception
	{
 		// Looks up the scheme's XfrReceiptAllowed flag and returns it. It throws when the scheme
 		// row is missing, when the flag is "N" in any letter case, or when
 		// ValidatorCtlr.valTransferRecieptAllowed rejects the row.
 		String strBank = "";
	 	String strBranch = "";
	 	String strModule = "";
	 	String strScheme = "";
	 	String strAcctNo = "";
	 	long lngAcctISN = 0;
	 	RowSet rwsAccount = null;
	 	String strQuery = "";
 		// Returned as is when the scheme row exists but its XfrReceiptAllowed column is null,
 		// because the whole check block is then skipped.
 		String strXfrReceiptAllowed = "DUMMY";
 		int intBalSign = 0;
 		// Both beans are created before the try, so a failure here reaches the caller unwrapped
 		// instead of going through the catch blocks below.
 		DataCtlr dat = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
 		ValidatorCtlr valid = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
		try
		{
	System.out.println("A2");
	strBank = (String)params.get("Bank");
	System.out.println("A3"+strBank);
	strBranch = (String)params.get("Branch");
	System.out.println("A4"+strBranch);
	strModule= (String)params.get("Module");
	System.out.println("A5"+strModule);
	strScheme = (String)params.get("Scheme");
	System.out.println("A6"+strScheme);
	// The four key values are quoted through sqlText, so a quote inside a scheme code cannot end
	// the literal early.
	strQuery = "SELECT XfrReceiptAllowed FROM SchemeDefinitions WHERE "+
				"Bank='"+sqlText(strBank)+"' and "+
				"Branch='"+sqlText(strBranch)+"' and "+
				"Module='"+sqlText(strModule)+"' and "+
				"Scheme='"+sqlText(strScheme)+"'";
			System.out.println(strQuery);	
		
			//get the scheme details 
			rwsAccount = dat.getRowSet(strQuery);
			System.out.println("A7");
			// Reset and next() test that at least one row exists; first() then puts the cursor
			// back on that row before columns are read.
			rwsAccount.beforeFirst();
			if(rwsAccount.next())
			{
				rwsAccount.first();
				if (rwsAccount.getString("XfrReceiptAllowed") != null)
				{
				strXfrReceiptAllowed = rwsAccount.getString("XfrReceiptAllowed");
				System.out.println("entered"+strXfrReceiptAllowed);
				// An "N" flag fails at once; any other non-null value still goes to the validator,
				// which receives the row set positioned on the first row.
				if ( strXfrReceiptAllowed!= null && strXfrReceiptAllowed.equalsIgnoreCase("N"))
			{
				System.out.println("Transfer Receipt is not Allowed for the Scheme: ");
					throw new EJBException("Transfer Receipt is not Allowed for the Scheme: "+strScheme);
			}
			if(!valid.valTransferRecieptAllowed(rwsAccount)){
				throw new EJBException("Transfer Receipt is not Allowed for the Scheme: "+strScheme);
			}
				}
			}
			else
			{	
				// No matching scheme row is treated the same as a refusal, with its own message.
				throw new EJBException("No Transfer Receipt Allowed for the Scheme: "+strScheme);
			}	
			System.out.println("A8");

			rwsAccount = null;
			strQuery = null;
			dat = null;
			valid = null;
			return strXfrReceiptAllowed;
		}//end of try
		catch(SQLException sqx)
		{
			// Only the message survives; SQL state, vendor code and cause are not carried into the
			// new exception.
			throw new SQLException(sqx.getMessage());
		}
		catch(Exception ex)
		{
			// EJBException is a RuntimeException, so the refusals thrown above land here too and
			// are rewrapped with the same message.
			throw new EJBException(ex.getMessage());
		}
		finally
		{
			// The return value was evaluated before finally runs, so nulling the local does not
			// change what the caller receives.
			rwsAccount = null;
			strXfrReceiptAllowed = null;
			strQuery = null;
			dat = null;
			valid = null;
		}
	}//end of getXfrRecptAllow

 		/**
 		 * The function <code> getMultiCurrAll </code>
 		 * 
 		 * @param strBankCode
 		 * @param strBranchCode
 		 * @return String
 		 * @throws SQLException
 		 * @throws Exception
 		 */
  		public String getMultiCurrAll(String strBankCode,String strBranchCode) throws SQLException,Exception{
 		// Returns the branch's BaseCurrency, or "" when that column is null; a branch with no
 		// BranchParameters row raises an EJBException naming the branch.
 		RowSet rwsBank = null;
 		int intMultiCurr = 0;
 		String strMultCurr= "";
 		String strBaseCurr = "";

 		DataCtlr dtc = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
 		try
 		{
 			//get the base currency and multi currency flag of the branch
 			rwsBank = dtc.getRowSet("SELECT BaseCurrency, MultiCurrency FROM BranchParameters WHERE "+
 			"Bank='"+strBankCode+"' and "+
 			"Branch='"+strBranchCode+"'");
 			// next() both tests for a row and, on failure, turns the empty result or any error
 			// from the row set into the branch-specific EJBException.
 			try
 			{
 				if(rwsBank.next())
 					rwsBank.beforeFirst();
 				else
 					throw new Exception("No record found");
 			}
 			catch(Exception ex)
 			{
 				throw new EJBException("No Multicurrency for the Branch: "+strBranchCode);
 			}

 			if(rwsBank != null)
 			{
 				// beforeFirst left the cursor before the first row, so first() is needed before
 				// reading columns.
 				rwsBank.first();
 				//get the multi currency flag and main base currency
 				if (rwsBank.getString("MultiCurrency") != null)
 					strMultCurr= rwsBank.getString("MultiCurrency");
 				if (rwsBank.getString("BaseCurrency") != null)
 					strBaseCurr = rwsBank.getString("BaseCurrency");
 			}
 				
 			
 		// MultiCurrency is read into strMultCurr, but only the base currency is returned.
 		return strBaseCurr;
 		}
 		catch(SQLException sqx)
 		{
 			throw new SQLException(sqx.getMessage());
 		}
 		catch(Exception ex)
 		{
 			throw new EJBException(ex.getMessage());
 		}
 		finally
 		{
 			rwsBank = null;

 			dtc = null;
 		}
 	}	

 		/**
 		 * The function <code> getAccountDetails  </code>
 		 * 
 		 * @param params
 		 * @param currencyCode
 		 * @return Hashtable
 		 * @throws SQLException
 		 * @throws Exception
 		 */
 		public Hashtable getAccountDetails(Hashtable params,String currencyCode) throws SQLException,Exception{

 			// Returns the account's balances for the key in params. Foreign-currency balances are
 			// added only when the account currency differs from currencyCode.
 			String strBank = "";
 			String strBranch = "";
 			String strModule = "";
			String strScheme = "";
			String strAcctNo = "";
			long lngAcctISN = 0;

			Hashtable hshAccDtls = new Hashtable();
			RowSet rwsAccounts = null;
 			String strQuery = "";
 			
 			DataCtlr dtc = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
 			try
 			{
 			 		strBank = (String)params.get("Bank");
 					strBranch = (String)params.get("Branch");
 					strModule= (String)params.get("Module");
 					strScheme = (String)params.get("Scheme");
					strAcctNo = (String)params.get("AcctNo");
					// AcctISN must be present as a Long; a missing or differently typed value
					// fails with a runtime exception that the outer catch rewraps as EJBException.
					lngAcctISN = ((Long)params.get("AcctISN")).longValue();

					strQuery = "SELECT * FROM AccountMaster WHERE Bank='"+sqlText(strBank)+"' and Branch='"+sqlText(strBranch)+"' and "+	
					 					"Module='"+sqlText(strModule)+"' and Scheme='"+sqlText(strScheme)+"' and "+
					 					"AccountNo='"+sqlText(strAcctNo)+"'";

										// An empty result or any row-set error becomes an
										// EJBException naming the account number.
										rwsAccounts = dtc.getRowSet(strQuery);
										try
										{
 											if(rwsAccounts.next())
 												rwsAccounts.beforeFirst();
 											else
 												throw new Exception("No record found");
 										}
 										catch(Exception ex)
 										{
 											throw new EJBException("No Account Details for the Account: "+strAcctNo);
 										}

 										if(rwsAccounts != null)
 										{
 											// The balance checks below always pass because a new
 											// Double is never null, so every key is always put; a
 											// SQL NULL column comes back from getDouble as 0.0.
 											rwsAccounts.first();

 										//get the available balance and shadow balance amounts
 							
 							if (new Double(rwsAccounts.getDouble("LklAvailBal")) != null)
 								hshAccDtls.put("LklAvailBal",new Double(rwsAccounts.getDouble("LklAvailBal")));
 							if (new Double(rwsAccounts.getDouble("ShadowBalCredit")) != null)
 								hshAccDtls.put("ShadowBalCredit",new Double(rwsAccounts.getDouble("ShadowBalCredit")));
 							if (new Double(rwsAccounts.getDouble("ShadowBalDebit")) != null)
 								hshAccDtls.put("ShadowBalDebit",new Double(rwsAccounts.getDouble("ShadowBalDebit")));
 							// Example: an account in USD with currencyCode INR also gets
 							// LjrBalForeign and AvlblBalFrgn; an account in INR gets only the
 							// three base balances.
 							if(rwsAccounts.getString("CurrencyCode") != null && !rwsAccounts.getString("CurrencyCode").equals(currencyCode))
 							{
 								if (new Double(rwsAccounts.getDouble("LjrBalForeign")) != null)
 									hshAccDtls.put("LjrBalForeign",new Double(rwsAccounts.getDouble("LjrBalForeign")));
 								if (new Double(rwsAccounts.getDouble("AvlblBalFrgn")) != null)
 									hshAccDtls.put("AvlblBalFrgn",new Double(rwsAccounts.getDouble("AvlblBalFrgn")));
							}
								
								
 										}

 										
 	// The finally block nulls the local variable but not the table already handed back.
 	return hshAccDtls;
 }
 	catch(SQLException sqx)
 	{
 		throw new SQLException(sqx.getMessage());
 	}
 	catch(Exception ex)
 	{
 		throw new EJBException(ex.getMessage());
 	}
 	finally
 	{
 		hshAccDtls = null;
 		rwsAccounts = null;
 		dtc = null;
 	}
 }
 		/**
 		 * Fetches the bank, branch, module, scheme, account and minors rows for the key in params
 		 * and returns the error list that AccValCtlr.performAccountValidation builds from them. No
 		 * row-existence check is done here, so empty row sets reach the validator as fetched.
 		 */
 		public ArrayList accountValidate(Hashtable params) throws SQLException,Exception{

 			String strBank = "";
 	 		String strBranch = "";
 	 		String strModule = "";
 			String strScheme = "";
 			String strAcctNo = "";
 			long lngAcctISN = 0;
 			Hashtable hshAccDtls = new Hashtable();
 			RowSet rwsBankParam = null;
 			RowSet rwsBranchParam = null;
 			RowSet rwsModule = null;
 			RowSet rwsScheme = null;
 			RowSet rwsAccount = null;
 			RowSet rwsSplAccMaster = null;
 			RowSet rwsAcMinors = null;

 			// Both beans are created before the try, so creation failures reach the caller
 			// unwrapped.
 			AccValCtlr acc = ((AccValCtlrHome)EJBHomeCache.getHome("AccValCtlr")).create();
 			DataCtlr dat = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
 			
 			ArrayList alsErrorList = new ArrayList();

 		try
 		{
 			strBank = (String)params.get("Bank");
 			strBranch = (String)params.get("Branch");
 			strModule= (String)params.get("Module");
 			strScheme = (String)params.get("Scheme");
			strAcctNo = (String)params.get("AcctNo");
			// The ISN is used only for the AcMinors lookup; the other queries use the account
			// number.
			lngAcctISN = ((Long)params.get("AcctISN")).longValue();
			
			// The account is always validated as not linked.
			boolean   linkedAcct = false;
			 
			
			//get the bank details from the background 
			rwsBankParam = dat.getRowSet("SELECT * From BankParameters WHERE Bank ='"+strBank+"'");
			
			//get the branch details from the background 
			rwsBranchParam = dat.getRowSet("SELECT * FROM BranchParameters WHERE Bank='"+strBank+"' and Branch='"+strBranch+"'");

			//get the module details from the background 
			rwsModule = dat.getRowSet("SELECT * FROM ModuleTypes WHERE Bank='"+strBank+"' and Module='"+strModule+"'");

			//get the schemes details from the background 
			rwsScheme = dat.getRowSet("SELECT * FROM SchemeDefinitions WHERE "+
										"Bank='"+strBank+"' and "+
										"Branch='"+strBranch+"' and "+
										"Module='"+strModule+"' and "+
										"Scheme='"+strScheme+"'");

			//get the account details from background  
			rwsAccount = dat.getRowSet("SELECT * FROM AccountMaster WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and "+	
					 					"Module='"+strModule+"' and Scheme='"+strScheme+"' and "+
					 					"AccountNo='"+strAcctNo+"'");
						
			// Minors are keyed by bank, branch and account ISN, not by module or scheme.
			rwsAcMinors = dat.getRowSet("SELECT * FROM AcMinors WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and "+
			"AccountISN="+lngAcctISN);
		// rwsSplAccMaster is still null here and is passed as null; the empty list built at the
		// start is replaced by the validator's result.
		alsErrorList = acc.performAccountValidation(rwsBankParam,rwsBranchParam,rwsModule,rwsScheme,rwsAccount,rwsSplAccMaster,rwsAcMinors,indicatorCode,linkedAcct);
			return alsErrorList;
 			}
 	catch(SQLException sqx)
 	{
 		throw new SQLException(sqx.getMessage());
 		
 	}
 	catch(Exception ex)
 		{
 		throw new EJBException(ex.getMessage());
 		}
 		finally
 		{
 			rwsBankParam = null;
 			rwsBranchParam = null;
 			rwsModule = null;
 			rwsScheme = null;
 			rwsAccount = null;
 			hshAccDtls=null;
 			acc = null;
 			dat = null;
 		}
 	}
 		/**
 		 * The function <code> amountValidate </code>
 		 * 
 		 * @param params
 		 * @param dblTxnAmt
 		 * @param strCurr
 		 * @param dblLCYAmt
 		 * @return ArrayList
 		 * @throws SQLException
 		 * @throws Exception
 		 */
 		public ArrayList amountValidate(Hashtable params,double dblTxnAmt,String strCurr,double dblLCYAmt) throws SQLException,Exception{

 			// Fetches user, bank, branch, module, scheme and account rows and returns the error
 			// list from AmtValCtlr.performAmountValidation for the transaction amount, its
 			// currency and its local-currency equivalent.
 			String strBank = "";
 			String strBranch = "";
 			String strModule = "";
 			String strScheme = "";
 			String strAcctNo = "";
 			long lngAcctISN = 0;
 			Hashtable hshAccDtls = new Hashtable();
 			RowSet rwsUser = null;
 			RowSet rwsBankParam = null;
 			RowSet rwsBranchParam = null;
 			RowSet rwsModule = null;
 			RowSet rwsScheme = null;
 			RowSet rwsAccount = null;

 			ArrayList alsErrorList = new ArrayList();
 			
 			int intBalSign = 0;
 			AmtValCtlr amt = ((AmtValCtlrHome)EJBHomeCache.getHome("AmtValCtlr")).create();
 			DataCtlr dat = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
 			
 		try
 		{
 			// UserCode goes through sqlText; the other key values are placed into the queries as
 			// given.
 			String strUserCode = (String)params.get("UserCode");
 			strBank = (String)params.get("Bank");
 			strBranch = (String)params.get("Branch");
 			strModule= (String)params.get("Module");
 			strScheme = (String)params.get("Scheme");
			strAcctNo = (String)params.get("AcctNo");
			// AcctISN is read and cast; a missing or non-Long value throws before any query runs.
			lngAcctISN = ((Long)params.get("AcctISN")).longValue();
			
			//get the user details from the background
			rwsUser = dat.getRowSet("SELECT * From UserMaster WHERE UserCode ='"+sqlText(strUserCode)+"'");
				
			//get the bank details from the background 
			rwsBankParam = dat.getRowSet("SELECT * From BankParameters WHERE Bank ='"+strBank+"'");
			
			//get the branch details from the background 
			rwsBranchParam = dat.getRowSet("SELECT * FROM BranchParameters WHERE Bank='"+strBank+"' and Branch='"+strBranch+"'");

			//get the module details from the background 
			rwsModule = dat.getRowSet("SELECT * FROM ModuleTypes WHERE Bank='"+strBank+"' and Module='"+strModule+"'");

			//get the schemes details from the background 
			rwsScheme = dat.getRowSet("SELECT * FROM SchemeDefinitions WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and "+
										"Module='"+strModule+"' and Scheme='"+strScheme+"'");
			//get the account details from background  
			rwsAccount = dat.getRowSet("SELECT * FROM AccountMaster WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and "+	
					 					"Module='"+strModule+"' and Scheme='"+strScheme+"' and "+
					 					"AccountNo='"+strAcctNo+"'");
			// No row-existence check is done here, so empty row sets reach AmtValCtlr as fetched.
			alsErrorList = amt.performAmountValidation(rwsUser,rwsBankParam,rwsBranchParam,rwsModule,rwsScheme,rwsAccount,dblTxnAmt,strCurr,dblLCYAmt);
				
 	return alsErrorList;
 	}
 	catch(SQLException sqx)
 	{
 		throw new SQLException(sqx.getMessage());
 	}
 	catch(Exception ex)
 	{
 		throw new EJBException(ex.getMessage());
 	}
 	finally
 	{
 		rwsBankParam = null;
 		rwsBranchParam = null;
 		rwsModule = null;
 		rwsScheme = null;
 		rwsAccount = null;
 		rwsUser = null;
 		
 		amt = null;
 		dat = null;
 	}
 }
 	/**
 	 * The function <code> chkChqIssued </code>
 	 * 
 	 * @param params
 	 * @param lngChqNo
 	 * @throws SQLException
 	 * @throws Exception
 	 */
 	public void chkChqIssued(Hashtable params,long lngChqNo) throws SQLException,Exception{

 		// Reads the account's number of cheque books and lets ValidatorCtlr decide against the
 		// cheque number. The method returns normally when the check passes and throws otherwise.
 		String strBank = "";
 		String strBranch = "";
 		String strModule = "";
 		String strScheme = "";
 		String strAcctNo = "";
 		long lngAcctISN = 0;

 		RowSet rwsAccMaster = null;
 		String strQuery = "";
 		int intNoOfBook = 0;
 		DataCtlr dat = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
 		ValidatorCtlr valid = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
 		
 		try
 		{
 			//get the account key from the parameters 
 			strBank = (String)params.get("Bank");
 			strBranch = (String)params.get("Branch");
 			strModule= (String)params.get("Module");
 			strScheme = (String)params.get("Scheme");
			strAcctNo = (String)params.get("AcctNo");
			lngAcctISN = ((Long)params.get("AcctISN")).longValue();
			
			// The account is looked up by bank, branch and ISN; module, scheme and account number
			// are read but not part of this query.
			strQuery = "SELECT * FROM AccountMaster WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and "+	
					 			"AccountISN="+lngAcctISN;

			System.out.println(strQuery);	
	
			//get the account details from background  
			rwsAccMaster = dat.getRowSet(strQuery);

			try
			{
 					// A missing account row becomes an EJBException with a generic message.
 					if(rwsAccMaster.next())
 						rwsAccMaster.beforeFirst();
 					else
 						throw new Exception("No record found");
 			}
 			catch(Exception ex)
 			{
 				throw new EJBException("No Account Details for this Account");
 			}

 					if(rwsAccMaster != null)
 					{
 						// The condition below always holds because a new Integer is never null;
 						// getInt gives 0 for a SQL NULL, so an account without the column counts
 						// as zero books.
 						rwsAccMaster.first();
			
 						//take the no of chequebooks issued
 						if (new Integer(rwsAccMaster.getInt("NoOfChequeBooks")) != null)
 							intNoOfBook = rwsAccMaster.getInt("NoOfChequeBooks");
 						// A false result from valChequeBookIssd raises the chequebook error, which
 						// the outer catch rewraps with the same message.
 						if(!valid.valChequeBookIssd(intNoOfBook,lngChqNo))
 								throw new EJBException("This account has chequebook issued ");
							
 					}//end of if
 		}
 		catch(SQLException sqx)
 		{
 			throw new SQLException(sqx.getMessage());
 		}
 		catch(Exception ex)
 		{
 			throw new EJBException(ex.getMessage());
 		}//end of try
 		finally
 		{
 			rwsAccMaster = null;
 			strQuery = null;

 			dat = null;
 			valid = null;
 			
 		}//end of finally
}//end of chkChqIssued

 	
 		/**
 		 * The function <code> addTxfHdrDetails </code>
 		 * 
 		 * @param accountKey
 		 * @param params
 		 * @param execHdrTable
 		 * @return Hashtable
 		 * @throws SQLException
 		 * @throws Exception
 		 */

 		public Hashtable addTxfHdrDetails(Hashtable accountKey,Hashtable params,Hashtable execHdrTable)throws SQLException,Exception{

 			String strTxnType = "TRCR";
 			String strStatus = "E";
 			String strXFRTxnType = "R";

 			String strBank = "";
			String strBranch = "";
			String strModule = "";
			String strScheme = "";
			String strAcctNo = "";
			long lngAcctISN = 0;
			
			Hashtable hshResult = new Hashtable();
			String strAccBank = "";
			String strAccBranch = "";
			String strAccModule = "";
			String strAccScheme = "";
			String strAccAcctNo = "";
			Hashtable hshTxnHdrFld = new Hashtable();
 			String strInstrCurr = "";
			double dblTxnAmt = 0.0;
			double dblNotnlRate = 0.0;
			double dblExRate = 0.0;
			double dblLCYEqui = 0.0;

			String strUserID="";
 			String    strOffrID  ="";
 			int IntCredSrNo = 0;

 			long lngInstrNo = 0;
 			Date dtChqDate = null;
 			long lngXfrBatchNo = 0;
 			
 			try
 			{
 				// Posts a credit line for a local transfer. It reads the account row by bank,
 				// branch and ISN and copies that row's own Bank..AccountNo into the line.
 				// Transaction type is fixed to "R", and no strKey is sent, so the line is treated
 				// as an account. It returns CrSrNo and CreditAmt and does not touch the shadow
 				// balance or TransferDetail.
 				strBank = (String)accountKey.get("Bank");
				strBranch = (String)accountKey.get("Branch");
				strModule= (String)accountKey.get("Module");
				strScheme = (String)accountKey.get("Scheme");
				strAcctNo = (String)accountKey.get("AcctNo");
				lngAcctISN = ((Long)accountKey.get("AcctISN")).longValue();
				// Every amount and rate in params must be present as a Double; a missing key fails
				// with a runtime exception that is rewrapped as EJBException.
				strInstrCurr	= (String)params.get("CurrCode");
				dblTxnAmt 	= ((Double)params.get("TxnAmt")).doubleValue();

				dblExRate		= ((Double)params.get("ExchRate")).doubleValue();

				dblNotnlRate	= ((Double)params.get("NotRate")).doubleValue();
				dblLCYEqui		= ((Double)params.get("LCYEqui")).doubleValue();
				// CheqNo, XfrBatchNo and ExcepCnt must be present as Long, Long and Integer;
				// CheqDate, InstruCode, Particulars and UserCode may be null.
				lngInstrNo		= ((Long)execHdrTable.get("CheqNo")).longValue();
				dtChqDate	= (Date)execHdrTable.get("CheqDate");
 				lngXfrBatchNo	= ((Long)execHdrTable.get("XfrBatchNo")).longValue();
 				String strInstrType = (String)execHdrTable.get("InstruCode");
 				String strParticulars = (String)execHdrTable.get("Particulars");
 				int intExcepCnt = ((Integer)execHdrTable.get("ExcepCnt")).intValue();
				strUserID = (String)execHdrTable.get("UserCode");

				// Throws EJBException when no account row matches; otherwise the row set is
				// already on its first row, so columns can be read directly.
				RowSet rwsAccount = getAccountRowSet("SELECT * FROM AccountMaster WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and "+	
				 			"AccountISN = "+lngAcctISN);
				if (rwsAccount.getString("Bank") != null)
					strAccBank = rwsAccount.getString("Bank");
				if (rwsAccount.getString("Branch") != null)
					strAccBranch = rwsAccount.getString("Branch");
				if (rwsAccount.getString("Module") != null)
					strAccModule = rwsAccount.getString("Module");
				if (rwsAccount.getString("Scheme") != null)
					strAccScheme = rwsAccount.getString("Scheme");
				if (rwsAccount.getString("AccountNo") != null)
					strAccAcctNo = rwsAccount.getString("AccountNo");
		
 				   	String strIndicator = "TRCR";
 				   	String strExTran;
 				   	// Any exception count above zero marks the line as an exception transaction,
 				   	// e.g. 2 gives "Y" and 0 gives "N".
 				   	if(intExcepCnt > 0)
 				   		strExTran = "Y";
 				   	else
 				   		strExTran = "N";

 				   	String strTxnStatus = "E";
 				   	String strRequiredTxnType = "R";
	 			
	 			// The keys below are the ones addTransBatchLine reads; renaming one here without
	 			// changing it there yields a null or a failing cast.
	 			hshTxnHdrFld.put("Bank",strAccBank);
				hshTxnHdrFld.put("Branch",strAccBranch);
				hshTxnHdrFld.put("Module",strAccModule);
				hshTxnHdrFld.put("Scheme",strAccScheme);
				hshTxnHdrFld.put("AcctNo",strAccAcctNo);
				hshTxnHdrFld.put("AcctISN",new Long(lngAcctISN));
				hshTxnHdrFld.put("XfrBatchNo",new Long(lngXfrBatchNo));
				hshTxnHdrFld.put("TxnCurrCode",strInstrCurr);
				hshTxnHdrFld.put("TxnAmt",new Double(dblTxnAmt));
				hshTxnHdrFld.put("ExRate",new Double(dblExRate));
				hshTxnHdrFld.put("LCYEqv",new Double(dblLCYEqui));
				hshTxnHdrFld.put("TxnIndicator",strIndicator);
				hshTxnHdrFld.put("CheqNo",new Long(lngInstrNo));
				hshTxnHdrFld.put("ChqDate",dtChqDate);
				hshTxnHdrFld.put("InstruType",strInstrType);
				hshTxnHdrFld.put("Particulars",strParticulars);
				hshTxnHdrFld.put("ExTran",strExTran);
				hshTxnHdrFld.put("TxnStatus",strTxnStatus);
				hshTxnHdrFld.put("OperId",strUserID);
				hshTxnHdrFld.put("OfficerID",strOffrID);
				hshTxnHdrFld.put("NotnlRate",new Double(dblNotnlRate));
				hshTxnHdrFld.put("TxnType",strRequiredTxnType);
				// The parent bank and branch are the key's own values, so the batch header is
				// looked up and written in the same branch as the line.
				hshTxnHdrFld.put("strPrntBank",strBank);
				hshTxnHdrFld.put("strPrntBranch",strBranch);

 				int intBatchSno = 0;
				// The credit serial comes from the batch header step; callers use it minus one as
				// the serial of the detail row just written.
				IntCredSrNo = addTransBatchLine(hshTxnHdrFld);
				
				hshResult.put("CrSrNo",new Integer(IntCredSrNo));
				hshResult.put("CreditAmt",new Double(dblTxnAmt));

 			return hshResult;
 			}
 			catch(SQLException sqx)
 			{
 				throw new SQLException(sqx.getMessage());
 			}
 			catch(Exception ex)
 			{
 				throw new EJBException(ex.getMessage());
 			}
 			
 		}
 			/**
 			 * Posts a credit line for an account whose branch may differ from the batch's parent
 			 * branch. It adds the batch line, raises the shadow credit balance when the rule below
 			 * allows it, and stamps the remote branch and transaction ID on TransferDetail (and on
 			 * TransferHeader when a new ID is drawn). It also sets an exception code, inserts GL
 			 * rows and updates TD payments when asked. It returns CrSrNo, CreditAmt and strTxnId.
 			 */
 			public Hashtable addRemoteTxfHdrDetails(Hashtable accountKey,Hashtable params,Hashtable execHdrTable,Hashtable hshTxnDtls)throws SQLException,Exception{

	 			System.out.println("=====  inside   addRemoteTxfHdrDetails    ==========");
 				String strTxnType = "TRCR";
 				String strStatus = "E";

 				String strPrntBank = "";
 				String strPrntBranch = "";
 				String strBank = "";
 				String strBranch = "";
 				String strModule = "";
 				String strScheme = "";
 				String strAcctNo = "";
 				long lngAcctISN = 0;
 				
 				Hashtable hshResult = new Hashtable();
 				Hashtable hshTxnHdrFld = new Hashtable();
 				
 				String strInstrCurr = "";
 				double dblTxnAmt = 0.0;
 				double dblNotnlRate = 0.0;
 				double dblExRate = 0.0;
 				double dblLCYEqui = 0.0;
 				double dblPenalAmt = 0.0;

 				String strUserID="";
 				String    strOffrID  ="";

 				int IntCredSrNo = 0;
 				long lngInstrNo = 0;
 				Date dtChqDate = null;
 				long lngXfrBatchNo = 0;
	 			
 				// The three beans are created before the try, so creation failures are not
 				// rewrapped.
 				DataCtlr dat = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
 				CalculateCtlr calc = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
	 			MainCtlr main = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();

 			try
 			{
 				strBank = (String)accountKey.get("Bank");
				strBranch = (String)accountKey.get("Branch");
				strModule= (String)accountKey.get("Module");
				strScheme = (String)accountKey.get("Scheme");
				strAcctNo = (String)accountKey.get("AcctNo");
				lngAcctISN = ((Long)accountKey.get("AcctISN")).longValue();
				strInstrCurr	= (String)params.get("CurrCode");
				dblTxnAmt 	= ((Double)params.get("TxnAmt")).doubleValue();
				dblExRate		= ((Double)params.get("ExchRate")).doubleValue();
				// The penalty amount is optional and defaults to 0.0, which addTransBatchLine and
				// the header payload then carry.
				if(params.containsKey("dblPenalAmt"))
					dblPenalAmt		= ((Double)params.get("dblPenalAmt")).doubleValue();
				// strPrntBranch must be non-null because equalsIgnoreCase is called on it below; a
				// null fails with a NullPointerException that is rewrapped as EJBException.
				strPrntBank	 = (String)accountKey.get("strPrntBank");
								
				strPrntBranch = (String)accountKey.get("strPrntBranch");
				dblNotnlRate	= ((Double)params.get("NotRate")).doubleValue();
				dblLCYEqui		= ((Double)params.get("LCYEqui")).doubleValue();
				lngInstrNo		= ((Long)execHdrTable.get("CheqNo")).longValue();
				dtChqDate	= (Date)execHdrTable.get("CheqDate");
 				lngXfrBatchNo	= ((Long)execHdrTable.get("XfrBatchNo")).longValue();
 				Date dtXfrDt	= (Date)execHdrTable.get("BatchCreateDate");
 				Date dtValueDatingDate	= (Date)execHdrTable.get("dtValueDatingDate");

				// The batch create date is formatted as dd-MMM-yyyy for the TransferHeader and
				// ExceptionCode SQL text; dtXfrDt must be non-null or format throws.
				SimpleDateFormat objSDFDBDate =  new SimpleDateFormat("dd-MMM-yyyy");
            	String strXfrDt = objSDFDBDate.format(dtXfrDt);
            	String strInstrType = (String)execHdrTable.get("InstruCode");
            	String strParticulars = (String)execHdrTable.get("Particulars");
            	int intExcepCnt = ((Integer)execHdrTable.get("ExcepCnt")).intValue();
				strUserID = (String)execHdrTable.get("UserCode");

				// strException, strProductType and strTxnId must all be non-null, because equals
				// is called on each of them below.
				String strException = (String)hshTxnDtls.get("strException");
				String strProductType = (String)hshTxnDtls.get("strProductType");
				String strTxnId = (String)hshTxnDtls.get("strTxnId");
				
 				DHash hshGl = new DHash();
 				ArrayList alstGL = new ArrayList();
 				String valgl = "";
				// GL rows are taken only when valgl is exactly "Y"; otherwise alstGL stays an
				// empty list and the GL insert is skipped.
				if (hshTxnDtls.containsKey("valgl")){
					valgl = (String)hshTxnDtls.get("valgl");
				}
 				if(valgl.equals("Y")){
 				alstGL = (ArrayList)hshTxnDtls.get("GL");
 				}
 				
 				// Product type "OT" switches addTransBatchLine to a GeneralLedger lookup and
 				// suppresses the shadow balance update.
 				String strKey = "acct";
 				if(strProductType.equals("OT"))
 					strKey = "OT";
 				
 				String strIndicator = "TRCR";
 				String strExTran;
	 		if(intExcepCnt > 0)
	 			strExTran = "Y";
	 				else
	 			strExTran = "N";
	 		
	 		String strTxnStatus = "E";
		 		// The transaction type comes from execHdrTable and overrides the "TRCR" default; a
		 		// missing key leaves it null in the line.
		 		strTxnType = (String)execHdrTable.get("strTxnType");
		 		System.out.println("\n $$$$$$$$$$ strPrntBranch :"+strPrntBranch);
		 		System.out.println("\n $$$$$$$$$$ strBranch :"+strBranch);
		 		System.out.println("\n $$$$$$$$$$ strTxnId :"+strTxnId);
	 			int flag = 0;
	 			// For a remote branch with no ID supplied, a new number is drawn from
	 			// CalculateCtlr and prefixed with the branch code, e.g. branch 002 and number 57
	 			// give 00257. flag=1 records that the ID is new.
	 			if(!strPrntBranch.equalsIgnoreCase(strBranch)){
	 				System.out.println("\n Inside !strPrntBranch.equalsIgnoreCase(strBranch) ");
	 				if(strTxnId.equals("")){
		 			System.out.println("\n\n ######### Inside (strTxnId.equals())");
					long lngId = calc.getNextNo("O",strBank,strBranch);
					strTxnId = strBranch+lngId;
					System.out.println("\n $$$$$$$$$$$$$ strTxnId :"+strTxnId);
					flag = 1;
	 			}
	 			}
	 			
	 			System.out.println("\n *************** 3 *************");
	 				// Unlike the local posting, these key values come straight from accountKey and
	 				// not from a fresh AccountMaster read.
	 				hshTxnHdrFld.put("Bank",strBank);
		 			hshTxnHdrFld.put("Branch",strBranch);
		 			hshTxnHdrFld.put("Module",strModule);
		 			hshTxnHdrFld.put("Scheme",strScheme);
		 			hshTxnHdrFld.put("AcctNo",strAcctNo);
		 			hshTxnHdrFld.put("AcctISN",new Long(lngAcctISN));
		 			hshTxnHdrFld.put("XfrBatchNo",new Long(lngXfrBatchNo));
		 			hshTxnHdrFld.put("TxnCurrCode",strInstrCurr);
		 			hshTxnHdrFld.put("TxnAmt",new Double(dblTxnAmt));
		 			hshTxnHdrFld.put("ExRate",new Double(dblExRate));
		 			hshTxnHdrFld.put("LCYEqv",new Double(dblLCYEqui));
		 			hshTxnHdrFld.put("TxnIndicator",strIndicator);
		 			hshTxnHdrFld.put("CheqNo",new Long(lngInstrNo));
		 			hshTxnHdrFld.put("ChqDate",dtChqDate);
		 			hshTxnHdrFld.put("InstruType",strInstrType);
		 			hshTxnHdrFld.put("Particulars",strParticulars);
		 			hshTxnHdrFld.put("ExTran",strExTran);
		 			hshTxnHdrFld.put("TxnStatus",strTxnStatus);
		 			hshTxnHdrFld.put("OperId",strUserID);
		 			hshTxnHdrFld.put("OfficerID",strOffrID);
				hshTxnHdrFld.put("NotnlRate",new Double(dblNotnlRate));
				hshTxnHdrFld.put("TxnType",strTxnType);
				hshTxnHdrFld.put("strPrntBank",strPrntBank);
				hshTxnHdrFld.put("strPrntBranch",strPrntBranch);
				hshTxnHdrFld.put("strKey",strKey);
				hshTxnHdrFld.put("dblPenalAmt",new Double(dblPenalAmt));
				hshTxnHdrFld.put("dtValueDatingDate",dtValueDatingDate);
				int intBatchSno = 0;
				System.out.println("\n *************** 4 *************");
 				
 				// The credit serial returned here drives every serial-based update below through
 				// IntCredSrNo-1.
 				IntCredSrNo = addTransBatchLine(hshTxnHdrFld);
				
				hshResult.put("CrSrNo",new Integer(IntCredSrNo));
				hshResult.put("CreditAmt",new Double(dblTxnAmt));

				String strTransfer = "";
				// strTransfer is optional and defaults to "".
				if(accountKey.containsKey("strTransfer"))
					strTransfer = (String)accountKey.get("strTransfer");
				// Taken together this means: same branch, or strTransfer equal to "Transfer" in
				// any case, and never for product type OT. Example: parent 001, branch 002 and
				// strTransfer "" skip the update.
				if(((strTransfer.equalsIgnoreCase("Transfer") && !strPrntBranch.equalsIgnoreCase(strBranch)) || strPrntBranch.equalsIgnoreCase(strBranch))
						&& !strProductType.equals("OT")){
						// nvl treats a null balance as 0, e.g. null plus 500.0 gives 500.0; zero
						// rows updated raises an error.
						if ( dat.updateRecord("Update AccountMaster set ShadowBalCredit= nvl(ShadowBalCredit,0)+"+dblTxnAmt+" where AccountISN="+lngAcctISN+"") == 0)
							throw new EJBException("AccountMaster not updated");
				}
				
					
					System.out.println("\n\n $$$$$$$$$$$ strPrntBranch :"+strPrntBranch);
					System.out.println("\n\n $$$$$$$$$$$ strBranch :"+strBranch);
					String strTransHeaderUpdate = "";
	 			// Runs only for a remote branch with a freshly drawn ID, so an ID supplied by the
	 			// caller is never written to TransferHeader here.
	 			if(!strPrntBranch.equalsIgnoreCase(strBranch) && flag != 0){
	 				strTransHeaderUpdate = "update TransferHeader set RemoteTXNID='"+strTxnId+"' where Bank='"+strBank+"' and Branch='"+strPrntBranch+"' and BatchNo="+lngXfrBatchNo+" and BatchCreateDate ='"+strXfrDt+"'";
	 				System.out.println("\n $$$$$$$$$$$ strTransHeaderUpdate :"+strTransHeaderUpdate);
				// The type names and values are paired by position, so both vectors must keep the
				// same order and length.
				Vector vname = new Vector();
				Vector vData = new Vector();
				vname.add("String");
				vname.add("String");
				vname.add("String");
				vname.add("long");
				vname.add("Date");
				vData.add(strTxnId);
				vData.add(strBank);
				vData.add(strPrntBranch);
				vData.add(new Long(lngXfrBatchNo));
				vData.add(dtXfrDt);
				// The row is written through updateRecord with the number 10136 and the two
				// vectors; the string built above is only printed.
				if (dat.updateRecord(10136,vname,vData) == 0)
					throw new EJBException("TransferHeader not updated");
	 			}
				
				
				String strTransDetailUpdate = "";
				System.out.println("=====  inside   addRemoteTxfHdrDetails  before query   ==========");
	 				// This text is only printed; the TransferDetail row is written through the
	 				// numbered updateRecord call below, which runs for local and remote postings
	 				// alike.
	 				strTransDetailUpdate = "update TransferDetail set RemoteBranch='"+strBranch+"', RemoteTXNID='"+strTxnId+"' where Bank='"+strBank+"' and "+
	 				"Branch='"+strPrntBranch+"' and BatchNo="+lngXfrBatchNo+" and BatchCreateDate ='"+dtXfrDt+"' "+
	 				" and serialno="+(IntCredSrNo-1)+" and RemoteBranch is null";
	 			System.out.println("=====  inside   addRemoteTxfHdrDetails  after  query   ==========");

					// Seven positional pairs: remote branch, transaction ID, bank, parent branch,
					// batch number, batch create date and detail serial.
					Vector vname = new Vector();
				Vector vData = new Vector();
				vname.add("String");
				vname.add("String");
				vname.add("String");
				vname.add("String");
				vname.add("long");
				vname.add("Date");
				vname.add("long");
				vData.add(strBranch);
				vData.add(strTxnId);
				vData.add(strBank);
				vData.add(strPrntBranch);
				vData.add(new Long(lngXfrBatchNo));
				vData.add(dtXfrDt);
				// The detail row is the one just added, at the credit serial minus one, e.g.
				// credit serial 4 targets serial 3.
				vData.add(new Long(IntCredSrNo-1));
				
				if (dat.updateRecord(10138,vname,vData) == 0)
					throw new EJBException("TransferDetail not updated");
	 			
	 			// The exception code is written only when one was supplied, on the parent branch's
	 			// detail row matched by batch number, formatted date and serial.
	 			if(!strException.equals("")){
	 				if (dat.updateRecord("Update TransferDetail Set ExceptionCode = '"+sqlText(strException)+"' Where BatchNo = "+lngXfrBatchNo+" and Bank = '"+strBank+"' and Branch = '"+strPrntBranch+"' and BatchCreateDate ='"+strXfrDt+"' and serialno="+(IntCredSrNo-1)) == 0)
	 					throw new EJBException("TransferDetail not updated");	
	 			}
	 			System.out.println("EJB11");
					
					// An empty ID is returned as a single space rather than "".
					if(strTxnId.equals(""))
						strTxnId = " ";
					hshResult.put("strTxnId",strTxnId);

			 			// The GL header is keyed by the account's branch, the batch number and the
			 			// detail serial as IwTxnNo, with fixed type "T", status "E" and action
			 			// "I".
			 			if(alstGL != null && alstGL.size() > 0){
			 				System.out.println(" insert GL");
			 				hshGl.putString("Bank",strBank);
			 				hshGl.putString("Branch",strBranch);
			 				hshGl.putString("TxnType","T");
			 				hshGl.putLong("BatchNo",lngXfrBatchNo);
			 				hshGl.putLong("IwTxnNo",(IntCredSrNo-1));
			 				hshGl.putString("Status","E");
			 				hshGl.putString("action","I");
			 				System.out.println("dhGL@@@@@@@@@@@@@:\n"+hshGl);
			 				System.out.println("alstGL@@@@@@@@@@@@@:\n"+alstGL);
			 				main.insertGLRec(alstGL,hshGl);
			 			}

			 			try
			 			{
			 				// For term-deposit products the payment detail for this batch line is
			 				// updated; any failure there is replaced by a fixed message, which the
			 				// outer catch wraps as EJBException.
			 				if(strProductType.equalsIgnoreCase("TD"))
			 				{
			 				main.updateTDPayment(strBank,strBranch,lngXfrBatchNo,(IntCredSrNo-1),"TRANSFER");
			 				}
			 			}
			 			catch(Exception ex)
			 			{
			 				throw new Exception("Failed To Update Record In TDPAYMENTDETAILS");
			 			}

 			}//End of Try
 			catch(SQLException sqx)
 			{
 				throw new SQLException(sqx.getMessage());
 			} 
 			catch(Exception ex)
 			{
 				throw new EJBException(ex.getMessage());
 			}
 			finally
 			{	
 				hshTxnHdrFld = null;
 				main = null;
 				dat = null;
 				calc = null;
 			} 
 			// Reached only when the try block finishes without throwing.
 			System.out.println("K2 ");
 			return hshResult;
 		}

 		/**
 		 * The function <code> addTxfHdrDetails </code>
 		 * 
 		 * @param accountKey
 		 * @param params
 		 * @param execHdrTable
 		 * @param hshTxnDtls
 		 * @return Hashtable
 		 * @throws SQLException
 		 * @throws Exception
 		 */
 		public Hashtable addTxfHdrDetails(Hashtable accountKey,Hashtable params,Hashtable execHdrTable,Hashtable hshTxnDtls)throws SQLException,Exception{

 			// Posts a credit line where the account's branch is also the parent branch. It adds
 			// the batch line, raises the shadow credit balance unless the product is OT, and sets
 			// the detail row's exception code when one is supplied. No penalty or value dating
 			// date is passed, so addTransBatchLine uses 0.0 and omits the date.
 			String strTxnType = "TRCR";
 			String strStatus = "E";

 			String strBank = "";
 			String strBranch = "";
 			String strModule = "";
 			String strScheme = "";
 			String strAcctNo = "";
 			long lngAcctISN = 0;
 			
 			Hashtable hshResult = new Hashtable();
 			Hashtable hshTxnHdrFld = new Hashtable();
 			
 			String strInstrCurr = "";
 			double dblTxnAmt = 0.0;
 			double dblNotnlRate = 0.0;
 			double dblExRate = 0.0;
 			double dblLCYEqui = 0.0;

 			String strUserID="";
 			String    strOffrID  ="";

 			int IntCredSrNo = 0;
 			long lngInstrNo = 0;
 			Date dtChqDate = null;
 			long lngXfrBatchNo = 0;
 			
 			// Created before the try, so a creation failure is not rewrapped.
 			DataCtlr dat = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
 			
 			try
 			{
 				strBank = (String)accountKey.get("Bank");
 				strBranch = (String)accountKey.get("Branch");
 				strModule= (String)accountKey.get("Module");
 				strScheme = (String)accountKey.get("Scheme");
 				strAcctNo = (String)accountKey.get("AcctNo");
 				lngAcctISN = ((Long)accountKey.get("AcctISN")).longValue();
 				strInstrCurr	= (String)params.get("CurrCode");
 				dblTxnAmt 	= ((Double)params.get("TxnAmt")).doubleValue();
 				dblExRate		= ((Double)params.get("ExchRate")).doubleValue();
 				dblNotnlRate	= ((Double)params.get("NotRate")).doubleValue();
 				dblLCYEqui		= ((Double)params.get("LCYEqui")).doubleValue();
 				lngInstrNo		= ((Long)execHdrTable.get("CheqNo")).longValue();
 				dtChqDate	= (Date)execHdrTable.get("CheqDate");
 				lngXfrBatchNo	= ((Long)execHdrTable.get("XfrBatchNo")).longValue();
 				String strInstrType = (String)execHdrTable.get("InstruCode");
 				String strParticulars = (String)execHdrTable.get("Particulars");
 				int intExcepCnt = ((Integer)execHdrTable.get("ExcepCnt")).intValue();
 				strUserID = (String)execHdrTable.get("UserCode");

				// strException and strProductType must be non-null, because equals is called on
				// both.
				String strException = (String)hshTxnDtls.get("strException");
				String strProductType = (String)hshTxnDtls.get("strProductType");
				String strKey = "acct";
				if(strProductType.equals("OT"))
					strKey = "OT"; 
				
 				String strIndicator = "TRCR";
 				String strExTran;
	 		if(intExcepCnt > 0)
	 			strExTran = "Y";
	 				else
	 			strExTran = "N";
	 		
	 		String strTxnStatus = "E";
		 		// The type comes from execHdrTable, replacing "TRCR"; unlike the three-argument
		 		// variant it is not fixed to "R".
		 		strTxnType = (String)execHdrTable.get("strTxnType");
				
		 				hshTxnHdrFld.put("Bank",strBank);
			 			hshTxnHdrFld.put("Branch",strBranch);
			 			hshTxnHdrFld.put("Module",strModule);
			 			hshTxnHdrFld.put("Scheme",strScheme);
			 			hshTxnHdrFld.put("AcctNo",strAcctNo);
			 			hshTxnHdrFld.put("AcctISN",new Long(lngAcctISN));
			 			hshTxnHdrFld.put("XfrBatchNo",new Long(lngXfrBatchNo));
			 			hshTxnHdrFld.put("TxnCurrCode",strInstrCurr);
			 			hshTxnHdrFld.put("TxnAmt",new Double(dblTxnAmt));
			 			hshTxnHdrFld.put("ExRate",new Double(dblExRate));
			 			hshTxnHdrFld.put("LCYEqv",new Double(dblLCYEqui));
			 			hshTxnHdrFld.put("TxnIndicator",strIndicator);
			 			hshTxnHdrFld.put("CheqNo",new Long(lngInstrNo));
			 			hshTxnHdrFld.put("ChqDate",dtChqDate);
			 			hshTxnHdrFld.put("InstruType",strInstrType);
			 			hshTxnHdrFld.put("Particulars",strParticulars);
			 			hshTxnHdrFld.put("ExTran",strExTran);
			 			hshTxnHdrFld.put("TxnStatus",strTxnStatus);
			 			hshTxnHdrFld.put("OperId",strUserID);
			 			hshTxnHdrFld.put("OfficerID",strOffrID);
			 			hshTxnHdrFld.put("NotnlRate",new Double(dblNotnlRate));
			 			hshTxnHdrFld.put("TxnType",strTxnType);
			 			// The parent bank and branch equal the account's, so the header and detail
			 			// rows live in the account's branch.
			 			hshTxnHdrFld.put("strPrntBank",strBank);
			 			hshTxnHdrFld.put("strPrntBranch",strBranch);
					hshTxnHdrFld.put("strKey",strKey);
					int intBatchSno = 0;

	 			IntCredSrNo = addTransBatchLine(hshTxnHdrFld);
	 			hshResult.put("CrSrNo",new Integer(IntCredSrNo));
					hshResult.put("CreditAmt",new Double(dblTxnAmt));
					// Same shadow balance increase as the remote posting, e.g. a null balance plus
					// 250.0 gives 250.0; zero rows updated raises an error.
					if (!strProductType.equals("OT"))
	 			{
					   if ( dat.updateRecord("Update AccountMaster set ShadowBalCredit= nvl(ShadowBalCredit,0)+"+dblTxnAmt+" where AccountISN="+lngAcctISN+"") == 0)
						   throw new EJBException("AccountMaster not updated");	   
	 			}
					
				// This update matches on bank, branch, batch and serial only, with no batch create
				// date filter, unlike the remote variant.
				if(! strException.equals("") ){
				// the line's serial: credit serial - 1, or 1 where this line opened the batch (credit serial 0)
				if (dat.updateRecord("Update TransferDetail Set ExceptionCode = '"+sqlText(strException)+"' Where BatchNo = "+lngXfrBatchNo+" and Bank = '"+strBank+"' AND Branch = '"+strBranch+"' and serialno="+(IntCredSrNo > 0 ? IntCredSrNo-1 : 1)) == 0)
					throw new EJBException("TransferDetail not updated");	
				}
 			} 
 			catch(SQLException sqx)
 			{
 				throw new SQLException(sqx.getMessage());
 			}
 			catch(Exception ex)
 			{
 				throw new EJBException(ex.getMessage());
 			}
 			finally
 			{	
 				hshTxnHdrFld = null;
 				dat = null;
 			} 
 			return hshResult;
 		}

 			
 	/** Used to Insert Record for Cash Transfer
 	 * @param hshTxnFld
 	 * @throws SQLException
 	 * @throws Exception
 	 * @return int Txn Credit Serial Number (created)
 	 */
 		private int addTransBatchLine(Hashtable hshTxnFld) throws SQLException,Exception{
 		// Collects the line payload that BtchHdrCtlr.addCshTransBtchLnNew stores; keys must match
 		// what that bean reads.
 		Hashtable hshBL = new Hashtable();
 		// Always false here; it is passed unchanged to both the header and the line calls.
 		boolean blnError    = false;
 		String   strAcctCurr = "";
 		String   strBaseCurr = "";
 		long     lngGLAccountISN  = 0;
 		Date     dtCurrentDay = null;

		// A fresh BtchHdrCtlr is created per call; addTransBatchHeader creates its own.
		BtchHdrCtlr objBtchHdr = ((BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr")).create();
 	
 			try
 			{
 				String strBank = (String)hshTxnFld.get("Bank");
 				String strBranch = (String)hshTxnFld.get("Branch");
 				String strModule = (String)hshTxnFld.get("Module");
 				String strScheme = (String)hshTxnFld.get("Scheme");
 				String strAcctNo = (String)hshTxnFld.get("AcctNo");
 				long lngAcctISN = ((Long)hshTxnFld.get("AcctISN")).longValue();
 				long lngXferBatch = ((Long)hshTxnFld.get("XfrBatchNo")).longValue();
 				String strTxnCurrCode = (String)hshTxnFld.get("TxnCurrCode");
 				double dblTxnAmt = ((Double)hshTxnFld.get("TxnAmt")).doubleValue();
 				// The penalty is optional and absent from local postings, so it defaults to 0.0.
 				double dblPenalAmt = 0.0;
 				if (hshTxnFld.containsKey("dblPenalAmt"))
 					dblPenalAmt = ((Double)hshTxnFld.get("dblPenalAmt")).doubleValue();
 				double dblExRate = ((Double)hshTxnFld.get("ExRate")).doubleValue();
 				double dblLCYEqv = ((Double)hshTxnFld.get("LCYEqv")).doubleValue();
 				String strTxnIndicator = (String)hshTxnFld.get("TxnIndicator");
 				long lngInstrNo = ((Long)hshTxnFld.get("CheqNo")).longValue();
 				Date dtChqDate = (Date)hshTxnFld.get("ChqDate");
 				String strInstrType = (String)hshTxnFld.get("InstruType");
 				String strPartls = (String)hshTxnFld.get("Particulars");
 				String strExTran = (String)hshTxnFld.get("ExTran");
 				String strTranStatus = (String)hshTxnFld.get("TxnStatus");
 				String strUserID = (String)hshTxnFld.get("OperId");
 				String strOffrID = (String)hshTxnFld.get("OfficerID");
 				double dblNotnlRate = ((Double)hshTxnFld.get("NotnlRate")).doubleValue();
 				String strTxnType = (String)hshTxnFld.get("TxnType");
 				String strPrntBank = (String)hshTxnFld.get("strPrntBank");
 				String strPrntBranch = (String)hshTxnFld.get("strPrntBranch");
 				// May be null; only the remote posting supplies it.
 				Date dtValueDatingDate = (Date)hshTxnFld.get("dtValueDatingDate");

 				//base currency and working day of the parent branch
 				RowSet rwsBranchParam = getBranchRowSet("SELECT * FROM BranchParameters WHERE Bank='"+strBank+"' and Branch='"+strPrntBranch+"'");
 				if (rwsBranchParam.getString("BaseCurrency") != null)
 					strBaseCurr = rwsBranchParam.getString("BaseCurrency");
 				if (rwsBranchParam.getDate("CurrentDay") != null)
 					dtCurrentDay = rwsBranchParam.getDate("CurrentDay");

 				// The scheme is read in the account's branch, not the parent's; the null test
 				// always passes and getLong gives 0 for a SQL NULL GL ISN.
 				RowSet rwsSchemeDef = getSchemeRowSet("SELECT * FROM SchemeDefinitions WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and Module='"+strModule+"' and Scheme='"+strScheme+"'");
 				if (new Long(rwsSchemeDef.getLong("GLAccountISN")) != null)
 					lngGLAccountISN = rwsSchemeDef.getLong("GLAccountISN");

 				String strKey = "acct";
 				String strBatchCurrType = "NORMAL";
 				// Callers that send no strKey get "acct"; the comparison below ignores case.
 				if (hshTxnFld.containsKey("strKey"))
 					strKey = (String)hshTxnFld.get("strKey");
 				if (strKey.equalsIgnoreCase("acct"))
 				{
 					// For account lines the account currency, branch base currency and transaction
 					// currency decide the batch currency type, uppercased for the line call.
 					RowSet rwsAccountMaster = getAccountRowSet("SELECT * FROM AccountMaster WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and AccountISN = "+lngAcctISN);
 					if (rwsAccountMaster.getString("CurrencyCode") != null)
 						strAcctCurr = rwsAccountMaster.getString("CurrencyCode");
 					strBatchCurrType = objBtchHdr.checkBatchCurrency(strAcctCurr,strBaseCurr,strTxnCurrCode).toUpperCase();
 				}
 				else
 				{
 					// For GL lines the currency comes from GeneralLedger and the batch type stays
 					// "NORMAL"; a missing row still reports the account-details message because
 					// the account helper is reused.
 					RowSet rwsGeneralLedger = getAccountRowSet("SELECT * FROM GeneralLedger WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and AccountISN = "+lngAcctISN);
 					if (rwsGeneralLedger.getString("CurrencyCode") != null)
 						strAcctCurr = rwsGeneralLedger.getString("CurrencyCode");
 				}

 				// getTrfrHdrBatchDetails on the parent branch supplies strInUpdt, which chooses
 				// between inserting a new header ("I") and updating an existing one ("U"). The
 				// header must exist before the line, because the line takes its serials from it.
 				Hashtable hshTransNo = addTransBatchHeader(strBank,strPrntBranch,strUserID,strOffrID,lngXferBatch,dtCurrentDay,
 						(String)objBtchHdr.getTrfrHdrBatchDetails(lngXferBatch,strBank,strPrntBranch).get("strInUpdt"),blnError,strTxnType,strTxnIndicator,strTranStatus,
 						dblTxnAmt,strTxnCurrCode,strInstrType,dblPenalAmt);
 				// The header result must hold all three serials as Integers; a missing one fails
 				// the cast or unboxing.
 				int intCRSrNo = ((Integer)hshTransNo.get("intCRSrNo")).intValue();
 				int intDRSrNo = ((Integer)hshTransNo.get("intDRSrNo")).intValue();
 				int intSrNo = ((Integer)hshTransNo.get("intSrNo")).intValue();
 				System.out.println("Credit Sr No: "+intCRSrNo);
 				System.out.println("Debit Sr No: "+intDRSrNo);
 				System.out.println("Sr No: "+intSrNo);

 				hshBL.put("strAccBank",strBank);
 				hshBL.put("strAccBranch",strBranch);
 				hshBL.put("strAccModule",strModule);
 				hshBL.put("strAccScheme",strScheme);
 				hshBL.put("strAccAcctNo",strAcctNo);
 				hshBL.put("lngAccAcctISN",new Long(lngAcctISN));
 				hshBL.put("lngBatchNo",new Long(lngXferBatch));
 				hshBL.put("strCurrCode",strTxnCurrCode);
 				hshBL.put("dtCurrentDay",dtCurrentDay);
 				hshBL.put("strInstrCurr",strTxnCurrCode);
 				hshBL.put("dblTxnAmt",new Double(dblTxnAmt));
 				hshBL.put("dblExRate",new Double(dblExRate));
 				hshBL.put("dblLCYEqv",new Double(dblLCYEqv));
 				hshBL.put("lngInstrNo",new Long(lngInstrNo));
 				hshBL.put("dtChqDate",dtChqDate);
 				hshBL.put("strTxnIndicator",strTxnIndicator);
 				hshBL.put("strPartls",strPartls);
 				hshBL.put("strTranStatus",strTranStatus);
 				hshBL.put("strExTran",strExTran);
 				hshBL.put("strUserID",strUserID);
 				hshBL.put("strOffrID",strOffrID);
 				hshBL.put("strTxnType",strTxnType);
 				hshBL.put("intCRSrNo",new Integer(intCRSrNo));
 				hshBL.put("intDRSrNo",new Integer(intDRSrNo));
 				hshBL.put("intSrNo",new Integer(intSrNo));
 				hshBL.put("strPrntBank",strPrntBank);
 				hshBL.put("strPrntBranch",strPrntBranch);
 				hshBL.put("dblNotnlRate",new Double(dblNotnlRate));
 				hshBL.put("strInstrType",strInstrType);
 				// not every caller supplies a value dating date
 				if (dtValueDatingDate != null)
 					hshBL.put("dtValueDatingDate",dtValueDatingDate);
 				// The credit serial returned is the one allocated by the header step, not one read
 				// back from the line insert.
 				objBtchHdr.addCshTransBtchLnNew(hshBL,strBatchCurrType,blnError,strAcctCurr,strBaseCurr,strTxnCurrCode,lngGLAccountISN);
 				return intCRSrNo;
 			}
 			catch(SQLException sqx)
 			{
 				throw new SQLException(sqx.getMessage());
 			}
 			catch (Exception ex)
 			{
 				throw new EJBException(ex.getMessage());
 			}
 		}

 		/**
 		 * Runs the query and returns the row set on its first row; no row, or any error while
 		 * fetching or testing it, becomes an EJBException with an account message. The branch and
 		 * scheme helpers below work the same way and differ only in their message.
 		 */
 		private RowSet getAccountRowSet(String strQuery) throws SQLException,Exception{
 			DataCtlr dat = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
 			RowSet rwsResult;
 			try
 			{
 				rwsResult = dat.getRowSet(strQuery);
 				if(rwsResult.next())
 					rwsResult.beforeFirst();
 				else
 					throw new Exception("No record found");
 			}
 			catch(Exception ex)
 			{
 				throw new EJBException("No Account Details for this Account No");
 			}
 			// first() is outside the try, so an SQLException here propagates unchanged.
 			rwsResult.first();
 			return rwsResult;
 		}

 		/**
 		 * Same as the account helper, but failures report missing branch details.
 		 */
 		private RowSet getBranchRowSet(String strQuery) throws SQLException,Exception{
 			DataCtlr dat = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
 			RowSet rwsResult;
 			try
 			{
 				rwsResult = dat.getRowSet(strQuery);
 				if(rwsResult.next())
 					rwsResult.beforeFirst();
 				else
 					throw new Exception("No record found");
 			}
 			catch(Exception ex)
 			{
 				throw new EJBException("No Branch Details for this Branch");
 			}
 			rwsResult.first();
 			return rwsResult;
 		}

 		/**
 		 * Same as the account helper, but failures report missing scheme details.
 		 */
 		private RowSet getSchemeRowSet(String strQuery) throws SQLException,Exception{
 			DataCtlr dat = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
 			RowSet rwsResult;
 			try
 			{
 				rwsResult = dat.getRowSet(strQuery);
 				if(rwsResult.next())
 					rwsResult.beforeFirst();
 				else
 					throw new Exception("No record found");
 			}
 			catch(Exception ex)
 			{
 				throw new EJBException("No Scheme Details for this Scheme");
 			}
 			rwsResult.first();
 			return rwsResult;
 		}

 		/** Inserts ("I") or updates ("U") the transfer batch header
 		 * @return Hashtable with the serial numbers of the batch
 		 */
 		private Hashtable addTransBatchHeader(String strBank,String strBranch,String strUserID,String strOffrID,long lngBatchNo,Date dtCurrentDay,
 				String strAction,boolean blnError,String strTxnType,String strTxnIndicator,String strTranStatus,double dblTxnAmt,
 				String strCurrCode,String strInstrType,double dblPenalAmt) throws SQLException,Exception{
 			// The action string must be non-null, because equals is called on it; a null fails and
 			// is rewrapped as EJBException.
 			String strInsert = "I";
 			String strUpdate = "U";
 			Hashtable hshBatchHdr = new Hashtable();
 			BtchHdrCtlr objBtchHdr = ((BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr")).create();
 			try
 			{
 				if (strAction.equals("I"))
 				{
 					// The insert payload carries the full header. Its current-day key is spelled
 					// dtCurrentday with a lowercase d, unlike the line payload's dtCurrentDay.
 					hshBatchHdr.put("strAccBank",strBank);
 					hshBatchHdr.put("strAccBranch",strBranch);
 					hshBatchHdr.put("strTxnType",strTxnType);
 					hshBatchHdr.put("strTxnIndicator",strTxnIndicator);
 					hshBatchHdr.put("strTranStatus",strTranStatus);
 					hshBatchHdr.put("strUserID",strUserID);
 					hshBatchHdr.put("strOffrID",strOffrID);
 					hshBatchHdr.put("lngBatchNo",new Long(lngBatchNo));
 					hshBatchHdr.put("dblTxnAmt",new Double(dblTxnAmt));
 					hshBatchHdr.put("strCurrCode",strCurrCode);
 					hshBatchHdr.put("strInstrType",strInstrType);
 					hshBatchHdr.put("dtCurrentday",dtCurrentDay);
 					hshBatchHdr.put("dblPenalAmt",new Double(dblPenalAmt));
 				}
 				else if (strAction.equals("U"))
 				{
 					// The update payload carries only keys, amount, indicator and penalty, with
 					// the parent bank and branch set to the same values passed in.
 					hshBatchHdr.put("strAccBank",strBank);
 					hshBatchHdr.put("strAccBranch",strBranch);
 					hshBatchHdr.put("dblTxnAmt",new Double(dblTxnAmt));
 					hshBatchHdr.put("lngBatchNo",new Long(lngBatchNo));
 					hshBatchHdr.put("strTxnIndicator",strTxnIndicator);
 					hshBatchHdr.put("strPrntBank",strBank);
 					hshBatchHdr.put("strPrntBranch",strBranch);
 					hshBatchHdr.put("dblPenalAmt",new Double(dblPenalAmt));
 				}
 				// Any action other than "I" or "U" sends an empty table; the returned map must
 				// hold intCRSrNo, intDRSrNo and intSrNo for addTransBatchLine.
 				return objBtchHdr.addCshTransBtchHdr(hshBatchHdr,strAction,blnError);
 			}
 			catch(SQLException sqx)
 			{
 				throw new SQLException(sqx.getMessage());
 			}
 			catch(Exception ex)
 			{
 				throw new EJBException(ex.getMessage());
 			}
 		}
	
}
