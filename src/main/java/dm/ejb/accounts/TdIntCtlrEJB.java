/*
 * Runs the term-deposit interest payment flow. It validates an account against the bank, branch,
 * module, scheme, ledger and minor tables, and collects the account, interest-ledger (IA) and
 * tax-ledger (TA) details into string-keyed Hashtables. It then posts cash or transfer batch
 * headers and lines through BtchHdrCtlr, inserts a VoucherHeader row, recomputes the transfer
 * batch totals and adjusts AccountMaster. The two getTransDetails methods and doRemitTransaction
 * chain these steps in a fixed order, and each step reads keys that the earlier steps or the
 * caller must have filled. Apart from a cached InstrumentType class, no state is kept between
 * calls, and every method looks up its controllers on each call.
 */
package dm.ejb.accounts;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.TokenCtlr;
import dm.ejb.common.TokenCtlrHome;
import dm.ejb.trans.CurrenciesCtlr;
import dm.ejb.trans.CurrenciesCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.remit.InstrumentType;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/*********************************************************************************
*Session bean for TD interest payment: account validation, batch header and
*batch line entries, voucher headers and related account updates.
*********************************************************************************
*/
public class TdIntCtlrEJB implements SessionBean
{
	/**
	 * Filled lazily by findInstrumentType the first time it runs, so Class.forName is called once
	 * per class loader and not per lookup. Because the field is static, every bean instance shares
	 * the cached value.
	 */
	public static java.lang.Class instrumentTypeClass;
	
	private String strBank = "",
		strBranch = "",
		strModule = "",
		strScheme = "";
	public TdIntCtlrEJB()
	{
	}

	/**
	 * Nothing to initialise here: each business method obtains DataCtlr, AccValCtlr, BtchHdrCtlr
	 * and the other controllers from EJBHomeCache on every call and drops them when it returns.
	 */
	public void ejbCreate() throws Exception
	{  
	}

	/**
	 * Runs the full chain of AccValCtlr checks for one account and returns true only when every
	 * one passes. Any missing table row or failed check surfaces as an EJBException carrying that
	 * check's message. The input must supply strBank, strBranch, strModule, strScheme,
	 * strAccountNo and strTranstype, the transaction type that several checks use to decide.
	 */
	public boolean getAccVal(Hashtable htblAcTdInt)throws Exception{
		long lngAccISN = 0;
		// Both controllers are created before the try block, so a failed home lookup or create
		// call propagates as thrown, without the EJBException wrapping applied below.
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create(); 
		AccValCtlr accvalctlr = ((AccValCtlrHome)EJBHomeCache.getHome("AccValCtlr")).create();
        try{
			String strAccBank = (String)htblAcTdInt.get("strBank");
			String strAccBranch = (String)htblAcTdInt.get("strBranch");
			String strAccModule = (String)htblAcTdInt.get("strModule");
			String strAccScheme = (String)htblAcTdInt.get("strScheme");
			String strAccAcctNo = (String)htblAcTdInt.get("strAccountNo");
			String strTxnType	= (String)htblAcTdInt.get("strTranstype");
			// BRANCHPARAMETERS must hold a row for the bank and branch. sqlString doubles any
			// embedded single quote so each value stays inside its quoted literal.
			String strBrnchPrmQue = "SELECT * FROM BRANCHPARAMETERS where BANK='"+sqlString(strAccBank)+"' and  BRANCH='"+sqlString(strAccBranch)+"'" ;
			RowSet rsBrnchPrm = dataCtlr.getRowSet(strBrnchPrmQue);
			try{
				// The probe next() moves the cursor onto the first row, so beforeFirst() rewinds
				// it before the rowset is used again. The inner "No Record Found" text never
				// reaches the caller because the catch replaces it with the table-specific
				// message.
				if (!rsBrnchPrm.next()){
					throw new Exception("No Record Found");
				}
				rsBrnchPrm.beforeFirst();
			}catch(Exception exc){
				throw new EJBException("Failed to extract from BRANCHPARAMETERS table");
			}
			//Extract AccountISN from AccountMaster
			String strAccMastQue = "Select * from AccountMaster where BANK='"+sqlString(strAccBank)+"' and BRANCH='"+sqlString(strAccBranch)+"'and MODULE='"+sqlString(strAccModule)+"'and SCHEME='"+sqlString(strAccScheme)+"'and ACCOUNTNO='"+sqlString(strAccAcctNo)+"'";
			// Every AccountMaster column is selected because this one rowset is handed to most of
			// the checks below.
			RowSet rsAccMast = dataCtlr.getRowSet(strAccMastQue);
			try{
				if (rsAccMast.next()){
					rsAccMast.beforeFirst();	
				}
				else{
					throw new Exception("No Record Found");
				}
			}catch(Exception exc){
				throw new EJBException("Failed to extract fields from AccountMaster table");
			}
			rsAccMast.beforeFirst();
			// If several AccountMaster rows match, the ISN of the last one wins. That ISN keys the
			// generalledger and acminors lookups, so it must be set before those queries are
			// built.
			while(rsAccMast.next()) {
				lngAccISN = rsAccMast.getLong("AccountISN");
			}
			// Bank-level parameters, keyed by bank only, feed chkNewAccount and chkMinor.
			String strBnkPrmQue="select * from bankparameters where BANK='"+sqlString(strAccBank)+"'";
			RowSet rsBnkPrm = dataCtlr.getRowSet(strBnkPrmQue);
			try{
				if (!rsBnkPrm.next()){
					throw new Exception("No Record Found");
				}
				rsBnkPrm.beforeFirst();
			}catch(Exception exc){
				throw new EJBException("Failed to extract from BANKPARAMETERS table");
			}
			
			// Module types are keyed by bank and module, not by branch. They are shared by most of
			// the maturity, overdue, credit and limit checks.
			String strModTypesQue = "SELECT * FROM moduletypes where BANK='"+sqlString(strAccBank)+"' and MODULE='"+sqlString(strAccModule)+"'";
			RowSet rsModTypes = dataCtlr.getRowSet(strModTypesQue);
			try{
				if (!rsModTypes.next()){
					throw new Exception("No Record Found");
				}
				rsModTypes.beforeFirst();
			}catch(Exception exc){
				throw new EJBException("Failed to extract from moduletypes table");
			}
			
			// The general-ledger query only proves that a ledger row exists for the account ISN;
			// its rowset is not handed to any check.
			String strGnLedgerQue = "SELECT * FROM generalledger where accountisn="+lngAccISN+"and BANK='"+sqlString(strAccBank)+"'";
			RowSet rsGnLedger = dataCtlr.getRowSet(strGnLedgerQue);
			try{
				if (!rsGnLedger.next()){
					throw new Exception("No Record Found");
				}
				rsGnLedger.beforeFirst();
			}catch(Exception exc){
				throw new EJBException("Failed to extract from generalledger table");
			}
					
			// Scheme definitions for the exact bank, branch, module and scheme are required;
			// chkCreditAllowed reads them together with module types.
			String strSchemeDefQue="Select * from SchemeDefinitions  Where scheme = '"+sqlString(strAccScheme)+"' and bank = '"+sqlString(strAccBank)+"' and branch='"+sqlString(strAccBranch)+"' and module = '"+sqlString(strAccModule)+"'";
			RowSet rsSchemeDef = dataCtlr.getRowSet(strSchemeDefQue);
			try{
				if (!rsSchemeDef.next()){
					throw new Exception("No Record Found");
				}
				rsSchemeDef.beforeFirst();
			}catch(Exception exc){
				throw new EJBException("Failed to extract from Schemedefinitions table");
			}
			
			// An account with no acminors row fails here with the Acminor message, before chkMinor
			// is ever called.
			String strAcMQue="SELECT * FROM acminors where accountisn="+lngAccISN+" and BANK='"+sqlString(strAccBank)+"'";
			RowSet rsAcM = dataCtlr.getRowSet(strAcMQue);
			try{
				if (!rsAcM.next()){
					throw new Exception("No Record Found");
				}
				rsAcM.beforeFirst();
				}catch(Exception exc){
				throw new EJBException("Failed to extract from Acminor table");
			}
		
			// Each check is called on rowsets rewound with beforeFirst(), because the previous
			// check may have left the cursor on or past the last row, and a check reading from the
			// current position would then see nothing. The checks run in a fixed order, so when
			// several conditions fail, the caller sees the message of the first one.
			try{
				rsAccMast.beforeFirst();
				accvalctlr.chkAccStatus(rsAccMast);					
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			}
			
			try{
				rsAccMast.beforeFirst();
				// The freeze check also receives the transaction type, so whether a freeze blocks
				// depends on strTranstype as well as on the account row.
				accvalctlr.chkAcctFreeze(rsAccMast,strTxnType);
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			}
			
			try{
				rsAccMast.beforeFirst();
				rsBnkPrm.beforeFirst();
				rsBrnchPrm.beforeFirst();
				// chkNewAccount compares the account with both bank and branch parameters, so all
				// three rowsets are rewound together.
				accvalctlr.chkNewAccount(rsAccMast,rsBnkPrm,rsBrnchPrm);	
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			}

				try{
					rsAccMast.beforeFirst();
					rsModTypes.beforeFirst();
					// The maturity check takes module types and the transaction type in addition
					// to the account row.
					accvalctlr.chkAcctMatured(rsAccMast,rsModTypes,strTxnType);
				}catch(Exception e){
					throw new EJBException(e.getMessage());
				}
				
				try{	
					rsAccMast.beforeFirst();
					rsModTypes.beforeFirst();
					rsBrnchPrm.beforeFirst();
					// The overdue check adds branch parameters to the account and module data but
					// takes no transaction type.
					accvalctlr.chkAcctOverDue(rsAccMast,rsModTypes,rsBrnchPrm);
				}catch(Exception e){
					throw new EJBException(e.getMessage());
				}
			
				try{
					rsModTypes.beforeFirst();
					rsSchemeDef.beforeFirst();
					// chkCreditAllowed receives no account row, only product settings and the
					// transaction type.
					accvalctlr.chkCreditAllowed(rsModTypes,rsSchemeDef,strTxnType);
				}catch(Exception e){
					throw new EJBException(e.getMessage());
				}
					
				try{
					rsAcM.beforeFirst();
					rsBnkPrm.beforeFirst();
					rsBrnchPrm.beforeFirst();
					rsModTypes.beforeFirst();
					// chkMinor combines the minor record with bank, branch and module settings;
					// all four cursors are reset first.
					accvalctlr.chkMinor(rsAcM,rsBnkPrm,rsBrnchPrm,rsModTypes);
				}catch(Exception e){
					throw new EJBException(e.getMessage());
				}
			
		try{
				rsModTypes.beforeFirst();
				// chkAccountTL judges by module type and transaction type alone.
				accvalctlr.chkAccountTL(rsModTypes, strTxnType);
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			}
					
				try{
					rsAccMast.beforeFirst();
					rsModTypes.beforeFirst();
					rsBrnchPrm.beforeFirst();
					// The new-account deposit check uses account, module type and branch data with
					// the transaction type.
					accvalctlr.chkNewAcctDep(rsAccMast, rsModTypes, rsBrnchPrm, strTxnType);
				}catch(Exception e){
					throw new EJBException(e.getMessage());
				}
					
				try{	
					rsAccMast.beforeFirst();
					rsModTypes.beforeFirst();
					rsBrnchPrm.beforeFirst();
					// For this check and chkAccMatForClosing below, module types come first and
					// the account row second, the reverse of the earlier checks.
					accvalctlr.chkAccMatforPreMat(rsModTypes,rsAccMast,rsBrnchPrm,strTxnType);						
				}catch(Exception e){
					throw new EJBException(e.getMessage());
				}
				
				try{
					rsAccMast.beforeFirst();
					rsModTypes.beforeFirst();
					rsBrnchPrm.beforeFirst();
					// Closing-maturity check, last in the chain; reaching the return below means
					// every check passed.
					accvalctlr.chkAccMatForClosing(rsModTypes,rsAccMast,rsBrnchPrm,strTxnType);						
				}catch(Exception e){
					throw new EJBException(e.getMessage());
				}
				return true;
			}
			catch(Exception e){
				// Re-wraps any exception raised in the try, including the EJBExceptions above,
				// keeping only its message text.
				throw new EJBException(e.getMessage());
			}
			finally{
				dataCtlr = null;
				accvalctlr = null;
			}
		
		
	}

