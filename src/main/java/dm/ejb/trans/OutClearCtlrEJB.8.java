package dm.ejb.trans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
* This Session Bean performs DB operations for outward clearing
* and returns results (or throws exceptions) to its caller
*/
public class OutClearCtlrEJB implements SessionBean
{
   /**
	* Deletes records from OW Instruments table according to parameters specified in arraylist (i.e scheduleno, batchno,ClearingType)
	* @param alstInstrumentAccountNo ArrayList < DHash >  instrument list
	* @throws Exception Standard 'Catch All' Exception
   */
	public void deleteInstrument(ArrayList alstInstrumentAccountNo,String pbank, String pbranch) throws Exception
	{
	   DataCtlr datactlr=((DataCtlrHome) EJBHomeCache.getHome ("DataCtlr")).create();
	   String strClearingType = "";
	   ArrayList lstQueries = new ArrayList();
	   for(int i=0;i<alstInstrumentAccountNo.size();i++)
	   {
		  DHash dhssBranchRow = (DHash)alstInstrumentAccountNo.get(i);
		  strClearingType = dhssBranchRow.getString ("strClearingType");
		  long lngScheduleNo = dhssBranchRow.getLong ("lngScheduleNo");
		  long lngBatchNo = dhssBranchRow.getLong ("lngBatchNo");
		  long lngClearingSrlNo = dhssBranchRow.getLong ("lngClearingSrlNo");
		  lstQueries.add("Delete from OWInstruments"+" where ClearingType = '"+strClearingType+"'"+" and ScheduleNo = "+lngScheduleNo+" and BatchNo = "+lngBatchNo+" and ClearingSrlNo = "+lngClearingSrlNo+" and bank='"+pbank+"' and branch='"+pbranch+"' ");
	   }			
		if (!lstQueries.isEmpty())
		{
		 int arrExeRes[]=datactlr.executeBatch(lstQueries);
		 for(int i=0; i<arrExeRes.length;i++)
			{
			  if (arrExeRes[i] == 0)
			  {
				 throw new EJBException ("records not deleted from OwInstruments for ClearingType = '"+strClearingType+"'. ");  
			  }
		   }
		
		}
		lstQueries = null;
		datactlr = null;
	  
	}

   /**
	* Deletes records from OW Payinslips table according to parameters specified in arraylist (i.e scheduleno, batchno, ClearingType and accountisn)
	* @param alstInstrumentAccountNo ArrayList < DHash >  pay in accounts list
	* @throws Exception Standard 'Catch All' Exception
   */
   public void deletePayinslip(ArrayList alstInstrumentAccountNo,String pbank, String pbranch) throws Exception
   {
	DataCtlr datactlr=((DataCtlrHome) EJBHomeCache.getHome ("DataCtlr")).create();
	ArrayList lstQueries = new ArrayList();
	for(int i=0;i<alstInstrumentAccountNo.size();i++)
	{
	  DHash dhssBranchRow = (DHash)alstInstrumentAccountNo.get(i);
	  String strClearingType = dhssBranchRow.getString ("strClearingType");
	  long lngScheduleNo = dhssBranchRow.getLong ("lngScheduleNo");
	  long lngBatchNo = dhssBranchRow.getLong ("lngBatchNo");
	  long lngPayActISN = 0;
	  
	  String Query="Delete from OWPayInSlips"+" where ClearingType= "+"'"+strClearingType+"'"+" and ScheduleNo= "+lngScheduleNo+" and BatchNo= "+lngBatchNo+" and bank='"+pbank+"' and branch='"+pbranch+"'";
	  
	  if(dhssBranchRow.containsKey("lngAccountIsn"))
	  {
		lngPayActISN = dhssBranchRow.getLong ("lngAccountIsn");
		// restrict the delete to the given account ISN
		Query = new StringBuffer("Delete from OWPayInSlips")
				.append(" where ClearingType= ").append("'").append(strClearingType).append("'")
				.append(" and ScheduleNo= ").append(lngScheduleNo)
				.append(" and BatchNo= ").append(lngBatchNo)
				.append(" and bank='").append(pbank).append("' and branch='").append(pbranch).append("'")
				.append(" and AccountISN= ").append(lngPayActISN).append("").toString();
	  } //end if(dhssBranchRow.containsKey("lngAccountIsn"))
	  lstQueries.add(Query);
    }//End for
	
	if (!lstQueries.isEmpty())
	{
		int arrExeRes[]  = datactlr.executeBatch(lstQueries);
		for(int i=0; i<arrExeRes.length;i++)
		{
			if (arrExeRes[i] == 0)
			{
				throw new EJBException (" Records Not Deleted From Owpayinslips. ");
			}
	    }			
	}
	lstQueries = null;
	datactlr = null;  
   }


