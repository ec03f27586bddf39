package dm.ejb.trans;
import dm.ejb.accounts.AccValCtlr;
import dm.ejb.accounts.AccValCtlrHome;
import dm.ejb.common.AmountException;
import dm.ejb.common.AmtValCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that validates cheque book issues and leaves and moves cheque books between
 * accounts. Text values are placed in SQL literals through escapeSql, and numeric values are
 * placed as written.
 */
public class ChequeBookCtlrEJB implements SessionBean
{
	public final String STATUS_AUTHORISED = "A";
	private DataCtlrHome dataCtlrHome;
	private DataCtlr dataCtlr;
	private ValidatorCtlrHome validatorCtlrHome;
	private AccValCtlrHome accValCtlrHome;
	private AmtValCtlr amtValCtlr;
	private MainCtlr mainCtlr;
	private SearchCtlr searchCtlr;
	
	/**
	 * Runs the amount checks for one account named by the Bank, Branch, Module, Scheme and AcctNo
	 * entries of htScroll. Some failures are collected and returned, while the others abort with
	 * an exception.
	 */
	public ArrayList amountValidate(Hashtable htScroll, double dblAmount, String strTranType, double maxLimit) throws SQLException, Exception
	{
		String strBank = "", strBranch = "", strModule = "", strScheme = "", strAcctNo = "",
		strTotalPostDated = "";
		long lAcctISN = 0;
		RowSet rsScroll = null, rsModuleTypes = null,
		rsDetail = null, rsAccMinor = null, rsBankParms = null, rsBranchParms = null;
		String strCurrency = "";
		Hashtable htException = new Hashtable();
		Hashtable htExceptionCode = new Hashtable();
		
		int iExceptionCount = 0;
		String strException = "", strExceptionCode = "";
		ArrayList alRecord =  new ArrayList();
		String strCurrentDate = "";
		
		int iCountTB = 0;
		int iCountFD = 0;
		int iCountTD = 0;
		int iCountLocker = 0;
		int iCountSC = 0;
		int iCountLN = 0;
		int iCountLS = 0;
		int iCountModeInvest = 0;
		int iCountSD = 0;
		int iCountOD = 0;
		int iOverDraftId = 0;
		int iCountBillDetail = 0;
		int iCountOverDraft = 0;

		try
		{
			/*------------------------------------------*/
			/*   Retrieving the input parameter values  */
			/*------------------------------------------*/
			
			strBank = escapeSql((String)htScroll.get("Bank"));
			strBranch = escapeSql((String)htScroll.get("Branch"));
			strModule = escapeSql((String)htScroll.get("Module"));
			strScheme = escapeSql((String)htScroll.get("Scheme"));
			strAcctNo = (String)htScroll.get("AcctNo");		
			// AcctISN must be a Long. A missing entry throws NullPointerException, which the catch
			// below turns into an EJBException.
			lAcctISN = ((Long)htScroll.get("AcctISN")).longValue();
			
			/*-----------------------------------------------*/
			/* Creating the rowset of BankParameters table   */
			/*-----------------------------------------------*/
			
			String strBankParms = "SELECT * From BankParameters " +
			"WHERE Bank ='" + strBank + "'";
			rsBankParms = dataCtlr.getRowSet(strBankParms);
			
			/*-------------------------------------------------*/
			/* Creating the rowset of BranchParameters table   */
			/*-------------------------------------------------*/
			
			String strBranchParms = "SELECT * FROM BranchParameters " +
			"WHERE Bank='" + strBank +
			"' and Branch='" + strBranch + "'";
			rsBranchParms = dataCtlr.getRowSet(strBranchParms);
			
			/*---------------------------------------------*/
			/* Creating the rowset of ModuleTypes table	   */
			/*---------------------------------------------*/
			
			String strModuleTypes = "SELECT * FROM ModuleTypes " +
			"WHERE Bank='" + strBank +
			"' and Module='" + strModule + "'";
			rsModuleTypes = dataCtlr.getRowSet(strModuleTypes);
			
			/*-----------------------------------------------*/
			/* Creating the rowset of SchemeDefinitions table*/
			/*-----------------------------------------------*/
			
			String strDetail = "SELECT * FROM SchemeDefinitions " +
			"WHERE Bank='" + strBank + "' and Branch='" + strBranch +
			"' and Module='" + strModule +
			"' and Scheme='" + strScheme + "'";
			rsDetail = dataCtlr.getRowSet(strDetail);
			
			/*-----------------------------------------------*/
			/* Creating the rowset of AccountMaster table	 */
			/*-----------------------------------------------*/
			
			String strAMScroll = "SELECT * FROM AccountMaster " +
			"WHERE Bank='" + strBank + "' and Branch='" + strBranch +
			"' and Module='" + strModule + "' and Scheme='" + strScheme +
			"' and AccountNo='" + escapeSql(strAcctNo) + "'";
			rsScroll = dataCtlr.getRowSet(strAMScroll);
			
			/*------------------------------------------------ */
			/*  Calling the getCurrency() method of AmtVCtlr	*/
			/*------------------------------------------------- */
			
			strCurrency = amtValCtlr.getCurrency(rsScroll, rsBranchParms);
			
			// Each amtValCtlr check reads rsScroll from its current cursor, so the cursor is reset
			// before every call. Dropping a reset would make the next check start past the account
			// row.
			rsScroll.beforeFirst();
			
			/* Checking whether account balance is under freezed amount   */ 
			amtValCtlr.chkFreezeAmount(rsScroll, dblAmount,strCurrency, strTranType);
			rsScroll.beforeFirst();
			// Checking the shadow warning
			amtValCtlr.chkShadowWarning(rsScroll, strTranType);
			rsScroll.beforeFirst();
			
			/* Checking the balance is cleared in under TD scheme  */
			
			rsModuleTypes.beforeFirst();
			// The freeze, shadow warning and TD clear-balance checks run outside the collecting
			// blocks. An AmountException from any of them ends the validation and reaches the
			// caller as an EJBException carrying only its message.
			amtValCtlr.chkClearBalanceTD(rsScroll,rsModuleTypes, dblAmount, strTranType, strCurrency);
			
			/* The following checks do not abort the validation; their   */
			/* failures are collected with their exception codes          */
			
			try
			{
				rsScroll.beforeFirst();
				amtValCtlr.chkInsufficientBal(rsScroll,dblAmount, strTranType, strCurrency);
			}
			catch(AmountException atomp)
			{
				String strMsg = atomp.strMessage;
				String strCode = atomp.strExceptionCodes;
				htException.put ("Exception" + (iExceptionCount+1),strMsg);
				htExceptionCode.put("ExceptionCode"+ (iExceptionCount+1),strCode);
				iExceptionCount++;
			}
			try
			{
				rsScroll.beforeFirst();
				amtValCtlr.chkInsufficientBalEarMarked(rsScroll,dblAmount, strTranType, strCurrency);
			}
			catch(AmountException atomp)
			{
				String strMsg = atomp.strMessage;
				String strCode = atomp.strExceptionCodes;
				htException.put("Exception" + (iExceptionCount+1), strMsg);
				htExceptionCode.put("ExceptionCode"+ (iExceptionCount+1), strCode);
				iExceptionCount++;
			}
			
			/* Checking the balance is cleared    */
			
			try
			{
				rsScroll.beforeFirst();
				amtValCtlr.chkClearBalance(rsScroll,dblAmount, strTranType, strCurrency);
			}
			catch(AmountException atomp)
			{
				String strMsg = atomp.strMessage;
				String strCode = atomp.strExceptionCodes;
				htException.put("Exception" + (iExceptionCount+1), strMsg);
				htExceptionCode.put("ExceptionCode"+ (iExceptionCount+1), strCode);
				iExceptionCount++;
			}
			
			/*---------------------------------------------------*/
			/* Checking whether the drawing power of the account */
			/* is decreased																		*/
			/*---------------------------------------------------*/
			try
			{
				rsScroll.beforeFirst();
				amtValCtlr.chkDrawingPower(rsScroll,dblAmount, strTranType, strCurrency);
			}
			catch(AmountException atomp)
			{
				String strMsg = atomp.strMessage;
				String strCode = atomp.strExceptionCodes;
				htException.put("Exception" + (iExceptionCount+1),strMsg);
				htExceptionCode.put("ExceptionCode"+ (iExceptionCount+1), strCode);
				iExceptionCount++;
			}
			try
			{
				rsScroll.beforeFirst();
				/* Checking the adhoc drawing power */
				amtValCtlr.chkDrawingPowerAdhoc(rsScroll,dblAmount, strTranType, strCurrency);
			}
			catch(AmountException atomp)
			{
				String strMsg = atomp.strMessage;
				String strCode = atomp.strExceptionCodes;
				htException.put("Exception"+(iExceptionCount+1), strMsg);
				htExceptionCode.put("ExceptionCode"+(iExceptionCount+1),strCode);
				iExceptionCount++;
			}
			
			/*----------------------------------------------------------------*/
			/* Checking whether the amount ecxeeds maximum cash amount allowed*/
			/*----------------------------------------------------------------*/
			
			rsBranchParms.beforeFirst();
			// From here on the checks are not collected again, so their AmountException also
			// aborts the validation.
			amtValCtlr.chkMaxCashPayable(rsBranchParms,maxLimit, strTranType, strCurrency);
			rsBranchParms.beforeFirst();
			
			/*------------------------------------------------------------*/
			/* Checking whether TOD is allowed in the particular scheme   */
			/*------------------------------------------------------------*/
			
			rsScroll.beforeFirst();
			rsDetail.beforeFirst();
			amtValCtlr.chkTODAllowed(rsBranchParms,rsScroll,rsDetail,dblAmount, strTranType, strCurrency);
			
			/*--------------------------------------------------------*/
			/* Checking the TL close conditions                       */
			/*--------------------------------------------------------*/
			
			rsScroll.beforeFirst();
			rsModuleTypes.beforeFirst();
			amtValCtlr.chkTLClose(rsScroll,rsModuleTypes,strTranType, dblAmount, strCurrency);
			
			/* Checking whether the new account is for credit/debit transaction */
			
			rsScroll.beforeFirst();
			rsBankParms.beforeFirst();
			rsBranchParms.beforeFirst();
			rsDetail.beforeFirst();
			amtValCtlr.chkNewAccountCreditDebit(rsScroll,rsBankParms,rsBranchParms,rsDetail,dblAmount, strTranType);
			
			/* Checking whether the account is a minor account       */
			
			rsScroll.beforeFirst();
			rsAccMinor = amtValCtlr.getAccountMinorDetail(rsScroll);
			rsAccMinor.beforeFirst();
			// chkMinorMaxCreditDebit runs only when chkAccMinor reports a minor account. The minor
			// rowset is derived from the account row and is kept separate from rsScroll.
			boolean bChecked = amtValCtlr.chkAccMinor(rsAccMinor);
			
			if (bChecked)
			{
				rsScroll.beforeFirst();
				rsBankParms.beforeFirst();
				amtValCtlr.chkMinorMaxCreditDebit(bChecked,rsScroll,rsBankParms,maxLimit,strTranType);
			}

			rsScroll.beforeFirst();
			rsModuleTypes.beforeFirst();
			rsDetail.beforeFirst();
			amtValCtlr.chkTransAmount(rsModuleTypes,rsScroll,rsDetail,dblAmount, strTranType, strCurrency);
			
			// Result layout for callers: index 0 holds the messages, index 1 the matching codes
			// and index 2 the failure count. With no collected failures both tables are empty and
			// the count is 0.
			alRecord.add(0, htException);
			alRecord.add(1, htExceptionCode);
			alRecord.add(2, new Integer(iExceptionCount));
		}//end of try
		catch(SQLException sqe)
		{
			// Only the message is carried into the new SQLException; the SQL state and vendor code
			// of the original are not kept.
			throw new SQLException(sqe.getMessage());	
		}
		catch(Exception e)
		{
			// AmountException from the non-collected checks lands here too and loses its exception
			// codes.
			throw new EJBException(e.getMessage());
		}//end of catch
		finally
		{
			// Nulling these locals does not empty the returned list, which still holds its own
			// references to both tables.
			htException = null;
			htExceptionCode = null;
			rsBankParms = null;
			rsBranchParms = null;
			rsModuleTypes = null;
			rsDetail = null;
			rsScroll = null;
		}
		return alRecord;
	}//end of amountValidate()


