/*
 * Settles a loan account: it works out the outstanding principal, interest, charges and receivable
 * amounts, posts the settlement as either a transfer or a cash payment, records the award on the
 * suit-filed row and writes a settlement history row that getDetails reads back. ejbCreate must
 * run first, because it looks up and creates every controller reference the business methods call,
 * and those references are the only state the methods share. The Hashtables built by getBalances
 * and getBalanceForTdSettlement use the same key names (dblPrincipalOut, dblInterestOut,
 * dblChargesOut, dblUnchargeOut, dblReceivableOut) that addTransactions reads from its settlement
 * DHash. Inside addTransactions, postClosingTransfers and postTransferBatch post the linked
 * closing-temp transfers under the same transfer batch, and createCashBatch opens a cash batch
 * header in cash mode. LoanSettelmentInterestUpdate is a separate entry point that applies a fixed
 * series of numbered updates to one account.
 */
package dm.ejb.loans;

import dm.bean.cache.AppParams;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.trans.CreateCashCtlr;
import dm.ejb.trans.CreateCashCtlrHome;
import dm.ejb.trans.DebitTransCtlr;
import dm.ejb.trans.DebitTransCtlrHome;
import dm.ejb.trans.GenerateTransferFromClosingCtlr;
import dm.ejb.trans.GenerateTransferFromClosingCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.common.BranchParam;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

/**
 * Session bean whose fields hold only controller references created in ejbCreate; no per-call
 * settlement data is kept between calls, so every amount and key must be passed in on each call.
 */
public class LoanSettlementCtlrEJB implements SessionBean {

	public SessionContext EJB_Context = null;
	/**
	 * Each Home/remote pair below is looked up and created once in ejbCreate; a business method
	 * called before ejbCreate has run finds these fields null and fails with a
	 * NullPointerException at the first controller call.
	 */
	private MainCtlrHome mainCtlrHome;
	private MainCtlr mainCtlr;
	private DataCtlr dataCtlr;
	private DataCtlrHome dataCtlrHome;
	private ValidatorCtlr validatorCtlr;
	private ValidatorCtlrHome validatorCtlrHome;
	/**
	 * Created with new in ejbCreate rather than looked up; addTransactions uses it for every
	 * transfer credit, transfer debit, interest credit and cash closure posting.
	 */
	private TransactionGenerator transactionPoster;
	/**
	 * Supplies the closing-temp rows, the transfer scheme details and the exchange rates used by
	 * postClosingTransfers and addTransactions.
	 */
	private GenerateTransferFromClosingCtlrHome generateTransferCtlrHome;
	private GenerateTransferFromClosingCtlr generateTransferCtlr;

	/**
	 * Used only by postTransferBatch, to write the transfer batch header for each closing-temp
	 * transfer.
	 */
	private DebitTransCtlrHome debitTransCtlrHome;
	private DebitTransCtlr debitTransCtlr;

	/**
	 * Used only by createCashBatch, to write the cash batch header.
	 */
	private CreateCashCtlrHome createCashCtlrHome;
	private CreateCashCtlr createCashCtlr;

	/**
	 * Computes interest in getBalanceForTdSettlement and issues the cash batch number in
	 * createCashBatch.
	 */
	private CalculateCtlr calculateCtlr;
	private CalculateCtlrHome calculateCtlrHome;

	public LoanSettlementCtlrEJB() {
	}

	/**
	 * Two-step lookup: the SCHEMEPRODUCTLINK row for bank, branch, module and scheme gives
	 * GLHEADISN, and the GENERALLEDGER row with that account ISN is returned with its cursor
	 * before the first row. If several link rows match, only the first is used. A null or empty
	 * link result and an empty ledger result each end in an Exception, so a caller that gets a
	 * rowset back can rely on it holding at least one row.
	 */
	private RowSet getSchemeLedgerRowSet(String pstrBank, String pstrBranch,
			String pstrModule, String pstrScheme) throws Exception {
		RowSet lrsReturn = null;
		RowSet rsGl = null;
		String lstrSql = "select GLHEADISN from SCHEMEPRODUCTLINK where bank=?"
				+ " and branch=? and module=? and scheme=?";
		ArrayList lalParams = new ArrayList();
		lalParams.add(pstrBank);
		lalParams.add(pstrBranch);
		lalParams.add(pstrModule);
		lalParams.add(pstrScheme);
		long llngGlHeadIsn = 0;
		lrsReturn = dataCtlr.getRowSet(lstrSql, lalParams);
		if (lrsReturn != null) {
			if (lrsReturn.first()) {
				llngGlHeadIsn = lrsReturn.getLong("GLHEADISN");

				// Bank and branch are bound as parameters, while the ISN is a long read from the
				// link row and appended as a number.
				lstrSql = "select * from GENERALLEDGER where bank=?"
						+ " and branch = ? and accountisn = " + llngGlHeadIsn;
				ArrayList lalGlParams = new ArrayList();
				lalGlParams.add(pstrBank);
				lalGlParams.add(pstrBranch);
				rsGl = dataCtlr.getRowSet(lstrSql, lalGlParams);
				// first() proves a row exists, then beforeFirst() rewinds so the caller starts
				// from the usual position; addTransactions calls first() itself and then reads
				// MODULE, SCHEME, ACCOUNTNO and ACCOUNTISN.
				if (rsGl != null && rsGl.first()) {
					rsGl.beforeFirst();
				} else {
					throw new Exception("No Records in GeneralLedger table");
				}

			} else {
				throw new Exception("No Records in Schemeproductlink table");
			}

		} else {
			throw new Exception("No Records in Schemeproductlink table");
		}
		return rsGl;
	}

	/**
	 * Looks up the accountmaster row by the Bank, Branch, Module, Scheme and AccountNo keys of
	 * pHash. Each of the five keys must be present, because new String(null) throws a
	 * NullPointerException. In this class it is called only from postClosingTransfers, which
	 * discards the result, so there it serves as a check that the account row exists.
	 */
	private RowSet getAccountMasterRowSet(Hashtable pHash) throws Exception {

		String sqlQuery = "select * from accountmaster where "
				+ "bank=? and branch=? and module=? and scheme=? "
				+ "and accountno=?";
		RowSet rowSet = null;

		ArrayList objArrayList = new ArrayList();
		objArrayList.add(new String((String) pHash.get("Bank")));
		objArrayList.add(new String((String) pHash.get("Branch")));
		objArrayList.add(new String((String) pHash.get("Module")));
		objArrayList.add(new String((String) pHash.get("Scheme")));
		objArrayList.add(new String((String) pHash.get("AccountNo")));

		rowSet = (dataCtlr.getRowSet(sqlQuery, objArrayList));

		// next() doubles as the existence test, and beforeFirst() puts the cursor back where the
		// caller expects it.
		if (rowSet.next())
			rowSet.beforeFirst();
		else
			throw (new Exception("Records Not Present in AccountMaster"));
		return rowSet;

	}

	/**
	 * Returns all branchparameters rows for the bank and branch, rewound to the start, or throws
	 * when there are none; postClosingTransfers reads CurrentDay from the first row.
	 */
	private RowSet getBranchParamsRowSet(String pstrBank, String pstrBranch)
			throws Exception {
		RowSet lrsReturn = null;
		String lstrSql = "select * from branchparameters where bank=? and branch=?";
		ArrayList lalParams = new ArrayList();
		lalParams.add(pstrBank);
		lalParams.add(pstrBranch);
		lrsReturn = dataCtlr.getRowSet(lstrSql, lalParams);
		if(lrsReturn.next()) lrsReturn.beforeFirst();
		else throw (new Exception("no records in branch parameters table"));
		return lrsReturn;
	}

	/**
	 * Returns every SUITFILEDDETAILS row for the account ISN, newest suitfileddate first. Nothing
	 * checks for an empty result, so the caller may get a rowset with no rows.
	 */
	public RowSet getSuitFiledDetail(long x) throws Exception {
		RowSet rsData = null;
		String sql = "select * from SUITFILEDDETAILS where accountisn=" + x + " order by suitfileddate desc";
		rsData = dataCtlr.getRowSet(sql);
		return rsData;
	}

