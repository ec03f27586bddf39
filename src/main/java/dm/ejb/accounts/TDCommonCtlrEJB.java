/*
 * Handles term-deposit and recurring-deposit account work as a set of remote business methods:
 * scheme, branch, currency and instrument lookups; creating a new account with its customer data
 * copied from another account; interest provision runs; receipt issue; cash-limit checks; and a
 * pipe-delimited report download. ejbCreate must finish before any business method runs, because
 * most methods call the controller references it stores in the instance fields. Older methods
 * build SQL text, run it through DataCtlr, and treat an exception from
 * ValidatorCtlr.valCheckRowSet as a failed lookup. The two provision runs walk the selected
 * accounts and compute interest and TDS. They write transfer lines through generateTransSecond
 * into one lazily created batch, update AccountMaster and TDINTPAYHIST, post GL totals, and pass
 * the batch to DataCtlr.callProcedure number 9002 when one was created. Newer methods go through
 * IDataMgr with bound parameters or query-by-example objects.
 */
package dm.ejb.accounts;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MaturityCtlr;
import dm.ejb.common.MaturityCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.si.TDSICtlr;
import dm.ejb.si.TDSICtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;
import dm.bean.cache.AppParams;
import dm.ejb.utils.DHash;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.common.Module;
import java.util.ArrayList;
import java.util.Vector;
import dm.persist.common.SchemeProductLink;
import java.util.Calendar;
import javax.ejb.SessionContext;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.bean.common.RestrictionConstants;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.Products;
import dm.persist.accounts.TDAccount;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.rmi.RemoteException;
import javax.ejb.CreateException;

/**
 * Session bean whose only instance state is the controller references filled in ejbCreate; the
 * static Class fields are shared lazy caches used by the query-by-example helpers near the end.
 */
public class TDCommonCtlrEJB implements SessionBean
{
	/**
	 *	Home of the ValidatorCtlr Session bean
	 */
	public ValidatorCtlrHome	validatorCtlrHome = null;
	/**
	 * These references stay null until ejbCreate succeeds, so a business method reached before
	 * that fails with a NullPointerException on its first controller call.
	 */
	public ValidatorCtlr		validatorCtlr = null;
	public DataCtlrHome		dataCtlrHome = null;
	public DataCtlr			dataCtlr = null;
	public CalculateCtlrHome calculateCtlrHome = null;
	public CalculateCtlr calculateCtlr = null;
	public TransferInCtlrHome	transferInCtlrHome = null;
	public TransferInCtlr		transferInCtlr = null;
	public BtchHdrCtlr			batchHeaderCtlr = null;
	public BtchHdrCtlrHome		btchHdrCtlrHome = null;
	public TDSICtlr			tdsiCtlr = null;
	public TDSICtlrHome		tdsiCtlrHome = null;
	public MaturityCtlrHome	maturityCtlrHome = null;
	public MaturityCtlr		maturityCtlr = null;
	public static Class loadedClassA = null,loadedClassB = null,loadedClassC = null;
	public static Class homeInterfaceClass=null,cachedClass=null;