	/**
	 * This method checks whether the cheque book with the given series and serial numbers has been issued
	 * 
	 * @param strBank
	 * @param strBranch
	 * @param strSeries
	 * @param serialNoFrom
	 * @param serialNoTo
	 * 
	 */
	public boolean getChequeBookIssueDet(String strBank, String strBranch,String strSeries,int serialNoFrom,int serialNoTo) throws Exception
	{
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		RowSet rsRowDetails=null;
		try
		{			
			// Creating the Rowset Of ChqBookIssue table			
			String strScroll=" Select * from ChqBookIssue "+
			" where \t Bank='"+escapeSql(strBank)+"' and "+
			" Branch='"+escapeSql(strBranch)+"'  and "+
			"Series='"+escapeSql(strSeries)+"' and SerialNoFrom="+serialNoFrom+"  and  "+
			"SerialNoTo="+serialNoTo;
			rsRowDetails=dataCtlr.getRowSet(strScroll);			
			// Checking the rsRowDetails for record existance
			try
			{	
					// Any exception from valCheckRowSet is reported as the cheque numbers not
					// existing. The method returns true whenever nothing is thrown, so callers get
					// either true or an exception.
					boolean chk=validatorCtlr.valCheckRowSet(rsRowDetails);					
			}
			catch(Exception ex)
			{
				throw new EJBException("The entered cheque number/s do not exist.. Please enter "+
				"  correct cheque number/s.");				
			}
		}
		finally
		{
			validatorCtlr=null;
			dataCtlr=null;
			rsRowDetails=null;
		}
		return true;
	}



	
	/**
	 * This method describes the details present in ChqLeafDetails table
	 * 
	 * @param strBank
	 * @param strBranch
	 * @param chequeNo
	 * 
	 */
	  
