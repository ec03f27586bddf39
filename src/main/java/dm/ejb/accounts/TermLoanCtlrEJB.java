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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Stateless-style session bean for term-loan limit, sanction letter, hearing and suit queries. It
 * builds SQL as strings, quoting every text value through sqlText, and delegates execution to
 * DataCtlr.
 */
public class TermLoanCtlrEJB implements SessionBean
{
	private final String termLoanCode = "TL";
	private final String demandLoanCode = "DL";
	private final String loanCode = "L";
	private final String receiptCode ="R";
	private final String creditCode = "C";
	private final String transferCode = "T";
	private final String transferCreditCode = "TRCR";
	private final String transferDebitCode = "TRDR";
	private final String entryTypeCode ="E";
	private final String debitCode = "D";
	private final String cashCreditCode = "CSCR";
	private final Date defaultDate = new Date(-1900, 0, 0);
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
}
