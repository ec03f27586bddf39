/*
 * Closes units held under a deposit account: it reads scheme parameters, lists and totals units in
 * SaviFixSubAc, marks them closed with withdrawal amounts, works out interest for a closure,
 * writes voucher header rows, and authorises or rejects closures tagged for approval. ejbCreate
 * must run before anything else, because it obtains the DataCtlr bean that runs every query and
 * update and the ValidatorCtlr bean that checks row sets. Several public methods only delegate to
 * a private helper and turn any failure into an EJBException that keeps just the message text.
 * Interest is computed in order by daysBetween, getInterestRate, applyPrematurePenalty and then a
 * MaturityCtlr bean looked up on each call. All SQL is built by string concatenation, with string
 * values passed through escapeQuotes.
 */
package dm.ejb.common;

import dm.bean.cache.AppParams;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Session bean whose only shared state is the pair of remote bean references set in ejbCreate;
 * every method after creation reuses them rather than looking them up again, except the maturity
 * helpers, which obtain their own MaturityCtlr.
 */
public class FlexiUnitClosureCtlrEJB implements SessionBean
{
	/**
	 * Runs every SQL statement in this bean through getRowSet, addNewRecord, updateRecord and
	 * deleteRecord; it stays null until ejbCreate succeeds.
	 */
	private DataCtlr dataCtlr;
	private DataCtlrHome dataCtlrHome;
	/**
	 * Its valCheckRowSet is called on query results, and the callers treat any exception it throws
	 * as a failed lookup, often replacing its message with their own.
	 */
	public ValidatorCtlr validatorCtlr;
	public ValidatorCtlrHome validatorCtlrHome;
	private SessionContext sessionContext;

