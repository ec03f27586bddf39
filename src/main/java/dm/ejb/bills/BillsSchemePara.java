/*
 * Builds and saves the BILLSSCHEMEPARA master record for one bank and branch, with request and
 * reply both passed as XML strings. getParameters parses the NEW field map and refuses the request
 * unless BILLSPARAMETER and generalledger rows exist for that bank and branch and the caller has
 * master access. It then returns the scheme rows, the master access rules, the bill cheque types,
 * the ledger rows and the branch currency setting as one document. setParameters sends INSERT,
 * MODIFY and DELETE to the Master methods; DELETE first calls a stored procedure. Both public
 * methods recreate the shared processors and data controller before calling any private helper.
 */
package dm.ejb.bills;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.mmaint.Master;
import dm.ejb.mmaint.MasterXMLProcessor;
import dm.ejb.mmaint.XMLProcessor;
import dm.ejb.utils.EJBHomeCache;

import java.util.HashMap;
import java.util.Vector;

import javax.sql.RowSet;

public class BillsSchemePara extends Master{

	/**
	 * Set again at the start of each public call; every private helper reads this field and
	 * xmlProcessor, so a helper only works once getParameters or setParameters has assigned them.
	 */
	private DataCtlr dataCtlr = null;
	private DataCtlrHome dataCtlrHome = null;
	//For XMLProcessor
	private XMLProcessor xmlProcessor = null;
	private MasterXMLProcessor masterXmlProcessor = null;

