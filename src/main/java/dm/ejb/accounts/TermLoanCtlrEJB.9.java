package dm.ejb.accounts;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * This session bean posts term loan margin debits and keeps the TempXfrTxn transfer legs. All
 * database work goes through dataCtlr, and rowset checks go through validatorCtlr.
 */
public class TermLoanCtlrEJB implements SessionBean{
	private final  String creditCode="C";
	private SimpleDateFormat dateFormat;
	private DataCtlrHome dataCtlrHome;
	private DataCtlr dataCtlr;

	private ValidatorCtlrHome validatorCtlrHome;
	private ValidatorCtlr validatorCtlr;

	/**
	 * Posts a margin debit against the margin account and records the margin in LoansDisb. It
	 * returns true, or throws on any failure.
	 */
	public boolean addMarginDebitEntry(Hashtable hshAcctDetails, Hashtable hshMarginDetails, long lngBatchNumber, String strParticulars, String strOperId) throws SQLException, Exception{


		        String strParentBank = "";
                String strParentBranch = "";
                String strBank = "";
                String strBranch = "";
                String strModule = "";
                String strScheme = "";
                String strAcctNo = "";
                long lngAcctISN = 0L;
		        java.sql.Date dtCurrentDate = null;
                String strSQL = "";
                String strMarginModule = "";
                String strMarginScheme = "";
                String strMarginAcctNo = "";
		        double dblMarginAmt = 0.00;
		        long lngMarginAccountISN = 0;
		        String strAcctBank = "";
		        String strAcctBranch = "";
                String strCurrencyCode = "";
		        String strInstruType = "";
		        double dblBankLCYEqv = 0.00;
		        double dblExRate = 0.00;
                String strOfficerID = "";
		        long lngCheqNo = 0L;
		        java.sql.Date dtChqDate = new java.sql.Date(0, 0, 1);
		        double dblNotnlRate = 0.00;
		        String strTxnType = "D";
		        String strTxnIndicator = "TRDR";
		        String strTxnStatus = "";
		        String strExTran = "";
				boolean blnExists = false;

		        Hashtable hshTxnDetails = new Hashtable();

                		try{

  			   	strParentBank = (String)hshAcctDetails.get("ParentBank");
			   	strParentBranch = (String)hshAcctDetails.get("ParentBranch");
			   	strBank = (String)hshAcctDetails.get("Bank");
			   	strBranch = (String)hshAcctDetails.get("Branch");
			   	strModule = (String)hshAcctDetails.get("Module");
			   	strScheme = (String)hshAcctDetails.get("Scheme");
			   	strAcctNo = (String)hshAcctDetails.get("AcctNo");
			   	lngAcctISN = ((Long)hshAcctDetails.get("AcctISN")).longValue();
				dtCurrentDate = (java.sql.Date)hshAcctDetails.get("CurrentDate");

				strMarginModule = (String)hshMarginDetails.get("MarginModule");
				strMarginScheme = (String)hshMarginDetails.get("MarginScheme");
				strMarginAcctNo = (String)hshMarginDetails.get("MarginAcctNo");
				dblMarginAmt = ((Double)hshMarginDetails.get("MarginAmt")).doubleValue();

				strSQL = "SELECT * FROM LoansDisb WHERE Bank='"+sqlText(strBank)+
					   "' and Branch='"+sqlText(strBranch)+"' and Module='"+sqlText(strMarginModule)+"' AND Scheme='"+sqlText(strMarginScheme)+
					   "' AND AccountNo='"+sqlText(strMarginAcctNo)+"'" ;
				RowSet rsLoansDisb = dataCtlr.getRowSet(strSQL);

				// A failed LoansDisb check is ignored, so the margin account ISN stays 0. A failed
				// AccountMaster check below stops the whole entry.
				try
				{
					blnExists = validatorCtlr.valCheckRowSet(rsLoansDisb);
				}catch(Exception e){}
				if(blnExists)
				{
					rsLoansDisb.first();
					if(new Long(rsLoansDisb.getLong("AccountISN"))!=null)
						lngMarginAccountISN = rsLoansDisb.getLong("AccountISN");
				}

				strSQL = "Select * FROM AccountMaster WHERE Bank='"+sqlText(strBank)+
					   "' and Branch='"+sqlText(strBranch)+"' and AccountISN="+lngAcctISN ;
				RowSet rsAccountMaster = dataCtlr.getRowSet(strSQL);

				try
				{
					blnExists = validatorCtlr.valCheckRowSet(rsAccountMaster);
				}catch(Exception e){
					throw new EJBException("No Account details for this Account");
				}
				if(blnExists)
				{
						// Null Bank, Branch or CurrencyCode columns leave the empty-string
						// defaults in place, and those defaults are what gets posted.
						rsAccountMaster.first();
					strAcctBank = rsAccountMaster.getString("Bank")!=null?rsAccountMaster.getString("Bank"):strAcctBank;
					strAcctBranch = rsAccountMaster.getString("Branch")!=null?rsAccountMaster.getString("Branch"):strAcctBranch;
					strCurrencyCode = rsAccountMaster.getString("CurrencyCode")!=null?rsAccountMaster.getString("CurrencyCode"):strCurrencyCode;
				}
				// The margin is posted at rate 1, so the local equivalent equals the amount. For
				// example, 2500.00 margin gives LCYEqv 2500.00.
				dblExRate = 1.00;
				dblBankLCYEqv = dblMarginAmt;
				strTxnIndicator = "TRDR";
				strExTran = "Y";
				strTxnStatus = "E";
				dblNotnlRate = 1.00;
				strTxnType = "D";
				hshTxnDetails.put("Bank",strAcctBank);
				hshTxnDetails.put("Branch",strAcctBranch);
				hshTxnDetails.put("Module",strMarginModule);
				hshTxnDetails.put("Scheme",strMarginScheme);
				hshTxnDetails.put("AcctNo",strMarginAcctNo);
				hshTxnDetails.put("AcctISN",new Long(lngMarginAccountISN));
				hshTxnDetails.put("XfrBatchNo",new Long(lngBatchNumber));
				hshTxnDetails.put("TxnCurrCode",strCurrencyCode);
				hshTxnDetails.put("TxnAmt",new Double(dblMarginAmt));
				hshTxnDetails.put("ExRate",new Double(dblExRate));
				hshTxnDetails.put("LCYEqv",new Double(dblBankLCYEqv));
				hshTxnDetails.put("TxnIndicator",strTxnIndicator);
				hshTxnDetails.put("CheqNo",new Long(lngCheqNo));
				hshTxnDetails.put("ChqDate",dtChqDate);
				hshTxnDetails.put("InstruType",strInstruType);
				hshTxnDetails.put("Particulars",strParticulars);
				hshTxnDetails.put("ExTran",strExTran);
				hshTxnDetails.put("TxnStatus",strTxnStatus);
				hshTxnDetails.put("OperId",strOperId);
				hshTxnDetails.put("OfficerID",strOfficerID);
				hshTxnDetails.put("NotnlRate",new Double(dblNotnlRate));
				hshTxnDetails.put("TxnType",strTxnType);
				hshTxnDetails.put("strPrntBank",strParentBank);
				hshTxnDetails.put("strPrntBranch",strParentBranch);
				// The debit is posted before the margin detail row is written. A zero margin
				// amount is still posted, but no LoansDisb row follows.
				boolean blnRet=postTransferTxn(hshTxnDetails);

			    		// This writes into the caller's table, so the caller sees the margin ISN
			    		// after return.
			    		hshMarginDetails.put("MarginAcctISN", new Long(lngMarginAccountISN));
						if(dblMarginAmt != 0.0 ){

								blnRet = addMarginDetails(hshAcctDetails, hshMarginDetails,strOperId);

						}
					return true;
				}		// end of try
				catch(SQLException e)
				{
					// Only the message is carried over, so the SQL state, vendor code and cause of
					// the original exception are not kept.
					throw new SQLException(e.getMessage());
				}
				catch(Exception e)
				{
					// Any other failure, including a missing or mistyped table entry, reaches the
					// caller as an EJBException with the original message.
					throw new EJBException(e.getMessage());
				}

	}