	public void ejbCreate() throws Exception
	{
		try
		{
			// Each home is fetched by home interface name and bean name from the server given by
			// DMServers, and create() gives the remote instance stored in the matching field; the
			// same pattern repeats for all seven controllers.
			EJBHomeCache cache = new EJBHomeCache();


			//getting the instance of the validator controller
			validatorCtlrHome = (ValidatorCtlrHome)cache.getHome ( "dm.ejb.common.ValidatorCtlrHome", "ValidatorCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			// If any lookup or create in this sequence throws, the fields after it keep their null
			// value and the exception leaves ejbCreate unchanged.
			validatorCtlr = validatorCtlrHome.create();


			//getting the instance of the DataCtlr in the controller
			dataCtlrHome = (DataCtlrHome)cache.getHome ( "dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			dataCtlr = dataCtlrHome.create();

			//getting the instance of the CalculateCtlr
			calculateCtlrHome = (CalculateCtlrHome)cache.getHome ( "dm.ejb.common.CalculateCtlrHome", "CalculateCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			calculateCtlr = calculateCtlrHome.create();

			//getting the instance of the TransferInCtlr
			transferInCtlrHome = (TransferInCtlrHome)cache.getHome ( "dm.ejb.accounts.TransferInCtlrHome", "TransferInCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			transferInCtlr = transferInCtlrHome.create();

			//getting the instance of the BtchHdrCtlr
			btchHdrCtlrHome = (BtchHdrCtlrHome)cache.getHome ( "dm.ejb.common.BtchHdrCtlrHome", "BtchHdrCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			batchHeaderCtlr = btchHdrCtlrHome.create();

			//getting the instance of the tdsiCtlr
			tdsiCtlrHome = (TDSICtlrHome)cache.getHome ( "dm.ejb.si.TDSICtlrHome", "TDSICtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			tdsiCtlr = tdsiCtlrHome.create();

			//getting the instance of the MaturityCtlr
			maturityCtlrHome = (MaturityCtlrHome)cache.getHome ( "dm.ejb.common.MaturityCtlrHome", "MaturityCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			maturityCtlr = maturityCtlrHome.create(); 
		}
		catch(Exception e)
		{
			// The original exception is rethrown as it is, so the container sees the real cause of
			// a failed creation.
			throw e;
		}
	}

	/**
	 * Gets the Other Currency Deposit Indicator,
	 * Fixed deposit type and
	 * Installment Frequency of the scheme,
	 * and the base currency and current day of the branch
	 */
	public Hashtable getDepParticlrDet(String strBank,String strBranch,String strModule,String strScheme) throws Exception
	{
		// Runs two independent lookups, one SchemeDefinitions row for bank, branch, module and
		// scheme and one BranchParameters row for bank and branch, and merges five of their
		// columns into one Hashtable for the caller.
		RowSet rsSchemeDet = null;
		Hashtable hstParticular = null;
		try
		{

				// Every value passes through sqlText, so a quote inside a code is doubled and
				// stays within its string literal.
				String strSchemeDet = "Select * from SchemeDefinitions "+
									  " Where Bank = '"+sqlText(strBank)+"' and branch='"+sqlText(strBranch)+"' and Module = '"+sqlText(strModule)+"'"+
									  " and Scheme = '"+sqlText(strScheme)+"'";

				rsSchemeDet = dataCtlr.getRowSet(strSchemeDet);
				try
				{
					// Any exception from the row check is replaced by an EJBException naming the
					// table; the outer catch then rewraps it with the same message.
					validatorCtlr.valCheckRowSet(rsSchemeDet );	
				}
				catch(Exception e)
				{
					throw new EJBException("records not present in schemedefinitions");
				}

				hstParticular = new Hashtable();

				// Only the first row is read, so if several scheme rows match the rest are
				// ignored.
				rsSchemeDet.next();

				// Hashtable refuses null values, so a NULL column here throws
				// NullPointerException, which the outer catch turns into an EJBException carrying
				// that exception's message.
				hstParticular.put("DpstInOthrCrncy",rsSchemeDet.getString("DpstInOthrCrncy"));
				hstParticular.put("SaviFixedType",rsSchemeDet.getString("SaviFixedType"));
				hstParticular.put("DpstOrInstlmntFrq",rsSchemeDet.getString("DpstOrInstlmntFrq"));

				// Rewinding leaves the shared row set at its start before the local reference is
				// dropped.
				rsSchemeDet.beforeFirst();
				rsSchemeDet = null;
			
				String strBranchDet = "Select * from BranchParameters"+
									  " Where bank = '"+sqlText(strBank)+"' and Branch='"+sqlText(strBranch)+"'";
				RowSet rsBranchDet = dataCtlr.getRowSet(strBranchDet);
				try
				{
					validatorCtlr.valCheckRowSet(rsBranchDet );	
				}
				catch(Exception e)
				{
					throw new EJBException("records not present in branchparameters");
				}

				rsBranchDet.next();
	
				hstParticular.put("BaseCurrency",rsBranchDet.getString("BaseCurrency"));
				// CurrentDay is stored as a java.sql.Date object, not as formatted text, so
				// callers must cast it when reading.
				hstParticular.put("CurrentDay",rsBranchDet.getDate("CurrentDay"));

				rsBranchDet.beforeFirst();

			return hstParticular;
		}
		catch ( SQLException se )
		{
			// SQLExceptions are re-created from the message alone, so callers get the text but not
			// the original SQL state or vendor code.
			throw new SQLException ( se.getMessage() );
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * This adds new SI for the accounts / Instruments into the TDintrstSIDetail table
	 *
	 */
	public void addNewSIDet(Hashtable hstParticular) throws Exception
	{
		// All inputs come from fixed Hashtable keys; an absent string key makes sqlText return
		// null, and the concatenation then writes the text null between the quotes.
		String strBank = (String)hstParticular.get("strBank"),
			strBranch = (String)hstParticular.get("strBranch"),
			strModule = (String)hstParticular.get("strModule"),
			strScheme = (String)hstParticular.get("strScheme"),
			strAcctNo = (String)hstParticular.get("strAcctNo");

			// Auto-unboxing of the two ISN keys throws NullPointerException when either key is
			// missing, before any SQL is built.
			long lngAcctISN = ((Long)hstParticular.get("lngAcctISN")).longValue();

		String logCashSI = (String)hstParticular.get("logCashSI"),
			  logRemmitanceSI = (String)hstParticular.get("logRemmitanceSI"),
			  strSIModule = (String)hstParticular.get("strSIModule"),
			  strSIScheme = (String)hstParticular.get("strSIScheme"),
			  strSIAccountNo = (String)hstParticular.get("strSIAccountNo");

			long lngSIAccountISN = ((Long)hstParticular.get("lngSIAccountISN")).longValue();

		String strInstrCode = (String)hstParticular.get("strInstrCode"),
			   strDraweeBank = (String)hstParticular.get("strDraweeBank"),
			   strDraweeBranch = (String)hstParticular.get("strDraweeBranch"),
			   strPurchaseDetails = (String)hstParticular.get("strPurchaseDetails"),
			   strParticulars = (String)hstParticular.get("strParticulars");
			

		String strAddRec = "";
		try
		{
			// One INSERT of seventeen columns in the listed order; the two ISNs go in as unquoted
			// numbers and every other value as a quoted, quote-doubled literal.
			strAddRec = "Insert Into TDintrstSIDetail\t"+
						"(Bank, Branch, Module, Scheme, AccountISN, AccountNo, CashSI, RemmitanceSI, SIModule, "+
						"SIScheme, SIAccountNo, SIAccountISN, InstrumentCode, DraweeBank, DraweeBranch, "+
						"PurchaseDetails, Particulars) values ('"+sqlText(strBank)+"', '"+sqlText(strBranch)+"', '"+sqlText(strModule)+"'"+
						", '"+sqlText(strScheme)+"', "+lngAcctISN+", '"+sqlText(strAcctNo)+"', '"+sqlText(logCashSI)+"', '"+sqlText(logRemmitanceSI)+"',"+
						" '"+sqlText(strSIModule)+"', '"+sqlText(strSIScheme)+"', '"+sqlText(strSIAccountNo)+"', "+lngSIAccountISN+","+
						" '"+sqlText(strInstrCode)+"', '"+sqlText(strDraweeBank)+"', '"+sqlText(strDraweeBranch)+"', '"+sqlText(strPurchaseDetails)+"',"+
						" '"+sqlText(strParticulars)+"')";

			// addNewRecord reports the affected row count, and anything other than exactly one row
			// counts as a failed insert.
			if(dataCtlr.addNewRecord(strAddRec) != 1)
			{
				throw new EJBException("records not inserted in TDintrstSIDetail");
			}
		}
		catch(SQLException se)
		{
			throw new SQLException(se.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Fetches Currency conversion rate of the specified currency
	 * 
	 */
	public Hashtable getCurrencyInfo(String strQualifier,Date dtDate) throws Exception
	{
		// Returns two values: the currency's Description under strDescription and its exchange
		// rate for the given day under dblRate; an empty result for either lookup ends the call
		// with an EJBException.
		String strSelect = "";
		Hashtable hstRate = new Hashtable();
		try
		{
			strSelect = "Select Description from Currencies where CurrencyCode='"+sqlText(strQualifier)+"'";
			RowSet rsForce = dataCtlr.getRowSet(strSelect);
			try
			{
				validatorCtlr.valCheckRowSet(rsForce);	
			}
			catch(Exception e)
			{
				throw new EJBException("records not present in Currencies where CurrencyCode='"+strQualifier);
			}

			rsForce.next();

			hstRate.put("strDescription",rsForce.getString("Description"));

			rsForce.beforeFirst();

			strSelect = "";
			SimpleDateFormat sdSimpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
			java.util.Date date=new java.util.Date(dtDate.getTime());
						
			date.setMonth(dtDate.getMonth());

			date.setDate(dtDate.getDate());

			date.setYear(dtDate.getYear());
			
			// The rate date is turned into dd-MMM-yyyy text (two-digit day, three-letter month,
			// four-digit year) and compared with RATEDATE as a quoted literal.
			String strDat = sdSimpleDateFormat.format(date);
			strSelect = "select RATE from ExchangeRates"+
						" where TOCURRENCYCODE='"+sqlText(strQualifier)+"'"+
						" and RATEDATE= '"+strDat+"'";

			RowSet rs = dataCtlr.getRowSet(strSelect);

			try
			{
				validatorCtlr.valCheckRowSet(rs);	
			}
			catch(Exception e)
			{
				throw new EJBException("records not present in exchange rates");
			}
			
			// The cursor is rewound and moved to the first row so the first matching rate is read
			// whatever position the row check left it in.
			rs.beforeFirst();

			rs.next();
			// When several rates exist for the day only the first row's RATE is used, and a NULL
			// rate reads as 0.0.
			double dblRate = rs.getDouble("RATE");
			hstRate.put("dblRate",new Double(dblRate));

			rs.beforeFirst();
			return hstRate;
		}
		catch(SQLException se)
		{
			throw new SQLException(se.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}


	/**
	 * Fetches Currency conversion rate of the specified currency
	 * 
	 */
	public Hashtable getCurrencyInfo(String strBank,String strQualifier,Date dtDate) throws Exception
	{
		// Performs the same two lookups as the two-argument version, but both the Currencies and
		// ExchangeRates queries are also filtered by bank.
		String strSelect = "";
		Hashtable hstRate = new Hashtable();
		try
		{
			strSelect = "Select Description from Currencies where CurrencyCode='"+sqlText(strQualifier)+"' and bank= '"+sqlText(strBank)+"' ";
			RowSet rsForce = dataCtlr.getRowSet(strSelect);
			try
			{
				validatorCtlr.valCheckRowSet(rsForce);	
			}
			catch(Exception e)
			{
				throw new EJBException("records not present in Currencies where CurrencyCode='"+strQualifier);
			}

			rsForce.next();

			hstRate.put("strDescription",rsForce.getString("Description"));

			rsForce.beforeFirst();

			strSelect = "";
			SimpleDateFormat sdSimpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
			java.util.Date date=new java.util.Date(dtDate.getTime());
						
			date.setMonth(dtDate.getMonth());

			date.setDate(dtDate.getDate());

			date.setYear(dtDate.getYear());
			
			String strDat = sdSimpleDateFormat.format(date);
			strSelect = "select RATE from ExchangeRates"+
						" where TOCURRENCYCODE='"+sqlText(strQualifier)+"'"+
						" and RATEDATE= '"+strDat+"' and bank='"+sqlText(strBank)+"' ";

			RowSet rs = dataCtlr.getRowSet(strSelect);

			try
			{
				validatorCtlr.valCheckRowSet(rs);	
			}
			catch(Exception e)
			{
				throw new EJBException("records not present in exchange rates");
			}
			
			rs.beforeFirst();

			rs.next();
			double dblRate = rs.getDouble("RATE");
			hstRate.put("dblRate",new Double(dblRate));

			rs.beforeFirst();
			return hstRate;
		}
		catch(SQLException se)
		{
			throw new SQLException(se.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}


	/**
	 * Checks the interest pay mode against the IntCmpndngBasis of the scheme
	 * and throws if it is not valid
	 */
	public void getInterestPayMode(String strScheme,String strModule,String strBank, String strPayMode) throws Exception
	{
		// Acts as a check rather than a getter: it reads the scheme's IntCmpndngBasis and asks
		// ValidatorCtlr.valTDCommonPayMode whether the pay mode fits it, returning normally when
		// it does and throwing otherwise.
		RowSet rsSchemeDet = null;
		try
		{
				String strSchemeDet = "Select IntCmpndngBasis from SchemeDefinitions "+
									  " Where scheme = '"+sqlText(strScheme)+"'"+
									  "and bank = '"+sqlText(strBank)+"' and module = '"+sqlText(strModule)+"'";

				rsSchemeDet = dataCtlr.getRowSet(strSchemeDet);
				try
				{
					validatorCtlr.valCheckRowSet(rsSchemeDet );	
				}
				catch(Exception e)
				{
					throw new EJBException("records not present in ");
				}

				// Only the first matching row is read; this version does not filter by branch, so
				// the branches of a bank share whichever scheme row comes back first.
				rsSchemeDet.next();

				String strIntCmpndngBasis = rsSchemeDet.getString("IntCmpndngBasis");

				rsSchemeDet.beforeFirst();
			
				boolean blnValPayMode = validatorCtlr.valTDCommonPayMode(strIntCmpndngBasis,strPayMode);
				if(!blnValPayMode)
				{
					// This plain Exception is caught just below and rethrown as an EJBException
					// with the same message.
					throw new Exception("invalid Interest Pay Mode");
				}

			rsSchemeDet = null;
		}
		catch ( SQLException se )
		{
			throw new SQLException ( se.getMessage() );
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Checks the interest pay mode against the IntCmpndngBasis of the scheme
	 * of the branch and throws if it is not valid
	 */
	public void getInterestPayMode(String strScheme,String strModule,String strBank,String strBranch,String strPayMode) throws Exception
	{
		// Performs the same check as the four-argument version, with the scheme row also
		// restricted to one branch; an invalid mode is raised as an EJBException directly.
		RowSet rsSchemeDet = null;
		try
		{
				String strSchemeDet = "Select IntCmpndngBasis from SchemeDefinitions "+
									  " Where scheme = '"+sqlText(strScheme)+"'"+
									  "and bank = '"+sqlText(strBank)+"' and module = '"+sqlText(strModule)+"'"+
									  " and branch='"+sqlText(strBranch)+"' ";

				rsSchemeDet = dataCtlr.getRowSet(strSchemeDet);
				try
				{
					validatorCtlr.valCheckRowSet(rsSchemeDet );	
				}
				catch(Exception e)
				{
					throw new EJBException("records not present in ");
				}

				rsSchemeDet.next();

				String strIntCmpndngBasis = rsSchemeDet.getString("IntCmpndngBasis");

				rsSchemeDet.beforeFirst();
			
				boolean blnValPayMode = validatorCtlr.valTDCommonPayMode(strIntCmpndngBasis,strPayMode);
				if(!blnValPayMode)
				{
					throw new EJBException("invalid Interest Pay Mode");
				}

			rsSchemeDet = null;
		}
		catch ( SQLException se )
		{
			throw new SQLException ( se.getMessage() );
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Fetches the interest provision payable head information of the scheme
	 */
	public Hashtable getPayableHeadInfo(String strBank,String strBranch,String strModule,String strScheme) throws Exception
	{
		// Reads the scheme's interest provision account (IntPrvnModule, IntPrvnScheme,
		// IntPrvnAccountNo, INTPRVNACISN) and returns it under the strSI* and lngSIAccountISN keys
		// that addNewSIDet also reads.
		Hashtable hstSIAcctInfo = new Hashtable();
		try
		{
			String strSchemeDet = "Select * from SchemeDefinitions where Bank='"+sqlText(strBank)+"' and Branch='"+sqlText(strBranch)+"' and Module= '"+sqlText(strModule)+"' and Scheme= '"+sqlText(strScheme)+"'";
			RowSet rsSchemeDet = dataCtlr.getRowSet(strSchemeDet);
			// Unlike the other lookups, a failing row check keeps its own message and reaches the
			// caller wrapped in a plain Exception by the outer catch.
			validatorCtlr.valCheckRowSet(rsSchemeDet);
			rsSchemeDet.beforeFirst();
			rsSchemeDet.next();

			String strSIModule = rsSchemeDet.getString("IntPrvnModule");
			String strSIScheme = rsSchemeDet.getString("IntPrvnScheme");
			String strSIAccountNo = rsSchemeDet.getString("IntPrvnAccountNo");
			// A NULL INTPRVNACISN reads as 0, and that 0 is stored as the ISN.
			long lngSIAccountISN = rsSchemeDet.getLong("INTPRVNACISN");
			rsSchemeDet.beforeFirst();

			hstSIAcctInfo.put("strSIModule",strSIModule);
			hstSIAcctInfo.put("strSIScheme",strSIScheme);
			hstSIAcctInfo.put("strSIAccountNo",strSIAccountNo);
			hstSIAcctInfo.put("lngSIAccountISN",new Long(lngSIAccountISN));


		}
		catch(SQLException se)
		{
			throw new SQLException(se.getMessage());
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
		return hstSIAcctInfo;
	}
	
	
	/**
	 * getting the SI Account information of the instrument
	 */
	public Hashtable getInstrumentInfo(String strInstrCode) throws Exception
	{
		// Looks up the instrument type's linked account (InstrModule, InstrScheme, InstrAccountNo,
		// INSTRMNTGLISN) and returns it under the same four keys as getPayableHeadInfo, so either
		// lookup can supply the SI account part of addNewSIDet's input.
		Hashtable hstInterInfo = new Hashtable();
		String SIModule = "",SIScheme = "",SIAccountNo="";
		long lngGlIsn = 0;
		try
		{
			String strInstrSch = "Select * from InstrumentTypes where InstrumentCode='"+sqlText(strInstrCode)+"'";
			RowSet rsInstrument = dataCtlr.getRowSet(strInstrSch);
			try
			{
				validatorCtlr.valCheckRowSet(rsInstrument);	
			}
			catch(Exception e)
			{
				throw new EJBException("records not present in ");
			}

			rsInstrument.next();

			String strSIModule = rsInstrument.getString("InstrModule");
			String strSIScheme = rsInstrument.getString("InstrScheme");
			String strSIAccountNo = rsInstrument.getString("InstrAccountNo");
			long lngSIAccountISN = rsInstrument.getLong("INSTRMNTGLISN");
			rsInstrument.beforeFirst();

			hstInterInfo.put("strSIModule",strSIModule);
			hstInterInfo.put("strSIScheme",strSIScheme);
			hstInterInfo.put("strSIAccountNo",strSIAccountNo);
			hstInterInfo.put("lngSIAccountISN",new Long(lngSIAccountISN));

		}
		catch(SQLException se)
		{
			throw new SQLException(se.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		return hstInterInfo;
	}

	/**
	 * Performs the same lookup as the one-argument version, restricted to one bank.
	 */
	public Hashtable getInstrumentInfo(String strBank,String strInstrCode) throws Exception
	{
		Hashtable hstInterInfo = new Hashtable();
		String SIModule = "",SIScheme = "",SIAccountNo="";
		long lngGlIsn = 0;
		try
		{
			String strInstrSch = "Select * from InstrumentTypes where InstrumentCode='"+sqlText(strInstrCode)+"' and Bank='"+sqlText(strBank)+"' ";
			RowSet rsInstrument = dataCtlr.getRowSet(strInstrSch);
			try
			{
				validatorCtlr.valCheckRowSet(rsInstrument);	
			}
			catch(Exception e)
			{
				throw new EJBException("records not present in ");
			}

			rsInstrument.next();

			String strSIModule = rsInstrument.getString("InstrModule");
			String strSIScheme = rsInstrument.getString("InstrScheme");
			String strSIAccountNo = rsInstrument.getString("InstrAccountNo");
			long lngSIAccountISN = rsInstrument.getLong("INSTRMNTGLISN");
			rsInstrument.beforeFirst();

			hstInterInfo.put("strSIModule",strSIModule);
			hstInterInfo.put("strSIScheme",strSIScheme);
			hstInterInfo.put("strSIAccountNo",strSIAccountNo);
			hstInterInfo.put("lngSIAccountISN",new Long(lngSIAccountISN));

		}
		catch(SQLException se)
		{
			throw new SQLException(se.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		return hstInterInfo;
	}

	/**
	 * Returns the value as the body of an SQL string literal,
	 * with each single quote doubled
	 */
	private static String sqlText(String strValue)
	{
		// A null value stays null, so a caller that concatenates the result gets the text null.
		if(strValue == null)
		{
			return null;
		}
		StringBuffer sbValue = new StringBuffer(strValue.length());
		// Walks the characters once and writes an extra quote in front of each quote, so it's
		// becomes it''s and the value cannot end the surrounding literal early.
		for(int i = 0; i < strValue.length(); i++)
		{
			char ch = strValue.charAt(i);
			if(ch == '\'')
			{
				sbValue.append('\'');
			}
			sbValue.append(ch);
		}
		return sbValue.toString();
	}

/*
 * This EJB will perform common processes related Term deposit accounts.
 */
    
//----------------------------------------------------------------------------------------------------------------------------------------------------- 
    /** 
     * This method is for getting next maturity date of the flexible tenure accounts
     */
    public Hashtable getNextMaturityDate(String strBank, String strBranch, String loanModule, String strScheme,
                     Date dtCurrentDay, String period, int duration) throws Exception {
    
        // Returns the maturity date under dtMatDate, computed from the current day plus a
        // duration, and the scheme's INTPMTFREQUENCY under strIntPmtFrq.
        Hashtable ht = new Hashtable();

        int numDays = 0, numMonths = 0;
        String paymentFrequency = "", mainDML ="";
        Date  dumiDate;

        // Any period other than D counts as months, so the duration goes into exactly one of
        // numDays and numMonths and the other stays 0.
        if (period.equals("D"))
            numDays = duration;
        else
            numMonths = duration;
                          
        int day = dtCurrentDay.getDate();
        int month = dtCurrentDay.getMonth();
        int year = dtCurrentDay.getYear();
        // Builds a new java.sql.Date from the deprecated year, month and day getters, which gives
        // a midnight copy that can be changed without touching the caller's date.
        dumiDate = new Date(year, month, day);

        
        try {
            String sql = "Select * from SchemeDefinitions where Bank='" +sqlText(strBank)+"'"+
                            " and Branch='"+sqlText(strBranch)+"'"+
                            " and Module= '"+sqlText(loanModule)+"'"+
                            " and Scheme= '"+sqlText(strScheme)+"'";
            
			RowSet rs = dataCtlr.getRowSet(sql);
            try {
                validatorCtlr.valCheckRowSet(rs);
            }
            catch(Exception e) { throw new Exception("Data not present in Scheme Definitions"); }
            
            
            rs.beforeFirst();
            // The loop runs to the last row, so when several scheme rows match, the last one's
            // INTPMTFREQUENCY is returned.
            while (rs.next()) {
                paymentFrequency = rs.getString("INTPMTFREQUENCY");
            }
            rs.beforeFirst();

            // The duration is checked against the scheme only when AppParams says the implemented
            // scheme does not calculate the interest rate; otherwise any duration is accepted.
            if (!AppParams.getImplementedScheme(strBank, strBranch, loanModule, strScheme).calculateInterestRate()) {
                if (!validatorCtlr.valNextMatDatePeriod(rs, numDays, numMonths, period)) 
                     throw new Exception("Applicable parameters not validated");
            }
            
            // Month periods are resolved by the database's ADD_MONTHS on the bound current day,
            // which lands on the last day of a shorter target month, for example one month from
            // the 31st of a 31-day month into a 30-day month gives the 30th.
            if(period.equals("M")){
              System.out.println("In Ejb----");
              SimpleDateFormat sdFormatter= new SimpleDateFormat ("dd-MMM-yyyy");
              sdFormatter.format(dtCurrentDay);
              System.out.println("dtCurrentDay"+dtCurrentDay);
              mainDML = "SELECT ADD_MONTHS(cast(? as date),?) FROM dual";
              Object[] inputParams = new Object [] {dtCurrentDay,new Integer(duration)};
              RowSet rs1 = getDataMgr().getRowSet(mainDML,inputParams);
              System.out.println("In ejb*******"+rs1);
              rs1.beforeFirst();
              // The query yields a single row, so the loop leaves dumiDate as the computed date.
              while(rs1.next()){
                dumiDate=rs1.getDate(1);
              }
              System.out.println("dtDumiDate"+dumiDate);
             }
             else{
              // Day periods add to the day-of-month and let java.util.Date roll over, so 10 days
              // after the 25th of a 30-day month gives the 5th of the next month. With period D
              // numMonths is 0, while a period that is neither D nor M reaches this branch with
              // numMonths set, and the month setter adds it.
              dumiDate.setDate(numDays + dumiDate.getDate());
              dumiDate.setMonth(numMonths + dumiDate.getMonth());
             }
        }
         catch (SQLException sqle) {
            throw new SQLException(sqle.getMessage());
        }
        catch (Exception ex) {
            // All other failures, including the two validation exceptions above, surface as
            // EJBException with the original message.
            throw new EJBException(ex.getMessage());
        }

        // Hashtable refuses null, so a NULL INTPMTFREQUENCY makes this put throw
        // NullPointerException outside the try block.
        ht.put("dtMatDate", dumiDate);
        ht.put("strIntPmtFrq", paymentFrequency);

        return ht;
    }

//----------------------------------------------------------------------------------------------------------------------------------------------------- 
/**
 * This method adds a record into Account Master
 * and copies the MIS codes, address, contact, joint holder and nominee
 * records of the given account to the new account.
 */
public void addNewAccount(Hashtable ht) throws Exception {

        // Reads all inputs from fixed keys. CalculateCtlr supplies the new account number and ISN,
        // and lngAcctISN names the existing account whose MIS code, address, contact, joint holder
        // and nominee rows are copied onto the new account.
        String strBank = (String)ht.get("strBank");
        String strBranch = (String)ht.get("strBranch");    
        String strUnitOfPeriod = (String)ht.get("strUnitOfPeriod");
        String strInterestPayMode = (String)ht.get("strInterestPayMode");
        String strSIAccountNo = (String)ht.get("strSIAccountNo");
        String strRemittanceSI = (String)ht.get("strRemittanceSI");
        String strCashSI = (String)ht.get("strCashSI");
        String strPurchaseDetails = (String)ht.get("strPurchaseDetails");
        String strParticulars = (String)ht.get("strParticulars");
        String strCurrencyCode = (String)ht.get("strCurrencyCode");
        String strEntrdModule = (String)ht.get("strEntrdModule");
        String strEntrdScheme = (String)ht.get("strEntrdScheme");
        String strBrBank = (String)ht.get("strBrBank");
        String strBrBranch = (String)ht.get("strBrBranch");
        String strEntrdNameLng = (String)ht.get("strEntrdNameLng");
        String strEntrdNameSht = (String)ht.get("strEntrdNameSht");
        String strCustId = (String)ht.get("strCustId");
        String strEntrdNomRq = (String)ht.get("strEntrdNomRq");
        String strEntrdJtHldrRq = (String)ht.get("strEntrdJtHldrRq");
        String strIntPayMode = (String)ht.get("strIntPayMode");

        String strSIModule = (String)ht.get("strSIModule");
        String strSIScheme = (String)ht.get("strSIScheme");

        String strUserID = (String)ht.get("strUserID");
        String strDiscountAppl = (String)ht.get("strDiscountAppl");
        String strIntCategory = (String)ht.get("strIntCategory");
        String strApplyInterest = (String)ht.get("strApplyInterest");
        String strIntroBranch = (String)ht.get("strIntroBranch");
        String strIntroModule = (String)ht.get("strIntroModule");
        String strIntroScheme = (String)ht.get("strIntroScheme");
        String strIntroAccNo = (String)ht.get("strIntroAccNo");
        // Auto-unboxing here and in the numeric reads below throws NullPointerException for a
        // missing key before any row is written.
        long lngIntroISN = (Long)ht.get("lngIntroISN");
        String strIntroName = (String)ht.get("strIntroName");

        // In the insert, dblLCYDepAmt becomes PrncplAmtLocal and the value under key dblDepAmt
        // becomes PrncplAmtForgn.
        double dblLCYDepAmt = ((Double)ht.get("dblLCYDepAmt")).doubleValue();
        double dblDepAmt = ((Double)ht.get("dblDepositAmount")).doubleValue();
        double dblInstlmntAmt = ((Double)ht.get("dblInstlmntAmt")).doubleValue();
        double dblInterestRate = ((Double)ht.get("dblInterestRate")).doubleValue();
        double dblMatAmount = ((Double)ht.get("dblMaturityValue")).doubleValue();
        double dblExchangeRate = ((Double)ht.get("dblExchangeRate")).doubleValue();
        double dblDepositAmount = ((Double)ht.get("dblDepAmt")).doubleValue();
        int intPeriod = ((Integer)ht.get("intPeriod")).intValue();

        long lngCustomerISN = (Long)ht.get("lngCustomerISN");    
        long lngSIAccountISN = (Long)ht.get("lngSIAccountISN");
        long lngAcctISN = (Long)ht.get("lngAcctISN");
        Date dtMaturityDate = (Date)ht.get("dtMaturityDate");
        Date dtCurrentDay = (Date)ht.get("dtCurrentDay");
    
        SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy");

        // Both dates become dd-MMM-yyyy text, and the current day is written to ReviewDate and to
        // IntPayChargedDate.
        String strReviewDate = formatter.format(dtCurrentDay);
        String strMaturityDate = formatter.format(dtMaturityDate);

        int intTDpmtMode = 0;
        String strInstlmntMode="";
        String strUnitOfPrd ="D";
        long lngNextSrlNum=0;
        try {
            // The account number comes from the entered module and scheme and the ISN from the
            // bank and branch; the ISN then keys every copied row below.
            String fmAccountNo = calculateCtlr.getNextAccNo(strBank, strBranch, strEntrdModule, strEntrdScheme);
            long lngNextISN = calculateCtlr.checkNextISN(strBank, strBranch);

            // The row is written under strBrBank and strBrBranch. TDpaymentMode takes
            // strIntPayMode, and the base account columns take the SI module, scheme and account
            // number. Values are concatenated as given, and the numbers go in unquoted.
            String sql = "INSERT into AccountMaster (Bank, Branch, "+
                "Module, Scheme, AccountNo, AccountISN, CustomerISN, NameLong, NameShort, CustomerId, Nominee, JointHolders, "+
                "ReviewDate, UnitOfPeriod, Period, MaturityDate, TDpaymentMode, BaseModule, BaseScheme, BaseAccountNo, "+
                "InterestRate, PrncplAmtLocal, MatAmtPybleLocal, InstlmntAmtLcl, UserID, ApplyInterest, "+
                "IntPayChargedDate, TDapplyDiscnt, CurrencyCode, ExchangeRate, PrncplAmtForgn, IntroducerBranch, "+
                "IntroducerModule , IntroducerScheme, IntroducerAcNo, IntroducerISN, IntroducerName, Category)\t\t"+
        
        "values\t('" +strBrBank+"', '"+ strBrBranch+"', '"+
                strEntrdModule+"', '"+ strEntrdScheme+"', '"+
                fmAccountNo+"', "+ lngNextISN+", "+ lngCustomerISN+", '"+
                strEntrdNameLng+"', '"+ strEntrdNameSht+"', '"+
                strCustId+"', '"+ strEntrdNomRq+"', '"+
                strEntrdJtHldrRq+"', '"+ 
                strReviewDate+"', '"+ strUnitOfPeriod +"',"+ intPeriod +",'"+
                strMaturityDate+"', '"+ 
                strIntPayMode +"', '"+ strSIModule+"', '"+ 
                strSIScheme+"', '"+ strSIAccountNo+"', "+ 
                dblInterestRate+", "+ dblLCYDepAmt+", "+ 
                dblMatAmount+", "+ dblInstlmntAmt+", '"+
                strUserID+"', '"+ strApplyInterest+"', '"+ 
                strReviewDate+"','"+ strDiscountAppl+"', '"+ 
                strCurrencyCode+"', "+ dblExchangeRate+", "+ 
                dblDepositAmount+", '"+ strIntroBranch+"', '"+ strIntroModule+"', '"+
                strIntroScheme+"', '"+ strIntroAccNo+"', '"+ lngIntroISN+"', '"+ 
                strIntroName+"', '"+ strIntCategory +"') ";


                // Exactly one inserted row is required before the related records are copied.
                int iResult = dataCtlr.addNewRecord(sql);
                if (iResult != 1) 
                    throw new EJBException("not inserted into accountmaster");

                // Reads the new row back by its ISN to get the bank under which the source rows
                // are searched and the copies written.
                sql = "select Bank from accountmaster where accountisn="+lngNextISN+"";
		RowSet rs = dataCtlr.getRowSet(sql);
                try {
                    validatorCtlr.valCheckRowSet(rs);
                }
                catch(Exception e) { 
                     throw new EJBException("records not present in acmiscodes");
                }
                rs.next();
                String bank = rs.getString("Bank");

                rs.beforeFirst();
                rs = null;


                // Only the first AcMIScodes row of the source account is copied; its branch, main
                // code and sub code go in under the new module, scheme, account number and ISN.
                sql = "select Bank, Branch, MainCode, SubCode from AcMIScodeS where Bank='"+ bank+"'"+
                      "and AccountISN="+lngAcctISN+"";

		rs = dataCtlr.getRowSet(sql);
                try {
                    validatorCtlr.valCheckRowSet(rs);
                }
                catch(Exception e) { 
                     throw new EJBException("records not present in acmiscodes");
                }
                rs.next();
                String branch = rs.getString("Branch");
                String bankmaincode = rs.getString("MainCode");
                String banksubcode = rs.getString("SubCode");

                rs.beforeFirst();
                rs = null;

                sql="Insert into AcMIScodes (bank, branch, module, scheme, accountno, accountisn, maincode, subcode) values ('"+
                    bank+"', '"+branch+"', '"+strEntrdModule+"', '"+strEntrdScheme+"', '"+fmAccountNo+"',"+
                    lngNextISN+",'"+bankmaincode+"', '"+banksubcode+"')";

                iResult = dataCtlr.addNewRecord(sql);
                if (iResult != 1) 
                    throw new EJBException("not inserted ");

                // The address copy takes the first source row and keeps its serial number, branch,
                // module, scheme, account number and customer id; only the ISN changes to the new
                // account's.
                sql = "select * from Addresses where Bank='"+ bank+"'"+
                      "and ISN="+lngAcctISN+"";

		rs = dataCtlr.getRowSet(sql);
                try {
                    validatorCtlr.valCheckRowSet(rs);
                }
                catch(Exception e) { 
                     throw new EJBException("records not present in addresses");
                }
                rs.next();
                long srlno = rs.getLong("Srlno");
                String bankBranch = rs.getString("Branch");
                String bankModule = rs.getString("Module");
                String bankScheme = rs.getString("Scheme");
                String bankAcNo = rs.getString("AccountNo");
                String bankCust = rs.getString("CustomerId");

                rs.beforeFirst();
                rs = null;

                sql="Insert into Addresses (isn, SRLNO, bank, branch, module, scheme, accountno, customerid) values ("+
                lngNextISN+","+srlno+", '"+bank+"', '"+bankBranch+"', '"+bankModule+"', '"+bankScheme+"', '"+
                bankAcNo+"', '"+bankCust+"')";

                iResult = dataCtlr.addNewRecord(sql);
                if (iResult != 1) 
                    throw new EJBException("not inserted ");



                // Copies the first contact of the source account, with its code, serial and
                // number, onto the new module, scheme, account number and ISN.
                sql = "select * from Contacts where Bank='"+ bank+"'"+ "and ISN="+lngAcctISN+"";

		rs = dataCtlr.getRowSet(sql);
                try {
                    validatorCtlr.valCheckRowSet(rs);
                }
                catch(Exception e) { 
                     throw new EJBException("records not present in ");
                }
                rs.next();
                String contBranch = rs.getString("Branch");
                String contContactCode = rs.getString("ContactCode");
                String contContactNo = rs.getString("ContactNo");
                long contContactSrlNo = rs.getLong("ContactSrlNo");
                String contCustomerId = rs.getString("CustomerId");

                rs.beforeFirst();
                rs = null;

                sql="insert into contacts (ISN, ContactCode, ContactSrlNo, ContactNo, Bank, Branch, Module, Scheme, "+
                    "AccountNo, CustomerId) values("+lngNextISN+",'"+contContactCode+"', "+
                    contContactSrlNo+", '"+contContactNo+"', '"+bank+"', '"+contBranch+"', '"+strEntrdModule+"', '"+
                    strEntrdScheme+"', '"+fmAccountNo+"', '"+contCustomerId+"')";


		// This insert uses the two-argument addNewRecord with N, while every other insert here
		// uses the one-argument form.
		iResult = dataCtlr.addNewRecord(sql,"N");
                if (iResult != 1) 
                    throw new EJBException("not inserted ");



                sql = "select * from JointHolders where Bank='"+ bank+"'"+
                      "and AccountISN="+lngAcctISN+"";

		rs = dataCtlr.getRowSet(sql);
                // Joint holders are optional: a failed row check clears the flag and the copy loop
                // is skipped, whereas a missing MIS code, address, contact or nominee row ends the
                // method with an EJBException.
                boolean blnJointHolders = true;
                try {
                    validatorCtlr.valCheckRowSet(rs);
                }
                catch(Exception e) { 
                     blnJointHolders = false;
                }
                // Unlike the other copies, every joint holder row is copied, each keeping its
                // serial number, customer, operate flag, entry date and user ids.
                while (blnJointHolders && rs.next()) {

                String jthBranch = rs.getString("Branch");
                int jthSerial = rs.getInt("JointHolderSrlNo");
                String jthCustId = rs.getString("JointHldrCustId");
                long jthCustISN = rs.getLong("JointHldrCustISN");
                String jthOperateFlag = rs.getString("OperateFlag");
                Date jthDateOfEntry = rs.getDate("DateofEntry");
                String jthSignCaptured = rs.getString("SignatureCaptured");
                String jthUserId = rs.getString("UserId");                      String jthOfficerId = rs.getString("OfficerId");

                String strjthDateofEntry = formatter.format(jthDateOfEntry);

                sql = "insert into JointHolders (Bank, Branch, Module, Scheme, AccountNo, "+
                      "AccountISN, JointHolderSrlNo, JointHldrCustId, JointHldrCustISN, OperateFlag, "+
                      "DateofEntry, SignatureCaptured, UserId, OfficerId) values ('"+ 
                      bank+"',  '"+ jthBranch+"', '"+ strEntrdModule+"', '"+ 
                      strEntrdScheme+"', '"+ fmAccountNo+"',"+ lngNextISN+","+  
                      jthSerial+",'"+ jthCustId+"', "+ jthCustISN+", '"+ jthOperateFlag+"', '"+ 
                      strjthDateofEntry+"', '"+ jthSignCaptured+"', '"+ jthUserId+"', '"+ 
                      jthOfficerId+"')";

		iResult = dataCtlr.addNewRecord(sql);
                if (iResult != 1) 
                    throw new EJBException("not inserted ");
                }
                if (blnJointHolders)
                    rs.beforeFirst();
                rs = null;


                // The nominee copy takes the first source row. A failed row check raises an
                // EJBException after the account, MIS code, address, contact and joint holder rows
                // have already been inserted.
                sql = "select * from nominees  where Bank='"+ bank+"'"+
                      "and AccountISN="+lngAcctISN+"";

		rs = dataCtlr.getRowSet(sql);
                try {
                    validatorCtlr.valCheckRowSet(rs);
                }
                catch(Exception e) { 
                     throw new EJBException("records not present in ");
                }
                rs.next();
                String nomBranch = rs.getString("Branch");        
                int nomNomineeSerial = rs.getInt("NomineeSerial");
                String nomCustId = rs.getString("NomineeCustId");
                long nomCustISN = rs.getLong("NomineeCustISN");
                String nomTitle = rs.getString("Title");
                Date nomDateReg = rs.getDate("DateRegistration");
                String nomName = rs.getString("NomineeName");      
                String nomRelation = rs.getString("Relation");
                String nomMinor = rs.getString("Minor");
                String nomRegNo = rs.getString("NominationRegNo");

                rs.beforeFirst();
                rs = null;

                String strnomDateofReg = formatter.format(nomDateReg);

                sql = "insert into nominees "+
                      "(Bank, Branch, Module, Scheme, AccountNo, "+
                      "AccountISN, NomineeSerial, NomineeCustId, NomineeCustISN, "+
                      "Title, NomineeName, Relation, Minor, NominationRegNo, "+
                      "DateRegistration) values "+
                      "('"+ bank+"',  '"+ nomBranch+"', '"+ strEntrdModule+"', '"+ 
                      strEntrdScheme+"', '"+ fmAccountNo+"',"+ lngNextISN+", "+  
                      nomNomineeSerial+", '"+ nomCustId+"', "+ nomCustISN+", "+
                      "'"+ nomTitle+"', '"+ nomName+"', '"+ nomRelation+"', '"+ nomMinor+"', "+
                      "'"+ nomRegNo+"','"+ strnomDateofReg+"')";

		iResult = dataCtlr.addNewRecord(sql);
                if (iResult != 1) 
                    throw new EJBException("not inserted ");

	}

        catch(Exception ex) {
                // Every failure, SQLException included, leaves as an EJBException that carries
                // only the original message.
                throw new EJBException(ex.getMessage());
         }
}
//----------------------------------------------------------------------------------------------------------------------------------------------------
/**
* This method returns information from General Ledger
*/

public DHash getGLInfo(DHash requestData) throws Exception {
            // Loads four Generalledger row sets for the bank and branch, one for each ISN in the
            // request (interest, provision, TDS interest, TDS provision), and returns them unread,
            // with their cursors as the row check left them.
            DHash rd = new DHash();
            
           try {
            String sql = "select * from Generalledger where bank='"+ requestData.getString("strBank") +"'"+
                     " and Branch='"+requestData.getString("strBranch")+"'"+ 
                     " and AccountISN="+requestData.getLong("lngIntAcctISN")+"";

		RowSet rsIntGL= dataCtlr.getRowSet(sql);
            // Each row check failure becomes an exception naming which GL is not defined, so the
            // first missing GL stops the method before the remaining ones are loaded.
            try {
                validatorCtlr.valCheckRowSet(rsIntGL);
            }
            catch(Exception ex) { throw new Exception("Interest GL not Defined Pls check parameter"); }
            // The result keys are rsIntGL, rsPrvnGL, rsTDSIntGL and rsTDSPrvnGL, while the two
            // provision runs read their GL row sets from dhParam under rsIntGL, rsIntPrvnGL,
            // rsTDSGL and rsTDSPrvnGL.
            rd.put("rsIntGL", rsIntGL);

            sql = "select * from Generalledger where bank='"+ requestData.getString("strBank") +"'"+
                     " and Branch='"+requestData.getString("strBranch")+"'"+ 
                     " and AccountISN="+requestData.getLong("lngPrvnAcctISN")+"";

		RowSet rsPrvnGL = dataCtlr.getRowSet(sql);
            try {
                validatorCtlr.valCheckRowSet(rsPrvnGL);
            }
            catch(Exception e) { throw new Exception("Provision GL not Defined Pls check parameter"); }
            rd.put("rsPrvnGL", rsPrvnGL);
                  

            sql = "select * from Generalledger where bank='"+ requestData.getString("strBank") +"'"+
                     " and Branch='"+requestData.getString("strBranch")+"'"+ 
                     " and AccountISN="+requestData.getLong("lngTDSIntAcctISN")+"";
                  
       
		 RowSet rsTDSIntGL = dataCtlr.getRowSet(sql);
            try {
                validatorCtlr.valCheckRowSet(rsTDSIntGL);
            }
            catch(Exception e) { throw new Exception("TDS Interest GL not Defined Pls check parameter"); }
            rd.put("rsTDSIntGL", rsTDSIntGL);


            sql = "select * from Generalledger where bank='"+ requestData.getString("strBank") +"'"+
                     " and Branch='"+requestData.getString("strBranch")+"'"+ 
                     " and AccountISN="+requestData.getLong("lngTDSPrvnAcctISN")+"";
       
		 RowSet rsTDSPrvnGL= dataCtlr.getRowSet(sql);
            try {
                validatorCtlr.valCheckRowSet(rsTDSPrvnGL);
            }
            catch(Exception e) { throw new Exception("TDS Provision GL not Defined Pls check parameter"); }
            rd.put("rsTDSPrvnGL", rsTDSPrvnGL);
            }
            catch(Exception ex) {
                throw new Exception(ex.getMessage());
            }
            return rd;
}
//----------------------------------------------------------------------------------------------------------------------

/*
 * This Enterprise Bean is a Session Bean
 */

	/**
	 * Applies the TD interest provision to the live accounts of the given module
	 * and scheme, posting the transfer entries when applying, and returns the
	 * parameters followed by the print details of every account.
	 */
	public ArrayList doTDProvRepApply(DHash dhParam) throws Exception {
		// Transfer lines in this run are posted with no instrument type, as non-exception (N)
		// entries of transfer type T.
		ArrayList result = new ArrayList();
		String strInstrType = "";
		String strExcpTxn = "N";
		String strTxnType = "T";
		String strCurrentDate = "";
		String strAppendParticular = "";
		long lngXfrBat = 0;
		double dblIntProvCredit = 0;
		double dblTDSRev = 0;
		double dblIntProvDebit = 0;
		long lngBatchNo = 0;
		double dblInterestAmount = 0;
		double dblTDSAmount = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		String strTdsApplicable = "";
		//Data Members Used
		String strQuery;
		//Parms
		String strModule=dhParam.getString("strModule");
		String strScheme=dhParam.getString("strScheme");
		String strIntCmpndngBasis = dhParam.getString("strIntCmpndngBasis");
		boolean blnCompoundFlag = false;
		// The cast throws ClassCastException, outside the try block, if the stored value is not a
		// java.sql.Date.
		java.sql.Date dtAsOnDate = (java.sql.Date)dhParam.getDate("dtAsOnDate");
		System.out.println("-----------dtAsOnDate---************----"+dtAsOnDate);
		java.sql.Date dtCurrentDate = (java.sql.Date)dhParam.getDate("dtCurrentDate");
		System.out.println("-----------dtCurrentDate-***********------"+dtCurrentDate);
		String strAsOnDate = sdf.format(dtAsOnDate);
		String strIntCalPeriod  = dhParam.getString("strIntCalPeriod");
		String strIntPostingOn = dhParam.getString("strIntPostingOn");
		String strFrstQtrDorMplusD  = dhParam.getString("strFrstQtrDorMplusD");
		String strMthDayDiaryCalc = dhParam.getString("strMthDayDiaryCalc");
		// When the key is absent strTdsApplicable stays empty, which the later not-N tests treat
		// like Y; other tests in the loop read strTDSApplicable from dhParam directly.
		if(dhParam.containsKey("strTDSApplicable"))
			strTdsApplicable = dhParam.getString("strTDSApplicable");
		// dhParam itself becomes element 0 of the result, so the caller sees its state after all
		// the mutations below, followed by one print DHash per processed account. The compound
		// flag is set only for calculation period C with posting on E.
		result.add(dhParam);
		//Evaluating whether CompoundFlag is true or false
		if(strIntCalPeriod.equals("C") && strIntPostingOn.equals("E"))
			blnCompoundFlag = true;

		try
		{
			//Checking the posting flags required by the provision type
			if(dhParam.containsKey("provisionType"))
			{
				// Provision type A requires strUpTDIntPay not Y and strPostIntAcct Y, and type P
				// requires the opposite pair; any other combination throws before anything is read
				// or written.
				String provisionType = dhParam.getString("provisionType");
				boolean flag = false;
				if(provisionType.equalsIgnoreCase("A")){
					if(!dhParam.getString("strUpTDIntPay").equalsIgnoreCase("Y") && dhParam.getString("strPostIntAcct").equalsIgnoreCase("Y"))
						flag = true;
					if(!flag)
						throw new DMEjbException(new ExCode("please.set.update.td.interest.payable"));
				}
				else if(provisionType.equalsIgnoreCase("P")){
					if(!dhParam.getString("strPostIntAcct").equalsIgnoreCase("Y") && dhParam.getString("strUpTDIntPay").equalsIgnoreCase("Y"))
						flag = true;
					if(!flag)
						throw new DMEjbException(new ExCode("please.set.post.int.to.account"));
				}
			}

			// TDSFORCOMPOUNDING later decides whether a TDS deduction on a compounding scheme
			// recalculates the maturity value; the first bank row is read without a row check.
			strQuery= "select TDSFORCOMPOUNDING from BANKPARAMETERS where Bank='" + escapeLiteral(dhParam.getString("strBank")) + "'";
			RowSet rs = dataCtlr.getRowSet(strQuery);
			rs.beforeFirst();
			rs.next();
			String strTDSForCompounding = rs.getString("TDSFORCOMPOUNDING");

			//Querying and getting current date //CURRENTDAY
			strQuery= "select CURRENTDAY from BRANCHPARAMETERS where Bank='" + escapeLiteral(dhParam.getString("strBank")) + "' and Branch='" + escapeLiteral(dhParam.getString("strBranch")) + "' ";
			// The branch CURRENTDAY is used only as the INTPAYMENTDT text of the TDINTPAYHIST
			// rows; transfer lines take dtCurrentDate from the parameters instead.
			rs = dataCtlr.getRowSet(strQuery);
			rs.beforeFirst();
			rs.next();
			java.sql.Date dtCurDate=rs.getDate("CURRENTDAY");

			strCurrentDate = sdf.format(dtCurDate);

			//From Account Master Fetching all live TD accounts of the module and scheme
			strQuery="select * from AccountMaster where Bank='"+escapeLiteral(dhParam.getString("strBank"))+"' and Branch='"+escapeLiteral(dhParam.getString("strBranch"))+"' and module='"+escapeLiteral(dhParam.getString("strModule"))+"' and scheme='"+escapeLiteral(dhParam.getString("strScheme"))+"' and ACCOUNTSTATUS='L' and ";
			// Selects live (L) accounts of the scheme; strLive L picks those whose PrcssdFrMtrty
			// is N, and any other value picks those whose PrcssdFrMtrty is Y.
			if( dhParam.getString("strLive").equalsIgnoreCase("L"))
				strQuery = strQuery+"PrcssdFrMtrty='N'";
			else
				strQuery = strQuery + "PrcssdFrMtrty='Y'";
			RowSet rsAccountMaster = dataCtlr.getRowSet(strQuery);
			System.out.println("-------rsAccounts--------------"+rsAccountMaster);
			try {
			validatorCtlr.valCheckRowSet ( rsAccountMaster );
			} catch ( Exception e1 )
			{ throw new  Exception("Account Details not Found for Module : " + dhParam.getString("strModule") + " and Scheme : " + dhParam.getString("strScheme")); }

			//ROWSETS OF THE CONTROLLING GL ACCOUNTS
			RowSet rsIntGLControllingAcno = (RowSet)dhParam.get("rsIntGL");
			// The caller must supply these four row sets. Each is rewound and its first row gives
			// the module, scheme, account number and ISN used as a counter account for the GL
			// lines.
			RowSet rsIntProvGLControllingAcno = (RowSet)dhParam.get("rsIntPrvnGL");
			RowSet rsTDSGLControllingAcno = (RowSet)dhParam.get("rsTDSGL");
			RowSet rsTDSProvGLControllingAcno = (RowSet)dhParam.get("rsTDSPrvnGL");
			//*****************INTEREST GENERAL LEDGER CONTROLLING ACCOUNT ROWSET DETAILS.*******************
			//GETTING FIRST ROWS
			rsIntGLControllingAcno.beforeFirst();
			rsIntGLControllingAcno.next();
			String strIntGLControllingAcModule = rsIntGLControllingAcno.getString("MODULE");
			String strIntGLControllingAcScheme = rsIntGLControllingAcno.getString("SCHEME");
			String strIntGLControllingAcAccountNo = rsIntGLControllingAcno.getString("ACCOUNTNO");
			long lngIntGLControllingAcISN = rsIntGLControllingAcno.getLong("ACCOUNTISN");

			//*****************INTEREST PROVISIONING GENERAL LEDGER CONTROLLING ACCOUNT ROWSET DETAILS.*******************
			//GETTING FIRST ROWS
			rsIntProvGLControllingAcno.beforeFirst();
			rsIntProvGLControllingAcno.next();
			String strIntProvGLControllingAcModule = rsIntProvGLControllingAcno.getString("MODULE");
			String strIntProvGLControllingAcScheme = rsIntProvGLControllingAcno.getString("SCHEME");
			String strIntProvGLControllingAcAccountNo = rsIntProvGLControllingAcno.getString("ACCOUNTNO");
			long lngIntProvGLControllingAcISN = rsIntProvGLControllingAcno.getLong("ACCOUNTISN");

			//*****************TDS GENERAL LEDGER CONTROLLING ACCOUNT ROWSET DETAILS.*******************
			//GETTING FIRST ROWS
			rsTDSGLControllingAcno.beforeFirst();
			rsTDSGLControllingAcno.next();
			String strTDSControllingAcModule = rsTDSGLControllingAcno.getString("MODULE");
			String strTDSControllingAcScheme = rsTDSGLControllingAcno.getString("SCHEME");
			String strTDSControllingAcAccountNo = rsTDSGLControllingAcno.getString("ACCOUNTNO");
			long lngTDSControllingAcISN = rsTDSGLControllingAcno.getLong("ACCOUNTISN");

			//*****************TDS PROVISIONING GENERAL LEDGER CONTROLLING ACCOUNT ROWSET DETAILS.*******************
			//GETTING FIRST ROWS
			rsTDSProvGLControllingAcno.beforeFirst();
			rsTDSProvGLControllingAcno.next();
			String strTDSProvControllingAcModule = rsTDSProvGLControllingAcno.getString("MODULE");
			String strTDSProvControllingAcScheme = rsTDSProvGLControllingAcno.getString("SCHEME");
			String strTDSProvControllingAcAccountNo = rsTDSProvGLControllingAcno.getString("ACCOUNTNO");
			long lngTDSProvControllingAcISN = rsTDSProvGLControllingAcno.getLong("ACCOUNTISN");

			//Instrument Type = "", ExcpTxn = N, TxnType = T
			dhParam.putString("strInstrType","");
			// generateTransSecond reads these three keys for every line it writes in this run.
			dhParam.putString("strExcpTxn",strExcpTxn);
			dhParam.putString("strTxnType",strTxnType);

			String strOrgModule = "";
			String strOrgScheme = "";
			Object oCurrencyCode = null;
			//Fetching all rows from the TD Accounts queried above

			rsAccountMaster.beforeFirst();
			// Each pass handles one account, reusing dhParam as the shared parameter bag; keys set
			// for one account stay in place for the next unless they are overwritten.
			while(rsAccountMaster.next())
			{
				// Starts from the compound flag and is forced to 1 below when the account already
				// holds provisioned interest; a value of 1 makes the period end on the as-on date
				// instead of the day after.
				int intLastPostedFlag = blnCompoundFlag ? 1 : 0;
				Hashtable htCriteria = new Hashtable();
				long lngAccountISN = rsAccountMaster.getLong("ACCOUNTISN");
				htCriteria.put("AccountISN",new Long(lngAccountISN));
				htCriteria.put("AccountNo",rsAccountMaster.getString("ACCOUNTNO"));
				dhParam.putLong("AccountISN",lngAccountISN);
				dhParam.putDouble("TDValue",rsAccountMaster.getDouble("PRNCPLAMTLOCAL"));
				dhParam.putString("strAsOnDate",sdf.format(dtAsOnDate));
				Date dtLastIntProv = rsAccountMaster.getDate("LASTINTPROVDATE");
				Date dateIntPayCharge = rsAccountMaster.getDate("IntPayChargedDate");
				Date dtOpenDate = rsAccountMaster.getDate("OpenDate");
				System.out.println("------*************dtOpenDate----------------"+dtOpenDate);
				String strOpndate = rsAccountMaster.getString("OpenDate");
				// An account with a blank or missing open date whose LKLAVAILBAL equals its
				// PRNCPLAMTLOCAL is treated as opened on the run's current date.
				if((strOpndate==null || strOpndate.equalsIgnoreCase("")||strOpndate.equals(" ")) && rsAccountMaster.getDouble("LKLAVAILBAL") ==rsAccountMaster.getDouble("PRNCPLAMTLOCAL") ){
					System.out.println("-----------**********************////////");
					 dtOpenDate = (java.sql.Date)dhParam.getDate("dtCurrentDate");
					System.out.println("==============dtOpenDate======================INSIDE IF"+dtOpenDate);
				}
				Date dtIntPayablePeriodFrom;
				Date dtIntPayablePeriodTo;
				// The period start is LASTINTPROVDATE when interest is already provisioned
				// (INTPAYABLELOCAL above 0) and IntPayChargedDate otherwise; a null date or one
				// before opening falls back to the open date.
				if(rsAccountMaster.getDouble("INTPAYABLELOCAL") >0)
				{
					intLastPostedFlag = 1;
					dtIntPayablePeriodFrom = dtLastIntProv;
				}
				else
					dtIntPayablePeriodFrom = dateIntPayCharge;

				if (dtIntPayablePeriodFrom == null ||dtIntPayablePeriodFrom.before(dtOpenDate))
					dtIntPayablePeriodFrom = dtOpenDate;

				// The period end is a clone of the as-on date when the flag is 1, otherwise the
				// day after it, for example the 1st of the next month for an as-on date on the
				// last day of a month; cloning leaves dtAsOnDate unchanged.
				if (intLastPostedFlag == 1 )
					dtIntPayablePeriodTo = (Date)dtAsOnDate.clone();
				else
				{
					dtIntPayablePeriodTo = (Date)dtAsOnDate.clone();
					dtIntPayablePeriodTo.setDate(dtIntPayablePeriodTo.getDate()+1);
				}
				// These two keys bound the window read by CalculateCtlr.calTDInterestAmount;
				// strAsOnDate is overwritten for each account, so after the loop it holds the last
				// account's period end.
				dhParam.putString("strLastIntPdDate",sdf.format(dtIntPayablePeriodFrom));
				dhParam.putString("strAsOnDate",sdf.format(dtIntPayablePeriodTo));
				dhParam.putBoolean("blnFromTDProvision",true);
				dhParam.putString("strTDSForCompounding",strTDSForCompounding);
				dhParam.putDate("dtCurrentDate",dtCurrentDate);
				System.out.println("BEfore my test"+dtOpenDate.toString());
				// Interest is computed before the day adjustment and maturity clamp below, so
				// those changes affect only the months and days shown in the print row.
				dblInterestAmount=calculateCtlr.calTDInterestAmount(dhParam);
				System.out.println("after calling procedure"+dblInterestAmount);
				dblTDSAmount = 0;
				DHash dhTd = null;
				int intRunningAvail = 0;
				String strRunningModule = "";
				String strRunningScheme = "";
				String strRunningAccount = "";
				long lngRunningISN = 0;
				DHash dhPrint = new DHash();
				dhPrint.putString("strAccountNo",rsAccountMaster.getString("ACCOUNTNO"));
				dhPrint.putLong("lngAccountISN",rsAccountMaster.getLong("ACCOUNTISN"));
				dhPrint.putString("strRecieptNo",rsAccountMaster.getString("TDReceiptNo"));
				dhPrint.putDouble("dblLedger",rsAccountMaster.getDouble("LocalLedgerBalance"));
				dhPrint.putDate("dtOpen",dtOpenDate);
				dhPrint.putDate("dtMaturity",rsAccountMaster.getDate("MaturityDate"));
				dhPrint.putDouble("dblRoi",rsAccountMaster.getDouble("InterestRate"));
				String strExcep = "";

				// When the window starts on the open date and the flag is not 0, the end moves one
				// more day, and moves back when provType is present.
				if ( dtIntPayablePeriodFrom.equals(dtOpenDate) &&  intLastPostedFlag != 0)
				{
					dtIntPayablePeriodTo.setDate(dtIntPayablePeriodTo.getDate()+1);
					if(dhParam.containsKey("provType"))
						dtIntPayablePeriodTo.setDate(dtIntPayablePeriodTo.getDate()-1);
				}
				// The end is clamped to the maturity date, using a clone so the row set's date
				// object is not changed.
				if (dtIntPayablePeriodTo.after(rsAccountMaster.getDate("MaturityDate")))
					dtIntPayablePeriodTo = (java.sql.Date) rsAccountMaster.getDate("MaturityDate").clone();
				String strPeriodKind;
				// The print uses the first-period rule when the window starts at opening and the
				// monthly/daily diary rule otherwise.
				if (dtIntPayablePeriodFrom.equals(dtOpenDate))
					strPeriodKind = strFrstQtrDorMplusD;
				else
					strPeriodKind = strMthDayDiaryCalc;
				int intLstMnth = 0;
				Date dtLstMnth = null;
				int intTotDays =0 ;
				// intTotDays is the length of one compounding period ending at the window end: 3
				// months back for Q, 6 for H, 1 for M, and 0 for any other basis.
				if(strIntCmpndngBasis.equalsIgnoreCase("Q"))
					intTotDays=DateUtil.diffDays(dtIntPayablePeriodTo,DateUtil.addMonth(dtIntPayablePeriodTo,-3));
				else if(strIntCmpndngBasis.equalsIgnoreCase("H"))
					intTotDays=DateUtil.diffDays(dtIntPayablePeriodTo,DateUtil.addMonth(dtIntPayablePeriodTo,-6));
				else if(strIntCmpndngBasis.equalsIgnoreCase("M"))
					intTotDays=DateUtil.diffDays(dtIntPayablePeriodTo,DateUtil.addMonth(dtIntPayablePeriodTo,-1));
				Hashtable htDiff = null;
				try
				{
					String strLastIntPeriod = sdf.format(dtIntPayablePeriodFrom);
					// A window start that formats as 31-Dec-0002 is replaced by the run's current
					// date before splitting.
					if ((dtIntPayablePeriodFrom == null ) || (strLastIntPeriod.equalsIgnoreCase("31-Dec-0002")))
						dtIntPayablePeriodFrom = dtCurrentDate;
					// If diffBetweenDates throws, for example because the start is after the end,
					// the account is skipped: no print row, no postings, and its interest is not
					// added to any total.
					htDiff = diffBetweenDates(dtIntPayablePeriodFrom,dtIntPayablePeriodTo);
				}
				catch(EJBException e)
				{
					System.out.println("EJB EXCEPTION OF DIFFBETDATES"+e.getMessage());
					continue;
				}
				catch (Exception e)
				{
					System.out.println("INSIDE EXCEPTION OF DIFFBETDATES"+e.getMessage());
					continue;
				}

				int totalDays = Integer.parseInt(htDiff.get("lngTotalDays").toString());
				// A day-based display switches to months when the window is longer than one
				// compounding period, so a quarterly basis with a 100-day window against a 92-day
				// quarter prints months and days.
				if((strIntCmpndngBasis.equalsIgnoreCase("Q") || strIntCmpndngBasis.equalsIgnoreCase("H") || strIntCmpndngBasis.equalsIgnoreCase("M")) &&strPeriodKind.equalsIgnoreCase("D")&& intTotDays<totalDays){
					strPeriodKind = "M";
				}

				if (strPeriodKind.equals("M"))
				{
					// Month mode prints the whole months and leftover days from diffBetweenDates,
					// and day mode prints 0 months and the total day count.
					dhPrint.putLong("lngMonths",(int)Long.parseLong(htDiff.get("lngTotalMonths") +""));
					System.out.println("--aa-----------------------");
					dhPrint.putLong("lngDays",((Integer)htDiff.get("intDays")).intValue());
				}
				else
				{
					System.out.println("---------in else--------------");
					dhPrint.putLong("lngMonths",0);
					dhPrint.putLong("lngDays",(int)Long.parseLong(htDiff.get("lngTotalDays") +""));
				}
				System.out.println("===============dhPrint============================"+dhPrint);
				// Positive interest is added to the run total that is debited to the interest GL
				// after the loop.
				if(dblInterestAmount > 0)
					dblIntProvDebit += dblInterestAmount;
				dhParam.putString("strCurrencyCode",rsAccountMaster.getString("CURRENCYCODE"));
				if(dblInterestAmount > 0)
				{
					// The TDS amount and the running-account lookup are computed only when the run
					// posts to the account or updates TD interest payable; otherwise the TDS
					// amount stays 0.
					if (dhParam.getString("strPostIntAcct").equalsIgnoreCase("Y") || dhParam.getString("strUpTDIntPay").equalsIgnoreCase("Y"))
					{
						dhParam.putString("strCurrencyCode",rsAccountMaster.getString("CURRENCYCODE"));
						dhParam.putLong("lngAccountISN",rsAccountMaster.getLong("ACCOUNTISN"));
						dhParam.putString("strAccountNo",rsAccountMaster.getString("ACCOUNTNO"));
						dhParam.putString("strScheme",rsAccountMaster.getString("SCHEME"));
						dhParam.putString("strModule",rsAccountMaster.getString("MODULE"));
						dhParam.putDouble("dblInterestAmount",dblInterestAmount);
						dhParam.putString("strStatus","");
						dhParam.putDate("dtOpenDate",dtOpenDate);
						System.out.println("------dhParam---------"+dhParam);
						dhParam.putDate("dtMaturityDate",rsAccountMaster.getDate("MaturityDate"));
						dhParam.putLong("lngAccountISN",rsAccountMaster.getLong("ACCOUNTISN"));
						dhParam.putString("strAccClosure","N");
						// strUpdateTDS is set to Y for apply runs (A) and to N for any other run
						// before calTDSAmount reads the parameters.
						if (dhParam.getString("strPrintApply").equalsIgnoreCase("A"))
							dhParam.putString("strUpdateTDS","Y");
						else
							dhParam.putString("strUpdateTDS","N");
						if ( dblInterestAmount > 0 &&  dhParam.getString("strTDSApplicable").equalsIgnoreCase("Y"))
							dblTDSAmount = calculateCtlr.calTDSAmount(dhParam);
						dhParam.putDouble("dblTDSAmount",dblTDSAmount);

						// TDS is capped at the interest, so interest of 80 with a computed TDS of
						// 100 deducts 80.
						if (dblInterestAmount < dblTDSAmount) //TDS never exceeds the interest amount
							dblTDSAmount = dblInterestAmount;
						try
						{
							// The customer's running account is used for TDS only when the row set
							// from DataCtlr query number 3094, given its ISN, TRDR and the TDS
							// amount, returns Y in its first column. No running account, or any
							// failure, leaves intRunningAvail at 0.
							Hashtable hIn = getRunAcDetail(rsAccountMaster.getLong("CustomerISN"));
							if(hIn.size() > 0)
							{
								strRunningModule = (String)hIn.get("Module");
								strRunningScheme = (String)hIn.get("Scheme");
								strRunningAccount = (String)hIn.get("AccountNo");
								lngRunningISN = Long.parseLong(hIn.get("AccountISN")+"");
								Vector vParamCheck = new Vector();
								Vector vtypeDet = new Vector();
								vParamCheck.add("long");
								vParamCheck.add("String");
								vParamCheck.add("double");
								vtypeDet.add(lngRunningISN+"");
								vtypeDet.add("TRDR");
								vtypeDet.add(dblTDSAmount + "");

								RowSet rs1 = dataCtlr.getRowSet(3094,vParamCheck,vtypeDet);
								rs1.first();
								if (rs1.getString(1).equals("Y"))
									intRunningAvail = 1;
								else
									intRunningAvail = 0;
							}
							else
								intRunningAvail = 0;
						}
						catch(EJBException ee)
						{
							System.out.println("EJB Exc in Running call, exc :" + ee);
							intRunningAvail = 0;
						}
						catch(Exception ee)
						{
							System.out.println("exc in Running call, exc :" + ee);
							intRunningAvail = 0;
						}
					}

					// Only apply runs (A) write anything; other runs stop here, after computing
					// the print values.
					if(dhParam.getString("strPrintApply").equalsIgnoreCase("A"))
					{
						// The transfer batch is created on the first account with interest to post
						// and then reused for every later line of the run; its number goes into
						// dhParam, where generateTransSecond reads it.
						if (lngXfrBat  == 0)
						{
							Hashtable htCreateHeader = new Hashtable();
							htCreateHeader.put("Bank",dhParam.getString("strBank"));
							htCreateHeader.put("Branch",dhParam.getString("strBranch"));
							htCreateHeader.put("TransType","T");
							lngXfrBat = transferInCtlr.createTransferHeader(htCreateHeader,dhParam.getString("strUserCode"));
							dhParam.putLong("lngXfrBatchNo",lngXfrBat);
						}
						if(dhParam.getString("strPostIntAcct").equalsIgnoreCase("Y"))
						{
							// After the cap above this holds for every account, so the interest
							// credit to the deposit is posted whenever this block runs.
							if (dblTDSAmount <= dblInterestAmount)
							{
								double dblTempTDS = 0;
								double dblTempInt;
								// The credit is this run's interest plus interest already
								// provisioned, so 120 now with 300 already provisioned credits 420
								// in one TRCR line.
								if (intRunningAvail != 0)
									dblTempInt = dblInterestAmount + rsAccountMaster.getDouble("INTPAYABLELOCAL");
								else
									dblTempInt = dblInterestAmount + rsAccountMaster.getDouble("INTPAYABLELOCAL");
								String strPart = "By Interest ";
								String strTxn = "TRCR";
								dhParam.putDouble("dblTxnAmount",dblTempInt);
								dhParam.putString("strParticulars",strPart);
								dhParam.putString("strTxnInd",strTxn);
								// The flag is Y when the deposit module's product type matches
								// MODULE_TYPE_OT, which makes generateTransSecond append
								// module/scheme/account text to the particulars.
								dhParam.putString("appendParticulars",getProductTypeFlag(dhParam.getString("strBank"),rsAccountMaster.getString("MODULE")));
								generateTransSecond (dhParam);
								//Pass the account to TDSICtlr.getDates()
								DHash tdsiDhash = new DHash();
								tdsiDhash.putString("Bank",dhParam.getString("strBank"));
								tdsiDhash.putString("Branch",dhParam.getString("strBranch"));
								tdsiDhash.putString("Module",rsAccountMaster.getString("Module"));
								tdsiDhash.putString("Scheme",rsAccountMaster.getString("Scheme"));
								tdsiDhash.putString("AccountNo",rsAccountMaster.getString("AccountNo"));
								tdsiDhash.putLong("AccountISN",lngAccountISN);
								// After the interest credit, TDSICtlr.getDates is called for the
								// same deposit account, identified by bank, branch, module,
								// scheme, account number and ISN.
								tdsiCtlr.getDates(tdsiDhash);
							}
							// Debits the deposit for this run's TDS plus any TDS already
							// receivable, unless TDS has been switched off with N.
							if ( (dblTDSAmount + rsAccountMaster.getDouble("TDSRECVBL")) > 0  && !strTdsApplicable.equalsIgnoreCase("N"))
							{
								double dblTempTDS = dblTDSAmount +  rsAccountMaster.getDouble("TDSRECVBL");
								String strPart = "TO TDS ";
								String strTxn = "TRDR";
								dhParam.putDouble("dblTxnAmount",dblTempTDS);
								dhParam.putString("strParticulars",strPart);
								dhParam.putString("strTxnInd",strTxn);
								dhParam.putString("appendParticulars",getProductTypeFlag(dhParam.getString("strBank"),rsAccountMaster.getString("MODULE")));
								generateTransSecond (dhParam);
							}
							// Reverses the provisioned interest against the interest provision GL;
							// strOrigModule and strOrigScheme keep the deposit scheme for the
							// particulars.
							if(rsAccountMaster.getDouble("INTPAYABLELOCAL") > 0)
							{
								//Intrest Prov Reversal  by
								String strPart = "By Int. Prov ";
								String strTxn = "TRDR";
								dhParam.putDouble ("dblTxnAmount", rsAccountMaster.getDouble("INTPAYABLELOCAL"));
								dhParam.putString("strParticulars",strPart);
								dhParam.putString("strTxnInd",strTxn);
								// From here on strModule, strScheme, strAccountNo and
								// lngAccountISN in dhParam hold GL values, so the deposit lines
								// above must stay before this point. The next account's lines
								// depend on the deposit keys being set again at the top of the
								// posting block.
								dhParam.putString("strModule",strIntProvGLControllingAcModule);
								dhParam.putString("strScheme",strIntProvGLControllingAcScheme);
								dhParam.putString("strOrigModule",strModule);
								dhParam.putString("strOrigScheme",strScheme);
								dhParam.putString("strAccountNo",strIntProvGLControllingAcAccountNo);
								dhParam.putLong("lngAccountISN",lngIntProvGLControllingAcISN);
								String appendFlag = getProductTypeFlag(dhParam.getString("strBank"),strIntProvGLControllingAcModule);
						  		if(appendFlag.equalsIgnoreCase("Y"))
						  		{
						  			dhParam.putString("strParticularModule",rsAccountMaster.getString("MODULE"));
							  		dhParam.putString("strParticularScheme",rsAccountMaster.getString("SCHEME"));
							  		dhParam.putString("strParticularAcctNo",rsAccountMaster.getString("ACCOUNTNO"));
						  		}
								dhParam.putString("appendParticulars",appendFlag);
								generateTransSecond (dhParam);
							}
							// Credits this run's TDS to the TDS GL, then credits any receivable
							// TDS from earlier provisions to the TDS provision GL, and, when a
							// running account was accepted, debits it for this run's TDS.
							if((dblTDSAmount + rsAccountMaster.getDouble("TDSRECVBL")) > 0)
							{
								//TDS GL  payable By
								strAppendParticular = "BY Transfer:TDS: ";
								String strTxn = "TRCR";
								dhParam.putDouble ("dblTxnAmount", dblTDSAmount);
								dhParam.putString("strParticulars",strAppendParticular);
								dhParam.putString("strTxnInd",strTxn);
								dhParam.putString("strModule",strTDSControllingAcModule);
								dhParam.putString("strScheme",strTDSControllingAcScheme);
								dhParam.putString("strAccountNo",strTDSControllingAcAccountNo);
								dhParam.putLong("lngAccountISN",lngTDSControllingAcISN);
								String bank = dhParam.getString("strBank");
								String appendFlag = getProductTypeFlag(bank,strTDSControllingAcModule);
						  		if(appendFlag.equalsIgnoreCase("Y"))
						  		{
						  			dhParam.putString("strParticularModule",rsAccountMaster.getString("MODULE"));
							  		dhParam.putString("strParticularScheme",rsAccountMaster.getString("SCHEME"));
							  		dhParam.putString("strParticularAcctNo",rsAccountMaster.getString("ACCOUNTNO"));
						  		}
								dhParam.putString("appendParticulars",appendFlag);
								generateTransSecond (dhParam);
								if((rsAccountMaster.getDouble("TDSRECVBL")) > 0 && !strTdsApplicable.equalsIgnoreCase("N"))
								{//TDS GL  payable to
									strAppendParticular = "BY Transfer:TDS: ";
									strTxn = "TRCR";
									dhParam.putDouble ("dblTxnAmount", rsAccountMaster.getDouble("TDSRECVBL"));
									dhParam.putString("strParticulars",strAppendParticular);
									dhParam.putString("strTxnInd",strTxn);
									dhParam.putString("strModule",strTDSProvControllingAcModule);
									dhParam.putString("strScheme",strTDSProvControllingAcScheme);
									dhParam.putString("strAccountNo",strTDSProvControllingAcAccountNo);
									dhParam.putLong("lngAccountISN",lngTDSProvControllingAcISN);
									appendFlag = getProductTypeFlag(bank,strTDSProvControllingAcModule);
							  		if(appendFlag.equalsIgnoreCase("Y"))
							  		{
							  			dhParam.putString("strParticularModule",rsAccountMaster.getString("MODULE"));
								  		dhParam.putString("strParticularScheme",rsAccountMaster.getString("SCHEME"));
								  		dhParam.putString("strParticularAcctNo",rsAccountMaster.getString("ACCOUNTNO"));
							  		}
									dhParam.putString("appendParticulars",appendFlag);
									generateTransSecond (dhParam);
								}
								if (intRunningAvail != 0)
								{
									//BY TDS to
									strAppendParticular = "To TDS: ";
									strTxn = "TRDR";
									dhParam.putDouble ("dblTxnAmount", dblTDSAmount);
									dhParam.putString("strParticulars",strAppendParticular);
									dhParam.putString("strTxnInd",strTxn);
									dhParam.putString("strModule",strRunningModule);
									dhParam.putString("strScheme",strRunningScheme);
									dhParam.putString("strAccountNo",strRunningAccount);
									dhParam.putLong("lngAccountISN",lngRunningISN);
									dhParam.putString("appendParticulars",getProductTypeFlag(bank,strRunningModule));
									generateTransSecond (dhParam);
								}
							}
							// With TDS applicable and no running account, all provisioned interest
							// moves into ShadowBalCredit, TDSRECVBL and INTPAYABLELOCAL are
							// cleared, and SHADOWBALDEBIT is set to the TDS total; otherwise only
							// this run's interest is added to ShadowBalCredit. IntpaidLocal grows
							// by this run's interest in both cases.
							if(((dblTDSAmount + rsAccountMaster.getDouble("INTPAYABLELOCAL")) > 0) && intRunningAvail == 0 && !strTdsApplicable.equalsIgnoreCase("N"))
								strQuery = "update AccountMaster set ShadowBalCredit=nvl(ShadowBalCredit,0)+" + (dblInterestAmount + rsAccountMaster.getDouble("INTPAYABLELOCAL")) + ",INTPAYCHARGEDDATE='" + strAsOnDate + "',TDSRECVBL=0" + ",INTPAYABLELOCAL=0" + ", IntpaidLocal = nvl(IntpaidLocal,0) + " + dblInterestAmount  + ",SHADOWBALDEBIT=" + (dblTDSAmount + rsAccountMaster.getDouble("TDSRECVBL")) + " where AccountISN=" + lngAccountISN;
							else
								strQuery = "update AccountMaster set ShadowBalCredit=nvl(ShadowBalCredit,0)+" + dblInterestAmount + ",INTPAYCHARGEDDATE='" + strAsOnDate + "'" +  ", IntpaidLocal = nvl(IntpaidLocal,0) + " + dblInterestAmount + " where AccountISN=" + lngAccountISN;
							System.out.println("----MY QUERY---:"+strQuery);
							dataCtlr.updateRecord(strQuery);
							// Records the payment in TDINTPAYHIST with type P. INTPROVISION holds
							// dblIntProvCredit, which grows only when strPostIntAcct is N, so it
							// stays 0 throughout a posting run.
							String strInsertQuery = "INSERT INTO TDINTPAYHIST ( BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CUSTOMERISN, INTPAYMENTDT, INTAMOUNT, INTCRMODULE, INTCRSCHEME, INTCRACCTNO, INTCRACCTISN, TDSAMOUNT, INTERESTTYPE, INTPROVISION ) VALUES ('" + escapeLiteral(dhParam.getString("strBank")) + "','" + escapeLiteral(dhParam.getString("strBranch")) + "','" + escapeLiteral(strModule) + "','" + escapeLiteral(strScheme) + "','" + escapeLiteral(rsAccountMaster.getString("AccountNo")) + "'," + lngAccountISN + ",'" + escapeLiteral(rsAccountMaster.getString("CustomerId")) + "'," + rsAccountMaster.getLong("CustomerISN") + ",'" + strCurrentDate + "'," + dblInterestAmount + ",'" + escapeLiteral(strIntProvGLControllingAcModule) + "','" + escapeLiteral(strIntProvGLControllingAcScheme) + "','" + escapeLiteral(strIntProvGLControllingAcAccountNo) + "'," + lngIntProvGLControllingAcISN + "," + dblTDSAmount + ",'" + "P" + "',"  + dblIntProvCredit + ")";
							dataCtlr.addNewRecord(strInsertQuery);

						}
						else if((dhParam.getString("strPostIntAcct").equalsIgnoreCase("N")) && (dhParam.getString("strUpTDIntPay").equalsIgnoreCase("Y")))
						{
							// Provision-only mode adds the interest to INTPAYABLELOCAL and sets
							// LASTINTPROVDATE to the as-on date; when TDS is deducted without a
							// running account, the TDS also accrues into TDSAMTINPRVSN and
							// TDSRECVBL.
							double dblIntAmt = dblInterestAmount;
							if(dblTDSAmount > 0 && intRunningAvail == 0 )
							{
								strQuery = "update AccountMaster set INTPAYABLELOCAL = nvl(INTPAYABLELOCAL,0)+"+dblInterestAmount +", TDSAMTINPRVSN = nvl(TDSAMTINPRVSN,0) + " + dblTDSAmount + ", TDSRECVBL = nvl(TDSRECVBL,0) + " + dblTDSAmount + ", LASTINTPROVDATE = '" + strAsOnDate +  "' where AccountIsn = " + lngAccountISN;
								System.out.println("line 1638 " + lngAccountISN + " " + dblInterestAmount);
							}
							else
								strQuery = "update AccountMaster set INTPAYABLELOCAL = nvl(INTPAYABLELOCAL,0)+"+ dblInterestAmount +", LASTINTPROVDATE = '" + strAsOnDate +  "' where AccountIsn = " + lngAccountISN;
							dataCtlr.updateRecord(strQuery);
							// dblTDSRev accumulates the TDS for the closing TDS provision entry,
							// and its running value is written into this history row as
							// INTPROVISION with type V.
							dblTDSRev = dblTDSRev + dblTDSAmount;
							String strInsertQuery = "INSERT INTO TDINTPAYHIST ( BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CUSTOMERISN, INTPAYMENTDT, INTAMOUNT, INTCRMODULE, INTCRSCHEME, INTCRACCTNO, INTCRACCTISN, TDSAMOUNT, INTERESTTYPE, INTPROVISION ) VALUES ('" + escapeLiteral(dhParam.getString("strBank")) + "','" + escapeLiteral(dhParam.getString("strBranch")) + "','" + escapeLiteral(strModule) + "','" + escapeLiteral(strScheme) + "','" + escapeLiteral(rsAccountMaster.getString("AccountNo")) + "'," + lngAccountISN + ",'" + escapeLiteral(rsAccountMaster.getString("CustomerId")) + "'," + rsAccountMaster.getLong("CustomerISN") + ",'" + strCurrentDate + "'," + dblInterestAmount + ",'" + escapeLiteral(strIntProvGLControllingAcModule) + "','" + escapeLiteral(strIntProvGLControllingAcScheme) + "','" + escapeLiteral(strIntProvGLControllingAcAccountNo) + "'," + lngIntProvGLControllingAcISN + "," + dblTDSAmount + ",'" + "V" + "'," + dblTDSRev + ")";
							dataCtlr.addNewRecord(strInsertQuery);
						}
						// Whenever interest is not posted to the account, it is summed for the
						// closing credit to the interest provision GL.
						if (dhParam.getString("strPostIntAcct").equalsIgnoreCase("N"))
							dblIntProvCredit += dblInterestAmount;
						// When TDS was deducted without a running account on a compounding basis
						// other than N, TDSFORCOMPOUNDING Y triggers a recalculation of the
						// maturity value.
						if ((dblTDSAmount > 0) && intRunningAvail == 0 && !strIntCmpndngBasis.equals("N") )
						{
							String strTransIntTo = "";
							double dblTransAmount = 0;

							if (strTDSForCompounding.equalsIgnoreCase("Y"))
							{
								// Recalculate the maturity value on the compounded principal
								Hashtable htnew =new Hashtable();

								// Copies only non-null entries because Hashtable cannot hold null
								// values; dhParam is left untouched by the recalculation.
								for (Object abc : dhParam.keySet())
								{
									if(dhParam.get(abc) != null)
										htnew.put(abc,dhParam.get(abc));
								}

								Date dtTD = (Date)dtAsOnDate.clone();
								dtTD.setDate(dtAsOnDate.getDate()+1);
								htnew.put("dtOpenDate",dtTD);

								// The new principal is provisioned interest plus ledger balance
								// plus this run's interest minus TDS held in provision, for
								// example 500 + 10000 + 120 - 20 = 10600, and it runs from the day
								// after the as-on date.
								double intprin = rsAccountMaster.getDouble("INTPAYABLELOCAL") + rsAccountMaster.getDouble("LOCALLEDGERBALANCE") + dblInterestAmount - rsAccountMaster.getDouble("TDSAMTINPRVSN");
								htnew.put("dblPrncplAmtLocal",new Double(intprin));
								htnew.put("strUnitOfPeriod","D");

								double dblroi = (rsAccountMaster.getDouble("InterestRate"));
								htnew.put("dblTDIntRate",new Double(dblroi));

								// Days to maturity are the millisecond gap from the new start
								// divided by one day and rounded up, so a gap of 90.5 days gives
								// 91.
								double intNoOfDays = (rsAccountMaster.getDate("MaturityDate")).getTime() - dtTD.getTime();
								if(intNoOfDays >=0)
								{
									intNoOfDays = Math.ceil(intNoOfDays/(24*60*60*1000));
								}
								htnew.put("intPeriod",new  Integer((int)intNoOfDays));

								// Only the copy htnew is passed to MaturityCtlr.calMaturityValue.
								maturityCtlr.calMaturityValue(htnew);


							}
						}

					}

				}
				// Every print row shows the stored INTPAIDLOCAL; the new and old payable values
				// depend on whether this run posts to the account.
				dhPrint.putDouble("dblIntPaidLocal",rsAccountMaster.getDouble("INTPAIDLOCAL"));

				if(dhParam.getString("strPostIntAcct").equalsIgnoreCase("Y"))
				{
					// Posting runs show paid interest before and after adding this run's interest.
					// Other runs show the previous payable plus this run's interest, net of TDS
					// when TDS was deducted without a running account.
					dhPrint.putDouble("dblNewIntPayable",dblInterestAmount + rsAccountMaster.getDouble("INTPAIDLOCAL"));
					dhPrint.putDouble("dblOldIntPayable",rsAccountMaster.getDouble("INTPAIDLOCAL"));
				}
				else
				{	if((intRunningAvail == 0) && (dblTDSAmount>0))
						dhPrint.putDouble("dblNewIntPayable",(dblInterestAmount - dblTDSAmount) + rsAccountMaster.getDouble("INTPAYABLELOCAL"));
					else
						dhPrint.putDouble("dblNewIntPayable",dblInterestAmount + rsAccountMaster.getDouble("INTPAYABLELOCAL"));
					dhPrint.putDouble("dblOldIntPayable",rsAccountMaster.getDouble("INTPAYABLELOCAL"));
				}

				dhPrint.putDate("dtOldIntPayChargedDate",dtIntPayablePeriodFrom);
				dhPrint.putDouble("dblIntAmt",dblInterestAmount);
				dhPrint.putDouble("dblTDSAmount",dblTDSAmount);
				// For payment mode O the last provision date is kept unless it is missing or
				// formats as 31-Dec-0002, in which case it falls back to IntPayChargedDate; any
				// other non-null mode uses IntPayChargedDate, and a null mode keeps
				// LASTINTPROVDATE.
				String strTemp = rsAccountMaster.getString("TDPAYMENTMODE");
				if((strTemp != null) && (strTemp.equalsIgnoreCase("O")))
				{
					String strDate = dtLastIntProv == null ? null : sdf.format(dtLastIntProv);
					if ((strDate == null ) || (strDate.equalsIgnoreCase("31-Dec-0002")))
						dtLastIntProv = dateIntPayCharge;
				}
				if((strTemp != null) && (!strTemp.equalsIgnoreCase("O")))
					dtLastIntProv = dateIntPayCharge;
				dhPrint.putDate("dtLastIntProvDate",dtLastIntProv);
				result.add(dhPrint);
				// Clears the append flag so it does not carry over to the next account or to the
				// closing GL lines.
				dhParam.put("appendParticulars",null);
			}

			// After all accounts, apply runs post the run totals: debit the interest GL with all
			// positive interest, credit the interest provision GL with the provisioned interest,
			// and move accrued TDS from the TDS provision GL to the TDS GL.
			if(dhParam.getString("strPrintApply").equalsIgnoreCase("A"))
			{
				if (dblIntProvDebit > 0)
				{
					String strPart = "To Int Prov";
					String strTxn = "TRDR";
					dhParam.putDouble("dblTxnAmount",dblIntProvDebit);
					dhParam.putString("strParticulars",strPart);
					dhParam.putString("strTxnInd",strTxn);
					dhParam.putString("strModule",strIntGLControllingAcModule);
					dhParam.putString("strScheme",strIntGLControllingAcScheme);
					dhParam.putString("strOrigModule",strModule);
					dhParam.putString("strOrigScheme",strScheme);
					dhParam.putString("strAccountNo",strIntGLControllingAcAccountNo);
					dhParam.putLong("lngAccountISN",lngIntGLControllingAcISN);
					generateTransSecond (dhParam);
				}
				if ((dblIntProvCredit) > 0)
				{
					String strPart = "By Int. Prov ";
					String strTxn = "TRCR";
					dhParam.putDouble("dblTxnAmount",dblIntProvCredit);
					dhParam.putString("strParticulars",strPart);
					dhParam.putString("strTxnInd",strTxn);
					dhParam.putString("strModule",strIntProvGLControllingAcModule);
					dhParam.putString("strScheme",strIntProvGLControllingAcScheme);
					dhParam.putString("strOrigModule",strModule);
					dhParam.putString("strOrigScheme",strScheme);
					dhParam.putString("strAccountNo",strIntProvGLControllingAcAccountNo);
					dhParam.putLong("lngAccountISN",lngIntProvGLControllingAcISN);
					generateTransSecond (dhParam);
				}
				// Both TDS lines reuse the same dblTxnAmount, so the credit to the TDS GL equals
				// the debit to the TDS provision GL.
				if (dblTDSRev > 0)
				{
					//TDS A/C Accrue TO
					strAppendParticular = "TO Transfer:TDS: ";
					String strTxn = "TRDR";
					dhParam.putDouble ("dblTxnAmount", dblTDSRev);
					dhParam.putString("strParticulars",strAppendParticular);
					dhParam.putString("strTxnInd",strTxn);
					dhParam.putString("strModule",strTDSProvControllingAcModule);
					dhParam.putString("strScheme",strTDSProvControllingAcScheme);
					dhParam.putString("strAccountNo",strTDSProvControllingAcAccountNo);
					dhParam.putLong("lngAccountISN",lngTDSProvControllingAcISN);
					generateTransSecond (dhParam);
					//By TDS A/C created By
					strAppendParticular = "BY Transfer:TDS: ";
					strTxn = "TRCR";
					dhParam.putString("strParticulars",strAppendParticular);
					dhParam.putString("strTxnInd",strTxn);
					dhParam.putString("strModule",strTDSControllingAcModule);
					dhParam.putString("strScheme",strTDSControllingAcScheme);
					dhParam.putString("strAccountNo",strTDSControllingAcAccountNo);
					dhParam.putLong("lngAccountISN",lngTDSControllingAcISN);
					generateTransSecond (dhParam);
				}
				// Arguments for DataCtlr.callProcedure number 9002, typed by vtype1 in the same
				// order: bank, branch, current date, A, user id, batch number, T and an empty
				// string. The call is made only when a batch was created.
				Vector vParam3 = new Vector();
				vParam3.addElement(dhParam.getString("strBank"));
				vParam3.addElement(dhParam.getString("strBranch"));
				vParam3.addElement(dtCurrentDate);
				vParam3.addElement("A");
				vParam3.addElement(dhParam.getString("strUserID"));
				vParam3.addElement(new Long(lngXfrBat));
				vParam3.addElement("T");
				vParam3.addElement("");
				if (lngXfrBat > 0)
				{
					Hashtable hResult = new Hashtable();
					Vector vtype1 = new Vector();
					vtype1.addElement("String");
					vtype1.addElement("String");
					vtype1.addElement("Date");
					vtype1.addElement("String");
					vtype1.addElement("String");
					vtype1.addElement("long");
					vtype1.addElement("String");
					vtype1.addElement("String");
					dataCtlr.callProcedure(9002,vtype1,vParam3);
				}
			}
		}
		catch (EJBException ee)
		{
			// EJBExceptions get a fixed prefix, while other failures pass on carrying only their
			// message.
			throw new EJBException("Failure in TD Provision Report Apply : " + ee.getMessage());
		}
		catch (Exception ee) {
			throw new Exception (ee.getMessage());
	    }
	    // On normal return, restores the run's module and scheme in dhParam because the loop
	    // overwrote them with account and GL values.
	    dhParam.putString("strModule",strModule);
		dhParam.putString("strScheme",strScheme);
		return result;
	}

	private String getProductTypeFlag(String bank, String module) {
		// Returns Y only when AppParams gives the module a product type matching MODULE_TYPE_OT,
		// and N otherwise; generateTransSecond uses the flag to decide whether to append the
		// deposit's module, scheme and account to a line's particulars.
		String productType =  AppParams.getModule(bank, module).getProductType();
		String appendFlag = "N";
		if(Module.compareProductType(productType,Module.MODULE_TYPE_OT))
	  		appendFlag = "Y";
		return appendFlag;
	}

	/* doubles single quotes so a value stays inside its SQL string literal */
	private static String escapeLiteral(String value) {
		// Produces the same result as sqlText, done with String.replace.
		return value == null ? null : value.replace("'", "''");
	}

	public static Class commonctlrlocalhome_Class;

	public ArrayList doRDProvRepApply(DHash dhParam) throws Exception {

		// Element 0 of the returned list is dhParam, followed by one print DHash per account that
		// gets through the date split, the same shape as doTDProvRepApply's result.
		ArrayList al = new ArrayList();
		String strModule = "";
		String strScheme = "";
		String strTxnType = "T";
		String strExcpTxn = "N";
		String strInstrType = "";
		String strStatus = "";
		long lngXfrBatchNo = 0;
		double dblNewIntPayableAmount = 0.00;
		double dblReturnIntAmt = 0.00;
		double dblTotalPablAmt = 0.00;
		double dblTotalTDSInPrv = 0.00;
		double dblTotalIntAmt = 0.00;
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		Vector vecType = null;
		Vector vecAuth = null;

		strModule = dhParam.getString("strModule");
		strScheme = dhParam.getString("strScheme");
		dhParam.getString("strIntCmpndngBasis");
		String strTDSModule = "";
		String strTDSScheme = "";
		String strTDSAccNo = "";
		long lngTDSAccISN = 0;
		// This defaults to N, whereas the TD run defaults to empty, so here the not-N tests skip
		// the TDS lines when the key is absent.
		String strTDSApplicable = "N";
		if (dhParam.containsKey("strTDSApplicable"))
			strTDSApplicable = dhParam.getString("strTDSApplicable");
		al.add(dhParam);
		try {
			// The branch CURRENTDAY, as text, becomes INTPAYMENTDT in the history rows; it is read
			// without a row check.
			String strQuery = "select CURRENTDAY from BRANCHPARAMETERS where Bank='" + dhParam.getString("strBank")
					+ "' and Branch='" + dhParam.getString("strBranch") + "' ";
			RowSet rsBranchParmtrs = dataCtlr.getRowSet(strQuery);
			rsBranchParmtrs.beforeFirst();
			rsBranchParmtrs.next();
			String strCurrentDay = sdf.format(rsBranchParmtrs.getDate("CURRENTDAY"));

			// NVL makes a NULL ACCOUNTSTATUS count as live here, whereas the TD run requires the
			// literal L.
			String strAcctFillQuery = "select * from AccountMaster where Bank='" + dhParam.getString("strBank")
					+ "' and Branch='" + dhParam.getString("strBranch") + "' and module='" + dhParam.getString("strModule")
					+ "' and scheme='" + dhParam.getString("strScheme")
					+ "' and NVL(ACCOUNTSTATUS,'L') ='L' and ";

			RowSet rsAccounts = null;
			if (dhParam.getString("strLive").equalsIgnoreCase("L")) {
				strAcctFillQuery += "PrcssdFrMtrty='N'";
				rsAccounts = dataCtlr.getRowSet(strAcctFillQuery);
			} else {
				strAcctFillQuery += "PrcssdFrMtrty='Y'";
				rsAccounts = dataCtlr.getRowSet(strAcctFillQuery);
			}
			try {
				validatorCtlr.valCheckRowSet(rsAccounts);
			} catch (Exception exln) {

				throw new Exception("Account Details not Found for Module : " + dhParam.getString("strModule")
						+ " and Scheme : " + dhParam.getString("strScheme"));
			}


			// The same four caller-supplied GL row sets as in the TD run; the first row of each
			// gives a counter account.
			RowSet rsIntGL = (RowSet) dhParam.get("rsIntGL");
			RowSet rsIntPrvnGL = (RowSet) dhParam.get("rsIntPrvnGL");
			RowSet rsTDSGL = (RowSet) dhParam.get("rsTDSGL");
			RowSet rsTDSPrvnGL = (RowSet) dhParam.get("rsTDSPrvnGL");

			rsIntGL.beforeFirst();
			rsIntGL.next();
			String strIntModule = rsIntGL.getString("MODULE");
			String strIntScheme = rsIntGL.getString("SCHEME");
			String strIntAcctNo = rsIntGL.getString("ACCOUNTNO");
			long lngIntAcctISN = rsIntGL.getLong("ACCOUNTISN");

			rsIntPrvnGL.beforeFirst();
			rsIntPrvnGL.next();
			String strIntPrvnModule = rsIntPrvnGL.getString("MODULE");
			String strIntPrvnScheme = rsIntPrvnGL.getString("SCHEME");
			String strIntPrvnAcctNo = rsIntPrvnGL.getString("ACCOUNTNO");
			long lngIntPrvnAcctISN = rsIntPrvnGL.getLong("ACCOUNTISN");

			rsTDSGL.beforeFirst();
			rsTDSGL.next();
			String strTDSGLModule = rsTDSGL.getString("MODULE");
			String strTDSGLScheme = rsTDSGL.getString("SCHEME");
			String strTDSGLAcctNo = rsTDSGL.getString("ACCOUNTNO");
			long lngTDSGLAcctISN = rsTDSGL.getLong("ACCOUNTISN");

			rsTDSPrvnGL.beforeFirst();
			rsTDSPrvnGL.next();
			String strTDSPrvnGLModule = rsTDSPrvnGL.getString("MODULE");
			String strTDSPrvnGLScheme = rsTDSPrvnGL.getString("SCHEME");
			String strTDSPrvnGLAcctNo = rsTDSPrvnGL.getString("ACCOUNTNO");
			long lngTDSPrvnGLAcctISN = rsTDSPrvnGL.getLong("ACCOUNTISN");

			dhParam.putString("strInstrType", strInstrType);
			dhParam.putString("strExcpTxn", strExcpTxn);
			dhParam.putString("strTxnType", strTxnType);

			Date dtAsOnDate = (Date) dhParam.getDate("dtAsOnDate");
			Date dtCurrentDate = (Date) dhParam.getDate("dtCurrentDate");
			String strAsOnDate = sdf.format(dtAsOnDate);
			Date dtAsOnDate1 = (Date) dtAsOnDate.clone();
			SchemeProductLink strProdCode[] = null;
			// The scheme's product links are limited to product codes 017, 018 and 026 by
			// findSchemeProductLinks.
			strProdCode = this.findSchemeProductLinks(dhParam.getString("strBank"), dhParam.getString("strBranch"),
					dhParam.getString("strModule"), dhParam.getString("strScheme"));
			// Create the product records for every product linked to the scheme
			try {
				// For each linked product, DataCtlr.callProcedureForJta number 9199 runs with
				// bank, branch, as-on date text, base currency, module, scheme, product code and
				// strProdsOnLedbal. The first failure aborts the run as Product creation failed.
				for (int i = 0; i < strProdCode.length; i++) {
					Vector vecType1 = new Vector();
					Vector elements = new Vector();
					vecType1.add("String");
					elements.add(dhParam.getString("strBank"));
					vecType1.add("String");
					elements.add(dhParam.getString("strBranch"));
					vecType1.add("String");
					elements.add(sdf.format(dtAsOnDate));
					vecType1.add("String");
					elements.add(dhParam.getString("strBaseCurrency"));
					vecType1.add("String");
					elements.add(dhParam.getString("strModule"));
					vecType1.add("String");
					elements.add(dhParam.getString("strScheme"));
					vecType1.add("String");
					elements.add(strProdCode[i].getProductCode());
					vecType1.add("String");
					elements.add(dhParam.getString("strProdsOnLedbal"));

					System.out.println("Parameters- " + elements);
					System.out.println("Calling Procedure - Dmsp_Dayendproductcal");
					Hashtable htblReturn = dataCtlr.callProcedureForJta(9199, vecType1, elements);
					System.out.println("Procedure Called - - htblReturn = " + htblReturn);
					// A returned Code of -1 stops the run with the returned Msg; a missing Code
					// throws NullPointerException, which ends the same way.
					if (htblReturn.get("Code").equals("-1")) {
						throw new Exception((String) htblReturn.get("Msg"));
					}

				}

			} catch (Exception exc) {
				System.out.println(" Prod create - exc :" + exc);
				throw new Exception("Product creation failed. " + (exc.getMessage()));
			}

			rsAccounts.beforeFirst();
			while (rsAccounts.next()) {
				System.out.println("****into while(rsAccounts.next())");
				Hashtable htblDetails = new Hashtable();
				long lngAccountISN = rsAccounts.getLong("ACCOUNTISN");
				htblDetails.put("AccountISN", new Long(lngAccountISN));
				htblDetails.put("AccountNo", rsAccounts.getString("ACCOUNTNO"));
				System.out.println("**** =========== DATA :" + dtAsOnDate + ":" + lngAccountISN);
				dhParam.putLong("AccountISN", lngAccountISN);
				dhParam.putDouble("TDValue", rsAccounts.getDouble("PRNCPLAMTLOCAL"));
				dhParam.putString("strAsOnDate", sdf.format(dtAsOnDate));
				Date dtLastIntProvDate = rsAccounts.getDate("LASTINTPROVDATE");
				Date dtIntPayChargedDate = rsAccounts.getDate("IntPayChargedDate");
				Date dtOpenDate = rsAccounts.getDate("OpenDate");
				Date utilTDDate = null;

				// The period start follows the TD run: LASTINTPROVDATE when interest is
				// provisioned, otherwise IntPayChargedDate, falling back to the open date when
				// null or earlier.
				if (rsAccounts.getDouble("INTPAYABLELOCAL") > 0.0)
					utilTDDate = dtLastIntProvDate;
				else {
					utilTDDate = dtIntPayChargedDate;
				}
				if (utilTDDate == null || (utilTDDate.before(dtOpenDate))) {
					utilTDDate = dtOpenDate;
				}
				dhParam.putString("strLastIntPdDate", sdf.format(utilTDDate));
				dhParam.putBoolean("blnFromTDProvision", true);
				double dblInterestAmount = 0.00;
				System.out.println("**** =========== dhParam :" + dhParam);
				Hashtable htblVal = new Hashtable();
				// Interest comes from DataCtlr.callProcedure number 9188, called with the account
				// ISN, the interest rate as text, N, the as-on date text and N.
				try {
					Vector vecType1 = new Vector();
					Vector elements = new Vector();
					vecType1.addElement("long");
					vecType1.addElement("double");
					vecType1.addElement("String");
					vecType1.addElement("String");
					vecType1.addElement("String");
					elements.addElement("" + lngAccountISN);
					elements.addElement(rsAccounts.getString("InterestRate"));
					elements.addElement("N");
					elements.addElement(sdf.format(dtAsOnDate));
					elements.addElement("N");
					// Output parameter positions 5, 6 and 7 are read as DOUBLE, INTEGER and
					// VARCHAR.
					int[] intRetIndex = { 5, 6, 7 };
					int[] intRetValIndex = { Types.DOUBLE, Types.INTEGER, Types.VARCHAR };
					htblVal = dataCtlr.callProcedure(9188, vecType1, elements, intRetIndex, intRetValIndex);
					System.out.println(" Int Amnt calc -  htblVal :" + htblVal);
					// The calculated interest comes back under key "0"
					dblInterestAmount = Double.parseDouble(htblVal.get("0") + "");
					// Negative results are floored at 0, so such accounts post nothing and add
					// nothing to the totals.
					if (dblInterestAmount < 0.0)
						dblInterestAmount = 0.0;
					System.out.println(" Int Amnt calc -  dblInterestAmount :" + dblInterestAmount);

				} catch (Exception exc) {
					System.out.println(" Int Amnt calc - exc :" + exc);
					// Any failure in the call or in parsing aborts the whole run, not just this
					// account.
					throw new Exception("Interest Amount Calculation failed.");
				}
				System.out.println(" after calTDIntere..dblInterestAmount :" + dblInterestAmount);

				// dhCalcParam is this account's print row; months and days start at 0 and are
				// filled after the date split.
				DHash dhCalcParam = new DHash();
				dhCalcParam.putString("strAccountNo", rsAccounts.getString("ACCOUNTNO"));
				dhCalcParam.putLong("lngAccountISN", rsAccounts.getLong("ACCOUNTISN"));
				dhCalcParam.putString("strRecieptNo", rsAccounts.getString("TDReceiptNo"));
				dhCalcParam.putDouble("dblLedger", rsAccounts.getDouble("LocalLedgerBalance"));
				dhCalcParam.putDate("dtOpen", rsAccounts.getDate("OpenDate"));
				dhCalcParam.putDate("dtMaturity", rsAccounts.getDate("MaturityDate"));
				dhCalcParam.putDouble("dblRoi", rsAccounts.getDouble("InterestRate"));
				dhCalcParam.putLong("lngMonths", 0);
				dhCalcParam.putLong("lngDays", 0);
				dhCalcParam.putDouble("dblOldIntPayable", rsAccounts.getDouble("INTPAYABLELOCAL"));
				dhCalcParam.putDate("dtOldIntPayChargedDate", rsAccounts.getDate("IntPayChargedDate"));
				dhCalcParam.putDouble("dblIntPaidLocal", rsAccounts.getDouble("INTPAIDLOCAL"));
				System.out.println("*****Interest Amount at line 1338: " + dblInterestAmount);
				// This total grows before the date split, unlike the TD run where the sum comes
				// after it, so it also includes accounts that a failing diffBetweenDates skips
				// later.
				if (dblInterestAmount > 0.0)
					dblTotalIntAmt += dblInterestAmount;
				System.out.println(
						"*******Total int amount at line 1347 dblTotalIntAmount :" + dblTotalIntAmt);

				dhParam.putString("strCurrencyCode", rsAccounts.getString("CURRENCYCODE"));
				dhParam.putString("strAccountNo", rsAccounts.getString("ACCOUNTNO"));
				dhParam.putString("strScheme", rsAccounts.getString("SCHEME"));
				dhParam.putString("strModule", rsAccounts.getString("MODULE"));
				dhParam.putLong("lngAccountISN", rsAccounts.getLong("ACCOUNTISN"));
				dhParam.putString("strAccountNo", rsAccounts.getString("ACCOUNTNO"));
				dhParam.putDouble("dblInterestAmount", dblInterestAmount);
				dhParam.putString("strStatus", strStatus);
				dhParam.putDate("dtOpenDate", rsAccounts.getDate("OpenDate"));
				dhParam.putDate("dtMaturityDate", rsAccounts.getDate("MaturityDate"));
				dhParam.putLong("lngAccountISN", rsAccounts.getLong("ACCOUNTISN"));
				dhParam.putString("strAccClosure", "N");
				dhParam.putString("strUpdateTDS", "N");

				double dblTdsAmt = 0.0;

				// strUpdateTDS was just set to N and becomes Y here for apply runs.
				if (dhParam.getString("strPrintApply").equalsIgnoreCase("A"))
					dhParam.putString("strUpdateTDS", "Y");
				else
					dhParam.putString("strUpdateTDS", "N");

				if ((dblInterestAmount > 0.0) && (dhParam.getString("strTDSApplicable").equalsIgnoreCase("Y"))) {
					dblTdsAmt = calculateCtlr.calTDSAmount(dhParam);
				}
				dhParam.putDouble("dblTDSAmount", dblTdsAmt);

				System.out.println("*********TDS Amount : " + dblTdsAmt);
				// TDS is capped at the interest, as in the TD run.
				if (dblInterestAmount < dblTdsAmt) {
					dblTdsAmt = dblInterestAmount;
				}

				System.out.println("*********Interest after calc tds -- dblInterestAmount :" + dblInterestAmount);

				dhCalcParam.putDouble("dblNewIntPayable", dblInterestAmount);
				dhCalcParam.putDouble("dblTDSAmount", dblTdsAmt);
				Hashtable htblTimePeriod = new Hashtable();
				try {
					// A start date formatting as 31-Dec-0002 is replaced by the run's current
					// date.
					String strForValue = sdf.format(utilTDDate);
					if (utilTDDate == null) {
						utilTDDate = dtCurrentDate;
					} else if (strForValue.equalsIgnoreCase("31-Dec-0002")) {
						utilTDDate = dtCurrentDate;
					}
					// The split runs from the period start to a clone of the as-on date, with none
					// of the extra day or maturity clamp the TD run applies; a failure skips the
					// account, with no print row.
					htblTimePeriod = diffBetweenDates(utilTDDate, dtAsOnDate1);
				} catch (EJBException ejbexcp) {
					System.out.println("EJB EXCEPTION OF DIFFBETDATES" + ejbexcp.getMessage());
					continue;
				} catch (Exception excp) {

					System.out.println("INSIDE EXCEPTION OF DIFFBETDATES" + excp.getMessage());
					continue;
				}
				// RD print rows always show whole months and zero days.
				dhCalcParam.putLong("lngMonths",
						(int) (Long.parseLong(htblTimePeriod.get("lngTotalMonths") + "")));
				dhCalcParam.putLong("lngDays", 0);

				dhParam.putDouble("dblTDIntRate", rsAccounts.getDouble("InterestRate"));
				dhParam.putDouble("dblPrncplAmtLocal", rsAccounts.getDouble("PrncplAmtLocal"));

				java.util.Date utlDate = null;

				if ((dtOpenDate == null || dtOpenDate.equals(""))
						&& (rsAccounts.getDouble("LKLAVAILBAL") == rsAccounts.getDouble("INSTLMNTAMTLCL")))
					utlDate = dtCurrentDate;
				if (dblInterestAmount > 0.00) {
					System.out.println(
							"*******into if(dblInterestAmount>0)=== dhParam :" + dhParam);

					if (dhParam.getString("strPrintApply").equalsIgnoreCase("A")) {
						int intParamExist = 0;
						// The transfer batch is created on the first account with positive
						// interest in an apply run and reused for every later line.
						if (lngXfrBatchNo == 0) {
							Hashtable htblParam = new Hashtable();
							htblParam.put("Bank", dhParam.getString("strBank"));
							htblParam.put("Branch", dhParam.getString("strBranch"));
							htblParam.put("TransType", "T");
							System.out.println(
									"******* htblParam :" + htblParam + " \n transferRemote :" + transferInCtlr);
							lngXfrBatchNo = transferInCtlr.createTransferHeader(htblParam,
									dhParam.getString("strUserCode"));
							dhParam.putLong("lngXfrBatchNo", lngXfrBatchNo);
							System.out.println("******* htblParam :" + htblParam);
						}

						// Posting mode writes the same line sequence as the TD run: interest
						// credit to the deposit, TDS debit, provision reversal, then the TDS GL
						// credits.
						if (dhParam.getString("strPostIntAcct").equalsIgnoreCase("Y")) {
							if (dblTdsAmt <= dblInterestAmount) {
								dblNewIntPayableAmount = 0.0;
								if (intParamExist != 0) {
									dblNewIntPayableAmount = dblInterestAmount
											+ rsAccounts.getDouble("INTPAYABLELOCAL");
								} else {
									dblNewIntPayableAmount = dblInterestAmount
											+ rsAccounts.getDouble("INTPAYABLELOCAL");
								}
								String strParticulars = "By Interest ";
								String strTxnInd = "TRCR";
								dhParam.putDouble("dblTxnAmount", (dblNewIntPayableAmount));
								dhParam.putString("strParticulars", strParticulars);
								dhParam.putString("strTxnInd", strTxnInd);
								dhParam.putString("appendParticulars", this
										.getProductTypeFlag(dhParam.getString("strBank"), rsAccounts.getString("MODULE")));
								generateTransSecond(dhParam);

								DHash dhSI = new DHash();
								dhSI.putString("Bank", dhParam.getString("strBank"));
								dhSI.putString("Branch", dhParam.getString("strBranch"));
								dhSI.putString("Module", rsAccounts.getString("Module"));
								dhSI.putString("Scheme", rsAccounts.getString("Scheme"));
								dhSI.putString("AccountNo", rsAccounts.getString("AccountNo"));
								dhSI.putLong("AccountISN", lngAccountISN);

								tdsiCtlr.getDates(dhSI);
							}
							if (((dblTdsAmt + (rsAccounts.getDouble("TDSRECVBL"))) > 0.0)
									&& (!strTDSApplicable.equalsIgnoreCase("N"))) {

								String strParticulars = "TO TDS ";
								String strTxnInd = "TRDR";
								dhParam.putDouble("dblTxnAmount", (dblTdsAmt
										+ (rsAccounts.getDouble("TDSRECVBL"))));
								dhParam.putString("strParticulars", strParticulars);
								dhParam.putString("strTxnInd", strTxnInd);
								dhParam.putString("appendParticulars", this
										.getProductTypeFlag(dhParam.getString("strBank"), rsAccounts.getString("MODULE")));
								generateTransSecond(dhParam);

							}
							// From this block on, strModule, strScheme, strAccountNo and
							// lngAccountISN hold GL values, so the deposit lines above must stay
							// before it.
							if (rsAccounts.getDouble("INTPAYABLELOCAL") > 0.0) {

								String strParticulars = "By Int. Prov ";
								String strTxnInd = "TRDR";
								dhParam.putDouble("dblTxnAmount", (rsAccounts.getDouble("INTPAYABLELOCAL")));

								dhParam.putString("strModule", strIntPrvnModule);
								dhParam.putString("strScheme", strIntPrvnScheme);
								dhParam.putString("strOrigModule", strModule);
								dhParam.putString("strOrigScheme", strScheme);
								dhParam.putString("strAccountNo", strIntPrvnAcctNo);
								dhParam.putLong("lngAccountISN", lngIntPrvnAcctISN);

								String appendParticulars = getProductTypeFlag(dhParam.getString("strBank"), strIntPrvnModule);
								if (appendParticulars.equalsIgnoreCase("Y")) {
									dhParam.putString("strParticularModule", rsAccounts.getString("MODULE"));
									dhParam.putString("strParticularScheme", rsAccounts.getString("SCHEME"));
									dhParam.putString("strParticularAcctNo", rsAccounts.getString("ACCOUNTNO"));
								}

								dhParam.putString("strParticulars", strParticulars);
								dhParam.putString("strTxnInd", strTxnInd);
								dhParam.putString("appendParticulars", appendParticulars);
								generateTransSecond(dhParam);
							}

							// Credits this run's TDS to the TDS GL, and any receivable TDS from
							// earlier provisions to the TDS provision GL when TDS is not switched
							// off.
							if (((dblTdsAmt
									+ (rsAccounts.getDouble("TDSRECVBL")))) > 0.0) {

								String strParticulars = "BY Transfer:TDS: ";
								String strTxnInd = "TRCR";
								dhParam.putDouble("dblTxnAmount", (dblTdsAmt));
								dhParam.putString("strModule", strTDSGLModule);
								dhParam.putString("strScheme", strTDSGLScheme);
								dhParam.putString("strAccountNo", strTDSGLAcctNo);
								dhParam.putLong("lngAccountISN", lngTDSGLAcctISN);

								String strBankCode = dhParam.getString("strBank");
								String flag = getProductTypeFlag(strBankCode, strTDSGLModule);
								if (flag.equalsIgnoreCase("Y")) {
									dhParam.putString("strParticularModule", rsAccounts.getString("MODULE"));
									dhParam.putString("strParticularScheme", rsAccounts.getString("SCHEME"));
									dhParam.putString("strParticularAcctNo", rsAccounts.getString("ACCOUNTNO"));

								}

								dhParam.putString("strParticulars", strParticulars);
								dhParam.putString("strTxnInd", strTxnInd);

								dhParam.putString("appendParticulars", flag);
								generateTransSecond(dhParam);

								if (((rsAccounts.getDouble("TDSRECVBL"))) > 0.0
										&& (!strTDSApplicable.equalsIgnoreCase("N"))) {

									strParticulars = "BY Transfer:TDS: ";
									strTxnInd = "TRCR";
									dhParam.putDouble("dblTxnAmount",
											(rsAccounts.getDouble("TDSRECVBL")));

									dhParam.putString("strModule", strTDSPrvnGLModule);
									dhParam.putString("strScheme", strTDSPrvnGLScheme);
									dhParam.putString("strAccountNo", strTDSPrvnGLAcctNo);
									dhParam.putLong("lngAccountISN", lngTDSPrvnGLAcctISN);

									flag = getProductTypeFlag(strBankCode, strTDSPrvnGLModule);
									if (flag.equalsIgnoreCase("Y")) {
										dhParam.putString("strParticularModule", rsAccounts.getString("MODULE"));
										dhParam.putString("strParticularScheme", rsAccounts.getString("SCHEME"));
										dhParam.putString("strParticularAcctNo", rsAccounts.getString("ACCOUNTNO"));
									}

									dhParam.putString("strParticulars", strParticulars);
									dhParam.putString("strTxnInd", strTxnInd);

									dhParam.putString("appendParticulars", flag);
									generateTransSecond(dhParam);
								}

								if (intParamExist != 0) {

									strParticulars = "To TDS: ";
									strTxnInd = "TRDR";
									dhParam.putDouble("dblTxnAmount", (dblTdsAmt));
									dhParam.putString("strModule", strTDSModule);
									dhParam.putString("strScheme", strTDSScheme);
									dhParam.putString("strAccountNo", strTDSAccNo);
									dhParam.putLong("lngAccountISN", lngTDSAccISN);

									dhParam.putString("strParticulars", strParticulars);
									dhParam.putString("strTxnInd", strTxnInd);
									dhParam.putString("appendParticulars",this.getProductTypeFlag(dhParam.getString("strBank"), strTDSModule));
									generateTransSecond(dhParam);
								}
							}
							// The AccountMaster update follows the same two forms as the TD run:
							// clear provisioned interest and receivable TDS into the shadow
							// balances, or add only this run's interest.
							String strUpdate = "";
							if (((dblTdsAmt + (rsAccounts.getDouble("INTPAYABLELOCAL"))) > 0.0)
									&& (intParamExist == 0) && (!strTDSApplicable.equalsIgnoreCase("N"))) {
								strUpdate = "update AccountMaster set ShadowBalCredit=nvl(ShadowBalCredit,0)+"
										+ (dblInterestAmount + (rsAccounts.getDouble("INTPAYABLELOCAL"))) + ""
										+ ",INTPAYCHARGEDDATE='" + strAsOnDate +
										"',TDSRECVBL=0" + ",INTPAYABLELOCAL=0"
										+ ", IntpaidLocal = nvl(IntpaidLocal,0) + " + dblInterestAmount
										+ ",SHADOWBALDEBIT="
										+ ((dblTdsAmt + (rsAccounts.getDouble("TDSRECVBL")))) + ""
										+ " where AccountISN=" + lngAccountISN + "";
							} else {
								strUpdate = "update AccountMaster set ShadowBalCredit=nvl(ShadowBalCredit,0)+"
										+ dblInterestAmount + ""
										+ ",INTPAYCHARGEDDATE='" + strAsOnDate +
										"'"
										+ ", IntpaidLocal = nvl(IntpaidLocal,0) + " + dblInterestAmount
										+ " where AccountISN=" + lngAccountISN + "";
							}
							System.out.println("----MY QUERY---:" + strUpdate);
							dataCtlr.updateRecord(strUpdate);
							// The history row stores dblTotalPablAmt, the provisioned total
							// reached so far in this run, as INTPROVISION with type P.
							String sqlQuery = "INSERT INTO TDINTPAYHIST ( BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID,"
									+ " CUSTOMERISN, INTPAYMENTDT, INTAMOUNT, INTCRMODULE, INTCRSCHEME, INTCRACCTNO, INTCRACCTISN, "
									+ "TDSAMOUNT, INTERESTTYPE, INTPROVISION ) VALUES ('" + dhParam.getString("strBank") + "','"
									+ dhParam.getString("strBranch") + "','" + strModule + "','" + strScheme + "','"
									+ rsAccounts.getString("AccountNo") + "'," + lngAccountISN + ",'"
									+ rsAccounts.getString("CustomerId") + "',"
									+ rsAccounts.getLong("CustomerISN") + ",'" + strCurrentDay + "'," + dblInterestAmount
									+ ",'" + strIntPrvnModule + "','" + strIntPrvnScheme + "','" + strIntPrvnAcctNo
									+ "'," + lngIntPrvnAcctISN + "," + dblTdsAmt + ",'" + "P" + "'," + dblTotalPablAmt
									+ ")"
									+ "";
							dataCtlr.addNewRecord(sqlQuery);
						} else if (dhParam.getString("strPostIntAcct").equalsIgnoreCase("N")
								&& (dhParam.getString("strUpTDIntPay").equalsIgnoreCase("Y"))) {

							// Provision-only mode accrues interest into INTPAYABLELOCAL, and TDS
							// into TDSAMTINPRVSN and TDSRECVBL when TDS was deducted; the update
							// count is only logged.
							int intCnt = 0;
							String strUpdate1 = "";
							System.out.println("*1694===== inside update Accountmaster ====**** inside else #####");
							dblReturnIntAmt = dblInterestAmount;
							System.out.println("*1696");
							System.out.println("*===000== inside update Accountmaster ====**** dhParam :" + dhParam);
							if (dblTdsAmt > 0.0 && intParamExist == 0) {
								strUpdate1 = "update AccountMaster set INTPAYABLELOCAL = nvl(INTPAYABLELOCAL,0)+"
										+ dblInterestAmount + ", TDSAMTINPRVSN = nvl(TDSAMTINPRVSN,0) + " + dblTdsAmt
										+ ", TDSRECVBL = nvl(TDSRECVBL,0) + " + dblTdsAmt
										+ ", LASTINTPROVDATE = '" + strAsOnDate + "' where AccountIsn = "
										+ lngAccountISN + "";
								System.out.println("line 1638 " + lngAccountISN + " " + dblInterestAmount);
							}
							else {
								strUpdate1 = "update AccountMaster set INTPAYABLELOCAL = nvl(INTPAYABLELOCAL,0)+"
										+ dblInterestAmount + ", LASTINTPROVDATE = '" + strAsOnDate + "'"
										+ " where AccountIsn = " + lngAccountISN + "";
							}
							System.out.println("strUpdate before call" + strUpdate1);
							intCnt = dataCtlr.updateRecord(strUpdate1);
							System.out.println(
									"Ravi=================intCnt after call:" + intCnt);

							// Sums TDS accrued into provision for the closing transfer from the
							// TDS provision GL to the TDS GL.
							dblTotalTDSInPrv = dblTotalTDSInPrv + dblTdsAmt;

							String sqlQuery = "INSERT INTO TDINTPAYHIST ( BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID,"
									+ " CUSTOMERISN, INTPAYMENTDT, INTAMOUNT, INTCRMODULE, INTCRSCHEME, INTCRACCTNO, INTCRACCTISN, "
									+ "TDSAMOUNT, INTERESTTYPE, INTPROVISION ) VALUES ('" + dhParam.getString("strBank") + "','"
									+ dhParam.getString("strBranch") + "','" + strModule + "','" + strScheme + "','"
									+ rsAccounts.getString("AccountNo") + "'," + lngAccountISN + ",'"
									+ rsAccounts.getString("CustomerId") + "',"
									+ rsAccounts.getLong("CustomerISN") + ",'" + strCurrentDay + "'," + dblInterestAmount
									+ ",'" + strIntPrvnModule + "','" + strIntPrvnScheme + "','" + strIntPrvnAcctNo
									+ "'," + lngIntPrvnAcctISN + "," + dblTdsAmt + ",'" + "V" + "'," + dblTotalPablAmt
									+ ")"
									+ "";
							dataCtlr.addNewRecord(sqlQuery);

						}

						// Whenever interest is not posted to the account, it is summed for the
						// closing credit to the interest provision GL.
						if (dhParam.getString("strPostIntAcct").equalsIgnoreCase("N")) {
							System.out.println("*into update Tortal Interest Payable");
							dblTotalPablAmt += dblInterestAmount;

						}

					} else if (dhParam.getString("strPrintApply").equalsIgnoreCase("P")) {
						// Print runs (P) write nothing for the account.
						System.out
								.println("*into else if(dhParam.getString(strPrintApply.equalsIgnoreCase(P))");

					}

				}


				dhCalcParam.putDouble("dblIntPaidLocal", rsAccounts.getDouble("INTPAIDLOCAL"));
				if (dhParam.getString("strPostIntAcct").equalsIgnoreCase("Y")) {
					dhCalcParam.putDouble("dblNewIntPayable",
							dblInterestAmount + (rsAccounts.getDouble("INTPAIDLOCAL")));
					dhCalcParam.putDouble("dblOldIntPayable", rsAccounts.getDouble("INTPAIDLOCAL"));
				} else {
					dhCalcParam.putDouble("dblNewIntPayable", dblInterestAmount
							+ (rsAccounts.getDouble("INTPAYABLELOCAL")));
					dhCalcParam.putDouble("dblOldIntPayable", rsAccounts.getDouble("INTPAYABLELOCAL"));
				}
				dhCalcParam.putDate("dtOldIntPayChargedDate", utilTDDate);
				dhCalcParam.putDouble("dblIntAmt", dblInterestAmount);



				// Same last-provision-date fallback as the TD run, driven by TDPAYMENTMODE.
				String strFrequency = rsAccounts.getString("TDPAYMENTMODE");
				if (strFrequency != null && strFrequency.equalsIgnoreCase("O")) {
					String strLastInterestPayDt = dtLastIntProvDate == null ? null : sdf.format(dtLastIntProvDate);
					if (strLastInterestPayDt == null
							|| strLastInterestPayDt.equalsIgnoreCase("31-Dec-0002"))
						dtLastIntProvDate = dtIntPayChargedDate;
				}
				if (strFrequency != null && !strFrequency.equalsIgnoreCase("O")) {
					dtLastIntProvDate = dtIntPayChargedDate;
				}
				dhCalcParam.putDate("dtLastIntProvDate", dtLastIntProvDate);
				al.add(dhCalcParam);
			}
			// Closing GL totals are posted only in apply runs, in the same order and with the same
			// counter accounts as in the TD run.
			if (dhParam.getString("strPrintApply").equalsIgnoreCase("A")) {
				System.out.println("*****into out Apply");
				System.out.println(
						"*****into out Apply dblTotalPablAmt  " + dblTotalPablAmt);

				boolean boolTransSecond = false;
				if (dblTotalIntAmt > 0.00) {
					System.out.println("*****into out totalintAmount");
					String strParticulars = "To Int Prov";
					String strTxnInd = "TRDR";
					dhParam.putDouble("dblTxnAmount", dblTotalIntAmt);
					dhParam.putString("strParticulars", strParticulars);
					dhParam.putString("strTxnInd", strTxnInd);
					dhParam.putString("strModule", strIntModule);
					dhParam.putString("strScheme", strIntScheme);
					dhParam.putString("strOrigModule", strModule);
					dhParam.putString("strOrigScheme", strScheme);
					dhParam.putString("strAccountNo", strIntAcctNo);
					dhParam.putLong("lngAccountISN", lngIntAcctISN);

					// generateTransSecond either returns true or throws, so this value is only
					// logged.
					boolTransSecond = generateTransSecond(dhParam);
					System.out.println("AFTER CALL TO GENERATE TRANS SECOND " + " for " + " dblTotalInt" + boolTransSecond);

				}

				if (dblTotalPablAmt > 00) {
					System.out.println("*****into out totalpayable");
					String strParticulars = "By Int. Prov ";
					String strTxnInd = "TRCR";
					dhParam.putDouble("dblTxnAmount", dblTotalPablAmt);
					dhParam.putString("strParticulars", strParticulars);
					dhParam.putString("strTxnInd", strTxnInd);

					dhParam.putString("strModule", strIntPrvnModule);
					dhParam.putString("strScheme", strIntPrvnScheme);
					dhParam.putString("strOrigModule", strModule);
					dhParam.putString("strOrigScheme", strScheme);
					dhParam.putString("strAccountNo", strIntPrvnAcctNo);
					dhParam.putLong("lngAccountISN", lngIntPrvnAcctISN);

					boolTransSecond = generateTransSecond(dhParam);
					System.out.println("AFTER CALL TO GENERATE TRANS SECOND for dblTotalpybl" + boolTransSecond);
				}

				if (dblTotalTDSInPrv > 00) {

					String strParticulars = "TO Transfer:TDS: ";
					String strTxnInd = "TRDR";
					dhParam.putDouble("dblTxnAmount", dblTotalTDSInPrv);
					dhParam.putString("strParticulars", strParticulars);
					dhParam.putString("strTxnInd", strTxnInd);
					dhParam.putString("strModule", strTDSPrvnGLModule);
					dhParam.putString("strScheme", strTDSPrvnGLScheme);
					dhParam.putString("strAccountNo", strTDSPrvnGLAcctNo);
					dhParam.putLong("lngAccountISN", lngTDSPrvnGLAcctISN);
					generateTransSecond(dhParam);

					strParticulars = "BY Transfer:TDS: ";
					strTxnInd = "TRCR";

					dhParam.putString("strParticulars", strParticulars);
					dhParam.putString("strTxnInd", strTxnInd);

					dhParam.putString("strModule", strTDSGLModule);
					dhParam.putString("strScheme", strTDSGLScheme);
					dhParam.putString("strAccountNo", strTDSGLAcctNo);
					dhParam.putLong("lngAccountISN", lngTDSGLAcctISN);
					generateTransSecond(dhParam);
				}

				System.out.println(
						"*****into out Apply dblTotalIntAmount  " + dblTotalIntAmt);
				System.out.println(
						"*****into out Apply dblTotalTDSInPrv  " + dblTotalTDSInPrv);

				// Arguments for procedure number 9002; unlike the TD run, the date goes as
				// dd-MMM-yyyy text, the batch number as a String and the last value as 0, typed by
				// vecType below.
				vecAuth = new Vector();
				vecAuth.addElement(dhParam.getString("strBank"));
				vecAuth.addElement(dhParam.getString("strBranch"));
				vecAuth.addElement(sdf.format(dtCurrentDate));
				vecAuth.addElement("A");
				vecAuth.addElement(dhParam.getString("strUserID"));
				vecAuth.addElement(String.valueOf(lngXfrBatchNo));
				vecAuth.addElement("T");
				vecAuth.addElement("0");

				// In apply runs that post or provision, the batch's transfer header and detail
				// rows are retagged RDPV, and product rows other than 018 dated up to the as-on
				// date are marked InterestPosted Y.
				if ((dhParam.getString("strPrintApply").equalsIgnoreCase("A"))
						&& (dhParam.getString("strPostIntAcct").equalsIgnoreCase("Y")
								|| (dhParam.getString("strUpTDIntPay").equalsIgnoreCase("Y")))) {
					// Runs before the authorisation call, so the batch is retagged first.
					markTransferDetailsRdpv(dhParam.getString("strBank"), dhParam.getString("strBranch"),
							dtCurrentDate, lngXfrBatchNo);
					markInterestPosted(dhParam.getString("strBank"), dhParam.getString("strBranch"),
							dtAsOnDate, strModule, strScheme);
				}

				// Authorise the transfer batch created above
				if (lngXfrBatchNo > 0) {
					Hashtable htblAuthReturn = new Hashtable();
					vecType = new Vector();
					vecType.addElement("String");
					vecType.addElement("String");
					vecType.addElement("String");
					vecType.addElement("String");
					vecType.addElement("String");
					vecType.addElement("long");
					vecType.addElement("String");
					vecType.addElement("String");
					System.out.println("vecType" + vecType);
					System.out.println("vecAuth" + vecAuth);
					htblAuthReturn = dataCtlr.callProcedure(9002, vecType, vecAuth);

					System.out.println(" Authorise area ========== htblAuthReturn :"
							+ htblAuthReturn);

				}
			}

			// Deletes this run's product records unless the run applied and either posted or
			// provisioned; Java groups the test as not A, or (postIntAcct not Y and upTDIntPay not
			// Y).
			if (!dhParam.getString("strPrintApply").equalsIgnoreCase("A")
					|| (!dhParam.getString("strPostIntAcct").equalsIgnoreCase("Y"))
					&& !(dhParam.getString("strUpTDIntPay").equalsIgnoreCase("Y"))) {

				try {
					for (int i = 0; i < strProdCode.length; i++) {
						DHash dhProd = new DHash();

						dhProd.putString("strBank", dhParam.getString("strBank"));
						dhProd.putString("strBranch", dhParam.getString("strBranch"));
						dhProd.putString("strModule", strModule);
						dhProd.putString("strScheme", strScheme);
						dhProd.putString("strProdCode", strProdCode[i].getProductCode());
						dhProd.putString("strProdDate", sdf.format(dtAsOnDate));

						System.out.println("Testing timeeeeeeeeeee ******* dhProd=====" + dhProd);
						this.deleteProductRecord(dhProd);

					}
				} catch (Exception exc) {
					throw new Exception("Failed to delete record from Products Table");
				}
			}
		} catch (EJBException corExc) {
			System.out.println("EJB Excep in TD Provision Report Apply : " + corExc.getMessage());
			throw new EJBException("Failure in TD Provision Report Apply : " + corExc.getMessage());
		} catch (Exception Exc) {
			// Any failure, checked or not, leaves as an EJBException with the same prefix.
			throw new EJBException("Failure in TD Provision Report Apply : " + Exc.getMessage());
		}
		// On normal return, restores the run's module and scheme that the loop overwrote in
		// dhParam.
		dhParam.putString("strModule", strModule);
		dhParam.putString("strScheme", strScheme);
		return al;

	}


	// insert 2nd one row of entries in CashTransBR and CashTransBRLn tables 
	public boolean generateTransSecond(DHash htblData) throws Exception {
		// Writes one transfer line: finds the scheme's GL account, has BtchHdrCtlr update or add
		// the batch header and hand back the line's serial numbers, then adds the line with
		// amount, currency, particulars and status taken from htblData. Returns true or throws.
		try {
			// Declare Variables
			RowSet rs;
			String strExTran;			
			String strBank;
			String strBranch;
			String strModule;
			String strScheme;
			String strAccountNo;
			long lngAccountISN;
			
			// Get Values from Hashtable			
			strBank = htblData.getString("strBank");
			strBranch = htblData.getString("strBranch");
			strModule = htblData.getString("strModule");
			strScheme = htblData.getString("strScheme");
			strAccountNo = htblData.getString("strAccountNo");
			lngAccountISN = htblData.getLong("lngAccountISN");
			String strOrigModule = htblData.getString("strOrigModule");
			String strOrigScheme = htblData.getString("strOrigScheme");
			
			System.out.println(" 2nd traaaaaaaaaaaaaaaaaaaaaaaaxn ========\t000 :"+strBank+":"+strBranch+":"+strModule+":"+strScheme);
			
			// getSchemeRs throws when the module and scheme have no SchemeDefinitions row in the
			// branch, so every deposit and GL account posted through here needs a scheme
			// definition.
			rs = getSchemeRs(strBank, strBranch, strModule, strScheme);
			System.out.println(" 2nd traaaaaaaaaaaaaaaaaaaaaaaaxn ========\t444");

			// lngXfrBatchNo must already be in htblData; the provision runs put it there when they
			// create the batch.
			long lngCashBatchNo = htblData.getLong("lngXfrBatchNo");
			double dblTxnAmount = htblData.getDouble("dblTxnAmount");
			// Variables for Hashtable
			String strTxnType;

			String strParticulars = htblData.getString("strParticulars");
			String strAppendDRTxnPartls = htblData
					.getString("appendParticulars");
			// Particulars suffix: with no flag (null, or the text null) the original module-scheme
			// is appended after a space; with Y the deposit's module/scheme/account is appended
			// with no separator; any other value adds nothing. The closing GL totals arrive with
			// the flag cleared and so carry the module-scheme.
			if (strAppendDRTxnPartls == null
					|| strAppendDRTxnPartls.equalsIgnoreCase("null")) {
				strParticulars += " " + strOrigModule + "-" + strOrigScheme;
			} else if (strAppendDRTxnPartls.equalsIgnoreCase("Y")) {
					String strTempModule = htblData.getString("strParticularModule");
					String strTempScheme = htblData.getString("strParticularScheme");
					String strTempAccountNo = htblData.getString("strParticularAcctNo");
					strParticulars += strTempModule + "/" + strTempScheme + "/" + strTempAccountNo;			
			}
			// The local equivalent is the amount times dblExchRate, for example 100 at a rate of
			// 82.5 gives 8250.
			double exchRate =  htblData.getDouble("dblExchRate");
			double lcyEqv = (dblTxnAmount * exchRate);
						
			
			String strTxnIndicator1 = htblData.getString("strTxnInd");
			long lnginstrNo = 0;
			// The deprecated constructor adds 1900 to its year argument, so year -1900 gives year
			// zero; this goes in as the cheque date, with instrument number 0, since transfer
			// lines have no instrument.
			Date dtChqDate = new Date(-1900, 0, 1);
			
			String strInstrType1 = htblData.getString("strInstrType");
			if (strInstrType1 == null|| strInstrType1.equalsIgnoreCase("null"))
			{
				strInstrType1 = "";
			}
			
			System.out.println(" 2nd traaaaaaaaaaaaaaaaaaaaaaaaxn ========\t888");
			int intSrNo = 0;
			int intCRSrNo = 0;
			int intDRSrNo = 0;
					
			strExTran = htblData.getString("strExcpTxn");
			// Every line is written with transaction status E.
			String strTranStatus = "E";
			double dblNotnlRate = htblData.getDouble("dblNotnlRate");
			strTxnType = htblData.getString("strTxnType");
			String strPrintLaterTD = "Y";
			String userId = htblData.getString("strUserID");
			String offrId = "";
			String strBaseCurrency = htblData.getString("strBaseCurrency");
			String strCurrencyCode = htblData.getString("strCurrencyCode");			
			 String strTDTranBatchCurr=htblData.getString("strCurrencyCode");
			java.sql.Date dtCurrentDay1 = (java.sql.Date)htblData.getDate("dtCurrentDate");	
			System.out.println(" 2nd traaaaaaaaaaaaaaaaaaaaaaaaxn ========\t7777 ");
			
			Hashtable htblReturn1 = batchHeaderCtlr.getTrfrHdrBatchDetails(lngCashBatchNo, strBank, strBranch);
			String strInUpdt = (String)htblReturn1.get("strInUpdt");
			RowSet rsTxnHdr = (RowSet)htblReturn1.get("rsTxnHdr");
			
			// check whether the batch and transaction currencies differ
			String strCheckComplexTxn = batchHeaderCtlr.checkBatchCurrency(strTDTranBatchCurr,strBaseCurrency,strCurrencyCode);

			// blnCashBatch is always false, so htbl is always built and false is passed to both
			// BtchHdrCtlr calls.
			boolean blnCashBatch = false;
			Hashtable htbl = null;
			if (!blnCashBatch) 
			{
				htbl = new Hashtable();
				if (strInUpdt.equals("I")) 
				{
					htbl.put("strAccBank", strBank);
					htbl.put("strAccBranch", strBranch);
					htbl.put("strTxnType", strTxnType);
					htbl.put("strTxnIndicator", strTxnIndicator1);
					htbl.put("strTranStatus", strTranStatus);
					htbl.put("strUserID", userId);
					htbl.put("strOffrID", offrId);
					htbl.put("lngBatchNo", new Long(lngCashBatchNo));					
					htbl.put("dblTxnAmt", new Double(dblTxnAmount));
					htbl.put("strCurrCode", strCurrencyCode);
					htbl.put("strInstrType", strInstrType1);
					htbl.put("strTxnIndicator", strTxnIndicator1);
					htbl.put("dtCurrentday", dtCurrentDay1);
				} 
				else 
				{				
					htbl.put("strAccBank", strBank);
					htbl.put("strAccBranch", strBranch);
					htbl.put("dblTxnAmt", new  Double(dblTxnAmount));
					htbl.put("lngBatchNo", new Long(lngCashBatchNo));
					htbl.put("strTxnIndicator", strTxnIndicator1);
					htbl.put("strPrntBank", strBank);
					htbl.put("strPrntBranch", strBranch);
				}		
			}
			System.out.println(" 2nd traaaaaaaaaaaaaaaaaaaaaaaaxn ========\t6666 htblUpdate :"+htbl +" strInUpdt :"+strInUpdt+" blnCashBatch :"+blnCashBatch);

			// The returned table must hold Integer values for intCRSrNo, intDRSrNo and intSrNo,
			// the numbers this line takes in the batch.
			Hashtable htblReturn2 = batchHeaderCtlr.addCshTransBtchHdr(htbl, strInUpdt, blnCashBatch);
			System.out.println(" 2nd traaaaaaaaaaaaaaaaaaaaaaaaxn ========\tafter 6666 htblReturn2 :"+htblReturn2);
			intCRSrNo = ((Integer)htblReturn2.get("intCRSrNo")).intValue();
			intDRSrNo = ((Integer)htblReturn2.get("intDRSrNo")).intValue();
			intSrNo = ((Integer)htblReturn2.get("intSrNo")).intValue();			

				Hashtable htblTxnData = new Hashtable();
				
				htblTxnData.put("strAccBank", strBank);
				htblTxnData.put("strAccBranch", strBranch);
				htblTxnData.put("strAccModule", strModule);
				htblTxnData.put("strAccScheme",strScheme);
				htblTxnData.put("strAccAcctNo", strAccountNo);
				htblTxnData.put("lngAccAcctISN", new Long(lngAccountISN));
				htblTxnData.put("lngBatchNo", new Long(lngCashBatchNo));
				htblTxnData.put("strCurrCode", strCurrencyCode);				
				
				htblTxnData.put("dtCurrentDay", dtCurrentDay1);
				htblTxnData.put("strInstrCurr",strCurrencyCode);
				htblTxnData.put("dblTxnAmt",new Double(dblTxnAmount));
				htblTxnData.put("dblExRate",new Double(exchRate));	
				htblTxnData.put("dblLCYEqv", new Double(lcyEqv));
				htblTxnData.put("intSrNo", new Integer(intSrNo));
				htblTxnData.put("lngInstrNo",new Long(lnginstrNo));
				htblTxnData.put("dtChqDate",dtChqDate);
				htblTxnData.put("strTxnIndicator", strTxnIndicator1);
				htblTxnData.put("strPartls", strParticulars);
				htblTxnData.put("strTranStatus", strTranStatus);
				htblTxnData.put("strExTran", strExTran);				
				htblTxnData.put("strUserID", userId);
				htblTxnData.put("strOffrID", offrId);
				htblTxnData.put("strTxnType", strTxnType);
				htblTxnData.put("intCRSrNo", new Integer(intCRSrNo));
				htblTxnData.put("intDRSrNo", new Integer(intDRSrNo));
				htblTxnData.put("intSrNo", new Integer(intSrNo));			
				htblTxnData.put("strPrntBank", strBank);
				htblTxnData.put("strPrntBranch", strBranch);
				
				htblTxnData.put("dblNotnlRate", new Double(dblNotnlRate ));	
				
				// For the four complex results the line also gets strInstrType; for any other
				// result it has no strInstrType key.
				if(strCheckComplexTxn.equals("Complex1"))
				{					
					htblTxnData.put("strInstrType", strInstrType1);
				}
				else if(strCheckComplexTxn.equals("Complex2"))
				{					
					htblTxnData.put("strInstrType", strInstrType1);	
					htblTxnData.put("dblNotnlRate", new Double(dblNotnlRate ));	
				}	
				else if(strCheckComplexTxn.equals("Complex3"))
				{					
					htblTxnData.put("strInstrType", strInstrType1);	
					htblTxnData.put("dblNotnlRate", new Double(dblNotnlRate ));	
				}
				else if(strCheckComplexTxn.equals("Complex4"))
				{					
					htblTxnData.put("dblNotnlRate", new Double(dblNotnlRate ));	
					htblTxnData.put("strInstrType", strInstrType1);
				}	
				
					// The first scheme row's GLACCOUNTISN is passed as the GL account for the
					// line.
					rs.first();
					long lngGLAcc = rs.getLong("GLACCOUNTISN");
				batchHeaderCtlr.addCshTransBtchLn(htblTxnData,strCheckComplexTxn,blnCashBatch,strTDTranBatchCurr,strBaseCurrency,strCurrencyCode, lngGLAcc);
		
			
			return true;

		} catch (Exception e) {
			// Every failure, EJBException included, becomes a plain Exception carrying only the
			// message.
			throw new Exception(e.getMessage());
		}
	}

	
	/*Updates the Interest Amount and Interest Last day in the account master */
	public boolean updateAccountMaster(DHash htblInterest) throws Exception {

		try {
			String strUpdate;
			// Replaces INTPAYABLELOCAL with the given interest (it does not add to it) and sets
			// LASTINTPROVDATE for one account within bank and branch.
			strUpdate = "update AccountMaster set INTPAYABLELOCAL = "
					+ htblInterest.getDouble("dblInterestAmount")
					+ ", LASTINTPROVDATE = '"
					+ escapeLiteral(htblInterest.getString("strAsOnDate"))
					+ "'  where AccountIsn = "
					+ htblInterest.getLong("lngAccountISN")
					+ " AND bank = '"
					+ escapeLiteral(htblInterest.getString("strBank"))
					+ "' and Branch = '"
					+ escapeLiteral(htblInterest.getString("strBranch")) + "'";
			// With strTDSInPrvnReq Y the update also adds the TDS amount to TDSAMTINPRVSN.
			if (htblInterest.getString("strTDSInPrvnReq").equalsIgnoreCase(
					"Y")) {
				strUpdate = "update AccountMaster set INTPAYABLELOCAL = "
						+ htblInterest.getDouble("dblInterestAmount")
						+ ", TDSAMTINPRVSN = nvl(TDSAMTINPRVSN,0) + "
						+ htblInterest.getDouble("dblTDSAmount")
						+ ", LASTINTPROVDATE = '"
						+ escapeLiteral(htblInterest.getString("strAsOnDate"))
						+ "' where AccountIsn = "
						+ htblInterest.getLong("lngAccountISN")
						+ " AND bank = '" + escapeLiteral(htblInterest.getString("strBank"))
						+ "' and Branch = '"
						+ escapeLiteral(htblInterest.getString("strBranch")) + "'";
			}
			Integer objTempInt = dataCtlr.updateRecord(strUpdate);
			// Zero updated rows means no account matched the ISN, bank and branch, and is reported
			// as a failure.
			if (((Integer) objTempInt.intValue()) == 0)
				throw new Exception("Could not update AccountMaster table");
			return true;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}
	
	
	public RowSet getSchemeRs(String strBank, String strBranch, String strModule, String strScheme)
			throws Exception {

		// Returns the whole SchemeDefinitions row set with its cursor wherever the row check left
		// it, so callers reposition it before reading.
		RowSet lrs = null;		
		try {
			String strSql = "select * from schemedefinitions where bank='"
					+ escapeLiteral(strBank) + "' and branch='" + escapeLiteral(strBranch) + "' "
					+ " and module='" + escapeLiteral(strModule) + "' and scheme='"
					+ escapeLiteral(strScheme) + "'";
		
			lrs = dataCtlr.getRowSet(strSql);
			try {
				validatorCtlr.valCheckRowSet(lrs);
				return lrs;
			} catch (Exception e) {
				// An empty result becomes this EJBException, which the outer catch then rewraps
				// with the same text.
				throw new EJBException(
						"no records in schemedefinition table");
			}
		} catch (Exception e) {
			throw new EJBException(e.getMessage());

		}		
	}

	public Hashtable getTDInterest(Hashtable htblTemp) throws Exception {

		// Estimates premature-closure interest for one account: joins the account, its scheme and
		// its branch, looks up a rate for the time since opening, then has
		// CalculateCtlr.calIntPreMat compute the amount. Returns InterestRate and InterestAmount
		// as Doubles.
		String strSql;
		double dblIntAmt = 0;
		String strBank = (String) htblTemp.get("Bank");
		String strBranch = (String) htblTemp.get("Branch");
		String strModule = (String) htblTemp.get("Module");
		String strScheme = (String) htblTemp.get("Scheme");
		long lngAccountISN = ((Long) htblTemp.get("AccountISN")).longValue();
		String strDpstOrInstlmntFrq;
		String strIntCmpndngBasis;
		String strLstQtrDorMplusD;
		int intDayInYear;
		java.sql.Date dtOpenDate;
		java.sql.Date dtCurrentDay;
		double dblPrincipalAmount;
		String strCurrencyId;
		String strBaseCurr;
		String strCategory;
		String strTDApplyDiscnt;
		RowSet rs = null;
		double dblInterestRate = 0;
		// The join matches AccountMaster, SchemeDefinitions and BranchParameters on bank and
		// branch, and the account to its scheme on module and scheme; the first row is read
		// without a row check.
		strSql = "select b.DPSTORINSTLMNTFRQ,b.INTCMPNDNGBASIS,b.LSTQTRDORMPLUSD,b.DAYSINYEAR,b.DEFAULTCURRENCYID,a.TDAPPLYDISCNT,a.opendate,a.PRNCPLAMTFORGN,a.PRNCPLAMTLOCAL,a.CATEGORY,c.CURRENTDAY,c.BaseCurrency from accountmaster a,schemedefinitions b,branchparameters c where a.bank=b.bank and b.bank=c.bank and a.bank='"
				+ escapeLiteral(strBank)
				+ "' and  a.branch=b.branch and b.branch=c.branch and a.branch='"
				+ escapeLiteral(strBranch)
				+ "' and a.module=b.module and "
				+ "a.scheme=b.scheme and a.accountisn="
				+ lngAccountISN;
		rs = dataCtlr.getRowSet(strSql);
		rs.beforeFirst();
		rs.next();
		dtCurrentDay = rs.getDate("CurrentDay");
		dtOpenDate = rs.getDate("opendate");
		strDpstOrInstlmntFrq = rs.getString("DpstorInstlmntFrq");
		strIntCmpndngBasis = rs.getString("IntCmpndngBasis");
		strLstQtrDorMplusD = rs.getString("LstqtrDormPlusd");
		strTDApplyDiscnt = rs.getString("TDApplyDiscnt");
		intDayInYear = rs.getInt("DaysInYear");
		dblPrincipalAmount = rs.getDouble("PrncplAmtForgn");
		double dblPrncplAmtLocal = rs.getDouble("PrncplAmtLocal");
		strCategory = rs.getString("CATEGORY");
		strCurrencyId = rs.getString("DefaultCurrencyid");
		strBaseCurr = rs.getString("BaseCurrency");
		SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strDate = dateFormatter.format(dtCurrentDay);
		String strOpenDate = dateFormatter.format(dtOpenDate);
		int yearC = dtCurrentDay.getYear();
		int monC = dtCurrentDay.getMonth();
		int dateC = dtCurrentDay.getDate();
		int yearO = dtOpenDate.getYear();
		int monO = dtOpenDate.getMonth();
		int dateO = dtOpenDate.getDate();
		int intPeriod = 0;
		int intUnit = 0;
		// A started month counts as whole: an account opened on the 10th, with the current day
		// three months later, gives 3 + 1 = 4 months on the 15th and 3 on the 5th.
		int intTotMon = 12 * (yearC - yearO) + (monC - monO);
		if (dateC > dateO) {
			intTotMon = intTotMon + 1;
		}
		intTotMon = intTotMon;
		int intTotDays = 0;
		double dblIntAmount = 0.0;
		DHash RateHt = new DHash();
		RateHt.putString("strBank", strBank);
		RateHt.putString("strBranch", strBranch);		
		RateHt.putString("strModule", strModule);
		RateHt.putString("strScheme", strScheme);
		RateHt.putString("strCategory", strCategory);
		RateHt.putString("strTDApplyDiscnt", strTDApplyDiscnt);
		// strPremature Y, with the current day as the effective date, asks for the premature rate
		// as of today.
		RateHt.putString("strPremature", "Y");
		RateHt.putString("strEffectiveDate", strDate);
		// The rate lookup uses the local principal when the scheme's default currency is the
		// branch base currency, and the foreign principal otherwise; the same choice feeds the
		// interest step below.
		if (strCurrencyId.equalsIgnoreCase(strBaseCurr)) {
			RateHt.putDouble("dblAmount", dblPrncplAmtLocal);			
		} else {
			RateHt.putDouble("dblAmount", dblPrincipalAmount);
		}
		
		// try a rate by months first, then by days
		try {
			RateHt.putString("strUnitOfPeriod", "M");
			RateHt.putInt("intPeriod", intTotMon);
			// A failure in the month-based lookup is ignored and leaves the rate at 0, which leads
			// to the day-based lookup.
			dblInterestRate = calculateCtlr.calculateInterestProcedure(RateHt);
		} catch (Exception op) {
		}
		if (dblInterestRate == 0.0) {
			// Days since opening are the millisecond gap rounded up and made positive; if this
			// lookup also fails, the rate passed on stays 0.
			intTotDays = (int) Math.abs(Math.ceil(((dtCurrentDay.getTime() - dtOpenDate.getTime()))/(1000.0 * 60 * 60 * 24)));
			int tmpDpsPeriod = intTotDays;
			RateHt.putString("strUnitOfPeriod", "D");
			RateHt.putInt("intPeriod", intTotDays);
			try {
				dblInterestRate = calculateCtlr.calculateInterestProcedure(RateHt);
			} catch (Exception op) {
			}
		}
		DHash IntHt = new DHash();
		IntHt.putString("strDpstOrInstlmntFrq", strDpstOrInstlmntFrq);
		IntHt.putString("strIntCmpndngBasis", strIntCmpndngBasis);
		IntHt.putString("strLstQtrDorMplusD", strLstQtrDorMplusD);
		IntHt.putInt("DayInYear", intDayInYear);
		IntHt.putDate("dtOpenDate", dtOpenDate);
		IntHt.putDate("dtToDate", dtCurrentDay);
		IntHt.putDouble("dblInterestRate", dblInterestRate);
		IntHt.putString("strDefCurrID", strCurrencyId);
		IntHt.putString("strBaseCurr", strBaseCurr);		
		if (strCurrencyId.equalsIgnoreCase(strBaseCurr)) {
			IntHt.putDouble("dblAmount", dblPrncplAmtLocal);
		} else {
			IntHt.putDouble("dblAmount", dblPrincipalAmount);
		}
		try {
			// The interest amount step is the only one whose failure is turned into an
			// EJBException.
			dblIntAmount = calculateCtlr.calIntPreMat(IntHt);
		} catch (Exception op) {
			throw new EJBException(op.getMessage());
		}
		Hashtable htblInterest = new Hashtable();
		htblInterest.put("InterestRate", new Double(dblInterestRate));
		htblInterest.put("InterestAmount", new Double(dblIntAmount));
		return htblInterest;
	}

	/* method to get the running account isn from the customer isn */
	public long getRunAcISNFromCustISN(
			long lngCustISN) throws Exception {
		// Returns the AccountISN of the first TDRUNNINGAC row for the customer, or 0 when there is
		// none or the query fails; the failure is printed and not rethrown.
		String strSql;
		long lngRunAcISN = 0;
		strSql = "select AccountISN from TDRUNNINGAC where customerisn="
				+ lngCustISN;
		try {
			RowSet lrs = dataCtlr.getRowSet(strSql);

			lrs.beforeFirst();
			lrs.next();
			lngRunAcISN = lrs.getLong("AccountISN");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lngRunAcISN;
	}

	/*Method to Get the running account Details */
	public Hashtable getRunAcDetail(long lngCustISN) throws Exception {
		// Fills AccountISN as a Long, then Module, Scheme and AccountNo, from the customer's first
		// TDRUNNINGAC row. When no row exists the first read throws and the table comes back
		// empty, which doTDProvRepApply reads as no running account.
		Hashtable htb = new Hashtable();
		String strSql = "select * from TDRUNNINGAC where customerisn = "
				+ lngCustISN;
		try {
			RowSet lrs = dataCtlr.getRowSet(strSql);

			lrs.beforeFirst();
			lrs.next();
			// A NULL column makes its put throw, so the table keeps only the keys stored before
			// that point.
			htb.put("AccountISN", new Long(lrs.getLong("AccountISN")));
			htb.put("Module", lrs.getString("Module"));
			htb.put("Scheme", lrs.getString("Scheme"));
			htb.put("AccountNo", lrs.getString("AccountNo"));
		} catch (Exception e) {
			System.out.println(" Exc in getting Running Account :" + e);
		}
		return htb;
	}

	/*Method to Modify the running account details  */
	public void modRunAcRecord(long lngCustomerISN, long lngRunAcISN,
			String strBank, String strBranch, String strModule,
			String strScheme, String strAcNo) throws Exception {
		try {
			String strSql;
			// Repoints the customer's running-account row at a new account; the row must already
			// exist, since zero updated rows raises an error and addRunAcRecord is what creates
			// it.
			strSql = "update TDRUNNINGAC set accountisn="
					+ lngRunAcISN + ", bank='" + escapeLiteral(strBank) + "', branch='"
					+ escapeLiteral(strBranch) + "', module='" + escapeLiteral(strModule) + "', scheme='"
					+ escapeLiteral(strScheme) + "', accountno='" + escapeLiteral(strAcNo)
					+ "'  where customerIsn=" + lngCustomerISN;
			System.out.println("Mod Query " + strSql);

			Integer objTempInt = dataCtlr.updateRecord(strSql);
			if (objTempInt.intValue() == 0)
				throw new Exception("Could not update runac table");
			return;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}

	/* Method to Add a record to running account table */
	public void addRunAcRecord(long lngCustISN,
			long lngRunAcISN, String strBank, String strBranch,
			String strModule, String strScheme, String strAcNo)
			throws Exception {
		try {
			// Positional insert into TDRUNNINGAC of customer ISN, account ISN, bank, branch,
			// module, scheme and account number, so it relies on the table's column order.
			String strSql = "insert into TDRUNNINGAC values (" + lngCustISN
					+ "," + lngRunAcISN + ",'" + escapeLiteral(strBank) + "','"
					+ escapeLiteral(strBranch) + "','" + escapeLiteral(strModule) + "','" + escapeLiteral(strScheme)
					+ "','" + escapeLiteral(strAcNo) + "')";
			System.out.println("Add Query " + strSql);

			Integer objTempInt = dataCtlr.addNewRecord(strSql);
			// A zero count reuses the message of modRunAcRecord.
			if (((Integer) objTempInt.intValue()) == 0)
				throw new Exception("Could not update runac table");
			return;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}

    public static Class cls; 
    


	/** calculates time difference between two dates */
	public Hashtable diffBetweenDates(Date dtInFromDate, Date dtInToDate) throws Exception
	{
		// Splits the span between two dates into whole months plus leftover days, and also gives
		// the total day count: lngTotalMonths (Long), intDays (Integer), lngTotalDays (Long). Both
		// inputs are cloned, so the caller's dates are not changed.
		Hashtable htValues = new Hashtable(); 
		double time = 0;

		Date dtFromDate = (Date) dtInFromDate.clone();

		Date dtToDate = (Date) dtInToDate.clone();

		Date dtMoveDate = (Date) dtFromDate.clone();

		// A negative span throws, while equal dates give 0 months, 0 days and 0 total days.
		time =  dtToDate.getTime() - dtFromDate.getTime() ;

		System.out.println("dtFromDate :"+dtFromDate+" dtToDate :"+dtToDate+" time :"+time) ;

		if(time >=0)
		{

			// The total day count is the millisecond span divided by one day and rounded up.
			long lngNoDays = (long) Math.abs(Math.ceil(time/(1000*60*60*24))) ;

			System.out.println("lngNoDays -\t"+ lngNoDays );

			// get the Days of two dates.
			long lngFromDays = dtFromDate.getDate();
			long lngToDays = dtToDate.getDate();

			System.out.println("lngFromDays\t" + lngFromDays);
			System.out.println("lngToDays\t" + lngToDays);	

			// calculate number of Months difference between two dates.
			long lngNoMonths = ((dtToDate.getYear() - dtFromDate.getYear())*12);
			// Months start as the calendar month difference, so from the 31st of January to the
			// 15th of March gives 2 before the day adjustment.
			lngNoMonths = lngNoMonths + dtToDate.getMonth() - dtFromDate.getMonth() ;


			// Need to update the month based on Days value.
			if ( lngToDays < lngFromDays)
			{
				// A partial last month is dropped unless both days are month ends: the 31st to the
				// 30th of a 30-day month counts in full, while the 20th to the 10th loses a month.
				if ( !(eom(lngToDays,dtToDate.getMonth(),dtToDate.getYear()) && eom(lngFromDays,dtFromDate.getMonth(), dtFromDate.getYear()) ) )
				{
					lngNoMonths = lngNoMonths - 1;
				}
			}

			System.out.println(dtMoveDate+" lngNoMonths :"+lngNoMonths) ;


			// Works out the zero-based month and year of the anniversary, so month 10 plus 3
			// months gives month 1 of the following year.
			int intTotalMonths = dtMoveDate.getMonth()+(int)lngNoMonths;
			int intTotalYears=dtMoveDate.getYear();
			
			// months are zero-based (0-11), roll over into following years
			while (intTotalMonths>11)
			{
				intTotalYears++;
				intTotalMonths=intTotalMonths-12;
			}
						
			// If the start day exists in the target month, only the month moves and Date rolls the
			// year itself; otherwise the anniversary is clamped to that month's last day, so the
			// 31st moved into a 30-day month becomes the 30th.
			if (dtMoveDate.getDate()<=eomDay(intTotalMonths,intTotalYears)) 
			{
				int dummy = dtMoveDate.getMonth()+(int)lngNoMonths ; 
				dtMoveDate.setMonth(dummy);
			}
			else
			{
				dtMoveDate.setDate(eomDay(intTotalMonths,intTotalYears));
				dtMoveDate.setMonth(intTotalMonths);
				dtMoveDate.setYear(intTotalYears);
			}

			System.out.println(dtMoveDate+":"+dtToDate) ;
			// get the difference (or remaining days) between new start date to end date.
			double rtime =  dtToDate.getTime() - dtMoveDate.getTime() ;
			System.out.println(" time :"+rtime) ;
			// Leftover days run from the anniversary to the end date, rounded up; from the 10th to
			// the 15th three months later gives 3 months and 5 days.
			rtime = Math.ceil(rtime/(1000*60*60*24)) ;

			System.out.println(" rtime :"+rtime) ;

			htValues.put("lngTotalMonths",new Long(lngNoMonths));
			htValues.put("intDays", new Integer((int)rtime));
			htValues.put("lngTotalDays", new Long(lngNoDays));
		}
		else
		{
			throw new Exception("To Date should be greater than From Date");
		}
		return htValues;
	}





	/** container lifecycle callback; nothing to do */
	public void ejbRemove()
	{ } 


	/** container lifecycle callback; nothing to do */
	public void ejbActivate()
	{ } 


	/** container lifecycle callback; nothing to do */
	public void ejbPassivate()
	{ } 
	

	/** container callback; the context is not kept */
	public void setSessionContext (SessionContext ctx) 
	{ }




	/** used in calculation of time difference between two dates */
	public boolean eom(long days, int month, int year)
	{
		// True when the day number equals the last day of that zero-based month in that year, as
		// eomDay computes it.
		int eomday = eomDay(month, year);
		if ((int)days == eomday)
			return true;
		else
			return false;
	}




	/**  used in calculation of time difference between two dates */
	public int eomDay(int month, int year)
	{
		// Months follow the Calendar constants, 0 for January to 11 for December, and any value
		// outside that range gives 30.
		switch (month)
		{
			case Calendar.JANUARY:
				return 31;
			case Calendar.MARCH:
				return 31;
			case Calendar.MAY:
				return 31;
			case Calendar.JULY:
				return 31;
			case Calendar.AUGUST:
				return 31;
			case Calendar.OCTOBER:
				return 31;
			case Calendar.DECEMBER:
				return 31;
			case Calendar.APRIL:
				return 30;
			case Calendar.JUNE:
				return 30;
			case Calendar.FEBRUARY:
			{
				// February has 29 days when the year is divisible by 4 but not by 100, or
				// divisible by 400, and 28 otherwise; diffBetweenDates passes Date.getYear values,
				// which count from 1900.
				if ((year % 4) == 0)
					if ((year % 100) != 0)
						return 29;
					else
						if ((year % 100) == 0 && (year % 400) == 0)
							return 29;
				
				return 28;
			}
			case Calendar.SEPTEMBER:
				return 30;
			case Calendar.NOVEMBER:
				return 30;
			default:
			return 30;
		}
	}




	/** deletes the product record for bank, branch, module, scheme, product date and product code */
	private void deleteProductRecord(DHash data) throws Exception
	 {
	 	// Deletes through DataCtlr statement number 9375 with six String values in this order:
	 	// bank, branch, module, scheme, product date text, product code.
	 	int intCount = 0;
	 	Vector vecField = new Vector();
	 	Vector vecVal = new Vector() ;
	 	int intTableNo = 9375 ;
		vecField.addElement("String") ;
		vecField.addElement("String") ;
		vecField.addElement("String") ;
		vecField.addElement("String") ;
		vecField.addElement("String") ;
		vecField.addElement("String") ;
		
		vecVal.addElement(data.getString("strBank"));
		vecVal.addElement(data.getString("strBranch"));
		vecVal.addElement(data.getString("strModule"));		
		vecVal.addElement(data.getString("strScheme"));
		vecVal.addElement(data.getString("strProdDate"));
		vecVal.addElement(data.getString("strProdCode"));
		System.out.println("intCountintCount vecVal"+vecVal);
		
		try 
		{
			
			// The deleted row count is only logged, so deleting nothing is not an error.
			intCount = dataCtlr.deleteRecord(intTableNo,vecField ,vecVal );
			System.out.println("intCountintCount====="+intCount);
			
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
	}

	




	
	/** sets the base account (and optional TD payment mode) of the main account in AccountMaster */
	public void updateAccountMasterforBaseAcct(DHash data) throws Exception 
	{
			// Points the main account's base branch, module, scheme, account number and ISN at the
			// SI account; all values go into the SQL as quoted text, the ISNs included.
			String strSIBranch = data.getString("strSIBranch");
			String strSIModule = data.getString("strSIModule");
			String strSIScheme = data.getString("strSIScheme");
			String strSIAccountNo = data.getString("strSIAccountNo");
			long lngSIAccountISN = data.getLong("lngSIAccountISN");
			long lngMainAccountISN = data.getLong("lngMainAccountISN"); 
			String str1 = "";
			String strQuery = "";

			// TDPAYMENTMODE is changed only when strIntPayRepayAM is present.
			if(data.containsKey("strIntPayRepayAM"))
			{
				str1 = data.getString("strIntPayRepayAM");
				strQuery = "UPDATE ACCOUNTMASTER SET BASEBRANCH='"+strSIBranch+"',BASEMODULE='"+strSIModule+"',BASESCHEME='"+strSIScheme+"',BASEACCOUNTNO='"+strSIAccountNo+"',BASEACCOUNTISN='"+lngSIAccountISN+"',TDPAYMENTMODE='"+str1+"' WHERE AccountISN='"+lngMainAccountISN+"'";
			}
			else
				strQuery = "UPDATE ACCOUNTMASTER SET BASEBRANCH='"+strSIBranch+"',BASEMODULE='"+strSIModule+"',BASESCHEME='"+strSIScheme+"',BASEACCOUNTNO='"+strSIAccountNo+"',BASEACCOUNTISN='"+lngSIAccountISN+"' WHERE AccountISN='"+lngMainAccountISN+"'";


			try 
			{
				
				System.out.println("BaseAccount Update Query-->"+strQuery);
				int intcnt = dataCtlr.updateRecord(strQuery);
				// Zero updated rows means the main account ISN matched nothing, and is reported as
				// a failure.
				if(intcnt == 0)
				{
					throw new Exception("Could not update AccountMaster table");
				}
				
			}
			catch (Exception e)
			{
				throw new Exception(e.getMessage()) ;
			} 
	}


	/** returns the TD account rows that are valid for issuing or printing a receipt */
	public RowSet getValidTDAccount(Hashtable inValues) throws Exception
	{
		// Gets its own DataCtlr through the static EJBHomeCache.getHome rather than using the
		// field set in ejbCreate, as do the other receipt and instrument methods below.
		DataCtlrHome dctHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dct = dctHome.create();			
		String strBank = (String)inValues.get("Bank");
		String strBranch = (String)inValues.get("Branch");
		String strModule = (String)inValues.get("Module");
		String strScheme = (String)inValues.get("Scheme");
		String strAccountNo = (String)inValues.get("AccountNo");	
			
			
			
		// A row qualifies when the account is live with a positive rate and an officer id, the
		// module type is TD, the local or foreign available balance covers the principal, and the
		// scheme has OpenDeposit N.
		String strSql = "SELECT a.PRNCPLAMTLOCAL,a.TDRECEIPTNO " + 
						"FROM ACCOUNTMASTER a, SCHEMEDEFINITIONS s,MODULETYPES m " + 
						"WHERE a.Bank='" + sqlText(strBank) + "' " +
						"AND a.Branch='" + sqlText(strBranch) + "' " +
						"AND a.Module='" + sqlText(strModule) + "' " +
						"AND a.Scheme='" + sqlText(strScheme) + "' " +
						"AND a.AccountNo='" + sqlText(strAccountNo) + "' " +
						"AND a.AccountStatus='L' " +
						"AND a.InterestRate >0 " +
						"AND a.OfficerID IS NOT NULL " + 
						"AND m.ProductType ='TD' " +
						"AND (a.LKLAVAILBAL >= a.PRNCPLAMTLOCAL OR a.AVLBLBALFRGN >=a.PRNCPLAMTFORGN ) " +
						"AND s.OpenDeposit ='N' " +
						"AND s.Bank=a.Bank AND s.Branch=a.Branch AND s.MODULE = a.MODULE " +
						"AND m.Bank = a.Bank";
										
		RowSet rsTDAcc =  null;	
			
		try
		{				
			rsTDAcc = dct.getRowSet(strSql);
			// last() followed by getRow() counts the rows. An empty result and any other failure
			// both end in the catch and return the row set, which is null when the query itself
			// failed, so callers test the return value instead of catching.
			rsTDAcc.last();
			if(rsTDAcc.getRow() <= 0)
			{
				throw  new EJBException("No valid TD Reciept Pending for Issue/Printing on this Account");	
			} 
			else
			{
				rsTDAcc.beforeFirst();
				if( rsTDAcc.next())
				{
					return rsTDAcc;
				}
			}
		}
		catch(Exception e)
		{
			return rsTDAcc; 
		}
		return rsTDAcc;
	}



	/** checks the instrument's printing/inventory flags and that its currency matches the account */
	public ArrayList chkInstrument(Hashtable inValues) throws Exception
	{
		// Returns three items in order: intFlag 1 when the instrument's printing flag is null or
		// N, curFlag 1 when the account's currency matches the instrument's, and the instrument
		// inventory flag text.
		DataCtlrHome dctHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dct = dctHome.create();			
		String strBank = (String)inValues.get("Bank");
		String strBranch = (String)inValues.get("Branch");
		String strModule = (String)inValues.get("Module");		
		String strScheme = (String)inValues.get("Scheme");
		String strAccountNo = (String)inValues.get("AccountNo");	
		String strInstrDesc = (String)inValues.get("InstrDesc");	
		String strInstrCode = (String)inValues.get("InstrCode");	
		int intFlag = 0;
		int curFlag = 0;
		String strInvF = "";
		ArrayList alchkInstr = new ArrayList();
		RowSet rsChkInstr =  null;	
		
		// Values are concatenated without quote doubling; the second query matches the instrument
		// by short description only.
		String strSql = "select instrmntprinting,instrumentinventory from instrumenttypes where bank ='" +strBank+ "' and shortdescription='" + strInstrDesc + "' and instrumentcode='" + strInstrCode + "'";
		String  strSql1 = "select DISTINCT a.AccountNo from AccountMaster a,InstrumentTypes b where " +
							"a.bank='" +strBank+ "' " + 
							"and a.branch='" +strBranch+ "'" + 
							"and a.module='" +strModule+ "' " + 
							"and a.scheme='" +strScheme+ "' " + 
							"and a.AccountNo='"+strAccountNo+"' " + 
							"and b.shortdescription='"+strInstrDesc+"' " + 
							"and "+ 
							" b.CurrencyCode=a.CurrencyCode";
			
		try
		{
			try
			{
				rsChkInstr = dct.getRowSet(strSql);
				rsChkInstr.beforeFirst();
				if (rsChkInstr.next())
				{
					// The inventory flag is taken only when the printing flag is null or N;
					// otherwise intFlag stays 0 and the flag stays empty here.
					if(rsChkInstr.getString(1) == null || rsChkInstr.getString(1).equalsIgnoreCase("N"))
					{ 	
						intFlag = 1;	
						strInvF = rsChkInstr.getString(2);							
					}	
				}
			}catch(Exception e) {}
			
			// Any failure reading the instrument flags is ignored above, and the currency check
			// still runs.
			RowSet rsChkCurrency = dct.getRowSet(strSql1);
			rsChkCurrency.beforeFirst();
			if (rsChkCurrency.next())
			{
				curFlag = 1;				
				// On a currency match the inventory flag is read again from the instrument row set
				// at its current row.
				strInvF = rsChkInstr.getString(2);	
			}
			else
			{
				throw  new EJBException("TD Instrumnet Must be Of Same Currency As that of Selected Account");
			}
		} 
		catch(Exception e)
		{ 	} 
		finally
		{
			// The finally block always appends the three values, and the catch above ignores every
			// exception, so a currency mismatch is reported only as curFlag 0.
			alchkInstr.add(new Integer(intFlag));
			alchkInstr.add(new Integer(curFlag));
			alchkInstr.add(strInvF);
		}		
		return alchkInstr;
	}
	
	
	
	/** reads the scheme's separate receipt type flag and loads the matching TDReceiptInstrLnk rows (scheme specific or ALL) */
	public Hashtable chkSchemeInstrDetails(Hashtable inValues) throws Exception
	{
		// Returns rsRetSch and strSepRecType. With sprtrcpttypes Y the scheme's own
		// TDReceiptInstrLnk rows are loaded; with any other value, the rows whose scheme is ALL.
		DataCtlrHome dctHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dct = dctHome.create();			
		String strBank = (String)inValues.get("Bank");
		String strBranch = (String)inValues.get("Branch");
		String strModule = (String)inValues.get("Module");		
		String strScheme = (String)inValues.get("Scheme");
		String strSepRecType = "";
		RowSet rsRetSch =  null;	
		Hashtable alchkSchInstr = new Hashtable();
		
		String strSql = 	"select " +
							"sprtrcpttypes " +
							"from " +
							"SchemeDefinitions " +
							"where " +
							"bank='" +strBank+ "' " +
							"and branch='" +strBranch+ "'" +
							"and module='" +strModule+ "' " +
							"and scheme='" +strScheme+ "'"; 
										
		
			
		try
		{				
			RowSet rsSchDef = dct.getRowSet(strSql);
			rsSchDef.beforeFirst();
			if(rsSchDef.next())
			{
				// A NULL sprtrcpttypes throws here and the catch returns early.
				if(rsSchDef.getString(1).equalsIgnoreCase("Y")) 
				{
				String strSql1 = "select * from TDReceiptInstrLnk where bank='"+strBank+"' and branch='"+strBranch+"'and module='"+strModule+"' "+
								"and scheme='" +strScheme+ "'";
				rsRetSch = dct.getRowSet(strSql1);
				strSepRecType=rsSchDef.getString(1);
				} 
				else
				{ 
				String strSql1 = "select * from TDReceiptInstrLnk where bank='"+strBank+"' and branch='"+strBranch+"'and module='"+strModule+"' "+
								"and scheme='ALL'";
				rsRetSch = dct.getRowSet(strSql1);
				strSepRecType=rsSchDef.getString(1);
				}		
			}
		}
		catch(Exception e)
		{
			return alchkSchInstr; 
		}
		finally
		{	
			// The finally block stores both keys on the normal path and after a failure.
			alchkSchInstr.put("rsRetSch",rsRetSch);
			alchkSchInstr.put("strSepRecType",strSepRecType);
		}
		return alchkSchInstr;
	}
	

	/** returns the available instrument books in inventory after the last issued number */	
	public RowSet getInvStatus(Hashtable inValues) throws Exception
	{
		// Returns active (A) inventory books of the instrument type whose start number comes after
		// the last issued number, in ascending order.
		DataCtlrHome dctHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dct = dctHome.create();			
		String strBank = (String)inValues.get("Bank");
		String strBranch = (String)inValues.get("Branch");
		String strInstrCode = (String)inValues.get("InstrCode");	
		String strLastNo = (String)inValues.get("LastInstNo");						
			
		// The last number is compared as a quoted literal, and all values are concatenated without
		// quote doubling.
		String strSql = "select * from inventorybookwise where bank='"+strBank+"' and branch='"+strBranch+"' "+
						"and instrumenttype='"+strInstrCode+"' and bookstatus='A' and "+
						"startno >'"+strLastNo+"'  order by startno asc";
			
		RowSet rsInv =  null;			
	
		try
		{				
			rsInv = dct.getRowSet(strSql);
			// Same counting and return pattern as getValidTDAccount: an empty result or any
			// failure returns the row set as it is.
			rsInv.last();
			if(rsInv.getRow() <= 0)
			{
				throw  new EJBException("No Instrument Available To Issue In Inventory!!");	
			} 
			else
			{
				rsInv.beforeFirst();
				if( rsInv.next())
				{
					return rsInv;
				}
			}
		}
		catch(Exception e)
		{
			return rsInv; 
		}
		return rsInv;
	}	






	/** returns true if the receipt number is already assigned to an account */	
	public boolean chkTDReceipt(String strRetNo) throws Exception
	{
		// True when at least one AccountMaster row carries the receipt number; an empty result
		// throws inside the try and, like any other failure, ends as false.
		DataCtlrHome dctHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dct = dctHome.create();			
			
			
		String strSql = "select * from AccountMaster where TDRECEIPTNO = '"+strRetNo+"'";
			
		RowSet rsChkTDRet =  null;	
			
		try
		{				
			rsChkTDRet = dct.getRowSet(strSql);
			// The row count comes from moving to the last row.
			rsChkTDRet.last();
			if(rsChkTDRet.getRow() <= 0)
			{
				throw  new EJBException("This Reciept No. is Already Issued To Account");	
			} else
			{
				rsChkTDRet.beforeFirst();
				if( rsChkTDRet.next())
				{					
					return true;
				}
				else
				{					
					return false;
				}
			}
		}
		catch(Exception e)
		{
			return false; 
		}		
	}
	
	
	
	
	/** assigns the new receipt number to the account and updates the instrument link and inventory records */
	public boolean issueTDReceipt(Hashtable inValues) throws Exception
	{
		// Writes the receipt number to the account, then advances the link row (the scheme's own
		// for SRType Y, the ALL row for N) so lastinstrno holds the issued number and
		// currentinstrno the next one, and marks the inventory book issued (I) when InvType is Y.
		DataCtlrHome dctHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dct = dctHome.create();			
		String strBank = (String)inValues.get("Bank");
		String strBranch = (String)inValues.get("Branch");
		String strModule = (String)inValues.get("Module");		
		String strScheme = (String)inValues.get("Scheme");
		long lngAccIsn = ((Long)inValues.get("AccIsn")).longValue();		
		String strInstrCode = (String)inValues.get("InstrCode");	
		String strNewRecNo = (String)inValues.get("NewRecNo");						
		String strSRType = (String)inValues.get("SRType");
		String strInvType = (String)inValues.get("InvType");
		boolean ret = false;
		int i=0;
		int j=0;
		int k=0;
		// NewRecNo must parse as an int, so 1500 sets currentinstrno to 1501; a non-numeric value
		// throws NumberFormatException before any update runs.
		int intNewCurrentIns = Integer.parseInt(strNewRecNo)+1;
		
		// Both link updates match by bank, branch and module; only the scheme condition differs,
		// own scheme against the literal ALL.
		String strTDRetInstLnk = "update tdreceiptinstrlnk set lastinstrno ='"+sqlText(strNewRecNo)+"', currentinstrno='"+intNewCurrentIns+"' "
								+ "where bank='"+sqlText(strBank)+"' and branch='"+sqlText(strBranch)+"' and module='"+sqlText(strModule)+"' and scheme='"+sqlText(strScheme)+"'";
		
		String strTDRetInstLnkALL = "update tdreceiptinstrlnk set lastinstrno ='"+sqlText(strNewRecNo)+"', currentinstrno='"+intNewCurrentIns+"' "
								+ "where bank='"+sqlText(strBank)+"' and branch='"+sqlText(strBranch)+"' and module='"+sqlText(strModule)+"' and scheme='ALL'";

		String strTDIssueAM = "update accountmaster set tdreceiptno ='"+sqlText(strNewRecNo)+"' where accountisn = '"+lngAccIsn+"'";
		
		String strInvBookWise= "update inventorybookwise set bookstatus ='I' "
							+ "where bank='"+sqlText(strBank)+"' and branch='"+sqlText(strBranch)+"' and instrumenttype='"+sqlText(strInstrCode)+"' "
							+ "and startno ='"+sqlText(strNewRecNo)+"'";
							
			
		try
		{				
			// The AccountMaster update runs first, whatever SRType and InvType hold; none of the
			// update counts are checked.
			i = dct.updateRecord(strTDIssueAM);
						
			if(strSRType.equalsIgnoreCase("Y"))
			{
				j = dct.updateRecord(strTDRetInstLnk);
				ret = true;
			}
			else if(strSRType.equalsIgnoreCase("N"))
			{
				k = dct.updateRecord(strTDRetInstLnkALL);
				ret = true;
			}	
						
			// ret becomes true only when one of the SRType or InvType branches ran.
			if(strInvType.equalsIgnoreCase("Y"))
			{
				dct.updateRecord(strInvBookWise);
				ret = true;
			}			
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		return ret;	
	}
	
	
	
	
	/** checks the amount against the MAX cash payable limit */		
	public void checkCashLimitForTD(double amount,String strBankCode,String strBranchCode) throws Exception
	{
		// The limit starts at 0 and is replaced only when a row comes back.
		double maxCasInPG = 0;
		Vector vecFieldInfo = new Vector();
		Vector vecValues=new Vector();
		vecFieldInfo.add("String");
		vecFieldInfo.add("String");
		vecValues.add(strBankCode);
		vecValues.add(strBranchCode);
		// MAXCASHPAYABLE is read through DataCtlr query number 9908 for bank and branch.
		RowSet rsMaxCashPay = dataCtlr.getRowSet(9908,vecFieldInfo,vecValues);
		
		if((rsMaxCashPay != null) && rsMaxCashPay.first())
			maxCasInPG = rsMaxCashPay.getDouble("MAXCASHPAYABLE");
			
		// With no row the limit stays 0, so any positive amount is rejected.
		if(amount > maxCasInPG)
			throw new Exception("Cash amount should not exceed Max cash payable amount.");
 	}

	/**
	 * Lazily loaded through loadClassByName the first time the matching query-by-example helper
	 * runs, then shared by every instance because they are static.
	 */
	public static Class tdAccountClass;
	public static Class productsClass;
	public static Class transferDetailClass;
	public static Class transferHeaderClass;
	public static Class schemeProductLinkClass;

	public void download(Date pdtRunDate, String pstrBank, String pstrBranch,
			String pstrFilePath) throws RemoteException {
		// Writes the report file: opens the output first, runs Rdmsp_Etds for bank, branch and run
		// date, reads every row of reportdisplay, and prints each as pipe-separated fields, one
		// line per row.
		FileOutputStream fos = null;
		try {
			File ofile = new File(pstrFilePath);
			System.out.println(" ---------------- File Name ------------ "
					+ ofile.getName());
			fos = new FileOutputStream(ofile);
		} catch (FileNotFoundException fnfe) {
			// A path that cannot be opened for writing stops the method here, before the procedure
			// runs.
			throw new DMEjbException("File creation failed: ", fnfe);
		}
		RowSet lRowSet = null;
		Object[] valArray = { pstrBank, pstrBranch, pdtRunDate };
		Object[] emmpArray = new Object[0];
		int[] lnBatchUpdate = new int[0];
		try {
			// The procedure fills reportdisplay, which is then read whole with no filter.
			getDataMgr().callProcedure("{call Rdmsp_Etds(?,?,?)}", valArray,
					lnBatchUpdate);
			lRowSet = getDataMgr().getRowSet("select * from reportdisplay",
					emmpArray);
		}

		catch (SQLException se) {
			try {
				fos.close();
			} catch (IOException ioe) {
			}
			throw new DMEjbException("Report generation failed: ", se);
		}

		catch (DMEjbException de) {
			// A DMEjbException from the data manager is only logged and leaves lRowSet null; the
			// loop below then fails at once and the file is left empty.
			System.out.println("error==================>" + de.getMessage());
		}
		// The PrintStream wraps the file stream, so closing it in the finally block also closes
		// the file.
		PrintStream p = new PrintStream(fos);
		// Fifteen spaces replace an empty column 2 and blank or zero amount columns.
		String pan = "               ";
		try {
			while (lRowSet.next()) {
				p.print(lRowSet.getString(1) + "|");
				p.print(((lRowSet.getString(2) != null && lRowSet.getString(2)
						.length() != 0) ? lRowSet.getString(2) : pan) + "|");
				p.print(lRowSet.getString(3) + "|");
				p.print(lRowSet.getString(4) + "|");
				p.print(lRowSet.getString(5) + "|");
				p.print(lRowSet.getString(6) + "|");
				p.print(lRowSet.getString(7) + "|");
				p.print(lRowSet.getString(8) + "|");
				p.print(lRowSet.getString(9) + "|");
				p.print(lRowSet.getString(10) + "|");
				// Amount columns 11, 13, 15 and 17: blank, or a zero right-aligned in 12
				// characters, prints fifteen spaces; a value without a decimal point gets .00
				// appended, so 2500 prints 2500.00.
				if (lRowSet.getString(11).trim().length() > 0
						&& !lRowSet.getString(11).equalsIgnoreCase("           0")) {
					if (lRowSet.getString(11).indexOf(".") == -1) {
						p.print(lRowSet.getString(11) + ".00" + "|");
					} else
						p.print(lRowSet.getString(11) + "|");
				} else
					p.print(pan + "|");
				// Columns 12, 14 and 16 print ten spaces when blank or when they hold a zero
				// right-aligned in 10 characters.
				if (lRowSet.getString(12).trim().length() > 0
						&& !lRowSet.getString(12).equalsIgnoreCase("         0"))
					p.print(lRowSet.getString(12) + "|");
				else
					p.print("          " + "|");
				if (lRowSet.getString(13).trim().length() > 0
						&& !lRowSet.getString(13).equalsIgnoreCase("           0")) {
					if (lRowSet.getString(13).indexOf(".") == -1) {
						p.print(lRowSet.getString(13) + ".00" + "|");
					} else
						p.print(lRowSet.getString(13) + "|");
				} else
					p.print(pan + "|");
				if (lRowSet.getString(14).trim().length() > 0
						&& !lRowSet.getString(14).equalsIgnoreCase("         0"))
					p.print(lRowSet.getString(14) + "|");
				else
					p.print("          " + "|");
				if (lRowSet.getString(15).trim().length() > 0
						&& !lRowSet.getString(15).equalsIgnoreCase("           0")) {
					if (lRowSet.getString(15).indexOf(".") == -1) {
						p.print(lRowSet.getString(15) + ".00" + "|");
					} else
						p.print(lRowSet.getString(15) + "|");
				} else
					p.print(pan + "|");
				if (lRowSet.getString(16).trim().length() > 0
						&& !lRowSet.getString(16).equalsIgnoreCase("         0"))
					p.print(lRowSet.getString(16) + "|");
				else
					p.print("          " + "|");
				// A derived field follows column 16: 3 when the column holds a value and 1 when it
				// does not.
				if (lRowSet.getString(16).trim().length() > 0
						&& !lRowSet.getString(16).equalsIgnoreCase("         0"))
					p.print("3" + "|");
				else
					p.print("1" + "|");
				if (lRowSet.getString(17).trim().length() > 0
						&& !lRowSet.getString(17).equalsIgnoreCase("           0")) {
					if (lRowSet.getString(17).indexOf(".") == -1) {
						p.print(lRowSet.getString(17) + ".00");
					} else
						p.print(lRowSet.getString(17));
				} else
					p.print(pan);
				// Each row ends with a newline, and its last field has no trailing pipe.
				p.print("\n");
			}
		} catch (Exception E) {
		} finally {
			// Any read error ends the loop without a report, and the stream is still closed.
			p.close();
		}
	}
	
	private IDataMgr getDataMgr() {
		// Looks up and creates a new IDataMgr on each call; remote and create failures become
		// DMEjbException with a message key.
		IDataMgr mgr = null;
		try {
			EJBHomeCache eJBHomeCache = new EJBHomeCache();
			IDataMgrHome dataMgrHome = (IDataMgrHome) eJBHomeCache.getHome(
			"dm.bean.common.IDataMgrHome", "IDataMgr",
			DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			// Callers that make several calls get a new instance each time.
			mgr = dataMgrHome.create();
		} catch (RemoteException re) {
			throw new DMEjbException(new ExCode("remote.call.failed"));
		} catch (CreateException ce) {
			throw new DMEjbException(new ExCode("home.create.failed"));
		}
		return mgr;
	}
	
	/**
	 * Checks for, if customer has exceeded max cash payable amount.
	 */
	public void checkCashLimitForTDRenewal(DHash lhshParam,
			String lstrBankCode, String lstrBranchCode, Date ldtRunDate,
			double ldCashDrAmount) throws RemoteException, Exception {

		// get the parameters
		long llAccountISN = ((Long) lhshParam.get("lngAccountISN"))
				.longValue();
		// Two checks run in turn: the amount alone against MAXCASHPAYABLE from the table, then the
		// amount plus the customer's cash debits on the run date against the branch limit from
		// AppParams.
		long llCustIsn = ((Long) lhshParam.get("CustomerISN")).longValue();

		/**
		 * call checkCashLimitForTD(), will do max cash
		 * limit check for cash debits.
		 */
		checkCashLimitForTD(ldCashDrAmount, lstrBankCode, lstrBranchCode);

		/**
		 * get max cash payable by branch from apparams.
		 */
		double ldMaxCashAllowed = AppParams.getBranchParam(lstrBankCode,
				lstrBranchCode).getMaxCashPayable();

		// With a limit of 50000, earlier cash debits of 30000 and 25000 now, the second check
		// fails because 55000 exceeds 50000.
		double ldCustCashTotal = getCustomerCashTotal(lstrBankCode,
				lstrBranchCode, llAccountISN, ldtRunDate, llCustIsn);

		// if customer has exceeded max cash limit.
		if ((ldCashDrAmount + ldCustCashTotal) > ldMaxCashAllowed) {
			ExCode lExCode = new ExCode(
					"cash.amount.should.not.exceed.max.cash.payable.amount.for.customer");
			throw new DMEjbException(lExCode);
		}
	}
	
	private double getCustomerCashTotal(String lstrBankCode,
			String lstrBranchCode, long llAccountISN, Date ldtRunDate,
			long llCustIsn) throws RemoteException {

		// Sums getCashDepositTotalForAccount over every account found for the customer in the
		// branch; with no accounts the total is 0.
		double ldCustomerCashTotal = 0;
		double ldCashTotal = 0;

		// get list of TD accounts of the customer.
		CustomerAccount[] lTDAccArr = findCustomerAccounts(lstrBankCode,
				lstrBranchCode, llCustIsn);

		// A null or empty array skips the loop and returns 0.
		if (null != lTDAccArr && lTDAccArr.length > 0) {
			// get cash total for each account.
			for (int i = 0; i < lTDAccArr.length; i++) {
				long llAccountISN1 = (lTDAccArr[i])
						.getAcctIsn();

				ldCashTotal = getCashDepositTotalForAccount(lstrBankCode,
						lstrBranchCode, llAccountISN1, ldtRunDate);
				ldCustomerCashTotal = ldCustomerCashTotal + ldCashTotal;
			}
		}
		return ldCustomerCashTotal;
	}
	
	/**
	 * To find TD account POs for the passed customer ISN.
	 */
	private CustomerAccount[] findCustomerAccounts(String lstrBankCode,
			String lstrBranchCode, long llCustIsn) throws RemoteException {

		// Query by example: the fields set on a TDAccount example (bank, branch, customer ISN)
		// become the filter, and the result is cast to CustomerAccount[].
		CustomerAccount[] lAccountPOArr = null;
		IDataMgr ldataMgr = getDataMgr();
		QueryByExample lquery = new QueryByExample();

		TDAccount lTDAccount = null;
		// The Class object is loaded once and cached in the static field for later calls.
		if (tdAccountClass == null)
			tdAccountClass = TDCommonCtlrEJB.loadClassByName("dm.persist.accounts.TDAccount");
		lTDAccount = (TDAccount) lquery.makeExamplePO(tdAccountClass);
		lTDAccount.setBank(lstrBankCode);
		lTDAccount.setBranch(lstrBranchCode);
		lTDAccount.setCustIsn(llCustIsn);

		try {
			lAccountPOArr = (CustomerAccount[]) ldataMgr
					.getPOList(lquery);
		} catch (SQLException Ex) {
			Object[] msgArr = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", msgArr),
					Ex);
		}
		return lAccountPOArr;
	}

	private double getCashDepositTotalForAccount(String lstrBankCode,
			String lstrBranchCode, long llAccountISN, Date ldtRunDate)
			throws RemoteException {

		// Sums LCYEQUIVALENT of CSDR lines on the account for the run date, excluding status R;
		// SUM over no rows gives NULL, which reads as 0.
		RowSet lRowSet = null;
		double ldCashTotal = 0.0d;
		try {
			String lstrSql = "SELECT SUM(LCYEQUIVALENT)AS LCYEQUIVALENT FROM CASHTXNBATCHLINE WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND TXNDATE = ? AND TXNINDICATOR='CSDR' AND TXNSTATUS<>'R'";

			Object[] valArray = new Object[4];
			valArray[0] = lstrBankCode;
			valArray[1] = lstrBranchCode;
			valArray[2] = new Long(llAccountISN);
			valArray[3] = ldtRunDate;

			lRowSet = getDataMgr().getRowSet(lstrSql, valArray);

			// The row set is closed only when a row was read.
			if (lRowSet != null && lRowSet.first()) {
				ldCashTotal = lRowSet.getDouble("LCYEQUIVALENT");
				lRowSet.close();
			}
		} catch (SQLException ex) {
			Object[] msgArr = { "ADVACINTRATES" };
			throw new DMEjbException(new ExCode("error.fetch.table", msgArr), ex);
		}
		return ldCashTotal;
	}

	private void markInterestPosted(String pstrBank, String pstrBranch,
			Date pdtRunDate, String pstrModule, String pstrScheme)
			throws Exception {
		// Sets InterestPosted Y on every Products row of the scheme whose product code is not 018
		// and whose product date is on or before the run date.
		String pstrProductCode="018";
		QueryByExample lQBE = new QueryByExample();
		Products lProductsPoEg = null;
		if (productsClass == null)
			productsClass = TDCommonCtlrEJB.loadClassByName("dm.persist.accounts.Products");
		lProductsPoEg = (Products) lQBE.makeExamplePO(productsClass);
		lProductsPoEg.setBank(pstrBank);
		lProductsPoEg.setBranch(pstrBranch);
		lProductsPoEg.setModule(pstrModule);
		lProductsPoEg.setScheme(pstrScheme);
		lProductsPoEg.setProductDate(pdtRunDate);
		// The LTE restriction changes the ProductDate field of the example from equality to
		// on-or-before.
		lQBE.addRestriction("ProductDate", RestrictionConstants.LTE);
		lProductsPoEg.setProductCode(pstrProductCode);
		// The NEQ restriction makes the ProductCode field of the example exclude 018 instead of
		// matching it.
		lQBE.addRestriction("ProductCode", RestrictionConstants.NEQ);
		Products lProductsPoToUpdate = new Products();
		lProductsPoToUpdate.initPrimitivesAsNull();
		lProductsPoToUpdate.setInterestPosted("Y");
		try {
			// updatePO applies the update object to every row the example matches.
			getDataMgr().updatePO(lProductsPoToUpdate, lQBE);
		} catch (SQLException ex) {
			Object[] msgArr = { "PRODUCTS" };
			throw new DMEjbException(new ExCode("error.upd.table", msgArr), ex);
		}
	}

	private void markTransferDetailsRdpv(String lstrBankCode,
			String lstrBranchCode, Date ldtRunDate, long llbatchNo)
			throws Exception {
		// Retags the batch's transfer header first and then its detail rows with transaction type
		// RDPV; both are matched by bank, branch, creation date and batch number.
		QueryByExample lQBE = new QueryByExample();
		TransferDetail lTransferDetailPOEg = null;
		if (transferDetailClass == null)
			transferDetailClass = TDCommonCtlrEJB.loadClassByName("dm.persist.trans.TransferDetail");
		lTransferDetailPOEg = (TransferDetail) lQBE
				.makeExamplePO(transferDetailClass);
		lTransferDetailPOEg.setBank(lstrBankCode);
		lTransferDetailPOEg.setBranch(lstrBranchCode);
		lTransferDetailPOEg.setBatchCreateDate(ldtRunDate);
		lTransferDetailPOEg.setBatchNo(llbatchNo);
		// The header is updated before the detail rows; a header failure throws before any detail
		// row is changed.
		markTransferHeaderRdpv(lstrBankCode, lstrBranchCode, ldtRunDate,
				llbatchNo);

		TransferDetail lTransferDetailPO = new TransferDetail();
		lTransferDetailPO.initPrimitivesAsNull();
		lTransferDetailPO.setTransactionType("RDPV");
		try {
			getDataMgr().updatePO(lTransferDetailPO, lQBE);
		} catch (SQLException ex) {
			Object[] msgArr = { "TRANSFERDETAIL" };
			throw new DMEjbException(new ExCode("error.upd.table", msgArr), ex);
		}
	}
	
	private void markTransferHeaderRdpv(String lstrBankCode,
			String lstrBranchCode, Date ldtRunDate, long llbatchNo)
			throws Exception {

		QueryByExample lQBE1 = new QueryByExample();
		TransferHeader lTransferHeaderPOEg = null;
		if (transferHeaderClass == null)
			transferHeaderClass = TDCommonCtlrEJB.loadClassByName("dm.persist.trans.TransferHeader");
		lTransferHeaderPOEg = (TransferHeader) lQBE1
				.makeExamplePO(transferHeaderClass);
		lTransferHeaderPOEg.setBank(lstrBankCode);
		lTransferHeaderPOEg.setBranch(lstrBranchCode);
		lTransferHeaderPOEg.setBatchCreateDate(ldtRunDate);
		lTransferHeaderPOEg.setBatchNo(llbatchNo);

		TransferHeader lTransferHeaderPO = new TransferHeader();
		lTransferHeaderPO.initPrimitivesAsNull();
		// The update object carries only the transaction type RDPV.
		lTransferHeaderPO.setTransactionType("RDPV");
		try {
			getDataMgr().updatePO(lTransferHeaderPO, lQBE1);
		} catch (SQLException ex) {
			Object[] msgArr = { "TRANSFERHEADER" };
			throw new DMEjbException(new ExCode("error.upd.table", msgArr), ex);
		}
	}
	
	/**
	 * This method calculates the Next Maturity Date, for Pygmy Account
	 */
	public Hashtable getNextPygmyMaturityDate(String pstrBank,
			String pstrBranch, String pstrModule, String pstrScheme,
			Date pdtSystemDate, String pstrPeriodFrequency, int pnPeriod)
			throws Exception {

		// Same result shape as getNextMaturityDate, but the scheme is read through IDataMgr with
		// bound parameters, and the duration is checked unless AppParams' non-implemented scheme
		// entry calculates the interest rate; a failed check throws.
		Hashtable lHashTable = new Hashtable();
		int pnDays = 0;
		int pnMonths = 0;
		String pstrPmtFrq = "";
		String lstrSQL = "";
		RowSet lRowSetMatDate = null;
		// Day wise period/Month wise
		if (pstrPeriodFrequency.equals("D")) {
			pnDays = pnPeriod;
		} else {
			pnMonths = pnPeriod;
		}

		// The system date is copied through the deprecated getters, so the day arithmetic below
		// never changes the caller's date.
		int ldtDate = pdtSystemDate.getDate();
		int ldtMonth = pdtSystemDate.getMonth();
		int ldtYear = pdtSystemDate.getYear();
		// copy of the system date, used as the maturity date
		Date dtToDate = new Date(ldtYear, ldtMonth, ldtDate);

		try {
			// The loop keeps the last scheme row's INTPMTFREQUENCY when several rows match.
			lstrSQL = "Select * from SchemeDefinitions where Bank=? and Branch=? and Module= ? and Scheme= ?";
			Object[] lSchemeParams = { pstrBank, pstrBranch, pstrModule,
					pstrScheme };
			RowSet lRowSetMatDateParam = getDataMgr().getRowSet(lstrSQL,
					lSchemeParams);
			try {
				validatorCtlr.valCheckRowSet(lRowSetMatDateParam);
			} catch (Exception e) {
				throw new Exception("Data not present in Scheme Definitions");
			}
			lRowSetMatDateParam.beforeFirst();
			while (lRowSetMatDateParam.next()) {
				pstrPmtFrq = lRowSetMatDateParam
						.getString("INTPMTFREQUENCY");
			}
			lRowSetMatDateParam.beforeFirst();
			// calculateInterestRate is evaluated first, so the period check runs only when it
			// returns false.
			if ((AppParams.getNonImplementedScheme(pstrBank, pstrBranch,
					pstrModule, pstrScheme).calculateInterestRate())
					|| (validatorCtlr.valNextMatDatePeriod(
							lRowSetMatDateParam, pnDays, pnMonths,
							pstrPeriodFrequency))) {

				// Month periods use the database's ADD_MONTHS with bound values, as in
				// getNextMaturityDate.
				if (pstrPeriodFrequency.equals("M")) {
					new SimpleDateFormat("dd-MMM-yyyy").format(pdtSystemDate);

					String strQuery = "SELECT ADD_MONTHS(cast(? as date),?) FROM dual";
					Object[] obj = new Object[2];
					obj[0] = pdtSystemDate;
					obj[1] = new Integer(pnPeriod);
					lRowSetMatDate = getDataMgr().getRowSet(strQuery, obj);
					lRowSetMatDate.beforeFirst();
					while (lRowSetMatDate.next()) {
						dtToDate = lRowSetMatDate.getDate(1);
					}
				} else {

					// Day periods add to the day-of-month and let Date roll over; a period that is
					// neither D nor M carries its value in pnMonths and adds months here instead.
					dtToDate.setDate(pnDays + dtToDate.getDate());
					dtToDate.setMonth(pnMonths
							+ dtToDate.getMonth());
				}

			} else {
				throw new Exception("Applicable parameters not validated");
			}
		} catch (SQLException sqlExp) {
			throw new SQLException(sqlExp.getMessage());
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}

		lHashTable.put("dtMatDate", dtToDate);
		lHashTable.put("strIntPmtFrq", pstrPmtFrq);

		return lHashTable;
	}

	private SchemeProductLink[] findSchemeProductLinks(String pstrBankCode,
			String pstrBranchCode, String pstrModuleCode, String pstrSchemeCode)
			throws RemoteException {

		// Query by example for the scheme's SchemeProductLink rows, selecting only the ProductCode
		// column and only codes 017, 018 and 026; the array from getPOList is returned as it is.
		String lstrChequeBook = "";
		IDataMgr ldataMgr = getDataMgr();
		QueryByExample lquery = new QueryByExample();

		SchemeProductLink lSchemeProductLink = null;
		if (schemeProductLinkClass == null)
			schemeProductLinkClass = TDCommonCtlrEJB.loadClassByName("dm.persist.common.SchemeProductLink");
		// The Class object is loaded once and cached in the static field.
		lSchemeProductLink = (SchemeProductLink) lquery.makeExamplePO(schemeProductLinkClass);

		// select only the product code, restricted to the listed products.
		lquery.setSelectFields(new String[] { lSchemeProductLink
				.getDbColumnFor("ProductCode") });

		String lstrProducts[] = { "017", "018", "026" };
		
		// The IN restriction replaces equality on ProductCode with membership in the three listed
		// codes.
		lquery.addRestriction("ProductCode", RestrictionConstants.IN_CONDITION,
				lstrProducts);

		lSchemeProductLink.setBank(pstrBankCode);
		lSchemeProductLink.setBranch(pstrBranchCode);
		lSchemeProductLink.setModule(pstrModuleCode);
		lSchemeProductLink.setScheme(pstrSchemeCode);

		SchemeProductLink[] lSchemeProductLinkPOArr = null;

		try {
			// A SQLException is reported with the message key error.fetch.table and the table name
			// ACCOUNTMASTER.
			lSchemeProductLinkPOArr = (SchemeProductLink[]) ldataMgr
					.getPOList(lquery);
		} catch (SQLException Ex) {
			Object[] msgArr = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", msgArr),
					Ex);
		}
		if (null != lSchemeProductLinkPOArr && lSchemeProductLinkPOArr.length > 0) {
			for (int i = 0, n = lSchemeProductLinkPOArr.length; i < n; i++) {
				lstrChequeBook = lSchemeProductLinkPOArr[i].getProductCode();
			}
		}
		return lSchemeProductLinkPOArr;
	}

	/**
	 * Returns the max and min last interest provision dates of the live
	 * accounts of the module and scheme.
	 */
	public String[] validateMultipleTimes(DHash lhshMultiModule)
			throws Exception {
		// Returns two dd-MMM-yyyy strings for the scheme's live, unprocessed accounts: index 0 the
		// latest LASTINTPROVDATE, index 1 the earliest, where an account never provisioned counts
		// as the day before it opened.
		String[] totalDate = new String[2];
		String strLastIntProvDate = "";
		String strToday = "";
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
		// NVL treats a NULL status as live and substitutes OPENDATE - 1 for a missing last
		// provision date in the minimum only.
		String lstrAccountMaster = "SELECT MIN(NVL(LASTINTPROVDATE , (OPENDATE -1))) MINLASTINTPROVDATE, MAX(LASTINTPROVDATE) MAXLASTINTPROVDATE FROM ACCOUNTMASTER WHERE BANK=?"
				+ " AND BRANCH=?"
				+ " AND MODULE=?"
				+ " AND SCHEME=?"
				+ " AND NVL(ACCOUNTSTATUS,'L') ='L' AND PRCSSDFRMTRTY='N' ";
		Object[] lAccountParams = { lhshMultiModule.getString("strBank"),
				lhshMultiModule.getString("strBranch"),
				lhshMultiModule.getString("strModule"),
				lhshMultiModule.getString("strScheme") };
		RowSet lRowSet = getDataMgr().getRowSet(lstrAccountMaster,
				lAccountParams);
		try {
			validatorCtlr.valCheckRowSet(lRowSet);
		} catch (Exception e) {
			throw new Exception("Account Details not Found for Module : "
					+ lhshMultiModule.getString("strModule")
					+ " and Scheme : "
					+ lhshMultiModule.getString("strScheme"));
		}
		lRowSet.beforeFirst();
		lRowSet.next();

		Date dtMinLastIntProvDate = lRowSet.getDate("MINLASTINTPROVDATE");
		Date dtMaxLastIntProvDate = lRowSet.getDate("MAXLASTINTPROVDATE");

		// Aggregates always return one row, so when both values are NULL the array keeps two null
		// entries; when only one is NULL its slot stays null.
		if (dtMinLastIntProvDate != null || dtMaxLastIntProvDate != null) {
			strLastIntProvDate = dtMaxLastIntProvDate == null ? null : sdf1.format(dtMaxLastIntProvDate);
			strToday = dtMinLastIntProvDate == null ? null : sdf1.format(dtMinLastIntProvDate);
			totalDate[0] = strLastIntProvDate;
			totalDate[1] = strToday;
		}
		return totalDate;
	}
	
	public static Class loadClassByName(String className) {
		// Turns a missing class into NoClassDefFoundError with the same message, so the static
		// Class caches can be filled without a checked exception.
		Class retClass = null;

		try {
			retClass = Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The cause is carried only as message text.
			NoClassDefFoundError c = new NoClassDefFoundError(e
					.getMessage());
			throw c;
		}
		return retClass;
	}
}
