package dm.ejb.trans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that reads clearing type, schedule and instrument rows for outward clearing. Every
 * query is built by concatenation: text arguments go through escapeSqlLiteral inside single
 * quotes, and long arguments are appended as bare numbers.
 */
public class OutClearCtlrEJB implements SessionBean {

  // Doubles single quotes so a value cannot end the SQL string literal it is placed in.
  private static String escapeSqlLiteral(String value) {
    // Example: a'b becomes a''b. A null argument stays null, and string concatenation then writes
    // it into the query as the text null inside quotes, so it matches stored text null, not SQL
    // NULL.
    return value == null ? null : value.replace("'", "''");
  }

  public Hashtable getPostClearingTypeDetails(String strClearingType) throws Exception {
    DataCtlr dCtlr = null;
    ValidatorCtlr vCtlr = null;
    RowSet rs = null;
    Hashtable hTable = null;
    String strClearingDesc = null;
    String strOWXfrTxn = null;
    // Home lookup and bean creation sit outside the try, so their failures reach the caller
    // unwrapped. Failures inside the try leave with only their message kept.
    DataCtlrHome dCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dCtlr = dCtlrHome.create();
    ValidatorCtlrHome vCtlrHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
    vCtlr = vCtlrHome.create();
    try {
      String strClearTypeDet = "select description,XfrTxn " +
                               "from ClearingTypeCodes where ClearingType =  '" +
                               escapeSqlLiteral(strClearingType) + "'";
      rs = dCtlr.getRowSet(strClearTypeDet);
      // The rowset is rewound and tested with next() for at least one row, then rewound and
      // advanced again to read that first row. Any further matching rows are ignored.
      rs.beforeFirst();
      boolean blnExistFlag = false;
      if (rs.next()) {
        blnExistFlag = true;
      }
      if (!blnExistFlag) {
        throw new EJBException("Clearing type invalidated for the entered Clearing Code. ");
      }
      rs.beforeFirst();
      rs.next();
      strClearingDesc = rs.getString("description");
      strOWXfrTxn = rs.getString("XfrTxn");
      rs = null;
      hTable = new Hashtable();
      // Hashtable rejects null values, so a NULL description or XfrTxn column makes put throw
      // NullPointerException. The catch below turns that into an exception with a null message.
      hTable.put("strDesc", strClearingDesc);
      hTable.put("strXfrTxn", strOWXfrTxn);
    }
    catch (java.sql.SQLException se) {
      // Only the message is carried over; SQLState, vendor error code and the original stack trace
      // are lost.
      throw new java.sql.SQLException(se.getMessage());
    }
    catch (Exception e) {
      // This also catches the EJBException thrown above for a missing row. In this overload a
      // missing clearing type therefore reaches the caller as a checked Exception, while the other
      // overloads rethrow it as EJBException.
      throw new Exception(e.getMessage());
    }
    finally {
      // Clearing locals here does not touch hTable, so the table built in the try is still
      // returned.
      strClearingDesc = null;
      strOWXfrTxn = null;
      rs = null;
      dCtlr = null;
      vCtlr = null;
    }
    return hTable;
  }

