package dm.ejb.cust;
import dm.common.DateUtil;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.persist.common.AuditTrail;

import java.net.InetAddress;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that reads, adds and modifies a customer's intended loans, other-bank accounts and
 * share holdings. Each successful change is followed by an audittrail row.
 */
public class AddModCustIdCtlrEJB implements SessionBean {
  private DataCtlr dataCtlr;
  private ValidatorCtlr validatorCtlr;
  public static Class cachedClass;

  /**
   * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. O'Brien
   * becomes O''Brien. Null stays null, and string concatenation then writes the text null between
   * the quotes.
   */
  private static String escapeLiteral(String value) {
    return value == null ? null : value.replaceAll("'", "''");
  }

  /**
   * Returns LOANDESCRIPTION for the code within the given bank, or null when the row set fails the
   * validator check. Other errors are rethrown as EJBException carrying only the message.
   */
  public String chkLoanCode(String loancode, String bank) throws Exception {
    String methodName = "";
    String code = "";  
    RowSet rs = null;
    int count = 0;
    try {
      // No space is needed before and, because the closing quote already ends the literal.
      String strsql = "Select LOANDESCRIPTION "
              + " From LOANFACILITIES "
              + " where  LOANCODE= '" + escapeLiteral(loancode) + "'"
              + "and Bank = '" + escapeLiteral(bank)+"'";
      rs = dataCtlr.getRowSet(strsql);
      try {
        validatorCtlr.valCheckRowSet(rs);
      } catch (Exception e) {
        return null;
      }
      // Only the first matching row is read.
      rs.first();
      code = rs.getString("LOANDESCRIPTION");
      return code;

    } catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
  }