	/**
	* Returns a hashtable containing Reg. Data
	* @param pstrBankCode String bank code
	* @param pstrBranchCode String branch code
	* @param pstrClearingType String clearing type
	* @param plngSchNo long schedule no.
	* @throws Exception Standard 'Catch All' Exception
	*/
	public Hashtable getRegScheduleNoDetails(String pstrBankCode,String pstrBranchCode,String pstrClearingType,long plngSchNo) throws Exception
	{
		Hashtable htbResults = null;
		ArrayList arrListPayAccount = null;//contains RowSets of the pay in accounts
		DHash dhssPayAccData = null;
		  
		DataCtlr datactlr=((DataCtlrHome) EJBHomeCache.getHome ("DataCtlr")).create();
		//validates the schedule status
		ValidatorCtlr valc=((ValidatorCtlrHome) EJBHomeCache.getHome ("ValidatorCtlr")).create();
		
		try
		{
			String strQuery = new StringBuffer()
								.append("select a.scheduledate, a.schedulestatus, a.clearingtype, b.DESCRIPTION from owschedules a, clearingtypecodes b where a.scheduleno = ")
								.append(plngSchNo).append(" and  a.ClearingType = '").append(pstrClearingType).append("'")
								.append("  and a.ClearingType = b.ClearingType and a.bank='").append(pstrBankCode).append("' and a.branch='").append(pstrBranchCode).append("' and a.bank=b.bank and a.branch=b.branch").toString();
			
			RowSet lObjRS = datactlr.getRowSet(strQuery);
			lObjRS.beforeFirst();
			if( !lObjRS.next() )
			{
				throw new EJBException ("Schedule Details Not Available . ");
			}
			
			lObjRS.beforeFirst();
            lObjRS.next();
			String strSchStat = lObjRS.getString (2);
			
        
			try
			{
				valc.valScheduleNo (strSchStat,"regularise");
			}
			catch(Exception e)
			{
				throw new EJBException (e.getMessage());
			}
			
			htbResults = new Hashtable();
            htbResults.put ("dtSchDate", lObjRS.getDate(1));
            htbResults.put ("strClrgType", lObjRS.getString (3));
			htbResults.put ("strSchStat", strSchStat);
			htbResults.put ("strDesc", lObjRS.getString(4)); 
			String strClearingType = lObjRS.getString(3);
			
			lObjRS = null;
			
			//get the OW instruments of the schedule, then the pay in slip accounts of each batch
			lObjRS = datactlr.getRowSet(new StringBuffer("select a.clearingtype, e.description, a.instrumentdate, a.InstrumentType, d.description, a.instrumentNo, a.instrumentbank, b.bankname, a.instrumentbranch, c.branchname, a.DrawerName, a.PayeeName, a.InstrumentAmount, a.OwClngStatus, a.SCHEDULEDATE,a.bank, b.bankname, a.branch, c.branchname, a.BATCHNO")
				.append(" from OWInstruments a, bankmaster b, branchmaster c, instrumenttypes d, clearingtypecodes e")
				.append(" where a.InstrumentType= d.InstrumentCode and a.ClearingType= e.clearingtype and a.bank='").append(pstrBankCode)
				.append("' and a.bank = b.bank and a.branch='").append(pstrBranchCode)
				.append("' and a.branch = c.branch and a.branch = e.branch and a.bank = c.bank and a.bank=d.bank and a.bank=e.bank  and a.scheduleno =")
				.append(plngSchNo).append(" and a.clearingtype ='").append(strClearingType).append("'").toString());
			
			lObjRS.beforeFirst();
			
			//check whether instrument details are present or not
			if(!lObjRS.next())
			{
				throw new EJBException (" No Instrument Available for scheduleno ="+plngSchNo+" and clearingtype ='"+strClearingType+"'.");
			}
			else
			{
				System.out.println(" 4398 in outclr ctlr.. ");
				arrListPayAccount = new ArrayList(); 
				dhssPayAccData = null;
				
                lObjRS.beforeFirst();
				while(lObjRS.next())
				{
				  long lngBatchNo = lObjRS.getLong (20);
				  //check for the records in pay in slips.
				  RowSet lObjRSPayAcct = datactlr.getRowSet(new StringBuffer("select DISTINCT O.module, O.scheme, O.accountno, O.accountisn,O.RemoteBranch,M.ProductType")
				.append(" from OWPayinslips O,ModuleTypes M")
				.append(" where O.scheduleno = ").append(plngSchNo)
				.append(" and O.bank='").append(pstrBankCode).append("' and O.branch='").append(pstrBranchCode).append("'")
				.append(" and O.BATCHNO=").append(lngBatchNo)
                .append(" and O.clearingtype='").append(strClearingType).append("' ")
				.append(" and M.bank=O.bank and M.Module=O.module").toString());
				if(lObjRSPayAcct.first()) 
				{
					lObjRSPayAcct.beforeFirst();
					while(lObjRSPayAcct.next())
					{
						RowSet lObjRSAcctDetails;
						//OT accounts are looked up in GeneralLedger, all others in AccountMaster
						if(lObjRSPayAcct.getString("ProductType").equalsIgnoreCase("OT") )
						{
							
							lObjRSAcctDetails = datactlr.getRowSet(new StringBuffer("select DISTINCT O.module, O.scheme, O.accountno, O.accountisn,O.RemoteBranch,M.ProductType")
				.append(" from OWPayinslips O, ModuleTypes M, GeneralLedger A ")
				.append(" where O.scheduleno = ").append(plngSchNo)
				.append(" and O.bank='").append(pstrBankCode).append("' and O.branch='").append(pstrBranchCode).append("'")
				.append(" and O.BATCHNO=").append(lngBatchNo)
                .append(" and O.clearingtype='").append(strClearingType).append("' ")
				.append(" and M.bank=O.bank and M.Module=O.module\t")
				.append("and A.Bank = O.bank  and (A.Branch = O.RemoteBranch or A.Branch = O.Branch ) ")
				.append("and A.Module = O.module  and A.Scheme = O.scheme and A.AccountNo = O.accountno").toString());
							} 
						else
						{							
							
							lObjRSAcctDetails = datactlr.getRowSet(new StringBuffer("select DISTINCT O.module, O.scheme, O.accountno, O.accountisn,O.RemoteBranch,M.ProductType ,A.NoOfUpdates ")
				.append(" from OWPayinslips O,ModuleTypes M,AccountMaster A ")
				.append(" where O.scheduleno = ").append(plngSchNo)
				.append(" and O.bank='").append(pstrBankCode).append("' and O.branch='").append(pstrBranchCode).append("'")
				.append(" and O.BATCHNO=").append(lngBatchNo)
                .append(" and O.clearingtype='").append(strClearingType).append("' ")
				.append(" and M.bank=O.bank and M.Module=O.module\t")
				.append("and A.Bank = O.bank  and (A.Branch = O.RemoteBranch or A.Branch = O.Branch ) ")
				.append("and A.Module = O.module  and A.Scheme = O.scheme and A.AccountNo = O.accountno").toString());
						}
						lObjRSAcctDetails.beforeFirst();	
						if(!lObjRSAcctDetails.next())
						{
						  throw new EJBException (" No Pay In Slip Available For Batchno="+lngBatchNo+" And Clearingtype='"+strClearingType+"'. ");
		                }
						else
						{
						  arrListPayAccount.add(lObjRSAcctDetails);
						}
					}
					
				}
			}
				htbResults.put ("alstPayAccts", arrListPayAccount);
				arrListPayAccount = null;
			
				lObjRS = null;
			
			}
			return htbResults;
		}
		catch(SQLException sqlex)
		{
			throw sqlex;
		}
		catch( Exception ex )
		{
			throw ex;
		}
		finally
		{
			arrListPayAccount = null;
			dhssPayAccData = null;
		}
	}
   /**
    * Returns a hashtable containing Increase / Retune Data
    * @param plngSchNo long schedule no.
    * @throws Exception Standard 'Catch All' Exception
    */
	public Hashtable getIncrsRetnDtSchNoDetails(long plngSchNo) throws Exception
	{
		Hashtable htbResults = null;
		
		DataCtlr datactlr=((DataCtlrHome) EJBHomeCache.getHome ("DataCtlr")).create();
		//validates the schedule status
		ValidatorCtlr valc=((ValidatorCtlrHome) EJBHomeCache.getHome ("ValidatorCtlr")).create();
		
		try
		{
			String strQuery = new StringBuffer()
								.append("select a.scheduledate, a.schedulestatus, a.clearingtype, b.description")
								.append(" from owschedules a, ClearingTypecodes b")
								.append(" where a.scheduleno = ").append(plngSchNo)
								.append(" and a.clearingtype = b.clearingtype ")
								.toString();
			
			RowSet rs = datactlr.getRowSet(strQuery);
			rs.beforeFirst();
			if( !rs.next() )
			{
				throw new EJBException (" Schedule Details Not Available. ");
			}
			
			rs.beforeFirst();
            rs.next();
			String strSchStat = rs.getString (2);
			
        
			try
			{
				valc.valScheduleNo (strSchStat,"increase");
			}
			catch(Exception e)
			{
				throw new EJBException ("Schedule has been invalidated + "+e.getMessage());
			}
			
			htbResults = new Hashtable();
            htbResults.put ("dtSchDate", rs.getDate(1));
            htbResults.put ("strClrgType", rs.getString (3));
			htbResults.put ("strDesc", rs.getString(4)); 
			htbResults.put ("strSchStat", strSchStat);
			
			rs = null;
		}
		catch(SQLException sqlex)
		{
			throw new SQLException (sqlex.getMessage());
		}
	    catch( Exception ex )
		{
			throw new EJBException (ex.getMessage());
		}
		finally
		{
			datactlr = null;
			valc = null;
		}	
		return htbResults;
	}

