package dm.ejb.accounts;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that posts locker rent cash entries (batch header, batch lines, denominations) and
 * reads user and locker rent rows. All SQL is built as text, with quoted values passed through
 * escapeQuotes.
 */
public class LockerAttendenceCtlrEJB implements SessionBean 
{
	private ValidatorCtlrHome validatorCtlrHome;
	private DataCtlrHome dataCtlrHome;
	private DataCtlr dataCtlr;

	/**
	 * Doubles each single quote so a value can sit inside a SQL string literal. Null comes back as
	 * null, and string concatenation then writes the four letters null between the quotes, not SQL
	 * NULL.
	 */
	private static String escapeQuotes(String value)
	{
		return value == null ? null : value.replaceAll("'", "''");
	}

	
	/**
	 * Inserts one CashTxnBatchHdr row with TxnStatus 'E', TxnIndicator 'CSCR' and TxnType 'LCK'.
	 * BatchNo must be a Long, the amounts Doubles and BranchCurrentDay a java.sql.Date. A missing
	 * key or wrong type fails with NullPointerException or ClassCastException before any insert.
	 */
	public int createCashTxnBatchHdr(Hashtable htBatchHdrData) throws SQLException,Exception 
	
    {
	  	DataCtlr objCommonDb= dataCtlrHome.create();
		int intSuccess=0;
		// Gives a day, the short month name in the default locale and a four-digit year, followed
		// by a trailing space, which is stored with the value.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy ");
		int intRet1;
		
		 try
        {
	 // HEADER INSERTION
		 	long lonDenomBatchNo=((Long)htBatchHdrData.get("BatchNo")).longValue();
            String strBank = (String)htBatchHdrData.get("Bank");
            String strBranch = (String)htBatchHdrData.get("Branch");
			double dblLCYequivalent= ((Double)htBatchHdrData.get("LCYequivalent")).doubleValue();
			double dblAmount= ((Double)htBatchHdrData.get("Amount")).doubleValue();
			
			String strUserid= (String)htBatchHdrData.get("UserID");
			java.sql.Date BraCurDate=(java.sql.Date)htBatchHdrData.get("BranchCurrentDay");
			String strTxnDate = dateFormat.format(BraCurDate);
						
			intRet1=objCommonDb.addNewRecord("Insert into CashTxnBatchHdr(BatchNo,TxnDate,Bank,Branch,LCYequivalent,TxnAmount,TxnStatus,TxnIndicator,OperatorID,TxnType)"+
			"values("+lonDenomBatchNo+",'"+escapeQuotes(strTxnDate)+"','"+escapeQuotes(strBank)+"','"+escapeQuotes(strBranch)+"',"+dblLCYequivalent+","+dblAmount+",'E','CSCR','"+escapeQuotes(strUserid)+"','LCK')");// addition of new record into CashTxnBatchHdr 
			// addNewRecord's count is returned as is, and zero rows raises EJBException.
			if (intRet1==0)
		  	{	
		  		throw new EJBException("Problem in inserting a new Record into CashTxnBatchHdr");
		  	} 
		} 
		finally 
        { 
            objCommonDb = null;
        } 
        
		return intRet1;
    }
    
    /**
     * Inserts one CashTxnBatchLine row with the same 'CSCR', 'E' and 'LCK' codes as the header.
     * GeneratedNextNo must be an Integer, while the header's BatchNo is a Long.
     */
    public int createCashTxnBatchLine(Hashtable htBatchLineData) throws SQLException,Exception 
	
