/*
 * Reads and maintains TD interest rate rows for one bank, taking requests and giving replies as
 * XML strings. getParameters parses the request's NEW element and checks that the bank has
 * interest categories and TD module types. It then merges the bank's rate rows, categories and
 * module types into one XML reply. setParameters builds a TDInterestRate from the NEW element and,
 * by OPERATION, inserts it, or updates or deletes the row matched by an example built from the OLD
 * element. Both public methods first set up the dataController and processor fields that the
 * private query helpers rely on, and return failures inside their try blocks as exception XML.
 */
package dm.ejb.mmaint;

import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.TDInterestRate;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.sql.RowSet;

/**
 * Each public entry point rebuilds its own processors and data controller, so no call depends on
 * state left by an earlier call.
 */
public class TDInterestRates extends Master
{
  /**
   * Remote data access used by every private query helper; it must be created before any of them
   * runs, and setParameters sets it back to null when it finishes.
   */
  private DataCtlr dataController;
  private DataCtlrHome dataControllerHome;
  /**
   * Parses the request, builds result-set XML and exception XML; replaced at the start of each
   * public call.
   */
  private XMLProcessor xmlProcessor;
  /**
   * Wraps the rate rows according to the DBA value of the request.
   */
  private MasterXMLProcessor masterXmlProcessor;

public TDInterestRates()
{
}

/**
 * Returns the reply XML for loading the screen; a missing category or module type set gives
 * exception XML carrying "NOINTCATEGORY" or "NOMODULETYPES" instead of data.
 */
public String getParameters(String xml) throws Exception
{
	RowSet res = null;
	String resultSetXML = "";
	String paramList = "";
	String branch = "";
	String bank = "";
	String DBA = "";
	String xmlString = "";
	String superXML = "";
	String datamateXML = "";
	String operation = "";
	int rowCount = 0;
	String lastModifiedBy="";
  
	xmlProcessor = new XMLProcessor();
	masterXmlProcessor = new MasterXMLProcessor();
	try
	{
		// The controller is looked up and created before parsing because fetchInterestRates and
		// the other helpers read the dataController field directly.
		dataControllerHome = (DataCtlrHome)  new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr","localhost","1099","JBOSS");
		dataController = dataControllerHome.create();
 	}
	catch(Exception e)
	{
		return xmlProcessor.generateExceptionXML(e);
	}
   
	try
	{
		xmlProcessor.setDatamateDoc();
		xmlProcessor.setTransaction("TDINTERESTRATES");
		xmlProcessor.setParseDoc(xml);
		// Only the NEW child map is used here; a request without it makes hmap null, and the
		// resulting exception becomes exception XML.
		HashMap hmap1 = xmlProcessor.getChildElements("TDINTERESTRATES");
		HashMap hmap = (HashMap)hmap1.get("NEW");
		//get the parameter values
		if (hmap.containsKey("BANK"))
			bank = (String) hmap.get("BANK");

		if (hmap.containsKey("DBA"))
			DBA = (String) hmap.get("DBA");

		// The checks run in order, so a bank with neither categories nor module types reports only
		// NOINTCATEGORY.
		boolean icatExists = hasInterestCategories(hmap);
		if(!icatExists)
		{
			Exception e = new Exception("NOINTCATEGORY");
			return xmlProcessor.generateExceptionXML(e);
		}

		boolean mtExists = hasModuleTypes(hmap);
		if(!mtExists)
		{
			Exception e = new Exception("NOMODULETYPES");
			return xmlProcessor.generateExceptionXML(e);
		}

		resultSetXML = fetchInterestRates(hmap);
		// The DBA value read above decides how the rate rows are wrapped; an absent DBA passes an
		// empty string.
		superXML = masterXmlProcessor.generateSuperAccessXML(resultSetXML,DBA);

		//Retrieve INTERESTCATEGORY
		xmlString = fetchInterestCategories(hmap);

		datamateXML = fetchModuleTypes(hmap);

		xmlProcessor.setDatamateXML("TDINTERESTRATES");
		// The three parts are combined in this order: wrapped rates, then interest categories,
		// then module types.
		paramList = xmlProcessor.fetchXML(new String[] {superXML, xmlString, datamateXML});
		xmlString = null;
		superXML =  "";
		datamateXML = "";
		resultSetXML = "";
		return paramList;
	}
	catch(Exception e)
	{
		return xmlProcessor.generateExceptionXML(e);
	}
	finally
	{
		xmlString = null;
	}
}

/**
 * Applies one insert, modify or delete and returns an empty string on success or exception XML on
 * any caught failure. An OPERATION matching none of the three does nothing and also returns an
 * empty string.
 */
public String setParameters(String xmlString) throws Exception
{
	String paramList = "";

	xmlProcessor = new XMLProcessor();
	masterXmlProcessor = new MasterXMLProcessor();
	try
	{
		dataControllerHome = (DataCtlrHome)  new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr","localhost","1099","JBOSS");
		dataController = dataControllerHome.create();
 	}
	catch(Exception e)
	{
		return xmlProcessor.generateExceptionXML(e);
	}


	try
	{
      
 		xmlProcessor.setParseDoc(xmlString);
    

		HashMap parmMap = xmlProcessor.getChildElements("TDINTERESTRATES");
 
		HashMap mapVals = (HashMap )parmMap.get("NEW");
		// A missing OPERATION leaves this null, and the first equalsIgnoreCase call throws, which
		// is reported as exception XML.
		String operation = (String)mapVals.get("OPERATION");
		HashMap keys = new HashMap();
		keys.put("TABLE","TDINTERESTRATES");
		mapVals.put("TABLE","TDINTERESTRATES");
		String bank = (String) mapVals.get("BANK");

		// The record is filled from NEW values for every operation, so a non-numeric amount or day
		// count aborts even a delete.
		TDInterestRate tdIntRate = new TDInterestRate();

		tdIntRate.setBank((String) mapVals.get("BANK"));      
		// Numeric fields are set only when non-blank; blank leaves the record's default, and text
		// such as "10a" throws NumberFormatException.
		if ((String) mapVals.get("DAYSFROM") != null && !((String) mapVals.get("DAYSFROM")).trim().equals(""))
			tdIntRate.setDaysFrom(Integer.parseInt(((String) mapVals.get("DAYSFROM"))));      
		if ((String) mapVals.get("DAYSTO") != null && !((String) mapVals.get("DAYSTO")).trim().equals(""))
			tdIntRate.setDaysTo(Integer.parseInt(((String) mapVals.get("DAYSTO"))));      
		SimpleDateFormat sdFormat = null;
		sdFormat = new SimpleDateFormat("dd-MMM-yyyy");
		if ((String) mapVals.get("FROMAMOUNT") != null && !((String) mapVals.get("FROMAMOUNT")).trim().equals(""))
			tdIntRate.setFromAmount(Double.parseDouble((String) mapVals.get("FROMAMOUNT")));	      

		tdIntRate.setInterestCategory((String) mapVals.get("INTERESTCATEGORY"));      
		if ((String) mapVals.get("INTERESTRATE") != null && !((String) mapVals.get("INTERESTRATE")).trim().equals(""))
			tdIntRate.setInterestRate(Double.parseDouble((String) mapVals.get("INTERESTRATE")));            

		if ((String) mapVals.get("INTRSTRTUPPRLMT") != null && !((String) mapVals.get("INTRSTRTUPPRLMT")).trim().equals(""))
			tdIntRate.setInterestRateUpperLimit(Double.parseDouble((String) mapVals.get("INTRSTRTUPPRLMT")));
		tdIntRate.setModule((String) mapVals.get("MODULE"));      
		if ((String) mapVals.get("MONTHSFROM") != null && !((String) mapVals.get("MONTHSFROM")).trim().equals(""))
			tdIntRate.setMonthsFrom(Integer.parseInt((String) mapVals.get("MONTHSFROM")));       
		if ((String) mapVals.get("MONTHSTO") != null && !((String) mapVals.get("MONTHSTO")).trim().equals(""))
			tdIntRate.setMonthsTo(Integer.parseInt((String) mapVals.get("MONTHSTO")));
 

		// INSERT stores the NEW values as a fresh row; no OLD element is read.
		if(operation.equalsIgnoreCase("INSERT"))
		{
			mapVals.remove("OPERATION"); 
			mapVals.remove("DBA");  

			java.util.Date formatDt	=	null;
			String dt=(String) mapVals.get("EFFECTIVEDATE");
			java.util.Date enTryDate = new java.util.Date();
	  
			// EFFECTIVEDATE must be present; a null value throws here and setParameters returns
			// exception XML. A blank value leaves enTryDate as the current time, but it is not
			// stored, because the check below skips blanks.
			if (!"".equals(dt.trim()))
			{
				System.out.println("" + dt);
				sdFormat = new SimpleDateFormat("dd-MMM-yyyy");
				// The date is split on "-" into a numeric day and month, then the third token is
				// cut at the first space to get the year. For example tokens 5, 3 and a year Y
				// give java.util.Date(Y-1900, 2, 5), because that constructor counts years from
				// 1900 and months from zero. A month written as a name would make parseInt throw.
				StringTokenizer st = new StringTokenizer(dt,"-");
				int day = Integer.parseInt(st.nextToken());
				int month = Integer.parseInt(st.nextToken());
				String tmp = st.nextToken();
				st = new StringTokenizer(tmp," ");
				int year = Integer.parseInt(st.nextToken());
				enTryDate  = new java.util.Date(year-1900,month-1,day);
				sdFormat.format(enTryDate);
			}
			// The effective date is stored only when EFFECTIVEDATE is non-blank, so a blank value
			// leaves it unset on the record.
			if ((String) mapVals.get("EFFECTIVEDATE") != null && !((String) mapVals.get("EFFECTIVEDATE")).trim().equals(""))
				tdIntRate.setEffectiveDate(DateUtil.parseSqlDate(enTryDate));
            
			try
			{
				getIDataMgr().insertPO(tdIntRate);
			}
			catch (SQLException sqlex)
			{
				Object[] msg={"TDINTERESTRATES"};
				// The wrapped error is caught by the outer catch below, so the caller still
				// receives exception XML with the table name as message argument.
				throw new DMEjbException(new ExCode("error.ins.table", msg), sqlex);
			}
		}

		else if(operation.equalsIgnoreCase("MODIFY"))
		{
			mapVals.remove("OPERATION");
			mapVals.remove("DBA");			 
			// MODIFY needs an OLD element; its values pick the row to change, while NEW values
			// give its new content. Bank alone comes from NEW on both sides.
			HashMap mapOldVals = (HashMap)parmMap.get("OLD");
			keys.put("BANK",(String)mapVals.get("BANK"));
			keys.put("MODULE",(String)mapOldVals.get("MODULE"));
			keys.put("INTERESTCATEGORY",(String)mapOldVals.get("INTERESTCATEGORY")); 
			keys.put("FROMAMOUNT",(String)mapOldVals.get("FROMAMOUNT"));

			keys.put("DAYSFROM",(String)mapOldVals.get("DAYSFROM"));
			keys.put("DAYSTO",(String)mapOldVals.get("DAYSTO"));
			keys.put("MONTHSFROM",(String)mapOldVals.get("MONTHSFROM"));
			keys.put("MONTHSTO",(String)mapOldVals.get("MONTHSTO"));

			java.util.Date formatDt	=	null;
			String dt=(String) mapVals.get("EFFECTIVEDATE");
			java.util.Date enTryDate = new java.util.Date();
			if (!"".equals(dt.trim()))
			{
				sdFormat = new SimpleDateFormat("dd-MMM-yyyy");
				StringTokenizer st = new StringTokenizer(dt,"-");
				int day = Integer.parseInt(st.nextToken());
				int month = Integer.parseInt(st.nextToken());
				String tmp = st.nextToken();
				st = new StringTokenizer(tmp," ");
				int year = Integer.parseInt(st.nextToken());
				enTryDate  = new java.util.Date(year-1900,month-1,day);
				sdFormat.format(enTryDate);
			}
			if ((String) mapVals.get("EFFECTIVEDATE") != null && !((String) mapVals.get("EFFECTIVEDATE")).trim().equals(""))
				tdIntRate.setEffectiveDate(DateUtil.parseSqlDate(enTryDate)); 

			QueryByExample qbe = new QueryByExample();
			// The example record starts empty and gets only the OLD key fields that are present
			// and non-blank, so a blank OLD field does not restrict the match.
			TDInterestRate where = (TDInterestRate)qbe.makeExamplePO(TDInterestRate.class);
			where.setBank((String) mapVals.get("BANK"));
			where.setModule((String) mapOldVals.get("MODULE"));
			where.setInterestCategory((String) mapOldVals.get("INTERESTCATEGORY")); 

			// The OLD effective date is parsed the same way as the NEW one and must not be null,
			// or trim() throws and the update is reported as exception XML.
			String dt1=(String) mapOldVals.get("EFFECTIVEDATE");
			java.util.Date enTryDate1 = new java.util.Date();
			if (!"".equals(dt1.trim()))
			{
				sdFormat = new SimpleDateFormat("dd-MMM-yyyy");
				StringTokenizer st = new StringTokenizer(dt1,"-");
				int day = Integer.parseInt(st.nextToken());
				int month = Integer.parseInt(st.nextToken());
				String tmp = st.nextToken();
				st = new StringTokenizer(tmp," ");
				int year = Integer.parseInt(st.nextToken());
				enTryDate1  = new java.util.Date(year-1900,month-1,day);
				sdFormat.format(enTryDate1);
			}
			if ((String) mapOldVals.get("EFFECTIVEDATE") != null && !((String) mapOldVals.get("EFFECTIVEDATE")).trim().equals(""))
				where.setEffectiveDate(DateUtil.parseSqlDate(enTryDate1)); 

			if ((String) mapOldVals.get("FROMAMOUNT") != null && !((String) mapOldVals.get("FROMAMOUNT")).trim().equals(""))
				where.setFromAmount(Double.parseDouble((String) mapOldVals.get("FROMAMOUNT")));

			if ((String) mapOldVals.get("DAYSFROM") != null && !((String) mapOldVals.get("DAYSFROM")).trim().equals(""))
				where.setDaysFrom(Integer.parseInt(((String) mapOldVals.get("DAYSFROM"))));
                        if ((String) mapOldVals.get("DAYSTO") != null && !((String) mapOldVals.get("DAYSTO")).trim().equals(""))
                                where.setDaysTo(Integer.parseInt(((String) mapOldVals.get("DAYSTO"))));
                        if ((String) mapOldVals.get("MONTHSFROM") != null && !((String) mapOldVals.get("MONTHSFROM")).trim().equals(""))
                                where.setMonthsFrom(Integer.parseInt(((String) mapOldVals.get("MONTHSFROM"))));
                        if ((String) mapOldVals.get("MONTHSTO") != null && !((String) mapOldVals.get("MONTHSTO")).trim().equals(""))
                                where.setMonthsTo(Integer.parseInt(((String) mapOldVals.get("MONTHSTO"))));


			try
			{	getIDataMgr().updatePO(tdIntRate,qbe);
			}
			catch (SQLException sqlex)
			{
				Object[] msg={"TDINTERESTRATES"};
				throw new DMEjbException(new ExCode("error.upd.table", msg), sqlex);
			}
		}
		else if(operation.equalsIgnoreCase("DELETE"))
		{
			mapVals.remove("OPERATION");
			mapVals.remove("DBA");
			// DELETE matches the row with the same OLD-based example as MODIFY, including the OLD
			// effective date, which must be present.
			HashMap mapOldVals = (HashMap)parmMap.get("OLD");
			keys.put("BANK",(String)mapVals.get("BANK"));
			keys.put("MODULE",(String)mapOldVals.get("MODULE"));
			keys.put("INTERESTCATEGORY",(String)mapOldVals.get("INTERESTCATEGORY"));
			keys.put("FROMAMOUNT",(String)mapOldVals.get("FROMAMOUNT"));
			keys.put("DAYSFROM",(String)mapOldVals.get("DAYSFROM"));
                        keys.put("DAYSTO",(String)mapOldVals.get("DAYSTO"));
                        keys.put("MONTHSFROM",(String)mapOldVals.get("MONTHSFROM"));
                        keys.put("MONTHSTO",(String)mapOldVals.get("MONTHSTO"));
 
  
			QueryByExample qbe = new QueryByExample();
			TDInterestRate where = (TDInterestRate)qbe.makeExamplePO(TDInterestRate.class);
			where.setBank((String) mapVals.get("BANK"));
			where.setModule((String) mapOldVals.get("MODULE"));
			where.setInterestCategory((String) mapOldVals.get("INTERESTCATEGORY"));



                        String dt1=(String) mapOldVals.get("EFFECTIVEDATE");
                        java.util.Date enTryDate1 = new java.util.Date();
                        if (!"".equals(dt1.trim()))
                        {
                                sdFormat = new SimpleDateFormat("dd-MMM-yyyy");
                                StringTokenizer st = new StringTokenizer(dt1,"-");
                                int day = Integer.parseInt(st.nextToken());
                                int month = Integer.parseInt(st.nextToken());
                                String tmp = st.nextToken();
                                st = new StringTokenizer(tmp," ");
                                int year = Integer.parseInt(st.nextToken());
                                enTryDate1  = new java.util.Date(year-1900,month-1,day);
                                sdFormat.format(enTryDate1);
                        }
                        if ((String) mapOldVals.get("EFFECTIVEDATE") != null && !((String) mapOldVals.get("EFFECTIVEDATE")).trim().equals(""))
                                where.setEffectiveDate(DateUtil.parseSqlDate(enTryDate1));


                        if ((String) mapOldVals.get("FROMAMOUNT") != null && !((String) mapOldVals.get("FROMAMOUNT")).trim().equals(""))
                                where.setFromAmount(Double.parseDouble((String) mapOldVals.get("FROMAMOUNT")));

                        if ((String) mapOldVals.get("DAYSFROM") != null && !((String) mapOldVals.get("DAYSFROM")).trim().equals(""))
                                where.setDaysFrom(Integer.parseInt(((String) mapOldVals.get("DAYSFROM"))));
                        if ((String) mapOldVals.get("DAYSTO") != null && !((String) mapOldVals.get("DAYSTO")).trim().equals(""))
                                where.setDaysTo(Integer.parseInt(((String) mapOldVals.get("DAYSTO"))));
                        if ((String) mapOldVals.get("MONTHSFROM") != null && !((String) mapOldVals.get("MONTHSFROM")).trim().equals(""))
                                where.setMonthsFrom(Integer.parseInt(((String) mapOldVals.get("MONTHSFROM"))));
                        if ((String) mapOldVals.get("MONTHSTO") != null && !((String) mapOldVals.get("MONTHSTO")).trim().equals(""))
                                where.setMonthsTo(Integer.parseInt(((String) mapOldVals.get("MONTHSTO"))));

 

			try
			{
				// Only the example is passed, so any row matching all the set OLD fields is
				// removed.
				getIDataMgr().deletePO(qbe);
			}
			catch (SQLException sqlex)
			{
				Object[] msg={"TDINTERESTRATES"};
				throw new DMEjbException(new ExCode("error.del.table", msg), sqlex);
			}
               
		}
	}
	catch(Exception e)
	{
		// Every exception from parsing, date splitting or the data layer ends here and is turned
		// into exception XML rather than thrown.
		e.printStackTrace();
		return xmlProcessor.generateExceptionXML(e);
	}
	finally
	{
		xmlString = null;
		// Clearing the controller after each call means a later setParameters or getParameters
		// call must look it up again, which both do.
		dataControllerHome = null;
		dataController = null;
	}
   
	return paramList;	
}

/**
 * Returns the bank's rate rows as XML, running the query only when DBA is "DBA" or "SUPER"; both
 * values run the same query.
 */
private String fetchInterestRates(HashMap hmap)
{
  	String paramList = "";
  	String branchCode = "";
  	String bankCode = "";
  	RowSet rs = null;  
  	String DBA = "";

	try
	{    
		if (hmap.containsKey("BANK"))
			bankCode = (String) hmap.get("BANK");
		if (hmap.containsKey("BRANCH"))
			branchCode = (String) hmap.get("BRANCH");
      
		if (hmap.containsKey("DBA"))
			DBA = (String) hmap.get("DBA");
		// For any other DBA value no query runs and rs stays null, so rs.close() throws. The catch
		// then returns whatever paramList holds at that point.
		if (DBA.equalsIgnoreCase("DBA"))
		{
			String Qry="select * from TDInterestRates where BANK='" + escapeSql(bankCode) + "'";
			rs = dataController.getRowSet(Qry);
		}
		else if (DBA.equalsIgnoreCase("SUPER"))
		{
			String Qry="select * from TDInterestRates where BANK='" + escapeSql(bankCode) + "'";
			rs = dataController.getRowSet(Qry);
		}
		paramList = xmlProcessor.buildResultSet(rs, "TDINTERESTRATES");

		rs.close();
		rs = null;
		return paramList;
	}
	catch(Exception  e)
	{
		e.printStackTrace();
		// Failures under DBA or SUPER are rethrown unchecked, so getParameters turns them into
		// exception XML; other cases swallow the error.
		if ("DBA".equalsIgnoreCase(DBA) || "SUPER".equalsIgnoreCase(DBA))
			throw new RuntimeException(e);
		return paramList;
	}
	finally
	{
		rs = null;
	}
}

/**
 * Lists CATEGORY and DESCRIPTION of the bank's interest categories; any error yields an empty
 * string, so the reply simply lacks this part.
 */
private String fetchInterestCategories(HashMap hmap)
{
  
  	String paramList = "";
  	String branchCode = "";
  	String bankCode = "";
  	String sql = "";
  	RowSet rs = null;
  
	try
	{
		if (hmap.containsKey("BANK"))
			bankCode = (String) hmap.get("BANK");
		if (hmap.containsKey("BRANCH"))
			branchCode = (String) hmap.get("BRANCH");
    
		sql = "Select CATEGORY, DESCRIPTION from INTERESTCATEGORY where BANK='" + escapeSql(bankCode) +  "'" ;
		rs = dataController.getRowSet(sql);
		paramList = xmlProcessor.buildResultSet(rs, "INTERESTCATEGORY");
		rs.close();
		rs = null;
		return paramList;
	}
	catch(Exception e)
	{
		e.printStackTrace();
		return paramList;
	}
	finally
	{
		rs = null;
	}
}

/**
 * Lists the bank's modules whose PRODUCTTYPE is TD; like the category fetch, an error yields an
 * empty string rather than failing the whole reply.
 */
private String fetchModuleTypes(HashMap hmap)
{
	String paramList = "";
	String branchCode = "";
	String bankCode = "";
	String sql = "";
	RowSet rs = null;
  
	try
	{
		if (hmap.containsKey("BANK"))
			bankCode = (String) hmap.get("BANK");
		if (hmap.containsKey("BRANCH"))
			branchCode = (String) hmap.get("BRANCH");
    
		sql = "Select MODULE, DESCRIPTION from MODULETYPES where BANK='" + escapeSql(bankCode) +  "' and PRODUCTTYPE='TD'" ;
		rs = dataController.getRowSet(sql);
		paramList = xmlProcessor.buildResultSet(rs, "MODULETYPES");
		rs.close();
		rs = null;
		return paramList;
	}
	catch(Exception e)
	{
		e.printStackTrace();
		return paramList;
	}
	finally
	{
		rs = null;
	}
}
/**
 * Reports whether the bank has at least one interest category; any query error also gives false,
 * which getParameters treats the same as an empty table.
 */
private boolean hasInterestCategories(HashMap hmap)
{
	String query = "";
	RowSet rs = null;
	boolean validICat = false;
	long categories = 0;
	String bank = "";
	String branch = "";

	if (hmap.containsKey("BANK"))
		bank = (String)hmap.get("BANK");
	if (hmap.containsKey("BRANCH"))
		branch = (String)hmap.get("BRANCH");

	try
	{
		query = "Select count(CATEGORY) as ct from INTERESTCATEGORY where Bank='"+escapeSql(bank)+"'";
		rs = dataController.getRowSet(query);
		rs.next();
		// The count is read through the CT alias given in the query; a count of 0 gives false.
		categories = rs.getLong("CT");
		rs.close();
		if(categories!=0)
			return true;
		else
			return false;
	}
	catch(Exception e)
	{
		e.printStackTrace();
		return validICat;
	}
}

/**
 * Same test as hasInterestCategories, applied to the MODULETYPES table; an error counts as no
 * modules.
 */
private boolean hasModuleTypes(HashMap hmap)
{
	String query = "";
	RowSet rs = null;
	boolean validICat = false;
	long categories = 0;
	String bank = "";
	String branch = "";

	if (hmap.containsKey("BANK"))
		bank = (String)hmap.get("BANK");
	if (hmap.containsKey("BRANCH"))
		branch = (String)hmap.get("BRANCH");

	try
	{
		// Counts the TD modules of the bank, the same set that fetchModuleTypes lists.
		query = "Select count(MODULE) as ct from MODULETYPES where Bank='"+escapeSql(bank)+"' and PRODUCTTYPE='TD'";
		rs = dataController.getRowSet(query);
		rs.next();
		categories = rs.getLong("CT");
		rs.close();
		if(categories!=0)
			return true;
		else
			return false;
	}
	catch(Exception e)
	{
		e.printStackTrace();
		return validICat;
	}
}

// doubles single quotes so a value can sit inside a quoted SQL literal
private static String escapeSql(String value)
{
	// A null stays null, and string concatenation in the callers would then write it as the text
	// null inside the quotes. For example the value a'b becomes a''b.
	if (value == null)
		return null;
	return value.replace("'", "''");
}
}
