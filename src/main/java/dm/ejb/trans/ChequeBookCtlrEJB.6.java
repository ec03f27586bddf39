package dm.ejb.trans;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class ChequeBookCtlrEJB implements SessionBean
{
	public final String issuedStatus		= "I";
	public final String STATUS_SUBMITTED		= "S";
	public final String STATUS_AUTHORISED		= "A";

	private SimpleDateFormat dateFormat;

	private  DataCtlr				dataCtlr;
	private  ValidatorCtlrHome			validatorCtlrHome;
	private  ValidatorCtlr				validatorCtlr;
	private  CalculateCtlr				calculateCtlr;
	private  BtchHdrCtlr			btchHdrCtlr;


	public boolean rejectRvkStpPayDet(Hashtable accountDetails, long chequeStartNo, long chequeEndNo, String officerId) throws SQLException, Exception
	{
		String REJECT = "R",REJECTED = "E";
		int periodFrom = 0;
		long seriesFrom=0;
		String instrumentCode="";
		Object rowSet = null;
		String hostDate="",remarks="";
		try
		{
			deleteChqStpRvkHdr2(accountDetails, chequeStartNo, REJECTED, REJECT);
			return true;
		}
		catch (SQLException sqe)
		{
			throw new SQLException(sqe.getMessage());
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}


	// Surrender of cheque

	public Hashtable getChqDetForSurr(Hashtable accountDetails, Hashtable surrenderDetails) throws SQLException, Exception
	{
		String servername="";
		String fromType="", amtType="";
		long seriesNo=0, seriesTo = 0;
		double amountFrom=0.0;
		String currencyCode="";
		Hashtable details = new Hashtable();
		try
		{
			String series = (String) surrenderDetails.get("Series");
			String instrumentCode = (String) surrenderDetails.get("InstruCode");
			String shortDesc = (String) surrenderDetails.get("ShtDesc");
			long startNo = ((Long) surrenderDetails.get("StartNo")).longValue();
			long endNo = ((Long) surrenderDetails.get("EndNo")).longValue();
			double charges = ((Double) surrenderDetails.get("Charges")).doubleValue();
			currencyCode = getAccountCurrencyCode(accountDetails);
			instrumentCode = getInstrumentCurrencyCode2(accountDetails, instrumentCode, shortDesc);
			details.put("CurrCode", instrumentCode);
			return details;

		}
		catch (SQLException sqe)
		{
			throw sqe;
		}
		catch (Exception e)
		{
			throw e;
		}
	}


	private String getAccountCurrencyCode(Hashtable accountDetails) throws SQLException, Exception
	{
		String ACCOUNT = "A", GEN = "G",CURRENCY_CODE = "";
		String sql = "", accountNumber="", gLType="";
		String bankValue="", branchValue="",moduleValue="", schemeValue="";
		String providerType = "", refType = "";
		long accountISN=0, GLISN =0;
		String acctStatus = "";
		String currencyCode="";

		RowSet rowSet = null;
		Object rowSet1 = null;
		boolean isEmpty;
		boolean isEmpty1;
		int noOfRecords = 0;
		String accountType ="";
		boolean isCurrencyEmpty;
		try
		{
			bankValue		= (String) accountDetails.get("Bank");
			branchValue		= (String) accountDetails.get("Branch");
			moduleValue		= (String) accountDetails.get("Module");
			schemeValue		= (String) accountDetails.get("Scheme");
			accountNumber	= (String) accountDetails.get("AcctNo");
			accountISN		= ((Long) accountDetails.get("AcctISN")).longValue();
			sql = "SELECT * " +
					"FROM Accountmaster " +
					"WHERE Bank='" + bankValue + "' " +
					"and Branch='" + branchValue + "' " +
					"and AccountISN=" + accountISN;



			rowSet = dataCtlr.getRowSet(sql);
			accountType = ACCOUNT;

			try
			{
				isCurrencyEmpty = validatorCtlr.valCheckRowSet(rowSet);
			}
			catch (Exception dcex)
			{
				throw new EJBException("Entered Account Details for this Account");
			}
			if(isCurrencyEmpty == true)
			{
				rowSet.first();
				if (rowSet.getString("CurrencyCode") != null)
					currencyCode = rowSet.getString("CurrencyCode");
			}
		}
		catch (SQLException sqe)
		{
			throw new SQLException(sqe.getMessage());
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			rowSet = null;
			rowSet1 = null;
		}
		return currencyCode;

	}

	private String getInstrumentCurrencyCode2(Hashtable accountDetails, String instrumentCode, String shortDesc) throws SQLException, Exception
	{
		String CURRENCY_CODE = "";
		String sql = "";
		String bankValue="", branchValue="", moduleValue="";
		String schemeValue="", accountNumber="", instrumentValue="";
		String shtDesc="", bookType="";
		long accountISN=0;
		String accountCurrencyvalue = "";

		RowSet rowSet = null;
		boolean isEmpty;
		boolean isEmpty1;
		int noOfRecords = 0;
		String currencyCode = "";
		try
		{
			bankValue		= (String) accountDetails.get("Bank");
			branchValue		= (String) accountDetails.get("Branch");
			moduleValue		= (String) accountDetails.get("Module");
			schemeValue		= (String) accountDetails.get("Scheme");
			accountNumber	= (String) accountDetails.get("AcctNo");
			accountISN		= ((Long) accountDetails.get("AcctISN")).longValue();

			String instrType = instrumentCode;
			accountCurrencyvalue = getAccountCurrencyCode(accountDetails);
			sql = "SELECT * " +
					"FROM InstrumentTypes " +
					"WHERE Bank='" + bankValue + "' " +
					"AND InstrumentCode='" + instrumentCode + "' " +
					"AND ShortDescription='" + shortDesc + "'";

			rowSet = dataCtlr.getRowSet(sql);

			try
			{
				isEmpty = validatorCtlr.valCheckRowSet(rowSet);
			}
			catch (Exception dcex)
			{
				throw new EJBException("Entered InstrumentCode does not exist. Please enter correct InstrumentCode");

			}
			if(isEmpty == true)
			{
				rowSet.first();

				isEmpty = validatorCtlr.valCurrencyCode(rowSet, accountCurrencyvalue);
				if(isEmpty == false)
					throw new EJBException("Currency of the instrument entered is other than the currency of the account");

				if (rowSet.getString("CurrencyCode") != null)
					currencyCode = rowSet.getString("CurrencyCode");

			}
		}
		catch (SQLException sqe)
		{
			throw sqe;
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			rowSet = null;

		}
		return currencyCode;
	}


	public boolean addSurrenderDetails(Hashtable accountDetails, Hashtable surrenderDetails, String officerId) throws SQLException, Exception
	{
		String PENDING = "U", INSERT_ACTION = "E";
		boolean flag = false;
		try
		{
			flag = insertSurrenderHeader(accountDetails, surrenderDetails, PENDING, INSERT_ACTION, officerId);
			return flag;
		}
		catch (SQLException sqe)
		{
			throw sqe;
		}
		catch (Exception e)
		{
			throw e;
		}
	}



	private boolean insertSurrenderHeader(Hashtable accountDetails, Hashtable surrenderDetails, String status, String actionI, String officerId) throws SQLException, Exception
	{
		boolean flag = false;
		String sql = "";
		String bankValue="", branchValue="",moduleValue="";
		String schemeValue="", accountNumber="", instrumentValue="";
		String instrumentCode="", shitDesc="";
		long startNo =0, endNo =0,surrenderNo=0, accountISN=0;
		double charges = 0.0;
		String operId = "";
		java.sql.Date currDate=null;
		String stringDate = "";
		try
		{
			bankValue		= (String) accountDetails.get("Bank");
			branchValue		= (String) accountDetails.get("Branch");
			moduleValue		= (String) accountDetails.get("Module");
			schemeValue		= (String) accountDetails.get("Scheme");
			accountNumber	= (String) accountDetails.get("AcctNo");
			accountISN		= ((Long) accountDetails.get("AcctISN")).longValue();
			currDate = (java.sql.Date)accountDetails.get("CurrDate");
			startNo = ((Long)surrenderDetails.get("StartNo")).longValue();
			endNo = ((Long)surrenderDetails.get("EndNo")).longValue();
			charges = ((Double)surrenderDetails.get("Charges")).doubleValue();
			if (currDate != null)
				stringDate = dateFormat.format(currDate);

			Vector types = new Vector();
			Vector values = new Vector();


			types.add("String");
			types.add("String");
			types.add("String");
			types.add("String");
			types.add("String");
			types.add("Long");
			types.add("Long");
			types.add("Long");
			types.add("Double");
			types.add("Date");

			values.add(bankValue);
			values.add(branchValue);
			values.add(moduleValue);
			values.add(schemeValue);
			values.add(accountNumber);
			values.add(new Long(accountISN));
			values.add(new Long(startNo));
			values.add(new Long(endNo));
			values.add(new Double(charges));
			values.add(officerId);
			values.add(actionI);
			values.add(status);
			values.add(stringDate);

			// 10247 identifies the ChqStpRvkHdr table
			if (dataCtlr.addNewRecord(10247, types, values) == 0)
				throw new EJBException("Error during insertion in ChqStpRvkHdr");
			return true;
		}
		catch (SQLException sqe)
		{
			throw sqe;
		}
	}


	public Hashtable getAuthChqDetForSurr(Hashtable accountDetails, Hashtable surrenderDetails) throws SQLException, Exception
	{
		String PENDING = "U";
		String servername="";
		String fromType="", amtType="";
		long seriesNo=0, seriesTo = 0;
		int totalPages=0;
		double amtEquFrom=0.0, amtDebitFrom=0.0;
		String currencyCode="";
		Hashtable details = new Hashtable();
		Hashtable surrDet = new Hashtable();
		try
		{
			String series = (String) surrenderDetails.get("Series");
			String instrumentCode = (String) surrenderDetails.get("InstruCode");
			String shortDesc = (String) surrenderDetails.get("ShtDesc");
			long startNo = ((Long) surrenderDetails.get("StartNo")).longValue();
			long endNo = ((Long) surrenderDetails.get("EndNo")).longValue();
			int leavesPerBk = ((Integer) surrenderDetails.get("LeavesPerBk")).intValue();
			surrDet = getSurrenderDetails(accountDetails, startNo, PENDING);
			details.put("ActionCharges", surrDet.get("ActionCharges"));
			details.put("SurrUser", surrDet.get("SurrUser"));
			return details;
		}
		catch (SQLException sqe)
		{
			throw sqe;
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	private Hashtable getSurrenderDetails(Hashtable accountDetails, long chequeStartNo, String status) throws SQLException, Exception
	{
		RowSet rowSet = null;
		boolean isEmpty = false;
		String sql = "", bankValue="", branchValue="", moduleValue="";
		String schemeValue="", accountNumber="";
		long accountISN=0;
		double actionCharges=0.0;
		long startNo = 0;
		String operId="";
		int count = 0;
		Hashtable details = new Hashtable();
		try
		{
			bankValue		= (String) accountDetails.get("Bank");
			branchValue		= (String) accountDetails.get("Branch");
			moduleValue		= (String) accountDetails.get("Module");
			schemeValue		= (String) accountDetails.get("Scheme");
			accountNumber	= (String) accountDetails.get("AcctNo");
			accountISN		= ((Long) accountDetails.get("AcctISN")).longValue();
			sql = "SELECT * " +
					"FROM ChqStpRvkHdr " +
					"WHERE Bank='" + bankValue + "' " +
					"and Branch='" + branchValue + "' " +
					"and AccountISN=" + accountISN + " " +
					"and ChequeStartNo=" + chequeStartNo + " " +
					"and Action='" + status + "' " +
					"and OfficerId is " + null;
			rowSet = dataCtlr.getRowSet(sql);
			try
			{
				isEmpty = validatorCtlr.valCheckRowSet(rowSet);
			}
			catch (Exception dcex)
			{
				throw new EJBException("Entered ChequeNo. are not pending for authorisation.Please enter correct ChequeNo");
			}
			if(isEmpty == true)
			{
				rowSet.first();
				if ((new Double(rowSet.getDouble("ActionCharges"))) != null)
				{
					actionCharges = rowSet.getDouble("ActionCharges");
					details.put("ActionCharges", new Double(actionCharges));
				}
				if ((rowSet.getString("OperatorId")) != null)
				{
					operId = rowSet.getString("OperatorId");
					details.put("SurrUser", operId );
				}

			}
		}
		catch (SQLException sqe)
		{
			throw sqe;
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			rowSet = null;
		}
		return details;
	}


	public boolean authSurrenderChq(Hashtable accountDetails, Hashtable leafDetails,Hashtable rateDetails, int noOfTrans, String operId, String officerId) throws SQLException, Exception
	{
		String PENDING = "U", AUTH_ACTION = "A";



		RowSet rowSet = null;
		Object rowSet1 = null;
		RowSet rowSet2 = null;
		boolean isEmpty;

		String bankValue="", branchValue="", moduleValue="";
		String schemeValue="", accountNumber="";
		String postBank="", postBranch="", postModule="";
		String postScheme="", postAccountNo="";
		long accountISN=0;
		java.sql.Date currDate=null;

		String instrumentCode = "";
		long startNo=0, endNo=0;
		int leavesPerBk=0;
		String debitCurrencyCode="", creditCurrencyCode="";
		double exchRateValue=0.0, netCharges=0.0, actionCharges = 0.0;
		double amtEquValue=0.0, amtInLcy=0.0;
		int transactionRate=0, txnCount=0;

		String sql = "", currRate="";
		long nextNo=0;
		String parentBank="", parentBranch="";
		String accountStatus = "", accountNumber1="";

		int serviceTax = 0;
		int noOfPages = 0;
		int rateType = 0;
		String provider = "";
		String refType = "";
		String bankName="", bodCurrCode="", debitCurrencyCode1="";
		String bodOfficer = "", accountType = null;
		long chequeNo = 0;
		java.sql.Date chequeDate = new java.sql.Date(0, 0, 1);
		String instrumentType = "", instrumentCodeType = null, instrumentCode1="";
		String txrIndicator = "";
		long accountISNNo = 0, glIsn = 0;
		int noOfRecords = 0;
		String exTran = "";
		String txnStatus = null, particulars1 = "";
		long accountNo = 0;
		double notnlRateValue = 0.0;
		String currencyCode="", baseCurrency="";
		String cumBranch1 = "";
		String rateSourceDB = " ";
		String pmtTxnType = "";
		long accountISNNo1 = 0;


		Hashtable pmtDetails = new Hashtable();
		long txnNo = 0;

		String actionValue = "U";

		RowSet chequeRowSet = null;

		try
		{
			bankValue		= (String) accountDetails.get("Bank");
			branchValue		= (String) accountDetails.get("Branch");
			moduleValue		= (String) accountDetails.get("Module");
			schemeValue		= (String) accountDetails.get("Scheme");
			accountNumber	= (String) accountDetails.get("AcctNo");
			accountISN		= ((Long) accountDetails.get("AcctISN")).longValue();
			currDate = (java.sql.Date)accountDetails.get("CurrDate");
			instrumentCode = (String) leafDetails.get("InstruCode");
			startNo = ((Long) leafDetails.get("StartNo")).longValue();
			endNo = ((Long) leafDetails.get("EndNo")).longValue();
			leavesPerBk = ((Integer) leafDetails.get("LeavesPerBk")).intValue();
			exchRateValue = ((Double) rateDetails.get("ExchRate")).doubleValue();
			amtInLcy = ((Double) rateDetails.get("LCYEqui")).doubleValue();
			netCharges	= ((Double) rateDetails.get("NotRate")).doubleValue();

			// Update Chequebookleaves Table For the Surr.
			for(long leafNo = startNo; leafNo<=endNo; leafNo++)
			{
				updateChqLeafStatus(accountDetails, PENDING,officerId, leafNo);
			}
			updateSurrenderStatus(accountDetails, startNo, AUTH_ACTION, actionValue,officerId);
			nextNo = calculateCtlr.getNextNo("B", bankValue, branchValue);
			sql = "SELECT * " +
					"FROM AccountMaster " +
					"WHERE Bank='" + bankValue + "' " +
					"and Branch='" + branchValue + "' " +
					"and AccountISN = " + accountISN ;
			rowSet = fetchAccountRowSet(sql);
			if (rowSet.getString("CurrencyCode") != null)
				currencyCode = rowSet.getString("CurrencyCode");

			if (rowSet.getString("Bank") != null)
				postBank = rowSet.getString("Bank");

			if (rowSet.getString("Branch") != null)
				postBranch = rowSet.getString("Branch");

			if (rowSet.getString("Module") != null)
				postModule = rowSet.getString("Module");

			if (rowSet.getString("Scheme") != null)
				postScheme = rowSet.getString("Scheme");

			if (rowSet.getString("AccountNo") != null)
				postAccountNo = rowSet.getString("AccountNo");
			// Debit leg: charges taken from the customer's account
			String txnCurrCode1 = currencyCode;
			double txnAmt = 0.0;
			String txnIndicator = "TRDR";
			String instruType1 = instrumentCode;
			String particulars = "By Charges to " + postModule + "," + postScheme + "," +postAccountNo;
			if (txnCount > 0)
				exTran = "Y";
			else
				exTran = "N";
			String txnStatus1 = "E";
			double notnlRate = exchRateValue;
			pmtDetails.put("Bank", postBank);
			pmtDetails.put("Branch", postBranch);
			pmtDetails.put("Module", postModule);
			pmtDetails.put("Scheme", postScheme);
			pmtDetails.put("AcctNo", postAccountNo);
			pmtDetails.put("AcctISN", new Long(accountISN));
			pmtDetails.put("XfrBatchNo", new Long(nextNo));
			pmtDetails.put("TxnCurrCode", txnCurrCode1);
			pmtDetails.put("TxnAmt", new Double(txnAmt));
			pmtDetails.put("ExRate", new Double(exchRateValue));
			pmtDetails.put("LCYEqv", new Double(amtInLcy));
			pmtDetails.put("TxnIndicator", txnIndicator);
			pmtDetails.put("CheqNo", new Long(chequeNo));
			pmtDetails.put("ChqDate", chequeDate);
			pmtDetails.put("InstruType", instruType1);
			pmtDetails.put("Particulars", particulars);
			pmtDetails.put("ExTran", exTran);
			pmtDetails.put("TxnStatus", txnStatus1);
			pmtDetails.put("OperId", operId);
			pmtDetails.put("OfficerID", officerId);
			pmtDetails.put("NotnlRate", new Double(notnlRate));
			pmtDetails.put("TxnType", pmtTxnType);
			pmtDetails.put("strPrntBank", bankValue);
			pmtDetails.put("strPrntBranch", branchValue);
			postChequeTransaction(pmtDetails);

			sql = "SELECT * " +
					"FROM ChequeBookControl " +
					"WHERE Bank='" + bankValue + "' " +
					"and Branch='" + branchValue + "' " +
					"and Module='" + moduleValue + "' " +
					"and Scheme='" + schemeValue + "' " +
					"and InstrType='" + instrumentCode + "' " +
					"and LeavesPerBook=" + leavesPerBk ;

			rowSet = dataCtlr.getRowSet(sql);
			try
			{
				isEmpty = validatorCtlr.valCheckRowSet(rowSet);
			}
			catch (Exception dcex)
			{
				throw new EJBException("No Charge GL Information for this Instrument Type");
			}
			if(isEmpty == true)
			{
				rowSet.first();
				if (new Long(rowSet.getLong("ChBkChrgGLiSN")) != null)
					glIsn	= rowSet.getLong("ChBkChrgGLiSN");
			}

			sql = "SELECT * " +
					"FROM GeneralLedger " +
					"WHERE Bank='" + bankValue + "' " +
					"and Branch='" + branchValue + "' " +
					"and AccountISN=" + glIsn;
			rowSet = dataCtlr.getRowSet(sql);
			try
			{
				isEmpty = validatorCtlr.valCheckRowSet(rowSet);
			}
			catch (Exception dcex)
			{
				throw new EJBException("No General ledger Information for this Account");
			}
			if(isEmpty == true)
			{
				rowSet.first();
				if (rowSet.getString("Bank") != null)
				{
					postBank = rowSet.getString("Bank");
				}
				if (rowSet.getString("Branch") != null)
				{
					postBranch = rowSet.getString("Branch");
				}
				if (rowSet.getString("Module") != null)
				{
					postModule = rowSet.getString("Module");
				}
				if (rowSet.getString("Scheme") != null)
				{
					postScheme = rowSet.getString("Scheme");
				}
				if (rowSet.getString("AccountNo") != null)
				{
					postAccountNo = rowSet.getString("AccountNo");
				}
			}
			// Credit leg: charges posted to the charge GL in base currency
			rowSet2 = fetchBranchRowSet("SELECT * FROM BranchParameters WHERE Bank='" + bankValue + "' and Branch='" + branchValue+ "'");
			if (rowSet2.getString("BaseCurrency") != null)
			{
				baseCurrency = rowSet2.getString("BaseCurrency");
			}
			String txnCurrCode = baseCurrency;
			txnIndicator = "TRCR";
			particulars = "By Charges to " + postModule + "," + postScheme + "," +postAccountNo;
			pmtDetails.put("Bank", postBank);
			pmtDetails.put("Branch", postBranch);
			pmtDetails.put("Module", postModule);
			pmtDetails.put("Scheme", postScheme);
			pmtDetails.put("AcctNo", postAccountNo);
			pmtDetails.put("AcctISN", new Long(glIsn));
			pmtDetails.put("TxnCurrCode", txnCurrCode);
			pmtDetails.put("TxnIndicator", txnIndicator);
			pmtDetails.put("Particulars", particulars);
			pmtDetails.put("AcctISNCr", new Long(accountISN));
			postChequeTransaction(pmtDetails);

			// update the batch details
			Hashtable transPostDet = new Hashtable();
			String ftInclude = "";
			long transPostNo=0;
			sql =   "SELECT count(*) " +
					"FROM transferdetail " +
					"WHERE Bank='" + bankValue + "' " +
				"and Branch='" + branchValue + "' " +
				"and batchno=" + nextNo ;
			rowSet2 = dataCtlr.getRowSet(sql);
			rowSet2.first();
			noOfRecords = rowSet2.getInt(1);
			for(int i=1; i<=noOfRecords; i++)
			{
				transPostNo = calculateCtlr.getNextNo("T", bankValue, branchValue);
				transPostDet.put("lngXfrTxnNo" + i, new Long(transPostNo));
			}
			Hashtable batchDetails = new Hashtable();
			String txnType = "A";

			batchDetails.put("strOfficerId", officerId);
			batchDetails.put("strTxnType", txnType);
			batchDetails.put("dtCurrentDay", currDate);
			batchDetails.put("lngTrfrBatchNo", new Long(nextNo));
			btchHdrCtlr.updateTrsfrBtchTrns(batchDetails, transPostDet);
			return true;
		}
		catch (SQLException sqe)
		{
			throw sqe;
		}
		catch (Exception e)
		{
			throw e;
		}
	}


	private boolean updateSurrenderStatus(Hashtable accountDetails, long chequeStartNo, String status, String action, String officerId) throws SQLException, Exception
	{
		String sql = "";
		String bankValue="", branchValue="",moduleValue="";
		String schemeValue="", accountNumber="", instrumentValue="";
		String instrumentCode="", shitDesc="";
		long startNo =0, endNo =0,surrenderNo=0, accountISN=0;
		double charges = 0.0;
		String operId = "";
		java.sql.Date currDate=null;
		String stringDate = "";
		int count=0;

		try
		{
			bankValue		= (String) accountDetails.get("Bank");
			branchValue		= (String) accountDetails.get("Branch");
			moduleValue		= (String) accountDetails.get("Module");
			schemeValue		= (String) accountDetails.get("Scheme");
			accountNumber	= (String) accountDetails.get("AcctNo");
			accountISN		= ((Long) accountDetails.get("AcctISN")).longValue();
			currDate = (java.sql.Date)accountDetails.get("CurrDate");
			sql = "UPDATE ChqStpRvkHdr " +
					" SET Status='" + status + "', " +
					"OfficerId='" + officerId + "' " +
					"WHERE Bank='" + bankValue + "' " +
					"and Branch='" + branchValue + "' " +
					"and AccountISN=" + accountISN + " " +
					"and ChequeStartNo=" + chequeStartNo + " " +
					"and Action='" + action + "' " +
					"and OfficerId is " + null;
			if (dataCtlr.updateRecord(sql) == 0)
				throw new EJBException("Error during updation in ChqStpRvkHdr");

			return true;
		}
		catch (SQLException sqe)
		{
			throw new SQLException(sqe.getMessage());
		}
	}


	public boolean rejectSurrenderChq(Hashtable accountDetails, Hashtable surrenderDetails) throws SQLException, Exception
	{
		String PENDING = "U",REJECTED = "E";
		long startNo=0, endNo=0;
		int count = 0;
		String instrumentCode="";
		String remarks="";


		try
		{
			startNo = ((Long) surrenderDetails.get("StartNo")).longValue();
			endNo = ((Long) surrenderDetails.get("EndNo")).longValue();


			if (deleteChqStpRvkHdr2(accountDetails, startNo, REJECTED, PENDING))
				count = 1;

			if(count > 0)
				return true;
		}
		catch (SQLException sqe)
		{
			throw new SQLException(sqe.getMessage());
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		return true;
	}
}
