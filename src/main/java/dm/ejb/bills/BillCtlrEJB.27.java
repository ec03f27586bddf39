package dm.ejb.bills;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * <b>Manages all Bills related controller information</b>
 */

public class BillCtlrEJB implements SessionBean
{
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private String billTypeCode = "C";
	
	/**
	 * Update the Bills Register
	 * @return true once the register record is updated
	 */

	
	public boolean updateBillsRegister(Hashtable billCollectorDetailsHashTbl) throws Exception {
		Vector paramDataTypes = new Vector();
		Vector paramDataValues = new Vector();
		System.out
				.println("************ in uodate bills register *** " + billCollectorDetailsHashTbl);

		double dblAmtToBeRelsd = ((Double) billCollectorDetailsHashTbl.get("dblBillUpAmtToRls")).doubleValue(); 
		    long lngBatchNo = (((Long) billCollectorDetailsHashTbl.get("lngBatchNo")).longValue());
		    String strBillSrlNo = (String) billCollectorDetailsHashTbl.get("strSrlNo"); 
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
	        // Despite its name, the key holds a java.sql.Date. Any other type fails the cast.
	        Date currDate = (Date)billCollectorDetailsHashTbl.get("strCurrentDay"); 
	        dateFormat.format(currDate);
	        String strBillRlstnType = "R";
	        String strInstrType = (String) billCollectorDetailsHashTbl.get("strInstrType");
	        String strOrBillStatus = "";
	        // A missing value or the text "null" in any case leaves an empty string.
	        if(billCollectorDetailsHashTbl.containsKey("strFullRealised") && !(((String) billCollectorDetailsHashTbl.get("strFullRealised")).equalsIgnoreCase("null"))){
	        	strOrBillStatus = (String) billCollectorDetailsHashTbl.get("strFullRealised");
	        }
	        String strShortRlzd = "";
	        if(billCollectorDetailsHashTbl.containsKey("strShortRlsn") && !(((String) billCollectorDetailsHashTbl.get("strShortRlsn")).equalsIgnoreCase("null"))){
	        	strShortRlzd = (String) billCollectorDetailsHashTbl.get("strShortRlsn");
	        }
	        int recordid = 288;
	        double dblOtherBankCharges = 0;
	        if(billCollectorDetailsHashTbl.containsKey("dblOtherBankChargesForInsert")){
	        	// Defaults to 0 when the key is absent.
	        	dblOtherBankCharges = ((Double) billCollectorDetailsHashTbl.get("dblOtherBankChargesForInsert"));
	        }
	        // The type list and the value list must stay the same length and in the same order.
	        // Record 288 binds them by position, 14 entries each.
	        paramDataTypes.addElement("String");
	        paramDataTypes.addElement("String");
	        paramDataTypes.addElement("double");
	        paramDataTypes.addElement("long");
	        paramDataTypes.addElement("Date");
	        paramDataTypes.addElement("String");
	        paramDataTypes.addElement("String");
	        paramDataTypes.addElement("String");
	        paramDataTypes.addElement("double");
	        paramDataTypes.addElement("String");
	        paramDataTypes.addElement("String");
	        paramDataTypes.addElement("String"); 
	        paramDataTypes.addElement("String"); 
	        paramDataTypes.addElement("String");
	        paramDataValues.addElement(strOrBillStatus);
	        paramDataValues.addElement(strBillRlstnType);
	        paramDataValues.addElement(new Double(dblAmtToBeRelsd));
	        paramDataValues.addElement(new Long(lngBatchNo));
	        paramDataValues.addElement(currDate);
	        paramDataValues.addElement(strShortRlzd);
	        paramDataValues.addElement((String) billCollectorDetailsHashTbl.get("strReason"));
	        paramDataValues.addElement(strInstrType);
	        paramDataValues.addElement(new Double(dblOtherBankCharges));
	        paramDataValues.addElement((String)billCollectorDetailsHashTbl.get("strBank"));
	        paramDataValues.addElement((String)billCollectorDetailsHashTbl.get("strBranch"));
	        paramDataValues.addElement((String)billCollectorDetailsHashTbl.get("strBillChkType"));
	        paramDataValues.addElement((String)billCollectorDetailsHashTbl.get("strBillScheme"));
	        paramDataValues.addElement(strBillSrlNo);

		try {
			dataCtlr.updateRecord(recordid, paramDataTypes, paramDataValues);
		} catch (Exception exception) {
			// Every update failure surfaces as an EJBException that carries the original message.
			throw new EJBException("Unable to update record into table "
					+ "updateBillsRegister" + exception.getMessage());
		}
		return true;
	}
	
	
	
	
	