  /**
   * Same lookup as the one-argument overload, narrowed to one bank.
   */
  public Hashtable getPostClearingTypeDetails(String strBankCode, String strClearingType) throws Exception {
    DataCtlr dCtlr = null;
    ValidatorCtlr vCtlr = null;
    RowSet rs = null;
    Hashtable hTable = null;
    String strClearingDesc = null;
    String strOWXfrTxn = null;
    DataCtlrHome dCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dCtlr = dCtlrHome.create();
    ValidatorCtlrHome vCtlrHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
    vCtlr = vCtlrHome.create();
    try {
      String strClearTypeDet = "select description, XfrTxn " +
                               "from ClearingTypeCodes where ClearingType =  '" +
                               escapeSqlLiteral(strClearingType) + "' and bank='" +
                               escapeSqlLiteral(strBankCode) + "' ";
      rs = dCtlr.getRowSet(strClearTypeDet);
      rs.beforeFirst();
      boolean blnExistFlag = false;
      if (rs.next()) {
        blnExistFlag = true;
      }
      if (!blnExistFlag) {
        throw new EJBException("Clearing type invalidated for the entered Clearing Code ");
      }
      rs.beforeFirst();
      rs.next();
      strClearingDesc = rs.getString("description");
      strOWXfrTxn = rs.getString("XfrTxn");
      rs = null;
      hTable = new Hashtable();
      hTable.put("strDesc", strClearingDesc);
      hTable.put("strXfrTxn", strOWXfrTxn);
    }
    catch (java.sql.SQLException se) {
      throw new java.sql.SQLException(se.getMessage());
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    finally {
      strClearingDesc = null;
      strOWXfrTxn = null;
      rs = null;
      dCtlr = null;
      vCtlr = null;
    }
    return hTable;
  }

  /**
   * Narrowed to bank and branch. Also returns the posting flags under strPostImmediate,
   * strOwretcrtopo and strPostOnAcc.
   */
  public Hashtable getPostClearingTypeDetails(String strBankCode,
                                              String strBranchCode,
                                              String strClearingType) throws
      Exception {
    DataCtlr dCtlr = null;
    RowSet rs = null;
    Hashtable hTable = null;
    DataCtlrHome dCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dCtlr = dCtlrHome.create();
    try {
      StringBuffer sbClearTypeDet = new StringBuffer();
      sbClearTypeDet.append(
          "select description, OWPOSTONACCOUNT, XfrTxn, POSTIMMEDIATE,OWRETCREDITTOPO from ClearingTypeCodes ");
      sbClearTypeDet.append("where ClearingType =  '" + escapeSqlLiteral(strClearingType) +
                            "' and bank='" + escapeSqlLiteral(strBankCode) + "' and branch='" +
                            escapeSqlLiteral(strBranchCode) + "'");

      rs = dCtlr.getRowSet(sbClearTypeDet.toString());
      rs.beforeFirst();
      boolean blnExistFlag = false;
      if (rs.next()) {
        blnExistFlag = true;
      }
      if (!blnExistFlag) {
        throw new EJBException("Clearing type invalidated for the entered Clearing Code ");
      }
      rs.beforeFirst();
      rs.next();
      String strClearingDesc =  rs.getString("description");
      String strOWXfrTxn =  rs.getString("XfrTxn");
      String strOWPostImmediate =  rs.getString("POSTIMMEDIATE");

      hTable = new Hashtable();
      hTable.put("strDesc", strClearingDesc);
      hTable.put("strXfrTxn", strOWXfrTxn);
      hTable.put("strPostImmediate", strOWPostImmediate);
      hTable.put("strOwretcrtopo", rs.getString("OWRETCREDITTOPO"));
      hTable.put("strPostOnAcc", rs.getString("OWPOSTONACCOUNT"));
    }
    catch (java.sql.SQLException se) {
      throw new java.sql.SQLException(se.getMessage());
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    finally {
      rs = null;
      dCtlr = null;
    }
    return hTable;
  }

  /**
   * Returns the rowset itself, not values copied out of it. After the existence check the cursor
   * already sits on the first row, so a caller that loops with next() without first calling
   * beforeFirst() starts at the second row.
   */
  public RowSet getPostClearingTypeDet(String strBankCode, String strBranchCode,
                           String strClearingType) throws Exception {
    DataCtlr dCtlr = null;
    RowSet rs = null;

    DataCtlrHome dCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dCtlr = dCtlrHome.create();
    try {
      String strClearTypeDet = "select  *  from ClearingTypeCodes " +
                               "where ClearingType =  '" + escapeSqlLiteral(strClearingType) +
                               "' and bank='" +
                               escapeSqlLiteral(strBankCode) + "' and branch='" +
                               escapeSqlLiteral(strBranchCode) +
                               "'";
      rs = dCtlr.getRowSet(strClearTypeDet);

      rs.beforeFirst();
      boolean blnExistFlag = false;
      if (rs.next()) {
           blnExistFlag = true;

      }

      if (!blnExistFlag) {
        throw new EJBException( " Clearing type invalidated for the entered Clearing Code. " );

      }
    }

    catch (java.sql.SQLException se) {
      throw new java.sql.SQLException(se.getMessage());
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    finally {

      dCtlr = null;

    }
    return rs;
  }


  public void getBouncingSchNoDetails(long lngSchedule) throws Exception {
    DataCtlr dCtlr = null;
    ValidatorCtlr vCtlr = null;
    RowSet rs = null;
    DataCtlrHome dCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dCtlr = dCtlrHome.create();
    ValidatorCtlrHome vCtlrHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
    vCtlr = vCtlrHome.create();
    try {
      String strSql = "select schedulestatus from owschedules " +
                      "where scheduleno = " + lngSchedule + " ";
      rs = dCtlr.getRowSet(strSql);
      rs.beforeFirst();
      boolean blnExistFlag = false;
      if (rs.next()) {
        blnExistFlag = true;
      }
      if (!blnExistFlag) {
        throw new EJBException(" Owschedules  Schedulestatus Not Found. ");
      }
      rs.beforeFirst();
      String strScheduleNo = "";
      rs.next();
      strScheduleNo = rs.getString("ScheduleStatus");
       String strorigin = "bounce";
       // The validator decides whether the status allows the "bounce" origin. Its message is
       // appended to a fixed text, then wrapped again by the outer catch, which keeps only the
       // text.
       try {
         vCtlr.valScheduleNo(strScheduleNo,strorigin);
       }
       catch (Exception ve) {
         throw new EJBException("Schedule has been invalidated + " + ve.getMessage());
       }
    }
    catch (java.sql.SQLException se) {
      throw new java.sql.SQLException(se.getMessage());
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    finally {
      rs = null;
      dCtlr = null;
      vCtlr = null;
    }
  }

  public void getBouncingSchNoDetails(String strBankCode, String strBranchCode,
                                      String strClearingType,
                                      long lngSchedule) throws Exception {
    DataCtlr dCtlr = null;
    ValidatorCtlr vCtlr = null;
    RowSet rs = null;
    DataCtlrHome dCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dCtlr = dCtlrHome.create();
    ValidatorCtlrHome vCtlrHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
    vCtlr = vCtlrHome.create();
    try {
      String strSql = "select schedulestatus from owschedules " +
                      "where scheduleno = " + lngSchedule + " and bank='" +
                      escapeSqlLiteral(strBankCode) + "' and branch='" +
                      escapeSqlLiteral(strBranchCode) +
                      "' and Clearingtype='" + escapeSqlLiteral(strClearingType) +
                      "'";
      rs = dCtlr.getRowSet(strSql);
      rs.beforeFirst();
      boolean blnExistFlag = false;
      if (rs.next()) {
        blnExistFlag = true;
      }
      if (!blnExistFlag) {
        throw new EJBException(" owschedules schedulestatus not found . ");
      }
      rs.beforeFirst();
      String strScheduleNo = "";
      rs.next();
      strScheduleNo = rs.getString("ScheduleStatus");
      // An empty status is rejected here before the validator runs. A NULL status makes equals
      // throw NullPointerException, which leaves as an EJBException with a null message.
      if (strScheduleNo.equals(""))
        throw new EJBException(
            "Entered Schedule Is Not Of  Valid Status");

      String strorigin = "bounce";
      try {
        vCtlr.valScheduleNo(strScheduleNo,strorigin);
      }
      catch (Exception ve) {
        throw new EJBException(ve.getMessage());
      }
    }
    catch (java.sql.SQLException se) {
      throw new java.sql.SQLException(se.getMessage());

    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());

    }
    finally {

      rs = null;
      dCtlr = null;
      vCtlr = null;

    }
  }




  public void getLateRetnSchNoDetails(String strBankCode, String strBranchCode,
                                      String strClearingType,
                                      long lngSchedule) throws Exception {
    DataCtlr dCtlr = null;
    ValidatorCtlr vCtlr = null;
    RowSet rs = null;
    DataCtlrHome dCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dCtlr = dCtlrHome.create();
    ValidatorCtlrHome vCtlrHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
    vCtlr = vCtlrHome.create();
    try {
      String strSql = "select schedulestatus from owschedules " +
                      "where scheduleno = " + lngSchedule + " and bank='" +
                      escapeSqlLiteral(strBankCode) + "' and branch='" +
                      escapeSqlLiteral(strBranchCode) +
                      "' and Clearingtype='" + escapeSqlLiteral(strClearingType) +
                      "'";
      rs = dCtlr.getRowSet(strSql);
      rs.beforeFirst();
      boolean blnExistFlag = false;
      if (rs.next()) {
        blnExistFlag = true;
      }
      if (!blnExistFlag) {
        throw new EJBException(" Owschedules Schedulestatus Not Found. ");
      }
      rs.beforeFirst();
      String strScheduleNo = "";
      rs.next();
      strScheduleNo = rs.getString("ScheduleStatus");
      // Same check as the four-argument bounce lookup, but with origin "latereturn" and no
      // empty-status check before the validator.
      String strorigin = "latereturn";
      try {
        vCtlr.valScheduleNo(strScheduleNo,strorigin);
      }
      catch (Exception ve) {
        throw new EJBException(ve.getMessage());
      }
    }
    catch (java.sql.SQLException se) {
      throw new java.sql.SQLException(se.getMessage());
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    finally {
      rs = null;
      dCtlr = null;
      vCtlr = null;
    }
  }

  public Hashtable getBouncingInstrDetails(long SchedNo, long SrNo) throws
      Exception {
    DataCtlr dCtlr = null;
    ValidatorCtlr vCtlr = null;
    RowSet rs = null;
    Hashtable hTable = null;
    DataCtlrHome dCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dCtlr = dCtlrHome.create();
    ValidatorCtlrHome vCtlrHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
    vCtlr = vCtlrHome.create();
    try {
      String strClearingType = "";
      String strClearingDesc = "";
      java.sql.Date dtInstrDate = null;
      String strInstrType = "";
      String strInstrDesc = "";
      long lngInstrNo = 0;
      String strInstrBank = "";
      String strInstrBankName = "";
      String strInstrBranch = "";
      String strInstrBranchName = "";
      String strInstrDrwrName = "";
      String strInstrPayeeName = "";
      double dblInstrAmt = 0.0;
      String strInstrOwClStatus = "";
      String strPayMod = "";
      String strPaySch = "";
      String strPayAccNo = "";
      long lngPayActISN = 0;
      String strPostOnAcc = "";

      // Five-way join: an instrument is found only when its bank, branch, instrument type and
      // clearing type all have master rows. A gap in any of them reports the instrument as
      // missing.
      String strSql =
          "select  a.clearingtype, " +
          "e.description, " +
          "a.instrumentdate, " +
          "a.InstrumentType, " +
          "d.description, " +
          "a.instrumentNo, " +
          "a.bank, " +
          "b.bankname, " +
          "a.branch, " +
          "c.branchname, " +
          "a.DrawerName, " +
          "a.PayeeName, " +
          "a.InstrumentAmount, " +
          "a.OwClngStatus" +
          " from OWInstruments a, bankmaster b, " +
          "branchmaster c, instrumenttypes d, " +
          "clearingtypecodes e " +
          "where a.InstrumentType= d.InstrumentCode " +
          "and a.ClearingType= e.clearingtype " +
          "and a.bank = b.bank and a.branch = c.branch " +
          "and a.bank = c.bank " +
          "and a.scheduleno =" +
          SchedNo + " and a.clearingsrlno =" +
          SrNo + "";
      rs = dCtlr.getRowSet(strSql);
      rs.beforeFirst();
      boolean blnExistFlag = false;
      if (rs.next()) {
        blnExistFlag = true;
      }
      if (!blnExistFlag) {
        throw new EJBException("No Instrument Details for the Clearing Serial Number" + SrNo);
      }

      rs.beforeFirst();
      rs.next();
      // Columns are read by position, so the order of the select list above must stay in step with
      // these indexes.
      strClearingType = rs.getString(1);
      strClearingDesc = rs.getString(2);
      dtInstrDate = rs.getDate(3);
      strInstrType = rs.getString(4);
      strInstrDesc = rs.getString(5);
      lngInstrNo = rs.getLong(6);
      strInstrBank = rs.getString(7);
      strInstrBankName = rs.getString(8);
      strInstrBranch = rs.getString(9);
      strInstrBranchName = rs.getString(10);
      strInstrDrwrName = rs.getString(11);
      strInstrPayeeName = rs.getString(12);
      dblInstrAmt = rs.getDouble(13);
      strInstrOwClStatus = rs.getString(14);
      strPostOnAcc = rs.getString(15);

      if (strInstrOwClStatus.equalsIgnoreCase("B")) {
        throw new EJBException("Instrument already bonunce");
      }
      else if (!strInstrOwClStatus.equalsIgnoreCase("P")) {
        throw new EJBException("Instrument not posted");
      }
      else if (!strInstrOwClStatus.equalsIgnoreCase("R")) {
        throw new EJBException("'Instrument is regularised. Please use Late Return Option");
      }
      // The pay-in slip is looked up by schedule number alone, and only its first row is used.
      String strSQLPSDet = "select module, scheme, accountno, accountisn " +
                           "from OWPayinslips where scheduleno = " + SchedNo +
                           "";
      rs = dCtlr.getRowSet(strSQLPSDet);
      rs.beforeFirst();
      boolean blnExistFlag1 = false;
      if (rs.next()) {
        blnExistFlag1 = true;
      }
      if (!blnExistFlag1) {
        throw new EJBException(" Owpayinslips Details Not Found For  Scheduleno = " +  SchedNo + ". ");
      }
      rs.beforeFirst();
      rs.next();
      strPayMod = rs.getString(1);
      strPaySch = rs.getString(2);
      strPayAccNo = rs.getString(3);
      lngPayActISN = rs.getLong(4);
      rs = null;
      hTable = new Hashtable();
      hTable.put("strClrgType", strClearingType);
      hTable.put("strClrgDescr", strClearingDesc);
      hTable.put("dtInstrDate", dtInstrDate);
      hTable.put("strInstrType", strInstrType);
      hTable.put("strInstrDesc", strInstrDesc);
      // Hashtable holds objects only, so the long and double values are boxed; callers get Long
      // and Double.
      hTable.put("lngInstrNo", new Long(lngInstrNo));
      hTable.put("strInstrBank", strInstrBank);
      hTable.put("strInstrBankName", strInstrBankName);
      hTable.put("strInstrBranch", strInstrBranch);
      hTable.put("strInstrBranchName", strInstrBranchName);
      hTable.put("strInstrDrwrName", strInstrDrwrName);
      hTable.put("strInstrPayeeName", strInstrPayeeName);
      hTable.put("dblInstrAmt", new Double(dblInstrAmt));
      hTable.put("strInstrOwClStatus", strInstrOwClStatus);
      hTable.put("strPayMod", strPayMod);
      hTable.put("strPaySch", strPaySch);
      hTable.put("strPayAccNo", strPayAccNo);
      hTable.put("lngPayActISN", new Long(lngPayActISN));
      hTable.put("strPostOnAcc", strPostOnAcc);
    }
    catch (java.sql.SQLException se) {
      throw new java.sql.SQLException(se.getMessage());
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    finally {
      rs = null;
      dCtlr = null;
      vCtlr = null;
    }
    return hTable;
  }

  /**
   * No try block here, so SQLException and other failures reach the caller unchanged, unlike in
   * the other lookups.
   */
  public Hashtable getLateInstrInfo(String p_strBank, String p_strBranch,
                                    long p_lngSchedNo,
                                    long p_lngSrNo) throws Exception {
    Hashtable hTable = new Hashtable();
    DataCtlr dCtlr = null;
    RowSet rsLateInstr = null;
     DataCtlrHome dCtlrHome =
        (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dCtlr = dCtlrHome.create();
    StringBuffer strSqlQry = new StringBuffer();
    strSqlQry.append("select a.clearingtype,e.description,a.instrumentdate," +
                     "a.instrumenttype,d.description,");
    strSqlQry.append("a.instrumentno, a.bank,b.bankname,a.branch,c.branchname, ");
    strSqlQry.append(
        "a.drawername,a.payeename,a.instrumentamount, a.OwClngStatus from ");
    strSqlQry.append(
        "OWInstruments a, bankmaster b, branchmaster c, instrumenttypes d, ");
    strSqlQry.append(
        "clearingtypecodes e where a.instrumenttype = d.instrumentcode ");
    strSqlQry.append(
        "and a.clearingtype = e.clearingtype and a.bank = b.bank and a.branch = c.branch ");
    strSqlQry.append("and a.bank = c.bank and scheduleno = ");
    strSqlQry.append(p_lngSchedNo);
    strSqlQry.append(" and clearingsrlno = ");
    strSqlQry.append(p_lngSrNo);

    // Ties the clearing type row to the given bank and branch. It also requires the instrument's
    // bank and branch, and the instrument type's bank, to match them.
    strSqlQry.append(" and e.bank= '" + escapeSqlLiteral(p_strBank) + "' and e.branch= '" +
                     escapeSqlLiteral(p_strBranch) + "' and e.bank=a.bank and e.branch=a.branch " +
                     "and e.bank=b.bank and e.bank=c.bank " +
                     "and e.branch=c.branch and e.bank=d.bank ");

    rsLateInstr = dCtlr.getRowSet( strSqlQry.toString());
    rsLateInstr.beforeFirst();
    if (rsLateInstr.next()) {
      rsLateInstr.beforeFirst();
      rsLateInstr.next();
      hTable.put("clearingtype", rsLateInstr.getString(1));
      hTable.put("clrdescription", rsLateInstr.getString(2));
      hTable.put("instrumentdate", rsLateInstr.getDate(3));
      hTable.put("instrumenttype", rsLateInstr.getString(4));
      hTable.put("instrdescription", rsLateInstr.getString(5));
      hTable.put("instrumentno", new Long(rsLateInstr.getLong(6)));
      hTable.put("bank", rsLateInstr.getString(7));
      hTable.put("bankname", rsLateInstr.getString(8));
      hTable.put("branch", rsLateInstr.getString(9));
      hTable.put("branchname", rsLateInstr.getString(10));
      hTable.put("drawername", rsLateInstr.getString(11));
      hTable.put("payeename", rsLateInstr.getString(12));
      hTable.put("instrumentamount", new Double(rsLateInstr.getDouble(13)));
      hTable.put("OwClngStatus", rsLateInstr.getString(14));
    }
    else {
      throw new EJBException("Instrument Details Not Found For Serial No - " +
                             p_lngSrNo +
                             " And Schedule No - " + p_lngSchedNo);
    }
    strSqlQry = null;
    // The cursor still sits on the row read above, so this is the same status already stored under
    // OwClngStatus.
    String strOwClngStatus = rsLateInstr.getString(14);
    if (strOwClngStatus.equalsIgnoreCase("B"))

    {
      throw new EJBException("Instrument already bonunce");
    }
    if (!(strOwClngStatus.equalsIgnoreCase("P")))

    {
      throw new EJBException("Instrument not posted");
    }
    if (!(strOwClngStatus.equals("R")))

    {
      throw new EJBException("Instrument Is Not Regularised  ");
    }
    return hTable;
  }
}
