package dm.ejb.accounts;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryCollection;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.SPInfo;
import dm.persist.remit.UnusableInstrHist;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Apart from dateFormat and the constant strings the bean keeps nothing between calls; every
 * method takes its inputs as arguments, so one instance can serve unrelated requests in turn.
 */
public class TDModifyCtlrEJB implements SessionBean
{
	private final String ACTION_AUTHORIZE = "A";
	private final String ACTION_UPDATE = "U";
	private final String ACTION_INSERT = "I";

    //Instance variables
	private SimpleDateFormat dateFormat;

	public TDModifyCtlrEJB() throws Exception{}
    public void ejbCreate() throws CreateException,Exception
    {
        try
        {
			dateFormat = new SimpleDateFormat("dd-MMM-yyyy");	        
        }
        catch (Exception e)
        {
            // Any failure is replaced by an EJBException with a fixed message; the cause is not
            // attached.
            throw new EJBException("Error occured in ejbCreate");
        }
    }
	/**
	 * The container callbacks do nothing; the bean holds no resources that need releasing on
	 * removal or passivation.
	 */
	public void ejbRemove(){}
	public void ejbActivate(){}
	public void ejbPassivate(){}
	public void setSessionContext(SessionContext x){}

	/**
	 * Returns the SprtRcptTypes value of the SchemeDefinitions row for the Bank, Branch, Module
	 * and Scheme in myHash, in upper case, or an empty string when that column is null. A missing
	 * scheme row ends in an EJBException naming the scheme.
	 */
	public String getSeperateReceipt(Hashtable myHash) throws SQLException,Exception
	{
		String strParBank = "";
		String strParBranch = "";
		String strBank ="";
		String strBranch ="";
		String strModule = "";
		String strScheme = "";
		Date dtCurrDate = null;
		Date dtMaturityDate = null;
		Date dtSysDate = null;
		String strSprtRcptTypes = "";
		Hashtable phTable = new Hashtable(10);
		int intRecordCount=0;
		String strLocalCurCode = "";

		// The DataCtlr bean is created outside the try, so a lookup or create failure reaches the
		// caller unwrapped.
		DataCtlr dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
			strParBank = (String)myHash.get("ParentBank");
			strParBranch = (String)myHash.get("ParentBranch");
			strBank = (String)myHash.get("Bank");
			strBranch = (String)myHash.get("Branch");
			strModule = (String)myHash.get("Module");
			strScheme = (String)myHash.get("Scheme");
			dtCurrDate = (Date)myHash.get("CurrentDate");

			String strSQL = "SELECT * FROM SchemeDefinitions WHERE "+ 	        					
			"Bank=? AND Branch=? "+
			"AND Module=? AND Scheme=?";
			RowSet resultSet=getDataMgr().getRowSet(strSQL,new Object[]{strBank,strBranch,strModule,strScheme});
			// Emptiness probe: next() finds a first row and beforeFirst() rewinds; with no row a
			// plain Exception is thrown. The catch turns that, and any failure of the probe
			// itself, into an EJBException, which the outer catch then rewraps with the same
			// message.
			try
			{
				if(resultSet.next())
					resultSet.beforeFirst();
				else
					throw new Exception("No Record Found"); 
			}
			catch(Exception e)
			{
				resultSet=null;
				throw new EJBException("No scheme details for the scheme: "+strScheme);
			}
			if(resultSet!=null)
			{
				// Only the first row is read, so if several scheme rows matched, the later ones
				// are ignored.
				resultSet.first();
				{	
					if(resultSet.getString("SprtRcptTypes")!=null)
						strSprtRcptTypes = resultSet.getString("SprtRcptTypes").toUpperCase();	
				}		
			}
		}
		catch(SQLException e)
		{
			// The new SQLException carries only the message; SQL state, vendor code and cause of
			// the original are dropped.
			throw new SQLException(e.getMessage());
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			dataCtlr=null;
		}
		dataCtlr=null;
		return strSprtRcptTypes;
	}

