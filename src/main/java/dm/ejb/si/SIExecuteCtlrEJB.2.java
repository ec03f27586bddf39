package dm.ejb.si;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Each method gets its own DataCtlr from the cached home and builds its SQL by string
 * concatenation. Every failure, including the inner "No record found" checks, is rethrown as an
 * EJBException that carries only the message, so the original cause and stack trace are dropped.
 */
public class SIExecuteCtlrEJB  implements SessionBean {
	/**
	 * Doubles each single quote so the value stays inside a quoted SQL literal: O'Brien becomes
	 * O''Brien. Null returns null, which string concatenation writes as the text null. Primitive
	 * arguments are concatenated without escaping.
	 */
	private static String escapeQuotes(String value)
	{
		if(value == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(value.length());
		for(int k = 0; k < value.length(); k++) {
			char c = value.charAt(k);
			if(c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}
	public Hashtable getAccountDetailsExecute(String bank,String branch,String module,String scheme ,String account)throws Exception
	{
		RowSet rsAccount = null;
		Hashtable htAccountDetails = new Hashtable();
		DataCtlr dataCtlr = null; 
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		try {
			rsAccount=dataCtlr.getRowSet("select AccountISN,CustomerISN,NameLong,LocalLedgerBalance,LklAvailBal,DrawingPower,FreezeCode,"
										 + "       FreezeAmount,AccountStatus,CurrencyCode,LjrBalForeign,AvlblBalFrgn"
										 + " from accountmaster where bank='"+escapeQuotes(bank)+"' and branch='"+escapeQuotes(branch)+"' and module='"+escapeQuotes(module)+"'"
										 + " and scheme='"+escapeQuotes(scheme)+"' and accountNo='"+escapeQuotes(account)+"'");
			// No matching row leaves the table empty, and with several rows the last one's values
			// win. NULL numeric columns read as 0. A NULL text column makes Hashtable.put throw,
			// which ends in an EJBException.
			rsAccount.beforeFirst();
			while(rsAccount.next()){
				htAccountDetails.put("AccountISN",new Long(rsAccount.getLong("AccountISN")));
				htAccountDetails.put("CustomerISN",new Long(rsAccount.getLong("CustomerISN")));
				htAccountDetails.put("NameLong",rsAccount.getString("NameLong"));
				htAccountDetails.put("LocalLedgerBalance",new Double(rsAccount.getDouble("LocalLedgerBalance")));
				htAccountDetails.put("LklAvailBal",new Double(rsAccount.getDouble("LklAvailBal")));
				htAccountDetails.put("DrawingPower",new Double(rsAccount.getDouble("DrawingPower")));
				htAccountDetails.put("FreezeCode",rsAccount.getString("FreezeCode"));
				htAccountDetails.put("FreezeAmount",new Double(rsAccount.getDouble("FreezeAmount")));
				htAccountDetails.put("AccountStatus",rsAccount.getString("AccountStatus"));
				htAccountDetails.put("CurrencyCode",rsAccount.getString("CurrencyCode"));
				htAccountDetails.put("LjrBalForeign",new Double(rsAccount.getDouble("LjrBalForeign")));
				htAccountDetails.put("AvlblBalFrgn",new Double(rsAccount.getDouble("AvlblBalFrgn")));
			}
		}catch (Exception e) {
				throw new EJBException(e.getMessage());	
		}
		finally {
			dataCtlr=null;
			rsAccount=null;
		}
		return htAccountDetails;	
	}
	public Hashtable getLockerNmbrExecute(String lockerType,int lockerNo,String bank,String branch)throws Exception
	{
		RowSet rsAccount = null;
		Hashtable htLockerDetails = new Hashtable();
		DataCtlr dataCtlr = null; 
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		try {
			rsAccount=dataCtlr.getRowSet("select  LockerType,LockerNo,KeyNo,LockerStatus,DateOfHire "
									   + " from LockerNmbrMaster where LockerType='"+escapeQuotes(lockerType)+"' and LockerNo="+lockerNo+" and bank='"+escapeQuotes(bank)+"' and branch='"+escapeQuotes(branch)+"'");
				
				try
				{
					// Probes for at least one row and then rewinds with beforeFirst(). This needs
					// a scrollable RowSet, because a forward-only one rejects beforeFirst().
					if(rsAccount.next())
					{}
				else
				 {
					throw new Exception("No Record found");
				 }
			}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
				rsAccount.beforeFirst();
				while(rsAccount.next()){
				htLockerDetails.put("LockerType",rsAccount.getString("LockerType"));
				htLockerDetails.put("LockerNo",new Integer(rsAccount.getInt("LockerNo")));
				htLockerDetails.put("KeyNo",new Integer(rsAccount.getInt("KeyNo")));
				htLockerDetails.put("LockerStatus",rsAccount.getString("LockerStatus"));
				htLockerDetails.put("DateOfHire",rsAccount.getDate("DateOfHire"));
			}
		}catch (Exception e) {
				throw new EJBException(e.getMessage());	
		}
		finally {
			dataCtlr=null;
			rsAccount=null;
		}
		return htLockerDetails;	
	}
	public String getStaffConcessionExecute(String bank,String branch,int lockerNo,String lockerType)throws Exception
	{
		RowSet rsStaffConcession=null;
        DataCtlr dataCtlr=null;
		String strStaffconcession = " ";
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		try {
			rsStaffConcession = dataCtlr.getRowSet("select  staffconcession from LckHireRegister where bank='"+escapeQuotes(bank)+"'"
												 + " and branch='"+escapeQuotes(branch)+"' and LockerNo="+lockerNo+" and lockertype='"+escapeQuotes(lockerType)+"'");
				try
				{
					if(rsStaffConcession.next())
					{}
					else{
						throw new Exception("No Record found");
					}
				}
                    catch(Exception e)
                    {
                    	throw new EJBException(e.getMessage());
                    } 
				rsStaffConcession.beforeFirst();
			while(rsStaffConcession.next()){
				// JDBC matches column labels case-insensitively, so this spelling still finds
				// staffconcession. When several rows match, the last one is returned.
				strStaffconcession =rsStaffConcession.getString("StaffCOncession");
			}
		}catch (Exception e) {
				throw new EJBException(e.getMessage());	
		}
		finally {
			dataCtlr=null;
			rsStaffConcession=null;
		}
		return strStaffconcession;	
	}
	
	public int getNoOfYearsExecute(double txnAmt,String StaffConcession,String bank,String branch,int lockerNo,String lockerType)throws Exception
	{
		RowSet rsNoOfYears=null;
        DataCtlr dataCtlr=null;
		int intNoOfYears = 0;
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		Date dt1 = null;
		try {
			rsNoOfYears = dataCtlr.getRowSet("select max(effectivedate) from lockerratesmaster where bank='"+escapeQuotes(bank)+"'");
				try
				{
					dt1 = rsNoOfYears.getDate(1);
					
                }catch(Exception e)
                    {
                    	throw new EJBException(e.getMessage());
                    }
                    	SimpleDateFormat sdF = new SimpleDateFormat("dd-MMM-yyyy");
				
				// The date enters the SQL as a dd-MMM-yyyy literal, with month abbreviations from
				// the default locale, so the database has to accept that format.
				String date = sdF.format(dt1);
				String strReturn = " ";
				// "N" in any case compares the amount with annualrent, and every other value uses
				// annualrentstaff. A null StaffConcession throws NullPointerException, which is
				// wrapped as EJBException. txnAmt goes in through Double.toString, so 1500.0 stays
				// 1500.0 but 12000000.0 becomes 1.2E7, and the match is exact equality.
				if(StaffConcession.equalsIgnoreCase("N")){	  
				 strReturn = "select noofyears from lockerratesmaster " +
							" where EffectiveDate='"+date+"' and annualrent="+txnAmt+"" +
							" and bank='"+escapeQuotes(bank)+"' and lockertype='"+escapeQuotes(lockerType)+"'";
				}
				else{
					 strReturn = "select noofyears from lockerratesmaster " +
								" where EffectiveDate='"+date+"' and annualrentstaff="+txnAmt+"" +
								" and bank='"+escapeQuotes(bank)+"' and lockertype='"+escapeQuotes(lockerType)+"'";
				}
				rsNoOfYears=dataCtlr.getRowSet(strReturn);
				try
				{
					if(rsNoOfYears.next())
					{}
					else{
						throw new Exception("No Record found");
					}
                    	
				}catch(Exception e)
                    {
                    	throw new EJBException(e.getMessage());
                    }
				rsNoOfYears.beforeFirst();
			while(rsNoOfYears.next()){
				intNoOfYears =rsNoOfYears.getInt("noofyears");
			}
		}catch (Exception e) {
				throw new EJBException(e.getMessage());	
		}
		finally {
			dataCtlr=null;
			rsNoOfYears=null;
		}
		return intNoOfYears;	
	}
	public java.sql.Date getLockerRentDate(String bank,String branch,String lockerType,int lockerNo)throws Exception
	{
		RowSet rsLockerRent=null;
        DataCtlr dataCtlr=null;
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		java.sql.Date dtRentPaid = null;
		try {
			rsLockerRent = dataCtlr.getRowSet("select rentpaidtill from lockerhireregister where bank='"+escapeQuotes(bank)+"'"
											 + " and branch='"+escapeQuotes(branch)+"' and lockertype='"+escapeQuotes(lockerType)+"' and lockerno="+lockerNo+"");
					try
					{
						if(rsLockerRent.next())
						{}
						else{
							throw new Exception("No Record found");
						}
                    	
					}
					catch(Exception e)
                    {
                    	throw new EJBException(e.getMessage());
                    }
					rsLockerRent.beforeFirst();
					while(rsLockerRent.next()){
						dtRentPaid =rsLockerRent.getDate("rentpaidtill");
					}
					
		}catch (Exception e) {
				throw new EJBException(e.getMessage());	
            }
			finally{
				dataCtlr=null;
				rsLockerRent=null;
			}
			return dtRentPaid;	
	}
	
	public double getLockerRent(String concession,String bank,String branch,String lockerType,int lockerNo)throws Exception
	{
		RowSet rsLockerRent=null;
        DataCtlr dataCtlr=null;
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		 String strLockerRent = " ";
		 double dbLockerRent = 0.0;
        
		try {
			// "Y" in any case selects annualRent, and every other value selects annualRentStaff.
			// getDouble(1) reads by position, so either column works, and NULL comes back as 0.0.
			if(concession.equalsIgnoreCase("Y"))
			{	
              strLockerRent =  "select annualRent from  lockerratesmaster where bank='"+escapeQuotes(bank)+"'"
              				+" and branch='"+escapeQuotes(branch)+"' and lockertype='"+escapeQuotes(lockerType)+"'"
              				+" and lockerno="+lockerNo+"";
			}
			else
			{
                strLockerRent = "select annualRentStaff from  lockerratesmaster where bank='"+escapeQuotes(bank)+"'"
                		    + " and branch='"+escapeQuotes(branch)+"' and lockertype='"+escapeQuotes(lockerType)+"'"
                		    + " and lockerno="+lockerNo+"";
			}
			rsLockerRent = dataCtlr.getRowSet( strLockerRent);
					 try
					 {
						if(rsLockerRent.next())
						{}
						else{
							throw new Exception("No record found");
						}	 	
					 }
                    catch(Exception e)
                    {
                    	throw new EJBException(e.getMessage());
                    }
                    
					rsLockerRent.beforeFirst();
			while(rsLockerRent.next()){
				dbLockerRent =rsLockerRent.getDouble(1);
			}
		}catch (Exception e) {
				throw new EJBException(e.getMessage());	
		}
		finally {
			dataCtlr=null;
			rsLockerRent=null;
		}
		return dbLockerRent;
		}
	public boolean updateLockerHireExecute(java.sql.Date putDate,String bank,String branch ,String lockerType,int lockerNo,java.sql.Date execDate)throws Exception
	{
		int i = 0;
		int intNoOfYearsQueried = 0;
		int intNoOfMonthsQueried = 0;
		int intNoOfDaysQueried = 0;
		String strNoofYears = " ";
		Date dtNoOfYears = null;
		DataCtlr dataCtlr = null;
		int intYear = 0;
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		try {
			try
				{
					System.out.println("  dtQueried= "+ putDate);
					intNoOfYearsQueried= putDate.getYear();
					System.out.println("  intNoOfYearsQueried= "+ intNoOfYearsQueried);
					intNoOfMonthsQueried= putDate.getMonth();
					System.out.println("  intNoOfMonthsQueried= "+ intNoOfMonthsQueried);
					intNoOfDaysQueried= putDate.getDate();
					System.out.println("  intNoOfDaysQueried= "+ intNoOfDaysQueried);
					intYear = 0; 
					dtNoOfYears = new Date(intYear,intNoOfMonthsQueried,intNoOfDaysQueried);
					System.out.println("  dtNoOfYears= "+ dtNoOfYears);
				
					SimpleDateFormat sdF = new SimpleDateFormat("dd-MMM-yyyy");
			    
					strNoofYears = sdF.format(dtNoOfYears);
					System.out.println("  strNoOfYears= "+ strNoofYears);
				}catch(Exception e)
				{
					throw new EJBException(e.getMessage());	
				}
				Vector rDataTypes1 = new Vector();
				Vector ragValues1 = new Vector();
				try {
					// The two vectors are parallel: entry n of the types names entry n of the
					// values. Both must keep the same length and order, here execDate, bank,
					// branch, lockerType and lockerNo.
					rDataTypes1.add("Date");
					rDataTypes1.add("String");	
					rDataTypes1.add("String");	
					rDataTypes1.add("String");
					rDataTypes1.add("Long");	
					ragValues1.add(execDate);
					ragValues1.add(bank);
					ragValues1.add(branch);
					ragValues1.add(lockerType);
					ragValues1.add(new Long(lockerNo));
					dataCtlr.updateRecord(10425, rDataTypes1, ragValues1);
				}catch (Exception e) {
						throw new EJBException(e.getMessage());	
				}
			}
			finally {
				dataCtlr=null;
			}
			return true;
		}
	public boolean insertLockerRentHistoryExecute(double rentPaid,String string,java.sql.Date receiptDate,String string1,String operatorId,java.sql.Date txnDate,String bank,String branch,String lockerType,int lockerNo,int intNoOfYears,java.sql.Date dtexecDate)throws Exception
	{
		
		int i = 0;
		java.sql.Date dtDateOfHire=null;
		int intNoOfYearsQueried = 0;
		int intTotal = 0;
		java.sql.Date newRentPaidTill = null;
		java.sql.Date dtRentpaidtill = null;
		java.sql.Date periodFromDate = null;
		java.sql.Date periodToDate = null;
		String strRentpaidtill = " ";
		String strPeriodFrom = " ";
		String strPeriodTo = " ";
		String strDateofHire = " ";
		String strHiredFrom = " ";
		String strPaidTill = " ";
		String strReceiptDate = " ";
        double dbPenalInterest = 0.0;
		DataCtlr dataCtlr = null;
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		try {
			RowSet rsLockerHistory = null;
			try
                    	{
							rsLockerHistory = dataCtlr.getRowSet("select rentpaidtill,DateofHire from lckHireregister where bank='"+escapeQuotes(bank)+"'"
															   + " and branch='"+escapeQuotes(branch)+"' and lockertype='"+escapeQuotes(lockerType)+"' and lockerno="+lockerNo);
                    		try
							{
								if( rsLockerHistory.next())
								{}
								else{
									throw new Exception("No record found");
								}
                    		}
                    		catch(Exception e)
                    		{
                    			throw new EJBException(e.getMessage());
                    		}
							 rsLockerHistory.beforeFirst();
			         while(rsLockerHistory.next()){
			            	  dtRentpaidtill=rsLockerHistory.getDate("rentpaidtill");
			            	  dtDateOfHire=rsLockerHistory.getDate("DateofHire");
			         }  
			         System.out.println("  dtQueried= "+ dtRentpaidtill);
			         intNoOfYearsQueried= dtRentpaidtill.getYear();
			         System.out.println("  intNoOfYearsQueried= "+ intNoOfYearsQueried);
			         int intNoOfMonthsQueried= dtRentpaidtill.getMonth();
			         System.out.println("  intNoOfMonthsQueried= "+ intNoOfMonthsQueried);
			         int intNoOfDaysQueried= dtRentpaidtill.getDate();
			         System.out.println("  intNoOfDaysQueried= "+ intNoOfDaysQueried);
			         // The deprecated Date fields hold the year minus 1900 and a zero-based month,
			         // and the constructor rolls overflow forward. With rentpaidtill 31-Mar-2023
			         // and intNoOfYears 2, the period runs from 01-Apr-2023 to 01-Apr-2025, and
			         // the new paid-till date is 31-Mar-2025.
			         periodFromDate = new Date(intNoOfYearsQueried,intNoOfMonthsQueried,(intNoOfDaysQueried +1));
					 periodToDate = new Date((intNoOfYearsQueried +intNoOfYears),intNoOfMonthsQueried,(intNoOfDaysQueried + 1));
					 intTotal  = +intNoOfYears +intNoOfYearsQueried;
					 System.out.println("  intTotal= "+ intTotal);
					 newRentPaidTill = new Date(intTotal,intNoOfMonthsQueried,intNoOfDaysQueried);
					 System.out.println("  dtRentpaidtill= "+ newRentPaidTill); 
					 SimpleDateFormat sdF = new SimpleDateFormat("dd-MMM-yyyy");
					 strRentpaidtill = sdF.format(newRentPaidTill);
					 System.out.println("  strRentpaidtill= "+ strRentpaidtill);  
					 strPeriodFrom= sdF.format(periodFromDate); 
					 strPeriodTo= sdF.format(periodToDate);
					 strPaidTill= sdF.format(dtRentpaidtill);
					 strHiredFrom= sdF.format(receiptDate);
					 // A NULL DateofHire, or a null receiptDate or txnDate, makes format() throw,
					 // which ends in an EJBException.
					 strDateofHire= sdF.format(dtDateOfHire);
					 strReceiptDate= sdF.format(txnDate);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
					   
				 try{
					// rentPaid fills both rentpaid and actualrent, and the txnDate string fills
					// both txndate and paiddate. Penal interest is always 0.0 and the payment mode
					// is fixed at 'T'. The date strings come from the formatter, so only the text
					// parameters are escaped.
					String strInsertQueries ="insert into LockerRentHistory" 
						  		  	         + " (bank,branch,lockertype,lockerno,dateofhire" 
						  		  	         + ",periodfrom,periodto,rentpaid,modeofpayment,operatorid,txndate,actualrent,penalintamount,paiddate)" 
						  		  	         + " values('"+escapeQuotes(bank)+"','"+escapeQuotes(branch)+"','"+escapeQuotes(lockerType)+"',"+lockerNo+",'"+strDateofHire+"','"+strPeriodFrom+"'" 
						  		  	         + ",'"+strPeriodTo+"',"+rentPaid+",'T','"+escapeQuotes(operatorId)+"','"+strReceiptDate+"',"+rentPaid+","+dbPenalInterest+",'"+strReceiptDate+"')";
					i=dataCtlr.addNewRecord(strInsertQueries);
					// A return of 0 from addNewRecord is treated as a failed insert.
					if(i == 0)
					{
						throw new EJBException("problem occured while inserting");
					}
				}catch (Exception e) {
					 throw new EJBException(e.getMessage());	
	 			}
		}
		finally {
				dataCtlr=null;
	 	}
		return true;
	}
	public boolean updateSiDetailExecute(Hashtable htSIMaster,java.sql.Date execDate,String frequency,long siNo,String remarks,String operatorId)throws Exception
	{
		String bank =(String)htSIMaster.get("Bank");
		String branch =(String) htSIMaster.get("Branch");
		// This runs before the try, so a missing or non-Long "AccountISN" escapes as a
		// NullPointerException or ClassCastException, not an EJBException. htSIMaster must hold
		// "Bank", "Branch" and a Long "AccountISN".
		long debitAccountISN = ((Long)htSIMaster.get("AccountISN")).longValue();
		DataCtlr dataCtlr = null;
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		try {
					RowSet rsBranch = getBranchRs(bank,branch);
					rsBranch.first();
					java.sql.Date currentDate = rsBranch.getDate("Currentday");
					java.sql.Date nextExecutionDate =(java.sql.Date)execDate;
					 
					// max() always returns one row, holding NULL when nothing matches, so this
					// check passes either way. getLong reads NULL as 0, so the first execution is
					// numbered 1.
					RowSet rsNoExec =  dataCtlr.getRowSet("select max(NoOfExecutions) from sidetail where SINo="+siNo+" and CRACCOUNTISN="+debitAccountISN+"");
					 if(!rsNoExec.next()){
						throw new Exception("No record found");
					 }
					rsNoExec.beforeFirst();
					rsNoExec.first();
					long noOfExecutions = rsNoExec.getLong(1) + 1;
					SimpleDateFormat sdF = new SimpleDateFormat("dd-MMM-yyyy");
					String curDay = sdF.format(currentDate);
					int year = nextExecutionDate.getYear();
					int months = nextExecutionDate.getMonth();
					int date = nextExecutionDate.getDate();
					// "D" adds a day, "M" one month, "Q" three months, "H" six months and "Y" a
					// year. Any other code leaves the date as it was passed in.
					if(frequency.equalsIgnoreCase("D"))
					{
						date++;
					}
					if(frequency.equalsIgnoreCase("M"))
					{
						 months++;
					}
					if(frequency.equalsIgnoreCase("Q"))
					{
						months = months + 3;
					}
					if(frequency.equalsIgnoreCase("H"))
					{
						months = months + 6;
					}
					if(frequency.equalsIgnoreCase("Y"))
					{
						 year++;
					}
					// nextExecutionDate is the same object as the caller's execDate, so the
					// caller's date changes too. The setters normalise out-of-range fields one
					// step at a time, day first. For example, 31-Jan-2024 with "M" sets month 1,
					// which gives 31 Feb, and that rolls forward to 02-Mar-2024.
					nextExecutionDate.setDate(date);
					nextExecutionDate.setMonth(months);
					nextExecutionDate.setYear(year);
					String newDate = sdF.format(nextExecutionDate);
					Vector rDataTypes1 = new Vector();
					Vector ragValues1 = new Vector();
					try {
						// Parallel to ragValues1 entry by entry: execution count, next execution
						// date, the branch's Currentday, SI number, remarks, operator and debit
						// account ISN.
						rDataTypes1.add("Long");
						rDataTypes1.add("Date");	
						rDataTypes1.add("Date");	
						rDataTypes1.add("Long");	
						rDataTypes1.add("String");	
						rDataTypes1.add("String");	
						rDataTypes1.add("Long");
						ragValues1.add(new Long(noOfExecutions));
						ragValues1.add(nextExecutionDate);
						ragValues1.add(currentDate);
						ragValues1.add(new Long(siNo));
						ragValues1.add(remarks);
						ragValues1.add(operatorId);
						ragValues1.add(new Long(debitAccountISN));
						dataCtlr.updateRecord(10329, rDataTypes1, ragValues1);
						
					}catch (Exception e) {
							throw new EJBException(e.getMessage());	
					}
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
		finally {
			dataCtlr=null;
		}
		return true;
	}
	public boolean updateSiDetailExecuteLocker(Hashtable htSIMaster,java.sql.Date execDate,String frequency,long lockerSINo,long lockerNo,String remarks,String operatorId)throws Exception
	{
		String bank =(String)htSIMaster.get("Bank");
		String branch =(String) htSIMaster.get("Branch");
		DataCtlr dataCtlr = null;
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		try {
				RowSet rsBranch = getBranchRs(bank,branch);
				rsBranch.first();
				java.sql.Date currentDate = rsBranch.getDate("Currentday");
				java.sql.Date nextExecutionDate =(java.sql.Date)execDate;
				// As in the account variant, max() always returns one row, and a NULL maximum
				// makes the count start at 1.
				RowSet rsNoExec =  dataCtlr.getRowSet("select max(NoOfExecutions) from sidetail where SINo="+lockerSINo+" and LOCKERNO="+lockerNo+"");
				if(!rsNoExec.next()){
					throw new Exception("No record found");
				}
				rsNoExec.beforeFirst();
				rsNoExec.first();
				long noOfExecutions = rsNoExec.getLong(1) + 1;
				SimpleDateFormat sdF = new SimpleDateFormat("dd-MMM-yyyy");
				String curDay = sdF.format(currentDate);
				int year = nextExecutionDate.getYear();
				int months = nextExecutionDate.getMonth();
				int date = nextExecutionDate.getDate();
				// Only "D", "M" and "Y" move the date here. "Q", "H" or any other code leaves it
				// unchanged.
				if(frequency.equalsIgnoreCase("D"))
				{
					date++;
				}
				if(frequency.equalsIgnoreCase("M"))
				{
					 months++;
				}
				if(frequency.equalsIgnoreCase("Y"))
				{
					 year++;
				}
				nextExecutionDate.setDate(date);
				nextExecutionDate.setMonth(months);
				nextExecutionDate.setYear(year);
				String newDate = sdF.format(nextExecutionDate);
				Vector rDataTypes1 = new Vector();
				Vector ragValues1 = new Vector();
				try
	 			{
					// Same layout as the account variant, with the locker number in the last slot
					// instead of the account ISN.
					rDataTypes1.add("Long");
					rDataTypes1.add("Date");
					rDataTypes1.add("Date");
					rDataTypes1.add("Long");
					rDataTypes1.add("String");
					rDataTypes1.add("String");
					rDataTypes1.add("Long");
					ragValues1.add(new Long(noOfExecutions));
					ragValues1.add(nextExecutionDate);
					ragValues1.add(currentDate);
					ragValues1.add(new Long(lockerSINo));
					ragValues1.add(remarks);
					ragValues1.add(operatorId);
					ragValues1.add(new Long(lockerNo));
					dataCtlr.updateRecord(10330, rDataTypes1, ragValues1);
				}catch (Exception e) {
					throw new EJBException(e.getMessage());	
				}
			}
			catch (Exception e) {
				throw new EJBException(e.getMessage());
			}
			finally {
				dataCtlr=null;
			}
			return true;
		}
}
