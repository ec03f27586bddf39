package dm.ejb.remit;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DataRowSet;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

// Remittance controller session bean: instrument lookups, short-description and
// bank validation, and the creation of submitted instrument-entry records.
public class RemitCtlrEJB implements SessionBean
{
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private MainCtlr mainCtlr;
	private SimpleDateFormat dateFormat;
	public static Class beanClass;

	/** Method to return the List of Instrument Types
	 *	@return RowSet	Returns the RowSet
	 *	@exception	Exception
	 */
	public RowSet getShortDescriptionList() throws Exception
	{
		Vector vecTypes,vecValues;
		vecTypes = new Vector();
		vecValues = new Vector();
		vecTypes.add("String");
		vecTypes.add("String");

		vecValues.add("INSTRUMENTTYPES");
		vecValues.add("SHORTDESCRIPTION");

		// valCheckRowSet decides whether the result counts as empty. Any exception it throws is
		// replaced by the short-description error.
		RowSet rowSet = dataCtlr.getRowSet(7013,vecTypes,vecValues);

		try
		{
			validatorCtlr.valCheckRowSet(rowSet);
		}
		catch(Exception exp)
		{
			throw new EJBException("\nNo Records for Short Description\n");
		}

		rowSet.beforeFirst();

		return rowSet;
	}

	public RowSet getShortDescNonCH() throws Exception
	{
		Vector vecTypes,vecValues;
		vecTypes = new Vector();
		vecValues = new Vector();
		RowSet rowSet;
		String dbString = null;
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");

		vecValues.add("INSTRUMENTTYPES");
		vecValues.add("SHORTDESCRIPTION");
		vecValues.add("CH");
		vecValues.add("REC");

		try
		{
			rowSet = dataCtlr.getRowSet(3024,vecTypes,vecValues);
			// next() is used only to prove the RowSet has a row. beforeFirst then rewinds it for
			// the caller.
			if(rowSet.next() == false)
			{
				throw new SQLException("Record not found");
			}
			rowSet.beforeFirst();
			return rowSet;
		}
		catch(Exception exp)
		{
			throw new EJBException("No Records for Short Description");
		}
	}

	public RowSet getShortDescNonCH(String strBank,int intAcType[],Vector vecInstrCodes) throws Exception
	{
		Vector vecTypes,vecValues;
		vecTypes = new Vector();
		vecValues = new Vector();
		RowSet rowSet = null;
		String dbString = null;


		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");

		// The bank is bound first, ahead of the same four values that the no-argument overload
		// uses.
		vecValues.add(strBank);
		vecValues.add("INSTRUMENTTYPES");
		vecValues.add("SHORTDESCRIPTION");
		vecValues.add("CH");
		vecValues.add("REC");

		try
		{
			// Any failure, including an empty result or a null RowSet, is reported as no
			// instrument types available. Clearing the vectors in finally does not affect the
			// returned RowSet.
			rowSet = mainCtlr.buildAndFire(3063,intAcType,vecInstrCodes,vecTypes,vecValues,false);
			rowSet.beforeFirst();
		}
		catch(Exception exp)
		{
			throw new EJBException("No appropriate Instrument Types available");
		} finally {
			vecTypes = null;
			vecValues = null;
		}

		return rowSet;
	}

