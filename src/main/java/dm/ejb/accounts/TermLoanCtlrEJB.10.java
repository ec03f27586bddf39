package dm.ejb.accounts;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/***************************
*Session EJB TermLoanCtlrEJB for Term Loans
*<br>Java class File Name : TermLoanCtlrEJB.java
*Desc:               - provides various services to store and retrieve
*                     Term Loan Account Details
****************************/


public class TermLoanCtlrEJB implements SessionBean
{
	// fields

	private final String termLoanCode = "TL" ;
	private final String demandLoanCode = "DL" ;
	private final String loanCode = "L" ;
	private final String creditCode = "C" ;
	private SimpleDateFormat dateFormat ;
	private DataCtlr dataCtlr ;
	private ValidatorCtlr validatorCtlr ;
	private BtchHdrCtlr batchHdrCtlr ;
	public static Class cachedClass ;

	/**
	* postDisbursementCash - used to post disbursement as cash
	* @param htblParam - account details
	* @param htblDisburseInfo - disbursement details
	* @param strUserID - user id if insert
	* @return true if the data passed to it is disbursed successfully
	* @exception SQLException if any database exceptions are thrown
	* @exception Exception if any other exceptions are thrown
	* The following information is present in Hashtable htblParam.
	* To retrieve Account details from AccountMaster.
	* 1. strParentBank - parent bank
	* 2. strParentBranch - parent branch
	* 3. strBank - bank
	* 4. strBranch - branch
	* 5. strModule - module
	* 6. strScheme - scheme
	* 7. strAcctNo - account number
	* 8. lngAcctISN - account ISN no
	* 9. dtCurrentDay - Current Date
	* The following information is present in Hashtable htblDisburseInfo.
	* 1. dblDisburseAmt - disburse amount
	* 2. lngBatchNo - cash batch number
	* 3. intTokenNo - token no
	* 4. strPartls - Particulars
	* The base currency is retrieved from BranchParameters and
	* strInUpdt (insert or update) from the batch details.
	**/
	@SuppressWarnings("unchecked")
	private boolean postDisbursementCash(
		Hashtable htblParam,
		Hashtable htblDisburseInfo,
		String strUserID)
		throws SQLException, Exception
	{
		String strAccBank = "",
					 strAccBranch = "",
					 strAccModule = "",
					 strAccScheme = "",
					 strAccAcctNo = "",
					 strAccCurrency = "",
					 strBaseCurrency = "", 
					 strOffrID = ""; 
		String strTxnIndicator = "",
					 strTxnType = "",
					 strPartls = "",
					 strInstrType = "",
					 strChqDate = "",
					 strMsg = "",
					 strTranStatus = "";
		long lngAccAcctISN = 0, lngGLAccISN =0;
		long lngInstrNo = 0, lngTrfrBatchNo = 0;
		int intCRSrNo = 0;
		int intDRSrNo = 0;
		int intSrNo = 0;
		boolean blnTxnSet = false;
		double dblLCYEqv = 0;
		double dblExRate = 0;
		Hashtable htblSchDef = new Hashtable<>();
		String strPrntBank = "", strPrntBranch = ""; 
		Hashtable htblInput = new Hashtable<>();
		String strChq = "";
		String strInUpdt = ""; 


		RowSet rowsAcctMaster;
		RowSet rowsBranchPrm;
		RowSet rowsSchDef;
		// The deprecated constructor takes the year as an offset from 1900 and a zero-based month,
		// so this is 1 January 1900. It is passed as the cheque date because a cash disbursement
		// has no instrument.
		Date dtChqDate = new Date(0,0,1);
		boolean blnRetVal = false;
		try
		{
			String strParentBank = (String)htblParam.get ("ParentBank");
			String strParentBranch = (String)htblParam.get ("ParentBranch");
			String strBank = (String)htblParam.get ("Bank");
			String strBranch = (String)htblParam.get ("Branch");
			String strModule = (String)htblParam.get("Module");
			String strScheme = (String)htblParam.get("Scheme");
			String strAcctNo = (String)htblParam.get ("AcctNo");
			
			// AcctISN must be boxed as a Long, CashBatchNo as a Long, TokenNo as an Integer and
			// DisburseAmt as a Double. Any other type fails the cast.
			long lngAcctISN = ((Long)htblParam.get ("AcctISN")).longValue ();
			Date dtCurrentDay = (java.sql.Date)htblParam.get ("CurrentDate");

			double dblDisburseAmt = ((Double)htblDisburseInfo.get ("DisburseAmt")).doubleValue ();
			long lngBatchNo = ((Long)htblDisburseInfo.get ("CashBatchNo")).longValue ();
			int lngTokenNo = (((Integer)htblDisburseInfo.get ("TokenNo")).intValue ());
			strPartls =  (String)htblDisburseInfo.get("Particulars");

			Hashtable htblBatchAttrbs = batchHdrCtlr.getBatchDetails (lngBatchNo);
			strInUpdt = (String)htblBatchAttrbs.get("strInUpdt");

			String strAccSQL = "Select * FROM AccountMaster"+ " WHERE Bank=? and Branch=?"
													+ " and AccountISN=?";
			Object obAccObj [] = new Object [3];
			obAccObj [0] = strBank;
			obAccObj [1] = strBranch;
			obAccObj [2] = new Long (lngAcctISN);

			rowsAcctMaster =  getDataMgr().getRowSet (strAccSQL, obAccObj);
			try
			{
				// If the validator throws, the fixed message is raised. If it returns false, the
				// account fields stay "" and the posting still continues with them.
				blnRetVal = validatorCtlr.valCheckRowSet (rowsAcctMaster);
			}
			catch (Exception e)
			{
				throw new EJBException("No Account details for this Account");
			}
			if (blnRetVal)
			{
				rowsAcctMaster.first();
				if(rowsAcctMaster.getString("Bank") != null)
				{
					strAccBank = rowsAcctMaster.getString("Bank");
				}
				if(rowsAcctMaster.getString("Branch") != null)
				{
					strAccBranch = rowsAcctMaster.getString("Branch");
				}
				if(rowsAcctMaster.getString("Module") != null)
				{
					strAccModule = rowsAcctMaster.getString("Module");
				}
				if(rowsAcctMaster.getString("Scheme") != null)
				{
					strAccScheme = rowsAcctMaster.getString("Scheme");
				}
				if(rowsAcctMaster.getString("AccountNo") != null)
				{
					strAccAcctNo = rowsAcctMaster.getString("AccountNo");
				}
				if(rowsAcctMaster.getString("CurrencyCode") != null)
				{
					strAccCurrency = rowsAcctMaster.getString("CurrencyCode");
				}
			}
			StringBuffer sb = new StringBuffer ();
			sb.append("SELECT * FROM BranchParameters WHERE Bank=?");
			sb.append(" and Branch=?");
			Object obBrObj [] = new Object [2];
			obBrObj [0] = strBank;
			obBrObj [1] = strBranch;
			rowsBranchPrm =  getDataMgr().getRowSet(sb.toString(), obBrObj);
			// Only the first BranchParameters row for the bank and branch is read for the base
			// currency.
			rowsBranchPrm.first();
			if (rowsBranchPrm.getString("BaseCurrency") != null)
			{
				strBaseCurrency = rowsBranchPrm.getString("BaseCurrency");
			}
			sb = new StringBuffer ();
			sb.append("SELECT * FROM SchemeDefinitions WHERE Bank=?");
			sb.append(" and Branch=?");
			sb.append(" and Module=?");
			sb.append(" and Scheme=?");
			Object obSchObj [] = new Object [4];
			obSchObj [0] = strBank;
			obSchObj [1] = strBranch;
			obSchObj [2] = strModule;
			obSchObj [3] = strScheme;

			rowsSchDef =  getDataMgr().getRowSet(sb.toString(), obSchObj);
			// When no SchemeDefinitions row matches, lngGLAccISN stays 0 and 0 is passed to the
			// line posting.
			if((rowsSchDef.next()) && (new Long(rowsSchDef.getLong("GLAccountISN")) != null) )
			{
				lngGLAccISN = rowsSchDef.getLong("GLAccountISN");
			}

			strPrntBank = strBank;
			strPrntBranch = strBranch;

			// The account currency is passed as both the first and third argument. The returned
			// string selects which optional attributes the line gets below.
			String strBatchCurrency = 
							batchHdrCtlr.checkBatchCurrency (strAccCurrency,strBaseCurrency,strAccCurrency);
			blnTxnSet = true;
			// Cash disbursement is booked at an exchange rate of 1, so the local-currency
			// equivalent equals the amount. For example, disbursing 5000 gives dblLCYEqv 5000.
			dblLCYEqv = dblDisburseAmt;
			dblExRate = 1;
			strTxnIndicator = "CSCR";
			strTxnType = "D";
			strTranStatus = "E";

			htblInput.put ("strAccBank",strAccBank);
			htblInput.put ("strAccBranch",strAccBranch);
			htblInput.put ("strTxnIndicator",strTxnIndicator);
			htblInput.put ("lngBatchNo",new Long (lngBatchNo));
			htblInput.put ("lngTrfrBatchNo",new Long (lngTrfrBatchNo));
			htblInput.put ("dblTxnAmt",new Double (dblDisburseAmt));
			htblInput.put ("strTxnType",strTxnType);

			// An "I" batch gets the full header values: date, LCY equivalent, status, token, user
			// and officer. Any other value sends only the parent bank and branch, which here are
			// the account's own bank and branch.
			if(strInUpdt.equals ("I"))
			{
				htblInput.put ("dtCurrentday",dtCurrentDay);
				htblInput.put ("dblLCYEqv",new Double (dblLCYEqv));
				htblInput.put ("strTranStatus",strTranStatus);
				htblInput.put ("lngTokenNo",new Long (lngTokenNo));
				htblInput.put ("strUserID",strUserID);
				htblInput.put ("strOffrID",strOffrID);
			}
			else
			{
				htblInput.put ("strPrntBank",strPrntBank);
				htblInput.put ("strPrntBranch",strPrntBranch);
			}
			Hashtable htblNxtSrNo = new Hashtable<>();
			// The header call returns the next credit, debit and line serial numbers. Each must be
			// an Integer, because they are unboxed directly and copied into the line attributes.
			htblNxtSrNo = batchHdrCtlr.addCshTransBtchHdr (htblInput,strInUpdt,blnTxnSet);
			intCRSrNo = ((Integer)htblNxtSrNo.get ("intCRSrNo")).intValue ();
			intDRSrNo = ((Integer)htblNxtSrNo.get ("intDRSrNo")).intValue ();
			intSrNo = ((Integer)htblNxtSrNo.get ("intSrNo")).intValue ();


			dblLCYEqv = dblDisburseAmt;
			dblExRate = 1;
			blnTxnSet = true;
			strChq = "Y";
			strInstrType = "";
			strChqDate = "";
			strTxnIndicator = "CSCR";
			strTxnType = "D";
			strTranStatus = "E";

			Hashtable htblAccLnAttrbs = new  Hashtable();
			htblAccLnAttrbs.put ("strAccBank",strAccBank);
			htblAccLnAttrbs.put ("strAccBranch",strAccBranch);
			htblAccLnAttrbs.put ("strAccModule",strAccModule);
			htblAccLnAttrbs.put ("strAccScheme",strAccScheme);
			htblAccLnAttrbs.put ("strAccAcctNo",strAccAcctNo);
			htblAccLnAttrbs.put ("lngAccAcctISN",new Long (lngAcctISN));
			htblAccLnAttrbs.put ("lngBatchNo",new Long (lngBatchNo));
			htblAccLnAttrbs.put ("dtCurrentDay",dtCurrentDay);
			htblAccLnAttrbs.put ("strCurrCode",strAccCurrency);
			htblAccLnAttrbs.put ("dblTxnAmt",new Double (dblDisburseAmt));
			htblAccLnAttrbs.put ("dblExRate",new Double (dblExRate));
			htblAccLnAttrbs.put ("dblLCYEqv",new Double (dblLCYEqv));
			htblAccLnAttrbs.put ("lngInstrNo",new Long (lngInstrNo));
			htblAccLnAttrbs.put ("dtChqDate",dtChqDate);
			htblAccLnAttrbs.put ("strInstrType",strInstrType);
			htblAccLnAttrbs.put ("strTxnIndicator",strTxnIndicator);
			htblAccLnAttrbs.put ("strPartls",strPartls);
			htblAccLnAttrbs.put ("strTranStatus",strTranStatus);
			htblAccLnAttrbs.put ("strExTran",strChq);
			htblAccLnAttrbs.put ("strUserID",strUserID);
			htblAccLnAttrbs.put ("strOffrID",strOffrID);
			htblAccLnAttrbs.put ("strTxnType",strTxnType);
			htblAccLnAttrbs.put ("intCRSrNo",new Integer (intCRSrNo));
			htblAccLnAttrbs.put ("intDRSrNo",new Integer (intDRSrNo));
			htblAccLnAttrbs.put ("intSrNo",new Integer (intSrNo));
			// The line carries the caller's ParentBank and ParentBranch, while the header update
			// above used the account's Bank and Branch.
			htblAccLnAttrbs.put ("strPrntBank",strParentBank);
			htblAccLnAttrbs.put ("strPrntBranch",strParentBranch);

			// "Complex2" and "Complex3" add a transfer batch number, which is always 0 here, and a
			// notional rate of 1. "Complex4" adds only the rate.
			if  (strBatchCurrency.equalsIgnoreCase("Complex2"))
			{
				htblAccLnAttrbs.put ("lngTrfrBatchNo",new Long (lngTrfrBatchNo));
				htblAccLnAttrbs.put ("dblNotnlRate",new Double (dblExRate));
			}
			else if (strBatchCurrency.equalsIgnoreCase ("Complex3"))
			{
				htblAccLnAttrbs.put ("lngTrfrBatchNo",new Long (lngTrfrBatchNo));
				htblAccLnAttrbs.put ("dblNotnlRate",new Double (dblExRate));
			}
			else if (strBatchCurrency.equalsIgnoreCase ("Complex4"))
			{
				htblAccLnAttrbs.put ("dblNotnlRate",new Double (dblExRate));
			}
			batchHdrCtlr.addCshTransBtchLn (htblAccLnAttrbs,strBatchCurrency,blnTxnSet,
																			strAccCurrency,strBaseCurrency,
																			strAccCurrency,lngGLAccISN);
			blnRetVal= true;
		}
		catch (SQLException e)
		{
			throw new SQLException (e.getMessage());
		}
		catch (Exception e)
		{
			// An EJBException raised inside the try is also caught here and rewrapped with only
			// its message. SQLExceptions are rebuilt likewise, losing SQLState and error code.
			throw new EJBException (e.getMessage());
		}
		finally
		{
			rowsAcctMaster =null;
		}
			return(blnRetVal);
	} 

