/*
 * Serves the general-ledger maintenance screen. getParameters reads the GENERALLEDGER/NEW element
 * of the request XML and checks master access for the bank, then checks record locks. With no lock
 * holder it replies with ledger rows plus the currency, branch, module and scheme lookups and
 * takes locks; otherwise it replies with the ledger rows and the lock holder's details.
 * setParameters inserts a ledger row numbered from BranchParameters.NEXTISN, or modifies one
 * through a GeneralLedger object matched by example. Both public methods put a fresh DataCtlr and
 * XML processors into instance fields that the private query helpers read, and they report errors
 * as exception XML.
 */
package dm.ejb.mmaint;

import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.GeneralLedger;

import java.sql.SQLException;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * A new maintainer should call the public methods one at a time per instance, because the four
 * fields below are overwritten on every call.
 */
public class GL extends Master {
	/**
	 * Set at the start of each public call and read by the private helpers; getParameters nulls
	 * all four in its finally block, so a helper called outside a public call finds null.
	 */
	private DataCtlr dataCtlr;
	private DataCtlrHome dataCtlrHome;
	private XMLProcessor xmlProcessor;
	private MasterXMLProcessor masterXmlProcessor;
	
	public String getParameters(String xml) throws Exception {
		RowSet resultSet = null;
		HashMap masterElements = null;
		HashMap childList = null;
		HashMap masterElements1 = null;
		String refXML = "";
		String branchParamsXML = "";
		String blockParamsXML = "";
		String referenceListXML = "";
		String masterAccessXML = "";
		String loanproductXML="";
		String loanDetailsXML = "";
		String parentBranchName="";
		String buildXMLRecord= "";
		int count = 0;
		String txnName = "";
		String QUERY = "";
		String elm = "";

		// The processors are created before the home lookup so that the catch just below can still
		// build exception XML.
		xmlProcessor = new XMLProcessor();
		masterXmlProcessor = new MasterXMLProcessor();
		
		try{
			dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			dataCtlr = dataCtlrHome.create();
		}catch(Exception e){
			return xmlProcessor.generateExceptionXML(e);
		}

		try{
			xmlProcessor.setParseDoc(xml);
			childList = xmlProcessor.getChildElements("GENERALLEDGER");
			// A request without a NEW child leaves masterElements null, and the containsKey call
			// below then throws into the outer catch, which returns exception XML.
			masterElements = (HashMap)childList.get("NEW");
			String BANK = "";
			String BRANCH = "";
			String DBA = "";
			if (masterElements.containsKey("BANK"))
				BANK = (String)masterElements.get("BANK");
			if (masterElements.containsKey("BRANCH"))
				BRANCH = (String)masterElements.get("BRANCH");
			if (masterElements.containsKey("DBA"))
				DBA = (String)masterElements.get("DBA");
			QUERY = "";
			elm = "";
			count = 0;

			//checking access
			boolean access = valMasterAccess(BANK, "GENERALLEDGER");
			if(!access){
				return xmlProcessor.generateExceptionXML(new Exception("NOMASTERACCESS"));
			}
			// clearLock runs before checkLock on the same elements; the short keys in childTables
			// (BNP, CUR, MOD, SCH) are the same ones later handed to createLock.
			clearLock(masterElements);
			HashMap childTables = new HashMap();
			childTables.put("BNP","BANKPARAMETERS");
			childTables.put("GL", "GENERALLEDGER");
			childTables.put("CUR","CURRENCIES");
			childTables.put("MOD", "MODULETYPES");
			childTables.put("SCH", "SCHEMEDEFINITIONS");
			HashMap childLock = checkLock(masterElements, childTables);
			String groupCode = "";

			// Needs dataCtlr and xmlProcessor set above, and must run before setDatamateDoc starts
			// the reply document.
			String xmlString1 = buildLedgerXML(masterElements);

			xmlProcessor.setDatamateDoc();
			xmlProcessor.setTransaction("GENERALLEDGER");
			
			// No USERCODE in the lock result means no other holder was reported, so the full reply
			// is built; otherwise only the ledger XML goes back with LOCKUSER, LOCKMACHINE and
			// LOCKTRANSACTION attributes.
			if(!childLock.containsKey("USERCODE"))
			{
				// SUPER users get MasterAccess rows with HOMODIFIABLE 'Y' and DBA users rows with
				// 'N'; both comparisons ignore case.
				if(DBA.equalsIgnoreCase("SUPER")) {
					QUERY ="Select * from MasterAccess where Bank='"+escapeLiteral(BANK)+"' AND TableName = 'GENERALLEDGER' AND HOMODIFIABLE='Y'";
				}
				if(DBA.equalsIgnoreCase("DBA")) {
					QUERY ="Select * from MasterAccess where Bank='"+escapeLiteral(BANK)+"' AND TableName = 'GENERALLEDGER' AND HOMODIFIABLE='N'";
				}
				
				resultSet = dataCtlr.getRowSet(QUERY);
				String xmlString2 = masterXmlProcessor.generateMasterAccessXML(xmlString1, resultSet);
				String xmlString3=getCurrenciesXML(masterElements);
				String xmlString4=getBankCurrencyXML(masterElements);
				String xmlString5=getBranchParametersXML(masterElements);
				String xmlString6=getModuleTypesXML(masterElements);
				String xmlString7=getSchemeDefinitionsXML(masterElements);
				String xmlString8=getBankCurrencyDetailsXML(masterElements);
				// The seven fragments go into one reply in this order: access-annotated ledger,
				// currencies, bank currency, branch parameters, module types, schemes, bank
				// currency details.
				String resultXML = xmlProcessor.fetchXML(new String[]{xmlString2,xmlString3,xmlString4,xmlString5,xmlString6,xmlString7,xmlString8});
				// Locks are created only after the whole reply is built, so a failing lookup jumps
				// to the catch without leaving new locks.
				createLock(masterElements, new String[]{"BNP","CUR","MOD","SCH"});
				return resultXML;
			}
			else
			{
				String LOCKUSER = (String)childLock.get("USERCODE");
				String LOCKMACHINE = (String)childLock.get("MACHINEID");
				String LOCKTRANSACTION = (String)childLock.get("TRANSACTION");
				HashMap masterDocAttrs = new HashMap();
				masterDocAttrs.put("LOCKUSER",LOCKUSER);
				masterDocAttrs.put("LOCKMACHINE", LOCKMACHINE);
				masterDocAttrs.put("LOCKTRANSACTION", LOCKTRANSACTION);
				xmlProcessor.setMasterAttributes(masterDocAttrs);
				return xmlProcessor.fetchXML(xmlString1);
			}
		}catch(Exception e){
			e.printStackTrace();
			return xmlProcessor.generateExceptionXML(e);
		}finally{
			// Nulling the fields here means the bean holds no controller or processors between
			// calls.
			dataCtlrHome = null;
			dataCtlr = null;
			xmlProcessor = null;
			masterXmlProcessor=null;
		}
	}


