/*
 * Serves currency data: denomination tables, a user's closing cash, lists of currencies and rate
 * types, currency and rate descriptions, exchange rates and currency-equivalent amounts. Each
 * lookup creates its own DataCtlr from the cached home and builds SQL text with caller values
 * passed through quoteLiteral. It then checks that the rowset has a row, and turns a missing row
 * into an exception that mostly reaches the caller as SQLException. getCurrExchDetails and
 * getExchangeDetails chain the private helpers in this order: the rate and currency descriptions,
 * the user and scheme multicurrency checks, the currency pairing rules, then two fetchExchangeRate
 * calls for the actual and the notional rate. Denomination results are Hashtables keyed by a name
 * plus a 1-based row number, the shape that calDenomCodeAmt, calTotal and chkDenomQty read.
 * ejbCreate must run before any exchange rate lookup because it builds the shared date formatter.
 */
package dm.ejb.trans;

import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.common.Warning;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * This is CurrenciesCtlr Session EJB.
 * This EJB contains methods of currency handling.
 */
public class CurrenciesCtlrEJB implements SessionBean
	{

	/**
	 * Indicates Credit entry.
	 */
	private final String creditCode = "C";

	/**
	 * Indicates Debit entry.
	 */
	private final String debitCode = "D";

	/**
	 * This is the field for rate types in exchangerates table.
	 */
	private final String rateTypeColumn = "RATETYPE";

	/**
	 * This is the field for exchangerates table.
	 */
	private final String exchangeRatesTable = "EXCHANGERATES";

	/**
	 * Indicates Notional value of the transaction.
	 */
	private final String notionalCode = "N";

	/**
 	 * Indicates Actual value of the transaction.
	 */
	private final String actualNotionalCode = "A";

	/**
	 * This field reference represents null date value.
	 */
	private final Date nullDate = new Date(-1900, 0, 0);

	/**
 	 * This field reference simple date format.
	 */
	private SimpleDateFormat dateFormat;

	/**
	 * Default constructor of this EJB.
	 */
	public CurrenciesCtlrEJB() throws Exception
		{
		}

	/**
		* EJB creation method.
		*/
	public void ejbCreate() throws javax.ejb.CreateException, Exception
		{
		// Builds the day-month-year formatter that fetchExchangeRate uses to write dates into its
		// SQL text, so an exchange rate lookup depends on ejbCreate having run first; any failure
		// is rethrown as EJBException carrying only the message.
		try
			{
			dateFormat =
				new SimpleDateFormat("dd-MMM-yyyy");
			}
		catch (Exception e)
			{
			throw new EJBException(e.getMessage());
			}
		}

		/**
		 * Remove method
		 */
		public void ejbRemove()
			{
			}

		/**
		* Activate method.
		*/
		public void ejbActivate()
			{
			}

		/**
		* Passivate method.
		*/
		public void ejbPassivate()
			{
			}

		/**
		 * Sets the session context.
		 */
		public void setSessionContext(SessionContext context)
			{
			}

	/**
	 * This method gets the Currency wise Denominations
	 * @param currencyCode Currency code.
	 * @param bank Bank code.
	 * @exception EJBException
	 * @exception SQLException
	 * @exception Exception
	 */
	public ArrayList getCurrencyWiseDenom(String currencyCode, String bank)
		throws SQLException, Exception
		{
		RowSet rs = null;
		String queryGetCurrDenom = "";
		Hashtable denomCodes = new Hashtable();
		Hashtable denomTypes = new Hashtable();
		Hashtable denomValues = new Hashtable();
		Hashtable denomDescs = new Hashtable();
		ArrayList colCurrWiseDenom = new ArrayList();
		int rowCount = 0;
		int i = 0;
		boolean rsOpen = false;

		// The DataCtlr home comes from EJBHomeCache and a new DataCtlr is created for this call;
		// create runs before the try, so its failures reach the caller without being rewrapped.
		DataCtlrHome dHome =
			(DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dcRemote = null;
		
		dcRemote = dHome.create();

		try
			{
			// Rows come back largest DenominationValue first and the 1-based counter below follows
			// that order, so key suffix 1 always names the highest denomination.
			queryGetCurrDenom =
				"SELECT * FROM Denominations "
					+ "WHERE CurrencyCode='"
					+ quoteLiteral(currencyCode)
					+ "' and Bank='"
					+ quoteLiteral(bank)
					+ "' ORDER BY DenominationValue DESC";

			// The rowset must be scrollable, since the code below moves its cursor back with
			// beforeFirst.
			rs = dcRemote.getRowSet(queryGetCurrDenom);
		
			try
				{
				// next() tests for an empty result and beforeFirst() rewinds, so the while loop
				// below still reads the first row; without the rewind the highest denomination
				// would be skipped. Any exception here, including a null rowset, becomes the
				// EJBException below, which the outer catch then rethrows as SQLException with the
				// same message.
				if (rs.next())
					{
					rs.beforeFirst();
					rsOpen = true;
					}

				else
					throw new Exception("No Record Found");
				}
			catch (Exception e)
				{
				throw new EJBException(
					"No Currency wise denominations for the Currency Code: "
						+ currencyCode);
				}
			
			if (rsOpen)
				{
				while (rs.next())
					{
					// The counter advances before any put, so all four tables share one suffix per
					// row even when a column is null and its entry is left out; with rows valued
					// 500 and 100, DenomValue1 is 500.0 and DenomValue2 is 100.0.
					rowCount = rowCount + 1;

					if (rs.getString("DenominationCode") != null)
						{
						denomCodes.put(
							"DenomCode" + String.valueOf(rowCount),
							rs.getString("DenominationCode"));
						}

					if (rs.getString("DenominationType") != null)
						{
						denomTypes.put(
							"DenomType" + String.valueOf(rowCount),
							rs.getString("DenominationType"));
						}

					if (new Double(rs.getDouble("DenominationValue"))
						!= null)
						{
						denomValues.put(
							"DenomValue" + String.valueOf(rowCount),
							new Double(
								rs.getDouble("DenominationValue")));
						}

					// A description is stored only when present, as for code and type, since
					// Hashtable rejects null values.
					if (rs.getString("DenominationDesc") != null)
						{
						denomDescs.put(
							"DenomDesc" + String.valueOf(rowCount),
							rs.getString("DenominationDesc"));
						}
					}

				// Callers read the tables by position: 0 codes, 1 types, 2 values, 3 descriptions;
				// the DenomValue keys at position 2 are the ones calDenomCodeAmt reads.
				colCurrWiseDenom.add(0, denomCodes);
				colCurrWiseDenom.add(1, denomTypes);
				colCurrWiseDenom.add(2, denomValues);
				colCurrWiseDenom.add(3, denomDescs);
				}
			}
		catch (SQLException se)
			{
			throw new SQLException(se.getMessage());
			}
		catch (Exception e)
			{
			throw new SQLException(e.getMessage());
			}
		finally
			{
			queryGetCurrDenom = null;
			}

		// An empty result has already left the method through the exception above, so a list
		// returned here always holds the four tables.
		return colCurrWiseDenom;
		}

	/**
	 * This method gives user total denominations.
	 * @param userCode User made by.
	 * @param currencyCode Currency code.
	 * @return Denominations. 
	 * @throws SQLException, EJBException, Exception
	 */
	public double getUserTotalDenom(String userCode, String currencyCode)
		throws SQLException, Exception
		{
		RowSet rs = null;
		String queryClosingCash = "";
		int rowCount = 0;
		double closingCash = 0;
		boolean rsOpen = false;

		DataCtlrHome dHome =
					(DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dcRemote = null;

		dcRemote = dHome.create();

		try
			{
			// Only the first matching UserCurrency row counts, and a SQL NULL ClosingCash reads as
			// 0.0 through getDouble.
			queryClosingCash =
				"SELECT ClosingCash FROM UserCurrency "
					+ "WHERE UserCode='"
					+ quoteLiteral(userCode)
					+ "' and CurrencyCode='"
					+ quoteLiteral(currencyCode)
					+ "'";

			rs = dcRemote.getRowSet(queryClosingCash);

			try
				{
				// An empty result ends the method with an EJBException naming the user, which the
				// outer catch rethrows as SQLException with that message.
				if (rs.next())
					{
					rs.beforeFirst();
					rsOpen = true;
					}

				else
					{
					throw new Exception("No Record Found");
					}
				}
			catch (Exception e)
				{
				throw new EJBException(
					"No Closing Cash for the User Id: " + userCode);
				}
			
			if (rsOpen)
				{
				// beforeFirst() above left the cursor before the first row, so first() is needed
				// before the column can be read.
				rs.first();

				if (new Double(rs.getDouble("ClosingCash")) != null)
					closingCash = rs.getDouble("ClosingCash");
				}

			}
		catch (SQLException se)
			{
			throw new SQLException(se.getMessage());
			}
		catch (Exception e)
			{
			throw new SQLException(e.getMessage());
			}
		finally
			{
			queryClosingCash = null;
			}
		return closingCash;
		}

	/**
	 * This method gives hashtable with denomination 
	 * code and amount.
	 */
	public Hashtable calDenomCodeAmt(
		Hashtable hshDenominationValues,
		Hashtable hshDenominationNo)
		throws Exception
	{
		double denomValue = 0.0;
		int denomNo = 0;
		double denomCodeAmt = 0.0;
		Hashtable hshDenomCodeAmt = new Hashtable();
		
		// i runs from 1 to the size of the value table, so DenomValue1..DenomValueN must be
		// contiguous and hshDenominationNo must hold an Integer DenomNo for every i, or the cast
		// or unboxing fails. For example, DenomValue2 = 100.0 and DenomNo2 = 7 give DCodeAmt2 =
		// 700.0.
		for (int i = 1; i <= hshDenominationValues.size(); i++)
		{
			denomCodeAmt = ((Double) hshDenominationValues.get("DenomValue" + i)).doubleValue() * ((Integer) hshDenominationNo.get("DenomNo" + i)).intValue();
			hshDenomCodeAmt.put("DCodeAmt" + i, new Double(denomCodeAmt));
		}

		return hshDenomCodeAmt;
	}

	/**
	 * This method returns the total denomination amount.
	 * @param hshDenomCodeAmt Denom amount.
	 * @return total denom.
	 * @throws Exception.
	 */
	public double calTotal(Hashtable hshDenomCodeAmt)
		throws Exception
	{
		double denomTotal = 0.0;

		// Sums DCodeAmt1 through DCodeAmtN as written by calDenomCodeAmt; 1500.0 and 700.0 give
		// 2200.0, and an empty table gives 0.0.
		for (int i = 1; i <= hshDenomCodeAmt.size(); i++)
		{
			denomTotal = denomTotal + ((Double) hshDenomCodeAmt.get("DCodeAmt" + i)).doubleValue();
		}
		return denomTotal;
	}

	/**
	 * This method gives users denominations.
	 * @param userCode User made by.
	 * @param currencyCode Currency code.
	 * @param bank Bank.
	 * @return User Denominations.
	 * @throws SQLException, EJBException, Exception
	 */
	public ArrayList getUserWiseDenom(String userCode, String currencyCode, String bank)
		throws SQLException, Exception
	{
		RowSet rs = null;
		String queryGetUserDenom = "";
		ArrayList colUserDenom = new ArrayList();
		Hashtable denomCodes = new Hashtable();
		Hashtable denomQtys = new Hashtable();
		Hashtable denomValues = new Hashtable();
		int rowCount = 0;
		int i = 0;
		boolean rsOpen = false;

		DataCtlrHome dHome =
			(DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dcRemote = null;
		
		dcRemote = dHome.create();

		try
		{
			// Joins each user holding to the Denominations row of the same currency, code and bank
			// to get its face value. The null-replacing functions turn a missing code, quantity or
			// value into 0, and rows come back highest Value first, so suffix 1 is the largest
			// denomination.
			queryGetUserDenom = "SELECT nvl(a.DenominationCode,0) DenominationCode, dmsf_nvllong(a.DenominationQty,0) DenominationQty,dmsf_nvldouble( b.DenominationValue,0) Value "
								+ "FROM UserDenom a, Denominations b "
								+ "WHERE a.UserCode='"
								+ quoteLiteral(userCode)
								+ "' "
								+ "and a.CurrencyCode='"
								+ quoteLiteral(currencyCode)
								+ "' "
								+ "and a.Currencycode = b.Currencycode "
								+ "and a.DenominationCode = b.DenominationCode "
								+ "and b.Bank = '"
								+ quoteLiteral(bank)
								+ "'"
								+ "ORDER BY Value DESC";
								

			rs = dcRemote.getRowSet(queryGetUserDenom);

			try
			{
				// Same emptiness test and rewind as in getCurrencyWiseDenom; no rows gives an
				// EJBException naming user and currency, which the outer catch rethrows as
				// SQLException.
				if (rs.next())
				{
					rs.beforeFirst();
					rsOpen = true;
				}

				else
					throw new Exception("No Record Found");
			}
			catch (Exception e)
			{
				throw new EJBException(
					"No User Denominations for the User Id: "
						+ userCode
						+ " and Currency Code: "
						+ currencyCode);
			}

			if (rsOpen)
			{
				while (rs.next())
				{
					// Unlike getCurrencyWiseDenom, every row fills all three tables, so their
					// sizes are equal; quantities are boxed as Integer because chkDenomQty casts
					// DenomQty entries to Integer.
					rowCount = rowCount + 1;			
					
					denomCodes.put("DenomCode" + rowCount, rs.getString("DenominationCode"));
					denomQtys.put("DenomQty" + rowCount, new Integer(rs.getInt("DenominationQty")));
					denomValues.put("DenomValue" + rowCount, new Double(rs.getDouble("Value")));
				}

				// The order 0 codes, 1 quantities, 2 values matches the hshDenomCodes, hshDenomQty
				// and hshDenomValues arguments of chkDenomQty.
				colUserDenom.add(0, denomCodes);
				colUserDenom.add(1, denomQtys);
				colUserDenom.add(2, denomValues);
			}
		}
		catch (SQLException se)
		{
			throw new SQLException(se.getMessage());
		}
		catch (Exception e)
		{
			throw new SQLException(e.getMessage());
		}
		finally
		{
			queryGetUserDenom = null;
		}
	
		return colUserDenom;
	}

	/**
	 * This method checks denominations available to given check
	 * denominations.
	 * @param hshDenomNo Denomination number.
	 * @param hshDenomQty Denomination quantity.
	 * @param hshDenomCodes Denomination code.
	 * @param hshDenomValues Denomination value.
	 * @return True if quantity is valid; an exception is thrown otherwise.
	 * @throws Exception;
	 */
	public boolean chkDenomQty(Hashtable hshDenomNo, Hashtable hshDenomQty, Hashtable hshDenomCodes, Hashtable hshDenomValues)
		throws Exception
	{
		int totalDenomNoRows = hshDenomNo.size();
		int totalDenomQtyRows = hshDenomQty.size();
		double denomValue = 0.0;
		String denomCode = "";
		
		// The loop runs over the count of requested numbers, so hshDenomQty must hold an Integer
		// for every index up to that count; a missing DenomQty fails with a NullPointerException
		// instead of the message below.
		for (int i = 1; i <= hshDenomNo.size(); i++)
		{
			denomValue = 0.0;
			int denomNo = ((Integer) hshDenomNo.get("DenomNo" + i)).intValue();
			int denomQty = ((Integer) hshDenomQty.get("DenomQty" + i)).intValue();
			denomCode = ((String) hshDenomCodes.get("DenomCode" + i));
			
			// The value only feeds the message, so a missing DenomValue leaves it at 0.0 instead
			// of failing.
			if (hshDenomValues.get("DenomValue" + i) != null)
			denomValue = ((Double)hshDenomValues.get("DenomValue" + i)).doubleValue();
			
			// The first index whose requested number exceeds the held quantity stops the check:
			// DenomNo 5 against DenomQty 3 throws, while equal counts pass. The method returns
			// true only when every index passes and never returns false.
			if (denomNo > denomQty)
			throw new Exception("Denom No. (" + denomNo + ") for Denom Code '" + denomCode + "' and Denom Value " + denomValue + " is greater than Denom quantity (" + denomQty + ") , Not Enough Denom");
		}

		return true;
	}

	/**
	 * This method gives currency codes.
	 * @param bank Bank code.
	 * @return Currency code.
	 * @throws SQLException, EJBException, Exception
	 */
	public Hashtable getCurrCodes(String bank) 
		throws SQLException,Exception
	{
		RowSet rs = null;
		String queryGetCurrencies = "";
		int rowCount = 0;
		int i = 0;
		Hashtable hshCurrCodes = new Hashtable();
		boolean rsOpen = false;

		DataCtlrHome dHome =
					(DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dcRemote = null;
		
		dcRemote = dHome.create();

		try
		{
			// Each Currencies row of the bank becomes CurrCode1..CurrCodeN in row order; no rows
			// gives an EJBException naming the bank, which the outer catch rethrows as
			// SQLException.
			queryGetCurrencies = "SELECT * FROM Currencies " + "WHERE Bank='" + quoteLiteral(bank) + "'";

			rs = dcRemote.getRowSet(queryGetCurrencies);

			try
			{
				if (rs.next())
				{
					rs.beforeFirst();
					rsOpen = true;
				}

				else
					throw new Exception("No Record Found");
			}
			catch (Exception e)
			{
				throw new EJBException(
					"No Currency Codes for the Bank: " + bank);
			}
			
			if (rsOpen)
			{
				rs.beforeFirst();

				while (rs.next())
				{
					rowCount = rowCount + 1;
					hshCurrCodes.put("CurrCode" + rowCount, rs.getString("CurrencyCode"));
				}
			}

		}
		catch (SQLException se)
		{
			throw new SQLException(se.getMessage());
		}
		catch (Exception e)
		{
			throw new SQLException(e.getMessage());
		}
		finally
		{
			queryGetCurrencies = null;
		}

		return hshCurrCodes;
	}
	
	/**
	 * This method gives rate codes.
	 * @return Rates.
	 * @throws SQLException, EJBException, Exception
	 */
	public Hashtable getRateCodes()
		throws SQLException, Exception
	{
		RowSet rs = null;
		String queryGetRates = "";
		int rowCount = 0;
		int i = 0;
		Hashtable hshRateCodes = new Hashtable();
		boolean rsOpen = false;
		DataCtlrHome dHome =
					(DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dcRemote = null;
		
		dcRemote = dHome.create();

		try
		{
			// Rate types are the RangeConstraints rows registered for the RATETYPE column of
			// EXCHANGERATES, the same rows getRateDescription searches. Their ShortDesc values
			// become RateCode1..RateCodeN in ShortDesc order.
			queryGetRates = "SELECT * FROM RangeConstraints " + "WHERE Upper(TableName)='EXCHANGERATES' and Upper(ColumnName)='RATETYPE' ORDER BY ShortDesc";

			rs = dcRemote.getRowSet(queryGetRates);

			try
			{
				if (rs.next())
				{
					rs.beforeFirst();
					rsOpen = true;
				}
				else
					throw new Exception("No Record Found");
			}
			catch (Exception e)
			{
				throw new EJBException(
					"No Rate Codes Available");
			}

			if (rsOpen)
			{
				rs.beforeFirst();

				while (rs.next())
				{
					rowCount = rowCount + 1;
					hshRateCodes.put("RateCode" + rowCount, rs.getString("ShortDesc"));
				}
			}
		}
		catch (SQLException se)
		{
			throw new SQLException(se.getMessage());
		}
		catch (Exception e)
		{
			throw new SQLException(e.getMessage());
		}
		finally
		{
			queryGetRates = null;
		}

		return hshRateCodes;
	}	

	/**
    * This Method calculates the exchange rate, currency description based on the given parameters.
	* @param hshAcctInfo This hashtable contains the account information.
	* @param hshTxnInfo This hashtable contains the transacton information.
	* @param userCode User code.
	* @return Details.
    * @exception java.sql.SQLException.
    * @exception Exception.
    * @exception Warning.
    */
	public Hashtable getCurrExchDetails(Hashtable hshAcctInfo,
										Hashtable hshTxnInfo,
										String userCode)
		throws SQLException, Exception
	{
		RowSet rs = null;
		String bank = "";
		String branch = "";
		String module = "";
		String scheme = "";
		String acctNo = "";
		String currCode = "";
		String rtShtDesc = "";
		String txnType = "";

		String currDesc = "";
		String rateCode = "";
		String rateLngDesc="";
		String queryRtLgDesc="";
		String baseCurrency = "";
		String acctCurrency="";	
		java.sql.Date actualFromDate = null;
		String actualFromDateString = "";
		double txnAmount = 0.0;
		java.sql.Date currentDay = null;
		String currentDayString = "";
		Hashtable hshCurrExchDetails = new Hashtable();
		RowSet rsBranchParameters = null;
		RowSet rsAcctMaster = null;
		RowSet rsUserMaster = null;

		double exchRate = 0.0;
		double notRate = 0.0;

		// The ValidatorCtlr is created before the try, so a create failure is not rewrapped; every
		// later failure other than a Warning reaches the caller as SQLException.
		ValidatorCtlrHome vHome =
					(ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
		ValidatorCtlr vcRemote = null;

		vcRemote = vHome.create();

		try
			{
				// Keys are read without a prefix here, unlike getExchangeDetails; TxnAmount must
				// be a Double or the cast and unboxing below fail.
				bank = (String)hshAcctInfo.get("Bank");
				branch = (String)hshAcctInfo.get("Branch");
				module = (String)hshAcctInfo.get("Module");
				scheme = (String)hshAcctInfo.get("Scheme");
				acctNo = (String)hshAcctInfo.get("AcctNo");

				currCode = (String)hshTxnInfo.get("CurrCode");
				rtShtDesc = (String)hshTxnInfo.get("RtShtDesc");
				txnType = (String)hshTxnInfo.get("TxnType");

				txnAmount = ((Double) hshTxnInfo.get("TxnAmount")).doubleValue();

				// loadBranchParameters and loadAccountMaster either return a rowset on its first
				// row or throw, so baseCurrency and acctCurrency come from those rows before the
				// currency rules below.
				rsBranchParameters = loadBranchParameters(bank, branch);
				if (rsBranchParameters!=null)
					{
					rsBranchParameters.first();
					baseCurrency=rsBranchParameters.getString("BaseCurrency");
					}

				rsAcctMaster=loadAccountMaster(bank, branch, module, scheme, acctNo);
				if (rsAcctMaster !=null)
					{
					rsAcctMaster.first();
					acctCurrency = rsAcctMaster.getString("CurrencyCode");
					}


				// The long description is looked up with the full short code, while RateCode,
				// which also drives the rate lookups, keeps only its first three characters, so
				// ABCXY gives ABC. A code shorter than three characters throws
				// StringIndexOutOfBoundsException, which the caller sees as SQLException.
				rateLngDesc = getRateDescription(rtShtDesc);
				rateCode = rtShtDesc.substring(0,3);
				hshCurrExchDetails.put("RateCode", rateCode);
				hshCurrExchDetails.put("RtLngDesc", rateLngDesc);

				currDesc = getCurrencyDescription(bank, currCode);              
				hshCurrExchDetails.put("CurrCode", currCode);
				hshCurrExchDetails.put("CurrDesc", currDesc);

				// Because module and scheme are passed, this runs the scheme deposit or withdrawal
				// check for txnType as well as the user check, all before any rate is fetched.
				checkMultiCurrencyAllowed(bank, branch, module, scheme, txnType, userCode);

				// At least one pair among the base, account and transaction currencies must match.
				// Base USD, account EUR and transaction GBP is rejected, while base USD, account
				// EUR and transaction USD passes.
				if (baseCurrency.equals(currCode) || baseCurrency.equals(acctCurrency) || acctCurrency.equals(currCode))
					;
				else
					throw new EJBException(" Swaping Of Currency is not allowed through this module. Please Use Forex Module Option. ");

				// Passes when valMultipleCurrency on the branch row returns true, when
				// valBaseCurrencyCode returns false, or when valCurrencyCode on the account row
				// returns true; only when none of these holds is the transaction refused.
				if (vcRemote.valMultipleCurrency(rsBranchParameters) || !vcRemote.valBaseCurrencyCode(rsBranchParameters, currCode) || vcRemote.valCurrencyCode(rsAcctMaster, currCode))
					;
				else
					throw new EJBException("Multicurrency transactions Not Allowed");

				// The cursor is moved back to the first branch row before CurrentDay is read; that
				// date is the latest one a rate may carry.
				rsBranchParameters.first();
				currentDay = rsBranchParameters.getDate("CurrentDay");
				
				// The two lookups use the same currencies and rate type and differ only in the
				// ActualNotional flag, A for ExchRate and N for NotRate; either may throw a
				// Warning when no dated rate exists.
				exchRate = fetchExchangeRate(bank, currCode, rateCode, currentDay, acctCurrency, txnType, actualNotionalCode);
				notRate = fetchExchangeRate(bank, currCode, rateCode, currentDay, acctCurrency, txnType, notionalCode);
				
				hshCurrExchDetails.put("ExchRate", new Double(exchRate));
				hshCurrExchDetails.put("NotRate", new Double(notRate));	

				rs = null;

			}
		catch (Warning w)
			{
			// A Warning keeps its type so callers can tell a missing rate from other failures,
			// which reach them as SQLException carrying only the message.
			throw new Warning(w.getMessage());
			}
		catch (SQLException se)
			{
			throw new SQLException(se.getMessage());
			}
		catch (Exception e)
			{
			throw new SQLException(e.getMessage());
			}
		finally
			{
			rs = null;
			}
		
		return hshCurrExchDetails;
		}

	/**
	 * Loads the branch parameters row of the given bank and branch.
	 */
	private RowSet loadBranchParameters (String bank, String branch)
		throws SQLException, Exception
		{
		RowSet rs = null;
		String queryBranchParam = "";
		int rowCount = 0;
		boolean rsOpen = false;

		DataCtlrHome dHome =
					(DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dcRemote = null;
		
		dcRemote = dHome.create();

		try
			{
			queryBranchParam =
				"SELECT * FROM BranchParameters "
					+ "WHERE Bank='"
					+ quoteLiteral(bank)
					+ "' and Branch='"
					+ quoteLiteral(branch)
					+ "'";

			rs = dcRemote.getRowSet(queryBranchParam);

			try
				{
				// A missing row gives an EJBException naming the branch, which the outer catch
				// turns into SQLException, so this method returns a rowset on its first row or
				// throws, never null.
				if (rs.next())
				{
					rs.beforeFirst();
					rsOpen = true;
				}

				else
					throw new Exception("No Record Found");
				}
			catch (Exception e)
				{
				throw new EJBException("No Base Currency or Multicurrency Information for the Branch: " + branch);
				}
			
			if (rsOpen)
				{
				rs.first();				
				}

		}
		catch (SQLException se)
			{
			throw new SQLException(se.getMessage());
			}
		catch (Exception e)
			{
			throw new SQLException(e.getMessage());
			}
		finally
			{
			queryBranchParam = null;
			}
		
		return rs;
		}

	/**
	 * Loads the account master row of the given account.
	 */
	private RowSet loadAccountMaster(	String bank,
										String branch,
										String module,
										String scheme,
										String acctNo)
		throws SQLException, Exception
		{
		RowSet rs = null;
		String queryAccountMaster = "";
		int rowCount = 0;
		boolean rsOpen = false;

		DataCtlrHome dHome =
					(DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dcRemote = null;
		
		dcRemote = dHome.create();


		try
			{
			// All five of bank, branch, module, scheme and account number identify the row; as
			// with loadBranchParameters, the result is positioned on its first row or replaced by
			// an exception.
			queryAccountMaster =
				"SELECT * FROM AccountMaster "
					+ "WHERE Bank='"
					+ quoteLiteral(bank)
					+ "' and Branch='"
					+ quoteLiteral(branch)
					+ "' and Module='"
					+ quoteLiteral(module)
					+ "' and Scheme='"
					+ quoteLiteral(scheme)
					+ "' and AccountNo='"
					+ quoteLiteral(acctNo)
					+ "'";


			rs = dcRemote.getRowSet(queryAccountMaster);


			try
				{
				if (rs.next())
				{
					rs.beforeFirst();
					rsOpen = true;
				}

				else
					throw new Exception("No Record Found");
				}
			catch (Exception e)
				{
				throw new EJBException("No Multicurrency Information for the Account: " + acctNo);
				}
			
			if (rsOpen)
				{
				rs.first();				
				}

			}
		catch (SQLException se)
			{
			throw new SQLException(se.getMessage());
			}
		catch (Exception e)
			{
			throw new SQLException(e.getMessage());
			}
		finally
			{
			queryAccountMaster = null;
			}
		
		return rs;
		}

    /**
     * Returns the long description of the given rate type.
     */
    private String getRateDescription(String rateType)
		throws SQLException, Exception
        {

        RowSet rs = null;
        String queryRtLgDesc = "";
        String rtDesc = "";
        int rowCount = 0;
		boolean rsOpen = false;

		DataCtlrHome dHome =
					(DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dcRemote = null;
		
		dcRemote = dHome.create();

        try
            {
            // Only the column side of each comparison is upper-cased, so rateType finds a row only
            // when passed in upper case: ABC matches a stored abc or ABC, but abc matches neither.
            queryRtLgDesc = "SELECT * FROM RangeConstraints WHERE Upper(TableName)='"
								+ exchangeRatesTable
								+ "' and Upper(ColumnName)='"
								+ rateTypeColumn
								+ "' and Upper(ShortDesc)='"
								+ quoteLiteral(rateType)
								+ "'";

            rs = dcRemote.getRowSet(queryRtLgDesc);
            rs.beforeFirst();

			try
				{
				if (rs.next())
				{
					rs.beforeFirst();
					rsOpen = true;
				}

				else
					throw new Exception("No Record Found");
				} 
			catch (Exception e)
				{
				throw new EJBException("No Rate Description for the Rate: " + rateType + " ln 866");
				}

            
            if (rsOpen)
			{
				// When several rows share the short code, only the first row's LongDesc is
				// returned.
				rs.first();
				
				rtDesc = rs.getString("LongDesc");
			}            
            }
        catch (SQLException se)
            {
            throw new SQLException(se.getMessage());
            }
        catch (Exception e)
            {
            throw new SQLException(e.getMessage());
            }
        finally
            {
            queryRtLgDesc = null;
			rs = null;
            }
        
        return rtDesc;
        }

    /**
     * Returns the description of the given currency.
     */
    private String getCurrencyDescription(String bank, String currCode)
		throws SQLException, Exception
        {

        RowSet rs = null;
        String queryCurrDesc = "";
        String currDesc = "";
        int rowCount = 0;
		boolean rsOpen = false;

		DataCtlrHome dHome =
					(DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dcRemote = null;
		
		dcRemote = dHome.create();

        try
            {
            // Only the Description of the first row for this bank and code is returned; a missing
            // row gives an EJBException naming the code, which reaches the caller as SQLException.
            queryCurrDesc = "SELECT Description FROM Currencies WHERE Bank='"
								+ quoteLiteral(bank)
								+ "' and CurrencyCode='"
								+ quoteLiteral(currCode)
								+ "'";
                        
            rs = dcRemote.getRowSet(queryCurrDesc);

			try
				{
				if (rs.next())
				{
					rs.beforeFirst();
					rsOpen = true;
				}

				else
					throw new Exception("No Record Found");
				} 
			catch (Exception e)
				{
				throw new EJBException("No Currency Description for the Currency Code: " + currCode);
				}
            
            if (rsOpen)
			{
				rs.first();

				currDesc = rs.getString("Description");
			}            
            }

        catch (SQLException se)
            {
            throw new SQLException(se.getMessage());
            }
        catch (Exception e)
            {
            throw new SQLException(e.getMessage());
            }
        finally
            {
            queryCurrDesc = null;
            }
        
        return currDesc;
        }

	/**
	 * Checks that the user and, when given, the scheme allow multicurrency
	 * transactions of the given type.
	 */
	private void checkMultiCurrencyAllowed(	String bank,
											String branch,
											String module,
											String scheme,
											String txnType,
											String userCode)
		throws SQLException, Exception
		{
		RowSet rs = null;
		int rowCount = 0;
		ValidatorCtlrHome vHome =
					(ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
		ValidatorCtlr vcRemote = null;

		vcRemote = vHome.create();

		try
			{
			RowSet rsUserMaster = null;
			// The user row is checked first, so a user without the multicurrency right is refused
			// before any scheme lookup; a missing user row already fails inside loadUserMaster.
			rsUserMaster = loadUserMaster(userCode);

			if (vcRemote.valMultipleCurrency(rsUserMaster))
				;
			else
				throw new EJBException("User: " + userCode + " not allowed to do multicurrency transactions");

			// Passing null for both module and scheme, as getExchangeDetails does, skips the
			// scheme checks; a null in only one of them still runs them.
			if (module == null && scheme == null)
				;
			else
				{

				// isDepositInOtherCurrency runs first, so SchemeDefinitions is queried even for
				// debits and a missing scheme row fails either way. A credit is refused when the
				// scheme does not allow deposits in another currency, and a debit always passes
				// this step.
				if (isDepositInOtherCurrency(bank, branch, module, scheme) || txnType.equals(debitCode))
					;
				else if (txnType.equals(creditCode))
					throw new EJBException("Multi Currency Deposit is not allowed for the Scheme: " + scheme);

				// Mirrors the deposit rule: a debit is refused when the scheme does not allow
				// withdrawals in another currency, and a credit passes. txnType is compared
				// case-sensitively here, so a type other than C or D passes both steps, and a null
				// type throws NullPointerException.
				if (isWithdrawalInOtherCurrency(bank, branch, module, scheme) || txnType.equals(creditCode))
					;
				else if (txnType.equals(debitCode))
					throw new EJBException("Multi Currency Withdrawal is not allowed for the Scheme: " + scheme);
				}

			}
		catch (SQLException se)
			{
			throw new SQLException(se.getMessage());
			}
		catch (Exception e)
			{
			throw new SQLException(e.getMessage());
			}
		finally
			{
			rs = null;
			rs = null;
			}
		
		rs = null;
		
		return ;
		}

	/**
	 * Loads the user master row of the given user.
	 */
	private RowSet loadUserMaster (String acctNo)
		throws SQLException, Exception
		{
		RowSet rs = null;
		String queryUserMaster = "";
		int rowCount = 0;
		boolean rsOpen = false;

		DataCtlrHome dHome =
					(DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dcRemote = null;
		
		dcRemote = dHome.create();

		try
			{
			// The acctNo argument is matched against UserCode; the UserMaster row is returned on
			// its first row, or an exception naming that value is raised.
			queryUserMaster = "SELECT * FROM UserMaster "
								+ "WHERE UserCode='"
								+ quoteLiteral(acctNo)
								+ "'";

			rs = dcRemote.getRowSet(queryUserMaster);

			try
				{
				if (rs.next())
				{
					rs.beforeFirst();
					rsOpen = true;
				}

				else
					throw new Exception("No Record Found");
				}
			catch (Exception e)
				{
				throw new EJBException("No Multicurrency information for the User: " + acctNo);
				}
			
			if (rsOpen)
				{
				rs.first();
				}

			}
		catch (SQLException se)
			{
			throw new SQLException(se.getMessage());
			}
		catch (Exception e)
			{
			throw new SQLException(e.getMessage());
			}
		finally
			{
			queryUserMaster = null;
			}
		
		return rs;
		}

	/**
	 * Tells whether the scheme allows deposits in another currency.
	 */
	private boolean isDepositInOtherCurrency(	String bank,
												String branch,
												String module,
												String scheme)
		throws SQLException, Exception
		{
		boolean dpstInOthrCurr = false;
		RowSet rs = null;
		String queryDpstInOthrCurr = "";
		int rowCount = 0;
		boolean rsOpen = false;

		DataCtlrHome dHome =
					(DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dcRemote = null;
		
		dcRemote = dHome.create();

		try
			{
			queryDpstInOthrCurr = "SELECT DpstInOthrCrncy FROM SchemeDefinitions "
							+ "WHERE bank='"
                            + quoteLiteral(bank)
                            + "' and branch='"
                            + quoteLiteral(branch)
                            + "' and module='"
                            + quoteLiteral(module)
                            + "' and scheme='"
                            + quoteLiteral(scheme)
                            + "'";

			rs = dcRemote.getRowSet(queryDpstInOthrCurr);

			try
				{
				if (rs.next())
				{
					rs.beforeFirst();
					rsOpen = true;
				}

				else
					throw new Exception("No Record Found");
				}
			catch (Exception e)
				{
				throw new EJBException("No Multi Currency Deposit Information for the Scheme: " + scheme);
				}
			
			if (rsOpen)
				{
                rs.first();
                // Only Y, in either case, allows the deposit and any other value gives false; a
                // NULL column throws NullPointerException, which reaches the caller as
                // SQLException.
                if ((rs.getString("DpstInOthrCrncy")).equalsIgnoreCase("Y"))
					dpstInOthrCurr = true;
				else
					dpstInOthrCurr = false;
				}
			}
		catch (SQLException se)
			{
			throw new SQLException(se.getMessage());
			}
		catch (Exception e)
			{
			throw new SQLException(e.getMessage());
			}
		finally
			{
			queryDpstInOthrCurr = null;
			}
		
		return dpstInOthrCurr;
		}

	/**
	 * Tells whether the scheme allows withdrawals in another currency.
	 */
	private boolean isWithdrawalInOtherCurrency(	String bank,
													String branch,
													String module,
													String scheme)
		throws SQLException, Exception
		{
		boolean wthdrInOthrCurr = false;
		RowSet rs = null;
		String queryWthdrInOthrCurr = "";
		int rowCount = 0;
		boolean rsOpen = false;

		DataCtlrHome dHome =
					(DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dcRemote = null;
		
		dcRemote = dHome.create();


		try
			{
			queryWthdrInOthrCurr = "SELECT WthdrInOthrCrncy FROM schemedefinitions "
							+ "WHERE bank='"
                            + quoteLiteral(bank)
                            + "' and branch='"
                            + quoteLiteral(branch)
                            + "' and module='"
                            + quoteLiteral(module)
                            + "' and scheme='"
                            + quoteLiteral(scheme)
                            + "'";

			rs = dcRemote.getRowSet(queryWthdrInOthrCurr);


			try
				{
				if (rs.next())
				{
					rs.beforeFirst();
					rsOpen = true;
				}

				else
					throw new Exception("No Record Found");
				}
			catch (Exception e)
				{
				throw new EJBException("No Multi Currency Withdrawl Information for the Scheme: " + scheme);
				}
			
			if (rsOpen)
			{
				rs.first();

				// Same rule as for deposits: only Y, in either case, gives true, and a NULL column
				// ends in SQLException.
				if ((rs.getString("WthdrInOthrCrncy")).equalsIgnoreCase("Y"))
					wthdrInOthrCurr = true;
				else
					wthdrInOthrCurr = false;
				}
			}
		catch (SQLException se)
			{
			throw new SQLException(se.getMessage());
			}
		catch (Exception e)
			{
			throw new SQLException(e.getMessage());
			}
        finally
            {
            queryWthdrInOthrCurr = null;
            }
		
		return wthdrInOthrCurr;
		}

	/**
	 * Returns the rate of the latest exchange rate on or before the given date;
	 * the currency direction depends on the transaction type.
	 */
	private double fetchExchangeRate (	String bank,
										String currCode,
										String rateType,
										Date rateDate,
										String acctCurrency,
										String txnType,
										String notionalType)
		throws SQLException, Exception
        {
		double rate = 0.0;
		RowSet rs = null;
		String query = "";
		String query0 = "";
		int rowCount = 0;
		java.sql.Date actualFromDate = null;
		String actualFromDateString = "";
		String currentDayString = "";
		boolean rsOpen = false;

        DataCtlrHome dHome =
					(DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dcRemote = null;
		
		dcRemote = dHome.create();

        try
			{				
			// dateFormat, built in ejbCreate, writes the date as day, abbreviated month and year
			// text inside the SQL literal, so the database has to accept that text as a date.
			if(rateDate!=null)
			{
				currentDayString = dateFormat.format(rateDate);				
			}                
            
            // A credit converts from the transaction currency into the account currency and a
            // debit goes the other way; txnType is compared ignoring case here. This first query
            // finds the latest RateDate not after rateDate for that pair, rate type and
            // ActualNotional flag.
            if (txnType.equalsIgnoreCase(creditCode))
                {
				query0 = "SELECT Max(RateDate) FROM ExchangeRates WHERE "
							+ "Bank='"
							+ quoteLiteral(bank)
							+ "'and FromCurrency='"
							+ quoteLiteral(currCode)
							+ "' and ToCurrencyCode='"
							+ quoteLiteral(acctCurrency)
							+ "' and RateDate<='"
							+ currentDayString
							+ "' and RateType='"
							+ quoteLiteral(rateType)
							+ "' and ActualNotional='"
							+ quoteLiteral(notionalType)
							+ "'";
                
				}
			else if (txnType.equalsIgnoreCase(debitCode))
                {
				query0 = "SELECT Max(RateDate) FROM ExchangeRates WHERE "
							+ "Bank='"
							+ quoteLiteral(bank)
							+ "'and FromCurrency='"
							+ quoteLiteral(acctCurrency)
							+ "' and ToCurrencyCode='"
							+ quoteLiteral(currCode)
							+ "' and RateDate<='"
							+ currentDayString
							+ "' and RateType='"
							+ quoteLiteral(rateType)
							+ "' and ActualNotional='"
							+ quoteLiteral(notionalType)
							+ "'";
                }
			
			rs = dcRemote.getRowSet(query0);

			// Only Warning is caught here, so the No Record Found exception passes to the outer
			// catch and reaches the caller as SQLException with that message.
			try
				{
				if (rs.next())
				{
					rs.beforeFirst();
					rsOpen = true;
				}

				else
					throw new Exception("No Record Found");

				}
			catch (Warning w)
				{
				throw new Warning("No Exchange Rate specified in Database, for the Currency Code: \"" + currCode + "\". Pl Enter Exchange Rate!");
				}
			
			if (rsOpen)
				{
				rs.first();

				// The MAX query always returns exactly one row, so a missing rate shows up here in
				// the date value rather than as an empty result. A null date or one equal to
				// nullDate is reported as a Warning.
				if (rs.getDate(1) == null || rs.getDate(1).equals(nullDate))
					throw new Warning("Exchange Details not Available");

				actualFromDate = rs.getDate(1);

				if (actualFromDate != null)
					{
					actualFromDateString = dateFormat.format(actualFromDate);
					}
            
				// The second query takes the row dated exactly on the date found above, in the
				// same direction. With rates dated the 1st and the 10th and a current day of the
				// 8th, the row of the 1st is chosen.
				if (txnType.equalsIgnoreCase(creditCode))
					{
					query = "SELECT * FROM ExchangeRates WHERE "
								+ "Bank='"
								+ quoteLiteral(bank)
								+ "'and FromCurrency='"
								+ quoteLiteral(currCode)
								+ "' and ToCurrencyCode='"
								+ quoteLiteral(acctCurrency)
								+ "' and RateDate='"
								+ actualFromDateString
								+ "' and RateType='"
								+ quoteLiteral(rateType)
								+ "' and ActualNotional='"
								+ quoteLiteral(notionalType)
								+ "'";
					}
            
				else if (txnType.equalsIgnoreCase(debitCode))
					{     
					query = "SELECT * FROM ExchangeRates WHERE "
								+ "Bank='"
								+ quoteLiteral(bank)
								+ "'and FromCurrency='"
								+ quoteLiteral(acctCurrency)
								+ "' and ToCurrencyCode='"
								+ quoteLiteral(currCode)
								+ "' and RateDate='"
								+ actualFromDateString
								+ "' and RateType='"
								+ quoteLiteral(rateType)
								+ "' and ActualNotional='"
								+ quoteLiteral(notionalType)
								+ "'";
					}
            
				// rsOpen is still true from the first check; if several rows share that date, only
				// the first row's Rate is returned.
				RowSet rs1 = dcRemote.getRowSet(query);
				
				try
					{
					if (rs1.next())
					{
						rs1.beforeFirst();
						rsOpen = true;
					}

					else
						throw new Exception("No Record Found");
					}
				catch (Warning w)
					{
					throw new Warning("No Exchange Rate specified in Database, for the Currency Code: \"" + currCode + "\". Pl Enter Exchange Rate!");
					}
				
				if (rsOpen)
				{
					rs1.first();
					rate = rs1.getDouble("Rate");
				}
				}

			}
		catch (Warning e)
		{
			// A Warning keeps its type so callers can report a missing rate on its own; every
			// other failure becomes SQLException.
			throw new Warning(e.getMessage());
		}
		catch (SQLException se)
			{
			throw new SQLException(se.getMessage());
			}
		catch (Exception e)
			{
			throw new SQLException(e.getMessage());
			}
		finally
			{
			query = null;
			query0 = null;
			}
		
		return rate;
        }

    /**
    * This Method calculates currenct equivalent amount depending on the given parameters.
	* @param transactionAmount The Transaction amount.
	* @param exchRate Exchange rate.
	* @return Amount.
    */
	public double calCurrEquivalent(double transactionAmount, double exchRate)
		throws Exception
		{

		double currentEuivalent = 0.0;
		// A plain product with no rounding: 200.0 at rate 1.25 gives 250.0.
		currentEuivalent = transactionAmount * exchRate;
		return currentEuivalent;
		}

    /**
    * This Method calculates currenct equivalent amount depending on the given parameters.
	* In this method the calculated balance is rounded, and the rounded off amount is retruned based on the
	* roundoff parameters.
	* @param transactionAmount The Transaction amount.
	* @param exchRate Exchange rate.
	* @param hshRoundOffInfo Roundoff details.
	* @return Rounded amount.
    */
	public double calCurrEquivalent(double transactionAmount, double exchRate, Hashtable hshRoundOffInfo)
		throws Exception
		{

		String roundOffLcy = "";
		long roundOffLcyFactor = 0;
		String roundOffLcyFlag = "";
		CalculateCtlr cCtlr = null;
		double lcyEquivalent = 0.0;
		double roundedEquivalent = 0.0;
		CalculateCtlrHome cHome =
					(CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
		// cHome.create runs before the try, so its failure is not rewrapped as EJBException.
		cCtlr = cHome.create();
		try
			{
			// The product goes through CalculateCtlr.calRoundedAmount only when strRoundOffLcy is
			// Y in either case, with lngRoundOffLcyFactor (which must be a Long) and
			// strRoundOffLcyFlag passed on; otherwise the raw product is returned. Any failure,
			// including a missing key, becomes EJBException.
			lcyEquivalent = transactionAmount * exchRate;
			
			roundOffLcy = (String) hshRoundOffInfo.get("strRoundOffLcy");
			roundOffLcyFactor = ((Long) hshRoundOffInfo.get("lngRoundOffLcyFactor")).longValue();
			roundOffLcyFlag = (String) hshRoundOffInfo.get("strRoundOffLcyFlag");

			if (roundOffLcy.equalsIgnoreCase("Y"))
				{
				roundedEquivalent =cCtlr.calRoundedAmount(roundOffLcyFactor, roundOffLcyFlag, lcyEquivalent);
				}
				else
				{
				roundedEquivalent = lcyEquivalent;
				}

			}
			catch (Exception e)
			{
			throw new EJBException(e.getMessage());
			}
			finally
				{
				cCtlr = null;
				}
		return roundedEquivalent;
		}

    /**
    * This Method is used to get all the details of currency, exchange rates and its related parameter description.
    * @param hshAcctInfo Account information.
	* @param hshTxnInfo Transaction information.
	* @param userCode User Code.
	* @return Details.
    */
	public Hashtable getExchangeDetails(Hashtable hshAcctInfo,
										Hashtable hshTxnInfo,
										String userCode)
		throws SQLException, Exception
		{
		RowSet rs = null;
		String bank = "";
		String branch = "";
		Date currentDay = null;
		String multiCurrency = "";
		String baseCurrency = "";
		String currCode = "";
		String rtShtDesc = "";
		String txnType = "";

		String currDesc = "";
		String rateCode = "";
		String rateLngDesc="";
		String queryRtLgDesc="";
		String acctCurrency="";	
		java.sql.Date actualFromDate = null;
		String actualFromDateString = "";
		double txnAmount = 0.0;
		String currentDayString = "";
		Hashtable hshCurrExchDetails = new Hashtable();
		RowSet rsBranchParameters = null;
		RowSet rsAcctMaster = null;
		RowSet rsUserMaster = null;

		double exchRate = 0.0;
		double notRate = 0.0;
		try
			{
				// Unlike getCurrExchDetails, this takes the branch and account values from the
				// caller under str-, dt- and dbl-prefixed keys instead of loading BranchParameters
				// and AccountMaster rows.
				bank = (String)hshAcctInfo.get("strBank");
				branch = (String)hshAcctInfo.get("strBranch");
				currentDay = (Date)hshAcctInfo.get("dtCurrentDay");

				multiCurrency = (String)hshTxnInfo.get("strMultiCurrency");
				baseCurrency = (String)hshTxnInfo.get("strBaseCurrency");
				acctCurrency = (String)hshTxnInfo.get("strAcctCurrency");
				currCode = (String)hshTxnInfo.get("strCurrCode");
				rtShtDesc = (String)hshTxnInfo.get("strRtShtDesc");
				txnType = (String)hshTxnInfo.get("strTxnType");
				txnAmount = ((Double) hshTxnInfo.get("dblTxnAmount")).doubleValue();

				rateLngDesc = getRateDescription(rtShtDesc);
				rateCode = rtShtDesc.substring(0,3);
				hshCurrExchDetails.put("RateCode", rateCode);
				hshCurrExchDetails.put("RtLngDesc", rateLngDesc);

				currDesc = getCurrencyDescription(bank, currCode);              
				hshCurrExchDetails.put("CurrCode", currCode);
				hshCurrExchDetails.put("CurrDesc", currDesc);

				// Null module and scheme make checkMultiCurrencyAllowed run only the user check.
				checkMultiCurrencyAllowed(bank, branch, null, null, txnType, userCode);

				if (baseCurrency.equals(currCode) || baseCurrency.equals(acctCurrency) || acctCurrency.equals(currCode))
					;
				else
					throw new EJBException("Swaping Of Currency is not allowed through this module. Please Use Forex Module Option.");

				// Refused only when strMultiCurrency is N, the transaction is in the base currency
				// and the account currency differs, as with N, base USD, transaction USD and
				// account EUR; any other flag passes. A null currency value already fails with
				// NullPointerException at the check above.
				if (!multiCurrency.equals("N") || !baseCurrency.equals(currCode) || acctCurrency.equals(currCode))
					;
				else
					throw new EJBException("Multicurrency transactions Not Allowed");

				
				// dtCurrentDay is the latest rate date allowed; both rates are fetched as in
				// getCurrExchDetails.
				exchRate = fetchExchangeRate(bank, currCode, rateCode, currentDay, acctCurrency, txnType, actualNotionalCode);
				notRate = fetchExchangeRate(bank, currCode, rateCode, currentDay, acctCurrency, txnType, notionalCode);
				
				hshCurrExchDetails.put("ExchRate", new Double(exchRate));
				hshCurrExchDetails.put("NotRate", new Double(notRate));	

				rs = null;

			}
		catch (Warning w)
			{
			throw new Warning(w.getMessage());
			}
		catch (SQLException se)
			{
			throw new SQLException(se.getMessage());
			}
		catch (Exception e)
			{
			throw new SQLException(e.getMessage());
			}
		finally
			{
			rs = null;
			}
		
		return hshCurrExchDetails;
		}

    /**
    * This Method is used to check the currency is multicurrency.
    * @param hshAcctInfo Account information.
	* @param currCode Currency Code. 
	* @return
    */
	public Hashtable chkOtherCurrency(Hashtable hshAcctInfo,
										String currCode)
		throws SQLException, Exception
		{
		RowSet rs = null;
		String bank = "";
		String branch = "";
		String module = "";
		String scheme = "";
		String acctNo = "";
		String currDesc = "";
		String baseCurrency = "";
		String acctCurrency="";
		RowSet rsBranchParameters = null;
		RowSet rsAcctMaster = null;
		Hashtable hshOtherCurr = new Hashtable();

		boolean otherCurr = false;

		try
			{
				bank = (String)hshAcctInfo.get("Bank");
				branch = (String)hshAcctInfo.get("Branch");
				module = (String)hshAcctInfo.get("Module");
				scheme = (String)hshAcctInfo.get("Scheme");
				acctNo = (String)hshAcctInfo.get("AcctNo");

				rsBranchParameters = loadBranchParameters(bank, branch);
				if (rsBranchParameters!=null)
					{
					rsBranchParameters.first();
					baseCurrency=rsBranchParameters.getString("BaseCurrency");
					}

				rsAcctMaster=loadAccountMaster(bank, branch, module, scheme, acctNo);
				if (rsAcctMaster !=null)
					{
					rsAcctMaster.first();
					acctCurrency = rsAcctMaster.getString("CurrencyCode");
					}

				// OtherCurrency is false only when the currency equals both the branch base
				// currency and the account currency, as with USD, USD and USD; base USD with
				// account EUR and currency USD gives true.
				if (baseCurrency.equals(currCode) && acctCurrency.equals(currCode))
					otherCurr = false;
				else
					otherCurr = true;
                             
				// The description lookup throws when the bank has no such currency, so a result is
				// returned only for a currency defined for the bank.
				currDesc = getCurrencyDescription(bank, currCode); 
				hshOtherCurr.put("OtherCurrency", new Boolean(otherCurr));
				hshOtherCurr.put("CurrCode", currCode);
				hshOtherCurr.put("CurrDesc", currDesc);

			}
		catch (SQLException se)
			{
			throw new SQLException(se.getMessage());
			}
		catch (Exception e)
			{
			throw new SQLException(e.getMessage());
			}

		return hshOtherCurr;
		}

    /**
    * This Method is used to check the currency is multicurrency.
    * This method is overloaded method of earlier above method.
    * @param hshOtherCurrInfo Other details.
	*/
	public Hashtable chkOtherCurrency(Hashtable hshOtherCurrInfo)
		throws Exception
		{
		String bank = "";
		String baseCurrency = "";
		String acctCurrency="";
		String currCode = "";	
		String currDesc = "";
		Hashtable hshOtherCurr = new Hashtable();

		boolean otherCurr = false;

		// The base and account currencies are taken from str-prefixed keys instead of being
		// loaded. These reads sit outside the try, so a value of the wrong type throws
		// ClassCastException without being rewrapped.
		bank = (String)hshOtherCurrInfo.get("strBank");
		baseCurrency = (String)hshOtherCurrInfo.get("strBaseCurrency");
		acctCurrency = (String)hshOtherCurrInfo.get("strAcctCurrency");
		currCode = (String)hshOtherCurrInfo.get("strCurrCode");

		try
			{
				// Same rule as the other overload; a null base or account currency throws
				// NullPointerException, which reaches the caller as SQLException.
				if (baseCurrency.equals(currCode) && acctCurrency.equals(currCode))
					otherCurr = false;
				else
					otherCurr = true;
                             
				currDesc = getCurrencyDescription(bank, currCode); 
				hshOtherCurr.put("OtherCurrency", new Boolean(otherCurr));
				hshOtherCurr.put("CurrCode", currCode);
				hshOtherCurr.put("CurrDesc", currDesc);

			}
		catch (SQLException se)
			{
			throw new SQLException(se.getMessage());
			}
		catch (Exception e)
			{
			throw new SQLException(e.getMessage());
			}

		return hshOtherCurr;
		}

	/**
    * This Method is used to get exchange rate.
	* This method is getting exchange rate from Exchangerates table.
    * @param dHash Hash map of required parameters.
	* @return Exchange rate.
    */ 
	public double getExchangeRate(DHash dHash) 
	throws Exception
	{
		double rate = 0.0;
		try {
				// Delegates to getExchRate and rewraps any failure as EJBException with the same
				// message, so callers of this variant see an unchecked exception.
				rate = getExchRate(dHash);
			}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		return rate;
	}

	/**
	 * This method returns exchage rate.
	 * @param dHash Hash map of the parameters.
	 * @return Exchange rate
	 * @throws Exception
	 * */
	public double getExchRate(DHash dHash) 
		throws Exception
	{
		Vector vctCritNames, vctCritValues;		
		String strBank, strFromCurrency, strToCurrency, strRateType, strActualNotionalFlag ;
		RowSet rs = null;		
		double exchRate = 0.0;
		
		DataCtlrHome dHome =
					(DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dcRemote = null;
		
		dcRemote = dHome.create();

		try {
				// Values are read from the DHash by the ExchangeRates column names and passed in
				// the order Bank, FromCurrency, ToCurrencyCode, RateType, ActualNotional. The
				// parallel name vector holds one String entry per value, and DataCtlr's numbered
				// query 7014 receives both vectors in that order.
				strFromCurrency = dHash.getString("FromCurrency");
				strToCurrency = dHash.getString("ToCurrencyCode");
				strBank = dHash.getString("Bank");
				strRateType = 	dHash.getString("RateType");
				strActualNotionalFlag = dHash.getString("ActualNotional");
				
				vctCritNames = new Vector();
				vctCritValues = new Vector();
				vctCritNames.add("String");
				vctCritNames.add("String");
				vctCritNames.add("String");				
				vctCritNames.add("String");				
				vctCritNames.add("String");								
				vctCritValues.add(strBank);
				vctCritValues.add(strFromCurrency) ;
				vctCritValues.add(strToCurrency);
				vctCritValues.add(strRateType);
				vctCritValues.add(strActualNotionalFlag);				
				rs = dcRemote.getRowSet(7014, vctCritNames, vctCritValues);
				// No row gives an EJBException naming all four currency and rate criteria, which
				// the catch below turns into a plain Exception with the same message.
				if (!rs.next()) {
						throw new EJBException("Exchange Rate Not Available For From Currency : "
						 + strFromCurrency + ", To Currency : " + strToCurrency + ", Rate Type : " + strRateType + ", And ActualNotional : " + strActualNotionalFlag +"");
					}							

				rs.beforeFirst();
				// When several rows match, the loop leaves the Rate of the last row read.
				while (rs.next())
					exchRate = rs.getDouble("Rate");
			}
		catch (Exception e)
			{
				throw new Exception(e.getMessage());
			}
		finally
			{
			if (rs != null) {
				rs = null;
				}
			dcRemote = null;
			vctCritNames = null;
			vctCritValues = null;
			}		
		return exchRate;
		}

	/**
	 * Doubles the single quotes of a value placed inside a SQL string literal.
	 */
	private static String quoteLiteral(String value)
		{
		// Doubling each quote keeps the value inside its SQL literal, so it's becomes it''s; null
		// comes back as null, which string concatenation then writes as the text null.
		return value == null ? null : value.replace("'", "''");
		}
	}
