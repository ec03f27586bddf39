/*
 * Serves the BGLC charge calculation master. getParameters gathers the stored BGLCChargeCalc rows
 * for a bank and branch into one XML reply, along with master-access settings, scheme parameters
 * and charge codes. setParameters applies an insert, modify or delete through the inherited Master
 * methods. Both public methods first obtain a DataCtlr from the EJB home cache and parse the
 * request, reading the map under the NEW child of BGLCCHARGECALC. The private fetch and has
 * helpers read the dataCtlr and xmlProcessor fields that those calls just set, so they work only
 * after a public method has run its setup. Most failures come back as exception XML rather than as
 * thrown exceptions.
 */
package dm.ejb.mmaint;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Writes go through the inherited insertMaster, updateMaster and deleteMaster. Every quoted value
 * in a query first passes through the inherited escapeLiteral.
 */
public class BGLCChargeCalc extends Master{
        /**
         * Remote data controller used for every query in this class. It is replaced on each public
         * call, and the private helpers read it from here instead of taking it as an argument.
         */
        private DataCtlr dataCtlr;
        private DataCtlrHome dataCtlrHome;
        /**
         * Parses the incoming request and builds the result and error XML. Each public call
         * recreates it at the start, so the parse state of one request does not carry into the
         * next.
         */
        private XMLProcessor xmlProcessor;
        private MasterXMLProcessor masterXmlProcessor;


        /**
         * Returns the combined XML for the BGLC charge calculation screen, or exception XML whose
         * message names the first precondition that failed.
         */
        public String getParameters(String parameters) throws Exception
        {
                String bank   = "";
                String branch ="";
                String dba ="";
                String bglcCalcXml="";
                String masterAccess="";
                String bglcSchemeParaXml="",chargesXml="",finalXml="";
                int columCount=0;
                String query="";
                RowSet rowSet;
                String calcColumns="";


                xmlProcessor = new XMLProcessor();
                masterXmlProcessor =new MasterXMLProcessor();

                // No query can run without a DataCtlr, so a failed lookup or create ends the call
                // at once with exception XML.
                try {
                                dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
                                dataCtlr = dataCtlrHome.create();
                        }catch(Exception e){
                        return xmlProcessor.generateExceptionXML(e);

                        }

                try{
                        // The request must be parsed before getChildElements can read from it.
                        xmlProcessor.setParseDoc(parameters);


                        HashMap childElements=new HashMap();
                        childElements=xmlProcessor.getChildElements("BGLCCHARGECALC");
                        // NEW holds the request's field values. BANK and DBA stay empty strings
                        // when absent, and an empty DBA matches neither access query below.
                        HashMap newValues=(HashMap)childElements.get("NEW");
                        if(newValues.containsKey("BANK"))
                        bank= (String) newValues.get("BANK") ;
                        if(newValues.containsKey("DBA"))
                        dba = (String)newValues.get("DBA");

                        // The checks run in a fixed order: master access for the bank, then BGLC
                        // parameters, scheme parameters and charge codes for the bank and branch.
                        // The first one missing returns its code (NOMASTERACCESS, NOBGLCPARA,
                        // NOBGLCSCHPARA or NOCHARGES) as the exception message.
                        if(!valMasterAccess(bank,"BGLCCHARGECALC"))
                                return xmlProcessor.generateExceptionXML( new Exception("NOMASTERACCESS"));

                        if(!hasBglcParameters(newValues))
                              return xmlProcessor.generateExceptionXML( new Exception("NOBGLCPARA"));

                        if(!hasBglcSchemeParameters(newValues))
                                return xmlProcessor.generateExceptionXML( new Exception("NOBGLCSCHPARA"));


                        if(!hasCharges(newValues))
                                return xmlProcessor.generateExceptionXML( new Exception("NOCHARGES"));


                        // These rows are read before the master-access XML is built, because
                        // generateMasterAccessXML takes them together with the access rows.
                        bglcCalcXml=fetchChargeCalcXML(newValues);

                        // SUPER selects the MasterAccess rows for this table flagged
                        // HOMODIFIABLE='Y', and DBA selects those flagged 'N'. Both DBA values are
                        // matched without regard to case.
                        if(dba.equalsIgnoreCase("SUPER"))
                                query = "Select * from MasterAccess where Bank='"+escapeLiteral(bank)+"' AND TableName = 'BGLCCHARGECALC' AND HOMODIFIABLE='Y'";
                        if(dba.equalsIgnoreCase("DBA"))
                                query = "Select * from MasterAccess where Bank='"+escapeLiteral(bank)+"' AND TableName = 'BGLCCHARGECALC' AND HOMODIFIABLE='N'";

                        rowSet=dataCtlr.getRowSet(query);

                        masterAccess=masterXmlProcessor.generateMasterAccessXML( bglcCalcXml, rowSet);
                        bglcSchemeParaXml=fetchSchemeParaXML(newValues);
                        chargesXml=fetchChargesXML(newValues);
                        // The reply document is set up only after all three parts are built.
                        // fetchXML then joins them in the order master access, scheme parameters,
                        // charges.
                        xmlProcessor.setDatamateDoc();
                        xmlProcessor.setTransaction("BGLCCHARGECALC");
                        String[] resultXml={masterAccess,bglcSchemeParaXml,chargesXml};
                        finalXml=xmlProcessor.fetchXML( resultXml);
                }catch ( Exception e) {
                e.printStackTrace();
                    return xmlProcessor.generateExceptionXML(e);
                }
               return finalXml;
                                                                                                        }

