/*
 * Handles insert, modify and delete of premature penal records, and the read that fills their
 * maintenance screen. setParameters parses the request's PREMATUREPENAL section into a map, copies
 * its values into a PrematurePenal object, then branches on OPERATION. INSERT first counts
 * matching rows through the data controller, MODIFY updates through a query-by-example built from
 * the KEYS section, and DELETE hands a key map to the inherited deleteMaster. getParameters reads
 * the bank's rows, marks editable columns through MasterXMLProcessor using the MasterAccess table,
 * and returns them together with the bank's module types. The data controller is created lazily
 * and reused by later calls on the same instance.
 */
package dm.ejb.mmaint;

import dm.bean.common.QueryByExample;
import dm.common.DateUtil;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.PrematurePenal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.sql.RowSet;

/**
 * This Master class is used for
 * adding/editing/deleting premature penal records.
 * For interacting with the data store it uses DataCtlr
 */
public class PreMaturePenalMaster extends Master
{
  /**
   * Filled by ensureDataCtlr on first use and kept for the life of this instance.
   */
  private DataCtlr dataCtlr;
  private DataCtlrHome dataCtlrHome;
  /**
   * Created afresh at the start of each setParameters call and cleared in its finally block;
   * getParameters uses its own local processor instead.
   */
  private XMLProcessor xmlProcessor;
  /**
   * Used by getParameters to add MODIFY flags; built once in the constructor.
   */
  private MasterXMLProcessor masterXmlProcessor;

  public PreMaturePenalMaster()
  {
    masterXmlProcessor=new MasterXMLProcessor();
  }