	public RowSet getFBPSelectedBillDetails(Hashtable fobcHashTbl) throws Exception
	{
		 RowSet rowset = null;
     int recordid = 5100;
    
     String strBillSrlNo = (String)fobcHashTbl.get("strBillSrlNo");
    
     Vector paramDataTypes = new Vector();
     Vector paramDataValues = new Vector();
     paramDataTypes.addElement("String");
     paramDataTypes.addElement("String");
     paramDataTypes.addElement("String");
     paramDataTypes.addElement("String");
     paramDataTypes.addElement("String");
     paramDataTypes.addElement("String");
     paramDataTypes.addElement("String");
     paramDataTypes.addElement("String");
     paramDataValues.addElement((String)fobcHashTbl.get("strBank")); 
     paramDataValues.addElement((String)fobcHashTbl.get("strBranch"));
     paramDataValues.addElement((String)fobcHashTbl.get("strBillChequeType"));
     paramDataValues.addElement((String)fobcHashTbl.get("strBillScheme"));
     paramDataValues.addElement(strBillSrlNo);
     paramDataValues.addElement((String)fobcHashTbl.get("strBillOrCheque"));
     // Fixed "D" in the seventh position. The order must match record 5100.
     paramDataValues.addElement("D");
     paramDataValues.addElement((String)fobcHashTbl.get("strBaseCurrency"));

     //-- retrieve bill details
     try {
        rowset = dataCtlr.getRowSet(recordid, paramDataTypes, paramDataValues);
     } catch (Exception exception) {
        // A failed fetch and an empty or unacceptable rowset give the same message. Only the
        // status check passes its own message through.
        throw new EJBException("This Bill is not a valid FOBC");
     }
     
     // init validation
     try {
     	validatorCtlr.valCheckRowSet(rowset); 
      } catch (Exception e1) {
        throw new EJBException("This Bill is not a valid FOBC");
     }
     
  // init validation
     try {
     	 // Runs only after the rowset check has passed.
     	 validatorCtlr.valStatus(rowset, true);
      } catch (Exception ve) {
         throw new EJBException(ve.getMessage());
     }
     
        
     return (rowset);
   }

	public RowSet getOrderNos(Hashtable hash) throws Exception
	{
		RowSet rowset = null;
		int recordid = 0;
		
		String strBPBD = (String) hash.get("strBPBD");

		String sightOrUsance = (String) hash.get("strSightUsance");

		Vector paramDataTypes = new Vector();
		Vector paramDataValues = new Vector();
		// Only bank and branch go to record 2914. strBPBD and the sight/usance value are used only
		// by the validation below.
		recordid = 2914;
		paramDataTypes.addElement("String");
		paramDataTypes.addElement("String");
		paramDataValues.addElement((String) hash.get("strBank"));
		paramDataValues.addElement((String) hash.get("strBranch"));
		
		//-- retrieve order numbers
		rowset = dataCtlr.getRowSet(recordid, paramDataTypes,
				paramDataValues);

		// init validation
		try {
			// Runs after the fetch, so a validation failure discards rows that were already read.
			validatorCtlr.valSightBillAll(strBPBD,
					sightOrUsance);
		} catch (Exception ve) {
			throw new EJBException(ve.getMessage());
		}
		
		return rowset;
        
    }
	public double calNTP(DHash bcf, RowSet rs) throws Exception {
		double dblNTP = 0;
		// Only the first row is read. beforeFirst then next positions the cursor there whatever
		// the caller did with it.
		rs.beforeFirst();
		rs.next();
		double dblUsance = 0;
		double dblGraceDays = 0;
		double x;
		
			dblUsance = bcf.getDouble("dblUsanceDays");
			dblGraceDays = bcf.getDouble("dblGraceDays");
			// The usance rule applies only to an exact "U". For example, a usance bill with 90
			// usance days, 3 grace days and MAXREALSNDAYS 7 gives 100. A sight bill uses the 7
			// alone.
			if (bcf.getString("strSightOrUsance").equals("U")) {
				x = dblUsance + dblGraceDays + rs.getDouble("MAXREALSNDAYS");
			} else {
				x = rs.getDouble("MAXREALSNDAYS");
			}
		
		dblNTP = x;
		return dblNTP;

	}
	
