package dm.ejb.remit;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean whose methods each build a vector of type tags and a matching vector of values and
 * pass them to dataCtlr under a numeric domain id. Failures mostly surface as EJBException.
 */
public class RemitCtlrEJB implements SessionBean
{

  private DataCtlr dataCtlr;
  private ValidatorCtlr validatorCtlr;
  public static Class cachedClass;

	/**
	 * Reads the instrument number from the first matching row of the inventory lookup. It then
	 * runs one update carrying the caller's status, schedule and batch numbers, the matching keys,
	 * and the instrument range starting at that number. Returns true only when at least one row
	 * changed; otherwise it throws EJBException.
	 */
	public boolean updateTCGCInventory (DHash dhash) throws Exception
	{
		int domainId = 3041;
		Vector allowedValues = new Vector();
		Vector entriesVal = new Vector();
		String strBank = dhash.getString("strBank");
		String strBranch = dhash.getString("strBranch");
		String strAgentCode = dhash.getString("strAgentCode");
		long lngScheduleNo = dhash.getLong("lngScheduleNo");
		long lngBatchNo = dhash.getLong("lngBatchNo");
		String strSeries = dhash.getString("strSeries");
		String strInstrumentCode = dhash.getString("strInstrumentCode");
		String strInstrumentStatus = dhash.getString("strInstrumentStatus");
		double dblCurrDenomValue = dhash.getDouble("dblCurrDenomValue");
		long dblReqQuantity = dhash.getLong("dblReqQuantity");
		long instrumentNo = 0;
		// Type tags and values are positional pairs. Both vectors must have the same length and
		// order, here seven entries, or values are bound against the wrong types.
		allowedValues.add("String");
		allowedValues.add("String");
		allowedValues.add("String");
		allowedValues.add("String");
		allowedValues.add("String");
		allowedValues.add("double");
		allowedValues.add("String");

		entriesVal.add(strBank);
		entriesVal.add(strBranch);
		entriesVal.add(strAgentCode);
		entriesVal.add(strInstrumentCode);
		// The fifth lookup value is always the literal "A", not the caller's strInstrumentStatus,
		// which is used only by the update below.
		entriesVal.add("A");
		entriesVal.add(""+dblCurrDenomValue);
		entriesVal.add(strSeries);

		RowSet fillRowSet = null;
		try 
		{
			fillRowSet = dataCtlr.getRowSet (domainId, allowedValues, entriesVal);
      		// Only the first row's INSTRUMENTNO is used. Any failure here, including an empty
      		// result or a null row set, is replaced by the message below, and the original cause
      		// is dropped.
      		fillRowSet.beforeFirst();
      		fillRowSet.next();
      		instrumentNo = fillRowSet.getLong("INSTRUMENTNO");
		}
    	catch(Exception e)
    	{
      		throw new EJBException ("No TC Denom Available inside Inventory for Issue");
    	}
		// Both vectors are reused for the second call, so they must be emptied first or the update
		// would receive eighteen entries.
		allowedValues.clear();
		entriesVal.clear();

		domainId = 2193;
		allowedValues.add("String");
		allowedValues.add("long");
		allowedValues.add("long");
		allowedValues.add("String");
		allowedValues.add("String");
		allowedValues.add("String");
		allowedValues.add("String");
		allowedValues.add("String");
		allowedValues.add("double");
		allowedValues.add("long");
		allowedValues.add("long");

		entriesVal.add( strInstrumentStatus);
		entriesVal.add( String.valueOf(lngScheduleNo) );
		entriesVal.add( String.valueOf(lngBatchNo));
		entriesVal.add( strBank);
		entriesVal.add( strBranch);
		entriesVal.add( strAgentCode);
		entriesVal.add( strInstrumentCode);
		entriesVal.add( strSeries);
		entriesVal.add( String.valueOf(dblCurrDenomValue));
		entriesVal.add( ""+instrumentNo );
		// The range end is inclusive: start 1001 with a requested quantity of 5 gives 1005, so
		// five instrument numbers are covered. A quantity of 0 gives an end one below the start.
		entriesVal.add( ""+((instrumentNo+dblReqQuantity)-1));

		try
		{
			// A count of zero is treated as failure even when no exception occurred.
			int recCount = dataCtlr.updateRecord (domainId, allowedValues, entriesVal);
			if (recCount ==0)
			throw new EJBException("Records in Inventory not updated");
			return true;

		}
		catch (Exception e)
		{
			// This also catches the EJBException thrown for a zero row count, so the caller sees
			// that message rewrapped, not lost.
			throw new EJBException( e.getMessage() );
		}

	}