	/**
	 * Builds the five settlement figures from three queries on the account ISN. The caller passes
	 * v as a total outstanding amount, and charges are whatever part of v the principal and
	 * interest arrears do not cover. A missing termloansdata row throws, while a missing
	 * intreceivable row just leaves the receivable at 0.
	 */
	public Hashtable getBalances(long plngAccountIsn, double v) throws Exception {
		double pdblPrincipalOut = 0.0;
		double pdblInterestOut = 0.0;
		double pdblChargesOut = 0.0;
		double pdblUnchargeOut = 0.0;
		double pdblReceivableOut = 0.0;
		String lstrSql = "select * from termloansdata where accountisn="
				+ plngAccountIsn;
		String lstrReceivable = "select Intreceivbl from intreceivable where accountisn="
				+ plngAccountIsn;
		String lstrUnchargeQry = "select sum(interestamount) from interesthistory where accountisn="
				+ plngAccountIsn + " and charged='N'";
		RowSet lrsData = dataCtlr.getRowSet(lstrSql);
		// next() tests that the term loan row exists, and first() repositions onto it for the
		// reads below.
		if (lrsData.next()) {
			lrsData.first();
		} else {
			throw new Exception("Term Loan Details Unavailable");
		}
		RowSet lrsRec = dataCtlr.getRowSet(lstrReceivable);
		// Only the first intreceivable row is read; any further rows for the account are ignored.
		if (lrsRec.next()) {
			lrsRec.first();
			pdblReceivableOut = lrsRec.getDouble(1);
		} else {
			pdblReceivableOut = 0.0;
		}
		RowSet lrsIntCharge = dataCtlr.getRowSet(lstrUnchargeQry);
		// A SUM without GROUP BY returns one row even when nothing matches, and getDouble reads an
		// SQL NULL sum as 0, so an account with no uncharged history gets 0 here rather than the
		// exception.
		if (lrsIntCharge.next()) {
			lrsIntCharge.first();
		} else {
			throw new Exception("Interest History Details Unavailable");
		}
		// Both cursors are placed on their first row again before the column reads, so the figures
		// always come from the first row of each result.
		lrsData.first();
		lrsIntCharge.first();
		// Principal Out
		pdblPrincipalOut = lrsData.getDouble("ARREARSPRINC");
		// Interest Outstanding
		pdblInterestOut = lrsData.getDouble("ARREARSPNLINT")
				+ lrsData.getDouble("ARREARSODINT")
				+ lrsData.getDouble("ARREARSNORMALINT");
		// Calculate the Charges
		pdblChargesOut = v - (pdblPrincipalOut + pdblInterestOut);
		// UnCharged Interest Out standing
		pdblUnchargeOut = lrsIntCharge.getDouble(1);

		Hashtable lhtReturn = new Hashtable();
		lhtReturn.put("dblPrincipalOut", new Double(pdblPrincipalOut));
		lhtReturn.put("dblInterestOut", new Double(pdblInterestOut));
		lhtReturn.put("dblChargesOut", new Double(pdblChargesOut));
		lhtReturn.put("dblUnchargeOut", new Double(pdblUnchargeOut));
		lhtReturn.put("dblReceivableOut", new Double(pdblReceivableOut));
		return lhtReturn;

	}

	/**
	 * Works out the same five balance keys for a settlement date using numbered queries, stored
	 * procedure 9055 and the interest calculation in calculateCtlr. The Hashtable returned by the
	 * procedure is the one handed back, with the five keys written into it last, so they replace
	 * any same-named values the procedure returned. Any figure whose query returns no row stays 0.
	 */
	public Hashtable getBalanceForTdSettlement(AccountKey pakAccountKey, String category, Date settlementDate) throws Exception {
		Hashtable hashForLoadBalances = new Hashtable();
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		String lstrBankId = pakAccountKey.getBank();
		String lstrBranchId = pakAccountKey.getBranch();
		String lstrModule = pakAccountKey.getModule();
		String lstrScheme = pakAccountKey.getScheme();
		String lstrAccountNo = pakAccountKey.getAcctNo();
		long llngAccountISN = pakAccountKey.getAcctISN();

		double dblChargesOut=0;
		double dblInterestOut=0;
		double dblReceivableOut=0;
		// The two vectors are filled in step: position i of vtrBackColumns names the type
		// ("String", "long", "Date", "double") of the value at position i of vtrFrontColumns. Both
		// are reused for each call below, so each block clears them before adding.
		Vector vtrBackColumns = new Vector();
		Vector vtrFrontColumns = new Vector();

		vtrBackColumns.add("String");
		vtrBackColumns.add("String");

		vtrBackColumns.add("long");
		vtrFrontColumns.add(lstrBankId);
		vtrFrontColumns.add(lstrBranchId);
		vtrFrontColumns.add(new Long(llngAccountISN));

		RowSet lrsChargesRowSet = dataCtlr.getRowSet(
						9912,
						vtrBackColumns, vtrFrontColumns);
		// Only the first row's MODIFIEDAMT is taken as the charge figure; a null or empty result
		// leaves it at 0.
		if ((lrsChargesRowSet != null) && (lrsChargesRowSet.first())) {
			//calculating total charges
			dblChargesOut=lrsChargesRowSet.getDouble("MODIFIEDAMT");
		}

		//getting debit interest
		vtrBackColumns.clear();
		vtrFrontColumns.clear();

		vtrBackColumns.add("String");
		vtrBackColumns.add("String");
		vtrBackColumns.add("String");
		vtrBackColumns.add("String");
		vtrBackColumns.add("String");
		vtrBackColumns.add("String");

		vtrFrontColumns.add(lstrBankId);
		vtrFrontColumns.add(lstrBranchId);
		vtrFrontColumns.add(lstrModule);
		vtrFrontColumns.add(lstrScheme);
		vtrFrontColumns.add(lstrAccountNo);
		vtrFrontColumns.add(category);

		RowSet lrsDebitInterest = dataCtlr.getRowSet(
						9913,
						vtrBackColumns, vtrFrontColumns);
		// Only the first row's INTERESTAMOUNT is taken; the category argument is the sixth bound
		// value of this query.
		if ((lrsDebitInterest != null) && (lrsDebitInterest.first())) {
			//debit interest amount
			dblInterestOut=lrsDebitInterest.getDouble("INTERESTAMOUNT");
		}
		//getting InterestBeforeAfter
		vtrBackColumns.clear();
		vtrFrontColumns.clear();

		vtrBackColumns.add("String");
		vtrBackColumns.add("String");
		vtrBackColumns.add("String");
		vtrBackColumns.add("String");

		vtrFrontColumns.add(lstrBankId);
		vtrFrontColumns.add(lstrBranchId);
		vtrFrontColumns.add(lstrModule);
		vtrFrontColumns.add(lstrScheme);

		RowSet lrsGetInterestBeforeAfter = dataCtlr.getRowSet(
						9914,
						vtrBackColumns, vtrFrontColumns);
		// If no row comes back, both flags stay as empty strings, and those empty strings are
		// still passed to procedure 9055 below.
		String strflagBeforeOrAfter="";
		String strflagInttranMode="";

		if ((lrsGetInterestBeforeAfter != null) && (lrsGetInterestBeforeAfter.first())) {
			strflagBeforeOrAfter=lrsGetInterestBeforeAfter.getString("BEFOREAFTER");
			strflagInttranMode=lrsGetInterestBeforeAfter.getString("INTAPPLYWHEN");
		}
		//principal, interest and ledger balances of the account
		vtrBackColumns.add("String");
		vtrFrontColumns.add(lstrAccountNo);
		RowSet rsCustomer = dataCtlr.getRowSet(9460,vtrBackColumns, vtrFrontColumns);
		double dblPrincipalOutstanding=0;
		double dblInterestOutstanding=0;
		double dblLocalleadgermanu=0;
		// Principal, interest and ledger balances stay 0 when no customer row is found, which then
		// feeds 0 into the receivable sum below.
		if ((rsCustomer != null) && (rsCustomer.first())) {
			dblPrincipalOutstanding=rsCustomer.getDouble("PRINCIPLEBAL");
			dblInterestOutstanding=rsCustomer.getDouble("INTERESTBAL");
			dblLocalleadgermanu=rsCustomer.getDouble("LOCALLEDGERBALANCE");
		}

		vtrBackColumns.clear();
		vtrFrontColumns.clear();

		// The settlement date goes in as a dd-MMM-yyyy string and the ISN as a decimal string,
		// each paired with its declared type in vtrBackColumns.
		vtrFrontColumns.add(lstrBankId);
		vtrFrontColumns.add(lstrBranchId);
		vtrFrontColumns.add(strflagBeforeOrAfter);
		vtrFrontColumns.add(strflagInttranMode);
		vtrFrontColumns.add(sdf.format(settlementDate));
		vtrFrontColumns.add(String.valueOf(llngAccountISN));

		vtrBackColumns.add("String");
		vtrBackColumns.add("String");
		vtrBackColumns.add("String");
		vtrBackColumns.add("String");
		vtrBackColumns.add("Date");
		vtrBackColumns.add("long");

		// Any failure of the procedure becomes an EJBException with a fixed message, so the
		// underlying exception is not passed on to the caller.
		try {
			hashForLoadBalances=dataCtlr.callProcedure(9055, vtrBackColumns, vtrFrontColumns);
		} catch (Exception e) {
			throw new EJBException("Failed TO calculate Interest");
		}
		// Inputs for getIntrestAmount; the true flag is passed through as given.
		DHash lhshMetaData = new DHash();
		lhshMetaData.putString("strBank", lstrBankId);
		lhshMetaData.putString("strBranch", lstrBranchId);
		lhshMetaData.putString("strModule", lstrModule);
		lhshMetaData.putString("strScheme", lstrScheme);
		lhshMetaData.putDate("dtCurrDay", settlementDate);
		lhshMetaData.putLong("lngAccountISN",llngAccountISN);
		lhshMetaData.putString("strCatagory",category);

		ArrayList alReturnhash = new ArrayList();
		// If the interest calculation throws, the list stays empty and the calculated interest
		// below stays 0, so the method still returns figures without it.
		try
		{
		  alReturnhash = calculateCtlr.getIntrestAmount(lhshMetaData,true);
		} catch (Exception exp)
		{ }
		double dblInterest=0.0;
		// Each pass overwrites dblInterest, so only the last record counts: records of 10 and 25
		// give 25, not 35. A record without dblTotalInterestAmount makes the unboxing throw a
		// NullPointerException.
		for (int i = 0; i < alReturnhash.size(); i++)
		{
		  Hashtable lhshHashForRecord=(Hashtable)alReturnhash.get(i);
		  dblInterest = (Double)lhshHashForRecord.get("dblTotalInterestAmount");
		}

		// Example: calculated interest 30 plus debit interest 20 gives an uncharged figure of 50;
		// with ledger balance -500 and charges 20, the receivable is 500 + 20 + 50 = 570, since
		// every part is taken as an absolute value.
		double dblUnchargeOut=dblInterest+dblInterestOut;
		dblReceivableOut=Math.abs(dblLocalleadgermanu)+Math.abs(dblChargesOut)+Math.abs(dblUnchargeOut);
		hashForLoadBalances.put("dblPrincipalOut", new Double(dblPrincipalOutstanding));
		hashForLoadBalances.put("dblInterestOut", new Double(dblInterestOutstanding));
		hashForLoadBalances.put("dblChargesOut", new Double(dblChargesOut));
		hashForLoadBalances.put("dblUnchargeOut", new Double(dblUnchargeOut));
		hashForLoadBalances.put("dblReceivableOut", new Double(dblReceivableOut));

		return hashForLoadBalances;
	}

