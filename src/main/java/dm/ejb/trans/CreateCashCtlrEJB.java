/*
 * Session bean that writes cash transactions into batch tables. It adds a header row per batch,
 * appends detail lines numbered by the next serial within the batch, adds amounts to the header's
 * running total, and adds amounts to an account's shadow debit or credit balance. All SQL runs
 * through a remote DataCtlr and row checks through a remote ValidatorCtlr, both created once in
 * ejbCreate and shared by the business methods. None of the business methods calls another, so
 * callers combine them as they need.
 */
package dm.ejb.trans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class CreateCashCtlrEJB implements SessionBean 
{

//	Entry Status Constants
	public SessionContext EJB_Context = null;
	/**
	 * Status written into new header rows; addCashDetails writes the same value from its own local
	 * variable.
	 */
	private final String entryStatus	="E";
	/**
	 * These are the only two txnType values that updateShadowBal accepts; any other value is
	 * rejected before a query runs.
	 */
	private final String creditTxnType	="CSCR";

	private final String debitTxnType   ="CSDR";

//	Date Format
	private SimpleDateFormat dateFormat;
//	 Data Controller
	private  DataCtlrHome dataCtlrHome;
	private  DataCtlr dataCtlr;
	//	validator Controller Interface
	private ValidatorCtlrHome validatorCtlrHome;
	private ValidatorCtlr validatorCtlr;


	public CreateCashCtlrEJB() throws Exception
	{
	}

	/**
	 * Looks up both home interfaces through EJBHomeCache with the server settings in DMServers,
	 * then creates one DataCtlr and one ValidatorCtlr for the life of this instance. Any failure
	 * in lookup or creation is replaced by a plain Exception with a fixed message, so the original
	 * cause is not passed on.
	 */
	public void ejbCreate() throws CreateException,Exception 
	{
		try
		{
		EJBHomeCache home = new EJBHomeCache();

		dataCtlrHome	= (DataCtlrHome) home.getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		dataCtlr = dataCtlrHome.create();

		
		validatorCtlrHome = ( ValidatorCtlrHome ) home.getHome("dm.ejb.common.ValidatorCtlrHome","ValidatorCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		validatorCtlr		= validatorCtlrHome.create();
		// Shared formatter for the date columns that addCashDetails writes as quoted text.
		dateFormat		= 	new SimpleDateFormat("dd-MMM-yyyy");
		}
		catch(Exception e)
		{
			throw new Exception("Error occured in ejbCreate");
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

	public void setSessionContext(SessionContext ctx) 
	{
	}

	/**
	 * Doubles every single quote so that the value can sit inside a quoted SQL literal. For
	 * example, it's becomes it''s. Other characters are copied unchanged, and null comes back as
	 * null.
	 */
	private static String escapeQuotes(String value)
	{
		if(value == null)
			return null;
		StringBuffer sb = new StringBuffer(value.length());
		for(int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if(c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}

//added timestamp in cash transactions
	
	public boolean addCashDetails(Hashtable accountINfo,Hashtable txnInfo,String operId) 
	throws SQLException,Exception
	{
		String bank			="";
		String branch			="";
		String module			="";
		String scheme			="";
		String acctNo			="";
		long acctISN			=0;
		long batchNo			=0;
		long serialNo			=0;
		Date txnDate			=null;
		Date cheqDate			=null;
		Date valueDate		=null;
		String currCode		="";
		String particulars	="";
		String insType		="";
		double txnAmount		=0.00;
		double exchRate		=0.00;
		double lcyEqui			=0.00;
		long   cheqNo			=0;
		String insBank	= " ";
		String txnInd			="";

		String chequeDate		="";
		String transDate		="";
		String vlDate			="";
		String instruType		="";

		Vector vColumns		=null;
		Vector vValues			=null;
		RowSet rsData		=null;
		String query			="";
		int result			=0;
		boolean isData		=false;
		String[] finalArray=null;
		RowSet rsMaster=null;

		try
		{
			// accountINfo must hold a Long AcctISN, and txnInfo must hold Longs BatchNo and CheqNo
			// and Doubles TxnAmt, ExchRate and LCYEqui, because unboxing a missing entry throws
			// NullPointerException. The three dates may be null, and then they go in as empty
			// text.
			bank			=(String)accountINfo.get("Bank");
			branch		=(String)accountINfo.get("Branch");
			module		=(String)accountINfo.get("Module");
			scheme		=(String)accountINfo.get("Scheme");
			acctNo		=(String)accountINfo.get("AcctNo");
			acctISN		=((Long)accountINfo.get("AcctISN")).longValue();


			batchNo		=((Long)txnInfo.get("BatchNo")).longValue();
			txnDate			=(Date)txnInfo.get("TxnDate");
			cheqDate		=(Date)txnInfo.get("CheqDate");
			valueDate		=(Date)txnInfo.get("ValueDate");
			currCode		=(String)txnInfo.get("CurrCode");
			instruType		=(String)txnInfo.get("InstruType");
			txnInd			=(String)txnInfo.get("TxnInd");
			particulars		=(String)txnInfo.get("Particulars");
			txnAmount		=((Double)txnInfo.get("TxnAmt")).doubleValue();
			exchRate		=((Double)txnInfo.get("ExchRate")).doubleValue();
			lcyEqui			=((Double)txnInfo.get("LCYEqui")).doubleValue();
			cheqNo			=((Long)txnInfo.get("CheqNo")).longValue();
			insBank				 =" ";

			SimpleDateFormat dayFormat	=new SimpleDateFormat("dd-MMM-yyyy");
			// The date part comes from txnDate, or from today when txnDate is null, while the time
			// part is always the current clock. The joined text has to match the TO_DATE mask
			// DD-MON-YYYY HH:MI:SS AM in the insert, so the month abbreviation from the default
			// locale must be one the database reads.
			String aDate=dayFormat.format(txnDate != null ? txnDate : new java.util.Date());

		SimpleDateFormat dateFormat1	     =new SimpleDateFormat("hh:mm:ss a");
		String aTime=dateFormat1.format(new java.util.Date());

		// transaction date combined with the current time of entry
		String aDateTime = aDate+" "+aTime;




			System.out.println("------------------------------------------------------------>"+aDateTime);
			if(txnDate != null)
				transDate		=dateFormat.format(txnDate);

			if(cheqDate != null)
				chequeDate		=dateFormat.format(cheqDate);

			if(valueDate != null)
				vlDate		=dateFormat.format(valueDate);

			String entryStatus="E";




			// The next serial is the current maximum for this bank, branch and batch plus one; if
			// the row check reports no data, serialNo stays 0. When the batch has no lines yet,
			// MAX gives NULL, getLong reads that as 0, and the first line gets serial 1.
			query="SELECT max(SerialNo) FROM CashTxnBatchLine WHERE Bank='"+escapeQuotes(bank)+"' and Branch='"+escapeQuotes(branch)+"' and BatchNo="+batchNo;
		
			rsData = dataCtlr.getRowSet(query);
			isData = validatorCtlr.valCheckRowSet(rsData);
			if(isData)	{	
				rsData.first();
				serialNo	= rsData.getLong(1);
				serialNo	+=1;
			}


			// Values are spliced into the statement as text, and every quoted value passes through
			// escapeQuotes. TxnStatus is written as E and reversal always as N. OperatorId comes
			// from the operId parameter, not from txnInfo.
			query="INSERT INTO CashTxnBatchLine(BatchNo, SerialNo, TxnDate, EnteredTime, AccountISN, Bank, Branch, Module, Scheme, AccountNo, CurrencyCode, InstrumentType, TxnAmount, ExchangeRate, LCYequivalent, ChequeNo, ChequeDate, TxnIndicator, Particulars, TxnStatus, ValueDatingDate, OperatorId,reversal) VALUES("+batchNo+","+serialNo+", '"+escapeQuotes(transDate)+"',TO_DATE('"+escapeQuotes(aDateTime)+"','DD-MON-YYYY HH:MI:SS AM'),  "+ acctISN+",'"+escapeQuotes(bank)+"','"+escapeQuotes(branch)+"','"+escapeQuotes(module)+"','"+escapeQuotes(scheme)+"','"+escapeQuotes(acctNo)+"','"+escapeQuotes(currCode)+"','"+escapeQuotes(instruType)+"',"+txnAmount+","+exchRate+","+lcyEqui+","+cheqNo+",'"+escapeQuotes(chequeDate)+"','"+escapeQuotes(txnInd)+"','"+escapeQuotes(particulars)+"','"+escapeQuotes(entryStatus)+"','"+escapeQuotes(vlDate)+"','"+escapeQuotes(operId)+"','"+"N"+"')";
			System.out.println(query);				 
			
		
			result = dataCtlr.addNewRecord(query);
			// A zero row count from the insert becomes an SQLException, so the method returns true
			// only after a row was written.
			if(result == 0)
				throw new SQLException("Error during insertion");
									
		return true;
		

		}
		catch(SQLException e)
		{
			// Rethrown as a new SQLException that carries only the message, so the SQL state and
			// vendor code are dropped; other exceptions pass through unchanged.
			throw new SQLException(e.getMessage());
		}
	
	}

	/**
	 * Adds txnAmount to the running TxnAmount of the header for this bank, branch and batch. The
	 * update runs whatever the preceding row check returns. NVL treats an empty total as 0, so a
	 * header with no amount and a txnAmount of 250.0 ends at 250.0.
	 */
	public boolean updateCashHeader(Hashtable accountInfo,long batchNo,double txnAmount) 
	throws SQLException,Exception
	{

		Vector vColumns		=null;
		Vector vValues		=null;
		RowSet rsData	=null;
		String query		="";
		int result			=0;
		String bank			="";
		String branch		="";

		try
		{
			bank			=(String)accountInfo.get("Bank");
			branch			=(String)accountInfo.get("Branch");
			query ="SELECT TxnAmount FROM CashTxnBatchHdr WHERE Bank='"+escapeQuotes(bank)+"' AND Branch='"+escapeQuotes(branch)+"' AND BatchNo="+batchNo;
			rsData = dataCtlr.getRowSet(query);
			validatorCtlr.valCheckRowSet(rsData);
			
			query="UPDATE CashTxnBatchHdr SET TxnAmount = NVL(TxnAmount,0)+"+txnAmount +" WHERE Bank='"+escapeQuotes(bank)+"' AND Branch='"+escapeQuotes(branch)+"' AND BatchNo="+batchNo;
			System.out.println(query);			
				 
			result = dataCtlr.updateRecord(query);
			// When no header matches the bank, branch and batch, zero rows are updated and this
			// becomes an SQLException.
			if(result ==0)
				throw new SQLException("Error during updation");

			return true;
		}
		catch(SQLException e)
		{
			throw new SQLException(e.getMessage());
		}
	}

	/**
	 * Adds txnAmount to one of the account's two shadow balances, chosen by txnType: CSDR selects
	 * ShadowBalDebit and CSCR selects ShadowBalCredit. The amount is added in both cases, so a
	 * debit grows the debit column instead of reducing a balance. A null txnType throws
	 * NullPointerException at the first comparison.
	 */
	public boolean updateShadowBal(Hashtable accountINfo, String txnType, double txnAmount) 
	throws SQLException,Exception
	{
		String bank			="";
		String branch		="";
		String module		="";
		String scheme		="";
		String acctNo		="";
		long acctISN		=0;
		Vector vColumns		=null;
		Vector vValues		=null;
		RowSet rsData	=null;
		String query		="";
		int result			=0;
		try
		{
			bank			=(String)accountINfo.get("Bank");
			branch			=(String)accountINfo.get("Branch");
			module			=(String)accountINfo.get("Module");
			scheme			=(String)accountINfo.get("Scheme");
			acctNo			=(String)accountINfo.get("AcctNo");
			acctISN			=((Long)accountINfo.get("AcctISN")).longValue();

			// this query fetchs the Shadow balance for Debit
			if(txnType.equals(debitTxnType)) {

				query="SELECT ShadowBalDebit FROM AccountMaster WHERE Bank='"+escapeQuotes(bank)+"' AND Branch='"+escapeQuotes(branch)+"' AND AccountISN="+acctISN;
				
									} else if(txnType.equals(creditTxnType)) {
		
				query="SELECT ShadowBalCredit FROM AccountMaster WHERE Bank='"+escapeQuotes(bank)+"' AND Branch='"+escapeQuotes(branch)+"' AND AccountISN="+acctISN;
				
			} else {
				// This is a plain Exception, not an SQLException, so it passes the catch below
				// unchanged.
				throw new Exception("Transaction Type Invalid");
			}
			System.out.println(query);			
				 
			rsData = dataCtlr.getRowSet(query);
			validatorCtlr.valCheckRowSet(rsData);

				// This query updates the Shadow balance for Debit
				if(txnType.equals(debitTxnType)) {

					query="UPDATE AccountMaster SET ShadowBalDebit = NVL(ShadowBalDebit,0)+"+txnAmount +" WHERE Bank='"+escapeQuotes(bank)+"' AND Branch='"+escapeQuotes(branch)+"' AND AccountISN="+acctISN;

					
				} else if(txnType.equals(creditTxnType)) {

					query="UPDATE AccountMaster SET ShadowBalCredit = NVL(ShadowBalCredit,0)+"+txnAmount +" WHERE Bank='"+escapeQuotes(bank)+"' AND Branch='"+escapeQuotes(branch)+"' AND AccountISN="+acctISN;
	
				}
				System.out.println(query);			
				 
				// The update only runs for the two valid types, because any other type has already
				// thrown. Zero rows updated, for example for an unknown AccountISN, becomes an
				// SQLException.
				result = dataCtlr.updateRecord(query);
				if(result ==0)
					throw new SQLException("Error during updation");
						
				return true;
		}
		catch(SQLException se)
		{
			throw new SQLException(se.getMessage());
		}					
	}
	
	/**
	 * Inserts one header row through DataCtlr's typed insert. columnTypes and columnValues are
	 * parallel, so each value must match the type name at the same position. Both hold nine
	 * entries in the order bank, branch, batch, date, indicator, status, token, type, operator.
	 * txnInfo needs Longs BatchNo and TokenNo, and the operator comes from txnInfo under OperId.
	 */
	public boolean addCashHeader(Hashtable accountINfo, Hashtable txnInfo) 
	throws SQLException,Exception
	{
		String bank		="";
		String branch	="";
		long batchNo	=0;
		long tokenNo	=0;
		Date txnDate	=null;
		String chequeDate ="";
		String txnInd	="";
		String operId	="";
		String status	="";
		String txnType	="";

		Vector vColumns	=null;
		Vector vValues	=null;

		try
		{
			
			bank		=(String)accountINfo.get("Bank");
			branch		=(String)accountINfo.get("Branch");

			batchNo		=((Long)txnInfo.get("BatchNo")).longValue();
			tokenNo		=((Long)txnInfo.get("TokenNo")).longValue();
			txnInd		=(String)txnInfo.get("TxnInd");
			txnDate		=(Date)txnInfo.get("TxnDate");
			operId		=(String)txnInfo.get("OperId");
			txnType		=(String)txnInfo.get("TxnType");

			if(txnDate != null)
				chequeDate		=dateFormat.format(txnDate);

			status			=entryStatus;

			Vector columnTypes = new Vector();
			Vector columnValues =new Vector();

			columnTypes.add("String");
			columnTypes.add("String"); 
			columnTypes.add("long");
			columnTypes.add("Date");
			columnTypes.add("String");
			columnTypes.add("String");
			columnTypes.add("long");							
			columnTypes.add("String");
			columnTypes.add("String");

			columnValues.add(bank);
			columnValues.add(branch);
			columnValues.add(new Long(batchNo));
			// txnDate goes in as a Date object rather than formatted text, and it may be null.
			columnValues.add(txnDate);							
			columnValues.add(txnInd);
			columnValues.add(status);							
			columnValues.add(new Long(tokenNo));
			columnValues.add(txnType);
			columnValues.add(operId);
		
			// 10282 is passed to addNewRecord as given, and a zero result is reported as an
			// SQLException.
			int result = dataCtlr.addNewRecord(10282,columnTypes,columnValues);
			if(result == 0)
				throw new SQLException("Error during insertion");

			return true;
		}
		catch(SQLException e)
		{
			throw new SQLException(e.getMessage());
		}
	}
}
