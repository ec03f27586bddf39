package dm.ejb.loans;

import dm.common.DateUtil;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for drawing-power and limit-transfer work. It holds no fields, so each method looks
 * up its controller home from EJBHomeCache on every call and keeps no state between calls.
 */
public class DrawingPowerCtlrEJB implements SessionBean{
	
	
	/**
	 * Hands the whole parameter table to ValidatorCtlr.valLimitCodes and returns its answer
	 * unchanged. The finally block only clears local references.
	 */
	public boolean checkLimitCodes(Hashtable inParam) throws SQLException,Exception{
		ValidatorCtlrHome connectionctlrhome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
		ValidatorCtlr connectionctlr = null;
		boolean retVal = false;
		try{
			connectionctlr = connectionctlrhome.create();
		    retVal = connectionctlr.valLimitCodes(inParam); 
		}
		finally{
			connectionctlr = null;
			connectionctlrhome = null;
		}
		return retVal;
		
	}
	/**
	 * This either returns true or throws EJBException; it never returns false, so callers get a
	 * failed check as an exception.
	 */
	public boolean valTransferLimitAmount(double outStandingAmt,double xfrAmt) throws SQLException,Exception{
		if(outStandingAmt > xfrAmt)
		throw new javax.ejb.EJBException("Transfer amount exceeds sanctioned limit for the account");
		
		return true;
		
	}
	/**
	 * The comparison is strict, so reaching the maximum exactly is allowed. With a maximum of 1000
	 * and a current amount of 800, adding 200 passes and adding 201 throws.
	 */
	public boolean valXfrLmtAmt(double currAmt,double amount,double maximumLimit) throws SQLException,Exception{
		if(currAmt+amount > maximumLimit)
			throw new javax.ejb.EJBException("'Transfer will cause amount to exceed maximum limit for currency'amount'");
		return true;
		
	}
	public int updateAccountMasterAddXfrLmtAmt(long accountISN, double xfrLmtAmt) throws SQLException,Exception{
		
		int retVal = 0;
			DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			DataCtlr datactlr = null;
			try{
				datactlr = datactlrhome.create();
				// nvl makes a null LimitSanctioned count as zero before the addition. The double
				// is joined into the SQL by Java string conversion.
				retVal = datactlr.updateRecord("update AccountMaster set LimitSanctioned = nvl(LimitSanctioned ,0)+ " + xfrLmtAmt+" where AccountISN = "+accountISN);
				
				// Zero rows updated means no account matched, and that is reported as an
				// exception. A returned count is therefore always nonzero.
				if(retVal==0)
					throw new javax.ejb.EJBException("Problem in updating the CustomerLimits");
			}
			finally{
				datactlr = null;
				datactlrhome = null;
			}
		
		return retVal;
}
	public int updateAccountMasterAddXfrLmtAmt(String bank,String branch,long accountISN, double xfrLmtAmt) throws SQLException,Exception{
		
		int retVal = 0;
			DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			DataCtlr datactlr = null;
			try{
				datactlr = datactlrhome.create();
				// Bank and branch are escaped with escapeSqlLiteral before being quoted, and they
				// narrow the match to one bank and branch as well as the ISN.
				retVal = datactlr.updateRecord("update AccountMaster set LimitSanctioned = nvl(LimitSanctioned ,0)+ " + xfrLmtAmt+" where Bank='" +escapeSqlLiteral(bank)+"'"+"  and Branch=  "+"'"+escapeSqlLiteral(branch)+"'"+"  and  AccountISN = "+accountISN);
				if(retVal==0)
					throw new javax.ejb.EJBException("Problem in updating the CustomerLimits");
			}
			finally{
				datactlr = null;
				datactlrhome = null;
			}
		
		return retVal;
}
	