	/**
	 * Posts a loan settlement. pHash must hold three entries in order: the account master
	 * Hashtable, the settlement DHash carrying the balance keys, and a DHash of exception codes.
	 * The settlement amount is compared with the absolute available balance. When it covers the
	 * balance, the excess pays uncharged interest and charges before the loan account is credited.
	 * When it falls short, the shortfall is debited to the branch write-off GL. Each case runs in
	 * transfer mode ("T") or cash mode (anything else). The suit-filed row and the settlement
	 * history are then written, and the cash and transfer batch numbers are returned.
	 */
	public Hashtable addTransactions(ArrayList pHash) throws Exception
	{
		// Both batch numbers start at 0 and stay 0 on any path that does not assign them; in the
		// covering cash path, for example, the transfer batch number passed on and returned is 0.
		long llngTransBatchNo = 0;
		long llngBatchNo = 0;
		Hashtable lhtAccountMaster = (Hashtable) pHash.get(0);
		DHash ldmRSSettlement = (DHash) pHash.get(1);
		DHash lhshExptionCode = (DHash) pHash.get(2);

		String lstrBankId = (String) lhtAccountMaster.get("Bank");
		String lstrBranchId = (String) lhtAccountMaster.get("Branch");
		String lstrModule = (String) lhtAccountMaster.get("Module");
		String lstrScheme = (String) lhtAccountMaster.get("Scheme");
		String lstrAccountNo = (String) lhtAccountMaster.get("AccountNo");
		// These values are unboxed straight from the Hashtable, so a missing AccountISN or
		// dblUnChrgInt key throws a NullPointerException here.
		long llngAccountISN = (Long) lhtAccountMaster.get("AccountISN");
		String lstrUserCode = (String) lhtAccountMaster.get("UserCode");
		double dblUnChrgInt = (Double) lhtAccountMaster.get("dblUnChrgInt");

		String lstrMode = ldmRSSettlement.getString("strMode");
		String lstrCurrCode = ldmRSSettlement.getString("strCurrCode");
		double dblSettlementAmount = ldmRSSettlement.getDouble("dblSettlementAmount");
		double dblExRate = ldmRSSettlement.getDouble("dblExRate");
		double dblPrincipalOutstanding = ldmRSSettlement.getDouble("dblPrincipalOut");
		double dblInterestOut = ldmRSSettlement.getDouble("dblInterestOut");
		double dblcharges = ldmRSSettlement.getDouble("dblChargesOut");
		double dblUnchargeOut = ldmRSSettlement.getDouble("dblUnchargeOut");
		double dblReceivableout = ldmRSSettlement.getDouble("dblReceivableOut");
		double dblAcountBalance = ldmRSSettlement.getDouble("dblAvailableBal");
		String lstrCase = ldmRSSettlement.getString("strCaseAwardedToBank");
		String lstrRemarks = ldmRSSettlement.getString("strRemarks");
		String lstrCustomerId = ldmRSSettlement.getString("strCustId");
		String lstrCurrentDay = ldmRSSettlement.getString("strCurrDate");

		// The scheme's GL ledger row is fetched up front and left on its first row; the covering
		// branch reads it later as the target of the uncharged interest posting, and the lookup
		// also throws early if the scheme has no GL link.
		RowSet lrsSchemeProductLink = getSchemeLedgerRowSet(lstrBankId, lstrBranchId, lstrModule, lstrScheme);
		lrsSchemeProductLink.first();
		System.out.println("after getSchemeRs method call");
		double dblArrearsAmt = 0.0;
		// Example: a settlement of 12000 against an available balance of -10000 takes this branch
		// with an excess of 2000; a settlement of 8000 against the same balance takes the else
		// branch with a shortfall of 2000.
		if (dblSettlementAmount >= Math.abs(dblAcountBalance)) {
			// The mode comparison ignores case, and a null mode throws a NullPointerException; any
			// mode other than "T" follows the cash path.
			if (lstrMode.equalsIgnoreCase("T") && llngTransBatchNo == 0) {
				llngTransBatchNo = dataCtlr.getNextNo("B", lstrBankId, lstrBranchId);
			}
			Hashtable lhtData = new Hashtable();
			lhtData.put("TransBatchNo", new Long(llngTransBatchNo));
			// InterestAmount starts as the excess over the balance, but every posting below puts
			// its own amount here first.
			lhtData.put("InterestAmount", new Double((dblSettlementAmount - Math.abs(dblAcountBalance))));
			lhtData.put("Particulars", "To Transfer:Loan Settlement");
			lhtData.put("ExRate", new Double(dblExRate));
			lhtData.put("dhExep", lhshExptionCode);
			Hashtable lhtAccountKey = new Hashtable();
			lhtAccountKey.put("Bank", lstrBankId);
			lhtAccountKey.put("Branch", lstrBranchId);
			Vector vtrBackColumns = new Vector();
			Vector vtrFrontColumns = new Vector();
			vtrBackColumns.add("String");
			vtrBackColumns.add("String");
			vtrBackColumns.add("long");
			vtrFrontColumns.add(lstrBankId);
			vtrFrontColumns.add(lstrBranchId);
			vtrFrontColumns.add(new Long(llngAccountISN));
			// Query 9917 supplies one row per charge, with MODIFIEDAMT and CHARGECODE, and both
			// mode paths walk these rows in order to pay charges out of the excess.
			RowSet lrsForLoopForCharges = dataCtlr.getRowSet(9917,vtrBackColumns, vtrFrontColumns);
			lrsForLoopForCharges.beforeFirst();
			double dblRemaing = 0.0;
			// The excess pays uncharged interest first and only the rest goes to charges. Example:
			// an excess of 2000 with dblUnChrgInt 500 leaves dblRemaing 1500 for charges. An
			// excess of 300 caps dblUnChrgInt at 300 and leaves dblRemaing 0, so no charge gets
			// paid.
			if ((dblSettlementAmount - Math.abs(dblAcountBalance)) > dblUnChrgInt) {
				dblRemaing = ((dblSettlementAmount - Math.abs(dblAcountBalance)) - dblUnChrgInt);
			} else {
				dblUnChrgInt = dblSettlementAmount - Math.abs(dblAcountBalance);
			}
			String lstrOperationNo = "E";
			// vtrBackColumns is refilled with the six types that update 9918 expects: amount,
			// operation string, bank, branch, account ISN and charge code, in that order.
			vtrBackColumns.clear();
			vtrBackColumns.add("double");
			vtrBackColumns.add("String");
			vtrBackColumns.add("String");
			vtrBackColumns.add("String");
			vtrBackColumns.add("long");
			vtrBackColumns.add("String");
			// vtrFront holds the four fixed keys for query 9919; each loop pass appends the charge
			// code as a fifth value and removes it again after the query.
			Vector vtrFront = new Vector();
			Vector vtrBack = new Vector();
			vtrBack.add("String");
			vtrBack.add("String");
			vtrBack.add("String");
			vtrBack.add("String");
			vtrBack.add("String");
			vtrFront.add(lstrBankId);
			vtrFront.add(lstrBranchId);
			vtrFront.add(lstrModule);
			vtrFront.add(lstrScheme);

			if (lstrMode.equalsIgnoreCase("T")) {
				lhtData.put("Particulars", "By Transfer:Loan Settlement/"
						+ lstrModule + "/" + lstrScheme + "/" + lstrAccountNo);
				// Charges are paid in rowset order. Example: with dblRemaing 1500 and charges of
				// 600 and 1200, the first is paid in full (900 left) and the second gets 900 (0
				// left); any later charge is skipped because dblRemaing is no longer above 0.
				while (lrsForLoopForCharges.next()) {

					double dblamt = lrsForLoopForCharges.getDouble("MODIFIEDAMT");
					String lstrCode = lrsForLoopForCharges.getString("CHARGECODE");
					vtrFront.add(lstrCode);
					RowSet rs = dataCtlr.getRowSet(9919,vtrBack, vtrFront);
					// Removing index 4 puts vtrFront back to its four fixed values; without this,
					// the next charge's query would get one extra value.
					vtrFront.remove(4);
					// When 9919 returns no row, lhtAccountKey keeps the GL account of the previous
					// charge, or only bank and branch on the first pass.
					if (rs != null) {
						if (rs.first()) {
							lhtAccountKey.put("Module", rs.getString("GLACCOUNTMODULE"));
							lhtAccountKey.put("Scheme", rs.getString("GLACCOUNTSCHEME"));
							lhtAccountKey.put("AccountNo", rs.getString("GLACCOUNTNO"));
							lhtAccountKey.put("AccountISN", new Long(rs.getLong("GLACCOUNTISN")));
						}
					}
					// The test is strict: a charge equal to the amount remaining falls to the else
					// branch, is still paid in full, and brings dblRemaing to 0.
					if (dblamt < dblRemaing) {
						dblRemaing = dblRemaing - dblamt;
						lhtData.put("InterestAmount", new Double(dblamt));
						vtrFrontColumns.clear();
						vtrFrontColumns.add(new Double(dblamt));
						vtrFrontColumns.add(lstrOperationNo);
						vtrFrontColumns.add(lstrBankId);
						vtrFrontColumns.add(lstrBranchId);
						vtrFrontColumns.add(new Long(llngAccountISN));
						vtrFrontColumns.add(lstrCode);
						// Each paid amount is posted as a transfer credit to the charge's GL
						// account and then recorded against the charge code through update 9918,
						// with the same amount in both.
						transactionPoster.generateTransferCredit(lhtAccountMaster,
								lhtAccountKey, lhtData, lstrUserCode);
						mainCtlr
								.addUpdateDeleteBalance(
										9918, vtrBackColumns,
										vtrFrontColumns);
					} else {
						// A charge larger than what remains gets only the remainder, and setting
						// dblRemaing to 0 before posting stops every later charge.
						if (dblRemaing > 0.0 && dblRemaing <= dblamt) {
							lhtData
									.put("InterestAmount", new Double(
											dblRemaing));
							vtrFrontColumns.clear();
							vtrFrontColumns.add(new Double(dblRemaing));
							vtrFrontColumns.add(lstrOperationNo);
							vtrFrontColumns.add(lstrBankId);
							vtrFrontColumns.add(lstrBranchId);
							vtrFrontColumns.add(new Long(llngAccountISN));
							vtrFrontColumns.add(lstrCode);
							dblRemaing = 0;
							transactionPoster.generateTransferCredit(lhtAccountMaster,
									lhtAccountKey, lhtData, lstrUserCode);
							mainCtlr.addUpdateDeleteBalance(
									9918, vtrBackColumns,
									vtrFrontColumns);
						}// if
					}
				}// while

				// GL account
				lhtAccountKey.put("Module", lrsSchemeProductLink
						.getString("MODULE"));
				lhtAccountKey.put("Scheme", lrsSchemeProductLink
						.getString("SCHEME"));
				lhtAccountKey.put("AccountNo", lrsSchemeProductLink
						.getString("ACCOUNTNO"));
				lhtAccountKey.put("AccountISN", new Long(
						lrsSchemeProductLink.getLong("ACCOUNTISN")));
				// Nothing is posted when uncharged interest is zero or negative; after the cap
				// above it never exceeds the excess.
				if (dblUnChrgInt > 0.0) {
					lhtData.put("InterestAmount", new Double(dblUnChrgInt));
					transactionPoster.generateTransferCredit(lhtAccountMaster, lhtAccountKey,
							lhtData, lstrUserCode);

				}
				// Closing-temp transfers are posted under the same transfer batch before the loan
				// account itself is credited.
				postClosingTransfers(llngTransBatchNo, lhtAccountMaster, lstrUserCode);
				// The loan account gets the absolute available balance, with the account master
				// passed as both the account and the key. The particulars name the first
				// closing-temp transfer account when one exists.
				lhtData
						.put("InterestAmount", new Double(Math
								.abs(dblAcountBalance)));
				lhtData.put("Particulars", "By Transfer:Loan Settlement");
				RowSet lrsClosingTemp = generateTransferCtlr.getClosingTemp(
						lstrBankId, lstrBranchId, llngAccountISN);
				if ((lrsClosingTemp != null) && (lrsClosingTemp.first())) {
					String lstrTransferModule = lrsClosingTemp
							.getString("TransferModule");
					String lstrTransferScheme = lrsClosingTemp
							.getString("TransferScheme");
					String lstrTransferAcctNo = lrsClosingTemp
							.getString("TRANSFERACCOUNTNO");
					lhtData.put("Particulars",
							"By Transfer:Loan Settlement/"
							+ lstrTransferModule + "/"
							+ lstrTransferScheme + "/"
							+ lstrTransferAcctNo);
				}
				transactionPoster.postInterestCredit(lhtAccountMaster,
						lhtAccountMaster, lhtData, lstrUserCode);
			} else { // CASH
				System.out.println("*** MODE OF PAYMENT - " + lstrMode);
				long llngTokenNo = 0;
				// A fresh cash batch header is created with token 0, and its number is what the
				// method returns as lngCash.
				llngBatchNo = createCashBatch(lhtAccountMaster,
						lstrUserCode, llngTokenNo);
				Hashtable lhtCashData = new Hashtable();
				lhtCashData.put("TransBatchNo", new Long(llngTransBatchNo));
				lhtCashData.put("BatchNo", new Long(llngBatchNo));
				lhtCashData
						.put("PayableAmount", new Double(Math
								.abs(dblAcountBalance)));
				lhtCashData.put("InstrumentCode", "C");
				lhtCashData.put("TokenNo", new Long(llngTokenNo));
				lhtCashData.put("ExRate", new Double(dblExRate));
				lhtCashData.put("dhExep", lhshExptionCode);
				lhtCashData.put("ParticularsForLoanSettle", "By Cash:Loan Settlement/" + lstrModule + "/" + lstrScheme + "/" + lstrAccountNo);
				// Same charge allocation as the transfer path, but each amount goes through
				// postCashClosure under PayableAmount instead of a transfer credit.
				while (lrsForLoopForCharges.next()) {

					double dblamt = lrsForLoopForCharges.getDouble("MODIFIEDAMT");
					String lstrCode = lrsForLoopForCharges.getString("CHARGECODE");
					vtrFront.add(lstrCode);
					RowSet rs = dataCtlr.getRowSet(9919,vtrBack, vtrFront);
					vtrFront.remove(4);
					if (rs != null) {
						if (rs.first()) {
							lhtAccountKey.put("Module", rs.getString("GLACCOUNTMODULE"));
							lhtAccountKey.put("Scheme", rs.getString("GLACCOUNTSCHEME"));
							lhtAccountKey.put("AccountNo", rs.getString("GLACCOUNTNO"));
							lhtAccountKey.put("AccountISN", new Long(rs.getLong("GLACCOUNTISN")));
						}
					}
					if (dblamt < dblRemaing) {
						dblRemaing = dblRemaing - dblamt;
						lhtCashData.put("PayableAmount", new Double(dblamt));
						vtrFrontColumns.clear();
						vtrFrontColumns.add(new Double(dblamt));
						vtrFrontColumns.add(lstrOperationNo);
						vtrFrontColumns.add(lstrBankId);
						vtrFrontColumns.add(lstrBranchId);
						vtrFrontColumns.add(new Long(llngAccountISN));
						vtrFrontColumns.add(lstrCode);
						transactionPoster.postCashClosure(lhtAccountMaster,
								lhtAccountKey, lhtCashData, lstrUserCode);
						mainCtlr
								.addUpdateDeleteBalance(
										9918, vtrBackColumns,
										vtrFrontColumns);
					} else {
						if ((dblRemaing > 0.0) && (dblRemaing <= dblamt)) {
							lhtCashData
									.put("PayableAmount", new Double(
											dblRemaing));
							vtrFrontColumns.clear();
							vtrFrontColumns.add(new Double(dblRemaing));
							vtrFrontColumns.add(lstrOperationNo);
							vtrFrontColumns.add(lstrBankId);
							vtrFrontColumns.add(lstrBranchId);
							vtrFrontColumns.add(new Long(llngAccountISN));
							vtrFrontColumns.add(lstrCode);
							dblRemaing = 0;
							transactionPoster.postCashClosure(lhtAccountMaster,
									lhtAccountKey, lhtCashData,
									lstrUserCode);
							mainCtlr.addUpdateDeleteBalance(
									9918, vtrBackColumns,
									vtrFrontColumns);
						}// if
					}
				}
				// GL account
				lhtAccountKey.put("Module", lrsSchemeProductLink
						.getString("MODULE"));
				lhtAccountKey.put("Scheme", lrsSchemeProductLink
						.getString("SCHEME"));
				lhtAccountKey.put("AccountNo", lrsSchemeProductLink
						.getString("ACCOUNTNO"));
				lhtAccountKey.put("AccountISN", new Long(
						lrsSchemeProductLink.getLong("ACCOUNTISN")));
				// Uncharged interest is paid to the scheme GL account through the cash batch,
				// after the charges.
				if (dblUnChrgInt > 0.0) {
					lhtCashData.put("PayableAmount", new Double(dblUnChrgInt));
					transactionPoster.postCashClosure(lhtAccountMaster,
							lhtAccountKey, lhtCashData, lstrUserCode);
				}
				// The final cash posting pays the absolute available balance to the loan account
				// itself.
				lhtCashData.put("ParticularsForLoanSettle", "By Cash:Loan Settlement");
				lhtCashData.put("PayableAmount", new Double(Math.abs(dblAcountBalance)));
				transactionPoster.postCashClosure(lhtAccountMaster,
						lhtAccountMaster, lhtCashData, lstrUserCode);
			}
		}

		else {// if
			System.out.println("after else part method call");
			if (lstrMode.equalsIgnoreCase("T") && llngTransBatchNo == 0) {
				llngTransBatchNo = dataCtlr.getNextNo("B", lstrBankId,
						lstrBranchId);

			}
			Hashtable lhtData = new Hashtable();
			lhtData.put("TransBatchNo", new Long(llngTransBatchNo));
			lhtData.put("InterestAmount", new Double(dblSettlementAmount - Math.abs(dblAcountBalance)));
			lhtData.put("Particulars", "To Transfer:Loan Settlement");
			lhtData.put("ExRate", new Double(dblExRate));
			lhtData.put("dhExep", lhshExptionCode);
			Hashtable lhtAccountKey = new Hashtable();
			lhtAccountKey.put("Bank", lstrBankId);
			lhtAccountKey.put("Branch", lstrBranchId);
			// The shortfall is charged to the write-off GL from the branch parameters. Only the
			// module is checked for blank, and a missing module stops the settlement before
			// anything is posted.
			BranchParam lbrpParams = AppParams.getBranchParam(lstrBankId, lstrBranchId);
			String lstrWriteOffGl = lbrpParams.getWriteOffModule();
			if (lstrWriteOffGl == null || lstrWriteOffGl.trim().equals("")) {
				throw new Exception("Writeoff GL not specified ");
			}
			lhtAccountKey.put("Module", lbrpParams.getWriteOffModule());
			lhtAccountKey.put("Scheme", lbrpParams.getWriteOffScheme());
			lhtAccountKey.put("AccountNo", lbrpParams.getWriteOffAcctNo());
			lhtAccountKey.put("AccountISN", new Long(lbrpParams
					.getWriteOffAcctIsn()));
			double dblRemaing = 0.0;
			// Here the settlement is below the absolute balance, so dblRemaing is negative and
			// later code uses its absolute value: 8000 - 10000 gives -2000, and 2000 is debited to
			// the write-off GL.
			dblRemaing = dblSettlementAmount - Math.abs(dblAcountBalance);

			if (lstrMode.equalsIgnoreCase("T")) {
				// llngTransBatchNo was already taken on entry to this branch, so this fetch runs
				// only if getNextNo returned 0.
				if (lstrMode.equalsIgnoreCase("T") && llngTransBatchNo == 0) {
						llngTransBatchNo = dataCtlr.getNextNo("B", lstrBankId,lstrBranchId);
				}
				lhtData.put("Particulars", "To Transfer:Loan Settlement/"
						+ lstrModule + "/" + lstrScheme + "/"
						+ lstrAccountNo);
				lhtData.put("InterestAmount", new Double(Math.abs(dblRemaing)));
				// Order in transfer mode: write-off GL debit for the shortfall, then the
				// closing-temp transfers under the same batch, then a credit of the full absolute
				// balance to the loan account.
				transactionPoster.generateTransferDebit(lhtAccountMaster, lhtAccountKey,
						lhtData, lstrUserCode);
				postClosingTransfers(llngTransBatchNo, lhtAccountMaster, lstrUserCode);

				// Transfer Entry--BY TRANSFER
				lhtData
				.put("InterestAmount", new Double(Math
						.abs(dblAcountBalance)));
				lhtData
				.put("Particulars", "By Transfer:Loan Settlement");

				transactionPoster.postInterestCredit(lhtAccountMaster,
						lhtAccountMaster, lhtData, lstrUserCode);
			}

			else { // CASH
				System.out.println("*** MODE OF PAYMENT - " + lstrMode);
				long llngTokenNo = 0;
				// Cash mode uses two batches: a cash batch for the payment and a new transfer
				// batch for the write-off pair; the transfer batch number replaces the one in
				// lhtData before posting.
				llngBatchNo = createCashBatch(lhtAccountMaster,
						lstrUserCode, llngTokenNo);
				llngTransBatchNo = dataCtlr.getNextNo("B", lstrBankId,
						lstrBranchId);
				lhtData.put("Particulars", "To Transfer:Loan Settlement/"
						+ lstrModule + "/" + lstrScheme + "/"
						+ lstrAccountNo);
				lhtData
						.put("InterestAmount", new Double(Math.abs(dblRemaing)));
				lhtData.put("TransBatchNo", new Long(llngTransBatchNo));
				// The shortfall is moved by transfer: debited to the write-off GL and credited to
				// the loan account with the same amount.
				transactionPoster.generateTransferDebit(lhtAccountMaster, lhtAccountKey, lhtData, lstrUserCode);

				lhtData.put("Particulars", "By Transfer:Loan Settlement/"
						+ lstrModule + "/" + lstrScheme + "/"
						+ lstrAccountNo);
				transactionPoster.generateTransferCredit(lhtAccountMaster, lhtAccountMaster, lhtData, lstrUserCode);

				Hashtable lhtCashData = new Hashtable();
				lhtCashData.put("TransBatchNo", new Long(llngTransBatchNo));
				lhtCashData.put("BatchNo", new Long(llngBatchNo));
				lhtCashData.put("PayableAmount", new Double(Math.abs(dblRemaing)));
				lhtCashData.put("InstrumentCode", "C");
				lhtCashData.put("TokenNo", new Long(llngTokenNo));
				lhtCashData.put("ExRate", new Double(dblExRate));
				lhtCashData.put("dhExep", lhshExptionCode);
				lhtCashData.put("ParticularsForLoanSettle", "To Transfer:Loan Settlement/" + lstrModule + "/" + lstrScheme
								+ "/" + lstrAccountNo);
				lhtCashData.put("InterestAmount", new Double(Math.abs(dblRemaing)));

				lhtCashData.put("ParticularsForLoanSettle", "By Cash:Loan Settlement");
				// The cash posting carries the absolute settlement amount, so with 8000 cash and a
				// shortfall of 2000 the loan account gets 8000 by cash and 2000 by transfer.
				lhtCashData.put("PayableAmount", new Double(Math.abs(dblSettlementAmount)));
				transactionPoster.postCashClosure(lhtAccountMaster, lhtAccountMaster, lhtCashData, lstrUserCode);
			}
		}
		// Text values are escaped with escapeSql before being placed in quotes; the amount and ISN
		// are appended as Java number text.
		String lstrSql = "update suitfileddetails set CASEAWARDSTOBANK='"
				+ escapeSql(lstrCase) + "' , " + "AWARDAMOUNT=" + dblSettlementAmount
				+ " , AWARDREMARKS='" + escapeSql(lstrRemarks) + "' , OPERATORID='"
				+ escapeSql(lstrUserCode) + "' where accountisn=" + llngAccountISN;
		int x = dataCtlr.updateRecord(lstrSql);

		// A zero update count means the account has no suit-filed row; the exception is thrown
		// after all the postings above have already been issued.
		if (x == 0) {
			throw new Exception("Updation of Suit Detils failed");
		}
		System.out.println("BEFORE THIS QUERY ");
		// Settlement date is the strCurrDate string exactly as supplied, the officer id is written
		// as an empty string, and both batch numbers are written as they stand, including 0 for a
		// batch this path did not use.
		lstrSql = "insert into loansettlementhistory (bank, branch, module,"
				+ "\tScheme,accountno,accountisn,settlementamount,customerid,"
				+ "principlearrears,interestarrears,chargesarrears,unchargedinterest,"
				+ "receivableinterest,xfrbatchno,cashbatchno,settlementdate,userid,officerid) values ('"
				+ escapeSql(lstrBankId)
				+ "','"
				+ escapeSql(lstrBranchId)
				+ "','"
				+ escapeSql(lstrModule)
				+ "','"
				+ escapeSql(lstrScheme)
				+ "','"
				+ escapeSql(lstrAccountNo)
				+ "',"
				+ llngAccountISN
				+ ","
				+ dblSettlementAmount
				+ ",'"
				+ escapeSql(lstrCustomerId)
				+ "',"
				+ dblPrincipalOutstanding
				+ ","
				+ dblInterestOut
				+ ","
				+ dblcharges
				+ ","
				+ dblUnchargeOut
				+ ","
				+ dblReceivableout
				+ ","
				+ llngTransBatchNo
				+ ","
				+ llngBatchNo
				+ ",'"
				+ escapeSql(lstrCurrentDay) + "','" + escapeSql(lstrUserCode) + "','')";
		try {

			dataCtlr.addNewRecord(lstrSql);
		} catch (Exception e) {
			throw e;

		}
		// Callers read the cash batch number under lngCash and the transfer batch number under
		// lngTrans.
		Hashtable lhtReturn = new Hashtable();
		lhtReturn.put("lngCash", new Long(llngBatchNo));
		lhtReturn.put("lngTrans", new Long(llngTransBatchNo));
		return lhtReturn;

	}

