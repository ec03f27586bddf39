package dm.ejb.bills;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Controller EJB bean for bill entries.
 */

public class BillCtlrEJB implements SessionBean
{
    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    private BtchHdrCtlr batchHdrCtlr;
    private CalculateCtlr calculateCtlr;
    private String billTypeCode = "C";

    /**
     * Posts an inter-bank contra pair for one bill. The customer account is debited and the
     * instrument account is credited, both in the base currency, with status "E" and not marked
     * exceptional.
     */
    public void createContraVouchersForIBC( DHash hTmpData)throws Exception
	{
		String empty="N";
		String strSrlNo="";
	
		String strCDInd="TRDR";
		String strCRInd="TRCR";
		String strTxnType="IBC";
		String strParticulars;
		String strInstrumentType = "";
		String strTransStatus="E";
		String strExceptionalTxn="N";

		long   lngBatchNo = hTmpData.getLong("lngBatchNo");
		String strBank = hTmpData.getString("strBank");
		String strBranch = hTmpData.getString("strBranch");
		String strUserId = hTmpData.getString("strUserId");
		String strBillChequeType    = hTmpData.getString("strBillChequeType");			
		String strBillScheme        = hTmpData.getString("strBillScheme");

		// The serial number is optional. When the key is absent it stays an empty string, and no
		// lookup is made for it.
		if((hTmpData.containsKey("strSrlNo")))
				strSrlNo        = hTmpData.getString("strSrlNo");


		String strCustModule;
		String strCustScheme, strCustAcctno;
		long  lngCustAcctISN;
		double dblAmount;
		String strBaseCurrency;


		//Customer account (debited)
		strCustModule = hTmpData.getString("strCustModule");
		strCustScheme = hTmpData.getString("strCustScheme");
		strCustAcctno = hTmpData.getString("strCustAcctno");
		lngCustAcctISN =hTmpData.getLong("lngCustAcctISN");
		strBaseCurrency= hTmpData.getString("strBaseCurrency");
		dblAmount  =hTmpData.getDouble("dblAmount");

		//Instrument account (credited)

		String strInstrModule ;
		String strInstrScheme, strInstrAccno;
		long   lngInstrAccountISN;

		strInstrModule = hTmpData.getString("strInstrModule");
		strInstrScheme = hTmpData.getString("strInstrScheme");
		strInstrAccno  = hTmpData.getString("strInstrAccno");
		lngInstrAccountISN = hTmpData.getLong("lngInstrAccountISN");
		// Credit narration. Example: cheque type X, scheme S1, serial 7 gives "By X:S1:7". Without
		// a strSrlNo key the serial part is empty and the text ends in a colon, as in "By X:S1:".
		strParticulars= "By "+strBillChequeType+":"+strBillScheme+":"+strSrlNo;


		String strDrParticulars;
  
	  	Date dtEnteredDate;
		double dblCreditAmount,dblDebitAmount;

		// Debit narration, built from the same parts as the credit one. The example above gives
		// "To X:S1:7".
		strDrParticulars="To "+strBillChequeType+":"+strBillScheme+":"+strSrlNo;
		// This reads the same key a second time, so dblAmount is unchanged.
		dblAmount = hTmpData.getDouble("dblAmount");

		// Both legs carry the same amount, so total debits equal total credits and the contra pair
		// balances. Example: an amount of 250.00 debits the customer account 250.00 and credits
		// the instrument account 250.00.
		dblDebitAmount =dblAmount;
		dblCreditAmount=dblAmount;

	 dtEnteredDate =(Date)hTmpData.getDate("dtEnteredDate");
		
		// Both legs take their serial numbers, and the entry count, from this single lookup keyed
		// by bank, branch, batch number and entered date.
		DHash	hSrlNo = batchHdrCtlr.getRecordCount(strBank,strBranch,lngBatchNo,dtEnteredDate);
		int intCreditSrlNo = hSrlNo.getInt("CreditSrlNo");
		int intDebitSrlNo = hSrlNo.getInt("DebitSrlNo");
		int intCount = hSrlNo.getInt("Count");

		ArrayList aTmpTable = new ArrayList();
		DHash hSources = new DHash();
	
		hSources.putLong("BatchNo",lngBatchNo);
		hSources.putInt("CreditSr",intCreditSrlNo);
		hSources.putDate("CurrentDay",dtEnteredDate);
		hSources.putString("CrInd",strCRInd);
		hSources.putString("strTxnType",strTxnType);
		hSources.putString("Bank",strBank);
		hSources.putString("Branch",strBranch);
		hSources.putString("CreditModule",strInstrModule);
		hSources.putString("CreditScheme",strInstrScheme);
		hSources.putString("CreditAccno",strInstrAccno);
		hSources.putLong("CreditAccountISN",lngInstrAccountISN);
		hSources.putString("BaseCurrency",strBaseCurrency);
		hSources.putDouble("Amount",dblCreditAmount);
		hSources.putString("InstrumentType",strInstrumentType);
		hSources.putString("Particulars",strParticulars);
		hSources.putString("TransStatus",strTransStatus);
		hSources.putString("ExceptionalTxn",strExceptionalTxn);
		hSources.putString("UserId",strUserId);
		

		// This map carries only the fields for the debit leg. Batch number, bank, branch, entered
		// date and user id are set only on the credit map at index 0.
		DHash hSourcesD = new DHash();
		hSourcesD.putInt("DebitSr",intDebitSrlNo);
		// The debit map uses the same key "CrInd" as the credit map. Here it holds "TRDR", against
		// "TRCR" on the credit side, and that value is what marks the leg's side.
		hSourcesD.putString("CrInd",strCDInd);
		hSourcesD.putString("strTxnType",strTxnType);
		hSourcesD.putString("DebitModule",strCustModule);
		hSourcesD.putString("DebitScheme",strCustScheme);
		hSourcesD.putString("DebitAccno",strCustAcctno);
		hSourcesD.putLong("DebitAccountISN",lngCustAcctISN);
		hSourcesD.putString("BaseCurrency",strBaseCurrency);
		hSourcesD.putDouble("Amount",dblAmount);
		hSourcesD.putString("InstrumentType",strInstrumentType);
		hSourcesD.putString("Particulars",strDrParticulars);
		hSourcesD.putString("TransStatus",strTransStatus);
		hSourcesD.putString("ExceptionalTxn",strExceptionalTxn);
		

		DHash hTotals=new DHash();

		hTotals.putDouble("TotalDebitAmount",dblDebitAmount);
		hTotals.putDouble("TotalCreditAmount",dblCreditAmount);
		hTotals.putInt("DebitSrlNo",intDebitSrlNo);
		hTotals.putInt("CreditSrlNo",intCreditSrlNo);
		hTotals.putString("Status",strTransStatus);
		hTotals.putString("InstrumentType",strInstrumentType);
		hTotals.putString("InstrumentCurr",strBaseCurrency);
		hTotals.putString("TxnType",strTxnType);

		
		
	    aTmpTable.add(0,hSources);
		aTmpTable.add(1,hSourcesD);
		aTmpTable.add(2,hTotals);
		// createContraEntriesN reads these four slots by position: credit leg, debit leg, totals,
		// then the existing entry count boxed as an Integer. Reordering or inserting an element
		// changes what each slot holds for that call.
		aTmpTable.add(3,new Integer(intCount));

	batchHdrCtlr.createContraEntriesN(aTmpTable);
	}