	public RowSet getPCDetails(Hashtable hmPCDetails) throws Exception
	{
		 RowSet rowset = null;
	     int recordid = 5102;
	     
	     Vector paramDataTypes = new Vector();
	     Vector paramDataValues = new Vector();
	     paramDataTypes.addElement("String");
	     paramDataTypes.addElement("String");
	     paramDataTypes.addElement("String");
	     paramDataTypes.addElement("String");
	     paramDataTypes.addElement("String");
	     
	     
	     paramDataValues.addElement((String)hmPCDetails.get("strBank"));
	     paramDataValues.addElement((String)hmPCDetails.get("strBranch")); 
	     // Fixed "A" in the third position. The result is returned with no validation and may be
	     // empty.
	     paramDataValues.addElement("A");
	     paramDataValues.addElement((String)hmPCDetails.get("strAcctCurrencyCode"));
	     paramDataValues.addElement((String)hmPCDetails.get("strCustomerId"));
	    
	     rowset = dataCtlr.getRowSet(recordid, paramDataTypes, paramDataValues);
	     return rowset;	     
	}
	
	public RowSet getSelectedOrder(Hashtable ordersHashTbl) throws Exception
	{
		 RowSet rowset= null;
		 int recordid = 5114;
	     
	     Vector paramDataTypes = new Vector();
	     Vector paramDataValues = new Vector();
	     
	     paramDataTypes.addElement("String");
	     paramDataTypes.addElement("String");
	     paramDataTypes.addElement("String");
	     paramDataTypes.addElement("long");
	     
	     paramDataValues.addElement((String)ordersHashTbl.get("strBank"));
	     paramDataValues.addElement((String)ordersHashTbl.get("strBranch")); 
	     paramDataValues.addElement((String)ordersHashTbl.get("strOrdRecdSrlNo")); 
	     // Passed as a boxed Long against the "long" type entry. A missing key adds null.
	     paramDataValues.addElement(((Long)ordersHashTbl.get("lngLetRecdRefNo"))); 
	    
	     // any failure here, the validation error included, is reported as record not found
	     try {
	        //-- retrieve order details
	        rowset = dataCtlr.getRowSet(recordid, paramDataTypes, paramDataValues);

	        // init validation
	        try {
	    	   validatorCtlr.valCheckRowSet(rowset);
	        } catch (Exception e1) {
	           throw new EJBException(
	         	   "Record Not Found in LCORDRECDRGSTR for OrdRecdSrlNo="
	         	+ ordersHashTbl.get("strOrdRecdSrlNo") + " and LetRecdRefNo ="
	         	+ ordersHashTbl.get("lngLetRecdRefNo"));
	        }
	     } catch (Exception exception) {
	        throw new EJBException("Datamate:=Record Not Found");
	     }
	     
	     return(rowset);     
	}