	public String getChqLeafDetails(String strBank, String strBranch,int chequeNo) throws Exception
	{
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		RowSet rsRowDetails=null;
		String strChqStatus="";
		try
		{			
			// Creating the Rowset Of ChqLeafDetails table			
			String strScroll="select ChequeStatus  from ChqLeafDetails where Bank='"+escapeSql(strBank)+"' and\t"+
											"Branch='"+escapeSql(strBranch)+"'  and  "+"ChequeNo="+chequeNo;
			rsRowDetails=dataCtlr.getRowSet(strScroll);			
			// Checking the rsRowDetails for record existance
			try
			{	
					boolean chk=validatorCtlr.valCheckRowSet(rsRowDetails);					
			}
			catch(Exception ex)
			{
				throw new EJBException("No ChqLeafDetails  found for ChequeNo"+chequeNo);				
			}
	        rsRowDetails.beforeFirst();
		// Only the first row's status is examined. "I" is the only accepted status, and the method
		// returns it whenever it does not throw.
		rsRowDetails.next();	
		boolean chk1=validatorCtlr.valChequeStatus(rsRowDetails,"I");
		if(!chk1)
		{
			throw new EJBException("'The status of the entered cheque is other than issued  please enter correct cheque numbere.");
		}
		}
		finally
		{
			validatorCtlr=null;
			dataCtlr=null;
			rsRowDetails=null;
		}
		return "I";
	}
	