	/**
	 * Inserts one LoansDisb row for the margin account, scheduled on the current date for the
	 * margin amount.
	 */
	public boolean addMarginDetails(Hashtable hshAcctDetails, Hashtable hshMarginDetails, String strOperId) throws SQLException, Exception
    {

				String strSQL = "";
				String strBank = "";
				String strBranch = "";
				String strModule = "";
				String strScheme = "";
				String strAcctNo = "";
				long lngAcctISN = 0L;
				java.sql.Date dtCurrentDate = null;

		      // Margin Details
				String strMarginModule = "";
				String strMarginScheme = "";
				String strMarginAcctNo = "";
				double dblMarginAmt = 0.00;
				String strParentBank = "";
				String strParentBranch = "";
				long lngMarginAccountISN = 0;
				String strFormattedDate = "";
				int intRowsInserted = 0;

					try
					{
							strParentBank = (String)hshAcctDetails.get("ParentBank");
						   	strParentBranch = (String)hshAcctDetails.get("ParentBranch");
						   	strBank = (String)hshAcctDetails.get("Bank");
						   	strBranch = (String)hshAcctDetails.get("Branch");
						   	strModule = (String)hshAcctDetails.get("Module");
						   	strScheme = (String)hshAcctDetails.get("Scheme");
						   	strAcctNo = (String)hshAcctDetails.get("AcctNo");
								lngAcctISN = ((Long)hshAcctDetails.get("AcctISN")).longValue();
								dtCurrentDate = (java.sql.Date)hshAcctDetails.get("CurrentDate");

								strMarginModule = (String)hshMarginDetails.get("MarginModule");
								strMarginScheme = (String)hshMarginDetails.get("MarginScheme");
								strMarginAcctNo = (String)hshMarginDetails.get("MarginAcctNo");
								dblMarginAmt = ((Double)hshMarginDetails.get("MarginAmt")).doubleValue();
								lngMarginAccountISN = ((Long)hshMarginDetails.get("lngMarginAccountISN")).longValue();

								// The date is formatted only when present. A null date leaves an
								// empty string here and passes null into the value list below.
								if(dtCurrentDate != null)
									strFormattedDate = dateFormat.format(dtCurrentDate);

								strSQL="INSERT INTO LoansDisb(Bank, Branch, Module, Scheme, AccountNo, AccountISN, ScheduleDate, ScheduleAmt, ScheduleUserID)"+
										"VALUES('"+strBank+"','"+strBranch+"','"+strMarginModule+"','"+strMarginScheme+"','"+strMarginAcctNo+"',"+lngMarginAccountISN+",'"+strFormattedDate+"',"+dblMarginAmt+ ",'"+strOperId+"')";
								// the row is inserted through the typed column lists below
								int intTableId = 10250;
								// vColType and vColVal must have the same length and order, nine
								// entries each, matching the LoansDisb columns in the INSERT
								// above. A type name must agree with the class of the value at the
								// same position.
								Vector vColType = new Vector();
								Vector vColVal = new Vector();
								vColType.add("String");
								vColType.add("String");
								vColType.add("String");
								vColType.add("String");
								vColType.add("String");
								vColType.add("long");
								vColType.add("Date");
								vColType.add("double");
								vColType.add("String");
								vColVal.add(strBank);
								vColVal.add(strBranch);
								vColVal.add(strMarginModule);
								vColVal.add(strMarginScheme);
								vColVal.add(strMarginAcctNo);
								vColVal.add(new Long(lngMarginAccountISN));
								vColVal.add(dtCurrentDate);
								vColVal.add(new Double(dblMarginAmt));
								vColVal.add(strOperId);
								intRowsInserted = dataCtlr.addNewRecord(intTableId,vColType,vColVal);
								// Zero inserted rows is treated as failure and raised as an
								// SQLException.
								if(intRowsInserted == 0)
								{
									throw new SQLException("Error during insertion");
				                }

								return true;

				}		// end of try
				catch(SQLException e)
				{
					throw new SQLException(e.getMessage());
				}

	}
	/**
	 * Updates or inserts one TempXfrTxn credit leg per entry in alParams. Failures surface only as
	 * exceptions.
	 */
	public boolean modifyTempXfrTxn(ArrayList	alParams, String strParticulars,String strOperId, Hashtable hshAcctDetails) throws SQLException, Exception {
		System.out.println("##############Inside modifyTempXfrTxn###############");
		boolean blnRet=false;

		int intSNo=0;
		long lngSerialNo =0;

		Hashtable hshLedgerEntryDetails= new Hashtable();
		Hashtable hshPreviousLedgerEntryDetails= new Hashtable();

		Hashtable hshXfrAcctISNs= new Hashtable();
		Hashtable hshParams=new Hashtable();
		int intLegNo =0;
		String strTxnType="";
		Hashtable hshTxnDetails=new Hashtable();
		double dblLegWiseTxnAmount=0.00;
		double dblDebitAmt=0.00;
		double dblCreditAmt=0.00;
		String strProductType="";
		String strXfrProductType="";

		try {
		long lngAcctISN=((Long)hshAcctDetails.get("AcctISN")).longValue();

		// alParams is positional: 0 bank, 1 branch, 2 module, 3 scheme, 4 account number, 5 credit
		// amount, 6 modify flag, 7 product type. Each is a table keyed by name plus leg number.
		Hashtable hshXfrBank=(Hashtable)alParams.get(0);
		Hashtable hshXfrBranch=(Hashtable)alParams.get(1);
		Hashtable hshXfrModule=(Hashtable)alParams.get(2);
		Hashtable hshXfrScheme=(Hashtable)alParams.get(3);
		Hashtable hshXfrAcctNo=(Hashtable)alParams.get(4);
		Hashtable hshCreditAmt=(Hashtable)alParams.get(5);
		Hashtable hshModify=(Hashtable)alParams.get(6);
		Hashtable hshProdType=(Hashtable)alParams.get(7);
		// Each leg i runs from 1 up to the number of entries in the bank table. Every other table
		// in alParams must hold a key ending in the same i, or the Double or Boolean unboxing
		// throws and the exception leaves as an EJBException.
		for(int i=1;i<=hshXfrBank.size();i++) {


			strProductType=(String)hshProdType.get("strProductType"+i);
			hshTxnDetails.put("XfrBank",hshXfrBank.get("XfrBank"+i));
			hshTxnDetails.put("XfrBranch",hshXfrBranch.get("XfrBranch"+i));
			hshTxnDetails.put("XfrModule",hshXfrModule.get("XfrModule"+i));
			hshTxnDetails.put("XfrScheme",hshXfrScheme.get("XfrScheme"+i));
			hshTxnDetails.put("XfrAcctNo",hshXfrAcctNo.get("XfrAcctNo"+i));
			double dblCreditAmount=((Double)hshCreditAmt.get("XfrCreditAmt"+i)).doubleValue();
			boolean blnModify = ((Boolean)hshModify.get("XfrModify"+i)).booleanValue();

			// hshTxnDetails is reused for every leg. Every key it needs is put again here, so no
			// value carries over from the previous leg.
			hshTxnDetails.put("AcctISN", new Long(lngAcctISN));
			hshTxnDetails.put("strProductType",strProductType);
			long lngAccountISN=getAccountIsn(hshTxnDetails);

			hshTxnDetails.put("XfrAcctISN", new Long(lngAccountISN));
			hshTxnDetails.put("Amount", new Double(dblCreditAmount));
			hshTxnDetails.put("CreditParticulars", strParticulars);

				// A modified leg updates its existing TempXfrTxn row. Any other leg gets a new row
				// with indicator TRCR.
				if(blnModify) {
		System.out.println("Trying to update TempXfrTxn");
				updateTempXfrTxn(hshTxnDetails,strOperId);
		System.out.println("after updation into TempXfrTxn");
			}
			else {
		if(!blnModify){
		System.out.println("inserted into TempXfrTxn");
				addTempXfrTxn(hshAcctDetails,hshTxnDetails,"TRCR",strOperId);
		System.out.println("after inserting  into TempXfrTxn");
		}
		}

		}//end of for loop


		} //end of try

		catch(SQLException e) {
			throw new SQLException(e.getMessage());
		}
		catch(Exception e) {
			throw new EJBException(e.getMessage());
		}
		return blnRet;

		}
		public boolean updateTempXfrTxn(Hashtable hshParams,String strUserId) throws SQLException, Exception
    {

	      String strSQL = "";
		  String strXfrBank = "";
		  String strXfrBranch = "";
		  String strXfrModule = "";
		  String strXfrScheme = "";
		  String strXfrAcctNo = "";
		  long lngXfrAcctISN = 0;
		  double dblAmount = 0.00;
		  String strCreditParticulars = "";
		  long lngAcctISN=0;
		  int intRowsInserted = 0;

			try
			{
			  	strXfrBank = (String)hshParams.get("XfrBank");
			  	strXfrBranch = (String)hshParams.get("XfrBranch");
			  	strXfrModule = (String)hshParams.get("XfrModule");
			  	strXfrScheme = (String)hshParams.get("XfrScheme");
			  	strXfrAcctNo = (String)hshParams.get("XfrAcctNo");
			  	lngXfrAcctISN = ((Long)hshParams.get("XfrAcctISN")).longValue();
				dblAmount = ((Double)hshParams.get("Amount")).doubleValue();
				strCreditParticulars = (String)hshParams.get("CreditParticulars");
				lngAcctISN = ((Long)hshParams.get("AcctISN")).longValue();

					// The row is matched on closed bank, branch and ISN plus the transfer account
					// ISN. Module, scheme and account number do not narrow the match. TransAmt and
					// FcyTrnAmt always get the same amount.
					strSQL= "UPDATE TempXfrTxn SET TransAmt="+dblAmount+", FcyTrnAmt = "+dblAmount+", Particulars='"+sqlText(strCreditParticulars)+"', UserID='"+sqlText(strUserId)+"'"+
							" WHERE ClosedBank='"+sqlText(strXfrBank)+"' and ClosedBranch='"+sqlText(strXfrBranch)+"'"+
						    " and TransferAccountISN="+lngXfrAcctISN +" and ClosedAcISN = "+ lngAcctISN ;

				intRowsInserted = dataCtlr.updateRecord(strSQL);

			  	// Finding no matching row raises an SQLException, so an update never quietly turns
			  	// into an insert.
			  	if(intRowsInserted == 0)
				{
					throw new SQLException("Error during updation in TempXfrTxn");
	            }
				return true;
			  }		// end of try
			  catch(SQLException e)
			  {
					throw new SQLException(e.getMessage());
			  }

	}
	public boolean addTempXfrTxn(Hashtable hshAcctDetails,Hashtable hshParams,String strIndicator,String strUserId) throws SQLException, Exception
    {

				String strParentBank = "";
				String strParentBranch = "";
				String strBank = "";
				String strBranch = "";
				String strModule = "";
				String strScheme = "";
				String strAcctNo = "";
				long lngAcctISN = 0L;
				java.sql.Date dtCurrentDate = null;
				String strSQL = "";
				String strCurrencyCode = "";
				String strXfrBank = "";
				String strXfrBranch = "";
				String strXfrModule = "";
				String strXfrScheme = "";
				String strXfrAcctNo = "";
				long lngXfrAcctISN = 0;
				double dblAmount = 0.00;
				String strCreditParticulars = "";
				int intRowsInserted = 0;

			try
			{
					strParentBank = (String)hshAcctDetails.get("ParentBank");
					strParentBranch = (String)hshAcctDetails.get("ParentBranch");
					strBank = (String)hshAcctDetails.get("Bank");
					strBranch = (String)hshAcctDetails.get("Branch");
					strModule = (String)hshAcctDetails.get("Module");
					strScheme = (String)hshAcctDetails.get("Scheme");
					strAcctNo = (String)hshAcctDetails.get("AcctNo");
					lngAcctISN = ((Long)hshAcctDetails.get("AcctISN")).longValue();
					dtCurrentDate = (java.sql.Date)hshAcctDetails.get("CurrentDate");
					// The currency comes from the key strCurrencyCode in the account table, not
					// from AccountMaster.
					strCurrencyCode = (String)hshAcctDetails.get("strCurrencyCode");

				  	strXfrBank = (String)hshParams.get("XfrBank");
				  	strXfrBranch = (String)hshParams.get("XfrBranch");
				  	strXfrModule = (String)hshParams.get("XfrModule");
				  	strXfrScheme = (String)hshParams.get("XfrScheme");
				  	strXfrAcctNo = (String)hshParams.get("XfrAcctNo");
				  	lngXfrAcctISN = ((Long)hshParams.get("XfrAcctISN")).longValue();
				  	dblAmount = ((Double)hshParams.get("Amount")).doubleValue();
					strCreditParticulars = (String)hshParams.get("CreditParticulars");

				//Insert into the Temp Transfer table with the indicator
				strSQL="INSERT INTO TempXfrTxn(ClosedBank, ClosedBranch, ClosedModule, ClosedScheme, ClosedAcNo, ClosedAcIsn,"+
					   " TransferBank, TransferBranch, TransferModule, TransferScheme, TransferAccountNo, TransferAccountISN, "+
		  			   "TransAmt, TransInd, Particulars, UserID , CurrencyCode,ExchangeRate,FcyTrnAmt)"+
				       "VALUES('"+sqlText(strBank)+"','"+sqlText(strBranch)+"','"+sqlText(strModule)+"','"+sqlText(strScheme)+"','"+sqlText(strAcctNo)+"',"+lngAcctISN+
		  			   ",'"+sqlText(strXfrBank)+"','"+sqlText(strXfrBranch)+"','"+sqlText(strXfrModule)+"','"+sqlText(strXfrScheme)+"','"+sqlText(strXfrAcctNo)+"',"+lngXfrAcctISN+","+dblAmount+",'"+sqlText(strIndicator)+"','"+sqlText(strCreditParticulars)+"','"+sqlText(strUserId)+"','"+sqlText(strCurrencyCode)+"',1,"+dblAmount+")";

			intRowsInserted = dataCtlr.addNewRecord(strSQL);
		  // Zero inserted rows is raised as an SQLException rather than returned as false.
		  if(intRowsInserted == 0)
		  {
			throw new SQLException("Error during insertion");
          }
			return true;
		  }		// end of try
		  catch(SQLException e)
		  {
			throw new SQLException(e.getMessage());
		  }

	}