	/**
		Method to get selected cheque details.
		@param  DHash  Bank, Branch, Bill scheme and Cheque serial no
		@return RowSet of the selected record(OBC cheque).
	 */	
	public RowSet getSelectedCheque(DHash theData) throws Exception
	{
				
		
		RowSet rsTmp = null;
		String strBank            =theData.getString("strBank");
		String strBranch          =theData.getString("strBranch");
		String strBillChequeType  = "OBC";
		String strBillScheme      =theData.getString("strBillScheme");
		String strChequeSrlNo     =theData.getString("strChequeSrlNo");
		String strModule    = "C";
		String strBillStatus      = "";

		Vector vctColTypes       = new Vector();
		Vector vctColValues      = new Vector();
	
		vctColTypes.addElement("String");            //Bank
		vctColTypes.addElement("String");            //Branch
		vctColTypes.addElement("String");            //Bill cheque type
		vctColTypes.addElement("String");            //Scheme
		vctColTypes.addElement("String") ;           //Cheque serial no
		vctColTypes.addElement("String");            //Status

	    vctColValues.addElement(strBank);
		vctColValues.addElement(strBranch);
		vctColValues.addElement(strBillChequeType);
		vctColValues.addElement(strBillScheme);
		vctColValues.addElement(strChequeSrlNo);
		// The sixth bind value, commented as Status, is the module code "C". The cheque type is
		// always "OBC", whatever the caller passes.
		vctColValues.addElement(strModule);

		try
			{
				rsTmp = dataCtlr.getRowSet(6001,vctColTypes,vctColValues);
				try
				{
					validatorCtlr.valCheckRowSet(rsTmp);
					
				}
				catch(Exception e)
				{
					// An empty result is reported with this text. The outer catch wraps it again
					// and keeps the message.
					throw new EJBException("There is no Bill Pending For This Batch ");
				}
				// The cursor is moved to the first row, and only that row's status is checked. The
				// rowset is returned still positioned there.
				rsTmp.beforeFirst();
				rsTmp.next();
				strBillStatus        =rsTmp.getString("BillStatus");
				// The bill's status is validated against module "C". A rejection leaves through
				// the outer catch as an EJBException carrying the validator's message.
				validatorCtlr.valBillStatus(strBillStatus,strModule);

				return rsTmp;
			}
		catch(Exception e)
			{
				
				throw new EJBException(e.getMessage());
			}
	}