	/**
	* getAcctModDisbDetails - used to retrieve  Closing Date, Review Date and the Sanctioned Limit
	* from AccountMaster table
	* @param htblParam - Hashtable containing Account details for which details
	* the disbursement details have to be retrieved
	*
	*  The following information is present in Hashtable htblParam.
	*  To retrieve Account details from AccountMaster.
	*  1. strParentBank - parent bank
	*  2. strParentBranch - parent branch
	*  3. strBank - bank
	*  4. strBranch - branch
	*  5. strModule - module
	*  6. strScheme - scheme
	*  7. strAcctNo - account number
	*  8. lngAcctISN - account ISN no
	*  9. dtCurrentDay - Current Date
	*
	* @return reference to a hashtable containing the attributes
	*  1. ClosingDate
	*  2. ReviewDate
	*  3. SanctionedLimit
	* 
	* @exception SQLException when any database exception is thrown
	* @exception Exception when any other exception is thrown
 */
	public Hashtable getAcctModDisbDetails (Hashtable htblParam)
	throws SQLException, Exception
	{
		String strParentBank = "", strParentBranch = "";
		String strAccBank = "",	strAccBranch = "", strAccModule = "";
		String strAccScheme = "", strAccAcctNo = "",strBaseCurrency = "";
		long lngAccAcctISN = 0;
		double dblSanctionLimit = 0;
		RowSet rowsAcctMaster = null;
		Date dtCurrentDay = null;
		Hashtable htblOutput = new  Hashtable();
		boolean blnRetVal = false;

		try
		{
			strParentBank = (String)htblParam.get ("ParentBank");
			strParentBranch = (String)htblParam.get ("ParentBranch");
			String strBank = (String)htblParam.get ("Bank");
			String strBranch = (String)htblParam.get ("Branch");
			String strModule = (String)htblParam.get("Module");
			String strScheme = (String)htblParam.get("Scheme");
			String strAcctNo = (String)htblParam.get ("AcctNo");
			
			long lngAcctISN = ((Long)htblParam.get ("AcctISN")).longValue ();
			dtCurrentDay = (java.sql.Date)htblParam.get ("CurrentDate");
			StringBuffer sb  = new StringBuffer();
			sb.append("SELECT ClosingDate, ReviewDate, LimitSanctioned FROM");
			sb.append(" AccountMaster");
			// Only Bank, Branch and AccountISN select the row. The other parameters are read but
			// not used in the query.
			sb.append(" WHERE Bank=? and Branch=?");
			sb.append(" and AccountISN=?");
			Object obStObj [] = new Object [3];
			obStObj [0] = strBank;
			obStObj [1] = strBranch;
			obStObj [2] = new Long (lngAcctISN);

			rowsAcctMaster =  getDataMgr().getRowSet (sb.toString(), obStObj);
			try
			{
				blnRetVal = validatorCtlr.valCheckRowSet (rowsAcctMaster);
			}
			catch (Exception e)
			{
				throw new Exception ("No Account Information for this Account");
			}
			if (blnRetVal)
			{
				rowsAcctMaster.first();
				// ClosingDate and ReviewDate are added only when not null, so callers must allow
				// for absent keys. If the validator returns false, the table is empty.
				if(rowsAcctMaster.getDate("ClosingDate") != null)
				{
					htblOutput.put ("ClosingDate",
													rowsAcctMaster.getDate("ClosingDate"));
				}
				if(rowsAcctMaster.getDate("ReviewDate") != null)
				{
					htblOutput.put ("ReviewDate",
													rowsAcctMaster.getDate("ReviewDate"));
				}
				// SanctionedLimit is put whenever a row is read. A SQL NULL limit comes back as
				// 0.0 from getDouble.
				if(new Double(rowsAcctMaster.getDouble("LimitSanctioned"))!= null)
				{
					dblSanctionLimit = rowsAcctMaster.getDouble("LimitSanctioned");
					htblOutput.put ("SanctionedLimit",new Double (dblSanctionLimit));
				}
			}
		}
		catch (SQLException e)
		{
			throw new SQLException (e.getMessage());
		}
		catch (Exception e)
		{
			throw new Exception (e.getMessage());
		}
		finally
		{
			rowsAcctMaster =null;
		}
		return htblOutput;
	} 