    {
	  	DataCtlr objCommonDb= dataCtlrHome.create();
		int intSuccess=0;
		int intRet1;
		
		 try
        {
	 // LINE INSERTION
		 	int intGeneratedBatchNo=((Integer)htBatchLineData.get("GeneratedNextNo")).intValue();
            String strBank = (String)htBatchLineData.get("Bank");
            String strBranch = (String)htBatchLineData.get("Branch");
            String strModule = (String)htBatchLineData.get("Module");
            String strScheme = (String)htBatchLineData.get("Scheme");
            String strAccNo = (String)htBatchLineData.get("AccountNo");
            long lonAccISN=((Long)htBatchLineData.get("AccountISN")).longValue();
            String strLockerType=(String)htBatchLineData.get("LockerType");
            int intLockerNo=((Integer)(htBatchLineData.get("LockerNo"))).intValue(); 
            String strCurrencyCode = (String)htBatchLineData.get("Currency");
            double dtTxnAmount = ((Double)htBatchLineData.get("TxnAmount")).doubleValue();
            double dblExchRate = ((Double)htBatchLineData.get("ExchangeRate")).doubleValue();
            double dblLcyEquivalent = ((Double)htBatchLineData.get("LcyEquivalent")).doubleValue();
            String strParticulars = (String)htBatchLineData.get("strParticulars");
            String strUserid= (String)htBatchLineData.get("UserID");
			// strCurrentDate is optional here: when absent, TxnDate is sent as empty quotes. Every
			// other key is required.
			String strTxnDate="";
			if(htBatchLineData.containsKey("strCurrentDate"))
				strTxnDate=(String)htBatchLineData.get("strCurrentDate");
			System.out.println("==============dblExchRate=========="+dblExchRate);				
			intRet1=objCommonDb.addNewRecord("Insert into CashTxnBatchLine"+
					" ( BatchNo, SerialNo, TxnDate, EnteredTime, Bank, Branch, Module, Scheme, AccountNo, AccountISN,"+
					" CurrencyCode, TxnAmount, ExchangeRate, LcyEquivalent, TxnIndicator, Particulars, TxnStatus, OperatorID,TxnType"+
					" ) values ("+
					intGeneratedBatchNo+", (Select NVL(max(SerialNo),0)+1 from CashTxnBatchLine where BatchNo = "+intGeneratedBatchNo+
					"),'"+escapeQuotes(strTxnDate)+"', to_date(to_char(Sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+escapeQuotes(strBank)+"','"+escapeQuotes(strBranch)+
					"','"+escapeQuotes(strModule)+"', '"+escapeQuotes(strScheme)+"','"+escapeQuotes(strAccNo)+
					"',"+lonAccISN+",'"+escapeQuotes(strCurrencyCode)+
					"',"+dtTxnAmount+","+dblExchRate+","+dblLcyEquivalent+", 'CSCR', '"+escapeQuotes(strParticulars)+
					"', 'E', '"+escapeQuotes(strUserid)+"','LCK')");			
				// addition of new record into CashTxnBatchLine 
			if (intRet1==0)
		  		throw new EJBException("Problem in adding new Record in CashTxnBatchLine");
		} 
		finally 
        { 
            objCommonDb = null;
        } 
        
		return intRet1;
    }
    
    
    /**
     * Records the denomination count for one batch under the cashier's UserID. All keys, including
     * strCurrentDate, are read before any insert, and the insert counts are not checked.
     */
    private void insertCashTxnDenom(Hashtable htBatchHdrData) throws SQLException,Exception
    {
    	DataCtlr objCommon= dataCtlrHome.create();
        String strDenomID=(String)htBatchHdrData.get("strDenomID");
        String strDepositeCurrencyID=(String)htBatchHdrData.get("DepositeCurrencyID");
        String strUserid= (String)htBatchHdrData.get("UserID");
        double dblNosDenom = ((Double)htBatchHdrData.get("NosDenom")).doubleValue();
        double dblNosRefund = ((Double)htBatchHdrData.get("NosRefund")).doubleValue();
        String strBank = (String)htBatchHdrData.get("Bank");
        String strBranch = (String)htBatchHdrData.get("Branch");
        String strCurrentDate=(String)htBatchHdrData.get("strCurrentDate");
		long lonBatchNo=((Long)htBatchHdrData.get("BatchNo")).longValue();
					
		try 
		{
			String strSql="";
			
			// Writes at most one row. A positive refund count wins and is stored with CashType
			// 'P'. Otherwise a positive deposit count is stored with CashType 'A'. When neither
			// count is above zero, nothing is written.
			if(dblNosRefund>0)
			{
				objCommon.addNewRecord("Insert into CashTxnDenom(Bank, Branch, BatchNo, TxnDate, CurrencyCode, "+
					"DenominationCode, Quantity, CashType, CashierID) Values('"+escapeQuotes(strBank)+"', '"+escapeQuotes(strBranch)+"',"+lonBatchNo+
					",'"+escapeQuotes(strCurrentDate)+"', '"+escapeQuotes(strDepositeCurrencyID)+"', '"+escapeQuotes(strDenomID)+
					"',"+dblNosRefund+", 'P', '"+escapeQuotes(strUserid)+"')");
			}
			else if(dblNosDenom>0)
			{
				objCommon.addNewRecord("Insert into CashTxnDenom(Bank, Branch, BatchNo, TxnDate, CurrencyCode, "+
					"DenominationCode, Quantity, CashType, CashierID) Values('"+escapeQuotes(strBank)+"', '"+escapeQuotes(strBranch)+"',"+lonBatchNo+
					",'"+escapeQuotes(strCurrentDate)+"', '"+escapeQuotes(strDepositeCurrencyID)+"', '"+escapeQuotes(strDenomID)+
					"',"+dblNosDenom+", 'A', '"+escapeQuotes(strUserid)+"')");
			}
		}
		finally 
		{ 
            objCommon = null;
        }
	}
    