	/**
		Method to check the cheque for staleness and round off the amount.
		@param  DHash  Dates, stale months and round off details.
		@return Rounded amount value.
	*/

	public double chkAmount(DHash theDat )throws Exception
	{		
		
		Date dtCurrentDate ,dtBillDate;
		int intStaleMonths ;
		
			dtCurrentDate =(Date)theDat.getDate("dtCurrentDate");
			intStaleMonths= theDat.getInt("intStaleMonths");
			dtBillDate=(Date)theDat.getDate("dtBillDate");

				try
			{
				// The stale check runs before any rounding, so a stale cheque never reaches the
				// amount calculation. Any exception from the validator is reported only as "Cheque
				// is Stale".
				validatorCtlr.valStaleDt(dtCurrentDate ,intStaleMonths , dtBillDate );
			}
				catch(Exception e)
			{
				throw new EJBException("Cheque is Stale");
			}


		//Amount Calculation
		long lngRoundFactor ;
		String strRoundOffFlag;
		double dblAmount,dblRoundOffAmount ;

		lngRoundFactor = theDat.getLong("lngRoundFactor") ;
		strRoundOffFlag = theDat.getString("strRoundOffFlag");
		dblAmount = theDat.getDouble( "dblAmount");

		// The round factor and flag come from the caller unchanged. How they apply is left to
		// calRoundedAmount.
		dblRoundOffAmount = calculateCtlr.calRoundedAmount( lngRoundFactor , strRoundOffFlag , dblAmount );

		return dblRoundOffAmount;
	}

	/**
		Method to get Forex Agents for a currency
		@param  DHash Bank , Branch, Currency Code
		@return RowSet of the Forex Agents
	*/

	public RowSet getForexAgents(DHash theData)throws Exception
	{
		RowSet rsTmp = null;
	    String strBank ,strBranch;
		String strCurrencyCd;

		strBank                          =theData.getString("strBank");
		strBranch                 =theData.getString("strBranch");
		strCurrencyCd    =theData.getString("strCurrencyCode");

		Vector vctColTypes  = new Vector();
		Vector vctColValues =new Vector();

		vctColTypes.addElement("String");
		vctColTypes.addElement("String");
		vctColTypes.addElement("String");

		vctColValues.addElement(strBank);
		vctColValues.addElement(strBranch);
		vctColValues.addElement(strCurrencyCd);

		try
			{
				rsTmp = dataCtlr.getRowSet(6030,vctColTypes,vctColValues);
				try
				{
					validatorCtlr.valCheckRowSet(rsTmp);
				}
				catch(Exception e)
				{
					// An empty result is reported with this text. The outer catch rethrows it,
					// keeping the message. The returned rowset is not repositioned.
					throw new EJBException("No Record Found in ForexAgents ");
				}
				return rsTmp;
			}
		catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
	}

