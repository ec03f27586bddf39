package dm.ejb.common;

import dm.ejb.mmaint.Master;
import dm.ejb.mmaint.MasterXMLProcessor;
import dm.ejb.mmaint.XMLProcessor;
import dm.ejb.utils.EJBHomeCache;

import java.util.HashMap;

import javax.sql.RowSet;


public class FCChargeCalc extends Master
{

	private DataCtlr remoteCtlr;
	private DataCtlrHome ctlrHome = null;
	private XMLProcessor xmlProcessor;
	private MasterXMLProcessor masterXmlProcessor;


	public FCChargeCalc()
	{
	}
	
	
	
//****************************************************************************************	
//  generic fetch function

public String getParameters(String str) throws Exception
{
		String details = "";
		String bankCode = "",branchCode = "",loginId = "",operation = "",status="",brnCode="",criteria="";
		int intercurrency = 0;
		String contractType = "";
		RowSet rs = null,rsMaster=null;
		
		xmlProcessor = new XMLProcessor();
		masterXmlProcessor = new MasterXMLProcessor();

		try
		{	
			ctlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");        
			remoteCtlr = ctlrHome.create();
		}
		catch(Exception e)
		{
			return xmlProcessor.generateExceptionXML(e);
		}
		
			
		try
		{
			xmlProcessor.setParseDoc(str);				
			
				HashMap wrkMap = xmlProcessor.getChildElements("FCCHARGECALC");                
	
				HashMap map = wrkMap;
				//find the key which has New Map in the Map
				map = (HashMap)map.get("NEW");			
		
				if(map.containsKey("BANK"))
			  	bankCode = (String)map.get("BANK");
	 
			  if(map.containsKey("DBA"))
			 	operation = (String)map.get("DBA");	
	 		
			//check whether FCCHARGECALC can be made modifiable by the bank or not depending upon the MasterAccess
			
			//first check whether FCChargeCalc exists in MasterAccess table
			if (!valMasterAccess(bankCode,"FCCHARGECALC"))
			{
				return xmlProcessor.generateExceptionXML(new Exception("NOMASTERACCESS"));
			}	
		
			//now check if the FC Charges exists
			if(!hasFCCharges(map))
			{
				return xmlProcessor.generateExceptionXML(new Exception("NOFCCHARGES"));
			}
		
		  //now check if the ChargesMaster exists
			if(!hasChargesMaster(map))
			{
				return xmlProcessor.generateExceptionXML(new Exception("NOCHARGES"));
			}
			
			//now build the XML for FCChargeCalc table
			String tabXML = getChargeCalcXML(map);
		
		
			//check if the field hodifiable option suits the user
			if (operation.equalsIgnoreCase("SUPER"))
			{
				criteria = "Select * from MasterAccess where Bank='"+escapeSql(bankCode)+"' AND TableName = 'FCCHARGECALC' AND HOMODIFIABLE='Y'";
			}
			
			
			if (operation.equalsIgnoreCase("DBA"))
			{
				criteria = "Select * from MasterAccess where Bank='"+escapeSql(bankCode)+"' AND TableName = 'FCCHARGECALC' AND HOMODIFIABLE='N'";
			}


			
			rsMaster = remoteCtlr.getRowSet(criteria);		
			
			//now pass this RowSet to MasterXMLProcessor to get the xml string in required format
			String strMaster = masterXmlProcessor.generateMasterAccessXML(tabXML, rsMaster);
			
			//get the charges XML 
			String strClr = getChargesXML(map);
			
			//generate the complete details as reqd. by ParseXML
			//set transaction in ParseXML
			//generate a string and call the fetchXML passing that string
			
			xmlProcessor.setDatamateDoc();
			xmlProcessor.setTransaction("FCCHARGECALC");
			
			String str1[] = {strMaster, strClr};			
	 		
	 		details = xmlProcessor.fetchXML(str1);		
	 		return details;
		}
				
	//*****************************GENERAL CATCH STARTS*************************************		
	catch(Exception e)
	{
		e.printStackTrace();
		return xmlProcessor.generateExceptionXML(e);
	}
	
	
	
}//getParameters



/*
 * This method is used to insert, modify or delete FCChargeCalc records
 * input parameters  : XML holding the NEW (and for modification the OLD) values
 * output parameters : result of the master operation, or an empty string
 */
 
