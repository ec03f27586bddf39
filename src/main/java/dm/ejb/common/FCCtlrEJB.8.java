/*
 * Posts a computed premium bill into a batch as paired debit and credit transactions, and offers
 * data-access helpers for last-applied dates, account ranges, LC export records, amendment
 * authorisation and charge history. Each helper builds two parallel Vectors, one of type tags and
 * one of values in the same order, and passes them with a numbered query or procedure to dataCtlr.
 * Row-returning helpers then pass the RowSet to validatorCtlr before returning it. creditECGCPrem
 * chains mainCtlr and batchHdrCtlr calls: scheme lookup, batch serials, currency check,
 * transaction parameters, posting by complex type and an account master update. The four
 * controller fields are shared by all methods and are dereferenced without checks, so they must be
 * set before any call.
 */
package dm.ejb.common;
import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class FCCtlrEJB implements SessionBean
{
	/**
	 * Runs the numbered queries, inserts, updates and stored procedures for every helper in this
	 * class.
	 */
	private DataCtlr dataCtlr;
	/**
	 * valCheckRowSet is called on each fetched RowSet, and the helpers treat any exception it
	 * throws as "no records".
	 */
	private ValidatorCtlr validatorCtlr;
	/**
	 * Supplies the scheme master row for creditECGCPrem and the database lock for
	 * authAmendExportLCAdv.
	 */
	private MainCtlr mainCtlr;
	/**
	 * Supplies batch serials, the currency check, transaction parameters, both posting calls and
	 * the account master update that creditECGCPrem uses.
	 */
	private BtchHdrCtlr batchHdrCtlr;
    	private String typeCode = "L";


	/**
	 * Reads the bill details and derives the bill amount. It asks batchHdrCtlr to classify the
	 * posting as Complex1, Complex2 or Complex3 and to supply mirror accounts, fills the credit
	 * and debit accounts for that class, then calls createTransCmplx1 or createTransCmplx23.
	 * Unless the product type is OT, it then updates the account master. A Complex value outside
	 * the three creates no transactions, but the account master step still runs. Exceptions from
	 * the controllers propagate unchanged.
	 */
	public void creditECGCPrem(DHash dhsnBillDetails)throws Exception
	{
		String strSchemeNo			= dhsnBillDetails.getString("strScheme");
		String strModuleNo			= dhsnBillDetails.getString("strModule");
		String strAccountNo			= dhsnBillDetails.getString("strAccountNo");
		long lngAcctISN				= dhsnBillDetails.getLong("lngAccountISN");
		double dblTotalPrem			= dhsnBillDetails.getDouble("dblTotalPrem");
		double dblTotalProds		= dhsnBillDetails.getDouble("dblTotalProds");
		String strCurStatus			= "E";
		String strTrnStatus			= "E";
		long lngBatchNo 			= dhsnBillDetails.getLong("lngBatchNo");
		String strCurrencyCode		= dhsnBillDetails.getString("strCurrencyCode");
		// The premium is taken as a percentage of the product total. A premium of 2 on a total of
		// 50000 gives 2 * 50000 / 100 = 1000.0.
		double dblBillAmt			= dblTotalPrem * dblTotalProds / 100.0;
		// With the rate fixed at 1.0, the base-currency amount equals the bill amount, and it
		// becomes LcyAmount for the currency check.
		double dblConversionRate	= 1.0;
		double dblBillAmtInBaseCurrency = dblBillAmt;
		String strBank 				= dhsnBillDetails.getString("strBank");
		String strBranch 			= dhsnBillDetails.getString("strBranch");
		String strPrnInsType		= " ";
		String strTrnDesc			= "By ECGC Prem Calculation";
		String strExceptionalTxn	= "F";
		String strUserId			= dhsnBillDetails.getString("strUserId");
		dhsnBillDetails.getString("strBillChequeType");
		dhsnBillDetails.getString("strBillScheme");
		String strTrnType			= "PC";
		// The batch date must be stored as a java.sql.Date, or this cast throws
		// ClassCastException.
		Date dtCurrentDate			= (Date)dhsnBillDetails.get("dtBatchDate");

		//Get records from SchemeMaster
		RowSet rsSchemeMaster = mainCtlr.getRsScheme(strBank, strBranch, strModuleNo, strSchemeNo);

		// Gives the batch's current credit and debit serials and its record count. The serials go
		// to the currency check, and Count is passed on only for Complex2 and Complex3 postings.
		DHash dhshBatchDetails = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtCurrentDate);

		int intCreditSr = dhshBatchDetails.getInt("CreditSrlNo");
		int intDebitSr = dhshBatchDetails.getInt("DebitSrlNo");
		int intCount = dhshBatchDetails.getInt("Count");

		String strOtherDef1CurrencyCode = "INR";
		String strDefCurrCode = "INR";
		String strTransCurrencyCode = "INR";
		String strBillToBaseCurrencyCode = "INR";
		String strBillToOtherDef1CurrencyCode = "INR";

		String strStatus = "E";
		String strInsCurr = "INR";
		String strParticulars = "Debit";
		String strBillParticulars = "Credit";
		String strCreditParticulars = "Credit";
		String strBillDebitParticulars = "Debit";

		// The account and default currencies are INR, while BaseCurrency carries the caller's
		// currency code.
		DHash dhshCurrDtls = new DHash();
		dhshCurrDtls.putDouble("LcyAmount",dblBillAmtInBaseCurrency);
		dhshCurrDtls.putInt("CreditSr",intCreditSr);
		dhshCurrDtls.putInt("DebitSr",intDebitSr);
		dhshCurrDtls.putString("AcctCurrency",strOtherDef1CurrencyCode);
		dhshCurrDtls.putString("BaseCurrency",strCurrencyCode);
		dhshCurrDtls.putString("Currency",strDefCurrCode);

		// Returns the complex type under Complex, the local amount and new serial numbers, which
		// all headers below use. The same hash is then extended and reused as the input to
		// getTransParam. Complex must not be null, or the first comparison below throws
		// NullPointerException.
		DHash dhshNVPairs = batchHdrCtlr.checkCurrency(dhshCurrDtls);

		String strComplexNo = dhshNVPairs.getString("Complex");
		double dblLcyAmount = dhshNVPairs.getDouble("LcyAmount");
		int intNewCreditSr = dhshNVPairs.getInt("CreditSr");
		int intNewDebitSr = dhshNVPairs.getInt("DebitSr");

		dhshNVPairs.putString("Bank",strBank);
		dhshNVPairs.putString("Module",strModuleNo);
		dhshNVPairs.putString("TransCurrency",strTransCurrencyCode);
		dhshNVPairs.putString("AcctCurrency",strOtherDef1CurrencyCode);

		// Must return at least three RowSets: entries 0 and 1 hold mirror account rows, and entry
		// 2 holds the row giving ProductType. Fewer entries throw IndexOutOfBoundsException.
		ArrayList medTransParam = batchHdrCtlr.getTransParam(dhshNVPairs);
		RowSet medTransParam1 = (RowSet)medTransParam.get(0);
		RowSet medTransParam2 = (RowSet)medTransParam.get(1);
		RowSet medOtherParam =  (RowSet)medTransParam.get(2);

		// Resetting all three cursors means the next() calls below land on the first row, whatever
		// position the RowSets were left in.
		medTransParam1.beforeFirst();
		medTransParam2.beforeFirst();
		medOtherParam.beforeFirst();

		// The leg code selects the credit-account branches below, which put the scheme account on
		// the credit side. It is also passed to updateAccountMaster at the end.
		String strCreditLeg = "TRCR";

		// Account fields start empty or zero. A Complex value outside Complex1 to Complex3 leaves
		// them that way, and for Complex1 and Complex2 the mirror fields are never filled.
		String strCreditAccountModule = "";
		String strCreditAccountScheme = "";
		String strCreditAccountNo = "";
		long lngCreditAccountISN = 0L;
		String strDebitAccountModule = "";
		String strDebitAccountScheme = "";
		String strDebitAccountNo = "";
		long lngDebitAccountISN = 0L;

		String strMirrorCreditAccountModule = "";
		String strMirrorCreditAccountScheme = "";
		String strMirrorCreditAccountNo     = "";
		long   lngMirrorCreditAccountISN    = 0L;

		String strMirrorDebitAccountModule = "";
		String strMirrorDebitAccountScheme = "";
		String strMirrorDebitAccountNo     = "";
		long   lngMirrorDebitAccountISN    = 0L;

		// Moves the two mirror-parameter RowSets onto their first row; medOtherParam is positioned
		// separately with first() before ProductType is read.
		medTransParam1.next();
		medTransParam2.next();

		// Complex3 posts the scheme account against the nostro account from the scheme master and
		// fills both mirror legs. For the credit leg, mirror credit comes from the second
		// parameter RowSet and mirror debit from the first. Complex1 and Complex2 skip to the
		// branch further down.
		if(!strComplexNo.equalsIgnoreCase("Complex1") && !strComplexNo.equalsIgnoreCase("Complex2"))
		{
			if(strComplexNo.equalsIgnoreCase("Complex3"))
			{
				if(strCreditLeg.equalsIgnoreCase("TRCR"))//For Credit A/c Txn
				{
					strCreditAccountModule = strModuleNo;
					strCreditAccountScheme = strSchemeNo;
					strCreditAccountNo     = strAccountNo;
					lngCreditAccountISN    = lngAcctISN;

					strDebitAccountModule =  rsSchemeMaster.getString("NostroAcctModule");
					strDebitAccountScheme =  rsSchemeMaster.getString("NostroAcctScheme");
					strDebitAccountNo     =  rsSchemeMaster.getString("NostroAcctNo");
					lngDebitAccountISN    =  rsSchemeMaster.getLong("NostroAcctISN");

					strMirrorCreditAccountModule = medTransParam2.getString("MirrorModule");
					strMirrorCreditAccountScheme = medTransParam2.getString("MirrorScheme");
					strMirrorCreditAccountNo     = medTransParam2.getString("MirrorAccountNo");
					lngMirrorCreditAccountISN    = medTransParam2.getLong("MirrorGLisn");

					strMirrorDebitAccountModule = medTransParam1.getString("MirrorModule");
					strMirrorDebitAccountScheme = medTransParam1.getString("MirrorScheme");
					strMirrorDebitAccountNo     = medTransParam1.getString("MirrorAccountNo");
					lngMirrorDebitAccountISN    = medTransParam1.getLong("MirrorGLisn");
				}
				else	//For Debit A/c Txn
				{
					strCreditAccountModule = rsSchemeMaster.getString("NostroAcctModule");
					strCreditAccountScheme = rsSchemeMaster.getString("NostroAcctScheme");
					strCreditAccountNo     = rsSchemeMaster.getString("NostroAcctNo");
					lngCreditAccountISN    = rsSchemeMaster.getLong("NostroAcctISN");

					strDebitAccountModule = strModuleNo;
					strDebitAccountScheme = strSchemeNo;
					strDebitAccountNo     = strAccountNo;
					lngDebitAccountISN    = lngAcctISN;

					strMirrorCreditAccountModule = medTransParam1.getString("MirrorModule");
					strMirrorCreditAccountScheme = medTransParam1.getString("MirrorScheme");
					strMirrorCreditAccountNo     = medTransParam1.getString("MirrorAccountNo");
					lngMirrorCreditAccountISN    = medTransParam1.getLong("MirrorGLisn");

					strMirrorDebitAccountModule = medTransParam2.getString("MirrorModule");
					strMirrorDebitAccountScheme = medTransParam2.getString("MirrorScheme");
					strMirrorDebitAccountNo     = medTransParam2.getString("MirrorAccountNo");
					lngMirrorDebitAccountISN    = medTransParam2.getLong("MirrorGLisn");
				}
			}
		}
		else if(strCreditLeg.equalsIgnoreCase("TRCR"))//For Credit A/c Txn
		{
			// Complex1 and Complex2 land here. No nostro account is used, and the debit side is
			// the mirror GL account from the first parameter RowSet.
			strCreditAccountModule = strModuleNo;
			strCreditAccountScheme = strSchemeNo;
			strCreditAccountNo     = strAccountNo;
			lngCreditAccountISN    = lngAcctISN;

			strDebitAccountModule = medTransParam1.getString("MirrorModule");
			strDebitAccountScheme = medTransParam1.getString("MirrorScheme");
			strDebitAccountNo     = medTransParam1.getString("MirrorAccountNo");
			lngDebitAccountISN    = medTransParam1.getLong("MirrorGLisn");
		}
		else	//For Debit A/c Txn
		{
			strCreditAccountModule = medTransParam1.getString("MirrorModule");
			strCreditAccountScheme = medTransParam1.getString("MirrorScheme");
			strCreditAccountNo     = medTransParam1.getString("MirrorAccountNo");
			lngCreditAccountISN    = medTransParam1.getLong("MirrorGLisn");

			strDebitAccountModule = strModuleNo;
			strDebitAccountScheme = strSchemeNo;
			strDebitAccountNo     = strAccountNo;
			lngDebitAccountISN    = lngAcctISN;
		}

		String strReimbursingBank = "";
		// ProductType comes from the first row of the third RowSet and decides whether the account
		// master update at the end runs.
		medOtherParam.first();
		String strProductType = medOtherParam.getString("ProductType");

		// All rates are 1.0 and all currency codes INR, so every leg carries the bill amount with
		// no conversion, while LCYAmount is the figure returned by checkCurrency.
		DHash dhshCreditTrnHdr = new DHash();
		DHash dhshDebitTrnHdr = new DHash();
		double dblBillToBaseNotionalRate = 1.0;
		double dblExchangeRate = 1.0;
		double dblComplexNotionalRate = 1.0;
		double dblComplexNotionalRate2 = 1.0;

		// Posts one credit header and one debit header in a single call, each with its own new
		// serial. Both carry the same Amount and LCYAmount, so the pair balances.
		if(strComplexNo.equalsIgnoreCase("Complex1"))
		{
			dhshCreditTrnHdr.putLong("BatchNo",lngBatchNo);
			dhshCreditTrnHdr.putInt("CreditSr",intNewCreditSr);
			dhshCreditTrnHdr.putDate("CurrentDay",dtCurrentDate);
			dhshCreditTrnHdr.putString("TxnType",strTrnType);
			dhshCreditTrnHdr.putString("Bank",strBank);
			dhshCreditTrnHdr.putString("Branch",strBranch);
			dhshCreditTrnHdr.putString("CreditModule",strCreditAccountModule);
			dhshCreditTrnHdr.putString("CreditScheme",strCreditAccountScheme);
			dhshCreditTrnHdr.putString("CreditAccno",strCreditAccountNo);
			dhshCreditTrnHdr.putLong("CreditAccountISN",lngCreditAccountISN);
			dhshCreditTrnHdr.putString("CurrencyCode",strBillToBaseCurrencyCode);
			dhshCreditTrnHdr.putDouble("Amount",dblBillAmt);
			dhshCreditTrnHdr.putDouble("ExchangeRate",dblExchangeRate);
			dhshCreditTrnHdr.putDouble("LCYAmount",dblLcyAmount);
			dhshCreditTrnHdr.putString("InstrumentType",strPrnInsType);
			dhshCreditTrnHdr.putString("Particulars",strTrnDesc);
			dhshCreditTrnHdr.putString("TransStatus",strTrnStatus);
			dhshCreditTrnHdr.putString("ExceptionalTxn",strExceptionalTxn);
			dhshCreditTrnHdr.putString("UserId",strUserId);

			dhshDebitTrnHdr.putLong("BatchNo",lngBatchNo);
			dhshDebitTrnHdr.putInt("intDebitSr",intNewDebitSr);
			dhshDebitTrnHdr.putDate("CurrentDay",dtCurrentDate);
			dhshDebitTrnHdr.putString("TxnType",strTrnType);
			dhshDebitTrnHdr.putString("Bank",strBank);
			dhshDebitTrnHdr.putString("Branch",strBranch);
			dhshDebitTrnHdr.putString("DebitModule",strDebitAccountModule);
			dhshDebitTrnHdr.putString("DebitScheme",strDebitAccountScheme);
			dhshDebitTrnHdr.putString("DebitAccno",strDebitAccountNo);
			dhshDebitTrnHdr.putLong("DebitAccountISN",lngDebitAccountISN);
			dhshDebitTrnHdr.putString("CurrencyCode",strBillToBaseCurrencyCode);
			dhshDebitTrnHdr.putDouble("Amount",dblBillAmt);
			dhshDebitTrnHdr.putDouble("ExchangeRate",dblExchangeRate);
			dhshDebitTrnHdr.putDouble("LCYAmount",dblLcyAmount);
			dhshDebitTrnHdr.putString("InstrumentType",strPrnInsType);
			dhshDebitTrnHdr.putString("Particulars",strTrnDesc);
			dhshDebitTrnHdr.putString("TransStatus",strTrnStatus);
			dhshDebitTrnHdr.putString("ExceptionalTxn",strExceptionalTxn);
			dhshDebitTrnHdr.putString("UserId",strUserId);

			batchHdrCtlr.createTransCmplx1(dhshCreditTrnHdr,dhshDebitTrnHdr);
		}

		// Posts four legs, all for the bill amount: the OC pair uses the main credit and debit
		// accounts, and the BC pair uses the mirror accounts. For Complex2 the mirror accounts are
		// still the empty defaults, since only the Complex3 branch fills them.
		if((strComplexNo.equalsIgnoreCase("Complex2")) || (strComplexNo.equalsIgnoreCase("Complex3")))
		{
			ArrayList dhshOutwardBillData = new ArrayList();

			DHash dhshOutwardBill = new DHash();
			dhshOutwardBill.putString("Complex",strComplexNo);
			dhshOutwardBill.putString("Bank",strBank);
			dhshOutwardBill.putString("Branch",strBranch);
			dhshOutwardBill.putDate("CurrentDay",dtCurrentDate);
			dhshOutwardBill.putLong("BatchNo",lngBatchNo);
			dhshOutwardBill.putString("UserId",strUserId);

			DHash dhshDebitOC = new DHash();
			dhshDebitOC.putString("TxnType",strTrnType);
			dhshDebitOC.putString("DebitModule",strDebitAccountModule);
			dhshDebitOC.putString("DebitScheme",strDebitAccountScheme);
			dhshDebitOC.putString("DebitAccno",strDebitAccountNo);
			dhshDebitOC.putLong("DebitAccountISN",lngDebitAccountISN);
			dhshDebitOC.putDouble("Amount",dblBillAmt);
			dhshDebitOC.putString("InstrumentType",strPrnInsType);
			dhshDebitOC.putString("Particulars",strParticulars);
			dhshDebitOC.putString("TransStatus",strTrnStatus);
			dhshDebitOC.putString("ExceptionalTxn",strExceptionalTxn);

			DHash dhshCreditOC = new DHash();
			dhshCreditOC.putString("TxnType",strTrnType);
			dhshCreditOC.putString("CreditModule",strCreditAccountModule);
			dhshCreditOC.putString("CreditScheme",strCreditAccountScheme);
			dhshCreditOC.putString("CreditAccno",strCreditAccountNo);
			dhshCreditOC.putLong("CreditAccountISN",lngCreditAccountISN);
			dhshCreditOC.putDouble("Amount",dblBillAmt);
			dhshCreditOC.putString("InstrumentType",strPrnInsType);
			dhshCreditOC.putString("Particulars",strCreditParticulars);
			dhshCreditOC.putString("TransStatus",strTrnStatus);
			dhshCreditOC.putString("ExceptionalTxn",strExceptionalTxn);

			DHash dhshDebitBC = new DHash();
			dhshDebitBC.putString("TxnType",strTrnType);
			dhshDebitBC.putString("DebitModule",strMirrorDebitAccountModule);
			dhshDebitBC.putString("DebitScheme",strMirrorDebitAccountScheme);
			dhshDebitBC.putString("DebitAccno",strMirrorDebitAccountNo);
			dhshDebitBC.putLong("DebitAccountISN",lngMirrorDebitAccountISN);
			dhshDebitBC.putDouble("Amount",dblBillAmt);
			dhshDebitBC.putString("InstrumentType",strPrnInsType);
			dhshDebitBC.putString("Particulars",strBillDebitParticulars);
			dhshDebitBC.putString("TransStatus",strTrnStatus);
			dhshDebitBC.putString("ExceptionalTxn",strExceptionalTxn);

			DHash dhshCreditBC = new DHash();
			dhshCreditBC.putString("TxnType",strTrnType);
			dhshCreditBC.putString("CreditModule",strMirrorCreditAccountModule);
			dhshCreditBC.putString("CreditScheme",strMirrorCreditAccountScheme);
			dhshCreditBC.putString("CreditAccno",strMirrorCreditAccountNo);
			dhshCreditBC.putLong("CreditAccountISN",lngMirrorCreditAccountISN);
			// The mirror credit account is written a second time under keys ending in 1, with
			// identical values.
			dhshCreditBC.putString("CreditModule1",strMirrorCreditAccountModule);
			dhshCreditBC.putString("CreditScheme1",strMirrorCreditAccountScheme);
			dhshCreditBC.putString("CreditAccno1",strMirrorCreditAccountNo);
			dhshCreditBC.putLong("CreditAccountISN1",lngMirrorCreditAccountISN);
			dhshCreditBC.putDouble("Amount",dblBillAmt);
			dhshCreditBC.putString("InstrumentType",strPrnInsType);
			dhshCreditBC.putString("Particulars",strBillParticulars);
			dhshCreditBC.putString("TransStatus",strTrnStatus);
			dhshCreditBC.putString("ExceptionalTxn",strExceptionalTxn);

			// Complex2 tags every leg with the bill-to-base rate and code. Complex3 uses the first
			// complex rate on the OC pair and the second on the BC pair. Since every rate here is
			// 1.0 and every code INR, the two cases differ only in which variables feed the keys.
			if(strComplexNo.equalsIgnoreCase("Complex2"))
			{
				dhshDebitOC.putDouble("BillToBaseNotionalRate",dblBillToBaseNotionalRate);
				dhshDebitOC.putString("CurrencyCode",strBillToBaseCurrencyCode);
				dhshCreditOC.putString("CurrencyCode",strBillToBaseCurrencyCode);
				dhshCreditOC.putDouble("BillToBaseNotionalRate",dblBillToBaseNotionalRate);
				dhshDebitBC.putString("CurrencyCode",strBillToBaseCurrencyCode);
				dhshDebitBC.putDouble("BillToBaseNotionalRate",dblBillToBaseNotionalRate);
				dhshCreditBC.putString("CurrencyCode",strBillToBaseCurrencyCode);
				dhshCreditBC.putDouble("BillToBaseNotionalRate",dblBillToBaseNotionalRate);
			}
			else
			{
				dhshDebitOC.putDouble("BillToBaseNotionalRate",dblComplexNotionalRate);
				dhshDebitOC.putString("CurrencyCode",strBillToOtherDef1CurrencyCode);
				dhshCreditOC.putString("CurrencyCode",strBillToOtherDef1CurrencyCode);
				dhshCreditOC.putDouble("BillToBaseNotionalRate",dblComplexNotionalRate);
				dhshDebitBC.putString("CurrencyCode",strBillToOtherDef1CurrencyCode);
				dhshDebitBC.putDouble("BillToBaseNotionalRate",dblComplexNotionalRate2);
				dhshCreditBC.putString("CurrencyCode",strBillToOtherDef1CurrencyCode);
				dhshCreditBC.putDouble("BillToBaseNotionalRate",dblComplexNotionalRate2);
			}

			// The debit and credit totals are both the local amount, so the charge record
			// balances.
			DHash dhshChargeData = new DHash();
			dhshChargeData.putDouble("TotalDebitAmount",dblLcyAmount);
			dhshChargeData.putDouble("TotalCreditAmount",dblLcyAmount);
			dhshChargeData.putString("Status",strStatus);
			dhshChargeData.putString("InstrumentType",strPrnInsType);
			dhshChargeData.putString("InstrumentCurr",strInsCurr);
			dhshChargeData.putString("OperatorId",strUserId);
			dhshChargeData.putString("TxnType",strTrnType);

			DHash dhshAcctISN = new DHash();
			dhshAcctISN.putDouble("LCYAmount",dblLcyAmount);
			dhshAcctISN.putInt("DebitSrlNo",intNewDebitSr);
			dhshAcctISN.putInt("CreditSrlNo",intNewCreditSr);

			// createTransCmplx23 receives the data by position, so this index order must be kept:
			// scheme master, bill header, OC debit, OC credit, BC debit, BC credit, charges,
			// serials and batch count.
			dhshOutwardBillData.add(0,rsSchemeMaster);
			dhshOutwardBillData.add(1,dhshOutwardBill);
			dhshOutwardBillData.add(2,dhshDebitOC);
			dhshOutwardBillData.add(3,dhshCreditOC);
			dhshOutwardBillData.add(4,dhshDebitBC);
			dhshOutwardBillData.add(5,dhshCreditBC);
			dhshOutwardBillData.add(6,dhshChargeData);
			dhshOutwardBillData.add(7,dhshAcctISN);
			dhshOutwardBillData.add(8,new Integer(intCount));
			batchHdrCtlr.createTransCmplx23(dhshOutwardBillData);
		}

		//Update Account Master for Credit Leg.
		if(!strProductType.equalsIgnoreCase("OT"))
		{
			// Runs after either posting path, and also when Complex matched none; a product type
			// of OT, in any case, skips it. It applies the bill amount to the scheme account's
			// ISN, not to the nostro or mirror account.
			batchHdrCtlr.updateAccountMaster(strCreditLeg, dblBillAmt, lngAcctISN);
		}
	}
	
	
