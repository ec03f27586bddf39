package dm.ejb.common;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that writes batch lines, carrying the batch state in its public fields between
 * calls. Both insert methods read fields they never set, such as lngBatchNo, lngBatchNo2,
 * dtBatchCreateDate, strCurrCode, dblTxnAmount and lngInstrumentNo, so these must be filled before
 * either method is called.
 */
public class BtchHdrCtlrEJB implements SessionBean
{

		//variables 
		public String strBankCode,strBranch,strModule,strScheme,strAcctNo;
		/**
		 * lngBatchNo goes into CashTxnBatchLine rows and lngBatchNo2 into TransferDetail rows.
		 */
		public long lngAccIsn,lngBatchNo,lngBatchNo2;
		public int intSrNo;                                              //default serial number of batchline
		public Date dtBatchCreateDate;                                   //BatchCreatedate
		public String strCurrCode;
		public double dblTxnAmount;
		public double dblExRate;                                         //singleexchangerate
		public double dblLCYEqv;                                         //single LCYequivalent
		public long lngInstrumentNo;
		public Date dtInstrumentDate;
		public String strInstrType,strTxnIndicator,strParticulars,strTranStatus,strExceptionalTxn,strOperatorID,strTxnType;
		/**
		 * These text forms are used only in the logged SQL string, while the Date fields are what
		 * actually get inserted, so both forms should describe the same day.
		 */
		public String strBatchCreateDate, strInstrumentDate;
		/**
		 * Kept between calls, because addTransferDetailDr adds 2 before each insert.
		 */
		public int intDRSrNo;
		/**
		 * Overwritten by getRowSets: in Complex3 it ends up holding the second currency's mirror
		 * GL.
		 */
		public long lngFirstMirrorGLIsn;
		public String strBankGL,strBranchGL,strModuleGL,strSchemeGL,strAcctNoGL;
		public long lngAccIsnGL;
		public double dblNotRate,dblLCYEqvNotRate;
	 	public String strLegacyRef;