	/**
	 * Finds the ISN of the transfer account from bank, branch, module, scheme and account number.
	 * The Xfr keys must be present in hshParams.
	 */
	private long getAccountIsn(Hashtable hshParams) throws SQLException, Exception{

			String strSQL = "";
			String strXfrBank = "";
			String strXfrBranch = "";
			String strXfrModule = "";
			String strXfrScheme = "";
			String strXfrAcctNo = "";
			long lngAccountISN = 0L;

			boolean blnExists = false;
			try {

                strXfrBank = (String)hshParams.get("XfrBank");
				strXfrBranch = (String)hshParams.get("XfrBranch");
				strXfrModule = (String)hshParams.get("XfrModule");
				strXfrScheme = (String)hshParams.get("XfrScheme");
				strXfrAcctNo = (String)hshParams.get("XfrAcctNo");
				strSQL = "SELECT AccountISN FROM AccountMaster WHERE Bank='"+sqlText(strXfrBank)+
					   "' and Branch='"+sqlText(strXfrBranch)+"' and Module='"+sqlText(strXfrModule)+"' AND Scheme='"+sqlText(strXfrScheme)+
					   "' AND AccountNo='"+sqlText(strXfrAcctNo)+"'" ;


				// "OT" product types are looked up in the general ledger
				if(hshParams.containsKey("strProductType")&& ((String)hshParams.get("strProductType")).equalsIgnoreCase("OT")){
					strSQL = "SELECT AccountISN FROM GeneralLedger WHERE Bank='"+sqlText(strXfrBank)+
				   "' and Branch='"+sqlText(strXfrBranch)+"' and Module='"+sqlText(strXfrModule)+"' AND Scheme='"+sqlText(strXfrScheme)+
				   "' AND AccountNo='"+sqlText(strXfrAcctNo)+"'" ;
					System.out.println("&&&&&&&&& strSQL &&&&&&&"+strSQL);
				}

				RowSet rsExists = dataCtlr.getRowSet(strSQL);

				try
				{
					// A failed rowset check becomes an EJBException and is not wrapped in the
					// SQLException handler below.
					blnExists = validatorCtlr.valCheckRowSet(rsExists);
				}catch(Exception e){

					throw new EJBException("No AccountISN for this Account");
				}
				// Only the first row is used. With no row the result stays 0, so callers get ISN 0
				// and are not told the account was not found.
				if(blnExists)
				{
					rsExists.first();
					if(new Long(rsExists.getLong("AccountISN"))!=null)
						lngAccountISN = rsExists.getLong("AccountISN");
				}

			}

			catch (SQLException e) {
                throw new SQLException(e.getMessage());
			}

			return lngAccountISN;
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. a'b becomes
	 * a''b. String.valueOf turns null into the four-letter text null, so a missing field is
	 * written as that word, not as SQL NULL.
	 */
	private static String sqlText(String strValue) {
		return String.valueOf(strValue).replaceAll("'", "''");
	}


}