	/**
	 * This method describes whether entered chque numbers are already entered or not
	 * 
	 * @param strBank
	 * @param strBranch
	 * @param serialNoFrom
	 * @param serialNoTo
	 * @param accountNo
	 * 
	 */
	public boolean checkChequeNumbers(String strBank, String strBranch,int serialNoFrom,int serialNoTo,  String accountNo) throws Exception
	{
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		RowSet rsRowDetails=null;
		boolean check=false;
		boolean chk=false;
		try
		{			
			// Creating the Rowset Of ChqBookIssue table			
			String strScroll="select * from ChqBookIssue where Bank='"+escapeSql(strBank)+"'   and "+				
											" Branch='"+escapeSql(strBranch)+"' and "+				
											"SerialNoFrom="+serialNoFrom+"  and SerialNoTo="+serialNoTo+" and AccountNo='"+
											escapeSql(accountNo)+"'";
			rsRowDetails=dataCtlr.getRowSet(strScroll);			
			// Checking the rsRowDetails for record existance
			try
			{	
					// The valCheckRowSet result is read inversely here. An exception means no
					// matching issue row, and the method returns true. A true result means the
					// numbers are already issued to this account and throws. A false result
					// without an exception returns false.
					chk=validatorCtlr.valCheckRowSet(rsRowDetails);									
			}
			catch(Exception ex)
			{
				check=true;
			}
			if(chk)				
				throw new EJBException("'Similar "+
											" ChequeNumber/s already exist/s for this"+
											"  account number,"+
			"  please enter another  Chequeleaf number");	
		}
		finally
		{
			validatorCtlr=null;
			dataCtlr=null;
			rsRowDetails=null;
		}
		return check;
	}
		/**
	 * This method describes whether cheque numbers are already entered for the account or not
	 * 
	 * @param strBank
	 * @param strBranch
	 * @param lAccountISN
	 * 
	 */
	public boolean checkChequeNumbersNew(String strBank, String strBranch, long lAccountISN) throws Exception
	{
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		RowSet rsRowDetails=null;
		boolean check=false;
		boolean chk=false;
		try
		{			
			// Creating the Rowset Of ChqBookIssue table			
			String strScroll="select * from ChqBookIssue where ACCOUNTISN="+  lAccountISN;		

			rsRowDetails=dataCtlr.getRowSet(strScroll);			
			// Checking the rsRowDetails for record existance
			try
			{	
					// Same inverted reading as checkChequeNumbers, with the lookup made by account
					// ISN.
					chk=validatorCtlr.valCheckRowSet(rsRowDetails);									
			}
			catch(Exception ex)
			{
				check=true;
			}
			if(chk)				
				throw new EJBException("'Similar "+
											" ChequeNumber/s already exist/s for this"+
											"  account number,"+
			"  please enter another  Chequeleaf number");	
		}
		finally
		{
			validatorCtlr=null;
			dataCtlr=null;
			rsRowDetails=null;
		}
		return check;
	}

