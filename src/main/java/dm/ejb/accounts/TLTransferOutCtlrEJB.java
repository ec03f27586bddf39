/*
 * Carries out the "transfer out" of a term-loan account and provides the lookups that feed it,
 * mostly from DataCtlr, CalculateCtlr and the account-closing controllers. doTLTransferOut is the
 * main path. It opens a transfer batch, then posts the charge, interest, uncharged-interest,
 * balance and closure entries under that batch number. It then writes TransferHistory, marks the
 * account closed in AccountMaster, tallies the batch, inserts a VoucherHeader row and returns the
 * batch's vouchers inside the caller's DHash. Each method creates its own controller instances
 * through EJBHomeCache and keeps no state between calls apart from the session context. Most
 * methods turn any failure into an EJBException that carries the original message.
 */
package dm.ejb.accounts;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * A session bean whose business methods are independent. Each one looks up and creates the
 * controllers it needs on every call, so the methods can be called in any order. doTLTransferOut
 * is the only one that calls other methods of this class.
 */
public class TLTransferOutCtlrEJB implements SessionBean
{
	/**
	 * Stored by setSessionContext when the container sets up the bean.
	 */
	public SessionContext ctx=null;
	/**
	 * No set-up is needed, because every controller is created inside the method that uses it.
	 */
	public void ejbCreate() throws Exception
	{
	}
	/**
	 * The lifecycle callbacks have nothing to release, because controller references live only in
	 * method locals.
	 */
	public void ejbRemove(){}
	public void ejbActivate(){}
	public void ejbPassivate(){}
	public void setSessionContext(SessionContext context){ctx=context;}

	// doubles single quotes so a value cannot break out of an SQL string literal
	private static String escapeSql(String strValue)
	{
		return strValue == null ? null : strValue.replace("'", "''");
	}

