package dm.ejb.bills;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB  implements SessionBean {
    
 private String billTypeCode="C";
  
 
public static Class beanClass;
  
    /**
     * Creates a bill purchase, or reworks one when strModify is not "false". It returns the same
     * table with the serial number, batch number, customer, and debit/credit account keys added.
     */
    public Hashtable addUpdatePurchase(Hashtable htblParam, ArrayList alstDocuments) throws Exception
{
		
		String strBank = (String)htblParam.get("strBank");
		String strBranch = (String)htblParam.get("strBranch");
		String strBillScheme = (String)htblParam.get("strBillScheme");
		String strBillChequeType = (String)htblParam.get("strBillChequeType");
		// Fixed at "B", so the batch number always comes from that sequence.
		String strBPBD = "B";
		String strDP = (String)htblParam.get("strDP");
		String strPP = (String)htblParam.get("strPP");
		String strPRC = (String)htblParam.get("strPRC");
		String strPA = (String)htblParam.get("strPA");
		String strAP = (String)htblParam.get("strAP");
		String strAcType = (String)htblParam.get("strAcType");
		String strBillOrCheque = (String)htblParam.get("strBillOrCheque");
		String strCrossBillYN = "";
		String strShipContYN = "";
		String strImporterITPAN = "";
		String strExporterITPAN = "";
		String strBCF = (String)htblParam.get("strBCF");
		String strImporterDetails = (String)htblParam.get("strImporterDetails");
		
		String strRdBCF = "";
		String strRateIndicator = "";
		String strLIType = "";
		String strModify = (String)htblParam.get("strModify");
		
		
		long lngLimitLineISN = 0;
		long lngLimitRefISN = 0;
		long assignID = 0;
		
		// These unboxing casts run outside the try block. A missing key throws
		// NullPointerException, not EJBException.
		double dblPCA = ((Double)htblParam.get("dblPCA")).doubleValue();
		double dblLcyEquivalent = ((Double)htblParam.get("dblLcyEquivalent")).doubleValue();
		double dblMargin = ((Double)htblParam.get("dblMargin")).doubleValue();
		double dblBCFAmt = ((Double)htblParam.get("dblBCFAmt")).doubleValue(); 
		double dblIntAmt = ((Double)htblParam.get("dblIntAmt")).doubleValue();
		double dblMaxPurchaseAmt = ((Double)htblParam.get("dblMaxPurchaseAmt")).doubleValue();
		double dblLiquiIntAmt = ((Double)htblParam.get("dblLiquiIntAmt")).doubleValue();
		double dblActAmount = ((Double)htblParam.get("dblActAmount")).doubleValue();
		double dblPPA = ((Double)htblParam.get("dblPPA")).doubleValue(); 
		double dblEEFCAmt = ((Double)htblParam.get("dblEEFCAmt")).doubleValue();
		 
	    double dblExchangeRate = ((Double)htblParam.get("dblExchangeRate")).doubleValue();
		
		double dblBillAmount = ((Double)htblParam.get("dblBillAmount")).doubleValue();
		
		boolean blnFullPc = ((Boolean)htblParam.get("blnFullPc")).booleanValue();
		boolean blnPassMargin = ((Boolean)htblParam.get("blnPassMargin")).booleanValue();
		boolean blnPassContra = ((Boolean)htblParam.get("blnPassContra")).booleanValue();
		boolean blnEEFCExceed = ((Boolean)htblParam.get("blnEEFCExceed")).booleanValue();
		
    	SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy");
		
		// Reads from the scheme parameters and the account below use this first row.
		RowSet rsBillSchPara1 = (RowSet)htblParam.get("rsBillSchPara");
		rsBillSchPara1.beforeFirst();
		rsBillSchPara1.next();
		
		RowSet rsAcct = (RowSet)htblParam.get("rsAcct");
		rsAcct.beforeFirst();
		rsAcct.next();
		
		Hashtable htblNetAmount = null;
		Hashtable htblNetAmount1 = null;
		RowSet rsCharges = (RowSet)htblParam.get("rsCharges");
		// Positioned before the first row so the charges loop's next() starts at the first charge.
		rsCharges.beforeFirst();
		
		// Customer ISN and ID come from the first account row and are passed on through htblParam.
		htblParam.put("lngCustomerISN",new Long(rsAcct.getLong("CUSTOMERISN")));
		htblParam.put("strCustomerID",rsAcct.getString("CUSTOMERID"));
		htblParam.put("strBillChkType",strBillChequeType);
        DHash addAuditDtls = new DHash();
        addAuditDtls.putString("strBank",strBank);
        addAuditDtls.putString("strBranch",strBranch);
        addAuditDtls.putString("strBillChequeType",strBillChequeType);
        addAuditDtls.putString("strBillScheme",strBillScheme);
        try{
        String strBillSerialNo;
        long lngTempBatchNo;
    	// Only the exact string "false" creates a new serial and batch number. A null strModify
    	// throws here.
    	if(strModify.equals("false"))
 		{
    		strBillSerialNo = generateNextFOBCSrNo(strBank,strBranch,strBillScheme,strBillChequeType);
    		lngTempBatchNo = genNextNo(strBank,strBranch,strBPBD);
 		}
		   else
		   {
		    // On modify, the existing serial and batch number are reused. Transfer details are
		    // removed before their header, then register and history rows for the serial are
		    // cleared before being written again below.
		    RowSet rsAllBills = (RowSet)htblParam.get("rsAllBills");
		    rsAllBills.beforeFirst();
		    rsAllBills.next();
		    strBillSerialNo = (String)htblParam.get("strBPBDSrlNo");
		    lngTempBatchNo = rsAllBills.getLong("TempBatchNo");
		    delTransferDetailsInfo(lngTempBatchNo,strBank,strBranch);
            //  delete transfer header entry 
            delTransHeaderInfo(lngTempBatchNo); 
            addAuditDtls.putString("strBillSrNo",strBillSerialNo);
            deleteBillsRegisterForIBC(addAuditDtls);
            deleteBillPurchaseHist(addAuditDtls);
		   }
        htblParam.put("strFBPNextSrlNo",strBillSerialNo);
        htblParam.put("XfrBatchNo",new Long(lngTempBatchNo));
        
        ArrayList alstHdrDetails = (ArrayList)htblParam.get("alstCharges");

         if(strDP.equals("No"))
         {
            // insert record into bills register and update fbp
    		InsertIntoBillsReg(htblParam);
    		updateBillsRegisterFBP(htblParam);
    		
         }
         else // if stdp is yes
         {
        	ArrayList alstBillDocument = new ArrayList();
        	ArrayList alstPaymentTerms = new ArrayList();
    		ArrayList alstGrDetails = new ArrayList();
    		DHash hshImporterDet = new DHash();
    		DHash hshBillRegister = new DHash();
    			
    		// A non-empty list must hold bill documents, payment terms, GR details, importer DHash
    		// and register DHash, in that order. When it is empty, addNewImporter and
    		// addBillsRegister still run, with empty DHash objects.
    		if(alstDocuments.size() > 0)
			{
    			alstBillDocument = (ArrayList)alstDocuments.get(0);
    			alstPaymentTerms = (ArrayList)alstDocuments.get(1);
    			alstGrDetails = (ArrayList)alstDocuments.get(2);
    			hshImporterDet = (DHash)alstDocuments.get(3);
    			hshBillRegister = (DHash)alstDocuments.get(4);
    			hshBillRegister.putLong("lngTempBatchNo",lngTempBatchNo);
			}
         
			// insert documents for this fbp
        	DHash hshDocument = new DHash();
        	hshDocument.putString("strBank",strBank);
        	hshDocument.putString("strBranch",strBranch);
        	hshDocument.putString("strBillChequeType",(String)htblParam.get("strBillChequeType"));
        	hshDocument.putString("strBillScheme",(String)htblParam.get("strBillScheme"));
        	hshDocument.putString("strBillSrNo",strBillSerialNo);
        	// Documents and payment terms are stored only for bills ("B"), not cheques.
        	if(strBillOrCheque.equals("B") && alstBillDocument.size() > 0)
 			{
        		insertBillDocument(alstBillDocument,hshDocument);
 			}

       		DHash hshPayment = new DHash();
       		hshPayment.putString("strBank",strBank);
       		hshPayment.putString("strBranch",strBranch);
       		hshPayment.putString("strBillChequeType",(String)htblParam.get("strBillChequeType"));
       		hshPayment.putString("strBillScheme",(String)htblParam.get("strBillScheme"));
       		hshPayment.putString("strBillSrNo",strBillSerialNo);
       		if(strBillOrCheque.equals("B") && alstPaymentTerms.size() > 0)	
       		{
       		  insertPaymentDoc(alstPaymentTerms,hshPayment);
       		}
       		if (alstGrDetails.size()>0) {
       			addGRDetails(alstGrDetails,strBillSerialNo);
       		}
       		addNewImporter(hshImporterDet);
       		
            DHash hshStatus = new DHash();
            hshStatus.putString("strBank",strBank);
            hshStatus.putString("strBranch",strBranch);
            hshStatus.putString("strBillChequeType",(String)htblParam.get("strBillChequeType"));
            hshStatus.putString("strBillScheme",(String)htblParam.get("strBillScheme"));
            hshStatus.putString("strBillSrlNo",strBillSerialNo);
            hshStatus.putString("strAction","E");
            hshStatus.putDate("dtActionDate",(Date)htblParam.get("currentDate"));
            hshStatus.putDouble("dblActionAmount",dblBillAmount);
            hshStatus.putDouble("dblActionExRate",dblExchangeRate);
            // The batch number is narrowed to int here, so values above Integer.MAX_VALUE wrap.
            hshStatus.putInt("intRlsnBatchNo",(int)lngTempBatchNo);
            hshStatus.putString("strRlsnBatchDt",formatter.format((Date)htblParam.get("currentDate")));
            hshStatus.putString("strActionUserID",(String)htblParam.get("strUserId"));    
            addBillStatusHls(hshStatus);
            System.out.println(":::::::::::::::::::::::::::::::::::::::::30090");
            hshBillRegister.putString("strBillSrlNo",strBillSerialNo);
            addBillsRegister(hshBillRegister);
            System.out.println("Inserted Record into BillsRegister:::::::::::::::::::::::::::::::::30090");
         }//end else of if(strDP.equals("No"))
        
      //update bills purchase 
		addAuditDtls.putString("lngBillSrlNo",strBillSerialNo);
		addAuditDtls.putDate("dtBatchDate",(Date)htblParam.get("currentDate"));
		// The audited amount takes the BCF amount first, then the post payment amount, else the
		// maximum purchase amount.
		if(strBCF.equals("Yes"))
		{
            addAuditDtls.putDouble("dblBillAmount",dblBCFAmt);
		}
		else if(strPP.equals("Yes"))
		{
			addAuditDtls.putDouble("dblBillAmount",dblPPA);
		}
		else
		{
			addAuditDtls.putDouble("dblBillAmount",dblMaxPurchaseAmt);
		}    	
		addAuditDtls.putString("strEnterUserID",(String)htblParam.get("strUserId"));
		addAuditDtls.putString("strCallFrom","FBP");
		if(strAP.equals("Yes"))
		{
			addAuditDtls.putString("strAP","Y");
		}
		else
		{
			addAuditDtls.putString("strAP","N");
		}    	
		addAuditDtls.putString("strPurchaseInd",(String)htblParam.get("strPurchaseInd"));
		addAuditDtls.putDouble("dblInterest",((Double)htblParam.get("dblInterest")).doubleValue());       
		addAuditDtls.putDouble("dblIntAmt",((Double)htblParam.get("dblIntAmt")).doubleValue());
		addAuditDtls.putDouble("dblPCA",((Double)htblParam.get("dblPCA")).doubleValue());
		addAuditDtls.putDouble("dblLiquiIntAmt",((Double)htblParam.get("dblLiquiIntAmt")).doubleValue());
		addAuditDtls.putDouble("Interest",((Double)htblParam.get("dblIntAmt")).doubleValue());
		addAuditDtls.putDouble("InterestRate",((Double)htblParam.get("dblInterest")).doubleValue());
		addAuditDtls.putDouble("dblExchangeRate",dblExchangeRate);
		updateBillPurchaseHist(addAuditDtls);
		
    	String strDebitModule  = "";
    	String strDebitScheme = "";
    	String strDebitAccountNo = "";
    	long lngDebitAccountISN = 0;
    	String strCreditModule  = "";
    	String strCreditScheme = "";
    	String strCreditAccountNo = "";
    	long lngCreditAccountISN = 0;
    	
    	// For an adhoc purchase the scheme's adhoc account is debited and the account passed in is
    	// credited. Otherwise the customer account is debited and its base account credited.
    	if(strAP.equals("Yes"))	
    	{
    		strDebitModule = rsBillSchPara1.getString("AdhocAcModule");
    		strDebitScheme = rsBillSchPara1.getString("AdhocAcScheme");
    		strDebitAccountNo = rsBillSchPara1.getString("AdhocAcctNo");
			lngDebitAccountISN = rsBillSchPara1.getLong("AdhocAcISN");
			
			strCreditModule = (String)htblParam.get("strModule");
			strCreditScheme = (String)htblParam.get("strScheme");
			strCreditAccountNo = (String)htblParam.get("strAcctNo");
			lngCreditAccountISN = ((Long)htblParam.get("lngAccountISN")).longValue();			
    	}
    	else
    	{	
    		strDebitModule = (String)htblParam.get("strModule");
    		strDebitScheme = rsAcct.getString("Scheme");
    		strDebitAccountNo = rsAcct.getString("AccountNo");
			lngDebitAccountISN = rsAcct.getLong("AccountISN");
			
			strCreditModule = rsAcct.getString("BaseModule");
			strCreditScheme = rsAcct.getString("BaseScheme");
			strCreditAccountNo = rsAcct.getString("BaseAccountNo");
			lngCreditAccountISN = rsAcct.getLong("BaseAccountISN");			
    	}
    	
		htblParam.put("strDebitModule",strDebitModule);
		htblParam.put("strDebitScheme",strDebitScheme);
		htblParam.put("strDebitAccountNo",strDebitAccountNo);
		htblParam.put("lngDebitAccountISN",new Long(lngDebitAccountISN));
		
		htblParam.put("strCreditModule",strCreditModule);
		htblParam.put("strCreditScheme",strCreditScheme);
		htblParam.put("strCreditAccountNo",strCreditAccountNo);
		htblParam.put("lngCreditAccountISN",new Long(lngCreditAccountISN));
		
		System.out.println("strDebitModule +  strCreditModule"+strDebitModule+"**"+strCreditModule);
		
		String strNETCRAPPL = rsBillSchPara1.getString("NETCRAPPL");
        
        // The CE contra is reversed only when DP, PP and BCF are all exactly "No".
        if(strDP.equals("No") && strPP.equals("No") && strBCF.equals("No")) // pass CE contra
        {
        	htblParam.put("strEntryType","CE");
        	reverseFBPContra(htblParam);
		}
        
    	//	pass accounting entries for FBP transction
    	
    	System.out.println("debitBPAccount before htblParam");
    	debitBPAccount(htblParam);     	
		
		// When NETCRAPPL is "Y" the base account gets one net credit. Otherwise it gets a gross
		// credit of dblMaxPurchaseAmt, then one debit per positive deduction. For example, max
		// purchase 1000, interest 20 and PCA 50 give a credit of 1000 and debits of 20 and 50, a
		// net 930.
		if(strNETCRAPPL.equals("Y"))
			{
			System.out.println("creditBaseAccount before htblParam");
			creditBaseAccount(htblParam);
			}
			else
			{
				// credit the full purchase amount, then debit each deduction separately
				System.out.println("creditBaseAccount before htblParam else");
			 // dblTransAmount, strEntryType and strInd are left in htblParam with their last
			 // values after these calls.
			 htblParam.put("dblTransAmount",new Double(dblMaxPurchaseAmt));
			 htblParam.put("strEntryType","C");
			 htblParam.put("strInd","TRCR");
			 creditdebitBaseAccount(htblParam); 
			 //debit
			 htblParam.put("strInd","TRDR");
			 htblParam.put("strEntryType","D");
			
			 if(dblIntAmt>0){
			 htblParam.put("dblTransAmount",new Double(dblIntAmt));
			 creditdebitBaseAccount(htblParam); 
			 }
			 if(dblLiquiIntAmt>0){
			 htblParam.put("dblTransAmount",new Double(dblLiquiIntAmt));
			 creditdebitBaseAccount(htblParam); 
			 }
			 if(dblPCA>0) {
			 htblParam.put("dblTransAmount",new Double(dblPCA));
			 creditdebitBaseAccount(htblParam); 
			 } 
			 if(dblActAmount>0){
			 htblParam.put("dblTransAmount",new Double(dblActAmount));
	    	 creditdebitBaseAccount(htblParam); 
			 }
			 // The margin is debited only when margin passing is chosen and it is positive.
			 if(blnPassMargin && dblMargin>0){
				 htblParam.put("dblTransAmount",new Double(dblMargin));
		    	 creditdebitBaseAccount(htblParam); 
				 }
	         
			}
       
		// Credit to Margin Account
		if(blnPassMargin)
		{
			System.out.println("creditBaseAccount after 1"+htblParam);
		 	creditMarginAccount(htblParam);
		}
		System.out.println("creditMarginAccount transaction has been completed");
		
		// charge entries start at index 3 of the charges list
		int varChargesPickLoop = 3;
		while(rsCharges.next() && varChargesPickLoop < alstHdrDetails.size())
	      {
			DHash hshHdr = (DHash)alstHdrDetails.get(varChargesPickLoop);
			System.out.println("CALLING creditChargesPL transaction");
			// Each charge overwrites dblActAmount in htblParam, so later calls see the last
			// charge's amount. The local dblActAmount read at the start is unchanged.
			htblParam.put("dblActAmount",new Double(hshHdr.getDouble("dblActAmount")));
    	    htblParam.put("strChargeModule",rsCharges.getString("GLAccountModule"));
    	    htblParam.put("strChargeScheme",rsCharges.getString("GLAccountScheme"));
    		htblParam.put("strChargeAccountNo",rsCharges.getString("GLAccountNo"));
    	    htblParam.put("lngChargeISN",new Long(rsCharges.getLong("GLAccountISN")));
    		System.out.println("Completed GLAccountModule transaction"+rsCharges.getString("GLAccountModule"));
  		    creditChargesPL(htblParam);
       	    System.out.println("Completed GLAccountModule transaction after");
			varChargesPickLoop ++;
	   }//end of while
		
		// A contra is always attempted for post payment or BCF, otherwise only when chosen.
		// dblContraAmt must be present, and nothing is passed unless it is above zero.
		if(blnPassContra || strPP.equals("Yes") ||  strBCF.equals("Yes") ) // if user has checked contra entry ,In case of Post Payment Always Createcontra
        {
		System.out.println("CALLING createContra transaction");
        if(((Double)htblParam.get("dblContraAmt")).doubleValue() > 0 )
		createContra(htblParam); 
		System.out.println("Completed createContra transaction");
        }
        
        // Credit to Interest Received Accounts
        if(dblIntAmt > 0)
        {
        System.out.println("CALLING creditInterestHead transaction");
		creditInterestHead(htblParam);
        System.out.println("creditInterestHead transaction has been completed");
        }        
		// Post compliance and drawee limit entries apply only to bills.
		if(strBillOrCheque.equals("B"))
		{	
		// Passing Entries for Post Compliance Account
		if(strPA.equals("Yes") && dblPCA > 0)
		{
		System.out.println("Calling creditPCAccount transaction");
		creditPCAccount(htblParam);	
		System.out.println("creditPCAccount transaction has been completed");
		
			// The full PC entry is passed only after the partial PC entry.
			if(blnFullPc)
            {
			System.out.println("Calling creditPCAccountFull transaction");			
		    creditPCAccountFull(htblParam);
		    System.out.println("creditPCAccountFulltransaction has been completed");
            }	  
		}
        // Drawee limits are updated only for non-adhoc purchases.
        if(strAP.equals("No"))
        {
        	// updating the drawee availed limits
        	updateDraweeLimits(htblParam);
            if(strImporterDetails.equals("true"))
            {	
			   addLimitHist(htblParam);
            }
        }
		
		}
		
		
		// Only charge entries from index 3 are stamped with the batch number before totals are
		// set. The bill type is taken from the strBPBD key of htblParam.
		for(int i=3;i<alstHdrDetails.size();i++)
		   {
			  DHash hshTemp = (DHash)alstHdrDetails.get(i);
			  hshTemp.putLong("lngRlsnBatchNo",lngTempBatchNo);
			  hshTemp.putString("strBillChequeType",(String)htblParam.get("strBPBD"));
			  hshTemp.putString("strBillScheme",(String)htblParam.get("strBillScheme"));
			  alstHdrDetails.set(i,hshTemp);
		   }	
		setTotalChargesNew(alstHdrDetails,strBillSerialNo);
        
        }catch(Exception e)
        {throw new EJBException("Error in addUpdatePurchase method"+e.getMessage());}	
		return htblParam;
	}// end of method addUpdatePurchase
}
