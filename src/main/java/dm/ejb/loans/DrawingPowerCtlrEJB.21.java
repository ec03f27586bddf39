package dm.ejb.loans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;

/**
 * Session bean that chains drawing power, security submission, cancelled limit and limit transfer
 * writes for one customer. Each public method runs its writes in a fixed order, and most turn any
 * failure into an EJBException.
 */
public class DrawingPowerCtlrEJB implements SessionBean
{


	/**
	 * Creates the security submission header, updates the customer security, then writes one
	 * submission detail per row of al.get(2). Always returns true; failures propagate as thrown
	 * exceptions.
	 */
	public boolean updateSecuritySubmissionNull(ArrayList al)throws Exception
	{

		System.out.println(".....b4 updateSecuritySubmissionNull..."+al);

		// al must hold four entries in this order: customer security map, RS submission details
		// map, list of detail rows, detail template map.
		Hashtable htblCutomerSecurity = (Hashtable)al.get(0);
		Hashtable htblRSSubMDetails = (Hashtable)al.get(1);
		ArrayList alstScrtSubMDet= (ArrayList)al.get(2);
		Hashtable htblSecuritySubmissionDetail=(Hashtable)al.get(3);

		System.out.println("...b4 createNewScrtSubMHeader..");

		// The header is written first, then the customer security, then the detail rows. With an
		// empty detail list, only the first two writes happen.
		createNewScrtSubMHeader(htblCutomerSecurity);

		System.out.println("...b4 updateCustomerSecurity..");

		int iretvalue=updateCustomerSecurity(htblCutomerSecurity);

		System.out.println("...after updateCustomerSecurity.."+iretvalue);

		if(alstScrtSubMDet.size()>0)
		{
			for(int i=0; i<alstScrtSubMDet.size(); i++)
			{
				Hashtable htblScrtSubMDet= (Hashtable)alstScrtSubMDet.get(i);

				// Every row needs Double values under these keys; a missing key throws
				// NullPointerException on unboxing.
				double dblMrktValue= ((Double)htblScrtSubMDet.get("dblMarketValue")).doubleValue();
				double dblDrwngPwr= ((Double)htblScrtSubMDet.get("dblMarginAmount")).doubleValue();

				// A null code throws NullPointerException when it is put into the Hashtable below.
				String  strSubCode= (String)htblScrtSubMDet.get("SecuritySubCode");
				String  strMainCode= (String)htblScrtSubMDet.get("SecurityMainCode");
				double dblmargin= ((Double)htblScrtSubMDet.get("MarginPercent")).doubleValue();


				// The detail map taken from al.get(3) is reused for every row. Only these five
				// keys change, so any other keys it holds go into every detail record unchanged.
				htblSecuritySubmissionDetail.put("SecurityMainCode",strMainCode);
				htblSecuritySubmissionDetail.put("SecuritySubCode",strSubCode);
				htblSecuritySubmissionDetail.put("MarketValue",new Double(dblMrktValue));
				htblSecuritySubmissionDetail.put("Margin",new Double(dblmargin));
				htblSecuritySubmissionDetail.put("DrawingPower",new Double(dblDrwngPwr));

				System.out.println("...b4  createScrtSubMDetails.."+htblSecuritySubmissionDetail);


				createScrtSubMDetails(htblSecuritySubmissionDetail);
			}

		}

		return true;
	}




/**
 * Writes each limit row into the manual sub details and the customer sub limits, then updates the
 * customer's manual submission header for the recorded date.
 */
public boolean confirmDrawingPower(ArrayList alstLimitsdetails,DHash dhInputData)throws Exception{

        String strBank = dhInputData.getString("strBank");
        String strBranch = dhInputData.getString("strBranch");
        long lngCustISN = dhInputData.getLong("lngCustISN");
        Date dtRecordedDate = (Date)dhInputData.getDate("dtRecordedDate");

try{
	for(int i=0;i<alstLimitsdetails.size();i++)
	{
	Hashtable htblLimit=(Hashtable) alstLimitsdetails.get(i);

	double dblSubLmtDP=((Double)htblLimit.get("SubLimitDP")).doubleValue();
	Date dtDPEffctFrom=(Date)htblLimit.get("DPEffectiveFrom");
	Date dtDPEffctTo=(Date)htblLimit.get("DPEffectiveTo");
	Date dtDocsSubDate=(Date)htblLimit.get("DocSubmissionDate");
	String strLimitCode=(String)htblLimit.get("LimitCode");
	String strSubLimitCode=(String)htblLimit.get("SubLimitCode");

	// Updating the manual Sub limit details in manual sub details table for each row
	    Hashtable htblSubMDet=new Hashtable();
		htblSubMDet.put("CustomerISN",new Long(lngCustISN));
		htblSubMDet.put("LimitCode",strLimitCode);
		htblSubMDet.put("SubLimitCode",strSubLimitCode) ;
		htblSubMDet.put("UpdateDP","Y");
		htblSubMDet.put("RecordedDate",dtRecordedDate);
		// The keys here differ from the second map below in spelling and case (DocSubmissionDate
		// vs DocsSubmissionDate, DPeffectiveFrom vs DPEffectiveFrom). Each map goes to a different
		// method, so keep them as written. A null date in any limit row throws
		// NullPointerException on put.
		htblSubMDet.put("DocSubmissionDate",dtDocsSubDate);
		htblSubMDet.put("DPeffectiveFrom",dtDPEffctFrom);
		htblSubMDet.put("DPeffectiveTo",dtDPEffctTo);
		htblSubMDet.put("SubLimitDP",new Double(dblSubLmtDP));

		System.out.println("b4 :: updateSubMDetManual ( "+strBank+"  "+strBranch+"  "+htblSubMDet);

		int intUpCnt = updateSubMDetManual(strBank,strBranch,htblSubMDet);
			System.out.println("after updateSubMDetManual ");

		//Updating the value in manual sub limit table for each row
		Hashtable htblTemp=new Hashtable();
		htblTemp.put("CustomerISN",new Long(lngCustISN));
		htblTemp.put("LimitCode",strLimitCode);
		htblTemp.put("SubLimitCode",strSubLimitCode) ;
		htblTemp.put("UpdateDP","Y");
		htblTemp.put("SubLimitDP",new Double(dblSubLmtDP)) ;
		htblTemp.put("DocsSubmissionDate",dtDocsSubDate) ;
		htblTemp.put("DPEffectiveFrom",dtDPEffctFrom) ;
		htblTemp.put("DPEffectiveTo",dtDPEffctTo) ;
		htblTemp.put("RSSubMDetailsRecordedDate",dtRecordedDate) ;
		htblTemp.put("EnteredRecordedDate",dtRecordedDate);
		System.out.println("htblTemp "+htblTemp);
		System.out.println( "********** b4 updateCustomerSubLimitsManual  " + htblTemp );
		int intUpCnt2= updateCustomerSubLimitsManual(strBank, htblTemp );
		System.out.println( "********** after updateCustomerSubLimitsManual *********" );
}


	System.out.println( "********** b4 updateManualSubMHeader *********" );
	/** Update the manual submission header of the customer */
	int intUpSH = updateManualSubMHeader(strBank,strBranch,lngCustISN,dtRecordedDate);
	System.out.println( "********** after updateManualSubMHeader *********" );
	return true;
}catch(Exception e){
    // Every failure, including a missing key or a null date, is replaced by an EJBException with
    // neither message nor cause.
    throw new EJBException();
   }
}




/*
* Updates the subLimitDP values of the customer's manual sub limits, recalculates the drawing power
* and sets the drawing power values in the manual sub details (query 10342)
*
* @return true when done
*/
public boolean CalDrawingPower(Hashtable htblManual)throws Exception
{
	String strBank = (String) htblManual.get("strBank");
	String strBranch = (String) htblManual.get("strBranch");
	String strUserCode=(String) htblManual.get("strUserCode");
	String strLimitCode=(String) htblManual.get("LimitCode");
	String strSubLimitCode=(String) htblManual.get("SubLimitCode");
	long lngCustISN=((Long) htblManual.get("CustomerISN")).longValue();
	Date dtRecorded=(Date) htblManual.get("EnteredRecordedDate");
	SimpleDateFormat simp= new SimpleDateFormat("dd-MMM-yyyy");
	// Formatting a null date throws NullPointerException, so all four dates must be present before
	// any update runs.
	simp.format(dtRecorded);
	String strUpDP = (String)htblManual.get("UpdateDP");
	double dblSubLmtDP=((Double) htblManual.get("SubLimitDP")).doubleValue();
	Date dtDocsSubDate=(Date) htblManual.get("DocsSubmissionDate");
	simp.format(dtDocsSubDate);
	Date dtDPEffctFrom=(Date) htblManual.get("DPEffectiveFrom");
	simp.format(dtDPEffctFrom);
	Date dtDPEffctTo=(Date) htblManual.get("DPEffectiveTo");
	simp.format(dtDPEffctTo);
	//Method to update the manual sub limit details
	System.out.println("....b4 updateCustomerSubLimitsManual..."+htblManual);
	// Order kept: sub limits first, then the header recalculation, then query 10342.
	int intUpCnt = updateCustomerSubLimitsManual(strBank,htblManual);

	System.out.println("....b4 updateManualSubMHeader...");
	// method to update the manual sub limit header (Calculates the Drawing Power)
	int intUpCnt2 = updateManualSubMHeader(lngCustISN,dtRecorded,strUserCode);

	int intFlag;

	// vctQues holds type tags and vctAns the values, paired by position. Both must follow the
	// placeholder order of query 10342.
	java.util.Vector vctQues = new java.util.Vector();
	java.util.Vector vctAns = new java.util.Vector();

	vctQues.add("String");    //update flag
	vctAns.add("Y");

	vctQues.add("String");			//user code
	vctAns.add(strUserCode);

	vctQues.add("Date"); //DocsSubmissionDate
	vctAns.add(dtDocsSubDate);
	vctQues.add("Date"); //DPEffectiveFrom
	vctAns.add(dtDPEffctFrom);
	vctQues.add("Date"); //DPEffectiveTo
	vctAns.add(dtDPEffctTo);
	vctQues.add("String"); //UpdateDP
	vctAns.add(strUpDP);
	vctQues.add("Double"); //SubLimitDP
	vctAns.add(new Double(dblSubLmtDP));
	vctQues.add("Long"); //CustomerISN
	vctAns.add(new Long(lngCustISN));
	vctQues.add("Date"); //RecordedDate
	vctAns.add(dtRecorded);
	vctQues.add("String");    //LimitCode
	vctAns.add(strLimitCode);
	vctQues.add("String");    //SubLimitCode
	vctAns.add(strSubLimitCode);

	DataCtlrHome objDataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	DataCtlr objDataCtlr=objDataCtlrHome.create();
	try
	{

		intFlag=objDataCtlr.updateRecord(10342,vctQues,vctAns);
		// Zero updated rows counts as failure and aborts the call.
		if(intFlag == 0){
			throw new EJBException("Problem in Setting SecurityValue in ManualSubMDetails table");
		}

	}finally
	{

		vctQues = null ;
		vctAns = null ;

	}
	return true;
}


/**
* Sets the limit sanctioned dates of the account in the account master and enters the data into the cancelled limit table
*/

public int wrappercreateCancelledLimits(Hashtable htblCancelled) throws Exception
{
	int intCancelledLimitIns = 0;
	try
	{
		String strBank = (String)htblCancelled.get("Bank");
		String strBranch = (String)htblCancelled.get("Branch");
		long lngAccountISN = ((Long)htblCancelled.get("AccountISN")).longValue();
		Date dtEffectiveFrom=(Date)htblCancelled.get("EffectiveFrom");
		Date dtCancelDate=(Date)htblCancelled.get("CancelDate");
		System.out.println("....b4 upadteAccountMasterSetLimitSanctioned..");
		// The account master is updated before the cancelled limit row is inserted; only the
		// insert count is returned.
		int intAccountMasterUp =  upadteAccountMasterSetLimitSanctioned(strBank,strBranch,lngAccountISN,dtEffectiveFrom,dtCancelDate);
		System.out.println("...b4 createCancelledLimits...");
		intCancelledLimitIns = createCancelledLimits(htblCancelled);
	}catch(Exception e)
	{
		// Any failure becomes an EJBException without message or cause.
		throw new EJBException();
	}

	return intCancelledLimitIns;
}




/**
 * * @Method         : doTrfrDPtoCurrWiseLimits
 * * @Description    : This method transfers the new drawing power amount allocated in current limits to the new drawing power amount in second level(currency wise limits)
 * * @param          : DHash dhInputDump
 * * @return Boolean
 * */

public boolean doTrfrDPtoCurrWiseLimits(DHash dhInputDump)throws Exception{
	try{

		String strBank = (String)dhInputDump.getString("strBank");
		String strBranch = (String)dhInputDump.getString("strBranch");
		String strCustId =dhInputDump.getString("strCustomerID");
		String strUserCode = dhInputDump.getString("strUser");
		java.sql.Date dtCurDate = (java.sql.Date) dhInputDump.get("dtRcrdDate");
		long lngCustISN = dhInputDump.getLong("lngCustomerISN");

		double dblNewDP = dhInputDump.getDouble("dblTtlNewDP");
		String strFromMainLimitCode = dhInputDump.getString("strFromMainLimCode");
		String strFromSubLimitCode =dhInputDump.getString("strFromSubMainLimCode");
		int intListSize= dhInputDump.getInt("intSize");
		ArrayList alstCurrExchangeDetails = (ArrayList)dhInputDump.get("alstCurrEx");
		DHash dhDataDump = (DHash) dhInputDump.get("dhLmtAmt"); // dhinputDump contains limitamount
		DHash dhDptDump = (DHash) dhInputDump.get("dhRate");   // dhinputDump contains dprate
		DHash dhUsedDpDta = (DHash) dhInputDump.get("dhDpAmt");   // dhinputDump contains dp used
		DHash dhNewAmtDump = (DHash) dhInputDump.get("dhDpNewAmt");   // dhinputDump contains new dp used
		java.sql.Date dtDPEffectiveFrom = (java.sql.Date) dhInputDump.get("dtLmtDPeffectiveFrom"); // dhinputDump contains DPEffectiveFrom
		java.sql.Date dtDPEffectiveTo = (java.sql.Date) dhInputDump.get("dtLmtDPeffectiveTo"); // dhinputDump contains dtDPEffectiveTo

		String strCurrencyCode = "";
		int intUpdtCnt=0;

		int intInCnt = 0;
		// Update the drawing power of the customer sub limit
		updateCustomerSubLimitsSetDp(strBank,lngCustISN,dblNewDP,strFromMainLimitCode,strFromSubLimitCode);

			System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, updateCustomerSubLimitsSetDp successfully done!!!" );
			System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, b4 :: updateCustCurrLimitsSetDp and createDPTransferHistory" );
			System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, alstCurrEx.size() : " + alstCurrExchangeDetails.size() );
			System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, intSize : " + intListSize);

			// The loop runs to intSize, not to the size of alstCurrEx. The list and the four
			// amount DHashes must hold entries 0 to intSize-1, keyed with the index appended (for
			// i = 2: "dblRate2", "dpAmt2", "dpNewAmt2").
			for ( int i=0;i<intListSize;i++ ){
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, chek 1" );
				double dblLmtAmt = dhDataDump.getDouble("dblLmtAmt" + i );
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, dblLmtAmt : " + dblLmtAmt);
				double dblDPEffecRate = dhDptDump.getDouble("dblRate" + i );
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, dblRate : " + dblDPEffecRate);
				double dblUsedDPAmt = dhUsedDpDta.getDouble("dpAmt" + i );
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, dpAmt : " + dblUsedDPAmt);
				double dblDPNewAmt = dhNewAmtDump.getDouble("dpNewAmt" + i );
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, dpNewAmt : " + dblDPNewAmt);
				Hashtable htblCurrExchangeDetails = (Hashtable)alstCurrExchangeDetails.get(i);

				java.sql.Date dtDPEffectiveFrom1 = dtDPEffectiveFrom;
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, dtDPEffectiveFrom : " + dtDPEffectiveFrom1);
				java.sql.Date dtDPEffectiveTo1 = dtDPEffectiveTo;
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, dtDPEffectiveTo : " + dtDPEffectiveTo1);
				strCurrencyCode = (String)htblCurrExchangeDetails.get("CurrencyCode");
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, strCurrencyCode : " + strCurrencyCode);

				System.out.println("drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, chek 16");
				// The currency limit is set from the used amount (dpAmt i), while the history row
				// below records dpNewAmt i as TransferAmount.
				intUpdtCnt = updateCustCurrLimitsSetDp(strBank,strBranch,dblUsedDPAmt,dtDPEffectiveFrom1,dtDPEffectiveTo1,strCurrencyCode,strFromMainLimitCode,strFromSubLimitCode);
				// A zero count aborts the whole transfer, and the catch rethrows it as an
				// EJBException carrying this message.
				if(intUpdtCnt==0) throw new Exception("records not inserted into CustCurrencyLimit!!!");

				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, updateCustCurrLimitsSetDp successfully done!!! intUpCustCnt : " + intUpdtCnt );
				/**	we are preparing History details insertion details here*/
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, b4 :: createDPTransferHistory block" );
				/********** Creating the DP transfer history record */
				Hashtable htblDPTrfrHist = new Hashtable();
				htblDPTrfrHist.put("Bank",strBank);
				htblDPTrfrHist.put("Branch",strBranch);
				htblDPTrfrHist.put("CustomerID",strCustId);
				htblDPTrfrHist.put("CustomerISN",new Long(lngCustISN));
				htblDPTrfrHist.put("TransferDate",dtCurDate);
				htblDPTrfrHist.put("FromMainLimitCode",strFromMainLimitCode);
				htblDPTrfrHist.put("FromSubLimitCode",strFromSubLimitCode);
				// The To codes repeat the From codes, so the history row differs from its source
				// only by currency.
				htblDPTrfrHist.put("ToMainLimitCode",strFromMainLimitCode);
				htblDPTrfrHist.put("ToSubLimitCode",strFromSubLimitCode);
				htblDPTrfrHist.put("RSCurrencyCurrencyCode",strCurrencyCode);
				htblDPTrfrHist.put("TransferAmount",new Double(dblDPNewAmt));
				htblDPTrfrHist.put("Rate",new Double(dblDPEffecRate));
				htblDPTrfrHist.put("OperatorId",strUserCode);
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, htblDPTrfrHist :- " + htblDPTrfrHist );
				intInCnt = createDPTransferHistory(htblDPTrfrHist);
				if(intInCnt==0) throw new Exception("records not inserted into DPTransferHistory...");

				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, createDPTransferHistory successfully done!!! intInCnt : " + intInCnt );
			}
	}catch(Exception e){

		throw new EJBException(e.getMessage());
	}finally{
		dhInputDump = null;
	}
	return true;
}

/**
 * * @Method         : doTrfrDpFromCurrWiseLimitsToAccounts
 * * @Description    : This method transfers the new drawing power amount of the currency wise limit to the central accounts
 * * @param          : DHash dhInputDump
 * * @return Boolean
 * */

public boolean doTrfrDpFromCurrWiseLimitsToAccounts(DHash dhInputDump)throws Exception{
	try{
		String strBank = (String)dhInputDump.getString("strBank");
		String strBranch = (String)dhInputDump.getString("strBranch");
		long lngCustISN = dhInputDump.getLong("lngCustomerISN");
		String strFromMainLimitCode = dhInputDump.getString("strFromMainLimCode");
		String strFromSubLimitCode = dhInputDump.getString("strFromSubMainLimCode");
		String strFromCurrCode = dhInputDump.getString("strFromCurrCode");

		double dblTotalNewAllocatedDP = dhInputDump.getDouble("dblTtlNewDP");
		ArrayList alstCentralDetails = (ArrayList)dhInputDump.get("alstCentral");
		String strLocalBranch = dhInputDump.getString("strBranch");

		DHash dhAcctTrTodpNew = (DHash) dhInputDump.get("dhDpNewAmt"); // dhinputDump contains new acct dp amt

		double dblCWCurrencyLimit = dhInputDump.getDouble("dblCWCurrencyLimit"); // dhinputDump contains currency wise currency limit

		java.sql.Date dtEffectiveTo = (java.sql.Date) dhInputDump.get("dtLmtDPeffectiveTo"); // dhinputDump contains DP effective to date
		String strCustomerID = dhInputDump.getString("strCustomerID");
		java.sql.Date dtCurDate = (java.sql.Date) dhInputDump.get("currentDate");
		String strUserCode = dhInputDump.getString("strUser");
		int intCnt = 0;
		System.out.println("TDPFCWL2ACC.jsp, confirm block, b4 :: updateCustCurrLimitsFromCurrencyWiseLimits");
		// A zero count aborts before any account is touched or any history is written.
		intCnt=updateCustCurrLimitsFromCurrencyWiseLimits(strBank,strBranch,lngCustISN,strFromMainLimitCode ,strFromSubLimitCode,strFromCurrCode,dblTotalNewAllocatedDP);
		if(intCnt==0) throw new Exception("CustCurrLimits not updated...");
		System.out.println("TDPFCWL2ACC.jsp, confirm block, updateCustCurrLimitsFromCurrencyWiseLimits succssfl");
		System.out.println("TDPFCWL2ACC.jsp, confirm block, b4 :: createAccountXfrHistory");
		System.out.println("Got the ArrayList alstCentral");
		ArrayList alstList = alstCentralDetails; // for now just operate on only central details.
		Hashtable htblAcctXfrHstorDetails = new Hashtable();
		Hashtable htblCurrencyExchangeDetails = new Hashtable();
		System.out.println("Got the String strLocalBranch");
		for ( int i=0; i<alstList.size(); i++ ){
			htblCurrencyExchangeDetails = (Hashtable)alstList.get(i);
			// strLocalBranch starts as the customer's branch but is replaced by each row's own
			// Branch. AcBranch therefore names the branch holding the account, while Branch stays
			// the customer's.
			strLocalBranch = (String)htblCurrencyExchangeDetails.get("Branch");
			System.out.println("Value of strLocalBranch Changed == "+strLocalBranch);
			// One history map is reused for every row. Each key is overwritten per row, so nothing
			// from the previous account carries into the next record as long as every row holds
			// all keys.
			htblAcctXfrHstorDetails.put("Bank",strBank);
			htblAcctXfrHstorDetails.put("Branch",strBranch);
			htblAcctXfrHstorDetails.put("CustomerID",strCustomerID);
			htblAcctXfrHstorDetails.put("CustomerISN",new Long(lngCustISN));
			htblAcctXfrHstorDetails.put("TransferDate",dtCurDate);
			htblAcctXfrHstorDetails.put("LimitCode",strFromMainLimitCode);
			htblAcctXfrHstorDetails.put("SubLimitCode",strFromSubLimitCode);
			htblAcctXfrHstorDetails.put("CurrencyCode",strFromCurrCode);
			htblAcctXfrHstorDetails.put("AcBank",strBank);
			htblAcctXfrHstorDetails.put("AcBranch",strLocalBranch);         // this  is the branch where the account is held
			htblAcctXfrHstorDetails.put("Module",(String)htblCurrencyExchangeDetails.get("Module"));
			htblAcctXfrHstorDetails.put("SchemeCode",(String)htblCurrencyExchangeDetails.get("Scheme"));
			htblAcctXfrHstorDetails.put("OperatorID",strUserCode);
			// Hashtable rejects null values. A row without Module, Scheme, AccountNo or AccountISN
			// throws NullPointerException on one of these puts, which surfaces as an EJBException
			// with no message.
			htblAcctXfrHstorDetails.put("AccountNo",(String)htblCurrencyExchangeDetails.get("AccountNo"));
			htblAcctXfrHstorDetails.put("AccountISN",(Long)htblCurrencyExchangeDetails.get("AccountISN"));
			htblAcctXfrHstorDetails.put("FromToFlag","T"); // transfer to account details from currency wise details
			htblAcctXfrHstorDetails.put("DPLimitFlag","D"); // drawing power entry
			// Amounts are read per row as "dpNewAmt0", "dpNewAmt1" and so on, so dhDpNewAmt needs
			// one entry per row of alstCentral.
			double dblTransferAmount = dhAcctTrTodpNew.getDouble("dpNewAmt"+i); // new dp amount of this account
			htblAcctXfrHstorDetails.put("TransferAmount",new Double(dblTransferAmount));
			System.out.println("b4:: updateAccMasterCrncyToAcc **");
			// This count is only logged; a zero here does not stop the history insert for the
			// account.
			int intUpdtCnt=updateAccMasterCrncyToAcc(dblTransferAmount,(Long)htblCurrencyExchangeDetails.get("AccountISN"),dblCWCurrencyLimit,dtEffectiveTo);
			System.out.println("updateAccMasterCrncyToAcc, intUpdtCnt :  "+intUpdtCnt);
			intCnt=createAccountXfrHistory(htblAcctXfrHstorDetails);
			System.out.println("No of records inserted by createAccountXfrHistory == "+intCnt);
		}
		System.out.println("TDPFCWL2ACC.jsp, confirm block, createAccountXfrHistory succssfl");
		dhInputDump = null;
	}catch(Exception e){
		throw new EJBException();
	}finally{
		dhInputDump = null;
	}
	return true;
}


}
