/*
 * Maintains service charge master records from XML requests. setParameters reads the SCHARGEMASTER
 * "NEW" element into a field map and copies each non-blank field into a ServiceCharge object. It
 * then inserts that object, updates it through a query-by-example keyed on bank, branch and charge
 * code, or, for DELETE, runs stored procedure 9104 and hands off to the inherited deleteMaster.
 * getParameters returns the inherited parameter XML merged with the service charge type rows for
 * the requesting bank. The data controller is created on first use and reused by the same
 * instance.
 */
package dm.ejb.mmaint;

import dm.bean.cache.AppParams;
import dm.bean.common.QueryByExample;
import dm.common.DateUtil;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.daily.ServiceCharge;

import java.util.HashMap;
import java.util.Vector;

import javax.sql.RowSet;

public class SchargemasterMast extends Master {

 /**
  * Set only through ensureDataController, then kept for every later call on this instance.
  */
 private DataCtlr dataController;
private DataCtlrHome dataControllerHome;
/**
 * Assigned at the start of setParameters and cleared in its finally block, so it is only valid
 * during that call; getParameters uses its own local processor.
 */
private XMLProcessor xmlProcessor;
/**
 * Shared by all instances and filled the first time MODIFY needs it; a second concurrent load just
 * stores the same Class object again.
 */
public static Class serviceChargeClass;

    
    
    
	/**
	 * Returns an empty string when INSERT or MODIFY succeeds and for any unrecognised operation,
	 * the deleteMaster result for DELETE, and exception XML when a step inside the try fails;
	 * parsing and field conversion run before the try, so their exceptions reach the caller.
	 */
	public String setParameters(String inputXML) throws Exception {
	xmlProcessor = new XMLProcessor();
	xmlProcessor.setDatamateDoc();
	xmlProcessor.setTransaction("SCHARGEMASTER");
	xmlProcessor.setParseDoc(inputXML);
	HashMap fieldsList = new HashMap();
		// A request without a NEW child yields null here, and the next line then throws a
		// NullPointerException to the caller.
		HashMap newFieldList = (HashMap)  xmlProcessor.getChildElements("SCHARGEMASTER").get("NEW");
		String operation = (String) newFieldList.get("OPERATION");
		HashMap fixedFieldsList = new HashMap();
		// newFieldList is later passed to deleteMaster, so it carries the table name as well.
		newFieldList.put("TABLE","SCHARGEMASTER");
		fixedFieldsList.put("TABLE","SCHARGEMASTER");
		// The three dates are rewritten in place through toDateString before they are parsed below
		// with the bank's date format.
		newFieldList.put("LASTAPPLICATIONDT", toDateString((String)newFieldList.get("LASTAPPLICATIONDT")));
		newFieldList.put("NEXTAPPLICATIONDT", toDateString((String)newFieldList.get("NEXTAPPLICATIONDT")));
		newFieldList.put("EFFECTIVEDATE", toDateString((String)newFieldList.get("EFFECTIVEDATE")));
		// BANK must be present, since the bank's parameters are looked up by it to get the date
		// format.
		String fmt = AppParams.getBankParam((String)newFieldList.get("BANK")).getDateFormat();
		ServiceCharge sc = new ServiceCharge();
		sc.setBank((String)newFieldList.get("BANK"));
		sc.setBranch((String)newFieldList.get("BRANCH"));
		// Each optional field is copied only when present and not blank after trimming: an
		// SCHARGEDESC of "  " leaves the description unset, while " X " is stored untrimmed.
		if(newFieldList.get("SCHARGECODE") != null && !((String)newFieldList.get("SCHARGECODE")).trim().equals(""))
		{
		    sc.setSerchargeCode((String)newFieldList.get("SCHARGECODE"));
		}
		if(newFieldList.get("SCHARGEDESC") != null && !((String)newFieldList.get("SCHARGEDESC")).trim().equals(""))
		{
		    sc.setChargeDesc((String)newFieldList.get("SCHARGEDESC"));
		}
		if(newFieldList.get("SCHARGETYPECODE") != null && !((String)newFieldList.get("SCHARGETYPECODE")).trim().equals(""))
		{
		    sc.setChargeTypeCode((String)newFieldList.get("SCHARGETYPECODE"));
		}
		if(newFieldList.get("SCHARGEAPPTYPE") != null && !((String)newFieldList.get("SCHARGEAPPTYPE")).trim().equals(""))
		{
		    sc.setChargeApplicableType((String)newFieldList.get("SCHARGEAPPTYPE"));
		}
		if(newFieldList.get("TIREDBANDED") != null && !((String)newFieldList.get("TIREDBANDED")).trim().equals(""))
		{
		    sc.setTiredBanded((String)newFieldList.get("TIREDBANDED"));
		}
		if(newFieldList.get("AUTOCHARGE") != null && !((String)newFieldList.get("AUTOCHARGE")).trim().equals(""))
		{
		    // Any value other than "Y", in either case, gives false: "y" is true, while "N" or "X"
		    // is false. All four boolean flags use the same forceUpdate-then-set pair.
		    boolean b = ((String)newFieldList.get("AUTOCHARGE")).toUpperCase().equals("Y");
		    sc.forceUpdate("isAutoCharge");
		    sc.setIsAutoCharge(b);
		}
		if(newFieldList.get("CHARGEFREQUENCY") != null && !((String)newFieldList.get("CHARGEFREQUENCY")).trim().equals(""))
		{
		    sc.setChargeFreq((String)newFieldList.get("CHARGEFREQUENCY"));
		}
		if(newFieldList.get("AUTORECOVERY") != null && !((String)newFieldList.get("AUTORECOVERY")).trim().equals(""))
		{
		    boolean b = ((String)newFieldList.get("AUTORECOVERY")).toUpperCase().equals("Y");
		    sc.forceUpdate("isAutoRecovery");
		    sc.setIsAutoRecovery(b);
		}
		if(newFieldList.get("RECOVERYFREQUENCY") != null && !((String)newFieldList.get("RECOVERYFREQUENCY")).trim().equals(""))
		{
		    sc.setRecoveryFreq((String)newFieldList.get("RECOVERYFREQUENCY"));
		}
		// Starts false, so FIXEDREBATEAMT is ignored unless REBATEAPPLIED is present and equals Y;
		// for example REBATEAPPLIED=N with FIXEDREBATEAMT=50 stores no rebate amount.
		boolean rebateFlag=false;
		if(newFieldList.get("REBATEAPPLIED") != null && !((String)newFieldList.get("REBATEAPPLIED")).trim().equals(""))
		{
		    rebateFlag = ((String)newFieldList.get("REBATEAPPLIED")).toUpperCase().equals("Y");
		    
		    
		    sc.forceUpdate("isRebateApplied");
		    sc.setIsRebateApplied(rebateFlag);
		}
		if(newFieldList.get("REBATEAPPTYPE") != null && !((String)newFieldList.get("REBATEAPPTYPE")).trim().equals(""))
		{
		    sc.setRebateAppliedType((String)newFieldList.get("REBATEAPPTYPE"));
		}
		if(newFieldList.get("FIXEDCHARGEAMT") != null && !((String)newFieldList.get("FIXEDCHARGEAMT")).trim().equals(""))
		{
		    // "12.50" becomes 12.5; a non-numeric value throws NumberFormatException, which leaves
		    // setParameters because this runs before the try.
		    sc.setFixedChargeAmount((new Double((String)newFieldList.get("FIXEDCHARGEAMT"))).doubleValue());
		}
		if(newFieldList.get("FIXEDREBATEAMT") != null && !((String)newFieldList.get("FIXEDREBATEAMT")).trim().equals("") && rebateFlag)
		{
		    sc.setFixedRebateAmount((new Double((String)newFieldList.get("FIXEDREBATEAMT"))).doubleValue());
		}
		// Like the rebate flag, this gates PENALRATE: the rate is stored only when PENALINTAPPLIED
		// is Y.
		boolean penalFlag = false;
		if(newFieldList.get("PENALINTAPPLIED") != null && !((String)newFieldList.get("PENALINTAPPLIED")).trim().equals(""))
		{
		    penalFlag = ((String)newFieldList.get("PENALINTAPPLIED")).toUpperCase().equals("Y");
		    sc.forceUpdate("isPenalInterestApplied");
		    sc.setIsPenalInterestApplied(penalFlag);
		}
		if(newFieldList.get("PENALRATE") != null && !((String)newFieldList.get("PENALRATE")).trim().equals("") && penalFlag)
		{
		    sc.setPenalRate((new Double((String)newFieldList.get("PENALRATE"))).doubleValue());
		}
		if(newFieldList.get("LASTAPPLICATIONDT") != null && !((String)newFieldList.get("LASTAPPLICATIONDT")).trim().equals(""))
		{
		    // Parsed with the bank's format, after toDateString has rewritten the value above.
		    sc.setLastApplicationDate(DateUtil.parseSqlDate((String)newFieldList.get("LASTAPPLICATIONDT"),fmt));
		}
		if(newFieldList.get("EFFECTIVEDATE") != null && !((String)newFieldList.get("EFFECTIVEDATE")).trim().equals(""))
		{
		    sc.setEffectiveDate(DateUtil.parseSqlDate((String)newFieldList.get("EFFECTIVEDATE"),fmt));
		}
		if(newFieldList.get("NEXTAPPLICATIONDT") != null && !((String)newFieldList.get("NEXTAPPLICATIONDT")).trim().equals(""))
		{
		    sc.setNextApplicationDate(DateUtil.parseSqlDate((String)newFieldList.get("NEXTAPPLICATIONDT"),fmt));
		}
	try
	{
		// Operations match in any case; a missing OPERATION makes this throw a
		// NullPointerException, which is caught below and returned as exception XML.
		if (operation.equalsIgnoreCase("INSERT")) 
		{
			// The ServiceCharge is already built, so removing these keys only affects the map.
			newFieldList.remove("OPERATION");
			newFieldList.remove("DBA");
			getIDataMgr().insertPO(sc);
		} 
	    else if (operation.equalsIgnoreCase("MODIFY")) 
	    {
			newFieldList.remove("OPERATION");
			newFieldList.remove("DBA");
			fixedFieldsList.put("BANK", (String) newFieldList.get("BANK"));
			fixedFieldsList.put("BRANCH", (String) newFieldList.get("BRANCH"));
			fixedFieldsList.put("SCHARGECODE", (String) newFieldList.get("SCHARGECODE"));
			QueryByExample qbe = new QueryByExample();
			// The Class is resolved once and cached in the static field; the example object is
			// then filled with the key values, and qbe is passed with sc to updatePO.
			ServiceCharge ed = (ServiceCharge)qbe.makeExamplePO((serviceChargeClass == null) ? (serviceChargeClass = classForName("dm.persist.daily.ServiceCharge")) : serviceChargeClass);
			ed.setBank((String)newFieldList.get("BANK"));
			ed.setBranch((String)newFieldList.get("BRANCH"));
			// With a blank charge code the example holds only bank and branch.
			if(newFieldList.get("SCHARGECODE") != null && !((String)newFieldList.get("SCHARGECODE")).trim().equals(""))
			{
			    ed.setSerchargeCode((String)newFieldList.get("SCHARGECODE"));
			}
			
			getIDataMgr().updatePO(sc,qbe);
		}
		else if(operation.equalsIgnoreCase("DELETE")) 
		{
		    	// Three String parameter types, one for each value added below: the table name,
		    	// the key column name and a where clause built from bank, branch and charge code.
		    	Vector paramClass = new Vector();
		    	paramClass.addElement("String");
		    	paramClass.addElement("String");
		    	paramClass.addElement("String");
		    	Vector paramValue = new Vector();
		    	paramValue.addElement("SCHARGEMASTER");
		    	paramValue.addElement("SCHARGECODE");
		    	fieldsList = new HashMap();			
			fieldsList.put("BANK", (String) newFieldList.get("BANK"));
			fieldsList.put("BRANCH", (String) newFieldList.get("BRANCH"));
			fieldsList.put("SCHARGECODE", (String) newFieldList.get("SCHARGECODE"));
			String orWhr = getWhereClause(fieldsList);
			paramValue.addElement(orWhr);
			try
			{
				// If the procedure fails, its message is returned as exception XML and
				// deleteMaster is not reached.
				ensureDataController().callProcedure(9104,paramClass,paramValue);
			}catch(Exception e){return xmlProcessor.generateExceptionXML(new Exception(getErrorMessage(e)));}
			// Unlike INSERT and MODIFY, this branch leaves OPERATION and DBA in newFieldList.
			return super.deleteMaster(newFieldList, fieldsList, inputXML);
		}
		
		
		return "";
	}
	catch (Exception ex) 
	{		
		return xmlProcessor.generateExceptionXML(ex);
	}
	finally 
	{		
		// Runs after every path, including the DELETE return, so the field never outlives one
		// call.
		xmlProcessor = null;
		
	}
	
	
}