	/**
	* getTotalDisbAmt - used to retrieve the total scheduled disbursement amount
	* from LoansDisb table
	* @param htblParam - Hashtable containing Account details for which Total Disbursed Amount
	* has to be retrieved
	*
	*  The following information is present in Hashtable htblParam.
	*  To retrieve Account details from AccountMaster.
	*  1. strParentBank - parent bank
	*  2. strParentBranch - parent branch
	*  3. strBank - bank
	*
	* @return the total of ScheduleAmt for the account
	*
	* @exception SQLException when any database exception is thrown
	* @exception Exception when any other exception is thrown
 */
	public double getTotalDisbAmt (Hashtable htblParam)
	throws SQLException, Exception
	{
		String strParentBank = "",strParentBranch = "";
		String strAccBank = "",	strAccBranch = "", strAccModule = "";
		String strAccScheme = "", strAccAcctNo = "";
		long lngAccAcctISN = 0;
		double dblTotalDisbAmt = 0 ;
		RowSet rowsLnDisb = null;
		Date dtCurrentDay = null;
		boolean blnRetVal = false;

		try
		{
			strParentBank = (String)htblParam.get ("ParentBank");
			strParentBranch = (String)htblParam.get ("ParentBranch");
			String strBank = (String)htblParam.get ("Bank");
			String strBranch = (String)htblParam.get ("Branch");
			String strModule = (String)htblParam.get("Module");
			String strScheme = (String)htblParam.get("Scheme");
			String strAcctNo = (String)htblParam.get ("AcctNo");
			
			long lngAcctISN = ((Long)htblParam.get ("AcctISN")).longValue ();
			dtCurrentDay = (java.sql.Date)htblParam.get ("CurrentDate");

			StringBuffer sb  = new StringBuffer();
			// This sums ScheduleAmt, not DisburseAmt. SUM over no rows yields NULL, which
			// getDouble returns as 0.
			sb.append("SELECT Sum(ScheduleAmt) FROM LoansDisb");
			sb.append(" WHERE Bank=? and Branch=?");
			sb.append(" and AccountISN=?");
			Object obStObj [] = new Object [3];
			obStObj [0] = strBank;
			obStObj [1] = strBranch;
			obStObj [2] = new Long (lngAcctISN);

			rowsLnDisb =  getDataMgr().getRowSet (sb.toString(), obStObj);
			try
			{
				blnRetVal = validatorCtlr.valCheckRowSet (rowsLnDisb);
			}
			catch (Exception e)
			{
				throw new Exception ("No Loan details for this Account");
			}
			if (blnRetVal)
			{
				rowsLnDisb.first();
				// 0 is also returned when the validator reports no rows.
				dblTotalDisbAmt = rowsLnDisb.getDouble (1);
			}
		}
		catch (SQLException e)
		{
			throw new SQLException (e.getMessage());
		}
		catch (Exception e)
		{
			throw new Exception (e.getMessage());
		}
		finally
		{
			rowsLnDisb =null;
		}
		return dblTotalDisbAmt;
	} 

