package dm.bean.trans;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChequeChangeHist;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.GlobalCharge;
import dm.persist.common.SPInfo;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.ChequeBookDetailInfo;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.ChqStopRevokeHeader;
import dm.persist.trans.StopPaymentReg;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;


public class InstrumentMgrEJB extends DMBean

{
	
	/**
	 * Returns true when at least one register entry matches, including the StopOfficer
	 * restriction. Throws when none match.
	 */
	private boolean checkStopPaymentAuthPending(
		String branch, 
		String module, 
		String scheme, 
		long acctIsn, 
		Date stopPaymentDate
	    ) throws RemoteException 
	{
		QueryByExample qbe = new QueryByExample();
        StopPaymentReg stopPaymentReg = (StopPaymentReg) qbe.makeExamplePO(StopPaymentReg.class);
        
        stopPaymentReg.setBranch(branch);
        stopPaymentReg.setModule(module);
        stopPaymentReg.setScheme(scheme);
        stopPaymentReg.setAcctIsn(acctIsn);
        stopPaymentReg.setStopPaymentDate(stopPaymentDate);
        qbe.addRestriction("StopOfficer", 10);

        try 
        {
            int rowsCount = getDataMgr().getCountRows(qbe);
            if(rowsCount == 0)
              throw new DMEjbException( new ExCode("no.cheque.stop.payment.auth.pending.for.this.acct"));
            
            return true;
        } 
        catch(SQLException sqlEx) 
        {
            Object[] args = { "STOPPAYMENTRGSTR" }; 
            throw new DMEjbException( new ExCode("error.fetch.table", args), sqlEx );
        }
        
	}


	 
	private String getLeafInstrumentCode(	
						String bank, 
						String branch, 
						long acctIsn, 
						long chequeNo	
					 ) throws RemoteException
	{
		ChequeLeaf chequeLeafDetails = findChequeLeaf(bank, branch, acctIsn, chequeNo);
		// A missing leaf is reported as no.recs.in.table.
		if (chequeLeafDetails == null)
		{
			Object[] args = { "CHQLEAFDETAILS"};
			throw new DMEjbException( new ExCode("no.recs.in.table", args));
		}
		
		return chequeLeafDetails.getInstrumentCode();
	}
	private ChequeLeaf findChequeLeaf(	
						String bank, 
						String branch, 
						long acctIsn, 
						long chequeNo
					 ) throws RemoteException 
	{
		ChequeLeaf chequeLeafDetails=null;

        QueryByExample qbe = new QueryByExample();
         

        ChequeLeaf chequeLeaf = (ChequeLeaf) qbe.makeExamplePO(ChequeLeaf.class);
        chequeLeaf.setBank(bank);
        chequeLeaf.setBranch(branch);                               
        chequeLeaf.setAcctIsn(acctIsn);                               
        chequeLeaf.setChequeNo(chequeNo);                               
        // Only the instrument code column is requested.
        String fieldNames[] = new String[] { chequeLeaf.getDbColumnFor("InstrumentCode") };
        qbe.setSelectFields(fieldNames);
        try 
        {
        	chequeLeafDetails = (ChequeLeaf) getDataMgr().getPO(qbe);
        } 
        catch(SQLException sqlEx) 
        {
            Object[] args = { "CHQLEAFDETAILS" }; 
            throw new DMEjbException( new ExCode("error.fetch.table", args), sqlEx );

        }
        return chequeLeafDetails;
    }


   
   /**
    * Counts the bank's instrument types posted to this GL. Returns 0 when there are none.
    */
   public int countInstrumentForGL
           (
               String            bank,
               long              instrumentGlIsn
           ) throws java.rmi.RemoteException
   {
       int count=0;

       QueryByExample qbe = new QueryByExample();
       InstrumentType instrumentType = (InstrumentType) qbe.makeExamplePO(InstrumentType.class);
       instrumentType.setBank(bank);
       instrumentType.setInstrumentGlIsn(instrumentGlIsn);
       
       try 
       {
           count = getDataMgr().getCountRows(qbe);
       } 
       catch(SQLException sqlEx) 
       {
           Object[] args = { "INSTRUMENTTYPES" }; 
           throw new DMEjbException( new ExCode("error.fetch.table", args), sqlEx);
       }
       return count;
   }
	
	 
	public ChequeChangeHist checkChqNoForOldAndNewAcct (
							ChequeChangeHist chequeChangeHist
						) 	throws RemoteException
	{
		// This sets the transfer status on the caller's object, so the lookup below only finds
		// change records with status "E".
		chequeChangeHist.setTransferStatus("E");
		ChequeChangeHist chequeChangeHistDetails = findPendingChequeChangeHist(chequeChangeHist.getAcctIsnTo(),
													chequeChangeHist.getChangeDate(),
													chequeChangeHist.getTransferStatus(),
													chequeChangeHist.getChequeNoFrom(),
													chequeChangeHist.getChequeNoTo()
												);
		if (chequeChangeHistDetails == null)
		{
			Object[] args = { "CHQCHANGEHISTORY"};
			throw new DMEjbException( new ExCode("no.chq.change.pending.for.entered.account", args));
		}

		
		// The old account fields are copied onto the found record before the leaf checks, because
		// those checks read the old account ISN from it.
		CustomerAccount custAcctDetails = getOldAcctCustomerAccount(chequeChangeHistDetails);
		chequeChangeHistDetails.setAcctIsnFrom(custAcctDetails.getAcctIsn());
		chequeChangeHistDetails.setAccountNameFrom(custAcctDetails.getNameLong());
		chequeChangeHistDetails.setAcctMemo(custAcctDetails.getAcctMemo());
		// The old account must hold leaves in the range and the new account must hold none. Either
		// failure throws.
		int countOldChqNos = validateOldAcctChequeNos(chequeChangeHistDetails);
		int countNewChqNos = validateNewAcctChequeNos(chequeChangeHistDetails);
		return chequeChangeHistDetails;
	}