	public RowSet getSelectedPCDetails(Hashtable pcHashTbl) throws Exception
	{
		 RowSet rowset = null;
	     int recordid = 5115;
	     String strBillSrlno = (String)pcHashTbl.get("strPcSrlNo");
	     	    
	     Vector paramDataTypes = new Vector();
	     Vector paramDataValues = new Vector();
	     
	     paramDataTypes.addElement("String");
	     paramDataTypes.addElement("String");
	     paramDataTypes.addElement("String");
	     paramDataTypes.addElement("String");
	     paramDataTypes.addElement("String");
	     
	     paramDataValues.addElement((String)pcHashTbl.get("strBank"));
	     paramDataValues.addElement((String)pcHashTbl.get("strBranch")); 
	     paramDataValues.addElement(strBillSrlno); 
	     // Fixed "A" in the fourth position, after the serial number.
	     paramDataValues.addElement("A");
	     paramDataValues.addElement((String)pcHashTbl.get("strAcctCurrencyCode"));
	    
	     //-- retrieve PC details
     try {
         rowset = dataCtlr.getRowSet(recordid, paramDataTypes, paramDataValues);
     } catch (Exception exception) {
      throw new EJBException("Datamate:=Record Not Found");
     }
     
     // init validation
     try {
        // A fetch failure and an empty result report the same message.
        validatorCtlr.valCheckRowSet(rowset);
     } catch (Exception ve) {
         throw new EJBException("Datamate:=Record Not Found");
      }
     return(rowset);     
	    
	}
	
	
	public boolean checkTotalLiquidation(Hashtable totalLqdHashTbl) throws Exception{
		boolean blntotallyLqd = false;
		// The doubles are compared exactly. A sum that differs from the disbursed amount in its
		// last bits is reported as not fully liquidated.
		if((((Double) totalLqdHashTbl.get("dblTotalLqdAmt")).doubleValue() +  ((Double) totalLqdHashTbl.get("dblPCA")).doubleValue()) == (((Double)totalLqdHashTbl.get("dblTotalDisbAmt")).doubleValue())){
			blntotallyLqd = true;
		}
		return blntotallyLqd;
	}
	
	 public double calPcLiqInt(Hashtable pcLiqIntHashTbl) throws Exception {
		    String strBank = (String)pcLiqIntHashTbl.get("strBank");
		    String strBranch = (String)pcLiqIntHashTbl.get("strBranch");
		    long lngAcctISN = (((Long)pcLiqIntHashTbl.get("lngAcctISN"))).longValue();
		    String strProductCode = (String)pcLiqIntHashTbl.get("strProductCode");
		    String strIntCode = (String)pcLiqIntHashTbl.get("strIntCode");
		    long lngNoOfDaysInYear = 36500;
		    // quotes in the values are doubled so they stay inside the SQL literals
		    String strQry = 
		      "Select * from Products where Bank='" + String.valueOf(strBank).replace("'", "''") + "'  and Branch='" + String.valueOf(strBranch).replace("'", "''") + 
		      "' and AccountISN=" + lngAcctISN + " and ProductCode='" + String.valueOf(strProductCode).replace("'", "''") + 
		      "'";

		    return calculateInterest(dataCtlr.getRowSet(strQry), lngNoOfDaysInYear, strIntCode);
		  }
		  
		  public RowSet getSchProductInfo(Hashtable asdf) throws Exception
			{
				 RowSet rowset = null;
			     int recordid = 5116;
			     Vector paramDataTypes = new Vector();
			     Vector paramDataValues = new Vector();
			     paramDataTypes.addElement("String");
			     paramDataTypes.addElement("String");
			     paramDataTypes.addElement("String");
			     paramDataValues.addElement((String)asdf.get("strBank"));
			     paramDataValues.addElement((String)asdf.get("strBranch")); 
			     paramDataValues.addElement((String)asdf.get("strIntCode"));
			    
			     //-- retrieve scheme product details
			     try {
			        rowset = dataCtlr.getRowSet(recordid, paramDataTypes, paramDataValues);
			     } catch (Exception exception) {
			        throw new EJBException("Datamate:=Record Not Found");
			     }
			     
			   
			     // init validation
			     try {
			     	// A fetch failure and an empty result report the same message.
			     	validatorCtlr.valCheckRowSet(rowset);
			      } catch (Exception ve) {
			         throw new EJBException("Datamate:=Record Not Found");
			     }
			    
			     return(rowset);	    
			}
		  