	/**
	 * Delegates validation to AccValCtlr.performAccountValidation with freshly queried rowsets and
	 * returns its result list unchanged. Only the AccountMaster lookup is checked for emptiness
	 * here; an empty rowset among the seven passed on is left for performAccountValidation to
	 * handle.
	 */
	public ArrayList getAccountVal(Hashtable htblAcTdInt)throws SQLException,Exception{
		// The transaction type passed to validation is always D; nothing in the input table
		// changes it.
		String strTxnType="D";
		String strTxnTypeTD = "";
		String strSchemeNew = "";
		int tabIndex=0;
		long lngAccISN = 0;
		Hashtable htblScheme=new Hashtable();
		Hashtable htblAccCat=new Hashtable();
		ArrayList alAccRes=new ArrayList();
		// As in getAccVal, the controllers are created outside the try, so failures in obtaining
		// them are not wrapped.
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create(); 
		AccValCtlr accvalctlr = ((AccValCtlrHome)EJBHomeCache.getHome("AccValCtlr")).create();
		
		String strAccBank = (String)htblAcTdInt.get("strBank");
		String strAccBranch = (String)htblAcTdInt.get("strBranch");
		String strAccModule = (String)htblAcTdInt.get("strModule");
		String strAccScheme = (String)htblAcTdInt.get("strScheme");
		String strAccAcctNo = (String)htblAcTdInt.get("strAccountNo");
			
		// Only AccountISN is selected, because it is needed solely to build the AcMinors query
		// below.
		String strAccMastQue = "Select  AccountISN  from AccountMaster where BANK='"+sqlString(strAccBank)+"'and BRANCH='"+sqlString(strAccBranch)+"'and MODULE='"+sqlString(strAccModule)+"'and SCHEME='"+sqlString(strAccScheme)+"'and ACCOUNTNO='"+sqlString(strAccAcctNo)+"'";
		RowSet rsAccMast = dataCtlr.getRowSet(strAccMastQue);
		try{
			if (rsAccMast.next()){
				rsAccMast.beforeFirst();	
			}
			else{
				throw new Exception("No Record Found");
			}
		}catch(Exception exc){
			throw new EJBException("Failed to extract AccountISN from AccountMaster table for AccVal");
		}
		rsAccMast.beforeFirst();
		// With duplicate account rows the last ISN is kept, matching getAccVal.
		while(rsAccMast.next()) {
			lngAccISN = rsAccMast.getLong("AccountISN");
		}
		RowSet rsNull=null;
		try{
			// Argument order matters: bank parameters, branch parameters, module types, scheme
			// definitions, account master, general ledger, minors, then the transaction type.
			// Unlike getAccVal, the general ledger here is matched by bank, branch, module, scheme
			// and account number, and the minors by bank, branch and ISN.
			alAccRes = accvalctlr.performAccountValidation(dataCtlr.getRowSet("SELECT * From BankParameters WHERE Bank ='"+sqlString(strAccBank)+"'"),dataCtlr.getRowSet("SELECT * FROM BranchParameters WHERE Bank='"+sqlString(strAccBank)+"' and Branch='"+sqlString(strAccBranch)+"'"),dataCtlr.getRowSet("SELECT * FROM ModuleTypes WHERE Bank='"+sqlString(strAccBank)+"' and Module='"+sqlString(strAccModule)+"'"),dataCtlr.getRowSet("SELECT * FROM SchemeDefinitions WHERE Bank='"+sqlString(strAccBank)+"' and Branch='"+sqlString(strAccBranch)+"' and Module='"+sqlString(strAccModule)+"' and Scheme='"+sqlString(strAccScheme)+"'"),dataCtlr.getRowSet("SELECT * FROM AccountMaster WHERE Bank='"+sqlString(strAccBank)+"' and Branch='"+sqlString(strAccBranch)+"' and Module='"+sqlString(strAccModule)+"' and Scheme='"+sqlString(strAccScheme)+"' and AccountNo='"+sqlString(strAccAcctNo)+"'"),dataCtlr.getRowSet("SELECT * FROM GeneralLedger WHERE Bank='"+sqlString(strAccBank)+"' and Branch='"+sqlString(strAccBranch)+"' and Module='"+sqlString(strAccModule)+"' and Scheme='"+sqlString(strAccScheme)+"' and AccountNo='"+sqlString(strAccAcctNo)+"'"),dataCtlr.getRowSet("SELECT * FROM AcMinors WHERE Bank='"+sqlString(strAccBank)+"' and Branch='"+sqlString(strAccBranch)+"' and AccountISN="+lngAccISN+""),strTxnType);
			return alAccRes;
		}catch(Exception e){
			throw new EJBException(e.getMessage());
		}
		finally{
			dataCtlr = null;
			accvalctlr = null;
			rsAccMast = null;
			rsNull=null;
		}
	}

	
	/**
	 * Gathers everything one TD interest payment needs into a single Hashtable. From the branch it
	 * takes the base currency, business day and TDS payable GL; from the scheme, the interest
	 * provision and GL ISNs; from the account, its identity, cash interest and receivable TDS. It
	 * then resolves the two ledger accounts that become the IA and TA keys. It refuses accounts
	 * without a cash standing instruction and branches with no TDS payable GL.
	 */
	public Hashtable getAcctDetails(Hashtable htblAcTdInt)throws Exception{
			String strTDSapplicable="Y";
			String strTDSCategory="TDSCATEGORY";
			double dblHundred=100.00;
			Hashtable htblTdIntDet = new Hashtable();
			long lngAccISN = 0;
			double dblAcCashInt = 0.00;
			String strAMBank = "";
			String strAMBranch = "";
			String strAMModule = "";
			String strAMSchm = "";
			String strAMAcctNo = "";
			String strAMName = "";
			String strAMCustId = "";
			String strAMCurrCode = "";
			long lngTDSpayGLISN = 0;
			long lngIntPrvnAcISN = 0;
			long lngGlACCOUNTISN = 0;
			String strBaseCurrency = "";
			java.sql.Date dtCurrentDay = null;
			String instrumentType = "";
			String strAMOnlySI = "";
			String strTDSaplPor = "";
			String strIABnk ="";
			String strIABranch="";
			String strIAModule="";
			String strIAScheme="";
			String strIAAccNo="";
			long lngIAAccNoISN = 0;
			String strIACurrcode="";
			double dblTDSAmt = 0.00;
			double dblInterestAmount = 0.00;
			double dblPayableAmount=0.00;
			double intTds=0.00;
			double intTDSdue=0.00;
			String strTDSBank="";
			String strTDSBranch="";
			String strTDSModule="";
			String strTDSScheme="";
			String strTDSAcctNo="";
			String strTDSCurrCode="";
			long lngTDSAccISN=0;
			String strIAPar="";
			String strTAPar="";
			String strTABnk ="";
			String strTABranch="";
			String strTAModule="";
			String strTAScheme="";
			String strTAAccNo="";
			String strTACurrcode="";
			long lngTAAccNoISN=0;
			Hashtable htblSchemeDefs=new Hashtable();
			Hashtable htblAccCat=new Hashtable();
			int tabIndex=0;
			Hashtable htblPraAccNo=new Hashtable();
			Hashtable htblTdsTxnDet=new Hashtable();
			Hashtable htblTdsPyblAmt=new Hashtable();
			
			// DataCtlr is the only controller this method uses; every lookup below runs through
			// it.
			DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
				
			try{
				String strBranch=(String)htblAcTdInt.get("strBranch");
				String strBank=(String)htblAcTdInt.get("strBank");
				String strModule=(String)htblAcTdInt.get("strModule");
				String strModuleDesc=(String)htblAcTdInt.get("strModuleDesc");
				String strScheme=(String)htblAcTdInt.get("strScheme");
				String strSchemeName=(String)htblAcTdInt.get("strSchemeName");
				String strAccountNo=(String)htblAcTdInt.get("strAccountNo");
				//Extract Baskcurrency,Currentday,TDSpayISN from Branchparameters table.
				String strBrnchPrmQue = "SELECT BASECURRENCY,CURRENTDAY, TDSpayGLISN  FROM BRANCHPARAMETERS where BANK='"+sqlString(strBank)+"'and  BRANCH='"+sqlString(strBranch)+"'" ;
				// BASECURRENCY, CURRENTDAY and TDSpayGLISN are the only branch columns read later.
				RowSet rsBrnchPrm = dataCtlr.getRowSet(strBrnchPrmQue);
				try{			
					// The branch row must exist and TDSPAYGLISN must be neither blank nor zero. A
					// SQL NULL in that column makes getString return null and trim() throw, so
					// missing row, blank, zero and NULL all end in the same "No matching records"
					// message from the catch.
					if (rsBrnchPrm.next()){		
						rsBrnchPrm.beforeFirst();
						rsBrnchPrm.next();
						System.out.println("reachec before if "+rsBrnchPrm.getString("TDSPAYGLISN"));
					if((rsBrnchPrm.getString("TDSPAYGLISN").trim().equals("")) || (rsBrnchPrm.getLong("TDSPAYGLISN")==0)){
						System.out.println("reachec INSIDE if "+rsBrnchPrm.getString("TDSPAYGLISN"));
						throw new Exception("TDSPAYGLISN not defined in BranchParmaters table");
					}
				}
				else{
					throw new Exception("No Record Found");
					}
				}catch(Exception exc){
			    	throw new EJBException("No matching records found in BRANCHPARAMETERS table for entered bank and branch");
				}
				rsBrnchPrm.beforeFirst();
				// With several branch rows the values from the last one are kept.
				while(rsBrnchPrm.next()){
					strBaseCurrency		=rsBrnchPrm.getString("BASECURRENCY");
					dtCurrentDay		=rsBrnchPrm.getDate("CURRENTDAY");
					lngTDSpayGLISN		=rsBrnchPrm.getLong("TDSpayGLISN");
				}
				
				//Extract IntPrvnAcISN,GlACCOUNTISN,TDSapplicable from scheme definitions.
				String strSchemeDefQue = "Select * from SchemeDefinitions  Where scheme = '"+sqlString(strScheme)+"'and bank = '"+sqlString(strBank)+"' and branch='"+sqlString(strBranch)+"' and module = '"+sqlString(strModule)+"'";
				// Scheme definitions give the interest provision ISN, later resolved into the IA
				// account, and GLACCOUNTISN, which leaves this method as lngGLAccountISN for the
				// batch lines.
				RowSet rsSchemeDef = dataCtlr.getRowSet(strSchemeDefQue);	
				try{
					if (rsSchemeDef.next()){
						rsSchemeDef.beforeFirst();	
					}
					else{
						throw new Exception("No Record Found");
					}
				}catch(Exception exc){
					throw new EJBException("No matching records found in Schemedefinitions table for entered module,scheme,bank and branch");
				}
				String strSchemeDef="";
				rsSchemeDef.beforeFirst();
				while(rsSchemeDef.next()) {
					lngIntPrvnAcISN		=rsSchemeDef.getLong("INTPRVNACISN");
					lngGlACCOUNTISN		=rsSchemeDef.getLong("GLACCOUNTISN");
					strSchemeDef		=rsSchemeDef.getString("TDSAPPLICABLE");
			
				}
				
				// Only the columns needed for the output table are selected, including TDSRecvbl.
				String strAcctMastQue="Select  BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CASHINTEREST,CUSTOMERID,NAMELONG,CURRENCYCODE,TDSRecvbl from AccountMaster where BANK='"+sqlString(strBank)+"'and BRANCH='"+sqlString(strBranch)+"'and MODULE='"+sqlString(strModule)+"'and SCHEME='"+sqlString(strScheme)+"'and ACCOUNTNO='"+sqlString(strAccountNo)+"'";
				RowSet rsAcctMast = dataCtlr.getRowSet(strAcctMastQue);
				try{
					if (rsAcctMast.next()){
						rsAcctMast.beforeFirst();	
					}
					else{
						throw new Exception("No Record Found");
					}
				}catch(Exception exc){
					throw new EJBException("No matching records found in account master table for entered values");
				}
				rsAcctMast.beforeFirst();	
				// dblTDSAmt is taken directly from TDSRecvbl; no threshold or rate calculation
				// happens in this method (see getThresoldLimit for that).
				while(rsAcctMast.next()) {
					lngAccISN		=rsAcctMast.getLong("ACCOUNTISN");
					dblAcCashInt	=rsAcctMast.getDouble("CASHINTEREST");
					strAMBank		=rsAcctMast.getString("BANK");
					strAMBranch		=rsAcctMast.getString("BRANCH");
					strAMModule		=rsAcctMast.getString("MODULE");
					strAMSchm		=rsAcctMast.getString("SCHEME");
					strAMAcctNo		=rsAcctMast.getString("ACCOUNTNO");
					strAMName		=rsAcctMast.getString("NAMELONG");
					strAMCustId		=rsAcctMast.getString("CUSTOMERID");
					strAMCurrCode	=rsAcctMast.getString("CURRENCYCODE");
					dblTDSAmt		=rsAcctMast.getDouble("TDSRecvbl");
				}
			
				//Extract cashsiapplicable from TDIntrstSIDetail
				String strTDIntSiQue="SELECT CashSI FROM TDintrstSIdetail where BANK='"+sqlString(strBank)+"'and  BRANCH='"+sqlString(strBranch)+"'and ACCOUNTISN="+lngAccISN+"";
				// TDintrstSIdetail is keyed by bank, branch and the ISN found just above, so this
				// query depends on the AccountMaster step running first.
				RowSet rsTDIntSi = dataCtlr.getRowSet(strTDIntSiQue);
				// first() returns false on an empty rowset, so an account with no SI row is
				// rejected. This throw sits outside any inner catch, so the outer catch passes its
				// text on to the caller.
				if(!rsTDIntSi.first()){
					throw new Exception("SI not defined for the Account. Please check SI Details");
				}
				else{
					rsTDIntSi.first();
					String strCashSi=rsTDIntSi.getString("CashSI");
					// Only the exact value N blocks payment; any other CashSI value, including
					// lower-case n, lets the account through.
					if(strCashSi.equals("N")){
						throw new Exception("For this Account Cash SI is not Applicable .Please enter correct Account No");
					}
				}
												
				// Keys ending in AM describe the customer account. Callers hand this table, with
				// extra keys, to the batch methods, which read the same names.
				htblTdIntDet.put("strBankAM",strAMBank);
				htblTdIntDet.put("strBranchAM",strAMBranch);
				htblTdIntDet.put("strModuleAM",strAMModule);
				htblTdIntDet.put("strSchemeAM",strAMSchm);
				htblTdIntDet.put("strAccountNoAM",strAMAcctNo);
				htblTdIntDet.put("strNameLongAM",strAMName);
				htblTdIntDet.put("strCustomerIDAM",strAMCustId);
				htblTdIntDet.put("strCurrCodeAM",strAMCurrCode);
				htblTdIntDet.put("strBaseCurr",strBaseCurrency);
				htblTdIntDet.put("lngAccountISNAM",new Long(lngAccISN));
				htblTdIntDet.put("dblTdsAmt",new Double(dblTDSAmt));
				htblTdIntDet.put("dblIntAmtAM",new Double(dblAcCashInt));
				htblTdIntDet.put("dblPyblAmt",new Double(dblPayableAmount));
				htblTdIntDet.put("lngGLAccountISN",new Long(lngGlACCOUNTISN));
				htblTdIntDet.put("dtCurrentDay",dtCurrentDay);
				
				// The scheme's interest provision ISN is resolved into a full ledger account whose
				// fields become the IA entries that getTfrCshHdrMust debits.
				String strTaxQue="SELECT Bank,Branch,Module,Scheme,AccountNo,ACCOUNTISN,CURRENCYCODE FROM generalledger where accountisn="+lngIntPrvnAcISN+" and BANK='"+sqlString(strBank)+"'";
				RowSet rsTax = dataCtlr.getRowSet(strTaxQue);
				try{
					if (rsTax.next()){
						rsTax.beforeFirst();	
					}
					else{
						throw new Exception("No Record Found");
					}
				}catch(Exception exc){
					throw new EJBException("No matching records found in generalledger table for InterestISN="+lngIntPrvnAcISN);
				}
				rsTax.beforeFirst();
				// If several ledger rows share the ISN, the last one supplies the IA fields.
				while(rsTax.next()) {
					strIABnk		=rsTax.getString("BANK");
					strIABranch		=rsTax.getString("BRANCH");
					strIAModule		=rsTax.getString("MODULE");
					strIAScheme		=rsTax.getString("SCHEME");
					strIAAccNo		=rsTax.getString("ACCOUNTNO");
					lngIAAccNoISN	=rsTax.getLong("ACCOUNTISN");
					strIACurrcode	=rsTax.getString("CURRENCYCODE");
				}
				rsTDIntSi=null;
				// The branch's TDS payable GL ISN is resolved the same way. Its fields become the
				// TA entries, the account credited with the TDS amount.
				String strIntGnLedger="SELECT Bank,Branch,Module,Scheme,AccountNo,ACCOUNTISN,CURRENCYCODE FROM GENERALLEDGER WHERE ACCOUNTISN="+lngTDSpayGLISN+" and BANK = '"+sqlString(strBank)+"'";
				RowSet rsGnLedg = dataCtlr.getRowSet(strIntGnLedger);
				try{
					if (rsGnLedg.next()){
						rsGnLedg.beforeFirst();
					}
					else{
						throw new Exception("No Record Found");
					}
				}catch(Exception exc){
					throw new EJBException("No matching records found in generalledger table for TaxISN="+lngTDSpayGLISN);
				}
				rsGnLedg.beforeFirst();
				while(rsGnLedg.next()) {
					strTABnk		=rsGnLedg.getString("BANK");
					strTABranch		=rsGnLedg.getString("BRANCH");
					strTAModule		=rsGnLedg.getString("MODULE");
					strTAScheme		=rsGnLedg.getString("SCHEME");
					strTAAccNo		=rsGnLedg.getString("ACCOUNTNO");
					lngTAAccNoISN	=rsGnLedg.getLong("ACCOUNTISN");
					strTACurrcode	=rsGnLedg.getString("CURRENCYCODE");
				}
			
				// IA keys name the interest account and TA keys the tax account; getAccounts
				// builds the same key set from two arbitrary ISNs.
				htblTdIntDet.put("strBankIA",strIABnk);
				htblTdIntDet.put("strBranchIA",strIABranch);
				htblTdIntDet.put("strModuleIA",strIAModule);
				htblTdIntDet.put("strSchemeIA",strIAScheme);
				htblTdIntDet.put("strAccountNoIA",strIAAccNo);
				htblTdIntDet.put("lngAccountISNIA",new Long(lngIAAccNoISN));
				htblTdIntDet.put("strCurrcodeIA",strIACurrcode);
			
				htblTdIntDet.put("strBankTA",strTABnk);
				htblTdIntDet.put("strBranchTA",strTABranch);
				htblTdIntDet.put("strModuleTA",strTAModule);
				htblTdIntDet.put("strSchemeTA",strTAScheme);
				htblTdIntDet.put("strAccountNoTA",strTAAccNo);
				htblTdIntDet.put("lngAccountISNTA",new Long(lngTAAccNoISN));
				htblTdIntDet.put("strCurrcodeTA",strTACurrcode);
				
				// The table is returned only after both ledger lookups succeed, so callers always
				// receive complete IA and TA entries or an exception.
				return htblTdIntDet;
			}
			catch(Exception e){
				// Every failure inside the try, whether a table message, the SI rejection or a
				// casting problem, reaches the caller as an EJBException with that message.
				throw new EJBException(e.getMessage());
			}
			finally{
				htblSchemeDefs=null;
				htblPraAccNo=null;
				htblTdsTxnDet=null;
				htblTdsPyblAmt=null;
				htblAccCat=null;
			}
		}

		/**
		 * Claims a token for a cash payment. It looks up the user's token with the authorisation
		 * flag set, and only if that lookup returns true does it mark the token through
		 * updateTokenForTokenEntry. The result is the update's return value, or false when the
		 * lookup returned false.
		 */
		public boolean getModeCash(Hashtable htblToken)throws Exception{
		String strCashMode="C";
		String strTransferMode="T";
		Hashtable htblUserTkDet=new Hashtable();
		Hashtable htblTokenInfo=new Hashtable();
		int tabIndex=0;
		boolean blnUpdate=false;
		TokenCtlr tokenctlr = ((TokenCtlrHome)EJBHomeCache.getHome("TokenCtlr")).create();
		try{
		String strBank=(String)htblToken.get("strBank");
		String strBranch=(String)htblToken.get("strBranch");
		String strModule=(String)htblToken.get("strModule");
		String strScheme=(String)htblToken.get("strScheme");
		String strUserID=(String)htblToken.get("strUserId");
		String strSeqType=(String)htblToken.get("strSeqType");
		// intTokenNo must be stored as an Integer; a Long under that key fails the cast and the
		// call ends in an EJBException.
		int intToken=((Integer)htblToken.get("intTokenNo")).intValue();
		
		try{
			boolean blnAutho=true;
			htblTokenInfo.put("Bank",strBank);
			htblTokenInfo.put("Branch",strBranch);
			htblTokenInfo.put("Module",strModule);
			htblTokenInfo.put("UserCode",strUserID);
			// The lookup table is built from Bank, Branch, Module and UserCode only, and blnAutho
			// is fixed at true for both the lookup and the update.
			boolean blnTokenInfo=tokenctlr.getUserTokenInfoForTokenEntry(intToken,htblTokenInfo,blnAutho);
			if(blnTokenInfo){
				blnUpdate=tokenctlr.updateTokenForTokenEntry(intToken,htblTokenInfo,blnAutho);
			}
		}
			catch(Exception rmeExp){
				// Any failure of either token call is reported with this fixed text; the outer
				// catch then re-wraps it with the same message.
				throw new EJBException("Failed to get Token Entry");
			}
		}
		catch(Exception e){
			throw new EJBException(e.getMessage());
		}
		finally{
			tokenctlr = null;
			htblTokenInfo = null;
		}
		return blnUpdate;
 	}

	/**
	 * Builds one table of currency and rate codes. Currency codes keep their numbering (CurrCode1
	 * becomes strCurrCode1), while rate codes shift down by one. For example, with two rate codes,
	 * RateCode1 is stored as RateCode0 and RateCode2 as RateCode1.
	 */
	public Hashtable getCurrDet(String strMaintainRate)throws Exception{
		Hashtable htblCurrDet=new Hashtable();
		Hashtable htblResultSet=new Hashtable();
		int intCurrCode=0;
		int intRtCode=0;
		Hashtable htblCurrencyCodes=new Hashtable();
		Hashtable htblRateCodes=new Hashtable();
		CurrenciesCtlr currctlr = ((CurrenciesCtlrHome)EJBHomeCache.getHome("CurrenciesCtlr")).create();
		try{
			try{
				// A failure in fetching currency codes is only printed; the empty table left in
				// place yields no currency entries. A failure in fetching rate codes aborts the
				// whole call.
				htblCurrencyCodes=currctlr.getCurrCodes(strMaintainRate);
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
				htblRateCodes=currctlr.getRateCodes();
			}catch(Exception exc){
				throw new EJBException("Failed to getRateCodes");
			}	
			// Both loops assume keys numbered 1 to size with no gaps. A missing number yields a
			// null value, which Hashtable.put rejects with a NullPointerException, so the call
			// then fails.
			for(int i=1;i<=htblCurrencyCodes.size();i++){
				intCurrCode++;
				htblCurrDet.put("strCurrCode"+intCurrCode,htblCurrencyCodes.get("CurrCode"+i));
			}
			for(int i=1;i<=htblRateCodes.size();i++){
				// intRtCode is used before being incremented, which is what produces the
				// zero-based RateCode keys.
				htblCurrDet.put("RateCode"+intRtCode,htblRateCodes.get("RateCode"+i));
				intRtCode++;
			}
		}
		catch(Exception e){
			throw new EJBException(e.getMessage());
		}
		finally{
			currctlr = null;
			htblCurrencyCodes = null;
			htblRateCodes = null;
		}
		return htblCurrDet;
	}

	/**
	 * Translates the payment screen's keys into the two tables CurrenciesCtlr.getCurrExchDetails
	 * expects, account identity and currency or transaction data, and maps its answer back to this
	 * bean's key names.
	 */
	public Hashtable getCurrExDet(Hashtable htblCurrExDet)throws Exception{
		 Hashtable htblCurrExDetOut=new Hashtable();
		 int intRtSi=0;
		 int intCurrCode=0;
		 CurrenciesCtlr currencyctlr = ((CurrenciesCtlrHome)EJBHomeCache.getHome("CurrenciesCtlr")).create();
		 try{
				String strBnkCurrDet=(String)htblCurrExDet.get("strBank");
				String strBranBnkCurrDet=(String)htblCurrExDet.get("strBranch");
				String strModBnkCurrDet=(String)htblCurrExDet.get("strModule");
				String strSchmBnkCurrDet=(String)htblCurrExDet.get("strScheme");
				String strActnoHrCurrDet=(String)htblCurrExDet.get("strAccountNoAM");
				
				String strCurrCodDet=(String)htblCurrExDet.get("strCurrCode");
				String strRtShrtDet=(String)htblCurrExDet.get("strRtShtDesc");
				String strTxnTypeDet=(String)htblCurrExDet.get("strTxnType");
				String strUsridDet=(String)htblCurrExDet.get("strUserId");
				// dblTxnAmt must be present as a Double. Its cast runs inside the outer try, so a
				// missing amount ends as an EJBException with the NullPointerException's message.
				double dblTxnAmtDet=((Double)htblCurrExDet.get("dblTxnAmt")).doubleValue();
				Hashtable htblBankDetails=new Hashtable();
				htblBankDetails.put("Bank",strBnkCurrDet);
				htblBankDetails.put("Branch",strBranBnkCurrDet);
				htblBankDetails.put("Module",strModBnkCurrDet);
				htblBankDetails.put("Scheme",strSchmBnkCurrDet);
				htblBankDetails.put("AcctNo",strActnoHrCurrDet);

				// The controller reads CurrCode, RtShtDesc, TxnType and TxnAmount from this table;
				// the user id travels as a separate argument.
				Hashtable htblCurrDetails=new Hashtable();
				htblCurrDetails.put("CurrCode",strCurrCodDet);
				htblCurrDetails.put("RtShtDesc",strRtShrtDet);
				htblCurrDetails.put("TxnType",strTxnTypeDet);
				htblCurrDetails.put("TxnAmount",new Double(dblTxnAmtDet));
				try{
				    // The returned table must contain every key read below; any gap fails the cast
				    // or unboxing and is reported as "Failed to getCurrExDet".
				    Hashtable htblCurrExchDetails=currencyctlr.getCurrExchDetails(htblBankDetails,htblCurrDetails,strUsridDet);
					htblCurrExDetOut.put("strCurrCode",(String)htblCurrExchDetails.get("CurrCode"));
					htblCurrExDetOut.put("strCurrDesc",(String)htblCurrExchDetails.get("CurrDesc"));
					// Despite its dbl prefix, dblRateCode holds the String rate code returned by
					// the controller.
					htblCurrExDetOut.put("dblRateCode",(String)htblCurrExchDetails.get("RateCode"));
					htblCurrExDetOut.put("strRtLngDesc",(String)htblCurrExchDetails.get("RtLngDesc"));
					// The exchange and notional rates must come back as Doubles; callers later
					// read them as dblExchRate and dblNotRate when building batch tables.
					htblCurrExDetOut.put("dblExchRate",new Double(((Double)htblCurrExchDetails.get("ExchRate")).doubleValue()));
					htblCurrExDetOut.put("dblNotRate",new Double(((Double)htblCurrExchDetails.get("NotRate")).doubleValue()));
				}
				catch(Exception rmeExp){
					throw new EJBException("Failed to getCurrExDet");
				}
			}
			catch(Exception e){
				throw new EJBException(e.getMessage());
			}
			finally{
				currencyctlr = null;
			}

			return htblCurrExDetOut;
	}

	/**
	 * Thin wrapper over CurrenciesCtlr.calCurrEquivalent for an amount and a notional rate. Any
	 * failure in the call becomes the fixed message "Failed to getCurrEquivalent".
	 */
	public double getCurrEquivalent(double dblTxnAmt,double dblNotionalRate)throws Exception{
		double dblCurrEquvDet=0;
		CurrenciesCtlr currencyctlr = ((CurrenciesCtlrHome)EJBHomeCache.getHome("CurrenciesCtlr")).create();
		try{
			try{
				dblCurrEquvDet=currencyctlr.calCurrEquivalent(dblTxnAmt,dblNotionalRate);

			}catch(Exception e){
				throw new EJBException("Failed to getCurrEquivalent");
			}

		}
		catch(Exception e){
			throw new EJBException(e.getMessage());
		}
		finally{
			currencyctlr = null;
		}
		return dblCurrEquvDet;
	}

