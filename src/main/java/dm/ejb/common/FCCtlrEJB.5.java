/*
 * Records an issue or encashment of foreign currency notes for one bank branch. addNewIssueEncash
 * reads the request from a DHash and draws a fresh number from the calculate controller. It then
 * posts either a transfer pair (createCredit, then createDebit, when pay mode is T) or a single
 * cash entry through generateCashFirst or generateCashDebit. After that it can update the user's
 * denominations, reads a serial number from a rule-set row set, passes the request to allTransFC,
 * stores passport details and forwards the caller's issue/encash list to updateCashTxns. The
 * request DHash is written to along the way, so later steps read keys that earlier steps put
 * there.
 */
package dm.ejb.common;

import dm.ejb.accounts.TLAccountClosingCtlr;
import dm.ejb.trans.CashCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/*
 * Issue and encashment of foreign currency notes: builds the passport and cash-side
 * parameter sets, posts the credit and debit transactions, and hands the batch header
 * entries to the batch header controller.
 */
public class FCCtlrEJB implements SessionBean{

	/**
	 * Collaborators shared by every method: dataCtlr supplies rule-set row sets, validatorCtlr
	 * checks them, batchHdrCtlr gives record counts and takes batch-header rows, and calculateCtlr
	 * hands out next numbers. They are used without null checks, so all must be populated before
	 * any method runs.
	 */
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private BtchHdrCtlr batchHdrCtlr;
	private CalculateCtlr calculateCtlr;
	/**
	 * Supplies the branch row set that generateCashFirst reads the base currency and current day
	 * from.
	 */
	private TLAccountClosingCtlr accountClosingCtlr;
	private CashCtlr cashCtlr;
	private String unauthorisedCode="U";
	private String typeCode="L";
	/**
	 * Formats the branch's current day into the transaction-date strings in generateCashFirst, so
	 * it must be initialised before that method is called.
	 */
	private SimpleDateFormat dateFormat;