/**
  * Reads the batch authorisation arguments; no further processing is done here.
  */
  public void Authorisebatch(DHash p_dhshIPArgs)throws Exception
  {
	   String strAction ="A";
	   p_dhshIPArgs.getLong("lngTxnBatchNo");
	   p_dhshIPArgs.getString("strUserID");
	   p_dhshIPArgs.getString("strRlsTxn");
  }	
		
	/**
	 * Sets the last-applied date to the day before the given current date through update query
	 * 8027 and returns the number of rows updated. Zero rows, or any other failure, is rethrown as
	 * an EJBException carrying only the original message.
	 */
	public int UpdateLastapplDate(DHash dhshDetails) throws Exception
	{
	    int intUpdate = 0;
	 
		try
	    {
		    int intSelectQueryNo = 8027;   
		    // The stored value must be a java.sql.Date. A null here fails at getYear below and
		    // ends up as an EJBException.
		    java.util.Date dtCurrentDate1 = (java.sql.Date) dhshDetails.get("dtCurrentDate");
			String strBank = dhshDetails.getString("strBank");
			String strBranch = dhshDetails.getString("strBranch");
			String strScheme1 = dhshDetails.getString("strScheme");
			String strModule = dhshDetails.getString("strModule");
			String strActionCode = "020";
			Object obj = null;
			
			//fetch the previous day
			java.util.Date dtCurrentDate = dtCurrentDate1;
			// Builds the previous day on a fresh Date. Setting the day to 1 first keeps setMonth
			// from overflowing: starting on the 31st, moving to a 30-day month would otherwise
			// roll into the next month. Date accepts the day minus one leniently, so the 15th
			// becomes the 14th, and the 1st becomes day 0, which resolves to the last day of the
			// previous month. The time of day from now is kept, but the format drops it.
			java.util.Date dtCurrentDate2 = new java.util.Date();
	        dtCurrentDate2.setDate(1);
	        dtCurrentDate2.setYear(dtCurrentDate.getYear());
	        dtCurrentDate2.setMonth(dtCurrentDate.getMonth());
	        dtCurrentDate2.setDate(dtCurrentDate.getDate() - 1);
	        // The month abbreviation follows the default locale, and the day is always two digits,
	        // so a 5th gives 05.
	        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
	        String strCurrentDate = formatter.format(dtCurrentDate2);						
			
			//update record in schemeproductlink.
			Vector vect_Args1 = new Vector();
			Vector vect_Param1 = new Vector();
			vect_Args1.addElement("String");
			vect_Args1.addElement("String");
			vect_Args1.addElement("String");
			vect_Args1.addElement("String");
			vect_Args1.addElement("String");
			vect_Args1.addElement("String");
			
			vect_Param1.addElement(strCurrentDate);
			vect_Param1.addElement(strBank);
			vect_Param1.addElement(strBranch);
			vect_Param1.addElement(strModule);
			vect_Param1.addElement(strScheme1);
			vect_Param1.addElement(strActionCode);
													
		    try
		    {
		        intUpdate = dataCtlr.updateRecord(intSelectQueryNo,vect_Args1,vect_Param1);
				
		        // Zero updated rows counts as failure. The EJBException thrown here is caught just
		        // below and rethrown with the same message.
		        if(intUpdate == 0)
			    {
				    throw new EJBException("records not updated in SchemeProductLink");
				}
			   return intUpdate;
			}
			catch(Exception ex)
				{
					throw new EJBException(ex.getMessage());
			}
		}
		catch(Exception e)
	    {
	    	throw new EJBException(e.getMessage());
		}   
	}/*end of UpdateLastapplDate*/

		
	/**
	 * Passes bank, branch, module, scheme, account status and a from/to account pair to query
	 * 8022. The RowSet is returned only when validatorCtlr accepts it. Every failure reaches the
	 * caller as a plain Exception carrying only a message.
	 */
	public RowSet getPCAcctRange(DHash dhshIPArgs) throws Exception
	{
		Object obj = null;
		int intSelectQueryNo;
		RowSet medMirrorDtls = null;
		String strBank = dhshIPArgs.getString("strBank");
		String strBranch = dhshIPArgs.getString("strBranch");
		String strModule = dhshIPArgs.getString("strModule");
		String strAccStatus = dhshIPArgs.getString("strAccStatus");
		String strScheme = dhshIPArgs.getString("strScheme");
		String strFrmAcc = dhshIPArgs.getString("strFrmAcc");
		String strToAcc = dhshIPArgs.getString("strToAcc");
		
		intSelectQueryNo =8022;

		Vector vectQueryArgs = new Vector();
		Vector vectQueryParams = new Vector();
		vectQueryArgs.addElement("String");
		vectQueryArgs.addElement("String");
		vectQueryArgs.addElement("String");
		vectQueryArgs.addElement("String");
		vectQueryArgs.addElement("String");
		vectQueryArgs.addElement("String");
		vectQueryArgs.addElement("String");
	
		// Values follow the query order, not the read order above: scheme comes before account
		// status, and the from and to accounts come last.
		vectQueryParams.addElement(strBank);
		vectQueryParams.addElement(strBranch);
		vectQueryParams.addElement(strModule);
		vectQueryParams.addElement(strScheme);
		vectQueryParams.addElement(strAccStatus);	
		vectQueryParams.addElement(strFrmAcc);
		vectQueryParams.addElement(strToAcc);
	
		try
		{
			medMirrorDtls = dataCtlr.getRowSet(intSelectQueryNo,vectQueryArgs,vectQueryParams);
			try
			{
				validatorCtlr.valCheckRowSet(medMirrorDtls);
				return medMirrorDtls;
			}
			catch(Exception sqlex)
			{
				// Catches whatever validatorCtlr throws when it rejects the RowSet.
				throw new Exception("No Record in the Table");
			}
		}
		catch(Exception e)
		{
			// Also catches the Exception thrown just above, so the caller gets a new Exception
			// with the same message but without the original type or stack trace.
			throw new Exception(e.getMessage());
		}
	}/*end of getPCAcctRange*/

		
	/**Selects the LC export records of a bank and branch. */
	public RowSet getAuthLCExList(String p_strBankCode, String p_strBranchCode)
    	throws Exception
	{
        	RowSet rsLCExRecdList = null;
        	int intQueryId = 0;
        	Object objNull = null;

        	try
        	{
            		// Query 361 takes bank, then branch. Any failure, including the EJBException
            		// thrown when validation fails, reaches the outer catch, so callers get an
            		// EJBException with the generic no-record text.
            		intQueryId = 361;
            		Vector vectLCExRecdListQueryArgs = new Vector(); //Stores datatypes of arguments
            		Vector vectLCExRecdListQueryParams = new Vector(); //Stores arguments values
            		vectLCExRecdListQueryArgs.addElement("String");
            		vectLCExRecdListQueryArgs.addElement("String");
            		vectLCExRecdListQueryParams.addElement(p_strBankCode);
            		vectLCExRecdListQueryParams.addElement(p_strBranchCode);
	   		rsLCExRecdList= dataCtlr.getRowSet(intQueryId, vectLCExRecdListQueryArgs, 
	                                            	vectLCExRecdListQueryParams);
	    		try
	    		{
	       			validatorCtlr.valCheckRowSet(rsLCExRecdList);
	       			return rsLCExRecdList;
			}
	    		catch(Exception e)
	    		{
	        		throw new EJBException("No records found in LCOrdRecdRgstr ");
	    		}
		}
        	catch(Exception e)
		{
	   		throw new EJBException("No Record in the Table. ");
		}
	}
	
	/**Selects the details of one LC export record. */
	public RowSet getAuthLCExDetails(String p_strBankCode, String p_strBranchCode,long p_lngLCSrlNo)
    	throws Exception
	{
        	RowSet rsLCExRecdDetails = null;
        	int intQueryId = 0;
        	Object objNull = null;

        	try
        	{
            		// Query 8014 takes bank, branch and the serial. The serial is sent as decimal
            		// text with a long tag, so 42 goes as "42".
            		intQueryId = 8014;
            		Vector vectLCExRecdDetailsQueryArgs = new Vector(); //Stores datatypes of arguments
            		Vector vectLCExRecdDetailsQueryParams = new Vector(); //Stores arguments values
            		vectLCExRecdDetailsQueryArgs.addElement("String");
            		vectLCExRecdDetailsQueryArgs.addElement("String");
            		vectLCExRecdDetailsQueryArgs.addElement("long");
        
            		vectLCExRecdDetailsQueryParams.addElement(p_strBankCode);
            		vectLCExRecdDetailsQueryParams.addElement(p_strBranchCode);
            		vectLCExRecdDetailsQueryParams.addElement(String.valueOf(p_lngLCSrlNo));
	
	   		rsLCExRecdDetails= dataCtlr.getRowSet(intQueryId, vectLCExRecdDetailsQueryArgs, 
	                                            	vectLCExRecdDetailsQueryParams);
	    		try
	    		{
	       			validatorCtlr.valCheckRowSet(rsLCExRecdDetails);
	       			return rsLCExRecdDetails;
			}
	    		catch(Exception e)
	    		{
	        		throw new EJBException("No records found in LCOrdRecdRgstr  ");
	    		}
		}
        	catch(Exception e)
		{
	   		// The EJBException from a validation failure above is caught here too, so every
	   		// failure ends with this message.
	   		throw new EJBException("No Record in the Table. ");
		}
	}

	/**
	 * Locks the records, then passes the amendment arguments to stored procedure 9065 and returns
	 * the Hashtable it produces. largList must hold, in positions 0 to 3, the two lock hashes
	 * followed by the argument-type and value Vectors for dolockDatabase. Exceptions from the lock
	 * or the procedure call propagate unchanged.
	 */
	public Hashtable authAmendExportLCAdv(DHash dhshIPArgs, ArrayList largList) 
			throws RemoteException,Exception 
	{		
	    //locking database purpose start here....   
   		DHash dhshForLock = (DHash)largList.get(0);
		DHash dhshForMainDBLock = (DHash)largList.get(1);
		Vector vectLkArg = (Vector)largList.get(2);
		Vector vectLkVal = (Vector)largList.get(3);
		// Locking comes first, so a failure here stops the method before the procedure is called.
		mainCtlr.dolockDatabase(dhshForLock, dhshForMainDBLock, vectLkArg, vectLkVal);
		//locking database purpose end here....
		
		java.util.Date dtCurrentDate11 = (java.sql.Date) dhshIPArgs.getDate("dtCurrentDate");
	    SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
	    String strCurrentDate11 = formatter.format(dtCurrentDate11);
	    String strCurrentDate = strCurrentDate11;
		
		Vector vectSelectStoredArgs = new Vector();
		Vector vectSelectStoredParams = new Vector();
  
		vectSelectStoredArgs.addElement("String");
		vectSelectStoredArgs.addElement("String");
		vectSelectStoredArgs.addElement("String");
		vectSelectStoredArgs.addElement("String");
		vectSelectStoredArgs.addElement("String");
		vectSelectStoredArgs.addElement("String");
		vectSelectStoredArgs.addElement("String");
		vectSelectStoredArgs.addElement("String");

		// Eight values in the procedure's parameter order: bank, branch, date, action, user, LC
		// received serial, amendment number and exception codes. The eight String tags above must
		// stay in step with them.
		vectSelectStoredParams.addElement(dhshIPArgs.getString("strBank"));
		vectSelectStoredParams.addElement(dhshIPArgs.getString("strBranch"));
		vectSelectStoredParams.addElement(strCurrentDate);
		vectSelectStoredParams.addElement(dhshIPArgs.getString("strAction"));
		vectSelectStoredParams.addElement(dhshIPArgs.getString("strUserId"));
		vectSelectStoredParams.addElement(dhshIPArgs.getString("strLCrecdSrlNo"));
		vectSelectStoredParams.addElement(dhshIPArgs.getString("strAmendmentNo"));
		vectSelectStoredParams.addElement(dhshIPArgs.getString("strExceptionCodes"));

		return dataCtlr.callProcedure(9065, vectSelectStoredArgs, vectSelectStoredParams);
	}

	/**Inserts a record into FCChargeHistory. */
	public int insertFCChargeHist(Vector vectAmendAuthInsertParams)	throws Exception
	{
		// The caller's Vector must supply ten values in this tag order: eight Strings, a long,
		// then a String. Any insert failure is replaced by a fixed EJBException. The insert count
		// is returned as it is, and zero is not treated as an error.
		Vector vectAmendAuthInsertArgs = new Vector();
		int intInsertQueryNo = 6086;	       //insert query no for FCChargeHistory
		int intInsertCount = 0;
	
		vectAmendAuthInsertArgs.addElement("String");
		vectAmendAuthInsertArgs.addElement("String");
		vectAmendAuthInsertArgs.addElement("String");
		vectAmendAuthInsertArgs.addElement("String");
		vectAmendAuthInsertArgs.addElement("String");
		vectAmendAuthInsertArgs.addElement("String");
		vectAmendAuthInsertArgs.addElement("String");
	    vectAmendAuthInsertArgs.addElement("String");
	    vectAmendAuthInsertArgs.addElement("long");
	    vectAmendAuthInsertArgs.addElement("String");	

		try
		{
			return dataCtlr.addNewRecord(intInsertQueryNo, vectAmendAuthInsertArgs, vectAmendAuthInsertParams);
		}
		catch(Exception inFault)
		{
			throw new EJBException("Unable to insert record into table FCChargeHistory");
		}
	}

	/**
	 * Inserts one charge history row through query 5018 and returns true only when the insert
	 * count is non-zero. Amounts and the batch number are turned into text before being passed
	 * with double and long tags, so 1500.5 becomes "1500.5" and batch 12 becomes "12".
	 */
	public boolean createChargeHist(DHash dhshChgDetails) throws Exception
	{
		String strParentBank =    				 dhshChgDetails.getString("strParentBank");
		String strParentBranch =  			     dhshChgDetails.getString("strParentBranch");
		String strBillChequeType =    			 dhshChgDetails.getString("strBillChequeType");
		String strOptions =              		 dhshChgDetails.getString("strOptions");
		String strBillScheme =  	         	 dhshChgDetails.getString("strBillScheme");
		String strBillSrlNo =        	 		 dhshChgDetails.getString("strBillSrlNo");
		String strChargeCode =            		 dhshChgDetails.getString("strChargeCode");
		double dblCalculatedAmt =    			 dhshChgDetails.getDouble("dblCalculatedAmt");
		double dblActAmount =               	 dhshChgDetails.getDouble("dblActAmount");
 		long lngBatchNo =  					     dhshChgDetails.getLong("lngBatchNo");
		String strCurrentDay =        		     dhshChgDetails.getString("strCurrentDay");
					
	    String strBatchNo = new Long(lngBatchNo ).toString();	
	    String strCalculatedAmt = new Double(dblCalculatedAmt).toString();
	    String strActAmount = new Double(dblActAmount).toString();
	    Object obj = null;
        int intSelectQueryNo;
		int intInsert =0;
		Vector vect_Args = new Vector();     
        Vector vect_Param = new Vector();				

		intSelectQueryNo = 5018;
		vect_Args.addElement("String");
	    vect_Args.addElement("String");
	    vect_Args.addElement("String");
	    vect_Args.addElement("String");
	    vect_Args.addElement("String");
	    vect_Args.addElement("String");
	    vect_Args.addElement("double");
	    vect_Args.addElement("double");
	    vect_Args.addElement("String");
	    vect_Args.addElement("long");
	    vect_Args.addElement("String");
	                       
	    // The order follows the query, not the reads above: options sits after the two amounts and
	    // before the batch number, and the current day comes last.
	    vect_Param.addElement(strParentBank);
	    vect_Param.addElement(strParentBranch);
	    vect_Param.addElement(strBillChequeType);
	    vect_Param.addElement(strBillScheme);
	    vect_Param.addElement(strBillSrlNo);
	    vect_Param.addElement(strChargeCode);
	    vect_Param.addElement(strCalculatedAmt);
	    vect_Param.addElement(strActAmount);
	    vect_Param.addElement(strOptions);
	    vect_Param.addElement(strBatchNo);
	    vect_Param.addElement(strCurrentDay);
	    
	    try
	    {
	    
		    intInsert = dataCtlr.addNewRecord(intSelectQueryNo, vect_Args, vect_Param);
						
			// A zero count throws inside the try, so it lands in the catch below and gets the same
			// fixed message as a database failure.
			if(intInsert==0)
            {
				throw new EJBException();	
		    }
			return true;
		}
		catch(Exception ins)
		{
			throw new EJBException("Could not  insert record  in BillChargeHist Table");
		}
	}
	
}