   /**
    * Returns a hashtable containing Increase / Retune Data
    * @param bank String bank
    * @param branch String branch
    * @param clearingType String clearing type
    * @param plngSchNo long schedule no.
    * @throws Exception Standard 'Catch All' Exception
    */
	public Hashtable getIncrsRetnDtSchNoDetails(String bank, String branch, String clearingType, long plngSchNo) throws Exception
	{
		Hashtable htbResults = null;
		
		DataCtlr datactlr=((DataCtlrHome) EJBHomeCache.getHome ("DataCtlr")).create();
		//validates the schedule status
		ValidatorCtlr valc=((ValidatorCtlrHome) EJBHomeCache.getHome ("ValidatorCtlr")).create();
		
		try
		{
			String strQuery = new StringBuffer().append("select a.scheduledate, a.schedulestatus, a.clearingtype, b.description").append(" from owschedules a, ClearingTypecodes b").toString();
								
			strQuery = new StringBuffer().append(strQuery).append(" where a.scheduleno = ").append(plngSchNo).append(" and a.clearingtype = b.clearingtype").toString();
			
			RowSet rs = datactlr.getRowSet(new StringBuffer().append(strQuery).append(" and a.bank='").append(bank.trim()).append("' and a.branch='").append(branch.trim()).append("' and a.bank=b.bank and a.branch=b.branch and a.clearingtype='").append(clearingType).append("'").toString());
			rs.beforeFirst();
			if( !rs.next() )
			{
				throw new EJBException (" No Records Found  From Owschedules And Clearingtypecodes. ");
			}
			
			rs.beforeFirst();
            rs.next();
			String strSchStat = rs.getString (2);
			
        
			try
			{
				valc.valScheduleNo (strSchStat,"increase");
			}
			catch(Exception e)
			{
				throw new EJBException ("Schedule has been invalidated + "+e.getMessage());
			}
			
			htbResults = new Hashtable();
            htbResults.put ("dtSchDate", rs.getDate(1));
            htbResults.put ("strClrgType", rs.getString (3));
			htbResults.put ("strDesc", rs.getString(4)); 
			htbResults.put ("strSchStat", strSchStat);
			
			rs = null;
		}
		catch(SQLException sqlex)
		{
			throw new SQLException (sqlex.getMessage());
		}
	    catch( Exception ex )
		{
			throw new EJBException (ex.getMessage());
		}
		finally
		{
			datactlr = null;
			valc = null;
		}	
		return htbResults;
	}
	