	public int updateAccountMasterSubXfrLmtAmt(long accountISN, double xfrLmtAmt) throws SQLException,Exception{
		
		int retVal = 0;
			DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			DataCtlr datactlr = null;
			try{
				datactlr = datactlrhome.create();
				// nvl makes a null limit count as zero, so subtracting 500 from a null limit
				// stores -500.
				retVal = datactlr.updateRecord("update AccountMaster set LimitSanctioned = nvl(LimitSanctioned ,0)- " + xfrLmtAmt+" where AccountISN = "+accountISN);
				if(retVal==0)
					throw new javax.ejb.EJBException("Problem in updating the CustomerLimits");
			}
			finally{
				datactlr = null;
				datactlrhome = null;
			}
		
		return retVal;
}
	public int updateAccountMasterSubXfrLmtAmt(String bank,String branch,long accountISN, double xfrLmtAmt) throws SQLException,Exception{
		
		int retVal = 0;
			DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			// create() runs outside the try, so a failure there escapes unwrapped. Failures inside
			// the try are rewrapped below.
			DataCtlr datactlr = datactlrhome.create();
			try{
				retVal = datactlr.updateRecord("update AccountMaster set LimitSanctioned = nvl(LimitSanctioned ,0)- " + xfrLmtAmt+" where Bank='" +escapeSqlLiteral(bank)+"'"+"  and Branch=  "+"'"+escapeSqlLiteral(branch)+"'"+"  and  AccountISN = "+accountISN);
				if(retVal==0)
					throw new javax.ejb.EJBException("Problem in updating the CustomerLimits");
			}
			catch(Exception e)
			{
				// Every failure, including the zero-row one, becomes a new EJBException that
				// carries only the original message.
				throw new javax.ejb.EJBException(e.getMessage());
			}
			finally{
				datactlr = null;
				datactlrhome = null;
			}
		
		return retVal;
}