	public Date calDueDate(Hashtable today1) throws Exception
	{  
		Date dtToday = (Date)today1.get("dtAcceptance");
		Date dtBillDt = (Date)today1.get("dtBillDt"); 
		Date dueDate =  new Date(102,1,15);
    	String dueDateFrom  = (String) today1.get("strDueDateFrom");
    	int j = (Integer)today1.get("Usance"); 
		// The "B" and "A" checks are case-insensitive. Any other value returns the preset default
		// date, and a null value throws.
		if(dueDateFrom.equalsIgnoreCase("B")){
  	    	dueDate =  dtBillDt;
  	    	dueDate.setYear(dueDate.getYear());
  	    	dueDate.setMonth(dueDate.getMonth());
  	    	// Date.setDate is lenient, so an overflow rolls into later months. For example, the
  	    	// 25th plus 10 days of usance becomes the 4th of the next month.
  	    	dueDate.setDate(dueDate.getDate()+j);  	    
  	    }
  	    if(dueDateFrom.equalsIgnoreCase("A")){
  	    	dueDate =  dtToday;
  	    	dueDate.setYear(dueDate.getYear());
  	    	dueDate.setMonth(dueDate.getMonth());
  	    	dueDate.setDate(dueDate.getDate()+j);
    }
  		
	return dueDate; 
	}

	
	public double calInterest(Hashtable tBilltbl) throws Exception
	{ 
		double dblInterest = 0.0;
		double dblNTP = (Double) tBilltbl.get("NTP");
		double dblInRate = (Double) tBilltbl.get("dblInterest");
		Date dtToday = (Date) tBilltbl.get("CurrentDate");
		Date dtDueDt = (Date) tBilltbl.get("DueDate");
		// Milliseconds between the current date and the due date. The value is positive when the
		// due date has passed.
		double difference = dtToday.getTime() - dtDueDt.getTime();
		int days;
		if (difference > 0) {
			// Rounds away from zero in whole days, so any part day counts as a full day. 1.5 days
			// after the due date gives 2, 1.5 days before gives -2, and the abs turns that into 2
			// as well.
			days = (int) Math.abs(Math.ceil(difference / (1000 * 60 * 60 * 24)));
		} else {
			days = (int) Math.abs(Math.floor(difference / (1000 * 60 * 60 * 24)));
		}
		double dblQry = days;

		// For "BP" the rate is applied to the NTP figure and the day count is ignored. For any
		// other type it is applied to the day count. The rate is used as given, with no division
		// by 100 or by days in the year.
		if (((String) tBilltbl.get("BillChkType")).equals("BP")) 
		{
			dblInterest = dblNTP * dblInRate;
		} else {
			dblInterest = dblQry * dblInRate;
		}
		return dblInterest;
	}
	
	/**
	 * Adds dblAmt and dblMargin to the caller's table, overwriting any earlier values, and returns
	 * that same table.
	 */
	public Hashtable getMaxPurchase(Hashtable hmmaxPurchase) throws Exception{ 
    Hashtable htAmounts = setAmount(hmmaxPurchase);
    hmmaxPurchase.put("dblAmt",(Double) htAmounts.get("dblAmt"));
    hmmaxPurchase.put("dblMargin",(Double) htAmounts.get("dblMargin"));
    return hmmaxPurchase;
	}
	
	
	/**
	 * Chooses the purchase amount in priority order: BCF, then PP, then the converted bill. The
	 * "Yes" checks are case-sensitive.
	 */
	public Hashtable setAmount(Hashtable maxPurceHashTbl) throws Exception
	 {
	    Hashtable amtHashtbl = new Hashtable();
	
	    
	    double dblMarginPc = (Double)maxPurceHashTbl.get("dblMarginPc");   
	    String  strBCF = (String)maxPurceHashTbl.get("strBCF");
	    String strPP = (String)maxPurceHashTbl.get("strPP");
	    double dblBCFAmt = (Double)maxPurceHashTbl.get("dblBCFAmt");
	    double dblPPA = (Double)maxPurceHashTbl.get("dblPPA");
	    double dblBillAmount = (Double)maxPurceHashTbl.get("dblBillAmount");
	    double dblEEFCAmt = (Double)maxPurceHashTbl.get("dblEEFCAmt");
	    double dblExchangeRate = (Double)maxPurceHashTbl.get("dblExchangeRate");
	    double dblAmt = 0.0;
	   
	
	    // Both 0 and 100 are accepted. Anything outside that range is rejected before an amount is
	    // chosen.
	    if(dblMarginPc<0 || dblMarginPc>100){
	      throw new EJBException("Enter Valid Margin Percent");
	    }
	    if(strBCF.equals("Yes"))
	       dblAmt = dblBCFAmt;
	    else if(strPP.equals("Yes"))
	       dblAmt = dblPPA;
	    else{
	       // For example, a bill of 1000 with 200 EEFC at a rate of 80 gives 64000. At a 10%
	       // margin, dblMargin is 6400.
	       dblAmt = (dblBillAmount - dblEEFCAmt) * dblExchangeRate;
	    }
	
	    amtHashtbl.put("dblAmt",new Double(dblAmt)  );
	    amtHashtbl.put("dblMargin",new  Double(dblAmt * dblMarginPc / 100d) );
	    
	    return amtHashtbl;
	  }
	  