	public boolean addOutRemitance (DHash dhash) throws Exception
	{
		int domainId = 5096;
		Vector allowedValues = new Vector();
		Vector entriesVal = new Vector();

		String strBank = dhash.getString("strBank");
		String strBranch = dhash.getString("strBranch");
		String strInstrumentCode = dhash.getString("strInstrumentCode");
		String strRegSrNo = dhash.getString("strRegSrNo");
		java.util.Date dtOfIssue = dhash.getDate("dtOfIssue");
		String strPurchaser = dhash.getString("strPurchaser");
		String strModeOfPmt = dhash.getString("strModeOfPmt");
		String strAddress1 = dhash.getString("strAddress1");
		String strAddress2 = dhash.getString("strAddress2");
		String strAddress3 = dhash.getString("strAddress3");
		String strCity = dhash.getString("strCity");
		String strPinCode = dhash.getString("strPinCode");
		String strIncomeTaxPAN = dhash.getString("strIncomeTaxPAN");
		String strPayeeName = dhash.getString("strPayeeName");
		double dblInstrumentAmt = dhash.getDouble("dblInstrumentAmt");
		String strCurrencyCode = dhash.getString("strCurrencyCode");
		String strUserID = dhash.getString("strUserID");
		long lngTxnNo = dhash.getLong("lngTxnNo");

		// Uses the default locale, so the month abbreviation follows that locale. A null issue
		// date fails here, before any insert is attempted.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		String strDate = sdf.format(dtOfIssue);

		// Each value is added next to its type tag so the two vectors cannot drift out of step.
		entriesVal.add(strBank);
		allowedValues.add("String");
		entriesVal.add(strBranch);
		allowedValues.add("String");
		entriesVal.add(strInstrumentCode);
		allowedValues.add("String");
		// String.valueOf on a String turns null into the text "null" instead of passing null
		// through.
		entriesVal.add( String.valueOf(strRegSrNo) );
                allowedValues.add("String");
		entriesVal.add(strDate);
		allowedValues.add("String");
		entriesVal.add(strPurchaser);
		allowedValues.add("String");
		entriesVal.add(strModeOfPmt);
		allowedValues.add("String");
		entriesVal.add(strAddress1);
		allowedValues.add("String");
		entriesVal.add(strAddress2);
		allowedValues.add("String");
		entriesVal.add(strAddress3);
		allowedValues.add("String");
		entriesVal.add(strCity);
		allowedValues.add("String");
		entriesVal.add(strPinCode);
		allowedValues.add("String");
		entriesVal.add(strIncomeTaxPAN);
		allowedValues.add("String");
		entriesVal.add(strPayeeName);
		allowedValues.add("String");
		entriesVal.add( String.valueOf(dblInstrumentAmt) );
		allowedValues.add("double");
		entriesVal.add(strCurrencyCode);
		allowedValues.add("String");
		entriesVal.add(strUserID);
		allowedValues.add("String");
		entriesVal.add( String.valueOf(lngTxnNo) );
		allowedValues.add("long");

		try
		{
			// A count of zero is treated as failure, so true means at least one row was inserted.
			int recordCount = dataCtlr.addNewRecord(domainId,allowedValues,entriesVal);
			if (recordCount == 0)
			throw new EJBException("Records not inserted");
			return true;
		}
		catch (Exception e)
		{
			throw new EJBException( e.getMessage() );
		}

	}