	/**
		Method to get Contract No.
		@param  Bank, Branch, SrlNo code and Bills module
		@return Formatted Series No
	*/

public String generateNextFOCCSrNo(String strBankCd , String strBranchCd, String strSrlNoCode,String strBillsModule) throws Exception{
		
		String strFormattedSrlNo="";

		ArrayList aTmpTable =new ArrayList();
		try{

			// getSrlNo reads this list by position: branch rowset at 0, bills module at 1, serial
			// code at 2.
			aTmpTable.add(0,this.getBranchRs(strBankCd,strBranchCd));
			aTmpTable.add(1,strBillsModule);
			aTmpTable.add(2,strSrlNoCode);
				
			// Surrounding blanks are trimmed from the generated number before it is returned.
			strFormattedSrlNo = getSrlNo(aTmpTable).trim();

		  }
		  catch(Exception e){throw new EJBException("ln FOCCEntryCtlrEJB"+e.getMessage());}

		  return strFormattedSrlNo ;
	}
	


	public long getNextBatchNo(String theBank, String theBranch, String theBatchNo) throws Exception
	{

		long  lngBatchNo= 0;
		try
		{
  			// getNextNo takes the batch code first and then bank and branch, which is a different
  			// order from this method's parameters. On any failure an EJBException is thrown, so 0
  			// is never returned from the error path.
  			lngBatchNo = calculateCtlr.getNextNo(theBatchNo,theBank,theBranch);
		}
		catch(Exception e){throw new EJBException("ln FOCCEntryCtlrEJB "+e.getMessage());}

		return lngBatchNo ;
	}
    

	/**
		Method to insert a new record in Bills Register,
		@param DHash Object as a parameter containing value based on which the new record will be inserted ;
		@return Return the number of rows inserted mostly 1;
	*/

