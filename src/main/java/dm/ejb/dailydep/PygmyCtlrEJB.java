package dm.ejb.dailydep;

import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.ejb.utils.LockAttrib;
import dm.ejb.utils.LockHandleCtlr;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Declares no fields, so every business method works only from its arguments and the controllers
 * it creates during that call.
 */
public class PygmyCtlrEJB implements SessionBean {
public PygmyCtlrEJB() {
	super();
}
/**
 * The lifecycle callbacks do nothing, and setSessionContext discards the context, because no
 * resource is held between calls.
 */
public void ejbActivate() {}
public void ejbCreate() throws CreateException {}
public void ejbPassivate() {}
public void ejbRemove() {}
public void setSessionContext(SessionContext ctx) {}

/**
 * Doubles every single quote so that a value can sit inside a quoted SQL literal; for example
 * O'Neil becomes O''Neil. Null comes back as null, and string concatenation then writes it as the
 * text null between the quotes.
 */
private static String escapeSql(String value)
{
	return value == null ? null : value.replace("'", "''");
}

/**
 * Looks up the accountisn of one GENERALLEDGER account and returns it from the first matching row.
 * A missing row, or any failure in the lookup, reaches the caller as an EJBException that carries
 * only the original message.
 */
public long accountisn(DHash hshValues, int AcctType ) throws Exception
{
	DataCtlrHome homeDataCtlr = null;
	DataCtlr objDataCtlr = null;
	RowSet rst = null;
	String sql = null;
	long accountisn=0;
	String Head="";
	 

	try
	{
		homeDataCtlr = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		objDataCtlr = homeDataCtlr.create();
		// Each AcctType from 1 to 6 picks a different trio of hash keys for module, scheme and
		// account number, while bank and branch always come from strBank and strBranch: 1 uses the
		// strinterestpay keys, 2 the strcommision keys (the account number comes from
		// strcommisionschemeallowed), 3 the pygmy keys, 4 the strprofitax keys, 5 the strStat keys
		// and 6 the strOthCh keys.
		if(AcctType==1)//interestpay acctisn
		{
		    String bank = 	escapeSql(hshValues.getString("strBank"));
		  	String branch = escapeSql(hshValues.getString("strBranch"));
			String module = escapeSql(hshValues.getString("strinterestpaymodule"));
		    String scheme = escapeSql((hshValues.getString("strinterestpayscheme")));
	    	String glaccno = escapeSql((hshValues.getString("strinterestpayaccount")));
		
			sql = "select accountisn from GENERALLEDGER where bank='"+bank+"' and branch='"+branch+"'"+
							  " and module='"+module+"' and scheme='"+scheme+"' and accountno='"+glaccno+"'";
		}
		if(AcctType==2)//commissionpay accisn
		{
			String bank = 	escapeSql(hshValues.getString("strBank"));
			String branch = escapeSql(hshValues.getString("strBranch"));
			String module = escapeSql(hshValues.getString("strcommisionmodule"));
			String scheme = escapeSql((hshValues.getString("strcommisionscheme")));
			String glaccno = escapeSql((hshValues.getString("strcommisionschemeallowed")));
		
			sql = "select accountisn from GENERALLEDGER where bank='"+bank+"' and branch='"+branch+"'"+
							  " and module='"+module+"' and scheme='"+scheme+"' and accountno='"+glaccno+"'";
		}
		if(AcctType==3)
		{
			String bank = 	escapeSql(hshValues.getString("strBank"));
			String branch = escapeSql(hshValues.getString("strBranch"));
			String module = escapeSql(hshValues.getString("strpygmyglmodule"));
			String scheme = escapeSql((hshValues.getString("strpygmyscheme")));
			String glaccno = escapeSql((hshValues.getString("strpygmyaccount")));
		
			sql = "select accountisn from GENERALLEDGER where bank='"+bank+"' and branch='"+branch+"'"+
							  " and module='"+module+"' and scheme='"+scheme+"' and accountno='"+glaccno+"'";
		}
		if(AcctType==4)
		{
			String bank = 	escapeSql(hshValues.getString("strBank"));
			String branch = escapeSql(hshValues.getString("strBranch"));
			String module = escapeSql(hshValues.getString("strprofitaxmodule"));
			String scheme = escapeSql((hshValues.getString("strprofitaxscheme")));
			String glaccno = escapeSql((hshValues.getString("strprofitaxaccount")));
		
			sql = "select accountisn from GENERALLEDGER where bank='"+bank+"' and branch='"+branch+"'"+
							  " and module='"+module+"' and scheme='"+scheme+"' and accountno='"+glaccno+"'";
		}
		if(AcctType==5)
		{
			String bank = 	escapeSql(hshValues.getString("strBank"));
			String branch = escapeSql(hshValues.getString("strBranch"));
			String module = escapeSql(hshValues.getString("strStatModule"));
			String scheme = escapeSql((hshValues.getString("strStatScheme")));
			String glaccno = escapeSql((hshValues.getString("strStatAcctno")));
		
			sql = "select accountisn from GENERALLEDGER where bank='"+bank+"' and branch='"+branch+"'"+
							  " and module='"+module+"' and scheme='"+scheme+"' and accountno='"+glaccno+"'";
		}
		if(AcctType==6)
		{
		    String bank = 	escapeSql(hshValues.getString("strBank"));
			String branch = escapeSql(hshValues.getString("strBranch"));
			String module = escapeSql(hshValues.getString("strOthChMod"));
			String scheme = escapeSql((hshValues.getString("strOthChSch")));
			String glaccno = escapeSql((hshValues.getString("strOthChAcc")));
		
			sql = "select accountisn from GENERALLEDGER where bank='"+bank+"' and branch='"+branch+"'"+
							  " and module='"+module+"' and scheme='"+scheme+"' and accountno='"+glaccno+"'";
		}
		
		// For an AcctType outside 1 to 6 none of the branches above runs, so sql still holds its
		// initial null at this point.
		rst = objDataCtlr.getRowSet(sql);

		// first() both tests for a row and moves onto it, so an empty result becomes the "No
		// record Found" error, and otherwise the cursor is already on row one when accountisn is
		// read.
		if(rst.first() == false)
			throw new Exception("No record Found");
		else
		{
			rst.first();
			accountisn = rst.getLong("accountisn");
				
		}
	}
	catch(Exception e)
	{
		// Rewrapping in EJBException keeps only the message text; the caller does not receive the
		// original exception type or its stack trace.
		throw new EJBException(e.getMessage());
	}
	finally
	{
		rst = null;
		objDataCtlr = null;
		sql = "";	
	}
	return accountisn;
}

/**
 * Deletes every PYGMYPARAMETER row for the bank and branch and returns true. A delete count of
 * zero is treated as a failure, so calling this when no parameter row exists throws an
 * EJBException.
 */
public boolean delrecd(DHash inpHash)throws Exception
{
	DataCtlrHome 		homeDataCtlr = null;
	DataCtlr 	 		objDataCtlr = null;
	int cnt=0;
	
	String bank = inpHash.getString("strBank");
	String branch = inpHash.getString("strBranch");
	
	try
	{
		homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		objDataCtlr = homeDataCtlr.create();
		cnt=objDataCtlr.deleteRecord("Delete from PYGMYPARAMETER where bank='"+escapeSql(bank)+"' and branch='"+escapeSql(branch)+"'");
		if(cnt==0)
		{
			throw new Exception("Failed to delete recodrs in Pygmyparameter table");
		}
	}
	catch(Exception e)
	{
		throw new EJBException(e.getMessage());
	}
	finally
	{
		objDataCtlr = null;
		homeDataCtlr = null;
		bank="";
	}
return true;
}

/**
 * Lists the code and name of every agent in AGENTSMASTER, whatever the bank or branch. An empty
 * table is reported as an EJBException.
 */
public RowSet getAgentCode() throws Exception {
		RowSet rst = null;
		DataCtlrHome homeDataCtlr = null;
		DataCtlr objDataCtlr = null;
		String strQuery;

		try {
			homeDataCtlr = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			strQuery = "Select AGENTCODE,AGENTNAME from AGENTSMASTER";
			rst = objDataCtlr.getRowSet(strQuery);
			// next() is used only to prove that at least one row exists; beforeFirst then rewinds,
			// so the caller can loop with next() from the first row.
			if (!rst.next()) {
				throw new Exception("NO Record Found");
			}
			rst.beforeFirst();
			return rst;

		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		} finally {
			// Setting rst to null in finally does not change the return value, because the return
			// expression was evaluated before finally ran.
			rst = null;
			objDataCtlr = null;
			strQuery = "";
		}
	}

	/**
	 * Same as getAgentCode with all columns, but there is no catch block, so the "NO Record Found"
	 * exception reaches the caller as a plain Exception and is not wrapped.
	 */
	public RowSet getAgentDetails() throws Exception {
		RowSet rst = null;
		DataCtlrHome homeDataCtlr = null;
		DataCtlr objDataCtlr = null;
		String strQuery;

		try {
			homeDataCtlr = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			strQuery = "select * from AgentsMaster";
			rst = objDataCtlr.getRowSet(strQuery);
			if (!rst.next()) {
				throw new Exception("NO Record Found");
			}
			rst.beforeFirst();
			return rst;
		} finally {
			rst = null;
			objDataCtlr = null;
			strQuery = "";
		}
	}

/**
 * Rewrites the editable columns of one agent row, chosen by bank, branch and agent code, and
 * returns true. Because intRes is not checked, a key that matches no row still returns true.
 */
public boolean updateAgentDetails(DHash phash)throws Exception
{
	DataCtlrHome homeDataCtlr = null;
	DataCtlr objDCCst = null;
	int intRes = 0;
	String QAgentUpdate="";
	
	String strBank	= (String)phash.get("strBank");
	String strBranch	= (String)phash.get("strBranch");
    String strTDModule	= (String)phash.get("strTDModule");
	String strTDScheme	= (String)phash.get("strTDScheme");
	String strTDAccNo		= (String)phash.get("strTDAccNo");
	long lngAcctISN        	= phash.getLong("lngAcctISN");
	String strAgentCode		= (String)phash.get("strAgentCode");
	String strAgentName 	= (String)phash.get("strAgentName");
	double dblCommision 	= phash.getDouble("dblCommision");
    String strTerminated 	= phash.getString("strTerminated");
	java.util.Date dtTermination= phash.getDate("dtTermination");
	double tdsRate = phash.getDouble("tdsRate");
	
	// SimpleDateFormat without an explicit locale takes the month abbreviation from the server's
	// default locale. When there is no termination date, the column receives an empty string
	// literal.
	SimpleDateFormat dateFormat = new SimpleDateFormat ("dd-MMM-yyyy");
	String strDateTermination="";
	if(dtTermination!=null)
		strDateTermination = dateFormat.format(dtTermination);
	try
	{
		homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		objDCCst = homeDataCtlr.create();

		// The ISN, the commission percentage and the TDS rate are written as unquoted numbers
		// using Java's string form of long and double, so a commission of 2 appears as 2.0. All
		// text values go through escapeSql.
		QAgentUpdate = "Update AGENTSMASTER set AGENTNAME='"+escapeSql(strAgentName)+"',"+
                       "TDMODULE='"+escapeSql(strTDModule)+"',TDSCHEME='"+escapeSql(strTDScheme)+"'," +
                       "TDACCOUNTNO='"+escapeSql(strTDAccNo)+"',"+"TDACCTISN="+
		               lngAcctISN+",COMMISSIONINPERC="+dblCommision+",TERMINATED='"+escapeSql(strTerminated)+"'"+
		               ",TERMINATIONDATE='"+strDateTermination+"', TDSRATE="+tdsRate+" where Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"'"+
					   " and AGENTCODE='"+escapeSql(strAgentCode)+"'";

        intRes=objDCCst.updateRecord(QAgentUpdate);
 }
 catch(Exception e)
 {
 	throw new EJBException(e.getMessage());
 }
 finally
 {
	homeDataCtlr = null;
	objDCCst = null;
	QAgentUpdate="";
 }
 return true;
}