    /**
     * Applies the net denomination movement of one transaction to the user's UserDenom balance and
     * returns the number of rows updated.
     */
    public int updateUserDenom(Hashtable htBatchHdrData) throws SQLException,Exception 
    {
    	
	  	DataCtlr objCommonDb= dataCtlrHome.create();
		int intSuccess=0;
		int intRet2;
			
		 try
        {
	 // userdenom table update
			String strDenomID=(String)htBatchHdrData.get("strDenomID");
						
			String strDepositeCurrencyID=(String)htBatchHdrData.get("DepositeCurrencyID");
			double dblNosDenom = ((Double)htBatchHdrData.get("NosDenom")).doubleValue();
			double dblNosRefund = ((Double)htBatchHdrData.get("NosRefund")).doubleValue();
			double dblAmountDenom = ((Double)htBatchHdrData.get("AmountDenom")).doubleValue();
			double dblAmountRefund = ((Double)htBatchHdrData.get("AmountRefund")).doubleValue();
			String strUserid= (String)htBatchHdrData.get("UserID");
						
			// Both columns move by the net amount, and NVL counts an empty column as zero. For
			// example, DenominationQty 10 with NosDenom 5 and NosRefund 2 becomes 13. Value works
			// the same way with the two amounts.
			intRet2=objCommonDb.updateRecord("Update UserDenom set DenominationQty = nvl(DenominationQty ,0)+ "+dblNosDenom+" - "+dblNosRefund+",Value = nvl(Value ,0)+ "+
					dblAmountDenom+" - "+dblAmountRefund+" where UserCode='"+escapeQuotes(strUserid)+"' "+
					"AND CurrencyCode='"+escapeQuotes(strDepositeCurrencyID)+"' AND DenominationCode ='"+escapeQuotes(strDenomID)+"'");
			
			// Zero rows updated raises EJBException, so a UserDenom row for this user, currency
			// and denomination must already exist.
			if (intRet2==0)
		  		throw new EJBException("Problem in updating UserDenom");
			
			   
			} 
		finally 
        { 
            objCommonDb = null;
        } 
        
		return intRet2;
	}
    
    
   /**
    * Reads the UserMaster row for one user code across every bank and branch, and returns only the
    * non-null text columns plus all numeric columns.
    */
   public  Hashtable getUserInfo(String strUserCode) throws SQLException,Exception 

