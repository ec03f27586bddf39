/*
 * Runs maintenance on database tables. It turns string maps and parsed XML requests into SQL text,
 * sends that text through a DataCtlr session bean, and answers with XML status strings from
 * XMLProcessor or with plain maps. Most public methods look up the DataCtlr home through
 * EJBHomeCache and store a newly created bean in the shared fields before any SQL runs;
 * selectMaster, getBranchDate and getMaxSerlNo reuse whatever bean an earlier call left there.
 * setDBA must come before the overloads that read dbaMode. The lock methods write, look up and
 * remove LOCKTABLE rows whose handle joins a category with the branch's current day.
 */
package dm.ejb.mmaint;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.ApplicationSettings;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.rmi.RemoteException;
import java.sql.ResultSetMetaData;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.ejb.CreateException;
import javax.sql.RowSet;

public class Master
{

             /**
              * Bean that all SQL goes through. Most public methods replace it with a newly created
              * one, while selectMaster, getBranchDate and getMaxSerlNo only read it, so they
              * depend on an earlier call having set it.
              */
             private DataCtlr dataCtlr;
              /**
               * Home the current bean was created from; getParameters sets it back to null in its
               * finally block and leaves dataCtlr in place.
               */
              private DataCtlrHome dataCtlrHome;
              /**
               * Access level, set only through setDBA. The dbaMode-reading overloads of
               * insertMaster, updateMaster and deleteMaster compare it case-insensitively with
               * SUPER.
               */
              private String dbaMode = null;

              public Master()
              {
              }

              /**
               * Returns the rows a caller may see for the table named in a request XML. The bank
               * and branch come from the request's NEW element, and its DBA entry picks the scope:
               * DBA filters on bank and branch, SUPER on bank only, and STDPARTICULARS is read
               * whole at either level. If the bean cannot be obtained, exception XML is returned;
               * failures after that are printed and rethrown.
               */
              public String getParameters(String masterValues)
                throws Exception
              {
                String xmlDoc;

                MasterXMLProcessor masterxmlProc = new MasterXMLProcessor();
                XMLProcessor xmlProc = new XMLProcessor();

                // The Used names record which column each value came from, BANK or INSTRBANK and
                // BRANCH or INSTRBRANCH, so the filter names the same column; when both forms are
                // present the plain one wins.
                String bankUsed = "";
                String branchUsed = "";
                String bank = "";
                String branch = "";
                String dbaStatus = "";

                try
                {
                  // The bean is looked up and created before parsing, so a lookup failure is
                  // reported as exception XML without reading the request.
                  EJBHomeCache homeCache = new EJBHomeCache();
                  dataCtlrHome = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", "localhost", "1099", "JBOSS");
                  dataCtlr = dataCtlrHome.create();
                }
                catch(Exception ee)
                 {
                     return xmlProc.generateExceptionXML(ee);
                 }

                try
                {
                  xmlProc.setParseDoc(masterValues);
                  String tableName = xmlProc.getTransaction(masterValues);
                  // Only the NEW child of the transaction element is read; it maps field names to
                  // their string values.
                  HashMap newRowMap = (HashMap)xmlProc.getChildElements(tableName).get("NEW");

                   if(newRowMap.containsKey("BANK"))
                   {
                     bank = (String)newRowMap.get("BANK");
                     bankUsed = "BANK";
                    }
                    else if(newRowMap.containsKey("INSTRBANK"))
                    {
                     bank = (String)newRowMap.get("INSTRBANK");
                     bankUsed = "INSTRBANK";
                  }
                  if(newRowMap.containsKey("BRANCH"))
                   {
                     branch = (String)newRowMap.get("BRANCH");
                     branchUsed = "BRANCH";
                   }
                  else if(newRowMap.containsKey("INSTRBRANCH"))
                   {
                     branch = (String)newRowMap.get("INSTRBRANCH");
                     branchUsed = "INSTRBRANCH";
                  }

                    // A request without a DBA entry leaves dbaStatus empty. That matches neither
                    // level and reaches the NOTDBA exception below.
                    if(newRowMap.containsKey("DBA"))
                     {
                     dbaStatus = (String)newRowMap.get("DBA");
                  }

                     System.out.println( " goin to execute query in master.java "  + newRowMap );

                    // tableName goes straight into the SQL text, so it must be non-empty and made
                    // only of letters, digits, _, $, # and dots; anything else throws here before
                    // any query runs.
                    if(!isTableName(tableName))
                    {
                      throw new Exception("Invalid table name: " + tableName);
                    }

                    String sql = "";
                    if (dbaStatus.equalsIgnoreCase("DBA"))
                   {
                     // restricted to the given bank and branch
                     if((tableName != null)&&(tableName.equalsIgnoreCase("STDPARTICULARS")))
                     {
                         sql = "Select * from "+tableName;
                     }
                     else
                     {
                         // Values pass through escapeLiteral so a quote inside a code stays inside
                         // its literal. With BANK 01 and BRANCH 002 on table T this gives Select *
                         // from T where BANK = '01' and BRANCH = '002'.
                         sql = "Select * from "+tableName+" where " +bankUsed+" = '"+escapeLiteral(bank)+"' and "+branchUsed+" = '"+escapeLiteral(branch)+"'";
                     }
                 }
                 else if(dbaStatus.equalsIgnoreCase("SUPER"))
                  {
                     // restricted to the given bank only
                    if((tableName != null)&&(tableName.equalsIgnoreCase("STDPARTICULARS")))
                    {
                         sql = "Select * from "+tableName;
                    }
                    else
                    {
                        sql = "Select * from "+tableName+" where " +bankUsed+" = '"+escapeLiteral(bank)+"'";

                     }
                    }
                    else
                    {
                      // Any other level throws, with the message text configured under the NOTDBA
                      // property.
                      throw new Exception(getProperty("NOTDBA"));
                    }

                    RowSet sqlRowSet = dataCtlr.getRowSet(sql);

                    // The row set and table name go to buildResultSet, whose XML string is the
                    // method's result.
                    xmlDoc = xmlProc.buildResultSet(sqlRowSet,tableName);
                    return xmlDoc;
                }
                catch(Exception e)
                {
                    // Errors raised after the bean was obtained are printed and rethrown
                    // unchanged, unlike lookup errors, which come back as XML.
                    e.printStackTrace();
                    throw e;
                }
                finally
                 {
                  // Runs on every path through the second try and clears the home reference; the
                  // dataCtlr bean stays set for later callers such as selectMaster.
                  dataCtlrHome = null;
                }
              }

              /**
               * Returns an empty string for any input; masterValues is not read.
               */
              public String setParameters(String masterValues)
                throws Exception
              {
                return "";
              }

              // Insert into tables