	/*
	 * renders a value as the body of a quoted SQL string literal
	 */
	private static String sqlText(String strValue)
	{
		// String.valueOf turns null into the text "null". Each single quote is doubled, so a'b
		// becomes a''b.
		return String.valueOf(strValue).replace("'", "''");
	}

	
 /**
  * Returns the looked-up row sets in a fixed order that callers index by position. Complex2 gives
  * [currency GL, first mirror GL, transaction GL]. Complex3 gives those three followed by
  * [currency GL for strCurrCode2, its mirror GL]. Any other indicator gives an empty list, and a
  * null indicator throws NullPointerException.
  */
 private ArrayList getRowSets(String strCurrCode,String strBankCode,String strBranch,String strCurrCode2,long lngMirrColIsn,String strTranIndicator) throws Exception
 	{
	
	
	 	// A new cache and new DataCtlr and ValidatorCtlr instances are obtained on every call.
	 	EJBHomeCache hashCache  = new EJBHomeCache();
		DataCtlrHome datactlrHome = (DataCtlrHome)hashCache.getHome("DataCtlr");
		DataCtlr datactlr = datactlrHome.create();

		ValidatorCtlrHome validatorctlrHome = 	(ValidatorCtlrHome) hashCache.getHome("ValidatorCtlr");
		ValidatorCtlr validatorctlr = validatorctlrHome.create();


	 	
	 	
	 	ArrayList aryRowSets = new ArrayList();
	 	
	 	
	 	
	 	//fetch the rowSet based on tranIndicator
	 	if(strTranIndicator.equalsIgnoreCase("Complex2") || strTranIndicator.equalsIgnoreCase("Complex3"))
	 		{
	 		
			RowSet rowSetCurrWiseGL = datactlr.getRowSet("Select * from CurrencyWiseGL "+
														 " where CurrencyCode ='"+sqlText(strCurrCode)+"'"+
														 " and bank='"+sqlText(strBankCode)+"'");
			
			try
				{
				validatorctlr.valCheckRowSet(rowSetCurrWiseGL);
				}
			catch (Exception e)
				{
					// The leading number tells which of the three lookups found nothing. The
					// Complex3 block reuses 1 and 2.
					throw new EJBException("1. no records found, for currency code - "+strCurrCode+" : "+e.getMessage());
				}
				
			
				
			aryRowSets.add(rowSetCurrWiseGL);
			
			// Rewinds so the loop below reads from the first row, whatever position the check left
			// the cursor in.
			rowSetCurrWiseGL.beforeFirst();
			
			
	 		
			// If several rows match, the last row's MIRRORGLISN wins.
			while (rowSetCurrWiseGL.next())
			 {
			 	lngFirstMirrorGLIsn = rowSetCurrWiseGL.getLong("MIRRORGLISN");
			 }  
	 		
	 		
			// The mirror GL is looked up for this branch, whereas the transaction GL below is
			// filtered by currency and not by branch.
			RowSet rowSetFirstGL = datactlr.getRowSet("Select * from GeneralLedger "+
															"where AccountISN ="+lngFirstMirrorGLIsn+
															" and   BANK='"+sqlText(strBankCode)+"'"+
															" and Branch='"+sqlText(strBranch)+"'");
			
			try
				{
				validatorctlr.valCheckRowSet(rowSetFirstGL);
				}
			catch (Exception e)
				{
					throw new EJBException("2. no records found, for accountisn - "+lngFirstMirrorGLIsn+" : "+e.getMessage());
				}
			
			// Rewound so the caller starts reading at the first row.
			rowSetFirstGL.beforeFirst();
			
			aryRowSets.add(rowSetFirstGL);
	 		
			
			
			RowSet rowSetTransGl	= datactlr.getRowSet("Select * from GeneralLedger "+  
					  									" where AccountISN ="+lngMirrColIsn+
					  									" and bank='"+sqlText(strBankCode)+"'"+
					  									" and CurrencyCode='"+sqlText(strCurrCode)+"'");
			

			try
				{
				validatorctlr.valCheckRowSet(rowSetTransGl);
				}
			catch (Exception e)
				{
					throw new EJBException("3. no records found, for AccountISN - "+lngMirrColIsn+" : "+e.getMessage());
				}
			
			rowSetTransGl.beforeFirst();
	 		
			aryRowSets.add(rowSetTransGl);    	
			
	 		}
	 	
	 	// Runs after the Complex2/Complex3 block, so for Complex3 these two row sets land at
	 	// positions 3 and 4.
	 	if(strTranIndicator.equalsIgnoreCase("Complex3"))
			{
	 		
			RowSet rowSetCurrWiseGL = datactlr.getRowSet("Select * from CurrencyWiseGL "+
														 " where CurrencyCode ='"+sqlText(strCurrCode2)+"'"+
														 " and bank='"+sqlText(strBankCode)+"'");
			
			try
				{
				validatorctlr.valCheckRowSet(rowSetCurrWiseGL);
				}
			catch (Exception e)
				{
					throw new EJBException("1. no records found, for currency code - "+strCurrCode2+" : "+e.getMessage());
				}
				
			
			rowSetCurrWiseGL.beforeFirst();
			
			aryRowSets.add(rowSetCurrWiseGL);
			
			
			while (rowSetCurrWiseGL.next())
			 {
			 	lngFirstMirrorGLIsn = rowSetCurrWiseGL.getLong("MIRRORGLISN");
			 }  
			
			RowSet rowSetFirstGL = datactlr.getRowSet("Select * from GeneralLedger "+
															"where AccountISN ="+lngFirstMirrorGLIsn+
															" and     BANK='"+sqlText(strBankCode)+"'"+
															" and Branch='"+sqlText(strBranch)+"'");
			
			try
			{
			validatorctlr.valCheckRowSet(rowSetFirstGL);
			}
			catch (Exception e)
			{
				throw new EJBException("2. no records found, for accountisn - "+lngFirstMirrorGLIsn+" : "+e.getMessage());
			}
			
			rowSetFirstGL.beforeFirst();
			
			aryRowSets.add(rowSetFirstGL);
			
			}
	 	
	 	return aryRowSets;
}    	

	    
	    /**
	     * Inserts one CashTxnBatchLine row. The account keys come from the hashtable and every
	     * other value from the fields. An intSrNo entry overrides the field's default serial
	     * number for this row only. A missing lngAccIsn, dblExRate or dblLCYEqv entry fails on
	     * unboxing.
	     */
	    private void addCashTransBatchLine(Hashtable hshCashTransBatchLine) throws Exception 
	    	{
	        
	        
	    //  EJBHomes 
	       	
	       	System.out.println(" entered into the addCashTransBatchLine"+"\n"+hshCashTransBatchLine);
	        
	    	EJBHomeCache hashCache  = new EJBHomeCache();
	    	DataCtlrHome datactlrHome = (DataCtlrHome)hashCache.getHome("DataCtlr");
	    	DataCtlr datactlr = datactlrHome.create();

	    	String strInsert = null;
	    	Vector vecColumnsName = null;
	    	Vector vecValues = null;
	       	
	       	try
	    	{ 
	       		strBankCode=(String)hshCashTransBatchLine.get("strBank");
	       		
	       		strBranch=(String)hshCashTransBatchLine.get("strBranch");
	       		
	        	strModule=(String)hshCashTransBatchLine.get("strModule");
	        	
	        	strScheme=(String)hshCashTransBatchLine.get("strScheme");
	        	
	        	strAcctNo=(String)hshCashTransBatchLine.get("strAcctNo");
	        	
	        	lngAccIsn=(Long)hshCashTransBatchLine.get("lngAccIsn");
	        
	        	dblExRate=(Double)hshCashTransBatchLine.get("dblExRate");
	        	
	        	dblLCYEqv=(Double)hshCashTransBatchLine.get("dblLCYEqv");
	        	
	        	strTxnType=(String)hshCashTransBatchLine.get("strTxnType");
	        	
	        	// This local shadows the field of the same name, so the field is left unchanged.
	        	String strOperatorID =	(String)hshCashTransBatchLine.get("strOperatorID");
	        	System.out.println("\n\n btchhdrctlrEJB strOperatorID   :   "+strOperatorID+"\n\n");
	        	
	         	int intSrNo = this.intSrNo;
	         	if(hshCashTransBatchLine.get("intSrNo")!=null)
	         		{
	        		  	intSrNo = ((Integer)hshCashTransBatchLine.get("intSrNo")).intValue();
	         		}
	        	
				/*
	        	 * setting the Reversal flag as 'N' while creating txn
	        	 */
	        	String strReversal ="N";
				
	        	System.out.println("\n got the resp values\n strBank="+strBankCode+
	        						"\n strBranch="+strBranch+
	        						"\n strModule="+strModule+
	        						"\nstrScheme="+strScheme+
	        						"\nstrAcctNo="+strAcctNo);

        
	         	strInsert = "";
				String current_Time;
	         	// 12-hour clock, e.g. 14:05:09 prints as 02:05:09 PM. The value is only logged.
	         	SimpleDateFormat sd = new SimpleDateFormat("hh:mm:ss a");
	         	current_Time = sd.format(new java.util.Date());
	         	System.out.println("++++++++++ strCurrentTime ++++++++"+current_Time);	
				
				appendTimestamp(strBatchCreateDate);
				
	         	Timestamp tsCurrentTime = null;
				
				// ENTEREDTIME is built from the batch create date, not from the clock time above.
				tsCurrentTime=dm.common.DateUtil.getTimestamp(dtBatchCreateDate);
			
				String strSlipno ="";
				//Vector for the datatypes of the columns to be inserted
				vecColumnsName= new Vector();
				//Vector to supply values for them depending on the datatypes
				vecValues= new Vector();
				
				int intInsertCount = 0;
				//action code of the insert, passed to DataCtlr
				int intActionCode;
	         	
	         	// A zero instrument number means no instrument, and the CHEQUENO and CHEQUEDATE
	         	// columns are left out.
	         	if(lngInstrumentNo!=0)          
	        	{
	         		System.out.println("-----17------------------------------");
	        		
	        		//instrument number and instrument date are entered
	        		strInsert ="insert into CashTxnBatchLine" +
	        		"(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,BATCHNO,SERIALNO,TXNDATE,ENTEREDTIME," +
					"CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,CHEQUENO,CHEQUEDATE,INSTRUMENTTYPE," +
					"TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,TXNTYPE,VALUEDATINGDATE," +
					"REVERSAL,AUTHORISETIME,TXNNO)"+
	        		
	        		"values  ('"+strBankCode+"',"+
	        					"'"+strBranch+"',"+
	        					"'"+strModule+"'," +
	        					"'"+strScheme+"',"+
	        					"'"+strAcctNo+"'," +
	        					lngAccIsn+","+
	        					lngBatchNo+"," +
	        					 +intSrNo+", "+
	        					"'"+strBatchCreateDate+"'," +
	        					"'"+tsCurrentTime+"'," +
	        					"'"+strCurrCode+"'," +
	        					dblTxnAmount+","+
	        					dblExRate+","+
	        					dblLCYEqv+","+
	        					lngInstrumentNo+","+
	        					"'"+strInstrumentDate+"'," +
	        					"'"+strInstrType+"'," +
	        					"'"+strTxnIndicator+"', "+
	        					"'"+strParticulars+"',"+
	        					"'"+strTranStatus+"',"+
	        					"'"+strExceptionalTxn+"', "+
	        					"'"+strOperatorID+"'," +
	        					"'"+strTxnType+"'," +
	        					"'"+strBatchCreateDate+"'," +
	        					"'"+strReversal+"'," +
	        					"'',"+
	        					"'')";
	        		// This action code expects the 25-value layout below. Type tags and values
	        		// must stay in the same order, one to one.
	        		intActionCode = 10105;
	        		
	        		//Appending the values to vector based on the data type.
	       		        		 
	        		
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("long");
					vecColumnsName.add("long");
					vecColumnsName.add("int");
					vecColumnsName.add("Date");
					vecColumnsName.add("Timestamp");
					vecColumnsName.add("String");
					vecColumnsName.add("Double");
					vecColumnsName.add("Double");
					vecColumnsName.add("Double");
					vecColumnsName.add("long");
					vecColumnsName.add("Date");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("Date");
					vecColumnsName.add("String");
					
					vecValues.add(strBankCode);
					vecValues.add(strBranch);
					vecValues.add(strModule);
					vecValues.add(strScheme);
					vecValues.add(strAcctNo);
					vecValues.add(new Long(lngAccIsn));
					vecValues.add(new Long(lngBatchNo));
					vecValues.add(new Integer(intSrNo));
					vecValues.add(dtBatchCreateDate);
					vecValues.add(tsCurrentTime);
					vecValues.add(strCurrCode);
					vecValues.add(new Double(dblTxnAmount));
					vecValues.add(new Double(dblExRate));
					vecValues.add(new Double(dblLCYEqv));
					vecValues.add(new Long(lngInstrumentNo));
					vecValues.add(dtInstrumentDate);
					vecValues.add(strInstrType);
					vecValues.add(strTxnIndicator);
					vecValues.add(strParticulars);
					vecValues.add(strTranStatus);
					vecValues.add(strExceptionalTxn);
					vecValues.add(strOperatorID);
					vecValues.add(strTxnType);
					vecValues.add(dtBatchCreateDate);
					vecValues.add(strReversal);
			        
	         	}                
				else
					{
					System.out.println("-----18------------------------------");
					strInsert ="insert into CashTxnBatchLine " +
		    		"(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,BATCHNO,SERIALNO,TXNDATE,ENTEREDTIME,CURRENCYCODE," +
					"TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT," +
					"INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN," +
					"OPERATORID,TXNTYPE,VALUEDATINGDATE,REVERSAL,AUTHORISETIME,TXNNO)"+
					
					"  values "+
					"('"+strBankCode+"',"+
					"'"+strBranch+"',"+
					"'"+strModule+"'," +
					"'"+strScheme+"',"+
					"'"+strAcctNo+"'," +
					lngAccIsn+","+
					lngBatchNo+"," +
					 +intSrNo+", "+
					"'"+strBatchCreateDate+"'," +
					"'"+tsCurrentTime+"'," +
					"'"+strCurrCode+"'," +
					dblTxnAmount+","+
					dblExRate+","+
					dblLCYEqv+","+
					"'"+strInstrType+"'," +
					"'"+strTxnIndicator+"', "+
					"'"+strParticulars+"',"+
					"'"+strTranStatus+"',"+
					"'"+strExceptionalTxn+"',"+
					"'"+strOperatorID+"'," +
					"'"+strTxnType+"'," +
					"'"+strBatchCreateDate+"'," +
					"'"+strReversal+"'," +
					"'',"+
					"'')";
					// This action code expects the 23-value layout without cheque number and
					// cheque date.
					intActionCode = 10106;
	
	         		
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("long");
					vecColumnsName.add("long");
					vecColumnsName.add("int");
					vecColumnsName.add("Date");
					vecColumnsName.add("Timestamp");
					vecColumnsName.add("String");
					vecColumnsName.add("Double");
					vecColumnsName.add("Double");
					vecColumnsName.add("Double");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("Date");
					vecColumnsName.add("String");
					
					vecValues.add(strBankCode);
					vecValues.add(strBranch);
					vecValues.add(strModule);
					vecValues.add(strScheme);
					vecValues.add(strAcctNo);
					vecValues.add(new Long(lngAccIsn));
					vecValues.add(new Long(lngBatchNo));
					vecValues.add(new Integer(intSrNo));
					vecValues.add(dtBatchCreateDate); 
					vecValues.add(tsCurrentTime);
					vecValues.add(strCurrCode);
					vecValues.add(new Double(dblTxnAmount));
					vecValues.add(new Double(dblExRate));
					vecValues.add(new Double(dblLCYEqv));
					vecValues.add(strInstrType);
					vecValues.add(strTxnIndicator);
					vecValues.add(strParticulars);
					vecValues.add(strTranStatus);
					vecValues.add(strExceptionalTxn);
					vecValues.add(strOperatorID);
					vecValues.add(strTxnType);
					vecValues.add(dtBatchCreateDate);
					vecValues.add(strReversal);
					
	         	}
	         	
				System.out.println("strInsert   -   "+strInsert);
				
				// Only this call writes the row.
				intInsertCount = datactlr.addNewRecord(intActionCode, vecColumnsName, vecValues);
				
				System.out.println("inserted, intInsertCount    -   "+intInsertCount);
				
	    	}		
			catch(Exception e)
			{
				 // Only the message is carried over; the original exception's type and stack trace
				 // are not.
				 throw new EJBException(e.getMessage());
			 
			 }
			finally
			{
		    
		    	strInsert=null;
		    	vecColumnsName=null;
		     	vecValues=null;
		    	
		    }
	    
	    }//end of function    	
		/*
		 * inserts the batchNo,Srno into transferdetail
		 */
		private void addTransferDetailDr(Hashtable hshTransferDetailDr)throws Exception 
			{
				
			System.out.println("entered into the addTransferDetailDr in"+hshTransferDetailDr);

			
	    	EJBHomeCache hashCache  = new EJBHomeCache();
	    	DataCtlrHome datactlrHome = (DataCtlrHome)hashCache.getHome("DataCtlr");
	    	DataCtlr datactlr = datactlrHome.create();
			
			Vector vecColumnsName= new Vector();
	        //Vector to supply values for them depending on the datatypes
	        Vector vecValues= new Vector();

	        int intInsertCount = 0;

			strBankGL=(String)hshTransferDetailDr.get("strBankGL");
			strBranchGL=(String)hshTransferDetailDr.get("strBranchGL");
			strModuleGL=(String)hshTransferDetailDr.get("strModuleGL");
			strSchemeGL=(String)hshTransferDetailDr.get("strSchemeGL");
			strAcctNoGL=(String)hshTransferDetailDr.get("strAcctNoGL");
			// A missing lngAccIsnGL, dblLCYEqvNotRate or dblNotRate entry fails on unboxing with
			// NullPointerException.
			lngAccIsnGL=(Long)hshTransferDetailDr.get("lngAccIsnGL");
			dblLCYEqvNotRate=(Double)hshTransferDetailDr.get("dblLCYEqvNotRate");
			dblNotRate=(Double)hshTransferDetailDr.get("dblNotRate");
			// The value stored under "strTranIndCpl2" ends up in the TXNINDICATOR column.
			strLegacyRef=(String)hshTransferDetailDr.get("strTranIndCpl2");
				
				
				
				
			/*
	       	 * setting the Reversal flag as 'N' while creating txn
	       	 */
	       	String strReversal ="N";

	        	
	       	System.out.println("I M HERE got the values to insert in TransferDetail\n"+
			strBankGL+"\n"+
			strBranchGL+"\n"+
			strModuleGL+"\n"+
			strSchemeGL+"\n"+
			strAcctNoGL+"\n"+
			lngAccIsnGL+"\n"+
			dblLCYEqvNotRate+"\n"+
			dblNotRate+"\n"+
			strLegacyRef);
			 	 
			 	 
		 	String strInsert ="";
			// Serial numbers step by two per call on the same bean instance. Starting from 0 they
			// run 2, 4, 6 and so on.
			intDRSrNo+=2;
				
			String strKeyword ="";				
	        	
			String strCurrentTime;
			strCurrentTime = appendTimestamp(strBatchCreateDate);

	       	Timestamp tsCurrentTime = null;
	        tsCurrentTime=dm.common.DateUtil.getTimestamp(dtBatchCreateDate);
	        
	        // Value dating defaults to the batch create date.
	        java.sql.Date dtValueDatingDate = dtBatchCreateDate;
	        
	        // A Hashtable never holds null values, so a present key always yields a value, which
	        // must be a java.sql.Date or the cast fails.
	        if(hshTransferDetailDr.containsKey("valueDatingDate"))
	        	{
	        	dtValueDatingDate = (java.sql.Date) hshTransferDetailDr.get("valueDatingDate");
	        	}
	        
				
			System.out.println("================ravi =========strCurrentTime==="+strCurrentTime);
				
			//action code of the insert, passed to DataCtlr
			int intActionCode;
				
			if (lngInstrumentNo!=0)
	        {
				System.out.println("-----19------------------------------");
				
	        	// Logged only. EXCHANGERATE and LCYEQUIVALENT take dblNotRate and
	        	// dblLCYEqvNotRate, not dblExRate and dblLCYEqv.
	        	strInsert = "Insert into TransferDetail " +
	        	"(BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,"+
				"BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,"+
				 
				"TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,"+
				
				"INSTRUMENTNO,INSTRUMENTDATE,INSTRUMENTTYPE,TXNINDICATOR,"+
				"PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,TxnType,VALUEDATINGDATE,REVERSAL)"+
				
				"values("+lngBatchNo2+","+intDRSrNo+", '"+strBatchCreateDate+"','"+
				tsCurrentTime+"','"+strBankGL+"','"+
				strBranchGL+"','"+strModuleGL+"','"+strSchemeGL+"','"+
				strAcctNoGL+"',"+lngAccIsnGL+",'"+strCurrCode+"',"+
				
				dblTxnAmount+","+dblNotRate+","+dblLCYEqvNotRate+","+
				
				lngInstrumentNo+",'"+strInstrumentDate+"','"+strInstrType+"','"+strLegacyRef+"', '"+strParticulars+"','"+
				strTranStatus+"','"+strExceptionalTxn+"', '"+strOperatorID+"','"+strTxnType+"','"+dtValueDatingDate+"','"+strReversal+"')";
				// This action code expects the 25-value layout with instrument number and date.
				// Tags and values must stay in the same order.
				intActionCode = 10092;
				
				vecColumnsName.add("long");
				vecColumnsName.add("int");
				vecColumnsName.add("Date");
				vecColumnsName.add("Timestamp");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("long");
				vecColumnsName.add("String");
				vecColumnsName.add("Double");
				vecColumnsName.add("Double");
				vecColumnsName.add("Double");
				vecColumnsName.add("long");
				vecColumnsName.add("Date");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("Date");
				vecColumnsName.add("String");

				vecValues.add(new Long(lngBatchNo2));
				vecValues.add(new Integer(intDRSrNo));
				vecValues.add(dtBatchCreateDate);
				vecValues.add(tsCurrentTime);
				vecValues.add(strBankGL);
				vecValues.add(strBranchGL);
				vecValues.add(strModuleGL);
				vecValues.add(strSchemeGL);
				vecValues.add(strAcctNoGL);
				vecValues.add(new Long(lngAccIsnGL));
				vecValues.add(strCurrCode);
				vecValues.add(new Double(dblTxnAmount));
				vecValues.add(new Double(dblNotRate));
				vecValues.add(new Double(dblLCYEqvNotRate));
				vecValues.add(new Long(lngInstrumentNo));
				vecValues.add(dtInstrumentDate);
				vecValues.add(strInstrType);
				vecValues.add(strLegacyRef);
				vecValues.add(strParticulars);
				vecValues.add(strTranStatus);
				vecValues.add(strExceptionalTxn);
				vecValues.add(strOperatorID);
				vecValues.add(strTxnType);
				vecValues.add(dtValueDatingDate);
				vecValues.add(strReversal);
	        }
	        else{
				System.out.println("-----20------------------------------");
	        	strInsert = "Insert into TransferDetail " +
	        	"(BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,"+
				"BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,"+
				 
				"TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,"+
				
				"INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,"+
				"EXCEPTIONALTXN,OPERATORID,TxnType,VALUEDATINGDATE,REVERSAL)"+
				
				"values("+lngBatchNo2+","+intDRSrNo+", '"+strBatchCreateDate+"','"+
				tsCurrentTime+"','"+strBankGL+"','"+
				strBranchGL+"','"+strModuleGL+"','"+strSchemeGL+"','"+
				strAcctNoGL+"',"+lngAccIsnGL+",'"+strCurrCode+"',"+
				
				dblTxnAmount+","+dblNotRate+","+dblLCYEqvNotRate+",'"+
				
				strInstrType+"','"+strLegacyRef+
				"', '"+strParticulars+"','"+strTranStatus+"','"+strExceptionalTxn+
				"', '"+strOperatorID+"','"+strTxnType+"','"+dtValueDatingDate+"','"+strReversal+"')";
				// This action code expects the 23-value layout without instrument number and date.
				intActionCode = 10093;


				vecColumnsName.add("long");
				vecColumnsName.add("int");
				vecColumnsName.add("Date");
				vecColumnsName.add("Timestamp");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("long");
				vecColumnsName.add("String");
				vecColumnsName.add("Double");
				vecColumnsName.add("Double");
				vecColumnsName.add("Double");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("Date");
				vecColumnsName.add("String");
				
				vecValues.add(new Long(lngBatchNo2));
				vecValues.add(new Integer(intDRSrNo));
				vecValues.add(dtBatchCreateDate);
				vecValues.add(tsCurrentTime);
				vecValues.add(strBankGL);
				vecValues.add(strBranchGL);
				vecValues.add(strModuleGL);
				vecValues.add(strSchemeGL);
				vecValues.add(strAcctNoGL);
				vecValues.add(new Long(lngAccIsnGL));
				vecValues.add(strCurrCode);
				vecValues.add(new Double(dblTxnAmount));
				vecValues.add(new Double(dblNotRate));
				vecValues.add(new Double(dblLCYEqvNotRate));
				vecValues.add(strInstrType);
				vecValues.add(strLegacyRef);
				vecValues.add(strParticulars);
				vecValues.add(strTranStatus);
				vecValues.add(strExceptionalTxn);
				vecValues.add(strOperatorID);
				vecValues.add(strTxnType);
				vecValues.add(dtValueDatingDate);
				vecValues.add(strReversal);
							 } 
			
			System.out.println(" ravi ravi strInsert - "+strInsert);
			intInsertCount = datactlr.addNewRecord(intActionCode, vecColumnsName, vecValues);
			String strInsertResult = "Inserted in TransferDetail with ExRateDrSr = "+intInsertCount;
	    }//end of function
	    
}
