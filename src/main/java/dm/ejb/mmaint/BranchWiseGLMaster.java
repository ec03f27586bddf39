/*
 * Maintains branch-wise GL settings for each transaction name. getParameters starts from Master's
 * own getParameters result and adds, in order: the module types with product type OT or DD, the
 * schemes of those modules, the bank's GL accounts of type R, and the allowed TXNNAME values from
 * RANGECONSTRAINTS. All of these are joined into one BRANCHWISEGL reply. setParameters reads
 * OPERATION from the NEW map and inserts, modifies or deletes through Master. In that request,
 * ACCOUNTISNWHERE carries the account ISN that identifies the existing row. The DataCtlr is set
 * once in the constructor and shared by both paths.
 */
package dm.ejb.mmaint;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.util.HashMap;
import java.util.Vector;

public class BranchWiseGLMaster extends Master
{
    private DataCtlr dataCtlr;
    private DataCtlrHome dataCtlrHome;

    private XMLProcessor xmlProcessor;
    private MasterXMLProcessor masterXmlProcessor;

    /**
     * A failed DataCtlr lookup is swallowed and leaves dataCtlr null. xmlProcessor is not set
     * here; setParameters creates it instead.
     */
    public BranchWiseGLMaster()
    {
        try
        {
            dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
            dataCtlr = dataCtlrHome.create();
        }
        catch(Exception e){}
        masterXmlProcessor =new MasterXMLProcessor();
    }

    /**
     * Uses its own local XMLProcessor and leaves the xmlProcessor field untouched. Any failure
     * inside the try, including a null dataCtlr, comes back as exception XML.
     */
    public String getParameters(String parameters) throws Exception
    {
      String bank = null;
      HashMap hm = null;
      String xml1 = "";

      String query1="";
      String query2="";
      String query3="";


      String strParameters = "";
      String strrsGL = "";
      String strrsMod="";
      String strrsSch="";

      XMLProcessor xmlproces=null;
     xmlproces = new XMLProcessor();
      try {
          xmlproces.setDatamateDoc();
          xmlproces.setTransaction("BRANCHWISEGL");

        xmlproces.setParseDoc(parameters);
            hm =(HashMap)xmlproces.getChildElements("BRANCHWISEGL").get("NEW");
            if(hm.containsKey("BANK"))
              bank=(String)hm.get("BANK");
            // BANK is escaped once here and reused in all three bank queries. The RANGECONSTRAINTS
            // query does not depend on the bank.
            bank=escapeLiteral(bank);

            xml1 = super.getParameters(parameters);
            query1= "SELECT DISTINCT PRODUCTTYPE, MODULE,DESCRIPTION FROM MODULETYPES WHERE BANK='"+bank+"' AND (PRODUCTTYPE ='OT' OR PRODUCTTYPE ='DD')";
            strrsMod=xmlproces.buildResultSet(dataCtlr.getRowSet(query1),"MODULETYPES");
            System.out.println("*****************  strrsMod  *******************"+strrsMod);
            // The subquery repeats query1's filter, so only schemes of OT and DD modules are
            // listed.
            query2="SELECT MODULE,SCHEME,NAME,IMPLEMENTED,SCHEMEDEACTIVATED FROM SCHEMEDEFINITIONS WHERE BANK='"+bank+"' AND MODULE IN(SELECT MODULE FROM MODULETYPES WHERE BANK='"+ bank +"' AND (PRODUCTTYPE='OT' OR PRODUCTTYPE='DD') )";
            strrsSch=xmlproces.buildResultSet(dataCtlr.getRowSet(query2),"SCHEMEDEFINITIONS");
            query3 = "select Module,Scheme,Accountno,AccountIsn,Description from GeneralLedger where Bank='"+bank+"' and GLType='R'";
            strrsGL = xmlproces.buildResultSet(dataCtlr.getRowSet(query3),"GENERALLEDGER");
            String strRangeXML=xmlproces.buildResultSet(dataCtlr.getRowSet("SELECT SHORTDESC,LONGDESC FROM RANGECONSTRAINTS WHERE TABLENAME = 'BRANCHWISEGL' AND COLUMNNAME = 'TXNNAME'"),"RANGECONSTRAINTS");

            // Master's own result comes first, followed by modules, schemes, GL accounts and range
            // values.
            String [] resultxml={xml1,strrsMod,strrsSch,strrsGL,strRangeXML};
            strParameters=xmlproces.fetchXML(resultxml);
      } catch (Exception e) {
        return xmlproces.generateExceptionXML(e);
      }
     return strParameters;
   }