	/**
	 * Posts the payment into the cash batch named by CashBatch. It reads the batch's update state,
	 * asks BtchHdrCtlr for the batch type based on the three currencies, adds or updates the cash
	 * header, and then adds one line carrying the account, amounts and the serial numbers the
	 * header call returned. It returns a table holding the same batch number under lngTrBchNo.
	 */
	public Hashtable getCashBatchHdr(Hashtable htblCashBatch)throws Exception{
		System.out.println(" insdie getcashbatchhdr");
		Hashtable htblCashBchOut=new Hashtable();
		Hashtable htblData=new Hashtable();
		Hashtable htblBatchUpdAbt=new Hashtable();
		int crSrNo=0;
		int drSrNo=0;
		int txnSrNo=0;
		String strPreviousUpdt="";
		long btchNo=0;

		// CashBatch, TransferBatch, lngAccountISNAM, intTokenNo, lngGLAccountISN and lngInstrNo
		// must be Longs, and the amounts must be Doubles. These casts run before the try, so a
		// wrong or missing value escapes as a ClassCastException or NullPointerException rather
		// than an EJBException.
		long intTrBchNo=((Long)htblCashBatch.get("CashBatch")).longValue();
		long intTrfrBchNo=((Long)htblCashBatch.get("TransferBatch")).longValue();
		String strCurrCodeAM=(String)htblCashBatch.get("strCurrCodeAM");
		String strBaseCurr=(String)htblCashBatch.get("strBaseCurr");
		String strTransCurrCode=(String)htblCashBatch.get("strTransCurrCode");
		String strBank=(String)htblCashBatch.get("strBank");
		String strBranch=(String)htblCashBatch.get("strBranch");
	
		String strAccBank=(String)htblCashBatch.get("strBankAM");
		String strAccBranch=(String)htblCashBatch.get("strBranchAM");
		String strAccModule=(String)htblCashBatch.get("strModuleAM");
		String strAccScheme=(String)htblCashBatch.get("strSchemeAM");
		String strAccAcctNo=(String)htblCashBatch.get("strAccountNoAM");
		long  lngAccountISN=((Long)htblCashBatch.get("lngAccountISNAM")).longValue();
		String strTxnIndicator=(String)htblCashBatch.get("strTxnInd");
		String strTxnType=(String)htblCashBatch.get("strTxnType");
		String strTranStatus=(String)htblCashBatch.get("strTxnStatus");
		String struserId=(String)htblCashBatch.get("strUserId");
		String strOffrId=(String)htblCashBatch.get("strOfficerId");
		String strParticulars=(String)htblCashBatch.get("strParticulars");
		double dblTxnAmt=((Double)htblCashBatch.get("dblPyblAmt")).doubleValue();
		double dblLCYEqv=((Double)htblCashBatch.get("dblLCYEqv")).doubleValue();
		double dblExRate=((Double)htblCashBatch.get("dblExchRate")).doubleValue();;
		double dblNotnlRate=((Double)htblCashBatch.get("dblNotRate")).doubleValue();
		System.out.println("## AFTER 5TH#####");
		long intTokenNo=((Long)htblCashBatch.get("intTokenNo")).longValue();
		System.out.println("after token no");
		Date dtCurrentDay=(Date)htblCashBatch.get("dtCurrentDay");
		String strExTran=(String)htblCashBatch.get("strExTxn");
		
		long lngGLAccountISN=((Long)htblCashBatch.get("lngGLAccountISN")).longValue();
		long lngInstrNo=((Long)htblCashBatch.get("lngInstrNo")).longValue();
		String strInstrType=(String)htblCashBatch.get("strInstrType");
		Date dtInstrDt=(Date)htblCashBatch.get("dtInstrDt");
		String strAuthId=(String)htblCashBatch.get("strAuthId");

		// The controller is created only after every input value has been read successfully.
		BtchHdrCtlr btchhdrctlr = ((BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr")).create();
			try{			
				String strCurrCode="";
				String strTransCurr="";
				String strExTxn="";
				String strCurrencyCodeAM=strCurrCodeAM;
				strCurrCode=strBaseCurr;
				strTransCurr=strTransCurrCode;
						
				// strExTxn becomes Normal only when the account, base and transaction currencies
				// are all the same code. If any one differs, it stays empty. It is passed to
				// checkBatchCurrency, while the strExTxn value from the input table is what goes
				// on the line.
				if((strCurrencyCodeAM.equalsIgnoreCase(strTransCurr)) && (strCurrCode.equalsIgnoreCase(strCurrencyCodeAM))){
					strExTxn="Normal";
				}
				String strAMCurrCode=strCurrCodeAM;
				String strBaseCurrency=strBaseCurr;
				String strTransferCurrencyCode=strTransCurrCode;
				long intTrBatchNo  =intTrBchNo;
				long intTrfrBatchNo=intTrfrBchNo;
				long  lngGLAccountISNTB=lngGLAccountISN;
				String strInstrTypeTB=strInstrType;
				String strUserIdTB=struserId;
				String strAccBnkTB=strBank;
				String strAccBranchTB=strBranch;
				double dblExRatetb=dblNotnlRate;
				boolean blnCashBatch=true;

				// The batch lookup uses the caller's strBank and strBranch and the business day.
				// Its strInUpdt value decides which header layout is sent below.
				Hashtable htblBatchHdrDet=btchhdrctlr.getBatchDetails(intTrBatchNo,strAccBnkTB,strAccBranchTB,dtCurrentDay);
				strPreviousUpdt=(String)htblBatchHdrDet.get("strInUpdt");
				// This is the four-argument form that also takes strExTxn; the transfer methods
				// call the three-argument form.
				String strBatchType=btchhdrctlr.checkBatchCurrency(strAMCurrCode,strBaseCurrency,strTransferCurrencyCode,strExTxn);
				Hashtable htblBtchHdrDet=null;
				// blnCashBatch is always true in this method, so the header table is always
				// filled.
				if(blnCashBatch){ //Batch Type 2: CashBatch
					htblBtchHdrDet=new Hashtable();
					htblBtchHdrDet.put("strAccBank",strAccBnkTB);
					htblBtchHdrDet.put("strAccBranch",strAccBranchTB);
					htblBtchHdrDet.put("strTxnIndicator",strTxnIndicator);
					htblBtchHdrDet.put("lngBatchNo",new Long(intTrBatchNo));
					htblBtchHdrDet.put("lngTrfrBatchNo",new Long(intTrfrBatchNo));
					htblBtchHdrDet.put("strTxnType",strTxnType);	
					htblBtchHdrDet.put("dtCurrentday",dtCurrentDay);
					htblBtchHdrDet.put("dblTxnAmt",new Double(dblTxnAmt));
					// The header's local-currency amount is recomputed as exchange rate times
					// amount (e.g. 1000 at 1.5 gives 1500), while the line below carries the
					// dblLCYEqv passed in.
					htblBtchHdrDet.put("dblLCYEqv",new Double(dblExRate*dblTxnAmt));
					// When the batch state is I, the header gets status, token, user and the
					// authorising officer from strAuthId. In any other state it gets the parent
					// bank and branch instead.
					if(strPreviousUpdt.equals("I")){	
						htblBtchHdrDet.put("strTranStatus",strTranStatus);
						System.out.println(" getting token no again ");
						htblBtchHdrDet.put("lngTokenNo",new Long(intTokenNo));	
						htblBtchHdrDet.put("strUserID",struserId);
						htblBtchHdrDet.put("strOffrID",strAuthId);
					}
					else {
						// The parent bank and branch are the caller's strBank and strBranch, not
						// the AM keys of the account.
						htblBtchHdrDet.put("strPrntBank",strBank);
						htblBtchHdrDet.put("strPrntBranch",strBranch);
					}
				}
				System.out.println(" goin to addcshtranbthnew");
				// The header call returns the credit, debit and overall serial numbers reserved
				// for this entry; missing keys fail the casts below.
				Hashtable htblBatchHdrUpdt=btchhdrctlr.addCshTransBtchHdrNew(htblBtchHdrDet,strPreviousUpdt,blnCashBatch);
				
				crSrNo=((Integer)htblBatchHdrUpdt.get("intCRSrNo")).intValue();
				drSrNo=((Integer)htblBatchHdrUpdt.get("intDRSrNo")).intValue();
				txnSrNo=((Integer)htblBatchHdrUpdt.get("intSrNo")).intValue();
				//Update Batch Details
				htblBatchUpdAbt.put("strAccBank", strAccBank);
				// The line table is built from the account's AM keys while the header used the
				// caller's bank and branch, so the two may differ when the account belongs to
				// another branch.
				htblBatchUpdAbt.put("strAccBranch", strAccBranch);
				htblBatchUpdAbt.put("strAccModule", strAccModule);
				htblBatchUpdAbt.put("strAccScheme", strAccScheme);
				htblBatchUpdAbt.put("strAccAcctNo", strAccAcctNo);
				htblBatchUpdAbt.put("lngAccAcctISN", new Long(lngAccountISN));
				htblBatchUpdAbt.put("lngBatchNo", new Long(intTrBatchNo));
				htblBatchUpdAbt.put("dtCurrentDay", dtCurrentDay);
				htblBatchUpdAbt.put("strCurrCode", strTransCurr);
				htblBatchUpdAbt.put("dblTxnAmt", new Double(dblTxnAmt));
				htblBatchUpdAbt.put("dblExRate", new Double(dblExRate));
				htblBatchUpdAbt.put("dblLCYEqv", new Double(dblLCYEqv));
				htblBatchUpdAbt.put("lngNostroAcctISN", new Long(lngGLAccountISN));
				htblBatchUpdAbt.put("lngInstrNo", new Long(lngInstrNo));
				htblBatchUpdAbt.put("dtChqDate", dtInstrDt);
				htblBatchUpdAbt.put("strInstrType", strInstrType);
				htblBatchUpdAbt.put("strTxnIndicator", strTxnIndicator);
				htblBatchUpdAbt.put("strPartls", strParticulars);
				htblBatchUpdAbt.put("strTranStatus", strTranStatus);
				htblBatchUpdAbt.put("strExTran", strExTran);
				htblBatchUpdAbt.put("strUserID", struserId);
				htblBatchUpdAbt.put("strOffrID", strOffrId);
				htblBatchUpdAbt.put("strTxnType", strTxnType);
				htblBatchUpdAbt.put("intCRSrNo", new Integer(crSrNo));
				htblBatchUpdAbt.put("intDRSrNo", new Integer(drSrNo));
				htblBatchUpdAbt.put("intSrNo", new Integer(txnSrNo));
				htblBatchUpdAbt.put("strPrntBank", strBank);
				htblBatchUpdAbt.put("strPrntBranch", strBranch);
				htblBatchUpdAbt.put("lngTrfrBatchNo",new Long(intTrfrBatchNo));
				htblBatchUpdAbt.put("dblNotnlRate",new Double(dblNotnlRate));
				htblBatchUpdAbt.put("strTranInd",strTxnIndicator);

				// The batch type and the account, base and transaction currency codes go along so
				// BtchHdrCtlr can decide how to record any exchange. lngGLAccountISN travels both
				// as lngNostroAcctISN in the table and as a separate argument.
				btchhdrctlr.addCshTransBtchLnNew(htblBatchUpdAbt,strBatchType,blnCashBatch,strCurrencyCodeAM,strCurrCode,strTransCurr,lngGLAccountISN);
			}
			catch(Exception exc){
				// Every failure after the controller is created, including a missing strInUpdt, is
				// reported with this one fixed text, so the caller does not see the original
				// cause.
				throw new EJBException("Failed addCshTransBtchLn in getCashBatchHdr");
			}
			finally{
				htblBatchUpdAbt=null;
				btchhdrctlr = null;	
			}
		
			// The returned batch number is the CashBatch value passed in; this method never
			// allocates a new number.
			htblCashBchOut.put("lngTrBchNo",new Long(intTrBchNo));
			return htblCashBchOut;
	}


	/**
	 * Posts the payment into a transfer batch, allocating a new batch number when lngTrBchNo is 0.
	 * The steps are: reuse or allocate the number, read the batch state, get the batch type, add
	 * or update the header, then add one line. The number actually used is returned under
	 * lngTrBchNo so later calls can post to the same batch.
	 */
	public Hashtable getTfrBatchHdr(Hashtable htblTfrBatch) throws Exception{						
			
		String strCreditRemarks="TRCR";
		String strDebitRemarks="TRDR";
		Hashtable htblTfrBatchOut=new Hashtable();
		Hashtable htblBatchDetails=new Hashtable();
		Hashtable htblTxnHdrUpdAbt=new Hashtable();
		Hashtable htblTDSBatchHdr=new Hashtable();
		Hashtable htblTdsDetails=new Hashtable();
		Hashtable htblBatchDet=new Hashtable();
		Hashtable htblBatchUpdAbt=new Hashtable();
		
		String strPartlsIA="";
		String strPartlsTA="";
		double dblTDSAMT = 0.00;
		String strBankIA="";
		String strBranchIA ="";
		String strModuleIA ="";
		String strSchemeIA=""; 
		String strAccountNoIA="";
		long lngAccountISNIA=0;
		String strCurrcodeIA="";
		String strBankTA="";
		String strBranchTA="";
		String strModuleTA ="";
		String strSchemeTA=""; 
		String strAccountNoTA="";
		long lngAccountISNTA=0;
		String strCurrcodeTA="";
		int crSrNo=0;
		int drSrNo=0;
		int txnSrNo=0;
		String strPreviousUpdt="";
		long btchNo=0;		
		String struserId = "";
		String strAuthId = "";
		String strParticularsIA = "";
		String strParticularsTA = "";
		long lngTTBchNo = 0;
		int intSeqNo = 0 ;
			// Both controllers are obtained before the try, so failures there are not wrapped;
			// CalculateCtlr is needed only when a number must be allocated.
			BtchHdrCtlr btchhdrctlr = ((BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr")).create();
			CalculateCtlr calculatectlr = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
			try{
					long intTrBchNo=((Long)htblTfrBatch.get("lngTrBchNo")).longValue();
					String strCurrCodeAM=(String)htblTfrBatch.get("strCurrCodeAM");
					String strBaseCurr=(String)htblTfrBatch.get("strBaseCurr");
					String strTransCurrCode=(String)htblTfrBatch.get("strTransCurrCode");					
					boolean blnCashBatch	=((Boolean)htblTfrBatch.get("blnCashBatch")).booleanValue();
					String strBank=(String)htblTfrBatch.get("strBank");
					String strBranch=(String)htblTfrBatch.get("strBranch");					
					String strAccBank=(String)htblTfrBatch.get("strBankAM");
					String strAccBranch=(String)htblTfrBatch.get("strBranchAM");
					String strAccModule=(String)htblTfrBatch.get("strModuleAM");
					String strAccScheme=(String)htblTfrBatch.get("strSchemeAM");
					String strAccAcctNo=(String)htblTfrBatch.get("strAccountNoAM");
					long  lngAccountISN=((Long)htblTfrBatch.get("lngAccountISNAM")).longValue();
					String strSeqType=(String)htblTfrBatch.get("strSeqType");//for sequence no.
					String strTxnIndicator=(String)htblTfrBatch.get("strTxnInd");
					String strTxnType=(String)htblTfrBatch.get("strTxnType");
					String strTranStatus=(String)htblTfrBatch.get("strTxnStatus");
					struserId=(String)htblTfrBatch.get("strUserId");
					strAuthId=(String)htblTfrBatch.get("strOfficerId");
					String strParticulars=(String)htblTfrBatch.get("strParticulars");
					double dblTxnAmt=((Double)htblTfrBatch.get("dblPyblAmt")).doubleValue();
					double dblLCYEqv=((Double)htblTfrBatch.get("dblLCYEqv")).doubleValue();
					double dblExRate=((Double)htblTfrBatch.get("dblExchRate")).doubleValue();;
					double dblNotnlRate=((Double)htblTfrBatch.get("dblNotRate")).doubleValue();;
					long intTokenNo=((Long)htblTfrBatch.get("intTokenNo")).longValue();
					Date dtCurrentDay=(Date)htblTfrBatch.get("dtCurrentDay");
					String strExTran=(String)htblTfrBatch.get("strExTxn");			
					long lngGLAccountISN=((Long)htblTfrBatch.get("lngGLAccountISN")).longValue();
					long lngInstrNo=((Long)htblTfrBatch.get("lngInstrNo")).longValue();
					String strInstrType=(String)htblTfrBatch.get("strInstrType");
					Date dtInstrDt=(Date)htblTfrBatch.get("dtInstrDt");	
					strAuthId=(String)htblTfrBatch.get("strAuthId");
					strParticularsIA=(String)htblTfrBatch.get("strParticularsIA");
					strParticularsTA=(String)htblTfrBatch.get("strParticularsTA");
					dblTDSAMT	= ((Double)htblTfrBatch.get("dblTdsAmt")).doubleValue();
					strBankIA=(String)htblTfrBatch.get("strBankIA");
					strBranchIA =(String)htblTfrBatch.get("strBranchIA");
					strModuleIA =(String)htblTfrBatch.get("strModuleIA");
					strSchemeIA=(String)htblTfrBatch.get("strSchemeIA"); 
					strAccountNoIA=(String)htblTfrBatch.get("strAccountNoIA");
					lngAccountISNIA=((Long)htblTfrBatch.get("lngAccountISNIA")).longValue();
					strCurrcodeIA=(String)htblTfrBatch.get("strCurrcodeIA");
					strBankTA=(String)htblTfrBatch.get("strBankTA");
					strBranchTA=(String)htblTfrBatch.get("strBranchTA");
					strModuleTA =(String)htblTfrBatch.get("strModuleTA");
					strSchemeTA=(String)htblTfrBatch.get("strSchemeTA"); 
					strAccountNoTA=(String)htblTfrBatch.get("strAccountNoTA");
					lngAccountISNTA=((Long)htblTfrBatch.get("lngAccountISNTA")).longValue();
					strCurrcodeTA=(String)htblTfrBatch.get("strCurrcodeTA");		
					// A zero batch number means no batch exists yet. CalculateCtlr.getNextNo draws
					// the next number from the sequence named by strSeqType for the caller's bank
					// and branch.
					if(intTrBchNo==0){
						try{
							intTrBchNo=calculatectlr.getNextNo(strSeqType,strBank,strBranch);
                       }catch(Exception e){
							throw new EJBException("Failed to Get lngTrBchNo in getCashHdr");
						}
                    }
					try{
						// The header lookup is keyed by the account's own bank and branch (the AM
						// keys), while allocation above used strBank and strBranch.
						htblBatchDetails=btchhdrctlr.getTrfrHdrBatchDetails(intTrBchNo,strAccBank,strAccBranch);
						strPreviousUpdt=(String)htblBatchDetails.get("strInUpdt");
					}
					catch(Exception exc){
						throw new EJBException("Failed getTrfrHdrBatchDetails in getTfrBatchHdr");
					}
					String strBatchType="";
					try{
						// The three-argument form carries no exceptional-transaction flag, unlike
						// the cash path.
						strBatchType=btchhdrctlr.checkBatchCurrency(strCurrCodeAM,strBaseCurr,strTransCurrCode);
					}catch(Exception exc){
						throw new EJBException("Failed checkBatchCurrency in getCashBatchHdr");
					}
					try{
						
							if(strPreviousUpdt.equals("I")){	
								htblTxnHdrUpdAbt .put("strAccBank",strAccBank);
								htblTxnHdrUpdAbt.put("strAccBranch",strAccBranch);
								htblTxnHdrUpdAbt.put("strTxnIndicator",strTxnIndicator);
								htblTxnHdrUpdAbt.put("strTxnType",strTxnType);	
								htblTxnHdrUpdAbt.put("strTranStatus",strTranStatus);	
								htblTxnHdrUpdAbt.put("strUserID",struserId);
								htblTxnHdrUpdAbt.put("strOffrID",strAuthId);
								htblTxnHdrUpdAbt.put("lngBatchNo",new Long(intTrBchNo));
								htblTxnHdrUpdAbt.put("dblTxnAmt",new Double(dblTxnAmt));
								htblTxnHdrUpdAbt.put("strInstrType",strInstrType);
								htblTxnHdrUpdAbt.put("strCurrCode",strTransCurrCode);
								htblTxnHdrUpdAbt.put("dtCurrentday",dtCurrentDay);
							}
							else {
								htblTxnHdrUpdAbt.put("strAccBank",strAccBank);
								htblTxnHdrUpdAbt.put("strAccBranch",strAccBranch);
								htblTxnHdrUpdAbt.put("dblTxnAmt",new Double(dblTxnAmt));
								htblTxnHdrUpdAbt.put("lngBatchNo",new Long(intTrBchNo));
								htblTxnHdrUpdAbt.put("strTxnIndicator",strTxnIndicator);
								htblTxnHdrUpdAbt.put("strPrntBank",strBank);
								htblTxnHdrUpdAbt.put("strPrntBranch",strBranch);
							}
						// blnCashBatch here comes from the input table, so the same method serves
						// whichever batch kind the caller indicates.
						Hashtable htblBatchHdrUpdt=btchhdrctlr.addCshTransBtchHdr(htblTxnHdrUpdAbt,strPreviousUpdt,blnCashBatch);
							crSrNo=((Integer)htblBatchHdrUpdt.get("intCRSrNo")).intValue();
							drSrNo=((Integer)htblBatchHdrUpdt.get("intDRSrNo")).intValue();
							txnSrNo=((Integer)htblBatchHdrUpdt.get("intSrNo")).intValue();
					}catch(Exception exc){
						throw new EJBException("Failed addCshTransBtchHdr in getTfrBatchHdr");
					}
					try{
					htblBatchUpdAbt.put("strAccBank",strAccBank);
					htblBatchUpdAbt.put("strAccBranch",strAccBranch);
					htblBatchUpdAbt.put("strAccModule",strAccModule);
					htblBatchUpdAbt.put("strAccScheme",strAccScheme);
					htblBatchUpdAbt.put("strAccAcctNo",strAccAcctNo);
					htblBatchUpdAbt.put("lngAccAcctISN",new Long(lngAccountISN));
					htblBatchUpdAbt.put("lngBatchNo",new Long(intTrBchNo));
					htblBatchUpdAbt.put("strCurrCode",strTransCurrCode);
					htblBatchUpdAbt.put("dtCurrentDay",dtCurrentDay);
					htblBatchUpdAbt.put("dblTxnAmt",new Double(dblTxnAmt));
					htblBatchUpdAbt.put("dblExRate",new Double(dblExRate));
					htblBatchUpdAbt.put("dblLCYEqv",new Double(dblLCYEqv));
					htblBatchUpdAbt.put("lngInstrNo",new Long(lngInstrNo));
					htblBatchUpdAbt.put("dtChqDate",dtInstrDt);
					htblBatchUpdAbt.put("strTxnIndicator",strTxnIndicator);			
					htblBatchUpdAbt.put("strPartls",strParticulars);
					htblBatchUpdAbt.put("strTranStatus",strTranStatus);
					htblBatchUpdAbt.put("strExTran",strExTran);	
					htblBatchUpdAbt.put("strUserID",struserId);
					htblBatchUpdAbt.put("strOffrID",strAuthId);
					htblBatchUpdAbt.put("strTxnType",strTxnType);
					htblBatchUpdAbt.put("intCRSrNo",new Integer(crSrNo));
					htblBatchUpdAbt.put("intDRSrNo",new Integer(drSrNo));
					htblBatchUpdAbt.put("intSrNo",new Integer(txnSrNo));
					htblBatchUpdAbt.put("strPrntBank",strBank);
					htblBatchUpdAbt.put("strPrntBranch",strBranch);
				
					// Complex1 to Complex4 all set the instrument type, and Complex2 to Complex4
					// also add the notional rate. Any other batch type adds neither key to the
					// line.
					if(strBatchType.equalsIgnoreCase("Complex1")){
						htblBatchUpdAbt.put("strInstrType",strInstrType);
					}
					else if(strBatchType.equalsIgnoreCase("Complex2")){
						htblBatchUpdAbt.put("strInstrType",strInstrType);
						htblBatchUpdAbt.put("dblNotnlRate",new Double(dblNotnlRate));
					}
					else if(strBatchType.equalsIgnoreCase("Complex3")){	
							htblBatchUpdAbt.put("strInstrType",strInstrType);
							htblBatchUpdAbt.put("dblNotnlRate",new Double(dblNotnlRate));
					}
					else if(strBatchType.equalsIgnoreCase("Complex4")){
						htblBatchUpdAbt.put("dblNotnlRate",new Double(dblNotnlRate));
						htblBatchUpdAbt.put("strInstrType",strInstrType);
					}			
					// Account, base and transaction currencies are passed so BtchHdrCtlr can
					// choose the line layout that matches the batch type.
					btchhdrctlr.addCshTransBtchLn(htblBatchUpdAbt,strBatchType,blnCashBatch,strCurrCodeAM, strBaseCurr, strTransCurrCode,lngGLAccountISN);
			}
			catch(Exception exc){
				throw new EJBException("Failed addCshTransBtchLn in getTfrBatchHdr");
			}	
				
				// The returned number is the allocated one when the input held 0, which lets
				// callers write it back for the following postings.
				htblTfrBatchOut.put("lngTrBchNo",new Long(intTrBchNo));
				
			}catch(Exception e){
						// Re-wraps every failure in the try with its message; the allocation,
						// lookup and posting steps already carry their own fixed texts.
						throw new EJBException(e.getMessage());
								
			}finally{
			htblBatchDetails=null;
			htblTxnHdrUpdAbt=null;
			htblTDSBatchHdr=null;
			htblTdsDetails=null;
			btchhdrctlr=null;	
			calculatectlr=null;
			htblBatchDet=null;
			}
		return htblTfrBatchOut;								 	
	}	

public Hashtable getTfrBatchHdrForTDPaymentMark(Hashtable htblTfrBatch) throws Exception{						
			
		String strCreditRemarks="TRCR";
		String strDebitRemarks="TRDR";
		Hashtable htblTfrBatchOut=new Hashtable();
		Hashtable htblBatchDetails=new Hashtable();
		Hashtable htblTxnHdrUpdAbt=new Hashtable();
		Hashtable htblTDSBatchHdr=new Hashtable();
		Hashtable htblTdsDetails=new Hashtable();
		Hashtable htblBatchDet=new Hashtable();
		Hashtable htblBatchUpdAbt=new Hashtable();
		
		String strPartlsIA="";
		String strPartlsTA="";
		double dblTDSAMT = 0.00;
		String strBankIA="";
		String strBranchIA ="";
		String strModuleIA ="";
		String strSchemeIA=""; 
		String strAccountNoIA="";
		long lngAccountISNIA=0;
		String strCurrcodeIA="";
		String strBankTA="";
		String strBranchTA="";
		String strModuleTA ="";
		String strSchemeTA=""; 
		String strAccountNoTA="";
		long lngAccountISNTA=0;
		String strCurrcodeTA="";
		int crSrNo=0;
		int drSrNo=0;
		int txnSrNo=0;
		String strPreviousUpdt="";
		long btchNo=0;		
		String struserId = "";
		String strAuthId = "";
		String strParticularsIA = "";
		String strParticularsTA = "";
		long lngTTBchNo = 0;
		int intSeqNo = 0 ;
		
		String strTDPaymentInstrCode = "";
		
		
			BtchHdrCtlr btchhdrctlr = ((BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr")).create();
			CalculateCtlr calculatectlr = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
			try{
					long intTrBchNo=((Long)htblTfrBatch.get("lngTrBchNo")).longValue();
					String strCurrCodeAM=(String)htblTfrBatch.get("strCurrCodeAM");
					String strBaseCurr=(String)htblTfrBatch.get("strBaseCurr");
					String strTransCurrCode=(String)htblTfrBatch.get("strTransCurrCode");					
					boolean blnCashBatch	=((Boolean)htblTfrBatch.get("blnCashBatch")).booleanValue();
					String strBank=(String)htblTfrBatch.get("strBank");
					String strBranch=(String)htblTfrBatch.get("strBranch");					
					String strAccBank=(String)htblTfrBatch.get("strBankAM");
					String strAccBranch=(String)htblTfrBatch.get("strBranchAM");
					String strAccModule=(String)htblTfrBatch.get("strModuleAM");
					String strAccScheme=(String)htblTfrBatch.get("strSchemeAM");
					String strAccAcctNo=(String)htblTfrBatch.get("strAccountNoAM");
					long  lngAccountISN=((Long)htblTfrBatch.get("lngAccountISNAM")).longValue();
					String strSeqType=(String)htblTfrBatch.get("strSeqType");//for sequence no.
					String strTxnIndicator=(String)htblTfrBatch.get("strTxnInd");
					String strTxnType=(String)htblTfrBatch.get("strTxnType");
					String strTranStatus=(String)htblTfrBatch.get("strTxnStatus");
					struserId=(String)htblTfrBatch.get("strUserId");
					strAuthId=(String)htblTfrBatch.get("strOfficerId");
					String strParticulars=(String)htblTfrBatch.get("strParticulars");
					double dblTxnAmt=((Double)htblTfrBatch.get("dblPyblAmt")).doubleValue();
					double dblLCYEqv=((Double)htblTfrBatch.get("dblLCYEqv")).doubleValue();
					double dblExRate=((Double)htblTfrBatch.get("dblExchRate")).doubleValue();;
					double dblNotnlRate=((Double)htblTfrBatch.get("dblNotRate")).doubleValue();;
					long intTokenNo=((Long)htblTfrBatch.get("intTokenNo")).longValue();
					Date dtCurrentDay=(Date)htblTfrBatch.get("dtCurrentDay");
					String strExTran=(String)htblTfrBatch.get("strExTxn");			
					long lngGLAccountISN=((Long)htblTfrBatch.get("lngGLAccountISN")).longValue();
					long lngInstrNo=((Long)htblTfrBatch.get("lngInstrNo")).longValue();
					String strInstrType=(String)htblTfrBatch.get("strInstrType");
					Date dtInstrDt=(Date)htblTfrBatch.get("dtInstrDt");	
					strAuthId=(String)htblTfrBatch.get("strAuthId");
					strParticularsIA=(String)htblTfrBatch.get("strParticularsIA");
					strParticularsTA=(String)htblTfrBatch.get("strParticularsTA");
					dblTDSAMT	= ((Double)htblTfrBatch.get("dblTdsAmt")).doubleValue();
					String strParticularForPayment = "";
					
					// Only the presence of paymentMode matters here; its value is read but not
					// used. Without the key, strTDPaymentInstrCode keeps its initial value.
					if(htblTfrBatch.containsKey("paymentMode")){
						String strPaymentMode = (String)htblTfrBatch.get("paymentMode");
						strTDPaymentInstrCode = (String)htblTfrBatch.get("instrumentCode");
					}	
					
					strBankIA=(String)htblTfrBatch.get("strBankIA");
					strBranchIA =(String)htblTfrBatch.get("strBranchIA");
					strModuleIA =(String)htblTfrBatch.get("strModuleIA");
					strSchemeIA=(String)htblTfrBatch.get("strSchemeIA"); 
					strAccountNoIA=(String)htblTfrBatch.get("strAccountNoIA");
					lngAccountISNIA=((Long)htblTfrBatch.get("lngAccountISNIA")).longValue();
					strCurrcodeIA=(String)htblTfrBatch.get("strCurrcodeIA");
					strBankTA=(String)htblTfrBatch.get("strBankTA");
					strBranchTA=(String)htblTfrBatch.get("strBranchTA");
					strModuleTA =(String)htblTfrBatch.get("strModuleTA");
					strSchemeTA=(String)htblTfrBatch.get("strSchemeTA"); 
					strAccountNoTA=(String)htblTfrBatch.get("strAccountNoTA");
					lngAccountISNTA=((Long)htblTfrBatch.get("lngAccountISNTA")).longValue();
					strCurrcodeTA=(String)htblTfrBatch.get("strCurrcodeTA");		
					if(intTrBchNo==0){
						try{
							intTrBchNo=calculatectlr.getNextNo(strSeqType,strBank,strBranch);
                       }catch(Exception e){
							throw new EJBException("Failed to Get lngTrBchNo in getCashHdr");
						}
                    }
					try{
						htblBatchDetails=btchhdrctlr.getTrfrHdrBatchDetails(intTrBchNo,strAccBank,strAccBranch);
						strPreviousUpdt=(String)htblBatchDetails.get("strInUpdt");
					}
					catch(Exception exc){
						throw new EJBException("Failed getTrfrHdrBatchDetails in getTfrBatchHdr");
					}
					String strBatchType="";
					try{
						strBatchType=btchhdrctlr.checkBatchCurrency(strCurrCodeAM,strBaseCurr,strTransCurrCode);
					}catch(Exception exc){
						throw new EJBException("Failed checkBatchCurrency in getCashBatchHdr");
					}
					try{
						
							if(strPreviousUpdt.equals("I")){	
								htblTxnHdrUpdAbt .put("strAccBank",strAccBank);
								htblTxnHdrUpdAbt.put("strAccBranch",strAccBranch);
								htblTxnHdrUpdAbt.put("strTxnIndicator",strTxnIndicator);
								htblTxnHdrUpdAbt.put("strTxnType",strTxnType);	
								htblTxnHdrUpdAbt.put("strTranStatus",strTranStatus);	
								htblTxnHdrUpdAbt.put("strUserID",struserId);
								htblTxnHdrUpdAbt.put("strOffrID",strAuthId);
								htblTxnHdrUpdAbt.put("lngBatchNo",new Long(intTrBchNo));
								htblTxnHdrUpdAbt.put("dblTxnAmt",new Double(dblTxnAmt));
								htblTxnHdrUpdAbt.put("strInstrType",strInstrType);
								// The header's strCurrCode is sent empty in this flow instead of
								// the transaction currency.
								htblTxnHdrUpdAbt.put("strCurrCode","");
								htblTxnHdrUpdAbt.put("dtCurrentday",dtCurrentDay);
								// This second put on strInstrType replaces the one two lines
								// above, so the header records the payment instrument code.
								htblTxnHdrUpdAbt.put("strInstrType",strTDPaymentInstrCode);
							}
							else {
								htblTxnHdrUpdAbt.put("strAccBank",strAccBank);
								htblTxnHdrUpdAbt.put("strAccBranch",strAccBranch);
								htblTxnHdrUpdAbt.put("dblTxnAmt",new Double(dblTxnAmt));
								htblTxnHdrUpdAbt.put("lngBatchNo",new Long(intTrBchNo));
								htblTxnHdrUpdAbt.put("strTxnIndicator",strTxnIndicator);
								htblTxnHdrUpdAbt.put("strPrntBank",strBank);
								htblTxnHdrUpdAbt.put("strPrntBranch",strBranch);
							}
						Hashtable htblBatchHdrUpdt=btchhdrctlr.addCshTransBtchHdr(htblTxnHdrUpdAbt,strPreviousUpdt,blnCashBatch);
							crSrNo=((Integer)htblBatchHdrUpdt.get("intCRSrNo")).intValue();
							drSrNo=((Integer)htblBatchHdrUpdt.get("intDRSrNo")).intValue();
							txnSrNo=((Integer)htblBatchHdrUpdt.get("intSrNo")).intValue();
					}catch(Exception exc){
						throw new EJBException("Failed addCshTransBtchHdr in getTfrBatchHdr");
					}
					try{
					htblBatchUpdAbt.put("strAccBank",strAccBank);
					htblBatchUpdAbt.put("strAccBranch",strAccBranch);
					htblBatchUpdAbt.put("strAccModule",strAccModule);
					htblBatchUpdAbt.put("strAccScheme",strAccScheme);
					htblBatchUpdAbt.put("strAccAcctNo",strAccAcctNo);
					htblBatchUpdAbt.put("lngAccAcctISN",new Long(lngAccountISN));
					htblBatchUpdAbt.put("lngBatchNo",new Long(intTrBchNo));
					htblBatchUpdAbt.put("strCurrCode",strTransCurrCode);
					htblBatchUpdAbt.put("dtCurrentDay",dtCurrentDay);
					htblBatchUpdAbt.put("dblTxnAmt",new Double(dblTxnAmt));
					htblBatchUpdAbt.put("dblExRate",new Double(dblExRate));
					htblBatchUpdAbt.put("dblLCYEqv",new Double(dblLCYEqv));
					htblBatchUpdAbt.put("lngInstrNo",new Long(lngInstrNo));
					htblBatchUpdAbt.put("dtChqDate",dtInstrDt);
					htblBatchUpdAbt.put("strTxnIndicator",strTxnIndicator);			
					htblBatchUpdAbt.put("strPartls",strParticulars);
					htblBatchUpdAbt.put("strTranStatus",strTranStatus);
					htblBatchUpdAbt.put("strExTran",strExTran);	
					htblBatchUpdAbt.put("strUserID",struserId);
					htblBatchUpdAbt.put("strOffrID",strAuthId);
					htblBatchUpdAbt.put("strTxnType",strTxnType);
					htblBatchUpdAbt.put("intCRSrNo",new Integer(crSrNo));
					htblBatchUpdAbt.put("intDRSrNo",new Integer(drSrNo));
					htblBatchUpdAbt.put("intSrNo",new Integer(txnSrNo));
					htblBatchUpdAbt.put("strPrntBank",strBank);
					htblBatchUpdAbt.put("strPrntBranch",strBranch);
					// The payment instrument code is the default instrument type for the line. Any
					// batch type from Complex1 to Complex4 overwrites it with strInstrType from
					// the input, so the code survives only for other batch types.
					htblBatchUpdAbt.put("strInstrType",strTDPaymentInstrCode);
				
					// Same Complex1 to Complex4 handling as getTfrBatchHdr; Complex2 to Complex4
					// also carry the notional rate.
					if(strBatchType.equalsIgnoreCase("Complex1")){
						htblBatchUpdAbt.put("strInstrType",strInstrType);
					}
					else if(strBatchType.equalsIgnoreCase("Complex2")){
						htblBatchUpdAbt.put("strInstrType",strInstrType);
						htblBatchUpdAbt.put("dblNotnlRate",new Double(dblNotnlRate));
					}
					else if(strBatchType.equalsIgnoreCase("Complex3")){	
							htblBatchUpdAbt.put("strInstrType",strInstrType);
							htblBatchUpdAbt.put("dblNotnlRate",new Double(dblNotnlRate));
					}
					else if(strBatchType.equalsIgnoreCase("Complex4")){
						htblBatchUpdAbt.put("dblNotnlRate",new Double(dblNotnlRate));
						htblBatchUpdAbt.put("strInstrType",strInstrType);
					}			
					btchhdrctlr.addCshTransBtchLn(htblBatchUpdAbt,strBatchType,blnCashBatch,strCurrCodeAM, strBaseCurr, strTransCurrCode,lngGLAccountISN);
			}
			catch(Exception exc){
				throw new EJBException("Failed addCshTransBtchLn in getTfrBatchHdr");
			}	
				
				htblTfrBatchOut.put("lngTrBchNo",new Long(intTrBchNo));
				
			}catch(Exception e){
						throw new EJBException(e.getMessage());
								
			}finally{
			htblBatchDetails=null;
			htblTxnHdrUpdAbt=null;
			htblTDSBatchHdr=null;
			htblTdsDetails=null;
			btchhdrctlr=null;	
			calculatectlr=null;
			htblBatchDet=null;
			}
		return htblTfrBatchOut;								 	
	}	

	
	/**
	 * Recomputes a transfer batch's totals from TransferDetail and stores them on TRANSFERHEADER:
	 * the summed local-currency credits and debits and the highest serial number on each side. For
	 * example, credit lines of 600 and 400 at serials 1 and 3 give TOTALCREDITAMOUNT 1000 and
	 * LASTSRLNOCREDIT 3.
	 */
	public boolean getTotalAmount(Hashtable htblData)throws Exception{
		long lngTrBchNo		= ((Long)htblData.get("lngTrBchNo")).longValue();
		boolean blnCashBatch	=((Boolean)htblData.get("blnCashBatch")).booleanValue();		
		String strBank		=sqlString((String)htblData.get("strBank"));
		String strBranch	=sqlString((String)htblData.get("strBranch"));
		// An aggregate query without GROUP BY always returns one row. When there are no TRCR
		// lines, SUM and MAX are SQL NULL, which getDouble and getInt read as 0.
		String strCreditQuery = "select Sum(LCYEQUIVALENT)  TotalCredit,max(serialno)  from TransferDetail where batchno="+lngTrBchNo+" and bank='"+strBank+"' and branch='"+strBranch+"' and TXNINDICATOR='TRCR'";
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try{
			RowSet rsCredit = dataCtlr.getRowSet(strCreditQuery);
			
			int intCrSelSize=0;
			double dblTotalCredit=0;
			int intLastCreditSrNo=0;
			int intLastDebitSrNo=0;
			try{
				if(rsCredit.next()){
				rsCredit.beforeFirst();
				}
				else{
					throw new Exception("No Record Found");
				}
			}
			catch(Exception exc){
				throw new EJBException(exc.getMessage());
			}
			rsCredit.beforeFirst();
			// The credit total and last credit serial are read from the single aggregate row by
			// column alias and by position.
			rsCredit.next();
			dblTotalCredit = rsCredit.getDouble("TotalCredit");	
			intLastCreditSrNo= rsCredit.getInt(2);
				
			String strDebitQuery="select Sum(LCYEQUIVALENT)  TotalDebit,max(serialno)  from TransferDetail where batchno="+lngTrBchNo+" and bank='"+strBank+"' and branch='"+strBranch+"' and TXNINDICATOR='TRDR'";
				RowSet rsDebit = dataCtlr.getRowSet(strDebitQuery);
				double dblTotalDebit = 0.00;
				try{
					if(rsDebit.next()){
					rsDebit.beforeFirst();
					}
					else{
						throw new Exception("No Record Found");
					}
			}catch(Exception exc){
				throw new EJBException(exc.getMessage());
			}
			rsDebit.beforeFirst();
			rsDebit.next();
			dblTotalDebit       =rsDebit.getDouble("TotalDebit");
			intLastDebitSrNo= rsDebit.getInt(2);
			// All four header fields are rewritten from the detail rows, so calling this again
			// after more lines are added keeps the header in step with TransferDetail.
			String strTxnHeaderUpdate = "Update TRANSFERHEADER Set TOTALDEBITAMOUNT = "+dblTotalDebit+" , "+
																	"TOTALCREDITAMOUNT = "+dblTotalCredit+" , "+
																	"LASTSRLNODEBIT="+intLastDebitSrNo+" , "+
																	"LASTSRLNOCREDIT= "+intLastCreditSrNo+""+
																	" where BANK ='"+strBank+"'  and BRANCH ='"+strBranch+"' "+
																	"and BATCHNO = "+lngTrBchNo+" ";																	
								  
			// Returns true whatever row count the update reports; failures surface only as
			// exceptions, which are not wrapped here.
			int intTxnUpdt = dataCtlr.updateRecord(strTxnHeaderUpdate);	
			return true;
		}
		finally{
			dataCtlr = null;
		}
	}	

	
/**
 * Posts the TDS split inside a transfer batch. A TRDR line of dblTdsAmt goes to the interest
 * account (IA keys) and a TRCR line of the same amount goes to the tax account (TA keys), each
 * preceded by a header update for that account's bank and branch. For example, TDS 120 posts TRDR
 * 120 on IA and TRCR 120 on TA.
 */
public void getTfrCshHdrMust(Hashtable htblTfrBatch) throws Exception{				
		String strPreviousUpdt = "";
		long lngBatchNo = 0;
		String struserId = "";
		String strAuthId = "";
		double dblTotalAmount = 0.00;
		String strParticularsIA="";
		String strParticularsTA="";
		double dblTDSAmt = 0.00;
		double dblCashInterest = 0.00;
		double dblTransferInterest  = 0.00;
		// The lines below use these fixed values of 1 for the exchange and notional rates instead
		// of the rates carried in the input table.
		double dblTotalInt =1.00;
		double dblExRate=1.00;
		double dblNotnlRate=1;	
		Hashtable htblTDSHdrUpd=new Hashtable();	
		Hashtable htblBatchDetails=new Hashtable();	
		Hashtable htblBatchUpdIA=new Hashtable();
		Hashtable htblBatchUpdAbt=new Hashtable();		
		Hashtable htblBatchUpdTA=new Hashtable();
		int crSrNo=0;
		int dbSrNo=0;
		int txnSrNo=0;
		String strCreditRemarks="TRCR";
		String strDebitRemarks="TRDR";
		String strBankIA="";
		String strBranchIA ="";
		String strModuleIA ="";
		String strSchemeIA=""; 
		String strAccountNoIA="";
		long lngAccountISNIA=0;
		String strCurrcodeIA="";
		String strBankTA="";
		String strBranchTA="";
		String strModuleTA ="";
		String strSchemeTA=""; 
		String strAccountNoTA="";
		long lngAccountISNTA=0;
		String strCurrcodeTA="";		
	
		String struserIdIA="";
		String strAuthIdIA="";	

		long intTrBchNo=((Long)htblTfrBatch.get("lngTrBchNo")).longValue();
		String strCurrCodeAM=(String)htblTfrBatch.get("strCurrCodeAM");
		String strBaseCurr=(String)htblTfrBatch.get("strBaseCurr");
		String strTransCurrCode=(String)htblTfrBatch.get("strTransCurrCode");					
		boolean blnCashBatch	=((Boolean)htblTfrBatch.get("blnCashBatch")).booleanValue();
		String strBank=(String)htblTfrBatch.get("strBank");
		String strBranch=(String)htblTfrBatch.get("strBranch");					
		String strAccBank=(String)htblTfrBatch.get("strBankAM");
		String strAccBranch=(String)htblTfrBatch.get("strBranchAM");
		String strAccModule=(String)htblTfrBatch.get("strModuleAM");
		String strAccScheme=(String)htblTfrBatch.get("strSchemeAM");
		String strAccAcctNo=(String)htblTfrBatch.get("strAccountNoAM");
		//Current Account Number
		long  lngAccountISN=((Long)htblTfrBatch.get("lngAccountISNAM")).longValue();
		String strSeqType=(String)htblTfrBatch.get("strSeqType");//for sequence no.
		String strTxnIndicator=(String)htblTfrBatch.get("strTxnInd");
		String strTxnType=(String)htblTfrBatch.get("strTxnType");
		String strTranStatus=(String)htblTfrBatch.get("strTxnStatus");
		struserId=(String)htblTfrBatch.get("strUserId");
		strAuthId=(String)htblTfrBatch.get("strOfficerId");
		String strParticulars=(String)htblTfrBatch.get("strParticulars");
		double dblTxnAmt=((Double)htblTfrBatch.get("dblPyblAmt")).doubleValue();
		double dblLCYEqv=((Double)htblTfrBatch.get("dblLCYEqv")).doubleValue();
		double dblExchRate=((Double)htblTfrBatch.get("dblExchRate")).doubleValue();
		double dblNotRate=((Double)htblTfrBatch.get("dblNotRate")).doubleValue();
		// Unlike the other batch methods, this one reads intTokenNo as an Integer, so a caller
		// passing a Long fails before any posting.
		int intTokenNo=((Integer)htblTfrBatch.get("intTokenNo")).intValue();
		Date dtCurrentDay=(Date)htblTfrBatch.get("dtCurrentDay");
		String strExTran=(String)htblTfrBatch.get("strExTxn");			
		long lngGLAccountISN=((Long)htblTfrBatch.get("lngGLAccountISN")).longValue();
		long lngInstrNo=((Long)htblTfrBatch.get("lngInstrNo")).longValue();
		String strInstrType=(String)htblTfrBatch.get("strInstrType");
		Date dtInstrDt=(Date)htblTfrBatch.get("dtInstrDt");	
		strAuthId=(String)htblTfrBatch.get("strAuthId");
		strParticularsIA=(String)htblTfrBatch.get("strParticularsIA");
		strParticularsTA=(String)htblTfrBatch.get("strParticularsTA");
		dblTDSAmt	= ((Double)htblTfrBatch.get("dblTdsAmt")).doubleValue();
		
		strBankIA=(String)htblTfrBatch.get("strBankIA");
		strBranchIA =(String)htblTfrBatch.get("strBranchIA");
		strModuleIA =(String)htblTfrBatch.get("strModuleIA");
		strSchemeIA=(String)htblTfrBatch.get("strSchemeIA"); 
		strAccountNoIA=(String)htblTfrBatch.get("strAccountNoIA");
		lngAccountISNIA=((Long)htblTfrBatch.get("lngAccountISNIA")).longValue();
		strCurrcodeIA=(String)htblTfrBatch.get("strCurrcodeIA");
		strBankTA=(String)htblTfrBatch.get("strBankTA");
		strBranchTA=(String)htblTfrBatch.get("strBranchTA");
		strModuleTA =(String)htblTfrBatch.get("strModuleTA");
		strSchemeTA=(String)htblTfrBatch.get("strSchemeTA"); 
		strAccountNoTA=(String)htblTfrBatch.get("strAccountNoTA");
		lngAccountISNTA=((Long)htblTfrBatch.get("lngAccountISNTA")).longValue();
		strCurrcodeTA=(String)htblTfrBatch.get("strCurrcodeTA");	

		BtchHdrCtlr btchhdrctlr = ((BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr")).create();
		
		try{
				//Debit entry on the interest account
				try{
					// The IA header is looked up by the interest account's own bank and branch,
					// which may differ from the customer account's.
					htblBatchDetails=btchhdrctlr.getTrfrHdrBatchDetails(intTrBchNo,strBankIA,strBranchIA);
					strPreviousUpdt=(String)htblBatchDetails.get("strInUpdt");
				}
				catch(Exception exc){
					throw new EJBException("Failed getTrfrHdrBatchDetails in getTfrBatchHdr");
				}

												String strBatchType="";
												try{
													// The batch type is derived from the interest
													// account's currency rather than the customer
													// account's.
													strBatchType=btchhdrctlr.checkBatchCurrency(strCurrcodeIA,strBaseCurr,strTransCurrCode);
												}catch(Exception exc){
													throw new EJBException("Failed checkBatchCurrency in getCashBatchHdr");
												}
												int crSrNoIA=0;
												int drSrNoIA=0;	
												int intSrNoIA=0;
				try{
												if(strPreviousUpdt.equals("I")){	
													htblBatchUpdIA.put("strAccBank",strBankIA);
													htblBatchUpdIA.put("strAccBranch",strBranchIA);
													htblBatchUpdIA.put("strTxnIndicator",strTxnIndicator);
													htblBatchUpdIA.put("strTxnType",strTxnType);	
													htblBatchUpdIA.put("strTranStatus",strTranStatus);	
													htblBatchUpdIA.put("strUserID",struserId);
													htblBatchUpdIA.put("strOffrID",strAuthId);
													htblBatchUpdIA.put("lngBatchNo",new Long(intTrBchNo));
													htblBatchUpdIA.put("dblTxnAmt",new Double(dblTDSAmt));
													htblBatchUpdIA.put("strInstrType",strInstrType);
													htblBatchUpdIA.put("strCurrCode",strTransCurrCode);
													htblBatchUpdIA.put("dtCurrentday",dtCurrentDay);
												}
												else {
													htblBatchUpdIA.put("strAccBank",strBankIA);
													htblBatchUpdIA.put("strAccBranch",strBranchIA);
													htblBatchUpdIA.put("dblTxnAmt",new Double(dblTDSAmt));
													htblBatchUpdIA.put("lngBatchNo",new Long(intTrBchNo));
													htblBatchUpdIA.put("strTxnIndicator",strTxnIndicator);
													htblBatchUpdIA.put("strPrntBank",strBank);
													htblBatchUpdIA.put("strPrntBranch",strBranch);
												}
												// Serial numbers for the IA line come from this
												// header call and must be fetched again for the TA
												// side, because each header update reserves its own
												// positions.
												Hashtable htblBatchHdrUpdt=btchhdrctlr.addCshTransBtchHdr(htblBatchUpdIA,strPreviousUpdt,blnCashBatch);
												crSrNoIA=((Integer)htblBatchHdrUpdt.get("intCRSrNo")).intValue();
												drSrNoIA=((Integer)htblBatchHdrUpdt.get("intDRSrNo")).intValue();
												intSrNoIA=((Integer)htblBatchHdrUpdt.get("intSrNo")).intValue();
				}catch(Exception exc){
					throw new EJBException("Failed addCshTransBtchHdr in getTfrBatchHdr");
				}
		
			try{
			// The local-currency value equals the TDS amount because the exchange rate used here
			// is the fixed 1.
			double dblLCYEqvIA=dblTDSAmt;
			htblBatchUpdAbt.put("strAccBank",strBankIA);
			htblBatchUpdAbt.put("strAccBranch",strBranchIA);
			htblBatchUpdAbt.put("strAccModule",strModuleIA);
			htblBatchUpdAbt.put("strAccScheme",strSchemeIA);
			htblBatchUpdAbt.put("strAccAcctNo",strAccountNoIA);
			htblBatchUpdAbt.put("lngAccAcctISN",new Long(lngAccountISNIA));
			htblBatchUpdAbt.put("lngBatchNo",new Long(intTrBchNo));
			htblBatchUpdAbt.put("strCurrCode",strTransCurrCode);
			htblBatchUpdAbt.put("dtCurrentDay",dtCurrentDay);
			htblBatchUpdAbt.put("dblTxnAmt",new Double(dblTDSAmt));
			htblBatchUpdAbt.put("dblExRate",new Double(dblExRate));
			htblBatchUpdAbt.put("dblLCYEqv",new Double(dblLCYEqvIA));
			htblBatchUpdAbt.put("lngInstrNo",new Long(lngInstrNo));
			htblBatchUpdAbt.put("dtChqDate",dtInstrDt);
			// The IA line is always marked TRDR whatever strTxnInd holds, while the header above
			// still receives strTxnInd.
			htblBatchUpdAbt.put("strTxnIndicator",strDebitRemarks);			
			htblBatchUpdAbt.put("strPartls",strParticularsIA);
			htblBatchUpdAbt.put("strTranStatus",strTranStatus);
			htblBatchUpdAbt.put("strExTran",strExTran);	
			htblBatchUpdAbt.put("strUserID",struserId);
			htblBatchUpdAbt.put("strOffrID",strAuthId);
			htblBatchUpdAbt.put("strTxnType",strTxnType);
			htblBatchUpdAbt.put("intCRSrNo",new Integer(crSrNoIA));
			htblBatchUpdAbt.put("intDRSrNo",new Integer(drSrNoIA));
			htblBatchUpdAbt.put("intSrNo",new Integer(intSrNoIA));
			htblBatchUpdAbt.put("strPrntBank",strBank);
			htblBatchUpdAbt.put("strPrntBranch",strBranch);
		
			if(strBatchType.equalsIgnoreCase("Complex1")){
				htblBatchUpdAbt.put("strInstrType",strInstrType);
			}
			else if(strBatchType.equalsIgnoreCase("Complex2")){
				htblBatchUpdAbt.put("strInstrType",strInstrType);
				htblBatchUpdAbt.put("dblNotnlRate",new Double(dblNotnlRate));
			}
			else if(strBatchType.equalsIgnoreCase("Complex3")){	
					htblBatchUpdAbt.put("strInstrType",strInstrType);
					htblBatchUpdAbt.put("dblNotnlRate",new Double(dblNotnlRate));
			}
			else if(strBatchType.equalsIgnoreCase("Complex4")){
				htblBatchUpdAbt.put("dblNotnlRate",new Double(dblNotnlRate));
				htblBatchUpdAbt.put("strInstrType",strInstrType);
			}			
			// Both the IA and TA lines pass the scheme's lngGLAccountISN as the GL argument.
			btchhdrctlr.addCshTransBtchLn(htblBatchUpdAbt,strBatchType,blnCashBatch,strCurrcodeIA, strBaseCurr, strTransCurrCode,lngGLAccountISN);
		}
		catch(Exception exc){
			throw new EJBException("Failed addCshTransBtchLn in getTfrBatchHdr");
		}	
		
				//Credit entry on the tax account
				String strPreviousUpdtTA="";
				try{
					// The TA side repeats the sequence for the tax account: fresh header state for
					// its bank and branch, batch type from its currency, a header update, then the
					// TRCR line.
					htblBatchDetails=btchhdrctlr.getTrfrHdrBatchDetails(intTrBchNo,strBankTA,strBranchTA);
					strPreviousUpdtTA=(String)htblBatchDetails.get("strInUpdt");
				}
				catch(Exception exc){
					throw new EJBException("Failed getTrfrHdrBatchDetails in getTfrBatchHdr");
				}
				String strBatchTypeTA="";
				try{
					// The tax account's currency decides its batch type independently of the IA
					// side.
					strBatchTypeTA=btchhdrctlr.checkBatchCurrency(strCurrcodeTA,strBaseCurr,strTransCurrCode);
				}catch(Exception exc){
					throw new EJBException("Failed checkBatchCurrency in getCashBatchHdr");
				}
				int crSrNoTA=0;
				int drSrNoTA=0;
				int intSrNoTA=0;
				try{
					if(strPreviousUpdtTA.equals("I")){	
						htblTDSHdrUpd.put("strAccBank",strBankTA);
						htblTDSHdrUpd.put("strAccBranch",strBranchTA);
						htblTDSHdrUpd.put("strTxnIndicator",strTxnIndicator);
						htblTDSHdrUpd.put("strTxnType",strTxnType);	
						htblTDSHdrUpd.put("strTranStatus",strTranStatus);	
						htblTDSHdrUpd.put("strUserID",struserId);
						htblTDSHdrUpd.put("strOffrID",strAuthId);
						htblTDSHdrUpd.put("lngBatchNo",new Long(intTrBchNo));
						htblTDSHdrUpd.put("dblTxnAmt",new Double(dblTDSAmt));
						htblTDSHdrUpd.put("strInstrType",strInstrType);
						htblTDSHdrUpd.put("strCurrCode",strTransCurrCode);
						htblTDSHdrUpd.put("dtCurrentday",dtCurrentDay);
					}
					else {
						htblTDSHdrUpd.put("strAccBank",strBankTA);
						htblTDSHdrUpd.put("strAccBranch",strBranchTA);
						htblTDSHdrUpd.put("dblTxnAmt",new Double(dblTDSAmt));
						htblTDSHdrUpd.put("lngBatchNo",new Long(intTrBchNo));
						htblTDSHdrUpd.put("strTxnIndicator",strTxnIndicator);
						htblTDSHdrUpd.put("strPrntBank",strBank);
						htblTDSHdrUpd.put("strPrntBranch",strBranch);
					}
					Hashtable htblBatchHdrUpdtTA=btchhdrctlr.addCshTransBtchHdr(htblTDSHdrUpd,strPreviousUpdtTA,blnCashBatch);
					crSrNoTA=((Integer)htblBatchHdrUpdtTA.get("intCRSrNo")).intValue();
					drSrNoTA=((Integer)htblBatchHdrUpdtTA.get("intDRSrNo")).intValue();
					intSrNoTA=((Integer)htblBatchHdrUpdtTA.get("intSrNo")).intValue();
				}catch(Exception exc){
					throw new EJBException("Failed addCshTransBtchHdr in getTfrBatchHdr");
				}
				try{
					double dblLCYEqvTA=dblTDSAmt;
					htblBatchUpdTA.put("strAccBank",strBankTA);
					htblBatchUpdTA.put("strAccBranch",strBranchTA);
					htblBatchUpdTA.put("strAccModule",strModuleTA);
					htblBatchUpdTA.put("strAccScheme",strSchemeTA);
					htblBatchUpdTA.put("strAccAcctNo",strAccountNoTA);
					htblBatchUpdTA.put("lngAccAcctISN",new Long(lngAccountISNTA));
					htblBatchUpdTA.put("lngBatchNo",new Long(intTrBchNo));
					htblBatchUpdTA.put("strCurrCode",strTransCurrCode);
					htblBatchUpdTA.put("dtCurrentDay",dtCurrentDay);
					htblBatchUpdTA.put("dblTxnAmt",new Double(dblTDSAmt));
					htblBatchUpdTA.put("dblExRate",new Double(dblExRate));
					htblBatchUpdTA.put("dblLCYEqv",new Double(dblLCYEqvTA));
					htblBatchUpdTA.put("lngInstrNo",new Long(lngInstrNo));
					htblBatchUpdTA.put("dtChqDate",dtInstrDt);
					// Credit indicator, so the TDS debited from the interest account lands on the
					// tax account and the two lines carry equal and opposite amounts.
					htblBatchUpdTA.put("strTxnIndicator",strCreditRemarks);
					htblBatchUpdTA.put("strPartls",strParticularsTA);
					htblBatchUpdTA.put("strTranStatus",strTranStatus);
					htblBatchUpdTA.put("strExTran",strExTran);	
					htblBatchUpdTA.put("strUserID",struserId);
					htblBatchUpdTA.put("strOffrID",strAuthId);
					htblBatchUpdTA.put("strTxnType",strTxnType);
					htblBatchUpdTA.put("intCRSrNo",new Integer(crSrNoTA));
					htblBatchUpdTA.put("intDRSrNo",new Integer(drSrNoTA));
					htblBatchUpdTA.put("intSrNo",new Integer(intSrNoTA));
					htblBatchUpdTA.put("strPrntBank",strBank);
					htblBatchUpdTA.put("strPrntBranch",strBranch);
				
					if(strBatchTypeTA.equalsIgnoreCase("Complex1")){
						htblBatchUpdTA.put("strInstrType",strInstrType);
					}
					else if(strBatchTypeTA.equalsIgnoreCase("Complex2")){
						htblBatchUpdTA.put("strInstrType",strInstrType);
						htblBatchUpdTA.put("dblNotnlRate",new Double(dblNotnlRate));
					}
					else if(strBatchTypeTA.equalsIgnoreCase("Complex3")){
						htblBatchUpdTA.put("strInstrType",strInstrType);
						htblBatchUpdTA.put("dblNotnlRate",new Double(dblNotnlRate));
					}
					else if (strBatchTypeTA.equalsIgnoreCase("Complex4")){
						htblBatchUpdTA.put("dblNotnlRate",new Double(dblNotnlRate));
						htblBatchUpdTA.put("strInstrType",strInstrType);
					}
					// The tax account's currency goes to BtchHdrCtlr for the same layout choice
					// made for IA.
					btchhdrctlr.addCshTransBtchLn(htblBatchUpdTA,strBatchTypeTA,blnCashBatch,strCurrcodeTA, strBaseCurr, strTransCurrCode,lngGLAccountISN);
				}
				catch(Exception exc){
					throw new EJBException("Failed addCshTransBtchLn in getTfrBatchHdr");
				}			
	
			}finally{
				htblTDSHdrUpd=null;	
				htblBatchDetails=null;	
				htblBatchUpdIA=null;		
			}

}	
	
/**
 * Payment-mark variant of the TDS posting. It debits the interest account with the amount being
 * paid and, when TDS is non-zero, adds a header entry for the tax account. In mode C the amount is
 * the TDS (or 0 when TDS is not positive); in any other mode it is dblIntAmtAM, the account's cash
 * interest. A zero or negative amount returns before any controller is created.
 */
public void getTfrCshHdrMustForTDPaymentMark(Hashtable htblTfrBatch) throws Exception{				
		String strPreviousUpdt = "";
		long lngBatchNo = 0;
		String struserId = "";
		String strAuthId = "";
		double dblTotalAmount = 0.00;
		String strParticularsIA="";
		String strParticularsTA="";
		double dblTDSAmt = 0.00;
		double dblCashInterest = 0.00;
		double dblTransferInterest  = 0.00;
		double dblTotalInt =1.00;
		double dblExRate=1.00;
		double dblNotnlRate=1;	
		Hashtable htblTDSHdrUpd=new Hashtable();	
		Hashtable htblBatchDetails=new Hashtable();	
		Hashtable htblBatchUpdIA=new Hashtable();
		Hashtable htblBatchUpdAbt=new Hashtable();		
		Hashtable htblBatchUpdTA=new Hashtable();
		int crSrNo=0;
		int dbSrNo=0;
		int txnSrNo=0;
		String strCreditRemarks="TRCR";
		String strDebitRemarks="TRDR";
		String strBankIA="";
		String strBranchIA ="";
		String strModuleIA ="";
		String strSchemeIA=""; 
		String strAccountNoIA="";
		long lngAccountISNIA=0;
		String strCurrcodeIA="";
		String strBankTA="";
		String strBranchTA="";
		String strModuleTA ="";
		String strSchemeTA=""; 
		String strAccountNoTA="";
		long lngAccountISNTA=0;
		String strCurrcodeTA="";		
	
		String struserIdIA="";
		String strAuthIdIA="";	
		String strModePayment = "";

		long intTrBchNo=((Long)htblTfrBatch.get("lngTrBchNo")).longValue();
		String strCurrCodeAM=(String)htblTfrBatch.get("strCurrCodeAM");
		String strBaseCurr=(String)htblTfrBatch.get("strBaseCurr");
		String strTransCurrCode=(String)htblTfrBatch.get("strTransCurrCode");					
		boolean blnCashBatch	=((Boolean)htblTfrBatch.get("blnCashBatch")).booleanValue();
		String strBank=(String)htblTfrBatch.get("strBank");
		
		// strMode is optional; without it the mode stays empty, so the full interest amount from
		// dblIntAmtAM is used.
		if(htblTfrBatch.get("strMode") != null)
			strModePayment = (String)htblTfrBatch.get("strMode");
		
		String strBranch=(String)htblTfrBatch.get("strBranch");					
		String strAccBank=(String)htblTfrBatch.get("strBankAM");
		String strAccBranch=(String)htblTfrBatch.get("strBranchAM");
		String strAccModule=(String)htblTfrBatch.get("strModuleAM");
		String strAccScheme=(String)htblTfrBatch.get("strSchemeAM");
		String strAccAcctNo=(String)htblTfrBatch.get("strAccountNoAM");
		//Current Account Number
		long  lngAccountISN=((Long)htblTfrBatch.get("lngAccountISNAM")).longValue();
		String strSeqType=(String)htblTfrBatch.get("strSeqType");//for sequence no.
		String strTxnIndicator=(String)htblTfrBatch.get("strTxnInd");
		String strTxnType=(String)htblTfrBatch.get("strTxnType");
		String strTranStatus=(String)htblTfrBatch.get("strTxnStatus");
		struserId=(String)htblTfrBatch.get("strUserId");
		strAuthId=(String)htblTfrBatch.get("strOfficerId");
		String strParticulars=(String)htblTfrBatch.get("strParticulars");
		double dblTxnAmt=((Double)htblTfrBatch.get("dblPyblAmt")).doubleValue();
		double dblLCYEqv=((Double)htblTfrBatch.get("dblLCYEqv")).doubleValue();
		double dblExchRate=((Double)htblTfrBatch.get("dblExchRate")).doubleValue();
		double dblNotRate=((Double)htblTfrBatch.get("dblNotRate")).doubleValue();
		// dblIntAmtAM must be present as a Double even in mode C, because it is read before the
		// mode decides the amount.
		double dblbankPayment = ((Double)htblTfrBatch.get("dblIntAmtAM")).doubleValue();
		long intTokenNo=((Long)htblTfrBatch.get("intTokenNo")).longValue();
		Date dtCurrentDay=(Date)htblTfrBatch.get("dtCurrentDay");
		String strExTran=(String)htblTfrBatch.get("strExTxn");			
		long lngGLAccountISN=((Long)htblTfrBatch.get("lngGLAccountISN")).longValue();
		long lngInstrNo=((Long)htblTfrBatch.get("lngInstrNo")).longValue();
		String strInstrType=(String)htblTfrBatch.get("strInstrType");
		Date dtInstrDt=(Date)htblTfrBatch.get("dtInstrDt");	
		strAuthId=(String)htblTfrBatch.get("strAuthId");
		strParticularsIA=(String)htblTfrBatch.get("strParticularsIA");
		strParticularsTA=(String)htblTfrBatch.get("strParticularsTA");
		dblTDSAmt	= ((Double)htblTfrBatch.get("dblTdsAmt")).doubleValue();
		
		strBankIA=(String)htblTfrBatch.get("strBankIA");
		strBranchIA =(String)htblTfrBatch.get("strBranchIA");
		strModuleIA =(String)htblTfrBatch.get("strModuleIA");
		strSchemeIA=(String)htblTfrBatch.get("strSchemeIA"); 
		strAccountNoIA=(String)htblTfrBatch.get("strAccountNoIA");
		lngAccountISNIA=((Long)htblTfrBatch.get("lngAccountISNIA")).longValue();
		strCurrcodeIA=(String)htblTfrBatch.get("strCurrcodeIA");
		strBankTA=(String)htblTfrBatch.get("strBankTA");
		strBranchTA=(String)htblTfrBatch.get("strBranchTA");
		strModuleTA =(String)htblTfrBatch.get("strModuleTA");
		strSchemeTA=(String)htblTfrBatch.get("strSchemeTA"); 
		strAccountNoTA=(String)htblTfrBatch.get("strAccountNoTA");
		lngAccountISNTA=((Long)htblTfrBatch.get("lngAccountISNTA")).longValue();
		strCurrcodeTA=(String)htblTfrBatch.get("strCurrcodeTA");
		
		//In cash mode only the TDS amount is posted here
		if(strModePayment.equals("C")){
			// Worked cases: mode C with TDS 50 and interest 1000 posts 50; mode C with TDS 0 posts
			// nothing; mode T with interest 1000 posts 1000.
			if(dblTDSAmt > 0)
				dblbankPayment = dblTDSAmt;
			else 
				dblbankPayment = 0.00;
		}	
		
		// A non-positive amount ends the call quietly with no posting and no exception, so callers
		// cannot tell this case from a successful post.
		if(dblbankPayment <= 0){
			System.out.println(" Amount is zeeeeeeero, so going back");
			return;
		}	
		// The controller is created only after the early return, so no remote bean is obtained
		// when there is nothing to post.
		BtchHdrCtlr btchhdrctlr = ((BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr")).create();
		try{
					try{
					htblBatchDetails=btchhdrctlr.getTrfrHdrBatchDetails(intTrBchNo,strBankIA,strBranchIA);
					strPreviousUpdt=(String)htblBatchDetails.get("strInUpdt");
				}
				catch(Exception exc){
					throw new EJBException("Failed getTrfrHdrBatchDetails in getTfrBatchHdr");
				}

				String strBatchType="";
				try{
					strBatchType=btchhdrctlr.checkBatchCurrency(strCurrcodeIA,strBaseCurr,strTransCurrCode);
				}catch(Exception exc){
					throw new EJBException("Failed checkBatchCurrency in getCashBatchHdr");
				}
				int crSrNoIA=0;
				int drSrNoIA=0;	
				int intSrNoIA=0;
				try{
						if(strPreviousUpdt.equals("I")){	
							htblBatchUpdIA.put("strAccBank",strBankIA);
							htblBatchUpdIA.put("strAccBranch",strBranchIA);
							htblBatchUpdIA.put("strTxnIndicator",strTxnIndicator);
							htblBatchUpdIA.put("strTxnType",strTxnType);	
							htblBatchUpdIA.put("strTranStatus",strTranStatus);	
							htblBatchUpdIA.put("strUserID",struserId);
							htblBatchUpdIA.put("strOffrID",strAuthId);
							htblBatchUpdIA.put("lngBatchNo",new Long(intTrBchNo));
							htblBatchUpdIA.put("dblTxnAmt",new Double(dblbankPayment));
							htblBatchUpdIA.put("strInstrType",strInstrType);
							// As in getTfrBatchHdrForTDPaymentMark, the I-state header is sent
							// with an empty currency code.
							htblBatchUpdIA.put("strCurrCode","");
							htblBatchUpdIA.put("dtCurrentday",dtCurrentDay);
						}
						else {
							htblBatchUpdIA.put("strAccBank",strBankIA);
							htblBatchUpdIA.put("strAccBranch",strBranchIA);
							htblBatchUpdIA.put("dblTxnAmt",new Double(dblbankPayment));
							htblBatchUpdIA.put("lngBatchNo",new Long(intTrBchNo));
							htblBatchUpdIA.put("strTxnIndicator",strTxnIndicator);
							htblBatchUpdIA.put("strPrntBank",strBank);
							htblBatchUpdIA.put("strPrntBranch",strBranch);
						}
						System.out.println(" ========= htblUpd1 :"+htblBatchUpdIA);
						Hashtable htblBatchHdrUpdt=btchhdrctlr.addCshTransBtchHdr(htblBatchUpdIA,strPreviousUpdt,blnCashBatch);
						crSrNoIA=((Integer)htblBatchHdrUpdt.get("intCRSrNo")).intValue();
						drSrNoIA=((Integer)htblBatchHdrUpdt.get("intDRSrNo")).intValue();
						intSrNoIA=((Integer)htblBatchHdrUpdt.get("intSrNo")).intValue();
				}catch(Exception exc){
						throw new EJBException("Failed addCshTransBtchHdr in getTfrBatchHdr");
				}
		
			try{
			htblBatchUpdAbt.put("strAccBank",strBankIA);
			htblBatchUpdAbt.put("strAccBranch",strBranchIA);
			htblBatchUpdAbt.put("strAccModule",strModuleIA);
			htblBatchUpdAbt.put("strAccScheme",strSchemeIA);
			htblBatchUpdAbt.put("strAccAcctNo",strAccountNoIA);
			htblBatchUpdAbt.put("lngAccAcctISN",new Long(lngAccountISNIA));
			htblBatchUpdAbt.put("lngBatchNo",new Long(intTrBchNo));
			htblBatchUpdAbt.put("strCurrCode",strTransCurrCode);
			htblBatchUpdAbt.put("dtCurrentDay",dtCurrentDay);
			htblBatchUpdAbt.put("dblTxnAmt",new Double(dblbankPayment));
			htblBatchUpdAbt.put("dblExRate",new Double(dblExRate));
			// The local-currency value equals the amount posted because the exchange rate used is
			// the fixed 1.
			htblBatchUpdAbt.put("dblLCYEqv",new Double(dblbankPayment));
			htblBatchUpdAbt.put("lngInstrNo",new Long(lngInstrNo));
			htblBatchUpdAbt.put("dtChqDate",dtInstrDt);
			htblBatchUpdAbt.put("strTxnIndicator",strDebitRemarks);			
			htblBatchUpdAbt.put("strPartls",strParticularsIA);
			htblBatchUpdAbt.put("strTranStatus",strTranStatus);
			htblBatchUpdAbt.put("strExTran",strExTran);	
			htblBatchUpdAbt.put("strUserID",struserId);
			htblBatchUpdAbt.put("strOffrID",strAuthId);
			htblBatchUpdAbt.put("strTxnType",strTxnType);
			htblBatchUpdAbt.put("intCRSrNo",new Integer(crSrNoIA));
			htblBatchUpdAbt.put("intDRSrNo",new Integer(drSrNoIA));
			htblBatchUpdAbt.put("intSrNo",new Integer(intSrNoIA));
			htblBatchUpdAbt.put("strPrntBank",strBank);
			htblBatchUpdAbt.put("strPrntBranch",strBranch);
			// isTdPayMark is copied when the input has that key and defaults to false otherwise.
			// doRemitTransaction sets it to true for payment mode R.
			htblBatchUpdAbt.put("isTdPayMark",new Boolean(htblTfrBatch.containsKey("isTdPayMark")?((Boolean)htblTfrBatch.get("isTdPayMark")).booleanValue():false));
		
			if(strBatchType.equalsIgnoreCase("Complex1")){
				htblBatchUpdAbt.put("strInstrType",strInstrType);
			}
			else if(strBatchType.equalsIgnoreCase("Complex2")){
				htblBatchUpdAbt.put("strInstrType",strInstrType);
				htblBatchUpdAbt.put("dblNotnlRate",new Double(dblNotnlRate));
			}
			else if(strBatchType.equalsIgnoreCase("Complex3")){	
					htblBatchUpdAbt.put("strInstrType",strInstrType);
					htblBatchUpdAbt.put("dblNotnlRate",new Double(dblNotnlRate));
			}
			else if(strBatchType.equalsIgnoreCase("Complex4")){
				htblBatchUpdAbt.put("dblNotnlRate",new Double(dblNotnlRate));
				htblBatchUpdAbt.put("strInstrType",strInstrType);
			}			
			
			btchhdrctlr.addCshTransBtchLn(htblBatchUpdAbt,strBatchType,blnCashBatch,strCurrcodeIA, strBaseCurr, strTransCurrCode,lngGLAccountISN);
		}
		catch(Exception exc){
			throw new EJBException("Failed addCshTransBtchLn in getTfrBatchHdr");
		}	
				 // The tax account receives only a header update of dblTdsAmt in this method. That
				 // update runs only when TDS is non-zero, so a positive or a negative TDS both
				 // take this branch.
				 if(dblTDSAmt != 0){
					 System.out.println(" TDS Amount ===== reached here 2222");
										String strPreviousUpdt1 = "";
										try{
											// The TA header state is read fresh for the tax
											// account's bank and branch, just as on the IA side.
											htblBatchDetails=btchhdrctlr.getTrfrHdrBatchDetails(intTrBchNo,strBankTA,strBranchTA);
											strPreviousUpdt1=(String)htblBatchDetails.get("strInUpdt");
										}
										catch(Exception exc){
											throw new EJBException("Failed getTrfrHdrBatchDetails in getTfrBatchHdr");
										}
										String strBatchTypeTA="";
										try{
											strBatchTypeTA=btchhdrctlr.checkBatchCurrency(strCurrcodeTA,strBaseCurr,strTransCurrCode);
										}catch(Exception exc){
											throw new EJBException("Failed checkBatchCurrency in getCashBatchHdr");
										}
										try{
										if(strPreviousUpdt1.equals("I")){	
											htblTDSHdrUpd .put("strAccBank",strBankTA);
											htblTDSHdrUpd.put("strAccBranch",strBranchTA);
											htblTDSHdrUpd.put("strTxnIndicator",strTxnIndicator);
											htblTDSHdrUpd.put("strTxnType",strTxnType);	
											htblTDSHdrUpd.put("strTranStatus",strTranStatus);	
											htblTDSHdrUpd.put("strUserID",struserId);
											htblTDSHdrUpd.put("strOffrID",strAuthId);
											htblTDSHdrUpd.put("lngBatchNo",new Long(intTrBchNo));
											htblTDSHdrUpd.put("dblTxnAmt",new Double(dblTDSAmt));
											htblTDSHdrUpd.put("strInstrType",strInstrType);
											htblTDSHdrUpd.put("strCurrCode","");
											htblTDSHdrUpd.put("dtCurrentday",dtCurrentDay);
										}
										else {
											htblTDSHdrUpd.put("strAccBank",strBankTA);
											htblTDSHdrUpd.put("strAccBranch",strBranchTA);
											htblTDSHdrUpd.put("dblTxnAmt",new Double(dblTDSAmt));
											htblTDSHdrUpd.put("lngBatchNo",new Long(intTrBchNo));
											htblTDSHdrUpd.put("strTxnIndicator",strTxnIndicator);
											htblTDSHdrUpd.put("strPrntBank",strBank);
											htblTDSHdrUpd.put("strPrntBranch",strBranch);
										}
										System.out.println(" ========= htblUpd2 :"+htblTDSHdrUpd);
										Hashtable htblBatchHdrUpdtTA=btchhdrctlr.addCshTransBtchHdr(htblTDSHdrUpd,strPreviousUpdt1,blnCashBatch);
										int crSrNoCZ=((Integer)htblBatchHdrUpdtTA.get("intCRSrNo")).intValue();
										int drSrNoCZ=((Integer)htblBatchHdrUpdtTA.get("intDRSrNo")).intValue();
										int intSrNoCZ=((Integer)htblBatchHdrUpdtTA.get("intSrNo")).intValue();
										}catch(Exception exc1){
											throw new EJBException("Failed addCshTransBtchHdr in getTfrBatchHdr");
										}
										System.out.println(" ========= returing from here ==========");
				}else{
					System.out.println(" TDS Amount is zeeeeeeeeeeeeeeeero, so going back");
				}
		}finally{
			htblTDSHdrUpd=null;	
			htblBatchDetails=null;	
			htblBatchUpdIA=null;		
		}

}	

	
	/**
	 * Inserts one VoucherHeader row with TXNTYPE fixed to T. The amount keys INTERESTPAYABLE,
	 * TDSAMOUNT and PAYABLEAMOUNT must hold Longs here, so whole-number amounts are all this
	 * method accepts. It throws when addNewRecord reports zero rows inserted.
	 */
	public boolean addRecVoucherHeader(Hashtable htblRecVoucherHead) throws Exception{
			int t = 0;
			String strAddExtraction;
			String strBank = (String)htblRecVoucherHead.get("BANK");
			String strBranch = (String)htblRecVoucherHead.get("BRANCH");
			String strModule = (String)htblRecVoucherHead.get("MODULE");
			String strScheme = (String)htblRecVoucherHead.get("SCHEME");
			String strAccountNo = (String)htblRecVoucherHead.get("ACCOUNTNO");
			long lngAccountISN = ((Long)htblRecVoucherHead.get("ACCOUNTISN")).longValue();
			String strCustomerId = (String)htblRecVoucherHead.get("CUSTOMERID");
			long lngInterestRcble  = ((Long)htblRecVoucherHead.get("INTERESTPAYABLE")).longValue();
			// Keys map to columns as INTERESTPAYABLE to INTERESTPAYABLE, TDSAMOUNT to TDSAMT,
			// PAYABLEAMOUNT to PAYABLEAMT and BATCHNO to CASHBATCHNO.
			long dblTDSReceivable = ((Long)htblRecVoucherHead.get("TDSAMOUNT")).longValue(); 
			long dblPayable      = ((Long)htblRecVoucherHead.get("PAYABLEAMOUNT")).longValue();
			String strUserID = (String) htblRecVoucherHead.get("USERID");
			String strPayMode = (String)htblRecVoucherHead.get("PAYMENTMODE");
			long lngBatchNo = ((Long)htblRecVoucherHead.get("BATCHNO")).longValue();
			long lngTrfBat = ((Long)htblRecVoucherHead.get("XFRBATCHNO")).longValue();
			try{
			strAddExtraction="Insert into VoucherHeader (BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CUSTOMERID,INTERESTPAYABLE,TDSAMT,PAYABLEAMT,USERID,TXNTYPE,PAYMENTMODE,CASHBATCHNO,XFRBATCHNO) values('" + sqlString(strBank)+ "','"+sqlString(strBranch)+"','"+sqlString(strModule)+"','"+sqlString(strScheme)+"','"+sqlString(strAccountNo)+"',"+lngAccountISN+",'"+sqlString(strCustomerId)+"',"+lngInterestRcble+","+dblTDSReceivable+","+dblPayable+",'"+sqlString(strUserID)+"','T','"+sqlString(strPayMode)+"',"+lngBatchNo+","+lngTrfBat+")";
			// A fresh DataCtlr is created just for this insert; its returned count is the only
			// success signal checked.
			t=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create().addNewRecord(strAddExtraction);
			if(t == 0){
				throw new EJBException("Unable to insert record into table VoucherHeader");
			}
			}finally{
				strAddExtraction=null;
			}
				
			return true;
		}

	/**
	 * Same insert as addRecVoucherHeader but with Double amounts and a TXNTYPE flag of R when the
	 * table contains a paymentMode key (any value), T otherwise. doRemitTransaction adds that key
	 * before calling, while the getTransDetails flows pass the caller's table as it is.
	 */
	public boolean addRecVoucherHeaderTDIntPayment(Hashtable htblRecVoucherHead) throws Exception{
			int t = 0;
			String strAddExtraction;
			String strBank = (String)htblRecVoucherHead.get("BANK");
			String strBranch = (String)htblRecVoucherHead.get("BRANCH");
			String strModule = (String)htblRecVoucherHead.get("MODULE");
			String strScheme = (String)htblRecVoucherHead.get("SCHEME");
			String strAccountNo = (String)htblRecVoucherHead.get("ACCOUNTNO");
			long lngAccountISN = ((Long)htblRecVoucherHead.get("ACCOUNTISN")).longValue();
			String strCustomerId = (String)htblRecVoucherHead.get("CUSTOMERID");
			double lngInterestRcble  = ((Double)htblRecVoucherHead.get("INTERESTPAYABLE")).doubleValue();
			double dblTDSReceivable  = ((Double)htblRecVoucherHead.get("TDSAMOUNT")).doubleValue(); 
			double dblPayable = ((Double)htblRecVoucherHead.get("PAYABLEAMOUNT")).doubleValue();
			String strUserID = (String) htblRecVoucherHead.get("USERID");
			String strPayMode = (String)htblRecVoucherHead.get("PAYMENTMODE");
			long lngBatchNo = ((Long)htblRecVoucherHead.get("BATCHNO")).longValue();
			long lngTrfBat = ((Long)htblRecVoucherHead.get("XFRBATCHNO")).longValue();
			String strFlag = "T";
			
			// Only presence is tested, so a paymentMode entry of any value, including T, still
			// produces the R flag.
			if(htblRecVoucherHead.containsKey("paymentMode")){
				strFlag = "R";
			}	
			
			try{
				
			// The flag is inserted as a literal, and the string inputs pass through sqlString
			// before being quoted.
			strAddExtraction="Insert into VoucherHeader "+
							 "(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CUSTOMERID,INTERESTPAYABLE,TDSAMT,PAYABLEAMT,USERID,TXNTYPE,PAYMENTMODE,CASHBATCHNO,XFRBATCHNO) "+
							"values('" +		 
						sqlString(strBank)+ "','"+sqlString(strBranch)+"','"+sqlString(strModule)+"','"+sqlString(strScheme)+"','"+sqlString(strAccountNo)+"',"+lngAccountISN+",'"+sqlString(strCustomerId)+"',"+lngInterestRcble+","+dblTDSReceivable+","+dblPayable+",'"+sqlString(strUserID)+"','"+strFlag+"','"+sqlString(strPayMode)+"',"+lngBatchNo+","+lngTrfBat+")";;
			t=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create().addNewRecord(strAddExtraction);
			if(t == 0){
				throw new EJBException("Unable to insert record into table VoucherHeader");
			}
			}finally{
				strAddExtraction=null;
			}
				
			return true;
		}
	
	
	/**
	 * Fetches the AccountMaster, SchemeDefinitions and BranchParameters rows for one account and
	 * returns the three rowsets under those table names, each positioned before its first row.
	 * Each must contain at least one row, or the call fails with that table's message.
	 */
	public Hashtable getAllValues(Hashtable htblForAccValidations)throws Exception{
	Hashtable htblAccValReturn  = new Hashtable();
	String strAccBank ="";
	String strAccBranch ="";
	String strAccModule = "";
	String strAccScheme = "";
	String strAccAcctNo = "";
	
	strAccBank = (String)htblForAccValidations.get("Bank");
	strAccBranch = (String)htblForAccValidations.get("Branch");
	strAccModule = (String)htblForAccValidations.get("Module");
	strAccScheme = (String)htblForAccValidations.get("Scheme");
	strAccAcctNo = (String)htblForAccValidations.get("AccountNo");
	
	// All account columns are selected, so callers can read any field from the returned rowset.
	String strSqlAcMAster = "select * from accountmaster where bank='"+sqlString(strAccBank)+"' and branch='"+sqlString(strAccBranch)+"' and module='"+sqlString(strAccModule)+"' and scheme='"+sqlString(strAccScheme)+"' and accountno='"+sqlString(strAccAcctNo)+"'";
	
	DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
			
	try{
		RowSet rsAccMast= dataCtlr.getRowSet(strSqlAcMAster);
		try{
			if (rsAccMast.next()){
				rsAccMast.beforeFirst();
			}
			else{
				throw new Exception("No Record Found");
			}
		}catch(Exception exc){
			throw new EJBException("NO RECORDS IN ACCOUNTMASTER");
		}
	
	String strSqlSchmeDef =  "select * from schemedefinitions where bank='"+sqlString(strAccBank)+"' and branch='"+sqlString(strAccBranch)+"' and module='"+sqlString(strAccModule)+"' and scheme='"+sqlString(strAccScheme)+"'";
	RowSet rsSchmeDef = dataCtlr.getRowSet(strSqlSchmeDef);
	try{
		if (rsSchmeDef.next()){
			rsSchmeDef.beforeFirst();
		}
		else{
			throw new Exception("No Record Found");
		} 
	}catch(Exception exc){
		throw new EJBException("NO RECORDS IN SCHEMEDEFINITIONS");
	}
	String strSqlBrnPrm = "select * from branchparameters where bank='"+sqlString(strAccBank)+"' and branch='"+sqlString(strAccBranch)+"'";
		
	RowSet rsBrnPrm = dataCtlr.getRowSet(strSqlBrnPrm);
	try{
		if (!rsBrnPrm.next()){
			throw new Exception("No Record Found");
		}
		rsBrnPrm.beforeFirst();
	}catch(Exception exc){
		throw new EJBException("NO RECORDS IN BRANCH PARAMETERS");
	}
	// The rowsets are returned live; callers must rewind them again after reading, as the checks
	// in getAccVal do.
	htblAccValReturn.put("ACCOUNTMASTER",rsAccMast);
	htblAccValReturn.put("SCHEMEDEFINITIONS",rsSchmeDef);
	htblAccValReturn.put("BRANCHPARAMETERS",rsBrnPrm);
	return htblAccValReturn;
	}finally{
		dataCtlr = null;
	}
	}//end of getAllValues()

	/**
	 * Returns the CashSI value of the last matching TDintrstSIDetail row. With no row it throws an
	 * EJBException whose text states that the interest is not paid by cash.
	 */
	public String getCashSI(String strAccBank,String strAccBranch,long lngAccountISN)throws Exception{
		String strSqlSI          =
		"\tselect CashSI from TDintrstSIDetail where  "+
		"Bank='"+sqlString(strAccBank)+"'  and Branch='"+sqlString(strAccBranch)+"'  and "+
		" AccountISN = "+lngAccountISN+" ";

		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rsSI =null;
		try{
			rsSI=dataCtlr.getRowSet(strSqlSI);
			rsSI.beforeFirst();
			String strCashSI = "";
			// The loop runs through every row first, so the value returned is the last row's
			// CashSI.
			while(rsSI.next()){
				strCashSI =rsSI.getString("CashSI");
			}
			rsSI.beforeFirst();
			try{
				// Emptiness is tested after the loop; an empty rowset reaches the throw while
				// strCashSI is still empty.
				if (rsSI.next()){
					rsSI.beforeFirst();
					return strCashSI;
				}
				else{
					throw new Exception("No Record Found");
				}

			}catch(Exception exc){
				throw new EJBException("The interest in respect of entered account Number is not by Cash. Please enter correct Account Number.");
			}
		}finally{
			dataCtlr = null;
			rsSI = null;
		}
	}//getCashSI

	/**
	 * Reads the account's identity, ISN and cash interest from AccountMaster into a Hashtable
	 * whose keys end in Acc. With several matches the last row wins; with none the method throws,
	 * even though the table is built first.
	 */
	public Hashtable getInterestAmount(Hashtable htblAccount)throws Exception{

			Hashtable htblAccDet =null;
			String strAccBank       	= (String)htblAccount.get("strBank");
			String strAccBranch     	= (String)htblAccount.get("strBranch");
			String strAccModule     	= (String)htblAccount.get("strModule");
			String strAccScheme     	= (String)htblAccount.get("strScheme");
			String strAccAccountno     	= (String)htblAccount.get("strAccountNo");
			
			//Query For Getting Details From AccountMaster.
			String strSqlAcMast			= "";
			

			strSqlAcMast				=" Select * from AccountMaster  where Bank='"+sqlString(strAccBank)+"' and "+
										" Branch='"+sqlString(strAccBranch)+"' and Module='"+sqlString(strAccModule)+"' and  "+
										" Scheme='"+sqlString(strAccScheme)+"' and AccountNo='"+sqlString(strAccAccountno)+"'  ";

			
			DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
			RowSet rsAct =null;
			RowSet rsAct1 =null;
			String strActBnk="";
			String strActBranch="";
			String strActModule="";
			String strActScheme="";
			String strActAccountNo="";
			String strActCustomerId="";
			String strActParticulars="";
			double dblCashInt=0.0;
			long   lngAccIsan=0;
			
			try{
			    rsAct=dataCtlr.getRowSet(strSqlAcMast);
			 		
				rsAct.beforeFirst();
				// Each matching row overwrites the locals, so only the last row's values reach the
				// table.
				while(rsAct.next())
				{	
					                strActBnk=rsAct.getString("Bank");
									strActBranch=rsAct.getString("Branch");
									strActModule=rsAct.getString("Module");
									strActScheme=rsAct.getString("Scheme");
									strActAccountNo=rsAct.getString("ACCOUNTNO");
									strActCustomerId=rsAct.getString("CustomerID");
									lngAccIsan=rsAct.getLong("ACCOUNTISN");									
									dblCashInt=rsAct.getDouble("CASHINTEREST");
									
				}
			
					// The table is filled before the emptiness check, so with no row it would hold
					// the initial empty strings and zeros, but the throw below stops it from being
					// returned.
					htblAccDet = new Hashtable();
					
					htblAccDet.put("strBankAcc",strActBnk);
					htblAccDet.put("strBranchAcc",strActBranch);
					htblAccDet.put("strModuleAcc",strActModule);
					htblAccDet.put("strSchemeAcc",strActScheme);
					htblAccDet.put("strAccNoAcc",strActAccountNo);
				    htblAccDet.put("lngAccNoISNAcc",new Long(lngAccIsan));
					htblAccDet.put("dbCashIntAcc",new Double(dblCashInt));			
				
				
				// The rewind lets the probe next() below test whether any row exists at all.
				rsAct.beforeFirst();
				

				try{
					if (rsAct.next() ){
					
						
					rsAct.beforeFirst();
				   						
					}
					else{
						throw new Exception("No Record Found");
					}

				}catch(Exception exc){

					throw new EJBException("The interest in respect of entered account Number is not by Cash. Please enter correct Account Number.");
				}

		    }finally{
		    	dataCtlr = null;
		    	rsAct1 =null;
			}
				
		return htblAccDet;
				
		}//Account Check method

	/**
	 * Returns MAINCODE and SUBCODE from AcMIScodes for the account ISN; with several rows the last
	 * pair wins. Throws an EJBException when no row exists.
	 */
	public Hashtable getCode(long lngAccountISN)throws Exception{
		Hashtable htblAccDet =new Hashtable();
		String strSqlMainCode =
		"Select MainCode,SubCode from AcMIScodes where "+
		"AccountISN = "+lngAccountISN+" ";
		RowSet rsMainCode = null;
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();		
		try{
		 rsMainCode= dataCtlr.getRowSet(strSqlMainCode);
		 rsMainCode.beforeFirst();

			// Each row overwrites both keys, so the table never holds more than one pair.
			while(rsMainCode.next()){
				String strMainCode=rsMainCode.getString("MainCode");
				String strSubCode=rsMainCode.getString("SubCode");
				htblAccDet.put("MAINCODE",strMainCode);
				htblAccDet.put("SUBCODE",strSubCode);
			}
			rsMainCode.beforeFirst();
			try{
				if (rsMainCode.next()){
					rsMainCode.beforeFirst();
					return htblAccDet;
				}
				else{
					throw new Exception("No Record Found");
				}
			}catch(Exception exc){
				throw new EJBException("The e in respect of entered account Number is not by Cash. Please enter correct Account Number.");
			}
		}finally{
			rsMainCode = null;
			dataCtlr = null;
		}
	}//getCode

	/**
	 * Looks up the TDS threshold and rate for a bank and TDS category and splits an interest
	 * amount into TDS and payable parts. If several TDSRateMaster rows match, the last row's limit
	 * and rate are used. The returned table always holds THRESHOLDLIMIT, TDSRATE and
	 * PAYABLEAMOUNT, and holds TDSAMOUNT only when tax applies.
	 */
	public Hashtable getThresoldLimit(String strBank,String strTDSCategory,double dblIntAmt)throws Exception{
			Hashtable htblTDSInt =new Hashtable();
			double dblThrshLimit=0.00;
			double dblTdsRate=0.00;
			double Pyblamt=0.00;
			double dblTDSAmt=0.00;
			double dblHundred=100.00;
			  
	  		String strSqlThresh ="SELECT THRESHOLDLMT,TDSRATE  FROM TDSRateMaster  where BANK='"+sqlString(strBank)+"'and TDSCATEGORY='"+sqlString(strTDSCategory)+"'";
															  				
			DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
			RowSet rsThresh=null;
			try{
				rsThresh=dataCtlr.getRowSet(strSqlThresh);
					
				try{
					if (rsThresh.next()){
						rsThresh.beforeFirst();
					}
					else{
							throw new Exception("No Record Found");
					}
				}catch(Exception exc){
					throw new EJBException("Account TDSCatagory value not present in TDS Rate master");
				}		
			
				// The rewind undoes the probe next() above so that the loop reads every row.
				rsThresh.beforeFirst();
				while(rsThresh.next())
				{	
				dblThrshLimit=rsThresh.getDouble("THRESHOLDLMT");
				dblTdsRate=rsThresh.getDouble("TDSRATE");
		
					htblTDSInt.put("THRESHOLDLIMIT",new Double(dblThrshLimit));
					htblTDSInt.put("TDSRATE",new Double(dblTdsRate));
				}
			
				// The test is strict, so interest exactly at the limit pays no TDS. Example:
				// interest 12000, limit 10000 and rate 10 give TDSAMOUNT 1200 and PAYABLEAMOUNT
				// 10800; interest 8000 gives PAYABLEAMOUNT 8000 and no TDSAMOUNT key.
				if(dblIntAmt>dblThrshLimit){
					dblTDSAmt=(dblIntAmt*dblTdsRate)/dblHundred;
					
					htblTDSInt.put("TDSAMOUNT",new Double(dblTDSAmt));
					htblTDSInt.put("PAYABLEAMOUNT",new Double(dblIntAmt-dblTDSAmt));
				}
				else{
				
						htblTDSInt.put("PAYABLEAMOUNT",new Double(dblIntAmt));
				}
			return htblTDSInt;
			}finally{
				rsThresh = null;
				dataCtlr = null;
			}
	  }// getthreshold

/**
 * Runs DataCtlr's numbered query 444 with bank, branch, transaction type and payment mode, all
 * bound as strings in that order. It returns the resulting rowset rewound, or throws when the
 * query returns no rows.
 */
public RowSet getVoucherHeader(DHash dHash)throws Exception{
		String strBank=dHash.getString("strBank");
		String strBranch=dHash.getString("strBranch");
		String strTxnType=dHash.getString("strTxnType");
		String strPaymentMode=dHash.getString("strMode");
		RowSet rsVouchHea = null;
		int queryId =444;  
		String vPkgCriteria[] = null;     
		Vector vInputValuesForQry = new Vector();
		Vector vInputDataTypeForQry =null;
		vInputDataTypeForQry = new Vector();
		
		vInputDataTypeForQry.addElement("String");
		vInputDataTypeForQry.addElement("String");
		vInputDataTypeForQry.addElement("String");
		vInputDataTypeForQry.addElement("String");
		vInputValuesForQry.addElement(strBank);
		vInputValuesForQry.addElement(strBranch);
		vInputValuesForQry.addElement(strTxnType);
		vInputValuesForQry.addElement(strPaymentMode);
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		
		try{
			// The type and value vectors are matched by position, so their order must follow the
			// parameter order of the query.
			rsVouchHea=dataCtlr.getRowSet(queryId,vInputDataTypeForQry,vInputValuesForQry);
			try{
				if (rsVouchHea.next()){
					rsVouchHea.beforeFirst();
					// The rowset is returned rewound; setting rsVouchHea to null in the finally
					// block does not change the value already chosen for return.
					return rsVouchHea;
				}
				else{
					throw new Exception("No Record Found");
				}
			}catch(Exception exc){
				throw new EJBException("Records Not available in Voucher Head for Bank :"+strBank);
			}
		}finally{
			rsVouchHea = null;
			vPkgCriteria = null;
			vInputValuesForQry = null;
			vInputDataTypeForQry = null;
			dataCtlr = null;
		}
	}

/**
 * Calls DataCtlr's numbered procedure 9095 with bank, branch, business date, action, user and
 * account ISN, and returns the Hashtable the procedure call produces.
 */
public Hashtable authIntPaymentMark(DHash dhash) throws Exception{
		String strBank       	= dhash.getString("strBank");
		String strBranch     	= dhash.getString("strBranch");		
		// strCurrentDate is read as a plain Object and declared to DataCtlr as a Date, so the
		// DHash must hold a date value under that key.
		Object dtCurrent =dhash.get("strCurrentDate");
		String status		= dhash.getString("strAction");
		String user			= dhash.getString("user");
		long lngACISN       	= dhash.getLong("lngAccountISN");

		int queryId =9095;
		Vector vPkgCriteria = new Vector();
		
		Vector vInputDataType =new Vector();

		vInputDataType.addElement("String");
		vInputDataType.addElement("String");
		vInputDataType.addElement("Date");
		vInputDataType.addElement("String");
		vInputDataType.addElement("String");
		vInputDataType.addElement("long");
		
		vPkgCriteria.addElement(strBank);
		vPkgCriteria.addElement(strBranch);
		vPkgCriteria.addElement(dtCurrent);
		vPkgCriteria.addElement(status);
		vPkgCriteria.addElement(user);
		vPkgCriteria.addElement(new Long(lngACISN));

		Hashtable htblAuthIntPayCtlr = new Hashtable();
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		
		try{
		System.out.println("########## 111 : "+dhash.getString("strBank"));
		System.out.println("########## 222 : "+dhash.getString("strBranch"));
		System.out.println("########## 222rr : "+dhash.get("strCurrentDate"));
		System.out.println("########## 333 : "+dhash.getString("strAction"));
		System.out.println("########## 444 : "+dhash.getString("user"));
		System.out.println("########## 555 : "+dhash.getLong("lngAccountISN"));
		// The value and type vectors must list the parameters in the same order: bank, branch,
		// date, action, user, account ISN.
		htblAuthIntPayCtlr=dataCtlr.callProcedure(queryId,vInputDataType,vPkgCriteria);
		}
		catch(Exception exp){
		// Any failure is reported only as "Authorisation Failed"; the underlying cause is not
		// passed on.
		throw new EJBException("Authorisation Failed");
		}
		finally{
		dataCtlr = null;
		vPkgCriteria = null;
		vInputDataType= null;
		}
		return htblAuthIntPayCtlr;
		
	}// authPayInt	


/**
 * Clears the account's cash interest by setting CASHINTEREST to 0 for the account named by
 * strBank, strBranch, strModule, strScheme and strAccountNo, and returns the number of rows
 * updated. A count of 0 means no account matched; the method does not throw in that case.
 */
public int updateAccForIntPaymentMark(DHash dhash) throws Exception{

		
		String strBankUpdDHash       = dhash.getString("strBank");
		String strbranchUpdDHash     = dhash.getString("strBranch");
		String strModuleUpdDHash     = dhash.getString("strModule");
		String strSchemeUpdDHash     = dhash.getString("strScheme");
		String strAccNoUpdDHash      = dhash.getString("strAccountNo");

		// The update does not depend on the current value, so running it twice leaves the same
		// result.
		String strSqlPayInt= 
						"Update AccountMaster SET CASHINTEREST = 0  "+ 
						"where BANK = '"+sqlString(strBankUpdDHash)+"'  and BRANCH = '"+sqlString(strbranchUpdDHash)+"'"+
						" and MODULE = '"+sqlString(strModuleUpdDHash)+"' and SCHEME = '"+sqlString(strSchemeUpdDHash)+"'"+
						" and ACCOUNTNO = '"+sqlString(strAccNoUpdDHash)+"'";
	
		
		int updCount=0;
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try{
			updCount=dataCtlr.updateRecord(strSqlPayInt);
		}finally{
			strSqlPayInt = null;
			dataCtlr = null;
		}
		return updCount;
		
	}//getupdAccount.



/**
 * Adds dblPyblAmt to SHADOWBALCREDIT of the account named by the New keys (strModuleNew,
 * strSchemeNew, strAccountNoNew) under strBank and strBranch, and returns the number of rows
 * updated. For example, a shadow credit of 500 plus a payable of 250 becomes 750.
 */
public int UpdateAcctForTDIntpaymentMarkNew(DHash dhash)throws Exception{
	

		String strBankUpdDHash  	 = dhash.getString("strBank");
		String strBranchUpdDHash     = dhash.getString("strBranch");
		String strModuleUpdDHash	 = dhash.getString("strModuleNew");
		String strSchemeUpdDHash     = dhash.getString("strSchemeNew");
		String strAccNoUpdDHash      = dhash.getString("strAccountNoNew");
		double dblDeponNew           = dhash.getDouble("dblPyblAmt");
		
		// The increment is done in SQL, so the current balance is never read into Java first; each
		// call adds the amount again.
		String strSelAmt="Update AccountMaster SET SHADOWBALCREDIT = SHADOWBALCREDIT + "+dblDeponNew+""+
						 " where BANK = '"+sqlString(strBankUpdDHash)+"'"+
						 "  and BRANCH = '"+sqlString(strBranchUpdDHash)+"' and MODULE = '"+sqlString(strModuleUpdDHash)+"'"+
						 " and SCHEME = '"+sqlString(strSchemeUpdDHash)+"' and ACCOUNTNO = '"+sqlString(strAccNoUpdDHash)+"'";
						
		int updCo=0;
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try{
			updCo=dataCtlr.updateRecord(strSelAmt);
		}finally{
			strSelAmt =null;
			dataCtlr = null;
		}
		return updCo;
	}


/**
 * Fetches voucher header rows for one account, customer, transaction type and batch through
 * DataCtlr's numbered queries. It throws when no row is found.
 */
public RowSet getVoucherHeaderDetails(DHash dHash)throws Exception{
	
		String strBank=dHash.getString("strBank");
		String strBranch=dHash.getString("strBranch");
		String strTxnType=dHash.getString("strTxnType");
		String strPaymentMode=dHash.getString("strMode");
		long lngAccountISN = dHash.getLong("lngAccountISN");
		String strCustomerId = dHash.getString("strCustomerID");
		long lngBatchNo = dHash.getLong("lngBatchNo");
		RowSet rsVouchHea = null;
		int queryId =445;  
		// Mode T or R selects query 446, and any other mode query 445. Both take the same six
		// parameters in the same order.
		if(strPaymentMode.equals("T") || strPaymentMode.equals("R")){
			queryId=446;
		}
		String vPkgCriteria[] = null;     
		Vector vInputValuesForQry = new Vector();
		Vector vInputDataTypeForQry =null;
		vInputDataTypeForQry = new Vector();
		
		vInputDataTypeForQry.addElement("String");
		vInputDataTypeForQry.addElement("String");
		vInputDataTypeForQry.addElement("long");
		vInputDataTypeForQry.addElement("String");
		vInputDataTypeForQry.addElement("String");
		vInputDataTypeForQry.addElement("long");
		
		vInputValuesForQry.addElement(strBank);
		vInputValuesForQry.addElement(strBranch);
		// The account ISN and batch number are passed as strings although their type entries say
		// long.
		vInputValuesForQry.addElement(String.valueOf(lngAccountISN));
		vInputValuesForQry.addElement(strCustomerId);
		vInputValuesForQry.addElement(strTxnType);
		vInputValuesForQry.addElement(String.valueOf(lngBatchNo));
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		
		try{
			rsVouchHea=dataCtlr.getRowSet(queryId,vInputDataTypeForQry,vInputValuesForQry);
			try{
				if (rsVouchHea.next()){
					rsVouchHea.beforeFirst();
					return rsVouchHea;
				}
				else{
					throw new Exception("No Record Found");
				}
			}catch(Exception exc){
				throw new EJBException("Records Not available in table Voucher Head For Bank"+strBank);
			}
		}finally{
			rsVouchHea = null;
			vPkgCriteria = null;
			vInputValuesForQry= null;
			vInputDataTypeForQry = null;
			dataCtlr = null;
		}
	}
	
/**
 * Resolves two general-ledger ISNs of a bank into full account descriptions. The first becomes the
 * IA keys and the second the TA keys, the same names getAcctDetails produces and the batch methods
 * read. Each lookup must find a row, and only the first row is used.
 */
public Hashtable getAccounts(long intTrfrGLIsn,long intTrfrGLIsnTax,String strBnk)throws Exception{			
		
		String strBankIA="";
		String strBranchIA ="";
		String strModuleIA ="";
		String strSchemeIA=""; 
		String strAccountNoIA="";
		long lngAccountISNIA=0;
		String strCurrcodeIA="";
		String strBankTA="";
		String strBranchTA="";
		String strModuleTA ="";
		String strSchemeTA=""; 
		String strAccountNoTA="";
		long lngAccountISNTA=0;
		String strCurrcodeTA="";
		Hashtable htblReturn = new Hashtable();
		// The first ISN is expected to be the interest ledger account; its row fills the IA keys.
		String strTaxQue="SELECT Bank,Branch,Module,Scheme,AccountNo,ACCOUNTISN,CURRENCYCODE FROM generalledger where accountisn="+intTrfrGLIsn+"and BANK='"+sqlString(strBnk)+"'";

		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rsTax=null;
		RowSet rsGnLedg=null;
		try{
			rsTax = dataCtlr.getRowSet(strTaxQue);
			try{
				if (rsTax.next()){
					rsTax.beforeFirst();
				}
				else{
					throw new Exception("No Record Found");
				}
			}
			catch(Exception exc){
				throw new EJBException("Records Not available in table generalledger table for InterestAcctISN");
			}
			
			// Unlike getAcctDetails, only the first row is read here rather than the last.
			rsTax.beforeFirst();
			rsTax.next();
			
			strBankIA      =rsTax.getString("BANK");
			strBranchIA    =rsTax.getString("BRANCH");
			strModuleIA    =rsTax.getString("MODULE");
			strSchemeIA    =rsTax.getString("SCHEME");
			strAccountNoIA =rsTax.getString("ACCOUNTNO");			
			lngAccountISNIA=rsTax.getLong("ACCOUNTISN");
			strCurrcodeIA  =rsTax.getString("CURRENCYCODE");
			
			htblReturn.put("strBankIA",strBankIA);
			htblReturn.put("strBranchIA",strBranchIA);
			htblReturn.put("strModuleIA",strModuleIA);
			htblReturn.put("strSchemeIA",strSchemeIA);
			htblReturn.put("strAccountNoIA",strAccountNoIA);
			htblReturn.put("lngAccountISNIA",new Long(lngAccountISNIA));
			htblReturn.put("strCurrcodeIA",strCurrcodeIA);	
			
			// The second ISN is looked up the same way for the tax account.
			String strIntGnLedger="SELECT Bank,Branch,Module,Scheme,AccountNo,ACCOUNTISN,CURRENCYCODE FROM generalledger where accountisn="+intTrfrGLIsnTax+"and BANK='"+sqlString(strBnk)+"'";
					rsGnLedg = dataCtlr.getRowSet(strIntGnLedger);
					try{
						if (rsGnLedg.next()){
							rsGnLedg.beforeFirst();
						}
						else{
							throw new Exception("No Record Found");
						}
					}
					catch(Exception exc){
						throw new EJBException("Records Not available in table generalledger table for IntTAXAcctISN");
					}
		
					rsGnLedg.beforeFirst();
					rsGnLedg.next();
					
					strBankTA      =rsGnLedg.getString("BANK");
					strBranchTA    =rsGnLedg.getString("BRANCH");
					strModuleTA    =rsGnLedg.getString("MODULE");
					strSchemeTA    =rsGnLedg.getString("SCHEME");
					strAccountNoTA =rsGnLedg.getString("ACCOUNTNO");
					lngAccountISNTA=rsGnLedg.getLong("ACCOUNTISN");
					strCurrcodeTA  =rsGnLedg.getString("CURRENCYCODE");

					htblReturn.put("strBankTA",strBankTA);
					htblReturn.put("strBranchTA",strBranchTA);
					htblReturn.put("strModuleTA",strModuleTA);
					htblReturn.put("strSchemeTA",strSchemeTA);
					htblReturn.put("strAccountNoTA",strAccountNoTA);
					htblReturn.put("lngAccountISNTA",new Long(lngAccountISNTA));
					htblReturn.put("strCurrcodeTA",strCurrcodeTA);
					return htblReturn;
			}finally{
				rsTax = null;
				rsGnLedg = null;
				dataCtlr = null;
			}
	}
/**
 * Claims a token like getModeCash, but takes the lookup table and authorisation flag from the
 * caller. It returns the token number passed in whether or not the update ran.
 */
public int getTokens(int intToken,Hashtable htblToken,boolean autho)throws Exception{
			int intToken1=0;
			boolean blnSelRec=false;
			TokenCtlr monitor = ((TokenCtlrHome)EJBHomeCache.getHome("TokenCtlr")).create();
			try{			
				blnSelRec = monitor.getUserTokenInfoForTokenEntry(intToken,htblToken,autho);
				// The update runs only when the lookup reports a match, and the update's own
				// result is not used.
				if(blnSelRec ==true ){
					monitor.updateTokenForTokenEntry(intToken, htblToken,autho);	
				}
			}
			catch(Exception e){
				throw new EJBException(e.getMessage());
			}
			finally{
				monitor = null;
			}
			// The result carries no success information; failures surface only as EJBExceptions.
			return (intToken);
	
	}
	

	/**
	 * Loads the batch records needed before a payment can be re-posted or viewed. In mode C it
	 * also returns the cash batch's token and linked transfer batch number. The list holds token,
	 * transfer batch and rowset in mode C, and token 0 and rowset in any other mode, so callers
	 * must index by mode.
	 */
	public ArrayList getTransDetails(DHash dHash) throws Exception{
		ArrayList alReturn = new ArrayList();
		String strUserID = "";
		String strOfficerID = "";
		String strBank=dHash.getString("strBank");
		String strBranch=dHash.getString("strBranch");
		// strCurrentDate must hold a java.sql.Date, because of the cast here.
		java.util.Date dtCurrentDay=(Date)dHash.get("strCurrentDate");
		long lngBacthNo = dHash.getLong("lngBatchNo");
		String strMode=dHash.getString("strMode");
		long lngToken = 0;
		long lngTfrBatNoFrmCsh = 0;
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		Vector vInputTypeForQry = new Vector();
		Vector vInputDataForQry = new Vector();
		int queryId = 0;
		try{
			// Mode C uses query 1006 with bank, branch, date and batch number in that order.
			if(strMode.equals("C")){
				queryId = 1006;
				vInputTypeForQry.add("String");
				vInputTypeForQry.add("String");
				vInputTypeForQry.add("Date");
				vInputTypeForQry.add("long");
				vInputDataForQry.add(strBank);
				vInputDataForQry.add(strBranch);
				vInputDataForQry.add(dtCurrentDay);
				vInputDataForQry.add(new Long(lngBacthNo));
				//Extract Token no from Batch Details
				String strGetTokenNo = " Select * from CASHTXNBATCHHDR  where  BATCHNO ="+lngBacthNo+" and BANK=? and BRANCH=?";
				Vector vTokenTypes = new Vector();
				vTokenTypes.add("String");
				vTokenTypes.add("String");
				Vector vTokenData = new Vector();
				vTokenData.add(strBank);
				vTokenData.add(strBranch);
				RowSet rsTokenInfo = dataCtlr.getRowSet(strGetTokenNo,vTokenTypes,vTokenData);
				try{
					if (rsTokenInfo.next()){
						rsTokenInfo.beforeFirst();
					}
					else{
						throw new Exception("No Record Found");
					}
				}
				catch(Exception exc){
					throw new EJBException("Token No. not found in CASHTXNBATCHHDR enter proper Batch No");
				}
				rsTokenInfo.beforeFirst();		
				
				// Only the first header row supplies TOKENNO and XFRBATCHNO.
				if(rsTokenInfo.next()){
				lngToken=rsTokenInfo.getLong("TOKENNO");
				lngTfrBatNoFrmCsh = rsTokenInfo.getLong("XFRBATCHNO");
				}
				// The token and linked transfer batch are added before the rowset, so they occupy
				// positions 0 and 1.
				alReturn.add(new Long(lngToken));
				alReturn.add(new Long(lngTfrBatNoFrmCsh));
			}
			else{
				// Any other mode uses query 341, whose batch number comes before the date, and it
				// records no token.
				queryId = 341;
				vInputTypeForQry.add("String");
				vInputTypeForQry.add("String");
				vInputTypeForQry.add("long");
				vInputTypeForQry.add("Date");
				vInputDataForQry.add(strBank);
				vInputDataForQry.add(strBranch);
				vInputDataForQry.add(new Long(lngBacthNo));	
				vInputDataForQry.add(dtCurrentDay);
				alReturn.add(new Long(lngToken));
			}
			
			// Both modes finish with the same emptiness check; no matching rows ends the call with
			// a prompt for a proper batch number.
			RowSet rsTokenRecord = dataCtlr.getRowSet(queryId,vInputTypeForQry,vInputDataForQry);
			try{
				if (rsTokenRecord.next()){
					rsTokenRecord.beforeFirst();
				}
				else{
					throw new Exception("No Record Found");
				}
			}
			catch(Exception exc){
				throw new EJBException("No Records Found pls enter proper Batch No");
			}
			
			// The rowset is always the last element of the list.
			alReturn.add(rsTokenRecord);
			return alReturn;
		}finally{
			dataCtlr = null;
			vInputTypeForQry = null;
			vInputDataForQry = null;
			dataCtlr = null;
		}

	}
	
	/**
	 * Runs a complete TD interest payment posting from a prepared list. Element 0 is the DHash
	 * that collects batch numbers and is returned. In mode C, elements 1 to 4 are the cash batch
	 * table, the transfer table, the voucher table and the token table. In any other mode,
	 * elements 1 and 2 are the transfer table and the voucher table.
	 */
	public DHash getTransDetails(ArrayList alData,String strMode) throws Exception{
	
		Hashtable htblTrBatch = new Hashtable();
		DHash dhash = (DHash)alData.get(0);
		TokenCtlr tokenctlr = ((TokenCtlrHome)EJBHomeCache.getHome("TokenCtlr")).create(); 
		try{
			if(strMode.equals("C")){
				htblTrBatch = (Hashtable)alData.get(1);
				System.out.println(" at this point ======== Cash 1 htblTrBatch :"+htblTrBatch);
				// The cash batch is posted first, because its number must be written into the
				// voucher as BATCHNO before the voucher row is inserted.
				Hashtable htblCashBt = this.getCashBatchHdr(htblTrBatch);
				System.out.println("****1111");
				long lngCashBatchNo = ((Long)htblCashBt.get("lngTrBchNo")).longValue();
				System.out.println("****2222");
				
				Hashtable htblTrData = (Hashtable)alData.get(2);
				Hashtable htblAcctDet = (Hashtable)alData.get(3);
				// The cash batch number is also recorded in the DHash as lngCsBchNo so the caller
				// can show it.
				htblAcctDet .put("BATCHNO",new Long(lngCashBatchNo));	
				dhash.putLong("lngCsBchNo",lngCashBatchNo);
				System.out.println(" at this point ======== 2");
				this.addRecVoucherHeaderTDIntPayment(htblAcctDet);
				System.out.println(" at this point ======== 3");
				// The interest and TDS entries go into the transfer batch named in htblTrData.
				// getTotalAmount then refreshes that batch's totals, so it must run after all the
				// lines are added.
				this.getTfrCshHdrMustForTDPaymentMark(htblTrData);
				System.out.println(" at this point ======== 4");
				this.getTotalAmount(htblTrData);
				Hashtable htblToken = (Hashtable)alData.get(4);
				// The token table must hold intToken as a Long. The token is marked with the
				// authorisation flag set to true as the final step of the cash path.
				long lngToken = ((Long)htblToken.get("intToken")).longValue();
				System.out.println(" at this point ======== 5");
				// Because the token is updated last, a failure in any earlier step leaves the
				// token unmarked.
				tokenctlr.updateTokenForTokenEntry(lngToken,htblToken,true);
				
			}else{
				htblTrBatch = (Hashtable)alData.get(1);
				System.out.println(" at this point ======== Transfer 1 htblTrBatch :"+htblTrBatch);
				// A transfer batch number is allocated when htblTrBatch carries 0 under
				// lngTrBchNo.
				Hashtable htblTrOut=this.getTfrBatchHdrForTDPaymentMark(htblTrBatch);
				
				long lngTfrBatchNo = ((Long)htblTrOut.get("lngTrBchNo")).longValue();
				
				Hashtable htblAcctDet = (Hashtable)alData.get(2);
				
				htblAcctDet .put("XFRBATCHNO",new Long(lngTfrBatchNo));
				dhash.putLong("lngTrBchNoGot",lngTfrBatchNo);
				// The number is written back into htblTrBatch so the following postings and the
				// totals run against the same batch.
				htblTrBatch.put("lngTrBchNo",new Long(lngTfrBatchNo));
				System.out.println(" at this point ======== 2");
				this.addRecVoucherHeaderTDIntPayment(htblAcctDet);
				System.out.println(" at this point ======== 3");
				this.getTfrCshHdrMustForTDPaymentMark(htblTrBatch);
				System.out.println(" at this point ======== 4");
				this.getTotalAmount(htblTrBatch);
				System.out.println(" at this point ======== 5");
				// Last, the paid amount is added to the target account's shadow credit, using the
				// New keys and dblPyblAmt taken from the DHash.
				this.UpdateAcctForTDIntpaymentMarkNew(dhash);
			}

		}catch(Exception e){
			// Any failure in either path reaches the caller as an EJBException with the original
			// message. Steps that completed before the failure are not undone here.
			throw new EJBException(e.getMessage());
		}finally{
			htblTrBatch = null;
			tokenctlr = null;
		}


		return dhash;
	}
	
/**
 * Posts a remittance-style payment. The instrument type chosen in the DHash decides which account
 * receives the transfer line; the voucher, interest, totals and shadow-balance steps then follow
 * as in the transfer path of getTransDetails. Element 0 of the list is the DHash, element 1 the
 * transfer table and element 2 the voucher table.
 */
public DHash doRemitTransaction(ArrayList alData,String paymentMode) throws RemoteException,Exception {
	Hashtable htblTrBatch = (Hashtable)alData.get(1);
	DHash dh = (DHash)alData.get(0);
	//Find the account parameters maintained corresponding to instrument type
	String bank = (String)htblTrBatch.get("strBank");
	// The instrument code comes from the DHash while the bank comes from the transfer table.
	String instrumentCode = dh.getString("strInstrumentCode");
	// findInstrumentType throws a DMEjbException when the bank has no such instrument, so nothing
	// is posted in that case.
	InstrumentType instrType = findInstrumentType(bank,instrumentCode);
	String module = instrType.getInstrumentModule();
	String scheme = instrType.getInstrumentScheme();
	String acctNo = instrType.getInstrumentAcctNo();
	long instrGlIsn = instrType.getInstrumentGlIsn();
	boolean isTdPayMark = false;
	
	//Add the parameters required into the hashtable.
	htblTrBatch.put("strModuleAM",module);
	// The AM keys are replaced by the instrument's module, scheme, account number and GL ISN, so
	// the transfer line posts to that account; the bank and branch AM keys keep their input
	// values.
	htblTrBatch.put("strSchemeAM",scheme);
	htblTrBatch.put("strAccountNoAM",acctNo);
	htblTrBatch.put("lngAccountISNAM",new Long(instrGlIsn));
	// The transaction type is set to R regardless of what the caller supplied.
	htblTrBatch.put("strTxnType","R");
	htblTrBatch.put("instrumentCode",instrumentCode);

	
	// paymentMode makes getTfrBatchHdrForTDPaymentMark use instrumentCode as the instrument type.
	htblTrBatch.put("paymentMode",paymentMode);

	// The batch number is allocated here when the input holds 0, and the returned number is used
	// by every later step.
	Hashtable htblTrOut=this.getTfrBatchHdrForTDPaymentMark(htblTrBatch);
	
	long lngTfrBatchNo = ((Long)htblTrOut.get("lngTrBchNo")).longValue();
	
	Hashtable htblAcctDet = (Hashtable)alData.get(2);
	
	// The voucher receives the transfer batch number as XFRBATCHNO.
	htblAcctDet .put("XFRBATCHNO",new Long(lngTfrBatchNo));
	dh.putLong("lngTrBchNoGot",lngTfrBatchNo);
	htblTrBatch.put("lngTrBchNo",new Long(lngTfrBatchNo));
	// With paymentMode present, the voucher row is flagged R whatever the mode value is.
	htblAcctDet.put("paymentMode",paymentMode);
	this.addRecVoucherHeaderTDIntPayment(htblAcctDet);
	
	
	htblTrBatch.put("paymentMode",paymentMode);
	// isTdPayMark is true only for mode R, compared without regard to case. The amount chosen in
	// getTfrCshHdrMustForTDPaymentMark still depends on the strMode key, not on paymentMode.
	if(paymentMode.equalsIgnoreCase("R"))
		isTdPayMark = true;
	

	htblTrBatch.put("isTdPayMark",new Boolean(isTdPayMark));
	// The interest and TDS postings run only after the voucher row exists, in the same order as
	// the transfer path of getTransDetails.
	this.getTfrCshHdrMustForTDPaymentMark(htblTrBatch);

	// Totals are recomputed after every line is in, then the shadow credit is adjusted.
	this.getTotalAmount(htblTrBatch);
	this.UpdateAcctForTDIntpaymentMarkNew(dh);
	return dh;
}
	
/**
 * Finds the instrument type recorded on a transfer batch header and returns its InstrumentType
 * record.
 */
public InstrumentType fetchInstrumentDetail(long lngBatchNo,String bank,String branch) throws java.rmi.RemoteException,Exception{	
		BtchHdrCtlr btchhdrctlr = ((BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr")).create();

		Hashtable htblBatchIAHdrDetails=btchhdrctlr.getTrfrHdrBatchDetails(lngBatchNo,bank,branch);
		String instrCode = "";
		RowSet rsTxnHeader=(RowSet)htblBatchIAHdrDetails.get("rsTxnHdr");
		if(rsTxnHeader !=  null){		
			// first() is false for an empty rowset, which leaves the code at its initial value.
			// Otherwise the loop keeps the INSTRUMENTTYPE of the last header row.
			if(rsTxnHeader.first()){
				rsTxnHeader.beforeFirst();
				while(rsTxnHeader.next()){
					instrCode = rsTxnHeader.getString("INSTRUMENTTYPE");			
				}
			}
		}
		if(rsTxnHeader != null){
			// The rowset taken from the header details is closed here because it is not returned.
			rsTxnHeader.close();
		}
		// The lookup fails with a DMEjbException when no instrument type matches the bank and
		// code.
		return findInstrumentType(bank,instrCode);
}

/**
 * Looks up one InstrumentType by bank and instrument code through a query-by-example on IDataMgr.
 * A SQL error becomes error.fetch.table and a missing record becomes no.recs.in.table, both naming
 * INSTRUMENTTYPES.
 */
private InstrumentType findInstrumentType(String strBank,String strInstrCode) throws RemoteException{
		QueryByExample qbeInstrType = null;
		
		qbeInstrType = new QueryByExample();
		
		// The example object is built from the cached class. Only bank and instrument code are set
		// on it, so those two fields are the match criteria.
		InstrumentType instr = (InstrumentType) qbeInstrType.makeExamplePO(instrumentTypeClass ==null?(instrumentTypeClass = classForName("dm.persist.remit.InstrumentType")):instrumentTypeClass);

		instr.setBank(strBank);
		instr.setInstrumentCode(strInstrCode);
		try{			
			// getPO returns the matching persistent object, or null when nothing matches, which
			// the check below turns into an exception.
			instr = (InstrumentType)createDataMgr().getPO(qbeInstrType);	
		}catch(java.sql.SQLException e){
			Object [] args={"INSTRUMENTTYPES"};
			throw new DMEjbException(new ExCode("error.fetch.table",args),e);
		}
		// A null result means no row matched the example.
		if(instr == null){
			Object [] args={"INSTRUMENTTYPES"};
			throw new DMEjbException(new ExCode("no.recs.in.table",args));
		}
		return instr;
	}

	/**
	 * Obtains a fresh IDataMgr bean through its remote home. Remote and create failures are mapped
	 * to DMEjbExceptions with the remote.call.failed and home.create.failed codes.
	 */
	private IDataMgr createDataMgr() {
		try {
			EJBHomeCache homeCache = new EJBHomeCache();

			// A new EJBHomeCache is made on every call, and the home is located with the server
			// address, port and name held in DMServers.
			IDataMgrHome home = (IDataMgrHome) homeCache.getHome("dm.bean.common.IDataMgrHome",
				"IDataMgr", DMServers.SERVERIP, DMServers.PORTNO,
				DMServers.SERVERNAME);
			return home.create();
		} catch (RemoteException e) {
			throw new DMEjbException(new ExCode("remote.call.failed"));
		} catch (CreateException e) {
			throw new DMEjbException(new ExCode("home.create.failed"));
		}
	}

	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal; for example,
	 * O'Neil becomes O''Neil. Null and quote-free strings come back unchanged, so a null value is
	 * concatenated into the SQL as the text null.
	 */
	private static String sqlString(String value) {
		if (value == null || value.indexOf('\'') < 0) {
			return value;
		}
		// The eight extra slots leave room for a few doubled quotes before the buffer has to grow.
		StringBuffer sb = new StringBuffer(value.length() + 8);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}
	
	/**
	 * No-op lifecycle callback; the bean holds no per-instance resources to release.
	 */
	public void ejbRemove() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void setSessionContext(SessionContext sc) {
	}
	/**
	 * Wraps Class.forName and turns ClassNotFoundException into NoClassDefFoundError, an unchecked
	 * error, so callers such as findInstrumentType need not declare it.
	 */
	public static java.lang.Class classForName(java.lang.String className) {
		try{
			return java.lang.Class.forName(className);
		}catch(java.lang.ClassNotFoundException ex){
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}
}