	  public String checkMargin(Hashtable margin) throws Exception
	  {
	  	    
	    double dblAmt = (Double)margin.get("dblAmt");
	    double dblAddMargin = (Double)margin.get("dblAdditionalMargin");
	    double dblMargin = (Double)margin.get("dblMargin");
	    double dblSancLimit = (Double)margin.get("dblSanctionedLmt");
	    double dblDrawLimit = (Double)margin.get("dblAvailedLmt");
	    String strMargin = "";
	    
	     
	    // An empty result means the purchase fits. For example, 100 less margin 10 and additional
	    // margin 5 leaves 85. The available limit is 1000 - 950 = 50, so 85 exceeds it and the
	    // message is returned.
	    if((dblAmt-dblMargin-dblAddMargin)>(dblSancLimit-dblDrawLimit))
	         strMargin = "Amount to be puchased less AddMargin is still greater than AvailableLimit. Pl. increase Margin"  ;
	  
	    return strMargin;
	  }
	  
	  /**
	   * Writes its results back into rcHash and returns that same table.
	   */
	  public Hashtable getMaxPurchaseSD3(Hashtable rcHash) throws Exception{
	    double dblAmount1 = 0.0,dblMarginPart = 0.0,dblMarginFull = 0.0; 
	    double temp = (Double)rcHash.get("dblMarginPc");
	    dblAmount1 = (Double)rcHash.get("dblAmt");
	    ((Double)rcHash.get("dblEEFCAmt")).doubleValue();
	    double dblMargin = (Double)rcHash.get("dblMargin");
	    double dblSanctionedLimit = (Double)rcHash.get("dblSanctionedLmt");
	    double dblAvailedLimit = (Double)rcHash.get("dblAvailedLmt");
	    String  strPP = (String)rcHash.get("strPP");
	    
	    boolean blnAddMargin1=false, blnExceed1=false;
	    
	    // With PP the amount becomes the PPA, and the margin goes to dblMarginPart. Otherwise the
	    // margin goes to dblMarginFull. The unused one of the two is written back as 0.
	    if(strPP.equals("Yes")){
	      dblAmount1 = (Double)rcHash.get("dblPPA");
	      dblMarginPart = dblAmount1 * temp/100d;	      
	    } else {
	      dblMarginFull = dblAmount1 * temp/100d;
	    }
	    rcHash.put("dblAmt",new Double(dblAmount1) );
	    rcHash.put("dblMarginPart",new Double(dblMarginPart));    
	    rcHash.put("dblMarginFull",new Double(dblMarginFull));

	    
	    if(strPP.equals("Yes")){
	    }
	    // The whole amount is tested against the unused limit, before any margin is taken off.
	    if(dblAmount1 > (dblSanctionedLimit - dblAvailedLimit)){
	          blnExceed1 = true;
	          blnAddMargin1 = true;
	          System.out.print("Purchase Amount exceeds Limit");
	    }
	    rcHash.put("blnExceed1",new Boolean(blnExceed1)); 
	    rcHash.put("blnAddMargin1",new Boolean(blnAddMargin1));
	    // Uses the dblMargin passed in, not either margin computed above.
	    rcHash.put("dblMaxPurchaseAmt",new Double(dblAmount1 - dblMargin))  ;  

	    return rcHash;
	  }
 


}
