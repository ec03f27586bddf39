package dm.ejb.trans;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class ChequeBookCtlrEJB implements SessionBean 
{
  public final String STATUS_AUTHORISED = "A";
  private SimpleDateFormat dateFormat;
    
  private DataCtlr dataCtlr;		                // A handle to the DataCtlr EJB 
  private ValidatorCtlr validatorCtlr;		        // A handle to the ValidatorCtlr EJB
  private CalculateCtlr calculateCtlr;                  // A handle to the CalculateCtlr EJB

  private static String sqlText(String value)
  {
    if(value == null) return null;
    StringBuffer sb = new StringBuffer(value.length());
    for(int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      sb.append(c);
      if(c == '\'') sb.append('\'');
    }
    return sb.toString();
  }
  
  public int setChequeStatus(String status, java.sql.Date stsDate, 
                             long accountISN, long frNo, long toNo) throws Exception
  {

    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    String dateContext = sdf.format(stsDate);

    String strQry = "Update ChqLeafDetails " 
                  + "Set ChequeStatus = '" + sqlText(status) + "',"
                  + "  ChequeStatusDate = '" + dateContext + "' "
                  + "Where AccountISN = " + accountISN
                  + " AND ChequeNo Between " + frNo
                  + " AND  " +toNo;

    int result = dataCtlr.updateRecord(strQry);
    if(result == 0) throw new EJBException("Could not Update ChqLeafDetails ");
        
    return result;
  }
  
  public int setRevokeOfficer(String revokeUser, long accountIsn, long frCno,
                               long toCno, java.sql.Date revokeDate) throws Exception
  {
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    String dateCont = sdf.format(revokeDate);

    String strQry = "Update StopPaymentRgstr "
                  + "Set RevokeOfficer = '" + sqlText(revokeUser) + "' "
                  + "Where AccountISN = " + accountIsn
                  + " AND ChequeNo Between " + frCno
                  + "  AND " +toCno
                  + "  AND RevokeDate ='" + dateCont +"'";

    int result = dataCtlr.updateRecord(strQry);
    if(result == 0) throw new EJBException("'Could not Update  StopPaymentRgstr  ");
        
    return result;

  }
  
  public long getNextNo(String seqNo, String orgCode, String finYear) throws Exception
  {
    return calculateCtlr.getNextNo(seqNo, orgCode, finYear);
  }
  
  public int delChqStpRvkHdr(long accountISN, long StartNo, long EndNo) throws Exception 
  {
    String strQry = "delete From ChqStpRvkHdr  "
                  + "Where AccountISN = " + accountISN

                  + " AND ChequeStartNo = " +StartNo
                  + "  AND ChequeEndNo = " +EndNo;

    int result = dataCtlr.deleteRecord(strQry);
    if(result == 0) throw new EJBException("'Could not delete From ChqStpRvkHdr  ");
        
    return result;
  }
  
  public java.util.Vector checkRevokeStatus (long accountISN, long lngFrm, long lngTo) 
                                             throws Exception 
  {
  	boolean err = false;
    RowSet revSet = null;
    java.util.Vector vec = new java.util.Vector();
    String strQry = "Select * from StopPaymentRgstr "
                  + " Where AccountISN = " + accountISN
                  + " AND ChequeNo between  " + lngFrm 
      			  + "  and  " + lngTo;

    revSet = dataCtlr.getRowSet(strQry);
    try
    {
      validatorCtlr.valCheckRowSet(revSet);
    }
    catch(Exception e)
    {
      err = true;
    }
    if(!err)
    {
 
      // Check in StopPaymentRgstr
      revSet.beforeFirst();
      while(revSet.next())
      {
        vec.addElement(new Long(revSet.getLong("ChequeNo")));
        if( (revSet.getString("STOPOFFICER")).trim().equals("") )
        {
          throw new EJBException("Cheque No. " + revSet.getLong("ChequeNo") 
                                 + " is Stopped But Not Authorised");
        }
        if( !((revSet.getString("REVOKEUSER")).trim()).equals("") )
        {
          throw new EJBException("Cheque No. " + revSet.getLong("ChequeNo") 
                                 + " is Already Marked for Revoked");
        }
      }
    }
    return(vec);
  }
  

  public ArrayList getChequeLeafDetails(DHash dhChqBook, DHash dhLeaf) throws Exception
  {
    ArrayList list = new ArrayList();
    RowSet rstChequeStatus = null;
    RowSet rstInstTypes = null;
    
    try
    {
      rstChequeStatus = getChequeLeafStatus(dhLeaf);
    }
      catch(Exception ex)
    {
      throw new EJBException(ex.getMessage());
    }

    
    rstChequeStatus.first();
    if(dhLeaf.getString("InstruCode").equalsIgnoreCase(rstChequeStatus.getString("InstrumentCode")) == false)
    {
      throw new EJBException("Entered Instrumnet Code is not matching with Cheques Instrumnet Code");
    }
    list.add(0, rstChequeStatus);

    return list;
  }
    
    
  
  public RowSet getChequeLeafStatus(DHash dhLeaf) throws SQLException, Exception
  {
      long lngAccountISN = 0, lngFromChqNo = 0;
      long lngLeavesToBSur = 0, lngLeavesInBk = 0, lngToChqNo2 = 0;
      String strSeries = "";
      long lngNoOfChqs = 0, lngNoOfRecs = 0, lngi = 0;
      RowSet chqRst = null;

      lngAccountISN = dhLeaf.getLong("lngAccountISN");
      lngFromChqNo = dhLeaf.getLong("lngSrNoFrom");
      lngLeavesToBSur = dhLeaf.getInt("intNoChqLeafToBSur");
      lngLeavesInBk = dhLeaf.getInt("intLeafPerBook");
      strSeries = dhLeaf.getString("strSeries");
      lngToChqNo2 = lngFromChqNo+(lngLeavesToBSur - 1);
      
      
      
      String strQry = "select * from ChqLeafDetails "
                      + "where (SERIES='" + sqlText(strSeries) + "') AND ("
                    +" AccountISN = "+lngAccountISN+" ) AND ( "
                    +" ChequeNo between "+lngFromChqNo +" And "
                      +lngToChqNo2  +" ) And  (" +lngToChqNo2+" <= ( Select max(chequeno) from"
                      +"  ChqLeafDetails        Where AccountISN = " +lngAccountISN+"))";              
     
      chqRst = null;
    try
    {
      chqRst = dataCtlr.getRowSet(strQry);
    }
    catch(Exception ex)
    {
      throw ex;
    }
      try
      {
          validatorCtlr.valCheckRowSet(chqRst);

      }
      catch(Exception ex)
      {
          throw new EJBException("Entered Cheque numbers/Series do not belong to this account number. Please check entered details.");
      }
      
      chqRst.last();
      lngNoOfRecs = chqRst.getRow();
      System.out.println("After while lngNoOfRecs = " + lngNoOfRecs);

      for(lngi = lngFromChqNo;lngi < lngToChqNo2;lngi++)
      {
          lngNoOfChqs++;
          System.out.println("Inside for lngNoOfChqs = " + lngNoOfChqs);
      }
      System.out.println("after for lngNoOfChqs = " + lngNoOfChqs);
      if(lngNoOfRecs == lngNoOfChqs)
      {
          throw new EJBException("Entered cheque numbers not valid. Please enter correct cheque numbers.");
      }
       
      
      long lngChqNo = 0;
      chqRst.beforeFirst();
   while(chqRst.next()){
          lngChqNo = chqRst.getLong("ChequeNo");
          if(!(chqRst.getString("ChequeStatus").equalsIgnoreCase("I"))){
             throw new EJBException("Status of the entered cheque no "+ lngChqNo + " is other than 'issued', Please enter correct cheque number");
          }
            if(chqRst.getString("OFFICERID").trim() == null || chqRst.getString("OFFICERID").trim().equals("") )
            {
              throw new EJBException("Entered Cheque no "+ lngChqNo + " is Pending for Authorisation");
            }
       }
      return chqRst;
  }
  
  public RowSet getInstrumentCurrencyCode(DHash dhStruCode, RowSet chqLeafRst) 
                                                                throws SQLException, Exception
  {
    RowSet insRst = null, actRst = null;
    String strBank = "", strBranch = "";
    String strInstruCode = "";
    String strQry = "";

    strBank = dhStruCode.getString("strBank");
    strBranch = dhStruCode.getString("strBranch");
    strInstruCode = dhStruCode.getString("strInstrumentCode");
    
    strQry = "select * from InstrumentTypes"
                +" where Bank = '" +sqlText(strBank) + "' AND "
                +"InstrumentCode= '" + sqlText(strInstruCode)+"'";
                
    try
    {
      insRst = dataCtlr.getRowSet(strQry);
    }
    catch(Exception ex)
    {
        throw ex;
    }
        try
        {
                validatorCtlr.valCheckRowSet(insRst);
        }
        catch(Exception ex)
        {
                throw new EJBException("no Record in the InstrumentType table");
        }
       
        insRst.beforeFirst();
        actRst = getAcctRs(dhStruCode);
        actRst.beforeFirst();
        insRst.next();
        
        String strActCrCode = "", strInstTypeCrCyCod = "";

        while(actRst.next())
        {
                strActCrCode = actRst.getString("CurrencyCode").trim();
                strInstTypeCrCyCod = insRst.getString("CurrencyCode").trim(); 
                if(strActCrCode.equalsIgnoreCase(strInstTypeCrCyCod)==false) 
                {
                        throw new EJBException("Currency of the instrument entered is other than the currency of the account");
                }
              }
              
              chqLeafRst.beforeFirst();
              chqLeafRst.next();
              while(insRst.next())
                    if(insRst.getString("InstrumentCode").equalsIgnoreCase(chqLeafRst.getString("InstrumentCode")) == false)
                      {
                        throw new EJBException("Entered Instrumnet Code is not matching with Cheques Instrumnet Code");
                      }
   
return insRst;
  }
   
  public RowSet getAcctRs (DHash dhStruCode) throws Exception
{
RowSet actRst = null;
  String strBank= "", strBranch = "", strModule ="", strScheme = "", strAccountNo = "";

        strBank = dhStruCode.getString("strBank");
        strBranch = dhStruCode.getString("strBranch");
        strModule = dhStruCode.getString("strModule");
        strScheme = dhStruCode.getString("strScheme");
        strAccountNo = dhStruCode.getString("strAccountNo");
       
  try
  {
    String strQry = "select * from accountmaster where bank='"+ sqlText(strBank)+ 
       "' and branch='"+sqlText(strBranch)+
        "'  and module='"+sqlText(strModule)+
        "' and scheme='" +sqlText(strScheme)+
        "' and accountNo='" + sqlText(strAccountNo) +"'";

      actRst = dataCtlr.getRowSet(strQry);

    try
    {
      validatorCtlr.valCheckRowSet(actRst);
        }
      catch(Exception ex){
        throw new EJBException ("no records in accountmaster table ln 7600 chbookctlr");
        }
  }
  catch(Exception e)
  {
       throw new EJBException(e.getMessage()+ " ln 7605 chbookctlr");
  }
    return (actRst);
  }
  
  public boolean insertSurrenderDetails(DHash dhCurrDate, DHash dhStopHash,String strOperatorId ) throws SQLException, Exception
  {
    boolean bSuccess = false;
    try
    {
      if(insertChqStpRvk(dhCurrDate, dhStopHash,strOperatorId))
       bSuccess = true;
    }
    catch(SQLException e)
    {
      throw new SQLException(e.getMessage());
    }
    catch (Exception ex )
    {
      throw new EJBException(ex.getMessage());
    }
    
    return bSuccess;
    
  }
  
  public boolean  insertChqStpRvk(DHash dhCurrDate, DHash dhStopHash,String strOperatorId)throws SQLException, Exception
{
    int intNoAcct = 0, intNoChq = 0;
  String strBank = "", strBranch = "", strModule = "", strAcctName = "", strScheme = "", strAccountNo = "", strShortName = "";
  long lngChequeFrom = 0, lngChequeTo = 0, lngLateChqCr = 0, lngAccountISN = 0, lngCcyISN = 0, lngBaseCrInt = 0;
  java.util.Date dCurrDate = null;
  double dblClearBal = 0.0, dblWithDr = 0.0, intdue = 0.0, dblCharges = 0.0;
  String strChqDatefnl = "";
  String strStatus = "E";
  String strAction = "U";
  String strPartclrs = "Unsurrender";
    
  RowSet actRst = getAcctRs(dhCurrDate);
  String strChqdate = "";
  
  int intLeavesBkd = 0;
  double dblActCharges = 0.0;
  
  
  boolean bNoRec = true;
  long lngStartNo = 0, lngEndNo = 0;
  
  try
  {
    strBank = dhCurrDate.getString("strBank");
    strBranch = dhCurrDate.getString("strBranch");
    strModule = dhCurrDate.getString("strModule");
    strScheme = dhCurrDate.getString("strScheme");
    strAccountNo = dhCurrDate.getString("strAccountNo");
    lngAccountISN = dhStopHash.getLong("lngAccountISN");
    dCurrDate = dhCurrDate.getDate("dtCurrDate");
    lngChequeFrom = dhCurrDate.getLong("lngStartNo");
    lngChequeTo = dhCurrDate.getLong("lngEndNo");
    dblCharges = dhCurrDate.getDouble("dblCharges");
    
    
    actRst.beforeFirst();
    while(actRst.next())
    {
      strAcctName = actRst.getString("NameShort");
            
    }
    

      
      if(dCurrDate != null)
        strChqdate = (dateFormat.format(dCurrDate)).toString();
        


    
        String strQry = "SELECT * FROM ChqStpRvkHdr"
                          +" WHERE BANK = '"+sqlText(strBank)+"'"
                          +" AND BRANCH = '"+sqlText(strBranch)+"'"
                          +" AND MODULE = '"+sqlText(strModule)+"'"
                          +" AND SCHEME = '"+sqlText(strScheme)+"'"
                          +" AND AccountNo = '"+sqlText(strAccountNo)+"'"
                          +" AND Action = '"+sqlText(strAction)+"'";
        RowSet chkRst  = dataCtlr.getRowSet(strQry);
        try
        {
         validatorCtlr.valCheckRowSet(chkRst);
        }
        catch(Exception e)
        {
          bNoRec = false;
        }
        if(bNoRec)
        {
                                
                 chkRst.beforeFirst();
                 while(chkRst.next())
                 {
                   lngStartNo = chkRst.getLong("ChequeStartNo");
                   lngEndNo = chkRst.getLong("ChequeEndNo");

                   for(long lngi = lngStartNo; lngi<=lngEndNo;lngi++)
                   {
                      for(long lngj = lngChequeFrom;lngj <= lngChequeTo;lngj++)
                      {
                        if(lngi == lngj)
                        {
                              throw new EJBException("The Cheque no "+lngj+" has already been surrendered.");
                        }
                      }
                    }
                }
         }//bNoRec
         
   
                        String strQry1 = "INSERT INTO ChqStpRvkHdr(Bank, Branch, Module, Scheme, AccountNo, "
                        +"AccountISN, ChequeStartNo, ChequeEndNo,ChequeDate,RecordedBranch,"
                        +"Particulars,PayeeName, ActionCharges, "
                        +"OperatorId, Status, Action, ActionDate, ActionTime)"
                        +" VALUES('"+ sqlText(strBank)+"','"
                        +sqlText(strBranch)+"','"
                        +sqlText(strModule)+"','"
                        +sqlText(strScheme)+"','"
                        +sqlText(strAccountNo)+"',"
                        +lngAccountISN+","
                        +lngChequeFrom+","
                        +lngChequeTo+",'"
                        +sqlText(strChqdate)+"','"
                        +sqlText(strBranch)+"','"
                        +sqlText(strPartclrs)+"','"
                        +sqlText(strAcctName)+"',"
                        +dblCharges+",'"
                        +sqlText(strOperatorId)+"','"
                        +sqlText(strStatus)+"','"
                        +sqlText(strAction)+"','"
                        +sqlText(strChqdate)+"', sysdate)"; 
        

            if(dataCtlr.addNewRecord(strQry1) != 0)
              return (true);
           
           else
              throw new EJBException("Error during insertion in ChqStpRvkHdr");
       
                
}
catch(SQLException e)
{
      throw new SQLException(e.getMessage());
}
}
    
  public RowSet getChequeSurrendered(long lngAcctISN) throws SQLException, Exception
  {
        RowSet rstChqSurr = null;
        
        String strQry = "Select * from ChqStpRvkHdr "
                        +"Where AccountISN = " +lngAcctISN
                        +" AND Action = '" +"U" +"'"
            +" AND Status = '" +"E" +"'";
        try
        {
              rstChqSurr = dataCtlr.getRowSet(strQry);
              try
              {
                      validatorCtlr.valCheckRowSet(rstChqSurr);
              }
              catch(Exception e)
              {
                      throw new EJBException("No Checques surrendered For This account No ");
              }
        }
        catch(Exception e)
        {
                throw new EJBException(e.getMessage());
        }

        
  return (rstChqSurr);
  }
    
  public ArrayList getAuthChqSurr(DHash dhAcctDetails) throws Exception
  {
        RowSet rstInstruCodeAuth = null, rstGL = null;
        DHash dhInstruCodes = new DHash();
        long lngAcctISN = 0, lngStartNoFrm = 0, lngStartNoTo = 0, lngStartNo = 0, lngEndNo = 0;
        String strInstruCode = "", strOperatorId ="";
        java.util.Date dCurrDate = null;
        
        lngAcctISN = dhAcctDetails.getLong("lngAccountISN");
        lngStartNoFrm = dhAcctDetails.getLong("lngSrNoFrom");
        lngStartNoTo = dhAcctDetails.getLong("lngSrNoTo");
        lngStartNo = dhAcctDetails.getLong("lngStartNo");
        strOperatorId = dhAcctDetails.getString("strUserId");

        dhInstruCodes = getChqLeafs(lngAcctISN, lngStartNoFrm, lngStartNoTo, lngStartNo);
        
        rstGL = getGLDetails(dhInstruCodes, lngAcctISN);

      ArrayList list = new ArrayList();
        
        list.add(0, dhInstruCodes);
        list.add(1, rstGL);
        
      dCurrDate = new java.util.Date();
            
      dCurrDate = dhAcctDetails.getDate("dtCurrDate");
            
      updateChqLeaf(lngAcctISN, lngStartNo, lngStartNoTo, dCurrDate);
      
      updateChqStpRvk(lngAcctISN, lngStartNo, lngStartNoTo,strOperatorId);
      

        return list;
    }
    public DHash getChqLeafs(long lngAcctISN, long lngStartNoFrm, long lngStartNoTo, long lngStartNo)
                                                                     throws SQLException, Exception
  {
        RowSet tempRst = null;
        DHash dhInstruCodes = new DHash();
        int intLeavesBkd = 0;
        String strInstruCode = "";
        
        
            
        String strQry = "Select LeavesPerBook,InstrumentCode from ChqBookIssue "
                              +"Where AccountISN = " +lngAcctISN
                            +" AND "+lngStartNo+" between SeiralNoFrom and serialnoto";
            try
            {
            tempRst = dataCtlr.getRowSet(strQry);
            try
            {
                    validatorCtlr.valCheckRowSet(tempRst);
            }
            catch(Exception e)
            {
                  throw new EJBException("no Record in the ChqBookIssue table for the given data");
            }
            
            
            }
            catch(Exception e)
            {
                  throw new EJBException(e.getMessage());
            }
            
            intLeavesBkd = tempRst.getInt("LeavesPerBook");
            strInstruCode = tempRst.getString("InstrumentCode");
            dhInstruCodes.putInt("intLeafPerBook", intLeavesBkd);
            dhInstruCodes.putString("strInstrumentCode",strInstruCode);
               
        return(dhInstruCodes); 
        
    }
  
  public RowSet getGLDetails(DHash dhLeaf, long AccountISN) throws Exception
  {
        RowSet glRst = null;
    String strBank = "", strModule = "", strScheme = "", strInstruCode = "";
    int intLeavesPerBk = 0;
        
    strBank = dhLeaf.getString("strBank");
    strModule = dhLeaf.getString("strModule");
    strScheme = dhLeaf.getString("strScheme");
    strInstruCode = dhLeaf.getString("strInstruCode");
    intLeavesPerBk = dhLeaf.getInt("intLeafPerBook");
    
    String strQry = "select * from ChequeBookControl where LeavesPerBook = "
                +intLeavesPerBk
                +" and bank = '"
                +sqlText(strBank)
                +"' and module='"
                +sqlText(strModule)
                +"' and scheme = '"
                +sqlText(strScheme)
                +"' and instrtype ='"
                +sqlText(strInstruCode)
                +"'";
    
    
    
    glRst = dataCtlr.getRowSet(strQry);
    try
    {
       validatorCtlr.valCheckRowSet(glRst); 
    }
    catch(Exception ex)
    {
        throw new EJBException("No GL Head available for entered details. Please enter correct details");
    }
    
    return glRst;
  
  }
  public int updateChqLeaf(long lngAccountISN, long lngAcct1, long lngAcct2, java.util.Date dCurrDate) throws Exception
  {
        int intUpdRows = 0;
        String strDate ="";
        if(dCurrDate != null)
        strDate = (dateFormat.format(dCurrDate)).toString();
        
        String strQry = "Update ChqLeafDetails Set "
                  + "StatusDate='" +strDate +"',"
                  + "chequeStatus='U' "
                  + "Where AccountISN=" +lngAccountISN
                  + " AND ChequeNo Between "+lngAcct1
                  + " and "+lngAcct2;

        intUpdRows = dataCtlr.updateRecord(strQry);
        if(intUpdRows == 0)
                throw new EJBException("no record updated in table ChqLeafDetails");
        
        return intUpdRows;
        
    }
  
  public int updateChqStpRvk(long lngAcct, long lngStartNo, long lngEndNo, String strOfficerId )throws SQLException, Exception
  {
        String strQry = "Update ChqStpRvkHdr Set "
                      +"Status = 'A', "
                      +"OfficerID = '" + sqlText(strOfficerId) + "'"
                      +" where AccountISN = " + lngAcct
                      +" AND ChequeStartNo= " + lngStartNo
                      +" AND ChequeEndNo = " + lngEndNo
                      +" AND Action = 'U'"
                      +" AND Status = 'E'";
                        
                int intUpdRows = 0;
        try
        {
                intUpdRows = dataCtlr.updateRecord(strQry);
                if(intUpdRows == 0)
                        throw new EJBException("no record updated in table ChqLeafDetails");
        }
        catch(SQLException e)
        {
                throw new EJBException(e.getMessage());
        }
        catch(Exception ex)
        {
                throw new EJBException(ex.getMessage());
        }
        
        return intUpdRows;
  }    

  public boolean deleteChqStpRvkHdr(DHash dhAcctDetails )throws SQLException, Exception
  {
         
  String strBank = "", strBranch = "", strModule = "", strScheme = "", strAcctNo = "";
  long lngAccountISN = 0, lngStartNo = 0, lngEndNo = 0;
  String strAction = "U";
  String strStatus = "E";
  int intno = 0;
  String strStatusDate = "";
    
  try
  {
         
        
        strBank = dhAcctDetails.getString("strBank");
        strBranch = dhAcctDetails.getString("strBranch");
        strModule = dhAcctDetails.getString("strModule");
        strScheme = dhAcctDetails.getString("strScheme");
        strAcctNo = dhAcctDetails.getString("strAcctNo");
        lngAccountISN = dhAcctDetails.getLong("lngAcctISN");
        lngStartNo = dhAcctDetails.getLong("lngStartNO");
        lngEndNo = dhAcctDetails.getLong("lngEndNo");
                
        
      String strVerifyQry = "DELETE ChqStpRvkHdr "
                          +"WHERE Bank='"+sqlText(strBank)+"'"
                          +" and Branch='"+sqlText(strBranch)+"'"
                            +" and AccountISN="+lngAccountISN+""
                            +" and ChequeStartNo="+lngStartNo+""
                            +" and Status='"+strStatus+"'"
                            +" and Action='"+strAction+"'"
                            +" and Action = '"+strAction+"'"
                            +" and Status = '"+strStatus+"'"
                            +" and ChequeStartNo = "+lngStartNo+""
                            +" and ChequeendNo = "+lngEndNo;

         if(dataCtlr.deleteRecord(strVerifyQry) != 0)
         {
                  return(true);
         }
         else
                throw new EJBException("Error during deletion in ChqStpRvkHdr");
       
        
    }
    catch(SQLException e)
    {
      throw new SQLException(e.getMessage());
    }
    catch(Exception e)
    {
                throw new EJBException(e.getMessage());
    }
        
  }

  public RowSet getEnteredChequeBooks(String bank, String branch ) throws Exception
  {
          RowSet rsCheck = null;
          String bookstatus = "E";
          String strQry = "Select module, scheme , accountno, accountisn, "
                          + "series, serialnofrom,serialnoto, issuedate, operatorid, "
                          + "chargeamount, NoOfChequeBooks, leavesperbook, instrumentcode from chqbookissue "
                          + "where bank='"+sqlText(bank)+"' "
                          + "and branch = '"+sqlText(branch)+"' "
                          + "and Bookstatus =  '"+bookstatus+"' ";
            rsCheck = dataCtlr.getRowSet(strQry);        
          try
          {
            validatorCtlr.valCheckRowSet(rsCheck);
          }
          catch(Exception e )
          {
                throw new EJBException ("No Chequbook Is Pending For Authorization");
          }
          
          return (rsCheck);
   }

  public RowSet getEnteredChequeBookForAccount(String bank, String branch, long accountisn ) throws Exception
  {
          RowSet rsCheck = null;
          String bookstatus = "E";
          String strQry = "Select module, scheme , accountno,  "
                          + "series, serialnofrom,serialnoto, issuedate, operatorid, "
                          + "chargeamount, NoOfCheqBooks, leavesperbook, instrumentcode, XFRBATCHNO from chqbookissue "
                          + "where bank='"+sqlText(bank)+"' "
                          + "and branch = '"+sqlText(branch)+"' and accountisn = " +accountisn+ 
                          " and Bookstatus =  '"+bookstatus+"' ";
            rsCheck = dataCtlr.getRowSet(strQry);        
          try
          {
            validatorCtlr.valCheckRowSet(rsCheck);
          }
          catch(Exception e )
          {
                throw new EJBException ("No Chequbook Is Pending For Authorization For This Account");
          }
          
          return (rsCheck);
   }

  public RowSet getPendingChange(long accountisn, String chqtype, boolean tocheck ) throws Exception
  {
          RowSet rsCheck = null;
          String strQry;
          String status = "E", changedate = "";
          if (tocheck)
          {
                strQry = "Select * from ChqChangeHistory Where ACCOUNTISNTO =" +accountisn+ " AND XFRSTATUS = '" +status+ "'" 
                         + " AND CHANGEDATE ='"+sqlText(chqtype)+"'";
          }
          else
          {
                strQry = "Select * from ChqChangeHistory Where ACCOUNTISNFROM =" +accountisn+ " AND XFRSTATUS = '" +status+ "'" 
                        + " AND CHANGEDATE ='"+sqlText(chqtype)+"'";
          }
          rsCheck = dataCtlr.getRowSet(strQry);        
          try
          {
            validatorCtlr.valCheckRowSet(rsCheck);
          }
          catch(Exception e )
          {
                throw new EJBException ("No Cheque Change Pending For Entered Account");
          }
          
          return (rsCheck);
   }
}