	{
	  	
		DataCtlr objDataCtlr= dataCtlrHome.create(); 
		ValidatorCtlr objValidatorCtlr= validatorCtlrHome.create();
        RowSet objRowSet=null;
		Hashtable htFetchRecord= new Hashtable();				
		
		 try
        {
            
            String strSql="Select UserCode, NameShort, GroupCode, Teller, Cashier, "+
					 "MultiCurrency, BaseCurrency, BaseCurrencyLimit, OpeningCash, TotalWithdrawals, TotalDeposits, ClosingCash "+
					 "From UserMaster Where UserCode='"+escapeQuotes(strUserCode)+"'";
			
            objRowSet= objDataCtlr.getRowSet(strSql);
			
			boolean success;
			
			// Any exception from the row-set check becomes
			// EJBException("InsufficientUserInformation"), and the original cause is dropped.
			try 
			{
				success = objValidatorCtlr.valCheckRowSet(objRowSet);
			}
		    catch (Exception e) 
			{
				throw new EJBException("InsufficientUserInformation");  
		    }
		   		  					
		  // Only the first row is read. When the check returns false, the returned map is empty.
		  if (success==true) 
		  {
			objRowSet.beforeFirst();
            objRowSet.next(); 
			if(objRowSet.getString("UserCode")!=null)	
			htFetchRecord.put("UserCode", objRowSet.getString("UserCode"));
			if(objRowSet.getString("NameShort")!=null) 
			htFetchRecord.put("NameShort", objRowSet.getString("NameShort"));
			if(objRowSet.getString("GroupCode")!=null)	
			htFetchRecord.put("GroupCode", objRowSet.getString("GroupCode"));
			// The role check runs only when both flags are non-null. If neither is Y (any case),
			// the lookup fails. If either flag is null, the check is skipped.
			if(objRowSet.getString("Cashier")!=null&&objRowSet.getString("Teller")!=null)
			{
				if (objRowSet.getString("Teller").equalsIgnoreCase("Y")||objRowSet.getString("Cashier").equalsIgnoreCase("Y"))
				{
					htFetchRecord.put("Cashier", objRowSet.getString("Cashier")); 
					htFetchRecord.put("Teller",  objRowSet.getString("Teller") );
				}
				else
				{
					throw new EJBException("User Is Not Cashier/Teller");
				}
		    }
			
			// Cashier is put again here whether or not the role check above ran.
			if(objRowSet.getString("Cashier")!=null) 
			htFetchRecord.put("Cashier", objRowSet.getString("Cashier"));
							
			if(objRowSet.getString("MultiCurrency")!=null)
			htFetchRecord.put("MultiCurrency", objRowSet.getString("MultiCurrency"));
								
			if(objRowSet.getString("BaseCurrency")!=null)
			htFetchRecord.put("BaseCurrency", objRowSet.getString("BaseCurrency"));
							
            // new Double is never null, so these numeric keys are always put. A SQL NULL reads as
            // 0.0 through getDouble.
            if(new Double(objRowSet.getDouble("BaseCurrencyLimit"))!=null)
			htFetchRecord.put("BaseCurrencyLimit",new Double(objRowSet.getDouble("BaseCurrencyLimit")));
							
            if(new Double(objRowSet.getDouble("OpeningCash"))!=null)
			htFetchRecord.put("OpeningCash",new Double(objRowSet.getDouble("OpeningCash")));
			   
            if(new Double(objRowSet.getDouble("TotalWithdrawals"))!=null)  
			htFetchRecord.put("TotalWithdrawals",new Double(objRowSet.getDouble("TotalWithdrawals")));
							
            if(new Double(objRowSet.getDouble("TotalDeposits"))!=null)
			htFetchRecord.put("TotalDeposits",new Double(objRowSet.getDouble("TotalDeposits")));
			  
            if(new Double(objRowSet.getDouble("ClosingCash"))!=null)
			htFetchRecord.put("ClosingCash",new Double(objRowSet.getDouble("ClosingCash")));
		
		}
	}
    finally 
    {
        objDataCtlr= null;
        objValidatorCtlr= null;
        objRowSet=null;
    }
		
		return htFetchRecord;
		
	}

	
    /**
     * Same mapping as the single-key lookup, but the row must also belong to the given ParentBank
     * and ParentBranch.
     */
    public  Hashtable getUserInfo(String strBank,String strBranch,String strUserCode) throws SQLException,Exception 

