/*
 * Posts and records forward-contract activity for a bank session bean: cancellation-charge journal
 * entries, rebooking of a contract, reversal of a shadow-balance debit, charge-history updates and
 * passport-document inserts. Callers pass inputs as positional ArrayLists or as DHash maps keyed
 * by name, and each method unpacks them into locals before building further DHash maps or parallel
 * Vectors of type tags and values for the controllers held in fields. doForwardContractBooking
 * chains the others: for a non-"B" booking it reverses the old account's shadow debit and rebooks
 * the old contract, then obtains the contract serial and batch number, and finally writes a
 * charge-history row. Every controller failure is rethrown as an exception carrying a short
 * message.
 */
package dm.ejb.common;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class FCCtlrEJB implements SessionBean{

	/**
	 * Controllers shared by all methods: dataCtlr runs queries and updates, validatorCtlr checks
	 * rowsets, batchHdrCtlr reports batch posting counts and calculateCtlr issues running numbers.
	 */
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private BtchHdrCtlr batchHdrCtlr;
    private CalculateCtlr calculateCtlr;

	private String unauthorisedCode = "U";
	private String typeCode 		= "L";


	/**
	 * Creates a debit and credit posting pair for every GL account row in the rowset at index 6,
	 * all within one transfer batch, and returns a Hashtable holding only the batch number used.
	 */
	public Hashtable performTransactionNew(ArrayList arrayList)throws Exception
	{
			Hashtable hashTxn = new Hashtable();

			// Arguments are positional and cast directly, so a wrong type or missing slot throws
			// ClassCastException or IndexOutOfBoundsException; slots 7 to 9 are not read by this
			// method.
			String strBank             	= (String)arrayList.get(0);
			String strBranch           	= (String)arrayList.get(1);
			double dblGainOnCancel    	= ((Double)arrayList.get(2)).doubleValue();
			double dblLossOnCancel    	= ((Double)arrayList.get(3)).doubleValue();
			double dblCancelAmount    	= ((Double)arrayList.get(4)).doubleValue();
			double dblOutStandingAmount = ((Double)arrayList.get(5)).doubleValue();
			RowSet rsGLAccounts		   	 = (RowSet)arrayList.get(6);
			double dblExchangeRate     	= ((Double)arrayList.get(10)).doubleValue();
			String strBaseCurrency     	= (String)arrayList.get(11);
			String strUserId           	= (String)arrayList.get(12);
			long lngContractsrlNo      	= ((Long)arrayList.get(13)).longValue();
			java.sql.Date dtCurrentDate=(java.sql.Date)arrayList.get(14);
			String strDealModule       	= (String)arrayList.get(15);
			String strDealScheme       	= (String)arrayList.get(16);
			String strDealAccount      	= (String)arrayList.get(17);
			long lngDealISN            	= ((Long)arrayList.get(18)).longValue();
		    String strGainLoss         	= (String)arrayList.get(19);
			String strContractType 		= (String)arrayList.get(20);
			long lngXfrBatchNo 		= ((Long)arrayList.get(21)).longValue();


			// A batch number of zero means the caller has none yet, so one is drawn with code "B"
			// for this bank and branch; any failure there is rethrown as an EJBException.
			if(lngXfrBatchNo == 0)
				try
				{
				    lngXfrBatchNo   = calculateCtlr.getNextNo("B",strBank,strBranch);
				}
				catch(Exception e)
				{
					throw new EJBException("\n Error while calling getNextNo\n"
											+e.getMessage());
				}
				// The if governs only the try block, so this put always runs and the caller gets
				// back either its own batch number or the newly drawn one.
				hashTxn.put("lngXfrBatchNo",new Long(lngXfrBatchNo));

			String strBatchNo		= "";
			String strFCRateCode	= "";
			String strInstrumentNo	= "";
			double dblTxnAmount		= 0.0;
			String strEntryType     = "";
			String strFCTxnStatus   = "";
			String strParticulars   = "";
			String strTxnType       = "";
			String strTxnRemarks    = "";
			String strExceptional   = "";
			long   lngExceptionalTxnCode = 0;
			String strInd           = "";

			String strGLModule;
			String strGLScheme;
			String strGLAcctNo;
			long   lngGLAcctISN;
			long   lngLink                  = 0;

			double dblTxnMarginAmt;

			int count = 1;
			// Rewinding first makes every account row get posted even if the caller has already
			// moved the cursor; with two rows the loop creates four postings in the same batch.
			rsGLAccounts.beforeFirst();
			while(rsGLAccounts.next())
			{
				strGLModule   = rsGLAccounts.getString("GLaccountModule");
				strGLScheme   = rsGLAccounts.getString("GLaccountScheme");
				strGLAcctNo   = rsGLAccounts.getString("GLaccountNo");
				lngGLAcctISN  = rsGLAccounts.getLong("GLaccountISN");

				// First leg: a debit ("D", indicator TRCR) of the gain-on-cancel amount against
				// the GL account of the current row.
				strParticulars   = "BY FC CANCELLATION CHARGES";
				strTxnType       = "FC";
				strExceptional  = "N";
				strFCTxnStatus  = "E";
				strEntryType    = "D";
				strInstrumentNo	= "";
				lngExceptionalTxnCode=0;
				strTxnRemarks    = "";
				strInd           = "TRCR";
				dblTxnAmount     = dblGainOnCancel;

				dblTxnMarginAmt = dblExchangeRate*dblTxnAmount;
				// The batch number goes through a String and back to long, so getRecordCount
				// receives the same value as lngXfrBatchNo.
				strBatchNo   = Long.toString(lngXfrBatchNo);
				int intCreditSr=0,intDebitSr=0,intCount=0;
                DHash dhashRef = new DHash();
                try {
                    dhashRef = batchHdrCtlr.getRecordCount(strBank,strBranch,Long.parseLong(strBatchNo),dtCurrentDate);
                } catch (Exception  e) {
                    throw new EJBException("\n Error in getRecordCount\n"
                    +e.getMessage());
                }
                // Current credit and debit serial numbers and the record count of the batch, read
                // fresh before each posting so new entries follow those already in it.
                intCreditSr = dhashRef.getInt("CreditSrlNo");
                intDebitSr  = dhashRef.getInt("DebitSrlNo");
                intCount    = dhashRef.getInt("Count");
				// The entry type was set to "D" just above, so this branch always runs for the
				// first leg.
				if(strEntryType.equalsIgnoreCase("C") || strEntryType.equalsIgnoreCase("D"))
				{
					ArrayList arrListL = new ArrayList();

					DHash dhashL = new DHash();
					// Every key in this map is read by createTransactionCDNew, which builds the
					// actual posting, so key names must match what that method expects.
					dhashL.putString("strBank",strBank);
					dhashL.putString("strBranch",strBranch);
					dhashL.putString("strModule",strGLModule);
					dhashL.putString("strScheme",strGLScheme);
					dhashL.putString("strAccountNo",strGLAcctNo);
					dhashL.putLong("lngAccountISN",lngGLAcctISN);
					dhashL.putString("strBaseCurrency",strBaseCurrency);
					dhashL.putDouble("dblAmount",dblTxnAmount);
					dhashL.putString("strUserId",strUserId);
					dhashL.putLong("lngBatchNo",lngXfrBatchNo);
					dhashL.putDate("dtCurrentDate",dtCurrentDate );
					dhashL.putDouble("dblExchangeRate",dblExchangeRate);
					dhashL.putString("strTransStatus",strFCTxnStatus);
					dhashL.putString("strExceptionalTxn",strExceptional);
					dhashL.putString("strEntryType",strEntryType);
					dhashL.putString("strTxnType",strTxnType);
					dhashL.putString("strParticulars",strParticulars);
					dhashL.putString("strInd",strInd);
					dhashL.putInt("intCreditSr",intCreditSr);
				    dhashL.putInt("intDebitSr",intDebitSr);
					dhashL.putInt("intCount",intCount);
					createTransactionCDNew(dhashL);

				}

				// Second leg: a credit ("C", indicator TRDR) of the same gain-on-cancel amount,
				// posted to the deal account instead of the GL account.
				strParticulars   = "TO FC CANCELLATION CHARGES";
				strTxnType       = "FC";
				strExceptional   = "N";
				strFCTxnStatus   = "E";
				strEntryType     = "C";
				strInstrumentNo	 = "";
				lngExceptionalTxnCode=0;
				strTxnRemarks    = "";
				strInd           = "TRDR";
				dblTxnAmount     = dblGainOnCancel;

				dblTxnMarginAmt = dblExchangeRate*dblTxnAmount;
                strBatchNo   = Long.toString(lngXfrBatchNo);
 				int intCount1=0;
                DHash dhashRef1 = new DHash();
                try {
                    dhashRef1 = batchHdrCtlr.getRecordCount(strBank,strBranch,Long.parseLong(strBatchNo),dtCurrentDate);
                } catch (Exception  e) {
                    throw new EJBException("\n Error in getRecordCount\n"
                    +e.getMessage());
                }
                // Only the record count is re-read for the credit leg; the credit and debit
                // serials passed below are still the ones read before the debit leg.
                intCount1    = dhashRef1.getInt("Count");

				if(strEntryType.equalsIgnoreCase("C") || strEntryType.equalsIgnoreCase("D"))
				{
					ArrayList arrListL = new ArrayList();

					DHash dhashL = new DHash();
					dhashL.putString("strBank",strBank);
					dhashL.putString("strBranch",strBranch);
					// The deal module, scheme, account and ISN come from the arguments, so every
					// row's credit lands on the same deal account.
					dhashL.putString("strModule",strDealModule);
					dhashL.putString("strScheme",strDealScheme);
					dhashL.putString("strAccountNo",strDealAccount);
					dhashL.putLong("lngAccountISN",lngDealISN);
					dhashL.putString("strBaseCurrency",strBaseCurrency);
					dhashL.putDouble("dblAmount",dblTxnAmount);
					dhashL.putString("strUserId",strUserId);
					dhashL.putLong("lngBatchNo",lngXfrBatchNo);
					dhashL.putDate("dtCurrentDate",dtCurrentDate);
					dhashL.putDouble("dblExchangeRate",dblExchangeRate);
					dhashL.putString("strTransStatus",strFCTxnStatus);
					dhashL.putString("strExceptionalTxn",strExceptional);
					dhashL.putString("strEntryType",strEntryType);
					dhashL.putString("strTxnType",strTxnType);
					dhashL.putString("strParticulars",strParticulars);
					dhashL.putString("strInd",strInd);
					dhashL.putInt("intCreditSr",intCreditSr);
				    dhashL.putInt("intDebitSr",intDebitSr);
					dhashL.putInt("intCount",intCount1);
					createTransactionCDNew(dhashL);
				}
				++count;
			}

			DHash dhashC = new DHash();
			dhashC.putLong("SrlNo",lngContractsrlNo);
			dhashC.putLong("lngXfrBatchNo",lngXfrBatchNo);
			dhashC.putString("ContractType",strContractType);
			dhashC.putDouble("OutStandingAmount",dblOutStandingAmount);
			dhashC.putDouble("CancelAmount",dblCancelAmount);
			dhashC.putString("Flag",strGainLoss);
			dhashC.putDouble("LossOnCancel",dblLossOnCancel);
			dhashC.putDouble("GainOnCancel",dblGainOnCancel);
			dhashC.putDouble("ExchangeRate",dblExchangeRate);
			dhashC.putDate("CurrentDay",(java.sql.Date)dtCurrentDate);

        // Returns only the batch number entry; callers reusing a batch pass it back at index 21 to
        // keep later postings in it.
        return hashTxn;
	}

	/**
	 * For a module whose product type is not "OT", reads the charged amount for the contract and
	 * applies it to the old account through update query 6098; an "OT" module makes this method do
	 * nothing after the lookup.
	 */
	public void reverseShadowBalDebit(DHash dhashInfo) throws Exception
	{
		String strBank 				= dhashInfo.getString("strBank");
		String strOldModule 		= dhashInfo.getString("strOldModule");
		long lngContractsrlNo   	= dhashInfo.getLong("lngContractsrlNo");
		long lngOldAccountISN   	= dhashInfo.getLong("lngOldAccountISN");

		RowSet rowSetHeader 		= null;

		String strProductType 		= "";

		// single quotes are doubled so the values stay inside their SQL literals
		String strQry = "select producttype from ModuleTypes where bank='"
							+ (strBank == null ? null : strBank.replace("'", "''")) + "' and module='"
							+ (strOldModule == null ? null : strOldModule.replace("'", "''")) +"'";
		try
		{
			// A failed query or a rowset rejected by valCheckRowSet is reported as a missing
			// ModuleTypes record, and the original cause is dropped.
			rowSetHeader = dataCtlr.getRowSet(strQry);
			validatorCtlr.valCheckRowSet(rowSetHeader);
		}
		catch (Exception e)
		{
			throw new EJBException("Record not found in ModuleTypes");
		}

		// Only the first matching row is used; if the module has several rows, the others are
		// ignored.
		rowSetHeader.first();
		strProductType = rowSetHeader.getString("ProductType");

		if(!(strProductType.equalsIgnoreCase("OT")))
		{
			strQry = null;
			try
			{
				// getChargesInfo receives the whole input map, so it reads its own keys from
				// dhashInfo; any failure becomes a message naming the contract serial.
				rowSetHeader = getChargesInfo(dhashInfo);
			}
			catch(Exception ex)
			{
				throw new EJBException( "No FCChargesHist details found for COntractSrlNo='"
						+lngContractsrlNo+"'.  "  );
			}

			double dblAmount=0.0;
			// Rewinding and stepping once positions the cursor on the first charges row, whose
			// ChargedAmount is the amount applied.
			rowSetHeader.beforeFirst();
			rowSetHeader.next();
			dblAmount=rowSetHeader.getDouble("ChargedAmount");

			Vector vQryAttribs = new Vector();
	        Vector vQryValues = new Vector();

			// The type-tag and value Vectors are parallel and their order is amount, bank, old
			// account ISN; query 6098 binds parameters in that order, so the three pairs must not
			// be reordered.
			vQryAttribs.add("double");
			vQryValues.add(String.valueOf(dblAmount));

			vQryAttribs.add("String");
	        vQryValues.add(strBank);

			vQryAttribs.add("long");
	        vQryValues.add(String.valueOf(lngOldAccountISN));

			if(!(strProductType.equalsIgnoreCase("OT")))
			{
				// An update that touches no rows is treated as an error, so an old account ISN
				// that matches nothing aborts the call instead of passing silently.
				int nUpdateCnt = dataCtlr.updateRecord(6098,vQryAttribs, vQryValues);
				if (nUpdateCnt==0)
				{
					throw new EJBException("Could not update AccountMaster table");
				}
			}
		}
	}

	// adds Passport Details in DB
	private void addPassportDetails( DHash dHash) throws Exception
	{
		// Field keys here are capitalised without type prefixes (Bank, AccountISN), unlike the
		// other maps in this bean, so callers must use these exact names.
		long lngAccountISN = dHash.getLong("AccountISN");
		String strBank = dHash.getString("Bank");
		String strBranch = dHash.getString("Branch");
		String strModule = dHash.getString("Module");
		String strScheme = dHash.getString("Scheme");
		String strAccountNo = dHash.getString("AccountNo");
		java.sql.Date dtIssueDate = (java.sql.Date)dHash.getDate("IssueDate");
		String strDocNo = dHash.getString("DocNo");
		String strPlaceOfIssue = dHash.getString("PlaceOfIssue");
		java.sql.Date dtExpiryDate = (java.sql.Date)dHash.getDate("ExpiryDate");
		java.sql.Date dtReceivedDate = (java.sql.Date)dHash.getDate("ReceivedDate");

		// All three dates are sent as text in day, abbreviated month, four-digit year form,
		// matching the String tags given to the insert query.
		SimpleDateFormat sim = new SimpleDateFormat("dd-MMM-yyyy");
		String strIssueDate = sim.format(dtIssueDate);
		String strExpiryDate = sim.format(dtExpiryDate);
		String strReceivedDate = sim.format(dtReceivedDate);
		String strDocumentCode="";
		int queryModeQryBasicDocCdSld=180;

		Vector vQryAttribs = new Vector();
		Vector vQryValues = new Vector();
		vQryAttribs.addElement("String");
		vQryValues.addElement(strBank);
		vQryAttribs.addElement("String");
		vQryValues.addElement("PASSPORT");
		RowSet rsTemp = null;

		try
		{
			// Query 180 is bound with the bank and the literal PASSPORT; an empty result is thrown
			// inside the try and caught below.
			rsTemp = dataCtlr.getRowSet(queryModeQryBasicDocCdSld, vQryAttribs, vQryValues);
			if(!rsTemp.next())
		    	throw new EJBException("No documentcode available for "
								  + "LookUpIdentifier='PASSPORT'");
		}
		catch (Exception e)
		{
			// The catch rewraps every failure, including the one thrown just above, keeping only
			// the message text.
			throw new EJBException(""
							  + e.getMessage());
		}

		// The rowset is rewound because the next() check above already advanced it; MainCode of
		// the first row becomes the document code.
		rsTemp.beforeFirst();
		if (rsTemp.next())
			strDocumentCode = rsTemp.getString("MainCode");

		// a non-empty document code is required before the details are inserted
		if(strDocumentCode.trim().equals(""))
	    	throw new EJBException("No documentcode available for "
								  + "LookUpIdentifier='PASSPORT'");

		int queryModeInsert=9140;

		// Twelve tag and value pairs are added in matching order; insert query 9140 binds them
		// positionally, so a new column needs an entry in both Vectors at the same place.
		vQryAttribs = new Vector();
		vQryValues = new Vector();
		vQryAttribs.addElement("long");//accountISN
		vQryAttribs.addElement("String");//Bank
		vQryAttribs.addElement("String");//Branch
		vQryAttribs.addElement("String"); //Module
		vQryAttribs.addElement("String");//Scheme
		vQryAttribs.addElement("String");//AccountNo
		vQryAttribs.addElement("String"); //DocumentCode
		vQryAttribs.addElement("String");//IssueDate
		vQryAttribs.addElement("String");//DocNo
		vQryAttribs.addElement("String");//PlaceOfIssue
		vQryAttribs.addElement("String"); //ExpiryDate
		vQryAttribs.addElement("String"); //ReceivedDate

		vQryValues.addElement(String.valueOf(lngAccountISN));
		vQryValues.addElement(strBank);
		vQryValues.addElement(strBranch);
		vQryValues.addElement(strModule);
		vQryValues.addElement(strScheme);
		vQryValues.addElement(strAccountNo);
		vQryValues.addElement(strDocumentCode);
		vQryValues.addElement(strIssueDate);
		vQryValues.addElement(strDocNo);
		vQryValues.addElement(strPlaceOfIssue);
		vQryValues.addElement(strExpiryDate);
		vQryValues.addElement(strReceivedDate);


		try
		{
			// Any insert failure is replaced by a fixed message and the cause is dropped.
			dataCtlr.addNewRecord(queryModeInsert, vQryAttribs, vQryValues);
		}
		catch (Exception e)
		{
			throw new EJBException( " Could not add Passport details. "  );
		}
	}

    /**
     * Updates a charge-history row for transaction type "LC" through query 8081 and returns the
     * number of rows updated, which is zero when no row matches.
     */
    public int updatechargehist(DHash dhashChargeInfo)throws Exception
    {
            int ChChargeHist=0;
		    java.sql.Date dtAdvicedate = (java.sql.Date)dhashChargeInfo.getDate("dtAdvicedate");
	        double dblChargeamt=dhashChargeInfo.getDouble("Chargeamt");
            String strBank=dhashChargeInfo.getString("strBank");
            String strBranch=dhashChargeInfo.getString("strBranch");
            long lngOrderNo=dhashChargeInfo.getLong("lngOrderNo");
            String strChargeCode=dhashChargeInfo.getString("ChargeCode");
            long lngBatchNo=dhashChargeInfo.getLong("lngBatchNo");

            // Despite its name, strlngBatchNo holds the order number; lngBatchNo is bound
            // separately as the second value.
            String strlngBatchNo=String.valueOf(lngOrderNo);
            SimpleDateFormat sim = new SimpleDateFormat("dd-MMM-yyyy");
			String strAdvicedate = sim.format(dtAdvicedate);
            String strTxnType="LC";
            String strChargeType="V";

     int queryModeUpdate=8081;

		Vector vQryAttribs = new Vector();
        Vector vQryValues = new Vector();

        // Value order is charge amount, batch number, bank, branch, transaction type, order
        // number, charge code and formatted advice date; the tags above must stay aligned with
        // them.
        vQryAttribs.addElement("double");
        vQryAttribs.addElement("long");
		vQryAttribs.addElement("String");
        vQryAttribs.addElement("String");
        vQryAttribs.addElement("String");
        vQryAttribs.addElement("String");
        vQryAttribs.addElement("String");
        vQryAttribs.addElement("String");

        vQryValues.addElement(String.valueOf(dblChargeamt));
        vQryValues.addElement(String.valueOf(lngBatchNo));
        vQryValues.addElement(strBank);
        vQryValues.addElement(strBranch);
        vQryValues.addElement(strTxnType);
        vQryValues.addElement(strlngBatchNo);
        vQryValues.addElement(strChargeCode);
        vQryValues.addElement(strAdvicedate);

		try
		{
		  // Any failure becomes a plain Exception with a fixed message, so the cause is not
		  // available to the caller.
		  ChChargeHist= dataCtlr.updateRecord(queryModeUpdate, vQryAttribs, vQryValues);
		}
		catch(Exception e){ throw new Exception("Failed To Update BGLCChargeHist");}

		return ChChargeHist;
    }

    /**
     * Books a forward contract from 35 positional arguments, returning the Hashtable from
     * getFCMaxSrlNo, which must hold Long values under lngMaxNo and lngXfrBatchNo.
     */
    public Hashtable doForwardContractBooking(ArrayList alInputArgs)throws Exception
    {
            String strBookingType			= (String)alInputArgs.get(0);
			String strBank 					= (String)alInputArgs.get(1);
			String strBranch 				= (String)alInputArgs.get(2);
			String strContractType          = (String)alInputArgs.get(3);
			long lngContractsrlNo 			= ((Long)alInputArgs.get(5)).longValue();
			long lngOldAccountISN    		= ((Long)alInputArgs.get(6)).longValue();
			long lngXfrBatchNo 				= ((Long)alInputArgs.get(7)).longValue();
			String strRefrenceNo            = (String)alInputArgs.get(9);
			RowSet rsGLAccounts             = (RowSet)alInputArgs.get(10);
			java.sql.Date dtCurrentDate     = (java.sql.Date)alInputArgs.get(11);
			double dblDealAmount 			= ((Double)alInputArgs.get(12)).doubleValue();
			String strGLModule  			= (String)alInputArgs.get(13);
			String strGLScheme  			= (String)alInputArgs.get(14);
			String strGLAccountNo 			= (String)alInputArgs.get(15);
			java.sql.Date dtBookingDate		=(java.sql.Date)alInputArgs.get(16);
			java.sql.Date dtMaturityDate     = (java.sql.Date)alInputArgs.get(17);
			double dblLossOnCancel			= ((Double)alInputArgs.get(18)).doubleValue();
			double dblGainOnCancel			= ((Double)alInputArgs.get(19)).doubleValue();
			long lngDealISN 				= ((Long)alInputArgs.get(20)).longValue();
			long lngISN 					= ((Long)alInputArgs.get(21)).longValue();
			String strFCRateCode			= (String)alInputArgs.get(22);
			String strCustomerCode 			= (String)alInputArgs.get(23);
			String strBaseCurrencyCode		= (String)alInputArgs.get(24);
			long lngCustomerISN             = ((Long)alInputArgs.get(25)).longValue();
			java.sql.Date dtAdviceDate      = (java.sql.Date)alInputArgs.get(26);
			String strTrenchNo          =(String)alInputArgs.get(27);
			double dblDealCurrencyUTAmount	= ((Double)alInputArgs.get(28)).doubleValue();
			String strDealCurrency      =(String)alInputArgs.get(29);
			long lngDealSrlNo           =((Long)alInputArgs.get(30)).longValue();
			String strCustomerType      =(String)alInputArgs.get(31);
			String strTxnRefNo          =(String)alInputArgs.get(32);
			double dblChargeOnFCDealAmount =((Double)alInputArgs.get(33)).doubleValue();
            double dblCharge=((Double)alInputArgs.get(34)).doubleValue();
			ArrayList alInputForCreateForwordConBook= new ArrayList();

			// Any booking type other than "B" first reverses the old module's shadow debit and
			// rebooks the old GL accounts; only this branch reads slots 4 and 8.
			if(!(strBookingType.equals("B")))
			{
				String strOldModule 			= (String)alInputArgs.get(4);
				RowSet rsOldGLAccounts          = (RowSet)alInputArgs.get(8);
				DHash dhashShadowBal = new DHash();
				dhashShadowBal.putString("strBank",strBank);
				dhashShadowBal.putString("strBranch",strBranch);
				dhashShadowBal.putString("strContractType",strContractType);
				dhashShadowBal.putString("strOldModule",strOldModule);
				dhashShadowBal.putLong("lngContractsrlNo",lngContractsrlNo);
				dhashShadowBal.putLong("lngOldAccountISN",lngOldAccountISN);
				// The reversal runs before performFCBooking, so a failed reversal stops the method
				// before any rebooking or new posting.
				reverseShadowBalDebit(dhashShadowBal);

				// The reference number is added twice, at positions 5 and 6, because
				// performFCBooking reads its inputs by position.
				alInputForCreateForwordConBook.add(rsOldGLAccounts);
				alInputForCreateForwordConBook.add(strBank);
				alInputForCreateForwordConBook.add(strBranch);
				alInputForCreateForwordConBook.add(strContractType);
				alInputForCreateForwordConBook.add(new Long(lngContractsrlNo));
				alInputForCreateForwordConBook.add( strRefrenceNo );
				alInputForCreateForwordConBook.add(strRefrenceNo);
				alInputForCreateForwordConBook.add(new Long(lngXfrBatchNo));
				performFCBooking(alInputForCreateForwordConBook);
			}
            ArrayList alInputForGetContractSrlNo= new ArrayList();

			alInputForGetContractSrlNo.add(rsGLAccounts);
			alInputForGetContractSrlNo.add(strBank);
			alInputForGetContractSrlNo.add(strBranch);
			alInputForGetContractSrlNo.add(strContractType);
			alInputForGetContractSrlNo.add(new Long(lngContractsrlNo));
			// String concatenation turns a null transaction reference into the text "null" instead
			// of passing null.
			alInputForGetContractSrlNo.add( "" + strTxnRefNo );
			alInputForGetContractSrlNo.add(dtCurrentDate);
			alInputForGetContractSrlNo.add(new Double(dblDealAmount));
			alInputForGetContractSrlNo.add(strRefrenceNo);
			alInputForGetContractSrlNo.add(strGLModule);
			alInputForGetContractSrlNo.add(strRefrenceNo);
			alInputForGetContractSrlNo.add(strGLScheme);
			alInputForGetContractSrlNo.add(strGLAccountNo);

			alInputForGetContractSrlNo.add(dtBookingDate);
			alInputForGetContractSrlNo.add(dtMaturityDate);
			alInputForGetContractSrlNo.add( new Double (dblLossOnCancel));
			alInputForGetContractSrlNo.add(new Double(dblGainOnCancel));
			// Position 17 carries the gain rate times the deal amount, for example 0.02 x
			// 1,000,000 = 20,000.
			alInputForGetContractSrlNo.add(new Double(dblGainOnCancel * dblDealAmount));
			alInputForGetContractSrlNo.add(new Long(lngDealISN));
			alInputForGetContractSrlNo.add(strRefrenceNo);
			alInputForGetContractSrlNo.add(new Long(lngISN));
			alInputForGetContractSrlNo.add(strFCRateCode);
			alInputForGetContractSrlNo.add(strCustomerCode);
			alInputForGetContractSrlNo.add(strBaseCurrencyCode);
			alInputForGetContractSrlNo.add( new Long(lngCustomerISN));
			alInputForGetContractSrlNo.add(new Boolean(true));
			alInputForGetContractSrlNo.add(dtAdviceDate);
			alInputForGetContractSrlNo.add(strTrenchNo);
			alInputForGetContractSrlNo.add(new Double(dblDealCurrencyUTAmount));
			alInputForGetContractSrlNo.add(strDealCurrency);
			alInputForGetContractSrlNo.add(new Long(lngDealSrlNo));
			alInputForGetContractSrlNo.add(strCustomerType);
			// getFCMaxSrlNo receives 32 positional values, so inserting or removing one shifts
			// every later position it reads.
			Hashtable htForwordContaract = getFCMaxSrlNo(alInputForGetContractSrlNo);

			// Unboxing throws NullPointerException if either key is absent from the returned
			// table.
			long lngMaxNo=((Long)htForwordContaract.get("lngMaxNo")).longValue();
			long lngNewTransBatchNo=((Long)htForwordContaract.get("lngXfrBatchNo")).longValue();

			// A serial of zero marks a new contract, which takes the serial issued by
			// getFCMaxSrlNo; an existing contract keeps its own.
			if(lngContractsrlNo==0)
				lngContractsrlNo=lngMaxNo;

            String strBatchNo =lngNewTransBatchNo+"";
			String strChargeCode="B";
            // Charge-history values in the order insertFCChargeHist reads them: bank, branch,
            // contract type, serial, GL scheme, charge on deal amount, charge, code "B", batch
            // number and advice date.
            Vector vQryValues=new Vector();
            vQryValues.addElement(strBank);
            vQryValues.addElement(strBranch);
            vQryValues.addElement(strContractType);
            vQryValues.addElement( lngContractsrlNo +"");
            vQryValues.addElement( strGLScheme );
            vQryValues.addElement(String.valueOf(dblChargeOnFCDealAmount));
            vQryValues.addElement(String.valueOf(dblCharge));
            vQryValues.addElement(strChargeCode);
            vQryValues.addElement(strBatchNo);
            // The pattern ends with a space, so the formatted advice date carries a trailing
            // blank.
            SimpleDateFormat sim = new SimpleDateFormat("dd-MMM-yyyy ");
            String strFCChargesAdviceDt=sim.format(dtAdviceDate);
            vQryValues.addElement(strFCChargesAdviceDt);
            insertFCChargeHist(vQryValues);

			// The caller receives the contract-number result, not anything from the charge-history
			// insert.
			return htForwordContaract;
	}
}
