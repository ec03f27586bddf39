/*
 * Validates TD accounts and maintains the SI details held in TDINTRSTSIDETAIL, logging each change
 * to AuditTrail so that a later authorise or reject step can act on it. Methods get DataCtlr and
 * helper beans from EJBHomeCache on each call. They either build SQL text from request values
 * escaped by sqlText, or run numbered queries that take parallel type and value vectors. updIns
 * and updTDIntForSIAcc return the bank, branch, formatted current day and serial numbers that the
 * authorise and reject methods use to find those audit rows again. getDates derives interest-paid,
 * next-due and maturity dates, and tdsiInterestPayMode chains the TD update, the account update
 * and updTDInt in that order.
 */
package dm.ejb.si;

import dm.common.DateUtil;
import dm.ejb.accounts.AccValCtlr;
import dm.ejb.accounts.AccValCtlrHome;
import dm.ejb.accounts.FetchMainCodeCtlr;
import dm.ejb.accounts.FetchMainCodeCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;

import java.net.InetAddress;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Apart from dateFormat, every value lives in method locals. Each method that touches the database
 * creates its own DataCtlr and helper controllers, so calls share no database handle or cursor.
 */
public class TDSICtlrEJB implements SessionBean {
	/**
	 * Rebuilt with a fresh SimpleDateFormat right before each format call, so no method depends on
	 * a pattern left here by an earlier call. The audit methods use "dd-MMM-yyyy " with a trailing
	 * space, while updateAcc uses the pattern without it.
	 */
	public SimpleDateFormat dateFormat;
	/**
	 * Container creation hook with nothing to set up, because helper beans are looked up inside
	 * each business method.
	 */
	public void ejbCreate() throws Exception {}

