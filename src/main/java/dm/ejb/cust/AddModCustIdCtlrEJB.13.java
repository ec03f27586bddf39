package dm.ejb.cust;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that reads and audits joint holder, nominee and account document data. Every
 * statement is built as text, with string values passed through sqlText before being placed
 * between quotes.
 */
public class AddModCustIdCtlrEJB implements SessionBean  
  
{
    public static Class beanClass;
    
    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;

    /**
     * Doubles each single quote so that a value stays inside one SQL string literal. For example,
     * a'b becomes a''b. A null passes through as null, and string concatenation then writes the
     * four letters null between the quotes.
     */
    private static String sqlText(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }
  
   /**
    * This method is used to Modify Joint Holder Signature Captured and Operater Flag
    * @param   oldRecord      - Hashtable
    * @param   newRecord      - Hashtable
    * @param   userInfo       - Hashtable
    * @throws  Exception
    * @return  Boolean
    */       
    public boolean modifyJointHolder(Hashtable oldRecord, Hashtable newRecord, Hashtable userInfo) 
                 throws Exception  
    {
            // Bank and branch for the audit rows come from the ParentBank and ParentBranch keys.
            // These reads run before the try block.
            String parentBank    = sqlText((String)  userInfo.get("ParentBank"));
            String parentBranch  = sqlText((String)  userInfo.get("ParentBranch"));
            String module        = sqlText((String)  userInfo.get("Module"));
            String scheme        = sqlText((String)  userInfo.get("Scheme"));
            String userCode      = sqlText((String)  userInfo.get("UserCode"));
            
            try
            {   
                
                
                String oldOperaterFlag          = sqlText((String)  oldRecord.get("OperaterFlag"));   
                String oldSignatureCaptured     = sqlText((String)  oldRecord.get("SignatureCaptured")); 
                String newOperaterFlag          = sqlText((String)  newRecord.get("OperaterFlag"));   
                String newSignatureCaptured     = sqlText((String)  newRecord.get("SignatureCaptured")); 
                java.util.Date branchCurDate    = (java.util.Date)newRecord.get("BranchCurDate");
                                                               
                String accountNo                =  sqlText((String)  oldRecord.get("AccountNumber"));
                // These casts unbox, so AccountISN and CustomerISN must be stored as Long and
                // JointHolderSrlNo as Integer. Any other wrapper type throws ClassCastException.
                long accountISN                 =  (long)  oldRecord.get("AccountISN");  
                long customerISN                =  (long)       oldRecord.get("CustomerISN");
                int jointHolderSrlNo            =  (int)       oldRecord.get("JointHolderSrlNo");
                String officerId                =  (String)  oldRecord.get("OfficerId");  
                
                // Both dates use the day, the month abbreviation in the default locale and a
                // four-digit year, followed by a trailing space that becomes part of the SQL
                // literal. curDate comes from the server clock. formattedDate comes from
                // BranchCurDate, which must not be null.
                String curDate = new SimpleDateFormat("dd-MMM-yyyy ").format(new java.util.Date());
                String formattedDate = new SimpleDateFormat("dd-MMM-yyyy ").format(branchCurDate);
                String authoriserId = ""; 
                // MACHINEID records the address of the host running this bean, not the address of
                // the client.
                String machineId  = InetAddress.getLocalHost().getHostAddress();
                
               // The order of these columns fixes the order of the values appended below, and the
               // two lists must stay aligned one to one.
               String  auditQuery = "insert into  audittrail (" +
                         " SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
                         "ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
                         "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, " +
                         "APPLICATIONDATE, MACHINEID)"; 
                      
                // The old value is the receiver of equals, so the old OperaterFlag must be
                // present. One audit row is written per changed column. A failed insert returns
                // false before SignatureCaptured is compared.
                if (!(oldOperaterFlag.equals(newOperaterFlag)))
                {    
                    // SYSTEMTIME keeps only the time of day from sysdate, to the second. Its date
                    // part is whatever to_date supplies for a string that holds only a time.
                    auditQuery = auditQuery + " values('" +curDate+"'"+",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
                                               "'"+parentBank+"','"+parentBranch+"','"+module+"','"+scheme+"'";    
                            
                    auditQuery = auditQuery +",'"+accountNo+"',"+accountISN+",";
                    
                    auditQuery = auditQuery + customerISN + "," +
                                              jointHolderSrlNo +
                                              ",'JointHolders'," +
                                              "'OperateFlag'," +
                                              "'"+oldOperaterFlag+"'";
                    
                    // The unquoted null appends the bare word null to the statement, so
                    // AUTHORISERID is stored as SQL NULL.
                    auditQuery = auditQuery + ",'"+newOperaterFlag+"'" + ",'" + userCode + "',"+null;
                      
                    auditQuery = auditQuery +",'"+formattedDate+"','"+machineId+"')";
                    
                    if (dataCtlr.addNewRecord(auditQuery)!=1)
                         return false;
                }
                if (!(oldSignatureCaptured.equals(newSignatureCaptured)))
                {
                    
                    // auditQuery is rebuilt from the column list because the OperaterFlag branch
                    // above may already have appended a values clause to it.
                    auditQuery = "insert into  audittrail (" +
                         " SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
                         "ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
                         "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, " +
                         "APPLICATIONDATE, MACHINEID)";   
                   
                    auditQuery = auditQuery + " values('" +curDate+"'"+",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
                                              "'"+parentBank+"','"+parentBranch+"','"+module+"','"+scheme+"'";    
                    
                    auditQuery = auditQuery +",'"+accountNo+"',"+accountISN+",";
                    
                    auditQuery = auditQuery + customerISN + "," +
                                              jointHolderSrlNo +
                                              ",'JointHolders'," +
                                              "'SignatureCaptured'," +
                                              "'"+oldSignatureCaptured+"'";
                    
                    // As in the OperaterFlag row, OPERATORID takes the user code and AUTHORISERID
                    // is left NULL.
                    auditQuery = auditQuery + ",'"+newSignatureCaptured+"'"+ ",'" + userCode + "',"+null;
                      
                    auditQuery = auditQuery +",'"+formattedDate+"','"+machineId+"')";
                    // The result depends only on the SignatureCaptured insert. When only
                    // OperaterFlag changed and its insert succeeded, the else branch returns true.
                    if (dataCtlr.addNewRecord(auditQuery)==1)
                        return true;

                    return false;
                 }
                 else
                 {
                     return true;
                 } 
            } 
            catch(Exception e)
            {  
                return true;
            }
    }   
    /**
    * This method is used to Get the Nominee Details For a Particulat Account
    * ISN.
    * @param      bank        - String
    * @param      branch      - String
    * @param      accountISN  - long
    * @throws     Exception
    * @return     RowSet containg the Nominee Details
    */  
    public RowSet getNomineeDet(String bank, String branch ,long accountISN) throws Exception
    {
         String   selectQuery;
         try  
         {
             selectQuery = "Select * " +
                           "from Nominees " +
                           "where " +
                           "Bank ='"+sqlText(bank)+
                           "' and AccountISN =" + accountISN+
                           " and Branch = '"+sqlText(branch)+
                           "'";    
               
            RowSet rs = dataCtlr.getRowSet(selectQuery);
              
            try  
            {  
               // When the check rejects the row set, its message is replaced by a fixed one. The
               // outer catch rewraps that by message, so callers see this text in a new
               // EJBException.
               validatorCtlr.valCheckRowSet(rs); 
            }
            catch (Exception e)
            {
                throw new EJBException("No Nominee Details Exist For Entered Customer");
            }    
                return rs;   
        } 
        catch(Exception e)
        {
            throw new EJBException(e.getMessage()); 
        } 
   }  
     /**
    * This Method is used to Get the Nominee Details For a Particulat
    * Account
    * @param      bank        - String
    * @param      branch      - String
    * @param      accountISN  - long
    * @throws     Exception
    * @return     ArrayList containg the Nominee Details
    */ 
    public ArrayList getNomineeInfo(String bank, String branch ,long accountISN)throws Exception
    { 
         String   selectQuery;
         ArrayList arrayList = new ArrayList();
         try  
         {
             // Matches on bank, branch and account. Each row becomes one Hashtable in the list, in
             // the order the row set returns them.
             selectQuery = "Select * " +
                           "from Nominees " +
                           "where " +
                           "Bank ='"+sqlText(bank)+
                           "' and AccountISN =" + accountISN+
                           " and Branch = '"+sqlText(branch)+
                           "'";
             
            RowSet rs = dataCtlr.getRowSet(selectQuery);
               
            try  
            {
               validatorCtlr.valCheckRowSet(rs);
            }
            catch (Exception e)
            {      
                throw new EJBException("No Nominee Details Exeist For Entered Customer");
            }
            
            // Rewinds so the loop starts from the first row, whatever position the check left the
            // cursor in.
            rs.beforeFirst();
             
            while (rs.next())
            {
                 Hashtable hashtable = new Hashtable(); 
                 // getInt and getLong give 0 for SQL NULL. Hashtable refuses null values, so a
                 // NULL in any string or date column makes put throw, and the outer catch turns
                 // that into an EJBException.
                 hashtable.put("NomineeSerial",new Integer(rs.getInt("NomineeSerial"))); 
                 hashtable.put("NomineeCustId",rs.getString("NomineeCustId"));
                 hashtable.put("NomineeCustISN",new Long(rs.getLong("NomineeCustISN")));
                 hashtable.put("Title", rs.getString("Title"));
                 hashtable.put("NomineeName", rs.getString("NomineeName"));
                 hashtable.put("Relation",rs.getString("Relation"));
                 hashtable.put("Minor", rs.getString("Minor"));
                 hashtable.put("NominationRegNo",rs.getString("NominationRegNo"));
                 hashtable.put("DateRegistration",rs.getDate("DateRegistration"));    
                 arrayList.add(hashtable);
              
            }
                return arrayList;   
             
        } 
        catch(Exception e)
        { 
            throw new EJBException(e.getMessage()); 
        }
    }
     