	// doubles single quotes so the value can sit inside a quoted SQL literal
	private static String escapeSql(String value) {
		// A null value returns null, and the string concatenation in the callers then writes the
		// text null between the quotes.
		return value == null ? null : value.replace("'", "''");
	}

/* Generate Closing Transfers  Starts Here */

private void postClosingTransfers(long llngTransBatchNo, Hashtable hashTable2,String lstrUserCode) throws Exception {
	// Posts every closing-temp row linked to the loan account as a transfer batch under the
	// caller's batch number, then adjusts the transfer account's temp amount according to each
	// row's indicator. hashTable2 must hold Bank, Branch, Module, Scheme, AccountNo and
	// AccountISN, and may carry TL and dhExep.
	String lstrBankId = (String) hashTable2.get("Bank");
	String lstrBranchId = (String) hashTable2.get("Branch");
	String lstrModule = (String) hashTable2.get("Module");
	String lstrScheme = (String) hashTable2.get("Scheme");
	String lstrAccountNo = (String) hashTable2.get("AccountNo");
	long llngAccountISN = ((Long) hashTable2.get("AccountISN")).longValue();

	// These two lookups are made only for their exceptions, confirming the scheme GL link and the
	// account master row before anything is posted; only the branch parameters result is kept.
	getSchemeLedgerRowSet(lstrBankId, lstrBranchId, lstrModule, lstrScheme);
	getAccountMasterRowSet(hashTable2);
	RowSet	lrsCurDayRS 		= getBranchParamsRowSet(lstrBankId,lstrBranchId);

	//get the all the other accounts that have to be closed
	RowSet rsClosingTemp = generateTransferCtlr.getClosingTemp(lstrBankId, lstrBranchId, llngAccountISN);

	// A null closing-temp result posts nothing, and the method returns normally.
	if (rsClosingTemp != null){
		rsClosingTemp.beforeFirst();
		while(rsClosingTemp.next()) {
			//GET THE DATA FROM INCOMING ROWSET(CLOSINGTEMP)
			String lstrClosedBank = rsClosingTemp.getString("ClosedBank");
			String lstrClosedBranch = rsClosingTemp.getString("ClosedBRANCH");
			long llngClosedAcISN = rsClosingTemp.getLong("ClosedAcISN");
			String lstrClosedModule = rsClosingTemp.getString("ClosedModule");
			String lstrClosedScheme = rsClosingTemp.getString("ClosedScheme");
			String lstrClosedACNO = rsClosingTemp.getString("ClosedACNO");
			String lstrTransferBank = rsClosingTemp.getString("TransferBank");
			String lstrTransferBranch = rsClosingTemp.getString("TRANSFERBRANCH");
			long llngTransferAccountISN = rsClosingTemp.getLong("TransferAccountISN");
			String lstrTransferModule = rsClosingTemp.getString("TransferModule");
			String lstrTransferScheme = rsClosingTemp.getString("TransferScheme");
			String lstrTransferACCOUNTNO = rsClosingTemp.getString("TRANSFERACCOUNTNO");
			String lstrCurrencyCode = rsClosingTemp.getString("CurrencyCode");
			String lstrTransInd = rsClosingTemp.getString("TransInd");
			String lstrInstrumentCode = rsClosingTemp.getString("instrumentcode");

			Hashtable lhtChkScheme = new Hashtable();
			//pick up the data of the transferto account
			lhtChkScheme = generateTransferCtlr.getRSScheme(lstrTransferModule, lstrTransferScheme);
			//check whether both the accounts are in same curency
			String lstrDefaultCurrencyId = (String) lhtChkScheme.get("DefaultCurrencyId");
			RowSet lrsChkScheme = (RowSet) lhtChkScheme.get("RSTransferScheme");

			// The current day is read from the first branch parameters row on each pass, so every
			// transfer in one call uses the same date.
			lrsCurDayRS.first();
			Date lutdCurDay = lrsCurDayRS.getDate("CurrentDay");
			Hashtable lhtExRate = new Hashtable();
			// The rate stays 1.0 when the scheme currency matches the row's currency, ignoring
			// case; otherwise it is the Rate value returned for the current day and transaction
			// indicator. A null default currency throws a NullPointerException.
			double dblExRate = 1.0;
			if(!lstrDefaultCurrencyId.equalsIgnoreCase(lstrCurrencyCode)){
				lhtExRate=generateTransferCtlr.getExchangeRate(lutdCurDay,lstrDefaultCurrencyId,lstrCurrencyCode,lstrTransInd);
				dblExRate = ((Double) lhtExRate.get("Rate")).doubleValue();
			}
			double dblInterestAmount = rsClosingTemp.getDouble("TransAmt");
			double ldblConvertibleAmt = rsClosingTemp.getDouble("ExchangeRate");
			double ldblFCYTrnAmt = rsClosingTemp.getDouble("FCYTrnAmt");
			String lstrParticulars = rsClosingTemp.getString("Particulars");

			generateTransferCtlr.getRSBranchPram(lstrBankId,lstrBranchId);
			String lstrIndicatorN="N";
			String lstrIndicatorE="E";
			String lstrIndicatorEmpty="";
			String lstrIndicatorC="C";
			int lintScrollNo=0;
			//pass the data to procedure to post the transfer to account.
			//for posting transfer to account.
			Hashtable lhtAcMaster = new Hashtable();
			lhtAcMaster.put("Bank", lstrClosedBank);
			lhtAcMaster.put("Branch", lstrClosedBranch);
			lhtAcMaster.put("Module", lstrClosedModule);
			lhtAcMaster.put("Scheme", lstrClosedScheme);
			lhtAcMaster.put("AccountNo", lstrClosedACNO);
			lhtAcMaster.put("AccountISN", new Long(llngClosedAcISN));

			// postTransferBatch builds its batch header from this transfer-to account key.
			Hashtable lhtTransOut = new Hashtable();
			lhtTransOut.put("Bank", lstrTransferBank);
			lhtTransOut.put("Branch", lstrTransferBranch);
			lhtTransOut.put("Module", lstrTransferModule);
			lhtTransOut.put("Scheme", lstrTransferScheme);
			lhtTransOut.put("AccountNo", lstrTransferACCOUNTNO);
			lhtTransOut.put("AccountISN", new Long(llngTransferAccountISN));

			Hashtable lhtBatchData = new Hashtable();
			lhtBatchData.put("TransBatchNo", new Long(llngTransBatchNo));
			lhtBatchData.put("InterestAmount", new Double(dblInterestAmount));
			lhtBatchData.put("Particulars", lstrParticulars);
			lhtBatchData.put("ExRate", new Double(dblExRate));
			lhtBatchData.put("CurrCode", lstrCurrencyCode);
			lhtBatchData.put("Indicator",lstrTransInd);
			lhtBatchData.put("ExceptionalTrans","N");
			lhtBatchData.put("strInstrumentCode",lstrInstrumentCode);
			lhtBatchData.put("dtCurrentDay",lutdCurDay);

			// TL is copied only when present; postTransferBatch uses "C" as the transaction type
			// otherwise.
			if(hashTable2.get("TL")!=null) lhtBatchData.put("TL",hashTable2.get("TL"));
			// ExceptionalTrans is "Y" only when dhExep has an entry keyed by the transfer account
			// ISN as a decimal string and its trimmed value is non-empty; the trimmed code is then
			// passed on as strExceptionCode. Every other case yields "N".
			if(hashTable2.containsKey("dhExep")){
				DHash lhshExptionCode = (DHash)hashTable2.get("dhExep");
				if(lhshExptionCode.containsKey(""+llngTransferAccountISN)){
					String lstrExceptioncode = lhshExptionCode.getString(""+llngTransferAccountISN).trim();
					if(lstrExceptioncode.length()>0){
						lhtBatchData.put("strExceptionCode",lstrExceptioncode);
						lhtBatchData.put("ExceptionalTrans","Y");
					}
					else lhtBatchData.put("ExceptionalTrans","N");
				}
				else lhtBatchData.put("ExceptionalTrans","N");
			}
			else lhtBatchData.put("ExceptionalTrans","N");

			postTransferBatch(lhtAcMaster, lhtTransOut, lhtBatchData, lstrUserCode);

			//add or subtract the amounts from the temp account depending upon the indicator
			Vector vtrBackColumns = new Vector();
			Vector vtrFrontColumns = new Vector();
			vtrBackColumns.add("double");
			vtrBackColumns.add("long");
			vtrFrontColumns.add(String.valueOf(ldblFCYTrnAmt));
			vtrFrontColumns.add(String.valueOf(llngTransferAccountISN));

			// Rows with indicator TRCR, ignoring case, use update 7010; every other indicator uses
			// update 7011.
			if (lstrTransInd.equalsIgnoreCase("TRCR"))
				dataCtlr.updateRecord(7010,vtrBackColumns, vtrFrontColumns);
			else
				dataCtlr.updateRecord(7011,vtrBackColumns, vtrFrontColumns);
		}//while
	}//if
}

/**
 * Writes one transfer batch header for the transfer-to account with the amount, rate and
 * particulars from pHash; acMasterRs is not read. TransBatchNo, InterestAmount and ExRate must be
 * present, boxed as Long and Double, or the unboxing throws. When the batch is exceptional, the
 * exception code is also written to transferdetail.
 */
private void postTransferBatch(Hashtable acMasterRs, Hashtable transOutRs, Hashtable pHash, String lstrUserCode)throws Exception{

	String lstrBank = (String)transOutRs.get("Bank");
	String lstrBranch = (String)transOutRs.get("Branch");
	String lstrModule = (String)transOutRs.get("Module");
	String lstrScheme = (String)transOutRs.get("Scheme");
	String lstrAccountNo = (String)transOutRs.get("AccountNo");
	long llngAccountISN = ((Long)transOutRs.get("AccountISN")).longValue();

	long llngTransBatchNo = ((Long)pHash.get("TransBatchNo")).longValue();
	double dblInterestAmount = ((Double)pHash.get("InterestAmount")).doubleValue();
	String lstrParticulars = (String)pHash.get("Particulars");
	double lstrExRate = ((Double)pHash.get("ExRate")).doubleValue();
	String lstrCurrCode = (String)pHash.get("CurrCode");
	String lstrIndicator = (String)pHash.get("Indicator");
	String lstrExceptional =(String) pHash.get("ExceptionalTrans");
	String lstrExceptionCode ="";
	// The exception code is read only when the batch is marked exceptional and the code key is
	// present; otherwise it stays an empty string.
	if(lstrExceptional.equalsIgnoreCase("Y") && pHash.containsKey("strExceptionCode")){
		lstrExceptionCode =(String) pHash.get("strExceptionCode");
	}
	String lstrInstCode="";
	// Default cheque date from the deprecated year-offset Date constructor. When strInstrumentCode
	// is present, dtCurrentDay replaces it even if that key is absent, which gives null.
	java.util.Date dtCurrDay=new java.util.Date(-1900,0,1);
	if(pHash.containsKey("strInstrumentCode")){
		lstrInstCode=(String)pHash.get("strInstrumentCode");
		dtCurrDay=(java.util.Date)pHash.get("dtCurrentDay");
	}
	String lstrPostTrough="";
	String lstrTLCode = "C";
	if(pHash.containsKey("TL")) lstrTLCode = (String)pHash.get("TL");
	Hashtable lhBatchValuesHash=new Hashtable();
	lhBatchValuesHash.put("strCurrencyCode",lstrCurrCode);
	lhBatchValuesHash.put("Bank",lstrBank);
	lhBatchValuesHash.put("Branch",lstrBranch);
	lhBatchValuesHash.put("Module",lstrModule);
	lhBatchValuesHash.put("Scheme",lstrScheme);
	lhBatchValuesHash.put("AccountNo",lstrAccountNo);
	lhBatchValuesHash.put("dblTxnAmount",new Double(dblInterestAmount));
	lhBatchValuesHash.put("dblExchRate",new Double(lstrExRate));
	// The equivalent amount is the transaction amount times the rate: 250 at 1.2 gives 300, and
	// with rate 1.0 it equals the amount.
	lhBatchValuesHash.put("dblEquiAmount",new Double(dblInterestAmount*lstrExRate));
	lhBatchValuesHash.put("strTxnIndicator",lstrIndicator);
	lhBatchValuesHash.put("lngChequeNo",new Long(0l));
	lhBatchValuesHash.put("dtChequeDate",dtCurrDay);
	lhBatchValuesHash.put("strInstrCode",lstrInstCode);
	lhBatchValuesHash.put("strParticulars",lstrParticulars);
	lhBatchValuesHash.put("strExcptnlTxn",lstrExceptional);
	lhBatchValuesHash.put("strTxnStatus","E");
	lhBatchValuesHash.put("strUserID",lstrUserCode);
	lhBatchValuesHash.put("strOfficerID","");
	lhBatchValuesHash.put("dblNotionalRate",new Double(lstrExRate));
	lhBatchValuesHash.put("strTxnType", lstrTLCode);
	// Bank and branch of the transfer-to account are passed twice, and "A" is the final argument;
	// the batch values Hashtable carries the details of the single entry.
	debitTransCtlr.addTransferBatchHeader(lstrBank, lstrBranch, lstrScheme, llngAccountISN, lhBatchValuesHash, llngTransBatchNo, lstrBank, lstrBranch, "A");

	// The filter is the account ISN alone, so the exception code is written to every
	// transferdetail row for that account, not only to this batch's row.
	if(lstrExceptional.equalsIgnoreCase("Y")){
		String query="update transferdetail set exceptioncode='"+escapeSql(lstrExceptionCode)+"' where accountisn="+llngAccountISN;
		dataCtlr.updateRecord(query);
	}
}

/* Generate Closing Transfers  Ends Here */

