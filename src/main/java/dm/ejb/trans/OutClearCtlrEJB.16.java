package dm.ejb.trans;

import dm.common.DateUtil;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that posts late returns of outward clearing instruments as transfer batches.
 */
public class OutClearCtlrEJB implements SessionBean {
	
	//	---------------------------------------------------------
	// Member Variables
	//	---------------------------------------------------------

	private final String debitCode = "D";

	//	---------------------------------------------------------
	// Instance Variables
	//	---------------------------------------------------------

	// Formatter to Print Date in a specified Format
	private SimpleDateFormat dateFormat;


	/**
	 * Posts a late return for one outward clearing instrument, keyed by schedule number, clearing
	 * type, clearing serial number, bank and branch. It locks the given rows, writes 10191 rows
	 * and marks the instruments 'B'. It then builds a transfer batch: a credit to the instrument
	 * account, a debit per pay-in slip and optional charge legs. Finally it writes the header,
	 * raises shadow debits and authorises the batch. dhInput must hold strLockHandleID,
	 * dhAllAuthListVal and dhAllAuthListTypes. The returned vector ends with the batch number.
	 */
	@SuppressWarnings({ "unchecked", "static-access" })
	public Vector updateLateReturnTxn(Date currDate, String clearingType,
									long scheduleNo, String bank, String branch,
									long clrgSrlNo, String moduleCode, String scheme, String accountNo,
									long accountIsn, double lateReturnCharge, 
									String txnShortName, long instrNo,
									Date instrDate, String instrBank, String instrBranch,
									double instrAmount, String sessionId, String userCode,
									String terminalId, DHash dhInput, boolean bMkRet, 
									String chqOrPO, String returnTxn) throws Exception
	{

		Vector vNodownTxnISN	= new	Vector();
		double txnExchRate		= 1;
		
		DataCtlr dataCtlr 		= ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		MainCtlr mainCtlr 		= ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
		CalculateCtlr calculateCtlr  = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();

		try {

			String strLocalLockID 			= dhInput.getString("strLockHandleID");	
			String strLocalAuthExceptionCode= dhInput.getString("strAuthExCode");

			DHash	dhDetails, dhTypes;
			dhDetails 						= (DHash)dhInput.get("dhAllAuthListVal");
			dhTypes 						= (DHash)dhInput.get("dhAllAuthListTypes");

			Vector vDTFieldToLock,vTypesOfLock;

			vDTFieldToLock = new Vector();
			vTypesOfLock = new Vector();
			Vector tmpVectFieldNames = new Vector();
			Vector valInfo = new Vector();

			vDTFieldToLock.addElement(strLocalLockID);
			vDTFieldToLock.addElement("lockrows");
			vTypesOfLock.addElement("String");
			vTypesOfLock.addElement("String"); 
			// The rows described in dhAllAuthListVal are locked under the caller's lock handle
			// before any read or write below.
			mainCtlr.dolockDatabase(dhDetails, dhTypes, vDTFieldToLock,vTypesOfLock);

			Long lngBatchNo 				= new Long(0);

			String strSqlTxnDt = "";
			String strTodaysDate="",strTodaysTime;

			Timestamp tmpTxnTimestamp;

			// dateFormat has to be set on this instance before the call; this is its first use.
			strTodaysDate = dateFormat.format(currDate);
	    	
			//	-----------------------------------------
			// Formatting the  Date in Required Format
			//	-----------------------------------------

			SimpleDateFormat tmpDateformat = new SimpleDateFormat ("hh:mm:ss a");	
			java.util.Date dtTxnDate1 = new java.util.Date();
			strTodaysTime = tmpDateformat.format(dtTxnDate1);
			strTodaysDate=new StringBuffer().append(strTodaysDate).append(" ").append(strTodaysTime).toString();
	    	
			strSqlTxnDt = dateFormat.format(instrDate);
			// This timestamp is built from currDate, not the wall clock, and is stamped on every
			// row inserted below.
			tmpTxnTimestamp = DateUtil.getTimestamp(currDate);

    		double dblInstrAmount = 0.0;
			int ownCount = 0;
			RowSet rs= null;
		
    		//	----------------------------------------------
    		//	validating scheduleno from clearingschedules for derivation of instrument details
    		//	----------------------------------------------
			
    		Object[] objListSchedule = {new Long(scheduleNo), clearingType, new Long(clrgSrlNo), bank, branch};
    		// Only the first matching row is read. Its amount, schedule date and batch number
    		// drive every step below.
    		rs = getDataMgr().getRowSet ("select InstrumentAmount, ScheduleDate,BATCHNO from OWInstruments where scheduleno = ?" +
    								" and clearingtype=? " +
    								" and ClearingSrlNo= ? and bank=? and branch=?", objListSchedule);
    		rs.beforeFirst(); 

    		// Any exception thrown inside the try block reaches the caller as an EJBException
    		// carrying only its message.
    		if (rs.next() == false) 
    			throw new Exception("  No Owinstruments Details Found For Scheduleno = "+ scheduleNo +" And Clearingtype='" + clearingType + "' " +
    								" And Clearingsrlno= "+clrgSrlNo);
    		rs.beforeFirst();rs.next();
    		dblInstrAmount= rs.getDouble(1);
    		Date dtInstruDate = rs.getDate(2);
    		long batchNo = rs.getLong("BATCHNO");

    		Object[] objListCount = {new Long(scheduleNo), clearingType.trim(), new Long(batchNo), bank.trim(), branch.trim(), new Long(clrgSrlNo)};
    		RowSet owInstruments = getDataMgr().getRowSet("select count(1) from OWInstruments where scheduleno=?" +
													" and clearingtype=? " +
    												" and BATCHNO=? and bank=? and branch=?" +
    												" and ClearingSrlNo=?", objListCount);

            owInstruments.beforeFirst();

    		// If the count query returns no row, ownCount stays 0 and the pay-in slip branch below
    		// is taken.
    		if(owInstruments != null && owInstruments.first() == true)
        	{	    		
	    		ownCount = owInstruments.getInt(1);
    			if(ownCount == 0)
    				throw new Exception("records not found in OWInstruments where scheduleno : " + scheduleNo +
									" and clearingtype : " + clearingType );
			}    		
    		String strDate = dateFormat.format(dtInstruDate);

    		// Same key as the count query plus the batch number. These rows feed the
    		// per-instrument branch below.
    		RowSet rsOWInstruments  = getDataMgr().getRowSet("select InstrumentAmount, ScheduleDate,BATCHNO, CLEARINGSRLNO, INSTRUMENTNO," +
											"INSTRUMENTBANK, INSTRUMENTBRANCH, INSTRUMENTDATE  from OWInstruments where scheduleno = ?" +
                               				" and clearingtype=? " +
                                            " and BATCHNO= ?" + 
											" and bank=? and branch=?" +
											" and ClearingSrlNo=?",
											new Object[] {new Long(scheduleNo), clearingType, new Long(batchNo), bank, branch, new Long(clrgSrlNo)});
    		rsOWInstruments.beforeFirst(); 
    		
    		if (rsOWInstruments.next() == false) 
    			throw new Exception(" No Owinstruments Details Found For Scheduleno = "+scheduleNo +
													" And Clearingtype='" + clearingType + "'  And Batchno= "+ batchNo + "" +
													"  And Clearingsrlno="+clrgSrlNo+"");
    		rsOWInstruments.beforeFirst();

    		//	----------------------------------------------
    		//	fetching instrument details from owpayinslips for derivation of instrument details
    		//	----------------------------------------------

			Object[] objListPayin = {new Long(scheduleNo), clearingType, bank, branch, new Long(batchNo)};
			// Slips are matched by batch number, not by clearing serial number, so every slip in
			// the batch gets its own rows and debit legs below.
			RowSet insts = getDataMgr().getRowSet("select bank, branch, module, scheme, accountno, accountisn, payinslipamount,Remotebranch from OWPayinslips where scheduleno = ?" +
    							" and clearingtype=? and bank=?" +
    							" and branch=? and BATCHNO=?", objListPayin);
    		insts.beforeFirst();
        
    		if(insts.next() == false) 
    			throw new Exception(" No Owpayinslips Detials Found For Scheduleno= "+ scheduleNo + " And " +
	    										"Clearingtype='" + clearingType + "' And Batchno=" + batchNo + "");

       		// These 17 type names must match, position for position, the 17 values added to
       		// valInfo for record type 10191.
       		tmpVectFieldNames.add("Date"); tmpVectFieldNames.add("String"); tmpVectFieldNames.add("Long"); tmpVectFieldNames.add("Long");
       		tmpVectFieldNames.add("String"); tmpVectFieldNames.add("String"); tmpVectFieldNames.add("String"); 
    		tmpVectFieldNames.add("String"); tmpVectFieldNames.add("String"); tmpVectFieldNames.add("Long");
    		tmpVectFieldNames.add("Double"); tmpVectFieldNames.add("Long"); tmpVectFieldNames.add("Date"); tmpVectFieldNames.add("String"); 
    		tmpVectFieldNames.add("String"); tmpVectFieldNames.add("Double"); tmpVectFieldNames.add("String");

    		double dblTxnAmt = 0.0;

			// one transaction row per instrument when the batch holds a single instrument,
			// otherwise one row per pay-in slip
    		if (ownCount == 1)
    		{
	    		rsOWInstruments.beforeFirst();
	    		while(rsOWInstruments.next()==true)
	    		{      
	        		String strInsTradte = dateFormat.format(rsOWInstruments.getDate("INSTRUMENTDATE"));
	        		double tmpInsAmt = rsOWInstruments.getDouble ("InstrumentAmount");

	        		valInfo.add(currDate);
	        		valInfo.add(clearingType);
					valInfo.add(new Long(scheduleNo));
	        		valInfo.add(new Long(rsOWInstruments.getLong("CLEARINGSRLNO")));
	        		valInfo.add(bank);
	        		valInfo.add(branch);
	        		valInfo.add(moduleCode);
	        		valInfo.add(scheme);
	        		valInfo.add(accountNo);
	        		valInfo.add(new Long(accountIsn));
	        
	        		valInfo.add(new Double(lateReturnCharge));
	        		valInfo.add(new Long(rsOWInstruments.getLong("INSTRUMENTNO")));
	        		valInfo.add (rsOWInstruments.getDate("INSTRUMENTDATE"));
					valInfo.add(rsOWInstruments.getString("INSTRUMENTBANK"));
	        		valInfo.add(rsOWInstruments.getString("INSTRUMENTBRANCH"));
	        		valInfo.add(new Double(tmpInsAmt));
	        		valInfo.add(sessionId);

	       	 		// addNewRecord returning 0 means nothing was inserted, and the whole call then
	       	 		// fails.
	       	 		int iTmp = dataCtlr.addNewRecord(10191,tmpVectFieldNames,valInfo);
	    			if(iTmp == 0)           	         
	                	throw new Exception("records not inserted in transactions");
		   		}
			}
			else 
	        {
	        	insts.beforeFirst();

	        	while(insts.next())
	            {
	            	valInfo.add(currDate);
	                valInfo.add(clearingType);
	                valInfo.add(new Long(scheduleNo));
	                valInfo.add(new Long(clrgSrlNo));
	                valInfo.add(bank);
	                valInfo.add(branch);
					valInfo.add(insts.getString("module"));
					valInfo.add(insts.getString("scheme"));
					valInfo.add(insts.getString("accountno"));
					valInfo.add(new Long(insts.getLong("accountisn")));
					valInfo.add(new Double(lateReturnCharge));
					valInfo.add(new Long(instrNo));
					valInfo.add(rsOWInstruments.getDate("INSTRUMENTDATE"));
					valInfo.add(instrBank);
					valInfo.add(instrBranch);
					valInfo.add(new Double(insts.getDouble("PAYINSLIPAMOUNT")));
					valInfo.add(sessionId);
					
					int iTmp = dataCtlr.addNewRecord(10191,tmpVectFieldNames,valInfo);
					if(iTmp == 0)           	         
						 throw new Exception("records not inserted in transactions");
				}

			}

			// mark the returned instruments with status 'B'
	        
			dataCtlr.updateRecord("update OWInstruments set OwClngStatus = 'B' where " +
								"clearingsrlno =" + clrgSrlNo + " and scheduleno = " + scheduleNo +" and bank='"+quoteLiteral(bank)+"' and branch='"+quoteLiteral(branch)+"'  and ClearingType='"+quoteLiteral(clearingType)+"'" );

	        String strInstrBank ="", strInstrBranch="", strInstrModule="", strInstrmntScheme="", strInstrmntAccountNo="";
	        long lInstrmntGLIsn=0;

	        // The instrument type code is fixed at '00003'. The first row for the bank supplies
	        // the instrument account that the batch credits.
	        RowSet rsInstrTypes = getDataMgr().getRowSet("select INSTRBANK,INSTRBRANCH,INSTRMODULE,INSTRSCHEME,INSTRACCOUNTNO,INSTRMNTGLISN " +
								"from INSTRUMENTTYPES where bank=? and INSTRUMENTCODE='00003'", new Object[] {bank});

	        rsInstrTypes.beforeFirst();
	        if(rsInstrTypes.next() == false) 
	            throw new Exception(" No Clearingtypecodes Details For Clearingtype='"+clearingType+"'. ");

			rsInstrTypes.beforeFirst();
			
			rsInstrTypes.next();
	        strInstrBank 		 	= rsInstrTypes.getString("INSTRBANK");
	        strInstrBranch 			= rsInstrTypes.getString("INSTRBRANCH");
	        strInstrModule 			= rsInstrTypes.getString("INSTRMODULE");
	        strInstrmntScheme 	 	= rsInstrTypes.getString("INSTRSCHEME");
	        strInstrmntAccountNo 	= rsInstrTypes.getString("INSTRACCOUNTNO");
	        lInstrmntGLIsn 		 	= rsInstrTypes.getLong("INSTRMNTGLISN");
	        String strTransferFlag = "Y";
	        
	        // If the ledger lookup finds a row, its ACCOUNTISN replaces INSTRMNTGLISN from
	        // INSTRUMENTTYPES; otherwise the INSTRUMENTTYPES value stays.
	        RowSet getAccountIsn = getDataMgr().getRowSet("SELECT ACCOUNTISN FROM " +
					"GENERALLEDGER WHERE BANK=? AND BRANCH=?" +
					" AND MODULE=?" +
					" AND SCHEME=?" +
					" AND ACCOUNTNO=?",
					new Object[] {strInstrBank, strInstrBranch, strInstrModule, strInstrmntScheme, strInstrmntAccountNo});
	        getAccountIsn.beforeFirst();
			if(getAccountIsn != null && getAccountIsn.first() == true)
	        lInstrmntGLIsn = getAccountIsn.getLong("ACCOUNTISN");
	        
	        // charge options for bank --- chqrtn
	        RowSet rsChargeOptions = getDataMgr().getRowSet("select * from CHARGEOPTIONS where bank=? and branch=? " +
	        							"and OPTIONS='CHQ RETURN'", new Object[] {bank, branch});
	        rsChargeOptions.beforeFirst();
	        
	        // The first CHQ RETURN option for the bank and branch supplies the charge ledger
	        // account. Without one the call fails.
	        if(rsChargeOptions.next()== false)
	            throw new Exception(" No Chargeoptions Details Found For Bank='" +bank+"' And Branch='"+branch+"' And Options='CHQ RETURN'");
	           
	        rsChargeOptions.beforeFirst();
	        rsChargeOptions.next();
	        
	        long lChgglacctisn = rsChargeOptions.getLong("GLACCOUNTISN");
	        String strChgglaccno = rsChargeOptions.getString("GLACCOUNTNO");
	        String strChgglmodule = rsChargeOptions.getString("GLACCOUNTMODULE");
	        String strChgglscheme = rsChargeOptions.getString("GLACCOUNTSCHEME");
	        String strChgcode = rsChargeOptions.getString("CHARGECODE");
		   
	        String strDebitCode;
	        if (strTransferFlag.equalsIgnoreCase("Y"))
	        	strDebitCode  = "TRCR";
	        else
	        	strDebitCode = "CLCR";

	        String strdescription1= "By Clrg Ltrtn"+scheduleNo+""+clrgSrlNo+"";
	        String strtxnCode = txnShortName;

	        // For a pay order the transaction code is fixed at "00003" instead of txnShortName.
	        if(chqOrPO.equalsIgnoreCase("PO"))
	            strtxnCode = "00003";

	       int xy=0;
	       // These 24 type names match, in order, the 24 values added for record type 10200.
	       tmpVectFieldNames.clear();
	       tmpVectFieldNames.add("Long");tmpVectFieldNames.add("Date");
	       tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	       tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	       tmpVectFieldNames.add("String");tmpVectFieldNames.add("Long");
	       tmpVectFieldNames.add("Double");
	       tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	       tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	       tmpVectFieldNames.add("String");
	       tmpVectFieldNames.add("Double");
	       tmpVectFieldNames.add("String");tmpVectFieldNames.add("Double");
	       tmpVectFieldNames.add("Double");tmpVectFieldNames.add("Timestamp");
	       tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	       tmpVectFieldNames.add("Date");tmpVectFieldNames.add("String");
	       tmpVectFieldNames.add("String");
	      
	      if (strTransferFlag.equalsIgnoreCase("N")){

	          lngBatchNo = new Long(calculateCtlr.getNextNo("T",bank,branch));
	          vNodownTxnISN.add(lngBatchNo);

	          dblTxnAmt = txnExchRate  * dblInstrAmount;

	         valInfo.clear();

	         valInfo.add(lngBatchNo);
	         valInfo.add(currDate);
	         valInfo.add(bank);
	         valInfo.add(branch);
	         valInfo.add(strInstrModule);
	         valInfo.add(strInstrmntScheme);
	         valInfo.add(strInstrmntAccountNo);
	         valInfo.add(new Long(lInstrmntGLIsn));
	         valInfo.add(new Double(dblInstrAmount));
	         valInfo.add(strDebitCode);

	         valInfo.add(strdescription1);
	         valInfo.add("A");
	         valInfo.add(userCode);
	         valInfo.add(userCode);
	         valInfo.add(new Double(0));
	         valInfo.add(terminalId);
	  	     valInfo.add(new Double(txnExchRate));
			 valInfo.add(new Double(dblTxnAmt));
			 valInfo.add(tmpTxnTimestamp);
			 valInfo.add("N");
			 valInfo.add("N");  
			 valInfo.add(currDate);
	         valInfo.add(branch);
	         valInfo.add(strtxnCode);

	         xy = dataCtlr.addNewRecord(10200,tmpVectFieldNames,valInfo);
	   	     if(xy == 0)           	         
	            throw new Exception("records not inserted in transactions");
		    }

		insts.beforeFirst();
		insts.next();
	    
	    String byModule		="";
	    String byScheme		=""; 
	    String byAcctNo		="";
	    long byAcctIsn		= 0;
	    
	    insts.getString(1);
	    insts.getString(2);
	    byModule= insts.getString(3);
		byScheme = insts.getString(4); 
	    byAcctNo = insts.getString(5);
	    byAcctIsn = insts.getLong(6);

	 	long numRows = 0;
	 	if (strTransferFlag.equalsIgnoreCase("Y"))
	        strDebitCode  = "TRDR";
	    else
	        strDebitCode = "CLDR";

	    // numRows counts the pay-in slips in the batch. When it is exactly 1, every debit leg
	    // below uses the instrument amount instead of the slip amount, so the debit equals the
	    // credit. For example, an instrument of 5000 and a slip of 4990 give a debit of 5000.
	    insts.beforeFirst();
	    while (insts.next()){
	        ++numRows;
		}
	    
	    insts.beforeFirst();
	    
	    while(insts.next()==true)
	    {
	        
	        byModule= insts.getString(3);
	        byAcctIsn = insts.getLong(6);

			// The product type comes from the module info of the slip's module. For OT the balance
			// stays 0.0; otherwise it is LocalLedgerBalance minus the pay amount, so a ledger of
			// 12000 less 5000 gives 7000.
			String prodType = (String) mainCtlr.getModuleInfo(byModule, bank).get("ProductType");
	        double dblBalAmt = 0.0;
	        double dblLocalLedgerBalance = 0.0;

	        if(!prodType.equalsIgnoreCase("OT"))
	        {
				RowSet insts1 = dataCtlr.getRowSet("select LocalLedgerBalance " +
												" from accountmaster where accountisn = " + byAcctIsn +"");
				insts1.beforeFirst();

	            if(insts1.next()==false)
	            	throw new Exception(" No accountmaster detials found for accountisn = "+byAcctIsn);
	            insts1.beforeFirst(); insts1.next();

	            dblLocalLedgerBalance = insts1.getDouble(1);
	        }
	        else
	        {
	             dblBalAmt = 0.0;
	        }

			String byBank = insts.getString(1);
			String byBranch = insts.getString(2);
	    	byModule= insts.getString(3);
	    	byScheme = insts.getString(4); 
	    	byAcctNo = insts.getString(5);
	    	byAcctIsn = insts.getLong(6);
		    double dblPayAmt = insts.getDouble(7);

	        // A single slip is posted at the instrument amount, as in the count rule above.
	        if(numRows==1){
	            dblPayAmt = dblInstrAmount;
			}

	        if(!prodType.equalsIgnoreCase("OT"))
	        {
	        	System.out.println("\t\tcalculating balance dblLocalLedgerBalance :"+ dblLocalLedgerBalance);
	        	System.out.println("\t\tcalculating balance dblPayAmt :"+ dblPayAmt);
	        	dblBalAmt = dblLocalLedgerBalance - dblPayAmt;
	        }
		    
			System.out.println("\t\tcalculated balance :\t" +dblBalAmt );

	        dblTxnAmt = txnExchRate * dblPayAmt;
			String txnParticulars = "To Clrg Ltrtn"+scheduleNo+""+clrgSrlNo+"";

	        if (strTransferFlag.equalsIgnoreCase("N")){

		          lngBatchNo = new Long(calculateCtlr.getNextNo("T",bank,branch));         
		          vNodownTxnISN.add(lngBatchNo);
		          valInfo.clear();

		          valInfo.add(lngBatchNo);
		          valInfo.add(currDate);
		          valInfo.add(byBank);
	    	      valInfo.add(byBranch);
		          valInfo.add(byModule);
		          valInfo.add(byScheme);
		          valInfo.add(byAcctNo);
		          valInfo.add(new Long(byAcctIsn));
		          valInfo.add(new Double(dblPayAmt));
		          valInfo.add(strDebitCode);
		          valInfo.add(txnParticulars);

		          valInfo.add("A");
		          valInfo.add(userCode);
		          valInfo.add(userCode);
		          valInfo.add(new Double(dblBalAmt));
		          valInfo.add(terminalId);
		          valInfo.add(new Double(txnExchRate));
		          valInfo.add(new Double(dblTxnAmt));
		          valInfo.add(tmpTxnTimestamp);
				  valInfo.add("N");
		          valInfo.add("N");  
			      valInfo.add(currDate);
				  valInfo.add(byBranch);
				  valInfo.add(strtxnCode);

		          xy = dataCtlr.addNewRecord(10200,tmpVectFieldNames,valInfo);
		          if(xy == 0)           	         
		                throw new Exception("records not inserted in transactions");
		            
		      }
		  }

		  String strDrCode1 = "";
	      double dlAcuPayamount = 0.0;

	      if (strTransferFlag.equalsIgnoreCase("Y"))
	                    strDrCode1  = "TRCR";
	      else
	            strDrCode1 = "CLCR";

		// One "B" number identifies the whole transfer batch. Every detail row, the header and the
		// authorisation use it, and detail serial numbers start at 1.
		lngBatchNo = new Long(calculateCtlr.getNextNo("B",bank,branch)); 
	    long lRcdSrlNo = 1;

	    String txnParticulars = "By Clearing Ltrtn "+clrgSrlNo+", "+scheduleNo+"";

	    dblTxnAmt = txnExchRate * dblInstrAmount;       

		valInfo.clear();
	    tmpVectFieldNames.clear();

	    // These 25 type names match, in order, the values added for each transfer detail row of
	    // record type 10193. The credit leg, debit legs, charge legs and charge credit all follow
	    // this layout.
	    tmpVectFieldNames.add("Long");tmpVectFieldNames.add("Long");
	    tmpVectFieldNames.add("Date");tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("Long");
	    
	    tmpVectFieldNames.add("Double");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("Double");
	    tmpVectFieldNames.add("Double");tmpVectFieldNames.add("Timestamp");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("Timestamp");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("String");

	    valInfo.add(lngBatchNo);
	    valInfo.add(new Long(lRcdSrlNo));
	    valInfo.add(currDate);
	    valInfo.add("TRCR");
	    valInfo.add(strInstrBank);
	    
	    // This lookup uses the transaction bank and branch together with the instrument module,
	    // scheme and account. If no row matches, the ISN written on the credit leg is 0.
	    RowSet getAcIsn = getDataMgr().getRowSet("SELECT ACCOUNTISN FROM " +
				"GENERALLEDGER WHERE BANK=? AND BRANCH=?" +
				" AND MODULE=?" +
				" AND SCHEME=?" +
				" AND ACCOUNTNO=?",
				new Object[] {bank, branch, strInstrModule, strInstrmntScheme, strInstrmntAccountNo});
	    getAcIsn.beforeFirst();
	    long l35=0;

		if(getAcIsn != null && getAcIsn.first() == true)
	    	l35 = getAcIsn.getLong("ACCOUNTISN");

	    valInfo.add(branch);
	    valInfo.add(strInstrModule);
	    valInfo.add(strInstrmntScheme);
	    valInfo.add(strInstrmntAccountNo);
	    valInfo.add(new Long(l35));
	    valInfo.add(new Double(dblInstrAmount));
	    valInfo.add(strtxnCode);
	    valInfo.add(txnParticulars);
	    valInfo.add("E");
	    valInfo.add(userCode);
	    valInfo.add(userCode);
	    valInfo.add(terminalId);
	    valInfo.add(new Double(txnExchRate));
	    valInfo.add(new Double(dblTxnAmt));
		valInfo.add(tmpTxnTimestamp);
		valInfo.add("N");
		valInfo.add(tmpTxnTimestamp);
		valInfo.add("N");
		valInfo.add(strInstrBranch);
		valInfo.add("T");

		xy = dataCtlr.addNewRecord(10193,tmpVectFieldNames,valInfo);
	    if(xy==0) throw new Exception("records not inserted in transferdetails");
	      
	    ++lRcdSrlNo;

	    insts.beforeFirst();
	    while (insts.next())
	    {
	    	String byBank = insts.getString(1);
	    	String byBranch = insts.getString(2);
	        byModule= insts.getString(3);
	        byScheme = insts.getString(4);
	        byAcctNo = insts.getString(5);
	        byAcctIsn = insts.getLong(6);
	        double dblPayAmt = insts.getDouble(7);
	        
	        txnParticulars = "To Clearing Ltrtn "+clrgSrlNo+", "+scheduleNo+"";
	        
			if(numRows==1)
	        {
	            System.out.println("IF dblOwInstrAmt"+ dblInstrAmount);
	            dblPayAmt = dblInstrAmount;
	        }else
	            if(ownCount == 1 )
	                System.out.println("ELSE dblPayAmt"+ dblPayAmt);

	        dblTxnAmt = txnExchRate * dblPayAmt;       

	        valInfo.clear();
	        valInfo.add(lngBatchNo);
	        valInfo.add(new Long(lRcdSrlNo));
	        valInfo.add(currDate);
	        valInfo.add("TRDR");
	        valInfo.add(byBank);
	        valInfo.add(byBranch);
	        valInfo.add(byModule);
	        valInfo.add(byScheme);
	        valInfo.add(byAcctNo);
	        valInfo.add(new Long(byAcctIsn));
	        valInfo.add(new Double(dblPayAmt));
	        valInfo.add(strtxnCode);
	        valInfo.add(txnParticulars);
	        valInfo.add("E");
	        valInfo.add(userCode);
	        valInfo.add(userCode);
			valInfo.add(terminalId);
			valInfo.add(new Double(txnExchRate));
			valInfo.add(new Double(dblTxnAmt));
			valInfo.add(tmpTxnTimestamp);
			valInfo.add("N");
			valInfo.add(tmpTxnTimestamp);
			valInfo.add("N");
			valInfo.add(byBranch);
			valInfo.add("T");
	        
			xy = dataCtlr.addNewRecord(10193,tmpVectFieldNames,valInfo);
	        if(xy==0) throw new Exception("records not inserted in transactions");

	        ++lRcdSrlNo;       
			String prodType = (String) mainCtlr.getModuleInfo(byModule, bank).get("ProductType");

	            // The charge applies only when lateReturnCharge is positive and the account's
	            // product type is neither TD nor OT. dlAcuPayamount grows by the full charge for
	            // each qualifying slip, so three qualifying slips with a charge of 50 credit 150
	            // to the charge ledger.
	            if (lateReturnCharge >0    && !prodType.equalsIgnoreCase("TD") 
	            					&& !prodType.equalsIgnoreCase("OT"))
	            {
	                dlAcuPayamount += lateReturnCharge;
	                
	                txnParticulars = "To Late Return Charges "+clrgSrlNo+", "+scheduleNo+"";
	                dblTxnAmt = txnExchRate * lateReturnCharge;       
	                
	                if(bMkRet) {
	                    valInfo.clear();
	                    valInfo.add(lngBatchNo);
	                    valInfo.add(new Long(lRcdSrlNo));
	                    valInfo.add(currDate);
	                    valInfo.add("TRDR");
	                    valInfo.add(byBank);
	                    valInfo.add(byBranch);
	                    valInfo.add(byModule);
	                    valInfo.add(byScheme);
						valInfo.add(byAcctNo);
						valInfo.add(new Long(byAcctIsn));
	                    valInfo.add(new Double(lateReturnCharge));
	                    valInfo.add("");
	                    valInfo.add(txnParticulars);
	                    valInfo.add("E");
	                    valInfo.add(userCode);
	                    valInfo.add(userCode);
						valInfo.add(terminalId);
						valInfo.add(new Double(txnExchRate));
						valInfo.add(new Double(dblTxnAmt));
						valInfo.add(tmpTxnTimestamp);
						valInfo.add("N");
						valInfo.add(tmpTxnTimestamp);
						valInfo.add("N");
						valInfo.add(byBranch);
						valInfo.add("T");
						
						xy = dataCtlr.addNewRecord(10193,tmpVectFieldNames,valInfo);
						if(xy == 0)           	         
							throw new Exception("records not inserted in transactions");
					}

	                // The record serial advances for every qualifying slip even when bMkRet is
	                // false and no charge row is written, so serials within the batch can skip
	                // numbers.
	                ++lRcdSrlNo;          
	           }
	    }
	    	
	 	// The charge counts only when bMkRet is set. Otherwise no charge credit is posted and the
	 	// shadow debit below adds no charge.
	 	double dblimpchrg = (bMkRet)?lateReturnCharge:0.0;

	   	// The single charge credit carries the charge accumulated over all slips and is booked to
	   	// the ledger account from CHARGEOPTIONS.
	   	if(dblimpchrg > 0.0){

				txnParticulars = "By Late Return Charges "+clrgSrlNo+", "+scheduleNo+"";
				dblTxnAmt = txnExchRate  * dlAcuPayamount;
				dblTxnAmt = txnExchRate  * dlAcuPayamount;

	        valInfo.clear();
	        valInfo.add(lngBatchNo);
	        valInfo.add(new Long(lRcdSrlNo));
	        valInfo.add(currDate);
	        valInfo.add("TRCR");
	        valInfo.add(bank);
	        valInfo.add(branch);
	        valInfo.add(strChgglmodule);
	        valInfo.add(strChgglscheme);
	        valInfo.add(strChgglaccno);
	        valInfo.add(new Long(lChgglacctisn));
	        valInfo.add(new Double(dlAcuPayamount));
			valInfo.add("");
			valInfo.add(txnParticulars);
			valInfo.add("E");
			valInfo.add(userCode);
			valInfo.add(userCode);
			valInfo.add(terminalId);
			valInfo.add(new Double(txnExchRate));
			valInfo.add(new Double(dblTxnAmt));
			valInfo.add(tmpTxnTimestamp);
			valInfo.add("N");
			valInfo.add(tmpTxnTimestamp);
			valInfo.add("N");
			valInfo.add(branch);
			valInfo.add("T");

			xy = dataCtlr.addNewRecord(10193,tmpVectFieldNames,valInfo);
	        if(xy==0) throw new Exception("records not inserted in transactions");
		}

	    // Serial numbers are the maximum over every transferheader row, not just this bank or
	    // branch. On an empty table MAX still returns one row of NULLs, which getLong reads as 0,
	    // so the check below fails only if no row comes back at all. A 0 is then raised to 1.
	    RowSet rsMaxLastNo = dataCtlr.getRowSet("select max(Lastsrlnocredit), "+
	    								"max(LastsrlnoDebit) "+
	                                    " from transferheader");

	    rsMaxLastNo.beforeFirst();

		if( rsMaxLastNo.next() == false)
			throw new Exception("no records found  in transferheader. ");

		rsMaxLastNo.beforeFirst();
		
		long	lMaxCreditSerialNo = 0L;
		long	lMaxDebitSerialNo = 0L;
		rsMaxLastNo.next();
	    lMaxCreditSerialNo = rsMaxLastNo.getLong(1);
		lMaxDebitSerialNo = rsMaxLastNo.getLong(2);   		

	    rsMaxLastNo = null;
	    if(lMaxDebitSerialNo==0) lMaxDebitSerialNo+=1;
	    if(lMaxCreditSerialNo==0) lMaxCreditSerialNo+=1;
	   
	    // The header stores the debit and credit totals of this batch as read back from
	    // TRANSFERDETAIL, so every detail row must be inserted before these sums run. SUM over no
	    // rows yields one NULL row, which is read as 0.0.
	    String strDRAmountSum="SELECT SUM(TXNAMOUNT) FROM TRANSFERDETAIL WHERE BANK=? AND BRANCH=? AND " +
							  "BATCHNO=? AND BATCHCREATEDATE=? AND TXNINDICATOR=?";

	    Object[] objList1st = {bank,branch,lngBatchNo,currDate,"TRDR"};

		RowSet recordsSet = getDataMgr().getRowSet(strDRAmountSum,objList1st);
	    double dlDRAmountSum =0.0;
	    if (recordsSet.next() == true)
	    {
			recordsSet.beforeFirst();recordsSet.next();
	        dlDRAmountSum =  recordsSet.getDouble(1);
	    }
	    else{
	    	throw new Exception("txnamount (dr) not found in transferdetail.");
		}
	     
		/****CR AMOUNT********/
		String strCRAmountSum="SELECT SUM(TXNAMOUNT) FROM TRANSFERDETAIL WHERE BANK=? AND BRANCH=? AND " +
							   "BATCHNO =? AND BATCHCREATEDATE=? AND TXNINDICATOR=?";  

		Object[] objList2nd = {bank.trim(),branch.trim(),lngBatchNo,currDate,"TRCR"};
	    recordsSet = getDataMgr().getRowSet(strCRAmountSum,objList2nd);
		recordsSet.beforeFirst();
		double dlCRAmountSum =0;
		if (recordsSet.next() == true) {      
			recordsSet.beforeFirst();recordsSet.next();
	        dlCRAmountSum=recordsSet.getDouble(1);
	    }
	    else{
	    	throw new Exception("txnamount (cr) not found in transferdetail.");
		}
	        
		tmpVectFieldNames.clear();
		valInfo.clear();

	    // These 14 type names match, in order, the 14 header values for record type 10194.
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("Long");tmpVectFieldNames.add("Double");
	    tmpVectFieldNames.add("Double");tmpVectFieldNames.add("Date");
	    tmpVectFieldNames.add("Long");tmpVectFieldNames.add("Long");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("Timestamp");tmpVectFieldNames.add("String");
		
		valInfo.add(bank);
		valInfo.add(branch);
		valInfo.add(lngBatchNo);
		valInfo.add(new Double(dlDRAmountSum));
		valInfo.add(new Double(dlCRAmountSum));
		valInfo.add(currDate);
		valInfo.add(new Long(lMaxDebitSerialNo));
		valInfo.add(new Long(lMaxCreditSerialNo));
		valInfo.add("E");
		valInfo.add("W");
		valInfo.add(userCode);
		valInfo.add(userCode);
		valInfo.add(tmpTxnTimestamp);
		valInfo.add("T");
		
	    xy = dataCtlr.addNewRecord(10194,tmpVectFieldNames,valInfo);
	    if(xy == 0)           	         
				throw new Exception("records not inserted in transactions");

	    // add the debited amounts (and charges) to the shadow debit balance of each account
		insts.beforeFirst();
	    // Adds the debited amount plus the charge to each account's shadow debit. TD accounts get
	    // no charge and OT accounts are skipped. For example, a pay amount of 5000 with a charge
	    // of 50 raises ShadowBalDebit by 5050.
	    while(insts.next() ==  true)
	    {
			String tmpBank = insts.getString(1);
			String tmpBranch = insts.getString(2);
			String tmpRemoteBranch = insts.getString("Remotebranch");

			// A blank remote branch falls back to the slip's own branch. The resulting branch
			// selects the accountmaster row, and it must not be null because trim is called on it.
			if(tmpRemoteBranch.trim().equals(""))
				tmpRemoteBranch=tmpBranch;
			String tmpModule = insts.getString(3);
			String tmpScheme = insts.getString(4);
			String tmpAcctNo = insts.getString(5);
			long tmpAcctIsn= insts.getLong(6);
			double dblPayAmt = insts.getDouble(7);

	        if(numRows==1)
	        {
	            dblPayAmt = dblInstrAmount;
	        }

			String prodType = (String) mainCtlr.getModuleInfo(tmpModule, bank).get("ProductType");
			double dblChgAmt1 = dblimpchrg;
			
			if(prodType.equalsIgnoreCase("TD"))	dblChgAmt1 =0.0;
				
			if(!prodType.equalsIgnoreCase("OT"))
			{
				String strprocess = "W";
				Hashtable hAcDetails = new Hashtable();
		  		hAcDetails.put("UserCode", userCode);
		  		hAcDetails.put("Bank", tmpBank);
		  		hAcDetails.put("Branch", tmpRemoteBranch);
		  		hAcDetails.put("Module", tmpModule);
		  		hAcDetails.put("Scheme", tmpScheme);
		  		hAcDetails.put("AcctNo", tmpAcctNo);
		  		hAcDetails.put("AcctISN", new Long(tmpAcctIsn));
		  		ArrayList alReturn = new java.util.ArrayList();
		  		mainCtlr.checkAmtValidation(hAcDetails, dblPayAmt, strprocess, dblPayAmt);

	                dataCtlr.updateRecord("update accountmaster set ShadowBalDebit=dmsf_nvldouble(ShadowBalDebit,0)+ "+(dblChgAmt1 +dblPayAmt)+" where" +
	                						" bank='"+quoteLiteral(tmpBank)+"' and branch='"+quoteLiteral(tmpRemoteBranch)+"' and module = '"+quoteLiteral(tmpModule)+"'" +
	                						" and scheme = '"+quoteLiteral(tmpScheme)+"' and accountNo= '"+quoteLiteral(tmpAcctNo)+"'");
	            }
	        
	    }

		// The batch is authorised with action "A" only after the detail rows, the header and the
		// shadow balances are written.
		DHash authHash = new DHash();				
		authHash.putString("strBank",bank);			
		authHash.putString("strBranch",branch);			
		authHash.putDate("strCurrentDay",currDate);		
		authHash.putString("strUserID",userCode);			
		authHash.putLong("lngBatchNo",lngBatchNo.longValue());
		authHash.putString("strAction","A");
		
	 	System.out.println("  12345 : doAuthoriseTxn : "+authHash);
	    doAuthoriseTxn(authHash);
	    System.out.println("**********AFTER doAuthoriseTxn: ");
	   
	    vNodownTxnISN.add(lngBatchNo);
		tmpVectFieldNames = null;
		valInfo = null;
	
		}catch (SQLException e) {
			// Only the message is kept; the SQL state, vendor error code and cause are dropped.
			throw new SQLException(e.getMessage());
		}catch (Exception e) {
			// EJBException is unchecked, so callers get a system exception in place of the checked
			// one, carrying only the message.
			throw new EJBException(e.getMessage());
		}finally{

			dataCtlr = null;calculateCtlr = null;
		}

		return vNodownTxnISN;	
	
  }

	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal; O'Neil becomes
	 * O''Neil. Null is returned as is, and string concatenation then writes the text null.
	 */
	private static String quoteLiteral(String value) {
		return (value == null) ? null : value.replace("'", "''");
	}


}