 	public RowSet getInstrDetails (String strBank, String strBranch) throws Exception
 	{
    	int domainId = 185;

        Vector allowedValues = new Vector();
	    Vector entriesVal = new Vector();

        allowedValues.add("String");
	    entriesVal.add(strBank);
	    allowedValues.add("String");
	    entriesVal.add(strBranch);

	    RowSet RstOutInstr=null;

	    try {
		    RstOutInstr = dataCtlr.getRowSet(domainId,allowedValues,entriesVal);
		    // A failed row set check gets a prefixed message, and the outer catch rewraps it
		    // keeping only the message.
		    try
		    {
		        validatorCtlr.valCheckRowSet(RstOutInstr);
		    }
		    catch(Exception e)
		    {
		        throw new EJBException("ln 1145 OutRemitCtlrEJB"+e.getMessage());
		    }
	    }
	    catch(Exception e)
	    {
	      throw new EJBException(e.getMessage());
	    }
    		return RstOutInstr;
 	}

///////////////////////////////////Get TC/GC Inventory details

	public RowSet getTCGCInvDtls (DHash dhash) throws Exception
 	{
    		int domainId = 2196;
			Vector allowedValues = new Vector();
			Vector opFileds = new Vector();
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			opFileds.add(dhash.getString("strBank"));
			opFileds.add(dhash.getString("strBranch"));
			opFileds.add(dhash.getString("strAgentCode"));
			opFileds.add(dhash.getString("strInstrumentCode"));
			opFileds.add(dhash.getString("strStatus"));
			opFileds.add(dhash.getString("strSeries"));
			RowSet RstInstDtls=null;

	try
	{
		// The inner catch replaces the validator's message with a fixed one, and the outer catch
		// rewraps every failure, keeping only its message.
		RstInstDtls = dataCtlr.getRowSet (domainId, allowedValues, opFileds);
		try
		{
			validatorCtlr.valCheckRowSet (RstInstDtls);

		}
		catch(Exception e)
		{
			throw new EJBException("No TC Denom Available for Issue");
		}

	}
	catch(Exception e)
	{
		throw new EJBException (e.getMessage());
	}
    		return RstInstDtls;
 	}

////////////////////////////////Get TC/GC Inventory details by currency

	public RowSet getTCGCInvDetails (DHash dhash) throws Exception
 	{
    		int domainId = 2195;
			Vector allowedValues = new Vector();
			Vector opFields = new Vector();
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			// Eleven values in the order the domain's parameters expect. Bank, branch, agent,
			// instrument and status appear twice; the second group also carries the currency code.
			opFields.add(dhash.getString("strBank"));
			opFields.add(dhash.getString("strBranch"));
			opFields.add(dhash.getString("strAgentCode"));
			opFields.add(dhash.getString("strInstrumentCode"));
			opFields.add(dhash.getString("strStatus"));
			opFields.add(dhash.getString("strBank"));
			opFields.add(dhash.getString("strBranch"));
			opFields.add(dhash.getString("strAgentCode"));
			opFields.add(dhash.getString("strCurrencyCode"));
			opFields.add(dhash.getString("strInstrumentCode"));
			opFields.add(dhash.getString("strStatus"));
			RowSet RstInst = null;
			try
			{
			RstInst = dataCtlr.getRowSet (domainId, allowedValues, opFields);
			try
			{
					validatorCtlr.valCheckRowSet (RstInst);
			}
			catch(Exception e)
			{
				throw new EJBException ("No TC Denom Available for Issue");
			}

			}
			catch(Exception e)
			{
				throw new EJBException (e.getMessage());
			}

			return RstInst;
 	}

////////////////////////////////////Check Inventory availability details

	public RowSet chkTCGCInvDetails (DHash dhash) throws Exception
 	{
    		int domainId = 2196;
			Vector allowedValues = new Vector();
			Vector opFileds = new Vector();
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			opFileds.add(dhash.getString("strBank"));
			opFileds.add(dhash.getString("strBranch"));
			opFileds.add(dhash.getString("strAgentCode"));
			opFileds.add(dhash.getString("strInstrumentCode"));
			opFileds.add(dhash.getString("strStatus"));
			opFileds.add(dhash.getString("strSeries"));
			RowSet RstInstDtls=null;

	try
	{
		RstInstDtls = dataCtlr.getRowSet (domainId, allowedValues, opFileds);
		try
		{
			validatorCtlr.valCheckRowSet (RstInstDtls);

		}
		catch(Exception e)
		{
			throw new EJBException("No TC Denom Available for Issue");
		}

	}
	catch(Exception e)
	{
		throw new EJBException (e.getMessage());
	}
    		return RstInstDtls;
 	}

///////////////////////////////////////Get Schedule number from Correspondent