	/**
	 * Returns a table with lngNextNo (the batch number in transfer mode, otherwise the transaction
	 * number) and lngSrlNo (the serial read from the rule-set row set). Failures in the
	 * denomination and row-set steps surface as EJBException, and the other steps throw as they
	 * are.
	 */
	public Hashtable addNewIssueEncash(DHash hashData) throws Exception{

		String strPayMode	=	hashData.getString("strPayMode");
		String strBank		=	hashData.getString("strBank");
		String strBranch		=	hashData.getString("strBranch");

		// The caller's option: "Issue" (case ignored) selects the issue path for both the cash
		// entry and the denomination update, and any other value is treated as encashment.
		String strRemCurrCode	=	hashData.getString("strOption");
		String strCurrencyCode=	hashData.getString("strCurrencyCode");

		// Must be non-null because equals is called on it. An empty string means no passport
		// details are collected.
		String strWarning		=	hashData.getString("strPassportWarning");

		DHash hashPass = new DHash();

		// The passport set is built from the customer account fields and the passport fields of
		// the request. Its received date is the batch date.
		if(!strWarning.equals(""))
		{
			hashPass.put("Bank",			hashData.getString("strBank"));
			hashPass.put("Branch",			hashData.getString("strBranch"));
			hashPass.put("Module",			hashData.getString("strModule"));
			hashPass.put("Scheme",			hashData.getString("strScheme"));
			hashPass.put("AccountNo",		hashData.getString("strAcctNo"));
			hashPass.put("AccountISN",		new Long(hashData.getLong("lngAcctISN")));

			hashPass.putString("DocNo",		hashData.getString("strPassportNo"));
			hashPass.putDate("IssueDate",	hashData.getDate("strIssueDate"));
			hashPass.putString("PlaceOfIssue",		hashData.getString("strIssuedAt"));
			hashPass.putDate("ExpiryDate",	hashData.getDate("strExpiryDate"));
			hashPass.putDate("ReceivedDate",hashData.getDate("dtBatchDt"));
		}

		Object batchISN			=	null;
		// Rule set queried at the end with bank and branch as parameters. The first column of its
		// first row becomes the serial number.
		int ruleSetIdTCheque	=	7061;
		Vector vecClass			=	new Vector();
		Vector vecValues		=	new Vector();
		RowSet rowset;
		Hashtable hshResult		=	new Hashtable();
		String strUserId		=	(String)hashData.getString("strUserId");
		long lngBatchNo			=	0;
		long lngTxnNo			=	0;
		// The number reported to the caller. It is also written into element 20 of the
		// issue/encash list before that list is forwarded.
		long lngNextNo=0;

		// Transfer mode: the "B" series number becomes both XfrBatchNo and lngBatchNo, and
		// lngTxnNo is 0. For example, a drawn 42 gives batch 42, transaction 0.
		if(strPayMode.equalsIgnoreCase("T"))
		{
			lngNextNo = calculateCtlr.getNextNo("B",strBank,strBranch);
			lngBatchNo = lngNextNo;
			hshResult.put("lngNextNo",new Long(lngNextNo));
			hashData.putLong("XfrBatchNo", lngNextNo);
			hashData.putLong("lngBatchNo", lngNextNo);
			hashData.putLong("lngTxnNo", 0);
			// The same hashData feeds both legs, so the entry type is C for the credit call and is
			// switched to D before the debit call.
			hashData.putString("strEntryType","C");

			// update Transaction Detail & Transfer Detail tables facilities...

			DHash hshCredit = createCredit(hashData);

			// createCredit returns the batch-header counts it looked up. Copying its serial
			// numbers into the request makes the debit leg use the same credit/debit pair instead
			// of fetching them again.
			int intCreditSr	= hshCredit.getInt("CreditSrlNo");
			int intDebitSr	= hshCredit.getInt("DebitSrlNo");

			hashData.putInt("CreditSrlNo", intCreditSr);
			hashData.putInt("DebitSrlNo", intDebitSr);
			hashData.putString("strEntryType","D");

			createDebit(hashData);
		}
		else
		{
			// Cash mode: the "C" series number is the transaction number, and lngBatchNo is 0.
			lngTxnNo = calculateCtlr.getNextNo("C",strBank,strBranch);
			lngNextNo =lngTxnNo;
			hshResult.put("lngNextNo",new Long(lngNextNo));
			hashData.putLong("lngTxnNo", lngTxnNo);
			hashData.putLong("lngBatchNo", 0);

			// Three plain tables describe the customer account side, the cash-on-hand side and the
			// transaction values for the cash posting.
			Hashtable hshAccount	=	new Hashtable();
			Hashtable hshCOH		=	new Hashtable();
			Hashtable hshTxn		=	new Hashtable();
			hshAccount.put("Bank",			hashData.getString("strBank"));
			hshAccount.put("Branch",		hashData.getString("strBranch"));
			hshAccount.put("Module",		hashData.getString("strModule"));
			hshAccount.put("Scheme",		hashData.getString("strScheme"));
			hshAccount.put("AccountNo",		hashData.getString("strAcctNo"));
			hshAccount.put("AccountISN",	new Long(hashData.getLong("lngAcctISN")));
			hshAccount.put("strInstrType",	hashData.getString("strInstrType"));
			hshAccount.put("strCurrencyCode",hashData.getString("strCurrencyCode"));

			hshCOH.put("Bank",			hashData.getString("strBank"));
			hshCOH.put("Branch",		hashData.getString("strBranch"));
			hshCOH.put("Module",		hashData.getString("strCOHModule"));
			hshCOH.put("Scheme",		hashData.getString("strCOHScheme"));
			hshCOH.put("AccountNo",		hashData.getString("strCOHAcctNo"));
			hshCOH.put("AccountISN",	new Long(hashData.getLong("lngCashOnHandISN")));


			hshTxn.put("TransBatchNo",		new Long(lngTxnNo));
			// The next put of BatchNo replaces this zero, so generateCashFirst reads the
			// transaction number as the batch number.
			hshTxn.put("BatchNo",			new Long(0));

			hshTxn.put("BatchNo",			new Long(lngTxnNo));
			hshTxn.put("dblFCYAmt",		new Double(hashData.getDouble("dblFCYAmt")));
			hshTxn.put("dblExRate",		new Double(hashData.getDouble("dblExRate")));
			hshTxn.put("dblNotnlRate",	new Double(hashData.getDouble("dblNotnlRate")));
			hshTxn.put("dblLCYAmt",		new Double(hashData.getDouble("dblLCYAmt")));
			hshTxn.put("InstrumentCode",	hashData.getString("strInstrCode"));
			// Stored as Long because generateCashFirst casts TokenNo to Long.
			hshTxn.put("TokenNo",		new Long(hashData.getLong("intTokenNo")));

			// Issue posts through generateCashFirst with the "BY ISSUE" particulars, and
			// encashment goes to generateCashDebit with the "TO ENCASHMENT" particulars.
			if(strRemCurrCode.equalsIgnoreCase("Issue"))
			{
				hshTxn.put("strParticulars",	"BY ISSUE OF FOREX NOTES");
				generateCashFirst(hshAccount,hshCOH,hshTxn,strUserId);
			}
			else
			{
				hshTxn.put("strParticulars",	"TO ENCASHMENT OF FOREX NOTES");
				generateCashDebit(hshAccount,hshCOH,hshTxn,strUserId);
			}
		}

		//Updation of user denomination

		if(hashData.getString("strDenomReqd").equalsIgnoreCase("Y"))
		{
			// The account, cash-on-hand and transaction tables passed to updateUserDenom are newly
			// created and empty. The user, the currency and the direction label are the values
			// taken from this method.
			Hashtable hshAccount	=	new Hashtable();
			Hashtable hshCOH		=	new Hashtable();
			Hashtable hshTxn		=	new Hashtable();

			if(strRemCurrCode.equalsIgnoreCase("Issue"))
			{
				// Issue uses the base currency, while encashment uses strCurrency.
				String strSellCurr	= hashData.getString("strBaseCurrency");
				String sellVar		="CashOutCustomer";
				// Two calls per path, first CashOutCustomer and then CashIn. If the first call
				// fails, an EJBException is thrown and the second call never runs.
				try
				{
					cashCtlr.updateUserDenom(strUserId,strSellCurr,hshAccount,hshCOH,hshTxn,sellVar);
					// Switched only after the first call returns, so the second call posts the
					// CashIn side for the same user and currency.
					sellVar = "CashIn";
				}
				catch(Exception ex)
				{
					throw new EJBException("Exception caught at line no 430" + ex.getMessage());
				}
				try
				{
					cashCtlr.updateUserDenom(strUserId,strSellCurr,hshAccount,hshCOH,hshTxn,sellVar);
				}
				catch(Exception ex)
				{
					throw new EJBException("Exception caught at line no 439" + ex.getMessage());
				}
			}
			else
			{
				// Mirrors the issue path: CashOutCustomer first, then CashIn, each failure wrapped
				// in EJBException.
				String strBuyCurr	=	hashData.getString("strCurrency");
				String buyVar		=	"CashOutCustomer";
				try
				{
					cashCtlr.updateUserDenom(strUserId,strBuyCurr,hshAccount,hshCOH,hshTxn,buyVar);
					buyVar = "CashIn";
				}
				catch(Exception ex)
				{
					throw new EJBException("Exception caught at line no 457" + ex.getMessage());
				}
				try
				{
					cashCtlr.updateUserDenom(strUserId,strBuyCurr,hshAccount,hshCOH,hshTxn,buyVar);
				}
				catch(Exception ex)
				{
					throw new EJBException("Exception caught at line no 467" + ex.getMessage());
				}
			}
		}

		// The type names and values are added pairwise in the same order, so the first parameter
		// is bank and the second is branch.
		vecClass.addElement("String");
		vecClass.addElement("String");
		vecValues.addElement(strBank);
		vecValues.addElement(strBranch);
		try
		{
			// A failure in valCheckRowSet is wrapped in EJBException and then caught by the outer
			// catch, because EJBException is an Exception. It is wrapped again, so the message
			// carries both prefixes.
			rowset = dataCtlr.getRowSet(ruleSetIdTCheque,vecClass,vecValues);

			try
			{
				validatorCtlr.valCheckRowSet(rowset);
			}
			catch(Exception vex)
			{
				throw new EJBException("exception caught in valCheck at line no 428"+vex.getMessage());
			}
		}
		catch(Exception exLocal)
		{
			throw new EJBException("exception caught in valCheck at line no 434"+exLocal.getMessage());
		}

		// Reads the first column of the first row. If there are no rows, next returns false and
		// getLong throws SQLException.
		rowset.beforeFirst();
		rowset.next();
		long lngSrlNo  = rowset.getLong(1);

		String strAction	=	"Insert";
		String strScreenName=	"ForeignCurrReg";

		// The serial and the normalised account keys are written into hashData before it is handed
		// to allTransFC.
		hashData.putLong("lngSrlNo",lngSrlNo);

		hashData.put("strBank",		strBank);
		hashData.put("strBranch",	strBranch);
		// In transfer mode strAccountNo is copied from strAcctNo. In cash mode the module, scheme
		// and account are set to a single space.
		if(strPayMode.equalsIgnoreCase("T"))
		{
			hashData.put("strModule",	hashData.getString("strModule"));
			hashData.put("strScheme",	hashData.getString("strScheme"));
			hashData.put("strAccountNo",hashData.getString("strAcctNo"));
		}
		else
		{
			hashData.put("strModule"," ");
			hashData.put("strScheme"," ");
			hashData.put("strAccountNo"," ");
		}
		this.allTransFC(strAction,strScreenName, hashData);


		// Passport details are stored only when a warning was given and the pay mode is T. In cash
		// mode the set built above is not passed on.
		if(!strWarning.equals("") && strPayMode.equalsIgnoreCase("T"))
		{
			addPassportDetails(hashPass);
		}

		hshResult.put("lngSrlNo", new Long(lngSrlNo));

		// add batch header entries...

		ArrayList alstIssuEncash	=	(ArrayList) hashData.get("alstIssuEncash");
		alstIssuEncash.set(20,new Long(lngNextNo));
		this.updateCashTxns(alstIssuEncash);

		return hshResult;
	}