	/**
	 * This method describes whether cheque leaves with the same numbers already exist for the account or not
	 * 
	 * @param strBank
	 * @param strBranch
	 * @param chequeNoFrom
	 * @param chequeNoTo
	 * @param lAccountISN
	 * 
	 */
	public boolean getSameLeafs(String strBank, String strBranch,int chequeNoFrom,int chequeNoTo,long lAccountISN) throws Exception
	{
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		RowSet rsRowDetails=null;
		boolean check=false;
		boolean chk=false;
		// Leaves count as duplicates only when the whole range lies at or below the account's
		// highest existing cheque number. For example, if the highest is 150, a range of 120-130
		// with stored leaves is rejected. A range of 140-160 matches nothing because 160 > 150, so
		// it passes.
		try
		{			
			// Creating the Rowset Of ChqLeafDetails table			
			String strScroll="Select * from ChqLeafDetails where "+
			"ChequeNo between "+chequeNoFrom+" and "+chequeNoTo+" and "+chequeNoTo+
			" <= ( Select Max(ChequeNo) from ChqLeafDetails "+
			"where AccountISN="+lAccountISN+") and AccountISN="+lAccountISN;				
			rsRowDetails=dataCtlr.getRowSet(strScroll);			
			// Checking the rsRowDetails for record existance
			try
			{	
					// The valCheckRowSet result is read inversely here. An exception means no
					// matching leaves, and the method returns true. A true result means duplicates
					// exist and throws. A false result without an exception returns false.
					chk=validatorCtlr.valCheckRowSet(rsRowDetails);									
			}
			catch(Exception ex)
			{
				check=true;
			}
			if(chk)				
				throw new EJBException("Cheque with same no already exist for this Account");	
		}
		finally
		{
			validatorCtlr=null;
			dataCtlr=null;
			rsRowDetails=null;
		}
		return check;
	}

