/*
 * Reads and maintains rows of a branch master table for a bank and branch. The constructor creates
 * both XML helpers and a DataCtlr found through EJBHomeCache with an explicit home class, name,
 * host, port and server type. getParameters looks the DataCtlr up again on every call. It turns
 * each row of the requested table into a ROWn map and renders them as BranchMaster XML.
 * setParameters passes the request's fields to Master's insert, update or delete keyed on BANK.
 * Read failures come back as exception XML, while write failures are rethrown to the caller.
 */
package dm.ejb.mmaint;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.sql.ResultSetMetaData;
import java.util.HashMap;

import javax.sql.RowSet;

public class BranchMast extends Master
{
    private DataCtlr dataCtlr;
    private DataCtlrHome dataCtlrHome;
        private XMLProcessor xmlProcessor;
        private MasterXMLProcessor masterXmlProcessor;

        /**
         * A failed lookup is only printed. xmlProcessor is assigned before the lookup, so
         * getParameters can still report later errors as exception XML.
         */
        public BranchMast()
        {
            try
            {

                        xmlProcessor = new XMLProcessor();
                        masterXmlProcessor =new MasterXMLProcessor();
                dataCtlrHome = (DataCtlrHome)new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr", "localhost", "1099", "JBOSS");
                        dataCtlr= dataCtlrHome.create();
            }
            catch(Exception e)
            {
                System.out.println(e);
            }
        }

        /**
         * Returns the rows of the table named in the request's TABLE field for the given BANK and
         * BRANCH. A missing BANK or BRANCH defaults to an empty string.
         */
        public String getParameters(String parameters)  throws Exception
        {
                int parameters1=0;
                HashMap hashMap1=new HashMap();
                RowSet rowset;
                String query1=null;
                String bank1="";
                String branch1="";
                String table="";
                String user="";
                String finalXML="";
                Object ob2=null;
                HashMap tbMas=new HashMap();
                ResultSetMetaData rsmd;

                try
                {
                    dataCtlrHome = (DataCtlrHome)new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr", "localhost", "1099", "JBOSS");
                    dataCtlr= dataCtlrHome.create();
                }
                catch(Exception e)
                {
                    return xmlProcessor.generateExceptionXML(e);
                }


                // The request string goes straight to getChildElements here, without a setParseDoc
                // call.
                hashMap1 = xmlProcessor.getChildElements(parameters);
                if(hashMap1.containsKey("BANK"))
                {
                    bank1=(String)hashMap1.get("BANK");
                }
                if(hashMap1.containsKey("BRANCH"))
                {
                    branch1=(String)hashMap1.get("BRANCH");
                }
                if(hashMap1.containsKey("TABLE"))
                {
                    table=(String)hashMap1.get("TABLE");
                }
                try
                {
                    // The table name is placed into the SQL unquoted, so it must be one or more
                    // letters, digits, underscores or dots. A missing TABLE leaves the name empty,
                    // and it is rejected like any other invalid name.
                    if(table == null || !table.matches("[A-Za-z0-9_.]+"))
                    {
                        throw new Exception("Invalid table name");
                    }
                    query1="select * from "+table+" where Bank='"+escapeLiteral(bank1)+"' and Branch='"+escapeLiteral(branch1)+"'";
                    rowset=dataCtlr.getRowSet(query1);
                    rsmd=rowset.getMetaData();
                    // Rows are numbered from 1 in read order; for example, the second row read is
                    // stored under ROW2. Each entry maps every column name to its value as a
                    // string.
                    rowset.beforeFirst();
                    while(rowset.next())
                    {
                        parameters1=parameters1+1;
                        String st= "ROW" + parameters1;
                        HashMap hashMap3 = new HashMap();
                        for(int k =1;k<=rsmd.getColumnCount();k++)
                        {
                            hashMap3.put(rsmd.getColumnName(k),rowset.getString(rsmd.getColumnName(k)));
                            tbMas.put(st,hashMap3);
                        }
                        ob2=null;
                    }
                 }
                 catch (Exception e)
                 {
                    e.printStackTrace();
                    return xmlProcessor.generateExceptionXML(e);
                 }
                 // This runs outside the try, so a failure while rendering the XML is thrown to
                 // the caller instead of returned as exception XML.
                 finalXML = xmlProcessor.generateRowWiseXML(tbMas,"BranchMaster");
                 ob2=null;
                 return finalXML;
        }
        /**
         * OPERATION comes from the root element's attributes, and INSERT and MODIFY are matched
         * without regard to case. Any other non-null value deletes. The method returns an empty
         * string on success and rethrows any exception from the Master call.
         */
        public  String setParameters(String parameters)
            throws Exception {

            HashMap whereCols=new HashMap();

            String operation= (String) xmlProcessor.getRootAttributes(parameters).get("OPERATION");
            HashMap hashMap1 = xmlProcessor.getChildElements(parameters);
            // TABLE names the target for the Master methods. In every branch the key map holds
            // only BANK.
            hashMap1.put("TABLE","BRANCHMASTER");
            try
            {
             if(operation.equalsIgnoreCase("INSERT"))
                 {
                    whereCols.put("BANK",(String)hashMap1.get("BANK"));
                    try
                    {
                        super.insertMaster(hashMap1,whereCols);
                    }
                    catch(Exception e)
                    {
                        throw e;
                    }
                 }
              else
                 if(operation.equalsIgnoreCase("MODIFY"))
                 {
                    whereCols.put("BANK",(String)hashMap1.get("BANK"));
                    try
                    {
                        super.updateMaster(hashMap1,whereCols);
                    }
                    catch(Exception e)
                    {
                        throw e;
                    }
                 }
                 else
                 {
                    whereCols.put("BANK",(String)hashMap1.get("BANK"));
                    try
                    {
                        super.deleteMaster(hashMap1,whereCols);
                    }
                    catch(Exception e)
                    {
                        throw e;
                    }
                 }
              }
                catch (Exception e)
                {
                    throw e;
                }
                return "";
          }
    }