	/** Method to return the Instrument Code RowSet
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet chkShortDescription(String strShortDesc) throws Exception
	{
		Vector vecTypes,vecValues;

		vecTypes = new Vector();
		vecValues = new Vector();

		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");

		vecValues.add("INSTRUMENTTYPES");
		vecValues.add("SHORTDESCRIPTION");
		vecValues.add(strShortDesc);

		RowSet rowSet = dataCtlr.getRowSet(7078,vecTypes,vecValues);
		try
		{
			// An empty result is reported as an invalid short description. Otherwise the RowSet is
			// rewound before it is returned.
			if (rowSet.next()==false)
				throw new SQLException("Record not found");
		}
		catch(Exception exp)
		{
			throw new EJBException("\nNot a valid Short Description\n");
		}
		rowSet.beforeFirst();

		return rowSet;
	}

	/** Method to return the Instrument Code RowSet
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet chkShortDescription(String strInstrCode,String strInstr,String strShortDesc) throws Exception
	{
		Vector vecTypes,vecValues;
		Vector instrTypes,instrValues;

		vecTypes = new Vector();
		vecValues = new Vector();

		instrTypes = new Vector();
		instrValues = new Vector();

		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");

		vecValues.add("INSTRUMENTTYPES");
		vecValues.add("SHORTDESCRIPTION");
		vecValues.add(strInstr);

		RowSet rowSet = dataCtlr.getRowSet(7078,vecTypes,vecValues);
		try
		{
			// Checks that strInstr is a known short description. Only this first RowSet is
			// returned; the second query only validates.
			validatorCtlr.valCheckRowSet(rowSet);
		}
		catch(Exception exp)
		{
			throw new Exception("Not a valid Short Description");
		}

		// Check that the instrument code belongs to the instrument type
		instrValues.add(strInstrCode);
		// The three values are bound in this order: instrument code, short description, instrument
		// type.
		instrTypes.add("String");
		instrValues.add(strShortDesc);
		instrTypes.add("String");
		instrValues.add(strInstr);
		instrTypes.add("String");
		try
		{
			RowSet rs = dataCtlr.getRowSet(7077,instrTypes,instrValues);
			validatorCtlr.valCheckRowSet(rs);
		}

		catch(Exception exp)
		{
			// Both failures here are thrown as plain Exception, not EJBException.
			throw new Exception("InstrumentCode and InstrumentType does not match");
		}
		rowSet.beforeFirst();
		return rowSet;
	}

	/* Checks the status of the first instrument in the given RowSet.
		If the instrument status is Cancelled, Paid or Lost it throws
		an exception, otherwise it returns true.
	*/
	public boolean getInstrumentDtls(RowSet rsInstrument, String strBank, String
			strBranch, String strInstrRegSrlNo, String strDenomReq) throws Exception
	{
		DHash dhRecord = new DHash();

		dhRecord.putString("strBank", strBank);
		dhRecord.putString("strBranch", strBranch);
		dhRecord.putString("strInstrRegSrlNo", strInstrRegSrlNo);
		dhRecord.putString("strDenomReq", strDenomReq);

		// Only the first row is inspected, and the RowSet must hold at least one row. The status
		// letters are compared case-insensitively, and any status other than C, P or L passes.
		rsInstrument.beforeFirst();
		rsInstrument.next();

		String strInstrumentstatus = (String)rsInstrument.getString("INSTRUMENTSTATUS");
		if (strInstrumentstatus.equalsIgnoreCase("C"))
		{
			throw new EJBException("This Instrument Entry Already Cancelled");
		}
		if (strInstrumentstatus.equalsIgnoreCase("P"))
		{
			throw new EJBException("This Instrument Entry Already Paid");
		}
		if (strInstrumentstatus.equalsIgnoreCase("L"))
		{
			throw new EJBException(" This Instrument Entry is marked Lost");
		}
		return true;
	}