	/**
	 * The method will insert the Record Into ChqChangeHistory table
	  */
	public int createChqChangeHistory(Hashtable htCHCHist) throws Exception
	{		
		// With no locale given, the month abbreviation follows the JVM default locale, so the
		// stored text varies with it.
		SimpleDateFormat formatter = new SimpleDateFormat( "dd-MMM-yyyy" );
		String bankFrom = (String)htCHCHist.get("BankFrom"); 
		String branchFrom = (String)htCHCHist.get("BranchFrom"); 
		String ModuleFrom = (String)htCHCHist.get("ModuleFrom");
		String SchemeFrom = (String)htCHCHist.get("SchemeFrom"); 
		String AccountNoFrom = (String)htCHCHist.get("AccountNoFrom");
		long AccountISNfrom = ((Long)htCHCHist.get("AccountISNfrom")).longValue(); 
		String BankTo = (String)htCHCHist.get("BankTo"); 
		String BranchTO = (String)htCHCHist.get("BranchTo"); 
		String MoudleTo = (String)htCHCHist.get("ModuleTo"); 
		String SchemeTo = (String)htCHCHist.get("SchemeTo"); 
		String AccountNoTo = (String)htCHCHist.get("AccountNoTo");				
		long AccountISNto = ((Long)htCHCHist.get("AccountISNto")).longValue();						
		String ChequeSeries = (String)htCHCHist.get("ChequeSeries"); 
		int ChequeNofrom = ((Integer)htCHCHist.get("ChequeNoFrom")).intValue();
		int ChequeNoTo = ((Integer)htCHCHist.get("ChequeNoTo")).intValue();
		String strOperator = (String)htCHCHist.get("OperatorId");
		// Every new history row is written with approve id "E".
		String strApproveId = "E";
		// Currentdate must hold a java.sql.Date; any other type fails the cast before anything is
		// inserted.
		String strDate = formatter.format((java.sql.Date)htCHCHist.get("Currentdate"));
		
		DataCtlr dataCtlr = dataCtlrHome.create();
		int iOutId = 0;
		
		try
		{
			Vector vType = new Vector();
			Vector vValue = new Vector();
			
			/**
			 * Adding the ChqChangeHistory record: column types, then values
			*/
			vType.add("String");
			vType.add("String");
			vType.add("String");
			vType.add("String");
			vType.add("String");
			vType.add("Long");

			vType.add("String");
			vType.add("String");
			vType.add("String");
			vType.add("String");
			vType.add("String");
			vType.add("Long");

			vType.add("String");
			vType.add("Integer");
			vType.add("Integer");
			vType.add("String");
			vType.add("String");
			vType.add("String");
			
			vValue.add(bankFrom);
			vValue.add(branchFrom);
			vValue.add(ModuleFrom);
			vValue.add(SchemeFrom);
			vValue.add(AccountNoFrom);
			vValue.add(new Long(AccountISNfrom));

			vValue.add(BankTo);
			vValue.add(BranchTO);
			vValue.add(MoudleTo);
			vValue.add(SchemeTo);
			vValue.add(AccountNoTo);
			vValue.add(new Long(AccountISNto));

			vValue.add(ChequeSeries);
			vValue.add(new Integer(ChequeNofrom));
			vValue.add(new Integer(ChequeNoTo));
			vValue.add(strDate);
			vValue.add(strOperator);
			vValue.add(strApproveId);

			iOutId = dataCtlr.addNewRecord(10244 ,vType, vValue);
			// A return of 0 from addNewRecord is treated as a failed insert.
			if(iOutId == 0)
			{
				throw new EJBException("Error in inserting a record into ChqChangeHistory");
			}
		}
		finally
		{
			dataCtlr = null;
		}
		
		return iOutId;
	}
	
	/**
	 *This method used to get AccountIsn and bring all details
	 *
	 */
	public Hashtable getAccountDetails(Hashtable htAccount) throws Exception
	{
		Hashtable htNewDetails = new Hashtable();
		Hashtable htModule = new Hashtable();
		Hashtable htScheme = new Hashtable();
		Hashtable htAccountDetails = new Hashtable();
		String strBank = (String)htAccount.get("Bank");
		String strBranch = (String)htAccount.get("Branch");
		String strModule = (String)htAccount.get("Module");
		String strScheme = (String)htAccount.get("Scheme");
		String strAccountNo = (String)htAccount.get("AccountNo");
		
		try
		{
			htModule = mainCtlr.getModuleInfo(strModule,strBank);
			htNewDetails.put("NewModule",strModule);
			htScheme = mainCtlr.getSchemeInfo(strBank,strBranch,strModule,strScheme);
			htNewDetails.put("NewScheme",strScheme);
			// Only AccountISN comes from the lookup; NewModule, NewScheme and NewAccountNo echo
			// the inputs. Any failure, including a missing AccountISN, is reported as the same
			// single message.
			htAccountDetails = searchCtlr.getAccountDetails(strBank,strBranch,strModule,strScheme,strAccountNo);
			htNewDetails.put("NewAccountNo",strAccountNo);
			long lAccountISN = ((Long)htAccountDetails.get("AccountISN")).longValue();
			htNewDetails.put("NewAccountISN",new Long(lAccountISN));
			
			return htNewDetails;
		}
		catch(Exception e)
		{
			throw new EJBException("Account Details not available.");
		}
	}
	