	{
	  	
		DataCtlr objDataCtlr= dataCtlrHome.create(); 
		ValidatorCtlr objValidatorCtlr= validatorCtlrHome.create();
        RowSet objRowSet=null;
		Hashtable htFetchRecord= new Hashtable();				
		
		 try
        {
            
            String strSql="Select UserCode, NameShort, GroupCode, Teller, Cashier, "+
					 "MultiCurrency, BaseCurrency, BaseCurrencyLimit, OpeningCash, TotalWithdrawals, TotalDeposits, ClosingCash "+
					 "From UserMaster where ParentBank='"+escapeQuotes(strBank)+"' and ParentBranch='"+escapeQuotes(strBranch)+"'"+" and UserCode="+"'"+
					 escapeQuotes(strUserCode)+"'";
			
            objRowSet= objDataCtlr.getRowSet(strSql);
			
			boolean success;
			
			try 
			{
				success = objValidatorCtlr.valCheckRowSet(objRowSet);
			}
		    catch (Exception e) 
			{
				throw new EJBException("InsufficientUserInformation");  
		    }
		   		  					
		  if (success==true) 
		  {
			objRowSet.beforeFirst();
            objRowSet.next(); 
			if(objRowSet.getString("UserCode")!=null)	
			htFetchRecord.put("UserCode", objRowSet.getString("UserCode"));
			if(objRowSet.getString("NameShort")!=null) 
			htFetchRecord.put("NameShort", objRowSet.getString("NameShort"));
			if(objRowSet.getString("GroupCode")!=null)	
			htFetchRecord.put("GroupCode", objRowSet.getString("GroupCode"));
			if(objRowSet.getString("Cashier")!=null&&objRowSet.getString("Teller")!=null)
			{
				if (objRowSet.getString("Teller").equalsIgnoreCase("Y")||objRowSet.getString("Cashier").equalsIgnoreCase("Y"))
				{
					htFetchRecord.put("Cashier", objRowSet.getString("Cashier")); 
					htFetchRecord.put("Teller",  objRowSet.getString("Teller") );
				}
				else
				{
					throw new EJBException("User Is Not Cashier/Teller");
				}
		    }
			
			if(objRowSet.getString("Cashier")!=null) 
			htFetchRecord.put("Cashier", objRowSet.getString("Cashier"));
							
			if(objRowSet.getString("MultiCurrency")!=null)
			htFetchRecord.put("MultiCurrency", objRowSet.getString("MultiCurrency"));
								
			if(objRowSet.getString("BaseCurrency")!=null)
			htFetchRecord.put("BaseCurrency", objRowSet.getString("BaseCurrency"));
							
            if(new Double(objRowSet.getDouble("BaseCurrencyLimit"))!=null)
			htFetchRecord.put("BaseCurrencyLimit",new Double(objRowSet.getDouble("BaseCurrencyLimit")));
							
            if(new Double(objRowSet.getDouble("OpeningCash"))!=null)
			htFetchRecord.put("OpeningCash",new Double(objRowSet.getDouble("OpeningCash")));
			   
            if(new Double(objRowSet.getDouble("TotalWithdrawals"))!=null)  
			htFetchRecord.put("TotalWithdrawals",new Double(objRowSet.getDouble("TotalWithdrawals")));
							
            if(new Double(objRowSet.getDouble("TotalDeposits"))!=null)
			htFetchRecord.put("TotalDeposits",new Double(objRowSet.getDouble("TotalDeposits")));
			  
            if(new Double(objRowSet.getDouble("ClosingCash"))!=null)
			htFetchRecord.put("ClosingCash",new Double(objRowSet.getDouble("ClosingCash")));
		
		}
	}
    finally 
    {
        objDataCtlr= null;
        objValidatorCtlr= null;
        objRowSet=null;
    }
		
		return htFetchRecord;
		
	}

		