 	public RowSet getScheduleNos (DHash dhash) throws Exception
 	{
    		int domainId = 2197;
			Vector allowedValues = new Vector();
			Vector opFileds = new Vector();
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			opFileds.add( dhash.getString("strBank") );
			opFileds.add( dhash.getString("strBranch") );
			opFileds.add( dhash.getString("strAgentCode") );
			opFileds.add( dhash.getString("strStatus") );
            opFileds.add( dhash.getString("strScheduleFor") );
			RowSet RstInstDtls=null;

		try
		{
			RstInstDtls = dataCtlr.getRowSet (domainId, allowedValues, opFileds);
			try
			{
					validatorCtlr.valCheckRowSet (RstInstDtls);
			}
			catch(Exception e)
			{
					throw new EJBException ("No Schedules Open for the Correspondant.");
			}

		}
		catch(Exception e)
		{
			throw new EJBException (e.getMessage());
		}
			return RstInstDtls;
	}
//////////////////////////////////////////////Check Schedule number

	public RowSet chkScheduleNos (DHash dhash) throws Exception
 	{
    		int domainId = 2192;
			Vector allowedValues = new Vector();
			Vector opFileds = new Vector();
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("long");
			opFileds.add( dhash.getString("strBank") );
			opFileds.add( dhash.getString("strBranch") );
			opFileds.add( dhash.getString("strAgentCode") );
			opFileds.add( dhash.getString("strStatus") );
            opFileds.add( dhash.getString("strScheduleFor") );
			opFileds.add( String.valueOf(dhash.getLong("lngScheduleNo"))  );
			RowSet RstInstDtls=null;
		try
		{
			RstInstDtls = dataCtlr.getRowSet (domainId, allowedValues, opFileds);
			try
			{
				validatorCtlr.valCheckRowSet (RstInstDtls);
			}
			catch(Exception e)
			{
				throw new EJBException ("No Schedules Open for Any Correspondant"+e.getMessage());
			}

		}
		catch(Exception e)
		{
			throw new EJBException (e.getMessage());
		}
			return RstInstDtls;
	}//END OF METHOD chkScheduleNos




	// Contra Details
	public boolean createContraDetails (DHash dhash) throws Exception
	{
			int domainId = 5098;
			Vector allowedValues = new Vector ();
			Vector opFileds = new Vector ();

			long lngBatchNo = dhash.getLong("lngBatchNo");
			int intSerialNo = dhash.getInt("intSerialNo");
			java.util.Date dtBatchCreateDate = dhash.getDate("dtBatchCreateDate");
			String strBank = dhash.getString("strBank");
			String strBranch = dhash.getString("strBranch");
			String strModule = dhash.getString("strModule");
			String strScheme = dhash.getString("strScheme");
			String strAccountNo = dhash.getString("strAccountNo");
			long lngAccountISN = dhash.getLong("lngAccountISN");
			String strCurrencyCode = dhash.getString("strCurrencyCode");
			double dblExchangeRate = dhash.getDouble("dblExchangeRate");
			double dblInstrumentAmount = dhash.getDouble("dblInstrumentAmount");
			// The equivalent amount is a plain double product with no rounding: 100 at rate 82.5
			// gives 8250.0. It is sent after the amount and the rate, in that order.
			double dblPmtAmount =  dblInstrumentAmount * dblExchangeRate ;//Equivallant Amount
			String strInstrumentType = dhash.getString("strInstrumentType");
			String strTxnIndicator =  dhash.getString("strTxnIndicator");
			String strTxnStatus = dhash.getString("strTxnStatus");
			// The transaction code is fixed here and never taken from the input hash.
			String strTxnCode = "TCGC";
			String strParticulars = dhash.getString("strParticulars");
			String strUserId = dhash.getString("strUserId");


			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			String strBatchCreateDate = sdf.format( dtBatchCreateDate );


			// Twenty type tags matching the twenty values below. The batch date goes as formatted
			// text, so its tag is String.
			allowedValues.add("long");
			allowedValues.add("int");

			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("long");
			allowedValues.add("String");
			allowedValues.add("double");
			allowedValues.add("double");
			allowedValues.add("double");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");

			opFileds.add(String.valueOf(lngBatchNo));
			opFileds.add(String.valueOf(intSerialNo));
			opFileds.add(strBatchCreateDate);
			opFileds.add(strBank);
			opFileds.add(strBranch);
			opFileds.add(strModule);
			opFileds.add(strScheme);
			opFileds.add(strAccountNo);
			opFileds.add(String.valueOf(lngAccountISN));
			opFileds.add(strCurrencyCode);
			opFileds.add( String.valueOf(dblInstrumentAmount) );
			opFileds.add( String.valueOf(dblExchangeRate) );
			opFileds.add( String.valueOf(dblPmtAmount) );
			opFileds.add(strInstrumentType);
			opFileds.add(strTxnIndicator);
			opFileds.add(strTxnStatus);
			opFileds.add(strTxnCode);

			opFileds.add(strParticulars);
			opFileds.add(strUserId);
			opFileds.add(getCurrentTime(strBatchCreateDate));


			try
			{
				int recCount = dataCtlr.addNewRecord (domainId, allowedValues, opFileds);
				if (recCount == 0)
				throw new EJBException ("Records not inserted in TransferDetail");
				return true;
			}
			catch(Exception e)
			{
				throw new EJBException (e.getMessage());
			}
	}//END OF METHOD  CREATE CONTRA