	/**
	 * The method will perform account validation and return arraylist containing validations.
	 * @param htTransDetail
	 * @throws Exception
	 * @return ArrayList.
	*/ 
	public ArrayList performAccountValidation(Hashtable htTransDetail) throws Exception
	{
		AccValCtlr accValCtlr = accValCtlrHome.create();
		DataCtlr dataCtlr = dataCtlrHome.create();
		String strBank = escapeSql((String)htTransDetail.get("Bank"));
		String strBranch = escapeSql((String)htTransDetail.get("Branch"));
		String strModule = escapeSql((String)htTransDetail.get("Module"));
		String strScheme = escapeSql((String)htTransDetail.get("Scheme"));
		String strAcctNo = escapeSql((String)htTransDetail.get("AccountNo"));
		String strTransType = (String)htTransDetail.get("TRANSTYPE");
		long lAcctISN = ((Long)htTransDetail.get("AccountISN")).longValue();	
		ArrayList alRecords =  new ArrayList();
		RowSet rsBankParms = null,rsAccMinor = null,rsDetail = null,rsScroll = null;
		RowSet rsGL = null;
		RowSet rsBranchParms = null,rsModuleTypes = null;
		
		try
		{
			/* Creating the RowSet of Bank Parameters Table	*/
			
			String strBankParms = "SELECT * From BankParameters " +
			"WHERE Bank ='" + strBank + "'";
			rsBankParms = dataCtlr.getRowSet(strBankParms);

			/* Creating the RowSet of BranchParameters Table */
			
			String strBranchParms = "SELECT * FROM BranchParameters " +
			"WHERE Bank='" + strBank + "'" + " and Branch='" + strBranch +
			"'";
			rsBranchParms = dataCtlr.getRowSet(strBranchParms);

			/* Creating the RowSet of ModuleTypes Table */
			
			String strModuleTypes = "SELECT * FROM ModuleTypes " +
			"WHERE Bank='" + strBank + "' and Module='" + strModule + "'";
			rsModuleTypes = dataCtlr.getRowSet(strModuleTypes);
			
			/* Creating the rowset of SchemeDefinitions table*/
			
			String strDetail = "SELECT * FROM SchemeDefinitions " +
			"WHERE Bank='" + strBank + "' and Branch='" + strBranch +
			"' and Module='" + strModule +
			"' and Scheme='" + strScheme + "'";
			rsDetail = dataCtlr.getRowSet(strDetail);

			/* Creating the rowset of AccountMaster table */
			
			String strScroll = "SELECT * FROM AccountMaster " +
			"WHERE Bank='" + strBank + "' and Branch='" + strBranch +
			"' and Module='" + strModule + "' and Scheme='" + strScheme +
			"' and AccountNo='" + strAcctNo + "'";
			rsScroll = dataCtlr.getRowSet(strScroll);

			/* Creating the rowset of GeneralLedger table	*/
			
			String strGL = "SELECT * FROM GeneralLedger " +
			"WHERE Bank='" + strBank + "' and Branch='" + strBranch +
			"' and Module='" + strModule + "' and Scheme='" + strScheme +
			"' and AccountNo='" + strAcctNo + "'";
			rsGL = dataCtlr.getRowSet(strGL);

			/* Creating the Rowset of AcMinors table */
			
			String strAccMinor = "SELECT * FROM AcMinors " +
			"where Bank='" + strBank + "' and Branch ='" + strBranch +
			"' and AccountISN=" + lAcctISN;
			rsAccMinor = dataCtlr.getRowSet(strAccMinor);
		
			/* Calling the performAccountValidation method of AccountValidator
			 * EJB and getting the result		*/
			
			alRecords = accValCtlr.performAccountValidation(rsBankParms,rsBranchParms,
			rsModuleTypes,rsDetail,rsScroll,rsGL,rsAccMinor,strTransType);						
		}
		catch(Exception e)
		{
			// The exception is rethrown unchanged, so callers see its original type.
			throw e;
		}		
		finally
		{
			rsBankParms = null;
			rsAccMinor = null;
			rsDetail = null;
			rsScroll = null;
			rsGL = null;
			rsBranchParms = null;
			rsModuleTypes = null;
			accValCtlr = null;
			dataCtlr = null;
		}
		return alRecords;
	}
	
