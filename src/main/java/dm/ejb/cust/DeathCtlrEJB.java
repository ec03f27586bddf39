package dm.ejb.cust;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.accounts.SearchLockerCtlr;
import dm.ejb.accounts.SearchLockerCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MemoCtlr;
import dm.ejb.common.MemoCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.FreezeRegister;
import dm.persist.cust.DeathMarkDetails;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class DeathCtlrEJB implements SessionBean {
    public SessionContext EJB_Context = null;
    /**
     * Lifecycle callbacks keep no state. Every business method looks up its helper beans through
     * EJBHomeCache, creates them for that call and drops the references in finally.
     */
    public void ejbCreate() throws CreateException, Exception {
    };
    public void ejbRemove() {
    }
    public void ejbActivate() {
    }
    public void ejbPassivate() {
    }
    public void setSessionContext(SessionContext sc) {
    }
    /**
     * Returns true only when a Customer row exists for the id and the validator bean accepts that
     * row. An empty result or any validator exception reaches the caller as an EJBException
     * carrying the original message, so failure shows as an exception, never as false.
     */
    public boolean getCustDeathMarkDet(String strCustId) throws Exception {
    	DataCtlr dataCtlr = null;
    	ValidatorCtlr validatorCtlr = null;
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();
        ValidatorCtlrHome validatorCtlrHome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
        validatorCtlr = validatorCtlrHome.create();
        RowSet rs = null;
        try {
            String strSql = "Select status from  Customer where CUSTOMERID = '" +sqlText(strCustId) + "'";
            rs = dataCtlr.getRowSet(strSql);
            try{
                if(rs.next()==false){
                    throw new Exception("No Record Found");
                }
                // next() moved the cursor onto the first row to prove that one exists; beforeFirst
                // puts it back so valCustAlive reads from the start.
                rs.beforeFirst();
            }
            catch(Exception e){
                throw new EJBException(e.getMessage());
            }
            try{
                validatorCtlr.valCustAlive(rs);
            }
            catch(Exception e){
                throw new EJBException(e.getMessage());
            }
            return true;
        }
        catch(Exception e){
        
            throw new EJBException(e.getMessage());
        }
        finally{
        	dataCtlr = null;
            validatorCtlr = null;
            rs = null;
        }
    }
    
    
    /**
     * Same check as the single-argument form, but the Customer row must also match the given bank.
     * A customer id known only under another bank fails with No Record Found.
     */
    public boolean getCustDeathMarkDet(String strCustId, String Bank) throws Exception {
    	DataCtlr dataCtlr = null;
    	ValidatorCtlr validatorCtlr = null;
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();
        ValidatorCtlrHome validatorCtlrHome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
        validatorCtlr = validatorCtlrHome.create();
        RowSet rs = null;
        try {
            String strSql = "Select status from  Customer  where CUSTOMERID = '" +sqlText(strCustId) + "' and Bank ='" + sqlText(Bank) +"'";
            rs = dataCtlr.getRowSet(strSql);
            try{
                if(rs.next()==false){
                    throw new Exception("No Record Found");
                }
                rs.beforeFirst();
            }
            catch(Exception e){
                throw new EJBException(e.getMessage());
            }
            try{
                validatorCtlr.valCustAlive(rs);
            }
            catch(Exception e){
                throw new EJBException(e.getMessage());
            }
            return true;
        }
        catch(Exception e){
            throw new EJBException(e.getMessage());
        }
        finally{
        	dataCtlr = null;
            validatorCtlr = null;
            rs = null;
        }
    }

    /**
     * Parameters arrive as bank then customer id, but getCustomerDetails is called with customer
     * id then bank; keep that mapping when changing either signature.
     */
    public ArrayList getAccountDetails(String strbank, String strcustid) throws Exception {
        ArrayList alstAccountdetails  = new ArrayList();
    	SearchCtlr searchCtlr = null;
        SearchCtlrHome searchCtlrHome = (SearchCtlrHome)EJBHomeCache.getHome("SearchCtlr");
        searchCtlr = searchCtlrHome.create();
        try {
            alstAccountdetails = searchCtlr.getCustomerDetails(strcustid,strbank);
        }
        catch(Exception e){
            throw new EJBException(e.getMessage());
        }
        finally{
        	searchCtlr = null;
        }
        return alstAccountdetails;
    }

    /**
     * Thin wrapper over SearchLockerCtlr keyed by customer id and bank; the overload below passes
     * a Hashtable of criteria instead. Errors come back as EJBException with the search bean's
     * message.
     */
    public ArrayList getLockerDetails(String strcustId, String strBank) throws Exception {
        ArrayList alstLockerDet = new ArrayList();
    	SearchLockerCtlr  searchLockerCtlr = null;
        SearchLockerCtlrHome searchLockerctrlHome = (SearchLockerCtlrHome) EJBHomeCache.getHome("SearchLockerCtlr");
        searchLockerCtlr = searchLockerctrlHome.create();
        try{
            alstLockerDet = searchLockerCtlr.getLockerDetails(strcustId,strBank);
        }
        catch(Exception e){
            throw new EJBException(e.getMessage());
        }
        finally{
        	searchLockerCtlr = null;
        }
        return alstLockerDet;
    }
    public ArrayList getLockerDetails(Hashtable htblLockerDetails, String strBank) throws Exception {
        ArrayList alstLockerDet = new ArrayList();
    	SearchLockerCtlr  searchLockerCtlr = null;
        SearchLockerCtlrHome searchLockerctrlHome = (SearchLockerCtlrHome) EJBHomeCache.getHome("SearchLockerCtlr");
        searchLockerCtlr = searchLockerctrlHome.create();
        try{
            alstLockerDet = searchLockerCtlr.getLockerDetails(htblLockerDetails,strBank);
        }
        catch(Exception e){
            throw new EJBException(e.getMessage());
        }
        finally{
        	searchLockerCtlr = null;
        }
        return alstLockerDet;
    }



    /**
     * This lookup and the three that follow each create a SearchJtHldPntOffCtlr for the call. They
     * are keyed either by customer id and account number or by a criteria Hashtable and bank.
     */
    public ArrayList getJointHolderDetails(String strCustId, String strAcctNo) throws Exception {
        ArrayList alstJointdetails  = new ArrayList();
    	SearchJtHldPntOffCtlr   searchJtHldPntOffCtlr = null;
        SearchJtHldPntOffCtlrHome   searchJtHldPntOffCtlrHome = (SearchJtHldPntOffCtlrHome) EJBHomeCache.getHome("SearchJtHldPntOffCtlr");
        searchJtHldPntOffCtlr = searchJtHldPntOffCtlrHome.create();
        try {
            alstJointdetails  = searchJtHldPntOffCtlr.getJointHolderDetails(strCustId ,strAcctNo);
        }
        catch(Exception e){
            throw new EJBException(e.getMessage());
        }
        finally{
            searchJtHldPntOffCtlr = null;
        }
        return alstJointdetails ;
    }
    
    public ArrayList getJointHolderDetails(Hashtable htblJointHolder, String strBank) throws Exception {
        ArrayList alstJointdetails = new ArrayList();
        SearchJtHldPntOffCtlr   searchJtHldPntOffCtlr = null;
        SearchJtHldPntOffCtlrHome   searchJtHldPntOffCtlrHome = (SearchJtHldPntOffCtlrHome) EJBHomeCache.getHome("SearchJtHldPntOffCtlr");
        searchJtHldPntOffCtlr = searchJtHldPntOffCtlrHome.create();
        try {
        	alstJointdetails = searchJtHldPntOffCtlr.getJointHolderDetails(htblJointHolder, strBank);
        }
        catch(Exception e){
            throw new EJBException(e.getMessage());
        }
        finally{
            searchJtHldPntOffCtlr = null;
        }
        return alstJointdetails;
    }



    public ArrayList getPartnerOfficialDetails(String strCustId, String strAcctNo) throws Exception {
        ArrayList alstPOdetails  = new ArrayList();
        SearchJtHldPntOffCtlr   searchJtHldPntOffCtlr = null;
        SearchJtHldPntOffCtlrHome   searchJtHldPntOffCtlrHome = (SearchJtHldPntOffCtlrHome) EJBHomeCache.getHome("SearchJtHldPntOffCtlr");
        searchJtHldPntOffCtlr = searchJtHldPntOffCtlrHome.create();
        try{
            alstPOdetails  = searchJtHldPntOffCtlr.getPartnerOfficialDetails(strCustId ,strAcctNo);
        }
        catch(Exception e){
            throw new EJBException(e.getMessage());
        }
        finally{
            searchJtHldPntOffCtlr = null;
        }
        return alstPOdetails ;
    }
    
    public ArrayList getPartnerOfficialDetails(Hashtable htblPartnerOfficial, String strBank) throws Exception {
        ArrayList alstPOdetails  = new ArrayList();
        SearchJtHldPntOffCtlr   searchJtHldPntOffCtlr = null;
        SearchJtHldPntOffCtlrHome   searchJtHldPntOffCtlrHome = (SearchJtHldPntOffCtlrHome) EJBHomeCache.getHome("SearchJtHldPntOffCtlr");
        searchJtHldPntOffCtlr = searchJtHldPntOffCtlrHome.create();
        try{
            alstPOdetails = searchJtHldPntOffCtlr.getPartnerOfficialDetails(htblPartnerOfficial, strBank);
        }
        catch(Exception e){
            throw new EJBException(e.getMessage());
        }
        finally{
            searchJtHldPntOffCtlr = null;
        }
        return alstPOdetails;
    }



    /**
     * For each account number in AccVec, every accountmaster row with that number, in any bank or
     * branch, gets a freezeregister row and then freezecode T. The bank and branch parameters are
     * overwritten from each row before use. FrzDet maps each account number to its freeze reason.
     * The first failure ends the method with a fixed message.
     */
    public boolean performDeathMarking(Vector AccVec,Hashtable FrzDet, Vector HireNo,String userCode,String BankException,String bank,String branch)throws Exception{
        String module = "";
        String scheme = "";
        String reason = "";
        long AcctIsn = 0;
        String memo = "";
        String action = "F";
        String freezeType = "T";
        DataCtlr dataCtlr = null;	
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();
        try{
            int intSize = AccVec.size();
            for(int i=0;i<intSize;i++){
                try{
                    // Only the account number is matched, so a number held under several module,
                    // scheme or branch combinations yields several rows and as many freeze
                    // entries.
                    RowSet rs1 = dataCtlr.getRowSet(" select * from accountmaster  where  AccountNo ='"+sqlText((String)AccVec.elementAt(i))+"'");
                    while(rs1.next()){
                        bank = rs1.getString("BANK");
                        branch = rs1.getString("BRANCH");
                        module = rs1.getString("MODULE");
                        scheme = rs1.getString("SCHEME");
                        String strAcctNo = rs1.getString("AccountNo");
                        AcctIsn = rs1.getLong("AccountISN");
                        reason = (String)FrzDet.get(AccVec.get(i));
                        String strSql = "Update accountmaster set freezecode ='T' where  AccountNo ='"+sqlText((String)AccVec.elementAt(i))+"' and Module = '"+sqlText(module)+"'and Scheme ='"+sqlText(scheme)+"'";
                        SimpleDateFormat formDt = new SimpleDateFormat("dd-MMM-yyyy ");

                        // appDate is the application server's current date in dd-MMM-yyyy form
                        // with a trailing space, and it goes into TXNDATE as quoted text.
                        String appDate = formDt.format(new java.util.Date());
                        // The insert names the columns it gives values for; CUSTOMERID is not among
                        // them, so it is left NULL. The time column takes only the time of day from the
                        // database clock.
                        dataCtlr.addNewRecord("Insert into  freezeregister (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACTION, FREEZETYPE, AMOUNT, REASON, TXNDATE, TIME, RECORDEDATBRANCH, OPERATORID, OFFICERID)"+
                                                 "  values('"+sqlText(bank)+"','"+sqlText(branch)+"','"+sqlText(module)+"','"+sqlText(scheme)+"','"+sqlText(strAcctNo)+"',"+AcctIsn+
                                                 ",'"+sqlText(action)+"','"+sqlText(freezeType)+"',null,'"+sqlText(reason)+"','"+sqlText(appDate)+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+sqlText(BankException)+"','"+sqlText(userCode)+"','"+sqlText(userCode)+"')");
                        dataCtlr.updateRecord(strSql);
                    }
                }
                catch(Exception e){
                    throw new EJBException("Fail To Update Account Details For Death Marking ");
                }
            }
            
            // Here HireNo is a Vector of Vectors, one per locker, unlike the flat vector of pairs
            // used by the four-argument overload.
            int lockVecSize = HireNo.size();
            for (int i=0;i<lockVecSize;i++){
                try{
                    updateLockerStatus((Vector)HireNo.elementAt(i));
                }	
                catch(Exception e){
                    throw new EJBException("Fail to Update For Locker Details for Death Marking");
                }
            }
        }    
        catch(Exception e){
            throw new EJBException(e.getMessage());
        }
        finally{
            dataCtlr = null;
            dataCtlrHome = null;
        }    
        return true;
    }
    
    /**
     * rowVec carries the locker type String at index 0 and an Integer locker number at index 1.
     * The update sets status L on every LckHireRegister row with that type and number, with no
     * bank or branch filter. Any failure becomes an EJBException.
     */
    private boolean updateLockerStatus(Vector rowVec) throws Exception {
        DataCtlr dataCtlr = null;
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();
        try{
            String strSql = "Update LckHireRegister set LockerStatus ='"+"L"+"' where  LockerType ='"+sqlText((String)rowVec.elementAt(0))+"' and LockerNo = "+((Integer)rowVec.elementAt(1)).intValue();
            dataCtlr.updateRecord(strSql);
        }
        catch(Exception e){
            throw new EJBException(e.getMessage());
        }
        finally{
            dataCtlr = null;
        }
        return true;
    }


    /**
     * Freezes the accounts in AccVec within the bank, branch, module and scheme from
     * htblCustBankBranch, which also supplies UserCode and CurrentDate. FrzDet maps each account
     * number to its reason and holds the customer id under strCustID. For each matching row it
     * inserts a FreezeRegister through the data manager, sets freezecode T and marks the customer
     * D in that bank, then updates the lockers listed in HireNo.
     */
    public boolean performDeathMarking(Vector AccVec,Hashtable FrzDet, Vector HireNo,Hashtable htblCustBankBranch)throws Exception{
        String module = (String)htblCustBankBranch.get("Module");
        String bank = (String)htblCustBankBranch.get("Bank");
        String branch = (String)htblCustBankBranch.get("Branch");
        String scheme = (String)htblCustBankBranch.get("Scheme");
        String reason = "";
        String userCode = (String)htblCustBankBranch.get("UserCode");
        // CurrentDate is read again below as the transaction date, so it must hold a java.sql.Date
        // or the casts fail.
        java.sql.Date currentDate = (java.sql.Date)htblCustBankBranch.get("CurrentDate");
        String custId = (String)FrzDet.get("strCustID");
        long AcctIsn = 0;
        String memo = "";
        String action = "F";
        String freezeType = "T";
        DataCtlr dataCtlr = null;	
    	
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();
        try{
            int intSize = AccVec.size();
            for(int i=0;i<intSize;i++){
                try{
                    // All five keys must match. An account number absent from the given bank,
                    // branch, module and scheme skips the loop body and leaves the account
                    // unchanged, with no error.
                    RowSet rs1 = dataCtlr.getRowSet(" select * from accountmaster  where  AccountNo ='"+sqlText((String)AccVec.elementAt(i))+"' and Module = '"+sqlText(module)+"' and Scheme = '"+sqlText(scheme)+"' and Bank ='"+sqlText(bank)+"' and Branch = '"+sqlText(branch)+"'");
                    while(rs1.next()){
                        bank = rs1.getString("BANK");
                        branch = rs1.getString("BRANCH");
                        module = rs1.getString("MODULE");
                        scheme = rs1.getString("SCHEME");
                        String strAcctNo = rs1.getString("AccountNo");
                        AcctIsn = rs1.getLong("AccountISN");
                        reason = (String)FrzDet.get(AccVec.get(i));
                        // Writes the reason back into the caller's Hashtable. deathMarkCustomer
                        // passes its freezeDet here, and its later InsertFreezeRegister calls read
                        // strFreezeReson from it, so they get the reason of the last account
                        // frozen here.
                        htblCustBankBranch.put("strFreezeReson",reason);
                        String strSql = "Update accountmaster set freezecode ='T' where  AccountNo ='"+sqlText((String)AccVec.elementAt(i))+"' and Module = '"+sqlText(module)+"'and Scheme ='"+sqlText(scheme)+"' and Bank ='"+sqlText(bank)+"' and Branch = '"+sqlText(branch)+"'";
                        SimpleDateFormat formDt = new SimpleDateFormat("dd-MMM-yyyy ");
                        String appDate = formDt.format(currentDate);
                        java.util.Date date = new java.util.Date();
                        SimpleDateFormat tf = new SimpleDateFormat("hh:mm a");
                        String time = tf.format(date);
                        String dateTime = appDate+" "+time;
                        
                        java.sql.Date transactionDate = (java.sql.Date)htblCustBankBranch.get("CurrentDate");
                        // The register time is derived from the business date in CurrentDate, not
                        // from the clock; InsertFreezeRegister instead uses the current time.
                        Timestamp time1 = DateUtil.getTimestamp(transactionDate);
                        FreezeRegister pFreezeRegister = new FreezeRegister();
                        pFreezeRegister.setBank(bank);
						pFreezeRegister.setBranch(branch);
						pFreezeRegister.setModule(module);
						pFreezeRegister.setScheme(scheme);
						pFreezeRegister.setAcctNo(strAcctNo);
						pFreezeRegister.setAcctIsn(AcctIsn);
						pFreezeRegister.setAction(action);
						pFreezeRegister.setFreezeType(freezeType);
						pFreezeRegister.setReason(reason);
						pFreezeRegister.setTransactionDate(transactionDate);
						pFreezeRegister.setTime(time1);
						pFreezeRegister.setRecordedAtBranch(branch);
						pFreezeRegister.setOperatorId(userCode);
						
						// getDataMgr creates a fresh data manager bean for each insert.
						try {
		                	getDataMgr().insertPO(pFreezeRegister);
		            	}
		        		catch(SQLException ex) {
			        		Object[] args = {"FREEZEREGISTER"};
							throw new DMEjbException(new ExCode("error.ins.table",args),ex);
			        	}
						
                        dataCtlr.updateRecord(strSql);
                        // Customer status D is set once per matching account row, so several
                        // accounts of one customer in one bank rewrite the same value.
                        String strSql2 = "Update Customer set Status='D' where CustomerId='"+sqlText(custId)+"' and Bank='"+sqlText(bank)+"'";
                        dataCtlr.updateRecord(strSql2);
                    }
                }
                catch(Exception e){
                    throw new EJBException("Fail To Update Account Details For Death Marking ");
                }
            }
            
            // HireNo holds locker type and locker number pairs
            int intSize1 = (HireNo.size()+1)/2;
            // intSize1 is half the vector size, rounded up: four elements give two passes, over
            // indices 0,1 and 2,3. The i==0 branch reads the same indices that the general formula
            // gives.
            for (int i=0;i<intSize1;i++){
                try{
                	if(i==0){
                		updateLockerStatusByNo((String)HireNo.elementAt(0),((Integer)HireNo.elementAt(1)).intValue(),htblCustBankBranch);
                	}else{
                		updateLockerStatusByNo((String)HireNo.elementAt(i*2),((Integer)HireNo.elementAt(i*2+1)).intValue(),htblCustBankBranch);  	
                	}
                }	
                catch(Exception e){
                    throw new EJBException("Fail to Update For Locker Details for Death Marking");
                }
            }
        }    
        catch(Exception e){
            throw new EJBException(e.getMessage());
        }
        finally{
        	dataCtlr = null;
            dataCtlrHome = null;
        }    
        return true;
    }
    
    /**
     * Same status L update as updateLockerStatus, but limited to the Bank and Branch in the
     * Hashtable. deathMarkCustomer passes its freezeDet here, so those keys must already be set.
     */
    private boolean updateLockerStatusByNo(String lockerType, int lockerNo , Hashtable htblCustBankBranch) throws Exception {
        DataCtlr dataCtlr = null;
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();
        try{
        	String bank = (String)htblCustBankBranch.get("Bank");
        	String branch = (String)htblCustBankBranch.get("Branch");
            String strSql = "Update LckHireRegister set LockerStatus ='"+"L"+"' where  LockerType ='"+sqlText(lockerType)+"' and LockerNo = "+lockerNo+" and Bank ='"+sqlText(bank)+"' and Branch = '"+sqlText(branch)+"'";
            dataCtlr.updateRecord(strSql);
        }
        catch(Exception e){
            throw new EJBException(e.getMessage());
        }
        finally{
        	dataCtlr = null;
        }
        return true;
    }

	/**
	 * Returns the accountmaster row set for the Bank, Branch, Module, Scheme and AccountNo in
	 * htbl, with the cursor before the first row. A null or empty result becomes an EJBException
	 * saying no records in accountmaster table.
	 */
	public RowSet getAcctRs(Hashtable htbl) throws Exception{
		RowSet pRowSet = null;
		String bank = (String)htbl.get("Bank");
		String branch = (String)htbl.get("Branch");
		String module = (String)htbl.get("Module");
		String scheme = (String)htbl.get("Scheme");
		String accountNo = (String)htbl.get("AccountNo");		
        DataCtlr dataCtlr = null;
		DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    	dataCtlr = dataCtlrHome.create();
    	try {
    		StringBuffer strSql = new StringBuffer("");
    		strSql.append("select * from accountmaster where bank='");
			strSql.append(sqlText(bank) );
			strSql.append("' and branch='");
			strSql.append(sqlText(branch) );
			strSql.append("'");
			strSql.append("  and module='");
			strSql.append(sqlText(module));
			strSql.append("' and scheme='");
			strSql.append(sqlText(scheme));
			strSql.append("' and accountNo='");
			strSql.append(sqlText(accountNo));
			strSql.append("'");
		    pRowSet = dataCtlr.getRowSet(strSql.toString());
		    if(pRowSet!=null)
			{   
				try{
					if(pRowSet.next()==false)
					{
						throw new Exception("No Record Found");
					}
					else{
					  pRowSet.beforeFirst();//set cursor to before first row again coz cursor comes to first record after calling next method
					}
				}
				catch(Exception e)
				{
					throw new EJBException("no records in accountmaster table");
				}	
			}
			else{
				throw new EJBException("no records in accountmaster table");
			}
		}
		catch(Exception e){
            // Rewraps every failure, including the no-record cases above, keeping only the
            // message.
            throw new EJBException(e.getMessage());
        }
        finally{
        	dataCtlr = null;
        }
	    return pRowSet;
        
	}

	/**
	 * freezeRecords holds five Hashtables in fixed order: bank, branch, module, scheme and account
	 * number, keyed strBank1, strBranch1 and so on. The loop runs from 1 to the bank table's size,
	 * so two banks read keys ending in 1 and 2, and the other tables must carry the same suffixes.
	 * There is no catch, so a failed update reaches the caller as thrown.
	 */
	public boolean updateAccountMaster(ArrayList freezeRecords) throws Exception{
		Hashtable htBank = (Hashtable)freezeRecords.get(0);	
		Hashtable htBranch = (Hashtable)freezeRecords.get(1);
		Hashtable htModule = (Hashtable)freezeRecords.get(2);
		Hashtable htScheme = (Hashtable)freezeRecords.get(3);
		Hashtable htAccount = (Hashtable)freezeRecords.get(4);
        DataCtlr dataCtlr = null;	
    	DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();
		try {
			for(int i=1;i<=htBank.size();i++){
				String bank = (String)htBank.get("strBank"+i);
				String branch = (String)htBranch.get("strBranch"+i);
				String module = (String)htModule.get("strModule"+i);
				String scheme = (String)htScheme.get("strScheme"+i);
				String accountNo = (String)htAccount.get("strAccountNo"+i);
				StringBuffer strSql = new StringBuffer("");
    			strSql.append("Update accountmaster set freezecode ='T'");
    			strSql.append(" where  AccountNo ='");
    			strSql.append(sqlText(accountNo));
    			strSql.append("' and Module = '");
    			strSql.append(sqlText(module));
    			strSql.append("'and Scheme ='");
    			strSql.append(sqlText(scheme));
    			strSql.append("' and Bank ='");
    			strSql.append(sqlText(bank));
    			strSql.append("' and Branch = '");
    			strSql.append(sqlText(branch));
    			strSql.append("'");
    			dataCtlr.updateRecord(strSql.toString());
			}
		}finally{
			dataCtlr = null;
			dataCtlrHome = null;
		}
		return true;
	}

	
	/**
	 * Takes the same five Hashtables as updateAccountMaster plus a sixth of Long account ISNs
	 * keyed lngAccountISN1 onward. freezeDet supplies UserCode, CurrentDate and strFreezeReson.
	 * One FreezeRegister with action F and type T is inserted per index, and every row gets the
	 * same reason, user and transaction date.
	 */
	public boolean InsertFreezeRegister(ArrayList freezeRecords,Hashtable freezeDet)throws Exception{
		DataCtlr dataCtlr = null;	
		DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dataCtlr = dataCtlrHome.create();
		try{
			Hashtable htbArray1 = (Hashtable)freezeRecords.get(0);
			Hashtable htbArray2 = (Hashtable)freezeRecords.get(1);
			Hashtable htbArray3 = (Hashtable)freezeRecords.get(2);
			Hashtable htbArray4 = (Hashtable)freezeRecords.get(3);
			Hashtable htbArray5 = (Hashtable)freezeRecords.get(4);
			Hashtable htbArray6 = (Hashtable)freezeRecords.get(5);
        	String action = "F";
        	String freezeType = "T";
        	String userCode = (String)freezeDet.get("UserCode");
        	java.sql.Date currentDate = (java.sql.Date)freezeDet.get("CurrentDate");
        	SimpleDateFormat formDt = new SimpleDateFormat("dd-MMM-yyyy ");
        	String appDate = formDt.format(currentDate);
        	java.util.Date date = new java.util.Date();
        	SimpleDateFormat tf = new SimpleDateFormat("hh:mm a");
        	String time = tf.format(date);
        	String dateTime = appDate+" "+time;
			String reason = (String)freezeDet.get("strFreezeReson");
			for(int i=1;i<=htbArray1.size();i++){
				String bank = (String)htbArray1.get("strBank"+i);
				String branch = (String)htbArray2.get("strBranch"+i);
				String module = (String)htbArray3.get("strModule"+i);
				String scheme = (String)htbArray4.get("strScheme"+i);
				String accountNo = (String)htbArray5.get("strAccountNo"+i);
				// Unboxing the Long means a missing lngAccountISN key throws NullPointerException.
				long acctISN = (Long)htbArray6.get("lngAccountISN"+i);

				java.sql.Date transactionDate = (java.sql.Date)freezeDet.get("CurrentDate");
				// The time comes from the current clock here, while the transaction date comes
				// from CurrentDate.
				Timestamp time1 = DateUtil.getTimestamp(date);
				FreezeRegister pFreezeRegister = new FreezeRegister();
                pFreezeRegister.setBank(bank);
            	pFreezeRegister.setBranch(branch);
            	pFreezeRegister.setModule(module);
            	pFreezeRegister.setScheme(scheme);
            	pFreezeRegister.setAcctNo(accountNo);
            	pFreezeRegister.setAcctIsn(acctISN);
            	pFreezeRegister.setAction(action);
            	pFreezeRegister.setFreezeType(freezeType);
            	pFreezeRegister.setReason(reason);
            	pFreezeRegister.setTransactionDate(transactionDate);
            	pFreezeRegister.setTime(time1);
            	pFreezeRegister.setRecordedAtBranch(branch);
            	pFreezeRegister.setOperatorId(userCode);
            	//insertion of freeze details
				
            	try {
                	getDataMgr().insertPO(pFreezeRegister);
            	}
        		catch(SQLException ex) {
	        		Object[] args = {"FREEZEREGISTER"};
					throw new DMEjbException(new ExCode("error.ins.table",args),ex);
	        	}
        	}
		}finally{
			dataCtlr = null;
			dataCtlrHome = null;
		}
		return true;
	}

	/**
	 * Entry point of a death marking; insertDeathMarkDetails runs first, so a failure there stops
	 * everything else. The From key picks the path. Customer with blnAcct false freezes only the
	 * selected joint and partner or official accounts. Customer with accounts freezes each account
	 * listed in strQuery. Any other value freezes the single account in strAccountNo. freezeDet
	 * carries bank, branch, user, date and reason between the calls.
	 */
	public void deathMarkCustomer(DHash dhash) throws Exception{
		insertDeathMarkDetails(dhash);
		MemoCtlrHome memoCtlrHome = (MemoCtlrHome)EJBHomeCache.getHome("MemoCtlr");
        MemoCtlr memoCtlr = memoCtlrHome.create();
        DataCtlrHome dataCtlrHome = (DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr");
    	DataCtlr dataCtlr = dataCtlrHome.create();
		Vector vecsLocNo = new Vector();
		ArrayList alstSelectedJtHldDetails = new ArrayList();
		ArrayList alstSelectedPntOffDetails = new ArrayList();
		Hashtable freezeDet = new Hashtable();
		try{
			alstSelectedJtHldDetails = (ArrayList)dhash.get("alstSelectedJtHldDetails");
			alstSelectedPntOffDetails = (ArrayList)dhash.get("alstSelectedPntOffDetails");
			String strCustId = dhash.getString("strCustId");
			// blnAcct defaults to true when absent, which sends a Customer request down the
			// per-account path.
			boolean blnIfAcct = true;
			if (dhash.containsKey("blnAcct")){
				blnIfAcct = dhash.getBoolean("blnAcct");
			}
			String tempLocVec=dhash.getString("strLocker");
			// strLocker alternates locker type and number; for example A|12|B|7 becomes A, 12, B,
			// 7 in vecsLocNo. Tokens must come in pairs, or the second nextToken throws
			// NoSuchElementException.
			StringTokenizer st = new StringTokenizer(tempLocVec,"|");
				// When Locker is not YES, vecsLocNo stays empty and the performDeathMarking calls
				// below update no lockers.
				if(dhash.getString("Locker").equalsIgnoreCase("YES")){
					while(st.hasMoreElements()){
						vecsLocNo.addElement(st.nextToken());
						String temp = st.nextToken();
						int num = new Integer(temp);
						vecsLocNo.addElement(num);
					}
					// Lockers are updated here only for a customer with no accounts. Otherwise
					// each performDeathMarking call below updates them, once per account.
					// Every type and number pair of this flat vector is updated here, filtered by
					// the death marking bank and branch.
					if(blnIfAcct==false && (dhash.getString("From").equalsIgnoreCase("Customer"))){
						freezeDet.put("Bank",dhash.getString("strBankDeath") );
						freezeDet.put("Branch",dhash.getString("strBranchDeath") );
						for(int j=0;j+1<vecsLocNo.size();j+=2){
							updateLockerStatusByNo((String)vecsLocNo.elementAt(j),((Integer)vecsLocNo.elementAt(j+1)).intValue(),freezeDet);
						}
					}
				}	
				String freezeReason = dhash.getString("strReason");
				String module;
				String scheme;
				String accountNo;
				long acctISN;
				long customerISN;
				if(dhash.getString("From").equalsIgnoreCase("Customer")){
					if (blnIfAcct==false){
						freezeDet.put("Bank",dhash.getString("strBankDeath") );
						freezeDet.put("Branch",dhash.getString("strBranchDeath") );
						freezeDet.put("UserCode",dhash.getString("strUserCodeDeath") );
						freezeDet.put("CurrentDate",dhash.getDate("strCurrentDtDeath") );
						// Only this path sets the reason directly; on the account paths,
						// performDeathMarking writes it into freezeDet.
						freezeDet.put("strFreezeReson",dhash.getString("strReason") );
						if(alstSelectedJtHldDetails!=null&&alstSelectedJtHldDetails.size()>0){
							updateAccountMaster(alstSelectedJtHldDetails);
							InsertFreezeRegister(alstSelectedJtHldDetails,freezeDet);
						}
						if(alstSelectedPntOffDetails!=null&&alstSelectedPntOffDetails.size()>0){
							updateAccountMaster(alstSelectedPntOffDetails);
							InsertFreezeRegister(alstSelectedPntOffDetails,freezeDet);
						}
						// The customer is marked D here because no performDeathMarking call runs
						// on this path to do it.
						String strSql2 = "Update Customer set Status='D' where CustomerId='"+sqlText(strCustId)+"' and Bank='"+sqlText(dhash.getString("strBankDeath"))+"'";
    					dataCtlr.updateRecord(strSql2);
					}
					else{
						// strQuery is a |-separated list of key suffixes; token 3 reads Module3,
						// Scheme3, AccountNo3, AccountISN3 and CustomerISN3 from the matching
						// Hashtables.
						String tempStr = dhash.getString("strQuery");
						StringTokenizer pstrToken = new StringTokenizer(tempStr,"|");
						while(pstrToken.hasMoreElements()){
							String strTempToken = pstrToken.nextToken();
							Hashtable htMod = (Hashtable)dhash.get("htblModule");
							Hashtable htSch = (Hashtable)dhash.get("htblScheme");
						   	Hashtable htAcctNo = (Hashtable)dhash.get("htblAcctNo");
						   	Hashtable htAcctISN = (Hashtable)dhash.get("htblAcctISN");
						   	module = (String)htMod.get("Module"+strTempToken);
						   	scheme = (String)htSch.get("Scheme"+strTempToken);
							accountNo = (String)htAcctNo.get("AccountNo"+strTempToken);
							acctISN = (Long)htAcctISN.get("AccountISN"+strTempToken);
							customerISN = (Long)htAcctISN.get("CustomerISN"+strTempToken);
							freezeDet.put("Bank",dhash.getString("strBankDeath") );
							freezeDet.put("Branch",dhash.getString("strBranchDeath") );
							freezeDet.put("Module",module);
							freezeDet.put("Scheme",scheme );
							freezeDet.put("UserCode",dhash.getString("strUserCodeDeath") );
							freezeDet.put("CurrentDate",dhash.getDate("strCurrentDtDeath") );
							Vector vecsAcctNo = new Vector();
							vecsAcctNo.addElement(accountNo);
							Hashtable frezRemarks = new Hashtable();
							frezRemarks.put(accountNo,freezeReason);
							frezRemarks.put("strCustID",strCustId);
							// Freezes this one account, marks the customer D in the death bank and
							// stores the reason in freezeDet for the InsertFreezeRegister calls
							// after the loop.
							performDeathMarking(vecsAcctNo,frezRemarks,vecsLocNo,freezeDet);
							String memo1 = dhash.getString("strMemo");
						 	String bank = dhash.getString("strBankDeath");
						 	String branch = dhash.getString("strBranchDeath");
						 	String memo2 = "";
						 	boolean strRet = false;
						 	try{
						 		// A memo lookup that throws is taken to mean no memo exists, so
						 		// insertMemo is used. A normal return, even null, leads to
						 		// overWriteMemo with the new memo text.
						 		memo2 = memoCtlr.getMemoPresent(bank,branch,module,scheme,accountNo,acctISN);
						 		if( memo2 == null ){
						 			memo2="";
						 		}
						 		strRet = false;
						 	}
						 	catch(Exception ee)
						 	{
						 		memo2 = "";
						 		strRet = true;
						 	}
						 	String userCode = dhash.getString("strUserCodeDeath");
						 	String modifiedBy = dhash.getString("strUserCodeDeath");
						 	if(strRet){
						 		memoCtlr.insertMemo(bank,branch,module,scheme,accountNo,acctISN,customerISN,memo1,userCode,modifiedBy);
						 	}
						 	else{
						 		memoCtlr.overWriteMemo(bank,branch,module,scheme,accountNo,acctISN,customerISN,memo1,userCode,modifiedBy);
						 	}
						 	
						}
						// Runs once after the loop, so the joint and partner or official entries
						// use whatever reason performDeathMarking last stored in freezeDet.
						if(alstSelectedJtHldDetails!=null&&alstSelectedJtHldDetails.size()>0){
							updateAccountMaster(alstSelectedJtHldDetails);
							InsertFreezeRegister(alstSelectedJtHldDetails,freezeDet);
						}
						if(alstSelectedPntOffDetails!=null&&alstSelectedPntOffDetails.size()>0){
							updateAccountMaster(alstSelectedPntOffDetails);
							InsertFreezeRegister(alstSelectedPntOffDetails,freezeDet);
						}
					}
				}
				else{
				   	// On the account path the single account comes straight from the DHash. The
				   	// same freeze, memo and joint or partner steps follow as in the per-account
				   	// loop above.
				   	module = dhash.getString("strModule");
				   	scheme = dhash.getString("strScheme");
					accountNo = dhash.getString("strAccountNo");
					acctISN = dhash.getLong("lngAccountISN");
					customerISN = dhash.getLong("lngCustomerISN");
					freezeDet.put("Bank",dhash.getString("strBankDeath") );
					freezeDet.put("Branch",dhash.getString("strBranchDeath") );
					freezeDet.put("Module",module);
					freezeDet.put("Scheme",scheme );
					freezeDet.put("UserCode",dhash.getString("strUserCodeDeath") );
					freezeDet.put("CurrentDate",dhash.getDate("strCurrentDtDeath") );
					Vector vecsAcctNo = new Vector();
					vecsAcctNo.addElement(accountNo);
					Hashtable frezRemarks = new Hashtable();
					frezRemarks.put(accountNo,freezeReason);
					frezRemarks.put("strCustID",strCustId);
					performDeathMarking(vecsAcctNo,frezRemarks,vecsLocNo,freezeDet);
					String memo1 = dhash.getString("strMemo");
				 	String bank = dhash.getString("strBankDeath");
				 	String branch = dhash.getString("strBranchDeath");
				 	String memo2 = "";
				 	boolean strRet = false;
				 	try{
				 		memo2 = memoCtlr.getMemoPresent(bank,branch,module,scheme,accountNo,acctISN);
				 		if( memo2 == null ){
				 			memo2="";
				 		}
				 		strRet = false;
				 	}
				 	catch(Exception ee)
				 	{
				 		memo2 = "";
				 		strRet = true;
				 	}
				 	String userCode = dhash.getString("strUserCodeDeath");
				 	String modifiedBy = dhash.getString("strUserCodeDeath");
				 	if(strRet){
				 		memoCtlr.insertMemo(bank,branch,module,scheme,accountNo,acctISN,customerISN,memo1,userCode,modifiedBy);
				 	}
				 	else{
				 		memoCtlr.overWriteMemo(bank,branch,module,scheme,accountNo,acctISN,customerISN,memo1,userCode,modifiedBy);
				 	}
				 	if(alstSelectedJtHldDetails!=null&&alstSelectedJtHldDetails.size()>0){
						updateAccountMaster(alstSelectedJtHldDetails);
						InsertFreezeRegister(alstSelectedJtHldDetails,freezeDet);
					}
					if(alstSelectedPntOffDetails!=null&&alstSelectedPntOffDetails.size()>0){
						updateAccountMaster(alstSelectedPntOffDetails);
						InsertFreezeRegister(alstSelectedPntOffDetails,freezeDet);
					}
				}
		}
		finally{
			vecsLocNo = null;
			alstSelectedJtHldDetails = null;
			alstSelectedPntOffDetails = null;
			freezeDet = null;
		}
	}
	
	/**
	 * Builds a DeathMarkDetails record from the DHash. The user code fills both the operation and
	 * officer ids, and the marked time is derived from the business date strCurrentDtDeath. A zero
	 * status from insertPO counts as failure, and every exception is rethrown as a plain Exception
	 * carrying its message.
	 */
	private void insertDeathMarkDetails(DHash dhash) throws Exception {
        DataCtlr dataCtlr = null;
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();
		try{
			String bank = dhash.getString("strBankDeath");
		   	String operationId = dhash.getString("strUserCodeDeath");
		   	String officerId = dhash.getString("strUserCodeDeath");
		   	String letterNo = dhash.getString("strLetterNo");
		   	String reasonOfDeath = dhash.getString("strReason");
		   	long custISN = dhash.getLong("lngCustomerISN");
		   	String custId = dhash.getString("strCustId");
		   	String nameOfDeceased = dhash.getString("strNameofDcd");
		   	java.sql.Date deathMarkedDate = (java.sql.Date) (dhash.getDate("strCurrentDtDeath"));
		   	String letter = dhash.getString("strLetter");
		   	String deathDate = dhash.getString("strDeath");
		   	java.sql.Date letterDate = (java.sql.Date)dhash.get("letterDate");
		   	java.sql.Date dtDeathDate = (java.sql.Date)dhash.get("deathDate");
			Timestamp time = DateUtil.getTimestamp(deathMarkedDate);
		   	SimpleDateFormat formDt = new SimpleDateFormat("dd-MMM-yyyy ");
        	String appDate = formDt.format(deathMarkedDate);
        	java.util.Date date = new java.util.Date();
        	SimpleDateFormat tf = new SimpleDateFormat("hh:mm:ss a");
        	String timeDt = tf.format(date);
        	String dateTime = appDate+" "+timeDt;
			DeathMarkDetails pDeathMarkDetails = new DeathMarkDetails();
            pDeathMarkDetails.setBank(bank);
            pDeathMarkDetails.setCustId(custId);
            pDeathMarkDetails.setCustIsn(custISN);
            pDeathMarkDetails.setDateOfDeath(dtDeathDate);
            pDeathMarkDetails.setDeathMarkedDate(deathMarkedDate);
            pDeathMarkDetails.setDeathMarkedTime(time);
            pDeathMarkDetails.setReasonOfDeath(reasonOfDeath);
            pDeathMarkDetails.setDeathLetterNo(letterNo);
            pDeathMarkDetails.setDeathLetterDate(letterDate);
            pDeathMarkDetails.setNameOfDeceased(nameOfDeceased);
            pDeathMarkDetails.setOperationId(operationId);
            pDeathMarkDetails.setOfficerId(officerId);
            int intStatus = getDataMgr().insertPO(pDeathMarkDetails);
			
            if( intStatus == 0 ){
				throw new Exception(" Could Not Add Record In Death Mark Details.");
            }
		}catch(Exception e){
			throw new Exception(e.getMessage());
		}
		finally{
			dataCtlr = null;
			dataCtlrHome = null;
		}
    }
	
	/**
	 * Doubles each single quote so the value fits inside a quoted SQL literal: it's becomes it''s.
	 * A null value becomes the text null, not SQL NULL.
	 */
	private static String sqlText(String value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Looks up the data manager home by class name and the DMServers settings, then creates a bean
	 * on each call. Lookup and creation failures become DMEjbException with remote.call.failed or
	 * no.data.ctrl.
	 */
	private IDataMgr getDataMgr() {
		IDataMgr dataManager = null;
		try {
			IDataMgrHome dataMgrHome =
					(IDataMgrHome) new EJBHomeCache().getHome(
							"dm.bean.common.IDataMgrHome",
							"IDataMgr",
							DMServers.SERVERIP,
							DMServers.PORTNO,
							DMServers.SERVERNAME);
			dataManager = dataMgrHome.create();
		}
		catch (RemoteException ex) {
			throw new DMEjbException(new ExCode("remote.call.failed"),ex);
		}
		catch (CreateException ex) {
			throw new DMEjbException(new ExCode("no.data.ctrl"),ex);
		}
		return dataManager;
    }
    }