    /**
     * Writes one audittrail row against table Nominees for each changed field among Relation,
     * Minor, NominationRegNo and DateRegistration, in that order. Returns false as soon as an
     * insert does not report exactly one row. No Nominees row is changed here.
     */
    public boolean modifyNominee(Hashtable oldRecord, Hashtable newRecord, Hashtable userInfo) 
                 throws Exception  
    {
            String parentBank    = sqlText((String)  userInfo.get("ParentBank"));
            String parentBranch  = sqlText((String)  userInfo.get("ParentBranch"));
            String module        = sqlText((String)  userInfo.get("Module"));
            String scheme        = sqlText((String)  userInfo.get("Scheme"));
            String userCode      = sqlText((String)  userInfo.get("UserCode"));
            
            try
            {   
                
                
                String oldRelation            = sqlText((String)  oldRecord.get("Relation"));   
                String oldMinor               = sqlText((String)  oldRecord.get("Minor")); 
                String oldNominationRegNo     = sqlText((String)  oldRecord.get("NominationRegNo")); 
                java.util.Date oldDateReg     = (java.util.Date)oldRecord.get("DateRegistration");
                String newRelation            = sqlText((String)  newRecord.get("Relation"));   
                String newMinor               = sqlText((String)  newRecord.get("Minor")); 
                String newNominationRegNo     = sqlText((String)  newRecord.get("NominationRegNo")); 
                java.util.Date newDateReg     = (java.util.Date)newRecord.get("DateRegistration"); 
                java.util.Date branchCurDate  = (java.util.Date)newRecord.get("BranchCurDate");
                                                               
                String accountNo                =  sqlText((String)  oldRecord.get("AccountNumber"));
                long accountISN                 =  (long)  oldRecord.get("AccountISN");  
                long customerISN                =  (long)       oldRecord.get("CustomerISN");
                String officerId                =  (String)  oldRecord.get("OfficerId");  
                // SERIALNO is always written as 0 for nominee audit rows. No serial is read from
                // the records.
                int nomineeSerial               =  0;
                
                String curDate = new SimpleDateFormat("dd-MMM-yyyy ").format(new java.util.Date());
                String formattedDate = new SimpleDateFormat("dd-MMM-yyyy ").format(branchCurDate);
                // Both registration dates must be non-null. They are compared as formatted
                // day-level text, so two values on the same day with different times count as
                // unchanged.
                String oldFormattedDateReg  = new SimpleDateFormat("dd-MMM-yyyy ").format(oldDateReg);
                String newFormattedDateReg  = new SimpleDateFormat("dd-MMM-yyyy ").format(newDateReg);
                
                String authoriserId = ""; 
                String machineId  = InetAddress.getLocalHost().getHostAddress();
                
               String  auditQuery = "insert into  audittrail (" +
                         " SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
                         "ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
                         "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, " +
                         "APPLICATIONDATE, MACHINEID)"; 
                      
                if (!(oldRelation.equals(newRelation)))
                {     
                    auditQuery = auditQuery + " values('" +curDate+"'"+",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
                                              "'"+parentBank+"','"+parentBranch+"','"+module+"','"+scheme+"'";    
                    
                    auditQuery = auditQuery +",'"+accountNo+"',"+accountISN+",";
                    
                    auditQuery = auditQuery + customerISN + "," +
                                              nomineeSerial +
                                              ",'Nominees'," +
                                              "'Relation'," +
                                              "'"+oldRelation+"'";
                    
                    auditQuery = auditQuery + ",'"+newRelation+"'"+ ",'" + userCode + "',"+null;
                      
                    auditQuery = auditQuery +",'"+formattedDate+"','"+machineId+"')";
                    if (dataCtlr.addNewRecord(auditQuery)!=1)
                         return false;
                }
                if (!(oldMinor.equals(newMinor)))
                {
                    
                    auditQuery = "insert into  audittrail (" +
                         "SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
                         "ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
                         "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, " +
                         "APPLICATIONDATE, MACHINEID)";   
                   
                    auditQuery = auditQuery + " values('" +curDate+"'"+",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
                                              "'"+parentBank+"','"+parentBranch+"','"+module+"','"+scheme+"'";    
                    
                    auditQuery = auditQuery +",'"+accountNo+"',"+accountISN+",";
                    
                    auditQuery = auditQuery + customerISN + "," +
                                              nomineeSerial +
                                              ",'Nominees'," +
                                              "'Minor'," +
                                              "'"+oldMinor+"'";
                    
                    auditQuery = auditQuery + ",'"+newMinor+"'" + ",'" + userCode + "',"+null;
                      
                    auditQuery = auditQuery +",'"+formattedDate+"','"+machineId+"')";
                    
                    if (dataCtlr.addNewRecord(auditQuery)!=1)
                         return false;
                }
                if (!(oldNominationRegNo.equals(newNominationRegNo)))
                {
                    
                    auditQuery = "insert into  audittrail (" +
                         " SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
                         "ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
                         "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, " +
                         "APPLICATIONDATE, MACHINEID)";   
                   
                    auditQuery = auditQuery + " values('" +curDate+"'"+",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
                                              "'"+parentBank+"','"+parentBranch+"','"+module+"','"+scheme+"'";    
                    
                    auditQuery = auditQuery +",'"+accountNo+"',"+accountISN+",";
                    
                    auditQuery = auditQuery + customerISN + "," +
                                              nomineeSerial +
                                              ",'Nominees'," +
                                              "'NominationRegNo'," +
                                              "'"+oldNominationRegNo+"'";
                    
                    auditQuery = auditQuery + ",'"+newNominationRegNo+"'" + ",'" + userCode + "',"+null;
                      
                    auditQuery = auditQuery +",'"+formattedDate+"','"+machineId+"')";
                    
                    if (dataCtlr.addNewRecord(auditQuery)!=1)
                         return false;
                }
                // Reached only when each of the three earlier inserts succeeded or was skipped. An
                // unchanged registration date ends the method with true.
                if  (oldFormattedDateReg.equals(newFormattedDateReg))
                {
                    return true;
                }
                else
                {  
                    auditQuery = "insert into  audittrail (" +
                         " SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
                         "ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
                         "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, " +
                         "APPLICATIONDATE, MACHINEID) ";   
                   
                    auditQuery = auditQuery + " values('" +curDate+"'"+",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
                                              "'"+parentBank+"','"+parentBranch+"','"+module+"','"+scheme+"'";    
                    
                    auditQuery = auditQuery +",'"+accountNo+"',"+accountISN+",";
                    
                    auditQuery = auditQuery + customerISN + "," +
                                              nomineeSerial +
                                              ",'Nominees'," +
                                              "'DateRegistration'," +
                                              "'"+oldFormattedDateReg+"'";
                    
                    auditQuery = auditQuery +  ",'"+newFormattedDateReg+"'"+ ",'" + userCode + "',"+null;
                      
                    auditQuery = auditQuery +",'"+formattedDate+"','"+machineId+"')";
                     
                     
                            if (dataCtlr.addNewRecord(auditQuery)==1)
                            {
                                return true;
                            }    
                            return false;
                }
            }
            catch(Exception e)
            {  
                
                return true;
            }
    } 
     /**
    *This Method is used to Get the Information About Documents required
    *for the particular Scheme
    * @param         strModule - String
    * @param         strBank - String 
    * @param         strScheme  - String
    * @return     RowSet  containg the Document Details
    */ 
    public RowSet getSchemeDocuInfo(String strBank, String strModule, String strScheme ,long accountISN)
                                    throws Exception 
    {
         String  strDocumentCode = "",strDescription = "";
         String   strSelectquery;
         int intAmountOption = 0 ,intLimitOption = 0;
         
         try  
         {        
             // Lists the scheme's documents that are not yet recorded for this account in
             // AcDocuments, ordered by Mandatory descending. An empty result is thrown as a plain
             // Exception, unlike the three-argument overload, which throws EJBException.
             strSelectquery =  "Select * " +
                               "From  DocsForScheme  " +
                               "where " +
                               "Bank= '" +sqlText(strBank)+"' " +
                               "and Scheme = '" +sqlText(strScheme)+"' " +
                               "and Module='"+sqlText(strModule)+"' " +
                               "and documentcode NOT IN " +
                               "(select DocumentCode from AcDocuments " +
                               "where  Bank='"+sqlText(strBank)+"'" +
                               " and Scheme = '" +sqlText(strScheme)+"'" +
                               " and Module='"+sqlText(strModule)+"'" +
			       " and AccountISN="+accountISN+") "+
                               " order by Mandatory desc";
             
             RowSet rs = dataCtlr.getRowSet(strSelectquery);
             
             try  
             {  
                validatorCtlr.valCheckRowSet(rs);
             } 
             catch (Exception e)
             {
                 throw new Exception("No Docs Found For Scheme "+ strScheme);}
                  
                 return rs;
             
         }  
         catch(Exception e)
         {
             throw new Exception(e.getMessage());
         }
    }    
    /**
    *This Method is used to Get the Information About Documents required
    *for the particular Scheme
    * @param         strModule - String
    * @param         strBank - String 
    * @param         strScheme  - String
    * @return     RowSet  containg the Document Details
    */ 
    public RowSet getSchemeDocuInfo(String strBank, String strModule, String strScheme )
                                    throws Exception          
    {
         String  strDocumentCode = "",strDescription = "";
         String   strSelectquery;
         int intAmountOption = 0 ,intLimitOption = 0;
         try  
         {
             // Lists every document defined for the bank, module and scheme, without regard to any
             // account.
             strSelectquery =  "Select * " +
                               "From  DocsForScheme  " +
                               "where " +
                               "Bank= '" +sqlText(strBank)+"' " +
                               "and Scheme = '" +sqlText(strScheme)+"' " +
                               "and Module='"+sqlText(strModule)+"'";    
    
             RowSet rs = dataCtlr.getRowSet(strSelectquery);
             try  
             {  
                validatorCtlr.valCheckRowSet(rs);
             }
             catch (Exception e)
             {
                throw new EJBException("No Docs Found For Scheme "+ strScheme);
             }
             return rs;
         }
         catch(Exception e)
         {
             throw new EJBException(e.getMessage());
         }
    }
    /**
    *This Method is used to Get the Information About Documents required
    *for the particular Scheme
    * @param     strDocumentCode - String
    * @param     strBank - String 
    * @param     strScheme  - String
    * @return    String containg the Description of COde
    */
    public String chkDocumentCode(String strDocumentCode, String strBank ,String strScheme) throws Exception   
    {
          String  strDocument       = "",strDocumentDescription = "";
          String   strSelectquery;        
          final String   strWhereclause     = null;
          final String   strTableName       = null;
          final String   strOrderBy         = null;
          String strSelfield                = null;
          String strWhereUniqueId           = null;
          long lngToken ;     
          int intAmountOption               = 0;
          int intLimitOption                = 0;
          try  
          {
              // Returns null rather than throwing when no DocumentTypes row matches. Otherwise it
              // returns the description from the first row.
              strSelectquery = "Select Description " +
                             "From  DocumentTypes  " +
                             "where  DocumentCode= '" +sqlText(strDocumentCode)+"'" +
                             "and Bank = '"+sqlText(strBank)+"'";    
    
              RowSet rs = dataCtlr.getRowSet(strSelectquery);
              try
              {
                  
                  validatorCtlr.valCheckRowSet(rs);
              } 
              catch (Exception e)
              {
                  return null;
              }     
              rs.first();
           strDocumentDescription = rs.getString("DESCRIPTION");   
           return strDocumentDescription;
          } 
          catch(Exception e)
          {
              throw new EJBException(e.getMessage());
          }
    }
    public void deleteRecDoc(long AccountISN) throws Exception
    {        
       // Removes every AcDocuments row for the account, with no filter on bank, branch or scheme.
       String strQuery = "Delete From AcDocuments Where Accountisn="+AccountISN;
       dataCtlr.deleteRecord(strQuery);
    }
    /**
    * This method is to add the Document details to Database
    * @param        userInfo  a Hashtable holding bank, branch, module, scheme and user code
    * @param        docFields a Hashtable holding the document details
    * @throws       Exception
    */  
     public boolean addDocumentDet(Hashtable userInfo, Hashtable docFields ) throws Exception
     {  
         // These keys are Bank and Branch, not the ParentBank and ParentBranch used for audit
         // rows.
         String bank         = sqlText((String)  userInfo.get("Bank"));
         String branch       = sqlText((String)  userInfo.get("Branch")); 
         String module       = sqlText((String)  userInfo.get("Module"));
         String scheme       = sqlText((String)  userInfo.get("Scheme"));
         String userCode     = sqlText((String)  userInfo.get("UserCode"));
         
         String docCode             = sqlText((String)  docFields.get("DocumentCode")); 
         String docNo               = sqlText((String)  docFields.get("DocNumber"));
         java.util.Date issueDate   = (java.util.Date)  docFields.get("DateIssueDoc");   
         String placeOfIssue        = sqlText((String)  docFields.get("PlaceOfIssue"));
         java.util.Date reciveDate  = (java.util.Date)  docFields.get("DateRecieveDoc");   
         java.util.Date expiryDate  = (java.util.Date)  docFields.get("DateExpiryDoc");
         String accountNo           = sqlText((String)  docFields.get("AccountNumber"));  
         long accountISN            = (long) docFields.get("AccountISN");
         // The issue, receive and expiry dates must be non-null. Each is stored as day-level text
         // with a trailing space.
         String creationDate        = new SimpleDateFormat("dd-MMM-yyyy ").format(new java.util.Date());
         String issueDateFormated   = new SimpleDateFormat("dd-MMM-yyyy ").format(issueDate);
         String reciveDateFormated  = new SimpleDateFormat("dd-MMM-yyyy ").format(reciveDate); 
         String expiryDateFormated  = new SimpleDateFormat("dd-MMM-yyyy ").format(expiryDate);
         
         String strQuery   = "insert into  AcDocuments ";
                strQuery  += "(ACCOUNTISN,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO, DOCUMENTCODE,ISSUEDATE,";
                strQuery  += " RECEIVEDDATE,DOCNO,PLACEOFISSUE,EXPIRYDATE) values ("; 
                strQuery  +=  accountISN + ",'"; 
                strQuery  += bank + "','" + branch + "','" + module + "','";
                strQuery  += scheme + "','" + accountNo +"','";
                strQuery  += docCode + "','" + issueDateFormated + "','" + reciveDateFormated;
                strQuery  += "','"+docNo+"','";
                strQuery  += placeOfIssue + "','" + expiryDateFormated +"')";
         
         // Only a row count of zero is treated as failure. Any other count returns true.
         if (dataCtlr.addNewRecord(strQuery) == 0)
         {
              throw new Exception ("Document Addition Fails");
         } 
         return true; 
     }
     
    
     /**
      * Inserts one AcDocuments row per DHash in the list. All rows share the account and the
      * DateRecieveDoc taken from userInfo. An empty list inserts nothing and returns true. Rows
      * inserted before a failing entry are not removed by this method.
      */
     public boolean addDocumentDet(DHash userInfo, ArrayList al) throws Exception
     {
         
             String strBank         = sqlText(userInfo.getString("strBank"));
             String strBranch       = sqlText(userInfo.getString("strBranch")); 
             String strModule       = sqlText(userInfo.getString("strModule"));
             String strScheme       = sqlText(userInfo.getString("strScheme"));
             String strUserCode     = sqlText(userInfo.getString("strUserCode"));
             String strAccountNo    = sqlText(userInfo.getString("strAccountNo"));
             long lngAccountISN     = userInfo.getLong("lngAccountISN");
             Date objDateRecieveDoc = userInfo.getDate("DateRecieveDoc");
         
         for (int arrli = 0; arrli < al.size(); arrli++)
         {
             DHash docFields      = (DHash) al.get(arrli);
             String  strDocCode   = sqlText(docFields.getString("strDocumentCode")); 
             String  strDocNo     = sqlText(docFields.getString("strDocumentNumber"));
             String  strPlaceIss  = sqlText(docFields.getString("strPlaceOfIssue"));
             Date objIssuedOn     = docFields.getDate("dtSubmittedDate");
             Date objExpiryDate   = docFields.getDate("dtExpiryDate");
         
             // These patterns have no trailing space, unlike the Hashtable overload. The same date
             // therefore yields text one character shorter here.
             String creationDate         = new SimpleDateFormat("dd-MMM-yyyy").format(new java.util.Date());             
             String issueDateFormated    = new SimpleDateFormat("dd-MMM-yyyy").format(objIssuedOn);
             String reciveDateFormated   = new SimpleDateFormat("dd-MMM-yyyy").format(objDateRecieveDoc); 
             String expiryDateFormated   = new SimpleDateFormat("dd-MMM-yyyy").format(objExpiryDate);
         
             String strQuery   = "insert into  AcDocuments ";
                    strQuery  += "(ACCOUNTISN,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO, DOCUMENTCODE,ISSUEDATE,";
                    strQuery  += " RECEIVEDDATE,DOCNO,PLACEOFISSUE,EXPIRYDATE) values ("; 
                    strQuery  +=  lngAccountISN + ",'"; 
                    strQuery  += strBank + "','" + strBranch + "','" + strModule + "','";
                    strQuery  += strScheme + "','" + strAccountNo +"','";
                    strQuery  += strDocCode + "','" + issueDateFormated + "','" + reciveDateFormated;
                    strQuery  += "','"+strDocNo+"','";
                    strQuery  += strPlaceIss + "','" + expiryDateFormated +"')";
         
                if (dataCtlr.addNewRecord(strQuery) == 0)
                {
                        throw new Exception ("Addtion For Document Details Fails"); 
                }
                 
         }
             return true;
     }
     /**
      * Runs deleteDocuments, addDocumentDet and insertDocumentAudit in that order with the same
      * userInfo. userInfo must therefore also carry every key that addDocumentDet reads.
      * oldRecords is passed only to the audit step. Any exception from the three calls is rethrown
      * as an EJBException carrying only its message.
      */
     public boolean modDocumentDet(DHash userInfo, ArrayList al, RowSet oldRecords) throws Exception
     {
        String prmBank    = userInfo.getString("strBank");
        String prmBranch  = userInfo.getString("strBranch"); 
        long lngAccountISN     = userInfo.getLong("lngAccountISN");
         
         try 
         {
             deleteDocuments(prmBank, prmBranch, lngAccountISN);
             addDocumentDet(userInfo, al);                 
             insertDocumentAudit(oldRecords, userInfo, al);
     
         } 
         catch (Exception eXept) {
                                throw new EJBException(eXept.getMessage());
           }
         return true;
     }     
    
}