	 public int insertBillsRegister(DHash theData) throws Exception
	{
	 	SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
		
	    String strBank, strBranch, strBillChequeType, strBillScheme, strBillSrlNo, strBillMode ;
		String					    strEnteredDate ;
		String						strBillNo ;
		String					    strBillDate ;
		double						dblBillAmount ;
		String						strCurrencyCode ;
		double						dblExchangeRate, dblLCYequivalent ;
		String						strCustomerOf, strCustomerModule, strCustomerScheme, strCustomerAcctNo ;
		long					    lngCustomerISN ;
		String						strCustomerName, strCustomerAdd1, strCustomerAdd2, strCustomerAdd3, strCustomerPinCode, strCustomerCity, strCustomerState, strCustomerCountry ;
		String						strBillStatus ;
        String                      strBillCheque;
		String						strSentRecBank, strSentRecBankName, strSentRecBranch, strSentRecBrName ;
		String						strSentRecBrAdd1, strSentRecBrAdd2, strSentRecBrAdd3 ;
		String						strSentRecBrPinCode ;
		String						strSentRecBrCity, strSentRecBrState, strSentRecBrCountry ;
		String						strDraweeBank, strDraweeBankName, strDraweeBranch, strDraweeBranchName ;
		String						strDraweeBrAdd1, strDraweeBrAdd2, strDraweeBrAdd3 ;
		String						strDraweeBrCity, strDraweeBrPinCode, strDraweeState, strDraweeBrCountry ;
		String						strWaiverReason ;
		String						strEnterUserID ;
		long			            lngTempBatchNo ;
		String						strEEFCModule, strEEFCScheme, strEEFCacctNo ;
		long					    lngEEFCacctISN ;
		double						dblEEFCAmount ;
		String						strNostroAgent ;
		String						strPayeeBank, strPayeeBankName, strPayeeBranch, strPayeeBranchName ;
		String						strPayeeBrAdd1, strPayeeBrAdd2, strPayeeBrAdd3 ;
		String						strPayeeBrCity, strPayeeBrPinCode, strPayeeBrState, strPayeeBrCountry ;
		String						strPayeeName, strPayeeAdd1, strPayeeAdd2, strPayeeAdd3 ;
		String						strPayeeCity, strPayeePinCode, strPayeeState, strPayeeCountry ;
		String						strChargesFrom ;
		String						strImporterCode ;


		 int QueryId = 2158;
		 
		 strBank				= theData.getString("strBank");
		 strBranch			= theData.getString("strBranch");
		 strBillChequeType		= theData.getString("strBillChequeType");
		 strBillScheme			= theData.getString("strBillScheme");
		 strBillSrlNo			= theData.getString("strBillSrlNo");
		 strBillMode			= theData.getString("strBillMode");
		 // Dates are bound as text in the form day, three-letter month, four-digit year. The month
		 // name follows the default locale, because the formatter is built without an explicit
		 // locale.
		 strEnteredDate = sdf.format(theData.getDate("strEnteredDate"));
         strBillNo 				= theData.getString("strBillNo");
		 strBillDate = sdf.format(theData.getDate("strBillDate"));
         dblBillAmount			= theData.getDouble("dblBillAmount");
		 strCurrencyCode		= theData.getString("strCurrencyCode");
		 dblExchangeRate		= theData.getDouble("dblExchangeRate");
		 dblLCYequivalent       = theData.getDouble("dblLCYequivalent");
		 strCustomerOf			= theData.getString("strCustomerOf");
		 strCustomerModule		= theData.getString("strCustomerModule");
		 strCustomerScheme		= theData.getString("strCustomerScheme");
		 strCustomerAcctNo		= theData.getString("strCustomerAcctNo");
		 lngCustomerISN 		= theData.getLong("lngCustomerISN");
		 strCustomerName		= theData.getString("strCustomerName");
		 strCustomerAdd1		= theData.getString("strCustomerAdd1");
		 strCustomerAdd2		= theData.getString("strCustomerAdd2");
		 strCustomerAdd3		= theData.getString("strCustomerAdd3");
		 strCustomerPinCode		= theData.getString("strCustomerPinCode");
		 strCustomerCity		= theData.getString("strCustomerCity");
		 strCustomerState		= theData.getString("strCustomerState");
		 strCustomerCountry		= theData.getString("strCustomerCountry");
		 strBillStatus			= theData.getString("strBillStatus");
         strBillCheque          = theData.getString("strBillCheque");
		 strSentRecBank 		= theData.getString("strSentRecBank");
		 strSentRecBankName		= theData.getString("strSentRecBankName");
		 strSentRecBranch		= theData.getString("strSentRecBranch");
		 strSentRecBrName		= theData.getString("strSentRecBrName");
		 strSentRecBrAdd1		= theData.getString("strSentRecBrAdd1");
		 strSentRecBrAdd2		= theData.getString("strSentRecBrAdd2");
		 strSentRecBrAdd3 		= theData.getString("strSentRecBrAdd3");
		 strSentRecBrPinCode	= theData.getString("strSentRecBrPinCode");
		 strSentRecBrCity		= theData.getString("strSentRecBrCity");
		 strSentRecBrState 		= theData.getString("strSentRecBrState");
		 strSentRecBrCountry 	= theData.getString("strSentRecBrCountry");
		 strDraweeBank			= theData.getString("strDraweeBank");
		 strDraweeBankName 		= theData.getString("strDraweeBankName");
		 strDraweeBranch		= theData.getString("strDraweeBranch");
		 strDraweeBranchName 	= theData.getString("strDraweeBranchName");
		 strDraweeBrAdd1 		= theData.getString("strDraweeBrAdd1");
		 strDraweeBrAdd2 		= theData.getString("strDraweeBrAdd2");
		 strDraweeBrAdd3 		= theData.getString("strDraweeBrAdd3");
		 strDraweeBrCity 		= theData.getString("strDraweeBrCity");
		 strDraweeBrPinCode 	= theData.getString("strDraweeBrPinCode");
		 strDraweeState 		= theData.getString("strDraweeState");
		 strDraweeBrCountry 	= theData.getString("strDraweeBrCountry");
         strPayeeName			= theData.getString("strPayeeName");
		 strPayeeAdd1 			= theData.getString("strPayeeAdd1");
		 strPayeeAdd2 			= theData.getString("strPayeeAdd2");
		 strPayeeAdd3 			= theData.getString("strPayeeAdd3");
		 strPayeeCity 			= theData.getString("strPayeeCity");
		 strPayeePinCode 		= theData.getString("strPayeePinCode");
		 strPayeeState 			= theData.getString("strPayeeState");
		 strPayeeCountry 		= theData.getString("strPayeeCountry");
         strChargesFrom 		= theData.getString("strChargesFrom");
		 strWaiverReason 		= theData.getString("strWaiverReason");
		 strEnterUserID 		= theData.getString("strEnterUserID");
		 strImporterCode 		= theData.getString("strImporterCode");
		 lngTempBatchNo         = theData.getLong("lngTempBatchNo");
		 strEEFCModule	 		= theData.getString("strEEFCModule");
		 strEEFCScheme 			= theData.getString("strEEFCScheme");
		 strEEFCacctNo 			= theData.getString("strEEFCacctNo");
		 lngEEFCacctISN    		= theData.getLong("lngEEFCacctISN");
		 dblEEFCAmount 			= theData.getDouble("dblEEFCAmount");
		 strNostroAgent 		= theData.getString("strNostroAgent");
         strPayeeBank		 	= theData.getString("strPayeeBank");
		 strPayeeBankName 		= theData.getString("strPayeeBankName");
         strPayeeBranch			= theData.getString("strPayeeBranch");
		 strPayeeBranchName 	= theData.getString("strPayeeBranchName");
		 strPayeeBrAdd1 		= theData.getString("strPayeeBrAdd1");
		 strPayeeBrAdd2 		= theData.getString("strPayeeBrAdd2");
		 strPayeeBrAdd3 		= theData.getString("strPayeeBrAdd3");
		 strPayeeBrCity 		= theData.getString("strPayeeBrCity");
		 strPayeeBrPinCode 		= theData.getString("strPayeeBrPinCode");
		 strPayeeBrState 		= theData.getString("strPayeeBrState");
		 strPayeeBrCountry 		= theData.getString("strPayeeBrCountry");
         
		int counter = 0;
		Vector seta = new Vector();
		Vector setb = new Vector();

		//This vector will set the Insert Query variables in prepared statement 
		seta.addElement("String");
		setb.addElement(strBank);
		seta.addElement("String");
		setb.addElement(strBranch);
		seta.addElement("String");
		setb.addElement(strBillChequeType);
		seta.addElement("String");
		setb.addElement(strBillScheme);
		seta.addElement("String");
		setb.addElement(strBillSrlNo);
		seta.addElement("String");
		setb.addElement(strBillMode);
		seta.addElement("String");
		setb.addElement(strEnteredDate);
		seta.addElement("String");
		setb.addElement(strBillNo);
		seta.addElement("String");
		setb.addElement(strBillDate);
		seta.addElement("double");
		// Numbers go in as text from String.valueOf. Example: 1500.5 becomes "1500.5", while
		// 10000000.0 becomes "1.0E7".
		setb.addElement(String.valueOf(dblBillAmount));
		seta.addElement("String");
		setb.addElement(strCurrencyCode);
		seta.addElement("double");
		setb.addElement(String.valueOf(dblExchangeRate)) ;
		seta.addElement("double");
		setb.addElement(String.valueOf(dblLCYequivalent));
		seta.addElement("String");
		setb.addElement(strCustomerOf);
		seta.addElement("String");
		setb.addElement(strCustomerModule);
		seta.addElement("String");
		setb.addElement(strCustomerScheme);
		seta.addElement("String");
		setb.addElement(strCustomerAcctNo);
		seta.addElement("long");
		setb.addElement(String.valueOf(lngCustomerISN));
		seta.addElement("String");
		setb.addElement(strCustomerName);
		seta.addElement("String");
		setb.addElement(strCustomerAdd1);
		seta.addElement("String");
		setb.addElement(strCustomerAdd2);
		seta.addElement("String");
		setb.addElement(strCustomerAdd3);
		seta.addElement("String");
		setb.addElement(strCustomerPinCode);
		seta.addElement("String");
		setb.addElement(strCustomerCity);
		seta.addElement("String");
		setb.addElement(strCustomerState);
		seta.addElement("String");
		setb.addElement(strCustomerCountry);
		seta.addElement("String");
		setb.addElement(strBillStatus);
		seta.addElement("String");
		setb.addElement(strBillCheque);
		seta.addElement("String");
		setb.addElement(strSentRecBank);
		seta.addElement("String");
		setb.addElement(strSentRecBankName);
		seta.addElement("String");
		setb.addElement(strSentRecBranch);
		seta.addElement("String");
		setb.addElement(strSentRecBrName);
		seta.addElement("String");
		setb.addElement(strSentRecBrAdd1);
		seta.addElement("String");
		setb.addElement(strSentRecBrAdd2);
     	seta.addElement("String");
		setb.addElement(strSentRecBrAdd3);
		seta.addElement("String");
		setb.addElement(strSentRecBrPinCode);
		seta.addElement("String");
		setb.addElement(strSentRecBrCity);
		seta.addElement("String");
		setb.addElement(strSentRecBrState);
		seta.addElement("String");
		setb.addElement(strSentRecBrCountry);
		seta.addElement("String");
		setb.addElement(strDraweeBank);
		seta.addElement("String");
		setb.addElement(strDraweeBankName);
		seta.addElement("String");
		setb.addElement(strDraweeBranch);
		seta.addElement("String");
		setb.addElement(strDraweeBranchName);
		seta.addElement("String");
		setb.addElement(strDraweeBrAdd1);
		seta.addElement("String");
		setb.addElement(strDraweeBrAdd2);
		seta.addElement("String");
		setb.addElement(strDraweeBrAdd3);
		seta.addElement("String");
		setb.addElement(strDraweeBrCity);
		seta.addElement("String");
		setb.addElement(strDraweeBrPinCode);
		seta.addElement("String");
		setb.addElement(strDraweeState);
		seta.addElement("String");
		setb.addElement(strDraweeBrCountry);
		seta.addElement("String");
		setb.addElement(strPayeeName);
		seta.addElement("String");
		setb.addElement(strPayeeAdd1);
		seta.addElement("String");
		setb.addElement(strPayeeAdd2);
		seta.addElement("String");
		setb.addElement(strPayeeAdd3);
		seta.addElement("String");
		setb.addElement(strPayeeCity);
		seta.addElement("String");
		setb.addElement(strPayeePinCode);
		seta.addElement("String");
		setb.addElement(strPayeeState);
		seta.addElement("String");
		setb.addElement(strPayeeCountry);
		seta.addElement("String");
		setb.addElement(strChargesFrom);
		seta.addElement("String");
		setb.addElement(strWaiverReason);
		seta.addElement("String");
		setb.addElement(strEnterUserID);
		seta.addElement("String");
		setb.addElement(strImporterCode);
		seta.addElement("long");
		setb.addElement(String.valueOf(lngTempBatchNo));
		seta.addElement("String");
		setb.addElement(strEEFCModule);
		seta.addElement("String");
		setb.addElement(strEEFCScheme);
		seta.addElement("String");
		setb.addElement(strEEFCacctNo);
		seta.addElement("long");
		setb.addElement(String.valueOf(lngEEFCacctISN));
		seta.addElement("double");
		setb.addElement(String.valueOf(dblEEFCAmount));
		seta.addElement("String");
		setb.addElement(strNostroAgent);
		seta.addElement("String");
		setb.addElement(strPayeeBank);
		seta.addElement("String");
		setb.addElement(strPayeeBankName);
		seta.addElement("String");
		setb.addElement(strPayeeBranch);
		seta.addElement("String");
		setb.addElement(strPayeeBranchName);
		seta.addElement("String");
		setb.addElement(strPayeeBrAdd1);
		seta.addElement("String");
		setb.addElement(strPayeeBrAdd2);
     	seta.addElement("String");
		setb.addElement(strPayeeBrAdd3);
		seta.addElement("String");
		setb.addElement(strPayeeBrCity);
		seta.addElement("String");
		setb.addElement(strPayeeBrPinCode);
		seta.addElement("String");
		setb.addElement(strPayeeBrState);
		seta.addElement("String");
		setb.addElement(strPayeeBrCountry);

		try
		{
		   // Returns the count reported by addNewRecord for the single insert.
		   return dataCtlr.addNewRecord(QueryId,seta,setb);
		
		}
		catch (Exception e)
		{
		  // Any failure in the insert surfaces with this fixed text only.
		  throw new EJBException("Unable to insert in BillsRegister");
		}


	}
	
