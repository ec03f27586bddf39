/*
 * Validation routines for a banking back office: each method checks a RowSet, DHash, Hashtable or
 * plain values against one business rule. It either returns a boolean verdict or throws an
 * Exception whose message names the rule that failed. Most RowSet checks loop to the last row and
 * keep that row's columns, then compare amounts, statuses or dates. The class has no fields, so
 * calls need no fixed order, but many methods move the caller's RowSet cursor with next, first or
 * beforeFirst, and some change a caller's Date object in place. A few methods look up other beans
 * through EJBHomeCache, for the branch calendar, general ledger heads or a generic query.
 */
package dm.ejb.common;

import dm.bean.cache.AppParams;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.accounts.DDAccountClosingCtlr;
import dm.ejb.accounts.DDAccountClosingCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Session bean with no instance fields, so every method works only from its arguments and from
 * beans it looks up during the call.
 */
public class ValidatorCtlrEJB implements SessionBean
{
    /**
     * The container callbacks are empty because the bean keeps nothing between calls that would
     * need to be released, restored or tied to the session context.
     */
    public void ejbRemove()
    {}
	public void ejbActivate()
	{}
	public void ejbPassivate()
	{}
	public void setSessionContext(SessionContext sessionContext)
	{}
    public ValidatorCtlrEJB()
    {
    }
   	public void ejbCreate() throws CreateException,Exception
	{
	}
	/**
	 * Reads BillStatus from the first row only and accepts one status, E, compared ignoring case.
	 * EA, R, RA, D and DA each throw a message naming that state, and any other value throws "Not
	 * a valid bill status", so true means the bill is only entered.
	 */
	public boolean valBillStatus(RowSet rs)throws Exception
	{
         int intRowCount=0;
         // first() puts the cursor on row one wherever the caller left it, and the cursor stays
         // there after the check.
         rs.first();
         String strStatus=rs.getString("BillStatus");
           if(strStatus.equalsIgnoreCase("EA"))
              throw new Exception("Bill is Already Entered and Authorised");
           else
           if(strStatus.equalsIgnoreCase("R"))
		   throw new Exception("Bill is Marked For Realisation");
           else
           if(strStatus.equalsIgnoreCase("RA"))
		   throw new Exception("Bill is Already Realised and Authorised");
           else
           if(strStatus.equalsIgnoreCase("D"))
		    throw new Exception(" Bill is Marked As Dishonoured");
           else
		   if(strStatus.equalsIgnoreCase("DA"))
		   throw new Exception(" Bill is Already Dishonoured and Authorised");
           else
           if(strStatus.equalsIgnoreCase("E"))
          	      return true;
           throw new Exception("Not a valid bill status");
	}
	/**
	 * Maps a numeric error code to its display text with a plain switch; the texts for 101 to 105
	 * describe general lookup failures and those for 1001 to 1017 describe cheque book and
	 * instrument inventory rules.
	 */
	public String getErrDescription(int EC) throws Exception
	{
		// This single space is what a caller gets for any code outside the switch, for example 0
		// or 106, because there is no default branch.
		String strErrDesc=" ";
		switch(EC)
		{
			case 101:
					strErrDesc="Record not Found";
					break;
			case 102:
					strErrDesc="Null value Exception";
					break;
			case 103:
					strErrDesc="Id not Found";
					break;
			case 104:
					strErrDesc="Customer nor Found";
					break;
			case 105:
					strErrDesc="Error occured in ejbCreate";
					break;
			case 1001:
					strErrDesc="First Cheque Book to  this Account";
					break;
			case 1002:
					strErrDesc="No Account Details for this Account";
					break;
			case 1003:
					strErrDesc="No Scheme Details for this Scheme";
					break;
			case 1004:
					strErrDesc="No Chequebook allowed for this Scheme";
					break;
			case 1005:
					strErrDesc="No InstrumentCodes for this Bank";
					break;
			case 1006:
					strErrDesc="Instrument Inventory not maintained.";
					break;
			case 1007:
					strErrDesc="Currency of the instrument entered is other than the currency of the account";
					break;
			case 1008:
					strErrDesc="Entered InstrumentCode does not exist. Please enter correct InstrumentCode";
					break;
			case 1009:
					strErrDesc="Entered InstrumentCode does not exist in InventoryBookwise.Please enter correct InstrumentCode";
					break;
			case 1010:
					strErrDesc="Similiar Cheque Numbers exists for this Account Number. Please enter another cheque leaf number";
					break;
			case 1011:
					strErrDesc="No Cheque Leaves for this Scheme in ChequeBookControl";
					break;
			case 1012:
					strErrDesc="Number of Cheque Leaves requested is not available for this Scheme. Please enter correct No of Cheque Leaves";
					break;
			case 1013:
					strErrDesc="No Book Details in InventoryBookWise";
					break;
			case 1014:
					strErrDesc="The entered instrument numbers are not available for issue. Please enter correct numbers";
					break;
			case 1015:
					strErrDesc="Inventory is pending for Authorisation";
					break;
			case 1016:
					strErrDesc="Number of LeavesPerBook exceeds available for this scheme. Please enter correct values";
					break;
			case 1017:
				  	strErrDesc="Unable to Insert Record";
				  	break;
		}
		return strErrDesc;
	}
	/**
	 * Succeeds only when the RowSet has at least one row, and otherwise throws an SQLException
	 * "Record not Found"; the test uses up one next() call.
	 */
	public boolean valCheckRowSet(RowSet rs)throws Exception
	{
		if(!rs.next())
			throw new SQLException("Record not Found");
		 // Rewinding after the test lets the caller's usual while(rs.next()) loop still start at
		 // row one; without it the first row would be skipped.
		 rs.beforeFirst();
		return true;
	}
	/**
	 * Checks a branch parameter row for completeness in a fixed order and throws at the first
	 * missing or inconsistent field; on success the cursor is rewound so the caller can read the
	 * row again.
	 */
	public boolean valParameter(RowSet rsparam)throws Exception
	{
		// A new MainCtlr is created through the cached home on every call; here it is used only to
		// fetch the branch calendar entry for the current day.
		MainCtlrHome home=(MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
		MainCtlr cntrl=home.create();
		try
		{
			// Rewinding and then calling next() makes all the checks read the first row, wherever
			// the caller left the cursor.
			rsparam.beforeFirst();
			rsparam.next();
			String strSplStatus="";
			try{
			  // The calendar lookup takes the trimmed Bank and Branch and the row's CurrentDay;
			  // the trimmed "strSpecialStatus" entry it returns decides below whether the day
			  // begin and day end flags are enforced.
			  strSplStatus=((String)cntrl.getCalender(rsparam.getString("Bank").trim(),rsparam.getString("Branch").trim(),rsparam.getDate("CurrentDay")).get("strSpecialStatus")).trim();
			}
			catch(Exception e){
				// Any failure of the calendar lookup, including a missing entry, counts as no
				// special status, which puts the day under the normal day begin and day end rules.
				strSplStatus="";
			}
			// Bank and Branch are compared only with the empty string, so a value made of spaces
			// passes this step.
			if(rsparam.getString("Bank").equals(""))
			{
				throw new Exception("Bank Code Not Present");
			}
			else if(rsparam.getString("Branch").equals(""))
			{
				throw new Exception("Branch Code Not Present");
			}
			else if(rsparam.getDate("CurrentDay")==null || rsparam.getDate("CurrentDay").equals(new java.sql.Date(-1900,0,0)))
			{
				throw new Exception("Current Date Not Present");
			}
			else if(rsparam.getDate("CurrentDay")==null)
			{
				throw new Exception("Current Date Not Present");
			}
			else if(rsparam.getDate("YearBeginDate")==null || rsparam.getDate("YearBeginDate").equals(new java.sql.Date(-1900,0,0)))
			{
				throw new Exception("Year Begin Date Not Present");
			}
			else if(rsparam.getDate("YearBeginDate")==null)
			{
				throw new Exception("Year Begin Date Not Present");
			}
			else if(rsparam.getDate("YearEndDate")==null || rsparam.getDate("YearEndDate").equals(new java.sql.Date(-1900,0,0)))
			{
				throw new Exception("Year End Date Not Present");
			}
			else if(rsparam.getDate("YearEndDate")==null)
			{
				throw new Exception("Year End Date Not Present");
			}
			else if(rsparam.getDate("BRANCHOPENINGDATE")==null || rsparam.getDate("BRANCHOPENINGDATE").equals(new java.sql.Date(-1900,0,0)))
			{
				throw new Exception("Branch Begin Date Not Present");
			}
			else if(rsparam.getDate("BRANCHOPENINGDATE")==null)
			{
				throw new Exception("Branch Begin Date Not Present");
			}
			else if(rsparam.getString("DAYBEGINCOMPLETED").equals("") || rsparam.getString("DAYBEGINCOMPLETED").equals(" "))
			{
				throw new Exception("DAY BEGIN COMPLETED NULL");
			}
			else if(! ( strSplStatus.equalsIgnoreCase("Y") ||  strSplStatus.equalsIgnoreCase("H") ||  strSplStatus.equalsIgnoreCase("Q")))
			 {
 		          		if(rsparam.getString("DAYBEGINCOMPLETED").equalsIgnoreCase("N"))
				      		throw new Exception("Day Begin Not Executed");
 				            if(rsparam.getString("DAYENDCOMPLETED").equalsIgnoreCase("Y"))
			             		throw new Exception("Day End Executed");
			  }
			// This starts a new if chain, so the day end, base currency and installation checks
			// run whether or not the special status block was entered.
			if(rsparam.getString("DAYENDCOMPLETED").equals("") || rsparam.getString("DAYENDCOMPLETED").equals(" "))
			{
				throw new Exception("DAY END COMPLETED NULL");
			}
			else if(rsparam.getString("BASECURRENCY").equals("") || rsparam.getString("BASECURRENCY").equals(" ") || rsparam.getString("BASECURRENCY")==null)
			{
				throw new Exception("Base Currency Not Present");
			}
			else if(rsparam.getString("Networked").equals("") || rsparam.getString("Networked").equals(" "))
			{
				throw new Exception("Installation not present");
			}
			// Puts the cursor back before the first row for the caller.
			rsparam.beforeFirst();
			return true;
		}
		catch(Exception e)
		{
			// Rethrows the same exception object, so callers see the exact message raised above.
			throw e;
		}
	}
	/**
	 * Advances once from the current cursor, so the caller must leave the RowSet before its first
	 * row. Implemented "N" is checked before SchemeDeactivated "Y", and any other values pass.
	 */
	public boolean valScheme(RowSet rsinfo)throws Exception
	{
		String strstatus="";
		rsinfo.next();
		strstatus=rsinfo.getString("Implemented");
		if(strstatus.equalsIgnoreCase("N"))
		{
			throw new Exception("Scheme is not Implemented");
		}
		else
		{
			strstatus=rsinfo.getString("SchemeDeactivated");
			if(strstatus.equalsIgnoreCase("Y"))
			{
				throw new Exception("Scheme is Deactivated");
			}
		}
		return true;
	}
	public boolean valAccStatus(RowSet rsinfo,String strTrnsactionType)throws Exception
	{
		return true;
	}
	public boolean valAccountStatus(RowSet rsinfo,RowSet rsdate,boolean blclosing)throws Exception
	{
		String strLive="L";
		String strClosed="C";
		String strDormant="D";
		String strInoperative="I";
		String strNotActive="N";
		// Rewinds first so the loop covers every row even if the caller has already read some.
		rsinfo.beforeFirst();
		while(rsinfo.next())
		{
			SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
			SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd");
			String strStatus=rsinfo.getString("ACCOUNTSTATUS").trim();
			// A null CLOSINGDATE becomes "" so it is neither parsed nor shown in messages.
			String strClosingDate=rsinfo.getString("CLOSINGDATE") == null ? "" : rsinfo.getString("CLOSINGDATE").trim();
			if(!strClosingDate.equalsIgnoreCase(""))
				strClosingDate=sdf.format(sdf1.parse(strClosingDate));
			if(blclosing)
			{
				// Only when checking for closure: a row in rsdate means a closing record already
				// exists. Each pass of the outer loop calls rsdate.next() again, so rsdate is used
				// up one row per account row.
				if(rsdate!=null && rsdate.next())
					throw new Exception("Account is Already Marked For Closure");
				else if(strStatus.equalsIgnoreCase(strClosed))
					throw new Exception("Account is Closed On " +strClosingDate);
			}
			// These status checks apply whether or not blclosing is set, so a closed account
			// checked with blclosing false moves on to the next row.
			if(strStatus.equalsIgnoreCase(strDormant))
			{
				throw new DMEjbException(new ExCode("dormant.acct"));
			}
			else if(strStatus.equalsIgnoreCase(strInoperative))
			{
				throw new DMEjbException(new ExCode("inoperative.acct"));
			}
			else if(strStatus.equalsIgnoreCase(strNotActive))
			{
				throw new Exception("Account Is Not Yet Active");
			}
			else
		 	if(strStatus.equalsIgnoreCase(strLive))
			{
				return true;
			}
			else if(strStatus==null || strStatus.equals(""))
  			{
				throw new Exception("Account May Not Be Live Or Account Is Pending For Authorization.Please Check Account Status. "+strClosingDate);
			}
		}
		// Reached only when no row had a deciding status.
		return false;
	}
	public boolean valCheqStartNo(RowSet rsinfo,Integer intNumLeaves)throws Exception
	{
		return true;
	}
	/**
	 * Reads INSTRUMENTSTATUS from the row the cursor is already on and does not move it, so the
	 * caller must position the RowSet first; C, P and L throw and every other value passes.
	 */
	public boolean valInstruStatus(RowSet rsinfo,String strSerialNumber)throws Exception
	{
		if(rsinfo.getString("INSTRUMENTSTATUS").equalsIgnoreCase("C"))
		{
			throw new Exception("Instrument is cancelled");
		}
		else if(rsinfo.getString("INSTRUMENTSTATUS").equalsIgnoreCase("P"))
		{
			throw new Exception("Instrument is paid");
		}
		else if(rsinfo.getString("INSTRUMENTSTATUS").equalsIgnoreCase("L"))
		{
			throw new Exception("Instrument is Lost");
		}
		return true;
	}
	public boolean valInstrumentAmt() throws Exception
	{
		return true;
	}
	/**
	 * Looks at the first row only and returns true when LookUpIdentifier equals MINOR ignoring
	 * case, false otherwise. Any exception while reading, such as no row or no such column, is
	 * replaced by the single message "Look UP Identifier Not MINOR".
	 */
	public boolean valSubCode(RowSet rsinfo)throws Exception
	{
		try
		{
			String strStatus="";
			rsinfo.first();
			strStatus=rsinfo.getString("LookUpIdentifier");
			if(strStatus.equalsIgnoreCase("MINOR"))
		      	{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch(Exception e)
		{
			throw new Exception("Look UP Identifier Not MINOR");
		}
	}
	public boolean valFreezeStatus(RowSet rsinfo,String strstatus)throws Exception
	{
		return true;
	}
	public boolean valCustInfo(String strAccountNo,String strCustomerId)throws Exception
	{
		return true;
	}
	/**
	 * Never throws. It scans rows from the current cursor and returns false only when a null
	 * ACCOUNTSTATUS comes before any C status; a C row, the end of the rows or any exception all
	 * give true.
	 */
	public boolean valAcctInfo( RowSet rsInfo)
	{
		try
		{
			String strAccountStatus="";
			while (rsInfo.next())
			{
				strAccountStatus =rsInfo.getString("ACCOUNTSTATUS");
				if(strAccountStatus ==null)
					return false;
				else if( strAccountStatus.equalsIgnoreCase("C"))
					return true;
			}
		}
		catch(Exception e)
		{
			return true;
		}
		return true;
	}
	public boolean valPayMode(String a)throws Exception
	{
		return true;
	}
	public boolean valCustLimit()throws Exception
	{
		return true;
	}
	public boolean valPeriod()throws Exception
	{
		return true;
	}
	/**
	 * Reads the next row's trimmed STATUS; D and U throw and anything else passes. The catch
	 * rebuilds every exception as a plain Exception with only its message, so callers cannot tell
	 * an SQL failure from a rule failure by its type.
	 */
	public boolean valCustAlive(RowSet rsinfo)throws Exception
	{
		try
		{
			rsinfo.next();
			String strStatus=rsinfo.getString("STATUS").trim();
			if(strStatus.equalsIgnoreCase("D"))
			{
	 			throw new Exception("Selected customer is marked dead.");
			}
	    		else
			  if(strStatus.equalsIgnoreCase("U"))
			  {
		     		throw new Exception("Customer Is Already Unusable.");
			  }
			  else
		       		return true;
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
	 }
	 /**
	  * Advances one row and rejects only a trimmed STATUS of P; the catch rethrows unchanged.
	  */
	 public boolean valCheckAuthorisation(RowSet rsinfo)throws Exception
	 {
			 try
			 {
			    rsinfo.next();
			    String s=rsinfo.getString("STATUS").trim();
				if(s.equalsIgnoreCase("P"))
				throw new Exception("Customer Is pending/waiting for authorisation");
				return true;
			 }
			 catch(Exception e)
			 {
			  	throw e;
			 }
	}
	public boolean valBatchStatus(RowSet rs,String c)throws Exception
	{
		return true;
	}
	public boolean valUserID(RowSet rs,String c)throws Exception
	{
		return true;
	}
	public boolean valUserIDForActivity(RowSet rs,String c)throws Exception
	{
		return true;
	}
	public boolean valCurrDesc(RowSet rs)throws Exception
	{
		return true;
	}
	public boolean valSameUser(String a,String b)throws Exception
	{
		return true;
	}
	public boolean valAuthzAmount(RowSet rs,RowSet rs1)throws Exception
	{
		return true;
	}
	public Boolean valInterestAmount()throws Exception
	{
		return null;
	}
	public boolean valPeriodDet()throws Exception
	{
		return true;
	}
	public boolean valBatchAuthSchedule(RowSet rs,RowSet rs1)throws Exception
	{
		return true;
	}
	public boolean valOutwardInstrInfo(RowSet rs)throws Exception
	{
		return true;
	}
	public boolean valCGPostDate(RowSet rs,Date a)throws Exception
	{
		return true;
	}
	public boolean valOutTallyScheduleNo(RowSet rs,RowSet rs1)throws Exception
	{
		return true;
	}
	public boolean valEstimatedInterest(double a,RowSet rs)throws Exception
	{
		return true;
	}
	public boolean valInterestPaid(double a,RowSet rs)throws Exception
	{
		return true;
	}
	public boolean valTDSDeducted(double a,RowSet rs)throws Exception
	{
		return true;
	}
	public boolean valBouncingSchedule(RowSet rs)throws Exception
	{
		return true;
	}
	public boolean valBouncingClearing()throws Exception
	{
		return true;
	}
	public boolean valModuleScheme()throws Exception
	{
		return true;
	}
	public boolean valPayableAmount()throws Exception
	{
		return true;
	}
	/**
	 * Keeps the PRODUCTTYPE of the last row of a and rejects TD; an empty RowSet leaves the type
	 * empty, which passes.
	 */
	public boolean valCreditAllowed(RowSet a,RowSet b)throws Exception
	{
		String strProductType="";
		try
		{
      			while(a.next())
     				strProductType=a.getString("PRODUCTTYPE");
 			if(strProductType.equalsIgnoreCase("TD"))
		     		throw new Exception("Debits Not Allowed For TermDeposit Accounts");
    			else
			return true;
		}
  		catch(Exception e)
		{
			throw e;
		}
	}
	/**
	 * Same scan as the two-argument form, but TD is rejected only for transaction type W, so other
	 * transaction types on a TD account pass.
	 */
	public boolean valCreditAllowed(RowSet a,RowSet b,String strTransType)throws Exception
	{
		String strProductType="";
		try
		{
 			while(a.next())
     			strProductType=a.getString("PRODUCTTYPE");
 			if(strTransType.equalsIgnoreCase("W") && strProductType.equalsIgnoreCase("TD"))
     		throw new Exception("Debits are not Allowed For This Term Deposit Account.");
  			else
 			return true;
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	/**
	 * Rejects a W transaction on an account whose last-row PRODUCTTYPE is TL, sending the user to
	 * the loan disbursement option instead.
	 */
	public boolean valAccountTL(RowSet a,String strTransType)throws Exception
	{
		String strProductType="";
		String strProductTypeLoan ="TL" ;
		try
		{
     			while(a.next())
			{
		      		strProductType=a.getString("PRODUCTTYPE");
 			}
  			if(strProductType.equalsIgnoreCase(strProductTypeLoan) && strTransType.equalsIgnoreCase("W"))
		      	throw new Exception("Please Use Loan Disbursement Option");
  			else
			return true;
		}
		catch(Exception e)
		{
			throw e;
		}
	}
 	/**
 	 * Decides whether a minor's account must stop because the holder has come of age: d supplies
 	 * the product type, b the age limits, c the current day and a the date of birth, each from its
 	 * last row.
 	 */
 	public boolean valMinor(RowSet a,RowSet b,RowSet c,RowSet d)throws Exception
	{
		String strProductTypeDL ="DL" ;
		String strProductTypeTL ="TL" ;
 		java.sql.Date dateCurrentDate=null;
		java.sql.Date dateDOB=null;
		String strProductType="";
		double dblDate=0.0;
		int intDateOfBirth=-1;
		int intAgeMajor=0;
		int intAgeOperation=0;
  		System.out.println("valminor chekin in validator");
 		try
		{
			// Each RowSet is probed with first() and then rewound so the while loop reads from row
			// one; a null or empty RowSet leaves the default values in place.
			if(d!=null && d.first())
			{
				d.beforeFirst();
				while(d.next())
				strProductType=d.getString("PRODUCTTYPE");
			}
 			if(b!=null && b.first())
			{
				b.beforeFirst();
				while(b.next())
				{
						intAgeMajor=b.getInt("AGEFORMAJORSTATUS");
						intAgeOperation=b.getInt("AGEFOROPERATION");
				}
			}
			if(c!=null && c.first())
			{
				c.beforeFirst();
				while(c.next())
		 		dateCurrentDate=c.getDate("CurrentDay");
			}
			if(a!=null && a.first() )
			{
				a.beforeFirst();
				while(a.next())
		  		dateDOB=a.getDate("DATEOFBIRTH");
			  	// Age is the difference of the two getYear values, so month and day are ignored:
			  	// someone born late in a year counts a full year older from the start of each
			  	// calendar year.
			  	intDateOfBirth=dateCurrentDate.getYear() - dateDOB.getYear();
	 		}
	 	 	// Throws when the age reaches or passes AGEFORMAJORSTATUS, except for DL and TL
	 	 	// products. Example: an age for major of 18 and a birth year 18 years before the
	 	 	// current year gives 18, which throws. With no birth date row the age stays -1 and
	 	 	// passes; with no age row the limit stays 0.
	 	 	if( (intDateOfBirth > intAgeMajor || intDateOfBirth == intAgeMajor )	 && (!strProductType.equalsIgnoreCase(strProductTypeDL)) && (!strProductType.equalsIgnoreCase(strProductTypeTL)))
	  		throw new Exception(" Minor Has Turned Major");
	 		else
			return true;
 		}
 		catch(Exception e)
		{
			// Writes the failure to standard output before rethrowing it unchanged.
			System.out.println("In valMinor: Error :"+e);
			throw e;
		}
	}
	/**
	 * Blocks closing a TD account before it matures: a gives the product type, b the CURRENTDAY
	 * and c the MaturityDate, each from the last row, and read errors are replaced by messages
	 * naming the missing value.
	 */
	public boolean valAccMatforClosing(RowSet a,RowSet b,RowSet c,String strTransactionType)throws Exception
	{
		String strProductTypeTD ="TD" ;
		String strClosingInd="C";
		String strProductType="";
		java.sql.Date dateCurrentDate=null;
		java.sql.Date dateDOC=null;
		try
		{
			while(a.next())
			{
		      		try
		      		{
						strProductType=a.getString("PRODUCTTYPE");
		      		}
					catch(Exception e)
					{
						throw new Exception("Product Type Not Present for Entered Module Code");
					}
			}
 			while(b.next())
			{
		      		try
		      		{
					 	dateCurrentDate=b.getDate("CURRENTDAY");
		      		}
				catch(Exception e)
				{
					throw new Exception("Curreent Day  Not Present for Entered Branch");
				}
			}
			while(c.next())
			{
		      		try
		      		{
					 	dateDOC=c.getDate("MaturityDate");
		      		}
				catch(Exception e)
				{
					throw new Exception("MaturityDate  Not Present for Entered Account");
				}
			}
  			// before() is strict, so closing on the maturity day itself passes; the rule needs a
  			// TD product and transaction type C together.
  			if(dateCurrentDate.before(dateDOC) && strProductType.equalsIgnoreCase("TD") && strTransactionType.equalsIgnoreCase(strClosingInd))
		     	throw new Exception("Account Is Yet To Mature");
			else
			return true;
 		}
  		catch(Exception e)
		{
			throw e;
		}
	}
	/**
	 * Every row of a must have ACCOUNTSTATUS C, and the first other value throws; an empty RowSet
	 * returns true.
	 */
	public boolean valFlexiStatus(RowSet a) throws Exception
	{
		String strStatus="";
		String strClosed="C";
  		try
		{
    			while(a.next())
			{
       				strStatus=a.getString("ACCOUNTSTATUS");
      				if(!(strStatus.equalsIgnoreCase(strClosed)))
	     				throw new Exception("Flexi Account Present But Not Closed, Pls Close Flexi First Then This Account");
				}
				return true;
		}
  		catch(Exception e)
		{
			throw e;
		}
	}
	public boolean valPayinSlipInfo(RowSet a,RowSet b)throws Exception
	{
		return true;
	}
	public boolean valIPDConfirm()throws Exception
	{
		return true;
	}
	public boolean valDormantInoperative(RowSet rs)throws Exception
	{
		return true;
	}
	public boolean valMaturityDate(RowSet rs)throws Exception
	{
		return true;
	}
	public boolean valAccountClosing(RowSet rs)throws Exception
	{
		return true;
	}
	public boolean valFreezeType(RowSet rs)throws Exception
	{
		return true;
	}
	public boolean valCashDepositTranAmount()throws Exception
	{
		return true;
	}
	public boolean valInTellerLimit(double d)throws Exception
	{
		return true;
	}
	/**
	 * Reads LockerImplemented from the current row without moving the cursor; only Y, in either
	 * case, passes, and null or any other value throws the same message.
	 */
	public boolean valLockerImplemented(RowSet a) throws Exception
	{
		String strYes="Y";
		String strImplemented="";
  		if(a.getString("LockerImplemented") != null)
		{
			if(a.getString("LockerImplemented").equalsIgnoreCase(strYes))
				return true;
 			else
				throw new Exception("Locker Module Not Yet Implemented");
		}
       		else
		{
			throw new Exception("Locker Module Not Yet Implemented");
		}
	}
	/**
	 * Goes to the first row and returns true only when KeyStatus is C ignoring case; null or any
	 * other value gives false rather than an exception.
	 */
	public boolean valLockerKeyInfo(RowSet a) throws Exception
	{
		String strclose="C";
		String strstatus="";
		a.first();
		if(a.getString("KeyStatus")!= null)
		{
  			if(a.getString("KeyStatus").equalsIgnoreCase(strclose))
  				return true;
  			else
  			{
  				return false;
  			}
  		}
    		else
		{
  			return false;
		}
	}
	/**
	 * Enforces a partial freeze: after the transaction the balance must stay at or above
	 * FREEZEAMOUNT. Type L uses LocalLedgerBalance, F uses LJRBALFOREIGN, and only freeze code P
	 * is checked. Example: ledger 1000, amount 300 and freeze 800 leave 700, which is below 800,
	 * so it throws.
	 */
	public boolean valFreezeAmount(RowSet a,double txnamt,String afftransactionType)throws Exception
	{
		a.first();
	 	String strFreezeCode=a.getString("FREEZECODE");
  		double freezeamount=a.getDouble("FREEZEAMOUNT");
  		double accbal=a.getDouble("LocalLedgerBalance");
 		double lrjBalForeign=a.getDouble("LJRBALFOREIGN");
  		double alchamt=accbal-txnamt;
  		double alchforamt=lrjBalForeign-txnamt;
		if( afftransactionType.equalsIgnoreCase("L") && strFreezeCode.equalsIgnoreCase("P") && alchamt<freezeamount )
   			throw new Exception("Balance After Transaction Going Below Partial Freeze Amount ");
  		if( afftransactionType.equalsIgnoreCase("F") && strFreezeCode.equalsIgnoreCase("P") && alchforamt<freezeamount )
  		throw new Exception("Balance After Transaction Going Below Partial Freeze Amount ");
  		return true;
	}
	/**
	 * Uses the shadow balances of the last row; a positive debit shadow is tested before a
	 * positive credit shadow, so when both are present the debit message is the one thrown.
	 */
	public boolean valShadowWarning(RowSet a)throws Exception
	{
		double dblShadowBalDebit=0.0;
 		double dblShadowBalCredit=0.0;
		try
		{
  			while (a.next())
			{
				dblShadowBalDebit =a.getDouble("SHADOWBALDEBIT");
				dblShadowBalCredit =a.getDouble("SHADOWBALCREDIT");
 			}
 			if(dblShadowBalDebit>0)
   			throw new Exception("There is Shadow debit Balance For This Account");
 			if(dblShadowBalCredit>0)
     			throw new Exception("There is Shadow Credit Balance For This Account");
  			return true;
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
	}
	/**
	 * Checks one side chosen by transaction type: W checks only the shadow debit and every other
	 * type checks only the shadow credit.
	 */
	public boolean valShadowWarning(RowSet rsInfo,String strTransactionType)throws Exception
	{
 		double dblShadowBalDebit=0.0;
  		double dblShadowBalCredit=0.0;
		try
		{
			while (rsInfo.next())
			{
  				dblShadowBalDebit =rsInfo.getDouble("SHADOWBALDEBIT");
  				dblShadowBalCredit =rsInfo.getDouble("SHADOWBALCREDIT");
 			}
 			if(strTransactionType.equalsIgnoreCase("W"))
			{
				if (dblShadowBalDebit>0)
				 	throw new Exception("There is Shadow debit Balance For This Account");
			}
  			else
				if(dblShadowBalCredit>0)
					throw new Exception("There is Shadow Credit Balance For This Account");
  			return true;
		}
		catch(Exception e)
		{
 			throw new Exception(e.getMessage());
		}
	}
	/**
	 * Applies only to product type TL, taken from the last row of b. The amount must not exceed
	 * LklAvailBal for L or AvlblBalFrgn for F, both from the last row of a. Example: available
	 * 5000 and an L amount of 6000 throws.
	 */
	public boolean valClearBalanceTD(RowSet a,RowSet b,double txnamt, String txnType )throws Exception
	{
		String strproductType="";
		String strProductTypeLoan ="TL" ;
      		String strLien="L";
  		String strFree="F";
  		double dblLklAvailBal=0;
  		double dblAvlblBalFrn=0;
 		try
		{
			while(b.next())
			{
				// Each column read has its own try, so a failed read is reported with the name of
				// the column that failed.
				try
				{
     					strproductType=b.getString("PRODUCTTYPE");
				}
				catch(Exception e)
				{
			  		throw new Exception("Product Type Not present For Entered Module Code ");
				}
			}
 			while (a.next())
			{
 				try
 				{
     					dblLklAvailBal =a.getDouble("LklAvailBal");
				}
				catch(Exception e)
				{
					throw new Exception("LklAvailBal Not present For Entered Account");
				}
				try
				{
      				dblAvlblBalFrn =a.getDouble("AvlblBalFrgn");
				}
  				catch(Exception e)
				{
					throw new Exception("AvlblBalFrgn Not present For Entered Account");
 				}
			}
  			if(strproductType.equalsIgnoreCase(strProductTypeLoan) && txnType.equalsIgnoreCase(strLien) && txnamt>dblLklAvailBal)
			throw new Exception("Trans Amount Exceeds Clear Balance");
  			if(strproductType.equalsIgnoreCase(strProductTypeLoan) && txnType.equalsIgnoreCase(strFree) && txnamt>dblAvlblBalFrn)
     			throw new Exception("Trans Amount Exceeds Clear Balance");
  			return true;
 		}
 		catch(Exception e)
		{
			throw e;
		}
	}
 	/**
 	 * Same rule as valClearBalanceTD, but for product type DL.
 	 */
 	public boolean valClearBalanceLoan(RowSet a,RowSet b,double txnamt, String txnType )throws Exception
	{
		String strproductType="";
		String strProductTypeLoan ="DL" ;
      		String strLien="L";
  		String strFree="F";
  		double dblLklAvailBal=0;
  		double dblAvlblBalFrn=0;
 		try
		{
    			while(b.next())
			{
				try
				{
				 	strproductType=b.getString("PRODUCTTYPE");
				}
				catch(Exception e)
				{
					throw new Exception("Product Type Not present For Entered Module Code ");
				}
			}
    			while (a.next())
			{
				try
				{
	 				dblLklAvailBal =a.getDouble("LklAvailBal");
				}
				catch(Exception e)
				{
					throw new Exception("LklAvailBal Not present For Entered Account");
				}
				try
				{
					 dblAvlblBalFrn =a.getDouble("AvlblBalFrgn");
				}
		  		catch(Exception e)
				{
					throw new Exception("AvlblBalFrgn Not present For Entered Account");
				}
			}
  			if(strproductType.equalsIgnoreCase(strProductTypeLoan) && txnType.equalsIgnoreCase(strLien) && txnamt>dblLklAvailBal)
     			throw new Exception("Trans Amount Exceeds Clear Balance");
  			if(strproductType.equalsIgnoreCase(strProductTypeLoan) && txnType.equalsIgnoreCase(strFree) && txnamt>dblAvlblBalFrn)
     			throw new Exception("Trans Amount Exceeds Clear Balance");
  			return true;
 		}
 		catch(Exception e)
		{
			throw e;
		}
	}
	/**
	 * Keeps the ledger balance above the scheme minimum after the debit, and which minimum applies
	 * depends on whether the account has cheque books. Example: two cheque books, ledger 3000,
	 * amount 2600 and MINBALWITHCHQBK 500 leave 400, so it throws.
	 */
	public boolean valMinBalanceChequebook(RowSet a,RowSet b,double txnamt)throws Exception
	{
  		double dblMinBalWithChqBk=0;
  		long lngNoofChequeBooks = 0;
 		double dblLclLedbal=0;
 		double dblMinBalWthOutCheqBook=0;
		try
		{
    			while(b.next())
			{
				try
				{
					 dblMinBalWithChqBk=b.getDouble("MINBALWITHCHQBK");
 					dblMinBalWthOutCheqBook=b.getDouble("MINBALWOCHQBK");
				}
				catch(Exception e)
				{
     					throw new Exception("Min Balance with Cheque Book Not present For Entered Module Code ");
				}
			}
			while(a.next())
			{
				try
				{
					lngNoofChequeBooks =a.getLong("NOOFCHEQUEBOOKS");
	 					dblLclLedbal =a.getDouble("LOCALLEDGERBALANCE");
				}
				catch(Exception e)
				{
	 				throw new Exception("dblLclLedbal Not present For Entered Account");
				}
			}
 			// A NOOFCHEQUEBOOKS above zero selects the with-cheque-book minimum, and exactly zero
 			// selects the other minimum.
 			if((lngNoofChequeBooks>0) && ((dblLclLedbal-txnamt)< dblMinBalWithChqBk))
      				throw new Exception("Trans amount Exceeds min balance with chequbook");
  			if((lngNoofChequeBooks==0) & ((dblLclLedbal-txnamt)< dblMinBalWthOutCheqBook))
    				throw new Exception("Trans amount Exceeds min balance without chequbook");
  			return true;
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	/**
	 * Same minimum balance rule, but only transaction type L (case-sensitive) measures against
	 * LOCALLEDGERBALANCE; any other type uses LjrBalForeign.
	 */
	public boolean valMinBalanceChequebook(RowSet a,RowSet b,double txnamt,String strTransType)throws Exception
	{
		double dblMinBalWithChqBk=0;
 		long lngNoofChequeBooks = 0;
 		double dblLclLedbal=0;
 		double dblLjrBalForeign=0;
 		double dblMinBalWthOutCheqBook=0;
		try
		{
    			while(b.next())
			{
				try
				{
					 dblMinBalWithChqBk=b.getDouble("MINBALWITHCHQBK");
      					dblMinBalWthOutCheqBook=b.getDouble("MINBALWOCHQBK");
				}
				catch(Exception e)
				{
					throw new Exception("Min Balance with Cheque Book Not present For Entered Module Code ");
				}
			}
 			while(a.next())
			{
				try
				{
     					lngNoofChequeBooks =a.getLong("NOOFCHEQUEBOOKS");
					dblLclLedbal =a.getDouble("LOCALLEDGERBALANCE");
					dblLjrBalForeign=a.getDouble("LjrBalForeign");
				}
					catch(Exception e)
				{
					throw new Exception("dblLclLedbal Not present For Entered Account");
				}
			}
			if(strTransType.equals("L"))
			{
      				if((lngNoofChequeBooks>0) && ((dblLclLedbal-txnamt)< dblMinBalWithChqBk))
					throw new Exception("Trans amount Exceeds min balance with chequbook");
   				if((lngNoofChequeBooks==0) & ((dblLclLedbal-txnamt)< dblMinBalWthOutCheqBook))
     					throw new Exception("Trans amount Exceeds min balance without chequbook");
		   	}
			else
			{
   				if((lngNoofChequeBooks>0) && ((dblLjrBalForeign-txnamt)< dblMinBalWithChqBk))
					throw new Exception("Trans amount Exceeds min balance with chequbook");
   				if((lngNoofChequeBooks==0) & ((dblLjrBalForeign-txnamt)< dblMinBalWthOutCheqBook))
     					throw new Exception("Trans amount Exceeds min balance without chequbook");
 			}
  			return true;
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	/**
	 * Applies the teller cash limit only when the cash module, teller module and user teller flags
	 * are all Y; each of the three RowSets is rewound and keeps its last row's values.
	 */
	public boolean valUserCashOnhand(RowSet a,RowSet b,RowSet c,double cashonhand,double cashlimit,String strTransType,double dblTxnAmt)throws Exception
	{
		String strCSHImplemented="";
 		String strTellerImplemented="";
		String strAllowTeller="";
		double dblBaseCurrencyLimit=0.0;
		double dblLimit=0;
		String strMultiCurrency="";
  		try
		{
  			a.beforeFirst();
			while(a.next())
			{
		      		strAllowTeller=a.getString("ALLOWTELLER");
			}
  			b.beforeFirst();
			while(b.next())
			{
	      			strTellerImplemented=b.getString("TELLERIMPLEMENTED");
		       		strCSHImplemented=b.getString("CSHMDLIMPLMNTD");
			}
  			c.beforeFirst();
			while(c.next())
			{
 		      		dblBaseCurrencyLimit=c.getDouble("BASECURRENCYLIMIT");
		      		strMultiCurrency=c.getString("MULTICURRENCY");
 			}
  			// For L the check also needs a positive BASECURRENCYLIMIT; for other types it needs
  			// MULTICURRENCY Y and a positive transaction amount. Either way it throws when
  			// cashlimit is below cashonhand, for example a limit of 4000 with 5000 on hand, and
  			// returns true otherwise or when the conditions do not all hold.
  			if(strTransType.equalsIgnoreCase("L"))
			{
      				// The single & operators evaluate every comparison; because the operands have
      				// no side effects the result equals that of &&.
      				if(strCSHImplemented.equalsIgnoreCase("Y")&strTellerImplemented.equalsIgnoreCase("Y")&strAllowTeller.equalsIgnoreCase("Y")& dblBaseCurrencyLimit>0)
			    	{
				    	if(cashlimit<cashonhand)
					{
			   			throw new Exception("Trans amount Exceeds Cash On Hand Of The user");
					}
					return true;
		    		}
         			else
		    			return true;
			}
        		else
			{
				if(strCSHImplemented.equalsIgnoreCase("Y")&strTellerImplemented.equalsIgnoreCase("Y")
				  &strAllowTeller.equalsIgnoreCase("Y")&strMultiCurrency.equalsIgnoreCase("Y")&dblTxnAmt>0)
			    	{
				    	if(cashlimit<cashonhand)
					{
						throw new Exception("Trans amount Exceeds Cash On Hand Of The user");
					}
					return true;
				}
				else
	   				return true;
			}
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	/**
	 * Covers accounts with nothing frozen or earmarked: it throws only when the amount exceeds
	 * balance plus ADHOCLIMIT and freeze plus earmark is exactly zero; valInsufficientBalEarMarked
	 * covers the case where that sum is positive.
	 */
	public boolean valInsufficientBal(RowSet a,double d,String e)throws Exception
  	{
  		String strLien="L";
 		String strFree="F";
 		double dblaccbal=0.0;
 		double dblforbal=0.0;
 		double dblODlimit=0.0;
 		double dblLkAccBal=0.0;
 		double dbladhoclimit=0.0;
 		double dblfreezeamount=0.0;
 		double dblearmarkedfunds=0.0;
 		double dblearmarkedfundslk=0.0;
 		double dblTotal=0.0	;
  		double dblTotalForeign=0.0;
  		try
		{
   			while(a.next())
   			{
    				try
		    		{
			      		dblaccbal=a.getDouble("LocalLedgerBalance");
		    		}
		     		catch(Exception ex)
	    		{
				throw new Exception("LocalLedgerBalance Not present For Entered Accont");
			    }
	    			try
		    		{
			      		dblforbal=a.getDouble("LjrBalForeign");
		   		}
 		    		catch(Exception ex)
  				{
	 				throw new Exception("LjrBalForeign Not present For Entered Accont");
      				}
 	    			try
   				{
	     				dbladhoclimit=a.getDouble("ADHOCLIMIT");
            			}
    	    			catch(Exception ex)
  	 			{
	   				throw new Exception("ADHOCLIMIT Not present For Entered Accont");
      				}
				try
				{
	        			dblfreezeamount=a.getDouble("FREEZEAMOUNT");
     				}
 				catch(Exception ex)
    				{
					throw new Exception("FREEZEAMOUNT Not present For Entered Accont");
	  			}
	   			try
	    			{
     					// The totals are computed inside the EARMARKEDFUNDS block from the values
     					// read above, so a failure here is reported as missing EARMARKEDFUNDS.
     					dblearmarkedfunds=a.getDouble("EARMARKEDFUNDS");
           				dblTotal=dblaccbal+dbladhoclimit;
	       				dblearmarkedfundslk=dblfreezeamount+dblearmarkedfunds;
     					dblTotalForeign=dblforbal+dbladhoclimit;
           				dblearmarkedfundslk=dblfreezeamount+dblearmarkedfunds;
	     			}
	    		 	catch(Exception ex)
	    			{
		   			throw new Exception("EARMARKEDFUNDS Not present For Entered Accont");
				}
			}
  			// Example: ledger 500 plus ad hoc 200 gives 700, so an L amount of 800 with no freeze
  			// or earmark throws. L is measured against the local ledger and F against the foreign
  			// balance.
  			if(e.equalsIgnoreCase(strLien) && d>dblTotal && (dblearmarkedfundslk==0))
				throw new Exception("Insufficiant Balance in Account");
  			if(e.equalsIgnoreCase(strFree) && d>dblTotalForeign && (dblearmarkedfundslk==0))
     			throw new Exception("Insufficiant Balance in Account");
  			return true;
  		}
  		catch(Exception ex)
		{
			throw ex;
		}
    	}
	/**
	 * Complements valInsufficientBal: when freeze plus earmark is positive, the amount must fit
	 * within balance plus ad hoc limit minus that sum. Example: ledger 1000, ad hoc 0, freeze 200
	 * and earmark 100 leave 700, so 750 throws.
	 */
	public boolean valInsufficientBalEarMarked(RowSet a,double d,String e)throws Exception
  	{
 		String strLien="L";
		String strFree="F";
 		double dblaccbal=0.0;
 		double dblforbal=0.0;
 		double dblODlimit=0.0;
 		double dblLkAccBal=0.0;
 		double dbladhoclimit=0.0;
 		double dblfreezeamount=0.0;
 		double dblearmarkedfunds=0.0;
 		double dblearmarkedfundslk=0.0;
 		double dblTotal=0.0	;
 		double dblTotalForeign=0.0;
  		double dblfreezeamountlk=0.0;
  		double dblearmarkedtotal=0.0;
 		double dblearmarkedfundsfrn=0.0;
  		double dblfreezeamountfrn=0.0;
 		double dblearmarkedtotalfrn=0.0;
 		double dblearmarkedfundsTD=0.0;
  		double dblearmarkedtotalTD=0.0;
 		try
		{
    			while(a.next())
    			{
     				try
		    		{
			      		dblaccbal=a.getDouble("LocalLedgerBalance");
		    		}
	    			catch(Exception ex)
	    			{
					throw new Exception("LocalLedgerBalance Not present For Entered Accont");
				}
	    			try
		    		{
						dblforbal=a.getDouble("LjrBalForeign");
					}
		    		catch(Exception ex)
				{
					throw new Exception("LjrBalForeign Not present For Entered Accont");
      				}
 	    			try
				{
	   				dbladhoclimit=a.getDouble("ADHOCLIMIT");
            			}
				catch(Exception ex)
				{
	    				throw new Exception("ADHOCLIMIT Not present For Entered Accont");
      				}
 	    			try
				{
	        			dblfreezeamount=a.getDouble("FREEZEAMOUNT");
     				}
     				catch(Exception ex)
				{
					throw new Exception("FREEZEAMOUNT Not present For Entered Accont");
	  			}
	   			try
	    			{
	     				dblearmarkedfunds=a.getDouble("EARMARKEDFUNDS");
           				dblTotal=dblaccbal+dbladhoclimit;
	       				dblearmarkedfundslk=dblfreezeamount+dblearmarkedfunds;
	       				dblearmarkedtotal=dblTotal-dblearmarkedfundslk;
		 			dblTotalForeign=dblforbal+dbladhoclimit;
		   			// The foreign earmark sum uses the same freeze and earmark columns as the
		   			// local one; only the base balance differs.
		   			dblearmarkedfundsfrn=dblfreezeamount+dblearmarkedfunds;
              			dblearmarkedtotalfrn=dblTotalForeign-dblearmarkedfundsfrn;
				}
	    		 	catch(Exception ex)
	    			{
	   				throw new Exception("EARMARKEDFUNDS Not present For Entered Accont");
				}
			}
   			if(e.equalsIgnoreCase(strLien)&& d>dblearmarkedtotal && dblearmarkedfundslk>0)
		     	throw new Exception("Insufficiant Balance Due to Ear Marked Fund ");
  			if(e.equalsIgnoreCase(strFree) && d>dblearmarkedtotalfrn && dblearmarkedfundsfrn>0)
    	 			throw new Exception("Insufficiant Balance Due to Ear Marked Fund ");
  			return true;
  		}
  		catch(Exception ex)
		{
			throw ex;
		}
    	}
	/**
	 * Separates clear funds from the ledger balance: it throws when the amount fits within the
	 * earmark-adjusted ledger but exceeds available balance plus ad hoc limit. This method does
	 * not reject amounts above the ledger limit.
	 */
	public boolean valClearBalance(RowSet a,double d,String e)throws Exception
  	{
 		String strLien="L";
  		String strFree="F";
  		double dblaccbal=0.0;
  		double dblforbal=0.0;
  		double dblODlimit=0.0;
 		double dblLkAccBal=0.0;
  		double dbladhoclimit=0.0;
  		double dblfreezeamount=0.0;
  		double dblearmarkedfunds=0.0;
  		double dblearmarkedfundslk=0.0;
   		double dblTotal=0.0	;
  		double dblTotalForeign=0.0;
  		double dblfreezeamountlk=0.0;
  		double dblearmarkedtotal=0.0;
  		double dblearmarkedfundsfrn=0.0;
  		double dblfreezeamountfrn=0.0;
  		double dblearmarkedtotalfrn=0.0;
  		double dblearmarkedfundsTD=0.0;
  		double dblearmarkedtotalTD=0.0;
  		double dblAccLkAvaBal=0.0	;
 		double dblAccForAvaBal=0.0;
 		double dblTotalaval=0;
  		double dblTotalForeignaval=0.0;
 		try
		{
 			while(a.next())
			{
			      	dblaccbal=a.getDouble("LOCALLEDGERBALANCE");
			      	dblforbal=a.getDouble("LjrBalForeign");
				dbladhoclimit=a.getDouble("ADHOCLIMIT");
                     		dblfreezeamount=a.getDouble("FREEZEAMOUNT");
                     		dblearmarkedfunds=a.getDouble("EARMARKEDFUNDS");
                     		dblAccLkAvaBal=a.getDouble("LklAvailBal");
                     		dblAccForAvaBal=a.getDouble("AvlblBalFrgn");
				// Example: ledger 1000 and ad hoc 100 with no freeze or earmark give 1100, and
				// LklAvailBal 600 gives 700; an L amount of 900 lies between them and throws.
				dblearmarkedtotal=dblaccbal+dbladhoclimit-(dblfreezeamount+dblearmarkedfunds);
                     		dblTotalaval=dblAccLkAvaBal+dbladhoclimit;
				dblearmarkedtotalfrn=dblforbal+dbladhoclimit-(dblfreezeamount+dblearmarkedfunds);
			       	dblTotalForeignaval=dblAccForAvaBal+dbladhoclimit;
			}
               		if(e.equalsIgnoreCase(strLien) && d<dblearmarkedtotal && d>dblTotalaval)
                     		throw new Exception(" Amount exceeds Clear Balance");
               		if(e.equalsIgnoreCase(strFree) && d<dblearmarkedtotalfrn && d>dblTotalForeignaval)
                     		throw new Exception(" Amount exceeds Clear Balance");
               		return true;
                }
     		catch(Exception ex)
		{
                	throw ex;
		}
     	}
     	/**
     	 * Limits a debit by drawing power: the lower of DRAWINGPOWER and LIMITSANCTIONED is added
     	 * to the available balance, and freeze plus earmark is subtracted, all from the last row.
     	 */
     	public boolean valDrawingPower(RowSet a,double d,String e)throws Exception
     	{
         	String strLien="L";
         	String strFree="F";
         	double dblAccBal=0.0;
        	double dblDrawPower=0.0;
         	double dblLimitSanc=0.0;
         	double dblAccAvlBal=0.0;
         	double dblAccForAvaBal=0.0;
         	double dblAcctLkAvaBal=0.0;
          	double dbladhoclimit=0.0;
          	double dblfreezeamount=0.0;
          	double dblearmarkedfunds=0.0;
          	double dblDrawingPow=0.0;
          	double dblDrawingPower=0.0;
          	double dblDrawLk=0.0;
          	double dblDrawFrn=0.0;
          	try
          	{
               		while(a.next())
               		{
                        	try
                        	{
             		                dblfreezeamount=a.getDouble("FREEZEAMOUNT");
                        	}
                       		catch(Exception ex)
				{
					throw new Exception("FREEZEAMOUNT Not present for Entered Account Number");
				}
	                	try
		                {
					dblearmarkedfunds=a.getDouble("EARMARKEDFUNDS");
		                }
	                	catch(Exception ex)
		                {
      	                        	throw new Exception("EARMARKEDFUNDS Not present for Entered Account Number");
			        }
 	   	                try
                       		{
                                	dblAcctLkAvaBal=a.getDouble("LklAvailBal");
                        	}
                       		catch(Exception ex)
                       		{
                              		throw new Exception("LklAvailBal Not present for Entered Account Number");
                        	}
                       		try
                       		{
                               		dblAccForAvaBal=a.getDouble("AvlblBalFrgn");
                        	}
                       		catch(Exception ex)
                       		{
                             		throw new Exception("AvlblBalFrgn Not present for Entered Account Number");
                        	}
  	         		try
                       		{
			 		dblDrawingPower=a.getDouble("DRAWINGPOWER");
                       		}
                       		catch(Exception ex)
	                   	{
             				throw new Exception("DRAWINGPOWER Not present for Entered Account Number");
                  		}
                  		try
                 		{
                        		dblLimitSanc=a.getDouble("LIMITSANCTIONED");
                  		}
                  		catch(Exception ex)
			 	{
                     			throw new Exception("LIMITSANCTIONED Not present for Entered Account Number");
                  		}
				// On a tie LIMITSANCTIONED is taken, which is the same number.
				if(dblDrawingPower<dblLimitSanc)
				{
		   			dblDrawingPow=dblDrawingPower;
		  		}
				else
				{
					dblDrawingPow=dblLimitSanc;
				}
                 		// Example: drawing power 5000 and sanctioned 4000 give 4000; available
                 		// -1000 brings it to 3000; a freeze of 500 leaves 2500, so an L amount of
                 		// 2600 throws.
                 		dblDrawLk=dblDrawingPow+dblAcctLkAvaBal;
                 		dblDrawFrn=dblDrawingPow+dblAccForAvaBal;
                 		dblearmarkedfunds=dblfreezeamount+dblearmarkedfunds;
                 		dblDrawLk=dblDrawLk-dblearmarkedfunds;
                 		dblDrawFrn=dblDrawFrn-dblearmarkedfunds;
                   	}
                 	if(e.equalsIgnoreCase(strLien) && d>dblDrawLk)
                  		throw new Exception("Transaction amount Exceeds Drwaing Power");
                 	if(e.equalsIgnoreCase(strFree) && d>dblDrawFrn)
                		throw new Exception("Transaction amount Exceeds Drwaing Power");
                 	return true;
    		}
  		catch(Exception ex)
		{
			throw ex;
		}
	}
     	/**
     	 * Like valDrawingPower, but ADHOCLIMIT is added to both the drawing power and the
     	 * sanctioned limit before the lower one is chosen. Example: drawing power 3000, sanctioned
     	 * 4000 and ad hoc 500 give 3500; with available 0 and no freeze, 3600 throws.
     	 */
     	public boolean valDrawingPowerAdhoc(RowSet a,double d,String e)throws Exception
     	{
        	String strLien="L";
        	String strFree="F";
        	double dblAccBal=0.0;
        	double dbladhoclimit=0.0;
		double dbladhoc=0.0;
        	double dblDrawPower=0.0;
        	double dblLimitSanc=0.0;
        	double dblLimsanadd=0.0;
        	double dblAccAvlBal=0.0;
        	double dblAccForAvaBal=0.0;
        	double dblAcctLkAvaBal=0.0;
        	double dblfreezeamount=0.0;
        	double dblearmarkedfunds=0.0;
        	double dblDrawingPow=0.0;
        	double dblDrawingPower=0.0;
        	double dblDrawLk=0.0;
        	double dblDrawFrn=0.0;
        	try
         	{
            		while(a.next())
            		{
		            	try
                	   	{
				     	dblDrawingPower=a.getDouble("DRAWINGPOWER");
                           	}
                           	catch(Exception ex)
			   	{
    					throw new Exception("DRAWINGPOWER Not present for Entered Account Number");
                   		}
                   		try
                   		{
                   			dbladhoc= a.getDouble("ADHOCLIMIT");
                           	}
                        	catch(Exception ex)
			  	{
			    		throw new Exception("ADHOCLIMIT Not present for Entered Account Number");
                        	}
                 		try
                  		{
                            		dblLimitSanc=a.getDouble("LIMITSANCTIONED");
                    		}
                   		catch(Exception ex)
		      		{
                                 	throw new Exception("LIMITSANCTIONED Not present for Entered Account Number");
                     		}
                    		try
                    		{
	                   		dblfreezeamount=a.getDouble("FREEZEAMOUNT");
                  		}
                  		catch(Exception ex)
		    		{
                                	throw new Exception("FREEZEAMOUNT Not present for Entered Account Number");
                   		}
             			try
                  		{
                            		dblearmarkedfunds=a.getDouble("EARMARKEDFUNDS");
                 		}
                  		catch(Exception ex)
		   		{
                                	throw new Exception("EARMARKEDFUNDS Not present for Entered Account Number");
                    		}
		        	try
			  	{
			    		dblAcctLkAvaBal=a.getDouble("LklAvailBal");
			     	}
			 	catch(Exception ex)
			  	{
			    		throw new Exception("LklAvailBal Not present for Entered Account Number");
			  	}
			  	try
			  	{
			      		dblAccForAvaBal=a.getDouble("AvlblBalFrgn");
			  	}
		    		catch(Exception ex)
			  	{
			    	throw new Exception("AvlblBalFrgn Not present for Entered Account Number");
			  	}
				dblDrawingPower=dblDrawingPower+dbladhoc;
			   	dblLimitSanc=dblLimitSanc+dbladhoc;
			 	// From here on dblfreezeamount holds freeze plus earmark, which is subtracted from
			 	// both limits below.
			 	dblfreezeamount=dblfreezeamount+dblearmarkedfunds;
			  	if(dblDrawingPower<dblLimitSanc)
			  	{
		   		dblDrawingPow=dblDrawingPower;
			  	}
			  	else
			  	{
				dblDrawingPow=dblLimitSanc;
			  	}
                     		dblDrawLk=dblDrawingPow+dblAcctLkAvaBal;
                     		dblDrawFrn=dblDrawingPow+dblAccForAvaBal;
               			dblDrawLk=dblDrawLk-dblfreezeamount;
	       			dblDrawFrn=dblDrawFrn-dblfreezeamount;
             		}
             		if(e.equalsIgnoreCase(strLien) && d>dblDrawLk)
           			throw new Exception("Transaction amount Exceeds Drawing Power + Adhoc Limit");
             		if(e.equalsIgnoreCase(strFree) && d>dblDrawFrn)
             			throw new Exception("Transaction amount Exceeds Drawing Power + Adhoc Limit");
  			return true;
     		}
     		catch(Exception ex)
		{
			throw ex;
		}
	}
	/**
	 * Decides whether an amount beyond the funds may go through as a temporary overdraft: b
	 * supplies balances and limits, c the scheme's TODAllowed flag, and strAdhoc says whether the
	 * account may use it.
	 */
	public boolean valTODAllowed(RowSet a,RowSet b,RowSet c,double d,String e,String strAdhoc)throws Exception
        {
                String strLien="L";
                String strFree="F";
                String strTodAllowed="";
                double dblAccBal=0.0;
                double dblDrawPower=0.0;
                double dblLimitSanc=0.0;
                double dblAccAvlBal=0.0;
                double dblAccForAvaBal=0.0;
                double dblAcctLkAvaBal=0.0;
                double dbladhoclimit=0.0;
                double dblfreezeamount=0.0;
                double dblearmarkedfunds=0.0;
                double dblDrawingPow=0.0;
                double dblDrawingPower=0.0;
	        double dblLclLedbal=0.0;
	        double dblForBalance=0.0;
	        double dblLklTodAvaBal=0.0;
		double dbladhoc=0.0;
		double dblTotal=0.0;
		double dblTotalFor=0.0;
                try
                {
	               while(b.next())
	               {
                               	try
                               	{
	                                dbladhoclimit=b.getDouble("ADHOCLIMIT");
                               	}
                                catch(Exception ex)
	                        {
                               		throw new Exception("ADHOCLIMIT Not present for Entered Account Number");
                                }
                       	   	try
                         	{
	      				dblfreezeamount=b.getDouble("FREEZEAMOUNT");
                        	}
                         	catch(Exception ex)
	                 	{
                                 	throw new Exception("FREEZEAMOUNT Not present for Entered Account Number");
                        	}
			        try
			    	{
			      		dblearmarkedfunds=b.getDouble("EARMARKEDFUNDS");
			    	}
			    	catch(Exception ex)
			    	{
			      		throw new Exception("EARMARKEDFUNDS Not present for Entered Account Number");
			    	}
			    	try
			    	{
			      		dblLclLedbal=b.getDouble("LOCALLEDGERBALANCE");
			    	}
			    	catch(Exception ex)
			    	{
			      		throw new Exception("LOCALLEDGERBALANCE Not present for Entered Account Number");
			    	}
			    	try
			    	{
			      		dblForBalance=b.getDouble("LjrBalForeign");
			                // dblLimitSanc is reused as ledger plus ad hoc limit; the foreign
			                // total is built the same way from LjrBalForeign, and both have freeze
			                // plus earmark subtracted.
			                dblLimitSanc=dblLclLedbal+dbladhoclimit;
					dblfreezeamount=dblfreezeamount+dblearmarkedfunds;
                			dblTotal=dblLimitSanc-dblfreezeamount;
                			dblTotalFor=dblForBalance+dbladhoclimit;
			                dblTotalFor=dblTotalFor-dblfreezeamount;
			    	}
			    	catch(Exception ex)
			    	{
			      		throw new Exception("LjrBalForeign Not present for Entered Account Number");
			    	}
		       	}
		       	while(c.next())
	           	{
             		      	try
                       		{
			 		strTodAllowed=c.getString("TODAllowed");
	                       	}
                       		catch(Exception ex)
	                   	{
				     	throw new Exception("TODAllowed Not present for Entered Account Number");
	                   	}
	           	}
               		// Only amounts above the total reach the overdraft rules: a scheme flag other
               		// than Y throws first, then a strAdhoc other than Y. Example: ledger 1000 plus
               		// ad hoc 500 with no freeze gives 1500; 1600 with TODAllowed Y, strAdhoc N and
               		// ad hoc 500 gets the ledger-plus-TOD message.
               		if(e.equalsIgnoreCase(strLien) && d>dblTotal)
  	      		{
	    		     	if(!strTodAllowed.equalsIgnoreCase("Y"))
	       		     		throw new Exception("Temporary OverDraft is Not allowed For This Scheme");
                     		else if(!strAdhoc.equalsIgnoreCase("Y"))
	       		     	{
                                          String strMessage="";
		   			  if(dbladhoclimit>0)
		     			  strMessage="Transaction Amount exceeds Ledger Balance plus TOD limit. But TOD is not Allowed for the Account";
		    			  else
		     			  strMessage="Temporary OverDraft is Not allowed For This Account";
                              	  throw new Exception(strMessage);
	       		     	}
                  	}
	           	// The foreign path applies the same two flags but always uses the shorter
	           	// per-account message.
	           	if(e.equalsIgnoreCase(strFree) && d>dblTotalFor)
	           	{
	     		     	if(!strTodAllowed.equalsIgnoreCase("Y"))
		     		         throw new Exception("Temporary OverDraft is Not allowed For This Scheme");
	       		     	else if(!strAdhoc.equalsIgnoreCase("Y"))
	       		     	{
	       		       		throw new Exception("Temporary OverDraft is Not allowed For This Account");
          		}
	           	}
             		return true;
                }
      		catch(Exception ex)
		{
			throw ex;
		}
	}
	/**
	 * A MaxCashPayable of zero or less means no cap; the cap applies only to L transactions and
	 * uses the last row's value.
	 */
	public boolean valMaxCashPayable(RowSet a,double d,String e)throws Exception
	{
   		double dblMaxCashPayable=0.0;
   		String strLien="L";
   		try
		{
 			while(a.next())
 			{
 	      			try
 	      			{
					dblMaxCashPayable=a.getDouble("MaxCashPayable");
				}
	       			catch(Exception ex)
 	      			{
		      			throw new Exception("MaxCashPayable Not present for Entered Account Number");
 				}
     			 }
     			 if( e.equalsIgnoreCase(strLien) && d>dblMaxCashPayable && dblMaxCashPayable>0)
       				throw new Exception("Trans Amount Exceeding Max Cash Withdrawal Allowed For One Transaction");
  			 return true;
		}
 		catch(Exception ex)
		{
			throw ex;
		}
	}
    	/**
    	 * Catches a TL debit that would settle the loan exactly and sends the user to the close
    	 * option. Balances are taken as absolute values, so a ledger of -2500 becomes 2500 and an
    	 * amount of 2500 throws. c of L compares the local balance, F the foreign one, and any
    	 * other value passes.
    	 */
    	public boolean valTLClose(RowSet a,RowSet b,String strTransactionType,String c,double amount)throws Exception
	{
 		String strProductType="";
  		String strProductTypeTL ="TL" ;
 		double dblLocal=0;
 		double dblForeign=0;
 		double dblBalance=0;
 		double dblamount=amount;
 		String strOption="L";
		try
		{
   			while (a.next())
			{
                		strProductType=a.getString("PRODUCTTYPE");
        		}
 			while(b.next())
			{
                		dblLocal=b.getDouble("LOCALLEDGERBALANCE");
 		        	dblForeign=b.getDouble("LjrBalForeign");
 				if(dblLocal<0)
				{
    		     			dblLocal=-dblLocal;
				}
 				if(dblForeign<0)
				{
   		   			dblForeign=-dblForeign;
				}
    		}
  			if(c.equalsIgnoreCase(strOption))
			{
				// The comparison is exact equality on doubles, so an amount that differs from the
				// balance by any fraction passes.
				if(strProductType.equalsIgnoreCase(strProductTypeTL) && dblamount==dblLocal)
				{
		      			throw new Exception("This Account Is Supposed To Be Closed. Use TL Account Close Option.");
				}
				return true;
		      	}
 		   	else if(c.equalsIgnoreCase("F"))
			{
 				if(strProductType.equalsIgnoreCase(strProductTypeTL) && dblamount==dblForeign)
				{
	    				throw new Exception("This Account Is Supposed To Be Closed. Use TL Account Close Option.");
				}
				return true;
			}
			return true;
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	/**
	 * Caps deposits and withdrawals on accounts still within the new-account period: d gives the
	 * caps, b the current day, a the open date and c the period length in months.
	 */
	public boolean valNewAccountCreditDebit(RowSet a,RowSet b,RowSet c,RowSet d,double dblTransAmt,String strTrnsType)throws Exception
	{
       		java.sql.Date dateOpenDate=null;
		java.sql.Date dateOpen=null;
       		java.sql.Date dateCurrentDate=null;
       		double dblMaxDebitAc=0;
       		double dblMaxCreditAc=0;
       		double dblMoTrnsAc=0.0;
      		int intNoOfDays=0;
       		try
       		{
			while(d.next())
	      		{
 				dblMaxDebitAc=d.getDouble("MAXDRFORNEWAC");
				dblMaxCreditAc=d.getDouble("MAXCRFORNEWAC");
    			}
			while(b.next())
   			{
	      			try
		      		{
					dateCurrentDate=b.getDate("CURRENTDAY");
		      		}
			      	catch(Exception e)
			      	{
			      		throw new Exception("Current Day Not Present For Entered Branch "+e);
				}
 			}
	   		while(a.next())
   			{
	   	      		try
   		      		{
					dateOpen=a.getDate("OPENDATE");
                              		// The open date is cloned so that moving its month below does
                              		// not change the Date held by the RowSet.
                              		dateOpenDate=(java.sql.Date)dateOpen.clone();
		      		}
			      	catch(Exception e)
			      	{
			      		throw new Exception("Open Date Not Present For Entered Account ");
				}
			}
  			while(c.next())
   			{
   	      			try
   		      		{
			 		intNoOfDays=c.getInt("NewAcDuration");
		      		}
			      	catch(Exception e)
			      	{
			      		throw new Exception("NewAcDuration Not Present For Entered Bank ");
				}
			}
			// setMonth beyond December rolls into later years. Example: month index 10 plus a
			// 6-month period gives 16, which becomes month index 4 of the next year.
			dateOpenDate.setMonth(dateOpenDate.getMonth()+intNoOfDays);
			a.first();
			// The end day counts as new: the window holds while open date plus period is on or
			// after the current day. D is checked against MAXCRFORNEWAC and W against
			// MAXDRFORNEWAC; other types pass.
			if((dateOpenDate.after(dateCurrentDate)) || dateOpenDate.equals(dateCurrentDate))
			{
		   		if(strTrnsType.equalsIgnoreCase("D"))
				{
   					if(dblTransAmt>dblMaxCreditAc)
					{
     						throw new Exception("Amount Exceeds Max Credit For New Account");
					}
				}
				else if(strTrnsType.equalsIgnoreCase("W"))
				{
	  				if(dblTransAmt>dblMaxDebitAc)
					{
				      		throw new Exception("Amount Exceeds Max Debit For New Account");
					}
		   		}
			}
			return true;
		}
 		catch(Exception e)
		{
			throw e;
		}
	}
	/**
	 * Applies the minor-account limits in a to the balance in b. D checks the amount against
	 * MaxTxnCrForMinor and then the new balance against MaxBalInMinorAc. Example: balance 9000
	 * plus a deposit of 1500 gives 10500, which throws against a maximum balance of 10000 if the
	 * credit cap is above 1500.
	 */
	public boolean valMinorMaxCreditDebit(RowSet a,RowSet b,double dblTxnAmt,String strTxnType)throws Exception
	{
        	double dblMaxDebMinor=0.0;
		double dblMaxCreMinor=0.0;
    		String strDebitBalInd="";
    		double dblAccBal=0;
 		double dblAccBalNext=0.0;
  		double dblMaxBalAllowed=0.0;
  		try
		{
    			while(a.next())
			{
				dblMaxCreMinor=a.getDouble("MaxTxnCrForMinor");
		      		dblMaxDebMinor=a.getDouble("MaxTxnDrForMinor");
    				dblMaxBalAllowed=a.getDouble("MaxBalInMinorAc");
     				strDebitBalInd=a.getString("AllwDrBalForMinor");
 			}
 			while(b.next())
			{
             			dblAccBal=b.getDouble("LOCALLEDGERBALANCE");
 			}
     			dblAccBalNext=dblAccBal+dblTxnAmt;
     			if(strTxnType.equalsIgnoreCase("D"))
			{
         			if(dblTxnAmt>dblMaxCreMinor)
         			{
             				throw new Exception("Transaction amount Exceeds Max Credit For Minors Account");
         			}
     				if(dblAccBalNext>dblMaxBalAllowed)
	     			{
	         			throw new Exception("Transaction amount Exceeds Max Balance For Minors Account");
	     			}
			}
 			if(strTxnType.equalsIgnoreCase("W"))
 			{
     		  		// For W an amount above MaxTxnDrForMinor always throws; AllwDrBalForMinor N
     		  		// only changes which message is shown.
     		  		if(dblTxnAmt>dblMaxDebMinor && strDebitBalInd.equalsIgnoreCase("N"))
		     		{
			 		 throw new Exception("Transaction amount Exceeds Max Debit For Minors Account Which Is Not Allowed");
		     		}
				else if(dblTxnAmt>dblMaxDebMinor)
		     		{
		     			 throw new Exception("Transaction amount Exceeds Max Debit for Minors account ");
   		       		}
 			}
 			return true;
 		}
 		catch(Exception e)
		{
 			throw e;
		}
	}
	/**
	 * Checks deposits into TD accounts: a gives the product type, c the scheme frequency and
	 * multiple, and b the account amounts, each from the last row. Other product or transaction
	 * types pass.
	 */
	public boolean valTransAmount(RowSet a,RowSet b,RowSet c,double dblTxnAmt,String strTxnType,String strTxnFlag)throws Exception
	{
    		String strProductType="";
  		double dblInstlmntAmtLcl=0;
   		double dblPrncplAmtLocal=0;
    		double dblPrncplAmtForgn=0;
   		double dblRDnofInstlmnts=0;
		double dblMultiples=0;
		String strDpstOrInstlmntFrq="";
   		double dblLcAccBal=0;
   		double dblForAccBal=0;
		double dblRDnofDepositCount=0;
		double dblTotalInst=0;
		double dblTotInstLcl=dblTxnAmt;
   		double dblTotInstForgn=dblTxnAmt;
   		double dblPrincipalAmt=0;
   		double dblIntpdAmt=0;
		double dblLkAvaAmt=0;
      		try
      		{
	   		while (a.next())
           		{
   				strProductType=a.getString("PRODUCTTYPE");
 		 	}
 			while(c.next())
			{
    				strDpstOrInstlmntFrq=c.getString("DpstOrInstlmntFrq");
     				dblMultiples=c.getDouble("MULTIPLESOFAMT");
 			}
  			while(b.next())
          		{
                                dblInstlmntAmtLcl=b.getDouble("InstlmntAmtLcl");
                                dblPrncplAmtLocal=b.getDouble("PrncplAmtLocal");
                                dblPrncplAmtForgn=b.getDouble("PrncplAmtForgn");
                                dblRDnofInstlmnts=b.getDouble("RDnofInstlmnts");
                                dblLcAccBal=b.getDouble("LocalLedgerBalance");
        			dblForAccBal=b.getDouble("LjrBalForeign");
				dblPrincipalAmt=b.getDouble("PrncplAmtLocal");
				dblLkAvaAmt=b.getDouble("LklAvailBal");
				dblIntpdAmt=b.getDouble("INTPAIDLOCAL");
                          	}
        			dblTotInstLcl=dblLcAccBal+dblTxnAmt;
        			dblTotInstForgn=dblForAccBal+dblTxnAmt;
			  	dblTotalInst=dblRDnofInstlmnts*dblInstlmntAmtLcl;
		          	if(strTxnFlag.equalsIgnoreCase("L") && strTxnType.equalsIgnoreCase("D") && strProductType.equalsIgnoreCase("TD") )
			    	{
		                        // With installment frequency I, the ledger balance plus the
		                        // deposit must not exceed the principal.
		                        if(strDpstOrInstlmntFrq.equalsIgnoreCase("I"))
					{
	        					if(dblTotInstLcl>dblPrncplAmtLocal)
 		        					throw new Exception("Amount Exceeds Principal Amount of Deposit");
 		       		     	}
				  	// The principal minus (available balance minus interest paid) must cover the
				  	// amount. Example: principal 10000, available 7000 and interest paid 500 give
				  	// 3500, so 4000 throws.
				  	if(dblPrincipalAmt-(dblLkAvaAmt-dblIntpdAmt)<dblTxnAmt)
			    		{
                                   		throw new Exception("Transaction Amount exceeds Principal Amount !");
                	   	     	}
                		   	// This is a remainder on doubles: with a multiple of 100, an amount of
                		   	// 250 leaves 50 and throws. A multiple of 0 gives NaN, which is not
                		   	// greater than 0, so the check passes.
                		   	if((dblTxnAmt)%(dblMultiples)>0)
                		   	{
			        		throw new Exception("Installment Amount must be in Multiple of Installment Amount");
			     		}
         		   	}
		      		else if(strTxnFlag.equalsIgnoreCase("F") && strTxnType.equalsIgnoreCase("D") && strProductType.equalsIgnoreCase("TD"))
       		    		{
	          			if(strDpstOrInstlmntFrq.equalsIgnoreCase("I"))
		   			{
                           				if(dblTotInstForgn>dblPrncplAmtForgn)
			                			throw new Exception("Amount Exceeds Principal Amount of Deposit");
					}
				   	if(dblPrincipalAmt-(dblLkAvaAmt-dblIntpdAmt)<dblTxnAmt)
				   	{
                                   		throw new Exception("Transaction Amount exceeds Installment Amount Of Deposit");
                       			}
					if((dblTxnAmt)%(dblMultiples)>0)
					{
			       			throw new Exception("Installment Amount must be in Multiple of Installment Amount");
				        }
	            		}
			return true;
		}
	        catch(Warning e)
	        {

	         		// A Warning is caught ahead of Exception and rethrown as a new Warning with
	         		// the same message, so callers can still tell it apart from the hard failures.
	         		throw new Warning(e.getMessage());
	        }
	        catch(Exception e)
	        {

	        		throw e;
	        }
	}
	/**
	 * Variant of valTransAmount that adds the pending shadow credit, for TD installment schemes
	 * only. Going over the principal throws Exception, while going over installments times
	 * installment amount throws Warning. Example: 12 installments of 1000 make 12000; balance
	 * 11000, amount 500 and shadow 1000 make 12500, which raises a Warning when the principal is
	 * 15000.
	 */
	public boolean valPendingTrans(RowSet a,RowSet b,RowSet c,double dblTxnAmt,String strTxnType,String strTxnFlag)throws Exception
	{
	 	String strProductType="";
     		String strDpstOrInstlmntFrq="";
	 	double dblInstlmntAmtLcl=0;
    		double dblPrncplAmtLocal=0;
	         double dblPrncplAmtForgn=0;
        	 double dblRDnofInstlmnts=0;
                 double dblLcAccBal=0;
	         double dblForAccBal=0;
		 double dblRDnofDepositCount=0;
		 double dblTotalInst=0;
		 double dblTotInstLcl=dblTxnAmt;
                 double dblTotInstForgn=dblTxnAmt;
               	 double dblShDebit=0.0;
        	 double dblShCredit=0.0;
		 try
		 {
			while (a.next())
		 	{
   						strProductType=a.getString("PRODUCTTYPE");
 			}
 			while(c.next())
			{
						strDpstOrInstlmntFrq=c.getString("DpstOrInstlmntFrq");
			}
  			while(b.next())
			{
						dblInstlmntAmtLcl=b.getDouble("InstlmntAmtLcl");
						dblPrncplAmtLocal=b.getDouble("PrncplAmtLocal");
						dblPrncplAmtForgn=b.getDouble("PrncplAmtForgn");
						dblRDnofInstlmnts=b.getDouble("RDnofInstlmnts");
						dblLcAccBal=b.getDouble("LocalLedgerBalance");
                                                dblForAccBal=b.getDouble("LjrBalForeign");
                                                dblShCredit=b.getDouble("shadowbalcredit");
 			}
                        dblTotInstLcl=dblLcAccBal+dblTxnAmt+dblShCredit;
                        dblTotInstForgn=dblForAccBal+dblTxnAmt+dblShCredit;
                        dblTotalInst=dblRDnofInstlmnts*dblInstlmntAmtLcl;
      			if(strTxnFlag.equalsIgnoreCase("L") && strTxnType.equalsIgnoreCase("D") && strProductType.equalsIgnoreCase("TD") && strDpstOrInstlmntFrq.equalsIgnoreCase("I"))
		    	{
					if(dblTotInstLcl>dblPrncplAmtLocal)
	        				throw new Exception("Amount with Pending Credit Exceeds Principal Amount of Deposit");
				  	if(dblTotInstLcl>dblTotalInst)
	    				throw new Warning("Transaction with Pending Credit Amount exceeds Installment Amount Of Deposit");
		        }
		        else if(strTxnFlag.equalsIgnoreCase("F") && strTxnType.equalsIgnoreCase("D") && strProductType.equalsIgnoreCase("TD") && strDpstOrInstlmntFrq.equalsIgnoreCase("I"))
		        {
		          		// The foreign path compares against the same installment total, which is
		          		// built from local amounts.
		          		if(dblTotInstForgn>dblPrncplAmtForgn)
				    		throw new Exception("Amount with Pending Credit Exceeds Principal Amount of Deposit");
   				if(dblTotInstForgn>dblTotalInst)
				throw new Warning("Transaction with pending Credit Amount exceeds Installment Amount Of Deposit");
			}
			return true;
                  }
                  catch(Warning e)
                  {

                  		throw new Warning(e.getMessage());
                  }
                  catch(Exception e)
                  {

	            		throw e;
	      	  }
	}
  	/**
  	 * Reads the first row, where LockerStatus S or L throws. When RentPaidTill is present and
  	 * lFlag is Y, it throws if that date is earlier than aDate; a null date skips the rent check.
  	 */
  	public boolean valLockerForSurrender(RowSet lRowSet,String lFlag,java.sql.Date aDate)throws Exception
  	{
  		int lCheckDate=0;
  		lRowSet.first();
     		if(lRowSet.getString("LockerStatus").equalsIgnoreCase("S"))
  			throw new Exception(" Locker Already Surrendered ");
  		if(lRowSet.getString("LockerStatus").equalsIgnoreCase("L"))
  			throw new Exception(" Locker is Sealed Can Not Be Surrendered ");
  		if(lRowSet.getDate("RentPaidTill") != null  )
  		{
  			lCheckDate=lRowSet.getDate("RentPaidTill").compareTo(aDate);
  			if(lFlag.equalsIgnoreCase("Y"))
  			if(lCheckDate<0)
		  	{
		  		throw new Exception("Locker Rent Paid Till Date is less than Current Date. Please pay full rent.");
		  	}
	  	}
  		return true;
  	}
  	public boolean valJointOperator(RowSet a)throws Exception
  	{
  		return true;
  	}
  	public boolean valLockerRentDetails(RowSet a,RowSet b,RowSet c)throws Exception
  	{
  		return true;
  	}
  	public boolean valAccBalDet(RowSet a) throws Exception
  	{
  		return true;
  	}
  	public boolean valChequeDetails(int a,java.sql.Date d1)throws Exception
  	{
  		return true;
  	}
  	public boolean valCreditDebitTotal() throws Exception
  	{
  		return true;
  	}
  	public boolean valLockerSignatureInfo(RowSet a)throws Exception
  	{
  		return true;
  	}
  	/**
  	 * An amount equal to the limit is within it, and no exception is ever thrown.
  	 */
  	public boolean valInTellerLimit(double dblAmount,double dblLimit)throws Exception
  	{
   		if(dblAmount<=dblLimit)
     			return true;
		else
			return false;
	}
	public boolean valTxnDate(RowSet a,String c,String b,java.sql.Date d)throws Exception
    	{
   		return true;
	}
	public boolean valAction(RowSet acctClosingCatgRowSet,String action) throws Exception {
		return true;
	}
	/**
	 * Blocks premature closure of a TD account that has already matured. Note the argument order:
	 * c gives the current day and b the MaturityDate. after() is strict, so the maturity day
	 * itself passes.
	 */
	public boolean valAccMatforPreMat(RowSet a,RowSet b,RowSet c,String strTransactionType)throws Exception
      	{
		String strProductTypeTD ="TD" ;
	 	String strProductType="";
		java.sql.Date dateCurrentDate=null;
		java.sql.Date dateDOM=null;
		try
		{
			while(a.next())
			{
		      		try
		      		{
					strProductType=a.getString("PRODUCTTYPE");
		      		}
		      		catch(Exception e)
			      	{
		      			throw new Exception("Product Type Is Not Present For Entered Account");
				}
			}
		 while(c.next())
			{
		      		try
		      		{
					dateCurrentDate=c.getDate("CURRENTDAY");
		      		}
				catch(Exception e)
				{
					throw new Exception("Current Day Is Not Present For Entered Bank Branch");
				}
			}
			while(b.next())
			{
		      		try
		      		{
		      			dateDOM=b.getDate("MaturityDate");
		      		}
		      		catch(Exception e)
		      		{
		      			throw new Exception("Maturity Date Not present For Entered Account Number ");
				}
			}
			if(dateCurrentDate.after(dateDOM) && strProductType.equalsIgnoreCase("TD") && strTransactionType.equalsIgnoreCase("PreMatClosure"))
		     		throw new Exception("Account is Matured ");
			else
			return true;
		}
		catch(Exception e)
		{

			throw e;
		}
	}
   	/**
   	 * Decides at the first row with a recognised freeze code: T always throws, D throws only for
   	 * transaction W, and N, P or an empty code return true. A D code with another transaction
   	 * type, or an unknown code, moves on to the next row, and false comes back when no row
   	 * decides.
   	 */
   	public boolean valAcctFreeze(RowSet a,String b ) throws Exception
	{
		String strFreezeCodeTotal="T";
		String strFreezeCodeDebit="D";
		String strTransAffectedLien="W";
		String strFreezeCodePartial="P";
		String strFreezeCodeNone="N";
		String strFreezeCodeNull="";
		String strFreezeCode="";
		String strtransactiontype=b;
  		try
		{
 			while (a.next())
			{
  				// The code is trimmed, so a value made of spaces compares equal to "".
  				strFreezeCode =a.getString("FREEZECODE").trim();
 				a.getString("FREEZEAMOUNT");
				if(strFreezeCode.equalsIgnoreCase(strFreezeCodeTotal))
				{
					throw new Exception("Account Is Freezed Totally");
				}
 				else if(strFreezeCode.equalsIgnoreCase(strFreezeCodeDebit) && strtransactiontype.equalsIgnoreCase(strTransAffectedLien))
				{
					throw new Exception("Account Is Freezed For Debit");
		  		}
 				if(strFreezeCode.equalsIgnoreCase(strFreezeCodeNone) || strFreezeCode.equalsIgnoreCase(" "))
				{
	   				return true;
				}
			 	if(strFreezeCode.equalsIgnoreCase(strFreezeCodePartial))
			 	{
			         	return true;
			 	}
		            	if(strFreezeCode.equals(""))
				{
			 		return true;
			 	}
		      	}
		}
		catch(Exception e)
		{
 			throw e;
		}
   		return false;
	}
   	/**
   	 * Throws an Exception without a message at the first row whose FREEZECODE is P, and otherwise
   	 * returns false after scanning all rows; callers detect a partial freeze only by catching.
   	 */
   	public boolean valAcctFreezePartial(RowSet a,String b ) throws Exception
	{
		String strFreezeCodePartial="P";
		String strFreezeCode="";
		String strtransactiontype=b;
		try
		{
 			while (a.next())
			{
  				strFreezeCode =a.getString("FREEZECODE");
 				a.getString("FREEZEAMOUNT");
 				if(strFreezeCode.equalsIgnoreCase(strFreezeCodePartial))
				{
					throw new Exception();
		      		}
			}
		}
		catch(Exception e)
		{

			throw e;
		}
		return  false ;
	}
   	/**
   	 * Uses the new-account window the other way round: it throws with the formatted open date
   	 * while the account is within NewAcDuration months of opening, and otherwise returns false. a
   	 * gives the open date, c the current day and b the duration.
   	 */
   	public boolean valNewAccount(RowSet a,RowSet b,RowSet c) throws Exception
   	{
   		java.sql.Date dateOpenDate=null;
   		java.sql.Date dateOpen=null;
    		java.sql.Date dateCurrentDate=null;
	   	java.sql.Date dateCurrent=null;
    		int intNoOfDays=0;
    		int intNoOfDays1=0;
   		try
	    	{
   	   		while(a.next())
   			{
	         		dateOpen=a.getDate("OPENDATE");
 			      	dateOpenDate=(java.sql.Date)dateOpen.clone();
 			}
	   		while(c.next())
   			{
	         		dateCurrent=c.getDate("CURRENTDAY");
   			      	dateCurrentDate=dateCurrent;
			}
			 while(b.next())
			{
				intNoOfDays=b.getInt("NewAcDuration");
			}
   		   	// The cursor returns to row one so OPENDATE can be read again for the message.
   		   	a.first();
			dateOpenDate.setMonth(dateOpenDate.getMonth()+intNoOfDays);
   			if((dateOpenDate.after(dateCurrentDate)) || dateOpenDate.equals(dateCurrentDate))
   			{
   		   		a.first();
					SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
		 	      	throw new Exception("This is New Account opened on "+sdf.format(a.getDate("OPENDATE")));
			}
   			return false;
	     	}
		catch(Exception e)
		{
			throw e;
		}
	}
 	/**
 	 * Once PrcssdFrMtrty is Y, rejects any transaction on a TD account except closing type C;
 	 * entry is logged to standard output.
 	 */
 	public boolean valAcctMatured(RowSet a,RowSet b,String strTransactionType)throws Exception
 	{
   		System.out.println(" \tINSIDE WJKEAJKRDJKADFADBADBSB valAcctMatured");
   		String strProductTypeTD ="TD" ;
   		String strImplementedY="Y";
   		String strClosingInd="C";
   		String strProductType="";
   		String strProcessed="";
   		try
   		{
   			while(a.next())
   			{
 	   			strProductType=a.getString("PRODUCTTYPE");
 			}
		    	while(b.next())
		 	{
		      		strProcessed=b.getString("PrcssdFrMtrty");
			}
  			if(strProductType.equalsIgnoreCase(strProductTypeTD) && strProcessed.equalsIgnoreCase(strImplementedY) && !strTransactionType.equalsIgnoreCase(strClosingInd))
				throw new Exception("Account is processed for Maturity");
   			return true;
		}
		catch(Exception e)
		{
			throw e;
		}
 	}
 	/**
 	 * Throws for DL or TL accounts once the current day reaches or passes the date read from c.
 	 */
 	public boolean valAcctOverDue(RowSet a,RowSet b,RowSet c)throws Exception
 	{
  		String strProductTypeDL ="DL" ;
		String strProductTypeTL ="TL" ;
		java.sql.Date dateReviewDate=null;
 		java.sql.Date dateCurrentDate=null;
		String strProductType="";
		try
		{
			while(a.next())
			{
		      		try
		      		{
					strProductType=a.getString("PRODUCTTYPE");
		      		}
		     		catch(Exception e)
		      		{
			      		throw new Exception("Product Type Not Present For Entered Module ");
				}
			}
		 	while(b.next())
		    	{
		      		try
		      		{
					dateCurrentDate=b.getDate("CURRENTDAY");
                              	}
		     	 	catch(Exception e)
                   		{
					throw new Exception("Current Day Not Present For Entered Branch ");
				}
     			}
     			while(c.next())
     			{
		     		try
		     		{
				 	dateReviewDate=c.getDate("ReviewDate");
		     		}
		     		catch(Exception e)
		     		{
		     			throw new Exception("Review Date Not Present For Entered Account");
				}
			}
			if((strProductType.equalsIgnoreCase(strProductTypeDL) || strProductType.equalsIgnoreCase(strProductTypeTL)) && (dateCurrentDate.after(dateReviewDate) || dateCurrentDate.equals(dateReviewDate)))
		     		throw new Exception("Account is Overdue");
			else
         		return true;
     		}
 		catch(Exception e)
		{
			throw e;
		}
	}
 	/**
 	 * Rejects a W on a DD account opened today whose local and foreign ledger balances are both
 	 * zero or below; the catch logs the error and rethrows only its message as a plain Exception.
 	 */
 	public boolean valNewAcctDep(RowSet rsAcct,RowSet rsModule,RowSet rsBranch,String strTrnsType)throws Exception
	{
   		java.sql.Date dateOpenDate=null;
   		java.sql.Date dateCurrentDate=null;
   		String strProductType="";
   		String strProductTypeDD="DD";
   		double dblLclLedBal=0.0;
   		double dblForLedBal=0.0;
    		System.out.println("In valNewAcctDep(RowSet rsAcct, RowSet rsModule, RowSet rsBranch)");
 		try
		{
   			while (rsModule.next())
			{
   				try
				{
					strProductType=rsModule.getString("PRODUCTTYPE");
  				}
     				catch(Exception e)
	      			{
						System.out.println("Product Type Not PresentFor Entered Module ");
						throw new Exception("Product Type Not Present For Entered Module ");
 				}
 			}
  			while (rsBranch.next())
			{
  				try
   				{
  					dateCurrentDate=rsBranch.getDate("CURRENTDAY");
     	      			}
       				catch(Exception e)
		  		{
      					throw new Exception("Current Day Not Present For Entered Branch ");
				}
 				System.out.println("IN Val: CURRENTDAY="+dateCurrentDate);
 			}
 			while (rsAcct.next())
			{
 				try
 				{
 					dateOpenDate=rsAcct.getDate("OPENDATE");
			   	}
     				catch(Exception e)
  				{
      					throw new Exception("Open Date Not Present For Entered Account ");
      				}
				try
				{
     					dblLclLedBal=rsAcct.getDouble("LOCALLEDGERBALANCE");
 					}
                 		catch(Exception e)
				{
					throw new Exception("LOCALLEDGERBALANCE Not Present For Entered Account ");
				}
				try
				{
					dblForLedBal=rsAcct.getDouble("LJRBALFOREIGN");
     				}
				catch(Exception e)
			 	{
     					throw new Exception("LJRBALFOREIGN Not Present For Entered Account ");
			  	}
			}
   			// All five conditions must hold together, so a new account with any positive balance
   			// passes.
   			if(dateOpenDate.equals(dateCurrentDate) && strProductType.equalsIgnoreCase(strProductTypeDD) && (dblLclLedBal<0.0 || dblLclLedBal==0.0) && ( dblForLedBal<0.0 || dblForLedBal==0.0) && strTrnsType.equalsIgnoreCase("W"))
    			{
 				System.out.println("New Account No Cash Deposite");
				throw new Exception("Either New Account or No Cash Deposited for this account");
 		   	}
 		     	return  true ;
		}
 		catch(Exception e)
 		{
  			System.out.println("Error In valNewAcctDep(RowSet rsAcct, RowSet rsModule, RowSet rsBranch)"+e);
 			throw new Exception(e.getMessage());
			}
	}
 	/**
 	 * A TxnAllowed of N (any case) on the last row throws; an empty RowSet leaves "" and passes.
 	 */
 	public boolean valTxnAllowed(RowSet rs)throws Exception
 	{
 		String strTransactionAllowed="N";
		String strTransactionGL="";
 		try
		{
  			while(rs.next())
  			{
				strTransactionGL=rs.getString("TxnAllowed");
 			}
  		if(strTransactionGL.equalsIgnoreCase(strTransactionAllowed))
	     	{
	       		throw new Exception("Transaction Is Not Allowed For This GL");
	     	}
		else
		{
	     		return true;
		}
		}
		catch(Exception e)
		{
			throw e;
 		}
	}
	/**
	 * The four token checks read TOKENSTATUS from the first row and each forbids a different set
	 * of statuses; this one rejects L and U.
	 */
	public boolean valToken(RowSet t)throws Exception
	{
		t.first();
		String strStatus= t.getString("TOKENSTATUS");
		if(strStatus.equalsIgnoreCase("L"))
			throw new Exception("Token is in Lost");
		if(strStatus.equalsIgnoreCase("U"))
			throw new Exception("Token is in Unusable");
		return true;
	}
	/**
	 * Rejects only status A, so every other status passes.
	 */
	public boolean valUserToken(RowSet t)throws Exception
	{
		t.first();
		if(t.getString("TOKENSTATUS").equalsIgnoreCase("A"))
			throw new Exception("Token Is not in circulation");
		return true;
	}
	/**
	 * The reverse of valUserToken: only status A passes.
	 */
	public boolean valUserTokenForTokenEntry(RowSet t)throws Exception
	{
		t.first();
		if(!t.getString("TOKENSTATUS").equalsIgnoreCase("A"))
			throw new Exception("Token Is in Circulation");
		return true;
	}
	/**
	 * Rejects A, L and U and passes any other status.
	 */
	public boolean valTokensForTokenEntry(RowSet rs)throws Exception
	{
		rs.first();
		String strStatus= rs.getString("TOKENSTATUS");
		if(strStatus.equalsIgnoreCase("A"))
			throw new Exception("Token Is Not Issued To Any User");
		if(strStatus.equalsIgnoreCase("L"))
			throw new Exception("Token Is Marked Lost");
		if(strStatus.equalsIgnoreCase("U"))
			throw new Exception("Token Is marked Unusable");
		return true;
	}
	/**
	 * The amount must first not exceed the payable amount, and then the given currency must match
	 * the last row's DefaultCurrencyId ignoring case; an empty RowSet leaves "", which matches
	 * only an empty input currency.
	 */
	public boolean valTxnAmt(double txnamt,double payablamt,String strInTxnCurrID,RowSet rs)throws Exception
	{
		String strTxnCurrID = "";
		try
                {
        		while(rs.next())
                {
              		try
                    	{
                        	strTxnCurrID = rs.getString("DefaultCurrencyId");
	                }
        	        catch(Exception e)
	                {
        	        	 throw new Exception("DefaultCurrencyId Not Present For Entered Scheme ");
	                }

        	}
                     	if(txnamt>payablamt)
                        throw new Exception("Total Amount should not exceed Payable Amount");
                  	if(!strInTxnCurrID.equalsIgnoreCase(strTxnCurrID))
	          	throw new Exception("Currency Not Applicable");
           		else
               		return true;
	}
                catch(Exception e)
                {
                  	throw e;
                }
       }
    	public void valTDmaturityInterestRate()throws Exception
      	{
      	}
       	public boolean valSanctionedLimit(double dblSanctionLimit, double dblLimit)throws Exception
	{
		return true;
	}
    	public boolean valTransferRecieptAllowed(RowSet p)throws Exception
	{
		return true;
	}
	public boolean valMultipleCurrencyAll(RowSet multiCrncy)throws Exception
	{
		return true;
	}
	/**
	 * True only for a TD scheme whose fixed flag is Y.
	 */
	public boolean valSchemeSaviFix(String schemeType,String fixed)throws Exception
 	{
 		String strTD="TD";
 		String strflag="Y";
 		if(fixed.equalsIgnoreCase(strflag) && schemeType.equalsIgnoreCase(strTD))
     			return true;
		else
			return false;
	}
 	/**
 	 * Checks a deposit period against the scheme's ranges: when lngDays is positive the period
 	 * must lie within the day range, and when lngMonths is positive within the month range; if
 	 * both are positive the same period value is tested against both. Example: a day range of 30
 	 * to 90 with period 45 and lngDays 1 passes.
 	 */
 	public boolean valPeriodDet(RowSet r,long lngMonths,long lngDays, int period)throws Exception
 	{
 		long lngMinMonths=0;	                long lngMaxMonths=0;
                long lngMinDays=0;        	    	long lngMaxDays=0;
        	try
               	{
               		while(r.next())
                       	{
	                        lngMinMonths=r.getLong("MINPERIODINMONTHS");
      		          	lngMaxMonths=r.getLong("MAXPERIODINMONTHS");
                        	lngMinDays=r.getLong("MINPERIODINDAYS");
                        	lngMaxDays=r.getLong("MAXPERIODINDAYS");
                	}

	         	if(lngDays>0)
 	          		if(period<lngMinDays || period>lngMaxDays)
                                	return false;
                         if(lngMonths>0)
                                if(period<lngMinMonths || period>lngMaxMonths)
                                	return false;
		}
                catch(Exception e)
                {
                        // Any failure, including reading the columns, becomes one generic message.
                        throw  new Exception("Failed to valPeriodDet");
                }
              	return true;
     	}
    	/**
    	 * Returns true at once when lngDays lies within the day range; only otherwise does a month
    	 * count outside the month range give false. Example: a day range of 0 to 0 with 10 days
    	 * falls through to the month test.
    	 */
    	public boolean valPeriodDet(RowSet r,long lngMonths,long lngDays)throws Exception
	{
        	long lngMinMonths=0;                long lngMaxMonths=0;
                long lngMinDays=0;              long lngMaxDays=0;
               	long lngISNTo=0,lngISNFrom=0;
		long month=lngMonths,days=lngDays;
        	try
                {
              		while(r.next())
                   	{
	                        lngMinMonths=r.getLong("MINPERIODINMONTHS");
            		      	lngMaxMonths=r.getLong("MAXPERIODINMONTHS");
                        	lngMinDays=r.getLong("MINPERIODINDAYS");
                        	lngMaxDays=r.getLong("MAXPERIODINDAYS");
                	}
		 	if((days >= lngMinDays) && (days <= lngMaxDays))
	                	return true;
                         else if((month < lngMinMonths) || (month > lngMaxMonths))
                                	return false;
       	        }
                catch(Exception e){
                        throw  new Exception("Failed to valPeriodDet");
              		}
                return true;
     	}
 	/**
 	 * Y in either case means already liened and gives false.
 	 */
 	public boolean valLiened(String strLienStatus) throws Exception
 	{
 		if(strLienStatus.equals("y") || strLienStatus.equals("Y") )
     			return false;
 		else
 			return true;
        }
 	/**
 	 * N in either case gives false; any other value, including empty, gives true.
 	 */
 	public boolean valLienedRevoke(String strRevokeStatus) throws Exception
 	{
 		if(strRevokeStatus.equals("n") || strRevokeStatus.equals("N") )
                        return false;
                else
                        return true;
        }
 	/**
 	 * R in either case gives false.
 	 */
 	public boolean valRevokeLienStatus(String strRevokeLienStatus) throws Exception
 	{
 		if(strRevokeLienStatus.equals("R") || strRevokeLienStatus.equals("r") )
                        return false;
                else
                        return true;

        }
	/**
	 * A TL module is refused by returning false.
	 */
	public boolean valModule(String strModule)throws Exception
    	{
  		if(strModule.equalsIgnoreCase("TL"))
  			return false;
    		else
	  		return true;
	}
	/**
	 * Reads CHEQUESTATUS from the current row without moving the cursor; true when it equals the
	 * given value ignoring case, false when it differs or is null.
	 */
	public boolean valChequeStatus(RowSet rs,String strSerialNumber)throws Exception
	{
		String strStatus="";
		if( rs.getString("CHEQUESTATUS")!=null)
		{
			if(rs.getString("CHEQUESTATUS").toUpperCase().equalsIgnoreCase(strSerialNumber) )
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
      	}
    	/**
    	 * Changes the caller's dtInstrumentDate in place: its day of month becomes the absolute
    	 * difference between intReceiptDate and its current day, so 25 and 10 give day 15, and
    	 * values past the month's end roll forward. Returns false when the result is after the
    	 * current date.
    	 */
    	public boolean valInstrumentDate(java.sql.Date dtInstrumentDate, int intReceiptDate, java.sql.Date adtCurrentDate) throws Exception
    	{
    		dtInstrumentDate.setDate((Math.abs(intReceiptDate-dtInstrumentDate.getDate())));
 		if(dtInstrumentDate.after(adtCurrentDate) )
		{
			return false;
		}
		else
		{
			return true;
		}
   	}
	/**
	 * The new limit must be strictly above the old one, so an equal value returns false.
	 */
	public boolean valNewLimit(double dblLimitSanction, double dblOldLimit) throws Exception
	{
        	if(dblLimitSanction <= dblOldLimit)
        	{
			return false;
		}
		else
		{
			return true;
		}
        }
        /**
         * The next hearing must be strictly later than both today and the previous hearing, and
         * the current-date rule is checked first.
         */
        public boolean valHearingDetails(java.sql.Date dtPrevHearingDate, java.sql.Date dtNextHearingDate, java.sql.Date adtCurrentDate) throws Exception
        {
        	if(dtNextHearingDate.before(adtCurrentDate) || dtNextHearingDate.equals(adtCurrentDate))
        	{
        		throw new Exception("Next Hearing Date must be greater then Current Date");
                }
        	else if(dtNextHearingDate.before(dtPrevHearingDate) || dtNextHearingDate.equals(dtPrevHearingDate))
        	{
        		throw new Exception("Next Hearing Date must be greater then Previous Hearing Date");
                }
                else
                {
                	return true;
                }
        }
        /**
         * Current row only; true when MultiCurrency is Y, false when it is null or anything else.
         */
        public boolean valMultipleCurrency(RowSet rs)throws Exception
       	{
    		String strStatus="";
        	if( rs.getString("MultiCurrency")!=null)
       		{
       			if(rs.getString("MultiCurrency").toUpperCase().equalsIgnoreCase("Y") )
		     	{
			  	return true;
      			}
        		else
        		{
       		  		return false;
        		}
		}
		else
		{
		return false;
		}
	}
	/**
	 * A six-month window is built from a copy of the received date, and setMonth rolls over, so
	 * month index 8 plus 6 becomes index 2 of the next year. A received date after today throws
	 * first, then a document date before the received date, then a document date after the window.
	 */
	public boolean valAccDocDetails(java.sql.Date dtDocumentDate, java.sql.Date dtReceivedDate, java.sql.Date adtCurrentDate) throws Exception
	{
		int intDay = dtReceivedDate.getDate();
		int intMonth = dtReceivedDate.getMonth();
		int intYear = dtReceivedDate.getYear();
		java.sql.Date dtReceivedDateSixMonths = new java.sql.Date(intYear,intMonth,intDay);
		dtReceivedDateSixMonths.setMonth(intMonth + 6 );
		if(dtReceivedDate.after(adtCurrentDate))
        	{
        		throw new Exception("Received Date must be less than Current Date");
        	}
		else if(dtDocumentDate.before(dtReceivedDate))
		{
			throw new Exception("Document Date must be greater than Received Date");
		}
		else if(dtDocumentDate.after(dtReceivedDateSixMonths))
		{
			throw new Exception("Document Date cannot be more than 6 months old");
		}
		else
		{
			return true;
		}
	}
	/**
	 * The NPA date must lie between the account opening date and the current date, both ends
	 * included.
	 */
	public boolean valNPADate(java.sql.Date dtNPASincedate, java.sql.Date adtCurrentDate,java.sql.Date dtDateOpened) throws Exception
        {
        	if(dtNPASincedate.after(adtCurrentDate))
        	{
        		throw new Exception("NPA Since Date cannot be greater than Current Date");
        	}
        	else if(dtNPASincedate.before(dtDateOpened))
        	{
        		throw new Exception("NPA Since Date cannot be lesser than Account Opening Date");
        	}
        	else
        	{
        		return true;
        	}
        }
        /**
         * False when the date is before the current date; the current date itself passes.
         */
        public boolean valPADate(java.sql.Date dtPANimnDate,java.sql.Date adtCurrentDate ) throws Exception
        {
        	if(dtPANimnDate.before(adtCurrentDate))
        	{
        		return false;
        	}
		else
		{
			return true;
		}
        }
        /**
         * False when the inspection date is after the current date.
         */
        public boolean valInspectionDate(java.sql.Date dtInspDate,java.sql.Date adtCurrentDate ) throws Exception
        {
        	if(dtInspDate.after(adtCurrentDate))
        	{
        		return false;
        	}
		else
		{
			return true;
		}
        }
        /**
         * The subsidy must be strictly less than the asset expenditure.
         */
        public boolean valSubsidyAmt(double dblSubsidyAmt, double dblAssetExpendAmt) throws Exception
    	{
        	if(dblSubsidyAmt >= dblAssetExpendAmt)
        	{
        		return false;
        	}
		else
		{
			return true;
		}
	}
        /**
         * The effective date must lie strictly between the disbursement date and the current date,
         * and the current-date rule runs first.
         */
        public boolean valEffectiveFrom(java.sql.Date dtEffectiveFrom, java.sql.Date adtCurrentDate,java.sql.Date dtDisburseDate) throws Exception
    	{
        	if(dtEffectiveFrom.after(adtCurrentDate) || dtEffectiveFrom.equals(adtCurrentDate) )
        	{
        		throw new Exception("Effective Date must be less than current date");
        	}
        	if(dtEffectiveFrom.before(dtDisburseDate) || dtEffectiveFrom.equals(dtDisburseDate) )
        	{
        		throw new Exception("Effective Date must be greater than disbursement date");
        	}
        	else
        	{
        		return true;
        	}
       	}
       	/**
       	 * Current row only; a TxnAllowed of Y gives true, and null or any other value gives false.
       	 */
       	public boolean valTransAllowed(RowSet R)throws Exception
       	{
       		String strStatus="";
       		if( R.getString("TxnAllowed")!=null)
		{
			if(R.getString("TxnAllowed").toUpperCase().equalsIgnoreCase("Y") )
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}

	}
	/**
	 * Compares BaseCurrency on the current row with the given code, ignoring case.
	 */
	public boolean valBaseCurrencyCode(RowSet R,String strCurrencyCode)throws Exception
	{
		if( R.getString("BaseCurrency").equalsIgnoreCase(strCurrencyCode))
		{
			return true;
		}
			return false;
	}
	/**
	 * A post-dated cheque, one dated after the current date, returns false.
	 */
	public boolean valChequePostDate(java.sql.Date adtChequeDate,java.sql.Date adtCurrentDate)throws Exception
	{
		if(adtChequeDate.after(adtCurrentDate))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Current row only; true when SchemeType equals the given type ignoring case, false for null.
	 */
	public boolean valSchemeType(RowSet R,String strSchemeType)throws Exception
	{
		String strStatus="";
		if( R.getString("SchemeType")!=null)
		{
			if(R.getString("SchemeType").toUpperCase().equalsIgnoreCase(strSchemeType) )
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}
	/**
	 * A user who is a teller or a cashier, flagged with an exact Y, qualifies.
	 */
	public boolean valCashier(String strIsTeller,String strIsCashier) throws Exception
	{
		if(strIsTeller.equals("Y") || strIsCashier.equals("Y") )
		     return true;
		else
			return false;
	}

	/**
	 * The amount must not exceed the sanctioned amount less what is already disbursed. Example:
	 * sanctioned 10000 with 7000 disbursed leaves 3000, so 3500 throws. When called from a
	 * transfer, it also must not exceed the transfer advice amount.
	 */
	public boolean valDisburseAmt(double dblDisbAddAmt,double dblDisbIntAmt, double dblSactndAmt, double dblTransferAdvAmt,boolean blCallFromTransfer) throws Exception
	{
    		if(dblDisbAddAmt > (dblSactndAmt-dblDisbIntAmt))
      		{
			throw new Exception("Disbursement Amount cannot be greater than Sanctioned Limit");
		}
		if(dblDisbAddAmt > (dblSactndAmt-dblDisbIntAmt) && !blCallFromTransfer)
		{
			throw new Exception("Disbursement Amount cannot be greater than Sanctioned Limit");
		}
    		else if(dblDisbAddAmt > dblTransferAdvAmt && blCallFromTransfer)
     		{
	 		throw new Exception("Disbursement Amount cannot be greater then Transfer Advice Amount");
     		}

    		else
			return true;
	}

    	/**
    	 * False when the disbursement is below the sanctioned amount, so only the full amount or
    	 * more gives true.
    	 */
    	public boolean valDisburseAmt(double dbldisbursamt,double dblsanctnamt) throws Exception
    	{
    		if(dbldisbursamt < dblsanctnamt)
        	{
	       		return false;
    		}
	 	else
		{
			return true;
		}
    	}

	/**
	 * True only when the transaction amount is above the sanctioned amount; equal amounts keep the
	 * initial false.
	 */
	public boolean valTransAmt(double dblSanctndAmount,double dblTransAmount) throws Exception
    	{
     		boolean blVal=false;
     		if(dblSanctndAmount < dblTransAmount)
      		{
      			blVal=true;
	 	}
       		else if(dblSanctndAmount > dblTransAmount)
        	{
				blVal=false;
    		}
       		return blVal;
    	}

	/**
	 * False when the entered margin exceeds the bill realisation amount.
	 */
	public boolean valMarginAmount(double dblBillRealAmt,double dblEnteredMarginAmt) throws Exception
    	{
    		if(dblEnteredMarginAmt > dblBillRealAmt )
       		{
	       		return false;
    		}
	 	else
		{
			return true;
		}
    	}

	/**
	 * False when the entered amount exceeds the combined current and total amount.
	 */
	public boolean valCreditAmount(double dblEnteredAmt,double dblCurandTotAmt) throws Exception
    	{
    		if(dblEnteredAmt > dblCurandTotAmt )
      		{
	       		return false;
    		}
	 	else
		{
			return true;
		}
    	}

    	/**
    	 * A disbursement dated today or later passes.
    	 */
    	public boolean valDisbDate(java.sql.Date dtDisbDate,java.sql.Date dtCurDate) throws Exception
    	{
    		int intSancDate =0;
    		if(dtDisbDate.before(dtCurDate) )
      		{
    		throw new Exception("Disbursement date cannot be less then Current Date");
    		}
    		else
    		{
        		return true;
    		}
    	}

    	/**
    	 * A total disbursement equal to the sanctioned amount passes.
    	 */
    	public boolean valDisbInfo(double dblTotDisbAmt,double dblSanctndAmt) throws Exception
    	{
    		int intSancDate =0;
    		if(dblTotDisbAmt > dblSanctndAmt)
      		{
    			throw new Exception("Total Disbursement Amount exceeds Sanctioned Limit");
    		}
    		else
       		{
			return true;
    		}
    	}

    	/**
    	 * Current row only; BookStatus must equal the given status ignoring case, and null gives
    	 * false.
    	 */
    	public boolean valReceiptStatus(RowSet R,String strStatusin)throws Exception
    	{
    		String strStatus="";
    	 	if( R.getString("BookStatus")!=null)
		{
			if(R.getString("BookStatus").toUpperCase().equalsIgnoreCase(strStatusin) )
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}

	}

    	/**
    	 * False when the serial start lies beyond the list start.
    	 */
    	public boolean valReceiptNo(long srlnumfrom, long reclistfrom)throws Exception
    	{
    		if( srlnumfrom > reclistfrom )
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	 /**
	  * Current row only; LockerStatus must equal the given status ignoring case.
	  */
	 public boolean valLockerStatus(RowSet R,String strstatusin)throws Exception
    	{
    		String strlstatus="";
    	 	if( R.getString("LockerStatus")!=null)
		{
			if(R.getString("LockerStatus").toUpperCase().equalsIgnoreCase(strstatusin) )
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}

	}
	/**
	 * True only when ChequeBookAllowed on the current row is Y in either case.
	 */
	public boolean valCheqBkFacility(RowSet rsaccinfo) throws Exception
	{
		boolean flag=false;
		if(rsaccinfo.getString("ChequeBookAllowed")!=null)
		{
			if(rsaccinfo.getString("ChequeBookAllowed").equalsIgnoreCase("Y"))
			       	flag=true;
		}
		return flag;
	}
	/**
	 * True only when InstrumentInventory on the current row is Y in either case.
	 */
	public boolean valInstruInvent(RowSet rsaccinfo)throws Exception
	{
		boolean flag=false;
		if(rsaccinfo.getString("InstrumentInventory")!=null)
		{
			if(rsaccinfo.getString("InstrumentInventory").equalsIgnoreCase("Y"))
			{
				flag=true;
			}
		}
		return flag;
	}
	/**
	 * Compares the current row's CurrencyCode exactly, case included.
	 */
	public boolean valCurrencyCode(RowSet rs,String Code)throws Exception
    	{
    		if ((rs.getString("CurrencyCode").equals(Code)))
			return true;
		else
	   		return false;
	}
    	/**
    	 * True when either bound matches, SerialNoFrom with fromno or SerialNoTo with tono, so a
    	 * request sharing one end with a book is detected.
    	 */
    	public boolean valChequeNumbers(RowSet rs,long fromno,long tono)
  	throws Exception
  	{
    		if ((rs.getLong("SerialNoFrom")==fromno) || (rs.getLong("SerialNoTo")==tono))
   	   		return true;
		else
	   		return false;
    	}
    	/**
    	 * LeavesPerBook must match exactly.
    	 */
    	public boolean valChequeLeaves(RowSet rs,int leaves) throws Exception
   	{
  		if ((rs.getInt("LeavesPerBook")==leaves))
	   		return true;
		else
			return false;
    	}
    	/**
    	 * BookStatus is upper-cased and then compared case-sensitively, so stat must be given in
    	 * upper case to match.
    	 */
    	public boolean valBookStatus(RowSet rs,String stat)throws Exception
    	{
    		String strStatus="";
   		 if( rs.getString("BookStatus")!=null)
		{
			if(rs.getString("BookStatus").toUpperCase().equals(stat) )
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
   		}
	}
	/**
	 * Both StartNo and EndNo must match.
	 */
	public boolean valInstruNumbers(RowSet rs,long fromno,long tono)
	throws Exception
	{
		if ((rs.getLong("StartNo")==fromno) && (rs.getLong("EndNo")==tono))
			return true;
		else
			return false;
	}
	/**
	 * Series is upper-cased before a case-sensitive comparison, so series must be given in upper
	 * case.
	 */
	public boolean valSeries(RowSet rs,String series)throws Exception
	{
   		String strStatus="";
	 	if( rs.getString("Series")!=null)
	 	{
	 		if(rs.getString("Series").toUpperCase().equals(series) )
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}
	/**
	 * Leaves per book times number of books must equal the size of the number range, end minus
	 * start plus one. Example: start 101 and end 200 give 100; 4 books of 25 pass, while 4 books
	 * of 20 make 80 and throw the "less" message.
	 */
	public boolean valInstruInfo(long stat,long end,int leavesin,int perbook) throws Exception
	{
		if(((leavesin*perbook)) > (end-stat+1))
		{
		 	throw new Exception("Entered Total No Of Cheque Leafs Exceeding Start No and End No difference");
		}
		else if(((leavesin*perbook)) < (end-stat+1))
		{
		  	throw new Exception("Entered Total No Of Cheque Leafs less then Start No and End No difference");
		}
		else
		{
		  	return true;
		}
	}
	/**
	 * A customer with status A cannot be deleted.
	 */
	public boolean valInfo(String strStatus)throws Exception
    	{
    		if(strStatus.equalsIgnoreCase("A") )
  	 		throw new Exception("Customer is Authorised - Cannot be deleted");
  	   	return true;
	}

	public boolean ValMSTDOnDtChng(RowSet aRowSet,java.sql.Date dtAsonDate,java.sql.Date dtCurrentDate, String strModule) throws Exception
	{
		String strTD="TD";
		String strFlag="Y";
		String strInstlmntFrq="I";
		String strOpenDepositFlag="";
		String strDepInstlFrq="";
		String strSavingsFixed="";
		try{
			while(aRowSet.next())
			{
				strOpenDepositFlag = aRowSet.getString("OpenDeposit");
				strDepInstlFrq = aRowSet.getString("DPSTORINSTLMNTFRQ");
				strSavingsFixed = aRowSet.getString("SAVIFIXEDTYPE");
			}
			if(!strModule.equalsIgnoreCase(strTD))
			{
	    			throw new Exception("Module Must be of Term Deposit type");
			}
			else if ( strSavingsFixed.equalsIgnoreCase(strFlag)  ||  strOpenDepositFlag.equalsIgnoreCase(strFlag) || !strDepInstlFrq.equalsIgnoreCase(strInstlmntFrq) && !strDepInstlFrq.equals(" ") )
	    		{
				throw new Exception("This Scheme not allowed");
		  	}
			else if(dtAsonDate.before(dtCurrentDate))
			{
				throw new Exception("This Account is matured");
			}
			return true;
		}
		catch(Exception e)
		{
			throw e;
		}
       }

public boolean ValMSTDOnDtChng1(RowSet aRowSet,java.sql.Date dtAsonDate,java.sql.Date dtCurrentDate, String strModule) throws Exception
   {

	String strTD="TD";
	String strFlag="Y";
        String strInstlmntFrq="I";
        String strOpenDepositFlag="";
        String strDepInstlFrq="";
        String strSavingsFixed="";

       try{
	while(aRowSet.next())
	   {
	       strOpenDepositFlag = aRowSet.getString("OpenDeposit");
	       strDepInstlFrq = aRowSet.getString("DPSTORINSTLMNTFRQ");
	       strSavingsFixed = aRowSet.getString("SAVIFIXEDTYPE");
	   }

	   if(!strModule.equalsIgnoreCase(strTD))
	   {
	       throw new Exception("Module Must be of Term Deposit type");}
	   else if ( strSavingsFixed.equalsIgnoreCase(strFlag)  ||  strOpenDepositFlag.equalsIgnoreCase(strFlag) || !strDepInstlFrq.equalsIgnoreCase(strInstlmntFrq))
	   {
	       throw new Exception("This Scheme not allowed");
	  }
	   else if(dtAsonDate.before(dtCurrentDate))
	   {
	       throw new Exception("This Account is matured");
	   }
	  return true;
	 }
      catch(Exception e)
	{
	 throw e;
	}
  }
	/**
	 * Branch code and master branch must match exactly, case included.
	 */
	public boolean valMasterBranch(String strBranchCode, String strMasterBranch) throws Exception
	{
        	if(!strBranchCode.equals(strMasterBranch))
        	{
        		throw new Exception("Cannot perform this operation from this branch");
               	}
		return true;
	}
       	/**
       	 * Both keys must hold Long values; a missing key or a value of another type makes the cast
       	 * or the unboxing fail.
       	 */
       	public boolean valAccountISN(Hashtable htParameters) throws Exception
       	{
		long lngCustCustISN =0, lngAccCustISN=0;
		lngCustCustISN = ((Long)htParameters.get("RSCustCustomerISN")).longValue();
		lngAccCustISN = ((Long)htParameters.get("RSAcctCustomerISN")).longValue();
		if(lngCustCustISN !=lngAccCustISN )
		{
        		throw new Exception("Account does not belong to entered Customer ID");
		}
                return true;
        }
        /**
         * All three pairs must match exactly; the account currency is compared with the value
         * stored under FromCurrencySubLimitCode.
         */
        public boolean valLimitCodes(Hashtable htLimitCodes) throws Exception
        {
		String strRSAcctLimitCode="", strRSAcctSubLimitCode ="", strRSAcctCurrencyCode ="";
		String strFromMainLimitCode="", strFromSubLimitCode="", strFromCurrencyCode="";

		strRSAcctLimitCode = (String)htLimitCodes.get("RSAcctLimitCode");
		strFromMainLimitCode = (String)htLimitCodes.get("FromMainLimitCode");
		strRSAcctSubLimitCode = (String)htLimitCodes.get("RSAcctSubLimitCode");
		strFromSubLimitCode = (String)htLimitCodes.get("FromSubLimitCode");
		strRSAcctCurrencyCode = (String)htLimitCodes.get("RSAcctCurrencyCode");
		strFromCurrencyCode = (String)htLimitCodes.get("FromCurrencySubLimitCode");

		if(!strRSAcctLimitCode.equals(strFromMainLimitCode) || !strRSAcctSubLimitCode.equals(strFromSubLimitCode)
			|| !strRSAcctCurrencyCode.equals(strFromCurrencyCode))
		{
        		throw new Exception("Limit codes do not match, cannot transfer limits");
		}
                return true;
        }
	/**
     * Validation to check whether <I>dtAsOnDate</I> is greater than <I>dtCurrentDate</I>.
     * @param dtAsOnDate...The AsOnDate of AccountsClosingBatch.
     * @param dtCurrentDate...The CurrentDay of the Branch.
     * @return boolean..<I>true</I> if validation is successful.
     * @exception Exception.
     */
	public boolean ValNewOpenDate(java.sql.Date dtAsOnDate,java.sql.Date dtCurrentDate) throws Exception
    	{
        	try{
		        if(dtAsOnDate.after(dtCurrentDate))
			{
				throw new Exception("NewDate Cannot be > CurrentDate");
			}
			return true;
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	/**
	 * Returns true when the account currency differs from the branch base currency and false when
	 * they match ignoring case; with both RowSets empty the two empty strings match, so false is
	 * returned.
	 */
	public boolean valSetCurrency(RowSet rsAccount, RowSet rsBranch)throws Exception
    {
		String strBaseCurrencyCode="";
		String strCurrencyCodeAc="";
		try
	      	{
			while(rsBranch.next())
			{
				try
			      	{
					strBaseCurrencyCode = rsBranch.getString("BaseCurrency");
			      	}
			      	catch(Exception e)
			      	{
			      		throw new Exception("Base Currency Not Present For Entered Branch ");
				}
			}
			while(rsAccount.next())
			{
				try
			      	{
					strCurrencyCodeAc = rsAccount.getString("CurrencyCode");
			      	}
			      	catch(Exception e)
			      	{
			      		throw new Exception("Currency Code Not Present For Entered Account ");
				}
			}
			if(strBaseCurrencyCode.equalsIgnoreCase(strCurrencyCodeAc))
				return false;
			return  true ;
		}
		catch(Exception e){
			throw e;
		}
    }

    	/**
    	 * Checks in order that the module is TD, the flag is Y and no interest has been paid yet;
    	 * any interest above 0 throws.
    	 */
    	public boolean ValVMSTDEffDt(double dblIntAmtPd,String strFlag, String strModule)throws Exception
	{
		String strTD="TD";
		String strYFlag="Y";
		try{
			if(!strModule.equalsIgnoreCase(strTD))
				throw new Exception("Module Must be of Term Deposit type");
			else if (!strFlag.equalsIgnoreCase(strYFlag))
	    		{
				throw new Exception("This Scheme not allowed");
		  	}
			else if (dblIntAmtPd > 0)
	    		{
				throw new Exception("Interest Already Paid to the account");
		  	}
			return true;
		}
		catch(Exception e)
		{
			throw e;
		}
	}

    /**
     * Has three outcomes: denominations short of the amount give false, more than the amount
     * throws, and an exact match gives true.
     */
    public boolean valCashDepositTtlAmt(double dblTtlDenom,double dblInAmount) throws Exception
    {
    	if(dblTtlDenom<dblInAmount)
                return false;
        else
                if(dblTtlDenom>dblInAmount)
  	        throw new Exception("Insufficient Denom Deposited");
   	return true;
    }
    /**
     * Uses exact double equality, so any difference, however small, gives false.
     */
    public boolean valExcessAmount(double val1,double val2) throws Exception
    {
		if( val1 != val2 )
			return false;
		else
	  		return true;
    }
    /**
     * Reads the first row; a CashReceiptAllowed other than an exact Y returns false and leaves the
     * cursor on row one, while success rewinds it.
     */
    public boolean valCashDepAllowed(RowSet rsScheme) throws Exception
    {

	rsScheme.beforeFirst();
	rsScheme.next();
	if(!rsScheme.getString("CashReceiptAllowed").equals("Y"))
		return false;
	rsScheme.beforeFirst();
    		return  true ;
    }
    /**
     * Advances from the current cursor; a WthdrInOthrCrncy of N returns false without rewinding,
     * and any other value rewinds and returns true.
     */
    public boolean valSchemeMultipleCurrencyAll(RowSet rsScheme)throws Exception
    {
		rsScheme.next();
		if(rsScheme.getString("WthdrInOthrCrncy").equals("N"))
			return false;
		rsScheme.beforeFirst();
		return true;
    }
    /**
     * Same three-way outcome as valCashDepositTtlAmt, with its own message.
     */
    public boolean valCashTotalAmount(double dblValue1,double dblValue2 )throws Exception
    {
		if(dblValue1<dblValue2)
			return false;
		else if(dblValue1>dblValue2)
			throw new Exception("Trans Amount Exceeds Denom Total ");
		return true;
    }
    /**
     * Works like valSchemeMultipleCurrencyAll with CashPmtAllowed; only N refuses.
     */
    public boolean valCashPaymentAllowed(RowSet rsScheme)throws Exception
    {
		rsScheme.next();
		if(rsScheme.getString("CashPmtAllowed").equals("N"))
			return false;
		rsScheme.beforeFirst();
		return true;
    }
    /**
     * The transaction indicator must be CSDR, and then statuses E, R and D each throw; the cursor
     * is rewound only on success.
     */
    public boolean valTokenDisburseTransStatus(RowSet rsToken)throws Exception
    {
		rsToken.next();
		if(!rsToken.getString("TxnIndicator").equals("CSDR"))
			throw new Exception("Not a Cash Payment Transaction");
		if(rsToken.getString("TxnStatus").equals("E"))
			throw new Exception("Transaction is not yet authorised");
		if(rsToken.getString("TxnStatus").equals("R"))
			throw new Exception("Transaction is rejected");
		if(rsToken.getString("TxnStatus").equals("D"))
			throw new Exception("Token is already disbursed");
		rsToken.beforeFirst();
		return true;
    }
	/**
	 * String form of the disbursement status check, with the tests in the same order.
	 */
	public boolean valDisburseTransStatus(String strTxnInd,String strTxnStatus)throws Exception
    {
		if(!strTxnInd.equals("CSDR"))
			throw new Exception("Not a Cash Payment Transaction");
		if(strTxnStatus.equals("E"))
			throw new Exception("Transaction is not yet authorised");
		if(strTxnStatus.equals("R"))
			throw new Exception("Transaction is rejected");
		if(strTxnStatus.equals("D"))
			throw new Exception("Transaction is already disbursed");
		return true;
    }
    /**
     * Refuses statuses A, R and D; any other status passes and the cursor is rewound.
     */
    public boolean valAuthTransStatus(RowSet rsToken)throws Exception
    {
		rsToken.next();
		if(rsToken.getString("TxnStatus").equals("A"))
			throw new Exception("Transaction is already authorised");
		if(rsToken.getString("TxnStatus").equals("R"))
			throw new Exception("Transaction is rejected");
		if(rsToken.getString("TxnStatus").equals("D"))
			throw new Exception("Token is already disbursed");
		rsToken.beforeFirst();
		return true;
    }
     public boolean valMultiCurrencyAllowed(RowSet rsBranchParam,RowSet rsScheme,String strTxnNumericCurrCode)throws Exception
	{
		return true;
	}
	/**
	 * Only an exact Y allows the transaction.
	 */
	public boolean valCashRemitTransAllowed(String strTxnAllowed)throws Exception
	{
		if(strTxnAllowed.equals("Y"))
			return true;
		return false;
	}
	/**
	 * When multi-currency is N, the two currency IDs must match after trimming, ignoring case; any
	 * other multi-currency value allows every currency.
	 */
	public boolean valForeignCurrencyAllowed(String strMultiCurrency,String strTxnCurrencyId,String strInCurrencyId)throws Exception
	{
		if(strMultiCurrency.equalsIgnoreCase("N"))
		{
			if(!strTxnCurrencyId.trim().equalsIgnoreCase(strInCurrencyId.trim()))
			    	return false;
		}
		return true;
	}
	/**
	 * When credit or debit is allowed, the instrument must also be allowed or it throws; otherwise
	 * the result is false.
	 */
	public boolean valCashDepRemitAllowed(String strCrDebitAllowed,String strInstrAllowed) throws Exception
    {
		if(strCrDebitAllowed.equals("Y"))
		{
			if(!strInstrAllowed.equals("Y"))
				throw new Exception("O/W Remittance not allowed for this Instrument");
			return true;
	    	}
	    	return false;
    }
	/**
	 * False when the withdrawal exceeds the instrument amount.
	 */
	public boolean valCashRemitInstrAmount(double dblInstrAmount,double dblWidrwlAmount) throws Exception
    	{
		if(dblWidrwlAmount>dblInstrAmount)
			return false;
		return true;
    	}
	/**
	 * Currencies must match exactly, case included.
	 */
	public boolean valCashRemitCurrency(String strBaseCurrency,String strCurrencyCodeAc)throws Exception
    	{
		if(!strBaseCurrency.equals(strCurrencyCodeAc))
			return false;
		return true;
    	}
	/**
	 * The total charge is charges per unit times units plus instrument charges. Example: 2 times
	 * 10 plus 5 gives 25, which exceeds an instrument amount of 20, so the result is false.
	 */
	public boolean valCashRemitChargeAmount(double dblCharges,double dblInstrDetAmt,double dblInstrCharges,double dblInstrAmt) throws Exception
	{
		if(((dblCharges * dblInstrDetAmt)+dblInstrCharges)>dblInstrAmt)
			return false;
		return true;
	}
	/**
	 * An empty payment mode is allowed only with install mode OnMaturity.
	 */
	public boolean valTDCommonPayMode(String strPaymentMode,String strInstallMode) throws Exception
    	{
		if(strPaymentMode.equals(""))
			if(! (strInstallMode.equals("OnMaturity")))
			return false;
		return true;
    	}
	/**
	 * Checks a deposit period against the scheme's range on the first row: frequency D uses the
	 * day range and anything else the month range, and a range of 0 to 0 throws as undefined.
	 * Example: a day range of 7 to 365 with 400 days throws, and the message shows both bounds.
	 */
	public boolean valNextMatDatePeriod(RowSet rsMasSch,int intDays,int intMonths,String strFreq)throws Exception
	{
		rsMasSch.first();
		if(strFreq.equals("D"))
		{
			int intMinDays=rsMasSch.getInt("MinPeriodinDays");
			int intMaxDays=rsMasSch.getInt("MaxPeriodinDays");
			if( intMinDays == 0 && intMaxDays == 0)
				throw new Exception("Minimum and Maximum Period in Days is not defined for the scheme" );
			if((intDays < intMinDays) || (intDays > intMaxDays))
				throw new Exception("Period In Days should be between Minimum : "+intMinDays+" and Maximum : "+intMaxDays+" defined for the Scheme.");
		}
		else
		{
			int intMinMonths=rsMasSch.getInt("MinPeriodinMonths");
			int intMaxMonths=rsMasSch.getInt("MaxPeriodinMonths");
			if( intMinMonths == 0 && intMaxMonths == 0)
				throw new Exception("Minimum and Maximum Period in Months is not defined for the scheme" );
			if((intMonths < intMinMonths) || (intMonths > intMaxMonths))
				throw new Exception("Period In Months should be between Minimum : "+intMinMonths+" and Maximum : "+intMaxMonths+" defined for the Scheme.");
		}
		rsMasSch.beforeFirst();
    		return  true ;
   	}
	/**
	 * Rewinds before and after the read, so the cursor ends before the first row either way; only
	 * an exact Y allows.
	 */
	public boolean valTransferPmtAllowed(RowSet rsScheme) throws Exception
        {
		String strTdInd="TD";
		String strTxnAllow="N";
		rsScheme.beforeFirst();
		rsScheme.next();
		strTxnAllow=rsScheme.getString("XfrPaymentAllowed");
		rsScheme.beforeFirst();
    		if(strTxnAllow.equals("Y"))
			return true;
		else
			return false;
       	}
	/**
	 * False when multi-currency is N and the two currencies differ.
	 */
	public boolean valUserMultiCurrency(String strMultiCurrency,String strTxnCurrencyId,String strInCurrencyId)throws Exception
    	{
    		if(strMultiCurrency.equals("N") & !strInCurrencyId.equals(strTxnCurrencyId))
    			return false;
   		return true;
    	}
	/**
	 * Applies only when the currencies differ: branch N throws first, then user N, because the
	 * else belongs to the inner if.
	 */
	public boolean valUserMultiCurrency(String strBranchMultiCurr,String strTxnCurrencyId,String strInCurrencyId,String strUserMultiCrncy)throws Exception
    	{
   		if(!strInCurrencyId.equals(strTxnCurrencyId))
			if(strBranchMultiCurr.equalsIgnoreCase("N"))
		 		throw new Exception("Foreign Currency Instrument is not allowed for this Branch");
  			else if(strUserMultiCrncy.equalsIgnoreCase("N"))
		 		throw new Exception("Foreign Currency Instrument is not allowed for this User");
    		return true;
    	}
    	/**
    	 * A cash module other than Y throws, and a teller module other than Y returns true. With
    	 * the teller module on, the user must be a teller, and cash on hand greater than the
    	 * amount throws.
    	 */
    	public boolean valAmountUser(String strCshModule,String strTeller,double dblBalCashOnHand,double dblTxnAmount,String strTellerInd)throws Exception
    	{
    		if(strCshModule.equals("Y"))
    		{
     		    	if(strTeller.equals("Y"))
        		{
    		        	if(strTellerInd.equals("Y"))
    		        	{
    	    	        	if(dblBalCashOnHand>dblTxnAmount)
                			throw new Exception("Amount Exceeds User Cash On Hand");
    					else
                			return true;
                		}
                		else
                			throw new Exception("User is not Teller");
             		}
        		else
        			return true;
     		}
             	else
             			throw new Exception("Cash Module is not Implemented for Branch");
    	}
    	/**
    	 * Same as the five-argument form without the separate teller module flag; strTeller plays
    	 * the role of the user teller flag.
    	 */
    	public boolean valAmountUser(String strCshModule,double dblBalCashOnHand,double dblTxnAmount,String strTeller)throws Exception
    	{
    		if(strCshModule.equals("Y"))
    		{
			if(strTeller.equals("Y"))
		        {
		        	if(dblBalCashOnHand>dblTxnAmount)
		        	throw new Exception("Amount Exceeds User Cash On Hand");
		        	else
		        		return true;
		        }
		        else
		        	throw new Exception("User is not Teller");
		}
		else
			throw new Exception("Cash Module is not Implemented for Branch");
    	}
    	/**
    	 * Returns true only when the cash module, teller, user teller and certificate flags are
    	 * all Y, no token denominations were entered, and cash on hand does not exceed the amount;
    	 * otherwise a Warning tells the caller to go on to token issue.
    	 */
    	public boolean valAmountUser(String strCshModuleImp,String strTeller,double dblBalCashOnHand,double dblTxnAmount,String strTellerInd,int intTkDenCount,String strCertificateAllowed)throws Exception
    	{
             	try
		{
			 if(strCshModuleImp.equalsIgnoreCase("Y") && strTeller.equalsIgnoreCase("Y") && strTellerInd.equalsIgnoreCase("Y") )
			 {
		        	 if (dblBalCashOnHand>dblTxnAmount)
		        	 throw new Warning("Amount Exceeds User Cash On Hand, Proceed to Token Issue");
		 	}
	         	 if(!(strCshModuleImp.equalsIgnoreCase("Y") && strTeller.equalsIgnoreCase("Y") && strTellerInd.equalsIgnoreCase("Y") && strCertificateAllowed.equalsIgnoreCase("Y") && intTkDenCount==0) )
		           	throw new Warning("Proceed to Token Issue");
         	}
         	catch(Warning e)
  		{
                  	// Both catch blocks rebuild the exception from its message, which keeps a
                  	// Warning apart from a plain Exception.
                  	throw new Warning(e.getMessage());
   		}
   		catch(Exception e)
   		{
                  	throw new Exception(e.getMessage());
   		}
   		return true;
    	}
    	/**
    	 * The next ID is the current one plus one. Example: current 998 with last 999 passes,
    	 * while current 999 throws.
    	 */
    	public boolean valNextCustID(long lngCurCustID, long lngLstCustID)throws Exception
      	{
    		if((lngCurCustID + 1) > lngLstCustID)
        	{
	       		throw new Exception("Customer Ids Allocated For this branch is over");
    		}
    		return true;
    	}

    	/**
    	 * Same rule as valNextCustID, applied to ISNs.
    	 */
    	public boolean valNextISN(long lngCurISN, long lngMaxISN)throws Exception
      	{
    		if((lngCurISN + 1) > lngMaxISN)
        	{
	       		throw new Exception("Last ISN Allocated for this branch is over");
    		}
    		return true;
    	}
    	/**
    	 * False when cheque books exist but none is pending.
    	 */
    	public boolean valChequeBookIssd(long lngTotCheque, long lngPendCheque)throws Exception
    	{
     		if(lngTotCheque > 0 && lngPendCheque ==0)
	     	{
    	   		return false;
    		}
	 	else
		{
			return true;
		}
    	}
    	/**
    	 * False when the cashier end of day is not Y and the count is zero.
    	 */
    	public boolean valWithdrawalSlip(String strCshrEoD,long lngCount)throws Exception
    	{
       		if(!strCshrEoD.equals("Y") && lngCount ==0)
       		{
	       		return false;
    		}
       		else
       		{
       			return true;
       		}
    	}
    	/**
    	 * Compares the two customer IDs ignoring case.
    	 */
    	public boolean valCustID(String strCustomerID,String strSubscaledCustomerID)throws Exception
    	{
    		if(!strCustomerID.equalsIgnoreCase(strSubscaledCustomerID))
        	{
	       		return false;
    		}
       		else
       		{
       			return true;
       		}
    	}
    	/**
    	 * Checks a clearing schedule's status against the requested operation, comparing status
    	 * letters as listed; an unknown operation code returns true.
    	 */
    	public boolean valScheduleNo(String strStatus,String strPrdCode)throws Exception
    	{
    		// For regularise only P passes; C, O, R and T have their own messages, and any other
    		// status throws the general one.
    		if(strPrdCode.equalsIgnoreCase("regularise") )
     		{
                	if(strStatus.equals("C"))
     				throw new Exception("Schedule is closed");
     			else if(strStatus.equalsIgnoreCase("O") )
     				throw new Exception("Schedule is Open");
			else if(strStatus.equalsIgnoreCase("R") )
     				throw new Exception("Schedule has already been Regularised");
     			else if(strStatus.equalsIgnoreCase("T") )
     				throw new Exception("Schedule has been Tallied But Not Posted");
     			else if(!strStatus.equalsIgnoreCase("P"))
     				throw new Exception("Schedule status is other than Posted");
     			return true;
     		}
     		else if(strPrdCode.equalsIgnoreCase("general") )
       		{
      			// For general, C, P, R and T throw, and other statuses reach the final return
      			// true.
      			if(strStatus.equals("C"))
       				throw new Exception("No open Schedule found for Clearing Type.Please use generate Schedule option.");
 			else if(strStatus.equalsIgnoreCase("P") )
 				throw new Exception("Schedule has been posted");
 			else if(strStatus.equalsIgnoreCase("R") )
 				throw new Exception("Schedule has been Regularised");
 			else if(strStatus.equalsIgnoreCase("T") )
 				throw new Exception("Schedule has been Tallied");
       		}
       		else if(strPrdCode.equalsIgnoreCase("changedate") )
       		{
       			// For changedate, O passes at once, P, R and T throw, and other statuses pass.
       			if(strStatus.equalsIgnoreCase("O") )
	       			return true;
	       		else
	       			if(strStatus.equalsIgnoreCase("P") )
	       				throw new Exception("Schedule is already posted");
	       			else if(strStatus.equalsIgnoreCase("R") )
	       				throw new Exception("Schedule is already Regularised");
	       			else if(strStatus.equalsIgnoreCase("T") )
	       				throw new Exception("Schedule is already Tallied");
	       		return true;
	       	}
      		else if(strPrdCode.equalsIgnoreCase("increase") )
      		{
      			// For increase, only R and C throw.
      			if(strStatus.equalsIgnoreCase("R") )
      		 		throw new Exception("Schedule has been Regularised");
      		 	else if(strStatus.equalsIgnoreCase("C") )
      				throw new Exception("The Entered Scheduled Status is Closed");
      		 	return true;
      		}
      		else if(strPrdCode.equalsIgnoreCase("regularise") )//Regularise option
      		{
      			if( strStatus.equalsIgnoreCase("R") )
      				throw new Exception("Schedule has been Regularised");
	      		else if( strStatus.equalsIgnoreCase("O") )
     				throw new Exception("Schedule is Open, cannot be regularised");
     			else if( strStatus.equalsIgnoreCase("C") )
     				throw new Exception("Schedule is Closed, cannot be regularised");
     			else if( strStatus.equalsIgnoreCase("T") )
     				throw new Exception("Schedule is Tallied, cannot be regularised");
     			return true ;
     		}
     		else if(strPrdCode.equalsIgnoreCase("closeGenSchChek") )//Close Schedule Check
	     	{
	     		// For closeGenSchChek, the schedule must not already be closed, posted, tallied or
	     		// regularised.
	     		if( strStatus.equalsIgnoreCase("C") )
      		 		throw new Exception("Schedule is already Closed");
      		 	else if(strStatus.equalsIgnoreCase("P") )
      		 		throw new Exception("Schedule is already Posted");
      		 	else if(strStatus.equalsIgnoreCase("T") )
      		 		throw new Exception("Schedule is already Tallied");
      		 	else if(strStatus.equalsIgnoreCase("R") )
      		 		throw new Exception("Schedule is already Regularised");
	      		return true;
	      	}
	      	else if(strPrdCode.equalsIgnoreCase("tally") )// Tally Option
	      	{
	      		// For tally, O, T, P and R throw, so a closed schedule passes.
	      		if(strStatus.equalsIgnoreCase("O") )
 				throw new Exception("Schedule is not Closed");
 			else if(strStatus.equalsIgnoreCase("T") )
 				throw new Exception("Schedule is already Tallied");
 			else if(strStatus.equalsIgnoreCase("P") )
 				throw new Exception("Schedule is already Posted");
 			else if(strStatus.equalsIgnoreCase("R") )
 				throw new Exception("Schedule is already Regularised");
	      		return true ;
	      	}
	      	else if(strPrdCode.equalsIgnoreCase("bounce") )//Bouncing Option
	      	{
	      		// For bounce, O, T, C, R and B throw, and other statuses such as P fall through to
	      		// true.
	      		if(strStatus.equalsIgnoreCase("O") )
  	       			throw new Exception("Schedule is open, but not Posted");
	      		else if(strStatus.equalsIgnoreCase("T") )
	      			throw new Exception("Schedule is tallied, but not Posted");
      			else if(strStatus.equalsIgnoreCase("C") )
      				throw new Exception("Schedule is closed, but not Posted");
  			else if(strStatus.equalsIgnoreCase("R") )
      				throw new Exception("Schedule is Regularised. Please Use Late Return Option");
	      		else if(strStatus.equalsIgnoreCase("B") )
	      			throw new Exception("Schedule is Already Bounced");
     		}
     		else if(strPrdCode.equalsIgnoreCase("latereturn") )
     		{
     			// Late return accepts only R or P.
     			if(strStatus.equalsIgnoreCase("R") || strStatus.equalsIgnoreCase("P"))
     				return true;
     			else
     				throw new Exception("Schedule is not yet Posted /Regularised");

     		}
     		else if(strPrdCode.equalsIgnoreCase("posting") )//Posting Option
     		{
      			// For posting, P, O, C and R throw, so only a tallied schedule or an unlisted
      			// status passes.
      			if( strStatus.equalsIgnoreCase("P") )
      				throw new Exception("Schedule is already Posted");
	      		else if(strStatus.equalsIgnoreCase("O")  )
      				throw new Exception("Schedule is open, but not Tallied");
      			else if( strStatus.equalsIgnoreCase("C") )
      				throw new Exception("Schedule is closed, but not Tallied");
      			else if( strStatus.equalsIgnoreCase("R") )
      				throw new Exception("Schedule is already Regularised");
      		}

     		return true;
	    }
    	/**
    	 * O, T, C and R throw; P and other statuses pass.
    	 */
    	public boolean valClearingSerialNoForBouncing(String strStatus)throws Exception
    	{
   		if(strStatus.equalsIgnoreCase("O") )
		     	throw new Exception("Instrument Status is Open, but not Posted");
 		else if(strStatus.equalsIgnoreCase("T") )
		     	throw new Exception("Instrument Status is Tallied, but not Posted");
 		else if(strStatus.equalsIgnoreCase("C") )
			 throw new Exception("Instrument Status is Closed, but not Posted");
	        else if(strStatus.equalsIgnoreCase("R") )
		        throw new Exception("Instrument Status is already regularised.  Please Use Late Return Option. ");
 		return true;
	}
    /**
     * O, T, C and P throw; R and other statuses pass.
     */
    public boolean valClearingSerialNoForLateReturn(String strStatus)throws Exception
    {
        if(strStatus.equalsIgnoreCase("O") )
	     	throw new Exception("Instrument Status is Open, but not Regularised");
 		else if(strStatus.equalsIgnoreCase("T") )
		     	throw new Exception("Instrument Status is Tallied, but not Regularised");
 		else if(strStatus.equalsIgnoreCase("C") )
			 throw new Exception("Instrument Status is Closed, but not Regularised");
	        else if(strStatus.equalsIgnoreCase("P") )
		        throw new Exception("Instrument Status is Posted, but not Regularised");
 		return true;
    }
	/**
	 * Same letters and outcome as the late return check, with its own messages.
	 */
	public boolean valClearingSerialNo(String strStatus) throws Exception
	{

	               if(strStatus.equalsIgnoreCase("O") )
		       	throw new Exception("Instrument Status is Open, but not regularised");
			else if(strStatus.equalsIgnoreCase("T") )
			       	throw new Exception("Instrument Status is Tallied, but not regularised");
			else if(strStatus.equalsIgnoreCase("C") )
				throw new Exception("Instrument Status is Closed, but not regularised");
		       else if(strStatus.equalsIgnoreCase("P") )
		         	throw new Exception("Instrument Status is Posted, but not regularised");
     			return true;
	}
   public boolean valOutInstrumentNo(String nullFlag)throws Exception
   {
	// An exact N gives false.
	if(nullFlag.equals("N"))
            return false;
	return true;
   }
   public boolean valOutInstrDate(java.sql.Date dtOutInstrDate,java.sql.Date dtCurrDate,int lngStalePeriod)throws Exception
   {
   // Month Difference
    int intDay = dtCurrDate.getDate();
    // The stale cutoff is the current date moved back lngStalePeriod months, and setMonth with a
    // negative month rolls into earlier years. Example: month index 1 with a period of 3 gives -2,
    // which becomes month index 10 of the previous year.
    int intMonth = dtCurrDate.getMonth();
    int intYear = dtCurrDate.getYear();

    java.sql.Date dtTempDate = new java.sql.Date(0,0,1);
    dtTempDate.setYear(intYear);
    dtTempDate.setMonth(intMonth - lngStalePeriod);
    // The day is set last, so a day past the end of the target month rolls into the following
    // month.
    dtTempDate.setDate(intDay);

	// A post-dated instrument returns false before the stale test, and one older than the cutoff
	// throws.
	if ( dtOutInstrDate.after(dtCurrDate) )
		return false ;
   	else
      		if(dtOutInstrDate.before(dtTempDate) )
	        	throw new Exception("Instrument is Stale");
	return true;
   }

   /**
    * Returns a code instead of a boolean: 1 for post-dated, -1 for stale when blStale is set, and
    * 0 otherwise; a stale instrument without blStale throws.
    */
   public int valOutInstrDate(java.sql.Date dtOutInstrDate,java.sql.Date dtCurrDate,int lngStalePeriod,boolean blStale)throws Exception
   {
   // Month Difference
    int intDay = dtCurrDate.getDate();
    int intMonth = dtCurrDate.getMonth();
    int intYear = dtCurrDate.getYear();
	int valForStale=0;

    java.sql.Date dtTempDate = new java.sql.Date(0,0,1);
    dtTempDate.setYear(intYear);
    dtTempDate.setMonth(intMonth - lngStalePeriod);
    dtTempDate.setDate(intDay);

	if ( dtOutInstrDate.after(dtCurrDate) )
  		valForStale=1;

   	if(dtOutInstrDate.before(dtTempDate) )
      		if(!blStale)
        	throw new Exception("Instrument is Stale") ;
		else
			valForStale = -1;

  	return valForStale;
   }

  /**
   * Status P is required; an instrument dated on or before today then passes, and a later one
   * throws.
   */
  public boolean valOwInstrInfo(String strStatus,java.sql.Date dtInstrDate,java.sql.Date dtCurrDate)throws Exception
  {
    	if( strStatus.equalsIgnoreCase("P") )
  	{
        	if ( !dtInstrDate.after(dtCurrDate) )
  		{
  			return true;
		}
		else if (dtInstrDate.after(dtCurrDate))
		{
	            throw new Exception("Instrument is Post-Dated");
		}
	}
	else
  	{
    		throw new Exception("Schedule Is Not Pending");
	}
	    return true;
  }
   /**
    * Compares the two totals with exact double equality.
    */
   public boolean valInstrPaySlipCrDrTotal(double dblTotCredit,double dblTotDebit)throws Exception
   {
    	if (dblTotCredit != dblTotDebit)
	    	return false;
    		return true;
    }
 	/**
 	 * False when the posting date is before today.
 	 */
 	public boolean valPostingDate(java.sql.Date dtPostingDate,java.sql.Date dtCurrDate)throws Exception {

    	if(dtPostingDate.before(dtCurrDate))
		return false;
	return true;
    }

   /**
    * The as-on date must equal today exactly.
    */
   public boolean valSchTallyDate(java.sql.Date dtAsOnDate,java.sql.Date dtCurrDate)throws Exception {

	if(!dtAsOnDate.equals(dtCurrDate))
		return false;
	return true;
   }
   	/**
   	 * B and R throw, and any status other than P throws as well.
   	 */
   	public boolean valBouncedInstr(String strStatus)throws Exception{

		if( strStatus.equalsIgnoreCase("B") )
    			throw new Exception("'Instrument already bounced");
    		else if( strStatus.equalsIgnoreCase("R") )
     			throw new Exception("Instrument is regularised late option");
    		else if( !strStatus.equalsIgnoreCase("P") )
    			throw new Exception("Instrument not posted");
    	return true;
  	}

  	/**
  	 * Applies only when the currency differs from the base currency ID, and branch N is checked
  	 * before user N.
  	 */
  	public boolean valMultiCurrencyCondtn(String strMultiCurrency,String strMultiCurBranch,String strUserMultiCurr,String strBCurrID)throws Exception {

      		if( strMultiCurBranch.equalsIgnoreCase("N") && !strMultiCurrency.equals(strBCurrID))
      			throw new Exception("Foreign Currency Instrument Not allowed for the Branch");
      		else if(strUserMultiCurr.equalsIgnoreCase("N") && !strMultiCurrency.equals(strBCurrID))
      			throw new Exception("User is not allowed to Handle Foreign Currency Instrument");
		return true;
   	}

    	/**
    	 * Only Y, in either case, returns true.
    	 */
    	public boolean valBatchInfo(String strFlag)throws Exception{

		if(strFlag.equalsIgnoreCase("Y"))
			return true;
		else
			return false;
	}
	/**
	 * Current row only; LockerStatus must equal sStat ignoring case.
	 */
	public boolean valStatus(RowSet rsAc,String sStat)
     	   throws Exception
    {
	String strResult="";
	if( rsAc.getString("LockerStatus")!=null)
		{
			if(rsAc.getString("LockerStatus").equalsIgnoreCase(sStat) )
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
    }

    /**
     * Throws when the amount to realise exceeds the credit amount.
     */
    public boolean valCreditAmountForFOBC(double dblCrAmount,double dblAmtToReal)throws Exception{

		if (dblAmtToReal > dblCrAmount)
			throw new Exception("Credit cannot exceed bill realisation amount");
		return true;
	}
    /**
     * Scans from the first row and decides at the first row with a known status: EA or R return
     * true, while RA, D, DA and E throw. Other statuses move on to the next row, and true comes
     * back when the rows run out, including for an empty RowSet. Comparisons are case-sensitive.
     */
    public boolean valStatus(RowSet rsMaster)throws Exception
    {
	RowSet  rs=null;
	String s="";
	rsMaster.beforeFirst();
    		while(rsMaster.next())
		{
			s=rsMaster.getString("BillStatus");
			if(s.equals("EA") || s.equals("R"))
				return true;
			else if(s.equals("RA"))
				throw new Exception(" Bill is Already Realised and Authorised");
			else if(s.equals("D"))
				throw new Exception("Bill is Marked As Dishonoured");
			else if(s.equals("DA"))
				throw new Exception(" Bill is Already Dishonoured and Authorised");
			else if(s.equals("E"))
	   			throw new Exception("  Bill is not yet authorised");
      	}
		return true;
	}
	/**
	 * The financed amount is the bill minus the margin and the added margin, and it must fit the
	 * remaining limit; when strAP is Yes or Y the bill-purchase limits apply, otherwise the
	 * general ones. Example: bill 10000 with margins 1000 and 500 gives 8500, and sanctioned 20000
	 * with 12000 availed leaves 8000, so false.
	 */
	public boolean valAddMargin(DHash h) throws Exception
    	{
		double dblMargin = h.getDouble("dblMargin");
		double dbladdMargin = h.getDouble("dbladdMargin");
		double dblBillAmt = h.getDouble("dblBillAmt");
		double dblSanctLimit = h.getDouble("dblSanctionLimit");
		double dblAvailLimit = h.getDouble("dblAvailedLimit");
		double dblBPAvailableAmt = h.getDouble("dblBpAvailAmt");
		double dblBPLimitSanc = h.getDouble("dblBpLimitSanct");

		String strAP = h.getString("strAP");
		double dblMarginAmt = (dblMargin+dbladdMargin);
		if (strAP != null && (strAP.equalsIgnoreCase("Yes") || strAP.equalsIgnoreCase("Y")))
		{
			if ((dblBillAmt-dblMarginAmt)>(dblBPLimitSanc-dblBPAvailableAmt))
				return false;
			else
				return true;
		}
		else
		{
			if ((dblBillAmt-dblMarginAmt)>(dblSanctLimit-dblAvailLimit))
				return false;
			else
				return true;
		}
	}
	/**
	 * Returns "" when within the limit, or a message with the overrun; an entered margin below the
	 * account margin throws. Example: a bill of 10000 at 10% gives 9000, and ledger 2000 makes
	 * 11000 against a limit of 10000, so the message ends with 1000.0.
	 */
	public String valMarginPerc(DHash hash) throws Exception
	{
		String strTmp = "";
		double dblMarginPerc = hash.getDouble("dblMargin");
		double dblAcctMarginPerc = hash.getDouble("dblAccMargin");
		double dblBillAmount = hash.getDouble("dblBillAmt");
		double dblLocalLedBal = hash.getDouble("dblLocalLedgerBal");
		double dblLimitSanctioned = hash.getDouble("dblLimitSanct");
		if (dblMarginPerc < dblAcctMarginPerc)
		{
			throw new Exception("Entered margin % should be greater than Account Margin %");
		}
		else if (((dblBillAmount-(dblBillAmount*dblMarginPerc/100))+(dblLocalLedBal)) > dblLimitSanctioned)
		{
			// The overrun is the financed amount plus the ledger balance minus the limit, appended
			// through Double.toString with no space before it.
			double dblAccAmt = ((dblBillAmount - ((dblBillAmount*dblMarginPerc)/100)+(dblLocalLedBal-dblLimitSanctioned)));
			strTmp = "Limit exceeded By Amount"+dblAccAmt;
			return strTmp;
		}
		return strTmp;
	}
	/**
	 * Throws for any status in the list E, EA, R, RA, D, DA, naming the item Bill for B and Cheque
	 * otherwise; statuses outside the list return true. Most messages join the name and "is"
	 * without a space.
	 */
	public boolean valBillStatusAll(String strBillOrCheque,String strStatus,String strMsg)throws Exception{

		String strText = "";
		String strDisplay = "";
		ArrayList v = new ArrayList();
		v.add("E");
		v.add("EA");
		v.add("R");
		v.add("RA");
		v.add("D");
		v.add("DA");
		if (strBillOrCheque.equals("B"))
			strText = "Bill";
		else
			strText = "Cheque";
		StringTokenizer aToken = new StringTokenizer(strMsg,",");
		ArrayList aList = new ArrayList();
		while (aToken.hasMoreTokens())
		{
			String temp = aToken.nextToken();
		   aList = new ArrayList();
		}
		// The list is searched case-sensitively, so lower-case statuses count as unknown and pass.
		for (int i = 0; i<v.size(); i++)
		{
			String strTemp = (String)v.get(i);
			if (strStatus.equals(strTemp))
			{
				strDisplay = strTemp;
				if (strDisplay.equals("E"))
					throw new Exception(strText+ "is Only Enetered and not authorised");
				else if (strDisplay.equals("EA"))
					throw new Exception(strText+ "is Already Entered and Authorised");
				else if (strDisplay.equals("R"))
					throw new Exception(strText+ "is Marked For Realisation");
				else if (strDisplay.equals("RA"))
					throw new Exception(strText+ "is Already Realised and Authorised");
				else if (strDisplay.equals("D"))
					throw new Exception(strText+ " is Marked As Dishonoured");
				else if (strDisplay.equals("DA"))
					throw new Exception(strText+ "is Already Dishonoured and Authorised");
			}
		}
		return true;
	}

   /**
    * Like valStatus(RowSet), but matching ignores case and blCol only selects the message wording;
    * EA returns true, the other known statuses throw, and unknown ones move on to the next row.
    */
   public boolean valStatus(RowSet rsMaster,boolean blCol)
	throws Exception
    {
	RowSet  rs=null;
	String s="";
	rsMaster.beforeFirst();
    	while(rsMaster.next())
		{
			s=rsMaster.getString("BillStatus");
		if(blCol)
		{
			if(s.equalsIgnoreCase("EA"))
				return true;
	 		else if(s.equalsIgnoreCase("R"))
		                throw new Exception(" Bill is Already Realised ");
			else if(s.equalsIgnoreCase("RA"))
		                throw new Exception(" Bill is Already Realised and Authorised");
			else if(s.equalsIgnoreCase("D"))
		                throw new Exception("Bill is Marked As Dishonoured");
			else if(s.equalsIgnoreCase("DA"))
		                throw new Exception(" Bill is Already Dishonoured and Authorised");
			else if(s.equalsIgnoreCase("E"))
  	   		throw new Exception("  Bill is not yet authorised");
	        }
		else
		{

			if(s.equalsIgnoreCase("EA"))
				return true;

			else if(s.equalsIgnoreCase("R"))
		                throw new Exception(" Bill is Already Marked for Realisation");

			else if(s.equalsIgnoreCase("RA"))
		                throw new Exception("  Bill is Already Realised and Authorised");

	            	else if(s.equalsIgnoreCase("D"))
	                   	throw new Exception("  Bill is Marked As Dishonoured");

	              	else if(s.equalsIgnoreCase("DA"))
	                  	throw new Exception(" Bill is Already Dishonoured and Authorised");
	              	else if(s.equalsIgnoreCase("E"))
		     		throw new Exception("Bill is not yet authorised");
		}
      	}
	return true;
    }
    /**
     * C and P throw; other statuses pass.
     */
    public boolean valSelOutInstrument(String s)throws Exception
    {
		if (s.equals("C") )
              		throw new Exception("Instrument Is Already Marked Cancelled");
		else if (s.equals("P") )
      			throw new Exception("Instrument Is Paid");
		return true;
	}
    /**
     * I, P and L throw; other statuses pass.
     */
    public boolean valSelOutInstrumentAuth(String s)throws Exception
    {
		if (s.equals("I") )
              		throw new Exception(" Instrument Is Not Marked For Cancellation");
		else if (s.equals("P") )
      			throw new Exception("Instrument Is Paid");
		else if (s.equals("L") )
      			throw new Exception("Instrument Is Marked Lost");

		return true;
	}

	public boolean valRemitInstrStale(java.sql.Date dtRemitDate,java.sql.Date dtCurrentDate,long lngStalePrd)throws Exception{
        // The cutoff is the current date moved back lngStalePeriod months with Calendar.add, which
        // pulls the day back to the last day of a shorter month; an earlier remittance date raises
        // a Warning rather than a hard failure.
        int intStalePrd = new Long(lngStalePrd).intValue();
        intStalePrd = intStalePrd * -1;
        Calendar cal = Calendar.getInstance();
        cal.setTime(dtCurrentDate);
        cal.add(Calendar.MONTH,intStalePrd);
        if(dtRemitDate.before(cal.getTime()))
            throw new Warning("Instrument is Stale");
	return true;
     }
    /**
     * String form of valBillStatus: only E passes, the five other known statuses throw with the
     * Bill or Cheque prefix chosen by strMsg, and any other status throws as invalid. Matching is
     * case-sensitive.
     */
    public boolean valBillStatus(String strStatus,String strMsg)throws Exception
	{
		int i = 0;
		String strText = "";
		if (strMsg.equals("B"))
			strText = "Bill";
		else
			strText = "Cheque";

		if (strStatus.equals("EA"))
			throw new Exception(strText+" is Already Entered and Authorised");
		else if (strStatus.equals("R"))
			throw new Exception(strText+" is Marked For Realisation");
		else if (strStatus.equals("RA"))
			throw new Exception(strText+" BillCheque is Already Realised and Authorised");
		else if (strStatus.equals("D"))
			throw new Exception(strText+" is Marked As Dishonoured");
		else if (strStatus.equals("DA"))
			throw new Exception(strText+" is Already Dishonoured and Authorised");
		else if (strStatus.equals("E"))
			return true;
		else
			throw new Exception("Not a valid bill status");
		}
	public boolean valStale(java.sql.Date dtDate,int intStalePeriod,java.sql.Date dtCurrentDate,String strMsg)throws Exception {

		// Moves dtDate back by the stale period split into years and months, so 14 months give 1
		// year and 2 months; for cheques (strMsg C) it throws when the shifted date is still after
		// today.
		int y = intStalePeriod / 12;
		int m = intStalePeriod % 12;
		java.sql.Date dtTemp = dtDate;
		int intYear = dtTemp.getYear();
		int intMonth = dtTemp.getMonth();
		int intDate = dtTemp.getDate();
		intYear = intYear - y;
		intMonth = intMonth - m;
		// A new Date is built, so the caller's date is left unchanged, and the lenient deprecated
		// constructor rolls a negative month back into the previous year.
		dtTemp = new java.sql.Date(intYear,intMonth,intDate);
		if (strMsg.equals("C"))
		{
			if (dtTemp.compareTo(dtCurrentDate) > 0)
				throw new Exception("Cheque is Stale");
		}
		return true;
	}
	/**
	 * Reads the next row's trimmed STATUS; only U throws.
	 */
	public boolean valCustStatusInfo(RowSet rsInfo )throws Exception
	{
	 	try
	 	{
	        		rsInfo.next();
	         	String s=rsInfo.getString("STATUS").trim();
	                if (s.equalsIgnoreCase("U"))
				throw new Exception("Customer Is Already Made Unusable");
			return true;
	  	}
	  	catch(Exception e)
	  	{
	  		throw e;
		}
	 }

	/**
	 * After trimming, an empty status, D, P and U each throw their own message, and other statuses
	 * pass.
	 */
	public boolean valCustStatus(String status) throws Exception
	{
		int intValue=0;
		try{
			String s=status.trim();
			if(s.equals(""))
     			{
           			throw new Exception("Custome Status not present in Database.");
			}
			else if (s.equalsIgnoreCase("D"))
     				throw new Exception("Customer is Marked Dead");
     			else if (s.equalsIgnoreCase("P"))
     				throw new Exception("Customer is Pending for Authorisation");
     			else if (s.equalsIgnoreCase("U"))
     				throw new Exception("Customer Is Already Made Unusable");
     			return true;
		}
		catch(Exception e)
		{
			throw e;
		}
	}
   	/**
   	 * Both bounds are inclusive.
   	 */
   	public boolean getValMinMaxCharges(double dblChargeAmount,double dblMinimumChargeAmount,double dblMaximumChargeAmount)throws Exception
   	{
		int intVal=0;
		if(dblChargeAmount < dblMinimumChargeAmount)
		{
			throw new Exception(" Charges cannot be less then Minimum defined.");
        	}
		else if (dblChargeAmount > dblMaximumChargeAmount)
		{
			throw new Exception(" Charges cannot be More then Maximum defined.");
       		}
      		return true;
	}
   	/**
   	 * The sanction date must not be after today or after the due date, and the current-day rule
   	 * runs first.
   	 */
   	public boolean valSanctDt( java.sql.Date dtCurDate,java.sql.Date dtSanctionDate,java.sql.Date dtDueDate)
    		throws Exception
    	{
	    	if(dtSanctionDate.after(dtCurDate))
          	{
          		throw new Exception("\n Sanction Date cannot be greater than CurrentDay\n");
          	}
          	else if(dtSanctionDate.after(dtDueDate))
          	{
          		throw new Exception("\n Sanction Date cannot be greater than DueDate\n");
          	}
          	return true;
    	}
	/**
	 * Throws when the sanction date is later than the open date; equal dates pass.
	 */
	public boolean valSanctionDate( java.sql.Date dtSanctionDate,java.sql.Date dtDateOpen)
            	throws Exception
    	{
                if ( dtSanctionDate.after(dtDateOpen) )
                    throw new Exception("SanctionDate must be greater than Account open date");

               return true;
    	}
    	/**
    	 * Throws when the first date is later than the sanction date, or later than today, checked
    	 * in that order.
    	 */
    	public boolean valReviewDate( java.sql.Date dtNewReviewDate,java.sql.Date dtSanctionDate,java.sql.Date dtCurDate)
            	throws Exception
         {
                if ( dtNewReviewDate.after(dtSanctionDate) )
                    throw new Exception("New Review Date must be greater than previous review date");
                else if ( dtNewReviewDate.after(dtCurDate) )
	            throw new Exception("New Review Date must be greater todays date");

               return true;
    	}
    	/**
    	 * Throws when the effective date is after the sanction date, or before today.
    	 */
    	public boolean valEffectiveDateFrom( java.sql.Date dtEffecDate,java.sql.Date dtSanctDate,java.sql.Date dtCurDate)
            	throws Exception
         {
                if ( dtEffecDate.after(dtSanctDate) )
                    throw new Exception("Date must be greater than previous review date");
                else if ( dtEffecDate.before(dtCurDate) )
	            throw new Exception("Date cannot be greater than todays date");

               return true;
    	}

	/**
	 * Age is the difference of the getYear values; a negative result throws and any other is
	 * returned, so a date of birth earlier in the same year gives 0.
	 */
	public int valDOB(java.sql.Date adtCurrentDate,java.sql.Date dtDOB)throws Exception
	{

		int intCheckDate=0;
                intCheckDate=adtCurrentDate.getYear()-dtDOB.getYear();
                if (intCheckDate<0)
                  throw new Exception("Date Of Birth cannot be greater than the Current Date");
                return intCheckDate ;
	}

   	/**
   	 * The caller supplies the message thrown when the date is after the current date.
   	 */
   	public boolean valDateWithCurrentDate(java.sql.Date dtCurrentDate,java.sql.Date adtDate,String strMsg)throws Exception
	{
	if(adtDate.after(dtCurrentDate))
	{
		throw new Exception(strMsg);
	}
	return true;
	}


     	/**
     	 * Works on long values: with charges taken from D, charges above the amount to realise
     	 * throw; with P, an amount to realise above the bill throws.
     	 */
     	public boolean valRealiseAmt(DHash hash)throws Exception {
		String strChargesFrom = hash.getString("ChargesFrom");
		long lngCharges = hash.getLong("Charges");
		long lngAmtToRealise =hash.getLong("AmountToRealise");
		long lngBillAmt = hash.getLong("BillsAmount");

		if (strChargesFrom.equalsIgnoreCase("D")&(lngCharges>lngAmtToRealise))
			throw new Exception("\nCharges Exceeding Realised amount");

		if (strChargesFrom.equalsIgnoreCase("P")&(lngAmtToRealise>lngBillAmt))
			throw new Exception("Realised Amount Exceeds Bill Amount");

		return true;
	}
	/**
	 * Amount to realise plus amount already realised must not exceed the bill plus other bank
	 * charges. Example: bill 1000, charges 50, realised 600 and new 500 give 1100 against 1050, so
	 * it throws.
	 */
	public boolean valRealiseAmount(DHash hash)throws Exception
	{
		double dblOtherCharges = hash.getDouble("OthBnkCharges");
		double dblAmtToRealise = hash.getDouble("AmountToRealise");
		double dblBillAmt = hash.getDouble("BillsAmount");
		double dblRealAmt=hash.getDouble("RealAmount");

		if ((dblAmtToRealise+dblRealAmt)>(dblBillAmt+dblOtherCharges))
			throw new Exception("\nRealised Amount Cannot be Greater then Bill amount");
		return true;
	}
	/**
	 * Double version of valRealiseAmt, with the same two rules.
	 */
	public boolean valRealiseAmtNew(DHash hash)throws Exception {
		String strChargesFrom = hash.getString("ChargesFrom");
		double dblCharges = hash.getDouble("Charges");
		double dblAmtToRealise =hash.getDouble("AmountToRealise");
		double dblBillAmt = hash.getDouble("BillsAmount");

		if (strChargesFrom.equalsIgnoreCase("D")&(dblCharges>dblAmtToRealise))
			throw new Exception("\nCharges Exceeding Realised amount");

		if (strChargesFrom.equalsIgnoreCase("P")&(dblAmtToRealise>dblBillAmt))
			throw new Exception("Realised Amount Exceeds Bill Amount");

		return true;
	}

	/**
	 * A user allowed multi-currency (Y) also needs the branch and base currency flags to be Y; a
	 * user without it always throws.
	 */
	public boolean valCurrency(String strMultiCurrency,String strBranchMulti,String strBaseCurrency)throws Exception
	{
		if(strMultiCurrency.equals("Y"))
		{
			if(!(strBranchMulti.equals("Y") && strBaseCurrency.equals("Y")))
			{
			 	throw new Exception(" Foreign Currency Transactions are not allowed");
		 	}
		 	else
			{
			 	return true;
			}
		}
		else
		{
			throw new Exception(" User not allowed to do multicurrency transactions");
		}
	}
  	/**
  	 * An exchange rate of exactly zero throws.
  	 */
  	public boolean valExcRate(float fExcRate)throws Exception
  	{
		if(fExcRate==0)
			throw new Exception("No Exchange Rate Specified");
       		else
			return true;
	}
  	/**
  	 * Works on the caller's dtExpiry object itself, since the local variable is reassigned to it:
  	 * its day is moved forward by intMaxCDays, and the check throws while today is still before
  	 * that date. Example: an expiry on the 10th with 15 claim days gives the 25th.
  	 */
  	public boolean valExpiryDt(java.sql.Date dtCurrentDt,java.sql.Date dtExpiry,int intMaxCDays)throws Exception
  	{
		java.sql.Date dtExpiryDt=new java.sql.Date(0,0,0);
		dtExpiryDt=dtExpiry;

		dtExpiryDt.setYear(dtExpiryDt.getYear());
    		dtExpiryDt.setMonth(dtExpiryDt.getMonth());
    		dtExpiryDt.setDate(dtExpiryDt.getDate()+intMaxCDays);

    		if(dtCurrentDt.before(dtExpiryDt))
       			throw new Exception(" For Cacellation Expiry date + MaxClaimDays should be less than Curent Day");

		return true;
  	}
    /**
     * Same in-place shift using intValidDays; throws when today is after the shifted date.
     */
    public boolean valBgRecExpiryDt(java.sql.Date dtCurrentDt,java.sql.Date dtExpiry,int intValidDays)throws Exception
  	{
		java.sql.Date dtExpiryDt=new java.sql.Date(0,0,0);
		dtExpiryDt=dtExpiry;

		dtExpiryDt.setYear(dtExpiryDt.getYear());
    	dtExpiryDt.setMonth(dtExpiryDt.getMonth());
    	dtExpiryDt.setDate(dtExpiryDt.getDate()+intValidDays);

    	if(dtCurrentDt.after(dtExpiryDt))
       		throw new Exception("BG Being Cancelled Before Validity Period and without Original BG");

		return true;
  	}
  	/**
  	 * A usance equal to the maximum passes.
  	 */
  	public boolean valUsage(int intDays,int intMaxUsage)throws Exception
  	{

    		if(intDays>intMaxUsage)
		        throw new Exception(" Usance Period cannot be greater then max for the scheme");

		return true;
  	}
  	/**
  	 * The margin percent is checked before the charge amount, and a charge below the minimum
  	 * throws with the message "T".
  	 */
  	public boolean valMargin(double dblMarginPer,double dblMinMiriprcPer,double dblChgAmt,double dblMinChgAmt)throws Exception
  	{
    		if(dblMarginPer<dblMinMiriprcPer)
        		throw new Exception("Margin Percent cannot be less then defined for the Acct");

    		if(dblChgAmt<dblMinChgAmt)
        		throw new Exception("T");

		return true;
	}
	/**
	 * Only C, in either case, passes; anything else throws.
	 */
	public boolean valBaseAcctStatus(String strFlag) throws Exception
	{
		if(strFlag.equalsIgnoreCase("C"))
 			return true;
		else
			throw new Exception("Flexi Account present but not closed Pls Close flexi first then this account");
	}
	/**
	 * An empty RowSet returns false because valCheckRowSet throws for it; otherwise the first
	 * row's ACCOUNTSTATUS must be C or valBaseAcctStatus throws.
	 */
	public boolean valBaseAcct(RowSet R) throws Exception
	{

		int i = 0;
		int j = 0;
		boolean blRowSet;
		try
		{
			blRowSet=valCheckRowSet(R);
		}
		catch(Exception e)
		{
			return false;
		}
		if( blRowSet)
		{
			R. beforeFirst();
			if ( R.next())
			{
			 	if(valBaseAcctStatus(R.getString("ACCOUNTSTATUS")))
					return true;
			 	else
		     			return false;
			}
	    		else
				return true;
	    	} else {
				throw new Exception("No Records Found");
		}
	}
	/**
	 * Same as valStale, except that the cheque flag is matched ignoring case.
	 */
	public boolean valOBCStale(java.sql.Date dtDate,int intStalePeriod,java.sql.Date dtCurrentDate,String strMsg)throws Exception {

		int y = intStalePeriod / 12;
		int m = intStalePeriod % 12;
		java.sql.Date dtTemp = dtDate;

		int intYear = dtTemp.getYear();
		int intMonth = dtTemp.getMonth();
		int intDate = dtTemp.getDate();

		intMonth = intMonth - m;
		intYear = intYear - y;
		dtTemp = new java.sql.Date(intYear,intMonth,intDate);

		if (strMsg.equalsIgnoreCase("C"))
		{
			if (dtTemp.compareTo(dtCurrentDate) > 0)
			{
				throw new Exception("Cheque is Stale");
			}
		}
		return true;
	}
	/**
	 * Checks in order: usance above the maximum, usance below the minimum, then grace days above
	 * the maximum.
	 */
	public boolean valUsanceInfo(DHash hash) throws Exception
	{
		int intUsancePeriod = hash.getInt("intUsanceDays");
		int intGraceDays = hash.getInt("intGraceDays");
		int intRSMaxUsageDays = hash.getInt("intRSMaxUsanceDays");
		int intRSMinUsageDays = hash.getInt("intRSMinUsanceDays");
		int intRSMaxRepDays = hash.getInt("intRSMaxRealsnDays");
		int intRSMaxGracePeriod = hash.getInt("intRSGraceDays");
		if (intUsancePeriod > intRSMaxUsageDays)
		{
			throw new Exception("Usance cannot be greater then Max Usance");
		}
		else if(intUsancePeriod < intRSMinUsageDays)
		{
			throw new Exception("Usance cannot be less then Min Usance");
		}
		else if(intGraceDays > intRSMaxGracePeriod)
		{
			throw new Exception("Grace Days cannot be greater then Max Grace days");
		}
		else
		{
			return true;
		}
	}
    /**
     * U and C throw; other statuses pass.
     */
    public boolean valRSFCRgstr(String strStatus) throws Exception
    {
		if (strStatus.equals("U"))
			throw new Exception("Forward Contract is already Utilised");
		else if (strStatus.equals("C"))
			throw new Exception("Forward Contract is already Canceled");
		else
			return true;
	}

    /**
     * Same rules as valRSFCRgstr.
     */
    public boolean valRSFCRgstrForC(String strStatus)   throws Exception
    {
	if (strStatus.equals("U"))
	   throw new Exception("Forward Contract is already Utilised");
	else if (strStatus.equals("C"))
	   throw new Exception("Forward Contract is already Canceled");
	else
	   return true;
    }
  	/**
  	 * Applies only when INSTRCRLIMIT is positive: the cheque must not exceed it, and the account
  	 * must be at least intInstrCrMinAcOpDs days old, or it throws with the message "Y".
  	 */
  	public boolean valCreditApplicable(DHash hash)throws Exception{
	  	double dblInstrCrLimit=0.0,dblChequeAmt=0.0;
	  	java.sql.Date dtCurrentDay,dtOpenDt;
          	int intInstrCrMinOpDs=0;
          	int intTimeInterval=-1;
          	double dblTimeInterval=0.0;
          	dblInstrCrLimit=hash.getDouble("INSTRCRLIMIT");
          	dblChequeAmt=hash.getDouble("CHEQUEAMOUNT");
          	dtCurrentDay=(java.sql.Date)hash.getDate("CURRENDDAY");
          	dtOpenDt=(java.sql.Date) hash.getDate("OPENDATE");
          	intInstrCrMinOpDs = hash.getInt("intInstrCrMinAcOpDs");
          	// Days come from the millisecond difference divided by 86400000, and a positive
          	// fraction is rounded up, so 2.5 days count as 3.
          	dblTimeInterval=(dtCurrentDay.getTime()-dtOpenDt.getTime());
	  	if(dblTimeInterval>0)
          	intTimeInterval=(int)Math.abs(java.lang.Math.ceil(dblTimeInterval/86400000.0));
	  	else
          	intTimeInterval=(int)Math.abs(java.lang.Math.floor(dblTimeInterval/86400000.0));
		if(dblInstrCrLimit>0)
          	{

          		if(dblChequeAmt>dblInstrCrLimit){
	  			throw new Exception("Cheque Amount exceeds Max Instant credit limit");
	  		}
	  		else
          		{
	  			if(intInstrCrMinOpDs>intTimeInterval)
          			{
	  				throw new Exception("Y");
	  			}
          		}

          	}
        	return true;
      	}
	/**
	 * Changes the caller's dtDate in place by the stale years and months, then throws when it is
	 * still after today.
	 */
	public boolean valStaleDt(java.sql.Date dtDate,int intStalePeriod,java.sql.Date dtCurrentDate)throws Exception {

	    	int y = intStalePeriod / 12;
	    	int m = intStalePeriod % 12;
	    	int intYear = dtDate.getYear();
	    	int intMonth = dtDate.getMonth();
	    	int intDate = dtDate.getDate();
	    	intYear = intYear - y;
	    	intMonth = intMonth - m;
	       	dtDate.setYear(intYear);
	    	dtDate.setMonth(intMonth);
	    	dtDate.setDate(intDate);

	    	if (dtDate.compareTo(dtCurrentDate) > 0)
	    	{
	        		throw new Exception("Cheque is Stale");
	  	}
	    	return true;
	}
	/**
	 * A percent equal to the maximum passes.
	 */
	public boolean valEEFCPrcErr(double dblEEFCPerAmt,double dblEEFCMxPerAmt)throws Exception{

		if (dblEEFCPerAmt>dblEEFCMxPerAmt)
			throw new Exception("EEFCPerAmt cannot be greater than Max EEFCPercent Allowed");
		return true;
	}

	/**
	 * Throws when the EEFC percent is above 50 yet below the special-category percent.
	 */
	public boolean valEEFCPrcWarn(double dblAmtPerEEFC,double dblEEFCPercentSpl)throws Exception{

		if ((dblAmtPerEEFC>50)&(dblAmtPerEEFC<dblEEFCPercentSpl))
			throw new Exception("Check the EEFCPercentage. Customer should be from Special category.");

		return true;
	}

     /**
      * Same rule as valRealiseAmount, reading different keys.
      */
     public boolean valRealisedAmount(DHash hash)throws Exception {
         double dblAmtToRealise = hash.getDouble("dblAmtToRealise");
         double dblAmtRealised = hash.getDouble("dblAmtRealised");
         double dblBillAmt = hash.getDouble("dblBillAmount");
         double dblOthBnkChg=hash.getDouble("dblOtherBankCharges");
         if ((dblAmtToRealise+dblAmtRealised)>(dblBillAmt+dblOthBnkChg))
             throw new Exception("Realised Amount Cannot be Greater then Bill amount");
         return true;
     }


	/**
	 * Looks at the first row only: EA or R return true, RA, D, DA and E throw, and any other
	 * status returns false.
	 */
	public boolean valBillStatusForEAR(RowSet rsMaster)throws Exception {
		int intRowCount=0;
		String strStatus="";
		boolean blStatus = false;
		rsMaster.beforeFirst();
		rsMaster.next();
		strStatus=rsMaster.getString("BillStatus");
		if (strStatus.equalsIgnoreCase("EA"))
			blStatus = true;
		else if (strStatus.equalsIgnoreCase("R"))
			blStatus = true;
		else if (strStatus.equalsIgnoreCase("RA"))
		throw new Exception("Bill is Already Realised and Authorised");
		else if (strStatus.equalsIgnoreCase("D"))
		 throw new Exception(" Bill is Marked As Dishonoured");
		else if (strStatus.equalsIgnoreCase("DA"))
		 throw new Exception(" Bill is Already Dishonoured and Authorised");
		else if (strStatus.equalsIgnoreCase("E"))
        	throw new Exception(" Bill is not yet Authorised");
      return blStatus;
	}
     /**
      * A null purchase indicator passes.
      */
     public boolean valPurchaseType(String strPurchaseInd,String strPurchasedDiscountedInd)throws Exception {
        if(strPurchaseInd!=null)
            if(strPurchaseInd.equals(strPurchasedDiscountedInd) )
                throw new Exception("This Bill is Purchased/Discounted ");
		return true;
     }

    	public boolean valBillRealisationAmount(double dblAmtToRealise,double dblAvailAmount)throws Exception
    	{

		if (dblAmtToRealise>dblAvailAmount )
			throw new Exception("Bill Rlsn amt cannot be greater then Amount to realise");
		return true;
    }

   	/**
   	 * The amount already realised plus the new amount must not exceed the GR amount.
   	 */
   	public boolean valRealAmt(double dblRealisedAmount,double dblAmtRealise,double dblGrAmount)throws Exception{

	if ((dblRealisedAmount+dblAmtRealise)>dblGrAmount)
		throw new Exception(" GR Realised Amount cannot be greater then Gr Amount");

	return true;
    }

     /**
      * Returns "" or throws: with a positive limit, a cheque amount equal to or above the limit
      * throws.
      */
     public String valCreditTotal(DHash hash)throws Exception{

          String strDisplay="";
          double dblInstrCrLimit=0.0,dblChequeAmt=0.0;
          java.sql.Date dtCurrentDay,dtOpenDt;
          int intInstrCrMinOpDs=0;

          dblInstrCrLimit=hash.getDouble("dblInstCrLimit");
          dblChequeAmt=hash.getDouble("dblChequeAmt");
          intInstrCrMinOpDs=(int)hash.getDouble("dblInstCrMinAcOpDs");
          dtCurrentDay=(java.sql.Date)hash.getDate("dtCurrentDay");
          dtOpenDt=(java.sql.Date)hash.getDate("dtOpenDt");

          if(dblInstrCrLimit>0)
          {
            if(!(dblChequeAmt<dblInstrCrLimit)) {
                throw new Exception(" Cheque Amount exceeds Max  Instant credit limit");
            }
          }

     	return strDisplay;
     }
     //checking Excess Amount
     public DHash checkExcessAmt(DHash dhash) throws Exception {

            // The result holds strDisplayMessage and dblExcessAmt; a short realisation leaves the
            // message null and the excess 0.
            double dblRealisationAmount = dhash.getDouble("dblBillRealisationAmount");
          	double dblOtherBankCharges = dhash.getDouble("dblOtherBankCharges");
          	double dblBillAmount = dhash.getDouble("dblBillAmount");
          	double dblRealisedAmount = dhash.getDouble("dblRealisedAmount");
         	String returnString = null;
         	int flag = 0;
          	double excess = 0.00;
          	DHash outputs = new DHash();
          	if (dblRealisationAmount+dblOtherBankCharges < (dblBillAmount-dblRealisedAmount))
              	flag = 1;

          	else if (dblRealisationAmount+dblRealisedAmount > dblBillAmount+dblOtherBankCharges) {
              		returnString = "Realisation in Excess of Bill Amt";
              		excess = dblBillAmount+(dblOtherBankCharges-dblRealisationAmount-dblRealisedAmount);
          	}
          	outputs.putString("strDisplayMessage",returnString);
          	outputs.putDouble("dblExcessAmt",excess);

          return outputs;
     }



	/**
	 * The EEFC percent cap is checked before the total credit.
	 */
	public boolean valEEFXMax(double dblEEFCPercent,double dblEEFCQMax,double dblChequeAmt,double dblAmtRealised,double dblEEFCAmt)
	throws Exception {

		if (dblEEFCPercent>dblEEFCQMax)
		{
			throw new Exception("Max Credit % for EEFC account are"+dblEEFCQMax);
		}
		else if ((dblChequeAmt+dblAmtRealised)>dblEEFCAmt)
        {
			throw new Exception("Total Credit Exceeding Realisation Amount");
		}
		return true;
	}

	/**
	 * Cheque wording of valStatus(RowSet), except that only EA returns true and R throws here.
	 */
	public boolean valChequeStat(RowSet rsMaster)throws Exception
    {
		RowSet  rs=null;
		String s="";
		rsMaster.beforeFirst();
    	while(rsMaster.next())
		{
			s=rsMaster.getString("BillStatus");
			if(s.equals("EA"))
				return true;
	 		else if(s.equals("R"))
		                throw new Exception("  Cheque is Already Realised ");
		        else if(s.equals("RA"))
                 		throw new Exception("  Cheque is Already Realised and Authorised");
	                else if(s.equals("D"))
                   		throw new Exception("  Cheque is Marked As Dishonoured");
	                else if(s.equals("DA"))
	                  	throw new Exception(" Cheque is Already Dishonoured and Authorised");
	              	else if(s.equals("E"))
		     		throw new Exception("Cheque is not yet authorised");
      	}
		return true;
    	}
	/**
	 * Equal totals pass.
	 */
	public boolean valCreditTotalFOCC(double dblGrCum,double dblTotAmt)throws Exception
	{
		if (dblGrCum > dblTotAmt){
			throw new Exception(" Credit Total cannot acced Cheque Realisation Amount");
		}
		return true;
	}
    /**
     * Each stored LC status accepts one group of entered statuses: E with E, C with C, any of A,
     * AA and EA with those three, and U with U. Listed mismatches throw, and combinations not
     * listed return true.
     */
    public boolean valCheckLCStatus(String strLCStatus,String strLCSEnteredStatus )throws Exception
	{
		if (strLCStatus.equals("E"))
		{
			if (strLCSEnteredStatus.equals("E"))
				return true;
			else if (strLCSEnteredStatus.equals("C"))
				throw new Exception("LC is Marked For Cancellation");
			else if (strLCSEnteredStatus.equals("CA"))
				throw new Exception("LC is cancelled and Authorised");
			else if (strLCSEnteredStatus.equals("A"))
				throw new Exception("Lc is Marked For Amendment");
			else if (strLCSEnteredStatus.equals("AA"))
				throw new Exception("Lc is amended and Authorised");
			else if (strLCSEnteredStatus.equals("EA"))
				throw new Exception("LC is Already Authorised");
			else if (strLCSEnteredStatus.equals("U"))
				throw new Exception(" LC is Already Utilised");
		}
		else if (strLCStatus.equals("C"))
		{
			if (strLCSEnteredStatus.equals("C"))
				return true;
			else if (strLCSEnteredStatus.equals("E"))
				throw new Exception("LC is Just entered");
			else if (strLCSEnteredStatus.equals("CA"))
				throw new Exception(" LC is already cancelled and Authorised");
			else if (strLCSEnteredStatus.equals("A"))
				throw new Exception("Lc is Marked For Amendment");
			else if (strLCSEnteredStatus.equals("AA"))
				throw new Exception("Lc is amended and Authorised");
			else if (strLCSEnteredStatus.equals("EA"))
				throw new Exception("LC is Already Authorised");
			else if (strLCSEnteredStatus.equals("U"))
				throw new Exception(" LC is Already Utilised");
		}
		else if ((strLCStatus.equals("A") || strLCStatus.equals("AA") || strLCStatus.equals("EA") ))
		{
			if (strLCSEnteredStatus.equals("A") || strLCSEnteredStatus.equals("AA") || strLCSEnteredStatus.equals("EA") )
				return true;
			else if (strLCSEnteredStatus.equals("E") )
				throw new Exception("LC is Just entered");
			else if (strLCSEnteredStatus.equals("CA") )
				throw new Exception(" LC is already cancelled and Authorised");
			else if (strLCSEnteredStatus.equals("C"))
				throw new Exception("Lc is Marked For Cancellation");
			else if (strLCSEnteredStatus.equals("U"))
				throw new Exception(" LC is Already Utilised");
		}
		else if ((strLCStatus.equals("U")))
		{
			if (strLCSEnteredStatus.equals("U"))
				return true;
			else if (strLCSEnteredStatus.equals("E") )
				throw new Exception("LC is Just entered");
			else if (strLCSEnteredStatus.equals("CA") )
				throw new Exception(" LC is already cancelled and Authorised");
			else if (strLCSEnteredStatus.equals("C"))
				throw new Exception("Lc is Marked For Cancellation");
			else if (strLCSEnteredStatus.equals("AA"))
				throw new Exception("Lc is already amended and Authorised");
			else if (strLCSEnteredStatus.equals("EA"))
				throw new Exception("LC is Already Authorised ");
			else if (strLCSEnteredStatus.equals("A"))
				throw new Exception("LC is Marked For Amendment");
		}
		return true;
    }
    	/**
    	 * BG form of the same matching: stored C also accepts AA and EA, and stored U also accepts
    	 * AA.
    	 */
    	public boolean valCheckBGStatus(String strBGStatus,String strBGSEnteredStatus )
                    throws Exception
    	{
		if (strBGStatus.equals("E"))
		{
			if (strBGSEnteredStatus.equals("E"))
				return true;
			else if (strBGSEnteredStatus.equals("C"))
				throw new Exception("BG is Marked For Cancellation");
			else if (strBGSEnteredStatus.equals("CA"))
				throw new Exception("BG is cancelled and Authorised");
			else if (strBGSEnteredStatus.equals("A"))
				throw new Exception("BG is Marked For Amendment");
			else if (strBGSEnteredStatus.equals("AA"))
				throw new Exception("BG is amended and Authorised");
			else if (strBGSEnteredStatus.equals("EA"))
				throw new Exception("BG is Already Authorised");
			else if (strBGSEnteredStatus.equals("U"))
				throw new Exception("BG is Already Invoked and Unsettled");
			else if (strBGSEnteredStatus.equals("UA"))
				throw new Exception("BG is Already Unsettled Authorised");
		}
		else if (strBGStatus.equals("C"))
		{
			if (strBGSEnteredStatus.equals("C") || strBGSEnteredStatus.equals("AA") || strBGSEnteredStatus.equals("EA"))
				return true;
			else if (strBGSEnteredStatus.equals("E"))
				throw new Exception("BG is Just entered");
			else if (strBGSEnteredStatus.equals("CA"))
				throw new Exception(" BG is already cancelled and Authorised");
			else if (strBGSEnteredStatus.equals("A"))
				throw new Exception("BG is Marked For Amendment");
			else if (strBGSEnteredStatus.equals("U"))
				throw new Exception("BG is Already Invoked and Unsettled");
			else if (strBGSEnteredStatus.equals("UA"))
				throw new Exception("BG is Already Unsettled Authorised");
		}
		else if ((strBGStatus.equals("A") || strBGStatus.equals("AA") || strBGStatus.equals("EA") ))
		{
			if (strBGSEnteredStatus.equals("A") || strBGSEnteredStatus.equals("AA") || strBGSEnteredStatus.equals("EA") )
				return true;
			else if (strBGSEnteredStatus.equals("E") )
				throw new Exception("BG is Just entered");
			else if (strBGSEnteredStatus.equals("CA") )
				throw new Exception(" BG is already cancelled and Authorised");
			else if (strBGSEnteredStatus.equals("C") )
				throw new Exception("BG is Marked For Cancellation");
			else if (strBGSEnteredStatus.equals("I"))
				throw new Exception("BG is Already Invoked");
			else if (strBGSEnteredStatus.equals("IA"))
				throw new Exception("BG is Already Invoked and Authorised");
			else if (strBGSEnteredStatus.equals("U"))
				throw new Exception("BG is Already Invoked and Unsettled");
			else if (strBGSEnteredStatus.equals("UA"))
				throw new Exception("BG is Already Unsettled Authorised");
		}
		else if (strBGStatus.equals("U"))
		{
			if (strBGSEnteredStatus.equals("U") || strBGSEnteredStatus.equals("AA"))
				return true;
			else if (strBGSEnteredStatus.equals("E"))
				throw new Exception("BG is Just entered");
			else if (strBGSEnteredStatus.equals("CA"))
				throw new Exception(" BG is already cancelled and Authorised");
			else if (strBGSEnteredStatus.equals("C"))
				throw new Exception("BG is Marked For Cancellation");
			else if (strBGSEnteredStatus.equals("I"))
				throw new Exception("BG is Already Invoked");
			else if (strBGSEnteredStatus.equals("IA"))
				throw new Exception("BG is Already Invoked and Authorised");
			else if (strBGSEnteredStatus.equals("EA"))
				throw new Exception("BG is Already Authorised ");
			else if (strBGSEnteredStatus.equals("A"))
				throw new Exception("BG is Marked For Amendment");
		}
		return true;
    	}
    	/**
    	 * The caller's issue date is moved forward by intMaxCancellationDays in place; the check
    	 * throws when that date is after the actual cancellation date and reports the whole days
    	 * between them. Example: 10 days early gives "Cancellation Before Defined Period Of
    	 * 10Days".
    	 */
    	public boolean valCanceldays(java.sql.Date dtBGIssueDate,int intMaxCancellationDays,java.sql.Date dtActurecivedCanDate)
                       throws Exception
    	{
        Object object = null;
        java.sql.Date dtMaxCanDate;
        dtMaxCanDate=dtBGIssueDate;
        dtMaxCanDate.setYear(dtMaxCanDate.getYear());
        dtMaxCanDate.setMonth(dtMaxCanDate.getMonth());
        dtMaxCanDate.setDate(dtMaxCanDate.getDate()+intMaxCancellationDays);

        long longtime = dtMaxCanDate.getTime();
        long longact = dtActurecivedCanDate.getTime();
        long longInvalidDay = Math.abs((longtime-longact) / 86400000);

        if(longtime>longact)
             throw new Exception("Cancellation Before Defined Period Of "+longInvalidDay+"Days");
        return true;
    	}
    	/**
    	 * The two currency codes must match exactly.
    	 */
    	public boolean valBGInvokeCurrCode(String strBGCurrCode,String strInvokeCurrCode)

    	throws Exception
    	{
		if(!strBGCurrCode.equals(strInvokeCurrCode))
		{
			throw new Exception(" Please select correct instrument Code");
		}
		return true;
    	}
    	/**
    	 * The same ISN on both sides throws.
    	 */
    	public boolean valBGInvokeISN(long lngAcctISN,long lngBGAcctISN)
                throws Exception
    	{
		if(lngAcctISN==lngBGAcctISN)
			throw new Exception("Entered Account and base account should be different");
		return true;
    	}
    	/**
    	 * The entered amount must not exceed what remains. Example: 5000 with 3000 already invoked
    	 * leaves 2000, so 2500 throws.
    	 */
    	public boolean valBGInvokeAmt(double dblInvokeAmt,double dblAmt,double dblInvAmt,double dblEntAmt)
                throws Exception
    	{
		if(dblEntAmt>(dblAmt-dblInvAmt))
			throw new Exception("Entered Total Amount Should be Less than "+(dblAmt-dblInvAmt));
		return true;
    	}
    	/**
    	 * Sight bills (S) are refused for BD.
    	 */
    	public boolean valSightBillAll(String strBillIn,String strBillDisplay )
            	throws Exception{
       		if(strBillIn.equals("BD"))
           		if( strBillDisplay.equals("S") )
           			throw new Exception(" For BD only documentry bills allowed");
       		return true;
    	}
    	public boolean valRemitTrans(String strStatus)throws Exception {
        if( strStatus.equals("I") )
              		throw new Exception("Instrument Already issued for this Transaction");
        return true;
	}
	/**
	 * Sums the keys Amount1 up to AmountN, where N is the table size, so keys must run from 1
	 * without gaps and hold Double values. Example: 200 and 300 plus 400 entered make 900, which
	 * passes against 1000.
	 */
	public boolean valMarginamt (double dblStipMar, double dblEnterMar, Hashtable myhash)
   	 throws Exception{

		boolean ft=true;
		double total=0.0;
		for (int i=1; i<=myhash.size(); i++){
      		total+=((Double)myhash.get("Amount"+i)).doubleValue();
		}
      	if ((total+dblEnterMar)> dblStipMar)
	      throw new Exception("Entered Amount should be less than or equal to Stipulated Margin Amount.");
	    	return ft;
	}
	/**
	 * A denomination flag of Y refuses first, then a revalidation flag of N, and then the stale
	 * check may raise a Warning.
	 */
	public  boolean valRevalAllowed(DHash aDHash)throws Exception{
		String strDenom=aDHash.getString("strDenomReqI");
	  	String strRevalAll = aDHash.getString("strRvldtnAllowed");
	  	java.sql.Date adtIssued=(java.sql.Date) aDHash.get("dtDateofIssue");
	  	long alngStalePeriod = aDHash.getLong("lngValStalePeriod");
		java.sql.Date currentDate=(java.sql.Date) aDHash.get("dtCurrentDate");
	  	if	(strDenom.equals("Y"))
	 				throw new Exception("Revalidation is not allowed for this InstrumentCode.Please enter correct instrumentCode.");
		else if(strRevalAll.equals("N"))
			throw new Exception("Entered Instrument Type is not allowed to be revalidated.Please enter correct instrument code.");
		else
		{
			valRemitInstrStale(adtIssued,currentDate,alngStalePeriod);
	  	}
		return true;
	}
	/**
	 * D returns true, the listed statuses throw, and unlisted ones give false.
	 */
	public boolean valBillStatusForD(RowSet rsMaster)throws Exception {
			int intRowCount=0;
			String strStatus="";
			boolean blStatus = false;
			rsMaster.beforeFirst();
			rsMaster.next();
			strStatus=rsMaster.getString("BillStatus");
			if ( strStatus.equalsIgnoreCase("D"))
				blStatus = true;
			else if (strStatus.equalsIgnoreCase("EA"))
				throw new Exception("Bill is Already Entered and Authorised");
			else if (strStatus.equalsIgnoreCase("R"))
				throw new Exception(" Bill is Marked For Realisation");
			else if (strStatus.equalsIgnoreCase("RA"))
				throw new Exception(" Bill is Already Realised and Authorised");
			else if (strStatus.equalsIgnoreCase("E"))
				throw new Exception(" Bill is not yet Dishonoured");
			else if(strStatus.equalsIgnoreCase("DA"))
				throw new Exception(" Bill is Already Dishonoured and Authorised");
			return blStatus;
		}
	/**
	 * EA returns true, the listed statuses throw, and unlisted ones give false.
	 */
	public boolean valBillStatusEA(RowSet rsMaster)
                throws Exception
	{
		int intRowCount=0;
		String strStatus="";
		boolean blStatus = false;

		rsMaster.first();
		strStatus=rsMaster.getString("BillStatus");
		if (strStatus.equalsIgnoreCase("EA"))
			blStatus = true;
		else if (strStatus.equalsIgnoreCase("R"))
			throw new Exception("Bill is Marked For Realisation");
		else if (strStatus.equalsIgnoreCase("RA"))
			throw new Exception("Bill is Already Realised and Authorised");
		else if (strStatus.equalsIgnoreCase("D"))
			throw new Exception(" Bill is Marked As Dishonoured");
		else if (strStatus.equalsIgnoreCase("DA"))
			throw new Exception(" Bill is Already Dishonoured and Authorised");
		else if (strStatus.equalsIgnoreCase("E"))
			throw new Exception(" Bill is Not Authorised yet");

		return blStatus;
	}

	/**
	 * After trimming, an empty lost flag throws as pending; a revoke flag of R throws, with one
	 * message when the revoke authorisation is present and another when it is empty.
	 */
	public boolean valLostInstr(String strLost,String strRev,String strRevAuth)
    	throws Exception
    	{
        		String strLos=strLost.trim();
        		String strRAuth=strRevAuth.trim();
        		try
        		{
         			if(strLos.equals(""))
					throw new Exception("Instrument Marked Lost is Pending for Authorisation");
         			else if(strRev.equalsIgnoreCase("R")&& !strRAuth.equals(""))
			       		throw new Exception("This Instrument is Already Revoked and Authorised");
         			else if(strRev.equalsIgnoreCase("R"))
			     		throw new Exception("This Instrument is Revoked and Pending for Authorization");
         			else
                			return true;
			}
   			catch(Exception e)
			{
				throw e;
			}
	}
	/**
	 * Only L passes.
	 */
	public boolean valLostInstrStatus(String strLost) throws Exception
	{
        		try
    	 		{
		  		if(strLost.equalsIgnoreCase("C"))
					throw new Exception("This Instrument Entry Already Cancelled");
		  		else if(strLost.equalsIgnoreCase("P"))
					throw new Exception("This Instrument Entry Already Paid");
		  		else if(!strLost.equalsIgnoreCase("L"))
					throw new Exception("This Instrument Entry is not marked Lost");
		  		else
					return true;
			}
     			catch(Exception e)
     			{
				throw e;
			}
	}
	/**
	 * False when the sanction exceeds the limit minus what is already disbursed.
	 */
	public boolean valLnLimit(double dblSanctionLimit,double dblLimit,double dblTotDisb)throws Exception
	{
 		if(dblSanctionLimit>(dblLimit-dblTotDisb))
  			 return false;
		else
            		return true;
	}
 	/**
 	 * False when the sum of the three amounts exceeds the exact disbursement.
 	 */
 	public boolean valTotalDisb(double dblSanctionLimit,double dblLimit,double dblTotDisb,double dblExactDisb)
	throws Exception
 	{
 	if((dblSanctionLimit+dblLimit+dblTotDisb)>dblExactDisb)
  		return false;
	else
  		return true;
	}
	/**
	 * An amount equal to the realisation amount passes.
	 */
	public boolean valAmountFIBC(double dblDrISInAmt,double dbldblBillRealAmt)
	throws Exception
	{
		if(dblDrISInAmt>dbldblBillRealAmt)
		throw new Exception("Amount Exceeds Amount to be Realisd");
		return true;
	}
	/**
	 * Keeps a running sum over XfrDebitAmt1 up to XfrDebitAmtN, throws as soon as it exceeds the
	 * realisation amount, and returns the total.
	 */
	public double checkValidAmountFIBC(Hashtable htblDrISainInAmt,double dblBillRealAmt)
	throws Exception{
		double val2s=0.0,val2=0.0;
			for (int i=1; i<=htblDrISainInAmt.size(); i++){
	      			val2s+=((Double)htblDrISainInAmt.get("XfrDebitAmt"+i)).doubleValue();
				    if(val2s > dblBillRealAmt)
	        				throw new Exception("Debit Amount Total Exceed Amount To Realise");
			}
			return val2s;
	}
	/**
	 * Same rules as valRealiseAmtNew, reading different keys.
	 */
	public boolean valRealiseAmtFIBC(DHash hash)throws Exception {
		String strChargesFrom = hash.getString("strChargesFrom");
		double dblCharges = hash.getDouble("dblCharges");
		double dblAmtToRealise =hash.getDouble("dblAmtToRealise");
		double dblBillAmt = hash.getDouble("dblBillAmt");

		if (strChargesFrom.equalsIgnoreCase("D")&(dblCharges>dblAmtToRealise))
			throw new Exception("\nCharges Exceeding Realised amount");

		if (strChargesFrom.equalsIgnoreCase("P")&(dblBillAmt<dblAmtToRealise))
			throw new Exception("Realised Amount Exceeds Bill Amount");

		return true;
	}

	/**
	 * The messages start with a space so the caller can put a name in front; EA and unknown
	 * statuses both return true.
	 */
	public boolean valBillStatus(String strBillStatus) throws Exception
	{
		if (strBillStatus.equalsIgnoreCase("E"))
			throw new Exception(" is not Authorised");
    		else if (strBillStatus.equalsIgnoreCase("R"))
			throw new Exception(" is marked for Realisation");
    		else if (strBillStatus.equalsIgnoreCase("RA"))
			throw new Exception(" is already Realised and Authorised");
    		else if (strBillStatus.equalsIgnoreCase("D"))
			throw new Exception(" is marked as Dishonoured");
    		else if (strBillStatus.equalsIgnoreCase("DA"))
			throw new Exception(" is already Dishonoured and Authorised");
		else if (strBillStatus.equalsIgnoreCase("EA"))
			return true;
		return true;
	}
        /**
         * Values equal ignoring case give false.
         */
        public boolean valCheckRemote(String strBOI,String strUseOrBo )throws Exception
	{
		if (strBOI.equalsIgnoreCase(strUseOrBo))
		   return false;
		else
		   return true;
        }
	/**
	 * An amount that covers the FC total returns true; otherwise a used amount above the FC total
	 * throws.
	 */
	public boolean checkAmount(double dblAmount,double dblFC,double dblAmountUsed)throws Exception
	{
		if (dblAmount>=dblFC ){
			return true;
		}else
			if (dblAmountUsed > dblFC)
				throw new Exception("Contract Amount Utilised Cannot be greater then Total Fc");
			return true;
	}
	/**
	 * R returns true, the listed statuses throw, and unlisted ones give false.
	 */
	public boolean valBillAuthStatus(RowSet rsMaster)throws Exception {
			int intRowCount=0;
			String strStatus="";
			boolean blStatus = false;
			rsMaster.first();
				strStatus=rsMaster.getString("BillStatus");
				if (strStatus.equalsIgnoreCase("R"))
		     		blStatus = true;
			    	else if (strStatus.equalsIgnoreCase("EA"))
					throw new Exception("Bill/Cheque is not marked for realisation");
	                   	else if (strStatus.equalsIgnoreCase("RA"))
					throw new Exception("Bill/Cheque is Already Realised and Authorised");
   	          		else if (strStatus.equalsIgnoreCase("D"))
		  			throw new Exception(" Bill/Cheque is Marked As Dishonoured");
	                   	else if(strStatus.equalsIgnoreCase("DA"))
					throw new Exception(" Bill/Cheque is Already Dishonoured and Authorised");
                          	else if (strStatus.equalsIgnoreCase("E"))
					throw new Exception(" Bill/Cheque is not marked for realisation");
			return blStatus;
	}
	/**
	 * Only an exact Y returns true.
	 */
	public boolean valSystemLocked(String strReturnValue)
	throws java.rmi.RemoteException, Exception{

		if(strReturnValue.equals("Y")){
			return true;
		}
		else
			return false;
	}
	/**
	 * Returns the result of passwordsMatch for the stored and entered values.
	 */
	public boolean valLoginPassword(String strPwd,String strEnteredPwd)
	throws java.rmi.RemoteException, Exception{
		if(passwordsMatch(strPwd,strEnteredPwd)){
			return true;
		}
		else
			return false;
	}
	/**
	 * Compares the two strings without stopping at the first mismatch. The length XOR seeds
	 * intDiff, and each entered character is XORed with the stored character at the same index,
	 * wrapping by modulo when the stored value is shorter. Any difference in length or content
	 * leaves intDiff nonzero. A null stored value returns false.
	 */
	private static boolean passwordsMatch(String strStored,String strEntered)
	{
		int intEnteredLen = strEntered.length();
		if(strStored == null)
			return false;
		int intStoredLen = strStored.length();
		// Example: stored "ab" and entered "abc" give 2 XOR 3 = 1, so the result is false whatever
		// the characters are.
		int intDiff = intStoredLen ^ intEnteredLen;
		for(int i = 0; i < intEnteredLen; i++)
		{
			// With an empty stored value, char 0 is used, which also avoids taking a remainder by
			// zero.
			char chStored = intStoredLen == 0 ? 0 : strStored.charAt(i % intStoredLen);
			intDiff |= chStored ^ strEntered.charAt(i);
		}
		return intDiff == 0;
	}
	/**
	 * Only A, in either case, counts as active.
	 */
	public boolean valIsActive(String strActStatus)
    	throws java.rmi.RemoteException, Exception{
		if(strActStatus.equalsIgnoreCase("A")){
   		return true;
		}
		else
			return false;
	}
	/**
	 * Checks in order that the type is R, that the status is not A, R or D, and that the indicator
	 * is CSCR; the cursor is rewound only on success.
	 */
	public boolean valcashRemitAuthStatus(RowSet rsToken)throws Exception
	{
		rsToken.next();
     	if(!rsToken.getString("TxnType").equals("R"))
			throw new Exception(" Not a Remittance Batch. ");

		if(rsToken.getString("TxnStatus").equals("A"))
			throw new Exception("Batch is already authorised");
		if(rsToken.getString("TxnStatus").equals("R"))
			throw new Exception("Batch is rejected");
		if(rsToken.getString("TxnStatus").equals("D"))
			throw new Exception("Token is already disbursed");
		if(!rsToken.getString("TxnIndicator").equals("CSCR"))
			throw new Exception("Not a Cash Deposit Transaction");
		rsToken.beforeFirst();
		return true;
	}
	public boolean valCashPayModStatus(RowSet rsToken,String flag)throws Exception
	{
		rsToken.beforeFirst();
		rsToken.next();
		try{
     			 // The cashremittance flag checks only the type R and the indicator CSCR. Any
     			 // other flag checks the status, needs type S, and then needs CSCR for dep or CSDR
     			 // otherwise.
     			 if(flag.equalsIgnoreCase("cashremittance"))
			 {
				if(!rsToken.getString("TxnType").equalsIgnoreCase("R"))
					throw new Exception(" Not a Cash Remittance Batch. ");

				if(!rsToken.getString("TxnIndicator").equalsIgnoreCase("CSCR"))
	     				throw new Exception("Not a Cash deposit Transaction");
			 }
			 else{
				if(rsToken.getString("TxnStatus").equalsIgnoreCase("A"))
	       				throw new Exception("Batch is already authorised");
	   			if(rsToken.getString("TxnStatus").equalsIgnoreCase("R"))
					throw new Exception("Batch is already rejected");
				if(rsToken.getString("TxnStatus").equalsIgnoreCase("D"))
					throw new Exception("Token is already disbursed");
     				if(!rsToken.getString("TxnType").equalsIgnoreCase("S"))
					throw new Exception(" Not a Cash Deposit Batch. ");
     				if(flag.equalsIgnoreCase("dep"))
	 			{
	     				if(!rsToken.getString("TxnIndicator").equalsIgnoreCase("CSCR"))
						throw new Exception("Not a Cash deposit Transaction");
				}
				else
				{
	      				if(!rsToken.getString("TxnIndicator").equalsIgnoreCase("CSDR"))
		    				throw new Exception("Not a Cash Withdrawal  Transaction");
	  			}
	 		 }
		}
		catch(Exception e)
		{
			throw e;
		}
		// Rewinds after success so the caller can read the row again; a failure leaves the cursor
		// on row one.
		rsToken.beforeFirst();
		return true;
	}

public void validateAsAndWhen(DHash dh) throws Exception{

        // A trimmed AsAndWhen of A is refused, sending the user to the as-and-when entry.
        if( (dh.getString("AsAndWhen").trim()).equals("A") )
                throw new Exception("Please Use As And When Deposit Entry Transaction For As And When Scheme Acct !");
}
/**
 * Confirms that every general ledger head a TD scheme posts to exists. It reads the scheme and
 * branch rows, looks each head up with getGLInfo, and replaces any lookup failure with a message
 * naming that head.
 */
public void validateGLHead(DHash dh) throws Exception{

	System.out.println("In Validation Function validateGLHead() In ValidatorCtlrEJB");
	EJBHomeCache ejbCache = new EJBHomeCache ();

	// Remote homes come from EJBHomeCache by interface name, bean name and the DMServers host,
	// port and server name; a new bean is created for each call.
	DDAccountClosingCtlrHome DDAccountClosingCtlrhome = (DDAccountClosingCtlrHome)ejbCache.getHome("dm.ejb.accounts.DDAccountClosingCtlrHome",
																									"DDAccountClosingCtlr",
																									DMServers.SERVERIP,
																									DMServers.PORTNO,DMServers.SERVERNAME);
	DDAccountClosingCtlr AccountClosingCtlr = DDAccountClosingCtlrhome.create();

	SearchCtlrHome Searchhome = (SearchCtlrHome)ejbCache.getHome("dm.ejb.common.SearchCtlrHome",
																	"SearchCtlr",
																	DMServers.SERVERIP,
																	DMServers.PORTNO,DMServers.SERVERNAME);

	SearchCtlr Searchctlr = Searchhome.create();


	String strBank = dh.getString("Bank");
	String strBranch = dh.getString("Branch");
	String strModule = dh.getString("Module");
	String strScheme = dh.getString("Scheme");
	String strFrom = dh.getString("ValidateFrom");
	String strTDSApply = dh.getString("TDSApplicable");

	DHash dhash = new DHash();

	// Only the first rows of the scheme and branch RowSets are read.
	RowSet rs = AccountClosingCtlr.getSchemeRs(strBank,strBranch,strModule,strScheme);
	rs.first();

	RowSet rsBranch = AccountClosingCtlr.getBranchRs(strBank,strBranch);
	rsBranch.first();

	dhash.putString("strBank",strBank);
	dhash.putString("strBranch",strBranch);
	dhash.putString("strModule",rs.getString("INTPRVNMODULE"));
	dhash.putString("strScheme",rs.getString("INTPRVNSCHEME"));
	dhash.putString("strAccountNo",rs.getString("INTPRVNACCOUNTNO"));

	try{
		Searchctlr.getGLInfo(dhash);
		// dhash is cleared after each successful lookup, so the next head starts from empty keys.
		dhash.clear();
	}
	catch(Exception e)
	{
		throw new Exception("Interest Provision GL Head Doesn't Exist In GeneralLedger !");
	}

	dhash.putString("strBank",strBank);
	dhash.putString("strBranch",strBranch);
	dhash.putString("strModule",rs.getString("INTACMODULE"));
	dhash.putString("strScheme",rs.getString("INTACSCHEME"));
	dhash.putString("strAccountNo",rs.getString("INTACCOUNTNO"));

	try{
		Searchctlr.getGLInfo(dhash);
		dhash.clear();
	}
	catch(Exception e)
	{
		throw new Exception("Interest GL Head Doesn't Exist In GeneralLedger !");
	}

	// The TDS payable head is checked only when TDSApplicable is Y.
	if(strTDSApply.equalsIgnoreCase("Y"))
	{
		dhash.putString("strBank",strBank);
		dhash.putString("strBranch",strBranch);
		dhash.putString("strModule",rsBranch.getString("TDSPAYGLMODULE"));
		dhash.putString("strScheme",rsBranch.getString("TDSPAYGLSCHEME"));
		dhash.putString("strAccountNo",rsBranch.getString("TDSPAYGLACCTNO"));

		try{
			Searchctlr.getGLInfo(dhash);
			dhash.clear();
		}
		catch(Exception e)
		{
			throw new Exception("TDS Payable GL Head In BranchParameter Doesn't Exist In GeneralLedger !");
		}
	}

	// The source screen picks the extra head: Renewal and TDClosing check the maturity head,
	// Premature the excess interest head, and other sources check neither.
	if(strFrom.equals("Renewal") || strFrom.equals("TDClosing"))
	{
	dhash.putString("strBank",strBank);
	dhash.putString("strBranch",strBranch);
	dhash.putString("strModule",rs.getString("MATDEPMODULE"));
	dhash.putString("strScheme",rs.getString("MATDEPSCHEME"));
	dhash.putString("strAccountNo",rs.getString("MATDEPACCOUNTNO"));

		try{
			Searchctlr.getGLInfo(dhash);
		}
		catch(Exception e)
		{
			throw new Exception("Maturity GL Head Doesn't Exist In GeneralLedger !");
		}
	}
	else if(strFrom.equals("Premature"))
	{
	dhash.putString("strBank",strBank);
	dhash.putString("strBranch",strBranch);
	dhash.putString("strModule",rs.getString("EXSINTMODULE"));
	dhash.putString("strScheme",rs.getString("EXSINTSCHEME"));
	dhash.putString("strAccountNo",rs.getString("EXSINTACCOUNTNO"));

		try{
				Searchctlr.getGLInfo(dhash);
		}
		catch(Exception e)
		{
				throw new Exception("Excess Interest GL Head Doesn't Exist In GeneralLedger !");
		}
	}
	double dblTDS=0.0;
	// The TDS recoverable head is checked only for a positive amount, through getGLInformation,
	// which also takes the head's ISN.
	if(dh.containsKey("dblTDSRecoverable"))
			dblTDS=dh.getDouble("dblTDSRecoverable");

	if(dblTDS > 0.0)
	{
		try{
			Searchctlr.getGLInformation(strBank,strBranch,rsBranch.getString("TDSRECOVGLMODULE"),
				rsBranch.getString("TDSRECOVGLSCHEME"),rsBranch.getString("TDSRECOVGLACCTNO"),rsBranch.getLong("TDSRECOVGLISN"));
		}
		catch(Exception e)
		{
			throw new Exception("TDS Recoverable GL Head In BranchParameter Doesn't Exist In GeneralLedger !");
		}
	}
	System.out.println("End Of Validation Function validateGLHead() ");
}
/**
 * Reads the branch's current day from AppParams, runs the generic query with fixed identifier
 * 10457 for bank, branch, sequence number, ISN and that day, and returns true when its NOOFRECORDS
 * is not zero.
 */
public boolean validateAsAndWhen(long lngSEQNO,long lngISN,String strBank,String strBranch) throws Exception
{
	MainCtlrHome home=(MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
	MainCtlr ctlr=home.create();
	Date date = AppParams.getBranchParam(strBank,strBranch).getCurrentDay();

	// The two vectors run in parallel: each type name must sit at the same position as its value,
	// and the order has to match what the query expects.
	Vector vDataTypes = new Vector();
	Vector vValues = new Vector();
	vDataTypes.addElement("String");
	vDataTypes.addElement("String");
	vDataTypes.addElement("long");
	vDataTypes.addElement("long");
	vDataTypes.addElement("date");
	vValues.addElement(strBank);
	vValues.addElement(strBranch);
	vValues.addElement(new Long(lngSEQNO));
	vValues.addElement(new Long(lngISN));
	vValues.addElement(date);

	RowSet rsResult = null;
	rsResult = (ctlr.getGenericRowSet(10457,vDataTypes,vValues));
	rsResult.first();

	if(rsResult.getInt("NOOFRECORDS") != 0)
		return true;
	else
		return false;
 }
}
