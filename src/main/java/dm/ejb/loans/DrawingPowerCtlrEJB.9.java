package dm.ejb.loans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that moves limit amounts between customer limit rows and records each transfer.
 * Every statement runs through a DataCtlr bean looked up in EJBHomeCache. The overloads that take
 * a bank, or a bank and branch, add those columns to the WHERE clause.
 */
public class DrawingPowerCtlrEJB implements SessionBean
	{

	private static String escapeLiteral(String value)
	{
		// Doubling each single quote keeps the value inside its quoted SQL literal. A null value
		// stays null, and Java string concatenation then writes the four characters null between
		// the quotes, so the condition compares against that text.
		return value == null ? null : value.replace("'", "''");
	}
	
	public boolean getTransferLimitAmount(double amount,double rate,double currentLimitAmount,double availableAmount,double maxCurrLmtAmt)throws SQLException,Exception
	{
		// The converted amount (amount times rate) is tested first against what is available, then
		// against the currency ceiling. For example, amount 100 at rate 1.5 gives 150, which fails
		// if 120 is available. With 150 available, a current limit of 900 and a maximum of 1000,
		// it fails because 1050 > 1000. Equal values pass. This method never returns false; every
		// rejection is an exception.
		if (amount*rate > availableAmount)
			throw new Exception("Amount greater than amount available for transfer" );
		else if ((amount*rate+currentLimitAmount) > maxCurrLmtAmt)
			throw new Exception("Transfer amount + existing limit will exceed maximum Currency Limit Amount" );
		return true;
	}

	public int updateCustCurrLimitsAddXfrLmtAmt(Hashtable ht) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
		// Unboxing a missing or null CustomerISN or TransferLimitAmount entry throws a
		// NullPointerException before any SQL is built. In the overloads that have a catch block,
		// this happens before the try and is not wrapped.
		long lCustomerISN = (Long)ht.get("CustomerISN");
		double dTransferLimitAmount = (Double)ht.get("TransferLimitAmount");
		String strFromMainLimitCode  = (String)ht.get("FromMainLimitCode");
		String strFromSubLimitCode  = (String)ht.get("FromSubLimitCode");
		String fromCurrencyCode=(String)ht.get("FromCurrencySubLimitCode");
		String strQuery = "";
	
		int updateCount=0;
	   	try
			{
			 strQuery = "update CustCurrLimits set " +
							"CurrentLimitAmt = " +
							"nvl(CurrentLimitAmt ,0)+ " + 
							dTransferLimitAmount +" where " +
							"CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strFromMainLimitCode) + "' and SubLimitCode = '"+ escapeLiteral(strFromSubLimitCode) +"' and CurrencyCode = '"+escapeLiteral(fromCurrencyCode)+"'";
			updateCount =  dcRemote.updateRecord(strQuery);
	
			// A zero row count means no limit row matched the key. Throwing here turns a wrong key
			// into an error instead of a silent no-op.
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}
		
		/**
		 * Same as the Hashtable-only form, but restricted to one bank and branch. The currency
		 * code is always part of the key here.
		 */
		public int updateCustCurrLimitsAddXfrLmtAmt(String bank, String branch, Hashtable ht) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
		long lCustomerISN = (Long)ht.get("CustomerISN");
		double dTransferLimitAmount = (Double)ht.get("TransferLimitAmount");
		String strFromMainLimitCode  = (String)ht.get("FromMainLimitCode");
		String strFromSubLimitCode  = (String)ht.get("FromSubLimitCode");
		String fromCurrencyCode=(String)ht.get("FromCurrencySubLimitCode");
		
		String strQuery = "";
	
		int updateCount=0;
	   	try
			{
			 strQuery = "update CustCurrLimits set " +
							"CurrentLimitAmt = " +
							"nvl(CurrentLimitAmt ,0)+ " + 
							dTransferLimitAmount +" where Bank='"+escapeLiteral(bank)+"'  and Branch=  '"+escapeLiteral(branch)+"'  and " +
							"CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strFromMainLimitCode) + "' and SubLimitCode = '"+ escapeLiteral(strFromSubLimitCode) +"' and CurrencyCode = '"+escapeLiteral(fromCurrencyCode)+"'";
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

	public int updateCustCurrLimitsSubXfrLmtAmt(Hashtable ht) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
		String strMultiCurrency = (String)ht.get("strMultiCurrency");
		long lCustomerISN = (Long)ht.get("CustomerISN");
		double dTransferLimitAmount = (Double)ht.get("TransferLimitAmount");
		String strFromMainLimitCode  = (String)ht.get("FromMainLimitCode");
		String strFromSubLimitCode  = (String)ht.get("FromSubLimitCode");
			
		String strQuery = "";
	
		int updateCount=0;
	  	try
			{

	    		// A missing strMultiCurrency entry raises a NullPointerException here, inside the
	    		// try, so it reaches the caller as an EJBException.
	    		if (strMultiCurrency.equalsIgnoreCase("Y"))
			 {
				String strFromCurrencySubLimitCode = "";
				strFromCurrencySubLimitCode = (String)ht.get("FromCurrencySubLimitCode");
				strQuery = "update CustCurrLimits set " +
                                			"CurrentLimitAmt = " +
				                        "nvl(CurrentLimitAmt ,0)- " + 
                                			dTransferLimitAmount +" where " +
				                        "CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strFromMainLimitCode) + "' and SubLimitCode = '"+ escapeLiteral(strFromSubLimitCode) +"' and CurrencyCode = '"+escapeLiteral(strFromCurrencySubLimitCode)+"'"; 
			 }
			else
			{
				// Without the multi-currency flag there is no CurrencyCode condition, so every
				// currency row under this limit and sub-limit is reduced.
				strQuery = "update CustCurrLimits set " +
                                			"CurrentLimitAmt = " +
				                        "nvl(CurrentLimitAmt ,0)- " + 
                                			dTransferLimitAmount +" where " +
				                        "CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strFromMainLimitCode) + "' and SubLimitCode = '"+ escapeLiteral(strFromSubLimitCode) +"'"; 
			}
			
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		catch(Exception e)	
			{
			// This also catches the zero-row EJBException thrown above and rethrows a new one.
			// Only the message survives; the original cause is not attached.
			throw new EJBException(e.getMessage());
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

 /**
  * Subtracting counterpart of the bank and branch add. It always filters on the currency code.
  */
 public int updateCustCurrLimitsSubXfrLmtAmt(String bank, String branch, Hashtable ht) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
		long lCustomerISN = (Long)ht.get("CustomerISN");
		double dTransferLimitAmount = (Double)ht.get("TransferLimitAmount");
		String strFromMainLimitCode  = (String)ht.get("FromMainLimitCode");
		String strFromSubLimitCode  = (String)ht.get("FromSubLimitCode");
		String fromCurrencyCode=(String)ht.get("FromCurrencySubLimitCode");
		String strQuery = "";
	
		int updateCount=0;
	   	try
			{
			 strQuery = "update CustCurrLimits set " +
							"CurrentLimitAmt = " +
							"nvl(CurrentLimitAmt ,0)- " + 
							dTransferLimitAmount +" where Bank='"+escapeLiteral(bank)+"'  and Branch=  '"+escapeLiteral(branch)+"'  and " +
							"CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strFromMainLimitCode) + "' and SubLimitCode = '"+ escapeLiteral(strFromSubLimitCode) +"' and CurrencyCode = '"+escapeLiteral(fromCurrencyCode)+"'";
	
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}


	public int updateCustCurrLimitsAddExchangeRate(Hashtable ht) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
		String strMultiCurrency = (String)ht.get("strMultiCurrency");
		long lCustomerISN = (Long)ht.get("CustomerISN");
		double dTransferLimitAmount = (Double)ht.get("TransferLimitAmount");
		String strFromMainLimitCode  = (String)ht.get("LimitCode");
		String strFromSubLimitCode  = (String)ht.get("SubLimitCode");
		
			
		String strQuery = "";
	
		int updateCount=0;

		try
			{
	
     if (strMultiCurrency.equalsIgnoreCase("Y"))
			 {
				String strFromCurrencySubLimitCode = "";
				strFromCurrencySubLimitCode = (String)ht.get("CurrencySubLimitCode");
			
				strQuery = "update CustCurrLimits set " +
                                			"CurrentLimitAmt = " +
				                        "nvl(CurrentLimitAmt ,0)+ " + 
                                			"("+ dTransferLimitAmount +" * nvl(ExchangeRate,0))" +" where " +
				                        "CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strFromMainLimitCode) + "' and SubLimitCode = '"+ escapeLiteral(strFromSubLimitCode) +"' and CurrencyCode = '"+escapeLiteral(strFromCurrencySubLimitCode)+"'";			
			 }
	      
      else
      {
				strQuery = "update CustCurrLimits set "+
                                			"CurrentLimitAmt = "+
				                        "nvl(CurrentLimitAmt ,0)+ " + 
                                			"("+ dTransferLimitAmount +" * nvl(ExchangeRate,0))" +" where "+
				                        "CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strFromMainLimitCode) + "' and SubLimitCode = '"+ escapeLiteral(strFromSubLimitCode) +"'";
      }		
		updateCount = dcRemote.updateRecord(strQuery);
	
		if (updateCount==0) 
		throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		catch(Exception e)
			{
			throw new EJBException(e.getMessage());
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}
		
		public int updateCustCurrLimitsAddExchangeRate(String bank, String branch, Hashtable ht) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
		long lCustomerISN = (Long)ht.get("CustomerISN");
		double dTransferLimitAmount = (Double)ht.get("TransferLimitAmount");
		String strFromMainLimitCode  = (String)ht.get("LimitCode");
		String strFromSubLimitCode  = (String)ht.get("SubLimitCode");
		String fromCurrencyCode=(String)ht.get("CurrencySubLimitCode");
		
		String strQuery = "";
	
		int updateCount=0;

		try
			{
			 strQuery = "update CustCurrLimits set "+
							"CurrentLimitAmt = "+
							"nvl(CurrentLimitAmt, 0)+ " +
							"("+ dTransferLimitAmount +" * nvl(ExchangeRate, 1))" +" where Bank='"+escapeLiteral(bank)+"'  and Branch=  '"+escapeLiteral(branch)+"'  and  "+
							"CustomerISN = "+ lCustomerISN +
							" and LimitCode = '" + escapeLiteral(strFromMainLimitCode) + "'"+
							" and SubLimitCode = '"+ escapeLiteral(strFromSubLimitCode) +"'" +" and CurrencyCode = '"+escapeLiteral(fromCurrencyCode)+"'";		
		updateCount = dcRemote.updateRecord(strQuery);
	
		if (updateCount==0) 
		throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		catch(Exception e)
			{
			throw new EJBException(e.getMessage());
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

	/**
	 * Reduces CustomerSubLimits.CurrentLimitAmount by dAmount * dRate for one customer, limit and
	 * sub-limit.
	 */
	public int updateCustomerSubLimitsSubRate(long lCustomerISN, double dRate, double dAmount, String strMainLimitCode, String strSubLimitCode) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
		String strQuery = "";
	
		int updateCount=0;

		try
			{
			strQuery = "update CustomerSubLimits set "+
					"CurrentLimitAmount = "+
					"nvl(CurrentLimitAmount ,0)- "+ dAmount + " * "+dRate+" where "+
					"CustomerISN = "+ lCustomerISN + " and LimitCode = '"+escapeLiteral(strMainLimitCode)+"' and SubLimitCode = '"+escapeLiteral(strSubLimitCode)+"'" ;
	
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

		public int updateCustomerSubLimitsSubRate(String bank, long lCustomerISN, double dRate, double dAmount, String strMainLimitCode, String strSubLimitCode, String sourceScenario) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
		String strQuery = "";
	
		int updateCount=0;

		try
			{
			// Only the value transferfromAcc, in any letter case, adds the product back. Every
			// other value subtracts it. A null sourceScenario fails inside the try and surfaces as
			// an EJBException.
			if(sourceScenario.equalsIgnoreCase("transferfromAcc"))
			{
			strQuery = "update CustomerSubLimits set "+
					"CurrentLimitAmount = "+
					"nvl(CurrentLimitAmount ,0) + "+ dAmount + " * "+dRate+" where Bank='"+escapeLiteral(bank)+"' and  CustomerISN = "+ lCustomerISN + " and LimitCode = '"+escapeLiteral(strMainLimitCode)+"' and SubLimitCode = '"+escapeLiteral(strSubLimitCode)+"'" ;
			}
			else
			{
			strQuery = "update CustomerSubLimits set "+
					"CurrentLimitAmount = "+
					"nvl(CurrentLimitAmount ,0) - "+ dAmount + " * "+dRate+" where Bank='"+escapeLiteral(bank)+"' and  CustomerISN = "+ lCustomerISN + " and LimitCode = '"+escapeLiteral(strMainLimitCode)+"' and SubLimitCode = '"+escapeLiteral(strSubLimitCode)+"'" ;
			
			}
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("CurrentLimitAmount not updated"); 
			}
		catch(Exception e)
			{
			throw new EJBException(e.getMessage());
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

	/**
	 * Adds dAmount * dRate to CustomerSubLimits.CurrentLimitAmount. The parentheses make the
	 * product explicit; the result is the same as without them.
	 */
	public int updateCustomerSubLimitsAddRate(long lCustomerISN, double dRate, double dAmount, String strMainLimitCode, String strSubLimitCode) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
	
		String  strQuery = "";
	
		int updateCount=0;

		try
			{
			strQuery = "update CustomerSubLimits set "+
					"CurrentLimitAmount = "+
					"nvl(CurrentLimitAmount ,0)+"+ "("+ dAmount + " * "+dRate+")"+" where "+
					"CustomerISN = "+ lCustomerISN + " and LimitCode = '"+escapeLiteral(strMainLimitCode)+"' and SubLimitCode = '"+escapeLiteral(strSubLimitCode)+"'" ;
	
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

	public int updateCustomerSubLimitsAddRate(String bank, long lCustomerISN, double dRate, double dAmount, String strMainLimitCode, String strSubLimitCode) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
	
		String  strQuery = "";
	
		int updateCount=0;

		try
			{
			strQuery = "update CustomerSubLimits set "+
					"CurrentLimitAmount = "+
					"nvl(CurrentLimitAmount ,0)+"+ "("+ dAmount + " * "+dRate+")"+" where Bank='"+escapeLiteral(bank)+"'  and  "+
					"CustomerISN = "+ lCustomerISN + " and LimitCode = '"+escapeLiteral(strMainLimitCode)+"' and SubLimitCode = '"+escapeLiteral(strSubLimitCode)+"'" ;
	
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

	public int updateCustTotalCapLimitAddRate(long lCustomerISN, double dRate, double dAmount, String strLimitCode, String strSubLimitCode) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
	
		String strQuery = "";
	
		int updateCount=0;

		try
			{
			// CustTotalCapLimit is keyed here by customer and limit code only.
			strQuery = "update CustTotalCapLimit set " +
							"LimitAmount = " +
							"nvl(LimitAmount ,0)+ " + 
							 dAmount + " * " +dRate+" where " +
							"CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strLimitCode) + "'";
	
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

	public int updateCustTotalCapLimitAddRate(String bank, long lCustomerISN, double dRate, double dAmount, String strLimitCode, String strSubLimitCode) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
	
		String strQuery = "";
	
		int updateCount=0;

		try
			{
			strQuery = "update CustTotalCapLimit set " +
							"LimitAmount = " +
							"nvl(LimitAmount ,0)+ " + 
							 dAmount + " * " +dRate+" where Bank='"+escapeLiteral(bank)+"'  and " +
							"CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strLimitCode) + "'";
	
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

	 public int updateCustTotalCapLimitSubRate(long lCustomerISN, double dRate, double dAmount, String strLimitCode, String strSubLimitCode, boolean minusOperator) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
	
		String strQuery = "";
	
		int updateCount=0;

		try
			{
			// When minusOperator is true the product is subtracted; when it is false it is added.
			// The two statements are otherwise identical.
			if(minusOperator)
			strQuery = "update CustTotalCapLimit set " +
							"LimitAmount = " +
							"nvl(LimitAmount ,0)"+ " - " + 
							 dAmount + " * " +dRate+" where " +
							"CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strLimitCode) + "'";
			else
			strQuery = "update CustTotalCapLimit set " +
							"LimitAmount = " +
							"nvl(LimitAmount ,0)" + " + " + 
							 dAmount + " * " +dRate+" where " +
							"CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strLimitCode) + "'";
			
		
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

 public int updateCustTotalCapLimitSubRate(String bank, long lCustomerISN, double dRate, double dAmount, String strLimitCode, String strSubLimitCode) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
	
		String strQuery = "";
	
		int updateCount=0;

		try
			{
			
			strQuery = "update CustTotalCapLimit set " +
							"LimitAmount = " +
							"nvl(LimitAmount ,0)"+ "- " + 
							 dAmount + " * " +dRate+" where Bank='"+escapeLiteral(bank)+"'  and " +
							"CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strLimitCode) + "'";
		
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}


	/**
	 * Inserts one LimitXfrHistory row from the Hashtable. TransferAmount, Rate and TransferDate
	 * must be present, or unboxing and formatting fail.
	 */
	public int createLimitXfrHistory(Hashtable ht) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
		String strBank = (String)ht.get("Bank");
		String strBranch = (String)ht.get("Branch");
		String strCustomerID = (String)ht.get("CustomerID");
		long lCustomerISN = (Long)ht.get("CustomerISN");
		Date dTransferDate = (Date)ht.get("TransferDate");

		// The pattern uses the JVM default locale, so the month abbreviation in the stored text
		// follows that locale. A null TransferDate fails in format, before the try.
		SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
		String dtTransferDate=sdf.format(dTransferDate);
		
		String strFromMainLimitCode = (String)ht.get("FromMainLimitCode");
		String strFromSubLimitCode = (String)ht.get("FromSubLimitCode");
		String strFromCurrencySubLimitCode = (String)ht.get("FromCurrencySubLimitCode");
		String strToMainLimitCode = (String)ht.get("ToMainLimitCode");
		String strToSubLimitCode = (String)ht.get("ToSubLimitCode");
		String strToCurrencySubLimitCode = (String)ht.get("ToCurrencySubLimitCode");
		double dTransferAmount = (Double)ht.get("TransferAmount");
		double dRate = (Double)ht.get("Rate");
		String strOperatorId = (String)ht.get("OperatorId");
		
		String strQuery = "";
	
		int updateCount=0;

		try
			{
			strQuery = "insert into LimitXfrHistory"
						+ "\t(Bank,Branch,CustomerID,CustomerISN,TransferDate, FromLimitCode, FromSubLimitCode, ToLimitCode, ToSubLimitCode, FromCurrencyCode, ToCurrencyCode,TransferAmount, Rate, OperatorID,Timeentered) values"
						+ "\t('"+escapeLiteral(strBank)+"','"+escapeLiteral(strBranch)+"','"+escapeLiteral(strCustomerID)+"', "+ lCustomerISN + ", '" + dtTransferDate + "', '"+ escapeLiteral(strFromMainLimitCode) + "', '"+ escapeLiteral(strFromSubLimitCode) + "', '" + escapeLiteral(strToMainLimitCode) + "', '"+ escapeLiteral(strToSubLimitCode) +"', '"+escapeLiteral(strFromCurrencySubLimitCode)+"', '"+escapeLiteral(strToCurrencySubLimitCode)+"', "+ dTransferAmount +","+dRate+",'"+escapeLiteral(strOperatorId)+"',TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY HH:MI:SS PM'),'DD-MON-YYYY HH:MI:SS PM'))" ;
	
			// A zero insert count is treated as a failure, just like a zero update count.
			updateCount =  dcRemote.addNewRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in inserting a new record in LimitstransferHistory"); 
			}
		catch(Exception e)
			{
			throw new EJBException(e.getMessage());	
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
	    sdf = null;
			dtTransferDate = null;
			}
	
		return updateCount; 
		}

 /**
  * Returns the BranchName for a bank and branch. If no row exists, it throws an EJBException
  * instead of returning an empty name.
  */
 public String getBranchName(String strBankCode,String strBranchCode) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
	
		String strQuery = "";
		RowSet rsetPrimaryBranch = null;
		String strBranchName  = "";

		try
		{
			strQuery = "select BranchName from BranchMaster where Bank = '" + escapeLiteral(strBankCode) + "' and Branch ='" + escapeLiteral(strBranchCode) +"'" ;
	
			rsetPrimaryBranch = dcRemote.getRowSet(strQuery);		
	
	
			try
			{
				// next() only probes whether a row exists. Any failure in this block, including a
				// null row set, is reported as an incorrect branch code.
				if (rsetPrimaryBranch.next())
				{
					rsetPrimaryBranch.beforeFirst();
				}
				else
				{			
					throw new Exception("No Record found");
				}
	
			}
			catch(Exception e)
			{
					throw new EJBException("Incorrect Branch Code"); 
			}
			// Rewinding and stepping once reads the first row. If several rows match, the first
			// one returned wins. beforeFirst needs a scrollable row set.
			rsetPrimaryBranch.beforeFirst();
			rsetPrimaryBranch.next();
			strBranchName = rsetPrimaryBranch.getString("BranchName");

		}
	  	finally
			{
		
			dcRemote=null;
			dcHome=null;
			rsetPrimaryBranch=null;
			strQuery  = null;
			}
	
		return strBranchName; 
		}


 /**
  * Passes the whole Hashtable to ValidatorCtlr.valAccountISN and returns its result unchanged.
  */
 public boolean checkAccountISN(Hashtable ht) throws SQLException,Exception
	{
		ValidatorCtlrHome vcHome;
		ValidatorCtlr vcRemote;
		vcHome=(ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
		vcRemote = vcHome.create();
		try
		{
			return vcRemote.valAccountISN(ht);
		}
		finally
		{
			vcRemote=null;
			vcHome=null;
		}
	}
}