  /**
   * Returns an empty string on success or for an unrecognised OPERATION, and exception XML
   * (RECORDEXIST, or the caught exception) on failure. The record is filled before the try block,
   * so a malformed number or date there propagates out of the method instead of becoming exception
   * XML.
   */
  public String setParameters(String inputXML) throws Exception
  {
    xmlProcessor = new XMLProcessor();
    xmlProcessor.setDatamateDoc();
    xmlProcessor.setTransaction("PREMATUREPENAL");//set the transaction name
    HashMap finalResultSet = new HashMap();
    xmlProcessor.setParseDoc(inputXML);
    HashMap tempRecord = new HashMap();
    tempRecord = xmlProcessor.getChildElements("PREMATUREPENAL");
    // All request values sit under the NEW entry of the section map; OPERATION picks the branch
    // below.
    HashMap transactionHashMap = (HashMap)tempRecord.get("NEW");
    String operation = (String)transactionHashMap.get("OPERATION");
    HashMap masterHashMap = new HashMap();
    transactionHashMap.put("TABLE","PREMATUREPENAL");
    String bank=(String)transactionHashMap.get("BANK");

    //Setting the transactionHashMap hashmap values to a PrematurePenal Object
    PrematurePenal penalRecord=new PrematurePenal();
    penalRecord.setBank(bank);//bank
    penalRecord.setBranch((String)transactionHashMap.get("BRANCH"));//branch
    penalRecord.setModule((String)transactionHashMap.get("MODULE"));//module
    // Month and day bounds are set only when present and not blank, so an omitted bound keeps the
    // object's default; INTERESTRATE and EFFECTIVEDATE are only checked for null.
    if((transactionHashMap.get("MONTHSFROM")!=null)&&(!((String)transactionHashMap.get("MONTHSFROM")).trim().equals("")))
      penalRecord.setMonthsFrom(Integer.parseInt((String)transactionHashMap.get("MONTHSFROM")));//monthsFrom
    if((transactionHashMap.get("MONTHSTO")!=null)&&(!((String)transactionHashMap.get("MONTHSTO")).trim().equals("")))
      penalRecord.setMonthsTo(Integer.parseInt((String)transactionHashMap.get("MONTHSTO")));//monthsTo
    if((transactionHashMap.get("DAYSFROM")!=null)&&(!((String)transactionHashMap.get("DAYSFROM")).trim().equals("")))
      penalRecord.setDaysFrom(Integer.parseInt((String)transactionHashMap.get("DAYSFROM")));//daysFrom
    if((transactionHashMap.get("DAYSTO")!=null)&&(!((String)transactionHashMap.get("DAYSTO")).trim().equals("")))
      penalRecord.setDaysTo(Integer.parseInt((String)transactionHashMap.get("DAYSTO")));//daysTo
    if((transactionHashMap.get("INTERESTRATE"))!=null)
	  penalRecord.setInterestRate(Double.parseDouble((String)transactionHashMap.get("INTERESTRATE")));//InterestRate
    // The date arrives as day/month/year split by slashes and is rebuilt with the Date
    // constructor, which takes years since 1900 and a zero-based month, e.g. tokens 5, 1 and year
    // Y give new Date(Y-1900, 0, 5); it is then formatted with an abbreviated month name and
    // parsed back as an SQL date.
    if((transactionHashMap.get("EFFECTIVEDATE"))!=null)
    {
		String effeDate = (String)transactionHashMap.get("EFFECTIVEDATE");
	    StringTokenizer st = new StringTokenizer(effeDate,"/");
		int datet=Integer.parseInt(st.nextToken());
		int montht=Integer.parseInt(st.nextToken());
		int yeart=Integer.parseInt(st.nextToken());
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		effeDate = sdf.format(new Date(yeart-1900,montht-1,datet));
        penalRecord.setEffectiveDate(DateUtil.parseSqlDate(effeDate,"dd-MMM-yyyy"));//EffectiveDate
    }
	if((transactionHashMap.get("AMOUNTFROM"))!=null)
    {
		String amountFrom=(String)transactionHashMap.get("AMOUNTFROM");
		if(!amountFrom.trim().equals(""))
        penalRecord.setAmountFrom(Double.parseDouble(amountFrom));
    }
    try
    {
      if (operation.equalsIgnoreCase("INSERT"))
      {
        // Every identifying value, including the converted effective date and AMOUNTFROM, goes
        // into the duplicate check.
        masterHashMap.put("BANK",(String)transactionHashMap.get("BANK"));
        masterHashMap.put("BRANCH",(String)transactionHashMap.get("BRANCH"));
        masterHashMap.put("MODULE",(String)transactionHashMap.get("MODULE"));
        masterHashMap.put("MONTHSFROM",(String)transactionHashMap.get("MONTHSFROM"));
        masterHashMap.put("MONTHSTO",(String)transactionHashMap.get("MONTHSTO"));
        masterHashMap.put("DAYSFROM",(String)transactionHashMap.get("DAYSFROM"));
        masterHashMap.put("DAYSTO",(String)transactionHashMap.get("DAYSTO"));
        masterHashMap.put("INTERESTRATE",(String)transactionHashMap.get("INTERESTRATE"));
        //Function to convert the date to sql format
        masterHashMap.put("EFFECTIVEDATE",toDateString((String)transactionHashMap.get("EFFECTIVEDATE")));
        masterHashMap.put("AMOUNTFROM",(String)transactionHashMap.get("AMOUNTFROM"));
        String keyField = "",separator=" ";
        Iterator keys;
        keys = masterHashMap.keySet().iterator();
        String currentKey; String currentValue;
        // Builds the WHERE text as column='value' pairs joined by and, each value passed through
        // escapeLiteral, e.g. BANK=B1 and BRANCH=X give " BANK='B1' and  BRANCH='X'". HashMap
        // order varies, which does not matter for a conjunction, and the leading space keeps the
        // text apart from where.
        while (keys.hasNext())
        {
          currentKey = (String) keys.next();
          currentValue = (String)masterHashMap.get(currentKey);
          keyField = keyField + " " + currentKey + "=" + "'" + escapeLiteral(currentValue) + "'";
          if (keys.hasNext())
            keyField = keyField + " and ";
        }

        String checkquery = "Select count(*) recCount from PreMaturePenal where"+keyField;
        // The data controller must exist before the count query; it is created here only if still
        // null.
        ensureDataCtlr();
        RowSet recCount = dataCtlr.getRowSet(checkquery);
        recCount.first();
		// An existing row with the same values rejects the insert without writing anything.
		if ((recCount.getInt("recCount") > 0))
          return xmlProcessor.generateExceptionXML(new Exception("RECORDEXIST"));
		else
		{
          currentValue=null;
          currentKey=null;
          masterHashMap=null;
          // The row written by insertPO comes from penalRecord, built above, not from this map.
          transactionHashMap.remove("OPERATION");
          transactionHashMap.remove("DBA");

          transactionHashMap.put("EFFECTIVEDATE",toDateString((String)transactionHashMap.get("EFFECTIVEDATE")));
          getIDataMgr().insertPO(penalRecord);
		}
		return "";
      }
      else if(operation.equalsIgnoreCase("MODIFY"))
      {
        System.out.println("inside modify");
        transactionHashMap.remove("DBA");
        transactionHashMap.remove("OPERATION");
        transactionHashMap.put("EFFECTIVEDATE",toDateString((String)transactionHashMap.get("EFFECTIVEDATE")));
		
		//key values of the record to be modified
		HashMap tempRecord2 = new HashMap();
		tempRecord2 = xmlProcessor.getChildElements("KEYS");
	    HashMap mydataHashMap = (HashMap)tempRecord2.get("NEW");
		
		System.out.println("Before modifying the data through updatePO ");
		PrematurePenal keyPenal=null;
		QueryByExample queryExample= new QueryByExample();
		// The PrematurePenal Class is loaded once, cached in the static field, and passed to
		// makeExamplePO to create the example object.
		if(prematurePenalClass==null)
		{
          prematurePenalClass = dm.ejb.mmaint.PreMaturePenalMaster.loadClass("dm.persist.accounts.PrematurePenal");
		}
		keyPenal = (PrematurePenal)queryExample.makeExamplePO(prematurePenalClass);
		 
		//setting the min. keys of the key fields in the frontend
		keyPenal.setBank((String)mydataHashMap.get("BANK"));
		keyPenal.setBranch((String)mydataHashMap.get("BRANCH"));
		// Only BANK and BRANCH are always set; MODULE and INTERESTRATE are set when present, the
		// day bounds only when not blank, and month bounds are not taken from KEYS, so absent keys
		// stay as makeExamplePO created them.
		if(mydataHashMap.get("MODULE")!=null)
		  keyPenal.setModule((String)mydataHashMap.get("MODULE"));
		if(mydataHashMap.get("INTERESTRATE")!=null)
		  keyPenal.setInterestRate(Double.parseDouble((String)mydataHashMap.get("INTERESTRATE")));
		if((mydataHashMap.get("DAYSFROM")!=null)&&(!((String)mydataHashMap.get("DAYSFROM")).trim().equals("")))
		      keyPenal.setDaysFrom(Integer.parseInt((String)mydataHashMap.get("DAYSFROM")));
		if((mydataHashMap.get("DAYSTO")!=null)&&(!((String)mydataHashMap.get("DAYSTO")).trim().equals("")))
          keyPenal.setDaysTo(Integer.parseInt((String)mydataHashMap.get("DAYSTO")));
		SimpleDateFormat sdf = null;
		// Same day/month/year conversion as for the new record above.
		if((mydataHashMap.get("EFFECTIVEDATE"))!=null)
        {
          String effeDate = (String)mydataHashMap.get("EFFECTIVEDATE");
		  System.out.println("Before formatting effeDate "+effeDate);
	      StringTokenizer st = new StringTokenizer(effeDate,"/");
		  int datet=Integer.parseInt(st.nextToken());
		  int montht=Integer.parseInt(st.nextToken());
		  int yeart=Integer.parseInt(st.nextToken());
		  sdf = new SimpleDateFormat("dd-MMM-yyyy");
		  effeDate = sdf.format(new Date(yeart-1900,montht-1,datet));
		  System.out.println("After formatting effeDate "+effeDate);
          keyPenal.setEffectiveDate(DateUtil.parseSqlDate(effeDate,"dd-MMM-yyyy"));//EffectiveDate
   	    }
		System.out.println("just before calling the update master.");
        // keyPenal was created by queryExample, which is passed here with penalRecord holding the
        // new values.
        getIDataMgr().updatePO(penalRecord,queryExample);
        return "";
		}//modify
		else if(operation.equalsIgnoreCase("DELETE"))
		{
        // The delete key includes TABLE, which the INSERT check leaves out; EFFECTIVEDATE and
        // AMOUNTFROM are not part of it.
        masterHashMap.put("BANK",(String)transactionHashMap.get("BANK"));
        masterHashMap.put("TABLE",(String)transactionHashMap.get("TABLE"));
        masterHashMap.put("BRANCH",(String)transactionHashMap.get("BRANCH"));
        masterHashMap.put("MODULE",(String)transactionHashMap.get("MODULE"));
        masterHashMap.put("MONTHSFROM",(String)transactionHashMap.get("MONTHSFROM"));
        masterHashMap.put("DAYSTO",(String)transactionHashMap.get("DAYSTO"));
        masterHashMap.put("DAYSFROM",(String)transactionHashMap.get("DAYSFROM"));
        masterHashMap.put("MONTHSTO",(String)transactionHashMap.get("MONTHSTO"));
        masterHashMap.put("INTERESTRATE",(String)transactionHashMap.get("INTERESTRATE"));
        String daysTo = (String)transactionHashMap.get("DAYSTO");
		String daysFrom= (String)transactionHashMap.get("DAYSFROM");
		String monthsTo= (String)transactionHashMap.get("MONTHSTO");
		String monthsFrom=(String)transactionHashMap.get("MONTHSFROM");
        // Blank or missing bounds are removed, so deleteMaster receives only the bounds that were
        // actually supplied.
        if(daysTo == null || daysTo.trim().equals(""))
          masterHashMap.remove("DAYSTO");
		if(daysFrom == null || daysFrom.trim().equals(""))
          masterHashMap.remove("DAYSFROM");
		if(monthsTo == null || monthsTo.trim().equals(""))
          masterHashMap.remove("MONTHSTO");
		if(monthsFrom == null || monthsFrom.trim().equals(""))
          masterHashMap.remove("MONTHSFROM");
        return super.deleteMaster(masterHashMap , inputXML);
		}//delete
		else
          return "";
    }
    catch (Exception e)
    {
      // A failure inside the branches is returned as exception XML rather than thrown; the return
      // value is computed before the finally block clears xmlProcessor.
      e.printStackTrace();
        return xmlProcessor.generateExceptionXML(e);
    }
    finally
    {
      xmlProcessor = null;
    }
  }