	/**
	 * Looks up both homes through EJBHomeCache using the server address, port and name from
	 * DMServers, then creates one bean from each; a failure in either lookup or create aborts
	 * creation with an EJBException carrying only the original message, not the cause.
	 */
	public void ejbCreate() throws Exception
	{
		try
		{
			Object objRef;
			EJBHomeCache ejbHomeCache = new EJBHomeCache();

			objRef = ejbHomeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			dataCtlrHome = (DataCtlrHome) objRef;
			dataCtlr = dataCtlrHome.create();

			// Created after DataCtlr, so if this lookup fails the DataCtlr bean already created is
			// left behind with the instance that failed to initialise.
			objRef = ejbHomeCache.getHome("dm.ejb.common.ValidatorCtlrHome", "ValidatorCtlr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			validatorCtlrHome = (ValidatorCtlrHome) objRef;
			validatorCtlr = validatorCtlrHome.create();
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	public void ejbRemove()
	{
	}

	public void ejbActivate()
	{
	}

	public void ejbPassivate()
	{
	}

	public void setSessionContext(SessionContext sessionContext)
	{
		this.sessionContext = sessionContext;
	}

	/**
	 * Returns a table with the single key rsFlexiPara holding the savifixunitpara rows for the
	 * given bank, branch, module and scheme; when no row matches it fails with Record not Found.
	 */
	public Hashtable getFlexiParaInfo(String bank, String branch, String module, String scheme) throws Exception
	{
		Hashtable hshReqVect = new Hashtable();
		try
		{
			String sqlUnit = "select * from savifixunitpara where bank='" + escapeQuotes(bank) +"' and branch='" + escapeQuotes(branch)+"' and module='"+escapeQuotes(module)+"' and scheme='"+escapeQuotes(scheme)+"'";
			RowSet rsFlexiUnitPara = dataCtlr.getRowSet(sqlUnit);
			// next() is used only to test that at least one row exists, and beforeFirst() rewinds
			// so a caller looping with next() still sees the first row.
			if(rsFlexiUnitPara.next())
			{
				rsFlexiUnitPara.beforeFirst();
				hshReqVect.put("rsFlexiPara", rsFlexiUnitPara);
				return hshReqVect;
			}
			else
			{
				throw new Exception("Record not Found");
			}
		}
		catch(Exception e)
		{
			// The Record not Found thrown just above is caught here too, so a caller gets an
			// EJBException both for an empty result and for a query error.
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Accepts only module type TD and flexi flag Y, compared without case, so td and y pass while
	 * SB fails; it never returns false, rejection is always by exception, and a null argument
	 * fails on the comparison and is rethrown as EJBException.
	 */
	public boolean checkFlexiParaInfo(String moduleType, String flexiAppl) throws Exception
	{
		try
		{
			// The module check runs first, so when both values are wrong only the term deposit
			// message is reported.
			if(!moduleType.equalsIgnoreCase("TD"))
			{
				throw new EJBException("Only Term Deposit Module Type Scheme allowed");
			}
			if(!flexiAppl.equalsIgnoreCase("Y"))
			{
				throw new EJBException("Only Savifix Type of Scheme Allowed");
			}
			return true;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Lists every unit of the account whatever its status, using the keys built in loadUnits.
	 */
	public ArrayList getUnitInfo(Hashtable hshUnit) throws Exception
	{
		ArrayList arrUnitInfo = new ArrayList();
		try
		{
			arrUnitInfo = loadUnits(hshUnit);
			return arrUnitInfo;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Returns the sum of all unit amounts of the account, failing when that sum is below amt.
	 */
	public double getTotalUnitInfo(Hashtable hshUnit, double amt) throws Exception
	{
		double totUnitAmt = 0;
		try
		{
			totUnitAmt = sumUnitAmount(hshUnit, amt);
			return totUnitAmt;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Returns unitSum plus withAmt after writing the withdrawal figures to every open unit; see
	 * applyClosureAmounts for the rejection rule.
	 */
	public double makeClosed(double amt, double unitSum, double withAmt, double withIntAmt, Hashtable hshAmts) throws Exception
	{
		try
		{
			return applyClosureAmounts(amt, unitSum, withAmt, withIntAmt, hshAmts);
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Lists only the units whose status is not C, using the keys built in loadOpenUnits, which
	 * differ from those of getUnitInfo.
	 */
	public ArrayList getUnitInfoForMark(Hashtable hshUnit) throws Exception
	{
		ArrayList arrUnitInfo = new ArrayList();
		try
		{
			arrUnitInfo = loadOpenUnits(hshUnit);
			return arrUnitInfo;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Sums only the units not yet closed; an account with no open units gives 0.
	 */
	public double getTotalUnitMarkInfo(Hashtable hshUnit) throws Exception
	{
		double totUnitAmt = 0;
		try
		{
			totUnitAmt = sumOpenUnitAmount(hshUnit);
			return totUnitAmt;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Unlike makeClosed, this returns false instead of throwing when no open unit was updated.
	 */
	public boolean makeClosedMark(Hashtable hshUnit, double unitAmt, double withInt) throws Exception
	{
		int cnt = 0;
		try
		{
			return markUnitsClosed(hshUnit, unitAmt, withInt);
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Needs Bank, Branch, Module, Scheme and AccountISN as a Long in hshAccVect, and UnitOpenDate,
	 * UnitAmount as a Double and PenalIntAppl in hshUnitVect. It returns Period, InterestRate as
	 * the base rate, PreMatureInterestRate as the rate after any penalty, and InterestAmount.
	 * Failures from the helpers are not wrapped here and reach the caller as the plain Exception
	 * they raise.
	 */
	public Hashtable calculateInterestForClosure(Hashtable hshAccVect, Hashtable hshUnitVect) throws Exception
	{
		String bank = (String)hshAccVect.get("Bank");
		String branch = (String)hshAccVect.get("Branch");

		Date dtOpenDate = (Date)hshUnitVect.get("UnitOpenDate");
		// The day count uses the branch current day from the AppParams cache, while
		// calculateMaturityValue later reads CURRENTDAY from the branchparameters table on its
		// own.
		Date dtToday = AppParams.getBranchParam(bank, branch).getCurrentDay();

		System.out.println("Got branch param curr date: "+dtToday);

		// Argument order does not matter because daysBetween returns an absolute value; a gap of
		// 30 days and one hour counts as 31 days.
		int diffDays = daysBetween(dtToday, dtOpenDate);
		//get applicable interest for the no. of days provided
		double intRate = getInterestRate(diffDays, hshAccVect, hshUnitVect);
		//after getting interest rate .. check for premature closure
		double preIntRate = applyPrematurePenalty(diffDays, hshAccVect, hshUnitVect, intRate);
		//after applying premature rate .. now calculate interest amount
		double intAmt = calculateMaturityValue(hshUnitVect, hshAccVect, diffDays, preIntRate);
		Hashtable hshRetVect = new Hashtable();
		hshRetVect.put("Period", new Integer(diffDays));
		hshRetVect.put("InterestRate", new Double(intRate));
		hshRetVect.put("PreMatureInterestRate", new Double(preIntRate));
		hshRetVect.put("InterestAmount", new Double(intAmt));
		return hshRetVect;
	}

	/**
	 * Returns Period as a Long and UnitOfPeriod as a String for the base account whose
	 * FlexiAccountISN is isn; an empty result is rethrown as EJBException.
	 */
	public Hashtable getUnitOfPeriod(long isn) throws Exception
	{
		Hashtable hshPeriodInfo = new Hashtable();
		try
		{
			hshPeriodInfo = getUnitPeriod(isn);
			return hshPeriodInfo;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Returns unitAmt when briefPrematureAppl is Y in any case and amt otherwise; for Y, 5000 and
	 * 3000 it returns 5000.
	 */
	public double getUnitAmount(String briefPrematureAppl, double unitAmt, double amt) throws Exception
	{
		double totAmt = 0;
		try
		{
			totAmt = selectAmount(briefPrematureAppl, unitAmt, amt);
			return totAmt;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Delegates to calculateMaturityAmount, which passes the current day and the account maturity
	 * date to MaturityCtlr.
	 */
	public double getMaturityValue(Hashtable hshAccVect, double amt, String unitPeriod, long period, double intRate) throws Exception
	{
		try
		{
			return calculateMaturityAmount(hshAccVect, amt, unitPeriod, period, intRate);
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Every numeric key must be present with the right wrapper type; a missing one fails on
	 * unboxing here, before the try, so that failure is not turned into an EJBException by this
	 * method.
	 */
	public boolean insertVoucherDetails(Hashtable hshInsDetails) throws Exception
	{
		int cnt = 0;

		String bank = (String)hshInsDetails.get("Bank");
		String branch = (String)hshInsDetails.get("Branch");
		String module = (String)hshInsDetails.get("Module");
		String scheme = (String)hshInsDetails.get("Scheme");
		String accNo = (String)hshInsDetails.get("AccountNo");
		long isn = ((Long)hshInsDetails.get("AccountISN")).longValue();
		String userId = (String)hshInsDetails.get("UserID");
		String custId = (String)hshInsDetails.get("CustomerID");
		double intAmt = ((Double)hshInsDetails.get("InterestAmount")).doubleValue();
		double penalAmt = ((Double)hshInsDetails.get("PenalChrgs")).doubleValue();
		double tdsAmt = ((Double)hshInsDetails.get("TdsAmt")).doubleValue();
		Date dtEffDt = (Date) hshInsDetails.get("EffectiveDate");
		long cashBatchNo = ((Long) hshInsDetails.get("CashBatchNo")).longValue();
		long xfrBatchNo = ((Long) hshInsDetails.get("XfrBatchNo")).longValue();
		double payableAmt = ((Double) hshInsDetails.get("PayableAmt")).doubleValue();
		String txnType = (String) hshInsDetails.get("TxnType");
		String paymentMode = (String) hshInsDetails.get("PaymentMode");

		try
		{
			// Numbers are written with Java's default double and long text forms, and
			// java.sql.Date.toString gives yyyy-mm-dd, which matches the to_date format used for
			// effectivedate.
			String sqlInsert = "insert into voucherheader (bank,branch,module,scheme,accountno,accountisn,customerid,interestamount,penalchrgs,tdsamt,effectivedate,userid,cashbatchno,xfrbatchno,PayableAmt,paymentmode,TxnType) values('"+escapeQuotes(bank)+"','"+escapeQuotes(branch)+"','"+escapeQuotes(module)+"','"+escapeQuotes(scheme)+"','"+escapeQuotes(accNo)+"',"+isn+",'"+escapeQuotes(custId)+"',"+intAmt+","+penalAmt+","+tdsAmt+",to_date('"+dtEffDt+"','yyyy-mm-dd'),'"+escapeQuotes(userId)+"',"+cashBatchNo+","+xfrBatchNo+","+payableAmt+",'"+escapeQuotes(paymentMode)+"','"+escapeQuotes(txnType)+"')";
			cnt = dataCtlr.addNewRecord(sqlInsert);
			// A count of 0 raises an EJBException, and the catch below wraps it again with the
			// same message.
			if(cnt != 0)
			{
				return true;
			}
			else
			{
				throw new EJBException("Problem in updation of Voucher details");
			}
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**getVoucherAuth(String bank, String branch) throws Exception
	 * @return RowSet
	 */
	public RowSet getVoucherAuth(String bank,String branch) throws Exception {

		// Returns the VoucherHeader rows of TxnType U for the bank and branch; since next() tests
		// for a row without a rewind, the returned RowSet is left positioned on its first row.
		RowSet rs = null;
		String TxnType = "U";
		String strSql = "Select * from VoucherHeader where bank='" + escapeQuotes(bank) + "' and branch='" + escapeQuotes(branch) +"'  and TxnType='"+TxnType+"'";
		try {
			rs = dataCtlr.getRowSet(strSql);
			if(rs.next())
			{
				return rs;
			}
			else
			{
				throw new Exception("Record not Found");
			}
		} catch (Exception e) {
			// Any failure, a query error as well as an empty result, is reported with this one
			// fixed message.
			throw new EJBException("No Record Found For Authorization");
		}
	}

	/**getSaviAuth(String bank,String branch, long isn, long cashBatchNo, long xferBatchNo) throws Exception
	 * @return ArrayList
	 */
	public ArrayList getSaviAuth(String bank,String branch, long isn, long cashBatchNo, long xferBatchNo) throws Exception {

		// Checks that the account has units tagged C for closure, then that cash batch lines and
		// transfer details exist when their batch numbers are nonzero, and returns the row sets
		// with two flags. The checks run in this order, so an unmarked account fails before the
		// batch tables are queried.
		RowSet rs1 = null;
		RowSet rs2 = null;
		RowSet rs3 = null;
		RowSet rs4 = null;

		boolean blnNO = false;
		boolean blnNG = false;

		String strSql1 = "";
		String strSql2 = "";
		String strSql3 = "";
		String strSql4 = "";

		ArrayList arrRetVect = new ArrayList();
		// The tag used for units still pending; rs2 reads units carrying it without checking
		// whether any exist.
		String TagStatus = "N";
		// Units tagged C are the ones marked for closure; only this query's result must be
		// non-empty before the others run.
		strSql1 = "Select * from SaviFixSubAc  where bank='" + escapeQuotes(bank) + "' and branch='" + escapeQuotes(branch) +"'  and AccountISN =" + isn + " and TagStatus='"+"C"+"'";
		strSql2 = "Select * from SaviFixSubAc  where bank='" + escapeQuotes(bank) + "' and branch='" + escapeQuotes(branch) +"'  and AccountISN =" + isn + " and TagStatus='"+TagStatus+"'";
		strSql3 = "Select * from CashTxnBatchLine where bank='" + escapeQuotes(bank) + "' and branch='" + escapeQuotes(branch) +"'  and AccountISN =" + isn + " and BatchNo=" + cashBatchNo + "";
		strSql4 = "Select * from TransferDetail where bank='" + escapeQuotes(bank) + "' and branch='" + escapeQuotes(branch) +"'  and AccountISN =" + isn + " and BatchNo=" + xferBatchNo + "";
		try {
			rs1 = dataCtlr.getRowSet(strSql1);
			// The empty branch is deliberate: only the absence of a row matters, and the RowSet is
			// returned with its cursor on the first row.
			if(rs1.next())
			{
			}
			else
			{
				throw new Exception("Record not Found");
			}
		} catch (Exception e) {
			throw new EJBException("Selected Unit is Not marked for closure authorise ");
		}

		// True for any nonzero batch number, so a negative number also triggers the cash lookup;
		// with 0 the lookup is skipped and rs3 stays null.
		if(cashBatchNo>0 || cashBatchNo != 0)
		{
			try {
				rs3 = dataCtlr.getRowSet(strSql3);
				if(rs3.next())
				{
				}
				else
				{
					throw new Exception("Record not Found");
				}
			} catch (Exception e) {
				throw new EJBException("Cash Details Not Found For Selected Unit ");
			}
		}

		// Same rule for the transfer batch: 0 skips the lookup and leaves rs4 null.
		if(xferBatchNo>0 || xferBatchNo != 0)
		{
			try {
				rs4 = dataCtlr.getRowSet(strSql4);
				if(rs4.next())
				{
				}
				else
				{
					throw new Exception("Record not Found");
				}
			} catch (Exception e) {
				throw new EJBException("Transfer Details Not Found For Selected Unit ");
			}
		}

		// A failure here is swallowed, so rs2 can be null while the call still succeeds.
		try {
			rs2 = dataCtlr.getRowSet(strSql2);
		} catch (Exception e) {
			//do nothing.. will come null
		}

		// Callers read the result by position: 0 tagged units, 1 pending units, 2 cash lines, 3
		// transfer details, 4 and 5 the two flags, which are both false as returned here.
		arrRetVect.add(0, rs1);
		arrRetVect.add(1, rs2);
		arrRetVect.add(2, rs3);
		arrRetVect.add(3, rs4);
		arrRetVect.add(4, new Boolean(blnNO));
		arrRetVect.add(5, new Boolean(blnNG));
		return arrRetVect;
	}

	/**
	 * Flag A, in any case, authorises and anything else rejects; both paths then delete the
	 * account's TxnType C voucher rows, and the method returns true only when the main update and
	 * that delete each touched at least one row.
	 */
	public boolean updateSaviAuth(DHash dHashAuth) throws Exception
	{
		int cnt = 0;
		int upd = 0;
		int del = 0;
		String sqlUpdAuth = "";
		String sqlUpdRej = "";
		String sqlRejPend = "";
		String sqlDelVoucher = "";
		long amt = 0;
		String bank = dHashAuth.getString("Bank");
		String branch = dHashAuth.getString("Branch");
		long isn = dHashAuth.getLong("ISN");
		// UnitPaid is read as a long, so it is written to unitintpaid as a whole number.
		long intAmt = dHashAuth.getLong("UnitPaid");
		Date dtClosure = (Date)dHashAuth.getDate("CloseDate");
		String flag = dHashAuth.getString("Flag");
		boolean blnNGflag = dHashAuth.getBoolean("blnN");
		// The close date is formatted as day, three-letter month and four-digit year, with the
		// month name taken from the JVM default locale, and compared as text by the database.
		String strClosure = new SimpleDateFormat("dd-MMM-yyyy").format(dtClosure);
		// Authorisation closes the tagged units, records the interest paid and date, and clears
		// the tag so they no longer match TagStatus C.
		sqlUpdAuth = "update Savifixsubac set unitstatus='C' , unitintpaid="+intAmt+",unitclosedate='"+strClosure+"',TagStatus=''  where bank='" + escapeQuotes(bank) + "' and branch='" + escapeQuotes(branch) +"'  and AccountISN =" + isn + " and TagStatus='C'";
		sqlDelVoucher = "Delete from voucherheader where bank='" + escapeQuotes(bank) + "' and branch='" + escapeQuotes(branch) +"'  and AccountISN =" + isn + " and TxnType = 'C' ";
		// amt is 0, so rejection zeroes both withdrawal columns on the tagged units and clears
		// their tag.
		sqlUpdRej = "update Savifixsubac set  unitWithIntAmt="+amt+" ,unitWithAmt="+amt+",TagStatus=''  where bank='" + escapeQuotes(bank) + "' and branch='" + escapeQuotes(branch) +"'  and AccountISN =" + isn + " and TagStatus='C'";
		// Runs on rejection only when blnN is set, closing the units still tagged N with the same
		// close date.
		sqlRejPend = "update Savifixsubac set  unitstatus='C' ,unitclosedate='"+strClosure+"'  where bank='" + escapeQuotes(bank) + "' and branch='" + escapeQuotes(branch) +"'  and AccountISN =" + isn + " and TagStatus='N'";
		if(flag.equalsIgnoreCase("A"))
		{
			try
			{
				upd=dataCtlr.updateRecord(sqlUpdAuth);
			}
			catch(Exception e)
			{
				throw new EJBException("Failed To Authorize Record");
			}
		}
		else
		{
			try
			{
				upd=dataCtlr.updateRecord(sqlUpdRej);
				if(blnNGflag)
				{
					// The row count of this statement is not kept, so it does not affect the
					// returned flag.
					dataCtlr.updateRecord(sqlRejPend);
				}
			}
			catch(Exception e)
			{
				throw new EJBException("Failed To Reject Record");
			}
		}
		try
		{
			del=dataCtlr.deleteRecord(sqlDelVoucher);
		}
		catch(Exception e)
		{
			throw new EJBException("Failed To Delete Record");
		}
		boolean blnResFlag = false;
		// For example two rows updated and no voucher row deleted gives false, even though the
		// update already ran.
		if(upd != 0 && del != 0)
		{
			blnResFlag = true;
		}
		return blnResFlag;
	}

	/**
	 * Builds one table per unit not yet closed, keyed UnitAmount, UnitNo, UnitInterestPaid,
	 * UnitOpenDate, UnitInterestPayable, UnitStatus, UnitMatDate and AccountISN; note UnitMatDate
	 * and UnitInterestPaid differ from the keys used in loadUnits.
	 */
	private ArrayList loadOpenUnits(Hashtable hshVect) throws Exception
	{
		int cnt = 0;
		String bank = (String) hshVect.get("Bank");
		String branch = (String) hshVect.get("Branch");
		String module = (String) hshVect.get("Module");
		String scheme = (String) hshVect.get("Scheme");
		String accNo = (String) hshVect.get("AccountNo");
		ArrayList arrUnits = new ArrayList();

		try
		{
			//we dont select unit information for the units already marked off for closure
			String sqlUnits = "select * from SaviFixSubAc where Bank='" + escapeQuotes(bank) + "'  and Branch='" + escapeQuotes(branch) + "' and Module='" + escapeQuotes(module) + "' and Scheme='" + escapeQuotes(scheme) + "' and AccountNo='" + escapeQuotes(accNo) + "' and UnitStatus!='C'";
			RowSet rsUnits = dataCtlr.getRowSet(sqlUnits);
			try
			{
				validatorCtlr.valCheckRowSet(rsUnits);
			}
			catch(Exception ex)
			{
				// Whatever valCheckRowSet threw, the caller sees only this fixed message.
				throw new Exception("no more units to close");
			}

			// Rewinds so the loop starts at the first row whatever position the check left the
			// cursor in.
			rsUnits.beforeFirst();
			while(rsUnits.next())
			{
				Hashtable hshUnit = new Hashtable();
				hshUnit.put("UnitAmount", new Double(rsUnits.getDouble("UnitAmt")));
				hshUnit.put("UnitNo", new Long(rsUnits.getLong("UnitNo")));
				hshUnit.put("UnitInterestPaid", new Double(rsUnits.getDouble("UnitIntPaid")));
				hshUnit.put("UnitOpenDate", rsUnits.getDate("UnitOpenDate"));
				hshUnit.put("UnitInterestPayable", new Double(rsUnits.getDouble("UnitIntPayable")));
				hshUnit.put("UnitStatus", rsUnits.getString("UNITSTATUS"));
				hshUnit.put("UnitMatDate", rsUnits.getDate("UNITMATURITYDT"));
				hshUnit.put("AccountISN", new Long(rsUnits.getLong("AccountISN")));

				// cnt always equals the current list size, so inserting at cnt appends in row
				// order.
				arrUnits.add(cnt, hshUnit);
				cnt = cnt + 1;
			}
			return arrUnits;
		}
		catch(Exception e)
		{
			// Rethrowing as a plain Exception keeps the message but drops the original exception
			// type.
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * The aggregate query returns one row; when no open unit matches, SUM gives SQL NULL and
	 * getDouble reads it as 0.
	 */
	private double sumOpenUnitAmount(Hashtable hshVect) throws Exception
	{
		double totAmt = 0;
		String bank = (String) hshVect.get("Bank");
		String branch = (String) hshVect.get("Branch");
		String module = (String) hshVect.get("Module");
		String scheme = (String) hshVect.get("Scheme");
		String accNo = (String) hshVect.get("AccountNo");

		try
		{
			//total amount of the units not yet closed
			String sqlUnits = "select sum(UnitAmt) from SaviFixSubAc where Bank='" + escapeQuotes(bank) + "'  and Branch='" + escapeQuotes(branch) + "' and Module='" + escapeQuotes(module) + "' and Scheme='" + escapeQuotes(scheme) + "' and AccountNo='" + escapeQuotes(accNo) + "' and UnitStatus!='C'";
			RowSet rsUnitAmt = dataCtlr.getRowSet(sqlUnits);
			rsUnitAmt.beforeFirst();

			while(rsUnitAmt.next())
			{
				totAmt = rsUnitAmt.getDouble(1);
			}
			return totAmt;
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Writes the same UnitWithIntAmt, totAmt plus intAmt, to every open unit of the account and
	 * closes them; for 5000 and 250 each row gets 5250. Returns false when no open unit existed.
	 */
	private boolean markUnitsClosed(Hashtable hshVect,  double totAmt, double intAmt) throws Exception
	{
		int cnt = 0;
		String bank = (String) hshVect.get("Bank");
		String branch = (String) hshVect.get("Branch");
		String module = (String) hshVect.get("Module");
		String scheme = (String) hshVect.get("Scheme");
		String accNo = (String) hshVect.get("AccountNo");
		double withAmt = totAmt + intAmt;

		try
		{
			//for each unit update savifixsubac
			String sqlUpdate = "update SaviFixSubAc set UnitWithIntAmt="+withAmt+",unitstatus='C' where Bank='" + escapeQuotes(bank) + "'  and Branch='" + escapeQuotes(branch) + "' and Module='" + escapeQuotes(module) + "' and Scheme='" + escapeQuotes(scheme) + "' and AccountNo='" + escapeQuotes(accNo) + "' and unitstatus!='C'";

			cnt = dataCtlr.updateRecord(sqlUpdate);
			if(cnt != 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Lists all units of the account, closed ones included, keyed UnitAmount, UnitNo,
	 * UnitOpenDate, UnitStatus, UnitMaturityDate, AccountISN and UnitIntPaid.
	 */
	private ArrayList loadUnits(Hashtable hshVect) throws Exception
	{
		int cnt = 0;
		RowSet rsUnits = null;
		ArrayList arrUnits = new ArrayList();
		String bank = (String) hshVect.get("Bank");
		String branch = (String) hshVect.get("Branch");
		String module = (String) hshVect.get("Module");
		String scheme = (String) hshVect.get("Scheme");
		String accNo = (String) hshVect.get("AccountNo");

		try
		{
			String sqlUnits = "select UnitAmt,UnitNo,UnitOpenDate,UnitStatus,UnitMaturityDt,AccountISN,UnitIntPaid from SaviFixSubAc where Bank='" + escapeQuotes(bank) + "'  and Branch='" + escapeQuotes(branch) + "' and Module='" + escapeQuotes(module) + "' and Scheme='" + escapeQuotes(scheme) + "' and AccountNo='" + escapeQuotes(accNo) + "'";
			rsUnits = dataCtlr.getRowSet(sqlUnits);
			try
			{
				validatorCtlr.valCheckRowSet(rsUnits);
			}
			catch(Exception ex)
			{
				throw new Exception("no more units to close");
			}

			rsUnits.beforeFirst();
			while(rsUnits.next())
			{
				Hashtable hshUnit = new Hashtable();
				hshUnit.put("UnitAmount", new Double(rsUnits.getDouble("UnitAmt")));
				hshUnit.put("UnitNo", new Long(rsUnits.getLong("UnitNo")));
				hshUnit.put("UnitOpenDate", rsUnits.getDate("UnitOpenDate"));
				hshUnit.put("UnitStatus", rsUnits.getString("UnitStatus"));
				hshUnit.put("UnitMaturityDate", rsUnits.getDate("UnitMaturityDt"));
				hshUnit.put("AccountISN", new Long(rsUnits.getLong("AccountISN")));
				hshUnit.put("UnitIntPaid", new Double(rsUnits.getDouble("UnitIntPaid")));

				arrUnits.add(cnt, hshUnit);
				cnt = cnt + 1;
			}
			return arrUnits;
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Sums every unit of the account and rejects a closing amount above that sum: a total of 10000
	 * with amt 12000 throws, while an equal amount passes.
	 */
	private double sumUnitAmount(Hashtable hshVect,  double amt) throws Exception
	{
		double totAmt = 0;
		String bank = (String) hshVect.get("Bank");
		String branch = (String) hshVect.get("Branch");
		String module = (String) hshVect.get("Module");
		String scheme = (String) hshVect.get("Scheme");
		String accNo = (String) hshVect.get("AccountNo");

		try
		{
			//total amount of all units of the account
			String sqlUnits = "select sum(UnitAmt) from SaviFixSubAc where Bank='" + escapeQuotes(bank) + "'  and Branch='" + escapeQuotes(branch) + "' and Module='" + escapeQuotes(module) + "' and Scheme='" + escapeQuotes(scheme) + "' and AccountNo='" + escapeQuotes(accNo) + "'";
			RowSet rsUnitAmt = dataCtlr.getRowSet(sqlUnits);
			rsUnitAmt.beforeFirst();

			while(rsUnitAmt.next())
			{
				totAmt = rsUnitAmt.getDouble(1);
			}
			if(totAmt < amt)
			{
				throw new Exception("unit total is less than closing amount.. please enter correct information");
			}
			return totAmt;
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Rejects when unitSum plus withAmt reaches amt: 8000 and 2000 against 10000 throws, against
	 * 10001 passes. It then writes UnitWithAmt as withAmt plus withIntAmt, so 2000 and 150 give
	 * 2150, sets UnitWithIntAmt to withIntAmt, closes every open unit, and returns the total
	 * computed before withAmt grew.
	 */
	private double applyClosureAmounts(double amt, double unitSum, double withAmt, double withIntAmt, Hashtable hshVect) throws Exception
	{
		int cnt = 0;
		String bank = (String) hshVect.get("Bank");
		String branch = (String) hshVect.get("Branch");
		String module = (String) hshVect.get("Module");
		String scheme = (String) hshVect.get("Scheme");
		String accNo = (String) hshVect.get("AccountNo");

		// Computed before withAmt is reassigned below, so the returned value never includes
		// withIntAmt.
		double totClosureAmount = unitSum + withAmt;
		if(totClosureAmount >= amt)
		{
			throw new Exception("total amount greater than closing amout");
		}
		else
		{
			withAmt = withAmt + withIntAmt;
			try
			{
				//for each unit update savifixsubac
				String sqlUpdate = "update SaviFixSubAc set UnitWithAmt="+withAmt+",UnitWithIntAmt="+withIntAmt+", unitstatus='C' where Bank='" + escapeQuotes(bank) + "'  and Branch='" + escapeQuotes(branch) + "' and Module='" + escapeQuotes(module) + "' and Scheme='" + escapeQuotes(scheme) + "' and AccountNo='" + escapeQuotes(accNo) + "' and unitstatus!='C'";
				cnt=dataCtlr.updateRecord(sqlUpdate);

				// No open unit left to update is treated as a failure, unlike markUnitsClosed,
				// which returns false.
				if(cnt == 0)
				{
					throw new Exception("Updation in to SaviFixSubAc failed");
				}
				else
				{
					return totClosureAmount;
				}
			}
			catch(Exception e)
			{
				throw new Exception(e.getMessage());
			}
		}
	}

	//absolute number of days between the two dates,
	//a partial day counting as a whole day
	private int daysBetween(Date d1, Date d2) throws Exception
	{
		// A difference of 1.5 days rounds up to 2, and one of minus 1.5 days floors to minus 2, so
		// the absolute value is 2 either way; equal times give 0.
		int diffDays = 0;
		double diff;
		double diffInDays = 0.0;
		try
		{
			diff = d1.getTime() - d2.getTime();
			if(diff > 0)
			{
			   // diff is a double, so this division keeps the fraction that ceil and floor then
			   // round.
			   diffInDays = Math.ceil(diff / (1000 * 60 * 60 * 24));
			}
			else
			{
			   diffInDays = Math.floor(diff / (1000 * 60 * 60 * 24));
			}
			diffDays = (int)Math.abs((diffInDays));
			return diffDays;
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
	}

	//get applicable interest from tdinterest rates
	//no of days is the number of applicable days computed by
	//difference between dateofopening and the current day
	private double getInterestRate(int diffDays, Hashtable hshAccVect, Hashtable hshUnitVect) throws Exception
	{
		// Picks the rate whose day band contains diffDays, whose effective date is on or before
		// the unit open date and whose fromamount does not exceed the unit amount, newest
		// effective date first; unlike the penalty lookup it filters by bank only.
		double intRate = 0;
		String bank = (String) hshAccVect.get("Bank");
		String branch = (String) hshAccVect.get("Branch");
		double unitAmt = ((Double) hshUnitVect.get("UnitAmount")).doubleValue();
		Date dtEffective = (Date)hshUnitVect.get("UnitOpenDate");
		String strDtEffective = new SimpleDateFormat("dd-MMM-yyyy").format(dtEffective);
		try
		{
			String sqlInterest = "select interestrate from tdinterestrates where bank='" + escapeQuotes(bank) + "' and daysfrom<=" + diffDays + " and daysto>="+diffDays+" and effectivedate<='"+strDtEffective+"' and fromamount<="+unitAmt+" order by EffectiveDate desc";
			RowSet rsInterest = dataCtlr.getRowSet(sqlInterest);
			validatorCtlr.valCheckRowSet(rsInterest);
			// Only the first row of the ordered result is used.
			rsInterest.first();
			intRate = rsInterest.getDouble("interestrate");
			return intRate;
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
	}

	//reduce the rate by the premature penal rate when penal interest applies
	private double applyPrematurePenalty(int diffDays, Hashtable hshAccVect, Hashtable hshUnitVect, double postIntRate) throws Exception
	{
		// The penalty row is looked up and checked before PenalIntAppl is tested, and its rate is
		// subtracted only when that flag is Y; a base rate of 7.5 with a penalty of 1.0 gives 6.5,
		// and with any other flag 7.5 is returned unchanged.
		double prematureDiff = 0;
		String bank = (String) hshAccVect.get("Bank");
		String branch = (String) hshAccVect.get("Branch");
		double unitAmt = ((Double)hshUnitVect.get("UnitAmount")).doubleValue();
		Date dtEffective = (Date) hshUnitVect.get("UnitOpenDate");
		String briefPrematureAppl = (String)hshUnitVect.get("PenalIntAppl");
		String strDtEffective = new SimpleDateFormat("dd-MMM-yyyy").format(dtEffective);
		try
		{
			String sqlInterest = "select interestrate from PreMaturePenal where bank='" + escapeQuotes(bank) + "' and branch='" + escapeQuotes(branch) + "' and daysfrom<=" + diffDays + " and daysto>="+diffDays+" and effectivedate<='"+strDtEffective+"' and amountfrom<="+unitAmt+" order by EffectiveDate desc";
			RowSet rsInterest = dataCtlr.getRowSet(sqlInterest);
			validatorCtlr.valCheckRowSet(rsInterest);
			rsInterest.beforeFirst();
			rsInterest.next();
			// Reads the rate by column position, the only column selected.
			prematureDiff = rsInterest.getDouble(1);
			if(briefPrematureAppl.equalsIgnoreCase("Y"))
			{
				postIntRate = postIntRate - prematureDiff;
			}
			return postIntRate;
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Gathers the account category, the branch current day, the scheme definition row set and the
	 * branch parameter row set, then asks MaturityCtlr for the value in days from the unit open
	 * date to the current day.
	 */
	private double calculateMaturityValue(Hashtable hshUnitVect, Hashtable hshAccVect, long diffDays, double intRate) throws Exception
	{
		String periodUnit = "D";
		// diffDays comes from an int day count, so this cast keeps its value.
		int days = (int)diffDays;
		String category = "";
		RowSet rsBranchParam = null;
		RowSet rsSchemeDef = null;

		RowSet rsCategory = null;
		RowSet rsCurrDate = null;
		RowSet rsSchemeDef1 = null;
		RowSet rsBranchParam1 = null;

		String bank = (String) hshAccVect.get("Bank");
		String branch = (String) hshAccVect.get("Branch");
		String module = (String) hshAccVect.get("Module");
		String scheme = (String) hshAccVect.get("Scheme");
		String accno = (String) hshAccVect.get("AccountNo");
		long isn = ((Long)hshAccVect.get("AccountISN")).longValue();
		double unitAmt = ((Double)hshUnitVect.get("UnitAmount")).doubleValue();
		Date dtDayStart = null;
		Date dtDayEnd = null;
		Date dtOpenDate = (Date)hshUnitVect.get("UnitOpenDate");

		Date dtCurrentDayBranch = null;

		String sqlCategory = "";
	    String sqlCurrDate = "";
	    String sqlSchemeDef1 = "";
	    String sqlBranchParam1 = "";

		try
		{
			// The category is keyed by the AccountISN from the account table, not by account
			// number.
			sqlCategory = "select Category from accountmaster where accountisn=" + isn;
			rsCategory = dataCtlr.getRowSet(sqlCategory);
			validatorCtlr.valCheckRowSet(rsCategory);
			rsCategory.first();

			category = rsCategory.getString("Category");
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
		try
		{
			sqlCurrDate = "select CURRENTDAY from branchparameters where bank='"+escapeQuotes(bank)+"' and branch='"+escapeQuotes(branch)+"'";
			rsCurrDate = dataCtlr.getRowSet(sqlCurrDate);
			validatorCtlr.valCheckRowSet(rsCurrDate);
			rsCurrDate.first();
			dtCurrentDayBranch = rsCurrDate.getDate("CURRENTDAY");
		}
		catch (Exception e)
		{
			throw new Exception(e.getMessage());
		}
		try
		{
			sqlSchemeDef1 = "select * from schemedefinitions where module='"+escapeQuotes(module)+"' and scheme='"+escapeQuotes(scheme)+"' and bank='"+escapeQuotes(bank)+"' and branch='"+escapeQuotes(branch)+"'";
			rsSchemeDef1 = dataCtlr.getRowSet(sqlSchemeDef1);
			validatorCtlr.valCheckRowSet(rsSchemeDef1);
			rsSchemeDef1.first();
		}
		catch (Exception e)
        {
            throw new Exception(e.getMessage());
        }
        try
        {
			sqlBranchParam1 = "select * from branchparameters where bank='"+escapeQuotes(bank)+"' and branch='"+escapeQuotes(branch)+"'";
			rsBranchParam1 = dataCtlr.getRowSet(sqlBranchParam1);
			validatorCtlr.valCheckRowSet(rsBranchParam1);
			rsBranchParam1.first();
		}
		catch (Exception e)
		{
			   throw new Exception(e.getMessage());
		}
	    // Both row sets are rewound so MaturityCtlr receives them with the cursor before the first
	    // row.
	    rsSchemeDef1.beforeFirst();
		rsBranchParam1.beforeFirst();

	    Object objRef;
		MaturityCtlrHome maturityCtlrHome;
		MaturityCtlr maturityCtlr;

		try
		{
			EJBHomeCache ejbHomeCache = new EJBHomeCache();
			// A fresh home lookup and bean are made on every call rather than kept in a field like
			// DataCtlr.
			objRef = ejbHomeCache.getHome("dm.ejb.common.MaturityCtlrHome", "MaturityCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			maturityCtlrHome = (MaturityCtlrHome) objRef;
			maturityCtlr = maturityCtlrHome.create();

			//period unit, days, UnitOpenDate, current day, UnitAmount, category, rsSchemeDef, rsBranchParam, rate
			return maturityCtlr.getMaturityValue(periodUnit,days,dtOpenDate,dtCurrentDayBranch,unitAmt,category,rsSchemeDef1,rsBranchParam1,intRate);
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
	}

	/**getUnitPeriod(long isn)
	 * @return Hashtable
	 */
	private Hashtable getUnitPeriod(long isn) throws Exception {

		RowSet rsFlexiAccount = null;
		Hashtable hshPeriod = new Hashtable();
		// When several base accounts share the ISN, the loop below leaves the values of the last
		// row read.
		String strSqlFlexiAccount = "select Period,UnitOfPeriod from SaviFixBaseAc where FlexiAccountISN="+isn+"";
		try
		{
			rsFlexiAccount = dataCtlr.getRowSet(strSqlFlexiAccount);
			// Tests for a row, then rewinds so the loop reads every row; an empty result ends as a
			// plain Exception with message Record not Found.
			if(rsFlexiAccount.next())
			{
				rsFlexiAccount.beforeFirst();
				while(rsFlexiAccount.next())
				{
					hshPeriod.put("Period", new Long(rsFlexiAccount.getLong("Period")));
					hshPeriod.put("UnitOfPeriod", rsFlexiAccount.getString("UnitOfPeriod"));
				}
				return hshPeriod;
			}
			else
			{
				throw new SQLException("Record not Found");
			}
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}

	}

	/**selectAmount(String briefPrematureAppl, double totAmt, double amt)
	 * @return double
	 */
	private double selectAmount(String briefPrematureAppl, double totAmt, double amt) throws Exception {

		// A null flag fails on the comparison and is rethrown with its message.
		double retAmt = 0;
		try
		{
			if(briefPrematureAppl.equalsIgnoreCase("Y"))
			{
				retAmt = totAmt;
			}
			else
			{
				retAmt = amt;
			}
			return retAmt;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}

	}

	/**calculateMaturityAmount(Hashtable hshAccDetails, double amt, String periodUnit, long duration, double intRate)
	 * @return double
	 */
	private double calculateMaturityAmount(Hashtable hshAccDetails, double amt, String periodUnit, long duration, double intRate) throws Exception
	{
		// Mirrors calculateMaturityValue but tests each result with next() instead of
		// valCheckRowSet, takes the period unit from the caller, and reads MaturityDate from the
		// account into dtOpenDate.
		int days = (int) duration;
		String category = "";
		RowSet rsBranchParam = null;
		RowSet rsSchemeDef = null;

		RowSet rsCategory = null;
		RowSet rsCurrDate = null;
		RowSet rsSchemeDef1 = null;
		RowSet rsBranchParam1 = null;

		String bank = (String) hshAccDetails.get("Bank");
		String branch = (String) hshAccDetails.get("Branch");
		String module = (String) hshAccDetails.get("Module");
		String scheme = (String) hshAccDetails.get("Scheme");
		String accno = (String) hshAccDetails.get("AccountNo");
		long isn = ((Long) hshAccDetails.get("AccountISN")).longValue();
		Date dtDayStart = null;
		Date dtDayEnd = null;
		Date dtOpenDate = null;

		Date dtCurrentDayBranch = null;

		String sqlCategory = "";
	    String sqlCurrDate = "";
	    String sqlSchemeDef1 = "";
	    String sqlBranchParam1 = "";
		try
		{
		        sqlCategory = "select Category,MaturityDate from accountmaster where accountisn=" + isn;
				rsCategory = dataCtlr.getRowSet(sqlCategory);
				// next() tests for a row and first() stays on that same row before the values are
				// read.
				if(rsCategory.next())
				{
				    rsCategory.first();
				    category = rsCategory.getString("Category");
				    dtOpenDate = rsCategory.getDate("MaturityDate");
				}
				else
				{
				    throw new SQLException("Record not Found");
				}
			}
			catch(Exception e)
			{
			    throw new Exception(e.getMessage());
			}
			try
			{
				sqlCurrDate = "select CURRENTDAY from branchparameters where bank='"+escapeQuotes(bank)+"' and branch='"+escapeQuotes(branch)+"'";
				rsCurrDate = dataCtlr.getRowSet(sqlCurrDate);
				if(rsCurrDate.next())
				{
					rsCurrDate.first();
					dtCurrentDayBranch = rsCurrDate.getDate("CURRENTDAY");
				}
				else
				{
					throw new SQLException("Record not Found");
				}
			}
			catch (Exception e)
			{
				   throw new Exception(e.getMessage());
			}

			try
			{
				sqlSchemeDef1 = "select * from schemedefinitions where module='"+escapeQuotes(module)+"' and scheme='"+escapeQuotes(scheme)+"' and bank='"+escapeQuotes(bank)+"' and branch='"+escapeQuotes(branch)+"'";
				rsSchemeDef1 = dataCtlr.getRowSet(sqlSchemeDef1);
				if(rsSchemeDef1.next())
				{
					rsSchemeDef1.first();
				}
				else
				{
					throw new SQLException("Record not Found");
				}
			}
			catch (Exception e)
			{
				throw new Exception(e.getMessage());
			}
			try
			{
				sqlBranchParam1 = "select * from branchparameters where bank='"+escapeQuotes(bank)+"' and branch='"+escapeQuotes(branch)+"'";
				rsBranchParam1 = dataCtlr.getRowSet(sqlBranchParam1);
				if(rsBranchParam1.next())
				{
					rsBranchParam1.first();
				}
				else
				{
					throw new SQLException("Record not Found");
				}
			}
			catch (Exception e)
			{
				   throw new Exception(e.getMessage());
			}
			// Rewound so MaturityCtlr receives both row sets unread.
			rsSchemeDef1.beforeFirst();
			rsBranchParam1.beforeFirst();

	    Object objRef;
		MaturityCtlrHome maturityCtlrHome;
		MaturityCtlr maturityCtlr;

		try
		{
			EJBHomeCache ejbHomeCache = new EJBHomeCache();
			objRef = ejbHomeCache.getHome("dm.ejb.common.MaturityCtlrHome", "MaturityCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			maturityCtlrHome = (MaturityCtlrHome) objRef;
			maturityCtlr = maturityCtlrHome.create();

			//period unit, days, current day, MaturityDate, amount, category, rsSchemeDef, rsBranchParam, rate
			return maturityCtlr.getMaturityValue(periodUnit,days,dtCurrentDayBranch, dtOpenDate,amt,category,rsSchemeDef1,rsBranchParam1,intRate);
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
	}

	//doubles single quotes so the value stays inside its SQL string literal
	private static String escapeQuotes(String value)
	{
		// A null value stays null, and concatenating it into the SQL yields the text null inside
		// the quotes.
		if(value == null)
		{
			return null;
		}
		// Sized to the input as a starting capacity; each quote found adds one more character.
		StringBuffer sb = new StringBuffer(value.length());
		for(int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			// Each single quote is written twice, so it's becomes it''s in the SQL literal.
			if(c == '\'')
			{
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
