/*
 * Prepares foreign-currency and transfer bookkeeping work and hands it to helper controllers. Data
 * access goes through dataCtlr, as query ids, stored-procedure ids or raw SQL. Row-set checks go
 * through validatorCtlr, row locking through mainCtlr and contra postings through batchHdrCtlr.
 * Most methods unpack a DHash or Hashtable of named inputs, build a vector of type tags and a
 * vector of values whose positions pair up one to one, and return the controller's result. The
 * authorisation methods lock rows through mainCtlr before calling their procedure, while
 * addCshTransBtchHdr builds SQL text itself and reports the serial numbers the caller should use
 * for the next lines.
 */
package dm.ejb.common;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class FCCtlrEJB implements SessionBean
{


	/**
	 * Every method here goes through this controller for queries, procedure calls or SQL
	 * statements.
	 */
	private DataCtlr                dataCtlr;
	/**
	 * Its exception on a bad row set is caught by callers, which throw their own message in its
	 * place.
	 */
	private ValidatorCtlr           validatorCtlr;
	/**
	 * Used only to lock rows before an authorisation procedure runs.
	 */
	private MainCtlr                mainCtlr;
	/**
	 * Receives the positional contra-entry list built in createTransactionCDNew.
	 */
	private BtchHdrCtlr             batchHdrCtlr;
	private String                  strIndicator = "L";




	/**
	 * Repacks the caller's inputs under the key names the batch-header controller reads and asks
	 * it to create contra entries. Returns true when that call completes; any failure surfaces as
	 * an EJBException.
	 */
	public boolean createTransactionCDNew(DHash aInputValues) throws Exception
	{
		String strBank              = aInputValues.getString("strBank");
		String strBranch            = aInputValues.getString("strBranch");
		String strModule            = aInputValues.getString("strModule");
		String strScheme            = aInputValues.getString("strScheme");
		String strAccountNo         = aInputValues.getString("strAccountNo");
		long   lngAccountISN        = aInputValues.getLong("lngAccountISN");
		String strBaseCurrency      = aInputValues.getString("strBaseCurrency");
		double dblAmount            = aInputValues.getDouble("dblAmount");
		String strUserId            = aInputValues.getString("strUserId");
		long   lngBatchNo           = aInputValues.getLong("lngBatchNo");
		Date  dtCurrentday         = (Date) aInputValues.getDate("dtCurrentDate");
		double dblExchangeRate      = aInputValues.getDouble("dblExchangeRate");
		String strTransStatus       = aInputValues.getString("strTransStatus");
		// Some input keys differ from their target keys: strExceptionalTxn is stored as
		// ExceptionalTxn, strTxnType as TxnType and strInd as Ind.
		String strTxnType          = aInputValues.getString("strExceptionalTxn");
		String strEntryType         = aInputValues.getString("strEntryType");
		String strTransactionType   = aInputValues.getString("strTxnType");
		String strParticulars       = aInputValues.getString("strParticulars");
		String strRefno             = aInputValues.getString("strInd");
		int    intCreditSerialNo      = aInputValues.getInt("intCreditSr");
		int    intDebitSerialNo       = aInputValues.getInt("intDebitSr");

		// Contra entry

		int  intCount              = aInputValues.getInt("intCount");

		// Positions matter: index 0 holds the detail hash, 1 the conversion hash, 2 the entry type
		// and 3 the boxed count.
		ArrayList listContraEntry = new ArrayList();
		DHash dhDetails = new DHash();
		dhDetails.putLong("BatchNo",lngBatchNo);
		dhDetails.putInt("CrSr",intCreditSerialNo);
		dhDetails.putInt("DrSr",intDebitSerialNo);
		dhDetails.putDate("CurrentDay",dtCurrentday);
		dhDetails.putString("Ind",strRefno);
		dhDetails.putString("TxnType",strTransactionType);
		dhDetails.putString("Bank",strBank);
		dhDetails.putString("Branch",strBranch);
		dhDetails.putString("Module",strModule);
		dhDetails.putString("Scheme",strScheme);
		dhDetails.putString("Accno",strAccountNo);
		dhDetails.putLong("AccountISN",lngAccountISN);
		dhDetails.putString("BaseCurrency",strBaseCurrency);
		dhDetails.putDouble("Amount",dblAmount);
		dhDetails.putDouble("ExchRate",dblExchangeRate);
		// Instrument type and, below, instrument currency are filled with a single space rather
		// than left absent.
		dhDetails.putString("InstrumentType"," ");
		dhDetails.putString("Particulars",strParticulars);
		dhDetails.putString("TransStatus",strTransStatus);
		dhDetails.putString("ExceptionalTxn",strTxnType);
		dhDetails.putString("UserId",strUserId);

		DHash dhLcyCclConversionRate = new DHash();
		dhLcyCclConversionRate.putString("InstrumentCurr"," ");
		listContraEntry.add(0,dhDetails);
		listContraEntry.add(1,dhLcyCclConversionRate);
		listContraEntry.add(2,strEntryType);
		listContraEntry.add(3,new Integer(intCount));

		try
		{
			// This is the only call in the try block that changes data; the lines after it only
			// compute and print values.
			batchHdrCtlr.createContraEntriesCorD(listContraEntry);

			System.out.println("----After call to createContraEntriesCorD(ArrayList alstValues CHKIN---");
			// Local-currency equivalent is amount times rate, so 100 at a rate of 1.5 gives 150.
			double dblLCYEquivalent  = (dblAmount * dblExchangeRate) ;
			System.out.println("fcctlr dblLCYEquivalent : " +dblLCYEquivalent );

			List alstParam = new ArrayList();
			alstParam.add("FC");
			alstParam.add(new Double(dblExchangeRate));
			alstParam.add(new Double(dblLCYEquivalent));
			alstParam.add(new Long(lngBatchNo));
			alstParam.add(dtCurrentday);
			alstParam.add(strBank);
			alstParam.add(strBranch);
			System.out.println("fcctlr alstParam : " +alstParam );

			System.out.println("fcctlr: After call to update commntd Accttobaserate And Acctequivalent In TransferDetail---");

			return true;
		}
		catch(Exception e)
		{
			// Only the message is carried into the EJBException; the original exception is not
			// attached as its cause.
			throw new EJBException((e.getMessage()));
		}
	}


	/**
	 * Inserts one row through query id 399, pairing the fixed list of ten type tags with the
	 * caller's values. Returns the status from addNewRecord.
	 */
	public int inertBGLCchargeHist(Vector aVectValues) throws Exception
	{
		// The caller's vector must hold ten values in this order: five strings, two doubles, a
		// string, a long and a string.
		Vector vectHrdTypes  =new Vector();
		vectHrdTypes .addElement("String");
		vectHrdTypes .addElement("String");
		vectHrdTypes .addElement("String");
		vectHrdTypes .addElement("String");
		vectHrdTypes .addElement("String");
		vectHrdTypes .addElement("double");
		vectHrdTypes .addElement("double");
		vectHrdTypes .addElement("String");
		vectHrdTypes .addElement("long");
		vectHrdTypes .addElement("String");

		int intStatus = 0;

		try
		{
			intStatus = dataCtlr.addNewRecord(399,vectHrdTypes ,aVectValues);
			return intStatus;
		}
		catch(Exception e)
		{
			// Any failure, whatever its cause, is reported with this fixed message.
			throw new EJBException("Details Could Not Be Saved In BGLCChargeHist");
		}
	}

	// ---Authorisation for FX Booking
	/***********************************************************************************************
	* Method Name        : authFCBookingAuth()
	* Entry Argument(s)  : DHash aDHashInputs
	* Return Value       : Hashtable
	* Description        : This function is used for calling OraProcedure for Operations for SpAuth.
	***********************************************************************************************/

	public Hashtable authFCBookingAuth(DHash aDHashInputs) throws Exception
	{
		Hashtable hshtblParameters        = null ;
		// Kept as a string and parsed to an int when the procedure is called.
		final String STRAUTHSPQUERYID     = "9025"; //FC Module
		// Start of - To authorise the record.
		try
		{
			// This block is to lock the table rows before any action done and unlock after the action is finished
			DHash allList = null;
			DHash allListTypes = null;

			String strLockHandleID = "";

			try
			{
				// The lock lists and the lock handle come from the caller's input under fixed
				// keys; a wrong type here fails the cast and is rethrown as an EJBException.
				allList  = (DHash)aDHashInputs.get("dhAllAuthList");
				allListTypes = (DHash)aDHashInputs.get("dhAllAuthListTypes");
				strLockHandleID = aDHashInputs.getString("strLockHandleID");
				Vector vectValues = new Vector();
				Vector vectHrdTypes = new Vector();
				// The lock call receives the handle and the literal "lockrows", each tagged as a
				// String.
				vectValues.addElement(strLockHandleID);
				vectValues.addElement("lockrows");
				vectHrdTypes.addElement("String");
				vectHrdTypes.addElement("String");
				// Rows are locked before the procedure runs, so the procedure is never reached if
				// locking fails.
				mainCtlr.dolockDatabase(allList,allListTypes,vectValues,vectHrdTypes);
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			final String STRBANKPRMTR        = "strBank";
			final String STRBRANCHPRMTR      = "strBranch";
			final String STRACTIONPRMTR      = "strAction";
			final String STRUSERCODEPRMTR    = "strUserCode";
			final String STRCURRENTDAYPRMTR  = "dtCurrentDate";
			final String STRBATCHNOPRMTR     = "lngBatchNo";
			final String STRAUTHFORPRMTR     = "strAuthFor";
			final String STRCONTARCTTYPE     = "strContractType";
			final String STRCONTARCTSRLNO    = "lngContractsrlNo";

			String strBank              = aDHashInputs.getString(STRBANKPRMTR      );
			String strBranch            = aDHashInputs.getString(STRBRANCHPRMTR    );
			String strAction            = aDHashInputs.getString(STRACTIONPRMTR    );
			String strUserCode          = aDHashInputs.getString(STRUSERCODEPRMTR  );
			Date  dtCurrentday         = (Date) aDHashInputs.getDate(STRCURRENTDAYPRMTR);
			long   lngBatchNo        =   aDHashInputs.getLong(STRBATCHNOPRMTR  );
			aDHashInputs.getString(STRAUTHFORPRMTR  );
			String strContractType        =    aDHashInputs.getString(STRCONTARCTTYPE   );
			long   lngContractSrlNo        =    aDHashInputs.getLong(STRCONTARCTSRLNO  );
			// The date is passed to the procedure as text in day-month-name-year form, tagged as a
			// String.
			DateFormat dfFmt = new SimpleDateFormat ("dd-MMM-yyyy");
			String strCurrentDay =   dfFmt.format(dtCurrentday);
			// Despite the names, vect collects the type tags and vectTypes the values. The two
			// vectors are filled in matching order: six strings followed by two longs.
			Vector vect                       = new Vector() ;//for storing reuired info for ora procedure
			Vector vectTypes                  = new Vector() ;
			vect.add        ("String");
			vectTypes.add     (strBank);
			vect.add        ("String");
			vectTypes.add     (strBranch);
			vect.add        ("String");
			vectTypes.add     (strCurrentDay);
			vect.add        ("String");
			vectTypes.add     (strAction);
			vect.add        ("String");
			vectTypes.add     (strUserCode);
			vect.add        ("String");
			vectTypes.add     (strContractType);
			// Long values travel as their decimal text, with the "long" tag telling the data
			// controller how to bind them.
			vect.add        ("long");
			vectTypes.add     (String.valueOf(lngBatchNo));
			vect.add        ("long");
			vectTypes.add     (String.valueOf(lngContractSrlNo));
			hshtblParameters     = new Hashtable();     //for storing hashtble for ora prcedure where type string value..
			try
			{
				hshtblParameters    =dataCtlr.callProcedure(Integer.parseInt(STRAUTHSPQUERYID),vect ,vectTypes);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}

		}//end of try
		catch  (Exception e)
		{
			// The inner EJBExceptions are caught here as well and rethrown with the same message.
			throw new EJBException((e.getMessage()));
		}
		return hshtblParameters;
	}


	/**
	 * Calls authorisation procedure 9038 with nine positional parameters taken from the input hash
	 * and returns the controller's result table. Unlike authFCBookingAuth, it locks no rows first.
	 */
	public Hashtable authIssueEnhanceFCAuth(DHash aDHashInputs)throws Exception
	{
		Hashtable hshtblParameters        = null ;
		final String STRAUTHSPQUERYID     = "9038"; //FC Module

		final String STRBANKPRMTR        = "strBank";
		final String STRBRANCHPRMTR      = "strBranch";
		final String STRACTIONPRMTR      = "strAction";
		final String STRUSERCODEPRMTR    = "strUserCode";
		final String STRCURRENTDAYPRMTR  = "dtCurrentDate";
		final String STRTYPE      = "strType";
		final String STRSRNO      = "strSrNo";
		final String STRBATCHNOPRMTR     = "lngBatchNo";
		final String STRTXNTYPENO        = "strTxnType";


		String strBank              = aDHashInputs.getString(STRBANKPRMTR      );
		String strBranch            = aDHashInputs.getString(STRBRANCHPRMTR    );
		String strAction            = aDHashInputs.getString(STRACTIONPRMTR    );
		String strUserCode          = aDHashInputs.getString(STRUSERCODEPRMTR  );
		// The date is read from the hash and cast to java.sql.Date before being formatted as text.
		Date  dtCurrentday         = (Date) aDHashInputs.getDate(STRCURRENTDAYPRMTR);
		String strType        =    aDHashInputs.getString(STRTYPE);
		String strSrNo  =  aDHashInputs.getString(STRSRNO);
		long   lngBatchNo        =   aDHashInputs.getLong(STRBATCHNOPRMTR  );
		String strTxnType        =    aDHashInputs.getString(STRTXNTYPENO);

		DateFormat dfFmt = new SimpleDateFormat ("dd-MMM-yyyy");
		String strCurrentDay =   dfFmt.format(dtCurrentday);
		Vector vect                       = new Vector() ;//for storing reuired info for ora procedure
		Vector vectTypes                  = new Vector() ;
		// The parameter order differs from authFCBookingAuth: type and serial number as strings,
		// then the batch number as a long, then the transaction type as a string.
		vect.add        ("String");
		vectTypes.add     (strBank);
		vect.add        ("String");
		vectTypes.add     (strBranch);
		vect.add        ("String");
		vectTypes.add     (strCurrentDay);
		vect.add        ("String");
		vectTypes.add     (strAction);
		vect.add        ("String");
		vectTypes.add     (strUserCode);
		vect.add        ("String");
		vectTypes.add     (strType);
		vect.add        ("String");
		vectTypes.add     (strSrNo);
		vect.add        ("long");
		vectTypes.add     (String.valueOf(lngBatchNo));
		vect.add        ("String");
		vectTypes.add     (strTxnType);
		hshtblParameters     = new Hashtable();     //for storing hashtble for ora prcedure where type string value..
		try
		{
			// Any procedure failure is rethrown as an EJBException carrying only its message.
			hshtblParameters    =dataCtlr.callProcedure(Integer.parseInt(STRAUTHSPQUERYID),vect ,vectTypes);
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		return hshtblParameters;
	}





	/**
	 * Fetches contract register rows through query 6147 for a bank, branch, contract type and
	 * contract serial number. It fails when validatorCtlr rejects the result.
	 */
	public RowSet getFCRgstrInfoAuth(DHash DhashDetails) throws Exception
	{
		RowSet rsltRgstrSet           = null;
		final int    GETFCRegisterQuryId      = 6147;
		final String STRBANKPRMTR             = "strBank";
		final String STRBRANCHPRMTR           = "strBranch";
		final String STRCONTARCTTYPE    = "strContractType";
		final String STRCONTARCTSRLNO  = "lngContractsrlNo";
		String strBank       = DhashDetails.getString(STRBANKPRMTR                    );
		String strBranch     = DhashDetails.getString(STRBRANCHPRMTR                  );
		String strContractType  = DhashDetails.getString(STRCONTARCTTYPE    );
		long lngContractsrlNo = DhashDetails.getLong(STRCONTARCTSRLNO  );

		Vector vHdrTypes       = null;
		Vector vctValue       = null;

		vHdrTypes = new Vector();
		vctValue  = new Vector();

		vHdrTypes.addElement("String");
		vHdrTypes.addElement("String");
		vHdrTypes.addElement("String");
		vHdrTypes.addElement("long");


		vctValue.addElement(strBank);
		vctValue.addElement(strBranch);
		vctValue.addElement(strContractType);
		// The serial number is passed as text and tagged "long" in the same position of the type
		// vector.
		vctValue.addElement(String.valueOf(lngContractsrlNo));

		try
		{
			rsltRgstrSet = dataCtlr.getRowSet(GETFCRegisterQuryId,vHdrTypes,vctValue);
			try
			{
				// An empty or rejected row set becomes an exception with a fixed message naming
				// the serial number search.
				validatorCtlr.valCheckRowSet(rsltRgstrSet);
			}
			catch(Exception e)
			{
				throw new Exception("FCContRegister details not found for entered SrlNo");
			}
		}
		catch(Exception e)
		{
			// The outer catch rethrows as a plain Exception with the same message, so callers see
			// either the data controller's message or the fixed one.
			throw new Exception(e.getMessage());
		}
		return rsltRgstrSet;
	}

	/**
	 * Looks up contract serial numbers for a bank, branch, contract type and state. The optional
	 * strOption picks which of two queries runs.
	 */
	public RowSet getFCContractSrNo(DHash DhashDetails) throws Exception
	{
		RowSet rsltRgstrSet           = null;

		final String STRBANKPRMTR             = "strBank";
		final String STRBRANCHPRMTR           = "strBranch";
		final String STRSTATEPRMTR            = "state" ;
		final String STROPTIONPRMTR            = "strOption" ;
		final String STRCONTARCTTYPE    = "strContractType";

		String strBank       = DhashDetails.getString(STRBANKPRMTR   );
		String strBranch     = DhashDetails.getString(STRBRANCHPRMTR );
		String strContractType  = DhashDetails.getString(STRCONTARCTTYPE);
		String strState     = DhashDetails.getString(STRSTATEPRMTR);
		String strOption = "";
		// A missing option is tolerated: the empty default stays in place if the read throws.
		try{
			strOption = DhashDetails.getString(STROPTIONPRMTR);
		}catch(Exception e ){}

		int   GETFCRGSTCONTRSRNOQUERYID      = 0;
		Vector vHdrTypes       = null;
		Vector vctValue       = null;

		vHdrTypes = new Vector();
		vctValue  = new Vector();
		// Only an exact "B" selects query 6097; anything else, including the empty default,
		// selects 6159.
		if(strOption.equals("B"))
		{
			GETFCRGSTCONTRSRNOQUERYID = 6097;
		}
		else
		{
			GETFCRGSTCONTRSRNOQUERYID = 6159;
		}


		// Both queries take the same four string parameters in the same order.
		vHdrTypes.addElement("String");
		vHdrTypes.addElement("String");
		vHdrTypes.addElement("String");
		vHdrTypes.addElement("String");

		vctValue.addElement(strBank);
		vctValue.addElement(strBranch);
		vctValue.addElement(strContractType);
		vctValue.addElement(strState);


		try
		{
			rsltRgstrSet = dataCtlr.getRowSet(GETFCRGSTCONTRSRNOQUERYID,vHdrTypes,vctValue);
			try
			{
				validatorCtlr.valCheckRowSet(rsltRgstrSet);
			}
			catch(Exception e)
			{

				throw new Exception("FCContRegister Contract Serial no. not found ");
			}
		}
		catch(Exception e)
		{
			// Every failure, including the inner fixed-message one, is replaced by this same
			// message.
			throw new Exception("FCContRegister Contract Serial no. not found");
		}

		return rsltRgstrSet;
	}





	/**
	 * Locks rows, then runs authorisation procedure 9072 and returns its result table. The lock
	 * data arrives in ListAuth and the procedure inputs in dHashAuth.
	 */
	public Hashtable Authoexportlcadvising(DHash dHashAuth ,ArrayList ListAuth) throws Exception
	{
		// ListAuth must hold the lock hash, its type hash, the value vector and the type vector at
		// indexes 0 to 3, in that order.
		DHash allList=(DHash)ListAuth.get(0);
		DHash allListTypes=(DHash)ListAuth.get(1);

		Vector vectValues=(Vector)ListAuth.get(2);
		Vector vectHrdTypes=(Vector)ListAuth.get(3);

		// This call is outside any try block, so a locking failure propagates unchanged and the
		// procedure is never called.
		mainCtlr.dolockDatabase(allList,allListTypes,vectValues,vectHrdTypes);


		final String STRAUTHSPQUERYID     = "9072"; //FC Module
		final String STRBANKPRMTR        = "strBank";
		final String STRBRANCHPRMTR      = "strBranch";
		final String STRACTIONPRMTR      = "strAction";
		final String STRCURRENTDAYPRMTR  = "dtCurrentDate";
		// The user is read from strUserId here, whereas the other authorisation methods read
		// strUserCode.
		final String STRUSERCODEPRMTR    = "strUserId";
		final String STRRECDSRLNOPRMTR   = "lngRecdSrlNo";
		final String STREXPCODEPRMTR          = "strExceptionCode";

		String strBank                   = (String)dHashAuth.getString(STRBANKPRMTR        );
		String strBranch                 = (String)dHashAuth.getString(STRBRANCHPRMTR      );
		String strAction                 = (String)dHashAuth.getString(STRACTIONPRMTR      );
		String strUserCode               = (String)dHashAuth.getString(STRUSERCODEPRMTR    );
		Date  dtCurrentday              = (Date)dHashAuth.getDate     (STRCURRENTDAYPRMTR );
		long lngRecdSrlNo                = (long)dHashAuth.getLong     (STRRECDSRLNOPRMTR    );
		String strExceptionCode          = (String)dHashAuth.getString (STREXPCODEPRMTR );

		DateFormat dfFmt = new SimpleDateFormat ("dd-MMM-yyyy");
		String strCurrentDay = dfFmt.format(dtCurrentday);
		Vector vect = new Vector() ;//for storing reuired info for ora procedure
		Vector vectTypes = new Vector() ;

		vect.add        ("String");
		vectTypes.add     (strBank);
		vect.add        ("String");
		vectTypes.add     (strBranch);
		vect.add        ("String");
		vectTypes.add     (strCurrentDay);
		vect.add        ("String");
		vectTypes.add     (strAction);
		vect.add        ("String");
		vectTypes.add     (strUserCode);
		vect.add        ("long");
		// The record serial number is passed as text with a "long" tag, between the user code and
		// the exception code.
		vectTypes.add     (String.valueOf(lngRecdSrlNo));
		vect.add        ("String");
		vectTypes.add     (strExceptionCode);

		Hashtable tblParameters = new Hashtable();     //for storing tblble for ora prcedure where type string value..
		try
		{
			// Procedure failures are rethrown as EJBException carrying only the message.
			tblParameters =dataCtlr.callProcedure(Integer.parseInt(STRAUTHSPQUERYID),vect ,vectTypes);
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		return tblParameters;
	}

	/**
	 * Either inserts a new batch header (action "I") or adds the amount to an existing one, then
	 * returns the serial numbers the caller should use for its next lines. With blnTransferCash
	 * set it works on CashTxnBatchHdr, otherwise on TransferHeader. The statement is built in the
	 * branches and executed once at the end.
	 */
	public Hashtable addCshTransBtchHdr(Hashtable hshInptVals, String strAction, boolean blnTransferCash)throws Exception
	{
		Hashtable hshRtnOpr = null;
		String strQuery  = "";
		String strAuthSql  = "";
		// Stays 0 unless the cash insert path reads dblLCYEqv from the input.
		double dblLcyEqv        = 0;
		int             intCrSrNo          = 0;
		int             intDrSrNo          = 0;
		int             intSrNo            = 0;
		// Values are read with casts, so a missing key or wrong type fails with a
		// NullPointerException or ClassCastException before any SQL runs.
		String   strAccBank     = (String)hshInptVals.get("strAccBank");
		String   strAccBranch   = (String)hshInptVals.get("strAccBranch");
		String strTxnType       = (String)hshInptVals.get("strTxnType");
		String    strTxnIndicator = (String)hshInptVals.get("strTxnIndicator");
		double dblTxnAmt        = ((Double)hshInptVals.get("dblTxnAmt")).doubleValue();

		// The cash path needs both the cash batch number and the transfer batch number; the
		// transfer batch number is used only when appending.
		if(blnTransferCash)
		{
			long   lngTrfrBatNo  = 0;
			String   strPrntBank   = "";
			String   strPrntBranch = "";
			long   lngBatNo      = ((Long)hshInptVals.get("lngBatchNo")).longValue();
			lngTrfrBatNo    = ((Long)hshInptVals.get("lngTrfrBatchNo")).longValue();
			if(strAction.equalsIgnoreCase("I"))
			{
				String   stTranStatus = (String)hshInptVals.get("strTranStatus");
				String   strUserId    = (String)hshInptVals.get("strUserID");
				String   strOffrId    = (String)hshInptVals.get("strOffrID");
				long   lngTokenNo    = ((Long)hshInptVals.get("lngTokenNo")).longValue();
				dblLcyEqv       = ((Double)hshInptVals.get("dblLCYEqv")).doubleValue();
				java.util.Date dtTxnDate            = (java.util.Date)hshInptVals.get("dtCurrentday");
				SimpleDateFormat   sdf      =  new SimpleDateFormat("dd-MMM-yyyy");
				String             strTxnDate = sdf.format(dtTxnDate);
				// Entered time is today's wall-clock time in 12-hour form with an AM/PM marker,
				// appended after the transaction date.
				java.util.Date dtCurDate            = new java.util.Date();
				SimpleDateFormat   sdf1  =  new SimpleDateFormat("hh:mm a");
				String             strCurTime = sdf1.format(dtCurDate);
				String             strCurEnteredDate  = strTxnDate+" "+strCurTime;
				// Text values are quoted through escapeSql, while numbers and the formatted date
				// are concatenated directly.
				strQuery = "insert into CashTxnBatchHdr"+
				"(BANK, BRANCH, BATCHNO, TXNDATE, ENTEREDTIME, "+
				"TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR, TXNSTATUS, "+
				"TOKENNO, TxnType, OPERATORID, AUTHORISERID,Reversal) "+
				" values ("+
				"'"+escapeSql(strAccBank)+"',"+
				"'"+escapeSql(strAccBranch)+"',"+
				" "+lngBatNo+","+
				" '"+strTxnDate+"',"+
				"to_Date('"+strCurEnteredDate+"','dd-mm-yyyy hh:mi am'),"+
				+dblTxnAmt+","+
				+dblLcyEqv+","+
				"'"+escapeSql(strTxnIndicator)+"',"+
				"'"+escapeSql(stTranStatus)+"',"+
				+lngTokenNo+","+
				"'"+escapeSql(strTxnType)+"',"+
				"'"+escapeSql(strUserId)+"',"+
				"'"+escapeSql(strOffrId)+"',"+
				"'N'"+
				")";
				intSrNo = 1;
				intCrSrNo   = 0;
				intDrSrNo   = 1;
			}
			else
			{
				strPrntBank   = (String)hshInptVals.get("strPrntBank");
				strPrntBranch = (String)hshInptVals.get("strPrntBranch");

				// The update targets the parent bank and branch rather than the account's own bank
				// and branch.
				strAuthSql = "update CashTxnBatchHdr set TxnAmount=TxnAmount+"+dblTxnAmt+" where BATCHNO="+lngBatNo+" AND Bank='"+escapeSql(strPrntBank)+"' AND Branch='"+escapeSql(strPrntBranch)+"'";

				// next serial number after the highest line of the cash batch
				String strBathDtl = "select max(serialno) from CashTxnBatchLine where batchno="+lngBatNo+" and bank='"+escapeSql(strPrntBank)+"' and branch='"+escapeSql(strPrntBranch)+"'";
				// The highest existing line serial in the cash batch decides the next line number.
				RowSet rwsBatchSet =  dataCtlr.getRowSet(strBathDtl);
				int             intCount    = 0;
				try
				{
					validatorCtlr.valCheckRowSet(rwsBatchSet);
				}catch(Exception e)
				{

					throw new EJBException(e.getMessage());
				}
				// The cursor is reset and moved to the single aggregate row before reading it.
				rwsBatchSet.beforeFirst();
				rwsBatchSet.next();
				// getInt returns 0 for an SQL NULL, so a batch with no lines yields 0 and the next
				// line is 1.
				intCount = rwsBatchSet.getInt(1);
				intSrNo = intCount+1;

				// The highest serial in the linked transfer batch sets the credit and debit
				// serials: a maximum of 8 gives credit 8 and debit 7.
				String strSqlMaxTrftrNo="select max(serialno) from TransferDetail where batchno="+
				+lngTrfrBatNo+" and bank='"+escapeSql(strPrntBank)+"' and branch='"+escapeSql(strPrntBranch)+"'";

				RowSet rsltTrftrSet =  dataCtlr.getRowSet(strSqlMaxTrftrNo);
				int             intTrftrCount    = 0;
				try
				{
					validatorCtlr.valCheckRowSet(rsltTrftrSet);
				}catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
				rsltTrftrSet.beforeFirst();
				rsltTrftrSet.next();
				intTrftrCount = rsltTrftrSet.getInt(1);
				intCrSrNo = intTrftrCount;
				intDrSrNo = intTrftrCount-1;
			}
		}
		else
		{
			// The non-cash path uses a single batch number for both the header and its detail
			// lines.
			long   lngBatNo        = ((Long)hshInptVals.get("lngBatchNo")).longValue();
			if(strAction.equalsIgnoreCase("I"))
			{
				strTxnType     = (String)hshInptVals.get("strTxnType");
				String   stTranStatus = (String)hshInptVals.get("strTranStatus");
				String   strUserId    = (String)hshInptVals.get("strUserID");
				String   strOffrId    = (String)hshInptVals.get("strOffrID");
				String   strInstrType = (String)hshInptVals.get("strInstrType");
				String   strCurCode     = (String)hshInptVals.get("strCurrCode");
				Date  dtTxnDate = (Date)hshInptVals.get("dtCurrentday");
				SimpleDateFormat sdf   = new SimpleDateFormat("dd-MMM-yyyy");
				String strTxnDate      = sdf.format(dtTxnDate);
				double           dblDrAmt = 0;
				double         dblCrAmt = 0;
				// The amount goes to the debit total for TRDR and to the credit total for TRCR;
				// any other indicator leaves both totals at 0.
				if(strTxnIndicator.equalsIgnoreCase("TRDR"))
				{
					dblDrAmt = dblTxnAmt;
				}
				if(strTxnIndicator.equalsIgnoreCase("TRCR"))
				{
					dblCrAmt = dblTxnAmt;
				}
				// The creation time comes from the database's sysdate, not from a formatted
				// string.
				strQuery = "insert into TransferHeader "+
				"(BANK, BRANCH, BATCHNO, TotalDebitAmount, TotalCreditAmount, "+
				" BatchCreateDate, BatchCreateTime, Status, InstrumentType, "+
				"InstrumentCurr,  OPERATORID, officerID, TxnType) "+
				" values ("+
				"'"+escapeSql(strAccBank)+"',"+
				"'"+escapeSql(strAccBranch)+"',"+
				" "+lngBatNo+","+
				+dblDrAmt+","+
				+dblCrAmt+","+
				" '"+strTxnDate+"',"+
				" sysdate,"+
				"'"+escapeSql(stTranStatus)+"',"+
				" '"+escapeSql(strInstrType)+"',"+
				" '"+escapeSql(strCurCode)+"',"+
				" '"+escapeSql(strUserId)+"',"+
				"'"+escapeSql(strOffrId)+"',"+
				"'"+escapeSql(strTxnType)+"')";

				// A new transfer batch starts at serial 1, with credit 0 and debit 1, the same as
				// a new cash batch.
				intCrSrNo = 0;
				intDrSrNo = 1;
				intSrNo = 1;
			}
			else
			{
				String   strPrntBank   = (String)hshInptVals.get("strPrntBank");
				String   strPrntBranch = (String)hshInptVals.get("strPrntBranch");
				// NVL treats an empty total as 0, so the first addition does not produce NULL.
				if(strTxnIndicator.equalsIgnoreCase("TRDR"))
				{
					strAuthSql = "update TransferHeader set TotalDebitAmount=NVL(TotalDebitAmount,0)+"+dblTxnAmt+" Where BATCHNO="+lngBatNo+" AND BANK='"+escapeSql(strPrntBank)+"' AND Branch='"+escapeSql(strPrntBranch)+"'";
				}
				else if(strTxnIndicator.equalsIgnoreCase("TRCR"))
				{
					strAuthSql = "update TransferHeader set TotalCreditAmount=NVL(TotalCreditAmount,0)+"+dblTxnAmt+"   Where BATCHNO="+lngBatNo+" AND BANK='"+escapeSql(strPrntBank)+"' AND Branch='"+escapeSql(strPrntBranch)+"'";

				}
				// The next serials come from the highest detail serial of this transfer batch
				// under the parent bank and branch.
				String strBathDtl = "select max(serialno)  from TransferDetail where batchno="+lngBatNo+" and bank='"+escapeSql(strPrntBank)+"' and branch='"+escapeSql(strPrntBranch)+"'";

				RowSet rwsTrfrDtlSet =  dataCtlr.getRowSet(strBathDtl);
				int             intCount    = 0;
				try
				{
					validatorCtlr.valCheckRowSet(rwsTrfrDtlSet);
				}catch(Exception e)
				{

					throw new EJBException(e.getMessage());
				}

				rwsTrfrDtlSet.beforeFirst();
				rwsTrfrDtlSet.next();
				intCount = rwsTrfrDtlSet.getInt(1);
				// With a current maximum of 6, the count becomes 7, so the debit and line serials
				// are 7 and the credit serial is 8.
				intCount= intCount+1;
				intCrSrNo = intCount+1;
				intDrSrNo = intCount;
				intSrNo = intCount;
			}
		}
		// The statement built above runs only here, so nothing is written if an earlier read or
		// cast fails.
		if(strAction.equalsIgnoreCase("I"))
		{
			dataCtlr.addNewRecord(strQuery);
		}
		else
		{
			dataCtlr.updateRecord(strAuthSql);
		}
		// Keys are fixed: intCRSrNo, intDRSrNo and intSrNo, each holding an Integer.
		hshRtnOpr = new Hashtable();
		hshRtnOpr.put("intCRSrNo",new Integer(intCrSrNo));
		hshRtnOpr.put("intDRSrNo",new Integer(intDrSrNo));
		hshRtnOpr.put("intSrNo",new Integer(intSrNo));

		return hshRtnOpr;

	}

	// Doubles single quotes so that a value cannot end the SQL string literal it is placed in
	private static String escapeSql(String strValue)
	{
		// A null stays null, which then concatenates as the text null; otherwise a value such as
		// O'Neil becomes O''Neil.
		return strValue == null ? null : strValue.replace("'", "''");
	}

}
