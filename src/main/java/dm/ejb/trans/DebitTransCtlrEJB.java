/*
 * Validates and posts debit transactions in a stateful session bean. The validators load
 * BankParameters, BranchParameters, ModuleTypes, SchemeDefinitions and AccountMaster rows through
 * DataCtlr, pass them to AccValCtlr, AmtValCtlr, ValidatorCtlr or ChequesCtlr, and turn
 * recoverable outcomes into keyed message tables. The posting methods draw or reuse a transfer
 * batch number and add the batch header and line through addTransferBatchHeader and BtchHdrCtlr.
 * They then update cheque leaves, shadow balances and exception codes with SQL text or numbered
 * DataCtlr queries. addTransferBatchHeader sets batchDate for its callers, and amount, count and
 * the exception tables accumulate across calls on one instance.
 */
package dm.ejb.trans;

import dm.ejb.accounts.AccValCtlr;
import dm.ejb.accounts.AccValCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.common.Warning;
import dm.ejb.utils.EJBHomeCache;

import java.sql.Date;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;
import dm.ejb.accounts.AccountException;
import java.util.ArrayList;
import dm.ejb.common.AmountException;
import dm.ejb.common.AmtValCtlr;
import dm.ejb.common.AmtValCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.utils.DHash;
import java.text.SimpleDateFormat;
import java.util.Vector;
import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.utils.DMServers;
import dm.persist.common.Module;
import dm.persist.common.Scheme;

public class DebitTransCtlrEJB implements SessionBean
{
	private long accountId ;
	/**
	 * Business day of the last batch header added on this instance. addTransferBatchHeader copies
	 * it from BranchParameters.CURRENTDAY, and the addNewTransferBatch overloads format or bind it
	 * only after calling that method. It is therefore null on an instance that has not added a
	 * header yet, and it changes whenever a header is added for another branch.
	 */
	public Date batchDate;
	private final String flag="W";

	/**
	 * Running debit total used by the nine-argument addNewTransferBatch, raised by addToTotal and
	 * returned as dblTotalDebitAmt. It lives on the bean instance, so it keeps growing across
	 * calls until the instance goes away. Inside getAmountValidation a parameter of the same name
	 * hides this field.
	 */
	public double amount = 0D;
	/**
	 * Counts addToTotal calls and is returned as intDrSerialNo. After debits of 100.0 and 250.0 on
	 * one instance, count is 2 and amount is 350.0.
	 */
	public int count = 0;
	public SessionContext EJB_Context = null;
	/**
	 * Set from intBank and intBranch by the nine-argument addNewTransferBatch. Parameters of the
	 * same names in getAccountValidation and the other validators hide these fields inside those
	 * methods.
	 */
	private String bankCode, branchCode;		
	
	/**
	 * Public tables that getAccountValidation and getAmountValidation fill under keys such as
	 * Warning1, Exception1, WarningCode1 and ExceptionCode1. No method of this class clears them,
	 * so entries from earlier calls on the same instance stay, and numbering continues from the
	 * counters below.
	 */
	public Hashtable exceptionMessages = new Hashtable(),exceptionCodes = new Hashtable();
	/**
	 * Numbers the Exception and ExceptionCode keys. Each record uses exceptionCount+1 as its
	 * suffix and then increments the counter, so the first entry is Exception1.
	 */
	private int exceptionCount;
	/**
	 * exceptionMessage keeps the text of the latest recorded exception. branchCode2 keeps the
	 * strExceptionCodes of the latest AmountException in getAmountValidation; despite its name, it
	 * holds no branch code.
	 */
	private String exceptionMessage,branchCode2;	
	/**
	 * Numbers Warning keys separately from exceptionCount, so Warning1 and Exception1 can both
	 * exist in exceptionMessages at the same time.
	 */
	private int warningCount;
	private String warningMessage,warningCode;	

	public void ejbCreate(){}
	
	public DebitTransCtlrEJB() throws Exception {}
 	
        public void ejbRemove(){}
        
        public void ejbActivate(){}
	
        public void ejbPassivate(){}

	/**
	 * The context argument is not stored, and this class never assigns EJB_Context.
	 */
	public void setSessionContext(SessionContext ctx)
	{}
	
	/**
	 * Returns SchemeDefinitions.XfrPaymentAllowed for the bank, branch, module and scheme, but
	 * only after ValidatorCtlr.valTransferPmtAllowed accepts the row set. A missing row or a
	 * refusal raises an EJBException that names the scheme. Any failure other than SQLException,
	 * including the EJBExceptions raised here, is rethrown as a new EJBException carrying only the
	 * message.
	 */
	public String getTransferPmtAllwd(String Bank, String Branch, String Module, String Scheme) throws Exception
	{
		RowSet rs = null;
		String rtnValue = "";
		

		Object obj = EJBHomeCache.getHome("DataCtlr");
		DataCtlrHome dataCtlrHome = (DataCtlrHome)obj;
		DataCtlr dataCtlr = dataCtlrHome.create();
		
		Object obj1 = EJBHomeCache.getHome("MainCtlr");		
		MainCtlrHome mainCtlrHome = (MainCtlrHome)obj1;
		mainCtlrHome.create();

    		Object obj2 = EJBHomeCache.getHome("ValidatorCtlr");		
		ValidatorCtlrHome validatorCtlrHome = (ValidatorCtlrHome)obj2;
		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		
	     // Each value goes through sqlText, so a scheme code O'B is written as 'O''B' inside the
	     // quoted literal.
	     String sqlSchemeDefinitions ="SELECT XfrPaymentAllowed FROM SchemeDefinitions WHERE Bank='" +sqlText(Bank)+ "' and Branch='" +sqlText(Branch)+ "' and Module='" +sqlText(Module)+"' and Scheme='" +sqlText(Scheme)+"'";
		
		try
		{
			rs = dataCtlr.getRowSet(sqlSchemeDefinitions);
			// The cursor is moved before the first row explicitly, because the row set comes from
			// DataCtlr and its position is not set in this method.
			rs.beforeFirst();
        		if(rs.next())
        		{                         			
		               if (validatorCtlr.valTransferPmtAllowed(rs) == true)
		               {
                   		    // The whole row set went to the validator, which can leave the cursor
                   		    // anywhere. It is therefore reset and advanced again before the column
                   		    // is read.
                   		    rs.beforeFirst();
		                    	rs.next();
		                    	rtnValue = rs.getString("XfrPaymentAllowed");		                    
		                    	rs.beforeFirst();
			      }
		              else
		              {
		                  // Raised when a row exists but the validator rejects it. The general
		                  // catch below rewraps it with the same message.
		                  throw new EJBException("Payment is not Allowed for the Scheme: "+Scheme);				  
		              }
		         }
		         else
		         {
		             // Raised when no SchemeDefinitions row matches the four keys.
		             throw new EJBException("No Transfer Receipt Allowed for the Scheme: "+Scheme);
		         }		                   		                    	
		}
		catch(SQLException e)
		{
			// This clause must come before the general one, because SQLException is an Exception.
			// Only the message survives; the new exception has no SQL state or vendor code.
			throw new SQLException(e.getMessage());	
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			rs = null; dataCtlr = null;validatorCtlrHome=null;
			validatorCtlr = null;dataCtlrHome = null; mainCtlrHome = null;
		}			
		
		return rtnValue;
	}
	
	/**
	 * Reads BaseCurrency and MultiCurrency from the first BranchParameters row for the bank and
	 * branch and returns them under strBrBaseCurr and strBrMultiCurr. A null column is stored as
	 * an empty string. On normal return the table is never null, because an empty result or a
	 * cursor failure first raises an EJBException naming the branch.
	 */
	public Hashtable getMultipleCurrencyAll(String BankCode,String BranchCode) throws Exception
	{
		RowSet rs = null;
		Object obj1 = null;
		String BaseCurrency="",MultiCurrency="",sqlMultiCurrency="";
		boolean rsNext = false;
		Hashtable htReturnValue=null;
		
		Object obj = EJBHomeCache.getHome("DataCtlr");
		DataCtlrHome dataCtlrHome = (DataCtlrHome)obj;
		DataCtlr dataCtlr = dataCtlrHome.create();	
		
		sqlMultiCurrency="SELECT BaseCurrency, MultiCurrency FROM BranchParameters WHERE Bank='" +sqlText(BankCode)+ "' and Branch='" +sqlText(BranchCode)+ "'";
		try
		{
			rs = dataCtlr.getRowSet(sqlMultiCurrency);
			try 
			{
				// A failing next() and an empty result both land in the catch below and get the
				// same message.
				if(rs.next()) 
				{
					rsNext = true;
				}
				else 
				{
					throw new Exception("No Record found");
				}
			}
			catch(Exception e) 
			{
				throw new EJBException("No Multicurrency for the Branch: "+BranchCode);
			}  
			// rsNext is always true by this point, because the false case has already thrown.
			if (rsNext == true) 
			{
	            		// Resets the cursor and re-reads the first row; any further rows are
	            		// ignored.
	            		rs.beforeFirst();        		
	            		rs.next();
	            		// Appending to an empty string behind a null guard turns a null column
	            		// into an empty entry. Hashtable.put would reject a null value.
	            		MultiCurrency = MultiCurrency + ( rs.getString("MultiCurrency") != null ? rs.getString("MultiCurrency"):"");          
	            		BaseCurrency = BaseCurrency +  (rs.getString("BaseCurrency") != null ? rs.getString("BaseCurrency"):"");          
	            		        
	            		htReturnValue = new Hashtable(); 	            		            				  		    
				  
				htReturnValue.put("strBrMultiCurr",MultiCurrency);
				htReturnValue.put("strBrBaseCurr",BaseCurrency); 
			}
	
		}
		catch(SQLException e)
		{
			throw new SQLException(e.getMessage());	
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());	
		}
		finally
		{
			rs = null;
			obj1 = null;
		}
		
		return htReturnValue;
		
	}
	
	/**
	 * Runs eleven AccValCtlr checks in a fixed order against one account, passing W where a check
	 * takes a restriction. Only three outcomes are kept. A Warning from chkAcctFreeze becomes a
	 * Warning entry, and any exception from chkAcctMatured or chkAcctOverDue becomes an Exception
	 * entry, all in the bean's fields. Every other check failure aborts with an EJBException, and
	 * entries recorded before that point stay in the fields.
	 */
	public void getAccountValidation(String bankCode,String branchCode,String moduleCode,String schemeCode,String accountNumber,long accountISN) throws Exception
	{	
		RowSet  rsBankParameters = null, rsBranchPrm = null, rsModuleTypes = null,rsSchemeDef = null;
		RowSet rsAccountMstr = null, rsAcMinor = null;
		
		Object obj = EJBHomeCache.getHome("DataCtlr");
		DataCtlrHome dataCtlrHome = (DataCtlrHome)obj;
		DataCtlr dataCtlr = dataCtlrHome.create();
		
		Object obj1 = EJBHomeCache.getHome("AccValCtlr");
		AccValCtlrHome accValCtlrHome = (AccValCtlrHome)obj1;
		AccValCtlr accValCtlr = accValCtlrHome.create();
		
		// All six queries are built before any runs. The five parameter and master queries must
		// each return a row, while the AcMinors query may be empty.
		String sqlBankParameters="SELECT * From BankParameters WHERE Bank ='" +sqlText(bankCode)+ "'";
		String sqlBranchParameters="SELECT * FROM BranchParameters WHERE Bank='" +sqlText(bankCode)+ "' and Branch='" +sqlText(branchCode)+"'";
		String sqlModuleTyes= "SELECT * FROM ModuleTypes WHERE Bank='" +sqlText(bankCode)+ "' and Module='" +sqlText(moduleCode)+"'";
		String sqlSchemeDefinitions="SELECT * FROM SchemeDefinitions WHERE Bank='" +sqlText(bankCode)+ "' and Branch='" +sqlText(branchCode)+"' and Module='" +sqlText(moduleCode)+"' and Scheme='" +sqlText(schemeCode)+"'";
		String sqlAccountMaster="SELECT * FROM AccountMaster WHERE Bank='" +sqlText(bankCode)+ "' and Branch='" +sqlText(branchCode)+ "' and Module='" +sqlText(moduleCode)+"' and Scheme='" +sqlText(schemeCode)+"' and AccountNo='" +sqlText(accountNumber)+"'";
		// accountISN is a long, so it is written without quotes or escaping.
		String sqlAcMinors="SELECT * FROM AcMinors WHERE AccountISN=" +accountISN;
		
		
		try
		{
		    
				rsBankParameters = dataCtlr.getRowSet(sqlBankParameters);
				try 
				{
					if(!rsBankParameters.next()) 
					{ 
						throw new Exception("No Record found");
					}
				}
				catch(Exception e) 
				{
					// The caught message is appended. An empty table gives text ending in a
					// newline and No Record found, while a cursor error carries its own message
					// instead.
					throw new EJBException("in getAccountValidation, records not found in bankparameters!\n"+e.getMessage());
				}
		    
				rsBranchPrm = dataCtlr.getRowSet(sqlBranchParameters);
				try 
				{
					if(!rsBranchPrm.next()) 
					{ 
						throw new Exception("No Record found");
					}
				}
				catch(Exception e) 
				{
					throw new EJBException("in getAccountValidation, records not found in branchparameters!\n"+e.getMessage());
				}
		    
				rsModuleTypes = dataCtlr.getRowSet(sqlModuleTyes);
				try 
				{
					if(!rsModuleTypes.next()) 
					{ 
						throw new Exception("No Record found");
					}
				}
				catch(Exception e) 
				{
					throw new EJBException("in getAccountValidation, records not found in moduleTypes!\n"+e.getMessage());
				}
		    
				rsSchemeDef = dataCtlr.getRowSet(sqlSchemeDefinitions);
				try 
				{
					if(!rsSchemeDef.next()) 
					{ 
						throw new Exception("No Record found");
					}
				}
				catch(Exception e) 
				{
					throw new EJBException("in getAccountValidation, records not found in schemedefinitions!\n"+e.getMessage());
				}
		    
				rsAccountMstr = dataCtlr.getRowSet(sqlAccountMaster);
				try 
				{
					// next() serves only as an existence test and leaves the cursor on the first
					// row. That is the position in which chkAccStatus receives rsAccountMstr; the
					// later checks reset it with beforeFirst first.
					if(!rsAccountMstr.next()) 
					{ 
						throw new Exception("No Record found");
					}
				}
				catch(Exception e) 
				{
					throw new EJBException("in getAccountValidation, records not found in AccountMaster!\n"+e.getMessage());
				}
		    
				rsAcMinor = dataCtlr.getRowSet(sqlAcMinors);
				try 
				{
					// rsAcMinor reaches chkMinor either empty or on its first row, because it is
					// never reset with beforeFirst.
					if(!rsAcMinor.next()) 
					{ 
						throw new Exception("No Record found");
					}
				}
				catch(Exception e) 
				{
					// an account without minor records is accepted
				}
				
				//checking for the account status            
				try { accValCtlr.chkAccStatus(rsAccountMstr);} 
				catch(Exception e) { throw new EJBException(e.getMessage()); }
				
				// Check for Account freeze            	
				rsAccountMstr.beforeFirst();
				// The Warning clause comes before the general Exception clause. A freeze warning
				// is therefore recorded and validation continues, while any other failure aborts.
				try
				{ 	accValCtlr.chkAcctFreeze(rsAccountMstr,"W");}
				catch(Warning e)
				{
					warningMessage = e.getMessage();
					// With warningCount at 0 this stores Warning1 and WarningCode1, then raises
					// the counter to 1. No method of this class assigns warningCode, so the null
					// check stores an empty string as the code.
					exceptionMessages.put("Warning"+(warningCount+1),warningMessage);
					exceptionCodes.put("WarningCode"+(warningCount+1),warningCode != null ? warningCode : "");
					warningCount = warningCount+1;              		
				} 
				catch(Exception e){ throw new EJBException(e.getMessage()); }                        	
					
                		// Check for New Account        
		        	rsAccountMstr.beforeFirst();
		        	// chkNewAccount gets rsBankParameters and rsBranchPrm still on their first
		        	// rows from the existence tests; neither is reset before this call.
		        	try { accValCtlr.chkNewAccount(rsAccountMstr,rsBankParameters,rsBranchPrm);}  
		        	catch(Exception e) { throw new EJBException(e.getMessage()); }
		        	
		        	// Check whether the term accounts are matured
				rsAccountMstr.beforeFirst();
				// Any exception from the maturity check, not just one type, is recorded as an
				// Exception entry, and validation goes on.
				try{ accValCtlr.chkAcctMatured(rsAccountMstr,rsModuleTypes,"W");}
				catch(Exception e)
				{
					// With exceptionCount at 0 this writes Exception1. These checks add no
					// ExceptionCode entry.
					exceptionMessage = e.getMessage();
					exceptionMessages.put("Exception"+(exceptionCount+1),exceptionMessage);
					exceptionCount = exceptionCount+1;              	
				}
				
				// Check for Overdue
				rsAccountMstr.beforeFirst(); rsModuleTypes.beforeFirst(); rsBranchPrm.beforeFirst();
				// chkAcctOverDue reads all three row sets, so each is moved back before its first
				// row.
				try{ accValCtlr.chkAcctOverDue(rsAccountMstr, rsModuleTypes, rsBranchPrm); } 
				catch(Exception e) 
				{
					exceptionMessage = e.getMessage();
					exceptionMessages.put("Exception"+(exceptionCount+1),exceptionMessage);
					exceptionCount = exceptionCount+1;              	
				}
		        	
		        	
				// Check whether the credits allowed for the module at the scheme level
				rsModuleTypes.beforeFirst();
				// rsSchemeDef is passed as its existence test left it, on its first row.
				try { accValCtlr.chkCreditAllowed(rsModuleTypes,rsSchemeDef,"W");}  
				catch(Exception e) { throw new EJBException(e.getMessage()); }
				
		        	// Check for the minor
				rsBankParameters.beforeFirst();  rsModuleTypes.beforeFirst(); rsBranchPrm.beforeFirst();
				// chkMinor resets the three parameter row sets, but it receives rsAcMinor without
				// a reset.
				try{ accValCtlr.chkMinor(rsAcMinor,rsBankParameters, rsBranchPrm, rsModuleTypes); }
				catch(Exception e) { throw new EJBException(e.getMessage()); }
		        	
				// Check for the tran limit
				rsModuleTypes.beforeFirst();
				try{ accValCtlr.chkAccountTL(rsModuleTypes,"W");}
				catch(Exception e) { throw new EJBException(e.getMessage()); }
				
				// Check for the New A/C Dep allowed
				rsAccountMstr.beforeFirst();  rsModuleTypes.beforeFirst(); rsBranchPrm.beforeFirst();
				try{ accValCtlr.chkNewAcctDep(rsAccountMstr, rsModuleTypes, rsBranchPrm, "W");}
				catch(Exception e) { throw new EJBException(e.getMessage()); }
				
				// Check for the ltd pre mature payment
				rsAccountMstr.beforeFirst();  rsModuleTypes.beforeFirst(); rsBranchPrm.beforeFirst();
				// From here to the end, any failure aborts. Each check gets its row sets reset
				// again, because the previous check may have moved them.
				try { accValCtlr.chkAccMatforPreMat(rsModuleTypes, rsAccountMstr, rsBranchPrm, "W"); } 
				catch(Exception e) { throw new EJBException(e.getMessage()); }
				
				// Checking for Matured Account
				rsAccountMstr.beforeFirst(); rsModuleTypes.beforeFirst(); rsBranchPrm.beforeFirst();
				try{ accValCtlr.chkAccMatForClosing(rsModuleTypes, rsAccountMstr, rsBranchPrm, "W");}  
				catch(Exception e) { throw new EJBException(e.getMessage()); }  
		        
		}
		catch(SQLException e)
		{
		    // Reached mainly by SQLExceptions from the beforeFirst calls, because each check's own
		    // catch already converts its failure into an EJBException. The next clause then
		    // rewraps that EJBException with the same message.
		    throw new SQLException(e.getMessage());	
		}
		catch(Exception e)
		{
		    throw new EJBException(e.getMessage());	
		}
		finally
		{
			rsBankParameters = null; rsBranchPrm = null; rsModuleTypes = null;
			rsSchemeDef = null; accValCtlr = null; rsAccountMstr = null;
			dataCtlr = null; rsAcMinor = null;
		}
	}