	public RowSet getContrGLHeads(long lngLinkedToISN)throws Exception
		{
			int QueryId = 5038;
			Vector vctColTypes  = new Vector();
			Vector vctColValues =new Vector();
			RowSet rsTmp=null;

			vctColTypes.add("long");

			// The long is bound as its decimal text, with "long" given as its type.
			vctColValues.add(String.valueOf(lngLinkedToISN));

			try{
					rsTmp=dataCtlr.getRowSet(QueryId,vctColTypes,vctColValues);
					return rsTmp;
			   }
			catch(Exception e){throw new EJBException (e.getMessage());}
		
		}	

    public RowSet getContrGLHeads(String strGLType, long lngAssetLiabilityGLISN)throws Exception
		{
			// Looks up contra GL heads by GL type and asset or liability GL ISN, where the other
			// overload uses the linked-to ISN with query 5038.
			int QueryId = 388;

			Vector vctColTypes  = new Vector();
			Vector vctColValues =new Vector();
			RowSet rsTmp=null;

			vctColTypes.add("String");
			vctColTypes.add("long");

			vctColValues.add(strGLType);
			vctColValues.add(String.valueOf(lngAssetLiabilityGLISN));

			try{
					rsTmp=dataCtlr.getRowSet(QueryId,vctColTypes,vctColValues);
					return rsTmp;
			   }
			catch(Exception e){throw new EJBException (e.getMessage());}
		
		}	