              public String insertMaster(HashMap currRow,HashMap currRow1)
                throws Exception
              {
                // Builds one insert for the table named in currRow's TABLE entry. The column list
                // comes from the table's metadata, not from currRow. Every VARCHAR2, NUMBER and
                // DATE column is written, with its value looked up in currRow by the metadata
                // name, and columns of other types are left out.
                String strColNames = "";  // holds colName
                String strColVals = "";   //holds colVal
                double cnoTNO = 0.00;    // holds the value of a NUMBER column
                String  strLastCondValue="";
                strLastCondValue="";

                Iterator it= currRow1.keySet().iterator();
                while(it.hasNext())
                 {
                   String tKey = (String)it.next();
                   String tVal = (String)currRow1.get(tKey);
                   strLastCondValue=strLastCondValue+" "+tKey+"="+"'"+tVal+"'";
                   if(it.hasNext())
                     strLastCondValue += " and ";
                 }



                ResultSetMetaData metaData ;
                XMLProcessor xmlProcessor = new XMLProcessor();

                try
                {
                  // A new bean is created for this call; failure to obtain it is returned as
                  // exception XML rather than thrown.
                  EJBHomeCache homeCache = new EJBHomeCache();
                  dataCtlrHome = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", "localhost", "1099", "JBOSS");
                  dataCtlr = dataCtlrHome.create();
                 }
                 catch(Exception ee)
                 {
                  return xmlProcessor.generateExceptionXML(ee);
                 }

                 // The condition 1=2 matches no row, so the query fetches column names and types
                 // in table order without data. Errors here and in getMetaData are not caught and
                 // leave the method as exceptions.
                 String strColumnNames =  "Select * from " +(String)currRow.get("TABLE")+" where 1=2";
                 RowSet sqlRowSet1 = dataCtlr.getRowSet(strColumnNames);

                 metaData = sqlRowSet1.getMetaData();

                  for(int i=1;i<=metaData.getColumnCount();i++)
                  {
                    // Type names are matched case-insensitively against the database's own names
                    // VARCHAR2, NUMBER and DATE.
                    if(metaData.getColumnTypeName(i).equalsIgnoreCase("VARCHAR2"))
                    {
                      // Strings are quoted after escapeLiteral doubles embedded quotes, so a value
                      // it's is written as 'it''s'.
                      String tmpValue = escapeLiteral((String)currRow.get(metaData.getColumnName(i)));
                      strColNames = strColNames +metaData.getColumnName(i) +","  ;
                      strColVals = strColVals + "'"+tmpValue+"'"+","  ;
                    }else if(metaData.getColumnTypeName(i).equalsIgnoreCase("NUMBER"))
                    {

                      // Numbers go in unquoted as the double's text: a blank value becomes 0.0 and
                      // 12.50 becomes 12.5. A non-numeric value throws NumberFormatException out
                      // of the method.
                      cnoTNO =  parseAmount((String)currRow.get(metaData.getColumnName(i)));
                      strColNames = strColNames +metaData.getColumnName(i) +","  ;
                      strColVals = strColVals + cnoTNO+ ","  ;

                    }else if(metaData.getColumnTypeName(i).equalsIgnoreCase("DATE"))
                   {

                    String strDate = (String)currRow.get(metaData.getColumnName(i));
                     // Dates are rewritten by toDateString into dd-MMM-yyyy and quoted as text, so
                     // a dd/MM/yyyy value with day 7 and month 3 becomes 07-Mar followed by a dash
                     // and the year.
                     String strTempDate = toDateString(strDate);
                      strColNames = strColNames +metaData.getColumnName(i) +","  ;
                      strColVals = strColVals + "'"+strTempDate+"'"+","  ;
                    }
                   }
                  // Every kept column ends in a comma. Both lists are opened with "(" and their
                  // last comma becomes ")". With no column kept both are just "(".
                  strColNames = "("+strColNames;
                  strColVals = "("+strColVals;
                  if(strColNames.endsWith(","))
                  {
                    strColNames = strColNames.substring(0,strColNames.length()-1)+")";
                    strColVals = strColVals.substring(0,strColVals.length()-1)+")";
                  }

                  // The column and value lists line up because both are extended in the same
                  // branch for each column.
                  String strSql = "Insert into "+(String)currRow.get("TABLE") +" "+strColNames+" values"+strColVals;

                  int res = 0;
                  try
                  {
                  // A count of 1 gives INSERTSUCCESS XML. A count of 0, or any exception from the
                  // insert, gives INSERTFAIL exception XML. Any other count falls through to an
                  // empty string.
                  res = dataCtlr.addNewRecord(strSql);
                  if(res==1)
                   {
                   return xmlProcessor.generateSuccessXML("INSERTSUCCESS");
                  }
                  else if(res==0)
                  {
                   return xmlProcessor.generateExceptionXML(new Exception("INSERTFAIL"));
                  }
                  }
                  catch(Exception insertException)
                  {
                    return xmlProcessor.generateExceptionXML(new Exception("INSERTFAIL"));
                  }
                  return "";
              }



  // Insert into tables

                  public String insertMaster(HashMap currRow,HashMap currRow1 ,String noks)
                  throws Exception
                  {
                    // Builds the same metadata-driven insert as the two-map overload, but places
                    // the brackets by column position instead of trimming them afterwards. The
                    // first column opens with a bracket and the column at getColumnCount closes
                    // it. For a table of NAME VARCHAR2, AMT NUMBER and OPENED DATE this gives
                    // (NAME,AMT,OPENED) values('x',5.0,...) with a dd-MMM-yyyy string last.
                    String strColNames = "";  // holds colName
                    String strColVals = "";   //holds colVal
                    double cnoTNO = 0.00;    // holds the value of a NUMBER column
                    String  strLastCondValue="";
                    strLastCondValue="";

                    Iterator it= currRow1.keySet().iterator();
                    while(it.hasNext())
                     {
                       String tKey = (String)it.next();
                       String tVal = (String)currRow1.get(tKey);
                       strLastCondValue=strLastCondValue+" "+tKey+"="+"'"+tVal+"'";
                       if(it.hasNext())
                         strLastCondValue += " and ";
                     }



                    ResultSetMetaData metaData ;
                    XMLProcessor xmlProcessor = new XMLProcessor();

                    try
                    {
                      EJBHomeCache homeCache = new EJBHomeCache();
                      dataCtlrHome = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", "localhost", "1099", "JBOSS");
                      dataCtlr = dataCtlrHome.create();
                     }
                     catch(Exception ee)
                     {
                      return xmlProcessor.generateExceptionXML(ee);
                     }

                     String strColumnNames =  "Select * from " +(String)currRow.get("TABLE")+" where 1=2";
                     // The empty select yields metadata only, listing the columns in table order.
                     RowSet sqlRowSet1 = dataCtlr.getRowSet(strColumnNames);

                     metaData = sqlRowSet1.getMetaData();

                      for(int i=1;i<=metaData.getColumnCount();i++)
                      {
                        if(metaData.getColumnTypeName(i).equalsIgnoreCase("VARCHAR2"))
                        {
                          String tmpValue = escapeLiteral((String)currRow.get(metaData.getColumnName(i)));
                          if(i == 1)
                          {
                            strColNames = strColNames +"("+metaData.getColumnName(i)+","  ;
                            strColVals = strColVals+ "("+"'"+tmpValue+"'"+","  ;

                          }
                          else if(i==metaData.getColumnCount())
                          {
                            strColNames = strColNames +metaData.getColumnName(i) +")" ;
                            strColVals = strColVals + "'"+tmpValue+"'"+")"  ;

                          }
                          else
                          {
                            strColNames = strColNames +metaData.getColumnName(i) +","  ;
                            strColVals = strColVals + "'"+tmpValue+"'"+","  ;

                          }
                        }else if(metaData.getColumnTypeName(i).equalsIgnoreCase("NUMBER"))
                        {

                          // parseAmount turns a blank into 0.0, so the column receives 0.0 rather
                          // than being left out.
                          cnoTNO =  parseAmount((String)currRow.get(metaData.getColumnName(i)));
                          if(i == 1)
                          {
                            strColNames = strColNames +"("+metaData.getColumnName(i)+","  ;
                            strColVals = strColVals+ "("+cnoTNO+","  ;
                          }
                          else if(i==metaData.getColumnCount())
                          {
                            strColNames = strColNames +metaData.getColumnName(i) +")" ;
                            strColVals = strColVals +cnoTNO +")"  ;
                          }
                          else
                          {
                            strColNames = strColNames +metaData.getColumnName(i) +","  ;
                            strColVals = strColVals + cnoTNO+ ","  ;
                          }

                        }else if(metaData.getColumnTypeName(i).equalsIgnoreCase("DATE"))
                       {

                        String strDate = (String)currRow.get(metaData.getColumnName(i));
                         String strTempDate = toDateString(strDate);
                          if(i == 1)
                          {
                            strColNames = strColNames +"("+metaData.getColumnName(i)+","  ;
                            // The opening bracket and the first value's quote are written together
                            // here.
                            strColVals = strColVals+ "('"+strTempDate+"'"+","  ;
                          }
                          else if(i==metaData.getColumnCount())
                          {
                            strColNames = strColNames +metaData.getColumnName(i) +")" ;
                            strColVals = strColVals +"'"+strTempDate+"'"+")"  ;
                          }
                          else
                          {
                            strColNames = strColNames +metaData.getColumnName(i) +","  ;
                            strColVals = strColVals + "'"+strTempDate+"'"+","  ;
                          }
                        }
                       }

                      String strSql = "Insert into "+(String)currRow.get("TABLE") +" "+strColNames+" values"+strColVals;

                      int res = 0;
                      try
                      {
                      // The outcome is mapped as in the two-map overload: 1 gives success XML, 0
                      // or an exception gives INSERTFAIL XML, and any other count gives an empty
                      // string.
                      res = dataCtlr.addNewRecord(strSql);
                      if(res==1)
                       {
                       return xmlProcessor.generateSuccessXML("INSERTSUCCESS");
                      }
                      else if(res==0)
                      {
                       return xmlProcessor.generateExceptionXML(new Exception("INSERTFAIL"));
                      }
                      }
                      catch(Exception insertException)
                      {
                        return xmlProcessor.generateExceptionXML(new Exception("INSERTFAIL"));
                      }
                      return "";
                  }


              /** Master/ Transaction Table Delete Operations.
                 * @param Key:TABLE, Value:<tablename>
                 * @param Key:ColumnName, Value: <ColumnValue>
                 */