	/**
	 * Doubles each single quote so a value can sit inside a quoted SQL literal; for example O'Neil
	 * becomes O''Neil, and null passes through unchanged. Only values concatenated into SQL text
	 * need this. Values sent in type/value vectors to numbered queries are not run through it.
	 */
	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Runs the full chain of AccValCtlr checks for one account and returns true only if every
	 * check returns without throwing. The first check that throws ends the method with an
	 * EJBException carrying that check's message. Before the checks it loads branch, account,
	 * bank, module type, general ledger, scheme and minor rows, and an empty result from any of
	 * these lookups aborts with a message naming that table.
	 */
	public boolean getAccVal(Hashtable hshValues) throws Exception{
		RowSet rs = null;
		RowSet rs1 = null;
		RowSet rs2 = null;
		RowSet rs3 = null;
		RowSet rs4 = null;
		RowSet rs5 = null;
		RowSet rs6 = null;
		long lngAccountISN =0L;
		// Both controllers are created before the try, so a lookup or create failure propagates as
		// thrown instead of being rewrapped as an EJBException.
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		AccValCtlr accValCtlr = ((AccValCtlrHome)EJBHomeCache.getHome("AccValCtlr")).create();
		try{
			String strBank=sqlText((String)hshValues.get("strBank"));
			String strBranch=sqlText((String)hshValues.get("strBranch"));
			String strModule=sqlText((String)hshValues.get("strModule"));
			String strScheme=sqlText((String)hshValues.get("strScheme"));
			String strAccountNo=sqlText((String)hshValues.get("strAccountNo"));
			// The transaction type is the only input left unescaped because it is never
			// concatenated into SQL. It is only handed to the checks.
			String strTranstype=(String)hshValues.get("strTranstype");

			// Each lookup below uses the same probe: next() proves that at least one row exists,
			// and beforeFirst() rewinds so later readers start at the top. The EJBException thrown
			// inside an inner try is caught by the outer catch, which rethrows it with the same
			// message.
			rs = dataCtlr.getRowSet("SELECT * FROM BRANCHPARAMETERS where BANK='"+strBank+"'and  BRANCH='"+strBranch+"'");
			try{
				if(!rs.next())
					throw new Exception("No Record Found");
				rs.beforeFirst();
			}catch(Exception e){
				throw new EJBException("Failed to extract from BRANCHPARAMETERS table   "+e.getMessage());
			}
			rs1 = dataCtlr.getRowSet("Select  *  from AccountMaster where BANK='"+strBank+"'and BRANCH='"+strBranch+"'and MODULE='"+strModule+"'and SCHEME='"+strScheme+"'and ACCOUNTNO='"+strAccountNo+"'");
			try{
				if(!rs1.next())
					throw new Exception("No Record Found");
				rs1.beforeFirst();
			}catch(Exception e){
				throw new EJBException("Failed to extract fields from AccountMaster table   "+e.getMessage());
			}
			// If several AccountMaster rows match, the loop keeps the ISN of the last one. The
			// general ledger and minor lookups below are keyed by this value, so this read must
			// come before them.
			rs1.beforeFirst();
			while(rs1.next()){
				lngAccountISN=rs1.getLong("AccountISN");
			}
			rs2 = dataCtlr.getRowSet("select * from bankparameters where BANK='"+strBank+"'");	
			try{
				if(!rs2.next())
					throw new Exception("No Record Found");
				rs2.beforeFirst();
			}catch(Exception e){
				throw new EJBException("Failed to extract from BANKPARAMETERS table   "+e.getMessage());
			}	
			rs3 = dataCtlr.getRowSet("SELECT * FROM moduletypes where BANK='"+strBank+"' and MODULE='"+strModule+"'");
			try{
				if(!rs3.next())
				    throw new Exception("No Record Found");
						    rs3.beforeFirst();
			}catch(Exception e){
				throw new EJBException("Failed to extract from moduletypes table   "+e.getMessage());
			}	
			// Keyed by the account ISN found above rather than by account number. With no matching
			// ledger row the method stops here, before any check runs.
			rs4 = dataCtlr.getRowSet("SELECT * FROM generalledger where accountisn="+lngAccountISN+"and BANK='"+strBank+"'");
			try{
				if(!rs4.next())
					throw new Exception("No Record Found");
				rs4.beforeFirst();
			}catch(Exception e){
				throw new EJBException("Failed to extract from generalledger table   "+e);
			}
			rs5 = dataCtlr.getRowSet("Select * from SchemeDefinitions  Where scheme = '"+strScheme+"'and bank = '"+strBank+"' and branch='"+strBranch+"' and module = '"+strModule+"'");
			try{
				if(!rs5.next())
					throw new Exception("No Record Found");
				rs5.beforeFirst();
			}catch(Exception e){
				throw new EJBException("Failed to extract from Schemedefinitions table   "+e.getMessage());
			}
			// An account with no AcMinors row is also rejected at this point, before chkMinor is
			// reached.
			rs6 = dataCtlr.getRowSet("SELECT * FROM acminors where accountisn="+lngAccountISN+"and BANK='"+strBank+"'");
			try{
				if(!rs6.next())
					throw new Exception("No Record Found");
				rs6.beforeFirst();
			}catch(Exception e){
				throw new EJBException("Failed to extract from Acminor table   "+e.getMessage());
			}
			// Every check gets rewound cursors because each may advance the rowsets it reads.
			// Rewinding keeps a check from starting partway through a result that the previous
			// check left behind.
			try{
				rs1.beforeFirst();
				accValCtlr.chkAccStatus(rs1);
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			}
			try{
				rs1.beforeFirst();
				accValCtlr.chkAcctFreeze(rs1,strTranstype);
			}catch(Exception e){
			throw new EJBException(e.getMessage());
			}
			try{
				rs1.beforeFirst();	
				rs2.beforeFirst();	
				rs.beforeFirst();	
				accValCtlr.chkNewAccount(rs1,rs2,rs);
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			}
			try{
				rs1.beforeFirst();
				rs3.beforeFirst();	
				accValCtlr.chkAcctMatured(rs1,rs3,strTranstype);
			}catch(Exception e){
			throw new EJBException(e.getMessage());
			}
			try{
				rs1.beforeFirst();
				rs3.beforeFirst();
				rs.beforeFirst();
				accValCtlr.chkAcctOverDue(rs1,rs3,rs);
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			}
			// chkCreditAllowed is the only check given the scheme definitions; it reads them
			// together with the module types and the transaction type.
			try{
				rs3.beforeFirst();
				rs5.beforeFirst();
				accValCtlr.chkCreditAllowed(rs3,rs5,strTranstype);
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			}
			try{
				rs6.beforeFirst();
				rs2.beforeFirst();
				rs.beforeFirst();
				rs3.beforeFirst();
				accValCtlr.chkMinor(rs6,rs2,rs,rs3);
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			}
			try{
				rs3.beforeFirst();
				accValCtlr.chkAccountTL(rs3,strTranstype);
			}catch(Exception e){
				throw new EJBException(e.getMessage());	
			}
			try{
				rs1.beforeFirst();
				rs3.beforeFirst();
				rs.beforeFirst();
				accValCtlr.chkNewAcctDep(rs1,rs3,rs,strTranstype);
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			}
			try{
				rs1.beforeFirst();
				rs3.beforeFirst();
				rs.beforeFirst();
				// The argument order differs from the earlier checks here: module types come
				// first, then account master, then branch parameters. The same order is used for
				// chkAccMatForClosing below.
				accValCtlr.chkAccMatforPreMat(rs3,rs1,rs,strTranstype);
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			}
			try{
				rs1.beforeFirst();
				rs3.beforeFirst();
				rs.beforeFirst();
				accValCtlr.chkAccMatForClosing(rs3,rs1,rs,strTranstype);
				// The return value is fixed as true once chkAccMatForClosing returns. The finally
				// block below only clears locals and does not change it.
				rs = null;
				rs1 = null;
				rs2 =null;
				rs3 = null;
				return true;
			}catch(Exception e){
				throw new EJBException(e.getMessage());	
			}
		}catch(Exception e){ 
			throw new EJBException(e.getMessage()); 
		}finally{
			rs = null;
			rs1 = null;
			rs2 = null;
			rs3 = null;	
		}
	}
	/**
	 * Delegates validation to AccValCtlr.performAccountValidation, passing seven freshly queried
	 * rowsets and the code "D", and returns the list that call produces. It first resolves the
	 * account ISN, which only the AcMinors query needs. A missing AccountMaster row aborts before
	 * validation with a message naming that lookup.
	 */
	public ArrayList getAccountVal(Hashtable hshValues) throws SQLException, Exception {
		String strValModule = "D";
		String strErrorId = "";
   		long lngAccountISN =0L;
		Hashtable hshTempValues = new Hashtable();
		Hashtable hshErrors = new Hashtable();
		int intErrorCode = 0;
		String strErrorDesc = "";
		String strMessageType = "";
		ArrayList alfinal = new ArrayList();
		String strBank = sqlText((String)hshValues.get("strBank"));
		String strBranch = sqlText((String)hshValues.get("strBranch"));
		String strModule = sqlText((String)hshValues.get("strModule"));
		String strScheme = sqlText((String)hshValues.get("strScheme"));
		String strAccountNo = sqlText((String)hshValues.get("strAccountNo"));
		String sql="Select  AccountISN  from AccountMaster where BANK='"+strBank+"'and BRANCH='"+strBranch+"'and MODULE='"+strModule+"'and SCHEME='"+strScheme+"'and ACCOUNTNO='"+strAccountNo+"'";
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		AccValCtlr accValCtlr = ((AccValCtlrHome)EJBHomeCache.getHome("AccValCtlr")).create();
		RowSet accntVal = null;

		try{
			accntVal=dataCtlr.getRowSet(sql);
			try{
				if(!accntVal.next())
					throw new Exception("No Record Found");
				accntVal.beforeFirst();
			}catch(Exception e){
				throw new EJBException("Failed to extract AccountISN from AccountMaster table for AccVal   "+e.getMessage());
			}
			accntVal.beforeFirst();
			while(accntVal.next()){
				lngAccountISN=accntVal.getLong("AccountISN");
			}
			accntVal = null;
			try{
				// The seven rowsets are built in argument order: bank, branch, module type,
				// scheme, account master, general ledger (keyed by account number), then minors
				// (keyed by the ISN resolved above). A failure while building any of them, or
				// inside validation, is rethrown with just its message.
				alfinal = accValCtlr.performAccountValidation(dataCtlr.getRowSet("SELECT * From BankParameters WHERE Bank ='"+strBank+"'")
		  	 	,dataCtlr.getRowSet("SELECT * FROM BranchParameters WHERE Bank='"+strBank+"' and Branch='"+strBranch+"'")
				 ,dataCtlr.getRowSet("SELECT * FROM ModuleTypes WHERE Bank='"+strBank+"' and Module='"+strModule+"'")
				 ,dataCtlr.getRowSet("SELECT * FROM SchemeDefinitions WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and Module='"+strModule+"' and Scheme='"+strScheme+"'")
				 ,dataCtlr.getRowSet("SELECT * FROM AccountMaster WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and Module='"+strModule+"' and Scheme='"+strScheme+"' and AccountNo='"+strAccountNo+"'")
				 ,dataCtlr.getRowSet("SELECT * FROM GeneralLedger WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and Module='"+strModule+"' and Scheme='"+strScheme+"' and AccountNo='"+strAccountNo+"'")
				 ,dataCtlr.getRowSet("SELECT * FROM AcMinors WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and AccountISN="+lngAccountISN+""),strValModule);
				return alfinal;
			}catch(Exception ex){
				throw new EJBException(ex.getMessage());
			}
		}finally {
			// Clearing alfinal here does not affect the caller, because the return expression was
			// already evaluated to the list before finally runs.
			accntVal = null;
			dataCtlr = null;
			accValCtlr = null;
			alfinal = null;
		}
	}
	/**
	 * Collects the account's master fields and its current SI row from TDintrstSIdetail into one
	 * Hashtable. If either lookup finds no row, the method aborts with a user-facing message. The
	 * pay mode stored under strIntPayRepayAM comes from TDPAYMENTMODE here, whereas
	 * getAcctDetailsSI reads INTPAYREPAYMODE.
	 */
	public Hashtable getAcctDetails(Hashtable hshValues) throws Exception {
	
		Hashtable hshCompDetails = new Hashtable();
		RowSet rs1 = null;
		RowSet rs = null;
		String strSIBranch = "";
		String strSIModule = "";
		String strSIScheme = "";
		String strSIAccountNo = "";
		String strCashSI = "";
		String strRemmitanceSI = "";
		long lngAccountISNAM = 0L;
		long lngCustomerISNAM = 0L;
		long lngSIAccountISN = 0L;
		String strNameLongAM = "";
		String strCustomerIDAM = "";
		String strModuleAM = "";
		String strSchemeAM = "";
		String strAccountNoAM = "";
		String strIntPayRepayAM = "";
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		AccValCtlr accValCtlr = ((AccValCtlrHome)EJBHomeCache.getHome("AccValCtlr")).create();
		try{
			String strBank=sqlText((String)hshValues.get("strBank"));
			String strBranch=sqlText((String)hshValues.get("strBranch"));
			String strModule=sqlText((String)hshValues.get("strModule"));
			String strScheme=sqlText((String)hshValues.get("strScheme"));
			String strAccountNo=sqlText((String)hshValues.get("strAccountNo"));
			rs = dataCtlr.getRowSet("Select  * from AccountMaster where BANK='"+strBank+"'and BRANCH='"+strBranch+"'and MODULE='"+strModule+"'and SCHEME='"+strScheme+"'and ACCOUNTNO='"+strAccountNo+"'");
			try{
				if(!rs.next())
					throw new Exception("No Record Found");
				rs.beforeFirst();
			}catch(Exception e){
				throw new EJBException("'Account not found. Please enter correct account Number");
			}
			rs.beforeFirst();
			// When more than one row matches, each loop overwrites the locals, so the values
			// returned are those of the last row.
			while(rs.next()){
				strModuleAM = rs.getString("MODULE");
				strSchemeAM = rs.getString("SCHEME");
				strAccountNoAM = rs.getString("ACCOUNTNO");
				lngAccountISNAM = rs.getLong("ACCOUNTISN");
				lngCustomerISNAM = rs.getLong("CUSTOMERISN");
				strNameLongAM = rs.getString("NAMELONG");
				strCustomerIDAM = rs.getString("CustomerID");
				strIntPayRepayAM = rs.getString("TDPAYMENTMODE");
			}
			rs1 = dataCtlr.getRowSet("SELECT * FROM TDintrstSIdetail where BANK='"+strBank+"'and BRANCH='"+strBranch+"'and MODULE='"+strModule+"'and SCHEME='"+strScheme+"'and ACCOUNTNO='"+strAccountNo+"'");
			try{
				if(!rs1.next())
					throw new Exception("No Record Found");
				rs1.beforeFirst();
			}catch(Exception e){
				throw new EJBException("No matching records found in TDintrstSIdetail table");
			}
			rs1.beforeFirst();
			while(rs1.next()){
				strSIBranch = rs1.getString("SIBRANCH");
				strSIModule = rs1.getString("SIMODULE");
				strSIScheme = rs1.getString("SISCHEME");
				strSIAccountNo = rs1.getString("SIACCOUNTNO");
				lngSIAccountISN =  rs1.getLong("SIACCOUNTISN");
				strCashSI =  rs1.getString("CASHSI");
				strRemmitanceSI = rs1.getString("REMMITANCESI");
			}
			// These key names match the keys that updIns and updReject read back: strModuleAM,
			// strSchemeAM, strAccountNoAM, lngAccountISNAM and lngCustomerISNAM. The SI account
			// ISN is stored under SIAccountNoISN.
			hshCompDetails.put("lngAccountISNAM",new Long(lngAccountISNAM));
			hshCompDetails.put("lngCustomerISNAM",new Long(lngCustomerISNAM));
			hshCompDetails.put("strModuleAM",strModuleAM);
			hshCompDetails.put("strSchemeAM",strSchemeAM);
			hshCompDetails.put("strAccountNoAM",strAccountNoAM);
			hshCompDetails.put("strNameLongAM",strNameLongAM);
			hshCompDetails.put("strCustomerIDAM",strCustomerIDAM);
			hshCompDetails.put("strIntPayRepayAM",strIntPayRepayAM);
			hshCompDetails.put("strSIBranch",strSIBranch);
			hshCompDetails.put("strSIModule",strSIModule);
			hshCompDetails.put("strSIScheme",strSIScheme);
			hshCompDetails.put("strSIAccountNo",strSIAccountNo);
			hshCompDetails.put("SIAccountNoISN",new Long(lngSIAccountISN));
			hshCompDetails.put("strCashSI",strCashSI);
			hshCompDetails.put("strRemmitanceSI",strRemmitanceSI);
		
			return hshCompDetails;	
		}catch(Exception e){
			throw new EJBException(e.getMessage());
		}finally {
			rs = null;
			rs1 = null;
			dataCtlr = null;	 
			accValCtlr = null;
			strSIBranch = null;
			strSIModule = null;
			strSIScheme = null;
			strSIAccountNo = null;
			strCashSI = null;
			strRemmitanceSI = null;
			strNameLongAM = null;
			strCustomerIDAM = null;
			strModuleAM = null;
			strSchemeAM = null;
			strAccountNoAM = null;
			strIntPayRepayAM = null;	
		}
	}
	/**
	 * Performs the same account lookup as getAcctDetails without reading TDintrstSIdetail, and
	 * returns only the master fields. After the existence probe it reads just the first matching
	 * row, taking the pay mode from INTPAYREPAYMODE.
	 */
	public Hashtable getAcctDetailsSI(Hashtable hshValues) throws Exception {
	
		Hashtable hshCompDetails = new Hashtable();
		RowSet rs = null;
		long lngAccountISNAM = 0L;
		long lngCustomerISNAM = 0L;
		String strNameLongAM = "";
		String strCustomerIDAM = "";
		String strModuleAM = "";
		String strSchemeAM = "";
		String strAccountNoAM = "";
		String strIntPayRepayAM = "";
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		AccValCtlr accValCtlr = ((AccValCtlrHome)EJBHomeCache.getHome("AccValCtlr")).create();
		try{
			String strBank=sqlText((String)hshValues.get("strBank"));
			String strBranch=sqlText((String)hshValues.get("strBranch"));
			String strModule=sqlText((String)hshValues.get("strModule"));
			String strScheme=sqlText((String)hshValues.get("strScheme"));
			String strAccountNo=sqlText((String)hshValues.get("strAccountNo"));
			
			rs = dataCtlr.getRowSet("Select  * from AccountMaster where BANK='"+strBank+"'and BRANCH='"+strBranch+"'and MODULE='"+strModule+"'and SCHEME='"+strScheme+"'and ACCOUNTNO='"+strAccountNo+"'");
			try{
				if(!rs.next())
					throw new Exception("No Record Found");
				
				rs.beforeFirst();
			}catch(Exception e){
				throw new EJBException("'Account not found. Please enter correct account Number");
			}
			// Rewinding and calling next() once places the cursor on the first row. The probe
			// above guarantees that row exists, so the result of next() does not need checking.
			rs.beforeFirst();
			rs.next();
			strModuleAM = rs.getString("MODULE");
			strSchemeAM = rs.getString("SCHEME");
			strAccountNoAM = rs.getString("ACCOUNTNO");
			lngAccountISNAM = rs.getLong("ACCOUNTISN");
			lngCustomerISNAM = rs.getLong("CUSTOMERISN");
			strNameLongAM = rs.getString("NAMELONG");
			strCustomerIDAM = rs.getString("CustomerID");
			strIntPayRepayAM = rs.getString("INTPAYREPAYMODE");
			hshCompDetails.put("lngAccountISNAM",new Long(lngAccountISNAM));
			hshCompDetails.put("lngCustomerISNAM",new Long(lngCustomerISNAM));
			hshCompDetails.put("strModuleAM",strModuleAM);
			hshCompDetails.put("strSchemeAM",strSchemeAM);
			hshCompDetails.put("strAccountNoAM",strAccountNoAM);
			hshCompDetails.put("strNameLongAM",strNameLongAM);
			hshCompDetails.put("strCustomerIDAM",strCustomerIDAM);
			hshCompDetails.put("strIntPayRepayAM",strIntPayRepayAM);
			return hshCompDetails;	
		}catch(Exception e){
			throw new EJBException(e.getMessage());
		}finally {
			rs = null;
			dataCtlr = null;	 
			accValCtlr = null;
			strNameLongAM = null;
			strCustomerIDAM = null;
			strModuleAM = null;
			strSchemeAM = null;
			strAccountNoAM = null;
			strIntPayRepayAM = null;	
		}
	}
	/**
	 * The bank comes from the Bank key of the same table that is forwarded to getMiscCodesInfo.
	 * Any failure in the lookup or in reading its result produces one EJBException naming only the
	 * lookup identifier, so the underlying cause is not reported.
	 */
	public Hashtable fetchMainCode(String lookupIdentifier,Hashtable hshCodeDetails) throws Exception {
		// Copies the main and sub code details found for the lookup identifier.
		FetchMainCodeCtlr fetchMainCodeCtlr = null;
		Hashtable hashSubCondValues	= null;
		String strBank = (String)hshCodeDetails.get("Bank");
		Hashtable hshCompDetails = new Hashtable();

		fetchMainCodeCtlr = ((FetchMainCodeCtlrHome)EJBHomeCache.getHome("FetchMainCodeCtlr")).create();
		
		try{
			try {
				hashSubCondValues = fetchMainCodeCtlr.getMiscCodesInfo(lookupIdentifier,strBank,hshCodeDetails);
			
				// Only these four keys are copied. A key missing from the lookup result yields a
				// null value, which Hashtable.put rejects with a NullPointerException, and that
				// failure also lands in the catch below.
				hshCompDetails.put("MainCode",hashSubCondValues.get("MainCode"));
				hshCompDetails.put("MainCodeDescription",hashSubCondValues.get("MainCodeDescription"));
				hshCompDetails.put("SubCode",hashSubCondValues.get("SubCode"));
				hshCompDetails.put("SubCodeDescription",hashSubCondValues.get("SubCodeDescription"));
				
				return hshCompDetails;
			}catch(Exception e) {
				throw new EJBException("No matching Records found for LookUpIdentifier : "+lookupIdentifier);
			}
		}finally {
			fetchMainCodeCtlr = null;
			hashSubCondValues = null;
		}
	}
	/**
	 * Returns true when ValidatorCtlr.valCustID completes without throwing. Any exception from it,
	 * whatever the cause, is reported as a mismatch between the customer ID of the SI and that of
	 * the TD account.
	 */
	public boolean getCustID(String strFromCustId, String strToCustId) throws Exception{

		ValidatorCtlr validatorCtlr = null;
	
		validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();		
		try{		
			try{			
				validatorCtlr.valCustID(strFromCustId, strToCustId);
				return true;
			}catch( Exception ex){
				throw new EJBException("The CustID of SI is not matching with custID of TD account");
			}
		}finally{
			validatorCtlr = null;			
		}
	}
	/**
	 * Maker step for changing an SI target. It updates SIMODULE, SISCHEME and SIACCOUNTNO in
	 * TDintrstSIdetail, then writes one AuditTrail row per column holding the old and new values.
	 * It returns the branch bank and branch, the formatted current day, the account ISN and three
	 * serial numbers, which are the keys updAuth and updReject use to locate these audit rows.
	 */
	public Hashtable updIns(Hashtable hshValues) throws Exception {
		Hashtable hshCompDetails = new Hashtable();
		String strBankBP = "";
		String strBranchBP = "";
		String strCurday = "";
		int intSerialNoMOD = 0;
		int intSerialNoSCH = 0;
		int intSerialNoACNO = 0;
		RowSet rs1 = null;
		RowSet rs = null;
		// Table and column names written into the audit rows. updAuth and updReject repeat the
		// same literals in their WHERE clauses, so any change here must be made there as well.
		final String strTABLENAME="TDINTRSTSIDETAIL";
		final String strCOLUMNNMMOD="SIMODULE";	
		final String strCOLUMNNMSCH="SISCHEME";	
		final String strCOLUMNNMACNO="SIACCOUNTNO";	
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try{
			String strBank=sqlText((String)hshValues.get("strBank"));
			String strBranch=sqlText((String)hshValues.get("strBranch"));
			String strModule=sqlText((String)hshValues.get("strModule"));
			String strScheme=sqlText((String)hshValues.get("strScheme"));
			String strAccountNo=sqlText((String)hshValues.get("strAccountNo"));
			String strModuleAM=sqlText((String)hshValues.get("strModuleAM"));
			String strSchemeAM=sqlText((String)hshValues.get("strSchemeAM"));
			String strAccountNoAM=sqlText((String)hshValues.get("strAccountNoAM"));
			// These casts unbox directly, so a missing lngAccountISNAM or lngCustomerISNAM key
			// throws before any database call. The outer catch then rethrows it as an
			// EJBException.
			long lngAccountISNAM=(Long)hshValues.get("lngAccountISNAM");
			long lngCustomerISNAM=(Long)hshValues.get("lngCustomerISNAM");
			String strModuleSI=sqlText((String)hshValues.get("strModuleSI"));
			String strSchemeSI=sqlText((String)hshValues.get("strSchemeSI"));
			String strAccountNoSI=sqlText((String)hshValues.get("strAccountNoSI"));
			String strSIModule=sqlText((String)hshValues.get("strSIModule"));
			String strSIScheme=sqlText((String)hshValues.get("strSIScheme"));
			String strSIAccountNo=sqlText((String)hshValues.get("strSIAccountNo"));
			String strUserId=sqlText((String)hshValues.get("strUserId"));
			rs = dataCtlr.getRowSet("SELECT BANK,BRANCH,CURRENTDAY FROM BRANCHPARAMETERS where BANK='"+strBank+"'and  BRANCH='"+strBranch+"'");
			try{
				if(!rs.next())
					throw new Exception("No Record Found");
				rs.beforeFirst();
			}catch(Exception e){
				throw new EJBException("No Matching Records found in  BRANCHPARAMETERS table");
			}
			rs.beforeFirst();
			while(rs.next()){
				java.util.Date dtCurDay=rs.getDate("CURRENTDAY");
				// The trailing space in the pattern becomes part of strCurday; for example, a
				// CURRENTDAY of 5 March 2024 gives "05-Mar-2024 " in an English locale. That
				// string is sent as SYSTEMDATE and returned, and the authorise and reject methods
				// compare SYSTEMDATE against it. Callers must therefore pass it back unaltered.
				dateFormat = new SimpleDateFormat("dd-MMM-yyyy ");
				strCurday=dateFormat.format(dtCurDay);
				strBankBP = rs.getString("BANK");
				strBranchBP = rs.getString("BRANCH");
			}
			// max(SERIALNO+1) yields one past the highest serial for this bank and branch, for
			// example 42 when the highest is 41. An aggregate always returns one row, so with no
			// audit rows the probe still succeeds and getInt reads the SQL NULL as 0.
			rs1 = dataCtlr.getRowSet("select max(SERIALNO+1) Srlno from AuditTrail where BANK='"+strBank+"'and BRANCH='"+strBranch+"'");
			try{
				if(!rs1.next())
					throw new Exception("No Record Found");
				rs1.beforeFirst();
			}catch(Exception e){
				throw new EJBException("Matching Records not found in AuditTrail table  for entered  branch and bank");
			}
			try{
				// The update runs after the serial is read and before any audit insert, so if it
				// fails, this call leaves no audit rows. Its WHERE clause uses the AM module,
				// scheme and account number, while the audit rows below record the request's
				// strModule, strScheme and strAccountNo.
				dataCtlr.updateRecord("update TDintrstSIdetail  set SIMODULE='"+strModuleSI+"',SISCHEME='"+strSchemeSI+"',SIACCOUNTNO='"+strAccountNoSI+"' where BANK='"+strBank+"'and BRANCH='"+strBranch+"'and MODULE='"+strModuleAM+"'and SCHEME='"+strSchemeAM+"'and ACCOUNTNO='"+strAccountNoAM+"'");
			}catch(Exception e){
				throw new EJBException("Updation in to TDintrstSIdetail table failed : "+e.getMessage());
			}
			rs1.beforeFirst();
			// rs1 is rewound and re-read before each insert, but it is the same single-row result
			// every time. All three audit rows therefore get the same serial number, and updAuth
			// and updReject tell them apart by COLUMNNAME.
			while(rs1.next()){
					intSerialNoMOD=rs1.getInt("Srlno");
			}	
		
			try{
				// OLDVALUE receives the SI value from before the change (strSIModule) and NEWVALUE
				// the value just written (strModuleSI). SYSTEMTIME takes the database's current
				// time of day, not anything derived from the branch day.
				dataCtlr.addNewRecord("insert into AuditTrail (SYSTEMDATE,SYSTEMTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN ,CUSTOMERISN,SERIALNO,TABLENAME,COLUMNNAME,OLDVALUE,NEWVALUE,OPERATORID)"+ 
						"  values  "+
						"('"+strCurday+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+strBankBP+"','"+strBranchBP+"','"+strModule+"','"+strScheme+"','"+strAccountNo+"',"+lngAccountISNAM+","+lngCustomerISNAM+","+intSerialNoMOD+",'"+strTABLENAME+"','"+strCOLUMNNMMOD+"','"+strSIModule+"','"+strModuleSI+"','"+strUserId+"')");
			}catch(Exception e){
				throw new EJBException("Insertion into AuditTrail table falied for SIMod  : "+e.getMessage());
			}
			rs1.beforeFirst();
			while(rs1.next()){
				intSerialNoSCH=rs1.getInt("Srlno");
			}
			
			try{
				dataCtlr.addNewRecord("insert into AuditTrail (SYSTEMDATE,SYSTEMTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN ,CUSTOMERISN,SERIALNO,TABLENAME,COLUMNNAME,OLDVALUE,NEWVALUE,OPERATORID)"+ 
						"  values  "+
						"('"+strCurday+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+strBankBP+"','"+strBranchBP+"','"+strModule+"','"+strScheme+"','"+strAccountNo+"',"+lngAccountISNAM+","+lngCustomerISNAM+","+intSerialNoSCH+",'"+strTABLENAME+"','"+strCOLUMNNMSCH+"','"+strSIScheme+"','"+strSchemeSI+"','"+strUserId+"')");
			}catch(Exception e){
				throw new EJBException("Insertion into AuditTrail table failed for SISCH   "+e.getMessage());
			}
			rs1.beforeFirst();
			while(rs1.next()){
				intSerialNoACNO=rs1.getInt("Srlno");
			}	
			
			try{
				dataCtlr.addNewRecord("insert into AuditTrail (SYSTEMDATE,SYSTEMTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN ,CUSTOMERISN,SERIALNO,TABLENAME,COLUMNNAME,OLDVALUE,NEWVALUE,OPERATORID)"+ 
						"  values  "+
						"('"+strCurday+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+strBankBP+"','"+strBranchBP+"','"+strModule+"','"+strScheme+"','"+strAccountNo+"',"+lngAccountISNAM+","+lngCustomerISNAM+","+intSerialNoACNO+",'"+strTABLENAME+"','"+strCOLUMNNMACNO+"','"+strSIAccountNo+"','"+strAccountNoSI+"','"+strUserId+"')");
			}catch(Exception e){
				throw new EJBException("Insertion  into AuditTrail table failed for AcNo   "+e.getMessage());
			}
			
			hshCompDetails.put("strBankBP",strBankBP);
			hshCompDetails.put("strBranchBP",strBranchBP);
			hshCompDetails.put("strCurday",strCurday);
			hshCompDetails.put("lngAccountISNAM",new Long(lngAccountISNAM));
			hshCompDetails.put("intSerialNoMOD",new Integer(intSerialNoMOD));
			hshCompDetails.put("intSerialNoSCH",new Integer(intSerialNoSCH));
			hshCompDetails.put("intSerialNoACNO",new Integer(intSerialNoACNO));

			return hshCompDetails;
		}catch(Exception e){			
			throw new EJBException(e.getMessage());
		}finally{
			rs = null;
			rs1 = null;
		}
	}
	/**
	 * Authorise step for updIns. It writes the officer ID into AUTHORISERID on the three audit
	 * rows identified by the values updIns returned (branch bank and branch, current-day string,
	 * account ISN, serial) plus the fixed table and column names. It returns true once the third
	 * update returns. Any failure is reported with the column it concerned.
	 */
	public boolean updAuth(Hashtable hshValues) throws Exception {
			final String strTABLENAME="TDINTRSTSIDETAIL";
			final String strCOLUMNNMMOD="SIMODULE";	
			final String strCOLUMNNMSCH="SISCHEME";	
			final String strCOLUMNNMACNO="SIACCOUNTNO";	
			DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
			try{
				String strBankBP = sqlText((String)hshValues.get("strBankBP"));
				String strBranchBP = sqlText((String)hshValues.get("strBranchBP"));
				String strCurday = sqlText((String)hshValues.get("strCurday"));
				String strOfficerId = sqlText((String)hshValues.get("strOfficerId"));
				long lngAccountISNAM = (Long)hshValues.get("lngAccountISNAM");
				// The three serials from updIns are equal, so the COLUMNNAME condition is what
				// limits each update to its own row.
				int intSerialNoMOD = (Integer)hshValues.get("intSerialNoMOD");
				int intSerialNoSCH = (Integer)hshValues.get("intSerialNoSCH");
				int intSerialNoACNO = (Integer)hshValues.get("intSerialNoACNO");

				try{
					dataCtlr.updateRecord("update AuditTrail  set AUTHORISERID='"+strOfficerId+"'where BANK='"+strBankBP+"'and BRANCH='"+strBranchBP+"'and ACCOUNTISN="+lngAccountISNAM+"and SYSTEMDATE='"+strCurday+"'and SERIALNO='"+intSerialNoMOD+"'and TABLENAME='"+strTABLENAME+"'and COLUMNNAME='"+strCOLUMNNMMOD+"'"); 
				}catch(Exception e){
					throw new EJBException("Updation into  AuditTrail table Failed for   SIMODULE='Authorised' "+e.getMessage());
				}	
				try{
					dataCtlr.updateRecord("update AuditTrail  set AUTHORISERID='"+strOfficerId+"'where BANK='"+strBankBP+"'and BRANCH='"+strBranchBP+"'and ACCOUNTISN="+lngAccountISNAM+"and SYSTEMDATE='"+strCurday+"'and SERIALNO='"+intSerialNoSCH+"'and TABLENAME='"+strTABLENAME+"'and COLUMNNAME='"+strCOLUMNNMSCH+"'");	
				}catch(Exception e){
					throw new EJBException("Updation into AuditTrail table Failed  if SISCHEME='Authorised'   "+e.getMessage());
				}
				
				try{
					dataCtlr.updateRecord("update AuditTrail  set AUTHORISERID='"+strOfficerId+"'where BANK='"+strBankBP+"'and BRANCH='"+strBranchBP+"'and ACCOUNTISN="+lngAccountISNAM+"and SYSTEMDATE='"+strCurday+"'and SERIALNO='"+intSerialNoACNO+"'and TABLENAME='"+strTABLENAME+"'and COLUMNNAME='"+strCOLUMNNMACNO+"'");
					return true;
				}catch(Exception e){
					throw new EJBException("Updation into AuditTrail table Failed if SIACNO=''Authorised' "+e.getMessage());
				}
			}catch(Exception e){			
				throw new EJBException(e.getMessage());
			}
	}
	/**
	 * Reject step for updIns. It writes the pre-change SI module, scheme and account number back
	 * into TDINTRSTSIDETAIL, then deletes the three audit rows updIns created, matching on the
	 * same keys updAuth uses. The restore runs first: a failed restore stops before any audit row
	 * is removed, while a failed delete leaves the SI row already restored.
	 */
	public boolean updReject(Hashtable hshValues) throws Exception {
		final String strTABLENAME="TDINTRSTSIDETAIL";
		final String strCOLUMNNMMOD="SIMODULE";	
		final String strCOLUMNNMSCH="SISCHEME";	
		final String strCOLUMNNMACNO="SIACCOUNTNO";	
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try{
			String strBank=sqlText((String)hshValues.get("strBank"));
			String strBranch=sqlText((String)hshValues.get("strBranch"));
			String strSIModule = sqlText((String)hshValues.get("strSIModule"));
			String strSIScheme = sqlText((String)hshValues.get("strSIScheme"));
			String strSIAccountNo = sqlText((String)hshValues.get("strSIAccountNo"));
			String strModuleAM=sqlText((String)hshValues.get("strModuleAM"));
			String strSchemeAM=sqlText((String)hshValues.get("strSchemeAM"));
			String strAccountNoAM=sqlText((String)hshValues.get("strAccountNoAM"));
			String strBankBP = sqlText((String)hshValues.get("strBankBP"));
			String strBranchBP = sqlText((String)hshValues.get("strBranchBP"));
			String strCurday = sqlText((String)hshValues.get("strCurday"));
			long lngAccountISNAM = (Long)hshValues.get("lngAccountISNAM");
			int intSerialNoMOD = (Integer)hshValues.get("intSerialNoMOD");
			int intSerialNoSCH = (Integer)hshValues.get("intSerialNoSCH");
			int intSerialNoACNO = (Integer)hshValues.get("intSerialNoACNO");

			try{
				// strSIModule, strSIScheme and strSIAccountNo are the values updIns logged as
				// OLDVALUE, so this update reverses its change to TDintrstSIdetail.
				dataCtlr.updateRecord("update TDINTRSTSIDETAIL set SIMODULE='"+strSIModule+"',SISCHEME='"+strSIScheme+"',SIACCOUNTNO='"+strSIAccountNo+"' where BANK='"+strBank+"'and BRANCH='"+strBranch+"'and MODULE='"+strModuleAM+"'and SCHEME='"+strSchemeAM+"'and ACCOUNTNO='"+strAccountNoAM+"'");
		
			}catch(Exception e){
				throw new EJBException("class:Failed to Update TDINTRSTSIDETAIL  table if REJECTED   "+e.getMessage());
			}	
			try{
				dataCtlr.deleteRecord("Delete from AuditTrail  where BANK='"+strBankBP+"'and BRANCH='"+strBranchBP+"'and ACCOUNTISN="+lngAccountISNAM+"and SYSTEMDATE='"+strCurday+"'and SERIALNO='"+intSerialNoMOD+"'and TABLENAME='"+strTABLENAME+"'and COLUMNNAME='"+strCOLUMNNMMOD+"'");
	
			}catch(Exception e){
				throw new EJBException("class:Failed to Delete AuditTrail  table if SIMODULE   "+e.getMessage());
			}
			try{
				dataCtlr.deleteRecord("Delete from AuditTrail  where BANK='"+strBankBP+"'and BRANCH='"+strBranchBP+"'and ACCOUNTISN="+lngAccountISNAM+"and SYSTEMDATE='"+strCurday+"'and SERIALNO='"+intSerialNoSCH+"'and TABLENAME='"+strTABLENAME+"'and COLUMNNAME='"+strCOLUMNNMSCH+"'");
			}catch(Exception e){
				throw new EJBException("class:Failed to Delete AuditTrail  table if SIMODULE   "+e.getMessage());
			}
			try{
				dataCtlr.deleteRecord("Delete from AuditTrail  where BANK='"+strBankBP+"'and BRANCH='"+strBranchBP+"'and ACCOUNTISN="+lngAccountISNAM+"and SYSTEMDATE='"+strCurday+"'and SERIALNO='"+intSerialNoACNO+"'and TABLENAME='"+strTABLENAME+"'and COLUMNNAME='"+strCOLUMNNMACNO+"'");
				return true;
			}catch(Exception e){
				throw new EJBException("class:Failed to Delete AuditTrail  table if SIACCOUNTNO   "+e.getMessage());
			}
		}catch(Exception e){			
			throw new EJBException(e.getMessage());
		}	
	}
	/**
	 * Writes AuditTrail rows for an SI and pay-mode change using numbered statement 10303, one row
	 * per field, all sharing one serial number. Module and scheme rows are always written; account
	 * number, cash SI and pay-mode rows are written only when the new value differs from the old
	 * one. It changes no other table. Each row carries the user ID twice, the access-from code "M"
	 * and the client IP.
	 */
	public Hashtable updTDInt(Hashtable hshValues) throws Exception {

		Vector vecColumnTypes = new Vector();
		Vector vecColumnValues = new Vector();
		Hashtable hshCompDetails = new Hashtable();
		// Starts as the system date but is replaced by the branch CURRENTDAY below, since the
		// probe guarantees that a branch row exists.
		java.util.Date dtCurday = DateUtil.getSysDate();
		String strBankBP = "";
		String strBranchBP = "";
		String strCurday = "";
		long lngSerialNo = 0;	
		final String strTABLENAME="TDINTRSTSIDETAIL";
		final String strCOLUMNNMMOD="SIMODULE";
		final String strCOLUMNNMSCH="SISCHEME";
		final String strCOLUMNNMACNO="SIACCOUNTNO";
		final String strCOLUMNNMCSI="CASHSI";
		final String strTABLEACCMST="ACCOUNTMASTER";
		final String strCOLUMNNMPRM="INTPAYREPAYMODE";
		final String strAccessFrom="M";
		// The local host address is only a default; a ClientIP entry in the request replaces it.
		// getLocalHost runs before the try, so a resolution failure propagates unwrapped.
		String strClientIp = InetAddress.getLocalHost().getHostAddress();
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		if(hshValues.containsKey("ClientIP"))
			strClientIp = (String)hshValues.get("ClientIP");
		try{
			// Only bank and branch are escaped because they are the only inputs concatenated into
			// SQL text here. The remaining values reach the database as entries of the value
			// vector.
			String strBank=sqlText((String)hshValues.get("strBank"));
			String strBranch=sqlText((String)hshValues.get("strBranch"));
			String strModule=(String)hshValues.get("strModule");
			String strScheme=(String)hshValues.get("strScheme");
			String strAccountNo=(String)hshValues.get("strAccountNo");
			String strModuleAM=(String)hshValues.get("strModuleAM");
			String strSchemeAM=(String)hshValues.get("strSchemeAM");
			String strAccountNoAM=(String)hshValues.get("strAccountNoAM");
			String strModuleSI=(String)hshValues.get("strModuleSI");
			String strSchemeSI=(String)hshValues.get("strSchemeSI");
			String strAccountNoSI=(String)hshValues.get("strAccountNoSI");
			String strCashSINew = (String)hshValues.get("strCashSINew");
			String strCashSI = (String)hshValues.get("strCashSI");
			String strIntPayRepayAM=(String)hshValues.get("strIntPayRepayAM");
			String strIntPayRepayNew=(String)hshValues.get("strIntPayRepayNew");
			long lngAccountISNAM=(Long)hshValues.get("lngAccountISNAM");
			long lngCustomerISNAM=(Long)hshValues.get("lngCustomerISNAM");
			String strSIModule=(String)hshValues.get("strSIModule");
			String strSIScheme=(String)hshValues.get("strSIScheme");
			String strSIAccountNo=(String)hshValues.get("strSIAccountNo");
			String strUserId=(String)hshValues.get("strUserId");
			
			RowSet rs1 = dataCtlr.getRowSet("SELECT BANK,BRANCH,CURRENTDAY FROM BRANCHPARAMETERS where BANK='"+strBank+"'and  BRANCH='"+strBranch+"'");
			try{
				if(!rs1.next())
					throw new Exception("No Record Found");
				rs1.beforeFirst();
			}catch(Exception e){
				throw new EJBException("Failed to extract from BRANCHPARAMETERS table   "+e.getMessage());	
			}
			// Seventeen types in fixed order. First come five strings (bank, branch, module,
			// scheme, account number), then three longs (account ISN, customer ISN, serial). Next
			// are eight strings (table, column, old value, new value, user ID twice, access-from,
			// client IP), and finally a date. Every value vector below must follow this order
			// exactly.
			vecColumnTypes.add("String");
			vecColumnTypes.add("String");
			vecColumnTypes.add("String");
			vecColumnTypes.add("String");
			vecColumnTypes.add("String");
			vecColumnTypes.add("Long");
			vecColumnTypes.add("Long");
			vecColumnTypes.add("Long");
			vecColumnTypes.add("String");
			vecColumnTypes.add("String");
			vecColumnTypes.add("String");
			vecColumnTypes.add("String");
			vecColumnTypes.add("String");
			vecColumnTypes.add("String");
			vecColumnTypes.add("String");
			vecColumnTypes.add("String");
			vecColumnTypes.add("Date");
		   	rs1.beforeFirst();
			while(rs1.next()){
				dtCurday=rs1.getDate("CURRENTDAY");
				// Formatted the same way as in updIns, but the audit rows here receive the Date
				// dtCurday itself, not the strCurday text.
				dateFormat = new SimpleDateFormat("dd-MMM-yyyy ");
				strCurday=dateFormat.format(dtCurday);
				strBankBP = rs1.getString("BANK");
				strBranchBP = rs1.getString("BRANCH");
			}
			// Same next-serial query as in updIns. The value is read once and reused for every row
			// this call inserts, for example 42 for all of them when the highest existing serial
			// is 41.
			rs1 = dataCtlr.getRowSet("select max(SERIALNO+1) Srlno from AuditTrail where BANK='"+strBank+"'and BRANCH='"+strBranch+"'");
			try{
				if(!rs1.next())
					throw new Exception("No Record Found");
				rs1.beforeFirst();
			}catch(Exception e){
				throw new EJBException("Extract of fields from AuditTrail table Failed"+e.getMessage());	
			}
			rs1.beforeFirst();
			while(rs1.next()){
				lngSerialNo=rs1.getLong("Srlno");
			}
			// Writes the serial to standard output only; nothing depends on it.
			System.out.println(" intSerialNoMOD FOR AUDIT -=========== :" +lngSerialNo);
			try{
				vecColumnValues.add(strBankBP);
				vecColumnValues.add(strBranchBP);
				vecColumnValues.add(strModule);
				vecColumnValues.add(strScheme);
				vecColumnValues.add(strAccountNo);
				vecColumnValues.add(new Long(lngAccountISNAM));
				vecColumnValues.add(new Long(lngCustomerISNAM));
		   		vecColumnValues.add(new Long(lngSerialNo));
				vecColumnValues.add(strTABLENAME);
				vecColumnValues.add(strCOLUMNNMMOD);
				vecColumnValues.add(strSIModule);
				vecColumnValues.add(strModuleSI);
				vecColumnValues.add(strUserId);
				vecColumnValues.add(strUserId);
				vecColumnValues.add(strAccessFrom);
				vecColumnValues.add(strClientIp);
				vecColumnValues.add(dtCurday);
				dataCtlr.addNewRecord(10303,vecColumnTypes,vecColumnValues);
			}catch(Exception e){
				throw new EJBException("Insertion  into AuditTrail table Failed for SIMod   "+e.getMessage());
			}
			try{
				// The value vector is cleared before each row so that a row never carries values
				// from the previous one. The type vector is reused unchanged.
				vecColumnValues.clear();
				vecColumnValues.add(strBankBP);
				vecColumnValues.add(strBranchBP);
				vecColumnValues.add(strModule);
				vecColumnValues.add(strScheme);
				vecColumnValues.add(strAccountNo);
				vecColumnValues.add(new Long(lngAccountISNAM));
				vecColumnValues.add(new Long(lngCustomerISNAM));
		   		vecColumnValues.add(new Long(lngSerialNo));
				vecColumnValues.add(strTABLENAME);
				vecColumnValues.add(strCOLUMNNMSCH);
				vecColumnValues.add(strSIScheme);
				vecColumnValues.add(strSchemeSI);
				vecColumnValues.add(strUserId);
				vecColumnValues.add(strUserId);
				vecColumnValues.add(strAccessFrom);
				vecColumnValues.add(strClientIp);
				vecColumnValues.add(dtCurday);
				dataCtlr.addNewRecord(10303,vecColumnTypes,vecColumnValues);
			}catch(Exception e){
				throw new EJBException("Insertion into AuditTrail table Failed  for SISCH   "+e.getMessage());
			}
			try{
				
				// The account-number row is written only when the new SI account differs from the
				// old one. equals is called on the new value, so that request entry must be
				// present.
				if(!strAccountNoSI.equals(strSIAccountNo)){
					vecColumnValues.clear();
					vecColumnValues.add(strBankBP);
					vecColumnValues.add(strBranchBP);
					vecColumnValues.add(strModule);
					vecColumnValues.add(strScheme);
					vecColumnValues.add(strAccountNo);
					vecColumnValues.add(new Long(lngAccountISNAM));
					vecColumnValues.add(new Long(lngCustomerISNAM));
		   			vecColumnValues.add(new Long(lngSerialNo));
					vecColumnValues.add(strTABLENAME);
					vecColumnValues.add(strCOLUMNNMACNO);
					vecColumnValues.add(strSIAccountNo);
					vecColumnValues.add(strAccountNoSI);
					vecColumnValues.add(strUserId);
					vecColumnValues.add(strUserId);
					vecColumnValues.add(strAccessFrom);
					vecColumnValues.add(strClientIp);
					vecColumnValues.add(dtCurday);
					dataCtlr.addNewRecord(10303,vecColumnTypes,vecColumnValues);
				}
			}catch(Exception e){
				throw new EJBException("Insertion  into AuditTrail table Failed for AcNo   "+e.getMessage());
			}
			try{
				// The cash-SI row is written only when the flag changed. For example, old "Y" and
				// new "N" writes a row with OLDVALUE Y and NEWVALUE N, while equal flags write
				// nothing.
				if(!strCashSINew.equals(strCashSI)){
					vecColumnValues.clear();
					vecColumnValues.add(strBankBP);
					vecColumnValues.add(strBranchBP);
					vecColumnValues.add(strModule);
					vecColumnValues.add(strScheme);
					vecColumnValues.add(strAccountNo);
					vecColumnValues.add(new Long(lngAccountISNAM));
					vecColumnValues.add(new Long(lngCustomerISNAM));
		   			vecColumnValues.add(new Long(lngSerialNo));
					vecColumnValues.add(strTABLENAME);
					vecColumnValues.add(strCOLUMNNMCSI);
					vecColumnValues.add(strCashSI);
					vecColumnValues.add(strCashSINew);
					vecColumnValues.add(strUserId);
					vecColumnValues.add(strUserId);
					vecColumnValues.add(strAccessFrom);
					vecColumnValues.add(strClientIp);
					vecColumnValues.add(dtCurday);
					dataCtlr.addNewRecord(10303,vecColumnTypes,vecColumnValues);
				}
			}catch(Exception e){
				throw new EJBException("Insertion into AuditTrail table Failed for CSI   "+e.getMessage());
			}
			try{
				// The pay-mode row is logged with table ACCOUNTMASTER and column INTPAYREPAYMODE
				// rather than the SI table. These are the names updAuthTDInt and updRejectTDInt
				// match for their PRM row.
				if(!strIntPayRepayNew.equals(strIntPayRepayAM)){
					vecColumnValues.clear();
					vecColumnValues.add(strBankBP);
					vecColumnValues.add(strBranchBP);
					vecColumnValues.add(strModule);
					vecColumnValues.add(strScheme);
					vecColumnValues.add(strAccountNo);
					vecColumnValues.add(new Long(lngAccountISNAM));
					vecColumnValues.add(new Long(lngCustomerISNAM));
		   			vecColumnValues.add(new Long(lngSerialNo));
					vecColumnValues.add(strTABLEACCMST);
					vecColumnValues.add(strCOLUMNNMPRM);
					vecColumnValues.add(strIntPayRepayAM);
					vecColumnValues.add(strIntPayRepayNew);
					vecColumnValues.add(strUserId);
					vecColumnValues.add(strUserId);
					vecColumnValues.add(strAccessFrom);
					vecColumnValues.add(strClientIp);
					vecColumnValues.add(dtCurday);
					dataCtlr.addNewRecord(10303,vecColumnTypes,vecColumnValues);
				}
			}catch(Exception e){
				throw new EJBException("Insertion  into AuditTrail table Failed for PRM   "+e.getMessage());
			}
			return hshCompDetails;
		}catch(Exception e){	
			throw new EJBException(e.getMessage());
		}finally{	
			vecColumnTypes = null;
			vecColumnValues = null;
		}
	}
	/**
	 * Writes the same three SI audit rows as updIns (module, scheme, account number) with one
	 * shared serial, but leaves TDintrstSIdetail untouched. The result adds intSerialNoCSI and
	 * intSerialNoPRM to the keys updIns returns, because updAuthTDInt and updRejectTDInt unbox all
	 * five serial keys and would fail on a missing one.
	 */
	public Hashtable updTDIntForSIAcc(Hashtable hshValues) throws Exception {
		Hashtable hshCompDetails = new Hashtable();
		String strBankBP = "";
		String strBranchBP = "";
		String strCurday = "";
		int intSerialNoMOD = 0;
		int intSerialNoSCH = 0;
		int intSerialNoACNO = 0;
		int intSerialNoCSI = 0;
		int intSerialNoPRM = 0;
		RowSet rs1 = null;
		RowSet rs = null;
		final String strTABLENAME="TDINTRSTSIDETAIL";
		final String strCOLUMNNMMOD="SIMODULE";	
		final String strCOLUMNNMSCH="SISCHEME";	
		final String strCOLUMNNMACNO="SIACCOUNTNO";	
		final String strTABLEACCMST="ACCOUNTMASTER";
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try{
			String strBank=sqlText((String)hshValues.get("strBank"));
			String strBranch=sqlText((String)hshValues.get("strBranch"));
			String strModule=sqlText((String)hshValues.get("strModule"));
			String strScheme=sqlText((String)hshValues.get("strScheme"));
			String strAccountNo=sqlText((String)hshValues.get("strAccountNo"));
			String strModuleAM=sqlText((String)hshValues.get("strModuleAM"));
			String strSchemeAM=sqlText((String)hshValues.get("strSchemeAM"));
			String strAccountNoAM=sqlText((String)hshValues.get("strAccountNoAM"));
			String strModuleSI=sqlText((String)hshValues.get("strModuleSI"));
			String strSchemeSI=sqlText((String)hshValues.get("strSchemeSI"));
			String strAccountNoSI=sqlText((String)hshValues.get("strAccountNoSI"));
			long lngAccountISNAM=(Long)hshValues.get("lngAccountISNAM");
			long lngCustomerISNAM=(Long)hshValues.get("lngCustomerISNAM");
			String strSIModule=sqlText((String)hshValues.get("strSIModule"));
			String strSIScheme=sqlText((String)hshValues.get("strSIScheme"));
			String strSIAccountNo=sqlText((String)hshValues.get("strSIAccountNo"));
			// Unboxed from the AccountISN key, so the request must carry that entry even though
			// the audit rows below use lngAccountISNAM and lngCustomerISNAM.
			long lngSIAccountISN=(Long)hshValues.get("AccountISN");
			String strUserId=sqlText((String)hshValues.get("strUserId"));
			rs = dataCtlr.getRowSet("SELECT BANK,BRANCH,CURRENTDAY FROM BRANCHPARAMETERS where BANK='"+strBank+"'and  BRANCH='"+strBranch+"'");
			try{
				if(!rs.next())
					throw new Exception("No Record Found");
				rs.beforeFirst();
			}catch(Exception e){
				throw new EJBException("Failed to extract from BRANCHPARAMETERS table   "+e.getMessage());	
			}
			rs.beforeFirst();
			while(rs.next()){
				java.util.Date dtCurday=rs.getDate("CURRENTDAY");
				dateFormat = new SimpleDateFormat("dd-MMM-yyyy ");
				strCurday=dateFormat.format(dtCurday);
				strBankBP = rs.getString("BANK");
				strBranchBP = rs.getString("BRANCH");
			}
			rs1 = dataCtlr.getRowSet("select max(SERIALNO+1) Srlno from AuditTrail where BANK='"+strBank+"'and BRANCH='"+strBranch+"'");
			try{
				if(!rs1.next())
					throw new Exception("No Record Found");
				rs1.beforeFirst();
			}catch(Exception e){
				throw new EJBException("Extract of fields from AuditTrail table Failed"+e.getMessage());	
			}
			rs1.beforeFirst();
			while(rs1.next()){
				intSerialNoMOD=rs1.getInt("Srlno");
			}
			try{
					dataCtlr.addNewRecord("insert into AuditTrail (SYSTEMDATE,SYSTEMTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN ,CUSTOMERISN,SERIALNO,TABLENAME,COLUMNNAME,OLDVALUE,NEWVALUE,OPERATORID)"+ 
						"  values  "+
						"('"+strCurday+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+strBankBP+"','"+strBranchBP+"','"+strModule+"','"+strScheme+"','"+strAccountNo+"',"+lngAccountISNAM+","+lngCustomerISNAM+","+intSerialNoMOD+",'"+strTABLENAME+"','"+strCOLUMNNMMOD+"','"+strSIModule+"','"+strModuleSI+"','"+strUserId+"')");
			}catch(Exception e){
				throw new EJBException("Insertion  into AuditTrail table Failed for SIMod   "+e.getMessage());
			}
			rs1.beforeFirst();
			while(rs1.next()){
				intSerialNoSCH=rs1.getInt("Srlno");
			}
			try{
				
					dataCtlr.addNewRecord("insert into AuditTrail (SYSTEMDATE,SYSTEMTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN ,CUSTOMERISN,SERIALNO,TABLENAME,COLUMNNAME,OLDVALUE,NEWVALUE,OPERATORID)"+ 
						"  values  "+
						"('"+strCurday+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+strBankBP+"','"+strBranchBP+"','"+strModule+"','"+strScheme+"','"+strAccountNo+"',"+lngAccountISNAM+","+lngCustomerISNAM+","+intSerialNoSCH+",'"+strTABLENAME+"','"+strCOLUMNNMSCH+"','"+strSIScheme+"','"+strSchemeSI+"','"+strUserId+"')");
			}catch(Exception e){
				throw new EJBException("Insertion into AuditTrail table Failed  for SISCH   "+e.getMessage());
			}
			rs1.beforeFirst();
			while(rs1.next()){
				intSerialNoACNO=rs1.getInt("Srlno");
			}	
			try{
				
					dataCtlr.addNewRecord("insert into AuditTrail (SYSTEMDATE,SYSTEMTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN ,CUSTOMERISN,SERIALNO,TABLENAME,COLUMNNAME,OLDVALUE,NEWVALUE,OPERATORID)"+ 
						"  values  "+
						"('"+strCurday+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+strBankBP+"','"+strBranchBP+"','"+strModule+"','"+strScheme+"','"+strAccountNo+"',"+lngAccountISNAM+","+lngCustomerISNAM+","+intSerialNoACNO+",'"+strTABLENAME+"','"+strCOLUMNNMACNO+"','"+strSIAccountNo+"','"+strAccountNoSI+"','"+strUserId+"')");
			}catch(Exception e){
				throw new EJBException("Insertion  into AuditTrail table Failed for AcNo   "+e.getMessage());
			}

			
			hshCompDetails.put("strBankBP",strBankBP);
			hshCompDetails.put("strBranchBP",strBranchBP);
			hshCompDetails.put("strCurday",strCurday);
			hshCompDetails.put("lngAccountISNAM",new Long(lngAccountISNAM));
			hshCompDetails.put("intSerialNoMOD",new Integer(intSerialNoMOD));
			hshCompDetails.put("intSerialNoSCH",new Integer(intSerialNoSCH));
			hshCompDetails.put("intSerialNoACNO",new Integer(intSerialNoACNO));
			hshCompDetails.put("intSerialNoCSI",new Integer(intSerialNoCSI));
			hshCompDetails.put("intSerialNoPRM",new Integer(intSerialNoPRM));
		
			return hshCompDetails;
		}catch(Exception e){	
			throw new EJBException(e.getMessage());
		}	
	}
	/**
	 * Authorise step for the TD interest change. It sets AUTHORISERID on five audit rows: the
	 * three SI columns, CASHSI, and the ACCOUNTMASTER INTPAYREPAYMODE row, each matched by its own
	 * serial key. Every serial key must be present, because each is unboxed before the first
	 * update runs. A failure is reported with the column it concerned.
	 */
	public boolean updAuthTDInt(Hashtable hshValues) throws Exception{
		final String strTABLENAME="TDINTRSTSIDETAIL";
		final String strCOLUMNNMMOD="SIMODULE";	
		final String strCOLUMNNMSCH="SISCHEME";	
		final String strCOLUMNNMACNO="SIACCOUNTNO";	
		final String strCOLUMNNMCSI="CASHSI";	
		final String strTABLEACCMST="ACCOUNTMASTER";
		final String strCOLUMNNMPRM="INTPAYREPAYMODE";	
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try{
			String strBankBP = sqlText((String)hshValues.get("strBankBP"));
			String strBranchBP = sqlText((String)hshValues.get("strBranchBP"));
			String strCurday = sqlText((String)hshValues.get("strCurday"));
			String strOfficerId = sqlText((String)hshValues.get("strOfficerId"));
			long lngAccountISNAM = (Long)hshValues.get("lngAccountISNAM");
			int intSerialNoMOD = (Integer)hshValues.get("intSerialNoMOD");
			int intSerialNoSCH = (Integer)hshValues.get("intSerialNoSCH");
			int intSerialNoACNO = (Integer)hshValues.get("intSerialNoACNO");
			int intSerialNoCSI = (Integer)hshValues.get("intSerialNoCSI");
			int intSerialNoPRM = (Integer)hshValues.get("intSerialNoPRM");
			
			try{
				dataCtlr.updateRecord("update AuditTrail  set AUTHORISERID='"+strOfficerId+"'where BANK='"+strBankBP+"'and BRANCH='"+strBranchBP+"'and ACCOUNTISN="+lngAccountISNAM+"and SYSTEMDATE='"+strCurday+"'and SERIALNO='"+intSerialNoMOD+"'and TABLENAME='"+strTABLENAME+"'and COLUMNNAME='"+strCOLUMNNMMOD+"'"); 
			}catch(Exception e){
				throw new EJBException("class:Failed to Update AuditTrail  table if SIMODULE TD   "+e.getMessage());
			}
			try{
				
					dataCtlr.updateRecord("update AuditTrail  set AUTHORISERID='"+strOfficerId+"'where BANK='"+strBankBP+"'and BRANCH='"+strBranchBP+"'and ACCOUNTISN="+lngAccountISNAM+"and SYSTEMDATE='"+strCurday+"'and SERIALNO='"+intSerialNoSCH+"'and TABLENAME='"+strTABLENAME+"'and COLUMNNAME='"+strCOLUMNNMSCH+"'");
			}catch(Exception e){
				throw new EJBException("class:Failed to Update AuditTrail  table if SISCHEME TD   "+e.getMessage());
			}
			try{
				
					dataCtlr.updateRecord("update AuditTrail  set AUTHORISERID='"+strOfficerId+"'where BANK='"+strBankBP+"'and BRANCH='"+strBranchBP+"'and ACCOUNTISN="+lngAccountISNAM+"and SYSTEMDATE='"+strCurday+"'and SERIALNO='"+intSerialNoACNO+"'and TABLENAME='"+strTABLENAME+"'and COLUMNNAME='"+strCOLUMNNMACNO+"'");
			}catch(Exception e){
				throw new EJBException("class:Failed to Update AuditTrail  table if SIACNO TD   "+e.getMessage());
			}
			try{
					dataCtlr.updateRecord("update AuditTrail  set AUTHORISERID='"+strOfficerId+"'where BANK='"+strBankBP+"'and BRANCH='"+strBranchBP+"'and ACCOUNTISN="+lngAccountISNAM+"and SYSTEMDATE='"+strCurday+"'and SERIALNO='"+intSerialNoCSI+"'and TABLENAME='"+strTABLENAME+"'and COLUMNNAME='"+strCOLUMNNMCSI+"'");
			}catch(Exception e){
				throw new EJBException("class:Failed to Update AuditTrail  table if CASHSI TD   "+e.getMessage());
			}
			try{
				// The pay-mode row is matched on table ACCOUNTMASTER, not TDINTRSTSIDETAIL,
				// because updTDInt wrote it under that table name.
				dataCtlr.updateRecord("update AuditTrail  set AUTHORISERID='"+strOfficerId+"'where BANK='"+strBankBP+"'and BRANCH='"+strBranchBP+"'and ACCOUNTISN="+lngAccountISNAM+"and SYSTEMDATE='"+strCurday+"'and SERIALNO='"+intSerialNoPRM+"'and TABLENAME='"+strTABLEACCMST+"'and COLUMNNAME='"+strCOLUMNNMPRM+"'");
				return true;
			}catch(Exception e){
				throw new EJBException("class:Failed to Update AuditTrail  table if INTPAYREPAYMODE TD   "+e.getMessage());
			}
		}catch(Exception e){			
			throw new EJBException(e.getMessage());
		}
	}
	/**
	 * Reject step for the TD interest change. It restores the old SI columns and CASHSI in
	 * TDINTRSTSIDETAIL and the old INTPAYREPAYMODE in accountmaster, then deletes the five audit
	 * rows. The restores run before the deletes, and any failing step stops the method, so steps
	 * completed earlier stay done.
	 */
	public boolean updRejectTDInt(Hashtable hshValues) throws Exception{
		final String strTABLENAME="TDINTRSTSIDETAIL";
		final String strCOLUMNNMMOD="SIMODULE";	
		final String strCOLUMNNMSCH="SISCHEME";	
		final String strCOLUMNNMACNO="SIACCOUNTNO";	
		final String strCOLUMNNMCSI="CASHSI";	
		final String strTABLEACCMST="ACCOUNTMASTER";
		final String strCOLUMNNMPRM="INTPAYREPAYMODE";	
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try{
			String strBank=sqlText((String)hshValues.get("strBank"));
			String strBranch=sqlText((String)hshValues.get("strBranch"));
			String strSIModule = sqlText((String)hshValues.get("strSIModule"));
			String strSIScheme = sqlText((String)hshValues.get("strSIScheme"));
			String strSIAccountNo = sqlText((String)hshValues.get("strSIAccountNo"));
			String strModuleAM=sqlText((String)hshValues.get("strModuleAM"));
			String strSchemeAM=sqlText((String)hshValues.get("strSchemeAM"));
			String strAccountNoAM=sqlText((String)hshValues.get("strAccountNoAM"));
			String strIntPayRepayAM=sqlText((String)hshValues.get("strIntPayRepayAM"));
			String strCashSI = sqlText((String)hshValues.get("strCashSI"));
			String strBankBP = sqlText((String)hshValues.get("strBankBP"));
			String strBranchBP = sqlText((String)hshValues.get("strBranchBP"));
			String strCurday = sqlText((String)hshValues.get("strCurday"));
			long lngAccountISNAM = (Long)hshValues.get("lngAccountISNAM");
			int intSerialNoMOD = (Integer)hshValues.get("intSerialNoMOD");
			int intSerialNoSCH = (Integer)hshValues.get("intSerialNoSCH");
			int intSerialNoACNO = (Integer)hshValues.get("intSerialNoACNO");
			int intSerialNoCSI = (Integer)hshValues.get("intSerialNoCSI");
			int intSerialNoPRM = (Integer)hshValues.get("intSerialNoPRM");
		
			try{
				// strCashSI is the pre-change flag, the same value updTDInt logs as OLDVALUE for
				// CASHSI.
				dataCtlr.updateRecord("update TDINTRSTSIDETAIL set SIMODULE='"+strSIModule+"',SISCHEME='"+strSIScheme+"',SIACCOUNTNO='"+strSIAccountNo+"',CASHSI='"+strCashSI+"' where BANK='"+strBank+"'and BRANCH='"+strBranch+"'and MODULE='"+strModuleAM+"'and SCHEME='"+strSchemeAM+"'and ACCOUNTNO='"+strAccountNoAM+"'");
			}catch(Exception e){
				throw new EJBException("class:Failed to Update TDINTRSTSIDETAIL  table if REJECTED TD   "+e.getMessage());
			}
			try{
					// Writes the old pay mode strIntPayRepayAM back to the account row, matched by
					// bank, branch and the AM module, scheme and account number.
					dataCtlr.updateRecord("update accountmaster set INTPAYREPAYMODE='"+strIntPayRepayAM+"'where BANK='"+strBank+"'and BRANCH='"+strBranch+"'and MODULE='"+strModuleAM+"'and SCHEME='"+strSchemeAM+"'and ACCOUNTNO='"+strAccountNoAM+"'"); 	
			}catch(Exception e){
				throw new EJBException("class:Failed to Update accountmaster if REJECTED TD    "+e.getMessage());
			}
			try{
					dataCtlr.deleteRecord("Delete from AuditTrail  where BANK='"+strBankBP+"'and BRANCH='"+strBranchBP+"'and ACCOUNTISN="+lngAccountISNAM+"and SYSTEMDATE='"+strCurday+"'and SERIALNO='"+intSerialNoMOD+"'and TABLENAME='"+strTABLENAME+"'and COLUMNNAME='"+strCOLUMNNMMOD+"'");
			}catch(Exception e){
				throw new EJBException("class:Failed to Delete AuditTrail  table if SIMODULE TD   "+e.getMessage());
			}
			try{
					dataCtlr.deleteRecord("Delete from AuditTrail  where BANK='"+strBankBP+"'and BRANCH='"+strBranchBP+"'and ACCOUNTISN="+lngAccountISNAM+"and SYSTEMDATE='"+strCurday+"'and SERIALNO='"+intSerialNoSCH+"'and TABLENAME='"+strTABLENAME+"'and COLUMNNAME='"+strCOLUMNNMSCH+"'");
			}catch(Exception e){
				throw new EJBException("class:Failed to Delete AuditTrail  table if SIMODULE TD   "+e.getMessage());
			}

			try{
					dataCtlr.deleteRecord("Delete from AuditTrail  where BANK='"+strBankBP+"'and BRANCH='"+strBranchBP+"'and ACCOUNTISN="+lngAccountISNAM+"and SYSTEMDATE='"+strCurday+"'and SERIALNO='"+intSerialNoACNO+"'and TABLENAME='"+strTABLENAME+"'and COLUMNNAME='"+strCOLUMNNMACNO+"'");
			}catch(Exception e){
				throw new EJBException("class:Failed to Delete AuditTrail  table if SIACCOUNTNO TD   "+e.getMessage());
			}
			try{	
					dataCtlr.deleteRecord("Delete from AuditTrail  where BANK='"+strBankBP+"'and BRANCH='"+strBranchBP+"'and ACCOUNTISN="+lngAccountISNAM+"and SYSTEMDATE='"+strCurday+"'and SERIALNO='"+intSerialNoCSI+"'and TABLENAME='"+strTABLENAME+"'and COLUMNNAME='"+strCOLUMNNMCSI+"'");
			}catch(Exception e){
				throw new EJBException("class:Failed to Delete AuditTrail  table if SIACCOUNTNO TD   "+e.getMessage());
			}
			try{
					dataCtlr.deleteRecord("Delete from AuditTrail  where BANK='"+strBankBP+"'and BRANCH='"+strBranchBP+"'and ACCOUNTISN="+lngAccountISNAM+"and SYSTEMDATE='"+strCurday+"'and SERIALNO='"+intSerialNoPRM+"'and TABLENAME='"+strTABLEACCMST+"'and COLUMNNAME='"+strCOLUMNNMPRM+"'");
				return true;
			}catch(Exception e){
				throw new EJBException("class:Failed to Delete AuditTrail  table if INTPAYREPAYMODE TD  "+e.getMessage());
			}

		}catch(Exception e){			
			throw new EJBException(e.getMessage());
		}	
	}
	/**
	 * The remaining container callbacks are empty because the bean keeps no resources between
	 * calls; controllers and rowsets are all method locals.
	 */
	public void ejbRemove() {}