	/**
	 * Returns the full AGENTSMASTER row for one bank, branch and agent code. On a match the cursor
	 * is left on that row, because next() has already moved there and nothing rewinds it.
	 */
	public RowSet getAgentPersonalInfo(String strBankId, String StrBranchId,
			String strAgentCode) throws Exception {
		DataCtlrHome homeDataCtlr = null;
		DataCtlr objDataCtlr = null;
		RowSet rstAgentPersonalInfo = null;
		String QAgentPersonalInfo = "";

		try {
			homeDataCtlr = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			QAgentPersonalInfo = "select * from AgentsMaster where  BANK='"
					+ escapeSql(strBankId)
					+ "' and BRANCH= '" + escapeSql(StrBranchId) + "' and AGENTCODE= '"
					+ escapeSql(strAgentCode) + "'";
			rstAgentPersonalInfo = objDataCtlr.getRowSet(QAgentPersonalInfo);
			// When nothing matches, the exception below is only printed, and the empty row set is
			// still returned. If the query itself fails, rstAgentPersonalInfo stays null and null
			// is returned.
			if (!rstAgentPersonalInfo.next()) {
				throw new Exception("No Record Found");
			}

		} catch (Exception e) {
			System.out.println(e.getMessage());

		} finally {

			homeDataCtlr = null;
			objDataCtlr = null;

		}
		return rstAgentPersonalInfo;
	}
		

/**
 * Deletes the agent rows matching bank, branch and code and returns the delete count. The count is
 * 0 when nothing matched, and that case raises no error.
 */
public int deleteAgentDetails(String strBankId, String StrBranchId,String strAgentCode)throws Exception
{
	DataCtlrHome homeDataCtlr = null;
	DataCtlr objDCCst 			= null;
	String QAgentInfo="";
	int k=0;
	try
	{
		homeDataCtlr 	= (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		objDCCst 		= homeDataCtlr.create();
		QAgentInfo = "delete from AgentsMaster where  BANK='"+escapeSql(strBankId)+
		             "' and BRANCH= '"+escapeSql(StrBranchId)+"' and AGENTCODE= '"+escapeSql(strAgentCode)+"'";
        k = objDCCst.deleteRecord(QAgentInfo);
	}
 	catch(Exception e)
 	{
		throw new EJBException(e.getMessage());
 	}
 finally
 {
	homeDataCtlr = null;
	objDCCst = null;
	QAgentInfo ="";
 }
 return k;
}


/**
 * Reads lastagentcode and scrtdepositamt from PYGMYPARAMETER for the branch. insertAgentDetails
 * keeps lastagentcode current, so callers can read the last code issued here.
 */
public RowSet getAgentCode1(String bank,String branch) throws Exception
{

		RowSet rstAgentPersonalInfo=null;
		DataCtlrHome homeDataCtlr  = null;
		DataCtlr     objDataCtlr   = null;
		String sql		      = "";
		String strBank        = "";
		String strBranch      = "";
		
		
		try
		{
			homeDataCtlr		  = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			objDataCtlr		  = homeDataCtlr.create();
			sql = "select lastagentcode,scrtdepositamt from PYGMYPARAMETER where BANK = '" + escapeSql(bank) + "' and BRANCH = '" + escapeSql(branch) + "'";
			rstAgentPersonalInfo = objDataCtlr.getRowSet(sql);
			// Errors are printed, not thrown. The caller therefore gets the rewound row set when
			// rows exist, the empty row set positioned after the end when none do, or null when
			// the query failed.
			if (!rstAgentPersonalInfo.next())
			{
				throw new Exception("NO Record Found");
			}
			rstAgentPersonalInfo.beforeFirst();
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
		}
		finally
		{
			homeDataCtlr = null;
			objDataCtlr  = null;
			sql		  = null;
			strBank      = "";
			strBranch    = "";
					
		}
	return rstAgentPersonalInfo;
}

/**
 * Inserts one AGENTSMASTER row from the hash and then records the agent code as LASTAGENTCODE in
 * PYGMYPARAMETER, in that order, returning true. The TD columns take the strAcctModule1,
 * strAcctScheme1 and strAcctAccountNo1 values, and the saving columns take strModule, strScheme
 * and strAccountNo.
 */
public boolean insertAgentDetails(DHash phash)throws Exception
{
	DataCtlrHome homeDataCtlr = null;
	DataCtlr objDCCst 			= null;
	String strQuery="";
	String query="";
	int rst=0;
	int rst1=0;
	String strBank 			= "";
	String strBranch		= "";
	String strAgentCode 	= "";
	String strAgentName		= "";
    String strModule       = "";
    String strScheme       = "";
    String strAccountNo    = "";
	String strAcctModule1  = "";
	String strAcctScheme1  = "";
	String strAcctAccountNo1 = "";
	String strDepositBranch = "";
	String strSavingBranch  = "";
	
	double dblTDPrincipalAmt = 0;
    String strTDReceiptNo    = "";
	String strTDAccountNo    = "";
	double dblCommision  = phash.getDouble("dblCommision");
	String strUserCode 	 = (String)phash.get("strUserCode");
	String strCustomerId = (String)phash.get("strCustomerId");
	long lngAccountISN=0;
	long lngAcctISN1=0;
	double tdsRate = 0;
	
	// The two account ISNs and the TDS rate are optional and default to 0 when their keys are
	// absent.
	if(phash.containsKey("lngAccountISN"))
	{
	lngAccountISN  = phash.getLong("lngAccountISN");
	}
		
	if(phash.containsKey("lngAcctISN1"))
	{
	lngAcctISN1    = phash.getLong("lngAcctISN1");
	}
	if(phash.containsKey("tdsRate"))
	{
	tdsRate    = phash.getDouble("tdsRate");
	}
	long lngAgentIsn = phash.getLong("lngAgentIsn");
	String strTerminated = phash.getString("strTerminated");
	java.util.Date dtAppntDate= phash.getDate("dtAppntDate");
	System.out.println(" Before Date Of Termination");
	java.util.Date dtTermination= phash.getDate("dtTermination");
	System.out.println(" After Date Of Termination");
	SimpleDateFormat dateFormat = new SimpleDateFormat ("dd-MMM-yyyy");
	// The appointment date is formatted without a null check, so it has to be present. A missing
	// termination date just leaves an empty string.
	String strDateAppnt   = dateFormat.format(dtAppntDate);
	
	String strDateTermination="";
	if(dtTermination!=null)
		strDateTermination = dateFormat.format(dtTermination);
	
	// Each optional text value defaults to an empty string, so a missing key is written as an
	// empty literal rather than as the text null.
	if(phash.getString("strBank") !=null)
		strBank = phash.getString("strBank");
	
	if(phash.getString("strBranch")!=null)
		strBranch = phash.getString("strBranch");
	
	if(phash.getString("strAgentCode") !=null)
		strAgentCode = phash.getString("strAgentCode");
	
	if(phash.getString("strAgentName") !=null)
		strAgentName = phash.getString("strAgentName");

     if(phash.getString("strModule") !=null)
		strModule = phash.getString("strModule");
	
	if(phash.getString("strScheme") !=null)
		strScheme = phash.getString("strScheme");

	if(phash.getString("strAccountNo") !=null)
		strAccountNo = phash.getString("strAccountNo");

	if(phash.get("strAcctModule1") !=null)
		strAcctModule1 = (String)phash.get("strAcctModule1");

	if(phash.get("strAcctScheme1") !=null)
		strAcctScheme1 = (String)phash.get("strAcctScheme1");

	if(phash.get("strAcctAccountNo1") !=null)
		strAcctAccountNo1 = (String)phash.get("strAcctAccountNo1");


	if(phash.getString("strDepositBranch") !=null)
		strDepositBranch = phash.getString("strDepositBranch");

	if(phash.getString("strSavingBranch") !=null)
		strSavingBranch = phash.getString("strSavingBranch");
	
	double dblPrincipalAmt = 0;
    String strReceiptNo= "";
	String strAccountNo1="";
	// The agent code must parse as a long. This happens outside the try, so a non-numeric or empty
	// code throws NumberFormatException directly. AGENTSMASTER receives the parsed number
	// unquoted, while the PYGMYPARAMETER update below stores the original text; a code of "007"
	// becomes 7 in one table and '007' in the other.
	long strPyAgentCode = Long.parseLong(strAgentCode);
	try
	{
		homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		objDCCst = homeDataCtlr.create();
		// TDACCTISN and SAVINGACCTISN are written only when both ISN keys were supplied. Otherwise
		// the second statement leaves those two columns out of the insert.
		if(phash.containsKey("lngAccountISN") && phash.containsKey("lngAcctISN1"))
		{
			strQuery="Insert Into AGENTSMASTER(BANK,BRANCH,AGENTCODE,AGENTNAME,AGENTCUSTID,TDMODULE,TDSCHEME,TDACCOUNTNO,"+
					"TDACCTISN,SAVINGMODULE,SAVINGSCHEME,SAVINGACCOUNTNO,SAVINGACCTISN,COMMISSIONINPERC,APPOINTMENTDATE,"+
					"TERMINATED,TERMINATIONDATE,AGENTISN,DEPOSITBRANCH,SAVINGBRANCH, TDSRATE) "+
					"values('"+escapeSql(strBank)+"','"+escapeSql(strBranch)+
					"',"+strPyAgentCode+",'"+escapeSql(strAgentName)+"','"+escapeSql(strCustomerId)+"','"+
		 			escapeSql(strAcctModule1)+"','"+escapeSql(strAcctScheme1)+"','"+escapeSql(strAcctAccountNo1)+"',"+lngAcctISN1+",'"+escapeSql(strModule)+"','"+escapeSql(strScheme)+"','"+
		 			escapeSql(strAccountNo)+"',"+lngAccountISN+","+dblCommision+",'"+strDateAppnt+"','"+escapeSql(strTerminated)+"','"+strDateTermination+"',"+lngAgentIsn+",'"+escapeSql(strDepositBranch)+"','"+escapeSql(strSavingBranch)+"', "+tdsRate+")";
		}
		else
		{
			strQuery="Insert Into AGENTSMASTER(BANK,BRANCH,AGENTCODE,AGENTNAME,AGENTCUSTID,TDMODULE,TDSCHEME,TDACCOUNTNO,"+
					"SAVINGMODULE,SAVINGSCHEME,SAVINGACCOUNTNO,COMMISSIONINPERC,APPOINTMENTDATE,"+
					"TERMINATED,TERMINATIONDATE,AGENTISN,DEPOSITBRANCH,SAVINGBRANCH, TDSRATE) "+
					"values('"+escapeSql(strBank)+"','"+escapeSql(strBranch)+
					"',"+strPyAgentCode+",'"+escapeSql(strAgentName)+"','"+escapeSql(strCustomerId)+"','"+
		 			escapeSql(strAcctModule1)+"','"+escapeSql(strAcctScheme1)+"','"+escapeSql(strAcctAccountNo1)+"','"+escapeSql(strModule)+"','"+escapeSql(strScheme)+"','"+
		 			escapeSql(strAccountNo)+"',"+dblCommision+",'"+strDateAppnt+"','"+escapeSql(strTerminated)+"','"+strDateTermination+"',"+lngAgentIsn+",'"+escapeSql(strDepositBranch)+"','"+escapeSql(strSavingBranch)+"', "+tdsRate+")";
		}
		
		objDCCst.addNewRecord(strQuery);
 		
 		// Runs only after addNewRecord returns, and neither row count is checked. Any exception
 		// from either statement becomes an EJBException carrying its message.
 		String strUpdate = "Update PYGMYPARAMETER set LASTAGENTCODE='"+escapeSql(strAgentCode)+"' WHERE bank ='"+escapeSql(strBank)+"' and BRANCH ='"+escapeSql(strBranch)+"'";
	   	objDCCst.updateRecord(strUpdate);
 	}
 catch(Exception e)
 {
 	throw new EJBException(e.getMessage());
 }
 finally
 {
	homeDataCtlr = null;
	objDCCst = null;
	strQuery="";
	query="";
	strBank 			= "";
	strBranch			= "";
	strAgentCode 	= "";
	strAgentName 	= "";
	lngAccountISN   = 0;
	strCustomerId = "";
	dblPrincipalAmt = 0;
    strReceiptNo= "";
	strScheme= "";
	strModule= "";
	strAccountNo="";
    strAcctModule1="";
	strAcctScheme1="";
	strAcctAccountNo1="";
	lngAcctISN1=0;
	dblCommision=0;
	strAccountNo1="";
	rst=0;
	rst1=0;
 }
 return true;
}

	/**
	 * Lists agents of the branch whose OFFICERID is null, meaning authAgent has not yet recorded
	 * an officer for them. Errors are printed, and the result follows the same null or empty row
	 * set rules as getAgentCode1.
	 */
	public RowSet popAgentCode(String bank, String branch) throws Exception {

		RowSet rstAgentPersonalInfo = null;
		DataCtlrHome homeDataCtlr = null;
		DataCtlr objDataCtlr = null;
		String sql = "";
		String strBank = "";
		String strBranch = "";

		try {
			homeDataCtlr = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			sql = "select AGENTCODE,AGENTNAME from AGENTSMASTER where BANK = '"
					+ escapeSql(bank)
					+ "' and BRANCH = '"
					+ escapeSql(branch)
					+ "' and OFFICERID IS NULL";
			
			rstAgentPersonalInfo = objDataCtlr.getRowSet(sql);
			if (!rstAgentPersonalInfo.next()) {
				throw new Exception("NO Record Found");
			}
			rstAgentPersonalInfo.beforeFirst();
		} catch (Exception e) {
			System.out.println(e.getMessage());
		} finally {
			homeDataCtlr = null;
			objDataCtlr = null;
			sql = null;
			strBank = "";
			strBranch = "";

		}
		return rstAgentPersonalInfo;
	}
	
	/**
	 * Authorises an agent by writing officerId into its OFFICERID and returns the update count.
	 * The agent must exist for the bank, branch and code, and must not already have a non-blank
	 * officer id.
	 */
	public int authAgent(String bank, String branch, String agentCode, String officerId) throws Exception
	{
		
		DataCtlrHome homeDataCtlr = null;
		DataCtlr objDCStat=null;
    	RowSet rst=null;
		String strQuery="";
		String strDesc="";
		int result=0;
		try
		{
	 		homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	 		objDCStat = homeDataCtlr.create();
			
			
			String sql = "select agentcode,officerid from agentsmaster where bank='"+escapeSql(bank)+"' and branch='"+escapeSql(branch)+"' and agentcode='"+escapeSql(agentCode)+"'";
			rst = objDCStat.getRowSet(sql);
			// Rewinds before the next() test so that an empty result is detected. The first() call
			// then puts the cursor back on the single expected row.
			rst.beforeFirst();
			if(!rst.next())
			{
				throw new EJBException("This agent Code does not exist");
			}
			else
			{
				rst.first();
				String agentCode1 = rst.getString("officerid");
				// After trimming, an officer id made only of blanks counts as unauthorised.
				// equalsIgnoreCase against an empty string is just an emptiness test.
				if(agentCode1!=null && !agentCode1.trim().equalsIgnoreCase("")){
					throw new Exception("This agent is already authorized");
				}
				else
				{
					strQuery = "update AGENTSMASTER set OFFICERID='"+escapeSql(officerId)+"' where BANK='"+escapeSql(bank)+"' and BRANCH='"+escapeSql(branch)
					+"' and AGENTCODE='"+escapeSql(agentCode)+"'";
					result=objDCStat.updateRecord(strQuery);	
				}
			}
		}
		catch(Exception e)
		{
			// Rethrows unchanged, so callers see an EJBException for an unknown agent and a plain
			// Exception for one that is already authorised.
			throw e;
		}
		finally
		{
			homeDataCtlr=null;
			objDCStat=null;
			rst=null;
			strQuery="";
			strDesc="";			
		}
		return result;
	}
	
	/**
	 * Runs the same existence and not-yet-authorised checks as authAgent but writes nothing, so a
	 * caller can validate a code before calling authAgent. It returns normally only when the agent
	 * exists and has no officer id.
	 */
	public void validateAgentCode(String bank, String branch, String agentCode) throws Exception
	{
		
		DataCtlrHome homeDataCtlr = null;
		DataCtlr objDCStat=null;
    	RowSet rst=null;
		String strQuery="";
		String strDesc="";
		int result=0;
		try
		{
	 		homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	 		objDCStat = homeDataCtlr.create();
			
			
			String sql = "select agentcode,officerid from agentsmaster where bank='"+escapeSql(bank)+"' and branch='"+escapeSql(branch)+"' and agentcode='"+escapeSql(agentCode)+"'";
			rst = objDCStat.getRowSet(sql);
			rst.beforeFirst();
			if(!rst.next())
			{
				throw new EJBException("This agent Code does not exist");
			}
			else
			{
				rst.first();
				String agentCode1 = rst.getString("officerid");
				if(agentCode1!=null && !agentCode1.trim().equalsIgnoreCase("")){
					throw new Exception("This agent is already authorized");
				}
				
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			homeDataCtlr=null;
			objDCStat=null;
			rst=null;
			strQuery="";
			strDesc="";			
		}
		return;
	}
	
	/**
	 * Returns the saving-account columns of the agents with this code, filtered only by AGENTCODE,
	 * so rows from any bank or branch can match. The cursor is left on the first row, and an empty
	 * result is wrapped in an EJBException.
	 */
	public RowSet getAgentmsa(String agentcode) throws Exception {

		DataCtlrHome datactlrHome = null;
		DataCtlr objDataCtlr = null;
		RowSet rstSavingDet = null;
		String sql = "";

		try {
			sql = "Select SAVINGMODULE, SAVINGSCHEME, SAVINGACCOUNTNO,SAVINGACCTISN from AGENTSMASTER where AGENTCODE='"						+ escapeSql(agentcode) + "'";

			datactlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = datactlrHome.create();
			rstSavingDet = objDataCtlr.getRowSet(sql);
			if (!rstSavingDet.first()) {
				throw new Exception("No Record Found");
			}
			rstSavingDet.first();
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		} finally {
			datactlrHome = null;
			objDataCtlr = null;
		}
		System.out.println("HELLO JANE"+rstSavingDet);
		return rstSavingDet;
	}
	

	
	/**
	 * Opens one account and returns a table holding strNextAccNo, strCustIdCst, strNameCust,
	 * lngBPNextISN and lngCustIsnCst. The steps run in order: take the next account number and
	 * ISN, insert AccountMaster, insert AccountsNew, then insert account-level and customer-level
	 * MIS codes. The caller's htblDDAcctOpen is modified along the way.
	 */
	public Hashtable getDDAccOpening(Hashtable htblDDAcctOpen,Hashtable htblIntroducerDet,boolean transactionflag,Hashtable misCodesDet ) throws Exception
	{
		System.out.println("inside getDDAccOpening");
		
		DataCtlrHome homeDataCtlr=null;
		DataCtlr objDataCtlr=null;
		CalculateCtlrHome calculatectlrHome = null;
		
		ArrayList alstAcOp=new ArrayList();
		Hashtable    htblAcOp=new Hashtable();
		CalculateCtlr objCalculateCtlr=null;	
		
		String strNextAccNo ="";
		long lngBPNextISN 	= 0;
		
		String strFreezeCode 	= "Y";
		String strStop 		 	= "L";
		long lngAcctIsnAcIn 	=0;
		String strBankAcIn 		= "";
		String strBranchAcIn 	= "";
		long lngCustIsnCustIn 	=0;
		String strModuleAcIn 	= "";
		String strSchemeAcIn 	= "";
		SimpleDateFormat dateFormat= new SimpleDateFormat("dd-MMM-yyyy ");

		//Inputs taken from the htblDDAcctOpen Hash table 
		String strNameShort		= (String)htblDDAcctOpen.get("strNameShort");
		// dtCurday must be present: it is cast and formatted here. The pattern ends in a space, so
		// strDateScreen carries a trailing blank.
		String strBank 			= (String)htblDDAcctOpen.get("strBank");
		String strBranch 		= (String)htblDDAcctOpen.get("strBranch");
		String strDateScreen 	= dateFormat.format((java.util.Date) htblDDAcctOpen.get("dtCurday")).toString(); 
		String strModuleAc 		= (String)htblDDAcctOpen.get("strModule"); 
		String strSchemeAc 		= (String)htblDDAcctOpen.get("strScheme");
		String strAuthReq 		= (String)htblDDAcctOpen.get("strAuthReq");
		String strDefCurrenccy	= (String)htblDDAcctOpen.get("strDefCurrID");
		String strCustIdCust 	= (String)htblDDAcctOpen.get("strCustIdCust");		   
		String strNameCustCur   = (String)htblDDAcctOpen.get("strNameLong");
		String strUserId	    = (String)htblDDAcctOpen.get("strUserId");
		String strOfficerId 	= (String)htblDDAcctOpen.get("strOfficerId");
		String strNominee 		= (String)htblDDAcctOpen.get("strNominee");
		String strJointHolders 	= (String)htblDDAcctOpen.get("strJointHld");
		String strCategory		= (String)htblDDAcctOpen.get("strCategory");
		String strFullyCoveredByIns = (String)htblDDAcctOpen.get("strSweepOutFcl");
		String strSeqType		= (String)htblDDAcctOpen.get("strSeqType");
		String strFreqStatment = (String)htblDDAcctOpen.get("StatFreq");

		//Inputs taken from the HashTable htblIntroducerDet
		String strBankAC1     = (String) htblIntroducerDet.get("IntroducerBank");
		String strBranchAcIn1 = (String)	htblIntroducerDet.get("IntroducerBranch");
		String strModuleAcIn1 = (String)	htblIntroducerDet.get("IntroducerModule");
		String strSchemeAcIn1 = (String)	htblIntroducerDet.get("IntroducerScheme");
		String strAcNoAcIn1	  = (String)    htblIntroducerDet.get("IntroducerAcNo");
		String strCustIdAcIn1 = (String)    htblIntroducerDet.get("IntroducerCustID");
		String strNameAcIn1	  = (String)	htblIntroducerDet.get("IntroducerName");
		// IntroducerISN must be a Long. If the key is missing, unboxing its null value throws
		// NullPointerException before any database work begins.
		long lngAccountISNAcIn1=((Long) (htblIntroducerDet.get("IntroducerISN"))).longValue();

		String strNameCust		= (String) htblDDAcctOpen.get("strCustName");
		long lngCustomerISN		= ((Long) htblDDAcctOpen.get("lngCustISN")).longValue();

		try {
				homeDataCtlr=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
				objDataCtlr= homeDataCtlr.create();
				calculatectlrHome = (CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr");
				// The account number comes from CalculateCtlr.getNextAccNo for the bank, branch,
				// module and scheme. The ISN comes from CalculateCtlr.checkNextISN for the bank
				// and branch, and both are fetched before the insert uses them.
				objCalculateCtlr =  calculatectlrHome.create();
//============================== generation of Next Acct no.==================================================

				strNextAccNo=objCalculateCtlr.getNextAccNo(strBank,strBranch,strModuleAc,strSchemeAc);

//===================================generating next Acct ISN ==============================================

				lngBPNextISN=objCalculateCtlr.checkNextISN(strBank,strBranch);
	
				String QInsAcctMaster="";
				// Any failure in this insert, including a zero row count, is replaced by the fixed
				// "DD:Failed to insert into AccountMaster table" message, and the cause is
				// dropped.
				try
				{
					QInsAcctMaster = "insert into AccountMaster (BANK, BRANCH, MODULE,SCHEME, ACCOUNTNO, NameLong ," +
					"NameShort,CustomerID, Nominee,JointHolders,OpenDate,USERID,ApplyInterest,CustomerISN,ACCOUNTISN," +
					"Category,IntroducerBranch, IntroducerModule, IntroducerScheme, IntroducerAcNo, IntroducerISN, IntroducerName," +
					"CURRENCYCODE,SaviFixApplicable,FREEZECODE,STATEMENTOFACFREQ)  values  ('"+escapeSql(strBank)+"','"+escapeSql(strBranch)+"','"+escapeSql(strModuleAc)+"','"+escapeSql(strSchemeAc)+"','"+escapeSql(strNextAccNo)+"','"+escapeSql(strNameCust)+"','"+escapeSql(strNameShort)+
					"','"+escapeSql(strCustIdCust)+"','"+escapeSql(strNominee)+"','"+escapeSql(strJointHolders)+"','"+strDateScreen+"','"+escapeSql(strUserId)+"','Y',"+lngCustomerISN+
					","+lngBPNextISN+",'"+escapeSql(strCategory)+"','"+escapeSql(strBranchAcIn1)+"','"+escapeSql(strModuleAcIn1)+"','"+escapeSql(strSchemeAcIn1)+"','"+escapeSql(strAcNoAcIn1)+"',"+
					lngAccountISNAcIn1+",'"+escapeSql(strNameAcIn1)+"','"+escapeSql(strDefCurrenccy)+"','"+escapeSql(strFullyCoveredByIns)+"','N','"+escapeSql(strFreqStatment)+"')";	
					System.out.println("QInsAcctMaster-->"+QInsAcctMaster);
		// Besides the caller's values, the row always gets ApplyInterest 'Y' and FREEZECODE 'N'.
		// The customer name comes from strCustName, not strNameLong.
		if ( objDataCtlr.addNewRecord(QInsAcctMaster)==0 )
				{
					throw new Exception("records not inserted in AccountMaster");
				}
			}
			catch(Exception e)
			{				
				throw new Exception("DD:Failed to insert into AccountMaster table");
						  
			}					

			
			/******************************************************/
			//				Inserting data into AccountsNew
			/******************************************************/
			
			htblDDAcctOpen.put("strBank", strBank);
			// Writes the generated account number and ISN, plus the customer fields, back under
			// the keys that insertAccountNew reads, so the same table can be passed straight
			// through.
			htblDDAcctOpen.put("strBranch", strBranch);
			htblDDAcctOpen.put("strModule", strModuleAc);
			htblDDAcctOpen.put("strScheme", strSchemeAc);
			htblDDAcctOpen.put("strAccountNo", strNextAccNo);
			htblDDAcctOpen.put("lngAccountISN", new Long(lngBPNextISN));
			htblDDAcctOpen.put("strNameCust", strNameCust);
			htblDDAcctOpen.put("lngCustISN", new Long(lngCustomerISN));
			htblDDAcctOpen.put("strCustId",strCustIdCust);

			// When strAuthReq is anything other than Y, the AccountsNew row is marked authorised.
			// When it is Y, no key is added here and insertAccountNew falls back to N unless the
			// caller already supplied strAuthorise.
			if(!strAuthReq.equalsIgnoreCase("Y")){
				htblDDAcctOpen.put("strAuthorise", "Y");
			}
			System.out.println("calling insert account new parameter htblDDAcctOpen"+htblDDAcctOpen);
			insertAccountNew(htblDDAcctOpen);

			/*************************************************************************/
			//								MisCodes 
			/*************************************************************************/
			
			Hashtable htblAcMisCodes = new Hashtable();
			htblAcMisCodes.put("strBankBP", strBank);		
			htblAcMisCodes.put("strBranchBP", strBranch);		
			htblAcMisCodes.put("strModuleSD", strModuleAc);		
			htblAcMisCodes.put("strSchemeSD", strSchemeAc);		
			htblAcMisCodes.put("strNextAccNo", strNextAccNo);		
			htblAcMisCodes.put("lngBPNextISN", new Long(lngBPNextISN));		
   
            // MIS codes are processed only when the caller supplied some. insAcMisCd writes the
            // account-level codes itself and returns the customer-level ones, which the loop below
            // then inserts.
            if(misCodesDet.size()>0){
				alstAcOp = insAcMisCd(htblAcMisCodes, misCodesDet);
				Hashtable htblLngAccIsn    = (Hashtable)alstAcOp.get(0);
				Hashtable htblStrMainCodes = (Hashtable)alstAcOp.get(1);
				Hashtable htblStrSubCodes  = (Hashtable)alstAcOp.get(2);

				/*Inserts data into customerMisCodes*/

				try {
					
					// insAcMisCd numbers its customer-level entries from 1, so the loop runs from
					// 1 up to the size of the ISN table to fetch each matching main code and sub
					// code.
					for(int i1 = 1;i1<=htblLngAccIsn.size();i1++)
					{
						insCustMisCd(strBank, (String)htblStrMainCodes.get("strMainCodeAL"+i1), (String)htblStrSubCodes.get("strSubCodeAL"+i1), ((Long)htblLngAccIsn.get("lngAccIsnAL"+i1)).longValue(), strCustIdCust, lngCustomerISN);
					}
				}
				catch(Exception e)
				{
					// The message embeds the caught exception's string form, which includes its
					// class name.
					throw new Exception("Error while inserting MIS Code : "+e);
				}
			}

			/*************************************************************************/
			//					Returning values
			/*************************************************************************/

			htblAcOp.put("strNextAccNo", strNextAccNo);
			// Callers read the new account number and ISN from these keys. The locking overload
			// relies on lngBPNextISN to build its handle id.
			htblAcOp.put("strCustIdCst", strCustIdCust);
			htblAcOp.put("strNameCust", strNameCust);
			htblAcOp.put("lngBPNextISN", new Long(lngBPNextISN));
			htblAcOp.put("lngCustIsnCst", new Long(lngCustomerISN));
			
			return htblAcOp;

		}
		finally{
			homeDataCtlr = null;
			objDataCtlr = null;
		}
	}		


	/**
	 * Opens the account through the four-argument overload first, then takes a lock whose handle
	 * id is built from the new account. Any failure clears lockdetails.strHandleID and is reported
	 * as an EJBException with the original message.
	 */
	public Hashtable getDDAccOpening(Hashtable htblDDAcctOpen,Hashtable htblIntroducerDet,boolean transactionflag,Hashtable misCodesDet,LockHandleCtlr slockhandle,LockAttrib lockdetails,boolean handleIdChange)throws Exception
	{
		Hashtable htblRetDraftIssue = null;
		Date Today = (Date)htblDDAcctOpen.get("dtCurday");
		String strBankCurr	 = (String)htblDDAcctOpen.get("strBank");
		String strBranchCurr = (String)htblDDAcctOpen.get("strBranch");
		long lngBPNextISN=0,ldate,lmonth,lyear;
		String strCurDate="",lhandelid="",tempID="ACC";
        String ttype="E";


		try{
			htblRetDraftIssue = getDDAccOpening(htblDDAcctOpen,htblIntroducerDet,transactionflag,misCodesDet);
			
			lngBPNextISN=((Long)htblRetDraftIssue.get("lngBPNextISN")).longValue();   
	
			// The deprecated Date getters count months from 0 and years from 1900, hence the +1
			// and +1900 corrections.
			ldate = Today.getDate();
	    	lmonth = Today.getMonth()+1;
	    	lyear=Today.getYear()+1900;
	    	
		    String datetemp=""+lmonth;
	    	String ldate1=""+ldate;
	
			// Pads month and day to two digits. With bank 01, branch 002, ISN 345, month 3 and day
			// 7, the id is ACC01002345, then the four-digit year, then 0307.
			if(lmonth<10)
				datetemp = "0"+lmonth;
			if(ldate<10)
				ldate1 = "0"+ldate1;
	
			lhandelid=tempID+strBankCurr+strBranchCurr+lngBPNextISN+""+lyear+""+datetemp+ldate1;
			
			// When a handle is already held and differs from the new id, it is released first, but
			// only if handleIdChange is true. A held handle equal to the new id is kept as is.
			if(!lockdetails.strHandleID.trim().equals(""))
			{
	
				if(!lhandelid.equals(lockdetails.strHandleID) && handleIdChange) 
					slockhandle.releaseLock();
			}
			// The lock is requested only after the account rows have been written, with
			// transaction type E and the new handle id.
			lockdetails.strHandleID = lhandelid;
			lockdetails.strTransactionType=ttype;
			slockhandle.obtainLock(lockdetails);
			return htblRetDraftIssue;
	    }
			catch(Exception e)
			{
				lockdetails.strHandleID="";
				throw new EJBException(e.getMessage());
	 		}
	}
	
	/**
	 * Returns the next customer id that DataCtlr.checkNextCustID gives for the bank and branch,
	 * without changing it.
	 */
	public String getpygmycustid(String bank, String branch) throws Exception
	{
		DataCtlrHome homeDataCtlr=null;
		DataCtlr objDataCtlr= null;
		String custid="";
		try{
			homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			custid=objDataCtlr.checkNextCustID(bank,branch);
			return custid;
			}
			finally{
			homeDataCtlr = null;
			objDataCtlr = null;
		}
	}
	/**
	 * Despite the local name custid, this returns the long from DataCtlr.checkNextISN for the bank
	 * and branch. Account opening takes its ISN from CalculateCtlr instead.
	 */
	public long getpygmycustisn(String bank, String branch) throws Exception
	{
		DataCtlrHome homeDataCtlr=null;
		DataCtlr objDataCtlr= null;
		long custid=0;
		try{
			homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			custid=objDataCtlr.checkNextISN(bank,branch);
			return custid;
			}
			finally{
			homeDataCtlr = null;
			objDataCtlr = null;
		}
	}

	/**
	 * Inserts the AccountsNew row for a newly opened account and returns true. The account name
	 * and the customer name columns both take strNameCust, and DetailsEntered is always 'Y'.
	 */
	public boolean insertAccountNew(Hashtable values) throws Exception{
		
	    System.out.println("inside insertAccountNew");

	    SimpleDateFormat dateFormat= new SimpleDateFormat("dd-MMM-yyyy ");
		String strDateFormat=null;	
		
		String strBank		= (String) values.get("strBank");
		String strBranch	= (String) values.get("strBranch");
		String strModule	= (String) values.get("strModule");
		String strScheme	= (String) values.get("strScheme");
		String strAccountNo	= (String) values.get("strAccountNo");
		String strNameCust	= (String) values.get("strNameCust");
		// Auto-unboxing requires lngAccountISN and lngCustISN to be present as Long values; a
		// missing key throws NullPointerException.
		long   lngAccountISN  = (Long) values.get("lngAccountISN");
		String strCustomerId = (String) values.get("strCustId");
		long lngCustomerISN = (Long) values.get("lngCustISN");
		String strNameCust1	= (String) values.get("strNameCust");	
		// Uses the same trailing-space date pattern as getDDAccOpening. dtCurday has to be in the
		// table.
		strDateFormat = dateFormat.format((java.util.Date) values.get("dtCurday")).toString();
		String strAuthorise = "N";
		// Authorised defaults to N unless strAuthorise is present. getDDAccOpening sets it to Y
		// when no authorisation is required.
		if(values.containsKey("strAuthorise")){
			strAuthorise = (String) values.get("strAuthorise");
		}
		
		/***************************************************************************/
		//						insertion for the acc no details
		/***************************************************************************/
		
		String QInAcctNew = "insert into AccountsNew( BANK, BRANCH, MODULE, "+
			   		 		"SCHEME, ACCOUNTNO, AccountName, ACCOUNTISN, "+
			   		 		"CustomerID, CustomerISN,CUSTOMERNAME,DATEENTERED,DetailsEntered,Authorised)  "+
			    	 		"values  "+
			    	 		"('"+escapeSql(strBank)+"','"+escapeSql(strBranch)+"','"+escapeSql(strModule)+"','"+
			    		 	escapeSql(strScheme)+"','"+escapeSql(strAccountNo)+"','"+escapeSql(strNameCust)+
			    		 	"',"+lngAccountISN+",'"+escapeSql(strCustomerId)+"',"+lngCustomerISN+
			    		 	",'"+escapeSql(strNameCust1)+"','"+strDateFormat+"','Y','"+escapeSql(strAuthorise)+"')";
		
		System.out.println("QInsAcctNew -->"+QInAcctNew);
		int intInsAcctNew = 0;
		DataCtlrHome 		homeDataCtlr 	= null;
		DataCtlr 			objDataCtlr	= null;
		try{
			homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			
			intInsAcctNew = objDataCtlr.addNewRecord(QInAcctNew);
			
			System.out.println("intInsAcctNew-->"+ intInsAcctNew);
			
			// A zero insert count raises a plain Exception. There is no catch, so failures reach
			// the caller unwrapped.
			if(intInsAcctNew == 0)
			{
				throw new Exception("Failed to insert into AccountsNew table");
			}
		}
		finally{
			homeDataCtlr = null;
			objDataCtlr = null;
		}
		return true;
	}
	/**
	 * Adds one customer-level MIS code and returns true when a row for that bank, customer ISN and
	 * main code already existed, in which case nothing is inserted. It returns false when no such
	 * row existed, whether or not an insert was then made.
	 */
	public boolean insCustMisCd(String bank, String mainCode, String subCode, long intAccountISN, String strCustIdPj, long lngCustIsnPj) throws Exception {
																		 
		/*********************************************************************/
		//		common method for mis codes insertion
		/*********************************************************************/	
 
		String QMisCodesCheck="";
		String QMisCodesInsert="";
		RowSet rstAcMisCodes;
		boolean exists;
		int intResIns = 0;
		DataCtlrHome homeDataCtlr=null;
		DataCtlr objDataCtlr= null;
		// The controller is created before the try, so a lookup or create failure propagates
		// without the message rewrapping done below.
		homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		objDataCtlr = homeDataCtlr.create();
		try
		{
			//Checking whether the mis code for the customer has already been defined or not
			QMisCodesCheck = "SELECT *  FROM CustomerMisCodes "+
							 " where BANK='"+escapeSql(bank)+"' and CustomerISN="+lngCustIsnPj+"" +
							 "and  MainCode='"+escapeSql(mainCode)+"'";
				
			rstAcMisCodes = objDataCtlr.getRowSet(QMisCodesCheck);
			try
			{
				// Existence is worked out through exceptions: an empty result, or any error while
				// reading it, sets exists to false and leads to an insert attempt.
				if (!rstAcMisCodes.next()){
					throw new Exception("No Record Found");
				}
				else{
					rstAcMisCodes.beforeFirst();
					exists = true;
				}		 
				
			}
			catch(Exception e){
				exists = false;
			}					
			
			if (!(exists)){ 			
				//insert into Customer MIS Codes
				try
				{
					// A sub code of NIL means no code was chosen, so nothing is inserted. A null
					// sub code fails here and is reported with the CustomerMISCcodes failure
					// message.
					if(!subCode.equals("NIL"))
				 	{
						//Inserting row into the CustomerMISCodes table
						QMisCodesInsert = "insert into CustomerMISCodes(CustomerISN,BANK,CustomerID,MAINCODE,SUBCODE)  values  "+
						"("+lngCustIsnPj+",'"+escapeSql(bank)+"','"+escapeSql(strCustIdPj)+"','"+escapeSql(mainCode)+"','"+escapeSql(subCode)+"')";

						intResIns = objDataCtlr.addNewRecord(QMisCodesInsert);
					
			   			if ( intResIns==0 )
						{
							throw new Exception("records not inserted in CustomerMISCodes");
						}
					}			
				} //Inner try
				catch(Exception e)						
				{
					throw new Exception("Failed to insert into CustomerMISCcodes table");
				}
			}//if: Not exists
		}//outer try
		catch(Exception e)
		{
			// Rethrows with only the message, so the exception type seen by the caller is always
			// plain Exception.
			throw new Exception(e.getMessage());
		}	
		finally
		{
			objDataCtlr=null;
			homeDataCtlr=null;
		}
		return exists;
	}					
	
	/**
	 * Walks the M and S pairs in misCodesDet and looks up each main code's APPLICABLEFOR in
	 * MIScodes. Account-level codes (A) are inserted into AcMISCodes for the new account;
	 * customer-level codes (C) are collected for the caller. The returned list holds the ISN
	 * table, the main-code table and the sub-code table, in that order.
	 */
	public ArrayList insAcMisCd(Hashtable htblAcMisCodes, Hashtable misCodesDet) throws Exception{

		/*
		Format in misCodesDet =

			M0	- Main code0
			S0	- Sub code0
			M1	- Main code1
			S1	- Sub code1
			.
			.
			.
			.

		*/

		ArrayList alstAcOp 			= new ArrayList();
		Hashtable htblAcOp			= new Hashtable();
		RowSet 	rsAcMisCodes 		= null;
		String 	QMisCodesdtls		= "";
		String 	QAcMisCdsId			= "";
		String 	strBankBP 			= "";
		String 	strBranchBP 		= "";
		String	strModuleAc1 		= "";
		String 	strSchemeAc1 		= "";
		String 	strAcctNo1 			= "";
		String 	strMainCode 		= "";	
		String 	strSubCode 			= "";
		String 	strAppFor 			= "";
		int 	intResIns 			= 0;
		int 	cCount	  			= 0;
		long 	lngBPNextISN 		= 0;
		long 	lngAccIsnAL1	 	= 0;

		Hashtable htblLngAccIsn 	= new Hashtable();
		Hashtable htblStrMainCodes 	= new Hashtable();
		Hashtable htblStrSubCodes 	= new Hashtable();
		
		DataCtlrHome 		homeDataCtlr 	= null;
		DataCtlr 			objDataCtlr	= null;
		
		homeDataCtlr 		= (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		objDataCtlr		= homeDataCtlr.create();
		
		try
		{
		
			strBankBP 		= (String)htblAcMisCodes.get("strBankBP");
			strBranchBP 	= (String)htblAcMisCodes.get("strBranchBP");

			strModuleAc1 	= (String)htblAcMisCodes.get("strModuleSD");	
			strSchemeAc1 	= (String)htblAcMisCodes.get("strSchemeSD");	
			strAcctNo1 		= (String)htblAcMisCodes.get("strNextAccNo");
			lngBPNextISN 	= ((Long)htblAcMisCodes.get("lngBPNextISN")).longValue();
			strAppFor		= "";

			int j 			= 0;

			// Size is halved because each index contributes an M key and an S key. Six entries
			// give i = 0, 1 and 2; a seventh, unpaired key is dropped by integer division.
			for(int i=0; i < (misCodesDet.size()/2); i++){			

				strMainCode = (String)misCodesDet.get("M"+i);
				strSubCode = (String)misCodesDet.get("S"+i);

				QMisCodesdtls = "Select  APPLICABLEFOR from MIScodes Where BANK='"+escapeSql(strBankBP)+"' And MISCODE = '"+escapeSql(strMainCode)+"'";


				RowSet rst1 =objDataCtlr.getRowSet(QMisCodesdtls);
				// The main code is looked up per bank only, and APPLICABLEFOR is read from the
				// first returned row.
				rst1.first();

				strAppFor = rst1.getString("APPLICABLEFOR");

				System.out.println("575 strAppFor === "+strAppFor);

				// Codes whose APPLICABLEFOR is neither A nor C, in any case, are skipped without
				// error.
				if(strAppFor.equalsIgnoreCase("A")){

					System.out.println("598 Inside strAppFor A === ");

					/*************************************************************************/
					//							insertion for the misCodeDetails
					/*************************************************************************/
			
					QAcMisCdsId = "insert into AcMISCodes(BANK,BRANCH,MODULE,"+
								  "SCHEME,ACCOUNTNO,ACCOUNTISN,MAINCODE,SUBCODE)  values  "+
								  "('"+escapeSql(strBankBP)+"','"+escapeSql(strBranchBP)+"','"+escapeSql(strModuleAc1)+"','"+escapeSql(strSchemeAc1)+
								  "','"+escapeSql(strAcctNo1)+"',"+lngBPNextISN+",'"+escapeSql(strMainCode)+"','"+escapeSql(strSubCode)+"')";

					// As in insCustMisCd, a NIL sub code skips the insert. Any other code that
					// inserts no row raises an exception.
					if(!strSubCode.equals("NIL"))
				 	{
						intResIns = objDataCtlr.addNewRecord(QAcMisCdsId);

						if ( intResIns==0 )
						{
							throw new Exception("records not inserted in AcMISCodes");
						}
					} 
				}
				else if(strAppFor.equalsIgnoreCase("C")){

					// For example, if M0 is an A code and M1 and M2 are C codes, AcMISCodes gets
					// one insert and the three tables get entries numbered 1 and 2.
					System.out.println("598 Inside strAppFor C === ");
					//customer level codes are inserted after the account opening is completed
					cCount++;

					// lngAccIsnAL1 is not changed anywhere in this method, so every stored ISN is
					// 0.
					htblLngAccIsn.put("lngAccIsnAL"+cCount,new Long(lngAccIsnAL1));
					htblStrMainCodes.put("strMainCodeAL"+cCount,strMainCode);
					htblStrSubCodes.put("strSubCodeAL"+cCount,strSubCode);
				}
			}

			System.out.println("634 Adding to alstAcOp");
			//adding to the arrayList to return the required objects
			alstAcOp.add(0,htblLngAccIsn);
			// The fixed positions 0, 1 and 2 are the ones getDDAccOpening reads back.
			alstAcOp.add(1,htblStrMainCodes);
			alstAcOp.add(2,htblStrSubCodes);
		
			return alstAcOp;
		}

		catch(Exception e)
		{
			throw e;

  		}
		finally{
			objDataCtlr=null;
			homeDataCtlr=null;
			rsAcMisCodes		= null;
			htblAcOp			= null;
			QMisCodesdtls		= "";
			QAcMisCdsId			= "";
			strBankBP 			= "";
			strBranchBP 		= "";
			strModuleAc1 		= "";
			strSchemeAc1 		= "";
			strAcctNo1 			= "";
			strMainCode 		= "";	
			strSubCode 			= "";
			strAppFor 			= "";
			lngBPNextISN 		= 0;
			lngAccIsnAL1		= 0;
			htblLngAccIsn 	= null;
			htblStrMainCodes 	= null;
			htblStrSubCodes 	= null;
		}
	}
/**
 * Sets the AGENT column of the customer row with this customer id. No bank filter is applied, and
 * the update count is ignored, so an unknown id passes silently.
 */
public void updtagentcaode(String agentcode,String custid) throws Exception {

		DataCtlrHome 		datactlrHome 		= null;
		DataCtlr 			objCustomerCtlr 	= null;
		int 				intRes 				= 0;
		String 				sql 				= "";
			
		sql = "update customer set AGENT='"+escapeSql(agentcode)+"' where CUSTOMERID ='"+ escapeSql(custid)+"'";
		
		try {
			datactlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objCustomerCtlr = datactlrHome.create();
			intRes = objCustomerCtlr.updateRecord(sql);
		} 
		catch (Exception e) {
			// Every failure is replaced by this fixed message, and the cause is dropped.
			throw new Exception("Couldn't Update the Agent in the Customer Table");
		} finally {
			datactlrHome = null;
			objCustomerCtlr = null;
			sql = null;
		}
	}

	/**
	 * Finds the agent code stored on the customer, then returns that agent's address columns with
	 * the cursor on the first row.
	 */
	public RowSet agntadd(String custid)throws Exception
	{
		DataCtlrHome datactlrHome= null;
		DataCtlr objCusCtlr = null;
		RowSet rstProfection = null;
		String strAgentCode="";
		String sql="";
		String agentdetails="";
		
		sql = "select agent from Customer where CUSTOMERID = '"+escapeSql(custid)+"'";

		try {
			datactlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objCusCtlr = datactlrHome.create();
			rstProfection = objCusCtlr.getRowSet(sql);
			rstProfection.beforeFirst();
			if (!rstProfection.next()) {
				throw new Exception("1 No records available");
			}
			rstProfection.first();
			strAgentCode = rstProfection.getString("AGENT");									
			
			// NVL turns missing address parts into a single space and a missing telephone into 0,
			// so callers read no nulls from these columns. The agent is matched by code alone.
			agentdetails="SELECT NVL(AGENTADDRESS1,' ') AGENTADDRESS1,"+
						"NVL(AGENTADDRESS2,' ') AGENTADDRESS2,"+
						"NVL(AGENTADDRESS3,' ') AGENTADDRESS3,"+
						"NVL(CITY,' ') CITY,"+
						"NVL(PINCODE,' ') PINCODE,"+
						"NVL(STATECODE,' ') STATECODE,"+
						"NVL(COUNTRYCODE,' ') COUNTRYCODE,"+
						"NVL(TELPHONE,0) TELPHONE "+
						"FROM AGENTSMASTER where AGENTCODE ='"+escapeSql(strAgentCode)+"'";
			
				
			rstProfection = objCusCtlr.getRowSet(agentdetails);
			rstProfection.beforeFirst();
			if (!rstProfection.next())
			{
				throw new Exception("3No records available");
			}	
			rstProfection.first();
		}
		catch (Exception e) {
			// All three outcomes (no customer, no agent, or a query error) collapse into the same
			// "4No records available" message.
			throw new Exception("4No records available");
		}
	return rstProfection;
}	

	/**
	 * Returns agent codes and names for a branch, rewound to before the first row. A query
	 * failure, a null result and an empty result each throw their own "No Record(s) Found"
	 * message.
	 */
	public RowSet getAgentCode(String bank, String branch,String strTerminated) throws Exception {
		
		RowSet rsCustomer=null;
		DataCtlrHome homeDataCtlr = null;
		DataCtlr objDataCtlr = null;
		String strQuery="";
		
		try
		{
			//retrieving the data from the Agent Master
			homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			
		
			// Only the value n, in either case, adds a filter, and the filter compares terminated
			// with the value exactly as passed. Any other value lists all agents, terminated or
			// not.
			if(strTerminated.equalsIgnoreCase("n"))
	    	{
	    		strQuery="select AGENTCODE, AGENTNAME FROM AGENTSMASTER WHERE BANK = '"+escapeSql(bank)+"' and BRANCH = '"+escapeSql(branch)+"' and terminated='"+escapeSql(strTerminated)+"'";
	    	}
	    	else
	    	{
	    		strQuery="select AGENTCODE, AGENTNAME FROM AGENTSMASTER WHERE BANK = '"+escapeSql(bank)+"' and BRANCH = '"+escapeSql(branch)+"'";
	    	}
	    	rsCustomer=objDataCtlr.getRowSet(strQuery);
		}
		catch(Exception e)
		{
			throw new Exception("NO Record(s) Found");
		}
		finally
		{
			homeDataCtlr=null;
			objDataCtlr=null;
			strQuery="";
		}
		if(rsCustomer == null)
		{
			throw new Exception("No Record(s) Found2");
		}
		// last() followed by getRow() returning 0 detects an empty result. These checks sit
		// outside the try, so their exceptions are not replaced by "NO Record(s) Found".
		rsCustomer.last();
		if(rsCustomer.getRow() == 0)
			throw new Exception("No Record(s) Found3");
		else
			rsCustomer.beforeFirst();
		return rsCustomer;
}

	/**
	 * Returns the agent-wise collection entries for a branch, entered date and processed flag,
	 * with agent names joined from AGENTSMASTER and ordered by agent code. NVL turns missing
	 * receipt numbers and transaction numbers into 0.
	 */
	public RowSet chkExistsStatus(String bank, String branch,String enteredDate,String processed) throws Exception {
		
		RowSet rsCustomer=null;
		DataCtlrHome homeDataCtlr = null;
		DataCtlr objDataCtlr = null;
		String strQuery="";
		
		try
		{
			homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			
		
			// enteredDate is compared as a quoted string, so the caller must pass it in a form the
			// database accepts as a date literal.
			strQuery="SELECT A.BANK, A.BRANCH, A.AGENTCODE, A.COLLECTIONAMT, NVL(A.RECEIPTFROM,0) RECEIPTFROM, NVL(A.RECEIPTTO,0) RECEIPTTO, A.ENTEREDDATE, A.PROCESSED, A.PROCESSDATE, A.ENTRYUSER, A.PROCESSUSER, NVL(A.TXNNO,0) TXNNO, B.AGENTNAME FROM AGENTWISECOLLDETAILS A, AGENTSMASTER B WHERE A.BANK='"+escapeSql(bank)+"' AND A.BRANCH='"+escapeSql(branch)+"' AND A.ENTEREDDATE='"+escapeSql(enteredDate)+"' AND A.PROCESSED='"+escapeSql(processed)+"' AND A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND A.AGENTCODE=B.AGENTCODE ORDER BY A.AGENTCODE";
	    	rsCustomer=objDataCtlr.getRowSet(strQuery);
		    // This check recurs in many lookups below. When next() finds a row, last() and
		    // getRow() confirm the count and beforeFirst rewinds. When there is no row, the empty
		    // row set is returned as it is, not as null. Any error, caught below, returns null, so
		    // callers must handle null, empty and filled results.
		    if(rsCustomer.next())
			{
				rsCustomer.last();
				if(rsCustomer.getRow() == 0)
				{
					rsCustomer = null;
			    }
				else
			    {
					rsCustomer.beforeFirst();
				}
			}	
		}
		catch(Exception e)
		{
			rsCustomer=null;
		}
		finally
		{
			homeDataCtlr=null;
			objDataCtlr=null;
			strQuery="";
		}
		return rsCustomer;
	}
	
	/**
	 * Lists book and receipt numbers of the agent's receipts whose status is I. updateBook changes
	 * a receipt's status to N, which drops it from this list.
	 */
	public RowSet getReceiptDetails(String bank, String branch,String strAgentCode) throws Exception {
		
		RowSet rsCustomer=null;
		DataCtlrHome homeDataCtlr = null;
		DataCtlr objDataCtlr = null;
		String strQuery="";
		
		try
		{
			homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			
		
			strQuery="SELECT BOOKNO, RECEIPTNO FROM AGENTRECEIPTSTATUS WHERE BANK='"+escapeSql(bank)+"' AND BRANCH='"+escapeSql(branch)+"' AND AGENTCODE='"+escapeSql(strAgentCode)+"' AND RECEIPTSTATUS='I'";
			rsCustomer=objDataCtlr.getRowSet(strQuery);
		    if(rsCustomer.next())
			{
				rsCustomer.last();
				if(rsCustomer.getRow() == 0)
				{
					rsCustomer = null;
			    }
				else
			    {
					rsCustomer.beforeFirst();
				}
			}
		}
		catch(Exception e)
		{
			rsCustomer=null;
		}
		finally
		{
			homeDataCtlr=null;
			objDataCtlr=null;
			strQuery="";
		}
		return rsCustomer;
	}
/**
 * Lists the receipt ranges of inventory entries with status A for the branch, ordered by start and
 * end. The no-data handling is the same as in chkExistsStatus.
 */
public RowSet getReceiptDetails(String bank, String branch) throws Exception {
		
		RowSet rsCustomer=null;
		DataCtlrHome homeDataCtlr = null;
		DataCtlr objDataCtlr = null;
		String strQuery="";
		
		try
		{
			homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			
		
			strQuery="SELECT RECEIPTFROM, RECIEPTTO FROM RECIEPTINVENTORY WHERE BANK='"+escapeSql(bank)+"' AND BRANCH='"+escapeSql(branch)+"' AND RECEIPTSTATUS='A' ORDER BY RECEIPTFROM, RECIEPTTO";
			
			rsCustomer=objDataCtlr.getRowSet(strQuery);
		    if(rsCustomer.next())
			{
				rsCustomer.last();
				if(rsCustomer.getRow() == 0)
				{
					rsCustomer = null;
			    }
				else
			    {
					rsCustomer.beforeFirst();
				}
			}
		}
		catch(Exception e)
		{
			rsCustomer=null;
		}
		finally
		{
			homeDataCtlr=null;
			objDataCtlr=null;
			strQuery="";
		}
		return rsCustomer;
	}
	
	/**
	 * Passes the two vectors to MainCtlr.addUpdateDeleteBalance with the fixed code 9474 and
	 * returns its result.
	 */
	public int InsertReceiptRecs(Vector vecTs,Vector vecNoTs) throws Exception
	{
		MainCtlrHome homeMain 		= null;
		MainCtlr objMain 			= null;
		int intResultTS = 0;
	
		// MainCtlr is looked up by home class name and by the server address, port and name held
		// in DMServers, instead of through the name-only getHome used elsewhere. This lookup and
		// create sit outside the try, so their failures propagate unchanged.
		homeMain = (MainCtlrHome)new EJBHomeCache().getHome
		(
			"dm.ejb.common.MainCtlrHome", "MainCtlr",
			DMServers.SERVERIP,	
			DMServers.PORTNO,
			DMServers.SERVERNAME	
		);

		objMain  = homeMain.create();
		try
		{
			intResultTS = objMain.addUpdateDeleteBalance(9474, vecTs, vecNoTs);
		}
		catch (Exception e)
		{
			 // Every failure of the call is reported with the same "Entered Record Already Exists
			 // !" message, whatever its cause.
			 throw new Exception("Entered Record Already Exists !");
		}
		finally
		{
			homeMain = null;
			objMain = null;
		}
		return intResultTS;


}

	/**
	 * Returns receiptperbook for active inventory books whose number is between bookfrom and
	 * bookto, both ends included, and whose receipt range starts at recfrom. Empty results and
	 * failures throw, as in the three-argument getAgentCode.
	 */
	public RowSet getAgent(String bank, String branch,int bookfrom,int bookto,int recfrom) throws Exception {
		
		RowSet rsCustomer=null;
		DataCtlrHome homeDataCtlr = null;
		DataCtlr objDataCtlr = null;
		String strQuery="";
		
		try
		{
			homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			
		
			strQuery="select receiptperbook from recieptinventory where bank='"+escapeSql(bank)+"' and branch='"+escapeSql(branch)+"' and receiptstatus='A' "+ 
				 " and BOOKNO between "+bookfrom+" and "+bookto+" and RECEIPTFROM='"+recfrom+"' ";
	    	rsCustomer=objDataCtlr.getRowSet(strQuery);
		}
		catch(Exception e)
		{
			throw new Exception("NO Record(s) Found");
		}
		finally
		{
			homeDataCtlr=null;
			objDataCtlr=null;
			strQuery="";
		}
		if(rsCustomer == null)
		{
			throw new Exception("No Record(s) Found2");
		}
		rsCustomer.last();
		if(rsCustomer.getRow() == 0)
			throw new Exception("No Record(s) Found3");
		else
			rsCustomer.beforeFirst();
		return rsCustomer;
}
/**
 * Returns the amount, receipt range and processed flag of one agent's collection entries for a
 * date and processed flag. It throws on a failed query or an empty result.
 */
public RowSet getAgentWiseDetails(String bank, String branch,String agentcode,String entereddate,String processed) throws Exception {
		
		RowSet rsCustomer=null;
		DataCtlrHome homeDataCtlr = null;
		DataCtlr objDataCtlr = null;
		String strQuery="";
		
		try
		{
			homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			
		
			strQuery="select collectionamt,receiptfrom,receiptto,processed from agentwisecolldetails where BANK='"+escapeSql(bank)+"' and BRANCH='"+escapeSql(branch)+"' and AGENTCODE='"+escapeSql(agentcode)+"' and ENTEREDDATE='"+escapeSql(entereddate)+"' and PROCESSED='"+escapeSql(processed)+"'";
	    	rsCustomer=objDataCtlr.getRowSet(strQuery);
		}
		catch(Exception e)
		{
			throw new Exception("NO Record(s) Found");
		}
		finally
		{
			homeDataCtlr=null;
			objDataCtlr=null;
			strQuery="";
		}
		if(rsCustomer == null)
		{
			throw new Exception("No Record(s) Found2");
		}
		rsCustomer.last();
		if(rsCustomer.getRow() == 0)
			throw new Exception("No Record(s) Found3");
		else
			rsCustomer.beforeFirst();
		return rsCustomer;
}	
	
/**
 * Returns the account-wise collection lines for an agent, date and processed flag, each joined to
 * the account's long name through the collected account ISN.
 */
public RowSet getAccDetails(String bank, String branch,String entereddate,String processed,String agentcode) throws Exception {
		
		RowSet rsCustomer=null;
		DataCtlrHome homeDataCtlr = null;
		DataCtlr objDataCtlr = null;
		String strQuery="";
		
		try
		{
			homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			
		
			strQuery="select a.collectiondate,a.collaccountisn,a.collbranch,a.collmodule,a.collscheme,a.collaccountno,a.collectionamt,a.receiptno,a.bookno,b.namelong from acctwisecolldetails a,accountmaster b where a.bank='"+escapeSql(bank)+"' and a.branch='"+escapeSql(branch)+"' and a.entereddate='"+escapeSql(entereddate)+"' and a.processed='"+escapeSql(processed)+"' and a.agentcode='"+escapeSql(agentcode)+"' and b.accountisn=a.collaccountisn";
	    	rsCustomer=objDataCtlr.getRowSet(strQuery);
		}
		catch(Exception e)
		{
			throw new Exception("NO Record(s) Found");
		}
		finally
		{
			homeDataCtlr=null;
			objDataCtlr=null;
			strQuery="";
		}
		if(rsCustomer == null)
		{
			throw new Exception("No Record(s) Found2");
		}
		rsCustomer.last();
		if(rsCustomer.getRow() == 0)
			throw new Exception("No Record(s) Found3");
		else
			rsCustomer.beforeFirst();
		return rsCustomer;
}

/**
 * Returns one agent's code, name and termination fields, rewound to before the first row. It
 * throws on failure or when nothing matches.
 */
public RowSet getAgentMast(String bank, String branch,String agentCode) throws Exception {
		
		RowSet rsCustomer=null;
		DataCtlrHome homeDataCtlr = null;
		DataCtlr objDataCtlr = null;
		String strQuery="";
		
		try
		{
			//retrieving the data from the Agent Master
			homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			
		
			strQuery="select agentcode, agentname,terminated,terminationdate from agentsmaster where bank = '"+escapeSql(bank)+"' and branch = '"+escapeSql(branch)+"' and agentcode ='"+escapeSql(agentCode)+"'";
	    	rsCustomer=objDataCtlr.getRowSet(strQuery);
		}
		catch(Exception e)
		{
			throw new Exception("NO Record(s) Found");
		}
		finally
		{
			homeDataCtlr=null;
			objDataCtlr=null;
			strQuery="";
		}
		if(rsCustomer == null)
		{
			throw new Exception("No Record(s) Found2");
		}
		rsCustomer.last();
		if(rsCustomer.getRow() == 0)
			throw new Exception("No Record(s) Found3");
		else
			rsCustomer.beforeFirst();
		return rsCustomer;
}

/**
 * Lists the numbers of books with status A for the branch. It returns null on error and an empty
 * row set when there are none.
 */
public RowSet getBookDetails(String bank, String branch) throws Exception
{
		RowSet rsCustomer=null;
		DataCtlrHome homeDataCtlr = null;
		DataCtlr objDataCtlr = null;
		String strQuery="";
		
		try
		{
			homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			
		
			strQuery="SELECT BOOKNO FROM RECIEPTINVENTORY WHERE BANK='"+escapeSql(bank)+"' AND BRANCH='"+escapeSql(branch)+"' AND RECEIPTSTATUS='A' ";
			rsCustomer=objDataCtlr.getRowSet(strQuery);
		    if(rsCustomer.next())
			{
				rsCustomer.last();
				if(rsCustomer.getRow() == 0)
				{
					rsCustomer = null;
			    }
				else
			    {
					rsCustomer.beforeFirst();
				}
			}
		}
		catch(Exception e)
		{
			rsCustomer=null;
		}
		finally
		{
			homeDataCtlr=null;
			objDataCtlr=null;
			strQuery="";
		}
		return rsCustomer; 
}

/**
 * Unlike the two-argument version, this one throws: a query error becomes null and then "No
 * Record(s) Found", and an empty result gives "Records not Found".
 */
public RowSet getBookDetails(String bank, String branch,String bookno) throws Exception
{
		RowSet rsCustomer=null;
		DataCtlrHome homeDataCtlr = null;
		DataCtlr objDataCtlr = null;
		String strQuery="";
		
		try
		{
			homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			
		
			strQuery="SELECT BOOKNO FROM RECIEPTINVENTORY WHERE BANK='"+escapeSql(bank)+"' AND BRANCH='"+escapeSql(branch)+"' AND RECEIPTSTATUS='A' and BOOKNO='"+ escapeSql(bookno) +"' ";
			rsCustomer=objDataCtlr.getRowSet(strQuery);
		}
		catch(Exception e)
		{
			rsCustomer=null;
		}
		finally
		{
			homeDataCtlr=null;
			objDataCtlr=null;
			strQuery="";
		}
		if(rsCustomer == null)
		{
			throw new Exception("No Record(s) Found");
		}
		rsCustomer.last();
		if(rsCustomer.getRow() == 0)
			throw new Exception("Records not Found");
		else
			rsCustomer.beforeFirst();
		return rsCustomer; 
}



/**
 * Deletes the PROFTXNSLABS rows matching all six values and returns true. The numeric values are
 * compared as quoted literals, and a delete count of zero raises an EJBException.
 */
public boolean DeleteSlabRecord(int fromyear,int toyear,long startslab,long endslab,long amt,String profstdded)throws Exception
{
	DataCtlrHome 		homeDataCtlr 	= null;
	DataCtlr 	 		objDataCtlr 	= null;
	int 				cnt				= 0;
		
	try
	{
		homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		objDataCtlr = homeDataCtlr.create();
		cnt=objDataCtlr.deleteRecord("Delete from PROFTXNSLABS where FROMYEAR='"+fromyear+"' and TOYEAR='"+toyear+"' and STARTSLAB='"+startslab+"' and ENDSLAB='"+endslab+"' and AMOUNT='"+amt+"' and PROFSTDDEDUCTION='"+escapeSql(profstdded)+"'");
		if(cnt==0)
		{
			throw new Exception("Failed to delete recodrs in PROFTXNSLABS table");
		}
	}
	catch(Exception e)
	{
		throw new EJBException(e.getMessage());
	}
	finally
	{
		objDataCtlr = null;
		homeDataCtlr = null;
		
	}
return true;
}
/**
 * Returns the INVENTORY column of the branch's PYGMYPARAMETER row, with the same null and empty
 * conventions as chkExistsStatus.
 */
public RowSet chkInventoryStatus(String bank, String branch) throws Exception {
	
	RowSet rsCustomer=null;
	DataCtlrHome homeDataCtlr = null;
	DataCtlr objDataCtlr = null;
	String strQuery="";
	
	try
	{
		homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		objDataCtlr = homeDataCtlr.create();
		
	

		strQuery="SELECT INVENTORY FROM PYGMYPARAMETER WHERE BANK='"+escapeSql(bank)+"' AND BRANCH='"+escapeSql(branch)+"'";
    	
    	rsCustomer=objDataCtlr.getRowSet(strQuery);
		
	    if(rsCustomer.next())
		{
			rsCustomer.last();
			if(rsCustomer.getRow() == 0)
			{
				rsCustomer = null;
		    }
			else
		    {
				rsCustomer.beforeFirst();
			}
		}	
	}
	catch(Exception e)
	{
		rsCustomer=null;
	}
	finally
	{
		homeDataCtlr=null;
		objDataCtlr=null;
		strQuery="";
	}
	return rsCustomer;
}
/**
 * Lists book numbers and receipt starts of active inventory, ordered by book and then receipt.
 */
public RowSet getReceipt(String bank, String branch) throws Exception {
	
	RowSet rsCustomer=null;
	DataCtlrHome homeDataCtlr = null;
	DataCtlr objDataCtlr = null;
	String strQuery="";
	
	try
	{
		homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		objDataCtlr = homeDataCtlr.create();
		
	
		strQuery="SELECT BOOKNO,RECEIPTFROM FROM RECIEPTINVENTORY WHERE BANK='"+escapeSql(bank)+"' AND BRANCH='"+escapeSql(branch)+"' AND  RECEIPTSTATUS='A' ORDER BY BOOKNO,RECEIPTFROM";
   	
    	rsCustomer=objDataCtlr.getRowSet(strQuery);
		
	    if(rsCustomer.next())
		{
			rsCustomer.last();
			if(rsCustomer.getRow() == 0)
			{
				rsCustomer = null;
		    }
			else
		    {
				rsCustomer.beforeFirst();
			}
		}	
	}
	catch(Exception e)
	{
		rsCustomer=null;
	}
	finally
	{
		homeDataCtlr=null;
		objDataCtlr=null;
		strQuery="";
	}
	return rsCustomer;
}

/**
 * Lists the branches of one bank ordered by branch code, rewound to before the first row. An empty
 * result becomes an EJBException.
 */
public RowSet getBranchDet(String bnk) throws	Exception
	{
		String	QBranchDet = "";
		RowSet rsBranchDet = null;
		DataCtlrHome homeDataCtlr = null;		
		DataCtlr objDataCtlr= null;			
		try
		{ 
			homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();		
			QBranchDet	=	"SELECT BRANCH, BRANCHNAME "+
							" FROM BRANCHMASTER"+
							" WHERE BANK = '"+escapeSql(bnk)+"'"+
							" ORDER BY BRANCH ";
			rsBranchDet = objDataCtlr.getRowSet(QBranchDet);
			if (!rsBranchDet.next())
			{
				throw new Exception("NO Record Found");
			}
			rsBranchDet.beforeFirst();
			return rsBranchDet;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			QBranchDet = "";
			objDataCtlr= null;
			homeDataCtlr = null;
			rsBranchDet = null;
		}
}

/**
 * Deletes matching ACCTWISECOLLDETAILS rows and returns true. A delete count of zero raises an
 * EJBException.
 */
public boolean DeleteAcctWise(String collbranch,String collmodule,String collscheme,String collaccno, double collectionamt,long receiptno,long bookno,String collectiondate,String delallwithbook)throws Exception
{
	DataCtlrHome 		homeDataCtlr 	= null;
	DataCtlr 	 		objDataCtlr 	= null;
	String strQryDND = "";
	int 				cnt				= 0;
		
	try
	{
		homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		objDataCtlr = homeDataCtlr.create();
		
		// With y the match also requires the receipt and book numbers, so it targets one
		// collection line. Any other value matches on branch, account, amount and date alone, and
		// can remove several lines.
		if(delallwithbook.equalsIgnoreCase("y"))
		{
			strQryDND = "Delete from ACCTWISECOLLDETAILS where COLLBRANCH='"+escapeSql(collbranch)+"' and COLLMODULE='"+escapeSql(collmodule)+"'"+
				" and COLLSCHEME='"+escapeSql(collscheme)+"' and COLLACCOUNTNO='"+escapeSql(collaccno)+"' and COLLECTIONAMT='"+collectionamt+"'"+
				" and RECEIPTNO='"+receiptno+"' and BOOKNO='"+bookno+"' and COLLECTIONDATE='"+escapeSql(collectiondate)+"'";
		}
		else
		{
			// The amount is written with Java's double form inside quotes, so 150 becomes '150.0'.
			strQryDND = "Delete from ACCTWISECOLLDETAILS where COLLBRANCH='"+escapeSql(collbranch)+"' and COLLMODULE='"+escapeSql(collmodule)+"'"+
				" and COLLSCHEME='"+escapeSql(collscheme)+"' and COLLACCOUNTNO='"+escapeSql(collaccno)+"' and COLLECTIONAMT='"+collectionamt+"'"+				
				" and COLLECTIONDATE='"+escapeSql(collectiondate)+"'";
		}

		cnt=objDataCtlr.deleteRecord(strQryDND);
		
		if(cnt==0)
		{
			throw new Exception("Failed to delete recodrs in ACCTWISECOLLDETAILS table");
		}
	}
	catch(Exception e)
	{
		throw new EJBException(e.getMessage());
	}
	finally
	{
		objDataCtlr = null;
		homeDataCtlr = null;
		strQryDND = "";
	}
return true;
}

//for getting the details of pygmy accounts
public RowSet getPygmyAccounts(DHash phash) throws Exception{
	
	// Returns one page of up to 500 accounts for the agent, module, scheme and status whose long
	// name contains strCustName. The cursor is left on the first row, and an empty page throws
	// "Record Not Found." with no wrapping.
	String bank = phash.getString ("strBank");
	String branch = phash.getString ("strBranch");
	String module = phash.getString ("strModule");
	String scheme = phash.getString ("strScheme");
	String customername = phash.getString ("strCustName");
	String AcctStatus = phash.getString ("strStatus");
	String Query1 = "";
	String Query2 = "";
	String Query = "";
	int intstartline = phash.getInt("intStart");
	String agentcode = phash.getString("strAgent");
	String pagencode = "";
	
	// The inner query caps rows at intStart plus 500 using ROWNUM, aliased rum. The outer query
	// keeps only rows whose rum exceeds intStart.
	Query1 = "SELECT * FROM (SELECT a.*,ROWNUM rum FROM (";
	Query2 = "select Module, Scheme, NameLong,AccountNo,AccountISN,nameshort from accountmaster where ";
	Query2 = Query2 + "bank='"+escapeSql(bank)+"' and branch='"+escapeSql(branch)+"' ";
	Query2 = Query2 + "and module = '"+escapeSql(module)+"' and scheme = '"+escapeSql(scheme)+"' and nvl(AccountStatus,'') =  '"+escapeSql(AcctStatus)+"' and agentcode ='"+escapeSql(agentcode)+"' and NameLong like '%"+escapeSql(customername)+"%') a ";
	// With intStart 0 the page is rows 1 to 500; with intStart 500 it is rows 501 to 1000.
	Query2 = Query2 + "WHERE ROWNUM<="+(intstartline+500);
	Query = Query1 + Query2 + ") WHERE rum>"+intstartline;
	
	RowSet rst = null;
	DataCtlrHome objHome = null;
	DataCtlr objDataCtlr = null;
	
	try {
		objHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		objDataCtlr = objHome.create();
		rst = objDataCtlr.getRowSet(Query);
		if(!rst.next())
			throw new Exception("Record Not Found.");
	} finally{
		objHome = null;
		objDataCtlr = null;
	}
	return rst;
}



// description of a general ledger account
public String getDescription(String strBank,String strBranch,String strModule,String strScheme,String strAccNo) throws Exception
	{
		// Returns the DESCRIPTION of the general ledger account identified by bank, branch,
		// module, scheme and account number. Any failure is wrapped in an EJBException.
		String strQuery		= "";
		String strDesc		= "";

		DataCtlrHome 	homeDataCtlr 	= null;
		DataCtlr   		objDataCtlr 	= null;
		RowSet 			rst    			= null;

		try
		{
			homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			strQuery = "SELECT DESCRIPTION FROM GENERALLEDGER WHERE BANK = '"+escapeSql(strBank)+"' AND BRANCH='"+escapeSql(strBranch)+"' AND module='"+escapeSql(strModule)+"' and scheme='"+escapeSql(strScheme)+"' and accountno='"+escapeSql(strAccNo)+"'";

			rst		= objDataCtlr.getRowSet(strQuery);

			// The result of first() is not tested before the column is read.
			rst.first();
			strDesc = rst.getString("DESCRIPTION");
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			rst			= null;
			objDataCtlr = null;
			strQuery	= "";
	
		}
		return strDesc;	
	}
/**
 * Returns the collection entries recorded for an agent in the branch. A non-empty result shows
 * that the agent has collections, and null means the query failed.
 */
public RowSet getAgentExist(String bank, String branch,String agentCode) throws Exception {
	
	RowSet rsCustomer=null;
	DataCtlrHome homeDataCtlr = null;
	DataCtlr objDataCtlr = null;
	String strQuery="";
	
	try
	{
		homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		objDataCtlr = homeDataCtlr.create();
		
	
		strQuery="SELECT AGENTCODE FROM AGENTWISECOLLDETAILS WHERE BANK='"+escapeSql(bank)+"' AND BRANCH='"+escapeSql(branch)+"' AND AGENTCODE='"+escapeSql(agentCode)+"'";
    	
    	rsCustomer=objDataCtlr.getRowSet(strQuery);
		
	    if(rsCustomer.next())
		{
			rsCustomer.last();
			if(rsCustomer.getRow() == 0)
			{
				rsCustomer = null;
		    }
			else
		    {
				rsCustomer.beforeFirst();
			}
		}	
	}
	catch(Exception e)
	{
		rsCustomer=null;
	}
	finally
	{
		homeDataCtlr=null;
		objDataCtlr=null;
		strQuery="";
	}
	return rsCustomer;
}
/**
 * Returns the product rows of one account for a single product code, ordered by product date. The
 * null and empty conventions match chkExistsStatus.
 */
public RowSet getPyAccClosingProdDetails(String bank,String branch,String module,String scheme,String accno,String prodcode) throws Exception {
		
		RowSet rsCustomer=null;
		DataCtlrHome homeDataCtlr = null;
		DataCtlr objDataCtlr = null;
		String strQuery="";
		
		try
		{
			homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			
		
			strQuery="SELECT MODULE, SCHEME, ACCOUNTNO, PRODUCTDATE, PRODUCTAMOUNT FROM PRODUCTS WHERE BANK='"+escapeSql(bank)+"' AND BRANCH='"+escapeSql(branch)+"' AND MODULE='"+escapeSql(module)+"' AND SCHEME='"+escapeSql(scheme)+"' AND ACCOUNTNO='"+escapeSql(accno)+"' AND PRODUCTCODE='"+escapeSql(prodcode)+"' ORDER BY PRODUCTDATE ";
			rsCustomer=objDataCtlr.getRowSet(strQuery);
		    if(rsCustomer.next())
			{
				rsCustomer.last();
				if(rsCustomer.getRow() == 0)
				{
					rsCustomer = null;
			    }
				else
			    {
					rsCustomer.beforeFirst();
				}
			}
		}
		catch(Exception e)
		{
			rsCustomer=null;
		}
		finally
		{
			homeDataCtlr=null;
			objDataCtlr=null;
			strQuery="";
		}
		return rsCustomer;
}
/**
 * In Add mode, replaces the lien register entry linking this account to its lien account. In every
 * mode, it marks the account in AccountMaster as liened and sets its lien amount.
 */
public void addPygmyLienDetails(DHash values) throws Exception{

    	String strAddModify		= values.getString("AddModify");

        DataCtlrHome 	homeDataCtlr	= null;
    	DataCtlr		objDataCtlr		= null;

		// The controller is created before the mode is read. AddModify must be present, because a
		// null value fails the equalsIgnoreCase call below.
		homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		objDataCtlr = homeDataCtlr.create();

		double dblLienAmount = values.getDouble("dblLienAmount");
      	
        double dblLienedAccount = values.getDouble("LienAmount");
        
		// The stored lien amount is the new amount plus the amount already liened; 1000 added to
		// 2500 gives 3500.
		double dblFullLienAmt	= dblLienAmount + dblLienedAccount;

		long lngAcctISN = values.getLong("lngAcctISN");

        if(strAddModify.equalsIgnoreCase("Add")){
	        System.out.println("========   ADD ===========>");
        	String strBank		= values.getString("strBank");
        	String strBranch	= values.getString("strBranch");
 			String strModule	= values.getString("strModule");
			String strScheme 	= values.getString("strScheme");
        	String strAcctNo	= values.getString("strAccountNo");
			System.out.println("========================>");

			String strLienBranch	= values.getString("Branch");
			String strLienModule	= values.getString("Module");
			String strLienSchemes	= values.getString("Scheme");
			String strLienAccNo		= values.getString("AccountNo");
			long   lngLienAccISN	= values.getLong("AccountISN");
			// The old lien ISN defaults to the new lien account ISN. OldAccountISN, when present,
			// replaces it, so that a changed lien account removes the previous pairing.
			long   lngOldAcctISN = lngLienAccISN;
	 		String strUserID		= values.getString("strUserID");
            		 String strOfficerID		= values.getString("strOfficerID");
			java.sql.Date dtCurrDate	= (java.sql.Date) values.getDate("dtCurrDate");
	 		String strLienDate		= new SimpleDateFormat("dd-MMM-yyyy ").format(dtCurrDate);

        	/* storing both date and time */
        	String strDT			= new SimpleDateFormat("dd-MMM-yyyy ").format(dtCurrDate);
            // The lien time takes its day from dtCurrDate but its clock time from the server at
            // the moment of the call.
            String strTM			= new SimpleDateFormat("hh:mm:ss a").format(new java.util.Date());
        	String strLienDateTime = strDT+" "+strTM;

	 		try
	 		{
				if(values.containsKey("OldAccountISN"))
					lngOldAcctISN=values.getLong("OldAccountISN");

				// Deleting before inserting makes a repeated Add replace the pairing instead of
				// duplicating it. A delete that matches nothing is accepted.
				objDataCtlr.deleteRecord("delete lienregister where accountisn="+lngAcctISN+" and lienaccountisn="+lngOldAcctISN);

	 			// The lien bank is the account's own bank, the status is L, and lientime is built
	 			// with TO_DATE so that it holds both date and time.
	 			String strQuery = "insert into lienregister (bank,branch,module,scheme,accountno,accountisn,lienbank," +
	 	    					  "lienbranch,lienmodule,lienscheme,lienaccountno,lienaccountisn,lienamount,Status,"   +
	 	    					  "liendate,lientime,lienuserid,lienofficerid) values ('"+escapeSql(strBank)+"','"							  +
	 	    					  escapeSql(strBranch) +  "','"+escapeSql(strModule) + "','" + escapeSql(strScheme) + "','"+escapeSql(strAcctNo)+"',"+lngAcctISN+",'"+escapeSql(strBank)+"','" +
	 	    					  escapeSql(strLienBranch)+ "','"+escapeSql(strLienModule)+"','"+escapeSql(strLienSchemes)+"','"+escapeSql(strLienAccNo)+"',"+lngLienAccISN+"," + dblLienAmount +
	 	    					  ",'L','"+strLienDate+"',TO_DATE('"+strLienDateTime+"','DD-MON-YYYY HH:MI:SS AM'),'"+escapeSql(strUserID)+"','"+escapeSql(strOfficerID)+"')";
					//column lientime stores both date and time
				if(objDataCtlr.addNewRecord(strQuery) == 0)
					throw new EJBException("Fail to Insert Record in LienRegister ");
	 		}
	 	   	catch(Throwable e){
	 			throw e;
	 		}

		}

		/**** Updating AccountMaster *********/
		String strQuery = "update AccountMaster set liened='Y', LienAmount="+dblFullLienAmt+" where ACCOUNTISN="+lngAcctISN;
	 	// Runs in every mode, keyed only by ACCOUNTISN. An update count of zero raises an
	 	// EJBException.
	 	if(objDataCtlr.updateRecord(strQuery) == 0)
	 		throw new EJBException("Fail to Update AccountMaster for Liened Account");

    }
// checks whether the book is available or not
public RowSet getBookExist(String bank, String branch,String agentcode,String bookno,String bokcGiven) throws Exception {
	
	// Returns the agent's receipts with status I. The null and empty conventions match
	// chkExistsStatus.
	RowSet rsCustomer=null;
	DataCtlrHome homeDataCtlr = null;
	DataCtlr objDataCtlr = null;
	String strQuery="";
	
	try
	{
		homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		objDataCtlr = homeDataCtlr.create();
		
		// y narrows the search to one book number. Any other value returns every issued receipt of
		// the agent.
		if(bokcGiven.equalsIgnoreCase("y"))
		{
			strQuery="SELECT BOOKNO,RECEIPTNO  FROM AGENTRECEIPTSTATUS WHERE BANK='"+escapeSql(bank)+"' AND BRANCH='"+escapeSql(branch)+"' AND AGENTCODE='"+escapeSql(agentcode)+"' AND BOOKNO='"+escapeSql(bookno)+"' AND RECEIPTSTATUS='I'";
		}
		else
		{
			strQuery="SELECT BOOKNO,RECEIPTNO  FROM AGENTRECEIPTSTATUS WHERE BANK='"+escapeSql(bank)+"' AND BRANCH='"+escapeSql(branch)+"' AND AGENTCODE='"+escapeSql(agentcode)+"' AND RECEIPTSTATUS='I'";
		}

    	rsCustomer=objDataCtlr.getRowSet(strQuery);
		
	    if(rsCustomer.next())
		{
			rsCustomer.last();
			if(rsCustomer.getRow() == 0)
			{
				rsCustomer = null;
		    }
			else
		    {
				rsCustomer.beforeFirst();
			}
		}	
	}
	catch(Exception e)
	{
		rsCustomer=null;
	}
	finally
	{
		homeDataCtlr=null;
		objDataCtlr=null;
		strQuery="";
	}
	return rsCustomer;
}
// checks whether the book exists or not
public RowSet chkBookExist(String bank, String branch,String agentcode,String bookno, String rstart, String rwithstart) throws Exception {
	
	// Checks the agent's receipts regardless of status. The null and empty conventions match
	// chkExistsStatus.
	RowSet rsCustomer=null;
	DataCtlrHome homeDataCtlr = null;
	DataCtlr objDataCtlr = null;
	String strQuery="";
	
	try
	{
		homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		objDataCtlr = homeDataCtlr.create();
		
		// y narrows the search to one book and receipt number. Any other value returns all of the
		// agent's receipts.
		if(rwithstart.equalsIgnoreCase("y"))
		{
			strQuery="SELECT BOOKNO,RECEIPTNO  FROM AGENTRECEIPTSTATUS WHERE BANK='"+escapeSql(bank)+"' AND BRANCH='"+escapeSql(branch)+"' AND AGENTCODE='"+escapeSql(agentcode)+"' AND BOOKNO='"+escapeSql(bookno)+"' AND receiptno='"+escapeSql(rstart)+"' ";
		}
		else
		{
			strQuery="SELECT BOOKNO,RECEIPTNO  FROM AGENTRECEIPTSTATUS WHERE BANK='"+escapeSql(bank)+"' AND BRANCH='"+escapeSql(branch)+"' AND AGENTCODE='"+escapeSql(agentcode)+"' ";
		}

    	rsCustomer=objDataCtlr.getRowSet(strQuery);
		
	    if(rsCustomer.next())
		{
			rsCustomer.last();
			if(rsCustomer.getRow() == 0)
			{
				rsCustomer = null;
		    }
			else
		    {
				rsCustomer.beforeFirst();
			}
		}	
	}
	catch(Exception e)
	{
		rsCustomer=null;
	}
	finally
	{
		homeDataCtlr=null;
		objDataCtlr=null;
		strQuery="";
	}
	return rsCustomer;
}

// marks the given receipt of the book as used
public int updateBook(String bank, String branch,String agentcode,String bookno, String rstart) throws Exception {
	
	DataCtlrHome homeDataCtlr = null;
	DataCtlr objDataCtlr = null;
	String strQuery="";
	// Sets one receipt's status to N and returns the update count, which is 0 when no receipt
	// matched. A failed update throws instead, so the initial -1 is not what the caller receives.
	int k = -1;
	
	try
	{
		homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		objDataCtlr = homeDataCtlr.create();
		
		strQuery="update agentreceiptstatus set RECEIPTSTATUS='N' WHERE BANK='"+escapeSql(bank)+"' AND BRANCH='"+escapeSql(branch)+"' AND AGENTCODE='"+escapeSql(agentcode)+"' AND BOOKNO='"+escapeSql(bookno)+"' AND RECEIPTNO='"+escapeSql(rstart)+"' ";

		k=objDataCtlr.updateRecord(strQuery);
	}
	catch(Exception e)
	{
		throw new Exception("Updation Process Failed..");
	}
	finally
	{
		homeDataCtlr=null;
		objDataCtlr=null;
		strQuery="";
	}
	return k;
}

// recovery of principal, interest and charges according to the priority sequence
public Hashtable calRecoveryPrinCorInt(String priseq,double dmdrv,double rdprncp,double rdintr,double chrgs) throws Exception
{
	// Splits a demand recovery amount dmdrv across principal, interest and charges in the order
	// given by priseq (PIC, IPC or CIP, in any case). Any other sequence leaves all three inputs
	// unchanged. The result holds the final rdprncp, rdintr and chrgs; in the worked cases below
	// these are the part of each component left after the demand is applied.
	double prcpl = 0.0;
	double intrst = 0.0;
	double chrg = 0.0;
	System.out.println("===method to recover principal,intrest or charges depending upon the prioiritysequence");
	System.out.println("===input parameters are : ");
	System.out.println("strPriSequence"+priseq);
	System.out.println("dblDemandrecvry"+dmdrv);
	System.out.println("dblDemanddecvryPrn"+rdprncp);
	System.out.println("dblDemandrecvryIntr"+rdintr);
	System.out.println("dblDemandrecvryCharges"+chrgs);


	if(priseq.equalsIgnoreCase("PIC"))
	{
		System.out.println("==inside prirotysequence PIC===");
		// Principal first: principal 30 against a demand of 100 is cleared, and 70 of the demand
		// remains for interest.
		if(rdprncp < dmdrv)
		{
			System.out.println("====principal is less than recovery====");
			prcpl=rdprncp;
			rdprncp=0;
			// Interest 50 is below the remaining 70, so it is cleared too and 20 is left; charges
			// of 40 are then reduced by that 20, giving 0, 0 and 20.
			if(rdintr < (dmdrv - prcpl))
			{
				System.out.println("===intrest is less than recovery-principal===");
				intrst=rdintr;
				rdintr=0;

				// The less-or-equal test means charges exactly equal to the remaining demand are
				// cleared to 0.
				if(chrgs <= (dmdrv - (prcpl+intrst)))
				{
					System.out.println("==charges less than recovery - (prncpal + intr)== ");
					chrg=chrgs;
					chrgs=0;
				}
				else
				{
					System.out.println("==charges greater than recovery - (prncpal + intr)== ");
					chrgs-= (dmdrv - (prcpl+intrst));
				}
			}
			else
			{
				// Here interest is at least the demand left after principal. Principal is zeroed
				// and intrst gets the uncovered interest, but rdintr keeps its input value, and
				// that input is what IntRecover returns.
				System.out.println("====intrest not less tha recv prncpal== ");
				rdprncp = 0;
				intrst = rdintr - (dmdrv - prcpl);
				chrg = chrgs;
				System.out.println("dblDemanddecvryPrn"+rdprncp);
			}

		}
		else
		{
			// Principal of 150 against a demand of 100 leaves 50 principal. Interest and charges
			// pass through unchanged.
			System.out.println("===principal is greater than demandrecovery==== ");
			prcpl=rdprncp;
			rdprncp-=dmdrv;
			intrst      = rdintr ;
			chrg     = chrgs;

		}
		System.out.println("===end of PIC part===");
	}
	else
	if(priseq.equalsIgnoreCase("IPC"))
	{
		System.out.println("==inside prirotysequence IPC===");

		// Interest first, with equality allowed: demand 100 and interest 30 clear the interest and
		// leave 70. Principal 50 fits and is cleared, and charges 40 are cut by the last 20 to 20.
		if(rdintr <= dmdrv)
		{
			System.out.println("intrest is less than or equal to dmndrecovery");
			intrst=rdintr;
			prcpl  = rdprncp;
			rdintr=0;
			if(prcpl <= (dmdrv - intrst))
			{
				System.out.println("prncpal is less than recovery - intrest");
				prcpl = rdprncp;
				prcpl=prcpl;
				rdprncp=0;
				if(chrgs <= (dmdrv - (prcpl+intrst)))
				{

					chrgs=0;
				}
				else
				{
					chrgs -= (dmdrv - (prcpl+intrst));
				}
			}
			else
			{
				// Principal 90 would not fit in the remaining 70, so it is reduced to 20 and the
				// charges are left unchanged.
				System.out.println("prncpal not less than interest");
				rdprncp = prcpl - (dmdrv - intrst);
				chrg = chrgs;
			}
		}
		else
		{
			// Interest larger than the demand absorbs all of it; interest 130 against a demand of
			// 100 leaves 30.
			rdintr -= dmdrv;
			intrst= rdintr;
			prcpl = rdprncp;
			chrg = chrgs;
		}
		System.out.println("end of IPC");
	}
	else

	if(priseq.equalsIgnoreCase("CIP"))
	{
		System.out.println("==inside prirotysequence CIP===");

		// Charges first: demand 100 with charges 20, interest 30 and principal 80 clears charges
		// and interest, then leaves principal 80 minus 50, which is 30.
		if(chrgs <= dmdrv)
		{
			System.out.println("charges less than recvry");
			chrg   = 0;
			if(rdintr <= (dmdrv - chrgs))
			{
				intrst = 0;
				if(rdprncp <= (dmdrv - (chrgs+rdintr)))
				{
					prcpl  = 0;
				}
				else
				{
					prcpl  = rdprncp - (dmdrv - (chrgs+rdintr));
				}
			}
			else
			{
				// Interest that exceeds the demand left after charges is reduced by that
				// remainder, and principal is untouched.
				System.out.println("intrest greater than part");
				intrst = rdintr - (dmdrv - chrgs);
				prcpl = rdprncp;
			}
		}
		else
		{
			// Charges above the demand absorb all of it; charges 120 against 100 leave 20.
			System.out.println("charges greater than part");
			chrg = chrgs - dmdrv;
			prcpl = rdprncp;
			intrst = rdintr;
		}
		// CIP does its work in prcpl, intrst and chrg, so they are copied back into the variables
		// that feed the result table.
		rdprncp = prcpl;
		rdintr = intrst;
		chrgs = chrg;
	}
	System.out.println("===Outputs are ===");
	System.out.println("Principal Recovered = "+rdprncp);
	System.out.println("Intrest Recovered = "+rdintr);
	System.out.println("Charges Recovered = "+chrgs);
	System.out.println("==end of method===");

	// The keys PrnRecover, IntRecover and ChargeRecover carry the final values as Double objects.
	Hashtable htblRecv = new Hashtable();

	htblRecv.put("PrnRecover",new Double(rdprncp));
	htblRecv.put("IntRecover",new Double(rdintr));
	htblRecv.put("ChargeRecover",new Double(chrgs));

	return htblRecv;

}

// getting the agent name for given agent code

public RowSet getAgentName(String bank,String branch,String agentcode) throws Exception
{
	// Returns the agent's name with the cursor on the first row, or null when the query fails. The
	// controller is created outside the try, so a lookup failure propagates.
	RowSet rst=null;
	String sql="";
	DataCtlrHome datactlrHome= null;
	DataCtlr objDataCtlr = null;

	datactlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	objDataCtlr = datactlrHome.create();
	try
	{
		sql="SELECT AGENTNAME FROM AGENTSMASTER WHERE BANK='"+escapeSql(bank)+"' AND BRANCH='"+escapeSql(branch)+"' AND AGENTCODE='"+escapeSql(agentcode)+"'";
		rst = objDataCtlr.getRowSet(sql);
	}
	catch(Exception ex)
	{
		rst=null;
	}
	finally
	{
		objDataCtlr=null;
		sql="";
		datactlrHome=null;
	}
	// An empty result fails first(), so it skips this block and is returned as an empty row set
	// rather than as null.
	if(rst!=null && rst.first())
	{
		rst.last();
		if(rst.getRow()==0)
		{
			rst=null;
		}
		else
			rst.first();
	}

	return rst;
}
/**
 * Like getPyAccClosingProdDetails but without the product code filter, so it returns all product
 * rows of the account ordered by date, with the same null and empty conventions.
 */
public RowSet getTDAccClosingProdDetails(String bank,String branch,String module,String scheme,String accno) throws Exception {
		
		RowSet rsCustomer=null;
		DataCtlrHome homeDataCtlr = null;
		DataCtlr objDataCtlr = null;
		String strQuery="";
		
		try
		{
			homeDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = homeDataCtlr.create();
			
		
			strQuery="SELECT MODULE, SCHEME, ACCOUNTNO, PRODUCTDATE, PRODUCTAMOUNT FROM PRODUCTS WHERE BANK='"+escapeSql(bank)+"' AND BRANCH='"+escapeSql(branch)+"' AND MODULE='"+escapeSql(module)+"' AND SCHEME='"+escapeSql(scheme)+"' AND ACCOUNTNO='"+escapeSql(accno)+"' ORDER BY PRODUCTDATE ";
			rsCustomer=objDataCtlr.getRowSet(strQuery);
		    if(rsCustomer.next())
			{
				rsCustomer.last();
				if(rsCustomer.getRow() == 0)
				{
					rsCustomer = null;
			    }
				else
			    {
					rsCustomer.beforeFirst();
				}
			}
		}
		catch(Exception e)
		{
			rsCustomer=null;
		}
		finally
		{
			homeDataCtlr=null;
			objDataCtlr=null;
			strQuery="";
		}
		return rsCustomer;
}


}