   /**
    * Returns a hashtable - default use (no branch and clearing type specified)
    * @param plngSchNo long schedule no.
    * @throws Exception Standard 'Catch All' Exception
    */
	public Hashtable getScheduleNoDetails(long plngSchNo) throws Exception
	{
		Hashtable htbResults = null;
		
		DataCtlr datactlr=((DataCtlrHome) EJBHomeCache.getHome ("DataCtlr")).create();
		//validates the schedule status
		ValidatorCtlr valc=((ValidatorCtlrHome) EJBHomeCache.getHome ("ValidatorCtlr")).create();
		
		try
		{
			String strQuery = new StringBuffer().append("select scheduledate, schedulestatus from owschedules where scheduleno = ").append(plngSchNo).append(" ").toString();
			
			RowSet rs = datactlr.getRowSet(strQuery);
			rs.beforeFirst();
			if( !rs.next() )
			{
				throw new EJBException ("Schedule Details Available.  ");
			}
			
			rs.beforeFirst();
            rs.next();
			String strSchStat = rs.getString ("ScheduleStatus");
			
        
			try
			{
				valc.valScheduleNo (strSchStat,"changedate");
			}
			catch(Exception e)
			{
				throw new EJBException ("Schedule has been invalidated + "+e.getMessage());
			}
			
			htbResults = new Hashtable();
            htbResults.put ("dtSchDate", rs.getDate("ScheduleDate"));
		}
		catch(SQLException sqlex)
		{
			throw new SQLException (sqlex.getMessage());
		}
	    catch( Exception ex )
		{
			throw new EJBException (ex.getMessage());
		}
		finally
		{
			datactlr = null;
			valc = null;
		}	
		return htbResults;
	}

