package dm.ejb.remit;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.trans.CreateCashCtlr;
import dm.ejb.trans.CreateTxfCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
* This Bean handles the functions related to the Remittances.<br>
*
*/
public class RemitCtlrEJB implements SessionBean
{  
private DataCtlr dataCtlr;
private ValidatorCtlr validatorCtlr;
private CreateCashCtlr createCashCtlr;
private CalculateCtlr calculateCtlr;
private CreateTxfCtlr createTxfCtlr;
private BtchHdrCtlr batchHeaderCtlr;

/**
*
* Following method is used for OutWard Remittances, in Cash Mode or by Transfer.
* @return int
* @param p_arrTrnDetail transaction details
* @param p_boolCashMode true for Cash Mode, false for Transfer
* @param p_blnTmp not used here
* @exception Exception
*/
public int getPublicCustInfo(ArrayList p_arrTrnDetail,boolean p_boolCashMode, boolean p_blnTmp)throws Exception
{

		ArrayList	arrTrnDetails 		= new ArrayList();

		Hashtable	htblCashHedParms		= new Hashtable();
		Hashtable 	htblCashMstParams		= new Hashtable();
		Hashtable   htblTxtDtlisilDetail	= new Hashtable();
		Hashtable   htblTxfHeader			= new Hashtable();
		Hashtable	htblTrnLnParms			= new Hashtable();
		Hashtable	htblTrnQueParams		= new Hashtable();
		Hashtable   htblBtchHdrParams		= new Hashtable();
		Hashtable	htblAcctParams			= new Hashtable();		
	
		DHash		dhshRec					= new DHash();
		DHash		dhshBalance 			= new DHash();
		DHash dhshLedgBalance	= new DHash();
		DHash dhshAccountppt	= new DHash();
		
	
		long lngSchedNo				= 0;
		int intDRSrNo				= 0;
		int intTVPSrno				= 0;
		int intNoRecs				= 0;
		int inACBRSrNo	 			= 0;
		int intTrfrSrNo 			= 0;
		long lngTokenNo  			= 0;

		Vector vecKey				= new Vector();
		Vector vecVal				= new Vector();
		
		String strGlAcctNo			= "";
		String strModule			= "";
		String strBranch			= "";
		String strMainGL			= "";
		String strSubGL 			= "";
		String strCSDrGL 			= "";
		String strTrnDrGL 			= "";
		String strFrmCurr 			= "";
		String strTrnCurrCode 	 	= "";
		String strTOCurr 			= "";
		String strAccCurr			= "";
		String strBaseCurr			= "";
		String strCrAccCurr		    = "";
		String strAcName			= "";
		String strStartDt 			= null;
		String strEndDt				= null;
		String strPayIsuchrg 		= "E";
		String strDeliOrPickMode 	= "A";
		String strCourCharge		= "C";
		String strChqType			= "T";
		String strCrAccountNo  		= "";


		String strparticulars		= "";
		String strCashDtlParticulars = "";
		String strCSDrAcctNo		= "";
		String strCSDrAcctISN		= "";
		String strTrnDrAcctNo		= "";
		String strTrnDrAcctISN		= "";
		String strtempCashinHandCr	= "";
		String strScheme			= "";
		String strTrfrUpdtStatus    = "";
		String strCurrencyMode		= "";
		String strCustid			= "";
		String strBTxnIndicater		= "CSDR";
		String strTxnIndContra		= "TRDR";
		String strTxnIndContrater	= "TRCR";
		String strPartls			= "TO TC DEBIT";
		String strPartlsCr			= "BY TC CREDIT";
		String strBTxnType			= "S";
		String strInstype			= "C";
		String strChqStatus			= "E";
		String strBatchMode			= "";
		String strTranStatus       	= "E";

		String strCSDrtxnindct      = "CSDR";
		String strTrnCrIndct        = "TRCR";
		String strTrnDrIndct        =  "TRDR";

		String strCSDrtxnparti      = "TO TC DEBIT";
		String strReCur				= "";
		String strExTran			= "NO";

		long lngCSDrISN				= 0;
		long lngTrnDrISN			= 0;
		long lngAcBrAcISN			= 0;

		long lngHOAccountISN		= 0;
		long llngMainAcctIsn		= 0;
		long llngRefGLInd			= 0;
		long llngTrnDrGlInd			= 0;

		long llngProductCode		= 0;
		long llngTrfrBatchNo		= 0;
		long llngTxnBatchNo 		= 0;
		long lnCashBatchNo			= 0;
		long rnghdrBathcno			= 0;
		long lnUserBatchNo			= 0;
		long lnTokenBatchNo			= 0;
		long lngChqNo				= 0;
		long lngGlBatchNo			= 0;
		long lngNostroAcctNo		= 0;
	
		double dblLCYAmount			= 0.00;
		double dblTrnAmount 	   	= 0.00; 
		double dblTxnAmt 	   	= 0.00;
		double dblLocalLedgerBal= 0.00;
		double dblTxfAmount			= 0.00;
		double dblLocdobBal			= 0.00;
	
		double dblDRSundryBal		= 0.00;
		double dblItmChrages		= 0.00;
		double dblItmAmt			= 0.00;
		double dblPostageAmt		= 0.00;
		double dblParkAccbal		= 0.00;
		double dblTotCharges        = 0.00;
	    double dblIntrAmount		= 0.00;
	
	
		double dblTransAmt 			= 0.00;
		double dblColAmt			= 0.00;
		double dblLKLAvailBal		= 0.00;
		double dblLastLedgerBal     = 0.00;
		double dblLastAvailBal      = 0.00;
		double dblLastAvailForex    = 0.00;
		double dblLastLjrBalForex   = 0.00;
		double dblLjrBalForex		= 0.00;
		double dblAvlBalForex		= 0.00;
	
	
		// p_arrTrnDetail is read by position: 0-2 RowSets, 3 Long, 4 String, 5-7 Double, 8-10
		// String, 11 Double, 12 Long, 13-14 RowSets, 15 Long, 16 java.sql.Date, 17 String, 18
		// Long. A short list throws IndexOutOfBoundsException, a wrong type throws
		// ClassCastException, and a null in a Long or Double slot throws NullPointerException when
		// unboxed.
		RowSet rsetAccntDetails	    =	(RowSet) p_arrTrnDetail.get(0);		
		RowSet rsetNostroDetails	=	(RowSet) p_arrTrnDetail.get(1);
		RowSet rsetBranchDetails	=	(RowSet) p_arrTrnDetail.get(2);

		lnUserBatchNo	= ((Long)p_arrTrnDetail.get(3)).longValue();

		strTrnCurrCode	= (String) p_arrTrnDetail.get(4);

		dblTxnAmt		= ((Double)p_arrTrnDetail.get(5)).doubleValue();
		dblTxfAmount	= ((Double)p_arrTrnDetail.get(6)).doubleValue();
		dblColAmt		= ((Double)p_arrTrnDetail.get(7)).doubleValue();

		// The instrument mode is used both to look up the instrument account and as the instrument
		// type on the batch header and line entries.
		String strInstrMode	= (String) p_arrTrnDetail.get(8);
		String strUserID		= (String) p_arrTrnDetail.get(9);
		String strOffrID		= (String) p_arrTrnDetail.get(10);

		double dblNotnlRate	= ((Double)p_arrTrnDetail.get(11)).doubleValue();
		lngTokenNo		= ((Long)p_arrTrnDetail.get(12)).longValue();

		RowSet rsCustomerDtls	=  (RowSet) p_arrTrnDetail.get(13);
		RowSet rsDocDtls	=  (RowSet) p_arrTrnDetail.get(14);

		lngSchedNo		= ((Long)p_arrTrnDetail.get(15)).longValue();
		Date dtSchedDt		=(Date)p_arrTrnDetail.get(16);
		String strNatio 		= (String) p_arrTrnDetail.get(17);
		long lngAgentNo 		= ((Long)p_arrTrnDetail.get(18)).longValue();
		// Only the first row of each RowSet is read. If a set is empty, first() returns false and
		// the getters below fail because the cursor is not on a row.
		rsCustomerDtls.first();
		rsetBranchDetails.first();
		rsDocDtls.first();
		rsetAccntDetails.first();
		rsetNostroDetails.first();

	
	
		String strAdd1		 		=	rsCustomerDtls.getString("ADDRESS1");
		String strAdd2				=	rsCustomerDtls.getString("ADDRESS2");
		String strAdd3				=	rsCustomerDtls.getString("ADDRESS3");
		String strPassNo			=	rsDocDtls.getString("DOCNO");
		Date dtPassDt			= 	rsDocDtls.getDate("ISSUEDATE");
		 
		String strCity 			=	rsCustomerDtls.getString("CITY");	
		String strCountry			=	rsCustomerDtls.getString("COUNTRYCODE");
	
		strCustid 			=   rsCustomerDtls.getString("CUSTOMERID");
		
		String strCurr	 			=	rsetAccntDetails.getString("CURRENCYCODE");
		String strBank				=	rsetAccntDetails.getString("BANK");
		strBranch			=	rsetAccntDetails.getString("BRANCH");
		String strAcctModule   	=	rsetAccntDetails.getString("MODULE");
		String strAcctScheme   	=	rsetAccntDetails.getString("SCHEME");
		String strAcctNo 			=	rsetAccntDetails.getString("ACCOUNTNO");
		long lngTrnAcctISN  		=	rsetAccntDetails.getLong("ACCOUNTISN");
		dblLocalLedgerBal   = 	rsetAccntDetails.getDouble("LOCALLEDGERBALANCE");
		dblLKLAvailBal  	= 	rsetAccntDetails.getDouble("LKLAVAILBAL");
		dblLastLedgerBal    = 	rsetAccntDetails.getDouble("LASTLEDGERBAL");
		dblLastAvailBal     = 	rsetAccntDetails.getDouble("LASTAVAILBAL");
		dblLastAvailForex   = 	rsetAccntDetails.getDouble("LASTAVAILFOREIGN");
		dblLastLjrBalForex  = 	rsetAccntDetails.getDouble("LASTLJRBALFOREIGN");
		dblLjrBalForex      = 	rsetAccntDetails.getDouble("LJRBALFOREIGN");
		dblAvlBalForex      = 	rsetAccntDetails.getDouble("AVLBLBALFRGN");
		strCrAccCurr        = 	rsetAccntDetails.getString("CURRENCYCODE");
		String strCompBank        	=	rsetBranchDetails.getString("BANK");	
		String strCompBranch		=	rsetBranchDetails.getString("BRANCH");
		strBaseCurr     	=	rsetBranchDetails.getString("BASECURRENCY");
		// CURRENTDAY from the branch row dates every header, detail, cheque and value date written
		// below.
		Date dtCurDate       	=	rsetBranchDetails.getDate("CURRENTDAY");
		lngHOAccountISN     = 	rsetNostroDetails.getLong("NOSTROACCTISN");
	
		// Each entry in vecKey names the type of the value at the same position in vecVal. The two
		// vectors must stay the same length and keep this order: bank, then instrument mode.
		vecKey.addElement("String");
		vecKey.addElement("String");
		vecVal.addElement(strCompBank);
		vecVal.addElement(strInstrMode);

		RowSet rsInstruDetails;
		// Any failure in this block, including the message rethrown by the inner catch, reaches
		// the caller only as "Instrument Details not found", because the outer catch replaces it.
		try
		{  
			rsInstruDetails = dataCtlr.getRowSet(185, vecKey, vecVal);
			try
			{
				validatorCtlr.valCheckRowSet(rsInstruDetails);
			}
			catch (Exception ex)
			{
				throw new EJBException(ex.getMessage()); 
			}
		}
		catch (Exception ex)
		{
			throw new EJBException("Instrument Details not found");
		}
		// Rewinds explicitly so the reads below take the first row, whatever position the
		// validator left the cursor in.
		rsInstruDetails.beforeFirst();
		rsInstruDetails.next();
	
	    String strInstrBank 		 = rsInstruDetails.getString("INSTRBANK");
		String strInstrBranch 		 = rsInstruDetails.getString("INSTRBRANCH");
		String strInstrAcctNo	     = rsInstruDetails.getString("INSTRACCOUNTNO");
		String strInstrAcctModule	 = rsInstruDetails.getString("INSTRMODULE");
		String strInstrAcctScheme	 = rsInstruDetails.getString("INSTRSCHEME");

	
		/* CASH Update  ***********************************/ 
		if(p_boolCashMode)
		{	
			htblAcctParams.put("Bank",strCompBank);
			htblAcctParams.put("Branch",strCompBranch);
			htblAcctParams.put("Module",strInstrAcctModule);
			htblAcctParams.put("Scheme",strInstrAcctScheme);
			htblAcctParams.put("AcctNo",strInstrAcctNo);
			htblAcctParams.put("AcctISN", new Long(lngCSDrISN));
			htblAcctParams.put("AcctISN", new Long(lngTrnAcctISN));

			try
			{
              	calculateCtlr.getNextNo("T",strCompBank,strCompBranch);
			}catch(Exception ex){throw new EJBException("Could not Generate batchno in Cash Detail");}
			htblCashHedParms.put("BatchNo", new Long(lnCashBatchNo));
			htblCashHedParms.put("TokenNo", new Long(lngTokenNo));
			htblCashHedParms.put("TxnInd", strBTxnIndicater);
			htblCashHedParms.put("OperId", strUserID);
			htblCashHedParms.put("TxnType", strBTxnType);
			htblCashHedParms.put("TxnDate", dtCurDate);
				
			try
			{				        	
				createCashCtlr.addCashHeader(htblAcctParams, htblCashHedParms);       
			} 
			catch (Exception e){throw new EJBException(e.getMessage());}

			htblCashMstParams.put("BatchNo", new Long(lnCashBatchNo));
    		htblCashMstParams.put("TxnDate", dtCurDate);
    		htblCashMstParams.put("CheqDate", dtCurDate);
    		htblCashMstParams.put("ValueDate", dtCurDate);
    		htblCashMstParams.put("CurrCode", strCurr);
    		htblCashMstParams.put("InstruType", strInstype);
    		htblCashMstParams.put("TxnInd", strBTxnIndicater);
    		htblCashMstParams.put("Particulars", strCashDtlParticulars);
    		htblCashMstParams.put("TxnAmt", new Double(dblTxnAmt));
    		// Input index 6 is passed as the exchange rate and index 7 as the local-currency
    		// equivalent. The transfer lines below use the same mapping.
    		htblCashMstParams.put("ExchRate", new Double(dblTxfAmount));
    		htblCashMstParams.put("LCYEqui", new Double(dblColAmt));
    		htblCashMstParams.put("CheqNo", new Long(lngChqNo));
			
	        try
	        {
	           createCashCtlr.addCashDetails(htblAcctParams, htblCashMstParams,strUserID);
	        }
	        catch (Exception e){throw new EJBException(e.getMessage());}
	        
	        try
	        {
				createCashCtlr.updateCashHeader(htblAcctParams, lnCashBatchNo, dblTxnAmt);
	        }
	        catch(Exception ex){throw new EJBException("Record not Added in Cash Header");}
				/* Update the Shadow Balance   */

			try
			{
            	createCashCtlr.updateShadowBal(htblAcctParams,strBTxnIndicater, dblTxnAmt);
			}catch(Exception ex){throw new EJBException(ex.getMessage());}

           	 // This method never clears dhshRec, so the BATCHNO and CASHBATCHNO entries put here
           	 // are still present when createRec runs at the end.
           	 dhshRec.putString("BANK",strCompBank);
           	 dhshRec.putString("BRANCH",strCompBranch);
			 dhshRec.putLong("BATCHNO",lnUserBatchNo);
			 dhshRec.putLong("CASHBATCHNO",lnCashBatchNo); 
			TmpCreateRec(dhshRec);
				
		}	
		/* T F R  Update  ***********************************/
		else
		{
						//Updation for TxfHeader
			llngTrfrBatchNo = calculateCtlr.getNextNo("T",strCompBank,strCompBranch);
			// The number from getNextNo goes only into the transfer header. The batch header and
			// line entries below use the caller's lnUserBatchNo.
			htblTxfHeader.put("BatchNo", new Long(llngTrfrBatchNo));
			htblTxfHeader.put("BatchDate", dtCurDate);
			htblTxfHeader.put("TxnType", strBTxnType);
			htblTxfHeader.put("OperId", strUserID);

    		try
    		{				        	

           		createTxfCtlr.addTxfHeader(htblAcctParams, htblTxfHeader);	         
    		} 
			catch(Exception ex){throw new EJBException("Record not Updated  in Transfer header ");}

			/* Updation for Batch Header */
			// Checking in the userbatch header which is to be updated.
			// based on the Txnstatus , if I means insert the new entry 
			//else retrive date and update
			
			strTrfrUpdtStatus	=	(String)batchHeaderCtlr.getBatchDetails (lnUserBatchNo, strCompBank, strCompBranch, dtCurDate).get("strInUpdt");
								
			// The batch mode is "Normal" only when the account currency, the transaction currency
			// and the base currency are all equal, ignoring case. For example, USD/USD/USD gives
			// "Normal", but a USD account in a branch with an INR base gives " ". The single &
			// evaluates both comparisons, and a null strCurr throws NullPointerException.
			if(strCurr.equalsIgnoreCase(strTrnCurrCode)&(strCurr.equalsIgnoreCase(strBaseCurr)))
		   {
				strBatchMode = "Normal";
			}
			else
			{
				strBatchMode = " ";
			}
			
			strCurrencyMode =  batchHeaderCtlr.checkBatchCurrency(strCurr, strBaseCurr, strTrnCurrCode, strBatchMode);

			htblBtchHdrParams.put("strAccBank", strBank);
			htblBtchHdrParams.put("strAccBranch", strBranch);
			htblBtchHdrParams.put("strTxnIndicator",strTxnIndContra);
			// lnUserBatchNo fills both lngBatchNo and lngTrfrBatchNo, here and in both line
			// entries.
			htblBtchHdrParams.put("lngBatchNo", new Long(lnUserBatchNo));
			htblBtchHdrParams.put("lngTrfrBatchNo", new Long(lnUserBatchNo));
			htblBtchHdrParams.put("dblTxnAmt", new Double(dblTxnAmt));
			htblBtchHdrParams.put("strTxnType", strBTxnType);
			htblBtchHdrParams.put("dtCurrentday", dtCurDate);
			htblBtchHdrParams.put("dblLCYEqv", new Double(dblColAmt));
			htblBtchHdrParams.put("strInstrType", strInstrMode);
			htblBtchHdrParams.put("strCurrCode", strTrnCurrCode);
						
			// Status, token, user and officer are supplied only when a new header row is inserted.
			// For an update, the parent bank and branch are passed instead. A null status from
			// getBatchDetails throws NullPointerException here.
			if (strTrfrUpdtStatus.equals("I"))
			{
				htblBtchHdrParams.put("strTranStatus", "E");
				htblBtchHdrParams.put("lngTokenNo", new Long(lngTokenNo));
				htblBtchHdrParams.put("strUserID", strUserID);
				htblBtchHdrParams.put("strOffrID", strOffrID);
			}
			else
			{
				htblBtchHdrParams.put("strPrntBank", strCompBank);
				htblBtchHdrParams.put("strPrntBranch", strCompBranch);
			}

            // The serial numbers come back under crossed names: "intCRSrNo" is stored in intDRSrNo
            // and "intDRSrNo" in intTVPSrno. Both line entries write them back under their
            // original keys, so each number returns to the key it came from.
            Hashtable hashMainTable  =    batchHeaderCtlr.addCshTransBtchHdrNew(htblBtchHdrParams, strTrfrUpdtStatus, false);

		  intDRSrNo = ((Integer)hashMainTable.get("intCRSrNo")).intValue();
		  intTVPSrno = ((Integer)hashMainTable.get("intDRSrNo")).intValue();
		  intTrfrSrNo = ((Integer)hashMainTable.get("intSrNo")).intValue();



			// For Updation of Header in line Table 
			htblTrnLnParms.put("strAccBank", strBank);
			htblTrnLnParms.put("strAccBranch", strBranch);
			htblTrnLnParms.put("strAccModule", strAcctModule);
			htblTrnLnParms.put("strAccScheme", strAcctScheme);
			htblTrnLnParms.put("strAccAcctNo", strAcctNo);
			htblTrnLnParms.put("strPrntBank", strCompBank);
			htblTrnLnParms.put("strPrntBranch", strCompBranch);
			htblTrnLnParms.put("lngAccAcctISN", new Long(lngTrnAcctISN));
			htblTrnLnParms.put("lngBatchNo", new Long(lnUserBatchNo));
			htblTrnLnParms.put("lngTrfrBatchNo", new Long(lnUserBatchNo));
			htblTrnLnParms.put("dtCurrentDay", dtCurDate);
			htblTrnLnParms.put("strCurrCode", strTrnCurrCode);
			htblTrnLnParms.put("dblTxnAmt", new Double(dblTxnAmt));
			htblTrnLnParms.put("dblExRate", new Double(dblTxfAmount));
			htblTrnLnParms.put("dblLCYEqv", new Double(dblColAmt));
			htblTrnLnParms.put("strInstrType", strInstrMode);
			htblTrnLnParms.put("strTxnIndicator", strTrnDrIndct);
			htblTrnLnParms.put("strPartls", strCSDrtxnparti);

			htblTrnLnParms.put("strTranStatus", strTranStatus);
			htblTrnLnParms.put("strExTran", strExTran);
			htblTrnLnParms.put("strUserID", strUserID);
			htblTrnLnParms.put("strOffrID", strOffrID);
			htblTrnLnParms.put("strTxnType", strBTxnType);
			htblTrnLnParms.put("dblNotnlRate", new Double(dblNotnlRate));
			htblTrnLnParms.put("intCRSrNo", new Integer(intDRSrNo));
			htblTrnLnParms.put("intDRSrNo", new Integer(intTVPSrno));			
			htblTrnLnParms.put("intSrNo", new Integer(intTrfrSrNo));	
			htblTrnLnParms.put("lngInstrNo", new Long(lngChqNo));
			htblTrnLnParms.put("dtChqDate", dtCurDate);
			// Debit leg (TRDR, "TO TC DEBIT"). It carries the same amount, rates, batch numbers
			// and serials as the credit leg below, so the two legs balance.
			batchHeaderCtlr.addCshTransBtchLnNew(htblTrnLnParms, strCurrencyMode, false, strCurr , strBaseCurr, strTrnCurrCode, lngHOAccountISN);

			// The same Hashtable is reused for the credit leg. Every key is overwritten here
			// except lngNostroAcctISN, which is added only now, so the debit call above never
			// receives it.
			htblTrnLnParms.put("strAccBank", strBank);
			htblTrnLnParms.put("strAccBranch", strBranch);
			htblTrnLnParms.put("strAccModule", strAcctModule);
			htblTrnLnParms.put("strAccScheme", strAcctScheme);
			htblTrnLnParms.put("strAccAcctNo", strAcctNo);
			htblTrnLnParms.put("strPrntBank", strCompBank);
			htblTrnLnParms.put("strPrntBranch", strCompBranch);
			htblTrnLnParms.put("lngAccAcctISN", new Long(lngTrnAcctISN));
			htblTrnLnParms.put("lngNostroAcctISN", new Long(lngHOAccountISN));
			htblTrnLnParms.put("lngBatchNo", new Long(lnUserBatchNo));
			htblTrnLnParms.put("lngTrfrBatchNo", new Long(lnUserBatchNo));
			htblTrnLnParms.put("dtCurrentDay", dtCurDate);
			htblTrnLnParms.put("strCurrCode", strTrnCurrCode);
			htblTrnLnParms.put("dblTxnAmt", new Double(dblTxnAmt));
			htblTrnLnParms.put("dblExRate", new Double(dblTxfAmount));
			htblTrnLnParms.put("dblLCYEqv", new Double(dblColAmt));
			htblTrnLnParms.put("strInstrType", strInstrMode);
			htblTrnLnParms.put("strTxnIndicator", strTrnCrIndct);
			htblTrnLnParms.put("strPartls", strPartlsCr);

			htblTrnLnParms.put("strTranStatus", strTranStatus);
			htblTrnLnParms.put("strExTran", strExTran);
			htblTrnLnParms.put("strUserID", strUserID);
			htblTrnLnParms.put("strOffrID", strOffrID);
			htblTrnLnParms.put("strTxnType", strBTxnType);
			htblTrnLnParms.put("dblNotnlRate", new Double(dblNotnlRate));
			htblTrnLnParms.put("intCRSrNo", new Integer(intDRSrNo));
			htblTrnLnParms.put("intDRSrNo", new Integer(intTVPSrno));
			htblTrnLnParms.put("intSrNo", new Integer(intTrfrSrNo));	
			htblTrnLnParms.put("lngInstrNo", new Long(lngChqNo));	
			htblTrnLnParms.put("dtChqDate", dtCurDate);


			batchHeaderCtlr.addCshTransBtchLnNew(htblTrnLnParms, strCurrencyMode, false, strCurr , strBaseCurr, strTrnCurrCode, lngHOAccountISN);

			try
			{  
				// The returned value is not used. The call only checks that the account module has
				// codes, and any failure is reported as missing module codes.
				batchHeaderCtlr.getModuleCode(strCompBank,strAcctModule);
			}
			catch(Exception sqlEx)
			{
				throw new EJBException ("Module Codes Not Found For Given "+strAcctModule);
			}

            dhshBalance.putDouble("LOCALLEDGBAL", dblLocalLedgerBal);
			dhshBalance.putDouble("LOCALAVAILBAL", dblLKLAvailBal);
			dhshBalance.putDouble("LASTLEDGBAL", dblLastLedgerBal);
		    dhshBalance.putDouble("LASTAVAILBAL", dblLastAvailBal);
			dhshBalance.putDouble("LASTLEDGBALFRGN", dblLastAvailForex);
			dhshLedgBalance.putDouble("LASTLJRBALFRGN", dblLastLjrBalForex);
			dhshBalance.putDouble("LJRBALFRGN ", dblLjrBalForex);
			dhshBalance.putDouble("AVAILBALFRGN", dblAvlBalForex);

			dhshBalance.putDouble("TRANSAMOUNT", dblTxnAmt);
			dhshBalance.putDouble("LCYEQUIVALENT", dblColAmt);         
            dhshBalance.putLong("ACCOUNTISN",lngTrnAcctISN);
			dhshBalance.putDate("CURRDAY",dtCurDate);
			dhshBalance.putString("BASECURR", strBaseCurr);
			dhshBalance.putString("TRANSCURRCODE", strTrnCurrCode);
			dhshRec.putString("BANK",strCompBank);
           	dhshRec.putString("BRANCH",strCompBranch);
			dhshRec.putLong("BATCHNO",lnUserBatchNo);
			dhshRec.putLong("CASHBATCHNO",lnCashBatchNo); 
			TmpCreateRec(dhshRec);
		}
		// Shared by both modes: adds schedule, account and customer fields to the record built
		// above. CUSTNAME receives the customer ID, not a name.
		dhshRec.putString("BANK",strCompBank);
        dhshRec.putString("BRANCH",strCompBranch);
		dhshRec.putLong("AGENTCODE",lngAgentNo);
		dhshRec.putLong("SCHEDNO",lngSchedNo);
		dhshRec.putDate("SCHEDDATE",dtSchedDt);
		dhshRec.putString("MODULE",strAcctModule);
		dhshRec.putString("SCHEME",strAcctScheme);
		dhshRec.putString("ACCOUNTNO",strAcctNo);
		dhshRec.putString("CUSTNAME",strCustid);
		dhshRec.putString("ADDR1",strAdd1);
		dhshRec.putString("ADDR2",strAdd2);
		dhshRec.putString("ADDR3",strAdd3);
		dhshRec.putString("CITY",strCity);
		dhshRec.putString("COUNT",strCountry);
		dhshRec.putString("strPassNo",strPassNo);
		dhshRec.putDate("PASSDT",dtPassDt);
		dhshRec.putString("NATIONALITY",strNatio);
		try
        {
			// The method returns createRec's result. Failures keep only their message and are
			// rethrown as EJBException.
			return createRec(dhshRec);
		}
		catch ( Exception e ){throw new EJBException( e.getMessage() );}
}

public static Class beanClass2;
}