  /**
   * Reads BANK, BRANCH and DBA from the request and answers NOMASTERACCESS when valMasterAccess
   * fails. Otherwise returns one combined XML from fetchXML holding the bank-and-branch rows with
   * MODIFY flags and the bank's TD module types. Errors are returned as exception XML, not thrown.
   */
  public String getParameters(String inputXML) throws Exception
  {
    String currBank = null,currDBA=null,currBranch=null;
    HashMap getItem = new HashMap();
    RowSet curRowSet = null;
    String masterAccessSql=null;
    XMLProcessor xmlProcessor1 = new XMLProcessor();
    try
    {
      ensureDataCtlr();
      xmlProcessor1.setDatamateDoc();
      xmlProcessor1.setTransaction("PREMATUREPENAL");
      xmlProcessor1.setParseDoc(inputXML);
      HashMap tempRecord = new HashMap();
      tempRecord = xmlProcessor1.getChildElements("PREMATUREPENAL");
      getItem = (HashMap)tempRecord.get("NEW");
      if(getItem.containsKey("BANK"))
    	currBank = (String)getItem.get("BANK");
      if(getItem.containsKey("BRANCH"))
        currBranch =(String)getItem.get("BRANCH");
      if(getItem.containsKey("DBA"))
        currDBA =(String)getItem.get("DBA");
      if (!valMasterAccess(currBank,"PREMATUREPENAL"))
      {
        return xmlProcessor1.generateExceptionXML(new Exception("NOMASTERACCESS"));
      }

      //check for DBA || SUPER
      if(currDBA.equalsIgnoreCase("DBA"))
      {
        String temp = "Select * from PREMATUREPENAL where BANK='"+escapeLiteral(currBank)+"'";
		      // No space is needed before AND because the closing quote already ends the literal.
		      temp = temp +"AND BRANCH='"+escapeLiteral(currBranch)+"'";
        curRowSet = dataCtlr.getRowSet(temp);
      }

      else if(currDBA.equalsIgnoreCase("SUPER"))
      {
        String temp1 = "Select * from PREMATUREPENAL where BANK='"+escapeLiteral(currBank)+"'";
		temp1 = temp1 +"AND BRANCH='"+escapeLiteral(currBranch)+"'";
        curRowSet = dataCtlr.getRowSet(temp1);
      }

      String tempXML = "";
      tempXML = xmlProcessor1.buildResultSet(curRowSet,"PREMATUREPENAL");

      // SUPER uses MasterAccess rows with HOMODIFIABLE='Y' and DBA those with 'N';
      // generateMasterAccessXML then marks empty columns listed there MODIFY=Y and the other empty
      // columns N.
      if(currDBA.equalsIgnoreCase("SUPER"))
        masterAccessSql="Select * from MasterAccess where Bank='"+escapeLiteral(currBank)+"' AND TableName = 'PREMATUREPENAL' AND HOMODIFIABLE='Y'";
      if(currDBA.equalsIgnoreCase("DBA"))
        masterAccessSql="Select * from MasterAccess where Bank='"+escapeLiteral(currBank)+"' AND TableName = 'PREMATUREPENAL' AND HOMODIFIABLE='N'";

      RowSet currM1= dataCtlr.getRowSet(masterAccessSql);
      String masterAccessXML = masterXmlProcessor.generateMasterAccessXML(tempXML,currM1);
      currM1.close();
      currM1 = null;

      String mastermoduleSql = "Select * from MODULETYPES where BANK='"+escapeLiteral(currBank)+"' AND PRODUCTTYPE='TD'";
      RowSet moduleRowSet = dataCtlr.getRowSet(mastermoduleSql);
      String moduleXml = xmlProcessor1.buildResultSet(moduleRowSet,"MODULETYPES");

      String allXML[] = new String[2];
      allXML[0] = masterAccessXML;
      allXML[1] = moduleXml;
      return xmlProcessor1.fetchXML(allXML);
    }
    catch (Exception e)
    {
      return xmlProcessor1.generateExceptionXML(e);
    }
  }

  // Creates the data controller on first use
  private void ensureDataCtlr() throws Exception
  {
    // Both fields are filled together, so later calls reuse the same controller without looking up
    // the home again.
    if (dataCtlr == null)
    {
      dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
      dataCtlr = dataCtlrHome.create();
    }
  }

  //Cached Class object of PrematurePenal
   public static Class prematurePenalClass;
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so a missing class escapes
   * the catch (Exception) in setParameters instead of becoming exception XML.
   */
  public static Class loadClass(String cName)
  {
    try
    {
      // Get Class Variable for the parameter class
      return Class.forName(cName);
    } catch (ClassNotFoundException ce)
    {
      throw new NoClassDefFoundError(ce.getMessage());
    }
  }
}