	/**
	 * Accepts only the module code TL, in any letter case, and returns true for it. Any other
	 * value raises an EJBException.
	 */
	public boolean checkForModule(String strModule) throws Exception
	{
		try
		{
			// A null module makes equalsIgnoreCase throw NullPointerException. The catch below
			// rewraps that, like the rejection, as an EJBException with the same message.
			if(!(strModule.equalsIgnoreCase("TL"))) throw new EJBException("only term loan type scheme");
			else return true;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}

	/**
	 * Lists the rows that the numbered query 4012 returns for one string key. Each row becomes a
	 * Hashtable, and the rows keep the order in which the query returns them.
	 */
	public ArrayList getTransferBranchDetails(String strIBRino) throws Exception
	{
		DataCtlr dtctl=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		int intQry=4012;
		RowSet rsDetails=null;
		Hashtable hashRec=null;
		Vector vecType  = new Vector();
		Vector vecValue = new Vector();
		vecType.add("String");
		// The type and value vectors are positional: element 0 of vecType describes element 0 of
		// vecValue. A query taking more parameters needs both vectors extended in the same order.
		vecValue.add(strIBRino);
		int intRecCount=0;
		ArrayList alstRec = null;
		try
		{
			alstRec = new java.util.ArrayList();
			rsDetails=dtctl.getRowSet(intQry,vecType,vecValue);
			// Probes for a first row and then rewinds, so an empty result fails fast with "No
			// Record Found" and the while loop below still sees the first row.
			if (!rsDetails.next()) throw new Exception("No Record Found");
			else
				rsDetails.beforeFirst();
			boolean brch = true;
			if(brch == false)
			{
				alstRec = null;
				throw new EJBException("Branch does not exist");
			}
			while(rsDetails.next())
			{
				hashRec = new java.util.Hashtable();
				hashRec.put("Bank", rsDetails.getString("Bank"));
				hashRec.put("Branch", rsDetails.getString("Branch"));
				// IBRNumeric is boxed as a Long, so callers must cast that entry to Long and the
				// other six entries to String.
				hashRec.put("IBRNumeric", new Long(rsDetails.getLong("IBRNumeric")));
				hashRec.put("IBRAlpha", rsDetails.getString("IBRAlpha"));
				hashRec.put("ZoneCode", rsDetails.getString("ZoneCode"));
				hashRec.put("RegionCode", rsDetails.getString("RegionCode"));
				hashRec.put("AccountNo", rsDetails.getString("AccountNo"));
				// intRecCount runs 0,1,2,... in step with the list size, so this adds each record
				// at the end, just as add(hashRec) would.
				alstRec.add(intRecCount,hashRec);
				intRecCount++;
			}
			return alstRec;
		}
		catch(Exception exc)
		{
			throw new EJBException(exc.getMessage());
		}
		finally
		{
			// Nulling the locals here does not affect the caller: the return value was already
			// taken in the try block before finally runs.
			alstRec		= null;
			hashRec		= null;
			rsDetails	= null;
		}
	}
	/**
	 * Builds a Hashtable of four balance figures and an interest amount for one account. The
	 * balances come from query 4013, keyed by lngAccISN. The interest comes from
	 * CalculateCtlr.getCalIntDetails, called with the other five arguments.
	 */
	public Hashtable getIntDetails(Hashtable hashAccno, String strBank, String strBranch,String strModule,String strScheme, long lngAccISN)throws Exception
	{
		double dblLocalLedger = 0.0D;
		double dblLkrAvailBal = 0.0D;
		double dblLocalFloatAmount = 0.0D;
		double dblOutStationFloatAmount = 0.0D;
		Hashtable hashIntDetails = new Hashtable();
		CalculateCtlrHome calCtlhome=(CalculateCtlrHome)(EJBHomeCache.getHome("CalculateCtlr"));
   		CalculateCtlr calCtl=calCtlhome.create();
		DataCtlrHome dCtlHome=(DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
  		DataCtlr dCtl=dCtlHome.create();
  		int intQry=4013;
  		Vector vecType =	new Vector();
		Vector vecValue = new Vector();
		vecType.add("long");
		vecValue.add(new Long(lngAccISN));

		try
		{
			// The single parameter is bound as a long, matching the "long" entry in vecType.
			RowSet rsIntDetails	= dCtl.getRowSet(intQry,vecType,vecValue);
			int intCnt = 0;
			if(!rsIntDetails.next()) throw new Exception("No Record Found");
			else rsIntDetails.beforeFirst();
			int inti = 1;
			// The columns are read by position 1 to 4. When several rows come back, the values of
			// the last row win.
			while(rsIntDetails.next())
			{

				dblLocalLedger = rsIntDetails.getDouble(1);
				dblLkrAvailBal = rsIntDetails.getDouble(2);
				dblLocalFloatAmount = rsIntDetails.getDouble(3);
				dblOutStationFloatAmount = rsIntDetails.getDouble(4);
			}

				// The key names differ in case and style ("lklavailbal" against "LocalFloat"), and
				// callers must use them exactly as written.
				hashIntDetails.put("localLedgerBalance",new Double(dblLocalLedger));
				hashIntDetails.put("lklavailbal" ,new Double(dblLkrAvailBal));
				hashIntDetails.put("LocalFloat",new Double(dblLocalFloatAmount));
				hashIntDetails.put("OutStationFloat",new Double(dblOutStationFloatAmount));
				// The interest is computed only after the balance query succeeded. If the
				// calculation fails, the balances are not returned either.
				double intAmt = calCtl.getCalIntDetails(hashAccno,strBank,strBranch,strModule,strScheme);
				hashIntDetails.put("InterestAmount",new Double(intAmt));
			return 	hashIntDetails;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			dCtl		= null;
			dCtlHome	= null;
		}
	}

	/**
	 * Returns the uncharged interest that CalculateCtlr computes for the account, and passes its
	 * failures on as an EJBException.
	 */
	public double getUnchargeDetails(Hashtable hashAccno, String strBank, String strBranch) throws Exception
	{
		double dblUnchargeInt = 0.0D;
		CalculateCtlrHome calCtlhome=(CalculateCtlrHome)(EJBHomeCache.getHome("CalculateCtlr"));
   		CalculateCtlr calCtl=calCtlhome.create();
		try
		{
			dblUnchargeInt =  calCtl.getUnchargedInterest(hashAccno, strBank,strBranch);
			return dblUnchargeInt;

		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
		}
	}

	/**
	 * Turns the Hashtable from CalculateCtlr.getPendingInterest into a flat Hashtable of term-loan
	 * figures. It reads the interest rate from its "rsAccounts" row set and the arrears and
	 * principal from its "rsTermLoanData" row set. The returned keys are PayableInterest,
	 * InterestRate, NormalInterest, OverDueInterest, PenalInterest, PRINCIPALAMT,
	 * ARREARSMORATORIUM and NORMALINT.
	 */
	public  Hashtable getPending(double dblNormal, double dblOverDue, double dblPenalty,Hashtable hashTMaster,String strBank, String strBranch, String strModule,String strScheme) throws Exception
	{
		Hashtable hashPending = new Hashtable();
		Hashtable hashTermLoanData = new Hashtable();
		CalculateCtlrHome calCtlhome=(CalculateCtlrHome)(EJBHomeCache.getHome("CalculateCtlr"));
   		CalculateCtlr calCtl=calCtlhome.create();
   		double dblInterestRate = 0.0;
   		double dblPenalInterest = 0.0;
   		double dblOverDueInterest = 0.0;
   		double dblNormalInterest = 0.0;
   		double dblPayableInt = 0.0;
   		double dblPrincipalAmt = 0.0;
   		double dblArrearsMoratorium = 0.0;
   		double dblNormalInt = 0.0;
		try
		{
			// The result replaces the empty Hashtable created above. It must hold a RowSet under
			// "rsTermLoanData", or the beforeFirst call below fails with NullPointerException.
			hashPending =  calCtl.getPendingInterest(hashTMaster, strBank,strBranch,strScheme);
			RowSet rsTermLoanData = (RowSet)hashPending.get("rsTermLoanData");
			// Any failure while reading the rate, including a missing "rsAccounts" entry or an
			// empty row set, is swallowed here. InterestRate then stays 0.0 and the rest of the
			// figures are still returned.
			try
			{
				RowSet rsAccounts = (RowSet)hashPending.get("rsAccounts");
				rsAccounts.beforeFirst();
				rsAccounts.next();
				dblInterestRate = rsAccounts.getDouble("InterestRate");
			}
			catch(Exception e)
			{
			}
			// Only the first row of the term-loan data is used. An empty row set makes getDouble
			// throw, and that ends up as an EJBException.
			rsTermLoanData.beforeFirst();
			rsTermLoanData.next();
			dblNormalInterest = rsTermLoanData.getDouble("ArrearsNormalint");
			dblOverDueInterest = rsTermLoanData.getDouble("ArrearsODint");
			dblPenalInterest = rsTermLoanData.getDouble("ArrearsPnlint");
			// Example: dblNormal 100, dblOverDue 50, arrears normal 20, arrears overdue 10,
			// arrears penal 5 and dblPenalty 2 give a PayableInterest of 187.
			dblPayableInt = dblNormal + dblOverDue + dblNormalInterest + dblOverDueInterest + dblPenalInterest + dblPenalty;
			dblPrincipalAmt = rsTermLoanData.getDouble("PRINCIPALAMT");
			dblArrearsMoratorium = rsTermLoanData.getDouble("ARREARSMORATORIUM");
			dblNormalInt = rsTermLoanData.getDouble("NORMALINT");
			hashTermLoanData.put("PayableInterest",new Double(dblPayableInt));
			hashTermLoanData.put("InterestRate", new Double(dblInterestRate));
			hashTermLoanData.put("NormalInterest", new Double(dblNormalInterest));
			hashTermLoanData.put("OverDueInterest", new Double(dblOverDueInterest));
			hashTermLoanData.put("PenalInterest", new Double(dblPenalInterest));
			hashTermLoanData.put("PRINCIPALAMT", new Double(dblPrincipalAmt));
			hashTermLoanData.put("ARREARSMORATORIUM", new Double(dblArrearsMoratorium));
			hashTermLoanData.put("NORMALINT", new Double(dblNormalInt));

		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
		}
		// Reached only when every read above succeeded, because the catch always throws.
		return hashTermLoanData;
	}


	/**
	 * Inserts one TransferHistory row with XfrIndicator 'O' for the account. TransactionDate is
	 * the branch's current day from query 4014 (bank and branch), and LastIntPaidDate is the
	 * dtTxnDate argument. Returns true when one or more rows were inserted and throws otherwise.
	 */
	public boolean addNewTransferAcc(String strBank, String strBranch,Date dtTxnDate, String strModule,String strScheme, String strAccountNo, long lngAccountISN,double dblInterestAccrued, double dblAdviceAmount,String strOtherBranch, String strUserID)throws Exception
	{
	 	DataCtlrHome dCtlHome=(DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
  		DataCtlr dCtl=dCtlHome.create();
   		int intQry=4014;
  		Vector vecType =	new Vector();
		Vector vecValue = new Vector();
		vecType.add("String");
		vecType.add("String");
  		vecValue.addElement(strBank);
		vecValue.addElement(strBranch);
		try
		{
			// The bank and branch are bound in that order to the numbered query 4014.
			RowSet rsCrDate	= dCtl.getRowSet(intQry,vecType,vecValue);
			if(!rsCrDate.next()) throw new Exception("No Record Found");
			else rsCrDate.beforeFirst();
			Date dtCrtdate = null;
			// The loop keeps the currentday of the last row when more than one row comes back.
			while(rsCrDate.next())
			{
				dtCrtdate = rsCrDate.getDate("currentday");
			}
			// SimpleDateFormat uses the JVM's default locale for the month abbreviation, and this
			// pattern ends with a space, so both date literals below carry one.
			SimpleDateFormat smpDateCR = new SimpleDateFormat("dd-MMM-yyyy ");
			String strCrDate = smpDateCR.format(dtCrtdate);
			String strTxnDate =	smpDateCR.format(dtTxnDate);
			// Text values go through escapeSql. The ISN and the two amounts are written as bare
			// numbers through Java's default double-to-string conversion.
			int intTransAcc = dCtl.addNewRecord("insert into TransferHistory(XfrIndicator,TransactionDate,Bank,Branch,Module,Scheme,AccountNo,AccountISN ,LastIntPaidDate,InterestAccrued ,AdviceAmount,OtherBranch,USERID)  values  ('O','"+strCrDate+"','"+escapeSql(strBank)+"','"+escapeSql(strBranch)+"','"+escapeSql(strModule)+"','"+escapeSql(strScheme)+"','"+escapeSql(strAccountNo)+"',"+lngAccountISN+",'"+strTxnDate+"',"+dblInterestAccrued+","+dblAdviceAmount+",'"+escapeSql(strOtherBranch)+"','"+escapeSql(strUserID)+"')");
			// A zero count from addNewRecord is treated as a failed insert.
			if(intTransAcc == 0) throw new EJBException("problem while inserting in totransferhistory");
			return true;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			dCtl		= null;
			dCtlHome	= null;
		}
	}

	/**
	 * Marks one account closed: AccountStatus becomes 'C' and ClosingDate becomes the branch's
	 * current day from branchparameters.
	 */
	public boolean updateAccountMaster(String strBank, String strBranch,long lngAccISN)throws Exception
	{
		DataCtlrHome dCtlHome=(DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
  		DataCtlr dCtl=dCtlHome.create();
		try
		{
			// An empty branchparameters result stops the method before anything is updated.
			RowSet rsCrDate	= dCtl.getRowSet("select currentday from branchparameters where bank='"+escapeSql(strBank)+"' and branch='"+escapeSql(strBranch)+"'");
			int intCnt = 0;
			if(!rsCrDate.next()) throw new Exception("No Record Found");
			else rsCrDate.beforeFirst();
			Date dtCrtdate = null;
			int inti = 1;
			while(rsCrDate.next())
			{
				dtCrtdate = rsCrDate.getDate("currentday");
			}
			// This pattern has no trailing space, unlike the one in addNewTransferAcc.
			java.text.SimpleDateFormat smpDateCR = new SimpleDateFormat("dd-MMM-yyyy");
			String strClosingDate = smpDateCR.format(dtCrtdate);
			// The row count from updateRecord is not checked, so the method returns true even when
			// no AccountMaster row matched the bank, branch and ISN.
			dCtl.updateRecord("Update AccountMaster Set AccountStatus= 'C', ClosingDate='"+strClosingDate+"'  where Bank='"+escapeSql(strBank)+"'and Branch='"+escapeSql(strBranch)+"' and AccountISN="+lngAccISN+"");
			return true;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			dCtl	= null;
		}
	}

	/**
	 * Inserts a VoucherHeader row built from literal SQL, with TxnType fixed to 'O' and
	 * EffectiveDate set to the branch's current day. Rows with that TxnType are the ones
	 * getVoucherDet later looks for.
	 */
	public boolean addNewVoucherHeader( String strBank,String strBranch, String strModule,  String strScheme, String strAccountNo, long lngAccountISN,String strCustId, double dblTotalInterest,double dblTDSamt,String strUserId, long lngCashBatchNo, long lngTxnBatchNo, double dblAmountPaying) throws Exception
	{
		DataCtlrHome dCtlHome=(DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
  		DataCtlr dCtl=dCtlHome.create();
		try
		{
			// The branch's current day is read the same way as in updateAccountMaster, and an
			// empty result ends the method with "No Record Found".
			RowSet rsCrDate	= dCtl.getRowSet("select currentday from branchparameters where bank='"+escapeSql(strBank)+"' and branch='"+escapeSql(strBranch)+"'");
			int intCnt = 0;
			if(!rsCrDate.next()) throw new Exception("No Record Found");
			else rsCrDate.beforeFirst();
			Date dtCrtdate = null;
			int inti = 1;
			while(rsCrDate.next())
			{
				dtCrtdate = rsCrDate.getDate("currentday");
			}
			java.text.SimpleDateFormat smpDateCR = new SimpleDateFormat("dd-MMM-yyyy ");
			String strEffectDate = smpDateCR.format(dtCrtdate);
			// AccountISN is written inside quotes, unlike the bare numbers used for the amounts
			// and batch numbers.
			dCtl.addNewRecord("insert into VoucherHeader(Bank,Branch ,Module ,Scheme ,AccountNo,AccountISN,CustomerID,InterestAmount,TDSamt,EffectiveDate,UserID,CashBatchNo ,XfrBatchNo ,TxnType ,PayableAmt) values ('"+escapeSql(strBank)+"','"+escapeSql(strBranch)+"','"+escapeSql(strModule)+"','"+escapeSql(strScheme)+"','"+escapeSql(strAccountNo)+"','"+lngAccountISN+"' ,'"+escapeSql(strCustId)+"',"+dblTotalInterest+","+dblTDSamt+",'"+strEffectDate+"','"+escapeSql(strUserId)+"',"+lngCashBatchNo+","+lngTxnBatchNo+",'O',"+dblAmountPaying+")");
			// Returns true whenever addNewRecord does not throw; the inserted row count is not
			// looked at.
			return true;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			dCtl	= null;
			dCtlHome= null;
		}
	}

	/**
	 * This method adds new Voucher details into VoucherHeader table
	 * based on the parameters in the DHash
	 * @param 	DHash Object with Voucher details
	 * @returns 	int no. of records affected in VoucherHeader table
	*/
	public int addNewVoucherHeader(DHash dhash) throws Exception
	{
		// Returns the row count from addNewRecord for query 2209. Before that, intQuery holds the
		// query number.
		int intQuery 	=	0;
		DataCtlrHome dCtlHome=(DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
  		DataCtlr dCtl=dCtlHome.create();
		try
		{
			//Get the details from DHash
			String strBank		= 	dhash.getString("strBank");
			String strBranch	=  	dhash.getString("strBranch");
			String strModule	= 	dhash.getString("strModule");
			String strScheme	=	dhash.getString("strScheme");
			String strAccountNo	=	dhash.getString("strAccountNo");
			// Numeric keys are optional: a missing key leaves the value at 0. String keys are read
			// directly.
			long lngAccountISN	= 	0;
			if(dhash.containsKey("lngAccountISN"))
				lngAccountISN   =	dhash.getLong("lngAccountISN");
			String strCustId	= 	dhash.getString("strCustId");
			double dblTotalInterest=0;
			if(dhash.containsKey("dblTotalInterest"))
				dblTotalInterest =	dhash.getDouble("dblTotalInterest");
			double dblPenalInterest=0;
			if(dhash.containsKey("dblPenalInterest"))
				dblPenalInterest =	dhash.getDouble("dblPenalInterest");
			double dblPrincipalAmt =0;
			if(dhash.containsKey("dblPrincipalAmt"))
				dblPrincipalAmt  =	dhash.getDouble("dblPrincipalAmt");
			String txnType		=	dhash.getString("TxnType");
			double dblMoratoriumInterest = 0;
			if(dhash.containsKey("dblMoratoriumInterest"))
				dblMoratoriumInterest = dhash.getDouble("dblMoratoriumInterest");
			double dblOverDueInterest = 0;
			if(dhash.containsKey("dblOverDueInterest"))
				dblOverDueInterest = dhash.getDouble("dblOverDueInterest");
			double dblNormalInterest = 0;
			if(dhash.containsKey("dblNormalInterest"))
				dblNormalInterest = dhash.getDouble("dblNormalInterest");
			double dblInterestInstalment = 0;
			if(dhash.containsKey("dblInterestInstalment"))
				dblInterestInstalment = dhash.getDouble("dblInterestInstalment");
			double dblTotalUnChrg = 0;
			if(dhash.containsKey("dblTotalUnChrg"))
				dblTotalUnChrg = dhash.getDouble("dblTotalUnChrg");
			String strUserId = 	dhash.getString("strUserId");
			long lngCashBatchNo	=	0;
			if(dhash.containsKey("lngCashBatchNo"))
				lngCashBatchNo	=	dhash.getLong("lngCashBatchNo");
			long lngTxnBatchNo = 0;
			if(dhash.containsKey("lngTxnBatchNo"))
				lngTxnBatchNo = dhash.getLong("lngTxnBatchNo");
			double dblTDSamt =0;
			if(dhash.containsKey("TDSamt"))
				dblTDSamt  =	dhash.getDouble("TDSamt");
			double dblPayableAmount = 0;
			if(dhash.containsKey("dblPayableAmount"))
				dblPayableAmount = dhash.getDouble("dblPayableAmount");
			//Get the current date
			RowSet rsCrDate	= dCtl.getRowSet("select currentday from branchparameters where bank='"+escapeSql(strBank)+"' and branch='"+escapeSql(strBranch)+"'");
			int intCnt = 0;
			if(!rsCrDate.next()) throw new Exception("No Record Found");
			else rsCrDate.beforeFirst();
			Date dtCrtdate = null;
			int inti = 1;
			while(rsCrDate.next())
			{
				dtCrtdate = rsCrDate.getDate("currentday");
			}
			// The pattern ends with a space, as in the other voucher-header insert.
			java.text.SimpleDateFormat smpDateCR = new SimpleDateFormat("dd-MMM-yyyy ");
			String strEffectDate = smpDateCR.format(dtCrtdate);

			//Set the parameters for the insert query
			intQuery = 2209;	//Query no. for the insert query
			Vector vecDataTypes = new Vector();
			Vector vecValues = new Vector();
			vecDataTypes.addElement("String");
			vecDataTypes.addElement("String");
			vecDataTypes.addElement("String");
			vecDataTypes.addElement("String");
			vecDataTypes.addElement("String");
			vecDataTypes.addElement("long");
			vecDataTypes.addElement("String");
			vecDataTypes.addElement("double");
			vecDataTypes.addElement("double");
			vecDataTypes.addElement("String");
			vecDataTypes.addElement("double");
			vecDataTypes.addElement("double");
			vecDataTypes.addElement("double");
			vecDataTypes.addElement("double");
			vecDataTypes.addElement("double");
			vecDataTypes.addElement("double");
			vecDataTypes.addElement("String");
			vecDataTypes.addElement("String");
			vecDataTypes.addElement("String");
			vecDataTypes.addElement("String");
			vecValues.addElement(strBank);
			vecValues.addElement(strBranch);
			vecValues.addElement(strModule);
			vecValues.addElement(strScheme);
			vecValues.addElement(strAccountNo);
			vecValues.addElement(String.valueOf(lngAccountISN));
			vecValues.addElement(strCustId);
			vecValues.addElement(String.valueOf(dblTotalInterest));
			vecValues.addElement(String.valueOf(dblTDSamt));
			vecValues.addElement(strEffectDate);
			vecValues.addElement(String.valueOf(dblTotalInterest));
			vecValues.addElement(String.valueOf(dblPenalInterest));
			vecValues.addElement(String.valueOf(dblPayableAmount));
			vecValues.addElement(String.valueOf(dblPrincipalAmt));
			vecValues.addElement(String.valueOf(dblMoratoriumInterest));
			vecValues.addElement(String.valueOf(dblMoratoriumInterest));
			vecValues.addElement(strUserId);
			vecValues.addElement(txnType);
			vecValues.addElement(String.valueOf(lngCashBatchNo));
			vecValues.addElement(String.valueOf(lngTxnBatchNo));
			// The count that addNewRecord returns replaces the query number, so a caller receives
			// the number of rows inserted.
			intQuery = dCtl.addNewRecord(intQuery, vecDataTypes, vecValues);
			return intQuery;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			dCtl				= null;
			dCtlHome	= null;
		}
	}
	/**
	 * Returns the SchemeProductLink rows for one bank, branch, module and scheme, with the cursor
	 * positioned before the first row.
	 */
	public RowSet getSchemeProductLinkDet(String strBank, String strBranch, String module, String scheme) throws Exception
	{
		String sql = "select  *  from SchemeProductLink where bank ='"+escapeSql(strBank)+"' and branch = '"+escapeSql(strBranch)+"' and module='"+escapeSql(module)+"' and scheme='"+escapeSql(scheme)+"'";
		RowSet rsprod = null;
		DataCtlrHome dCtlHome=(DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
  		DataCtlr dCtl=dCtlHome.create();
		try
		{
			rsprod = dCtl.getRowSet(sql);
			try
			{
				// An empty result and a failure of next or beforeFirst both become the same fixed
				// message. A failure of getRowSet itself is not caught here and reaches the caller
				// unwrapped.
				if(!rsprod.next()) throw new Exception("No Record Found");
				else rsprod.beforeFirst();
			}
			catch(Exception e)
			{
				throw new EJBException("SchemeProductLink   details not found ");
			}
			return rsprod;
		}
		finally
		{
			dCtl = null;
			dCtlHome = null;
		}
	}

	/**
	 * Deletes every INTERESTONPRODUCTS row of the account and returns the number deleted.
	 */
	public int delInterestOnProducts(long lngAccisn)throws Exception
	{
		String sql = "DELETE FROM INTERESTONPRODUCTS WHERE ACCOUNTISN="+lngAccisn+"";
		DataCtlrHome dCtlHome 	= 	(DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
		DataCtlr dCtl			= 	dCtlHome.create();
		int intDelete =0;
		try
        {
			intDelete	= dCtl.deleteRecord(sql);
			// Deleting nothing is an error, so a second call for the same account throws even
			// though the first one succeeded.
			if(intDelete==0) throw new EJBException("No record to Delete FROM INTERESTONPRODUCTS for ACCOUNTISN="+lngAccisn+"");
			else return intDelete;
		}
		finally
		{
			dCtl		=	null;
			dCtlHome 	=	null;
		}
	}
	/**
	 * Sums InterestAmount over the InterestHistory rows that match the account, interest code and
	 * Charged='N'. Example: two matching rows of 12.5 and 7.5 return 20.0.
	 */
	public double getInterestInfo(long lngAccountISN,String strBank,String strBranch,String strIntCode)
	throws Exception
	{
		double dblIntAmount = 0.0D;
		RowSet rsIntAmount = null;
		DataCtlrHome dCtlHome=(DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
		DataCtlr dCtl=dCtlHome.create();
		try
		{
			// The bank, branch and interest code are escaped. The ISN is numeric and Charged is
			// the constant N.
			rsIntAmount = dCtl.getRowSet("Select * from InterestHistory where Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"' and AccountISN="+lngAccountISN+" and  InterestCode='"+escapeSql(strIntCode)+"' and Charged='"+"N"+"'");
			try
			{
				if(!rsIntAmount.next())	throw new Exception("No Record Found");
				else rsIntAmount.beforeFirst();
			}
			catch(Exception e)
			{
				throw new EJBException("records not found in InterestHistory");
			}
			// The empty case was already rejected above, so this loop runs at least once.
			while(rsIntAmount.next())
			{
				dblIntAmount = dblIntAmount + rsIntAmount.getDouble("InterestAmount");
			}
			return dblIntAmount ;
		}
		catch(Exception exc)
		{
		 	throw new EJBException(exc.getMessage());
		}
		finally
		{
			dCtl = null;
			dCtlHome = null;
		}
	}
	/**
	 * Lists the ibrMaster rows of one bank and branch in the same seven-key Hashtable shape as the
	 * single-key overload, so callers can read both lists the same way.
	 */
	public ArrayList getTransferBranchDetails(String strBank,String strBranch) throws Exception
	{
		DataCtlrHome dCtlHome=(DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
		DataCtlr dCtl=dCtlHome.create();
		RowSet rsDetails=null;
		Hashtable hashRec=null;
		int intRecCount=0;
		ArrayList alstRec = null;
		try
		{
			alstRec = new java.util.ArrayList();
			// Unlike the other overload, this one builds the SQL text itself rather than using a
			// numbered query.
			rsDetails=dCtl.getRowSet("Select * from ibrMaster where  Bank ='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"'");
			if (!rsDetails.next()) throw new Exception("No Record Found");
			else
				rsDetails.beforeFirst();
			boolean brch = true;
			if(brch == false)
			{
				alstRec = null;
				throw new EJBException("Branch does not exist");
			}
			while(rsDetails.next())
			{
				hashRec = new java.util.Hashtable();
				hashRec.put("Bank", rsDetails.getString("Bank"));
				hashRec.put("Branch", rsDetails.getString("Branch"));
				hashRec.put("IBRNumeric", new Long(rsDetails.getLong("IBRNumeric")));
				hashRec.put("IBRAlpha", rsDetails.getString("IBRAlpha"));
				hashRec.put("ZoneCode", rsDetails.getString("ZoneCode"));
				hashRec.put("RegionCode", rsDetails.getString("RegionCode"));
				hashRec.put("AccountNo", rsDetails.getString("AccountNo"));
				alstRec.add(intRecCount,hashRec);
				intRecCount++;
			}
			return alstRec;
		}
		catch(Exception exc)
		{
		 	throw new EJBException(exc.getMessage());
		}
		finally
		{
			dCtl = null;
			dCtlHome = null;
		}
	}

	/**
	 * Returns the RangeConstraints rows that hold the allowed RATETYPE values for EXCHANGERATES,
	 * with the cursor before the first row.
	 */
	public RowSet getRateCodes() throws Exception
	{
		String strSql = "";
		RowSet rsRatetype = null;
		DataCtlrHome CtlHome = null;
		DataCtlr dCtl = null;
		// The SQL is assembled only from constants, so no argument reaches the statement text.
		strSql = strSql+"Select * from RangeConstraints  where TableName ='";
		strSql = strSql+"EXCHANGERATES";
		strSql = strSql+"' AND   ColumnName ='";
		strSql = strSql+"RATETYPE";
		strSql = strSql+"'";
		CtlHome=(DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
		dCtl=CtlHome.create();

		try
		{
			rsRatetype = dCtl.getRowSet(strSql);
			if(!rsRatetype.next()) throw new Exception("No Record Found");
			else rsRatetype.beforeFirst();
			return rsRatetype;
		}
		catch(Exception e)
		{
			// Every failure, including database errors, is reported as "No Rate Codes Available".
			// The underlying message is lost.
			throw new EJBException("No Rate Codes Available");
		}
		finally
		{
			CtlHome = null;
			dCtl = null;
		}
	}

	/**
	 * Returns the Rate of the last row that query 7014 finds for the bank, from-currency,
	 * to-currency, rate type and actual/notional flag read from the DHash.
	 */
	public double getExchRate(DHash dHash) throws Exception
	{
		String strFromCurrency = dHash.getString("FromCurrency");
		String strToCurrencyCode = dHash.getString("ToCurrencyCode");
		String strBank = dHash.getString("Bank");
		String strRateType = dHash.getString("RateType");
		String strActualNotional = dHash.getString("ActualNotional");

		Vector vecDataTypes = new Vector();
		Vector vecValues = new Vector();
		vecDataTypes.add("String");
		vecDataTypes.add("String");
		vecDataTypes.add("String");
		vecDataTypes.add("String");
		vecDataTypes.add("String");

		// The values are added in the order bank, from, to, rate type, actual/notional. This order
		// must match the placeholders of query 7014, not the order in which the keys were read
		// above.
		vecValues.add(strBank);
		vecValues.add(strFromCurrency);
		vecValues.add(strToCurrencyCode);
		vecValues.add(strRateType);
		vecValues.add(strActualNotional);
		DataCtlrHome CtlHome = null;
		DataCtlr dCtl = null;
		double dblRate = 0.0D;
		RowSet rsExhgRate = null;

		try
		{
			CtlHome = (DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
			dCtl = CtlHome.create();
			// Any failure before this point, or in getRowSet, reaches the caller unwrapped,
			// because this method has no outer catch.
			rsExhgRate = dCtl.getRowSet(7014,vecDataTypes,vecValues);
			try
			{
			if(!rsExhgRate.next()) throw new Exception("No Record Found");
			else rsExhgRate.beforeFirst();
			}
			catch(Exception e)
			{
				throw new EJBException(new StringBuffer("Exchange Rate Not Available For From Currecy -").append(strFromCurrency).append(" To Currency - ").append(strToCurrencyCode).append(" And Rate Type - ").append(strRateType).append(" And ActualNotional = ").append(strActualNotional).append("").toString());
			}
			// Rewinds again, which repeats the beforeFirst of the probe above without harm.
			rsExhgRate.beforeFirst();
			while(rsExhgRate.next())
			{
				dblRate = rsExhgRate.getDouble("Rate");
			}
		}
		finally
		{
			CtlHome = null;
			dCtl = null;
		}
		return dblRate;
	}

	/**
	 * Returns every TransferHistory row of the account, possibly none. No empty check is made.
	 */
	public RowSet getTransferBranch(long lngAccISN)throws Exception
	{
		String strSql	= "select * from TransferHistory where AccountISN="+lngAccISN+"";
		RowSet rsBranches =null;
		DataCtlrHome dCtlHome=(DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
  		DataCtlr dCtl=dCtlHome.create();
		try
		{
	   		rsBranches=dCtl.getRowSet(strSql);
			// Callers must test for rows themselves, unlike with getVoucherDet.
			return rsBranches;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			dCtl				= null;
			dCtlHome = null;
		}
	}
	/**
	 * Returns the BranchName row for a branch. The branch comes before the bank in the parameter
	 * list, the reverse of the other methods here.
	 */
	public RowSet getBranchDetails(String strBranch,String strBank) throws Exception
	{
		String strSql	= "select BranchName from BranchMaster where bank='"+escapeSql(strBank)+"'  AND Branch='"+escapeSql(strBranch)+"'" ;
		RowSet rsBranches =null;
		DataCtlrHome dCtlHome=(DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
  		DataCtlr dCtl=dCtlHome.create();
		try
		{
	   		rsBranches=dCtl.getRowSet(strSql);
			return rsBranches;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			dCtl				= null;
			dCtlHome = null;
		}
	}

	/**
	 * Returns the VoucherHeader rows of the account whose TxnType is 'O', as written by
	 * addNewVoucherHeader during a transfer out.
	 */
	public RowSet getVoucherDet(long lngAccountISN) throws Exception
	{
		String strSql = "select * from VoucherHeader where AccountISN="+lngAccountISN+" and TxnType='O'";
		RowSet rsVoucherHeader =null;
		DataCtlrHome dCtlHome=(DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
  		DataCtlr dCtl=dCtlHome.create();
		try
		{
	 		rsVoucherHeader=dCtl.getRowSet(strSql);
	 		// An account with no such row has not been transferred out. That case, like any query
	 		// failure, is reported with the fixed message below.
	 		if (!rsVoucherHeader.next()) throw new Exception("No Record Found");
			else
				rsVoucherHeader.beforeFirst();
			return rsVoucherHeader;
		}
		catch(Exception e)
		{
			throw new EJBException(" Acount Not Marked For Transfer Out");
		}
		finally
		{
			dCtl				= null;
			dCtlHome = null;
		}
	}
    /**
     * to get the AccountMemo Details for a particular Account
     *
     * @param lngAccISN long
     * @throws Exception
     * @return RowSet
     */
    public RowSet getMemoDet(long lngAccISN) throws Exception
	{
		// Returns all AccountMemo rows of the account, possibly none, without checking that any
		// exist.
		String strSql		= "select * from AccountMemo where AccountISN="+lngAccISN+"";
		RowSet rsAccMemo	= null;
		DataCtlrHome dCtlHome=(DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
  		DataCtlr dCtl=dCtlHome.create();
		try
		{
			rsAccMemo=dCtl.getRowSet(strSql);
			return rsAccMemo;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			dCtl				= null;
			dCtlHome = null;
		}
	}

	  public RowSet getTermLoanData(long lngAccountISN) throws Exception
	  {
	  	  // Returns all TermLoansData rows of the account, possibly none, without checking that
	  	  // any exist.
	  	  String strSql = "select * from TermLoansData where AccountISN="+lngAccountISN+"";
	  	  RowSet rsTermLoanData =null;
		  DataCtlrHome dCtlHome=(DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
		  DataCtlr dCtl=dCtlHome.create();
	  	  try
	  	  {
	  		  rsTermLoanData=dCtl.getRowSet(strSql);
	  		  return rsTermLoanData;
	  	  }
	  	  catch(Exception e)
		  {
			  throw new EJBException(e.getMessage());
		  }
		  finally
		  {
			  dCtl			= null;
			  dCtlHome = null;
		  }
	  }

	/**
	 * Fetches, through query 109, the rows for one bank, branch, transaction batch number and
	 * date. The date is formatted dd-MMM-yyyy without a trailing space.
	 */
	public RowSet getVouchers(String strBank, String strBranch, long lngTxnBatchNo,Date currentdate)throws Exception
	{
		SimpleDateFormat smpDate = new SimpleDateFormat("dd-MMM-yyyy");
		String strNewCdate = smpDate.format(currentdate);
		Vector vecDataTypes = new Vector();
		Vector vecValues = new Vector();
		vecDataTypes.addElement("String");
		vecDataTypes.addElement("String");
		vecDataTypes.addElement("long");
		vecDataTypes.addElement("String");
		vecValues.addElement(strBank);
		vecValues.addElement(strBranch);
		vecValues.addElement(String.valueOf(lngTxnBatchNo));
		vecValues.addElement(strNewCdate);
		RowSet rsti = null;

		DataCtlrHome dCtlHome=(DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
  		DataCtlr dCtl=dCtlHome.create();
  		try
  		{
  	  		// The batch number is passed as its decimal string although its declared type is long,
  	  		// and the values line up by position with the four type entries.
  	  		rsti = dCtl.getRowSet(109,vecDataTypes,vecValues);
  	  		if(!rsti.next())throw new Exception ("No Record Found");
  	  		else rsti.beforeFirst();
  	  		return rsti;
			}
			catch(Exception e)
  			{
			throw new EJBException("No Records in Transfer Detail");
			}
			finally
			{
			dCtl			= null;
			dCtlHome = null;
  			}
	}




	/**
	 * Runs the whole transfer out for one loan account. It reads its inputs from hashObj, writes
	 * lngTxnBatchNo, dblTotalInterest, CHARGES and rsVouchers back into that same object, and
	 * returns it. Every posting shares one batch number, and the postings run in a fixed order:
	 * charges, interest, uncharged interest, balance transfer, closure entry. Then come
	 * TransferHistory, the AccountMaster closure, the batch tally, the voucher header and the
	 * voucher fetch. A failure at any step throws, and the later steps do not run.
	 */
	public DHash doTLTransferOut(DHash hashObj) throws Exception
	{

		  System.out.println("**************************Entered into doTLTransferOut");
		  // The three controllers are created before the try block. A failure here reaches the
		  // caller without the "Failure in TL transfer out Transaction" prefix.
		  TLAccountClosingCtlrHome tlRemotehome=(TLAccountClosingCtlrHome)(EJBHomeCache.getHome("TLAccountClosingCtlr"));
		  TLAccountClosingCtlr tlRemote=tlRemotehome.create();

		  BtchHdrCtlrHome bchHome=(BtchHdrCtlrHome)(EJBHomeCache.getHome("BtchHdrCtlr"));
		  BtchHdrCtlr bchRemote=bchHome.create();

		  DDAccountClosingCtlrHome ddhome=(DDAccountClosingCtlrHome)(EJBHomeCache.getHome("DDAccountClosingCtlr"));
		  DDAccountClosingCtlr ddRemote=ddhome.create();

		 try
          {
            String strUserId    	   	 			= hashObj.getString("strUserId");
			String strBank							= hashObj.getString("strBank");
			String strBranch						= hashObj.getString("strBranch");
			String strCustomerId					= hashObj.getString("strCustomerID");



			// The value stored under dtCurrentDate must be a java.sql.Date, or this cast throws
			// ClassCastException. The date is later used for TransferHistory's LastIntPaidDate,
			// the batch tally and the voucher fetch.
			java.sql.Date currentdate					= (java.sql.Date) hashObj.getDate("dtCurrentDate");
			// The uncharged-interest list is read here, but it is only walked when strUnch is
			// "true".
			java.util.ArrayList alstUncharge			=(java.util.ArrayList)hashObj.get("alstUncharge");
			String strXfrBranch							= hashObj.getString("strXfrBranch");

			System.out.println("...strCustomerID.."+strCustomerId);

			String strmodule							= hashObj.getString("ModuleN");
			String strScheme							= hashObj.getString("SchemeN");
			String strCustID 							= hashObj.getString("strCustId");
			long lngCustISN 							= hashObj.getLong("CustomerISN");
			String strAccException 						= hashObj.getString("AccountNoN");
			String strProductType 						= hashObj.getString("strProdType");
			String Module								= hashObj.getString("Module");
			String Scheme								= hashObj.getString("Scheme");
			String strAccNo								= hashObj.getString("AccountNo");
            long lngAccISN								= hashObj.getLong("AccountISN");
            String strCurrCode   						= hashObj.getString("strCurrCode");
            double dblExRate   							= hashObj.getDouble("dblExRate");
			String strBaseCurrency    					= hashObj.getString("strBaseCurrency");
			String strDefaultCurrencyId    				= hashObj.getString("strDefaultCurrencyId");
			double dblPayableAmount    					= hashObj.getDouble("dblPayableAmount");
			String strPayMode							="";
			Hashtable htblBranchHdr						= new Hashtable();
			htblBranchHdr.put("Bank",strBank);
			htblBranchHdr.put("Branch",strBranch);
			Hashtable htblAccountNo						= new Hashtable();
			System.out.println("\n\t *************** Transaction Begins **************");
			System.out.println("\n\n\n\t 00000000000000 CreateTransferHeader Begins 0000000000000000000000\n\n\n");

		long lngBchHdr					= 0L;
		// htblAccountNo identifies the loan account from Module, Scheme, AccountNo and AccountISN.
		// It is the first argument of every posting below, so all entries are booked against this
		// account.
		htblAccountNo					= new Hashtable();
		htblAccountNo.put("Bank"		,strBank);
	    htblAccountNo.put("Branch"		,strBranch);
	    htblAccountNo.put("Module"		,Module);
	    htblAccountNo.put("Scheme"		,Scheme);
	    htblAccountNo.put("AccountNo"	,strAccNo);
	    htblAccountNo.put("AccountISN"	,new Long(lngAccISN));
		System.out.println("** b4  tlRemote.createTransferHeader **");

		// Every later posting, the batch tally, the voucher header and the voucher fetch use this
		// batch number.
		long lngTxnBatchNo				= tlRemote.createTransferHeader(htblAccountNo,strUserId);
		System.out.println("** lngTxnBatchNo - "+lngTxnBatchNo);

		hashObj.putLong("lngTxnBatchNo",lngTxnBatchNo);

		// The running interest total starts at zero and is written back so the caller sees 0 even
		// when no interest entry is posted.
		double dblInterestAmount		=	0;
		 hashObj.putDouble("dblTotalInterest",dblInterestAmount);

		ArrayList alstProductGL					= new ArrayList();
		// alstChargeAmounts must run parallel to alstCharge: the amount at index i belongs to
		// charge entry i. A shorter list makes get throw, and the whole transfer fails.
		ArrayList alstCR						= (ArrayList)hashObj.get("alstReturn");
		if(hashObj.containsKey("alstCharge"))
			alstProductGL						= (ArrayList)hashObj.get("alstCharge");
		ArrayList alst							= (ArrayList)hashObj.get("alstChargeAmounts");
		System.out.println("...TRANSACTION FOR CHARGES BEGIN..");
		System.out.println("Array list"+alstProductGL);
		if(alstProductGL!=null && alstProductGL.size()>0)
		{
			for(int intIndx=0;intIndx<alstProductGL.size();intIndx++)
			{

				// The CHARGES flag in hashObj is set on every pass of this loop and of the two
				// loops below, and the caller sees it after return.
				hashObj.putString("CHARGES","TRUE");
				Hashtable htblProductGl			=(Hashtable)alstProductGL.get(intIndx);
				// Each charge entry's bank, branch, module and scheme are kept in locals, so the
				// interest postings, TransferHistory, updateAccountMaster, setBatchHdrTally and the
				// voucher header still use the loan account's values. htblAccountNo was built
				// before the loop, so it keeps the caller's values.
				String strChgBank 				=(String)htblProductGl.get("Bank");
				String strChgBranch 			=(String)htblProductGl.get("Branch");
				String strChgModule 			=(String)htblProductGl.get("Module");
				String strChgScheme 			=(String)htblProductGl.get("Scheme");
				// These casts unbox directly, so a missing GLAccountISN or Charges entry throws
				// NullPointerException.
				long lngAccountISN 				=(Long)htblProductGl.get("GLAccountISN");
				System.out.println("*** iterating thr' alstCharge "+intIndx);
				double dblCharge				= (Double)((Hashtable)alst.get(intIndx)).get("Charges");

				// Charges of zero or less post nothing.
				if(dblCharge>0)
				{
					RowSet rsAccounts			= null;
						try
						{
							System.out.println("***htblAccountNo1***"+htblProductGl);
							// Any getGL failure is replaced by a message naming the charge's bank
							// and branch. The row set's first row supplies the GL module, scheme
							// and account number.
							rsAccounts			= ddRemote.getGL(htblProductGl,lngAccountISN);


						}//end of try
						catch (Exception e)
						{
							throw new Exception("No general Ledger Details found for Charges AT "+strChgBank+" and "+strChgBranch+"");
						}
					 	// Only the first GL row is used. An empty row set makes getString throw.
					 	rsAccounts.beforeFirst();
					 	rsAccounts.next();
						 String strMod					= rsAccounts.getString("Module");
	    			     String strSch					= rsAccounts.getString("Scheme");
	    			     String strGLAccNo				= rsAccounts.getString("AccountNo");
	    			     Hashtable htblGLAccount		= new Hashtable();
	    			     htblGLAccount.put("Bank"		, strChgBank);
	    			     htblGLAccount.put("Branch"		, strChgBranch);
	    			     htblGLAccount.put("Module"		, strMod);
	    			     htblGLAccount.put("Scheme"		, strSch);
	    			     htblGLAccount.put("AccountNo"	, strGLAccNo);
	    			     htblGLAccount.put("AccountISN"	, new Long(lngAccountISN));


					// The same htblOthers goes to both postings, and its Particulars value is
					// changed in between. The first call must therefore run before the put that
					// follows it.
					Hashtable htblOthers		= new Hashtable();
					htblOthers.put("TransBatchNo"	,new Long(lngTxnBatchNo));
					htblOthers.put("InterestAmount"	,new Double(dblCharge));
					htblOthers.put("Particulars"	,"To Transfer:Charge On");
					htblOthers.put("ExRate"			,new Double(dblExRate));
					System.out.println("*** b4 ddRemote.generateTransFirst***");
					System.out.println(htblProductGl+"+"+htblGLAccount+"+"+htblOthers+"+"+strUserId);
					// First leg: the loan account itself with "To" particulars. Second leg: the
					// charge GL account built above.
					ddRemote.generateTransFirstFor(htblAccountNo,htblAccountNo,htblOthers,strUserId);

						System.out.println("..done with debit");

					htblOthers.put("Particulars"	,"By Transfer:Charge On");
					System.out.println("*** b4 ddRemote.generateTransSecond ***");
					ddRemote.generateCreditIntChrgFor(htblAccountNo,htblGLAccount,htblOthers,strUserId);

					System.out.println("..done with credit");
				}//end of if


			}//end of for
		}// end of charges
		System.out.println("...TRANSACTION FOR CHARGES end..");
		System.out.println("....TRANSACTIONS FOR INTEREST BEGIN..");
		// The interest postings run only when strCheckInterest equals "true" in any letter case.
		// In that case alstReturn must be present, or size() throws.
		if(hashObj.getString("strCheckInterest").equalsIgnoreCase("true"))
		{
			for(int intIndx=0;intIndx<alstCR.size();intIndx++)
			{
				hashObj.putString("CHARGES","TRUE");
				Hashtable htblProductGl			=null;
				String strAccounting			= null;
				String strIntCode				= null;
				long lngAccountISN 				= 0;
				String strGLModule				= null;
				String strGLScheme				= null;
				String strGLAccNo				= null;
				System.out.println("*** iterating thr' alstReturn "+intIndx);
				double dblIntAmount				= 0.0;
				Hashtable htblOthers			= null;
				htblProductGl					= (Hashtable)alstCR.get(intIndx);
				strIntCode						= (String) htblProductGl.get("strProductCodeProd");
				lngAccountISN 					= (Long)htblProductGl.get("lngIntGLISN");
				strGLModule 					= (String)htblProductGl.get("strIntGLModule");
				strGLScheme 					= (String)htblProductGl.get("strIntGLScheme");
				strGLAccNo 						= (String)htblProductGl.get("strIntGLAccountNo");
				strAccounting					= (String) htblProductGl.get("strDebitCredit");
				dblIntAmount					= (Double)htblProductGl.get("dblTotalInterestAmount");

				// Only positive amounts are posted and added to the total. Example: entries of
				// 40.0, 0.0 and 25.5 post two pairs and leave dblTotalInterest at 65.5.
				if(dblIntAmount>0)
				{
					dblInterestAmount			+= dblIntAmount;
					hashObj.putDouble("dblTotalInterest",dblInterestAmount);
					htblOthers					= new Hashtable();
					htblOthers.put("TransBatchNo"	,new Long(lngTxnBatchNo));
					htblOthers.put("InterestAmount"	,new Double(dblIntAmount));
					htblOthers.put("Particulars"	,"BY Transfer:Interest on");
					htblOthers.put("ExRate"			,new Double(dblExRate));
					System.out.println("*** b4 ddRemote.getGL ***");
					try
					{
						// The returned row set is not used. The call stands only so that a failure
						// is reported with the interest-specific message.
						ddRemote.getGL(htblAccountNo,lngAccountISN);
					}//end of try
					catch (Exception e)
					{
						throw new Exception("No general Ledger Details found for Interest AT "+strBank+" and "+strBranch+"");
					}
					// The GL side of the pair uses the entry's module, scheme, account number and
					// ISN, together with the loan account's bank and branch.
					Hashtable htblParam1		= new Hashtable();
					htblParam1.put("Bank"		, strBank);
	    			htblParam1.put("Branch"		, strBranch);
	    			htblParam1.put("Module"		, strGLModule);
	    			htblParam1.put("Scheme"		, strGLScheme);
	    			htblParam1.put("AccountNo"	, strGLAccNo);
	    			htblParam1.put("AccountISN"	, new Long(lngAccountISN));
	    			// rsSch and rsIntAcc come from the caller and are read through first(), so
	    			// both must allow moving back to the first row.
	    			RowSet rsSch = (RowSet)hashObj.get("rsSch");
					RowSet rsIntAcc = (RowSet)hashObj.get("rsIntAcc");
					// An entry whose strDebitCredit is neither D nor C posts nothing, but its
					// amount has already been added to dblTotalInterest above.
					if (strAccounting.equals("D"))
					{
						System.out.println("*** b4 ddRemote.generateTransFirst FOR INTEREST***");
						System.out.println("htblAccountNo :-"+htblAccountNo);
						System.out.println("htblParam1 :-"+htblParam1);
						System.out.println("htblOthersTrans1 :-"+htblOthers);
						ddRemote.generateCreditIntChrgFor(htblAccountNo,htblParam1,htblOthers,strUserId);
	    			    rsSch.first();
	    			    // When the scheme's SprtIntrstScheme is "y" (case-sensitive), the loan
	    			    // side goes to the base account named by the first row of rsIntAcc rather
	    			    // than to the loan account itself.
	    			    if((rsSch.getString("SprtIntrstScheme").equals("y"))||(rsSch.getString("SprtIntrstScheme").equals("y")))
	    			    {
	    			    	rsIntAcc.first();
	    					Hashtable htblAddress = new Hashtable();
	    					htblAddress.put("Bank", strBank);
	    			    	htblAddress.put("Branch", strBranch);
	    			    	htblAddress.put("Module", rsIntAcc.getString("BaseModule"));
	    			    	htblAddress.put("Scheme", rsIntAcc.getString("BaseScheme"));
	    			    	htblAddress.put("AccountNo", rsIntAcc.getString("BaseAccountNo"));
	    			    	htblAddress.put("AccountISN",new Long(rsIntAcc.getLong("BaseAccountISN")));
		   					htblOthers.put("Particulars","To Transfer:Interest on");
							ddRemote.generateTransFirstFor(htblAccountNo,htblAddress,htblOthers,strUserId);
			   			}
			   		  	else
						{
							htblOthers.put("Particulars"	,"To Transfer:Interest on");
	   						ddRemote.generateTransFirstFor(htblAccountNo,htblAccountNo,htblOthers,strUserId);
	   					}
						System.out.println("..done with debit FOR INTEREST");
					}
					// This branch mirrors D: the GL side goes through generateDebitIntChrgFor and
					// the loan side through generateTransSecondFor with "By" particulars.
					if (strAccounting.equals("C"))
					{
						System.out.println("*** b4 ddRemote.generateTransSecond FOR INTEREST***");
						htblOthers.put("Particulars","To Transfer:Interest on");
						ddRemote.generateDebitIntChrgFor(htblAccountNo,htblParam1,htblOthers,strUserId);

						rsSch.first();

						if((rsSch.getString("SprtIntrstScheme").equals("y"))||(rsSch.getString("SprtIntrstScheme").equals("y")))
	    			    {
	    			    	rsIntAcc.first();
	    					Hashtable htblAddress = new Hashtable();
	    					htblAddress.put("Bank", strBank);
	    			    	htblAddress.put("Branch", strBranch);
	    			    	htblAddress.put("Module", rsIntAcc.getString("BaseModule"));
	    			    	htblAddress.put("Scheme", rsIntAcc.getString("BaseScheme"));
	    			    	htblAddress.put("AccountNo", rsIntAcc.getString("BaseAccountNo"));
	    			    	htblAddress.put("AccountISN",new Long(rsIntAcc.getLong("BaseAccountISN")));
		   					htblOthers.put("Particulars","By Transfer:Interest on");
							ddRemote.generateTransSecondFor(htblAccountNo,htblAddress,htblOthers,strUserId);
			   			}
			   		  	else
						{
							htblOthers.put("Particulars"	,"By Transfer:Interest on");
	   						ddRemote.generateTransSecondFor(htblAccountNo,htblAccountNo,htblOthers,strUserId);
	   					}

						System.out.println("..done with credit FOR INTEREST");
					}
				}//end of if
			}//end of for
		}
		System.out.println("........TRANSACTIONS FOR INTEREST END..\t");

			System.out.println("\n 0000000 Uncharge  Interest   Transaction starts 00000000\n\n\n");

			// The uncharged-interest postings run only when strUnch equals "true" in any letter
			// case.
			if(hashObj.getString("strUnch").equalsIgnoreCase("true"))
			{
			for(int indi=0;indi<alstUncharge.size();indi++)
			{
				hashObj.putString("CHARGES","TRUE");
				Hashtable htblUnChgrInt			= null;
				String strAccounting			= null;
				String strIntCode				= null;
				long lngAccountISN 				= 0;
				String strGLModule				= null;
				String strGLScheme				= null;
				String strGLAccNo				= null;
				System.out.println("*** iterating thr' alstUncharge "+indi);
				double dblUnchargeInterestAmount		= 0.0;
				Hashtable htblOthers			= null;
				// Uncharged entries use other key names than alstReturn entries: ProductCode,
				// GLISN, Module, Scheme, AccountNo, DRCRFLAG and InterestAmount.
				htblUnChgrInt					= (Hashtable)alstUncharge.get(indi);
				strIntCode						= (String) htblUnChgrInt.get("ProductCode");
				lngAccountISN 					= (Long)htblUnChgrInt.get("GLISN");
				strGLModule 					= (String)htblUnChgrInt.get("Module");
				strGLScheme 					= (String)htblUnChgrInt.get("Scheme");
				strGLAccNo 						= (String)htblUnChgrInt.get("AccountNo");
				strAccounting					= (String) htblUnChgrInt.get("DRCRFLAG");
				dblUnchargeInterestAmount		= (Double)htblUnChgrInt.get("InterestAmount");

				// Uncharged amounts are posted but never added to dblInterestAmount, so they
				// appear in neither TransferHistory nor the voucher header.
				if(dblUnchargeInterestAmount>0)
				{

					htblOthers					= new Hashtable();
					htblOthers.put("TransBatchNo"	,new Long(lngTxnBatchNo));
					htblOthers.put("InterestAmount"	,new Double(dblUnchargeInterestAmount));
					htblOthers.put("Particulars"	,"To Transfer:UnchargeInterestOn");
					htblOthers.put("ExRate"			,new Double(dblExRate));
					System.out.println("*** b4 ddRemote.getGL ***");
					try
					{
						ddRemote.getGL(htblAccountNo,lngAccountISN);
					}//end of try
					catch (Exception e)
					{
						throw new Exception("No general Ledger Details found for Uncharge Interest AT "+strBank+" and "+strBranch+"");
					}
					Hashtable htblParam1		= new Hashtable();
					htblParam1.put("Bank"		, strBank);
	    			htblParam1.put("Branch"		, strBranch);
	    			htblParam1.put("Module"		, strGLModule);
	    			htblParam1.put("Scheme"		, strGLScheme);
	    			htblParam1.put("AccountNo"	, strGLAccNo);
	    			htblParam1.put("AccountISN"	, new Long(lngAccountISN));


					if (strAccounting.equals("D"))
					{
						System.out.println("*** b4 ddRemote.generateTransFirst FOR INTEREST***");
						System.out.println("htblAccountNo :-"+htblAccountNo);
						System.out.println("htblParam1 :-"+htblParam1);
						System.out.println("htblOthersTrans1 :-"+htblOthers);
						// Particulars is "By" for the GL credit and then changed to "To" before
						// the loan-side posting, because the same htblOthers is passed to both
						// calls.
						htblOthers.put("Particulars","By Transfer:UnchargeInterestOn");
						ddRemote.generateCreditIntChrgFor(htblAccountNo,htblParam1,htblOthers,strUserId);
						RowSet rsSch = (RowSet)hashObj.get("rsSch");
	    			    RowSet rsIntAcc = (RowSet)hashObj.get("rsIntAcc");
						rsSch.first();
						if((rsSch.getString("SprtIntrstScheme").equals("y"))||(rsSch.getString("SprtIntrstScheme").equals("y")))
						{
	    			    		rsIntAcc.first();
	    					Hashtable htblAddress = new Hashtable();
	    					htblAddress.put("Bank", strBank);
	    			    	htblAddress.put("Branch", strBranch);
	    			    	htblAddress.put("Module", rsIntAcc.getString("BaseModule"));
	    			    	htblAddress.put("Scheme", rsIntAcc.getString("BaseScheme"));
	    			    	htblAddress.put("AccountNo", rsIntAcc.getString("BaseAccountNo"));
	    			    	htblAddress.put("AccountISN",new Long(rsIntAcc.getLong("BaseAccountISN")));
		   					htblOthers.put("Particulars","To Transfer:UnchargeInterestOn");
							ddRemote.generateTransFirstFor(htblAccountNo,htblAddress,htblOthers,strUserId);
			   			}
			   		  	else
						{
							htblOthers.put("Particulars"	,"To Transfer:UnchargeInterestOn");
	   						ddRemote.generateTransFirstFor(htblAccountNo,htblAccountNo,htblOthers,strUserId);
	   					}
						System.out.println("..done with debit FOR INTEREST");
					}
					if (strAccounting.equals("C"))
					{
						System.out.println("*** b4 ddRemote.generateTransSecond FOR INTEREST***");
						// Here the GL side still carries the "To" particulars set when htblOthers
						// was built. Only the loan-side posting below switches to "By".
						ddRemote.generateDebitIntChrgFor(htblAccountNo,htblParam1,htblOthers,strUserId);
											RowSet rsSch = (RowSet)hashObj.get("rsSch");
	    			    RowSet rsIntAcc = (RowSet)hashObj.get("rsIntAcc");
						rsSch.first();
						if((rsSch.getString("SprtIntrstScheme").equals("y"))||(rsSch.getString("SprtIntrstScheme").equals("y")))
	    			    {
	    			    	rsIntAcc.first();
	    					Hashtable htblAddress = new Hashtable();
	    					htblAddress.put("Bank", strBank);
	    			    	htblAddress.put("Branch", strBranch);
	    			    	htblAddress.put("Module", rsIntAcc.getString("BaseModule"));
	    			    	htblAddress.put("Scheme", rsIntAcc.getString("BaseScheme"));
	    			    	htblAddress.put("AccountNo", rsIntAcc.getString("BaseAccountNo"));
	    			    	htblAddress.put("AccountISN",new Long(rsIntAcc.getLong("BaseAccountISN")));
		   					htblOthers.put("Particulars","By Transfer:UnchargeInterestOn");
							ddRemote.generateTransSecondFor(htblAccountNo,htblAddress,htblOthers,strUserId);
			   			}
			   		  	else
						{
							htblOthers.put("Particulars"	,"By Transfer:UnchargeInterestOn");
	   						ddRemote.generateTransSecondFor(htblAccountNo,htblAccountNo,htblOthers,strUserId);
	   					}
						System.out.println("..done with credit FOR UNCHARGE INTEREST");
					}
				}//end of if
			}
			}
		System.out.println("\n\n\n\t 000000000000000000 TRANSACTIONS FOR UNCHARGE INTEREST END 00000000000\n\n");

			// Only the first row of rsAcct is read, for the local and foreign balance columns.
			RowSet rsAcct		  = (RowSet) hashObj.get("rsAcct");

			rsAcct.first();

		 	double dblLklavailbal = rsAcct.getDouble("LOCALLEDGERBALANCE");
		 	double dblFORavailbal = rsAcct.getDouble("LJRBALFOREIGN");

		  	System.out.println("\n\n\n\t 000000000000000000");

		    double dblCreditAmount		   	 = hashObj.getDouble("dblTotalCreditAmount");
			double   dblDeditAmount		   	 = hashObj.getDouble("dblTotalDebitAmount");
			double dblAmount			   	 = 0.0D;
			System.out.println("\n\n\n\t 000000000000000000 ");
			// The currency codes are compared ignoring case. When they match, the local ledger
			// balance is used; otherwise the foreign balance is.
			if(strCurrCode.equalsIgnoreCase(strBaseCurrency))
			{
				// Example: credits of 500, a balance of 1000 and debits of 200 give 1300, which is
				// then moved only under the condition below.
				dblAmount =dblCreditAmount+dblLklavailbal-dblDeditAmount;
			}
			else
			{
				dblAmount =dblCreditAmount+dblFORavailbal-dblDeditAmount;
			}

		  	Hashtable htblOtrtrans1				=  new Hashtable();
    		htblOtrtrans1.put("TransBatchNo"	, new Long(lngTxnBatchNo));
		  	htblOtrtrans1.put("InterestAmount"	, new Double(dblAmount));
		  	htblOtrtrans1.put("Particulars"		,"By Transfer:Interest On");
		  	htblOtrtrans1.put("ExRate"			, new Double(dblExRate));
		  	RowSet rsSch = (RowSet)hashObj.get("rsSch");
	    	RowSet rsIntAcc = (RowSet)hashObj.get("rsIntAcc");


	    	rsSch.first();
			System.out.println("\n\n\n\t 000000000000000000");

			// The balance is moved only when it is positive and the separate-interest flag is "y"
			// either in the scheme row or in hashObj. Otherwise no balance entries are made.
			if((dblAmount>0)&&((rsSch.getString("SprtIntrstScheme").equals("y"))||(hashObj.getString("SprtIntrstScheme").equals("y"))))
	    			    {

	    			    	rsIntAcc.first();
	    					Hashtable htblAddress = new Hashtable();
	    					htblAddress.put("Bank", strBank);
	    			    	htblAddress.put("Branch", strBranch);
	    			    	htblAddress.put("Module", rsIntAcc.getString("BaseModule"));
	    			    	htblAddress.put("Scheme", rsIntAcc.getString("BaseScheme"));
	    			    	htblAddress.put("AccountNo", rsIntAcc.getString("BaseAccountNo"));
	    			    	htblAddress.put("AccountISN",new Long(rsIntAcc.getLong("BaseAccountISN")));
		 					// The base account is posted with "By" particulars first. The loan
		 					// account is then posted from the same table after Particulars has
		 					// been changed to "To".
		 					ddRemote.generateTransSecondFor(htblAccountNo,htblAddress,htblOtrtrans1,strUserId);
	 						htblOtrtrans1.put("Particulars","To Transfer:Interest On");
   							ddRemote.generateTransFirstFor(htblAccountNo,htblAccountNo,htblOtrtrans1,strUserId);
			   			}

		// A positive payable amount posts the closure from the loan account to the branch's
		// head-office account. A negative one takes the branch below. Zero posts no closure
		// entries.
		if(dblPayableAmount>0)
		{
			strPayMode = "transfer";
			if(strPayMode.equals("transfer"))
			{
				System.out.println("*** MODE OF PAYMENT - "+strPayMode);
				htblOtrtrans1					= new Hashtable();
				htblOtrtrans1.put("TransBatchNo",	new Long(lngTxnBatchNo));
				htblOtrtrans1.put("InterestAmount",	new Double(dblPayableAmount));
				htblOtrtrans1.put("Particulars"	,	"To Transfer:AccountClosure");
				htblOtrtrans1.put("ExRate"		,	new Double(dblExRate));
				System.out.println("*** b4 ddRemote.generateTransFirst ***");
				 ddRemote.generateTransFirstFor(htblAccountNo,htblAccountNo,htblOtrtrans1,strUserId);
				System.out.println("done with generate trans first for payable interest");
				// The head-office account comes from the first row of the branch row set, in its
				// HOAC columns.
				RowSet rsBranch		= ddRemote.getBranchRs(strBank,strBranch);
				rsBranch.first();
				Hashtable htblHOAccount			= new Hashtable();
				htblHOAccount.put("Bank"		, strBank);
				htblHOAccount.put("Branch"		, strBranch);
				htblHOAccount.put("Module"		, rsBranch.getString("HOACmodule"));
				htblHOAccount.put("Scheme"		, rsBranch.getString("HOACscheme"));
				htblHOAccount.put("AccountNo"	, rsBranch.getString("HOACaccountNo"));
				htblHOAccount.put("AccountISN"	, new Long(rsBranch.getLong("HOACisn")));
				System.out.println("*** b4 ddRemote.generateTransFirst ***");
				htblOtrtrans1					= new Hashtable();
				htblOtrtrans1.put("TransBatchNo",	new Long(lngTxnBatchNo));
				// Math.abs leaves the amount unchanged here, because this branch only runs for a
				// positive payable amount.
				htblOtrtrans1.put("InterestAmount",	new Double(Math.abs(dblPayableAmount)));
				htblOtrtrans1.put("Particulars"	,	"To Transfer:AccountClosure");
				htblOtrtrans1.put("ExRate"		,	new Double(dblExRate));
				ddRemote.generateCreditIntChrgFor(htblAccountNo,htblHOAccount,htblOtrtrans1,strUserId);

			}//end of if for mode of payment
			else
			{
				System.out.println("*** MODE OF PAYMENT CASH- "+strPayMode);
				int intTokenNo = hashObj.getInt("intTokenNo");
				System.out.println("*** b4 ddRemote.createCashHeader***");
				long lngCshBatchNo				= ddRemote.createCashHeader(htblAccountNo,strUserId,intTokenNo);


				System.out.println("AFTER  FIRST  TRANSACTION IN CASH");
				System.out.println("..lngCshBatchNo "+lngCshBatchNo);
				System.out.println("..dblPayableAmount"+dblPayableAmount);
				System.out.println("..htblAccountNo"+htblAccountNo);
				System.out.println("..strUserId"+strUserId);


				htblOtrtrans1					= new Hashtable();
				htblOtrtrans1.put("TransBatchNo",	new Long(lngTxnBatchNo));
				htblOtrtrans1.put("BatchNo",	 	new Long(lngCshBatchNo));
				htblOtrtrans1.put("PayableAmount",	new Double(dblPayableAmount));
				htblOtrtrans1.put("InstrumentCode",	"C");
				htblOtrtrans1.put("TokenNo",	    new Integer(intTokenNo));
				htblOtrtrans1.put("ExRate"		,	new Double(dblExRate));
				System.out.println("*** b4 ddRemote.createCashHeader***");
				ddRemote.generateCashFirstFor(htblAccountNo,htblAccountNo,htblOtrtrans1, strUserId);
				RowSet rsBranch		= ddRemote.getBranchRs(strBank,strBranch);
				rsBranch.first();
				htblOtrtrans1					= new Hashtable();
				htblOtrtrans1.put("Bank"		, strBank);
				htblOtrtrans1.put("Branch"		, strBranch);
				htblOtrtrans1.put("Module"		, rsBranch.getString("HOACmodule"));
				htblOtrtrans1.put("Scheme"		, rsBranch.getString("HOACscheme"));
				htblOtrtrans1.put("AccountNo"	, rsBranch.getString("HOACaccountNo"));
				htblOtrtrans1.put("AccountISN"	, new Long(rsBranch.getLong("HOACisn")));

				System.out.println("*** b4 ddRemote.generateTransFirst ***");
			}//end of else for cash
			} else if(dblPayableAmount<0) // debit balance: reverse the closure entries
			{
				System.out.println("*** MODE OF PAYMENT - ");
				System.out.println("*** INSIDE DEBIT ACCOUNT TRANSFER ENTRY");
				htblOtrtrans1					= new Hashtable();
				htblOtrtrans1.put("TransBatchNo",	new Long(lngTxnBatchNo));
				// The absolute value turns a negative payable amount into a positive posting
				// amount. Example: -250 is posted as 250.
				htblOtrtrans1.put("InterestAmount",	new Double(Math.abs(dblPayableAmount)));
				htblOtrtrans1.put("Particulars"	,	"To Transfer:AccountClosure");
				htblOtrtrans1.put("ExRate"		,	new Double(dblExRate));
				System.out.println("*** b4 ddRemote.generateTransFirst ***");
				// generateTransSecondFor for the loan account and generateDebitIntChrgFor for the
				// head-office account mirror the pair used for a positive balance.
				ddRemote.generateTransSecondFor(htblAccountNo,htblAccountNo,htblOtrtrans1,strUserId);
				System.out.println("done with generate trans first for payable interest");
				RowSet rsBranch		= ddRemote.getBranchRs(strBank,strBranch);
				rsBranch.first();
				Hashtable htblHOAccount			= new Hashtable();
				htblHOAccount.put("Bank"		, strBank);
				htblHOAccount.put("Branch"		, strBranch);
				htblHOAccount.put("Module"		, rsBranch.getString("HOACmodule"));
				htblHOAccount.put("Scheme"		, rsBranch.getString("HOACscheme"));
				htblHOAccount.put("AccountNo"	, rsBranch.getString("HOACaccountNo"));
				htblHOAccount.put("AccountISN"	, new Long(rsBranch.getLong("HOACisn")));
				System.out.println("*** b4 ddRemote.generateTransFirst ***");
				ddRemote.generateDebitIntChrgFor(htblAccountNo,htblHOAccount,htblOtrtrans1,strUserId);
				System.out.println("done with generate trans first for payable interest");
				}
			System.out.println("**************B4 addNewTransferAcc : "+strBank+" : "+strBranch+" : "+currentdate+" : "+Module+" : "+Scheme+" : "+strAccNo+" : "+lngAccISN+" : "+dblInterestAmount+" : "+dblPayableAmount+" : "+strXfrBranch+" : "+strUserId);
			// dblInterestAmount is the sum of the positive interest entries of alstReturn posted
			// above. TransferHistory gets it as InterestAccrued, and AdviceAmount equal to the
			// signed payable amount.
			addNewTransferAcc(strBank,strBranch,currentdate,Module,Scheme,strAccNo,lngAccISN,dblInterestAmount,dblPayableAmount,strXfrBranch,strUserId);
			System.out.println("\n\n\n\t  transRemote.addNewTransferAcc ");

			System.out.println("transRemote.updateAccountMaster( strBank="+strBank+"  strBranch="+strBranch+"  lngAccountISN="+lngAccISN);
			// The account is closed only after all postings and the history row have succeeded.
			updateAccountMaster(strBank,strBranch,lngAccISN);
			System.out.println("\n\n\n\t  AFTER updateAccountMaster ");
			System.out.println("**************B4 setBatchHdrTally : "+lngTxnBatchNo+" : "+strBank+" : "+strBranch+" : "+currentdate);
			// The batch is tallied after the last posting, so it covers every entry made under
			// lngTxnBatchNo.
			bchRemote.setBatchHdrTally(lngTxnBatchNo,strBank,strBranch,currentdate);


			// TxnType O is the value getVoucherDet filters on, so after this insert the account
			// counts as marked for transfer out.
			String txnType = "O";
			// The keys written here are the ones addNewVoucherHeader(DHash) reads.
			// dblPenalInterest is set only when the caller supplied dblTotalCharges, and otherwise
			// defaults to 0 there.
			DHash hashObj2 = new DHash();
			hashObj2.putString("strBank",             strBank);
	        hashObj2.putString("strBranch",           strBranch);
	        hashObj2.putString("strModule",           Module);
	        hashObj2.putString("strScheme",           Scheme);
	        hashObj2.putString("strAccountNo",        strAccNo);
		    hashObj2.putLong("lngAccountISN" , lngAccISN);
			hashObj2.putString("strCustId",           strCustID);
			hashObj2.putDouble("dblTotalInterest",    dblInterestAmount);
			if (hashObj.containsKey("dblTotalCharges"))
				hashObj2.putDouble("dblPenalInterest",    hashObj.getDouble("dblTotalCharges"));
			hashObj2.putDouble("dblPrincipalAmt",     dblInterestAmount);
		    hashObj2.putDouble("TDSamt",              0.0);
		    hashObj2.putString("TxnType",             txnType);
		    hashObj2.putDouble("dblMoratoriumInterest",     0.0);
		    hashObj2.putDouble("dblOverDueInterest",     0.0);
		    hashObj2.putDouble("dblNormalInterest",     0.0);
		    hashObj2.putDouble("dblInterestInstalment",     0.0);
		    hashObj2.putDouble("dblTotalUnChrg",		0.0);
		    hashObj2.putDouble("dblPayableAmount",    dblPayableAmount);
		    hashObj2.putString("strUserId",           strUserId);
			hashObj2.putLong("lngCashBatchNo", 			0L);
			hashObj2.putLong("lngTxnBatchNo", 			lngTxnBatchNo);

		  	System.out.println("...b4 addNewVoucherHeader..");
		  	// The inserted row count is not checked. A failure still throws and ends the transfer.
		  	addNewVoucherHeader(hashObj2);
	 		System.out.println("\n\n\n\t  AFTER transRemote.addNewVoucherHeader   ");

			 System.out.println("++++++++++++++ inside Voucher Block++++++++++");
			// The vouchers are fetched with the caller's currentdate and the new batch number. If
			// query 109 finds nothing, the whole transfer fails with "No Records in Transfer
			// Detail".
			RowSet rsVouchers = getVouchers(strBank,strBranch,lngTxnBatchNo,currentdate);
			System.out.println("*********** releaseLock....   ");

	 		// The vouchers go back to the caller inside the same DHash it passed in, alongside the
	 		// values written earlier.
	 		hashObj.put("rsVouchers",rsVouchers);
			rsAcct		  = null;
			rsSch = null;
			rsIntAcc = null;

			return hashObj;

		}
		catch (Exception e)
		{
			// Any failure, including ones from the controllers, comes back as an EJBException
			// whose message starts with this prefix.
			throw new EJBException("Failure in TL transfer out Transaction : "+e.getMessage());
		}
		finally
		{
			tlRemote= null;
			tlRemotehome=null;
			bchRemote=null;
			bchHome=null;
			ddhome=null;
			ddRemote=null;
		}


	}
	/**
	 * Runs an authorisation procedure after locking the affected rows. The procedure number,
	 * parameter vectors, lock lists and lock handle all come from the DHash, and the procedure's
	 * result is returned unchanged.
	 */
	public Hashtable doTrsfrOutAuth(DHash dhash) throws Exception
	{
		MainCtlrHome mainCtlrHome = (MainCtlrHome)(EJBHomeCache.getHome("MainCtlr"));
		MainCtlr mainCtlr =  mainCtlrHome.create();
		try
		{
			//Get procedure parameters
			int intQryNo = dhash.getInt("intQryNo");
			// vecDataTypes and vecValues are passed straight to callProcedure and must pair up by
			// position for procedure intQryNo.
			Vector vecDataTypes = (Vector)dhash.get("vecDataTypes");
			Vector vecValues = (Vector)dhash.get("vecValues");


			DHash dhashAllAuthList		= (DHash)dhash.get("dhAllAuthList");
			DHash dhashAllAuthListTypes	= (DHash)dhash.get("dhAllAuthListTypes");
			String strLockHandleID		= dhash.getString("strLockHandleID");
			String strAuthEXCode		= dhash.getString("strAuthExCode");
			//Lock parameters: the lock handle and the lock mode
			Vector vecLockRowValues = new Vector();
			Vector vecLockRowDt = new Vector();
			// The lock parameters are positional: the lock handle id first, then the lock mode
			// "lockrows", both typed String.
			vecLockRowValues.addElement(strLockHandleID);
			vecLockRowValues.addElement("lockrows");
			vecLockRowDt.addElement("String");
			vecLockRowDt.addElement("String");

			System.out.println("doTrsfrOutAuth, b4 :: dolockDatabase!!!");
			// The rows are locked before the procedure runs. If locking fails, the procedure is
			// never called.
			mainCtlr.dolockDatabase(dhashAllAuthList,dhashAllAuthListTypes,vecLockRowValues,vecLockRowDt);
			System.out.println("doTrsfrOutAuth, scssfl :: dolockDatabase!!!");


			//Call and get the result of the procedure defined in the dhash
			Hashtable htblReturn = mainCtlr.callProcedure(intQryNo,vecDataTypes,vecValues);
			System.out.println("Values inside htblReturn"+htblReturn);

			return htblReturn;
		}
		catch(Exception e)
		{
			// The message of a lock or procedure failure is kept, but it is rewrapped as an
			// EJBException.
			throw new EJBException(e.getMessage());
		}
		finally
		{
			mainCtlrHome = null;
			mainCtlr = null;
		}
	}
}