		/**
	   Method For Generating Transaction for Debiting the bank's asset head
	   @param   hmFoccEntryData entry data, aContractGLAssetHead GL head rowsets, strAcctTitle account title
	   @return  boolean value of sucess
	 */

	      public boolean debitBanksAssetHead(Hashtable hmFoccEntryData , ArrayList aContractGLAssetHead , String strAcctTitle)throws Exception{


			Hashtable hmDebitData = new Hashtable();
			Hashtable htContraGLHeads = new Hashtable();
			
			String strBankGLAssetHeadWithUs;
			boolean boolReturn = true ;

			String strModuleGl, strSchemeGl, strAccnoGl;
			long  lngAccountISNGl ;
			try{
				// Contra asset GL head
				RowSet rsTmp = (RowSet)aContractGLAssetHead.get(0);
				rsTmp.beforeFirst();
				rsTmp.next();
				String strBankNostroRealised = rsTmp.getString("Bank");
				String strBranchNostroRealised = rsTmp.getString("Branch");
				long lngContraAssetGLISN = rsTmp.getLong("ContraAssetGLISN");
				String strModule   = rsTmp.getString("ContraAssetModule");
				strSchemeGl = rsTmp.getString("ContraAssetScheme");
				strAccnoGl = rsTmp.getString("ContraAssetAccno");
				
				htContraGLHeads.put("Bank",strBankNostroRealised);
				htContraGLHeads.put("Branch",strBranchNostroRealised);

				//Bank DebitHead resultset
				 rsTmp = (RowSet)aContractGLAssetHead.get(1);

					// Index 1 must hold the bank's debit head rowset. Again only the first row is
					// read.
					rsTmp.beforeFirst();
					rsTmp.next();
					String strBank    = rsTmp.getString("Bank");
					String strBranch  = rsTmp.getString("Branch");
					strModuleGl       = rsTmp.getString("Module");
					strSchemeGl       = rsTmp.getString("Scheme");
					strAccnoGl        = rsTmp.getString("AccountNo");
					lngAccountISNGl   = rsTmp.getLong("AccountISN");
					strBankGLAssetHeadWithUs = rsTmp.getString("CurrencyCode");
					
					// Hashtable rejects null values with a NullPointerException. A NULL in any of
					// these columns therefore ends up as the EJBException thrown below.
					hmDebitData.put("Bank",strBank);
					hmDebitData.put("Branch",strBranch);
					hmDebitData.put("Module",strModuleGl);
					hmDebitData.put("Scheme",strSchemeGl);
					hmDebitData.put("AccountNo",strAccnoGl);
					hmDebitData.put("AccountISN",new Long(lngAccountISNGl));
					hmDebitData.put("CurrencyCd",strBankGLAssetHeadWithUs);
					
					// The contra heads map gets the same account details as the debit data. Bank
					// and Branch here replace the values put from the first rowset.
					htContraGLHeads.put("Bank",strBank);
					htContraGLHeads.put("Branch",strBranch);
					htContraGLHeads.put("Module",strModuleGl);
					htContraGLHeads.put("Scheme",strSchemeGl);
					htContraGLHeads.put("AccountNo",strAccnoGl);
					htContraGLHeads.put("AccountISN",new Long(lngAccountISNGl));

					// The entry data and account title pass through unchanged to
					// generateFOCCTransDebit.
					generateFOCCTransDebit( hmDebitData , htContraGLHeads , hmFoccEntryData ,
					strAcctTitle);

			 }// end of try
			catch(Exception e){throw new  EJBException("In FOCCEntryCtlrEJB " + e.getMessage());}

			// Only ever true when the method returns normally, because every failure is thrown.
			return boolReturn;
		}

}