	/**
	 * Same twenty-value layout and derived equivalent amount as createContraDetails, inserted
	 * under a different domain id.
	 */
	public boolean createAgentCredit (DHash dhash) throws Exception
	{
			int domainId = 5113;
			Vector allowedValues = new Vector ();
			Vector opFileds = new Vector ();

			long lngBatchNo = dhash.getLong("lngBatchNo");
			java.util.Date dtBatchCreateDate = dhash.getDate("dtBatchCreateDate");
			String strBank = dhash.getString("strBank");
			String strBranch = dhash.getString("strBranch");
			String strModule = dhash.getString("strModule");
			String strScheme = dhash.getString("strScheme");
			String strAccountNo = dhash.getString("strAccountNo");
			long lngAccountISN = dhash.getLong("lngAccountISN");
			String strCurrencyCode = dhash.getString("strCurrencyCode");
			double dblExchangeRate = dhash.getDouble("dblExchangeRate");
			double dblInstrumentAmount = dhash.getDouble("dblInstrumentAmount");
			double dblPmtAmount =  dblInstrumentAmount * dblExchangeRate ;//Equivallant Amount
			String strInstrumentType = dhash.getString("strInstrumentType");
			String strTxnIndicator =  dhash.getString("strTxnIndicator");
			String strTxnStatus = dhash.getString("strTxnStatus");
			String strTxnCode = "TCGC";
			String strParticulars = dhash.getString("strParticulars");
			String strUserId = dhash.getString("strUserId");


			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			String strBatchCreateDate = sdf.format( dtBatchCreateDate );


			allowedValues.add("long");
			allowedValues.add("int");

			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("long");
			allowedValues.add("String");
			allowedValues.add("double");
			allowedValues.add("double");
			allowedValues.add("double");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");

			opFileds.add(String.valueOf(lngBatchNo));
                        // The serial number comes from the key "intCSerialNo", not "intSerialNo"
                        // as in createContraDetails. Callers must set this key.
                        opFileds.add(String.valueOf(dhash.getInt("intCSerialNo")));
			opFileds.add(strBatchCreateDate);
			opFileds.add(strBank);
			opFileds.add(strBranch);
			opFileds.add(strModule);
			opFileds.add(strScheme);
			opFileds.add(strAccountNo);
			opFileds.add(String.valueOf(lngAccountISN));
			opFileds.add(strCurrencyCode);
			opFileds.add( String.valueOf(dblInstrumentAmount) );
			opFileds.add( String.valueOf(dblExchangeRate) );
			opFileds.add( String.valueOf(dblPmtAmount) );
			opFileds.add(strInstrumentType);
			opFileds.add(strTxnIndicator);
			opFileds.add(strTxnStatus);
			opFileds.add(strTxnCode);

			opFileds.add(strParticulars);
			opFileds.add(strUserId);
			opFileds.add(getCurrentTime(strBatchCreateDate));


			try
			{
				int recCount = dataCtlr.addNewRecord (domainId, allowedValues, opFileds);
				if (recCount == 0)
				throw new EJBException ("Records not inserted in TransferDetail");
				return true;
			}
			catch(Exception e)
			{
				throw new EJBException (e.getMessage());
			}
	}//END OF METHOD  CREATE Agent credit