// Session bean that validates bank, branch, module, scheme and account records
// for debit transactions.

    /**
     * Doubles every single quote so the value stays inside the quoted SQL literal it is joined
     * into. For example, a'b becomes a''b. Null is passed through unchanged, and string
     * concatenation then writes the word null between the quotes.
     */
    // Doubles single quotes so the value stays inside its SQL string literal
    private static String sqlText(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }

    /**
     * Runs the same eleven AccValCtlr checks as getAccountValidation but records every
     * AccountException and Warning instead of aborting, in local tables that leave the bean's
     * fields untouched. Returns messages, codes and an Integer. One counter numbers both kinds
     * from 0. For example, a freeze warning followed by a maturity exception gives Warning0 and
     * Exception1 with the Integer 1, and a clean account gives two empty tables and -1. Any other
     * exception type aborts the whole call.
     */
    public ArrayList checkAccountValidation(String bankCode, String branchCode, String moduleCode, String schemeCode, String accountNo, long accountIsn)
    throws Exception{
        RowSet rsBankParams           = null,
               rsBranchParameters     = null,
               rsModTypes             = null,
               rsSchemeDefs           = null,
               rsAccountMaster        = null,
               rsAcMnrs               = null;
        ArrayList alRet               = new ArrayList();
        String    strSql              = "",
                  accountNo2          = "";
        // hs takes the message text and hsCodes the code, both under the same numeric suffix.
        Hashtable hs                  = new Hashtable();
        Hashtable hsCodes             = new Hashtable();
        String strMessage;
        String strExceptionCodes;
        int count                     = 0,
            iAcDepCode                = 0,
            iAccCharge                = 0,
            iStandingIns              = 0,
            iBankFilGenActive         = 0,
            iBankClosedMonths         = 0,
            iBankDiffIntFrAcClos      = 0,
            iBranchDiffIntFrAcClos    = 0,
        iNotempty=0;
        // Passed as the restriction to chkCreditAllowed, chkAccountTL and chkNewAcctDep. The other
        // checks receive the literal W, which is the same value.
        String strDrRestriction       = "W";

        DataCtlrHome dHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        DataCtlr dCtlr = dHome.create();

        AccValCtlrHome acHome = (AccValCtlrHome)EJBHomeCache.getHome("AccValCtlr");
        AccValCtlr acCtlr = acHome.create();


        try{
            try{
                strSql = "SELECT * From BankParameters WHERE Bank ='" + sqlText(bankCode) + "'";
                rsBankParams = dCtlr.getRowSet(strSql);
                try{
                    // Only the else branch does work. rsBankParams is left on its first row,
                    // unlike the row sets from ModuleTypes onwards, which are reset after their
                    // test.
                    if (rsBankParams.next()){
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in bankparameters!\n" + esql.getMessage() ));
                }

                strSql = "SELECT * FROM BranchParameters WHERE Bank='" + sqlText(bankCode) + "' and Branch='" + sqlText(branchCode) + "'";
                rsBranchParameters = dCtlr.getRowSet(strSql);
                try{
                    if (rsBranchParameters.next()){
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in branchparameters!\n" + esql.getMessage() ));
                }

                strSql = "SELECT * FROM ModuleTypes WHERE Bank='" + sqlText(bankCode) + "' and Module='" + sqlText(moduleCode) + "'";
                rsModTypes = dCtlr.getRowSet(strSql);
                try{
                    if (rsModTypes.next()){
                        rsModTypes.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in moduleTypes!\n" + esql.getMessage() ));
                }

                strSql = "SELECT * FROM SchemeDefinitions WHERE Bank='" + sqlText(bankCode) + "' and Branch='" + sqlText(branchCode) + "' and Module='" + sqlText(moduleCode) + "' and Scheme='" + sqlText(schemeCode) + "'";
                rsSchemeDefs = dCtlr.getRowSet(strSql);
                try{
                    if (rsSchemeDefs.next()){
                        rsSchemeDefs.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in schemedefinitions!\n" + esql.getMessage() ));
                }

                strSql = "SELECT * FROM AccountMaster WHERE Bank='" + sqlText(bankCode) + "' and Branch='" + sqlText(branchCode) + "' and Module='" + sqlText(moduleCode) + "' and Scheme='" + sqlText(schemeCode) + "' and AccountNo='" + sqlText(accountNo) + "'";
                rsAccountMaster = dCtlr.getRowSet(strSql);
                try{
                    if (rsAccountMaster.next()){
                        rsAccountMaster.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in AccountMaster!\n" + esql.getMessage() ));
                }

                // accountIsn is a long and is concatenated without quotes.
                strSql = "SELECT * FROM AcMinors WHERE AccountISN=" + accountIsn;
                rsAcMnrs = dCtlr.getRowSet(strSql);
                // a missing minor record is not an error
                try{
                    if (rsAcMnrs.next()){
                        rsAcMnrs.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                }

                try{
                    // rsAccountMaster was reset after its existence test, so here chkAccStatus
                    // starts before the first row, unlike in getAccountValidation.
                    acCtlr.chkAccStatus(rsAccountMaster);
                }catch(AccountException excAcc){
                    // AccountException exposes its text and codes as public fields, which are read
                    // directly rather than through getMessage.
                    strMessage = excAcc.strMessage;
                    strExceptionCodes  = excAcc.strExceptionCodes;
                    // The key uses the counter before it is incremented. The first finding of
                    // either kind therefore gets suffix 0, and both prefixes share one sequence.
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Warning exAccs){
                    strMessage = exAccs.strMessage;
                    // A Warning carries no code here. An empty string is stored under the
                    // WarningCode key so both tables keep the same suffixes.
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;

                }catch(Exception excAccs){
                    // Any other exception ends the method, and the findings collected so far in hs
                    // and hsCodes are lost with the local tables.
                    throw (new EJBException(excAccs.getMessage()));
                }
                rsAccountMaster.beforeFirst();
                try{
                    acCtlr.chkAcctFreeze(rsAccountMaster,"W");
                }catch(AccountException excAcc){
                    strMessage = excAcc.strMessage;
                    strExceptionCodes  = excAcc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);
                    count ++;

                }catch(Warning exAccs){

                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);

                    count ++;
                }
                catch(Exception excAccs){
                    throw (new EJBException(excAccs.getMessage()));
                }

                rsAccountMaster.beforeFirst();
                try{
                    // chkNewAccount receives rsBankParams and rsBranchParameters still on their
                    // first rows, because neither was reset after its existence test. chkMinor
                    // resets both further down.
                    acCtlr.chkNewAccount(rsAccountMaster,rsBankParams,rsBranchParameters);
                }catch(AccountException excAcc){
                    strMessage = excAcc.strMessage;
                    strExceptionCodes  = excAcc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Warning exAccs){
                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Exception excAccs){
                    throw (new EJBException(excAccs.getMessage()));
                }

                rsAccountMaster.beforeFirst();
                try{
                    // chkAcctMatured reads the module row set as left after its existence test,
                    // before its first row.
                    acCtlr.chkAcctMatured(rsAccountMaster,rsModTypes,"W");
                }catch(AccountException excAcc){
                    strMessage = excAcc.strMessage;
                    strExceptionCodes  = excAcc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);                    count ++;

                }catch(Warning exAccs){

                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Exception excAccs){
                    throw (new EJBException(excAccs.getMessage()));
                }

                rsAccountMaster.beforeFirst();
                // chkAcctOverDue reads three row sets, so all three are reset before the call.
                rsModTypes.beforeFirst();
                rsBranchParameters.beforeFirst();
                try{
                    acCtlr.chkAcctOverDue(rsAccountMaster,rsModTypes,rsBranchParameters);
                }catch(AccountException excAcc){
                    strMessage = excAcc.strMessage;
                    strExceptionCodes  = excAcc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Warning exAccs){
                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;

                }catch(Exception excAccs){
                    throw (new EJBException(excAccs.getMessage()));
                }

                rsModTypes.beforeFirst();
                try {
                    // rsSchemeDefs was reset after its existence test and has not been moved
                    // since, so it also starts before its first row.
                    acCtlr.chkCreditAllowed(rsModTypes,rsSchemeDefs,strDrRestriction);
                }catch(AccountException excAcc){
                    strMessage = excAcc.strMessage;
                    strExceptionCodes  = excAcc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);
                    count ++;

                }catch(Warning exAccs){

                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Exception excAccs){
                    throw (new EJBException(excAccs.getMessage()));
                }

                rsBankParams.beforeFirst();
                rsModTypes.beforeFirst();
                rsBranchParameters.beforeFirst();
                try{
                    // rsAcMnrs is not reset. It is either empty or before its first row, because a
                    // non-empty result was reset right after its test.
                    acCtlr.chkMinor(rsAcMnrs, rsBankParams, rsBranchParameters, rsModTypes);
                }catch(AccountException excAcc){
                    strMessage = excAcc.strMessage;
                    strExceptionCodes  = excAcc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);

                    count ++;
                }catch(Warning exAccs){
                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Exception excAccs){
                    throw (new EJBException(excAccs.getMessage()));
                }

                rsModTypes.beforeFirst();
                try{
                    // The transaction-limit check reads only module types, so only that row set is
                    // reset.
                    acCtlr.chkAccountTL(rsModTypes,strDrRestriction);
                }catch(AccountException excAcc){
                    strMessage = excAcc.strMessage;
                    strExceptionCodes  = excAcc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Warning exAccs){
                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Exception excAccs){
                    throw (new EJBException(excAccs.getMessage()));
                }

                rsAccountMaster.beforeFirst();
                rsModTypes.beforeFirst();
                rsBranchParameters.beforeFirst();
                try{
                    // chkNewAcctDep takes account, module and branch rows plus the restriction,
                    // each row set reset first.
                    acCtlr.chkNewAcctDep(rsAccountMaster,rsModTypes,rsBranchParameters,strDrRestriction);
                }catch(AccountException excAcc){
                    strMessage = excAcc.strMessage;
                    strExceptionCodes  = excAcc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Warning exAccs){
                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Exception excAccs){
                    throw (new EJBException(excAccs.getMessage()));
                }


                rsAccountMaster.beforeFirst();
                rsModTypes.beforeFirst();
                rsBranchParameters.beforeFirst();
                try{
                    // This check and the next pass the literal W rather than strDrRestriction; the
                    // value is the same.
                    acCtlr.chkAccMatforPreMat(rsModTypes,rsAccountMaster,rsBranchParameters,"W");
                }catch(AccountException acc){
                    strMessage = acc.strMessage;
                    strExceptionCodes  = acc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Warning exAccs){
                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;

                }catch(Exception e){
                    throw (new EJBException(e.getMessage()));
                }


                rsAccountMaster.beforeFirst();
                rsModTypes.beforeFirst();
                rsBranchParameters.beforeFirst();
                try{
                    // Last check; after it the collected tables are packed into the result.
                    acCtlr.chkAccMatForClosing(rsModTypes,rsAccountMaster,rsBranchParameters,"W");
                }catch(AccountException acc){
                    strMessage = acc.strMessage;
                    strExceptionCodes  = acc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Warning exAccs){
                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Exception e){
                    throw (new EJBException(e.getMessage()));
                }

                // messages, their codes and the index of the last entry
                alRet.add(0,hs);
                alRet.add(1,hsCodes);
                // count went up after every finding, so count-1 is the suffix of the last entry.
                // Three findings give suffixes 0 to 2 and the Integer 2.
                alRet.add(2,new Integer(count-1));

                return alRet;
            }
            catch(SQLException exp){
                // Only SQLException is caught here, and it is rebuilt from its message;
                // EJBExceptions pass through unchanged.
                throw (new SQLException(exp.getMessage()));
            }

        }finally{
            rsBankParams           = null;
            rsBranchParameters     = null;
            rsModTypes             = null;
            rsSchemeDefs           = null;
            rsAccountMaster        = null;
            rsAcMnrs               = null;
            // Setting alRet to null here does not change the list already returned, because the
            // return value is fixed before the finally block runs.
            alRet                  = null;
            strSql                 = null;
            accountNo              = null;
            accountNo2             = null;
        }

    }

    /**
     * Loads the same five required rows and the optional AcMinors rows, each reset before its
     * first row. Hands them with transCode and a false flag to AccValCtlr.performAccountValidation
     * and returns that list unchanged. Any failure, an SQLException included, leaves as an
     * EJBException with the original message.
     */
    public ArrayList checkAccountValidation(String bankCode, String branchCode, String moduleCode, String schemeCode, String accountNo, long accountIsn,String transCode)
    throws Exception{
        RowSet rsBankParams           = null,
       rsBranchParameters     = null,
       rsModTypes             = null,
       rsSchemeDefs           = null,
       rsAccountMaster        = null,
       rsNotFetched           = null,
       rsAcMnrs               = null;
        ArrayList alRet               = new ArrayList();
        String    strSql              = "",
                  accountNo2          = "";
        int count                     = 0,
            iAcDepCode                = 0,
            iAccCharge                = 0,
            iStandingIns              = 0,
            iBankFilGenActive         = 0,
            iBankClosedMonths         = 0,
            iBankDiffIntFrAcClos      = 0,
            iBranchDiffIntFrAcClos    = 0,
            iNotempty                  =0;




        DataCtlrHome dHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        DataCtlr dCtlr = dHome.create();

        AccValCtlrHome acHome = (AccValCtlrHome)EJBHomeCache.getHome("AccValCtlr");
        AccValCtlr acCtlr = acHome.create();


        try{
            try{
                strSql = "SELECT * From BankParameters WHERE Bank ='" + sqlText(bankCode) + "'";
                rsBankParams = dCtlr.getRowSet(strSql);
                try{
                    if (rsBankParams.next()){
                        // Unlike the six-argument overload, every row set here is reset after its
                        // existence test, so performAccountValidation receives all of them before
                        // their first rows.
                        rsBankParams.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in bankparameters!\n" + esql.getMessage() ));
                }

                strSql = "SELECT * FROM BranchParameters WHERE Bank='" + sqlText(bankCode) + "' and Branch='" + sqlText(branchCode) + "'";
                rsBranchParameters = dCtlr.getRowSet(strSql);
                try{
                    if (rsBranchParameters.next()){
                        rsBranchParameters.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in branchparameters!\n" + esql.getMessage() ));
                }

                strSql = "SELECT * FROM ModuleTypes WHERE Bank='" + sqlText(bankCode) + "' and Module='" + sqlText(moduleCode) + "'";
                rsModTypes = dCtlr.getRowSet(strSql);
                try{
                    if (rsModTypes.next()){
                        rsModTypes.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in moduleTypes!\n" + esql.getMessage() ));
                }

                strSql = "SELECT * FROM SchemeDefinitions WHERE Bank='" + sqlText(bankCode) + "' and Branch='" + sqlText(branchCode) + "' and Module='" + sqlText(moduleCode) + "' and Scheme='" + sqlText(schemeCode) + "'";
                rsSchemeDefs = dCtlr.getRowSet(strSql);
                try{
                    if (rsSchemeDefs.next()){
                        rsSchemeDefs.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in schemedefinitions!\n" + esql.getMessage() ));
                }

                strSql = "SELECT * FROM AccountMaster WHERE Bank='" + sqlText(bankCode) + "' and Branch='" + sqlText(branchCode) + "' and Module='" + sqlText(moduleCode) + "' and Scheme='" + sqlText(schemeCode) + "' and AccountNo='" + sqlText(accountNo) + "'";
                rsAccountMaster = dCtlr.getRowSet(strSql);
                try{
                    if (rsAccountMaster.next()){
                        rsAccountMaster.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in AccountMaster!\n" + esql.getMessage() ));
                }

                strSql = "SELECT * FROM AcMinors WHERE AccountISN=" + accountIsn;
                rsAcMnrs = dCtlr.getRowSet(strSql);
                // a missing minor record is not an error
                try{
                    if (rsAcMnrs.next()){
                        rsAcMnrs.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                }

                // the sixth row set is not loaded here and is passed as null
                alRet = acCtlr.performAccountValidation(rsBankParams, rsBranchParameters, rsModTypes, rsSchemeDefs, rsAccountMaster, rsNotFetched,
                        rsAcMnrs, transCode, false);

                return alRet;
            }
            catch(Exception exp){
                // SQLException is not singled out here, so callers see every failure as an
                // EJBException.
                throw (new EJBException(exp.getMessage()));
            }

        }finally{
            rsBankParams           = null;
            rsBranchParameters     = null;
            rsModTypes             = null;
            rsSchemeDefs           = null;
            rsAccountMaster        = null;
            rsNotFetched           = null;
            rsAcMnrs               = null;
            alRet                  = null;
            strSql                 = null;
            accountNo              = null;
            accountNo2             = null;
        }
    }


	// Checks a debit against the account's balances, limits and restrictions; recoverable
	// AmountExceptions are collected in exceptionMessages and exceptionCodes, others are rethrown.
	public void getAmountValidation(String bankCode,String branchCode,String moduleCode,String schemeCode,String accountNo,long seqNo,double amount,String txnCode,double cashAmount)throws Exception
	{
		// Six calls record an AmountException and go on: getCurrency, chkClearBalanceTD,
		// chkInsufficientBal, chkInsufficientBalEarMarked, chkDrawingPower and
		// chkDrawingPowerAdhoc. Any other failure aborts. The amount parameter hides the amount
		// field, so the checks see the debit passed in, not the running batch total. cashAmount is
		// used only by the cash limit and the minor limit.
		String currency = "";
		int i = 0;
		boolean isMinor = false;
		DataCtlrHome dch =(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dc = dch.create();
		AmtValCtlrHome avh = (AmtValCtlrHome)EJBHomeCache.getHome("AmtValCtlr");
		AmtValCtlr av = avh.create();
		RowSet rsBankParam = null;
		RowSet rsBranchParam = null;
		RowSet rsModuleType = null;
		RowSet rsSchemeDef = null;
		RowSet rsAccountMaster = null;
		RowSet rsAccountMinorDetail = null;
		String strQuery = "";
		try
		{
			try
			{
				//get the records required for the current transaction
				strQuery = "SELECT * From BankParameters WHERE Bank ='" + escapeSql(bankCode) + "'";
				rsBankParam = dc.getRowSet(strQuery);
				try
				{
					// A failing next() and an empty result both become the EJBException below. A
					// row that is found is reset, so the checks start before the first row.
					if(rsBankParam.next())
					{
						rsBankParam.beforeFirst();
					}
					else
					{
						throw new Exception("No Record found");
					}
				}
				catch(Exception e)
				{
					throw new EJBException("in getAmountValidation, records not found in bankparameters!\n" + e.getMessage());
				}
				strQuery = "SELECT * FROM BranchParameters WHERE Bank='" + escapeSql(bankCode) + "' and Branch='" + escapeSql(branchCode) + "'";
				rsBranchParam = dc.getRowSet(strQuery);
				try
				{
					if(rsBranchParam.next())
					{
						rsBranchParam.beforeFirst();
					}
					else
					{
						throw new Exception("No Record found");
					}
				}
				catch(Exception e)
				{
					throw new EJBException("in getAmountValidation, records not found in branchparameters!\n" + e.getMessage());
				}
				strQuery = "SELECT * FROM ModuleTypes WHERE Bank='" + escapeSql(bankCode) + "' and Module='" + escapeSql(moduleCode) + "'";
				rsModuleType = dc.getRowSet(strQuery);
				try
				{
					if(rsModuleType.next())
					{
						rsModuleType.beforeFirst();
					}
					else
					{
						throw new Exception("No Record found");
					}
				}
				catch(Exception e)
				{
					throw new EJBException("in getAmountValidation, records not found in moduleTypes!\n" + e.getMessage());
				}
				strQuery = "SELECT * FROM SchemeDefinitions WHERE Bank='" + escapeSql(bankCode) + "' and Branch='" + escapeSql(branchCode) + "' and Module='" + escapeSql(moduleCode) + "' and Scheme='" + escapeSql(schemeCode) + "'";
				rsSchemeDef = dc.getRowSet(strQuery);
				try
				{
					if(rsSchemeDef.next())
					{
						rsSchemeDef.beforeFirst();
					}
					else
					{
						throw new Exception("No Record found");
					}
				}
				catch(Exception e)
				{
					throw new EJBException("in getAmountValidation, records not found in schemedefinitions!\n" + e.getMessage());
				}
				strQuery = "SELECT * FROM AccountMaster WHERE Bank='" + escapeSql(bankCode) + "' and Branch='" + escapeSql(branchCode) + "' and Module='" + escapeSql(moduleCode) + "' and Scheme='" + escapeSql(schemeCode) + "' and AccountNo='" + escapeSql(accountNo) + "'";
				rsAccountMaster = dc.getRowSet(strQuery);
				try
				{
					if(rsAccountMaster.next())
					{
						rsAccountMaster.beforeFirst();
					}
					else
					{
						throw new Exception("No Record found");
					}
				}
				catch(Exception e)
				{
					throw new EJBException("in getAmountValidation, records not found in AccountMaster!\n" + e.getMessage());
				}

			//get the currency
			try
			{
				// Both row sets are reset, because getCurrency reads the account and branch rows.
				rsAccountMaster.beforeFirst();
				rsBranchParam.beforeFirst();
				// If getCurrency raises an AmountException, currency stays the empty string, and
				// every later check receives that.
				currency = av.getCurrency(rsAccountMaster,rsBranchParam);
			}
			catch(AmountException ae)
			{
				// With exceptionCount at 2, the text goes under Exception3 and the codes, held in
				// branchCode2, under ExceptionCode3.
				exceptionMessage = ae.strMessage;
				branchCode2 = ae.strExceptionCodes;
				exceptionMessages.put("Exception" + (exceptionCount+1),exceptionMessage);
				exceptionCodes.put("ExceptionCode" + (exceptionCount+1),branchCode2);
				exceptionCount = exceptionCount + 1;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				// A failure here aborts; the freeze check is not among the recorded ones.
				av.chkFreezeAmount(rsAccountMaster,amount,currency,txnCode);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				av.chkShadowWarning(rsAccountMaster,txnCode);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				rsModuleType.beforeFirst();
				// Reads both account and module rows, so both are reset. An AmountException is
				// recorded and the next check still runs.
				av.chkClearBalanceTD(rsAccountMaster,rsModuleType,amount,txnCode,currency);
			}
			catch(AmountException ae)
			{
				exceptionMessage = ae.strMessage;
				branchCode2 = ae.strExceptionCodes;
				exceptionMessages.put("Exception" + (exceptionCount+1),exceptionMessage);
				exceptionCodes.put("ExceptionCode" + (exceptionCount+1),branchCode2);
				exceptionCount = exceptionCount + 1;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				// Insufficient balance is recorded rather than fatal, so later checks still run on
				// the same debit amount.
				av.chkInsufficientBal(rsAccountMaster,amount,txnCode,currency);
			}
			catch(AmountException ae)
			{
				exceptionMessage = ae.strMessage;
				branchCode2 = ae.strExceptionCodes;
				exceptionMessages.put("Exception" + (exceptionCount+1),exceptionMessage);
				exceptionCodes.put("ExceptionCode" + (exceptionCount+1),branchCode2);
				exceptionCount = exceptionCount + 1;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				// The earmarked-balance check follows the same record-and-continue rule as the one
				// above.
				av.chkInsufficientBalEarMarked(rsAccountMaster,amount,txnCode,currency);

			}
			catch(AmountException ae)
			{
				exceptionMessage = ae.strMessage;
				branchCode2 = ae.strExceptionCodes;
				exceptionMessages.put("Exception" + (exceptionCount+1),exceptionMessage);
				exceptionCodes.put("ExceptionCode" + (exceptionCount+1),branchCode2);
				exceptionCount = exceptionCount + 1;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
			try
			{
				rsAccountMaster.beforeFirst();
				// A chkClearBalance failure aborts here, whereas checkAmountValidation records it.
				av.chkClearBalance(rsAccountMaster,amount,txnCode,currency);

			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				// Drawing-power findings are recorded, both for the regular check and for the ad
				// hoc variant below.
				av.chkDrawingPower(rsAccountMaster,amount,txnCode,currency);
			}
			catch(AmountException ae)
			{
				exceptionMessage = ae.strMessage;
				branchCode2 = ae.strExceptionCodes;
				exceptionMessages.put("Exception" + (exceptionCount+1),exceptionMessage);
				exceptionCodes.put("ExceptionCode" + (exceptionCount+1),branchCode2);
				exceptionCount = exceptionCount + 1;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				// Same record-and-continue handling as chkDrawingPower, with the same amount, code
				// and currency.
				av.chkDrawingPowerAdhoc(rsAccountMaster,amount,txnCode,currency);
			}
			catch(AmountException ae)
			{
				exceptionMessage = ae.strMessage;
				branchCode2 = ae.strExceptionCodes;
				exceptionMessages.put("Exception" + (exceptionCount+1),exceptionMessage);
				exceptionCodes.put("ExceptionCode" + (exceptionCount+1),branchCode2);
				exceptionCount = exceptionCount + 1;
			}
			catch(Exception e)
			{
			throw new EJBException(e.getMessage());
			}
			try
			{
				rsBranchParam.beforeFirst();
				// The cash limit is checked against cashAmount, not the debit amount, and it reads
				// only branch parameters.
				av.chkMaxCashPayable(rsBranchParam,cashAmount,txnCode,currency);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				rsBranchParam.beforeFirst();
				rsSchemeDef.beforeFirst();
				// chkTODAllowed reads branch, account and scheme rows, so all three are reset. Any
				// failure aborts.
				av.chkTODAllowed(rsBranchParam,rsAccountMaster,rsSchemeDef,amount,txnCode,currency);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				rsModuleType.beforeFirst();
				// Note the argument order: txnCode comes before amount here, unlike in the balance
				// checks.
				av.chkTLClose(rsAccountMaster,rsModuleType,txnCode,amount,currency);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				rsBankParam.beforeFirst();
				rsBranchParam.beforeFirst();
				rsSchemeDef.beforeFirst();
				// Takes all four parameter and master row sets and the debit amount; any failure
				// aborts.
				av.chkNewAccountCreditDebit(rsAccountMaster,rsBankParam,rsBranchParam,rsSchemeDef,amount,txnCode);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				// AmtValCtlr supplies the minor details from the account row set; a failure here
				// aborts.
				rsAccountMinorDetail = av.getAccountMinorDetail(rsAccountMaster);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMinorDetail.beforeFirst();
				// Any failure here, including a null row set, is swallowed. isMinor then stays
				// false and the minor limit below is skipped.
				isMinor = av.chkAccMinor(rsAccountMinorDetail);
			}
			catch(Exception e)
			{}
			if(isMinor)
			{
				try
				{
					rsAccountMaster.beforeFirst();
					rsBankParam.beforeFirst();
					// Runs only for a minor's account and checks cashAmount against the account
					// and bank parameter rows.
					av.chkMinorMaxCreditDebit(isMinor,rsAccountMaster,rsBankParam,cashAmount,txnCode);
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
			}
			try
			{
				rsAccountMaster.beforeFirst();
				rsModuleType.beforeFirst();
				rsSchemeDef.beforeFirst();
				// Final check; it reads module, account and scheme rows, and any failure aborts.
				av.chkTransAmount(rsModuleType,rsAccountMaster,rsSchemeDef,amount,txnCode,currency);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}

		}
		catch(SQLException se)
		{
			// SQLExceptions from the getRowSet calls reach this clause and are rebuilt from their
			// message.
			throw new SQLException(se.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		}
		finally
		{
			rsBankParam = null;
			rsBranchParam = null;
			rsModuleType = null;
			rsSchemeDef = null;
			rsAccountMaster = null;
		}
	}

	// Doubles single quotes so a value can be embedded in an SQL string literal.
	private static String escapeSql(String value)
	{
		// String.replace swaps the literal character. For a single quote it gives the same result
		// as sqlText's replaceAll, since a quote has no special meaning in a regular expression.
		return value == null ? null : value.replace("'", "''");
	}

/*
 * Session bean holding the amount validation checks that run against bank,
 * branch, module, scheme, account and user records before a debit
 * transaction is processed.
 */

	private String e;

	/*
	 * Doubles single quotes so that a value can be placed inside a quoted
	 * SQL literal.
	 */
	private static String escapeSqlValue(String value) {
		// Same behavior as escapeSql and quoteLiteral: null in gives null out, and O'B gives O''B.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Makes up to fifteen AmtValCtlr calls in order. Ten of them record a Warning and five balance
	 * checks record an AmountException, all in two local tables; any other failure aborts. Returns
	 * messages, codes and an Integer. The counter starts at 1, so the Integer equals the number of
	 * findings: two findings give suffixes 1 and 2 and the Integer 2, and none gives 0.
	 * accountBalance10 serves as the cash amount for chkMaxCashPayable and chkMinorMaxCreditDebit.
	 */
	public ArrayList checkAmountValidation(
		String bankCode,
		String branchCode,
		String moduleCode1,
		String schemeCode5,
		String accountNo6,
		long seqNo,
		double transactionAmount8,
		String transactionSide9,
		double accountBalance10
		)throws Exception{

		int exceptionFlag=0;
		int warningFlag=0;
		String strMessage="";
		String strExceptionCodes="";
		RowSet rsBankParameters=null;
		RowSet rsBranchParameters=null;
		RowSet rsModuleTypes=null;
		RowSet rsSchemeDef=null;
		RowSet rsAccountMaster=null;
		RowSet rsMinorDetail=null;
		String accountType="";

		String queryString="";
		// Numbering starts at 1 here, unlike checkAccountValidation, which starts at 0.
		int count=1;
		
	
		String strWarning="";
		String strWarningCode="";
		String currency="";
		Hashtable hashtableWarning = new Hashtable();
		Hashtable hashtableWarningCode = new Hashtable();
		ArrayList msgList=new ArrayList();

		/////////////////////////////////////////////////////////////////////////////////
		Object ref1=null,ref2=null,ref3=null,ref4=null,ref5=null,ref6=null,ref7=null,ref8=null,ref9=null,ref10=null,ref11=null,ref12=null,ref13=null,ref14=null,ref15=null,ref16=null,ref17=null,ref18=null,ref19=null,ref20=null,ref21=null;
		
		///////////////////////////////////////////////////////////////////////////////////////
		
		DataCtlr dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		AmtValCtlr amtValCtlr=((AmtValCtlrHome) EJBHomeCache.getHome("AmtValCtlr")).create();
	
		try{

			/** get parameters from bankparameters */
			queryString="SELECT * From BankParameters WHERE Bank ='"+escapeSqlValue(bankCode)+"'";
			rsBankParameters=dataCtlr.getRowSet(queryString);
			try{
				 // The test and the reset share one try, so a cursor error is reported with the
				 // same not-found text.
				 if(rsBankParameters.next()== false) throw new Exception("No Record found");
				 rsBankParameters.beforeFirst();
			}catch(Exception e){
				throw new EJBException("in checkAmountValidation, records not found in bankparameters!\n"+e.getMessage());

			}


			/** get parameters from branchparameters */
			queryString="SELECT * FROM BranchParameters WHERE Bank='"+escapeSqlValue(bankCode)+"' and Branch='"+escapeSqlValue(branchCode)+"'";
			rsBranchParameters=dataCtlr.getRowSet(queryString);
			try{
				if(rsBranchParameters.next()== false) throw new Exception("No Record found");
				rsBranchParameters.beforeFirst();
			}catch(Exception e){
				throw new EJBException("in checkAmountValidation, records not found in branchparameters!\n"+e.getMessage());

			}

			/** get parameters from moduletypes */

			queryString="SELECT * FROM ModuleTypes WHERE Bank='"+escapeSqlValue(bankCode)+"' and Module='"+escapeSqlValue(moduleCode1)+"'";
			rsModuleTypes=dataCtlr.getRowSet(queryString);
			try{
				if(rsModuleTypes.next()== false) throw new Exception("No Record found");
				 rsModuleTypes.beforeFirst();
			}catch(Exception e){
				throw new EJBException("in checkAmountValidation, records not found in moduleTypes!\n"+e.getMessage());
			}

			/** get parameters from schemedefinitions */
			queryString="SELECT * FROM SchemeDefinitions WHERE Bank='"+escapeSqlValue(bankCode)+"' and Branch='"+escapeSqlValue(branchCode)+"' and Module='"+escapeSqlValue(moduleCode1)+"' and Scheme='"+escapeSqlValue(schemeCode5)+"'";
			rsSchemeDef=dataCtlr.getRowSet(queryString);
			try{
				if(rsSchemeDef.next()== false) throw new Exception("No Record found");
				 rsSchemeDef.beforeFirst();
			}catch(Exception e){
				throw new EJBException("in checkAmountValidation, records not found in schemedefinitions!\n"+e.getMessage());

			}

			/** get parameters from accountmaster */
			queryString = "SELECT * FROM AccountMaster WHERE Bank='"+escapeSqlValue(bankCode)+"' and Branch='"+escapeSqlValue(branchCode)+"' and Module='"+escapeSqlValue(moduleCode1)+"' and Scheme='"+escapeSqlValue(schemeCode5)+"' and AccountNo='"+escapeSqlValue(accountNo6)+"'";
			rsAccountMaster=dataCtlr.getRowSet(queryString);
			try{
				if(rsAccountMaster.next()== false) throw new Exception("No Record found");
				 rsAccountMaster.beforeFirst();
			}catch(Exception e){
				throw new EJBException("in checkAmountValidation, records not found in AccountMaster!\n"+e.getMessage());

			}

			/* get the currency of the account */
			 try{
			 	// A Warning from getCurrency leaves currency empty for every later check in this
			 	// call.
			 	currency=amtValCtlr.getCurrency(rsAccountMaster,rsBranchParameters);
			 	
			 }catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }

			/*
			 * check the frozen amount of the account; a warning is added to the
			 * message list, otherwise nothing is added
			 */
			 
			 rsAccountMaster.beforeFirst();
			 try{
			 	
			 	// A frozen-amount finding comes back as a Warning, is recorded with an empty code,
			 	// and the next check still runs.
			 	amtValCtlr.chkFreezeAmount(rsAccountMaster,transactionAmount8,currency,transactionSide9);
			 	
			 }catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }
			/*
			 * check the shadow warning of the account
			 */
			 rsAccountMaster.beforeFirst();
			 try{
			 	
			 	// The shadow-balance check gets only the account rows and the transaction side.
			 	amtValCtlr.chkShadowWarning(rsAccountMaster,transactionSide9);
			 	
			 }catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }

			 /*
			  *check the cleared balance of a term deposit against the trans amount
			  */


			 rsAccountMaster.beforeFirst();
			 rsModuleTypes.beforeFirst();
			 try{
			 	// Module types are reset as well, because the term-deposit balance check reads
			 	// them with the account.
			 	amtValCtlr.chkClearBalanceTD(rsAccountMaster,rsModuleTypes,transactionAmount8,transactionSide9,currency);				
			 	
			 }catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }


				
				 // Here beforeFirst sits inside the try, so its SQLException is wrapped as an
				 // EJBException. The earlier resets sit outside, where an SQLException reaches the
				 // outer catch and is rethrown as an SQLException.
				 try{
			 	rsAccountMaster.beforeFirst();
			 	amtValCtlr.chkInsufficientBal(rsAccountMaster,transactionAmount8,transactionSide9,currency);
			
			 	
			 }catch(AmountException w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode=w.strExceptionCodes;
			 	// An AmountException goes into the same tables as the warnings, under the
			 	// Exception prefix and with its codes. The tables are named for warnings but hold
			 	// both kinds.
			 	hashtableWarning.put("Exception"+count,strMsg);
			 	hashtableWarningCode.put("ExceptionCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }
			 try{
			 	rsAccountMaster.beforeFirst();
			 
			 	// The earmarked-balance check records an AmountException the same way and shares
			 	// the one counter.
			 	amtValCtlr.chkInsufficientBalEarMarked(rsAccountMaster,transactionAmount8,transactionSide9,currency);
				
			 }catch(AmountException exc){
			 	String strMsg=exc.strMessage;
			 	String strMsgCode=exc.strExceptionCodes;
			 	hashtableWarning.put("Exception"+count,strMsg);
			 	hashtableWarningCode.put("ExceptionCode"+count,strMsgCode);
			 	count++;			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }
			 
			 try{			 	
			 	rsAccountMaster.beforeFirst();			 
			 	// chkClearBalance findings are recorded here, whereas getAmountValidation aborts
			 	// on them.
			 	amtValCtlr.chkClearBalance(rsAccountMaster,transactionAmount8,transactionSide9,currency);
			 
			 }catch(AmountException exc){			 	
			 	String strMsg=exc.strMessage;
			 	String strMsgCode=exc.strExceptionCodes;

			 	hashtableWarning.put("Exception"+count,strMsg);
			 	hashtableWarningCode.put("ExceptionCode"+count,strMsgCode);
			 	count++;			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }
			 
			 
			 try{
			 	rsAccountMaster.beforeFirst();
			 	// Drawing-power findings use the Exception prefix and keep their exception codes.
			 	amtValCtlr.chkDrawingPower(rsAccountMaster,transactionAmount8,transactionSide9,currency);
			 }catch(AmountException exc){			 	
			 	String strMsg=exc.strMessage;
			 	String strMsgCode=exc.strExceptionCodes;
			 	hashtableWarning.put("Exception"+count,strMsg);
			 	hashtableWarningCode.put("ExceptionCode"+count,strMsgCode);
			 	count++;			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }

        	try{
        		rsAccountMaster.beforeFirst();
        		// The ad hoc drawing-power check follows the same record-and-continue handling.
        		amtValCtlr.chkDrawingPowerAdhoc(rsAccountMaster, transactionAmount8,transactionSide9,currency);
        				
        	}catch(AmountException exc){
        		String strMsg=exc.strMessage;
			 	String strMsgCode=exc.strExceptionCodes;
			 	hashtableWarning.put("Exception"+count,strMsg);
			 	hashtableWarningCode.put("ExceptionCode"+count,strMsgCode);
			 	count++;
			}catch (Exception e){
			    throw new EJBException(e.getMessage());		
			}
			 
			 /*
			  *checks the cash amount to be transacted against the max cash payable
			  *of the branch parameters
			  */
			 rsBranchParameters.beforeFirst();
			 try{
			 	// accountBalance10 is passed where the cash amount is expected.
			 	amtValCtlr.chkMaxCashPayable(rsBranchParameters,accountBalance10,transactionSide9,currency);				
			 	
			 }catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }

			/*
			 *check for the TOD allowed for the account
			 */
			 rsBranchParameters.beforeFirst();
			 rsAccountMaster.beforeFirst();
			 rsSchemeDef.beforeFirst();
			 try{
			 	// The temporary overdraft check reads branch, account and scheme rows, all reset
			 	// just before the call.
			 	amtValCtlr.chkTODAllowed(rsBranchParameters,rsAccountMaster,rsSchemeDef,transactionAmount8,transactionSide9,currency);
			 	
			 }catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }

			/*
			 * check for the TL account to be closed, using the module types
			 */
			 rsAccountMaster.beforeFirst();
			 rsModuleTypes.beforeFirst();
			 try{
			 	// Here the transaction side precedes the amount, unlike in the balance checks.
			 	amtValCtlr.chkTLClose(rsAccountMaster,rsModuleTypes,transactionSide9,transactionAmount8,currency);
			 	
			 }catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }

			/*
			 * This method checks the newly created account for credit or debit trans
			 * according to BankParameters, BranchParameters and SchemeDefinitions.
			 */

			 rsAccountMaster.beforeFirst();
			 rsBankParameters.beforeFirst();
			 rsBranchParameters.beforeFirst();
			 rsSchemeDef.beforeFirst();
			 try{
			 	// New-account rules read all four parameter and master row sets plus the amount
			 	// and side.
			 	amtValCtlr.chkNewAccountCreditDebit(rsAccountMaster,rsBankParameters,rsBranchParameters,rsSchemeDef,transactionAmount8,transactionSide9);

			 	
			 }catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }

					 	

			// get Account Minor Detail to be used for checking account is Major Minor or not.
			 rsAccountMaster.beforeFirst();
		 
			 try{
			 	// Here any failure aborts, and so does one from chkAccMinor below, whereas
			 	// getAmountValidation ignores chkAccMinor failures.
			 	rsMinorDetail=amtValCtlr.getAccountMinorDetail(rsAccountMaster);
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }

			// checks whether the account is a minor's account
			 boolean bIsMinor=false;
			 rsMinorDetail.beforeFirst();
			 try{
			 	// The result decides whether the minor limit check runs at all.
			 	bIsMinor=amtValCtlr.chkAccMinor(rsMinorDetail);				
			 }catch(Exception e){
			 	/*
			 	 * Exception thrown should be converted to EJBException
			 	 */
			 	throw new EJBException(e.getMessage());
			 }

			 /*
			  * checks for the Max amount a minor can credit or debit
			  * according to bankParameters.
			  */
			 if (bIsMinor ==true){
					rsAccountMaster.beforeFirst();
					rsBankParameters.beforeFirst();
					try{
						// Runs only for a minor's account, with accountBalance10 as the cash
						// amount.
						amtValCtlr.chkMinorMaxCreditDebit(bIsMinor,rsAccountMaster,rsBankParameters,accountBalance10,transactionSide9);
						
					}catch(Warning w){
					 	String strMsg=w.strMessage;
					 	String strMsgCode="";
					 	hashtableWarning.put("Warning"+count,strMsg);
					 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
					 	count++;
					 	
			 		}catch(Exception e){
					 	throw new EJBException(e.getMessage());
					}
			}

			/*
			 * checks the transamount against the module types and scheme definition.
			 */

			rsAccountMaster.beforeFirst();
			rsModuleTypes.beforeFirst();
			rsSchemeDef.beforeFirst();
			try{
				// Last check before the result is packed; a Warning is recorded and anything else
				// aborts.
				amtValCtlr.chkTransAmount(rsModuleTypes,rsAccountMaster,rsSchemeDef,transactionAmount8,transactionSide9,currency);
				
			}catch(Warning w){
			 	String strMsg=w.strMessage;
			 	String strMsgCode="";
			 	hashtableWarning.put("Warning"+count,strMsg);
			 	hashtableWarningCode.put("WarningCode"+count,strMsgCode);
			 	count++;
			 	
			 }catch(Exception e){
			 	throw new EJBException(e.getMessage());
			 }

			msgList.add(0,hashtableWarning);

			msgList.add(1,hashtableWarningCode);

			// Three findings leave count at 4, so the Integer stored is 3.
			Integer count1=new Integer(count-1);

			msgList.add(2,count1);

			return msgList;

		}catch(SQLException se){

			throw new SQLException (se.getMessage());

		}catch (Exception e){

			throw new EJBException (e.getMessage());

		}finally{
			rsBankParameters=null;
			rsBranchParameters=null;
			rsModuleTypes=null;
			rsSchemeDef=null;
			rsAccountMaster=null;
			rsMinorDetail=null;
			
			ref1=null;ref2=null;ref3=null;ref4=null;ref5=null;ref6=null;ref7=null;ref8=null;ref9=null;ref10=null;ref11=null;ref12=null;ref13=null;ref14=null;ref15=null;
		}





	}
	/**
	 * Loads the same five rows plus the UserMaster row for tellerCode, each reset before its first
	 * row. Delegates every check to AmtValCtlr.performAmountValidation and returns its list
	 * unchanged. A missing UserMaster row aborts just like a missing account row.
	 */
	public ArrayList checkAmountValidation(
		String bankCode,
		String branchCode,
		String moduleCode1,
		String schemeCode5,
		String accountNo6,
		long seqNo,
		double transactionAmount8,
		String transactionSide9,
			double accountBalance10,
			String tellerCode) throws Exception {
				int exceptionFlag = 0;
				int warningFlag = 0;
				String strMessage = "";
				String strExceptionCodes = "";
				RowSet rsBankParameters = null;
				RowSet rsBranchParameters = null;
				RowSet rsModuleTypes = null;
				RowSet rsSchemeDef = null;
				RowSet rsAccountMaster = null;
				RowSet rsUserMaster = null;

				String strWarning = "";
				String strWarningCode = "";
				String queryString = "";
				String accountType = "";
				Hashtable hashtableWarning = new Hashtable();
				Hashtable hashtableWarningCode = new Hashtable();
				int count = 1;
				ArrayList msgList = new ArrayList();
				/////////////////////////////////////////////////////////////////////////////////

				Object ref1 = null,
					ref2 = null,
					ref3 = null,
					ref4 = null,
					ref5 = null,
					ref6 =
						null;

				///////////////////////////////////////////////////////////////////////////////////////
				DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
				AmtValCtlr amtValCtlr = ((AmtValCtlrHome) EJBHomeCache.getHome("AmtValCtlr")).create();

				try {
					try {
						/** get parameters from bankparameters */
						queryString = "SELECT * From BankParameters WHERE Bank ='" + escapeSqlValue(bankCode) + "'";
						rsBankParameters = dataCtlr.getRowSet(queryString);
						try {
							if (rsBankParameters.next() == false) {
								throw new Exception("No Record found");
							}
							rsBankParameters.beforeFirst();
						} catch (Exception e) {
							throw new EJBException(
								"in checkAmountValidation, records not found in bankparameters!\n"
									+ e.getMessage());

						}

						queryString =
							"SELECT * FROM BranchParameters WHERE Bank='"
								+ escapeSqlValue(bankCode)
								+ "' and Branch='"
								+ escapeSqlValue(branchCode)
								+ "'";
						rsBranchParameters = dataCtlr.getRowSet(queryString);
						try {
							if (rsBranchParameters.next() == false) {
								throw new Exception("No Record found");
							}
							rsBranchParameters.beforeFirst();
						} catch (Exception e) {
							throw new EJBException(
								"in checkAmountValidation, records not found in branchparameters!\n"
									+ e.getMessage());

						}

						queryString =
							"SELECT * FROM ModuleTypes WHERE Bank='"
								+ escapeSqlValue(bankCode)
								+ "' and Module='"
								+ escapeSqlValue(moduleCode1)
								+ "'";
						rsModuleTypes = dataCtlr.getRowSet(queryString);
						try {
							if (rsModuleTypes.next() == false) {
								throw new Exception("No Record found");
							}
							rsModuleTypes.beforeFirst();
						} catch (Exception e) {
							throw new EJBException(
								"in checkAmountValidation, records not found in moduleTypes!\n"
									+ e.getMessage());

						}

						queryString =
							"SELECT * FROM SchemeDefinitions WHERE Bank='"
								+ escapeSqlValue(bankCode)
								+ "' and Branch='"
								+ escapeSqlValue(branchCode)
								+ "' and Module='"
								+ escapeSqlValue(moduleCode1)
								+ "' and Scheme='"
								+ escapeSqlValue(schemeCode5)
								+ "'";
						rsSchemeDef = dataCtlr.getRowSet(queryString);
						try {
							if (rsSchemeDef.next() == false) {
								throw new Exception("No Record found");
							}
							rsSchemeDef.beforeFirst();
						} catch (Exception e) {
							throw new EJBException(
								"in checkAmountValidation, records not found in schemedefinitions!\n"
									+ e.getMessage());

						}

						queryString =
							"SELECT * FROM AccountMaster WHERE Bank='"
								+ escapeSqlValue(bankCode)
								+ "' and Branch='"
								+ escapeSqlValue(branchCode)
								+ "' and Module='"
								+ escapeSqlValue(moduleCode1)
								+ "' and Scheme='"
								+ escapeSqlValue(schemeCode5)
								+ "' and AccountNo='"
								+ escapeSqlValue(accountNo6)
								+ "'";
						rsAccountMaster = dataCtlr.getRowSet(queryString);
						try {
							if (rsAccountMaster.next() == false) {
								throw new Exception("No Record found");
							}
							rsAccountMaster.beforeFirst();
						} catch (Exception e) {
							throw new EJBException(
								"in checkAmountValidation, records not found in AccountMaster!\n"
									+ e.getMessage());

						}

						// The teller is looked up by UserCode alone, escaped with escapeSqlValue.
						queryString = "SELECT * FROM UserMaster WHERE UserCode='" + escapeSqlValue(tellerCode) + "'";
						rsUserMaster = dataCtlr.getRowSet(queryString);
						try {
							if (rsUserMaster.next() == false) {
								throw new Exception("No Record found");
							}
							rsUserMaster.beforeFirst();
						} catch (Exception e) {
							throw new EJBException(
								"in checkAmountValidation, records not found in UserMaster!\n"
									+ e.getMessage());

						}
						
							// The user row set goes first, then the five parameter and master row
							// sets, the amount, the side and accountBalance10.
							msgList = amtValCtlr.performAmountValidation(rsUserMaster, rsBankParameters, rsBranchParameters, rsModuleTypes, rsSchemeDef, rsAccountMaster, transactionAmount8, transactionSide9, accountBalance10);
							
							
							return msgList;

					} catch (SQLException se) {

						// Only getRowSet failures can surface as SQLException, because each
						// existence test wraps its own errors.
						throw new SQLException(se.getMessage());

					} catch (Exception e) {

						throw new EJBException(e.getMessage());

					}
				} finally {
					rsBankParameters = null;
					rsBranchParameters = null;
					rsModuleTypes = null;
					rsSchemeDef = null;
					rsAccountMaster = null;
					rsUserMaster = null;

					ref1 = null;
					ref2 = null;
					ref3 = null;
					ref4 = null;
					ref5 = null;
					ref6 = null;

				}
			}

	
	/**
	 * Builds a table of cheque facts and warnings for one instrument. For a non-zero chequeNo it
	 * asks ChequesCtlr for the status and instrument code, then for the instrument's descriptions
	 * and stale period, and copies only non-empty, non-null, non-zero values. For every call, zero
	 * cheque numbers included, it checks NoOfChequeBooks with valChequeBookIssd and WithdrawalSlip
	 * with valWithdrawalSlip, adding a warning entry when either returns false. A Warning is
	 * rethrown with its message; any other failure becomes an EJBException.
	 */
	public Hashtable valChequeDetails(long chequeNo,long accountIsn,
								Date instrumentDate,Date currentDate,
								String ledgerCode,String bank,String branch,
								String module,String scheme,
								String instruType)throws Exception
	{
		RowSet accountMasterRowSet=null, withdwlSlipRowSet=null;

		String chequeStatus  = "";
		Date chequeStatusDate = null;
		String instrumentCode="";
		String description    = "";
		String shortDescription="";
		int    stalePeriod    =0;
		String acct_no="";

		
		DataCtlr dataCtlrRemote =((DataCtlrHome)
				EJBHomeCache.getHome("DataCtlr")).create();
	
		ChequesCtlr chequesCtlrRemote =((ChequesCtlrHome)
				EJBHomeCache.getHome("ChequesCtlr")).create();

		ValidatorCtlr validatorCtlrRemote =((ValidatorCtlrHome)
				EJBHomeCache.getHome("ValidatorCtlr")).create();

		Hashtable chequeDetails     = null;
		Hashtable chequeInfo        = null;
		Hashtable accountParameter  = null;
		Hashtable instruParameter   = null;
		Hashtable instrumentDetails = null;
				
		try
		{
			chequeDetails = new Hashtable();
			// A zero cheque number skips the ChequesCtlr lookups but still runs the cheque-book
			// and withdrawal-slip checks.
			if(chequeNo != 0)
			{
				//Fetching the cheque details
				accountParameter = new Hashtable();
				accountParameter.put("Bank",bank);
				accountParameter.put("Branch",branch);
				accountParameter.put("Module",module);
				accountParameter.put("Scheme",scheme);
				// acct_no is never reassigned, so AcctNo is always sent as the empty string.
				accountParameter.put("AcctNo",acct_no);
				accountParameter.put("AcctISN",new Long(accountIsn));
				accountParameter.put("CurrentDate",currentDate);

				instruParameter  = new Hashtable();
				instruParameter.put("CheqNo",new Long(chequeNo));
				instruParameter.put("InstruType",instruType);
				instruParameter.put("InstruDate",instrumentDate);
				

				//Getting cheque details
				chequeInfo = chequesCtlrRemote.getChequeInfo(accountParameter,instruParameter);
				// The catch covers a value of the wrong type, which falls back to an empty status.
				try
				{
					chequeStatus     = (String)chequeInfo.get("ChequeStatus");
				}
				catch(Exception e)
				{
					chequeStatus = "";
				}

				try
				{
					chequeStatusDate = (java.sql.Date) chequeInfo.get("ChequeStatusDate");
				}
				catch(Exception e)
				{
					chequeStatusDate = null;
				}

				// Unlike the status and date, the instrument code is read without a fallback.
				instrumentCode   = (String)chequeInfo.get("InstrumentCode");	

				//retrieving the instrument details
				instrumentDetails = chequesCtlrRemote.getInstrumentInfo(accountParameter,instrumentCode,instrumentDate);
				try
				{
					shortDescription   = (String)instrumentDetails.get("ShortDescription");
				}
				catch(Exception e)
				{
					shortDescription = "";
				}
				
				try
				{
					description   = (String)instrumentDetails.get("Description");
				}
				catch(Exception e)
				{
					description = "";
				}

				try
				{
					// A missing or non-Integer StalePeriod makes the unboxing throw. stalePeriod
					// then becomes 0 and is left out of the result below.
					stalePeriod = ((Integer)instrumentDetails.get("StalePeriod")).intValue();
				}
				catch(Exception e)
				{
					stalePeriod = 0;
				}

				// Entries are added only when present, so callers must test with containsKey. A
				// stale period of 0, for example, produces no intStalePeriod key.
				if ( !chequeStatus.equals("") )
					chequeDetails.put("strChqStatus",chequeStatus);

				if ( chequeStatusDate != null )
					chequeDetails.put("dtChqStDate",chequeStatusDate);
				
				if ( !instrumentCode.equals("") )
					chequeDetails.put("strInstrumentCode",instrumentCode);

				if ( !shortDescription.equals("") )
					chequeDetails.put("strChqShrtDesc",shortDescription);

				if ( !description.equals("") )
					chequeDetails.put("strChqDesc",description);

				if ( stalePeriod != 0)
					chequeDetails.put("intStalePeriod",new Integer(stalePeriod));

			}
			
			// The cheque-book count is read by account ISN together with bank, branch, module and
			// scheme, each escaped with escapeLiteral.
			String query = "SELECT NoOfChequeBooks FROM AccountMaster "+
							"WHERE accountisn="+accountIsn+
							" and bank='"+escapeLiteral(bank)+"' and branch='"+escapeLiteral(branch)+"' "+
							"and Module='"+escapeLiteral(module)+"' and Scheme='"+escapeLiteral(scheme)+"'";
			
			
			accountMasterRowSet = dataCtlrRemote.getRowSet(query);
			// The result of next() is not tested. With no row, the getLong below throws and the
			// catch turns that into an EJBException.
			accountMasterRowSet.next();

			long chkBkIssd = accountMasterRowSet.getLong("NoOfChequeBooks");

			accountMasterRowSet = null;
			
			// chequeNo is passed along with the count, so the validator decides how a zero cheque
			// number is treated.
			if(!validatorCtlrRemote.valChequeBookIssd(chkBkIssd,chequeNo))
			{
				chequeDetails.put("WarningBlnChqBkIssd","This account has no chequebook issued");
			}
			

			//Getting the scheme parameters
			query = "SELECT WithdrawalSlip FROM SchemeDefinitions "+
					"WHERE Bank='"+escapeLiteral(bank)+"' and Branch='"+escapeLiteral(branch)+"' "+
					"and Module='"+escapeLiteral(module)+"' and Scheme='"+escapeLiteral(scheme)+"'";
			
			withdwlSlipRowSet = dataCtlrRemote.getRowSet(query);
			withdwlSlipRowSet.next();

			String withdrawalSlip = withdwlSlipRowSet.getString("WithdrawalSlip");

			withdwlSlipRowSet = null;

			// This warning is added when valWithdrawalSlip returns false.
			if(!validatorCtlrRemote.valWithdrawalSlip(withdrawalSlip,chequeNo))
			{
				chequeDetails.put("WarningBlnWthdrwlSlip","Withdrawal slip allowed For the Scheme");
			}

		}
		catch(Warning w)
		{
			// Only the message is carried over into the new Warning.
			throw new Warning(w.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}

		finally
		{
			shortDescription = null;	
			description 	 = null;
			instrumentCode 	 = null;
			chequeStatus 	 = null;
			chequeStatusDate = null;
			accountMasterRowSet = null;
			withdwlSlipRowSet = null;
		}

		return chequeDetails;
	}

	/**
	 * Validates a cheque through ChequesCtlr.valChequeDetails and adds the account's cheque-book
	 * and withdrawal-slip warnings. For a non-zero chequeNo it builds a positional list of
	 * fourteen or fifteen entries and merges the returned table into the result. The cheque-book
	 * warning is added when valChequeBookIssd returns false. The withdrawal-slip warning is added
	 * when valWithdrawalSlip returns true.
	 */
	public Hashtable valChequeDetails(long chequeNo,String transType,long accountIsn,
								Date instrumentDate,Date currentDate,
								String ledgerCode,String bank,String branch,
								String module,String scheme,String productCode,
								String subCode,String currentBranch,String accountNo)throws Exception {
		
	  String cheque_Status  = "";
	  String instrument_Code="";
	  String description    = "";
	  long chkBkIssd = 0;
	  String withdrawalSlip = "";
	
	  DataCtlr dataCtlrRemote =((DataCtlrHome)
				EJBHomeCache.getHome("DataCtlr")).create();
	
	  ChequesCtlr chequesCtlrRemote =((ChequesCtlrHome)
				EJBHomeCache.getHome("ChequesCtlr")).create();

	  ValidatorCtlr validatorCtlrRemote =((ValidatorCtlrHome)
				EJBHomeCache.getHome("ValidatorCtlr")).create();

	  Hashtable chequeDetails     = new Hashtable();
	  
	  ArrayList al = null;
			
		try
		{
            // A zero cheque number skips the ChequesCtlr call but not the cheque-book and
            // withdrawal-slip checks below.
            if(chequeNo == 0L) {
				//Do Nothing.
			} else {
				al = new ArrayList();
				// Entries are added at explicit indices 0 upward, so the adds must keep this
				// order. Adding at an index beyond the current size throws
				// IndexOutOfBoundsException.
				al.add(0,new Long(chequeNo));
				al.add(1,new Long(accountIsn));
				al.add(2,instrumentDate);
				al.add(3,currentDate);
				al.add(4,ledgerCode);//Ledger Code
				al.add(5,bank);//Bank

				// An account of another branch is validated as per its own branch
				if(!branch.equalsIgnoreCase(currentBranch)){
						// Both branches store a value equal to branch when case is ignored,
						// because the else case means currentBranch matches branch. They differ
						// only in letter case.
						al.add(6,branch);//Branch
				}else { 
						al.add(6,currentBranch);//Branch
				}
				al.add(7,module);//Module
				al.add(8,scheme);//Scheme
				al.add(9,productCode);//Product Code
				al.add(10,subCode);//SubCode Code
				al.add(11,"entry");//screen
				
				// For branch B01 and currentBranch b01 this stores No, and index 6 holds b01.
				if(!branch.equalsIgnoreCase(currentBranch))
						al.add(12,"Yes");//Inter Branch Transaction Yes/No
				else
						al.add(12,"No");
				al.add(13,transType);//Transaction Type

				// Index 14 is added only for a non-blank account number, so the list has 15
				// entries with one and 14 without.
				if(!accountNo.trim().equals(""))
                {
                        al.add(14,accountNo);
                }

				// putAll copies every returned entry into the still-empty result. The warning keys
				// added below replace any returned entry with the same key.
				chequeDetails.putAll(chequesCtlrRemote.valChequeDetails(al));
				
				al = null;
			}
			
			String query = "SELECT NoOfChequeBooks FROM AccountMaster "+
							"WHERE accountisn="+accountIsn+
							" and bank='"+escapeLiteral(bank)+"' and branch='"+escapeLiteral(branch)+"' "+
							"and Module='"+escapeLiteral(module)+"' and Scheme='"+escapeLiteral(scheme)+"'";
			
			
			RowSet rs = dataCtlrRemote.getRowSet(query);
			
			rs.next();

			chkBkIssd = rs.getLong("NoOfChequeBooks");

			rs = null;
			
			if(!validatorCtlrRemote.valChequeBookIssd(chkBkIssd,chequeNo))
			{
				chequeDetails.put("WarningBlnChqBkIssd","This account has no chequebook issued");
			}
			
			//Getting the scheme parameters
			query = "SELECT WithdrawalSlip FROM SchemeDefinitions "+
					"WHERE Bank='"+escapeLiteral(bank)+"' and Branch='"+escapeLiteral(branch)+"' "+
					"and Module='"+escapeLiteral(module)+"' and Scheme='"+escapeLiteral(scheme)+"'";
			
			RowSet rsWSlip = dataCtlrRemote.getRowSet(query);
			
			rsWSlip.next();
			withdrawalSlip = rsWSlip.getString("WithdrawalSlip");
			rsWSlip = null;

			if(validatorCtlrRemote.valWithdrawalSlip(withdrawalSlip,chequeNo))
			{
				chequeDetails.put("WarningBlnWthdrwlSlip","Withdrawal slip allowed For the Scheme");
			}

		}
		catch(Warning w)
		{
			throw new Warning(w.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}

		finally
		{
			description 	 = null;
			instrument_Code  = null;
			cheque_Status 	 = null;
			al = null;
		}
		

		return chequeDetails;
	}//end of valChequeDetails 
	
	/**
	 * Delegates with an empty transaction type and account number and with branch as
	 * currentBranch. The inter-branch flag is therefore always No, index 6 is branch itself, and
	 * index 14 is not added.
	 */
	public Hashtable valChequeDetails(long chequeNo,long accountIsn,
								Date instrumentDate,Date currentDate,
								String ledgerCode,String bank,String branch,
								String module,String scheme,String productCode,
								String subCode)throws Exception {
		
		// the account's branch is used as the current branch
		return valChequeDetails(chequeNo, "", accountIsn, instrumentDate, currentDate, 
				ledgerCode, bank, branch, module, scheme, productCode, subCode, branch, "");
	}
	
	
	/**
	 * Adds one debit to a transfer batch using the bean's running totals. A zero intDebitBatchNo
	 * draws a new number from CalculateCtlr.getNextNo with B for the bank and branch; otherwise
	 * that number is reused. The header and line go in through addTransferBatchHeader with intBank
	 * and intBranch as parent. The debit is added to amount and count, returned as
	 * dblTotalDebitAmt and intDrSerialNo, and a non-zero cheque number marks its ChqLeafDetails
	 * row P.
	 */
	public Hashtable addNewTransferBatch( String bank,String branch,String productCode,long transLedgerAcctISN,
							 Hashtable fieldTypeValue,double debitAmt,long intDebitBatchNo,String intBank,String intBranch)throws Exception {
		
		accountId  = intDebitBatchNo;
		this.bankCode=intBank;
		this.branchCode=intBranch;
		
		Hashtable fieldValueType = new Hashtable();
		DataCtlr dataCtlrRemote =((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		CalculateCtlr calculateCtlr =((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
		long lngBatchNo = 0;
		
		try {
				
				if(intDebitBatchNo==0)
				{
					lngBatchNo = calculateCtlr.getNextNo("B",bank,branch);
				}
				else
				{
					lngBatchNo = intDebitBatchNo;

				}

				String strProdType = "acct";
				
				// strProdType becomes the strSource argument. acct makes addTransferBatchHeader
				// read the account from AccountMaster; OT, compared ignoring case, gives an empty
				// string, so the account fields come from fieldTypeValue.
				if (fieldTypeValue.containsKey("strProdType")) {
					if (((String)fieldTypeValue.get("strProdType")).equalsIgnoreCase("OT"))
						strProdType = "";
				}
				
				fieldValueType = addTransferBatchHeader(bank,branch,productCode,transLedgerAcctISN,
														fieldTypeValue,lngBatchNo,intBank,intBranch,strProdType);
				
				// Two calls on the same bean with 500.0 and 300.0 return count 2 and amount 800.0
				// from the second call; a new instance starts again from 0.
				addToTotal(debitAmt);
				
				fieldValueType.put("intDrSerialNo",new Integer(count));
				
				fieldValueType.put("lngTrfrBtchNo", new Long(lngBatchNo));
				
				fieldValueType.put("dblTotalDebitAmt",new Double(amount));
				
				String strChnComChqStatus = "P";
				// fieldTypeValue must hold a Long under lngChequeNo. A missing key makes the
				// unboxing throw, and the catch reports it as an EJBException.
				long lngChequeNo = ((Long)fieldTypeValue.get("lngChequeNo")).longValue();
				String strType = (String)fieldTypeValue.get("strUserID");
				SimpleDateFormat dt = new SimpleDateFormat("dd-MMM-yyyy");
				// batchDate was set by addTransferBatchHeader during this call, so it holds the
				// branch's CURRENTDAY.
				String strTransDate = dt.format(batchDate);
				int k=0;
				String updateString = "";
			
				
				if(lngChequeNo != 0) {
					// Only the account ISN and cheque number select the leaf; the series is not
					// part of this filter.
					updateString = "update ChqLeafDetails Set ChequeStatus ='"+strChnComChqStatus+"' "+
									"where AccountISN= "+transLedgerAcctISN+" AND ChequeNo = "+lngChequeNo+"";
					k = dataCtlrRemote.updateRecord(updateString);

					// An update that touches no row counts as failure. The exception is raised
					// after the header and line were already added.
					if (k == 0)
						throw new EJBException("ChqLeafDetails not updated "+
											"for ChequeNo: "+lngChequeNo);
                        
					updateString = null;
				}

		} //try close
		catch(Exception e) {
			throw new EJBException(e.getMessage());

		} //catch close
		
		finally {
			dataCtlrRemote = null;
			calculateCtlr = null;
		}//finally
		
		return fieldValueType;
	}//addNewTransferBatch

	
	/**
	 * Adds one debit to a transfer batch with the serial number and amount supplied by the caller
	 * instead of bean fields. The batch number is drawn or reused as in the other overloads, and
	 * the account is always read from AccountMaster. dblTotalDebitAmt is this debit alone. A
	 * non-zero cheque number marks its ChqLeafDetails row P, and a zero update count aborts.
	 */
	public Hashtable addNewTransferBatch( String bank,String branch,String productCode,long transLedgerAcctISN,
													Hashtable fieldTypeValue,double debitAmt,
													long intDebitBatchNo,String pBank,String pBranch,
													double dblTotalBatchAmt,int serialNo
												)throws Exception {
		
		Hashtable fieldValueType = new Hashtable();
		DataCtlr dataCtlrRemote =((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		CalculateCtlr calculateCtlr =((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
        
		String updateString="";

		long lngBatchNo = 0;
		try {
				
				if(intDebitBatchNo==0) {
					lngBatchNo = calculateCtlr.getNextNo("B",bank,branch);

				}
				else{
					lngBatchNo = intDebitBatchNo;
				}

				
				fieldValueType = addTransferBatchHeader(bank,branch,productCode,transLedgerAcctISN,
														fieldTypeValue,lngBatchNo,pBank,pBranch,"acct");
				// A caller passing serialNo 4 gets intDrSerialNo 5 back; nothing is kept in the
				// bean between calls.
				serialNo++;
				fieldValueType.put("intDrSerialNo",new Integer(serialNo));
				fieldValueType.put("lngTrfrBtchNo", new Long(lngBatchNo));
				fieldValueType.put("dblTotalDebitAmt",new Double(debitAmt));
				
				String strChnComChqStatus = "P";
				long lngChequeNo = ((Long)fieldTypeValue.get("lngChequeNo")).longValue();
				String strType = (String)fieldTypeValue.get("strUserID");
				SimpleDateFormat dt = new SimpleDateFormat("dd-MMM-yyyy");
				String strTransDate = dt.format(batchDate);
				
				if(lngChequeNo != 0) {

					updateString = "update ChqLeafDetails Set ChequeStatus ='"+strChnComChqStatus+"' "+
								   "where AccountISN= "+transLedgerAcctISN+" AND ChequeNo = "+lngChequeNo+"";
					int k = dataCtlrRemote.updateRecord(updateString);

					if (k == 0)
						throw new EJBException("ChqLeafDetails not updated "+
											"for ChequeNo: "+lngChequeNo);
						updateString = null;
				}

		} //try close
		catch(Exception e) {
			throw new EJBException(e.getMessage());

		} //catch close
		
		finally {

			dataCtlrRemote = null;
			calculateCtlr  = null;
            updateString   = null;
		}//finally
		
		return fieldValueType;
}//addNewTransferBatch method


	
	/**
	 * Adds one debit using values unpacked from two DHash tables. When dhTransParam holds
	 * blnModify true, it first passes the old amount to queries 333 and 3030 and deletes the old
	 * line with query 5041. It then draws or reuses the batch number and adds header and line.
	 * Finally it marks the cheque leaf P, raises ShadowBalDebit for a product type other than OT,
	 * and writes a non-empty exception code on the new TransferDetail row.
	 */
	public Hashtable addNewTransferBatch(DHash hashTrans, Hashtable fieldTypeValue,DHash dhTransParam)throws Exception {

		String bank = hashTrans.getString("strBank");
		String branch = hashTrans.getString("strBranch");
		String scheme = hashTrans.getString("strScheme");
		long transLedgerAcctISN = hashTrans.getLong("lngAcctISN");
		String pBank = hashTrans.getString("strPrntBank");
		String pBranch = hashTrans.getString("strPrntBranch");
		           
		Hashtable fieldValueType = new Hashtable();

		double debitAmt = dhTransParam.getDouble("dblTxnAmount");
		long intDebitBatchNo = dhTransParam.getLong("lngTrfrBtchNo");
		double dblTotalBatchAmt = dhTransParam.getDouble("dblTotalDebitAmt");//Total Debit Batch Amount
		int serialNo = dhTransParam.getInt("intDrSerialNo");//Debit Batch Leg Serial No
		String exceptionCode = dhTransParam.getString("strException");//Exception Code
		String productType = dhTransParam.getString("strProductType");
		String currencyCode = dhTransParam.getString("strAcctCurrencyCode");//Currency Code
		String strProdType = "acct";
		SimpleDateFormat dt = new SimpleDateFormat("dd-MMM-yyyy");
		
		// strKey, when present, replaces acct as the strSource passed to addTransferBatchHeader.
		if (dhTransParam.containsKey("strKey")) 
			strProdType = dhTransParam.getString("strKey");
		
		DataCtlr dataCtlrRemote =((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		CalculateCtlr calculateCtlr =((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
		
		long lngBatchNo = 0;
		try {
	
				java.lang.System.out.println("addNewTransferBatch, batch number : "+intDebitBatchNo);
				java.lang.System.out.println("dhTransParam >>>>>>>>>> : "+dhTransParam);
				// The modification block runs only when blnModify is present and true.
				if (dhTransParam.containsKey("blnModify")) {
		
					  if (dhTransParam.getBoolean("blnModify")) {
							java.lang.System.out.println("dhTransParam while modifying>>>>>>>>>> : "+dhTransParam);

							double oldDrAmt = dhTransParam.getDouble("dblOldDrAmt");
							Date currentDate = (Date)dhTransParam.get("dtCurrentDate");
							int i;
							
							// reverse the old debit amount on the transfer header
							Vector vecType = new Vector();
							Vector vecValue = new Vector();
							// The type and value vectors are built in parallel, each type naming
							// the value at the same index. Numbers and the amount travel as
							// strings and the date as a Date object.
							vecType.addElement("double");
							vecType.addElement("String");
							vecType.addElement("String");
							vecType.addElement("long");
							vecType.addElement("Date");
							
							vecValue.addElement(String.valueOf(oldDrAmt));
							vecValue.addElement(bank);
							vecValue.addElement(branch);
							vecValue.addElement(String.valueOf(intDebitBatchNo));
							vecValue.addElement(currentDate);
							java.lang.System.out.println("vecValue for updating transfer header: "+vecValue);
							i = dataCtlrRemote.updateRecord(333,vecType,vecValue);
							java.lang.System.out.println("After vecValue for updating transfer header: ");
							vecValue = null;	
							vecType = null;	
							vecValue = new Vector();
							vecType = new Vector();
							
							vecType.add("double");
							vecValue.add(String.valueOf(oldDrAmt));
							vecType.add("String");
							vecValue.add(bank);
							vecType.add("long");
						  // Query 3030 receives the ISN of the account being posted in this call.
						  vecValue.add(String.valueOf(transLedgerAcctISN));
							  
				  i = dataCtlrRemote.updateRecord(3030,vecType,vecValue);
							
							int intSrlNo = dhTransParam.getInt("intSrlNo");//Debit Batch Leg Serial No to delete from transferDetais table
							
							
							vecValue = null;	
							vecType = null;	
							vecValue = new Vector();
							vecType = new Vector();
							vecType.addElement("String");
							vecValue.addElement(bank);
							vecType.addElement("String");
							vecValue.addElement(branch);
							vecType.addElement("int");
							vecValue.addElement(String.valueOf(intSrlNo));
							vecType.addElement("long");
							vecValue.addElement(String.valueOf(intDebitBatchNo));
							java.lang.System.out.println("vecValueDel for deleting transfer Detail as per srl no.: "+vecValue);
							// The line to delete is identified by bank, branch, the serial number
							// from intSrlNo and the batch number.
							i = dataCtlrRemote.deleteRecord(5041,vecType,vecValue);
							java.lang.System.out.println("After vecValueDel for deleting transfer Detail as per srl no.");
							vecValue = null;	
							vecType = null;	
	
					  }
				}
				// A zero batch number draws the next B number for the bank and branch; any other
				// value is reused.
				if(intDebitBatchNo==0)	{
					lngBatchNo = calculateCtlr.getNextNo("B",bank,branch);

				}
				else {
					lngBatchNo = intDebitBatchNo;
				}
				
				
				// The scheme, not a product code, goes in the third position, where
				// addTransferBatchHeader uses it to find the nostro account.
				fieldValueType = addTransferBatchHeader(bank,branch,scheme,transLedgerAcctISN,
														fieldTypeValue,lngBatchNo,pBank,pBranch,strProdType);
					
				serialNo++;
				// The header call must return a table containing intSrNo. It identifies the new
				// TransferDetail row for the exception-code update below.
				int i = ((Integer) fieldValueType.get("intSrNo")).intValue();

				fieldValueType.put("intDrSerialNo",new Integer(serialNo));

				fieldValueType.put("lngTrfrBtchNo", new Long(lngBatchNo));
				
				fieldValueType.put("dblTotalDebitAmt",new Double(debitAmt));

				String strChnComChqStatus = "P";
				long lngChequeNo = ((Long)fieldTypeValue.get("lngChequeNo")).longValue();
				String strType = (String)fieldTypeValue.get("strUserID");
				
				String strTransDate = dt.format(batchDate);
				int k=0;
				String updateString="";
				if(lngChequeNo != 0) {
					
					updateString = "update ChqLeafDetails Set ChequeStatus ='"+strChnComChqStatus+"' "+
									" where AccountISN= "+transLedgerAcctISN+" AND ChequeNo = "+lngChequeNo+"";
					
					k = dataCtlrRemote.updateRecord(updateString);

					if (k == 0)
						throw new EJBException("ChqLeafDetails not updated "+
											"for ChequeNo: "+lngChequeNo);
					updateString = null;

				}

				
				if (!productType.equals("OT")) {
 					  // nvl treats a null ShadowBalDebit as 0, so a first debit of 250.0 leaves
 					  // 250.0.
 					  updateString = "Update AccountMaster set ShadowBalDebit = nvl(ShadowBalDebit,0)+"+debitAmt+" "+
										 "where AccountISN="+transLedgerAcctISN+"";

						 k = dataCtlrRemote.updateRecord(updateString);

					if (k == 0) {
						throw new EJBException("AccountMaster not updated");
					}
					updateString = null;

				}

				if (!exceptionCode.equals("")) {
					  // The row is found by batch, bank, branch and the serial number returned by
					  // the header call, with the code escaped by escapeLiteral.
					  updateString = "Update TransferDetail Set ExceptionCode = '"+escapeLiteral(exceptionCode)+"' "+
							"Where BatchNo = "+lngBatchNo+" and Bank = '"+escapeLiteral(bank)+"' AND Branch = '"+escapeLiteral(branch)+"' "+
							"and serialno="+i+"";
					
						k = dataCtlrRemote.updateRecord(updateString);
					  
						if (k == 0) {
							throw new EJBException("TransferDetail not updated");
						}
					
					}

			} //try close
			catch(Exception e) {
				throw new EJBException(e.getMessage());
			} //catch close
			
			finally
			{
				dataCtlrRemote = null;
				calculateCtlr = null;
			}//finally	
			return fieldValueType;	

		}//addNewTransferBatch method

		

	/**
	 * Copies the string and writes every single quote twice, so O'Neil becomes O''Neil and null
	 * stays null. The output matches sqlText, escapeSql and the other quote helpers.
	 */
	private static String escapeLiteral(String value)
	{
		if (value == null)
			return null;
		StringBuffer sb = new StringBuffer(value.length());
		for (int n = 0; n < value.length(); n++)
		{
			char c = value.charAt(n);
			if (c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}
    //DebitTransCtlrEJB close

/*
 * Session bean handling debit transfers.
 */
	private String description;


	/**
	 * Adds a debit entry to a transfer batch, creating the batch number when none is given.
	 * When modifying, the previous amounts and the previous transfer detail are reverted first.
	 * Returns the header values with intDrSerialNo, lngTrfrBtchNo and dblTotalDebitAmt set.
	 */
	public Hashtable addNewTransferBatch(DHash dhAcctISN,Hashtable htblHeaderDetail,DHash dhParam,DHash dhRemaining,DHash dhGL) throws Exception
      {
        // dhAcctISN names the account and its parent bank and branch. dhParam carries amounts,
        // batch and serial. dhRemaining holds the previous account and cheque when modifying. dhGL
        // holds optional GL entries.
        Object Obj =null;
        String strBank 		= dhAcctISN.getString("strBank");
        String strBranch 	= dhAcctISN.getString("strBranch");
        String strScheme 	= dhAcctISN.getString("strScheme");
        long lngAcctISNNew	= dhAcctISN.getLong("lngAcctISN");
		String strPrntBank 	= dhAcctISN.getString("strPrntBank");
		String strPrntBranch= dhAcctISN.getString("strPrntBranch");
        double dblTxnAmount = dhParam.getDouble ("dblTxnAmount");
        long lngNewTrfrBtchNo=dhParam.getLong("lngTrfrBtchNo");
        // This reads dblTotalDebitAmt. The amount used when modifying comes from the separate
        // dblOldDrAmt key below.
        double dblOldDrAmt	= dhParam.getDouble ("dblTotalDebitAmt");
        int intSrl			=dhParam.getInt("intDrSerialNo");
        String strException	= dhParam.getString("strException");
	    String strProductType =dhParam.getString("strProductType");
	    String strCurrencyCode=dhParam.getString("strAcctCurrencyCode");
	    String strKey = "acct" ;
	    
	  SimpleDateFormat sdf =  new SimpleDateFormat ("dd-MMM-yyyy") ;
	  // strKey becomes the strSource argument of addTransferBatchHeader; acct is used when dhParam
	  // has no strKey.
	  if  (dhParam.containsKey("strKey")) strKey = dhParam.getString("strKey");

	 	  Hashtable returnValues =null;
	  DataCtlr dataCtlr			   =((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	  CalculateCtlr calculateCtlr  = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
	  MainCtlr mainCtlr			   =((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();
	  int statusFlag=0;

        try{

			System.out.println("addNewTransferBatch, batch number : "+ lngNewTrfrBtchNo);
			System.out.println("dhTransParam >>>>>>>>>> : "+ dhParam);


            // while modifying, revert the previous amounts and delete the previous details


            if (dhParam.containsKey("blnModify") && dhParam.getBoolean("blnModify") )
            	{
            	System.out.println("dhTransParam while modifying>>>>>>>>>> : "+ dhParam);


            	 // The old amount and the batch number come from dhParam, and dtCurrentDate is
            	 // bound as a Date.
            	 double dblOldTxnAmount = dhParam.getDouble ("dblOldDrAmt");
            	 Date dtOldDate=(Date)dhParam.get("dtCurrentDate") ;


            	 Vector vecType = new Vector() ;
				 Vector vecValue = new Vector() ;

				vecType.addElement("double") ;
			    vecType.addElement("String") ;
			    vecType.addElement("String") ;
			    vecType.addElement("long") ;
			    vecType.addElement("Date") ;

			    vecValue.addElement(String.valueOf(dblOldTxnAmount)) ;

                    vecValue.addElement(strBank) ;
                    vecValue.addElement(strBranch) ;
                    vecValue.addElement(String.valueOf(lngNewTrfrBtchNo)) ;
                    vecValue.addElement(dtOldDate);


                System.out.println("vecValue for updating transfer header: "+vecValue);

                dataCtlr.updateRecord(333,vecType,vecValue);

				System.out.println("After vecValue for updating transfer header: ");

				// Unlike the three-DHash overload, query 3030 gets the previous account's ISN from
				// dhRemaining rather than the new account's. dhRemaining must hold lngAcctISNOld
				// whenever blnModify is true.
				long lngAcctISNOld = dhRemaining.getLong("lngAcctISNOld");

				vecType = new Vector() ;
				vecValue = new Vector() ;

					vecType.add("double") ;
					vecValue.add(String.valueOf(dblOldTxnAmount)) ;

					vecType.add("String") ;
					vecValue.add(strBank) ;

					vecType.add("long") ;
					vecValue.add(String.valueOf(lngAcctISNOld)) ;


				dataCtlr.updateRecord(3030,vecType,vecValue);

				int intSerial = dhParam.getInt("intSrlNo");

   		 		// Two deletions run in turn. deleteTransferDetail binds query 10394 to the
   		 		// branch's current day, and query 5041 below binds bank, branch, serial and batch.
   		 		deleteTransferDetail(strBank, strBranch, lngNewTrfrBtchNo, intSerial );




				 Vector vecTypeDel   = new Vector() ;
			     Vector vecValueDel   = new Vector() ;
			     vecTypeDel.addElement("String") ;
			     vecTypeDel.addElement("String") ;
			     vecTypeDel.addElement("int") ;
			     vecTypeDel.addElement("long") ;

                 vecValueDel.addElement(strBank);
                 vecValueDel.addElement(strBranch);
                 vecValueDel.addElement(String.valueOf(intSerial));
                 vecValueDel.addElement(String.valueOf(lngNewTrfrBtchNo)) ;

                System.out.println("vecValueDel for deleting transfer Detail as per srl no.: "+vecValueDel);

                dataCtlr.deleteRecord(5041,vecTypeDel,vecValueDel);

				System.out.println("After vecValueDel for deleting transfer Detail as per srl no.");


					}//end of if for deletion in header,A/cMaster and transferdetail while modifying


          	if (lngNewTrfrBtchNo==0)
          	{
	  			 // A zero batch number is replaced in the same variable, so the drawn number is
	  			 // what goes into the result.
	  			 lngNewTrfrBtchNo = calculateCtlr.getNextNo("B",strBank,strBranch);
            }


                        System.out.println("After ---------------b4-addTransferBatchHeader---------strBank" +strBank);

            returnValues = addTransferBatchHeader(strBank,strBranch,strScheme,lngAcctISNNew,htblHeaderDetail,lngNewTrfrBtchNo,strPrntBank,strPrntBranch,strKey);

                    System.out.println("After ---------------after-addTransferBatchHeader---------strBank" +strBank);

			intSrl=intSrl+1;
			// Auto-unboxing needs the header table to hold intSrNo. A null table or a missing key
			// throws and ends up as an EJBException.
			int intSrNo=(Integer)returnValues.get("intSrNo");
			returnValues.put("intDrSerialNo",new Integer(intSrl));
			returnValues.put("lngTrfrBtchNo",new Long(lngNewTrfrBtchNo));
			returnValues.put("dblTotalDebitAmt",new Double(dblTxnAmount));

			String strStatus="P";
			// The cheque number is unboxed the same way and must be present as a Long.
			long lngChqNo=(Long)htblHeaderDetail.get("lngChequeNo");
 			String strUser=(String )htblHeaderDetail.get("strUserID");

 			String strcurrdate = sdf.format(batchDate);

	// on modification, release the previously used cheque

			if(dhRemaining.size()>0)
        	{

				long lngActisnOld = dhRemaining.getLong("lngAcctISNOld");
				long lngChqNoOld = dhRemaining.getLong("lngChequeOld");
				String strSeriesOld = dhRemaining.getString("strCheqSerOld");


				System.out.println("dhModification="+dhRemaining);
				System.out.println("lngChqNo="+lngChqNo);

				if(lngChqNoOld!=0 && lngChqNoOld!=lngChqNo )
 				{
					String strChqChangeAgain="update ChqLeafDetails Set ChequeStatus ='";
						strChqChangeAgain+=""+"I"+"'  where AccountISN= "+lngActisnOld;
						strChqChangeAgain+=" AND ChequeNo = "+lngChqNoOld;
						strChqChangeAgain+=" and SERIES = '"+escapeQuotes(strSeriesOld)+"'";

					statusFlag=dataCtlr.updateRecord(strChqChangeAgain);

					if(statusFlag==0)
						throw new EJBException("ChqLeafDetails not updated for ChequeNo: "+lngChqNo);
				}
			}

        if(lngChqNo!=0)
 		{
			// if chequeno is present than update chqleafdetails
			String strChqChange="update ChqLeafDetails Set ChequeStatus ='";
				strChqChange+=""+strStatus+"'  where AccountISN= "+lngAcctISNNew;
				strChqChange+=" AND ChequeNo = "+lngChqNo;
				// The series from strChequeSeries narrows the update, so account, cheque number
				// and series must all match.
				strChqChange+=" and SERIES = '"+escapeQuotes((String )htblHeaderDetail.get("strChequeSeries"))+"'";

			      statusFlag=dataCtlr.updateRecord(strChqChange);


			 if(statusFlag==0)
			 throw new EJBException("ChqLeafDetails not updated for ChequeNo: "+lngChqNo);


			 	Vector vecType = new Vector() ;
				Vector vecValue = new Vector() ;

				vecType.addElement("String") ;
			    vecType.addElement("String") ;
			    vecType.addElement("String") ;
			    vecType.addElement("long") ;
			    vecType.addElement("Date") ;
			    vecType.addElement("int") ;


				vecValue.addElement((String )htblHeaderDetail.get("strChequeSeries")) ;
				vecValue.addElement(strBank) ;
				vecValue.addElement(strBranch) ;
				vecValue.addElement(new Long(lngNewTrfrBtchNo)) ;
				vecValue.addElement(batchDate) ;
				vecValue.addElement(new Integer(intSrNo)) ;

			 		// Query 10204 gets the series, bank, branch, batch number, batchDate and the
			 		// line's serial. Here the numbers go in as Long and Integer objects, whereas
			 		// other vectors in this class carry them as strings.
			 		statusFlag=dataCtlr.updateRecord(10204,vecType,vecValue);
	        }//end of if chq # is not null

			 System.out.println("this  is increasing the ShadowBalDebit  of new account " +
			 "B4 Update AccountMaster strProductType ==== "+strProductType);

			// OT products leave ShadowBalDebit unchanged.
			if(!strProductType.equals("OT"))
 				{
 					String strQueryAcct ="Update AccountMaster set ShadowBalDebit = nvl(ShadowBalDebit,0)+"+dblTxnAmount ;
                    strQueryAcct +=" where AccountISN="+lngAcctISNNew+"";



						System.out.println("uncomented now...strQueryAcct -    "+strQueryAcct);

                     // A zero update count means no AccountMaster row has this ISN, and the call
                     // aborts.
                     statusFlag			=dataCtlr.updateRecord(strQueryAcct);
                     if( statusFlag ==0)
						throw new EJBException ("AccountMaster not updated");
				}


              if(!strException.equals(""))
              {

                     String strQuery ="Update TransferDetail Set ExceptionCode = '"+escapeQuotes(strException)+"'";
                     strQuery  		+=" Where BatchNo = "+lngNewTrfrBtchNo+"";
                     strQuery       +=" and Bank = '"+escapeQuotes(strBank)+"'";
                     strQuery       +=" AND Branch = '"+escapeQuotes(strBranch)+"'";
					 strQuery       +=" and serialno=" +intSrNo+"";

                     statusFlag			=dataCtlr.updateRecord(strQuery);

                     if( statusFlag ==0)
						throw new EJBException ("TransferDetail not updated");
               }
				// insert the GL entries for multiple debit GLs
				if(!(dhGL == null || dhGL.isEmpty())){
					 DHash dhPk = new DHash();
					 dhPk.putString ("Bank",strBank);
					 dhPk.putString ("Branch",strBranch);
					 dhPk.putString ("TxnType","T");
					 dhPk.putLong("BatchNo",lngNewTrfrBtchNo);
					 dhPk.putString ("Status","E");
					 dhPk.putString ("action","I");
					 dhPk.putLong("IwTxnNo",intSrNo);
		                                ArrayList al= new ArrayList();
			                        al.add(dhGL);
			                  
			    			mainCtlr.insertGLRec(al,dhPk) ;
			  }
				 }

		  catch (Exception ex)
          {
                       throw new EJBException(ex.getMessage());
          }
		  finally

        	{
            Obj = null;
            strBank 		= null;
	        strBranch 	= null;
	        strScheme 	= null;
            lngAcctISNNew	= 0;
			strPrntBank 	= null;
			strPrntBranch= null;
	        dblTxnAmount =0;
	        lngNewTrfrBtchNo=0;
	        dblOldDrAmt	= 0;
	        intSrl			=0;
	        strException	= null;
		    strProductType =null;

		    strKey = null ;
		    sdf =  null;

	  dataCtlr=null;
	  calculateCtlr=null;
          }

       	 return returnValues;
       }

	// Deletes a transfer detail of the current day while modifying a transfer
	private void deleteTransferDetail(String strBank,String strBranch,long lngNewTrfrBtchNo,int intSrNo ) throws Exception
	{
		DataCtlr dataCtlr=null;
		String strtransfercode="T";

		dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		// dtCurrDay is the branch's current day from AppParams and is bound last, after the batch
		// and serial numbers.
		Date dtCurrDay = AppParams.getBranchParam(strBank,strBranch).getCurrentDay();




		Vector vecValue = new Vector();
		Vector vecType = new Vector();

				// Six types are listed for six values in matching order: bank, branch, the fixed
				// code T, batch, serial and date.
				vecType.add("String");
		        vecType.add("String");
		        vecType.add("String");
				vecType.add("Long");
				vecType.add("Long");
				vecType.add("Date");

				vecValue.add(strBank);
				vecValue.add(strBranch);
				vecValue.add(strtransfercode);
				vecValue.add(new Long(lngNewTrfrBtchNo));
				vecValue.add(new Long(intSrNo));
				vecValue.add(dtCurrDay);
		        dataCtlr.deleteRecord(10394,vecType,vecValue);

}


    /**
	 * Remote debit transfer: adds the debit entry to a transfer batch of the parent branch
	 * and links it to the remote branch transaction.
	 * Returns the header values with intDrSerialNo, lngTrfrBtchNo, strTxnId and dblTotalDebitAmt set.
	 */
	public Hashtable addRemoteTransferBatch(DHash dhAcctISN,Hashtable htblHeaderDetail,DHash dhParam) throws Exception
    {
        Object Obj =null;
        String strBank 		= dhAcctISN.getString("strBank");
        String strBranch 	= dhAcctISN.getString("strBranch");
        String strScheme 	= dhAcctISN.getString("strScheme");
        long lngAcctISNNew	= dhAcctISN.getLong("lngAcctISN");
		String strPrntBank 	= dhAcctISN.getString("strPrntBank");
		String strPrntBranch= dhAcctISN.getString("strPrntBranch");
        double dblTxnAmount = dhParam.getDouble ("dblTxnAmount");
        long lngNewTrfrBtchNo=dhParam.getLong("lngTrfrBtchNo");
        // dblOldDrAmt holds dhParam's dblTotalDebitAmt. It is written into the result and then
        // replaced by dblTxnAmount.
        double dblOldDrAmt	= dhParam.getDouble ("dblTotalDebitAmt");
        int intSrl			=dhParam.getInt("intDrSerialNo");
        String strException	= dhParam.getString("strException");
	    String strProductType =dhParam.getString("strProductType");
        String strTxnId     = dhParam.getString("strTxnId");


        DHash dhGL = new DHash();
        ArrayList al=new ArrayList();
        String todo="";
        // valgl Y makes the GL list under dhParam's GL key the one inserted at the end. Otherwise
        // al stays empty and no GL entries are written.
        if(dhParam.containsKey("valgl")) todo = dhParam.getString("valgl");
        if(todo.equals("Y"))
       	{	
       		al= (ArrayList) dhParam.get("GL");
        }

	    String strCurrencyCode=dhParam.getString("strAcctCurrencyCode");
	    String strKey = "acct" ;

		DataCtlr dataCtlr			   =((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		CalculateCtlr calculateCtlr  = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
		MainCtlr mainCtlr			   =((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();

	  Hashtable returnValues =null;
	  int statusFlag=0;

        try{

		if  (dhParam.containsKey("strKey")) strKey = dhParam.getString("strKey");

        		if (lngNewTrfrBtchNo==0)
          		{
	  				// The batch number is drawn for the parent branch, where the header is added,
	  				// not for the remote branch.
	  				lngNewTrfrBtchNo = calculateCtlr.getNextNo("B",strBank,strPrntBranch);
            	}

            	// Only a call from another branch that has no transaction id gets one. For branch
            	// R1 and a next O number of 57, the id is R157.
            	if (!strPrntBranch.equalsIgnoreCase(strBranch) && strTxnId.equals("") )
            	{
                	long lngNextTxnNo=0;
               		lngNextTxnNo=calculateCtlr.getNextNo("O",strBank,strBranch);
                	strTxnId = strBranch+lngNextTxnNo;
            	}

            	String strQuery  = "SELECT * FROM BRANCHPARAMETERS where BANK='"+escapeQuotes(strBank)+"'and  BRANCH='"+escapeQuotes(strPrntBranch)+"'";

			    RowSet rowSet = dataCtlr.getRowSet(strQuery);

	    			// Reads the parent branch's CURRENTDAY, which dates the remote link and the
	    			// TransferDetail and TransferHeader updates below.
	    			rowSet.beforeFirst() ;

	    			if(!rowSet.next())
		    			throw new EJBException("no records found in branchparameters") ;

	    			rowSet.beforeFirst() ;
              		rowSet.next() ;
					Date dtStrMonth=rowSet.getDate("CURRENTDAY");
              		// The dd-MMM-yyyy text matches the pattern updateRemoteBranchTrans uses to
              		// parse it back.
              		String strDate=new SimpleDateFormat("dd-MMM-yyyy").format(dtStrMonth);


            System.out.println("Û BEFORE addTransferBatchHeader("+strBank+","+strPrntBranch+","+strScheme+","+lngAcctISNNew+"," +htblHeaderDetail+","+lngNewTrfrBtchNo+","+strPrntBank+","+strPrntBranch+","+strKey);
			// Both the batch branch and the parent branch argument are strPrntBranch, so the
			// header and line go into the parent branch's batch.
			returnValues = addTransferBatchHeader(strBank,strPrntBranch,strScheme,lngAcctISNNew,htblHeaderDetail,lngNewTrfrBtchNo,strPrntBank,strPrntBranch,strKey);

			intSrl=intSrl+1;
			System.out.println("\n htblReturn :"+returnValues);
		    int intSrNo=(Integer)returnValues.get("intSrNo");
			returnValues.put("intDrSerialNo",new Integer(intSrl));
			returnValues.put("lngTrfrBtchNo",new Long(lngNewTrfrBtchNo));

			returnValues.put("strTxnId",strTxnId);
			returnValues.put("dblTotalDebitAmt",new Double(dblOldDrAmt));
			// This second put replaces the one above, so dblTotalDebitAmt is the current debit
			// amount.
			returnValues.put("dblTotalDebitAmt",new Double(dblTxnAmount));

			DHash   dhParam1 = new DHash();

                    dhParam1.putString("strRemoteBranch",strBranch);
                    dhParam1.putString("strRemoteTxnId",strTxnId);
                    dhParam1.putString("strBank",strBank);
                    dhParam1.putString("strBranch",strPrntBranch);
                    dhParam1.putLong("lngBatchNo",lngNewTrfrBtchNo);
                    dhParam1.putString("strTxnDate",strDate);
				dhParam1.putInt("intDrSerialNo",(int)returnValues.get("intSrNo"));

				System.out.println(" BEFORE calling updateRemoteBranchTrans :dhParam"+dhParam1);

                    // The remote link is written before any cheque or balance update, so a failure
                    // there stops the rest of the method.
                    updateRemoteBranchTrans(dhParam1);

			String strStatus="P";
			long lngChqNo=(Long)htblHeaderDetail.get("lngChequeNo");
               String  strUser=(String )htblHeaderDetail.get("strUserID");
 			String strChequeSeries="";
			if(htblHeaderDetail.containsKey("strChqSeries"))
				strChequeSeries=(String )htblHeaderDetail.get("strChqSeries");

			String strTrfr = "";
			if (dhParam.containsKey("strTransfer"))
			   strTrfr = dhParam.getString("strTransfer");

			String   strUpdateQry="";
			String   strTransHeaderUpdate="";
			String   strTransDetUpdate="";
			int      intTransHeaderUpdate=0;


			// && binds tighter than ||. This branch runs when the branches match, or when they
			// differ and strTransfer is Transfer. For parent P1, branch R1 and an empty
			// strTransfer, the else branch runs and links the batch to the remote transaction
			// instead.
			if(strTrfr.equalsIgnoreCase("Transfer") && !strPrntBranch.equalsIgnoreCase(strBranch)
				|| strPrntBranch.equalsIgnoreCase(strBranch))
			{
				if(lngChqNo!=0)
  				{
					strUpdateQry ="";
					// A blank series updates by account and cheque number only; a non-blank series
					// also has to match SERIES.
					if(strChequeSeries.trim().equals(""))
					{
						strUpdateQry="update ChqLeafDetails Set ChequeStatus ='";
						strUpdateQry+=""+strStatus+"'  where AccountISN= "+lngAcctISNNew;
						strUpdateQry+=" AND ChequeNo = "+lngChqNo+"";

					} //for null series
					else
					{
						if(strChequeSeries != null)
						   {
						      strUpdateQry="update ChqLeafDetails Set ChequeStatus ='";
						      strUpdateQry+=""+strStatus+"'  where AccountISN= "+lngAcctISNNew;
						      strUpdateQry+=" AND ChequeNo = "+lngChqNo;
						      strUpdateQry+=" and SERIES = '"+escapeQuotes(strChequeSeries)+"'";
						   } //for series
					}
					System.out.println("BEFORE   updateRecord   ");
								 statusFlag=dataCtlr.updateRecord(strUpdateQry);
					System.out.println("AFTER    updateRecord   ");
					 if(statusFlag==0)
					 throw new EJBException("ChqLeafDetails not updated for ChequeNo: "+lngChqNo);

					 strTransDetUpdate ="update TRANSFERDETAIL Set SERIES ='"+strChequeSeries+"'";
					 strTransDetUpdate	+=" where Bank='"+strBank+"'";
					 strTransDetUpdate	+=" and Branch='"+strPrntBranch+"'";
					 strTransDetUpdate	+=" and BatchNo="+lngNewTrfrBtchNo;
					 strTransDetUpdate	+=" and BatchCreateDate ='"+dtStrMonth+"'";
					 strTransDetUpdate	+=" and serialno=" +intSrNo;


					 Vector vecType = new Vector() ;
					 Vector vecValue = new Vector() ;

					 vecType.add("String") ;
					 vecType.add("String") ;
					 vecType.add("String") ;
					 vecType.add("long") ;
					 vecType.add("Date") ;
					 vecType.add("long") ;


					 vecValue.add(strChequeSeries);
					 vecValue.add(strBank);
					 vecValue.add(strPrntBranch);
					 vecValue.add(new Long(lngNewTrfrBtchNo));
					 vecValue.add(dtStrMonth);
					 vecValue.add(new Long(intSrNo));

					 // Query 10135 is bound with the series, bank, parent branch, batch, business
					 // day and line serial.
					 statusFlag=dataCtlr.updateRecord(10135,vecType,vecValue);


				  }//end of if cheque no   !=0

  				// The shadow balance is raised only on this path and only for products other than
  				// OT.
  				if(!strProductType.equals("OT") )
					 {
						String strQueryAcct ="Update AccountMaster set ShadowBalDebit = nvl(ShadowBalDebit,0)+"+dblTxnAmount ;
						strQueryAcct +=" where AccountISN="+lngAcctISNNew+"";

						statusFlag			=dataCtlr.updateRecord(strQueryAcct);

					if( statusFlag ==0)
						throw new EJBException ("AccountMaster not updated");
					}
			}
			else
			{
				Vector vecType = new Vector() ;
				Vector vecValue = new Vector() ;

				strTransHeaderUpdate ="update TransferHeader set RemoteTXNID='"+strTxnId+"'";
				strTransHeaderUpdate +=" where Bank='"+strBank+"'";
				strTransHeaderUpdate+=" and Branch='"+strPrntBranch+"'";
				strTransHeaderUpdate+=" and BatchNo="+lngNewTrfrBtchNo;
				strTransHeaderUpdate+=" and BatchCreateDate ='"+dtStrMonth+"'";

				System.out.println("44   BEFORE    strTransHeaderUpdate :");

				vecType.add("String") ;
				vecType.add("String") ;
				vecType.add("String") ;
				vecType.add("long") ;
				vecType.add("Date") ;

				vecValue.add(strTxnId);
				vecValue.add(strBank);
				vecValue.add(strPrntBranch);
				vecValue.add(new Long(lngNewTrfrBtchNo));
				vecValue.add(dtStrMonth);

            // Query 10136 is bound with the transaction id, bank, parent branch, batch and
            // business day, the same values as the header update text above. Zero rows updated
            // aborts the call.
            intTransHeaderUpdate=dataCtlr.updateRecord(10136,vecType,vecValue);

            System.out.println("44  AFTER    intTransHeaderUpdate :"+intTransHeaderUpdate);

				if(intTransHeaderUpdate==0)
					  throw new EJBException("TransferHeader not updated");



				strTransDetUpdate="update TransferDetail set RemoteBranch='"+strBranch+"', RemoteTXNID='"+strTxnId+"',SERIES ='"+strChequeSeries+"' ";
				strTransDetUpdate	+=" where Bank='"+strBank+"'";
				strTransDetUpdate	+=" and Branch='"+strPrntBranch+"'";
				strTransDetUpdate	+=" and BatchNo="+lngNewTrfrBtchNo;
				strTransDetUpdate+=" and BatchCreateDate ='"+dtStrMonth+"'";
				strTransDetUpdate+=" and serialno="+intSrNo;

				vecType = new Vector() ;
				vecValue = new Vector() ;

				vecType.add("String") ;
				vecType.add("String") ;
				vecType.add("String") ;
				vecType.add("String") ;
				vecType.add("String") ;
				vecType.add("long") ;
				vecType.add("Date") ;
				vecType.add("long") ;


				vecValue.add(strBranch);
				vecValue.add(strTxnId);
				vecValue.add(strChequeSeries);
				vecValue.add(strBank);
				vecValue.add(strPrntBranch);
				vecValue.add(new Long(lngNewTrfrBtchNo));
				vecValue.add(dtStrMonth);
				vecValue.add(new Long(intSrNo));

					// Query 10137 gets eight values in the order of the detail update text above:
					// remote branch, id, series, bank, parent branch, batch, day and serial.
					if(dataCtlr.updateRecord(10137,vecType,vecValue)==0)
						throw new EJBException("TransferDetail not updated");

			}//end of if for same branch for transfer

		    	if(!strException.equals(""))
		    	{
		           // The exception code is set on the new line in the parent branch's batch.
		           strQuery ="Update TransferDetail Set ExceptionCode = '"+escapeQuotes(strException)+"'";
		           strQuery  		+=" Where BatchNo = "+lngNewTrfrBtchNo+"";
		           strQuery       +=" and Bank = '"+escapeQuotes(strBank)+"'";
				   strQuery+=" AND Branch = '"+escapeQuotes(strPrntBranch)+"'";
				   strQuery+=" and serialno="+intSrNo;
		           System.out.println("45  BEFORE  -   "+strQuery);
		           statusFlag			=dataCtlr.updateRecord(strQuery);
		           System.out.println("45  AFTER   -   "+strQuery);

		          if( statusFlag ==0)
						throw new EJBException ("TransferDetail not updated");
		    	}


			// insert the GL entries for multiple debit GLs
					
				if (al != null && al.size() > 0) {   
		       System.out.println(" insert GL");
		  	// The GL key table uses the remote branch strBranch, while the batch itself lives
		  	// under the parent branch.
		  	dhGL.putString("Bank",strBank);
		        dhGL.putString("Branch",strBranch);
		 	dhGL.putString("TxnType","T");
		        dhGL.putLong("BatchNo",lngNewTrfrBtchNo);
		        dhGL.putLong("IwTxnNo",intSrNo);
		        dhGL.putString("Status","E");
		        dhGL.putString("action","I");
		  	System.out.println("dhGL@@@@@@@@@@@@@:\n"+dhGL);
		  	System.out.println("alstGL@@@@@@@@@@@@@:\n"+al);
				mainCtlr.insertGLRec(al,dhGL) ;
					}
			 }

		  catch (Exception ex)
          {
                       throw new EJBException(ex.getMessage());
          }
		  finally
        	{
            		Obj = null;
            		strBank 		= null;
	        		strBranch 	= null;
			        strScheme 	= null;
		            strPrntBank 	= null;
     			    strPrntBranch= null;
			        strException	= null;
				    strProductType =null;
                    al =null;
					dhGL=null;
					
				    strCurrencyCode=null;
					strKey = null ;
				 	dataCtlr=null;
					calculateCtlr=null;
          }

       	 return returnValues;
      }// end of remote
/*------------------------------------------------------------------------------------------------
  CALLED FROM REMOTE DEBIT TRANSFER ABOVE
------------------------------------------------------------------------------------------------*/
	public boolean updateRemoteBranchTrans(dm.ejb.utils.DHash dhParam) throws Exception {

			// Links a batch of the parent branch to its remote transaction. Query 3025 gets remote
			// branch, remote id, bank, branch, batch and date; query 3026 gets the same six values
			// plus the debit serial.
			String strRemoteBranch = dhParam.getString("strRemoteBranch");
			String strRemoteTxnId  = dhParam.getString("strRemoteTxnId");
			String strBank 	   = dhParam.getString("strBank");
			String strBranch   = dhParam.getString("strBranch");
			long lngBatchNo    = dhParam.getLong("lngBatchNo");
			String strTxnDate  = dhParam.getString("strTxnDate");
			int intDrSerialNo  = dhParam.getInt("intDrSerialNo");

			boolean blnReturn = true;
			DataCtlr dataCtlr=null;
			String strQuery = "";

		     dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

		try {

				Vector vecType = new Vector() ;
				Vector vecValue = new Vector() ;

				vecType.addElement("String") ;
				vecType.addElement("String") ;
				vecType.addElement("String") ;
				vecType.addElement("String") ;
				vecType.addElement("long") ;
				vecType.addElement("Date") ;

				vecValue.addElement(strRemoteBranch);
				vecValue.addElement(strRemoteTxnId);
				vecValue.addElement(strBank);
				vecValue.addElement(strBranch);
				vecValue.addElement(String.valueOf( lngBatchNo)) ;
				// The date text must follow dd-MMM-yyyy, the pattern addRemoteTransferBatch
				// formats it with.
				vecValue.addElement(DateUtil.parseSqlDate(strTxnDate,"dd-MMM-yyyy")) ;




				dataCtlr.updateRecord(3025,vecType,vecValue);



				// the detail update uses the header values plus the serial number
				vecType.addElement("int") ;
				// The same vectors are extended rather than rebuilt, so query 3026 receives seven
				// entries with the serial last.
				vecValue.addElement(String.valueOf(intDrSerialNo)) ;

				dataCtlr.updateRecord(3026,vecType,vecValue);



		} catch (Exception E) {
			// Callers only ever see true; a failure surfaces as the EJBException, not as a false
			// result.
			blnReturn = false;
			throw new EJBException (E.getMessage ());
		}
		finally{ dataCtlr = null; strQuery = null;}
		return blnReturn;
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escapeQuotes(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}


   /**
    * Adds the transfer batch header and, when a header was added, the transfer batch line
    * for a debit transaction.
    * @param strBank bank of the batch
    * @param strBranch branch of the batch
    * @param strScheme scheme used to look up the nostro account
    * @param accountIsn ISN of the account
    * @param htblDetails transaction details
    * @param lngBatchNo transfer batch number
    * @param strPrntBank parent bank
    * @param strPrntBranch parent branch
    * @param strSource "acct" to read the account from AccountMaster, else it is read from htblDetails
    * @return the details returned when adding the header, or null when no header was added
    * @exception Exception Thrown if any exception occurs
    */
   public Hashtable addTransferBatchHeader(String strBank,String strBranch,String strScheme,long accountIsn,Hashtable htblDetails,long lngBatchNo,String strPrntBank,String strPrntBranch,String strSource) throws Exception
      {
         System.out.println("            in addTransferBatchHeader           :");
        Hashtable htblUpdate = null;
        DataCtlr exceptionHdr = null;
        DataCtlrHome dataCtlrHome = null;
        BtchHdrCtlrHome batchHome = null;
        BtchHdrCtlr batchRemote = null;

     // A GenerateTransferFromClosingCtlr home is looked up by class name and bean name at the
     // server address, port and name from DMServers. A bean is created from it before any header
     // work starts.
     EJBHomeCache homeCache=new EJBHomeCache();
     dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
       exceptionHdr = dataCtlrHome.create();

     batchHome = (BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr");
       batchRemote = batchHome.create();

 GenerateTransferFromClosingCtlrHome generateTransferCtlrHome=null;
          generateTransferCtlrHome = (GenerateTransferFromClosingCtlrHome) homeCache.getHome("dm.ejb.trans.GenerateTransferFromClosingCtlrHome","GenerateTransferFromClosingCtlr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
generateTransferCtlrHome.create();

    try
    {
      String strAccModule=null,strAccScheme=null,strAccNo=null,strAccBank=null,strAccBranch=null;
      String strCurrCode=null;
      String strInstrType=null,strInstrCurr=null,strTxnIndicator=null ;
      String strPartls=null;
      String strTranStatus=null,strExTran=null;
      String strUserID=null,strOffrID=null,strTxnType=null;
      String strInUpdt=null;
      String strTxnCurr="";
      String strBaseCurr=null;
     String strRemoteTransBranch="";
     String strRemoteTransDL="";
     String strRemoteId="";
     String strRemoteIDCr="";
     String strRemoteTrans="";
      long  lngNostroAcctISN=0L;
      long  lngChequeNo=0;
      double dblTxnAmt=0;
      double dblLCYEqv=0, dblExRate=0;
           double dblNotnlRate=0;
      java.sql.Date dtChqDate=null;
      String strCloseProductType="";
      java.sql.Date dtValueDatingDate=null;
      RowSet rs=null;
      RowSet rs1=null;
      RowSet rsSet=null;
      Hashtable htblTrfrDetails=null;

         String tlDisbursement=null;
      String tdClosing="";
      String strCurrencyCode=null;
      // dtValueDatingDate is taken only when the key exists, and it is later copied to the line
      // values under the same condition.
      if(htblDetails.containsKey("dtValueDatingDate"))
      {
     	 dtValueDatingDate = (java.sql.Date)htblDetails.get("dtValueDatingDate");
      }
      tlDisbursement= (String) htblDetails.get("tlDisbursement");
      
       if(htblDetails.containsKey("tlDisbursement")){
    	     tlDisbursement= (String) htblDetails.get("tlDisbursement");
    	     
         }
      
      // acct, in any letter case, reads bank, branch, module, scheme, number and currency from
      // AccountMaster by ISN. Any other source reads them from htblDetails under strCurrencyCode,
      // Bank, Branch, Module, Scheme and AccountNo.
      if(strSource.equalsIgnoreCase("acct"))
      {
        try
         {
          
          StringBuffer sbQuery=new StringBuffer();     
      sbQuery.append("Select  BANK, BRANCH, MODULE, SCHEME,"+" ACCOUNTNO, ACCOUNTISN, CURRENCYCODE") ;
      sbQuery.append(" from AccountMaster where ACCOUNTISN=");
      sbQuery.append(accountIsn);
      sbQuery.append("");
      String strQuery=sbQuery.toString();
         rs1 = exceptionHdr.getRowSet(strQuery);
         
         rs1.beforeFirst();
         // An empty result and a query failure both become the same Account Master message.
         if(!(rs1.next()))
          {
            throw new EJBException("No Records found in Account Master");
          }
           rs1.beforeFirst();
         }
         catch(Exception e)
         {
          throw new EJBException("No Records found in Account Master");
         }

         // beforeFirst above left the cursor before the first row, so this next() lands on it.
         rs1.next();

        strCurrencyCode=rs1.getString("CurrencyCode");
        strAccBank=rs1.getString("Bank");
        strAccBranch=rs1.getString("Branch");
         strAccModule=rs1.getString("Module");
       
            System.out.println("*****************strAccModule=*************** "+strAccModule );
        strAccScheme=rs1.getString("Scheme");
        strAccNo=rs1.getString("AccountNo");
      }
      else
      {
        strCurrencyCode=(String)htblDetails.get("strCurrencyCode");
        strAccBank=(String) htblDetails.get("Bank");
        strAccBranch=(String) htblDetails.get("Branch");
      strAccModule=(String) htblDetails.get("Module");

      System.out.println("strBank"+"--------------"+"strAccModule"+"---------:--->"+strAccModule);
      
        strAccScheme=(String) htblDetails.get("Scheme");
        strAccNo=(String)htblDetails.get("AccountNo");
      }

    try
    {

      System.out.println("strBank"+"--------------"+"debittrans"+"---------:--->"+strBank);
      System.out.println("strBranch"+"-------------"+"debittrans"+"----------:--->"+strBranch);
      
      StringBuffer sbQuery=new StringBuffer();
      // Branch parameters are read for the batch bank and branch, which may differ from the
      // account's.
      sbQuery.append("SELECT * FROM BRANCHPARAMETERS where BANK='" + quoteLiteral(strBank)
                       +"'and  BRANCH='"+quoteLiteral(strBranch) +"'");
             if(htblDetails.containsKey("strCloseProductType"))
             {
               strCloseProductType=(String) htblDetails.get("strCloseProductType");
             }

      String strQuery1=sbQuery.toString();
      rs = exceptionHdr.getRowSet(strQuery1);

      try
      {
       if(rs.next())
       {

      }
      else
      {
        throw new Exception("No Record found");
      }
       rs.beforeFirst();
    }
    catch(Exception e)
    {
      throw new EJBException("no records found in branchparameters");
    }
    rs.beforeFirst();


    }
    catch(Exception e)
    {
      throw new EJBException(e.getMessage());
    }
     rs.next();
     strBaseCurr=rs.getString("BaseCurrency");
     // This assigns the bean field that the addNewTransferBatch overloads read after this method
     // returns.
     batchDate=rs.getDate("CURRENTDAY");
     rs.beforeFirst();

      long trfrBatchNo=lngBatchNo;
      strCurrCode=(String)htblDetails.get("strCurrencyCode");
      // These keys must be present with these types: Double for dblTxnAmount, dblExchRate,
      // dblEquiAmount and dblNotionalRate, and Long for lngChequeNo. A missing one throws on
      // unboxing and leaves as an EJBException.
      dblTxnAmt=((Double)htblDetails.get("dblTxnAmount")).doubleValue();
      dblExRate=((Double)htblDetails.get("dblExchRate")).doubleValue();
      dblLCYEqv=((Double)htblDetails.get("dblEquiAmount")).doubleValue();
      strTxnIndicator=(String)htblDetails.get("strTxnIndicator");
      lngChequeNo=((Long)htblDetails.get("lngChequeNo")).longValue();
      dtChqDate=(java.sql.Date)htblDetails.get("dtChequeDate");
      strInstrType=(String)htblDetails.get("strInstrCode");
      strPartls=(String)htblDetails.get("strParticulars");
      strExTran=(String)htblDetails.get("strExcptnlTxn");
      strTranStatus=(String)htblDetails.get("strTxnStatus");
      strUserID=(String)htblDetails.get("strUserID");
      strOffrID=(String)htblDetails.get("strOfficerID");
      dblNotnlRate=((Double)htblDetails.get("dblNotionalRate")).doubleValue();

      strTxnType=(String)htblDetails.get("strTxnType");
      strInstrCurr="";

       System.out.println("5404    batchRemote.getTrfrHdrBatchDetails("+trfrBatchNo+","+strBank+","+strBranch+","+batchDate);
       System.out.println("----------BEFORE---getTrfrHdrBatchDetails----------");	 
      htblTrfrDetails = batchRemote.getTrfrHdrBatchDetails(trfrBatchNo,strBank,strBranch,batchDate);
      System.out.println("----------AFTER---getTrfrHdrBatchDetails----------");	 
      strInUpdt=(String) htblTrfrDetails.get("strInUpdt");
      rsSet=(RowSet)htblTrfrDetails.get("rsTxnHdr");
                   rsSet.first();
      String strTxnCCYForTxnFloor="";       
          // The single & evaluates both comparisons. Normal means the account, transaction and
          // base currencies are all equal. An EUR account with an EUR debit in a branch based on
          // USD is not normal and needs a nostro account.
          if(strCurrencyCode.equalsIgnoreCase(strCurrCode) & strBaseCurr.equalsIgnoreCase(strCurrencyCode))
          strTxnCCYForTxnFloor="Normal";

            // For a non-normal currency, the nostro ISN comes from the SchemeDefinitions row for
            // the batch bank and branch and the scheme argument; otherwise it stays 0.
            if(!strTxnCCYForTxnFloor.equalsIgnoreCase("normal"))
            {
               
                   try
      {
      StringBuffer sbQuery=new StringBuffer();
      sbQuery.append("Select  * from schemedefinitions where BANK='" + quoteLiteral(strBank)
                       +"'and BRANCH='"+quoteLiteral(strBranch) +"' and Scheme='"+quoteLiteral(strScheme)+ "'");
      String strQuery=sbQuery.toString();
      rs1 = exceptionHdr.getRowSet(strQuery);
      try
      {
       if(rs1.next())
       {

      }
      else
      {
        throw new Exception("No Record found");
      }
       rs1.beforeFirst();
    }
    catch(Exception e)
    {
      throw new EJBException("in client, no records found in blnSchDefcheck");
    }
    rs1.beforeFirst();


    }
    catch(Exception e)
    {
      throw new EJBException(e.getMessage());
    }
    rs1.next();
    lngNostroAcctISN=rs1.getLong("NOSTROACCTISN");

      }
             // BtchHdrCtlr chooses the batch currency from the account, base and transaction
             // currencies and the Normal marker; the result goes to the line call.
             strTxnCurr=batchRemote.checkBatchCurrency(strCurrencyCode,strBaseCurr,strCurrCode,strTxnCCYForTxnFloor);
             Hashtable hValues=null;

         // isValueDatedTxn is fixed at false, so the header values are always built and both
         // BtchHdrCtlr calls receive false.
         boolean isValueDatedTxn=false;	

            if(!isValueDatedTxn)
			{
                   hValues=new Hashtable();
               // strAccBank and strAccBranch here carry the batch bank and branch, not the
               // account's.
               hValues.put("strAccBank",strBank);
               hValues.put("strAccBranch",strBranch);
               hValues.put("strTxnIndicator",strTxnIndicator);
               hValues.put("lngBatchNo",new Long(trfrBatchNo));
               hValues.put("lngTrfrBatchNo",new Long(trfrBatchNo));
               hValues.put("dblTxnAmt",new Double(dblTxnAmt)); 
               hValues.put("strTxnType",strTxnType);
               hValues.put("dtCurrentday",batchDate);
               hValues.put("dblLCYEqv",new Double(dblLCYEqv));
               hValues.put("strInstrType",strInstrType);
               hValues.put("strCurrCode",strCurrCode);
               // tlDisbursement is copied only when it equals true ignoring case; the same test is
               // repeated after this block.
               if((tlDisbursement!=null)&&(tlDisbursement.equalsIgnoreCase("true")))
              { 
                	hValues.put("tlDisbursement",tlDisbursement);
                }
               
        	   strRemoteTransBranch			= (String)htblDetails.get("RemoteTransBranch");
        	   if((strRemoteTransBranch != null)&&(!strRemoteTransBranch.equalsIgnoreCase("")))
        	   {
           		 	hValues.put("RemoteTransBranch",strRemoteTransBranch);
        	   }
        	   strRemoteId = (String) htblDetails.get("RemoteTxnId");
        	   if((strRemoteId != null)&&(!strRemoteId.equalsIgnoreCase("")))
        	   {
        		   hValues.put("RemoteId", strRemoteId); 
        	   }
        	   strRemoteTrans = (String) htblDetails.get("remoteTrans");            	   
        	   
        	   if((strRemoteTrans!= null)&&(!strRemoteTrans.equalsIgnoreCase("")))
        	   {
        		   
        		   hValues.put("remoteTrans", strRemoteTrans);
        	   }
        	   
        		// pygmyClosing and DLBLClosing are copied only when they equal TRUE in any case.
        		// DLBLClosing also copies a non-blank RemoteTransBranchDL.
        		tdClosing = (String) htblDetails.get("pygmyClosing");
        		   if((tdClosing!= null)&&(!tdClosing.equalsIgnoreCase("")))
        		   {
        			   if(tdClosing.equalsIgnoreCase("TRUE"))
        			   {
        				   hValues.put("pygmyClosing", tdClosing);
        			   }
        		   }
        		   
        		tdClosing = (String) htblDetails.get("DLBLClosing");
     		   if((tdClosing!= null)&&(!tdClosing.equalsIgnoreCase("")))
     		   {
     			   if(tdClosing.equalsIgnoreCase("TRUE"))
     			   {
     				   hValues.put("DLBLClosing", tdClosing);
     				   strRemoteTransDL			= (String)htblDetails.get("RemoteTransBranchDL");
     		        	   if((strRemoteTransDL != null)&&(!strRemoteTransDL.equalsIgnoreCase("")))
     		        	   {
     		           		 	hValues.put("RemoteTransBranchDL",strRemoteTransDL);
     		        	   }
     			   }
     		   }        			
			   if(strInUpdt.equals("I"))
               {
               hValues.put("strTranStatus",strTranStatus);
               hValues.put("lngTokenNo",new Long(0));
               hValues.put("strUserID",strUserID);
               hValues.put("strOffrID",strOffrID);
               }
               else
               {
                  hValues.put("strPrntBank",strPrntBank);
                  hValues.put("strPrntBranch",strPrntBranch);
               }

           // With remoteFlag and RemoteBranch present, RemoteTxnId is set to an empty string only
           // when it is missing or blank; a non-blank id is not copied here.
           if( htblDetails.containsKey("remoteFlag"))	
           {

	      if( htblDetails.containsKey("RemoteBranch"))
	      {
		      hValues.put("remoteFlag","true");
		       hValues.put("RemoteBranch",htblDetails.get("RemoteBranch"));
		      hValues.put("OtherBranch",htblDetails.get("RemoteBranch"));
		       if( htblDetails.containsKey("RemoteTxnId"))
	    	   {
	    		   strRemoteId = (String) htblDetails.get("RemoteTxnId");
	    		   if(strRemoteId.trim().length() == 0)
		   		    {
		   	    		  hValues.put("RemoteTxnId","");
		   	           
		   		    }
	    	   }
	    	   else
	   		{
	   	    		  hValues.put("RemoteTxnId","");
	   		}
	      }
           }
           
           // The credit side follows the same pattern with RemoteFlagCr, remoteBranchCr and
           // remoteTxnIdCr.
           if(htblDetails.containsKey("RemoteFlagCr") && htblDetails.containsKey("remoteBranchCr"))
   		{
		   hValues.put("RemoteFlagCr","true");
	       hValues.put("remoteBranchCr",htblDetails.get("remoteBranchCr"));
	       hValues.put("OtherBranchCr",htblDetails.get("remoteBranchCr"));
	       if(	   htblDetails.containsKey("remoteTxnIdCr"))
	       {
	    	   strRemoteIDCr = (String)htblDetails.get("remoteTxnIdCr");
	    	   if(strRemoteIDCr.trim().length() == 0)
	    		{
	    			hValues.put("remoteTxnIdCr","");
	    		}
	       }
	       else
		{
			hValues.put("remoteTxnIdCr","");
		}
   		}
   		
   		// These two flags are forwarded as empty strings; only the presence of the key is passed
   		// on.
   		if( htblDetails.containsKey("tlDisburseRemoteCredtAcct"))
   		{
   			hValues.put("tlDisburseRemoteCredtAcct","");
   		}
   		
   		if(htblDetails.containsKey("tlDisburseRemoteMarginAcct"))
   		{
   			hValues.put("tlDisburseRemoteMarginAcct","");
   		}
               
                }
               if((tlDisbursement!=null)&&(tlDisbursement.equalsIgnoreCase("true")))
              { 
                  	hValues.put("tlDisbursement",tlDisbursement);
                }
              
                 System.out.println("***111 ********n got the htblUpdate\n"+hValues);
            // A non-null remoteBranchCr replaces the account branch before the scheme lookup, so
            // the implemented scheme is read for that branch.
            if(htblDetails.containsKey("remoteBranchCr"))
            if(htblDetails.get("remoteBranchCr")!=null)
                {
			strAccBranch=(String) htblDetails.get("remoteBranchCr");
                }

         // Scheme and module settings come from the cached AppParams, not from the row sets read
         // above.
         Scheme scheme = AppParams.getImplementedScheme( strAccBank,strAccBranch,
		   strAccModule,strAccScheme);
	Module modle = AppParams.getModule( strAccBank, strAccModule );

System.out.println(" 5514 batchRemote.addCshTransBtchHdrNew");

        // TL disbursement takes precedence. Otherwise, a TL-type module whose scheme has interest
        // A skips the header unless the closing product type is TL, and every other case adds the
        // header, with a non-empty strCloseProductType added to the values. When the header is
        // skipped, htblUpdate stays null, no line is added and null is returned.
        if( (tlDisbursement!=null)&&(tlDisbursement.equalsIgnoreCase("true")))
         { 
        	 htblUpdate   = batchRemote.addCshTransBtchHdrNew(hValues,strInUpdt,isValueDatedTxn);	
         }
else    if((scheme.getInterestAsAndWhen().equalsIgnoreCase("A")) && (modle.getProductType().equalsIgnoreCase("TL")) &&  !(strCloseProductType.equalsIgnoreCase("TL")))
         { 
       	 // no header is added for a term loan scheme with interest as and when
        } 
        else
        { 
       	 if(strCloseProductType!=null && !strCloseProductType.equalsIgnoreCase(""))
                  hValues.put("strCloseProductType",strCloseProductType);
       	 htblUpdate   = batchRemote.addCshTransBtchHdrNew(hValues,strInUpdt,isValueDatedTxn);	
         }	

          	if(htblUpdate != null)
           	{
           		System.out.println("5514 AFTER  batchRemote.addCshTransBtchHdrNew" + htblUpdate); 
	  
	          	// All three serial numbers must be present as Integers in the header result.
	          	// intSrNo identifies the line, and the callers read it back.
	          	int intCRSrNo = ((Integer)htblUpdate.get("intCRSrNo")).intValue();
		    	int intDRSrNo = ((Integer)htblUpdate.get("intDRSrNo")).intValue();
			    int intSrNo = ((Integer)htblUpdate.get("intSrNo")).intValue();
			    
			    String tlDisbursement1=(String) htblUpdate.get("tlDisbursement");

                	System.out.println("intCRSrNo  -   " + intCRSrNo);
                	System.out.println("intDRSrNo  -   " + intDRSrNo);
                	System.out.println("intSrNo    -   " + intSrNo);

			    if((tlDisbursement1!=null) &&(tlDisbursement1.equalsIgnoreCase("true")))
			    { 
			        hValues.put("tlDisbursement",tlDisbursement1);
			    }

        // The line carries the account's bank, module, scheme and number, with the account branch
        // or any remoteBranchCr override. It also carries the amounts, rates, nostro ISN and the
        // header's serials.
        Hashtable hLnValues=new Hashtable();
                hLnValues.put("strAccBank",strAccBank);
                hLnValues.put("strAccBranch",strAccBranch);
                hLnValues.put("strAccModule",strAccModule);
                hLnValues.put("strAccScheme",strAccScheme);
                hLnValues.put("strAccAcctNo",strAccNo);
                hLnValues.put("lngAccAcctISN",new Long(accountIsn));
                hLnValues.put("lngBatchNo",new Long(trfrBatchNo));
                hLnValues.put("dtCurrentDay",batchDate);
                hLnValues.put("strCurrCode",strCurrCode);
                hLnValues.put("strInstrCurr",strInstrCurr);
                hLnValues.put("dblTxnAmt",new Double(dblTxnAmt));
                hLnValues.put("dblExRate",new Double(dblExRate));
                hLnValues.put("dblLCYEqv",new Double(dblLCYEqv));
                hLnValues.put("dblNotnlRate",new Double(dblNotnlRate));
             
                hLnValues.put("intSrNo",new Integer(intSrNo));
               
                hLnValues.put("lngNostroAcctISN",new Long(lngNostroAcctISN));
                hLnValues.put("strInstrType",strInstrType);
                hLnValues.put("lngInstrNo",new Long(lngChequeNo));
                hLnValues.put("dtChqDate",dtChqDate);
                hLnValues.put("strTxnIndicator",strTxnIndicator);
                hLnValues.put("strPartls",strPartls);
                hLnValues.put("strTranStatus",strTranStatus);
                hLnValues.put("strExTran",strExTran);
                hLnValues.put("strUserID",strUserID);
                hLnValues.put("strOffrID",strOffrID);
                hLnValues.put("strTxnType",strTxnType);
                hLnValues.put("intCRSrNo",new Integer(intCRSrNo));
                hLnValues.put("intDRSrNo",new Integer(intDRSrNo));
                hLnValues.put("strPrntBank",strPrntBank);
                hLnValues.put("strPrntBranch",strPrntBranch);
                hLnValues.put("lngTrfrBatchNo",new Long(trfrBatchNo));
                hLnValues.put("strCloseProductType",strCloseProductType);
                strRemoteTransBranch			= (String)htblDetails.get("RemoteTransBranch");
                if((strRemoteTransBranch != null)&&(!strRemoteTransBranch.equalsIgnoreCase("")))
                     hLnValues.put("RemoteTransferBranch",strRemoteTransBranch);
                
                // RemId comes from the value copied into hValues above, so it is set only when
                // RemoteTxnId was non-blank.
                strRemoteId = (String) hValues.get("RemoteId");
                if((strRemoteId != null)&&(!strRemoteId.equalsIgnoreCase("")))
                {
                         hLnValues.put("RemId", strRemoteId); 
                 }
               
                if(htblDetails.containsKey("dtValueDatingDate"))
                	 hLnValues.put("dtValueDatingDate",dtValueDatingDate);
                
         	    strRemoteTrans = (String) hValues.get("remoteTrans");            	   
        	   
                 if((strRemoteTrans!= null)&&(!strRemoteTrans.equalsIgnoreCase("")))
                 {
        		   
        		   hLnValues.put("remTrans", strRemoteTrans);
                 }
   
                 strRemoteTrans= (String) htblDetails.get("remModule");
                 strRemoteTransDL = (String) htblDetails.get("remScheme");
                 strRemoteId = (String) htblDetails.get("remAccNo");
                     
                 String strRemoteTrans2= (String) htblDetails.get("remBranch");
                 
                 // remModule, remScheme, remAccNo and remBranch must all be non-blank, or none of
                 // them is copied.
                 if((strRemoteTrans!= null)&&(!strRemoteTrans.equalsIgnoreCase(""))&&((strRemoteTransDL!= null)&&(!strRemoteTransDL.equalsIgnoreCase("")))
                   &&
                   ((strRemoteId!= null)&&(!strRemoteId.equalsIgnoreCase(""))) && (strRemoteTrans2!= null)&&(!strRemoteTrans2.equalsIgnoreCase("")) )
                  
                    {
                		   
                		   hLnValues.put("remModule",strRemoteTrans);
                		   hLnValues.put("remScheme",strRemoteTransDL);
                		   hLnValues.put("remAccNo", strRemoteId);
                		   hLnValues.put("remBranch", strRemoteTrans2);
                	}
                        
           		tdClosing = (String) htblDetails.get("pygmyClosing");
             		   if((tdClosing!= null)&&(!tdClosing.equalsIgnoreCase("")))
            		   {
                			   if(tdClosing.equalsIgnoreCase("TRUE"))
            			   {
                				   hLnValues.put("pygmyClosing", tdClosing);
            			   }
            		   }
            		   
            		tdClosing = (String) htblDetails.get("DLBLClosing");
         		   if((tdClosing!= null)&&(!tdClosing.equalsIgnoreCase("")))
         		   {
         			   if(tdClosing.equalsIgnoreCase("TRUE"))
         			   {
         				   hLnValues.put("DLBLClosing", tdClosing);
         				   strRemoteTransDL			= (String)htblDetails.get("RemoteTransBranchDL");
             		        	   if((strRemoteTransDL != null)&&(!strRemoteTransDL.equalsIgnoreCase("")))
             		        	   {
             		           		 	hLnValues.put("RemoteTransBranchDL",strRemoteTransDL);
             		        	   }
         			   }
         		   }      		  

                 if((tlDisbursement1!=null)&&(tlDisbursement1.equalsIgnoreCase("true")))
                 { 
                   	hLnValues.put("tlDisbursement",tlDisbursement1);
                 }
                 // For TD closing, the remote transaction id comes from the batch header row
                 // returned earlier, when that row set has a first row.
                 if(htblDetails.containsKey("FromTDClosing"))
                 {
                	if(rsSet != null)
                	{
                		if(rsSet.first())
                		{
                   			hLnValues.put("RemoteTxnID",rsSet.getString("REMOTETXNID"));
                		}
                	}
                 }
                 
                 // strAccBranch can be overwritten twice. With RemoteBranch R1 and remoteBranchCr
                 // R2, the RemoteBranch value written under remoteFlag below is R2.
                 if(htblDetails.containsKey("RemoteBranch"))
                 {
                   	strAccBranch= (String) htblDetails.get("RemoteBranch");
                   	hLnValues.put("OtherBranch",htblDetails.get("RemoteBranch"));
                 }
                 
                if(htblDetails.containsKey("tlDisburseRemoteMarginAcct"))
                   		hLnValues.put("tlDisburseRemoteMarginAcct","");
               
                if(htblDetails.containsKey("remoteBranchCr"))
                {
                		  if(htblDetails.get("remoteBranchCr")!=null)
                		  {
                			  strAccBranch=(String) htblDetails.get("remoteBranchCr");
                		  }
					   hLnValues.put("OtherBranchCr",htblDetails.get("remoteBranchCr"));
                }
              
                if(htblDetails.containsKey("tlDisburseRemoteCredtAcct"))
                {
                				hLnValues.put("tlDisburseRemoteCredtAcct","");
                				hLnValues.put("RemoteTxnIDCr","");
                }
   
                if(  htblDetails.containsKey("tlDisburseRemoteMarginAcct")||htblDetails.containsKey("tlDisburseRemoteCredtAcct"))
		{
		   if(htblDetails.containsKey("remoteTransID"))
			   	 hLnValues.put("remoteTransID", htblDetails.get("remoteTransID")); 
		}
                
                if( htblDetails.containsKey("remoteFlag"))	
				{
                        System.out.println("Remote Branch...."+strAccBranch);
                		 hLnValues.put("RemoteBranch", strAccBranch);
				}
     
                 if( htblDetails.containsKey("LCKRemoteBranch"))	
		{
			String strLCKRemoteBranch = (String)htblDetails.get("LCKRemoteBranch");
			// LCKRemoteBranch is forwarded only when it differs, ignoring case, from htblDetails
			// strBranch.
			if(!strLCKRemoteBranch.equalsIgnoreCase((String)htblDetails.get("strBranch")) )
			 		hLnValues.put("LCKRemoteBranch", strLCKRemoteBranch);
		}
                 if( htblDetails.containsKey("ModeOfTxn"))	
		{
			String strModeOfTxn = (String)htblDetails.get("ModeOfTxn");
			// ModeOfTxn is forwarded as LCKModeOfTxn only when it is Y in any case.
			if(strModeOfTxn.equalsIgnoreCase("Y"))
		   		hLnValues.put("LCKModeOfTxn", strModeOfTxn);
		}
		if(htblDetails.containsKey("LockerBranch"))	
			hLnValues.put("LockerBranch", (String)htblDetails.get("LockerBranch"));

             System.out.println("11111111 BEFORE addCshTransBtchLnNew 7 PARAM "+ hLnValues+ ","+ strTxnCurr+ ","+ isValueDatedTxn+","+ strCurrencyCode+","+  strBaseCurr+","+ strCurrCode +"," + lngNostroAcctISN);	
       // The line is added with the batch currency and nostro ISN chosen above.
       batchRemote.addCshTransBtchLnNew(hLnValues,strTxnCurr, isValueDatedTxn, strCurrencyCode,  strBaseCurr, 
       	 strCurrCode, lngNostroAcctISN);	                                                                 
      
             System.out.println("---AFTER --addCshTransBtchLnNew-------");	
           	}

    }

    catch(Exception e)
    {
      
      throw new EJBException(e.getMessage());
    }

    // Returns null when no header was added; otherwise the header result, whose intSrNo the
    // callers read.
    return htblUpdate;
  }

private static String quoteLiteral(String value)
  {
     return value == null ? null : value.replace("'", "''");
  }

/**
 * Adds one debit to the bean's running total and increments the count. Calls of 200.0 and 50.0
 * leave amount 250.0 and count 2.
 */
private void addToTotal(double amount) throws Exception
  {
     this.amount = this.amount + amount;
     count++;

  }




    /**
     * Decides whether a transfer batch balances and adjusts shadow balances. Query 396 returns
     * TotalDebit and query 397 TotalCredit for the bank, branch, lngRlsnBatchNo and
     * dtBatchCreatedDate; a missing row on either side aborts. Query 3082 writes T when the two
     * are exactly equal and U otherwise. Unless strProductType is OT, strUpdateAccountCr runs
     * query 7010, plus 3029 on a changed TRCR account, and strUpdateAccountDr runs 7011, plus 3030
     * on a changed TRDR account.
     */
    public void EnteredTotalDebitCredit(DHash hshInput) throws Exception {

            long intAccountISN       = 0L;
            long intAccountOldISN    = 0L;
            double dblTransAmt       = 0d;
            double dblTransAmtOld    = 0d;
            String strTxnIndicator   = "";
             String strErrorLog   = "E";
            int qryConst=396;

            DataCtlr ctlr=null;
            RowSet rset=null;
           Vector vecValue=null;
           Vector vecType=null;
           vecType=new Vector();
           vecValue=new Vector();

          vecType.addElement("String");
          vecType.addElement("String");
          vecType.addElement("long");
          vecType.addElement("Date");

           vecValue.addElement(hshInput.getString("strBank"));
           vecValue.addElement(hshInput.getString("strBranch"));
            vecValue.addElement(String.valueOf(hshInput.getLong("lngRlsnBatchNo")));
            vecValue.addElement((Date)hshInput.get("dtBatchCreatedDate"));

          DataCtlrHome obj1=(DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
          ctlr=obj1.create();

           try {

                     // The four values are bank, branch, batch number as a string and the batch
                     // date, matching the type vector built above.
                     rset=ctlr.getRowSet(qryConst,vecType,vecValue);
                     System.out.println("KB1");
                    rset.beforeFirst();
                    double dblTotalDebit = 0;
                    // Only the first row's TotalDebit is used; no row at all ends the call with
                    // the batch number in the message.
                    if(rset.next()){
                        dblTotalDebit = rset.getDouble("TotalDebit");
                    }
                    else{
                        throw new EJBException("No DEBIT RECORD FOUND IN TRANSFER DETAIL FOR BATCH NO  : "+hshInput.getLong("lngRlsnBatchNo"));
                    }

                    rset = null;

                     int qryConst2=397;
                      Vector vecValue2=null;
                      Vector vecType2=null;

                      vecType2=new Vector();
                      vecValue2=new Vector();

                      vecType2.addElement("String");
                      vecType2.addElement("String");
            vecType2.addElement("long");
            vecType2.addElement("Date");
                      vecValue2.addElement(hshInput.getString("strBank"));
                      vecValue2.addElement(hshInput.getString("strBranch"));
            vecValue2.addElement(String.valueOf(hshInput.getLong("lngRlsnBatchNo")));
        vecValue2.addElement(hshInput.getDate("dtBatchCreatedDate"));

                      rset = ctlr.getRowSet(qryConst2,vecType2,vecValue2);

                       rset.beforeFirst();

                      double dblTotalCredit = 0;

                      if(rset.next()){
                        dblTotalCredit = rset.getDouble("TotalCredit");
                      }
                      else{
                        throw new EJBException("No CREDIT RECORD FOUND IN TRANSFER DETAIL FOR BATCH NO  : "+hshInput.getLong("lngRlsnBatchNo"));
                      }

                      rset = null;
                      String flagUnTallied = "";
                      // Totals of 500.0 and 500.0 give T; 500.0 against 499.99 gives U.
                      if(dblTotalCredit == dblTotalDebit){
                        flagUnTallied = "T";
                      }
                      else{
                        flagUnTallied = "U";
                      }

                      // Updation of Flag in Transfer Master

                   int upt=3082;
                   int ips=0;
                   Vector vecUptType = null;
                   Vector vecUptValues = null;

                   vecUptType = new Vector();
                   vecUptValues = new Vector();

                   vecUptType.addElement("String");
                   vecUptType.addElement("String");
                   vecUptType.addElement("String");
                   vecUptType.addElement("long");
                   vecUptType.addElement("Date");

                   vecUptValues.addElement(flagUnTallied);
                   vecUptValues.addElement(hshInput.getString("strBank"));
                   vecUptValues.addElement(hshInput.getString("strBranch"));
                   vecUptValues.addElement(String.valueOf(hshInput.getLong("lngRlsnBatchNo")));
                   vecUptValues.addElement(hshInput.getDate("dtBatchCreatedDate"));

                   // The tally flag is written before any account update, so it stays written even
                   // if a later update fails.
                   ctlr.updateRecord(upt,vecUptType,vecUptValues);

                      String strProductType="";
                      if(hshInput.containsKey("strProductType"))
                        strProductType=hshInput.getString("strProductType");
                      // A missing product type counts as an empty string, so the account updates
                      // run.
                      if(!strProductType.equals("OT")){
                            // Missing optional keys leave the ISNs, amounts and indicator at their
                            // zero or empty defaults.
                            if(hshInput.containsKey("lngAccountISN"))
                                intAccountISN    = hshInput.getLong("lngAccountISN");
                            if(hshInput.containsKey("dblTransAmt"))
                                dblTransAmt      = hshInput.getDouble("dblTransAmt");
                            if(hshInput.containsKey("lngAccountOldISN"))
                                intAccountOldISN   = hshInput.getLong("lngAccountOldISN");
                            if(hshInput.containsKey("strTxnIndicator"))
                                strTxnIndicator  = hshInput.getString("strTxnIndicator");
                            if(hshInput.containsKey("dblTransAmtOld"))
                                dblTransAmtOld   = hshInput.getDouble("dblTransAmtOld");

                             Vector vecType3=null;
                             Vector vecValue3=null;
                             Vector vecType4=null;
                             Vector vecValue4=null;

                             vecType3=new Vector();
                             vecValue3=new Vector();
                             vecType4=new Vector();
                             vecValue4=new Vector();

                             vecType3.addElement("double");
                             vecType3.addElement("long");
                       vecValue3.addElement(String.valueOf(dblTransAmt));
                       vecValue3.addElement(String.valueOf(intAccountISN));

                       vecType4.addElement("double");
                       vecType4.addElement("String");
                       vecType4.addElement("long");
                       vecValue4.addElement(String.valueOf(dblTransAmtOld));
                       vecValue4.addElement(hshInput.getString("strBank"));
                       vecValue4.addElement(String.valueOf(intAccountOldISN));
                       try {
                                if( hshInput.containsKey("strUpdateAccountCr")) {

                            int upt1=7010;

                            ctlr.updateRecord(upt1,vecType3,vecValue3);
                                    // The old account is touched only when the ISN changed and the
                                    // indicator is TRCR, compared ignoring case.
                                    if((intAccountOldISN != intAccountISN) && strTxnIndicator.equalsIgnoreCase("TRCR")) {

                                int upt2 = 3029;
                                ctlr.updateRecord(upt2,vecType4,vecValue4);
                                    }
                                }
                        if( hshInput.containsKey("strUpdateAccountDr")) {

                                int upt3=7011;

                                ctlr.updateRecord(upt3,vecType3,vecValue3);
                                    // The debit side mirrors the credit side: query 7011 on the
                                    // new account, then 3030 on the old one for a changed TRDR
                                    // entry.
                                    if((intAccountOldISN != intAccountISN) && strTxnIndicator.equalsIgnoreCase("TRDR")) {

                                int upt4 =3030;
                                ctlr.updateRecord(upt4,vecType4,vecValue4);
                                    }
                        }
                        } catch(Exception e){
                            // Any failure in the account updates is replaced by this fixed text.
                            throw new EJBException("Details For Account Master Could Not Be Updated");
                        } finally{
                     rset=null;
                     vecType3=null;
                     vecValue3=null;
                     vecType4=null;
                     vecValue4=null;
                    }
                      }
                    } catch(Exception e){
                        throw new EJBException(e.getMessage() );
                    } finally {
                              rset = null;
                              vecType = null;
                              vecValue = null;
                    }



    }

/*
 * This is the bean class for the DebitTransCtlrEJB enterprise Bean.
 */

    /**
     * Books a multi-currency transfer: writes the debit, Nostro and mirror legs and the credit leg
     * into TransferDetail, the batch totals into TransferHeader and updates the shadow balances.
     * @throws EJBException         If a record could not be inserted or updated.
     * @throws Exception            If required reference data is missing.
     */
    public void doMultiCurrencytransfer(ArrayList alstCommon, ArrayList alstCrAcInfo, ArrayList alstDrAcInfo) throws Exception {
        System.out.println("       doMultiCurrencytransfer:    .............................................");
        // Getting DataCtlr EJB Object
        DataCtlr datactlrEJB;
        // One DataCtlr bean serves every insert, lookup and update in this method.
        datactlrEJB = ( ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create() );



        System.out.println("       alstCommon      :   " +alstCommon);
        // alstCommon holds bank, branch, operator, batch number, first serial, business day and
        // transaction type at indices 0 to 6.
        String strBank = ((String) alstCommon.get(0));

        String strBranch = ((String) alstCommon.get(1));
        String strOperatorId = ((String) alstCommon.get(2));
        long lngBatchNo = ((Long) alstCommon.get(3)).longValue();
        long lngXfrSrSeqNo = ((Long) alstCommon.get(4)).longValue();
        System.out.println("        lngXfrSrNo"+lngXfrSrSeqNo);
        Date dtCurrentDay = (Date) alstCommon.get(5);
        System.out.println("        dtCurrentDay"+dtCurrentDay);
        String strTxnType = (String) alstCommon.get(6);
        System.out.println("        strTxn"+strTxnType);
        String strCurrentDay = (new SimpleDateFormat("dd-MMM-yyyy")).format(dtCurrentDay);

        System.out.println("        strCurday"+strCurrentDay);

        SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm:ss a");
        java.util.Date dtNewDate = new java.util.Date();
        System.out.println("        dtNewDate"+dtNewDate);
        String strCurrentTime = sdfTime.format(dtNewDate);
        System.out.println("        strCurrentTime"+strCurrentTime);

        System.out.println("        alstCrAcInfo        :   " +alstCrAcInfo);
        // Both account lists share one layout at indices 0 to 12: module, scheme, number, ISN,
        // currency, particulars, amount, LCY equivalent, exchange rate, alternate rate, account
        // equivalent, cross rate and account-to-base rate.
        String strCrModule = ((String) alstCrAcInfo.get(0));
        String strCrScheme = ((String) alstCrAcInfo.get(1));
        String strCrAccountNo = ((String) alstCrAcInfo.get(2));
        long lngCrAccountIsn = ((Long) alstCrAcInfo.get(3)).longValue();
        String strCrCurrencyCode = ((String) alstCrAcInfo.get(4));
        String strCrParticulars = ((String) alstCrAcInfo.get(5));
        double dblCrAmt = ((Double) alstCrAcInfo.get(6)).doubleValue();
        // LCY equivalent at index 7 is read but not used
        ((Double) alstCrAcInfo.get(7)).doubleValue();
        double dblCrExchRate = ((Double) alstCrAcInfo.get(8)).doubleValue();
        double dblCrRateAlt = ((Double) alstCrAcInfo.get(9)).doubleValue();
        double dblCrAcctEquivalent = ((Double) alstCrAcInfo.get(10)).doubleValue();
        double dblCrCrossCurRate = ((Double) alstCrAcInfo.get(11)).doubleValue();
        double dblCrAcctToBaseRate = ((Double) alstCrAcInfo.get(12)).doubleValue();

        System.out.println("     alstDrAcInfo        :   "+alstDrAcInfo);
        String strDrModule = ((String) alstDrAcInfo.get(0));
        String strDrScheme = ((String) alstDrAcInfo.get(1));
        String strDrAccountNo = ((String) alstDrAcInfo.get(2));
        long lngDrAccountIsn = ((Long) alstDrAcInfo.get(3)).longValue();
        String strDrCurrencyCode = ((String) alstDrAcInfo.get(4));
        String strDrParticulars = ((String) alstDrAcInfo.get(5));
        double dblDrAmt = ((Double) alstDrAcInfo.get(6)).doubleValue();
        // LCY equivalent at index 7 is read but not used
        ((Double) alstDrAcInfo.get(7)).doubleValue();
        double dblDrExchRate = ((Double) alstDrAcInfo.get(8)).doubleValue();
        double dblDrRateAlt = ((Double) alstDrAcInfo.get(9)).doubleValue();
        double dblDrAcctEquivalent =((Double) alstDrAcInfo.get(10)).doubleValue();
        double dblDrCrossCurRate = ((Double) alstDrAcInfo.get(11)).doubleValue();
        double dblDrAcctToBaseRate = ((Double) alstDrAcInfo.get(12)).doubleValue();

        // The debit leg uses the first serial as is. Its LCY equivalent is the alternate rate
        // times the amount, so 100.0 at 82.5 gives 8250.0, while EXCHANGERATE holds the other
        // rate.
        String strDrInsertSql = "Insert into TransferDetail (" +
        	"BATCHNO, SERIALNO, BATCHCREATEDATE, " +
                "ENTEREDTIME, BANK, BRANCH, " +
                "MODULE, SCHEME, ACCOUNTNO, " +
                "ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, " +
                "EXCHANGERATE, LCYEQUIVALENT, TXNINDICATOR, " +
                "PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " +
                "OPERATORID, " +
                " TXNTYPE, VALUEDATINGDATE, " +
                "REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, " +
                "ACCTTOBASERATE, REMOTEBRANCH) " +
                "values (" + lngBatchNo + "," + (lngXfrSrSeqNo) + ", " +
                "'" +strCurrentDay + "',TO_DATE('" +strCurrentTime+ "','HH:MI:SS AM')," +
                "'" +sqlText(strBank)+ "','" +sqlText(strBranch)+ "'," +
                "'" +sqlText(strDrModule)+ "','" +sqlText(strDrScheme)+ "','" +sqlText(strDrAccountNo)+ "'," +
                lngDrAccountIsn + ",'" +sqlText(strDrCurrencyCode)+ "',"+dblDrAmt+"," +
                dblDrExchRate+","+dblDrRateAlt * dblDrAmt+",'TRDR', " +
                "'" +sqlText(strDrParticulars)+ "','E','N', " +
                "'" +sqlText(strOperatorId)+ "','T','" +strCurrentDay+ "','N',  "+dblDrAcctEquivalent+", "+dblDrCrossCurRate+", "+dblDrAcctToBaseRate+", '"+sqlText(strBranch)+"')";

        // A failed insert is reported with a fixed text; the cause's message is not kept.
        try {
            datactlrEJB.addNewRecord(strDrInsertSql);
        } catch (Exception updateEx) {
            throw new EJBException(" Could not insert record in TransferDetail. ");
        }
        //TransferDetail record is inserted

        if (strTxnType.equalsIgnoreCase("Complex1") ||
        strTxnType.equalsIgnoreCase("Complex2")) {
            // Complex1 and Complex2 add nostro and mirror legs. From serial s: debit s, nostro
            // legs s+1 and s+2, the mirror text below consumes s+3, mirror debit s+4, and Complex2
            // adds credit mirrors at s+5 and s+6. The credit leg then takes s+1 for a plain
            // transfer, s+5 for Complex1 and s+7 for Complex2.
            String strDrMirrorModule = "";
            String strDrMirrorScheme = "";
            String strDrMirrorAccountNo = "";
            long lngDrIsn = 0;
            String strCrMirrorModule = "";
            String strCrMirrorScheme = "";
            String strCrMirrorAccountNo = "";
            long lngCrIsn = 0;

            // One CurrencyWiseGL row per currency is expected. When both sides share a currency,
            // the same row fills both mirror sets; a currency without a row leaves its fields
            // empty and its ISN 0.
            String strMirrorSql = "select * from currencywisegl where BANK='" + sqlText(strBank) + "' and Branch='" + sqlText(strBranch) + "' and currencycode IN ( '" + sqlText(strDrCurrencyCode) + "', '" + sqlText(strCrCurrencyCode) + "')";
            RowSet mirrorRS = datactlrEJB.getRowSet(strMirrorSql);
            if(!mirrorRS.next()) throw new Exception("No records found in CurrencyWiseGL");
            mirrorRS.beforeFirst();
            // Both ifs are tested for every row, so one row can set the debit and the credit
            // mirror fields.
            while (mirrorRS.next()){
                String strCurCode = mirrorRS.getString("currencycode");
                                if (strCurCode.equals(strDrCurrencyCode)) {
                                    strDrMirrorModule = mirrorRS.getString("MIRRORMODULE");
                                    strDrMirrorScheme = mirrorRS.getString("MIRRORSCHEME");
                                    strDrMirrorAccountNo = mirrorRS.getString("MIRRORACCOUNTNO");
                                    lngDrIsn = mirrorRS.getLong("MIRRORGLISN");

                                }
                                if (strCurCode.equals(strCrCurrencyCode)) {
                                    strCrMirrorModule = mirrorRS.getString("MIRRORMODULE");
                                    strCrMirrorScheme = mirrorRS.getString("MIRRORSCHEME");
                                    strCrMirrorAccountNo = mirrorRS.getString("MIRRORACCOUNTNO");
                                    lngCrIsn = mirrorRS.getLong("MIRRORGLISN");
                                }
            }

            String strDrNostroSql = "select NOSTROACCTISN, NOSTROACCTMODULE, NOSTROACCTSCHEME, NOSTROACCTNO from schemedefinitions where BANK='" + sqlText(strBank) +
                                    "' and Branch='" + sqlText(strBranch) + "' AND module='" + sqlText(strDrModule) + "' and scheme='" + sqlText(strDrScheme) + "' ";
            RowSet NostroRS = datactlrEJB.getRowSet(strDrNostroSql);
            // The nostro account is taken from the debit module and scheme; both nostro legs use
            // the debit currency and amount.
            if(!NostroRS.next()) throw new Exception("No Nostro records in in schemedefinitions");
            NostroRS.beforeFirst();
            NostroRS.next();
            long lngDrNostroISN = NostroRS.getLong(1);
            String strDrNostroModule = NostroRS.getString(2);
            String strDrNostroScheme = NostroRS.getString(3);
            String strDrNostroAccountNo = NostroRS.getString(4);

            // The credit-side Nostro must exist, but only the debit-side Nostro is booked
            String strCrNostroSql = "select NOSTROACCTISN, NOSTROACCTMODULE, NOSTROACCTSCHEME, NOSTROACCTNO from schemedefinitions where BANK='" + sqlText(strBank) +
                                    "' and Branch='" + sqlText(strBranch) + "' AND module='" + sqlText(strCrModule) + "' and scheme='" + sqlText(strCrScheme) + "' ";

            RowSet crNostroRS = datactlrEJB.getRowSet(strCrNostroSql);
            if(!crNostroRS.next()) throw new Exception("No Nostro records in in schemedefinitions");
            crNostroRS.beforeFirst();
            crNostroRS.next();
            crNostroRS.getLong(1);
            crNostroRS.getString(2);
            crNostroRS.getString(3);
            crNostroRS.getString(4);

            double dblDrNostroLcyEquiv = dblDrRateAlt * dblDrAmt;
            // The nostro legs are TRCR and then TRDR with the same amount and LCY equivalent, so
            // they add equally to both totals.
            String strDrNostroInsertSql = "Insert into TransferDetail (" +
            	"BATCHNO, SERIALNO, BATCHCREATEDATE, " +
                    "ENTEREDTIME, BANK, BRANCH, " +
                    "MODULE, SCHEME, ACCOUNTNO, " +
                    "ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, " +
                    "EXCHANGERATE, LCYEQUIVALENT, TXNINDICATOR, " +
                    "PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " +
                    "OPERATORID, " +
                    " TXNTYPE, VALUEDATINGDATE, " +
                    "REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, " +
                    "ACCTTOBASERATE, REMOTEBRANCH) " +
                    "values (" + lngBatchNo + "," + (++lngXfrSrSeqNo) + ", " +
                    "'" +strCurrentDay + "',TO_DATE('" +strCurrentTime+ "','HH:MI:SS AM')," +
                    "'" +sqlText(strBank)+ "','" +sqlText(strBranch)+ "'," +
                    "'" +sqlText(strDrNostroModule)+ "','" +sqlText(strDrNostroScheme)+ "','" +sqlText(strDrNostroAccountNo)+ "'," +
                    lngDrNostroISN + ",'" +sqlText(strDrCurrencyCode)+ "',"+dblDrAmt+"," +
                    dblDrRateAlt+","+dblDrNostroLcyEquiv+",'TRCR', " +
                    "'" +sqlText(strDrParticulars)+ "','E','N', " +
                    "'" +sqlText(strOperatorId)+ "','T','" +strCurrentDay+ "','N',  "+dblDrAcctEquivalent+", "+dblDrCrossCurRate+", "+dblDrAcctToBaseRate+", '"+sqlText(strBranch)+"')";

            try {
                datactlrEJB.addNewRecord(strDrNostroInsertSql);
            } catch (Exception updateEx) {
                throw new EJBException(" Could not insert record in TransferDetail. ");
            }

            String strCrNostroInsertSql = "Insert into TransferDetail (" +
            	"BATCHNO, SERIALNO, BATCHCREATEDATE, " +
                    "ENTEREDTIME, BANK, BRANCH, " +
                    "MODULE, SCHEME, ACCOUNTNO, " +
                    "ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, " +
                    "EXCHANGERATE, LCYEQUIVALENT, TXNINDICATOR, " +
                    "PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " +
                    "OPERATORID, " +
                    " TXNTYPE, VALUEDATINGDATE, " +
                    "REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, " +
                    "ACCTTOBASERATE, REMOTEBRANCH) " +
                    "values (" + lngBatchNo + "," + (++lngXfrSrSeqNo) + ", " +
                    "'" +strCurrentDay + "',TO_DATE('" +strCurrentTime+ "','HH:MI:SS AM')," +
                    "'" +sqlText(strBank)+ "','" +sqlText(strBranch)+ "'," +
                    "'" +sqlText(strDrNostroModule)+ "','" +sqlText(strDrNostroScheme)+ "','" +sqlText(strDrNostroAccountNo)+ "'," +
                    lngDrNostroISN + ",'" +sqlText(strDrCurrencyCode)+ "',"+dblDrAmt+"," +
                    dblDrRateAlt+","+dblDrNostroLcyEquiv+",'TRDR', " +
                    "'" +sqlText(strDrParticulars)+ "','E','N', " +
                    "'" +sqlText(strOperatorId)+ "','T','" +strCurrentDay+ "','N',  "+dblDrAcctEquivalent+", "+dblDrCrossCurRate+", "+dblDrAcctToBaseRate+", '"+sqlText(strBranch)+"')";

            try {
                datactlrEJB.addNewRecord(strCrNostroInsertSql);
            } catch (Exception updateEx) {
                throw new EJBException(" Could not insert record in TransferDetail. ");
            }


            // Built but not inserted; its serial number is still consumed
            String strDrMirrorInsertSql = "Insert into TransferDetail (" +
            	"BATCHNO, SERIALNO, BATCHCREATEDATE, " +
                    "ENTEREDTIME, BANK, BRANCH, " +
                    "MODULE, SCHEME, ACCOUNTNO, " +
                    "ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, " +
                    "EXCHANGERATE, LCYEQUIVALENT, TXNINDICATOR, " +
                    "PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " +
                    "OPERATORID, " +
                    " TXNTYPE, VALUEDATINGDATE, " +
                    "REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, " +
                    "ACCTTOBASERATE, REMOTEBRANCH) values (" +
                    lngBatchNo + "," +(++lngXfrSrSeqNo) + ", " +
                    "'" + strCurrentDay + "',TO_DATE('" + strCurrentTime + "','HH:MI:SS AM')," +
                    "'" + sqlText(strBank) + "','" + sqlText(strBranch) + "'," +
                    "'" + sqlText(strDrMirrorModule) + "','" + sqlText(strDrMirrorScheme) + "','" + sqlText(strDrMirrorAccountNo) + "'," +
                    lngDrIsn + ",'" + sqlText(strDrCurrencyCode) + "'," + dblDrAmt + "," +
                    dblDrRateAlt + ","+dblDrRateAlt * dblDrAmt+",'TRCR', " +
                    "'" + sqlText(strDrParticulars) + "','E','N', " +
                    "'" + sqlText(strOperatorId) + "','T','" + strCurrentDay + "','N',  "+dblDrAcctEquivalent+", "+dblDrCrossCurRate+", "+dblDrAcctToBaseRate+", '"+sqlText(strBranch)+"')";

            String strDrMirrorInsertSqlTRDR = "Insert into TransferDetail (" +
            	"BATCHNO, SERIALNO, BATCHCREATEDATE, " +
                    "ENTEREDTIME, BANK, BRANCH, " +
                    "MODULE, SCHEME, ACCOUNTNO, " +
                    "ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, " +
                    "EXCHANGERATE, LCYEQUIVALENT, TXNINDICATOR, " +
                    "PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " +
                    "OPERATORID, " +
                    " TXNTYPE, VALUEDATINGDATE, " +
                    "REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, " +
                    "ACCTTOBASERATE, REMOTEBRANCH) values (" +
                    lngBatchNo + "," +(++lngXfrSrSeqNo) + ", " +
                    "'" + strCurrentDay + "',TO_DATE('" + strCurrentTime + "','HH:MI:SS AM')," +
                    "'" + sqlText(strBank) + "','" + sqlText(strBranch) + "'," +
                    "'" + sqlText(strDrMirrorModule) + "','" + sqlText(strDrMirrorScheme) + "','" + sqlText(strDrMirrorAccountNo) + "'," +
                    lngDrIsn + ",'" + sqlText(strDrCurrencyCode) + "'," + dblDrAmt + "," +
                    dblDrRateAlt + ","+dblDrRateAlt * dblDrAmt+",'TRDR', " +
                    "'" + sqlText(strDrParticulars) + "','E','N', " +
                    "'" + sqlText(strOperatorId) + "','T','" + strCurrentDay + "','N',  "+dblDrAcctEquivalent+", "+dblDrCrossCurRate+", "+dblDrAcctToBaseRate+", '"+sqlText(strBranch)+"')";

            // Only this TRDR mirror leg is inserted for the debit currency, at serial s+4.
            try {
                datactlrEJB.addNewRecord(strDrMirrorInsertSqlTRDR);
            } catch (Exception updateEx) {
                throw new EJBException(" Could not insert record in TransferDetail. ");
            }

            if (strTxnType.equalsIgnoreCase("Complex2")) {
                // The credit mirror legs use the credit amount and its alternate rate.
                double dblCrNLcyEquivalent = dblCrRateAlt * dblCrAmt;
                String strCrMirrorInsertSql = "Insert into TransferDetail (" +
                	"BATCHNO, SERIALNO, BATCHCREATEDATE, " +
                        "ENTEREDTIME, BANK, BRANCH, " +
                        "MODULE, SCHEME, ACCOUNTNO, " +
                        "ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, " +
                        "EXCHANGERATE, LCYEQUIVALENT, TXNINDICATOR, " +
                        "PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " +
                        "OPERATORID, " +
                        " TXNTYPE, VALUEDATINGDATE, " +
                        "REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, " +
                        "ACCTTOBASERATE, REMOTEBRANCH) values (" +
                        lngBatchNo + "," +(++lngXfrSrSeqNo) + ", " +
                        "'" + strCurrentDay + "',TO_DATE('" + strCurrentTime + "','HH:MI:SS AM')," +
                        "'" + sqlText(strBank) + "','" + sqlText(strBranch) + "'," +
                        "'" + sqlText(strCrMirrorModule) + "','" + sqlText(strCrMirrorScheme) + "','" + sqlText(strCrMirrorAccountNo) + "'," +
                        lngCrIsn + ",'" + sqlText(strCrCurrencyCode) + "'," + dblCrAmt + "," +
                        dblCrRateAlt + ","+dblCrNLcyEquivalent+",'TRCR', " +
                        "'" + sqlText(strCrParticulars) + "','E','N', " +
                        "'" + sqlText(strOperatorId) + "','T','" + strCurrentDay + "','N',  "+dblCrAcctEquivalent+", "+dblCrCrossCurRate+", "+dblCrAcctToBaseRate+", '"+sqlText(strBranch)+"')";

                try {
                    datactlrEJB.addNewRecord(strCrMirrorInsertSql);
                } catch (Exception updateEx) {
                    throw new EJBException(" Could not insert record in TransferDetail. ");
                }

                double dblDrNLcyEquivalent = dblDrRateAlt * dblDrAmt;
                String strDrMirrorInsertSqlTRDR2 = "Insert into TransferDetail (" +
                	"BATCHNO, SERIALNO, BATCHCREATEDATE, " +
                        "ENTEREDTIME, BANK, BRANCH, " +
                        "MODULE, SCHEME, ACCOUNTNO, " +
                        "ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, " +
                        "EXCHANGERATE, LCYEQUIVALENT, TXNINDICATOR, " +
                        "PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " +
                        "OPERATORID, " +
                        " TXNTYPE, VALUEDATINGDATE, " +
                        "REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, " +
                        "ACCTTOBASERATE, REMOTEBRANCH) values (" +
                        lngBatchNo + "," +(++lngXfrSrSeqNo) + ", " +
                        "'" + strCurrentDay + "',TO_DATE('" + strCurrentTime + "','HH:MI:SS AM')," +
                        "'" + sqlText(strBank) + "','" + sqlText(strBranch) + "'," +
                        "'" + sqlText(strCrMirrorModule) + "','" + sqlText(strCrMirrorScheme) + "','" + sqlText(strCrMirrorAccountNo) + "'," +
                        lngCrIsn + ",'" + sqlText(strCrCurrencyCode) + "'," + dblCrAmt + "," +
                        dblCrRateAlt + ","+dblCrNLcyEquivalent+",'TRDR', " +
                        "'" + sqlText(strCrParticulars) + "','E','N', " +
                        "'" + sqlText(strOperatorId) + "','T','" + strCurrentDay + "','N',  "+dblCrAcctEquivalent+", "+dblCrCrossCurRate+", "+dblCrAcctToBaseRate+", '"+sqlText(strBranch)+"')";

                try {
                    datactlrEJB.addNewRecord(strDrMirrorInsertSqlTRDR2);
                } catch (Exception updateEx) {
                    throw new EJBException(" Could not insert record in TransferDetail. ");
                }
            }

       }//End Complex

       // The totals cover every row of this batch, bank, branch and day, including rows written by
       // earlier calls.
       String strSumSql = "select TXNINDICATOR, LCYEQUIVALENT from transferdetail where BatchNo= " + lngBatchNo + " and BANK='"+sqlText(strBank)+"' and Branch='"+sqlText(strBranch)+"' and BATCHCREATEDATE='"+strCurrentDay+"'";

       RowSet rsSellingAmount = datactlrEJB.getRowSet(strSumSql);
       double dblDebitTotalEquivalent = 0, dblCreditTotalEquivalent = 0;
       // These totals are read before the credit leg below is inserted, so that leg's LCY
       // equivalent is added to TotalCreditAmount after its insert. The debit leg above carries
       // this batch, bank, branch and date, so the else branch is reached only if that row is not
       // visible to this query.
       if(rsSellingAmount.next()) {
            rsSellingAmount.beforeFirst();
				// Indicators are compared ignoring case, and rows with any other indicator are
				// left out of both totals.
				while (rsSellingAmount.next()) {
					String tempstr = rsSellingAmount.getString(1);
					if (tempstr.equalsIgnoreCase("trdr")) {
						dblDebitTotalEquivalent += rsSellingAmount.getDouble(2);
					} else if (tempstr.equalsIgnoreCase("trcr")) {
						dblCreditTotalEquivalent += rsSellingAmount.getDouble(2);
					}
				}

				//This is for the CREDIT RECORD IN THE TRANSFER DETAIL
				String strCrInsertSql = "Insert into TransferDetail (" +
                        "BATCHNO, SERIALNO, BATCHCREATEDATE, " +
                        "ENTEREDTIME, BANK, BRANCH, " +
                        "MODULE, SCHEME, ACCOUNTNO, " +
                        "ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, " +
                        "EXCHANGERATE, LCYEQUIVALENT, TXNINDICATOR, " +
                        "PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " +
                        "OPERATORID,  TXNTYPE, " +
                        "VALUEDATINGDATE, REVERSAL, ACCTEQUIVALENT, " +
                        "CROSSCURRATE, ACCTTOBASERATE, " +
                        "REMOTEBRANCH) values (" +
                        lngBatchNo + "," + (++lngXfrSrSeqNo) + ", " +
                        "'" + strCurrentDay + "',TO_DATE('" +strCurrentTime+ "','HH:MI:SS AM')," +
                        "'" + sqlText(strBank) + "','" +sqlText(strBranch)+ "'," +
                        "'" + sqlText(strCrModule) + "','" + sqlText(strCrScheme) + "','" + sqlText(strCrAccountNo) + "'," +
                        lngCrAccountIsn + ",'" + sqlText(strCrCurrencyCode) + "'," + dblCrAmt + "," +
						dblCrExchRate + "," + dblCrExchRate * dblCrAmt + ",'TRCR', " +
                        "'" + sqlText(strCrParticulars) + "','E','N', " +
                        "'" + sqlText(strOperatorId) + "','T','" + strCurrentDay + "','N',  " + dblCrAcctEquivalent + ", " +
                        dblCrCrossCurRate + ", " + dblCrAcctToBaseRate + ", '" + sqlText(strBranch) + "')";

				// The credit leg's LCY equivalent uses dblCrExchRate, not the alternate rate used
				// by the other legs.
				try {
             datactlrEJB.addNewRecord(strCrInsertSql);
                  }
				catch(Exception cinsEx) {
             throw new EJBException(" Could not insert record in TransferDetail. ");
                  }
            //Insert in Details Successful
            dblCreditTotalEquivalent += dblCrExchRate * dblCrAmt;




            // For a plain transfer of 100.0 at alternate rate 82.5 against a credit of 8250.0 at
            // rate 1.0, both totals are 8250.0, and the header is written with status T.
            String headerSql = "insert into TransferHeader (" +
            			"BANK, BRANCH, BATCHNO, " +
                        "TotalDebitAmount, TotalCreditAmount, BatchCreateDate, " +
                        "BatchCreateTime, Status, " +
                        "OPERATORID, TxnType, REMOTEBRANCH) " +
                " values ('" + sqlText(strBank) + "','" + sqlText(strBranch) + "', " + lngBatchNo + "," +
                dblDebitTotalEquivalent + "," + dblCreditTotalEquivalent + "," +
                "'" + strCurrentDay + "',TO_DATE('" + strCurrentTime + "','HH:MI:SS AM'),'T'," +
                "'" + sqlText(strOperatorId) + "','T', '"+sqlText(strBranch)+"' )";

				try {
             datactlrEJB.addNewRecord(headerSql);
                  }
				catch (Exception Inserror) {
             throw new EJBException(" Could not insert record in TransferDetail. ");
                   }

				// Shadow balances move by the account-currency equivalents. The accounts are found
				// by module, scheme, number, bank and branch rather than ISN, and zero updated
				// rows aborts.
				String strDrTranSql = "Update AccountMaster Set ShadowBalDebit = (nvl(ShadowBalDebit, 0) + "+dblDrAcctEquivalent+")" +
										" Where Module='"+sqlText(strDrModule)+"' and Scheme='"+sqlText(strDrScheme)+"' AND AccountNo='"+sqlText(strDrAccountNo)+"' AND Bank='"+sqlText(strBank)+"'and Branch= '"+sqlText(strBranch)+"'" ;
				if( datactlrEJB.updateRecord(strDrTranSql) == 0) {
             throw new EJBException("    Accountmaster not updated for accountNo : " + strDrAccountNo);
                   }

				String strCrTranSql = "Update AccountMaster Set SHADOWBALCREDIT = (nvl(SHADOWBALCREDIT, 0) + "+dblCrAcctEquivalent+")" +
										" Where Module='"+sqlText(strCrModule)+"' and Scheme='"+sqlText(strCrScheme)+"' AND AccountNo='"+sqlText(strCrAccountNo)+"' AND Bank='"+sqlText(strBank)+"'and Branch= '"+sqlText(strBranch)+"'" ;
				if( datactlrEJB.updateRecord(strCrTranSql) == 0) {
             throw new EJBException("Accountmaster not updated for accountNo: " + strCrAccountNo);
                   }

	   }
	   else throw new Exception ("No Records Present in TransferDetail for BatchNo : " + lngBatchNo);
    }
    
// Marks the branch's unauthorised, balanced transfer batches as transferred

    public void updateTransferStatus(String bank,String branch) throws Exception {

    	 // Getting DataCtlr EJB Object
		DataCtlr datactlrEJB;
		datactlrEJB = ( ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create() );

        // Only batches in status U whose stored debit and credit totals are equal change to T. The
        // update count is ignored, so finding no matching batch is not an error.
        String strharheaderSql = "UPDATE TRANSFERHEADER  SET STATUS='T' WHERE BANK='"+sqlText(bank)+"' AND BRANCH='"+sqlText(branch)+"' AND STATUS='U' AND TOTALDEBITAMOUNT = TOTALCREDITAMOUNT ";
        datactlrEJB.updateRecord(strharheaderSql);
   }
	
}