                public String deleteMaster(HashMap currRow,HashMap currCond
                )
                  throws Exception
                {
                  // Deletes the rows of currRow's TABLE that match every entry of currCond, joined
                  // with and. Each key becomes a column name in the SQL text, so it is checked
                  // with isTableName, and a bad key throws before the bean is even looked up.
                  // Values are escaped and quoted.
                  String  strCondValue="";
                  strCondValue="";


                // Conditions follow HashMap iteration order, which does not change which rows an
                // and-chain matches. With BANK 01 and ACNO 5 the clause reads BANK='01' and
                // ACNO='5', with a leading space and an extra space before the second term, which
                // SQL ignores.
                Iterator cont =currCond.keySet().iterator();
                    while(cont.hasNext())
                    {
                      String tKey=(String)cont.next();
                      if(!isTableName(tKey))
                        throw new Exception("Invalid column name: " + tKey);
                      String tVal=escapeLiteral((String)currCond.get(tKey));
                      strCondValue=strCondValue+" "+tKey+"="+"'"+tVal+"'";
                     if(cont.hasNext())
                     {
                      strCondValue  +=    " and ";
                     }
                 }

                 // currRow is read only for its TABLE entry; its other entries play no part here.
                 String sql = "delete from  "+(String)currRow.get("TABLE")+" where "+strCondValue;
                 int res = 0;

                 XMLProcessor xmlProcessor = new XMLProcessor();

                   try
                      {
                      EJBHomeCache homeCache = new EJBHomeCache();
                      dataCtlrHome = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", "localhost", "1099", "JBOSS");
                      dataCtlr = dataCtlrHome.create();
                      }
                     catch(Exception ee)
                     {
                     return xmlProcessor.generateExceptionXML(ee);
                     }
                      try
                      {
                         // 1 gives DELETESUCCESS XML, 0 or an exception gives DELETEFAIL XML, and
                         // any other count returns an empty string, so a multi-row delete is not
                         // reported as success XML.
                         res = dataCtlr.deleteRecord(sql);
                      if(res==1)
                       {
                       return xmlProcessor.generateSuccessXML("DELETESUCCESS");
                      }
                      else if(res==0)
                      {
                       return xmlProcessor.generateExceptionXML(new Exception("DELETEFAIL"));
                      }
                      }
                      catch(Exception deleteException)
                      {
                        return xmlProcessor.generateExceptionXML(new Exception("DELETEFAIL"));
                      }
                      return "";

                }


                public String deleteMaster(HashMap currRow,HashMap currCond ,String noks
                )
                  throws Exception
                {
                  // Builds the same and-joined delete from currCond as the two-map form and
                  // answers with the same XML outcomes; it also prints trace lines to standard
                  // output.
                  String  strCondValue="";
                  strCondValue="";


                Iterator cont =currCond.keySet().iterator();
                    while(cont.hasNext())
                    {
                      String tKey=(String)cont.next();
                      String tVal=escapeLiteral((String)currCond.get(tKey));
                      strCondValue=strCondValue+" "+tKey+"="+"'"+tVal+"'";
                     if(cont.hasNext())
                     {
                      strCondValue  +=    " and ";
                     }
                 }

                 System.out.println(" inside delete master 2222 ");

                 String sql = "delete from  "+(String)currRow.get("TABLE")+" where "+strCondValue;
                 int res = 0;

                 XMLProcessor xmlProcessor = new XMLProcessor();

                   try
                      {
                      EJBHomeCache homeCache = new EJBHomeCache();
                      dataCtlrHome = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", "localhost", "1099", "JBOSS");
                      dataCtlr = dataCtlrHome.create();
                      }
                     catch(Exception ee)
                     {
                     return xmlProcessor.generateExceptionXML(ee);
                     }

                      try
                      {
                         // 1 gives DELETESUCCESS, 0 or an exception gives DELETEFAIL, and other
                         // counts give an empty string.
                         res = dataCtlr.deleteRecord(sql);
                      if(res==1)
                       {
                       System.out.println(" inside delete master === goin to performbranchoperation ");
                       return xmlProcessor.generateSuccessXML("DELETESUCCESS");
                      }
                      else if(res==0)
                      {
                       return xmlProcessor.generateExceptionXML(new Exception("DELETEFAIL"));
                      }
                      }
                      catch(Exception deleteException)
                      {
                        return xmlProcessor.generateExceptionXML(new Exception("DELETEFAIL"));
                      }
                      return "";

                }



               /**
              * Converts a dd/MM/yyyy string to dd-MM-yyyy, and a yyyy-MM-dd [time] string to dd/MM/yyyy.
               * @param strDate date string; an empty string gives an empty result.
               * @return the reformatted date
               */
                public String toDateString2(String strDate)
                 {
                      // A last slash after the first character selects the dd/MM/yyyy reading.
                      // Anything else, including a single slash at index 0, is read as yyyy-MM-dd
                      // with an optional time after a space. A non-blank value with too few parts
                      // throws NoSuchElementException, non-numeric parts throw
                      // NumberFormatException, and null throws NullPointerException at
                      // lastIndexOf.
                      String strTempDate = "";
                  int index = strDate.lastIndexOf("/");
                  if(index>0)
                  {
                  if(!("".equals(strDate.trim())))
                  {
                     SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                     StringTokenizer st = new StringTokenizer(strDate,"/") ;
                     int day = Integer.parseInt(st.nextToken());
                     int month = Integer.parseInt(st.nextToken());
                     int tempYear = Integer.parseInt(st.nextToken());
                     month = month-1;

                     // The deprecated Date(year, month, day) constructor takes years since 1900
                     // and a zero-based month and is lenient, so an out-of-range day rolls
                     // forward: day 31 with month 2 lands two or three days into March.
                     Date dteDate = new Date(tempYear-1900,month,day);
                     strTempDate = sdf.format(dteDate);
                  }
                  else
                    strTempDate = "";
                  }
                  else
                  {
                    if(!("".equals(strDate.trim())))
                    {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        StringTokenizer st = new StringTokenizer(strDate,"-") ;
                        int tempYear = Integer.parseInt(st.nextToken());
                        int month = Integer.parseInt(st.nextToken());
                        String strDayAndTime = st.nextToken();

                        // Splitting on dashes leaves the day and any time in the third token, as
                        // in dd hh:mm:ss. Splitting that token on a space keeps only the day, so
                        // the time is dropped.
                        StringTokenizer st2 = new StringTokenizer(strDayAndTime," ") ;
                        month = month-1;  // to identify a paricular month in JAVA Environment EX: January = '0', Feb = '1'.....
                        int day = Integer.parseInt(st2.nextToken());
                        Date dteDate = new Date(tempYear-1900,month,day);
                        strTempDate = sdf.format(dteDate);
                     } // end of if() strDate.trim()
                     else
                      strTempDate = "";
                  } // end of if()  index



                     return strTempDate;
             }

               /**
              * Converts a dd/MM/yyyy or yyyy-MM-dd [time] string to dd-MMM-yyyy.
               * @param strDate date string; an empty string gives an empty result.
               * @return Date in dd-MMM-yyyy
               */
                public String toDateString(String strDate)
                 {
                      // Parses exactly like toDateString2, but writes both input forms as
                      // dd-MMM-yyyy. MMM is the short month name of the default locale, so month 3
                      // prints as Mar under an English locale. insertMaster and getWhereClause put
                      // this text into SQL as a quoted string.
                      String strTempDate = "";
                  int index = strDate.lastIndexOf("/");
                  if(index>0)
                  {
                  if(!("".equals(strDate.trim())))
                  {
                     SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                     StringTokenizer st = new StringTokenizer(strDate,"/") ;
                     int day = Integer.parseInt(st.nextToken());
                     int month = Integer.parseInt(st.nextToken());
                     int tempYear = Integer.parseInt(st.nextToken());
                     month = month-1;

                     // The construction is lenient here too: a day past the month's end carries
                     // forward instead of failing.
                     Date dteDate = new Date(tempYear-1900,month,day);
                     strTempDate = sdf.format(dteDate);
                  }
                  else
                    strTempDate = "";
                  }
                  else
                  {
                    if(!("".equals(strDate.trim())))
                    {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                        StringTokenizer st = new StringTokenizer(strDate,"-") ;
                        int tempYear = Integer.parseInt(st.nextToken());
                        int month = Integer.parseInt(st.nextToken());
                        String strDayAndTime = st.nextToken();

                        StringTokenizer st2 = new StringTokenizer(strDayAndTime," ") ;
                        month = month-1;  // to identify a paricular month in JAVA Environment EX: January = '0', Feb = '1'.....
                        // Only the part before the first space is used as the day; any time after
                        // it is ignored.
                        int day = Integer.parseInt(st2.nextToken());
                        Date dteDate = new Date(tempYear-1900,month,day);
                        strTempDate = sdf.format(dteDate);
                     } // end of if() strDate.trim()
                     else
                      strTempDate = "";
                  } // end of if()  index



                     return strTempDate;
             }