	private int validateNewAcctChequeNos(	
						ChequeChangeHist chequeChangeHistDetails
						)		throws RemoteException
	{
		int count = 0;
		count = countChequeLeaves(chequeChangeHistDetails.getBankTo(),
									chequeChangeHistDetails.getBranchTo(),
									chequeChangeHistDetails.getAcctIsnTo(),
									chequeChangeHistDetails.getChequeNoFrom(),
						 			chequeChangeHistDetails.getChequeNoTo()
								);
		// Any leaf of the new account already in the range blocks the change.
		if (count > 0)
			throw new DMEjbException( new ExCode("same.cheque.no.cannot.exist.for.new.account"));
		else
		{
		count = 0;
		
		}
		return count;	
	}
		
	private int validateOldAcctChequeNos(	
						ChequeChangeHist chequeChangeHistDetails
					)	 throws RemoteException
	{
		int count = 0;
		count = countChequeLeaves(chequeChangeHistDetails.getBankFrom(),
										chequeChangeHistDetails.getBranchFrom(),
										chequeChangeHistDetails.getAcctIsnFrom(),
										chequeChangeHistDetails.getChequeNoFrom(),
										chequeChangeHistDetails.getChequeNoTo()
									);
		// The old account must have at least one leaf in the range.
		if (count == 0)
		{
			Object[] args = { "CHQLEAFDETAILS" };
			throw new DMEjbException( new ExCode("no.recs.in.table", args));
		}
		else
		{
			return count;
		}
	}
	
	
	private CustomerAccount getOldAcctCustomerAccount	(
									ChequeChangeHist chequeChangeHistDetails
								) throws RemoteException
	{
		AccountKey accountKey = new AccountKey();
		// Before the account is read, accounts of module type 0 are rejected and the scheme must
		// allow cheque books.
		if(AppParams.getModule(chequeChangeHistDetails.getBankFrom(),
									chequeChangeHistDetails.getModuleFrom()).matchModuleType(0))
			throw new DMEjbException( new ExCode("ot.type.module.not.allowed"));
		if(!AppParams.getImplementedScheme(
													chequeChangeHistDetails.getBankFrom(),
													chequeChangeHistDetails.getBranchFrom(),
													chequeChangeHistDetails.getModuleFrom(),
													chequeChangeHistDetails.getSchemeFrom()
												  ).allowChequeBook())
			throw new DMEjbException( new ExCode("cheque.not.allowed.for.scheme"));
		
		accountKey.setBank(chequeChangeHistDetails.getBankFrom());
		accountKey.setBranch(chequeChangeHistDetails.getBranchFrom());
		accountKey.setModule(chequeChangeHistDetails.getModuleFrom());
		accountKey.setScheme(chequeChangeHistDetails.getSchemeFrom());
		accountKey.setAcctNo(chequeChangeHistDetails.getAcctNoFrom());
		CustomerAccount customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);
		return customerAccount;
	}

	private ChequeChangeHist findPendingChequeChangeHist(	
						long acctIsnTo,
						Date changeDate,						                            
						String transferStatus,	                            
						long chequeNoFrom,	
						long chequeNoTo)
					 throws RemoteException
	{
		ChequeChangeHist chequeChangeHistDetails;

        QueryByExample qbe = new QueryByExample();
		
		
        ChequeChangeHist chequeChangeHist = (ChequeChangeHist) qbe.makeExamplePO(ChequeChangeHist.class);
        chequeChangeHist.setAcctIsnTo(acctIsnTo);
        chequeChangeHist.setChangeDate(changeDate);                               
        chequeChangeHist.setTransferStatus(transferStatus);                               
        chequeChangeHist.setChequeNoFrom(chequeNoFrom);
        chequeChangeHist.setChequeNoTo(chequeNoTo);                               
		chequeChangeHistDetails = null;
        try 
        {
            chequeChangeHistDetails = (ChequeChangeHist) getDataMgr().getPO(qbe);
        } 
        catch(SQLException sqlEx) 
        {
            Object[] args = { "CHQCHANGEHISTORY" };
            throw new DMEjbException( new ExCode("error.fetch.table", args), sqlEx );

        }
        return chequeChangeHistDetails;
    }

    private int countChequeLeaves (
								String bank,
								String branch,
								long acctIsn,	
								long chequeNoFrom,	
								long chequeNoTo)		 throws RemoteException
	{
		int count = 0;
        QueryByExample qbe = new QueryByExample();
		
        ChequeLeaf chequeLeafSearch = (ChequeLeaf) qbe.makeExamplePO(ChequeLeaf.class);
        chequeLeafSearch.setBank(bank);
        chequeLeafSearch.setBranch(branch);                               
        chequeLeafSearch.setAcctIsn(acctIsn);                               
        chequeLeafSearch.setChequeNo(chequeNoFrom);
        Object[] params = new Object[2];
        params[0] = Long.toString(chequeNoFrom);
        params[1] = Long.toString(chequeNoTo);
        // The from and to numbers are passed as strings with restriction code 13.
        qbe.addRestriction("ChequeNo", 13, params);
        try 
        {
            count = getDataMgr().getCountRows(qbe);
        } 
        catch(SQLException sqlEx) 
        {
            Object[] args = { "CHQLEAFDETAILS" };
            throw new DMEjbException( new ExCode("no.recs.in.table", args), sqlEx );

        }
        return count;
	}
		
	public String authOrRejectChangeAcctForChq(
		ChequeChangeHist chequeChangeHist,
		String officerId,
		String userCode
		              	) 	throws RemoteException
	{
		SPInfo spinfo = null;
		Date today = AppParams.getBranchParam(chequeChangeHist.getBankTo(), chequeChangeHist.getBranchTo()).getCurrentDay();

		Object [] args = { 	chequeChangeHist.getBankFrom(), 
							chequeChangeHist.getBranchFrom(),
							today, userCode, officerId,
							new Long(chequeChangeHist.getAcctIsnFrom()),
							chequeChangeHist.getChequeSeries(),
							new Long(chequeChangeHist.getChequeNoFrom()),
							new Long(chequeChangeHist.getChequeNoTo())	 };
		int [] argTypes = { Types.INTEGER, Types.VARCHAR };
		try 
		{
			// The nine input values and the two output types fill the eleven placeholders.
			spinfo = (SPInfo)getDataMgr().callProcedure("call DMSP_CHQCHANGEACCTAUTHORISE(?,?,?,?,?,?,?,?,?,?,?)", args, argTypes);
		}
		catch (SQLException e) 
		{
			Object[] msgargs = { e.getMessage() };
			throw new DMEjbException(new ExCode("proc.failed.with.reason",msgargs), e);
		}
		return spinfo.getDisplayMessage();
	}
    
	public ChequeBookDetailInfo getChequeAndChargeGLInfo ( ChequeBookDetailInfo cbkDetailInfo ) throws RemoteException 
    {
          
      final AccountKey					acctKey           		= cbkDetailInfo.getCustAcct().getAcctKey() ;
      final String						bank              		= acctKey.getBank() ;
      final String						branch            		= acctKey.getBranch() ;
      final ChqStopRevokeHeader			chqStopRevokeHeader 	= cbkDetailInfo.getChqStopRevokeHeader() ;
      final long						cheqeFrom         		= chqStopRevokeHeader.getChequeStartNo() ;
      final long						cheqeUpto         		= chqStopRevokeHeader.getChequeEndNo();
      final String						series            		= chqStopRevokeHeader.getSeries();
      final String						instCode          		= chqStopRevokeHeader.getInstrumentCode();
      
      // The account key is copied into the header before any lookup, so later steps see the
      // account the detail belongs to.
      chqStopRevokeHeader.setBank(bank);
      chqStopRevokeHeader.setBranch(branch);              
      chqStopRevokeHeader.setModule(acctKey.getModule());
      chqStopRevokeHeader.setScheme(acctKey.getScheme());
      chqStopRevokeHeader.setAcctNo(acctKey.getAcctNo());
      chqStopRevokeHeader.setAcctIsn(acctKey.getAcctISN());
      
      String instCodeDesc = getInstrumentCodeDesc(bank,chqStopRevokeHeader.getInstrumentCode());     
      cbkDetailInfo.setInstrumentCodeDesc(instCodeDesc);
            
      // The leaves are checked to exist before the range is checked against the stop register.
      this.verifyChequesExist(cbkDetailInfo);     

      checkChequeRangeForRevoke (acctKey.getAcctISN(), cheqeFrom, cheqeUpto ,series , instCode);
        
      
     String chargeCode = chqStopRevokeHeader.getChargeCode();
     // A null or blank charge code means no charge, and the default charges are left untouched.
     if(chargeCode != null && chargeCode.trim().length() > 0)
     {
      GlobalCharge gcd = loadChargeWithGlDetails(bank,branch,chargeCode) ;
      cbkDetailInfo.setGlobalCharge(gcd);
      double chargeAmount = gcd.getChargeAmount();
      // The default charge is the per-leaf charge times the number of leaves in the inclusive
      // range. For example, cheques 100 to 104 at 5.0 each give 5 leaves and 25.0.
      chqStopRevokeHeader.setDefaultCharges(chargeAmount * (cheqeUpto-cheqeFrom+1));
     }
     cbkDetailInfo.setChqStopRevokeHeader(chqStopRevokeHeader);
     
 	  return cbkDetailInfo;
     
    }    
  
    public ChequeBookDetailInfo revokeStopPaymentInstruction( 
                        ChequeBookDetailInfo			cbkInfo
                    ) throws RemoteException
    {
        ChqStopRevokeHeader chqStopRevokeHeader = cbkInfo.getChqStopRevokeHeader();
       
        Date currentDate = cbkInfo.getBranchCurrDate();
        String userCode  = cbkInfo.getUserCode();
        
        long transferBatchNo = 0;
        
        // Charges are applied and posted only when action charges are positive. Otherwise the
        // batch number stays 0 and is not set on the header.
        if(chqStopRevokeHeader.getActionCharges() > 0)
        {
          cbkInfo = applyActionCharges(cbkInfo);              
         // The batch number is drawn after the charges are applied and is set on the header, so
         // the header inserted below carries it.
         transferBatchNo = getMainMgr().getNextSequenceNumber("B",
                                               cbkInfo.getCustAcct().getBank(),
                                               cbkInfo.getCustAcct().getBranch() );
        cbkInfo.getChqStopRevokeHeader().setTransferBatchNo(transferBatchNo);
        cbkInfo.setParticulars(TextUtil.getLocalizedLabel("revoke.stop.payment.charges"));
        cbkInfo.setTransactionType("CHR");
          postChargeVouchers(cbkInfo);
        }
        
        // The register update and the header insert run whether or not charges were posted.
        updateStopPaymentRevoke(cbkInfo.getRevokeReason(),currentDate,userCode,chqStopRevokeHeader);
          
        // The header is inserted with action "R", which is the action getPendingTransferBatchNo
        // looks headers up by.
        chqStopRevokeHeader.setAction("R");
        insertRevokeHeader(chqStopRevokeHeader ,cbkInfo.getBranchCode(),userCode,currentDate);
        
       return cbkInfo;   
    }

	

   /**
    * Runs three checks in this order and throws on the first one that finds rows. Returns true
    * only when none of them finds any. The cheque range is inclusive at both ends.
    */
   private  boolean checkChequeRangeForRevoke(
  	  long               	 acctIsn,
      long                   chqFrmNo,
      long                   chqToNo,
      String                 series,
      String 				 instCode
  	) throws RemoteException
   {
        Object [] args = { new Long(chqFrmNo), new Long(chqToNo), "CHQLEAFDETAILS" };
        Object [] qryParams = { new Long(acctIsn),"S",series,instCode, new Long(chqFrmNo), new Long(chqToNo) };
       	 // First check: every leaf of this series and instrument code in the range must have
       	 // status "S". Any leaf this query returns is not in the stopped list.
       	 String query = 
      	  	   				"SELECT CHEQUENO " +
      	  	   				"FROM CHQLEAFDETAILS  WHERE " + 
      	  	   				"ACCOUNTISN = ? AND " +
      	  	   				"CHEQUESTATUS <> ? AND " +
      	  		   			"SERIES= ? AND " +
                            "INSTRUMENTCODE= ?  " +
      	  		   			"AND CHEQUENO BETWEEN ?  AND ? " +
      	  		   			"ORDER BY CHEQUENO";
        throwIfRowsFound(query, qryParams, "cheques.not.in.stopped.list", args);
       	
       	       	
       	Object [] args1 =  { new Long(chqFrmNo),
       						   new Long(chqToNo),
       						   "STOPPAYMENTRGSTR"  };
       	Object [] qryParams1 = { new Long(acctIsn),new Long(chqFrmNo),new Long(chqToNo),series};
       	// Second check: a register entry with neither a stop officer nor a revoke officer is a
       	// stop that has not been authorised, so it cannot be revoked yet.
       	String query1 = "SELECT CHEQUENO  FROM STOPPAYMENTRGSTR  WHERE ACCOUNTISN = ? AND " +
       				   "CHEQUENO BETWEEN ? AND ?  " + 
					   "AND SERIES = ? " +
       				   "AND REVOKEOFFICER IS NULL AND STOPOFFICER IS NULL";
        throwIfRowsFound(query1, qryParams1, "cheques.stopped.but.not.authorised", args1);
        		
            Object [] args2 =  { new Long(chqFrmNo),
         						   new Long(chqToNo),
         						   "STOPPAYMENTRGSTR"  };
         	Object [] qryParams2 = { new Long(acctIsn),new Long(chqFrmNo),new Long(chqToNo),series };
                // Third check: a revoke user without a revoke officer means a revoke is already
                // waiting for authorisation for that cheque.
                String query2 = "SELECT CHEQUENO " +
                		         "FROM STOPPAYMENTRGSTR  WHERE " +
                		         "ACCOUNTISN = ? AND " +
                		         "CHEQUENO BETWEEN ? AND ? " +
                		         "AND SERIES=?  " +
                		         "AND REVOKEOFFICER IS NULL " +
                		         "AND REVOKEUSER IS NOT NULL"; 
        throwIfRowsFound(query2, qryParams2, "cheques.marked.for.revoke", args2);
       	return true;
   }
   
   // Throws errKey with the cheque range and the cheque numbers the query returns, if it returns any.
   private boolean throwIfRowsFound(String query,Object [] qryParams,String errKey, Object [] args ) throws RemoteException
   {
       try
       {
       	RowSet rs = getDataMgr().getRowSet(query,qryParams);
          if(rs != null)
          {
           // first() only tests whether there is any row. beforeFirst() then rewinds, so the loop
           // below also reads the first row.
           if(rs.first())
           {
         	 StringBuffer sb = new StringBuffer();
         	 rs.beforeFirst();                	 
         	 while(rs.next()) {
               	    // The separator is left off after the last row, so three cheques read "101
               	    // ,102 ,103".
               	    if(rs.isLast())
               		 sb.append(rs.getLong("CHEQUENO"));
               		else
               		 sb.append(rs.getLong("CHEQUENO")).append(" ,");
         	 }
         	 
         	 
          // The message carries the cheque range from args[0] and args[1]. args[2] is only used as
          // the table name when the query fails.
          Object []strs = { args[0].toString(),args[1].toString(),sb.toString()};
          throw new DMEjbException( new ExCode(errKey,strs) );
         	}
          }
          rs.close();   				   										
       }
       catch(SQLException sqlEx)
        {
          Object[] tableArgs = { args[2] };
          throw new DMEjbException( new ExCode("error.fetch.table", tableArgs), sqlEx);
        }
        return true;
   } 

   
   private int updateStopPaymentRevoke(
      String                  revokeReason,
      java.sql.Date           currentDate,
      String                  userCode,
      ChqStopRevokeHeader     chqStopRevokeHeader
    ) throws RemoteException
   {      
      final long	cheqeFrom = chqStopRevokeHeader.getChequeStartNo();
      final long	cheqeUpto = chqStopRevokeHeader.getChequeEndNo();
      final long	acctIsn   = chqStopRevokeHeader.getAcctIsn() ;

      StopPaymentReg  stopPaymentReg = new StopPaymentReg();

      QueryByExample qbe = new QueryByExample();
      // Rows are matched by account ISN and by the cheque number range taken from the header's
      // start and end numbers.
      StopPaymentReg stopPaymentRegExp = (StopPaymentReg)qbe.makeExamplePO( StopPaymentReg.class );

      stopPaymentRegExp.setAcctIsn(acctIsn);
     
      stopPaymentRegExp.setChequeNo(cheqeFrom);
      Object [] args = new Object[2];
      args[0] = new Long(cheqeFrom);
      args[1] = new Long(cheqeUpto);
      qbe.addRestriction("ChequeNo", 13,args);   
      // Primitive fields start as null, so the update object carries only the revoke fields set
      // below.
      stopPaymentReg.initPrimitivesAsNull();
        stopPaymentReg.setRevokeDate(currentDate);
        stopPaymentReg.setRevokeReason(revokeReason);
        stopPaymentReg.setRevokeTime(DateUtil.getTimestamp(currentDate));
        stopPaymentReg.setRevokeUser(userCode);
          
      int result = 0;
      try
      {   
         result = getDataMgr().updatePO(stopPaymentReg,qbe);
      }
      catch ( SQLException sqlEx )
      {
         Object[] strArr = { "STOPPAYMENTRGSTR" }; 
         throw new DMEjbException( new ExCode( "error.upd.table", strArr ), sqlEx ); 	
      }     
       
       // Returns the count given back by updatePO.
       return result;
            
    }

   public void isAcctPendingForRevokeStopPmtInstructionAuth(
        AccountKey              acctKey,
      java.sql.Date           currentDate
    ) throws RemoteException
   {
       int rsCount = 0;
       Object[] args = { "STOPPAYMENTRGSTR" };
       
       Object [] qryParams = { acctKey.getBank(),acctKey.getBranch(),acctKey.getModule(),
       							 acctKey.getScheme(),currentDate,acctKey.getAcctNo()};
     	try
       		 {
       			// Counts register rows for this account whose stop is authorised and whose revoke
       			// was requested on currentDate but is not yet authorised. A count of zero means
       			// there is nothing to authorise, and the method throws. Otherwise it returns
       			// normally.
       			String query  = 
							"SELECT COUNT(1) TOTALCOUNT  " + 
							 "FROM STOPPAYMENTRGSTR X, ACCOUNTMASTER Y  " +
							  "WHERE  X.ACCOUNTISN=Y.ACCOUNTISN  " + 
					  		 "AND X.STOPOFFICER IS NOT NULL " + 
					  		 "AND X.REVOKEOFFICER IS NULL  " + 
					  		 "AND X.REVOKEUSER IS  NOT NULL " + 
			  		         "AND X.BANK = ? " + 
			  		         "AND X.BRANCH = ? " +
			  		         "AND X.MODULE = ?  " +
			  		         "AND X.SCHEME = ? " +
			  		         "AND X.REVOKEDATE = ? " + 
			  		         "AND X.ACCOUNTNO = ? ";
			  		 		  		 
				   RowSet rs =  getDataMgr().getRowSet(query,qryParams);
				   rs.first();
				   
				   if(rs.getInt("TOTALCOUNT") == 0) {
	                  	throw new DMEjbException( new ExCode( "acct.not.present.for.revoke.stop.payment.inst.auth"));
				   }
				   rs.close();
				   	 				   
       	
       		 }
            catch ( SQLException sqlEx )
            { 
               throw new DMEjbException( new ExCode( "error.fetch.table", args ), sqlEx ); 
            }
        
    }
   
   private int  countPendingStopRevokeHeaders(
      String                  bank,
      String 				  branch,
      long                    acctIsn,
      long                    chequeFrom,
      String			      action
    ) throws RemoteException
   {
       int count = 0;
       QueryByExample qbe = new QueryByExample();

       ChqStopRevokeHeader chqStopRevokeHeader = (ChqStopRevokeHeader) qbe.makeExamplePO( ChqStopRevokeHeader.class );
       chqStopRevokeHeader.setBank(bank);
       chqStopRevokeHeader.setBranch(branch);
       chqStopRevokeHeader.setAcctIsn(acctIsn);
       chqStopRevokeHeader.setChequeStartNo(chequeFrom);
       chqStopRevokeHeader.setAction(action);
	   // Counts headers for the start cheque only, with the given action and the OfficerId
	   // restriction.
	   qbe.addRestriction("OfficerId", 10);
       try 
       {
           count = getDataMgr().getCountRows(qbe);
       } 
       catch(SQLException sqlEx) 
       {
           Object[] args = { "CHQSTPRVKHDR" }; 
           throw new DMEjbException( new ExCode("error.fetch.table", args), sqlEx);
       }
       return count;
    }
   
	private void validatePendingChequeForAuth(ChequeBookDetailInfo cbdInfo, String rejectRemarks ) throws RemoteException
	{
		int	pendingChqCount = 0 ;
		ChqStopRevokeHeader chqStopRevokeHeader 	= cbdInfo.getChqStopRevokeHeader() ;
		AccountKey			acctKey					= cbdInfo.getAccountKey() ;
		long chequeStartNo    = chqStopRevokeHeader.getChequeStartNo();

		long chequeEndNo	  = chqStopRevokeHeader.getChequeEndNo();
		String chequeSeries	  = chqStopRevokeHeader.getSeries() ;
		pendingChqCount	= countPendingStopRevokeHeaders( chqStopRevokeHeader.getBank(), 
														chqStopRevokeHeader.getBranch(), 
														cbdInfo.getAccountKey().getAcctISN(), 
														chequeStartNo, 
														rejectRemarks ) ;
		 // No matching header for the start cheque means it is not pending.
		 if(pendingChqCount == 0 )
		 	throw new DMEjbException( new ExCode("chqNo.not.pending.for.auth.enter.correct.chequeNo") ) ;
	
		 // After that, every leaf in the range must have status "S" in this series.
		 validateChequeLeavesExist(acctKey,chequeStartNo,chequeEndNo,chequeSeries,"S");	
	}

    private void validateChequeLeavesExist(AccountKey acctKey,long chequeStartNo,long chequeEndNo,String Series,String chqStatus) throws RemoteException {
     ChequeLeaf chequeLeaves[] = null;
     
     QueryByExample qbe = new QueryByExample();
        ChequeLeaf   chequeLeaf = (ChequeLeaf) qbe.makeExamplePO(ChequeLeaf.class);

        chequeLeaf.setBank(acctKey.getBank());
        chequeLeaf.setBranch(acctKey.getBranch());
        chequeLeaf.setAcctIsn(acctKey.getAcctISN());
        chequeLeaf.setSeries(Series);
        chequeLeaf.setChequeNo(chequeStartNo);
        
           Object [] args = new Object[2];
           args[0] = Long.toString(chequeStartNo);
           args[1] = Long.toString(chequeEndNo);
           qbe.addRestriction("ChequeNo", 13,args);
       chequeLeaf.setChequeStatus(chqStatus);
       Object[] strArr = {"CHQLEAFDETAILS"};
       Object[] strArr1 = {new Long(chequeStartNo),new Long(chequeEndNo),strArr};
        try {  	 
            chequeLeaves = (ChequeLeaf[]) getDataMgr().getPOList(qbe);                                                         
                
                // A null list means no leaves matched.
                if( chequeLeaves == null) throw new DMEjbException(new ExCode("no.details.for.chq.no",strArr1));               
        }
        catch( SQLException sqlEx ) {   		
            Object[] sqlArr = { "CHQLEAFDETAILS" };   		
            throw new DMEjbException( new ExCode( "error.fetch.table", sqlArr ), sqlEx ); 	
        }
        
    }
 
   public String authOrRejectRevokeStopPmtInstruction( 
				               		ChequeBookDetailInfo       cbkDetailInfo,
				               		String                     userCode,
				               		double chargeAmount,
									double tax,
									String action) 
                                        throws RemoteException
    {
       // Validation runs first, so nothing is read for the procedure unless a matching pending
       // header and stopped leaves exist.
       validatePendingChequeForAuth(cbkDetailInfo,action);
       
       SPInfo   loSP = null;
       final AccountKey		acctKey          = cbkDetailInfo.getCustAcct().getAcctKey() ;
       final ChqStopRevokeHeader         chqStopRevokeHeader     = cbkDetailInfo.getChqStopRevokeHeader() ;
       // The instrument code is taken from the leaf of the first cheque in the range only.
       final String serIesCode = getLeafInstrumentCode(acctKey.getBank (),acctKey.getBranch(),acctKey.getAcctISN(),chqStopRevokeHeader.getChequeStartNo() );
       Object [] stpArgs = { 
							   acctKey.getBank(),
							   acctKey.getBranch(),
							   cbkDetailInfo.getBranchCurrDate(),
							   cbkDetailInfo.getUserCode(),
							   new Long(acctKey.getAcctISN()),
							   userCode,
							   serIesCode,
	   						   new Long(chqStopRevokeHeader.getChequeStartNo()),
							   new Long(chqStopRevokeHeader.getChequeEndNo()),
							   new Double(chargeAmount),
							   new Double(tax)
			             };
       
       int [] stpArgTypes={Types.INTEGER,Types.VARCHAR} ;
       
       try	
       {
           // The eleven input values and the two output types fill the thirteen placeholders.
           String query = "{call DMSP_AUTHRESPPYMTINSTRUNCTION(?,?,?,?,?,?,?,?,?,?,?,?,?)}" ;
           loSP = (SPInfo) getDataMgr().callProcedure(query,  stpArgs,  stpArgTypes  );
       }
      catch(SQLException sqlEx) 
         {
             Object[] args = { "DMSP_REVOKE_STOP_PAYMENT_INST_AUTH" }; 
             throw new DMEjbException( new ExCode("proc.call.exception", args), sqlEx);
         }
         
        return loSP.getDisplayMessage();     
         
    }

      private long getPendingTransferBatchNo(AccountKey acctKey,String status,String action,java.sql.Date actionDate) throws RemoteException
    {
        QueryByExample qbe = new QueryByExample();
        ChqStopRevokeHeader chqStopRevokeHeader = (ChqStopRevokeHeader) qbe.makeExamplePO(ChqStopRevokeHeader.class);
        chqStopRevokeHeader.setBank(acctKey.getBank());
        chqStopRevokeHeader.setBranch(acctKey.getBranch());
        chqStopRevokeHeader.setAcctIsn(acctKey.getAcctISN());
        chqStopRevokeHeader.setStatus(status);
        chqStopRevokeHeader.setAction(action);
         chqStopRevokeHeader.setActionDate(actionDate);
      	// Only the transfer batch number column is requested.
      	String fieldNames[] = new String[] { chqStopRevokeHeader.getDbColumnFor("TransferBatchNo") };
        qbe.setSelectFields(fieldNames);
        
      	try 
        {
             chqStopRevokeHeader = (ChqStopRevokeHeader) getDataMgr().getPO(qbe);
            
        } 
        catch(SQLException sqlEx) 
        {
            Object[] args = { "CHQSTPRVKHDR" }; 
            throw new DMEjbException( new ExCode("error.fetch.table", args), sqlEx );
        }
        
 
        // No header means no revoke is pending for that account and date.
        if(chqStopRevokeHeader == null) {
           	throw new DMEjbException( new ExCode("no.acct.pending.for.revoke.stop.payment.inst.auth"));	

        }
             
    return  chqStopRevokeHeader.getTransferBatchNo();
    }

      public ChequeBookDetailInfo doValidationForChargeCode(ChequeBookDetailInfo cbkDetailInfo,java.sql.Date actionDate) throws RemoteException {

               long batchNo=0;
        
        final AccountKey accountKey = cbkDetailInfo.getAccountKey();
        String chargeCode=cbkDetailInfo.getChqStopRevokeHeader().getChargeCode();
        
        if (chargeCode != null && chargeCode.trim().length() > 0) {
         GlobalCharge gcd = loadChargeWithGlDetails(accountKey.getBank(),accountKey.getBranch(),cbkDetailInfo.getChqStopRevokeHeader().getChargeCode());
         cbkDetailInfo.setGlobalCharge(gcd);
         
          // Looks up the batch number of the header with status "E" and action "R" for the action
          // date, and throws if there is none. This only happens when a charge code is given.
          batchNo = getPendingTransferBatchNo(accountKey,"E","R",actionDate);
         cbkDetailInfo.getChqStopRevokeHeader().setTransferBatchNo(batchNo);
        } 
         
          return cbkDetailInfo;
         
    }  

}