   /**
    * Returns a hashtable with the schedule date, the instruments
    * and the pay in slip accounts of a schedule
    * @param plngSchNo long schedule no.
    * @throws Exception Standard 'Catch All' Exception
    */
	public Hashtable getScheduleNoDetails(String pstrBankCode, String pstrBranchCode, long plngSchNo) throws Exception
	{
		Hashtable htbResults = null;
		
		DataCtlr datactlr=((DataCtlrHome) EJBHomeCache.getHome ("DataCtlr")).create();
		//validates the schedule status
		ValidatorCtlr valc=((ValidatorCtlrHome) EJBHomeCache.getHome ("ValidatorCtlr")).create();
		
		try
		{
			String strQuery = new StringBuffer().append("select scheduledate, schedulestatus, CLEARINGTYPE from owschedules where scheduleno = ").append(plngSchNo).append(" and bank='").append(pstrBankCode).append("' and branch='").append(pstrBranchCode).append("' ").toString();
			
			RowSet rs = datactlr.getRowSet(strQuery);
			rs.beforeFirst();
			if( !rs.next() )
			{
				throw new EJBException ("Invalid Schedule No "+plngSchNo);
			}
			
			rs.beforeFirst();
            rs.next();
			String strSchStat = rs.getString ("ScheduleStatus");
			String strClearingType = rs.getString("CLEARINGTYPE");
        
			try
			{
				valc.valScheduleNo (strSchStat,"posting");
			}
			catch(Exception e)
			{
				throw new EJBException (e.getMessage());
			}
			
			htbResults = new Hashtable();
            htbResults.put ("dtSchDate", rs.getDate("ScheduleDate"));

			//get instruments too, then the pay in slip accounts of each batch
			rs = datactlr.getRowSet(new StringBuffer("select a.clearingtype, e.description, a.instrumentdate, a.InstrumentType, d.description, a.instrumentNo, a.instrumentbank, b.bankname, a.instrumentbranch, c.branchname, a.DrawerName, a.PayeeName, a.InstrumentAmount, a.OwClngStatus, a.SCHEDULEDATE,a.bank, b.bankname, a.branch, c.branchname, a.BATCHNO")
				.append(" from OWInstruments a, bankmaster b, branchmaster c, instrumenttypes d, clearingtypecodes e")
				.append(" where a.InstrumentType= d.InstrumentCode and a.ClearingType= e.clearingtype and a.bank='").append(pstrBankCode)
				.append("' and a.bank = b.bank and a.branch='").append(pstrBranchCode)
				.append("' and a.branch = c.branch and a.branch = e.branch and a.bank = c.bank and a.bank=d.bank and a.bank=e.bank  and a.scheduleno =")
				.append(plngSchNo).append(" and a.clearingtype ='").append(strClearingType).append("'").toString());
			rs.beforeFirst();
			if( !rs.next() )
			{
				throw new EJBException (" Instrument details not found.  ");
			}
			else
			{
				rs.beforeFirst();
				ArrayList alstPayInSlip = new ArrayList(); 
				rs.beforeFirst();
				while(rs.next())
				{
				  long lngBatchNo = rs.getLong (20);
				  //check for the records in pay in slips.
				  RowSet lObjRSPayAcct = datactlr.getRowSet(new StringBuffer("select module, scheme, accountno, accountisn,RemoteBranch")
				.append(" from OWPayinslips")
				.append(" where scheduleno = ").append(plngSchNo)
				.append(" and bank='").append(pstrBankCode).append("' and branch='").append(pstrBranchCode).append("'")
				.append(" and BATCHNO=").append(lngBatchNo)
                .append(" and clearingtype='").append(strClearingType).append("'").toString());
				lObjRSPayAcct.beforeFirst();
				if(!lObjRSPayAcct.next()) 
				{
				  throw new EJBException (" PayInSlip details not found. ");
                }
				else 
				{
                  lObjRSPayAcct.beforeFirst();
				  while(lObjRSPayAcct.next())
				  {
					DHash row = new DHash();
					row.putString ("strPayMod", lObjRSPayAcct.getString(1));
					row.putString ("strPaySch", lObjRSPayAcct.getString(2));
					row.putString ("strPayAccNo", lObjRSPayAcct.getString(3));
					row.putLong ("lngPayActISN", lObjRSPayAcct.getLong (4));
					row.putString ("strRemoteBranch", lObjRSPayAcct.getString(5));
					alstPayInSlip.add (row);
				  }
				}
			}
             htbResults.put ("rsInstr", rs);
			//paying account details
			htbResults.put ("alstPayAccts", alstPayInSlip); 
			alstPayInSlip = null;
			rs = null;
			}
		}
		catch(SQLException sqlex)
		{
			throw new SQLException (sqlex.getMessage());
		}
	    catch( Exception ex )
		{
			throw new EJBException (ex.getMessage());
		}
		finally
		{
			datactlr = null;
			valc = null;
		}	
		return htbResults;
	}
}