	/**
	 * Returns the combined XML for one bank and branch, or exception XML carrying a code such as
	 * NOBILLPARA, NOGLDEFINED or NOMASTERACCESS when a check fails.
	 */
	public String getParameters(String strInputXML) throws Exception{
		String strOutputXML = "";
		String strTableXML = "";
		String strSchemeXML = "";
		String strBillParaXML = "";
		String strGeneralLedgerXML = "";
		String strMultiCurrencyXML = "";
		String strBank = "";
		String strBranch ="";
		String strChkType ="";			
		String strBillScheme = "";
		String strModule = "";
		String strAccountISN = "";
		String strCurrency = "";
		String strCustomer = "";
		String strQuery = ""; 
		int intFieldCount = 0; 
		String strDBA = ""; 
		String[] strAttribute=null;
		String strImplDt = "";
		xmlProcessor = new XMLProcessor();
		masterXmlProcessor = new MasterXMLProcessor();
		HashMap hmpTblData = null;
		 try{					
            // A failed home lookup or create is returned as exception XML before the input is
            // parsed.
            dataCtlrHome =(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
            dataCtlr = dataCtlrHome.create();
                        
        }catch(Exception ex){          
            strOutputXML = xmlProcessor.generateExceptionXML(ex);            
            return strOutputXML;  
        }	
        		
		
		try{
			//Setting Input XML in xmlProcessor Object
			xmlProcessor.setParseDoc(strInputXML);

			//Get the child elements
			hmpTblData =(HashMap)xmlProcessor.getChildElements("BILLSSCHEMEPARA").get("NEW");
			
			//Get the Primary key values from the tblData hashmap.
			if(hmpTblData.containsKey("BANK"))
			{
				strBank=(String)hmpTblData.get("BANK");
			}
			if(hmpTblData.containsKey("DBA"))
			{
				strDBA=(String)hmpTblData.get("DBA");
			}
			//To check whether any Bill parameter has been set.
			if(!hasBillParameters(hmpTblData)){				
				strOutputXML = xmlProcessor.generateExceptionXML(new Exception("NOBILLPARA"));				
				return strOutputXML;
			}

			//To check whether any General Ledger has been set.
			if(!hasGeneralLedger(hmpTblData)){				
				strOutputXML = xmlProcessor.generateExceptionXML(new Exception("NOGLDEFINED"));				
				return strOutputXML;
			}

			
		
			//checks whether a user has access to the given table or not
			if(!valMasterAccess(strBank,"BILLSSCHEMEPARA")){					
					strOutputXML = xmlProcessor.generateExceptionXML(new Exception("NOMASTERACCESS"));					
					return strOutputXML;
			}
			//To get the SchemeXML whether  record exists in the BillsSchemePara Table.
				strTableXML = getSchemeXml(hmpTblData);

			// The DBA value picks which MasterAccess rows apply, compared without regard to case:
			// SUPER reads rows with HOMODIFIABLE 'Y' and DBA reads rows with 'N'.
			if(strDBA.equalsIgnoreCase("SUPER")){
				strQuery = "Select * from MasterAccess where Bank='"+escapeSql(strBank)+"' AND TableName = 'BILLSSCHEMEPARA' AND HOMODIFIABLE='Y'"; 
			}
			if(strDBA.equalsIgnoreCase("DBA")){
				strQuery = "Select * from MasterAccess where Bank='"+escapeSql(strBank)+"' AND TableName = 'BILLSSCHEMEPARA' AND HOMODIFIABLE='N'";
			}
			
			RowSet rstMasterAccess = dataCtlr.getRowSet(strQuery);

			//Get the MasterAccess Attributes of Table BillsSchemePara
			strSchemeXML = masterXmlProcessor.generateMasterAccessXML(strTableXML,rstMasterAccess);
			rstMasterAccess.close();
			rstMasterAccess = null;
			
		
			//To Form the Bill Parameter, General Ledger and Multi Currency Xmls
			strBillParaXML = getBillParameterXml(hmpTblData);
			strGeneralLedgerXML = getGeneralLedgerXml(hmpTblData);
			strMultiCurrencyXML = getMultiCurrencyXml(hmpTblData);
			//setDatamate and than Transaction
			xmlProcessor.setDatamateDoc();
			xmlProcessor.setTransaction("BILLSSCHEMEPARA");
			//Form the OutPut XML and Send it as return parameter	
			String [] sChkXmls_Res = {strSchemeXML,strBillParaXML,strGeneralLedgerXML,strMultiCurrencyXML};
			strOutputXML = xmlProcessor.fetchXML(sChkXmls_Res);		

			
	}
		catch(Exception ex){
			ex.printStackTrace();
			strOutputXML = xmlProcessor.generateExceptionXML(ex);
		}
		
		return strOutputXML;
	}

	
	/**
	 * Applies the OPERATION named in the input (INSERT, MODIFY or DELETE, matched without regard
	 * to case); any other value leaves the reply as an empty string.
	 */
	public String setParameters(String strInputXML) throws Exception{

		String strOutputXML = "";
		
		
		
		//For XMLProcessor
		xmlProcessor = new XMLProcessor();
		masterXmlProcessor = new MasterXMLProcessor();
		 try{					
            dataCtlrHome =(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
            dataCtlr = dataCtlrHome.create();
            		    
        }catch(Exception ex){          
            strOutputXML = xmlProcessor.generateExceptionXML(ex);            
            return strOutputXML;  
        }

	
	try{
		//Setting Input XML in xmlProcessor Object
		xmlProcessor.setParseDoc(strInputXML);

		//Get the child elements
		HashMap hmpTblData =(HashMap)xmlProcessor.getChildElements("BILLSSCHEMEPARA").get("NEW");
		
		//Get the operation value from the hmTblData
		String strOP = (String)hmpTblData.get("OPERATION");

		//put the table name in a new hashmap for delete builidng an where clause dynamically for the excel taable.
		HashMap hmpExcelTable = new HashMap();
		// hmpExcelTable collects the table name and key fields that updateMaster and deleteMaster
		// receive as a separate map.
		hmpExcelTable.put("TABLE", "BILLSSCHEMEPARA");
		//add table attribute to validate it against the master access table
		hmpTblData.put("TABLE","BILLSSCHEMEPARA");
				
		//METHOD CALL under MASTER CLASS
		if(strOP.equalsIgnoreCase("INSERT")){
			// OPERATION and DBA are taken out, so insertMaster gets only the record fields plus
			// TABLE.
			hmpTblData.remove("OPERATION");
			hmpTblData.remove("DBA");
			//convert the date to sql date string
			hmpTblData.put("IMPLEMENTEDDATE", toDateString((String)hmpTblData.get("IMPLEMENTEDDATE")));
			strOutputXML = super.insertMaster(hmpTblData, strInputXML);
		}

		//METHOD CALL under MASTER CLASS
		else if(strOP.equalsIgnoreCase("MODIFY"))
		{
			hmpTblData.remove("OPERATION");
			hmpTblData.remove("DBA");
			//convert the date to sql date string
			hmpTblData.put("IMPLEMENTEDDATE", toDateString((String)hmpTblData.get("IMPLEMENTEDDATE")));
			// BANK, BRANCH, BILLCHEQUETYPE and BILLSCHEME are the key fields given to
			// updateMaster.
			hmpExcelTable.put("BANK",(String)hmpTblData.get("BANK"));
			hmpExcelTable.put("BRANCH",(String)hmpTblData.get("BRANCH"));
			hmpExcelTable.put("BILLCHEQUETYPE",(String)hmpTblData.get("BILLCHEQUETYPE"));
			hmpExcelTable.put("BILLSCHEME",(String)hmpTblData.get("BILLSCHEME"));
			strOutputXML = super.updateMaster(hmpTblData, hmpExcelTable, strInputXML);
		}
		else if(strOP.equalsIgnoreCase("DELETE"))
		{
			//Delete in Excel Table
			Vector vecProcCallTypes = new Vector();
			Vector vecParameter = new Vector();
			vecProcCallTypes.addElement("String");//ProcName	
			vecProcCallTypes.addElement("String");//Mater Name
			vecProcCallTypes.addElement("String");//Cond
			//Calling Procedure
					
			vecParameter.addElement("BILLSSCHEMEPARA");
			vecParameter.addElement("BILLSCHEME");
			HashMap hmp = new HashMap();
			hmp.put("BANK",(String)hmpTblData.get("BANK"));
			hmp.put("BRANCH",(String)hmpTblData.get("BRANCH"));
			hmp.put("BILLSCHEME",(String)hmpTblData.get("BILLSCHEME"));
			vecParameter.addElement(getWhereClause(hmp));
			
			try{
				
				// The procedure runs before deleteMaster; if it fails, the method returns at once,
				// so no master delete is attempted after a failed procedure call.
				dataCtlr.callProcedure(9104,vecProcCallTypes,vecParameter);
				
			}catch(Exception ex){
								
		        strOutputXML = xmlProcessor.generateExceptionXML(new Exception(getErrorMessage(ex)));
		        return strOutputXML;  
					
			}
			//METHOD CALL under MASTER CLASS
				hmpExcelTable.put("BANK",(String)hmpTblData.get("BANK"));
				hmpExcelTable.put("BRANCH",(String)hmpTblData.get("BRANCH"));
				hmpExcelTable.put("BILLCHEQUETYPE",(String)hmpTblData.get("BILLCHEQUETYPE"));
				hmpExcelTable.put("BILLSCHEME",(String)hmpTblData.get("BILLSCHEME"));
				strOutputXML = super.deleteMaster(hmpExcelTable, strInputXML);
			
		}

		}
		catch(Exception ex){
				
				ex.printStackTrace();
				strOutputXML = xmlProcessor.generateExceptionXML(ex);
		}
		return strOutputXML;
}

//Doubles single quotes so that a value cannot break out of its SQL string literal
private static String escapeSql(String strValue){
	// For example, O'Brien becomes O''Brien; a null value is returned as null.
	return strValue == null ? null : strValue.replace("'", "''");
}

/**
 * Reads every BillsSchemePara row for the bank and branch as XML under BILLSSCHEMEPARA; failures
 * are rethrown unchecked so getParameters reports them.
 */
private String getSchemeXml(HashMap hmpTblData){
	String strReturn = "";	
	String strBank = "";
	String strBranch = "";
	String strDBA = "";
	String strQuery = "";
	RowSet rstSchemeRes = null;
	 
	
	try{
			
			if(hmpTblData.containsKey("BANK"))
			{
				strBank=(String)hmpTblData.get("BANK");
			}
			if(hmpTblData.containsKey("BRANCH"))
			{
				strBranch=(String)hmpTblData.get("BRANCH");
			}
			if(hmpTblData.containsKey("DBA"))
			{
				strDBA=(String)hmpTblData.get("DBA");
			}
			
			// A query is run only when DBA is DBA or SUPER, and both cases run the same query.
			if(strDBA.equalsIgnoreCase("DBA")){
				strQuery = "select * from BillsSchemePara where BANK='"+escapeSql(strBank)+"' and BRANCH='"+escapeSql(strBranch)+"'";
				rstSchemeRes = dataCtlr.getRowSet(strQuery);
			}
			else if(strDBA.equalsIgnoreCase("SUPER")){
				strQuery = "select * from BillsSchemePara where BANK='"+escapeSql(strBank)+"' and BRANCH='"+escapeSql(strBranch)+"'";
				rstSchemeRes = dataCtlr.getRowSet(strQuery);
			}
			
			strReturn = xmlProcessor.buildResultSet(rstSchemeRes,"BILLSSCHEMEPARA");
			rstSchemeRes.close();
			rstSchemeRes = null;
	}catch(Exception e){
		e.printStackTrace();
		throw new RuntimeException(e);
	}
	return strReturn;
}
/**
 * Lists the bill cheque types set for the bank and branch; on failure the error is only printed
 * and the method returns whatever strReturn held by then, usually the empty string.
 */
private String getBillParameterXml(HashMap hmpTblData){
	
	String strReturn = "";
	
	String strBank = "";
	String strBranch = "";
	String strQuery = "";
	RowSet rstBillParaRes = null;

	
	try{
		
		if(hmpTblData.containsKey("BANK"))
		{
			strBank=(String)hmpTblData.get("BANK");
		}
		if(hmpTblData.containsKey("BRANCH"))
		{
			strBranch=(String)hmpTblData.get("BRANCH");
		}
				
		strQuery = "Select BILLCHEQUETYPE  from BillsParameter  where BANK='"+escapeSql(strBank)+"' and BRANCH='"+escapeSql(strBranch)+"'";
						
			rstBillParaRes = dataCtlr.getRowSet(strQuery);
			
		strReturn = xmlProcessor.buildResultSet(rstBillParaRes,"BILLSPARAMETER");
		rstBillParaRes.close();
		rstBillParaRes = null;
	}catch(Exception e){
		e.printStackTrace();
	}
	
	
	return strReturn;
}

/**
 * True when at least one BILLSPARAMETER row has a non-null BILLCHEQUETYPE for the bank and branch;
 * a count of 0 returns false, and a count of 3 returns true.
 */
private boolean hasBillParameters(HashMap hmpTblData){
	
	String strQuery = "";
	RowSet rstParaRes = null;
	boolean blnRetVal = false;
	long lngChkCount = 0;
	
	String strBank = "";
	String strBranch = "";
	
	
	if(hmpTblData.containsKey("BANK"))
	{
		strBank=(String)hmpTblData.get("BANK");
	}
	if(hmpTblData.containsKey("BRANCH"))
	{
		strBranch=(String)hmpTblData.get("BRANCH");
	}
	
	
	try{
		
		strQuery = "Select count(BILLCHEQUETYPE) as ct from BILLSPARAMETER where Bank='"+escapeSql(strBank)+"' and BRANCH='"+escapeSql(strBranch)+"'";
		rstParaRes = dataCtlr.getRowSet(strQuery);
		// A COUNT query always returns exactly one row, so next() is not checked before the value
		// is read.
		rstParaRes.next();
			
		lngChkCount = rstParaRes.getLong("CT");
		rstParaRes.close();
		rstParaRes = null;
		
		if(lngChkCount!=0)
		 blnRetVal = true;
		else
		 blnRetVal = false;
			
	}catch(Exception e){
		e.printStackTrace();
		throw new RuntimeException(e);
	}
	
	return blnRetVal;
}

//To check whether any General Ledger is defined for the given bank and branch
private boolean hasGeneralLedger(HashMap hmpTblData){
	
	String strQueryGL = "";
	RowSet rstGLRes = null;
	boolean blnGLRetVal = false;
	long lngGLCount = 0;
	
	String strBank = "";
	String strBranch = "";
	
	
	if(hmpTblData.containsKey("BANK"))
	{
		strBank=(String)hmpTblData.get("BANK");
	}
	if(hmpTblData.containsKey("BRANCH"))
	{
		strBranch=(String)hmpTblData.get("BRANCH");
	}
	
	
	try{
		
		// COUNT(ACCOUNTISN) counts only non-null values, so ledger rows with a null ACCOUNTISN do
		// not count toward the check.
		strQueryGL = "Select count(ACCOUNTISN) as ct from generalledger where Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"'";
		
		rstGLRes = dataCtlr.getRowSet(strQueryGL);
		rstGLRes.next();
			
		lngGLCount = rstGLRes.getLong("CT");
		rstGLRes.close();
		rstGLRes = null;
		
		if(lngGLCount!=0)
		 blnGLRetVal = true;
		else
		 blnGLRetVal = false;
			
	}catch(Exception e){
		e.printStackTrace();
		throw new RuntimeException(e);
	}
	
	return blnGLRetVal;
}

/**
 * Returns the ledger rows for the bank and branch whose module is listed in MODULETYPES for that
 * bank with PRODUCTTYPE 'OT'; errors are rethrown unchecked.
 */
private String getGeneralLedgerXml(HashMap hmpTblData){
	
	String strReturn = "";
	
	String strBank = "";
	String strBranch = "";
	String strQuery = "";
	RowSet rstGLRes =null;

	
	try{
		
		if(hmpTblData.containsKey("BANK"))
		{
			strBank=(String)hmpTblData.get("BANK");
		}
		if(hmpTblData.containsKey("BRANCH"))
		{
			strBranch=(String)hmpTblData.get("BRANCH");
		}
				
		
		strQuery = "select * from generalledger where BANK='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"' and MODULE in(Select Module from MODULETYPES where BANK='"+escapeSql(strBank)+"' and PRODUCTTYPE='OT')";
		
			rstGLRes = dataCtlr.getRowSet(strQuery);
			
		strReturn = xmlProcessor.buildResultSet(rstGLRes,"GENERALLEDGER");
		rstGLRes.close();
		rstGLRes = null;
	}catch(Exception e){
		e.printStackTrace();
		throw new RuntimeException(e);
	}
	
	
	return strReturn;
}

/**
 * Reads the MultiCurrency flag from BranchParameters; like getBillParameterXml, it prints failures
 * and returns the empty string.
 */
private String getMultiCurrencyXml(HashMap hmpTblData){
	
	String strReturn = "";
	
	String strBank = "";
	String strBranch = "";
	String strQuery = "";
	RowSet rstCurrencyRes = null;

	
	try{
		
		if(hmpTblData.containsKey("BANK"))
		{
			strBank=(String)hmpTblData.get("BANK");
		}
		if(hmpTblData.containsKey("BRANCH"))
		{
			strBranch=(String)hmpTblData.get("BRANCH");
		}
		strQuery = "select MultiCurrency from BranchParameters where BANK='"+escapeSql(strBank)+"' and BRANCH='"+escapeSql(strBranch)+"'";
	
		rstCurrencyRes = dataCtlr.getRowSet(strQuery);
			
		strReturn = xmlProcessor.buildResultSet(rstCurrencyRes,"BRANCHPARAMETERS");
		rstCurrencyRes.close();
		rstCurrencyRes = null;
	}catch(Exception e){
		e.printStackTrace();
	}
	
	
	return strReturn;
}
}