	/**
	* getDisbInfo - used to retrieve Disbursement Information containing
	*	Disbursement Amount and Disbursement Date
	* from LoansDisb table
	* @param htblParam - Hashtable containing Account details for which Disbursement Information
	* has to be retrieved
	*
	*  The following information is present in Hashtable htblParam.
	*  To retrieve Account details from AccountMaster.
	*  1. strParentBank - parent bank
	*  2. strParentBranch - parent branch
	*  3. strBank - bank
	*	
	* The following data is returned in the ArrayList.
	* 1. Hashtable htblFutureDisbAmts - hashtable for future disbursements
	* 2. Hashtable htblFutureDisbDates - hashtable for future disbursements
	* 3. Hashtable htblPastDisbAmts - hashtable for past disbursements
	* 4. Hashtable htblPastDisbDates - hashtable for past disbursements
	*
	* @return reference to a ArrayList containing hashtables
	*
 */
	public ArrayList getDisbInfo (Hashtable htblParam)
	throws SQLException, Exception
	{
		String strParentBank = "",strParentBranch = "";
		String strAccBank = "",	strAccBranch = "", strAccModule = "";
		String strAccScheme = "", strAccAcctNo = "";
		long lngAccAcctISN = 0;
		double dblTotalDisbAmt = 0 ;
		RowSet rowsLnDisb = null;
		Date dtCurrentDay = null;
		ArrayList alOutput = new ArrayList();  
		Hashtable htblFutureDisbAmts = new Hashtable();
		Hashtable htblFutureDisbDates = new Hashtable();
		Hashtable htblPastDisbAmts = new Hashtable();
		Hashtable htblPastDisbDates = new Hashtable();
		int intFutureDisbCt = 0;
		int intPastDisbCt = 0;
		boolean blnRetVal = false;

		try
		{
			strParentBank = (String)htblParam.get ("ParentBank");
			strParentBranch = (String)htblParam.get ("ParentBranch");
			String strBank = (String)htblParam.get ("Bank");
			String strBranch = (String)htblParam.get ("Branch");
			String strModule = (String)htblParam.get("Module");
			String strScheme = (String)htblParam.get("Scheme");
			String strAcctNo = (String)htblParam.get ("AcctNo");
			
			long lngAcctISN = ((Long)htblParam.get ("AcctISN")).longValue ();
			dtCurrentDay = (java.sql.Date)htblParam.get ("CurrentDate");

			StringBuffer sb  = new StringBuffer();
			sb.append("SELECT * FROM LoansDisb");
			sb.append(" WHERE Bank=? and Branch=?");
			sb.append(" and AccountISN=?");
			Object obStObj [] = new Object [3];
			obStObj [0] = strBank;
			obStObj [1] = strBranch;
			obStObj [2] = new Long (lngAcctISN);

			rowsLnDisb =  getDataMgr().getRowSet (sb.toString(), obStObj);
			try
			{
				blnRetVal = validatorCtlr.valCheckRowSet (rowsLnDisb);
			}
			catch (Exception e){}
			if (blnRetVal)
			{
				while((rowsLnDisb.next()))
				{
					// A schedule dated strictly before the current date counts as past, so a row
					// due today goes into the future tables.
					if (rowsLnDisb.getDate("ScheduleDate").before(dtCurrentDay))
					{
						intPastDisbCt ++;
						if(new Double(rowsLnDisb.getDouble("ScheduleAmt")) != null)
						{
							// Keys are numbered from 1 separately for each group. For example, two
							// past rows and one future row give ScheduleAmt1 and ScheduleAmt2 in
							// the past table and ScheduleAmt1 in the future table.
							htblPastDisbAmts.put ("ScheduleAmt"+intPastDisbCt,
								new Double(rowsLnDisb.getDouble("ScheduleAmt")));
						}
						if(rowsLnDisb.getDate("ScheduleDate") != null)
						{
							htblPastDisbDates.put ("ScheduleDate"+intPastDisbCt,
								rowsLnDisb.getDate("ScheduleDate"));
						}
					}
					else
					{
						intFutureDisbCt ++;
						if(new Double(rowsLnDisb.getDouble("ScheduleAmt")) != null)
						{
							htblFutureDisbAmts.put ("ScheduleAmt"+intFutureDisbCt,
								new Double(rowsLnDisb.getDouble("ScheduleAmt")));
						}
						if(rowsLnDisb.getDate("ScheduleDate") != null)
						{
							htblFutureDisbDates.put ("ScheduleDate"+intFutureDisbCt,
								rowsLnDisb.getDate("ScheduleDate"));
						}
					}
				}
				// The positions are fixed: 0 holds future amounts, 1 future dates, 2 past amounts
				// and 3 past dates.
				alOutput.add (0,htblFutureDisbAmts);
				alOutput.add (1,htblFutureDisbDates);
				alOutput.add (2,htblPastDisbAmts);
				alOutput.add (3,htblPastDisbDates);
			}
		}
		catch (SQLException e)
		{
			throw new SQLException (e.getMessage());
		}
		catch (Exception e)
		{
			throw new Exception (e.getMessage());
		}
		finally
		{
			rowsLnDisb =null;
		}
		return alOutput;
	} 