	/** Method to filter the RowSet on a column equal to the given value
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getFilterDataRowSet(RowSet rsInstr,String strShortDesc,String strEntShortDesc) throws Exception
	{
		System.out.println("\nEntered into the getFilterDataRowSet\n");
		System.out.println("\nRemitCtlrEJb, strShortDesc : "+strShortDesc);
		System.out.println("RemitCtlrEJb, strEntShortDesc : "+strEntShortDesc);
		DataRowSet filterDrs = new DataRowSet();
		filterDrs.populate(rsInstr);
		// Keeps only the rows whose column named by strShortDesc equals strEntShortDesc. next()
		// checks that at least one row matched, and beforeFirst rewinds so the caller starts at
		// the first row.
		filterDrs.whereEquals(strShortDesc,strEntShortDesc);
		if (filterDrs.next()==false)
		{
			throw new Exception("\nNo Instrument code for selected Short description\n");
		}
		else
			filterDrs.beforeFirst();
		System.out.println("\n got the filtered drsInstr\n");
		return (RowSet)filterDrs;
	}

	/** Method to filter the RowSet on a column equal to the given number
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getFilterDataRowSet(RowSet rsInstr,String strEntRegSrlNo,long lngEntSrlNo) throws Exception
	{
		DataRowSet filterDrs = new DataRowSet();
		filterDrs.populate(rsInstr);
		// Keeps only the rows whose column named by strEntRegSrlNo equals lngEntSrlNo. It then
		// checks for at least one row and rewinds, as in the String overload.
		filterDrs.whereEquals(strEntRegSrlNo,lngEntSrlNo);
		if (filterDrs.next()==false)
		{
			throw new EJBException("\nNo Instrument code for selected Instrument Number\n");
		}
		else
			filterDrs.beforeFirst();

		return (RowSet)filterDrs;
	}

	/** Method to return the Mode of Payment based on Prefs.
	 *	@return String
	 *	@exception	Exception
	 */
	public String setModeOfPay(RowSet rsPrefs) throws Exception
	{
		rsPrefs.beforeFirst();
		String strCashPayAllowed = "";
		String strTransferAllowed = "";
		String strClrngAllwd = "";

		// Every row overwrites the three flags, so only the last preference row decides the
		// result. With no rows all three stay empty.
		while(rsPrefs.next())
		{
			strCashPayAllowed = rsPrefs.getString("CAHPAYALLOWED");
			strTransferAllowed = rsPrefs.getString("TRNSFRCRALLOWED");

			strClrngAllwd = rsPrefs.getString("CLRNGCRDALLOWED");
		}

		String strReturn = "";
		// The checks run in order and each later match overwrites the earlier one, so Clearing
		// wins over Transfer and Transfer wins over Cash. When no flag is Y the result is the
		// empty string.
		if (strCashPayAllowed.equalsIgnoreCase("Y"))
		{
			strReturn = "Cash";
		}
		if (strTransferAllowed.equalsIgnoreCase("Y"))
		{
			strReturn = "Transfer";
		}
		if (strClrngAllwd.equalsIgnoreCase("Y"))
		{
			strReturn = "Clearing";
		}
		if (strReturn == null)
		{
			throw new EJBException("\nNo Transaction allowed on this Instrument\n");
		}

		return strReturn;
	}