	/**
	 * The method returns the Account Number to which the Chequebook
	 * is to be transferred
	  */
	public Hashtable getChqChangeHistoryDetails(Hashtable htChqHist) throws Exception
	{
		
		String bankFrom = (String)htChqHist.get("Bank"); 
		String branchFrom = (String)htChqHist.get("Branch"); 
		String strSeries = (String)htChqHist.get("ChequeSeries");
		int ChequeNoFrom = ((Integer)htChqHist.get("ChequeNoFrom")).intValue();
		int ChequeNoTo = ((Integer)htChqHist.get("ChequeNoTo")).intValue();
		Hashtable htRecord = new Hashtable();
		
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr  = validatorCtlrHome.create();
		RowSet rsRowDetails=null;
		
		// Only history rows with a null OfficerID are read. If several rows match, the first in
		// result order is used.
		try
		{			
			// Creating the Rowset Of ChqChangeHistory table			
			String strScroll="Select ModuleTo ,SchemeTo,AccountNoTo  from ChqChangeHistory where "+	
											"\tBankFrom='"+escapeSql(bankFrom)+"' and\t"+
											"BranchFrom='"+escapeSql(branchFrom)+"' and  "+
											"ChequeSeries='"+escapeSql(strSeries)+"'  and "+
											"ChequeNoFrom="+ChequeNoFrom+"  and  "+
											"ChequeNoTo="+ChequeNoTo+"  and \tOfficerID is null ";
			int iCount = 0;			
			rsRowDetails=dataCtlr.getRowSet(strScroll);			
			boolean chk;
			// Checking the rsRowDetails for record existance
			try
			{	
					chk=validatorCtlr.valCheckRowSet(rsRowDetails);					
			}
			catch(Exception ex)
			{
				throw new EJBException("No ChqChangeHistory details found for entered info");				
			}
			// If valCheckRowSet returns false without throwing, an empty table is returned.
			if(chk)
			{
				rsRowDetails.beforeFirst();
				rsRowDetails.next();
				// These key spellings are part of the contract with callers. updateChqBookIssue
				// reads SchemelTo and AccountlTo under exactly these names.
				htRecord.put("AccountlTo",rsRowDetails.getString("AccountNoTo"));
				htRecord.put("ModuelTo",rsRowDetails.getString("ModuleTo"));
				htRecord.put("SchemelTo",rsRowDetails.getString("SchemeTo"));
			}			
		}
		finally
		{
			validatorCtlr=null;
			dataCtlr=null;
			rsRowDetails=null;
		}
		
		return htRecord;
	}
	
	/**
	 * This method update ModuleTo,SchemeTo on to AccountNoTo field values with given Request info
	 * 
	 * @param htRecord : contains the attributes for updation
	 * return : int modified rows count 
	 * 
	 * 
	 */

	public int updateChqBookIssue(Hashtable htRecord) throws Exception 
	{
		DataCtlr dataCtlr =dataCtlrHome.create();
		
		String bankFrom = (String)htRecord.get("Bank"); 
		String branchFrom = (String)htRecord.get("Branch");
		String strSeries = (String)htRecord.get("Series"); 
		int serialNoFrom = ((Integer)htRecord.get("SerialNoFrom")).intValue();
		int serialNoTo = ((Integer)htRecord.get("SerialNoTo")).intValue();
		String strModuleTo = (String)htRecord.get("ModuleTo");
		String strSchemeTo = (String)htRecord.get("SchemelTo"); 
		String strAccTo = (String)htRecord.get("AccountlTo");
		
		int modRecords = 0;
		
		try
		{
			String strUpdate ="update ChqBookIssue "+
			" set Module='"+escapeSql(strModuleTo)+"' ,"+
			"Scheme='"+escapeSql(strSchemeTo)+"',AccountNo ='"+escapeSql(strAccTo)+"' "+
			"   where Bank='"+escapeSql(bankFrom)+"' and Branch='"+escapeSql(branchFrom)+"' and Series ='"+escapeSql(strSeries)+"'  and "+
			"SerialNoFrom="+serialNoFrom+"  and SerialNoTo="+serialNoTo;
			// Every ChqBookIssue row matching this bank, branch, series and serial range is moved
			// to the target module, scheme and account. If no row matches, an exception is raised.
			modRecords = dataCtlr.updateRecord(strUpdate);
			if(modRecords == 0)
			{
				throw new EJBException("Failed to update ChqBookIssue table ");
			}
		}
		finally
		{
			dataCtlr = null;
		}
		
		return modRecords;
	}

	/**
	 * Doubles single quotes so the value can be placed inside a quoted SQL literal
	 */
	private static String escapeSql(String strValue)
	{
		// For example, a'b becomes a''b, and null stays null.
		return strValue == null ? null : strValue.replace("'", "''");
	}
}