	public void ejbActivate() {}

	public void ejbPassivate() {}

	public void setSessionContext(SessionContext context) {}

	/**
	 * Rewrites the SI target and payment options on one account's TDINTRSTSIDETAIL row, and throws
	 * if no row was updated. The strCASHSI mode sets the flags. "R" sets RemmitanceSI to Y and
	 * CashSI to N and reads the instrument, drawee and purchase details. "T" sets CashSI to N and
	 * leaves remittance at N. Any other mode keeps the CashSI value from the request. Except under
	 * "R", the five remittance text columns are written as empty strings.
	 */
	public void updateTDInt(DHash dhshValues) throws Exception {
		String strBank= dhshValues.getString("Bank");
		String strBranch= dhshValues.getString("Branch");
		String strModule= dhshValues.getString("Module");
		String strScheme= dhshValues.getString("Scheme");
		String strAccountNo=dhshValues.getString("AccountNo");
		String strBranchSI = dhshValues.getString("BranchSI");
		String strModuleSI = dhshValues.getString("ModuleSI");
		String strSchemeSI = dhshValues.getString("SchemeSI");
		String strAccountNoSI = dhshValues.getString("AccountNoSI");
		String strCashSI = dhshValues.getString("CashSI");
		String strCASHSI = dhshValues.getString("strCASHSI");
		String strRemittanceSI="N";
		String strInstrumentCode="";
		String strDraweeBank="";
		String strDraweeBranch="";
		String strPurchaseDetails="";
		String strParticulars="";
		if(strCASHSI.equals("R")){
			strRemittanceSI="Y";
			strCashSI="N";
			strInstrumentCode =  dhshValues.getString("strInstrCode");
			strDraweeBank =  dhshValues.getString("strDraweeBank");
			strDraweeBranch = dhshValues.getString("strDraweeBranch");
			strPurchaseDetails = dhshValues.getString("strPurchaseDetails");
			strParticulars = dhshValues.getString("strParticulars");
		}	 
		else if(strCASHSI.equals("T")) strCashSI="N";

		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		// This value is written to SIACCOUNTISN. The row itself is matched by bank, branch,
		// module, scheme and account number.
		long lngAccountISN = dhshValues.getLong("AccountISN");
		String strSQL = "update TDINTRSTSIDETAIL  set SIBRANCH='"+sqlText(strBranchSI)+"'"+
						",SIMODULE='"+sqlText(strModuleSI)+"'"+
						",SISCHEME='"+sqlText(strSchemeSI)+"'"+
						",SIACCOUNTNO='"+sqlText(strAccountNoSI)+"'"+
						",CASHSI='"+sqlText(strCashSI)+"'"+
						",RemmitanceSI='"+strRemittanceSI+"'"+
						",SIACCOUNTISN="+lngAccountISN+""+
						",InstrumentCode='"+sqlText(strInstrumentCode)+"'"+
						",DraweeBank='"+sqlText(strDraweeBank)+"'"+
						",DraweeBranch='"+sqlText(strDraweeBranch)+"'"+
						",PurchaseDetails='"+sqlText(strPurchaseDetails)+"'"+
						",Particulars='"+sqlText(strParticulars)+"'"+
						" where bank='"+sqlText(strBank)+"' and branch='"+sqlText(strBranch)+"' and module='"+sqlText(strModule)+"' and scheme='"+sqlText(strScheme)+"' and accountno='"+sqlText(strAccountNo)+"'";
		try{
			// updateRecord's return is treated as the count of affected rows: zero means no
			// TDINTRSTSIDETAIL row matched, and that is raised as an error.
			if(dataCtlr.updateRecord(strSQL)==0) throw new EJBException("Updation into TDINTRSTSIDETAIL failed"); 
		}finally{
			dataCtlr = null;
		}
	 }
	/**
	 * Updates an account's next due date and interest pay mode through numbered statement 10304,
	 * and throws when it reports zero rows. Types and values are parallel: one date, then six
	 * strings, in the order next due, pay mode, bank, branch, module, scheme, account number.
	 */
	public void updateAcc(DHash dhshValues) throws Exception {
		String strBank= dhshValues.getString("Bank");
		String strBranch=dhshValues.getString("Branch");
		String strModule=dhshValues.getString("Module");
		String strScheme=dhshValues.getString("Scheme");
		String strAccountNo=dhshValues.getString("AccountNo");
		String strIntPayRepayMode=dhshValues.getString("PayRepay");
		java.util.Date dtNextDueDate=dhshValues.getDate("NextDue");
		String strNextDue="";
		dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		strNextDue=dateFormat.format(dtNextDueDate);
		Vector vecColumnTypes= new Vector();
		Vector vecColumnValues= new Vector();
		vecColumnTypes.add("Date");
		vecColumnTypes.add("String");
		vecColumnTypes.add("String");
		vecColumnTypes.add("String");
		vecColumnTypes.add("String");
		vecColumnTypes.add("String");
		vecColumnTypes.add("String");
	
		vecColumnValues.add(dtNextDueDate);
		vecColumnValues.add(strIntPayRepayMode);
		vecColumnValues.add(strBank);
		vecColumnValues.add(strBranch);
		vecColumnValues.add(strModule);
		vecColumnValues.add(strScheme);
		vecColumnValues.add(strAccountNo);
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try{
			if(dataCtlr.updateRecord(10304,vecColumnTypes,vecColumnValues)==0) throw new EJBException("Updation into TDINTRSTSIDETAIL failed");
		}finally{
			dataCtlr = null;
			vecColumnTypes= null;
			vecColumnValues= null;
		}
		
	 }
	/**
	 * Derives three dates for an account and returns them in a new DHash: dtIntPaidDate,
	 * dtNextDueDate and dtMaturity. Inputs are the scheme definition row, the account master row
	 * keyed by ISN, and the branch parameters row. The reference day is the branch CURRENTDAY, or
	 * dtNewOpenDate when the caller supplies it. Intermediate dates are repeatedly passed through
	 * numbered query 10378, and the first column of its result replaces the date given to it.
	 */
	public DHash getDates(DHash dhshValues) throws Exception {
		java.util.Date dtIntPaidDate ;
		java.util.Date dtNextDate ;
		java.util.Date dtNextDueDate  ;
		java.util.Date dtYearBeginDate  ;
		java.util.Date dtUMatDate  ;
		String strBank= dhshValues.getString("Bank");
		String strBranch=dhshValues.getString("Branch");
		String strModule=dhshValues.getString("Module");
		String strScheme=dhshValues.getString("Scheme");
		String strAccountNo=dhshValues.getString("AccountNo");
		long lngAccountISN = dhshValues.getLong("AccountISN");


		RowSet rsUnUsed;
		RowSet rsSchemeDefinitions;
		RowSet rsAccountMaster;
		RowSet rsBranchParameters;

		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		DHash dhshValuesNew = new DHash();
		String strIntCalMethod = "";
		Vector vecTypes= new Vector();
		Vector vecValues= new Vector();
		try{

			rsSchemeDefinitions =dataCtlr.getRowSet("select * from schemedefinitions where bank='"+sqlText(strBank)+"' and branch='"+sqlText(strBranch)+"'  and module='"+sqlText(strModule)+"' and scheme='"+sqlText(strScheme)+"'");
			rsAccountMaster = dataCtlr.getRowSet("select * from accountmaster where accountisn="+lngAccountISN+"");
			rsBranchParameters = dataCtlr.getRowSet("select * from branchparameters where bank='"+sqlText(strBank)+"' and branch='"+sqlText(strBranch)+"'");
			rsSchemeDefinitions.first();
			rsAccountMaster.first();
			rsBranchParameters.first();
			// Provides a mutable placeholder built with the deprecated year-offset constructor.
			// Any branch that uses it resets year, month and day, and a placeholder that is never
			// reset falls before any open date, so the clamp below replaces it.
			dtIntPaidDate= new Date(0,0,0);
			dtNextDate= null;

			// At this point dtNextDueDate holds the reference day, not a due date. It is
			// overwritten with the real next due date once the paid date is settled.
			dtNextDueDate = rsBranchParameters.getDate("CURRENTDAY");
			if(dhshValues.containsKey("dtNewOpenDate")){
				dtNextDueDate = dhshValues.getDate("dtNewOpenDate");
			}

			dtYearBeginDate = rsBranchParameters.getDate("YEARBEGINDATE");
			dtUMatDate = rsAccountMaster.getDate("OPENDATE");

			strIntCalMethod= "";

			// INTCALPERIOD "A" (in any case) selects method N, where dates are counted from the
			// open date. Any other value selects method Y, where dates are aligned to the branch
			// year-begin date.
			if ((rsSchemeDefinitions.getString("INTCALPERIOD").equalsIgnoreCase("A"))){ 
				strIntCalMethod="N";
			} 
			else{
				strIntCalMethod="Y";
			}
			if (strIntCalMethod.equalsIgnoreCase("Y")){
				// Monthly under method Y: the query result for one month before the reference day.
				// The deprecated setters take month indexes 0 to 11, and java.util.Date normalises
				// overflow, so month -1 of a January date becomes December of the previous year.
				if (rsAccountMaster.getString("TDPAYMENTMODE").equalsIgnoreCase("M")){ 
					dtIntPaidDate.setYear(dtNextDueDate.getYear());
					dtIntPaidDate.setMonth(dtNextDueDate.getMonth()-1);
					dtIntPaidDate.setDate(dtNextDueDate.getDate());
					vecTypes.add("Date");
					vecValues.add(dtIntPaidDate);
					rsUnUsed=dataCtlr.getRowSet(10378,vecTypes,vecValues);
					rsUnUsed.first();
					// Cloned so that later setter calls change a copy rather than the Date object
					// the rowset returned.
					dtIntPaidDate=(java.util.Date)((Date)rsUnUsed.getDate(1).clone());
				} 

				// Quarterly under method Y: builds boundaries two, five and eight months after the
				// year-begin month (for an April year-begin: June, September and December) and
				// passes each through query 10378. The paid date becomes the latest boundary
				// strictly before the reference day. In the first quarter it is instead the query
				// result for one month before year-begin.
				if (rsAccountMaster.getString("TDPAYMENTMODE").equalsIgnoreCase("Q")){
					java.util.Date dtFirst =new java.util.Date();
					java.util.Date dtSecond =new java.util.Date();
					java.util.Date dtThird =new java.util.Date();
					dtFirst.setYear(dtYearBeginDate.getYear());
					dtFirst.setMonth(dtYearBeginDate.getMonth()+2);
					dtFirst.setDate(dtYearBeginDate.getDate());
					dtSecond.setYear(dtYearBeginDate.getYear());
					dtSecond.setMonth(dtYearBeginDate.getMonth()+5);
					dtSecond.setDate(dtYearBeginDate.getDate());
					dtThird.setYear(dtYearBeginDate.getYear());
					dtThird.setMonth(dtYearBeginDate.getMonth()+8);
					dtThird.setDate(dtYearBeginDate.getDate());
					// The vectors are empty here, because TDPAYMENTMODE matches at most one of
					// these branches. Later calls clear them before reuse.
					vecTypes.add("Date");
					vecValues.add(dtFirst);
					rsUnUsed=dataCtlr.getRowSet(10378,vecTypes,vecValues);
					vecTypes.clear();
					vecValues.clear();
					vecTypes.add("Date");
					vecValues.add(dtSecond);
					RowSet rsUnUsed1=dataCtlr.getRowSet(10378,vecTypes,vecValues);
					vecTypes.clear();
					vecValues.clear();
					vecTypes.add("Date");
					vecValues.add(dtThird);
					RowSet rsUnUsed2=dataCtlr.getRowSet(10378,vecTypes,vecValues);
					rsUnUsed.first();
					rsUnUsed1.first();
					rsUnUsed2.first();
					java.util.Date dtNewFirst =rsUnUsed.getDate(1);
					java.util.Date dtNewSecond =rsUnUsed1.getDate(1);
					java.util.Date dtNewThird =rsUnUsed2.getDate(1);
					if (dtNextDueDate.compareTo(dtYearBeginDate)>=0 && dtNextDueDate.compareTo(dtNewFirst)<=0){
						dtIntPaidDate.setYear(dtYearBeginDate.getYear());
						dtIntPaidDate.setMonth(dtYearBeginDate.getMonth()-1);
						dtIntPaidDate.setDate(dtYearBeginDate.getDate());
						vecTypes.clear();
						vecValues.clear();
						vecTypes.add("Date");
						vecValues.add(dtIntPaidDate);
						rsUnUsed=dataCtlr.getRowSet(10378,vecTypes,vecValues);
						rsUnUsed.first();
						dtIntPaidDate =(java.util.Date)((Date)rsUnUsed.getDate(1).clone());
					}
					else if (dtNextDueDate.compareTo(dtNewFirst)>0 && dtNextDueDate.compareTo(dtNewSecond)<=0){
						dtIntPaidDate = dtNewFirst;
					}
					else if (dtNextDueDate.compareTo(dtNewSecond)>0 && dtNextDueDate.compareTo(dtNewThird)<=0){
						dtIntPaidDate = dtNewSecond;
					}
					else{
						dtIntPaidDate = dtNewThird;
					}
				} 

				// Half-yearly under method Y: the mid-year boundary is five months after the
				// year-begin month, passed through query 10378. A reference day up to that
				// boundary gets the query result for one month before year-begin; a later
				// reference day gets the boundary itself.
				if (rsAccountMaster.getString("TDPAYMENTMODE").equalsIgnoreCase("H")){
					java.util.Date dtFirst =new java.util.Date();
					dtFirst.setYear(dtYearBeginDate.getYear());
					dtFirst.setMonth(dtYearBeginDate.getMonth()+5);
					dtFirst.setDate(dtYearBeginDate.getDate());
					vecTypes.add("Date");
					vecValues.add(dtFirst);
					rsUnUsed=dataCtlr.getRowSet(10378,vecTypes,vecValues);
					rsUnUsed.first();
					java.util.Date dtSecond=(java.util.Date)(Date)rsUnUsed.getDate(1).clone();
					java.util.Date dtThird=(java.util.Date)(Date)rsUnUsed.getDate(1).clone();
					if (dtNextDueDate.compareTo(dtYearBeginDate)>=0 && dtNextDueDate.compareTo(dtThird)<=0){
						dtSecond.setYear(dtYearBeginDate.getYear());
						dtSecond.setMonth(dtYearBeginDate.getMonth()-1);
						dtSecond.setDate(dtYearBeginDate.getDate());
						vecTypes.clear();
						vecValues.clear();
						vecTypes.add("Date");
						vecValues.add(dtSecond);
						rsUnUsed=dataCtlr.getRowSet(10378,vecTypes,vecValues);
						rsUnUsed.first();
						dtIntPaidDate=(java.util.Date)rsUnUsed.getDate(1).clone();
					}
					else{
						dtIntPaidDate = dtThird;
					}
				} 

				// Yearly under method Y: the paid date is the query result for one month before
				// the year-begin date, whatever the reference day.
				if (rsAccountMaster.getString("TDPAYMENTMODE").equalsIgnoreCase("Y")){
					dtIntPaidDate.setYear(dtYearBeginDate.getYear());
					dtIntPaidDate.setMonth(dtYearBeginDate.getMonth()-1);
					dtIntPaidDate.setDate(dtYearBeginDate.getDate());
					vecTypes.add("Date");
					vecValues.add(dtIntPaidDate);
					rsUnUsed=dataCtlr.getRowSet(10378,vecTypes,vecValues);
					rsUnUsed.first();
					dtIntPaidDate=(java.util.Date)rsUnUsed.getDate(1).clone();
				}
			}

			int intYear=0;

			vecTypes.clear();
			vecValues.clear();
			vecTypes.add("Date");
			vecTypes.add("Date");
			vecValues.add(dtNextDueDate);
			vecValues.add(dtUMatDate);
			// Query 10379 takes the reference day and the open date. Its first column, truncated
			// to int, is used below as a month count.
			rsUnUsed=dataCtlr.getRowSet(10379,vecTypes,vecValues);
			rsUnUsed.first();
			intYear=(int)rsUnUsed.getDouble(1);
			// Method N rounds that month count down to whole payment periods and adds it to the
			// open date. With 7 months, monthly adds 7, quarterly adds floor(7/3)*3 = 6,
			// half-yearly adds floor(7/6)*6 = 6, and yearly adds floor(7/12)*12 = 0.
			if (strIntCalMethod.equalsIgnoreCase("N")){
				if (rsAccountMaster.getString("TDPAYMENTMODE").equalsIgnoreCase("M")){ 
					dtIntPaidDate.setYear(dtUMatDate.getYear());
					dtIntPaidDate.setMonth(dtUMatDate.getMonth()+intYear);
					dtIntPaidDate.setDate(dtUMatDate.getDate());
				} 

				if (rsAccountMaster.getString("TDPAYMENTMODE").equalsIgnoreCase("Q")){
					dtIntPaidDate.setYear(dtUMatDate.getYear());
					dtIntPaidDate.setMonth(dtUMatDate.getMonth()+ (int)(Math.floor(intYear/3.0) * 3));
					dtIntPaidDate.setDate(dtUMatDate.getDate());
				} 

				if (rsAccountMaster.getString("TDPAYMENTMODE").equalsIgnoreCase("H")){
					dtIntPaidDate.setYear(dtUMatDate.getYear());
					dtIntPaidDate.setMonth(dtUMatDate.getMonth()+ (int)(Math.floor(intYear/6.0) * 6));
					dtIntPaidDate.setDate(dtUMatDate.getDate());
				} 
				if (rsAccountMaster.getString("TDPAYMENTMODE").equalsIgnoreCase("Y")){
					dtIntPaidDate.setYear(dtUMatDate.getYear());
					dtIntPaidDate.setMonth(dtUMatDate.getMonth()+ (int)(Math.floor(intYear/12.0) * 12));
					dtIntPaidDate.setDate(dtUMatDate.getDate());
				} 
			}
			vecTypes.clear();
			vecValues.clear();
			vecTypes.add("Date");
			vecValues.add(dtUMatDate);
			// dtNextDateTest is the open date after passing through query 10378. When the query
			// leaves the open date unchanged, the paid date also goes through the query, and the
			// same equality later decides whether method N rounds the next due date.
			rsUnUsed=dataCtlr.getRowSet(10378,vecTypes,vecValues);
			rsUnUsed.first();
			java.util.Date dtNextDateTest=rsUnUsed.getDate(1);
			if (dtUMatDate.compareTo(dtNextDateTest)==0){
				vecTypes.clear();
				vecValues.clear();
				vecTypes.add("Date");
				vecValues.add(dtIntPaidDate);
				rsUnUsed=dataCtlr.getRowSet(10378,vecTypes,vecValues);
				rsUnUsed.first();
				dtIntPaidDate=(java.util.Date)rsUnUsed.getDate(1).clone();

			}
			// Under method Y with INTPOSTINGON E or B, the paid date moves one day forward.
			// setDate past the month's end rolls into the next month, so 31 March becomes 1 April.
			if ((strIntCalMethod.equalsIgnoreCase("Y")) && (((rsSchemeDefinitions.getString("INTPOSTINGON")).equalsIgnoreCase("E")) || ((rsSchemeDefinitions.getString("INTPOSTINGON")).equalsIgnoreCase("B")))){
				dtIntPaidDate.setYear(dtIntPaidDate.getYear());
				dtIntPaidDate.setMonth(dtIntPaidDate.getMonth());
				dtIntPaidDate.setDate(dtIntPaidDate.getDate()+1);
			}
			// A paid date earlier than the open date is raised to the open date. This also
			// replaces a placeholder that no branch above set.
			if (dtIntPaidDate.compareTo(dtUMatDate)<0) dtIntPaidDate = dtUMatDate;
			// the current day is still needed below once dtNextDueDate holds the next due date
			java.util.Date dtCurDay = dtNextDueDate;
			// A fresh placeholder, so the period arithmetic below cannot alter the reference day
			// still held in dtCurDay.
			dtNextDueDate = new Date(0,0,0);

			// The next due date is the paid date plus one period: 1, 3, 6 or 12 months for M, Q, H
			// and Y. Other modes leave the placeholder in place here.
			if (rsAccountMaster.getString("TDPAYMENTMODE").equalsIgnoreCase("M")){
				dtNextDueDate.setYear(dtIntPaidDate.getYear());
				dtNextDueDate.setMonth(dtIntPaidDate.getMonth()+1);
				dtNextDueDate.setDate(dtIntPaidDate.getDate());
			} 

			if (rsAccountMaster.getString("TDPAYMENTMODE").equalsIgnoreCase("Q")){
				dtNextDueDate.setYear(dtIntPaidDate.getYear());
				dtNextDueDate.setMonth(dtIntPaidDate.getMonth()+3);
				dtNextDueDate.setDate(dtIntPaidDate.getDate());
			} 

			if (rsAccountMaster.getString("TDPAYMENTMODE").equalsIgnoreCase("H")){
				dtNextDueDate.setYear(dtIntPaidDate.getYear());
				dtNextDueDate.setMonth(dtIntPaidDate.getMonth()+6);
				dtNextDueDate.setDate(dtIntPaidDate.getDate());
			} 

			if (rsAccountMaster.getString("TDPAYMENTMODE").equalsIgnoreCase("Y")){
				dtNextDueDate.setYear(dtIntPaidDate.getYear());
				dtNextDueDate.setMonth(dtIntPaidDate.getMonth()+12);
				dtNextDueDate.setDate(dtIntPaidDate.getDate());
			}
			// The next due date goes through query 10378 in two cases: under method Y when
			// INTPOSTINGON is neither E nor B, and under method N when the query above left the
			// open date unchanged.
			if (((strIntCalMethod.equalsIgnoreCase("Y")) && !(((rsSchemeDefinitions.getString("INTPOSTINGON")).equalsIgnoreCase("E")) || ((rsSchemeDefinitions.getString("INTPOSTINGON")).equalsIgnoreCase("B")))) || (((strIntCalMethod.equalsIgnoreCase("N"))) && (dtUMatDate.compareTo(dtNextDateTest)==0))){
				vecTypes.clear();
				vecValues.clear();
				vecTypes.add("Date");
				vecValues.add(dtNextDueDate);
				rsUnUsed=dataCtlr.getRowSet(10378,vecTypes,vecValues);
				rsUnUsed.first();
				dtNextDueDate=rsUnUsed.getDate(1);
			}
			// Under method Y, when the paid date equals the open date, the next due date is
			// recomputed from the year's boundaries. Monthly takes the queried open date.
			// Quarterly takes the first boundary on or after the open date, or YEARENDDATE when
			// the open date is not between year-begin and the third boundary. Half-yearly and
			// yearly use the mid-year boundary or YEARENDDATE.
			if ((strIntCalMethod.equalsIgnoreCase("Y")) && (dtIntPaidDate.compareTo(dtUMatDate)==0)){
				if (rsAccountMaster.getString("TDPAYMENTMODE").equalsIgnoreCase("M")){ 
					dtNextDueDate=dtNextDateTest;
				}
 
				if (rsAccountMaster.getString("TDPAYMENTMODE").equalsIgnoreCase("Q")){
					java.util.Date dtFirst =new java.util.Date();
					java.util.Date dtSecond =new java.util.Date();
					java.util.Date dtThird =new java.util.Date();
					dtFirst.setYear(dtYearBeginDate.getYear());
					dtFirst.setMonth(dtYearBeginDate.getMonth()+2);
					dtFirst.setDate(dtYearBeginDate.getDate());
					dtSecond.setYear(dtYearBeginDate.getYear());
					dtSecond.setMonth(dtYearBeginDate.getMonth()+5);
					dtSecond.setDate(dtYearBeginDate.getDate());
					dtThird.setYear(dtYearBeginDate.getYear());
					dtThird.setMonth(dtYearBeginDate.getMonth()+8);
					dtThird.setDate(dtYearBeginDate.getDate());
					vecTypes.clear();
					vecValues.clear();
					vecTypes.add("Date");
					vecValues.add(dtFirst);
					rsUnUsed=dataCtlr.getRowSet(10378,vecTypes,vecValues);
					vecTypes.clear();
					vecValues.clear();
					vecTypes.add("Date");
					vecValues.add(dtSecond);
					RowSet rsUnUsed1=dataCtlr.getRowSet(10378,vecTypes,vecValues);
					vecTypes.clear();
					vecValues.clear();
					vecTypes.add("Date");
					vecValues.add(dtThird);
					RowSet rsUnUsed2=dataCtlr.getRowSet(10378,vecTypes,vecValues);
					rsUnUsed.first();
					rsUnUsed1.first();
					rsUnUsed2.first();
					java.util.Date dtNewFirst =rsUnUsed.getDate(1);
					java.util.Date dtNewSecond =rsUnUsed1.getDate(1);
					java.util.Date dtNewThird =rsUnUsed2.getDate(1);
					if (dtUMatDate.compareTo(dtYearBeginDate)>=0 && dtUMatDate.compareTo(dtNewFirst)<=0){
						dtNextDueDate= dtNewFirst;
					}
					else if (dtUMatDate.compareTo(dtNewFirst)>0 && dtUMatDate.compareTo(dtNewSecond)<=0){
						dtNextDueDate= dtNewSecond;
					}
					else if (dtUMatDate.compareTo(dtNewSecond)>0 && dtUMatDate.compareTo(dtNewThird)<=0){
						dtNextDueDate= dtNewThird;
					}
					else{
						dtNextDueDate = rsBranchParameters.getDate("YEARENDDATE");
					}
				} 

				if (rsAccountMaster.getString("TDPAYMENTMODE").equalsIgnoreCase("H")){
					java.util.Date dtFirst =new java.util.Date();
					dtFirst.setYear(dtYearBeginDate.getYear());
					dtFirst.setMonth(dtYearBeginDate.getMonth()+5);
					dtFirst.setDate(dtYearBeginDate.getDate());
					vecTypes.clear();
					vecValues.clear();
					vecTypes.add("Date");
					vecValues.add(dtFirst);
					rsUnUsed=dataCtlr.getRowSet(10378,vecTypes,vecValues);
					rsUnUsed.first();
					java.util.Date dtNewFirst =rsUnUsed.getDate(1);
					// Half-yearly compares the reference day kept in dtCurDay with the mid-year
					// boundary, not the open date as the quarterly case does.
					if (dtCurDay.compareTo(dtYearBeginDate)>=0 && dtCurDay.compareTo(dtNewFirst)<=0){
						dtNextDueDate = dtNewFirst;
					}
					else{
						dtNextDueDate = rsBranchParameters.getDate("YEARENDDATE");
					}
				} 

				if (rsAccountMaster.getString("TDPAYMENTMODE").equalsIgnoreCase("Y")){
					dtNextDueDate=(java.util.Date)rsBranchParameters.getDate("YEARENDDATE").clone();
				}
				// With INTPOSTINGON E or B, the recomputed due date also moves one day forward,
				// matching the shift already applied to the paid date.
				if (((rsSchemeDefinitions.getString("INTPOSTINGON")).equalsIgnoreCase("E")) || ((rsSchemeDefinitions.getString("INTPOSTINGON")).equalsIgnoreCase("B"))){
					dtNextDueDate.setYear(dtNextDueDate.getYear());
					dtNextDueDate.setMonth(dtNextDueDate.getMonth());
					dtNextDueDate.setDate(dtNextDueDate.getDate()+1);
				}
			}

			// Mode O uses the open date as the paid date and the maturity date as the next due
			// date, replacing everything computed above.
			if (rsAccountMaster.getString("TDPAYMENTMODE").equalsIgnoreCase("O")){
				dtIntPaidDate = dtUMatDate;
				dtNextDueDate = (java.util.Date)rsAccountMaster.getDate("MATURITYDATE").clone();
			} 
			// Cloned so that the far-future adjustment below changes a copy rather than the Date
			// object the rowset returned.
			java.util.Date dtMaturity = (java.util.Date)rsAccountMaster.getDate("MATURITYDATE").clone();
			// OPENDEPOSIT "Y" sets the next due date and maturity to the same far-future date and
			// resets the paid date to the open date. Because the two dates are equal, the maturity
			// cap below leaves the next due date as set.
			if (rsSchemeDefinitions.getString("OPENDEPOSIT").equalsIgnoreCase("Y")){
				dtIntPaidDate = dtUMatDate;
				dtNextDueDate.setYear(9099);
				dtNextDueDate.setMonth(12);
				dtNextDueDate.setDate(31);
				dtMaturity.setYear(9099);
				dtMaturity.setMonth(12);
				dtMaturity.setDate(31);
			}
			// DPSTORINSTLMNTFRQ "I" sets the next due date to the open date plus the month count
			// from query 10379. For example, an open month of June with a count of 7 gives January
			// of the next year. This runs after the OPENDEPOSIT step and overrides its due date.
			if (rsSchemeDefinitions.getString("DPSTORINSTLMNTFRQ").equalsIgnoreCase("I")) {
				dtNextDueDate.setYear(dtUMatDate.getYear());
				dtNextDueDate.setMonth(dtUMatDate.getMonth()+intYear);
				dtNextDueDate.setDate(dtUMatDate.getDate());
			} 

			// Both dates are capped here, so neither value returned is later than dtMaturity.
			if (dtIntPaidDate.compareTo(dtMaturity)>0 ) dtIntPaidDate = dtMaturity;

			if (dtNextDueDate.compareTo(dtMaturity)>0) dtNextDueDate = dtMaturity;
			dhshValuesNew.putDate("dtIntPaidDate",dtIntPaidDate);
			dhshValuesNew.putDate("dtNextDueDate",dtNextDueDate);
			dhshValuesNew.putDate("dtMaturity",dtMaturity);
		}finally {
			dataCtlr = null;
			rsSchemeDefinitions = null;
			rsAccountMaster = null;
			rsBranchParameters = null;
		}
		return dhshValuesNew ;
	}
	/**
	 * Runs one pay-mode change as three steps in fixed order: updateTDInt with element 0,
	 * updateAcc with element 1 only when that DHash has entries, then updTDInt with element 2 for
	 * the audit rows. Any failure becomes one generic EJBException without the cause's message,
	 * and steps already completed are not undone here.
	 */
	public void tdsiInterestPayMode(ArrayList hshValues) throws Exception {
		
		DHash dhshValues = null;
		DHash dhshValues1 = null;
		Hashtable htb = null;

		// The list is read before the try, so a list shorter than three elements, or an element of
		// the wrong type, fails with that exception unwrapped.
		dhshValues	 = (DHash)hshValues.get(0);
		dhshValues1	 = (DHash)hshValues.get(1);
		htb = (Hashtable)hshValues.get(2);

		try{
			updateTDInt(dhshValues);
			if( dhshValues1.size() > 0 ) {
				updateAcc(dhshValues1);
			}
			updTDInt(htb);
		} catch (Exception excep) {
			throw new EJBException("Error in tdsiInterestPayMode method");
		} finally {
			dhshValues	 = null;
			dhshValues1	 = null;
			htb = null;
		}
	}
	/**
	 * Gathers names for an account from four numbered queries: the module description (7012, by
	 * bank and module), the scheme name (9431, by bank, branch, module and scheme), the account
	 * names and customer ID (1009, by bank and account ISN), and a customer lookup (4010, by bank
	 * and customer ID). A failing query is replaced by an Exception naming what was looked up. The
	 * returned map holds strModuleN, strSchemeN, strAccNoNS and strAccNoN.
	 */
	public HashMap tdsiAcctDetails(DHash dhshValuesAccDetails) throws Exception {
		HashMap hm=null;
		RowSet rsMain=null;
		RowSet rs1=null;
		RowSet rs2=null;
		RowSet rs3=null;

		hm=new HashMap();

		String strBank=dhshValuesAccDetails.getString("strBank");
		String strBranch=dhshValuesAccDetails.getString("strBranch");
		String strModule=dhshValuesAccDetails.getString("strModule");
		String strScheme=dhshValuesAccDetails.getString("strScheme");
		String strAcctNo=dhshValuesAccDetails.getString("strAcctNo");
		long lngAcctIsn = dhshValuesAccDetails.getLong("lngAcctIsn");
		//getting the Module Name
		Vector types=null;
		Vector values=null;

		types=new Vector();
		values=new Vector();

		types.addElement("String");
		types.addElement("String");

		values.addElement(strBank);
		values.addElement(strModule);
		DataCtlr datactlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

		try{
			rs1=datactlr.getRowSet(7012, types,values);
		}catch(Exception e){
			throw new Exception("Invalid Module Code");
		}

		rs1.first();

		hm.put("strModuleN",rs1.getString("DESCRIPTION"));
		//end of module name

		//getting the Scheme Name
		types=new Vector();
		values=new Vector();

		types.addElement("String");
		types.addElement("String");
		types.addElement("String");
		types.addElement("String");

		values.addElement(strBank);
		values.addElement(strBranch);
		values.addElement(strModule);			
		values.addElement(strScheme);

		try{	
			rs1=datactlr.getRowSet(9431, types, values);
		}catch(Exception e){
			throw new Exception("Invalid Scheme Code");
		}

		rs1.first();

		hm.put("strSchemeN",rs1.getString("NAME"));
		//end of Scheme name

		types=new Vector();
		values=new Vector();

		types.addElement("String");
		types.addElement("Long");

		values.addElement(strBank);
		// The ISN is declared as type Long but passed as its decimal string, so 1001 is sent as
		// "1001".
		values.addElement(String.valueOf(lngAcctIsn));

		try{
			rs1=datactlr.getRowSet(1009,types,values);
		}catch(Exception e){		
			throw new Exception("Details Not Found In Accountmaster For:" + lngAcctIsn);
		}
		rs1.first();
		String strCustId=rs1.getString("CUSTOMERID");
		//AccountNo Name Short
		String strAccNoNS=rs1.getString("NAMESHORT");
		//AccountNo Name Long
		String strAccNoN=rs1.getString("NAMELong");

		hm.put("strAccNoNS",strAccNoNS);
		hm.put("strAccNoN",strAccNoN);

		//checking the customer record exists
		types=new Vector();
		values=new Vector();

		types.addElement("String");
		types.addElement("String");

		values.addElement(strBank);
		values.addElement(strCustId);

		try{
			// Only an exception from this call ends the method; the returned rowset is not read,
			// and the map is already complete by this point.
			rs1=datactlr.getRowSet(4010, types,values);
		}catch(Exception e){
			throw new Exception("Customer Details Not Found For:" +strCustId);
		}
		
		rsMain = rs1 = rs2 = rs3 = null;
		datactlr = null;
		types  = null;
		values = null;
		return(hm);
	}
	/**
	 * Reports whether query 10377 returns at least one row for the given bank, branch, module,
	 * scheme and account number: true on the first row, false when the result is empty. Values go
	 * through the type/value vectors unescaped, and a query failure is rethrown as an EJBException
	 * with its message appended.
	 */
	public boolean getTdIntPayHistAcctVal(Hashtable hshValues) throws Exception{

		String strBank=(String)hshValues.get("strBank");
		String strBranch=(String)hshValues.get("strBranch");
		String strModule=(String)hshValues.get("strModule");
		String strScheme=(String)hshValues.get("strScheme");
		String strAccountNo=(String)hshValues.get("strAccountNo");
		Vector vecColumnTypes = new Vector();
		Vector vecColumnValues = new Vector();
		
		vecColumnTypes.addElement("String");
		vecColumnTypes.addElement("String");
		vecColumnTypes.addElement("String");
		vecColumnTypes.addElement("String");
		vecColumnTypes.addElement("String");

		vecColumnValues.addElement(strBank);
		vecColumnValues.addElement(strBranch);
		vecColumnValues.addElement(strModule);
		vecColumnValues.addElement(strScheme);
		vecColumnValues.addElement(strAccountNo);
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rstDHST;	 
		try{
			rstDHST=dataCtlr.getRowSet(10377,vecColumnTypes,vecColumnValues);
			if(rstDHST.next())
				return true;
			else 
				return false;
		}catch(Exception e){
			throw new EJBException("Failed to extract from TDINTPAYHIST table   "+e.getMessage());
		}	
	}
}