	/** Method to return the Clearing Information
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getClearingInfo(String strBank,String strClearingType) throws Exception
	{
		Vector vecTypes = new Vector();
		Vector vecValues = new Vector();

		vecTypes.add("String");
		vecTypes.add("String");
		vecValues.add(strBank);
		vecValues.add(strClearingType);

		// Takes bank and clearing type in this order. An empty result names the rejected clearing
		// type in the error.
		RowSet rowSet = dataCtlr.getRowSet(150,vecTypes,vecValues);
		try
		{
			if (rowSet.next()==false)
				throw new SQLException("Record not found");
		}
		catch(Exception exp)
		{
			throw new EJBException("\nInvalid Clearing Type\n"+strClearingType);
		}

		finally
		{
			vecTypes = null;
			vecValues = null;
		}

		rowSet.beforeFirst();
		return rowSet;
	}

	/** Method to return the Batch Info
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getIwrdDetInfo(String strBank,String strBranch,String strClearingType,long lngBatchNo) throws Exception
	{
		Vector vecTypes = new Vector();
		Vector vecValues = new Vector();

		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("long");
		vecValues.add(strBank);
		vecValues.add(strBranch);
		vecValues.add(strClearingType);
		// The batch number is passed as its decimal string but tagged "long". The same tagging is
		// used in all three overloads.
		vecValues.add(String.valueOf(lngBatchNo));

		RowSet rowSet = dataCtlr.getRowSet(2048,vecTypes,vecValues);
		try
		{
			if (rowSet.next()==false)
				throw new SQLException("Record not found");
		}
		catch(Exception exp)
		{
			throw new EJBException("\nInvalid Batch Number\n"+lngBatchNo);
		}

		finally
		{
			vecTypes = null;
			vecValues = null;
		}

		rowSet.beforeFirst();

		return rowSet;
	}

	/** Method to return the Batch Info
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getIwrdDetInfo(String strBank,String strBranch,String strClearingType,long lngBatchNo,String strInstrType) throws Exception
	{
		Vector vecTypes = new Vector();
		Vector vecValues = new Vector();

		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("long");
		vecTypes.add("String");

		vecValues.add(strBank);
		vecValues.add(strBranch);
		vecValues.add(strClearingType);
		vecValues.add(String.valueOf(lngBatchNo));
		vecValues.add(strInstrType);

		// Same lookup as the four-argument form, with the instrument type bound fifth.
		RowSet rowSet = dataCtlr.getRowSet(151,vecTypes,vecValues);
		try
		{
			if (rowSet.next()==false)
				throw new SQLException("Record not found");
		}
		catch(Exception exp)
		{
			throw new EJBException("\nInvalid Batch Number\n"+lngBatchNo);
		}

		finally
		{
			vecTypes = null;
			vecValues = null;
		}

		rowSet.beforeFirst();

		return rowSet;
	}

	/** Method to return the Batch Info
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getIwrdDetInfo(String strBank,String strBranch,String strClearingType,long lngBatchNo,String strInstrType,String strSrc) throws Exception
	{
		Vector vecTypes = new Vector();
		Vector vecValues = new Vector();

		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("long");
		vecTypes.add("String");
		vecTypes.add("String");

		vecValues.add(strBank);
		vecValues.add(strBranch);
		vecValues.add(strClearingType);
		vecValues.add(String.valueOf(lngBatchNo));
		vecValues.add(strInstrType);
		vecValues.add(strSrc);

		// Same as the five-argument form, with strSrc bound sixth.
		RowSet rowSet = dataCtlr.getRowSet(9504,vecTypes,vecValues);
		try
		{
			if (rowSet.next()==false)
				throw new SQLException("Record not found");
		}
		catch(Exception exp)
		{
			throw new EJBException("\nInvalid Batch Number\n"+lngBatchNo);
		}

		finally
		{
			vecTypes = null;
			vecValues = null;
		}

		rowSet.beforeFirst();

		return rowSet;
	}

	/** Method to return the Instrument Bank Information
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getInstrBankInfo(String strBankCode) throws Exception
	{
		Vector vecTypes = new Vector();
		Vector vecValues = new Vector();

		vecTypes.add("String");
		vecValues.add(strBankCode);

		// An empty result for the bank code is reported as an invalid instrument bank.
		RowSet rowSet = dataCtlr.getRowSet(2049,vecTypes,vecValues);
		try
		{
			if (rowSet.next()==false)
				throw new SQLException("Record not found");
		}
		catch(Exception exp)
		{
			throw new EJBException("\nInstrument Bank is not Valid\n");
		}

		finally
		{
			vecTypes = null;
			vecValues = null;
		}

		rowSet.beforeFirst();

		return rowSet;
	}

	/** Method to return the Remit Advice Reference Number
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getAdvRefNo(String strBank,String strBranch) throws Exception
	{
		// fields, types and data are parallel lists matched by position. outParams is passed
		// empty, and no emptiness check is made, so the caller gets whatever genericSelect
		// returns.
		ArrayList outParams = new ArrayList();
		ArrayList fields = new ArrayList();
		ArrayList types = new ArrayList();
		ArrayList data = new ArrayList();

		fields.add("Bank");
		fields.add("Branch");

		types.add("String");
		types.add("String");

		data.add(strBank);
		data.add(strBranch);
		return mainCtlr.genericSelect("RemAdviseHeader",outParams,fields,types,data);
	}

	/** Method to return the Purpose Code
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getPurposeCode(String strBank) throws Exception
	{
		ArrayList outParams = new ArrayList();
		ArrayList fields = new ArrayList();
		ArrayList types = new ArrayList();
		ArrayList data = new ArrayList();

		fields.add("Bank");

		types.add("String");

		data.add(strBank);
		return mainCtlr.genericSelect("FxPurposeCodes",outParams,fields,types,data);
	}

	/** Method to return the Token NUmbers for a Teller
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getTokenNos(String strBank,String strBranch,String strCashier) throws Exception
	{
		ArrayList outParams = new ArrayList();
		ArrayList fields = new ArrayList();
		ArrayList types = new ArrayList();
		ArrayList data = new ArrayList();

		fields.add("Bank");
		fields.add("Branch");
		fields.add("CASHIERID");

		types.add("String");
		types.add("String");
		types.add("String");

		// Bank, branch and cashier are upper-cased before the lookup, so lower-case input still
		// matches. A null is passed through unchanged.
		if (strBank != null)
			strBank = strBank.toUpperCase();
		if (strBranch != null)
			strBranch = strBranch.toUpperCase();
		if (strCashier != null)
			strCashier = strCashier.toUpperCase();

		data.add(strBank);
		data.add(strBranch);
		data.add(strCashier);

		return mainCtlr.genericSelect("USERWISETOKENS",outParams,fields,types,data);
	}

	/** Method to return the Forex Agent Code
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getAgentCode(String strBank,String strBranch) throws Exception
	{

		ArrayList outParams = new ArrayList();
		ArrayList fields = new ArrayList();
		ArrayList types = new ArrayList();
		ArrayList data = new ArrayList();

		fields.add("Bank");
		fields.add("Branch");

		types.add("String");
		types.add("String");

		data.add(strBank);
		data.add(strBranch);
		return mainCtlr.genericSelect("ForexAgents",outParams,fields,types,data);
	}

	/** Method to return the Batch Number
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getBatchNo(String strBank,String strBranch) throws Exception
	{
		ArrayList outParams = new ArrayList();
		ArrayList fields = new ArrayList();
		ArrayList types = new ArrayList();
		ArrayList data = new ArrayList();

		fields.add("Bank");
		fields.add("Branch");

		types.add("String");
		types.add("String");

		data.add(strBank);
		data.add(strBranch);
		return mainCtlr.genericSelect("INWARDBATCHHEADER",outParams,fields,types,data);
	}

	/** Method to return the Batch Number for a specific Clearing Type
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getBatchNo(String strBank,String strBranch,String strClearingType) throws Exception
	{
		// Same as the two-argument getBatchNo, with CLEARINGTYPE added as a third filter.
		ArrayList outParams = new ArrayList();
		ArrayList fields = new ArrayList();
		ArrayList types = new ArrayList();
		ArrayList data = new ArrayList();

		fields.add("Bank");
		fields.add("Branch");
		fields.add("CLEARINGTYPE");

		types.add("String");
		types.add("String");
		types.add("String");

		data.add(strBank);
		data.add(strBranch);
		data.add(strClearingType);
		return mainCtlr.genericSelect("INWARDBATCHHEADER",outParams,fields,types,data);
	}

	/** Method to Add the instrument Entry for Submitted instruments
	 *	@return String	the generated entry serial number
	 *	@exception	Exception
	 */
	public String addSubmitIPEntry(ArrayList pstTypes,String strBank,String strBranch, String strIntermediateBank)
	throws Exception
	{
		// Reads the entry fields from pstTypes by fixed position, so callers must keep this exact
		// layout and element types (Long, Double, java.sql.Date or String). Positions 15, 16 and
		// 34 are never read here.
		String strInOutFlag = (String) pstTypes.get(0);
		String strReference = (String) pstTypes.get(1);
		String strInstrCode = (String) pstTypes.get(2);
		String strInstrumentRegSrlNo = (String) pstTypes.get(3);
		long lngInstrumentSrlNo = ((Long) pstTypes.get(4)).longValue();
		Date dtIssueDt = (Date) pstTypes.get(5);
		Date dtMatureDt = (Date) pstTypes.get(6);
		Date dtValueDt = (Date) pstTypes.get(7);
		Date dtExpiryDt =(Date) pstTypes.get(8);
		String strCurrType = (String) pstTypes.get(9);
		String strPayTo = (String) pstTypes.get(10);
		String strAccountPresent = (String) pstTypes.get(11);
		String strPayingBank = (String) pstTypes.get(12);


		String strPayingBranch = (String) pstTypes.get(13);
		double dblExchRate = ((Double) pstTypes.get(14)).doubleValue();
		// The amount comes from position 17, not 15, so values placed at 15 or 16 have no effect.
		double dblAmount = ((Double) pstTypes.get(17)).doubleValue();

		String strNotes1 = (String)pstTypes.get(18);
		String strNotes2 = (String)pstTypes.get(19);
		String strNotes3 = (String)pstTypes.get(20);
		String strNotes4 = (String)pstTypes.get(21);
		String strNotes5 = (String)pstTypes.get(22);
		long lngNotesQty1 = ((Long) pstTypes.get(23)).longValue();
		String strNotesQty2 = (String) pstTypes.get(24);
		String strNotesQty3 = (String) pstTypes.get(25);
		String strNotesQty4 = (String) pstTypes.get(26);
		String strNotesQty5 = (String) pstTypes.get(27);
		String strNotesQty6 = (String) pstTypes.get(28);
		long lngNotesQty7 = ((Long) pstTypes.get(29)).longValue();
		String strNotesQty8 = (String) pstTypes.get(30);


		long lngBatchNo = ((Long) pstTypes.get(31)).longValue();
		String strUpdTime = (String) pstTypes.get(32);
		String strClearingType = (String) pstTypes.get(33);
		String strModeOfPay = (String) pstTypes.get(35);
		// Instrument Batch Number from which this Instr. came
		String strIbrNo = "";
		// The batch number at position 36 is only read when the list has more than 37 elements.
		// With 37 or fewer it stays empty, and a null there also becomes empty.
		if(pstTypes.size() > 37)
		{	strIbrNo = (pstTypes.get(36)==null) ? "" : (String) pstTypes.get(36);

		}
		String strPreCashToken = "";
		// Position 37 is only read when the list has more than 38 elements. A null there becomes
		// an empty token.
		if(pstTypes.size() > 38)
		{	strPreCashToken = (pstTypes.get(37) == null) ? "" : (String)pstTypes.get(37);
		}
		long lngLossOfClrng = 0L;
		// The loss serial number is always the last element, whatever the list size, so that
		// element must be a Long.
		long lngLossSerialNo = ((Long)pstTypes.get(pstTypes.size()-1)).longValue();

		String strModePayFlag = "";
		// The mode name is matched case-insensitively to a one-letter flag: Transfer gives T,
		// Clearing gives L, Cash gives C. Any other name leaves the flag empty. A null mode fails
		// here.
		if (strModeOfPay.equalsIgnoreCase("Transfer"))
		{
			strModePayFlag = "T";
		}
		else if(strModeOfPay.equalsIgnoreCase("Clearing"))
		{
			strModePayFlag = "L";
		}
		else if(strModeOfPay.equalsIgnoreCase("Cash"))
		{
			strModePayFlag = "C";
		}

		String tmpMatureDt = dateFormat.format(dtMatureDt);
		String voucherDt	= dateFormat.format(dtValueDt);
		String tmpIssueDt	= dateFormat.format(dtIssueDt);
		String tmpExpiryDt = "";
		System.out.println("ibr number"+strIbrNo);

		DHash dhRecord = new DHash();

		dhRecord.putString("strBank", strBank);
		dhRecord.putString("strBranch", strBranch);
		dhRecord.putString("strInstrCode", strInstrCode);
		dhRecord.putString("strInOutFlag", strInOutFlag);

		String strEntSlNo = "";

		// The entry serial number is generated before the insert, and it is the value this method
		// returns. Any failure while generating it is reported as the same serial-number error.
		try
		{
			strEntSlNo = createInstrEntry(dhRecord,strIbrNo);
		}
		catch (Exception exception)
		{
			throw new EJBException("Problem in generating Serial Number Record not found in REMSRLNOBRWISE Table");
		}

		// The local-currency amount is the entered amount times the exchange rate. For example,
		// 250.0 at a rate of 82.5 gives 20625.0.
		double dbAmtLcy = dblAmount*dblExchRate;

		String strAcPres = "E";

		// vecTypes and vecValues are parallel, with 41 entries each, and are matched by position.
		// A new column must be added to both at the same index. Numbers go in as strings tagged
		// "long" or "double", and dates go in as Date objects.
		Vector vecTypes = new Vector();
		Vector vecValues = new Vector();

		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("long");
		vecTypes.add("String");
		vecTypes.add("Date");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("long");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("long");
		vecTypes.add("Date");
		vecTypes.add("String");
		vecTypes.add("double");
		vecTypes.add("double");
		vecTypes.add("Date");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("double");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("Date");
		vecTypes.add("long");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("long");
		vecTypes.add("String");
		String cashierId = "";

		vecValues.add(strBank);
		vecValues.add(strBranch);
		vecValues.add(strInstrCode);
		vecValues.add(strInstrumentRegSrlNo);
		vecValues.add(String.valueOf(lngInstrumentSrlNo));
		vecValues.add(strEntSlNo);
		vecValues.add(dtMatureDt);
		vecValues.add(strPreCashToken);
		vecValues.add(strIntermediateBank);
		vecValues.add(strNotes1);
		vecValues.add(strNotes2);
		vecValues.add(strNotes3);
		vecValues.add(strNotes4);
		vecValues.add(strNotes5);
		vecValues.add(String.valueOf(lngNotesQty1));
		vecValues.add(strNotesQty2);
		vecValues.add(strNotesQty3);
		vecValues.add(strNotesQty4);
		vecValues.add(strNotesQty5);
		vecValues.add(strNotesQty6);
		vecValues.add(String.valueOf(lngNotesQty7));
		vecValues.add(dtValueDt);
		vecValues.add(strCurrType);
		vecValues.add(String.valueOf(dblAmount));
		vecValues.add(String.valueOf(dblExchRate));
		vecValues.add(dtIssueDt);
		vecValues.add(strPayTo);
		vecValues.add(strUpdTime);
		vecValues.add(String.valueOf(dbAmtLcy));
		vecValues.add(strAccountPresent);
		vecValues.add(strClearingType);
		vecValues.add(cashierId);
		vecValues.add(strPayingBank);
		vecValues.add(strPayingBranch);
		vecValues.add(strReference);
		vecValues.add(dtExpiryDt);
		vecValues.add(String.valueOf(lngBatchNo));
		vecValues.add(strNotesQty8);
		vecValues.add(strAcPres);
		vecValues.add(String.valueOf(lngLossSerialNo));
		vecValues.add(strModePayFlag);


		// A return of 0 from addNewRecord is treated as nothing inserted.
		int intSrlNoInserted = dataCtlr.addNewRecord(2186,vecTypes,vecValues);

		if (intSrlNoInserted == 0)
		{
			throw new EJBException("Record not Inserted");
		}
		return strEntSlNo;
	}// end of addSubmitIPEntry();

}