	public Hashtable getDetails(long accountIsn) throws Exception{
		// Returns the settlement history for an account ISN with every column read as a String
		// under its own key; when several history rows exist, the first one the database returns
		// is used. No history row means an Exception.
		Hashtable lhtData = new Hashtable();
		String sqlQuery="SELECT * FROM LOANSETTLEMENTHISTORY WHERE ACCOUNTISN="+accountIsn;
		RowSet rowSet=dataCtlr.getRowSet(sqlQuery);
		// next() tests for a row and first() repositions on it before the column reads.
		if(rowSet.next()){
			rowSet.first();
			String lstrBank=rowSet.getString("Bank");
			String lstrBranch=rowSet.getString("Branch");
			String lstrModule=rowSet.getString("Module");
			String lstrScheme=rowSet.getString("Scheme");
			String lstrAcctNo=rowSet.getString("AccountNo");
			String lstrAcctISN=rowSet.getString("AccountIsn");
			String lstrSettlementAmount=rowSet.getString("SettlementAmount");
			String lstrCustomerId=rowSet.getString("CustomerId");
			String lstrPrincipalArrears=rowSet.getString("PrincipleArrears");
			String lstrInterestArrears=rowSet.getString("InterestArrears");
			String lstrChargesArrears=rowSet.getString("ChargesArrears");
			String lstrUnchargedInterest=rowSet.getString("UnchargedInterest");
			String lstrReceivableInterest=rowSet.getString("ReceivableInterest");
			String lstrXfrBatchNo=rowSet.getString("XfrBatchNo");
			String lstrCashBatchNo=rowSet.getString("CashBatchNo");
			String lstrSettlementDate=rowSet.getString("SettlementDate");
			String lstrUserId=rowSet.getString("UserId");
			String lstrOfficerId=rowSet.getString("OfficerId");

			lhtData.put("Bank",lstrBank);
			lhtData.put("Branch",lstrBranch);
			lhtData.put("Module",lstrModule);
			lhtData.put("Scheme",lstrScheme);
			lhtData.put("AccountNo",lstrAcctNo);
			lhtData.put("AccountIsn",lstrAcctISN);
			lhtData.put("SettlementAmount",lstrSettlementAmount);
			lhtData.put("CustomerId",lstrCustomerId);
			lhtData.put("PrincipalArrears",lstrPrincipalArrears);
			lhtData.put("InterestArrears",lstrInterestArrears);
			lhtData.put("ChargesArrears",lstrChargesArrears);
			lhtData.put("UnchargedInterest",lstrUnchargedInterest);
			lhtData.put("ReceivableInterest",lstrReceivableInterest);
			lhtData.put("XfrBatchNo",lstrXfrBatchNo);
			lhtData.put("CashBatchNo",lstrCashBatchNo);
			lhtData.put("SettlementDate",lstrSettlementDate);
			lhtData.put("UserId",lstrUserId);
			lhtData.put("OfficerId",lstrOfficerId);


		}else{
			throw new Exception("Account not Available in Settlement History");
		}
		System.out.println("The Settlement Hashtable Contains " + lhtData);

		return lhtData;
	}
	/**
	 * Creates every controller the business methods depend on, each looked up through EJBHomeCache
	 * with the server address, port and name from DMServers. Any failed lookup or create throws,
	 * and the bean is not created.
	 */
	public void ejbCreate() throws CreateException, Exception {
		EJBHomeCache lobjEHC = new EJBHomeCache();
		mainCtlrHome = (MainCtlrHome) lobjEHC.getHome(
				MainCtlrHome.class.getName(), "MainCtlr", DMServers.SERVERIP,
				DMServers.PORTNO, DMServers.SERVERNAME);
		mainCtlr = mainCtlrHome.create();
		dataCtlrHome = (DataCtlrHome) lobjEHC.getHome(
				DataCtlrHome.class.getName(), "DataCtlr", DMServers.SERVERIP,
				DMServers.PORTNO, DMServers.SERVERNAME);
		dataCtlr = dataCtlrHome.create();

		validatorCtlrHome = (ValidatorCtlrHome) lobjEHC.getHome(
				ValidatorCtlrHome.class.getName(), "ValidatorCtlr",
				DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		validatorCtlr = validatorCtlrHome.create();

		generateTransferCtlrHome = (GenerateTransferFromClosingCtlrHome) lobjEHC
				.getHome(GenerateTransferFromClosingCtlrHome.class.getName(),
						"GenerateTransferFromClosingCtlr",
						DMServers.SERVERIP, DMServers.PORTNO,
						DMServers.SERVERNAME);
		generateTransferCtlr = generateTransferCtlrHome.create();

		debitTransCtlrHome = (DebitTransCtlrHome) lobjEHC.getHome(
				DebitTransCtlrHome.class.getName(), "DebitTransCtlr",
				DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		debitTransCtlr = debitTransCtlrHome.create();
		createCashCtlrHome = (CreateCashCtlrHome) lobjEHC.getHome(
				CreateCashCtlrHome.class.getName(), "CreateCashCtlr",
				DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		createCashCtlr = createCashCtlrHome.create();

		calculateCtlrHome = (CalculateCtlrHome) lobjEHC.getHome(
				CalculateCtlrHome.class.getName(), "CalculateCtlr",
				DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		calculateCtlr = calculateCtlrHome.create();

		// TransactionGenerator is a plain object, not a looked-up bean, so each bean instance has
		// its own.
		transactionPoster = new TransactionGenerator();

	}
	public void ejbRemove() {
	}
	public void ejbActivate() {
	}
	public void ejbPassivate() {
	}
	public void setSessionContext(SessionContext EJB_Context2) {
	}

	/**
	 * Opens a cash batch header dated the branch's current day and returns its new batch number.
	 * The number comes from calculateCtlr.getNextNo with batch type "C", and the header is written
	 * with indicator CSCR and transaction type "C". The first branchparameters row is assumed to
	 * exist, because the result of first() is not checked before reading currentday.
	 */
	private long createCashBatch(Hashtable lhtAccountMaster, String lstrUserCode, long llngTokenNo) throws Exception {
		String lstrBatchType = "C";
		String lstrTxnType = "C";
		String lstrTxnInd = "CSCR";
		RowSet lrsData = null;
		String lstrBankId = (String) lhtAccountMaster.get("Bank");
		String lstrBranchId = (String) lhtAccountMaster.get("Branch");
		String lstrSql = "select currentday from branchparameters where bank=? and branch=?";
		ArrayList lalParams = new ArrayList();
		lalParams.add(lstrBankId);
		lalParams.add(lstrBranchId);
		lrsData = dataCtlr.getRowSet(lstrSql, lalParams);

		lrsData.first();
		java.sql.Date lsqlCurrentDay = lrsData.getDate("currentday");
		long llBatchNo = 0;
		llBatchNo = calculateCtlr.getNextNo(lstrBatchType, lstrBankId,
				lstrBranchId);
		Hashtable lhtData = new Hashtable();
		lhtData.put("BatchNo", new Long(llBatchNo));
		lhtData.put("TokenNo", new Long(llngTokenNo));
		lhtData.put("TxnDate", lsqlCurrentDay);
		lhtData.put("TxnInd", lstrTxnInd);
		lhtData.put("OperId", lstrUserCode);
		lhtData.put("TxnType", lstrTxnType);

		createCashCtlr.addCashHeader(lhtAccountMaster, lhtData);
		return llBatchNo;
	}

	/**
	 * Runs the settlement interest updates for one account using lowercase keys from hashtable.
	 * Updates 9632 and 9921 always run. When action is "A", updates 9928, 9929 and 9930 follow,
	 * then the interest and product codes are read and update 9931 runs. Each step's exception is
	 * passed straight to the caller, so a failure leaves the earlier steps already issued.
	 */
	public void LoanSettelmentInterestUpdate(Hashtable hashtable) throws Exception {

		String lstrBankId = (String) hashtable.get("bank");
		String lstrBranchId = (String) hashtable.get("branch");
		String lstrModuleCode = (String) hashtable.get("module");
		String lstrScheme = (String) hashtable.get("scheme");
		String lstrAcctNo = (String) hashtable.get("accountno");
		Long llngISN =(Long) hashtable.get("accountisn");
		String lstrUserId = (String) hashtable.get("userId");
		Date ldtCurntDate = (Date) hashtable.get("curntDate");
		String lstrinterSettleInd = (String) hashtable.get("action");
		String lstrModeParam = (String) hashtable.get("modeOfPay");
		Long llngNums = (Long) hashtable.get("batchNo");
		java.lang.Double ldblLiablty = (Double) hashtable.get("interestCharge");
		// The three dues are fixed at 0.0 and the indicators fixed at "Y", and these constants are
		// what updates 9929, 9928, 9930 and 9931 receive.
		double ldblPrincipalDue=0.0;
		double ldblInterstDue=0.0;
		double ldblChrgDue=0.0;
		String lstrIndicator1="Y";
		String lstrIndicator2="Y";
		String lstrIndicator3="Y";

		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		// The current date is passed to updates 9921 and 9931 as a dd-MMM-yyyy string under the
		// declared type Date.
		String lstrDate = sdf.format(ldtCurntDate);
		Vector vtrBackColumns = new Vector();
		Vector vtrFrontColumns = new Vector();
		vtrBackColumns.add("String");
		vtrBackColumns.add("String");
		vtrBackColumns.add("long");
		vtrFrontColumns.add(lstrBankId);
		vtrFrontColumns.add(lstrBranchId);
		vtrFrontColumns.add(llngISN);
		int updatevar=0;
		try{
		mainCtlr.addUpdateDeleteBalance(9632, vtrBackColumns, vtrFrontColumns);
		}catch(Exception e){ throw e; }
		vtrFrontColumns.clear();
		vtrBackColumns.clear();
		vtrBackColumns.add("String");
		vtrBackColumns.add("String");
		vtrBackColumns.add("Date");
		vtrBackColumns.add("String");
		vtrBackColumns.add("long");
		vtrBackColumns.add("String");
		vtrBackColumns.add("String");
		vtrBackColumns.add("long");

		// Eight values in the order of the eight declared types: user, action, date, payment mode,
		// batch number, bank, branch and account ISN.
		vtrFrontColumns.add(lstrUserId);
		vtrFrontColumns.add(lstrinterSettleInd);
		vtrFrontColumns.add(lstrDate);
		vtrFrontColumns.add(lstrModeParam);
		vtrFrontColumns.add(llngNums);
		vtrFrontColumns.add(lstrBankId);
		vtrFrontColumns.add(lstrBranchId);
		vtrFrontColumns.add(llngISN);
		int updating=0;
		try{
		mainCtlr.addUpdateDeleteBalance(9921, vtrBackColumns, vtrFrontColumns);
		}catch(Exception e){ throw e; }
		// Action is compared ignoring case, and a null action throws a NullPointerException after
		// the first two updates have already run.
		if(lstrinterSettleInd.equalsIgnoreCase("A")){
			vtrFrontColumns.clear();
			vtrBackColumns.clear();
			vtrBackColumns.add("String");
			vtrBackColumns.add("long");
			vtrFrontColumns.add(lstrIndicator1);
			vtrFrontColumns.add(llngISN);
			try{
			mainCtlr.addUpdateDeleteBalance(9928, vtrBackColumns, vtrFrontColumns);
			}catch(Exception e){ throw e; }
			vtrFrontColumns.clear();
			vtrBackColumns.clear();
			vtrBackColumns.add("double");
			vtrBackColumns.add("double");
			vtrBackColumns.add("double");
			vtrBackColumns.add("double");
			vtrBackColumns.add("long");
			// The interestCharge value goes first, followed by the three zero dues and the account
			// ISN, matching the four double types and one long.
			vtrFrontColumns.add(ldblLiablty);
			vtrFrontColumns.add(new Double(ldblPrincipalDue));
			vtrFrontColumns.add(new Double(ldblInterstDue));
			vtrFrontColumns.add(new Double(ldblChrgDue));
			vtrFrontColumns.add(llngISN);
			try{
			mainCtlr.addUpdateDeleteBalance(9929, vtrBackColumns, vtrFrontColumns);
			}catch(Exception e){ throw e; }
			vtrFrontColumns.clear();
			vtrBackColumns.clear();
			vtrBackColumns.add("String");
			vtrBackColumns.add("long");
			vtrFrontColumns.add(lstrIndicator2);
			vtrFrontColumns.add(llngISN);
			try{
			mainCtlr.addUpdateDeleteBalance(9930, vtrBackColumns, vtrFrontColumns);
			}catch(Exception e){ throw e; }
			vtrFrontColumns.clear();
			vtrBackColumns.clear();
			vtrBackColumns.add("String");
			vtrBackColumns.add("String");
			vtrBackColumns.add("String");
			vtrBackColumns.add("String");
			vtrFrontColumns.add(lstrBankId);
			vtrFrontColumns.add(lstrBranchId);
			vtrFrontColumns.add(lstrModuleCode);
			vtrFrontColumns.add(lstrScheme);
			// Interest and product codes come from query 2180 on bank, branch, module and scheme;
			// if there is no row, the exception stops the method before update 9931.
			RowSet lrsResult=dataCtlr.getRowSet(2180, vtrBackColumns, vtrFrontColumns);
			if(lrsResult!=null && lrsResult.first()){
				lrsResult.first();
			}else{ throw new Exception("Product code and Interest code not defined");
			}
			String lstrInterestCode=lrsResult.getString("INTERESTCODE");
			String lstrProductCode=lrsResult.getString("PRODUCTCODE");
			vtrFrontColumns.clear();
			vtrBackColumns.clear();
			vtrBackColumns.add("String");
			vtrBackColumns.add("String");
			vtrBackColumns.add("String");
			vtrBackColumns.add("String");
			vtrBackColumns.add("String");
			vtrBackColumns.add("long");
			vtrBackColumns.add("String");
			vtrBackColumns.add("Date");
			vtrBackColumns.add("double");
			vtrBackColumns.add("String");
			vtrBackColumns.add("String");
			vtrBackColumns.add("Date");
			vtrBackColumns.add("String");
			vtrBackColumns.add("double");

			// Fourteen values in the order of the fourteen declared types; the formatted date
			// appears twice, and the last value is a fixed 0.0.
			vtrFrontColumns.add(lstrBankId);
			vtrFrontColumns.add(lstrBranchId);
			vtrFrontColumns.add(lstrModuleCode);
			vtrFrontColumns.add(lstrScheme);
			vtrFrontColumns.add(lstrAcctNo);
			vtrFrontColumns.add(llngISN);
			vtrFrontColumns.add(lstrInterestCode);
			vtrFrontColumns.add(lstrDate);
			vtrFrontColumns.add(ldblLiablty);
			vtrFrontColumns.add(lstrIndicator2);
			vtrFrontColumns.add(lstrProductCode);
			vtrFrontColumns.add(lstrDate);
			vtrFrontColumns.add(lstrIndicator3);
			vtrFrontColumns.add(new Double(0.0));
			try{
			 mainCtlr.addUpdateDeleteBalance(9931, vtrBackColumns, vtrFrontColumns);
			 }catch(Exception e){ throw e; }
		}
	}

}