              /**
               * converts String representation of the Amount  into double.
               * @param amount Amount String,
               * @return returns 0.00, If ammount string is empty.
               */
               private double parseAmount(String amount)
               {
                 // A null amount throws NullPointerException at trim. Double.parseDouble also
                 // accepts surrounding spaces, so ' 12.5 ' gives 12.5, while grouping such as
                 // 1,000 throws NumberFormatException.
                 double value;
                 if(!"".equals(amount.trim()))
                   value =  Double.parseDouble(amount);
                 else
                   value = 0.00;
                  return value;
               }

               /**
                * Doubles every single quote so a value can sit between quotes in SQL text: it's
                * becomes it''s. Null is returned as null, which string concatenation then writes
                * as the word null. The extra 8 is only the initial buffer capacity; the buffer
                * grows if there are more quotes.
                */
               protected static String escapeLiteral(String value)
               {
                 if(value == null)
                   return null;
                 StringBuffer sb = new StringBuffer(value.length() + 8);
                 for(int i = 0; i < value.length(); i++)
                 {
                   char c = value.charAt(i);
                   if(c == '\'')
                     sb.append('\'');
                   sb.append(c);
                 }
                 return sb.toString();
               }

               /**
                * Accepts a name only if it is non-empty and every character is a letter or digit
                * (Unicode letters count), underscore, dollar, hash or dot; the dot allows a
                * qualified form such as SCHEMA.TABLE. CUST_MAST passes and CUST MAST fails on the
                * space. deleteMaster also uses this check for column names.
                */
               private static boolean isTableName(String name)
               {
                 if(name == null || name.length() == 0)
                   return false;
                 for(int i = 0; i < name.length(); i++)
                 {
                   char c = name.charAt(i);
                   if(!(Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#' || c == '.'))
                     return false;
                 }
                 return true;
               }

             /**
              * Passes the key straight to ApplicationSettings; getParameters uses it for the
              * NOTDBA message text.
              */
             public String getProperty(String propName)
              throws Exception{
              return ApplicationSettings.getAppProperty(propName);
            }

             /** Same as Select * from table where col = 'val'
                * @param Key:ColumnName, Value:<Values>
                * @return <returns HashMap ("METAROW" or "ROW1","ROW2"...)>
                */

               public HashMap selectMaster(HashMap currCols,String tableName,HashMap currCond)
              {
               // Runs a select on tableName filtered by every currCond entry and returns the rows
               // in the form getHashMap builds. No bean is looked up here; dataCtlr must have been
               // set by an earlier call. An invalid table name throws IllegalArgumentException,
               // and any query failure is wrapped in RuntimeException.
               String  strCondValue="";
               String strQuery = "";
               String strCols = "";

               XMLProcessor xmlProcessor = new XMLProcessor();

               if(!isTableName(tableName))
                 throw new IllegalArgumentException("Invalid table name: " + tableName);
               Iterator gIt= currCond.keySet().iterator();
               while(gIt.hasNext())
                {
                 String tKey = (String)gIt.next();
                 // Condition values are escaped and quoted, and the keys are written as column
                 // names.
                 String tVal = escapeLiteral((String)currCond.get(tKey));

                 strCondValue=strCondValue+" "+tKey+"="+"'"+tVal+"'";
                 strCondValue += gIt.hasNext() ? " and " : "";
               }

               // An empty currCols selects every column. Otherwise only currCols' keys are used
               // and their values are ignored.
               if(currCols.isEmpty())
               {
                 String str = "Select * from "+tableName+" where "+strCondValue+"";
                 try
                 {
                 RowSet alRows = dataCtlr.getRowSet(str);

                 return getHashMap(alRows);
                 }
                 catch(Exception e){ throw new RuntimeException(e); }
               }
               else
               {
                 Iterator it = currCols.keySet().iterator();
                 while(it.hasNext())
                  {
                   String tKey = (String)it.next();
                   // Keys are joined by commas with none after the last, as in BANK,BRANCH.
                   // getHashMap keys each row by column name, so the column order does not matter
                   // to callers.
                   strCols = strCols+tKey;
                   if(it.hasNext())
                   strCols = strCols+",";
                  }
                  String str = "Select "+strCols+" from "+tableName+" where "+strCondValue+"";
                   try
                   {
                    RowSet alRows = dataCtlr.getRowSet(str);
                    return getHashMap(alRows);
                   }
                    catch(Exception e){ throw new RuntimeException(e); }

                }
      }

    /**
     * Turns a row set into a map. Each row becomes ROW1, ROW2 and so on, counting from 1, and maps
     * column names to getString values, with null for SQL NULL. With no rows, the single entry
     * METAROW maps each column name to one space, so callers still learn the columns. Columns that
     * share a name within a row keep only the later value.
     */
    public HashMap  getHashMap(RowSet rowSet)
   {
    int count  =  0;
    HashMap tableData = new HashMap();
    HashMap dataRow = null;
    ResultSetMetaData metadata = null;
    XMLProcessor xmlProcessor = new XMLProcessor();

    try
    {
     metadata = rowSet.getMetaData();
     // This first next() only tests for rows; beforeFirst below rewinds so the loop still reads
     // the row just tested.
     if(!rowSet.next())
     {
      // no rows: return the column names only
      dataRow = new HashMap();
      for(int  i = 1 ; i <=metadata.getColumnCount();i++)
      {
       String sValue  = " ";
       dataRow.put(metadata.getColumnName(i),sValue);
      }
      tableData.put("METAROW",dataRow);
      dataRow = null;
     }
     rowSet.beforeFirst();

     while(rowSet.next())
     {
      count = count + 1;
      String keyValue = "ROW"+count;
      dataRow = new HashMap();
      for(int  i = 1 ; i <=metadata.getColumnCount();i++)
      {
       String sValue = rowSet.getString(metadata.getColumnName(i));
       dataRow.put(metadata.getColumnName(i),sValue);
      }
      tableData.put(keyValue,dataRow);
      dataRow = null;
     }
    }
   catch(Exception e)
   {
   }
   // Exceptions are caught with nothing done. The caller gets the rows collected up to that point,
   // or an empty map if the failure came before the first row.
   return tableData;
  }


               /**
            * Builds a where clause: col = 'val' joined by and; DATE columns are converted with toDateString.
                * @param Key:ColumnName, Value:<ColumnValue>
                * @return the where clause
                */

              public String getWhereClause(HashMap currCond)
              {
               // Builds an and-joined condition starting with a space. A key containing DATE after
               // its first character, such as OPENDATE, has its value passed through toDateString.
               // A key that starts with DATE is left as is because indexOf returns 0. Terms follow
               // HashMap order.
               String  strCondValue="";

               Iterator it = currCond.keySet().iterator();
               while(it.hasNext())
               {
               String tKey = (String)it.next();
               String tVal = (String)currCond.get(tKey);
               if(tKey.indexOf("DATE")>0)
               tVal = toDateString(tVal);
               strCondValue=strCondValue+" "+tKey+"="+"'"+tVal+"'";
               if(it.hasNext())
                strCondValue  +=    " and ";
                }
             return strCondValue;
                }

              /**
               * Records a pending change as a TEMPMASTERTBL entry and hands it, together with the
               * request's row XML, to the MasterMaintCtlr bean. Success returns an empty string. A
               * DataCtlr bean that cannot be created gives exception XML, an exception reply from
               * MasterMaintCtlr becomes a generic FAIL exception XML, and other errors are
               * rethrown.
               */
              public String performBranchOperation(String masterValues,String indStr)
              throws Exception
              {
               MasterMaintCtlrHome masterMaintCtlrHome = null;
               ArrayList keyColumnsList = new ArrayList();

               XMLProcessor xmlProc = new XMLProcessor();

               try
               {
                // dataCtlr must be set here, because getBranchDate and getMaxSerlNo read it later
                // in this method.
                EJBHomeCache homeCache1 = new EJBHomeCache();
                dataCtlrHome = (DataCtlrHome)homeCache1.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", "localhost", "1099", "JBOSS");
                dataCtlr = dataCtlrHome.create();
               }
               catch(Exception ee)
               {
                return xmlProc.generateExceptionXML(ee);
               }
               try
               {
                 // A second cache instance is used later for the MasterMaintCtlr home.
                 EJBHomeCache homeCache = new EJBHomeCache();

                 String  keyColumns		=		"";
                 String keyValue 		=		"";
                 String currentDate 	= 		null;
                 HashMap newRow 	= 		null;

                 xmlProc.setDatamateDoc();
                 xmlProc.setParseDoc(masterValues);

                 String tableName = xmlProc.getTransaction(masterValues);
                 xmlProc.setTransaction(tableName);

                 // Key columns come from the application property KEYS. followed by the table
                 // name, a comma-separated list. Names are trimmed, so 'BANK, BRANCH ,ACNO' gives
                 // BANK, BRANCH and ACNO in that order.
                 String key ="KEYS."+tableName ;
                 keyColumns	=	readAppProperty(key);

                 StringTokenizer st = new StringTokenizer(keyColumns,",");
                 while(st.hasMoreTokens())
                  {
                   String str = st.nextToken();
                   keyColumnsList.add(str.trim());
                 }

               // newRow is the NEW element's field map; it supplies the key values and the BANK
               // and BRANCH used for the branch date.
               newRow = (HashMap)xmlProc.getChildElements(tableName).get("NEW");

               String multiRowXml = xmlProc.parseXMLWithMultiRows(tableName);

               // Key values are joined by commas in key-column order with none after the last, so
               // values 01, 002 and 1234 give 01,002,1234. A key column missing from newRow is
               // written as the text null, and an empty key list leaves keyValue empty.
               for(int i=0;i<keyColumnsList.size();i++)
               {
                   if(i == keyColumnsList.size()-1)
                   {
                    keyValue = keyValue + (String)newRow.get((String)keyColumnsList.get(i));
                       break;
                   }
                    keyValue = keyValue + (String)newRow.get((String)keyColumnsList.get(i)) +",";
               }

               // MASTERDATE and the date part of DATETIME both come from the branch's CURRENTDAY,
               // each through its own query, in dd-MMM-yyyy form. If that lookup fails,
               // getBranchDate falls back to the server's date.
               SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
               currentDate = sdf1.format(getBranchDate((String)newRow.get("BANK"),(String)newRow.get("BRANCH")));

               SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
               String date = sdf.format(getBranchDate((String)newRow.get("BANK"),(String)newRow.get("BRANCH")));

               // The time comes from the server clock in 12-hour form with an AM/PM marker, so
               // DATETIME reads like a dd-MMM-yyyy date followed by 03:15:42 PM.
               SimpleDateFormat sdftime = new SimpleDateFormat("hh:mm:ss a");
               String timeStr = sdftime.format(new Date());
               String datetimestamp = date+" "+timeStr;

               // The serial number is one more than the largest MASTERNO already in TEMPMASTERTBL.
               String serlNo = getMaxSerlNo();
               HashMap hm = new HashMap();

               hm.put("TABLENAME",tableName);
               // KEYCOLUMNNAMES keeps the property text as read, spaces included, while
               // KEYCOLUMNVALUES was built from the trimmed names.
               hm.put("KEYCOLUMNNAMES",keyColumns);
               hm.put("KEYCOLUMNVALUES",keyValue);
               hm.put("MASTERNO",serlNo);
               hm.put("MASTERDATE",currentDate);
               hm.put("INDICATOR",indStr);
               hm.put("DATETIME",datetimestamp);

               // hm's entries become TEMPMASTERTBL record XML, which fetchXML combines with the
               // request's multi-row XML into the data sent to MasterMaintCtlr.
               String tempMastXML = xmlProc.getXMLForQuery(hm,"TEMPMASTERTBL");
               xmlProc.setDatamateXML(tableName);
               String branchData = xmlProc.fetchXML(new String[]{multiRowXml, tempMastXML});

               // MasterMaintCtlr is looked up at the same fixed host, port and server name used
               // for DataCtlr.
               masterMaintCtlrHome = (MasterMaintCtlrHome)homeCache.getHome("dm.ejb.mmaint.MasterMaintCtlrHome", "MasterMaintCtlr", "localhost", "1099", "JBOSS");
               String xmlDoc = masterMaintCtlrHome.create().setBranchData(branchData);
               // Any exception reply collapses to FAIL, so the detail from MasterMaintCtlr is not
               // passed back.
               if(xmlProc.isException(xmlDoc))
               {
                   return xmlProc.generateExceptionXML(new Exception("FAIL"));
               }
               return "";
               }
               catch(Exception e)
               {
                   throw e;
               }

               }

             /**
              * Same lookup as getProperty; used here for the KEYS entries.
              */
             private String  readAppProperty(String property) throws Exception
              {
                 return ApplicationSettings.getAppProperty(property);
     }
                /** Insertion into Master Table
                  * @param Key:ColumnName, Value:<ColumnValue>
                  * @return success XML, or exception XML on failure
                                  */

           public String insertMaster(HashMap colValues,String spare)
           throws Exception
           {
                 // Builds an insert from the map itself. TABLE names the table, and every other
                 // entry is a column whose value is escaped and written as a quoted string
                 // whatever the column's type. Values that are blank after trimming are left out.
                 // Every value must be a non-null string, because the statement is built outside
                 // the try and trim on null throws.
                 String columnNames   = "";
                 String columnValues  = "";


                 XMLProcessor xmlProcessor = new XMLProcessor();

                 try
                 {
                     EJBHomeCache homeCache = new EJBHomeCache();
                         dataCtlrHome = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", "localhost", "1099", "JBOSS");
                         dataCtlr = dataCtlrHome.create();
                 }
                 catch(Exception ee)
                 {
                     return xmlProcessor.generateExceptionXML(ee);
                 }

                 String tableName =(String)colValues.get("TABLE");
                 // The caller's map loses its TABLE entry, so a second call with the same map
                 // finds no table name.
                 colValues.remove("TABLE");

                 // i marks the first entry, which opens both lists; later entries are told apart
                 // by whether the iterator has more.
                 int i  = 0;
                 Iterator it  = colValues.keySet().iterator();
                 while(it.hasNext())
                 {
                     String key =  (String)it.next();
                     // For A=1, B blank and C=3 in iteration order the result is (A,C)
                     // values('1','3'); the blank middle value adds nothing.
                     if(i==0)
                     {
                     String tmpValue = escapeLiteral((String)colValues.get(key));
                         if(tmpValue.trim().length()>0)
                         {
                         columnNames = columnNames+"("+key+","  ;
                         columnValues = columnValues +"('"+tmpValue+"'"+","  ;
                         }
                         else
                         {
                             // A blank first value still opens both lists, so later entries are
                             // appended after the bracket.
                             columnNames = columnNames+"("  ;
                             columnValues = columnValues +"("  ;
                         }
                     }
                     else if(it.hasNext()==true)
                     {
                         String tmpValue = escapeLiteral((String)colValues.get(key));
                          if(tmpValue.trim().length()>0)
                          {
                             columnNames = columnNames +key +","  ;
                             columnValues = columnValues + "'"+tmpValue+"'"+","  ;
                          }
                     }
                     else if(it.hasNext()==false)
                     {
                     String tmpValue = escapeLiteral((String)colValues.get(key));
                     // A blank last value closes the lists by replacing the trailing comma with a
                     // bracket. For A=1, B=2 and C blank, the lists after B are (A,B, and
                     // ('1','2', and they become (A,B) and ('1','2').
                     if(tmpValue.trim().length()>0)
                     {
                         columnNames = columnNames +key +")" ;
                         columnValues = columnValues +"'"+tmpValue+"'"+")"  ;
                     }
                     else
                     {
                         String str = columnNames.substring(0,columnNames.length()-1);
                         columnNames =str+")";
                         String str1 = columnValues.substring(0,columnValues.length()-1);
                         columnValues =str1+")";
                     }
                     }

                     i=i+1;
                 }

                 String strSql = "Insert into "+tableName+" "+columnNames+" values"+columnValues;

                 try
                 {
                     int result = 0;
                     // dbaMode must have been set by setDBA. If it is null, equalsIgnoreCase
                     // throws and the catch below returns the failure XML without inserting. The
                     // BRANCH test sees the map after TABLE was removed.
                     if(dbaMode.equalsIgnoreCase("SUPER") && !tableName.equalsIgnoreCase("MASTERACCESS") && colValues.containsKey("BRANCH"))
                     {
                         // This SUPER branch path and the general path below answer the same way:
                         // a count of 0 gives FAILED TO INSERT RECORD and any other count gives
                         // INSERTSUCCESS. They differ only in their console output.
                         result = dataCtlr.addNewRecord(strSql);
                         System.out.println(" after adding record INSIDE SUPER/MASTERACCESS/BRANCH ====="+result);
                         if(result==0)
                         {
                             return xmlProcessor.generateExceptionXML(new Exception("FAILED TO INSERT RECORD"));
                         }
                         else
                         {
                             return xmlProcessor.generateSuccessXML("INSERTSUCCESS");
                         }
                     }

                     result = dataCtlr.addNewRecord(strSql);
                     System.out.println(" after adding record INSIDE ELSE ====="+result);
                     if(result==0)
                     {
                     return xmlProcessor.generateExceptionXML(new Exception("FAILED TO INSERT RECORD"));
                     }
                     System.out.println(" after adding record INSIDE ELSE returning success=====");
                 }
                 catch(Exception insertException)
                 {
                     // Insert errors are printed and reported with the same failure text as a zero
                     // count.
                     insertException.printStackTrace();
                     return xmlProcessor.generateExceptionXML(new Exception("FAILED TO INSERT RECORD"));
                 }
                 return xmlProcessor.generateSuccessXML("INSERTSUCCESS");
             }


                /** Insertion into Master Table
                  * @param Key:ColumnName, Value:<ColumnValue>
                  * @return empty string on success, exception XML on failure
                                  */

           public String insertMaster(HashMap colValues)
           throws Exception
           {
                 // Builds the insert the way the two-argument form does, removing TABLE from the
                 // caller's map and leaving out blank values, but with no dbaMode check. A count
                 // of 0 or an exception gives INSERTFAIL exception XML, and any other result gives
                 // an empty string.
                 String columnNames   = "";
                 String columnValues  = "";


                 XMLProcessor xmlProcessor = new XMLProcessor();

                 try
                 {
                         EJBHomeCache homeCache = new EJBHomeCache();
                         dataCtlrHome = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", "localhost", "1099", "JBOSS");
                         dataCtlr = dataCtlrHome.create();
                 }
                 catch(Exception ee)
                 {
                     return xmlProcessor.generateExceptionXML(ee);
                 }

                 String tableName =(String)colValues.get("TABLE");
                 colValues.remove("TABLE");

                 int i  = 0;
                 Iterator it  = colValues.keySet().iterator();
                 while(it.hasNext())
                 {
                     String key =  (String)it.next();
                     if(i==0)
                     {
                         String tmpValue = (String)colValues.get(key);
                         if(tmpValue.trim().length()>0)
                         {
                             columnNames = columnNames+"("+key+","  ;
                             columnValues = columnValues +"('"+tmpValue+"'"+","  ;
                         }
                         else
                         {
                             columnNames = columnNames+"("  ;
                             columnValues = columnValues +"("  ;
                         }
                     }
                     else if(it.hasNext()==true)
                     {
                         String tmpValue = (String)colValues.get(key);
                         if(tmpValue.trim().length()>0)
                         {
                             columnNames = columnNames +key +","  ;
                             columnValues = columnValues + "'"+tmpValue+"'"+","  ;
                         }
                     }
                     else if(it.hasNext()==false)
                     {
                         String tmpValue = (String)colValues.get(key);
                         if(tmpValue.trim().length()>0)
                         {
                             columnNames = columnNames +key +")" ;
                             columnValues = columnValues +"'"+tmpValue+"'"+")"  ;
                         }
                         else
                         {
                             String str = columnNames.substring(0,columnNames.length()-1);
                             columnNames =str+")";
                             String str1 = columnValues.substring(0,columnValues.length()-1);
                             columnValues =str1+")";
                         }
                     }

                     i=i+1;
                 }

                 String strSql = "Insert into "+tableName+" "+columnNames+" values"+columnValues;

                 try
                 {
                 int res = dataCtlr.addNewRecord(strSql);
                 if(res==0)
                 {
                     return xmlProcessor.generateExceptionXML(new Exception("INSERTFAIL"));
                 }
                 }
                 catch(Exception insertException)
                 {
                     return xmlProcessor.generateExceptionXML(new Exception("INSERTFAIL"));
                 }
                 return "";
             }


                /** Update Master table operations.
                 * @param Key:TABLE, Value:<tablename>
                 * @param Key:ColumnName, Value: <ColumnValue>
                 */

      public String updateMaster(HashMap currRow,HashMap currCond,String spare)
                    throws Exception
                    {
            // Builds Update, Set and where text: currRow supplies TABLE and the column values, and
            // currCond supplies the and-joined condition. TABLE is removed from both maps if
            // present, so the caller's maps are changed. Condition and set values are escaped and
            // quoted.
            String  strColValue="";
            String  strCondValue="";

            strColValue="";
            strCondValue="";

            if(currCond.containsKey("TABLE"))
            currCond.remove("TABLE");

                // Condition terms follow HashMap order; any order matches the same rows.
                Iterator cont =currCond.keySet().iterator();

                  while(cont.hasNext())
                  {
                   String tKey=(String)cont.next();
                   String tVal=escapeLiteral((String)currCond.get(tKey));
                   strCondValue=strCondValue+" "+tKey+"="+"'"+tVal+"'";
                   if(cont.hasNext())
                   {
                    strCondValue  +=    " and ";
                   }
                  }

            XMLProcessor xmlProcessor = new XMLProcessor();

            try
                        {
                         // The bean is created after the condition is built and before the set
                         // list; failing to create it returns exception XML with nothing run.
                         EJBHomeCache homeCache = new EJBHomeCache();
                         dataCtlrHome = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", "localhost", "1099", "JBOSS");
                         dataCtlr = dataCtlrHome.create();
                         }
                        catch(Exception ee)
                        {
                         return xmlProcessor.generateExceptionXML(ee);
                        }

                        // currRow must carry TABLE; it is taken out so it does not become a set
                        // column.
                        String tableName = (String)currRow.get("TABLE");
                        currRow.remove("TABLE");

                            int i  = 0;
                            Iterator it  = currRow.keySet().iterator();
                            while(it.hasNext())
                            {
            String key =  (String)it.next();
            // The last entry gets no trailing comma and every other entry is followed by one,
            // giving NAME='x',AMT='5'.
            if(!(it.hasNext()==true))
            {
             String tmpValue = escapeLiteral((String)currRow.get(key));
                int len = tmpValue.length();
              // Values of keys ending in TNO or CNO keep surrounding spaces when longer than one
              // character, while all other values are trimmed. A one-character value is trimmed
              // either way, so a lone space becomes ''. With CNO ' 12' and NAME ' abc ' the list
              // holds CNO=' 12' and NAME='abc'.
              if(key.endsWith("TNO") || key.endsWith("CNO"))
                 {
                   if(len>1)
                 {
                   System.out.println("inside iffffffffffffffffffffffffffffffffffffff  strColName:"+key+"::"+tmpValue);
                   strColValue = strColValue+ key +"='"+tmpValue+"'" ;
                 }
              else
                 {
                  strColValue = strColValue+ key +"='"+tmpValue.trim()+"'" ;
                 }
              }
            else
                {
                   strColValue = strColValue+ key +"='"+tmpValue.trim()+"'" ;
                }
            }
            else if(it.hasNext()==true)
            {
            String tmpValue = escapeLiteral((String)currRow.get(key));
            int len = tmpValue.length();
            if(key.endsWith("TNO") || key.endsWith("CNO"))
            {
               if(len>1)
            {
              System.out.println("2 inside iffffffffffffffffffffffffffffffffffffff  strColName:"+key+"::"+tmpValue);
              strColValue = strColValue+ key +"='"+tmpValue+"'"+"," ;
            }
            else
            {
               strColValue = strColValue+ key +"='"+tmpValue.trim()+"'"+"," ;
            }
            }
           else
            {
              strColValue = strColValue+ key +"='"+tmpValue.trim()+"'"+"," ;
            }
            }
            i=i+1;
            } // end of Iterator

            String strSql  = "Update " +tableName +" "
            +"Set "+strColValue
            +" where "+strCondValue;

            try
                        {
                       // Tested before the update, so a null dbaMode still fails without updating
                       boolean superBranch = dbaMode.equalsIgnoreCase("SUPER") && currCond.containsKey("BRANCH");
                       // A zero count returns UPDATEFAIL XML. Otherwise, SUPER with BRANCH in the
                       // condition gives UPDATESUCCESS XML, and every other case gives an empty
                       // string.
                       if(dataCtlr.updateRecord(strSql)==0)
                         return xmlProcessor.generateExceptionXML(new Exception("UPDATEFAIL"));
                       if(superBranch)
                         return xmlProcessor.generateSuccessXML("UPDATESUCCESS");
                         return "";
                        }
                        catch(Exception updateException)
                        {
                       // An exception from the update or from the dbaMode test gives UPDATEFAIL
                       // XML.
                       return xmlProcessor.generateExceptionXML(new Exception("UPDATEFAIL"));
                        }
                    }


                /** Update Master table operations.
                 * @param Key:TABLE, Value:<tablename>
                 * @param Key:ColumnName, Value: <ColumnValue>
                 */

      public String updateMaster(HashMap currRow,HashMap currCond)
                    throws Exception
                    {
            // Builds the same Update statement as the three-argument form, removing TABLE from
            // both maps and applying the same TNO/CNO spacing rule, but without reading dbaMode.
            String  strColValue="";
            String  strCondValue="";

            strColValue="";
            strCondValue="";

            if(currCond.containsKey("TABLE"))
            currCond.remove("TABLE");

                Iterator cont =currCond.keySet().iterator();

                  while(cont.hasNext())
                  {
                   String tKey=(String)cont.next();
                   String tVal=escapeLiteral((String)currCond.get(tKey));
                   strCondValue=strCondValue+" "+tKey+"="+"'"+tVal+"'";
                   if(cont.hasNext())
                   {
                    strCondValue  +=    " and ";
                   }
                  }

            XMLProcessor xmlProcessor = new XMLProcessor();

            try
                        {
                         EJBHomeCache homeCache = new EJBHomeCache();
                         dataCtlrHome = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", "localhost", "1099", "JBOSS");
                         dataCtlr = dataCtlrHome.create();
                         }
                        catch(Exception ee)
                        {
                         return xmlProcessor.generateExceptionXML(ee);
                        }

                        String tableName = (String)currRow.get("TABLE");
                        currRow.remove("TABLE");

                            int i  = 0;
                            Iterator it  = currRow.keySet().iterator();
                            while(it.hasNext())
                            {
            String key =  (String)it.next();
            // The final set entry is written without a comma; earlier ones end with one.
            if(!(it.hasNext()==true))
            {
             String tmpValue = escapeLiteral((String)currRow.get(key));
                int len = tmpValue.length();
              if(key.endsWith("TNO") || key.endsWith("CNO"))
                 {
                   if(len>1)
                 {
                   strColValue = strColValue+ key +"='"+tmpValue+"'" ;
                 }
              else
                 {
                  strColValue = strColValue+ key +"='"+tmpValue.trim()+"'" ;
                 }
              }
            else
                {
                   strColValue = strColValue+ key +"='"+tmpValue.trim()+"'" ;
                }
            }
            else if(it.hasNext()==true)
            {
            String tmpValue = escapeLiteral((String)currRow.get(key));
            int len = tmpValue.length();
            if(key.endsWith("TNO") || key.endsWith("CNO"))
            {
               if(len>1)
            {
              strColValue = strColValue+ key +"='"+tmpValue+"'"+"," ;
            }
            else
            {
               strColValue = strColValue+ key +"='"+tmpValue.trim()+"'"+"," ;
            }
            }
           else
            {
              strColValue = strColValue+ key +"='"+tmpValue.trim()+"'"+"," ;
            }
            }
            i=i+1;
            } // end of Iterator

            String strSql  = "Update " +tableName +" "
            +"Set "+strColValue
            +" where "+strCondValue;

            try
                        {
                      // Only a count of exactly 1 gives UPDATESUCCESS XML. A count of 0 or an
                      // exception gives UPDATEFAIL XML, and a count such as 2 returns an empty
                      // string.
                      int res2 = dataCtlr.updateRecord(strSql);
                     if(res2==1)
                      return xmlProcessor.generateSuccessXML("UPDATESUCCESS");
                    else if(res2==0)
                    return xmlProcessor.generateExceptionXML(new Exception("UPDATEFAIL"));
                            }
                            catch(Exception updateException)
                            {
                       return xmlProcessor.generateExceptionXML(new Exception("UPDATEFAIL"));
                            }
              return "";
                    }

              /** Delete Master table operations.
                 * @param Key:TABLE, Value:<tablename>
                 * @param Key:ColumnName, Value: <ColumnValue>
                 */

                  public String deleteMaster(HashMap currRow)throws Exception
                  {
                    // Deletes the rows that match all entries of currRow after taking TABLE out of
                    // it. Every remaining entry is escaped and becomes a condition joined with
                    // and. Without a TABLE entry the table name stays empty.
                    String  strCondValue="";
                    String tableName = "";

                    strCondValue="";

                      if(currRow.containsKey("TABLE"))
                      {
                        tableName = (String)currRow.get("TABLE");
                        currRow.remove("TABLE");
                      }

                    Iterator cont =currRow.keySet().iterator();

                    while(cont.hasNext())
                    {
                     String tKey=(String)cont.next();
                     String tVal=escapeLiteral((String)currRow.get(tKey));
                     strCondValue=strCondValue+" "+tKey+"="+"'"+tVal+"'";
                     if(cont.hasNext())
                     {
                      strCondValue  +=    " and ";
                     }
                    }

                    XMLProcessor xmlProcessor = new XMLProcessor();

                    try
                     {
                       EJBHomeCache homeCache = new EJBHomeCache();
                       dataCtlrHome = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", "localhost", "1099", "JBOSS");
                       dataCtlr = dataCtlrHome.create();
                         }
                        catch(Exception ee)
                        {
                         return xmlProcessor.generateExceptionXML(ee);
                        }

                         String  strSql = "delete from  "+tableName+" where "+strCondValue;

                         try
                        {
                          // A count of 0 or an exception gives DELETEFAIL XML; any other count
                          // returns an empty string.
                          int res1 = dataCtlr.deleteRecord(strSql);
                     if(res1==0)
                     {
                       return xmlProcessor.generateExceptionXML(new Exception("DELETEFAIL"));
                      }
                      }
                      catch(Exception deleteException)
                      {
                       return xmlProcessor.generateExceptionXML(new Exception("DELETEFAIL"));
                      }
                      return "";
                 }

                         /** Delete Master table operations.
                         * @param Key:TABLE, Value:<tablename>
                         * @param Key:ColumnName, Value: <ColumnValue>
                         */

                          public String deleteMaster(HashMap currRow,String noks)throws Exception
                          {
                            // Builds the same delete as the one-map form, but the answer also
                            // depends on dbaMode, which setDBA must have set. A null dbaMode
                            // throws inside the try and returns DELETEFAIL without deleting.
                            String  strCondValue="";
                            String tableName = "";

                            strCondValue="";

                              if(currRow.containsKey("TABLE"))
                              {
                                tableName = (String)currRow.get("TABLE");
                                currRow.remove("TABLE");
                              }

                            Iterator cont =currRow.keySet().iterator();

                            while(cont.hasNext())
                            {
                             String tKey=(String)cont.next();
                             String tVal=escapeLiteral((String)currRow.get(tKey));
                             strCondValue=strCondValue+" "+tKey+"="+"'"+tVal+"'";
                             if(cont.hasNext())
                             {
                              strCondValue  +=    " and ";
                             }
                            }

                            XMLProcessor xmlProcessor = new XMLProcessor();

                            try
                             {
                               EJBHomeCache homeCache = new EJBHomeCache();
                               dataCtlrHome = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", "localhost", "1099", "JBOSS");
                               dataCtlr = dataCtlrHome.create();
                                 }
                                catch(Exception ee)
                                {
                                 return xmlProcessor.generateExceptionXML(ee);
                                }

                                 String  strSql = "delete from  "+tableName+" where "+strCondValue;

                                 try
                                {

                                // The SUPER-with-BRANCH path and the general path both give FAILED
                                // TO DELETE RECORD on a zero count and DELETESUCCESS otherwise. An
                                // exception gives DELETEFAIL.
                                if(dbaMode.equalsIgnoreCase("SUPER") && currRow.containsKey("BRANCH"))
                                {
                                  int res1 = dataCtlr.deleteRecord(strSql);
                                  if(res1==0)
                                  {
                                    return xmlProcessor.generateExceptionXML(new Exception("FAILED TO DELETE RECORD"));
                                  }
                                  else
                                  {
                                  return xmlProcessor.generateSuccessXML("DELETESUCCESS");
                                  }

                                }
                              int res1 = dataCtlr.deleteRecord(strSql);
                              if(res1==0)
                              {
                                return xmlProcessor.generateExceptionXML(new Exception("FAILED TO DELETE RECORD"));
                              }
                            }
                            catch(Exception deleteException)
                            {
                                return xmlProcessor.generateExceptionXML(new Exception("DELETEFAIL"));
                            }
                             return xmlProcessor.generateSuccessXML("DELETESUCCESS");
                       }

    /**
     * Returns the message text after its last colon: x: y: bad value gives ' bad value' with the
     * space kept. A message without a colon comes back whole, since lastIndexOf returns -1. A null
     * message throws NullPointerException.
     */
    public String getErrorMessage(Exception e)
   {
    String sMessage = "";
    sMessage = e.getMessage();
    sMessage = sMessage.substring(sMessage.lastIndexOf(":")+1,sMessage.length());
    return sMessage;
   }
   /**
    * Tells whether MasterAccess has any row for the bank and table name, counting with count(*)
    * and reading the result by the label CT. It obtains the bean through the static one-argument
    * getHome. A count of zero, or any exception, gives false.
    */
   public boolean valMasterAccess(String bank,String tableName)
   {
    XMLProcessor xmlProc = new XMLProcessor();
    try
                 {
                  dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
                  dataCtlr = dataCtlrHome.create();

                  String strSql  = "Select count(*) as ct from MasterAccess where Bank='"+escapeLiteral(bank)+"' AND TableName = '"+escapeLiteral(tableName)+"'";

                  long ct = 0;
                  RowSet sqlRowSet = dataCtlr.getRowSet(strSql);
                  // An aggregate without GROUP BY returns exactly one row, so this next() lands on
                  // the count.
                  sqlRowSet.next();
                  ct = sqlRowSet.getLong("CT");
                  sqlRowSet.close();
                  if(ct!=0)
                  {
                   return true;
                  }
                  else
                  return false;
                 }
                  catch(Exception ee)
    {
    }
    return false;
   }

  /**
   * Writes one LOCKTABLE row per entry of mastTrans for the bank, branch, user and machine in
   * hmOptions, with TRANSTYPE MST. Each HANDLEID is the entry followed by a date stamp built from
   * the branch's CURRENTDAY, all upper-cased. Any failure is wrapped in RuntimeException.
   */
  public void createLock(HashMap hmOptions,String[] mastTrans)
  {
   try
   {
    ArrayList alSql = new ArrayList();
    dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    dataCtlr = dataCtlrHome.create();

    String bank = (String)hmOptions.get("BANK");
    String branch = (String)hmOptions.get("BRANCH");
    String user = (String)hmOptions.get("USER");
    String machineid = (String)hmOptions.get("MACHINEID");

    String str = "Select CURRENTDAY from BRANCHPARAMETERS where BANK='"+escapeLiteral(bank)+"' and BRANCH='"+escapeLiteral(branch)+"'";
    RowSet rowSet = dataCtlr.getRowSet(str);
    rowSet.next();
    java.sql.Date currentDay = rowSet.getDate("CURRENTDAY");
    // The stamp joins getYear()+1900, the getMonth() value and getDate(), with month and day
    // padded to two digits: a month value of 2 and a day of 7 give 0207 after the year. checkLock
    // builds the stamp the same way, so its handles match the ones written here.
    String cy = ""+(currentDay.getYear()+1900);
    String cm = ""+currentDay.getMonth();
    String cd = ""+currentDay.getDate();
    if(cm.length()==1)
    {
     cm = "0" + cm;
    }
    if(cd.length()==1)
    {
     cd = "0" + cd;
    }
    String currentDate = cy+cm+cd;
    // Handles differ only in the category prefix, so one day's rows for different categories do
    // not share a HANDLEID.
    for(int i=0;i<mastTrans.length;i++)
    {
     System.out.println(" inside for lock table");
     String mast = mastTrans[i]+currentDate;
     str = "Insert into LOCKTABLE(BANK, BRANCH, TRANSTYPE, HANDLEID, USERCODE, MACHINEID) values('"+escapeLiteral(bank.toUpperCase())+"','"+escapeLiteral(branch.toUpperCase())+"','MST','"+escapeLiteral(mast.toUpperCase())+"','"+escapeLiteral(user.toUpperCase())+"','"+escapeLiteral(machineid.toUpperCase())+"')";
     alSql.add(str);
    }
    // All inserts are sent together in one executeBatch call.
    dataCtlr.executeBatch(alSql);
   }
   catch(Exception ex)
   {
    throw new RuntimeException(ex);
   }
  }
  /**
   * Removes every LOCKTABLE row for the upper-cased bank, branch, user and machine, whatever its
   * HANDLEID, so all of that user and machine's locks from createLock go at once. Any failure is
   * caught and ignored, so the caller gets no signal.
   */
  public  void clearLock(HashMap hmOptions)
  {
   try
   {
    dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    dataCtlr = dataCtlrHome.create();

    String bank = (String)hmOptions.get("BANK");
    String branch = (String)hmOptions.get("BRANCH");
    String user = (String)hmOptions.get("USER");
    String machineid = (String)hmOptions.get("MACHINEID");

    String str = "Delete from LOCKTABLE where BANK='"+escapeLiteral(bank.toUpperCase())+"' and BRANCH='"+escapeLiteral(branch.toUpperCase())+"' and USERCODE='"+escapeLiteral(user.toUpperCase())+"' and MACHINEID='"+escapeLiteral(machineid.toUpperCase())+"'";
    dataCtlr.deleteRecord(str);
   }
   catch(Exception ex)
   {
   }
  }
    /**
     * Looks for a LOCKTABLE row held under any category key of hmMastObjs for the branch's current
     * day, building the date stamp as createLock does. The first match fills USERCODE, MACHINEID
     * and TRANSACTION, the last being the matched key's value in hmMastObjs, and the search stops.
     * An empty result means no listed category is locked. Failures are wrapped in
     * RuntimeException.
     */
    public HashMap checkLock(HashMap hmOptions, HashMap hmMastObjs)
  {
   RowSet rowSet = null;
   HashMap tempMap = new HashMap();
   try
   {
    dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    dataCtlr = dataCtlrHome.create();

    String bank = (String)hmOptions.get("BANK");
    String branch = (String)hmOptions.get("BRANCH");
    String user = (String)hmOptions.get("USER");
    String machineid = (String)hmOptions.get("MACHINEID");

    String str = "Select CURRENTDAY from BRANCHPARAMETERS where BANK='"+escapeLiteral(bank)+"' and BRANCH='"+escapeLiteral(branch)+"'";
    rowSet = dataCtlr.getRowSet(str);
    rowSet.next();
    java.sql.Date currentDay = rowSet.getDate("CURRENTDAY");
    String cy = ""+(currentDay.getYear()+1900);
    String cm = ""+currentDay.getMonth();
    String cd = ""+currentDay.getDate();
    if(cm.length()==1)
    {
     cm = "0" + cm;
    }
    if(cd.length()==1)
    {
     cd = "0" + cd;
    }
    String currentDate = cy+cm+cd;

    // Keys are tried in HashMap order, so when several categories are locked, which one is
    // reported is not fixed.
    Iterator it = hmMastObjs.keySet().iterator();
    String catageory = null;
    while(it.hasNext())
    {
     catageory = (String)it.next();
     String mast = catageory + currentDate;
     str = "Select USERCODE, MACHINEID from LOCKTABLE where HANDLEID='"+escapeLiteral(mast.toUpperCase())+"'";
     rowSet = dataCtlr.getRowSet(str);
     if(rowSet.next())
     {
      tempMap.put("USERCODE",rowSet.getString("USERCODE"));
      tempMap.put("MACHINEID",rowSet.getString("MACHINEID"));
      tempMap.put("TRANSACTION",(String)hmMastObjs.get(catageory));
      break;
     }
    }
   }
   catch(Exception ex)
   {
    throw new RuntimeException(ex);
   }
   return tempMap;
  }
  /**
   * Sets the level read by the dbaMode overloads; call it on the same instance before them.
   */
  public void setDBA(String str)
  {
  dbaMode = str;
 }
 /**
  * Returns the branch's CURRENTDAY from BRANCHPARAMETERS through the existing dataCtlr, which an
  * earlier call must have set. Any exception from the query or read is printed, and the server's
  * current date and time are returned instead. The value read is a java.sql.Date, which is a
  * java.util.Date subclass.
  */
 public java.util.Date getBranchDate(String bank,String branch)
 {
    try
    {
    if(
   ((branch!=null)||!("".equals(branch)))
  )
  {

     String strSql  = "Select CURRENTDAY from BRANCHPARAMETERS where BANK='"+escapeLiteral(bank)+"' and BRANCH='"+escapeLiteral(branch)+"'";

     RowSet sqlRowSet = dataCtlr.getRowSet(strSql);
     sqlRowSet.next();
     return sqlRowSet.getDate("CURRENTDAY");
  }
    }
    catch(Exception e)
    {
     e.printStackTrace();
     return new java.util.Date();
    }
    return new java.util.Date();
 }


 /**
  * Returns the next serial number as text: one more than max(MASTERNO) in TEMPMASTERTBL, read
  * through the existing dataCtlr. On an empty table the aggregate row holds NULL, which getLong
  * reads as 0, giving 1. Any exception is printed and 0 is returned.
  */
 public String getMaxSerlNo()
 {
  try
  {
      String strSql = "Select max(MASTERNO) MASTERNO from TEMPMASTERTBL";
      RowSet rowSet = dataCtlr.getRowSet(strSql);
      if(rowSet.next())
      {
        long i = rowSet.getLong("MASTERNO");
        return ""+(i+1);
      }
      return "0";
  }
  catch(Exception ex)
  {
    ex.printStackTrace();
    return "0";
  }
 }

/**
 * Looks up the IDataMgr home at the server, port and name held in DMServers and creates a bean
 * from it. A RemoteException becomes a DMEjbException coded remote.call.failed, and a
 * CreateException becomes one coded no.data.ctrl; other exceptions are not caught here.
 */
public IDataMgr getIDataMgr()
 {
   IDataMgr dataIsolCtlr = null;
   try
   {
             EJBHomeCache EJbhome = new EJBHomeCache();
          IDataMgrHome IdataMgrhome = (IDataMgrHome)EJbhome.getHome("dm.bean.common.IDataMgrHome","IDataMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
             dataIsolCtlr = IdataMgrhome.create();
   }
   catch(RemoteException re)
   {
          throw new DMEjbException(new ExCode("remote.call.failed"),re);
   }
   catch(CreateException ce)
   {
          throw new DMEjbException(new ExCode("no.data.ctrl"),ce);
   }

  return dataIsolCtlr;
 }




}