  /**
   * Returns every CUSTLOANINTENDED row for the ISN. The bank argument does not enter the query.
   */
  public RowSet getLoanIntInfo(String bank, long ISN) throws Exception {
    String methodName = "";
    RowSet rs = null;
    int count = 0;
    try {
      String strsql = "";
      boolean isNew = true;
      strsql = " Select *"
          + " from CUSTLOANINTENDED "
          + " where CUSTOMERISN =" + ISN;

      rs = dataCtlr.getRowSet(strsql);
      try {
        validatorCtlr.valCheckRowSet(rs);
      }
      catch (Exception e) {
        // The outer catch at 73 rewraps this with the same message, so callers see this text.
        throw new EJBException("No LoanIntended Details Exist For  Entered Customer");
      }

      return rs;

    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
  }

  public boolean addCustLoanInt(Hashtable newRowValues, Hashtable params) throws Exception {
    RowSet rs = null;
    long serialNo = 0;

    // The add methods read the date under strAppliedDate, and the modify methods read it under
    // ApplicationDate. Callers must use the matching key, or APPLICATIONDATE is stored as the text
    // null.
    String pBank = (String) params.get("ParentBank");
    String pBranch = (String) params.get("ParentBranch");
    String Scheme = "";
    String module="";
    String operatorId = (String) params.get("UserCode");
    String customerId = (String) params.get("CustID");
    // ISN must be present as a Long. Otherwise the NullPointerException or ClassCastException is
    // thrown before the try and is not wrapped.
    long custIsn = ((Long) params.get("ISN")).longValue();
    String strAppliedDate = (String) params.get("strAppliedDate");
    String machineId = "";
    String LoanCode = (String) newRowValues.get("LoanCode");

    try {
      String newValues = "";
      String strsql = "";
      strsql = "INSERT INTO CUSTLOANINTENDED (CUSTOMERISN, LOANCODE)"
                       + " VALUES (" + custIsn + ",'"
                       + escapeLiteral(LoanCode)
                       + "')";
      // This is audit text only, with the loan code unquoted, e.g. custIsn 1234 and code X1 give
      // New VALUES (1234,X1). It is escaped again when placed in the audit insert.
      newValues = "New VALUES (" + custIsn + "," + LoanCode + ")";
    
      // Both this insert and the audit insert must report exactly one row. A false return after
      // the first insert leaves the CUSTLOANINTENDED row in place.
      if (dataCtlr.addNewRecord(strsql)==1){
      // On an empty audittrail, max returns SQL NULL, and getLong reads that as 0.
      String serial = "select max(SERIALNO+1) from audittrail";
      rs = dataCtlr.getRowSet(serial);
      rs.first();
      serialNo = rs.getLong(1);
      java.util.Date date = new java.util.Date();
      SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy ");
      String dateString = formatter.format(date);
      String systemTime ="";
      // This is the address of the host running this bean, not the client's workstation. An
      // UnknownHostException goes to the catch at 174.
      InetAddress ip = InetAddress.getLocalHost();
      machineId = ip.getHostAddress();

      // SYSTEMDATE gets the app server's formatted date text with a trailing space. SYSTEMTIME
      // goes through to_char and to_date, so it keeps only the time of day from the database
      // clock; Oracle fills the missing date part with the first day of the current month.
      strsql = "insert into  audittrail ("
             +" SYSTEMDATE,"
             +"SYSTEMTIME,"
             +" BANK,"
             +"BRANCH,"
             +" MODULE,"
             +" SCHEME,"
             +"ACCOUNTNO,"
             +" ACCOUNTISN,"
             +"CUSTOMERISN,"
             +" SERIALNO,"
             +" TABLENAME,"
             +"COLUMNNAME,"
             +"OLDVALUE,"
             +" NEWVALUE,"
             +"OPERATORID,"
             +" AUTHORISERID,"
             + " APPLICATIONDATE,"
             +" MACHINEID)"
             +" values('"
             + dateString
             +"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"
             +escapeLiteral(pBank)
             + "','"
             +escapeLiteral(pBranch)
             ;
      // Concatenating null writes the bare word null, so ACCOUNTNO and ACCOUNTISN are stored as
      // SQL NULL. SERIALNO is always the literal 0.
      strsql=strsql + "','"
             +module
             + "','"
             +Scheme
             +"',"
             +null
             +"," //ACCOUNTISN
             +null
             +"," +custIsn // CustomerISN
             +",0"
             +",'CUSTLOANINTENDED"
             +"','all"
             +"','no old value"
             +"','";
      strsql = strsql + escapeLiteral(newValues)
             +"','"
             +escapeLiteral(operatorId)
             +"',"
             +"null"
             +",'"
             +escapeLiteral(strAppliedDate)
             +"','"
             +machineId // WorkStation Id
             +"')";         
       if (dataCtlr.addNewRecord(strsql)==1){
         return true;
       }
       else {
         return false;
       }
      }
      else {
       return false;
      }
    } catch (Exception e) {

      // Every failure is replaced by this fixed message; the cause is not kept.
      throw new EJBException("FAIL TO ADD NEW CUSTOMER LOAN INTENDED");
    }

 }

/**
 * Updates the loan code for one customer row matched by its old code. The new code is audited only
 * when it differs from the old one ignoring case.
 */
public boolean modifyCustomerLoanInt(Hashtable oldRowValues, Hashtable newRowValues,
      Hashtable params) throws Exception {
    String pBank = (String) params.get("ParentBank");
    String pBranch = (String) params.get("ParentBranch");
    String Scheme = "";
    String module="";
    String operatorId = (String) params.get("UserCode");
    String customerId = (String) params.get("CustID");
    long custIsn = ((Long) params.get("ISN")).longValue();
    String strAppliedDate = (String) params.get("ApplicationDate");
    String machineId = "";
    String oldLoanCode = (String) oldRowValues.get("LoanCode");
    String newLoanCode = (String) newRowValues.get("LoanCode");
    
    try{
      String strsql = "";

      strsql = "Update CUSTLOANINTENDED set LOANCODE= '"+escapeLiteral(newLoanCode)
               +"' where LOANCODE='"+escapeLiteral(oldLoanCode)
               +"' and CUSTOMERISN="+custIsn;

    // Any count other than one, including several matching rows, returns false, even though the
    // rows may already have changed.
    if(dataCtlr.updateRecord(strsql)==1)
      {

/*******************FOR AUDIT*********************************************/
        java.util.Date date = new java.util.Date();
        SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy ");
        String dateString = formatter.format(date);
        String systemTime ="";
        InetAddress ip = InetAddress.getLocalHost();
        machineId = ip.getHostAddress();
        // This compare runs after the update, so a change in letter case only is written to the
        // table but gets no audit row. A null new code throws here and surfaces as the
        // EJBException at 279.
        if(newLoanCode.equalsIgnoreCase(oldLoanCode))
        {
        return true;
        }
        else
        {
           strsql="insert into  audittrail ("
            +"SYSTEMDATE,SYSTEMTIME, BANK,"
             +"BRANCH, MODULE, SCHEME,"
             +"ACCOUNTNO, ACCOUNTISN,"
             +"CUSTOMERISN,"
             + " SERIALNO, TABLENAME,"
             +"COLUMNNAME,"
             +"OLDVALUE, NEWVALUE,"
             +"OPERATORID, AUTHORISERID,"
             + " APPLICATIONDATE,"
             +" MACHINEID) "
             +" values('"
             + dateString
             +"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"
             +escapeLiteral(pBank)
             + "','"
             +escapeLiteral(pBranch)
             ;
          // Audit rows from this method carry TABLENAME CustomerLoanIntended and COLUMNNAME
          // LoanCode, while adds carry CUSTLOANINTENDED and all. Searches of audittrail for this
          // table need both names.
          strsql=strsql + "','"
             +module
             + "','"
             +Scheme
             +"',"
             +null
             +"," //ACCOUNTISN
             +null
             +"," +custIsn // CustomerISN
             +",0"
             +",'CustomerLoanIntended"
             +"','LoanCode"
             +"','"+escapeLiteral(oldLoanCode)
             +"','";
          strsql = strsql + escapeLiteral(newLoanCode)
             +"','"
             +escapeLiteral(operatorId)
             +"',"
             +"null"
             +",'"
             +escapeLiteral(strAppliedDate)
             +"','"
             +machineId // WorkStation Id
             +"')";
           if(dataCtlr.addNewRecord(strsql) == 1)
           {
              return true;

           }
           else
           {
             return false;
           }
           /*******************AUDIT END*********************************************/


        }        
      }      
      else
      {
        return false;
      }
    } catch(Exception e) {
      throw new EJBException("FAIL TO MODIFY NEW CUSTOMER LOAN INTENDED");
    }    
  }

  
  /**
   * Limited to rows of the given bank; the overload at 316 returns the customer's rows for all
   * banks.
   */
  public RowSet getCustOtherBankInfo(String bank, long ISN) throws Exception {
    String methodName = "";
    RowSet rs = null;
    int count = 0;
    try {
      String strsql = "";
      boolean isNew = true;
      strsql = " Select *"
          + " from CUSTOTHBANKAC "
          + " where CUSTOMERISN =" + ISN
          + " and Bank ='"
          + escapeLiteral(bank)
          + "'"
          ;

      rs = dataCtlr.getRowSet(strsql);
      try {
        validatorCtlr.valCheckRowSet(rs);
      }
      catch (Exception e) {
        throw new EJBException("No Customer Other Bank Details Exist For  Entered Customer");
      }

      return rs;

    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
  }

  
  public RowSet getCustOtherBankInfo(long ISN) throws Exception {
    String methodName = "";
    RowSet rs = null;
    int count = 0;
    try {
      String strsql = "";
      boolean isNew = true;
      strsql = " Select *"
          + " from CUSTOTHBANKAC "
          + " where CUSTOMERISN =" + ISN
          ;

      rs = dataCtlr.getRowSet(strsql);
      try {
        validatorCtlr.valCheckRowSet(rs);
      }
      catch (Exception e) {
        throw new EJBException("No Customer Other Bank Details Exist For  Entered Customer");
      }

      return rs;

    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
  }
  

  /**
   * The row stores the parent bank as BANK and the CustID parameter as CUSTOMERID. These are the
   * same keys the modify at 458 matches on.
   */
  public boolean addCustOthBank(Hashtable newRowValues, Hashtable params) throws Exception {
    RowSet rs = null;
    long serialNo = 0;
    String pBank = (String) params.get("ParentBank");
    String pBranch = (String) params.get("ParentBranch");
    String Scheme = "";
    String module="";
    String operatorId = (String) params.get("UserCode");
    String customerId = (String) params.get("CustID");
    long custIsn = ((Long) params.get("ISN")).longValue();
    String strAppliedDate = (String) params.get("strAppliedDate");
    String machineId       = "";
    String TYPEOFBANK = (String) newRowValues.get("TYPEOFBANK");
    String TYPEOFAC = (String) newRowValues.get("TYPEOFAC");
    String OTHERNOTES = (String) newRowValues.get("OTHERNOTES");
    try {
      String newValues = "";
      String strsql = "";
      strsql = "INSERT INTO CUSTOTHBANKAC (CUSTOMERISN, TYPEOFBANK, TYPEOFAC, BANK, CUSTOMERID, "
                       + "OTHERNOTES)"
                       + " VALUES (" + custIsn + ",'"
                       + escapeLiteral(TYPEOFBANK) + "','"
                       + escapeLiteral(TYPEOFAC) + "','"
                       + escapeLiteral(pBank) + "','"
                       + escapeLiteral(customerId) + "','"
                       + escapeLiteral(OTHERNOTES) + "')";
      // The audit text quotes each value, e.g. 'A', and escapeLiteral at 428 doubles those quotes
      // so they survive inside the NEWVALUE literal.
      newValues = "New VALUES (" + custIsn + ","+ "'" + TYPEOFBANK + "','"
                       + TYPEOFAC + "','"
                       + pBank + "','"
                       + customerId + "','"
                       + OTHERNOTES + "')";
      if (dataCtlr.addNewRecord(strsql)==1){
      String serial = "select max(SERIALNO+1) from audittrail";
      rs = dataCtlr.getRowSet(serial);
      rs.first();
      serialNo = rs.getLong(1);
      java.util.Date date = new java.util.Date();

      SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy ");
      String dateString = formatter.format(date);
      String systemTime ="";
      InetAddress ip = InetAddress.getLocalHost();
      machineId = ip.getHostAddress();
      strsql = "insert into  audittrail ("
             +" SYSTEMDATE,"
             +"SYSTEMTIME,"
             +" BANK,"
             +"BRANCH,"
             +" MODULE,"
             +" SCHEME,"
             +"ACCOUNTNO,"
             +" ACCOUNTISN,"
             +"CUSTOMERISN,"
             +" SERIALNO,"
             +" TABLENAME,"
             +"COLUMNNAME,"
             +"OLDVALUE,"
             +" NEWVALUE,"
             +"OPERATORID,"
             +" AUTHORISERID,"
             + " APPLICATIONDATE,"
             +" MACHINEID)"
             +" values('"
             + dateString //system date
             +"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"//system time
             +escapeLiteral(pBank)
             + "','"
             +escapeLiteral(pBranch)
             ;
      strsql=strsql + "','"
             +module
             + "','"
             +Scheme
             +"',"
             +null //ACCOUNTNO
             +"," //ACCOUNTISN
             +null
             +"," +custIsn // CustomerISN
             +",0"
             + ",'CUSTOTHBANKAC"
             +"','all"
             +"','no old value"
             +"','";
      strsql = strsql + escapeLiteral(newValues)
             +"','"
             +escapeLiteral(operatorId)
             +"'," + null
             +",'"
             +escapeLiteral(strAppliedDate)
             +"','"
             +machineId // WorkStation Id
             +"')";
         if(dataCtlr.addNewRecord(strsql) == 1)
      {
          return true;                              
      }
      else
      {
        return false;
      }
      }
      else
      {
             return false;
      
      }
    }
    catch (Exception e) {
      throw new EJBException("FAIL TO ADD NEW CUSTOMER OTHER BANK");
    }
  }

  
  /**
   * Updates type of bank, type of account and notes for one other-bank row, and writes one audit
   * row per changed column.
   */
  public boolean modifyCustOtherBank(Hashtable oldRowValues, Hashtable newRowValues,
      Hashtable params) throws Exception {
    String pBank = (String) params.get("ParentBank");
    String pBranch = (String) params.get("ParentBranch");
    String Scheme = "";
    String module="";
    String operatorId = (String) params.get("UserCode");
    String customerId = (String) params.get("CustID");
    long custIsn = ((Long) params.get("ISN")).longValue();
    String strAppliedDate = (String) params.get("ApplicationDate");
    String machineId = "";      
    String oldTYPEOFBANK = (String) oldRowValues.get("TYPEOFBANK");
    String oldTYPEOFAC = (String) oldRowValues.get("TYPEOFAC");
    String oldOTHERNOTES = (String) oldRowValues.get("OTHERNOTES");
    String newTYPEOFBANK = (String) newRowValues.get("TYPEOFBANK");
    String newTYPEOFAC = (String) newRowValues.get("TYPEOFAC");
    String newOTHERNOTES = (String) newRowValues.get("OTHERNOTES");      
    
    try{
      String strsql = "";

      // The WHERE clause matches every old column plus bank, customer id and ISN, so a row changed
      // by someone else since it was read matches nothing and the method returns false.
      strsql = "Update CUSTOTHBANKAC set TYPEOFBANK= '"+escapeLiteral(newTYPEOFBANK)
               +"', TYPEOFAC='"+escapeLiteral(newTYPEOFAC)
               +"', "+"OTHERNOTES='"+escapeLiteral(newOTHERNOTES)
               +"' where TYPEOFBANK='"+escapeLiteral(oldTYPEOFBANK)
               +"' and TYPEOFAC='"+escapeLiteral(oldTYPEOFAC)
               +"' and OTHERNOTES='"+escapeLiteral(oldOTHERNOTES)
               +"' and BANK='"+escapeLiteral(pBank)
               +"' and CUSTOMERID='"+escapeLiteral(customerId)
               +"' and CUSTOMERISN="+custIsn;

    if(dataCtlr.updateRecord(strsql)==1)
      {
        /*******************FOR AUDIT*********************************************/
        java.util.Date date = new java.util.Date();
        SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy ");
        String dateString = formatter.format(date);
        String systemTime ="";
        InetAddress ip = InetAddress.getLocalHost();
        machineId = ip.getHostAddress();

        // The three checks run in column order: TYPEOFBANK, TYPEOFAC, then OTHERNOTES. Each
        // changed column gets its own audit row. If a later audit insert fails, the update and the
        // earlier audit rows are not undone here; the method only returns false.
        if(oldTYPEOFBANK.equalsIgnoreCase(newTYPEOFBANK))
        {
        }
        else {
        strsql="insert into  audittrail ("
                     +"SYSTEMDATE,SYSTEMTIME, BANK,"
                      +"BRANCH, MODULE, SCHEME,"
                      +"ACCOUNTNO, ACCOUNTISN,"
                      +"CUSTOMERISN,"
                      + " SERIALNO, TABLENAME,"
                      +"COLUMNNAME,"
                      +"OLDVALUE, NEWVALUE,"
                      +"OPERATORID, AUTHORISERID,"
                      + " APPLICATIONDATE,"
                      +" MACHINEID) "
                      +" values('"
                      + dateString
                      +"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"
                      + escapeLiteral(pBank)
                      + "','"
                      + escapeLiteral(pBranch)
                      ;
           strsql=strsql + "','"
                      +module
                      + "','"
                      +Scheme
                      +"',"
                      +null
                      +"," //ACCOUNTISN
                      +null
                      +"," +custIsn // CustomerISN
                      +",0"
                      +","+"'CUSTOTHBANKAC"
                      +"','TypeOfBank"
                      + "','"+escapeLiteral(oldTYPEOFBANK)
                      +"','";
              strsql = strsql + escapeLiteral(newTYPEOFBANK)
                      +"','"
                      +escapeLiteral(operatorId)
                      +"',"
                      +"null"
                      +",'"
                      +escapeLiteral(strAppliedDate)
                      +"','"
                      +machineId // WorkStation Id
                      +"')";
                if(dataCtlr.addNewRecord(strsql) == 1) {
              }
              else {
                 return false;
              }

          }

           if(oldTYPEOFAC.equalsIgnoreCase(newTYPEOFAC))
           {
           }
           else {
              strsql="insert into  audittrail ("
                      +"SYSTEMDATE,SYSTEMTIME, BANK,"
                       +"BRANCH, MODULE, SCHEME,"
                       +"ACCOUNTNO, ACCOUNTISN,"
                       +"CUSTOMERISN,"
                       + " SERIALNO, TABLENAME,"
                       +"COLUMNNAME,"
                       +"OLDVALUE, NEWVALUE,"
                       +"OPERATORID, AUTHORISERID,"
                       + " APPLICATIONDATE,"
                       +" MACHINEID) "
                       +" values('"
                       + dateString
                       +"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"
                       + escapeLiteral(pBank)
                       + "','"
                       + escapeLiteral(pBranch)
                       ;
          strsql=strsql + "','"
                      +module
                      + "','"
                      +Scheme
                      +"',"
                      +null
                      +"," //ACCOUNTISN
                      +null
                      +"," +custIsn // CustomerISN
                      +",0"
                      +","+"'CUSTOTHBANKAC"
                      +"','TYPEOFAC"
                      + "','"+escapeLiteral(oldTYPEOFAC)
                      +"','";
              strsql = strsql + escapeLiteral(newTYPEOFAC)
                      +"','"
                      +escapeLiteral(operatorId)
                      +"',"
                      +"null"
                      +",'"
                      +escapeLiteral(strAppliedDate)
                      +"','"
                      +machineId // WorkStation Id
                      +"')";
                if(dataCtlr.addNewRecord(strsql) == 1)
              {
              }
              else
              {
                return false;
              }

           }
        // The operands are reversed here. New OTHERNOTES must be non-null, while at 499 and 553
        // the old values must be non-null; otherwise the NullPointerException ends up at 671.
        if(newOTHERNOTES.equalsIgnoreCase(oldOTHERNOTES)) {
           return true;
       }
       else {
          strsql="insert into  audittrail ("
                 +"SYSTEMDATE,SYSTEMTIME, BANK,"
                  +"BRANCH, MODULE, SCHEME,"
                  +"ACCOUNTNO, ACCOUNTISN,"
                  +"CUSTOMERISN,"
                  + " SERIALNO, TABLENAME,"
                  +"COLUMNNAME,"
                  +"OLDVALUE, NEWVALUE,"
                  +"OPERATORID, AUTHORISERID,"
                  + " APPLICATIONDATE,"
                  +" MACHINEID) "
                  +" values('"
                  + dateString
                  +"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"
                  + escapeLiteral(pBank)
                  + "','"
                  + escapeLiteral(pBranch)
                  ;
       strsql=strsql + "','"
                  +module
                  + "','"
                  +Scheme
                  +"',"
                  +null
                  +"," //ACCOUNTISN
                  +null
                  +"," +custIsn // CustomerISN
                  +",0"
                  +","+"'CUSTOTHBANKAC"
                  +"','OTHERNOTES"
                  + "','"+escapeLiteral(oldOTHERNOTES)
                  +"','";
          strsql = strsql + escapeLiteral(newOTHERNOTES)
                  +"','"
                  +escapeLiteral(operatorId)
                  +"',"
                  +"null"
                  +",'"
                  +escapeLiteral(strAppliedDate)
                  +"','"
                  +machineId // WorkStation Id
                  +"')";

              if(dataCtlr.addNewRecord(strsql) == 1)
              {
                 return true;
              }
              else
              {
                return false;
              }
          }
           /*******************AUDIT END*********************************************/

           }        
        else {
           return false;
        }
    } catch(Exception e) {
        throw new EJBException("FAIL TO MODIFY NEW CUSTOMER OTHER NOTES");
    }    
  }
  

  /**
   * Inserts a share-holding row through the typed insert and then writes its audit row as an
   * AuditTrail object instead of SQL text.
   */
  public boolean addCustomerShareHolding(Hashtable newRowValues, Hashtable params) throws Exception {
    RowSet rs = null;
    AuditTrail aAuditTrail=new AuditTrail();
    Vector dataTypes = new Vector();
    Vector values = new Vector();
    long serialNo = 0;
    String pBank = (String) params.get("ParentBank");
    String pBranch = (String) params.get("ParentBranch");
    String Scheme = "";
    String module="";
    String operatorId = (String) params.get("UserCode");
    String customerId = (String) params.get("CustID");
    long custIsn = ((Long) params.get("ISN")).longValue();
    String shareHType = (String) newRowValues.get("ShareHolderType");
    String shareHolderNo = (String) newRowValues.get("ShareHolderNo");
    // Unlike the other add methods, the applied date comes from newRowValues, not params. It must
    // parse as dd-MMM-yyyy at 722 and 753, or the EJBException at 769 is thrown.
    String strAppliedDate = (String) newRowValues.get("AppliedDate");      
    // NoOfShares must be an Integer in newRowValues; it is widened to Long for the insert.
    int noOfShare = ((Integer)newRowValues.get("NoOfShares")).intValue();
    java.sql.Date sysDate = DateUtil.getSysDate();
    // These run before the try, so a DateUtil failure escapes unwrapped rather than as the
    // fixed-message EJBException.
    Timestamp sysTime = DateUtil.getTimestamp(sysDate);
    try {
      String machineId       = "";      
      String tableName = "CustShareHolding";
      String newValues = "";
      String dbCol = "all";
      String dbOldValue = "no old value";
      String strsql = "";
      // Values are comma-joined without quotes, e.g. ISN 1234 with 50 shares gives New VALUES
      // (1234,...,50,...).
      strsql = newValues = "New VALUES (" + custIsn 
                   + ","+ shareHType 
                   + "," + shareHolderNo
                   + "," +  strAppliedDate
                   + "," + noOfShare
                   + "," + pBank
                   + "," + customerId
                   + ")";

      dataTypes.addElement("Long");
      dataTypes.addElement("String");      
      dataTypes.addElement("String");            
      dataTypes.addElement("Date");            
      dataTypes.addElement("Long");            
      dataTypes.addElement("String");            
      dataTypes.addElement("String");                        

      values.addElement(new Long(custIsn));
      values.addElement(shareHType);   
      values.addElement(shareHolderNo);   
      values.addElement(DateUtil.parseSqlDate(strAppliedDate,"dd-MMM-yyyy"));
      values.addElement(new Long(noOfShare));
      values.addElement(pBank);
      values.addElement(customerId);      

      // The typed insert takes two parallel vectors; position n in dataTypes describes position n
      // in values. Adding or reordering a column means changing both lists in the same place.
      if (dataCtlr.addNewRecord(10168,dataTypes,values)==1){
        String serial = "select max(SERIALNO+1) from audittrail";
        rs = dataCtlr.getRowSet(serial);
        rs.first();
        serialNo = rs.getLong(1);
        java.util.Date date = new java.util.Date();
        SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy ");
        String dateString = formatter.format(date);
        String systemTime ="";
        InetAddress ip = InetAddress.getLocalHost();
        machineId = ip.getHostAddress();

    
        // The audit date and time come from DateUtil on the app server, not from the database's
        // sysdate as in the SQL-built audit rows.
        aAuditTrail.setSystemDate(sysDate);
        aAuditTrail.setSystemTime(sysTime);
        aAuditTrail.setBank(pBank);
        aAuditTrail.setBranch(pBranch);
        aAuditTrail.setModule(module);
        aAuditTrail.setScheme(Scheme);
        aAuditTrail.setCustIsn(custIsn);
        aAuditTrail.setSerialNo(0L);
        aAuditTrail.setColumnTableName(tableName);
        aAuditTrail.setColumnName(dbCol);
        aAuditTrail.setOldValue(dbOldValue);
        aAuditTrail.setNewValue(newValues);
        aAuditTrail.setOperatorId(operatorId);
        aAuditTrail.setApplicationDate(DateUtil.parseSqlDate(strAppliedDate,"dd-MMM-yyyy"));
        aAuditTrail.setMachineId(machineId);
        if(getDataMgr().insertPO(aAuditTrail)== 1) {
          return true;
        }
        else {
          return false;
        }
      
      }
       else {
        return false;
      
      }
    }
    catch (Exception e) {
      throw new EJBException("FAIL TO ADD NEW CUSTOMER SHARE HOLDING");
    }    
  }

 
}
