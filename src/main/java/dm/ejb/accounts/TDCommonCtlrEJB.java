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
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that gets remote references to the common controllers in ejbCreate and reads
 * scheme, branch, currency and instrument data through DataCtlr and ValidatorCtlr.
 */
public class TDCommonCtlrEJB implements SessionBean
{
	public ValidatorCtlrHome	validatorCtlrHome = null;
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
			// Every home is looked up on the server named in DMServers; if any lookup or create
			// fails, the exception leaves ejbCreate and the bean is not created, with the earlier
			// references left set.
			EJBHomeCache cache = new EJBHomeCache();


			//getting the instance of the validator controller
			validatorCtlrHome = (ValidatorCtlrHome)cache.getHome ( "dm.ejb.common.ValidatorCtlrHome", "ValidatorCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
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
		RowSet rsSchemeDet = null;
		Hashtable hstParticular = null;
		try
		{

				// Matches on bank, branch, module and scheme; when several rows match, only the
				// first is read.
				String strSchemeDet = "Select * from SchemeDefinitions "+
									  " Where Bank = '"+sqlText(strBank)+"' and branch='"+sqlText(strBranch)+"' and Module = '"+sqlText(strModule)+"'"+
									  " and Scheme = '"+sqlText(strScheme)+"'";

				rsSchemeDet = dataCtlr.getRowSet(strSchemeDet);
				try
				{
					validatorCtlr.valCheckRowSet(rsSchemeDet );	
				}
				catch(Exception e)
				{
					throw new EJBException("records not present in schemedefinitions");
				}

				hstParticular = new Hashtable();

				// Only the first row is read; the check before it is what raises the error for an
				// empty result.
				rsSchemeDet.next();

				// Hashtable rejects null values, so a NULL column here throws
				// NullPointerException, which the outer catch turns into EJBException.
				hstParticular.put("DpstInOthrCrncy",rsSchemeDet.getString("DpstInOthrCrncy"));
				hstParticular.put("SaviFixedType",rsSchemeDet.getString("SaviFixedType"));
				hstParticular.put("DpstOrInstlmntFrq",rsSchemeDet.getString("DpstOrInstlmntFrq"));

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
				// CurrentDay is stored as java.sql.Date from getDate; every value put here must be
				// non-null for the same reason.
				hstParticular.put("CurrentDay",rsBranchDet.getDate("CurrentDay"));

				rsBranchDet.beforeFirst();

			return hstParticular;
		}
		catch ( SQLException se )
		{
			// Only the message is kept; the SQL state and vendor error code of the original
			// exception do not reach the caller.
			throw new SQLException ( se.getMessage() );
		}
		catch(Exception e)
		{
			// EJBException is unchecked, so the "records not present" exceptions thrown above are
			// caught here too and rewrapped with the same message.
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * This adds new SI for the accounts / Instruments into the TDintrstSIDetail table
	 *
	 */
	public void addNewSIDet(Hashtable hstParticular) throws Exception
	{
		// Reads the account, SI target and instrument fields by these exact key names; the SI keys
		// match those returned by getPayableHeadInfo and getInstrumentInfo.
		String strBank = (String)hstParticular.get("strBank"),
			strBranch = (String)hstParticular.get("strBranch"),
			strModule = (String)hstParticular.get("strModule"),
			strScheme = (String)hstParticular.get("strScheme"),
			strAcctNo = (String)hstParticular.get("strAcctNo");

			// The ISN keys are unboxed outside the try block, so a missing key or a value that is
			// not a Long throws NullPointerException or ClassCastException as is, without the
			// EJBException wrapping below.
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
			strAddRec = "Insert Into TDintrstSIDetail\t"+
						"(Bank, Branch, Module, Scheme, AccountISN, AccountNo, CashSI, RemmitanceSI, SIModule, "+
						"SIScheme, SIAccountNo, SIAccountISN, InstrumentCode, DraweeBank, DraweeBranch, "+
						"PurchaseDetails, Particulars) values ('"+sqlText(strBank)+"', '"+sqlText(strBranch)+"', '"+sqlText(strModule)+"'"+
						", '"+sqlText(strScheme)+"', "+lngAcctISN+", '"+sqlText(strAcctNo)+"', '"+sqlText(logCashSI)+"', '"+sqlText(logRemmitanceSI)+"',"+
						" '"+sqlText(strSIModule)+"', '"+sqlText(strSIScheme)+"', '"+sqlText(strSIAccountNo)+"', "+lngSIAccountISN+","+
						" '"+sqlText(strInstrCode)+"', '"+sqlText(strDraweeBank)+"', '"+sqlText(strDraweeBranch)+"', '"+sqlText(strPurchaseDetails)+"',"+
						" '"+sqlText(strParticulars)+"')";

			// Exactly one inserted row counts as success; zero or several rows raise EJBException.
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
			// The format gives a two-digit day, a month abbreviation in the default locale and a
			// four-digit year; RATEDATE is compared against that text, so the database must accept
			// the same form.
			SimpleDateFormat sdSimpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
			java.util.Date date=new java.util.Date(dtDate.getTime());
						
			// These three setters copy back the day, month and year already taken from the same
			// millisecond value, so the formatted date is the same as without them.
			date.setMonth(dtDate.getMonth());

			date.setDate(dtDate.getDate());

			date.setYear(dtDate.getYear());
			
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
			
			// Rewinds first so next() lands on the first row whatever position the check left the
			// cursor in; when several rates match, only the first is read.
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
	 * Fetches Currency conversion rate of the specified currency
	 * 
	 */
	public Hashtable getCurrencyInfo(String strBank,String strQualifier,Date dtDate) throws Exception
	{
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
			
			// Rewinds first so next() lands on the first row whatever position the check left the
			// cursor in; when several rates match, only the first is read.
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

				rsSchemeDet.next();

				String strIntCmpndngBasis = rsSchemeDet.getString("IntCmpndngBasis");

				rsSchemeDet.beforeFirst();
			
				// The pay mode is accepted only when the validator returns true for this scheme's
				// compounding basis.
				boolean blnValPayMode = validatorCtlr.valTDCommonPayMode(strIntCmpndngBasis,strPayMode);
				if(!blnValPayMode)
				{
					// Thrown as a plain Exception, but the outer catch turns it into EJBException
					// with the same message, as in the branch variant.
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
		Hashtable hstSIAcctInfo = new Hashtable();
		try
		{
			String strSchemeDet = "Select * from SchemeDefinitions where Bank='"+sqlText(strBank)+"' and Branch='"+sqlText(strBranch)+"' and Module= '"+sqlText(strModule)+"' and Scheme= '"+sqlText(strScheme)+"'";
			RowSet rsSchemeDet = dataCtlr.getRowSet(strSchemeDet);
			// Unlike the other lookups, this check has no inner catch, so its own exception
			// reaches the outer handler and is rethrown as a plain Exception, not EJBException.
			validatorCtlr.valCheckRowSet(rsSchemeDet);
			rsSchemeDet.beforeFirst();
			rsSchemeDet.next();

			String strSIModule = rsSchemeDet.getString("IntPrvnModule");
			String strSIScheme = rsSchemeDet.getString("IntPrvnScheme");
			String strSIAccountNo = rsSchemeDet.getString("IntPrvnAccountNo");
			// getLong gives 0 when the column is SQL NULL, so an ISN of 0 can mean no provision
			// account.
			long lngSIAccountISN = rsSchemeDet.getLong("INTPRVNACISN");
			rsSchemeDet.beforeFirst();

			// The keys are the SI names addNewSIDet reads, so this table can supply its SI target
			// fields.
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
			// Rethrown as a plain Exception with only the message kept.
			throw new Exception(e.getMessage());
		}
		return hstSIAcctInfo;
	}
	
	
	/**
	 * getting the SI Account information of the instrument
	 */
	public Hashtable getInstrumentInfo(String strInstrCode) throws Exception
	{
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
		// A null value comes back as null, and Java string concatenation then puts the four
		// letters null between the quotes, so a missing field is stored or matched as that text
		// rather than as SQL NULL.
		if(strValue == null)
		{
			return null;
		}
		StringBuffer sbValue = new StringBuffer(strValue.length());
		for(int i = 0; i < strValue.length(); i++)
		{
			char ch = strValue.charAt(i);
			// Each quote is written twice so the value stays inside its literal; for example it's
			// becomes it''s, and a value of only one quote becomes two.
			if(ch == '\'')
			{
				sbValue.append('\'');
			}
			sbValue.append(ch);
		}
		return sbValue.toString();
	}
}
