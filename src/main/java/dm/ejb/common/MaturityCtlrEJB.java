/*
 * Computes due dates, interest rates and maturity values for TD amounts. ejbCreate obtains a
 * ValidatorCtlr and a DataCtlr once through EJBHomeCache. The first getInterestInfo overload and
 * calMaturityValue use those two. The second overload gets a new IDataMgr on every call through
 * getDataMgr. getMaturityValue works out maturity values in Java from three inputs: the
 * compounding basis code, the deposit frequency, and whether the default currency equals the base
 * currency. The Hashtable version relies on getRemainingMonths and getNextDueDate to split a term
 * into whole compounding periods plus leftover months and days. calMaturityValue does no
 * arithmetic itself: it passes a 16-entry typed argument list to dataCtlr and returns the first
 * value that comes back.
 */
package dm.ejb.common;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class MaturityCtlrEJB implements SessionBean
{
	public MaturityCtlrEJB() throws Exception
	{
	}
	/**
	 * The container callbacks hold no logic: nothing is released on remove or passivation, and the
	 * session context is not stored.
	 */
	public void ejbRemove()
	{
	}
	public void ejbActivate()
	{
	}
	public void ejbPassivate()
	{
	}
	public void setSessionContext(SessionContext sessionContext)
	{
	}
	
	/**
	 * Set once in ejbCreate. The home fields are used only there. dataCtlr serves the first
	 * getInterestInfo overload and calMaturityValue, and validatorCtlr checks row sets in that
	 * same overload.
	 */
	private DataCtlrHome dataCtlrHome;
	private DataCtlr dataCtlr;
	private ValidatorCtlrHome validatorCtlrHome;
	private ValidatorCtlr validatorCtlr;
		 
	/**
	 * Looks up both homes with the server address, port and name from DMServers and creates one
	 * bean from each for this instance's life. If any lookup or create throws, the exception is
	 * dropped and the fields not yet assigned stay null.
	 */
	public void ejbCreate() throws Exception
	{
		try
		{
			EJBHomeCache ejbHomeCache = new EJBHomeCache();
			validatorCtlrHome = (ValidatorCtlrHome) ejbHomeCache.getHome("dm.ejb.common.ValidatorCtlrHome", "ValidatorCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			validatorCtlr = validatorCtlrHome.create();

			dataCtlrHome = (DataCtlrHome) ejbHomeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			dataCtlr = dataCtlrHome.create();
		} 
		catch (Exception exception)
		{
		} 
	}
	
	
	/**
	 * Adds intPeriod days (unit D) or months (unit M) to dtAsOnDate. A null date or unit throws
	 * NullPointerException after the three trace prints.
	 */
	public Date getNextDueDate(Date dtAsOnDate, String strUnitOfPeriod, int intPeriod) throws Exception
	{
		System.out.println("cntlr - dtAsOnDate - " + dtAsOnDate);
		System.out.println("cntlr - strUnitOfPeriod - " + strUnitOfPeriod);
		System.out.println("cntlr - intPeriod - " + intPeriod);
		
		Object stmtNextDueDate=null;		
		// The arithmetic works on a clone, so the caller's date object is never changed.
		Date dtReturnDate = (Date)dtAsOnDate.clone();		
		if (strUnitOfPeriod.equals("D"))
		{
			// Date's deprecated setters normalise overflow: days past the month end roll into the
			// next month, and a negative intPeriod moves backwards.
			dtReturnDate.setDate(dtReturnDate.getDate() + intPeriod);
		}
		else if (strUnitOfPeriod.equals("M"))
		{
			// The day of month is kept and then normalised. For example, a 31st plus one month,
			// landing in a 30-day month, becomes the 1st of the month after.
			dtReturnDate.setMonth(dtReturnDate.getMonth() + intPeriod);
		}
		// Any unit other than D or M returns an unchanged copy.
		return dtReturnDate;
	}
	
	/*Reads the interest rate for a category from the TDInterestRates table*/
	public double getInterestInfo( String strUnitOfPeriod, int intPeriod, Date dtOpenDate, Date dtMatDate, double dblTDAmt, String strTDCtgry ) throws Exception
	{
		String strInterestRate = "";
		RowSet rowsIntRate = null;
		double dblTDIntRate = 0;
		// quotes are doubled so the category cannot end the SQL literal
		String strSafeCtgry = ( strTDCtgry == null ? null : strTDCtgry.replace("'", "''") );
		// Builds a query by concatenation, runs it through dataCtlr, checks the result with
		// validatorCtlr, and reads InterestRate from the first row. Because of the descending
		// EffectiveDate order, that row is the most recent entry. The catches below absorb every
		// exception from this block, including both "not found" EJBExceptions and the
		// NullPointerException when the unit is neither M nor D. The method then returns whatever
		// dblTDIntRate holds, which is 0 unless a rate was already read.
		try
		{
			if ( strUnitOfPeriod.equals("M") )
			{
				// The band's lower bound is exclusive and its upper bound inclusive. For example,
				// intPeriod 12 matches a 6 to 12 band but not a 12 to 24 band. Only rows with
				// FromAmount at or above dblTDAmt qualify.
				strInterestRate = "Select InterestRate from TDInterestRates Where InterestCategory='"+ strSafeCtgry +"' and MonthsFrom<"+intPeriod+" and MonthsTo >="+
				intPeriod+" and FromAmount >= "+dblTDAmt+" Order By EffectiveDate desc";				
				rowsIntRate = dataCtlr.getRowSet( strInterestRate);
				if ( !validatorCtlr.valCheckRowSet(rowsIntRate) )
				{
					throw new EJBException( "No InterestRate found" );	
				}				
			}
			else if ( strUnitOfPeriod.equals("D") )
			{
				// The day version orders the same way, but among rows with equal EffectiveDate it
				// puts the smallest FromAmount first.
				strInterestRate = "Select InterestRate from TDInterestRates Where InterestCategory='"+ strSafeCtgry +"' and DaysFrom<"+intPeriod+" and DaysTo >="+								   
								                     intPeriod+" and FromAmount >= "+dblTDAmt+" Order By EffectiveDate desc , FromAmount asc";
				rowsIntRate = dataCtlr.getRowSet( strInterestRate );
				if ( !validatorCtlr.valCheckRowSet(rowsIntRate) )
				{
					throw new EJBException( "No InterestRate found" );	
				}				
				
			}			
			// Reads the first row, then beforeFirst rewinds the cursor so the row set is back at
			// its start.
			rowsIntRate.next();
			dblTDIntRate = rowsIntRate.getDouble( "InterestRate" );
			rowsIntRate.beforeFirst();
			// A stored rate of 0 counts as not found.
			if ( dblTDIntRate == 0 )
				throw new EJBException("TDInterestRate not found");		
		}
		catch ( SQLException sqle )
		{
		}
		catch ( Exception e )
		{
		}
		return dblTDIntRate;
	}
	
	/*Reads the interest rate for a bank and category from the TDInterestRates table*/
	public double getInterestInfo( String strBankCode, String strCustCode, String strUnitOfPeriod,
							       int intPeriod, Date dtOpenDate, Date dtMatDate, double dblTDAmt, String strTDCtgry ) throws Exception																								 
	{
		String strInterestRate = "";
		RowSet rowsIntRate = null;
		double dblTDIntRate = 0;
		// Uses bound parameters and a new IDataMgr from getDataMgr. The first row wins: the latest
		// EffectiveDate on or before dtOpenDate, and among those the smallest FromAmount not above
		// dblTDAmt. Unlike the other overload, both band ends are inclusive. An empty result, or a
		// unit other than M or D, returns 0 without an exception.
		try
		{
			if ( strUnitOfPeriod.equals("M") )
			{
				strInterestRate = "Select InterestRate from TDInterestRates Where Bank = ? and InterestCategory=? and MonthsFrom<=? and MonthsTo >=? and FromAmount <= ? and EffectiveDate <= ? Order By EffectiveDate desc , FromAmount asc";
				
				// The order must match the six placeholders: bank, category, period as the lower
				// bound, period as the upper bound, amount, open date.
				Object params [] = { strBankCode,strTDCtgry,new Integer(intPeriod),new Integer(intPeriod),new Double(dblTDAmt),dtOpenDate };
				try
				{
					// Any query failure is replaced by an EJBException that names the category;
					// the original cause is not attached.
					rowsIntRate = getDataMgr().getRowSet(strInterestRate, params );
				}
				catch( Exception ex )
				{
					throw new EJBException("No Interest Rate found for given intrest category " + strTDCtgry  );
				}
			}
			else if ( strUnitOfPeriod.equals("D") )
			{
				strInterestRate = "Select InterestRate from TDInterestRates Where Bank = ? and InterestCategory=? and DaysFrom<=? and DaysTo >=? and FromAmount <=  ? and EffectiveDate <= ? Order By EffectiveDate desc , FromAmount asc";
				Object params [] = { strBankCode,strTDCtgry,new Integer(intPeriod),new Integer(intPeriod),new Double(dblTDAmt),dtOpenDate };
				try
				{
					rowsIntRate = getDataMgr().getRowSet(strInterestRate, params );
				}
				catch( Exception ex )
				{
					throw new EJBException("No Interest Rate found for given intrest category "+ strTDCtgry );
				}
			}
			// first() returns false on an empty row set, so the rate stays 0.
			if ( rowsIntRate != null && rowsIntRate.first() )
			{
				dblTDIntRate = rowsIntRate.getDouble( "InterestRate" );
				if ( dblTDIntRate == 0 )
					throw new EJBException("TDInterestRate not found");			
			}
		}
		catch ( SQLException sqle )
		{
			// Both catches rethrow with only the message. Callers therefore see a plain
			// SQLException or Exception, and an EJBException arrives as Exception.
			throw new SQLException( sqle.getMessage() );	
		}
		catch ( Exception e )
		{
			throw new Exception( e.getMessage() );	
		}
		return dblTDIntRate;
	}
	
	/**
	 * Reads BaseCurrency from the first row of rowsBranchInfo, and LstQtrDorMplusD,
	 * IntCmpndngBasis and DefaultCurrencyId from the first row of rowsMasterInfo. Both row sets
	 * must sit before their first row; both are rewound afterwards. The method also changes the
	 * month of the caller's dtOpenDate in place.
	 */
	public double getMaturityValue( String strUnitOfPeriod, int intPeriod, Date dtOpenDate, Date dtMatDate, double dblTDAmt, String strTDCtgry,
									RowSet rowsMasterInfo, RowSet rowsBranchInfo, double dblTDIntRate ) throws Exception
	{									
		double dblMatValue = 0;
		int intNoOfMonths = 0;
		int intNoOfDays = 0;
		
		if ( strUnitOfPeriod.equals("M") )
		{
			intNoOfMonths = intPeriod;
		}
		else
		{
			intNoOfDays = intPeriod;
		}

		// The span in milliseconds is negative when maturity falls after opening.
		double dblDiffM2O = dtOpenDate.getTime() - dtMatDate.getTime();
		
		double ceilFloorValue = 0;
		// Rounding away from zero makes the absolute value the day count rounded up. A span of
		// 90.2 days in either direction gives 91.
		if( dblDiffM2O > 0 )
			ceilFloorValue = Math.ceil( (dblDiffM2O / (1000 * 60 * 60 * 24)) );
		else
			ceilFloorValue = Math.floor( ( dblDiffM2O / (1000 * 60 * 60 * 24)) );
				
		
		int intIntBasis = (int)Math.abs(ceilFloorValue);
		// Months are counted as 30-day blocks. For example, 130 days gives 4 months, hence 1
		// quarter with a correction of 1.
		int intMonths = (int)(Math.abs(ceilFloorValue)/30);
		
		/*intQuarterPeriod = number of quarters.*/
		/*intCorrectionVal = months left after the last full quarter.*/	
		int	intQuarterPeriod = intMonths / 3;
		int intCorrectionVal = intMonths - (intQuarterPeriod*3);

		// Each next() and beforeFirst pair reads one row and leaves that cursor rewound for any
		// later reader.
		rowsBranchInfo.next();
		String strBaseCurrencyCode = rowsBranchInfo.getString("BaseCurrency");
		rowsBranchInfo.beforeFirst();
		rowsMasterInfo.next();
		String strLstQtrDorMplusD = rowsMasterInfo.getString("LstQtrDorMplusD");
		String strIntCmpndngBasis = rowsMasterInfo.getString("IntCmpndngBasis");
		String strDefaultCurrencyId = rowsMasterInfo.getString("DefaultCurrencyId");
		rowsMasterInfo.beforeFirst();
		int intLastQtrDays = 0;
		int intQtrToMatDays = 0;
		// D mode moves dtOpenDate's month to the quarters times 3 plus the leftover months. It
		// then counts the days from there to maturity, rounded up in magnitude.
		if (strLstQtrDorMplusD.equals("D"))
		{
			// setMonth sets an absolute month index on the caller's own object, and values above
			// 11 roll into later years. For example, 5 quarters sets index 15, which is April of
			// the following year.
			dtOpenDate.setMonth(intQuarterPeriod * 3);    
			dtOpenDate.setMonth(dtOpenDate.getMonth() + intCorrectionVal);  
			double dblDiffQ2M = dtMatDate.getTime() - dtOpenDate.getTime();
			double ceilFloorValue2 = 0;
			if( dblDiffQ2M > 0 )
				ceilFloorValue2 = Math.ceil( (dblDiffQ2M / (1000 * 60 * 60 * 24)) );
			else
				ceilFloorValue2 = Math.floor( ( dblDiffQ2M / (1000 * 60 * 60 * 24)) );
			
			intLastQtrDays = (int)Math.abs(ceilFloorValue2);
		}
		else
		{
			// The other mode sets the month from whole quarters only and keeps the unsigned,
			// rounded-up day count into intQtrToMatDays.
			dtOpenDate.setMonth(intQuarterPeriod * 3);
			double dblDiffQ2M = dtOpenDate.getTime() - dtMatDate.getTime();
			double ceilFloorValue2 = 0;
			if( dblDiffQ2M > 0 )
				ceilFloorValue2 = Math.ceil( (dblDiffQ2M / (1000 * 60 * 60 * 24)) );
			else
				ceilFloorValue2 = Math.floor( ( dblDiffQ2M / (1000 * 60 * 60 * 24)) );
			
			intQtrToMatDays =  (int)Math.abs(ceilFloorValue2);
		}
		
	    /***********Interest is Compounded at Regular Intervals*************/
		int intCompoundBasis= 0;
		// These are months per compounding period. A code other than M, Q, H or Y leaves 0, and
		// for any such code except N, the integer division intMonths / intCompoundBasis below
		// throws ArithmeticException.
		if (strIntCmpndngBasis.equals("M"))
		intCompoundBasis= 1;																				
		else if ( strIntCmpndngBasis.equals("Q") )
		intCompoundBasis= 3;
		else if ( strIntCmpndngBasis.equals("H") )
		intCompoundBasis= 6;
		else if ( strIntCmpndngBasis.equals("Y")) 
		intCompoundBasis= 12;
		 
        
		/* ---Compounded, default currency equals base currency---*/
		if ( !strIntCmpndngBasis.equals( "N" ) && strDefaultCurrencyId.equals( strBaseCurrencyCode ) )
		{
			dblMatValue = dblTDAmt;
			// The exponent is an integer, so it counts only whole periods. For example, 10000 at
			// rate 12 with Q over 6 months gives 10000 × 1.03^2 = 10609.
			dblMatValue = dblMatValue * Math.pow(( 1 + ((dblTDIntRate * intCompoundBasis)/1200 )),( intMonths / intCompoundBasis ) );
			
			if ( strLstQtrDorMplusD.equals("M")) 
			dblMatValue = dblMatValue * dblTDIntRate * intCorrectionVal / 1200.0 * intLastQtrDays / 36500.0;
			
			else if ( strLstQtrDorMplusD.equals("D"))
			dblMatValue = dblMatValue * dblTDIntRate * intQtrToMatDays / 36500.0; 
		}
		
		/* ---Compounded, default currency differs from base currency---*/
		if ( !strIntCmpndngBasis.equals( "N" ) && !strDefaultCurrencyId.equals( strBaseCurrencyCode ) )
		{
			dblMatValue = dblTDAmt;
			// Uses 30-day months over a 360-day year, so the per-period rate matches the
			// same-currency case: rate 12 with Q gives 12 × 3 × 30 / 36000 = 0.03.
			dblMatValue = dblMatValue * Math.pow(( 1 + ((dblTDIntRate * intCompoundBasis * 30.0)/36000 )),( intMonths / intCompoundBasis ));
	
			if ( strLstQtrDorMplusD.equals("M")) 
			dblMatValue = dblMatValue * dblTDIntRate * intCorrectionVal * 30.0 / 36000.0 * dblTDIntRate * intLastQtrDays / 36000.0;
			else if( strLstQtrDorMplusD.equals("D"))
			dblMatValue = dblMatValue * dblTDIntRate * intQtrToMatDays / 36000.0;
	
		}
		
		/* -- Simple interest, default currency equals base currency -- */
		if ( !strIntCmpndngBasis.equals( "N" ) && strDefaultCurrencyId.equals( strBaseCurrencyCode ) )
		{
			// Month terms divide by 1200 (12 months times 100 percent). Day terms divide by 36500
			// here and by 36000 in the next block, which is a 365-day versus a 360-day year.
			if ( intNoOfMonths  > 0 )
			{
				dblMatValue = dblTDAmt;
				dblMatValue = dblMatValue * dblTDIntRate * intNoOfMonths/1200 ;
			}							
			if ( intNoOfDays > 0 )
			{
				dblMatValue = dblTDAmt;
				dblMatValue = dblMatValue *  dblTDIntRate * intNoOfDays/36500 ;
			}
		}
			
		/* -- Simple interest, default currency differs from base currency -- */ 
		if ( !strIntCmpndngBasis.equals( "N" ) && !strDefaultCurrencyId.equals( strBaseCurrencyCode ) )
		{
			if ( intNoOfMonths  > 0 )
			{
				dblMatValue = dblTDAmt;
				dblMatValue = dblMatValue * dblTDIntRate * intNoOfMonths/1200 ;
			}							
			if ( intNoOfDays > 0 )
			{
				dblMatValue = dblTDAmt;
				dblMatValue = dblMatValue *  dblTDIntRate * intNoOfDays/36000 ;
			}
		}
		return dblMatValue; 
	}
	
	
	/**********************************************************************************************************/


	public double getMaturityValue(Hashtable hhMatValueParams ) throws Exception
	{
		// A missing intPeriod, dblPrncplAmtLocal or dblTDIntRate throws NullPointerException when
		// unboxed, and a value of the wrong type throws ClassCastException.
		String strBaseCurrencyCode = (String) hhMatValueParams.get("strBaseCurrency");
		String strLstQtrDorMplusD = (String) hhMatValueParams.get("strLstQtrDorMplusD") ;
		String strIntCmpndngBasis = (String) hhMatValueParams.get("strIntCmpndngBasis"); 
		String strDefaultCurrencyId = (String) hhMatValueParams.get("strDefaultCurrencyId") ;
		String strUnitOfPeriod 	= (String) hhMatValueParams.get("strUnitOfPeriod") ;
		int intPeriod 		  		= ((Integer) hhMatValueParams.get("intPeriod")).intValue();
		Date dtOpenDate 			= (Date)hhMatValueParams.get("dtOpenDate");
		Date dtMatDate 				= (Date)hhMatValueParams.get("dtMaturityDate");
		double dblTDAmt 			= ((Double)hhMatValueParams.get("dblPrncplAmtLocal")).doubleValue();
		String strTDCtgry 			= (String) hhMatValueParams.get("strCategory");
		double dblTDIntRate 		= ((Double)hhMatValueParams.get("dblTDIntRate")).doubleValue();
		String strDpstOrInstlmntFrq = (String) hhMatValueParams.get("strDpstOrInstlmntFrq") ;
		
		double dblMatValue 	= 0;
		
		int intCorrectionVal1 = 0;
		int intCorrectionVal2 = 0;
	
		int intCompoundBasis= 0;
		int intNoOfMonths = 0;
		int intNoOfDays = 0;
		
		if ( strUnitOfPeriod.equals("M") )
		{
			intNoOfMonths = intPeriod;
		}
		else
		{
			intNoOfDays = intPeriod;
		}
		
		
		if( strDpstOrInstlmntFrq.equals("I") )
		{
			// With the same currency the basis is months per period (1, 3, 6, 12). With a
			// different currency it is days per period (30, 90, 180, 360).
			if (strDefaultCurrencyId.equals(strBaseCurrencyCode))
			{
				if (strIntCmpndngBasis.equals("M"))
				{
					intCompoundBasis  = 1;
				}
				else if (strIntCmpndngBasis.equals("Q"))
				{
					intCompoundBasis  = 3;
				}
				else if (strIntCmpndngBasis.equals("H"))
				{
					intCompoundBasis  = 6;
				}
				else if (strIntCmpndngBasis.equals("Y"))
				{
					intCompoundBasis  = 12;
				}
			}
			
			if (!strDefaultCurrencyId.equals(strBaseCurrencyCode))
			{
				if (strIntCmpndngBasis.equals("M"))
				{
					intCompoundBasis  = 30;
				}
				else if (strIntCmpndngBasis.equals("Q"))
				{
					intCompoundBasis  = 90;
				}
				else if (strIntCmpndngBasis.equals("H"))
				{
					intCompoundBasis  = 180;
				}
				else if (strIntCmpndngBasis.equals("Y"))
				{
					intCompoundBasis  = 360;
				}
			}
			
			// D, F and W set 1, 14 and 7 whatever the currency. They skip the month split below,
			// so intDiffInMtnsO2M stays 0 for them.
			if (strIntCmpndngBasis.equals("D"))
			{
				intCompoundBasis  = 1;
			}
			if (strIntCmpndngBasis.equals("F"))
			{
				intCompoundBasis  = 14;
			}
			if (strIntCmpndngBasis.equals("W"))
			{
				intCompoundBasis  = 7;
			}

			int intDiffInMtnsO2M=0;
			int intQuarterPeriod=0;
			
			// Splits the term into whole periods plus a remainder. For example, 14 whole months
			// with Q gives 4 periods. In M mode that leaves 2 leftover months, plus the days from
			// the open date plus 14 months up to maturity.
			if (strIntCmpndngBasis.equals("M") ||
					strIntCmpndngBasis.equals("Q") ||
					strIntCmpndngBasis.equals("H") ||
					strIntCmpndngBasis.equals("Y"))
			{
				intDiffInMtnsO2M = getRemainingMonths(dtOpenDate,dtMatDate);
				intQuarterPeriod=intDiffInMtnsO2M / intCompoundBasis;    
				
				if (strLstQtrDorMplusD.equals("D"))
				{
					Date dtNextDueDate = getNextDueDate(dtOpenDate, ""+strLstQtrDorMplusD, intQuarterPeriod * intCompoundBasis);
					int intNoOfDays1 = (int)( Math.abs( Math.ceil((dtMatDate.getTime() - dtNextDueDate.getTime())/(1000*60*60*24))));
					intCorrectionVal2 = (intNoOfDays1 );
				}
				
				if (strLstQtrDorMplusD.equals("M"))
				{
					intCorrectionVal1 = intDiffInMtnsO2M - (intQuarterPeriod * intCompoundBasis);
					Date dtNextDueDate = getNextDueDate(dtOpenDate, ""+strLstQtrDorMplusD, (intQuarterPeriod * intCompoundBasis)+intCorrectionVal1);
					int intNoOfDays1 = (int)( Math.abs( Math.ceil((dtMatDate.getTime() - dtNextDueDate.getTime())/(1000*60*60*24))));
					intCorrectionVal2 = (intNoOfDays1 );
				}
			}
			
			if (strDefaultCurrencyId.equals(strBaseCurrencyCode))
			{
				if (strIntCmpndngBasis.equals("M") ||
						strIntCmpndngBasis.equals("Q") ||
						strIntCmpndngBasis.equals("H") ||
						strIntCmpndngBasis.equals("Y"))
				{
					dblMatValue = dblTDAmt;
					// Compounds over whole periods only. For example, 10000 at rate 8 with H over
					// 13 months gives 1 period: 10000 × 1.04 = 10400.
					dblMatValue = dblTDAmt * Math.pow(( 1 + ((dblTDIntRate * intCompoundBasis)/1200 )),
																(intDiffInMtnsO2M / intCompoundBasis));
				}
				if (strIntCmpndngBasis.equals("D") ||
					strIntCmpndngBasis.equals("W") ||
					strIntCmpndngBasis.equals("F"))
				{
					dblMatValue = dblTDAmt;
					dblMatValue = dblTDAmt * Math.pow(( 1 + ((dblTDIntRate * intCompoundBasis )/1200 )), 
															(intDiffInMtnsO2M/intCompoundBasis));
				}
				if (strLstQtrDorMplusD.equals("M"))
				{
					// Leftover months earn simple interest of rate/1200 per month on the
					// compounded value. Continuing the example, 1 leftover month adds 10400 × 8 /
					// 1200 ≈ 69.33.
					double dblMatValue1 = dblMatValue + dblMatValue * dblTDIntRate * intCorrectionVal1 / 1200;
					dblMatValue = dblMatValue1 + dblMatValue1 * intCorrectionVal2 / 36500;
				}
				else if (strLstQtrDorMplusD.equals("D")) 
					dblMatValue = dblMatValue + dblMatValue * dblTDIntRate * intCorrectionVal2/36500; 					
			}
			if (!strIntCmpndngBasis.equals("N") && !strDefaultCurrencyId.equals(strBaseCurrencyCode)) 
			{
				dblMatValue = dblTDAmt;
				dblMatValue = dblTDAmt * Math.pow(( 1 + ((dblTDIntRate * intCompoundBasis * 30)/36000 )),
															( intDiffInMtnsO2M / intCompoundBasis));
		    	if (strLstQtrDorMplusD.equals("M")) 
		    	{
		    		double dblMatValue1 = dblMatValue + dblMatValue * dblTDIntRate * intCorrectionVal1 * 30.0 / 36000;
		    		dblMatValue = dblMatValue1 + dblMatValue1 * intCorrectionVal2 / 36000;
		    	}
				else if( strLstQtrDorMplusD.equals("D"))
					dblMatValue = dblMatValue + 
					dblMatValue * dblTDIntRate * intCorrectionVal2/36000;
			}
			// S sets the result to principal plus simple interest. For example, 10000 at rate 12
			// for 6 months gives 10000 + 600 = 10600. A day term divides by 36500 here and by
			// 36000 in the different-currency block.
			if (strIntCmpndngBasis.equals("S") && strDefaultCurrencyId.equals(strBaseCurrencyCode))
				{
					if (intNoOfMonths>0)
					dblMatValue = dblTDAmt + dblTDAmt * dblTDIntRate * intNoOfMonths/1200 ;
					else
					dblMatValue = dblTDAmt +  dblTDAmt * dblTDIntRate * intNoOfDays/36500 ;
	
				}
			if (strIntCmpndngBasis.equals("S") && !strDefaultCurrencyId.equals(strBaseCurrencyCode))
				{
					if (intNoOfMonths>0)
					dblMatValue = dblTDAmt + dblTDAmt * dblTDIntRate * intNoOfMonths/1200 ;	
					else
					dblMatValue = dblTDAmt + dblTDAmt * dblTDIntRate * intNoOfDays/36000 ;
	
				}
			
		}							
		
		else if (!strDpstOrInstlmntFrq.equals("I"))
		{
		    long lngNoOfMtnsToAddToPrn=0;							
		    long lngCompoundMonths=0;
		    double dblPrincipalAmt=0;									
		    double dblQuarterInterest=0;								
		    long lngQuarters=0;										
		    long lngMonthsDue=0;										
		    long lngMtnsValueAccrued=0;								
		    // Whole months come from getRemainingMonths, and the day count comes from the
		    // millisecond difference.
		    long lngDiffInMtnsO2M = getRemainingMonths(dtOpenDate,dtMatDate);
		    long lngDiffInDaysO2M = (long)Math.ceil((dtMatDate.getTime() - dtOpenDate.getTime()) / (1000*60*60*24) );
	
			if ( strDpstOrInstlmntFrq.equals("M") )  
				lngNoOfMtnsToAddToPrn=1;
				
			if ( strDpstOrInstlmntFrq.equals("Q") )
				lngNoOfMtnsToAddToPrn=3;
				
			if ( strDpstOrInstlmntFrq.equals("H") )
				lngNoOfMtnsToAddToPrn=6;
				
			if ( strDpstOrInstlmntFrq.equals("Y") )
				lngNoOfMtnsToAddToPrn=12;
	
	
			// A frequency other than M, Q, H or Y stops here with an EJBException.
			if ( lngNoOfMtnsToAddToPrn == 0 ){
				throw new EJBException( "Division factor is 0. strDpstOrInstlmntFrq should be M, Q, H or Y. It is :" + strDpstOrInstlmntFrq);  
			}
		 
	
			if ( !strDpstOrInstlmntFrq.equals("D") ){
				// This is the number of installments; for example, 12 months with Q gives 4.
				lngQuarters = lngDiffInMtnsO2M/lngNoOfMtnsToAddToPrn;  
			}
	
			else
				lngQuarters = lngDiffInDaysO2M;					// Days given
					
			if ( strIntCmpndngBasis.equals("D") )
				lngCompoundMonths=0;
				
			if ( strIntCmpndngBasis.equals("M") )
				lngCompoundMonths=1;
		
			if ( strIntCmpndngBasis.equals("Q") )
				lngCompoundMonths=3;
				
			if ( strIntCmpndngBasis.equals("H") )
				lngCompoundMonths=6;
				
			if ( strIntCmpndngBasis.equals("Y") )
				lngCompoundMonths=12;
				
			// N treats the whole intPeriod as one interest cycle.
			if ( strIntCmpndngBasis.equals("N") )
				lngCompoundMonths=intPeriod;				// For Non Compounded Case		
			
			lngMonthsDue=lngCompoundMonths;
	
			// Each pass adds one installment while lngMonthsDue is positive, and after every
			// lngCompoundMonths passes the interest for that many months joins the balance. For
			// example, 1000 with M installments and Q compounding at rate 12 over 3 months builds
			// 3000. The third pass adds 3000 × 12 × 3 / 1200 = 90, giving 3090.
			for (long i=1; i <= lngQuarters; i++){
				if( lngMonthsDue > 0 ){
					dblPrincipalAmt=dblPrincipalAmt + dblTDAmt;
					lngMtnsValueAccrued=lngMtnsValueAccrued+1;
				}
	
				if( lngMtnsValueAccrued==lngCompoundMonths && !strIntCmpndngBasis.equals("D") && !strIntCmpndngBasis.equals("N") ){  
					dblQuarterInterest = dblPrincipalAmt * dblTDIntRate * lngCompoundMonths/1200.0;
					dblPrincipalAmt = dblPrincipalAmt + dblQuarterInterest;
					lngMtnsValueAccrued=0; 
				}
	
				if( lngMtnsValueAccrued==lngCompoundMonths && strIntCmpndngBasis.equals("D")){  
					dblQuarterInterest = dblPrincipalAmt * dblTDIntRate/36500.0;
					lngMtnsValueAccrued=1;       
				}
				
				if( lngMtnsValueAccrued==lngCompoundMonths && strIntCmpndngBasis.equals("N")){  
					dblQuarterInterest = dblQuarterInterest + dblPrincipalAmt * dblTDIntRate/1200.0;
					dblPrincipalAmt = dblPrincipalAmt + dblQuarterInterest;
				}
				// lngMonthsDue counts down and restarts at lngCompoundMonths when it reaches 0.
				lngMonthsDue=lngMonthsDue - 1;								 
				if (lngMonthsDue==0 ){										 
					lngMonthsDue=lngCompoundMonths;			 
				}
			}
			dblMatValue   = dblPrincipalAmt;			
				 
		}
		
		// Math.round gives the nearest whole value with halves rounding up, so 10609.5 becomes
		// 10610.
		return Math.round(dblMatValue);  
	}
	
	/**
	 * Counts whole calendar months: the raw month difference, minus one when the maturity day of
	 * month is before the opening day. For example, opening on the 15th of month index 0 and
	 * maturing on the 10th of index 3 in the same year gives 3 - 1 = 2. getYear's 1900 offset
	 * cancels in the subtraction, and the result is negative when maturity comes before opening.
	 */
	public int getRemainingMonths(Date dtOpenDate, Date dtMatDate)
{
		int intOYear        	 = dtOpenDate.getYear();
		int intOpenMonth    	 = dtOpenDate.getMonth();
		int intOpenDay      	 = dtOpenDate.getDate();
		int intMaturityYear  = dtMatDate.getYear();
		int intMaturityMonth = dtMatDate.getMonth();
		int intMaturityDay   = dtMatDate.getDate();
		
		int intDueDate2=0;
		int intNoOfMtns =(12 * (intMaturityYear - intOYear)) + (intMaturityMonth - intOpenMonth);
		
		if (intMaturityDay<intOpenDay){
			intNoOfMtns = intNoOfMtns - 1;
		}
		
		return intNoOfMtns;
}


	
	/***************************************************************************************************************************
	  Name : calMaturityValue()
	  Puprose : Gives MaturityValue for the Account
	***************************************************************************************************************************/
	
	public double calMaturityValue( Hashtable hhValuesForCalculation ) throws Exception
	{
		
		// A missing Integer or Double key throws NullPointerException when unboxed.
		// strSchmRndFlag, lngSchmRndFctr (which must be a Long), strPreMature and
		// strPreMatQrtrCmpd are optional, with defaults N, 1, N and N.
		String strDpstOrInstlmntFrq = (String)hhValuesForCalculation.get("strDpstOrInstlmntFrq");
		String strIntCmpndngBasis = (String)hhValuesForCalculation.get("strIntCmpndngBasis");
		String strLstQtrDorMplusD = (String)hhValuesForCalculation.get("strLstQtrDorMplusD");
		int intDaysInYear = ( (Integer)hhValuesForCalculation.get("intDaysInYear") ).intValue();
		String strUnitOfPeriod = (String)hhValuesForCalculation.get("strUnitOfPeriod");
		int intPeriod = ( (Integer)hhValuesForCalculation.get("intPeriod") ).intValue();
		Date dtOpenDate = (Date)hhValuesForCalculation.get("dtOpenDate");
		Date dtMatDate = (Date)hhValuesForCalculation.get("dtMaturityDate");
		double dblTDIntRate = ( (Double)hhValuesForCalculation.get("dblTDIntRate") ).doubleValue();
		String strDefaultCurrencyId = (String)hhValuesForCalculation.get("strDefaultCurrencyId");
		String strBaseCurrencyCode = (String)hhValuesForCalculation.get("strBaseCurrency");
		double dblPrncplAmtLocal = ( (Double)hhValuesForCalculation.get("dblPrncplAmtLocal") ).doubleValue();
		String strPreMature = "N";
		String strPreMatQrtrCmpd = "N";
		String	strSchmRndFlag = "N";
		if( hhValuesForCalculation.containsKey("strSchmRndFlag") )
			strSchmRndFlag = (String)hhValuesForCalculation.get("strSchmRndFlag");
	
		long	lngSchmRndFctr = 1;
		if( hhValuesForCalculation.containsKey("lngSchmRndFctr") )
			lngSchmRndFctr = ( (Long)hhValuesForCalculation.get("lngSchmRndFctr") ).longValue();
	
		if( hhValuesForCalculation.containsKey("strPreMature") )
			strPreMature = (String)hhValuesForCalculation.get("strPreMature");
	
		if( hhValuesForCalculation.containsKey("strPreMatQrtrCmpd") )
			strPreMatQrtrCmpd = (String)hhValuesForCalculation.get("strPreMatQrtrCmpd");
	
			SimpleDateFormat strOrigDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
			String strOpenDate = strOrigDateFormat.format(dtOpenDate);
			String strMatDate = strOrigDateFormat.format(dtMatDate);
	
			// vTypes and vValues are parallel: entry n of each describes the same argument. Any
			// new argument must go into both at the same position, keeping the 16 positions in the
			// order the data call expects.
			Vector vTypes = new Vector();
			Vector vValues = new Vector();
	
			vTypes.addElement("String");	//1
			vTypes.addElement("String");	//2
			vTypes.addElement("String");	//3
			vTypes.addElement("int");		//4
			vTypes.addElement("String");	//5
			vTypes.addElement("int");		//6
			vTypes.addElement("Date");		//7
			vTypes.addElement("Date");		//8
			vTypes.addElement("double");	//9
			vTypes.addElement("String");	//10
			vTypes.addElement("String");	//11
			vTypes.addElement("double");	//12
			vTypes.addElement("String");	//13
			vTypes.addElement("String");	//14
			vTypes.addElement("String"); 	//15
			vTypes.addElement("long"); 	//16
		
			vValues.addElement(strDpstOrInstlmntFrq);
			vValues.addElement(strIntCmpndngBasis);
			vValues.addElement(strLstQtrDorMplusD);
			vValues.addElement(new Integer(intDaysInYear));
			vValues.addElement(strUnitOfPeriod);
			vValues.addElement(new Integer(intPeriod));
			vValues.addElement(dtOpenDate);
			vValues.addElement(dtMatDate);
			vValues.addElement(new Double(dblTDIntRate));
			vValues.addElement(strDefaultCurrencyId);
			vValues.addElement(strBaseCurrencyCode);
			vValues.addElement(new Double(dblPrncplAmtLocal));
			vValues.addElement(strPreMature);
			vValues.addElement(strPreMatQrtrCmpd);
			vValues.addElement(strSchmRndFlag);
			vValues.addElement(new Long(lngSchmRndFctr));
	
			// finally we call the stored procedure
			System.out.println(" Calling procedure DMSF_MATCAL " + vValues);	
		
			// Uses the dataCtlr set in ejbCreate. first() moves to the first returned row, and its
			// column 1 is the result.
			RowSet retRS = dataCtlr.getRowSet( 9182, vTypes, vValues );
			retRS.first();
			System.out.println("********** procedure DMSF_MATCAL returns**************** "+retRS.getDouble(1));
			return retRS.getDouble(1);	
	} // end of calMaturityValue()


	/**
	 * Each call builds a new EJBHomeCache, looks up IDataMgrHome and creates a new IDataMgr.
	 * RemoteException and CreateException become DMEjbException with the codes remote.call.failed
	 * and home.create.failed.
	 */
	private IDataMgr getDataMgr()
	{
		IDataMgr dataMgr = null;
		try
		{
			EJBHomeCache homeCache = new EJBHomeCache();
		 	dataMgr = ((IDataMgrHome)homeCache.getHome(
											   	"dm.bean.common.IDataMgrHome",
											   	"IDataMgr",
											   	DMServers.SERVERIP,
										   		DMServers.PORTNO,
										   		DMServers.SERVERNAME)
												).create();
		}
	   	catch ( RemoteException remoteEx )
		{
		   	throw new DMEjbException(new ExCode("remote.call.failed"));
	   	}
	   	catch ( CreateException createEx )
		{
		   	throw new DMEjbException(new ExCode("home.create.failed"));
		}
		return dataMgr;
	}

	
}