/**
*this method looks up the unusable instrument history records of an account for the given action date
*	returns a rowset holding the matching records
*/

	public RowSet CheckRecord(long lngAcctISN,java.sql.Date MaturityDte)throws Exception{

			String strSql="SELECT * FROM UnusableInstrHist WHERE AccountISN= ? AND ActionDate=?";
			RowSet rs=null;
			Object[] arrStatement=new Object[]{new Long(lngAcctISN),MaturityDte};
			IDataMgr dm=null;
			try{			
				// The rowset is returned as the data manager gives it, without an emptiness check,
				// so callers must test for rows themselves; RuntimeExceptions pass through
				// unchanged and checked failures leave through the throws clause.
				rs=getDataMgr().getRowSet(strSql,arrStatement);				
			}catch(RuntimeException re){
				throw re;
			}
			return rs;
	}

	/**
	 * Reads the first TDreceiptInstrLnk row for the Bank, Branch, Module and Scheme in myHash,
	 * joined to INSTRUMENTTYPES for its description, and returns it as a DHash with keys
	 * strInstruCode, strInstruDesc, lngLastInstrNo, lngCurrInstrNo and strInstruSeries. When
	 * InstrumentCode is null the DHash holds empty strings and zeros. No link row raises an
	 * EJBException naming the scheme.
	 */
	public DHash getInstrumentDetails(Hashtable myHash) throws SQLException,Exception{
		
		String strParBank = "";
		String strParBranch = "";
		String strBank ="";
		String strBranch ="";
		String strModule = "";
		String strScheme = "";
		Date dtCurrDate = null;
		Date dtMaturityDate = null;
		Date dtSysDate = null;
		DHash phTable=new DHash();
		String strSprtRcptTypes = "";
		int intRecordCount=0;
		String strLocalCurCode = "";
		String strInstruCode = "";
		String strInstruDesc = "";
		long lngLastInstrNo = 0;
		long lngCurrInstrNo = 0;
		String strInstruSeries="";

		DataCtlr dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		
		try
		{
			strParBank = (String)myHash.get("ParentBank");
			strParBranch = (String)myHash.get("ParentBranch");
			strBank = (String)myHash.get("Bank");
			strBranch = (String)myHash.get("Branch");
			strModule = (String)myHash.get("Module");
			strScheme = (String)myHash.get("Scheme");
			dtCurrDate = (Date)myHash.get("CurrentDate");
			
			// Inner join on bank and instrument code: a link row whose instrument code has no
			// INSTRUMENTTYPES row for the same bank is not returned, and so counts as missing.
			String strSQL = "SELECT A.*, B.DESCRIPTION DESCRIPTION FROM TDreceiptInstrLnk A, INSTRUMENTTYPES B WHERE A.Bank = B.Bank and "+
			"A.InstrumentCode = B.InstrumentCode and A.Bank=? AND A.Branch=? "+
			"AND A.Module=? AND A.Scheme=?";
			System.out.println("tdmodifyctlrejb - 666666666666666666666 getInstrumentDetails ---- strSQL :"+strSQL);

			RowSet resultSet=getDataMgr().getRowSet(strSQL,new Object[]{strBank,strBranch,strModule,strScheme});
			// Same emptiness probe as getSeperateReceipt: any probe failure becomes an
			// EJBException.
			try
			{
				if(resultSet.next())
					resultSet.beforeFirst();
				else
					throw new Exception("No Record Found");
			}
			catch(Exception e)
			{
				resultSet=null;
				throw new EJBException("No Instrument Code Details for Scheme: "+strScheme);
			}
			
			if(resultSet!=null)
			{
				resultSet.beforeFirst();
				// first() places the cursor on row one whatever its earlier position; later rows
				// are ignored.
				resultSet.first();
				{
					if(resultSet.getString("InstrumentCode")!=null)
					{
						strInstruCode = (resultSet.getString("InstrumentCode"));
						strInstruDesc = (resultSet.getString("Description"));
						// getLong gives 0 for a SQL NULL, so a null LastInstrNo or Currentinstrno
						// is reported as 0.
						lngLastInstrNo = (resultSet.getLong("LastInstrNo"));
						lngCurrInstrNo = (resultSet.getLong("Currentinstrno"));
						strInstruSeries = (resultSet.getString("Series"));
						System.out.println("lngLastInstrNo from TDModifyCtlr getInstrumentDetails"+lngLastInstrNo);
					}
				}		
			}
		}
		catch(SQLException e)
		{
			throw new SQLException(e.getMessage());
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			dataCtlr=null;
		}
		dataCtlr=null;
		// The DHash is filled after the try, so these keys are set only on success; a thrown
		// exception returns nothing.
		phTable.putString("strInstruCode",strInstruCode);
		phTable.putString("strInstruDesc",strInstruDesc);	
		phTable.putLong("lngLastInstrNo",lngLastInstrNo);
		phTable.putLong("lngCurrInstrNo",lngCurrInstrNo);
		phTable.putString("strInstruSeries",strInstruSeries);
		return phTable;
	}

	/**
	 * Returns the InstrumentInventory value of the InstrumentTypes row for a bank and instrument
	 * code, or null when no such row exists. A failure of the query itself is rethrown.
	 */
	public String getInstrumentInv(String strBank, String strInstrType)throws Exception
	{
		String strSQL = "SELECT InstrumentInventory FROM InstrumentTypes WHERE Bank=?"+
							" AND InstrumentCode=?";
		RowSet rsInstrInv = null;
	   String strInstr=null;
		System.out.println(strSQL);
	   DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
			try
			{
				rsInstrInv=getDataMgr().getRowSet(strSQL,new Object[]{strBank,strInstrType});
				// An empty result throws here but the catch keeps it quiet, since rsInstrInv is
				// then non-null; only a query call that threw or returned null leaves rsInstrInv
				// null and is rethrown.
				if(rsInstrInv.next())
					rsInstrInv.beforeFirst();
				else
					throw new Exception("No Record Found");
			}
			catch(Exception e)
			{
				// a missing record leaves strInstr null
				if(rsInstrInv==null)
					throw e;
			}
		}
		finally
		{
			dataCtlr=null;
		}
		// Rewinds again so next() reads the first row in both cases; on an empty result next() is
		// false and strInstr stays null.
		rsInstrInv.beforeFirst();
		if(rsInstrInv.next())
	   	strInstr = rsInstrInv.getString("InstrumentInventory");			
		System.out.println("\n got the InstrumentInventory\n"+strInstr);
		return strInstr;
	}

	/**
	 * Lists the books of one instrument type at the Bank and Branch in myHash that have BookStatus
	 * 'A' and a StartNo above aLong, in StartNo order, as indexed entries under the keys Series+i,
	 * StartNo+i, EndNo+i and BookStatus+i. No qualifying book raises an EJBException naming the
	 * instrument type.
	 */
	public Hashtable getReceiptNo(Hashtable myHash, String strInstrType,long aLong)throws SQLException,Exception
	{
		String strParBank = "";
		String strParBranch = "";
		String strBank ="";
		String strBranch ="";
		String strModule = "";
		String strScheme = "";
		Date dtCurrDate = null;
		Date dtMaturityDate = null;
		Date dtSysDate = null;
		Hashtable phTable = new Hashtable(10);
		String strSprtRcptTypes = "";
		int intRecordCount=0;
		String strLocalCurCode = "";
		long lngStartNo = 0;
		long lngEndNo = 0;
		String strSeries = "";
		String strBookStatus = "";

		DataCtlr dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
			strParBank = (String)myHash.get("ParentBank");
			strParBranch = (String)myHash.get("ParentBranch");
			strBank = (String)myHash.get("Bank");
			strBranch = (String)myHash.get("Branch");
			strModule = (String)myHash.get("Module");
			strScheme = (String)myHash.get("Scheme");
			dtCurrDate = (Date)myHash.get("CurrentDate");

			// StartNo > ? is strict: with aLong = 100, books starting at 101 and 151 come back as
			// index 0 and 1, while a book starting at 100 is left out.
			String strSQL = "SELECT * FROM InventoryBookWise WHERE "+ 	        					
			"Bank=? AND Branch=? "+
			"AND InstrumentType=? AND StartNo > ? " + "AND BookStatus='A' "+"Order by StartNo ";
			System.out.println(strSQL);
			RowSet resultSet=getDataMgr().getRowSet(strSQL,new Object[]{strBank,strBranch,strInstrType,new Long(aLong)});
			try
			{
				if(resultSet.next())
					resultSet.beforeFirst();
				else
					throw new Exception("No Record Found"); 
			}
			catch(Exception e)
			{
				resultSet=null;
				throw new EJBException("No Receipts available for issue: "+strInstrType);
			}
			
			if(resultSet!=null)
			{
				int intIndex=0;
				// The probe left the cursor before the first row, so the loop visits every row
				// from the first. No count key is stored; callers read indices from 0 until a key
				// is missing.
				while (resultSet.next())
				{
					strSeries = (resultSet.getString("Series"));
					// Hashtable rejects null values, so a null Series makes put throw
					// NullPointerException, which the outer catch reports as an EJBException.
					phTable.put("Series"+intIndex,strSeries);
							
					// getLong returns 0 for a SQL NULL, so a null StartNo or EndNo is stored as a
					// Long of 0 rather than skipped.
					if(new Long(resultSet.getLong("StartNo"))!=null)
					{
						lngStartNo = (resultSet.getLong("StartNo"));
						phTable.put("StartNo"+intIndex,new Long(lngStartNo));
					}
					if(new Long(resultSet.getLong("EndNo"))!=null)
					{
						lngEndNo = (resultSet.getLong("EndNo"));
						phTable.put("EndNo"+intIndex,new Long(lngEndNo));
					}
					if(resultSet.getString("BookStatus")!=null)
					{
						strBookStatus = (resultSet.getString("BookStatus"));
						phTable.put("BookStatus"+intIndex,strBookStatus);
					}
					intIndex++;
				}		
			}
		}	
		catch(SQLException e)
		{
			throw new SQLException(e.getMessage());
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			dataCtlr=null;
		}
		dataCtlr=null;
		return phTable;
		
	}
	/**
	 * Checks that receipt number lngRcptNo1 starts a book at the Bank and Branch in myHash and
	 * that the book has status 'A', and returns its InstrumentType and BookStatus in a Hashtable.
	 * The pair lngRcptNo1, lngRcptNo2 is first passed to ValidatorCtlr.valReceiptNo, and a false
	 * result stops the call with an EJBException.
	 */
	public Hashtable getReceiptDetails(Hashtable myHash, long lngRcptNo1,long lngRcptNo2, long lngRcptNo3)throws SQLException,Exception
	{
		String strParBank = "";
		String strParBranch = "";
		String strBank ="";
		String strBranch ="";
		String strModule = "";
		String strScheme = "";
		Date dtCurrDate = null;
		Date dtMaturityDate = null;
		Date dtSysDate = null;
		Hashtable phTable = new Hashtable(10);
		String strSprtRcptTypes = "";
		int intRecordCount=0;
		String strLocalCurCode = "";
		long lngStartNo = 0;
		long lngEndNo = 0;
		String strSeries = "";
		String strBookStatus = "";

		ValidatorCtlr Value = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
		DataCtlr dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
			strParBank = (String)myHash.get("ParentBank");
			strParBranch = (String)myHash.get("ParentBranch");
			strBank = (String)myHash.get("Bank");
			strBranch = (String)myHash.get("Branch");
			strModule = (String)myHash.get("Module");
			strScheme = (String)myHash.get("Scheme");
			dtCurrDate = (Date)myHash.get("CurrentDate");

			if(!Value.valReceiptNo(lngRcptNo1,lngRcptNo2))
			{
				throw new EJBException("Receipt Number cannot be greater than End Number");
			}
			
			// Matches on StartNo only, not instrument type or series; with several matching books
			// the first row decides.
			String strSQL = "SELECT * FROM InventoryBookWise WHERE "+
			"Bank=? AND Branch=? "+
			"AND StartNo=?";
			RowSet resultSet=getDataMgr().getRowSet(strSQL,new Object[]{strBank,strBranch,new Long(lngRcptNo1)});
			try
			{
				if(resultSet.next())
					resultSet.beforeFirst();
				else
					throw new Exception("No Record Found"); 
			}
			catch(Exception e)
			{
				resultSet=null;
				throw new EJBException("No Receipt Status for: "+lngRcptNo1);
			}
			if(resultSet!=null)
			{
				resultSet.first();
				if(resultSet.getString("InstrumentType")!=null)
				{
					phTable.put("InstrumentType",resultSet.getString("InstrumentType"));
				}
				// A null BookStatus is not stored and leaves strBookStatus empty, so the error
				// message below then shows ''.
				if(resultSet.getString("BookStatus")!=null)
				{
					strBookStatus = (resultSet.getString("BookStatus"));
					phTable.put("BookStatus",strBookStatus);
				}
				
				// The validator receives the rowset on its first row together with the required
				// status 'A'; a false result is reported with the status just read.
				if(!Value.valReceiptStatus(resultSet,"A")) 
				{
					throw new EJBException("Status of entered Receipt is '"+strBookStatus+"'. Please enter correct Receipt number");
				}
					
			}
		}
		catch(SQLException e)
		{
			throw new SQLException(e.getMessage());
		}
		catch (Exception e)
		{
			// Validator rejections are EJBExceptions and pass through here again, rewrapped with
			// the same message.
			throw new EJBException(e.getMessage());
		}
		finally
		{
						Value=null;
			dataCtlr=null;
		}
		Value=null;
		dataCtlr=null;
		return phTable;
	}

	/**
	 * Throws an EJBException reporting exhausted inventory when lngRcptNo2 is greater than
	 * lngRcptNo1 and otherwise returns true; it never returns false. With 150 and 150 it returns
	 * true, with 150 and 151 it throws.
	 */
	public boolean getReceiptDetails(long lngRcptNo1,long lngRcptNo2)throws SQLException,Exception
	{
		boolean blGetReceipt = true;
		
		if(lngRcptNo2>lngRcptNo1)
		{
			throw new EJBException("Issued Receipt Inventory is exausted: Please issue new TD receipt book\n");
		}
		return blGetReceipt;
	}
	/**
	 * Updates the TDreceiptInstrLnk row of the Bank, Branch, Module and Scheme in myHash:
	 * LastInstrNo becomes the argument and Currentinstrno becomes the lngNewRcptNo value of myHash
	 * plus one. With lngNewRcptNo 120 and an argument of 200 the row gets LastInstrNo 200 and
	 * Currentinstrno 121. Returns true, or throws SQLException when no row was updated.
	 */
	public boolean updateLastInstrNo(Hashtable myHash,long lngLastInstrNo)throws Exception
	{
		boolean blUpdateLastRcptNo = false;
		
		long lngNewRcptNo = 0;
		
		String strBankCode = (String)myHash.get("Bank");
		String strBranchCode = (String)myHash.get("Branch");
		String strModuleCode = (String)myHash.get("Module");
	    String strSchemeCode = (String)myHash.get("Scheme");
	    // Unboxing requires a Long under lngNewRcptNo; a missing key throws NullPointerException
	    // before any SQL is sent.
	    lngNewRcptNo = (Long)myHash.get("lngNewRcptNo");
	    long lngCurrInstrType = lngNewRcptNo + 1;
	    
	    // Built as literal SQL: the numbers are concatenated directly and text values are quoted
	    // after escapeQuotes doubles their single quotes.
	    String strSQL ="update TDreceiptInstrLnk set "+
		"LastInstrNo="+lngLastInstrNo+", "+
		"Currentinstrno="+lngCurrInstrType+"  "+	
		"WHERE Bank='"+escapeQuotes(strBankCode)+"' "+
		"AND Branch='"+escapeQuotes(strBranchCode)+"' "+
		"AND Module= '"+escapeQuotes(strModuleCode) +"' AND Scheme='"+escapeQuotes(strSchemeCode)+"'";
		int intRecordCount = 0;
        DataCtlr DataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
			try
			{
				intRecordCount=DataCtlr.updateRecord(strSQL);
				if(intRecordCount == 0)
					throw new SQLException("Error occured while updation in TDReceiptInstrLink table");
				else
					blUpdateLastRcptNo = true;
			}
			catch(SQLException e)
			{
				throw new SQLException(e.getMessage());
			}
		}
		finally
		{
			DataCtlr=null;
		}
		return blUpdateLastRcptNo;
	}
	/**
	 * Appends one AuditTrail row recording a receipt number change for the Bank, Branch, Module
	 * and Scheme in myHash, with TableName, ColumnName and UserID also from myHash, the old and
	 * new numbers as values and the address of the host running the bean as MachineId. SerialNo is
	 * the current maximum for that bank, branch, module and scheme plus one. Returns true or
	 * throws.
	 */
	public boolean addAuditTrail(Hashtable myHash,long lngOldRcptNo,long lngNewRcptNo)throws Exception
	{
		boolean blAddAuditTrail = false;
		
		String strBankCode = (String)myHash.get("Bank");
		String strBranchCode = (String)myHash.get("Branch");
		String strModuleCode = (String)myHash.get("Module");
		String strSchemeCode = (String)myHash.get("Scheme");
		Date dtCurrDate =(Date)myHash.get("CurrentDate");		
		// account columns are written as SQL nulls
		String strAccountNo = null;
		Long lngAccountISN = null;
		Long lngCustomerISN = null;		
				
		String strTableName = (String)myHash.get("TableName");
		String strColName = (String)myHash.get("ColumnName");
		
		String strUserID = (String)myHash.get("UserID");
		String strLoginId = " ";
		
		String strMachineId = "";

		long lngAuditLogLastRecord = 0;	
		
		DataCtlr DataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
			try
			{
				// The host address is looked up first, so a failure here aborts before any query
				// or insert.
				strMachineId = InetAddress.getLocalHost().getHostAddress();

			}
			catch(Exception e)
			{
				throw e;
			}
			//Now as MachineId is set up
			String strSQL2 = "Select max(SerialNo) from AuditTrail WHERE Bank=? "+
			"AND Branch=? "+
			"AND Module=? "+
			"AND Scheme=?";

			// Max without GROUP BY yields exactly one row even when nothing matches, holding NULL,
			// so the empty branch of the probe below is not reached for a query that ran.
			RowSet rsAccts=getDataMgr().getRowSet(strSQL2,new Object[]{strBankCode,strBranchCode,strModuleCode,strSchemeCode});
			try
			{
				if(rsAccts.next())
					rsAccts.beforeFirst();
				else
					throw new Exception("No Record Found"); 
			}
			catch(Exception e)
			{
				rsAccts=null;
				throw new EJBException("No Receipt Status for: ");
			}
		
			rsAccts.beforeFirst();
			// getLong reads a NULL maximum as 0, so the first row for a scheme gets SerialNo 1;
			// with a maximum of 7 the new row gets 8.
			if(rsAccts.next())
				lngAuditLogLastRecord = rsAccts.getLong(1);
			lngAuditLogLastRecord++;

			// sysdate fills both SystemDate and SystemTime. The null account fields concatenate to
			// the bare word null, and the receipt numbers go in unquoted while text values are
			// quoted and escaped.
			String strSQL = "insert into AuditTrail"+
			"(SystemDate,"+
			"SystemTime,"+
			"Bank,"+
			"Branch,"+
			"Module,"+
			"Scheme,"+
			"AccountNo,"+
			"AccountISN,"+
			"CustomerISN,"+
			"SerialNo,"+
			"TableName,"+
			"ColumnName,"+
			"OldValue,"+
			"NewValue,"+
			"OperatorId,"+
			"MachineId,"+
			"CHANGEINDICATOR"+
			") "+
			"values("+
			"sysdate,"+
			"sysdate,"+
			"'"+escapeQuotes(strBankCode)+"',"+
			"'"+escapeQuotes(strBranchCode)+"',"+
			"'"+escapeQuotes(strModuleCode)+"',"+
			"'"+escapeQuotes(strSchemeCode)+"',"+
			strAccountNo+","+
			lngAccountISN+","+
			lngCustomerISN+","+
			lngAuditLogLastRecord+","+
			"'"+escapeQuotes(strTableName)+"',"+
			"'"+escapeQuotes(strColName)+"',"+
			lngOldRcptNo+","+
			lngNewRcptNo+","+
			"'"+escapeQuotes(strUserID)+"',"+
			"'"+escapeQuotes(strMachineId)+"',"+
			"'M')";

			int intRecordCount = 0;
		
			try
			{
				intRecordCount=DataCtlr.addNewRecord(strSQL);
				if(intRecordCount==0)
					throw new SQLException("Failed to insert record in AuditTrail");
				else
				{
					blAddAuditTrail = true;
				}
			}
			catch(SQLException e)
			{
				throw new SQLException(e.getMessage());
			}
		}
		finally
		{
			DataCtlr=null;
		}
		return blAddAuditTrail;
	}
	

	/**
	 * Inserts one row through numbered query 10301 from the Bank, Branch, InstrumentCode, Series,
	 * InstrumentNo, Reason, ActionDate, User and AcctISN entries of myHash. Returns true, or
	 * throws SQLException when nothing was inserted.
	 */
	public boolean addUnusableTDRec(Hashtable myHash)throws Exception
	{
		boolean blAddUnusableTDRec = false;
		String strBankCode = (String)myHash.get("Bank");
		String strBranchCode = (String)myHash.get("Branch");
		String strInstrCode = (String)myHash.get("InstrumentCode");
		String strSeries = (String)myHash.get("Series");
		// InstrumentNo and AcctISN are unboxed, so both must be present as Long values, or a
		// NullPointerException or ClassCastException is thrown before the insert.
		long lngReceiptNo = (Long)myHash.get("InstrumentNo");
		String strReason = (String)myHash.get("Reason");
		Date dtActionDate =(Date)myHash.get("ActionDate");
		String strUserID = (String)myHash.get("User");
		long lngAcctISN = (Long)myHash.get("AcctISN");
		
		Vector VectTyp = new Vector();
		Vector VectVal = new Vector();
		int intRecordCount = 0;

		// VectTyp and VectVal are parallel: position i of the type list names the type of value i,
		// in the order the query's placeholders expect, so both lists must change together.
		VectTyp.add("String");
		VectTyp.add("String");
		VectTyp.add("String");
		VectTyp.add("String");
		VectTyp.add("long");
		VectTyp.add("String");
		VectTyp.add("Date");
		VectTyp.add("String");
		VectTyp.add("long");
		
		VectVal.add(strBankCode);
		VectVal.add(strBranchCode);
		VectVal.add(strInstrCode);
		VectVal.add(strSeries);
		VectVal.add(new Long(lngReceiptNo));
		VectVal.add(strReason);
		VectVal.add(dtActionDate);
		VectVal.add(strUserID);
		VectVal.add(new Long(lngAcctISN));

		DataCtlr DataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		
		try
		{
			try
			{
				intRecordCount=DataCtlr.addNewRecord(10301, VectTyp, VectVal);
				if(intRecordCount==0)
					throw new SQLException("Failed to insert record in UnusableInstrumentHistory table");
				else
					blAddUnusableTDRec = true;
			}
			catch(SQLException e)
			{
				throw new SQLException(e.getMessage());
			}
		}
		finally
		{
			DataCtlr=null;
		}
		return blAddUnusableTDRec;
	}

	/**
	 * Inserts one UnusableInstrHist row for the receipt in InstrumentNo through IDataMgr.insertPO,
	 * filled from Bank, Branch, InstrumentCode, Series, Reason, ActionDate and User in myHash.
	 * Unlike addUnusableTDRec, no account ISN is set on the object. currentReceiptNoChange calls
	 * it once per skipped receipt number.
	 */
	public boolean addUnusableTDRecForCurrentReceipt(Hashtable myHash)throws Exception
	{
		boolean blAddUnusableTDRec = false;
		
		String strBankCode = (String)myHash.get("Bank");
		String strBranchCode = (String)myHash.get("Branch");
		String strInstrCode = (String)myHash.get("InstrumentCode");
		String strSeries = (String)myHash.get("Series");
		long lngReceiptNo = (Long)myHash.get("InstrumentNo");
		String strReason = (String)myHash.get("Reason");
		Date dtActionDate =(Date)myHash.get("ActionDate");
		// Relies on dateFormat from ejbCreate; ActionDate must be present, since formatting a null
		// date throws.
		String fdActionDate =dateFormat.format(dtActionDate);
		String strUserID = (String)myHash.get("User");
		
		int intRecordCount=0;
		
		UnusableInstrHist objUseInstr = new UnusableInstrHist();
		
		objUseInstr.setBank(strBankCode);
		objUseInstr.setBranch(strBranchCode);
		objUseInstr.setInstrumentCode(strInstrCode);
		objUseInstr.setSeries(strSeries);
		objUseInstr.setInstrumentNo(lngReceiptNo);
		objUseInstr.setReason(strReason);
		objUseInstr.setActionDate(dtActionDate);
		objUseInstr.setUserId(strUserID);
		
		try
		{
			intRecordCount=getDataMgr().insertPO(objUseInstr);
			if(intRecordCount==0)
				throw new SQLException("Failed to insert record in UnusableInstrumentHistory table");
			else
				blAddUnusableTDRec = true;
		}
		catch(SQLException e)
		{
			throw new SQLException(e.getMessage());
		}
		return blAddUnusableTDRec;
	}
	/**
	 * Marks the book starting at lngRcptNo of instrument type strInstrType with status 'U' through
	 * updateBookStatus. It returns true or throws, because updateBookStatus throws instead of
	 * returning false when no row changes.
	 */
	public boolean updateReceiptDetails(Hashtable myHash, String strInstrType,long lngRcptNo)throws SQLException,Exception
	{
		boolean blUpdateReceipt = false;
		
		String strChangeRec = "";
			
		try
		{
				if(updateBookStatus(myHash,"U",strInstrType,lngRcptNo))
					blUpdateReceipt = true;
		}	
		catch(SQLException e)
		{
			throw new SQLException(e.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}			
		
		return blUpdateReceipt;
	
	}
	/**
	 * Sets BookStatus of the InventoryBookWise rows matching the Bank and Branch of myHash,
	 * strInstrType and StartNo lngRcptNo to strChangeRec. Series is not in the filter, so every
	 * book of that type and start number at the branch changes. Returns true, or throws
	 * SQLException when no row matched.
	 */
	private boolean updateBookStatus(Hashtable myHash,String strChangeRec,String strInstrType,long lngRcptNo)throws SQLException,Exception
	{
		boolean blUpdatePeriod = false;
		
		String strParBank = "";
		String strParBranch = "";
		String strBank ="";
		String strBranch ="";
		String strModule = "";
		String strScheme = "";
		Date dtCurrDate = null;
		Date dtMaturityDate = null;
		Date dtSysDate = null;
		
		int intRecordCount=0;
		String strSQL = "";

		DataCtlr dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
			try
			{
				strParBank = (String)myHash.get("ParentBank");
				strParBranch = (String)myHash.get("ParentBranch");
				strBank = (String)myHash.get("Bank");
				strBranch = (String)myHash.get("Branch");
				strModule = (String)myHash.get("Module");
				strScheme = (String)myHash.get("Scheme");
				dtCurrDate = (Date)myHash.get("CurrentDate");
								
				strSQL ="UPDATE InventoryBookWise SET "+ 
				" BookStatus ='"+escapeQuotes(strChangeRec)+"'"+
				" WHERE Bank='"+escapeQuotes(strBank)+"'"+
				" AND Branch='"+escapeQuotes(strBranch)+"'"+
				" AND InstrumentType= '"+escapeQuotes(strInstrType) +"'"+
				" AND StartNo="+lngRcptNo;
								
				intRecordCount=dataCtlr.updateRecord(strSQL);
				if(intRecordCount==0)
					throw new SQLException("Error during updation");
				else
					blUpdatePeriod =true;
			}
			catch(SQLException e)
			{
				throw new SQLException(e.getMessage());
			}
			catch(Exception e)
			{
				// Non-SQL failures, such as a ClassCastException from a wrong myHash value,
				// surface as EJBException.
				throw new EJBException(e.getMessage());
			}			
		}
		finally
		{
			dataCtlr=null;
		}
		return blUpdatePeriod;
	}

	/**
	 * Returns the TDreceiptNo stored on the AccountMaster row with the AcctISN of myHash. A
	 * missing account and a receipt number of 0 both end in an EJBException; AcctNo only names the
	 * account in those messages.
	 */
	public long getTDReceiptNo(Hashtable myHash)throws SQLException,Exception
	{
		String strParBank = "";
		String strParBranch = "";
		String strBank ="";
		String strBranch ="";
		String strModule = "";
		String strScheme = "";
		Date dtCurrDate = null;
		Date dtMaturityDate = null;
		Date dtSysDate = null;
		String strSprtRcptTypes = "";
		int intRecordCount=0;
		String strLocalCurCode = "";
		String strAcctNo = "";
		long lngAcctISN = 0;
		long lngRcptNo = 0;
		
		DataCtlr dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
			strParBank = (String)myHash.get("ParentBank");
			strParBranch = (String)myHash.get("ParentBranch");
			strBank = (String)myHash.get("Bank");
			strBranch = (String)myHash.get("Branch");
			strModule = (String)myHash.get("Module");
			strScheme = (String)myHash.get("Scheme");
			strAcctNo = (String)myHash.get("AcctNo");
			lngAcctISN = (Long)myHash.get("AcctISN");
			dtCurrDate = (Date)myHash.get("CurrentDate");
			
			// AcctISN is a long and goes into the SQL text as digits, so this query runs through
			// DataCtlr without bound parameters.
			String strSQL = "SELECT TDreceiptNo FROM AccountMaster WHERE AccountISN="+
			lngAcctISN;
			
			RowSet resultSet=dataCtlr.getRowSet(strSQL);
			try
			{
				if(resultSet.next())
					resultSet.beforeFirst();
				else
					throw new Exception("No Record Found");
			}
			catch(Exception e)
			{
				resultSet=null;
				throw new EJBException("No account details for account: "+strAcctNo);
			}
			if(resultSet!=null)
			{
				resultSet.first();
				{	
					// getLong reports a SQL NULL as 0, so a null TDreceiptNo is handled like 0 by
					// the check below.
					if(new Long(resultSet.getLong("TDreceiptNo"))!=null)
						lngRcptNo = resultSet.getLong("TDreceiptNo");
					if(lngRcptNo == 0)
					{
						String strErr = "No Receipt Number for: ";
						strErr = strErr+"'"+strAcctNo+"'";
						strErr =strErr+". Please enter correct Account Number";	
						// Thrown as a plain Exception and caught by the outer handler, which
						// passes its message on inside an EJBException.
						throw new Exception(strErr);	
					}
				}		
			}
		}
		catch(SQLException e)
		{
			throw new SQLException(e.getMessage());
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			dataCtlr=null;
		}
		dataCtlr=null;
		return lngRcptNo;
	}
	
	/**
	 * Tells whether any AccountMaster row, in any bank or branch, holds tdreceiptNo. It returns
	 * true when at least one row matches and throws an EJBException otherwise, so false is never
	 * returned.
	 */
	public boolean chkAcctRecptNo(long tdreceiptNo)throws SQLException,Exception
	{
		String strParBank = "";
		String strParBranch = "";
		String strBank ="";
		String strBranch ="";
		String strModule = "";
		String strScheme = "";
		Date dtCurrDate = null;
		Date dtMaturityDate = null;
		Date dtSysDate = null;
		String strSprtRcptTypes = "";
		int intRecordCount=0;
		String strLocalCurCode = "";
		String strAcctNo = "";
		long lngAcctISN = 0;
		long lngRcptNo = 0;
		boolean returnVal = false;
		
		DataCtlr dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
			String strSQL = "SELECT Module, Scheme, AccountNo FROM AccountMaster where TDreceiptNo="+tdreceiptNo;
			RowSet resultSet=dataCtlr.getRowSet(strSQL);
			try
			{
				if(resultSet.next())
					resultSet.beforeFirst();
				else
					throw new Exception("No Record Found");
			}
			catch(Exception e)
			{
				resultSet=null;
				throw new EJBException("No Account Details");
			}
			if(resultSet!=null)
			{
				// The loop reads AccountNo, Scheme and Module of each row but keeps only the fact
				// that a row was seen.
				while (resultSet.next())
				{	
					String AcctNo = resultSet.getString("AccountNo");
					String Scheme = resultSet.getString("Scheme");
					String Module = resultSet.getString("Module");
					returnVal = true;
				}		
			}
		}
		catch(SQLException e)
		{
			throw new SQLException(e.getMessage());
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			dataCtlr=null;
		}
		dataCtlr=null;
		return returnVal;
	}
	
	/**
	 * Answers the reverse question of chkAcctRecptNo: true when no AccountMaster row in any bank
	 * or branch holds tdreceiptNo, false when one does. Any failure inside the probe also yields
	 * true, while a failure of getRowSet itself propagates.
	 */
	public boolean chkTDAcctRecptNo(long tdreceiptNo)throws SQLException,Exception
	{
		DataCtlr dataCtlr=null;
		boolean returnVal = false;
		String strSQL = "SELECT Module, Scheme, AccountNo, NameLong FROM AccountMaster where TDreceiptNo="+tdreceiptNo;
		try
		{
			dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
			RowSet resultSet=dataCtlr.getRowSet(strSQL);
			try
			{
				if(resultSet.next())
					resultSet.beforeFirst();
				else
					throw new Exception("No Record Found");
			}
			catch(Exception e)
			{
				returnVal = true;
				resultSet=null;
			}
		}
		finally
		{
			dataCtlr=null;
		}
		dataCtlr=null;
		return returnVal;
	}
	
	/**
	 * Same test as chkTDAcctRecptNo(long), limited to one bank and branch and run with bound
	 * parameters through getDataMgr.
	 */
	public boolean chkTDAcctRecptNo(long tdreceiptNo,String strBank,String strBranch)throws SQLException,Exception
	{
		DataCtlr dataCtlr=null;
		boolean returnVal = false;
		String strSQL = "SELECT Module, Scheme, AccountNo, NameLong FROM AccountMaster where TDreceiptNo="+
						"? and Bank=? AND Branch=?";
		try
		{
			dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
			RowSet resultSet=getDataMgr().getRowSet(strSQL,new Object[]{new Long(tdreceiptNo),strBank,strBranch});
			try
			{
				if(resultSet.next())
					resultSet.beforeFirst();
				else
					throw new Exception("No Record Found");
			}
			catch(Exception e)
			{
				returnVal = true;
				resultSet=null;
			}
		}
		finally
		{
			dataCtlr=null;
		}
		dataCtlr=null;
		return returnVal;
	}
	
	/**
	 * Same test limited to one bank, branch, scheme and module. The parameters are bound in
	 * placeholder order: receipt number, bank, branch, scheme, module.
	 */
	public boolean chkTDAcctRecptNo(long tdreceiptNo,String strBank,String strBranch,String strModule,String strScheme)throws SQLException,Exception
	{
		DataCtlr dataCtlr=null;
		boolean returnVal = false;
		String strSQL = "SELECT Module, Scheme, AccountNo, NameLong FROM AccountMaster where TDreceiptNo="+
						"? AND Bank=? AND Branch=? AND SCHEME=?"+
						" AND MODULE=?";
		try
		{
			dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
			RowSet resultSet=getDataMgr().getRowSet(strSQL,new Object[]{new Long(tdreceiptNo),strBank,strBranch,strScheme,strModule});
			try
			{
				if(resultSet.next())
					resultSet.beforeFirst();
				else
					throw new Exception("No Record Found");
			}
			catch(Exception e)
			{
				returnVal = true;
				resultSet=null;
			}
		}
		finally
		{
			dataCtlr=null;
		}
		dataCtlr=null;
		return returnVal;
	}
	/**
	 * Returns SPRTRCPTTYPES of SCHEMEDEFINITIONS for the module, scheme, branch and bank as
	 * stored, without the upper-casing done by getSeperateReceipt. A null column value is returned
	 * as null.
	 */
	public String getRecptType(String strBank,String strBranch, 
								  String strModule, String strScheme)throws SQLException,Exception 
	{
		DataCtlr dataCtlr=null;
		RowSet resultSet = null;
		String strSprRect = "";
		
		String strSQL ="SELECT SPRTRCPTTYPES FROM SCHEMEDEFINITIONS WHERE MODULE = ? " +
        "AND SCHEME = ? AND BRANCH = ? " +
		"AND BANK=?";
		try
		{
			dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
			// The array order module, scheme, branch, bank follows the placeholders of the WHERE
			// clause, not the method's parameter order.
			resultSet = getDataMgr().getRowSet(strSQL,new Object[]{strModule,strScheme,strBranch,strBank});
			// first() doubles as an emptiness test; the loop then rewinds and reads every row, so
			// the last matching row's value wins.
			if(resultSet!= null && resultSet.first())
			{
				resultSet.beforeFirst();
				while(resultSet.next())
				{
					strSprRect = resultSet.getString("SPRTRCPTTYPES");
				}
			}
			else
			{
				throw new Exception("No Receipt Type Defined");
			}
		}
		catch (Exception e)
		{
			// Every failure, SQLException included, is replaced by a plain Exception carrying only
			// the message.
			throw new Exception(e.getMessage());
		}
		finally
		{
			dataCtlr = null;
			resultSet = null;
		}
		return strSprRect;
	} 
	/**
	 * Moves an account onto a new receipt book. phTable must hold OldRecptNo and NewRecptNo as
	 * Long plus OldInstruType, OldRecptStatus, NewInstruType and NewRecptStatus as strings, and
	 * myHash the keys read by updateBookStatus, updateAcctMaster and addAuditEntry. Returns true
	 * or throws.
	 */
	public boolean updateInventory(Hashtable myHash,Hashtable phTable, String strUserId)throws SQLException,Exception
	{
		long lngOldRcptNo = 0;
		String strOldInstruType = "";
		String strOldRecptStatus = "";
		
		long lngNewRcptNo = 0;
		String strNewInstruType = "";
		String strNewRecptStatus = "";
		
		try
		{
			lngOldRcptNo = (Long)phTable.get("OldRecptNo");
			strOldInstruType = (String)phTable.get("OldInstruType");
			strOldRecptStatus = (String)phTable.get("OldRecptStatus");
			
			lngNewRcptNo = (Long)phTable.get("NewRecptNo");
			strNewInstruType = (String)phTable.get("NewInstruType");
			strNewRecptStatus = (String)phTable.get("NewRecptStatus");
			
			// Order: old book to 'U', new book to 'I', account to the new number, then one audit
			// row per change. Each update throws when nothing changed, so the audit rows are
			// written only after all three updates went through.
			updateBookStatus(myHash,"U",strOldInstruType,lngOldRcptNo);
			updateBookStatus(myHash,"I",strNewInstruType,lngNewRcptNo);
			updateAcctMaster(myHash,lngNewRcptNo);
			// Audit values: the old book's status goes from OldRecptStatus to 'U', the new book's
			// from NewRecptStatus to 'I', and the account's TdReceiptNo from the old number to the
			// new one, written as decimal text.
			addAuditEntry(myHash,"InventoryBookwise","BookStatus",strOldRecptStatus,"U",strUserId);
			addAuditEntry(myHash,"InventoryBookwise","BookStatus",strNewRecptStatus,"I",strUserId);
			addAuditEntry(myHash,"AccountMaster","TdReceiptNo",new Long(lngOldRcptNo).toString(),new Long(lngNewRcptNo).toString(),strUserId);
		}	
		catch(SQLException e)
		{
			throw new SQLException(e.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}			
		
		return true;
	}
	/**
	 * Stores lngReceiptNo as TDReceiptNo on the AccountMaster row with the Bank, Branch and
	 * AcctISN of myHash. Returns true when a row changed and throws SQLException when none did;
	 * AcctISN must be a Long in myHash.
	 */
	public boolean updateAcctMaster(Hashtable myHash,long lngReceiptNo)throws SQLException,Exception
	{
		String strParBank = "";
		String strParBranch = "";
		String strBank ="";
		String strBranch ="";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		long lngAcctISN = 0;
		Date dtCurrDate = null;
		
		int intRecordCount=0;
		String strSQL = "";

		DataCtlr dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
			try
			{
				strParBank = (String)myHash.get("ParentBank");
				strParBranch = (String)myHash.get("ParentBranch");
				strBank = (String)myHash.get("Bank");
				strBranch = (String)myHash.get("Branch");
				strModule = (String)myHash.get("Module");
				strScheme = (String)myHash.get("Scheme");
				strAcctNo = (String)myHash.get("AcctNo");
				lngAcctISN = (Long)myHash.get("AcctISN");
				dtCurrDate = (Date)myHash.get("CurrentDate");
								
				strSQL ="UPDATE AccountMaster SET "+ 
				" TDReceiptNo =" + lngReceiptNo +
				" WHERE Bank='"+escapeQuotes(strBank)+"' "+
				"and Branch='"+escapeQuotes(strBranch)+"' "+
				"and AccountISN=" + lngAcctISN;
												
				intRecordCount=dataCtlr.updateRecord(strSQL);
				if(intRecordCount==0)
					throw new SQLException("Error during updation");
				else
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
		finally
		{
			dataCtlr=null;
		}
	}

	// Authorizes the TD receipt number change through a stored procedure.
	// @return String - SPInfo.getReturnCode() value
 	public String authTDRcptNoChange(Hashtable myHash) throws Exception
	{
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		Vector objTypeVector=new Vector();
		Vector objValueVector=new Vector();
		objTypeVector.addElement("String");
		objTypeVector.addElement("String");
		objTypeVector.addElement("String");
		objTypeVector.addElement("String");
		objTypeVector.addElement("String");
		objTypeVector.addElement("String");
		objTypeVector.addElement("String");
		objTypeVector.addElement("long");
		objTypeVector.addElement("String");
		objTypeVector.addElement("long");
		String strBank  = "";
		String strBranch = "";
		Date dtCurrDate =null;
		String strAction = "";
		String strUserId = "";
		String strModule="";
		String strScheme ="";
		long lngAccountISN = 0;
		String strInstrumentCode ="";
		long lngNewRcptNo=0;
			
		strBank = (String)myHash.get("Bank");
		strBranch = (String)myHash.get("Branch");
		dtCurrDate =(Date)myHash.get("CurrentDate");
		strAction = (String)myHash.get("Action");
		strUserId = (String)myHash.get("User");
		strModule = (String)myHash.get("Module");
		strScheme = (String)myHash.get("Scheme");
		lngAccountISN = (Long)myHash.get("AcctISN");
		strInstrumentCode = (String)myHash.get("InstrumentCode");
		lngNewRcptNo = (Long)myHash.get("lngNewRcptNo");

		// This order is the order of the procedure's input parameters: bank, branch, current date,
		// action, user, module, scheme, account ISN, instrument code, new receipt number. AcctISN
		// and lngNewRcptNo must be Long values in myHash.
		Object[] arrParams =
		{
			strBank,
			strBranch,
			dtCurrDate,
			strAction,
			strUserId,
			strModule,
			strScheme,
			new Long(lngAccountISN),
			strInstrumentCode,
			new Long(lngNewRcptNo)			
		};

		// SQL types of the procedure's two output values, an INTEGER followed by a VARCHAR.
		int[] arrTypes =
		{
			Types.INTEGER,
			Types.VARCHAR
		};

		SPInfo spInfo = null;
		try
		{
			spInfo =
				getDataMgr().callProcedure(
				QueryCollection.AccountQC.DMSP_AUTHTDRECPTNUMMODIFY,
				arrParams,
				arrTypes);
		}
		catch (SQLException ex)
		{
			// spInfo is never assigned when the call fails
			Object[] objExcpArgs = { ex.getMessage()};
			// The SQLException becomes a DMEjbException with code proc.failed.with.reason, taking
			// the database message as argument and keeping the original as cause.
			throw new DMEjbException(
				new ExCode("proc.failed.with.reason", objExcpArgs),
				ex);
		}
		return spInfo.getReturnCode();
	}

	/**
	 * Appends one AuditTrail row for a change to strColName of strTabName on the account in
	 * myHash, storing old and new values as quoted text and today's date formatted with dateFormat
	 * as SystemDate. SerialNo continues the numbering that getMaxSerialNo finds per bank, branch,
	 * date, account, table and column. Needs AcctISN and CustISN as Long values in myHash. Returns
	 * true or throws; SQL errors leave as SQLException, others as EJBException.
	 */
	private boolean addAuditEntry(Hashtable myHash,String strTabName,String strColName,String strOldVal,String strNewVal,String strUserID)throws SQLException,Exception
	{
		String strParBank = "";
		String strParBranch = "";
		String strBank ="";
		String strBranch ="";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		long lngAcctISN = 0;
		long lngCustISN = 0;
		Date dtCurrentDate =null;
		String strLoginId = "";
		int intAuditLogLastRecord = 0;	
		int intRecordCount=0;
		String strSQL2 = "";
	
		DataCtlr DataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

		try
		{
			strParBank = (String)myHash.get("ParentBank");
			strParBranch = (String)myHash.get("ParentBranch");
			strBank = (String)myHash.get("Bank");
			strBranch = (String)myHash.get("Branch");
			strModule = (String)myHash.get("Module");
			strScheme = (String)myHash.get("Scheme");
			strAcctNo = (String)myHash.get("AcctNo");
			lngAcctISN = (Long)myHash.get("AcctISN");
			dtCurrentDate =(Date)myHash.get("CurrentDate");
			lngCustISN = (Long)myHash.get("CustISN");
			
			// The same formatted date string is used for the serial lookup and for the inserted
			// SystemDate, so the two compare alike.
			String strSystemDate =	dateFormat.format(new java.util.Date());
			
			// With serials 1 and 2 already recorded today for this account, table and column, the
			// maximum is 2 and the new row gets 3.
			intAuditLogLastRecord = getMaxSerialNo(myHash,strSystemDate,strTabName,strColName);
			intAuditLogLastRecord++;
			
			// Unlike addAuditTrail, no MachineId column is written; SystemTime comes from the
			// database's sysdate.
			String strSQL ="INSERT INTO AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,AccountNo,AccountISN,CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,OperatorId,CHANGEINDICATOR) "+
			"VALUES('"+strSystemDate + "', sysdate"+ ", "+ " '"+
				escapeQuotes(strBank) + "','"+
				escapeQuotes(strBranch) + "','"+
				escapeQuotes(strModule) + "','"+
				escapeQuotes(strScheme) + "','"+
				escapeQuotes(strAcctNo) + "',"+
				lngAcctISN+","+
				lngCustISN+","+
				intAuditLogLastRecord + ",'"+
				escapeQuotes(strTabName)+ "','"+escapeQuotes(strColName)+ "','"+
				escapeQuotes(strOldVal) + "','"+
				escapeQuotes(strNewVal) +"','"+escapeQuotes(strUserID)+"'"+
				",'M')";
				
			intRecordCount=DataCtlr.addNewRecord(strSQL);
			
			if(intRecordCount==0)
				throw new SQLException("Error during insertion in AuditTrail");
			else
			{
				return true;	
			}
		}
		catch(SQLException e)
		{
			throw new SQLException(e.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}			
		finally
		{
			DataCtlr=null;
		}
	}
	/**
	 * Returns the highest AuditTrail SerialNo for the bank, branch and account of myHash on the
	 * given date string, table and column, or 0 when none exists.
	 */
	private int getMaxSerialNo(Hashtable myHash, String strSystemDate, String strTabName,String strColName)throws SQLException,Exception
	{
		String strParBank = "";
		String strParBranch = "";
		String strBank ="";
		String strBranch ="";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		long lngAcctISN = 0;
		int intMaxSerialNo = 0;
		Date dtCurrentDate =null;
		RowSet rsAccts = null;
	
		DataCtlr DataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		
		try
		{
			strParBank = (String)myHash.get("ParentBank");
			strParBranch = (String)myHash.get("ParentBranch");
			strBank = (String)myHash.get("Bank");
			strBranch = (String)myHash.get("Branch");
			strModule = (String)myHash.get("Module");
			strScheme = (String)myHash.get("Scheme");
			strAcctNo = (String)myHash.get("AcctNo");
			lngAcctISN = (Long)myHash.get("AcctISN");
			dtCurrentDate =(Date)myHash.get("CurrentDate");
			
			String strSQL2 = "SELECT Max(SerialNo) FROM AuditTrail WHERE Bank = ?"+
			" and Branch = ?" +
			" and SystemDate = ?" +
			" and AccountISN = ?" +
			" and TableName = ?"+
			" and ColumnName = ?";

			// strSystemDate is bound as a string in the dd-MMM-yyyy form produced by dateFormat.
			rsAccts=getDataMgr().getRowSet(strSQL2,new Object[]{strBank,strBranch,strSystemDate,new Long(lngAcctISN),strTabName,strColName});
			
			try
			{
				if(rsAccts.next())
					rsAccts.beforeFirst();
				else
					throw new Exception("No Record Found"); 
			}
			catch(Exception e)
			{
				// no audit entry yet: the serial number stays zero
				rsAccts=null;
				intMaxSerialNo = 0;
			}
		
			if(rsAccts!=null)
			{
				rsAccts.first();
				// getInt reads the NULL maximum of an unmatched aggregate as 0, so the caller's
				// increment starts a new sequence at 1.
				intMaxSerialNo = rsAccts.getInt(1);
			}
		}		
		catch(SQLException e)
		{
			throw new SQLException(e.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}			
		finally
		{
			DataCtlr=null;
			rsAccts = null;
		}
		return intMaxSerialNo;
	}
	
	/**
	 * Changes an account's receipt number to newReceiptNo. Steps in order: store the number on
	 * AccountMaster, set LastInstrNo to it and Currentinstrno to lngNewRcptNo plus one, record the
	 * receipt in InstrumentNo as unusable, then, unless IsInventory says otherwise, set the old
	 * book to strChangeRec and, when curracc is "Account", the new book to 'I'. A failure in any
	 * step but the old-book update is rethrown, with earlier steps already issued.
	 */
	public void accountReceiptNoChange(Hashtable myHash, long newReceiptNo) throws Exception
	{
		boolean failed = true;
		try
		{
			updateAcctMaster(myHash, newReceiptNo);
			updateLastInstrNo(myHash, newReceiptNo);
			addUnusableTDRec(myHash);
			// Inventory updates are on by default; an IsInventory value other than Y in any case
			// skips both book updates. A Hashtable holds no null values, so a present key yields a
			// value.
			String strIsInventory = "Y";
			if(myHash.containsKey("IsInventory"))
				strIsInventory = (String)myHash.get("IsInventory");
			if(strIsInventory.equalsIgnoreCase( "Y"))
			{
				try
				{
					// Uses lngLastRcptNo as the old book's StartNo and needs Series and
					// strChangeRec in myHash.
					updateOldReceiptStatus(myHash);	
				}
				catch(Exception ExcepOldReceipt)
				{
						// A failure of updateOldReceiptStatus is tolerated. The flag is set back
						// before updateNewReceiptStatus, so a later exception is still rethrown.
						failed = false;
				}
				failed = true;
				updateNewReceiptStatus(myHash);
			}
		}
		catch(Exception e)
		{
			if(failed == true)
			{
				throw e;
			}
		}
	}
	/**
	 * Moves the current receipt position from lngLastRcptNo to lngNewRcptNo in myHash. It updates
	 * the instrument link row, writes one unusable-receipt row for every number from lngLastRcptNo
	 * up to lngNewRcptNo minus one, sets those books to strChangeRec, and finally calls
	 * updateNewReceiptStatus. Example: last 101 and new 105 give rows for 101 to 104 and a range
	 * update of StartNo 101 to 104.
	 */
	public void currentReceiptNoChange(Hashtable myHash, long newReceiptNo) throws Exception
	{
		try
		{
			updateLastInstrNo(myHash, newReceiptNo);
			long lngLastRcptNo = (Long)myHash.get("lngLastRcptNo");
			System.out.println("From TDModifyCtlrEJB currentReceiptNoChange lngLastRcptNo====="+lngLastRcptNo);
			long lngNewRcptNo = (Long)(myHash.get("lngNewRcptNo"));
			System.out.println("From TDModifyCtlrEJB currentReceiptNoChange lngNewRcptNo====="+lngNewRcptNo);

			long lngfor = 0;
			// Each pass writes InstrumentNo back into the caller's myHash, so after a loop that
			// ran it holds lngNewRcptNo minus one. When the new number is not above the last one
			// no row is written, and the range update then matches nothing and throws.
			for(long myrcpt=lngLastRcptNo;myrcpt<lngNewRcptNo;myrcpt++)
			{
				myHash.put("InstrumentNo",new Long(myrcpt)); 
				addUnusableTDRecForCurrentReceipt(myHash);	
			}
			updateReceiptStatusRange(myHash);
			updateNewReceiptStatus(myHash);
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	/**
	 * Sets BOOKSTATUS to strChangeRec on the InventoryBookWise book whose StartNo is lngLastRcptNo
	 * within the Bank, Branch, InstrumentCode and Series of myHash; throws SQLException when no
	 * book matches.
	 */
	private void updateOldReceiptStatus(Hashtable myHash)throws Exception
	{
		String strBankCode = (String)myHash.get("Bank");
		String strBranchCode = (String)myHash.get("Branch");
		String strInstruType = (String)myHash.get("InstrumentCode");
		String strSeries = (String)myHash.get("Series");
		long lngOldReceiptNo = (Long)myHash.get("lngLastRcptNo");
		String strReceiptStatus = (String)myHash.get("strChangeRec");
		String strSQL = "update INVENTORYBOOKWISE set BOOKSTATUS= '" +
		escapeQuotes(strReceiptStatus) + "' WHERE Bank='"+escapeQuotes(strBankCode)+"' "+
		"AND Branch='"+escapeQuotes(strBranchCode)+"' "+
		"AND INSTRUMENTTYPE= '"+escapeQuotes(strInstruType) + "' "+
		"AND SERIES='"+escapeQuotes(strSeries) + "' "+
		"AND STARTNO="+lngOldReceiptNo+" ";

		System.out.println(strSQL);
		int intRecordCount = 0;
		DataCtlr DataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      try
		{
			intRecordCount=DataCtlr.updateRecord(strSQL);
			if(intRecordCount == 0)
				throw new SQLException("Old Receipt No Not Found In InventoryBookWise !");
			else
				return;
		}
		catch(SQLException e)
		{
			throw new SQLException(e.getMessage());
		}
		finally
		{
			DataCtlr=null;
		}
	}		
	/**
	 * Sets BOOKSTATUS to 'I' on the book starting at lngNewRcptNo only when curracc is "Account";
	 * for "Current" or any other value nothing changes. A missing curracc key makes the equals
	 * call throw NullPointerException.
	 */
	private void updateNewReceiptStatus(Hashtable myHash)throws Exception
	{
		String strBankCode = (String)myHash.get("Bank");
		String strBranchCode = (String)myHash.get("Branch");
		String strInstruType = (String)myHash.get("InstrumentCode");
		String strSeries = (String)myHash.get("Series");
		long lngNewReceiptNo = (Long)myHash.get("lngNewRcptNo");
		String strReceiptStatus = (String)myHash.get("strChangeRec");
		String curraccorcurr = (String)myHash.get("curracc");
		if(curraccorcurr.equals("Current"))
		{
			System.out.println("Inside current nothing happening");
		}
		else if(curraccorcurr.equals("Account"))
		{
		String strSQL = "update INVENTORYBOOKWISE set BOOKSTATUS='I' WHERE Bank='"+escapeQuotes(strBankCode)+"' "+
		"AND Branch='"+escapeQuotes(strBranchCode)+"' "+
		"AND INSTRUMENTTYPE= '"+escapeQuotes(strInstruType) + "' "+
		"AND SERIES='"+escapeQuotes(strSeries) + "' "+
		"AND STARTNO="+lngNewReceiptNo+" ";

		System.out.println(strSQL);
		int intRecordCount = 0;
		
		DataCtlr DataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
			intRecordCount=DataCtlr.updateRecord(strSQL);
			// No matching book throws, so the new receipt must start a book of the given
			// instrument code and series.
			if(intRecordCount == 0)
				throw new SQLException("New Receipt No Not Found In InventoryBookWise !");
			else
				return;
		}
		catch(SQLException e)
		{
			throw new SQLException(e.getMessage());
		}
		finally
		{
			DataCtlr=null;
		}
		}
	}		

/**
 * Returns the TD payment amounts of an account that may still be modified.
 */
	public DHash getTdPayAccVal(String bank,
								  String branch, 
								  String module, 
								  String scheme, 
								  String accNo, 
								  String currency	
	)throws Exception
	{
		// The account must not be closed and its ledger balance must differ from its principal;
		// the principal is the local amount when the account currency equals currency and the
		// foreign amount otherwise. Payment amounts come from query 9331 for the account's ISN.
		SearchCtlr objSearch = ((SearchCtlrHome)EJBHomeCache.getHome("SearchCtlr")).create();
		DataCtlr DataCtlr =((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		
		Hashtable hashAcct = objSearch.getAccountDetails(bank, branch, module, scheme, accNo);
		double dblLocalLedgerBal = 0;
		String AccountStatusCode = "";
		double dblLocalLedgerBalc = (Double)hashAcct.get("LocalLedgerBalance");
		String strCurr = (String)hashAcct.get("CurrencyCode");
		double dblperInst = (Double)hashAcct.get("InstlMntAmtLcl");
		double dblCompare = 0;
		// Status C stops the call with DMEjbException closed.acct. LocalLedgerBalance,
		// InstlMntAmtLcl and the principal must be Double values in the returned table.
		if(hashAcct.get("AccountStatus").equals("C"))
			{
				throw new DMEjbException(new ExCode("closed.acct"));
			}
			else
			{
				if(strCurr.equals(currency))
				{
					dblCompare = (Double)hashAcct.get("PrncplAmtLocal");
				}
				else
				{
					dblCompare = (Double)hashAcct.get("PrncplAmtForgn");
				}
			}
		long lngAcctNo = (Long)hashAcct.get("AccountISN");
		// Exact double comparison: a ledger of 5000.0 and a principal of 5000.0 stop the call,
		// while any difference, however small, lets it proceed.
		if(dblLocalLedgerBalc==dblCompare)
		{
			throw new Exception("LocalLedgerBalance "+" And PrincipalAmount "+"Are Same,Can Not Modify");
		}
		else
		{
			Vector vecUserType=new Vector();
			Vector vecUserValue=new Vector();
			
			RowSet ReSet=null;
			double dblAmtCash=0;
			double dblAmtTfr=0;
			double dblAmtClr=0;
			long lngAccountISN=0;
			int fintBankSerialNo=0;
			int fintBankSerialNo1=0;
			int fintBankSerialNo2=0;
						
			DHash hshMod=new DHash();

			vecUserType.addElement("long");
			// The ISN goes in as its decimal string with type name long; DataCtlr pairs the two
			// vectors by position.
			vecUserValue.addElement(String.valueOf(lngAcctNo));

			ReSet=DataCtlr.getRowSet(9331,vecUserType,vecUserValue);
			ReSet.beforeFirst();	
			while(ReSet.next())
			{
				if(ReSet.getString("CASHBATCHNO").equals("0")|| ReSet.getString("CASHBATCHNO").equals(" ")|| ReSet.getString("XFRBATCHNO").equals(" ") || ReSet.getString("SCHEDULENO").equals(" ")||ReSet.getString("XFRBATCHNO").equals("0") || ReSet.getString("SCHEDULENO").equals("0"))
				{
					
					fintBankSerialNo=ReSet.getInt("CASHBATCHNO");
					fintBankSerialNo1=ReSet.getInt("XFRBATCHNO");
					fintBankSerialNo2=ReSet.getInt("SCHEDULENO");
				}
				else
				{
					fintBankSerialNo=ReSet.getInt("CASHBATCHNO");
					fintBankSerialNo1=ReSet.getInt("XFRBATCHNO");
					fintBankSerialNo2=ReSet.getInt("SCHEDULENO");
				}
				dblAmtCash=ReSet.getDouble("AMTBYCASH");
				dblAmtTfr=ReSet.getDouble("AMTBYTRANSFER");
				dblAmtClr=ReSet.getDouble("AMTBYCLEARING");
				lngAccountISN=ReSet.getLong("ACCOUNTISN");

				// Only the first row is examined: it either returns the DHash, when none of the
				// cash batch, transfer batch and schedule numbers is above zero, or throws "Amount
				// Already Deposited".
				if(fintBankSerialNo <=0 && fintBankSerialNo1 <=0 && fintBankSerialNo2 <=0)
				{
					// Keys returned: dblAmtCash, dblAmtTfr, dblAmtClr, lngAccountISN, dblPrncplAmt
					// holding the chosen principal, AccName, LedgerBalance and dblInstAmt.
					hshMod.putDouble("dblAmtCash",dblAmtCash);
					hshMod.putDouble("dblAmtTfr",dblAmtTfr);
					hshMod.putDouble("dblAmtClr",dblAmtClr);
					hshMod.putLong("lngAccountISN",lngAccountISN);
					hshMod.putDouble("dblPrncplAmt",dblCompare);
					hshMod.putString("AccName",(String)hashAcct.get("NameLong"));
					hshMod.putDouble("LedgerBalance",dblLocalLedgerBalc);
					hshMod.putDouble("dblInstAmt",dblperInst);
					return hshMod;
				}
				else
				{
					throw new Exception("Amount Already Deposited ,You Can Not Modify !");
				}
			}	
				// Reached only when query 9331 returned no row.
				throw new Exception("No Record Found For Entered Details In TDPaymentDetails Table");	
			}		
	}

/**
 * Writes the three amounts, the remarks and the account ISN through numbered update 9332; values
 * travel as strings beside their type names, in the order the statement's placeholders expect.
 */
public void updateTdPayDtl(double dblAmtCash,double dblAmtTfr,double dblAmtClr,String strRemarks,long lngAccountISN) throws Exception
{
	DataCtlr DataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	Vector vecUserType=new  Vector();
	Vector vecUserValue=new  Vector();
	
	try
		{
			vecUserType.addElement("double");
			vecUserType.addElement("double");
			vecUserType.addElement("double");
			vecUserType.addElement("String");
			vecUserType.addElement("long");
			
			vecUserValue.addElement(String.valueOf(dblAmtCash));
			vecUserValue.addElement(String.valueOf(dblAmtTfr));
			vecUserValue.addElement(String.valueOf(dblAmtClr));
			vecUserValue.addElement(strRemarks);
			vecUserValue.addElement(String.valueOf(lngAccountISN));
			
			int n=DataCtlr.updateRecord(9332,vecUserType,vecUserValue);						
		}
		catch (Exception e)
		{
			// Any failure is replaced by a plain Exception with the message only.
			throw new Exception(e.getMessage());
		}	
		finally
		{
			DataCtlr=null;
		}
	}	
/**
 * Returns the rows of query 9335 for strBank, strBranch and strXfrindicator taken from objDHash,
 * positioned before the first row so callers can loop with next(). An empty result throws "No
 * record found".
 */
public RowSet getModSchAccforTD(DHash objDHash) throws Exception
	{
		DataCtlr DataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		
		String fstrBank = objDHash.getString("strBank");
		String fstrBranch = objDHash.getString("strBranch");
		String fstrXfrindicator = objDHash.getString("strXfrindicator");

		Vector vecUserType=new  Vector();
		Vector vecUserValue=new  Vector();
		
		RowSet ReSet=null;

		vecUserType.addElement("String");
		vecUserType.addElement("String");
		vecUserType.addElement("String");
		vecUserValue.addElement(fstrBank);
		vecUserValue.addElement(fstrBranch);
		vecUserValue.addElement(fstrXfrindicator);

		int intQueryId = 9335;
		System.out.println("Before Query "+intQueryId);
		ReSet=DataCtlr.getRowSet(intQueryId,vecUserType,vecUserValue);
		System.out.println("After Query "+intQueryId);
		ReSet.beforeFirst();	
		if(ReSet.first())	
			ReSet.beforeFirst();
		else  throw new Exception("No record found");
		return ReSet;
	}


/**
 * Sets BOOKSTATUS to strChangeRec on every book of the Bank, Branch, InstrumentCode and Series in
 * myHash whose StartNo lies from lngLastRcptNo to lngNewRcptNo minus one. BETWEEN includes both
 * ends: last 101 and new 105 cover 101 to 104, leaving the new number's book to
 * updateNewReceiptStatus. Throws SQLException when no book falls in the range.
 */
private void updateReceiptStatusRange(Hashtable myHash)throws Exception
	{
		String strBankCode = (String)myHash.get("Bank");
		String strBranchCode = (String)myHash.get("Branch");
		String strInstruType = (String)myHash.get("InstrumentCode");
		String strSeries = (String)myHash.get("Series");
		long lngReceiptNoStart = (Long)myHash.get("lngLastRcptNo");
		long lngReceiptNoEnd = (Long)myHash.get("lngNewRcptNo");
		lngReceiptNoEnd -= 1;
		String strReceiptStatus = (String)myHash.get("strChangeRec");
		String strSQL = "update INVENTORYBOOKWISE set BOOKSTATUS= '" +
		escapeQuotes(strReceiptStatus) + "' WHERE Bank='"+escapeQuotes(strBankCode)+"' "+
		"AND Branch='"+escapeQuotes(strBranchCode)+"' "+
		"AND INSTRUMENTTYPE= '"+escapeQuotes(strInstruType) + "' "+
		"AND SERIES='"+escapeQuotes(strSeries) + "' "+
		"AND STARTNO between "+lngReceiptNoStart+" and "+lngReceiptNoEnd+"";

		System.out.println(strSQL);
		int intRecordCount = 0;
		
		DataCtlr DataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
			try
			{
				intRecordCount=DataCtlr.updateRecord(strSQL);
				if(intRecordCount == 0)
					throw new SQLException("Error occured while updation in INVENTORYBOOKWISE table");
			}
			catch(SQLException e)
			{
				throw e;
			}
		}
		finally
		{
			DataCtlr=null;
		}
	}

	/**
	 * Looks up the languages row whose FUNCTIONALNAME is strCaption and returns its column named
	 * by strLanguageFlag, so the flag must be an existing column name of that table. Only the
	 * first matching row is read.
	 */
	public String getLang(String strCaption,String strLanguageFlag)throws Exception
	{
		RowSet dmRws=null;
		String strLanguageCode="";
		String sql="select * from languages where FUNCTIONALNAME=?";
		DataCtlr DataCtlr=null;
		DataCtlr =((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		dmRws=getDataMgr().getRowSet(sql,new Object[]{strCaption});
		dmRws.first();
		strLanguageCode=dmRws.getString(strLanguageFlag);
		System.out.println("The value before return=="+strLanguageCode);
		return strLanguageCode;
	}

	/**
	 * Runs query 9134 for the Bank, Branch, InstrumentCode, Series and lngNewRcptNo of myHash and
	 * hands the rows to ValidatorCtlr.valCheckRowSet. Any failure of either is reported as the
	 * same EJBException saying the new receipt number was not found in InventoryBookWise.
	 */
	public void checkReceiptInventory(Hashtable myHash) throws Exception
	{
		DataCtlr DataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		ValidatorCtlr Value = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();

		int queryID = 9134;
		Vector VectType = new Vector();
		Vector VectValue = new Vector();
		int intrcpt = 0;
		RowSet DMRows = null;
		String Bank = (String)myHash.get("Bank");
		String Branch = (String)myHash.get("Branch");
		String InstrumentType = (String)myHash.get("InstrumentCode");
		String Series = (String)myHash.get("Series");
		long Startno = (Long)myHash.get("lngNewRcptNo");
		VectType.add("String");
		VectValue.add(Bank);
		VectType.add("String");
		VectValue.add(Branch);
		VectType.add("String");
		VectValue.add(InstrumentType);
		VectType.add("String");
		VectValue.add(Series);
		VectType.add("Long");
		VectValue.add(String.valueOf(Startno));
		try
		{
			DMRows = DataCtlr.getRowSet(queryID,VectType,VectValue);
			Value.valCheckRowSet(DMRows);
		}
		catch(Exception CheckRow)
		{
			throw new EJBException("New TD Receipt No Not Found In InventoryBookWise !");
		}
	}

	/**
	 * Doubles each single quote so a value can sit inside a quoted SQL literal: a'b becomes a''b.
	 * A null input returns null, and the callers' concatenation then writes the text null between
	 * the quotes, not a SQL NULL.
	 */
	private static String escapeQuotes(String strValue)
	{
		return strValue == null ? null : strValue.replace("'", "''");
	}

	/**
	 * Each call looks up the IDataMgr home through a new EJBHomeCache, using the server address,
	 * port and name from DMServers, and creates a new data manager, so every query in this bean
	 * gets its own instance. RemoteException maps to DMEjbException remote.call.failed and
	 * CreateException to no.data.ctrl; DMEjbException is unchecked, since no throws clause
	 * declares it.
	 */
	private IDataMgr getDataMgr() {
		try {
			IDataMgrHome dmHome =
				(IDataMgrHome)
					new EJBHomeCache().getHome(
						"dm.bean.common.IDataMgrHome",
						"IDataMgr",
						DMServers.SERVERIP,
						DMServers.PORTNO,
						DMServers.SERVERNAME);
			return dmHome.create();
		} catch (RemoteException remEx) {
			throw new DMEjbException(new ExCode("remote.call.failed"), remEx);
		} catch (CreateException ce) {
			throw new DMEjbException(new ExCode("no.data.ctrl"), ce);
		}


	}
	/**
	 * Returns the UnusableInstrHist rows of one account at a bank and branch for an action date,
	 * with no emptiness check. A SQLException becomes a DMEjbException with code error.fetch.table
	 * naming the table.
	 */
	public RowSet getUnusableInstrHist(String strBank,String strBranch,long lngAccountISN,Date dtActionDate) throws RemoteException
	{
		RowSet rsUnUtilizedSteps = null;
		String strSelect="Select * from UnusableInstrHist where Bank=? and Branch=? and AccountISN=? and  ActionDate=?";
		Object[] arrParams =
				{
					strBank,strBranch,new Long(lngAccountISN),dtActionDate
				};
		String strTableName="UnusableInstrHist";
				try
				{
					rsUnUtilizedSteps = getDataMgr().getRowSet(strSelect, arrParams);
				}
				catch (SQLException ex)
				{
					Object[] objExcpArgs = { strTableName };
					throw new DMEjbException(
						new ExCode("error.fetch.table", objExcpArgs),
						ex);
					
				}
				return rsUnUtilizedSteps;
	}
}
