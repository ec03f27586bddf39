/*
 * Reads and writes account memo rows for a bank account as an EJB session bean. Plain SQL reads
 * and deletes go through a DataCtlr created from EJBHomeCache. Inserts and updates instead build
 * AccountMemo objects and hand them to a remote IDataMgr through insertPO, or through updatePO
 * with QueryByExample criteria. overUpdateMemo chooses the path: it counts memo rows for the
 * account ISN and inserts when there are none. Otherwise it overwrites when blnOver is true, or
 * fetches the stored memo through getMemoPresent, strips its suffix and appends the new text. The
 * only shared state is the static accountMemoClass, filled on first use.
 */
package dm.ejb.common;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountMemo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Keeps no instance fields; each business method obtains its own DataCtlr from its home when it
 * starts rather than in ejbCreate.
 */
public class MemoCtlrEJB implements SessionBean {	
	public MemoCtlrEJB(){}
	
	/**
	 * Null until overWriteMemo or appendMemo first needs it and calls loadClass. Concurrent first
	 * calls may each load it, and both store the Class that Class.forName returns.
	 */
	public static Class accountMemoClass;
	
	/**
	 * Returns the memo joined with its account ISN and branch: memo HOLD, ISN 1234, branch 001
	 * gives HOLD:1234:001. Rows are matched through the customer ISN that ACCOUNTMASTER holds for
	 * lngAccountIsn in the same bank and branch, so any memo of that customer in the branch can
	 * come back. overUpdateMemo compares the text Memo Not Present For Entered Details word for
	 * word.
	 */
	public String  getMemoPresent(String  strBank, String  strBranch, String strModule, String strScheme, String  strAccountNo, long lngAccountIsn ) throws Exception	{
		RowSet       rs     = null;
        DataCtlr     dc     = null;
        DataCtlrHome dcHome = null;
        String strMemo ="";
        
        // Home lookup and create sit outside the try, so their exceptions reach the caller
        // unchanged.
        dcHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dc = dcHome.create();
		try{			
            // Bank and branch pass through quoteLiteral before concatenation, and the long ISN is
            // written as digits inside quotes. The subquery compared with = must yield at most one
            // row, or the database rejects the statement.
            rs = dc.getRowSet("Select  MEMO || ':' || ACCOUNTISN || ':' || BRANCH MEMO from accountmemo where " +
					" bank = '"+ quoteLiteral(strBank) +"' and branch = '"+quoteLiteral(strBranch)+"'"+		
					" and CUSTOMERISN = ( Select  CUSTOMERISN from ACCOUNTMASTER where "  +
					" bank = '"+ quoteLiteral(strBank) +"' and branch = '"+quoteLiteral(strBranch)+"' and ACCOUNTISN = '"+lngAccountIsn+"')"  );
			
	        try  {
                // Probes for a first row and then rewinds. No row, or a null row set, ends in the
                // not-present message, because the catch replaces every exception from this block.
                if(! rs.next()) {
                    throw(new Exception("No Record Found"));
                }else
                    rs.beforeFirst();
            }catch(Exception e) { throw(new Exception("Memo Not Present For Entered Details")); }
	        
            try {
                // Needs a scrollable row set; only the first row's MEMO is read even when several
                // rows match.
                rs.first();
                strMemo = rs.getString("MEMO");                
            } catch(Exception e) {
                throw(new Exception("Memo Null For Entered Details")); 
            }	        		
        }catch(Exception e){ 
	         // Rewraps with only the message, so callers get a plain Exception whose text they can
	         // compare.
	         throw(new Exception(e.getMessage()));
		}finally{
				// The row set is closed in the finally block whenever it was obtained.
				if(rs != null) rs.close();
				rs    = null;
                dc     = null;			
		}
		return strMemo;
	}
	
	
	/**
	 * Inserts one AccountMemo row and returns true or throws, never false. It reads the entered
	 * date from query 4008 by bank and branch, takes the customer ISN from query 263 by account
	 * ISN, then calls insertPO.
	 */
	public boolean insertMemo(String strBank,String strBranch,String strModule,String strScheme,
	                          String strAccountNo,long lngAccountIsn, long lngCustomerIsn, String strMemo,String strOperatorId, String strOfficerId)  throws Exception {
		DataCtlr dc           = null;
		DataCtlrHome dchome   = null;	
		ValidatorCtlr vc          = null;
        ValidatorCtlrHome vchome  = null;
		
		// Parallel lists: entry i of vecArgNames gives the type name of entry i of vecArgValues
		// for getRowSet.
		Vector vecArgNames = new Vector();
		Vector vecArgValues= new Vector();	
		String strReturn      = "";		
		RowSet rs             = null;
		long lngCustomerIsnFromAcM = 0L;
		Date dtEntered = null;
		
		dchome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        // Get Home Interface Reference And Create     
        dc = dchome.create();
		
		// ValidatorCtlr is located with the explicit server address, port and name from DMServers,
		// unlike DataCtlr, which is found by name alone.
		vchome = (ValidatorCtlrHome) (new EJBHomeCache()).getHome("dm.ejb.common.ValidatorCtlrHome","ValidatorCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        
        // Get Home Interface Reference And Create     
        vc = vchome.create();
		
		SimpleDateFormat sdf  = new SimpleDateFormat ("dd-MMM-yyyy");
		
		vecArgNames.addElement("String");
		vecArgNames.addElement("String");
		vecArgValues.addElement(strBank);
		vecArgValues.addElement(strBranch);
		rs = dc.getRowSet(4008,vecArgNames,vecArgValues);
		
		// With a null row set or no row, dtEntered stays null and the memo is stored with a null
		// entered date.
		if(rs != null) {
			if(rs.first()){
				dtEntered    	  = rs.getDate("CURRENTDAY");
			}
		}
		
		// Clearing is needed because query 263 takes a single long argument; the bank and branch
		// entries would otherwise be sent with it.
		vecArgNames.clear();
		vecArgValues.clear();
		
		vecArgNames.addElement("long");
		vecArgValues.addElement(new Long(lngAccountIsn));
		
		try {                
			rs = dc.getRowSet(263,vecArgNames,vecArgValues);
			// Any failure from valCheckRowSet is reported as Recoards Not Available In Account
			// Master, spelled exactly so.
			try { 
                vc.valCheckRowSet(rs);
            }catch(Exception e){ throw(new Exception("Recoards Not Available In Account Master"));}
			// Only the first row is read; with no row, lngCustomerIsnFromAcM stays 0L.
			if(rs.next())
                lngCustomerIsnFromAcM = rs.getLong("CUSTOMERISN");
            
		} catch(Exception e) { throw(new Exception(e.getMessage()));}
                        
		try{
			AccountMemo obj_Memo = new AccountMemo();
			obj_Memo.setBank(strBank);
	        obj_Memo.setBranch(strBranch);
	        obj_Memo.setModule(strModule);
	        obj_Memo.setScheme(strScheme);
	        obj_Memo.setAcctNo(strAccountNo);
	        obj_Memo.setAcctIsn(lngAccountIsn);
	        obj_Memo.setCustIsn(lngCustomerIsn);
	        obj_Memo.setMemo(strMemo);
	        obj_Memo.setOperatorId(strOperatorId);
            obj_Memo.setOfficerId(strOfficerId);
            obj_Memo.setEnteredDate(dtEntered);
            // This later call replaces the lngCustomerIsn value set above, so the ISN from query
            // 263 is the one stored.
            obj_Memo.setCustIsn(lngCustomerIsnFromAcM);
            obj_Memo.setUpdatedBy("M");
            obj_Memo.setEventNo(0);
            
            // The log line prints before the count is checked, so it appears even when nothing was
            // inserted. A count of 0 becomes an EJBException, which the catch below rethrows as a
            // new EJBException with the same text.
            int intAc = getDataMgr().insertPO(obj_Memo); 
            
            System.out.println("Inserted into AccountMemo");
			if(intAc==0)
				throw new EJBException("Could not Insert into AccountMemo");
		}catch(Exception e){throw new EJBException(e.getMessage());}
		finally {
			dc   = null;
			dchome = null;   
            vc    = null;
            vchome= null;
			rs    = null;
		}	
		return true;
	}
	
	/**
	 * Sets memo text, operator, officer, entered date and customer ISN on rows matching bank,
	 * branch, module, scheme, account number and account ISN. Returns false when updatePO returns
	 * 0, true otherwise.
	 */
	public boolean overWriteMemo(String strBank,String strBranch,String strModule,String strScheme,
								 String strAccountNo,long lngAccountIsn, long lngCustomerIsn,
								 String strMemo,String strOperatorId, String strOfficerId)  throws Exception {
		DataCtlr dc           = null;
		DataCtlrHome dchome   = null;		
		Vector vecArgNames    = new Vector();
		Vector vecArgValues   = new Vector();	
		String strReturn      = "";
		RowSet rs             = null;
		Date dtEntered        = null;
		
		dchome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        // Get Home Interface Reference And Create     
        dc = dchome.create();
		
		SimpleDateFormat sdf  = new SimpleDateFormat ("dd-MMM-yyyy");
		
		vecArgNames.addElement("String");
		vecArgNames.addElement("String");
		vecArgValues.addElement(strBank);
		vecArgValues.addElement(strBranch);
		rs = dc.getRowSet(4008,vecArgNames,vecArgValues);
		
		if(rs != null) {
			if(rs.first()){
				dtEntered    	  = rs.getDate("CURRENTDAY");
			}
		}
		
		try{
			try{
				// obj_Memo carries the new values; the match criteria live on a separate example
				// object.
				AccountMemo obj_Memo = new AccountMemo();
		        obj_Memo.setMemo(strMemo);
		        obj_Memo.setOperatorId(strOperatorId);
                obj_Memo.setOfficerId(strOfficerId);
                obj_Memo.setEnteredDate(dtEntered);
                obj_Memo.setCustIsn(lngCustomerIsn);
				
				QueryByExample qbe = new QueryByExample();
				// create example object with criteria
				AccountMemo accountMemo = (AccountMemo)qbe.makeExamplePO((accountMemoClass == null) ? accountMemoClass= loadClass("dm.persist.accounts.AccountMemo") : accountMemoClass);
				accountMemo.setBank(strBank);
				accountMemo.setBranch(strBranch);
				accountMemo.setModule(strModule);
				accountMemo.setScheme(strScheme);
                accountMemo.setAcctNo(strAccountNo);              
                accountMemo.setAcctIsn(lngAccountIsn);
				// Update the AccountMemo
                int intRet = 0;
				try {
					 
				    intRet = getDataMgr().updatePO(obj_Memo, qbe);
				}
				catch(SQLException e ) {
					Object[] messageArgument = {" AccountMemo "};
					// SQL errors become a DMEjbException keyed error.upd.table, with the table
					// name as its message argument.
					throw new DMEjbException(new ExCode("error.upd.table", messageArgument), e);
				}
				
                if(intRet == 0){
                    // Returning here still runs the finally block.
                    return false;
				}
			}catch(Exception e){throw new EJBException(e.getMessage());}
		}finally{
			dc   = null;
			dchome = null;
			rs    = null;
		}
		return true;
	}
	
	/**
	 * Works like overWriteMemo, but stores strMemoLeft, a comma, then strMemoRight. overUpdateMemo
	 * passes the existing memo as left and the new text as right. So OLD and NEW give OLD,NEW, an
	 * empty existing memo gives ,NEW, and a null part is appended as the text null.
	 */
	public boolean appendMemo(String strBank,String strBranch,String strModule,String strScheme,
	                          String strAccountNo,long lngAccountIsn, long lngCustomerIsn,
	                          String strMemoRight,String strMemoLeft, String strOperatorId, String strOfficerId)  throws Exception {
		DataCtlr dc           = null;
		DataCtlrHome dchome   = null;		
		Vector vecArgNames    = new Vector();
		Vector vecArgValues   = new Vector();	
		String strReturn      = "";
		RowSet rs             = null;
		Date dtEntered        = null;
		
		dchome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        // Get Home Interface Reference And Create     
        dc = dchome.create();
		
		SimpleDateFormat sdf  = new SimpleDateFormat ("dd-MMM-yyyy");
		
		vecArgNames.addElement("String");
		vecArgNames.addElement("String");
		vecArgValues.addElement(strBank);
		vecArgValues.addElement(strBranch);
		rs = dc.getRowSet(4008,vecArgNames,vecArgValues);
		
		if(rs != null) {
			if(rs.first()){
				dtEntered    	  = rs.getDate("CURRENTDAY");
			}
		}
		
		try{
			try{
					String strAppendMemo = new StringBuffer().append(strMemoLeft).append(",").append(strMemoRight).toString();
					
					AccountMemo obj_Memo = new AccountMemo();
			        obj_Memo.setMemo(strAppendMemo);
			        obj_Memo.setOperatorId(strOperatorId);
	                obj_Memo.setOfficerId(strOfficerId);
	                obj_Memo.setEnteredDate(dtEntered);
	                obj_Memo.setCustIsn(lngCustomerIsn);
					
					QueryByExample qbe = new QueryByExample();
					// create example object with criteria
					AccountMemo accountMemo = (AccountMemo)qbe.makeExamplePO((accountMemoClass == null) ? accountMemoClass= loadClass("dm.persist.accounts.AccountMemo") : accountMemoClass);
					accountMemo.setBank(strBank);
					accountMemo.setBranch(strBranch);
					accountMemo.setModule(strModule);
					accountMemo.setScheme(strScheme);
	                accountMemo.setAcctNo(strAccountNo);              
	                accountMemo.setAcctIsn(lngAccountIsn);
					// Update the AccountMemo
	                int intRet = 0;
					try {
						 
					    intRet = getDataMgr().updatePO(obj_Memo, qbe);
					}
					catch(SQLException e ) {
						Object[] messageArgument = {" AccountMemo "};
						throw new DMEjbException(new ExCode("error.upd.table", messageArgument), e);
					}
	                if(intRet == 0){
	                    return false;
					}
			}catch(Exception e){throw new EJBException(e.getMessage());}
        } finally {
			dc   = null;
			dchome = null;
			rs    = null;
		}
		return true;
	}
	
	/**
	 * Deletes every memo row matching module, scheme, account number, bank and branch through
	 * literal SQL, and returns false when deleteRecord reports 0. Bank and branch come last in
	 * this signature, unlike the other methods.
	 */
	public boolean delAcctMemo(String strModule,String strScheme,String strAccountNo, String strBank, String strBranch) throws Exception {
		DataCtlr dc       = null;
		DataCtlrHome dchome   = null;
		
		dchome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        // Get Home Interface Reference And Create     
        dc = dchome.create();
        
		try{		
			int iRetVal = dc.deleteRecord("Delete from Accountmemo "+ 							  
							  " Where Module='"+quoteLiteral(strModule)+"'"+
							  " and Scheme='"+quoteLiteral(strScheme)+"'"+
							  " and AccountNo='"+quoteLiteral(strAccountNo)+"'"+
							  " and Bank = '"+quoteLiteral(strBank)+"'"+
                  			  " and Branch ='"+quoteLiteral(strBranch)+"'" );
			
			if(iRetVal==0){
				return false;
			}			 
		}catch(Exception e){throw new EJBException(e.getMessage());}
		finally{
			dc   = null;
			dchome = null;
		}
		return true;
	}	
	
	/**
	 * Chooses insert, overwrite or append for one account and returns the chosen call's result;
	 * strOperatorId is also passed as the officer id. The count matches on AccountISN alone, while
	 * getMemoPresent matches through customer ISN, bank and branch. A counted row can therefore
	 * still lead to the not-present case and an empty existing memo.
	 */
	public boolean overUpdateMemo(String strBank,String strBranch,String strModule,String strScheme,
			 					  String strAccountNo,long lngAccountIsn, long lngCustomerIsn,
								  String strMemo,String strOperatorId, boolean blnOver)  throws Exception {
		boolean blnAppend = false;
		boolean blnOverWrite = false;
		boolean intAc = false;
		int iRetVal = 0;
		String strTemp = "";
		long lngAcio = 0;
		RowSet rs = null;
		
		DataCtlr dc = null;
		DataCtlrHome dchome   = null;
		
		dchome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        // Get Home Interface Reference And Create     
        dc = dchome.create();
        
		// The long ISN is appended as digits, so no quoting is needed.
		String strSql = new StringBuffer("select count(*) as ac from accountmemo where ")
							.append(" AccountISN=").append(lngAccountIsn).append("").toString();
        
        try{
        	
        		try{
	        		rs = dc.getRowSet(strSql);
					rs.first();
        		}catch(Exception e){}
				// AC is the alias strSql gives to count(*).
				lngAcio = rs.getLong("AC");
					
				// Zero rows means insert; otherwise blnOver picks overwrite over append.
				if(lngAcio ==0){
					System.out.println("befor inside intAc");
					intAc = insertMemo(strBank,strBranch,strModule,strScheme,
									  strAccountNo,lngAccountIsn, lngCustomerIsn,
                                      strMemo,strOperatorId,strOperatorId);
                    System.out.println("After inside intAc");
				}else if(blnOver==true){
					System.out.println("befor blnOver");
					blnOverWrite = overWriteMemo(strBank,strBranch,strModule,strScheme,
											   strAccountNo,lngAccountIsn, lngCustomerIsn,
											   strMemo,strOperatorId, strOperatorId);
					System.out.println("befor blnOver");
				}else{
					try {
                        strTemp = getMemoPresent(strBank,strBranch,strModule,strScheme,strAccountNo,lngAccountIsn);
                        // Drop the ":ISN:BRANCH" suffix so only the memo text is kept.
                        int intCut = (strTemp == null) ? -1 : strTemp.lastIndexOf(':', strTemp.lastIndexOf(':') - 1);
                        if(intCut >= 0) strTemp = strTemp.substring(0, intCut);
					} catch(Exception ex) {
                        // Relies on getMemoPresent keeping this exact message through its rethrow;
                        // the missing-memo case becomes an append onto an empty string.
                        if(ex.getMessage().equalsIgnoreCase("Memo Not Present For Entered Details")) {
                            strTemp = "";
                        }else
                            throw(new EJBException(ex.getMessage())); 
					}
					System.out.println("befor appendMemo");
					// New text fills the right slot and the existing memo the left, so the new
					// text ends up last.
					blnAppend = appendMemo(strBank,strBranch,strModule,strScheme,
								strAccountNo,lngAccountIsn, lngCustomerIsn,
								strMemo,strTemp,strOperatorId, strOperatorId);
					System.out.println("befor appendMemo");
				}
				// insertMemo never returns false, so the result is false only when overWriteMemo
				// or appendMemo returned false.
				if((intAc == true) || (blnOverWrite==true) || (blnAppend==true))
					return true;
				else
					return false;       
        }finally{
			dc   = null;
			dchome= null;
			rs = null;
		}		
	}	
	/**
	 * Returns the MEMO of the first row matching account number, bank, branch, module and scheme,
	 * each escaped with quoteLiteral. The not-present and null messages are thrown as
	 * EJBException, and the outer catch rewraps them with the same text.
	 */
	public String getMemo(String strBank,String strBranch,String strModule,String strScheme, String strAccountNo)throws Exception{		
		RowSet rs = null;
		String strRetVal = "";
        
        DataCtlr     dc     = null;
        DataCtlrHome dcHome = null;
        
        dcHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dc = dcHome.create();
        
		try {
				String strAccountMemo = new StringBuffer("Select  MEMO from accountmemo where accountno='")
   								.append(quoteLiteral(strAccountNo)).append("'and bank = '").append(quoteLiteral(strBank)).append("'and branch = '").append(quoteLiteral(strBranch)).append("'and module ='").append(quoteLiteral(strModule)).append("' and scheme = '").append(quoteLiteral(strScheme)).append("'").toString();
   			            System.out.println(new StringBuffer("strAccountMemo ").append(strAccountMemo).toString());
   			            rs = dc.getRowSet(strAccountMemo);
                        System.out.println("strAccountMemo1  go rs ");
   			            try {
                            // Probe and rewind as in getMemoPresent; no row, or a null row set,
                            // gives the not-present message.
                            if(!rs.next())
                            {
                                throw new Exception("No Record Found");
                            }
                            else rs.beforeFirst();
                            System.out.println("strAccountMemo11 ");
                        } catch(Exception e) {
                            throw new EJBException("Memo Not Present For Entered Details");
                        }  

                        try {
	   			            rs.first();
		   					strRetVal = rs.getString("MEMO");
		   					System.out.println(new StringBuffer("strAccountMemo14 ###########").append(strRetVal).toString());
	   			        } catch(Exception e) {
                            throw new EJBException("Memo Null For Entered Details");
   			            }		 
   		} catch(Exception e) {
            System.out.println("strAccountMemo15");
			throw new EJBException(e.getMessage());
        } finally {
            System.out.println("strAccountMemo16 ");
            rs.close();
            rs    = null;           
            dc     = null;
            dcHome = null;   
	    }
	    return strRetVal;
	}
    
	/**
	 * Lifecycle callbacks do nothing; the bean keeps no SessionContext, and its remote helpers are
	 * created inside each business method.
	 */
	public void ejbCreate() throws Exception {}
	public void ejbRemove(){}
	public void ejbActivate(){}
	public void ejbPassivate(){}
	public void setSessionContext(SessionContext sc){ }

	/**
	 * Creates a new IDataMgr on every call through the explicit DMServers address. Remote failures
	 * map to ExCode remote.call.failed and create failures to no.data.ctrl. DMEjbException must be
	 * unchecked, since this method declares no throws.
	 */
	private IDataMgr getDataMgr() {
		try {
			return ((IDataMgrHome)(new EJBHomeCache()).getHome("dm.bean.common.IDataMgrHome","IDataMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME)).create();
		}
		catch(RemoteException e)
		{
			 throw new DMEjbException(new ExCode("remote.call.failed"));
		}
		catch(CreateException e)
		{
			 throw new DMEjbException(new ExCode("no.data.ctrl"));
		}
	}
	/**
	 * Doubles single quotes so a value stays inside one SQL string literal: it's becomes it''s.
	 * Null stays null, and string concatenation then writes the text null between the quotes.
	 */
	private static String quoteLiteral(String value) {
		return (value == null) ? null : value.replace("'", "''");
	}
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
	 * it can be called inside an expression such as the conditional in overWriteMemo.
	 */
	public static Class loadClass(String className){
		try{
			return Class.forName(className);
		}catch(ClassNotFoundException ce){
			throw new NoClassDefFoundError(ce.getMessage());
		}
	}
}