    /**
     * Fetches the LockerRentTxn row matching locker type, locker number and batch so that it can
     * be authorised.
     */
    public Hashtable getLockerRentTxnDetails(String strLockerType,long lonLockerNo,long lonBatchNo) throws SQLException,Exception
	{
        DataCtlr objDataCtlr= dataCtlrHome.create(); 
		ValidatorCtlr objValidatorCtlr= validatorCtlrHome.create();
        RowSet objRowSet=null;
		Hashtable htLockerTxnDetails= new Hashtable();				
               
		try
        {
        
		String strSql="Select BatchNo ,SerialNo,TxnNo, TxnDate, AuthorisedTime, TxnAmount, "+
                "Bank, Branch, Module, Scheme, AccountNo, TokenScroll, ChequeNo, ChequeDate, Particulars, "+
                "OperatorID, TimeEntered,\tLockerType, LockerNo, DateOfHire, PaymentMode, NoOfYears, PenalIntAmount, "+
				"TransactionStatus From LockerRentTxn \t"+
				"Where LockerType="+"'"+escapeQuotes(strLockerType)+"'"+" And LockerNo="+lonLockerNo+" And BatchNo="+lonBatchNo+"";
			            
		objRowSet=objDataCtlr.getRowSet(strSql);
                       
        boolean success;
                       
		try 
		{
    		success=objValidatorCtlr.valCheckRowSet(objRowSet);
		}
		catch(Exception exc)
		{
            // Any exception from the row-set check is reported as the transaction not existing.
            throw new EJBException("Transaction For Authorisation Does Not Exist");           
		}
				                     			
		// If the check returns false without throwing, the empty map is returned.
		if (success==true) 
		{
			objRowSet.beforeFirst();
            objRowSet.next();
			// new Integer and new Double are never null, so these keys are always put. A SQL NULL
			// comes back as 0.
			if(new Integer(objRowSet.getInt("BatchNo"))!=null)
			htLockerTxnDetails.put("BatchNo",new Integer(objRowSet.getInt("BatchNo")));
                    
			if(new Integer(objRowSet.getInt("SerialNo"))!=null)
			htLockerTxnDetails.put("SerialNo",new Integer(objRowSet.getInt("SerialNo")));
                    	   
			if(new Integer(objRowSet.getInt("TxnNo"))!=null)
			htLockerTxnDetails.put("TxnNo",new Integer(objRowSet.getInt("TxnNo")));
                    			
			if(objRowSet.getDate("TxnDate")!=null)
			htLockerTxnDetails.put("TxnDate",objRowSet.getDate("TxnDate"));
                    
			if(objRowSet.getDate("AuthorisedTime")!=null)
			htLockerTxnDetails.put("AuthorisedTime",objRowSet.getDate("AuthorisedTime"));
                    
			if(new Double(objRowSet.getDouble("TxnAmount"))!=null)
			htLockerTxnDetails.put("TxnAmount",new Double(objRowSet.getDouble("TxnAmount")));
                    
			if(objRowSet.getString("Bank")!=null)
			htLockerTxnDetails.put("Bank",objRowSet.getString("Bank"));
                    
			if(objRowSet.getString("Branch")!=null)
			htLockerTxnDetails.put("Branch",objRowSet.getString("Branch"));
                    
			if(objRowSet.getString("Module")!=null)
			htLockerTxnDetails.put("Module",objRowSet.getString("Module"));
					
			if(objRowSet.getString("Scheme")!=null)
			htLockerTxnDetails.put("Scheme",objRowSet.getString("Scheme"));
					
			if(objRowSet.getString("AccountNo")!=null)
			htLockerTxnDetails.put("AccountNo",objRowSet.getString("AccountNo"));
                    
			// TokenScroll and ChequeNo are read as Double, so callers get numbers here, not text.
			if(new Double(objRowSet.getDouble("TokenScroll"))!=null)
			htLockerTxnDetails.put("TokenScroll",new Double(objRowSet.getDouble("TokenScroll")));
                    
			if(new Double(objRowSet.getDouble("ChequeNo"))!=null)
			htLockerTxnDetails.put("ChequeNo",new Double(objRowSet.getDouble("ChequeNo")));
                    
			if(objRowSet.getDate("ChequeDate")!=null)
			htLockerTxnDetails.put("ChequeDate",objRowSet.getDate("ChequeDate"));
                    
			if(objRowSet.getString("Particulars")!=null)
			htLockerTxnDetails.put("Particulars",objRowSet.getString("Particulars"));
                    
			if(objRowSet.getString("OperatorID")!=null)
			htLockerTxnDetails.put("OperatorID",objRowSet.getString("OperatorID"));
                   
			if(objRowSet.getDate("TimeEntered")!=null)
			htLockerTxnDetails.put("TimeEntered",objRowSet.getDate("TimeEntered"));
                    
			if(objRowSet.getString("LockerType")!=null)
			htLockerTxnDetails.put("LockerType",objRowSet.getString("LockerType"));
                    
			if(new Integer(objRowSet.getInt("LockerNo"))!=null)
			htLockerTxnDetails.put("LockerNo",new Integer(objRowSet.getInt("LockerNo")));
                    
			if(objRowSet.getDate("DateOfHire")!=null)
			htLockerTxnDetails.put("DateOfHire",objRowSet.getDate("DateOfHire"));
                    
			if(objRowSet.getString("PaymentMode")!=null)
			htLockerTxnDetails.put("PaymentMode",objRowSet.getString("PaymentMode"));
                    
			if(new Integer(objRowSet.getInt("NoOfYears"))!=null)
			htLockerTxnDetails.put("NoOfYears",new Integer(objRowSet.getInt("NoOfYears")));
                    
			if(new Double(objRowSet.getDouble("PenalIntAmount"))!=null)
			htLockerTxnDetails.put("PenalIntAmount",new Double(objRowSet.getDouble("PenalIntAmount")));
                    
			// Only a transaction still awaiting authorisation is returned. Status R or A (any
			// case) throws instead, and every other status is copied into the map.
			if(objRowSet.getString("TransactionStatus")!=null)
			{
				if (objRowSet.getString("TransactionStatus").equalsIgnoreCase("R"))
                {
				throw new EJBException("Transaction is rejected");
				}
                else
				{
					if (objRowSet.getString("TransactionStatus").equalsIgnoreCase("A"))
					{
					throw new EJBException("Transaction is already Authorised");
                    }
					else
					htLockerTxnDetails.put("TransactionStatus",objRowSet.getString("TransactionStatus"));
				}
			}

		}
	}
    finally 
    {
        objDataCtlr= null;
        objValidatorCtlr= null;
        objRowSet=null;
    }
		
	return htLockerTxnDetails;
                     
	}

		
}