	/**
	 * Posts the credit leg of a transfer and returns the batch-header counts (CreditSrlNo,
	 * DebitSrlNo, Count) for the bank, branch, transfer batch and dtBatchDt. The caller reuses
	 * these counts for the debit leg.
	 */
	public DHash createCredit(DHash hashs)throws Exception{

		Object batchIsn			=	null;

		try
		{
			SimpleDateFormat sman	=	new SimpleDateFormat("dd-MMM-yyyy");
			String strBank			=	(String) hashs.get("strBank");
			String strBranch		=	(String) hashs.get("strBranch");
			// XfrBatchNo must hold a Long, which addNewIssueEncash puts there before calling this
			// method.
			long lngXfrBatchNo	=	((Long) hashs.get("XfrBatchNo")).longValue();

			Date tbatchDate			=	(Date) hashs.get("dtBatchDt");
			String batchDate			=	sman.format(tbatchDate);

			DHash hshCounts			=	batchHdrCtlr.getRecordCount(strBank, strBranch, lngXfrBatchNo, tbatchDate);
			int intCreditSr		=	hshCounts.getInt("CreditSrlNo");
			int intDebitSr		=	hshCounts.getInt("DebitSrlNo");
			int intCount		=	hshCounts.getInt("Count");
			ArrayList alstValues =	new ArrayList();
			String strEntryType	=	(String) hashs.get("strEntryType");

			DHash hshTxn		=	new DHash();

			hshTxn.putLong("BatchNo"	, hashs.getLong("lngBatchNo"));
			hshTxn.putInt	("CrSr"		, intCreditSr);
			hshTxn.putInt	("DrSr"		, intDebitSr);
			hshTxn.putDate("CurrentDay", hashs.getDate("dtBatchDate"));

			String strInd			=	"TRCR";
			hshTxn.putString("Ind",strInd);

			String strTxnType		=	"FC";
			hshTxn.putString("TxnType",strTxnType);

			hshTxn.putString("Bank"		, hashs.getString("strBank"));
			hshTxn.putString("Branch"	, hashs.getString("strBranch"));

			String strType		=	hashs.getString("strType");


			String strModule;
			String strScheme;
			String strAccount;
			long lngAccountISN;
			String strParticulars;

			strModule			=	"";
			strScheme			=	"";
			strAccount			=	"";
			lngAccountISN		=	0;
			strParticulars		=	"";

			// Type P credits the cash-on-hand account with the issue particulars, and E credits
			// the customer account with the encashment particulars. Any other type, or an empty
			// one, leaves the account fields empty with ISN 0, and a null type throws.
			if(strType.equals("P"))
			{
				strModule=hashs.getString("strCOHModule");
				strScheme=hashs.getString("strCOHScheme");
				strAccount=hashs.getString("strCOHAccountNo");
				lngAccountISN=hashs.getLong("lngCashOnHandISN");
				strParticulars	=	"TO ISSUE OF FOREIGN CURRENCY NOTES";
			}
			else if(strType.equals("E"))
			{
				strModule=hashs.getString("strModule");
				strScheme=hashs.getString("strScheme");
				strAccount=hashs.getString("strAccountNo");
				lngAccountISN=hashs.getLong("lngAccountISN");
				strParticulars	=	"TO ENCASHMENT OF FOREIGN CURRENCY NOTES";
			}

			hashs.getString("strBaseCurrency");
			// The transaction currency code, not the base currency, fills BaseCurrency here and
			// strBaseCurrency in hashTrans.
			String strCurrencyCode	=	hashs.getString("strCurrencyCode");
			hshTxn.putString("BaseCurrency"	, strCurrencyCode);

			double doubleAmount	=	hashs.getDouble("dblFCYAmt");
			hshTxn.putDouble( "Amount"	, doubleAmount);
			double doubleExchangeRate	=	hashs.getDouble("dblExRate");
			hshTxn.putDouble( "ExchRate"	, doubleExchangeRate);

			hshTxn.putString("InstrumentType", hashs.getString("strInstrType"));

			hshTxn.putString("Particulars"	, strParticulars);

			String strTransStatus		=	"E";
			hshTxn.putString("TransStatus", strTransStatus);
			String strExceptionalTxn	=	"N";
			hshTxn.putString("ExceptionalTxn", strExceptionalTxn);
			hshTxn.putString("UserId",hashs.getString("strUserId"));

			DHash hshInstr		=	new DHash();
			hshInstr.putString("InstrumentCurr", hashs.getString("str"));

			alstValues.add(0, hshTxn);
			alstValues.add(1, hshInstr);
			alstValues.add(2, strEntryType);
			alstValues.add(3, new Integer(intCount));

			// hashTrans is what reaches createTransactionCDNew. It carries the chosen account, the
			// FCY amount, the exchange rate, indicator TRCR, type FC, status E, the entry type
			// from the request and the serial numbers from the count lookup.
			DHash hashTrans		=	new DHash();

			hashTrans.putString("strBank",hashs.getString("strBank"));
			hashTrans.putString("strBranch",hashs.getString("strBranch"));
			hashTrans.putString("strModule",strModule);
			hashTrans.putString("strScheme",strScheme);
			hashTrans.putString("strAccountNo",strAccount);
			hashTrans.putLong("lngAccountISN",lngAccountISN);
			hashTrans.putString("strBaseCurrency",strCurrencyCode);
			hashTrans.putDouble("dblAmount",doubleAmount);
			hashTrans.putString("strUserId",hashs.getString("strUserId"));
			hashTrans.putLong("lngBatchNo",hashs.getLong("lngBatchNo"));
			hashTrans.putDate("dtCurrentDate",hashs.getDate("dtBatchDate"));
			hashTrans.putDouble("dblExchangeRate",doubleExchangeRate);
			hashTrans.putString("strTransStatus",strTransStatus);
			hashTrans.putString("strExceptionalTxn",strExceptionalTxn);
			hashTrans.putString("strEntryType",strEntryType);
			hashTrans.putString("strTxnType",strTxnType);
			hashTrans.putString("strParticulars",strParticulars);
			hashTrans.putString("strInd",strInd);
			hashTrans.putInt("intCreditSr",intCreditSr);
			hashTrans.putInt("intDebitSr",intDebitSr);
			hashTrans.putInt("intCount",intCount);
			createTransactionCDNew(hashTrans);

			return hshCounts;
		}
		catch(Exception ex)
		{
			// Any failure is rethrown as a plain Exception carrying only the original message.
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * Posts the debit leg of a transfer. Its credit and debit serial numbers come from the
	 * request, where the caller copied them from createCredit, while Count is looked up again for
	 * the same batch and date.
	 */
	public void createDebit(DHash hashd)throws Exception{

		try
		{
			SimpleDateFormat sman	=	new SimpleDateFormat("dd-MMM-yyyy");

			String strBank		=	(String) hashd.get("strBank");
			String strBranch	=	(String) hashd.get("strBranch");

			Date batchDate		=	(Date)hashd.get("dtBatchDt");
			String batchDt		=	sman.format(batchDate);

			long lngXfrBatchNo	=	((Long) hashd.get("XfrBatchNo")).longValue();

			int intCreditSr	=	hashd.getInt("CreditSrlNo");
			int intDebitSr	=	hashd.getInt("DebitSrlNo");
			DHash hshCounts		=	batchHdrCtlr.getRecordCount(strBank, strBranch, lngXfrBatchNo, batchDate);
			// Only Count is taken from this lookup, and the serial pair stays as passed in.
			int intCount		=	hshCounts.getInt("Count");
			String strEntryType	=	(String) hashd.get("strEntryType");
			ArrayList alstValues	=	new ArrayList();

			DHash hshTxn		=	new DHash();
			hshTxn.putLong("BatchNo"	, hashd.getLong("lngBatchNo"));
			hshTxn.putInt	("CrSr"		, intCreditSr);
			hshTxn.putInt	("DrSr"		, intDebitSr);
			hshTxn.putDate	("CurrentDay", hashd.getDate("dtBatchDate"));

			String strInd			=	"TRDR";
			hshTxn.putString("Ind",strInd);

			String strTxnType		=	"FC";
			hshTxn.putString("TxnType",strTxnType);

			hshTxn.putString("Bank"		, hashd.getString("strBank"));
			hshTxn.putString("Branch"	, hashd.getString("strBranch"));

			String strType		=	hashd.getString("strType");

			String strModule;
			String strScheme;
			String strAccount;
			long lngAccountISN;
			String strParticulars;

			strModule		=	"";
			strScheme		=	"";
			strAccount		=	"";
			lngAccountISN	=	0;
			strParticulars	=	"";

			// The accounts are the reverse of createCredit: P debits the customer account and E
			// debits cash on hand. So for an issue, cash on hand is credited and the customer is
			// debited. An unknown type leaves empty fields with ISN 0.
			if(strType.equals("P"))
			{
				strModule			=	hashd.getString("strModule");
				strScheme			=	hashd.getString("strScheme");
				strAccount			=	hashd.getString("strAccountNo");
				lngAccountISN		=	hashd.getLong("lngAccountISN");
				strParticulars		=	"BY ISSUE OF FOREIGN CURRENCY NOTES";
			}
			else if(strType.equals("E"))
			{
				strModule			=	hashd.getString("strCOHModule");
				strScheme			=	hashd.getString("strCOHScheme");
				strAccount			=	hashd.getString("strCOHAccountNo");
				lngAccountISN		=	hashd.getLong("lngCashOnHandISN");
				strParticulars		=	"BY ENCASHMENT OF FOREIGN CURRENCY NOTES";
			}

			String strBaseCurrency	=	hashd.getString("strBaseCurrency");
			String strCurrencyCode	=	hashd.getString("strCurrencyCode");

			// hshTxn takes the base currency, but the hashTrans sent on below carries
			// strCurrencyCode, the same as the credit leg.
			hshTxn.putString("BaseCurrency", strBaseCurrency);

			double doubleAmount	=	hashd.getDouble("dblFCYAmt");
			hshTxn.putDouble("Amount"	, doubleAmount);
			double doubleExchangeRate	=	hashd.getDouble("dblExRate");
			hshTxn.putDouble("ExchRate", doubleExchangeRate);

			hshTxn.putString("InstrumentType", hashd.getString("strInstrType"));

			hshTxn.putString("Particulars"	, strParticulars);

			String strTransStatus	=	"E";
			hshTxn.putString("TransStatus", strTransStatus);
			String strExceptionalTxn	=	"N";
			hshTxn.putString("ExceptionalTxn", strExceptionalTxn);
			hshTxn.putString("UserId",hashd.getString("strUserId"));

			DHash hshInstr		=	new DHash();
			hshInstr.putString("InstrumentCurr", hashd.getString("str"));

			alstValues.add(0, hshTxn);
			alstValues.add(1, hshInstr);
			alstValues.add(2, strEntryType);
			alstValues.add(3, new Integer(intCount));

			// As in createCredit, the indicator here is TRDR and the particulars are the "BY"
			// wording for the chosen type.
			DHash hashTrans		=	new DHash();

			hashTrans.putString("strBank",hashd.getString("strBank"));
			hashTrans.putString("strBranch",hashd.getString("strBranch"));
			hashTrans.putString("strModule",strModule);
			hashTrans.putString("strScheme",strScheme);
			hashTrans.putString("strAccountNo",strAccount);
			hashTrans.putLong("lngAccountISN",lngAccountISN);
			hashTrans.putString("strBaseCurrency",strCurrencyCode);
			hashTrans.putDouble("dblAmount",doubleAmount);
			hashTrans.putString("strUserId",hashd.getString("strUserId"));
			hashTrans.putLong("lngBatchNo",hashd.getLong("lngBatchNo"));
			hashTrans.putDate("dtCurrentDate",hashd.getDate("dtBatchDate"));
			hashTrans.putDouble("dblExchangeRate",doubleExchangeRate);
			hashTrans.putString("strTransStatus",strTransStatus);
			hashTrans.putString("strExceptionalTxn",strExceptionalTxn);
			hashTrans.putString("strEntryType",strEntryType);
			hashTrans.putString("strTxnType",strTxnType);
			hashTrans.putString("strParticulars",strParticulars);
			hashTrans.putString("strInd",strInd);
			hashTrans.putInt("intCreditSr",intCreditSr);
			hashTrans.putInt("intDebitSr",intDebitSr);
			hashTrans.putInt("intCount",intCount);
			createTransactionCDNew(hashTrans);
		}
		catch(Exception ex)
		{
			// Failures are rethrown as a plain Exception with only the original message.
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * Builds one positional list describing a cash credit (code CSCR) to the cash-on-hand account
	 * and passes it to performBatchHdrEntryOperations. The currency comes from the customer table,
	 * and the base currency and transaction date come from the branch row set. Every key read here
	 * must be present with the cast type, or a NullPointerException or ClassCastException is
	 * thrown and rethrown as a plain Exception.
	 */
	public void generateCashFirst(Hashtable hshAccount,Hashtable hshCOH,Hashtable hshTransactions,String strUser)
        throws Exception{
	try{
		// cash-on-hand side of the entry
		String			strBank		=	(String)hshCOH.get("Bank");
		String			strBranch	=	(String)hshCOH.get("Branch");
		String			strModule	=	(String)hshCOH.get("Module");
		String			strScheme	=	(String)hshCOH.get("Scheme");
		String			strAccNo	=	(String)hshCOH.get("AccountNo");
		long				lngISN		=	((Long)hshCOH.get("AccountISN")).longValue();
		String			strCurrency	=	(String)hshAccount.get("strCurrencyCode");

		// customer account side
		String strOfAccBank		=	(String)hshAccount.get("Bank");
		String strOfAccBranch	=	(String)hshAccount.get("Branch");
		String strOfAccModule	=	(String)hshAccount.get("Module");
		String strOfAccScheme	=	(String)hshAccount.get("Scheme");
		String strOfAccNo		=	(String)hshAccount.get("AccountNo");
		((Long)hshAccount.get("AccountISN")).longValue();

		// The branch row set is chosen by the customer account's bank and branch, not by the
		// cash-on-hand side.
		RowSet rs	=	accountClosingCtlr.getBranchRs(strOfAccBank,strOfAccBranch);

		((Long)hshTransactions.get("TransBatchNo")).longValue();
		// In the cash path this is the transaction number, because addNewIssueEncash overwrote
		// BatchNo with it.
		long lngBatchNo	=	((Long)hshTransactions.get("BatchNo")).longValue();
		double doubleFCYAmount =((Double)hshTransactions.get("dblFCYAmt")).doubleValue();
		String strInstrumentCode	=	(String) hshTransactions.get("InstrumentCode");
		double doubleExchRate	=	((Double) hshTransactions.get("dblExRate")).doubleValue();
		((Double) hshTransactions.get("dblNotnlRate")).doubleValue();
		double doubleLCYAmount	=	((Double) hshTransactions.get("dblLCYAmt")).doubleValue();
		String strParticulars	=	(String)hshTransactions.get("strParticulars");
		String strTxnCode="CSCR";
		long lngInstrSr	=	0;
		Date dt=new Date(-1900,0,1);
		String strReason	=	"N";
		String strTxnStatus	=	"E";
		String strTransType	=	"FC";

		// The first row supplies BaseCurrency and CURRENTDAY. The cursor is then put back before
		// the first row.
		rs.beforeFirst();
		rs.next();
		String basecurrency=	rs.getString("BaseCurrency");
		Date currentDate	=	rs.getDate("CURRENTDAY");
		rs.beforeFirst();

		long lngTokenNo=((Long)hshTransactions.get("TokenNo")).longValue();
		long lngAccISN=0;
		long lngTxnNo	=	0;
		long lngInstrmentISN =0;
		String strTokenNo	=	"";
		// The branch's current day, formatted with the shared dateFormat, fills both date slots (8
		// and 21) of the list.
		String strTrnsDate=	dateFormat.format(currentDate);
		String strOpertionMode=	"N";
		long username	=	0;
		String strEventCode=	"";
		String strEntryType=	"";
		String strFreq		=	"Normal";
		double amnt_Value	=	0;
		double dblOtherExchRate	=	0;
		double dblOtherNotionalRate	=	0;
		double dblOtherFCYAmount	=	0;
		double dblOtherLCYAmount	=	0;
		String strAuthorBy	=	"";
		String strInstrumentType	=	"I";

		// Entries are added at explicit indices 0 to 40, so inserting or removing one shifts every
		// later position. Branch appears at 1 and 30, currency at 9 and 34, and the LCY amount and
		// token number at 12 and 38.
		ArrayList arrLst	=	new ArrayList();
		arrLst.add	(0,strBank);
		arrLst.add	(1,strBranch);
		arrLst.add	(2,strModule);
		arrLst.add	(3,strScheme);
		arrLst.add	(4,strAccNo);
		arrLst.add	(5,new Long(lngISN));
		arrLst.add	(6,new Long(lngBatchNo));
		arrLst.add	(7,new Long(lngInstrmentISN));
		arrLst.add	(8,strTrnsDate);
		arrLst.add	(9,strCurrency);//currencycode
		arrLst.add	(10,new Double(doubleFCYAmount));
		arrLst.add	(11,new Double(doubleExchRate));
		arrLst.add	(12,new Double(doubleLCYAmount));
		arrLst.add	(13,new Long(lngInstrSr));
		arrLst.add	(14,strInstrumentCode);
		arrLst.add	(15,strTxnCode);
		arrLst.add	(16,strParticulars);
		arrLst.add	(17,strTxnStatus);
		arrLst.add	(18,strReason);
		arrLst.add	(19,strUser);
		arrLst.add	(20,strTransType);
		arrLst.add	(21,strTrnsDate);
		arrLst.add	(22,strOpertionMode);
		arrLst.add	(23,new Long(username));
		arrLst.add	(24,new Double(amnt_Value));
		arrLst.add	(25,new Double(dblOtherExchRate));
		arrLst.add	(26,new Double(dblOtherLCYAmount));
		arrLst.add	(27,new Double(dblOtherNotionalRate));
		arrLst.add	(28,new Double(dblOtherFCYAmount));
		arrLst.add	(29,strEventCode);
		arrLst.add	(30,strBranch);
		arrLst.add	(31,strEntryType);
		arrLst.add	(32,strAuthorBy);
		arrLst.add	(33,strInstrumentType);
		arrLst.add	(34,strCurrency);
		arrLst.add	(35,basecurrency);
		arrLst.add	(36,strFreq);
		arrLst.add	(37,strTokenNo);
		arrLst.add	(38,new Long(lngTokenNo));
		arrLst.add	(39,new Long(lngAccISN));
		arrLst.add	(40,new Long(lngTxnNo));
		batchHdrCtlr.performBatchHdrEntryOperations(arrLst);
	}
	catch(Exception ex)
	{
		// The original exception's message is kept, but its type is lost.
		throw new Exception(	ex.getMessage() );
	}
	}
}