	public String setParameters(String xml) throws Exception {
		String result = "";
		xmlProcessor = new XMLProcessor();
		masterXmlProcessor = new MasterXMLProcessor();

		try{
			dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			dataCtlr = dataCtlrHome.create();
		}catch(Exception e){
			return xmlProcessor.generateExceptionXML(e);
		}
		try{
			xmlProcessor.setParseDoc(xml);
			HashMap masterElements = (HashMap)xmlProcessor.getChildElements("GENERALLEDGER").get("NEW");
			// OPERATION must be present; a missing one throws at the comparison below and comes
			// back as exception XML, and any value other than INSERT or MODIFY returns an empty
			// string.
			String operation = (String)masterElements.get("OPERATION");
			HashMap childElements = new HashMap();
			childElements.put("TABLE","GENERALLEDGER");
			masterElements.put("TABLE", "GENERALLEDGER");
			if (operation.equalsIgnoreCase("INSERT")){
				// OPERATION and DBA are removed so they are not among the columns handed to
				// insertMaster.
				masterElements.remove("OPERATION");
				masterElements.remove("DBA");

				// next() is called without a check, so a bank/branch pair with no BranchParameters
				// row fails at getString and returns exception XML.
				String QUERY1 = "Select NEXTISN from BranchParameters Where Bank ='"+escapeLiteral((String)masterElements.get("BANK"))+"' and BRANCH='"+escapeLiteral((String)masterElements.get("BRANCH"))+"'";
				RowSet resultSet1=dataCtlr.getRowSet(QUERY1);
				resultSet1.next();

				// Example: NEXTISN 41 gives ACCOUNTISN "41", and the update below leaves the
				// column at 42 for the next insert.
				masterElements.put("ACCOUNTISN",resultSet1.getString("NEXTISN"));
				resultSet1 = null;

				// The read and the increment are two separate statements, and the insert runs only
				// after both.
				QUERY1 = "Update BranchParameters Set NextISN= NextISN + 1 where Bank = '"+escapeLiteral((String)masterElements.get("BANK"))+"' and Branch = '"+escapeLiteral((String)masterElements.get("BRANCH"))+"'";
				dataCtlr.updateRecord(QUERY1);

				result = super.insertMaster(masterElements, xml);
				masterElements = null;
				childElements = null;
			}
			else if (operation.equalsIgnoreCase("MODIFY")){
				masterElements.remove("OPERATION");
				masterElements.remove("DBA");
				childElements.put("BANK",(String)masterElements.get("BANK"));
				childElements.put("BRANCH",(String)masterElements.get("BRANCH"));
				childElements.put("MODULE",(String)masterElements.get("MODULE"));
				childElements.put("SCHEME",(String)masterElements.get("SCHEME"));
				childElements.put("ACCOUNTNO",(String)masterElements.get("ACCOUNTNO"));
				GeneralLedger genLedger = new GeneralLedger();
				genLedger.setBank((String)masterElements.get("BANK"));
				genLedger.setBranch((String)masterElements.get("BRANCH"));
				genLedger.setModule((String)masterElements.get("MODULE"));
				genLedger.setAcctNo((String)masterElements.get("ACCOUNTNO"));
				// ACCOUNTISN and OPENINGBALANCE are parsed only when non-empty; a non-numeric
				// value throws NumberFormatException, which the outer catch turns into exception
				// XML.
				if((String)masterElements.get("ACCOUNTISN") != null && ((String)masterElements.get("ACCOUNTISN")).length()>0){
					genLedger.setAcctIsn(Long.parseLong((String)masterElements.get("ACCOUNTISN")));
				}	
				genLedger.setDesc((String)masterElements.get("DESCRIPTION"));
				genLedger.setGlType((String)masterElements.get("GLTYPE"));
				if((String)masterElements.get("OPENINGBALANCE") != null && ((String)masterElements.get("OPENINGBALANCE")).length()>0){
					genLedger.setOpeningBal(Double.parseDouble((String)masterElements.get("OPENINGBALANCE")));
				}
				// Each of the four flag setters is paired with forceUpdate naming that same field;
				// keep the pair together when adding or renaming a flag.
				genLedger.setIsTransactionAllowed(isFlagOn((String)masterElements.get("TXNALLOWED")));
				genLedger.forceUpdate("isTransactionAllowed");
				genLedger.setIsDailyProducts(isFlagOn((String)masterElements.get("DAILYPRODUCTS")));
				genLedger.forceUpdate("isDailyProducts");
				genLedger.setCurrencyCode((String)masterElements.get("CURRENCYCODE"));
				genLedger.setIsLedgerContraHead(isFlagOn((String)masterElements.get("LEDGERCONTRAHEAD")));
				genLedger.forceUpdate("isLedgerContraHead");
				genLedger.setIsCalcBalance(isFlagOn((String)masterElements.get("CALCBALANCE")));
				genLedger.forceUpdate("isCalcBalance");
				genLedger.setTypeOfBalance((String)masterElements.get("TYPEOFBALANCE"));
				// genLedger carries the new values while genLedger1, made from qpo, carries the
				// match keys bank, branch, module, scheme and account number; SCHEME is set only
				// on the example, not on genLedger.
				QueryByExample qpo = new QueryByExample();
				// The class object is loaded on the first MODIFY and kept in the static field for
				// later calls.
				GeneralLedger genLedger1 = (GeneralLedger)qpo.makeExamplePO((generalLedgerClass==null?(generalLedgerClass=loadClass("dm.persist.accounts.GeneralLedger")):generalLedgerClass));
				genLedger1.setBank(genLedger.getBank());
				genLedger1.setBranch(genLedger.getBranch());
				genLedger1.setModule(genLedger.getModule());
				genLedger1.setScheme((String)masterElements.get("SCHEME"));
				genLedger1.setAcctNo(genLedger.getAcctNo());
				try{
					IDataMgr dataMgr = getIDataMgr();
					dataMgr.updatePO(genLedger, qpo);
					qpo = null;
					genLedger = null;
					genLedger1 = null;
				} catch(SQLException e) {
					Object [] code={"GENERALLEDGER"};
					throw new DMEjbException(new ExCode("error.upd.table",code),e);
				} 

			}
		}catch(Exception e){
			e.printStackTrace();
			return xmlProcessor.generateExceptionXML(e);
		}
		return result;
	}
	/**
	 * Reads ledger rows for the bank and branch whose module has product type OT; DBA and SUPER
	 * run the same query, and comparisons ignore case, so "dba" also matches.
	 */
	private String buildLedgerXML(HashMap masterElements){
		String ledgerXML = "";
		String BANK = "",BRANCH = "",DBA = "",QUERY = "";
		RowSet resultSet = null;
		Object[] RowSet = null;
		try{
			
			if (masterElements.containsKey("BANK"))
				BANK = (String)masterElements.get("BANK");
			if (masterElements.containsKey("BRANCH"))
				BRANCH = (String)masterElements.get("BRANCH");
			if (masterElements.containsKey("DBA"))
				DBA = (String)masterElements.get("DBA");
			if(DBA.equalsIgnoreCase("DBA")) {
				  QUERY="select * from generalledger where BANK='"+escapeLiteral(BANK)+"' and Branch='"+escapeLiteral(BRANCH)+"' and MODULE in(Select Module from MODULETYPES where BANK='"+escapeLiteral(BANK)+"' and PRODUCTTYPE='OT')";
				
				resultSet=dataCtlr.getRowSet(QUERY);
				
				
			}
			else if(DBA.equalsIgnoreCase("SUPER")) {
				 QUERY="select * from generalledger where BANK='"+escapeLiteral(BANK)+"' and Branch='"+escapeLiteral(BRANCH)+"' and MODULE in(Select Module from MODULETYPES where BANK='"+escapeLiteral(BANK)+"' and PRODUCTTYPE='OT')";
				
				resultSet=dataCtlr.getRowSet(QUERY);
			
				
			}
			// Any failure here is rethrown as RuntimeException and lands in getParameters' catch,
			// so the whole reply becomes exception XML.
			ledgerXML = xmlProcessor.buildResultSet(resultSet, "GENERALLEDGER");
			resultSet.close();
			resultSet = null;
			QUERY = "";
			BANK = "";
			BRANCH = "";
			DBA = "";
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return ledgerXML;
	}
	//getting currencies
	private String getCurrenciesXML(HashMap masterElements){
		String currenciesXML = "";
		String BANK = "";
		Object[] RowSet = null;
		RowSet resultSet = null;
		String QUERY = "";

		try{
			if (masterElements.containsKey("BANK"))
				BANK = (String)masterElements.get("BANK");

			// Every currency row for the bank goes into the CURRENCIES fragment; a missing BANK
			// key leaves BANK as an empty string in the query.
			QUERY = "select * from Currencies  where Bank='"+escapeLiteral(BANK)+"'";
			resultSet=dataCtlr.getRowSet(QUERY);
			currenciesXML = xmlProcessor.buildResultSet(resultSet, "CURRENCIES");
			resultSet.close();
			resultSet = null;
			QUERY = "";
			BANK = "";
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return currenciesXML;
	}	

	//getting BankCurrency
	private String getBankCurrencyXML(HashMap masterElements){
		String BankCurrencyXML = "";
		String BANK = "";
		Object[] RowSet = null;
		RowSet resultSet = null;
		String QUERY = "";
		try{
			
			if (masterElements.containsKey("BANK"))
				BANK = (String)masterElements.get("BANK");
			
			// Gives the same BaseCurrency and MultiCurrency columns as getBankCurrencyDetailsXML,
			// so the full reply carries two BANKPARAMETERS fragments.
			QUERY = "Select BaseCurrency , MultiCurrency from BankParameters Where Bank ='"+escapeLiteral(BANK)+"'";
			resultSet=dataCtlr.getRowSet(QUERY);
			BankCurrencyXML = xmlProcessor.buildResultSet(resultSet, "BANKPARAMETERS");
			resultSet.close();
			resultSet = null;
			QUERY = "";
			BANK = "";
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return BankCurrencyXML;
	}	

	//getting Branch Parameters

	private String getBranchParametersXML(HashMap masterElements){
		String BranchParametersXML = "";
		String BANK = "";
		String BRANCH = "";
		Object[] RowSet = null;
		RowSet resultSet = null;
		String QUERY = "";
		try{
			
			
			if (masterElements.containsKey("BANK"))
				BANK = (String)masterElements.get("BANK");
			if (masterElements.containsKey("BRANCH"))
				BRANCH = (String)masterElements.get("BRANCH");

			// The same NEXTISN value that an INSERT in setParameters reads and then increments.
			QUERY = "Select NEXTISN from BranchParameters Where Bank ='"+escapeLiteral(BANK)+"' and BRANCH='"+escapeLiteral(BRANCH)+"'";
			resultSet=dataCtlr.getRowSet( QUERY);
			BranchParametersXML = xmlProcessor.buildResultSet(resultSet, "BRANCHPARAMETERS");
			resultSet.close();
			resultSet = null;
			QUERY = "";
			BANK = "";
			BRANCH = "";
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return BranchParametersXML;
	}

	//getting ModuleTypes

	private String getModuleTypesXML(HashMap masterElements){
		String ModuleTypesXML = "";
		String BANK = "";
		String QUERY = "";
		Object[] RowSet = null;
		RowSet resultSet = null;
		try{
			
			if (masterElements.containsKey("BANK"))
				BANK = (String)masterElements.get("BANK");
			// Uses the same PRODUCTTYPE 'OT' filter as the module subquery in buildLedgerXML, so
			// the module list matches the ledger rows shown.
			QUERY = "Select MODULE,DESCRIPTION from MODULETYPES where BANK='"+escapeLiteral(BANK)+"' and PRODUCTTYPE='OT'";
			resultSet=dataCtlr.getRowSet( QUERY);
			ModuleTypesXML = xmlProcessor.buildResultSet(resultSet, "MODULETYPES");
			resultSet.close();
			resultSet = null;
			QUERY = "";
			BANK = "";
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return ModuleTypesXML;
	}


	/**
	 * Joins ModuleTypes and SchemeDefinitions on module and bank for the request's bank and
	 * branch, keeping OT modules; DISTINCT drops repeated module/scheme/name rows the join can
	 * produce.
	 */
	private String getSchemeDefinitionsXML(HashMap masterElements){
		String SchemeDefinitionsXML = "";
		String BANK ="";
		String BRANCH = "";
		String QUERY = "";
		Object[] RowSet = null;
		RowSet resultSet = null;
		try{
			
			if (masterElements.containsKey("BANK"))
				BANK = (String)masterElements.get("BANK");
			if (masterElements.containsKey("BRANCH"))
				BRANCH = (String)masterElements.get("BRANCH");

			QUERY = "SELECT DISTINCT a.MODULE,b.SCHEME, b.NAME FROM ModuleTypes a ,SchemeDefinitions b WHERE b.BANK='"+escapeLiteral(BANK)+"' AND b.BRANCH='"+escapeLiteral(BRANCH)+"' AND  a.MODULE=b.MODULE AND a.BANK=b.BANK AND a.PRODUCTTYPE in('OT')";
			resultSet=dataCtlr.getRowSet( QUERY);
			SchemeDefinitionsXML = xmlProcessor.buildResultSet(resultSet, "SCHEMEDEFINITIONS");
			resultSet.close();
			resultSet = null;
			QUERY = "";
			BANK = "";
			BRANCH = "";
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return SchemeDefinitionsXML;
	}

	/**
	 * BRANCH is read but the query filters by bank only, so the result equals
	 * getBankCurrencyXML's.
	 */
	private String getBankCurrencyDetailsXML(HashMap masterElements){
		String BankCurrencyDetailsXML = "";
		String BANK ="";
		String BRANCH = "";
		String QUERY = "";
		Object[] RowSet = null;
		RowSet resultSet = null;
		
		try{
			if (masterElements.containsKey("BANK"))
				BANK = (String)masterElements.get("BANK");
			if (masterElements.containsKey("BRANCH"))
				BRANCH = (String)masterElements.get("BRANCH");
			
			QUERY = "select BaseCurrency,MultiCurrency from BankParameters where BANK='"+escapeLiteral(BANK)+"'" ;
			resultSet=dataCtlr.getRowSet(QUERY);
			BankCurrencyDetailsXML = xmlProcessor.buildResultSet(resultSet, "BANKPARAMETERS");
			resultSet.close();
			
			resultSet = null;
			QUERY = "";
			BANK = "";
			BRANCH = "";
		 }catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return BankCurrencyDetailsXML;
	}

	
	// "Y" (any case) means true, anything else false
	private boolean isFlagOn(String txnAllowed) {
		// A null argument throws on equalsIgnoreCase, so a missing flag field in a MODIFY request
		// returns exception XML.
		boolean flag=false;
			if(txnAllowed.equalsIgnoreCase("Y")){
				 flag=true;
			}
		return flag;
	}


	/**
	 * ClassNotFoundException is rethrown as NoClassDefFoundError, an Error that is not caught by
	 * the catch blocks in setParameters, which handle Exception only.
	 */
	public static Class loadClass(String className) {
		try {
			return Class.forName(className); 
		} catch (ClassNotFoundException e2) {
			throw new NoClassDefFoundError(e2.getMessage());
		}
	}
	
	/**
	 * Static and filled lazily in setParameters, so all instances share one loaded class.
	 */
	public static Class generalLedgerClass;	
	
}
