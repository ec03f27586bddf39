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

public class DebitTransCtlrEJB implements SessionBean
{
	private long accountId ;
	public Date batchDate;
	private final String flag="W";

	public double amount = 0D;
	public int count = 0;
	public SessionContext EJB_Context = null;
	private String bankCode, branchCode;		
	
	public Hashtable exceptionMessages,exceptionCodes;
	private int exceptionCount;
	private String exceptionMessage,branchCode2;	
	private int warningCount;
	private String warningMessage,warningCode;	

	public void ejbCreate(){}
	
	public DebitTransCtlrEJB() throws Exception {}
 	
        public void ejbRemove(){}
        
        public void ejbActivate(){}
	
        public void ejbPassivate(){}

	public void setSessionContext(SessionContext ctx)
	{}
	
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
		
	     String sqlSchemeDefinitions ="SELECT XfrPaymentAllowed FROM SchemeDefinitions WHERE Bank='" +Bank+ "' and Branch='" +Branch+ "' and Module='" +Module+"' and Scheme='" +Scheme+"'";
		
		try
		{
			rs = dataCtlr.getRowSet(sqlSchemeDefinitions);
			rs.beforeFirst();
        		if(rs.next())
        		{                         			
		               if (validatorCtlr.valTransferPmtAllowed(rs) == true)
		               {
                   		    rs.beforeFirst();
		                    	rs.next();
		                    	rtnValue = rs.getString("XfrPaymentAllowed");		                    
		                    	rs.beforeFirst();
			      }
		              else
		              {
		                  throw new EJBException("Payment is not Allowed for the Scheme: "+Scheme);				  
		              }
		         }
		         else
		         {
		             throw new EJBException("No Transfer Receipt Allowed for the Scheme: "+Scheme);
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
			rs = null; dataCtlr = null;validatorCtlrHome=null;
			validatorCtlr = null;dataCtlrHome = null; mainCtlrHome = null;
		}			
		
		return rtnValue;
	}
	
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
		
		sqlMultiCurrency="SELECT BaseCurrency, MultiCurrency FROM BranchParameters WHERE Bank='" +BankCode+ "' and Branch='" +BranchCode+ "'";
		try
		{
			rs = dataCtlr.getRowSet(sqlMultiCurrency);
			try 
			{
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
			if (rsNext == true) 
			{
	            		rs.beforeFirst();        		
	            		rs.next();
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
		
		String sqlBankParameters="SELECT * From BankParameters WHERE Bank ='" +bankCode+ "'";
		String sqlBranchParameters="SELECT * FROM BranchParameters WHERE Bank='" +bankCode+ "' and Branch='" +branchCode+"'";
		String sqlModuleTyes= "SELECT * FROM ModuleTypes WHERE Bank='" +bankCode+ "' and Module='" +moduleCode+"'";
		String sqlSchemeDefinitions="SELECT * FROM SchemeDefinitions WHERE Bank='" +bankCode+ "' and Branch='" +branchCode+"' and Module='" +moduleCode+"' and Scheme='" +schemeCode+"'";
		String sqlAccountMaster="SELECT * FROM AccountMaster WHERE Bank='" +bankCode+ "' and Branch='" +branchCode+ "' and Module='" +moduleCode+"' and Scheme='" +schemeCode+"' and AccountNo='" +accountNumber+"'";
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
				try
				{ 	accValCtlr.chkAcctFreeze(rsAccountMstr,"W");}
				catch(Warning e)
				{
					warningMessage = e.getMessage();
					exceptionMessages.put("Warning"+(warningCount+1),warningMessage);
					exceptionCodes.put("WarningCode"+(warningCount+1),warningCode);
					warningCount = warningCount+1;              		
				} 
				catch(Exception e){ throw new EJBException(e.getMessage()); }                        	
					
                		// Check for New Account        
		        	rsAccountMstr.beforeFirst();
		        	try { accValCtlr.chkNewAccount(rsAccountMstr,rsBankParameters,rsBranchPrm);}  
		        	catch(Exception e) { throw new EJBException(e.getMessage()); }
		        	
		        	// Check whether the term accounts are matured
				rsAccountMstr.beforeFirst();
				try{ accValCtlr.chkAcctMatured(rsAccountMstr,rsModuleTypes,"W");}
				catch(Exception e)
				{
					exceptionMessage = e.getMessage();
					exceptionMessages.put("Exception"+(exceptionCount+1),exceptionMessage);
					exceptionCount = exceptionCount+1;              	
				}
				
				// Check for Overdue
				rsAccountMstr.beforeFirst(); rsModuleTypes.beforeFirst(); rsBranchPrm.beforeFirst();
				try{ accValCtlr.chkAcctOverDue(rsAccountMstr, rsModuleTypes, rsBranchPrm); } 
				catch(Exception e) 
				{
					exceptionMessage = e.getMessage();
					exceptionMessages.put("Exception"+(exceptionCount+1),exceptionMessage);
					exceptionCount = exceptionCount+1;              	
				}
		        	
		        	
				// Check whether the credits allowed for the module at the scheme level
				rsModuleTypes.beforeFirst();
				try { accValCtlr.chkCreditAllowed(rsModuleTypes,rsSchemeDef,"W");}  
				catch(Exception e) { throw new EJBException(e.getMessage()); }
				
		        	// Check for the minor
				rsBankParameters.beforeFirst();  rsModuleTypes.beforeFirst(); rsBranchPrm.beforeFirst();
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
				try { accValCtlr.chkAccMatforPreMat(rsModuleTypes, rsAccountMstr, rsBranchPrm, "W"); } 
				catch(Exception e) { throw new EJBException(e.getMessage()); }
				
				// Checking for Matured Account
				rsAccountMstr.beforeFirst(); rsModuleTypes.beforeFirst(); rsBranchPrm.beforeFirst();
				try{ accValCtlr.chkAccMatForClosing(rsModuleTypes, rsAccountMstr, rsBranchPrm, "W");}  
				catch(Exception e) { throw new EJBException(e.getMessage()); }  
		        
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
			rsBankParameters = null; rsBranchPrm = null; rsModuleTypes = null;
			rsSchemeDef = null; accValCtlr = null; rsAccountMstr = null;
			dataCtlr = null; rsAcMinor = null;
		}
	}
	
}
