package dm.ejb.loans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that reads and writes DP figures in CustCurrLimits, CustomerSubLimits,
 * AccountMaster, AdhocLimitsRgstr and DPTransferHistory through a DataCtlr bean. Every statement
 * is built as text. Strings go through escapeQuotes, and numbers appear in their Java string form.
 */
public class DrawingPowerCtlrEJB implements SessionBean
{
    /**
     * Doubles each single quote so the text can sit between quotes in SQL: O'Brien becomes
     * O''Brien. A null input returns null, which string concatenation turns into the letters null,
     * so a missing value is written as the text 'null' and not as SQL NULL.
     */
    private static String escapeQuotes(String value)
    {
        if (value == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(value.length());
        for (int k = 0; k < value.length(); k++) {
            char c = value.charAt(k);
            if (c == '\'') {
                sb.append('\'');
            }
            sb.append(c);
        }
        return sb.toString();
    }
    /**
     * @param actualDP double
     * @param sDPEffectiveFrom Date
     * @param sDPEffectiveTo Date
     * @exception SQLException 
     * @exception Exception 
     * @return int 
     */
    public int updateCustCurrLimitsSetDp(double actualDP,Date sDPEffectiveFrom,Date sDPEffectiveTo)
       throws SQLException,Exception
    {
       DataCtlrHome dataCtlrHome;
       DataCtlr dataCtlr = null;
       StringBuffer SQL;
       String buff1="",buff2="";  //temp. vars 
       int nRetVal=0; 

       // Each call looks up the home registered as DataCtlr and creates a new DataCtlr bean.
       dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");   
       dataCtlr = (DataCtlr) dataCtlrHome.create();
       // The pattern gives a two-digit day, the month abbreviation in the JVM default locale, and
       // a four-digit year. Formatting runs before the try, so a null date throws before any SQL
       // is built.
       SimpleDateFormat sdf1 = new SimpleDateFormat ("dd-MMM-yyyy");
       buff1 = sdf1.format(sDPEffectiveFrom);
       buff2 = sdf1.format(sDPEffectiveTo);     
       try
       {
                  
            SQL = new StringBuffer();

            // The double goes into the SQL through Double.toString, so 10,000,000 appears as
            // 1.0E7, a form Oracle numeric literals accept. ActualDP and CurrentDP both get the
            // same value. The statement has no WHERE clause, so it sets every row of
            // CustCurrLimits.
            SQL = SQL.append( "update CustCurrLimits set ActualDP = "+actualDP +
                              " ,CurrentDP = "+ actualDP+", DPEffectiveFrom ="+
                              "'"+buff1+"' ," +"DPEffectiveTo = " +"'"+ buff2+"'");
           
       	// A zero return is treated as failure. EJBException is a system exception, so under
       	// container-managed transactions the container rolls back and discards the instance.
       	nRetVal =dataCtlr.updateRecord(SQL.toString());
            
            if( nRetVal == 0 ){
                    throw new EJBException("Error in Data updation!");                 
            }                   
       }
       finally
       { 
            // This only drops the local reference. The DataCtlr bean created above is not removed
            // here.
            dataCtlr = null;
       }
        
       return nRetVal;
    }

    
     /**
     * @param bank String
     * @param branch String
     * @param actualDP double
     * @param sDPEffectiveFrom Date
     * @param sDPEffectiveTo Date
     * @param currencyCode String
     * @param limitCode String
     * @param subLimitCode String
     * @exception SQLException 
     * @exception Exception 
     * @return int 
     */
     public int updateCustCurrLimitsSetDp(String bank,String branch,double actualDP,Date sDPEffectiveFrom,Date sDPEffectiveTo,String currencyCode, String limitCode, String subLimitCode)
       throws SQLException,Exception
    {
       DataCtlrHome dataCtlrHome;
       DataCtlr dataCtlr = null;
       StringBuffer SQL;
       String buff1="",buff2="";  //temp. vars 
       int nRetVal=0; 

       dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");   
       dataCtlr = (DataCtlr) dataCtlrHome.create();
       SimpleDateFormat sdf1 = new SimpleDateFormat ("dd-MMM-yyyy");
       buff1 = sdf1.format(sDPEffectiveFrom);
       buff2 = sdf1.format(sDPEffectiveTo);     
       try
       {
                  
            SQL = new StringBuffer();

            // Same values as the overload above, but limited to rows matching bank, branch,
            // currency, limit and sub-limit. A zero count means no row matched.
            SQL = SQL.append( "update CustCurrLimits set ActualDP = "+actualDP +
                              " , CurrentDP = "+ actualDP+", DPEffectiveFrom ="+
                              "'"+buff1+"' ," +"DPEffectiveTo = " +"'"+ buff2+"'"+
                              " where Bank=" +"'" + escapeQuotes(bank)+"' "+
                              " and Branch=  " +"'"+ escapeQuotes(branch)+"'"+
                              " and currencycode= " +"'"+ escapeQuotes(currencyCode)+"'"+
                              " and limitcode=" +"'"+ escapeQuotes(limitCode)+"'"+
                              " and sublimitcode=" +"'"+ escapeQuotes(subLimitCode)+"'");
           
            nRetVal = dataCtlr.updateRecord(SQL.toString());
            if (nRetVal == 0) {
                throw new EJBException("Error in Data updation!");
            }                   
       }finally{ 
            dataCtlr = null;
       }
        
       return nRetVal;
    }



     /**
     * @param customerIsn long
     * @param DP double
     * @param limitCode String
     * @param subLimitCode String
     * @exception SQLException 
     * @exception Exception 
     * @return int 
     */
     public int updateCustomerSubLimitsSetDp(long customerIsn,double DP, String limitCode, String subLimitCode)
       throws SQLException,Exception
    {
       DataCtlrHome dataCtlrHome;
       DataCtlr dataCtlr = null;
       StringBuffer SQL;
       int nRetVal=0; 

       dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");   
       dataCtlr = (DataCtlr) dataCtlrHome.create();
    
       try
       {
                  
            SQL = new StringBuffer();

            // A NULL ActualDP counts as 0. With ActualDP 10000 and DP 2500, CurrentDP becomes
            // 7500.0. With ActualDP NULL it becomes -2500.0.
            SQL = SQL.append( "update CustomerSubLimits set CurrentDP = (nvl(ActualDP ,0)- "+DP +
                              ") where CustomerISN = "+ customerIsn+" and LimitCode = "+"'"+
                              escapeQuotes(limitCode)+"'"+" and SubLimitCode = "+"'"+escapeQuotes(subLimitCode)+"'");
          
       	nRetVal =dataCtlr.updateRecord(SQL.toString());
            
            if( nRetVal == 0 ){
                    throw new EJBException("Problem in Updating CustomerSubLimits");                 
            }                   
       }
       finally
       { 
            dataCtlr = null;
       }
      
       return nRetVal;
    }

    

    /**
     * @param bank String
     * @param customerIsn long
     * @param DP double
     * @param limitCode String
     * @param subLimitCode String
     * @exception SQLException 
     * @exception Exception 
     * @return int 
     */
      public int updateCustomerSubLimitsSetDp(String bank,long customerIsn,double DP, String limitCode, String subLimitCode)
       throws SQLException,Exception
   {
      int nRetVal = 0;    
      DataCtlrHome dataCtlrHome;
      DataCtlr dataCtlr = null;
      String sqlStmt = "";
		
      try{                               
          dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
          dataCtlr = (DataCtlr) dataCtlrHome.create();
         
          // Same subtraction as the overload above, with Bank added to the match. The map lookup
          // and create sit inside the try here, though the finally only clears the reference
          // either way.
          sqlStmt = "update CustomerSubLimits set CurrentDP = (nvl(ActualDP ,0)- "+DP +
                              ") where CustomerISN = "+ customerIsn+" and LimitCode = "+"'"+
                              escapeQuotes(limitCode)+"'"+" and SubLimitCode = "+"'"+escapeQuotes(subLimitCode)+"'" + " AND Bank=" +"'" + escapeQuotes(bank)+"'";
           nRetVal = dataCtlr.updateRecord(sqlStmt);
            if(nRetVal ==0 ){
                        throw new EJBException("CustomerSubLimits not updated");
                  } 
           
         }finally{
            dataCtlr = null;
      }
      
      return nRetVal;
   }
    
  

    /**
     * @param hshTableDPTransferHistory values to be inserted
     * @exception SQLException
     * @exception Exception
     * @return int
     */
    public int createDPTransferHistory(Hashtable hshTableDPTransferHistory)          
       throws SQLException,Exception
    {
        DataCtlrHome dataCtlrHome;
        StringBuffer SQL;
        DataCtlr dbl = null;
        int nrowsadded = 0;
        String bank="";
        String branch="";
        String buff1 ="";
        String customerId ="";
        long customerISN = 0;
        String fromLmtCod ="";
        String fromSubLmtCode="";
        String toLmtCode="";
        String toSubLmtCode="";
        String toCurrencyCode="";
        double TrnsfrAmt=0;
        double rate=0.0;
        String operaterId="";

        dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dbl = (DataCtlr) dataCtlrHome.create();

        bank = (String)hshTableDPTransferHistory.get("Bank");
        branch = (String)hshTableDPTransferHistory.get("Branch");
        customerId = (String)hshTableDPTransferHistory.get("CustomerID");
        // All map reads happen before the try. CustomerISN must be a Long, TransferAmount and Rate
        // must be Doubles, and TransferDate must be a Date. A missing or differently typed entry
        // throws NullPointerException or ClassCastException here. Missing string entries are
        // written as 'null'.
        customerISN =((Long)hshTableDPTransferHistory.get("CustomerISN")).longValue();
        java.util.Date util_date = (java.util.Date)hshTableDPTransferHistory.get("TransferDate");
        java.text.SimpleDateFormat dtformat = new java.text.SimpleDateFormat ("dd-MMM-yyyy");
        buff1 = dtformat.format(util_date);
        fromLmtCod = (String)hshTableDPTransferHistory.get("FromMainLimitCode");
        fromSubLmtCode = (String)hshTableDPTransferHistory.get("FromSubLimitCode");
        toLmtCode = (String)hshTableDPTransferHistory.get("ToMainLimitCode");
        toSubLmtCode = (String)hshTableDPTransferHistory.get("ToSubLimitCode");
        toCurrencyCode = (String)hshTableDPTransferHistory.get("RSCurrencyCurrencyCode");
        TrnsfrAmt = ((Double)hshTableDPTransferHistory.get("TransferAmount")).doubleValue();
        rate = ((Double)hshTableDPTransferHistory.get("Rate")).doubleValue();
        operaterId = (String)hshTableDPTransferHistory.get("OperatorId");
 
           
             try
            {
         
            
                SQL = new StringBuffer();

                SQL = SQL.append("insert into DPTransferHistory (Bank,Branch,CustomerID, CustomerISN, TransferDate, FromLimitCode, FromSubLimitCode,"+
                                      " ToLimitCode, ToSubLimitCode, ToCurrencyCode, TransferAmount,Rate,  OperatorID, TimeEntered) values \t"+
										"('"+escapeQuotes(bank)+"', '"+escapeQuotes(branch)+"','"+escapeQuotes(customerId)+"',"+customerISN+",'"+
										buff1+"','"+escapeQuotes(fromLmtCod)+"','"+escapeQuotes(fromSubLmtCode)+"',"+
										"'"+escapeQuotes(toLmtCode)+"','"+escapeQuotes(toSubLmtCode)+"','"+escapeQuotes(toCurrencyCode)+"'," + TrnsfrAmt + "," + 
                                        rate + ",'" + escapeQuotes(operaterId) +"',TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY HH:MI:SS PM'),'DD-MON-YYYY HH:MI:SS PM'))");
                 
                nrowsadded = dbl.addNewRecord(SQL.toString());
                
                if (nrowsadded == 0) {
                  throw new EJBException("Could not insert a record intp DPTransferHistory");
                }                   
            }finally 
             {
				// Clearing these locals has no effect outside the method. nrowsadded keeps its
				// value for the return.
				dbl =null;
                SQL = null;
                dataCtlrHome = null;
            }
           
        return nrowsadded;
    }


    /**
     * @param customerIsn of long type
     * @param limitCode of String type.
     * @param branch of String type
     * @param currencyCode of type String
     * @exception Exception
     * @return Array list of hashtables.
     */
    public ArrayList getCentralServerAccounts(long customerIsn,String limitCode,String branch, String currencyCode )          
       throws SQLException,Exception
    {
        DataCtlrHome dataCtlrHome = null;
        StringBuffer SQL;
        RowSet r = null;
        DataCtlr dbl = null;
        Hashtable deposit = null;
        ArrayList al = new ArrayList() ;
		boolean nrowsfound = false;               
                   
       try{
            dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
            dbl = (DataCtlr) dataCtlrHome.create();
			
            SQL = new StringBuffer();

            // Closed accounts (AccountStatus 'C') are left out. Rows are matched on CustomerISN,
            // LimitCode and CurrencyCode only.
            SQL = SQL.append("select Branch, Module, Scheme, AccountNo, ACCOUNTISN, "+ 
                              "LimitCode, CurrencyCode, NAMELONG, LimitSanctioned, SUBLIMITCODE, "+ 
                              "DrawingPower from AccountMaster where CustomerISN = "+ customerIsn + 
                              " and AccountStatus != 'C' and LimitCode = '"+escapeQuotes(limitCode)+"' and CurrencyCode = '"+escapeQuotes(currencyCode)+"'");
            
			r = dbl.getRowSet(SQL.toString());				
            // Any exception in this block becomes the same EJBException. That includes a null
            // RowSet and the empty-result signal thrown below.
            try{
                if( r.next() ){
                    nrowsfound = true;
                }
               
               // next() has already moved onto the first row. beforeFirst rewinds so the loop
               // below still reads it, which needs a scrollable RowSet.
               if(nrowsfound){
						r.beforeFirst();
					}else{
	                    throw new Exception("No Record found");
	                }
				}catch (Exception exw ){
					throw new EJBException("no records found in accountmaster");
	                
	            }
		
			if(!nrowsfound)
		     {
	            throw new EJBException("AccountMasterDetails for Specified CustomerISN not Found");
		     }
		
			r.beforeFirst();
              while( r.next())
            {
                deposit = new Hashtable();
                if(r.getString("Branch") != null) deposit.put("Branch",r.getString("Branch"));
				if(r.getString("Module") != null) deposit.put("Module",r.getString("Module"));
				if(r.getString("Scheme") != null) deposit.put("Scheme",r.getString("Scheme"));
				if(r.getString("AccountNo") != null) deposit.put("AccountNo",r.getString("AccountNo"));
			    deposit.put("AccountISN",new Long(r.getLong("ACCOUNTISN")));
				if(r.getString("LimitCode") != null) deposit.put("LimitCode",r.getString("LimitCode"));
				if(r.getString("SUBLIMITCODE")!= null) deposit.put("SubLimitCode",r.getString("SUBLIMITCODE"));
				if(r.getString("CurrencyCode") != null) deposit.put("CurrencyCode",r.getString("CurrencyCode"));
				// Hashtable rejects null values, so a row whose NAMELONG is SQL NULL makes this
				// put throw NullPointerException and ends the whole call. Every other column in
				// this loop is checked for null first.
				deposit.put("NameLong",r.getString("NameLong"));
				// getDouble returns 0 for SQL NULL, so the getString check is what tells a NULL
				// limit from a real zero. A NULL leaves the key out.
				if(r.getString("LimitSanctioned") != null) deposit.put("SanctionedLimit",new Double(r.getDouble("LimitSanctioned")));
				if(r.getString("DrawingPower") != null) deposit.put("DrawingPower",new Double(r.getDouble("DrawingPower"))); 
				
				al.add(deposit);
            }
 
	      }finally{
             r = null;
             dbl = null;
             SQL = null;
             dataCtlrHome = null;
	     }
	         
         
       return al;		
    }

	

/**
     * @param bank of String type
     * @param branch of String type
     * @param customerIsn of long type
     * @param limitCode of String type.
     * @param subLimitCode of String type.
     * @param currencyCode of type String
     * @exception Exception
     * @return Array list of hash table objects.
     */
   public ArrayList getCentralServerAccounts(String bank ,String branch, long customerIsn,String limitCode,
   												String subLimitCode,String currencyCode )          
       throws SQLException,Exception
    {
        DataCtlrHome dataCtlrHome = null;
        StringBuffer SQL;
        RowSet r = null;
        DataCtlr dbl = null;
        Hashtable deposit = null;
        ArrayList al = new ArrayList() ;
        int i=0;
		boolean nrowsfound = false;               
 
		try{  
            
            dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
            dbl = (DataCtlr) dataCtlrHome.create();
			
			 SQL = new StringBuffer();

            // This select has no ACCOUNTISN, NAMELONG or SUBLIMITCODE columns, so those keys never
            // appear in the returned tables.
            SQL = SQL.append("select Branch, Module,Scheme,AccountNo, LimitCode,CurrencyCode,LimitSanctioned,"+
                             " DrawingPower from AccountMaster where Bank=" +"'" + escapeQuotes(bank)+"' "+
                             " and Branch=  " +"'"+ escapeQuotes(branch)+"' "+ 
			   				" and  CustomerISN = "+customerIsn+" and AccountStatus != 'C' and LimitCode = "+"'"+
							escapeQuotes(limitCode)+"'"+" and CurrencyCode = "+"'"+escapeQuotes(currencyCode)+"'");
			
            // There is no wrapping try/catch here, so an empty result throws the EJBException
            // below directly.
            r = dbl.getRowSet(SQL.toString());				
          
             if( r.next() ){
                nrowsfound = true;
              }
 			
			if(!nrowsfound)
            {
	            throw new EJBException("AccountMasterDetails for Specified CustomerISN not Found");
            }
			
            r.beforeFirst();
		while( r.next())
		{
			deposit = new Hashtable();
            
			// Keys carry the row index, so row 0 uses Branch0 and row 2 uses Branch2. A caller
			// reading element n must append n to every key.
			if(r.getString("Branch") != null) deposit.put("Branch"+i,r.getString("Branch"));
			if(r.getString("Module") != null) deposit.put("Module"+i,r.getString("Module"));
			if(r.getString("Scheme") != null) deposit.put("Scheme"+i,r.getString("Scheme"));
			if(r.getString("AccountNo") != null) deposit.put("AccountNo"+i,r.getString("AccountNo"));
			
			if(r.getString("LimitCode") != null) deposit.put("LimitCode"+i,r.getString("LimitCode"));
			
			if(r.getString("CurrencyCode") != null) deposit.put("CurrencyCode"+i,r.getString("CurrencyCode"));
			
			if(r.getString("LimitSanctioned") != null) deposit.put("SanctionedLimit"+i,new Double(r.getDouble("LimitSanctioned")));
			if(r.getString("DrawingPower") != null) deposit.put("DrawingPower"+i,new Double(r.getDouble("DrawingPower"))); 

			 // i always equals al.size() here, so add(i, ...) appends.
			 al.add(i,deposit);
			 i++;
		}		
		
       }finally {
             r = null;
             dbl = null;
             SQL = null;
             dataCtlrHome = null;
            
		}          
       return al;		
    }

 
    /**
     * @param    aDP double
     * @param    nDP double
     * @param    ADP  double
     * @exception SQLException
     * @exception Exception
     * @return boolean
     */
     public boolean getEnteredDP(double aDP,double nDP,double ADP)
       throws SQLException,Exception
    {
       
       // Equal totals pass: 600 + 400 against 1000 returns true, while 600 + 401 throws. The
       // method never returns false.
       if(aDP+nDP > ADP ) throw new EJBException("New DP total cannot be greater than Actual DP");
        return true;
    }

     /**
     * @param customerIsn long
     * @param limitCode String
     * @param subLimitCode String
     * @param currencyCode String
     * @param currentDP double
     * @exception SQLException 
     * @exception Exception 
     * @return int 
     */
      public int updateCustCurrLimitsFromCurrencyWiseLimits(long customerIsn,String limitCode, String subLimitCode, String currencyCode,double currentDP)
       throws SQLException,Exception
   {
      int nRetVal = 0;
       DataCtlrHome dataCtlrHome;
       DataCtlr dataCtlr = null;
       String sqlStmt = "";
		
      try{                               
          dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
          dataCtlr = (DataCtlr) dataCtlrHome.create();
         
    	
		  // currentDP is subtracted from ActualDP, so the stored CurrentDP is the remainder, not
		  // the value passed in. ActualDP 8000 and currentDP 3000 store 5000.0, and a NULL
		  // ActualDP counts as 0.
		  sqlStmt = "update CustCurrLimits "+
           		    " set CurrentDP = (nvl(ActualDP ,0)-"+
           		    ""+currentDP+") " +"where \tCustomerISN = "+ 
           		    customerIsn+" and LimitCode ="+"'"+escapeQuotes(limitCode)+"'"+
           		    " and SubLimitCode ="+"'"+escapeQuotes(subLimitCode)+"'"+
           		    " and CurrencyCode = "+"'"+escapeQuotes(currencyCode)+"'"; 
                 nRetVal = dataCtlr.updateRecord(sqlStmt);
                 if( nRetVal == 0)                   
                 {
                    throw new EJBException("Problem in Updating the CustomerCurrentLimits");                 
                 }
                 
      }finally{    
            dataCtlr = null;
	    }
	       
      return nRetVal;
   }

     /**
     * @param bank String
     * @param branch String
     * @param customerIsn long
     * @param limitCode String
     * @param subLimitCode String
     * @param currencyCode String
     * @param currentDP double
     * @exception SQLException 
     * @exception Exception 
     * @return int 
     */
      public int updateCustCurrLimitsFromCurrencyWiseLimits(String bank,String branch, long customerIsn,String limitCode, String subLimitCode, String currencyCode,double currentDP)
       throws SQLException,Exception
   {
      int nRetVal = 0;
       DataCtlrHome dataCtlrHome;
       DataCtlr dataCtlr = null;
       String sqlStmt = "";
		
      try{                               
          dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
          dataCtlr = (DataCtlr) dataCtlrHome.create();
         
    	
		  // Bank and Branch are added to the match. Otherwise the rule is as above: CurrentDP
		  // becomes nvl(ActualDP,0) minus currentDP.
		  sqlStmt = "update CustCurrLimits "+
           		    " set CurrentDP = (nvl(ActualDP ,0)-"+
           		    ""+currentDP+") " +"where \tBank=" +"'" + escapeQuotes(bank)+"' "+
                   " and Branch=  " +"'"+ escapeQuotes(branch)+"'"+ "  and  CustomerISN = "+ 
           		    customerIsn+" and LimitCode ="+"'"+escapeQuotes(limitCode)+"'"+
           		    " and SubLimitCode ="+"'"+escapeQuotes(subLimitCode)+"'"+
           		    " and CurrencyCode = "+"'"+escapeQuotes(currencyCode)+"'"; 
                 nRetVal = dataCtlr.updateRecord(sqlStmt);
                 if( nRetVal == 0)                   
                 {
                    throw new EJBException("Problem in Updating the CustomerCurrentLimits");                 
                 }
                 
      }finally{    
            dataCtlr = null;
	    }
	       
      return nRetVal;
   }

     /**
	 * @param  accountisn long
	 * @exception SQLException
	 * @exception Exception
     * @return  Hashtable
	 */
    public Hashtable getLmtSubLmtCurrCode(long accountisn)          
       throws SQLException,Exception
    {
        DataCtlrHome dataCtlrHome;
        
        DataCtlr dbl = null;
        RowSet r = null;
        StringBuffer SQL; 
        Hashtable ht = new Hashtable();
		boolean nrowsfound = false;               
                   
       
            dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
            dbl = (DataCtlr) dataCtlrHome.create();
			try{
			SQL = new StringBuffer();

              // accountisn is a long, so it goes into the SQL without quotes.
              SQL = SQL.append("select LimitCode,CurrencyCode from AccountMaster where "+
                              "AccountISN=")
                              .append(accountisn);
                                                            
          	r = dbl.getRowSet(SQL.toString());
            if( r.next() )
            {
                nrowsfound = true; 
            }

            if(!nrowsfound)
            {
                throw new EJBException("Record does not exist");  
            }
            
            // Rewinds and re-reads the first row. If several rows share the AccountISN, only the
            // first is used.
            r.beforeFirst();
            r.next();
            
            // A NULL LimitCode or CurrencyCode makes Hashtable.put throw NullPointerException.
            ht.put("LimitCode",r.getString("LimitCode"));
            ht.put("CurrencyCode",r.getString("CurrencyCode"));

            }finally{
             r = null;
             SQL = null;
             dbl = null;
	      }
                             
        
        
       return ht;		
    }

/**
	 * @param  bank String
	 * @param  branch String
	 * @param  accountisn long
	 * @exception SQLException
	 * @exception Exception
     * @return  Hashtable
	 */
    public Hashtable getLmtSubLmtCurrCode(String bank,String branch,long accountisn)          
       throws SQLException,Exception
    {
        DataCtlrHome dataCtlrHome;
        
        DataCtlr dbl = null;
        RowSet r = null;
        StringBuffer SQL; 
        Hashtable ht = new Hashtable();
		boolean nrowsfound = false;               
                   
       
            dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
            dbl = (DataCtlr) dataCtlrHome.create();
			try{
			SQL = new StringBuffer();

              SQL = SQL.append("select LimitCode,CurrencyCode from AccountMaster where"+
              					" Bank=" +"'" + escapeQuotes(bank)+"' "+
                             	" and Branch=  " +"'"+ escapeQuotes(branch)+"'"+"  and  AccountISN=")
                              .append(accountisn);
                                                            
          	r = dbl.getRowSet(SQL.toString());
            if( r.next() )
            {
                nrowsfound = true; 
            }

            if(!nrowsfound)
            {
                throw new EJBException("Record does not exist");  
            }
            
            r.beforeFirst();
            r.next();
            
            ht.put("LimitCode",r.getString("LimitCode"));
            ht.put("CurrencyCode",r.getString("CurrencyCode"));

            }finally{
             r = null;
             SQL = null;
             dbl = null;
	      }
                             
        
        
       return ht;		
    }



  
    /**
     * @param accountISN long
     * @param EffectiveDate java.util.Date
     * @exception SQLException
     * @exception Exception
     * @return list of hashtables, one per adhoc limit record
     */
  
    public ArrayList getAdhocLimitRecord(long accountISN,java.util.Date EffectiveDate)          
       throws SQLException,Exception
    {
        DataCtlrHome dataCtlrHome = null;
        
        RowSet r = null;
		int i=0;                  
        ArrayList al = new ArrayList();

        String str = "";
        String sql="";
        DataCtlr dbl = null;
        dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dbl = (DataCtlr) dataCtlrHome.create();
        java.text.SimpleDateFormat dtformat = new java.text.SimpleDateFormat ("dd-MMM-yyyy");
        str = dtformat.format(EffectiveDate);
        try{
        									
            // Only adhoc limit rows whose EffectiveTo is on or after the given date are returned,
            // for one AccountISN.
            sql = "select * from AdhocLimitsRgstr where\tEffectiveTo >='"+str+"' and\tAccountISN ="+
            ""+accountISN+"";      
                                                         	
          	r = dbl.getRowSet(sql);
            
            // An empty result, or any failure while probing it, is reported as "No Limits to
            // cancel".
            try{
                if(r.next())
                {
					r.beforeFirst();
                }else{
                    throw new Exception("No Record found");
                }
            }catch (Exception exw){
                throw new EJBException("No Limits to cancel");
            }
            r.beforeFirst();
        	
                 while( r.next())
                 {
                 	// One table per row, with keys suffixed by the row index as in
                 	// getCentralServerAccounts, for example AdhocLimit0 and AdhocLimit1.
                 	Hashtable hash = new Hashtable();
            
					if(r.getString("Bank") != null) hash.put("Bank"+i,r.getString("Bank"));
					if(r.getString("Branch") != null) hash.put("Branch"+i,r.getString("Branch"));
					if(r.getString("Module") != null) hash.put("Module"+i,r.getString("Module"));
					if(r.getString("Scheme") != null) hash.put("Scheme"+i,r.getString("Scheme"));
					if(r.getString("AccountNo") != null) hash.put("AccountNo"+i,r.getString("AccountNo"));
					// new Long(...) and new Double(...) are never null, so AccountISN, AdhocLimit
					// and AdhocInterestRate are always stored, holding 0 when the column is SQL
					// NULL.
					if(new Long(r.getLong("AccountISN")) != null) hash.put("AccountISN"+i,new Long(r.getLong("AccountISN")));
					if(r.getString("SerialNo") != null) hash.put("SerialNo"+i,r.getString("SerialNo"));
					if(r.getDate("EffectiveFrom") != null) hash.put("EffectiveFrom"+i,r.getDate("EffectiveFrom"));
					if(r.getDate("EffectiveTo") != null) hash.put("EffectiveTo"+i,r.getDate("EffectiveTo"));
					if(new Double(r.getDouble("AdhocLimit")) != null) hash.put("AdhocLimit"+i,new Double(r.getDouble("AdhocLimit")));
					if(new Double(r.getDouble("AdhocInterestRate")) != null) hash.put("AdhocInterestRate"+i,new Double(r.getDouble("AdhocInterestRate")));
					if(r.getDate("DateEntered") != null) hash.put("DateEntered"+i,r.getDate("DateEntered"));
					if(r.getDate("Time") != null) hash.put("Time"+i,r.getDate("Time"));
					if(r.getString("SnctnAthrtCode") != null) hash.put("SnctnAthrtCode"+i,r.getString("SnctnAthrtCode"));
					if(r.getDate("SanctionDate") != null) hash.put("SanctionDate"+i,r.getDate("SanctionDate"));
					if(r.getString("SanctionReference") != null) hash.put("SanctionReference"+i,r.getString("SanctionReference"));
					if(r.getString("Status") != null) hash.put("Status"+i,r.getString("Status"));
					if(r.getString("OperatorId") != null) hash.put("OperatorId"+i,r.getString("OperatorId"));
					if(r.getString("OfficerId") != null) hash.put("OfficerId"+i,r.getString("OfficerId"));
					 al.add(i,hash);
                 		i++;
                 	}		
  
       }finally {
			r = null;
			dbl = null;
			dataCtlrHome = null;
            
       }	
		         
       return al;		
    }

}
