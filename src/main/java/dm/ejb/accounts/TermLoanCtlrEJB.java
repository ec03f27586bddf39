package dm.ejb.accounts;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.TokenCtlr;
import dm.ejb.common.TokenCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.cust.AddModCustIdCtlr;
import dm.ejb.cust.AddModCustIdCtlrHome;
import dm.ejb.trans.DebitTransCtlr;
import dm.ejb.trans.DebitTransCtlrHome;
import dm.ejb.trans.GenerateTransferFromClosingCtlr;
import dm.ejb.trans.GenerateTransferFromClosingCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.net.InetAddress;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;
import dm.ejb.common.Warning;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.loans.Advocate;
import java.rmi.RemoteException;
import java.util.Enumeration;
import dm.ejb.utils.DHash;
import dm.bean.common.IDataMgr;
import dm.common.DateUtil;
import dm.persist.common.SPInfo;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import java.util.HashMap;
import unnamed.TransactionGenerator;
import java.util.Iterator;
import dm.ejb.loans.LoanCtlr;
import dm.ejb.loans.LoanCtlrHome;
import dm.persist.loans.ApplicationInwardInfo;
import dm.persist.loans.BorrowerInfo;
import dm.persist.loans.CaseMaster;
import dm.persist.loans.CaseInwardDocInfo;
import dm.persist.loans.CoborrowerGuarantorDtlInfo;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.IMainMgr;
import dm.bean.common.IMainMgrHome;
import dm.persist.accounts.ChangesTxn;

/**
 * Stateless-style session bean for term-loan limit, sanction letter, hearing and suit queries. It
 * builds SQL as strings, quoting every text value through sqlText, and delegates execution to
 * DataCtlr.
 */
public class TermLoanCtlrEJB implements SessionBean
{
// constants
	
	// fields

     /**
      * Key looked up in the transaction details; when present, its value becomes the transaction
      * type.
      */
   // constants used in this class
	/**
	 * Used as a key in both contents and the transaction contents.
	 */
	private final String termLoanCode = "TL";
	private final String demandLoanCode = "DL";
	private final String loanCode = "L";
	private final String receiptCode ="R";
     /**
      * Transaction type used when the details carry no termLoanCode key.
      */
	private final String creditCode = "C";
	private final String transferCode = "T";
	private final String transferCreditCode = "TRCR";
	private final String transferDebitCode = "TRDR";
	private final String entryTypeCode ="E";
	private final String debitCode = "D";
	private final String cashCreditCode = "CSCR";
	/** Default value for Date type columns which cannot be null
	 */	
	 	
    /**
     * The deprecated constructor takes the year as an offset from 1900, so -1900 means year 0, and
     * day 0 rolls back to the last day of the month before.
     */
	private final Date defaultDate = new Date(-1900, 0, 0);
	/**
	 * Dates are formatted with this pattern before being placed inside quoted SQL literals. The
	 * stored text therefore depends on it.
	 */
// variables

	private SimpleDateFormat dateFormat;

	private DataCtlrHome dataCtlrHome;
	private DataCtlr dataCtlr;
	private ValidatorCtlrHome validatorCtlrHome;
	private ValidatorCtlr validatorCtlr;
	private CalculateCtlrHome calculateCtlrHome;
	private CalculateCtlr calculateCtlr;
	private MainCtlrHome mainCtlrHome;
	private MainCtlr mainCtlr;
	private TokenCtlrHome tokenCtlrHome;
	private TokenCtlr tokenCtlr;
	private BtchHdrCtlrHome btchHdrCtlrHome;
	private BtchHdrCtlr batchHdrCtlr;
	private AccValCtlrHome accValCtlrHome;
	private AccValCtlr accValCtlr;
	private DebitTransCtlrHome debitTransCtlrHome;
	private DebitTransCtlr debitTransCtlr;
	private GenerateTransferFromClosingCtlr generateTransferCtlr;
	private GenerateTransferFromClosingCtlrHome generateTransferCtlrHome;
	private AddModCustIdCtlrHome addModCustIdCtlrHome;
	private AddModCustIdCtlr addModCustIdCtlr;

	public TermLoanCtlrEJB() throws Exception
	{
		super();
	}

	/**
	 * Creates every collaborator bean up front. Any lookup or create failure becomes one
	 * EJBException with a fixed message, and the original cause is not attached.
	 */
	public void ejbCreate() throws CreateException, Exception
	{
		try
		{
            EJBHomeCache cache = new EJBHomeCache();
            dataCtlrHome = (DataCtlrHome)cache.getHome( "dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME );
			dataCtlr = dataCtlrHome.create();
            validatorCtlrHome = (ValidatorCtlrHome)cache.getHome( "dm.ejb.common.ValidatorCtlrHome","ValidatorCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME );
			validatorCtlr = validatorCtlrHome.create();
            accValCtlrHome = (AccValCtlrHome)cache.getHome( "dm.ejb.accounts.AccValCtlrHome","AccValCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME );
			accValCtlr = accValCtlrHome.create();
            calculateCtlrHome = (CalculateCtlrHome)cache.getHome( "dm.ejb.common.CalculateCtlrHome","CalculateCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME );
			calculateCtlr = calculateCtlrHome.create();
            tokenCtlrHome = (TokenCtlrHome)cache.getHome( "dm.ejb.common.TokenCtlrHome","TokenCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME );
			tokenCtlr = tokenCtlrHome.create();
            mainCtlrHome = (MainCtlrHome)cache.getHome( "dm.ejb.common.MainCtlrHome","MainCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME );
			mainCtlr = mainCtlrHome.create();
            btchHdrCtlrHome = (BtchHdrCtlrHome)cache.getHome( "dm.ejb.common.BtchHdrCtlrHome","BtchHdrCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME );
			batchHdrCtlr = btchHdrCtlrHome.create();
            debitTransCtlrHome = (DebitTransCtlrHome)cache.getHome( "dm.ejb.trans.DebitTransCtlrHome","DebitTransCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME );
			debitTransCtlr = debitTransCtlrHome.create();
            generateTransferCtlrHome = (GenerateTransferFromClosingCtlrHome)cache.getHome( "dm.ejb.trans.GenerateTransferFromClosingCtlrHome","GenerateTransferFromClosingCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME );
			generateTransferCtlr = generateTransferCtlrHome.create();
            addModCustIdCtlrHome = (AddModCustIdCtlrHome)cache.getHome( "dm.ejb.cust.AddModCustIdCtlrHome","AddModCustIdCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME );
			addModCustIdCtlr = addModCustIdCtlrHome.create();
			// Pattern gives a two-digit day, an abbreviated month name and a four-digit year. The
			// month name follows the default locale.
			dateFormat=new SimpleDateFormat("dd-MMM-yyyy");
		}
		catch (Exception e)
		{
			throw new EJBException ("Error occured in ejbCreate");
		}
	}
	public void ejbRemove() {}
	public void ejbActivate() {}
	public void ejbPassivate() {}
	public void setSessionContext(SessionContext c) {}

   public Hashtable getLoanModuleCode(String bank) throws SQLException, Exception
	{
			Hashtable h = new Hashtable();
			String sSql = "";
			RowSet rs = null;
			boolean valCheckRowSet;
			int cnt = 0;
			String moduleCode = "";

			try
			{
		 // Only modules whose ProductType is the term-loan code are returned, keyed Module1,
		 // Module2 and so on in row order.
		 sSql = new StringBuffer().append("SELECT Module FROM ModuleTypes WHERE Bank='").append(sqlText(bank)).append("' and ").append("PRODUCTTYPE= '").append(this.termLoanCode).append("'").toString();
rs = dataCtlr.getRowSet(sSql);

			try{
				valCheckRowSet = validatorCtlr.valCheckRowSet(rs);
		}
		catch(Exception e)
		{
			 // Any validator failure is replaced by this message. A false result instead yields an
			 // empty Hashtable.
			 throw new Exception("No Term Loan Module to disburse");
		}
			if(valCheckRowSet)
			{
		while( rs.next() )
					{
						// cnt counts every row, including rows with a null Module. Keys can
						// therefore skip numbers: rows A, null, B give Module1 and Module3.
						cnt++;
						if( rs.getString("Module") != null )
						{
							moduleCode = rs.getString("Module");
							this.validateModuleCode(moduleCode);
				h.put("Module"+cnt, moduleCode);
}

					}
			}
			}catch(SQLException e)
			{
			throw new SQLException(e.getMessage());
			}catch(Exception e)
			{
				throw new Exception(e.getMessage());
			}finally
			{
				rs=null;
		}
			return h;
	}
	private boolean validateModuleCode(String val) throws SQLException, Exception
	{
		if(val == null )
		{
			throw new Exception("Module Code not specified");
		}
		return true;
	}
	/**
	 * Doubles every single quote so values can sit inside '...' SQL literals. For example, O'Neil
	 * becomes O''Neil. A null value returns null, which StringBuffer.append writes as the four
	 * characters null.
	 */
	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. a'b becomes
	 * a''b. String.valueOf turns null into the four-letter text null, so a missing field is
	 * written as that word, not as SQL NULL.
	 */
	// Doubles single quotes so the value stays inside its SQL string literal
	private static String sqlText(String value)
	{
		if (value == null)
		{
			return null;
		}
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '\'')
			{
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}
	/**
	 * Reads from AccountMaster by Bank, Branch and AccountISN; ParentBank and ParentBranch are
	 * read but not used in the query. h must hold AcctISN as a Long. Returns an empty table when
	 * the validator reports no rows.
	 */
	public Hashtable getAcctLimitDetails(Hashtable h)throws SQLException, Exception
	{
		Hashtable acctMasterDetails = new Hashtable();

		RowSet rs =  null;
		String sSql = "";
		boolean acctExists;
		String bnkFrom,branchFrom,moduleCode,acctNo;
		String scheme="";
		long acctISN = 0L;
		String bnkTo = null;
		String branchTo = null ;


		try
		{

			bnkFrom = (String) h.get("ParentBank");
			branchFrom = (String) h.get("ParentBranch");
			bnkTo 		= (String) h.get("Bank");
			branchTo	= (String) h.get("Branch");
			moduleCode =(String) h.get("Module");
			scheme		=(String) h.get("Scheme");
			acctNo 			=(String)h.get("AcctNo");
			acctISN				= ((Long)h.get("AcctISN")).longValue();


			sSql = new StringBuffer()
					.append("SELECT Localledgerbalance,LimitSanctioned, DisbursementAmt, DisbursementDate, SanctionLetter ")
					.append("FROM AccountMaster WHERE Bank='").append(sqlText(bnkTo))
					.append("' and Branch='").append(sqlText(branchTo)).append("' and ")
			.append("AccountISN=").append(acctISN).toString();
					rs = dataCtlr.getRowSet(sSql);
				 try{
				acctExists = validatorCtlr.valCheckRowSet(rs);
						}
						catch(Exception e)
						{
							throw new Exception("No Account Information for Account No: " + acctNo );
						}

					if(acctExists)
					{
						rs.first();
						// These checks always pass, because getDouble returns 0 for SQL NULL. The
						// three amounts are therefore always present, with NULL read as 0.0,
						// whenever the account row exists.
						if( new Double( rs.getDouble("LimitSanctioned")) != null )
						{
							acctMasterDetails.put("LimitSanctioned" , new Double( rs.getDouble("LimitSanctioned")));
						}
						if( new Double( rs.getDouble("DisbursementAmt")) != null )
						{
							acctMasterDetails.put("DisbursementAmt" , new Double( rs.getDouble("DisbursementAmt")));
						}
						if( new Double( rs.getDouble("LocalLedgerBalance")) != null )
						{
							acctMasterDetails.put("LocalLedgerBalance" , new Double( rs.getDouble("LocalLedgerBalance")));
						}
						// Date and SanctionLetter keys are present only when their columns are
						// non-null, so callers must handle them being absent.
						if( rs.getDate("DisbursementDate") != null )
						{
							acctMasterDetails.put("DisbursementDate" , rs.getDate("DisbursementDate"));
						}
						if( rs.getString("SanctionLetter") != null )
						{
							acctMasterDetails.put("SanctionLetter" , rs.getString("SanctionLetter"));
						}
					}
			}catch(SQLException sqe)
			{
				throw new SQLException(sqe.getMessage());
		}
		catch(Exception e)
		{
				throw new Exception(e.getMessage());
		}
		finally
		{
			rs = null;
		}
	   return acctMasterDetails;
	}

	/**
	 * acctDisbDetails must hold LimitSanctioned, DisbursementAmt and NewLimit as Doubles, and
	 * acctMasterDetails must hold AcctISN as a Long. A missing key fails with a
	 * NullPointerException before any update runs.
	 */
	public boolean updateChgInLimitDetails(Hashtable acctMasterDetails, Hashtable acctDisbDetails, String updatedBy)
		throws SQLException, Exception
	{
		String bnkFrom,branchFrom,bnkTo,branchTo,moduleCode,acctNo, scheme;
		long acctISN = 0L;
		Date currentDate = null;
		double limit, outstandingPosition , newLimit = 0.0;
		Date disbursementDate;
		boolean done = false;
		try
		{

			bnkFrom  = (String) acctMasterDetails.get("ParentBank");
			branchFrom = (String) acctMasterDetails.get("ParentBranch");
			bnkTo = (String) acctMasterDetails.get("Bank");
			branchTo = (String) acctMasterDetails.get("Branch");
			moduleCode		= (String) acctMasterDetails.get("Module");
			scheme	=(String) acctMasterDetails.get("Scheme");
			acctNo = (String) acctMasterDetails.get("AcctNo");
			acctISN = ((Long)acctMasterDetails.get("AcctISN")).longValue();
			currentDate =(Date)acctMasterDetails.get("CurrentDate");

			limit	= ((Double) acctDisbDetails.get("LimitSanctioned")).doubleValue();
			outstandingPosition	= ((Double) acctDisbDetails.get("DisbursementAmt")).doubleValue();
			disbursementDate = (Date) acctDisbDetails.get("DisbursementDate");
			newLimit = ((Double) acctDisbDetails.get("NewLimit")).doubleValue();

				// The && short-circuits, so no audit row is written unless the sanction letter
				// update succeeded. Both helpers return true or throw, so in practice this method
				// returns true or throws.
				if( this.updateSanctionLetter(acctMasterDetails, acctDisbDetails)
					&& this.addRecAuditTrail( acctMasterDetails, acctDisbDetails,updatedBy ) )
				{
					done = true;
				}
		   return done;
	 }catch(SQLException sqe)
			{
			throw sqe;
		}
		catch(Exception e)
		{
			throw e;
		}
	}
		private boolean updateSanctionLetter(Hashtable acctMasterDetails, Hashtable acctDisbDetails)
		throws SQLException, Exception
	{
		String bnkFrom,branchFrom,bnkTo,branchTo,moduleCode,acctNo, scheme,sanctionLetterNo;
		long acctISN = 0L;
		Date currentDate = null;
		double limit, outstandingPosition , newLimit = 0.0;
		Date disbursementDate;
		boolean done = false;
		int cnt = 0;
		String sSql = "";
		try
		{

			bnkFrom  = (String) acctMasterDetails.get("ParentBank");
			branchFrom = (String) acctMasterDetails.get("ParentBranch");
			bnkTo = (String) acctMasterDetails.get("Bank");
			branchTo = (String) acctMasterDetails.get("Branch");
			moduleCode		= (String) acctMasterDetails.get("Module");
			scheme	=(String) acctMasterDetails.get("Scheme");
			acctNo = (String) acctMasterDetails.get("AcctNo");
			acctISN = ((Long)acctMasterDetails.get("AcctISN")).longValue();

			currentDate =(Date)acctMasterDetails.get("CurrentDate");

			limit	= ((Double) acctDisbDetails.get("LimitSanctioned")).doubleValue();
			outstandingPosition	= ((Double) acctDisbDetails.get("DisbursementAmt")).doubleValue();
			disbursementDate = (Date) acctDisbDetails.get("DisbursementDate");
			newLimit = ((Double) acctDisbDetails.get("NewLimit")).doubleValue();
			sanctionLetterNo = (String) acctDisbDetails.get("NewSanction");

			if( currentDate != null )
			{
				dateFormat.format(currentDate);
			}

			// A null NewSanction is written into SanctionLetter as the literal text null, because
			// sqlText passes null through to append.
			sSql = new StringBuffer().append( "UPDATE AccountMaster" ).append(" ")
			.append("SET" ).append(" ").append(" SanctionLetter='").append(sqlText(sanctionLetterNo))
			.append("' ")
			.append( " WHERE Bank='" ).append(sqlText(bnkTo)).append("' and Branch='").append(sqlText(branchTo))
			.append( "' and AccountISN=" ).append(acctISN).toString();

			cnt = dataCtlr.updateRecord(sSql);
		  // Zero updated rows means no AccountMaster row matched Bank, Branch and AccountISN. That
		  // is reported as an SQLException, so a missing account never looks like success.
		  if(cnt == 0)
			{
				throw new SQLException("Error during updation");
			}
			else
			{
				done = true;
			}

		}catch(SQLException sqe)
			{
			throw new SQLException(sqe.getMessage());
		}

		return done;
	}
	/**
	 * Writes two audit rows, one for LimitSanctioned and one for SanctionLetter. Each is numbered
	 * after the current maximum serial for the LimitSanctioned column.
	 */
	public boolean addRecAuditTrail( Hashtable acctMasterDetails, Hashtable acctDisbDetails,String userCode )
		throws SQLException, Exception
	{
		String bnkFrom,branchFrom,bnkTo,branchTo,moduleCode,acctNo, scheme;
		String sanctionLetter,sanctionLetterNo;
		long acctISN = 0L;
		int maxSerial = 0;
		String table = "";
		String column = "";
		Date currentDate = null;
		double limit, oldLimit, outstandingPosition , newLimit = 0.0;
		Date disbursementDate;
		boolean done = false;
		String sysDate ="";
		// the serial number lookup is made with an empty system date
		String serialLookupDate = "";
		// Resolved before the try, so a host lookup failure propagates directly and no audit row
		// is attempted.
		String ip = InetAddress.getLocalHost().getHostAddress();
		String userId = userCode;

		try
		{

			bnkFrom  = (String) acctMasterDetails.get("ParentBank");
			branchFrom = (String) acctMasterDetails.get("ParentBranch");
			bnkTo = (String) acctMasterDetails.get("Bank");
			branchTo = (String) acctMasterDetails.get("Branch");
			moduleCode		= (String) acctMasterDetails.get("Module");
			scheme	=(String) acctMasterDetails.get("Scheme");
			acctNo = (String) acctMasterDetails.get("AcctNo");
			acctISN = ((Long)acctMasterDetails.get("AcctISN")).longValue();
					currentDate =(Date)acctMasterDetails.get("CurrentDate");
					limit = ((Double) acctDisbDetails.get("LimitSanctioned")).doubleValue();
					outstandingPosition	= ((Double) acctDisbDetails.get("DisbursementAmt")).doubleValue();
					disbursementDate = (Date) acctDisbDetails.get("DisbursementDate");
					newLimit = ((Double) acctDisbDetails.get("NewLimit")).doubleValue();
					sanctionLetter = (String) acctDisbDetails.get("SanctionLetter");
					sanctionLetterNo = (String) acctDisbDetails.get("NewSanction");


				if(currentDate != null)
			{
				sysDate = dateFormat.format(currentDate);
			}

						table = "AccountMaster";
				column = "LimitSanctioned";


				oldLimit	= limit;

			   // SQL MAX over no matching rows yields NULL, which reaches here as 0, so the first
			   // audit row for a column gets serial 1.
			   maxSerial = this.getMaxSerialNo(bnkTo,branchTo,serialLookupDate,acctISN,table,column);

			   maxSerial++;

				// The type list and the value list are matched by position. Adding, removing or
				// reordering an entry in one needs the same change in the other and in the second
				// insert.
				Vector insFldType = new Vector();
				Vector insValue =  new Vector();

				insFldType.add("Date");
				insFldType.add("String");
				insFldType.add("String");
				insFldType.add("String");
				insFldType.add("String");
				insFldType.add("String");
				insFldType.add("Long");
				insFldType.add("Integer");
				insFldType.add("String");
				insFldType.add("String");
				insFldType.add("String");
				insFldType.add("String");
				insFldType.add("String");
				insFldType.add("String");

				insValue.add(currentDate);
				insValue.add(bnkTo);
                insValue.add(branchTo);
                insValue.add(moduleCode);
                insValue.add(scheme);
                insValue.add(acctNo );
                insValue.add(new Long(acctISN));
                insValue.add(new Integer(maxSerial));
                insValue.add(table);
                insValue.add( column);
                // Old and new limits are stored as text from Double.toString, so 150000 is
                // recorded as "150000.0".
                insValue.add(new Double(oldLimit).toString());
                insValue.add(new Double(newLimit).toString());
				insValue.add(userId );
                insValue.add(ip);

			int sval = dataCtlr.addNewRecord(10268, insFldType, insValue);
			 // A zero return from the first insert stops the method before the SanctionLetter row
			 // is attempted.
			 if( sval == 0)
				{
					throw new SQLException("Error during insertion");
				}

				// serial numbers are kept for DisbursementAmt and DisbursementDate, but no rows are written for them
				maxSerial++;

				 if(disbursementDate != null)
			{
				dateFormat.format(disbursementDate);
			 }

				maxSerial++;

				// This row's serial is the LimitSanctioned serial plus three, because the two
				// skipped increments keep their slots. For example, if the max is 5, the
				// LimitSanctioned row gets 6 and the SanctionLetter row gets 9.
				maxSerial++;
				Vector insertValue =  new Vector();
				String tempColumn = "SanctionLetter";
				String oldValue = sanctionLetter;
				String newValue = sanctionLetterNo;
				insertValue.add(currentDate);
				insertValue.add(bnkTo);
                insertValue.add(branchTo);
                insertValue.add(moduleCode);
                insertValue.add(scheme);
                insertValue.add(acctNo );
                insertValue.add(new Long(acctISN));
                insertValue.add(new Integer(maxSerial));
                insertValue.add(table);
                insertValue.add( tempColumn);
                insertValue.add(oldValue);
                insertValue.add(newValue);
				insertValue.add(userId);
                insertValue.add(ip);

				// Reuses insFldType from the first insert, so insertValue must keep the same
				// 14-slot order: a Date, five Strings, a Long, an Integer, then six Strings.
				sval = dataCtlr.addNewRecord(10268, insFldType, insertValue);
			 if( sval == 0)
				{
					throw new SQLException("Error during insertion");
				}
				else
				{
					done = true;
				}

		}catch(SQLException sqe)
			{
					throw sqe;
		}
		catch(Exception e)
		{
				 throw e;
		}
		return done;
	}
/**
 * Returns the highest SerialNo for this account, table and column on the given system date, or 0
 * when there is none or the validator fails.
 */
private int getMaxSerialNo(String bnkFrom,String branchFrom,String currentDate,long acctISN,String table,String column)throws SQLException, Exception
{
			int maxSerial = 0;
			RowSet rs =  null;
			String sSql = "";
			boolean isRec = false;
			try
			{
		sSql = new StringBuffer().append("SELECT Max(SerialNo)" )
				.append( " FROM AuditTrail WHERE Bank = '")
				.append( sqlText(bnkFrom) )
				.append( "' and Branch ='" )
					.append( sqlText(branchFrom) )
					.append( "' and " )
					.append ( "SystemDate='" )
					.append( sqlText(currentDate) )
						.append( "' and AccountISN=" )
						.append( acctISN )
						.append( " and " )
						.append( "TableName='" ).append(sqlText(table) )
						.append( "' and ColumnName='" )
						.append(sqlText(column) )
						.append("'").toString();
						rs = dataCtlr.getRowSet(sSql);
						// A validator failure is not an error here: maxSerial stays 0 and isRec
						// stays false, so numbering restarts at 1.
						try{
							isRec =	validatorCtlr.valCheckRowSet(rs);
					}
					catch(Exception e)
					{
						maxSerial = 0;
					}

					if(isRec)
					{
				rs.first();
		// The wrapper is never null. A NULL column is caught by getInt returning 0, which leaves
		// maxSerial at 0.
		if( new Integer(rs.getInt(1)) != null )
						{
							maxSerial = rs.getInt(1);
						}
					}
			}catch(SQLException sqe)
			{
					throw new SQLException(sqe.getMessage());
			}
			catch(Exception e)
		{
					throw new Exception(e.getMessage());
			}
			return maxSerial;
}

   /**
    * Returns ClosingDate and ReviewDate only for columns that are non-null. The table is empty
    * when the validator reports no account row.
    */
   public Hashtable getAcctHearingDetails(Hashtable h)throws SQLException, Exception
	{
		 String bnkFrom,branchFrom,branchTo,moduleCode,acctNo, scheme;

			 long acctISN = 0L;
			 Hashtable acctMasterDetails = new Hashtable();

			RowSet rs =  null;
			String sSql = "";
			boolean acctExists;

			try
			{
			bnkFrom = (String) h.get("ParentBank");
			branchFrom = (String) h.get("ParentBranch");
			String bnkTo 		= (String) h.get("Bank");
			branchTo	= (String) h.get("Branch");
			moduleCode =(String) h.get("Module");
			scheme		=(String) h.get("Scheme");
			acctNo 			=(String)h.get("AcctNo");
			acctISN				= ((Long)h.get("AcctISN")).longValue();


		sSql = new StringBuffer().append( "SELECT ClosingDate, ReviewDate" )
			.append(" FROM AccountMaster WHERE Bank='").append(sqlText(bnkTo))
					.append( "' and Branch='" ).append( sqlText(branchTo)).append("' and ")
					.append( "AccountISN=" ).append( acctISN )
							.toString();
			 rs = dataCtlr.getRowSet(sSql);
						 try{
						acctExists = validatorCtlr.valCheckRowSet(rs);
						}
				   catch(Exception e)
				 {
					throw new Exception("No Account Information for Account No: " + acctNo );
			   }

					if(acctExists)
					{
						rs.first();
						if( rs.getDate("ClosingDate") != null )
						{
							acctMasterDetails.put("ClosingDate" , rs.getDate("ClosingDate"));
						}
						if( rs.getDate("ReviewDate") != null )
						{
							acctMasterDetails.put("ReviewDate" , rs.getDate("ReviewDate"));
					  }
					}

				}catch(SQLException e)
				{
		   throw new SQLException(e.getMessage());
				}
		   catch(Exception e)
				{
			 throw new Exception(e.getMessage());
				}
		   return acctMasterDetails;
	}
/**
 * Returns a two-element list when rows exist. Index 0 holds SuitNo1..n and index 1 holds
 * SuitNxtHrngDate1..n. Both share one counter in SuitNo order, so equal suffixes belong to the
 * same suit. The list is empty when the validator reports no rows.
 */
public ArrayList getSuitFiledInfo(Hashtable h)throws SQLException, Exception
{
			String bnkFrom,branchFrom,branchTo,moduleCode,acctNo, scheme;
			long acctISN = 0L;
			Date currentDate = null;
			Hashtable suitFiledDetails = new Hashtable();
			Hashtable nextHearingDate = new Hashtable();
			ArrayList SuitFiledHearingDetails = new ArrayList();

			RowSet rs =  null;
			String sSql = "";
			boolean hearingDateExists;
			int cnt = 0;

			try
			{

			bnkFrom = (String) h.get("ParentBank");
			branchFrom = (String) h.get("ParentBranch");
			String bnkTo 		= (String) h.get("Bank");
			branchTo	= (String) h.get("Branch");
			moduleCode =(String) h.get("Module");
			scheme		=(String) h.get("Scheme");
			acctNo 			=(String)h.get("AcctNo");
			acctISN				= ((Long)h.get("AcctISN")).longValue();
			currentDate = (Date)h.get("CurrentDate");

					sSql = new StringBuffer()
					.append( "SELECT * " )
					.append( "FROM SuitfiledDetails WHERE " )
					.append( "Bank='" ).append( sqlText(bnkTo) )
					.append("' and ")
					.append( "Branch='" ).append(  sqlText(branchTo))
					.append("' and ")
					.append( "AccountISN=" ).append( acctISN ).append( " " )
					.append( "ORDER BY SuitNo" ).toString();
					rs = dataCtlr.getRowSet(sSql);
						 try{
						hearingDateExists = validatorCtlr.valCheckRowSet(rs);
						}
						catch(Exception e)
						{
							// Validator failures are reported as the account having no suit
							// details, whatever the underlying cause.
							throw  new Exception("No Suit Filed Details for this Account" );
						}
							if( hearingDateExists )
							{
								while( rs.next() )
				 {
									 cnt++;
									 if( rs.getString("SuitNo") != null )
									 {
										suitFiledDetails.put("SuitNo"+cnt, rs.getString("SuitNo"));
									 }
									 // A suit with no next hearing date has no key at its
									 // position, so the date table can have gaps that the SuitNo
									 // table does not.
									 if( rs.getDate("SuitNxtHrngDate") != null )
									 {
										nextHearingDate.put("SuitNxtHrngDate"+cnt , rs.getDate("SuitNxtHrngDate"));
									 }
								}
								SuitFiledHearingDetails.add(0 , suitFiledDetails);
								SuitFiledHearingDetails.add(1 , nextHearingDate);
								}
			}catch(SQLException e)
			{
				throw new SQLException(e.getMessage());
			}
			catch(Exception e)
			{
				throw new Exception(e.getMessage());
			}
			return SuitFiledHearingDetails;
	}

/*
 * This session bean records hearings and the next hearing date for suits filed on term loan
 * accounts. It also records inspections, lists term loan modules, runs a fixed sequence of account
 * checks, and reads the last transaction date and opening balance. All SQL is built as text, with
 * values quoted through literal.
 */

	private final String ISSUED_CODE = "TL", AUTHORISED_CODE = "C";

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; every string
	 * this class splices into SQL passes through here. Null is returned as null, and string
	 * concatenation then writes it as the text null.
	 */
	private static String literal(String value) {
		return value == null ? null : value.replace("'", "''");
	}




	/**
	 * Method updateHearing. This method is used to update Hearing Details
	 * 
	 * @param accountDetails
	 * @param hearingDetails
	 * @param operatorId
	 * @return boolean
	 * @throws EJBException,
	 *             java.sql.SQLException, Exception
	 */
	public boolean updateHearing(Hashtable accountDetails, Hashtable hearingDetails, String operatorId)
			throws SQLException, Exception {

		String parentBank = "", parentBranch = "", bank = "", branch = "", module = "", scheme = "", accountNo = "";

		long accountISN = 0;

		Date currentDate, dbSuitNxtHrngDate = null, nxtHearingDate = null;

		String suitNo = "", remarks = "", query = "";

		boolean resultBool = false;

		int resultInt = 0;

		RowSet rsSuitHrng = null;

		String strSuitNxtHrngDate = "";

		try {

			parentBank = (String) accountDetails.get("ParentBank");

			parentBranch = (String) accountDetails.get("ParentBranch");

			bank = (String) accountDetails.get("Bank");

			branch = (String) accountDetails.get("Branch");

			module = (String) accountDetails.get("Module");

			scheme = (String) accountDetails.get("Scheme");

			accountNo = (String) accountDetails.get("AcctNo");

			accountISN = ((Long) accountDetails.get("AcctISN")).longValue();

			currentDate = (Date) accountDetails.get("CurrentDate");

			suitNo = (String) hearingDetails.get("SuitNo");

			nxtHearingDate = (Date) hearingDetails.get("NxtHearingDate");

			remarks = (String) hearingDetails.get("Remarks");

			// A suit is identified by bank, branch, AccountISN and suit number, and the later
			// update uses the same key.
			query = "SELECT SuitNxtHrngDate FROM SuitFiledDetails" + " WHERE Bank='" + literal(bank) + "' and Branch='" + literal(branch) + "' and AccountISN= "
					+ accountISN + " AND SuitNo='" + literal(suitNo) + "'";

			rsSuitHrng = dataCtlr.getRowSet(query);

			try {

				resultBool = validatorCtlr.valCheckRowSet(rsSuitHrng);

			} catch (Exception ex) {
				// This EJBException is caught by the outer catch below and rethrown as a new
				// EJBException carrying the same message.
				throw new EJBException("No Suit Filed Details for Account No: " + accountNo);
			}

			// When valCheckRowSet returns false, the stored next hearing date stays null, and
			// validation still runs with that null.
			if (resultBool) {
				rsSuitHrng.first();
				dbSuitNxtHrngDate = rsSuitHrng.getDate("SuitNxtHrngDate");
			}

			resultBool = validatorCtlr.valHearingDetails(dbSuitNxtHrngDate, nxtHearingDate, currentDate);

			// The hearing record is inserted first, and the suit's next hearing date is updated
			// only if that insert reports success.
			if (resultBool)
				resultBool = insertHearingDetails(accountDetails, nxtHearingDate, remarks, operatorId);

			if (resultBool)
				resultBool = updateSuitHearingDate(accountDetails, suitNo, nxtHearingDate);

			return true;

		} catch (SQLException sql) {
			// The exception is rebuilt from its message alone, so callers see a fresh SQLException
			// with no cause or SQL state.
			throw new SQLException(sql.getMessage());
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}

	}

	/**
	 * Method insertHearingDetails This method is used to insert record into
	 * Hearing Details
	 * 
	 * @param accountDetails
	 * @param nxtHearingDate
	 * @param remarks
	 * @param operatorId
	 * @return boolean
	 * @throws java.sql.SQLException, Exception
	 */
	private boolean insertHearingDetails(Hashtable accountDetails, Date nxtHearingDate, String remarks, String operatorId)
			throws SQLException, Exception {

		String parentBank = "", parentBranch = "", bank = "", branch = "", module = "", scheme = "", accountNo = "";

		long accountISN = 0;

		Date currentDate;

		int resultInt = 0;

		String query = "", strNxtHrngDate = "";

		try {

			parentBank = (String) accountDetails.get("ParentBank");

			parentBranch = (String) accountDetails.get("ParentBranch");

			bank = (String) accountDetails.get("Bank");

			branch = (String) accountDetails.get("Branch");

			module = (String) accountDetails.get("Module");

			scheme = (String) accountDetails.get("Scheme");

			accountNo = (String) accountDetails.get("AcctNo");

			accountISN = ((Long) accountDetails.get("AcctISN")).longValue();

			// A null next hearing date is stored as an empty string literal.
			if (nxtHearingDate != null)
				strNxtHrngDate = dateFormat.format(nxtHearingDate);

			query = "INSERT INTO HearingDetails" + "(Bank, Branch, Module, Scheme, AccountNo, "
					+ "AccountISN, HearingDate, HearingRemarks, " + "UserId) " + "VALUES" + "('" + literal(bank) + "','" + literal(branch) + "','" + literal(module)
					+ "','" + literal(scheme) + "','" + literal(accountNo) + "'," + accountISN + ",'" + literal(strNxtHrngDate) + "','" + literal(remarks) + "','" + literal(operatorId)
					+ "')";

			resultInt = dataCtlr.addNewRecord(query);

			// A count of 0 rows added is treated as a failed insert.
			if (resultInt == 0) {
				throw new SQLException("Error during insertion");
			}

			return true;

		} catch (SQLException sql) {
			throw new SQLException(sql.getMessage());
		}

	}

	/**
	 * Method updateSuitHearingDate This method is used to update Suit Next
	 * Hearing Date
	 * 
	 * @param accountDetails
	 * @param suitNo
	 * @param nxtHearingDate
	 * @return boolean
	 * @throws java.sql.SQLException, Exception
	 */
	private boolean updateSuitHearingDate(Hashtable accountDetails, String suitNo, Date nxtHearingDate) throws SQLException, Exception {

		String parentBank = "", parentBranch = "", bank = "", branch = "", module = "", scheme = "", accountNo = "";

		long accountISN = 0;

		Date currentDate;

		int resultInt = 0;

		String query = "", strNxtHrngDate = "";

		try {

			parentBank = (String) accountDetails.get("ParentBank");

			parentBranch = (String) accountDetails.get("ParentBranch");

			bank = (String) accountDetails.get("Bank");

			branch = (String) accountDetails.get("Branch");

			module = (String) accountDetails.get("Module");

			scheme = (String) accountDetails.get("Scheme");

			accountNo = (String) accountDetails.get("AcctNo");

			accountISN = ((Long) accountDetails.get("AcctISN")).longValue();

			currentDate = (Date) accountDetails.get("CurrentDate");

			if (nxtHearingDate != null)
				strNxtHrngDate = dateFormat.format(nxtHearingDate);

			query = "UPDATE SuitFiledDetails SET " + " SuitNxtHrngDate='" + literal(strNxtHrngDate) + "' WHERE Bank='" + literal(bank) + "' and Branch='" + literal(branch)
					+ "' and AccountISN=" + accountISN + " AND SuitNo ='" + literal(suitNo) + "'";

			resultInt = dataCtlr.updateRecord(query);

			// If no suit row matches bank, branch, AccountISN and suit number, the update affects
			// 0 rows and is reported as an SQLException. By then the hearing record has already
			// been inserted.
			if (resultInt == 0) {
				throw new SQLException("Error during updation");
			}

			return true;

		}

		catch (SQLException sql) {
			throw new SQLException(sql.getMessage());
		}

	}

	/**
	 * Method getTLDLModCode This method is get all Term loan Modules
	 * 
	 * @param bank
	 * @return Hashtable
	 * @throws java.sql.SQLException, Exception
	 */
	public Hashtable getTLDLModCode(String bank) throws SQLException, Exception {

		String module = "", query = "";

		Hashtable moduleHash = new Hashtable();

		RowSet rs = null;

		boolean resultBool = false;

		int cnt = 0;

		try {

			// Only modules whose product type is ISSUED_CODE or DL are returned.
			query = "SELECT Module FROM ModuleTypes " + "WHERE Bank='" + literal(bank) + "' and PRODUCTTYPE IN('" + ISSUED_CODE + "', '"
					+ "DL" + "')";

			rs = dataCtlr.getRowSet(query);

			try {
				resultBool = validatorCtlr.valCheckRowSet(rs);
			} catch (Exception ex) {

				throw new Exception("No Term Loan Module to disburse");
			}

			if (resultBool) {
				while (rs.next()) {
					cnt++;

					if (rs.getString("Module") != null) {

						module = rs.getString("Module");
						// Each module must pass validateModuleCode before it is stored. Any
						// exception it raises ends the whole lookup and is rethrown as a plain
						// Exception with the same message.
						validateModuleCode(module);
						moduleHash.put(new StringBuffer().append("Module").append(cnt).toString(), module);

					}
				}
			}
		} catch (SQLException sql) {

			throw new SQLException(sql.getMessage());

		} catch (Exception ex) {

			throw new Exception(ex.getMessage());
		}
		rs = null;
		return moduleHash;
	}

	/**
	 * Method accountValidate This method is used to validate Account
	 * 
	 * @param accountDetails
	 * @return ArrayList
	 * @throws java.sql.SQLException, Exception
	 */

	public ArrayList accountValidate(Hashtable accountDetails) throws SQLException, Exception {

		// The checks receive this category alongside the row sets.
		String moduleCategory = "D";

		String parentBank = "", parentBranch = "", bank = "", branch = "", module = "", scheme = "", accountNo = "";

		long accountISN = 0;

		String query = "";

		RowSet rsBankPrms = null, rsBranchPrms = null, rsModulePrms = null, rsSchemePrms = null, rsAcMaster = null, rsGLShadow = null, rsAcMinors = null;

		Hashtable messageHash = new Hashtable();// stores message

		Hashtable codeHash = new Hashtable();// stores error code

		ArrayList messageList = new ArrayList();// stores messageHash, codeHash
												// and the count

		int cnt = 0, cntMresults = 0;

		try {

			parentBank = (String) accountDetails.get("ParentBank");

			parentBranch = (String) accountDetails.get("ParentBranch");

			bank = (String) accountDetails.get("Bank");

			branch = (String) accountDetails.get("Branch");

			module = (String) accountDetails.get("Module");

			scheme = (String) accountDetails.get("Scheme");

			accountNo = (String) accountDetails.get("AcctNo");

			accountISN = ((Long) accountDetails.get("AcctISN")).longValue();

			query = "SELECT * From BankParameters WHERE Bank ='" + literal(parentBank) + "'";

			rsBankPrms = dataCtlr.getRowSet(query);

			query = null;

			query = "SELECT * FROM BranchParameters " + "WHERE Bank='" + literal(parentBank) + "' and Branch='" + literal(parentBranch) + "'";

			rsBranchPrms = dataCtlr.getRowSet(query);

			query = null;

			query = "SELECT * FROM ModuleTypes " + "WHERE Bank='" + literal(bank) + "' and Module='" + literal(module) + "'";

			rsModulePrms = dataCtlr.getRowSet(query);

			query = null;

			query = "SELECT * FROM SchemeDefinitions " + "WHERE Bank='" + literal(bank) + "' and Branch='" + literal(branch) + "' and Module='" + literal(module)
					+ "' and " + "Scheme='" + literal(scheme) + "'";

			rsSchemePrms = dataCtlr.getRowSet(query);

			query = null;

			query = "SELECT * FROM AccountMaster " + "WHERE Bank='" + literal(bank) + "' and Branch='" + literal(branch) + "' and Module='" + literal(module) + "' and "
					+ "Scheme='" + literal(scheme) + "' and AccountNo='" + literal(accountNo) + "'";

			rsAcMaster = dataCtlr.getRowSet(query);

			query = null;

			query = "SELECT * FROM GeneralLedger " + "WHERE Bank='" + literal(bank) + "' and Branch='" + literal(branch) + "' and Module='" + literal(module)
					+ "' and " + "Scheme='" + literal(scheme) + "' and AccountNo='" + literal(accountNo) + "'";

			rsGLShadow = dataCtlr.getRowSet(query);

			query = null;

			query = "SELECT * FROM AcMinors " + "WHERE Bank='" + literal(bank) + "' and Branch='" + literal(branch) + "' and AccountISN=" + accountISN;

			rsAcMinors = dataCtlr.getRowSet(query);

			// Every check below follows the same pattern. An AccountException is recorded and the
			// next check still runs, so one call collects every failure instead of stopping at the
			// first.
			try {
				accValCtlr.chkAccStatus(rsAcMaster);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;
				String exceptionCode = ex.strExceptionCodes;

				// Keys are numbered from 1 in the order the checks run. For example, if the freeze
				// and overdue checks fail, the tables hold Exception1/ExceptionCode1 and
				// Exception2/ExceptionCode2, and the count is 2.
				messageHash.put("Exception" + (cnt + 1), exceptionMsg);
				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			// The check may have moved the cursor, so it is rewound before the next check reads
			// the same rows. Any new check that shares a RowSet needs the same rewind first.
			rsAcMaster.beforeFirst();

			try {
				accValCtlr.chkAcctFreeze(rsAcMaster, moduleCategory);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;
				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);

				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			rsAcMaster.beforeFirst();

			try {
				accValCtlr.chkNewAccount(rsAcMaster, rsBankPrms, rsBranchPrms);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;
				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);

				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			rsAcMaster.beforeFirst();

			try {
				accValCtlr.chkAcctMatured(rsAcMaster, rsModulePrms, moduleCategory);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;
				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);
				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			rsAcMaster.beforeFirst();
			rsModulePrms.beforeFirst();
			rsBranchPrms.beforeFirst();

			try {
				// Term Loan Account Checks
				accValCtlr.chkAcctOverDue(rsAcMaster, rsModulePrms, rsBranchPrms);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;
				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);
				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			rsModulePrms.beforeFirst();

			try {
				accValCtlr.chkCreditAllowed(rsModulePrms, rsSchemePrms, moduleCategory);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;

				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);

				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			rsBankPrms.beforeFirst();
			rsModulePrms.beforeFirst();
			rsBranchPrms.beforeFirst();

			try {
				accValCtlr.chkMinor(rsAcMinors, rsBankPrms, rsBranchPrms, rsModulePrms);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;
				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);
				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			rsModulePrms.beforeFirst();

			try {
				// Term Loan Account Checks
				accValCtlr.chkAccountTL(rsModulePrms, moduleCategory);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;

				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);

				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			rsAcMaster.beforeFirst();
			rsModulePrms.beforeFirst();
			rsBranchPrms.beforeFirst();

			try {
				accValCtlr.chkNewAcctDep(rsAcMaster, rsModulePrms, rsBranchPrms, moduleCategory);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;
				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);

				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			rsAcMaster.beforeFirst();
			rsModulePrms.beforeFirst();
			rsBranchPrms.beforeFirst();

			try {
				accValCtlr.chkAccMatforPreMat(rsModulePrms, rsAcMaster, rsBranchPrms, moduleCategory);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;
				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);
				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			rsAcMaster.beforeFirst();
			rsModulePrms.beforeFirst();
			rsBranchPrms.beforeFirst();

			try {
				accValCtlr.chkAccMatForClosing(rsModulePrms, rsAcMaster, rsBranchPrms, moduleCategory);
			} catch (AccountException ex) {
				String exceptionMsg = ex.strMessage;
				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);
				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}

			// Callers read the result by position: 0 holds the messages, 1 holds the codes, and 2
			// holds the number of failures. A count of 0 means every check passed.
			messageList.add(0, messageHash);
			messageList.add(1, codeHash);
			messageList.add(2, new Integer(cnt));

		} catch (SQLException sql) {

			throw new SQLException(sql.getMessage());

		}

		catch (Exception ex) {

			throw new EJBException(ex.getMessage());

		}

		rsBankPrms = null;
		rsBranchPrms = null;
		rsModulePrms = null;
		rsSchemePrms = null;
		rsAcMaster = null;
		rsGLShadow = null;
		rsAcMinors = null;

		return messageList;
	}

	/**
	 * Method addRecTLInspectionDetails
	 * 
	 * @param accountDetails
	 * @param inspectionDetails
	 * @param inspectionId
	 * @return boolean
	 * @throws java.sql.SQLException, Exception
	 */
	public boolean addRecTLInspectionDetails(Hashtable accountDetails, Hashtable inspectionDetails, String inspectionId) throws SQLException,
			Exception {

		String parentBank = "", parentBranch = "", bank = "", branch = "", module = "", scheme = "", accountNo = "";

		long accountISN = 0;

		String query = "", inspectionStatus = "", strDateOfInspection = "";

		String inspectionDetail = "", action = "S", strInspectionStatus = "N";

		int resultInt = 0;

		boolean resultBool = false;

		Date currentDate, inspectionDate = null;

		try {

			parentBank = (String) accountDetails.get("ParentBank");

			parentBranch = (String) accountDetails.get("ParentBranch");

			bank = (String) accountDetails.get("Bank");

			branch = (String) accountDetails.get("Branch");

			module = (String) accountDetails.get("Module");

			scheme = (String) accountDetails.get("Scheme");

			accountNo = (String) accountDetails.get("AcctNo");

			accountISN = ((Long) accountDetails.get("AcctISN")).longValue();

			currentDate = (Date) accountDetails.get("CurrentDate");

			inspectionDate = (Date) inspectionDetails.get("InspectionDate");

			inspectionDetail = (String) inspectionDetails.get("InspectionDetails");

			inspectionStatus = (String) inspectionDetails.get("InspectionStatus");

			// A status of Y in any case is stored as S, and every other value is stored as N. A
			// null status fails here, before any query runs.
			if (inspectionStatus.equalsIgnoreCase("Y"))
				strInspectionStatus = "S";

			else
				strInspectionStatus = "N";

			// The date is validated against the current date before anything is read or written.
			resultBool = validatorCtlr.valInspectionDate(inspectionDate, currentDate);

			if (!resultBool) {
				throw new EJBException("Inspection Date must be less than Current Date");
			}

			if (inspectionDate != null)
				strDateOfInspection = dateFormat.format(inspectionDate);

			// Duplicates are detected by AccountISN and formatted date alone, without bank or
			// branch. Any existing row for that date rejects the new one.
			query = "Select count(*) from Inspections where AccountISN = " + accountISN + " and DateOfInspection = " + "'"
					+ literal(strDateOfInspection) + "'";

			RowSet rsIns = dataCtlr.getRowSet(query);

			// If the lookup returns no RowSet, the duplicate check is skipped and the insert goes
			// ahead.
			if (rsIns != null) {
				rsIns.first();
				int count = rsIns.getInt(1);
				if (count > 0) {
					throw new EJBException("Inspection record is present for entered Inspection Date.");
				}
			}

			query = "INSERT INTO Inspections" + "(Bank, Branch, Module, Scheme, AccountNo, "
					+ "AccountISN, DateOfInspection, InspectionDetails, InspectionStatus, " + "OperatorId) " + "VALUES" + "('" + literal(bank) + "','"
					+ literal(branch) + "','" + literal(module) + "','" + literal(scheme) + "','" + literal(accountNo) + "'," + accountISN + "," + "'" + literal(strDateOfInspection) + "',"
					+ "'" + literal(inspectionDetail) + "'," + "'" + literal(strInspectionStatus) + "'," + "'" + literal(inspectionId) + "')";

			resultInt = dataCtlr.addNewRecord(query);

			// A count of 0 rows added is treated as a failed insert.
			if (resultInt == 0) {

				throw new SQLException("Error during insertion");
			}

			return true;

		} catch (SQLException sql) {
			throw new SQLException(sql.getMessage());
		}

	}

	/**
	 * Method getAcctDetailsforNPA This method is used to get LastTxnDate and
	 * DayOpnLedgerBal of Accounts
	 * 
	 * @param accountDetails
	 * @return Hashtable
	 * @throws java.sql.SQLException, Exception
	 */
	public Hashtable getAcctDetailsforNPA(Hashtable accountDetails) throws SQLException, Exception {

		String parentBank = "", parentBranch = "", bank = "", branch = "", module = "", scheme = "", accountNo = "";

		long accountISN = 0;

		RowSet rs = null;

		Date currentDate;

		String lastTxnDate = "", query = "";

		Hashtable lastTxnDetails = new Hashtable();

		boolean resultBool = false;

		double dayOpnLedgerBal = 0;

		try {

			parentBank = (String) accountDetails.get("ParentBank");

			parentBranch = (String) accountDetails.get("ParentBranch");

			bank = (String) accountDetails.get("Bank");

			branch = (String) accountDetails.get("Branch");

			module = (String) accountDetails.get("Module");

			scheme = (String) accountDetails.get("Scheme");

			accountNo = (String) accountDetails.get("AcctNo");

			accountISN = ((Long) accountDetails.get("AcctISN")).longValue();

			currentDate = (Date) accountDetails.get("CurrentDate");

			// The account row is looked up by bank, branch and AccountISN, and only the first row
			// is read.
			query = "SELECT LastTxnDate, DayOpnLedgerBal " + "FROM AccountMaster WHERE Bank='" + literal(bank) + "' and Branch='" + literal(branch)
					+ "' and AccountISN=" + accountISN;

			rs = dataCtlr.getRowSet(query);

			try {
				resultBool = validatorCtlr.valCheckRowSet(rs);
			} catch (Exception ex) {
				// A failed row check is reported with the account number. The outer catch below
				// rethrows it with the same message.
				throw new Exception("No Account Details for Account No: " + accountNo);
			}

			if (resultBool) {

				rs.first();

				// LastTxnDate is added only when it is not null, so callers must allow the key to
				// be missing.
				if (rs.getDate("LastTxnDate") != null)
					lastTxnDetails.put("LastTxnDate", rs.getDate("LastTxnDate"));

				// Once a row is found, DayOpnLedgerBal is always added. JDBC getDouble reports a
				// SQL NULL as 0, so a missing balance arrives as 0.0.
				if ((new Double(rs.getDouble("DayOpnLedgerBal"))) != null) {
					dayOpnLedgerBal = rs.getDouble("DayOpnLedgerBal");
					lastTxnDetails.put("DayOpnLedgerBal", new Double(dayOpnLedgerBal));
				}

			}

		} catch (SQLException sql) {
			throw new SQLException(sql.getMessage());
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}

		return lastTxnDetails;
	}

/*
 *
 * <p>Title: TermLoanCtlrEJB</p>
 * <p>Description: This is Controller for TermLoan 's Services</p>
 * This Controller is intended to process all the Account Based services
 * and Interact with Term Loan Services. ConCrete Implementation of a Session Bean.
 */



 /** check NPA Details
* @return nothing
* @exception SQLException when some database operation fails
* @exception Exception when the account is already NPA or has zero balance
*/
public void chkNPAInfo(Hashtable accInfo) throws SQLException,Exception
{
 String parentBank        ="";
 String parentBranch      ="";
 String bank              ="";
 String branch            ="";
 String module            ="";
 String scheme            ="";
 String accno             ="";
 long   accISN            =0;
 Date curDate             =null;
 RowSet rS                =null;
 String enteredDate       ="";
 boolean chk              =false;
 double npaAmt            =0;
 double presBal           =0;
 String baseCurrency      ="";
 String acCurrencyCode    ="";
 double LocalledgerBal    =0;
 double LjrBalForeign     =0;

 try
 {
	parentBank    =(String)accInfo.get("ParentBank");
	parentBranch  =(String)accInfo.get("ParentBranch");
	bank          =(String)accInfo.get("Bank");
	branch        =(String)accInfo.get("Branch");
	module        =(String)accInfo.get("Module");
	scheme        =(String)accInfo.get("Scheme");
	accno         =(String)accInfo.get("AcctNo");
	accISN        =((Long)accInfo.get("AcctISN")).longValue();
	curDate       =(Date)accInfo.get("CurrentDate");
	LocalledgerBal=((Double)accInfo.get("LocalLedgerBalance")).doubleValue();
	LjrBalForeign =((Double)accInfo.get("LjrBalForeign")).doubleValue();
	baseCurrency  =(String)accInfo.get("strBaseCurrency");
	acCurrencyCode=(String)accInfo.get("strAcCurrencyCode");

    String qry1="";
	qry1="SELECT Max(EnteredDate) FROM TLnpaDetails  WHERE Bank=? and Branch=? and AccountISN="+accISN;
	Object qry1Params[] = {bank,branch};
	rS=getDataMgr().getRowSet(qry1,qry1Params);
	rS.first();

	if(!rS.getDate(1).equals(defaultDate))
	{
		Date curDate1       =rS.getDate(1);
 		if(curDate1!=null)
 		  enteredDate        =dateFormat.format((java.util.Date)curDate1);
      }

	String qry2="";
	qry2="SELECT * FROM TLnpaDetails WHERE Bank=? and Branch=? and AccountISN="+accISN+" and EnteredDate='"+enteredDate+"'";
	Object qry2Params[] = {bank,branch};
	rS=getDataMgr().getRowSet(qry2,qry2Params);
	 try
	 {
		chk=validatorCtlr.valCheckRowSet(rS);
	 }
	 catch(Exception e1)
	  {
	    rS=null;
	  }
	 if(chk==true)
	 {
        rS.beforeFirst();
		rS.next();
		Date nSDate  =rS.getDate("NPASINCEDATE");
		if(nSDate.equals("DEFAULT_DATE") && rS.getDouble("NPAAMT")==0)
			throw new Exception("This Account is already marked As NPA");
	 }

	 if(LocalledgerBal == 0 && acCurrencyCode.equals(baseCurrency))
		throw new Exception("Account has zero balance");

	// check for zero balance in a foreign currency account
	 if(LjrBalForeign == 0 && !acCurrencyCode.equals(baseCurrency))
		throw new Exception("Account has zero balance");
 }
 catch(SQLException e2  )
 {
  throw new SQLException(e2.getMessage());
 }
 catch(Exception e3)
 {
  throw new Exception(e3.getMessage());
 }
	rS=null;
}

/** this method will evaluate the amount of particular Account to be classified as NPA
* @return the NPA amount, 0 when the NPA date is not valid
* @exception Exception when some database or interface operation fails
*/
public double getNPAAmount(Hashtable accInfo,double debitTotal10years,java.sql.Date NPADate) throws SQLException, Exception
{
    String parentBank      ="";
    String parentBranch    ="";
    String bank            ="";
    String branch          ="";
    String module          ="";
    String scheme          ="";
    String accno           ="";
    long   accISN          =0;
    Date curDate           =null;
    Date openDate          =null;
    double debitTotal      =0;
    double creditTotal     =0;
    double npaAmount       =0;

   try
   {
	 parentBank       =(String)accInfo.get("ParentBank");
	 parentBranch     =(String)accInfo.get("ParentBranch");
     bank             =(String)accInfo.get("Bank");
     branch           =(String)accInfo.get("Branch");
     module           =(String)accInfo.get("Module");
     scheme           =(String)accInfo.get("Scheme");
     accno            =(String)accInfo.get("AcctNo");
     accISN           =((Long)accInfo.get("AcctISN")).longValue();
     curDate          =(Date)accInfo.get("CurrentDate");
     openDate         =(Date)accInfo.get("OpenDate");

     if(validatorCtlr.valNPADate(NPADate,curDate,openDate))
     {
     debitTotal =getDebitTotal(accInfo,NPADate);
     creditTotal = getCreditTotal(accInfo,NPADate);

	 npaAmount =debitTotal10years-creditTotal+debitTotal;
	 }
	 return npaAmount;
 }
 catch(SQLException e)
 {
  throw new SQLException(e.getMessage());
 }
 catch(Exception e1)
 {
  throw new Exception(e1.getMessage());
 }
}

/** get NPA DebitTotal amount
* @return the sum of debit transactions between the NPA date and the current date
* @exception Exception when some database or interface operation fails
*/
private double getDebitTotal(Hashtable accInfo,Date NPADate) throws SQLException, Exception
{
   String parentBank     ="";
   String parentBranch   ="";
   String bank           ="";
   String branch         ="";
   String module         ="";
   String scheme         ="";
   String accno          ="";
   long   accISN         =0;
   Date curDate          =null;
   String qry            =null;
   double debitAmt 		 =0;
   String strNPADate     ="";
   String strCurrentDate ="";
   RowSet rS             =null;
   try
   {
     parentBank     =(String)accInfo.get("ParentBank");
     parentBranch   =(String)accInfo.get("ParentBranch");
     bank           =(String)accInfo.get("Bank");
     branch         =(String)accInfo.get("Branch");
     module         =(String)accInfo.get("Module");
     scheme         =(String)accInfo.get("Scheme");
     accno          =(String)accInfo.get("AcctNo");
     accISN         =((Long)accInfo.get("AcctISN")).longValue();
	curDate         = (Date)accInfo.get("CurrentDate");
	if(NPADate!=null)
	 strNPADate=dateFormat.format((java.util.Date)NPADate);
	if(curDate!=null)
	 strCurrentDate=dateFormat.format((java.util.Date)curDate);
   qry            ="SELECT sum(TxnAmount) FROM TxnHistory WHERE Bank=? and Branch=? ";
   qry           +="and AccountISN="+accISN+" ";
   qry           +="and TxnIndicator LIKE '%DR' and EnteredDate ";
   qry           +="BETWEEN '"+strNPADate+"' and '"+strCurrentDate+"'";
   Object qryParams[] = {bank,branch};
   rS             =getDataMgr().getRowSet(qry,qryParams);

   boolean valid;
   try
   {
	 valid = validatorCtlr.valCheckRowSet(rS);
   }
   catch(Exception e)
   {
    throw new Exception("No Debit Balance for Account No: "+accno+"");
   }
   if(valid)
   {
     rS.first();
     debitAmt       = rS.getDouble(1);
   }
 }
 catch(SQLException e)
 {
  throw new SQLException(e.getMessage());
 }
 catch(Exception e1)
 {
  throw new Exception(e1.getMessage());
 }
 qry= null;
 return debitAmt;
}

/** get NPA CreditTotal amount
* @return the sum of credit transactions between the NPA date and the current date
* @exception Exception when some database or interface operation fails
*/
private double getCreditTotal(Hashtable accInfo,Date NPADate) throws SQLException, Exception
{

   String parentBank     ="";
   String parentBranch   ="";
   String bank           ="";
   String branch         ="";
   String module         ="";
   String scheme         ="";
   String accno          ="";
   long   accISN         =0;
   Date curDate          =null;
   String qry            =null;
   double debitAmt		 =0;
   String strNPADate     ="";
   String strCurrentDate ="";
   RowSet rS =null;

 try
 {
   parentBank     =(String)accInfo.get("ParentBank");
   parentBranch   =(String)accInfo.get("ParentBranch");
   bank           =(String)accInfo.get("Bank");
   branch         =(String)accInfo.get("Branch");
   module         =(String)accInfo.get("Module");
   scheme         =(String)accInfo.get("Scheme");
   accno          =(String)accInfo.get("AcctNo");
   accISN         =((Long)accInfo.get("AcctISN")).longValue();
	curDate         = (Date)accInfo.get("CurrentDate");
	if(NPADate!=null)
	 strNPADate=dateFormat.format((java.util.Date)NPADate);
	if(curDate!=null)
	 strCurrentDate=dateFormat.format((java.util.Date)curDate);

   qry    ="SELECT sum(TxnAmount) FROM TxnHistory WHERE Bank=? and Branch=? ";
   qry   +="and AccountISN="+accISN+" ";
   qry   +="and TxnIndicator LIKE '%CR' and EnteredDate ";
   qry   +="BETWEEN '"+strNPADate+"' and '"+strCurrentDate+"'";

   Object qryParams[] = {bank,branch};
   rS=getDataMgr().getRowSet(qry,qryParams);
   boolean valid;
   try
   {
	valid = validatorCtlr.valCheckRowSet(rS);
   }
   catch(Exception e)
   {
    throw new Exception("No Credit Balance for Account No: "+accno+"");
   }
   if(valid)
   {
     rS.first();
     debitAmt = rS.getDouble(1);
   }
  }
  catch(SQLException e)
  {
   throw new SQLException(e.getMessage());
  }
  catch(Exception e1)
  {
   throw new Exception(e1.getMessage());
  }
   qry= null;
   return debitAmt;
}

/**
 * get classification for NPA
 *@param bankCode is Bank code
 *@return ArrayList holding the class codes at index 0 and the descriptions at index 1
 * @throws SQLException
 * @throws Exception
**/
public ArrayList getNPAClassifications(String bankCode) throws SQLException,Exception

{
 RowSet rS=null;
 String qry="";
 Hashtable param=new Hashtable();
 Hashtable classCode=new Hashtable();
 ArrayList classCodeList=new ArrayList();
 int i=0;
 int classCodeListSize=0;

 try
 {
  qry="SELECT * FROM NPAclass WHERE Bank=?";
  Object qryParams[] = {bankCode};
  rS=getDataMgr().getRowSet(qry,qryParams);
  boolean valid;
  try
  {
 	valid = validatorCtlr.valCheckRowSet(rS);
  }
  catch(Exception e1)
  {
	throw new Exception("No Classification for NPA");
  }
  if(valid)
  {
		while(rS.next())
		{
			i=i+1;
			if(rS.getString("NPAclassCode")!=null)
		    {
			 classCode.put("ClassCode"+i,rS.getString("NPAclassCode"));
 		    }
 		   	if(rS.getString("Description")!=null)
	    	{
			 param.put("Desc"+i,rS.getString("Description"));
 			}
		}
		classCodeList.add(0,classCode);
		classCodeList.add(1,param);
  }
 }
 catch(SQLException e2)
 {
  throw new SQLException(e2.getMessage());
 }
 catch(Exception e3)
 {
  throw new Exception(e3.getMessage());
 }
 qry = null;
 classCode= null;
 param= null;
 return classCodeList;
}


	public boolean addNPADetails(Hashtable accountInfo, Hashtable npaInfo, String userId)

	           throws SQLException,Exception
	{

 String parentBank      ="";
 String parentBranch    ="";
 String bank            ="";
 String branch          ="";
 String module          ="";
 String scheme          ="";
 String accno           ="";
 long   accISN          =0;
 Date curDate           =null;
 String module1         ="";
 String glcode          ="";
 double LedgerBal       =0;
 double npaAmount       =0;
 Date    npaDate        =null;

 try
 {
	parentBank          =(String)accountInfo.get("ParentBank");
	parentBranch        =(String)accountInfo.get("ParentBranch");
	bank                =(String)accountInfo.get("Bank");
	branch              =(String)accountInfo.get("Branch");
	module              =(String)accountInfo.get("Module");
	scheme              =(String)accountInfo.get("Scheme");
	accno               =(String)accountInfo.get("AcctNo");
	accISN              =((Long)accountInfo.get("AcctISN")).longValue();
	curDate             =(Date)accountInfo.get("CurrentDate");
	LedgerBal           =((Double)accountInfo.get("LocalLedgerBalance")).doubleValue();
	npaAmount           =((Double)npaInfo.get("NPAAmount")).doubleValue();
	npaDate             =(Date)npaInfo.get("NPADate");
	String strNpadate   =dateFormat.format((java.util.Date)npaDate);
	// put strNPASinceDate already formatted with dateFormat
	accountInfo.put("strNPASinceDate",strNpadate);


	if(npaAmount>Math.abs(LedgerBal))
	{
         throw new EJBException("NPA Amount cannot be greater then Present Outstanding.");
	}

	insertNPADetails(accountInfo,npaInfo,userId);
	updateApplyInterest(accountInfo,false);

 }
 finally
 {
 }
  return true;
}

	public boolean addNPADetails(Hashtable accountInfo, Hashtable npaInfo, String userId,RowSet rs)
	           throws SQLException,Exception
	{

 String parentBank      ="";
 String parentBranch    ="";
 String bank            ="";
 String branch          ="";
 String module          ="";
 String scheme          ="";
 String accno           ="";
 long   accISN          =0;
 Date curDate           =null;
 String module1         ="";
 String glcode          ="";
 double LedgerBal       =0;
 double npaAmount       =0;
 Date    npaDate        =null;

 try
 {
	parentBank          =(String)accountInfo.get("ParentBank");
	parentBranch        =(String)accountInfo.get("ParentBranch");
	bank                =(String)accountInfo.get("Bank");
	branch              =(String)accountInfo.get("Branch");
	module              =(String)accountInfo.get("Module");
	scheme              =(String)accountInfo.get("Scheme");
	accno               =(String)accountInfo.get("AcctNo");
	accISN              =((Long)accountInfo.get("AcctISN")).longValue();
	curDate             =(Date)accountInfo.get("CurrentDate");
	LedgerBal           =((Double)accountInfo.get("LocalLedgerBalance")).doubleValue();
	npaAmount           =((Double)npaInfo.get("NPAAmount")).doubleValue();
	npaDate             =(Date)npaInfo.get("NPADate");
	String strNpadate   =dateFormat.format((java.util.Date)npaDate);
	accountInfo.put("dtNPASinceDate",npaDate);


	if(npaAmount>Math.abs(LedgerBal))
	{
         throw new EJBException("NPA Amount cannot be greater then Present Outstanding.");
	}

	insertNPADetailsWithRowSet(accountInfo,npaInfo,userId,rs);
	updateApplyInterestBatch(accountInfo,false,rs);

 }
 finally
 {
 }
  return true;
}



/**
 * @param accountInfo
 * @param npaInfo
 * @param userId
 * @return true when the NPA record was inserted
 * @throws SQLException
 * @throws Exception
 * @throws EJBException
 */
private boolean insertNPADetails(Hashtable accountInfo, Hashtable npaInfo, String userId)

	throws SQLException,Exception
{
    String parentBank      ="";
    String parentBranch    ="";
    String bank            ="";
    String branch          ="";
    String module          ="";
    String scheme          ="";
    String accno           ="";
    long   accISN          =0;
    Date curDate           =null;
    Date npaDate           =null;

    double npaAmount       =0;
    double InstalOD        =0;
    double InterestOD      =0;
    String classCode       ="";
    String qry             ="";
    String strNPaDate      ="";
    int i                  =0;
    int j                  =0;
    String strCurrentDate  ="";

 try
 {
   parentBank     =(String)accountInfo.get("ParentBank");
   parentBranch   =(String)accountInfo.get("ParentBranch");
   bank           =(String)accountInfo.get("Bank");
   branch         =(String)accountInfo.get("Branch");
   module         =(String)accountInfo.get("Module");
   scheme         =(String)accountInfo.get("Scheme");
   accno          =(String)accountInfo.get("AcctNo");
   accISN         =((Long)accountInfo.get("AcctISN")).longValue();
   curDate        =(Date)accountInfo.get("CurrentDate");
   npaDate        =(Date)npaInfo.get("NPADate");
   npaAmount      =((Double)npaInfo.get("NPAAmount")).doubleValue();
   classCode      =(String)npaInfo.get("ClassCode");
   InstalOD       =((Double)npaInfo.get("InstallOverDue")).doubleValue();
   InterestOD     =((Double)npaInfo.get("InterestOverDue")).doubleValue();
   if(npaDate!=null)
    strNPaDate    =dateFormat.format((java.util.Date)npaDate);
   if(curDate!=null)
    strCurrentDate=dateFormat.format((java.util.Date)curDate);

   String query="SELECT COUNT(*) FROM TLNPADETAILS WHERE ACCOUNTISN = ? AND ENTEREDDATE = ?";

	Object params[] = {new Long (accISN),curDate};

	RowSet rs = getDataMgr().getRowSet(query,params);
	if(rs.next())
	{
		rs.first();
		int check=rs.getInt(1);
		if(check>0)
		      throw new EJBException("Account already mark as NPA for this date.");
	}


   String queryAcctNPA = "";


    queryAcctNPA+="INSERT INTO TLNPADetails(Bank, Branch, Module, Scheme, AccountNo, AccountISN,  EnteredDate, NPASinceDate, NPAamt, NPAClassCode, InstalmentOD,INTERESTOVERDUE,NPAmarkedUserID) ";
		     queryAcctNPA+="VALUES('"+escapeLiteral(bank)+"','"+escapeLiteral(branch)+"','"+escapeLiteral(module)+"','"+escapeLiteral(scheme)+"','"+escapeLiteral(accno)+"',"+accISN+",'"+strCurrentDate+"','"+strNPaDate+"',";
		     queryAcctNPA+=npaAmount+",'"+escapeLiteral(classCode)+"',"+InstalOD+","+InterestOD+",'"+escapeLiteral(userId)+"')";

   if(dataCtlr.addNewRecord(queryAcctNPA)==0)
   {
    throw new SQLException("Error during insertion");
   }
}
catch(SQLException e)
{
  throw new SQLException(e.getMessage());
}
 return true;
}

    /**
     * Doubles single quotes so the value can be placed inside a quoted SQL string literal.
     */
private static String escapeLiteral(String value)
    {
        // A null comes back as null, and string concatenation then writes the text null inside the
        // quotes. Only single quotes are changed; for example, O'Brien becomes O''Brien.
        if(value==null)
            return null;
        StringBuffer buffer=new StringBuffer(value.length()+8);
        for(int i=0;i<value.length();i++){
            char c=value.charAt(i);
            if(c=='\'')
                buffer.append('\'');
            buffer.append(c);
        }
        return buffer.toString();
    }


private boolean insertNPADetailsWithRowSet(Hashtable accountInfo, Hashtable npaInfo, String userId,RowSet rs)

	throws SQLException,Exception
{
    String parentBank      ="";
    String parentBranch    ="";
    String bank            ="";
    String branch          ="";
    String module          ="";
    String scheme          ="";
    String accno           ="";
    long   accISN          =0;
    long   customerISN      = 0;
    Date curDate           =null;
    Date npaDate           =null;

    double npaAmount       =0;
    double InstalOD        =0;
    double InterestOD      =0;
    String classCode       ="";
    String qry             ="";
    String strNPaDate      ="";
    int i                  =0;
    int j                  =0;
    String strCurrentDate  ="";

 try
 {
   parentBank     =(String)accountInfo.get("ParentBank");
   parentBranch   =(String)accountInfo.get("ParentBranch");
   bank           =(String)accountInfo.get("Bank");
   branch         =(String)accountInfo.get("Branch");
   module         =(String)accountInfo.get("Module");
   scheme         =(String)accountInfo.get("Scheme");
   accno          =(String)accountInfo.get("AcctNo");
   accISN         =((Long)accountInfo.get("AcctISN")).longValue();
   customerISN    =((Long)accountInfo.get("CustISN")).longValue();
   curDate        =(Date)accountInfo.get("CurrentDate");
   npaDate        =(Date)npaInfo.get("NPADate");
   npaAmount      =((Double)npaInfo.get("NPAAmount")).doubleValue();
   classCode      =(String)npaInfo.get("ClassCode");
   InstalOD       =((Double)npaInfo.get("InstallOverDue")).doubleValue();
   InterestOD     =((Double)npaInfo.get("InterestOverDue")).doubleValue();
   if(npaDate!=null)
    strNPaDate    =dateFormat.format((java.util.Date)npaDate);
   if(curDate!=null)
    strCurrentDate=dateFormat.format((java.util.Date)curDate);

   String query="SELECT COUNT(*) FROM TLNPADETAILS WHERE ACCOUNTISN = ? AND ENTEREDDATE =?";

	Object params[] = {new Long (accISN),curDate};

	RowSet rsCount = getDataMgr().getRowSet(query,params);
	if(rsCount.next())
	{
		rsCount.first();
		int check=rsCount.getInt(1);
		if(check>0)
		      throw new EJBException("Account already mark as NPA for this date.");
	}

	ArrayList params1 =new ArrayList();
	ArrayList paramFormats =new ArrayList();
	ArrayList paramValues =new ArrayList();
	Vector vectFormat =new Vector();
	Vector vectVal =new Vector();
	vectFormat.add("String");
	vectFormat.add("String");
	vectFormat.add("String");
	vectFormat.add("String");
	vectFormat.add("String");
	vectFormat.add("Long");
	vectFormat.add("Date");
	vectFormat.add("Date");
	vectFormat.add("Double");
	vectFormat.add("String");
	vectFormat.add("Double");
	vectFormat.add("Double");
	vectFormat.add("String");
	vectFormat.add("Long");

	vectVal.add(bank);
	vectVal.add(branch);
	vectVal.add(module);
	vectVal.add(scheme);
	vectVal.add(accno);
	vectVal.add(new Long(accISN));
	vectVal.add(curDate);
	vectVal.add(npaDate);
	vectVal.add(new Double(npaAmount));
	vectVal.add(classCode);
	vectVal.add(new Double(InstalOD));
	vectVal.add(new Double(InterestOD));
	vectVal.add(userId);
	vectVal.add(new Long(customerISN));

	// statement id of the NPA insert for the main account
	params1.add(new Integer(10238));
	paramFormats.add(vectFormat);
	paramValues.add(vectVal);

	rs.beforeFirst();
	while(rs.next())
	{
	  long accts=rs.getLong("AccountISN");
	  if(accISN!=accts)
	  {
		double npaAmount1 =0;

		accountInfo.remove("AcctISN");
		accountInfo.put("AcctISN",new Long(accts));

		Hashtable data=getAcctDetailsforNPA(accountInfo);
		double dayLedBal=((Double)data.get("DayOpnLedgerBal")).doubleValue();
	    npaAmount1 =getNPAAmount(accountInfo,dayLedBal,npaDate);
		if(npaAmount1<0)
			npaAmount1=-(npaAmount1);

		Vector vectFormat1 =new Vector();
		Vector vectVal1 =new Vector();
		vectFormat1.add("String");
		vectFormat1.add("String");
		vectFormat1.add("String");
		vectFormat1.add("String");
		vectFormat1.add("String");
		vectFormat1.add("Long");
		vectFormat1.add("Date");
		vectFormat1.add("Date");
		vectFormat1.add("Double");
		vectFormat1.add("String");
		vectFormat1.add("String");
		vectFormat1.add("Long");

		vectVal1.add(bank);
		vectVal1.add(rs.getString("Branch"));
		vectVal1.add(rs.getString("Module"));
		vectVal1.add(rs.getString("Scheme"));
		vectVal1.add(rs.getString("AccountNo"));
		vectVal1.add(new Long(rs.getLong("AccountISN")));
		vectVal1.add(curDate);
		vectVal1.add(npaDate);
		vectVal1.add(new Double(npaAmount1));
		vectVal1.add(classCode);
		vectVal1.add(userId);
		vectVal1.add(new Long(customerISN));

		// statement id of the NPA insert for the customer's other accounts
		params1.add(new Integer(10239));
		paramFormats.add(vectFormat1);
		paramValues.add(vectVal1);

	  }
	}

	accountInfo.remove("AcctISN");
	accountInfo.put("AcctISN",new Long(accISN));

	int [] res =new int[params1.size()];

	for(int k1=0;k1<params1.size();k1++)
	{
		 res[k1]=dataCtlr.addNewRecord(((Integer)params1.get(k1)).intValue(),(Vector)paramFormats.get(k1),(Vector)paramValues.get(k1));
	}

   if(res[0]==0)
   {
    throw new SQLException("Error during insertion");
   }
}
catch(SQLException e)
{
  throw new SQLException(e.getMessage());
}
finally
{
 qry= null;
}
 return true;
}


	public RowSet getNPADetails(Hashtable acctInfoHash)
	throws Exception
	{

		RowSet rsNPA=null;
		long accISNTmp=0;
		long customerISN = 0;
		Date currentDate=null;
		String strCurrDate="";

		try
		{
			accISNTmp = ((Long) acctInfoHash.get("AcctISN")).longValue();
			customerISN = ((Long) acctInfoHash.get("CustISN")).longValue();
			currentDate = (Date)acctInfoHash.get("CurrentDate");
			strCurrDate=dateFormat.format((java.util.Date)currentDate);



		 String query="SELECT NPAAMT,INTERESTOVERDUE,INSTALMENTOD FROM TLNPADETAILS WHERE CUSTOMERISN=? AND ENTEREDDATE =? and NVL(NPAMARKEDOFFID,' ' )=' ' AND ACCOUNTISN NOT IN (?) ";

		 Object vals[]={new Long(customerISN),currentDate,new Long(accISNTmp)};

		 rsNPA = getDataMgr().getRowSet(query,vals);

		 rsNPA.beforeFirst();
		}
		catch(Exception e)
		{
			System.out.println("ONLY ONE ACCOUNT IN TLNPADETAILS"+e);
		}
		return rsNPA;
    }

/*
 * 
 * Session Bean 
 * 
 */
	
// global methods

	/**
	 * updateApplyInterest
	 * 
	 * @param htblParam contains the account parameters
	 * @param blnPA if true ApplyInterest is set to "Y", else to "N"
	 * @return boolean returns true if operation is done successfully
	 * @throws SQLException, all Database exceptions are propogated
	 * @throws Exception, all other exceptions are propogated
	 * 
	 */	
	
	private boolean updateApplyInterest(Hashtable htblParam,boolean blnPA) throws SQLException,Exception {

					String strParentBank, strParentBranch, strBank, strBranch, strModule, strScheme, strAcctNo;
					long lngAcctISN = 0;
					String strSql = null;
					String strApplyInterest = "";
					Date dtCurrentDate ;															
					int intRPP;
					String strNPADate = "" ;

			try {
					strParentBank = (String)htblParam.get("ParentBank");
					strParentBranch = (String)htblParam.get("ParentBranch");
					strBank = (String)htblParam.get("Bank");
					strBranch = (String)htblParam.get("Branch");
					strModule = (String)htblParam.get("Module");
					strScheme = (String)htblParam.get("Scheme");
					strAcctNo = (String)htblParam.get("AcctNo");				
					lngAcctISN = ((Long)htblParam.get("AcctISN")).longValue() ;				
					dtCurrentDate = (Date)htblParam.get("CurrentDate");

					System.out.println("htblParam = " + htblParam);
					if(blnPA)
						strApplyInterest = "Y";
					else
						strApplyInterest = "N";
				if( htblParam.get("strNPASinceDate")!= null && ((String)htblParam.get("strNPASinceDate")).trim().length() > 0 )
				{
					String strNPASinceDate = (String)htblParam.get("strNPASinceDate");
					
					strNPADate = " , NPAsinceDate = '"+quoteLiteral(strNPASinceDate)+"'  ";
				}
				
					strSql =
						"UPDATE AccountMaster "
						+"SET  ApplyInterest= '"+strApplyInterest+"' "
						+ strNPADate +
						" WHERE Bank='"+quoteLiteral(strBank)+"' "
						+"and Branch='"+quoteLiteral(strBranch)+"' "
						+"and AccountISN="+lngAcctISN;

					intRPP = dataCtlr.updateRecord(strSql);

					if(intRPP==0)
					{
							throw new SQLException("Error during updation");
					}
	
						return true;
			} 
			catch(Exception e) 
			{
					throw new EJBException(e.getMessage());
			}
	}

	/**
	 * Doubles every single quote so the value can sit inside a SQL string literal, e.g. O'Brien
	 * becomes O''Brien. A null comes back null, and string concatenation then writes the text null
	 * between the quotes.
	 */
	private static String quoteLiteral(String value)
	{
		return (value == null) ? null : value.replace("'", "''");
	}

	private boolean updateApplyInterestBatch(Hashtable htblParam,boolean blnPA,RowSet rsAccountISNList) throws SQLException,Exception {

					String strParentBank, strParentBranch, strBank, strBranch, strModule, strScheme, strAcctNo;
					long lngAcctISN = 0;
					String strApplyInterest = "";
					
					ArrayList arlBatchSQLParams;
				ArrayList arlBatchSQLStmtTypes;

				Date dtCurrentDate ;															
				String strNPADate = "" ;
				Object obj = null;
				Date dtNPASinceDate = null;
				int iBatchType = 10231;
				ArrayList arlIndivSQLParams = new ArrayList();
				ArrayList arlIndivSQLStmtTypes = new ArrayList();
					String strSql = null; 

			try {
					strParentBank = (String)htblParam.get("ParentBank");
					strParentBranch = (String)htblParam.get("ParentBranch");
					strBank = (String)htblParam.get("Bank");
					strBranch = (String)htblParam.get("Branch");
					strModule = (String)htblParam.get("Module");
					strScheme = (String)htblParam.get("Scheme");
					strAcctNo = (String)htblParam.get("AcctNo");				
					lngAcctISN = ((Long)htblParam.get("AcctISN")).longValue() ;				
					dtCurrentDate = (Date)htblParam.get("CurrentDate");

					System.out.println("htblParam = " + htblParam);
					
					if(blnPA)
						strApplyInterest = "Y";
					else
						strApplyInterest = "N";
						
				if( htblParam.get("strNPASinceDate")!= null && ((String)htblParam.get("strNPASinceDate")).trim().length() > 0 )
				{
					String strNPASinceDate = (String)htblParam.get("strNPASinceDate");
					strNPADate = " , NPAsinceDate = '"+strNPASinceDate+"'  ";
					iBatchType = 10232;
					dtNPASinceDate = (Date)htblParam.get("dtNPASinceDate");
				}
				
				arlBatchSQLParams = new ArrayList();
				ArrayList arlTemp = null;
				// if NPADate = "" do not update NPAsinceDate
				if(strNPADate.equals(""))
				{
					arlBatchSQLStmtTypes = new ArrayList();
						arlBatchSQLStmtTypes.add("String");
						arlBatchSQLStmtTypes.add("String");
						arlBatchSQLStmtTypes.add("String");
						arlBatchSQLStmtTypes.add("Long");
	
					arlTemp = new ArrayList();
						arlTemp.add(strApplyInterest);
						arlTemp.add(strBank);
						arlTemp.add(strBranch);
						arlTemp.add(new Long(lngAcctISN));
				}
				else
				{
					arlBatchSQLStmtTypes = new ArrayList();
						arlBatchSQLStmtTypes.add("String");
						arlBatchSQLStmtTypes.add("Date");
						arlBatchSQLStmtTypes.add("String");
						arlBatchSQLStmtTypes.add("String");
						arlBatchSQLStmtTypes.add("Long");

					arlTemp = new ArrayList();
						arlTemp.add(strApplyInterest);
						arlTemp.add(dtNPASinceDate);
						arlTemp.add(strBank);
						arlTemp.add(strBranch);
						arlTemp.add(new Long(lngAcctISN));
				}		
				arlBatchSQLParams.add(arlTemp);
				rsAccountISNList.beforeFirst();			
				while(rsAccountISNList.next())
				{
						if(lngAcctISN == rsAccountISNList.getLong("AccountISN"))
							continue;
						arlTemp = new ArrayList();
						if(strNPADate.equals(""))
						{
							arlTemp.add(strApplyInterest);
							arlTemp.add(strBank);
							arlTemp.add(rsAccountISNList.getString("Branch"));
							arlTemp.add(new Long(rsAccountISNList.getLong("AccountISN")));
						}
						else
						{
							arlTemp.add(strApplyInterest);
							arlTemp.add(dtNPASinceDate);
							arlTemp.add(strBank);
							arlTemp.add(rsAccountISNList.getString("Branch"));
							arlTemp.add(new Long(rsAccountISNList.getLong("AccountISN")));
						}
							arlBatchSQLParams.add(arlTemp);
						arlTemp = null;
				}
				int iRPPArr[] = dataCtlr.preStmtExecuteBatch(iBatchType,arlBatchSQLParams,arlBatchSQLStmtTypes);

					if(iRPPArr[0]==0)
					{
						throw new SQLException("Error during updation");
					}
	
						return true;
			} 
			catch(Exception e) 
			{
					throw new EJBException(e.getMessage());
			}
	}


	
	/**
	 * chkPAInfo
	 * 
	 * @param htblParam AccountInfo containing KeyValues as
	 * the parameters
	 * @return Hashtable containing the NPA date, NPA amount and the latest entered date
	 * @throws SQLException, if Database Exception occurs
	 * @throws Exception if any other Exception occurs
	 * 
	 */
		
	public Hashtable chkPAInfo(Hashtable htblParam) throws SQLException,Exception
	{				
				String strParentBank, strParentBranch, strBank, strBranch, strModule, strScheme, strAcctNo;
				long lngAcctISN = 0;

				String strSql , strTemp;
				RowSet rsTemp;
				Date dtCurrentDate;
				Object obj = null,objTemp=null ;																	
				Object objMaxEntDate = null;
				String strMaxEntdDate = "";
				int iCount=0;
				Date dtNPAsinceDate = null;
				Hashtable htblPADetails = new Hashtable();
				double dblNPAamt = 0.0;

			try {
					strParentBank = (String)htblParam.get("ParentBank");
					strParentBranch = (String)htblParam.get("ParentBranch");
					strBank = (String)htblParam.get("Bank");
					strBranch = (String)htblParam.get("Branch");
					strModule = (String)htblParam.get("Module");
					strScheme = (String)htblParam.get("Scheme");
					strAcctNo = (String)htblParam.get("AcctNo");				
					lngAcctISN = ((Long)htblParam.get("AcctISN")).longValue() ;				
					dtCurrentDate = (Date)htblParam.get("CurrentDate");					


					strSql = "SELECT Max(EnteredDate) FROM TLnpaDetails "
					+"WHERE Bank=? "
					+"and Branch=? "
					+"and AccountISN=?";

					Object objMaxArgs[] = {strBank , strBranch , new Long( lngAcctISN ) };
					rsTemp = getDataMgr().getRowSet( strSql, objMaxArgs );

					rsTemp.first();

				// if there is no max date or it is the default date then the record is not marked NPA
				if ( rsTemp.getDate(1) == null || rsTemp.getDate(1).equals( this.defaultDate ) )
				throw new Exception( "Account is not Marked NPA" ) ;

					objMaxEntDate = rsTemp.getDate(1) ;

				if( objMaxEntDate != null )
					strMaxEntdDate = dateFormat.format(objMaxEntDate);

					String strNPASql = "SELECT * FROM TLNPADETAILS WHERE BANK=? AND BRANCH=? AND ACCOUNTISN=? AND ENTEREDDATE=?";

					Object objArgs[] = {strBank , strBranch , new Long( lngAcctISN ), objMaxEntDate };
					RowSet rsNPARowSet = getDataMgr().getRowSet( strNPASql, objArgs ) ;
					
					try
					{
						validatorCtlr.valCheckRowSet( rsNPARowSet ) ;
					}
					catch( Exception e )
					{
						throw new Exception( "Account is not Marked NPA" );
					}

					rsNPARowSet.first() ;
					if( ( rsNPARowSet.getDate( "NPAsinceDate" ) ) != null )
						dtNPAsinceDate = rsNPARowSet.getDate( "NPAsinceDate" ) ;	

					dblNPAamt = rsNPARowSet.getDouble( "NPAamt" );					

					// check whether account is marked for PA or not and also whether PA pending for Authorisation or not
					if( !( ( ( rsNPARowSet.getDate( "PAsinceDate" ) ).equals( this.defaultDate ) ) && ( rsNPARowSet.getDouble( "PAamt" ) == 0 ) )  )
					throw new Exception( "Account is already Marked as PA" );
					
					// check whether account is marked NPA but  not yet authorised or not
					if( ( rsNPARowSet.getString("NPAMARKEDOFFID") ).trim().equals("") )
					throw new Exception( "Account Marked NPA but not yet authorised" );

					htblPADetails.put( "NPADate", dtNPAsinceDate ) ;				
					htblPADetails.put( "NPAAmt", new Double( dblNPAamt ) ) ;

					htblPADetails.put( "MaxEnteredDate", objMaxEntDate ) ;
					
					return htblPADetails ;
			}
			catch(SQLException e)
			{
					throw new SQLException(e.getMessage());
			}	
			catch(Exception e)
			{
					throw new Exception(e.getMessage());
			}							
}


	public void chkPADetails(Hashtable htblParam) throws Exception
	{
		// Objects to store Field values
					Object objNPADateValue = null, objPAdateValue = null ;
					double dblPAAmtValue = 0.0, dblNPAAmtValue = 0.0;
					String strWar = "";

			try
			{				
				
					objNPADateValue = htblParam.get( "NPADate" ) ;
					dblNPAAmtValue = ( ( Double ) htblParam.get( "NPAAmt" ) ).doubleValue() ;		
					objPAdateValue = htblParam.get( "PADate" ) ;		
					dblPAAmtValue = ( ( Double ) htblParam.get( "PAAmt" ) ).doubleValue() ;								
					
					// Check for PA Date Greater then NPA date
					if( !validatorCtlr.valPADate( ( java.sql.Date ) objPAdateValue , ( java.sql.Date ) objNPADateValue ) )
					{
						throw new Exception( "PA Since Date cannot be Less then NPA Since Date" ) ;
					}
				// check if PA Amount is Greater then NPA Amt throw warning					
				if( dblPAAmtValue > dblNPAAmtValue )
					throw new Warning( "PA Amount is greater then NPA Amount" );
			}
			catch( Warning e )
			{
				throw e;
			}
			catch( Exception e )
			{
				throw new Exception( e.getMessage() ) ;
			}			
}



	/**
	 * updatePADetails
	 * 
	 * @param htblParam Hashtable containing the account parameters
	 * @param dtPADate PA since date
	 * @param dblPAAmt PA amount
	 * @return boolean returns true if operation is done successfully
	 * @throws SQLException, if Database Exception occurs
	 * @throws Exception if any other Exception occurs
	 * 
	 */		 
	 
	public boolean updatePADetails(Hashtable htblParam , Date dtPADate, double dblPAAmt ) throws SQLException,Exception
	{
				String strParentBank, strParentBranch, strBank, strBranch, strModule, strScheme, strAcctNo, strUserId, strLoanType;
				long lngAcctISN = 0;

				Date dtCurrentDate ;			
				boolean blnResult = false;

			try
			{                                                                                                            
					strParentBank = (String)htblParam.get("ParentBank");
					strParentBranch = (String)htblParam.get("ParentBranch");
					strBank = (String)htblParam.get("Bank");
					strBranch = (String)htblParam.get("Branch");
					strModule = (String)htblParam.get("Module");
					strScheme = (String)htblParam.get("Scheme");
					strAcctNo = (String)htblParam.get("AcctNo");				
					lngAcctISN = ((Long)htblParam.get("AcctISN")).longValue() ;				
					dtCurrentDate = (Date)htblParam.get("CurrentDate");	

				// update PA details and then set Apply Interest
				if( updatePADetailsRecord( htblParam , dtPADate , dblPAAmt ) && updateApplyInterest( htblParam , true ) )
					blnResult = true;

				return blnResult;
			}
			catch(SQLException e)
			{
				throw new SQLException(e.getMessage());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}			
			
	}


	public boolean updatePADetails(Hashtable htblParam , Date dtPADate, double dblPAAmt, RowSet rsAccountISNList ) throws SQLException,Exception
	{
				String strParentBank, strParentBranch, strBank, strBranch, strModule, strScheme, strAcctNo, strUserId, strLoanType;
				long lngAcctISN = 0;

				Date dtCurrentDate ;			
			try
			{                                                                                                            
					strParentBank = (String)htblParam.get("ParentBank");
					strParentBranch = (String)htblParam.get("ParentBranch");
					strBank = (String)htblParam.get("Bank");
					strBranch = (String)htblParam.get("Branch");
					strModule = (String)htblParam.get("Module");
					strScheme = (String)htblParam.get("Scheme");
					strAcctNo = (String)htblParam.get("AcctNo");				
					lngAcctISN = ((Long)htblParam.get("AcctISN")).longValue() ;				
					dtCurrentDate = (Date)htblParam.get("CurrentDate");	

				updatePADetailsBatch( htblParam , dtPADate , dblPAAmt, rsAccountISNList );
				updateApplyInterestBatch( htblParam , true, rsAccountISNList );

				return true;
			}
			catch(SQLException e)
			{
				throw new SQLException(e.getMessage());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}			
			
	}



	/**
	 * updatePADetailsRecord
	 * 
	 * @param htblParam Hashtable containing the account parameters
	 * @param objPADate PA since date
	 * @param dblPAAmt PA amount
	 * @return boolean returns true if operation is done successfully
	 * @throws SQLException, if Database Exception occurs
	 * @throws Exception if any other Exception occurs
	 * 
	 */	 
	 
	private boolean updatePADetailsRecord(Hashtable htblParam , Date objPADate, double dblPAAmt) throws SQLException,Exception
	{

					String strParentBank, strParentBranch, strBank, strBranch, strModule, strScheme, strAcctNo, strParam,
								strAcctType,strPADate,strTemp,strAddUpd,strArray[],strSinceDateVal,strUserId;
					long lngAcctISN = 0;
					String strSql = null;
					Date dtCurrentDate,dtNPAsinceDate,dtDemandDate ;															
					int intRPP;
					Object obj;
					String strArr[];
					double dblPenalIntRate=0.0,dblIntRate=0.0,dblMaxNPAAmt=0.0;

					Date dtMaxEnteredDate = null;
					String strMaxEnteredDate = "";
					String strEnteredDateClause = "";
					String strPADateClause = "";
					String strPASinceDate = "";
					
			try
			{
					strParentBank = (String)htblParam.get("ParentBank");
					strParentBranch = (String)htblParam.get("ParentBranch");
					strBank = (String)htblParam.get("Bank");
					strBranch = (String)htblParam.get("Branch");
					strModule = (String)htblParam.get("Module");
					strScheme = (String)htblParam.get("Scheme");
					strAcctNo = (String)htblParam.get("AcctNo");				
					lngAcctISN = ((Long)htblParam.get("AcctISN")).longValue() ;				
					dtCurrentDate = (Date)htblParam.get("CurrentDate");					
					strUserId = (String)htblParam.get("strUserId");
					dtMaxEnteredDate = (Date)htblParam.get("MaxEnteredDate");					

				if(  objPADate != null   )
					strPASinceDate = dateFormat.format( objPADate );

				if( dtMaxEnteredDate != null )
					strMaxEnteredDate = dateFormat.format( dtMaxEnteredDate );

					strSql =
						"UPDATE TLNPADetails "
						+"SET  PASinceDate= '"+strPASinceDate+"',"
						+" PAAmt="+dblPAAmt+","
						+" PAMarkedUserID = '" + quoteLiteral(strUserId) + "' "
						+"WHERE Bank='"+quoteLiteral(strBank)+"' "
						+"and Branch='"+quoteLiteral(strBranch)+"' "
						+"and AccountISN="+lngAcctISN+
						" and EnteredDate='"+strMaxEnteredDate+"'";

					intRPP = dataCtlr.updateRecord(strSql);

				if(intRPP==0)
					{
							throw new SQLException("Error during updation");
					}

						return true;
			}		
			catch(SQLException e)
			{
					throw new SQLException(e.getMessage());
			}		
	}

	private boolean updatePADetailsBatch(Hashtable htblParam , Date objPADate, double dblPAAmt, RowSet rsAccountISNList) throws SQLException,Exception
	{
					String strParentBank, strParentBranch, strBank, strBranch, strModule, strScheme, strAcctNo;
					String strUserId;					
					long lngAcctISN = 0;					
					Date dtCurrentDate, dtMaxEnteredDate ;															
					int intRPP;
					int arrRPP[];					
					String strPASinceDate = "";
					String strMaxEnteredDate = "";
					Object obj = null;

					ArrayList arlBatchSQLParams;
					ArrayList arlBatchSQLStmtTypes;

					ArrayList arlIndivSQLParams = new ArrayList();
					String strSql = null; 
			try
			{
					strParentBank = (String)htblParam.get("ParentBank");
					strParentBranch = (String)htblParam.get("ParentBranch");
					strBank = (String)htblParam.get("Bank");
					strBranch = (String)htblParam.get("Branch");
					strModule = (String)htblParam.get("Module");
					strScheme = (String)htblParam.get("Scheme");
					strAcctNo = (String)htblParam.get("AcctNo");				
					lngAcctISN = ((Long)htblParam.get("AcctISN")).longValue() ;				
					dtCurrentDate = (Date)htblParam.get("CurrentDate");					

					strUserId = (String)htblParam.get("strUserId");
					dtMaxEnteredDate = (Date)htblParam.get("MaxEnteredDate");					

					if(  objPADate != null   ) 
						strPASinceDate = dateFormat.format( objPADate );

					if( dtMaxEnteredDate != null )
						strMaxEnteredDate = dateFormat.format( dtMaxEnteredDate );

					ArrayList arlTemp = null;

					arlBatchSQLStmtTypes = new ArrayList();
						arlBatchSQLStmtTypes.add("Date");
						arlBatchSQLStmtTypes.add("Double");
						arlBatchSQLStmtTypes.add("String");
						arlBatchSQLStmtTypes.add("String");
						arlBatchSQLStmtTypes.add("String");
						arlBatchSQLStmtTypes.add("Long");
						arlBatchSQLStmtTypes.add("Date");

					arlBatchSQLParams = new ArrayList();
					arlTemp = new ArrayList();
						arlTemp.add(objPADate);
						arlTemp.add(new Double(dblPAAmt));
						arlTemp.add(strUserId);
						arlTemp.add(strBank);
						arlTemp.add(strBranch);
						arlTemp.add(new Long(lngAcctISN));
						arlTemp.add(dtMaxEnteredDate);
						arlBatchSQLParams.add(arlTemp);
					rsAccountISNList.beforeFirst();
					while(rsAccountISNList.next())
					{
						if(lngAcctISN==rsAccountISNList.getLong("AccountISN"))
							continue;
						arlTemp = new ArrayList();
							arlTemp.add(objPADate);
							arlTemp.add(new Double(dblPAAmt));
							arlTemp.add(strUserId);
							arlTemp.add(strBank);
							arlTemp.add(rsAccountISNList.getString("Branch"));
							arlTemp.add(new Long(rsAccountISNList.getLong("AccountISN")));
							arlTemp.add(dtMaxEnteredDate);
						arlBatchSQLParams.add(arlTemp);
					}
					int iRPPArr[] = dataCtlr.preStmtExecuteBatch(10230,arlBatchSQLParams,arlBatchSQLStmtTypes);
					if(iRPPArr[0]==0)
					{
						throw new SQLException("Error during updation");
					}

						return true;
			} 
			catch(SQLException e)
			{
				throw new SQLException(e.getMessage());
			}			
	}




	/**
	 * getLegalScheme
	 * 
	 * @param strBank string value for Bank
	 * @param strBranch string value for Branch
	 * @param strModule string value for Module
	 * @param strScheme string value for Scheme
	 * @return String returns the SprtLegalScheme flag of the scheme in upper case, if the scheme type is 'R' Regular
	 * @throws SQLException, if Database Exception occurs 
	 * @throws Exception if any other Exception occurs
	 */	 
	 
	
	public String getLegalScheme(String strBank,String strBranch,String strModule,String strScheme) throws SQLException,Exception
	{
				RowSet rsSchemeDefns = null;				
				String strSql = null;
				int intRowCount = 0;
				Object obj = null;
				String strLegalScheme = "",strLegalModule="",strSpectLegalScheme="";

			try
			{
				strSql = "SELECT  SchemeType, SprtLegalScheme, LegalScheme, LegalModule FROM SchemeDefinitions "
									+"WHERE Bank=? "
									+"and Branch=? "
									+"and Module=? "
									+"and Scheme=?";

				Object objSchemeArgs[] = {strBank , strBranch , strModule , strScheme };
				rsSchemeDefns = getDataMgr().getRowSet( strSql, objSchemeArgs );

				boolean blnSchemeFound;
				try
				{
					blnSchemeFound = validatorCtlr.valCheckRowSet(rsSchemeDefns);
				}
				catch(Exception exp)
				{
					throw new Exception("No Scheme Type for this Scheme");
				}

				if( blnSchemeFound )
				{
					rsSchemeDefns.first();

				if(!validatorCtlr.valSchemeType( rsSchemeDefns , "R") )
						throw new EJBException("Scheme is not Regular");

					if(rsSchemeDefns.getString("SprtLegalScheme")!=null)
						strSpectLegalScheme = rsSchemeDefns.getString("SprtLegalScheme").toUpperCase();
					if(rsSchemeDefns.getString("LegalScheme")!=null)
						strLegalScheme = rsSchemeDefns.getString("LegalScheme");			
					if(rsSchemeDefns.getString("LegalModule")!=null)
						strLegalModule = rsSchemeDefns.getString("LegalModule");
					if( strSpectLegalScheme.equalsIgnoreCase("Y") )
					{
						Object objTemp = null;
						String strSqlLegal = null;
						RowSet rsSchDefLegal = null;

						strSqlLegal =
						"SELECT  * FROM SchemeDefinitions "
						+"WHERE Bank=? "
						+"and Branch=? "
						+"and Module=? "					
						+"and Scheme=?";

						Object objLegalArgs[] = {strBank , strBranch , strLegalModule , strLegalScheme };
						rsSchDefLegal = getDataMgr().getRowSet( strSqlLegal, objLegalArgs );

						boolean blnLegalFound;
						try
						{
							blnLegalFound = validatorCtlr.valCheckRowSet(rsSchDefLegal);
						}
						catch(Exception exp)
						{
							throw new Exception("Legal Scheme not Defined.");
						}

						if( blnLegalFound )
						{
							rsSchDefLegal.first();
							if(!validatorCtlr.valSchemeType( rsSchDefLegal , "L"))
								throw new Exception("Legal scheme in Scheme parameters is not Legal Scheme");
						}
					} // end if strSpectLegalScheme = Y
				} // end if valCheckRowSet
			} // end try
			catch(SQLException e)
			{
					throw new SQLException(e.getMessage());
			}
			catch(Exception e)
			{
					throw new Exception(e.getMessage());
			}

					obj = null;
			return strSpectLegalScheme;		
	}


	/**
	 * chkAcctSuitNPAInfo
	 * 
	 * @param htblParam Hashtable containing the account parameters
	 * @throws SQLException, if Database Exception occurs
	 * @throws Exception if any other Exception occurs
	 * 
	 */
		
	public void chkAcctSuitNPAInfo(Hashtable htblParam) throws SQLException,Exception
	{		
		
				String strParentBank, strParentBranch, strBank, strBranch, strModule, strScheme, strAcctNo;
				long lngAcctISN = 0;

				String strSql = null; 		
				RowSet rsTemp;
				Date dtCurrentDate;
				Object objTemp;
				int iResult=0;
			try
			{
					strParentBank = (String)htblParam.get("ParentBank");
					strParentBranch = (String)htblParam.get("ParentBranch");
					strBank = (String)htblParam.get("Bank");
					strBranch = (String)htblParam.get("Branch");
					strModule = (String)htblParam.get("Module");
					strScheme = (String)htblParam.get("Scheme");
					strAcctNo = (String)htblParam.get("AcctNo");				
					lngAcctISN = ((Long)htblParam.get("AcctISN")).longValue() ;				
					dtCurrentDate = (Date)htblParam.get("CurrentDate");

					strSql = "SELECT count(*) FROM TLnpaDetails "
					+"WHERE Bank=? "
					+"and Branch=? "
					+"and AccountISN=?"
					+" AND NPAMARKEDOFFID IS NOT NULL and PAMARKEDOFFID IS NULL";

					Object objCountArgs[] = {strBank , strBranch , new Long( lngAcctISN ) };
					rsTemp = getDataMgr().getRowSet( strSql, objCountArgs );
					rsTemp.first();

					iResult = rsTemp.getInt(1);
					if( iResult <= 0)
					{
						throw new Exception("Account is not marked as NPA or Pending for NPA Authorisation");
					}					
      }
			catch(SQLException e)
			{
				throw new EJBException(e.getMessage());
			}
			catch(Exception e)
			{
				throw new Exception(e.getMessage());
			}					
					objTemp = null;
	}

	public void chkAcctForSuit(long lngAcctIsn)
					throws SQLException,Exception
	{
					
					Object objTemp = null;
					String strQuery = "";
					int iCount=0;
			try
			{
					strQuery = "Select Count(*) from SuitFiledDetails where AccountIsn = "+lngAcctIsn;
					RowSet rsCheckSuitFiledAcct = dataCtlr.getRowSet(strQuery);
					rsCheckSuitFiledAcct.first();

					iCount = rsCheckSuitFiledAcct.getInt(1);
					if( iCount >= 1 )
					{
						throw new Exception("Account is already Suit Filed.");
					}					
      		}
			catch(SQLException e)
			{
				throw new Exception(e.getMessage());
			}
			catch(Exception e)
			{
				throw new Exception(e.getMessage());
			}					

					objTemp = null;
	}




	public boolean addSuitfiledDetails(Hashtable htblParam,Hashtable htblSuitDetails,String strUserId,String strSuitCode)
					throws SQLException,Exception	
	{
		
					boolean blnResult = false;
					String strParentBank, strParentBranch, strBank, strBranch, strModule, strScheme, strAcctNo;
					long lngAcctISN = 0;
					Date dtCurrentDate ;			
			try
			{
					strParentBank = (String)htblParam.get("ParentBank");
					strParentBranch = (String)htblParam.get("ParentBranch");
					strBank = (String)htblParam.get("Bank");
					strBranch = (String)htblParam.get("Branch");
					strModule = (String)htblParam.get("Module");
					strScheme = (String)htblParam.get("Scheme");
					strAcctNo = (String)htblParam.get("AcctNo");				
					lngAcctISN = ((Long)htblParam.get("AcctISN")).longValue() ;				
					dtCurrentDate = (Date)htblParam.get("CurrentDate");
										
				validateBankLawyer(strBank,strBranch,(String)htblSuitDetails.get("BankLawyer"));				

				// first adds suitfiled details and then updates the account
				if( insertSuitRecord(htblParam,htblSuitDetails,strUserId) && saveAccountMaster(htblParam,strSuitCode) )
					blnResult = true;

				return blnResult;					
			}
			catch(SQLException e)
			{
					throw new SQLException(e.getMessage());
			}
			catch(Exception e)
			{
					throw new EJBException(e.getMessage());
			}
	}

	
	public static Class advocateClass;

private boolean insertSuitRecord(Hashtable accountInfo,Hashtable suitInfo,String userId)throws SQLException,Exception{
	
			
			String bank="", branch="", module="", scheme="",acctNo="";
			long acctIsn=0;
			Date currentDate=null;
			String parentBank="";
            String parentBranch="";
			String suitNo="";
			Date suitDate=null;
			double suitAmount=0;
			String courtName="", address1="",address2="",address3="";
			String city="";
			String pin="";
			String bankLawyer="";
			String jurisdiction="";
			String remarks="";
			Date hearingDate=null;
			
			try{
			parentBank=(String)accountInfo.get("ParentBank");
			parentBranch=(String)accountInfo.get("ParentBranch");
			bank=(String)accountInfo.get("Bank");
 			branch=(String)accountInfo.get("Branch");
			module=(String)accountInfo.get("Module");
			scheme=(String)accountInfo.get("Scheme");
			acctNo=(String)accountInfo.get("AcctNo");
			acctIsn=((Long)accountInfo.get("AcctISN")).longValue();
			currentDate=((Date)accountInfo.get("CurrentDate"));
			suitNo=(String)suitInfo.get("SuitNo");
			suitDate=(Date)suitInfo.get("SuitDate");
			suitAmount=((Double)suitInfo.get("SuitAmount")).doubleValue();
			courtName=(String)suitInfo.get("CourtName");
			address1=(String)suitInfo.get("Address1");
			address2=(String)suitInfo.get("Address2");
			address3=(String)suitInfo.get("Address3");
			city=(String)suitInfo.get("City");
			pin=(String)suitInfo.get("Pin");
			bankLawyer=(String)suitInfo.get("BankLawyer");
			jurisdiction=(String)suitInfo.get("Jurisdiction");
			hearingDate=(Date)suitInfo.get("HearingDate");
			remarks=(String)suitInfo.get("Remarks");						
			
            
            String strsuitDate="";
            String strhearingDate="";
                                 
            if(suitDate!=null) strsuitDate=dateFormat.format(suitDate);
            if(hearingDate!=null) strhearingDate=dateFormat.format(hearingDate);
            
            // Insert record in to the Data Store.
			int tableCode=10374;				
			
			//Insert into Suitfiled Details.
			
			Vector insertClassTypes=new Vector();
			insertClassTypes.add("String");//0  Bank 
			insertClassTypes.add("String");//1  Branch
			insertClassTypes.add("String");//2 Module
			insertClassTypes.add("String");//3  Scheme
			insertClassTypes.add("String");//4  AccountNo
			insertClassTypes.add("Long");//5  Account ISN
			insertClassTypes.add("String");//6  Suitno			
			insertClassTypes.add("Date");//7  Suit Date
			insertClassTypes.add("Double");//8  Suit Amount
			insertClassTypes.add("String");//9  Court name
			insertClassTypes.add("String");//10 Address1
			insertClassTypes.add("String");//11 Address2
			insertClassTypes.add("String");//12 Address3
			insertClassTypes.add("String");//13 City
			insertClassTypes.add("String");//14 PIN
			insertClassTypes.add("String");//15 Bank lawyer
			insertClassTypes.add("String");//16 Jurisdiction
			insertClassTypes.add("Date");//17 Hearing Date
			insertClassTypes.add("String");//18 Remarks
			insertClassTypes.add("String");//19 Updated By
			
			Vector insertColValues=new Vector();
			insertColValues.add(bank);
			insertColValues.add(branch);
			insertColValues.add(module);
			insertColValues.add(scheme);
			insertColValues.add(acctNo);
			insertColValues.add(new Long(acctIsn));			
			insertColValues.add(suitNo);
			insertColValues.add(suitDate);
			insertColValues.add(new Double(suitAmount));
			insertColValues.add(courtName);
			insertColValues.add(address1);
			insertColValues.add(address2);
			insertColValues.add(address3);
			insertColValues.add(city);
			insertColValues.add(pin);
			insertColValues.add(bankLawyer);
			insertColValues.add(jurisdiction);
			insertColValues.add(hearingDate);
			insertColValues.add(remarks);
			insertColValues.add(userId);
			int iAddNewRecord=dataCtlr.addNewRecord(tableCode,insertClassTypes,insertColValues);
			if(iAddNewRecord==0){
				throw new SQLException("Error during insertion");
			}			 
			
			}catch(SQLException se){
				throw new SQLException(se.getMessage());
					}
			return true;
	}
	

	private boolean saveAccountMaster(Hashtable accountInfo,String suitStatus)throws SQLException,Exception{

    		Date fromDt=null;
			Date toDt=null;			
			String bank="", branch="",module="",scheme="", acctNo="";
			long acctIsn=0;
			long custIsn=0;
			Date currentDate=null;
			String parentBank="";
            String parentBranch="";
            String acctDesc="";
            String acctShortName="";        
            String custCode="";  
			String lastTransactionBy="";     
			String officerCode=""; 
			boolean recordAdded=false;
			int transactionCode=0;
			String parentModule="";
			String parentScheme="";
			String suitNo="";
			long narration=0;
			
		
			
			
		try{		
			parentBank=(String)accountInfo.get("ParentBank");
			parentBranch=(String)accountInfo.get("ParentBranch");
			bank=(String)accountInfo.get("Bank");
 			branch=(String)accountInfo.get("Branch");
			module=(String)accountInfo.get("Module");
			scheme=(String)accountInfo.get("Scheme");
			acctNo=(String)accountInfo.get("AcctNo");
			acctIsn=((Long)accountInfo.get("AcctISN")).longValue();
			custIsn=((Long)accountInfo.get("lngCustISN")).longValue();
			currentDate=((Date)accountInfo.get("CurrentDate"));
			String strcurrentDate=dateFormat.format(currentDate);
			acctDesc=(String)accountInfo.get("NameLong");
			acctShortName=(String)accountInfo.get("NameShort");
			custCode=(String)accountInfo.get("CustomerID");
			lastTransactionBy=(String)accountInfo.get("UserId");
			officerCode=(String)accountInfo.get("OfficerId");
			
			String scheme1="";
			String module1="";
			
			if(suitStatus.equalsIgnoreCase("Y")){
					String strQuery="SELECT LegalScheme,LegalModule FROM SchemeDefinitions WHERE Bank=? and Branch=? and Module=? and Scheme=?";
					ArrayList params=new ArrayList();
					params.add(bank);
					params.add(branch);
					params.add(module);
					params.add(scheme);
					RowSet rowSet=dataCtlr.getRowSet(strQuery,params);
					boolean isAuthorized=false;
					try{
						isAuthorized=validatorCtlr.valCheckRowSet(rowSet);
					}catch(Exception e){
						throw new EJBException("No Legal Scheme for this Scheme");
					}	
					if(isAuthorized){			
						rowSet.first();
						if(rowSet.getString("LegalScheme")!=null)
						scheme1=rowSet.getString("LegalScheme");
						if(rowSet.getString("LegalModule")!=null)
						module1=rowSet.getString("LegalModule");
					}
								
				 	RowSet rowSet1=getBaseAccountRowSet(accountInfo);
					if(rowSet1.getInt(1)<=0){
						//Insert Record in Account Master for his legal account.
						long accountIsn=calculateCtlr.checkNextISN(bank,branch);
						String currency="L";
						int iCode=10374;				
						
						Vector columntypes=new Vector();
						columntypes.add("String");//0  Bank
						columntypes.add("String");//1	Branch
						columntypes.add("String");//2	Module
						columntypes.add("String");//3	Scheme
						columntypes.add("String");//4	AccountNo
						columntypes.add("String");//5	AccountDescription
						columntypes.add("String");//6	ShortName
						columntypes.add("String");//7	CustomerCode
						columntypes.add("Long");//8	AccountISN
						columntypes.add("Long");//9	CustISN
						columntypes.add("Date");//10	LastTxnDate
						columntypes.add("String");//11	Currency
						columntypes.add("String");//12	LastTxnBy
						columntypes.add("String");//13	OfficerCode
						columntypes.add("String");//14	Parent Module
						columntypes.add("String");//15	Parent Scheme
						columntypes.add("String");//16	Parent AccountNo
						columntypes.add("Long");//17	Parent AccountISN
						
						Vector columntypes1=new Vector();
						columntypes1.add(bank);
						columntypes1.add(branch);
						columntypes1.add(module1);
						columntypes1.add(scheme1);
						columntypes1.add(acctNo);
						columntypes1.add(acctDesc);
						columntypes1.add(acctShortName);
						columntypes1.add(custCode);
						columntypes1.add(new Long(accountIsn));
						columntypes1.add(new Long(custIsn));
						columntypes1.add(currentDate);
						columntypes1.add(currency);
						columntypes1.add(lastTransactionBy);
						columntypes1.add(officerCode);
						columntypes1.add(module);
						columntypes1.add(scheme);
						columntypes1.add(acctNo);
						columntypes1.add(new Long(acctIsn));
						int iAddNewRecord=dataCtlr.addNewRecord(iCode,columntypes,columntypes1);
						if(iAddNewRecord==0){
							throw new SQLException("Error during insertion");
						}	
						recordAdded=true;		
					}else{
					
						String strAccountMaster="UPDATE AccountMaster SET "+
						" BaseModule= ?"+
						", BaseScheme=?"+
						", AccountNo=?"+											
						" WHERE"+
						" Bank=?"+
						" and Branch=?"+
						" and Module=?"+
						" and Scheme=?"+
						" and AccountNo=?";
						ArrayList updateParams=new ArrayList();
						updateParams.add(module1);
						updateParams.add(scheme1);
						updateParams.add(acctNo);
						updateParams.add(bank);
						updateParams.add(branch);
						updateParams.add(module);
						updateParams.add(scheme);
						updateParams.add(acctNo);
						
					int iUpdate=dataCtlr.updateRecord(strAccountMaster,updateParams);
					if(iUpdate==0){	
						throw new SQLException("Error during updation");
					}
					recordAdded=true;
			}
		}
			}catch(SQLException se){
			throw new SQLException(se.getMessage());
		}catch(Exception ex){
			throw new EJBException(ex.getMessage());
		}
		
		return recordAdded;
	}	
	

	private RowSet getBaseAccountRowSet(Hashtable accountInfo)throws SQLException,Exception{
		String bank="";
		String branch="";
		String module="";
		String scheme="";
		String acctNo="";
		long acctIsn=0;
		Date currentDate=null;
		String baseModule="";
		String baseScheme="";
		String baseAccountNo="";
		RowSet rowSet=null;
        try{        	
			bank=(String)accountInfo.get("Bank");
 			branch=(String)accountInfo.get("Branch");
			module=(String)accountInfo.get("Module");
			scheme=(String)accountInfo.get("Scheme");
			acctNo=(String)accountInfo.get("AcctNo");
			acctIsn=((Long)accountInfo.get("AcctISN")).longValue();
			currentDate=((Date)accountInfo.get("CurrentDate"));
					
			String strQuery="SELECT BaseModule, BaseScheme, BaseAccountNo FROM AccountMaster WHERE Bank=? and Branch=? and AccountISN="+acctIsn;
			ArrayList params=new ArrayList();
			params.add(bank);
			params.add(branch);
			rowSet=dataCtlr.getRowSet(strQuery,params);
			boolean isAuthorized=false;
			try{
				isAuthorized=validatorCtlr.valCheckRowSet(rowSet);
			}catch(Exception e){
				throw new Exception("No Account Information");
			}
			if(isAuthorized){
				rowSet.first();
				baseModule=rowSet.getString("BaseModule");
				baseScheme=rowSet.getString("BaseScheme");
				baseAccountNo=rowSet.getString("BaseAccountNo");
				
				RowSet rowSet1=null;
				// Count the accounts matching the base account
				strQuery="SELECT Count(*) FROM AccountMaster WHERE Bank=? and Branch=? and Module='"+baseModule+"' and Scheme='"+baseScheme+"' and AccountNo='"+baseAccountNo+"'";
				rowSet=dataCtlr.getRowSet(strQuery,params);
				rowSet.first();
	      }   
        }catch(SQLException se){
        	throw new SQLException(se.getMessage());
        }catch (Exception ex){
        	throw new Exception(ex.getMessage());
        }
		return rowSet;
	}



	public ArrayList getSuitfiledDetails(Hashtable accountInfo) throws SQLException,Exception{

			String bank="", branch="", module="", scheme="",acctNo="";
			long acctIsn=0;
			Date fromDate, toDate, currentDate;						
			String parentBank="";
            String parentBranch="";
			Hashtable suitNo =new Hashtable();
			Hashtable suitDate =new Hashtable();
			Hashtable suitAmount =new Hashtable();
			Hashtable courtName =new Hashtable();
			Hashtable add1 =new Hashtable();
			Hashtable add2 =new Hashtable();
			Hashtable add3 =new Hashtable();
			Hashtable city =new Hashtable();
			Hashtable pin =new Hashtable();
			Hashtable bankLawyer =new Hashtable();
			Hashtable jurisdiction =new Hashtable();
			Hashtable hearingDate =new Hashtable();
			Hashtable remarks =new Hashtable();
			ArrayList table=new ArrayList();		
			String strQuery="";	
			RowSet rowset=null;
			int k=0;

		try{		
			parentBank=(String)accountInfo.get("ParentBank");
			parentBranch=(String)accountInfo.get("ParentBranch");
 			bank=(String)accountInfo.get("Bank");
 			branch=(String)accountInfo.get("Branch");
			module=(String)accountInfo.get("Module");
			scheme=(String)accountInfo.get("Scheme");
			acctNo=(String)accountInfo.get("AcctNo");
			acctIsn=((Long)accountInfo.get("AcctISN")).longValue();
			currentDate=((Date)accountInfo.get("CurrentDate"));
			
			strQuery="SELECT * FROM SuitfiledDetails WHERE Bank=?"+
					" and Branch=?"+	
					" and AccountISN="+acctIsn;
			ArrayList params=new ArrayList();
			params.add(bank);
			params.add(branch);
			rowset=dataCtlr.getRowSet(strQuery,params);
			boolean isAuthorized=false;
			try{
				isAuthorized=validatorCtlr.valCheckRowSet(rowset);
			}catch(Exception e){
				throw new Exception("'Suit Filed Account Does Not Exist");
			}
			if(isAuthorized){
				
				while(rowset.next()){
					k++;
					if(rowset.getString("SuitNo")!=null){
					String strSuitNo="SuitNo"+k;
					suitNo.put(strSuitNo, rowset.getString("SuitNo"));
					}
					if(rowset.getDate("SuitfiledDate") != null)	{
					String strSuitDate="SuitDate"+k;
					suitDate.put(strSuitDate, rowset.getDate("SuitfiledDate"));				
					}
					if(new Double(rowset.getDouble("SuitAmount")) != null){
					String strSuitAmount="SuitAmount"+k;						
					suitAmount.put(strSuitAmount, new Double(rowset.getDouble("SuitAmount")));
					}
					if(rowset.getString("CourtName")!= null){		
					String strCourtName="CourtName"+k;						
					courtName.put(strCourtName,rowset.getString("CourtName"));
					}
					if(rowset.getString("Address1")!= null){
					String strAddress1="Address1"+k;						
					add1.put(strAddress1,rowset.getString("Address1"));	
					}
					if(rowset.getString("Address2")!= null){
					String strAddress2="Address2"+k;						
					add2.put(strAddress2,rowset.getString("Address2"));						
					}
					if(rowset.getString("Address3")!= null){
					String strAddress3="Address3"+k;						
					add3.put(strAddress3,rowset.getString("Address3"));
					}
					if(rowset.getString("City")!= null){
					String strCity="City"+k;						
					city.put(strCity,rowset.getString("City"));					
					}
					if(rowset.getString("Pin")!= null){
					String strPin="Pin"+k;						
					pin.put(strPin,rowset.getString("Pin"));
					}
					if(rowset.getString("BankLawyer")!= null){
					String strBankLawyer="BankLawyer"+k;						
					bankLawyer.put(strBankLawyer,rowset.getString("BankLawyer"));					
					}
					if(rowset.getString("SuitJurisdication")!= null){
					String strJurisdiction="Jurisdiction"+k;						
					jurisdiction.put(strJurisdiction,rowset.getString("SuitJurisdication"));
					}
					if(rowset.getDate("SuitNxtHrngDate") != null){
					String strHearingDate="SuitNxtHrngDate"+k;						
					hearingDate.put(strHearingDate,rowset.getDate("SuitNxtHrngDate"));
					}
					if(rowset.getString("Remarks")!= null){
					String strRemarks="Remark"+k;						
					remarks.put(strRemarks,rowset.getString("Remarks"));					
					}								
				}	
				table.add(0,suitNo);
				table.add(1,suitDate);
				table.add(2,suitAmount);
				table.add(3,courtName);
				table.add(4,add1);
				table.add(5,add2);
				table.add(6,add3);
				table.add(7,city);
				table.add(8,pin);
				table.add(9,bankLawyer);
				table.add(10,jurisdiction);
				table.add(11,hearingDate);
				table.add(12,remarks);
				}		
			}catch(SQLException se){
				throw new SQLException(se.getMessage());
			}catch(Exception ex){
				throw new Exception(ex.getMessage());
			}		
			 rowset=null;
			 strQuery="";
		return table;
	}
	
	
	public boolean updateSuitDetails(Hashtable accountInfo,Hashtable suitInfo,String userId)throws SQLException,Exception{
	
			String bank="", branch="", module="", scheme="",acctNo="";
			long acctIsn=0;
			Date currentDate=null;
			String parentBank="";
            String parentBranch="";
			String suitNo="";
			Date suitDate=null;
			double suitAmount=0;
			String courtName="", address1="",address2="",address3="";
			String city="";
			String pin="";
			String bankLawyer="";
			String jurisdiction="";
			String remarks="";
			Date hearingDate=null;			
			try{
			parentBank=(String)accountInfo.get("ParentBank");
			parentBranch=(String)accountInfo.get("ParentBranch");
			bank=(String)accountInfo.get("Bank");
 			branch=(String)accountInfo.get("Branch");
			module=(String)accountInfo.get("Module");
			scheme=(String)accountInfo.get("Scheme");
			acctNo=(String)accountInfo.get("AcctNo");
			acctIsn=((Long)accountInfo.get("AcctISN")).longValue();
			currentDate=((Date)accountInfo.get("CurrentDate"));
			suitNo=(String)suitInfo.get("SuitNo");
			suitDate=(Date)suitInfo.get("SuitDate");			
			suitAmount=((Double)suitInfo.get("SuitAmount")).doubleValue();
			courtName=(String)suitInfo.get("CourtName");			
			address1=(String)suitInfo.get("Address1");
			address2=(String)suitInfo.get("Address2");
			address3=(String)suitInfo.get("Address3");
			city=(String)suitInfo.get("City");
			pin=(String)suitInfo.get("Pin");
			bankLawyer=(String)suitInfo.get("BankLawyer");
			jurisdiction=(String)suitInfo.get("Jurisdiction");			
			hearingDate=(Date)suitInfo.get("HearingDate");			
			remarks=(String)suitInfo.get("Remarks");						
			validateBankLawyer(bank, branch, bankLawyer);			
			
            
            String strsuitDate="";
            String strhearingDate="";
                                 
            if(suitDate!=null) strsuitDate=dateFormat.format(suitDate);
            if(hearingDate!=null) strhearingDate=dateFormat.format(hearingDate);
            
            // Insert record in to the Data Store.
			int tableCode=10376;					
			
			//Insert into Suitfiled Details.
			
			Vector insertClassTypes=new Vector();
			insertClassTypes.add("Date");//0  Suit Date
			insertClassTypes.add("Double");//1  Suit Amount
			insertClassTypes.add("String");//2 Court name
			insertClassTypes.add("String");//3  Address1
			insertClassTypes.add("String");//4  Address2
			insertClassTypes.add("String");//5  Address3
			insertClassTypes.add("String");//6  City
			insertClassTypes.add("String");//7  PIN
			insertClassTypes.add("String");//8 Bank lawyer
			insertClassTypes.add("String");//9 Jurisdiction
			insertClassTypes.add("Date");//10 Hearing Date
			insertClassTypes.add("String");//11 Remarks
			insertClassTypes.add("String");//12 Updated by
			insertClassTypes.add("String");//13  Bank 
			insertClassTypes.add("String");//14  Branch
			insertClassTypes.add("Long");//15  Account ISN
			insertClassTypes.add("String");//16  Suitno			
			
			Vector insertColValues=new Vector();
			insertColValues.add(strsuitDate);
			insertColValues.add(new Double(suitAmount));
			insertColValues.add(courtName);
			insertColValues.add(address1);
			insertColValues.add(address2);
			insertColValues.add(address3);
			insertColValues.add(city);
			insertColValues.add(pin);
			insertColValues.add(bankLawyer);
			insertColValues.add(jurisdiction);
			insertColValues.add(strhearingDate);
			insertColValues.add(remarks);
			insertColValues.add(userId);
			insertColValues.add(bank);
			insertColValues.add(branch);
			insertColValues.add(new Long(acctIsn));			
			insertColValues.add(suitNo);
			
			int iAddNewRecord=dataCtlr.addNewRecord(tableCode,insertClassTypes,insertColValues);
			if(iAddNewRecord==0){
				throw new SQLException("Error during insertion");
			}			 
			}catch(SQLException se){
				throw new SQLException(se.getMessage());
					}
			return true;
	}

	private void validateBankLawyer(String bankCode, String branchCode, String bankLawyer)
			throws RemoteException {
		QueryByExample queryByExample1 = new QueryByExample();
		Advocate advocate=null;
		advocate=(Advocate)queryByExample1.makeExamplePO((advocateClass==null)?(advocateClass = loadClassByName("dm.persist.loans.Advocate")) : advocateClass);
		advocate.setBank(bankCode);
		advocate.setBranch(branchCode);
		advocate.setAdvocateName(bankLawyer);
		int count = 0;
		try {
			count = getDataMgr().getCountRows(queryByExample1);
		} catch (SQLException e) {
			Object messageArgs[] = {"ADVOCATEPANEL"};
			throw new DMEjbException(new ExCode("error.fetch.table", messageArgs), e);
		}
		if (count <= 0) {
			throw new DMEjbException("Invalid Bank lawyer code " + bankLawyer);
		}
	}

	public Hashtable getAcctInfoforsubsidy(Hashtable accountInfo) throws SQLException, Exception{				
			
			String bank="", branch="", module="", scheme="",acctNo="";
			long acctIsn=0;
			Date fromDt=null;
			Date toDt=null;				
			Date currentDate=null;
			String parentBank="";
            String parentBranch="";
            String acctDesc="";          
			String custCode="";  
			String drawingPower="";
			String nominal="";
			double principal =0.0;
			double interest =0.0;
			Date DisburseDate=null;
			String lastTransactionBy="";
			String officerCode="";	
			Hashtable table=new Hashtable();					
			double limitSanctioned =0.0;
			double dpBalance=0.0;			
			String strQuery="";
		try{			
			parentBank=(String)accountInfo.get("ParentBank");
			parentBranch=(String)accountInfo.get("ParentBranch");
 			bank=(String)accountInfo.get("Bank");
 			branch=(String)accountInfo.get("Branch");
			module=(String)accountInfo.get("Module");
			scheme=(String)accountInfo.get("Scheme");
			acctNo=(String)accountInfo.get("AcctNo");
			acctIsn=((Long)accountInfo.get("AcctISN")).longValue();						
			currentDate=((Date)accountInfo.get("CurrentDate"));
			strQuery="SELECT  LimitSanctioned, LklAvailBal, DisbursementDate FROM AccountMaster WHERE "+
					 "Bank='"+bank+
					"' and Branch='"+branch+											
					"' and AccountISN="+acctIsn;
					
			RowSet rowset=dataCtlr.getRowSet(strQuery);					
			boolean isAuthorized=false;				
			try{
					isAuthorized=validatorCtlr.valCheckRowSet(rowset);
					}
			catch(Exception e){
				 				throw new Exception("No Account Information for Account No: "+acctNo);
				}
			if(isAuthorized)					
			{					
				rowset.first();
				
					if(new Double(rowset.getDouble("LimitSanctioned")) != null)
					{ 					
						 limitSanctioned = rowset.getDouble("LimitSanctioned");
						 table.put("LimitSanctioned",new Double(limitSanctioned));
					}								
					if(new Double(rowset.getDouble("LklAvailBal")) != null)
					{
						dpBalance=rowset.getDouble("LklAvailBal");						
						table.put("LklAvailBal",new Double(dpBalance));										
					}				
					if(rowset.getDate("DisbursementDate") != null)
					{
						DisburseDate = rowset.getDate("DisbursementDate");
						table.put("DisbursementDate",rowset.getDate("DisbursementDate"));
					}												
			}						
		}catch(SQLException se){
			throw new SQLException(se.getMessage());				
		}catch(Exception ex){
			throw new Exception(ex.getMessage());
		}
		 strQuery="";				
		return table;		
	}

/*
 * Session bean that reads and updates term loan subsidy, account document and disbursement data.
 * Every statement is built as text: string values go through quoteLiteral and AccountISN is
 * appended as a number. dataCtlr and validatorCtlr must be set before any method is called.
 */


	/**
	 * Reads the first TermLoansData row for bank, branch and AccountISN. Returns SubsidyAmount,
	 * DetailsOfSubsidy and EMIINSTALAMT under those keys, and throws when no row exists. SQL NULL
	 * amounts come back as 0.
	 */
	public Hashtable getSubsidyInfo(Hashtable keyValues)
		throws SQLException, Exception
	{
		String parentBank		= "";
		String parentBranch		= "";
		String bank				= "";
		String branch			= "";
		String module			= "";
		String scheme			= "";
		String acctNo			= "";
		long acctISN			= 0;
		Date currentDate		= null;
		String dateStr			= "";

		String strSQL			= "";
		Hashtable subsidyInfo	= new Hashtable();
		int count				= 0;

		double dblSubsidyAmount	= 0;
		double dblEMIAmount	= 0;
		String strSubsidyDetails = "";

		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		// AcctISN must be present as a Long. Otherwise this line throws NullPointerException or
		// ClassCastException before any query runs.
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");


						/**
						* Select subsidy details of this account
						* from Term Loans Data table
						*/
                strSQL	= "SELECT "
								+ " SubsidyAmount,DetailsOfSubsidy"
								+ "," + "EMIINSTALAMT "
								+ " FROM TermLoansData"
								+ " WHERE Bank='" + quoteLiteral(bank)
								+ "' and Branch='" + quoteLiteral(branch)
								+ "' and AccountISN=" + acctISN;

		StringBuffer sbSQL	= new StringBuffer(strSQL);

		RowSet rs			= dataCtlr.getRowSet(sbSQL.toString());
		if(!rs.first()) {
			throw new Exception("Subsidy is not applicable for entered Account number");
		} else {

			rs.first();
			dblSubsidyAmount	= rs.getDouble("SubsidyAmount");
			subsidyInfo.put("SubsidyAmount", new Double(dblSubsidyAmount));

			strSubsidyDetails	= rs.getString("DetailsOfSubsidy");
			// Hashtable rejects null values, so a NULL DetailsOfSubsidy column makes this put
			// throw NullPointerException.
			subsidyInfo.put("DetailsOfSubsidy", strSubsidyDetails);

			dblEMIAmount	= rs.getDouble("EMIINSTALAMT");
			subsidyInfo.put("EMIINSTALAMT", new Double(dblEMIAmount));
		}

		rs				= null;
		sbSQL			= null;

		return subsidyInfo;
	}

        /**
         * Only the effective date is validated, against the business date and the disbursement
         * date. PrevSubsidyAmt and SubsidyAmount must still be present as Doubles, or the casts
         * throw.
         */
        public void chkSubsidyDetails(Hashtable keyValues, Date currentBusinessDate)
            throws Exception
        {
            double previousSub		= 0;
            double currentSub		= 0;

            Date effectiveDate		= null;
            Date disbDate			= null;

            try	{

                previousSub		= ((Double) keyValues.get("PrevSubsidyAmt")).doubleValue();
                currentSub		= ((Double) keyValues.get("SubsidyAmount")).doubleValue();
                effectiveDate	= (Date) keyValues.get("EffectiveDate");
                disbDate		= (Date) keyValues.get("DisburseDate");

                validatorCtlr.valEffectiveFrom(effectiveDate, currentBusinessDate, disbDate);
            }

            catch (Exception e) {
                // Callers receive a plain Exception carrying only the message. The original type
                // and stack trace are dropped.
                throw new Exception(e.getMessage());
            }
        }
		/**
		* Updates the Subsidy amount in database.
		*
		* @param keyValues contains parentBank, parentBranch, bank, branch
		*		module, scheme, acctNo, acctISN, currentDate and
		*		strSubsidyDetails, dblSubsidyAmount, dtEffectiveDate.
		*
		* @exception SQLException
		* @exception Exception
		*/
	public boolean updateSubsidyAmt(Hashtable keyValues)
		throws SQLException, Exception
	{

		String parentBank			= "";
		String parentBranch			= "";
		String bank					= "";
		String branch				= "";
		String module				= "";
		String scheme				= "";
		String acctNo				= "";
		long acctISN				= 0;
		Date currentDate			= null;
		String strSubsidyDetails	= "";
		double dblSubsidyAmount		= 0;
		Date dtEffectiveDate		= null;
                   String effectiveDateStr	= "";

		String strSQL			= "";

		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");
		// These keys differ from those returned by getSubsidyInfo ("strSubsidyDetails",
		// "dblSubsidyAmount" and "dtEffectiveDate" here). A missing or wrongly typed amount fails
		// at the cast with NullPointerException or ClassCastException.
		strSubsidyDetails	= (String) keyValues.get("strSubsidyDetails");
		dblSubsidyAmount	= ((Double) keyValues.get("dblSubsidyAmount")).doubleValue();
		dtEffectiveDate		= (Date) keyValues.get("dtEffectiveDate");

                try	{
                // dateFormat must already be set. Its pattern decides the text written into
                // SUBSIDYRECDDATE, so it must match a date form the database accepts.
                effectiveDateStr			= dateFormat.format(dtEffectiveDate);


                strSQL	= "UPDATE TermLoansData"
                         + " SET "
                                        + " SUBSIDYAMOUNT= " + dblSubsidyAmount
                                        + "  ,  DETAILSOFSUBSIDY = '" + quoteLiteral(strSubsidyDetails) + "'"
                                        + " , SUBSIDYRECDDATE = '" + quoteLiteral(effectiveDateStr) + "'"
                                        + " WHERE Bank='" + quoteLiteral(bank)
                                        + "' and Branch='" + quoteLiteral(branch)
                                        + "' and AccountISN=" + acctISN;

            dataCtlr.updateRecord(strSQL);

            }
            catch(SQLException sqle)	{
                // A new SQLException built from the message alone carries no SQLState or vendor
                // code from the original.
                throw new SQLException(sqle.getMessage());
            }

            // The updated row count is not checked, so true is returned even when no TermLoansData
            // row matched.
            return true;
	}

	/**
	* Returns the document codes and their mandatory flag associated
	* with the account.
	*
	* @param keyValues contains parentBank, parentBranch, bank, branch
	*		module, scheme, acctNo, acctISN, currentDate
	*
	* @return documentCode's and mandatory flag's stored in 2 hashtables and
	*		two hashtables are returned in ArrayList
	*
	* @exception SQLException
	* @exception Exception
	*/
	public ArrayList getDocumentCodes(Hashtable keyValues)
		throws SQLException, Exception
	{
		String parentBank		= "";
		String parentBranch		= "";
		String bank				= "";
		String branch			= "";
		String module			= "";
		String scheme			= "";
		String acctNo			= "";
		long acctISN			= 0;
		Date currentDate		= null;

		String strSQL			= "";
		int count				= 0;

		Hashtable documentCodes	= new Hashtable();
		Hashtable mandatory		= new Hashtable();
		ArrayList docInfo		= new ArrayList();
		String documentCode		= "";

		try	{
		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");

						/**
						* Get document codes from Documents for Scheme table -
						* available for the given scheme in given bank.
						*/
			strSQL	= "SELECT "
						+ " *"
						+ " FROM DocsForScheme"
						+ " WHERE Bank='" + quoteLiteral(bank)
						+ "' and Module='" + quoteLiteral(module)
						+ "' and Scheme='" + quoteLiteral(scheme)
						+ "' ORDER BY DocumentCode";

			StringBuffer sbSQL	= new StringBuffer(strSQL);

			RowSet rs				= dataCtlr.getRowSet(sbSQL.toString());
			boolean documentsExist	= false;
			try	{
				documentsExist	= validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e) {
				// Any failure of the row check is reported as "No Documents for this Scheme",
				// whatever its cause.
				throw new Exception("No Documents for this Scheme");
			}

			if(documentsExist)	{
				while(rs.next()) {
					// count numbers rows from 1, so "DocumentCode3" and "Mandatory3" come from the
					// same row. A NULL column leaves a gap in that table's numbering.
					count++;
					// When DocumentCode is NULL, documentCode keeps the previous row's value (or
					// "" on the first row), and the document check below then uses that value.
					if(rs.getString("DocumentCode") != null) {
						documentCode	= rs.getString("DocumentCode");
						documentCodes.put("DocumentCode" + count, documentCode);
					}

					if(rs.getString("Mandatory") != null) {
						mandatory.put("Mandatory" + count, rs.getString("Mandatory"));
					}

					// This read also writes: each document code listed for the scheme is checked
					// against AcDocuments and inserted there when hasAccountDocument returns
					// false.
					if(!hasAccountDocument(keyValues, documentCode)) {
						insertAccountDocument(keyValues, documentCode);
					}

				}
				// These positions are only filled when documents exist. Otherwise the list is
				// empty, so callers must check its size before get(0).
				docInfo.add(0, documentCodes);
				docInfo.add(1, mandatory);
			}
		}
		catch(SQLException sqle)	{
			throw new SQLException(sqle.getMessage());
		}
		catch(Exception e) {
			throw new Exception(e.getMessage());
		}


		return docInfo;

	}

	/**
	* Checks the given document is inserted into database for
	* the currenct Account.
	*
	* @param keyValues contains parentBank, parentBranch, bank, branch
	*		module, scheme, acctNo, acctISN, currentDate
	*
	* @param docCode contains document code to be checked.
	*
	* @return false on a database error, else true
	*
	* @exception SQLException
	* @exception Exception
	*/
	private boolean hasAccountDocument(Hashtable keyValues, String docCode)
		throws SQLException, Exception
	{
		String parentBank		= "";
		String parentBranch		= "";
		String bank				= "";
		String branch			= "";
		String module			= "";
		String scheme			= "";
		String acctNo			= "";
		long acctISN			= 0;
		Date currentDate		= null;

		String strSQL			= "";

		try	{
		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");

					/**
					* Check for the document code existence
					* Access record.
					*/
			strSQL	= "SELECT "
								+ " *"
								+ " FROM AcDocuments"
								+ " WHERE Bank='" + quoteLiteral(bank)
								+ "' and Branch='" + quoteLiteral(branch)
								+ "' and AccountISN=" + acctISN
								+ " and DocumentCode='" + quoteLiteral(docCode) + "'";

			StringBuffer sbSQL	= new StringBuffer(strSQL);

			RowSet rs			= dataCtlr.getRowSet(sbSQL.toString());
			boolean hasAccDoc	= validatorCtlr.valCheckRowSet(rs);

			if(hasAccDoc)	{
				return true;
			}
		}
		catch(SQLException sqle)	{
			return false;
		}
		catch(Exception e) {
			throw new Exception(e.getMessage());
		}
		return true;
	}

	/**
	* Inserts the given document into the database
	*
	* @param keyValues contains parentBank, parentBranch, bank, branch
	*		module, scheme, acctNo, acctISN, currentDate
	*
	* @param docCode contains document code to be inserted.
	*
	* @return true if successfully inserted
	*
	* @exception SQLException
	* @exception Exception
	*/
	private boolean insertAccountDocument(Hashtable keyValues,
								String docCode)
		throws SQLException, Exception
	{
		String parentBank		= "";
		String parentBranch		= "";
		String bank				= "";
		String branch			= "";
		String module			= "";
		String scheme			= "";
		String acctNo			= "";
		long acctISN			= 0;
		Date currentDate		= null;

		String strSQL			= "";
		String strDate			= "";

		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");


		try	{
					/**
					* Insert the document
					* into AcDocuments
					*/
			strSQL	= "INSERT INTO AcDocuments(Bank, Branch, Module, Scheme"
						+ ", AccountNo, AccountISN, "
						+ " DocumentCode)"
						+ " VALUES("
						+ "'"	+ quoteLiteral(bank) + "',"
						+ "'"	+ quoteLiteral(branch) + "',"
						+ "'"	+ quoteLiteral(module) + "',"
						+ "'"	+ quoteLiteral(scheme) + "',"
						+ "'"	+ quoteLiteral(acctNo) + "',"
						+ acctISN + ","
						+ "'"	+ quoteLiteral(docCode) + "'"
						+ ")";

			StringBuffer sbSQL		= new StringBuffer(strSQL);

			int rows				= dataCtlr.addNewRecord(sbSQL.toString());
			// A zero row count is treated as a failed insert and raised as an SQLException. Only
			// the seven listed columns are given values.
			if(rows == 0) {
				throw new SQLException("Error during insertion");
			}
		}
		catch(SQLException sqle)	{
			throw new SQLException(sqle.getMessage());
		}
			return true;
	}

	/**
	* Returns the document codes, Issue date, Received date, Expiry date
	* and description which are already stored in database.
	*
	* @param keyValues contains parentBank, parentBranch, bank, branch
	*		module, scheme, acctNo, acctISN, currentDate
	*
	* @return documentCode, issue, recd and expiry dates and descriptions
	*		stored in 5 different hashtables and the five hashtables are
	*		returned in an ArrayList.
	*
	* @exception SQLException
	* @exception Exception
	*/
	public ArrayList getAccountDocuments(Hashtable keyValues)
		throws SQLException, Exception
	{
		String parentBank		= "";
		String parentBranch		= "";
		String bank				= "";
		String branch			= "";
		String module			= "";
		String scheme			= "";
		String acctNo			= "";
		long acctISN			= 0;
		Date currentDate		= null;

		String strSQL			= "";
		int count				= 0;

		Hashtable documentCodes	= new Hashtable();
		Hashtable issueDates	= new Hashtable();
		Hashtable recdDates		= new Hashtable();
		Hashtable expiryDates	= new Hashtable();
		Hashtable descriptions	= new Hashtable();
		ArrayList docDetails	= new ArrayList();
		String documentCode		= "";
		String description		= "";

		try	{
		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");

			strSQL	= "SELECT "
						+ " *"
						+ " FROM AcDocuments"
						+ " WHERE Bank='" + quoteLiteral(bank)
						+ "' and Branch='" + quoteLiteral(branch)
						+ "' and AccountISN=" + acctISN
						+ " ORDER BY DocumentCode";

			StringBuffer sbSQL	= new StringBuffer(strSQL);

			RowSet rs				= dataCtlr.getRowSet(sbSQL.toString());

			boolean documentsExist	= false;
			try	{
				documentsExist	= validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e) {
				throw new Exception("No Documents for this Account");
			}

			if(documentsExist)	{
				while(rs.next()) {
					count++;
					if(rs.getString("DocumentCode") != null) {
						documentCode	= rs.getString("DocumentCode");
						documentCodes.put("DocumentCode" + count, documentCode);
					}
					if(rs.getDate("IssueDate") != null) {
						issueDates.put("IssueDate" + count,
											rs.getDate("IssueDate"));
					}
					if(rs.getDate("ReceivedDate") != null) {
						recdDates.put("ReceivedDate" + count,
												rs.getDate("ReceivedDate"));
					}
					if(rs.getDate("ExpiryDate") != null) {
						expiryDates.put("ExpiryDate" + count,
											rs.getDate("ExpiryDate"));
					}

					// One extra query runs per document row. The description is "" when
					// DocumentTypes has no match, so a "Desc" key exists for every row, while date
					// keys are missing for NULL columns.
					description	= getDocumentDescription(bank, documentCode);
					descriptions.put("Desc" + count, description);
				}
				// Callers read the five tables by position: 0 codes, 1 issue dates, 2 received
				// dates, 3 expiry dates, 4 descriptions. The list stays empty when the account has
				// no documents.
				docDetails.add(0, documentCodes);
				docDetails.add(1, issueDates);
				docDetails.add(2, recdDates);
				docDetails.add(3, expiryDates);
				docDetails.add(4, descriptions);
			}
		}
		catch(SQLException sqle)	{
			throw new SQLException(sqle.getMessage());
		}
		catch(Exception e) {
			throw new Exception(e.getMessage());
		}


		return docDetails;

	}

        /**
         * Returns "" when no DocumentTypes row matches or when an SQLException occurs. Other
         * exceptions are rethrown with their message only.
         */
        private String getDocumentDescription(String bank, String documentCode)
            throws SQLException, Exception
        {
		String strSQL			= "";
		String description		= "";

                   try	{

			strSQL	= "SELECT "
                                     + " Description"
						+ " FROM DocumentTypes"
						+ " WHERE Bank='" + quoteLiteral(bank)
                                     + "' and DocumentCode ='"
                                     + quoteLiteral(documentCode) + "'";

			StringBuffer sbSQL	= new StringBuffer(strSQL);

			RowSet rs				= dataCtlr.getRowSet(sbSQL.toString());

			if(validatorCtlr.valCheckRowSet(rs)) {
                                rs.first();
                                if(rs.getString("Description") != null) {
                                    description	= rs.getString("Description");
				}
			}
		}
		catch(SQLException sqle)	{
			return description;
		}
		catch(Exception e) {
			throw new Exception(e.getMessage());
		}

                   return description;
        }

	/**
	* Updates the document details in database
	*
	* @param keyValues contains parentBank, parentBranch, bank, branch
	*		module, scheme, acctNo, acctISN, currentDate
	*
	* @param docDetails contains documentCode, issueDate, recdDate,
	*		expiryDate
	*
	* @return true if successfully updated
	* @exception SQLException
	* @exception Exception
	*/
	public boolean updateDocumentDetails(Hashtable keyValues, Hashtable docDetails)
							throws SQLException, Exception
	{
		String parentBank		= "";
		String parentBranch		= "";
		String bank				= "";
		String branch			= "";
		String module			= "";
		String scheme			= "";
		String acctNo			= "";
		long acctISN			= 0;
		Date currentDate		= null;

		String strSQL			= "";
		String strDate			= "";

		Date issueDate			= null;
		Date recdDate			= null;
		Date expiryDate			= null;
		String documentCode		= "";


		Vector fieldTypes		= new Vector();
		Vector values			= new Vector();
		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");

		// The issue date is read from the "DocDate" key, and the keys here differ from the table
		// names used by getAccountDocuments.
		documentCode		= (String) docDetails.get("Code");
		issueDate			= (Date) docDetails.get("DocDate");
		recdDate			= (Date) docDetails.get("RecdDate");
		expiryDate			= (Date) docDetails.get("ExpiryDate");

		try	{

			// The type names and the values pair up by position: three dates, then bank, branch,
			// AccountISN and document code. Change both lists together, or types and values stop
			// matching for the statement chosen by the id passed to updateRecord.
			fieldTypes.add("Date");
			fieldTypes.add("Date");
			fieldTypes.add("Date");
			fieldTypes.add("String");
			fieldTypes.add("String");
			fieldTypes.add("long");
			fieldTypes.add("String");

			values.add(issueDate);
			values.add(recdDate);
			values.add(expiryDate);
			values.add(bank);
			values.add(branch);
			values.add(new Long(acctISN));
			values.add(documentCode);


			int rows	= dataCtlr.updateRecord(10267, fieldTypes, values);
			// A zero row count is raised as an SQLException. Only SQLException is caught here;
			// other exceptions pass through unchanged.
			if(rows == 0) {
				throw new SQLException("Error during updation");
			}
			return true;

		}
		catch(SQLException sqle)	{
			throw new SQLException(sqle.getMessage());
                     }
                   }

        /**
	* Accesses account information from account master.
	*
	* @param keyValues contains parentBank, parentBranch, bank, branch
	*		module, scheme, acctNo, acctISN, currentDate
	*
	* @return limit sanctioned, instalment amount, amount disbursed,
	*		available balance, RD instalments paid and interest
	*		pay/repay mode in an hashtable.
	*
	* @exception SQLException
	* @exception Exception
	*/
	public Hashtable getAcctInfoForDisb(Hashtable keyValues)
		throws SQLException, Exception
	{
		String parentBank		= "";
		String parentBranch		= "";
		String bank				= "";
		String branch			= "";
		String module			= "";
		String scheme			= "";
		String acctNo			= "";
		long acctISN			= 0;
		Date currentDate		= null;

		String strSQL			= "";
		String documentCode		= "";
		Hashtable accountInfo	= new Hashtable();

		double amount			= 0;

		double dblLklAvailBal			= 0;
		double disbursedAmt		= 0;
		double installmentAmt	= 0;
		int intRDinstmntPaid				= 0;

		try	{
		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");

			strSQL	= "SELECT "
						+ " LimitSanctioned, InstlmntAmtLcl, DisbursementAmt "
						+ ", LklAvailBal, RDINSTLMNTSPAID"
                       + ",INTPAYREPAYMODE"
						+ " FROM AccountMaster"
						+ " WHERE Bank='" + quoteLiteral(bank)
						+ "' and Branch='" + quoteLiteral(branch)
						+ "' and AccountISN=" + acctISN;

			StringBuffer sbSQL	= new StringBuffer(strSQL);

			RowSet rs	= dataCtlr.getRowSet(sbSQL.toString());
			boolean hasAccountInfo	= false;

			try	{
				hasAccountInfo	= validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e) {
				throw new Exception("No Account Information for this Account");
			}
			if(hasAccountInfo) {
				rs.first();
				// new Double(...) is never null, so each of these four conditions always holds.
				// JDBC getDouble yields 0 for a SQL NULL, so every amount key is present, possibly
				// as 0, whenever a row is found.
				if((new Double(rs.getDouble("LimitSanctioned")) != null)) {
					amount	= rs.getDouble("LimitSanctioned");
					accountInfo.put("LimitSanctioned", new Double(amount));
				}
				if((new Double(rs.getDouble("InstlmntAmtLcl")) != null)) {
					amount	= rs.getDouble("InstlmntAmtLcl");
					accountInfo.put("InstlmntAmtLcl", new Double(amount));
				}
				if((new Double(rs.getDouble("DisbursementAmt")) != null)) {
					amount	= rs.getDouble("DisbursementAmt");
					accountInfo.put("DisbursementAmt", new Double(amount));
				}
				if((new Double(rs.getDouble("LklAvailBal")) != null)) {
					amount	= rs.getDouble("LklAvailBal");
					// This key is "dblLklAvailBal", not the column name LklAvailBal used by the
					// query.
					accountInfo.put("dblLklAvailBal", new Double(amount));
				}

				intRDinstmntPaid	= rs.getInt("RDINSTLMNTSPAID");
                   accountInfo.put("intRDinstmntPaid", new Integer(intRDinstmntPaid));
                   // Hashtable rejects null values, so a NULL INTPAYREPAYMODE makes this put throw
                   // NullPointerException.
                   accountInfo.put("strIntPayRepayMode", rs.getString("INTPAYREPAYMODE"));
			}
		}
		catch(SQLException sqle)	{
			throw new SQLException(sqle.getMessage());
		}
		catch(Exception e) {
			throw new Exception(e.getMessage());
		}


		// Returns an empty table when the account has no AccountMaster row.
		return accountInfo;

	}

	/**
	* Checks the voucher header for a pending disbursement of the account.
	*
	* @param keyValues contains parentBank, parentBranch, bank, branch
	*		module, scheme, acctNo, acctISN, currentDate
	*
	* @exception SQLException
	* @exception Exception if a disbursement is already pending
	*/
	public void getLoanDisbInfo(Hashtable keyValues)
		throws SQLException, Exception
	{
		String parentBank		= "";
		String parentBranch		= "";
		String bank				= "";
		String branch			= "";
		String module			= "";
		String scheme			= "";
		String acctNo			= "";
		long acctISN			= 0;
		Date currentDate		= null;

		String strSQL			= "";
		boolean hasPending		= false;

		try	{
		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");

			// Any VoucherHeader row for the account whose txntype is not MODI counts as a pending
			// disbursement.
			strSQL	= "SELECT "
						+ " *"
						+ " FROM VoucherHeader"
						+ " WHERE Bank='" + quoteLiteral(bank)
						+ "' and Branch='" + quoteLiteral(branch)
						+ "' and AccountISN=" + acctISN
						+ " and txntype <> 'MODI'";
			StringBuffer sbSQL	= new StringBuffer(strSQL);

			RowSet rs	= dataCtlr.getRowSet(sbSQL.toString());

			try	{
				// If the check throws, hasPending stays false and the account is treated as having
				// nothing pending.
				hasPending	= validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e) {
				// in case no data is available in vouchers header.
			}

			if(hasPending) {
				throw new Exception("Disbursement is already pending for Account Number: " + acctNo);
			}

		}
		catch(SQLException sqle)	{
			throw new SQLException(sqle.getMessage());
		}
		catch(Exception e) {
			throw new Exception(e.getMessage());
		}

	}

	/**
	 * Returns 0 when no TermLoansData row is found, when the row check throws, or when
	 * SubsidyAmount is NULL.
	 */
	public double getTermLoanData(Hashtable keyValues)
		throws Exception
	{
		String parentBank		= "";
		String parentBranch		= "";
		String bank				= "";
		String branch			= "";
		String module			= "";
		String scheme			= "";
		String acctNo			= "";
		long acctISN			= 0;
		Date currentDate		= null;

		String strSQL			= "";
		double subsidyAmt		= 0;

		boolean hasPending		= false;

		try	{
		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");

			strSQL	= "SELECT "
						+ " SubsidyAmount"
						+ " FROM TermLoansData"
						+ " WHERE Bank='" + quoteLiteral(bank)
						+ "' and Branch='" + quoteLiteral(branch)
						+ "' and AccountISN=" + acctISN ;
		// Writes the full statement to standard output on every call.
		System.out.println(strSQL);
			StringBuffer sbSQL	= new StringBuffer(strSQL);

			RowSet rs	= dataCtlr.getRowSet(sbSQL.toString());

			try	{
				hasPending	= validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e) {

			}

			if(hasPending) {
				rs.first();
				subsidyAmt	= rs.getDouble("SubsidyAmount");
			}

		}
		catch(Exception e) {
			throw new Exception(e.getMessage());
		}

		return subsidyAmt;
	}

	/**
	 * This overload matches on AccountISN alone, unlike the other queries, which also filter on
	 * Bank and Branch. The RowSet is returned as given by dataCtlr.
	 */
	public RowSet getTermLoanData(long acctISN)
		throws Exception
	{
		String strSQL	= "";
		try	{

			strSQL	= "SELECT "
							+ " *"
							+ " FROM TermLoansData"
							+ " WHERE AccountISN=" + acctISN;

			return(dataCtlr.getRowSet(strSQL));
		}
		catch(Exception e) {
			throw e;
		}
	}

/*
 * TermLoanCtlrEJB Bean implementation class for perform operations related to Term Loan Accounts
 */
    
   
    /**
     * Validate the entries  for disbursement
     */
    public boolean chkDisburseInfo(Hashtable acctInfoMap, Hashtable disburseInfoMap, java.lang.String userCode)   
            throws SQLException, Exception
    {                              
        double strAcctDisburseAmt=0.0;
        double strSanctionedLimit=0.0;
        double strDisburseAmt=0.0;
        double strSubsidyAmt=0.0;
        String strSubsidyDetails="";
        String strParticulars="";
        Hashtable adviceAmountMap=new Hashtable();
        String strBank="";
        String strBranch="";
        String strModule="";
        String strScheme="";
        int intAcctNo=0;
        boolean blnDenomReqd=false;
        boolean blnSubsidyRecived=false;
        boolean blnLimitExceeded=false;
        boolean blnDisburseAmtValid=false;
        boolean blnOK=false;
        boolean blnAmountDisbursed=false;
        String paymentMode="";
        String strCshMdlimplmntd="";
        String strTellerImplmntd="";
        try {            
            //Getting the Disburse Details of the Account            
            strAcctDisburseAmt=((Double)disburseInfoMap.get("AcctDisburseAmt")).doubleValue();
            strSanctionedLimit=((Double)disburseInfoMap.get("SanctionedLimit")).doubleValue();
            strDisburseAmt=((Double)disburseInfoMap.get("DisburseAmt")).doubleValue();
            strParticulars=(String)disburseInfoMap.get("Particulars");
            strSubsidyAmt=((Double)disburseInfoMap.get("SubsidyAmt")).doubleValue();
            paymentMode = (String)disburseInfoMap.get("PaymentMode");
            blnDenomReqd =((Boolean)disburseInfoMap.get("blnDenomReqd")).booleanValue();
            strCshMdlimplmntd = (String) disburseInfoMap.get("strCshMdlimplmntd");
            strTellerImplmntd = (String) disburseInfoMap.get("strTellerImplmntd");
            //Getting the Advice Informations of the Account
            adviceAmountMap=getTransferAdvice(acctInfoMap);
            blnAmountDisbursed=((Boolean)adviceAmountMap.get("blnRet")).booleanValue();
            double dblAdviceAmount=((Double)adviceAmountMap.get("AdviceAmount")).doubleValue();
            
            //Getting the User Limits
            Hashtable userLimitMap=getUserLimits(userCode);
            double strBaseCurrencyLimit=((Double)userLimitMap.get("BaseCurrencyLimit")).doubleValue();
            String strTeller=(String)userLimitMap.get("Teller");
            String strCasier=(String)userLimitMap.get("Cashier");
            
            
            // The two-argument overload checks the subsidy against the disbursement, and the
            // five-argument overload below checks the account limits.
            blnSubsidyRecived=validatorCtlr.valDisburseAmt(strDisburseAmt,strSubsidyAmt);
            if(!blnSubsidyRecived)throw new EJBException("Subsidy Amount cannot be greater then Disburse Amount");
            blnLimitExceeded=validatorCtlr.valDisburseAmt(strDisburseAmt,strAcctDisburseAmt,strSanctionedLimit,dblAdviceAmount,blnAmountDisbursed);
            // blnLimitExceeded is tested first, so paymentMode and the flag strings are
            // dereferenced only when the limit check has passed. A null value at that point fails
            // and is rethrown as a plain Exception.
            if(blnLimitExceeded&&paymentMode.equalsIgnoreCase("C"))            
                if(validatorCtlr.valInTellerLimit(strDisburseAmt,strBaseCurrencyLimit)&&validatorCtlr.valCashier(strTeller,strCasier))           
                  if(strCshMdlimplmntd.trim().equals("Y"))
                    if(strTellerImplmntd.trim().equals("Y"))
                         if(blnDenomReqd) 
                            blnOK=true;
                                                       
        }
        catch (SQLException ex)
        {
            // Only the message is carried over. The SQL state, vendor code and cause of the
            // original exception are dropped.
            throw new SQLException(ex.getMessage()); 
        }      
        catch(Exception ex){
            throw new Exception(ex.getMessage());   
        }
        // The result is true only when every condition holds: the limit check passes, the mode is
        // cash, the amount is within the teller limit, the cashier check passes, both module flags
        // are "Y" and denominations are required. Every other path returns false without an
        // exception. The only rule this method throws on is the subsidy check.
        return blnOK;  
    }
    
    /** 
     * Called internally by chkDisburseInfo()
     * Get the Advice Amount.
     */
  private Hashtable getTransferAdvice(Hashtable acctInfoMap)
  throws SQLException,Exception
  {
      String strSql=new String();      
      String strParentBank=new String();
      String strParentBranch=new String();
      String strBankCode=new String();
      String strBranchCode=new String();
      String strModule=new String();
      String strScheme=new String();  
      String strAcctNo=new String();
      long lngAcctISN=0;
      RowSet accountApplicationSet=null;
      Hashtable retMap=new Hashtable();
      RowSet rowSet=null;
      String tempSQL="";
      boolean blnAdvice=false;
      boolean blnRows=false;
      double dblAdviceAmount=0.0;
      
      try{         
          strParentBank=(String)acctInfoMap.get("ParentBank");
          strParentBranch=(String)acctInfoMap.get("ParentBranch");
          strBankCode=(String)acctInfoMap.get("Bank"); 
          strBranchCode=(String)acctInfoMap.get("Branch");
          strModule=(String)acctInfoMap.get("Module");
          strScheme=(String)acctInfoMap.get("Scheme");
          strAcctNo=(String)acctInfoMap.get("AcctNo");
          lngAcctISN=((Long)acctInfoMap.get("AcctISN")).longValue();                 
          java.sql.Date dtCurrentDate=(java.sql.Date)acctInfoMap.get("CurrentDate");          
          strSql="SELECT "
                + " * "
                + "FROM TransferHistory "                
                + "WHERE "                
                + "Bank='"+escapeLiteral(strBankCode)+"' and "
                + "Branch='"+escapeLiteral(strBranchCode)+"' and "
                + "AccountISN="+lngAcctISN;                              
          rowSet=dataCtlr.getRowSet(strSql);
          try{
              // A failure from the row check is swallowed here. The account is then treated as
              // having no advice, so the flag is false and the amount is 0.
              blnRows=validatorCtlr.valCheckRowSet(rowSet);
          }
          catch(Exception ex){ 
              blnAdvice=false;              
          }            
          // Only the first row's AdviceAmount is read. A SQL NULL comes back from getDouble as 0.
          if(blnRows){
              rowSet.first();
              if(new Double(rowSet.getDouble("AdviceAmount"))!=null)
                  dblAdviceAmount=rowSet.getDouble("AdviceAmount");
              blnAdvice=true;              
          }
          // Both keys are always present, because chkDisburseInfo unboxes them without a null
          // check.
          retMap.put("blnRet",new Boolean(blnAdvice));
          retMap.put("AdviceAmount",new Double(dblAdviceAmount));
      }
      catch(SQLException ex){
          throw new SQLException(ex.getMessage()); 
      } 
      catch(Exception ex){
         throw new Exception(ex.getMessage());  
      }
      return retMap;
 }

 /**
  * Called internally by chkDisburseInfo()
  * Gets the limits for particular user assuming that the UserCode is passed
  */
  private Hashtable getUserLimits(java.lang.String userCode)
  throws SQLException,Exception {
   RowSet rowSet=null;
   double dblBaseCurrencyLimit = 0.0;
   String strTeller="";
   String strCashier="";   
   Hashtable retMap=new Hashtable();
   String strSql="";
   boolean blnRows=false;   
   try {
       
           // The user code is embedded as a quoted literal, so it goes through escapeLiteral
           // first.
           strSql="SELECT BaseCurrencyLimit, Teller, Cashier FROM UserMaster WHERE UserCode='"+escapeLiteral(userCode)+"'";           
           rowSet=dataCtlr.getRowSet(strSql);
           try{
               blnRows=validatorCtlr.valCheckRowSet(rowSet);
           }
           catch(Exception ex){
               // A failed row check is reported with the user code. When the check returns false
               // instead, an empty map comes back, and the caller then fails when it unboxes
               // BaseCurrencyLimit.
               throw new Exception("No User information for: "+userCode);
           }
           if(blnRows){
               rowSet.first();
               if(new Double(rowSet.getDouble("BaseCurrencyLimit"))!=null)
                   retMap.put("BaseCurrencyLimit",new Double(rowSet.getDouble("BaseCurrencyLimit")));
               // Null columns are left out of the map, because a Hashtable cannot store null
               // values. Teller and cashier codes are upper-cased before the cashier check.
               if(rowSet.getString("Teller")!=null)
                   retMap.put("Teller",rowSet.getString("Teller").toUpperCase());
               if(rowSet.getString("Cashier")!=null)
                   retMap.put("Cashier",rowSet.getString("Cashier").toUpperCase());
           }
       }
       catch(SQLException ex){
         throw new SQLException(ex.getMessage());
       }
       catch(Exception ex){
         throw new Exception(ex.getMessage());
       }
       finally{
           rowSet=null;
       }
   return retMap;   
  }


               

    public boolean chkDenomRequired(java.lang.String bankCode,java.lang.String branchCode)
    throws SQLException,Exception
    {
   Hashtable retMap=new Hashtable();
   RowSet rowSet=null;
   String strSql="";
   boolean blnRet=false;
   boolean blnDenomReqdValue=false;
   String denomReqd="";
   boolean blnRows=false;
   try{
       
           strSql="SELECT DenominationsReqd FROM BranchParameters WHERE Bank='"+escapeLiteral(bankCode)+"' and "+"Branch='"+escapeLiteral(branchCode)+"'";
           
           rowSet=dataCtlr.getRowSet(strSql);
           try{
               blnRows=validatorCtlr.valCheckRowSet(rowSet);
           }
           catch(Exception ex){
               throw new Exception("No Denomination Required Entry for Bank: "+bankCode);
           }
           if(blnRows){
               rowSet.first();
               if(rowSet.getString("DenominationsReqd")!=null)
                   denomReqd=rowSet.getString("DenominationsReqd").toUpperCase();
               // A missing row, a null column, or any value other than Y or N gives false.
               if(denomReqd.equalsIgnoreCase("Y"))
                   blnRet=true;
               else if(denomReqd.equalsIgnoreCase("N"))
                   blnRet=false;
           }
       
     }
     catch(SQLException ex){
         throw new SQLException(ex.getMessage());
     } 
     catch(Exception ex){
         throw new Exception(ex.getMessage());
     }
       return blnRet;       
    }    
    
    /**
     * Check whether Denomination Total and Disburse amount match.
     */
    public int chkRefundTotal(double disburseAmount, double denomTotal)throws Exception{
        int retVal=0;
            try{
                // The return value is 1 when the denominations fall short of the disbursement and
                // 0 when they match exactly. The method throws when they exceed it. The comparison
                // uses exact double equality, so 99.999 against 100.0 returns 1. If either
                // argument is NaN, no branch matches and the result is 0.
                if(denomTotal<disburseAmount)
                    retVal=1;
                else if(denomTotal==disburseAmount)
                    retVal=0;
                else if(denomTotal>disburseAmount)
                {
                    throw new Exception("Total Denom Less then Disburse Amount");
                }
            }
            catch(Exception ex)
            {
              throw new Exception(ex.getMessage());
            }   
        return retVal;
    }
     /**
     * Check whether Excess Amount and Total Denom match.
     */
    public boolean chkDenomTotal(double excessAmount, double denomTotal, double refundTotal)throws Exception{
        boolean retVal=true;        
         double excessAmt=0.0;
         double strRefundTotal=0.0;
         int intRet=0;
        try{
           
            // The excess is the denomination total less the refund total. For example, 1000 − 200
            // = 800 is compared against the expected excess. This method either returns true or
            // throws; it never returns false.
            excessAmt=denomTotal-refundTotal;
            if(!validatorCtlr.valExcessAmount(excessAmt,excessAmount)){
                throw new Exception("Denom given does not matching with excess amount");   
            }
        }
        catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
        return retVal;
    }
    
     /**
     * Check whether the Margin Amount is valid against the Disburse Amount.
     */
    public boolean chkMarginDetails(double disburseAmount, double marginAmount)throws Exception{
        boolean retVal=true;        
         try{
            // The margin rule itself is applied by valMarginAmount. This method either returns
            // true or throws.
            if(!validatorCtlr.valMarginAmount(disburseAmount,marginAmount)){
                throw new Exception("Margin amount cannot be greater than or equal to Disburse Amount");   
            }
        }
        catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
        return retVal;
    }
        
    /**
     * Get the credit account details
     */
    public ArrayList getCreditAcct(Hashtable acctInfoMap)
     throws SQLException,Exception
    {          
      String strSql=new String();      
      String strParentBank=new String();
      String strParentBranch=new String();
      String strBankCode=new String();
      String strBranchCode=new String();
      String strModule=new String();
      String strScheme=new String();  
      String strAcctNo=new String();
      long lngAcctISN=0;      
      RowSet rowSet=null;
      String tempSQL="";
      boolean blnDisburseAmt=false;
      boolean blnRows=false;
      ArrayList arrayList=new ArrayList();
      Hashtable xfrModuleMap=new Hashtable();
      Hashtable xfrSchemeMap=new Hashtable();
      Hashtable xfrAcctNoMap=new Hashtable();
      Hashtable closedIsnMap=new Hashtable();      
      int intCount=0;
      int intT=0;
      
      try{          
          strParentBank=(String)acctInfoMap.get("ParentBank");
          strParentBranch=(String)acctInfoMap.get("ParentBranch");
          strBankCode=(String)acctInfoMap.get("Bank"); 
          strBranchCode=(String)acctInfoMap.get("Branch");
          strModule=(String)acctInfoMap.get("Module");
          strScheme=(String)acctInfoMap.get("Scheme");
          strAcctNo=(String)acctInfoMap.get("AcctNo");
          lngAcctISN=((Long)acctInfoMap.get("AcctISN")).longValue();
          java.sql.Date dtCurrentDate=(java.sql.Date)acctInfoMap.get("CurrentDate");          
          strSql = "Select * "
                + "FROM TempXfrTxn "
                + "WHERE "
                + "ClosedBank='"+escapeLiteral(strBankCode)+"' and "
                + "ClosedBranch='"+escapeLiteral(strBranchCode)+"' and "
                + "ClosedAcISN="+lngAcctISN;          
          
          rowSet=dataCtlr.getRowSet(strSql);
          try{
              blnRows=validatorCtlr.valCheckRowSet(rowSet);
          }
          catch(Exception ex){
              throw new Exception("No Credit Account Details for the Account Number: "+strAcctNo);
          }
              
          // If there are no rows, the result is an empty list rather than four empty maps.
          if(blnRows){
              while(rowSet.next()){
                    intCount++;
                    // Map keys are numbered by row, as in "XfrModule1". A null column leaves a gap
                    // at that row number, so the four maps can differ in size. Callers should look
                    // entries up by row number, not by map size.
                    if(rowSet.getString("TransferModule")!=null)
                         xfrModuleMap.put("XfrModule"+intCount,rowSet.getString("TransferModule"));
                    if(rowSet.getString("TransferScheme")!=null)
                        xfrSchemeMap.put("XfrScheme"+intCount,rowSet.getString("TransferScheme"));
                    if(rowSet.getString("TransferAccountNo")!=null)
                        xfrAcctNoMap.put("XfrAcctNo"+intCount,rowSet.getString("TransferAccountNo"));
                    if(new Long(rowSet.getLong("ClosedAcISN"))!=null)
                        closedIsnMap.put("ClosedAcISN"+intCount,new Long(rowSet.getLong("ClosedAcISN")));
                }
                // The positions are fixed: 0 holds the modules, 1 the schemes, 2 the account
                // numbers and 3 the closed ISNs.
                arrayList.add(0,xfrModuleMap);
                arrayList.add(1,xfrSchemeMap);
                arrayList.add(2,xfrAcctNoMap);
                arrayList.add(3,closedIsnMap);
            }
      }

      catch(SQLException ex){
          throw new SQLException(ex.getMessage()); 
      } 
      catch(Exception ex){
         throw new Exception(ex.getMessage());  
      }     
      return arrayList;
   }

  /**
   * Check whether Credit Amount and Disburse Amount match.
   */
  public boolean chkCreditAmount(Hashtable xfrAmountMap, double disburseAmount)
  throws Exception        
  {        
    double strAdviceTotal=0.0;    
     double dblAmount=0.0;
      int intT=0;      
      try{
          Object val=null;
          Enumeration keys = xfrAmountMap.keys();
          while(keys.hasMoreElements()){
              val = keys.nextElement();
              // Every value in the map must be a Double, and the keys themselves are ignored.
              dblAmount=((Double)xfrAmountMap.get(val)).doubleValue();              
              strAdviceTotal=strAdviceTotal+dblAmount;                            
            }          
            // A total equal to the disbursement passes, and so does a smaller one. An empty map
            // totals 0 and passes.
            if(strAdviceTotal>disburseAmount)
                throw new Exception("Credit Total exceeds Disburse Amount");
      }
      catch(Exception ex){         
         throw ex;  
      }
      return true;
   }
  
   /**
    * Posts the term loan disbursement voucher by cash or transfer and returns the batch numbers used.
    */       
   public Hashtable addTLVoucher(Hashtable acctInfoMap, ArrayList denomDetailsArr, ArrayList denomHistoryArr, 
   Hashtable disburseInfoMap, Hashtable denomInfoMap, Hashtable margMap, String userCode)
   throws SQLException, Exception
   {     
        String cashCode="C";
        String transferCode="T";        
        Object obj=null;
        String strSql=new String();
        String strParentBank=new String();
        String strParentBranch=new String();
        String strBankCode=new String();
        String strBranchCode=new String();
        String strWorkFlowCode=new String();                
        String strDebitCode=new String();
        String strCreditCode=new String();
        String strModule=new String();
        String strScheme=new String();        
        String strAcctNo=new String();
        long lngAcctISN=0;
        long lngAcctNo=0;
        long lngWorkFlowISN=0;        
        int intAcctTypeISN=0;        
        String strAccountCategory=new String();        
        double strAcctDisburseAmt=0.0;
        double strSubsidyAmt=0.0;
        double strDisburseAmt=0.0;
        String strPaymentMode=new String();
        String strParticulars=new String();
        double dblInstlmntAmtLcl=0.0;
        double dblMarginAmount=0.0;        
        String strOriginatingUser=new String();
        String strArrayType=new String();
        String strAcctTxnType=new String();
        int intVoucherNoType=0;
        double strSanctionedLimit=0;
        int intVoucherLength=0;
        long lngVoucherNo=0;
        long lngTxnKeyISN=0;       
        long lngRefNo=0;
        boolean strDenomReqd=false;
        String strCurrencyCode="";
        double strDenomTotal=0.0;
        double strRefundTotal=0.0;
        double strTotalUserCash=0.0;        
        String strSubsidyDetails="";
        String strSubsidyApplicable="";
        java.sql.Date dtSubsidyRecivedDate=null;          
        Hashtable outputMap=new Hashtable();
        String strTellerImplemented ="";
        String strCashModuleImplemented="";
        boolean blnUpdate=false;
        boolean blnInsert=false;
        boolean blnUserDenomUpdated=false;
        boolean blnUserWiseUpdated=false;
        boolean blnCashTxnUpdated=false;
        boolean blnCashRefundUpdated=false;
        boolean blnRes=false;
        
        int intTokenNo=0;
        long saveCashBatchNo=0;
        long lngCashBatchNo=0;
        long lngTransferBatchNo=0;
        int intCount=0;
        Hashtable hashMap=new Hashtable();
        
        Hashtable htActual=null;
        Hashtable htInc=null;
        Hashtable htExct=null;
        Hashtable htInvoked=null;
        try{           
            
            strParentBank=(String)acctInfoMap.get("ParentBank");
            strParentBranch=(String)acctInfoMap.get("ParentBranch");
            strBankCode=(String)acctInfoMap.get("Bank"); 
            strBranchCode=(String)acctInfoMap.get("Branch");            
            strModule=(String)acctInfoMap.get("Module");
            strScheme=(String)acctInfoMap.get("Scheme");            
            strAcctNo=(String)acctInfoMap.get("AcctNo");
            lngAcctISN=((Long)acctInfoMap.get("AcctISN")).longValue();                        
            java.sql.Date dtCurrentDate=(java.sql.Date)acctInfoMap.get("CurrentDate");
            // Index 0 of the history list is later passed to addCashTxnDenom, and index 2 to
            // addCashTxnRefund. updateUserDenom reads the same list through its own index mapping.
            htActual=(Hashtable)denomHistoryArr.get(0);
            htInc=(Hashtable)denomHistoryArr.get(1);
            htExct=(Hashtable)denomHistoryArr.get(2);
            htInvoked=(Hashtable)denomHistoryArr.get(3); 
            
            
            //Denomination Details
            strAcctDisburseAmt=((Double)disburseInfoMap.get("AcctDisburseAmt")).doubleValue();
            strSanctionedLimit=((Double)disburseInfoMap.get("SanctionedLimit")).doubleValue();            
            strDisburseAmt=((Double)disburseInfoMap.get("DisburseAmt")).doubleValue();
            strParticulars=(String)disburseInfoMap.get("Particulars");
            strSubsidyAmt=((Double)disburseInfoMap.get("SubsidyAmt")).doubleValue();
            strPaymentMode = (String) disburseInfoMap.get("PaymentMode");
            
            //Denomination Amount Details            
            strDenomTotal=((Double)denomInfoMap.get("DenomTotal")).doubleValue();
            strRefundTotal=((Double)denomInfoMap.get("RefundTotal")).doubleValue();
            strTotalUserCash=((Double)denomInfoMap.get("TotalUserCash")).doubleValue();            
            strDenomReqd= ((Boolean)denomInfoMap.get("DenomReqd")).booleanValue();
            boolean denomInvoked = ((Boolean)denomInfoMap.get("DenomInvoked")).booleanValue();
            strCurrencyCode=(String)denomInfoMap.get("CurrencyCode");            
            intTokenNo=((Integer)denomInfoMap.get("TokenNo")).intValue();
            
            // A transfer batch number is drawn on every call, even when payment is by cash. The
            // cash batch number is drawn only in cash mode and stays 0 otherwise. Both numbers go
            // into the header record and the returned map.
            lngTransferBatchNo = calculateCtlr.getNextNo(transferCode,strBankCode,strBranchCode);
           
            // Only "C" and "T" (in any case) post an entry. Any other mode posts nothing here, but
            // the voucher header below is still written.
            if(strPaymentMode.equalsIgnoreCase("C")){
                lngCashBatchNo = calculateCtlr.getNextNo(cashCode,strBankCode,strBranchCode);                
                Hashtable htCshDetails = new Hashtable();
                htCshDetails.put("DisburseAmt",new Double(strDisburseAmt));                
                htCshDetails.put("CashBatchNo",new Long(lngCashBatchNo));
                htCshDetails.put("TokenNo",new Integer(intTokenNo));
                htCshDetails.put("Particulars",strParticulars);
                blnRes = postDisbursementCash(acctInfoMap,htCshDetails,userCode);                                               
            }
            else if(strPaymentMode.equalsIgnoreCase("T")){
                blnRes = addTransferBatchHdr(acctInfoMap,lngTransferBatchNo,strParticulars,userCode);
                if(blnRes){
                    //Loan A/C with Margin Amount
                    blnRes =addMarginDebitEntry(acctInfoMap,margMap,lngTransferBatchNo,strParticulars,userCode);
                }
            }

            blnRes = addVoucherHeader(acctInfoMap,disburseInfoMap,lngCashBatchNo,lngTransferBatchNo,userCode, (long) 0);            
    
            if(blnRes){
              if(strPaymentMode.equalsIgnoreCase("C"))    
              if(strDenomReqd)
              {
                  // Each denomination step runs only when the step before it returned true. The
                  // refund entries are added only when the denomination screen was invoked.
                  blnUserDenomUpdated=updateUserDenom(denomDetailsArr,denomHistoryArr,strCurrencyCode,userCode);
                  if(blnUserDenomUpdated){
                      blnUserWiseUpdated=updateUserWiseTotalDenom(strDisburseAmt,strDenomTotal,strRefundTotal,strTotalUserCash,strCurrencyCode,userCode);
                      if(blnUserWiseUpdated){
                          blnCashTxnUpdated = addCashTxnDenom(acctInfoMap,denomDetailsArr,htActual,strCurrencyCode, lngCashBatchNo, userCode);
                          if(blnCashTxnUpdated){
                              if(denomInvoked)
                                  blnCashRefundUpdated = addCashTxnRefund(acctInfoMap,denomDetailsArr,htExct,strCurrencyCode, lngCashBatchNo, userCode);

                          }
                      }                                            
                  }               
              }
            }
            outputMap.put("lngCashBatchNo",new Long(lngCashBatchNo));
            outputMap.put("lngTransferBatchNo",new Long(lngTransferBatchNo));
          }
          catch(SQLException ex){
          }
          catch(Exception ex){
            // Any non-SQL failure is rethrown as EJBException, which the container treats as a
            // system exception, so the transaction is marked for rollback.
            throw new EJBException(ex.getMessage());   
          }  
          return outputMap;
        }    
    
    /**
     * Called internally by addTLVoucher.
     * Inserts the voucher header record for the disbursement
     */
    public boolean addVoucherHeader(Hashtable acctInfoMap,Hashtable disburseInfoMap,long cashBatchNo, long transferBatchNo,
    String userCode, long refNo)
    throws SQLException, Exception
    {
        String debitCode = "D";    
        String cashCode="C";
        Object obj=null;
        String strSql=new String();
        String strParentBank=new String();
        String strParentBranch=new String();
        String strBankCode=new String();
        String strBranchCode=new String();
        String strWorkFlowCode=new String();                
        String strDebitCode=new String();
        String strCreditCode=new String();
        String strModule=new String();
        String strScheme=new String();        
        String strAcctNo=new String();
        long lngAcctNo=0;
        long lngWorkFlowISN=0;
        String strAccountCategory=new String();        
        double strAcctDisburseAmt=0.0;
        double strDisburseAmt=0.0;
        int intAcctTypeISN=0;        
        String strPaymentMode=new String();
        String strParticulars=new String();
        double dblInstlmntAmtLcl=0.0;
        double dblMarginAmount=0.0;        
        String strOriginatingUser=new String();
        String strArrayType=new String();
        String strAcctTxnType=new String();
        int intVoucherNoType=0;
        double strSanctionedLimit=0;
        int intVoucherLength=0;
        long lngVoucherNo=0;
        long lngTxnKeyISN=0;
        long lngAcctISN=0;
        String strDenomReqd="";
        String strCurrencyCode="";
        double strDenomTotal=0.0;
        double strRefundTotal=0.0;
        double strTotalUserCash=0.0;        
        String strSubsidyDetails="";
        double strSubsidyAmt=0.0;
        String strSubsidyApplicable="";
        String strSubsidyReceivedDate="";
        java.sql.Date dtSubsidyRecivedDate=null;          
        Hashtable outputMap=new Hashtable();
        String strTellerImplemented ="";
        String strCashModuleImplemented="";
        boolean blnUpdate=false;
        boolean blnInsert=false;
        boolean blnUserDenomUpdated=false;
        boolean blnUserWiseUpdated=false;
        boolean blnCashTxnUpdated=false;
        boolean blnCashRefundUpdated=false;
        
        int intTokenNo=0;
        long saveCashBatchNo=0;
        long lngCashBatchNo=0;
        long lngTransferBatchNo=0;
        int intCount=0;
        Hashtable hashMap=new Hashtable();
        
        try{           
            
            strParentBank=(String)acctInfoMap.get("ParentBank");
            strParentBranch=(String)acctInfoMap.get("ParentBranch");
            strBankCode=(String)acctInfoMap.get("Bank"); 
            strBranchCode=(String)acctInfoMap.get("Branch");            
            strModule=(String)acctInfoMap.get("Module");
            strScheme=(String)acctInfoMap.get("Scheme");            
            strAcctNo=(String)acctInfoMap.get("AcctNo");
            lngAcctISN=((Long)acctInfoMap.get("AcctISN")).longValue();
            java.sql.Date dtCurrentDate=(java.sql.Date)acctInfoMap.get("CurrentDate");
            strSubsidyDetails=(String)acctInfoMap.get("strSubsidyDetails");
            strSubsidyApplicable=(String)acctInfoMap.get("strSubsidyApplicable");
            dtSubsidyRecivedDate=(java.sql.Date)acctInfoMap.get("dtSubsidyRecivedDate");
            
            // The instalment and margin amounts are optional and default to 0 when absent.
            if((acctInfoMap.get("dblInstlmntAmtLcl"))!=null)
                dblInstlmntAmtLcl = ((Double)acctInfoMap.get("dblInstlmntAmtLcl")).doubleValue();
            if((acctInfoMap.get("MarginAmt"))!=null)
                dblMarginAmount =((Double)acctInfoMap.get("MarginAmt")).doubleValue();

            //Denomination Details
            strDisburseAmt=((Double)disburseInfoMap.get("DisburseAmt")).doubleValue();
            strParticulars=(String)disburseInfoMap.get("Particulars");
            strSubsidyAmt=((Double)disburseInfoMap.get("SubsidyAmt")).doubleValue();
            strPaymentMode = (String) disburseInfoMap.get("PaymentMode");
                                                           
            strDebitCode=debitCode;
            
            String strAcctRecievedDate="";
            String subsidyReceivedDate="";
            if(dtCurrentDate!=null)
                strAcctRecievedDate=dateFormat.format(dtCurrentDate);
            if(dtSubsidyRecivedDate!=null)
                subsidyReceivedDate=dateFormat.format(dtSubsidyRecivedDate);
            
            java.sql.Date dtSubRDate=defaultDate;
            
            // A null subsidy flag fails here and is rethrown as EJBException.
            if(strSubsidyApplicable.equalsIgnoreCase("Y"))
                dtSubRDate=dtSubsidyRecivedDate;                    
            else
                dtSubRDate=dtCurrentDate;
            
            Vector fields = new Vector();
            Vector types = new Vector();            
            
            // Each entry names the type of the field at the same position in the fields vector
            // below.
            types.add("String");
            types.add("String");
            types.add("String");
            types.add("String");
            types.add("String");
            types.add("Long");
            types.add("Double");
            types.add("Double");
            types.add("Double");
            types.add("Double");
            types.add("Date");            
            types.add("String");
            types.add("Long");
            types.add("Long");
            types.add("String");
            types.add("String");
            types.add("Long");
            types.add("String");            
          
            fields.add(strBankCode);
            fields.add(strBranchCode);
            fields.add(strModule);
            fields.add(strScheme);
            fields.add(strAcctNo);
            fields.add(new Long(lngAcctISN));
            fields.add(new Double(strDisburseAmt));
            fields.add(new Double(strSubsidyAmt));
            fields.add(new Double(dblInstlmntAmtLcl));
            fields.add(new Double(dblMarginAmount));
            fields.add(dtCurrentDate);
            fields.add(debitCode);
            fields.add(new Long(cashBatchNo));
            fields.add(new Long(transferBatchNo));
            fields.add(strPaymentMode);
            fields.add(userCode);
            fields.add(new Long(refNo));
            fields.add(strSubsidyDetails);

            // The types and fields vectors pair up by position, with 18 entries each. Adding,
            // removing or reordering one entry means making the same change in the other vector at
            // the same index. A return value of 0 is treated as a failed insert.
            if(dataCtlr.addNewRecord(10256,types,fields)==0)
                throw new SQLException("Error during insertion");            
          }
          catch(SQLException ex){
              throw new SQLException(ex.getMessage());
          }
          catch(Exception ex){
            throw new EJBException(ex.getMessage());   
          }
          return true;
    }
             
    
    /**
     * Called internally by addTLVoucher.
     * Updates the user's denomination quantities and values
     */
    public boolean updateUserDenom(ArrayList denomDetailsArr, ArrayList denomHistoryArr, 
     String currencyCode, String userCode)
    throws SQLException, Exception
    {
        boolean blnUpt=false;
        Hashtable actualDenomMap = new Hashtable();
        Hashtable actualValueMap= new Hashtable();
        Hashtable incrementDenomNoMap= new Hashtable();
        Hashtable incrementDenomValueMap= new Hashtable();
        Hashtable exactDenomMap= new Hashtable();
        Hashtable exactDenomValueMap= new Hashtable();
        Hashtable xtraDenomNoMap= new Hashtable();
        
        String strDenomCode = "";        
        
        int intDenomQty = 0;
        int intUserDenomQty = 0;
        int intDenomNo = 0;
        double dblDenomValue = 0.0;
        double dblTotalValue = 0.0;
        int strDenomQty = 0;
        double dblInvokeValue=0;
        String strAmtInWords="";
        
        try {         
            //Get the details of the array in local variable
            Hashtable htDenomCode = (Hashtable)denomDetailsArr.get(0);   
            Hashtable htDenomQty = (Hashtable)denomDetailsArr.get(1);
            Hashtable htDenomValue = (Hashtable)denomDetailsArr.get(2);
            
            Hashtable actualDenomNoMap = (Hashtable)denomHistoryArr.get(0);
            Hashtable actualDenomValMap = (Hashtable)denomHistoryArr.get(1);
            Hashtable incDenomNoMap = (Hashtable)denomHistoryArr.get(2);
            Hashtable incDenomValMap = (Hashtable)denomHistoryArr.get(3);
           
            // Keys are 1-based and numbered, as in "DenomCode1" to "DenomCodeN", where N is the
            // size of the code map. The quantity, value and history maps must hold the same
            // numbers, because a missing key fails when it is unboxed.
            for (int intCount = 1; intCount <= htDenomCode.size() ; intCount++) {
                
                strDenomCode = (String)htDenomCode.get("DenomCode"+intCount);
                strDenomQty = ((Integer)htDenomQty.get("DenomQty"+intCount)).intValue();

                //Get the history details of existing denomination and count                
                if(incDenomNoMap.size() > 0 )
                    intUserDenomQty = ((Integer)incDenomNoMap.get("DenomNo"+intCount)).intValue();
               
                intDenomNo = ((Integer)actualDenomNoMap.get("DenomNo"+intCount)).intValue();           
                dblDenomValue = ((Double)htDenomValue.get("DenomValue"+intCount)).doubleValue();                
                if(incDenomValMap.size() > 0 )
                    dblInvokeValue = ((Double)incDenomValMap.get("DenomValue"+intCount)).doubleValue();                
                dblTotalValue = ((Double)actualDenomValMap.get("DenomValue"+intCount)).doubleValue(); 
             
                // The new holding per denomination is the quantity entered, plus the incremented
                // count, minus the actual count from history. For example, 10 entered + 2
                // incremented − 5 actual gives 7, and with a denomination value of 500 the Value
                // column becomes 7 × 500 = 3500. When the increment maps are empty, the
                // incremented count stays 0 for every row.
                intDenomQty = strDenomQty + intUserDenomQty - intDenomNo;

                StringBuffer updateStatement = new StringBuffer();
                updateStatement.append("UPDATE UserDenom ");
                updateStatement.append("SET DenominationQty=" + intDenomQty + ", ");                
                updateStatement.append("Value=" + intDenomQty * dblDenomValue + " ");

                updateStatement.append("WHERE ");
                updateStatement.append("UserCode='" + escapeLiteral(userCode) + "' AND ");
                updateStatement.append("CurrencyCode='" + escapeLiteral(currencyCode) + "' AND ");
                updateStatement.append("DenominationCode='"+escapeLiteral(strDenomCode)+"'");            
                
                int intUpdated = 0;
                intUpdated = dataCtlr.updateRecord(updateStatement.toString());
                // Every denomination must already have a UserDenom row for this user and currency.
                // An update that matches nothing stops the loop, and rows updated in earlier
                // passes are not rolled back here.
                if (intUpdated == 0) {
                    throw new SQLException("Error during insertion");
                }
                blnUpt=true;
            }                         
                                       
        }
        catch (SQLException ex)
        {
            throw new SQLException(ex.getMessage());
        }
        catch(Exception ex){
            throw new EJBException(ex.getMessage());
        }
        return blnUpt;
    }

/*
 * Session bean with database helpers for user cash totals, cash denominations
 * and transfer batch postings.
 **/

  /**
   * Books a withdrawal against the user's currency totals: the amount is added to the
   * total withdrawals and taken from the closing cash.
   *
   * @param txnAmt Amount withdrawn.
   * @param strCurrency Currency of the UserCurrency row to be updated.
   * @param strTermID UserCode of the affected operator/user.
   * @return boolean True when the row was updated.
   */
  public boolean updateUserWiseTotalDenom(double txnAmt, double lcyonCshEqv, double cshDepAmt, double cshWdlAmt, String strCurrency,String strTermID)throws SQLException, Exception{
    int intRowsAffected=0;
    double dblTotalDeposits=0.0;
    double dblTotalWithdrawals=0.0;
    String strFilter="";

    try{

         // Only TotalWithdrawals and ClosingCash change. For example, 100.0 raises
         // TotalWithdrawals by 100.0 and lowers ClosingCash by 100.0. The amount is written with
         // Java's double formatting.
         String strSQLStmt = "UPDATE UserCurrency SET TotalWithdrawals = TotalWithdrawals + " + txnAmt +", ClosingCash = ClosingCash - " +txnAmt+" WHERE UserCode="+"'"+escapeSqlLiteral(strTermID)+"'"+" AND CurrencyCode="+"'"+escapeSqlLiteral(strCurrency)+"'"+"";
         intRowsAffected = dataCtlr.updateRecord(strSQLStmt);
         // Zero rows means no UserCurrency row exists for this user and currency pair.
         if(intRowsAffected==0)
           throw new SQLException("Error during UserCurrency Updation.");
    }catch(SQLException sqlExc){
        // SQLException is caught first, so the zero-row error reaches the caller as an
        // SQLException. Only its message is carried over, not its SQL state, error code or cause.
        // Other exceptions become an unchecked EJBException.
        throw new SQLException(sqlExc.getMessage());
    }catch(Exception anyExc){
        throw new EJBException(anyExc.getMessage());
    }
    return true;
  }

  /**
   * Stores the denominations of a refund (cash type "A") into the CashTxnDenom table,
   * one row per denomination.
   *
   * @param htAcctDtls  Account details of the Account for which the Denominations has to be stored
   * @param alTxnDenoms List whose first entry holds the denomination codes of the Currency.
   * @param htDenomNo  Table holding the quantity entered for each denomination.
   * @param strCurrency Currency corresponding to the Denominations to be stored.
   * @param lngBatchNo  BatchNo of the transaction wherein the denominations are stored.
   * @param strTermID UserCode of the affected operator/user.
   * @return boolean True if at least one denomination was stored, false otherwise.
   */
  public boolean addCashTxnRefund(Hashtable htAcctDtls,ArrayList alTxnDenoms,Hashtable htDenomNo ,String strCurrency, long lngBatchNo,String strTermID)throws SQLException, Exception{
        boolean boolTxn=false;
        String strInsertSQL= "";
        String strQueryFrame = "";
        String strDenomCode = "";
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";
        String strCurrCode = "";
        long lngAcctISN = 0;
        Date dtCurrentDay = null;
        String strTxnType = "A";
        boolean boolSuccessfulInsert = false;
        Hashtable htInstrDtls = new Hashtable();
        String strQueryFrame2 = "";
        String strAcctDtls = "";
        int intDivCode = 0;

        try{

                String strParBank = (String)htAcctDtls.get("ParentBank");
                String strParBranch = (String)htAcctDtls.get("ParentBranch");
                strBank = (String)htAcctDtls.get("Bank");
                strBranch = (String)htAcctDtls.get("Branch");
                strModule = (String)htAcctDtls.get("Module");
                strScheme = (String)htAcctDtls.get("Scheme");
                strAcctNo = (String)htAcctDtls.get("AcctNo");
                lngAcctISN = ((Long)htAcctDtls.get("AcctISN")).longValue();
                dtCurrentDay = (Date)htAcctDtls.get("CurrentDate");

                // Without a CurrentDate the TxnDate literal is left empty; with one, dateFormat's
                // pattern decides the text written.
                if(dtCurrentDay != null)
                  strQueryFrame = dateFormat.format(dtCurrentDay);

                // Only the first list entry is read. Its size N drives keys
                // DenomCode1..DenomCodeN, and htDenomNo must hold DenomNo1..DenomNoN. With N=3, a
                // missing DenomNo2 raises a NullPointerException, which surfaces as an
                // EJBException. An empty table inserts nothing and returns false.
                Hashtable htDenomRows = (Hashtable)alTxnDenoms.get(0);
                for(int i = 1; i <= htDenomRows.size(); i++){
                  strDenomCode = (String)htDenomRows.get("DenomCode"+i);
                  int intDenomNo = ((Integer)htDenomNo.get("DenomNo"+i)).intValue();

                strInsertSQL="INSERT INTO CashTxnDenom(Bank, Branch, BatchNo, TxnDate, Currencycode, DenominationCode, Quantity, CashType, CashierId)"+
                             "VALUES('"+escapeSqlLiteral(strBank)+"','"+escapeSqlLiteral(strBranch)+"',"+lngBatchNo+",'"+strQueryFrame+"','"+escapeSqlLiteral(strCurrency)+"','"+escapeSqlLiteral(strDenomCode)+"',"+intDenomNo+",'"+strTxnType+"','"+escapeSqlLiteral(strTermID)+"')";

                int intRowAffected =0;
                    // An SQLException from the insert is dropped here. The row count stays 0, so
                    // the check below throws a generic "Error during insertion" and the driver's
                    // message is lost.
                    try{
                        intRowAffected= dataCtlr.addNewRecord(strInsertSQL);
                    }catch (SQLException sqlException) {
                        // a failed insert is reported below through the zero row count
                    }
                  if(intRowAffected== 0)
                    throw new SQLException("Error during insertion");

                  // Any failed row throws before this point, so a true return means every
                  // denomination row was inserted. Rows written before a failure are not removed
                  // by this method.
                  boolSuccessfulInsert = true;
                } //for
          }catch(SQLException sqlExc){
            // Rethrowing keeps the message only. Non-SQL failures, including a missing or wrongly
            // typed map value, become an EJBException.
            throw new SQLException(sqlExc.getMessage());
        }catch(Exception anyExc){
            throw new EJBException(anyExc.getMessage());
        }
        return boolSuccessfulInsert;
  } // addCashTxnRefund

  /**
   * Stores the denominations of a cash payment (cash type "P") into the CashTxnDenom table,
   * one row per denomination.
   *
   * @param htAcctDtls  Account details of the Account for which the Denominations has to be stored
   * @param alTxnDenoms List whose first entry holds the denomination codes of the Currency.
   * @param htDenomNo  Table holding the quantity entered for each denomination.
   * @param strCurrency Currency corresponding to the Denominations to be stored.
   * @param lngBatchNo  BatchNo of the transaction wherein the denominations are stored.
   * @param strTermID UserCode of the affected operator/user.
   * @return boolean True if at least one denomination was stored, false otherwise.
   */
  public boolean addCashTxnDenom(Hashtable htAcctDtls,ArrayList alTxnDenoms,Hashtable htDenomNo ,String strCurrency, long lngBatchNo,String strTermID)throws SQLException, Exception{
        boolean boolTxn=false;
        String strInsertSQL= "";
        String strQueryFrame = "";
        String strDenomCode = "";
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";
        String strCurrCode = "";
        long lngAcctISN = 0;
        Date dtCurrentDay = null;
        // "P" marks payment rows, while addCashTxnRefund writes "A" rows into the same table.
        String strTxnType = "P";
        boolean boolSuccessfulInsert = false;
        Hashtable htInstrDtls = new Hashtable();
        String strQueryFrame2 = "";
        String strAcctDtls = "";
        int intDivCode = 0;

        try{
         System.out.println("#####INSIDE :: addCashTxnDenom#####");
        String strParBank = (String)htAcctDtls.get("ParentBank");
        String strParBranch = (String)htAcctDtls.get("ParentBranch");
        strBank = (String)htAcctDtls.get("Bank");
        strBranch = (String)htAcctDtls.get("Branch");
        strModule = (String)htAcctDtls.get("Module");
        strScheme = (String)htAcctDtls.get("Scheme");
        strAcctNo = (String)htAcctDtls.get("AcctNo");
        lngAcctISN = ((Long)htAcctDtls.get("AcctISN")).longValue();
        dtCurrentDay = (Date)htAcctDtls.get("CurrentDate");
        System.out.println("#####INSIDE :: addCashTxnDenom CHEK 1#####");

      if(dtCurrentDay != null)
        strQueryFrame = dateFormat.format(dtCurrentDay);

      System.out.println("#####INSIDE :: addCashTxnDenom CHEK 2#####");
      Hashtable htDenomRows = (Hashtable)alTxnDenoms.get(0);
       System.out.println("#####INSIDE :: addCashTxnDenom CHEK 3#####");
       for(int i = 1; i <= htDenomRows.size(); i++){
         strDenomCode = (String)htDenomRows.get("DenomCode"+i);
         int intDenomNo = ((Integer)htDenomNo.get("DenomNo"+i)).intValue();

       strInsertSQL="INSERT INTO CashTxnDenom(Bank, Branch, BatchNo, TxnDate, Currencycode, DenominationCode, Quantity, CashType, CashierId)"+
                    "VALUES('"+escapeSqlLiteral(strBank)+"','"+escapeSqlLiteral(strBranch)+"',"+lngBatchNo+",'"+strQueryFrame+"','"+escapeSqlLiteral(strCurrency)+"','"+escapeSqlLiteral(strDenomCode)+"',"+intDenomNo+",'"+strTxnType+"','"+escapeSqlLiteral(strTermID)+"')";
          System.out.println(strInsertSQL+"\n");
           // Unlike the refund path, an SQLException from the insert is not caught here, so it
           // reaches the outer handler with the driver's own message.
           if(dataCtlr.addNewRecord(strInsertSQL)== 0)
                throw new SQLException("Error during insertion");

          boolSuccessfulInsert = true;
       } //for
      }catch(SQLException sqlExc){
          throw new SQLException(sqlExc.getMessage());
      }catch(Exception anyExc){
         throw new EJBException(anyExc.getMessage());
      }
      return boolSuccessfulInsert;
  } // addCashTxnDenom

  /**
   * Reads the transfer details of the closed account from the temporary transfer table
   * and posts each of them as a transfer credit into the given batch.
   *
   * @param htAccDtls  Account details of the Transaction
   * @param lngBatchNo Batch of the transaction for which the details has to be stored.
   * @param particulars  Particulars entered by the operator while passing the transation.
   * @param strOperId OperatorId of the Operator passing the transaction.
   * @return boolean True if at least one transfer was posted; false otherwise
   * @see #postTransferTxn
   */
  public boolean addTransferBatchHdr(Hashtable htAccDtls,long lngBatchNo,String particulars, String strOperId)throws SQLException, Exception{

        String strSQLStmt= "";
        String strSQLStmt2= "";
        String strQueryFrame = "";
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";
        long lngAcctISN = 0;
        long lAcctISN = 0;
        Date dtCurrentDay = null;

        String strAcZBank = "";
        String strAcZBranch = "";
        String strAcZModule = "";
        String strAcZScheme = "";
        String strAcZAcctNo = "";
        long lAcZAcctISN = 0;
        long lAcZBatchNo = 0;
        String strCurrencyCode = "";
        double dblTransAmt = 0.0;
        double dblExchangeRate = 1;
        double dblLCyEquivalent = dblTransAmt;

        String strTxnIndicator = "TRCR";
        String strInstruType = "";
        String strTxnType = "D";
        String strTransNo = "";
        String strTranStatus = "E";
        String strExTran = "Y";
        String strOffrID = "";
        double dblNotnlRate = 1.00;

        // Fixed cheque date sent with every transfer line together with cheque number 0. The
        // deprecated constructor counts the year from 1900 and the month from 0.
        Date dtChequeDate = new Date(0,0,1);
        long lChequeNo = 0 ;
        Hashtable htData = new Hashtable();
        int intCount = 0;
        boolean boolSuccessInsert = false;

       try{
        String strParBank = (String)htAccDtls.get("ParentBank");
        String strParBranch = (String)htAccDtls.get("ParentBranch");
        strBank = (String)htAccDtls.get("Bank");
        strBranch = (String)htAccDtls.get("Branch");
        strModule = (String)htAccDtls.get("Module");
        strScheme = (String)htAccDtls.get("Scheme");
        strAcctNo = (String)htAccDtls.get("AcctNo");
        lngAcctISN = ((Long)htAccDtls.get("AcctISN")).longValue();
        dtCurrentDay = (Date)htAccDtls.get("CurrentDate");

        boolSuccessInsert = false;
        // Transfer rows are matched by the closed account's bank, branch and ISN.
        strSQLStmt = "Select * FROM TempXfrTxn WHERE ClosedBank='"+escapeSqlLiteral(strBank)+"'"+" and ClosedBranch='"+escapeSqlLiteral(strBranch)+"'"+" and ClosedAcISN="+lngAcctISN+"";
        RowSet rsetTemp = dataCtlr.getRowSet(strSQLStmt);
        boolean boolCheckValue;
        // An exception from the validator becomes "No Transfer details for this Account". A false
        // result skips posting, and the method returns false.
        try{
           boolCheckValue = validatorCtlr.valCheckRowSet(rsetTemp);
        } catch(Exception anyExc){
            throw new EJBException("No Transfer details for this Account");
        }

        if(boolCheckValue){
           rsetTemp.beforeFirst();
           while(rsetTemp.next()){
             // These variables live outside the loop. When a column is null, the value from the
             // previous row is kept; on the first row it falls back to the initial "" or 0.
             if(rsetTemp.getString("TransferBank")!= null)
                strAcZBank = rsetTemp.getString("TransferBank");
             if(rsetTemp.getString("TransferBranch")!=null)
                strAcZBranch = rsetTemp.getString("TransferBranch");
             if(rsetTemp.getString("TransferModule")!= null)
                strAcZModule = rsetTemp.getString("TransferModule");
             if(rsetTemp.getString("TransferScheme")!=null)
                strAcZScheme = rsetTemp.getString("TransferScheme");
             if(rsetTemp.getString("TransferAccountNo")!=null)
                strAcZAcctNo = rsetTemp.getString("TransferAccountNo");
             // Boxing getLong into a Long never yields null, so this test always passes. A SQL
             // NULL TransferAccountISN is read as 0.
             if(new Long(rsetTemp.getLong("TransferAccountISN"))!= null)
                lAcZAcctISN = rsetTemp.getLong("TransferAccountISN");
             if(rsetTemp.getString("CurrencyCode")!= null)
                strCurrencyCode = rsetTemp.getString("CurrencyCode");
             if(new Double(rsetTemp.getDouble("TransAmt"))!=null)
                dblTransAmt = rsetTemp.getDouble("TransAmt");

             // These values are reset on every row. With a rate of 1 the local equivalent equals
             // the amount, so 250.00 gives LCYEqv 250.00.
             dblExchangeRate = 1;
             dblLCyEquivalent = dblTransAmt;

             strTxnIndicator = "TRCR";
             strExTran = "Y";
             strTranStatus = "E";
             dblNotnlRate= 1;
             strTxnType = "D";

             // htData is reused across rows. Every key is overwritten on each pass, so no value
             // leaks from one transfer into the next.
             htData.put("Bank",strAcZBank);
             htData.put("Branch",strAcZBranch);
             htData.put("Module",strAcZModule);
             htData.put("Scheme",strAcZScheme);
             htData.put("AcctNo",strAcZAcctNo);
             htData.put("AcctISN",new Long(lAcZAcctISN));
             htData.put("XfrBatchNo",new Long(lngBatchNo));
             htData.put("TxnCurrCode",strCurrencyCode);
             htData.put("TxnAmt",new Double(dblTransAmt));
             htData.put("ExRate",new Double(dblExchangeRate));
             htData.put("LCYEqv",new Double(dblLCyEquivalent));
             htData.put("TxnIndicator",strTxnIndicator);
             htData.put("CheqNo",new Long(lChequeNo));
             htData.put("ChqDate",dtChequeDate);
             htData.put("InstruType",strInstruType);
             htData.put("Particulars",particulars);
             htData.put("ExTran",strExTran);
             htData.put("TxnStatus",strTranStatus);
             htData.put("OperId",strOperId);
             htData.put("OfficerID",strOffrID);
             htData.put("NotnlRate",new Double(dblNotnlRate));
             htData.put("TxnType",strTxnType);
             htData.put("strPrntBank",strParBank);
             htData.put("strPrntBranch",strParBranch);
             // postTransferTxn returns true or throws, so one posted row makes the result true. An
             // exception stops the loop and leaves earlier rows posted.
             if(postTransferTxn(htData))
                boolSuccessInsert = true;
          }// while loop
        }  // if loop
       }catch(SQLException sqlExc){
            throw new SQLException(sqlExc.getMessage());
       }catch(Exception anyExc){
            throw new EJBException(anyExc.getMessage());
       }
       return boolSuccessInsert;
  } // addTransferBatchHdr

  /**
   * Posts one transfer: saves or updates the batch header and then adds the batch line.
   */
  private boolean postTransferTxn(Hashtable htbDtls)throws SQLException,Exception{
    String sAsset = "Complex1";
    String sLiab = "Complex2";
    String sIncome = "Complex3";
    String sExp = "Complex4";
    String strSQLStmt= "";
    String strSQLStmt2= "";
    String strSQLStmt3= "";
    String strSQLStmt4= "";
    String strQueryFrame = "";
    String strBank = "";
    String strBranch = "";
    String strModule = "";
    String strScheme = "";
    String strAcctNo = "";
    long lngAcctISN = 0;
    long lAccBatchNo = 0;
    long lBatchNo = 0;
    String strCurrencyCode = "";
    double dblTxnAmt = 0.0;
    double dblExchangeRate = 1;
    double dblLCyEquivalent = 0.0;
    double dblTxnBalAfte = 0.0;
    String strTxnIndicator = "";
    boolean boolSuccessInsert = false;
    String strTxnType = "";
    String strParBank = "";
    String strParBranch = "";
    boolean boolReset = false;
    String strUserID ="";
    String strOffrID ="";
    String strTxnDom = "";

    String strLedDom = "";
    RowSet rsetBranch = null;
    RowSet rsetScheme = null;
    RowSet rsetTxnQuery = null;
    Date dtCurrentDay = null;
    long lngAnODODef = 0;

    String strInstruType = "";
    String strTranStatus = "";
    String strExTran = "";
    double dblNotnlRate = 0.0;
    long lSerialNo = 0;
    Hashtable htBatchHdr = new Hashtable();
    Hashtable htCashDtls = new Hashtable();
    int intCrSrNo = 0;
    int intDrSrNo = 0;
    int intSrNo = 0 ;
    Hashtable htBranchMgr = new Hashtable();
    boolean boolCashBatch = false;
    String strDRCR = "";
    double dblGlAmt = 0;
    String strTranNo = "";
    int    intPrintCnt = 0;
    int     intRecordsAffected = 0;
    String strInsertSQL = "";
    String strEntryIndicator = "P";
    int       intBrnContra = 0;

    try{
      String strBnk = (String)htbDtls.get("Bank");
      strBranch = (String)htbDtls.get("Branch");
      strModule = (String)htbDtls.get("Module");
      String strSchemeCode = (String) htbDtls.get("Scheme");
      String strAccountNo = (String)htbDtls.get("AcctNo");
      long lAcctISN = ((Long)htbDtls.get("AcctISN")).longValue();
      lBatchNo = ((Long)htbDtls.get("XfrBatchNo")).longValue();
      strCurrencyCode = (String)htbDtls.get("TxnCurrCode");
      dblTxnAmt = ((Double)htbDtls.get("TxnAmt")).doubleValue();
      dblExchangeRate = ((Double)htbDtls.get("ExRate")).doubleValue();
      dblLCyEquivalent = ((Double)htbDtls.get("LCYEqv")).doubleValue();
      strTxnIndicator = (String)htbDtls.get("TxnIndicator");
      long lChequeNo = ((Long)htbDtls.get("CheqNo")).longValue();
      Date dtChequeDate =(Date) htbDtls.get("ChqDate");
      strInstruType = (String)htbDtls.get("InstruType");
      String strPartls = (String)htbDtls.get("Particulars");
      strExTran = (String)htbDtls.get("ExTran");
      String strTxnStatus = (String)htbDtls.get("TxnStatus");
      strUserID = (String)htbDtls.get("OperId");
      strOffrID = (String)htbDtls.get("OfficerID");
      dblNotnlRate = ((Double)htbDtls.get("NotnlRate")).doubleValue();
      strTxnType = (String)htbDtls.get("TxnType");
      strParBank = (String)htbDtls.get("strPrntBank");
      strParBranch = (String)htbDtls.get("strPrntBranch");

      String strTxnCurCode = strCurrencyCode;
      strQueryFrame ="SELECT * FROM BranchParameters WHERE Bank='"+escapeSqlLiteral(strBnk)+"'"+" and Branch='"+escapeSqlLiteral(strBranch)+"'";
      // The reads below need the cursor on the first row. fetchBranchDetails moves it there only
      // when the validator accepts the rowset.
      rsetBranch = fetchBranchDetails(strQueryFrame);

      if(rsetBranch.getString("BaseCurrency")!= null)
         strLedDom = rsetBranch.getString("BaseCurrency");
      if(rsetBranch.getDate("CurrentDay")!=null)
         dtCurrentDay = rsetBranch.getDate("CurrentDay");

    strSQLStmt ="SELECT * FROM SchemeDefinitions WHERE Bank='"+escapeSqlLiteral(strBnk)+"' and Branch='"+escapeSqlLiteral(strBranch)+"' and Module='"+escapeSqlLiteral(strModule)+"' and Scheme='"+escapeSqlLiteral(strSchemeCode)+"'";
    rsetScheme = fetchRowSet(strSQLStmt);
    rsetScheme.beforeFirst();
    // Boxing getLong never gives null, so the GL ISN is taken whenever a scheme row exists. With
    // no scheme row it stays 0.
    if(rsetScheme.next() && new Long(rsetScheme.getLong("GLAccountISN"))!= null)
           lngAnODODef = rsetScheme.getLong("GLAccountISN");

    // The batch header controller decides whether this batch header is new ("I") or existing
    // ("U"). saveBatchHeader branches on that value.
    String strInsertIndic = (String) (batchHdrCtlr.getTrfrHdrBatchDetails(lBatchNo,strBnk,strBranch)).get("strInUpdt");
    // strTxnCurCode was copied from strCurrencyCode, so the same currency is passed twice.
    String strComplexIndic = batchHdrCtlr.checkBatchCurrency(strTxnCurCode,strLedDom,strCurrencyCode);
    // The indicator is upper-cased here and compared ignoring case below, so the controller's
    // letter case does not matter.
    String strComplexDetls = strComplexIndic.toUpperCase();
    htBatchHdr.put("Bank",strBnk);
    htBatchHdr.put("Branch",strBranch);
    htBatchHdr.put("OperId",strUserID);
    htBatchHdr.put("OffrId",strOffrID);
    htBatchHdr.put("XfrBatchNo", new Long(lBatchNo));
    htBatchHdr.put("CurrentDay",dtCurrentDay);
    htBatchHdr.put("InUpdt"     ,strInsertIndic);
    htBatchHdr.put("CashBatch",new Boolean(boolCashBatch));
    htBatchHdr.put("TxnType",strTxnType);
    htBatchHdr.put("TxnIndicator",strTxnIndicator);
    htBatchHdr.put("TxnStatus",strTxnStatus);
    htBatchHdr.put("TxnAmt",new Double(dblTxnAmt));
    htBatchHdr.put("TxnCurrCode",strCurrencyCode);
    htBatchHdr.put("InstruType",strInstruType);
    // The header must be saved before the line is built, because the credit, debit and overall
    // serial numbers come from its result. A missing key there raises a NullPointerException.
    htBranchMgr= saveBatchHeader(htBatchHdr);

        //// SET BATCH LINE DETAILS HERE ///

    intCrSrNo = ((Integer)htBranchMgr.get("intCRSrNo")).intValue();
    intDrSrNo = ((Integer)htBranchMgr.get("intDRSrNo")).intValue();
    intSrNo   = ((Integer)htBranchMgr.get("intSrNo")).intValue();

    Enumeration kmyEnum = htBranchMgr.keys();
    while(kmyEnum.hasMoreElements()){
          kmyEnum.nextElement();
    } // while
    htCashDtls.put("strAccBank",strBnk);
    htCashDtls.put("strAccBranch",strBranch);
    htCashDtls.put("strAccModule",strModule);
    htCashDtls.put("strAccScheme",strSchemeCode);
    htCashDtls.put("strAccAcctNo",strAccountNo);
    htCashDtls.put("lngAccAcctISN",new Long(lAcctISN));
    htCashDtls.put("lngBatchNo",new Long(lBatchNo));
    htCashDtls.put("strCurrCode",strCurrencyCode);
    htCashDtls.put("dtCurrentDay",dtCurrentDay);
    htCashDtls.put("strInstrCurr",strCurrencyCode);
    htCashDtls.put("dblTxnAmt",new Double(dblTxnAmt));
    htCashDtls.put("dblExRate",new Double(dblExchangeRate));
    htCashDtls.put("dblLCYEqv",new Double(dblLCyEquivalent));
    htCashDtls.put("lngInstrNo",new Long(lChequeNo));
    htCashDtls.put("dtChqDate",dtChequeDate);
    htCashDtls.put("strTxnIndicator",strTxnIndicator);
    htCashDtls.put("strPartls",strPartls);
    htCashDtls.put("strTranStatus",strTxnStatus);
    htCashDtls.put("strExTran",strExTran);
    htCashDtls.put("strUserID",strUserID);
    htCashDtls.put("strOffrID",strOffrID);
    htCashDtls.put("strTxnType",strTxnType);
    htCashDtls.put("intCRSrNo",new Integer(intCrSrNo));
    htCashDtls.put("intDRSrNo",new Integer(intDrSrNo));
    htCashDtls.put("intSrNo",new Integer(intSrNo));
    htCashDtls.put("strPrntBank",strParBank);
    htCashDtls.put("strPrntBranch",strParBranch);

  // Complex1 adds only the instrument type. Complex2, Complex3 and Complex4 also add the notional
  // rate. Any other indicator adds neither key.
  if(strComplexDetls.equalsIgnoreCase(sAsset)){
    htCashDtls.put("strInstrType",strInstruType);
  } //if
  else if(strComplexDetls.equalsIgnoreCase(sLiab)){
    htCashDtls.put("strInstrType",strInstruType);
    htCashDtls.put("dblNotnlRate",new Double(dblNotnlRate));
  } //else if
  else if(strComplexDetls.equalsIgnoreCase(sIncome)){
    htCashDtls.put("strInstrType",strInstruType);
    htCashDtls.put("dblNotnlRate",new Double(dblNotnlRate));
  } //else if
  else if(strComplexDetls.equalsIgnoreCase(sExp)){
    htCashDtls.put("strInstrType",strInstruType);
    htCashDtls.put("dblNotnlRate",new Double(dblNotnlRate));
  }//else if
  batchHdrCtlr.addCshTransBtchLn(htCashDtls,strComplexDetls,boolCashBatch,strTxnCurCode,strLedDom,strCurrencyCode,lngAnODODef);
    // This is reached only when adding the batch line did not throw, so this method returns true
    // or throws.
    boolSuccessInsert = true;
    }catch(SQLException sqlExc){
      throw new SQLException(sqlExc.getMessage());
    }catch(Exception anyExc){
      throw new EJBException(anyExc.getMessage());
    }
    return boolSuccessInsert;
  }

  /**
   * Runs the branch parameter query and positions the rowset on its first row
   * when the validator accepts it.
   */
  private RowSet fetchBranchDetails(String qryStringBranch)throws SQLException,Exception{
    Object realobj = null;
    int intReturnRows = 0;
    RowSet rsetBranchParam = dataCtlr.getRowSet(qryStringBranch);
    boolean boolCheckValue;
     try{
       // A validator exception becomes a plain Exception, which the caller wraps into an
       // EJBException. A false result returns the rowset without moving the cursor.
       boolCheckValue = validatorCtlr.valCheckRowSet(rsetBranchParam);
      } catch(Exception anyExc){
         throw new Exception ("No Branch Details for this Branch");
     } //catch
    // Branch columns are read directly after this call, with no next(), which is why the cursor is
    // set to the first row here.
    if (boolCheckValue)
      rsetBranchParam.first();
    return rsetBranchParam;
  } // fetchBranchDetails

  /**
   * Runs the given query and returns its rowset, positioned before the first row
   * when the validator accepts it; a failed check is ignored.
   *
   * @param strQueryFrame The query to run.
   * @return RowSet Row set of the resultset obtained from the query.
   */
  private  RowSet fetchRowSet(String strQueryFrame)throws SQLException,Exception{
    Object realobj = null;
    boolean boolCheckValue = false;
    RowSet rset = dataCtlr.getRowSet(strQueryFrame);

    // A validator exception is ignored and the rowset is returned as it is. Callers call
    // beforeFirst and next themselves.
    try{
       boolCheckValue = validatorCtlr.valCheckRowSet(rset);
    } catch(Exception anyExc){
      // treated as an empty result
    } // catch

    if (boolCheckValue){
      rset.beforeFirst();
    } // if
    return rset;
  } // fetchRowSet

  /**
   * Builds the batch header details for an insert ("I") or an update ("U") of the
   * transfer batch header and passes them to the batch header controller.
   *
   * @param htBatchHeader The batch header details of the transaction currently taking place.
   * @return Hashtable Hashtable containing Batch Header details.
   */
  private Hashtable saveBatchHeader(Hashtable htBatchHeader)throws SQLException,Exception{
    String sInsert = "I";
    String sUpdt = "U";
    String strSQLStmt = "";
    String strSQLStmt2 = "";
    String strQueryFrame = "";
    String strBank = "";
    String strBranch = "";
    String strOperId = "";
    String strOffrId = "";
    String strUserId = "";
    long lxfrbatchno = 0;
    boolean boolCashBatch = false;
    boolean boolCashTxn = false;
    int intRecordsAffected = 0;
    String strTxnType = "";
    String strTxnIndicator = "";
    String strTranStatus = "";
    double dblTxnAmt = 0.0;
    String strTxnCurr = "";
    String strInstrType = "";
    Date dtCurrentday = null;
    String strInuPdt = "";
    String strParBank = "";
    String strParBranch = "";
    Hashtable htBranchMgr = new Hashtable();
    int intRecordsFound = 0;
    Hashtable htTxnDetls = new Hashtable();

    try{
      strBank = (String)htBatchHeader.get("Bank");
      strBranch = (String)htBatchHeader.get("Branch");
      strOperId = (String)htBatchHeader.get("OperId");
      strOffrId = (String)htBatchHeader.get("OffrId");
      lxfrbatchno = ((Long)htBatchHeader.get("XfrBatchNo")).longValue();
      dtCurrentday = (Date)htBatchHeader.get("CurrentDay");
      strInuPdt = (String)htBatchHeader.get("InUpdt");
      boolCashBatch = ((Boolean)htBatchHeader.get("CashBatch")).booleanValue();
      strTxnType = (String)htBatchHeader.get("TxnType");
      strTxnIndicator = (String)htBatchHeader.get("TxnIndicator");
      strTranStatus = (String)htBatchHeader.get("TxnStatus");
      dblTxnAmt = ((Double)htBatchHeader.get("TxnAmt")).doubleValue();
      strTxnCurr = (String)htBatchHeader.get("TxnCurrCode");
      strInstrType = (String)htBatchHeader.get("InstruType");

      // An insert passes the full header fields. An update passes only amount, indicator and batch
      // keys, with the parent bank and branch set to the account's own bank and branch. A value
      // other than "I" or "U" passes an empty table.
      if(strInuPdt.equalsIgnoreCase(sInsert)){
        htTxnDetls.put("strAccBank",strBank);
        htTxnDetls.put("strAccBranch",strBranch);
        htTxnDetls.put("strTxnType",strTxnType);
        htTxnDetls.put("strTxnIndicator",strTxnIndicator);
        htTxnDetls.put("strTranStatus",strTranStatus);
        htTxnDetls.put("strUserID",strOperId);
        htTxnDetls.put("strOffrID",strOffrId);
        htTxnDetls.put("lngBatchNo",new Long(lxfrbatchno));
        htTxnDetls.put("dblTxnAmt",new Double(dblTxnAmt));
        htTxnDetls.put("strCurrCode",strTxnCurr);
        htTxnDetls.put("strInstrType",strInstrType);
        htTxnDetls.put("dtCurrentday",dtCurrentday);
      }// Insert
      else if(strInuPdt.equalsIgnoreCase(sUpdt)){
        htTxnDetls.put("strAccBank",strBank);
          htTxnDetls.put("strAccBranch",strBranch);
          htTxnDetls.put("dblTxnAmt",new Double(dblTxnAmt));
          htTxnDetls.put("lngBatchNo",new Long(lxfrbatchno));
          htTxnDetls.put("strTxnIndicator",strTxnIndicator);
          htTxnDetls.put("strPrntBank",strBank);
          htTxnDetls.put("strPrntBranch",strBranch);
        } // if else

      htBranchMgr = batchHdrCtlr.addCshTransBtchHdr(htTxnDetls,strInuPdt,boolCashBatch);
    } catch(SQLException sqlExc){
      throw new SQLException(sqlExc.getMessage());
    }catch(Exception anyExc){
      throw new EJBException(anyExc.getMessage());
    }
    return htBranchMgr;
  } // saveBatchHeader

  /**
   * Doubles single quotes so a value can be placed inside a quoted SQL literal.
   * A null value stays null.
   */
    /**
     * Doubles each single quote so the value can sit inside a '...' literal, e.g. O'Brien becomes
     * O''Brien. Null is returned as null, and string concatenation then writes the four letters
     * null between the quotes.
     */
  private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

/*
 * This session bean posts term loan margin debits and keeps the TempXfrTxn transfer legs. All
 * database work goes through dataCtlr, and rowset checks go through validatorCtlr.
 */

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

/**************************
*Session EJB TermLoanCtlrEJB for Term Loans
*<br>Java class File Name : TermLoanCtlrEJB.java
*Desc:               - provides various services to store and retrieve
*                     Term Loan Account Details
****************************/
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

// Session bean for term loan accounts: disbursement schedule records, audit trail access
// and NPA detail handling.

	// Cached class object for ChangesTxn, loaded on first use.
    public static Class beanClass;

    /**
     * Updates the disbursement schedule entry of the account that is stored under the old
     * disbursement date ("dtOldDisbDate").
     *
     * @param TLAcctCodes account codes keyed by name
     * @param dblSchAmt new schedule amount
     * @param scheduleDate new schedule date
     * @param strSchedInitUserId user who schedules the disbursement
     * @return true when a record was updated
     * @throws SQLException when no record was updated
     * @throws Exception
     */
    public boolean updateDisburseInfo(Hashtable TLAcctCodes, double dblSchAmt, java.sql.Date scheduleDate, String strSchedInitUserId) throws SQLException, Exception {
        int intUpdatedRec = 0;
        long lngAcctISN = 0;
        long lngCustISN = 0;
        boolean boolSucess = false;
        String strSQL = "";
        String strParentBank = "";
        String strParentBranch = "";
        String strBank = "";
        String strBranch = "";
        String strScheme = "";
        String strModule = "";
        String strAcctNo = "";
        int disbOldScheduleDate;
        String strDisbOldScheduleDate = "";
        String strSchDate = "";

        try {
            strParentBank = (String) TLAcctCodes.get("ParentBank");
            strParentBranch = (String) TLAcctCodes.get("ParentBranch");
            strBank = (String) TLAcctCodes.get("Bank");
            strBranch = (String) TLAcctCodes.get("Branch");
            strModule = (String) TLAcctCodes.get("Module");
            strScheme = (String) TLAcctCodes.get("Scheme");
            strAcctNo = (String) TLAcctCodes.get("AcctNo");
            // AcctISN must be present and be a Long. A missing key gives a NullPointerException
            // and any other type gives a ClassCastException, and both pass through the
            // SQLException handler unchanged.
            lngAcctISN = ((Long) TLAcctCodes.get("AcctISN")).longValue();
            java.sql.Date currentDate = (java.sql.Date) TLAcctCodes.get("CurrentDate");

            // A Hashtable cannot hold null values, so a null from get only means the key is
            // absent.
            if (TLAcctCodes.containsKey("dtOldDisbDate") && TLAcctCodes.get("dtOldDisbDate") != null) {
                java.sql.Date dtOldDisbDate = (java.sql.Date) TLAcctCodes.get("dtOldDisbDate");
                strDisbOldScheduleDate = dateFormat.format(dtOldDisbDate);
            }

            if (scheduleDate != null) {
                strSchDate = dateFormat.format(scheduleDate);
            }


            // The row to change is found by bank, branch, account ISN and the old schedule date,
            // which lets the schedule date itself be moved in the same statement. Dates are
            // spliced in as text in dateFormat's pattern, so that pattern must match how
            // ScheduleDate is compared in the database.
            strSQL = "UPDATE LoansDisb SET ScheduleAmt=" + dblSchAmt + ", ScheduleDate='" + strSchDate + "', ScheduleUserID=" + quotedSqlLiteral(strSchedInitUserId) + ", SCHEDULEOFFID = " + quotedSqlLiteral(strSchedInitUserId) + " "
                    + "WHERE Bank=" + quotedSqlLiteral(strBank) + " and Branch=" + quotedSqlLiteral(strBranch) + " and AccountISN=" + lngAcctISN + " AND ScheduleDate='" + strDisbOldScheduleDate + "'";

            System.out.println("in updateDisburseInfo strSQL == " + strSQL);
            intUpdatedRec = dataCtlr.updateRecord(strSQL);
            // A zero row count is turned into an exception, so this method either returns true or
            // throws and never returns false.
            if (intUpdatedRec == 0) {
                throw new SQLException("Error during insertion");
            }
            return true;
        } catch (SQLException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Removes the schedule row stored under dtOldDisbDate for the account. As with the update, a
     * count of zero deleted rows is raised as an SQLException.
     */
    private boolean deleteDisburseInfo(Hashtable TLAcctCodes) throws SQLException, Exception {
        int intUpdatedRec = 0;
        long lngAcctISN = 0;
        long lngCustISN = 0;
        Object objCompositeKey = null;
        String strParentBank = "";
        String strParentBranch = "";
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";
        java.sql.Date oldPrCodeEffStartDate = null;
        int disbOldScheduleDate;
        String strDisbOldScheduleDate = "";
        String strSchDate = "";
        boolean boolSucess = false;
        String strSQL = "";
        try {
            strParentBank = (String) TLAcctCodes.get("ParentBank");
            strParentBranch = (String) TLAcctCodes.get("ParentBranch");
            strBank = (String) TLAcctCodes.get("Bank");
            strBranch = (String) TLAcctCodes.get("Branch");
            strModule = (String) TLAcctCodes.get("Module");
            strScheme = (String) TLAcctCodes.get("Scheme");
            strAcctNo = (String) TLAcctCodes.get("AcctNo");
            lngAcctISN = ((Long) TLAcctCodes.get("AcctISN")).longValue();

            java.sql.Date currentDate = (java.sql.Date) TLAcctCodes.get("CurrentDate");

            if (TLAcctCodes.containsKey("dtOldDisbDate") && TLAcctCodes.get("dtOldDisbDate") != null) {
                oldPrCodeEffStartDate = (java.sql.Date) TLAcctCodes.get("dtOldDisbDate");
                strDisbOldScheduleDate = dateFormat.format(oldPrCodeEffStartDate);
            }

            if (oldPrCodeEffStartDate != null) {
                strDisbOldScheduleDate = dateFormat.format(oldPrCodeEffStartDate);
            }

            strSQL = "Delete from LoansDisb "
                    + "WHERE Bank=" + quotedSqlLiteral(strBank) + " and Branch=" + quotedSqlLiteral(strBranch) + " and AccountISN=" + lngAcctISN + " AND ScheduleDate='" + strDisbOldScheduleDate + "'";

            System.out.println("in deleteDisburseInfo strSQL == " + strSQL);
            intUpdatedRec = dataCtlr.deleteRecord(strSQL);


            if (intUpdatedRec == 0) {
                throw new SQLException("Error during delete");
            }
            return true;
        } catch (SQLException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Inserts a new schedule row, and unlike the update it also needs lngCustomerISN as a Long.
     * The same user is written as both ScheduleUserID and SCHEDULEOFFID.
     */
    public boolean addDisburseInfo(Hashtable TLAcctCodes, double dblSchAmt, java.sql.Date scheduleDate, String strSchedInitUserId) throws SQLException, Exception {
        int intUpdatedRec = 0;
        long lngAcctISN = 0;
        long lngCustISN = 0;
        long lngMaxId = 0;
        boolean boolSucess = false;
        String strSQL = "";
        String strParentBank = "";
        String strParentBranch = "";
        String strBank = "";
        String strBranch = "";
        String strScheme = "";
        String strModule = "";
        String strAcctNo = "";
        int disbOldScheduleDate;
        String strDisbOldScheduleDate = "";
        String strSchDate = "";

        try {
            strParentBank = (String) TLAcctCodes.get("ParentBank");
            strParentBranch = (String) TLAcctCodes.get("ParentBranch");
            strBank = (String) TLAcctCodes.get("Bank");
            strBranch = (String) TLAcctCodes.get("Branch");
            strModule = (String) TLAcctCodes.get("Module");
            strScheme = (String) TLAcctCodes.get("Scheme");
            strAcctNo = (String) TLAcctCodes.get("AcctNo");
            lngAcctISN = ((Long) TLAcctCodes.get("AcctISN")).longValue();
            lngCustISN = ((Long) TLAcctCodes.get("lngCustomerISN")).longValue();

            java.sql.Date currentDate = (java.sql.Date) TLAcctCodes.get("CurrentDate");

            if (scheduleDate != null) {
                strSchDate = dateFormat.format(scheduleDate);
            }

            // The amount is appended through Double.toString, so values of ten million or more
            // appear in exponent form. For example, 15000000.0 is written as 1.5E7 while 2500.0
            // stays 2500.0. The statement text has to remain valid with that form.
            strSQL = "INSERT INTO LoansDisb(Bank, Branch, Module, Scheme, AccountNo, AccountISN, CUSTOMERISN, ScheduleDate, ScheduleAmt, ScheduleUserID,SCHEDULEOFFID)"
                    + "VALUES(" + quotedSqlLiteral(strBank) + "," + quotedSqlLiteral(strBranch) + "," + quotedSqlLiteral(strModule) + "," + quotedSqlLiteral(strScheme) + "," + quotedSqlLiteral(strAcctNo) + "," + lngAcctISN + ", " + lngCustISN + ",'" + strSchDate + "'," + dblSchAmt + "," + quotedSqlLiteral(strSchedInitUserId) + "," + quotedSqlLiteral(strSchedInitUserId) + ")";

            System.out.println("in addDisburseInfo strSQL == " + strSQL);
            intUpdatedRec = dataCtlr.addNewRecord(strSQL);

            if (intUpdatedRec == 0) {
                throw new SQLException("Error during insertion");
            }

            return true;
        } catch (SQLException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /***
     * This method is used to get RowSet value from the Audit Trail Table
     */
    public RowSet getAuditTrail(DHash AcctDet) throws SQLException, Exception {
        RowSet rowSet = null;
        ValidatorCtlr valCtlr = null;
        int recCount = 0;
        int queryTypeCode = 8065;

        Vector paramTypes = new Vector();
        Vector paramValues = new Vector();

        long lAccountIsn = AcctDet.getLong("AccountISN");
        java.sql.Date dDate = (java.sql.Date) AcctDet.getDate("CurrentDay");
        String currentDate = dateFormat.format(dDate);


        // Types and values are matched by position. The ISN is sent as its decimal text under the
        // type "long", while the day is sent as a Date object.
        paramTypes.addElement("long");
        paramTypes.addElement("Date");
        paramValues.addElement(String.valueOf(lAccountIsn));
        paramValues.addElement(dDate);

        try {
            rowSet = dataCtlr.getRowSet(queryTypeCode, paramTypes, paramValues);
            return rowSet;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    public boolean updateAuditTrail(DHash UpdatedHash) throws SQLException, Exception {
        RowSet rowSet = null;
        ValidatorCtlr valCtlr = null;
        int recCount = 0;
        int updRecCount = 0;
        int queryTypeCode = 8066;
        boolean flag = false;

        Vector paramTypes = new Vector();
        Vector paramValues = new Vector();

        String strSulteredUsr = UpdatedHash.getString("UserID");
        long lAccountIsn = UpdatedHash.getLong("AccountISN");

        java.sql.Date dDate = (java.sql.Date) UpdatedHash.getDate("CurrentDay");
        String currentDate = dateFormat.format(dDate);

        // The order is user, account ISN, then day. Unlike getAuditTrail, the day is sent as text
        // in dateFormat's pattern.
        paramTypes.addElement("String");
        paramTypes.addElement("long");
        paramTypes.addElement("String");

        paramValues.addElement(strSulteredUsr);
        paramValues.addElement(String.valueOf(lAccountIsn));
        paramValues.addElement(currentDate);

        try {
            updRecCount = dataCtlr.updateRecord(queryTypeCode, paramTypes, paramValues);
        } catch (Exception e) {
            // Any failure, not only a missing row, reaches the caller as this EJBException, while
            // a plain zero count returns false instead.
            throw new EJBException(" No Record Found In Audit Trail For Given Details ");
        }

        if (updRecCount == 0) {
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    /***
     * This method is used to Update the Account Master
     */
    public boolean UpdateAccountMast(DHash UpdatedHash) throws SQLException, Exception {
        int recCount = 0;
        int queryTypeCode = 8067;
        int updRecCount = 0;
        Vector paramTypes = new Vector();
        Vector paramValues = new Vector();

        long lAccountIsn = UpdatedHash.getLong("AccountISN");
        String strSantionRef = UpdatedHash.getString("SanctionRef");
        double intSactionedAmt = UpdatedHash.getDouble("LimitSacntioned");

        // The order is limit, sanction reference, then account ISN.
        paramTypes.addElement("double");
        paramTypes.addElement("String");
        paramTypes.addElement("long");

        // String.valueOf(double) gives the same text as Double.toString, so a sanctioned limit of
        // 12000000.0 is passed as 1.2E7, tagged "double".
        paramValues.addElement(String.valueOf(intSactionedAmt));
        paramValues.addElement(strSantionRef);
        paramValues.addElement(String.valueOf(lAccountIsn));

        try {
            updRecCount = dataCtlr.updateRecord(queryTypeCode, paramTypes, paramValues);
        } catch (Exception e) {
            throw new EJBException(" No Record Found In Audit Trail For Given Details ");
        }

        if (updRecCount == 0) {
            return false;
        } else {
            return true;
        }

    }

    /***
     * This method is used to delete records from Audit Trail
     */
    public boolean DeleteAuditTrail(DHash EnteredHash) throws SQLException, Exception {
        int updRecCount = 0;
        int queryTypeCode = 8068;
        boolean flag = false;

        Vector paramTypes = new Vector();
        Vector paramValues = new Vector();
        long lAccountIsn = EnteredHash.getLong("AccountISN");
        java.sql.Date dDate = (java.sql.Date) EnteredHash.getDate("CurrentDay");
        String currentDate = dateFormat.format(dDate);

        paramTypes.addElement("long");
        paramTypes.addElement("String");
        paramValues.addElement(String.valueOf(lAccountIsn));
        paramValues.addElement(currentDate);


        try {
            updRecCount = dataCtlr.deleteRecord(queryTypeCode, paramTypes, paramValues);


        } catch (Exception e) {
            throw new EJBException(" Failed to Delete Record From AuditTrail");
        }

        return flag;
    }

    /**
     * This method retrieves the NPA details from the TLNPADETAILS table for the given account ISN
     * and entered date
     * @return The Row set
     * @throws SQLException
     * @throws Exception
     */
    public RowSet getNPADet(long accountIsn, java.sql.Date entereddate, boolean isNpa) throws SQLException, Exception {
        RowSet npaDetRS = null;
        int recCount = 0;
        String sQuery = null;
        // This formatting runs outside the try block, so a null entereddate fails here with the
        // formatter's own exception rather than with the fixed message below.
        String strEnteredDate = dateFormat.format(entereddate);
        try {
            if (isNpa) {
                // NVL(...,' ')=' ' treats a null and a single space alike, so only rows whose
                // marked-off ID is still unset are returned. isNpa picks which column must be
                // unset, NPAMARKEDOFFID or PAMARKEDOFFID.
                sQuery = "SELECT * FROM TLNPADETAILS  "
                        + "WHERE ACCOUNTISN =?  "
                        + "AND ENTEREDDATE =? "
                        + "AND NVL(NPAMARKEDOFFID,' ' )=' '";
            } else {
                sQuery = "SELECT * FROM TLNPADETAILS  "
                        + "WHERE ACCOUNTISN =? "
                        + "AND ENTEREDDATE =? "
                        + "AND  NVL(PAMARKEDOFFID,' ' )=' '";
            }
            // Values are bound by position to the two ? markers, with the ISN first and the date
            // second.
            Object prmValues[] = {new Long(accountIsn), entereddate};
            npaDetRS = getDataMgr().getRowSet(sQuery, prmValues);

            validatorCtlr.valCheckRowSet(npaDetRS);
            return npaDetRS;
        } catch (Exception e) {
            // Every failure in the query or in the row set check, whatever its cause, reaches the
            // caller as this one message.
            throw new Exception("No Account Pending for PA Authorisations");
        }
    }

    public boolean updateNPADet(java.sql.Date entereddate, long accountIsn, String strMarkedBy, boolean isNpa) throws SQLException, Exception {
        int recCount = 0;
        int reConfCount1 = 0;
        int reConfCount2 = 0;
        String strexistNPADate = "";
        String strQuery1 = "";
        String strQuery2 = "";
        String strEnteredDate = dateFormat.format(entereddate);

        // The NPA branch sets NPAsinceDate to the entered date and sets ApplyInterest to 'N', then
        // stamps the marker on the still-unmarked TLNpaDetails row. The other branch clears the
        // date and sets ApplyInterest back to 'Y'.
        if (isNpa) {
            strQuery1 = "Update AccountMaster set NPAsinceDate='" + strEnteredDate + "', ApplyInterest='N' "
                    + " where AccountISN=" + accountIsn + "";

            strQuery2 = "Update TLNpaDetails set NPAmarkedOffID =" + quotedSqlLiteral(strMarkedBy) + " where AccountISN=" + accountIsn + ""
                    + " and EnteredDate='" + strEnteredDate + "' and nvl(NPAmarkedOffID,' ')=' '";
        } else {
            strQuery1 = "Update AccountMaster set NPAsinceDate=NULL, ApplyInterest='Y' "
                    + " where AccountISN=" + accountIsn + "";
        }

        try {
            // The AccountMaster update is always sent first, so if the second statement throws,
            // the first one has already been issued by this method.
            reConfCount1 = dataCtlr.updateRecord(strQuery1);
            if (isNpa) {
                reConfCount2 = dataCtlr.updateRecord(strQuery2);
            } else {
                // This branch has no second statement, so the count is forced to 1 and only the
                // AccountMaster update decides the result.
                reConfCount2 = 1;
            }
        } catch (Exception e) {
            throw new EJBException("Failed To Authorise ");
        }

        if (reConfCount1 == 0 || reConfCount2 == 0) {
            return (false);
        } else {
            return true;
        }
    }

    /**
     * Like the four-argument form, but it also applies the same change to every other account in
     * rsSIAccts, queuing statements by code instead of building SQL text. It returns true when the
     * main account's updates changed rows.
     */
    public boolean updateNPADet(java.sql.Date entereddate, long accountIsn, String strMarkedBy, boolean isNpa, RowSet rsSIAccts) throws SQLException, Exception {
        int reConfCount1[] = new int[0];
        int reConfCount2[] = new int[0];
        int flag = 0;
        Vector vTypes = null;
        Vector vValues = null;
        ArrayList listCodesTranGrp1 = new ArrayList();
        ArrayList listCodesTranGrp2 = new ArrayList();
        ArrayList paramTypes1 = new ArrayList();
        ArrayList paramTypes2 = new ArrayList();
        ArrayList paramValues1 = new ArrayList();
        ArrayList paramValues2 = new ArrayList();


        String strEnteredDate = dateFormat.format(entereddate);

        if (isNpa) {
            vTypes = new Vector();
            vValues = new Vector();

            vTypes.add("Date");
            vTypes.add("String");
            vTypes.add("Long");

            vValues.add(entereddate);
            vValues.add("N");
            vValues.add(new Long(accountIsn));

            listCodesTranGrp1.add(new Integer(10226));
            // listCodesTranGrp1, paramTypes1 and paramValues1 are parallel lists, where entry i of
            // each describes the same statement, so they must always be appended together.
            paramTypes1.add(vTypes);
            paramValues1.add(vValues);


            // Fresh Vector objects are made for each queued statement because the lists keep
            // references, and refilling one Vector would change entries already queued.
            vTypes = new Vector();
            vValues = new Vector();
            vTypes.add("String");
            vTypes.add("Long");
            vTypes.add("Date");
            vValues.add(strMarkedBy);
            vValues.add(new Long(accountIsn));
            vValues.add(entereddate);
            listCodesTranGrp2.add(new Integer(10227));
            paramTypes2.add(vTypes);
            paramValues2.add(vValues);

            // beforeFirst rewinds the row set so every row is read even if it was read earlier.
            // Under JDBC this needs a scrollable row set, and rsSIAccts must not be null in either
            // branch.
            rsSIAccts.beforeFirst();
            while (rsSIAccts.next()) {
                // The row for the main account is skipped so it is not queued a second time.
                if (accountIsn != rsSIAccts.getLong("AccountISN")) {
                    vTypes = new Vector();
                    vValues = new Vector();

                    vTypes.add("Date");
                    vTypes.add("String");
                    vTypes.add("Long");

                    vValues.add(entereddate);
                    vValues.add("N");
                    vValues.add(new Long(rsSIAccts.getLong("AccountISN")));

                    listCodesTranGrp1.add(new Integer(10226));
                    paramTypes1.add(vTypes);
                    paramValues1.add(vValues);

                    vTypes = new Vector();
                    vValues = new Vector();
                    vTypes.add("String");
                    vTypes.add("Long");
                    vTypes.add("Date");
                    vValues.add(strMarkedBy);
                    vValues.add(new Long(rsSIAccts.getLong("AccountISN")));
                    vValues.add(entereddate);
                    listCodesTranGrp2.add(new Integer(10227));
                    paramTypes2.add(vTypes);
                    paramValues2.add(vValues);
                }
            }

        } else {
            vTypes = new Vector();
            vValues = new Vector();

            vTypes.add("String");
            vTypes.add("Long");

            vValues.add("Y");
            vValues.add(new Long(accountIsn));

            listCodesTranGrp1.add(new Integer(10235));
            paramTypes1.add(vTypes);
            paramValues1.add(vValues);


            vTypes = new Vector();
            vValues = new Vector();
            vTypes.add("String");
            vTypes.add("Long");
            vTypes.add("Date");
            vValues.add(strMarkedBy);
            vValues.add(new Long(accountIsn));
            vValues.add(entereddate);
            listCodesTranGrp2.add(new Integer(10297));
            paramTypes2.add(vTypes);
            paramValues2.add(vValues);

            rsSIAccts.beforeFirst();
            while (rsSIAccts.next()) {
                if (accountIsn != rsSIAccts.getLong("AccountISN")) {
                    vTypes = new Vector();
                    vValues = new Vector();

                    vTypes.add("String");
                    vTypes.add("Long");

                    vValues.add("Y");
                    vValues.add(new Long(rsSIAccts.getLong("AccountISN")));

                    listCodesTranGrp1.add(new Integer(10235));
                    paramTypes1.add(vTypes);
                    paramValues1.add(vValues);

                    vTypes = new Vector();
                    vValues = new Vector();
                    vTypes.add("String");
                    vTypes.add("Long");
                    vTypes.add("Date");
                    vValues.add(strMarkedBy);
                    vValues.add(new Long(rsSIAccts.getLong("AccountISN")));
                    vValues.add(entereddate);
                    listCodesTranGrp2.add(new Integer(10297));
                    paramTypes2.add(vTypes);
                    paramValues2.add(vValues);
                }
            }
        }


        // Every first-group update runs before any second-group update. With the main account plus
        // two other rows in rsSIAccts, each group holds three entries, giving six updates in that
        // order. An exception from any of them stops the rest and is replaced by an EJBException,
        // and the statements already sent by this loop are not undone here.
        try {
            reConfCount1 = new int[listCodesTranGrp1.size()];
            reConfCount2 = new int[listCodesTranGrp2.size()];

            for (int indx = 0; indx < listCodesTranGrp1.size(); indx++) {
                reConfCount1[indx] = dataCtlr.updateRecord(((Integer) listCodesTranGrp1.get(indx)).intValue(), (Vector) paramTypes1.get(indx), (Vector) paramValues1.get(indx));
            }
            for (int indx = 0; indx < listCodesTranGrp2.size(); indx++) {
                reConfCount2[indx] = dataCtlr.updateRecord(((Integer) listCodesTranGrp2.get(indx)).intValue(), (Vector) paramTypes2.get(indx), (Vector) paramValues2.get(indx));
            }
        } catch (Exception e) {
            throw new EJBException("Failed To Authorise ");
        }

        // Index 0 of each count array always belongs to the main account, because it is queued
        // before the loop over rsSIAccts. Only those counts decide the result, and the counts for
        // the related accounts are not examined.
        if (isNpa) {
            if (reConfCount1[0] == 0 || reConfCount2[0] == 0) {
                flag = 0;
            } else {
                flag = 1;
            }
        } else {
            // In this branch only the first group's count for the main account matters, so a zero
            // from the second group still gives true.
            if (reConfCount1[0] == 0) {
                flag = 0;
            } else {
                System.out.println("    flag true");
                flag = 1;
            }
        }

        if (flag == 0) {
            return (false);
        } else {
            return true;
        }
    }

    // Like updateNPADet with a RowSet, but the main account is marked with markeddate.
    private boolean authoriseNPADetails(java.sql.Date markeddate, java.sql.Date entereddate, long accountIsn, String strMarkedBy, boolean isNpa, RowSet rsSIAccts) throws SQLException, Exception {

        int reConfCount1[] = new int[0];
        int reConfCount2[] = new int[0];
        int flag = 0;
        Vector vTypes = null;
        Vector vValues = null;
        ArrayList listCodesTranGrp1 = new ArrayList();
        ArrayList listCodesTranGrp2 = new ArrayList();
        ArrayList paramTypes1 = new ArrayList();
        ArrayList paramTypes2 = new ArrayList();
        ArrayList paramValues1 = new ArrayList();
        ArrayList paramValues2 = new ArrayList();


        String strEnteredDate = dateFormat.format(entereddate);

        if (isNpa) {
            vTypes = new Vector();
            vValues = new Vector();

            vTypes.add("Date");
            vTypes.add("String");
            vTypes.add("Long");

            // Only the main account's first-group update takes markeddate. The related accounts
            // below get entereddate, and every second-group update matches on entereddate.
            vValues.add(markeddate);
            vValues.add("N");
            vValues.add(new Long(accountIsn));

            listCodesTranGrp1.add(new Integer(10226));
            paramTypes1.add(vTypes);
            paramValues1.add(vValues);


            vTypes = new Vector();
            vValues = new Vector();
            vTypes.add("String");
            vTypes.add("Long");
            vTypes.add("Date");
            vValues.add(strMarkedBy);
            vValues.add(new Long(accountIsn));
            vValues.add(entereddate);
            listCodesTranGrp2.add(new Integer(10227));
            paramTypes2.add(vTypes);
            paramValues2.add(vValues);

            rsSIAccts.beforeFirst();
            while (rsSIAccts.next()) {
                if (accountIsn != rsSIAccts.getLong("AccountISN")) {
                    vTypes = new Vector();
                    vValues = new Vector();

                    vTypes.add("Date");
                    vTypes.add("String");
                    vTypes.add("Long");

                    vValues.add(entereddate);
                    vValues.add("N");
                    vValues.add(new Long(rsSIAccts.getLong("AccountISN")));

                    listCodesTranGrp1.add(new Integer(10226));
                    paramTypes1.add(vTypes);
                    paramValues1.add(vValues);

                    vTypes = new Vector();
                    vValues = new Vector();
                    vTypes.add("String");
                    vTypes.add("Long");
                    vTypes.add("Date");
                    vValues.add(strMarkedBy);
                    vValues.add(new Long(rsSIAccts.getLong("AccountISN")));
                    vValues.add(entereddate);
                    listCodesTranGrp2.add(new Integer(10227));
                    paramTypes2.add(vTypes);
                    paramValues2.add(vValues);
                }
            }

        } else {
            vTypes = new Vector();
            vValues = new Vector();

            vTypes.add("String");
            vTypes.add("Long");

            vValues.add("Y");
            vValues.add(new Long(accountIsn));

            listCodesTranGrp1.add(new Integer(10235));
            paramTypes1.add(vTypes);
            paramValues1.add(vValues);


            vTypes = new Vector();
            vValues = new Vector();
            vTypes.add("String");
            vTypes.add("Long");
            vTypes.add("Date");
            vValues.add(strMarkedBy);
            vValues.add(new Long(accountIsn));
            vValues.add(entereddate);
            listCodesTranGrp2.add(new Integer(10297));
            paramTypes2.add(vTypes);
            paramValues2.add(vValues);

            rsSIAccts.beforeFirst();
            while (rsSIAccts.next()) {
                if (accountIsn != rsSIAccts.getLong("AccountISN")) {
                    vTypes = new Vector();
                    vValues = new Vector();

                    vTypes.add("String");
                    vTypes.add("Long");

                    vValues.add("Y");
                    vValues.add(new Long(rsSIAccts.getLong("AccountISN")));

                    listCodesTranGrp1.add(new Integer(10235));
                    paramTypes1.add(vTypes);
                    paramValues1.add(vValues);

                    vTypes = new Vector();
                    vValues = new Vector();
                    vTypes.add("String");
                    vTypes.add("Long");
                    vTypes.add("Date");
                    vValues.add(strMarkedBy);
                    vValues.add(new Long(rsSIAccts.getLong("AccountISN")));
                    vValues.add(entereddate);
                    listCodesTranGrp2.add(new Integer(10297));
                    paramTypes2.add(vTypes);
                    paramValues2.add(vValues);
                }
            }
        }


        try {
            reConfCount1 = new int[listCodesTranGrp1.size()];
            reConfCount2 = new int[listCodesTranGrp2.size()];

            for (int indx = 0; indx < listCodesTranGrp1.size(); indx++) {
                reConfCount1[indx] = dataCtlr.updateRecord(((Integer) listCodesTranGrp1.get(indx)).intValue(), (Vector) paramTypes1.get(indx), (Vector) paramValues1.get(indx));
            }
            for (int indx = 0; indx < listCodesTranGrp2.size(); indx++) {
                reConfCount2[indx] = dataCtlr.updateRecord(((Integer) listCodesTranGrp2.get(indx)).intValue(), (Vector) paramTypes2.get(indx), (Vector) paramValues2.get(indx));
            }
        } catch (Exception e) {
            throw new EJBException("Failed To Authorise ");
        }

        if (isNpa) {
            if (reConfCount1[0] == 0 || reConfCount2[0] == 0) {
                flag = 0;
            } else {
                flag = 1;
            }
        } else {
            if (reConfCount1[0] == 0) {
                flag = 0;
            } else {
                System.out.println("    flag true");
                flag = 1;
            }
        }

        if (flag == 0) {
            return (false);
        } else {
            return true;
        }
    }

    public boolean deleteTLNpaDet(long accountisn, String strMarkedBy, java.sql.Date enteredDate, boolean isNpa) throws SQLException, Exception {
        int recCount = 0;
        int updRecCount = 0;
        String strQuery = "";
        String strdEnteredDate = "";

        strdEnteredDate = dateFormat.format(enteredDate);


        // With isNpa the still-unmarked row is deleted. Otherwise the row is kept and stamped with
        // the user, while PAsinceDate is cleared and PAamt is set to 0. In both cases only rows
        // whose marked-off column is still unset are touched, so repeating the call returns false.
        if (isNpa) {
            strQuery = "delete from TLNPAdetails  where AccountISN=" + accountisn + ""
                    + " and EnteredDate='" + strdEnteredDate + "' and nvl(NPAmarkedOffID,' ')=' '";
            try {
                updRecCount = dataCtlr.deleteRecord(strQuery);
            } catch (Exception e) {
                throw new EJBException(" Failed to Delete Record From AuditTrail");
            }
        } else {
            strQuery = "Update TLNpaDetails set PAmarkedoffid=" + quotedSqlLiteral(strMarkedBy) + ", PAsinceDate=NULL, PAamt=0 "
                    + " where AccountISN=" + accountisn + ""
                    + " and EnteredDate='" + strdEnteredDate + "' and nvl(PAmarkedOffID,' ')=' '";
            try {
                updRecCount = dataCtlr.deleteRecord(strQuery);
            } catch (Exception e) {
                throw new EJBException(" Failed to Delete Record From AuditTrail");
            }
        }

        if (updRecCount == 0) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Wraps a value in single quotes and doubles every quote inside, so the database reads it as
     * one SQL string literal. For example, it's becomes 'it''s'. The starting buffer size covers
     * the two outer quotes and grows when quotes are doubled.
     */
    private static String quotedSqlLiteral(String value) {
        // String.valueOf turns a null reference into the text null, so a null argument is written
        // as the quoted word 'null' and never as SQL NULL.
        String text = String.valueOf(value);
        StringBuffer sb = new StringBuffer(text.length() + 2);
        sb.append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\'') {
                sb.append('\'');
            }
            sb.append(c);
        }
        sb.append('\'');
        return sb.toString();
    }

/*
 * Session bean for term loan accounts: deletes review records, computes the instalment amount and
 * next due date, and posts transfer transactions built from Hashtable inputs.
 */
    
/**
 * Deletes one batch row for the given account and one for each other account in deletedRs, all
 * with the same review date. The result reflects only the first batch row, the given account.
 */
public boolean deleteTLNpaDet(long accountISN,String schemeCode,Date reviewDate,boolean delTypeAccount,RowSet deletedRs) throws SQLException,Exception
    {
        System.out.println("Inside deleteTLNpaDet()................."+delTypeAccount);
        // Stays empty if the batch call throws, but every failure is rethrown as EJBException, so
        // the index below is only reached after a call returns.
        int[]icount = new int[0];
        int icnt = 0;
        ArrayList typeList        = new ArrayList();
        ArrayList columnList    = new ArrayList();
        ArrayList batchList       = new ArrayList();  
        if(delTypeAccount)
        {
            // The type list is positional and must match the order of values in every column list.
            typeList.add("Long");
            typeList.add("Date");
            columnList = new ArrayList();

            columnList.add(new Long(accountISN));
            columnList.add(reviewDate);
            
            batchList.add(columnList);
            // Rewinds so rows the caller has already read are still scanned.
            deletedRs.beforeFirst();
            while(deletedRs.next())
            {
            	// the account itself is already in the batch
            	if(accountISN!=deletedRs.getLong("AccountISN"))
            	{
                    columnList = new ArrayList();
                    columnList.add(new Long(deletedRs.getLong("AccountISN")));
                    columnList.add(reviewDate);
                    batchList.add(columnList);
            	}
            }
            try
            {
            	// Any failure is rethrown as an EJBException with a fixed message; the cause is
            	// not attached.
            	icount = dataCtlr.preStmtExecuteBatch(10228,batchList,typeList);
            }
            catch(Exception e)
            {
            	throw new EJBException(" Failed to Delete Record From AuditTrail");
            }
        } 
        else
        {
            // Rows for this statement carry the scheme code and a zero amount ahead of the account
            // ISN and review date.
            typeList.add("String");
            typeList.add("Double");
            typeList.add("Long");
            typeList.add("Date");
            
            columnList = new ArrayList();
            columnList.add(schemeCode);
            columnList.add(new Double(0));
            columnList.add(new Long(accountISN));
            columnList.add(reviewDate);
            batchList.add(columnList);
            deletedRs.beforeFirst();
            while(deletedRs.next())
            {
            	// the account itself is already in the batch
            	if(accountISN!=deletedRs.getLong("AccountISN"))
            	{
                    columnList = new ArrayList();
                    columnList.add(schemeCode);
                    columnList.add(new Double(0));
                    columnList.add(new Long(deletedRs.getLong("AccountISN")));
                    columnList.add(reviewDate);
                    batchList.add(columnList);
                }
            }
            try
            {
            	icount = dataCtlr.preStmtExecuteBatch(10229,batchList,typeList);
            }
            catch(Exception e)
            {
            	throw new EJBException(" Failed to Delete Record From AuditTrail ");
            }
        }
        boolean returnFlag;
        // Count for the given account's own row; other accounts' counts do not affect the result.
        if(icount[0]==0)
        {
            returnFlag = false;
        } 
        else
        {
            returnFlag = true;
        }
        return returnFlag;
    }

public RowSet getVoucher(String strBank,String strBranch,long lngAccountISN)throws Exception
    {
        // Only debit vouchers that have no officer ID yet.
        String tmpStr = ("select * from voucherheader where bank=? and branch=? and ACCOUNTISN=?  and txntype='D' and officerid is null");
        Object[] params = {strBank, strBranch, new Long(lngAccountISN)};
        RowSet crs  = null;
        crs = getDataMgr().getRowSet(tmpStr, params);
        return crs;
    }
    public RowSet getDisb (String strBank, String strBranch, long lngAccountISN)throws Exception
    {
        String tmpStr = ("select * from loansdisb where bank=? and branch=? and ACCOUNTISN=?");
        Object[] params = {strBank, strBranch, new Long(lngAccountISN)};
        RowSet crs  = null;
        crs = getDataMgr().getRowSet(tmpStr, params);
        return crs;
    }
    
    /**
     * Every key read below must be present with the cast type; a missing key fails on unboxing or
     * on the mode comparison.
     */
    public double calculateInstAmt(Hashtable htblHash) throws Exception
	{
	    double dblInstamt =0 ;
	    double dblTInst = 0;
	    Hashtable htblTmp=new Hashtable();
	    int iProcCode=9169;
	    double dblPeriod=0;
	    double dblDisbAmt=((Double)htblHash.get("dblDisbAmt")).doubleValue();
		String strPayRepayMode=(String)htblHash.get("strIntPayRepayMode");
		double dblIntRate=((Double)htblHash.get("dblRateofInterest")).doubleValue();
		long lngPeriod=((Long)htblHash.get("lngPeriod")).longValue();
		String strInstlCalcn=(String)htblHash.get("strInstlmntClcltn");
		String strIntRndFlag=(String)htblHash.get("strInstlMntRndFlag");
		long lngIntRndFctr=((Long)htblHash.get("lngInstlMntRndFctr")).longValue();
		// number of instalments for the repayment mode
		if(strPayRepayMode.equalsIgnoreCase("M"))
		{
		 // Long division happens before the value is widened, so the count is truncated: 10 months
		 // in mode Q gives 3, not 3.33. An unrecognised mode leaves the count at 0.
		 dblPeriod=lngPeriod/1;
		}
		else if(strPayRepayMode.equalsIgnoreCase("B"))
		{   
		  dblPeriod=lngPeriod/2;
		}
		else if(strPayRepayMode.equalsIgnoreCase("Q"))
		{
		 dblPeriod=lngPeriod/3;
		}
		else if(strPayRepayMode.equalsIgnoreCase("H"))
		{
		 dblPeriod=lngPeriod/6;
		}
	    else if(strPayRepayMode.equalsIgnoreCase("Y"))
		{
		 dblPeriod=lngPeriod/12;
		}
	    else if(strPayRepayMode.equalsIgnoreCase("W"))
	    {
		// Weekly mode takes the period as the instalment count unchanged.
		dblPeriod=lngPeriod;
	    }
		// Parameter types are positional and must line up with the five values added after the
		// holiday adjustment.
		Vector vtParamType=new Vector();
		Vector vtParamValue=new Vector();
		vtParamType.addElement("double");
		vtParamType.addElement("double");
		vtParamType.addElement("String");
		vtParamType.addElement("double");
		vtParamType.addElement("String");
		String strBank = (String)htblHash.get("strBank");
		String strBranch = (String)htblHash.get("strBranch");
		String strModule = (String)htblHash.get("strModule");
		String strScheme = (String)htblHash.get("strScheme");
		String strAccountNo = (String)htblHash.get("strAccountNo");
		Date dtNextDueDate=(Date)htblHash.get("dtNextDueDate1");
		Object arr1[]={strBank,strBranch,strModule,strScheme,new Long(lngPeriod),strPayRepayMode,dtNextDueDate};
		int iArray[]=new int[0];
		int intReturnType=Types.DOUBLE;
		SPInfo	spInfo1=null;
		try
		{
			spInfo1=getDataMgr().callFunction("{? = call DMSF_LOAN_HOLIDAY_COUNT(?,?,?,?,?,?,?)}",arr1,intReturnType,iArray);
		}
		catch(SQLException e)
    	{
			throw new DMEjbException("Error in Calling FETCH_TL_DISBURSEMENT");
		}
	
		// holidays reduce the number of instalments
		if(spInfo1!=null){
        	// Only a positive holiday count is subtracted: 12 months in mode Q gives 4
        	// instalments, and one holiday leaves 3.
        	int x = spInfo1.getInt();
			if(x>0)
			{         
              	dblPeriod=dblPeriod-x;
        	}
	   	}
		
		// Values are passed as strings; the type vector drives their conversion.
		vtParamValue.addElement(String.valueOf(dblDisbAmt));
		vtParamValue.addElement(String.valueOf(dblPeriod));
	    vtParamValue.addElement(strPayRepayMode);
		vtParamValue.addElement(String.valueOf(dblIntRate));
		vtParamValue.addElement(strInstlCalcn);
		Hashtable htbl=null;	
                try{
		    htbl=dataCtlr.callProcedure(iProcCode,vtParamType,vtParamValue);
                }catch(Exception e){throw e;}
		System.out.println("AFTER PROCEDURE CALL htbl"+htbl);
		// The procedure returns the unrounded instalment under "Code" as a numeric string; a
		// non-numeric value throws NumberFormatException.
		String strResult=(String)htbl.get("Code");
		dblTInst=Double.parseDouble(strResult);
		Object arr[]={strIntRndFlag,new Long(lngIntRndFctr),new Double(dblTInst)};
		int ParCount[]=new int[0];
		IDataMgr objDataMgr1 = getDataMgr();
		int intReturnType1=Types.DOUBLE;
		SPInfo spInfo=null;
		try
		{
			// Rounds the instalment by the scheme's rounding flag and factor.
			spInfo=objDataMgr1.callFunction("{? = call DMSF_ROUNDING(?,?,?)}",arr,intReturnType1,ParCount);
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("failed.to.calculate.interest.rounding.amt"),e);
		}
		 dblInstamt=spInfo.getDouble(); 
		return dblInstamt;

    }

    /**
     * Adds the mode's months plus any moratorium to the BOD. Months past December roll into the
     * next year: 15 Nov in mode Q gives 15 Feb. A day past the end of the target month rolls
     * forward, so 31 Jan in mode M gives 3 Mar in a non-leap year. Weekly or unknown modes return
     * the BOD unchanged.
     */
    public Date CalNextdueDate(Date dtCurrentBOD,long lngAcctIsn,String strPayRepayMode,int intMoratoriumPeriod) throws Exception
	{
        java.util.Date utilDate = new java.util.Date();
        utilDate.setDate(dtCurrentBOD.getDate());
        utilDate.setMonth(dtCurrentBOD.getMonth());
        utilDate.setYear(dtCurrentBOD.getYear());
	
		// Deprecated fields use the same years-since-1900 and zero-based month on both sides, so
		// the copy keeps the BOD date.
		java.sql.Date dtNextDueDate=new java.sql.Date(dtCurrentBOD.getYear(),dtCurrentBOD.getMonth(),dtCurrentBOD.getDate());
	      
        if(intMoratoriumPeriod>0)
        {  
			if(strPayRepayMode.equalsIgnoreCase("M"))
			{
				dtNextDueDate.setMonth(utilDate.getMonth()+1+intMoratoriumPeriod);
	        }else if(strPayRepayMode.equalsIgnoreCase("B"))
		    {
				dtNextDueDate.setMonth(utilDate.getMonth()+2+intMoratoriumPeriod);
			}else if(strPayRepayMode.equalsIgnoreCase("Q"))
			{
				dtNextDueDate.setMonth(utilDate.getMonth()+3+intMoratoriumPeriod);
			}else if(strPayRepayMode.equalsIgnoreCase("H"))
			{
				dtNextDueDate.setMonth(utilDate.getMonth()+6+intMoratoriumPeriod);
			}else if(strPayRepayMode.equalsIgnoreCase("Y"))
			{
				dtNextDueDate.setMonth(utilDate.getMonth()+12+intMoratoriumPeriod);
			}
		}
		else{
			if(strPayRepayMode.equalsIgnoreCase("M"))
			{
				dtNextDueDate.setMonth(utilDate.getMonth()+1);
	        }else if(strPayRepayMode.equalsIgnoreCase("B"))
		    {
				dtNextDueDate.setMonth(utilDate.getMonth()+2);
			}else if(strPayRepayMode.equalsIgnoreCase("Q"))
			{
				dtNextDueDate.setMonth(utilDate.getMonth()+3);
			}else if(strPayRepayMode.equalsIgnoreCase("H"))
			{
				dtNextDueDate.setMonth(utilDate.getMonth()+6);
			}else if(strPayRepayMode.equalsIgnoreCase("Y"))
			{
				dtNextDueDate.setMonth(utilDate.getMonth()+12);
			}
	    }    
		return dtNextDueDate;
	}
    public Date CalNextdueDate1(Date dtCurrentBOD,String strPayRepayMode,String strInstlMntDueDtRule,int intMoratoriumPeriod) throws Exception
	{
		// Year 1900, month 0, day 0 resolves to 31 Dec 1899, which is returned when the mode is
		// not one of those listed.
		Date dtNextDueDate  = new Date(0,0,0) ;
		int intIntPayRepayMode = 0;
		String strQ = "" ;
		RowSet crs = null ;
		// The due-date rule must be one of those handled below unless the mode is W; otherwise the
		// query string stays empty.
		if(strPayRepayMode.equalsIgnoreCase("H") || strPayRepayMode.equalsIgnoreCase("M") || strPayRepayMode.equalsIgnoreCase("Q") || strPayRepayMode.equalsIgnoreCase("Y") ||strPayRepayMode.equalsIgnoreCase("B") ||strPayRepayMode.equalsIgnoreCase("W"))
		{
			if(strPayRepayMode.equalsIgnoreCase("M"))
			{
				intIntPayRepayMode =1+intMoratoriumPeriod;				
			}
			if(strPayRepayMode.equalsIgnoreCase("B"))
			{
				intIntPayRepayMode =2 + intMoratoriumPeriod;
			}
			if(strPayRepayMode.equalsIgnoreCase("Q"))
			{
				intIntPayRepayMode =3+intMoratoriumPeriod;
			}
			if(strPayRepayMode.equalsIgnoreCase("H"))
			{
				intIntPayRepayMode =6+intMoratoriumPeriod;
			}
			if(strPayRepayMode.equalsIgnoreCase("Y"))
			{
				intIntPayRepayMode =12+intMoratoriumPeriod;
			}
			if(strPayRepayMode.equalsIgnoreCase("W"))
			{
				// Weekly mode adds a fixed 6 days and ignores the moratorium.
				intIntPayRepayMode =6;
			}
			System.out.println(" =-=-= intIntPayRepayMode-=-=--" + intIntPayRepayMode);
		
			if(strInstlMntDueDtRule.equalsIgnoreCase("EOM") || strInstlMntDueDtRule.equalsIgnoreCase("EDT") || strInstlMntDueDtRule.equalsIgnoreCase("MIN") || strInstlMntDueDtRule.equalsIgnoreCase("MAX"))
			{
				// These rules all land on the last day of the month reached after adding the
				// months.
				strQ = "select last_day(ADD_MONTHS(cast(? as date),?)) NextDueDate from dual";
			}

			if(strInstlMntDueDtRule.equalsIgnoreCase("15M"))
			{
			int idate=DateUtil.getDate(dtCurrentBOD);
			// Anchors on the 15th of the BOD month. A BOD of 20 Mar in mode M gives 15 Mar plus 2
			// months, 15 May.
			strQ = "SELECT ADD_MONTHS(TO_DATE('15'|| TO_CHAR(CAST(? AS DATE),'/MM/YYYY'),'DD/MM/YYYY'),?) NEXTDUEDATE FROM DUAL";
				
				// past the 15th the due date moves one more month
				if(idate>15)
					{
						intIntPayRepayMode=intIntPayRepayMode+1;
					}
			}

			if(strInstlMntDueDtRule.equalsIgnoreCase("ACC"))
			{
				// Same day of month; ADD_MONTHS clamps to the month end when that day does not
				// exist.
				strQ = "select ADD_MONTHS(cast(? as date),?) NextDueDate from dual";
			}
			// weekly mode adds days instead of months
			if(strPayRepayMode.equalsIgnoreCase("W"))
			{
				// Overrides whichever rule was chosen above; the offset is added as days.
				strQ="SELECT (TO_DATE(CAST(? AS DATE)) + ?)NEXTDUEDATE FROM DUAL ";

			}
			System.out.println("-=-=-=-=strQ333333-=-=-="+strQ);
			Object[] str = {dtCurrentBOD,new Integer(intIntPayRepayMode)};
			crs=null;
			crs = getDataMgr().getRowSet(strQ,str);
			crs.beforeFirst();
			// A single-row select from dual always yields one row.
			crs.first();
			dtNextDueDate  = crs.getDate("NextDueDate") ;
		}
		return dtNextDueDate ;
	}
    
    /**
     * Builds the transfer data map and adds a transfer batch header for the account.
     * ExceptionalTrans must be present, since it is read without a null check.
     */
    public Hashtable generateTrans(Hashtable htblAcctKey,Hashtable htblAcctDet,Hashtable htblTranDet,String strUserID) throws Exception
    {
      	String strBank = (String)htblAcctDet.get("Bank");
        String strBranch = (String) htblAcctDet.get("Branch");
        String strModule = (String)htblAcctDet.get("Module");
        String strScheme = (String)htblAcctDet.get("Scheme");
        String strAccountNo = (String)htblAcctDet.get("AccountNo");
        long lngAccountISN = ((Long)htblAcctDet.get("AccountISN")).longValue();
        long lngTransBatchNo = ((Long) htblTranDet.get("TransBatchNo")).longValue();
        double dblInterestAmount = ((Double) htblTranDet.get("InterestAmount")).doubleValue();
        String strParticulars = (String)htblTranDet.get("Particulars");
        double dblExchangeRate = ((Double)htblTranDet.get("ExRate")).doubleValue();
        String strCurrencyCode = (String)htblTranDet.get("CurrCode");
        String strTxnIndicator = (String)htblTranDet.get("Indicator");
        String strExpTxnType = (String)htblTranDet.get("ExceptionalTrans");
        String strExceptionCode="";
        String strTLDisbursment=(String)htblTranDet.get("tlDisbursement");
        if (htblTranDet.containsKey("tlDisbursement"))
        {
            strTLDisbursment=(String)htblTranDet.get("tlDisbursement");
        }
        if((strExpTxnType.equalsIgnoreCase("Y"))&&(htblTranDet.containsKey("strExceptionCode")))
        {
            strExceptionCode=(String)htblTranDet.get("strExceptionCode");
        }
        String strRemoteTransID=(String)htblAcctDet.get("remoteTransID");

        String strInstrumentCode="";
        // Placeholder cheque date used when no instrument code is given.
        java.sql.Date dtChequeDate=new Date(-1900,0,1);
        if(htblTranDet.containsKey("strInstrumentCode"))
        {
            strInstrumentCode = (String)htblTranDet.get("strInstrumentCode");
            dtChequeDate=(Date)htblTranDet.get("dtCurrentDay");
        }
        String strDefaultInstDesc = "";
        String strTxnType="";
        if(htblTranDet.containsKey(termLoanCode))
        {
        	strTxnType = (String)htblTranDet.get(termLoanCode);
        } 
        else
        {
        	strTxnType = creditCode;
        }

        Hashtable htblTransData = new Hashtable();
      	htblTransData.put("strCurrencyCode",strCurrencyCode);
      	htblTransData.put("Bank",strBank);
        	htblTransData.put("Branch",strBranch);
        	htblTransData.put("Module",strModule);
        	htblTransData.put("Scheme",strScheme);
        	htblTransData.put("AccountNo",strAccountNo);
        	htblTransData.put("dblTxnAmount",new Double(dblInterestAmount));
        	htblTransData.put("dblExchRate",new Double(dblExchangeRate));
        	// Equivalent amount is amount times rate: 100 at 1.5 gives 150.
        	htblTransData.put("dblEquiAmount",new Double(dblInterestAmount * dblExchangeRate));
        	htblTransData.put("strTxnIndicator",strTxnIndicator);
        	htblTransData.put("lngChequeNo", new Long(0));
        	htblTransData.put("dtChequeDate", dtChequeDate);
       	htblTransData.put("strInstrCode", strInstrumentCode);
       	htblTransData.put("strParticulars",strParticulars);
       	htblTransData.put("strExcptnlTxn", strExpTxnType);
        	// Transactions are created in status "E".
        	htblTransData.put("strTxnStatus","E");
        	htblTransData.put("strUserID",strUserID);
        	htblTransData.put("strOfficerID","");
        	htblTransData.put("dblNotionalRate", new Double(dblExchangeRate));
        	htblTransData.put("strTxnType", strTxnType);
        	htblTransData.put("tlDisbursement",strTLDisbursment);
        //            for Remote
        	if(htblAcctDet.containsKey("remoteFlag"))
        	{
            	if (htblAcctDet.get("RemoteBranch")!=null)
            	{
                	htblTransData.put("RemoteBranch",(String)htblAcctDet.get("RemoteBranch"));
            	}
            	else
            	{  
                	// Without an explicit remote branch, the account's own branch is used.
                	htblTransData.put("RemoteBranch",(String) htblAcctDet.get("Branch"));
            	}
            
            	htblTransData.put("otherBranch",htblTransData.get("RemoteBranch"));
            	htblTransData.put("remoteFlag","true");
            	htblTransData.put("RemoteTxnId",""); 
            	htblTransData.put("tlDisburseRemoteMarginAcct",""); 
        	}
		//for Remote Credit Account
        	if(htblAcctDet.containsKey("RemoteFlagCr"))
        	{
            	if (htblAcctDet.get("remoteBranchCr")!=null)
            	{
                	htblTransData.put("remoteBranchCr",(String)htblAcctDet.get("remoteBranchCr"));
            	}
            	else if(htblAcctDet.get("Branch")!=null)
            	{  
                	htblTransData.put("remoteBranchCr",(String) htblAcctDet.get("Branch"));
            	}
            	// Tested on the account details, so OtherBranchCr is set only for an explicit
            	// remoteBranchCr, never for the branch fallback.
            	if(htblAcctDet.get("remoteBranchCr")!=null)
            	{
               	htblTransData.put("OtherBranchCr",htblTransData.get("remoteBranchCr"));
            	}
            	htblTransData.put("RemoteFlagCr","true");
            	htblTransData.put("remoteTxnIdCr",""); 
			htblTransData.put("tlDisburseRemoteCredtAcct","");
		}
        
        if(strRemoteTransID!=null && !strRemoteTransID.equalsIgnoreCase(""))
		{
            	htblTransData.put("remoteTransID",(String)htblAcctDet.get("remoteTransID"));
        	}
     	if(htblAcctDet.containsKey("tlDisburseRemoteMarginAcct"))
      	{
            	htblTransData.put("tlDisburseRemoteMarginAcct",""); 
        	}
        	
		htblTransData.put("tlDisbursement",strTLDisbursment);

        	Hashtable htblSrlNo = debitTransCtlr.addTransferBatchHeader(	strBank, strBranch, strScheme, lngAccountISN, htblTransData ,lngTransBatchNo,strBank, strBranch, "A");
        	System.out.println("*******htblSrlNo********* in TERMLOAN"+htblSrlNo);
        	int intSrlNo =((Integer) htblSrlNo.get("intSrNo")).intValue();
        	if(strExpTxnType.equalsIgnoreCase("Y"))
        	{
            	// Single quotes are doubled so the code stays one SQL literal. The update touches
            	// every transferdetail row of the account.
            	String strExceptionUpdateQuery="update transferdetail set exceptioncode='"+(strExceptionCode == null ? "" : strExceptionCode.replace("'", "''"))+"' where accountisn="+lngAccountISN ;
          		dataCtlr.updateRecord(strExceptionUpdateQuery);
        	}

        	// Callers read the serial number from "intSrNo" as an Integer.
        	return htblSrlNo;
    }
    /**
     * Credit leg in base currency: uses the first branch-parameter row and is never marked
     * exceptional.
     */
    public void generateCreditIntChrgFor(Hashtable htblAcctKey,Hashtable htblAcctDet,Hashtable htblTranDet,String strUserID)throws Exception
    {
      	String strBank = (String)htblAcctKey.get("Bank");
       	String strBranch = (String)htblAcctKey.get("Branch");

        RowSet crsBranch = getBranchParameters(strBank,strBranch);
        	Hashtable htblSrlNo=null;
		crsBranch.beforeFirst();
		crsBranch.next();
		htblTranDet.put("CurrCode",crsBranch.getString("BaseCurrency"));
		htblTranDet.put("Indicator","TRCR");
		htblTranDet.put("ExceptionalTrans","N");
		if(htblAcctKey!=null && htblAcctKey.containsKey("tlDisbursement"))
		{	
			htblTranDet.put("tlDisbursement",(String)htblAcctKey.get("tlDisbursement"));
        	}
		// The returned serial-number map is not used here.
		htblSrlNo=generateTrans(htblAcctKey,htblAcctDet,htblTranDet,strUserID); 
	}	

    	/**
    	 * Debit leg in the account's own currency; it is marked exceptional only when a non-blank
    	 * code exists for this account ISN.
    	 */
    	public void generateTransFirstFor(Hashtable htblAcctKey,Hashtable htblAcctDet,Hashtable htblTranDet,String strUserID)throws Exception
	{
        	RowSet crsTemp = getAcctRs(htblAcctKey);
        	crsTemp.beforeFirst();
		    crsTemp.next();
		    htblTranDet.put("CurrCode",crsTemp.getString("CurrencyCode"));
		    htblTranDet.put("Indicator","TRDR");
		    long acctIsn=((Long)htblAcctDet.get("AccountISN")).longValue();
		    Hashtable htblSrlNo=null;
		    // exception codes are keyed by account ISN
		    if(htblTranDet.containsKey("dhExep"))
		    {
            	DHash dhExep=(DHash)htblTranDet.get("dhExep");
            	if(dhExep.containsKey(acctIsn+""))
            	{
                	String exCode=dhExep.getString(acctIsn+"").trim();
                	if(exCode.length()>0)
                	{
                    	htblTranDet.put("strExceptionCode",exCode);
                    	htblTranDet.put("ExceptionalTrans","Y");
                }
                else
                {
                    	htblTranDet.put("ExceptionalTrans","N");
                	}
            	}
	            else
            	{
               	htblTranDet.put("ExceptionalTrans","N");
            	}
        	}
        	else
        	{
            	htblTranDet.put("ExceptionalTrans","N");
       	}	
        	htblSrlNo=generateTrans(htblAcctKey,htblAcctDet,htblTranDet,strUserID);
        	
      	// Same amount-times-rate product as generateTrans, passed to update 7011 for this account.
      	double dblEquivAmount = ((Double) htblTranDet.get("InterestAmount")).doubleValue() * ((Double)  htblTranDet.get("ExRate")).doubleValue();
        	Vector vecParType = new Vector();
        	Vector vecParValue = new Vector();
        	vecParType.add("double");
	       	vecParType.add("long");
       		vecParValue.add(String.valueOf(dblEquivAmount));
        	vecParValue.add(String.valueOf(acctIsn));
        	dataCtlr.updateRecord(7011,vecParType,vecParValue );
	}
    
    /**
     * Expects the account number under "AccountNo".
     */
    public RowSet getAcctRs(Hashtable htblKey)throws Exception 
    {
    	RowSet crsAcctRs = null;
    
    	String strBank = (String) htblKey.get("Bank");
    	String strBranch = (String) htblKey.get("Branch");
    	String strModule = (String) htblKey.get("Module");
    	String strScheme = (String) htblKey.get("Scheme");
    	String strAccountNo = (String) htblKey.get("AccountNo");

    	try
		{
			String strQuery="select * from accountmaster where bank=? and branch=?  and module=? and scheme=? and accountNo=?"; 
			Object[] params = {strBank, strBranch, strModule, strScheme, strAccountNo};
			crsAcctRs = getDataMgr().getRowSet(strQuery, params);
			try
			{
				validatorCtlr.valCheckRowSet(crsAcctRs);
			}
			catch(Exception e)
			{
				// Any validation failure is reported with this fixed message.
				throw new Exception("no records in accountmaster table");
			}
    	}
    	catch(Exception e)
    	{
    		// Only the message survives; the exception type and cause are dropped.
    		throw new Exception(e.getMessage());
       	}
    	return  crsAcctRs;
    }
  //To get Scheme related Data
    public Hashtable getSchemeAcctDetails(Hashtable htblKey) throws Exception 
    {
    	RowSet crsAcctRs = null;
    	RowSet crsSchemeRs = null;  
      	String strBank,strBranch,strModule,strScheme,strAcctNo;
      	Date disbDate,ReviewDate;
       	double interestRate=0.0; 
      	long moratoriumPeriod=0;
     	int intRepayStart=0;
    	String IntPayRepayMode="";
       	String Category="";       
       	Hashtable htbl = new Hashtable();
    	try
			{
    		strBank = (String)htblKey.get("Bank");
    		strBranch = (String)htblKey.get("Branch");
    		strModule = (String)htblKey.get("Module");
    		strScheme = (String)htblKey.get("Scheme");
    		strAcctNo = (String)htblKey.get("AcctNo");
			String strQuery="select DISBURSEMENTDATE,InterestRate,Period,IntPayRepayMode,MoratoriumPeriod,CATEGORY,REVIEWDATE from accountmaster where bank=? and branch=?  and module=? and scheme=? and accountNo=?"; 
			Object[] acctParams = {strBank, strBranch, strModule, strScheme, strAcctNo};
    		crsAcctRs = getDataMgr().getRowSet(strQuery, acctParams);

			try
			{
               if(crsAcctRs.next())
				{
	    			disbDate = crsAcctRs.getDate("DISBURSEMENTDATE");
					htbl.put("DisbursementDate",disbDate);
					interestRate=crsAcctRs.getDouble("InterestRate");
					
					// This variable holds the Period column, stored as lngPeriod. intRepayStart
					// holds the MoratoriumPeriod column.
					moratoriumPeriod=crsAcctRs.getLong("Period");
					IntPayRepayMode=crsAcctRs.getString("IntPayRepayMode");
					intRepayStart=crsAcctRs.getInt("MoratoriumPeriod");
					// The rate is stored as dblInterestRate, while calculateInstAmt reads
					// dblRateofInterest.
					htbl.put("dblInterestRate",new Double(interestRate));
       				htbl.put("lngPeriod",new Long(moratoriumPeriod));
					htbl.put("strIntPayRepayMode",IntPayRepayMode);
					htbl.put("intMoratoriumPeriod",new Integer(intRepayStart));				
					htbl.put("strCategory",crsAcctRs.getString("category"));
					htbl.put("ReviewDate",crsAcctRs.getDate("ReviewDate"));
            	}
          		else
          		{
				// Caught below and rethrown as a plain Exception carrying only this message.
				throw new EJBException("No records in accountmaster table");
         		} 
         		String str="SELECT InstlmntAmtCalcOn,InstlmntClcltn,InstlmntamtModify,InstlMntRndFlag,InstlMntRndFctr,TLINSALLDATEON FROM SchemeDefinitions where bank=? and branch=?  and module=? and scheme=?";
         		Object[] schemeParams = {strBank, strBranch, strModule, strScheme};
         	crsSchemeRs = getDataMgr().getRowSet(str, schemeParams);          
          	if(crsSchemeRs.next())
	    		{	
         	
       		String strInstlmntAmtCalcOn	=	crsSchemeRs.getString("InstlmntAmtCalcOn");
  		
        	String  strInstlmntClcltn = crsSchemeRs.getString("InstlmntClcltn");
  		
			htbl.put("strTLInsallDateOn", crsSchemeRs.getString("TLINSALLDATEON"));
  		
  		    htbl.put("strInstlmntAmtCalcOn",strInstlmntAmtCalcOn);
  		
  		    htbl.put("strInstlmntClcltn",strInstlmntClcltn);
  		
  		    htbl.put("strInstlmntamtModify", crsSchemeRs.getString("InstlmntamtModify"));
  		
  		    htbl.put("strInstlMntRndFlag",crsSchemeRs.getString("InstlMntRndFlag"));
  		
  			// Stored as a Long under the key calculateInstAmt casts from.
  			htbl.put("lngInstlMntRndFctr",new Long(crsSchemeRs.getLong("InstlMntRndFctr")));
  		
	  		}
	  
		  	else
		  	{
		  		throw new Exception("No records in SchemeDefinitions table");
		  	}	
				
			}
    		catch(Exception e1)
    		{
    			throw e1;
    			
			}
      }
    	catch(Exception e)
    	{
    		throw new Exception(e.getMessage());
    	}

    	return htbl;
    }

/*
 * This session bean posts term-loan transfers, closing transfers and cash debits through the
 * shared data and batch controllers.
 */

    private final String TERM_LOAN_CODE = "TL";
    private final String RECEIPT_CODE = "R";
    private final String CREDIT_CODE = "C";

    public void generateTransSecondFor(Hashtable htblAccountMaster, Hashtable htblSchemedef, Hashtable htblBatchParams, String userId) throws Exception{
        // The currency comes from the first row of the account result, and the cursor is reset
        // first so a previously read rowset still yields that row.
        RowSet rstAccount = getAcctRs(htblAccountMaster);
        rstAccount.beforeFirst();
        rstAccount.next();
        String currCode = rstAccount.getString("CurrencyCode");
        long AccountISN = ((Long)htblSchemedef.get("AccountISN")).longValue();

        htblBatchParams.put("CurrCode", currCode);
        htblBatchParams.put("Indicator", "TRCR");

        // The exception code is used only when dhExep holds a non-blank entry under the account
        // ISN as a string. Every other case, including a blank entry, sets ExceptionalTrans to
        // "N". Both keys are set before generateTrans so that it receives them.
        if(htblBatchParams.containsKey("dhExep"))
        {
            DHash dhExep = (DHash)htblBatchParams.get("dhExep");
            if (dhExep.containsKey("" + AccountISN)==true)
            {
                String strExcpMstsn = dhExep.getString("" + AccountISN).trim();                
                if(strExcpMstsn.length() > 0)
                {
                    htblBatchParams.put("strExceptionCode", strExcpMstsn);
                    htblBatchParams.put("ExceptionalTrans", "Y");
                }
                else
                {
                    htblBatchParams.put("ExceptionalTrans", "N");
                }
            }
            else
            {
                htblBatchParams.put("ExceptionalTrans", "N");
            }
        }
        else
        {
            htblBatchParams.put("ExceptionalTrans", "N");
        }

        generateTrans(htblAccountMaster, htblSchemedef, htblBatchParams, userId);

        // InterestAmount and ExRate must both be Double. For example, 250.0 × 0.5 gives 125.0,
        // which is passed as text with the account ISN to update type 7010.
        double amount = ((Double)htblBatchParams.get("InterestAmount")).doubleValue()*((Double) htblBatchParams.get("ExRate")).doubleValue();

        Vector vcParams = new Vector();
        Vector vcValues = new Vector();

        vcParams.add("double");
        vcParams.add("long");
        vcValues.add(String.valueOf(amount));
        vcValues.add(String.valueOf(AccountISN));

        dataCtlr.updateRecord(7010, vcParams, vcValues);
    }

    /**
     * Each row of the closing table for the account becomes one transfer. The closed account is
     * the first side and the transfer account the second.
     */
    public Hashtable generateClosing(long lngBatchNo, Hashtable htblSchemedef, String userId)throws Exception{

        Hashtable htblSrlNo = new Hashtable();
        try
        {
            String bank = (String)htblSchemedef.get("Bank");
            String branch = (String)htblSchemedef.get("Branch");
            String module = (String)htblSchemedef.get("Module");
            String scheme = (String)htblSchemedef.get("Scheme");
            String AccountNo = (String)htblSchemedef.get("AccountNo");            
            long aaccountisnno=((Long)htblSchemedef.get("AccountISN")).longValue();            
            String strTL = (String)htblSchemedef.get("tlDisbursement");
            String remoteTrans = (String)htblSchemedef.get("remoteTrans");
            String remoteTransId = (String)htblSchemedef.get("remoteTransID");

            RowSet rsSchemeDef = getSchemeDefinitions( bank, branch, module, scheme);
            RowSet rsAccount=getAcctRs(htblSchemedef);

            RowSet rsBranchParam = getBranchParameters(bank, branch);
            
            // Generate a transfer for each closing entry of the account.
            RowSet rsClosingTemp = generateTransferCtlr.getClosingTemp(bank, branch, aaccountisnno);
            ArrayList alstSrlNo=new ArrayList();
            // With no closing rows the method returns an empty Hashtable with no alstSrlNo key, so
            // callers must allow for that key being absent.
            if (rsClosingTemp != null) 
            {
                rsClosingTemp.beforeFirst();
                while(rsClosingTemp.next())
                {
            		
                    String closeBank= rsClosingTemp.getString("ClosedBank");
                    String closeBranch= rsClosingTemp.getString("ClosedBRANCH");
                    long CLOSEDACState= rsClosingTemp.getLong("ClosedAcISN");
                    String closeModule= rsClosingTemp.getString("ClosedModule");
                    String closeScheme= rsClosingTemp.getString("ClosedScheme");
                    String closeAccountNo= rsClosingTemp.getString("ClosedACNO");
                    String transferBank= rsClosingTemp.getString("TransferBank");
                    String transferBranch= rsClosingTemp.getString("TRANSFERBRANCH");
                    long transferISNState= rsClosingTemp.getLong("TransferAccountISN");
                    String transferModule= rsClosingTemp.getString("TransferModule");
                    String transferScheme= rsClosingTemp.getString("TransferScheme");
                    String transferAccountNo= rsClosingTemp.getString("TRANSFERACCOUNTNO");
                    String curCode= rsClosingTemp.getString("CurrencyCode");
                    String txnInd= rsClosingTemp.getString("TransInd");
                    String instrumentCode= rsClosingTemp.getString("instrumentcode");
					Hashtable htblRS=new Hashtable();
                    htblRS=generateTransferCtlr.getRSScheme(transferModule, transferScheme);

                    String defaultCCyID=(String)htblRS.get("DefaultCurrencyId");
					RowSet rsScheme=(RowSet)htblRS.get("RSTransferScheme");
                    // The cursor is moved back to the first branch-parameter row on each pass so
                    // the current day is read from the same row every time.
                    rsBranchParam.first();
                    Date dtCurDay = rsBranchParam.getDate("CurrentDay");
                    // The rate stays 1.00 when the transfer scheme's default currency equals the
                    // row currency, ignoring case. Otherwise it is looked up for the branch's
                    // current day with the row's indicator.
                    double rate=1.00;
                    if (!defaultCCyID.equalsIgnoreCase(curCode)) 
                    {
						Hashtable htblRate=new Hashtable();
                        htblRate = generateTransferCtlr.getExchangeRate(dtCurDay, defaultCCyID,curCode, txnInd);

                        rate = ((Double) htblRate.get("Rate")).doubleValue();
                    }
                    String userID=userId;
                    double trnsAmt=rsClosingTemp.getDouble("TransAmt");
                    double exchrate=rsClosingTemp.getDouble("ExchangeRate");
                    double FcyAmt=rsClosingTemp.getDouble("FCYTrnAmt");
                    String trnsParticulars=rsClosingTemp.getString("Particulars");
                    generateTransferCtlr.getRSBranchPram(bank, branch);

                    String strIntnlTxnID="";
                    Date dtLastTranDt= new Date(-1900,0,0);
                    String strExceptionTxn="N";        
                    String strStatus = "E";  
                    String strInstType = "";
                    String strOfferID = "";
                    String strCRDR = "C";
                    String strInUpdtFlag = "";
                    int intBranchCode=0;
                    Hashtable htblAcctCloser = new Hashtable();
                    htblAcctCloser.put("Bank",closeBank);
                    htblAcctCloser.put("Branch",closeBranch);
                    htblAcctCloser.put("Module",closeModule);
                    htblAcctCloser.put("Scheme",closeScheme);
                    htblAcctCloser.put("AccountNo",closeAccountNo);
                    htblAcctCloser.put("AccountISN",new Long(CLOSEDACState));

                    Hashtable htblAccountMaster= new Hashtable();
                    htblAccountMaster.put("Bank",transferBank);
                    // Both branches leave the scheme's own branch on the transfer side, since the
                    // else case runs only when the two names are equal apart from case. Only the
                    // letter case stored can differ.
                    if(!branch.equalsIgnoreCase(transferBranch))
                    {
                        htblAccountMaster.put("Branch",branch);
                    }
                    else
                    {
                        htblAccountMaster.put("Branch",transferBranch);
                    }

                    htblAccountMaster.put("Module",transferModule);
                    htblAccountMaster.put("Scheme",transferScheme);
                    htblAccountMaster.put("AccountNo",transferAccountNo);
                    htblAccountMaster.put("AccountISN",new Long(transferISNState));

                    // Remote flags are set only when both keys are present. The closing side
                    // records this scheme's branch as both RemoteBranch and otherBranch.
                    if (htblSchemedef.containsKey("remoteFlag") && htblSchemedef.containsKey("RemoteBranch"))
                    {
                        String remoteBranch = (String)htblSchemedef.get("RemoteBranch");
                        htblAcctCloser.put("RemoteBranch", branch);
                        htblAcctCloser.put("remoteFlag", "true");
                        htblAcctCloser.put("otherBranch", branch);
                        htblAcctCloser.put("RemoteTxnId", "");

                        htblAccountMaster.put("remoteFlag", "true");
                        htblAccountMaster.put("RemoteTxnId", "");
                    }
                    //End for Remote Transaction

                    if(remoteTrans != null && remoteTrans.equalsIgnoreCase("true"))
                    {
					    if(!branch.equalsIgnoreCase(transferBranch)) 
                        {
                            htblAcctCloser.put("remoteBranchCr", transferBranch);
                            htblAcctCloser.put("RemoteFlagCr", "true");
                            htblAcctCloser.put("OtherBranchCr", transferBranch);
                            htblAcctCloser.put("remoteTxnIdCr", "");

                            htblAccountMaster.put("RemoteFlagCr", "true");
                            htblAccountMaster.put("remoteTxnIdCr", "");

                            htblAccountMaster.put("remoteBranchCr", transferBranch);
					    }
                        else 
                        {
                            htblAcctCloser.put("remoteBranchCr", transferBranch);
                            htblAcctCloser.put("OtherBranchCr", transferBranch);
                            htblAcctCloser.put("remoteTxnIdCr", "");

                            htblAccountMaster.put("remoteTxnIdCr", "");
                            htblAccountMaster.put("RemoteFlagCr", "true");
                        }
                    }

                    // remoteTransID is copied only when it is non-null and not empty.
                    if(remoteTransId != null && !remoteTransId.equalsIgnoreCase(""))
                    {
                        htblAcctCloser.put("remoteTransID",remoteTransId);
                        htblAccountMaster.put("remoteTransID",remoteTransId);
                    }

					Hashtable htblBatchParams= new Hashtable();
                    htblBatchParams.put("TransBatchNo",new Long(lngBatchNo));
                    htblBatchParams.put("InterestAmount",new Double(trnsAmt));
                    htblBatchParams.put("Particulars",trnsParticulars);
                    // ExRate carries the computed rate, not the row's ExchangeRate column.
                    // InterestAmount carries TransAmt in the row's currency.
                    htblBatchParams.put("ExRate",new Double(rate));
                    htblBatchParams.put("CurrCode",curCode);
                    htblBatchParams.put("Indicator",txnInd);
                    htblBatchParams.put("ExceptionalTrans", "N");
                    htblBatchParams.put("strInstrumentCode", instrumentCode);
                    htblBatchParams.put("dtCurrentDay", dtCurDay);


                    // TL is copied only when present, and tlDisbursement only when it reads "true"
                    // in any case.
                    if(htblSchemedef.get("TL") != null)
                        htblBatchParams.put("TL",htblSchemedef.get("TL"));

                    String strDisb = (String)htblSchemedef.get("tlDisbursement");                    
                    if ((strDisb!=null)&&(strDisb.equalsIgnoreCase("true")))                        
                        htblBatchParams.put("tlDisbursement",htblSchemedef.get("tlDisbursement"));

                    // The exception lookup is keyed by the scheme account's ISN, not by the closed
                    // or transfer account, so every row of one closing gets the same exception
                    // code.
                    if(htblSchemedef.containsKey("dhExep"))
                    {
                        DHash dhExep = (DHash)htblSchemedef.get("dhExep");
                        if (dhExep.containsKey("" + aaccountisnno)==true)
                        {
                            String strExcpMstsn = dhExep.getString("" + aaccountisnno).trim();                
                            if(strExcpMstsn.length() > 0)
                            {
                                htblBatchParams.put("strExceptionCode", strExcpMstsn);
                                htblBatchParams.put("ExceptionalTrans", "Y");
                            }
                            else
                            {
                                htblBatchParams.put("ExceptionalTrans", "N");
                            }
                        }
                        else
                        {
                            htblBatchParams.put("ExceptionalTrans", "N");
                        }
                    }
                    else
                    {
                        htblBatchParams.put("ExceptionalTrans", "N");
                    }

                    // htblSrlNo is replaced on every row, so the map returned in the end is the
                    // one from the last row's generateTrans. Serial numbers of earlier rows
                    // survive only in alstSrlNo.
                    htblSrlNo=generateTrans(htblAcctCloser, htblAccountMaster, htblBatchParams, userID);
                   
                    System.out.println("from generateclosing   htblSrlNo  "+htblSrlNo);
                    // generateTrans must return an Integer under "intSrNo", or this cast fails and
                    // the whole closing is reported as an EJBException.
                    int intSrlNo=((Integer)htblSrlNo.get("intSrNo")).intValue();
                    System.out.println("intSrlNo1 from TermLoanCtlrEJB====="+intSrlNo);
                    alstSrlNo.add(new Integer(intSrlNo));
                                
                    Vector vcParams = new Vector();
                    Vector vcValues = new Vector();
                    vcParams.add("double");
                    vcParams.add("long");
                    vcValues.add(String.valueOf(FcyAmt));
                    vcValues.add(String.valueOf(transferISNState));

                    // The closing row's foreign-currency amount (FCYTrnAmt) is posted against the
                    // transfer account, not the converted amount. Update type 7010 is used only
                    // for TRCR rows and 7011 for every other indicator.
                    if(txnInd.equalsIgnoreCase("TRCR"))
                        dataCtlr.updateRecord(7010, vcParams, vcValues);
                    else
                        dataCtlr.updateRecord(7011, vcParams, vcValues);                        
                } //end of while

                htblSrlNo.put("alstSrlNo",alstSrlNo);        
			}
        } 
        catch (Exception e)
        {
            // Only the message is kept, so the original exception type and stack are lost to the
            // caller.
            throw new EJBException(e.getMessage());
        }
        System.out.println("My greeeeeeeat testing area"+htblSrlNo);
       return htblSrlNo; 
    }

    private RowSet getSchemeDefinitions( String bank, String branch, String module, String scheme) throws Exception
    {
        String strSql = null;
        RowSet rs = null;
        try 
        {
          // Single quotes are doubled before the values are concatenated into the SQL. A null
          // argument becomes the text "null" through String.valueOf.
          strSql = "select * from schemedefinitions"+" where bank='"+String.valueOf(bank).replace("'", "''")+"' and branch='"+String.valueOf(branch).replace("'", "''")+"' "+" and module='"+ String.valueOf(module).replace("'", "''")+"' and scheme='"+String.valueOf(scheme).replace("'", "''")+"'";
            rs = dataCtlr.getRowSet(strSql);
            try{
                validatorCtlr.valCheckRowSet(rs);
            }catch (Exception e) {
                // An empty result is reported with this fixed message. The outer catch then
                // rethrows it as a plain Exception with the same text.
                throw new Exception("no records in schemedefinition table");
            }
        } 
        catch(Exception e)
        {
            throw new Exception (e.getMessage());
        }
        return rs;
    }
    
    private RowSet getBranchParameters(String bank, String branch) throws Exception
    {
        String strSql = null;
        RowSet rs = null;
        try 
        {
          strSql = "select * from branchparameters"+" where bank='"+String.valueOf(bank).replace("'", "''")+"' and branch='"+String.valueOf(branch).replace("'", "''")+"'";
            rs = dataCtlr.getRowSet(strSql);
            try{
                validatorCtlr.valCheckRowSet(rs);
            }catch (Exception e) {
                throw new Exception("no records in branch parameters table");
            }
        } 
        catch(Exception e)
        {
            throw new Exception (e.getMessage());
        }
        return rs;
    }

    public void updateLoansDisb(long AccountISN, Date dtVoucher, String Vouchno, double Voucherpar) throws Exception 
    {
       Vector vcUpdateParams = new Vector();
       Vector vcUpdateValues = new Vector();

       int intUpdtTypeCode = 10254;

       // Types and values are paired by position, so both vectors must keep this order. dtVoucher
       // is bound twice, in the second and fifth places, and the values are passed as objects
       // rather than text.
       vcUpdateParams.add("String");
       vcUpdateParams.add("Date");
       vcUpdateParams.add("double");
       vcUpdateParams.add("long");
       vcUpdateParams.add("Date");

       vcUpdateValues.add(Vouchno);
       vcUpdateValues.add(dtVoucher);
       vcUpdateValues.add(new Double(Voucherpar));
       vcUpdateValues.add(new Long(AccountISN));
       vcUpdateValues.add(dtVoucher);

       dataCtlr.updateRecord(intUpdtTypeCode, vcUpdateParams, vcUpdateValues);
    }
    public void updateAccountMaster(Date dtVoucher, long AccountISN) throws Exception 
    {
       Vector vcUpdateParams = new Vector();
       Vector vcUpdateValues = new Vector();
       
       int intUpdtTypeCode = 10236;
       vcUpdateParams.add("Date");
       vcUpdateParams.add("long");
       vcUpdateValues.add(dtVoucher);
       vcUpdateValues.add(new Long(AccountISN));

       dataCtlr.updateRecord(intUpdtTypeCode, vcUpdateParams, vcUpdateValues);
    }

    // Posts a cash debit of the payable amount for the account given in htblSchemedef.
    public void generateCashFirstFor(Hashtable htblAccountMaster, Hashtable htblSchemedef, Hashtable htblBatchParams, String userId) throws Exception
    {
        String strBank, strBranch, strModule, strScheme, strAccountNo;
        long lngAccountISN, lngBatchNo, lngTransBatchno;
        String strCurrencyCode, strBaseCurrency;
        Date dtCurrentDate;
        long lngTokenNo;
        double dblLCYAmt, dblExRate, dblPayableAmount, dblNotnlRate;
        strBank         = (String)htblSchemedef.get("Bank");
        strBranch       = (String)htblSchemedef.get("Branch");
        strModule       = (String)htblSchemedef.get("Module");
        strScheme       = (String)htblSchemedef.get("Scheme");
        strAccountNo    = (String)htblSchemedef.get("AccountNo");
        lngAccountISN   = ((Long)htblSchemedef.get("AccountISN")).longValue();

        if(htblBatchParams.containsKey("dhExep"))
        {
            DHash dhExep = (DHash)htblBatchParams.get("dhExep");
            if (dhExep.containsKey("" + lngAccountISN)==true)
            {
                String strExcpMstsn = dhExep.getString("" + lngAccountISN).trim();                
                if(strExcpMstsn.length() > 0)
                {
                    htblBatchParams.put("strExceptionCode", strExcpMstsn);
                    htblBatchParams.put("ExceptionalTrans", "Y");
                }
                else
                {
                    htblBatchParams.put("ExceptionalTrans", "N");
                }
            }
            else
            {
                htblBatchParams.put("ExceptionalTrans", "N");
            }
        }
        else
        {
            htblBatchParams.put("ExceptionalTrans", "N");
        }

        lngTransBatchno = ((Long)htblBatchParams.get("TransBatchNo")).longValue();
        lngBatchNo      = ((Long)htblBatchParams.get("BatchNo")).longValue();
        dblPayableAmount= ((Double)htblBatchParams.get("PayableAmount")).doubleValue();
        String strInstrumentCode = (String)htblBatchParams.get("InstrumentCode");
        dblExRate       = ((Double)htblBatchParams.get("ExRate")).doubleValue();
        // With a payable amount of 1000 and a rate of 0.25, the LCY amount is 250. The notional
        // rate is taken to be the exchange rate itself.
        dblLCYAmt       = dblPayableAmount * dblExRate;
        String strTranscode = "CSDR";
        // Module, scheme and account number are appended with no separator. Any VoucherDetails
        // entry replaces the whole text with the disbursement wording.
        String strParticulars = "ToCash:AccountClosure" + strModule + strScheme + strAccountNo;
        if((String)htblBatchParams.get("VoucherDetails") != null)
        {
            strParticulars = "TO LOAN DISBURSEMENT";
        }
        System.out.println("My great test********** ======" + (String)htblBatchParams.get("VoucherDetails"));
        dblNotnlRate    = dblExRate;
        lngTokenNo      = ((Long)htblBatchParams.get("TokenNo")).longValue();
        String strTxnType = "C";
        // The currency comes from the account in htblAccountMaster, while the base currency and
        // current day come from the scheme's bank and branch.
        RowSet rstAccount=getAcctRs(htblAccountMaster);
        RowSet rstBranchParam = getBranchParameters(strBank, strBranch);

        rstBranchParam.beforeFirst();
        rstBranchParam.next();
        rstAccount.beforeFirst();
        rstAccount.next();

        strCurrencyCode = rstAccount.getString("CurrencyCode");
        strBaseCurrency = rstBranchParam.getString("BaseCurrency");
        dtCurrentDate   = rstBranchParam.getDate("CURRENTDAY");

        // strExceptionCode always starts as the empty literal, so intExceptionCode stays 0 and
        // postCashTransaction never runs its exception-code update for this caller. The code set
        // in htblBatchParams above only tells the flag there.
        String strExceptionCode = "";
        strExceptionCode = strExceptionCode.trim();
        int intExceptionCode =0;
        if(strExceptionCode.length() > 0)
        {        
            intExceptionCode = 1;
        }
        // The instrument number is 0. The deprecated Date constructor adds 1900 to the year, so
        // the cheque date is 1 January of year 0.
        postCashTransaction( strBank, strBranch, strModule, strScheme, strAccountNo, lngAccountISN, dblPayableAmount, 
                             strBaseCurrency, strCurrencyCode, dblLCYAmt, dblExRate, dblNotnlRate, userId, dtCurrentDate, 0, new Date(-1900,0,1), 
                             strParticulars, intExceptionCode, lngBatchNo, lngTransBatchno, lngTokenNo, strTxnType, strExceptionCode);     
    }

    /**
     * This writes a cash batch header and one line for the account, then applies update type 7011
     * with the converted amount.
     */
    private void postCashTransaction( String strBank, String strBranch, String strModule, String strScheme, String strAccountNo, long lngAccountISN, 
        double dblAmount, String strBaseCurrency, String strCurrencyCode, double dblLCYAmt, double dblExRate, double dblNotionalRate,String strUserID,  
        Date dtCurrentDay,   long lngInstrumentNo, java.sql.Date dtChqDate, String strParticular, int intExceptionTxn, long lngBatchNo, long lngTransferedBatchno, 
        long lngTokenNo, String strTxnType, String strExceptionCode) throws Exception
    {
        int intSrNo = 0;

        SimpleDateFormat fmtDate = new SimpleDateFormat("dd-MMM-yyyy");
        String strCurDay = fmtDate.format(dtCurrentDay);

        String strSql = "";
        // The account is re-read by ISN, bank and branch. If no row matches, the posting stops
        // with an EJBException before any batch header is written.
        strSql="Select  BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE from AccountMaster where ACCOUNTISN="+lngAccountISN+" "+
            "AND Bank = '"+String.valueOf(strBank).replace("'", "''")+"' AND Branch = '"+String.valueOf(strBranch).replace("'", "''")+"' " ;
        RowSet rsTemp = dataCtlr.getRowSet(strSql);
        try{
            validatorCtlr.valCheckRowSet(rsTemp);
        }catch (Exception e) {
           throw new EJBException("records not found in account master\n"+e.getMessage());
        }
        rsTemp.beforeFirst();
        rsTemp.next();
        String strCurrencyCodeA = rsTemp.getString("CurrencyCode");
        String strBankA         = rsTemp.getString("Bank");
        String strBranchA       = rsTemp.getString("Branch");
        String strModuleA       = rsTemp.getString("Module");
        String strSchemeA       = rsTemp.getString("Scheme");
        String strAccountNoA    = rsTemp.getString("AccountNo");
        java.sql.Date dtValueDate = null;
        long lngRelativeTxnSrno = 0;  
        strSql =    "Select  * from schemedefinitions where BANK='"+String.valueOf(strBank).replace("'", "''")+"'and BRANCH='"+String.valueOf(strBranch).replace("'", "''")+"' and module='"+String.valueOf(strModule).replace("'", "''")+"' and Scheme='"+String.valueOf(strScheme).replace("'", "''")+"'" ;
        RowSet rs2 = dataCtlr.getRowSet(strSql);
       
        try{
            validatorCtlr.valCheckRowSet(rs2);
        }catch (Exception e) {
           throw new EJBException("records not found in schemedefintions  \n"+e.getMessage());
        }
        rs2.beforeFirst();
        rs2.next();
        // Every posting line carries the scheme's NostroAcctISN. The cursor is rewound afterwards.
        long lngNostroAcctISN=rs2.getLong("NostroAcctISN");
        rs2.beforeFirst();
        String strTxnIndicator = "CSDR";
        String strExTrans = "N";
        if(intExceptionTxn > 0)
        {
            strExTrans = "Y";
        }
        String strTranStatus = "E";
        String strInstrType = "";
        String strOfferID = "";

        Date dtLastTransactionDate = dtCurrentDay;
        double dblTxnAmount = dblAmount, dblLCYEqvalent = dblLCYAmt, dblNotnlRate = dblNotionalRate;
        String strEndTxnRefNo = "", strRemoteTxnRefNo = "", strInUpdtFlag = "", strPrntBank = "", strPrntBranch = "";
        String strRsBaseCcy = strBaseCurrency;
        String strRsCurCcy = strCurrencyCode;
        String strTransTxnType ="";
        long lngTrfrBatchNo = lngTransferedBatchno;
        int intCRSrNo = 0, intDRSrNo =0;
        long lngNostroAcctNo=lngNostroAcctISN;
        // The type is "Normal" only when the account's currency matches both the passed currency
        // and the base currency. Otherwise it stays empty and checkBatchCurrency gets "".
        if ((strCurrencyCodeA.equalsIgnoreCase(strRsCurCcy))
                & (strRsBaseCcy.equalsIgnoreCase(strCurrencyCodeA)))
        {
            strTransTxnType = "Normal";
        }

        dtLastTransactionDate = dtCurrentDay;
        strPrntBank = strBank;
        strPrntBranch = strBranch;
        boolean isMultiCurr =true;
        Hashtable htblBatchDetails = batchHdrCtlr.getBatchDetails(lngBatchNo, strBank,strBranch, dtCurrentDay) ;
        strInUpdtFlag = (String)htblBatchDetails.get("strInUpdt");

        String strBatchCurrTxnType = batchHdrCtlr.checkBatchCurrency( strCurrencyCodeA, strRsBaseCcy, strRsCurCcy, strTransTxnType);

        Hashtable htblSrNo = new Hashtable();
        Hashtable htblBatchParams =null;
        // isMultiCurr is always true here, so htblBatchParams is always built before the header
        // call.
        if(isMultiCurr)
        {
            htblBatchParams = new Hashtable();

            htblBatchParams.put("strAccBank"     ,  strBank  );
            htblBatchParams.put("strAccBranch"    , strBranch );
            htblBatchParams.put("strTxnIndicator" , strTxnIndicator );
            htblBatchParams.put("lngBatchNo"      ,new Long(lngBatchNo) );
            htblBatchParams.put("lngTrfrBatchNo" ,new  Long(lngTrfrBatchNo) );
            htblBatchParams.put("dblTxnAmt"       ,new  Double(dblTxnAmount) );
            htblBatchParams.put("strTxnType"      ,strTxnType );
            htblBatchParams.put("dtCurrentday"    , dtCurrentDay ) ;
            htblBatchParams.put("dblLCYEqv"       , new Double(dblLCYEqvalent)) ;
            // strInUpdt from the batch details must not be null. "I" adds status, token, user and
            // offer keys, and any other value adds the parent bank and branch instead.
            if(strInUpdtFlag.equals("I"))
            {
                htblBatchParams.put("strTranStatus"  ,strTranStatus  );
                htblBatchParams.put("lngTokenNo"      , new Long(lngTokenNo));
                htblBatchParams.put("strUserID"       ,strUserID);
                htblBatchParams.put("strOffrID"       ,strOfferID);
            }
            else
            {
                htblBatchParams.put( "strPrntBank"   , strPrntBank );
                htblBatchParams.put( "strPrntBranch"   , strPrntBranch );
            }
        }
        htblSrNo = batchHdrCtlr.addCshTransBtchHdrNew(htblBatchParams, strInUpdtFlag, isMultiCurr);

        intCRSrNo = ((Integer)htblSrNo.get("intCRSrNo")).intValue();
        intDRSrNo = ((Integer)htblSrNo.get("intDRSrNo")).intValue();
        intSrNo = ((Integer)htblSrNo.get("intSrNo")).intValue();

            Hashtable htblAcctStstnt = new Hashtable();
            // The account fields come from the AccountMaster row, but the currency code is the one
            // passed in by the caller.
            htblAcctStstnt.put("strAccBank"        ,strBankA  );
            htblAcctStstnt.put("strAccBranch"      ,strBranchA  );
            htblAcctStstnt.put("strAccModule"      ,strModuleA  );
            htblAcctStstnt.put("strAccScheme"      ,strSchemeA  );
            htblAcctStstnt.put("strAccAcctNo"      ,strAccountNoA  );
            htblAcctStstnt.put("lngAccAcctISN"     ,new Long(lngAccountISN) );
            htblAcctStstnt.put("lngBatchNo"        ,new Long(lngBatchNo ));
            htblAcctStstnt.put("dtCurrentDay"      ,dtCurrentDay  );
            htblAcctStstnt.put("strCurrCode"       ,strCurrencyCode  );
            htblAcctStstnt.put("dblTxnAmt"         ,new Double(dblTxnAmount )) ;
            htblAcctStstnt.put("dblExRate"         ,new Double( dblExRate )) ;
            htblAcctStstnt.put("dblLCYEqv"         ,new Double(dblLCYEqvalent )) ;
            htblAcctStstnt.put("lngNostroAcctISN"  ,new Long(lngNostroAcctISN )) ;
            htblAcctStstnt.put("lngInstrNo"        ,new Long( lngInstrumentNo)) ;
            htblAcctStstnt.put("dtChqDate"         ,dtChqDate  );
            htblAcctStstnt.put("strInstrType"      ,strInstrType  );
            htblAcctStstnt.put("strTxnIndicator"   ,strTxnIndicator  );
            htblAcctStstnt.put("strPartls"         ,strParticular  );
            htblAcctStstnt.put("strTranStatus"     ,strTranStatus  );
            htblAcctStstnt.put("strExTran"         ,strExTrans  );
            htblAcctStstnt.put("strUserID"         ,strUserID  );
            htblAcctStstnt.put("strOffrID"         ,strOfferID  );
            htblAcctStstnt.put("strTxnType"        ,strTxnType  );
            htblAcctStstnt.put("intCRSrNo"         ,new Integer( intCRSrNo )) ;
            htblAcctStstnt.put("intDRSrNo"         ,new Integer( intDRSrNo )) ;
            htblAcctStstnt.put("intSrNo"           ,new Integer( intSrNo )) ;
            htblAcctStstnt.put("strPrntBank"       ,strPrntBank  );
            htblAcctStstnt.put("strPrntBranch"     ,strPrntBranch  );
            htblAcctStstnt.put("lngTrfrBatchNo"    ,new Long(lngTrfrBatchNo) );
            htblAcctStstnt.put("dblNotnlRate"      ,new Double( dblNotnlRate )) ;
            htblAcctStstnt.put("strTranInd"        ,strTxnIndicator  );

        batchHdrCtlr.addCshTransBtchLnNew(htblAcctStstnt, strBatchCurrTxnType, isMultiCurr, strCurrencyCodeA, strRsBaseCcy, strRsCurCcy, lngNostroAcctISN); 


         Vector vcParams = new Vector();
              Vector vcValues = new Vector();
              vcParams.add("double");
              vcParams.add("long");
              // With amount 1000 and rate 0.25 this passes "250.0", which equals the LCY
              // equivalent when the caller built dblLCYAmt as amount times rate.
              vcValues.add(String.valueOf(dblTxnAmount * dblExRate));
              vcValues.add(String.valueOf(lngAccountISN));

              dataCtlr.updateRecord(7011, vcParams, vcValues);


        if (strExTrans.equalsIgnoreCase("Y"))
        {
            // The where clause matches on account ISN alone, so the code is written to every
            // CASHTXNBATCHLINE row of the account, not only the line added above.
            strSql = "update CASHTXNBATCHLINE set EXCEPTIONCODE='"+String.valueOf(strExceptionCode).replace("'", "''")+"' where accountisn="+lngAccountISN+"";
            dataCtlr.updateRecord(strSql);
        }
    }
    
    public Hashtable ValAmount(Hashtable htblParams)throws SQLException,Exception
    {
        Hashtable htblVal=new Hashtable();
        double dblLedgerBalance=0.00d, dblLocalLedgerBalance=0.00d, dblVoucherPar=0.00d;
        Date dtVoucherDate=null;
        String strSql=null;
        Object strMsg1=null, strMsg2=null, strMsg3=null;
        boolean bNewLimit=false, bLedgerBalance=false,bLocalLedger=false;
        java.sql.Date dtTLDisubmDt=null;
        double dblTLDisubmAmt=0.00d,dblTLSancionLmt=0.00d, dblNewLimit=0.00d,dblLocalLedgerBal=0.00d;

        // All four amount keys must hold Double values, or the casts fail.
        dblTLSancionLmt=((Double)htblParams.get("LimitSanctioned")).doubleValue();
        dblTLDisubmAmt=((Double)htblParams.get("DisbursementAmt")).doubleValue();
        dtTLDisubmDt=(Date)htblParams.get("DisbursementDate");
        dblNewLimit=((Double)htblParams.get("NewLimit")).doubleValue();


        dblLocalLedgerBal=((Double)htblParams.get("LocalLedgerBalance")).doubleValue();
        // Each message is set to "" when its check passes, so callers test for an empty string
        // rather than a missing key.
        if(!validatorCtlr.valNewLimit(dblNewLimit , dblTLSancionLmt))
            htblVal.put("Msg1","New Limit Is Less then Or Equal To Previous Sanctioned Limit");
        else
            htblVal.put("Msg1","");

        // A local ledger balance of zero or more is treated as fully repaid.
        if(dblLocalLedgerBal>=0.00f)
            htblVal.put("Msg2","Full Loan Is Already Repaid For This Account ");
        else
            htblVal.put("Msg2","");

        // The disbursed amount is compared by absolute value. For example, a new limit of 5000
        // against a disbursement of -6000 throws.
        if(dblNewLimit < Math.abs(dblTLDisubmAmt))
          throw(new Exception("New Limit Cannot Be Less Than Already Disbursed Loan For The Account"));
        else
            htblVal.put("Msg3","");

            return htblVal;
    } //method validate


	/**
	 * Posts a term loan disbursement made by transfer, with its margin and
	 * charge entries, and returns the batch number used.
	 * 
	 * @param alstTLTxnDetail
	 * @return long
	 */
	public long doTransTLTransfer(ArrayList alstTLTxnDetail) throws Exception {

		Hashtable<String, String> htblXfrAcctNo;
		Hashtable<String, String> htblXfrBranch;
		Hashtable<String, Object> htblMarginDetails;
		Hashtable<String, String> htblXfrScheme;
		Hashtable<String, String> htblXfrModule;
		Hashtable<String, String[]> htblCreditAmt;

		String strChrgAcctEntry = "Y";
		String strRemoteTrans = "";
		ArrayList<String[]> alstDisburseDate = (ArrayList<String[]>) alstTLTxnDetail.get(0);
		Hashtable<String, Object> htblTLTransDetails = (Hashtable<String, Object>) alstTLTxnDetail.get(1);
		DHash dhMain = (DHash) alstTLTxnDetail.get(2);
		DHash dhExep = (DHash) alstTLTxnDetail.get(3);
		DHash dhot1 = (DHash) alstTLTxnDetail.get(4);
		System.out.println(alstTLTxnDetail + "alstNew");

		String strUserID = (String) htblTLTransDetails.get("strUser");
		String strBankCode = (String) htblTLTransDetails.get("strBank");
		String strBranchCode = (String) htblTLTransDetails.get("strBranch");
		String strTLDisb = (String) htblTLTransDetails.get("tlDisbursement");

		Hashtable<String, String> htblDisburse = (Hashtable<String, String>) dhMain.get("htblDisburse");

		double lngTotalScheduleAmt = dhMain.getDouble("dblTotalScheduleAmt");
		System.out.println("*********************...1");
		double dblDisburseAmt = dhMain.getDouble("dblDisburseAmt");
		boolean blnDenomReqd = dhMain.getBoolean("blnDenomReqd");
		double rdblcredit = dhMain.getDouble("dblCreditAmount");
		String strFromIw = "Y";

		System.out.println("*********************...2");
		String strParticulars = (String) dhMain.get("strParticulars");
		double dblSubsidyAmt = dhMain.getDouble("dblSubsidyAmt");
		String strPaymentMode = (String) dhMain.get("strPaymentMode");
		String strCurrency = (String) dhMain.get("strCurrencyCode");
		System.out.println("*********************...3");
		Hashtable<String, Object> htblCDDisbAccountsGL = (Hashtable<String, Object>) dhMain.get("htblParam");
		if ((htblTLTransDetails != null) && htblTLTransDetails.containsKey("FROM")) {
			htblCDDisbAccountsGL.put("FROM", (String) htblTLTransDetails.get("FROM"));
		}

		if ((htblTLTransDetails != null) && htblTLTransDetails.containsKey("tlDisbursement")) {
			htblCDDisbAccountsGL.put("tlDisbursement", (String) htblTLTransDetails.get("tlDisbursement"));
		}
		double dblMarginAmt = ((Double) htblCDDisbAccountsGL.get("MarginAmt")).doubleValue();
		Hashtable<String, Object> htblLoans = (Hashtable<String, Object>) dhMain.get("htblAcctISN");
		htblMarginDetails = (Hashtable<String, Object>) dhMain.get("htblMarginDetails");

		String sbXfrModule;

		System.out.println("*********************...4");
		String sbXfrAcctNo;
		String sbXfrScheme;
		htblXfrModule = (Hashtable<String, String>) dhMain.get("htblXfrModule");
		htblXfrScheme = (Hashtable<String, String>) dhMain.get("htblXfrScheme");
		htblXfrAcctNo = (Hashtable<String, String>) dhMain.get("htblXfrAcctNo");

		htblCreditAmt = (Hashtable<String, String[]>) dhMain.get("htblCreditAmt");
		Hashtable<String, String> htblXfrModify = (Hashtable<String, String>) dhMain.get("htblXfrModify");

		htblXfrBranch = (Hashtable<String, String>) dhMain.get("htblXfrBranch");
		System.out.println("*********************...5");
		String sbXfrBranch = htblXfrBranch.get("XfrBranch1");
		sbXfrModule = htblXfrModule.get("XfrModule1");
		sbXfrScheme = htblXfrScheme.get("XfrScheme1");
		sbXfrAcctNo = htblXfrAcctNo.get("XfrAcctNo1");

		if (strParticulars.equalsIgnoreCase("TO LOAN DISB")) {
			strParticulars = strParticulars + "/" + sbXfrBranch + "/" + sbXfrModule + "/" + sbXfrScheme + "/"
					+ sbXfrAcctNo;
		}
		
		String strCrParticulars = "";
		if (dhMain.get("strCreditParticulars") != null) {
			strCrParticulars = (String) dhMain.get("strCreditParticulars");
		}
		String sbCrBranch = (String) htblCDDisbAccountsGL.get("Branch");
		String sbCrModule = (String) htblCDDisbAccountsGL.get("Module");
		String sbCrScheme = (String) htblCDDisbAccountsGL.get("Scheme");
		String sbCrAcctNo = (String) htblCDDisbAccountsGL.get("AcctNo");
		if (strCrParticulars.equalsIgnoreCase("BY LOAN DISB")) {
			strCrParticulars = strCrParticulars + "/" + sbCrBranch + "/" + sbCrModule + "/" + sbCrScheme + "/"
					+ sbCrAcctNo;

		}
		System.out.println("Before ....... termloanRemote.modifyTempXfrTxn()");
		modifyTempXfrTxn(alstDisburseDate, strCrParticulars, strUserID, htblCDDisbAccountsGL);
		System.out.println("After ....... termloanRemote.modifyTempXfrTxn()");
		long nextno = 0;
		String strVouType = "B";

		nextno = this.calculateCtlr.getNextNo(strVouType, strBankCode, strBranchCode);
		System.out.println("In Ejb" + nextno);

		ArrayList<Hashtable<String, Object>> al = (ArrayList<Hashtable<String, Object>>) alstTLTxnDetail.get(7);
		ArrayList<Hashtable<String, String>> a2 = (ArrayList<Hashtable<String, String>>) alstTLTxnDetail.get(8);

		ArrayList<Object> alstSrlNo = null;
		htblCDDisbAccountsGL.put("strUser", strUserID);
		String strPenaltyType = "N";
		if (dhot1.containsKey("strApplicableChargeType")) {
			strPenaltyType = dhot1.getString("strApplicableChargeType");
		}
		if (dhot1.containsKey("disbChargAcct")) {
			strChrgAcctEntry = dhot1.getString("disbChargAcct");
		}

		// pass data to generateClosingData
		Hashtable<String, Object> htblLoanInfo = new Hashtable<String, Object>();
		htblLoanInfo.put("Bank", htblCDDisbAccountsGL.get("ParentBank"));
		htblLoanInfo.put("Branch", htblCDDisbAccountsGL.get("Branch"));
		htblLoanInfo.put("Module", htblCDDisbAccountsGL.get("Module"));
		htblLoanInfo.put("Scheme", htblCDDisbAccountsGL.get("Scheme"));
		htblLoanInfo.put("AccountNo", htblCDDisbAccountsGL.get("AcctNo"));
		htblLoanInfo.put("AccountISN", htblCDDisbAccountsGL.get("AcctISN"));
		htblLoanInfo.put(this.termLoanCode, "D");
		htblLoanInfo.put("dhExep", dhExep);
		htblLoanInfo.put("tlDisbursement", htblCDDisbAccountsGL.get("tlDisbursement"));
		if (htblCDDisbAccountsGL.containsKey("RemoteBranch")) {
			htblLoanInfo.put("remoteFlag", "true");
			htblLoanInfo.put("RemoteBranch", htblCDDisbAccountsGL.get("RemoteBranch"));
			htblLoanInfo.put("RemoteTxnId", "");
		}
		int noOfXfers = htblXfrBranch.size();
		String strRemoteIWTxnId = "";

		if (strRemoteIWTxnId == null || strRemoteIWTxnId.trim().length() <= 0) {
			long lngIntroUdaySequenceNo = getMainMgr()
					.getNextSequenceNumber("O", strBankCode, strBranchCode);
			strRemoteIWTxnId = strBranchCode + lngIntroUdaySequenceNo;
		}
		for (int i = 0; i < noOfXfers; i++) {
			String strRemBranch = htblXfrBranch.get("XfrBranch" + (i + 1));
			if ((strRemBranch != null) && !strRemBranch.equalsIgnoreCase("")
					&& !strRemBranch.equalsIgnoreCase(strBranchCode)) {
				strRemoteTrans = "true";
				htblLoanInfo.put("remoteTrans", strRemoteTrans);
				break;
			}
		}
		htblLoanInfo.put("remoteTrans", strRemoteTrans);
		htblLoanInfo.put("remoteTransID", strRemoteIWTxnId);

		System.out.println("######BEFORE GENERATE CLOSING###########");
		Hashtable<String, Object> htblHashNo = new Hashtable<String, Object>();
		System.out.println(nextno + " " + htblLoanInfo + "  " + strUserID);
		htblHashNo = generateClosing(nextno, htblLoanInfo, strUserID);
		System.out.println("*********htblSrlNo***********" + htblHashNo);

		System.out.println("Hash table" + htblHashNo);
		System.out.println("Serial No" + ((Integer) htblHashNo.get("intSrNo")).intValue());
		int intSrlNo = ((Integer) htblHashNo.get("intSrNo")).intValue();
		System.out.println("**********intSrNo**********" + intSrlNo);
		alstSrlNo = (ArrayList<Object>) htblHashNo.get("alstSrlNo");

		System.out.println("---------alstSrlNo1++++++++++" + alstSrlNo);
		long lngSrlNo = intSrlNo;
		System.out.println("__________hoooooooo_________ lngSrlNo" + lngSrlNo);
		System.out.println("######AFTER GENERATE CLOSING###########");

		///////////////////////////////////////////////////////////
		// First transfer is performed for Margin Amount
		///////////////////////////////////////////////////////////
		Hashtable<String, Object> htblParams = new Hashtable<String, Object>();
		htblParams.put("Bank", htblCDDisbAccountsGL.get("ParentBank"));
		htblParams.put("Branch", htblCDDisbAccountsGL.get("Branch"));
		htblParams.put("Module", htblMarginDetails.get("MarginModule"));
		htblParams.put("Scheme", htblMarginDetails.get("MarginScheme"));
		htblParams.put("AccountNo", htblMarginDetails.get("MarginAcctNo"));
		htblParams.put("AccountISN", htblMarginDetails.get("lngMarginAccountISN"));
		if ((htblHashNo != null) && htblHashNo.containsKey("tlDisbursement")) {
			htblParams.put("tlDisbursement", (String) htblHashNo.get("tlDisbursement"));
		}

		String marginBranch = (String) htblMarginDetails.get("MarginBranch");
		if ((htblMarginDetails.get("MarginBranch") != null) && !sbCrBranch.equalsIgnoreCase(marginBranch)) {
			htblParams.put("RemoteBranch", htblMarginDetails.get("MarginBranch"));
			htblParams.put("remoteFlag", "true");
			// add remote txn details here
			if (!sbCrBranch.equalsIgnoreCase(marginBranch)) {
				htblParams.put("otherBranch", marginBranch);
			}
			htblParams.put("RemoteTxnId", "");
			htblParams.put("remoteTransID", strRemoteIWTxnId);
		} else if (!strRemoteTrans.equalsIgnoreCase("") && strRemoteTrans.equalsIgnoreCase("true")) {
			htblParams.put("otherBranch", sbCrBranch);
			htblParams.put("RemoteBranch", sbCrBranch);
			htblParams.put("RemoteTxnId", "");
			htblParams.put("remoteTransID", strRemoteIWTxnId);
			htblParams.put("remoteFlag", "true");
		}

		
		Hashtable<String, Object> htblDetails = new Hashtable<String, Object>();
		htblDetails.put("TransBatchNo", new Long(nextno));
		htblDetails.put("InterestAmount", htblMarginDetails.get("MarginAmt"));
		htblDetails.put("Particulars", strCrParticulars);
		htblDetails.put("ExRate", new Double(1.0));
		htblDetails.put("dhExep", dhExep);
		htblDetails.put(this.termLoanCode, "D");	
		if ((htblHashNo != null) && htblHashNo.containsKey("tlDisbursement")) {
			htblDetails.put("tlDisbursement", (String) htblHashNo.get("tlDisbursement"));
		}

		Hashtable<String, Object> htblParams2 = new Hashtable<String, Object>();
		htblParams2.put("Bank", htblCDDisbAccountsGL.get("ParentBank"));
		htblParams2.put("Branch", htblCDDisbAccountsGL.get("Branch"));
		htblParams2.put("Module", htblCDDisbAccountsGL.get("Module"));
		htblParams2.put("Scheme", htblCDDisbAccountsGL.get("Scheme"));
		htblParams2.put("AccountNo", htblCDDisbAccountsGL.get("AcctNo"));
		htblParams2.put("AccountISN", htblCDDisbAccountsGL.get("AcctISN"));
		if (dblMarginAmt > 0) {

			String strLoans = "To Loan Disbursement Margin";
			htblDetails.put("Particulars", strLoans);
			if (!strRemoteTrans.equalsIgnoreCase("")) {
				if (strRemoteTrans.equalsIgnoreCase("true")) {
					htblParams2.put("otherBranch", sbCrBranch);
					htblParams2.put("RemoteBranch", sbCrBranch);
					htblParams2.put("RemoteTxnId", "");
					htblParams2.put("remoteTransID", strRemoteIWTxnId);
					htblParams2.put("remoteFlag", "true");
				}
			}

			generateTransFirstFor(htblParams2, htblParams, htblDetails, strUserID);
			System.out.println("AFTER PENULTIMATE CALL");

			addMarginDetails(htblCDDisbAccountsGL, htblMarginDetails, strUserID);
			System.out.println("Margin details inserted...");
		}

		for (int i = 0; i < noOfXfers; i++) {
			String strRemBranch = htblXfrBranch.get("XfrBranch" + (i + 1));
			if ((strRemBranch != null) && !strRemBranch.equalsIgnoreCase("")) {
				if (!strRemBranch.equalsIgnoreCase(sbCrBranch)) {
					htblParams.put("remoteBranchCr", sbCrBranch);
					htblParams.put("RemoteFlagCr", "true");
					htblParams2.put("remoteBranchCr", sbCrBranch);
					htblParams2.put("RemoteFlagCr", "true");
					htblCDDisbAccountsGL.put("remoteBranchCr", sbCrBranch);
					htblCDDisbAccountsGL.put("RemoteFlagCr", "true");

					// add remote txn details here
					if (!sbCrBranch.equalsIgnoreCase(strRemBranch)) {
						htblParams.put("OtherBranchCr", sbCrBranch);
						htblParams2.put("OtherBranchCr", sbCrBranch);
						htblCDDisbAccountsGL.put("remoteBranchCr", sbCrBranch);
						htblCDDisbAccountsGL.put("RemoteFlagCr", "true");

					}
					htblParams.put("remoteTxnIdCr", "");
					htblParams2.put("remoteTxnIdCr", "");
					htblParams.put("remoteTransID", strRemoteIWTxnId);
					htblParams2.put("remoteTransID", strRemoteIWTxnId);
					htblCDDisbAccountsGL.put("remoteTxnIdCr", "");
					htblCDDisbAccountsGL.put("remoteTransID", strRemoteIWTxnId);
					break;

				}

			}
		}
		if (strRemoteTrans.equalsIgnoreCase("true")) {
			htblCDDisbAccountsGL.put("remoteTrans", strRemoteTrans);
		}
		if (strPenaltyType.equalsIgnoreCase("N")) {
			postChargeEntries(al, a2, htblCDDisbAccountsGL, nextno, strChrgAcctEntry);
		} else {
			insertCharges(htblTLTransDetails, al, a2, htblCDDisbAccountsGL, nextno);
		}

		Hashtable<String, Object> htblDetails2 = new Hashtable<String, Object>();
		htblDetails2.put("TransBatchNo", new Long(nextno));
		htblDetails2.put("InterestAmount", new Double(lngTotalScheduleAmt));
		htblDetails2.put("Particulars", strParticulars);
		htblDetails2.put("ExRate", new Double(1.0));
		htblDetails2.put("dhExep", dhExep);
		htblDetails2.put(this.termLoanCode, "D");
		if ((htblHashNo != null) && htblHashNo.containsKey("tlDisbursement")) {
			htblDetails2.put("tlDisbursement", (String) htblHashNo.get("tlDisbursement"));
		}

		if ((htblMarginDetails.get("MarginBranch") != null) && !sbCrBranch.equalsIgnoreCase(marginBranch)) {
			htblParams2.put("remoteFlag", "true");
			htblParams2.put("tlDisburseRemoteMarginAcct", "");
		}
		System.out.println("BEFORE LAST CALL");
		generateTransFirstFor(htblParams2, htblParams2, htblDetails2, strUserID);
		System.out.println("AFTER LAST CALL");
		long lngAccountsISN = ((Long) htblCDDisbAccountsGL.get("AcctISN")).longValue();
		Date dtDisbDate = (Date) htblTLTransDetails.get("currentDate");
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		String strDate = sdf.format(dtDisbDate);
		Date dtFirstDueDate = (Date) alstTLTxnDetail.get(6);

		if (dhMain.getBoolean("recNotFound")) {
			long lngCustomerISN = ((Long) htblCDDisbAccountsGL.get("lngCustomerISN")).longValue();
			String strRevwDate = sdf.format((Date) htblCDDisbAccountsGL.get("ReviewDate"));
			String strModule=(String)htblCDDisbAccountsGL.get("Module");
			String strScheme=(String)htblCDDisbAccountsGL.get("Scheme");
			String strAcctNo=htblCDDisbAccountsGL.get("AcctNo").toString();
				String strQuery = "INSERT INTO LOANSDISB"
						+ "(BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, "
						+ "SCHEDULEDATE,  SCHEDULEAMT, DISBURSEDATE, DISBURSEAMT, SCHEDULEUSERID, "
						+ "SCHEDULEOFFID, DISBURSEUSERID, DISBURSEOFFID, PAYBYDATE,  "
						+ "CREDITRECIEVED, FIRSTDUEDATE, INSTLAMT) VALUES(?,?,?,?,?,"
						+ lngAccountsISN + "," + lngCustomerISN + ",'" + strDate + "'," + dblDisburseAmt + ",'" + strDate
						+ "'," + dblDisburseAmt + ",?,?,?,?,'" + strRevwDate + "'," + 0 + ",'" + strRevwDate + "'," + dblDisburseAmt + ")";
				ArrayList<Object> params = new ArrayList<Object>();
				params.add(strBankCode);
				params.add(strBranchCode);
				params.add(strModule);
				params.add(strScheme);
				params.add(strAcctNo);
				params.add(strUserID);
				params.add(strUserID);
				params.add(strUserID);
				params.add(strUserID);
				try {
					int intResult = this.dataCtlr.addNewRecord(strQuery, params);
					if (intResult == 0) {
						throw new SQLException("Error during insertion");
					}
				} catch (SQLException se) {
					throw new SQLException(se.getMessage());
				}
			 
		}
		updatePayByDate(lngAccountsISN, dtDisbDate, dtFirstDueDate);
		updateLoansDisb(lngAccountsISN, dtDisbDate, strUserID, dblDisburseAmt);

		addVoucherHeader(htblCDDisbAccountsGL, htblDisburse, 0L, nextno, strUserID,
				((Long) htblMarginDetails.get("lngMarginAccountISN")).longValue());

		if (((htblMarginDetails.get("MarginBranch") != null) && !sbCrBranch.equalsIgnoreCase(marginBranch))
				|| (!strRemoteTrans.equalsIgnoreCase("") && strRemoteTrans.equalsIgnoreCase("true"))) {
			updateTransferRecord(htblCDDisbAccountsGL, nextno, strUserID, dtDisbDate);
		}
		try {

			if (alstTLTxnDetail.get(5) != null) {

				ArrayList<Hashtable<String, String>> alOtherBranchTxns = (ArrayList<Hashtable<String, String>>) alstTLTxnDetail
						.get(5);
				if (alOtherBranchTxns.size() > 0) {
					dhot1.putLong("BatchNo", nextno);
					dhot1.putLong("IwTxnNo", lngSrlNo);
					dhot1.putString("Bank", strBankCode);
					dhot1.putString("Branch", strBranchCode);

					this.mainCtlr.insertGLRec(alOtherBranchTxns, dhot1);
				}
			}

		} catch (Exception e) {
			System.out.println("Exception  Is ##################==>" + e.getMessage());
		}

		System.out.println("Batch No in Ejb$$$$$$$$$-------" + nextno);
		return nextno;
	}

/*
 * Session bean that posts term-loan disbursements: a transfer path (doTransTLRemit) and a cash
 * path with denomination refunds (doTransTLDenRef).
 */

	/**
	 * Transfer to Term Loan Account Transaction Remittance
	 * 
	 * @param arrPerDayData
	 *            [0] Hashtable with parameters strUser, strBank, strBranch, currentDate, tlDisbursement
	 *            [1] DHash with the disbursement, margin and parameter data
	 *            [2] charges data
	 *            [3] modified charges data
	 *            [4] pay by date
	 * @param arrPerModifiedDayData
	 *            charge postings, each holding instrument code, module, scheme, account no, amount and particulars
	 * @return the transfer batch number
	 * @throws Exception 
	 */
	public long doTransTLRemit(ArrayList arrPerDayData, ArrayList arrPerModifiedDayData) throws Exception {
		// Defaults to "N", which routes charges through postChargeEntries. Any other
		// strApplicableChargeType value, compared case-insensitively, goes to insertCharges
		// instead.
		String MODE = "N";
		Hashtable htblParam = (Hashtable) arrPerDayData.get(0);
		DHash htblMain = (DHash) arrPerDayData.get(1);

		String strUser = (String) htblParam.get("strUser");
		String bank = (String) htblParam.get("strBank");
		String branch = (String) htblParam.get("strBranch");
		Hashtable htblDisburse =  (Hashtable) htblMain.get("htblDisburse");
		double dblTotalScheduleAmt =  htblMain.getDouble("dblTotalScheduleAmt");
		double dblDisburseAmt =  htblMain.getDouble("dblDisburseAmt");
		boolean blnDenomReqd = htblMain.getBoolean("blnDenomReqd");
		double dblCreditAmount =  htblMain.getDouble("dblCreditAmount");
		String strParticulars =  (String) htblMain.get("strParticulars");

		double dblSubsidyAmt = htblMain.getDouble("dblSubsidyAmt");
		String strPaymentMode =  (String) htblMain.get("strPaymentMode");
		String currencyCode =  (String) htblMain.get("strCurrencyCode");
		Hashtable htblParamTL =  (Hashtable) htblMain.get("htblParam");
		Hashtable htblAcctISN =  (Hashtable) htblMain.get("htblAcctISN");
		Hashtable htblMarginDetails =  (Hashtable) htblMain.get("htblMarginDetails");
		// Defaults to "Y" unless the caller supplies disbChargAcct. It is passed only to
		// postChargeEntries.
		String strCreditAcctChrgs = "Y";

		String creditParticulars = "";
		if (htblMain.get("strCreditParticulars") != null)
			creditParticulars =  (String) htblMain.get("strCreditParticulars");

		// Unboxed straight from a Double, so htblParam must carry MarginAmt or this throws
		// NullPointerException.
		double marginReceived = (Double) htblParamTL.get("MarginAmt");
		// Drawn before any posting. The charge entries, margin transfer, disbursement transfer,
		// voucher header, remote transfer record and charge postings of this call all share this
		// number, and it is returned to the caller.
		long batchNo = calculateCtlr.getNextNo("B", bank, branch);

		ArrayList arrChargesData = (ArrayList) arrPerDayData.get(2);
		ArrayList<ArrayList<Object>> arrPerModifiedTLRemitData = (ArrayList) arrPerDayData.get(3);

		htblParamTL.put("strUser", strUser);
		// Marks the loan parameters with the receipt code "R". The same code is stamped on every
		// transaction table built below.
		htblParamTL.put("TL", receiptCode);

		String strTLDisbursement = (String) htblParam.get("tlDisbursement");
		// Charges Logic
		System.out.println("----Before forChargesVoucher----:");
		
		// Assigning applicable charge type
		if (htblMain.containsKey("strApplicableChargeType")) {
			MODE = htblMain.getString("strApplicableChargeType");
		}
		
		// Charges and credit on customer account flag
		if (htblMain.containsKey("disbChargAcct")){
			strCreditAcctChrgs=htblMain.getString("disbChargAcct");
			
		}
		
		if (MODE.equalsIgnoreCase("N")) {	// NOT END PERIOD
			postChargeEntries(arrChargesData, arrPerModifiedTLRemitData, htblParamTL, batchNo, strCreditAcctChrgs);
		} else {
		insertCharges(htblParam,arrChargesData,arrPerModifiedTLRemitData, htblParamTL, batchNo);
		}
		System.out.println("----After forChargesVoucher----:");
		/***** Generate Transfer for Margin Share of Disbursement ****/
		Hashtable htblSourceMargin = new Hashtable();
		// The margin account is posted under the parent bank and the loan's branch, with the
		// margin's own module, scheme and account number.
		htblSourceMargin.put("Bank", htblParamTL.get("ParentBank"));
		htblSourceMargin.put("Branch", htblParamTL.get("Branch"));
		htblSourceMargin.put("Module", htblMarginDetails.get("MarginModule"));
		htblSourceMargin.put("Scheme", htblMarginDetails.get("MarginScheme"));
		htblSourceMargin.put("AccountNo", htblMarginDetails.get("MarginAcctNo"));
		htblSourceMargin.put("AccountISN",htblMarginDetails.get("lngMarginAccountISN"));
		
		// The tlDisbursement flag is copied along a chain of tables: margin source, margin
		// transaction, disbursement transaction, loan account, then each charge account and charge
		// transaction. Each hop copies it only if the previous table has it. So it reaches every
		// posting only when the caller put it in htblParam.
		if (htblParam !=null && htblParam.containsKey("tlDisbursement")) {
		htblSourceMargin.put("tlDisbursement", (String) htblParam.get("tlDisbursement"));
		}

		Hashtable htblTxntlMargin = new Hashtable();
		htblTxntlMargin.put("TransBatchNo", new Long(batchNo));
		htblTxntlMargin.put("InterestAmount",	htblMarginDetails.get("MarginAmt"));
		htblTxntlMargin.put("Particulars", creditParticulars);
		htblTxntlMargin.put("ExRate", new Double(1));
		htblTxntlMargin.put("TL", receiptCode);
		
		if (htblSourceMargin !=null && htblSourceMargin.containsKey("tlDisbursement")) {
			htblTxntlMargin.put("tlDisbursement", (String) htblSourceMargin.get("tlDisbursement"));
		}
		
		// DISBURSE REMOTE POSTING FOR
		String remoteBranch = (String) htblParamTL.get("Branch");
		String marginBranch= (String) htblMarginDetails.get("MarginBranch");
			// A posting is remote only when MarginBranch is set and differs from the loan's
			// branch, ignoring case. The loan's Branch must then be non-null.
			if(htblMarginDetails.get("MarginBranch") !=null)	{
			if(!remoteBranch.equalsIgnoreCase(marginBranch)) {
			htblSourceMargin.put("RemoteBranch", htblMarginDetails.get("MarginBranch"));
			htblSourceMargin.put("remoteFlag", "true");
			if(!remoteBranch.equalsIgnoreCase(marginBranch)) {
				htblSourceMargin.put("otherBranch", marginBranch);
				}
			htblSourceMargin.put("RemoteTxnId", "");
			}
			}
			/**** Generate Transfer for Disbursement Amount ****/
		Hashtable html = new Hashtable();
		html.put("TransBatchNo", new Long(batchNo));
		// The transfer amount is the schedule total. dblDisburseAmt is what gets recorded in
		// LOANSDISB afterwards.
		html.put("InterestAmount", new Double(dblTotalScheduleAmt));
		html.put("Particulars", strParticulars);
		html.put("ExRate", new Double(1));
		html.put("TL", receiptCode);
		if (htblTxntlMargin !=null &&  htblTxntlMargin.containsKey("tlDisbursement")) {
		html.put("tlDisbursement", (String) htblTxntlMargin.get("tlDisbursement"));
		}
		
		Hashtable htblcrdacct = new Hashtable();
		htblcrdacct.put("Bank", htblParamTL.get("ParentBank"));
		htblcrdacct.put("Branch", htblParamTL.get("Branch"));
		htblcrdacct.put("Module", htblParamTL.get("Module"));
		htblcrdacct.put("Scheme", htblParamTL.get("Scheme"));
		htblcrdacct.put("AccountNo", htblParamTL.get("AcctNo"));
		htblcrdacct.put("AccountISN",htblParamTL.get("AcctISN"));

		if (html !=null && html.containsKey("tlDisbursement")) {
			htblcrdacct.put("tlDisbursement", (String) html.get("tlDisbursement"));
			}
		
		// The test uses MarginAmt from the loan parameters, but the amount posted comes from
		// htblMarginDetails. A zero or negative margin skips both the margin transfer and
		// addMarginDetails.
		if (marginReceived > 0) {
			htblTxntlMargin.put("Particulars", "To Loan Disbursement Margin");		
			// The fixed particulars set just above replace creditParticulars for this transfer.
			generateTransFirstFor(htblcrdacct,htblSourceMargin,htblTxntlMargin,strUser);//first Trans
			
			addMarginDetails(htblParamTL, htblMarginDetails,strUser);
		}
		
		
		/////DISBURSE REMOTE POSTING CRDT ACCT
				if(htblMarginDetails.get("MarginBranch") !=null)	{
					if(!remoteBranch.equalsIgnoreCase(marginBranch)) {
					htblcrdacct.put("remoteFlag", "true");
					htblcrdacct.put("tlDisburseRemoteMarginAcct","");
					}
					}
		// The loan account is passed as both sides of the disbursement transfer.
		generateTransFirstFor(htblcrdacct, htblcrdacct,html,strUser);//first Trans for CUST TO CUST

		// Update next pay by date
		long lngAccountISN = ((Long) htblParamTL.get("AcctISN")).longValue();

		// Must be a java.sql.Date; other types fail the cast.
		java.sql.Date dtCurrentDay = (java.sql.Date) htblParam.get("currentDate");//currentDate
		SimpleDateFormat sdfSource = new SimpleDateFormat("dd-MMM-yyyy");
		String strCurDate = sdfSource.format(dtCurrentDay);	
		// The new pay-by date comes from arrPerDayData[4].
		updatePayByDate(lngAccountISN, dtCurrentDay, (Date) arrPerDayData.get(4));
		// UPDATING disbursed and disbursed pay by date.
		updateLoansDisb(lngAccountISN, dtCurrentDay, strUser, dblDisburseAmt);		
		// Unboxed, so the margin details must carry lngMarginAccountISN.
		long lngMarginRecdAccountISN = (Long) htblMarginDetails.get("lngMarginAccountISN");
		// This writes into the caller's disbursement table before the voucher header is built from
		// it.
		htblDisburse.put("PaymentMode", "T");
		// Cash batch 0: this path posts no cash.
		addVoucherHeader(htblParamTL, htblDisburse, 0,batchNo, strUser, lngMarginRecdAccountISN);//voucher header		
		// Transfer record for the remote margin branch
		if(htblMarginDetails.get("MarginBranch") !=null)	{
			if(!remoteBranch.equalsIgnoreCase(marginBranch)) {
		updateTransferRecord(htblParamTL,batchNo,strUser,dtCurrentDay);
			}
		}
		// Charge postings to their general ledger accounts
		if(arrPerModifiedDayData!=null){
		// Each entry is a list in which index 1 is the instrument code, 2 the module, 3 the
		// scheme, 4 the account number, 5 the amount as a Double, and 6 the particulars.
		for(int i=0;i<arrPerModifiedDayData.size();i++){
		int transType = 0;
		ArrayList chargeDetails = (ArrayList) arrPerModifiedDayData.get(i);
		String strInstrumentCode = (String) chargeDetails.get(1);
		String chargeRemModule = (String) chargeDetails.get(2);
		String chargeRemScheme = (String) chargeDetails.get(3);
		String chargeRemAcct = (String) chargeDetails.get(4);
		double acceptedChargeAmt = (Double) chargeDetails.get(5);
		String byRemarks = (String) chargeDetails.get(6);
		long chargeAccountISN = 0;
		// chargeAccountISN starts at 0, so the general ledger lookup runs for every entry.
		if (chargeAccountISN == 0) {
			// Look up the account ISN of the charge account in the general ledger
			ArrayList arrSelectFields = new ArrayList();
			ArrayList arrWhereFields = new ArrayList();
			ArrayList arrFieldTypes = new ArrayList();
			ArrayList arrWhereValues = new ArrayList();
			arrSelectFields.add("ACCOUNTISN");
			arrWhereFields.add("BANK");
			arrWhereFields.add("BRANCH");
			arrWhereFields.add("MODULE");
			arrWhereFields.add("SCHEME");
			arrWhereFields.add("ACCOUNTNO");
			arrFieldTypes.add("string");
			arrFieldTypes.add("string");
			arrFieldTypes.add("string");
			arrFieldTypes.add("string");
			arrFieldTypes.add("string");
			// The lookup uses the user's bank and branch, while the posting table below uses the
			// parent bank and the loan's branch.
			arrWhereValues.add(bank);
			arrWhereValues.add(branch);
			arrWhereValues.add(chargeRemModule);
			arrWhereValues.add(chargeRemScheme);
			arrWhereValues.add(chargeRemAcct);
			RowSet rsGL = mainCtlr.genericSelect("GENERALLEDGER", arrSelectFields, arrWhereFields, arrFieldTypes, arrWhereValues);
			rsGL.beforeFirst();
			// If several rows match, the last one wins. With no row, the charge is posted with
			// AccountISN 0.
			while (rsGL.next()) {
				chargeAccountISN = rsGL.getLong("ACCOUNTISN");
			}
		}

				Hashtable htblChargeAcct = new Hashtable();
				htblChargeAcct.put("Bank", htblParamTL.get("ParentBank"));
				htblChargeAcct.put("Branch", htblParamTL.get("Branch"));
				htblChargeAcct.put("Module", chargeRemModule);
				htblChargeAcct.put("Scheme", chargeRemScheme);
				htblChargeAcct.put("AccountNo", chargeRemAcct);
				htblChargeAcct.put("AccountISN", new Long(chargeAccountISN));
				if(htblMarginDetails.get("MarginBranch") !=null)	{
					if(!remoteBranch.equalsIgnoreCase(marginBranch)) {
					htblChargeAcct.put("remoteFlag", "true");
					htblChargeAcct.put("tlDisburseRemoteMarginAcct","");
					}
				}
				if (html !=null && html.containsKey("tlDisbursement")) {
					htblChargeAcct.put("tlDisbursement", (String) html.get("tlDisbursement"));
				}
				((Double) htblMarginDetails.get("MarginAmt")).doubleValue();
				Hashtable htblchrgtrd = new Hashtable();
				htblchrgtrd.put("TransBatchNo", new Long(batchNo));
				htblchrgtrd.put("InterestAmount",new Double(acceptedChargeAmt));
				htblchrgtrd.put("Particulars", byRemarks);
				htblchrgtrd.put("ExRate",new Double(1));
				htblchrgtrd.put("strInstrumentCode", strInstrumentCode);
				htblchrgtrd.put("dtCurrentDay",dtCurrentDay );// currentDate
				htblchrgtrd.put("TL", receiptCode);
				if (htblChargeAcct !=null && htblChargeAcct.containsKey("tlDisbursement")) {
				htblchrgtrd.put("tlDisbursement", (String) htblChargeAcct.get("tlDisbursement"));
				}
				System.out.println("----Before generateCreditIntChrgFor--for "+i+" record--:");
				// Each charge is posted against the loan account, which by now carries the remote
				// keys when the margin branch is remote.
				generateCreditIntChrgFor(htblcrdacct, htblChargeAcct,htblchrgtrd,strUser);
				System.out.println("----AFter generateCreditIntChrgFor----:");
		}
	}
		return batchNo;
	}
	/**
	 * Transfer to Term Loan Account Denomination Refund
	 * @param arrPerDayData
	 * @return DHash with lngCashBatchNo and lngTxnBatchNo
	 * @throws Exception 
	 */
	public DHash doTransTLDenRef(ArrayList arrPerDayData) throws Exception {
		// txnBatchNo stays 0 unless at least one charge is posted. Callers get that 0 back in
		// lngTxnBatchNo.
		long cashBatchNo = 0,txnBatchNo=0,lnglastTxnBatchNo=0;
	try{
		Hashtable htblParam = (Hashtable)arrPerDayData.get(0);
		DHash htblMain = (DHash)arrPerDayData.get(1);
		Hashtable htblAcctISN = (Hashtable)arrPerDayData.get(2);
		// Layout of arrPerDayData: [0] parameters, [1] main DHash, [2] account data, [3]
		// denomination details, [4] reference denomination tables, [5] charges, [6] per-charge
		// posting parameters.
		ArrayList<ArrayList<Object>> arrPerDenDetailsData = (ArrayList<ArrayList<Object>>)arrPerDayData.get(3);
		ArrayList arrPerRefDenDetailsData = (ArrayList)arrPerDayData.get(4);
		
		//Resolving New charge Variables
		ArrayList arrChargesData = (ArrayList)arrPerDayData.get(5);
		ArrayList arrPerModifiedTLDenRefData = (ArrayList)arrPerDayData.get(6);

		String strUser = (String)htblParam.get("strUser");
	    String bank       = (String)htblParam.get("strBank");
	    String branch     = (String)htblParam.get("strBranch");

	    double dblTotalScheduleAmt = htblMain.getDouble("dblTotalScheduleAmt");
	    String strParticulars = (String) htblMain.get("strParticulars");

	    Hashtable htblDisburse  =(Hashtable) htblMain.get("htblDisburse");
	    double dblDisburseAmt = htblMain.getDouble("dblDisburseAmt");
	   
	    String currencyCode = (String) htblMain.get("strCurrencyCode");
	    double refundAmount = (Double)htblParam.get("RefundTotal");
	    
        // Batch number from the "C" series, shared by the cash posting, the voucher headers and
        // both denomination inserts.
        cashBatchNo = calculateCtlr.getNextNo("C", bank, branch);//BatchNo for Denomination inserts
		String balRs = null;
		String balP = null;
    	DDAccountClosingCtlr ddClosingCtlr = ((DDAccountClosingCtlrHome) EJBHomeCache
				.getHome("DDAccountClosingCtlr")).create();
    	
    	TransactionGenerator trans = new TransactionGenerator();
    	SearchCtlr searchCtlr = ((SearchCtlrHome) EJBHomeCache
				.getHome("SearchCtlr")).create();
    	Hashtable htblcrdacct = new Hashtable();
		double cashBalance = 0.00D;

		htblcrdacct.put("Bank", (String)htblAcctISN.get("Bank"));
		htblcrdacct.put("Branch", (String)htblAcctISN.get("Branch"));
		htblcrdacct.put("Module",(String) htblAcctISN.get("Module"));
		htblcrdacct.put("Scheme", (String) htblAcctISN.get("Scheme"));
		htblcrdacct.put("AccountNo", (String) htblAcctISN.get("AcctNo"));
		htblcrdacct.put("AccountISN", htblAcctISN.get("AcctISN"));//accountIsn		
		htblcrdacct.put("UserCode", strUser);

		String acctBank = (String)htblAcctISN.get("Bank");
		String acctBranch = (String)htblAcctISN.get("Branch");
		String module = (String)htblAcctISN.get("Module");
		String scheme = (String)htblAcctISN.get("Scheme");
		String accoutNo =  (String)htblAcctISN.get("AcctNo");
		long accountISN =  ((Long)htblAcctISN.get("AcctISN")).longValue();
		String interestType = "";
		String transactionType = "";
		String leadCode = "";
		String rbiCode = "";
		String otherRemarks = "";
		String utilityCode = null;
		String remarks = "";
		double chargeAmt = 0.00D;

		/************Charges Posting***************************/		
	    if(arrChargesData.size() > 0){
			for(int i=0;i<arrChargesData.size();i++){
				String glRequired = "TRUE";
				HashMap htblUserParams = new HashMap();//Posting parameters from gui
				// Read in step with arrChargesData by index. This list must therefore be at least
				// as long, and its entries must be HashMaps.
				htblUserParams = (HashMap)arrPerModifiedTLDenRefData.get(i);
				double chargeAmountNew =  (Double) htblUserParams.get("ChargeAmountNew");
				String glModule = (String) htblUserParams.get("GLModule");
				String glScheme = (String) htblUserParams.get("GLScheme");
				String glAccountNo = (String) htblUserParams.get("GLAccountNo");
				String chargeCode = (String) htblUserParams.get("ChargeCode");
				String chargeDesc = (String) htblUserParams.get("Description");
				// Charges of zero or less are skipped entirely: no ledger lookup, no transfer
				// header, no voucher header.
				if (chargeAmountNew > 0) {
					String glInfoKey = null;
					DHash htblGLSearch = new DHash();
					htblGLSearch.putString("strBank", acctBank);
					htblGLSearch.putString("strBranch", acctBranch);
					htblGLSearch.putString("strModule", glModule);
					htblGLSearch.putString("strScheme", glScheme);
					htblGLSearch.putString("strAccountNo", glAccountNo);
					RowSet rsGLInfo;
					try {
						rsGLInfo = searchCtlr.getGLInfo(htblGLSearch);
					} catch (Exception e) {
						// The message names the user's bank and branch, not the ledger account
						// that was searched.
						throw new Exception(new StringBuffer()
								.append("No general Ledger Details found for Charges AT ").append(bank)
								.append(" and ").append(branch).toString());
					}
					// One transfer header for all charges
					if (txnBatchNo == 0) {
						txnBatchNo = ddClosingCtlr.createTransferHeader(htblcrdacct, strUser);
					}
					// Runs once for each posted charge, always with the same cash and transfer
					// batch numbers.
					addVoucherHeader(htblAcctISN, htblDisburse, cashBatchNo, txnBatchNo, strUser, 0L);
					rsGLInfo.beforeFirst();
					// Only the first ledger row is used.
					rsGLInfo.next();
					long glAccountISN = rsGLInfo.getLong("AccountISN");

					String byParticulars = new StringBuffer().append("By:").append(chargeCode).append("/").append(chargeDesc).toString();
					String toParticulars = new StringBuffer().append("To:").append(chargeCode).append("/").append(chargeDesc).toString();

					Hashtable htblGLAcct = new Hashtable();
					htblGLAcct.put("Bank", acctBank);
					htblGLAcct.put("Branch", acctBranch);
					htblGLAcct.put("Module", glModule);
					htblGLAcct.put("Scheme", glScheme);
					htblGLAcct.put("AccountNo", glAccountNo);
					htblGLAcct.put("AccountISN", new Long(glAccountISN));

					double exRate = 1.0;
					Hashtable htblTrade = new Hashtable();
					htblTrade.put("TransBatchNo", new Long(txnBatchNo));
					htblTrade.put("InterestAmount", new Double(chargeAmountNew));
					htblTrade.put("ExRate", new Double(exRate));
					htblTrade.put("Particulars", toParticulars);
					// Both sides share htblTrade, and only Particulars changes between the calls.
					// So the debit must go first with "To:" and the credit second with "By:". For
					// example, code C1 with description Stamp gives "To:C1/Stamp" on the loan
					// account and "By:C1/Stamp" on the ledger account.
					trans.postInterestDebit(htblcrdacct, htblcrdacct, htblTrade, strUser);
					htblTrade.put("Particulars", byParticulars);
					trans.generateTransferCredit(htblcrdacct, htblGLAcct, htblTrade, strUser);
				}
			}
			new Hashtable();
		}


		Hashtable htblsource = new Hashtable();
		htblsource.put("Bank", htblAcctISN.get("ParentBank"));
		htblsource.put("Branch", htblAcctISN.get("Branch"));
		htblsource.put("Module", htblAcctISN.get("Module"));
		htblsource.put("Scheme", htblAcctISN.get("Scheme"));
		htblsource.put("AccountNo", htblAcctISN.get("AcctNo"));
		htblsource.put("AccountISN", htblAcctISN.get("AcctISN"));


		// Cash posting: transfer batch 0, cash batch set, token 0.
		Hashtable html = new Hashtable();
		html.put("TransBatchNo",new Long(0));
		html.put("BatchNo", new Long(cashBatchNo));
		html.put("PayableAmount", new Double(dblTotalScheduleAmt));
		html.put("Particulars", strParticulars);
		html.put("ExRate", new Double(1));
		html.put("InstrumentCode", "");
		html.put("TokenNo", new Long(0));
		generateCashFirstFor(htblsource, htblsource, html, strUser);
		System.out.println("AFTER LAST CALL");

		long lngAccountISN = ((Long) htblAcctISN.get("AcctISN")).longValue();
		Date dtCurrentDay = (Date) htblParam.get("currentDate");//currentDate

		// Without an explicit locale, the month abbreviation follows the JVM default locale.
		SimpleDateFormat sdfSource = new SimpleDateFormat("dd-MMM-yyyy");
		String strCurDate = sdfSource.format(dtCurrentDay);

		// The LOANSDISB row is inserted only when the caller reports none exists, and before
		// updateLoansDisb so that the update has a row to act on. Schedule and disburse dates are
		// today. Pay-by and first due dates are the review date. Credit received is 0, and the
		// instalment equals the disbursed amount.
		if (htblMain.getBoolean("recNotFound")) {
			long custISN = ((Long) htblAcctISN.get("lngCustomerISN")).longValue();
			String pbyDate = sdfSource.format((Date) htblAcctISN.get("ReviewDate"));
			String tempAcctNo = htblAcctISN.get("AcctNo").toString();

			//Insert in Loans
			try {
				String insertStatement = new StringBuffer().append("INSERT INTO ")
						.append("LOANSDISB").append("(").append("BANK")
						.append(", ").append("BRANCH").append(", ").append("MODULE")
						.append(", ").append("SCHEME").append(", ").append("ACCOUNTNO")
						.append(", ").append("ACCOUNTISN").append(", ").append("CUSTOMERISN")
						.append(", ").append("SCHEDULEDATE").append(",  ").append("SCHEDULEAMT")
						.append(", ").append("DISBURSEDATE").append(", ").append("DISBURSEAMT")
						.append(", ").append("SCHEDULEUSERID").append(", ").append("SCHEDULEOFFID")
						.append(", ").append("DISBURSEUSERID").append(", ").append("DISBURSEOFFID")
						.append(", ").append("PAYBYDATE").append(",  ").append("CREDITRECIEVED")
						.append(", ").append("FIRSTDUEDATE").append(", ").append("INSTLAMT")
						.append(") VALUES(").append("'").append(sqlLiteral(bank))
						.append("','").append(sqlLiteral(branch))
						.append("','").append(sqlLiteral(module))
						.append("','").append(sqlLiteral(scheme))
						.append("','").append(sqlLiteral(tempAcctNo))
						.append("',").append(lngAccountISN)
						.append(",").append(custISN)
						.append(",'").append(strCurDate)
						.append("',").append(dblDisburseAmt)
						.append(",'").append(strCurDate)
						.append("',").append(dblDisburseAmt)
						.append(",'").append(sqlLiteral(strUser))
						.append("','").append(sqlLiteral(strUser))
						.append("','").append(sqlLiteral(strUser))
						.append("','").append(sqlLiteral(strUser))
						.append("','").append(pbyDate)
						.append("',").append(0)
						.append(",'").append(pbyDate)
						.append("',").append(dblDisburseAmt)
						.append(")")
						.toString();
				int res = dataCtlr.addNewRecord(insertStatement);
				// Zero rows inserted counts as a failure.
				if (res == 0) {
					throw new SQLException(
							"Error during insertion");
				}
			} catch (SQLException SQLe) {
				throw new SQLException(SQLe.getMessage());
			}
		}		    
		
		updateLoansDisb(lngAccountISN, dtCurrentDay, strUser, dblDisburseAmt);//dtCurrentDay	
		System.out.println("#####AFTER LOANS DISB#####");
    		   //Update DenominationDetails (All Denominations)
    		   updateUserDenom(arrPerDenDetailsData,arrPerRefDenDetailsData,currencyCode,strUser);
    		   System.out.println("#####AFTER USER  DENOM#####");
    		    
    		   //Update  UserWiseTotalDenom (rec/cash disburse/refund)
    		   System.out.println("\nBefore going for updateUserWiseTotalDenom\n");
    		   updateUserWiseTotalDenom(dblDisburseAmt,(Double)htblParam.get("DenomTotal"),refundAmount,(Double)htblParam.get("TotalUserCash"),currencyCode,strUser);
    		   
    		   //Add CashTxnDenom Ground Cash
    		   Hashtable arrDenGnd=(Hashtable)arrPerRefDenDetailsData.get(0);////DENOMINATION TYPE 
    		   // Index 0 holds the denomination-type table and index 2 the refund-type table;
    		   // index 1 is not read here.
    		   Hashtable arrDenRef = (Hashtable)arrPerRefDenDetailsData.get(2);////REFUND TYPE 
    		   addCashTxnDenom(htblAcctISN,arrPerDenDetailsData,arrDenGnd,currencyCode,cashBatchNo,strUser);
	        	
    		   // Only the presence of DENINVOKED matters, not its value.
    		   if(htblParam.containsKey("DENINVOKED")){
    		      //Add CashTxnRefund
    		    addCashTxnRefund(htblAcctISN,arrPerDenDetailsData,arrDenRef,currencyCode,cashBatchNo,strUser);
    		    System.out.println("#####AFTER CASH TXN REFUND#####");
    		   }
	       
	} catch (Exception e) {
		// Every failure in the method, including SQLExceptions from the insert, reaches the caller
		// as an EJBException carrying only the message.
		throw new EJBException(e.getMessage());
	} 

	DHash msg = new DHash();
	msg.putLong("lngCashBatchNo",cashBatchNo);
	msg.putLong("lngTxnBatchNo",txnBatchNo);
	return msg;
	}

	/**
	 * Doubles each single quote so values can sit inside quoted SQL literals, e.g. it's becomes
	 * it''s. A null is returned unchanged, and StringBuffer appends it as the text null.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}


	/**
	 * arlData layout: 0 token/user Hashtable, 1 request DHash, 2 last pay-by date, 3 charge list,
	 * 4 charge rows parallel to it. Returns the cash batch number and the transfer batch number (0
	 * when no charge was posted).
	 */
	public DHash doTransTLToken(ArrayList arlData)throws Exception  // getting list of charges
	{

		Hashtable htblTokenUserInfo	 = (Hashtable) arlData.get(0);    // token and user details
		DHash dhsData                = (DHash) arlData.get(1);
		ArrayList arlCharges		 = (ArrayList) arlData.get(3);   //The list of charges imposed for this account
		ArrayList arlChargeRows	 	 = (ArrayList) arlData.get(4);

		long tokenNo		       		= ((Long)htblTokenUserInfo.get("intTokenNo")).longValue();
		String bank		       			= (String)htblTokenUserInfo.get("Bank");
		String branch		   			= (String)htblTokenUserInfo.get("Branch");
		String module		   			= (String)htblTokenUserInfo.get("Module");
		String user		       			= (String)htblTokenUserInfo.get("UserCode");
		double disburseAmt   			= dhsData.getDouble("dblTotalScheduleAmt");
		String particulars  			= (String)dhsData.get("strParticulars");
		String strAppChargeType 		= "N";
		Date dtLastPayByDate			= (Date)arlData.get(2);
		long lngCashBatchNo	 		    = 0;
		long lngTxnBatchNo	 		    = 0;
		boolean blnTokenInfoForUserMatched = false;
		try
		{
			// Any exception from the check becomes "Not a valid token for user". A false result
			// leaves the token unchanged and processing continues.
			blnTokenInfoForUserMatched = tokenCtlr.getUserTokenInfoForTokenEntry(tokenNo,htblTokenUserInfo,false);
		}
		catch(Exception e)
		{
			throw new Exception("Not a valid token for user");
		}
		if(blnTokenInfoForUserMatched)
		{
			tokenCtlr.updateTokenForTokenEntry(tokenNo,htblTokenUserInfo,false);
		}
		
		Hashtable htblParam         = (Hashtable)dhsData.get("htblParam");
		String strCurrencyCode      = (String)dhsData.get("strCurrencyCode");
		Hashtable htblDisburse 	    = (Hashtable)dhsData.get("htblDisburse"); 
		ArrayList arlListOfSourceHashTable = new ArrayList();
		arlListOfSourceHashTable.add(0,new Hashtable());
		arlListOfSourceHashTable.add(1,new Hashtable());
		arlListOfSourceHashTable.add(2,new Hashtable());
		arlListOfSourceHashTable.add(3,new Hashtable());

		ArrayList arlList	= new ArrayList();
		Hashtable htblTemp	= new Hashtable();

		//Obtaining the next counter number
		//The CounterType is 'C';
		lngCashBatchNo  	= calculateCtlr.getNextNo(creditCode,bank,branch);
		DDAccountClosingCtlrHome ddAccountClosingCtlrHome	= null;
		DDAccountClosingCtlr	 ddAccountClosingCtlr		= null;

		TransactionGenerator objTranGen						= null;
		SearchCtlrHome searchCtlrHome 				= null;
		SearchCtlr searchCtlr 						= null;
		RowSet	rsGlAcctInfo	 						= null;

		String GlModule = "";
		String GlScheme = "";
		String GlAccountNo = "";
		double chargeAmount = 0;
		
		//Details of the loan account, used for the transfer header and for posting charges
		Hashtable htblAcctDetails  		  = new Hashtable();

		//Instantiate the DDAccountClosingCtlr to access the method createTransferHeader
		ddAccountClosingCtlrHome = (DDAccountClosingCtlrHome)EJBHomeCache.getHome("DDAccountClosingCtlr");
		ddAccountClosingCtlr     = ddAccountClosingCtlrHome.create();



		Hashtable htblParticulars = new Hashtable(); //Used repeatedly......
		objTranGen				  = new TransactionGenerator();   // Used Repeatedly
		double dblExRate		  = 0;

		searchCtlrHome 				= (SearchCtlrHome)EJBHomeCache.getHome("SearchCtlr");
		searchCtlr 					= searchCtlrHome.create();

		htblAcctDetails.put("Bank"			, (String)htblParam.get("Bank"));
		htblAcctDetails.put("Branch"		, (String)htblParam.get("Branch"));
		htblAcctDetails.put("Module"		, (String)htblParam.get("Module"));
		htblAcctDetails.put("Scheme"		, (String)htblParam.get("Scheme"));
		htblAcctDetails.put("AccountNo"	    , (String)htblParam.get("AcctNo"));
		htblAcctDetails.put("AccountISN"   	, htblParam.get("AcctISN"));
		htblAcctDetails.put("UserCode"   	, user);

		String strBank		= (String)htblParam.get("Bank");
		String strBranch	= (String)htblParam.get("Branch");
		String strModule	= (String)htblParam.get("Module");
		String strScheme	= (String)htblParam.get("Scheme");
		String strAcctNo	= (String)htblParam.get("AcctNo");
		long lngParamAcctIsn = ((Long)htblParam.get("AcctISN")).longValue();

		HashMap htblChargeParam;

		String strChargeAmountNew = "";
		String strChargeCategory  = "";

		
		// Defaults to "N" when the key is absent. "N" posts each charge here against its GL
		// account; any other value hands the charges to insertCharges under the cash batch number.
		if(dhsData.containsKey("strApplicableChargeType"))
			strAppChargeType = dhsData.getString("strApplicableChargeType");

		//Method get charges of parameter...
		if(strAppChargeType.equalsIgnoreCase("N"))
		{
			if(arlCharges.size()>0)
			{
				for(int intCharge = 0;intCharge<arlCharges.size();intCharge++)
				{
					String cog = "TRUE";

					htblChargeParam = new HashMap();

					// Rows are read by the same index as arlCharges, so arlChargeRows must have at
					// least as many entries. Each row must hold ChargeAmountNew as a Double, plus
					// the GL keys and ChargeCode/Description.
					htblChargeParam = (HashMap)arlChargeRows.get(intCharge);

					chargeAmount = ((Double)htblChargeParam.get("ChargeAmountNew")).doubleValue();

					GlModule	= (String)htblChargeParam.get("GLModule");
					GlScheme	= (String)htblChargeParam.get("GLScheme");
					GlAccountNo	= (String)htblChargeParam.get("GLAccountNo");
					// Despite the variable name, this holds the charge code; it only feeds the
					// particulars text.
					strChargeAmountNew  = (String)htblChargeParam.get("ChargeCode");
					strChargeCategory       = (String)htblChargeParam.get("Description");

					// Zero or negative charges are skipped entirely: no GL lookup, no header, no
					// posting.
					if(chargeAmount>0)
					{
						DHash dhsReq = null;
						dhsReq = new DHash();
						dhsReq.putString("strBank",strBank);
						dhsReq.putString("strBranch",strBranch);
						dhsReq.putString("strModule",GlModule);
						dhsReq.putString("strScheme",GlScheme);
						dhsReq.putString("strAccountNo",GlAccountNo);

						try
						{
							rsGlAcctInfo = searchCtlr.getGLInfo(dhsReq);
						}
						catch (Exception e)
						{
							throw new Exception("No general Ledger Details found for Charges AT "+bank+" and "+branch);
						}
						
						// The transfer header is created once, on the first positive charge, and
						// every charge then shares its batch number. If no charge is posted,
						// lngTxnBatchNo stays 0, and 0 is passed to addVoucherHeader and returned.
						if(lngTxnBatchNo == 0)
						{
							lngTxnBatchNo = ddAccountClosingCtlr.createTransferHeader(htblAcctDetails, user );
						}

						// Only the first GL row is used for AccountISN.
						rsGlAcctInfo.beforeFirst();
						rsGlAcctInfo.next();
						long lngAccountISN                  = rsGlAcctInfo.getLong("AccountISN");

						// With code "C1" and description "Fee" the debit reads "To:C1/Fee" and the
						// credit "By:C1/Fee".
						String strParticularsTo    			= "To:" + strChargeAmountNew + "/" + strChargeCategory;
						String strParticularsBy    			= "By:" + strChargeAmountNew + "/" + strChargeCategory;
																							
						Hashtable htblGlAcctDetails = new Hashtable();
						htblGlAcctDetails.put("Bank"			, strBank);
						htblGlAcctDetails.put("Branch"		, strBranch);
						htblGlAcctDetails.put("Module"		, GlModule);
						htblGlAcctDetails.put("Scheme"		, GlScheme);
						htblGlAcctDetails.put("AccountNo"	    , GlAccountNo);      // GLAccount No
						htblGlAcctDetails.put("AccountISN"   	, new Long(lngAccountISN));

						// Charges are posted at a fixed rate of 1.
						dblExRate					 		= 1;

						htblParticulars						= new Hashtable();
						htblParticulars.put("TransBatchNo"	, new Long(lngTxnBatchNo));
						htblParticulars.put("InterestAmount", new Double(chargeAmount));
						htblParticulars.put("ExRate", 		new Double(dblExRate));
						htblParticulars.put("Particulars"	  , strParticularsTo);

						// The loan account map is passed as both account arguments of the debit.
						// The same htblParticulars map is then reused for the GL credit with only
						// Particulars swapped, so both legs carry the same batch, amount and rate.
						objTranGen.postInterestDebit(htblAcctDetails, htblAcctDetails, htblParticulars, user);
						htblParticulars.put("Particulars"	  ,strParticularsBy);
						objTranGen.generateTransferCredit(htblAcctDetails,htblGlAcctDetails,htblParticulars, user);
					}// if Charge amount>0
				}// for loop

				htblTemp = new Hashtable();
			}
		}
		else
		{
			htblTokenUserInfo.put("strUser",user);
			// This puts "strUser" into the caller's token Hashtable itself.
			insertCharges(htblTokenUserInfo,arlCharges,arlChargeRows,htblParam,lngCashBatchNo);
		}


		//call a method in this session bean itself, 
		addVoucherHeader(htblParam,htblDisburse,lngCashBatchNo,lngTxnBatchNo, user,0);



		// The cash posting uses ParentBank rather than Bank, while branch, module, scheme and
		// account come from htblParam as before.
		htblAcctDetails     = new Hashtable();
		htblAcctDetails.put("Bank"		   , htblParam.get("ParentBank"));
		htblAcctDetails.put("Branch"   	   , htblParam.get("Branch"));
		htblAcctDetails.put("Module"	   , htblParam.get("Module"));
		htblAcctDetails.put("Scheme"	   , htblParam.get("Scheme"));
		htblAcctDetails.put("AccountNo"	   , htblParam.get("AcctNo"));
		htblAcctDetails.put("AccountISN"   , htblParam.get("AcctISN"));

		htblParticulars = new Hashtable(); 	
		// The cash leg is identified by BatchNo (the cash batch); its TransBatchNo is always 0.
		htblParticulars.put("TransBatchNo",new Long(0));
		htblParticulars.put("BatchNo",new Long(lngCashBatchNo));
		htblParticulars.put("PayableAmount", 	new Double(disburseAmt));
		htblParticulars.put("Particulars", 	    particulars);
		htblParticulars.put("ExRate",			new Double(1));
		htblParticulars.put("InstrumentCode",	"");
		htblParticulars.put("TokenNo",		   	new Long(tokenNo));

		htblParticulars.put("VoucherDetails", "VoucherDetails");

		generateCashFirstFor(htblAcctDetails,htblAcctDetails,htblParticulars, user);
		System.out.println("AFTER LAST CALL");

		// LOANSDISB uses DisburseAmt from htblDisburse, while the cash posting above used
		// dblTotalScheduleAmt, so the two amounts can differ.
		double dblDisburseAmount = ((Double)htblDisburse.get("DisburseAmt")).doubleValue();
		double dblAcctDisburseAmt = dhsData.getDouble("dblAcctDisburseAmt");
		System.out.println("-=-=INSIDE EJB-dblAcctDisburseAmt-=-=-="+dblAcctDisburseAmt);
		long lngAcctIsn = ((Long)htblParam.get("AcctISN")).longValue();
		Date dtCurrentSysDate = (Date)htblTokenUserInfo.get("currentDate"); 
		// The pattern uses the default locale for the month abbreviation.
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");  
		String strDate = formatter.format(dtCurrentSysDate);
		// A LOANSDISB row is inserted only when the caller flags recNotFound. Bank, branch and
		// module come from the token info, scheme and account from htblParam.
		if (dhsData.getBoolean("recNotFound"))
		{
			long lngCustIsn = ((Long)htblParam.get("lngCustomerISN")).longValue();
			// ReviewDate becomes both PAYBYDATE and FIRSTDUEDATE. It must be non-null, or
			// formatting throws.
			Date dateFirstInstPayDate = (Date)htblParam.get("ReviewDate");
			String dateFormatDisburseDate = strDate;
			String dateFormatFirstInstPayDate = formatter.format(dateFirstInstPayDate);
			String strAccountNo = htblParam.get("AcctNo").toString();
				// Dates are inserted as dd-MMM-yyyy text, so the database must accept that form
				// for these columns. DISBURSEOFFID is null and CREDITRECIEVED starts at 0.
				String sqlTemp = "INSERT INTO LOANSDISB(BANK, BRANCH, MODULE, SCHEME,"+
				" ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, SCHEDULEDATE"+
				",  SCHEDULEAMT, DISBURSEDATE, DISBURSEAMT, SCHEDULEUSERID"+
				", SCHEDULEOFFID, DISBURSEUSERID, DISBURSEOFFID, PAYBYDATE"+
				",  CREDITRECIEVED, FIRSTDUEDATE, INSTLAMT) VALUES('" +
				sqlText(bank) + "','" + sqlText(branch)  + "','" + sqlText(module)  + "','" + sqlText(strScheme) +  
				"','" + sqlText(strAccountNo)  + "'," +  lngAcctIsn + "," +  lngCustIsn + ",'" + dateFormatDisburseDate  +  
				"'," +  dblDisburseAmount  + 
				",'" + dateFormatDisburseDate +   "'," +  dblDisburseAmount +
				",'" + sqlText(user) +   "','" + sqlText(user) +  
				"','" + sqlText(user) +   "',null,'" + dateFormatFirstInstPayDate +  
				"',0,'" + dateFormatFirstInstPayDate + "'," +  dblDisburseAmount +
				 ")";

			try
			{
				// Zero inserted rows is treated as failure. The rethrow keeps only the message of
				// the original exception.
				if(dataCtlr.addNewRecord(sqlTemp) == 0)
					throw new SQLException("Error during insertion");
			}
			catch(SQLException ex)
			{
				throw new SQLException(ex.getMessage());
			}
		}

	//Updating the Paybydate
		updatePayByDate(lngAcctIsn,dtCurrentSysDate,dtLastPayByDate);
	// Method to Update the disbursed amount in LoansDisb Table

		updateLoansDisb(lngAcctIsn,dtCurrentSysDate,user,dblDisburseAmount);

		DHash dhsReturnData = new DHash();

		dhsReturnData.putLong("lngCashBatchNo",lngCashBatchNo);
		dhsReturnData.putLong("lngTxnBatchNo",lngTxnBatchNo);
		
		return dhsReturnData;

	}

	/**
	 * Parameter types and values must stay in this order: last pay-by date, account ISN, disbursed
	 * date.
	 */
	public void updatePayByDate(long lngAcctIsn, Date dtDisbursedDate,Date dtLastPayByDate)  throws Exception {
		Vector vecParam 		 = new Vector();
		Vector vecValue 		 = new Vector();
		//query id for updating paybydate 
		int queryId = 10253;
		vecParam.add("Date");
		vecParam.add("long");
		vecParam.add("Date");
		vecValue.add(dtLastPayByDate);
		vecValue.add( new Long(lngAcctIsn));
		vecValue.add(dtDisbursedDate);
		dataCtlr.updateRecord(queryId, vecParam, vecValue);
	}
	
	/**
	 * arlData layout: 0 ending date, 1 account ISN, 2 account code, 3 renewal flag, 4 lock request
	 * list, 5 option. The database lock is taken before any change.
	 */
	public void authNPA(ArrayList arlData) throws Exception{
		Date dtEndingDate   		= (Date)arlData.get(0);
		long lngAcctIsn	    		= ((Long)arlData.get(1)).longValue();
		String strAcctCode  		= (String)arlData.get(2);
		boolean blnRenewalFlag      = ((Boolean)arlData.get(3)).booleanValue();
		ArrayList arlData1          = (ArrayList)arlData.get(4);
		String strOption				= (String)arlData.get(5);
		DHash dhsRequestData 		= null;
		DHash dhsExpectedData 		= null;
		Vector vctRequest 			= null;
		Vector vctExpected 			= null;
		boolean blnStatus           = false;
		boolean blnStatus1          = false;
		
	
		dhsRequestData      = (DHash)arlData1.get(0);
		dhsExpectedData     = (DHash)arlData1.get(1);
		vctRequest    		= (Vector)arlData1.get(2);
		vctExpected   		= (Vector)arlData1.get(3);     
	
		System.out.println("In authoriseAccount..................Before Calling dolockDatabase" );
		mainCtlr.dolockDatabase(dhsRequestData,dhsExpectedData,vctRequest,vctExpected);
		System.out.println("In authoriseAccount..................After dolockDatabase" );
	
		// Any option other than "Authorise" (case ignored) is a reject. A reject deletes the
		// details, then updates with the renewal flag forced to false; both steps must succeed.
		if(strOption.equalsIgnoreCase("Authorise"))
		{
			blnStatus = updateNPADet(dtEndingDate,lngAcctIsn,strAcctCode,blnRenewalFlag);
			if(!blnStatus)
					throw new Exception("Failed to Authorize");  
		}
		else
		{
				blnStatus = deleteTLNpaDet(lngAcctIsn,strAcctCode,dtEndingDate,blnRenewalFlag);
				blnStatus1 = updateNPADet(dtEndingDate,lngAcctIsn,strAcctCode,false);
				if(!blnStatus || !blnStatus1)
					throw new Exception("Failed To Reject"); 
		}

	}
	
	/**
	 * Same flow as the overload above, but arlData starts with the authorisation date, so every
	 * other index is shifted by one. The rowset is passed through to the detail methods.
	 */
	public void authNPA(ArrayList arlData, RowSet rsTLNPAData) throws Exception{
		Date dtAuthDate   		= (Date)arlData.get(0);
		Date dtEndingDate	 		= (Date)arlData.get(1);
		long lngAcctIsn	    		= ((Long)arlData.get(2)).longValue();
		String strAcctCode  		= (String)arlData.get(3);
		boolean blnRenewalFlag      = ((Boolean)arlData.get(4)).booleanValue();
		ArrayList arlData1          = (ArrayList)arlData.get(5);
		String strOption				= (String)arlData.get(6);
		DHash dhsRequestData 		= null;
		DHash dhsExpectedData 		= null;
		Vector vctRequest 			= null;
		Vector vctExpected 			= null;
		boolean blnStatus           = false;
		boolean blnStatus1          = false;
		
	
		dhsRequestData      = (DHash)arlData1.get(0);
		dhsExpectedData     = (DHash)arlData1.get(1);
		vctRequest    		= (Vector)arlData1.get(2);
		vctExpected   		= (Vector)arlData1.get(3);     
	
		System.out.println("In authoriseAccount..................Before Calling dolockDatabase" );
		mainCtlr.dolockDatabase(dhsRequestData,dhsExpectedData,vctRequest,vctExpected);
		System.out.println("In authoriseAccount..................After dolockDatabase" );
	
		if(strOption.equalsIgnoreCase("Authorise"))
		{
			blnStatus = authoriseNPADetails(dtAuthDate,dtEndingDate,lngAcctIsn,strAcctCode,blnRenewalFlag,rsTLNPAData);
			if(!blnStatus)
					throw new Exception("Failed to Authorize");  
		}
		else
		{
				blnStatus = deleteTLNpaDet(lngAcctIsn,strAcctCode,dtEndingDate,blnRenewalFlag,rsTLNPAData);
				blnStatus1 = authoriseNPADetails(dtAuthDate,dtEndingDate,lngAcctIsn,strAcctCode,false,rsTLNPAData); 
				if(!blnStatus || !blnStatus1)
					throw new Exception("Failed To Reject"); 
		}

	}

	/**
	 * The returned rowset is already positioned on its first row. Throws when the customer has no
	 * security.
	 */
	public RowSet getSecInfo(String bank, long lngCustomerISN) throws Exception  // Getting the Security Information of the Customer
	{
		String strQuery = "SELECT A.*,B.DESCRIPTION FROM custsecurity A,SECURITYCODES "+
					      "B WHERE A.BANK='"+sqlText(bank)+"' AND A.BANK=B.BANK AND A.SECURITYMAINCODE=B.SECURITYCODE "+
						  "AND A.CUSTOMERISN="+lngCustomerISN ;
		RowSet rsSecinfo = null;

		rsSecinfo = dataCtlr.getRowSet(strQuery);
        rsSecinfo.beforeFirst();

        if (!rsSecinfo.next())
            throw new Exception("No Security defined for this customer");

		return rsSecinfo;

	}
	/**
	 * Each alSecData entry is matched on security code, customer and inspection date. A match is
	 * updated, with audit rows for changed values; no match inserts a new inspection. Entries in
	 * alstRemoved are then deleted, and each deletion is audited.
	 */
	public void setSecurityData(ArrayList alSecData,Hashtable htCustomer) throws Exception
	{
		String strBank      	= (String)htCustomer.get("Bank");
		String strBranch    	= (String)htCustomer.get("Branch");
		String strCustomerID	= (String)htCustomer.get("CustomerID");
		String strOperatorID	= (String)htCustomer.get("UserCode");
		long lngCustomerISN 	= ((Long)htCustomer.get("CustomerISN")).longValue();
		String strrowquery 	    = "";
		String strAuditQueury   = "";
		Hashtable htRSec    	= null;
		String strSecCode       = "";
		String strInsRes    	= "";
		String strInsDet    	= "";
		String strDateOfIns 	= "";
		ArrayList alRSec	  	= (ArrayList)htCustomer.get("alstRemoved");
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strTemp            = "";
		String strInsDet1         = "";
		String strTempQuery       = "";
		String strVRemoved        = "";
		String strQueryup         = "";
		String strrowquery2       = "";
		RowSet rstemp1            = null;

		String strsystemDate="";
		
		int updatecount = 0, i = 0,insertcount=0;

		// The local host address is stored as machineid in every audit row.
		InetAddress IP = InetAddress.getLocalHost();
		String strHostName = IP.getHostAddress();
		// The audit systemdate is the branch's current business day from branchparameters, not the
		// clock date. Only the first row is read.
		strrowquery2= "select currentday from branchparameters where bank='"+sqlText(strBank)+"' and branch='"+sqlText(strBranch)+"'"; 

		rstemp1=dataCtlr.getRowSet(strrowquery2);
		rstemp1.first();
		strsystemDate=formatter.format( rstemp1.getDate("currentday") );

		for(int index=0;index<alSecData.size();index++)
		{
		     htRSec = (Hashtable)alSecData.get(index);
		     strSecCode = (String)htRSec.get("SecCode");
		     strInsRes  = (String)htRSec.get("InsRes");
		     strInsDet  = (String)htRSec.get("InsDet");                   
		     // DateOfIns must be present; formatting a null date throws.
		     strDateOfIns = formatter.format((Date)htRSec.get("DateOfIns"));
		     strTempQuery="select INSPECTIONSTATUS,INSPECTIONDETAILS from inspections where " +
		     		"SECURITYCODE='"+sqlText(strSecCode)+"' and customerisn="+lngCustomerISN+" and " +
		     		"dateofinspection='"+strDateOfIns+"'";

		     RowSet rsInpec=null;
		     rsInpec =  dataCtlr.getRowSet(strTempQuery);
			System.out.println("AFTER 1ST Select");		     
		     // Only the first matching inspection supplies the old values for auditing.
		     if(rsInpec.next())
		     {
			     rsInpec.first();
			     strTemp = rsInpec.getString("INSPECTIONSTATUS");		
			     strInsDet1 = rsInpec.getString("INSPECTIONDETAILS");

				strrowquery = "update inspections set INSPECTIONDETAILS='"
						+ sqlText(strInsDet)+ "',INSPECTIONSTATUS='"
						+ sqlText(strInsRes) + "' where SECURITYCODE='"
						+ sqlText(strSecCode)+ "' and customerisn="
						+ lngCustomerISN + " and " + "dateofinspection='"
						+ strDateOfIns+ "'";

				updatecount = dataCtlr.updateRecord(strrowquery);
				if (updatecount == 0) {
					throw new EJBException("Updation of Inspection Failed");
				}
				System.out.println("After Inspec Update");
				System.out.println("After BR PARA");
				System.out.println("After INET ADD");

				// A CHANGED INSPECTIONSTATUS GETS AUDITED.
				if (!strTemp.equalsIgnoreCase(strInsRes)) {
					// The next serial is the first returned serialno plus 1. If that row holds 4
					// the new row gets 5; with no earlier row for this customer and column it
					// starts at 1.
					String bQ = "select serialno from audittrail where"
							+ " customerisn=" + lngCustomerISN
							+ " and tablename='INSPECTIONS' and columnname='INSPECTIONSTATUS'";
					RowSet s = dataCtlr.getRowSet(bQ);
					System.out.println("After SERIAL NO");

					int i1 = 0;
					if (s.next())
						i1 = s.getInt(1);
					strAuditQueury = "";

					// Rows for changed values carry change indicator 'M'; deletions below use 'D'.
					// systemtime keeps only the database clock's time of day, in 12-hour form with
					// am/pm.
					strAuditQueury = "insert into audittrail (systemdate,systemtime,bank,branch,customerisn,serialno,"
							+ "tablename,columnname,oldvalue,newvalue,operatorid,machineid,changeindicator)"
							+ " values('"
							+ strsystemDate
							+ "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')"
							+ ",'"
							+ sqlText(strBank)
							+ "','"
							+ sqlText(strBranch)
							+ "',"
							+ lngCustomerISN
							+ ","
							+ (i1 + 1)
							+ ",'INSPECTIONS','INSPECTIONSTATUS','"
							+ sqlText(strTemp)
							+ "','"
							+ sqlText(strInsRes)
							+ "','"
							+ sqlText(strOperatorID)
							+ "','"
							+ sqlText(strHostName) + "','M')";
					insertcount = dataCtlr.addNewRecord(strAuditQueury);

					if (insertcount == 0)
						throw new Exception("Insertion InTo AuditTrail Failed");
					System.out.println("After INSERT AUDIT");
				}
				// A CHANGED INSPECTIONDETAILS GETS AUDITED.
				if (!strInsDet1.equalsIgnoreCase(strInsDet)) {
					String bQ = "select serialno from audittrail where"
							+ " customerisn=" + lngCustomerISN
							+ " and tablename='INSPECTIONS' and columnname='INSPECTIONDETAILS'";
					RowSet s = dataCtlr.getRowSet(bQ);
					System.out.println("After SER NO FOR DET INS");

					int i1 = 0;
					if (s.next())
						i1 = s.getInt(1);
					strAuditQueury = "";

					strAuditQueury = "insert into audittrail (systemdate,systemtime,bank,branch,customerisn,serialno,"
							+ "tablename,columnname,oldvalue,newvalue,operatorid,machineid,changeindicator)"
							+ " values('"
							+ strsystemDate
							+ "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')"
							+ ",'"
							+ sqlText(strBank)
							+ "','"
							+ sqlText(strBranch)
							+ "',"
							+ lngCustomerISN
							+ ","
							+ (i1 + 1)
							+ ",'INSPECTIONS','INSPECTIONDETAILS','"
							+ sqlText(strInsDet1)
							+ "','"
							+ sqlText(strInsDet)
							+ "','"
							+ sqlText(strOperatorID)
							+ "','"
							+ sqlText(strHostName) + "','M')";
					insertcount = dataCtlr.addNewRecord(strAuditQueury);

					if (insertcount == 0)
						throw new Exception("Insertion InTo AuditTrail Failed");
					System.out.println("After INS AUDIT OF DET");
				}

			} else {
				
				System.out.println("INSide add DETails ie else");
				strrowquery = "insert into inspections (Bank,Branch,INSPECTIONDETAILS,DATEOFINSPECTION," +
						"INSPECTIONSTATUS,OPERATORID,CUSTOMERISN,CUSTOMERID,SECURITYCODE)values('"
						+ sqlText(strBank)
						+ "','"
						+ sqlText(strBranch)
						+ "','"
						+ sqlText(strInsDet)
						+ "','"
						+ strDateOfIns
						+ "','"
						+ sqlText(strInsRes)
						+ "','"
						+ sqlText(strOperatorID)
						+ "',"
						+ lngCustomerISN
						+ ",'"
						+ sqlText(strCustomerID)
						+ "','"
						+ sqlText(strSecCode)
						+ "')";

				insertcount = dataCtlr.addNewRecord(strrowquery);

				if (insertcount==0)
					throw new EJBException("Insertion of Inspection Failed");
				System.out.println("AFTER ADD IN TO INSPECTION");
			}

			 
		}//end for of number of records

		// alstRemoved must be present. Each entry needs RSecCode and RSecDate.
		for(i=0;i<alRSec.size();i++)
			{
				htRSec = (Hashtable)alRSec.get(i);
				strSecCode = (String)htRSec.get("RSecCode");
				strVRemoved = formatter.format((Date)htRSec.get("RSecDate"));
				strQueryup = "delete inspections where SECURITYCODE='"+ sqlText(strSecCode)
						+ "' and DATEOFINSPECTION='"+strVRemoved
						+"'";

				// The delete result is not checked; the audit row below is written either way.
				dataCtlr.deleteRecord(strQueryup);

				String bQ = "select serialno from audittrail where"
						+ " customerisn=" + lngCustomerISN
						+ " and tablename='INSPECTIONS' and columnname='KEY'";
				RowSet s = dataCtlr.getRowSet(bQ);
				System.out.println("After SER NO FOR DELETE INSPECTION");

				int i1 = 0;
				if (s.next())
					i1 = s.getInt(1);
				int serialNo=i1+1;
				String status="D";
				// For example: "CustomerID=X:SecurityCode=Y:inspectionDate=<formatted date>". The
				// newvalue is an empty string.
				String value="CustomerID="+strCustomerID+":SecurityCode="+strSecCode+":inspectionDate="+strVRemoved;
				String strAuditQueury1="insert into audittrail (systemdate,systemtime,bank,branch,customerisn,serialno," +
						"tablename,columnname,oldvalue,newvalue,operatorid,machineid,changeindicator)" +
						" values('"+strsystemDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')" +
						",'" + sqlText(strBank) +"','"+ sqlText(strBranch) +"',"+ lngCustomerISN +","+serialNo+",'INSPECTIONS','KEY',"+
						"'"+sqlText(value)+"'"+
						","+"''"+",'"+sqlText(strOperatorID)+"','"+sqlText(strHostName)+"','"+status+"')";
				 dataCtlr.addNewRecord(strAuditQueury1);
				 
				 System.out.println("After Insertion into audittrail rgding deleted records of inspection");
			}
		
  	}

    /**
     * The five values must stay in this order: bank, branch, module, scheme, currency. Any
     * validation failure is rethrown naming the module and scheme.
     */
    public RowSet getSchPrdInfo(String strBank, String strBranch, String strModule, String strScheme, String strCurrencyCode) throws Exception{

		RowSet rsSchPrdInfo     = null;

		Vector colType 			= new Vector();
		Vector colValue 		= new Vector();
		int queryId = 9173;

		colType.addElement("String");
		colType.addElement("String");
		colType.addElement("String");
		colType.addElement("String");
		colType.addElement("String");
		colValue.addElement(strBank);
		colValue.addElement(strBranch);
		colValue.addElement(strModule);
		colValue.addElement(strScheme);
		colValue.addElement(strCurrencyCode);
		rsSchPrdInfo			= dataCtlr.getRowSet(queryId, colType, colValue);	
		try
		{
			validatorCtlr.valCheckRowSet(rsSchPrdInfo);
		}
		catch (Exception e)
		{
			throw new Exception(" Product Information  not available for Module :  "+ strModule + "  and  Scheme :  "+ strScheme);
		}	
		return rsSchPrdInfo;
	}


  /* Gets Slab Info of a Term Loan Account
   */
  /**
   * Retrieves the slab and interest rows of the account through numbered procedures, falling back to the
   * scheme level rows when the account has none. The retrieved rowset is sent to the <b>calculateSlabInterest</b>
   * method.
   *
   * @param  sentHash contains Bank,Branch,Account,Module, Scheme, Slab amount,Effective date ,Interest Code, Slab Type
   * @throws Exception
   * @return the applicable rate
   */

  public double getSlabInfo(DHash sentHash)
      throws Exception
  {
    String bankCd         = sentHash.getString("strBank");
    String branchCd       = sentHash.getString("strBranch");
    String     moduleCode = sentHash.getString("strModule");
    String     schemeCode = sentHash.getString("strScheme");
    long   accountISN     = sentHash.getLong("lngAccountISN");
    double       slabAmount = sentHash.getDouble("dblSlabAmount");
    java.util.Date       effectDate = sentHash.getDate("dtEffectiveDate");
    String  interestCode  = sentHash.getString("strInterestCode");
    String  tieredorbanded = sentHash.getString("strTieredorBanded");
    String  drorcr         = sentHash.getString("strDrOrCr");
    String  catagory       = sentHash.getString("strCatagory");
    int procNum    = 7062;

    if(sentHash.containsKey("FromTLAcctOpen"))
        procNum    = sentHash.getInt("FromTLAcctOpen");

    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    String sdate =  dateFormat.format(effectDate);

    RowSet slabrst= null;
    if(tieredorbanded.equalsIgnoreCase("B"))
    {
     if(drorcr.equalsIgnoreCase("D"))
    {
          procNum = 7055;
          Vector fieldNameV = new Vector();
          Vector fieldValueV = new Vector();

          fieldNameV.add("long");
          fieldValueV.add(String.valueOf(accountISN));
          fieldNameV.add("String");
          fieldValueV.add(interestCode);
          fieldNameV.add("double");
          fieldValueV.add(String.valueOf(slabAmount));
          fieldNameV.add("Date");
          fieldValueV.add(effectDate);
          slabrst = dataCtlr.getRowSet(procNum,fieldNameV,fieldValueV);

          boolean flag = slabrst.next();
          if(! flag)
          {
            procNum = 9178;
             fieldNameV = new Vector();
             fieldValueV = new Vector();

            fieldNameV.add("String");
            fieldNameV.add("String");
            fieldNameV.add("String");
            fieldNameV.add("String");
           fieldNameV.add("String");
           fieldNameV.add("double");
           fieldNameV.add("Date");
            fieldValueV.add(interestCode);
          fieldValueV.add(bankCd);
          fieldValueV.add(branchCd);
          fieldValueV.add(moduleCode);
          fieldValueV.add(schemeCode);
          fieldValueV.add(String.valueOf(slabAmount));
          fieldValueV.add(effectDate);

                  slabrst = dataCtlr.getRowSet(procNum,fieldNameV,fieldValueV);
                  flag = slabrst.next();

                  if(! flag)
                  throw new Exception("Rates Not defined for Module : "+  moduleCode +
                                            "  and scheme :  "+ schemeCode );

          }
    }
  } else
  {
    if(drorcr.equalsIgnoreCase("D"))
    {
        int accountProcNum = 7045;
        Vector fieldNameV = new Vector();
        Vector fieldValueV = new Vector();

        fieldNameV.add("long") ;
        fieldNameV.add("String") ;
        fieldNameV.add("long") ;
        fieldNameV.add("String") ;
        fieldNameV.add("Date") ;
        fieldValueV.add(String.valueOf(accountISN));
        fieldValueV.add(interestCode);
        fieldValueV.add(String.valueOf(accountISN));
        fieldValueV.add(interestCode);
        fieldValueV.add(effectDate);

        slabrst = dataCtlr.getRowSet(accountProcNum,fieldNameV,fieldValueV) ;
        boolean flag = slabrst.next();

        if(! flag)
        {
         fieldNameV = new Vector();
          fieldValueV = new Vector();

        fieldNameV.add("String");
        fieldNameV.add("String");
        fieldNameV.add("String");
        fieldNameV.add("String");
        fieldNameV.add("String");
        fieldNameV.add("String");
        fieldNameV.add("String");
        fieldNameV.add("String");
        fieldNameV.add("String");
        fieldNameV.add("String");
        fieldNameV.add("Date");

        fieldValueV.add(interestCode);
        fieldValueV.add(bankCd);
        fieldValueV.add(branchCd);
        fieldValueV.add(moduleCode);
        fieldValueV.add(schemeCode);
        fieldValueV.add(interestCode);
        fieldValueV.add(bankCd);
        fieldValueV.add(branchCd);
        fieldValueV.add(moduleCode);
        fieldValueV.add(schemeCode);
        fieldValueV.add(effectDate);

           // scheme level rates, read by the default or caller supplied procedure
           slabrst = dataCtlr.getRowSet(procNum,fieldNameV,fieldValueV) ;
           flag = slabrst.next();

           if(! flag)
                 throw new Exception("Rates Not defined for Module : "+  moduleCode +
                                            "  and scheme : "+ schemeCode);

        }
    }
  }
return calculateSlabInterest(sentHash,slabrst);

  }

  /**
   * @param <B>sentHash</B> contains Bank,Branch,Account,Module, Scheme, Slab amount,Effective date ,Interest Code, Slab Type
   * @param slabrst is passed to form rate applicable
   * @throws Exception
   * @return dblRateApplicable
   */
   /* This method calculates slab interest and returns the applicable rate
   */
  private double calculateSlabInterest(DHash sentHash,RowSet slabrst) throws Exception

  {

    String    bankCd      = sentHash.getString("strBank");
    String    strBranch   = sentHash.getString("strBranch");
    String    moduleCode  = sentHash.getString("strModule");
    String    schemeCode  = sentHash.getString("strScheme");
    long      accountISN  = sentHash.getLong("lngAccountISN") ;
    java.util.Date      effectDate  = sentHash.getDate("dtEffectiveDate");
    String    interestCode= sentHash.getString("strInterestCode");
    String    tieredorbanded= sentHash.getString("strTieredorBanded");
    String    drOrcr      = sentHash.getString("strDrOrCr");
    double    slabAmount  = sentHash.getDouble("dblSlabAmount");

    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    String sdate =  dateFormat.format(effectDate);

    Date sqdate = (Date) effectDate;

    double slabIntAmt    = 0.0 ;
    double dblRateApplicable  = 0.0 ;
    double dblRateApplicable1 =  0.0 ;
    double dblSlabAmount      =  0.0 ;
    int    multipleFactor     =  0 ;
    int    dblNoofDays        =  365 ;
    int    ratesper           =  0 ;
    double   rateapp = 0.0;
    double   differential  =  0.0 ;
    int     valid   = 0 ;
    double prevslabamt = 0.0 ;
    int year =effectDate.getYear();

    try
    {
    slabrst.beforeFirst();
   validatorCtlr.valCheckRowSet(slabrst);
    }
    catch(Exception e)
    {
    throw new EJBException("No slab,Intrest Info Available for the sent Account,Module and Scheme" + e.getMessage());
    }

      String BaseCode = null;
      BaseCode = "";

   if ( tieredorbanded.equalsIgnoreCase("T") )
    {
      slabrst.beforeFirst() ;
      while((slabrst.next()) && (valid == 0))
      {
         prevslabamt = dblSlabAmount ;
          dblSlabAmount = slabrst.getDouble("SlabAmount");
          multipleFactor= slabrst.getInt("MultipleFactor");
          differential  = slabrst.getDouble("Differential");
          ratesper      = slabrst.getInt("RatesPer");
          BaseCode      = slabrst.getString("BaseCode").trim();


            if((BaseCode !=null && !(BaseCode.equals(""))))
            {
                int pocNum  = 7047;
              String dblrate =  slabrst.getString("BaseCode");
              Vector fieldNameV = new Vector();
              Vector fieldValueV = new Vector();

            fieldNameV.add("String");
            fieldNameV.add("String");
            fieldNameV.add("String");
            fieldNameV.add("String");
            fieldNameV.add("Date");
            fieldValueV.add(dblrate);
            fieldValueV.add(bankCd);
            fieldValueV.add(dblrate);
            fieldValueV.add(bankCd);
            fieldValueV.add(sqdate);
            RowSet rateType = dataCtlr.getRowSet(pocNum,fieldNameV,fieldValueV);
            try
            {
            validatorCtlr.valCheckRowSet(rateType);
            }
            catch(Exception e)
            {
               throw new EJBException("No Record in BaseIntrestRates Table");
            }
               rateType.beforeFirst();
               rateType.next();
                dblRateApplicable1 = rateType.getDouble(1);
            }

         if( (BaseCode !=null && !(BaseCode.equals(""))) ||  differential > 0 )
         {
          dblRateApplicable = dblRateApplicable1 + differential;

        if (slabAmount - dblSlabAmount > 0)
         {
         slabIntAmt = slabIntAmt + computeSlabInterest(slabAmount,ratesper,dblSlabAmount,differential,multipleFactor,prevslabamt,dblRateApplicable,dblNoofDays);
         }
        else
        {
          if(differential > 0)
          {
            slabIntAmt = slabIntAmt + (slabAmount - prevslabamt)  *dblRateApplicable/(dblNoofDays * 100);
          }
          else
          {
            slabIntAmt = slabIntAmt + (slabAmount - prevslabamt)*  dblRateApplicable/multipleFactor;
          }
          valid  = 1 ;
         }
        }
       else
     {
        if( BaseCode !=null && BaseCode.equals("") )
        {
         if (differential == 0)
         {
           dblRateApplicable = slabrst.getInt("RatesPer");
         }
         else
         {
           dblRateApplicable = differential;
         }

          if (slabAmount - dblSlabAmount > 0)
           {
            slabIntAmt = slabIntAmt + computeSlabInterest(slabAmount,ratesper,dblSlabAmount,differential,multipleFactor,prevslabamt,dblRateApplicable,dblNoofDays);
           }
          else
           {
           if (differential > 0)
           {
              slabIntAmt = slabIntAmt + (slabAmount - prevslabamt)*  dblRateApplicable/(dblNoofDays * 100);
           }
          else
          {
           slabIntAmt = slabIntAmt + (slabAmount - prevslabamt)*  dblRateApplicable/multipleFactor;
          }
           valid  = 1 ;
           }
        }
    }
    }
    }
      if ( tieredorbanded.equalsIgnoreCase("B") )
    {
       slabrst.beforeFirst() ;
      slabrst.next();
        differential  = slabrst.getDouble("Differential");
        dblSlabAmount = slabrst.getDouble("SlabAmount");
         multipleFactor= slabrst.getInt("MultipleFactor");
         BaseCode = slabrst.getString("BaseCode").trim();


      if((BaseCode !=null && !(BaseCode.equals(""))))
            {
                int pocNum  = 7047;
              String dblrate =  slabrst.getString("BaseCode");

              Vector fieldNameV = new Vector();
          Vector fieldValueV = new Vector();

           fieldNameV.add("String");
           fieldNameV.add("String");
           fieldNameV.add("String");
           fieldNameV.add("String");
           fieldNameV.add("Date");

           fieldValueV.add(dblrate);
           fieldValueV.add(bankCd);
           fieldValueV.add(dblrate);
           fieldValueV.add(bankCd);
           fieldValueV.add(sqdate);
              RowSet rateType = dataCtlr.getRowSet(pocNum,fieldNameV,fieldValueV);

        try
            {
            validatorCtlr.valCheckRowSet(rateType);
            }
            catch(Exception e)
            {
               throw new EJBException("No Record in BaseIntrestRates Table");
            }
               rateType.beforeFirst();
               rateType.next();
                dblRateApplicable1 = rateType.getDouble(1);
            }
         if (differential > 0)
        {
        dblRateApplicable = dblRateApplicable1 + differential;
         slabIntAmt = slabIntAmt + dblRateApplicable * (slabAmount / (dblNoofDays * 100));
        }
        else
        {

            dblRateApplicable = slabrst.getDouble("RATESPER");
            slabIntAmt = slabIntAmt + dblRateApplicable * (slabAmount / multipleFactor);
        }
 System.out.println("dblRateApplicable =============> "+dblRateApplicable);
     }   // End of       if( tieredorbanded.equalsIgnoreCase("B") )
 return dblRateApplicable ;

 }    // END OF calculateSlabInterest

  private double  computeSlabInterest(double  Slabamount,double ratesper,double slabamt,double differential,int multiplefactor,double prevslabamt,double rateapp,int noofdays)
  throws Exception
  {
  //business logic for slab intrest or banded intrest.

  double slabIntAmt = 0.0 ;

  if(differential > 0)
  {
   slabIntAmt =   ( slabamt - prevslabamt)*rateapp/(noofdays * 100);
  }
   else
  {
  slabIntAmt =   (slabamt - prevslabamt)/multiplefactor *rateapp;
 }
  return slabIntAmt ;
 }

public RowSet getEMIDetails(Hashtable param) throws Exception
{
      String modeofpayment=(String)param.get("strModeofPayment");
      String calType=(String)param.get("strCalculationType");
      double loanAmount=((Double)param.get("dblLoanAmount")).doubleValue();
      double ratetoint=((Double)param.get("dblRateOfInterest")).doubleValue();
      long installmentno=((Long)param.get("lngNoOfInstallments")).longValue();

  Vector fieldNameV=new Vector();
  Vector fieldValueV=new Vector();
  fieldNameV.add("double");
  fieldNameV.add("long");
  fieldNameV.add("String");
  fieldNameV.add("double");
  fieldNameV.add("String");
  fieldValueV.add(String.valueOf(loanAmount));
  fieldValueV.add(String.valueOf(installmentno));
  fieldValueV.add(modeofpayment);
  fieldValueV.add(String.valueOf(ratetoint));
  fieldValueV.add(calType);
  mainCtlr.callProcedure(9169,fieldNameV,fieldValueV);
  String  query="select * from repymtschedule";

  return dataCtlr.getRowSet(query);
}
  /*this method returns the distinct values of a column at run time.
   * when blnFlag is not set they are joined with the descriptions of a second table*/
public RowSet getDisplayCol(DHash sentHash) throws Exception
  {

    String  endrow = sentHash.getString("strEndRow");
    String  startrow = sentHash.getString("strStartRow");
    String tablename = sentHash.getString("strTableName");
    String colname = sentHash.getString("strColName");
    String table2 = "" ;
    boolean flag = sentHash.getBoolean("blnFlag");
    table2 = "";

    String query1 = "";

    if(flag)
       query1 = "SELECT A.* FROM ( SELECT DISTINCT " + colname +" FROM " + tablename + " " + ")A";
    else
    {
       String tableName1 = sentHash.getString("strSecTableName") ;
       query1 = "SELECT a.*, b.description FROM ( SELECT DISTINCT " + colname +" FROM " + tablename + " )a," + tableName1 + " b WHERE a." + colname +" =b."+colname ;
    }

    Object dtmgr=null;
   try
   {
     System.out.println("QUERY IS == > " +query1);
     int startRow  = ((Integer.valueOf(startrow)).intValue());
     int endRow  = ((Integer.valueOf(endrow)).intValue());
     return getDataMgr().getRowsInRange(query1,startRow,endRow) ;
    }
   catch(Exception e)
   {
    throw new Exception("No Record Found In "+ tablename);
   }
  }


  public RowSet getDisplayCol(String searchVal, int startRow, int endRow) throws Exception
  {
    String query1 ="";
    // quotes are doubled so the value stays inside the literal
    String searchEsc = searchVal == null ? null : searchVal.replace("'", "''");
    query1 = "SELECT * FROM (SELECT a.*,ROWNUM rum FROM"+
             "(select dispcolname from colmsforsecurity where dispcolname like '%"+searchEsc+"%') a WHERE rownum<="+endRow+") where rum>=" +startRow+" ";
    Object dtmgr=null;
    RowSet rs;

    try
    {
      rs =dataCtlr.getRowSet(query1) ;
    }
    catch(Exception e)
    {
      throw new Exception("No record found for given search criterion");
    }

    if(!rs.next())
      throw new Exception("No record found for given search criterion");

    return rs ;
  }


  public void addDisplayCol(DHash sentHash) throws Exception
  {
  Vector valueVector =new Vector();
  Vector fieldNameVector =new Vector();

  int pocNum  = 0;

  try
  {
     if(sentHash.getString("addmod").equalsIgnoreCase("add"))
       {
        validateColumnName(sentHash.getString("strColname"));
        fieldNameVector.addElement("String");
        fieldNameVector.addElement("String");
        fieldNameVector.addElement("String");
        fieldNameVector.addElement("String");
        fieldNameVector.addElement("String");
        fieldNameVector.addElement("String");
        fieldNameVector.addElement("String");

        valueVector.addElement(sentHash.getString("strColname")) ;
        valueVector.addElement(sentHash.getString("strDataType"));
        valueVector.addElement(sentHash.getString("strColSize"));
        valueVector.addElement(sentHash.getString("strAllwBlank"));
        valueVector.addElement(sentHash.getString("strDepCol"));
        valueVector.addElement("");
        valueVector.addElement(sentHash.getString("strApplFor"));

        int isUpdated  = dataCtlr.addNewRecord(9245,fieldNameVector,valueVector);
        if(isUpdated ==0)
        throw new Exception("Failed To Insert Record In Columns For Security");
       }
       else
       {
              fieldNameVector.addElement("String");
              fieldNameVector.addElement("String");
              fieldNameVector.addElement("String");
              fieldNameVector.addElement("String");
              fieldNameVector.addElement("String");
              fieldNameVector.addElement("String");

          valueVector.addElement(sentHash.getString("strDataType"));
          valueVector.addElement(sentHash.getString("strColSize"));
          valueVector.addElement(sentHash.getString("strAllwBlank"));
          valueVector.addElement(sentHash.getString("strDepCol"));
          valueVector.addElement(sentHash.getString("strApplFor"));
          valueVector.addElement(sentHash.getString("strColname"));

        int isUpdated  = dataCtlr.updateRecord(9246,fieldNameVector,valueVector);
          if(isUpdated == 0)
                throw new Exception("Failed To Update Record In Columns For Security");
       }
  }    // End Of Try
  catch(Exception e)
  {
    throw new Exception(e.getMessage());
      }
  }

   private void validateColumnName(String colname) throws Exception
  {
  System.out.println(" Validation Display Column Name") ;
  Vector fieldNameVector =new Vector();
  Vector valueVector =new Vector();

  try
  {
         fieldNameVector.addElement("String") ;
         valueVector.addElement(colname);
         RowSet rs= dataCtlr.getRowSet(9280,fieldNameVector,valueVector);
         rs.beforeFirst();
         if(rs.next())
             throw new Exception("Entered Column Name Already Exists");
  }
  catch(Exception e)
  {
     throw new Exception(e.getMessage());
  }
}

 public void addMisLink(DHash inputhash)throws Exception
 {
    if(inputhash.containsKey("blFlag1"))
   {
    boolean data = inputhash.getBoolean("blFlag1");
    System.out.println("inside method"+data);

      if(!data)
        deleteMisLink(inputhash.getString("strBank"), inputhash.getString("strMisCode"));
    Vector fieldNameVector =new Vector();
    Vector valueVector =new Vector();
    int pocNum  = 0;
    validateMisCode(inputhash.getString("strBank"),inputhash.getString("strMisCode"),inputhash.getString("strMisSubCd"),inputhash.getString("addmod"));
    try
    {
       if(inputhash.getString("addmod").equalsIgnoreCase("add"))
       {
          pocNum = 9250;
             fieldNameVector.addElement("String");
             fieldNameVector.addElement("String");
             fieldNameVector.addElement("String");
             fieldNameVector.addElement("String");

             valueVector.addElement(inputhash.getString("strBank")) ;
             valueVector.addElement(inputhash.getString("strMisCode"));
             valueVector.addElement(inputhash.getString("strMisSubCd"));
             valueVector.addElement(inputhash.getString("strSecCd"));
             int isUpdated  = dataCtlr.addNewRecord(pocNum,fieldNameVector,valueVector);
             if(isUpdated ==0)
                throw new Exception("Failed To Insert Record In MIS Security Link");
       }
       else
       {
             pocNum = 9251;
             fieldNameVector.addElement("String");
             fieldNameVector.addElement("String");
             fieldNameVector.addElement("String");
             fieldNameVector.addElement("String");

             valueVector.addElement(inputhash.getString("strMisSubCd")) ;
             valueVector.addElement(inputhash.getString("strSecCd"));
             valueVector.addElement(inputhash.getString("strBank"));
             valueVector.addElement(inputhash.getString("strMisCode"));
             int isUpdated  = dataCtlr.updateRecord(pocNum,fieldNameVector,valueVector);
             if(isUpdated ==0)
                throw new Exception("Failed To Update Record In MIS Security Link ");
       }
    } // End OF Try
  catch(Exception e)
  {
    throw new Exception(e.getMessage());
  }
 }
 else if (inputhash.getString("addmod").equalsIgnoreCase("del"))
  deleteMisLink(inputhash.getString("strBank"), inputhash.getString("strMisCode"));

 }
   private void deleteMisLink(String bankcode,String miscode)throws Exception
 {
   int pocNum =9351;
    Vector fieldNameV = new Vector();
    fieldNameV.addElement("String");
    fieldNameV.addElement("String");
    Vector fieldValueV = new Vector();
    fieldValueV.addElement(bankcode);
    fieldValueV.addElement(miscode);
    int valid = dataCtlr.deleteRecord(pocNum,fieldNameV,fieldValueV);
    if(valid == 0)
     throw new Exception ("Failed to delete record") ;
 }


  public DHash schVal(String bankCd,String branchCd,String moduleCd, String schemecode) throws Exception
  {
    String moddesc =null;
    String schdesc = null;
    String prodctCd = "";
    String moduletype = "";
    String query = "";
    System.out.println(" Validation Module ") ;
    RowSet rs1 = mainCtlr.getModuleInformation(moduleCd,bankCd);

    System.out.println(" Validation Scheme" ) ;
   RowSet rss1 = mainCtlr.getSchemeInformation(bankCd,branchCd,moduleCd,schemecode);
    rs1.beforeFirst();
   rss1.beforeFirst();

  DHash dh = new DHash();
  rs1.next();
  dh.putString("moddesc",rs1.getString("DESCRIPTION"));
  moduletype = rs1.getString("PRODUCTTYPE");

 rss1.next();
dh.putString("schdesc",rss1.getString("Name"));;
   return dh;
  }

  public void validateEntry(String bankcode, String branch,String mdlcode,String schcode,String seccode) throws Exception
  {

  RowSet rss1 = null, rss2 = null ;
  String query = "" ;
  String query1 ="";
  // quotes are doubled so the values stay inside the literals
  String bankEsc = bankcode == null ? null : bankcode.replace("'", "''");
  String branchEsc = branch == null ? null : branch.replace("'", "''");
  String mdlEsc = mdlcode == null ? null : mdlcode.replace("'", "''");
  String schEsc = schcode == null ? null : schcode.replace("'", "''");
  String secEsc = seccode == null ? null : seccode.replace("'", "''");
        query1 = "select SecurityCode from SecurityCodes where bank='"+bankEsc+"' and securitycode='"+secEsc+"' ";
   try
    {
        rss1=dataCtlr.getRowSet(query1);
        rss1.beforeFirst();
    }
    catch(Exception e)
    {
    } ;

     boolean flag = rss1.next() ;
  if(!(flag))
    throw new Exception("No such Security Code Exist.Please enter valid security code");

       query = "select SecurityCode from SchemeSecurityLnk where bank='"+bankEsc+"' and branch='"+branchEsc+"' and module='"+mdlEsc+"' and scheme='"+schEsc+"' ";
      int valid =0;
          try
          {
           rss2 =  dataCtlr.getRowSet(query);
           rss2.beforeFirst();

          }
          catch(Exception e)
          {  } ;

         boolean flag1 = rss2.next();

    if (flag1)
    {
    // the cursor already stands on the first row
    do
    {
     if(seccode.equalsIgnoreCase(rss2.getString("SecurityCode")))

     throw new Exception("Record Already Exist For Entered Data");
    }
    while(rss2.next());
   }


    }
    public void addSchLink(ArrayList schSecLnk, DHash addMod) throws Exception
   {
       DHash dh  = new DHash();
       int i,valid = 0 ;
       int count = schSecLnk.size();
       String query ="";
       Vector fieldNameV = new Vector();
        Vector fieldValueV = new Vector();

        fieldNameV.addElement("String");
        fieldValueV.addElement(addMod.getString("bank"));
        fieldNameV.addElement("String");
        fieldValueV.addElement(addMod.getString("branch"));
        String action = addMod.getString("action");
        if (action.equalsIgnoreCase("add"))
        {
         fieldNameV.clear();
        fieldValueV.clear();

          for(i =0;i<count;i++)
            {
          fieldNameV.clear();
          fieldValueV.clear();

          dh = (DHash)schSecLnk.get(i);

                fieldNameV.addElement("String");
                fieldValueV.addElement(addMod.getString("bank"));
                fieldNameV.addElement("String");
                fieldValueV.addElement(addMod.getString("branch"));
                fieldNameV.addElement("String");
                fieldValueV.addElement(dh.getString("mdl"));
                fieldNameV.addElement("String");
                fieldValueV.addElement(dh.getString("sch"));
                fieldNameV.addElement("String");
                fieldValueV.addElement(dh.getString("seccode"));
                try
                {
                  int  x = dataCtlr.addNewRecord(9252,fieldNameV,fieldValueV);
                }
                catch(Exception e)
                {
                  throw new Exception("Failed To Insert Record In Scheme Security Link");
                }
             }
        }
      else if(action.equalsIgnoreCase("modify"))
     {
       fieldNameV.clear();
       fieldValueV.clear();
       String module = addMod.getString("module");
       Vector fieldV_ = new Vector();
       Vector fieldVal_ = new Vector();
       fieldV_.addElement("String");
       fieldVal_.addElement(module);
       int x = dataCtlr.deleteRecord(9253,fieldV_ ,fieldVal_);

        for(i =0;i<count;i++)
             {
          fieldNameV.clear();
          fieldValueV.clear();

          dh = (DHash)schSecLnk.get(i);

                fieldNameV.addElement("String");
                fieldValueV.addElement(addMod.getString("bank"));
                fieldNameV.addElement("String");
                fieldValueV.addElement(addMod.getString("branch"));
                fieldNameV.addElement("String");
                fieldValueV.addElement(dh.getString("mdl"));
                fieldNameV.addElement("String");
                fieldValueV.addElement(dh.getString("sch"));
                fieldNameV.addElement("String");
                fieldValueV.addElement(dh.getString("seccode"));
                try
                {
                 x = dataCtlr.addNewRecord(9252,fieldNameV,fieldValueV);
                }
                catch(Exception e)
                {
                throw new Exception("Failed To Update  Record In Scheme Security Link");
                }
             }

     }
     else if(action.equalsIgnoreCase("delete"))
     {
       fieldNameV.clear();
       fieldValueV.clear();
       String module = addMod.getString("module");
       Vector fieldV1 = new Vector();
       Vector fieldVal1 = new Vector();
       fieldV1.addElement("String");
       fieldVal1.addElement(module);
       int y = dataCtlr.deleteRecord(9253,fieldV1 ,fieldVal1);
          if(schSecLnk.size() ==0)
       {
       }
       else
       {
         for(i =0;i<count;i++)
           {
            fieldNameV.clear();
            fieldValueV.clear();

            dh = (DHash)schSecLnk.get(i);

                 fieldNameV.addElement("String");
                 fieldValueV.addElement(addMod.getString("bank"));
                 fieldNameV.addElement("String");
                 fieldValueV.addElement(addMod.getString("branch"));
                 fieldNameV.addElement("String");
                 fieldValueV.addElement(dh.getString("mdl"));
                 fieldNameV.addElement("String");
                 fieldValueV.addElement(dh.getString("sch"));
                 fieldNameV.addElement("String");
                 fieldValueV.addElement(dh.getString("seccode"));
                 try
                 {
                 y = dataCtlr.addNewRecord(9252,fieldNameV,fieldValueV);
                 }
                 catch(Exception e)
                 {
                 throw new Exception("Failed To Delete Record In Scheme Security Link");
                 }
           }
      }

     }
   }

  public RowSet getSchSec(String bank,String branch,String module)throws Exception
  {
  RowSet rss = null;
  Vector fieldNameV = new Vector();
  Vector fieldValueV = new Vector();
        fieldNameV.addElement("String");
        fieldNameV.addElement("String");
        fieldNameV.addElement("String");
        fieldValueV.addElement(bank);
        fieldValueV.addElement(branch);
        fieldValueV.addElement(module);
        rss = dataCtlr.getRowSet(9352, fieldNameV,fieldValueV);
        return rss ;
  }

/*
 * Session bean for term-loan security setup. Every database call goes through dataCtlr with a
 * query id, a vector of parameter type names and a vector of values; the two vectors must stay the
 * same length and in the same order.
 */

     /**
      * Runs up to three checks in turn, and any failure ends the method with that check's message.
      * A null action fails before any check runs.
      */
     private void validateMisCode(String bank,String branch,String misSubCode,String action)throws Exception
     {
         System.out.println(" Validation MIS Code");
         Vector vecPara = new Vector();
         Vector vecVal = new Vector();
	  int    iSize=0;
                if(action.equalsIgnoreCase("add"))
                {
                  try
                    {
                     System.out.println(" Validation MIS Code 222");

                     vecPara.addElement("String");
                     vecPara.addElement("String");

                     vecVal.addElement(bank);
                     vecVal.addElement(branch);

                     // A row here means the code is already taken, so this check applies only when
                     // adding. The catch below passes that message on unchanged.
                     if(dataCtlr.getRowSet(9255,vecPara,vecVal).next())
                        throw new Exception("Entered MISCode Already Exists");
                   }catch(Exception ex)
                      {
                          throw new Exception(ex.getMessage());
                       }
                }
      // The vectors are reused for the next query, so they are cleared first to stop earlier
      // parameters carrying over.
      vecPara.clear();
      vecVal.clear();
       try
         {
           System.out.println(" Validation MIS Code 111");

           vecPara.addElement("String");
           vecPara.addElement("String");

           vecVal.addElement(bank);
           vecVal.addElement(branch);

           // Only an exception from this call counts as invalid; the rows it returns are not
           // examined.
           dataCtlr.getRowSet(9254,vecPara,vecVal);

          }catch(Exception _exception)
           {throw new Exception("Invalid MIS Code.Please Enter Valid MIS Code");}
    vecPara.clear();
    vecVal.clear();
      try
      {
          // A blank sub-code skips the check. A null sub-code throws inside the try, so it is
          // reported as an invalid sub-code.
          if(!misSubCode.trim().equals(""))
          {
            System.out.println(" Validation MIS Code 2222");

            vecPara.addElement("String");
            vecPara.addElement("String");
            vecPara.addElement("String");

            vecVal.addElement(bank);
            vecVal.addElement(branch);
            vecVal.addElement(misSubCode);

            dataCtlr.getRowSet(181,vecPara,vecVal);
          }
       }catch(Exception ex)
         {throw new Exception("Invalid MISSubCode.Please Enter Valid Code");}
     }

     /**
      * Replaces the scheme's display rows: everything for strScheme is deleted first, then one row
      * is added per DHash. An empty list leaves nothing behind but the delete.
      */
     public void insertTypSec(ArrayList alDisp,String strScheme)throws Exception
     {
       try
         {
           DHash dhVal = new DHash();
           int iSize = alDisp.size();
           Vector vecPara = new Vector();
           Vector vecVal = new Vector();
           Vector vecDeletePara = new Vector();
           Vector vecDeleteVal = new Vector();

           vecDeletePara.addElement("String");
           vecDeleteVal.addElement(strScheme);

           dataCtlr.deleteRecord(9248,vecDeletePara,vecDeleteVal);
           for(int i=0; i<iSize; i++)
           {
            dhVal = (DHash)alDisp.get(i);
            vecPara.clear();
            vecVal.clear();
            vecDeletePara.clear();
            vecDeleteVal.clear();


            // Each inserted row carries only typofsec and dispcolname, in that order.
            vecPara.addElement("String");
            vecVal.addElement(dhVal.getString("typofsec"));

            vecPara.addElement("String");
            vecVal.addElement(dhVal.getString("dispcolname"));

                try
                {
                   dataCtlr.addNewRecord(9247,vecPara,vecVal);
                  }catch(Exception ex)
                     {
                         // Any insert failure is reported as " Failure ", and the loop stops at
                         // that entry.
                         throw new Exception(" Failure ");
                     }
            }

       } catch(Exception e)
       {
         throw new Exception(e.getMessage());
       }
    }

     /**
      * Only checks for dependent rows and throws if any exist; nothing is deleted here. With flag
      * "yes" the check covers the type and column, otherwise the whole type. A null flag throws
      * before any check.
      */
     public void deleteTypSecVal(DHash dhis)throws Exception
     {
            if(dhis.getString("flag").equalsIgnoreCase("yes"))
            {
                try
                {
                  Vector vecPara = new Vector();
                  Vector vecVal = new Vector();
                  vecPara.addElement("String");
                  vecPara.addElement("String");
                  vecPara.addElement("String");
                  vecPara.addElement("String");

                  vecVal.addElement(dhis.getString("Bank"));
                  vecVal.addElement(dhis.getString("Branch"));
                  vecVal.addElement(dhis.getString("strType"));
                  vecVal.addElement(dhis.getString("strColName"));

                  if(dataCtlr.getRowSet(9258,vecPara,vecVal).next())
                       throw new Exception("Record Exists  In ACSecurityDtl Table Can't Delete.");

               }catch(Exception ex)
                    {
                       throw new Exception(ex.getMessage());
                    }
            }else
                {
                  Vector vecPara = new Vector();
                  Vector vecVal = new Vector();
                  try
                  {
                    vecPara.addElement("String");
                    vecPara.addElement("String");
                    vecPara.addElement("String");

                    vecVal.addElement(dhis.getString("Bank"));
                    vecVal.addElement(dhis.getString("Branch"));
                    vecVal.addElement(dhis.getString("strType"));

                    if(dataCtlr.getRowSet(9249,vecPara,vecVal).next())
                       throw new Exception("Type Of Security Exists  In ACSecurityDtl  Table Can't Delete.");

                  }catch(Exception ex)
                    {
                         throw new Exception(ex.getMessage());
                   }
            }
       }

      /**
       * Throws if the column name has no row in query 9280; returns nothing otherwise.
       */
      public void insertVal(String ColName)throws Exception
      {
        RowSet rs = null;

        Vector vecPara = new Vector();
        Vector vecVal = new Vector();

        vecPara.addElement("String");
        vecVal.addElement(ColName);

        rs = dataCtlr.getRowSet(9280,vecPara,vecVal);

        // Rewinds the cursor so next() tests the first row.
        rs.beforeFirst();
        if(!rs.next())
           throw new Exception("The Column Name Doesn't Exist In Master Table  For Display Columns.");
      }

	public  RowSet showSchSecLnk(String scheme, String secCod)throws Exception
	{
          RowSet rs = null;

          Vector vecPara = new Vector();
          Vector vecVal = new Vector();
          vecPara.addElement("String");
          vecPara.addElement("String");

          vecVal.addElement(scheme);
          vecVal.addElement(secCod);

          try
          {
           return dataCtlr.getRowSet(9259,vecPara,vecVal);
              }catch(Exception _exception)
                 {
                   throw new Exception(_exception.getMessage());
                 }
     }

     /**
      * Replaces the links for strSec. The delete sits outside the try, so its failure reaches the
      * caller.
      */
     public void insertSecTypLink(ArrayList alst,String strSec)throws Exception
     {
        DHash dhVal = new DHash();
        int iSize = alst.size();

        Vector vecPara = new Vector();
        Vector vecVal = new Vector();
        Vector vecDelPara = new Vector();
        Vector vecDelVal = new Vector();

        vecDelPara.addElement("String");
        vecDelVal.addElement(strSec);

        dataCtlr.deleteRecord(9261,vecDelPara,vecDelVal);
        try
        {
            for(int i=0;i<iSize;i++)
            {
               dhVal = (DHash)alst.get(i);
               vecPara.clear();
               vecVal.clear();
               vecDelPara.clear();
               vecDelVal.clear();

                 vecPara.addElement("String");
                 vecVal.addElement(dhVal.getString("seccode"));

                 vecPara.addElement("String");
                 vecVal.addElement(dhVal.getString("typofsec"));

                 vecPara.addElement("String");
                 vecVal.addElement(dhVal.getString("alwnull"));

                 try
                 {
                     dataCtlr.addNewRecord(9260,vecPara,vecVal);
                 }catch(Exception e)
                   {
                      // This exception is caught by the outer catch and only printed. The method
                      // then returns normally, and entries after the failing one are not inserted.
                      throw new Exception(" Fail To Insert Record  ");
                   }
             }

           } catch(Exception e)
          {
           System.out.println("@@@@@@@@@@@@===>"+e.getMessage());
          }
     }



     /**
      * With flag true, checks that colValue is a known type of security. With flag false, checks
      * that it is a known security code and returns its description.
      */
     public DHash  insertSTLnkVal(String colValue,boolean flag)throws Exception
     {
        RowSet rs = null;
        Vector vecPara = new Vector();
        Vector vecVal = new Vector();
        DHash dhDesc = new DHash();

         if(flag)
         {
          try
          { vecPara.clear();
            vecVal.clear();

            vecPara.addElement("String");
            vecVal.addElement(colValue);
           System.out.println("after next0");
            rs = dataCtlr.getRowSet(9279,vecPara,vecVal);
			rs.beforeFirst();
            System.out.println("after next1");
            if(!rs.next())
              throw new Exception("Entered Type Of Security Doesn't Exist In Type Of Security Table.");

               // The key here is "Desc" with an empty value, while the other branch stores "desc";
               // callers must read the key that matches the flag.
               dhDesc.putString("Desc","");

          }catch(Exception ex)
             {
                 System.out.println("###typofsec######@@@@@@@@@@@@@@==>"+ex.getMessage());
                 throw ex;
             }
         }else
          {
                try
                {
                  vecPara.clear();
                  vecVal.clear();

                  vecPara.addElement("String");
                  vecVal.addElement(colValue);
	              rs = dataCtlr.getRowSet(2173,vecPara,vecVal);
					rs.beforeFirst();
                  System.out.println("after next2");

                  if(!rs.next())
                    throw new Exception("Entered  Security Code  Doesn't Exist In Security Codes Table.");

                  // Moves back to the first row so the description comes from it.
                  rs.first();
                  System.out.println("after next3");

                  dhDesc.putString("desc",rs.getString("description"));
                  System.out.println("after next4");
                 }catch(Exception ex)
               {
                System.out.println("###seccode######@@@@@@@@@@@@@@==>"+ex.getMessage());
                throw ex;
             }

          }
		  return dhDesc;
    }
    // get the security codes defined for a scheme
    public RowSet getSecurity(String strBank,String strBranch,String strModule,String strScheme)throws Exception
    {
           RowSet rs  = null;
           DHash dhVal = new DHash();
           Vector vecPara = new Vector();
           Vector vecVal =  new Vector();
           vecPara.addElement("String");
           vecVal.addElement(strBank);
           vecPara.addElement("String");
           vecVal.addElement(strBranch);
           vecPara.addElement("String");
           vecVal.addElement(strModule);
           vecPara.addElement("String");
           vecVal.addElement(strScheme);
           System.out.println(" dataRemote ==="+dataCtlr);
           try
           {
        	   rs = dataCtlr.getRowSet(9263,vecPara,vecVal);
        	   // The first next() only tests that a row exists, and the catch gives every failure
        	   // the same message.
        	   if(!rs.next())
        	   {
        		   throw new Exception("No Security Code Defined For Given Scheme");

        	   }
        	   // The returned RowSet is left positioned on the first row, not before it.
        	   rs.beforeFirst();
        	   rs.next();
        	   System.out.println(" records found !!!!!!!!!!!!"+rs.getString("SecurityCode"));

           }catch(Exception ex)
           {
        	   throw new Exception("No Security Code Defined For Given Scheme");
           }


           System.out.println(" after excuting qry 9263");
          	return rs;
    }

    // get the column details and build one DHash per type of security of the scheme
    public ArrayList getColumns(String scheme)throws Exception
    {
          Vector vecPara = new Vector();
          Vector vecVal =  new Vector();
          DHash dhData = new DHash();
          DHash dhTyp = new DHash();

          ArrayList alHash = new ArrayList();
          RowSet rscol = null;
          RowSet rs=null;
          RowSet rsnew = null;
          int iCnt = 0;

           vecPara.addElement("String");
           vecVal.addElement(scheme);
           try
           {
        	  System.out.println(" inside try for excution of 9264");
        	  rs = dataCtlr.getRowSet(9264,vecPara,vecVal);
           }catch(Exception ex)
           {
        	   throw new Exception("No Security Code Defined For Given Scheme");
           }

           System.out.println(" after execution of 9264");
          	rs.beforeFirst();
            while(rs.next())
          	{
             	// The outer query has already run, so its parameters can be replaced with the type
             	// of security.
             	vecVal.clear();
             	vecPara.clear();

                 System.out.println(" Type of Security ====>"+rs.getString("TypeOfSecurity"));

               	vecPara.addElement("String");
              	vecVal.addElement(rs.getString("TypeOfSecurity"));
              	  try
              	  {
              	    rscol = dataCtlr.getRowSet(9265,vecPara,vecVal);
              	  }catch(Exception ex)
                  {
                 	throw new Exception("No Security Code Defined For Given Scheme");
              	  }
     		 	int iCol = 0;
     		 	dhTyp = new DHash();
     		 	rscol.beforeFirst();
     		 	while(rscol.next())
     		     	{
     		     	    vecVal.clear();
     		    	 	vecPara.clear();

     		       	    System.out.println(" Column name ==>"+rscol.getString("Dispcolname"));

     		       	    vecPara.addElement("String");
     		        	vecVal.addElement(rscol.getString("Dispcolname"));
     		        	rsnew = null;

     		       	    try
     		       	    {
                                rsnew = dataCtlr.getRowSet(9266,vecPara,vecVal);
     		       	    }catch(Exception ex)
     		       	    {
     		       	      throw new Exception("No Security Code Defined For Given Scheme");
     		       	    }
				// Keys are numbered in the order the columns come back from query 9265.
				dhTyp.put(("rs")+String.valueOf(iCol),rsnew);
				dhTyp.putString(("Colval")+String.valueOf(iCol),"");
                                dhTyp.putString("Typeofsecurity",rs.getString("TypeOfSecurity"));
				iCol++;

                                System.out.println(" dhash size af adding column==>"+dhTyp.size());
            }

               System.out.println(" ########### adding column details dhash to arraylist ##############");
               alHash.add(dhTyp);
           }
           System.out.println("  got dhash ====000000000000========\n"+alHash );
           return alHash;
    }//end of getcolumns

   //**************************** Insert the account's security values and update its drawing power *********************************
      public void insertAccSec(DHash dhCd,ArrayList alstval,ArrayList alstOth)throws Exception
     {
           System.out.println("IN INSERTACCSEC        ++++++++======>"+dhCd);

           RowSet rs = null;
           DHash dhVal = new DHash();
           String strSecCode = "";
           String strSecType = "";
           String strColName = "";
           double dbDrawingPower=0;

           Vector vecPara = new Vector();
           Vector vecVal = new Vector();

           int iSize = alstval.size();
           System.out.println(" alstval^^^^^^^^^^^^^^^^^^^^^^^^^ \n "+alstval);
           System.out.println(" alstOth^^^^^^^^^^^^^^^^^^^^^^^^^ \n "+alstOth);
           dbDrawingPower=insertOtherSec(dhCd,alstOth,"N");

			for(int i=0;i<iSize;i++)
             {
               dhVal = (DHash)alstval.get(i);
               strSecCode = dhVal.getString("SecCode");
               strSecType = dhVal.getString("strTypeSec");
               // These two entries are removed from the caller's DHash so that every remaining key
               // is a column name. The list elements are changed in place.
               dhVal.remove("SecCode");
               dhVal.remove("strTypeSec");

               Iterator it = dhVal.keySet().iterator();

               System.out.println(" CALLING INSEROTHERREC METHOD ");

               // Each remaining key adds one row of ten parameters: bank, branch, module, scheme,
               // account, ISN, code, type, column and value.
               while(it.hasNext())
               {
                  vecPara.clear();
                  vecVal.clear();

                  vecPara.addElement("String");
                  vecVal.addElement(dhCd.getString("strBank"));

                  vecPara.addElement("String");
                  vecVal.addElement(dhCd.getString("strBranch"));

                  vecPara.addElement("String");
                  vecVal.addElement(dhCd.getString("strModule"));

                  vecPara.addElement("String");
                  vecVal.addElement(dhCd.getString("strScheme"));

                  vecPara.addElement("String");
                  vecVal.addElement(dhCd.getString("strAccNo"));

                  vecPara.addElement("long");
                  vecVal.addElement(String.valueOf(dhCd.getLong("lngAccISN")));

                  vecPara.addElement("String");
                  vecVal.addElement(strSecCode);

                  vecPara.addElement("String");
                  vecVal.addElement(strSecType);

                  strColName = (String)it.next();

                  System.out.println(" strname of column #############"+strColName);

                  vecPara.addElement("String");
                  vecVal.addElement(strColName);

                  vecPara.addElement("String");
                  vecVal.addElement(dhVal.getString(strColName));

                 try
                   {
                       System.out.println(" validating record ==============================>" + strSecType.trim() + "===");

                       // A blank type skips the duplicate check, and a null type throws here.
                       if(!strSecType.trim().equalsIgnoreCase(""))
                       			validateSecurity(dhCd,strColName,strSecCode,strSecType);

                   }catch(Exception ex)
                       {
                           throw new Exception(ex.getMessage());
                       }

                      // A code that is null, blank or the literal "null" skips the insert,
                      // although the check above has already run.
                      if(strSecCode!=null && !strSecCode.trim().equals("") && !strSecCode.equalsIgnoreCase("null"))
                      {
	                    try
	                    {
	                        dataCtlr.addNewRecord(9277,vecPara,vecVal);
	                      }catch(Exception ex)
	                           {
	                              throw new Exception("Failed To Insert Record For Entered AccountNo And SecurityCode");
	                           }
                       }
             }
           }
           System.out.println("Going to update accountmaster*******************************");
           updateDrawingPower(dhCd.getString("strBank"),dhCd.getString("strBranch"),dhCd.getLong("lngAccISN"),dhCd.getDouble("SanLmt"),dbDrawingPower, dhCd.getString("Product")  );

   }
        // ******************************** Checking TypeOfSecurity and Column **************************
      private void validateSecurity(DHash dhis,String strColName,String strSeccode,String strTypOfSec)throws Exception
      {
        System.out.println("Inside valsecurity ");

        RowSet rs = null;
        DHash dhVal = new DHash();
        Vector vecPara = new Vector();
        Vector vecVal = new Vector();

           vecPara.addElement("String");
           vecVal.addElement(dhis.getString("strBank"));

           vecPara.addElement("String");
           vecVal.addElement(dhis.getString("strBranch"));

           vecPara.addElement("String");
           vecVal.addElement(dhis.getString("strModule"));

           vecPara.addElement("String");
           vecVal.addElement(dhis.getString("strScheme"));

           vecPara.addElement("String");
           vecVal.addElement(dhis.getString("strAccNo"));

           vecPara.addElement("String");
           vecVal.addElement(strSeccode);

           vecPara.addElement("String");
           vecVal.addElement(strTypOfSec);

           vecPara.addElement("String");
           vecVal.addElement(strColName);

           try
           {
               if(dataCtlr.getRowSet(9278,vecPara,vecVal).next())
                   throw new Exception("Record For Given SecurityCode and Type Of Security Already Exists");

           }catch(Exception ex)
           {
                throw new Exception(ex.getMessage());
           }
     }

      // inserts the other security values and returns the summed drawing power
      private double insertOtherSec(DHash dhis,ArrayList alstOth,String strNull)throws Exception
      {
        System.out.println("IN INSERTOTHERSEC ================================"+alstOth);

     	RowSet rs = null;
        DHash dhVal = new DHash();
        String strSecCode = "";
        double dbDrawingPower=0;
        DHash dhColVal = new DHash();
        String strColName = "";

        Vector vecPara = new Vector();
        Vector vecVal = new Vector();

        int iSize = alstOth.size();

          for(int i=0;i<iSize;i++)
          {
              if (alstOth.get(i) instanceof DHash)
                  dhColVal = (DHash)alstOth.get(i);

                  strSecCode = dhColVal.getString("SecCode");
                  dhColVal.remove("SecCode");

                  Iterator it = dhColVal.keySet().iterator();
                  System.out.println(" dhVal insertothersec $$$$$$$$$$$$$$$$" + dhColVal);

                  while(it.hasNext())
                  {
                    vecPara.clear();
                    vecVal.clear();

                    vecPara.addElement("String");
                    vecVal.addElement(dhis.getString("strBank"));

                    vecPara.addElement("String");
                    vecVal.addElement(dhis.getString("strBranch"));

                    vecPara.addElement("String");
                    vecVal.addElement(dhis.getString("strModule"));

                    vecPara.addElement("String");
                    vecVal.addElement(dhis.getString("strScheme"));

                    vecPara.addElement("String");
                    vecVal.addElement(dhis.getString("strAccNo"));

                    vecPara.addElement("long");
                    vecVal.addElement(String.valueOf(dhis.getString("lngAccISN")));

                    vecPara.addElement("String");
                    vecVal.addElement(strSecCode);

                    // With "N" the type is stored as a single space. That matches the " " passed
                    // to validateSecurity below, so duplicates are found under the same value.
                    if(strNull.equals("N"))
                    {
                     vecPara.addElement("String");
                     vecVal.addElement(" ");
                    }
                    else
                    {
                     vecPara.addElement("String");
                     vecVal.addElement(dhis.getString("strTypeSec"));
                    }
                    strColName = (String)it.next();

                    // The match is case-sensitive, and values add up across all entries: 1500.5
                    // and 2000 give 3500.5. A non-numeric value throws NumberFormatException
                    // before the row is inserted.
                    if(strColName.equals("DRAWINGPOWER"))
                    	dbDrawingPower=Double.parseDouble(dhColVal.getString(strColName))+dbDrawingPower;

                    vecPara.addElement("String");
                    vecVal.addElement(strColName);

                    vecPara.addElement("String");
                    vecVal.addElement(dhColVal.getString(strColName));

                    try
                     {
                          validateSecurity(dhis, strColName, strSecCode, " ");
                      }catch(Exception ex)
                      {
                           throw new Exception(ex.getMessage());
                      }
                      if(strSecCode!=null && !strSecCode.trim().equals("") && !strSecCode.equalsIgnoreCase("null"))
                      {
                       try
                       {
                         dataCtlr.addNewRecord(9277,vecPara,vecVal);
                       }catch(Exception ex)
                          {
                              throw new Exception("Failed To Insert Record For Entered AccountNo And SecurityCode ======>"+ ex);
                           }
                       }
                  }
             }
          return dbDrawingPower;
       }

      // for DL products the lower of drawing power and sanction limit is stored, else the sanction limit
      private void updateDrawingPower(String bnk,String Branch,long accno,double sanlimit,double drawingPower,String producttype)  throws Exception
      {

    	Vector vecPara = new Vector();
        Vector vecVal = new Vector();
        RowSet rs = null;

    	vecVal.clear();
        vecPara.clear();

        // The stored amount is the first parameter, ahead of bank, branch and account, so it must
        // be added first.
        vecPara.addElement("double");
        if(producttype.equalsIgnoreCase("DL"))
        {
           if(drawingPower>sanlimit)
        	   vecVal.addElement(String.valueOf(sanlimit));
             else
            	 vecVal.addElement(String.valueOf(drawingPower));
        }
        else
          vecVal.addElement(String.valueOf(sanlimit));

            vecPara.addElement("String");
            vecVal.addElement(bnk);

            vecPara.addElement("String");
            vecVal.addElement(Branch);

            vecPara.addElement("long");
            vecVal.addElement(String.valueOf(accno));

        try
        {

            System.out.println(" inside update DP <<<<<<<<vecVal<<<<<<2222>>>>>>>>>>>>>>>>" + vecVal);
            dataCtlr.updateRecord(9340,vecPara,vecVal);
         } catch(Exception e)
         {
            // An update failure is printed and not rethrown, so insertAccSec still completes.
            System.out.println(" exep in delete "+e.getMessage());
        }

      }

/**
 * Checks only, like deleteTypSecVal. With flag "yes" the check covers the code and type, otherwise
 * every link of the code. It throws if dependent rows exist.
 */
public void deleteSecTypLink(DHash dhis)throws Exception
{
      if(dhis.getString("flag").equalsIgnoreCase("yes"))
      {
       try
       {
       Vector vecPara = new Vector();
       Vector vecVal = new Vector();

       vecPara.addElement("String");
       vecPara.addElement("String");
       vecPara.addElement("String");
       vecPara.addElement("String");

       vecVal.addElement(dhis.getString("Bank"));
       vecVal.addElement(dhis.getString("Branch"));
       vecVal.addElement(dhis.getString("strCode"));
       vecVal.addElement(dhis.getString("strTyp"));

       if(dataCtlr.getRowSet(9281,vecPara,vecVal).next())
          throw new Exception("Record Exists  In ACSecurityDtl Table Can't Delete.");

       }catch(Exception ex)
            {
                throw new Exception(ex.getMessage());
            }
      }else
        {
            try
            {
                Vector vecPara = new Vector();
                Vector vecVal = new Vector();
                vecPara.addElement("String");
                vecPara.addElement("String");
                vecPara.addElement("String");

                vecVal.addElement(dhis.getString("Bank"));
                vecVal.addElement(dhis.getString("Branch"));
                vecVal.addElement(dhis.getString("strCode"));

                if(dataCtlr.getRowSet(9282,vecPara,vecVal).next())
                       throw new Exception("Record Exists  In ACSecurityDtl Table Can't Delete.");

            }catch(Exception ex)
                  {
                      throw new Exception(ex.getMessage());
                  }
    }
  }


	private DataCtlrHome dCtlrH;

	private DataCtlr dCtlr;

	private MainCtlr mCtlr;

	private AddModCustIdCtlr amCtlr;

	//========================================================================================================================
	// To get  Columns And data To Display While Modifying The L.F.S.S For Given Account .
	//========================================================================================================================
	public ArrayList getSecColumns(DHash dh) throws Exception{
		Vector values = new Vector();
		Vector dTypes = new Vector();
		DHash dOut = new DHash();
		DHash dhVal = new DHash();
		String temp1 	= null;
		String temp2 	= null;
		RowSet rs		= null;
		ArrayList alist =  new ArrayList();
		int cnt = 0;

		//----------------------------DataBase Operations------------------------------------------
		dTypes.addElement("String");
		values.addElement(dh.getString("strBank"));
		dTypes.addElement("String");
		values.addElement(dh.getString("strBranch"));
		dTypes.addElement("String");
		values.addElement(dh.getString("strModule"));
		dTypes.addElement("String");
		values.addElement(dh.getString("strScheme"));
		dTypes.addElement("String");
		values.addElement(dh.getString("strAccNo"));
		dTypes.addElement("String");
		values.addElement(dh.getString("strSecCode"));
		try{
			System.out.println(" inside try for excution of 9284");
			rs=dCtlr.getRowSet(9284,dTypes,values);
		}
		catch(Exception e)
		{
			throw new Exception("No Security Details Found For Entered Account");
		}

		System.out.println(" after execution of 9284");
		rs.beforeFirst();
		while(rs.next()){
			if(!rs.getString("TypeOfSecurity").trim().equals(""))
		{
			values.clear();
			dTypes.clear();
			dTypes.addElement("String");
			values.addElement(dh.getString("strBank"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strBranch"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strModule"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strScheme"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strAccNo"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strSecCode"));
			dTypes.addElement("String");
			values.addElement(rs.getString("TypeOfSecurity"));

			RowSet  rs1;
			try
			{
				rs1=dCtlr.getRowSet(9285,dTypes,values);
			}
			catch(Exception e){
				throw new Exception("No Security Code Defined For Given Scheme");
			}
			int rows=0;
			DHash row =new DHash();
			rs1.beforeFirst();
			while(rs1.next())
			{
				DHash dhRow=new DHash();
				values.clear();
				dTypes.clear();
				dTypes.addElement("String");
				values.addElement(rs1.getString("Displaycol"));
				RowSet  rs2;
				try
				{
					rs2=dCtlr.getRowSet(9266,dTypes,values);
				}
				catch(Exception e){
					throw new Exception("No Security Code Defined For Given Scheme");
				}
				row.putString("Colval"+rows,rs1.getString("Displaycolval"));
				row.put("rs"+rows++,rs2);
				row.putString("Typeofsecurity",rs.getString("TypeOfSecurity"));
			}
			System.out.println(" ########### adding column details dhash to arraylist ##############");
			alist.add(row);
		}
		}

		System.out.println("  got dhash ======111111111111111======\n"+alist);
		return alist;

	}

	public RowSet getSecurity(DHash dh) throws Exception{

		System.out.println("Inside valsecurity ");
		RowSet rs		= null;
		DHash dhVal 	= new DHash();
		Vector values = new Vector();
		Vector dTypes = new Vector();

		//----------------------------DataBase Operations------------------------------------------
		dTypes.addElement("String");
		values.addElement(dh.getString("strBank"));
		dTypes.addElement("String");
		values.addElement(dh.getString("strBranch"));
		dTypes.addElement("String");
		values.addElement(dh.getString("strModule"));
		dTypes.addElement("String");
		values.addElement(dh.getString("strScheme"));
		dTypes.addElement("String");
		values.addElement(dh.getString("strAccNo"));

		try{
			System.out.println("goin to execute qry");
			rs=dCtlr.getRowSet(9283,dTypes,values);
			if(rs.next())
			{
				return rs;
			}
			else{
				throw new Exception("No Security Exists For Given Account");
			}

				}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}

	}


	//=========================================================================================================================
	// To Update L.F.S.S FOR GIVEN ACCOUNTNO .
	//=========================================================================================================================

	public void updateAccSec(DHash dh,ArrayList al)throws Exception
	{
		String trdata ="";
		Vector values = new Vector();
		Vector dTypes = new Vector();
		RowSet rs= null;
		int sz=al.size();
		ArrayList  alVal = new ArrayList();
		if(al.get(sz-1) instanceof ArrayList ){
				alVal=(ArrayList)al.get(sz-1);

		}



		DHash dhVal = new DHash();
		int t= alVal.size();
		 if(alVal.get(t-1) instanceof DHash  ){
				dhVal=(DHash)alVal.get(t-1);
				}
				alVal.remove(t-1);
				al.remove(sz-1);


		DHash dhVal2old = new DHash();
		DHash dhColValnew=new DHash();
		DHash dhColNames=new DHash();
		DHash dholdnW=new DHash();
		DHash dhfinalold=new DHash();
		DHash dhfinalnew=new DHash();
		DHash dhdelnew=new DHash();

		String	valOld =	"";
		String	valNew =	"";
		String	tableName =	"";
		String	columnName =	"";

		String Year="";
		String Month="";
		String strBank="";

			// the last DHash of the list holds the new column values
			for(int b=0;b<al.size();b++)
			{
					if(al.get(b) instanceof DHash){
					dhColValnew = (DHash)al.get(b);
					for (Iterator keyval = dhColValnew.keySet().iterator(); keyval.hasNext();)
					{
						String sKey = (String) keyval.next();
						String sVal = dhColValnew.getString(sKey);
						}
					}}

		for(int v=0;v<alVal.size();v++){
			if( alVal.get(v) instanceof DHash  ){
				dhVal2old=(DHash)alVal.get(v);

				int cnt1=0;


				// column names with their old and new values for the audit trail
			for (Iterator keyval = dhVal2old.keySet().iterator(); keyval.hasNext();)
			{
					String sKey = (String) keyval.next();
					String sVal = dhVal2old.getString(sKey);
					String sNewVal = dhColValnew.getString(sKey);
					dhColNames.putString("value"+cnt1,sKey);
					dholdnW.putString("value"+cnt1,sVal);
					dhfinalold.putString("value"+cnt1,tableName);
					dhfinalnew.putString("value"+cnt1,sNewVal);
					dhdelnew.putString("value"+cnt1,tableName);
					cnt1=cnt1+1;
				}
			}
			}

				if(dh.getString("Action").equalsIgnoreCase("Modify"))
				{
					trdata="Y";
				}
				else if(dh.getString("insAct").equalsIgnoreCase("Modify"))
				{
					trdata="N";
				}

				//----------------------------DataBase Operations------------------------------------------
			dTypes.addElement("String");
			values.addElement(dh.getString("strBank"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strBranch"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strModule"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strScheme"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strAccNo"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strSecCode"));
			if(trdata.equals("Y"))
			{
				dTypes.addElement("String");
				values.addElement(dh.getString("strTypeSec"));
			}
			else{
				dTypes.addElement("String");
				values.addElement(" ");
			}

			try
			{
				rs=dCtlr.getRowSet(9285,dTypes,values);
			}
			catch(Exception e){}
			//----------------------------DataBase Operations------------------------------------------

				if(dh.getString("Action").equalsIgnoreCase("Modify"))
				{
					if(!rs.next()){
						insertOtherSec(dh,al,trdata);
						amCtlr.insertAuditTrial(dhVal,dhfinalold,dhfinalnew,dhColNames);
					}else{
						modifySecurity(dh,al,trdata);
						amCtlr.insertAuditTrial(dhVal,dholdnW,dhfinalnew,dhColNames);
					}
				}
				else if(dh.getString("Action").equalsIgnoreCase("Delete"))
				{
					deleteSecurity(dh,al,trdata);
				amCtlr.insertAuditTrial(dhVal,dholdnW,dhdelnew,dhColNames);

				}

					if(dh.getString("insAct").equalsIgnoreCase("Modify"))
					{
						dh.putString("strTypeSec"," ");
						if(!rs.next()){
							insertOtherSec(dh,al,trdata);
					amCtlr.insertAuditTrial(dhVal,dhfinalold,dhfinalnew,dhColNames);

						}else{
							modifySecurity(dh,al,trdata);
				amCtlr.insertAuditTrial(dhVal,dholdnW,dhfinalnew,dhColNames);

						}
					}
					else if(dh.getString("insAct").equalsIgnoreCase("Delete"))
					{
						dh.putString("strTypeSec"," ");
						deleteSecurity(dh,al,trdata);
				amCtlr.insertAuditTrial(dhVal,dholdnW,dhdelnew,dhColNames);


					}
	}


	//=======================================================================================================================
	//Method for modifying Security .
	//=======================================================================================================================
	private void modifySecurity(DHash dh,ArrayList al,String trdata)throws Exception
	{
		Object rs = null;
		DHash dhVal = new DHash();
		DHash colValues = new DHash();

		String strColName="";
		int nRss=0;
		Vector values = new Vector();
		Vector dTypes = new Vector();

		//----------------------------For Getting values from DHash------------------------------------------------------
		for(int r=0;r<al.size();r++){
			if(al.get(r) instanceof DHash){
				colValues=(DHash)al.get(r);
			}
			Iterator it=colValues.keySet().iterator();
			while(it.hasNext())
			{
				dTypes.clear();
				values.clear();
				String key=(String)it.next();
				dTypes.addElement("String");
				values.addElement(colValues.getString(key));
				dTypes.addElement("String");
				values.addElement(dh.getString("strBank"));
				dTypes.addElement("String");
				values.addElement(dh.getString("strBranch"));
				dTypes.addElement("String");
				values.addElement(dh.getString("strModule"));
				dTypes.addElement("String");
				values.addElement(dh.getString("strScheme"));
				dTypes.addElement("String");
				values.addElement(dh.getString("strAccNo"));
				dTypes.addElement("String");
				values.addElement(dh.getString("strSecCode"));
				int temp;
				if(trdata.equalsIgnoreCase("Y")){
				temp=9286;
				dTypes.addElement("String");
				values.addElement(dh.getString("strTypeSec"));
				}else{
				temp=9333;
				}
				dTypes.addElement("String");
				values.addElement(key);
				try{
				dCtlr.updateRecord(temp,dTypes,values);
				}
				catch(Exception e){
					throw new Exception("Failed To Modify Record For Entered AccountNo And SecurityCode");
				}
			}
		}
	}

	//==========================================================================================================================
	// Updates the drawing power of the account and returns the value in effect
	//===========================================================================================================================
	public double updateDP(DHash dh,DHash dhVal,String loancode)throws Exception{
		String strBank = dh.getString("strBank");
		String strBranch = dh.getString("strBranch");
		long accountISN = dh.getLong("lngAccountISN");
		double SanLmt=dh.getDouble("SanLmt");
		DHash dhfinalnew = new DHash();
		DHash dhnewval=new DHash();
		dhVal.putString("value0",String.valueOf(SanLmt));
		int i=0;
		Vector dTypes = new Vector();	Vector values = new Vector();
		double DrwPow=0;
		RowSet rs=null;
		dTypes.addElement("String");
		values.addElement(strBank);
		dTypes.addElement("String");
		values.addElement(strBranch);
		dTypes.addElement("long");
		values.addElement(String.valueOf(accountISN));
		dTypes.addElement("String");
		values.addElement("DRAWINGPOWER");
		try {
			rs = dCtlr.getRowSet(9341, dTypes, values);
		}catch(Exception e) {
			System.out.println(" exep in delete "+e.getMessage());
		}

			rs.first();
			DrwPow =rs.getDouble("TotalDP");
			dTypes.clear();
			values.clear();
			dTypes.addElement("double");
			if(loancode.equalsIgnoreCase(demandLoanCode)){
					if(DrwPow > SanLmt){
						values.addElement(String.valueOf(SanLmt));
						dhnewval.putString("value"+i,String.valueOf(SanLmt));
					}else{
						values.addElement(String.valueOf(DrwPow));
						dhnewval.putString("value"+i,String.valueOf(DrwPow));
					}
			}else{
				values.addElement(String.valueOf(SanLmt));
				dhnewval.putString("value"+i,String.valueOf(SanLmt));
			}
			dTypes.addElement("String");
			values.addElement(strBank);
			dTypes.addElement("String");
			values.addElement(strBranch);
			dTypes.addElement("long");
			values.addElement(String.valueOf(accountISN));
			try
			{
				dCtlr.updateRecord(9340,dTypes,values);
			}catch(Exception e) {
				System.out.println(" exep in delete "+e.getMessage());
			}


		/** For AUDIT TRIAL  **/
		try{
			dhfinalnew.putString("value0","DRAWINGPOWER");
			amCtlr.insertAuditTrial(dh,dhVal,dhnewval,dhfinalnew);
		}catch(Exception e){
			System.out.println(" exep in delete "+e.getMessage());
		}



		if(DrwPow>SanLmt){
			return SanLmt;
		}else{
		return DrwPow;
		}

	}


	public void updateDocSubDate(DHash dh)throws Exception{

		String strBank=dh.getString("strBank");
		String strBranch=dh.getString("strBranch");
		String strModule=dh.getString("strModule");
		String strScheme=dh.getString("strScheme");
		String strAccountNo=dh.getString("strAccountNo");
		String strDate=dh.getString("strDate");
		String strOldDate=dh.getString("strOldDate");
		String strRemarks=dh.getString("strRemarks");		
		String strOldRemarks="";
		
		System.out.println("TESTING AREA HERE =================0000>"+dh);
		DHash dhOldVal=new DHash();
		DHash dhnewval=new DHash();
		DHash dhColumn=new DHash();
		
		String	qry= "UPDATE AccountMaster SET "+
				" DOCSUBMISSIONDATE='"+escapeSqlValue(strDate)+"'"+
				" WHERE Bank='"+escapeSqlValue(strBank)+"' and"+
				" Branch='"+escapeSqlValue(strBranch)+"' and"+
				" module='"+escapeSqlValue(strModule)+"' and"+
				" scheme='"+escapeSqlValue(strScheme)+"' and"+
				" accountno='"+escapeSqlValue(strAccountNo)+"'"  ;
		try
		{			
			int b=dCtlr.updateRecord(qry);
			if(b==0)
				throw new SQLException("Error during updation");
			
		}catch(Exception e){
			throw new Exception(e.getMessage());
		}
		
		/* Code for  Audit Trial */
		try
		{			
			System.out.println("BEFORE AUDIT TRIAL ");
			amCtlr.insertAuditTrial(dh,strOldDate,strDate,"DOCSUBMISSIONDATE","M");
			System.out.println("BEFORE AUDIT TRIAL ");
			dh.putString("strTableName"," ");
			amCtlr.insertAuditTrial(dh,strOldRemarks,strRemarks,"REMARKS","M");
		
		}
		catch(Exception e){
			throw new Exception(e.getMessage());
		}
	}

	// doubles single quotes so that a value cannot close its SQL string literal
	private static String escapeSqlValue(String value){
		return value == null ? null : value.replace("'", "''");
	}

	private void deleteSecurity(DHash dh,ArrayList al,String trdata)throws Exception
	{
		System.out.println("checking for audit trial in delete -->"+dh+"arraylist =>"+al);

		Object rs = null;
		DHash dhVal = new DHash();

		String strColName="";
		int nRss=0;
		Vector values = new Vector();
		Vector dTypes = new Vector();

		//----------------------------For Getting values from DHash------------------------------------------------------
		String temp = "";

		for(int r=0;r<al.size();r++){

			if(al.get(r) instanceof DHash){
				dhVal=(DHash)al.get(r);

			}

			Iterator it=dhVal.keySet().iterator();
			System.out.println(" dhVal deleteAccSec$$$$$$$$$$$$$$$$"+dhVal);
			while(it.hasNext())
			{
				dTypes.clear();
				values.clear();
				String key=(String)it.next();
				System.out.println(" strname of column deleteAccSec#############"+key);
					dTypes.addElement("String");
					values.addElement(dh.getString("strBank"));
					dTypes.addElement("String");
					values.addElement(dh.getString("strBranch"));
					dTypes.addElement("String");
					values.addElement(dh.getString("strModule"));
					dTypes.addElement("String");
					values.addElement(dh.getString("strScheme"));
					dTypes.addElement("String");
					values.addElement(dh.getString("strAccNo"));
					int temp1;
					if(trdata.equalsIgnoreCase("Y")){
					temp1=9292;
					dTypes.addElement("String");
					values.addElement(dh.getString("strSecCode"));
					dTypes.addElement("String");
					values.addElement(dh.getString("strTypeSec"));
					}else{
					temp1=9334;
					dTypes.addElement("String");
					values.addElement(dh.getString("strSecCode"));
					}
					dTypes.addElement("String");
					values.addElement(key);
					try{
					System.out.println(" goin to deleterecord >>>>%%%%%%%%%%%%"+temp1);
					dCtlr.deleteRecord(temp1,dTypes,values);
					}
					catch(Exception e){
						throw new Exception("Failed To Delete Record For Entered  SecurityCode And Display Column Name");
					}
				}
		}
	}


	//========================================================================================================================
	public void insertAccCon(DHash dh, ArrayList al)throws Exception{

		Object rs=null;
		DHash dhVal = new DHash();

		Vector values = new Vector();
		Vector dTypes = new Vector();

		System.out.println(" dhVal $$$$$$$$$$$$$$$$"+al);
		int nRows =al.size();
		deleteAccCon(dh.getLong("lngAccISN"));
		int temp=9337;
	System.out.println(" inside insert <<<<<<<<<<<<<<>>>>>>>>>>>>>>>>\n"+dh);
		for(int i=0;i<nRows;i++)
		{
			DHash dhRowVal = (DHash)al.get(i);

				dTypes.clear();
				values.clear();

				/*
				 *	BANK, BRANCH, MODULE , SCHEME, ACCOUNTNO, ACCOUNTISN
				*/
				dTypes.addElement("String");
				values.addElement(dh.getString("strBank"));
				dTypes.addElement("String");
				values.addElement(dh.getString("strBranch"));
				dTypes.addElement("String");
				values.addElement(dh.getString("strModule"));
				dTypes.addElement("String");
				values.addElement(dh.getString("strScheme"));
				dTypes.addElement("String");
				values.addElement(dh.getString("strAccNo"));
				dTypes.addElement("long");
				values.addElement(String.valueOf(dh.getString("lngAccISN")));
				// CONSORTIUMBANK , PERCENTAGE ,  Additional field for Consortium Aditional Rate of interest
				dTypes.addElement("String");
				values.addElement(dhRowVal.getString("strBank"));
				dTypes.addElement("double");
				values.addElement(String.valueOf(dhRowVal.getDouble("dblPerc")));
				if(dhRowVal.containsKey("ShareAmount") && dhRowVal.containsKey("RateOfInt")){
					dTypes.addElement("double");
					values.addElement(String.valueOf(dhRowVal.getDouble("ShareAmount")));
					dTypes.addElement("double");
					values.addElement(String.valueOf(dhRowVal.getDouble("RateOfInt")));
					temp=10220;
				}

				try{
					System.out.println(" goin to insert record 9337%%%%%%%%%%%%");

					dCtlr.addNewRecord(temp,dTypes,values);
				}
				catch(Exception e){
					throw new Exception("Failed To Update Consortium Details For Entered AccountNo ");
				}
			}

	}


	public ArrayList getConsBank(long accISN) throws Exception{
		System.out.println("Inside valsecurity ");
			RowSet rs = null;
			ArrayList dhres =  new ArrayList();
				DHash dhval = new DHash();
				Vector values = new Vector();
				Vector dTypes = new Vector();
				dTypes.addElement("long");
				values.addElement(String.valueOf(accISN));
				dTypes.addElement("long");
				values.addElement(String.valueOf(accISN));
				try {
					System.out.println("goin to execute qry");
					rs=dCtlr.getRowSet(9336,dTypes,values);
				}catch(Exception e){
					System.out.println("No Consortium Bank Found For Entered Account");
				}
				if(rs.next())
				{
					rs.beforeFirst();
					while(rs.next())
					{
						DHash dh =  new DHash();
						dh.putString("strBank",rs.getString("Consortiumbank"));
						dh.putDouble("dblPerc",rs.getDouble("Conbnkshrprcnt"));
						dh.putString("desc",rs.getString("Description"));
						// consortium bank share amount and rate of interest
						dh.putDouble("ShareAmount",rs.getDouble("BANKSHAREAMOUNT"));
						dh.putDouble("RateOfInt",rs.getDouble("BANKRATEOFINTEREST"));
						dhres.add(dh);

					}
				}
			return dhres;
	}

	private void deleteAccCon(long ISN)throws Exception{
		System.out.println(" inside delete <<<<<<<<<<<<<<>>>>>>>>>>>>>>>>");

		Vector values = new Vector();
		Vector dTypes = new Vector();

		dTypes.addElement("long");
		values.addElement(String.valueOf(ISN));
	try
		{
		System.out.println(" inside delete <<<<<<<<<<<<<<1111>>>>>>>>>>>>>>>>");

			dCtlr.deleteRecord(9338,dTypes,values);
		}catch(Exception e) {
			System.out.println(" exep in delete "+e.getMessage());
		}
	}
	//==========================================================================================================================
	//For Getting Additional Rate Of Interest
	//===========================================================================================================================
	public double getAdditionalRate(Hashtable hsCondVal) throws Exception{
			dCtlrH=(DataCtlrHome)new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			dCtlr=dCtlrH.create();
			System.out.println(hsCondVal);

			double margin=(Double)hsCondVal.get("margin");
			String bank=(String)hsCondVal.get("bank");
			String branch=(String)hsCondVal.get("branch");
			String module=(String)hsCondVal.get("module");
			String scheme=(String)hsCondVal.get("scheme");

            double dblRate=0.0;
            String strRateCode="";

            int rsNo=9350;
			strRateCode="014";
			if(hsCondVal.containsKey("FromDL")){
				strRateCode="001";
			}
             	Vector dTypes = new Vector();
                Vector values = new Vector();

				dTypes.addElement("String"); values.addElement(bank);
				dTypes.addElement("String"); values.addElement(branch);
				dTypes.addElement("String"); values.addElement(module);
				dTypes.addElement("String"); values.addElement(scheme);
				dTypes.addElement("String"); values.addElement(strRateCode);
				dTypes.addElement("double"); values.addElement(String.valueOf(margin));
				RowSet dataOut=null;
				dataOut= dCtlr.getRowSet(rsNo,dTypes,values);

				if(!dataOut.first()){
					throw new Exception("Margin Slabs not defined in Sch Def Interest Rates  Pl define record for : Margin %");
				}
				dblRate=dataOut.getDouble("DIFFERENTIAL");

				System.out.println("dblRate"+dblRate);


			return dblRate;



	}

/*
 * Session bean for term-loan accounts. One method rewrites the disbursed amount, sanctioned limit
 * and instalment of an account. The other builds the postings of a batch credit and runs them
 * together.
 */

    
    /**
     * htblData must hold every key read below with the shown type. A missing Long or Double entry
     * throws NullPointerException on unboxing, and a wrong type throws ClassCastException. The
     * field dataCtlr must be set before this is called.
     */
    public void updateAccTerm(Hashtable htblData) throws Exception {
        String strBank, strBranch, strModule, strScheme, strAccountNo;
        String strAccMasterUpdate, strTermLoansUpdate;
        long lngAccountISN;
        double dblnewDisbursementAmt, dblnewLimitSanctioned, dblInstAmt;

        strBank = (String) htblData.get("strBankCode");
        strBranch = (String) htblData.get("strBranchCode");
        strModule = (String) htblData.get("module");
        strScheme = (String) htblData.get("scheme");
        strAccountNo = (String) htblData.get("accno");
        lngAccountISN = ((Long) htblData.get("AccountISN")).longValue();
        dblnewDisbursementAmt = ((Double) htblData.get("dblnewDisbursementAmt")).doubleValue();
        dblnewLimitSanctioned = ((Double) htblData.get("dblnewLimitSanctioned")).doubleValue();
        dblInstAmt = ((Double) htblData.get("dblInstAmt")).doubleValue();

        // Rows are matched on bank, branch, module, scheme and account number. Doubles are
        // concatenated through Double.toString, so 250000 is written as 250000.0 and 12345678 as
        // 1.2345678E7.
        strAccMasterUpdate = "UPDATE AccountMaster SET  " + "DISBURSEMENTAMT=" + dblnewDisbursementAmt + "," + "LIMITSANCTIONED=" + dblnewLimitSanctioned + " WHERE Bank='" + escapeSqlLiteral(strBank) + "' and Branch='" + escapeSqlLiteral(strBranch) + "' and module='" + escapeSqlLiteral(strModule) + "' and scheme='" + escapeSqlLiteral(strScheme) + "' and accountno='" + escapeSqlLiteral(strAccountNo) + "'";

        // EMIINSTALAMT is written as a quoted string, leaving the conversion to the database.
        // PRINCIPALAMT gets the new sanctioned limit, the same figure written to LIMITSANCTIONED
        // above.
        strTermLoansUpdate = "UPDATE TERMLOANSDATA SET  " + "EMIINSTALAMT='" + dblInstAmt + "'," + "PRINCIPALAMT=" + dblnewLimitSanctioned + " WHERE Bank='" + escapeSqlLiteral(strBank) + "' and Branch='" + escapeSqlLiteral(strBranch) + "' and module='" + escapeSqlLiteral(strModule) + "' and scheme='" + escapeSqlLiteral(strScheme) + "' and accountno='" + escapeSqlLiteral(strAccountNo) + "'";

        // The AccountMaster update runs first. If it changes no rows, the TERMLOANSDATA update is
        // never attempted.
        try {
            int res1 = dataCtlr.updateRecord(strAccMasterUpdate);
            // Zero rows updated counts as failure, so an account key that matches nothing stops
            // the method.
            if (res1 == 0) {
                throw new SQLException("Error during updation");
            }
        } catch (Exception e) {
            // Rethrown as a plain Exception carrying only the message, so the caller loses the
            // original type and stack trace.
            throw new Exception(e.getMessage());
        }
        // This runs as a separate call, and this method does not undo the AccountMaster change if
        // it fails.
        try {
            int res2 = dataCtlr.updateRecord(strTermLoansUpdate);
            if (res2 == 0) {
                throw new SQLException("Error during updation");
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }


       /**
        Builds the TransferDetail, ARREARSCALCHIST, AccountMaster and TransferHeader
        statements for a batch credit from the given maps and runs them as one batch.
        Returns 1 if the batch returned any result, else 0.
        */
public int addAsNWhenBatchCredit(HashMap data) throws Exception {
        System.out.println("********inside method*******");
        // Both controllers are created fresh on every call through the cached homes.
        MainCtlr mainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
        // This local hides the field of the same name, so the header lookup and the batch below
        // use this new instance.
        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        //declare ArrayList
        ArrayList insertList = new ArrayList();
        
        //declare Hashmap
        HashMap charges = new HashMap();
        HashMap prncpal = new HashMap();
        HashMap normal = new HashMap();
        HashMap penal = new HashMap();
        HashMap overDue = new HashMap();
        HashMap morat = new HashMap();
        HashMap arrears = new HashMap();
        HashMap xfrHeader = new HashMap();
        
        //declare String
        String bank = "", branch = "", module = "", scheme = "", accountNo = "", user = "", txnDate = "",
                txnTime = "", txnType = "", txnIndicator = "", particulars = "", currency = "", txnStatus = "", insertQuery1 = "", insertQuery2 = "",
                insertQuery3 = "", insertQuery4 = "", insertQuery5 = "", insertQuery6 = "", insertQuery7 = "",
                instrumentType = "", accReversalFlag = "N", accExceptionalFlag = "N", updateQuery1 = "", updateQuery2 = "", updateQuery3 = "", osDueDate = "";
        String tempValueDatingDate = "";
        String customerISN = "", termLoanReversal = "", strInsertArr = "";
        String tempSchemeType = "";
        String remoteTxnId = "";
        long interestTableIsn = 0;
        long txnBatchNo = 0, accountISN = 0;
        int txnSrNo = 0, intPeriodCount = 0;
        // exchangeRate stays 1.00 for every row, so each TransferDetail row carries 1.0 whatever
        // its currency. LcyEqui is taken from the maps as given.
        double txnAmount = 0, lcyEquivalent = 0, exchangeRate = 1.00;
        Integer intArrearsCode = null, intRecoveryCode = null;
        Hashtable accountDt = new Hashtable();
        RowSet rs, rs1;
        rs = rs1 = null;

        // An empty data map leaves every section as an empty map, so nothing is queued. A missing
        // section key makes that map null, and the null checks below skip it.
        if (!data.isEmpty()) {
            System.out.println("reading hashmaps");
            //reading Hashmap
            charges = (HashMap) data.get("Charges");
            prncpal = (HashMap) data.get("Prncpl");
            normal = (HashMap) data.get("Normal");
            penal = (HashMap) data.get("Penal");
            overDue = (HashMap) data.get("OverDue");
            morat = (HashMap) data.get("Morat");
            arrears = (HashMap) data.get("Arrears");
            xfrHeader = (HashMap) data.get("XfrHeader");
        }
        //insertion for Charges
        System.out.println("***********charges*************" + charges);
        // The charges row is queued whatever its amount. The sections after it need an amount
        // above zero.
        if (charges != null && !charges.isEmpty()) {
            bank = (String) charges.get("Bank");
            branch = (String) charges.get("Branch");
            module = (String) charges.get("Module");
            scheme = (String) charges.get("Scheme");
            accountNo = (String) charges.get("AccNo");
            user = (String) charges.get("User");
            txnDate = (String) charges.get("CurrDate");
            txnTime = (String) charges.get("CurrTime");
            txnIndicator = (String) charges.get("TxnIndicator");
            particulars = (String) charges.get("Particulars");
            currency = (String) charges.get("Currency");
            txnStatus = (String) charges.get("TxnStatus");
            txnType = (String) charges.get("TxnType");
            // Numeric entries are unboxed, so a missing lngXfrBatchNo, intSrNo, lngAccountIsn,
            // TxnAmount or LcyEqui throws NullPointerException. A missing string entry is written
            // as the text null.
            txnBatchNo = (Long) charges.get("lngXfrBatchNo");
            txnSrNo = (Integer) charges.get("intSrNo");
            accountISN = (Long) charges.get("lngAccountIsn");
            txnAmount = (Double) charges.get("TxnAmount");
            lcyEquivalent = (Double) charges.get("LcyEqui");
            tempValueDatingDate = (String) charges.get("CurrDate");

            // A ValueDatingDate in the outer map overrides CurrDate for VALUEDATINGDATE only;
            // BATCHCREATEDATE keeps CurrDate.
            if (data.containsKey("ValueDatingDate")) {
                tempValueDatingDate = (String) data.get("ValueDatingDate");
            }
            // BATCHCREATEDATE goes in as a plain string, while ENTEREDTIME is parsed with TO_DATE.
            // CurrTime must therefore hold a full date and a 12-hour time with AM or PM, in the
            // pattern 'DD-MON-YYYY HH:MI:SS AM'. The column list and the value list have 23
            // entries each and must stay in step.
            insertQuery1 = "Insert into TransferDetail "
                    + "(BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,"
                    + "ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,"
                    + "INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,"
                    + "TxnType,VALUEDATINGDATE,REVERSAL)values("
                    + txnBatchNo + "," + txnSrNo + ", " + "'" + escapeSqlLiteral(txnDate) + "'" + ","
                    + "TO_DATE('" + escapeSqlLiteral(txnTime) + "','DD-MON-YYYY HH:MI:SS AM'),"
                    + "'" + escapeSqlLiteral(bank) + "',"
                    + "'" + escapeSqlLiteral(branch) + "',"
                    + "'" + escapeSqlLiteral(module) + "',"
                    + "'" + escapeSqlLiteral(scheme) + "',"
                    + "'" + escapeSqlLiteral(accountNo) + "',"
                    + accountISN + ","
                    + "'" + escapeSqlLiteral(currency) + "',"
                    + txnAmount + ","
                    + exchangeRate + ","
                    + lcyEquivalent + ","
                    + "'" + escapeSqlLiteral(instrumentType) + "',"
                    + "'" + escapeSqlLiteral(txnIndicator) + "',"
                    + " '" + escapeSqlLiteral(particulars) + "',"
                    + "'" + escapeSqlLiteral(txnStatus) + "',"
                    + "'" + escapeSqlLiteral(accExceptionalFlag) + "',"
                    + " '" + escapeSqlLiteral(user) + "',"
                    + "'" + escapeSqlLiteral(txnType) + "',"
                    + "'" + escapeSqlLiteral(tempValueDatingDate) + "',"
                    + "'" + escapeSqlLiteral(accReversalFlag) + "'" + ")";
                
                    // Statements are queued in this order: charges, principal, normal, penal,
                    // overdue, moratorium, arrears history, shadow balance, then the header.
                    insertList.add(insertQuery1);
            
            System.out.println("*****strInsertQuery1*****" + insertQuery1);
        }
        
        //Inserting prncpal
        System.out.println("***********Prncpal*************");
        // Each section reads all of its fields from its own map, and nothing set in the charges
        // section is reused.
        if (prncpal != null && !prncpal.isEmpty()) {
            bank = (String) prncpal.get("Bank");
            branch = (String) prncpal.get("Branch");
            module = (String) prncpal.get("Module");
            scheme = (String) prncpal.get("Scheme");
            accountNo = (String) prncpal.get("AccNo");
            user = (String) prncpal.get("User");
            txnDate = (String) prncpal.get("CurrDate");
            txnTime = (String) prncpal.get("CurrTime");
            txnIndicator = (String) prncpal.get("TxnIndicator");
            particulars = (String) prncpal.get("Particulars");
            currency = (String) prncpal.get("Currency");
            txnStatus = (String) prncpal.get("TxnStatus");
            txnType = (String) prncpal.get("TxnType");
            txnBatchNo = (Long) prncpal.get("lngXfrBatchNo");
            txnSrNo = (Integer) prncpal.get("intSrNo");
            accountISN = (Long) prncpal.get("lngAccountIsn");
            txnAmount = (Double) prncpal.get("TxnAmount");
            lcyEquivalent = (Double) prncpal.get("LcyEqui");
            tempValueDatingDate = (String) prncpal.get("CurrDate");

            if (data.containsKey("ValueDatingDate")) {
                tempValueDatingDate = (String) data.get("ValueDatingDate");
            }
            insertQuery2 = "Insert into TransferDetail "
                    + "(BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,"
                    + "ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,"
                    + "INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,"
                    + "TxnType,VALUEDATINGDATE,REVERSAL)values("
                    + txnBatchNo + "," + txnSrNo + ", " + "'" + escapeSqlLiteral(txnDate) + "'" + ","
                    + "TO_DATE('" + escapeSqlLiteral(txnTime) + "','DD-MON-YYYY HH:MI:SS AM'),"
                    + "'" + escapeSqlLiteral(bank) + "',"
                    + "'" + escapeSqlLiteral(branch) + "',"
                    + "'" + escapeSqlLiteral(module) + "',"
                    + "'" + escapeSqlLiteral(scheme) + "',"
                    + "'" + escapeSqlLiteral(accountNo) + "',"
                    + accountISN + ","
                    + "'" + escapeSqlLiteral(currency) + "',"
                    + txnAmount + ","
                    + exchangeRate + ","
                    + lcyEquivalent + ","
                    + "'" + escapeSqlLiteral(instrumentType) + "',"
                    + "'" + escapeSqlLiteral(txnIndicator) + "',"
                    + " '" + escapeSqlLiteral(particulars) + "',"
                    + "'" + escapeSqlLiteral(txnStatus) + "',"
                    + "'" + escapeSqlLiteral(accExceptionalFlag) + "',"
                    + " '" + escapeSqlLiteral(user) + "',"
                    + "'" + escapeSqlLiteral(txnType) + "',"
                    + "'" + escapeSqlLiteral(tempValueDatingDate) + "',"
                    + "'" + escapeSqlLiteral(accReversalFlag) + "'" + ")";
            // A zero or negative amount skips the row, though the statement is still built and
            // printed.
            if (txnAmount > 0) {
                insertList.add(insertQuery2);
            }

            System.out.println("*****strInsertQuery2*****" + insertQuery2);
        }
        System.out.println("***********Normal*************");
        if (normal != null && !normal.isEmpty()) {
            bank = (String) normal.get("Bank");
            branch = (String) normal.get("Branch");
            module = (String) normal.get("Module");
            scheme = (String) normal.get("Scheme");
            accountNo = (String) normal.get("AccNo");
            user = (String) normal.get("User");
            txnDate = (String) normal.get("CurrDate");
            txnTime = (String) normal.get("CurrTime");
            txnIndicator = (String) normal.get("TxnIndicator");
            particulars = (String) normal.get("Particulars");
            currency = (String) normal.get("Currency");
            txnStatus = (String) normal.get("TxnStatus");
            txnType = (String) normal.get("TxnType");
            txnBatchNo = (Long) normal.get("lngXfrBatchNo");
            txnSrNo = (Integer) normal.get("intSrNo");
            accountISN = (Long) normal.get("lngAccountIsn");
            txnAmount = (Double) normal.get("TxnAmount");
            lcyEquivalent = (Double) normal.get("LcyEqui");
            tempValueDatingDate = (String) normal.get("CurrDate");

            if (data.containsKey("ValueDatingDate")) {
                tempValueDatingDate = (String) data.get("ValueDatingDate");
            }
            insertQuery3 = "Insert into TransferDetail "
                    + "(BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,"
                    + "ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,"
                    + "INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,"
                    + "TxnType,VALUEDATINGDATE,REVERSAL)values("
                    + txnBatchNo + "," + txnSrNo + ", " + "'" + escapeSqlLiteral(txnDate) + "'" + ","
                    + "TO_DATE('" + escapeSqlLiteral(txnTime) + "','DD-MON-YYYY HH:MI:SS AM'),"
                    + "'" + escapeSqlLiteral(bank) + "',"
                    + "'" + escapeSqlLiteral(branch) + "',"
                    + "'" + escapeSqlLiteral(module) + "',"
                    + "'" + escapeSqlLiteral(scheme) + "',"
                    + "'" + escapeSqlLiteral(accountNo) + "',"
                    + accountISN + ","
                    + "'" + escapeSqlLiteral(currency) + "',"
                    + txnAmount + ","
                    + exchangeRate + ","
                    + lcyEquivalent + ","
                    + "'" + escapeSqlLiteral(instrumentType) + "',"
                    + "'" + escapeSqlLiteral(txnIndicator) + "',"
                    + " '" + escapeSqlLiteral(particulars) + "',"
                    + "'" + escapeSqlLiteral(txnStatus) + "',"
                    + "'" + escapeSqlLiteral(accExceptionalFlag) + "',"
                    + " '" + escapeSqlLiteral(user) + "',"
                    + "'" + escapeSqlLiteral(txnType) + "',"
                    + "'" + escapeSqlLiteral(tempValueDatingDate) + "',"
                    + "'" + escapeSqlLiteral(accReversalFlag) + "'" + ")";

            System.out.println("*****strInsertQuery3*****" + insertQuery3);

            if (txnAmount > 0) {
                insertList.add(insertQuery3);
            }
        }
        System.out.println("***********Penal*************");
        if (penal != null && !penal.isEmpty()) {
            bank = (String) penal.get("Bank");
            branch = (String) penal.get("Branch");
            module = (String) penal.get("Module");
            scheme = (String) penal.get("Scheme");
            accountNo = (String) penal.get("AccNo");
            user = (String) penal.get("User");
            txnDate = (String) penal.get("CurrDate");
            txnTime = (String) penal.get("CurrTime");
            txnIndicator = (String) penal.get("TxnIndicator");
            particulars = (String) penal.get("Particulars");
            currency = (String) penal.get("Currency");
            txnStatus = (String) penal.get("TxnStatus");
            txnType = (String) penal.get("TxnType");
            txnBatchNo = (Long) penal.get("lngXfrBatchNo");
            txnSrNo = (Integer) penal.get("intSrNo");
            accountISN = (Long) penal.get("lngAccountIsn");
            txnAmount = (Double) penal.get("TxnAmount");
            lcyEquivalent = (Double) penal.get("LcyEqui");
            tempValueDatingDate = (String) penal.get("CurrDate");

            if (data.containsKey("ValueDatingDate")) {
                tempValueDatingDate = (String) data.get("ValueDatingDate");
            }
            insertQuery4 = "Insert into TransferDetail "
                    + "(BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,"
                    + "ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,"
                    + "INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,"
                    + "TxnType,VALUEDATINGDATE,REVERSAL)values("
                    + txnBatchNo + "," + txnSrNo + ", " + "'" + escapeSqlLiteral(txnDate) + "'" + ","
                    + "TO_DATE('" + escapeSqlLiteral(txnTime) + "','DD-MON-YYYY HH:MI:SS AM'),"
                    + "'" + escapeSqlLiteral(bank) + "',"
                    + "'" + escapeSqlLiteral(branch) + "',"
                    + "'" + escapeSqlLiteral(module) + "',"
                    + "'" + escapeSqlLiteral(scheme) + "',"
                    + "'" + escapeSqlLiteral(accountNo) + "',"
                    + accountISN + ","
                    + "'" + escapeSqlLiteral(currency) + "',"
                    + txnAmount + ","
                    + exchangeRate + ","
                    + lcyEquivalent + ","
                    + "'" + escapeSqlLiteral(instrumentType) + "',"
                    + "'" + escapeSqlLiteral(txnIndicator) + "',"
                    + " '" + escapeSqlLiteral(particulars) + "',"
                    + "'" + escapeSqlLiteral(txnStatus) + "',"
                    + "'" + escapeSqlLiteral(accExceptionalFlag) + "',"
                    + " '" + escapeSqlLiteral(user) + "',"
                    + "'" + escapeSqlLiteral(txnType) + "',"
                    + "'" + escapeSqlLiteral(tempValueDatingDate) + "',"
                    + "'" + escapeSqlLiteral(accReversalFlag) + "'" + ")";

            System.out.println("*****strInsertQuery4*****" + insertQuery4);
            if (txnAmount > 0) {
                insertList.add(insertQuery4);

            }
        }
        System.out.println("***********OD*************");
        if (overDue != null && !overDue.isEmpty()) {
            bank = (String) overDue.get("Bank");
            branch = (String) overDue.get("Branch");
            module = (String) overDue.get("Module");
            scheme = (String) overDue.get("Scheme");
            accountNo = (String) overDue.get("AccNo");
            user = (String) overDue.get("User");
            txnDate = (String) overDue.get("CurrDate");
            txnTime = (String) overDue.get("CurrTime");
            txnIndicator = (String) overDue.get("TxnIndicator");
            particulars = (String) overDue.get("Particulars");
            currency = (String) overDue.get("Currency");
            txnStatus = (String) overDue.get("TxnStatus");
            txnType = (String) overDue.get("TxnType");
            txnBatchNo = (Long) overDue.get("lngXfrBatchNo");
            txnSrNo = (Integer) overDue.get("intSrNo");
            accountISN = (Long) overDue.get("lngAccountIsn");
            txnAmount = (Double) overDue.get("TxnAmount");
            lcyEquivalent = (Double) overDue.get("LcyEqui");
            tempValueDatingDate = (String) overDue.get("CurrDate");

            if (data.containsKey("ValueDatingDate")) {
                tempValueDatingDate = (String) data.get("ValueDatingDate");
            }
            insertQuery5 = "Insert into TransferDetail "
                    + "(BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,"
                    + "ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,"
                    + "INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,"
                    + "TxnType,VALUEDATINGDATE,REVERSAL)values("
                    + txnBatchNo + "," + txnSrNo + ", " + "'" + escapeSqlLiteral(txnDate) + "'" + ","
                    + "TO_DATE('" + escapeSqlLiteral(txnTime) + "','DD-MON-YYYY HH:MI:SS AM'),"
                    + "'" + escapeSqlLiteral(bank) + "',"
                    + "'" + escapeSqlLiteral(branch) + "',"
                    + "'" + escapeSqlLiteral(module) + "',"
                    + "'" + escapeSqlLiteral(scheme) + "',"
                    + "'" + escapeSqlLiteral(accountNo) + "',"
                    + accountISN + ","
                    + "'" + escapeSqlLiteral(currency) + "',"
                    + txnAmount + ","
                    + exchangeRate + ","
                    + lcyEquivalent + ","
                    + "'" + escapeSqlLiteral(instrumentType) + "',"
                    + "'" + escapeSqlLiteral(txnIndicator) + "',"
                    + " '" + escapeSqlLiteral(particulars) + "',"
                    + "'" + escapeSqlLiteral(txnStatus) + "',"
                    + "'" + escapeSqlLiteral(accExceptionalFlag) + "',"
                    + " '" + escapeSqlLiteral(user) + "',"
                    + "'" + escapeSqlLiteral(txnType) + "',"
                    + "'" + escapeSqlLiteral(tempValueDatingDate) + "',"
                    + "'" + escapeSqlLiteral(accReversalFlag) + "'" + ")";
            System.out.println("*****strInsertQuery5*****" + insertQuery5);
            if (txnAmount > 0) {
                insertList.add(insertQuery5);

            }
        }
        System.out.println("***********Morat*************");
        if (morat != null && !morat.isEmpty()) {
            bank = (String) morat.get("Bank");
            branch = (String) morat.get("Branch");
            module = (String) morat.get("Module");
            scheme = (String) morat.get("Scheme");
            accountNo = (String) morat.get("AccNo");
            user = (String) morat.get("User");
            txnDate = (String) morat.get("CurrDate");
            txnTime = (String) morat.get("CurrTime");
            txnIndicator = (String) morat.get("TxnIndicator");
            particulars = (String) morat.get("Particulars");
            currency = (String) morat.get("Currency");
            txnStatus = (String) morat.get("TxnStatus");
            txnType = (String) morat.get("TxnType");
            txnBatchNo = (Long) morat.get("lngXfrBatchNo");
            txnSrNo = (Integer) morat.get("intSrNo");
            accountISN = (Long) morat.get("lngAccountIsn");
            txnAmount = (Double) morat.get("TxnAmount");
            lcyEquivalent = (Double) morat.get("LcyEqui");
            tempValueDatingDate = (String) morat.get("CurrDate");

            if (data.containsKey("ValueDatingDate")) {
                tempValueDatingDate = (String) data.get("ValueDatingDate");
            }
            insertQuery6 = "Insert into TransferDetail "
                    + "(BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,"
                    + "ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,"
                    + "INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,"
                    + "TxnType,VALUEDATINGDATE,REVERSAL)values("
                    + txnBatchNo + "," + txnSrNo + ", " + "'" + escapeSqlLiteral(txnDate) + "'" + ","
                    + "TO_DATE('" + escapeSqlLiteral(txnTime) + "','DD-MON-YYYY HH:MI:SS AM'),"
                    + "'" + escapeSqlLiteral(bank) + "',"
                    + "'" + escapeSqlLiteral(branch) + "',"
                    + "'" + escapeSqlLiteral(module) + "',"
                    + "'" + escapeSqlLiteral(scheme) + "',"
                    + "'" + escapeSqlLiteral(accountNo) + "',"
                    + accountISN + ","
                    + "'" + escapeSqlLiteral(currency) + "',"
                    + txnAmount + ","
                    + exchangeRate + ","
                    + lcyEquivalent + ","
                    + "'" + escapeSqlLiteral(instrumentType) + "',"
                    + "'" + escapeSqlLiteral(txnIndicator) + "',"
                    + " '" + escapeSqlLiteral(particulars) + "',"
                    + "'" + escapeSqlLiteral(txnStatus) + "',"
                    + "'" + escapeSqlLiteral(accExceptionalFlag) + "',"
                    + " '" + escapeSqlLiteral(user) + "',"
                    + "'" + escapeSqlLiteral(txnType) + "',"
                    + "'" + escapeSqlLiteral(tempValueDatingDate) + "',"
                    + "'" + escapeSqlLiteral(accReversalFlag) + "'" + ")";

            System.out.println("*****strInsertQuery6*****" + insertQuery6);
            if (txnAmount > 0) {
                insertList.add(insertQuery6);
            }
        }
        System.out.println("***********Arres*************");
        // Unlike the detail sections, this one reads TxnDate rather than CurrDate and takes no
        // user, particulars or currency.
        if (arrears != null && !arrears.isEmpty()) {

            bank = (String) arrears.get("Bank");
            branch = (String) arrears.get("Branch");
            module = (String) arrears.get("Module");
            scheme = (String) arrears.get("Scheme");
            accountNo = (String) arrears.get("AccNo");
            txnDate = (String) arrears.get("TxnDate");
            txnStatus = (String) arrears.get("TxnStatus");
            txnType = (String) arrears.get("TxnType");
            txnBatchNo = (Long) arrears.get("lngXfrBatchNo");
            accountISN = (Long) arrears.get("lngAccountIsn");
            double dblPrnPart = (Double) arrears.get("PrnPart");
            double dblNormalIntr = (Double) arrears.get("NormalIntr");
            double dblPenalIntr = (Double) arrears.get("PenalIntr");
            double dblOverDueIntr = (Double) arrears.get("OverDueIntr");
            double dblMoratIntr = (Double) arrears.get("MoratIntr");
            double dblNormalArr = (Double) arrears.get("NormalArr");
            double dblPenalArr = (Double) arrears.get("PenalArr");
            double dblOverDueArr = (Double) arrears.get("OverDueArr");
            double dblMoratArr = (Double) arrears.get("MoratArr");
            double dblDepositAmt = (Double) arrears.get("DepositAmt");
            // A single space is written as CUSTOMERISN when getAccountDetails returns an empty
            // table.
            customerISN = " ";
            accountDt = new Hashtable();
            try {
                // A lookup failure ends the method before any statement runs, rethrown with only
                // its message.
                accountDt = mainCtlr.getAccountDetails(bank, branch, accountNo,
                        module, scheme);
            } catch (Exception e) {
                throw new Exception(e.getMessage());
            }
            if (!accountDt.isEmpty()) {
                customerISN = (String) accountDt.get("strCustomerISN");
            }
            // A ValueDatingDate in the outer map overrides TxnDate for VALUEDATINGDATE only;
            // TXNDATE keeps the map value.
            String tempValueDate = txnDate;
            if (data.containsKey("ValueDatingDate")) {
                tempValueDate = (String) data.get("ValueDatingDate");
            }
            // RecoveryCode defaults to 0 and is written as a quoted string, e.g. '0'.
            int intRecCode = 0;
            if (data.containsKey("RecoveryCode")) {
                intRecCode = (Integer) data.get("RecoveryCode");
            }
            String tempTxnType = "T";

            String strTxnStatus = "E";

            // Values follow the column list, not the order the map was read. That order is
            // NORMALINT, OVERDUEINT, PENALINT, then the three arrears, DEPOSITAMT, then the
            // moratorium pair. This history row is queued even when every amount is zero.
            strInsertArr = "INSERT INTO ARREARSCALCHIST (BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN"
                    + ",CUSTOMERISN,TXNDATE,PRINCIPAL,NORMALINT,OVERDUEINT,PENALINT,NORMALARR,OVERDUEARR,"
                    + "PENALARR,DEPOSITAMT,MORATORIUMINT,MORATORIUMARR,BATCHNO,TXNTYPE,TXNSTATUS,"
                    + " VALUEDATINGDATE,RECOVERYCODE)VALUES ('" + escapeSqlLiteral(bank) + "','" + escapeSqlLiteral(branch) + "'"
                    + ",'" + escapeSqlLiteral(module) + "','" + escapeSqlLiteral(scheme) + "','" + escapeSqlLiteral(accountNo) + "'"
                    + "," + accountISN + ",'" + escapeSqlLiteral(customerISN) + "','" + escapeSqlLiteral(txnDate) + "'"
                    + "," + dblPrnPart + "," + dblNormalIntr + ""
                    + "," + dblOverDueIntr + "," + dblPenalIntr + ", " + dblNormalArr
                    + "," + dblOverDueArr + "," + dblPenalArr + "," + dblDepositAmt + "," + dblMoratIntr
                    + "," + dblMoratArr + "," + txnBatchNo + ",'" + escapeSqlLiteral(txnType) + "'"
                    + ",'" + escapeSqlLiteral(txnStatus) + "','" + escapeSqlLiteral(tempValueDate) + "','" + intRecCode + "')";
            insertList.add(strInsertArr);

            System.out.println("*****strInsertArr*****" + strInsertArr);

            // NVL turns a null SHADOWBALCREDIT into 0 before adding, e.g. null plus a PrnPart of
            // 500.0 gives 500.0. The row is matched on bank, branch and ACCOUNTISN, not on account
            // number.
            String strAccMast = "UPDATE ACCOUNTMASTER SET SHADOWBALCREDIT = "
                    + "NVL(SHADOWBALCREDIT,0) + " + dblPrnPart + " where bank = '" + escapeSqlLiteral(bank) + "'"
                    + "and branch = '" + escapeSqlLiteral(branch) + "' and " + "ACCOUNTISN = " + accountISN + " ";
            System.out.println("strAccMast---" + strAccMast);
            insertList.add(strAccMast);

        }

        System.out.println("***********XfrHdr*************");
        double totalDebitAmt = 0, TotalCreditAmt = 0;
        int drSlno = 0, crSlno = 0;
        String remoteBranch = "", selectHdr = "";
        selectHdr = "";

        if (xfrHeader != null && !xfrHeader.isEmpty()) {

            bank = (String) xfrHeader.get("Bank");
            branch = (String) xfrHeader.get("Branch");
            txnDate = (String) xfrHeader.get("CurrDate");
            txnTime = (String) xfrHeader.get("CurrTime");
            txnStatus = (String) xfrHeader.get("TxnStatus");
            txnType = (String) xfrHeader.get("TxnType");
            txnBatchNo = (Long) xfrHeader.get("lngXfrBatchNo");
            totalDebitAmt = (Double) xfrHeader.get("TotalDrAmt");
            TotalCreditAmt = (Double) xfrHeader.get("TotalCrAmt");
            remoteBranch = (String) xfrHeader.get("RemoteBranch");
            user = (String) xfrHeader.get("User");
            currency = (String) xfrHeader.get("Currency");
            drSlno = (Integer) xfrHeader.get("DrSerialNo");
            crSlno = (Integer) xfrHeader.get("CrSerialNo");
            // The header is read before the batch runs, so only a header already stored decides
            // between update and insert.
            selectHdr = "Select * from TransferHeader where bank ='" + escapeSqlLiteral(bank) + "'"
                    + "and branch = '" + escapeSqlLiteral(branch) + "' and batchno = " + txnBatchNo + "";
            // A failed lookup is only printed; rs1 stays null and a new header insert is queued.
            try {
                rs1 = dataCtlr.getRowSet(selectHdr);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // first() is true only when a header for this bank, branch and batch number already
            // exists.
            if (rs1 != null && rs1.first()) {
                double totalCreditAmount = rs1.getDouble("TotalCreditAmount");

                // An existing header has TotalCreditAmount replaced by TotalCrAmt, not added to.
                // Its debit total, serial numbers and status stay as stored.
                insertQuery7 = "Update TransferHeader set TotalCreditAmount = " + TotalCreditAmt + ""
                        + " where bank = '" + escapeSqlLiteral(bank) + "' and branch = '" + escapeSqlLiteral(branch) + "'"
                        + " and batchno = " + txnBatchNo + "";
                System.out.println("*****strInsertQuery7*****" + insertQuery7);
            } else {
                // A new header gets InstrumentType and RemoteTxnId as empty strings, since neither
                // is assigned in this method.
                insertQuery7 = "Insert into TransferHeader(BatchNo,Bank,Branch,BatchCreateDate "
                        + ",BatchCreateTime,TotalDebitAmount,TotalCreditAmount,LastSrlNoDebit "
                        + ",LastSrlNoCredit ,Status ,InstrumentType,InstrumentCurr ,OperatorId ,TxnType,RemoteBranch,RemoteTxnId )"
                        + "Values(" + txnBatchNo + ",'" + escapeSqlLiteral(bank) + "'," + "'" + escapeSqlLiteral(branch) + "',"
                        + "'" + escapeSqlLiteral(txnDate) + "',TO_DATE('" + escapeSqlLiteral(txnTime) + "','DD-MON-YYYY HH:MI:SS AM')"
                        + "," + totalDebitAmt + "," + TotalCreditAmt + "," + drSlno + ","
                        + crSlno + "," + "'" + escapeSqlLiteral(txnStatus) + "'" + ",'" + escapeSqlLiteral(instrumentType) + "'"
                        + ",'" + escapeSqlLiteral(currency) + "'" + ",'" + escapeSqlLiteral(user) + "','" + escapeSqlLiteral(txnType) + "'"
                        + ",'" + escapeSqlLiteral(remoteBranch) + "', '" + escapeSqlLiteral(remoteTxnId) + "')";

                System.out.println("*****strInsertQuery7*****" + insertQuery7);
            }
            insertList.add(insertQuery7);
        }
        int[] batchArr = null;
        System.out.println("Before methd call for executeBatch");
        System.out.println("ArrayList-->" + insertList.size());
        try {
            // Any batch failure becomes an EJBException. It is unchecked, and EJB containers treat
            // it as a system exception.
            batchArr = dataCtlr.executeBatch(insertList);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        System.out.println("End of method");
        dataCtlr = null;
        mainCtlr = null;
        accountDt = null;
        insertQuery6 = null;
        currency = null;
        bank = null;
        branch = null;
        insertQuery7 = null;
        strInsertArr = null;
        osDueDate = null;
        insertQuery5 = null;
        insertQuery4 = null;
        insertQuery3 = null;
        insertQuery2 = null;
        user = null;
        particulars = null;
        instrumentType = null;
        module = null;
        txnDate = null;
        txnType = null;
        txnTime = null;
        customerISN = null;
        scheme = null;
        accountNo = null;
        txnStatus = null;
        tempValueDatingDate = null;
        txnType = null;
        insertQuery1 = null;
        termLoanReversal = null;
        rs = null;
        // Returns 1 when executeBatch reports at least one statement result; the counts themselves
        // are not checked.
        if(batchArr.length > 0)
            return 1;
        return 0;
    }    

/*
 * Session bean that reverses transfer batch entries for term loans and works out overdue amounts
 * from ledger and arrears data.
 */

	/**
	 * Removes one transfer detail row and reverses its effect on the account, the batch header
	 * and, for credits, the interest lines and arrears history. It then recomputes the header
	 * status.
	 */
	public boolean deleteTransferRec(DHash dhDel) throws Exception
    {
        boolean  boolReturn=true;
        LoanCtlr lnCtlrRef = ((LoanCtlrHome) EJBHomeCache.getHome("LoanCtlr")).create();
        double dblNormalIntr=0.0,dblPenalIntr=0.0,dblOverdueIntr=0.0,dblMoratoriumIntr=0.0;
        double dblNormalArreas=0.0,dblPenalArreas=0.0,dblOverdueArreas=0.0,dbeMoratoriumArreas=0.0;
        double dblPrincipal=0.0,dblDepositAmount=0.0;
        ArrayList arUpdateBatch = new ArrayList();
        long lngAccountISN=0,lngSrlNo = 0;
        double dblTxnAmount = 0;
        String strInstrumentNo ="0", strTxnIndicator="";
        String strBankName = dhDel.getString("strBank");
        String strBranchName = dhDel.getString("strBranch");
        Date dtCurrentDate= (Date)dhDel.getDate("BatchCreateDate");
        System.out.println("dtCurrentDate--->"+dtCurrentDate);
		String strSrlNo= dhDel.getString("strSrlNo");
		
		try
		{
			// If lngSrlNo cannot be read, the error is only printed and the serial number stays 0.
			// The detail delete then matches SerialNo 0.
			lngSrlNo= dhDel.getLong("lngSrlNo");
			System.out.println("lngSrlNo--->"+lngSrlNo);
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
		}
		
        // The value under lngBatchNo is used as BatchNo in every statement below.
        long lngLedgerDate= dhDel.getLong("lngBatchNo");
        String strTxnType = dhDel.getString("strTxnType");
		System.out.println("-----dhDel---->"+dhDel);
		
		RowSet rsArrs = null;
		
		
        // Creating the DataCtlr outside the try means a failure here propagates unchanged instead
        // of as "deletion failed".
        DataCtlr DataCtlrRef = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
			System.out.println("inside try block");
			 DHash dhParam= new DHash();
		     System.out.println("---B4 dhParam--->"+dhParam);

		     dhParam.putLong("lngSrlNo",lngSrlNo);
		    System.out.println("11111111111---"+lngSrlNo);
            dhParam.putLong("lngBatchNo",lngLedgerDate);
            dhParam.putString("strBank",strBankName);
		    System.out.println("22222222");
            dhParam.putString("strBranch",strBranchName);
		    dhParam.putDate("BatchCreateDate",dtCurrentDate);
		    System.out.println("5555555--"+dtCurrentDate);
            dhParam.putString("strTxnType",strTxnType);
		    System.out.println("--After-dhParam--->"+dhParam);
           
            RowSet rsTransDtl = lnCtlrRef.getTransRec(dhParam);
	
			System.out.println("After getTransRec");
			if(rsTransDtl != null)
			{
					System.out.println("inside rsTransDtl not null");

					// Only the first transfer row is read. If getTransRec returns null, the
					// indicator stays empty, the account ISN stays 0 and the amount stays 0.
					rsTransDtl.first();
					strTxnIndicator=rsTransDtl.getString("TxnIndicator");
					lngAccountISN=rsTransDtl.getLong("AccountISN") ;
					dblTxnAmount=rsTransDtl.getDouble("TxnAmount") ;
					if(rsTransDtl.getString("INSTRUMENTNO")!=null)
					strInstrumentNo=rsTransDtl.getString("INSTRUMENTNO") ;

			}
		
					String strUpdateTransHeader="";
					String strUpdateAccountMaster="";
					String strUpdateChqStatus ="";
					
					
					String strUpDateTransDtlNormal="";
					String strUpDateTransDtlPenal="";
					String strUpDateTransDtlOD="";
					String strUpDateTransDtlMorat="";
					
					String strArrsCalHist="";
					
					String strDateFormat="dd-MMM-yyyy";
					
					 // Dates are passed to SQL as text in day, abbreviated month, four-digit year
					 // form. The month abbreviation comes from the JVM default locale.
					 SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
						String strDate = sdf.format(dtCurrentDate);
						// Single quotes are doubled so that bank, branch and cheque values can sit
						// inside quoted SQL literals. For example, ab'c becomes ab''c. A null
						// stays null and prints as the text null.
						String strBankLit = toSqlLiteral(strBankName);
						String strBranchLit = toSqlLiteral(strBranchName);
					
					
							System.out.println("before indicator--->"+strTxnIndicator);
							if(strTxnIndicator.equalsIgnoreCase("TRDR"))
							 {
								System.out.println("inside indicator TRDR");

									 // A debit reversal lowers both the account's shadow debit and
									 // the batch's debit total by the same amount. NVL makes a
									 // null column count as 0.
									 strUpdateAccountMaster = "update AccountMaster set ShadowBalDebit =NVL(ShadowBalDebit,0)-"+dblTxnAmount+" where AccountISN = "+lngAccountISN;
																	strUpdateTransHeader = "update TransferHeader set STATUS='U',TotalDebitAmount = NVL(TotalDebitAmount,0) - "+dblTxnAmount+" where BatchNo="+lngLedgerDate +" and bank ='"+strBankLit+"' and branch ='" +strBranchLit+"'";
									  arUpdateBatch.add(strUpdateAccountMaster);
									  arUpdateBatch.add(strUpdateTransHeader);
									  // Only a non-blank instrument number marks the cheque leaf.
									  // The default "0" also passes this check, so the update runs
									  // with ChequeNo '0' when no instrument was stored.
									  if( strInstrumentNo!=null && !strInstrumentNo.equalsIgnoreCase("") && !strInstrumentNo.equalsIgnoreCase(" "))
										{
										  strUpdateChqStatus = "update ChqLeafDetails set ChequeStatus = 'I' where AccountISN ="+lngAccountISN+" and ChequeNo='"+toSqlLiteral(strInstrumentNo)+"'";
										  System.out.println("\n\n $$$$$$$$$$ strUpdateChqStatus :" + strUpdateChqStatus);
										  arUpdateBatch.add(strUpdateChqStatus);
										}
							}
							else if(strTxnIndicator.equalsIgnoreCase("TRCR"))
							{
								System.out.println("inside indicator TRCR");

									    strUpdateAccountMaster = "update AccountMaster set ShadowBalCredit =NVL(ShadowBalCredit,0)-"+dblTxnAmount+" where AccountISN = "+lngAccountISN;
									    strUpdateTransHeader = "update TransferHeader set STATUS='U',TotalCreditAmount = NVL(TotalCreditAmount,0) - "+dblTxnAmount+" where BatchNo="+lngLedgerDate +" and bank ='"+strBankLit+"' and branch ='" +strBranchLit+"'";
									    arUpdateBatch.add(strUpdateAccountMaster);
									    arUpdateBatch.add(strUpdateTransHeader);
									  // Get the required values from ArrearsCalHist
									  System.out.println("From arrearsCalchist");
									    // Only the first arrears history row in status 'E' for
									    // this account, batch and date is used. The same row is
									    // deleted at the end of this branch.
									    strArrsCalHist="Select * from ARREARSCALCHIST where BANK = '"+strBankLit+"' and Branch = '"+strBranchLit+"' and BatchNo="+lngLedgerDate+" and TXNDATE = '"+strDate+"' and TXNSTATUS = 'E' and  AccountISN = "+lngAccountISN;
									    try
										{
									   		System.out.println("inside try block of arrears");
										     rsArrs = DataCtlrRef.getRowSet(strArrsCalHist);
										} catch (Exception e)
										{
										    int k = 0;
											e.printStackTrace();
											throw new Exception(e.getMessage());
										}
												System.out.println("out side arrears");

										if(rsArrs !=null)
										{
												// With no arrears row, every component stays 0. No
												// interest line is adjusted, but the history delete
												// below is still queued.
												if(rsArrs.first())
												{
												System.out.println("rsArrs is not null");

												rsArrs.beforeFirst();
												rsArrs.first();

												dblNormalIntr = rsArrs.getDouble("NORMALINT");
												dblPenalIntr = rsArrs.getDouble("PENALINT");
												dblOverdueIntr = rsArrs.getDouble("OVERDUEINT");
												dblMoratoriumIntr = rsArrs.getDouble("MORATORIUMINT");
												dblNormalArreas = rsArrs.getDouble("NORMALARR");
												dblPenalArreas = rsArrs.getDouble("PENALARR");
												dblOverdueArreas = rsArrs.getDouble("OVERDUEARR");
												dbeMoratoriumArreas = rsArrs.getDouble("MORATORIUMARR");
												dblPrincipal = rsArrs.getDouble("PRINCIPAL");
												dblDepositAmount = rsArrs.getDouble("DEPOSITAMT");
												
									}
								 }

								  // All four statements are built every time, but each one is
								  // queued only when its component is above zero. For example, a
								  // normal interest of 12.5 takes 12.5 off the matching NORMAL
								  // detail line and off the header's credit total.
								  strUpDateTransDtlNormal=" UPDATE TransferDetail SET TXNAMOUNT = NVL(TXNAMOUNT,0) - "+dblNormalIntr+" , LCYEQUIVALENT = NVL(LCYEQUIVALENT,0) - "+dblNormalIntr+" WHERE BatchNo="+lngLedgerDate+" and bank='"+strBankLit+"' and branch ='"+strBranchLit+"' and  BATCHCREATEDATE='"+strDate+"' and (PARTICULARS like '%NORMAL%' OR PARTICULARS like '%normal%') ";
                                  System.out.println("strUpDateTransDtlNormal===="+strUpDateTransDtlNormal);
								  if(dblNormalIntr>0)
								  {
								  	 arUpdateBatch.add(strUpDateTransDtlNormal);
								     arUpdateBatch.add("update TransferHeader set STATUS='U',TotalCreditAmount = NVL(TotalCreditAmount,0) - "+dblNormalIntr+" where BatchNo="+lngLedgerDate +" and bank ='"+strBankLit+"' and branch ='" +strBranchLit+"'");

								  }

								     strUpDateTransDtlPenal=" UPDATE TransferDetail SET TXNAMOUNT = NVL(TXNAMOUNT,0) - "+dblPenalIntr+" , LCYEQUIVALENT = NVL(LCYEQUIVALENT,0) - "+dblPenalIntr+" WHERE BatchNo="+lngLedgerDate+" and bank='"+strBankLit+"' and branch ='"+strBranchLit+"' and BATCHCREATEDATE='"+strDate+"' and (PARTICULARS like '%PENAL%' OR PARTICULARS like '%penal%')";
                                     System.out.println("strUpDateTransDtlPenal===="+strUpDateTransDtlPenal);
								   if(dblPenalIntr>0)
								   {
								   	 arUpdateBatch.add(strUpDateTransDtlPenal);
								     arUpdateBatch.add("update TransferHeader set STATUS='U',TotalCreditAmount = NVL(TotalCreditAmount,0) - "+dblPenalIntr+" where BatchNo="+lngLedgerDate +" and bank='"+strBankLit+"' and branch ='" +strBranchLit+"'");

								   }

								     strUpDateTransDtlOD=" UPDATE TransferDetail SET TXNAMOUNT = NVL(TXNAMOUNT,0) - "+dblOverdueIntr+" , LCYEQUIVALENT = NVL(LCYEQUIVALENT,0) - "+dblOverdueIntr+" WHERE BatchNo="+lngLedgerDate +" and bank='"+strBankLit+"' and branch ='"+strBranchLit+"'"+" and BATCHCREATEDATE='"+strDate+"' and (PARTICULARS like '%OVERDUE%' OR PARTICULARS like '%overdue%') ";
                                     System.out.println("strUpDateTransDtlOD===="+strUpDateTransDtlOD);
								  if(dblOverdueIntr>0)
								  {
								     arUpdateBatch.add(strUpDateTransDtlOD);
								     arUpdateBatch.add("update TransferHeader set STATUS='U',TotalCreditAmount = NVL(TotalCreditAmount,0) - "+dblOverdueIntr+" where BatchNo="+lngLedgerDate +" and bank='"+strBankLit+"' and branch ='" +strBranchLit+"'");

								  }

								     strUpDateTransDtlMorat=" UPDATE TransferDetail SET TXNAMOUNT = NVL(TXNAMOUNT,0) - "+dblMoratoriumIntr+" , LCYEQUIVALENT = NVL(LCYEQUIVALENT,0) - "+dblMoratoriumIntr+" WHERE BatchNo="+lngLedgerDate +" and bank ='"+strBankLit+"' and branch ='" +strBranchLit+"'"+" and  BATCHCREATEDATE='"+strDate+"' and (PARTICULARS like '%MORAT%' OR PARTICULARS like '%morat%')";
								     System.out.println("strUpDateTransDtlMorat===="+strUpDateTransDtlMorat);
								  if(dblMoratoriumIntr>0)
								  {
								  	 arUpdateBatch.add(strUpDateTransDtlMorat);
								     arUpdateBatch.add("update TransferHeader set STATUS='U',TotalCreditAmount = NVL(TotalCreditAmount,0) - "+dblMoratoriumIntr+" where BatchNo="+lngLedgerDate +" and bank='"+strBankLit+"' and branch ='" +strBranchLit+"'");

								  }
                                    strArrsCalHist= "delete from ARREARSCALCHIST where BANK = '"+strBankLit+"' and Branch = '"+strBranchLit+"' and BatchNo="+lngLedgerDate+" and TXNDATE = '"+strDate+"' and TXNSTATUS = 'E' and  AccountISN = "+lngAccountISN;
 								    arUpdateBatch.add(strArrsCalHist);
							}

							// This delete is queued for every indicator. With an empty or unknown
							// indicator, it is the only statement in the first batch.
							String strUpdateTransferDtl="delete from TransferDetail where BatchNo="+lngLedgerDate +" and bank ='"+strBankLit+"' and branch ='" +strBranchLit+"' and SerialNo="+lngSrlNo+" and BATCHCREATEDATE=  '"+strDate+"'";
							  arUpdateBatch.add(strUpdateTransferDtl);

							System.out.println("strUpdateTransHeader"+strUpdateTransHeader);
							System.out.println("strUpdateAccountMaster"+strUpdateAccountMaster);
							System.out.println("strUpdateTransferDtl"+strUpdateTransferDtl);
							System.out.println("strArrsCalHist"+strArrsCalHist)		;

							System.out.println("ArrayList-->"+arUpdateBatch.size());
							try
							{

							  // The first batch applies the reversal. It must run before the
							  // second pass, whose zero checks read the amounts this batch has
							  // just reduced.
							  DataCtlrRef.executeBatch(arUpdateBatch);
						
							}
							 catch(Exception e)
							 {
							   throw new EJBException(e.getMessage());
							 }
							System.out.println("end of method ");
							// boolReturn is always true here. It only becomes false when one of
							// the selects below fails, and in that case the method still carries
							// on and returns false.
							if(boolReturn==true)
							{
							    arUpdateBatch = new ArrayList();

								// This second pass runs only after the first batch has been
								// applied. It rereads each interest line's remaining TXNAMOUNT and
								// queues a delete for every line that has reached zero or below.
								// If a select fails or finds no row, the value left over from the
								// arrears history is used instead, so a component of 0 there still
								// queues the delete.
								String strSelectTransN="Select * from TransferDetail WHERE BatchNo="+lngLedgerDate +" and BATCHCREATEDATE='"+strDate+"' and  (PARTICULARS like '%NORMAL%' OR PARTICULARS like '%normal%')";
								System.out.println("strSelectTransN-->"+strSelectTransN);

								RowSet rsTrans= null;

								try{
									System.out.println("inside try block of arrears");
									rsTrans= DataCtlrRef.getRowSet(strSelectTransN);
								} catch (Exception e)
									{
									  boolReturn=false;
									  e.printStackTrace();
									}

								if(rsTrans!=null)
								{
									if(rsTrans.first())
									{
									dblNormalIntr = rsTrans.getDouble("TXNAMOUNT");
									}
								}
								System.out.println("After select dblnormalIntr-->"+dblNormalIntr);

								if(dblNormalIntr<=0)
								{
									 arUpdateBatch.add("Delete from TransferDetail where BatchNo="+lngLedgerDate +" and bank ='"+strBankLit+"' and branch ='" +strBranchLit+"' and (PARTICULARS like '%NORMAL%' OR PARTICULARS like '%normal%')");
								}

								String strSelectTransP="Select * from TransferDetail WHERE BatchNo="+lngLedgerDate +" and BATCHCREATEDATE='"+strDate+"' and  (PARTICULARS like '%PENAL%' OR PARTICULARS like '%penal%')";
								System.out.println("strSelectTransP-->"+strSelectTransP);

									RowSet rsTransP=null;

									try
									{
										System.out.println("inside try block of arrears");
										rsTransP = DataCtlrRef.getRowSet(strSelectTransP);
									}
									catch (Exception e)
								     {
										boolReturn=false;
										e.printStackTrace();
								 	 }

								if(rsTransP!=null)
								{
								if(rsTransP.first())
								{
								dblPenalIntr = rsTransP.getDouble("TXNAMOUNT");
								}
								}
							System.out.println("After select dblnormalIntr-->"+dblNormalIntr);

								if(dblPenalIntr<=0)
								{
								arUpdateBatch.add("Delete from TransferDetail where BatchNo="+lngLedgerDate +" and bank ='"+strBankLit+"' and branch ='" +strBranchLit+"' and  (PARTICULARS like '%PENAL%' OR PARTICULARS like '%penal%')");
								}

								String strSelectTransO="Select * from TransferDetail WHERE BatchNo="+lngLedgerDate +" and BATCHCREATEDATE='"+strDate+"' and (PARTICULARS like '%OVERDUE%' OR PARTICULARS like '%overdue%')";
								System.out.println("strSelectTransO-->"+strSelectTransO);

								RowSet rsTransO=null;
								try{
										System.out.println("inside try block of arrears");
										rsTransO = DataCtlrRef.getRowSet(strSelectTransO);
								 }catch (Exception e)
								 {
									boolReturn=false;
									e.printStackTrace();
								 }

							 	if(rsTransO!=null)
							 	{
								if(rsTransO.first())
								{
								dblOverdueIntr = rsTransO.getDouble("TXNAMOUNT");
								 }
								}
								System.out.println("After select dblnormalIntr-->"+dblNormalIntr);

								if(dblOverdueIntr<=0)
								{
								arUpdateBatch.add("Delete from TransferDetail where BatchNo="+lngLedgerDate +"and bank ='"+strBankLit+"' and branch ='" +strBranchLit+"' and  (PARTICULARS like '%OVERDUE%' OR PARTICULARS like '%overdue%')");
								}

								String strSelectTransM="Select * from TransferDetail WHERE BatchNo="+lngLedgerDate +" and  BATCHCREATEDATE='"+strDate+"' and (PARTICULARS like '%MORAT%' OR PARTICULARS like '%morat%')";
								System.out.println("strSelectTransM-->"+strSelectTransM);

								RowSet rsTransM=null;
								try{
								System.out.println("inside try block of arrears");
								rsTransM = DataCtlrRef.getRowSet(strSelectTransM);
								 }catch (Exception e)
								 {
									boolReturn=false;
								   	e.printStackTrace();
								 }
								if(rsTransM!=null)
								{
								if(rsTransM.first())
								{
								dblMoratoriumIntr = rsTransM.getDouble("TXNAMOUNT");
								}
								}
								System.out.println("After select dblnormalIntr-->"+dblNormalIntr);

								if(dblMoratoriumIntr<=0)
								{
								arUpdateBatch.add("Delete from TransferDetail where BatchNo="+lngLedgerDate +" and bank ='"+strBankLit+"' and branch ='" +strBranchLit+"' and  (PARTICULARS like '%MORAT%' OR PARTICULARS like '%morat%')");
								}

								 try{
								   DataCtlrRef.executeBatch(arUpdateBatch);

								   }
								 catch(Exception e)
								   {
								   throw new EJBException(e.getMessage());
								   }

								String strSelectTransHead="Select * from Transferheader where bank = '"+strBankLit+"' and branch = '"+strBranchLit+"' and batchno = "+lngLedgerDate+"and BATCHCREATEDATE=  '"+strDate+"'";
								RowSet rsTransHead=null;
								try
								{
								rsTransHead = DataCtlrRef.getRowSet(strSelectTransHead);
								}
								catch(Exception e)
								{
									 e.printStackTrace();
								}
								double dblTotalDebit =0;
								double dblTotalCredit=0;

								// the batch is balanced ("T") when debits equal credits, else unbalanced ("U")
								String strTransferHeadStatus ="";
								// If no header row is found, the status stays empty and the update
								// below writes an empty Status.
								if (rsTransHead!=null)
								{
								 if(rsTransHead.first())
								 {
								  dblTotalDebit  = rsTransHead.getDouble("TOTALDEBITAMOUNT");
								  dblTotalCredit = rsTransHead.getDouble("TOTALCREDITAMOUNT");
								       if(dblTotalDebit==dblTotalCredit)
									    strTransferHeadStatus ="T";
									else
										strTransferHeadStatus ="U";
								}
								}

									String strUpdateTransfHead = "Update Transferheader set Status = '"+strTransferHeadStatus+"' where bank = '"+strBankLit+"' and branch = '"+strBranchLit+"' and batchno = "+lngLedgerDate +" and BATCHCREATEDATE=  '"+strDate+"'";
									DataCtlrRef.updateRecord(strUpdateTransfHead);

				}
		}
		catch (Exception e)
		{
		    // Every failure inside the try, including the EJBExceptions thrown by the batches, is
		    // rethrown here with the message "deletion failed". Statements from a batch that
		    // already ran are not undone by this method.
		    int k = 0;
			e.printStackTrace();
			throw new EJBException("deletion failed");

		}
		finally
		{
			rsArrs = null;
		}
	 return boolReturn;
	}

	private static String toSqlLiteral(String strValue)
	{
		return strValue == null ? null : strValue.replaceAll("'", "''");
	}

	/**
	 * Returns the overdue amount for an account. htInput must hold a Double under
	 * dblLocalLedgerBalance and a Long under lngAcctISN, and ProductType must not be null.
	 */
	public double getOverDueAmount(Hashtable htInput) throws Exception
	{

		System.out.println("-------In getOverDueAmount-----------"+htInput);

     	Vector vcInput = new Vector();
     	Vector vcDataTypes = new Vector();

     	double dblReturn = 0;
     	double dblArrearsPnlInt = 0;
		double dblArrearsODInt = 0;
		double dblArrearsNormalInt = 0;
		double dblArrearsPrinc = 0;
		RowSet rsTermLoans=null;
		double dblLocalBalance =((Double)htInput.get("dblLocalLedgerBalance")).doubleValue();

     	long lngAccountISN =  ((Long)htInput.get("lngAcctISN")).longValue();

     	String strPnlIntOn= (String)htInput.get("strPnlIntOn");
     	String strProductType = (String)htInput.get("ProductType");
     	java.sql.Date dtCurrentDate = (java.sql.Date)htInput.get("currDate");
     	java.sql.Date dtDisbursementDate = (java.sql.Date)htInput.get("disbDate");
     	java.sql.Date dtReviewDate = (java.sql.Date)htInput.get("revwDate");

     	// A TL product without a disbursement date falls through to the DL check and returns 0.
     	// When this branch is taken, revwDate must not be null.
     	if(dtDisbursementDate!=null && strProductType.equalsIgnoreCase("TL"))
     	{
     		// Once the review date has passed, the whole local ledger balance counts as overdue.
     		if(dtReviewDate.before(dtCurrentDate))
     		{
     			dblReturn  = dblLocalBalance;
     		}
     		else
     		{
     			// get arrears principal and arrears penal interest.
			    vcInput.add(new Long(lngAccountISN));

			    vcDataTypes.add("long");

			    try
			    {
			    	// 9551 is the generic query id of the term loans data
			    	rsTermLoans = mainCtlr.getGenericRowSet(9551,vcDataTypes,vcInput);
			    }
			    catch(Exception e)
			    {
			    	throw new Exception("TermLoans data has to be present if loan has been disbursed");
			    }

			    // A query that returns no row is treated the same as a failed query and raises an
			    // exception.
			    if(rsTermLoans.first())
			    {
			    	dblArrearsPrinc = rsTermLoans.getDouble("ARREARSPRINC");

			    	dblArrearsPnlInt = rsTermLoans.getDouble("ARREARSPNLINT");

			    	dblArrearsODInt = rsTermLoans.getDouble("ARREARSODINT");

			    	dblArrearsNormalInt = rsTermLoans.getDouble("ARREARSNORMALINT");

			    	if(strPnlIntOn.equalsIgnoreCase("P"))
			    	{
			    		dblReturn  = dblArrearsPrinc;
			    	}
			    	else if(strPnlIntOn.equalsIgnoreCase("I"))
			    	{
			    		dblReturn  = dblArrearsNormalInt+dblArrearsPnlInt;
			    	}
			    	else if(strPnlIntOn.equalsIgnoreCase("B"))
			    	{
			    		dblReturn  = dblArrearsNormalInt+dblArrearsPnlInt+dblArrearsPrinc;
			    	}


			    }
			    else
			    {
			    	throw new Exception("TermLoans data has to be present if loan has been disbursed");
			    }

     		}
     	}
     	else if(strProductType.equalsIgnoreCase("DL"))
     	{
     		if(dtReviewDate.before(dtCurrentDate))
     		{
     			dblReturn  = dblLocalBalance;
     		}
     	}

	    return dblReturn;
	}

/*
 * Session bean for term loan charge postings, case inward records and borrower details. Data
 * access goes through numbered queries that take a vector of type names and a parallel vector of
 * values, which must match in length and order.
 */


	/**
	 * <p>
	 * Generates transfer transactions for the given charges and, unless
	 * "FROM" is given, records each charge in the early closure details.
	 * </p>
	 *
	 * @param charges
	 *            ArrayList whose size gives the number of charges.
	 * @param chargeType
	 *            ArrayList containing HashMaps for different Chargetypes.
	 * @param contents
	 *            Hashtable containing Bank,Branch,Module,Scheme and AcctNo.
	 * @param transBatchNo
	 *            Transaction batch number
	 * @param ProcessingFeeChkFlag
	 *            "Y" to also post the debit entry
	 *
	 * @return the given transaction batch number
	 */

	private long postChargeEntries(ArrayList charges,
	    ArrayList chargeType,
	    Hashtable contents,
	    long transBatchNo,
	    String ProcessingFeeChkFlag) throws Exception {

		String user = (String) contents.get("strUser");

		DataCtlr dataCtlr = null;
		DDAccountClosingCtlr ddaCtlr = ((dm.ejb.accounts.DDAccountClosingCtlrHome) EJBHomeCache.
		    getHome("DDAccountClosingCtlr")).create();

		TransactionGenerator transObj = new TransactionGenerator();
		SearchCtlr searchCtlrObj = ((SearchCtlrHome) EJBHomeCache.getHome("SearchCtlr")).
		    create();

		Hashtable accountsHash = new Hashtable();

		long transNo = 0;
		double AcctNetAmount = 0;
		double calucatedAmt = 0;

		accountsHash.put("Bank", (String) contents.get("Bank"));
		accountsHash.put("Branch", (String) contents.get("Branch"));
		accountsHash.put("Module", (String) contents.get("Module"));
		accountsHash.put("Scheme", (String) contents.get("Scheme"));
		accountsHash.put("AccountNo", (String) contents.get("AcctNo"));
		accountsHash.put("AccountISN", contents.get("AcctISN"));
		accountsHash.put("UserCode", user);

		String bankCode = (String) contents.get("Bank");
		String branchCode = (String) contents.get("Branch");
		String strModule = (String) contents.get("Module");
		String strScheme = (String) contents.get("Scheme");
		String strAcctNo = (String) contents.get("AcctNo");
		// AcctISN must be a Long, and a missing entry throws NullPointerException.
		long acctIsn = ( (Long) (contents.get("AcctISN"))).longValue();
		String remoteBranchCr = "";
		String remoteTxnIdCr = "";
		String remoteTransId = "";


		String particulars1 = "" ;
		String particulars2 = "" ;

		String cctyCode="";
		double ctyRate=0;


		String module = "";
		String scheme = "";
		String acctNo = "";
		String chargeCode ="";
		String description = "";

		if (charges.size() > 0) {

			//Generating Transfer transaction generation For Processing  Fee Charges

			for (int s = 0; s < charges.size(); s++) {

				String generateTxn = "TRUE";

				HashMap allChargeMap = new HashMap();
				allChargeMap = (HashMap) chargeType.get(s);

				// Each charge is read from chargeType at the same index, and charges only supplies
				// the count, so chargeType must have at least as many entries. The Double is
				// unboxed, so a missing "ChargeAmountNew" throws NullPointerException.
				double chargeAmountNew = (Double) allChargeMap.get("ChargeAmountNew");
				// The GL account comes from the map's "GLModule", "GLScheme" and "GLAccountNo"
				// keys, held in chargeAccBranch, chargeAccModule and chargeAccScheme and sent on
				// as module, scheme and account number. chargeAccNo holds the charge code used in
				// the particulars.
				String chargeAccBranch=(String)allChargeMap.get("GLModule");
				String chargeAccModule=(String)allChargeMap.get("GLScheme");
				String chargeAccScheme=(String)allChargeMap.get("GLAccountNo");
				String chargeAccNo=(String)allChargeMap.get("ChargeCode");
				String chargeDesc=(String)allChargeMap.get("Description");



				// A zero or negative amount posts nothing here, but the charge is still recorded
				// below when "ChargeAmount" is positive.
				if (chargeAmountNew > 0) {

					DHash given = new DHash();
					given.putString("strBank", bankCode);
					given.putString("strBranch", branchCode);
					given.putString("strModule",chargeAccBranch );
					given.putString("strScheme",chargeAccModule);
					given.putString("strAccountNo",chargeAccScheme );


					RowSet glInfo = null;
					try {
						// Any lookup failure is reported as missing GL details, and the original
						// exception is replaced.
						glInfo = searchCtlrObj.getGLInfo(given);
					}
					catch (Exception e) {
						throw new Exception(
						    "No general Ledger Details found for Charges AT " + bankCode +
						    " and " + branchCode);
					}
					// Only the first row of the GL lookup is used, and its AccountISN becomes the
					// ISN of the credit side.
					glInfo.beforeFirst();
					glInfo.next();

					long acctISN = glInfo.getLong("AccountISN");

					// Particulars take the form "By:<charge code>/<description>" for the credit
					// and "To:<charge code>/<description>" for the debit.
					String particular1 = "By:" + chargeAccNo +"/" +
					    chargeDesc;
					String particular2 = "To:" + chargeAccNo +"/" +
					    chargeDesc;


					Hashtable glContents = new Hashtable();
					glContents.put("Bank", bankCode);
					glContents.put("Branch", branchCode);
					glContents.put("Module", chargeAccBranch);
					glContents.put("Scheme", chargeAccModule);
					glContents.put("AccountNo",chargeAccScheme );
					glContents.put("AccountISN", new Long(acctISN));

					// The remote branch and transaction id are copied into both the GL side and
					// the loan account side, so both legs carry the same values. The credit-side
					// id is set empty. contents does not change inside the loop, so every charge
					// gets the same values.
					if (contents.containsKey("remoteTrans")) {
						remoteBranchCr = (String) contents.get("remoteBranchCr");
						remoteTransId = (String) contents.get(
						    "remoteTransID");
						glContents.put("remoteBranchCr",
						    (String) contents.get("remoteBranchCr"));
						glContents.put("remoteTransID",
						    (String) contents.get("remoteTransID"));
						glContents.put("remoteTxnIdCr", "");
						glContents.put("remoteTrans", "true");

						accountsHash.put("remoteBranchCr",
						    (String) contents.get("remoteBranchCr"));
						accountsHash.put("remoteTransID",
						    (String) contents.get("remoteTransID"));
						accountsHash.put("remoteTxnIdCr", "");
						accountsHash.put("remoteTrans", "true");
					}

					// Charges are posted at a rate of 1, so no currency conversion is applied.
					double exchangeRate = 1;

					Hashtable tcContents = new Hashtable();
					tcContents.put("TransBatchNo", new Long(transBatchNo));
					tcContents.put("InterestAmount",new Double(chargeAmountNew));
					tcContents.put("ExRate", new Double(exchangeRate));
					// Whatever contents holds under the term loan code "TL" is passed on under the
					// same key.
					tcContents.put(this.termLoanCode,(String)contents.get(this.termLoanCode));


					// With "Y", the loan account is first debited with the "To:" particulars, and
					// the same account hash is passed as both sides. The flag must not be null,
					// since equalsIgnoreCase is called on it.
					if (ProcessingFeeChkFlag.equalsIgnoreCase("Y")) {
						tcContents.put("Particulars", particular2 );
						transObj.postInterestDebit(accountsHash,
						    accountsHash, tcContents, user);
					}

					// Every positive charge gets a transfer credit to its GL account. Its "By:"
					// particulars replace the debit particulars in the same tcContents.
					tcContents.put("Particulars",particular1);
					transObj.generateTransferCredit(accountsHash,
					    glContents, tcContents, user);
				}
			}

			//Unless called with "FROM", record every charge in the early closure details

			Hashtable jobMap = new Hashtable();

			// A "FROM" key in contents skips the early closure records. The postings above are
			// made either way.
			if (!contents.containsKey("FROM")) {

				for (int s = 0; s < charges.size(); s++) {

					String generateTxn = "TRUE";

					HashMap allChargeMap = new HashMap();
					allChargeMap = (HashMap) chargeType.get(s);

					// Both amounts are unboxed, so a missing "ChargeAmountNew" or "ChargeAmount"
					// throws NullPointerException.
					double chargeAmountNew = ( (Double) allChargeMap.
					    get("ChargeAmountNew")).doubleValue();
					 double chargeAmount = ( (Double) allChargeMap.
                                                      get("ChargeAmount")).doubleValue();
					description = (String) allChargeMap.get("Description");
					chargeCode =  (String) allChargeMap.get("ChargeCode");

					// A charge is recorded if either amount is positive. A charge that was
					// calculated but set to zero is still stored, with ChargesAmount 0 and
					// CalAmount holding the calculated value.
					if (chargeAmountNew > 0 || chargeAmount > 0 ) {
						Hashtable aHash = new Hashtable();
						aHash.put("Bank", bankCode );
						aHash.put("Branch",branchCode );
						aHash.put("Module",strModule);
                                                aHash.put("Scheme",strScheme);
                                                aHash.put("AccountNo",strAcctNo );
                                                aHash.put("AccountISN",new Long(acctIsn ));
                                                aHash.put("ChargeDesc",description);
                                                aHash.put("ChargeCode", chargeCode );
                                                aHash.put("CalAmount", new Double(chargeAmount)) ;
						aHash.put("ChargesAmount", new Double(chargeAmountNew));
                                                aHash.put("WaiverReason", "");
						// One row is inserted per charge, and only after all transactions have
						// been generated, so a failure here comes after the postings.
						ddaCtlr.insertEarlyClosureDetails(aHash) ;
					}
				}
			}
		}
		// The batch number is returned unchanged. Every posting above uses this same number.
		return transBatchNo;
	}



/**
	 * Get All the relevant informations of the given case no
	 *
	 * @param bank
	 *            Bank
	 * @param branch
	 *            Branch
	 * @param caseNo
	 *            Case Number
	 *
	 * @return ApplicationInwardInfo with all details
	 *
	 * @exception Exception
	 */

	public ApplicationInwardInfo getCaseDetails(String bank, String branch, String caseNo) throws
	    Exception {
		// The home is looked up by explicit server address and name, unlike the cached name lookup
		// used by the insert methods.
		DataCtlr dataCtlrObj = ((dm.ejb.common.DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", dm.ejb.utils.DMServers.SERVERIP,dm.ejb.utils.DMServers.PORTNO,dm.ejb.utils.DMServers.SERVERNAME)).
		    create();
		ApplicationInwardInfo applnInwardInfoObj = new ApplicationInwardInfo();
		CaseMaster caseMasterObj = new CaseMaster();

		RowSet subRS = null;
		Vector colNames = new Vector();
		Vector colVal = new Vector();


		RowSet rs = null;
		colNames.add("String");
		colNames.add("String");
		colNames.add("String");
		colVal.add(bank);
		colVal.add(branch);
		colVal.add(caseNo);

		try {
			// Query 9763 takes bank, branch and case number as three String parameters in that
			// order. Any failure surfaces as "No Details Found".
			rs = dataCtlrObj.getRowSet(9763, colNames, colVal);
		}
		catch (Exception ex) {
			throw new Exception("No Details Found For Entered Case Number !");
		}

		// A null or empty row set is treated as an unknown case number.
		if (rs != null && rs.first()) {
			// The cursor moves to the last row only to count rows and is returned to the first row
			// before any reading.
			rs.last();
			if (rs.getRow() == 0) {
				throw new Exception("No Details Found For Entered Case Number !");
			}

			rs.first();
                        colVal.clear();
			// This reuses the three String types already in colNames. Query 9766 looks up the
			// purpose description by bank, MIS code and MIS sub code from the case row.
			colVal.add(bank);
			colVal.add(rs.getString("MISCODE"));
		        colVal.add(rs.getString("MISSUBCODE"));
 		        subRS = dataCtlrObj.getRowSet(9766, colNames, colVal);
			// Purpose is left unset when this lookup returns null.
			if (subRS != null) {
				subRS.first();
				    String description = subRS.getString("DESCRIPTION");
				    applnInwardInfoObj.setPurpose(description);
                                    System.out.println("****12********inside getCaseDetails**********"+description);
                                    System.out.println("****12********inside getCaseDetails**********"+applnInwardInfoObj.getPurpose());
			}

			// Bank and branch come from the arguments, and every other field comes from the first
			// row.
			caseMasterObj.setBank(bank);
			caseMasterObj.setBranch(branch);
			caseMasterObj.setCaseNo(rs.getString("CASENO"));
			caseMasterObj.setCaseIsn(rs.getLong("CASEISN"));
			caseMasterObj.setCaseOpenDate(rs.getDate("CASEOPENDATE"));
			caseMasterObj.setStatusDate(rs.getDate("STATUSDATE"));
			caseMasterObj.setModule(rs.getString("MODULE"));
			caseMasterObj.setScheme(rs.getString("SCHEME"));
			caseMasterObj.setMisCode(rs.getString("MISCODE"));
			caseMasterObj.setMisSubCode(rs.getString("MISSUBCODE"));
			caseMasterObj.setDemandAmount(rs.getDouble("DEMANDAMOUNT"));
			caseMasterObj.setBorrowerName(rs.getString("BORROWERNAME"));
			applnInwardInfoObj.setProfession(rs.getString("PROFESSION"));
			applnInwardInfoObj.setInwardNumber(rs.getString("INWARDNO"));
			applnInwardInfoObj.setInwardDate(rs.getDate("INWARDDATE"));
			applnInwardInfoObj.setCaseMaster(caseMasterObj);
		}
		else {
			throw new Exception("No  Details Found For Entered Case Number !");
		}
		return applnInwardInfoObj;
	}



	/**
	 * Insert All the relevant informations of the given case Details
	 *
	 * @param applnInwardInfoObj
	 *            ApplicationInwardInfo
	 *
	 * @exception Exception
	 */

	public void insertApplicationInwardDetails(ApplicationInwardInfo applnInwardInfoObj) throws Exception {
	 ( (MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
	 CaseMaster caseMasterObj = applnInwardInfoObj.getCaseMaster();
	 String user = "";
	 DataCtlr dataCtlrObj = ((dm.ejb.common.DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
	 Vector columnNames = new Vector();
	 Vector columnValues = new Vector();
	 // The inward number is fetched outside the try, so a failure here reaches the caller, while
	 // failures in the writes below are only printed.
	 String inwardNo = this.getInwardNo(caseMasterObj.getBank(), caseMasterObj.getBranch());
	 try {
		 System.out.println("****1111111111111111111111**********in side try***********" );
		 // Dates are sent as strings with a two-digit day, an abbreviated month name and a
		 // four-digit year. SimpleDateFormat without a Locale takes the month name from the
		 // default locale.
		 SimpleDateFormat sdfInwardDate = new SimpleDateFormat("dd-MMM-yyyy");
		 String strInwardDate = sdfInwardDate.format(caseMasterObj.getCaseOpenDate());
		 columnNames.add("String");
		 columnNames.add("String");
		 columnNames.add("String");
		 columnNames.add("String");
		 columnNames.add("String");
		 columnNames.add("String");
		 columnNames.add("String");
		 columnValues.add(caseMasterObj.getBank());
		 columnValues.add(caseMasterObj.getBranch());
		 columnValues.add(caseMasterObj.getCaseNo());
		 columnValues.add(inwardNo);
		 columnValues.add(strInwardDate);
		 columnValues.add(caseMasterObj.getModule());
		 columnValues.add(caseMasterObj.getScheme());
		 // Seven String parameters: bank, branch, case number, inward number, inward date, module
		 // and scheme.
		 dataCtlrObj.addNewRecord(9781, columnNames, columnValues);
		 columnNames.clear();
		 columnValues.clear();

		 columnNames.add("String");
		 columnNames.add("String");
		 columnNames.add("String");
		 columnNames.add("String");
     		 columnNames.add("String");
		 columnNames.add("String");
		 columnNames.add("String");
		 // Nine parameters: seven strings, an amount fixed at 0, and the case ISN as a long.
		 columnNames.add("double");
		 columnNames.add("long");
		 columnValues.add(caseMasterObj.getBank());
                 columnValues.add(caseMasterObj.getBranch());
		 columnValues.add(caseMasterObj.getCaseNo());
		 columnValues.add(inwardNo);
		 columnValues.add(strInwardDate);
		 columnValues.add(caseMasterObj.getUserId());
		 columnValues.add(applnInwardInfoObj.getPurpose());
		 columnValues.add(new Double(0));
		 columnValues.add(new Long(caseMasterObj.getCaseIsn()));

		 dataCtlrObj.addNewRecord(9762, columnNames, columnValues);
		 columnNames.clear();
		 columnValues.clear();

		 SimpleDateFormat sdfStatusDate = new SimpleDateFormat("dd-MMM-yyyy");
		 String strStatusDate = sdfStatusDate.format(caseMasterObj.getStatusDate());
		 // The status date and code "I" come first, and bank, branch and case number come last to
		 // select the row.
		 String strStatusCode = "I";
		 int refStatusUpdate = 0;

		 columnNames.addElement("String");
		 columnNames.addElement("String");
		 columnNames.addElement("String");
		 columnNames.addElement("String");
		 columnNames.addElement("String");

		 columnValues.addElement(strStatusDate);
		 columnValues.addElement(strStatusCode);
		 columnValues.addElement(caseMasterObj.getBank());
		 columnValues.addElement(caseMasterObj.getBranch());
		 columnValues.addElement(caseMasterObj.getCaseNo());

		 dataCtlrObj.updateRecord(9782, columnNames, columnValues);
      }
      catch (Exception e) {
	// Exceptions from the writes are printed and not rethrown, so the caller sees a normal return
	// even if only some records were written.
	System.out.println(e.getMessage());
      }
	}

	/**
	 * Reads INWARDNO from the first row of query 9780 for the bank and branch. It goes through the
	 * mainCtlr field, which must be set before this is called.
	 */
	private String getInwardNo(String bankCode, String branchCode) throws Exception {
		String inwardNo = "";
		RowSet rs = null;
		Vector colNames = new Vector();
		Vector colVal = new Vector();

		colNames.add("String");
		colNames.add("String");
		colVal.add(bankCode);
		colVal.add(branchCode);
		rs = mainCtlr.getGenericRowSet(9780, colNames, colVal);
		if (rs != null) {
			rs.first();
		}
		return rs.getString("INWARDNO");
	}

 /**
         * Get All the relevant informations of borrower
         *
   	 * @param bankCode
         *            Bank
	 * @param branchCode
         *            Branch
         * @param strCaseNo
         *            Case Number
         *
         * @return BorrowerInfo bearing all details.
         *
         * @exception Exception
         */

      public BorrowerInfo getBorrowerDtl(String bankCode, String branchCode,String strCaseNo) throws Exception {

        DataCtlr dataCtlrObj = ((dm.ejb.common.DataCtlrHome) new EJBHomeCache().
                                getHome("dm.ejb.common.DataCtlrHome",  "DataCtlr", dm.ejb.utils.DMServers.SERVERIP,dm.ejb.utils.DMServers.PORTNO,dm.ejb.utils.DMServers.SERVERNAME)).
                create();
	RowSet rs = null;

	Vector columnNames = new Vector();
	Vector columnValues = new Vector();
	BorrowerInfo brInfo = new BorrowerInfo();

 	columnNames.add("String");
	columnNames.add("String");
	columnNames.add("String");
	columnValues.add(bankCode);
	columnValues.add(branchCode);
	columnValues.add(strCaseNo);

 	try {
                    // Any query failure becomes "No Details Found !".
                    rs = dataCtlrObj.getRowSet(9789, columnNames, columnValues);
                }
		catch (Exception ex) {
                    throw new Exception("No Details Found  !");
                }

		// Only the first row is read.
		rs.first();
	        brInfo.setBank(bankCode);
                brInfo.setBranch(branchCode);
		brInfo.setCaseNo(rs.getString("CASENO"));
		brInfo.setInwardNo(rs.getString("INWARDNO"));
		brInfo.setCompany(rs.getString("NAMEOFCOMPANY"));
		brInfo.setAddress1(rs.getString("COMADDRESS1"));
		brInfo.setAddress2(rs.getString("COMADDRESS2"));
		brInfo.setAddress3(rs.getString("COMADDRESS3"));
		brInfo.setPhoneNo(rs.getString("COMPHONENO"));
		brInfo.setPhoneNo1(rs.getString("COMPHONENO1"));
		brInfo.setDepartment(rs.getString("DEPARTMENT"));
		brInfo.setDesignation(rs.getString("DESIGNATION"));
		brInfo.setTicketNo(rs.getString("TICKETNO"));
 		brInfo.setAnnualIncome(rs.getDouble("ANNUALINCOME"));
		brInfo.setMonthlySalary(rs.getDouble("MONTHLYSALARY"));
		brInfo.setShareHolderType(rs.getString("SHAREHOLDERTYPE"));
		brInfo.setShareHolderNo(rs.getInt("SHAREHOLDERNO"));
		brInfo.setTotalShares(rs.getLong("TOTALSHARES"));
		brInfo.setShareAmount(rs.getDouble("SHARESAMOUNT"));
		brInfo.setOwnfundbuss(rs.getDouble("OWNFUNDBUSS"));
                brInfo.setStockonhand(rs.getDouble("STOCKONHAND"));
                brInfo.setTotalDebit(rs.getDouble("TOTALDEBIT"));
                brInfo.setTotalCredit(rs.getDouble("TOTALCREDIT"));
                brInfo.setAvgSaleperMon(rs.getDouble("AVGSALEPERMON"));
                brInfo.setAvgPurchperMon(rs.getDouble("AVGPURCHPERMON"));
                brInfo.setBudgetedSales(rs.getDouble("BUDGETEDSALES"));
                brInfo.setBudgetedPurch(rs.getDouble("BUDGETEDPURCH"));

		return brInfo;
        }

	/**
         * Update the company  details  of the given borrower
         * @param brInfo BorrowerInfo contains borrower id  and the Updated Values
         */

        public void insertBorrowerCompanyDetails(BorrowerInfo brInfo) throws Exception {

	System.out.println("-----------in side -insertBorrowerCompanyDetails-----------------------------");
	DataCtlr dataCtlrObj = ((dm.ejb.common.DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
 try {
		int refStatusUpdate = 0;

		Vector columnNames = new Vector();
		Vector columnValues = new Vector();

		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("double");
		columnNames.addElement("double");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");


		columnValues.addElement(brInfo.getCompany());
		columnValues.addElement(brInfo.getAddress1());
		columnValues.addElement(brInfo.getAddress2());
		columnValues.addElement(brInfo.getAddress3());
		columnValues.addElement(brInfo.getPhoneNo());
		columnValues.addElement(brInfo.getPhoneNo1());
		columnValues.addElement(brInfo.getDepartment());
		columnValues.addElement(brInfo.getDesignation());
		columnValues.addElement(brInfo.getTicketNo());
		columnValues.addElement(new Double(brInfo.getMonthlySalary()));
		columnValues.addElement(new Double(brInfo.getAnnualIncome()));
		columnValues.addElement(brInfo.getBank());
		columnValues.addElement(brInfo.getBranch());
		columnValues.addElement(brInfo.getCaseNo());
 		columnValues.addElement(brInfo.getInwardNo());

		// Fifteen parameters: nine company strings, then monthly salary and annual income, then
		// bank, branch, case number and inward number to select the row.
		dataCtlrObj.updateRecord(9790, columnNames, columnValues);
                System.out.println("-----------------end of 9789---------------------------") ;
	}
	catch (Exception ex) {
		// Update failures are printed and not rethrown. Only creating the DataCtlr bean can throw
		// to the caller.
		System.out.println(ex.getMessage());
	}
        }

	 /**
         * Update the share details  of the given borrower
         *
         * @param brInfo BorrowerInfo contains borrower id  and the Updated Values
         */

        public void insertBorrowerShareDetails(BorrowerInfo brInfo) throws Exception {

	System.out.println("----------in side -insertBorrowerShareDetails-------------------------------");
	DataCtlr dataCtlrObj = ((dm.ejb.common.DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
 	try {
		int refStatusUpdate = 0;

		Vector columnNames = new Vector();
		Vector columnValues = new Vector();

		columnNames.addElement("String");
		columnNames.addElement("int");
		columnNames.addElement("double");
		columnNames.addElement("double");
		columnNames.addElement("String");
		columnNames.addElement("String");
 		columnNames.addElement("String");
		columnNames.addElement("String");

		columnValues.addElement(brInfo.getShareHolderType());
		columnValues.addElement(new Integer(brInfo.getShareHolderNo()));
		// TotalShares is a long and is widened to a double to match the declared type.
		columnValues.addElement(new Double(brInfo.getTotalShares()));
		columnValues.addElement(new Double(brInfo.getShareAmount()));
		columnValues.addElement(brInfo.getBank());
		columnValues.addElement(brInfo.getBranch());
		columnValues.addElement(brInfo.getCaseNo());
		columnValues.addElement(brInfo.getInwardNo());
		// Eight parameters: holder type, holder number, total shares and share amount, then the
		// four key fields.
		dataCtlrObj.updateRecord(9801, columnNames, columnValues);
	}
	catch (Exception ex) {
		// Update failures are printed and not rethrown.
		System.out.println(ex.getMessage());
	}
        }

	 /**
         * Update the business details  of the given borrower
         *
         * @param brInfo BorrowerInfo contains borrower id  and the Updated Values
         */

        public void insertBorrowerBusinessDetails(BorrowerInfo brInfo) throws Exception {

        System.out.println("----------in side insertBorrowerBusinessDetails-------------------------------------");
	DataCtlr dataCtlrObj = ((dm.ejb.common.DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
 	try {
		int refStatusUpdate = 0;

		Vector columnNames = new Vector();
		Vector columnValues = new Vector();

		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("double");
		columnNames.addElement("double");
		columnNames.addElement("double");
		columnNames.addElement("double");
		columnNames.addElement("double");
		columnNames.addElement("double");
		columnNames.addElement("double");
		columnNames.addElement("double");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");


		columnValues.addElement(brInfo.getCompany());
		columnValues.addElement(brInfo.getAddress1());
		columnValues.addElement(brInfo.getAddress2());
		columnValues.addElement(brInfo.getAddress3());
		columnValues.addElement(brInfo.getPhoneNo());
 		columnValues.addElement(brInfo.getPhoneNo1());
		columnValues.addElement(new Double(brInfo.getOwnfundbuss()));
		columnValues.addElement(new Double(brInfo.getStockonhand()));
		columnValues.addElement(new Double(brInfo.getAvgSaleperMon()));
		columnValues.addElement(new Double(brInfo.getAvgPurchperMon()));
                columnValues.addElement(new Double(brInfo.getTotalDebit()));
                columnValues.addElement(new Double(brInfo.getTotalCredit()));
		columnValues.addElement(new Double(brInfo.getBudgetedSales()));
                columnValues.addElement(new Double(brInfo.getBudgetedPurch()));

		columnValues.addElement(brInfo.getBank());
		columnValues.addElement(brInfo.getBranch());
		columnValues.addElement(brInfo.getCaseNo());
		columnValues.addElement(brInfo.getInwardNo());

		// Eighteen parameters: six company strings, eight amounts, then bank, branch, case number
		// and inward number to select the row.
		dataCtlrObj.updateRecord(9819, columnNames, columnValues);
                System.out.println("*------------------in side try* 9789--------------");
	}
	catch (Exception ex) {
		// Update failures are printed and not rethrown.
		System.out.println(ex.getMessage());
	}

	}

/*
 * Bean implementation class for Enterprise Bean: TermLoanCtlr
 */

	
	/**
	 * @param bank
	 * @param branch
	 * @param caseNo
	 */
	public CoborrowerGuarantorDtlInfo getCoBorrowerGuarantorDetails(String bank,String branch,String caseNo)throws Exception
	{
	MainCtlrHome mainHome = (MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
	MainCtlr mainCtlr =mainHome.create();	
	DataCtlrHome ctlrHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	DataCtlr ctlr=ctlrHome.create();

	
	CoborrowerGuarantorDtlInfo coborrowerGuarantorDtlInfo = new CoborrowerGuarantorDtlInfo();
	RowSet rsCase=null;		
	
		try
		{
			Vector vecType=new Vector();
			Vector vecData=new Vector();
			vecType.add("String");		
			vecType.add("String");
			vecType.add("String");
			
			vecData.add(bank);
			vecData.add(branch);
			vecData.add(caseNo);
			System.out.println("-------vecData----------------------------"+vecData);
			System.out.println("-------vecType----------------------------"+vecType);
			try
			{
				// Any lookup failure is replaced by a fixed not-found message, and the original
				// cause is dropped.
				rsCase = mainCtlr.getGenericRowSet(9802,vecType,vecData);
				System.out.println("-------rsCase----------------------------"+rsCase);
			}catch(Exception e)
			{
				throw new Exception(" Record Not Found For Given Number Case Number ");
			}
			
			if(rsCase != null)
			{
				System.out.println("-------------11--------------------");
				// Only the first row of the result is mapped.
				rsCase.first();
				System.out.println("-------------22--------------------");
			}
			coborrowerGuarantorDtlInfo.setCaseNo(rsCase.getString("CASENO"));
			coborrowerGuarantorDtlInfo.setCaseOpenDate(rsCase.getDate("CASEOPENDATE"));			
			coborrowerGuarantorDtlInfo.setNameofComapny(rsCase.getString("NAMEOFCOMPANY"));
			coborrowerGuarantorDtlInfo.setCompanyAddress1(rsCase.getString("COMPANYADDRESS"));
			coborrowerGuarantorDtlInfo.setCompanyAddress2(rsCase.getString("COMPANYADDRESS1"));
			coborrowerGuarantorDtlInfo.setCompanyAddress3(rsCase.getString("COMPANYADDRESS2"));
			coborrowerGuarantorDtlInfo.setCompanyPhoneNo(rsCase.getString("COMPANYPHONENO"));
			coborrowerGuarantorDtlInfo.setCompanyPhoneNo1(rsCase.getString("COMPANYPHONENO1"));
			coborrowerGuarantorDtlInfo.setDepartment(rsCase.getString("DEPARTMENT"));
			coborrowerGuarantorDtlInfo.setDesignation(rsCase.getString("DESIGNATION"));
			coborrowerGuarantorDtlInfo.setTicketNo(rsCase.getString("TICKETNO"));
			coborrowerGuarantorDtlInfo.setMonthlySalary(rsCase.getDouble("MONTHLYSALARY"));
			coborrowerGuarantorDtlInfo.setAnnualIncome(rsCase.getDouble("ANNUALINCOME"));			
			coborrowerGuarantorDtlInfo.setInwardNo(rsCase.getString("INWARDNO"));
			coborrowerGuarantorDtlInfo.setShareHolderType(rsCase.getString("SHAREHOLDERTYPE"));			
			coborrowerGuarantorDtlInfo.setShareHolderNo(rsCase.getInt("SHAREHOLDERNO"));
			coborrowerGuarantorDtlInfo.setTotalShares(rsCase.getLong("TOTALSHARES"));
			coborrowerGuarantorDtlInfo.setShareAmount(rsCase.getDouble("SHARESAMOUNT"));	
			coborrowerGuarantorDtlInfo.setCoBorrowerGuarantor(rsCase.getString("COBORRGUARANTOR"));	
			System.out.println("-------------33--------------------"+rsCase.getString("COBORRGUARANTOR"));
			coborrowerGuarantorDtlInfo.setSrlNumber(rsCase.getInt("SRLNUMBER"));	
			System.out.println("-------------44--------------------"+rsCase.getInt("SRLNUMBER"));
			return coborrowerGuarantorDtlInfo;
			}
		
		catch(Exception e)
		{
			// Every failure, including the not-found message above, leaves this method as an
			// EJBException carrying only the message text.
			throw new EJBException(e.getMessage());
		}
	}
	
	
	public void insertCoBorrowerGuarantorDetails(CoborrowerGuarantorDtlInfo coborrowerGuarantorDtlInfo)	throws Exception 
	{
		MainCtlrHome mainHome = (MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
		MainCtlr mainCtlr =mainHome.create();		
		DataCtlrHome ctlrHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr ctlr=ctlrHome.create();	
			try
			{
			int result = 0;
			Vector vecType=new Vector();
			Vector vecData=new Vector();
			// vecType and vecData must stay paired position by position and in the bind order of
			// statement 9803. Bank, branch, case number, co-borrower/guarantor code and serial
			// number come last.
			vecType.addElement("String");	// NAMEOFCOMAPANY 
			vecType.addElement("String");	// COMPANYADDRESS 
			vecType.addElement("String");	// COMPANYADDRESS1
			vecType.addElement("String");	// COMPANYADDRESS2 
			vecType.addElement("String");	// COMPANYPHONENO 
			vecType.addElement("String");	// COMPANYPHONENO1
			vecType.addElement("String");	// DEPARTMENT
			vecType.addElement("String");	// DESIGNATION 
			vecType.addElement("String");	// TICKETNO
			vecType.addElement("double");	// MONTHLYSALARY 
			vecType.addElement("double");	// ANNUALINCOME 	
			vecType.addElement("String");	// BANK
			vecType.addElement("String");	// BRANCH
			vecType.addElement("String");	// CASENO
			vecType.addElement("String");	// COBORRGURANTOR
			vecType.addElement("int");	// SRLNUMBER
			System.out.println("--------------------"+vecType);
						
			
			vecData.addElement(coborrowerGuarantorDtlInfo.getNameofComapny());	// NAMEOFCOMAPANY 
			vecData.addElement(coborrowerGuarantorDtlInfo.getCompanyAddress1());	// COMPANYADDRESS 
			vecData.addElement(coborrowerGuarantorDtlInfo.getCompanyAddress2());	// COMPANYADDRESS1 
			vecData.addElement(coborrowerGuarantorDtlInfo.getCompanyAddress3());	// COMPANYADDRESS2 
			vecData.addElement(coborrowerGuarantorDtlInfo.getCompanyPhoneNo());	// COMPANYPHONENO 
			vecData.addElement(coborrowerGuarantorDtlInfo.getCompanyPhoneNo1());	// COMPANYPHONENO1
			vecData.addElement(coborrowerGuarantorDtlInfo.getDepartment());	// DEPARTMENT
			vecData.addElement(coborrowerGuarantorDtlInfo.getDesignation());	// DESIGNATION
			vecData.addElement(coborrowerGuarantorDtlInfo.getTicketNo());	// TICKETNO
			vecData.addElement(new Double(coborrowerGuarantorDtlInfo.getMonthlySalary()));	// MONTHLYSALARY
			vecData.addElement(new Double(coborrowerGuarantorDtlInfo.getAnnualIncome()));	// ANNUALINCOME
			vecData.addElement(coborrowerGuarantorDtlInfo.getBank());	// BANK
			vecData.addElement(coborrowerGuarantorDtlInfo.getBranch());	// BRANCH
			vecData.addElement(coborrowerGuarantorDtlInfo.getCaseNo());	// CASENO
			vecData.addElement(coborrowerGuarantorDtlInfo.getCoBorrowerGuarantor());	// COBORRGUARANTOR
			vecData.addElement(new Integer(coborrowerGuarantorDtlInfo.getSrlNumber()));	// SRLNUMBER

			// Any failure is reported only as "Updation Failed", without the original cause.
			ctlr.updateRecord(9803,vecType,vecData);
			}
			catch(Exception e)
			{
				throw new Exception(" Updation Failed "); 
			}

	}
	
	
	
	
	
	public void insertCoBorrowerGuarantorShareDetails(CoborrowerGuarantorDtlInfo coborrowerGuarantorDtlInfo)	throws Exception 
	{
		MainCtlrHome mainHome = (MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
		MainCtlr mainCtlr =mainHome.create();		
		DataCtlrHome ctlrHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr ctlr=ctlrHome.create();	
			try
			{
			int result = 0;
			Vector vecType=new Vector();
			Vector vecData=new Vector();
	
			// The same pairing rule applies for statement 9805; share totals are sent as Double
			// values.
			vecType.addElement("String");	// SHAREHOLDERTYPE 
			vecType.addElement("int");	// SHAREHOLDERNO 
			vecType.addElement("double");	// TOTALSHARES
			vecType.addElement("double");	// SHARESAMOUNT 
			vecType.addElement("String");	// BANK 
			vecType.addElement("String");	// BRANCH
			vecType.addElement("String");	// CASENO
			vecType.addElement("String");	// COBORRGUARANTOR
			vecType.addElement("int");	// SRLNUMBER

			
			vecData.addElement(coborrowerGuarantorDtlInfo.getShareHolderType());	// SHAREHOLDERTYPE  
			vecData.addElement(new Integer(coborrowerGuarantorDtlInfo.getShareHolderNo()));	// SHAREHOLDERNO
			vecData.addElement(new Double(coborrowerGuarantorDtlInfo.getTotalShares()));	// TOTALSHARES
			vecData.addElement(new Double(coborrowerGuarantorDtlInfo.getShareAmount()));	// SHARESAMOUNT
			vecData.addElement(coborrowerGuarantorDtlInfo.getBank());	// BANK
			vecData.addElement(coborrowerGuarantorDtlInfo.getBranch());	// BRANCH
			vecData.addElement(coborrowerGuarantorDtlInfo.getCaseNo());	// CASENO
			vecData.addElement(coborrowerGuarantorDtlInfo.getCoBorrowerGuarantor());	// COBORRGUARANTOR
			vecData.addElement(new Integer(coborrowerGuarantorDtlInfo.getSrlNumber()));	// SRLNUMBER

			ctlr.updateRecord(9805,vecType,vecData);
			}
			catch(Exception e)
			{
				throw new Exception(" Updation Failed "); 
			}

	}
	
	
	public CoborrowerGuarantorDtlInfo getCaseNoDetails(String bank,String branch, String caseNo) throws Exception{
		// The DataCtlr home is looked up by explicit server address, port and name rather than by
		// the cached lookup by name.
		DataCtlrHome dataHome = (DataCtlrHome)(new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome", "DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME));
                DataCtlr ctlr = dataHome.create();		
		Vector vecType=new Vector();
		Vector vecData=new Vector();
		RowSet rsCase = null;
		RowSet rsMisSubCode = null;
		CoborrowerGuarantorDtlInfo infoObj = new CoborrowerGuarantorDtlInfo();
				
			vecType.add("String");
			vecType.add("String");
			vecType.add("String");		
			
			vecData.add(bank);
			vecData.add(branch);
			vecData.add(caseNo);
			
			try{
			    rsCase=ctlr.getRowSet(9763,vecType,vecData);
                        }catch(Exception e){
                            throw new Exception("No Details Found For Entered Case Number !");
                            
			}                       
			rsCase.first();

			//To Get MisDescription
			vecData.clear();	
			vecData.add(bank);
			vecData.add(rsCase.getString("MISCODE"));						
			vecData.add(rsCase.getString("MISSUBCODE"));											
			rsMisSubCode= ctlr.getRowSet(9766,vecType,vecData);
			
			if(rsMisSubCode != null){
				rsMisSubCode.first();
				rsMisSubCode.getString("DESCRIPTION");
			}
		
		infoObj.setBank(bank);
		infoObj.setBranch(branch);				
		// JDBC matches column labels without regard to case, so mixed-case names read the same
		// columns as upper-case ones.
		infoObj.setCaseOpenDate(rsCase.getDate("CaseOpenDate"));
		infoObj.setCaseNo(rsCase.getString("CASENO"));
		infoObj.setInwardNo(rsCase.getString("InwardNo"));
		infoObj.setModule(rsCase.getString("Module"));                                   
        infoObj.setScheme(rsCase.getString("Scheme"));                                   
        infoObj.setDemandAmount(rsCase.getDouble("DemandAmount"));                       
		infoObj.setBorrowerName(rsCase.getString("BorrowerName"));
        infoObj.setInwardDate(rsCase.getDate("Inwarddate"));                             
        infoObj.setPurpose(rsMisSubCode.getString("Description"));                          
        infoObj.setProfession(rsCase.getString("PROFESSION"));                     

		return infoObj;		
	}
	
	public void storeCoBorrowerDetail(ArrayList coBorrowerList,ArrayList coBorrowerRemoveList,CoborrowerGuarantorDtlInfo infoObj,String code) throws EJBException,Exception{
		DataCtlrHome dataHome = (DataCtlrHome)(new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome", "DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME));
                DataCtlr ctlr = dataHome.create();			
			ArrayList bindList=new ArrayList();
			ArrayList coBorrowerBindList=new ArrayList();
			ArrayList bindTypeList=new ArrayList();
			ArrayList deleteBindTypeList=new ArrayList();
	
		// code is compared ignoring case and must not be null. ADD and UPDATE use coBorrowerList
		// and ignore coBorrowerRemoveList. Any other value only deletes the rows in
		// coBorrowerRemoveList.
		if(code.equalsIgnoreCase("ADD") || code.equalsIgnoreCase("UPDATE")){
	
			bindTypeList.add("String");
			bindTypeList.add("String");
			bindTypeList.add("String");
			bindTypeList.add("String");
			bindTypeList.add("String");
			bindTypeList.add("String");
			bindTypeList.add("String");
			// Type order and length must match each dataList built below: seven strings, the
			// serial number as integer, then name and profession.
			bindTypeList.add("integer");
			bindTypeList.add("String");
			bindTypeList.add("String");
			
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("integer");
			
			for(int i=0;i<coBorrowerList.size();i++){
			
				ArrayList dataList=new ArrayList();
				ArrayList deleteDataList=new ArrayList();
								
				CoborrowerGuarantorDtlInfo coborrowerGuarantorDtlInfo=(CoborrowerGuarantorDtlInfo)coBorrowerList.get(i);

				// Bank, branch, case, inward number, module and scheme come from infoObj and are
				// the same in every row. Only the co-borrower/guarantor code, serial, name and
				// profession vary.
				dataList.add(infoObj.getBank());
				dataList.add(infoObj.getBranch());
				dataList.add(infoObj.getCaseNo());
				dataList.add(infoObj.getInwardNo());
				dataList.add(infoObj.getModule());
				dataList.add(infoObj.getScheme());
				dataList.add(coborrowerGuarantorDtlInfo.getCoBorrowerGuarantor());
				dataList.add(new Integer(coborrowerGuarantorDtlInfo.getSrlNumber()));
				dataList.add(coborrowerGuarantorDtlInfo.getCoBorrowerGuarantorName());
				dataList.add(coborrowerGuarantorDtlInfo.getProfession());
				

				deleteDataList.add(infoObj.getBank());
				deleteDataList.add(infoObj.getBranch());
				deleteDataList.add(infoObj.getCaseNo());
				deleteDataList.add(infoObj.getInwardNo());
				deleteDataList.add(coborrowerGuarantorDtlInfo.getCoBorrowerGuarantor());
				deleteDataList.add(new Integer(coborrowerGuarantorDtlInfo.getSrlNumber()));
				coBorrowerBindList.add(deleteDataList);
				
				
				bindList.add(dataList);
				
			}
			
			
			try{			
			    // Each listed co-borrower row is deleted by its six key values before the
			    // ten-value insert, so an UPDATE replaces existing rows instead of adding
			    // duplicates. With two entries, both batches carry two rows. The delete has to run
			    // first.
			    ctlr.preStmtExecuteBatch(9846,coBorrowerBindList,deleteBindTypeList);			
			    ctlr.preStmtExecuteBatch(9809,bindList,bindTypeList);
				coBorrowerBindList = null;
				bindList = null;
				bindTypeList = null;
				deleteBindTypeList = null;
			}catch(Exception e){
                            throw new EJBException(e.getMessage());
                        }
		}else{
		
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("integer");
			
			for(int i=0;i<coBorrowerRemoveList.size();i++){
			
				ArrayList deleteDataList=new ArrayList();
								
				CoborrowerGuarantorDtlInfo coborrowerGuarantorDtlInfo=(CoborrowerGuarantorDtlInfo)coBorrowerRemoveList.get(i);

				deleteDataList.add(infoObj.getBank());
				deleteDataList.add(infoObj.getBranch());
				deleteDataList.add(infoObj.getCaseNo());
				deleteDataList.add(infoObj.getInwardNo());
				deleteDataList.add(coborrowerGuarantorDtlInfo.getCoBorrowerGuarantor());
				deleteDataList.add(new Integer(coborrowerGuarantorDtlInfo.getSrlNumber()));
			
				coBorrowerBindList.add(deleteDataList);				
				
			}
			// Failures of this delete batch propagate as thrown, without the EJBException wrapping
			// used in the ADD/UPDATE path.
			ctlr.preStmtExecuteBatch(9846,coBorrowerBindList,deleteBindTypeList);
		
		}	
		
	}
	
	public CaseInwardDocInfo getCaseInwardDocDtl(String bank,String branch,String caseNo)throws Exception{		

		CaseInwardDocInfo caseInwardDocInfo = new CaseInwardDocInfo();			
		dateFormat  = new SimpleDateFormat("dd-MMM-yyyy");

		Vector vecType=new Vector();
		Vector vecData=new Vector();
		RowSet rsCaseDocument = null;
		RowSet rsCaseInwardInfo = null;		
			
		vecType.add("String");
		vecType.add("String");
		vecType.add("String");		
	
		vecData.add(bank);
		vecData.add(branch);
		vecData.add(caseNo);
		try
		{
		    rsCaseDocument = dataCtlr.getRowSet(9825,vecType,vecData);
                   
                }catch(Exception e)
                {            
                        throw new Exception("No Document Details Found For Entered Case Number !");
                }
                // Only the first case-document row is used.
                rsCaseDocument.first();
		
		Vector vecType1=new Vector();
		Vector vecData1=new Vector();
		vecType1.add("String");
		vecType1.add("String");

		vecData1.add(bank);
		vecData1.add(branch);
		
		try
		{
			// Query 9826 is keyed by bank and branch only; the inward number is taken from its
			// first row.
			rsCaseInwardInfo= dataCtlr.getRowSet(9826,vecType1,vecData1);
                    
                
                }catch(Exception e)
                {            
                        throw new Exception("No Document Details Found For Entered Case Number !");
                }
                rsCaseInwardInfo.first();
                
                caseInwardDocInfo.setBank(bank);		
		caseInwardDocInfo.setBranch(branch);
                caseInwardDocInfo.setCaseNo(rsCaseDocument.getString("CASENO"));
                caseInwardDocInfo.setCaseIsn(rsCaseDocument.getLong("CASEISN"));                 

                // Date columns are first read as text so that a null or blank value leaves the
                // matching date unset instead of going through getDate.
                if(rsCaseDocument.getString("DOCUMENTDATE")!=null && !(rsCaseDocument.getString("DOCUMENTDATE").trim()).equals(""))
				caseInwardDocInfo.setSubmittedDate(rsCaseDocument.getDate("DOCUMENTDATE"));		
                            
                if(rsCaseDocument.getString("EXPIERYDATE")!=null && !(rsCaseDocument.getString("EXPIERYDATE").trim()).equals(""))
				caseInwardDocInfo.setExpiryDate(rsCaseDocument.getDate("EXPIERYDATE"));		
                
		caseInwardDocInfo.setDocRemark(rsCaseDocument.getString("DOCUMENTREMARK"));		
                
                if(rsCaseDocument.getString("INWARDDATE")!=null && !(rsCaseDocument.getString("INWARDDATE").trim()).equals(""))
			caseInwardDocInfo.setInwardDate(rsCaseDocument.getDate("INWARDDATE"));					
			
		caseInwardDocInfo.setInwardNo(rsCaseInwardInfo.getString("INWARDNO"));	
		Vector vecType2=new Vector();
		Vector vecData2=new Vector();
		RowSet rsDocument = null;
								
		vecType2.add("String");
		vecType2.add("String");
		vecType2.add("String");		
	
		// Branch and case number here come from the case-document row read above, not straight
		// from the parameters.
		vecData2.add(bank);
		vecData2.add(caseInwardDocInfo.getBranch());
		vecData2.add(caseInwardDocInfo.getCaseNo());
        try
		{
			rsDocument= dataCtlr.getRowSet(9827,vecType2,vecData2);
                        
                }catch(Exception e)
                {
                        throw new Exception("No Document Details Found For Entered Case Number !");
                }
                // A null rowset and an empty one give the same not-found exception. After the
                // count check the cursor goes back to the first row, and only that row is mapped.
                if(rsDocument!=null && rsDocument.first()){
			rsDocument.last();
			if(rsDocument.getRow() == 0)
				throw new Exception("No Document Details Found For Entered Case Number !");			
			else
				rsDocument.first();
                }else{
                    throw new Exception("No Document Details Found For Entered Case Number !");
                }

		caseInwardDocInfo.setDocCode(rsDocument.getString("DOCUMENTCODE"));
		caseInwardDocInfo.setDocumnentDesc(rsDocument.getString("DESCRIPTION"));
		caseInwardDocInfo.setMandatory(rsDocument.getString("MANDATORY"));
		return caseInwardDocInfo;
	}		

	public void insertCaseInwardDocDetails(CaseInwardDocInfo caseInwardDocInfo)	throws Exception 
	{
		Vector vecType=new Vector();
		Vector vecData=new Vector();
				
		// The ten types must line up one to one with the ten values below and with the binds of
		// statement 9829.
		vecType.add("String");	// BANKCODE
		vecType.add("String");	// BRANCHCODE
		vecType.add("String");	// CASENO
		vecType.add("long");		// CASEISN 
		vecType.add("String");	// INWARDNO
		vecType.add("String");	// INWARDDATE
		vecType.add("String");	// DOCUMENTCODE 
		vecType.add("String");	// DOCUMENTDATE 
		vecType.add("String");	// EXPIERYDATE
		vecType.add("String");	// DOCUMENTREMARK 

		vecData.add(caseInwardDocInfo.getBank());	// BANKCODE
		vecData.add(caseInwardDocInfo.getBranch());	// BRANCHCODE
		vecData.add(caseInwardDocInfo.getCaseNo());	// CASENO
		vecData.add(new Long(caseInwardDocInfo.getCaseIsn()));	// CASEISN
		vecData.add(caseInwardDocInfo.getInwardNo());	// INWARDNO
		vecData.add(caseInwardDocInfo.getInwardDate());	// INWARDDATE 
		vecData.add(caseInwardDocInfo.getDocCode());	// DOCUMENTCODE
		vecData.add(caseInwardDocInfo.getSubmittedDate());	// DOCUMENTDATE 
		vecData.add(caseInwardDocInfo.getExpiryDate());	// EXPIERYDATE
		vecData.add(caseInwardDocInfo.getDocRemark());	// DOCUMENTREMARK 

			try
			{
			    // Every insert failure, not only a duplicate row, is reported with this message.
			    dataCtlr.addNewRecord(9829,vecType,vecData);
				 
                        }    
			catch(Exception e)
			{
				throw new Exception("Record already exists for CaseNo - "+caseInwardDocInfo.getCaseNo());
			}

	}
	
	
	
	public void updateLoansDisb(DHash reqData)throws EJBException{
    
    DataCtlr dataCtlr = null;
    try{
    	// The remote reference is obtained before any reqData value is read, and a lookup failure
    	// aborts with the cause attached.
    	DataCtlrHome dataCtlrHome = (DataCtlrHome)(new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome", "DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME));
    	dataCtlr = dataCtlrHome.create();	
                	
	}catch(Exception exception){
    	throw new EJBException("Could not get data remote reference",exception);
    }
        
    double installAmount=reqData.getDouble("InstallmentAmount");
    Date currentDate=(Date)reqData.getDate("currentDate");
                                    
    long accISN=reqData.getLong("accountISN");
    int moratoriumPeriod=reqData.getInt("moratoriumperiod");
    int periodDiff=reqData.getInt("diffMonth");
    int statusCode=9866 ;
    Vector dateVect = new Vector();
    Vector dateType =new Vector();
    dateType.addElement("Date");   		// INSATLLMENTDATE
    dateType.addElement("double");      // INSTALLMENTAMOUNT
    dateType.addElement("long");		// INWARDISN
    dateType.addElement("long");		// ISN
    dateType.addElement("Date");		// LASTSCROLLDATE

    
    if(periodDiff <= moratoriumPeriod){
    	int diffMonth =moratoriumPeriod - periodDiff;
		// computeInstallmentDate runs before the EDT check, so it may query and throw even when
		// the 10085 branch later discards its result.
		dateVect.addElement(computeInstallmentDate(reqData));// INSATLLMENTDATE
    }else{
    	dateVect.addElement(computeInstallmentDate(reqData));// INSATLLMENTDATE    
    }
    
    
    dateVect.addElement(String.valueOf(installAmount));// INSTALLMENTAMOUNT
    // INWARDISN and ISN are both bound to the same account ISN.
    dateVect.addElement(String.valueOf(accISN));		// INWARDISN
    dateVect.addElement(String.valueOf(accISN)); 	// ISN
    dateVect.addElement(currentDate);				// LASTSCROLLDATE
    
    String tlInstallmentDateOn=reqData.getString("TLInsallmentDateOn");
    double disbursementAmt=reqData.getDouble("DisbursementAmt");
    
    // A positive disbursement with the EDT rule switches to statement 10085, which binds only
    // amount, ISN and date. Both vectors are rebuilt so their length and order match that
    // statement. TLInsallmentDateOn is read here for every mode, so it must be present even for L
    // or O.
    if(disbursementAmt>0 && tlInstallmentDateOn.equalsIgnoreCase("EDT")){
        statusCode=10085;
        dateType=null;dateVect=null;
        dateType=new Vector();dateVect=new Vector();

		dateType.addElement("double");
		dateType.addElement("long");
		dateType.addElement("Date");				
        
	    dateVect.addElement(String.valueOf(installAmount));
	    dateVect.addElement(String.valueOf(accISN));
    	dateVect.addElement(currentDate);    
    }
	
    // The cause of an update failure is dropped; only the fixed message is thrown.
    try{
    	dataCtlr.updateRecord(statusCode,dateType,dateVect);
    }catch(Exception exception){
    	throw new EJBException(" Record not updated !");
    }
    
    }
    
    
    
    private Date computeInstallmentDate(DHash reqData)throws EJBException{
    
    DataCtlr dataCtlr = null;
    try{
    	DataCtlrHome dataCtlrHome = (DataCtlrHome)(new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome", "DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME));
    	dataCtlr = dataCtlrHome.create();	
                	
		}catch(Exception exception){
    	throw new EJBException("Could not get data remote reference",exception);
    }

    String payRepayMode=reqData.getString("payRepayMode");
    String tlInstallmentDateOn=reqData.getString("TLInsallmentDateOn");
    double disbursementAmt=reqData.getDouble("DisbursementAmt");
    Date reviewDate=(Date) reqData.getDate("ReviewDate");
    Date nextDueDate=(Date) reqData.getDate("NextDueDate");
    Date currentDate=(Date)reqData.getDate("currentDate");
    long accISN=reqData.getLong("accountISN");
                                
    Date addMonthsDate=null;
    // An unrecognised payRepayMode leaves month at 0, so the calendar rules below produce a date
    // in the current month.
    int month=0;
    // Modes L and O skip the calendar arithmetic and return ReviewDate as it is.
    // TLInsallmentDateOn is not compared on this path.
    if(payRepayMode.equalsIgnoreCase("L") || payRepayMode.equalsIgnoreCase("O")){
        addMonthsDate=reviewDate;
    }else{
    	if(payRepayMode.equalsIgnoreCase("M")){
        	month=1;
        }else if(payRepayMode.equalsIgnoreCase("Q")){
        		month=3;
        }else if(payRepayMode.equalsIgnoreCase("H")) {
        		month=6;
        }else if(payRepayMode.equalsIgnoreCase("Y")){
        		month=12;
        }
        	
        int dat=0, yr=0, mon=0;
        // java.sql.Date inherits getMonth (0-based) and getYear (years since 1900) from
        // java.util.Date. So mon runs 1 to 12 and yr is 124 for 2024, and new Date(yr, mon-1, day)
        // below takes the same forms back.
        mon=currentDate.getMonth()+1;
        yr=currentDate.getYear();
        	
        if(tlInstallmentDateOn.equalsIgnoreCase("Acc")){
                dat=currentDate.getDate();
                mon=mon+month;
                // month is at most 12 and mon at most 12, so one subtraction always brings mon
                // back into 1..12. For example, November (11) plus a quarter (3) gives 14, which
                // becomes February of the next year.
                if(mon > 12){
            		mon=mon-12;	
            		yr++;
            	} // if
            	// The current day of month is kept. java.util.Date rolls an out-of-range day
            	// forward, so the 31st of January plus one month yields a date in early March.
            	addMonthsDate=new Date(yr,mon-1,dat);
            
            }else if(tlInstallmentDateOn.equalsIgnoreCase("EOM")){
            	int days=daysInMonth(mon,yr);                
            	mon=mon+month;
				if(mon > 12){
                   	mon=mon-12;
                   	yr++;
            	} // if
            	// Only the day count of the target month decides the date. For example, January
            	// with mode M in year 124 gives February 29.
            	int dayss=daysInMonth(mon,yr);
                addMonthsDate=new Date(yr,mon-1,dayss);

        	}else if(tlInstallmentDateOn.equalsIgnoreCase("15M")){
        			dat=15;
        			mon=mon+month;
        			if(mon > 12){
                  		mon=mon-12;
                  		yr++;
                	} //if
                 	addMonthsDate=new Date(yr,mon-1,dat);

            }else if(tlInstallmentDateOn.equalsIgnoreCase("BOM")){
                   	dat=1;
                   	mon=mon+month;
                   	if(mon > 12){
                  		mon=mon-12;
                  		yr++;
                	} //if
                   	addMonthsDate=new Date(yr,mon-1,dat);
            }else{
            	addMonthsDate=nextDueDate;
                   		
                // The stored NextDueDate is used as given unless a disbursement is present or it
                // is null. In that case it is reread by query 1005 using bank and account ISN, and
                // only the first row is taken.
                if(disbursementAmt>0 || nextDueDate==null){
                   	Vector vecType =new Vector();
                   	Vector vecData =new Vector();
                    RowSet rowSet = null;
                                        // select data for next due date
                           vecType.addElement("String");
                           vecData.addElement(reqData.getString("Bank"));
                           vecType.addElement("long");
                           vecData.addElement(String.valueOf(accISN));
                           try{                      
                        	   	// Any failure here, including an empty result, surfaces as the
                        	   	// same EJBException message.
                        	   	rowSet=dataCtlr.getRowSet(1005,vecType,vecData);
                        	   	rowSet.first();
                        	   	addMonthsDate=rowSet.getDate("NEXTDUEDATE");
                        	}catch (SQLException e) {
                           			throw new EJBException("No details found in TermLoansData table ! ");
                           	}catch (Exception e) {
                          			throw new EJBException("No details found in TermLoansData table ! ");
	    				}
            	}// if 
        	}// else
    }// else

    return addMonthsDate;
    }
    
    //Returns no. of Dates in particular Month
    private int daysInMonth(int month, int year){
    int days=0;
    if (month==1 || month==3 || month==5 || month==7 || month==8 || month==10 || month==12)
	days=31;
    else if (month==4 || month==6 || month==9 || month==11)
		days=30;
    else if (month==2)
	{            
                // year arrives as years since 1900, so 124 (2024) gives 29 days and 125 gives 28.
                if(year < 400 && (year % 4) == 0){
                    days=29;
                }else if( year > 400 && (year % 400) == 0){
                    days=29;
                }else{
                    days = 28;
                }
	}
    
    return days;	
    }


	/**
	 * The values must line up index by index with vFieldType (Date, long, Date), so adding or
	 * reordering a value means changing both vectors together.
	 */
	public void updateLoansDisb(long keyIsn,Date valueDate,Date disbAcctIsn)throws Exception
	{
        Vector vFieldType = new Vector();
		Vector vFieldValues = new Vector();
        	int tRef = 10237;

         vFieldType.add("Date");
	 vFieldType.add("long");
	 vFieldType.add("Date");

	 vFieldValues.add(disbAcctIsn);
     vFieldValues.add(new Long(keyIsn));
	 vFieldValues.add(valueDate);
         dataCtlr.updateRecord(tRef, vFieldType, vFieldValues);
	}

	/**
    * Validate the instrument code.
    */
    public RowSet validateInstrumentCode(String sBankCode, String sInstrCode,String sCurrCode,String sDenomReq,String sOwRemitAllowed)throws RemoteException,Exception
    {
        RowSet rsTermLoan = null;

        DataCtlr dCtrl = null;
        try
        {
            // This creates its own DataCtlr for each call instead of using the field, and any
            // lookup failure is wrapped with its cause.
            dCtrl = ((DataCtlrHome)new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome", "DataCtlr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();
        }
        catch(Exception ex)
        {
            throw new EJBException("Could not get data remote reference", ex);
        }


        StringBuffer sbQuery = new StringBuffer();
            sbQuery.append("SELECT INSTRBANK, INSTRBRANCH, INSTRMODULE, INSTRSCHEME, INSTRACCOUNTNO, INSTRUMENTOFTYPE FROM INSTRUMENTTYPES");
			sbQuery.append(" WHERE BANK =  '");
                sbQuery.append(escapeSql(sBankCode));
                sbQuery.append("' AND INSTRUMENTCODE =  '");
                sbQuery.append(escapeSql(sInstrCode));
				sbQuery.append("' AND OWREMITALLOWED =  '");
                sbQuery.append(escapeSql(sOwRemitAllowed));
                sbQuery.append("' AND CURRENCYCODE =  '");
                sbQuery.append(escapeSql(sCurrCode));
                sbQuery.append("' AND DENOMREQUIRED =  '");
                sbQuery.append(escapeSql(sDenomReq));
                sbQuery.append("'");
        String sqlStat = sbQuery.toString();

        try
        {
            rsTermLoan = dCtrl.getRowSet(sqlStat);
		// first() both confirms the result has a row and puts the cursor on it, so the caller can
		// read the first row straight away. An empty result is reported as an invalid instrument
		// code.
		if(rsTermLoan!= null && rsTermLoan.first())
		 	{
               return rsTermLoan;
		 }
		 else
		 {
                 throw new EJBException("Invalid instrument code " + sInstrCode);
		 }
        }
        catch(SQLException sqlex)
        {
            throw new  EJBException( "ERROR in fetching checking instrument code");
        }
    }

	// Doubles single quotes so a value cannot end the SQL string literal early.
	private static String escapeSql(String value)
	{
		// A null input stays null, and StringBuffer.append then writes the text "null" into the
		// query. For example, a'b becomes a''b.
		return value == null ? null : value.replace("'", "''");
	}

	private IDataMgr getDataMgr()
	{
	  try
	  {
		IDataMgrHome dataMgrHome = (IDataMgrHome) new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome", "IDataMgr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		return dataMgrHome.create();
	  }
	  catch(RemoteException rx) { throw new DMEjbException(new ExCode("remote.call.failed")); }
	  catch(javax.ejb.CreateException cx) { throw new DMEjbException(new ExCode("home.create.failed")); }
	}

 private void updateTransferRecord(Hashtable hProcessInfo,long batchNo,String sModuleCode,Date accountDate)throws Exception
 {
        int tableReference = 10477;
        Vector FieldTypes = new Vector();
        Vector FieldValues = new Vector();

	 String sProductCode = (String) hProcessInfo.get("ParentBank");
	 String sSchemeCode= (String) hProcessInfo.get("Branch");
	 String sTransferType= "";
	 Hashtable coatSelectionTable = new Hashtable();

	 BtchHdrCtlr bHeaderCtlr = batchHdrCtlr;
           coatSelectionTable =  bHeaderCtlr.getTrfrHdrBatchDetails(batchNo, sProductCode, sSchemeCode, accountDate);
           RowSet rsTransactionHeaderEntry = (RowSet)coatSelectionTable.get("rsTxnHdr");
        // Only the first header row is read. With no header row, the transfer type stays an empty
        // string.
        if (rsTransactionHeaderEntry!= null && rsTransactionHeaderEntry.next())
	    {
		sTransferType= rsTransactionHeaderEntry.getString("REMOTETXNID");
	     }
	 	// These seven types pair with the seven values below in order. The scheme code is sent
	 	// both first and fourth.
	 	FieldTypes.add("String");
		FieldTypes.add("String");
		FieldTypes.add("String");
		FieldTypes.add("String");
		FieldTypes.add("long");
		FieldTypes.add("String");
		FieldTypes.add("Date");
		
		FieldValues.add(sSchemeCode);
		FieldValues.add(sTransferType);
		 FieldValues.add(sProductCode);
		 FieldValues.add(sSchemeCode);
		 FieldValues.add(new Long(batchNo));//batchno
		FieldValues.add(sModuleCode);
		FieldValues.add(accountDate);

		dataCtlr.updateRecord(tableReference, FieldTypes, FieldValues);
 }

	
	private void insertCharges(Hashtable hUserInfo, ArrayList arlistChargeCode,ArrayList arlistChargeAmount, Hashtable hParentAcctDets,long batchNo)  throws Exception
    {
            String sChargeCode = "" ;
            HashMap chargeDetailsMap = null;
		ChangesTxn changeTransact;

            double dChargeAmount = 0.0;
        	 double dActualChargeAmt =  0.0;

        	String sBank = (String) hParentAcctDets.get("Bank");
	  	String sBranch = (String ) hParentAcctDets.get("Branch");
 	  	String sCategory = (String) hParentAcctDets.get("Module");
  	  	String sGroup = (String) hParentAcctDets.get("Scheme");
  	  	String sAcctID = (String) hParentAcctDets.get("AcctNo");
  	  	// AcctISN must be a non-null Long, or this line throws.
  	  	long lParentAcctIsn = ((Long) hParentAcctDets.get("AcctISN")).longValue();
          
          String sEnteredBy = (String )  hUserInfo.get("strUser");
          Date enteredDate = (Date) hUserInfo.get("currentDate");
          	
 		// A single record is reused for every charge. Only the charge code and the two amounts
 		// change between inserts.
 		changeTransact = new ChangesTxn();
			changeTransact.setBank(sBank);
			changeTransact.setBranch(sBranch);
			changeTransact.setModule(sCategory);
			changeTransact.setScheme(sGroup);
			changeTransact.setAcctNo(sAcctID);
			changeTransact.setAcctIsn(lParentAcctIsn);
			changeTransact.setEnteredDate(enteredDate);
			changeTransact.setEnteredBy(sEnteredBy);
			changeTransact.setBatchNo(batchNo);
			changeTransact.setStatus("I"); 

          // The list of charge codes only sets the loop count. Each code is read from the map at
          // the same index, so arlistChargeAmount must be at least as long.
          for(int i =0 ; i< arlistChargeCode.size();i++)
          {
				chargeDetailsMap = new HashMap ();
				chargeDetailsMap = (HashMap) arlistChargeAmount.get(i);
			    // A missing or non-Double ChargeAmountNew or ChargeAmount entry throws here.
			    dActualChargeAmt = ((Double) chargeDetailsMap.get("ChargeAmountNew")).doubleValue();
			    dChargeAmount = ((Double) chargeDetailsMap.get("ChargeAmount")).doubleValue();	/// variable not used 
			    sChargeCode = (String)chargeDetailsMap.get("ChargeCode");

  	  		// Charges of zero or less are skipped and never inserted.
  	  		if(dActualChargeAmt  >  0.0)
           	{
				// insert the charge transaction.
				changeTransact.setChargeCode(sChargeCode);
				changeTransact.setEnteredAmount(dActualChargeAmt);
				changeTransact.setModifiedAmount(dActualChargeAmt);

				try
        		{
            			getDataMgr().insertPO(changeTransact); 
        		}
        		catch(SQLException sqle)
        		{
            			Object[] args = {changeTransact.getTableName()};
            			throw new DMEjbException(new ExCode("error.ins.table", args), sqle);
        		}
	    	}
          }
	}

	public ChangesTxn [] getChangesTxnDetail(long lBatchNo,Date enteredDate,String sBank,String sBranch)throws RemoteException
	{
		ChangesTxn chgTxnPO[] = null;

		IDataMgr dmgr = null;
		QueryByExample queryExample = new QueryByExample();
		// The class is loaded on the first call and kept in a static field. Concurrent first calls
		// may each load it, but they get the same class.
		ChangesTxn    expchgTxnPO = (ChangesTxn ) queryExample.makeExamplePO(beanClass == null ? (beanClass = loadClassByName("dm.persist.accounts.ChangesTxn")) : beanClass);
			expchgTxnPO.setBank(sBank);
			expchgTxnPO.setBranch(sBranch);
			expchgTxnPO.setBatchNo(lBatchNo);
			expchgTxnPO.setEnteredDate(enteredDate);
			

		try
		{
            dmgr = getDataMgr();
					// The match is made on bank, branch, batch number and entered date only.
					chgTxnPO = (ChangesTxn [] )dmgr.getPOList(queryExample);
		}
	       catch(SQLException sqlx)
		 {
		 	Object[] objFillArgs = {"CHANGESTXN"};

	         // throw with a message and keep the original exception
            throw new DMEjbException(new ExCode("error.fetch.table", objFillArgs), sqlx);
		 
		}
		return (chgTxnPO);
	}

	public void updateChangesTxns(ChangesTxn [] chgTxnPO, long lBatchNo)throws RemoteException
	{
		// These are parallel arrays. queryExample[i] selects rows by bank, branch, account ISN,
		// charge code and entered date, and chrgTxnPOTemp[i] holds the values to write there. A
		// null array fails here, and an empty one sends empty batches.
		QueryByExample [] queryExample = new QueryByExample[chgTxnPO.length];
		ChangesTxn [] expChgTxnPO = new ChangesTxn[chgTxnPO.length];
		ChangesTxn [] chrgTxnPOTemp = new ChangesTxn[chgTxnPO.length];
		for(int i =0; i < chgTxnPO.length; i ++)
		{
			queryExample[i] = new QueryByExample();
			expChgTxnPO[i] = (ChangesTxn ) queryExample[i].makeExamplePO(beanClass == null ? (beanClass = loadClassByName("dm.persist.accounts.ChangesTxn")) : beanClass);
			expChgTxnPO[i].setBank(chgTxnPO[i].getBank());
			expChgTxnPO[i].setBranch(chgTxnPO[i].getBranch());
			
			expChgTxnPO[i].setAcctIsn(chgTxnPO[i].getAcctIsn());
			expChgTxnPO[i].setChargeCode(chgTxnPO[i].getChargeCode());
			expChgTxnPO[i].setEnteredDate(chgTxnPO[i].getEnteredDate());
			
			chrgTxnPOTemp[i] = new ChangesTxn();
			chrgTxnPOTemp[i].initPrimitivesAsNull();
			chrgTxnPOTemp[i].setTransferAuthorityBy(chgTxnPO[i].getEnteredBy());
			chrgTxnPOTemp[i].setStatus("A");
			// The entered amount and entered date become the transacted amount and transaction
			// date, and the entering user is recorded as the transfer authority.
			chrgTxnPOTemp[i].setTransactedAmount(chgTxnPO[i].getEnteredAmount());
			chrgTxnPOTemp[i].setTransactionDate(chgTxnPO[i].getEnteredDate());
			chrgTxnPOTemp[i].setBatchNo(lBatchNo);
		}
		try
		{
			getDataMgr().updatePOBatch(chrgTxnPOTemp, queryExample);
		}
		catch(SQLException sqle)
        	{
            		Object[] args = {"CHANGESTXN"};
            		throw new DMEjbException(new ExCode("error.upd.table", args), sqle);
        	}
	}

	public void updateLoanDisbursment(DHash hashTable, long sLoanAcctAuth) throws RemoteException
   	{
		String sBankCode = (String)hashTable.get("Bank");
		String sBranchCode = (String)hashTable.get("Branch");
		Date valueDate = (Date) hashTable.get("currentDate");
		
		IDataMgr dataMgr = null;
		
		updateLoansDisb(hashTable);
    	}
    
    public IMainMgr getMainMgr()
	{
		IMainMgr mgr = null;
		try
		{
			IMainMgrHome home = (IMainMgrHome)new EJBHomeCache().getHome("dm.bean.common.IMainMgrHome", "IMainMgr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			mgr =home.create();
		}
		catch (RemoteException rx){ throw new DMEjbException (new ExCode("remote.call.failed"), rx);}
		catch (CreateException cx){ throw new DMEjbException (new ExCode("home.create.failed"), cx);}
		return mgr;
	}

	public static Class loadClassByName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfe)
		{
			// This rethrows as an Error rather than an Exception, so callers that only catch
			// Exception will not stop it.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