	/**
	* getDisb - checks for the pending disbursement for the date that is passed
	* @param dtDate - Date for which pending disbursement has to be checked for
	* @param lngAcctISN - Account No with a search criteria ScheduleDate <= Date && 
	*	DisburseDate is Null
	* process flow 
	*		Checks for pending disbursements
	*		Retrieves max(ScheduleDate) and Sum of disbursed amount from LoansDisb
	*	 	Retrieves min(ScheduleDate) from LoansDisb
	*		Adds all these values into an ArrayList
	*		Returns the ArrayList
	*
	* @return reference ArrayList with the pending disbursements, dtMaxDate,
	*			dblTotalDisb, dtMinDate
	*
	* @exception Exception when there is no pending disbursement, no record is found
	*			or any other exception is thrown
 */
	public ArrayList getDisb (Date dtDate, long lngAcctISN)throws Exception
	{
		Date dtMinDate = null ;
		Date dtMaxDate = null ;
		RowSet rsltPendDisb = null ;
		String strSQL = "SELECT * FROM LoansDisb" ;
		RowSet rowsMinSchDate; 
		RowSet rowsMaxSchDate; 
		RowSet rowsDisbAmt; 
		double dblTotalDisb = 0 ;
		String strDt = dateFormat.format (dtDate);
		ArrayList alOutput = new ArrayList();  
		int intCtr = 0;
		String strRetVal = "";

		Object obStObj [] = new Object [2];
		strSQL = "SELECT * FROM LoansDisb WHERE AccountISN = ? "
							+"and ScheduleDate <= ? and DisburseDate is Null ";
		obStObj [0] = new Long ( lngAcctISN);
		obStObj [1] = dtDate; 

		rsltPendDisb = getDataMgr().getRowSet(strSQL,obStObj);			
			// If no row is pending, an exception is thrown. Otherwise the returned RowSet is left
			// positioned on the first pending row by this next().
			if (!rsltPendDisb.next ())
			{
				System.out.println ("No pending Disbursement");
				throw new Exception("No pending Disbursement.");
			}
			else
			{
				StringBuffer sb = new StringBuffer ();
				// The maximum and minimum schedule dates cover all of the account's rows, whatever
				// dtDate is.
				sb.append ("select max(ScheduleDate) MaxScheduleDate ");
				sb.append ("from LoansDisb ");	
				sb.append ("where AccountISN = "+lngAcctISN);

				rowsMaxSchDate =  dataCtlr.getRowSet (sb.toString());

				if (rowsMaxSchDate.next())
				{
					// next() already moved onto the single aggregate row. first() is then called
					// to make the positioning explicit before reading.
					rowsMaxSchDate.beforeFirst();
					rowsMaxSchDate.first();
					dtMaxDate = rowsMaxSchDate.getDate ("MaxScheduleDate");
				}
				else
				{
					throw new Exception("Record not found in LoansDisb for this Account.");
				}

				// The total sums DisburseAmt over every row scheduled up to dtDate, whether
				// disbursed or not. An aggregate query returns one row even when nothing matches,
				// giving 0 after getDouble reads NULL.
				strSQL = "select sum(DisburseAmt) TotalDisbAmt "
					+" from LoansDisb "	
					+"where AccountISN = ? and ScheduleDate <= ?" ;

				obStObj [0] = new Long ( lngAcctISN);
				obStObj [1] = dtDate; 

				rowsDisbAmt = getDataMgr()
										.getRowSet(strSQL,obStObj);			

				if (rowsDisbAmt.next())
				{
					rowsDisbAmt.beforeFirst();
					rowsDisbAmt.first();
					dblTotalDisb = rowsDisbAmt.getDouble ("TotalDisbAmt");
				}
				else
				{
					throw new Exception("Record not found in LoansDisb for this Account.");
				}
				sb = new StringBuffer ();
				sb.append ("Select min(ScheduleDate) mindate ");
				sb.append ("from LoansDisb ");
				sb.append ("where AccountISN = "+lngAcctISN);

				rowsMinSchDate =  dataCtlr.getRowSet (sb.toString()); 

				if (rowsMinSchDate.next())
				{
					rowsMinSchDate.beforeFirst();
					rowsMinSchDate.first();
					dtMinDate = rowsMinSchDate.getDate ("mindate");
				}
				else
				{
					throw new Exception("Record not found in LoansDisb for this Account.");
				}
				// The list order is fixed: the pending RowSet, the maximum schedule date, the
				// total as a Double, then the minimum schedule date.
				alOutput.add (0,rsltPendDisb); 
				alOutput.add (1,dtMaxDate); 
				alOutput.add (2,new Double (dblTotalDisb)); 
				alOutput.add (3,dtMinDate); 
				dtMinDate = null ;
				dtMaxDate = null ;
				rsltPendDisb = null ;
				strSQL = null;
				rowsMinSchDate  = null;
				rowsMaxSchDate = null;
				rowsDisbAmt = null; 

				return alOutput;
			}
	}

/**
 * checks for the disbursement date.
 * @exception Exception if invalid disbursement date
*/
	public boolean chkDisburseDate (Date dtCurDt, Date dtSchDt)	throws Exception
	{
		boolean blnRetVal = false;

		try
		{
			// The method returns true or throws. Only the validator's message is kept.
			validatorCtlr.valDisbDate (dtCurDt, dtSchDt);
			blnRetVal = true;
		}

		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
			return blnRetVal;
	}

/**
 *	chkDisburseInfo validates the total disbursement amount
 * against the sanctioned limit.
 *	@param htblDisburseAmt Hashtable of the disbursement amounts
 *	@param dblSanctnLmt double of the sanction limit.
*/
	public boolean chkDisburseInfo (Hashtable htblDisburseAmt,double dblSanctnLmt)
	throws Exception
	{
		Enumeration enumKey = null;
		double dblDisburseAmt = 0;
		double dblTotalDisburseAmt = 0;
		Object objKey = null;
		boolean blnRetVal = false;

		try
		{
			// Every value must be a Double. An empty table totals 0. For example,
			// {ScheduleAmt1=1000.0, ScheduleAmt2=2500.0} checks 3500 against dblSanctnLmt.
			enumKey = htblDisburseAmt.keys();
			while(enumKey.hasMoreElements())
			{
				objKey = enumKey.nextElement();
				dblTotalDisburseAmt += ((Double)
					htblDisburseAmt.get(objKey)).doubleValue ();
			}
			validatorCtlr.valDisbInfo (dblTotalDisburseAmt,dblSanctnLmt);
			blnRetVal = true;
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
		return blnRetVal;
	}

/**
* updating disbursement details in LoansDisb.
* process flow - methods are called depending on values of flags
* present in htblModify.
*	@param htblParam Hashtable containing general parameters
* 	@param htblDisburseAmt hashtable containing the disburse amount
*	@param htblDisburseDate hashtable containing the disburse date
*	@param htblModify hashtable containing the flags for modify/add/delete
*	@param strUserID String of the user id
* @return false
*
* @exception SQLException when any database exception is thrown
* @exception Exception when any other exception is thrown
*/
	public boolean updateDisburseDetails(Hashtable htblParam,
															Hashtable htblDisburseAmt,
															Hashtable htblDisburseDate,
															Hashtable htblModify,
															String strUserID)
	throws SQLException, Exception
	{
		Date dtSchDate = null;
		String strMdfyDelete = "";
		double dblSchAmt = 0;
		Object objSchAmt = null;
		int intInc = 0;
		boolean bResult = false;
		Object objMdfyDelete = null;
		Hashtable htblOldDisbDates = null;

		try
		{
		System.out.println("htblParam: "+htblParam);
		System.out.println("htblDisburseAmt: "+htblDisburseAmt);
		System.out.println("htblDisburseDate: "+htblDisburseDate);
		System.out.println("htblModify: "+htblModify);

		// htblOldDisburseDate must be present whenever any row is "M" or "D", because it is
		// dereferenced for those rows.
		htblOldDisbDates = (Hashtable)htblParam.get("htblOldDisburseDate");
			// Rows are processed as index 1 through htblModify.size(), so the ModifyDelete,
			// ScheduleAmt and ScheduleDate keys must be numbered contiguously from 1. For example,
			// a size of 3 reads ModifyDelete1 to ModifyDelete3, and ScheduleAmt1 to ScheduleAmt3
			// must exist in htblDisburseAmt.
			for(intInc = 1;intInc <= htblModify.size();intInc ++)
			{	
				// The amount is unboxed for every row, including "D" rows, so each index needs a
				// Double ScheduleAmt entry even when the row is only being deleted.
				dblSchAmt = ((Double)htblDisburseAmt.get("ScheduleAmt"+intInc)).doubleValue ();
				dtSchDate = (java.sql.Date)htblDisburseDate.get("ScheduleDate"+intInc);

				strMdfyDelete = (String)htblModify.get ("ModifyDelete"+intInc);
				
				if(strMdfyDelete.equals("M"))	
				{
				 System.out.println("In updateDisburseDetails - blnModify == " + strMdfyDelete);
				 System.out.println("In updateDisburseDetails - blnModify == " + htblOldDisbDates.get("OldDisbDate"+intInc));

					if(htblOldDisbDates.get("OldDisbDate"+intInc) != null)
					{
						// dtOldDisbDate is written into the shared htblParam and never removed. A
						// later row with no OldDisbDate entry therefore still carries the date set
						// by an earlier row.
						htblParam.put("dtOldDisbDate",htblOldDisbDates.get("OldDisbDate"+intInc));
					}

					updateDisburseInfo (
						htblParam,
						dblSchAmt,
						dtSchDate,
						strUserID);
				}
				else if((strMdfyDelete.equals("A")))
				{
				 System.out.println("In updateDisburseDetails - blnModify == " + strMdfyDelete);

					addDisburseInfo (
						htblParam,
						dblSchAmt,
						dtSchDate,
						strUserID);
				}
				else if(strMdfyDelete.equals("D"))
				{
				 System.out.println("In updateDisburseDetails - blnModify == " + strMdfyDelete);

					if(htblOldDisbDates.get("OldDisbDate"+intInc) != null)
					{
						htblParam.put("dtOldDisbDate",htblOldDisbDates.get("OldDisbDate"+intInc));
					}

					deleteDisburseInfo (
						htblParam);
				}
			}
			// bResult is never set, so every normal return is false. Failures surface only as the
			// EJBException below.
			return bResult;
		}	
		catch(Exception e)
		{
			// Every failure, including SQLExceptions from the add, update and delete calls,
			// becomes an EJBException that keeps only the message.
			throw new EJBException(e.getMessage());
		}
 }
}