 public String setParameters(String str) throws Exception
 {
	String status  = "";
	
	xmlProcessor = new XMLProcessor();
	masterXmlProcessor = new MasterXMLProcessor();

	try
	{	
		ctlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");        
		remoteCtlr = ctlrHome.create();
	}
	catch(Exception e)
	{
		return xmlProcessor.generateExceptionXML(e);
	}

	
	try
	{
		xmlProcessor.setParseDoc(str);				
	
		HashMap wrkMap = xmlProcessor.getChildElements("FCCHARGECALC");                
		
		//find the key operation which tells what to do with data
		HashMap map = (HashMap)wrkMap.get("NEW");
		String modified = (String)map.get("OPERATION");
		
		//key values identifying the record to modify or delete
		HashMap keyMap = new HashMap();
		keyMap.put("TABLE","FCCHARGECALC");
 	 
 	 map.put("TABLE","FCCHARGECALC");
 	 
 	 if(modified.equalsIgnoreCase("INSERT"))
 	 {
 	 	 map.remove("OPERATION");
 	 	 map.remove("DBA");
		 map.put("EFFECTIVEDATE",toDateString((String) map.get("EFFECTIVEDATE")));
 	 	 status = super.insertMaster(map,str);
 	 }
 	 else
 	 {
 	 	if(modified.equalsIgnoreCase("MODIFY"))
 	 	{
 	 	 map.remove("OPERATION");
 	 	 map.remove("DBA");
	 	 map.put("EFFECTIVEDATE",toDateString((String) map.get("EFFECTIVEDATE")));
	 	 
				//retreive old data
	 			HashMap oldMap = (HashMap) wrkMap.get("OLD");
	 			keyMap.put("BANK",(String) map.get("BANK"));
				keyMap.put("BRANCH",(String) map.get("BRANCH"));
				keyMap.put("CONTRACTTYPE",(String) oldMap.get("CONTRACTTYPE"));
				keyMap.put("CHARGECODE",(String) oldMap.get("CHARGECODE"));
				keyMap.put("EFFECTIVEDATE",toDateString((String) oldMap.get("EFFECTIVEDATE")));
				keyMap.put("SLABAMOUNT",(String) oldMap.get("SLABAMOUNT"));
				status = super.updateMaster(map,keyMap,str);
 	 	}
 	 	else
 	 	{
 	 		if(modified.equalsIgnoreCase("DELETE"))
 	 		{
					keyMap.put("BANK",(String) map.get("BANK"));
					keyMap.put("BRANCH",(String) map.get("BRANCH"));
					keyMap.put("CONTRACTTYPE",(String) map.get("CONTRACTTYPE"));
					keyMap.put("CHARGECODE",(String) map.get("CHARGECODE"));
					keyMap.put("EFFECTIVEDATE",toDateString((String) map.get("EFFECTIVEDATE")));
					keyMap.put("SLABAMOUNT",(String) map.get("SLABAMOUNT"));
						 
					status = super.deleteMaster(keyMap,str);
  		
 	 		}		
 	 	}	
    }	
    		
 
  }
				
	catch(Exception e)
	{
			e.printStackTrace();
			status = "";
			return status;
	}			
			 
			 
					
	return status;	 

}//setParameters



//doubles single quotes so a value can be placed inside a quoted SQL literal
private static String escapeSql(String value)
{
	return value == null ? null : value.replace("'", "''");
}



private String getChargeCalcXML(HashMap map)
{					   


  String brandsXML = ""; 
  String bankCode = "",branchCode = "",loginId = "",operation = "",status="",brnCode="",criteria="";
	int intercurrency = 0;
	String contractType = "";		
	RowSet brandRS = null;	
	

	
	try
	{
		
		if(map.containsKey("BANK"))
			bankCode = (String)map.get("BANK");
		
		if(map.containsKey("BRANCH"))
			branchCode = (String)map.get("BRANCH");
			
		if(map.containsKey("DBA"))
			operation = (String)map.get("DBA");	
			
	  if (operation.equalsIgnoreCase("DBA"))
	  {	
			criteria = "select * from FCChargeCalc where BANK='"+escapeSql(bankCode)+"' and BRANCH='"+escapeSql(branchCode)+"'"; 
			brandRS = remoteCtlr.getRowSet(criteria);
	  }
		else if (operation.equalsIgnoreCase("SUPER"))
		{
				criteria = "select * from FCChargeCalc where BANK='"+escapeSql(bankCode)+"' and BRANCH='"+escapeSql(branchCode)+"'";			
				brandRS = remoteCtlr.getRowSet(criteria);
		}

		brandsXML = xmlProcessor.buildResultSet(brandRS,"FCCHARGECALC");
		brandRS.close();			
	}
	catch(Exception sqe)
	{
		sqe.printStackTrace();
		throw new RuntimeException(sqe);
	}
	
	return brandsXML;
	
	
}//getChargeCalcXML




private String getChargesXML(HashMap map)
{					   


  String brandsXML = ""; 
  String bankCode = "",branchCode = "",loginId = "",operation = "",status="",brnCode="";
	int intercurrency = 0;
	String contractType = "";		
	RowSet brandRS = null;	

			RowSet clrSet = null;

	try
	{	
			if(map.containsKey("BANK"))
			bankCode = (String)map.get("BANK");
		
			if(map.containsKey("BRANCH"))
			branchCode = (String)map.get("BRANCH");			
	
			String qry = "Select a.CHARGECODE,b.Description,a.CONTRACTTYPE from FCCharges a,ChargesMaster b where a.BANK='"+escapeSql(bankCode)+"' and a.BRANCH='"+escapeSql(branchCode)+"' and a.BANK=b.BANK and a.BRANCH=b.BRANCH and a.ChargeCode=b.ChargeCode";
			clrSet = remoteCtlr.getRowSet(qry);

		
		brandsXML = xmlProcessor.buildResultSet(clrSet,"FCCHARGES");
		clrSet.close();		

	}
	catch(Exception sqe)
	{
		sqe.printStackTrace();
		throw new RuntimeException(sqe);
	}
	
	return brandsXML;
	
	
}//getChargesXML


private boolean hasFCCharges(HashMap map)
{
		String qry = "";
		RowSet rs = null;
		boolean defMstr = false;
		long count = 0;
		String bankCode = "";
		String branchCode = "";
	
	if(map.containsKey("BANK"))
		bankCode = (String)map.get("BANK");
	
	if(map.containsKey("BRANCH"))
		branchCode = (String)map.get("BRANCH");		
	try
	{
		qry = "Select count(CHARGECODE) as ct from FCCHARGES where Bank='"+escapeSql(bankCode)+"' and BRANCH='"+escapeSql(branchCode)+"'";
			
 		
		rs = remoteCtlr.getRowSet(qry);
		
		rs.next();
		
		count = rs.getLong("CT");
		
		rs.close();
		
		if (count == 0)
			return false;
		else
			return true;
	
	}
	catch (Exception e)
	{
		e.printStackTrace();
		return defMstr;
	}
	
	
}//hasFCCharges




private boolean hasChargesMaster(HashMap map)
{
		String qry = "";
		RowSet rs = null;
		boolean defMstr = false;
		long count = 0;
		String bankCode = "";
		String branchCode = "";
	
	if(map.containsKey("BANK"))
		bankCode = (String)map.get("BANK");
	
	if(map.containsKey("BRANCH"))
		branchCode = (String)map.get("BRANCH");		
	try
	{
		qry = "Select count(CHARGECODE) as ct from CHARGESMASTER where Bank='"+escapeSql(bankCode)+"' and Branch='"+escapeSql(branchCode)+"'";
			
 		
		rs = remoteCtlr.getRowSet(qry);
		
		rs.next();
		
		count = rs.getLong("CT");
		
		rs.close();
		
		if (count == 0)
			return false;
		else
			return true;
	
	}
	catch (Exception e)
	{
		e.printStackTrace();
		return defMstr;
	}
	
	
}//hasChargesMaster



}//class