    /**
     * Returns the Master method's result string, or exception XML when that call fails. Parsing
     * and reading NEW happen outside the try, so a request without a NEW element is thrown to the
     * caller.
     */
    public  String setParameters(String parameters)throws Exception
    {
        xmlProcessor = new XMLProcessor();
        xmlProcessor.setDatamateDoc();
        xmlProcessor.setTransaction("BRANCHWISEGL");
        String user1="";
        HashMap whereCols=new HashMap();
        xmlProcessor.setParseDoc( parameters );
        HashMap hmRequest=new HashMap();
        HashMap element = xmlProcessor.getChildElements("BRANCHWISEGL");
        HashMap hm13 = (HashMap)element.get("NEW");
        String operation= (String) hm13.get("OPERATION");
        hm13.put("TABLE","BRANCHWISEGL");

        try
        {
             if(operation.equalsIgnoreCase("INSERT"))
             {

                hm13.remove("OPERATION");
                hm13.remove("DBA");
                // ACCOUNTISNWHERE is dropped before the insert so it is not passed on as a column
                // value.
                if(hm13.containsKey("ACCOUNTISNWHERE"))
                 {
                  hm13.remove("ACCOUNTISNWHERE");
                 }
                try
                {
                    user1 = super.insertMaster(hm13,parameters);
                }
                catch(Exception e)
                {
                   return xmlProcessor.generateExceptionXML(e);
                }
             }
             else
             if(operation.equalsIgnoreCase("MODIFY"))
             {
                hm13.remove("OPERATION");
                hm13.remove("DBA");
                // The key is built before ACCOUNTISNWHERE is removed. Reversing the order would
                // put a null ACCOUNTISN into the key, because the map lookup would no longer find
                // it.
                whereCols.put("BANK",(String)hm13.get("BANK"));
                whereCols.put("BRANCH",(String)hm13.get("BRANCH"));
                whereCols.put("TXNNAME",(String)hm13.get("TXNNAME"));
                whereCols.put("ACCOUNTISN",(String)hm13.get("ACCOUNTISNWHERE"));
                if(hm13.containsKey("ACCOUNTISNWHERE"))
                 {
                    hm13.remove("ACCOUNTISNWHERE");
                 }
                try
                {
                    user1=super.updateMaster(hm13,whereCols,parameters);
                }
                catch(Exception e)
                {
                    return xmlProcessor.generateExceptionXML(e);
                }
             }
             else
             {
                 // Any operation other than INSERT or MODIFY deletes. The row is keyed on BANK,
                 // BRANCH, TXNNAME and the ISN from ACCOUNTISNWHERE, and hmCols is the key that
                 // deleteMaster receives.
                 Vector dtype=new Vector();
                 dtype.addElement("String");
                 dtype.addElement("String");
                 dtype.addElement("String");
                 dtype.addElement("String");
                 Vector value=new Vector();
                 value.addElement("BRANCHWISEGL");
                 value.addElement("TXNNAME");
                 HashMap hmCols = new HashMap();

                 hmCols.put("BANK",(String)hm13.get("BANK"));
                 hmCols.put("BRANCH",(String)hm13.get("BRANCH"));
                 hmCols.put("TXNNAME",(String)hm13.get("TXNNAME"));
                 hmCols.put("ACCOUNTISN",(String)hm13.get("ACCOUNTISNWHERE"));
                 String whereCols1=getWhereClause(hmCols);

                 value.addElement(whereCols1);                          
                 if(hm13.containsKey("ACCOUNTISNWHERE"))
                 {
                    hm13.remove("ACCOUNTISNWHERE");
                 }

                System.out.println("dtype"+dtype); System.out.println("value"+value);
                user1 = super.deleteMaster(hm13,hmCols,parameters);
             }
        }
        catch(Exception e)
        {
            return xmlProcessor.generateExceptionXML(e);
         }
           return user1;
    }

}