	// method forUpdate Contra Details Header
	public boolean updateContraHdr (DHash dhash) throws Exception
	{
			int domainId = 5099;
			Vector allowedValues = new Vector ();
			Vector opFileds = new Vector ();

			long lngDrCount = dhash.getLong("lngDrCount");
			long lngCrCount = dhash.getLong("lngCrCount");
			long lngBatchNo = dhash.getLong("lngBatchNo");
			String strBank = dhash.getString("strBank");
			String strBranch = dhash.getString("strBranch");

			allowedValues.add("long");
			allowedValues.add("long");
			allowedValues.add("long");
			allowedValues.add("String");
			allowedValues.add("String");

			opFileds.add( String.valueOf(lngDrCount) );
			opFileds.add( String.valueOf(lngCrCount) );
			opFileds.add( String.valueOf(lngBatchNo) );
			opFileds.add( strBank );
			opFileds.add( strBranch );

			try
			{
				// The return below is reached only if at least one header row was updated.
				int recCount = dataCtlr.updateRecord (domainId, allowedValues, opFileds);
				if (recCount == 0)
				throw new EJBException ("Records not updated");

			}
			catch(Exception e)
			{
				throw new EJBException (e.getMessage());
			}
			return true;

	}//END OF METHOD updateContraHdr


	//Method to Get account Details
	public RowSet getAccounts (long lngAccountISN) throws Exception
	{
		Vector allowedValues = new Vector();
		Vector opFileds = new Vector();
		int domainId = 313;

		RowSet rstAccount=null;
		allowedValues.addElement("long");
		opFileds.addElement(String.valueOf(lngAccountISN));
		// This call sits outside any try block, so its exceptions reach the caller as thrown, not
		// as EJBException.
		rstAccount = dataCtlr.getRowSet (domainId, allowedValues, opFileds);
		try
		{
			validatorCtlr.valCheckRowSet(rstAccount);
		}
		catch(Exception e)
		{
			throw new EJBException ("Record not found for given data");
		}
			return rstAccount;
	}//END OF METHOD getAccounts


