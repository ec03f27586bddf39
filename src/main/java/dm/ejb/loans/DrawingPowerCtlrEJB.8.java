package dm.ejb.loans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class DrawingPowerCtlrEJB implements SessionBean
{

	public String getSubLimitCodesDescription(String strBank,
		String strLimitCode, String strSubLimitCode)
		throws SQLException, Exception
	{
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		String strDescription = "";
		RowSet rowNamesRowSet = null;
		try
		{
			rowNamesRowSet = ctrlData.getRowSet(
				"select Description from SubLimitCodes where Bank='" + strBank
					+ "'" + "  and LimitCode = '" + strLimitCode
					+ "' and SubLimitCode = '" + strSubLimitCode + "'");
			try
			{
				if (rowNamesRowSet.next())
				{
					rowNamesRowSet.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
			}
			catch (Exception e)
			{
				throw new Exception(
					"Incorrect Sub Limit Code. Please enter correct Sub Limit Code.");
			}
			rowNamesRowSet.first();
			strDescription = rowNamesRowSet.getString("Description");
			return strDescription;
		}
		finally
		{
			rowNamesRowSet = null;
			ctrlData = null;
		}
	}

	public Hashtable getCustomerSubLimitsDetails(long lCustomerIsn,
		String strLimitCode, String strSubLimitCode)
		throws SQLException, Exception
	{
		RowSet rowCustomerSubLimitsDetails;
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		Hashtable htCustomerSubLimitsDetails = new Hashtable();
		try
		{
			rowCustomerSubLimitsDetails = ctrlData.getRowSet(
				"select ActualDP,CalculatedDP,CurrentDP,DocSubmissionDate,DPeffectiveFrom,DPeffectiveTo,SubLimitAmount,MaxSubLimitAmount, CurrentLimitAmount from CustomerSubLimits where CustomerISN = "
					+ lCustomerIsn + " and LimitCode = '" + strLimitCode
					+ "' and SubLimitCode = '" + strSubLimitCode + "'");
			boolean blnFlag = false;
			if (rowCustomerSubLimitsDetails.next())
			{
				rowCustomerSubLimitsDetails.beforeFirst();
			}
			else
			{
				throw new Exception("No Record found");
			}
			blnFlag = true;
			if (blnFlag == false)
			{
				throw new EJBException(
					"Details from CustomerSubLimits for CutomerISN ,LimitCode,SubLimitCode ");
			}
			rowCustomerSubLimitsDetails.beforeFirst();
			rowCustomerSubLimitsDetails.next();
			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("SubLimitAmount")) != null))
			{
				htCustomerSubLimitsDetails.put("SubLimitAmount",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("SubLimitAmount")));
			}

			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("MaxSubLimitAmount")) != null))
			{
				htCustomerSubLimitsDetails.put("MaxSubLimitAmount",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("MaxSubLimitAmount")));
			}

			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("CurrentLimitAmount")) != null))
			{
				htCustomerSubLimitsDetails.put("CurrentLimitAmount",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("CurrentLimitAmount")));
			}

			if (rowCustomerSubLimitsDetails
				.getDate("DocSubmissionDate") != null)
			{
				htCustomerSubLimitsDetails.put("DocSubmissionDate",
					(java.util.Date) rowCustomerSubLimitsDetails
						.getDate("DocSubmissionDate"));
			}
			if (rowCustomerSubLimitsDetails.getDate("DPeffectiveFrom") != null)
			{
				htCustomerSubLimitsDetails.put("DPeffectiveFrom",
					(java.util.Date) rowCustomerSubLimitsDetails
						.getDate("DPeffectiveFrom"));
			}
			if (rowCustomerSubLimitsDetails.getDate("DPeffectiveTo") != null)
			{
				htCustomerSubLimitsDetails.put("DPeffectiveTo",
					(java.util.Date) rowCustomerSubLimitsDetails
						.getDate("DPeffectiveTo"));
			}
			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("ActualDP")) != null))
			{
				htCustomerSubLimitsDetails.put("ActualDP",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("ActualDP")));
			}
			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("CalculatedDP")) != null))
			{
				htCustomerSubLimitsDetails.put("CalculatedDP",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("CalculatedDP")));
			}
			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("CurrentDP")) != null))
			{
				htCustomerSubLimitsDetails.put("CurrentDP",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("CurrentDP")));
			}
		}
		finally
		{
			rowCustomerSubLimitsDetails = null;
			ctrlData = null;

		}

		return htCustomerSubLimitsDetails;
	}

	public Hashtable getCustomerSubLimitsDetails(String strBank,
		long lCustomerIsn, String strLimitCode, String strSubLimitCode)
		throws SQLException, Exception
	{
		RowSet rowCustomerSubLimitsDetails;
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		Hashtable htCustomerSubLimitsDetails = new Hashtable();
		try
		{
			rowCustomerSubLimitsDetails = ctrlData.getRowSet(
				"select ActualDP,CalculatedDP,CurrentDP,DocSubmissionDate,DPeffectiveFrom,DPeffectiveTo,SubLimitAmount,MaxSubLimitAmount, CurrentLimitAmount from CustomerSubLimits where Bank='"
					+ strBank + "'" + "  and CustomerISN = " + lCustomerIsn
					+ " and LimitCode = '" + strLimitCode
					+ "' and SubLimitCode = '" + strSubLimitCode + "'");
			boolean blnFlag = false;
			if (rowCustomerSubLimitsDetails.next())
			{
				rowCustomerSubLimitsDetails.beforeFirst();
			}
			else
			{
				throw new Exception("No Record found");
			}
			blnFlag = true;
			if (blnFlag == false)
			{
				throw new EJBException(
					"Details from CustomerSubLimits for CutomerISN ,LimitCode,SubLimitCode ");
			}
			rowCustomerSubLimitsDetails.beforeFirst();
			rowCustomerSubLimitsDetails.next();
			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("SubLimitAmount")) != null))
			{
				htCustomerSubLimitsDetails.put("SubLimitAmount",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("SubLimitAmount")));
			}

			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("MaxSubLimitAmount")) != null))
			{
				htCustomerSubLimitsDetails.put("MaxSubLimitAmount",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("MaxSubLimitAmount")));
			}

			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("CurrentLimitAmount")) != null))
			{
				htCustomerSubLimitsDetails.put("CurrentLimitAmount",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("CurrentLimitAmount")));
			}

			if (rowCustomerSubLimitsDetails
				.getDate("DocSubmissionDate") != null)
			{
				htCustomerSubLimitsDetails.put("DocSubmissionDate",
					(java.util.Date) rowCustomerSubLimitsDetails
						.getDate("DocSubmissionDate"));
			}
			if (rowCustomerSubLimitsDetails.getDate("DPeffectiveFrom") != null)
			{
				htCustomerSubLimitsDetails.put("DPeffectiveFrom",
					(java.util.Date) rowCustomerSubLimitsDetails
						.getDate("DPeffectiveFrom"));
			}
			if (rowCustomerSubLimitsDetails.getDate("DPeffectiveTo") != null)
			{
				htCustomerSubLimitsDetails.put("DPeffectiveTo",
					(java.util.Date) rowCustomerSubLimitsDetails
						.getDate("DPeffectiveTo"));
			}
			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("ActualDP")) != null))
			{
				htCustomerSubLimitsDetails.put("ActualDP",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("ActualDP")));
			}
			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("CalculatedDP")) != null))
			{
				htCustomerSubLimitsDetails.put("CalculatedDP",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("CalculatedDP")));
			}
			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("CurrentDP")) != null))
			{
				htCustomerSubLimitsDetails.put("CurrentDP",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("CurrentDP")));
			}
		}
		finally
		{
			rowCustomerSubLimitsDetails = null;
			ctrlData = null;

		}

		return htCustomerSubLimitsDetails;
	}

	public RowSet getCustomerSubLimitsDetails(String strBank,
		long lCustomerIsn, String strLimitCode) throws Exception
	{
		RowSet rowCustomerSubLimitsDetails;
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		try
		{
			try
			{
				rowCustomerSubLimitsDetails = ctrlData.getRowSet(
					"select * from CustomerSubLimits where Bank='" + strBank
						+ "'" + "  and CustomerISN = " + lCustomerIsn
						+ " and LimitCode = '" + strLimitCode + "'");
				if (rowCustomerSubLimitsDetails.next())
				{
					rowCustomerSubLimitsDetails.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
			}
			catch (Exception e)
			{
				throw new Exception(
					"Customer SubLimit details not found for entered Customer Id and Limit Code");
			}
			return rowCustomerSubLimitsDetails;
		}
		finally
		{
			ctrlData = null;
		}
	}

	public String setCurrency(String strBank, String strBranch)
		throws SQLException, Exception
	{
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		String strBaseCurrency = "";
		RowSet rowBaseCurrency = null;
		try
		{
			rowBaseCurrency = ctrlData.getRowSet(
				"select Basecurrency from BranchParameters where Bank='"
					+ strBank + "' and branch='" + strBranch + "'");
			boolean blnFlag = true;
			try
			{
				if (rowBaseCurrency.next())
				{
					rowBaseCurrency.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
			}
			catch (Exception e)
			{
				blnFlag = false;
				throw new EJBException("No BaseCurrencyFound for Bank='"
					+ strBank + "' and branch='" + strBranch + "'");
			}
			if (blnFlag)
			{
				rowBaseCurrency.beforeFirst();
				rowBaseCurrency.next();
				strBaseCurrency = rowBaseCurrency.getString("Basecurrency");
			}

		}
		finally
		{
			rowBaseCurrency = null;
			ctrlData = null;

		}
		return strBaseCurrency;
	}

	public String getCurrencyCodeDescription(String strCurrencyCode)
		throws SQLException, Exception
	{
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		String strCurrencyCodeDescription = "";
		RowSet rowCurrencyDetails = null;
		try
		{
			rowCurrencyDetails = ctrlData.getRowSet(
				"select Description from Currencies where CurrencyCode = '"
					+ strCurrencyCode + "'");
			boolean blnFlag = false;
			try
			{
				if (rowCurrencyDetails.next())
				{
					rowCurrencyDetails.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
				blnFlag = true;
			}
			catch (Exception e)
			{
				blnFlag = false;
				throw new EJBException(
					"Currency Not defined in Table Please Check");
			}
			rowCurrencyDetails.beforeFirst();
			rowCurrencyDetails.next();
			strCurrencyCodeDescription = rowCurrencyDetails
				.getString("Description");
		}
		finally
		{
			rowCurrencyDetails = null;
			ctrlData = null;
		}
		return strCurrencyCodeDescription;
	}

	public String getCurrencyCodeDescription(String strBank,
		String strCurrencyCode) throws SQLException, Exception
	{
		String strCurrencyCodeDescription = "";
		RowSet rowCurrencyDetails = null;
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		try
		{
			rowCurrencyDetails = ctrlData.getRowSet(
				"select Description from Currencies where Bank='" + strBank
					+ "'" + "  and CurrencyCode = '" + strCurrencyCode + "'");
			boolean blnFlag = false;
			try
			{
				if (rowCurrencyDetails.next())
				{
					rowCurrencyDetails.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
				blnFlag = true;
			}
			catch (Exception e)
			{
				blnFlag = false;
				throw new Exception(
					"Currency Not defined in Table Please Check");
			}

			rowCurrencyDetails.first();
			strCurrencyCodeDescription = rowCurrencyDetails
				.getString("Description");
		}
		finally
		{
			rowCurrencyDetails = null;
			ctrlData = null;

		}
		return strCurrencyCodeDescription;
	}

	public Hashtable getCustCurrLimitsDetails(long lCustomerIsn,
		String strLimitCode, String strSubLimitCode, String strCurrencyCode)
		throws SQLException, Exception
	{
		RowSet rowCustCurrLimitsDetails;
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		Hashtable htCustCurrLimitsDetails = new Hashtable();
		try
		{
			rowCustCurrLimitsDetails = ctrlData
				.getRowSet("select * from CustCurrLimits where CustomerISN = "
					+ lCustomerIsn + " and LimitCode = '" + strLimitCode
					+ "' and SubLimitCode = '" + strSubLimitCode
					+ "' and CurrencyCode = '" + strCurrencyCode + "'");
			boolean blnFlag = false;
			if (rowCustCurrLimitsDetails.next())
			{
				rowCustCurrLimitsDetails.beforeFirst();
			}
			else
			{
				throw new Exception("No Record found");
			}
			blnFlag = true;
			if (blnFlag == false)
			{
				throw new EJBException(
					"Customer Currency Limits Details Not Found");
			}

			rowCustCurrLimitsDetails.beforeFirst();
			rowCustCurrLimitsDetails.next();

			if (rowCustCurrLimitsDetails.getString("Bank") != null)
			{
				htCustCurrLimitsDetails.put("Bank",
					rowCustCurrLimitsDetails.getString("Bank"));
			}
			if (rowCustCurrLimitsDetails.getString("Branch") != null)
			{
				htCustCurrLimitsDetails.put("Branch",
					rowCustCurrLimitsDetails.getString("Branch"));
			}
			if (rowCustCurrLimitsDetails.getString("CustomerId") != null)
			{
				htCustCurrLimitsDetails.put("CustomerId",
					rowCustCurrLimitsDetails.getString("CustomerId"));
			}
			if ((new Long(rowCustCurrLimitsDetails
				.getLong("CustomerISN")) != null))
			{
				htCustCurrLimitsDetails.put("CustomerISN",
					new Long(rowCustCurrLimitsDetails.getLong("CustomerISN")));
			}
			if (rowCustCurrLimitsDetails.getString("LimitCode") != null)
			{
				htCustCurrLimitsDetails.put("LimitCode",
					rowCustCurrLimitsDetails.getString("LimitCode"));
			}
			if (rowCustCurrLimitsDetails.getString("SubLimitCode") != null)
			{
				htCustCurrLimitsDetails.put("SubLimitCode",
					rowCustCurrLimitsDetails.getString("SubLimitCode"));
			}
			if (rowCustCurrLimitsDetails.getString("CurrencyCode") != null)
			{
				htCustCurrLimitsDetails.put("CurrencyCode",
					rowCustCurrLimitsDetails.getString("CurrencyCode"));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("CurrencyLimit")) != null))
			{
				htCustCurrLimitsDetails.put("CurrencyLimit",
					new Double(rowCustCurrLimitsDetails
						.getDouble("CurrencyLimit")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("CurrencyMaxLimit")) != null))
			{
				htCustCurrLimitsDetails.put("CurrencyMaxLimit",
					new Double(rowCustCurrLimitsDetails
						.getDouble("CurrencyMaxLimit")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("ExchangeRate")) != null))
			{
				htCustCurrLimitsDetails.put("ExchangeRate",
					new Double(rowCustCurrLimitsDetails
						.getDouble("ExchangeRate")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("ActualDP")) != null))
			{
				htCustCurrLimitsDetails.put("ActualDP",
					new Double(rowCustCurrLimitsDetails.getDouble("ActualDP")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("CurrentDP")) != null))
			{
				htCustCurrLimitsDetails.put("CurrentDP", new Double(
					rowCustCurrLimitsDetails.getDouble("CurrentDP")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("CurrentLimitAmt")) != null))
			{
				htCustCurrLimitsDetails.put("CurrentLimitAmt",
					new Double(rowCustCurrLimitsDetails
						.getDouble("CurrentLimitAmt")));
			}
			if (rowCustCurrLimitsDetails
				.getDate("DPeffectiveFrom") != null)
			{
				htCustCurrLimitsDetails.put("DPeffectiveFrom",
					(java.util.Date) rowCustCurrLimitsDetails
						.getDate("DPeffectiveFrom"));
			}
			if (rowCustCurrLimitsDetails
				.getDate("DPeffectiveTo") != null)
			{
				htCustCurrLimitsDetails.put("DPeffectiveTo",
					(java.util.Date) rowCustCurrLimitsDetails
						.getDate("DPeffectiveTo"));
			}

		}
		finally
		{
			rowCustCurrLimitsDetails = null;
			ctrlData = null;

		}
		return htCustCurrLimitsDetails;
	}

	public Hashtable getCustCurrLimitsDetails(String strBank,
		String strBranch, long lCustomerIsn, String strLimitCode,
		String strSubLimitCode, String strCurrencyCode)
		throws SQLException, Exception
	{
		RowSet rowCustCurrLimitsDetails;
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		Hashtable htCustCurrLimitsDetails = new Hashtable();
		try
		{
			rowCustCurrLimitsDetails = ctrlData.getRowSet(
				"select * from CustCurrLimits where Bank='" + strBank + "' "
					+ " and Branch=  '" + strBranch + "' "
					+ " and  CustomerISN = " + lCustomerIsn
					+ " and LimitCode = '" + strLimitCode
					+ "' and SubLimitCode = '" + strSubLimitCode
					+ "' and CurrencyCode = '" + strCurrencyCode + "'");
			boolean blnFlag = false;
			try
			{
				if (rowCustCurrLimitsDetails.next())
				{
					rowCustCurrLimitsDetails.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
				blnFlag = true;
			}
			catch (Exception e)
			{
				blnFlag = false;
				throw new EJBException(e.getMessage());
			}

			if (blnFlag == false)
			{
				throw new EJBException(
					"Customer Currency Limits Details Not Found");
			}
			rowCustCurrLimitsDetails.beforeFirst();
			rowCustCurrLimitsDetails.next();

			if (rowCustCurrLimitsDetails.getString("Bank") != null)
			{
				htCustCurrLimitsDetails.put("Bank",
					rowCustCurrLimitsDetails.getString("Bank"));
			}
			if (rowCustCurrLimitsDetails.getString("Branch") != null)
			{
				htCustCurrLimitsDetails.put("Branch",
					rowCustCurrLimitsDetails.getString("Branch"));
			}
			if (rowCustCurrLimitsDetails.getString("CustomerId") != null)
			{
				htCustCurrLimitsDetails.put("CustomerId",
					rowCustCurrLimitsDetails.getString("CustomerId"));
			}
			if ((new Long(rowCustCurrLimitsDetails
				.getLong("CustomerISN")) != null))
			{
				htCustCurrLimitsDetails.put("CustomerISN",
					new Long(rowCustCurrLimitsDetails.getLong("CustomerISN")));
			}
			if (rowCustCurrLimitsDetails.getString("LimitCode") != null)
			{
				htCustCurrLimitsDetails.put("LimitCode",
					rowCustCurrLimitsDetails.getString("LimitCode"));
			}
			if (rowCustCurrLimitsDetails.getString("SubLimitCode") != null)
			{
				htCustCurrLimitsDetails.put("SubLimitCode",
					rowCustCurrLimitsDetails.getString("SubLimitCode"));
			}
			if (rowCustCurrLimitsDetails.getString("CurrencyCode") != null)
			{
				htCustCurrLimitsDetails.put("CurrencyCode",
					rowCustCurrLimitsDetails.getString("CurrencyCode"));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("CurrencyLimit")) != null))
			{
				htCustCurrLimitsDetails.put("CurrencyLimit",
					new Double(rowCustCurrLimitsDetails
						.getDouble("CurrencyLimit")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("CurrencyMaxLimit")) != null))
			{
				htCustCurrLimitsDetails.put("CurrencyMaxLimit",
					new Double(rowCustCurrLimitsDetails
						.getDouble("CurrencyMaxLimit")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("ExchangeRate")) != null))
			{
				htCustCurrLimitsDetails.put("ExchangeRate",
					new Double(rowCustCurrLimitsDetails
						.getDouble("ExchangeRate")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("ActualDP")) != null))
			{
				htCustCurrLimitsDetails.put("ActualDP",
					new Double(rowCustCurrLimitsDetails.getDouble("ActualDP")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("CurrentDP")) != null))
			{
				htCustCurrLimitsDetails.put("CurrentDP", new Double(
					rowCustCurrLimitsDetails.getDouble("CurrentDP")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("CurrentLimitAmt")) != null))
			{
				htCustCurrLimitsDetails.put("CurrentLimitAmt",
					new Double(rowCustCurrLimitsDetails
						.getDouble("CurrentLimitAmt")));
			}
			if (rowCustCurrLimitsDetails
				.getDate("DPeffectiveFrom") != null)
			{
				htCustCurrLimitsDetails.put("DPeffectiveFrom",
					(java.util.Date) rowCustCurrLimitsDetails
						.getDate("DPeffectiveFrom"));
			}
			if (rowCustCurrLimitsDetails
				.getDate("DPeffectiveTo") != null)
			{
				htCustCurrLimitsDetails.put("DPeffectiveTo",
					(java.util.Date) rowCustCurrLimitsDetails
						.getDate("DPeffectiveTo"));
			}
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			rowCustCurrLimitsDetails = null;
			ctrlData = null;

		}

		return htCustCurrLimitsDetails;
	}

	public RowSet getCustCurrLimitsDetails(String strBank, String strBranch,
		long lCustomerIsn, String strLimitCode, String strSublimitCode)
		throws Exception
	{
		RowSet rowCustCurrLimitsDetails;
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		boolean blnFlag = false;

		try
		{
			try
			{
				rowCustCurrLimitsDetails = ctrlData.getRowSet(
					"select * from CustCurrLimits where Bank='" + strBank + "' "
						+ " and Branch=  '" + strBranch + "' "
						+ " and  CustomerISN = " + lCustomerIsn
						+ " and LimitCode = '" + strLimitCode
						+ "' and SubLimitCode = '" + strSublimitCode + "'");
				if (rowCustCurrLimitsDetails.next())
				{
					rowCustCurrLimitsDetails.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
				blnFlag = true;
			}
			catch (Exception e)
			{
				blnFlag = false;
				throw new Exception(
					"Customer Currency Limits Details Not Found");
			}

			return rowCustCurrLimitsDetails;
		}
		finally
		{
			rowCustCurrLimitsDetails = null;
			ctrlData = null;
		}
	}

	public boolean checkToSubLimitCode(String strFromLimitCode,
		String strToLimitCode, String strFromSubLimitCode,
		String strToSubLimitCode) throws SQLException, Exception
	{
		if (strFromLimitCode.equals(strToLimitCode) && strToSubLimitCode
			.equals(strFromSubLimitCode))
		{
			throw new EJBException("From and To Limit codes cannot be the same");
		}
		return true;
	}

	public int setRate() throws SQLException, Exception
	{
		int intRate = 1;
		return intRate;
	}

	public double getExchangeRate(String strBank, String strFromCurrency,
		String strToCurrency) throws SQLException, Exception
	{
		RowSet rowROESLR;
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		double dblROESLR = 0;
		try
		{
			rowROESLR = ctrlData.getRowSet(
				"select rate from ExchangeRates where Bank='" + strBank + "'"
					+ " and FromCurrency='" + strFromCurrency
					+ "' and ToCurrencyCode='" + strToCurrency
					+ "' and ActualNotional='A' AND RateType='TTS'");
			rowROESLR.beforeFirst();
			boolean blnFlag = false;
			try
			{
				if (rowROESLR.next())
				{
					rowROESLR.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
				blnFlag = true;
			}
			catch (Exception e)
			{
				blnFlag = false;
				throw new EJBException("NO ExchangeRate found ");
			}
			rowROESLR.beforeFirst();
			rowROESLR.next();
			dblROESLR = rowROESLR.getDouble("Rate");
		}
		finally
		{
			rowROESLR = null;
			ctrlData = null;

		}

		return dblROESLR;
	}

	public double getExchangeRate(DHash hsRequest) throws SQLException,
		Exception
	{
		RowSet rowROESLR;
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		double dblROESLR = 0;
		String strBank = hsRequest.getString("strBank");
		String strFromCurrency = hsRequest.getString(
			"strFromSublimitCurrencyCode");
		String strToCurrency = hsRequest.getString(
			"strToSublimitCurrencyCode");
		try
		{
			rowROESLR = ctrlData.getRowSet(
				"select rate from ExchangeRates where Bank='" + strBank + "'"
					+ " and FromCurrency='" + strFromCurrency
					+ "' and ToCurrencyCode='" + strToCurrency
					+ "' and ActualNotional='A' AND RateType='TTS'");
			rowROESLR.beforeFirst();
			boolean blnFlag = false;
			try
			{
				if (rowROESLR.next())
				{
					rowROESLR.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
				blnFlag = true;
			}
			catch (Exception e)
			{
				blnFlag = false;
				throw new EJBException("NO ExchangeRate found ");
			}

			rowROESLR.beforeFirst();
			rowROESLR.next();
			dblROESLR = rowROESLR.getDouble("Rate");
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			ctrlData = null;
			rowROESLR = null;
		}

		return dblROESLR;
	}
}