                 /**
                  * Applies one change to BGLCChargeCalc as named by the OPERATION field of NEW and
                  * returns the string the Master method gives back. An operation other than
                  * INSERT, MODIFY or DELETE changes nothing and returns an empty string.
                  */
                 public  String setParameters(String parameters)throws Exception {
                    String user="";
                xmlProcessor = new XMLProcessor();
                masterXmlProcessor =new MasterXMLProcessor();
               try {
                        dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
                        dataCtlr = dataCtlrHome.create();
                   }catch(Exception e){
                        return xmlProcessor.generateExceptionXML(e);
                        }

                try{

                xmlProcessor.setParseDoc( parameters );
                 HashMap hm14 = xmlProcessor.getChildElements("BGLCCHARGECALC");
                 HashMap hm13 = (HashMap)hm14.get("NEW");
                 String operation= (String) hm13.get("OPERATION");

                HashMap WhereCols=new HashMap();
                WhereCols.put("TABLE","BGLCCHARGECALC");
                // TABLE tells the Master methods which table to change. It goes into the value map
                // for insert and update, and into the key map for delete.
                hm13.put("TABLE","BGLCCHARGECALC");
                String bank= (String) hm13.get("BANK");

                if(operation.equalsIgnoreCase("INSERT"))
                {
                     // OPERATION and DBA are control fields of the request, so they are removed
                     // before the map is passed on as column values. EFFECTIVEDATE is converted by
                     // toDateString first.
                     hm13.remove("OPERATION");
                     hm13.remove("DBA");
                     hm13.put("EFFECTIVEDATE",toDateString((String)hm13.get("EFFECTIVEDATE")));                   
                     user = super.insertMaster(hm13,parameters);
                }
                else
                if(operation.equalsIgnoreCase("MODIFY"))
                {
                     hm13.remove("OPERATION");  
                     hm13.remove("DBA");
                     hm13.put("EFFECTIVEDATE",toDateString((String)hm13.get("EFFECTIVEDATE")));
                     // The key takes BANK, BRANCH, BGLCTYPE, BGLCSCHEME and CHARGECODE from NEW,
                     // but EFFECTIVEDATE and SLABAMOUNT from OLD. For those two columns the key
                     // therefore holds the values from before the edit, while hm13 carries the new
                     // ones.
                     HashMap hm16 = (HashMap)hm14.get("OLD");
                     WhereCols.put("BANK", (String) hm13.get("BANK"));
                     WhereCols.put("BRANCH", (String) hm13.get("BRANCH"));
                     WhereCols.put("BGLCTYPE", (String) hm13.get("BGLCTYPE"));
                     WhereCols.put("BGLCSCHEME", (String) hm13.get("BGLCSCHEME"));
                     WhereCols.put("CHARGECODE", (String) hm13.get("CHARGECODE"));
                     WhereCols.put("EFFECTIVEDATE",toDateString((String)hm16.get("EFFECTIVEDATE")));
                     WhereCols.put("SLABAMOUNT",(String)hm16.get("SLABAMOUNT"));                     
                     user=super.updateMaster(hm13,WhereCols,parameters);
                    }
                 else if(operation.equalsIgnoreCase("DELETE"))
                    {
                    // Delete reads every key column from NEW, including EFFECTIVEDATE and
                    // SLABAMOUNT. OPERATION and DBA are left in hm13 because only WhereCols is
                    // passed on.
                    WhereCols.put("BANK", (String) hm13.get("BANK"));
                    WhereCols.put("BRANCH", (String) hm13.get("BRANCH"));
                    WhereCols.put("BGLCTYPE", (String) hm13.get("BGLCTYPE"));
                    WhereCols.put("BGLCSCHEME", (String) hm13.get("BGLCSCHEME"));
                    WhereCols.put("CHARGECODE", (String) hm13.get("CHARGECODE"));
                    WhereCols.put("EFFECTIVEDATE",toDateString((String)hm13.get("EFFECTIVEDATE")));
                    WhereCols.put("SLABAMOUNT",(String)hm13.get("SLABAMOUNT"));                             
                    user=super.deleteMaster(WhereCols,parameters);
                    }


                }catch ( Exception e) {
                e.printStackTrace();
                    return xmlProcessor.generateExceptionXML(e);
                }
               return user;
        }


/**
 * Returns the BGLCChargeCalc rows for the request's bank and branch as XML tagged BGLCCHARGECALC.
 * Any failure is printed, and the method returns the XML built so far, which is an empty string if
 * the failure came before buildResultSet returned.
 */
private String fetchChargeCalcXML(HashMap bglcCalcHash)
{
        String bglcCalcXml="",query="", bank ="",branch="",dba="";
        RowSet rowSet=null;;
        try
        {
                      if (bglcCalcHash.containsKey("BANK"))
                                bank = (String) bglcCalcHash.get("BANK");
                      if(bglcCalcHash.containsKey("BRANCH"))
                                branch = (String)bglcCalcHash.get("BRANCH");


                        if(bglcCalcHash.containsKey("DBA"))
                                        dba = (String) bglcCalcHash.get("DBA");

                        // DBA and SUPER run the same query. For any other DBA value no query is
                        // made and rowSet stays null.
                        if(dba.equalsIgnoreCase("DBA"))
                        {
                                query="select * from BGLCChargeCalc where BANK='"+escapeLiteral(bank)+"' and BRANCH='"+escapeLiteral(branch)+"'";
                                rowSet=dataCtlr.getRowSet(query);
                        }
                        else
                        if(dba.equalsIgnoreCase("SUPER"))
                        {
                                query="select * from BGLCChargeCalc where BANK='"+escapeLiteral(bank)+"' and BRANCH='"+escapeLiteral(branch)+"'";
                                rowSet=dataCtlr.getRowSet(query);
                        }

                        // The row set is closed only after buildResultSet has returned.
                        bglcCalcXml=xmlProcessor.buildResultSet(rowSet,"BGLCCHARGECALC");
                        rowSet.close();
           }
            catch (Exception e)
                {
                    e.printStackTrace();
                }
              return bglcCalcXml;
}
/**
 * Lists type, scheme and description from BGLCSchemePara for the bank and branch as BGLCSCHEMEPARA
 * XML. On failure the exception is printed and the XML built so far is returned.
 */
private String fetchSchemeParaXML( HashMap bglcCalchash)
{
      String searchQuery="",schemeParaXml="";
      String bank="", branch="";
      RowSet rowSet=null;
      try
       {
          if (bglcCalchash.containsKey("BANK"))
                 bank = (String) bglcCalchash.get("BANK");
          if (bglcCalchash.containsKey("BRANCH"))
                  branch = (String) bglcCalchash.get("BRANCH");


          searchQuery="Select BGLCtype , BGLCscheme, Description from BGLCSchemePara where BANK='"+escapeLiteral(bank)+"' and BRANCH='"+escapeLiteral(branch)+"'";
          rowSet=dataCtlr.getRowSet(searchQuery);
          schemeParaXml=xmlProcessor.buildResultSet(rowSet,"BGLCSCHEMEPARA");
          rowSet.close();
           }
            catch (Exception e)
                {
                 e.printStackTrace();
                }
       return schemeParaXml;

  } //end of bglcSchemeXML
  /**
   * Lists charge code, type and scheme from BGLCCharges for the bank and branch, tagged
   * BGLCCHARGES. Failures are printed and do not stop the caller.
   */
  private String fetchChargesXML (HashMap BglcCalchash)
    {
       String chargesQuery="",chargesXML="";
       String bank="", branch="";
       RowSet rowSet;
       try
       {
            if (BglcCalchash.containsKey("BANK"))
                 bank = (String) BglcCalchash.get("BANK");
             if (BglcCalchash.containsKey("BRANCH"))
                  branch = (String) BglcCalchash.get("BRANCH");

             chargesQuery="Select CHARGECODE,BGLCTYPE,BGLCSCHEME from BGLCCharges where BANK='"+escapeLiteral(bank)+"' and BRANCH='"+escapeLiteral(branch)+"'";
             rowSet=dataCtlr.getRowSet(chargesQuery);
            chargesXML=xmlProcessor.buildResultSet(rowSet,"BGLCCHARGES");
            rowSet.close();
       }
              catch (Exception e)
                {
                    e.printStackTrace();
                }

     return chargesXML;
    } //end of charges
/**
 * Counts the BGLCPARA rows for the bank and branch. A count of 3 returns true and 0 returns false;
 * any query or read failure is printed and also gives false.
 */
private boolean hasBglcParameters (HashMap bglcCalcHash)
{
    String query="",countColumn="CT";
    RowSet rowSet=null;
    boolean hasBglcTypes=false;
    long noOfRows=0;
    String bank="",branch="";
    if(bglcCalcHash.containsKey("BANK"))
        bank=(String)bglcCalcHash.get("BANK");
    if(bglcCalcHash.containsKey("BRANCH"))
        branch=(String)bglcCalcHash.get("BRANCH");
    try
      {
          query="Select count(BGLCTYPE) as ct from BGLCPARA where Bank='"+escapeLiteral(bank)+"' and BRANCH='"+escapeLiteral(branch)+"'";
          rowSet=dataCtlr.getRowSet(query);
          // A count query without grouping yields exactly one row, so next() is called once
          // without checking its result. The alias ct is read back as CT because JDBC matches
          // column labels without regard to case.
          rowSet.next();
          noOfRows= rowSet.getLong(countColumn);
          rowSet.close();
          if(noOfRows!=0)
            return true;
           else
             return false;
    }
    catch (Exception e)
     {
          e.printStackTrace();
     }
     return hasBglcTypes;
  }//end of bglcPara

/**
 * Counts the BGLCSCHEMEPARA rows for the bank and branch. It returns true only for a nonzero
 * count, and false on zero or any failure.
 */
private boolean hasBglcSchemeParameters (HashMap bglcCalcHash1)
{
    String query="",countColumn="CT";boolean hasBglcSchemeTypes=false;
    RowSet rowSet=null;
    long noOfRows1=0;
    String bank="",branch="";
    if(bglcCalcHash1.containsKey("BANK"))
        bank=(String)bglcCalcHash1.get("BANK");
    if(bglcCalcHash1.containsKey("BRANCH"))
        branch=(String)bglcCalcHash1.get("BRANCH");
    try
    {
          query="Select count(BGLCTYPE) as ct from BGLCSCHEMEPARA where Bank='"+escapeLiteral(bank)+"' and Branch='"+escapeLiteral(branch)+"'";
          rowSet=dataCtlr.getRowSet(query);
          rowSet.next();
          noOfRows1= rowSet.getLong(countColumn);
          rowSet.close();
          if(noOfRows1!=0)
               return true;
          else
                return false;
    }
    catch (Exception e)
    {
         e.printStackTrace();
    }
    return hasBglcSchemeTypes;
  }

/**
 * Counts CHARGECODE in CHARGESMASTER for the bank and branch. It returns false on a zero count or
 * any failure.
 */
private boolean hasCharges  (HashMap bglcCalcHash2)
{

  String  query="",countColumn="CT";boolean hasCharge=false;
  RowSet rowSet=null;
  long noOfRows2=0;
  String bank="",branch="";
  if(bglcCalcHash2.containsKey("BANK"))
        bank=(String)bglcCalcHash2.get("BANK");
  if(bglcCalcHash2.containsKey("BRANCH"))
        branch=(String)bglcCalcHash2.get("BRANCH");
  try
        {
             query="Select count(CHARGECODE) as ct from CHARGESMASTER where Bank='"+escapeLiteral(bank)+"' and Branch='"+escapeLiteral(branch)+"'";
             rowSet=dataCtlr.getRowSet(query);
             rowSet.next();
             noOfRows2= rowSet.getLong(countColumn);
             rowSet.close();
             if(noOfRows2 !=0)
                  return true;
            else
                return false;
        }
    catch (Exception e)
        {
            e.printStackTrace();
        }
      return hasCharge;
} // end of charges
}