	/**
	 * Inserts one AccountXfrHistory row from inParam. CustomerISN and AccountISN must be Long
	 * values and TransferAmount must be a Double; a missing key fails on unboxing before anything
	 * is written.
	 */
	public int createAccountXfrHistory(Hashtable inParam) throws SQLException,Exception{
		
	    int retVal = 0;
	   DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			DataCtlr datactlr = datactlrhome.create();

			String strBank = (String)inParam.get("Bank");
			String strBranch = (String)inParam.get("Branch");
			String strCustomerId = (String)inParam.get("CustomerID");
			long lngCustomerISN = ((Long)inParam.get("CustomerISN")).longValue();
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			// TransferDate must be a java.util.Date. It is formatted here and also passed to
			// DateUtil for the timestamp.
			Date xfrDate 		= (Date)inParam.get("TransferDate");
			String strTransferDate = sdf .format(xfrDate);
			String strMainLimitCode = (String)inParam.get("LimitCode");
			String strSubLimitCode = (String)inParam.get("SubLimitCode");
			String strCurrencyCode = (String)inParam.get("CurrencyCode");
			String strAcBank = (String)inParam.get("AcBank");
			String strAcBranch = (String)inParam.get("AcBranch");
			String strModule = (String)inParam.get("Module");
			String strScheme = (String)inParam.get("SchemeCode");
			String strAccountNo = (String)inParam.get("AccountNo");
			long lngAccountISN = ((Long)inParam.get("AccountISN")).longValue();
			double lngXfrAmount = ((Double)inParam.get("TransferAmount")).doubleValue();
			String strOperatorId = (String)inParam.get("OperatorID");
			String strDpLimitFlag = (String)inParam.get("DPLimitFlag");
			String strFromToFlag = (String)inParam.get("FromToFlag");
			appendTimestamp(strTransferDate);
			Vector vtrFieldType = new Vector();
			Vector vtrFieldValues = new Vector();
			java.sql.Date dtActualLatestDate = DateUtil.parseSqlDate(xfrDate);
			java.sql.Timestamp tsActualLatestDate = DateUtil.getTimestamp(dtActualLatestDate);
			
			// The type vector and the value vector are matched by position. Any field added or
			// removed must change both vectors at the same index, and both must keep 19 entries.
			vtrFieldType.add("String");//strBank
			vtrFieldType.add("String");//strBranch
			vtrFieldType.add("String");//strCustomerId
			vtrFieldType.add("Long");//lngCustomerISN
			vtrFieldType.add("Date");//xfrDate
			vtrFieldType.add("String");//strMainLimitCode
			vtrFieldType.add("String");//strSubLimitCode
			vtrFieldType.add("String");//strCurrencyCode
			vtrFieldType.add("String");//strAcBank
			vtrFieldType.add("String");//strAcBranch
			vtrFieldType.add("String");//strModule
			vtrFieldType.add("String");//strScheme
			vtrFieldType.add("String");//strAccountNo
			vtrFieldType.add("Long");//lngAccountISN
			vtrFieldType.add("Double");//lngXfrAmount
			// DPLimitFlag and FromToFlag come before OperatorID here, which is not the order in
			// which they were read from inParam.
			vtrFieldType.add("String");//strDpLimitFlag
			vtrFieldType.add("String");//strFromToFlag
			vtrFieldType.add("String");//strOperatorId
			vtrFieldType.add("Timestamp");//tsActualLatestDate

			vtrFieldValues.add(strBank);
			vtrFieldValues.add(strBranch);
			vtrFieldValues.add(strCustomerId);
			vtrFieldValues.add(new Long(lngCustomerISN));
			vtrFieldValues.add(xfrDate);
	        vtrFieldValues.add(strMainLimitCode);
			vtrFieldValues.add(strSubLimitCode);
			vtrFieldValues.add(strCurrencyCode);
			vtrFieldValues.add(strAcBank);
			vtrFieldValues.add(strAcBranch);
			vtrFieldValues.add(strModule);
			vtrFieldValues.add(strScheme);
			vtrFieldValues.add(strAccountNo);
			vtrFieldValues.add(new Long(lngAccountISN));
			vtrFieldValues.add(new Double(lngXfrAmount));
			vtrFieldValues.add(strDpLimitFlag);
			vtrFieldValues.add(strFromToFlag);
			vtrFieldValues.add(strOperatorId);
			
			vtrFieldValues.add(tsActualLatestDate);
			
    		
				try{
					// 10343 identifies the AccountXfrHistory table
					retVal = datactlr.addNewRecord(10343,vtrFieldType,vtrFieldValues);
				if(retVal==0)
					throw new javax.ejb.EJBException("Problem in Inserting a record into AccountXfrHistory");
				}
				catch(Exception e)
				{
					// Only failures inside this try are rewrapped as EJBException. Failures from
					// create() or from reading inParam propagate as they are.
					throw new javax.ejb.EJBException(e.getMessage());
				}
				finally{
					datactlr = null;
					datactlrhome = null;
					vtrFieldType = null;
					vtrFieldValues = null;
				}
		return retVal;
}
	/**
	 * Returns one Hashtable per CustCurrLimits row. Each key carries the row index as a suffix, so
	 * the first row uses Bank0, Rate0 and so on, unlike the other overloads.
	 */
	public ArrayList getExchangeRateFromCurrency(long lngCustomerISN,String strLimitCode,String strSubLimitCode) throws SQLException,Exception{

		DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr datactlr = null;
		RowSet rstDPRowSet = null;
		RowSet rstERRowSet = null;
		Hashtable tblRecord = null;
		ArrayList arrRowDetails = new ArrayList();
		try {
			datactlr = datactlrhome.create();
			rstDPRowSet = datactlr.getRowSet("select * from CustCurrLimits where CustomerISN = "+lngCustomerISN+" and LimitCode = '"+escapeSqlLiteral(strLimitCode)+"' and SubLimitCode = '"+escapeSqlLiteral(strSubLimitCode)+"'");
			// An empty result throws a plain Exception, so this method never returns an empty
			// list.
			if (!rstDPRowSet.next()) {
				throw new Exception("No Record found");
			}
			// Rewinds after the probe so that the loop starts at the first row.
			rstDPRowSet.beforeFirst();
			boolean blnRecordFound = true;
			if(!blnRecordFound) throw new javax.ejb.EJBException("Customer CurrencyLimits not found");
			int intRowCount = 0;
			rstDPRowSet.beforeFirst();
			while(rstDPRowSet.next())
			{
				tblRecord = new Hashtable();
				if(rstDPRowSet.getString("Bank") != null)
					tblRecord.put("Bank"+intRowCount,rstDPRowSet.getString("Bank"));
				if(rstDPRowSet.getString("Branch") != null)
					tblRecord.put("Branch"+intRowCount,rstDPRowSet.getString("Branch"));
				if(rstDPRowSet.getString("CustomerId") != null)
					tblRecord.put("CustomerId"+intRowCount,rstDPRowSet.getString("CustomerId"));
				// getLong and getDouble return 0 for SQL NULL, so these checks always pass and the
				// numeric keys are always present, holding 0 when the column is null.
				if(new Long(rstDPRowSet.getLong("CustomerISN")) != null)
					tblRecord.put("CustomerISN"+intRowCount,new Long(rstDPRowSet.getLong("CustomerISN")));
				if(rstDPRowSet.getString("LimitCode") != null)
					tblRecord.put("LimitCode"+intRowCount,rstDPRowSet.getString("LimitCode"));
				if(rstDPRowSet.getString("SubLimitCode") != null)
					tblRecord.put("SubLimitCode"+intRowCount,rstDPRowSet.getString("SubLimitCode"));
				if(rstDPRowSet.getString("CurrencyCode") != null)
					tblRecord.put("CurrencyCode"+intRowCount,rstDPRowSet.getString("CurrencyCode"));
				// CurrencyLimit is stored as a String, while the other amounts are stored as
				// Double.
				if(rstDPRowSet.getString("CurrencyLimit") != null)
					tblRecord.put("CurrencyLimit"+intRowCount,rstDPRowSet.getString("CurrencyLimit"));
				if(new Double(rstDPRowSet.getDouble("CurrencyMaxLimit")) != null)
					tblRecord.put("CurrencyMaxLimit"+intRowCount,new Double(rstDPRowSet.getDouble("CurrencyMaxLimit")));
				if(new Double(rstDPRowSet.getDouble("ExchangeRate")) != null)
					tblRecord.put("ExchangeRate"+intRowCount,new Double(rstDPRowSet.getDouble("ExchangeRate")));
				if(new Double(rstDPRowSet.getDouble("ActualDP")) != null)
					tblRecord.put("ActualDP"+intRowCount,new Double(rstDPRowSet.getDouble("ActualDP")));
				if(new Double(rstDPRowSet.getDouble("CurrentDP")) != null)
					tblRecord.put("CurrentDP"+intRowCount,new Double(rstDPRowSet.getDouble("CurrentDP")));
				if(new Double(rstDPRowSet.getDouble("CurrentLimitAmt")) != null)
					tblRecord.put("CurrentLimitAmt"+intRowCount,new Double(rstDPRowSet.getDouble("CurrentLimitAmt")));
				if(rstDPRowSet.getDate("DPeffectiveFrom") != null)
					tblRecord.put("DPeffectiveFrom"+intRowCount,rstDPRowSet.getDate("DPeffectiveFrom"));
				if(rstDPRowSet.getDate("DPeffectiveTo") != null)
					tblRecord.put("DPeffectiveTo"+intRowCount,rstDPRowSet.getDate("DPeffectiveTo"));

				String strCurrencyCode = rstDPRowSet.getString("CurrencyCode");
				// The rate is matched on currency alone. A null currency code is written into the
				// SQL as the text null.
				rstERRowSet = datactlr.getRowSet("select Rate from ExchangeRates where fromcurrency='"+escapeSqlLiteral(strCurrencyCode)+"'");
				try{
				if(!rstERRowSet.next()) throw new Exception("No Record found");
				rstERRowSet.beforeFirst();
				blnRecordFound = true;
				}
				catch(Exception e){
				 	// One missing rate aborts the whole call, and no partial list is returned.
				 	throw new javax.ejb.EJBException("Could not found ExchangeRate for fromcurrency='"+strCurrencyCode+"'");
				}
				if(blnRecordFound)
				{
					// With no ORDER BY, the Rate taken is whatever row the query returns first. It
					// is stored as a String.
					rstERRowSet.beforeFirst();
					rstERRowSet.next();
					tblRecord.put("Rate"+intRowCount,rstERRowSet.getString("Rate"));
				}

				// intRowCount always equals the list size here, so this appends the row.
				arrRowDetails.add(intRowCount,tblRecord);
				intRowCount++;
			}

		}
		finally {
			tblRecord = null;
			rstDPRowSet = null;
			rstERRowSet = null;
			datactlr = null;
			datactlrhome = null;
		}
		return arrRowDetails;
	}