	/**
	 * Failures inside the try come back as exception XML rather than being thrown.
	 */
	public String getParameters(String outputXML) throws Exception 
	{
		String strXML = null;
		String strQry = null;
		String strrsStT = "";
		
		String bnkCd = null;
		XMLProcessor xmlProcess = new XMLProcessor();
		
		
	try {

			xmlProcess.setDatamateDoc();
			xmlProcess.setTransaction("SCHARGEMASTER");
			xmlProcess.setParseDoc(outputXML);

			HashMap hashSCHARGEMASTER = (HashMap) xmlProcess.getChildElements( "SCHARGEMASTER").get("NEW");

			// Without BANK, bnkCd stays null and escapeSql returns null, so the query compares
			// Bank with the literal text null.
			if (hashSCHARGEMASTER.containsKey("BANK"))
			{
			    bnkCd = (String) hashSCHARGEMASTER.get("BANK");

			}
			System.out.println(" goint to  super.getparameters ");
			String strPrmtrs = super.getParameters(outputXML);

			strQry = "select SCHARGETYPECODE,SCHARGETYPEDESC from SCHARGETYPMASTER "+" where Bank='"+escapeSql(bnkCd)+"'";
		
			RowSet rsSChrgTpMst = ensureDataController().getRowSet(strQry);
			strrsStT = xmlProcess.buildResultSet(rsSChrgTpMst, "SCHARGETYPMASTER");
			System.out.println(" after getting details for schargetypemaster");
			// The inherited parameter XML comes first, followed by the charge type rows.
			strXML = xmlProcess.fetchXML(new String[]{strPrmtrs, strrsStT});
		} 
		catch (Exception ex) 
		{
			return xmlProcess.generateExceptionXML(ex);
			
		}
		
		System.out.println(" returning string after execution ");
		
		return strXML;
	}
	/**
	 * Wraps the checked ClassNotFoundException in the unchecked NoClassDefFoundError, so the
	 * lookup can sit inside the conditional expression in setParameters.
	 */
	public static Class classForName(String s)
	{
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
	}

	// Creates the data controller on first use, so a failure to create it propagates
	private DataCtlr ensureDataController() throws Exception
	{
		if (dataController == null)
		{
			dataControllerHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			dataController = dataControllerHome.create();
		}
		return dataController;
	}

	// Doubles single quotes so a value cannot end the SQL string literal
	private static String escapeSql(String value)
	{
		// For example O'Brien becomes O''Brien; null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

    
}