 	//Method to get ShortDescription
	public RowSet getShortDescription() throws RemoteException,Exception
	{
		 Vector allowedValues = new Vector();
		 Vector opFileds = new Vector();
		 RowSet RstInstrument = null;
		 int domainId = 175;
		 String strShortDesc = "SHORTDESCRIPTION";
		 allowedValues.addElement("String");
		 // The single parameter is the fixed text "SHORTDESCRIPTION", not a caller value.
		 opFileds.addElement(strShortDesc);
		 RstInstrument = dataCtlr.getRowSet(domainId,allowedValues,opFileds);
		 try{
		 validatorCtlr.valCheckRowSet(RstInstrument);
		 }
		 catch(Exception e)
		 {
		 throw new EJBException("Record not found for given data"+e.getMessage());
		 }
		 return RstInstrument;
	}//end getShortDescription(method)

/**
* Fetches the instrument code and description for the given Bank, Branch and Short Description.
*/
	public RowSet getRegInstrDetails(DHash dhash) throws RemoteException,Exception
	{
		 Vector allowedValues = new Vector();
		 Vector opFileds = new Vector();
		 RowSet RstInstrDesc = null;
		 int domainId = 176;
		 // Raw get with a cast, so a non-String value under any of these keys throws
		 // ClassCastException.
		 String strBank = (String)dhash.get("strBank");
		 String strBranch = (String)dhash.get("strBranch");
		 String strShortDesc = (String)dhash.get("strShortDesc");

		 allowedValues.addElement("String");
		 allowedValues.addElement("String");
		 allowedValues.addElement("String");
		 opFileds.addElement(strBank);
		 opFileds.addElement(strBranch);
		 opFileds.addElement(strShortDesc);
		 RstInstrDesc = dataCtlr.getRowSet(domainId,allowedValues,opFileds);
		 try{
		 validatorCtlr.valCheckRowSet(RstInstrDesc);
		 }catch(Exception e)
		 {
		 throw new EJBException("No records available for cancelation For This Instrumnet Type");
		 }
		 return RstInstrDesc;
	}//end getRegInstrDetails


/**
* Fetches the instrument for a register number and its stale period.
* Checks whether the Instrument is authorised, and whether the stale period has passed between
* the Issue of the Instrument and the current day.
*/
	public ArrayList checkAuthInstrRegNo(DHash dhash)throws Exception, RemoteException
	{
		ArrayList alist = null;
		RowSet rstHdr = null;
		RowSet rstInstPeriod = null;
		ArrayList arlInstrStalePeriod = new ArrayList();
		Vector allowedValues = new Vector();
		Vector opFileds = new Vector();
		Date dtOfIssue =null;
		Date currentDay = null;
		long lngStalePeriod =0;
		long lngScheduleNo =0;
		long lngBatchNo =0;
		String strInstrumentDescription ="";
		String strInstrumentStatus = "";
		String strBank = dhash.getString("strBank");
		String strBranch = dhash.getString("strBranch");
		String strRegisterNo = dhash.getString("strRegisterNo");
		String strInstrumentCode = dhash.getString("strInstrumentCode");
		// The hash value must be a java.sql.Date; any other type fails this cast with
		// ClassCastException.
		currentDay = (Date)dhash.get("dtCurrentDay");
		int domainId = 177;

		allowedValues.addElement("String");
		allowedValues.addElement("String");
		allowedValues.addElement("String");
		allowedValues.addElement("String");
		opFileds.addElement(strBank);
		opFileds.addElement(strBranch);
		opFileds.addElement(strRegisterNo);
		opFileds.addElement(strInstrumentCode);

		rstHdr = dataCtlr.getRowSet(domainId,allowedValues,opFileds);
		try
		{
			validatorCtlr.valCheckRowSet(rstHdr);
		}catch(Exception e) { throw new EJBException("Record not found for given data"+e.getMessage()); }
		// The header row set is returned at index 0 and the stale period row set at index 1. Both
		// are returned after next() has been called on them, so the cursor has already moved past
		// the first row.
		arlInstrStalePeriod.add(rstHdr);


		// With no row, status stays "" and the issue date stays null when they are passed to the
		// checks below.
		if(rstHdr.next()) //reading the details of this Register No.
		{
			// The instrument code from the row replaces the caller's value, and this stored code
			// is the one used for the stale period lookup.
			strInstrumentCode = rstHdr.getString("INSTRUMENTCODE");
			strInstrumentStatus = rstHdr.getString("INSTRUMENTSTATUS");
			dtOfIssue = rstHdr.getDate("DTOFISSUE");
		}
		// The authorisation check runs before the stale period query, so an unauthorised
		// instrument fails without a second lookup.
		validatorCtlr.valSelOutInstrumentAuth(strInstrumentStatus);

		Vector allowedVal = new Vector();
		Vector opFileds1_1 = new Vector();
		domainId = 178;
		allowedVal.addElement("String");
		opFileds1_1.addElement(strBank);
		allowedVal.addElement("String");
		opFileds1_1.addElement(strInstrumentCode);


		rstInstPeriod = dataCtlr.getRowSet(domainId,allowedVal,opFileds1_1);
		try
		{
			validatorCtlr.valCheckRowSet(rstInstPeriod);
		}
		catch(Exception e)
		{
			throw new EJBException("Record not found for given data"+e.getMessage());
		}
		arlInstrStalePeriod.add(rstInstPeriod);

		// With no row, the stale period stays 0.
		if(rstInstPeriod.next())
		{
			lngStalePeriod = rstInstPeriod.getLong("STALEPERIOD");
		}
		try
		{
			// Exceptions from the stale check propagate unchanged, without being wrapped in
			// EJBException.
			validatorCtlr.valRemitInstrStale(dtOfIssue,currentDay,lngStalePeriod); //checking the stale period
		}catch(Exception e){
		throw e;
		}

		return arlInstrStalePeriod;

	}//end checkAuthInstrRegNo



}