	/**
	 * Keys here have no row suffix, so callers tell rows apart by their list index.
	 */
	public ArrayList getExchangeRateFromCurrency(String bank,String branch,long lngCustomerISN,String strLimitCode,String strSubLimitCode) throws SQLException,Exception{

		DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr datactlr = null;
		RowSet rstDPRowSet = null;
		RowSet rstERRowSet = null;
		Hashtable tblRecord = null;
		ArrayList arrRowDetails = new ArrayList();
		try {
			datactlr = datactlrhome.create();
			rstDPRowSet = datactlr.getRowSet("select * from CustCurrLimits where Bank="+"'"+escapeSqlLiteral(bank)+"'"+"  and Branch=  "+"'"+escapeSqlLiteral(branch)+"'"+"  and  CustomerISN = "+lngCustomerISN+" and LimitCode = '"+escapeSqlLiteral(strLimitCode)+"' and SubLimitCode = '"+escapeSqlLiteral(strSubLimitCode)+"'");
			try{
			if (!rstDPRowSet.next()) {
				throw new Exception("No Record found");
			}
			rstDPRowSet.beforeFirst();
			}
			catch(Exception e)
			{
				// The no-row case is rethrown as EJBException with the message "No Record found".
				throw new javax.ejb.EJBException(e.getMessage());
			}
			boolean blnRecordFound = true;
			if(!blnRecordFound) throw new javax.ejb.EJBException("Customer CurrencyLimits not found");
			int intRowCount = 0;
			rstDPRowSet.beforeFirst();
			while(rstDPRowSet.next())
			{
				tblRecord = new Hashtable();
				if(rstDPRowSet.getString("Bank") != null)
					tblRecord.put("Bank",rstDPRowSet.getString("Bank"));
				if(rstDPRowSet.getString("Branch") != null)
					tblRecord.put("Branch",rstDPRowSet.getString("Branch"));
				if(rstDPRowSet.getString("CustomerId") != null)
					tblRecord.put("CustomerId",rstDPRowSet.getString("CustomerId"));
				if(new Long(rstDPRowSet.getLong("CustomerISN")) != null)
					tblRecord.put("CustomerISN",new Long(rstDPRowSet.getLong("CustomerISN")));
				if(rstDPRowSet.getString("LimitCode") != null)
					tblRecord.put("LimitCode",rstDPRowSet.getString("LimitCode"));
				if(rstDPRowSet.getString("SubLimitCode") != null)
					tblRecord.put("SubLimitCode",rstDPRowSet.getString("SubLimitCode"));
				
				String strCurrencyCode = rstDPRowSet.getString("CurrencyCode");
				if(strCurrencyCode != null)
					tblRecord.put("CurrencyCode",strCurrencyCode);
				if(rstDPRowSet.getString("CurrencyLimit") != null)
					tblRecord.put("CurrencyLimit",rstDPRowSet.getString("CurrencyLimit"));
				if(new Double(rstDPRowSet.getDouble("CurrencyMaxLimit")) != null)
					tblRecord.put("CurrencyMaxLimit",new Double(rstDPRowSet.getDouble("CurrencyMaxLimit")));
				if(new Double(rstDPRowSet.getDouble("ExchangeRate")) != null)
					tblRecord.put("ExchangeRate",new Double(rstDPRowSet.getDouble("ExchangeRate")));
				if(new Double(rstDPRowSet.getDouble("ActualDP")) != null)
					tblRecord.put("ActualDP",new Double(rstDPRowSet.getDouble("ActualDP")));
				if(new Double(rstDPRowSet.getDouble("CurrentDP")) != null)
					tblRecord.put("CurrentDP",new Double(rstDPRowSet.getDouble("CurrentDP")));
				if(new Double(rstDPRowSet.getDouble("CurrentLimitAmt")) != null)
					tblRecord.put("CurrentLimitAmt",new Double(rstDPRowSet.getDouble("CurrentLimitAmt")));
				if(rstDPRowSet.getDate("DPeffectiveFrom") != null)
					tblRecord.put("DPeffectiveFrom",rstDPRowSet.getDate("DPeffectiveFrom"));
				if(rstDPRowSet.getDate("DPeffectiveTo") != null)
					tblRecord.put("DPeffectiveTo",rstDPRowSet.getDate("DPeffectiveTo"));
				
				// Unlike the three-argument overload, the rate lookup is also filtered by bank.
				rstERRowSet = datactlr.getRowSet("select Rate from ExchangeRates where Bank='"+escapeSqlLiteral(bank)+"' and fromcurrency='"+escapeSqlLiteral(strCurrencyCode)+"'");
				try{
				if(!rstERRowSet.next()) throw new Exception("No Record found");
				rstERRowSet.beforeFirst();
				blnRecordFound = true;
				}
				catch(Exception e){
				 	throw new javax.ejb.EJBException("Could not find ExchangeRate for fromcurrency='"+strCurrencyCode+"'");
				}
				if(blnRecordFound)
				{
					rstERRowSet.beforeFirst();
					rstERRowSet.next();
					tblRecord.put("Rate",rstERRowSet.getString("Rate"));
				}

				arrRowDetails.add(intRowCount,tblRecord);
				intRowCount++;
			}

		}
		finally {
			tblRecord = null;
			rstDPRowSet = null;
			rstERRowSet = null;
			datactlr = null;
			datactlrhome = null;
		}
		return arrRowDetails;
	}
	
	
	/**
	 * inWCParams must hold lngCustomerISN as a Long. The bank, branch and limit codes are read
	 * from the strBank, strBranch, strFromMainLimitCode and strFromSubLimitCode keys.
	 */
	public ArrayList getExchangeRateFromCurrency(Map inWCParams) throws SQLException,Exception{

		DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr datactlr = null;
		RowSet rstDPRowSet = null;
		Hashtable tblRecord = null;
		ArrayList arrRowDetails = new ArrayList();
		String bank = (String)inWCParams.get("strBank");
		String branch = (String)inWCParams.get("strBranch");
		String strLimitCode = (String)inWCParams.get("strFromMainLimitCode");
		String strSubLimitCode = (String)inWCParams.get("strFromSubLimitCode");
		long lngCustomerISN = ((Long)inWCParams.get("lngCustomerISN")).longValue();
	    String strFromCurrencyCode = (String)inWCParams.get("strBaseCurrency");
		String strExchangeRateCode = (String)inWCParams.get("strRateCode");
		
		try {
			datactlr = datactlrhome.create();
			rstDPRowSet = datactlr.getRowSet("select * from CustCurrLimits where Bank="+"'"+escapeSqlLiteral(bank)+"'"+"  and Branch=  "+"'"+escapeSqlLiteral(branch)+"'"+"  and  CustomerISN = "+lngCustomerISN+" and LimitCode = '"+escapeSqlLiteral(strLimitCode)+"' and SubLimitCode = '"+escapeSqlLiteral(strSubLimitCode)+"'");
			try{
			if (!rstDPRowSet.next()) {
				throw new Exception("No Record found");
			}
			rstDPRowSet.beforeFirst();
			}
			catch(Exception e)
			{
				// This overload signals no rows with a plain Exception, not EJBException.
				throw new Exception("Customer CurrencyLimits not found");
			}
			boolean blnRecordFound = true;
			if(!blnRecordFound) throw new Exception("Customer CurrencyLimits not found");
			int intRowCount = 0;
			rstDPRowSet.beforeFirst();
			while(rstDPRowSet.next())
			{
				tblRecord = new Hashtable();
				if(rstDPRowSet.getString("Bank") != null)
					tblRecord.put("Bank",rstDPRowSet.getString("Bank"));
				if(rstDPRowSet.getString("Branch") != null)
					tblRecord.put("Branch",rstDPRowSet.getString("Branch"));
				if(rstDPRowSet.getString("CustomerId") != null)
					tblRecord.put("CustomerId",rstDPRowSet.getString("CustomerId"));
				if(new Long(rstDPRowSet.getLong("CustomerISN")) != null)
					tblRecord.put("CustomerISN",new Long(rstDPRowSet.getLong("CustomerISN")));
				if(rstDPRowSet.getString("LimitCode") != null)
					tblRecord.put("LimitCode",rstDPRowSet.getString("LimitCode"));
				if(rstDPRowSet.getString("SubLimitCode") != null)
					tblRecord.put("SubLimitCode",rstDPRowSet.getString("SubLimitCode"));
				
				String strCurrencyCode = rstDPRowSet.getString("CurrencyCode");
				if(strCurrencyCode != null)
					tblRecord.put("CurrencyCode",strCurrencyCode);
				if(rstDPRowSet.getString("CurrencyLimit") != null)
					tblRecord.put("CurrencyLimit",rstDPRowSet.getString("CurrencyLimit"));
				if(new Double(rstDPRowSet.getDouble("CurrencyMaxLimit")) != null)
					tblRecord.put("CurrencyMaxLimit",new Double(rstDPRowSet.getDouble("CurrencyMaxLimit")));
				if(new Double(rstDPRowSet.getDouble("ExchangeRate")) != null)
					tblRecord.put("ExchangeRate",new Double(rstDPRowSet.getDouble("ExchangeRate")));
				if(new Double(rstDPRowSet.getDouble("ActualDP")) != null)
					tblRecord.put("ActualDP",new Double(rstDPRowSet.getDouble("ActualDP")));
				if(new Double(rstDPRowSet.getDouble("CurrentDP")) != null)
					tblRecord.put("CurrentDP",new Double(rstDPRowSet.getDouble("CurrentDP")));
				if(new Double(rstDPRowSet.getDouble("CurrentLimitAmt")) != null)
					tblRecord.put("CurrentLimitAmt",new Double(rstDPRowSet.getDouble("CurrentLimitAmt")));
				if(rstDPRowSet.getDate("DPeffectiveFrom") != null)
					tblRecord.put("DPeffectiveFrom",rstDPRowSet.getDate("DPeffectiveFrom"));
				if(rstDPRowSet.getDate("DPeffectiveTo") != null)
					tblRecord.put("DPeffectiveTo",rstDPRowSet.getDate("DPeffectiveTo"));
				
                // the limit's own exchange rate is returned as the rate
                double dblFromCurrency1= rstDPRowSet.getDouble("ExchangeRate");
                // Rate is a Double here but a String in the other overloads, so callers must not
                // assume one type.
                tblRecord.put("Rate",new Double(dblFromCurrency1));

				arrRowDetails.add(intRowCount,tblRecord);
				intRowCount++;
			}

		}
		finally {
			tblRecord = null;
			rstDPRowSet = null;
			datactlr = null;
			datactlrhome = null;
		}
		return arrRowDetails;
	}
	/**
	 * Doubles each single quote so the value stays inside a quoted SQL literal, turning O'Neil
	 * into O''Neil. Only quotes are changed, and null is returned as null.
	 */
	private static String escapeSqlLiteral(String value) {
		if (value == null)
			return null;
		return value.replace("'", "''");
	}
	/**
	 * Equal totals pass: 1000 against 1000 returns true, and 1000.01 against 1000 throws. Like the
	 * other checks, it never returns false.
	 */
	public boolean checkEnteredDP(double newTotalDp,double actualTotalDp) throws SQLException,Exception {
		if(newTotalDp > actualTotalDp)
			throw new javax.ejb.EJBException(" New Drawing Power total cannot be greater than the Actual Drawing Power");
		else
			return true;
	}
}
