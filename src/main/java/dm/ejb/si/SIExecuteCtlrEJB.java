/*
 * Runs due standing instructions for one bank and branch, and provides the lookups and updates
 * that run needs. siexecute lists the due SI numbers and checks each detail row of an SI in a
 * first pass. It then draws one batch number and, in a second pass, hands each accepted row to
 * doSIExecute as a positional ArrayList. doSIExecute posts the credit and debit legs through
 * BtchHdrCtlr or DebitTransCtlr and writes transaction, locker, SI detail and SI status records.
 * Most reads build SQL text for DataCtlr; a few bind parameters through IDataMgr. The Hashtables
 * and lists passed between methods are changed in place, so later steps see earlier changes.
 */
package dm.ejb.si;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.trans.DebitTransCtlr;
import dm.ejb.trans.DebitTransCtlrHome;
import dm.common.DateUtil;
import java.sql.Timestamp;
import java.util.ArrayList;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import java.rmi.RemoteException;
import javax.ejb.CreateException;

// Session bean for standing instruction execution. It holds the session context and
// query methods that read schemes, accounts, users, branches, dates, standing
// instruction details, lockers and balances, plus a few update helpers.
public class SIExecuteCtlrEJB
    implements SessionBean {
  private SessionContext sessionContext;

  public void ejbCreate() throws Exception {
  }

  public void ejbRemove() {
  }

  public void ejbActivate() {
  }

  public void ejbPassivate() {
  }

  public void setSessionContext(SessionContext sessionContext) {
    this.sessionContext = sessionContext;
  }

  // Doubles single quotes so the value stays inside its SQL string literal.
  private static String escapeLiteral(String value) {
    // A null value stays null, so the caller's concatenation writes the four characters null
    // between the quotes.
    if (value == null) {
      return null;
    }
    // replaceAll takes a regular expression, but a single quote has no special meaning in one, so
    // each quote is simply doubled: it's becomes it''s.
    return value.replaceAll("'", "''");
  }

  /**
   * Returns the schemedefinitions rows for the bank, branch, module and scheme with the cursor
   * rewound before the first row, so a caller must call next or first before reading. The posting
   * methods of this class call first() on it and read GLACCOUNTISN.
   */
  public RowSet getSchemeRs(String bank, String branch, String module,
                            String scheme) throws Exception {
    RowSet rset = null;
    // Each call creates its own DataCtlr from the home cached under the name DataCtlr.
    DataCtlr dctlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    try {
      String str = "select * from schemedefinitions where bank='" +
          escapeLiteral(bank) +
          "' and branch='" + escapeLiteral(branch) + "'  and module='" +
          escapeLiteral(module) +
          "' and scheme='" +
          escapeLiteral(scheme) + "'";
      // The SQL text is built from escaped values and run as it stands; the RowSet that comes back
      // is moved with next and beforeFirst, so it must allow moving back.
      rset = dctlr.getRowSet(str);
      try {
        // next is used only to test for a row; beforeFirst then rewinds, so the caller sees every
        // row from the start.
        if (rset.next()) {
          rset.beforeFirst();
          return rset;
        }
        else {
          // An empty result throws a bare Exception so that the catch below can replace it with
          // the table-specific message.
          throw new Exception();
        }
      }
      catch (Exception ex) {

        // Any failure inside this inner block, including one from next or beforeFirst, is reported
        // with this same message.
        throw new EJBException("no records in schemedefinition table");
      }
    }
    catch (Exception ex) {
      // The outer catch re-wraps by message only, so the caller sees the inner text, such as no
      // records in schemedefinition table, without the inner exception as cause.
      throw new EJBException(ex.getMessage());
    }
    finally {
      // Clearing the locals here does not affect the returned RowSet, because the return value is
      // fixed before finally runs.
      rset = null;
      dctlr = null;
    }
  }

  /**
   * Reads the accountmaster row named by the Bank, Branch, Module, Scheme and AccountNo keys of h.
   * Other keys are ignored, so the account Hashtables built elsewhere, which also carry AccountISN
   * and Particulars, can be passed as they are. Callers read CurrencyCode and localledgerbalance
   * from the first row.
   */
  public RowSet getAcctRs(Hashtable h) throws Exception {
    RowSet rs = null;
    String bank = (String) h.get("Bank");
    String branch = (String) h.get("Branch");
    String module = (String) h.get("Module");
    String scheme = (String) h.get("Scheme");
    String account = (String) h.get("AccountNo");
    DataCtlr dctlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    try {
      String str = "select * from accountmaster where bank='" +
          escapeLiteral(bank) +
          "' and branch='" + escapeLiteral(branch) + "'  and module='" +
          escapeLiteral(module) +
          "' and scheme='" +
          escapeLiteral(scheme) + "' and accountNo='" +
          escapeLiteral(account) + "'";
      rs = dctlr.getRowSet(str);
      try {
        if (rs.next()) {
          rs.beforeFirst();
          return rs;
        }
        else {
          throw new Exception();
        }
      }
      catch (Exception ex) {

        throw new EJBException("no records in accountmaster table");
      }
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
    finally {
      rs = null;
      dctlr = null;
    }
  }

  /**
   * Looks up usermaster by matching the first argument against usercode and the second against
   * password; no match is reported as no records in usermaster table.
   */
  public RowSet getUserRs(String CusCustomer, String name) throws Exception {
    RowSet rsUsers = null;
    DataCtlr dctlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    try {
      String str = "select * from usermaster where usercode='" +
          escapeLiteral(CusCustomer) +
          "' and password='" +
          escapeLiteral(name) + "'";
      rsUsers = dctlr.getRowSet(str);
      try {
        if (rsUsers.next()) {
          rsUsers.beforeFirst();
          return rsUsers;
        }
        else {
          throw new Exception();
        }
      }
      catch (Exception ex) {

        throw new EJBException("no records in usermaster table");
      }
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
    finally {
      dctlr = null;
      rsUsers = null;
    }
  }

  /**
   * Returns the branchparameters row of the bank and branch, rewound. Callers read Currentday or
   * CURRENTDAY as the business date and BaseCurrency as the branch currency, so the SI detail
   * updates and every posting method depend on this row existing.
   */
  public RowSet getBranchRs(String bank, String branch) throws Exception {
    RowSet rsBranch = null;
    DataCtlr dctlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    try {
      String str = "select * from branchparameters where bank='" +
          escapeLiteral(bank) +
          "' and branch='" + escapeLiteral(branch) + "'";
      rsBranch = dctlr.getRowSet(str);
      try {
        if (rsBranch.next()) {
          rsBranch.beforeFirst();
          return rsBranch;
        }
        else {
          throw new Exception();
        }
      }
      catch (Exception ex) {

        throw new EJBException("no records in branch parameters table");
      }
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
    finally {
      dctlr = null;
      rsBranch = null;
    }
  }

  /**
   * Returns currentday of the branch. The loop keeps the value of the last row, so with several
   * matching rows the last one read wins. A missing row is detected before the loop and ends as
   * EJBException.
   */
  public Date getCurrentDate(String bank, String branch) throws Exception {
    Date d = null;
    DataCtlr dctlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    try {
      String str = "select currentday from branchparameters where bank='" +
          escapeLiteral(bank) +
          "' and branch='" + escapeLiteral(branch) + "'";
      RowSet rsDate = dctlr.getRowSet(str);
      try {
        if (rsDate.next()) {
          rsDate.beforeFirst();
        }
        else {
          throw new Exception();
        }
      }
      catch (Exception ex) {

        throw new EJBException("no records available to show in branchparameters");
      }
      // The cursor was already rewound inside the check; rewinding again keeps the loop
      // independent of that block.
      rsDate.beforeFirst();
      while (rsDate.next()) {
        d = rsDate.getDate("currentday");
      }
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
    finally {
      dctlr = null;
    }
    return d;
  }

  /**
   * Returns the distinct SI numbers whose detail is due on or before d, whose header has an
   * officer id, is not revoked and has not expired on d, limited to debit legs in the given bank
   * and branch. Failures propagate as the exceptions raised, not wrapped in EJBException.
   */
  public RowSet getAllDetailExecute(Date d, String bank, String branch) throws
      Exception {
    // The date is embedded as a dd-MMM-yyyy literal; the month abbreviation follows the JVM
    // default locale, so March is written Mar only under an English locale.
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    String curdate = sdf.format(d);
    long sino = 0;
    // nvl on RevokeStatus treats a null revoke status as N, so such headers still qualify.
    String strQuery =
        "select distinct b.sino from sidetail a,siheader b where a.sino=b.sino and b.OfficerId IS NOT NULL AND nvl(b.RevokeStatus,'N') = 'N' and a.nextduedate<='" +
        curdate + "' and b.expirydate>='" + curdate +
        "' and a.drbank=b.drbank and a.drbranch=b.drbranch and a.drbank='" +
        escapeLiteral(bank) + "' and a.drbranch='" + escapeLiteral(branch) +
        "'";
    DataCtlr dctlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    RowSet rsdetexec = null;
    try {
      rsdetexec = dctlr.getRowSet(strQuery);
      rsdetexec.beforeFirst();
      if (rsdetexec.next()) {
        rsdetexec.beforeFirst();
        return rsdetexec;
      }
      else {
        throw new Exception("No records present in SIHEADER Matching Data Passed");
      }
    }
    finally {
      rsdetexec = null;
    }
  }

  /**
   * Collects the serialNo values of an SI in ExecutionPriority order without duplicates.
   */
  public Vector getAllSerialExecute(long sino) throws Exception {
    Vector v = new Vector();
    DataCtlr dctlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    try {
      String str =
          "select serialNo from sidetail where sino=" + sino +
          " order by ExecutionPriority";
      RowSet rsser = dctlr.getRowSet(str);
      try {
        if (rsser.next()) {
          rsser.beforeFirst();
        }
        else {
          throw new Exception();
        }
      }
      catch (Exception ex) {
        // Both an empty result and a failing check end here with no records available to show; the
        // outer catch keeps that message.
        throw new EJBException("no records available to show");
      }
      rsser.beforeFirst();
      while (rsser.next()) {
        long serial = rsser.getLong("serialNo");
        // Vector.contains compares the Long values by equals, so a serial seen twice keeps the
        // place of its first row: serials 3, 1, 3 in priority order give [3, 1].
        if (!v.contains(new Long(serial))) {
          v.addElement(new Long(serial));
        }
      }
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
    finally {
      dctlr = null;
    }
    return v;
  }

  /**
   * Sums MaximumAmount over all detail rows of the SI on the given debit bank and branch;
   * siexecute uses the total as the SI-wide amount for its amount check and passes it to
   * doSIExecute for the balance test. SUM over no rows gives NULL, which getDouble reads as 0.
   */
  public double getSumMaxExecute(long sino, String drbank, String drbranch) throws
      Exception {
    double maxamt = 0;
    String strQuery =
        "select sum(MaximumAmount) from sidetail where drbank='" +
        escapeLiteral(drbank) +
        "' and drbranch='" + escapeLiteral(drbranch) + "' and sino=" + sino;
    DataCtlr dctlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    RowSet rsmaxSum = null;
    try {
      rsmaxSum = dctlr.getRowSet(strQuery);
      rsmaxSum.beforeFirst();
      if (rsmaxSum.next()) {
        rsmaxSum.beforeFirst();
        // first() after beforeFirst places the cursor on the single aggregate row before column 1
        // is read.
        rsmaxSum.first();
        maxamt = rsmaxSum.getDouble(1);
      }
      else {
        throw new Exception(" No Si Details Found For Sino=" + sino);
      }
    }
    finally {
      drbank = null;
      drbranch = null;
      rsmaxSum = null;
    }
    return maxamt;
  }

  /**
   * Returns the siheader row of the SI for the debit bank and branch, rewound. siexecute calls
   * first() on it and reads the debit account, frequency, grace, authorisation, allow-if-debit,
   * charges and charge code columns.
   */
  public RowSet getHeaderExecute(long sino, String drbank, String drbranch) throws
      Exception {
    Hashtable htheader = new Hashtable();
    String strSiHeader = "select * from siheader where sino=" + sino +
        " and drbank='" + escapeLiteral(drbank) + "' and drbranch='" +
        escapeLiteral(drbranch) + "'";
    DataCtlr dctlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    RowSet rsHead = null;
    try {
      rsHead = dctlr.getRowSet(strSiHeader);
      rsHead.beforeFirst();
      if (rsHead.next()) {
        rsHead.beforeFirst();
        return rsHead;
      }
      else {
        throw new Exception("no records to authorise in siheader");
      }
    }
    finally {
      rsHead = null;
    }
  }

  /**
   * Returns every SIDetail row of the SI ordered by ExecutionPriority. siexecute walks it in this
   * order, so both the index of a row in its validation list and the order of posting follow the
   * priority.
   */
  public RowSet getDetailExecute(long sino, String drbank, String drbranch) throws
      Exception {
    String strSiDetail = "select * from SIDetail where drbank='" +
        escapeLiteral(drbank) +
        "' and drbranch='" +
        escapeLiteral(drbranch) + "' and sino=" + sino +
        "  order by ExecutionPriority";
    DataCtlr dctlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    RowSet rsDet = null;
    try {
      rsDet = dctlr.getRowSet(strSiDetail);
      rsDet.beforeFirst();
      if (rsDet.next()) {
        rsDet.beforeFirst();
        return rsDet;

      }
      else {
        throw new Exception("no records in sidetail");
      }
    }
    finally {
      rsDet = null;
      dctlr = null;
    }
  }

  /**
   * Adds interval plus retry days with the deprecated java.sql.Date constructor, which normalises
   * an out-of-range day: day 28 of February in a non-leap year with interval 3 and retry 0 gives
   * day 31, which becomes 3 March. The passed date is not changed; a new Date is returned.
   */
  public Date getNextDateExecute(Date date, int interval, int retry) throws
      Exception {
    Date d = date;
    try {
      int year, month;
      int day = d.getDate();
      month = d.getMonth();
      year = d.getYear();
      d = new Date(year, month, day + interval + retry);
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
    return d;
  }

  /**
   * Fetches the columns siexecute needs for the debit account by its ISN: ledger and available
   * balances, sanctioned and adhoc limits, drawing power, the savifixapplicable flag and
   * baseaccountisn.
   */
  public RowSet getAccountDrExecute(long lacctisn) throws Exception {
    RowSet resultSetDrAcct = null;
    DataCtlr dctlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    try {
      String pQuery =
          "select localledgerbalance, lklavailbal, LimitSanctioned, " +
          "Adhoclimit, DrawingPower, savifixapplicable,baseaccountisn from "
          +
          "accountmaster where accountisn=" + lacctisn;
      RowSet rsDrAmount = dctlr.getRowSet(pQuery);
      rsDrAmount.beforeFirst();
      if (rsDrAmount.next()) {
        rsDrAmount.beforeFirst();
        resultSetDrAcct = rsDrAmount;
      }
      else {
        // This EJBException is caught just below and re-wrapped with the same message.
        throw new EJBException("Records Not found in AccountMaster for Debit Account");
      }
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    finally {
      dctlr = null;
    }
    return resultSetDrAcct;
  }

  /**
   * Returns lklavailbal of the given account. siexecute calls it for the baseaccountisn of a debit
   * account whose savifixapplicable flag is Y and adds a positive result to that account's
   * available balance.
   */
  public double getSaviFixBalance(long saviFixAcctisn) throws Exception {
    double availableBal = 0.0;
    DataCtlr rs = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    try {
      String strnbal =
          "select lklavailbal from accountmaster where accountisn=" +
          saviFixAcctisn;
      RowSet rsaccamount = rs.getRowSet(strnbal);
      // next is called once to test for a row; the cursor is then rewound and moved again, so the
      // value read comes from the first row.
      if (!rsaccamount.next()) {
        throw new Exception();
      }
      rsaccamount.beforeFirst();
      rsaccamount.next();
      availableBal = rsaccamount.getDouble(1);
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    finally {
      rs = null;
    }
    return availableBal;
  }

  /**
   * Plain sum of the two balances: 2,000 and 500 give 2,500.
   */
  public double getLocalAvailableBalance(double localledgerbalance, double
                                         lklavailbal) throws Exception {
    double balance = 0;
    try {
      balance = localledgerbalance + lklavailbal;
    }
    finally {

    }
    return balance;
  }

  /**
   * Returns lockerstatus of the locker named by bank, branch, type and number. siexecute treats R
   * as rented and then sends the credit to the rent advance account. A missing locker throws with
   * the type and number in the message.
   */
  public String getLockerStatus(String lockerType, long lockerNo,
                                String bankCode, String branchCode) throws
      Exception {
    String locker_status = "";
    DataCtlr dctlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    try {
      String qkr =
          "select lockerstatus from lockernmbrmaster where bank='" +
          escapeLiteral(bankCode) +
          "' and branch='" +
          escapeLiteral(branchCode) + "' and lockertype='" +
          escapeLiteral(lockerType) + "' and lockerno=" +
          lockerNo;
      RowSet rset = dctlr.getRowSet(qkr);
      rset.beforeFirst();
      if (rset.next()) {
        rset.beforeFirst();
        rset.first();
        locker_status = rset.getString(1);
      }
      else {
        throw new Exception(" No Details Fund For Lockertype=" + "'" +
                            lockerType + "'" +
                            " And Lockerno=" + lockerNo);
      }
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    finally {
      dctlr = null;
    }
    return locker_status;
  }

  /**
   * Returns the LckSystmParameter row of the branch. siexecute reads RentAdvModule, RentAdvScheme,
   * RentAdvAccountNo and RENTADVACCTISN from it to build the credit account of a rented locker.
   */
  public RowSet getLockerRented(String bankCode, String branchCode) throws
      Exception {
    RowSet rset = null;
    DataCtlr dctlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    try {
      String strKyr =
          "select RentAdvModule,RentAdvScheme,RentAdvAccountNo,RENTADVACCTISN,LockerImplemented "
          +
          "from LckSystmParameter where bank='" + escapeLiteral(bankCode) +
          "' and branch='" + escapeLiteral(branchCode) +
          "'";
      RowSet rsQuery = dctlr.getRowSet(strKyr);
      rsQuery.beforeFirst();
      if (rsQuery.next()) {
        rsQuery.beforeFirst();
        rset = rsQuery;
      }
      else {
        throw new Exception(" Locker Parameters Not Defined For Bank=" + "'" +
                            bankCode +
                            "'" + " And Branch=" + "'" + branchCode + "'");
      }
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    finally {
      dctlr = null;
    }
    return rset;
  }

  /**
   * Plain sum: a limit of 50,000 and a drawing power of 10,000 give 60,000.
   */
  public double getCreditSum(double creditlimit, double drawingPower) throws
      Exception {
    double crdAmount = 0.0;
    try {
      crdAmount = creditlimit + drawingPower;
    }
    finally {

    }
    return crdAmount;
  }

  public double getTotalVariableAmount(double maximumAmount, double amountDue)
      throws Exception {
    // Plain sum: a maximum of 1,000 and an amount due of 250 give 1,250.
    return maximumAmount + amountDue;

  }

  // Fixed amount plus as many whole interval amounts as fit in the rest of the total.
  public double getTotalAfterClacvariableAmount(double totalVariableAmt,
                                                double interfAmount,
                                                double intervAmount) throws
      Exception {
    double afterClacAmt = 0d;
    double avlAmt = 0d;
    long noOfInstall = 0;
    double balAmt = 0d;
    // The cast truncates toward zero. A total of 1,000, a fixed amount of 100 and an interval of
    // 250 give 900/250=3.6, so 3 instalments and a result of 100+750=850. A total below the fixed
    // amount gives a negative quotient: (50-100)/30=-1.67 truncates to -1, giving 70.
    noOfInstall = (long) ( (totalVariableAmt - interfAmount) / intervAmount);
    afterClacAmt = afterClacAmt + interfAmount + (intervAmount * noOfInstall);
    return afterClacAmt;
  }

  /**
   * Runs DataCtlr statement code 10326 with five positional values: the amount three times, the
   * date d and the account ISN. The types Vector names the type of each value at the same
   * position. doSIExecute calls it for the credit account of type O rows after inserting
   * transactions without authorisation.
   */
  public boolean updateAccountMasterForVarAfterCalc(double afterClacAmt,
      long isn, Date d) throws Exception {
    int rows = 0;
    DataCtlr rs = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
      String curdate = sdf.format(d);
      Vector types = new Vector();
      Vector values1 = new Vector();
      types.add("Double");
      types.add("Double");
      types.add("Double");
      types.add("Date");
      types.add("Long");

      values1.add(new Double(afterClacAmt));
      values1.add(new Double(afterClacAmt));
      values1.add(new Double(afterClacAmt));
      values1.add(d);
      values1.add(new Long(isn));

      // Both a zero row count and any exception from updateRecord end in the catch below, which
      // re-wraps them by message.
      rows = rs.updateRecord(10326, types, values1);
      if (rows == 0) {
        throw new EJBException("unable to update");
      }
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    finally {
      rs = null;
    }
    return true;
  }

  /**
   * Same five values as updateAccountMasterForVarAfterCalc, but with statement code 10327.
   * doSIExecute and processSiCharges apply it to the debit account ISN after inserting
   * transactions.
   */
  public boolean updateAccountMasterForVarAfterCalc1(double afterClacAmt,
      long isn, Date d) throws Exception {
    int rows = 0;

    DataCtlr rs = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
      String curdate = sdf.format(d);
      Vector types = new Vector();
      Vector values1 = new Vector();
      types.add("Double");
      types.add("Double");
      types.add("Double");
      types.add("Date");
      types.add("Long");

      values1.add(new Double(afterClacAmt));
      values1.add(new Double(afterClacAmt));
      values1.add(new Double(afterClacAmt));
      values1.add(d);
      values1.add(new Long(isn));

      rows = rs.updateRecord(10327, types, values1);
      if (rows == 0) {
        throw new EJBException("unable to update value in to account master");
      }
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    finally {
      rs = null;
    }
    return true;
  }

  /**
   * Adds lxferAmt to shadowbalcredit of the account in a single UPDATE. The amount enters the SQL
   * through Double.toString, so 12,345,678 is written as 1.2345678E7. A zero row count, as for an
   * unknown ISN, raises EJBException.
   */
  public boolean updateAccountMasterForShadowCredit(double lxferAmt, long isn) throws
      Exception {
    DataCtlr rs = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    try {
      String qrMasterUpdate =
          "update AccountMaster set shadowbalcredit=dmsf_nvldouble(shadowbalcredit,0)+" +
          lxferAmt + "  where accountisn=" + isn;
      int rows = rs.updateRecord(qrMasterUpdate);

      if (rows == 0) {
        throw new EJBException("unable to update shadow balance for credit");
      }

    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
    finally {
      rs = null;
    }
    return true;

  }

  /**
   * Debit counterpart: shadowDrAmt is added to shadowbaldebit in the same way, and a zero row
   * count raises EJBException.
   */
  public boolean updateAccountMasterForShadowDebit(double shadowDrAmt, long isn)
      throws Exception {
    DataCtlr rs = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    try {
      String qrMasterUpdate =
          "update AccountMaster set shadowbaldebit=dmsf_nvldouble(shadowbaldebit,0)+" +
          shadowDrAmt + "  where accountisn=" + isn;

      int rows = rs.updateRecord(qrMasterUpdate);
      if (rows == 0) {
        throw new EJBException("unable to update shadow balance for debit");
      }
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
    finally {
      rs = null;
    }
    return true;

  }

  /**
   * With var equal to 1 the result is drAmt minus priorityAmt, e.g. 800-300=500. Any other var
   * starts from 0 and gives the negative of priorityAmt, e.g. -300.
   */
  public double getPriorityAmount(long var, double drAmt,
                                  double priorityAmt) throws Exception {
    double acddAmt = 0d;
    try {
      if (var == 1) {
        acddAmt = drAmt - priorityAmt;
      }
      else {
        acddAmt = acddAmt - priorityAmt;

      }
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    return acddAmt;
  }

  /**
   * Reads multicurrency of the branch and returns true only for Y in either case; with several
   * rows the last value read decides.
   */
  public boolean getMultiExecute(String bank, String branch) throws Exception {
    DataCtlr rs = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    String isMulti = " ";
    try {
      String multiCurrency =
          "select multicurrency from branchparameters where bank='" +
          escapeLiteral(bank) +
          "' and branch='" + escapeLiteral(branch) + "'";
      RowSet rset = rs.getRowSet(multiCurrency);
      try {
        if (rset.next()) {

        }
        else {
          throw new Exception("No Record found");
        }
      }
      catch (Exception ex) {
        throw new EJBException(ex.getMessage());
      }
      rset.beforeFirst();
      while (rset.next()) {
        isMulti = rset.getString(1);
      }
      // A null column value makes equalsIgnoreCase fail with NullPointerException, which the catch
      // turns into EJBException.
      if (isMulti.equalsIgnoreCase("Y")) {
        return true;
      }
      else {
        return false;
      }
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
    finally {
      rs = null;
    }

  }

  /**
   * Returns basecurrency of the branch, the last row read winning; a missing row throws No Record
   * found before the loop.
   */
  public String getCurrencyExecute(String bank, String branch) throws Exception {
    DataCtlr rs = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    String baseCurrency = " ";
    try {
      String base =
          "select basecurrency from branchparameters where bank='" +
          escapeLiteral(bank) +
          "' and branch='" + escapeLiteral(branch) + "'";
      RowSet rset = rs.getRowSet(base);
      try {
        if (rset.next()) {

        }
        else {
          throw new Exception("No Record found");
        }
      }
      catch (Exception ex) {
        throw new EJBException(ex.getMessage());
      }
      rset.beforeFirst();
      while (rset.next()) {
        baseCurrency = rset.getString(1);
      }
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
    finally {
      rs = null;
    }
    return baseCurrency;
  }

	/**
	 * Same effect as escapeLiteral without a regular expression: each single quote is written
	 * twice, so a'b becomes a''b, and null returns null.
	 */
	private static String escapeQuotes(String value)
	{
		if(value == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(value.length());
		for(int k = 0; k < value.length(); k++) {
			char c = value.charAt(k);
			if(c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}
	/**
	 * Copies selected accountmaster columns of one account into a Hashtable, with numbers boxed as
	 * Long or Double. No row leaves the table empty instead of throwing. Hashtable rejects null
	 * values, so a null NameLong, FreezeCode, AccountStatus or CurrencyCode raises
	 * NullPointerException, which surfaces as EJBException.
	 */
	public Hashtable getAccountDetailsExecute(String bank,String branch,String module,String scheme ,String account)throws Exception
	{
		RowSet rsAccount = null;
		Hashtable htAccountDetails = new Hashtable();
		DataCtlr dataCtlr = null; 
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		try {
			rsAccount=dataCtlr.getRowSet("select AccountISN,CustomerISN,NameLong,LocalLedgerBalance,LklAvailBal,DrawingPower,FreezeCode,"
										 + "       FreezeAmount,AccountStatus,CurrencyCode,LjrBalForeign,AvlblBalFrgn"
										 + " from accountmaster where bank='"+escapeQuotes(bank)+"' and branch='"+escapeQuotes(branch)+"' and module='"+escapeQuotes(module)+"'"
										 + " and scheme='"+escapeQuotes(scheme)+"' and accountNo='"+escapeQuotes(account)+"'");
			rsAccount.beforeFirst();
			while(rsAccount.next()){
				htAccountDetails.put("AccountISN",new Long(rsAccount.getLong("AccountISN")));
				htAccountDetails.put("CustomerISN",new Long(rsAccount.getLong("CustomerISN")));
				htAccountDetails.put("NameLong",rsAccount.getString("NameLong"));
				htAccountDetails.put("LocalLedgerBalance",new Double(rsAccount.getDouble("LocalLedgerBalance")));
				htAccountDetails.put("LklAvailBal",new Double(rsAccount.getDouble("LklAvailBal")));
				htAccountDetails.put("DrawingPower",new Double(rsAccount.getDouble("DrawingPower")));
				htAccountDetails.put("FreezeCode",rsAccount.getString("FreezeCode"));
				htAccountDetails.put("FreezeAmount",new Double(rsAccount.getDouble("FreezeAmount")));
				htAccountDetails.put("AccountStatus",rsAccount.getString("AccountStatus"));
				htAccountDetails.put("CurrencyCode",rsAccount.getString("CurrencyCode"));
				htAccountDetails.put("LjrBalForeign",new Double(rsAccount.getDouble("LjrBalForeign")));
				htAccountDetails.put("AvlblBalFrgn",new Double(rsAccount.getDouble("AvlblBalFrgn")));
			}
		}catch (Exception e) {
				throw new EJBException(e.getMessage());	
		}
		finally {
			dataCtlr=null;
			rsAccount=null;
		}
		return htAccountDetails;	
	}
	/**
	 * Returns the LockerNmbrMaster fields of one locker in a Hashtable. Unlike
	 * getAccountDetailsExecute, a missing locker throws No Record found. A null DateOfHire or null
	 * text column cannot be stored in a Hashtable and ends in EJBException.
	 */
	public Hashtable getLockerNmbrExecute(String lockerType,int lockerNo,String bank,String branch)throws Exception
	{
		RowSet rsAccount = null;
		Hashtable htLockerDetails = new Hashtable();
		DataCtlr dataCtlr = null; 
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		try {
			rsAccount=dataCtlr.getRowSet("select  LockerType,LockerNo,KeyNo,LockerStatus,DateOfHire "
									   + " from LockerNmbrMaster where LockerType='"+escapeQuotes(lockerType)+"' and LockerNo="+lockerNo+" and bank='"+escapeQuotes(bank)+"' and branch='"+escapeQuotes(branch)+"'");
				
				try
				{
					if(rsAccount.next())
					{}
				else
				 {
					throw new Exception("No Record found");
				 }
			}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
				rsAccount.beforeFirst();
				while(rsAccount.next()){
				htLockerDetails.put("LockerType",rsAccount.getString("LockerType"));
				htLockerDetails.put("LockerNo",new Integer(rsAccount.getInt("LockerNo")));
				htLockerDetails.put("KeyNo",new Integer(rsAccount.getInt("KeyNo")));
				htLockerDetails.put("LockerStatus",rsAccount.getString("LockerStatus"));
				htLockerDetails.put("DateOfHire",rsAccount.getDate("DateOfHire"));
			}
		}catch (Exception e) {
				throw new EJBException(e.getMessage());	
		}
		finally {
			dataCtlr=null;
			rsAccount=null;
		}
		return htLockerDetails;	
	}
	/**
	 * Returns the staffconcession flag from LckHireRegister for the locker. siexecute passes it to
	 * getNoOfYearsExecute, where N selects the ordinary rent column. The default single space is
	 * replaced by the value of the last row read.
	 */
	public String getStaffConcessionExecute(String bank,String branch,int lockerNo,String lockerType)throws Exception
	{
		RowSet rsStaffConcession=null;
        DataCtlr dataCtlr=null;
		String strStaffconcession = " ";
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		try {
			rsStaffConcession = dataCtlr.getRowSet("select  staffconcession from LckHireRegister where bank='"+escapeQuotes(bank)+"'"
												 + " and branch='"+escapeQuotes(branch)+"' and LockerNo="+lockerNo+" and lockertype='"+escapeQuotes(lockerType)+"'");
				try
				{
					if(rsStaffConcession.next())
					{}
					else{
						throw new Exception("No Record found");
					}
				}
                    catch(Exception e)
                    {
                    	throw new EJBException(e.getMessage());
                    } 
				rsStaffConcession.beforeFirst();
			while(rsStaffConcession.next()){
				strStaffconcession =rsStaffConcession.getString("StaffCOncession");
			}
		}catch (Exception e) {
				throw new EJBException(e.getMessage());	
		}
		finally {
			dataCtlr=null;
			rsStaffConcession=null;
		}
		return strStaffconcession;	
	}
	
	/**
	 * Finds how many years a rent amount pays for. It takes the latest effectivedate in
	 * lockerratesmaster for the bank, then looks for the rate row of that date and locker type
	 * whose rent equals txnAmt exactly. StaffConcession N compares annualrent, and any other value
	 * compares annualrentstaff. For example, a type whose annualrent 1,500 has noofyears 1 returns
	 * 1 for txnAmt 1,500.
	 */
	public int getNoOfYearsExecute(double txnAmt,String StaffConcession,String bank,String branch,int lockerNo,String lockerType)throws Exception
	{
		RowSet rsNoOfYears=null;
        DataCtlr dataCtlr=null;
		int intNoOfYears = 0;
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		Date dt1 = null;
		try {
			// The maximum is taken over every rate row of the bank, whatever its branch or locker
			// type.
			rsNoOfYears = dataCtlr.getRowSet("select max(effectivedate) from lockerratesmaster where bank='"+escapeQuotes(bank)+"'");
				try
				{
					rsNoOfYears.next();
					dt1 = rsNoOfYears.getDate(1);
					
                }catch(Exception e)
                    {
                    	throw new EJBException(e.getMessage());
                    }
                    	SimpleDateFormat sdF = new SimpleDateFormat("dd-MMM-yyyy");
				
				// With no rate rows the maximum is NULL, dt1 stays null and format fails; the
				// outer catch reports that as EJBException.
				String date = sdF.format(dt1);
				String strReturn = " ";
				if(StaffConcession.equalsIgnoreCase("N")){	  
				 // txnAmt enters the SQL as a Java double literal such as 1500.0, so only an
				 // exactly equal stored rent matches.
				 strReturn = "select noofyears from lockerratesmaster " +
							" where EffectiveDate='"+date+"' and annualrent="+txnAmt+"" +
							" and bank='"+escapeQuotes(bank)+"' and lockertype='"+escapeQuotes(lockerType)+"'";
				}
				else{
					 strReturn = "select noofyears from lockerratesmaster " +
								" where EffectiveDate='"+date+"' and annualrentstaff="+txnAmt+"" +
								" and bank='"+escapeQuotes(bank)+"' and lockertype='"+escapeQuotes(lockerType)+"'";
				}
				rsNoOfYears=dataCtlr.getRowSet(strReturn);
				try
				{
					if(rsNoOfYears.next())
					{}
					else{
						throw new Exception("No Record found");
					}
                    	
				}catch(Exception e)
                    {
                    	throw new EJBException(e.getMessage());
                    }
				rsNoOfYears.beforeFirst();
			while(rsNoOfYears.next()){
				// With several matching rate rows the last one read gives the result.
				intNoOfYears =rsNoOfYears.getInt("noofyears");
			}
		}catch (Exception e) {
				throw new EJBException(e.getMessage());	
		}
		finally {
			dataCtlr=null;
			rsNoOfYears=null;
		}
		return intNoOfYears;	
	}
	/**
	 * Returns rentpaidtill of the locker's hire record, the last row read winning; a missing hire
	 * record throws No Record found.
	 */
	public java.sql.Date getLockerRentDate(String bank,String branch,String lockerType,int lockerNo)throws Exception
	{
		RowSet rsLockerRent=null;
        DataCtlr dataCtlr=null;
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		java.sql.Date dtRentPaid = null;
		try {
			rsLockerRent = dataCtlr.getRowSet("select rentpaidtill from lckhireregister where bank='"+escapeQuotes(bank)+"'"
											 + " and branch='"+escapeQuotes(branch)+"' and lockertype='"+escapeQuotes(lockerType)+"' and lockerno="+lockerNo+"");
					try
					{
						if(rsLockerRent.next())
						{}
						else{
							throw new Exception("No Record found");
						}
                    	
					}
					catch(Exception e)
                    {
                    	throw new EJBException(e.getMessage());
                    }
					rsLockerRent.beforeFirst();
					while(rsLockerRent.next()){
						dtRentPaid =rsLockerRent.getDate("rentpaidtill");
					}
					
		}catch (Exception e) {
				throw new EJBException(e.getMessage());	
            }
			finally{
				dataCtlr=null;
				rsLockerRent=null;
			}
			return dtRentPaid;	
	}
	
	/**
	 * Returns one annual rent of the locker from lockerratesmaster: concession Y reads annualRent
	 * and any other value reads annualRentStaff. The column is read by position, so the same
	 * getDouble(1) serves both queries.
	 */
	public double getLockerRent(String concession,String bank,String branch,String lockerType,int lockerNo)throws Exception
	{
		RowSet rsLockerRent=null;
        DataCtlr dataCtlr=null;
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		 String strLockerRent = " ";
		 double dbLockerRent = 0.0;
        
		try {
			if(concession.equalsIgnoreCase("Y"))
			{	
              strLockerRent =  "select annualRent from  lockerratesmaster where bank='"+escapeQuotes(bank)+"'"
              				+" and branch='"+escapeQuotes(branch)+"' and lockertype='"+escapeQuotes(lockerType)+"'"
              				+" and lockerno="+lockerNo+"";
			}
			else
			{
                strLockerRent = "select annualRentStaff from  lockerratesmaster where bank='"+escapeQuotes(bank)+"'"
                		    + " and branch='"+escapeQuotes(branch)+"' and lockertype='"+escapeQuotes(lockerType)+"'"
                		    + " and lockerno="+lockerNo+"";
			}
			rsLockerRent = dataCtlr.getRowSet( strLockerRent);
					 try
					 {
						if(rsLockerRent.next())
						{}
						else{
							throw new Exception("No record found");
						}	 	
					 }
                    catch(Exception e)
                    {
                    	throw new EJBException(e.getMessage());
                    }
                    
					rsLockerRent.beforeFirst();
			while(rsLockerRent.next()){
				dbLockerRent =rsLockerRent.getDouble(1);
			}
		}catch (Exception e) {
				throw new EJBException(e.getMessage());	
		}
		finally {
			dataCtlr=null;
			rsLockerRent=null;
		}
		return dbLockerRent;
		}
	/**
	 * Only the statement under code 10425 writes. It gets execDate, bank, branch, locker type and
	 * the locker number as a Long. doSIExecute passes the business date as putDate and the SI due
	 * date as execDate.
	 */
	public boolean updateLockerHireExecute(java.sql.Date putDate,String bank,String branch ,String lockerType,int lockerNo,java.sql.Date execDate)throws Exception
	{
		int i = 0;
		int intNoOfYearsQueried = 0;
		int intNoOfMonthsQueried = 0;
		int intNoOfDaysQueried = 0;
		String strNoofYears = " ";
		Date dtNoOfYears = null;
		DataCtlr dataCtlr = null;
		int intYear = 0;
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		try {
			try
				{
					System.out.println("  dtQueried= "+ putDate);
					intNoOfYearsQueried= putDate.getYear();
					System.out.println("  intNoOfYearsQueried= "+ intNoOfYearsQueried);
					intNoOfMonthsQueried= putDate.getMonth();
					System.out.println("  intNoOfMonthsQueried= "+ intNoOfMonthsQueried);
					intNoOfDaysQueried= putDate.getDate();
					System.out.println("  intNoOfDaysQueried= "+ intNoOfDaysQueried);
					intYear = 0; 
					// Year argument 0 of the deprecated constructor means 1900, so dtNoOfYears
					// keeps only the day and month of putDate, with the year set to 1900; the
					// result is formatted and printed only.
					dtNoOfYears = new Date(intYear,intNoOfMonthsQueried,intNoOfDaysQueried);
					System.out.println("  dtNoOfYears= "+ dtNoOfYears);
				
					SimpleDateFormat sdF = new SimpleDateFormat("dd-MMM-yyyy");
			    
					strNoofYears = sdF.format(dtNoOfYears);
					System.out.println("  strNoOfYears= "+ strNoofYears);
				}catch(Exception e)
				{
					throw new EJBException(e.getMessage());	
				}
				Vector rDataTypes1 = new Vector();
				Vector ragValues1 = new Vector();
				try {
					rDataTypes1.add("Date");
					rDataTypes1.add("String");	
					rDataTypes1.add("String");	
					rDataTypes1.add("String");
					rDataTypes1.add("Long");	
					ragValues1.add(execDate);
					ragValues1.add(bank);
					ragValues1.add(branch);
					ragValues1.add(lockerType);
					ragValues1.add(new Long(lockerNo));
					// The row count returned by updateRecord is not read, so the method returns
					// true even when no hire record matches.
					dataCtlr.updateRecord(10425, rDataTypes1, ragValues1);
				}catch (Exception e) {
						throw new EJBException(e.getMessage());	
				}
			}
			finally {
				dataCtlr=null;
			}
			return true;
		}
	/**
	 * Writes one LockerRentHistory row for rent paid by SI. It reads rentpaidtill and DateofHire
	 * of the hire record and derives the period: the start is the day after rentpaidtill, and the
	 * end is intNoOfYears later on that same day. rentPaid is written as both rentpaid and
	 * actualrent, and txnDate as both txndate and paiddate, with mode T and penal interest 0.
	 */
	public boolean insertLockerRentHistoryExecute(double rentPaid,String string,java.sql.Date receiptDate,String string1,String operatorId,java.sql.Date txnDate,String bank,String branch,String lockerType,int lockerNo,int intNoOfYears,java.sql.Date dtexecDate)throws Exception
	{
		
		int i = 0;
		java.sql.Date dtDateOfHire=null;
		int intNoOfYearsQueried = 0;
		int intTotal = 0;
		java.sql.Date newRentPaidTill = null;
		java.sql.Date dtRentpaidtill = null;
		java.sql.Date periodFromDate = null;
		java.sql.Date periodToDate = null;
		String strRentpaidtill = " ";
		String strPeriodFrom = " ";
		String strPeriodTo = " ";
		String strDateofHire = " ";
		String strHiredFrom = " ";
		String strPaidTill = " ";
		String strReceiptDate = " ";
        double dbPenalInterest = 0.0;
		DataCtlr dataCtlr = null;
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		try {
			RowSet rsLockerHistory = null;
			try
                    	{
							rsLockerHistory = dataCtlr.getRowSet("select rentpaidtill,DateofHire from lckHireregister where bank='"+escapeQuotes(bank)+"'"
															   + " and branch='"+escapeQuotes(branch)+"' and lockertype='"+escapeQuotes(lockerType)+"' and lockerno="+lockerNo);
                    		try
							{
								if( rsLockerHistory.next())
								{}
								else{
									throw new Exception("No record found");
								}
                    		}
                    		catch(Exception e)
                    		{
                    			throw new EJBException(e.getMessage());
                    		}
							 rsLockerHistory.beforeFirst();
			         while(rsLockerHistory.next()){
			            	  dtRentpaidtill=rsLockerHistory.getDate("rentpaidtill");
			            	  dtDateOfHire=rsLockerHistory.getDate("DateofHire");
			         }  
			         System.out.println("  dtQueried= "+ dtRentpaidtill);
			         // A hire record with a null rentpaidtill fails here with
			         // NullPointerException, which is reported as EJBException.
			         intNoOfYearsQueried= dtRentpaidtill.getYear();
			         System.out.println("  intNoOfYearsQueried= "+ intNoOfYearsQueried);
			         int intNoOfMonthsQueried= dtRentpaidtill.getMonth();
			         System.out.println("  intNoOfMonthsQueried= "+ intNoOfMonthsQueried);
			         int intNoOfDaysQueried= dtRentpaidtill.getDate();
			         System.out.println("  intNoOfDaysQueried= "+ intNoOfDaysQueried);
			         // Adding 1 to the day relies on Date normalisation: paid till 31 December
			         // gives a period starting 1 January of the next year; paid till 31 March with
			         // 2 years gives a period from 1 April to 1 April two years later.
			         periodFromDate = new Date(intNoOfYearsQueried,intNoOfMonthsQueried,(intNoOfDaysQueried +1));
					 periodToDate = new Date((intNoOfYearsQueried +intNoOfYears),intNoOfMonthsQueried,(intNoOfDaysQueried + 1));
					 intTotal  = +intNoOfYears +intNoOfYearsQueried;
					 System.out.println("  intTotal= "+ intTotal);
					 // newRentPaidTill is the old paid-till date moved on by intNoOfYears, e.g. 31
					 // March plus 2 years; it is formatted and printed, and is not part of the
					 // insert.
					 newRentPaidTill = new Date(intTotal,intNoOfMonthsQueried,intNoOfDaysQueried);
					 System.out.println("  dtRentpaidtill= "+ newRentPaidTill); 
					 SimpleDateFormat sdF = new SimpleDateFormat("dd-MMM-yyyy");
					 strRentpaidtill = sdF.format(newRentPaidTill);
					 System.out.println("  strRentpaidtill= "+ strRentpaidtill);  
					 strPeriodFrom= sdF.format(periodFromDate); 
					 strPeriodTo= sdF.format(periodToDate);
					 strPaidTill= sdF.format(dtRentpaidtill);
					 strHiredFrom= sdF.format(receiptDate);
					 strDateofHire= sdF.format(dtDateOfHire);
					 strReceiptDate= sdF.format(txnDate);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
					   
				 try{
					String strInsertQueries ="insert into LockerRentHistory" 
						  		  	         + " (bank,branch,lockertype,lockerno,dateofhire" 
						  		  	         + ",periodfrom,periodto,rentpaid,modeofpayment,operatorid,txndate,actualrent,penalintamount,paiddate)" 
						  		  	         + " values('"+escapeQuotes(bank)+"','"+escapeQuotes(branch)+"','"+escapeQuotes(lockerType)+"',"+lockerNo+",'"+strDateofHire+"','"+strPeriodFrom+"'" 
						  		  	         + ",'"+strPeriodTo+"',"+rentPaid+",'T','"+escapeQuotes(operatorId)+"','"+strReceiptDate+"',"+rentPaid+","+dbPenalInterest+",'"+strReceiptDate+"')";
					// A zero count from addNewRecord is turned into an EJBException, which the
					// catch re-wraps with the same message.
					i=dataCtlr.addNewRecord(strInsertQueries);
					if(i == 0)
					{
						throw new EJBException("problem occured while inserting");
					}
				}catch (Exception e) {
					 throw new EJBException(e.getMessage());	
	 			}
		}
		finally {
				dataCtlr=null;
	 	}
		return true;
	}
	/**
	 * Advances an SI detail after a successful execution. It reads the branch current day,
	 * computes the next execution number, moves execDate by the frequency and hands the values to
	 * statement code 10329. The seven values, in order, are: the execution number, the next date,
	 * the current day, siNo, remarks, operatorId and the AccountISN from htSIMaster.
	 */
	public boolean updateSiDetailExecute(Hashtable htSIMaster,java.sql.Date execDate,String frequency,long siNo,String remarks,String operatorId)throws Exception
	{
		String bank =(String)htSIMaster.get("Bank");
		String branch =(String) htSIMaster.get("Branch");
		// AccountISN must be present in htSIMaster as a Long; a missing key fails with
		// NullPointerException before any query runs.
		long debitAccountISN = ((Long)htSIMaster.get("AccountISN")).longValue();
		DataCtlr dataCtlr = null;
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		try {
					// getBranchRs returns a rewound RowSet, so first() is needed before Currentday
					// can be read.
					RowSet rsBranch = getBranchRs(bank,branch);
					rsBranch.first();
					java.sql.Date currentDate = rsBranch.getDate("Currentday");
					java.sql.Date nextExecutionDate =execDate;
					 
					// The maximum NoOfExecutions is taken for the SI and the account ISN; the
					// query matches that ISN against CRACCOUNTISN.
					RowSet rsNoExec =  dataCtlr.getRowSet("select max(NoOfExecutions) from sidetail where SINo="+siNo+" and CRACCOUNTISN="+debitAccountISN+"");
					 if(!rsNoExec.next()){
						throw new Exception("No record found");
					 }
					rsNoExec.beforeFirst();
					rsNoExec.first();
					// max over no rows gives NULL, which reads as 0, so the first execution is
					// numbered 1; a stored maximum of 4 gives 5.
					long noOfExecutions = rsNoExec.getLong(1) + 1;
					SimpleDateFormat sdF = new SimpleDateFormat("dd-MMM-yyyy");
					String curDay = sdF.format(currentDate);
					int year = nextExecutionDate.getYear();
					int months = nextExecutionDate.getMonth();
					int date = nextExecutionDate.getDate();
					// Each test is independent, and frequency holds a single code, so at most one
					// adjustment applies before the setters below.
					if(frequency.equalsIgnoreCase("D"))
					{
						date++;
					}
					if(frequency.equalsIgnoreCase("M"))
					{
						 months++;
					}
					if(frequency.equalsIgnoreCase("Q"))
					{
						months = months + 3;
					}
					if(frequency.equalsIgnoreCase("H"))
					{
						months = months + 6;
					}
					if(frequency.equalsIgnoreCase("Y"))
					{
						 year++;
					}
					// nextExecutionDate is the same object as the caller's execDate, so the
					// caller's date changes too. The setters normalise out-of-range fields one
					// step at a time: day, year, then month, so month 12 is January of the next
					// year. For example, 31-Jan-2024 with "M" sets month 1,
					// which gives 31 Feb, and that rolls forward to 02-Mar-2024.
					nextExecutionDate.setDate(date);
					nextExecutionDate.setYear(year);
					nextExecutionDate.setMonth(months);
					String newDate = sdF.format(nextExecutionDate);
					Vector rDataTypes1 = new Vector();
					Vector ragValues1 = new Vector();
					try {
						rDataTypes1.add("Long");
						rDataTypes1.add("Date");	
						rDataTypes1.add("Date");	
						rDataTypes1.add("Long");	
						rDataTypes1.add("String");	
						rDataTypes1.add("String");	
						rDataTypes1.add("Long");
						ragValues1.add(new Long(noOfExecutions));
						// The moved execDate object itself is passed as the next execution date.
						ragValues1.add(nextExecutionDate);
						ragValues1.add(currentDate);
						ragValues1.add(new Long(siNo));
						ragValues1.add(remarks);
						ragValues1.add(operatorId);
						ragValues1.add(new Long(debitAccountISN));
						// The row count is not read, so a detail row that matches nothing still
						// leads to true.
						dataCtlr.updateRecord(10329, rDataTypes1, ragValues1);
						
					}catch (Exception e) {
							throw new EJBException(e.getMessage());	
					}
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
		finally {
			dataCtlr=null;
		}
		return true;
	}
	/**
	 * Locker counterpart of updateSiDetailExecute. The execution count is read by SI number and
	 * LOCKERNO, execDate is moved in place by the same frequency rules, and statement code 10330
	 * receives the locker number where the other method passes the account ISN.
	 */
	public boolean updateSiDetailExecuteLocker(Hashtable htSIMaster,java.sql.Date execDate,String frequency,long lockerSINo,long lockerNo,String remarks,String operatorId)throws Exception
	{
		String bank =(String)htSIMaster.get("Bank");
		String branch =(String) htSIMaster.get("Branch");
		DataCtlr dataCtlr = null;
		dataCtlr = (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		try {
				RowSet rsBranch = getBranchRs(bank,branch);
				rsBranch.first();
				java.sql.Date currentDate = rsBranch.getDate("Currentday");
				java.sql.Date nextExecutionDate =execDate;
				RowSet rsNoExec =  dataCtlr.getRowSet("select max(NoOfExecutions) from sidetail where SINo="+lockerSINo+" and LOCKERNO="+lockerNo+"");
				if(!rsNoExec.next()){
					throw new Exception("No record found");
				}
				rsNoExec.beforeFirst();
				rsNoExec.first();
				// As in updateSiDetailExecute, a NULL maximum reads as 0 and gives execution
				// number 1.
				long noOfExecutions = rsNoExec.getLong(1) + 1;
				SimpleDateFormat sdF = new SimpleDateFormat("dd-MMM-yyyy");
				String curDay = sdF.format(currentDate);
				int year = nextExecutionDate.getYear();
				int months = nextExecutionDate.getMonth();
				int date = nextExecutionDate.getDate();
				// "D", "M", "Q", "H" and "Y" move the date here. Any other code leaves it
				// unchanged.
				if(frequency.equalsIgnoreCase("D"))
				{
					date++;
				}
				if(frequency.equalsIgnoreCase("M"))
				{
					 months++;
				}
				if(frequency.equalsIgnoreCase("Q"))
				{
					months = months + 3;
				}
				if(frequency.equalsIgnoreCase("H"))
				{
					months = months + 6;
				}
				if(frequency.equalsIgnoreCase("Y"))
				{
					 year++;
				}
				nextExecutionDate.setDate(date);
				nextExecutionDate.setYear(year);
				nextExecutionDate.setMonth(months);
				String newDate = sdF.format(nextExecutionDate);
				Vector rDataTypes1 = new Vector();
				Vector ragValues1 = new Vector();
				try
	 			{
					rDataTypes1.add("Long");
					rDataTypes1.add("Date");
					rDataTypes1.add("Date");
					rDataTypes1.add("Long");
					rDataTypes1.add("String");
					rDataTypes1.add("String");
					rDataTypes1.add("Long");
					ragValues1.add(new Long(noOfExecutions));
					ragValues1.add(nextExecutionDate);
					ragValues1.add(currentDate);
					ragValues1.add(new Long(lockerSINo));
					ragValues1.add(remarks);
					ragValues1.add(operatorId);
					ragValues1.add(new Long(lockerNo));
					dataCtlr.updateRecord(10330, rDataTypes1, ragValues1);
				}catch (Exception e) {
					throw new EJBException(e.getMessage());	
				}
			}
			catch (Exception e) {
				throw new EJBException(e.getMessage());
			}
			finally {
				dataCtlr=null;
			}
			return true;
		}

	/**
	 * Writes one SI status record from four Hashtables. The debit and credit account keys come
	 * first. Next come the numbers and amounts under SINo, SerialNo, BatchNo, AvailableBalance,
	 * LedgerBalance, Limit, ActionAmount and DrawingPower, and last PostingDate, Action and
	 * Reason. Every key that is unboxed must be present with the right type, or the cast fails
	 * before anything is written.
	 */
	public boolean insertSiStatusExecute(Hashtable htblDrParam,Hashtable htblCrParam,Hashtable htblSIDetails,Hashtable htblJSIPosting) throws Exception
	{
		System.out.println("htblDrParam="+htblDrParam);
		System.out.println("htblCrParam="+htblCrParam);
		String strCrBank=(String)htblCrParam.get("Bank");
		String strCrBranch=(String)htblCrParam.get("Branch");
		String strCrModule=(String)htblCrParam.get("Module");
		String strCrScheme=(String)htblCrParam.get("Scheme");
		String strCrAcctNo=(String)htblCrParam.get("AccountNo");
		long lngCrAcctISN=((Long)htblCrParam.get("AccountISN")).longValue();
		String strCrParticulars=(String)htblCrParam.get("Particulars");
		System.out.println("strCrParticulars="+strCrParticulars);

		String strDrBank=(String)htblDrParam.get("Bank");
		String strDrBranch=(String)htblDrParam.get("Branch");
		String strDrModule=(String)htblDrParam.get("Module");
		String strDrScheme=(String)htblDrParam.get("Scheme");
		String strDrAcctNo=(String)htblDrParam.get("AccountNo");
		long lngDrAcctISN=((Long)htblDrParam.get("AccountISN")).longValue();
		String strDrParticulars=(String)htblDrParam.get("Particulars");

		long lngSINo=((Long)htblSIDetails.get("SINo")).longValue();
			long lngSerialNo=((Long)htblSIDetails.get("SerialNo")).longValue();
		// BatchNo must be a Long even for Action N, where its value is removed from the record
		// later.
		long lngBatchNo=((Long)htblSIDetails.get("BatchNo")).longValue();
		double dblAvlBal=((Double)htblSIDetails.get("AvailableBalance")).doubleValue();
		double dblLedgerBal=((Double)htblSIDetails.get("LedgerBalance")).doubleValue();
		double dblLimit=((Double)htblSIDetails.get("Limit")).doubleValue();
		double dblActionAmt=((Double)htblSIDetails.get("ActionAmount")).doubleValue();
		double dblDraw=((Double)htblSIDetails.get("DrawingPower")).doubleValue();
		Date PostingDate=(Date)htblJSIPosting.get("PostingDate");
		String strAction=(String)htblJSIPosting.get("Action");
		// Only the Date object goes into the record; the formatted text of this line is not kept.
		new SimpleDateFormat("dd-MMM-yyyy").format(PostingDate);
		String strReason=(String)htblJSIPosting.get("Reason");
		// The 25 type names describe the 25 values added below position by position, so adding or
		// moving a value needs the same change in both Vectors.
		Vector vecDatatype=new Vector();
		Vector vecValues=new Vector();
		vecDatatype.add("Long");
		vecDatatype.add("Long");
		vecDatatype.add("Long");
		vecDatatype.add("Date");
		vecDatatype.add("String");
		vecDatatype.add("String");
		vecDatatype.add("String");
		vecDatatype.add("String");
		vecDatatype.add("String");
		vecDatatype.add("Long");
		vecDatatype.add("String");
		vecDatatype.add("String");
		vecDatatype.add("String");
		vecDatatype.add("String");
		vecDatatype.add("String");
		vecDatatype.add("String");
		vecDatatype.add("Long");
		vecDatatype.add("String");
		vecDatatype.add("Double");
		vecDatatype.add("Double");
		vecDatatype.add("Double");
		vecDatatype.add("Double");
		vecDatatype.add("Double");
		vecDatatype.add("String");
		vecDatatype.add("String");

		vecValues.add(new Long(lngSINo));
		vecValues.add(new Long(lngSerialNo));
		vecValues.add(new Long(lngBatchNo));
		vecValues.add(PostingDate);
		vecValues.add(strDrBank);
		vecValues.add(strDrBranch);
		vecValues.add(strDrModule);
		vecValues.add(strDrScheme);
		vecValues.add(strDrAcctNo);
		vecValues.add(new Long(lngDrAcctISN));
		vecValues.add(strDrParticulars);
		vecValues.add((strCrBank));
		vecValues.add((strCrBranch));
		vecValues.add((strCrModule));
		vecValues.add((strCrScheme));
		vecValues.add(strCrAcctNo);
		vecValues.add(new Long(lngCrAcctISN));
		vecValues.add(strCrParticulars);
		vecValues.add(new Double(dblActionAmt));
		vecValues.add(new Double(dblAvlBal));
		vecValues.add(new Double(dblLedgerBal));
		vecValues.add(new Double(dblLimit));
		vecValues.add(new Double(dblDraw));
		vecValues.add(strAction);
		vecValues.add(strReason);
		DataCtlrHome dtHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");				
		DataCtlr dtCntrl = dtHome.create();	
		int iRecordCode=10317;
		try
		{
			// Action N drops the BatchNo value and its type at position 2 and switches to
			// statement code 10318, so a failed execution is recorded without a batch number; any
			// other action uses 10317 with all 25 values.
			if(strAction.equals("N"))
			{
				vecValues.remove(2);
				vecDatatype.remove(2); 
				iRecordCode=10318;
			}	
			// A zero count becomes EJBException; an exception from addNewRecord itself propagates
			// unchanged.
			int cnt=dtCntrl.addNewRecord(iRecordCode,vecDatatype,vecValues);
			if(cnt==0)
			{
				throw new EJBException("records not inserted in to sistatus");
			}
		}
		finally
		{
			dtCntrl = null; 
			dtHome = null;
		}
		return true;
	}
	
	
						
/**
 * Inserts one LockerRentTxn row from four Hashtables. The first holds the account and OperatorID.
 * The second holds the dates plus TransactionStatus and TranGLAccountNo. The third holds the
 * serial, batch, transaction and locker numbers, the amount, penal interest and NoOfYears. The
 * fourth holds the cheque, particulars, reversal and payment-mode data.
 */
public boolean insertLockerRentTxn(Hashtable htblAccnt,Hashtable htblDate,Hashtable htblLockTran,Hashtable htblExtraData)throws Exception
	{
		//Accnt Details
		String strBank=(String)htblAccnt.get("Bank");
		String strBranch=(String)htblAccnt.get("Branch");
		String strModule=(String)htblAccnt.get("Module");
		String strScheme=(String)htblAccnt.get("Scheme");
		String strAcctNo=(String)htblAccnt.get("AccountNo");
		long lngAcctISN=((Long)htblAccnt.get("AccountISN")).longValue();
		String strOpID=(String)htblAccnt.get("OperatorID");
		
		//Dates Details
		Date dtTransfer=(Date)htblDate.get("TxnDate");
		Date dtAuthTime=(Date)htblDate.get("AuthoriseTime");
		Date dtCreated=(Date)htblDate.get("TimeCreated");
		Date dtEnter=(Date)htblDate.get("DateOfHire");
		
		//Formatting dates as strings for the insert statement
		
		java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("dd-MMM-yyyy");
		// Every date is formatted as dd-MMM-yyyy, so authorisedtime and timeentered receive only a
		// date. All five dates must be non-null, or formatting fails.
		String strTransfer = formatter.format(dtTransfer);
		String strAuthTime = formatter.format(dtAuthTime);
		String strCreated = formatter.format(dtCreated);
		String strEnter = formatter.format(dtEnter);
		
		String transactionStatus = (String)htblDate.get("TransactionStatus");
		String strTranGLAccountnO = (String)htblDate.get("TranGLAccountNo");
		
		//LockerRentTxn Details
		long lngSerialNo=((Long)htblLockTran.get("SerialNo")).longValue();
		long lngBatchNo=((Long)htblLockTran.get("BatchNo")).longValue();
		long lngTxnNo=((Long)htblLockTran.get("TxnNo")).longValue();
		double dblTxnAmount=((Double)htblLockTran.get("TxnAmount")).doubleValue();
		
		double dblPenalInterest=((Double)htblLockTran.get("PenalInterestAmount")).doubleValue();
		
		long lngLockerNo=((Long)htblLockTran.get("LockerNo")).longValue();
		String strLockerlType=(String)htblLockTran.get("LockerType");
		// NoOfYears must be a Long, which doSIExecute provides by boxing the int count of years.
		long intNoOfYears=((Long)htblLockTran.get("NoOfYears")).longValue();
		//ExtraData
		long lngTokenScroll=((Long)htblExtraData.get("TokenScroll")).longValue();
		long lngChequeNo=((Long)htblExtraData.get("ChequeNo")).longValue();
		Date dtChequeDate=(Date)htblExtraData.get("ChequeDate");				
		String strChequeDate = formatter.format(dtChequeDate);
		
		
		String strParticulars=(String)htblExtraData.get("Particulars");
		String strReversal=(String)htblExtraData.get("Reversal");
		String strPaymentMode=(String)htblExtraData.get("PaymentMode");
		// Text values pass through escapeSqlLiteral, which doubles quotes and writes a null as the
		// text null; numbers are concatenated in their Java string forms.
		String sql="insert into LockerRentTxn (" +
				"batchno,SerialNo,TxnNo,txndate,authorisedtime,txnamount,bank,branch,module," +
				
				"scheme,accountno,accountisn,tokenscroll,chequeno,chequedate,particulars," +
				
				"reversal,operatorid,tranglaccountno,timeentered,Lockertype,lockerno,dateofhire," +
				"paymentmode,noofyears,penalintamount,transactionstatus) " +
				"values("+lngBatchNo+","+lngSerialNo+","+lngTxnNo+",'"+strTransfer+"','"+strAuthTime+"'," +
				
				dblTxnAmount+",'"+escapeSqlLiteral(strBank)+"','"+escapeSqlLiteral(strBranch)+"','"+escapeSqlLiteral(strModule)+"','"+escapeSqlLiteral(strScheme)+"','" +
				
				escapeSqlLiteral(strAcctNo)+"',"+lngAcctISN+","+lngTokenScroll+","+lngChequeNo+",'"+strChequeDate+"','"+escapeSqlLiteral(strParticulars)+"'," +
				
				"'"+escapeSqlLiteral(strReversal)+"','"+escapeSqlLiteral(strOpID)+"','"+escapeSqlLiteral(strTranGLAccountnO)+"','"+strCreated+"','"+escapeSqlLiteral(strLockerlType)+"',"+
				lngLockerNo+",'"+strEnter+"','"+escapeSqlLiteral(strPaymentMode)+"',"+intNoOfYears+","
				+dblPenalInterest+",'"+escapeSqlLiteral(transactionStatus)+"')";
			
		DataCtlrHome dtHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");				
		DataCtlr dtCntrl = dtHome.create();	
		try
		{
			int res=dtCntrl.addNewRecord(sql);
		
			// Only the row count is checked here; an exception from addNewRecord propagates
			// unchanged.
			if(res==0)
			{
				throw new EJBException("records not inserted in to LockerRentTxn");
			}
		}
		finally
		{
			dtCntrl = null; 
			dtHome = null;
		}
		return true;
	}
					
					
	/**
	 * Adds a TRDR line to transfer batch TransBatchNo through BtchHdrCtlr for the account in
	 * htblExcessAcctDetails. It reads the scheme, account and branch rows of htblAccnt and asks
	 * BtchHdrCtlr whether the batch header must be inserted or updated. It then writes the header,
	 * and adds the line with the serial numbers the header call returns and the GL account ISN of
	 * the scheme. Amounts are in the branch base currency at rate 1.
	 */
	public void generateTransFirst(Hashtable htblAccnt, Hashtable htblExcessAcctDetails, Hashtable htblParams,String strOpID)throws Exception
	{
		String strBank=(String)htblAccnt.get("Bank");
		String strBranch=(String)htblAccnt.get("Branch");
		String strModule=(String)htblAccnt.get("Module");
		String strScheme=(String)htblAccnt.get("Scheme");
		String strAcctNo=(String)htblAccnt.get("AccountNo");
		((Long)htblAccnt.get("AccountISN")).longValue();
		
		// Each getter throws EJBException when its table has no matching row, so a missing scheme,
		// account or branch stops the posting before BtchHdrCtlr is called.
		RowSet rsScheme = getSchemeRs(strBank,strBranch,strModule,strScheme);
		RowSet rsAccount = getAcctRs(htblAccnt);
		RowSet rsBranchRs = getBranchRs(strBank,strBranch);
		rsAccount.beforeFirst();
		rsAccount.next();
		String strTxnCurrency = rsAccount.getString("CurrencyCode");
		
		String strCrBank=(String)htblExcessAcctDetails.get("Bank");
		String strCrBranch=(String)htblExcessAcctDetails.get("Branch");
		String strCrModule=(String)htblExcessAcctDetails.get("Module");
		String strCrScheme=(String)htblExcessAcctDetails.get("Scheme");
		String strCrAcctNo=(String)htblExcessAcctDetails.get("AccountNo");
		long lngCrAcctISN=((Long)htblExcessAcctDetails.get("AccountISN")).longValue();
		
		//Params
		long lngBatchNo=((Long)htblParams.get("TransBatchNo")).longValue();
		double dblTxnAmount=((Double)htblParams.get("InterestAmount")).doubleValue();
		String strParticulars=(String)htblParams.get("Particulars");
		
		double dblExchRate = 1.0;
		// With the exchange rate fixed at 1.0 the local equivalent equals the amount: 250.0 stays
		// 250.0.
		double dblLCYEqv = dblTxnAmount * dblExchRate;
		String strTxnIndicator="TRDR";     //transaction code
		long lngInstrNo = 0;
		Date dtChqDate = new Date(-1900,0,1);
		String strInstrType = "";
		int intSrNo = 0;
		String strExTran = "N";
		String strTranStatus = "E";
		double dblNotnlRate = 1.0;
		String strTxnType = "T";
		String strMsgID = "Y";
		String strCurrCode = "";
		String strUserId = strOpID;
		String strOfficerId = "";
		String strInUpdt = "";
		rsAccount.beforeFirst();
		rsBranchRs.beforeFirst(); 
		rsBranchRs.next(); 
		
		String strBaseCurr = rsBranchRs.getString("BaseCurrency"); 
		strCurrCode = strBaseCurr;
		java.sql.Date dtCurrentday = rsBranchRs.getDate("CURRENTDAY");
		rsBranchRs.beforeFirst(); 
		
		String strPBank  = strCrBank;
		String strPBranch = strCrBranch; 
	
		BtchHdrCtlrHome btchHdrCtlrHome = (BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr");
		BtchHdrCtlr btchHdrCtlr = btchHdrCtlrHome.create();	

	
		try
		{
			Hashtable htblResult = btchHdrCtlr.getTrfrHdrBatchDetails(lngBatchNo,strCrBank,strCrBranch);
			strInUpdt = (String)htblResult.get("strInUpdt"); 
			RowSet rsTxnHdr = (RowSet)htblResult.get("rsTxnHdr"); 
			// checkBatchCurrency compares the account currency with the base currency; the Complex
			// case name it returns selects the extra line keys below.
			String strTxnComplex = btchHdrCtlr.checkBatchCurrency(strTxnCurrency,strBaseCurr,strCurrCode); 
		
			
			Hashtable htblIn = null;
			// If not present in transbatchhdr then insert record
			htblIn = new Hashtable();
			if(strInUpdt.equals("I"))
			{
				htblIn.put("strAccBank",strCrBank);
				htblIn.put("strAccBranch",strCrBranch);
				htblIn.put("strTxnType",strTxnType);
				htblIn.put("strTxnIndicator",strTxnIndicator);
				htblIn.put("strTranStatus",strTranStatus);
				htblIn.put("strUserID",strUserId);
				htblIn.put("strOffrID",strOfficerId);
				htblIn.put("lngBatchNo",new Long(lngBatchNo));
				htblIn.put("dblTxnAmt",new Double(dblTxnAmount));
				htblIn.put("strCurrCode",strCurrCode);
				htblIn.put("strInstrType",strInstrType);
				htblIn.put("strTxnIndicator",strTxnIndicator);
				htblIn.put("dtCurrentday",dtCurrentday);
			} 
			else
			{
				htblIn.put("strAccBank",strCrBank);
				htblIn.put("strAccBranch",strCrBranch);
				htblIn.put("dblTxnAmt",new Double(dblTxnAmount));
				htblIn.put("lngBatchNo",new Long(lngBatchNo));
				htblIn.put("strTxnIndicator",strTxnIndicator);
				htblIn.put("strPrntBank",strPBank);
				htblIn.put("strPrntBranch",strPBranch);
			}
			
			// The false flag means the header row is not skipped; the returned table supplies the
			// credit, debit and key serial numbers used by the line.
			Hashtable htblAcHdDtTm = btchHdrCtlr.addCshTransBtchHdr(htblIn,strInUpdt,false);
			
			//we get crsrno,drsrno and max keyno
			int intCRSrNo = ((Integer)htblAcHdDtTm.get("intCRSrNo")).intValue();
			int intDRSrNo = ((Integer)htblAcHdDtTm.get("intDRSrNo")).intValue();
			int intKeyNo =  (((Integer)htblAcHdDtTm.get("intSrNo")).intValue());
									
			//Insert Record in TransBatchLn
			Hashtable htblLnParam = new Hashtable();
			htblLnParam.put("strAccBank",strCrBank);
			htblLnParam.put("strAccBranch",strCrBranch);
			htblLnParam.put("strAccModule",strCrModule);
			htblLnParam.put("strAccScheme",strCrScheme);
			htblLnParam.put("strAccAcctNo",strCrAcctNo);
			htblLnParam.put("lngAccAcctISN",new Long(lngCrAcctISN));
			
			htblLnParam.put("lngBatchNo",new Long(lngBatchNo));
			htblLnParam.put("strCurrCode",strCurrCode);
			htblLnParam.put("dtCurrentDay",dtCurrentday);
			htblLnParam.put("strInstrCurr",strCurrCode);		
			htblLnParam.put("dblTxnAmt",new Double(dblTxnAmount));
			htblLnParam.put("dblExRate",new Double(dblExchRate));
			htblLnParam.put("dblLCYEqv",new Double(dblLCYEqv));
			htblLnParam.put("intSrNo",new Integer(intKeyNo));
			htblLnParam.put("lngInstrNo",new Long(lngInstrNo));
			htblLnParam.put("dtChqDate",dtChqDate);
			htblLnParam.put("strTxnIndicator",strTxnIndicator);
			htblLnParam.put("strPartls",strParticulars);
			htblLnParam.put("strTranStatus",strTranStatus);
			htblLnParam.put("strExTran",strExTran);
			
			
			htblLnParam.put("strUserID",strUserId);
			htblLnParam.put("strOffrID",strOfficerId);
			htblLnParam.put("strTxnType",strTxnType);
			htblLnParam.put("intCRSrNo",new Integer(intCRSrNo));
			htblLnParam.put("intDRSrNo",new Integer(intDRSrNo));
			htblLnParam.put("intSrNo",new Integer(intKeyNo));
			
			htblLnParam.put("strPrntBank",strPBank);
			htblLnParam.put("strPrntBranch",strPBranch);
			
			htblLnParam.put("dblNotnlRate" , new Double(dblNotnlRate));
			
			// Each of Complex1 to Complex4 adds strInstrType; the notional rate is already in the
			// line from above, so a result outside these four only leaves strInstrType out.
			if(strTxnComplex.equals("Complex1"))
			{				
				htblLnParam.put("strInstrType",strInstrType);
			}
			else if(strTxnComplex.equals("Complex2"))
			{
				htblLnParam.put("strInstrType",strInstrType);
				htblLnParam.put("dblNotnlRate",new Double(dblNotnlRate));				
			}
			else if(strTxnComplex.equals("Complex3"))
			{
				htblLnParam.put("strInstrType",strInstrType);				
				htblLnParam.put("dblNotnlRate",new Double(dblNotnlRate));				
			}
			else if(strTxnComplex.equals("Complex4"))
			{
				htblLnParam.put("dblNotnlRate",new Double(dblNotnlRate));
				htblLnParam.put("strInstrType",strInstrType);				
			}
			
			rsScheme.first();
			// rsScheme is rewound when it arrives, so first() must run before GLACCOUNTISN can be
			// read.
			long lngGLAccountISN = rsScheme.getLong("GLACCOUNTISN");
			btchHdrCtlr.addCshTransBtchLn(htblLnParam,strTxnComplex,false,strTxnCurrency,strBaseCurr,strCurrCode,lngGLAccountISN);
		}
		finally
		{
			btchHdrCtlr = null;
			btchHdrCtlrHome = null;
		}
	}







/**
 * Posts a TRCR line for htblExcessAcctDetails, then runs statement code 7010 with the converted
 * amount and that account's ISN. It writes CurrCode (the currency of the htblAccnt account),
 * Indicator and ExceptionalTrans into the caller's htblParams, so those keys stay set for later
 * uses of the same table. htblParams must also hold ExRate and InterestAmount.
 */
public void generateTransSecondFor(Hashtable htblAccnt,Hashtable htblExcessAcctDetails,Hashtable htblParams,String strOpID)throws Exception
	{
		RowSet rsAccount = getAcctRs(htblAccnt);
		rsAccount.beforeFirst();
		rsAccount.next();
		String strTxnCurrency = rsAccount.getString("CurrencyCode");
				
		htblParams.put("CurrCode",strTxnCurrency);
		htblParams.put("Indicator","TRCR");
		htblParams.put("ExceptionalTrans","N");
		generateTrans(htblAccnt,htblExcessAcctDetails,htblParams,strOpID);
		long lngAccountISN = ((Long)htblExcessAcctDetails.get("AccountISN")).longValue();
		double dblExchRate = ((Double)htblParams.get("ExRate")).doubleValue();
		// The amount sent to code 7010 is InterestAmount times ExRate, e.g. 400 at rate 1.0 gives
		// 400.0; it and the ISN are passed as Strings with the lower-case type names double and
		// long.
		double dblTxnAmount = ((Double)htblParams.get("InterestAmount")).doubleValue() * dblExchRate; ;		
		Vector vecHoldValues = new Vector();
		Vector vecHoldTypes = new Vector();
		vecHoldTypes.add("double");
		vecHoldTypes.add("long");		
		vecHoldValues.add(String.valueOf(dblTxnAmount));
		vecHoldValues.add(String.valueOf(lngAccountISN));
		DataCtlrHome dtHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dtCntrl = dtHome.create();			
		try
		{
			// The row count of code 7010 is not read.
			dtCntrl.updateRecord(7010,vecHoldTypes,vecHoldValues); 
		}
		finally
		{
			dtHome = null; 
			dtCntrl = null; 
		}
	}








/**
 * Debit counterpart of generateTransSecondFor: Indicator TRDR, and statement code 7011 after the
 * batch line is added. doSIExecute and processSiCharges call it with the debit account table in
 * both account roles.
 */
public void generateTransFirstFor(Hashtable htblAccnt, Hashtable htblExcessAcctDetails, Hashtable htblParams,String strOpID)throws Exception
	{
		RowSet rsAccount = getAcctRs(htblAccnt);
		rsAccount.beforeFirst();
		rsAccount.next();
				
		htblParams.put("CurrCode",rsAccount.getString("CurrencyCode"));
		htblParams.put("Indicator","TRDR");
		htblParams.put("ExceptionalTrans","N");
		generateTrans(htblAccnt,htblExcessAcctDetails,htblParams,strOpID);
		long lngAccountISN = ((Long)htblExcessAcctDetails.get("AccountISN")).longValue();
		double dblTxnAmount = ((Double)htblParams.get("InterestAmount")).doubleValue() * ((Double)htblParams.get("ExRate")).doubleValue();				
		
		Vector vecHoldValues = new Vector();
		Vector vecHoldTypes = new Vector();
		vecHoldTypes.add("double");
		vecHoldTypes.add("long");		
		vecHoldValues.add(String.valueOf(dblTxnAmount));
		vecHoldValues.add(String.valueOf(lngAccountISN));
		
		DataCtlrHome dtHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dtCntrl = dtHome.create();
			
		try
		{
			dtCntrl.updateRecord(7011,vecHoldTypes,vecHoldValues); 
		}
		finally
		{
			dtHome = null; 
			dtCntrl = null; 
		}
	}





	/**
	 * Builds the transfer line values for the account in htblExcessAcntDetails and passes them to
	 * DebitTransCtlr.addTransferBatchHeader. The call uses batch TransBatchNo, the bank and branch
	 * of htblAccnt as parent bank and branch, and the flag A. htblParams must hold TransBatchNo,
	 * InterestAmount, Particulars, ExRate, CurrCode, Indicator and ExceptionalTrans;
	 * InstrumentCode and TxnType are optional.
	 */
	public void generateTrans(Hashtable htblAccnt, Hashtable htblExcessAcntDetails, Hashtable htblParams,String strOpID)throws Exception
	{
		
		//Account Details
		String strBank=(String)htblExcessAcntDetails.get("Bank");
		String strBranch=(String)htblExcessAcntDetails.get("Branch");
		String strModule=(String)htblExcessAcntDetails.get("Module");
		String strScheme=(String)htblExcessAcntDetails.get("Scheme");
		String strAcctNo=(String)htblExcessAcntDetails.get("AccountNo");
		long lngAccountISN = ((Long)htblExcessAcntDetails.get("AccountISN")).longValue();
		System.out.println("30JAN:------------- Got the htblAcc ----------------htblAcc="+htblAccnt);				
		
		// The parent bank and branch come from htblAccnt and can differ from those of the account
		// being posted.
		String strPBank=(String)htblAccnt.get("Bank");
		String strPBranch=(String)htblAccnt.get("Branch");
		
		//Params
		long lngBatchNo=((Long)htblParams.get("TransBatchNo")).longValue();
		double dblTxnAmount=((Double)htblParams.get("InterestAmount")).doubleValue();
		String strParticulars=(String)htblParams.get("Particulars");
		double dblExchRate = ((Double)htblParams.get("ExRate")).doubleValue();
		String strCurrCode = (String)htblParams.get("CurrCode"); 
		String strTxnIndicator=(String)htblParams.get("Indicator");     //transaction code
		String strExTran = (String)htblParams.get("ExceptionalTrans");
		String strInstrCode="";
		// Without InstrumentCode an empty code is sent.
		if(htblParams.get("InstrumentCode") != null)
			strInstrCode = (String)htblParams.get("InstrumentCode");
		
		Hashtable htblInUpdate = new Hashtable();
		
		htblInUpdate.put("strCurrencyCode",strCurrCode);
		htblInUpdate.put("Bank",strBank);
		htblInUpdate.put("Branch",strBranch);
		htblInUpdate.put("Module",strModule);
		htblInUpdate.put("Scheme",strScheme);
		htblInUpdate.put("AccountNo",strAcctNo);
		htblInUpdate.put("dblTxnAmount",new Double(dblTxnAmount));
		htblInUpdate.put("dblExchRate",new Double(dblExchRate));
		// The equivalent amount is InterestAmount times ExRate, e.g. 300 at 1.0 gives 300.0; the
		// same rate is also sent as the notional rate.
		htblInUpdate.put("dblEquiAmount",new Double(dblTxnAmount * dblExchRate)); 
		htblInUpdate.put("strTxnIndicator",strTxnIndicator);
		
		htblInUpdate.put("lngChequeNo",new Long(0));
		htblInUpdate.put("dtChequeDate",new Date(-1900,0,1));
		htblInUpdate.put("strInstrCode",strInstrCode);
		htblInUpdate.put("strParticulars",strParticulars);
		
		htblInUpdate.put("strExcptnlTxn",strExTran);		
		htblInUpdate.put("strTxnStatus","E");
		htblInUpdate.put("strUserID",strOpID);
		htblInUpdate.put("strOfficerID","");
		htblInUpdate.put("dblNotionalRate",new Double(dblExchRate));		
		
		// Without TxnType the line is posted as T.
		if(htblParams.get("TxnType") != null)
			htblInUpdate.put("strTxnType",(String)htblParams.get("TxnType"));
		else
			htblInUpdate.put("strTxnType","T");
		

		System.out.println("Values in htblInUpdate ===== "+htblInUpdate); 		 
		
		System.out.println("30jan:addTransferBatchHeader:Values in strPBranch===== "+strPBranch); 		 
		System.out.println("30jan:addTransferBatchHeader:Values in strPBank===== "+strPBank); 				
		System.out.println("Values in strAccBranch===== "+strBranch); 

		
		DebitTransCtlrHome debitTransCtlrHome=(DebitTransCtlrHome)EJBHomeCache.getHome("DebitTransCtlr");
		DebitTransCtlr debitTransCtlr=debitTransCtlrHome.create();
			
		try
		{
			debitTransCtlr.addTransferBatchHeader(strPBank,strPBranch,strScheme,lngAccountISN,htblInUpdate,lngBatchNo,strPBank,strPBranch,"A");
		}
		finally
		{
			debitTransCtlrHome=null;
			debitTransCtlr=null;			
		}
		
	}

	// doubles single quotes so a value cannot end its SQL string literal; null stays "null" as before
	private static String escapeSqlLiteral(String value)
	{
		return String.valueOf(value).replace("'", "''");
	}


	/**
	 *
	 * Posts the interest amount as a transfer credit (TRCR) to the given account.
	 *
	 * @param		htblScheme
	 * @param		htblAccount
	 * @param		htblOthers
	 * @exception	Exception
	 */
	public void generateTransSecond(Hashtable htblScheme, Hashtable htblAccount, Hashtable htblOthers, String UserId) throws Exception {
		String strSchBank=(String)htblScheme.get("Bank");
		String strSchBranch=(String)htblScheme.get("Branch");
		String strSchModule=(String)htblScheme.get("Module");
		String strSchScheme=(String)htblScheme.get("Scheme");
		String strSchAcctNo=(String)htblScheme.get("AccountNo");
		long lngSchAcctISN=((Long)htblScheme.get("AccountISN")).longValue();

		RowSet rsetScheme = getSchemeRs(strSchBank, strSchBranch, strSchModule, strSchScheme);
		RowSet rsetAcct=getAcctRs(htblScheme);
		RowSet rsetSysSetUp=getBranchRs(strSchBank,strSchBranch);

		rsetAcct.beforeFirst();
		rsetAcct.next();
		String strAcctCurrency=rsetAcct.getString("CurrencyCode");

		String strInstrType="";
		String strAccBank=(String)htblAccount.get("Bank");
		String strAccBranch=(String)htblAccount.get("Branch");
		String strAccModule=(String)htblAccount.get("Module");
		String strAccScheme=(String)htblAccount.get("Scheme");
		String strAccAcctNo=(String)htblAccount.get("AccountNo");
		long lngAccAcctISN=((Long)htblAccount.get("AccountISN")).longValue();
		long lngBatchNo = ((Long)htblOthers.get("TransBatchNo")).longValue();
		double dbTxnAmount=((Double)htblOthers.get("InterestAmount")).doubleValue();
		String strPartlars=(String)htblOthers.get("Particulars");
		double dbExRate=1;
		// The rate is fixed at 1, so the local equivalent equals the amount.
		double dbLCYEqvlnAmt=dbTxnAmount*dbExRate;
		Date dtCurrentDay;
		String strTxnIndcator="TRCR";
		long lngInstrNo=0;
		Date dtInstrDate=new java.sql.Date(-1900,0,1);
		String strSchemeName = "";
		int intSrNo=0;
		String strExTran = "N";
		String strTranStatus="E";
		double dblNotnlRate=1;
		String strTxnType="T";
		String strUpdateDailyTxn="Y";
		String strUserID=UserId;
		String strOffrID ="";

		rsetAcct.beforeFirst();
		rsetSysSetUp.beforeFirst();
		rsetSysSetUp.next();

		String strBaseCurrCode=rsetSysSetUp.getString("BaseCurrency");
		String strInstrCurrency=strBaseCurrCode;

		dtCurrentDay = rsetSysSetUp.getDate("CURRENTDAY");
		rsetSysSetUp.beforeFirst();


		String strPrntBank=strAccBank;
		String strPrntBranch=strAccBranch;
		Hashtable hstbTrfrHdrBatchDtls;
		BtchHdrCtlr btchHdrCtlr;
		BtchHdrCtlrHome btchHdrCtlrHome = (BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr");
		btchHdrCtlr = btchHdrCtlrHome.create();
		String strInUpdt;
		String strBatchCurrencyCase;
		RowSet rsTxnHdr;

		hstbTrfrHdrBatchDtls=btchHdrCtlr.getTrfrHdrBatchDetails(lngBatchNo, strAccBank, strAccBranch);
		strInUpdt=(String)hstbTrfrHdrBatchDtls.get("strInUpdt");
		rsTxnHdr=(RowSet)hstbTrfrHdrBatchDtls.get("rsTxnHdr");
		// checkBatchCurrency gets the currency of the htblScheme account, the base currency and
		// the instrument currency, which is the base currency here; its result picks the Complex
		// case for the line.
		strBatchCurrencyCase = btchHdrCtlr.checkBatchCurrency(strAcctCurrency,strBaseCurrCode,strInstrCurrency);

		String strBankNUpdateFlag=strInUpdt;

		// bSkipHdrRow is a local fixed at false, so the header table is built and the header is
		// written on every call.
		boolean bSkipHdrRow = false;
		Hashtable htbTxnHdrKeyVal=null;
		if(!bSkipHdrRow)
		{
			htbTxnHdrKeyVal=new Hashtable();

			//This keys is to update or insert into TxnHdr Table
			if(strInUpdt.equals("I")) {
				htbTxnHdrKeyVal.put("strAccBank", strAccBank);
				htbTxnHdrKeyVal.put("strAccBranch", strAccBranch);
				htbTxnHdrKeyVal.put("strTxnType", strTxnType);
				htbTxnHdrKeyVal.put("strTxnIndicator", strTxnIndcator);
				htbTxnHdrKeyVal.put("strTranStatus", strTranStatus);
				htbTxnHdrKeyVal.put("strUserID", strUserID);
				htbTxnHdrKeyVal.put("strOffrID", strOffrID);
				htbTxnHdrKeyVal.put("lngBatchNo", new Long(lngBatchNo));
				htbTxnHdrKeyVal.put("dblTxnAmt", new Double(dbTxnAmount));
				htbTxnHdrKeyVal.put("strCurrCode", strInstrCurrency);
				htbTxnHdrKeyVal.put("strInstrType", strInstrType);
				htbTxnHdrKeyVal.put("strTxnIndicator", strTxnIndcator);
				htbTxnHdrKeyVal.put("dtCurrentday", dtCurrentDay);
			}else {
				htbTxnHdrKeyVal.put("strAccBank", strAccBank);
				htbTxnHdrKeyVal.put("strAccBranch", strAccBranch);
				htbTxnHdrKeyVal.put("dblTxnAmt", new Double(dbTxnAmount));
				htbTxnHdrKeyVal.put("lngBatchNo", new Long(lngBatchNo));
				htbTxnHdrKeyVal.put("strTxnIndicator", strTxnIndcator);
				htbTxnHdrKeyVal.put("strPrntBank", strPrntBank);
				htbTxnHdrKeyVal.put("strPrntBranch", strPrntBranch);
			}

		}
		// strBankNUpdateFlag is the insert-or-update flag from getTrfrHdrBatchDetails, passed on
		// unchanged.
		Hashtable htblCSTxnHdr=btchHdrCtlr.addCshTransBtchHdr(htbTxnHdrKeyVal,strBankNUpdateFlag,bSkipHdrRow);
		int intCRSrNo=((Integer)htblCSTxnHdr.get("intCRSrNo")).intValue();
		int intDRSrNo=((Integer)htblCSTxnHdr.get("intDRSrNo")).intValue();
		intSrNo=((Integer)htblCSTxnHdr.get("intSrNo")).intValue();
		Hashtable htbTxnLnKeyVal=null;

		htbTxnLnKeyVal = new Hashtable();
		htbTxnLnKeyVal.put("strAccBank",strAccBank);
		htbTxnLnKeyVal.put("strAccBranch",strAccBranch);
		htbTxnLnKeyVal.put("strAccModule",strAccModule);
		htbTxnLnKeyVal.put("strAccScheme",strAccScheme);
		htbTxnLnKeyVal.put("strAccAcctNo",strAccAcctNo);
		htbTxnLnKeyVal.put("lngAccAcctISN",new Long(lngAccAcctISN));
		htbTxnLnKeyVal.put("lngBatchNo",new Long(lngBatchNo));
		htbTxnLnKeyVal.put("strCurrCode",strInstrCurrency);
		htbTxnLnKeyVal.put("dtCurrentDay",dtCurrentDay);
		htbTxnLnKeyVal.put("strInstrCurr",strInstrCurrency);
		htbTxnLnKeyVal.put("dblTxnAmt",new Double(dbTxnAmount));
		htbTxnLnKeyVal.put("dblExRate",new Double(dbExRate));
		htbTxnLnKeyVal.put("dblLCYEqv", new Double(dbLCYEqvlnAmt));
		htbTxnLnKeyVal.put("intSrNo",new Integer(intSrNo));
		htbTxnLnKeyVal.put("lngInstrNo",new Long(lngInstrNo));
		htbTxnLnKeyVal.put("dtChqDate",dtInstrDate);
		htbTxnLnKeyVal.put("strTxnIndicator",strTxnIndcator);
		htbTxnLnKeyVal.put("strPartls",strPartlars);
		htbTxnLnKeyVal.put("strTranStatus",strTranStatus);
		htbTxnLnKeyVal.put("strExTran",strExTran);
		htbTxnLnKeyVal.put("strUserID",strUserID);
		htbTxnLnKeyVal.put("strOffrID",strOffrID);
		htbTxnLnKeyVal.put("strTxnType",strTxnType);
		htbTxnLnKeyVal.put("intCRSrNo",new Integer(intCRSrNo));
		htbTxnLnKeyVal.put("intDRSrNo",new Integer(intDRSrNo));
		htbTxnLnKeyVal.put("intSrNo",new Integer(intSrNo));
		htbTxnLnKeyVal.put("strPrntBank",strPrntBank);
		htbTxnLnKeyVal.put("strPrntBranch",strPrntBranch);
		htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
		if(strBatchCurrencyCase.equals("Complex1"))
		{
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
		}
		else if(strBatchCurrencyCase.equals("Complex2"))
		{
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
			 htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
		}
		else if(strBatchCurrencyCase.equals("Complex3"))
		{
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
			 htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
		}
		else if(strBatchCurrencyCase.equals("Complex4"))
		{
			 htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
		}
		// rsetScheme is rewound when it arrives, so first() must run before GLACCOUNTISN is read
		// in the call below.
		rsetScheme.first();
		btchHdrCtlr.addCshTransBtchLn(htbTxnLnKeyVal,strBatchCurrencyCase,bSkipHdrRow,strAcctCurrency,strBaseCurrCode,strInstrCurrency,rsetScheme.getLong("GLACCOUNTISN"));
	}

	/**
	 * Same TRCR batch header and line flow as generateTransSecond, except that both currencies
	 * given to checkBatchCurrency are the branch base currency, and TxnType and InstrumentCode
	 * come from htblOthers. doSIExecute uses it for the credit leg of locker and instrument SIs,
	 * with the credit account table in both account roles.
	 */
	public void generateCreditIntChrg(Hashtable htblScheme, Hashtable htblAccount, Hashtable htblOthers, String UserId) throws Exception {
		String strSchBank=(String)htblScheme.get("Bank");
		String strSchBranch=(String)htblScheme.get("Branch");
		String strSchModule=(String)htblScheme.get("Module");
		String strSchScheme=(String)htblScheme.get("Scheme");
		String strSchAcctNo=(String)htblScheme.get("AccountNo");
		long lngSchAcctISN=((Long)htblScheme.get("AccountISN")).longValue();

		RowSet rsetScheme = getSchemeRs(strSchBank, strSchBranch, strSchModule, strSchScheme);
		RowSet rsetSysSetUp=getBranchRs(strSchBank,strSchBranch);

		rsetSysSetUp.beforeFirst();
		rsetSysSetUp.next();

		String strAccBank=(String)htblAccount.get("Bank");
		String strAccBranch=(String)htblAccount.get("Branch");
		String strAccModule=(String)htblAccount.get("Module");
		String strAccScheme=(String)htblAccount.get("Scheme");
		String strAccAcctNo=(String)htblAccount.get("AccountNo");
		long lngAccAcctISN=((Long)htblAccount.get("AccountISN")).longValue();
		String strCurrencyCode=rsetSysSetUp.getString("BaseCurrency");
		long lngBatchNo = ((Long)htblOthers.get("TransBatchNo")).longValue();
		double dbTxnAmount=((Double)htblOthers.get("InterestAmount")).doubleValue();
		String strPartlars=(String)htblOthers.get("Particulars");
		double dbExRate=1;
		double dbLCYEqvlnAmt=dbTxnAmount*dbExRate;
		Date dtCurrentDay;
		String strTxnIndcator="TRCR";
		long lngInstrNo=0;
		Date dtInstrDate=new java.sql.Date(-1900,0,1);
		String strSchemeName = "";
		int intSrNo=0;
		String strExTran = "N";
		String strTranStatus="E";
		double dblNotnlRate=1;
		System.out.println(" generateCreditIntChrg( "+" : htblOthers="+htblOthers);
		// TxnType goes into the line table without a condition, and a Hashtable rejects null, so
		// htblOthers must carry TxnType; InstrumentCode is needed whenever the header is inserted
		// or a Complex case applies.
		String strTxnType=(String)htblOthers.get("TxnType");
		System.out.println(" generateCreditIntChrg( "+" : strTxnType="+strTxnType);

			String strInstrType=(String)htblOthers.get("InstrumentCode");

		String strUpdateDailyTxn="Y";
		String strUserID=UserId;
		String strOffrID ="";

		// The branch row is read again here; BaseCurrency gives the same value as strCurrencyCode
		// above.
		rsetSysSetUp.beforeFirst();
		rsetSysSetUp.next();

		String strBaseCurrCode=rsetSysSetUp.getString("BaseCurrency");
		String strInstrCurrency=strBaseCurrCode;

		dtCurrentDay = rsetSysSetUp.getDate("CURRENTDAY");
		rsetSysSetUp.beforeFirst();


		String strPrntBank=strAccBank;
		String strPrntBranch=strAccBranch;
		Hashtable hstbTrfrHdrBatchDtls;
		BtchHdrCtlr btchHdrCtlr;
		BtchHdrCtlrHome btchHdrCtlrHome = (BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr");
		btchHdrCtlr = btchHdrCtlrHome.create();
		String strInUpdt;
		String strBatchCurrencyCase;
		RowSet rsTxnHdr;

		hstbTrfrHdrBatchDtls=btchHdrCtlr.getTrfrHdrBatchDetails(lngBatchNo, strAccBank, strAccBranch);
		strInUpdt=(String)hstbTrfrHdrBatchDtls.get("strInUpdt");
		rsTxnHdr=(RowSet)hstbTrfrHdrBatchDtls.get("rsTxnHdr");
		strBatchCurrencyCase = btchHdrCtlr.checkBatchCurrency(strCurrencyCode,strBaseCurrCode,strInstrCurrency);

		String strBankNUpdateFlag=strInUpdt;

		boolean bSkipHdrRow = false;
		Hashtable htbTxnHdrKeyVal=null;
		if(!bSkipHdrRow)
		{
			htbTxnHdrKeyVal=new Hashtable();

			//This keys is to update or insert into TxnHdr Table
			if(strInUpdt.equals("I"))
			{
				htbTxnHdrKeyVal.put("strAccBank", strAccBank);
				htbTxnHdrKeyVal.put("strAccBranch", strAccBranch);
				htbTxnHdrKeyVal.put("strTxnType", strTxnType);
				htbTxnHdrKeyVal.put("strTxnIndicator", strTxnIndcator);
				htbTxnHdrKeyVal.put("strTranStatus", strTranStatus);
				htbTxnHdrKeyVal.put("strUserID", strUserID);
				htbTxnHdrKeyVal.put("strOffrID", strOffrID);
				htbTxnHdrKeyVal.put("lngBatchNo", new Long(lngBatchNo));
				htbTxnHdrKeyVal.put("dblTxnAmt", new Double(dbTxnAmount));
				htbTxnHdrKeyVal.put("strCurrCode", strInstrCurrency);
				htbTxnHdrKeyVal.put("strInstrType", strInstrType);
				htbTxnHdrKeyVal.put("strTxnIndicator", strTxnIndcator);
				htbTxnHdrKeyVal.put("dtCurrentday", dtCurrentDay);
			}else
			{
				htbTxnHdrKeyVal.put("strAccBank", strAccBank);
				htbTxnHdrKeyVal.put("strAccBranch", strAccBranch);
				htbTxnHdrKeyVal.put("dblTxnAmt", new Double(dbTxnAmount));
				htbTxnHdrKeyVal.put("lngBatchNo", new Long(lngBatchNo));
				htbTxnHdrKeyVal.put("strTxnIndicator", strTxnIndcator);
				htbTxnHdrKeyVal.put("strPrntBank", strPrntBank);
				htbTxnHdrKeyVal.put("strPrntBranch", strPrntBranch);
			}

		}
		Hashtable htblCSTxnHdr=btchHdrCtlr.addCshTransBtchHdr(htbTxnHdrKeyVal,strBankNUpdateFlag,bSkipHdrRow);
		int intCRSrNo=((Integer)htblCSTxnHdr.get("intCRSrNo")).intValue();
		int intDRSrNo=((Integer)htblCSTxnHdr.get("intDRSrNo")).intValue();
		intSrNo=((Integer)htblCSTxnHdr.get("intSrNo")).intValue();
		Hashtable htbTxnLnKeyVal=null;

		htbTxnLnKeyVal = new Hashtable();
		htbTxnLnKeyVal.put("strAccBank",strAccBank);
		htbTxnLnKeyVal.put("strAccBranch",strAccBranch);
		htbTxnLnKeyVal.put("strAccModule",strAccModule);
		htbTxnLnKeyVal.put("strAccScheme",strAccScheme);
		htbTxnLnKeyVal.put("strAccAcctNo",strAccAcctNo);
		htbTxnLnKeyVal.put("lngAccAcctISN",new Long(lngAccAcctISN));
		htbTxnLnKeyVal.put("lngBatchNo",new Long(lngBatchNo));
		htbTxnLnKeyVal.put("strCurrCode",strInstrCurrency);
		htbTxnLnKeyVal.put("dtCurrentDay",dtCurrentDay);
		htbTxnLnKeyVal.put("strInstrCurr",strInstrCurrency);
		htbTxnLnKeyVal.put("dblTxnAmt",new Double(dbTxnAmount));
		htbTxnLnKeyVal.put("dblExRate",new Double(dbExRate));
		htbTxnLnKeyVal.put("dblLCYEqv", new Double(dbLCYEqvlnAmt));
		htbTxnLnKeyVal.put("intSrNo",new Integer(intSrNo));
		htbTxnLnKeyVal.put("lngInstrNo",new Long(lngInstrNo));
		htbTxnLnKeyVal.put("dtChqDate",dtInstrDate);
		htbTxnLnKeyVal.put("strTxnIndicator",strTxnIndcator);
		htbTxnLnKeyVal.put("strPartls",strPartlars);
		htbTxnLnKeyVal.put("strTranStatus",strTranStatus);
		htbTxnLnKeyVal.put("strExTran",strExTran);
		htbTxnLnKeyVal.put("strUserID",strUserID);
		htbTxnLnKeyVal.put("strOffrID",strOffrID);
		htbTxnLnKeyVal.put("strTxnType",strTxnType);
		htbTxnLnKeyVal.put("intCRSrNo",new Integer(intCRSrNo));
		htbTxnLnKeyVal.put("intDRSrNo",new Integer(intDRSrNo));
		htbTxnLnKeyVal.put("intSrNo",new Integer(intSrNo));
		htbTxnLnKeyVal.put("strPrntBank",strPrntBank);
		htbTxnLnKeyVal.put("strPrntBranch",strPrntBranch);
		htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
		if(strBatchCurrencyCase.equals("Complex1"))
		{
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
		}
		else if(strBatchCurrencyCase.equals("Complex2"))
		{
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
			 htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
		}
		else if(strBatchCurrencyCase.equals("Complex3"))
		{
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
			 htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
		}
		else if(strBatchCurrencyCase.equals("Complex4"))
		{
			 htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
		}
		rsetScheme.first();
			btchHdrCtlr.addCshTransBtchLn(htbTxnLnKeyVal,strBatchCurrencyCase,bSkipHdrRow,strCurrencyCode,strBaseCurrCode,strInstrCurrency,rsetScheme.getLong("GLACCOUNTISN"));
	}

	/**
	 * TRDR counterpart of generateCreditIntChrg, used for the debit leg of locker and instrument
	 * SIs. After the line is added it also runs statement code 7011 with the amount and the
	 * htblAccount ISN as Strings, as generateTransFirstFor does. The officer id sent is a single
	 * space.
	 */
	public void generateDebitIntChrg(Hashtable htblScheme, Hashtable htblAccount, Hashtable htblOthers, String UserId) throws Exception {
		String strSchBank=(String)htblScheme.get("Bank");
		String strSchBranch=(String)htblScheme.get("Branch");
		String strSchModule=(String)htblScheme.get("Module");
		String strSchScheme=(String)htblScheme.get("Scheme");
		String strSchAcctNo=(String)htblScheme.get("AccountNo");
		long lngSchAcctISN=((Long)htblScheme.get("AccountISN")).longValue();

		RowSet rsetScheme = getSchemeRs(strSchBank, strSchBranch, strSchModule, strSchScheme);
		RowSet rsetSysSetUp=getBranchRs(strSchBank,strSchBranch);

		rsetSysSetUp.beforeFirst();
		rsetSysSetUp.next();

		String strAccBank=(String)htblAccount.get("Bank");
		String strAccBranch=(String)htblAccount.get("Branch");
		String strAccModule=(String)htblAccount.get("Module");
		String strAccScheme=(String)htblAccount.get("Scheme");
		String strAccAcctNo=(String)htblAccount.get("AccountNo");
		long lngAccAcctISN=((Long)htblAccount.get("AccountISN")).longValue();
		String strCurrencyCode=rsetSysSetUp.getString("BaseCurrency");
		long lngBatchNo = ((Long)htblOthers.get("TransBatchNo")).longValue();
		double dbTxnAmount=((Double)htblOthers.get("InterestAmount")).doubleValue();
		String strPartlars=(String)htblOthers.get("Particulars");
		double dbExRate=1;
		double dbLCYEqvlnAmt=dbTxnAmount*dbExRate;
		Date dtCurrentDay;
		String strTxnIndcator="TRDR";
		long lngInstrNo=0;
		Date dtInstrDate=new java.sql.Date(-1900,0,1);
		String strSchemeName = "";
		int intSrNo=0;
		String strExTran = "N";
		String strTranStatus="E";
		double dblNotnlRate=1;
		System.out.println(" generateDebitIntChrg(  htblOthers: "+htblOthers);
		String strTxnType=(String)htblOthers.get("TxnType");
		System.out.println(" generateDebitIntChrg(  strTxnType: "+strTxnType);

			String strInstrType=(String)htblOthers.get("InstrumentCode");

		String strUpdateDailyTxn="Y";
		String strUserID=UserId;
		String strOffrID =" ";


		rsetSysSetUp.beforeFirst();
		rsetSysSetUp.next();

		String strBaseCurrCode=rsetSysSetUp.getString("BaseCurrency");
		String strInstrCurrency=strBaseCurrCode;

		dtCurrentDay = rsetSysSetUp.getDate("CURRENTDAY");
		rsetSysSetUp.beforeFirst();


		String strPrntBank=strAccBank;
		String strPrntBranch=strAccBranch;
		Hashtable hstbTrfrHdrBatchDtls;
		BtchHdrCtlr btchHdrCtlr;
		BtchHdrCtlrHome btchHdrCtlrHome = (BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr");
		btchHdrCtlr = btchHdrCtlrHome.create();
		DataCtlrHome dataClassHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dataClass = dataClassHome.create();
		String strInUpdt;
		String strBatchCurrencyCase;
		RowSet rsTxnHdr;

		hstbTrfrHdrBatchDtls=btchHdrCtlr.getTrfrHdrBatchDetails(lngBatchNo, strAccBank, strAccBranch);
		strInUpdt=(String)hstbTrfrHdrBatchDtls.get("strInUpdt");
		rsTxnHdr=(RowSet)hstbTrfrHdrBatchDtls.get("rsTxnHdr");
		strBatchCurrencyCase = btchHdrCtlr.checkBatchCurrency(strCurrencyCode,strBaseCurrCode,strInstrCurrency);

		String strBankNUpdateFlag=strInUpdt;

		boolean bSkipHdrRow = false;
		Hashtable htbTxnHdrKeyVal=null;
		if(!bSkipHdrRow) {
			htbTxnHdrKeyVal=new Hashtable();

			//This keys is to update or insert into TxnHdr Table
			if(strInUpdt.equals("I")) {
				htbTxnHdrKeyVal.put("strAccBank", strAccBank);
				htbTxnHdrKeyVal.put("strAccBranch", strAccBranch);
				htbTxnHdrKeyVal.put("strTxnType", strTxnType);
				htbTxnHdrKeyVal.put("strTxnIndicator", strTxnIndcator);
				htbTxnHdrKeyVal.put("strTranStatus", strTranStatus);
				htbTxnHdrKeyVal.put("strUserID", strUserID);
				htbTxnHdrKeyVal.put("strOffrID", strOffrID);
				htbTxnHdrKeyVal.put("lngBatchNo", new Long(lngBatchNo));
				htbTxnHdrKeyVal.put("dblTxnAmt", new Double(dbTxnAmount));
				htbTxnHdrKeyVal.put("strCurrCode", strInstrCurrency);
				htbTxnHdrKeyVal.put("strInstrType", strInstrType);
				htbTxnHdrKeyVal.put("strTxnIndicator", strTxnIndcator);
				htbTxnHdrKeyVal.put("dtCurrentday", dtCurrentDay);
			}else {
				htbTxnHdrKeyVal.put("strAccBank", strAccBank);
				htbTxnHdrKeyVal.put("strAccBranch", strAccBranch);
				htbTxnHdrKeyVal.put("dblTxnAmt", new Double(dbTxnAmount));
				htbTxnHdrKeyVal.put("lngBatchNo", new Long(lngBatchNo));
				htbTxnHdrKeyVal.put("strTxnIndicator", strTxnIndcator);
				htbTxnHdrKeyVal.put("strPrntBank", strPrntBank);
				htbTxnHdrKeyVal.put("strPrntBranch", strPrntBranch);
			}

		}
		Hashtable htblCSTxnHdr=btchHdrCtlr.addCshTransBtchHdr(htbTxnHdrKeyVal,strBankNUpdateFlag,bSkipHdrRow);
		int intCRSrNo=((Integer)htblCSTxnHdr.get("intCRSrNo")).intValue();
		int intDRSrNo=((Integer)htblCSTxnHdr.get("intDRSrNo")).intValue();
		intSrNo=((Integer)htblCSTxnHdr.get("intSrNo")).intValue();
		Hashtable htbTxnLnKeyVal=null;

		htbTxnLnKeyVal = new Hashtable();
		htbTxnLnKeyVal.put("strAccBank",strAccBank);
		htbTxnLnKeyVal.put("strAccBranch",strAccBranch);
		htbTxnLnKeyVal.put("strAccModule",strAccModule);
		htbTxnLnKeyVal.put("strAccScheme",strAccScheme);
		htbTxnLnKeyVal.put("strAccAcctNo",strAccAcctNo);
		htbTxnLnKeyVal.put("lngAccAcctISN",new Long(lngAccAcctISN));
		htbTxnLnKeyVal.put("lngBatchNo",new Long(lngBatchNo));
		htbTxnLnKeyVal.put("strCurrCode",strInstrCurrency);
		htbTxnLnKeyVal.put("dtCurrentDay",dtCurrentDay);
		htbTxnLnKeyVal.put("strInstrCurr",strInstrCurrency);
		htbTxnLnKeyVal.put("dblTxnAmt",new Double(dbTxnAmount));
		htbTxnLnKeyVal.put("dblExRate",new Double(dbExRate));
		htbTxnLnKeyVal.put("dblLCYEqv", new Double(dbLCYEqvlnAmt));
		htbTxnLnKeyVal.put("intSrNo",new Integer(intSrNo));
		htbTxnLnKeyVal.put("lngInstrNo",new Long(lngInstrNo));
		htbTxnLnKeyVal.put("dtChqDate",dtInstrDate);
		htbTxnLnKeyVal.put("strTxnIndicator",strTxnIndcator);
		htbTxnLnKeyVal.put("strPartls",strPartlars);
		htbTxnLnKeyVal.put("strTranStatus",strTranStatus);
		htbTxnLnKeyVal.put("strExTran",strExTran);
		htbTxnLnKeyVal.put("strUserID",strUserID);
		htbTxnLnKeyVal.put("strOffrID",strOffrID);
		htbTxnLnKeyVal.put("strTxnType",strTxnType);
		htbTxnLnKeyVal.put("intCRSrNo",new Integer(intCRSrNo));
		htbTxnLnKeyVal.put("intDRSrNo",new Integer(intDRSrNo));
		htbTxnLnKeyVal.put("intSrNo",new Integer(intSrNo));
		htbTxnLnKeyVal.put("strPrntBank",strPrntBank);
		htbTxnLnKeyVal.put("strPrntBranch",strPrntBranch);
		htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
		if(strBatchCurrencyCase.equals("Complex1"))
		{
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
		}
		else if(strBatchCurrencyCase.equals("Complex2"))
		{
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
			 htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
		}
		else if(strBatchCurrencyCase.equals("Complex3"))
		{
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
			 htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
		}
		else if(strBatchCurrencyCase.equals("Complex4"))
		{
			 htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
		}
		rsetScheme.first();
			btchHdrCtlr.addCshTransBtchLn(htbTxnLnKeyVal,strBatchCurrencyCase,bSkipHdrRow,strCurrencyCode,strBaseCurrCode,strInstrCurrency,rsetScheme.getLong("GLACCOUNTISN"));

			Vector vdataTypes = new Vector();
			Vector vdataValues = new Vector();
			vdataTypes.add("double");
			vdataTypes.add("long");
			vdataValues.add(String.valueOf(dbTxnAmount));
			vdataValues.add(String.valueOf(lngAccAcctISN));
			System.out.println(" debit 3446dataClass.updateRecord(7011 ,"+vdataTypes+" ,"+vdataValues);
			// The row count of code 7011 is not read.
			dataClass.updateRecord(7011, vdataTypes, vdataValues);

	}


    /**
     * Marks the given transaction batch as authorised by the system.
     */
    public void authUpdateTrans(Hashtable hshtbl) throws Exception {
        // Authorises batch lngTxnBatchNo with two updates. Statement code 10328 receives SYS, A, a
        // timestamp from DateUtil.getTimestamp of the business date, RemoteBranch, the strBank and
        // strBranch values, the batch number and the date. Code 1012 receives the same values
        // without the timestamp and RemoteBranch. doSIExecute and processSiCharges call this after
        // writing the transaction numbers into TransferDetail.
        String strMakerAuthorised = "SYS";
        String strRecordAuthorised = "A";
        String strMaker = (String) hshtbl.get("strBank");
        String strAuthorizer = (String) hshtbl.get("strBranch");
        long lngNewTxnNo = ((Long) hshtbl.get("lngTxnBatchNo")).longValue();
        Date dtCurrentDay = (Date) hshtbl.get("dtCurrentDate");
        String strRemoteBranch = (String) hshtbl.get("RemoteBranch");

        StringBuffer sbAuthPendingFlag = new StringBuffer();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String strD = sdf.format(dtCurrentDay);
        sdf.applyPattern("hh:mm:ss");
        java.util.Date dtNow = new java.util.Date();

        // The record timestamp is derived from the business date passed in, through
        // DateUtil.getTimestamp.
        Timestamp tsAuthTimeStamp = DateUtil.getTimestamp(dtCurrentDay);
        sbAuthPendingFlag.append(strD).append(" ").append(sdf.format(dtNow));

        Vector vecUpdateVals = new Vector();
        Vector vecUpdateTypes = new Vector();

        vecUpdateVals.add(strMakerAuthorised);
        vecUpdateTypes.add("String");

        vecUpdateVals.add(strRecordAuthorised);
        vecUpdateTypes.add("String");

        vecUpdateVals.add(tsAuthTimeStamp);
        vecUpdateTypes.add("Timestamp");

        vecUpdateVals.add(strRemoteBranch);
        vecUpdateTypes.add("String");

        vecUpdateVals.add(strMaker);
        vecUpdateTypes.add("String");

        vecUpdateVals.add(strAuthorizer);
        vecUpdateTypes.add("String");

        vecUpdateVals.add(new Long(lngNewTxnNo));
        vecUpdateTypes.add("Long");

        vecUpdateVals.add(dtCurrentDay);
        vecUpdateTypes.add("Date");

        DataCtlrHome datactlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr datactlr = datactlrHome.create();

        try {

            // Neither row count is read; an exception from 10328 propagates and 1012 then does not
            // run.
            datactlr.updateRecord(10328, vecUpdateTypes, vecUpdateVals);

            vecUpdateVals = new Vector();
            vecUpdateTypes = new Vector();

            vecUpdateVals.add(strMakerAuthorised);
            vecUpdateTypes.add("String");

            vecUpdateVals.add(strRecordAuthorised);
            vecUpdateTypes.add("String");

            vecUpdateVals.add(strMaker);
            vecUpdateTypes.add("String");

            vecUpdateVals.add(strAuthorizer);
            vecUpdateTypes.add("String");

            vecUpdateVals.add(new Long(lngNewTxnNo));
            vecUpdateTypes.add("Long");

            vecUpdateVals.add(dtCurrentDay);
            vecUpdateTypes.add("Date");

            datactlr.updateRecord(1012, vecUpdateTypes, vecUpdateVals);

        } finally {
            datactlrHome = null;
            datactlr = null;
        }

    }

    /**
     * Writes a credit and a debit record with statement code 10325. alstParam holds the debit
     * account table at 0 and the credit account table at 1. It may also hold an instrument code at
     * 2 and references at 3 and 4; the credit record takes the reference at 4 and the debit record
     * the one at 3. htblTxnNos must hold TxnNo0 for the credit and TxnNo1 for the debit, as Longs.
     */
    public boolean insertTransactions(ArrayList alstParam, double dblTxnAmount, String strTransRefPassed, Hashtable htblTxnNos) throws Exception {
        System.out.println("alstParam>>" + alstParam);
        System.out.println("htblTxnNos>>" + htblTxnNos);

        Hashtable htblCredit = (Hashtable) alstParam.get(1);
        String strBankCredit = (String) htblCredit.get("Bank");
        String strBranchCredit = (String) htblCredit.get("Branch");
        String strModuleCredit = (String) htblCredit.get("Module");
        String strSchemeCredit = (String) htblCredit.get("Scheme");
        String strAcctNoCredit = (String) htblCredit.get("AccountNo");
        long lngAccISNCredit = ((Long) htblCredit.get("AccountISN")).longValue();
        String strInstCode = "";

        // A blank or whitespace-only entry at position 2 leaves the instrument code empty;
        // otherwise the untrimmed value is used.
        if (alstParam.size() >= 3) {
            String strTemp = ((String) alstParam.get(2)).trim();
            if (!strTemp.equals("")) {
                strInstCode = (String) alstParam.get(2);
            }
        }

        System.out.println("alstParam+++" + alstParam);
        Hashtable htblDebit = (Hashtable) alstParam.get(0);
        String strBankDebit = (String) htblDebit.get("Bank");
        String strBranchDebit = (String) htblDebit.get("Branch");
        String strModuleDebit = (String) htblDebit.get("Module");
        String strSchemeDebit = (String) htblDebit.get("Scheme");
        String strAcctNoDebit = (String) htblDebit.get("AccountNo");
        long lngAccISNDebit = ((Long) htblDebit.get("AccountISN")).longValue();

        RowSet rsAcct = getAcctRs(htblDebit);

        rsAcct.beforeFirst();
        rsAcct.next();

        String strCurCodeDebit = rsAcct.getString("CurrencyCode");
        double dblBalance = rsAcct.getDouble("localledgerbalance");
        double dblTxnAmt = 0.0;
        double dblCrBalance = 0.0;
        double dblConvertBuyRate = 0.0;
        // The credit balance after posting is its ledger balance plus the amount, e.g. 1,000 + 250
        // = 1,250; any failure reading the credit account is swallowed and leaves 0.
        try {
            RowSet rsAcctCredit = getAcctRs(htblCredit);

            rsAcctCredit.beforeFirst();
            rsAcctCredit.next();

            dblCrBalance = rsAcctCredit.getDouble("localledgerbalance");

            dblCrBalance = dblCrBalance + dblTxnAmount;
        } catch (Exception eo) {
        }

        System.out.println("Credit Balance dblCrBalance == " + dblCrBalance);

        // get current branch business date
        RowSet rsBranch = getBranchRs(strBankDebit, strBranchDebit);

        rsBranch.beforeFirst();

        rsBranch.next();

        String strBaseCurrency = rsBranch.getString("BaseCurrency");
        // The business date and base currency come from the debit branch, while both records carry
        // the credit branch in their last value.
        Date dtBusinessDateUtil = rsBranch.getDate("CurrentDay");

        SimpleDateFormat sdfddMMMyyyy = new SimpleDateFormat("dd-MMM-yyyy");

        String strBusinessDate = sdfddMMMyyyy.format(dtBusinessDateUtil);

        long lngCreditTxnNo = 0;
        long lngDebitTxnNo = 0;
        try {
            System.out.println("NOT htblTxnNos = " + htblTxnNos);
            lngCreditTxnNo = ((Long) htblTxnNos.get("TxnNo0")).longValue();
            lngDebitTxnNo = ((Long) htblTxnNos.get("TxnNo1")).longValue();

        } catch (Exception ex) {
            System.out.println("exep=" + ex.getMessage());
            throw new EJBException("" + ex.getMessage());
        }

        double dblLocalCrAmount = 0.0;
        double dblTransRate = 0.0;
        String strTransCurCode = "";

        String strInstCodeCredit = strInstCode;
        System.out.println("strInstCode:::::" + strInstCode);
        int instSeq = 0;
        Date clearingDate = new Date(-1899, -11, -30);
        sdfddMMMyyyy.format(clearingDate);

        // Rate, currency and local amount are set only when the debit account's currency equals
        // the base currency, ignoring case: 500 in base currency gives rate 1.0 and local amount
        // 500. Otherwise they stay 0.0, the empty string and 0.0.
        if (strBaseCurrency.equalsIgnoreCase(strCurCodeDebit)) {
            dblTransRate = 1.0;
            strTransCurCode = strBaseCurrency;
            dblLocalCrAmount = dblTxnAmount * dblTransRate;
        }

        rsAcct.getDouble("LocalLedgerBalance");

        String strCreditTxnType = "TRCR";
        String strDebitTxnType = "TRDR";
        String strCrntTempActFlag = "N";
        String strCrntBatchActFlag = "N";
        System.out.println("alstParam>>>>>>" + alstParam);
        String strMakerRef = "";
        String strAuthrRef = "";
        // The references are read only when the list has at least five entries; otherwise both
        // stay empty.
        if (alstParam.size() >= 5) {
            strAuthrRef = (String) alstParam.get(3);
            strMakerRef = (String) alstParam.get(4);
        }

        SimpleDateFormat stf = new SimpleDateFormat("hh:mm:ss a");

        java.util.Date juDate = new java.util.Date();
        String strJuDate = stf.format(juDate);

        StringBuffer sbTimeStamp = new StringBuffer();
        sbTimeStamp.append(strBusinessDate).append(" ").append(strJuDate);

        Timestamp tsTxnTimeStamp = DateUtil.getTimestamp(dtBusinessDateUtil);

        String strTxnLibelle = "";

        // Insert into transaction
        Vector vecTxnCols = new Vector();
        Vector vecTxnVals = new Vector();

        // The 25 type names serve both records, which share one layout, so the values must be
        // added in exactly this order each time.
        vecTxnCols.add("Long"); //0
        vecTxnCols.add("Date"); //1
        vecTxnCols.add("Date");
        vecTxnCols.add("String");
        vecTxnCols.add("String");
        vecTxnCols.add("String");
        vecTxnCols.add("String");
        vecTxnCols.add("String");
        vecTxnCols.add("Long");
        vecTxnCols.add("String");
        vecTxnCols.add("Double");
        vecTxnCols.add("Double");
        vecTxnCols.add("Double");
        vecTxnCols.add("String");
        vecTxnCols.add("Long");
        vecTxnCols.add("Date");
        vecTxnCols.add("String");
        vecTxnCols.add("String");
        vecTxnCols.add("Double");
        vecTxnCols.add("String");
        vecTxnCols.add("String");
        vecTxnCols.add("String");
        vecTxnCols.add("Date");
        vecTxnCols.add("Timestamp");
        vecTxnCols.add("String");

        vecTxnVals.add(new Long(lngCreditTxnNo)); // 0
        vecTxnVals.add(dtBusinessDateUtil);
        vecTxnVals.add(dtBusinessDateUtil);
        vecTxnVals.add(strBankCredit);
        vecTxnVals.add(strBranchCredit);
        vecTxnVals.add(strModuleCredit);
        vecTxnVals.add(strSchemeCredit);
        vecTxnVals.add(strAcctNoCredit);
        vecTxnVals.add(new Long(lngAccISNCredit));
        vecTxnVals.add(strTransCurCode);
        vecTxnVals.add(new Double(dblTxnAmount));
        vecTxnVals.add(new Double(dblTransRate));
        vecTxnVals.add(new Double(dblLocalCrAmount));
        vecTxnVals.add(strInstCodeCredit);
        vecTxnVals.add(new Long(instSeq));
        vecTxnVals.add(clearingDate);
        vecTxnVals.add(strCreditTxnType); //Txn Type
        vecTxnVals.add(strMakerRef);
        vecTxnVals.add(new Double(dblCrBalance));
        vecTxnVals.add(strTransRefPassed);
        vecTxnVals.add(strCrntTempActFlag);
        vecTxnVals.add(strCrntBatchActFlag);
        vecTxnVals.add(dtBusinessDateUtil);
        vecTxnVals.add(tsTxnTimeStamp);
        // The credit branch is written as the last value of the credit record here and of the
        // debit record below.
        vecTxnVals.add(strBranchCredit);

        DataCtlrHome datactlrHome = (DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr");
        DataCtlr datactlr = datactlrHome.create();

        try {

            // add to transaction for the credit account
            int intVal1 = datactlr.addNewRecord(10325, vecTxnCols, vecTxnVals);

            // The debit balance after posting is its ledger balance minus the amount, e.g. 10,000
            // - 2,500 = 7,500.
            double dblDrBalance = dblBalance - dblTxnAmount;

            System.out.println("Debit dblBalance == " + dblDrBalance);

            // The value Vector is reused; clearing it and re-adding in the same order keeps
            // vecTxnCols valid for the debit record.
            vecTxnVals.clear();
            vecTxnVals.add(new Long(lngDebitTxnNo));
            vecTxnVals.add(dtBusinessDateUtil);
            vecTxnVals.add(dtBusinessDateUtil);
            vecTxnVals.add(strBankDebit);
            vecTxnVals.add(strBranchDebit);
            vecTxnVals.add(strModuleDebit);
            vecTxnVals.add(strSchemeDebit);
            vecTxnVals.add(strAcctNoDebit);
            vecTxnVals.add(new Long(lngAccISNDebit));
            vecTxnVals.add(strTransCurCode);
            vecTxnVals.add(new Double(dblTxnAmount));
            vecTxnVals.add(new Double(dblTransRate));
            vecTxnVals.add(new Double(dblLocalCrAmount));
            vecTxnVals.add(strInstCodeCredit);
            vecTxnVals.add(new Long(instSeq));
            vecTxnVals.add(clearingDate);
            vecTxnVals.add(strDebitTxnType); //Txn Type
            vecTxnVals.add(strAuthrRef);
            vecTxnVals.add(new Double(dblDrBalance));
            vecTxnVals.add(strTransRefPassed);
            vecTxnVals.add(strCrntTempActFlag);
            vecTxnVals.add(strCrntBatchActFlag);
            vecTxnVals.add(dtBusinessDateUtil);
            vecTxnVals.add(tsTxnTimeStamp);
            vecTxnVals.add(strBranchCredit);

            // add to transaction for the debit account
            int intVal2 = datactlr.addNewRecord(10325, vecTxnCols, vecTxnVals);

            // Both inserts have run before either count is checked, so a failed credit insert is
            // reported only after the debit insert has been attempted.
            if (intVal1 == 0) {
                throw new EJBException(
                        "INSERTION IN TO TRANSACTION FAILED FOR CREDIT");
            }

            if (intVal2 == 0) {
                throw new EJBException(
                        "INSERTION IN TO TRANSACTION FAILED FOR DEBIT");
            }

        } finally {
            datactlrHome = null;
            datactlr = null;
        }

        return true;
    }

/*
 * Bean implementation class for Enterprise Bean: SIExecuteCtlr
 */

	public void doSIExecute(ArrayList alstSI)
			throws Exception  {

		System.out.println(" 3665 30jan:inside SIExcuteCtlrEJB.doSIExecute alstSI="
				+ alstSI);

		String strSIType = (String) alstSI.get(0);
		double dblLocalAvailableBalance = ((Double) alstSI.get(1))
				.doubleValue();
		double dblMaxAmount = ((Double) alstSI.get(2)).doubleValue();
		Hashtable htbl1 = (Hashtable) alstSI.get(3);
		Hashtable htbl2 = (Hashtable) alstSI.get(4);
		Hashtable htbl3 = (Hashtable) alstSI.get(5);
		Hashtable htbl4 = (Hashtable) alstSI.get(6);

		// alstTransaction1 is the [debit, credit] account pair from siexecute. This method appends
		// to it, and the charge block later changes its credit entry in place.
		ArrayList alstTransaction1 = (ArrayList) alstSI.get(7);
		double dblInterestAmount = ((Double) alstSI.get(8)).doubleValue();
		long lngBatchNo = ((Long) alstSI.get(9)).longValue();

		long lngCreditIsn = ((Long) alstSI.get(10)).longValue();
		long lngDebitIsn = ((Long) alstSI.get(11)).longValue();
		String strAccountType = (String) alstSI.get(12);
		Hashtable htblNosAmount = (Hashtable) alstSI.get(13);
		String strAuthorisationReqd = (String) alstSI.get(14);
		double dblMultiplesOfAmt = ((Double) alstSI.get(15)).doubleValue();

		double dblMinBalVariable = ((Double) alstSI.get(16)).doubleValue();
		double dblMaxVariableAmt = ((Double) alstSI.get(17)).doubleValue();

		String strAllowIfDebit = (String) alstSI.get(18);
		long lngLockerNo = ((Long) alstSI.get(19)).longValue();
		Date dtCurrentDate = (Date) alstSI.get(20);

		String strLockerType = (String) alstSI.get(21);

		String strBank = (String) alstSI.get(22);
		String strBranch = (String) alstSI.get(23);
		String strUser = (String) alstSI.get(24);
		// Position 25 holds the number of years paid for a locker row, or 0; it feeds the rent
		// history and the NoOfYears of the locker transaction.
		int iAcknowledgementNo = ((Integer) alstSI.get(25)).intValue();
		Hashtable htblSIHeader = (Hashtable) alstSI.get(26);

		long lngSerialNo = ((Long) alstSI.get(27)).longValue();
		Hashtable htblSIDetail = (Hashtable) alstSI.get(28);

		System.out.println("inside siexecute: doSIExecute;htbl11="
				+ htblSIDetail);
		Date dtSIDate = (Date) alstSI.get(29);
		String strSICode = (String) alstSI.get(30);
		Hashtable htbl22 = (Hashtable) alstSI.get(31);
		Hashtable htbl33 = (Hashtable) alstSI.get(32);
		long lngDetailSerialNo = ((Long) alstSI.get(33)).longValue();

		String strDetailAction = (String) alstSI.get(34);
		String strDetailReason = (String) alstSI.get(35);
		// blnUseUser comes from the user-initiated flag; when it is false the postings carry SYS
		// instead of the user code.
		boolean blnUseUser = ((Boolean) alstSI.get(36)).booleanValue();

		boolean blnDebitDone = ((Boolean) alstSI.get(37)).booleanValue();

		long lngInstSrNo = ((Long) alstSI.get(38)).longValue();
		double dblSICharges = ((Double) alstSI.get(39)).doubleValue();

		String strChargeCode = (String) alstSI.get(40);
		double dblPostage = ((Double) alstSI.get(41)).doubleValue();
		double dblCommission = ((Double) alstSI.get(42)).doubleValue();

		String strTxnCodeForCredit = (String) alstSI.get(43);
		String strTxnCodeForDebit = (String) alstSI.get(44);
		String strAllowDebitError = (String) alstSI.get(45);

		String strInstrumentCode = "";

		// The three controllers are created once and serve the whole execution, including the
		// charge block.
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache
				.getHome("DataCtlr")).create();
		BtchHdrCtlr batchCtlr = ((BtchHdrCtlrHome) EJBHomeCache
				.getHome("BtchHdrCtlr")).create();
		CalculateCtlr calcCtlr = ((CalculateCtlrHome) EJBHomeCache
				.getHome("CalculateCtlr")).create();

		// htbl2 is the credit posting table; only locker and instrument rows put InstrumentCode
		// into it.
		if (htbl2.containsKey("InstrumentCode"))
			strInstrumentCode = (String) htbl2.get("InstrumentCode");

		// The instrument code becomes position 2 of the account pair, where insertTransactions
		// reads the instrument code.
		alstTransaction1.add(strInstrumentCode);
		String strQuery1 = "select max(SerialNo) "
				+ " from TransferDetail where batchno=" + lngBatchNo
				+ " and bank='" + sqlText(strBank) + "' and branch='" + sqlText(strBranch) + "'";

		// serial number of the first transfer detail record of this SI
		long lngsrno = 0;
		RowSet crsRowsetObject = dataCtlr.getRowSet(strQuery1);
		crsRowsetObject.beforeFirst();
		if (crsRowsetObject.next())
			lngsrno = crsRowsetObject.getLong(1);
		// The maximum is read before any posting, so a batch whose highest serial is 6 gives 7,
		// and an empty batch, whose maximum reads as 0, gives 1.
		lngsrno++;
		System.out.println("in  doSIExecute blnDebitDone="+blnDebitDone);
		System.out.println("in  doSIExecute strSIType="+strSIType);
		String strModuleCode = "";
		if (blnUseUser)
			strModuleCode = strUser;
		else
			strModuleCode = "SYS";
		int iTxnsCount = 0;
		double dblVariableAmount = 0;
		double dblLocalTotalVariableAmount = 0;
		String strAuthCode1 = "A";
		long lngAcknowledgementNo1 = 0;
		Hashtable htblTxnNos = new Hashtable();
		String strNarration1 = "";
		String strType = "";
		if (strAccountType.equals("L"))
			strType = "LCK";
		else if (strAccountType.equals("I"))
			strType = "R";
		else
			strType = "T";

		boolean success = false;

		// The balance checks below take the available balance with its sign, so an overdrawn
		// balance of -6,000 is below any SI amount.
		// The comparison is inclusive: with a maximum of 5,000, a balance of exactly 5,000 takes
		// this branch.
		if ((strSIType.equalsIgnoreCase("F"))
				&& (dblLocalAvailableBalance >= dblMaxAmount)) {
			System.out.println("(30jan: strSIType.equalsIgnoreCase('F')) && (dblLocalAvailableBalance > dblMaxAmount)");

			// F rows post the fixed amount from position 8, while the test above uses the SI-wide
			// maximum. An SI whose rows have maximums of 3,000 and 2,000 therefore needs 5,000
			// available even for a row that posts 3,000.
			htbl2.put("InterestAmount", new Double(dblInterestAmount));
			htbl4.put("InterestAmount", new Double(dblInterestAmount));

			// credit part
			if (strAccountType.equals("O")) {
				System.out.println("30jan:SIExcuteCtlrEJB.doSIExecute :generateTransSecondFor("
								+ htbl3
								+ " "
								+ htbl1
								+ " "
								+ htbl2
								+ " "
								+ strModuleCode);
				// The posting methods read TxnType from this same table, so it must be set before
				// the call.
				htbl2.put("TxnType", strType);
				System.out.println(" 3817 credit for "
						+ ((Double) htbl2.get("InterestAmount"))
								.doubleValue());
				// For type O in this branch, generateTransSecondFor receives the debit account
				// table as htblAccnt, which supplies the line currency and the parent bank and
				// branch.
				generateTransSecondFor(htbl3, htbl1, htbl2, strModuleCode);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateTransSecondFor");
			} else if (strAccountType.equals("L")
					|| strAccountType.equals("I")) {

				System.out.println(" 3760 htblOthersTrans=" + htbl2);

				htbl2.put("TxnType", strType);

				System.out
						.println("SIExcuteCtlrEJB.doSIExecute :generateCreditIntChrg("
								+ htbl1
								+ " "
								+ htbl1
								+ " "
								+ htbl2
								+ " "
								+ strModuleCode);

				// Locker and instrument SIs use generateCreditIntChrg, with the credit account
				// table in both account roles.
				generateCreditIntChrg(htbl1, htbl1, htbl2, strModuleCode);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateCreditIntChrg");
			}

			System.out.println("done with Credit for type === "
					+ strAccountType);

			// debit part
			if (strAccountType.equals("O")) {
				System.out.println("  3715 if blnDebitDone=true do not debit the account again ;blnDebitDone="+blnDebitDone);
				System.out
						.println("SIExcuteCtlrEJB.doSIExecute :generateTransFirstFor("
								+ htbl3
								+ " "
								+ htbl3
								+ " "
								+ htbl4
								+ " "
								+ strModuleCode);

				System.out.println(" 3852 debit for "
						+ ((Double) htbl4.get("InterestAmount"))
								.doubleValue());
				htbl4.put("TxnType", strType);
				// For type O the debit line goes through generateTransFirstFor with the debit
				// account table in both roles; that also runs statement code 7011 for the debit
				// ISN.
				generateTransFirstFor(htbl3, htbl3, htbl4, strModuleCode);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateTransFirstFor");
			} else if (strAccountType.equals("L")
					|| strAccountType.equals("I")) {
				System.out.println(" 3793 htblOthersTrans1=" + htbl4);

				htbl4.put("TxnType", strType);

				System.out
						.println("SIExcuteCtlrEJB.doSIExecute :generateDebitIntChrg("
								+ htbl3
								+ " "
								+ htbl3
								+ " "
								+ htbl4
								+ " "
								+ strModuleCode);

				// generateDebitIntChrg likewise runs code 7011 with the amount and the debit ISN
				// after adding the line.
				generateDebitIntChrg(htbl3, htbl3, htbl4, strModuleCode);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateDebitIntChrg");
			}

			System.out.println("done with Debit for type === "
					+ strAccountType);

			// ActionAmount in the shared amounts table becomes the posted amount, which
			// insertSiStatusExecute records later.
			htblNosAmount.put("ActionAmount", new Double(
					dblInterestAmount));

			System.out.println("SIExcuteCtlrEJB.doSIExecute :strAuthorisationReqd="
							+ strAuthorisationReqd);
			if (strAuthorisationReqd.equalsIgnoreCase("N")) {
				System.out.println("SIExcuteCtlrEJB.doSIExecute :strAuthorisationReqd="
						+ strAuthorisationReqd);
				// one transaction number for the credit and one for the debit
				int iTxns = 2;
				for (int i = 0; i < iTxns; i++) {
					// getNextNo with T draws each number separately; TxnNo0 goes to the credit
					// record and TxnNo1 to the debit record in insertTransactions.
					long lngMaxTxnNo = calcCtlr.getNextNo("T", strBank,
							strBranch);
					htblTxnNos.put("TxnNo" + i, new Long(lngMaxTxnNo));
				}
				System.out.println("IT COMES HERE");

				// Appending at positions 3 and 4 puts the debit particulars where
				// insertTransactions reads the debit reference and the credit particulars where it
				// reads the credit reference.
				alstTransaction1.add(strTxnCodeForCredit);
				alstTransaction1.add(strTxnCodeForDebit);
				System.out.println("IT COMES HERE");

				System.out
						.println("SIExcuteCtlrEJB.doSIExecute :insertTransactions("
								+ alstTransaction1
								+ " "
								+ dblInterestAmount
								+ " "
								+ strAuthCode1
								+ " "
								+ htblTxnNos);
				insertTransactions(alstTransaction1, dblInterestAmount,
						strAuthCode1, htblTxnNos);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :after insertTransactions");

				System.out.println(" 3822 credit is strType="
						+ strAccountType);

				if (strAccountType.equals("O")) {
					System.out
							.println(" 3922 CREDIT SIExcuteCtlrEJB.doSIExecute :updateAccountMasterForVarAfterCalc("
									+ dblInterestAmount
									+ " "
									+ lngCreditIsn);
					// Only type O updates the credit account with code 10326; the debit account is
					// updated with code 10327 for every type.
					updateAccountMasterForVarAfterCalc(dblInterestAmount,
							lngCreditIsn, dtCurrentDate);
				}
				System.out
						.println("3922 DEBIT SIExcuteCtlrEJB.doSIExecute :updateAccountMasterForVarAfterCalc1("
								+ dblInterestAmount + " " + lngDebitIsn);
				updateAccountMasterForVarAfterCalc1(dblInterestAmount,
						lngDebitIsn, dtCurrentDate);
				System.out
						.println("SIExcuteCtlrEJB.doSIExecute :after updateAccountMasterForVarAfterCalc1");
			}
			success = true;
		} // fixed SI with enough balance
		else if (strSIType.equalsIgnoreCase("V")
				 && (dblLocalAvailableBalance >= dblMinBalVariable	+ dblMultiplesOfAmt)){

			// A V row runs only when the available balance covers the minimum balance plus one
			// multiple, e.g. 1,000 + 500 = 1,500.
			System.out
					.println("strSIType.equalsIgnoreCase('V') && dblLocalAvailableBalance >=dblMinBalVariable+dblMultiplesOfAmt");
				// variable amount: capped at the maximum, else whole multiples of the given amount
				double dbltempVar = dblLocalAvailableBalance - dblMinBalVariable;
				// Example: available 12,300, minimum 1,000, multiple 500 and maximum 20,000 leave
				// 11,300 spare; floor(22.6) gives 22 multiples, so 11,000 is posted. With a
				// maximum of 5,000 the cap gives 5,000.
				if (dbltempVar >= dblMaxVariableAmt)
					dblVariableAmount = dblMaxVariableAmt;
				else
					dblVariableAmount = Math.floor(dbltempVar
							/ dblMultiplesOfAmt)
							* dblMultiplesOfAmt;
				System.out
						.println(" dblTotalVariableAmount ="
								+ dblVariableAmount);

				// The credit table gets the variable amount before the credit line, and the debit
				// table gets it only just before the debit line.
				htbl2.put("InterestAmount", new Double(dblVariableAmount));

				if (strAccountType.equals("O")) {

					System.out.println("SIExcuteCtlrEJB.doSIExecute :generateTransSecondFor("
									+ htbl1
									+ " "
									+ htbl1
									+ " "
									+ htbl2
									+ " "
									+ strModuleCode);
					System.out.println(" 3951 credit for "
							+ ((Double) htbl2.get("InterestAmount"))
									.doubleValue());
					htbl2.put("TxnType", strType);
					// In this branch htblAccnt is the credit account table itself, so the credit
					// line takes the credit account's currency.
					generateTransSecondFor(htbl1, htbl1, htbl2,strModuleCode);
					System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateTransSecondFor");
				} else if (strAccountType.equals("L")
						|| strAccountType.equals("I")) {
					System.out.println(" 3892 htblOthersTrans="+ htbl2);
					htbl2.put("TxnType", strType);
					System.out.println("SIExcuteCtlrEJB.doSIExecute :generateCreditIntChrg("
									+ htbl1
									+ " "
									+ htbl1
									+ " "
									+ htbl2
									+ " "
									+ strModuleCode);
					generateCreditIntChrg(htbl1, htbl1, htbl2,	strModuleCode);
					System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateCreditIntChrg");
				}

				System.out.println("done with Credit for type === "	+ strAccountType);

				htbl4.put("InterestAmount", new Double(dblVariableAmount));


				if (strAccountType.equals("O")) {

					System.out.println(" 3789 if blnDebitDone=true do not debit the account again ;blnDebitDone="
									+ blnDebitDone);
					System.out.println("SIExcuteCtlrEJB.doSIExecute :generateTransFirstFor("
									+ htbl3
									+ " "
									+ htbl3
									+ " "
									+ htbl4
									+ " "
									+ strModuleCode);

					System.out.println(" 3992 debit for "
							+ ((Double) htbl4.get("InterestAmount"))
									.doubleValue());
					htbl4.put("TxnType",strType);
					generateTransFirstFor(htbl3, htbl3, htbl4, strModuleCode);
					System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateTransFirstFor");
				} else if (strAccountType.equals("L")
						|| strAccountType.equals("I")) {
					htbl4.put("TxnType",strType);
					System.out.println("SIExcuteCtlrEJB.doSIExecute :generateDebitIntChrg("
									+ htbl3
									+ " "
									+ htbl3
									+ " "
									+ htbl4
									+ " "
									+ strModuleCode);
					generateDebitIntChrg(htbl3, htbl3, htbl4, strModuleCode);
					System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateDebitIntChrg");
				}

				System.out.println("done with Debit for type === "
						+ strAccountType);

				htblNosAmount.put("ActionAmount", new Double(
						dblVariableAmount));


				System.out
						.println("SIExcuteCtlrEJB.doSIExecute :strAuthorisationReqd="
								+ strAuthorisationReqd);
				if (strAuthorisationReqd.equalsIgnoreCase("N")) {
					System.out.println("SIExcuteCtlrEJB.doSIExecute :strAuthorisationReqd="
							+ strAuthorisationReqd);
					// one transaction number for the credit and one for the debit
					int iTxns = 2;
					for (int i = 0; i < iTxns; i++) {
						long lngMaxTxnNo = calcCtlr.getNextNo("T", strBank,
								strBranch);
						htblTxnNos.put("TxnNo" + i, new Long(lngMaxTxnNo));
					}

					System.out
							.println("SIExcuteCtlrEJB.doSIExecute :insertTransactions("
									+ alstTransaction1
									+ " "
									+ dblVariableAmount
									+ " "
									+ strAuthCode1
									+ " "
									+ htblTxnNos);
					insertTransactions(alstTransaction1,
							dblVariableAmount, strAuthCode1, htblTxnNos);
					System.out.println("SIExcuteCtlrEJB.doSIExecute :after insertTransactions");

					System.out.println(" 3926 credit is strType="
							+ strAccountType);
					if (strAccountType.equals("O")) {
						System.out
								.println(" 4060 CREDIT SIExcuteCtlrEJB.doSIExecute :updateAccountMasterForVarAfterCalc("
										+ dblVariableAmount
										+ " "
										+ lngCreditIsn);
						updateAccountMasterForVarAfterCalc(
								dblVariableAmount, lngCreditIsn,
								dtCurrentDate);
					}
					System.out
							.println(" 4063 DEBIT SIExcuteCtlrEJB.doSIExecute :updateAccountMasterForVarAfterCalc1("
									+ dblVariableAmount + " " + lngDebitIsn);
					updateAccountMasterForVarAfterCalc1(dblVariableAmount,
							lngDebitIsn, dtCurrentDate);
					System.out.println("SIExcuteCtlrEJB.doSIExecute :after updateAccountMasterForVarAfterCalc1");

				}

				htblNosAmount.put("ActionAmount", new Double(
						dblVariableAmount));

				success = true;
			} // variable SI with enough balance
		else if ((strSIType.equalsIgnoreCase("F"))
				&& (dblLocalAvailableBalance < dblMaxAmount)
				&& (strAllowIfDebit.equalsIgnoreCase("Y")))
		{

			// An F row short of balance still posts its full fixed amount when the header's
			// allow-if-debit flag is Y: with 1,000 available, a 3,000 row is posted.
			System.out.println("(strSIType.equalsIgnoreCase('F')) && (dblLocalAvailableBalance < dblMaxAmount) && (strAllowIfDebit.equalsIgnoreCase('Y'))");

			htbl2.put("InterestAmount", new Double(dblInterestAmount));
			htbl4.put("InterestAmount", new Double(dblInterestAmount));


			if (strAccountType.equals("O")) {
				System.out.println("SIExcuteCtlrEJB.doSIExecute :generateTransSecondFor("
								+ htbl1
								+ " "
								+ htbl1
								+ " "
								+ htbl2
								+ " "
								+ strModuleCode);
				System.out.println(" 4079 credit for "+ ((Double) htbl2.get("InterestAmount")).doubleValue());
				htbl2.put("TxnType", strType);
				generateTransSecondFor(htbl1, htbl1, htbl2,strModuleCode);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateTransSecondFor");
			} else if (strAccountType.equals("L")
					|| strAccountType.equals("I")) {
				System.out
						.println(" 4018  htblOthersTrans=" + htbl2);
				htbl2.put("TxnType", strType);
				System.out
						.println("SIExcuteCtlrEJB.doSIExecute :generateCreditIntChrg("
								+ htbl1
								+ " "
								+ htbl1
								+ " "
								+ htbl2
								+ " "
								+ strModuleCode);
				generateCreditIntChrg(htbl1, htbl1, htbl2, strModuleCode);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateCreditIntChrg");
			}

			System.out.println("done with Credit for type === "
					+ strAccountType);

			if (strAccountType.equals("O")) {
				System.out.println(" 3858 if blnDebitDone=true do not debit the account again ;blnDebitDone="
								+ blnDebitDone);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :generateTransFirstFor("
								+ htbl3
								+ " "
								+ htbl3
								+ " "
								+ htbl4
								+ " "
								+ strModuleCode);

				System.out.println(" 4121 debit for "
						+ ((Double) htbl4.get("InterestAmount"))
								.doubleValue());
				htbl4.put("TxnType", strType);
				generateTransFirstFor(htbl3, htbl3, htbl4, strModuleCode);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateTransFirstFor");
			} else if (strAccountType.equals("L")
					|| strAccountType.equals("I")) {
				System.out
						.println(" 4053  htblOthersTrans1="
								+ htbl4);
				htbl4.put("TxnType", strType);
				System.out
						.println("SIExcuteCtlrEJB.doSIExecute :generateDebitIntChrg("
								+ htbl3
								+ " "
								+ htbl3
								+ " "
								+ htbl4
								+ " "
								+ strModuleCode);

				generateDebitIntChrg(htbl3, htbl3, htbl4, strModuleCode);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateDebitIntChrg");
			}

			System.out.println("done with Debit for type === "
					+ strAccountType);
			htblNosAmount.put("ActionAmount", new Double(
					dblInterestAmount));
			if (strAuthorisationReqd.equalsIgnoreCase("N")) {
				System.out.println("SIExcuteCtlrEJB.doSIExecute :strAuthorisationReqd="
						+ strAuthorisationReqd);
				// one transaction number for the credit and one for the debit
				int iTxns = 2;
				for (int i = 0; i < iTxns; i++) {
					long lngMaxTxnNo = calcCtlr.getNextNo("T", strBank,
							strBranch);
					htblTxnNos.put("TxnNo" + i, new Long(lngMaxTxnNo));
				}

				// Inserting at 2, 3 and 4 shifts the instrument code added earlier to position 5,
				// so insertTransactions sees an empty instrument code, while the references stay
				// at 3 and 4.
				alstTransaction1.add(2, "");
				alstTransaction1.add(3, strTxnCodeForCredit);
				alstTransaction1.add(4, strTxnCodeForDebit);

				System.out
						.println("SIExcuteCtlrEJB.doSIExecute :insertTransactions("
								+ alstTransaction1
								+ " "
								+ dblInterestAmount
								+ " "
								+ strAuthCode1
								+ " "
								+ htblTxnNos);
				insertTransactions(alstTransaction1, dblInterestAmount,
						strAuthCode1, htblTxnNos);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :after insertTransactions");

				System.out.println(" 4026 credit is strType="
						+ strAccountType);
				if (strAccountType.equals("O")) {
					System.out
							.println("4190 CREDIT SIExcuteCtlrEJB.doSIExecute :updateAccountMasterForVarAfterCalc("
									+ dblInterestAmount
									+ " "
									+ lngCreditIsn);
					updateAccountMasterForVarAfterCalc(
							dblInterestAmount, lngCreditIsn, dtCurrentDate);
				}
				System.out
						.println(" 4193 DEBIT SIExcuteCtlrEJB.doSIExecute :updateAccountMasterForVarAfterCalc1("
								+ dblInterestAmount + " " + lngDebitIsn);
				updateAccountMasterForVarAfterCalc1(dblInterestAmount,
						lngDebitIsn, dtCurrentDate);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :after updateAccountMasterForVarAfterCalc1");

			}
			success = true;
		}

		else {

			// Position 45 carries the first warning of siexecute's amount validation; when it is
			// empty the default text is thrown instead.
			if (strAllowDebitError.equalsIgnoreCase("")) // no message configured, use the default one
				throw new Exception("Bal Going In TOD & AllowDebit Flag In SIHEADER Is N"+strAllowDebitError);
			else
				throw new Exception(strAllowDebitError);
		}

		/**
		 * locker code
		 */
		System.out.println("SIExcuteCtlrEJB.doSIExecute :strLockerType="
				+ strLockerType);
		System.out.println(" 4045  locker type ");

		// Locker rows also update the hire record and add a rent history row and a LockerRentTxn
		// row. When no authorisation is needed, that LockerRentTxn row is then marked A.
		if (!strLockerType.trim().equals("")) {
			int iLockerNo = (int) (lngLockerNo);

			System.out
					.println(" 4059 SIExcuteCtlrEJB.doSIExecute :updateLockerHireExecute("
							+ dtCurrentDate
							+ " "
							+ strBank
							+ " "
							+ strBranch
							+ " "
							+ strLockerType
							+ " "
							+ iLockerNo
							+ " "
							+ iAcknowledgementNo);
			// putDate receives the business date and execDate the SI due date from position 29.
			updateLockerHireExecute(dtCurrentDate, strBank, strBranch,
					strLockerType, iLockerNo, dtSIDate);
			System.out.println(" 4061 SIExcuteCtlrEJB.doSIExecute :After updateLockerHireExecute");

			System.out.println(" 4064 SIExcuteCtlrEJB.doSIExecute :insertLockerRentHistoryExecute("
							+ dblInterestAmount
							+ " "
							+ " "
							+ dtCurrentDate
							+ " "
							+ "T"
							+ " "
							+ strUser
							+ " "
							+ dtCurrentDate
							+ " "
							+ strBank
							+ " "
							+ strBranch
							+ " "
							+ strLockerType
							+ " "
							+ iLockerNo
							+ " "
							+ iAcknowledgementNo
							+ " " + dtCurrentDate);
			// The rent history uses the fixed amount and the number of years from position 25; the
			// business date serves as receipt, transaction and execution date.
			insertLockerRentHistoryExecute(dblInterestAmount, " ",
					dtCurrentDate, "T", strUser, dtCurrentDate, strBank,
					strBranch, strLockerType, iLockerNo,
					iAcknowledgementNo, dtCurrentDate);
			System.out
					.println(" 4066 SIExcuteCtlrEJB.doSIExecute :After insertLockerRentHistoryExecute");

			// AccountNo of the table at position 26 becomes the TranGLAccountNo of the locker
			// transaction.
			String strLockerAccountNo = (String) (htblSIHeader
					.get("AccountNo"));

			Hashtable dateTimeHtbl = new Hashtable();
			dateTimeHtbl.put("TxnDate", dtCurrentDate);
			dateTimeHtbl.put("AuthoriseTime", dtCurrentDate);
			dateTimeHtbl.put("TimeCreated", dtCurrentDate);
			dateTimeHtbl.put("DateOfHire", dtCurrentDate);
			dateTimeHtbl.put("TransactionStatus", "E");
			dateTimeHtbl.put("TranGLAccountNo", strLockerAccountNo);
			System.out.println(" 4088 SIExcuteCtlrEJB.doSIExecute :htblDtTime="
							+ dateTimeHtbl);

			// Transaction numbers exist only when no authorisation is needed; otherwise the locker
			// transaction is written with TxnNo 0.
			long lngTxnno = htblTxnNos.containsKey("TxnNo0") ? ((Long) (htblTxnNos.get("TxnNo0")))
					.longValue() : 0;
			long lngTxnno1 = htblTxnNos.containsKey("TxnNo1") ? ((Long) (htblTxnNos.get("TxnNo1")))
					.longValue() : 0;

			Hashtable htblNosAmount1 = new Hashtable();

			htblNosAmount1.put("TxnNo", new Long(lngTxnno));
			htblNosAmount1.put("SerialNo", new Long(lngSerialNo));
			htblNosAmount1.put("BatchNo", new Long(lngBatchNo));
			htblNosAmount1
					.put("TxnAmount", new Double(dblInterestAmount));
			htblNosAmount1
					.put("PenalInterestAmount", new Double(0));
			htblNosAmount1.put("LockerNo", new Long(lngLockerNo));
			htblNosAmount1.put("LockerType", strLockerType);
			// The years count from position 25 is boxed as the Long that insertLockerRentTxn
			// expects.
			htblNosAmount1.put("NoOfYears", new Long(iAcknowledgementNo));

			System.out.println("SIExcuteCtlrEJB.doSIExecute :htblNosAmount="
							+ htblNosAmount1);

			Hashtable othersHtbl = new Hashtable();
			othersHtbl.put("TokenScroll", new Long(0));
			othersHtbl.put("ChequeNo", new Long(0));
			othersHtbl.put("ChequeDate", new java.sql.Date(-1899, -11,
					-30));
			othersHtbl.put("Particulars", "SI BY Locker");
			othersHtbl.put("Reversal", "N");
			othersHtbl.put("PaymentMode", "T");

			System.out.println("SIExcuteCtlrEJB.doSIExecute :htblOthers="
							+ othersHtbl);

			System.out.println(" 4111  locker txn SIExcuteCtlrEJB.doSIExecute :insertLockerRentTxn("
							+ htbl3
							+ " "
							+ dateTimeHtbl
							+ " "
							+ htblNosAmount1 + " " + othersHtbl);

			// The debit account table supplies the account columns of the locker transaction.
			insertLockerRentTxn(htbl3, dateTimeHtbl, htblNosAmount1,
					othersHtbl);
			System.out
					.println("SIExcuteCtlrEJB.doSIExecute :After insertLockerRentTxn");

			if (strAuthorisationReqd.equalsIgnoreCase("N")) {
				System.out.println("auth required is N for locker");

				ArrayList alstLocker = new ArrayList();

				alstLocker.add(strBank);
				alstLocker.add(strBranch);
				alstLocker.add(new Long(lngBatchNo));
				// The LockerRentTxn row is found again by bank, branch, batch and the SerialNo
				// from position 27.
				alstLocker.add(new Long(lngSerialNo));

				System.out.println(" b4 updateLockerAuthtransaction alstLocker="
								+ alstLocker);
				updateLockerAuthTransaction(alstLocker);
				System.out.println(" after updateLockerAuthtransaction ");

			}

		} // if locker
		System.out.println(" 4118 locker txn  ends ");

		System.out.println("SIExcuteCtlrEJB.doSIExecute :batchRemote.setBatchHdrTally("
						+ lngBatchNo
						+ " "
						+ strBank
						+ " "
						+ strBranch
						+ " " + dtCurrentDate);
		// setBatchHdrTally runs for every executed row, after both legs and any locker records.
		batchCtlr.setBatchHdrTally(lngBatchNo, strBank, strBranch,	dtCurrentDate);

		System.out.println("SIExcuteCtlrEJB.doSIExecute :After batchRemote.setBatchHdrTally");


		System.out.println("SIExcuteCtlrEJB.doSIExecute :strAuthorisationReqd="
						+ strAuthorisationReqd);

		if (strAuthorisationReqd.equalsIgnoreCase("N")) {
			Hashtable htblAuth = new Hashtable();
			System.out.println("MYYYY" + "\t  htblTxnNos = " + htblTxnNos);

			long lngAuthLockerNo = 0;

			// Each transaction number goes to the next TransferDetail serial: with lngsrno at 7,
			// TxnNo0 goes to serial 7 and TxnNo1 to serial 8, leaving lngsrno at 9 for any charge
			// lines.
			for (int i = 0; i < htblTxnNos.size(); i++) {
				System.out.println("HEREEEEEEEEEEEEEEEE");
				long lngTxnNo = ((Long) (htblTxnNos.get("TxnNo" + i)))
						.longValue();
				String sSql = " update TransferDetail "
						+ " set txnno=" + lngTxnNo
						+ " where batchno=" + lngBatchNo
						+ " and bank='" + sqlText(strBank) + "'"
						+ " and branch='" + sqlText(strBranch) + "'"
						+ " and SerialNo=" + lngsrno; // update only the current record
				int sts = 0;
				try {
					sts = dataCtlr.updateRecord(sSql);

					if (sts == 0)
						throw new Exception("Record not inserted");
				} catch (Exception e) {
					// Both a zero count and any update failure end here with the same message.
					throw new EJBException(" TransferDetail updation failed. ");
				}
				lngsrno++;
			}

			htblAuth.put("strBank", strBank);
			htblAuth.put("strBranch", strBranch);
			htblAuth.put("lngTxnBatchNo", new Long(lngBatchNo));
			htblAuth.put("dtCurrentDate", dtCurrentDate);
			htblAuth.put("RemoteBranch", strBranch);
			System.out.println("SIExcuteCtlrEJB.doSIExecute :authUpdateTrans("
							+ htblAuth);
			authUpdateTrans(htblAuth);
			System.out.println("SIExcuteCtlrEJB.doSIExecute :after authUpdateTrans()");
		}

		// htbl22 is the status table from position 31; PostingDate and Action E are written into
		// it for the status record below.
		htbl22.put("PostingDate", dtCurrentDate);
		htbl22.put("Action", "E");
		System.out.println("htblOthers12" + htbl22);

		System.out.println("SIExcuteCtlrEJB.doSIExecute :blnSuccess="
				+ success);

		if (success) {
			System.out.println("SIExcuteCtlrEJB.doSIExecute :strLockerType="
							+ strLockerType);
			// Non-locker rows advance the SI detail by account ISN, locker rows by locker number.
			// Position 28 supplies the table whose AccountISN is matched, 29 the due date moved in
			// place, 30 the frequency and 33 the SI number.
			if (strLockerType.trim().equals("")) {
				System.out.println("IF SIExcuteCtlrEJB.doSIExecute :updateSiDetailExecute("
								+ htblSIDetail
								+ " "
								+ dtSIDate
								+ " "
								+ strSICode
								+ " " + lngDetailSerialNo);

				updateSiDetailExecute(htblSIDetail, dtSIDate, strSICode, lngDetailSerialNo, strDetailAction,strDetailReason );

				System.out.println("IF SIExcuteCtlrEJB.doSIExecute :After updateSiDetailExecute");

			}else {
				System.out.println("ELSE SIExcuteCtlrEJB.doSIExecute :updateSiDetailExecuteLocker("
								+ htblSIDetail
								+ " "
								+ dtSIDate
								+ " "
								+ strSICode
								+ " "
								+ lngDetailSerialNo
								+ ""
								+ lngLockerNo);
				updateSiDetailExecuteLocker(htblSIDetail, dtSIDate,
						strSICode, lngDetailSerialNo, lngLockerNo, strDetailAction,strDetailReason );
				System.out.println("ELSE SIExcuteCtlrEJB.doSIExecute :updateSiDetailExecuteLocker");
			}
		}

		System.out.println(" 4007 if blnDebitDone=true do not debit the account again ;blnDebitDone="
						+ blnDebitDone);

		System.out.println("SIExcuteCtlrEJB.doSIExecute :insertSiStatusExecute("
						+ htbl33
						+ " \n htbl11"
						+ htblSIDetail
						+ " \nhtblNosAmount12 "
						+ htblNosAmount
						+ "htblOthers12"
						+ htbl22);

		String strActionCrt =  (String)htbl22.get("Action");
		if (strActionCrt.equals("N")) {
			if (htbl22.get("Reason")==null) {
				htbl22.put("Reason","Application Error");
			}
		} else {
			htbl22.put("Reason","");
		}

		// The status record takes the debit table from position 32, the credit table from 28, the
		// amounts from 13 and the posting table from 31.
		insertSiStatusExecute(htbl33, htblSIDetail, htblNosAmount,
				htbl22);

		System.out.println("SIExcuteCtlrEJB.doSIExecute :insertSiStatusExecute");

		// SI remittance charges (postage and commission)
		if (!strChargeCode.trim().equals("")) {

		// Only an SI of account type I (a remittance instrument) pays postage and commission: its
		// charge lines go to the GlobalCharges head of the charge code and are authorised below.
		long glno1 = 0;
		String module1 = "", scheme1 = "", glaccountno1 = "";
		// The GlobalCharges row of the charge code gives the GL head that receives postage and
		// commission.
		String strChargesAquery = " select GLaccountISN,GLaccountModule,GLaccountScheme,GLaccountNo "
				+ " from GlobalCharges";

		strChargesAquery = strChargesAquery
				+ " where bank='"
				+ sqlText(strBank)
				+ "' "
				+ " and branch='"
				+ sqlText(strBranch)
				+ "'"
				+ " and ChargeCode='" + sqlText(strChargeCode) + "'";

		System.out.println("siremittancecharges (postage and commision )  starts.............................................................................");
		System.out.println("strType=" + strAccountType);
		System.out.println("strChargeCode =" + strChargeCode + "'");
		System.out.println(" 4298 dblPostage=" + dblPostage);
		System.out.println(" 4299 dblCommission=" + dblCommission);

		if ( strAccountType.equals("I")) {

			RowSet chargesGlHeadRow = dataCtlr
					.getRowSet(strChargesAquery);

			if (!chargesGlHeadRow.next())
				throw new EJBException("Gl Head Not Present For Chargecode - "
						+ strChargeCode);
			chargesGlHeadRow.beforeFirst();
			chargesGlHeadRow.next();
			glno1 = chargesGlHeadRow.getLong("GLaccountISN");
			module1 = chargesGlHeadRow.getString("GLaccountModule");
			scheme1 = chargesGlHeadRow.getString("GLaccountScheme");
			glaccountno1 = chargesGlHeadRow.getString("GLaccountNo");

			// debit the charges from the debit account
			System.out.println("SIExcuteCtlrEJB.doSIExecute :generateTransFirstFor("
							+ htbl3
							+ " "
							+ htbl3
							+ " "
							+ htbl4
							+ " "
							+ strModuleCode);
			// The debit table's InterestAmount is replaced by the charge total, e.g. postage 20
			// plus commission 30 gives 50.
			htbl4.put("InterestAmount", new Double(dblPostage + dblCommission));
			htbl4.put("TxnType", strType);
			System.out.println(" 4399 debit for "
					+ ((Double) htbl4.get("InterestAmount"))
							.doubleValue());
			generateTransFirstFor(htbl3, htbl3, htbl4, strModuleCode);
			System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateTransFirstFor");

			// credit the charges to the charges GL head
			htbl2.put("InterestAmount", new Double(dblPostage + dblCommission));
			// The credit account table from position 3 is changed in place to the GL head; its
			// Bank and Branch stay those of the credit account.
			htbl1.put("Module", module1);
			htbl1.put("Scheme", scheme1);
			htbl1.put("AccountNo", glaccountno1);
			htbl1.put("AccountISN", new Long(glno1));
			System.out.println(" charges credit to charges Gl head "
					+ htbl3 + " , " + htbl1 + " , " + htbl2
					+ " , " + strModuleCode);
			System.out.println(" 4402  siremittancecharges  credit for "
					+ ((Double) htbl2.get("InterestAmount"))
							.doubleValue());
			htbl2.put("TxnType", strType);
			// With the debit table as htblAccnt, the GL head line takes the debit account's
			// currency.
			generateTransSecondFor(htbl3, htbl1, htbl2, strModuleCode);
			System.out.println(" after charges credit to charges Gl head ");
			System.out.println(" commented shadowbaldebit  increment with postage and commision ");

		System.out.println("authorisaction transaction for si charges.... strAuthorisationReqd="
				+ strAuthorisationReqd);
		if (strAuthorisationReqd.equalsIgnoreCase("N")) {
			Hashtable htblChargeTxnNos = new Hashtable();
			int iTxns = 2;
			for (int i = 0; i < iTxns; i++) {
				long lngMaxTxnNo = calcCtlr.getNextNo("T", strBank,
						strBranch);
				htblChargeTxnNos.put("TxnNo" + i, new Long(lngMaxTxnNo));
			}

			// alstCharges is the same list object as alstTransaction1, so its entry 1, the credit
			// table also found at position 28, is rewritten to the GL head; set(1) stores that
			// same object again.
			ArrayList alstCharges = alstTransaction1;
			Hashtable htblChargeGl = (Hashtable) alstCharges.get(1);
			htblChargeGl.put("Module", module1);
			htblChargeGl.put("Scheme", scheme1);
			htblChargeGl.put("AccountNo", glaccountno1);
			htblChargeGl.put("AccountISN", new Long(glno1));
			alstCharges.set(1, htblChargeGl);

			System.out.println("SIExcuteCtlrEJB.doSIExecute :insertTransactions("
							+ alstTransaction1
							+ " "
							+ dblSICharges
							+ " "
							+ (dblPostage + dblCommission)
							+ " "
							+ htblChargeTxnNos);
			System.out.println("--- Strat ---(dblPostage+dblCommission)----------"
					+ (dblPostage + dblCommission));
			// Transaction numbers are drawn and TransferDetail lines are numbered whatever the
			// charge total; the records themselves are inserted only for a positive total.
			if (dblPostage + dblCommission > 0) {
				insertTransactions(alstCharges, dblPostage + dblCommission,
						strAuthCode1, htblChargeTxnNos);
			}
			System.out.println("SIExcuteCtlrEJB.doSIExecute :after insertTransactions");

			long lngChargeAuthNo = 0;

			// The charge lines follow the SI lines, so with lngsrno at 9 they take serials 9 and
			// 10.
			for (int i = 0; i < htblChargeTxnNos.size(); i++) {
				long lngTxnNo = ((Long) (htblChargeTxnNos.get("TxnNo" + i)))
						.longValue();
				String sSql = " update TransferDetail "
						+ " set txnno=" + lngTxnNo
						+ " where batchno=" + lngBatchNo
						+ " and bank='" + sqlText(strBank) + "'"
						+ " and branch='" + sqlText(strBranch) + "'"
						+ " and SerialNo=" + lngsrno;
				try {
					if (dataCtlr.updateRecord(sSql) == 0)
						throw new Exception();
				} catch (Exception e) {
					throw new EJBException(" TransferDetail updation failed. ");
				}
				lngsrno++;
			}

			// After the transaction numbers are written, the batch is authorised and the charge
			// total is taken off the debit account's shadow debit, ledger and available balances,
			// e.g. 50 from each; a zero row count raises EJBException.
			Hashtable htblChargeAuth = new Hashtable();
			htblChargeAuth.put("strBank", strBank);
			htblChargeAuth.put("strBranch", strBranch);
			htblChargeAuth.put("lngTxnBatchNo", new Long(lngBatchNo));
			htblChargeAuth.put("dtCurrentDate", dtCurrentDate);
			htblChargeAuth.put("RemoteBranch", strBranch);
			System.out.println("  4387 charges transaction ::: SIExcuteCtlrEJB.doSIExecute :authUpdateTrans("
							+ htblChargeAuth);
			authUpdateTrans(htblChargeAuth);
			System.out.println("SIExcuteCtlrEJB.doSIExecute :after authUpdateTrans()");

			// reduce the balances of the debit account by the charges
			if (dataCtlr.updateRecord(" update accountmaster set shadowbaldebit = dmsf_nvldouble(shadowbaldebit , 0)  - "
					+ (dblPostage + dblCommission)
					+ " , Localledgerbalance =dmsf_nvldouble(Localledgerbalance, 0) -"
					+ (dblPostage + dblCommission)
					+ ",Lklavailbal =dmsf_nvldouble(Lklavailbal, 0) -"
					+ (dblPostage + dblCommission)
					+ " where accountisn = " + lngDebitIsn) == 0)
				throw new EJBException("unable to update the debit account ");
		}
		}
		}

		System.out.println("siremittancecharges  (postage and commision ) ends .............................................................................");
		System.out.println(" si charges transaction starts blnDebitDone="
				+ blnDebitDone);
		System.out.println(" si charges transaction starts strChargeCode="
				+ strChargeCode.trim() + "'");
		System.out.println(" si charges transaction starts dblSICharges="
				+ dblSICharges);
	}

	private static String sqlText(String strValue) {
		// Same quote doubling as escapeLiteral; doSIExecute uses it for the bank, branch and
		// charge code it puts into SQL.
		if (strValue == null)
			return null;
		return strValue.replaceAll("'", "''");
	}


/**
 * Executes the standing instructions that fall due on the current date.
 * alstSIExecute holds: user code, bank code, branch code, current date, amount string, user-initiated flag.
 */
public void siexecute(ArrayList alstSIExecute)throws Exception{


	// Each SI runs in its own try. A first pass checks every detail row and prepares its
	// doSIExecute list. One batch number is then drawn, and a second pass posts the accepted rows
	// and records failed ones; SI charges follow if anything was posted. A failing SI gets a
	// status record with Action N and the run moves on to the next SI.
	System.out.println("inside siexecute: alstSIExecute="+alstSIExecute);

	String  strUserCode 			= 	(String)alstSIExecute.get(0);
	String  strBankCode			= 	(String)alstSIExecute.get(1);
	String  strBranchCode 			= 	(String)alstSIExecute.get(2);
	java.sql.Date dtCurrentDate 		= 	(java.sql.Date)alstSIExecute.get(3);
	String  strMaximumAmount		= 	(String)alstSIExecute.get(4);
	boolean blnUserInitiated		= 	((Boolean)alstSIExecute.get(5)).booleanValue();


	String  strDrBank               = 	"";
	String  strDrBranch             = 	"";
	String  strDrModule             = 	"";
	String  strDrScheme             = 	"";
	String  strDrAccountNo          = 	"";
	long	lngDrAccountISN			= 	0l;
	String  strDrParticulars        = 	"";
	String  strFrequency            = 	"";
	java.sql.Date dtStartdate	= 	null;
	java.sql.Date dtExpirydate	= 	null;
	java.sql.Date dtSIRecordeddate	= 	null;
	int  	intNoOfDaysOnTrial      = 	0;
	long  	lngPeriodOfSI			=	0l;
	String  strGracePeriod		= 	"";
	String  strAuthorisationReqd	= 	"";
	String  strAllowIfDebit		= 	"";
	double	dblSICharges		= 	0;
	String  strChargeCode		= 	"";


	String  strCrBank		= 	"";
	String  strCrBranch		= 	"";
	String  strCrModule		= 	"";
	String  strCrScheme		= 	"";
	String  strCrAccountNo	= 	"";
	long    lngCrAccountISN		= 	0l;
	String  strCrParticulars	= 	"";

	long    lngBalAcctISN       	=   	0l;
    	String  strSaviApplicable   	=   	"";


	// htbl12, htbl11, htblNosAmount and htblOthers12 live across all SIs; htbl12 is refilled for
	// each row, and the outer catch reports whatever the last row left in them.
	Hashtable htbl12 = new Hashtable();
	Hashtable htbl11 = new Hashtable();
	Hashtable htblNosAmount = new Hashtable();
	Hashtable htblOthers12 = new Hashtable();
	DHash dhParams = new DHash();
	double dblActionAmount = 0.0d;

	long lngBatchNo = 0l;
	long lngSerialNo = 0l;

	double dblFlexiBal = 0.0;
	double dblAdhocLimit = 0.0;
	
	DataCtlr dataCtlr 			= 	null;
	CalculateCtlr calculateCtlr = 	null;
	MainCtlr mainCtlr 			= 	null;


	DataCtlrHome dataCtlrHome = 	(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();

	CalculateCtlrHome calculateCtlrHome = (CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr");
        calculateCtlr = calculateCtlrHome.create();

	MainCtlrHome mainCtlrHome = (MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
        mainCtlr = mainCtlrHome.create();


	try{

		System.out.println("inside siexecute: getAllDetailExecute("+dtCurrentDate+" "+strBankCode+" "+strBranchCode);
		Object objSINo = null;
		Vector vtSINos;
		// Any failure to find SIs, including an empty result, ends the run with No SI To Execute
		// before anything is posted.
		try {
			vtSINos = getSIsForExecution(dtCurrentDate, strBankCode, strBranchCode);
		}
		catch (Exception excep){
			throw new Exception(" No SI To Execute. ");
		}



		// The branch day difference is computed once and added to the grace window of every row
		// below.
		int intNoOfHolidays = getDayDifference(strBankCode, strBranchCode);
		System.out.println("inside siexecute: b4 OUTER : intNoOfHolidays="+intNoOfHolidays);

		System.out.println("OUTER : starts::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");

		for(int intDebit = 0 ; intDebit < vtSINos.size(); intDebit++){


		String strRemoteTxnIdInner = "";
		try{
			double dblMaxAmount = 0.0d;

			Object objDrAccountISN = null;
			Object objBatchNo = null;
			Object objCrModule = null;
			Object objCrScheme = null;
			Vector vtWarnings = new Vector();

			String strAmtWarnings = "";

			// Each element is a Long SI number from getSIsForExecution.
			long lngSINoInner = ((Long)vtSINos.elementAt(intDebit)).longValue();
			System.out.println("SINo in SIHeader ===== "+lngSINoInner);

			System.out.println("inside siexecute: getHeaderExecute("+lngSINoInner+" "+strBankCode+" "+strBranchCode);

			RowSet rstSIsHeadersForExecute = getHeaderExecute(lngSINoInner, strBankCode, strBranchCode);
			// getHeaderExecute returns its RowSet rewound, so first() is needed before the columns
			// are read.
			rstSIsHeadersForExecute.first();
					strDrBank 		= rstSIsHeadersForExecute.getString("DrBank");
					strDrBranch 	= rstSIsHeadersForExecute.getString("DrBranch");
					strDrModule 	= rstSIsHeadersForExecute.getString("DrModule");
					strDrScheme 	= rstSIsHeadersForExecute.getString("DrScheme");
					strDrAccountNo 	= rstSIsHeadersForExecute.getString("DrAccountNo");
					lngDrAccountISN = rstSIsHeadersForExecute.getLong("DrAccountISN");
					strDrParticulars 	= rstSIsHeadersForExecute.getString("Particulars");
					strFrequency 			= rstSIsHeadersForExecute.getString("SIFrequency");
					dtStartdate 			= rstSIsHeadersForExecute.getDate("startdate");
					dtExpirydate 			= rstSIsHeadersForExecute.getDate("expirydate");
					dtSIRecordeddate 		= rstSIsHeadersForExecute.getDate("sirecorddate");
					intNoOfDaysOnTrial 		= rstSIsHeadersForExecute.getInt("NOOFDAYSFORTRIAL");
					lngPeriodOfSI 			= rstSIsHeadersForExecute.getLong("PERIODOFSI");
					strGracePeriod 			= rstSIsHeadersForExecute.getString("GRACEPERIOD");
					strAuthorisationReqd	= rstSIsHeadersForExecute.getString("AUTHORISATIONREQD");
					strAllowIfDebit 		= rstSIsHeadersForExecute.getString("ALLOWIFDEBIT");
					dblSICharges 			= rstSIsHeadersForExecute.getDouble("SICHARGES");
					strChargeCode 			= rstSIsHeadersForExecute.getString("ChargeCode");

                    System.out.println("  strDrBank="+				strDrBank);
                    System.out.println("  strDrBranch="+			strDrBranch);
                    System.out.println("  strDrModule="+			strDrModule);
                    System.out.println("  strDrScheme="+			strDrScheme);
                    System.out.println("  strDrAccountNo="+		strDrAccountNo);
                    System.out.println("  lngDrAccountISN="+		lngDrAccountISN);
                    System.out.println("  strDrParticulars="+		strDrParticulars);
                    System.out.println("  strFrequency="+			strFrequency);
                    System.out.println("  dtStartdate="+			dtStartdate);
                    System.out.println("  dtExpirydate="+			dtExpirydate);
                    System.out.println("  dtSIRecordeddate="+		dtSIRecordeddate);
                    System.out.println("  lngPeriodOfSI="+		lngPeriodOfSI);
                    System.out.println("  strGracePeriod="+		strGracePeriod);
                    System.out.println("  strAuthorisationReqd="+	strAuthorisationReqd);
                    System.out.println("  strAllowIfDebit="+      strAllowIfDebit);
                    System.out.println("  dblSICharges="+			dblSICharges);
                    System.out.println("  strChargeCode="+		strChargeCode);

			// The product type of the debit module decides the loan-limit check below; a module
			// without a ModuleTypes row makes the whole SI fail.
			String strProductType = getProductType(strDrBank,strDrModule);
					
			// The debit account is read by the header's DrAccountISN, not by its account number.
			RowSet rstDebitAccount = getAccountDrExecute(lngDrAccountISN);
			
			rstDebitAccount.beforeFirst();
			rstDebitAccount.next();
			double dblLedgerbalance = rstDebitAccount.getDouble("localledgerbalance");
			double dblLocalAvailableBalance = rstDebitAccount.getDouble("lklavailbal");
			double dblLimitSanctioned	= rstDebitAccount.getDouble("LimitSanctioned");
			double dblDrawingPower	= rstDebitAccount.getDouble("DrawingPower");
			strSaviApplicable  	= rstDebitAccount.getString("savifixapplicable");
			lngBalAcctISN          	=   rstDebitAccount.getLong("baseaccountisn");

			dblAdhocLimit = rstDebitAccount.getDouble("AdhocLimit");	

			System.out.println("strSaviApplicable"+strSaviApplicable);
			dblFlexiBal = 0.0;
			// When savifixapplicable is Y, a positive available balance of the base account is
			// added: 2,000 own plus 3,500 base gives 5,500. dblFlexiBal is reset for each SI, so
			// one SI's value does not carry into the next.
			if("Y".equals(strSaviApplicable)){
				 			dblFlexiBal =	getSaviFixBalance(lngBalAcctISN);
				System.out.println("dblFlexiBal="+dblFlexiBal);
				   }
				System.out.println("dblFlexiBal"+dblFlexiBal);
				if(dblFlexiBal >0)
				    {

					dblLocalAvailableBalance =dblLocalAvailableBalance + dblFlexiBal;
				System.out.println("dblLocalAvailableBalance  after dblLocalAvailableBalance + dblFlexiBal ="+dblLocalAvailableBalance);
				    }

			String strValidationType = "W";

			System.out.println("inside siexecute: checkAccountValidation("
				+strDrBank+" "+strDrBranch+" "+strDrModule+" "
				+strDrScheme+" "+strDrAccountNo+" "+lngDrAccountISN+" "+strValidationType);

			// Validation type W returns warnings that are only printed; an exception from it fails
			// the whole SI.
			ArrayList alstAcctWarnings = mainCtlr.checkAccountValidation(strDrBank, strDrBranch, strDrModule
			, strDrScheme, strDrAccountNo, lngDrAccountISN, strValidationType);

			System.out.println("SiM, FIRST Block, DEBIT strDrAccountNo :"+strDrAccountNo+" alstAcctWarnings  -"+alstAcctWarnings);


			System.out.println("inside siexecute: getDetailExecute("+lngSINoInner+" "+strDrBank+" "+strDrBranch);
			RowSet rstSIsDetailsForExecute = getDetailExecute(lngSINoInner, strDrBank, strDrBranch);

			System.out.println("inside siexecute: getSumMaxExecute("+lngSINoInner+" "+strDrBank+" "+strDrBranch);
			// dblMaxAmount is the sum of MaximumAmount over all detail rows of the SI; it drives
			// the amount validation and becomes position 2 of every row's list.
			dblMaxAmount = getSumMaxExecute(lngSINoInner, strDrBank, strDrBranch);


			System.out.println(" dblMaxAmount ="+dblMaxAmount);
					double dblSumMaxAmount = dblMaxAmount;

					// blnXfr makes only the first local row of the second pass run codes 10322 and
					// 10323, while later local rows run 10324. blnRemote is false right after a
					// remote row and true again after a local one.
					boolean blnRemote = true;
					boolean blnXfr = true;
			ArrayList alstAllInserts = new ArrayList();
					// intFirst marks the first row to reach the amount check, which then includes
					// the SI charges.
					int intFirst = 1;
					Hashtable htblOthersTrans1Inner = null;
					Hashtable htblOthersTransInner = null;
					// anyInserted becomes 1 once any row reaches doSIExecute, and it gates the SI
					// charges after the second pass.
					int anyInserted = 0;
					String strTxnType = "";

			
			rstSIsDetailsForExecute.beforeFirst();

					int intCredit = 0;

					// first pass: validate every credit row of this SI and collect what is to be posted
					while(rstSIsDetailsForExecute.next()){

						int intPostage = 0;

					// Each detail row gets its own DHash; keys ending in the row index, such as
					// htbl11 plus the index, are read back in the second pass with the same index.
					DHash dhInner = new DHash();
											
		try{


							// The credit values are kept in method-level variables, so the outer
							// catch and the failure records see those of the last row read.
							lngSerialNo 			= rstSIsDetailsForExecute.getLong("SerialNo");
							strCrBank 				= rstSIsDetailsForExecute.getString("CrBank");
							strCrBranch 			= rstSIsDetailsForExecute.getString("CrBranch");
							strCrModule 			= rstSIsDetailsForExecute.getString("CrModule");
							strCrScheme 			= rstSIsDetailsForExecute.getString("CrScheme");
							strCrAccountNo 			= rstSIsDetailsForExecute.getString("CrAccountNo");
							lngCrAccountISN 		= rstSIsDetailsForExecute.getLong("CrAccountISN");
							strCrParticulars 		= rstSIsDetailsForExecute.getString("Particulars");

							String strLockerTypeInner 		= rstSIsDetailsForExecute.getString("LockerType");
							long lngLockerNoInner 			= rstSIsDetailsForExecute.getLong("LockerNo");
							double dblSIAmountFixed 			= rstSIsDetailsForExecute.getDouble("SIAmountFixed");
							java.sql.Date dtNextDueDate 		= rstSIsDetailsForExecute.getDate("NextDueDate");
							long lngNoOfExecutions 			= rstSIsDetailsForExecute.getLong("NoOfExecutions");
							double dblMinBalVariable 			= rstSIsDetailsForExecute.getDouble("MinBalVariable");
							double dblMultiplesOfAmt 			= rstSIsDetailsForExecute.getDouble("MultiplesOfAmt");
							double dblMaximumAmount 			= rstSIsDetailsForExecute.getDouble("MaximumAmount");
							double dblPostage 				= rstSIsDetailsForExecute.getDouble("Postage");
							double dblCommission			= rstSIsDetailsForExecute.getDouble("Commission");
							long lngExecutionPriority 		= rstSIsDetailsForExecute.getLong("ExecutionPriority");
							String strExecuted 			= rstSIsDetailsForExecute.getString("Executed");
							java.sql.Date dtLastExecutedDate 	= rstSIsDetailsForExecute.getDate("lastexecuteddate");
							String strSIType 			= rstSIsDetailsForExecute.getString("SIType");
							String strInstrCode 			= rstSIsDetailsForExecute.getString("INSTRUMENTCODE");
							String strCurrencyCode 			= rstSIsDetailsForExecute.getString("CURRENCYCODE");

														

							// Each row gets a fresh amounts table; BatchNo is still 0 here and is
							// replaced in the second pass.
							htblNosAmount = new Hashtable();

									htblNosAmount.put("SINo",new Long(lngSINoInner));
					htblNosAmount.put("SerialNo",new Long(lngSerialNo));
					htblNosAmount.put("BatchNo",new Long(lngBatchNo));

					htblNosAmount.put("AvailableBalance",new Double(dblLocalAvailableBalance));
					htblNosAmount.put("LedgerBalance",new Double(dblLedgerbalance));
					htblNosAmount.put("ActionAmount",new Double(dblActionAmount));

					htblNosAmount.put("Limit",new Double(dblLimitSanctioned));
					htblNosAmount.put("DrawingPower",new Double(dblDrawingPower));
										
					
					System.out.println(" just 4667 populated htblNosAmount12="+htblNosAmount);



									htbl11 = new Hashtable();
							htbl11.put("Bank",strCrBank);
							htbl11.put("Branch",strCrBranch);
							htbl11.put("Module",strCrModule);
							htbl11.put("Scheme",strCrScheme);
							htbl11.put("AccountNo",strCrAccountNo);
							htbl11.put("AccountISN",new Long(lngCrAccountISN));
					htbl11.put("Particulars",strCrParticulars);					
					
							// htbl12 is the same debit table object for every row and SI, and
							// every row's DHash refers to it.
							htbl12.put("Bank",strDrBank);
							htbl12.put("Branch",strDrBranch);
							htbl12.put("Module",strDrModule);
							htbl12.put("Scheme",strDrScheme);
							htbl12.put("AccountNo",strDrAccountNo);
							htbl12.put("AccountISN", new Long(lngDrAccountISN));
					htbl12.put("Particulars",strDrParticulars);


					System.out.println(" just populated hashtable intCredit="+intCredit+" ; for htbl11= "+htbl11); 

					dhInner.put("htbl11"+intCredit,htbl11);
					
					dhInner.put("strRemoteTxnId","N");

					dhInner.put("htbl12",htbl12);
					dhInner.put("strAuthorisationReqd",strAuthorisationReqd);

					


					System.out.println("inside siexecute: b4 INNER  strRemoteTxnId="+strRemoteTxnIdInner);

					// credit account in another branch: needs a remote transaction
					if (strRemoteTxnIdInner.equals("") && (!strDrBranch.equalsIgnoreCase(strCrBranch)) ){
					// strRemoteTxnIdInner stays empty for the whole SI, so every row whose credit
					// branch differs from the debit branch, ignoring case, is marked remote.
					dhInner.put("strRemoteTxnId","Y");
					}

					System.out.println("inserting validDueDate");
					// validDueDate starts as N and becomes Y only after the due-date check passes.
					// The second pass ignores rows still marked N, so a row that fails before that
					// check gets no status record.
					String strValidDueDate = "N";
					dhInner.put("validDueDate",strValidDueDate);
				String strAction = "N";
				dhInner.put("Action",strAction);

				System.out.println(" strProductType ="+strProductType);
				// debit from a loan account must stay within the allowed limit
				if(strProductType.equalsIgnoreCase("DL")){
					// The allowed amount is the smaller of the drawing power and the limit plus
					// adhoc limit, and the fixed amount plus the absolute ledger balance must not
					// exceed it. Limit 50,000, adhoc 10,000 and drawing power 55,000 allow 55,000;
					// a ledger of -40,000 and an SI of 20,000 need 60,000, so the row fails.
					double dblAllowedAmount = 0;
					if((dblLimitSanctioned+dblAdhocLimit) > dblDrawingPower){
					dblAllowedAmount = dblDrawingPower;
					}
					else{
					dblAllowedAmount = dblLimitSanctioned+dblAdhocLimit;
					}
					
					if((dblSIAmountFixed+Math.abs(dblLedgerbalance)) > dblAllowedAmount){
										throw new Exception(" Insufficient Balance.");
					}
				}

				String strInstrCodeOther = " ";

				System.out.println("  strLockerType= '"+strLockerTypeInner.trim()+"'"); 
				System.out.println("  strInstrCode= '"+strInstrCode.trim()+ "'" ); 
				// The instrument code is tested before the locker type, so a row with both gets
				// strTxnType R here.
				if (!strInstrCode.trim().equals("") ){
					System.out.println("  strInstrCode= '"+strInstrCode.trim()+ "'" ); 
					strTxnType = "R";
				}
				else if(! strLockerTypeInner.trim().equals("")){
						System.out.println("  strLockerType= '"+strLockerTypeInner.trim()+"'"); 
	                        strTxnType = "LCK";
				}
				else {
					strTxnType = "T";
				}

				System.out.println("dtNextDueDate == "+dtNextDueDate);
				// The deprecated getters give the month counted from 0 and the year counted from
				// 1900, which is what the Date constructor below expects.
				int intNoOfDays = dtNextDueDate.getDate();
				System.out.println("intNoOfDays == "+intNoOfDays);

				int intNoOfMonths = dtNextDueDate.getMonth();
				System.out.println("intNoOfMonths == "+intNoOfMonths);

				int intNoOfYears = dtNextDueDate.getYear();
				System.out.println("intNoOfYears == "+intNoOfYears);
				
				System.out.println("  intNoOfDaysOnTrial="+intNoOfDaysOnTrial);
				
				System.out.println("intNoOfHolidays = = "+intNoOfHolidays);


				// last day of the grace period: due date plus trial days plus holidays
				int nodays = intNoOfDays + intNoOfDaysOnTrial + intNoOfHolidays;
				System.out.println("intTotalDays = = "+nodays);
								
				// Day overflow is normalised by the Date constructor: due 30 March with 3 trial
				// days and 1 holiday gives 3 April.
				java.sql.Date dtcal = new java.sql.Date(intNoOfYears,intNoOfMonths,nodays);
				
				System.out.println("dtcalDueDate"+dtcal);

				System.out.println("dtCurrentDate"+dtCurrentDate);

				System.out.println("strGracePeriod"+strGracePeriod);

				java.sql.Date tempDate = null;

				// A row executes when it is due today, or when it is overdue, grace is Y and today
				// is still within the window: due on the 10th with the window ending on the 14th,
				// it runs on the 12th. Any other row throws here.
				if(dtcal.compareTo(dtCurrentDate) >= 0 && strGracePeriod.equalsIgnoreCase("Y") && dtNextDueDate.compareTo(dtCurrentDate) < 0 ){
					tempDate = dtCurrentDate;
					System.out.println(tempDate);
				}
				else if(dtNextDueDate.compareTo(dtCurrentDate) == 0) {
				tempDate = dtCurrentDate;
				}
				else{
				throw new Exception("SI Due Date is not equal to the Current Date");
				}

					if((tempDate.compareTo(dtCurrentDate) == 0)){
					strValidDueDate = "Y";
					dhInner.put("validDueDate",strValidDueDate);
					}

				
				// ActionAmount for the status record is this row's MaximumAmount until doSIExecute
				// replaces it with the posted amount.
				htblNosAmount.put("ActionAmount",new Double(dblMaximumAmount));

				dhInner.put("htblNosAmount12"+intCredit,htblNosAmount);

				System.out.println(" 4414 alstAllInsertsForThisSI = "+dhInner);

				ArrayList alstParam = new ArrayList();

				alstParam.add(0,strDrBank);
				alstParam.add(1,strDrBranch);
				alstParam.add(2,strDrModule);
				alstParam.add(3,strDrScheme);
				alstParam.add(4,strDrAccountNo);
				alstParam.add(5,new Long(lngDrAccountISN));
				alstParam.add(6,new Double(dblSumMaxAmount));
				alstParam.add(7,strValidationType);
				
				alstParam.add(8,new Double(dblSumMaxAmount));
				alstParam.add(9,strMaximumAmount);
				alstParam.add(10,strCurrencyCode);
				alstParam.add(11,strUserCode);
				Hashtable htblParam = new Hashtable();
				htblParam.put("UserCode",strUserCode);
				htblParam.put("Bank",strDrBank);
				htblParam.put("Branch",strDrBranch);
				htblParam.put("Module",strDrModule);
				htblParam.put("Scheme",strDrScheme);
				htblParam.put("AcctNo",strDrAccountNo);
				htblParam.put("AcctISN",new Long(lngDrAccountISN));

				System.out.println("B4 Amount Validation ======  "+dblSumMaxAmount);
				double dblAmtParam = 0.0d;

				// the SI charges are validated together with the first credit row only
				if(intFirst != 0){
					dblAmtParam = dblSumMaxAmount + dblSICharges;
				}
				else{
					dblAmtParam = dblSumMaxAmount;
				}

				// The amount check uses the SI-wide maximum, plus the charges on the first row:
				// maximums totalling 5,000 with charges of 25 check 5,025. Only the first message
				// of the first warning Vector is kept, and doSIExecute throws it when the balance
				// is short.
				ArrayList alstAmtWarnings = mainCtlr.checkAmtValidation(htblParam, dblAmtParam, strValidationType, dblAmtParam);
				System.out.println("alstAmtWarnings"+alstAmtWarnings);


				if(!alstAmtWarnings.isEmpty()){
					Vector vVector = (Vector)alstAmtWarnings.get(0);
					if(!vVector.isEmpty()){
					strAmtWarnings = (String)vVector.get(0);
					}

				}

					intFirst=0;
					String strCrProductType = " ";

					System.out.println("inside siexecute: strLockerType="+strLockerTypeInner);
				// Credit accounts of locker rows are not validated; for other rows the credit
				// module's product type and the scheme type are looked up.
				if(strLockerTypeInner.trim().equals("")){
					strCrProductType = getProductType(strCrBank,strCrModule);
					
					Hashtable CrAcctSchemeInfo = mainCtlr.getSchemeInfo(strCrBank,strCrBranch,strCrModule,strCrScheme);
					System.out.println("After getSchemeInfo -------"+CrAcctSchemeInfo);
					String strSchemeType = (String)CrAcctSchemeInfo.get("SchemeType"); 


							strValidationType = "D";

						// Credit accounts of product type OT skip validation; a TL account must
						// belong to a scheme of type R, otherwise the row fails with Not a Regular
						// Scheme.
						if(!strCrProductType.equalsIgnoreCase("OT")){

							if (strCrProductType.equalsIgnoreCase("TL") && (!strSchemeType.equalsIgnoreCase("R"))){
								throw new Exception("Not a Regular Scheme");
							}


					       			System.out.println("inside siexecute: checkAccountValidation("
							+strCrBank+" "+strCrBranch+" "+strCrModule+" "+strCrScheme+" "+strCrAccountNo+" "+lngCrAccountISN+" "+strValidationType);
					
					// The returned warnings are only printed; only an exception from the
					// validation stops the row.
					ArrayList alstCrAcctWarnings = mainCtlr.checkAccountValidation(strCrBank, strCrBranch, strCrModule,  strCrScheme, strCrAccountNo, lngCrAccountISN, strValidationType);

					System.out.println("SiM, FIRST Block, CREDIT strDrAccountNo :"+strDrAccountNo+" alstAcctWarnings  -"+alstCrAcctWarnings);
						
								
						}
					
				}

				
				System.out.println("HERE INSIDE ARRAYLIST");

				ArrayList alstSITemp = new ArrayList();
				alstSITemp.add(0,htbl12);

					if(tempDate.compareTo(dtCurrentDate) == 0 ){
					System.out.println(" setting validDueDate ==== ");
					dhInner.put("validDueDate",strValidDueDate);
					System.out.println(" setting validDueDate ==== alstAllInsertsForThisSI="+dhInner);
					   
					String strParticulars = "";

					Hashtable htblAmount = new Hashtable();
					
					System.out.println("strLockerType ==== "+strLockerTypeInner);

									htblOthersTrans1Inner = new Hashtable();
					
					String strParticularsPrefix = "TRCR BY ";
				 	
					// Particulars is overwritten a few lines below with the debit particulars, so
					// the debit posting table ends up with the debit text.
					htblOthersTrans1Inner.put("Particulars",strCrParticulars);							
					htblOthersTrans1Inner.put("TransBatchNo",new Long(lngBatchNo));

					htblOthersTrans1Inner.put("strTxnType","T");
					htblOthersTrans1Inner.put("ExRate",new Double(1.000));
					
					htblOthersTransInner = new Hashtable();

					
					String strParticularsPrefix1 = "TRDR TO " ;
					String strParticularsNew = strParticularsPrefix1+strDrModule+strDrScheme+strDrAccountNo;
					htblOthersTrans1Inner.put("Particulars",strDrParticulars);

											
					htblOthersTransInner.put("TransBatchNo", new Long(lngBatchNo));

					htblOthersTransInner.put("ExRate",new Double(1.000));

					// O is kept for non-locker rows whose credit product is OT and that have no
					// instrument code, since none of the branches below applies to them.
					String strType = "O";
					System.out.println("inside siexecute: strLockerType"+strLockerTypeInner); 
					if((strLockerTypeInner.trim().equals("")) && (!strCrProductType.equalsIgnoreCase("OT"))){

							htblOthersTransInner.put("TxnType","T");
							strParticulars = strParticularsPrefix+strCrModule+strCrScheme+strCrAccountNo;
							htblOthersTransInner.put("Particulars",strCrParticulars);
							strType = "O";
							System.out.println("Setting strType == "+strType);
					}
					else if(! strLockerTypeInner.trim().equals("")){
						System.out.println("inside locker details");
						String strLockerStatus = getLockerStatus(strLockerTypeInner, lngLockerNoInner ,strBankCode, strBranchCode);

						System.out.println(strLockerStatus);
						// rented locker: the rent is credited to the rent advance account
						if(strLockerStatus.equalsIgnoreCase("R")){

							// The rent advance account of the branch replaces the module, scheme,
							// account number and ISN of the credit side; the credit bank and
							// branch stay those of the detail row.
							RowSet rstCrAccount = getLockerRented(strBankCode, strBranchCode);

							rstCrAccount.beforeFirst();
							if(rstCrAccount.first()){
								strCrModule = rstCrAccount.getString("RentAdvModule");
								strCrScheme = rstCrAccount.getString("RentAdvScheme");
								strCrAccountNo = rstCrAccount.getString("RentAdvAccountNo");
								lngCrAccountISN = rstCrAccount.getLong("RENTADVACCTISN"); 
							}				
							strParticulars = strParticularsPrefix+strCrModule+strCrScheme+strCrAccountNo;
							htblOthersTransInner.put("Particulars",strCrParticulars);
						}
	                        htblOthersTransInner.put("InstrumentCode",strInstrCode);
															
								htblOthersTransInner.put("TxnType","LCK");
							htblOthersTrans1Inner.put("TxnType","LCK");

					
						// Every locker row is type L, rented or not, and both posting tables carry
						// TxnType LCK.
						strType = "L";
						System.out.println("Setting strType == "+strType);
					}
					else if(! strInstrCode.trim().equals("")){
															
										
								htblOthersTransInner.put("InstrumentCode",strInstrCode);
								htblOthersTransInner.put("TxnType","R");
								htblOthersTrans1Inner.put("TxnType","R");
							
						strParticulars = strParticularsPrefix+strCrModule+strCrScheme+strCrAccountNo;
						htblOthersTransInner.put("Particulars",strCrParticulars);

						strType = "I";
						System.out.println("Setting strType == "+strType);
					}

					// htblAcctParam is the credit account as posted, including any rent advance
					// replacement, while htbl11 keeps the detail row's account for the SI detail
					// update and the status record.
					Hashtable htblAcctParam = new Hashtable();
					htblAcctParam.put("Bank",strCrBank);
					htblAcctParam.put("Branch",strCrBranch);

					htblAcctParam.put("Module",strCrModule);
					htblAcctParam.put("Scheme",strCrScheme);
					htblAcctParam.put("AccountNo",strCrAccountNo);
					htblAcctParam.put("AccountISN", new Long(lngCrAccountISN));

					// The pair is debit at 0 and credit at 1, the layout insertTransactions
					// expects.
					alstSITemp.add(1,htbl11);

					System.out.println("inside else");

					System.out.println("strSIType"+strSIType);
					System.out.println("dblLocalAvailableBalance "+dblLocalAvailableBalance);
					System.out.println("dblMaximumAmount"+dblMaximumAmount);

			// htblOperator reaches doSIExecute at position 26, which takes its AccountNo for a
			// locker transaction.
			Hashtable htblOperator = new Hashtable();
					htblOperator.put("Bank",strCrBank);
					htblOperator.put("Branch",strCrBranch);
					htblOperator.put("Module",strCrModule);
					htblOperator.put("Scheme",strCrScheme);
					htblOperator.put("AccountNo",strCrAccountNo);
					htblOperator.put("AccountISN",new Long(lngCrAccountISN));
					htblOperator.put("OperatorID",strUserCode);

					// htblOthers12 is shared by all rows; Action N stays in it until doSIExecute
					// writes E for a posted row.
					htblOthers12.put("PostingDate",dtCurrentDate);
					
					htblOthers12.put("Action","N");

				Hashtable htblOthers11 = new Hashtable();
					htblOthers11.put("Bank",strDrBank);
					htblOthers11.put("Branch",strDrBranch);
					htblOthers11.put("Module",strDrModule);
					htblOthers11.put("Scheme",strDrScheme);
					htblOthers11.put("AccountNo",strDrAccountNo);
					htblOthers11.put("AccountISN",new Long(lngDrAccountISN));

					// parameter list for doSIExecute, read back by position
					ArrayList alstSI = new ArrayList();
						
					// Each add fixes a position that doSIExecute reads; the second pass also
					// replaces positions 4, 6, 9, 13, 37 and 38 by index, so inserting or removing
					// an entry shifts every later position in both methods.
					alstSI.add(strSIType);
			alstSI.add(new Double (dblLocalAvailableBalance));
			alstSI.add(new Double (dblMaxAmount));

					System.out.println("credit  account is being added  at intCredit="+intCredit+" ,htblParam:"+htblAcctParam); 

			alstSI.add(htblAcctParam);
			
			alstSI.add(htblOthersTransInner);
			
			alstSI.add(htblOthers11);

			alstSI.add(htblOthersTrans1Inner);

			alstSI.add(alstSITemp);
						
					alstSI.add(new Double(dblSIAmountFixed));
		
					alstSI.add(new Long(lngBatchNo));
					alstSI.add(new Long(lngCrAccountISN));
					alstSI.add(new Long(lngDrAccountISN));
												
			alstSI.add(strType);

			alstSI.add(htblNosAmount);

						alstSI.add(strAuthorisationReqd);

				alstSI.add(new Double(dblMultiplesOfAmt));
				alstSI.add(new Double(dblMinBalVariable));
				alstSI.add(new Double(dblMaximumAmount));
				alstSI.add(strAllowIfDebit);
			
			alstSI.add(new Long(lngLockerNoInner));
				alstSI.add(dtCurrentDate);
			
                alstSI.add(strLockerTypeInner);
                                
                alstSI.add(strBankCode);
                alstSI.add(strBranchCode);

                                        alstSI.add(strUserCode);
                        
					// Only locker rows compute the years: the staff concession flag decides which
					// rent column getNoOfYearsExecute matches against the fixed amount.
					alstSI.add(new Integer(strLockerTypeInner.trim().equals("") ? 0 : getNoOfYearsExecute(dblSIAmountFixed, getStaffConcessionExecute(strBankCode,
							strBranchCode, (int) lngLockerNoInner, strLockerTypeInner), strBankCode, strBranchCode, (int) lngLockerNoInner, strLockerTypeInner)));
				
                        					alstSI.add(htblOperator);

				alstSI.add(new Long(lngSerialNo));

					alstSI.add(htbl11);

						alstSI.add(dtNextDueDate);

			alstSI.add(strFrequency);

				alstSI.add(htblOthers12);		
					alstSI.add(htbl12);
						alstSI.add(new Long(lngSINoInner));
					alstSI.add(strDrBank);
						alstSI.add(strDrBranch);
			alstSI.add(new Boolean(blnUserInitiated));
			System.out.println(" inserting the  debit done  value in the array list - 4966.");
			// Positions 37 and 38 are set again in the second pass, to the last-row flag and the
			// running serial.
			alstSI.add(new Boolean(false));	
			alstSI.add(new Long(0L));
			alstSI.add(new Double(dblSICharges));
			alstSI.add(strChargeCode);
			alstSI.add(new Double(dblPostage));	
			alstSI.add(new Double(dblCommission));

			System.out.println("inside siexecute: doSIExecute("+alstSI);

						// Action E under the row index marks the row for posting in the second
						// pass.
						dhInner.put("alstSI"+intCredit, alstSI);
						dhInner.put("Action"+intCredit, "E");
				Hashtable htblOthers12Inner = new Hashtable();

						// An empty status table is stored for the row; a failure while posting
						// replaces it.
						dhInner.put("htblOthers12"+intCredit,htblOthers12Inner);
						System.out.println("======= intCredit :"+intCredit+"   == inserting alstAllInsertsForThisSI = "
						+dhInner);
				
					}
					
					else{
						dhInner.put("validDueDate",strValidDueDate);
					}
					alstAllInserts.add(intCredit,dhInner);

					dhInner = null;

					System.out.println(" \n\n\n jus b4 completion of this iteration intCredit :"+intCredit
					+"   alstAll="+alstAllInserts);
				}
				catch(Exception insexe){
					
					System.out.println("Error ============ "+insexe.getMessage());
		        System.out.println("In INNER catch 11111111111111111111");
					
		        // The reason prefers the cause's message and is cut to 45 characters, so a
		        // 60-character message keeps its first 45; a null message becomes the text null.
		        String strexep = "";

					strexep = insexe.getMessage();

		        if (insexe.getCause() != null)
		            strexep = insexe.getCause().getMessage();
		        if (strexep == null)
		            strexep = "null";
		        else if (strexep.length() > 45)
		            strexep = strexep.substring(0, 45);

					System.out.println(" 5028strexep . In INNER catch 11111111111111111111strexep="+strexep);
					
					htblOthers12.put("PostingDate",dtCurrentDate);
					
		        htblOthers12.put("Action","N");
					htblOthers12.put("Reason",strexep);

					// A copy of the shared htblOthers12 is stored, so later rows cannot change
					// this row's reason.
					dhInner.put("htblOthers12"+intCredit,new Hashtable(htblOthers12));
					dhInner.put("htblNosAmount12"+intCredit,htblNosAmount);

					dhInner.put("Action"+intCredit,"N");
					dhInner.put("Reason"+intCredit,strexep);

					System.out.println("done with CALL 2 insertSiStatusExecute for Action N  and intCredit="+intCredit);

					alstAllInserts.add(intCredit,dhInner);
            Object objWaste = null;

					System.out.println("5088 alstAll="+alstAllInserts);
				}
	
	
	intCredit = intCredit +1;
		   }
		   System.out.println("AFTER ALL THE VALIDATIONS alstAll="+alstAllInserts);

System.out.println("AFTER ALL THE VALIDATIONS alstAll.size()="+alstAllInserts.size());

			// One batch number per SI is drawn only after all rows are checked, and every posted
			// row of the SI uses it.
			lngBatchNo = calculateCtlr.getNextNo("B",strBankCode,strBranchCode);
			System.out.println("inside siexecute: lngTxnBatchNo="+lngBatchNo);
		
			// lngSerial starts at 1 and grows by 2 per posted row, one step for each leg: 1, 3, 5.
			long lngSerial = 1l;
			boolean blnLast = false;
			// second pass: post the valid rows under one batch number, record the failed ones
			for(int insrt = 0 ; insrt < alstAllInserts.size(); insrt++){

					DHash dhInnerInsert = (DHash)alstAllInserts.get(insrt);
					System.out.println("inside loop :intCreditInsert="+insrt+" :: alstAllInsertsForThisSINew="+dhInnerInsert);

					ArrayList alstSINew = null;

					Hashtable htblOthersTrans1New = null;
					Hashtable htbl11New = new Hashtable();
					Hashtable htbl12New = new Hashtable();
					Hashtable htblOthers12New = new Hashtable();
					Hashtable htblNosAmount12New = new Hashtable();
			
					String strValidDueDate = (String)dhInnerInsert.get("validDueDate");
					System.out.println("INSERT strValidDueDate="+strValidDueDate);

				if(strValidDueDate.equals("Y")){

					String strActionInner = (String)dhInnerInsert.get("Action"+insrt); 
					System.out.println(" NEW INSERT strActionInner="+strActionInner+" FOR intCreditInsert="+insrt);
						

					if(strActionInner.equals("E")){
		try{	

					alstSINew = (ArrayList)dhInnerInsert.get("alstSI"+insrt);
					
					System.out.println(" this is wat i got directly from"+
							" alstAllInsertsForThisSINew :alstSINew="+alstSINew);


					
					System.out.println(" CREDIT ACCOUNT IS  THIS ::::"+alstSINew.get(3));

					// The batch number goes into position 9 and into the posting and amount tables
					// at positions 4, 13 and 6 before the list is used.
					alstSINew.set(9,new Long(lngBatchNo));
					System.out.println("after adding batchno in  (9)  alstSINew="+alstSINew);


					htblOthersTrans1New = (Hashtable)alstSINew.get(4);
					htblOthersTrans1New.put("TransBatchNo",new Long(lngBatchNo));
	
					System.out.println("after adding batchno in htblOthersTransNew="+htblOthersTrans1New);
	
					alstSINew.set(4,htblOthersTrans1New);

					System.out.println("after adding batchno in  (4) alstSINew="+alstSINew);


					htblNosAmount12New = (Hashtable)alstSINew.get(13);
					htblNosAmount12New.put("BatchNo",new Long(lngBatchNo));
					System.out.println("after adding batchno in htblNosAmount121New="+htblNosAmount12New);

					alstSINew.set(13,htblNosAmount12New);
					System.out.println("after adding batchno in  (13) alstSINew="+alstSINew);

					htblOthersTrans1New = (Hashtable)alstSINew.get(6);
					htblOthersTrans1New.put("TransBatchNo",new Long(lngBatchNo));
						
					System.out.println("after adding batchno in htblOthersTrans1New="+htblOthersTrans1New);

					alstSINew.set(6,htblOthersTrans1New);	
						System.out.println("after adding batchno in (6) alstSINew="+alstSINew);


						strAuthorisationReqd = (String)dhInnerInsert.get("strAuthorisationReqd");

					System.out.println(" inserting the  debit done  value in the array list - 5105.");

						// blnLast is true for the only row of a one-row SI; otherwise it turns
						// true after the second-to-last row, so with three rows the flags sent are
						// false, false, true.
						if ( alstAllInserts.size() == 1 ) blnLast = true;
					alstSINew.set(37,new Boolean(blnLast));	
					alstSINew.set(38,new Long(lngSerial));	

						// clone copies only the list, so the tables inside stay shared with the
						// stored list; the three appended values become positions 43, 44 and 45.
						ArrayList alstTemp = (ArrayList)alstSINew.clone();

					System.out.println(" doSIExecute :: alstTemp ="+alstTemp);

					anyInserted = 1;

					alstTemp.add(strDrParticulars);
					alstTemp.add(strCrParticulars); 
	
					alstTemp.add(strAmtWarnings);

					doSIExecute(alstTemp);
					lngSerial = lngSerial + 2l;

					System.out.println(" debit done  value in the array list intCreditInsert ="+insrt);
System.out.println(" debit done  value in the array list alstAll.size() ="+alstAllInserts.size());
					if (insrt == (alstAllInserts.size()-2)) blnLast = true;
					else blnLast=false;					

					System.out.println("INSERT after doSIExecute");

					// A remote row gets an id made of the credit branch followed by the next O
					// number, e.g. branch 002 and number 15 give 00215, and its link records are
					// written through setRemoteTxnLink.
					if(((String)dhInnerInsert.get("strRemoteTxnId")).equals("Y")){


						long lngRemoteTxnNo = calculateCtlr.getNextNo("O",strBankCode,strCrBranch);
						String strRemoteTxnId = strCrBranch+lngRemoteTxnNo;

						System.out.println("TEST: strRemoteTxnId="+strRemoteTxnId);

						DHash dhRemParam = new DHash();

						dhRemParam.putString("strBank",strDrBank);
						dhRemParam.putString("strBranch",strDrBranch);
						dhRemParam.put("dtCurrentDate", dtCurrentDate);

						dhRemParam.putString("strRemoteBranch",strCrBranch);

						dhRemParam.putLong("lngBatchNo", lngBatchNo);

						dhRemParam.putString("strRemoteTxnId",strRemoteTxnId);

						dhRemParam.putString("strTxnnature","TR");

						dhRemParam.putString("strParticulars",strDrParticulars);

						System.out.println("after adding batchno in dhRemParam="+dhRemParam);

						String strStatus = "E";
						String strOfficerID = " " ;

						// Without required authorisation the link is written with status A and the
						// user as officer; otherwise with E and a single space.
						if(strAuthorisationReqd.equals("N")){
							strStatus = "A";

							strOfficerID = strUserCode;
						}
							
						dhRemParam.putString("strStatus",strStatus);

						dhRemParam.putString("strUserID",strUserCode);
						dhRemParam.putString("strOfficerID",strOfficerID);

					
						dhRemParam.putBoolean("blnRemote", blnRemote);
						System.out.println("inside siexecute: doRemoteUpdationsForSI("+dhRemParam);
						setRemoteTxnLink(dhRemParam);


							
						System.out.println("inside siexecute: after doRemoteUpdationsForSI");
							
						blnRemote = false;
					}
					else {
						
						System.out.println("TEST: blnXfr="+blnXfr);

						SimpleDateFormat simpledatefmtObj = new SimpleDateFormat("dd-MMM-yyyy");
						String strDate = simpledatefmtObj.format(dtCurrentDate);


						Vector vtParams = new Vector();
						Vector vtDataTypes = new Vector();
						vtDataTypes.add("String");
						vtDataTypes.add("String");
						vtDataTypes.add("String");
						vtDataTypes.add("Long");
						vtDataTypes.add("Date");
						vtParams.add(strBranchCode);
						vtParams.add(strBankCode);
						vtParams.add(strBranchCode);
						vtParams.add(new Long(lngBatchNo));
						vtParams.add(dtCurrentDate);

						
						// The first local row runs codes 10322 and 10323 with the branch, bank,
						// branch, batch and date; later local rows run code 10324 with TRDR
						// appended. A zero count from any of them fails the row.
						if(blnXfr){
							if (dataCtlr.updateRecord(10322, vtDataTypes, vtParams) == 0)
							throw new Exception();
							if (dataCtlr.updateRecord(10323, vtDataTypes, vtParams) == 0)
							throw new Exception();
						}
						else{
							vtDataTypes.add("String");
							vtParams.add("TRDR");
							if (dataCtlr.updateRecord(10324, vtDataTypes, vtParams) == 0)
							throw new Exception();
						}
					
						blnRemote = true;	
						blnXfr = false;
					}
		}
		catch(Exception e){

					// A posting failure turns the row into a failed one: the shared htblOthers12,
					// now holding the reason, is stored under the row index and the status record
					// is written below.
					strActionInner = "N";
		        String strexep = "";

					strexep = e.getMessage();

		        if (e.getCause() != null)
		            strexep = e.getCause().getMessage();
		        if (strexep == null)
		            strexep = "null";
		        else if (strexep.length() > 45)
		            strexep = strexep.substring(0, 45);

					System.out.println("In INNER catch  5272 :::::::::::::::::11111111111111111111strexep="+strexep);


					htblOthers12.put("PostingDate",dtCurrentDate);					
					htblOthers12.put("Action","N");
					htblOthers12.put("Reason",strexep);

					dhInnerInsert.put("htblOthers12"+insrt,htblOthers12);
		}						
				}

					
					System.out.println("  \n \n \n 5280 intCreditInsert ="+insrt);

					System.out.println(" 5281 strActionInner="+strActionInner);

					System.out.println(" 5282 alstAllInsertsForThisSINew="+dhInnerInsert);

					System.out.println(" 5284 \n \n \n  alstAll="+alstAllInserts);
					
					// failed row: record the reason in the SI status
					if(strActionInner.equals("N")){

	System.out.println(" 5212 :debit done  value in the array list alstAll.size() ="+alstAllInserts.size());
	// The last-row flag is also moved on for failed rows, so the next posted row still receives
	// the right value.
	if (insrt == (alstAllInserts.size()-2)) blnLast = true;
	else blnLast=false;					

	System.out.println("strActionInner=n");
			
								
						htbl12New = (Hashtable)dhInnerInsert.get("htbl12");
						System.out.println("htbl12New="+htbl12New);

						String strReasonNew = "";

						if(dhInnerInsert.containsKey("Reason"+insrt) == true){
							strReasonNew = (String)dhInnerInsert.get("Reason"+insrt);
						}

						htbl11New = (Hashtable)dhInnerInsert.get("htbl11"+insrt);
						System.out.println(" just new credit account for iteration intCreditInsert="+insrt+" is "+"::"+"htbl11New="+htbl11New);

						htblNosAmount12New = (Hashtable)dhInnerInsert.get("htblNosAmount12"+insrt);
					htblNosAmount12New.put("BatchNo",new Long(lngBatchNo));

						System.out.println("htblNosAmount12New="+htblNosAmount12New);

						htblOthers12New = (Hashtable)dhInnerInsert.get("htblOthers12"+insrt);

						System.out.println(" 5304  intCreditInsert="+insrt+"  and htblOthers12New="+htblOthers12New);

						htblOthers12New.put("Action","N");
					// If the row's status table has no usable Reason, the reason stored for row 0
					// is used.
					if(htblOthers12New.containsKey("Reason")){
											
						if(htblOthers12New.get("Reason") == null){
                          	htblOthers12New.put("Reason",(String)dhInnerInsert.get("Reason0"));
					    }
                   	}
					else{
						htblOthers12New.put("Reason",(String)dhInnerInsert.get("Reason0"));
						}

						System.out.println("htblOthers12New="+htblOthers12New);

						// The failed row's status record uses the shared debit table and the row's
						// own credit, amounts and status tables.
						insertSiStatusExecute(htbl12New,htbl11New,htblNosAmount12New,htblOthers12New);
						System.out.println("after insertSiStatusExecute");

	}
	
				}
			}
				
				// SI charges, once something of this SI was posted
				if(anyInserted != 0 && dblSICharges > 0){
			
				String strREason = "";
				String strChargeUserCode = " ";

				// Charges are posted as the user when the run is user-initiated, otherwise as SYS.
				if(blnUserInitiated)
		    {
					strChargeUserCode = strUserCode;
				}
				else{
					strChargeUserCode = "SYS";
				}

					ArrayList alstCharge = new ArrayList();
					alstCharge.add(strBankCode);  
					alstCharge.add(strBranchCode);
					alstCharge.add(strChargeCode);
					// The posting tables passed are those of the last row handled in the first
					// pass.
					alstCharge.add(htbl12);
					alstCharge.add(htblOthersTrans1Inner);

					alstCharge.add(htblOthersTransInner);
					alstCharge.add(strAuthorisationReqd);
					alstCharge.add(strChargeUserCode);
					alstCharge.add(new Double(dblSICharges));
					
					alstCharge.add(new Long(lngBatchNo));
					alstCharge.add(dtCurrentDate);
					alstCharge.add(strTxnType);

					System.out.println("chargeSi("+alstCharge);
					// processSiCharges reads these twelve entries by position: bank, branch,
					// charge code, debit table, debit and credit posting tables, authorisation
					// flag, user code, amount, batch, date and transaction type.
					processSiCharges(alstCharge);
					System.out.println("after chargeSi ");
				}
				}
		catch(Exception e)
		{
			System.out.println("Error ============ "+e.getMessage());

	        	System.out.println("In OUTER catch 22222222222222222");

			// A failure in the SI outside the row-level catches is recorded with the last row's
			// tables and a 45-character reason; an error while recording is only printed, so the
			// next SI still runs.
			String strexep = "";
			strexep = e.getMessage();

		        if (e.getCause() != null)
		            strexep = e.getCause().getMessage();
		        if (strexep == null)
		            strexep = "null";
		        else if (strexep.length() > 45)
		            strexep = strexep.substring(0, 45);
			
			
			System.out.println("In OUTER catch 22222222222222222"+"strexep="+strexep);

			htblOthers12.put("PostingDate",dtCurrentDate);
			
	        	htblOthers12.put("Action","N");
			htblOthers12.put("Reason",strexep);

			try{
				insertSiStatusExecute(htbl12,htbl11,htblNosAmount,htblOthers12);
			}
			catch(Exception e1){
			System.out.println("Error ============ "+e1.getMessage());
			}
		}
		}
	}
	finally{
			Object objDatactlr = null;
			Object mainctlr = null;
			Object calcctlr = null;
	}	
    }

/* Session Bean : Controller class for standing instruction execution.
 */

  /**
   *  to record the remote transaction link and update the qualifier
   *  records after the transaction is done
   *
   *  @param fixedData- hashtable containg the Data Members required
   */
  private void setRemoteTxnLink(DHash fixedData) throws Exception {
    // Writes the link between a local batch and its remote transaction id. When blnRemote is set
    // it inserts two link records with code 10319, the second with the remote branch at position
    // 1, then runs code 10320 and code 10321 with TRCR. In every case it ends with code 10321 with
    // TRDR. Any failure, including a zero count, becomes the same EJBException.
    boolean blnRemote;
    DataCtlr dataCtlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    try {
      String strBank = fixedData.getString("strBank");
      String strBranch = fixedData.getString("strBranch");
      Date dtCurrentDate = (Date) fixedData.get("dtCurrentDate");
      String strRemoteBranch = fixedData.getString("strRemoteBranch");
      long lngBatchNo = fixedData.getLong("lngBatchNo");
      String strRemoteTxnId = fixedData.getString("strRemoteTxnId");
      String strTxnnature = fixedData.getString("strTxnnature");
      String strParticulars = fixedData.getString("strParticulars");
      String strStatus = fixedData.getString("strStatus");
      String strUserID = fixedData.getString("strUserID");
      String strOfficerID = fixedData.getString("strOfficerID");
      SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
      String strCurrentDate = sdf.format(dtCurrentDate);
      blnRemote = fixedData.getBoolean("blnRemote");
      Vector type = new Vector();
      Vector object = new Vector();
      if (blnRemote) {
        type.add("String");
        type.add("String");
        type.add("Date");
        type.add("String");
        type.add("String");
        type.add("String");
        type.add("Long");
        type.add("Long");
        type.add("String");
        type.add("String");
        type.add("String");
        type.add("String");
        type.add("String");
        type.add("String");
        object.add(strBank);
        object.add(strBranch);
        object.add(dtCurrentDate);
        object.add(strBranch);
        object.add(strBranch);
        object.add(strRemoteBranch);
        object.add( (new Long(lngBatchNo)));
        object.add( (new Long(lngBatchNo)));
        object.add(strRemoteTxnId);
        object.add(strTxnnature);
        object.add(strParticulars);
        object.add(strStatus);
        object.add(strUserID);
        object.add(strOfficerID);
        /** insert a new link record */
        int paramInt = dataCtlr.addNewRecord(10319, type, object);
        if (paramInt == 0) {
          throw new Exception();
        }
        object.set(1, strRemoteBranch);
        /** insert the link record again with the remote branch as its branch */
        paramInt = dataCtlr.addNewRecord(10319, type, object);
        if (paramInt == 0) {
          throw new Exception(" Record not inserted ");
        }
        object.clear();
        type.clear();
        type.add("String");
        type.add("String");
        type.add("String");
        type.add("String");
        type.add("Long");
        type.add("Date");
        object.add(strRemoteBranch);
        object.add(strRemoteTxnId);
        object.add(strBank);
        object.add(strBranch);
        object.add( (new Long(lngBatchNo)));
        object.add(dtCurrentDate);
        paramInt = dataCtlr.updateRecord(10320, type, object);
        if (paramInt == 0) {
          throw new Exception();
        }
        // Appending TRCR to the six values gives code 10321 the seven-value layout that the TRDR
        // call below rebuilds from scratch.
        type.add("String");
        object.add("TRCR");
        /** update the qualifier field to TRCR */
        paramInt = dataCtlr.updateRecord(10321, type, object);
        if (paramInt == 0) {
          throw new Exception();
        }
      }
      object.clear();
      type.clear();
      type.add("String");
      type.add("String");
      type.add("String");
      type.add("String");
      type.add("Long");
      type.add("Date");
      type.add("String");
      object.add(strRemoteBranch);
      object.add(strRemoteTxnId);
      object.add(strBank);
      object.add(strBranch);
      object.add( (new Long(lngBatchNo)));
      object.add(dtCurrentDate);
      object.add("TRDR");
      /** update the qualifier field to TRDR */
      int paramInt = dataCtlr.updateRecord(10321, type, object);
      if (paramInt == 0) {
        throw new Exception();
      }
    }
    catch (Exception ex13) {
      throw new EJBException(" Could not set remotetxnlink  record. ");
    }
    finally {
      dataCtlr = null;
    }
  }

  /**
   *  to get the difference in days between the next day and the previous day
   *  of the branch
   *
   *  @param strBank - bank
   *  @param strBranch - branch
   *  @return int - day difference
   *  @exception Exception
   */
  private int getDayDifference(String strBank, String strBranch) throws Exception {
    // Uses a bound query through IDataMgr; the result is DateUtil.diffDays of NextDay and
    // PreviousDay, which siexecute adds to each grace window. A missing row or any error is
    // reported as the branch not existing.
    String strDayDiffQuery = "Select PreviousDay,NextDay from BranchParameters where bank=? and branch=?";
    javax.sql.RowSet rsDayDiffQuery;
    DataCtlr dataCtlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    try {
      rsDayDiffQuery = getDataMgr().getRowSet(strDayDiffQuery, new Object[] {strBank, strBranch});
      if (!rsDayDiffQuery.next()) {
        throw new Exception();
      }
      else {
        rsDayDiffQuery.beforeFirst();
        rsDayDiffQuery.next();
        Date dtPreviousDay = rsDayDiffQuery.getDate(1);
        Date dtNextDay = rsDayDiffQuery.getDate(2);
        System.out.println(" dtPreviousDay=" + dtPreviousDay);
        System.out.println(" dtNextDay=" + dtNextDay);
        return (DateUtil.diffDays(dtNextDay, dtPreviousDay));
      }
    }
    catch (Exception ex14) {
      throw new Exception(" " + strBranch + " does not exist. ");
    }
    finally {
      strDayDiffQuery = null;
      rsDayDiffQuery = null;
      dataCtlr = null;
    }
  }

  /**
   * Posts the charges of an SI: debits the account and credits the
   * GL head of the charge code.
   *
   * @param chargeSi ArrayList :Charges SI details
   * @exception Exception
   */
  private void processSiCharges(ArrayList chargeSi) throws Exception {
    // Posts SI charges into the batch: finds the next TransferDetail serial, reads the charge
    // code's GL head from GlobalCharges, debits the account through generateTransFirstFor and
    // credits the GL head through generateTransSecondFor. Without required authorisation it then
    // inserts both transactions, updates the debit account with code 10327, writes the transaction
    // numbers into the new TransferDetail lines and authorises the batch.
    System.out.println("  chargeSi=" + chargeSi);
    String sBank = (String) chargeSi.get(0);
    String sBranch = (String) chargeSi.get(1);
    String sChargeCode = (String) chargeSi.get(2);
    Hashtable htblParam1 = (Hashtable) chargeSi.get(3);
    System.out.println("  chargeSi debit account htblParam1= " + htblParam1);
    Hashtable htblOthersTrans1 = (Hashtable) chargeSi.get(4);
    System.out.println("  chargeSi account htblOthersTrans1=" + htblOthersTrans1);
    Hashtable htblOthersTrans = (Hashtable) chargeSi.get(5);
    System.out.println("  chargeSi account htblOthersTrans=" + htblOthersTrans);
    String strAuthorisationReqd = (String) chargeSi.get(6);
    // Position 7 carries the user code from siexecute; it is passed on as the operator id of both
    // legs.
    String strTxnNarration = (String) chargeSi.get(7);
    double dblInterestAmnt = ( (Double) chargeSi.get(8)).doubleValue();
    long lngBatchNo = ( (Long) chargeSi.get(9)).longValue();
    java.sql.Date dtCurrentDate = (java.sql.Date) chargeSi.get(10);
    String sTxnType = (String) chargeSi.get(11);
    DataCtlr dataCtlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    CalculateCtlr calculateCtrl = ( (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
    long lngXfrDetSrlNo = 0;
    String strQry = "select max(SerialNo)  from TransferDetail " + "where batchno=? and bank=? and branch=?";
    try {
      javax.sql.RowSet rs = getDataMgr().getRowSet(strQry, new Object[] {new Long(lngBatchNo), sBank, sBranch});
      rs.beforeFirst();
      if (rs.next()) {
        lngXfrDetSrlNo = rs.getLong(1);
      }
      // The next serial follows the current maximum, so a maximum of 12 gives 13, and the loop
      // below writes transaction numbers into serials 13 and 14.
      lngXfrDetSrlNo++;
      System.out.println("  chargeSi lngXfrDetSrlNo=" + lngXfrDetSrlNo);
      long lngTxnNo = 0;
      long lngGlRevenueNo=0;
      String strGLRevenueScheme="";
      String strGLRevenueModule="", strGLRevenueGlHead="";
      String strTxnStatus = "A";

      String privateBankSql = " select GLaccountISN,GLaccountModule,GLaccountScheme,GLaccountNo  from GlobalCharges where bank=?"+
                                    " and branch=? and ChargeCode=?";
      javax.sql.RowSet pb=getDataMgr().getRowSet(privateBankSql, new Object[] {sBank, sBranch, sChargeCode});
      if(!pb.next())
          throw new EJBException(" Gl Head Not Persent For Chargecode  '"+sChargeCode+"'");
      pb.beforeFirst();
      pb.next();
      lngGlRevenueNo=pb.getLong("GLaccountISN");
      strGLRevenueModule=pb.getString("GLaccountModule");
      strGLRevenueScheme=pb.getString("GLaccountScheme");
      strGLRevenueGlHead=pb.getString("GLaccountNo");
      /**
       * Debit the account for the charges.
       */
        System.out.println("SIExcuteCtlrEJB.doSIExecute :generateTransFirstFor(" + htblParam1 +" "+ htblParam1+" "+ htblOthersTrans1+" "+strTxnNarration);
        // The debit posting table is changed in place to the charge amount at rate 1.
        htblOthersTrans1.put("InterestAmount", new Double(dblInterestAmnt));
        htblOthersTrans1.put("strTxnType",sTxnType);
        htblOthersTrans1.put("TxnType",sTxnType);
        htblOthersTrans1.put("ExRate", new Double(1));
        String  sstrAcBank=(String) htblParam1.get("Bank");
        String sAcBranch=(String) htblParam1.get("Branch");
        String secModule=(String) htblParam1.get("Module");
        String  secScheme=(String) htblParam1.get("Scheme");
       String  secAccountNo=(String) htblParam1.get("AccountNo");
       long  secAccountISN=((Long) htblParam1.get("AccountISN")).longValue();
       htblOthersTrans.put("strTxnType", sTxnType);
       htblOthersTrans.put("TxnType",sTxnType);
       System.out.println(" 5793 debit for "+((Double) htblOthersTrans1.get("InterestAmount")).doubleValue());
        generateTransFirstFor(htblParam1,htblParam1, htblOthersTrans1, strTxnNarration);
        System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateTransFirstFor");
      // credit the charges GL head
        htblOthersTrans.put("InterestAmount", new Double(dblInterestAmnt));
        htblOthersTrans.put("strTxnType",sTxnType);
        htblOthersTrans.put("TxnType",sTxnType);
        htblOthersTrans.put("ExRate", new Double(1));
        Hashtable<String, Object> htblGlRevenueHead = new Hashtable<String, Object>();
            htblGlRevenueHead.put("Bank",sBank);
            htblGlRevenueHead.put("Branch",sBranch);
            htblGlRevenueHead.put("Module",strGLRevenueModule);
            htblGlRevenueHead.put("Scheme",strGLRevenueScheme);
            htblGlRevenueHead.put("AccountNo",strGLRevenueGlHead);
            htblGlRevenueHead.put("AccountISN",(new Long(lngGlRevenueNo)));
            System.out.println(" charges credit to charges Gl head "+htblParam1+" , " +htblGlRevenueHead+" , "+ htblOthersTrans+" , "+strTxnNarration);
        System.out.println("  5805 charges credit to charges Gl head credit for "+((Double) htblOthersTrans.get("InterestAmount")).doubleValue());
       htblOthersTrans.put("TxnType", sTxnType);
       // The debit account table is htblAccnt here, so the GL head line takes the debit account's
       // currency.
       generateTransSecondFor(htblParam1, htblGlRevenueHead, htblOthersTrans, strTxnNarration);
       System.out.println(" after charges credit to charges Gl head  Commented Accountmaster Upsdastions ");
            System.out.println(" \n insertion in the transaction table for charges.....  \n SIExcuteCtlrEJB.doSIExecute :strAuthorisationReqd=" +
                               strAuthorisationReqd);
      if (strAuthorisationReqd.equalsIgnoreCase("N")) {
        Hashtable hshRemotetxn = new Hashtable();
        int noOfLegs = 2;
        for (int i = 0; i < noOfLegs; i++) {
          lngTxnNo = calculateCtrl.getNextNo("T", sBank, sBranch);
          hshRemotetxn.put(new StringBuffer().append("TxnNo").append(i).toString(), new Long(lngTxnNo));
              }
        ArrayList alstTransactions = new ArrayList();
        Hashtable htblHeadMast = new Hashtable();
        htblHeadMast.put("Bank",sBank);
        htblHeadMast.put("Branch",sBranch);
        htblHeadMast.put("Module",strGLRevenueModule);
        htblHeadMast.put("Scheme",strGLRevenueScheme);
        htblHeadMast.put("AccountNo",strGLRevenueGlHead);
        htblHeadMast.put("AccountISN",(new Long(lngGlRevenueNo)));
        // With the references at 3 and 4, the GL head record gets BY SI: plus the account, such as
        // BY SI:SB/GEN/1001, and the debit record gets TO SI CHARGES.
        String strTxnNarr = "BY SI:" + secModule + "/" + secScheme +
            "/" + secAccountNo;
        alstTransactions.add(0, htblParam1);
        alstTransactions.add(1,htblHeadMast);
        alstTransactions.add(2,"");
        alstTransactions.add(3,"TO SI CHARGES");
        alstTransactions.add(4,strTxnNarr);
        System.out.println("SIExcuteCtlrEJB.doSIExecute :insertTransactions(" + alstTransactions +" "+ dblInterestAmnt+" "+ strTxnStatus+" "+ hshRemotetxn);
                try{
                       insertTransactions(alstTransactions,dblInterestAmnt,strTxnStatus, hshRemotetxn);
                 }catch(Exception excp){        System.out.println(" excp ---------  "+excp.getMessage()); throw excp;}
                 System.out.println(" 5855 DEBIT SIExcuteCtlrEJB.doSIExecute :updateAccountMasterForVarAfterCalc1(" + dblInterestAmnt +" "+ secAccountISN);
        updateAccountMasterForVarAfterCalc1(dblInterestAmnt, secAccountISN,dtCurrentDate);
         System.out.println("SIExcuteCtlrEJB.doSIExecute :after updateAccountMasterForVarAfterCalc1"     );
         // TxnNo0 goes to the first new serial and TxnNo1 to the next.
         for (int i = 0; i < hshRemotetxn.size(); i++) {
           lngTxnNo = ( (Long)hshRemotetxn.get(new StringBuffer().append("TxnNo").append(i).toString())).longValue();
          String sLegSql = " update TransferDetail  set txnno=" + lngTxnNo +
              " where batchno=" + lngBatchNo + " and bank='" + sBank +
              "' and branch='" + sBranch + "' and SerialNo=" +lngXfrDetSrlNo  ;
          try {
            int result = dataCtlr.updateRecord(sLegSql);
            if (result != 0) {
            }
            else {
              throw new Exception();
            }
          }
          catch (Exception ex19) {
            throw new EJBException(" TransferDetail updation failed. ");
          }
          lngXfrDetSrlNo++;
        }
        Hashtable htblAuthParam = new Hashtable();
        htblAuthParam.put("strBank", sBank);
        htblAuthParam.put("strBranch",sBranch);
        htblAuthParam.put("lngTxnBatchNo", new Long(lngBatchNo));
        htblAuthParam.put("dtCurrentDate", dtCurrentDate);
        htblAuthParam.put("RemoteBranch", sBranch);
        System.out.println(" charges transaction ::: SIExcuteCtlrEJB.doSIExecute :authUpdateTrans(" +htblAuthParam);
         /** call the method to authorise the transaction */
        System.out.println("SIExcuteCtlrEJB.doSIExecute :before authUpdateTrans()");
        authUpdateTrans(htblAuthParam);
             System.out.println("SIExcuteCtlrEJB.doSIExecute :after authUpdateTrans()");
      }
    }
    finally {
        dataCtlr = null;
        calculateCtrl = null;
        strQry = null;
    }
  }





  /**
   * Method used to update the Locker Authorisation Transaction;
   *
   * @param alstLocker ArrayList
   * @throws Exception
   */
  private void updateLockerAuthTransaction(ArrayList alstLocker) throws Exception {
    // Marks the LockerRentTxn row of the bank, branch, batch and serial, held at positions 0 to 3
    // with the numbers as Longs, with status A. A zero row count, as when no such row exists,
    // raises the EJBException.
    System.out.println(" inside updateLockerAuthtransaction alstLocker=" + alstLocker);
    String strBank = null;
    String strBranch = null;
    long lngBatchNo = 0;
    long lngSerialNo = 0;
    strBank = (String) alstLocker.get(0);
    strBranch = (String) alstLocker.get(1);
    lngBatchNo = ( (Long) alstLocker.get(2)).longValue();
    lngSerialNo = ( (Long) alstLocker.get(3)).longValue();
    String strSql = " update LockerRentTxn set TransactionStatus='A' where Bank='" + strBank + "' and  Branch='" + strBranch + "' and  BatchNo=" + lngBatchNo + "  and SerialNo=" + lngSerialNo;
    DataCtlr dataCtlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    try {
      int result = dataCtlr.updateRecord(strSql);
      if (result == 0) {
        throw new Exception();
      }
    }
    catch (Exception ex20) {
      throw new EJBException(" Could not set the locker rent transaction .");
    }
    finally {
      dataCtlr = null;
    }
  }



  /**
   * Retrieves all SI information (debit leg)
   * @param date Date for which SI has to be executed (Probably the process date)
   * @param bank Name of the Bank of SI debit leg
   * @param branch Name of the Branch of SI debit leg
   * @return An Vector Object
   * @exception Exception
   */

  public Vector getSIsForExecution(java.sql.Date date, String bank, String branch) throws
      Exception {
    // Returns the SI numbers due on date. If the branch processes holiday SIs and the calendar
    // marks the next day W or B, SIs due on that next day are included as well. Values are bound
    // through IDataMgr in the order bank, branch, expiry date, then the one or two due dates.
    System.out.println("inside getSIsForExecution " + date + " , " + bank + " , " + branch);
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    String strModifiedDate = sdf.format(date);
    Vector vt = new Vector();
    long lngSINo = 0;
    String strTempQuery = null;
    Vector dataTypes1 = new Vector();
    Vector data1 = new Vector();
    java.sql.Date dtNextDay = null;
    String strTempString = " and a.nextduedate<=?";
    RowSet rsTmp = null;
    dataTypes1.add("Date");
    data1.add(date);
    String strPrcessHolidaySI = "";
    String strSql = null;
    String strDateFlag = "";
    String strQuery = "select PrcessHolidaySI from BranchParameters where bank=? and branch=?";
    DataCtlr dataCtlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    try {
      RowSet rs = getDataMgr().getRowSet(strQuery, new Object[] {bank, branch});
      rs.beforeFirst();
      if (rs.next()) {
        rs.beforeFirst();
        rs.next();
        strPrcessHolidaySI = rs.getString("PrcessHolidaySI");
      }

      else {
        throw new Exception(" PrcessHolidaySI  not defined for branch  ' " +
                            branch + " '. ");
      }
      System.out.println("inside getSIsForExecution strPrcessHolidaySI:" +
                         strPrcessHolidaySI);
      if (strPrcessHolidaySI.equals("Y")) {
        // Day plus one is normalised, so 31 December gives 1 January of the next year.
        dtNextDay = new java.sql.Date(date.getYear(), date.getMonth(),
                                      date.getDate() + 1);
        System.out.println("inside getSIsForExecution dtNextDay:" + dtNextDay);
        String strNextDate = sdf.format(dtNextDay);
        strTempQuery = " select DateFlag from calender where bank=?  and branch=? and ProcessDate =?";
            Object[] quryParms1=new Object[3];
                quryParms1[0]=bank;
                quryParms1[1]=branch;
                quryParms1[2]=dtNextDay;
                rsTmp=getDataMgr().getRowSet(strTempQuery,quryParms1);
        rsTmp.beforeFirst();
        if (rsTmp.next()) {
          rsTmp.beforeFirst();
          rsTmp.next();
          strDateFlag = rsTmp.getString("DateFlag");
        }
        else {
          throw new
              Exception("  DateFlag  not defined in calender for branch  ' " +
                        branch + " '. ");
        }
        System.out.println("inside getSIsForExecution strDateFlag:" +
                           strDateFlag);
        if (strDateFlag.equals("W") || strDateFlag.equals("B")) {
          dataTypes1.clear();
          data1.clear();
          dataTypes1.add("Date");
          dataTypes1.add("Date");
          data1.add(date);
          data1.add(dtNextDay);
          strTempString = " and (a.nextduedate<=? OR a.nextduedate =?)";
        }

      }
      System.out.println("inside getSIsForExecution strTempString:" +
                         strTempString);
      strSql = "select distinct b.sino from sidetail a,siheader b where a.sino=b.sino and a.drbank=? and a.drbranch=? and b.OfficerId IS NOT NULL AND nvl(b.RevokeStatus,'N') = 'N' and b.expirydate>=?"
          + " and a.drbank=b.drbank and a.drbranch=b.drbranch "
          + strTempString;
      Vector vecTemp = new Vector();
      Vector vecTemp2 = new Vector();
      vecTemp.add("String");
      vecTemp.add("String");
      vecTemp.add("Date");
      vecTemp2.add(bank);
      vecTemp2.add(branch);
      vecTemp2.add(date);
      // The bank, branch and date parameters come first, and the due-date parameters follow in the
      // order of their placeholders in strTempString.
      for (int x = 0; x < dataTypes1.size(); x++) {
        vecTemp.add(dataTypes1.get(x));
        vecTemp2.add(data1.get(x));
      }
      Object[] quryParms=new Object[vecTemp.size()];
      for(int i=0;i<vecTemp.size();i++){
            quryParms[i]=vecTemp2.get(i);
      }
      rs = getDataMgr().getRowSet(strSql,quryParms);
      rs.beforeFirst();
      if (rs.next()) {
        rs.beforeFirst();
        while (rs.next()) {
          lngSINo = rs.getLong("SINo");
          vt.add(new Long(lngSINo));
        }
      }
      else {
        // An empty result throws, which siexecute turns into No SI To Execute.
        throw new Exception("No records present in SIHEADER Matching Data Passed");
      }
      System.out.println("inside getSIsForExecution vt:" + vt);
      return vt;
    }
    finally {
      rsTmp = null;
      dataCtlr = null;
    }
  }

  /**
   *This method is used to get the Product type for a specific
   *module
   *
   *@param bank string containing the name of the bank
   *@param module string containing the name of the module
   *
   * @return String product type
   *
   */
  private String getProductType (String bank,String module) throws Exception {
    // Reads PRODUCTTYPE for the module and bank through a bound query, with the module bound first
    // because its placeholder comes first; no row throws records not present in ModuleTypes.
    String productType = "";
    String strQuery = null;
    javax.sql.RowSet rsProductType = null;
    DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    try{
       strQuery = "select  PRODUCTTYPE from ModuleTypes Where Module = ? "+
	              "and bank = ?";
       rsProductType =  getDataMgr().getRowSet(strQuery, new Object[] {module, bank});

	   if(rsProductType != null && rsProductType.next()) {
          rsProductType.beforeFirst();
          rsProductType.next();
       }
       else {
         throw new Exception("records not present in ModuleTypes");
       }
       productType = rsProductType.getString("PRODUCTTYPE");
    }
    finally {
      strQuery = null;
      rsProductType = null;
      dataCtlr = null;
    }
    return productType;
  }

  /**
   * Get all SI Details from a specific Debit Account
   *
   * @param strBank String containing the Bank Name
   * @param strBranch String containing the Branch Name
   * @param dtCurrentDate java.sql.Date containing the Current Date for which
   * you need to Execute SI
   * @return dt javax.sql.RowSet : Returns the resultset
   * @exception Exception if no SI is present
   */
  public javax.sql.RowSet getAllSIDebitsFromHeader(String strBank,
                                                   String strBranch,
                                                   java.sql.Date
                                                   dtCurrentDate) throws
      Exception {

    // Returns the joined detail and header columns of every due SI of the bank and branch,
    // rewound, so an SI with several detail rows appears once per row. Both dates are bound as
    // dd-MMM-yyyy strings rather than Date objects. An empty result throws an Exception with an
    // empty message.
    javax.sql.RowSet rsDebitsSI;
    SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MMM-yyyy");
    String strModifiedDate = simpleDate.format(dtCurrentDate);
    String strDebitsQuery ="SELECT a.nextduedate,b.SINO,b.DRBANK,b.DRBRANCH,b.DRMODULE,b.DRSCHEME,b.DRACCOUNTNO,b.DRACCOUNTISN,b.PARTICULARS,b.SIFREQUENCY,b.STARTDATE,b.EXPIRYDATE,b.SIRECORDDATE,b.NOOFDAYSFORTRIAL,b.PERIODOFSI,b.GRACEPERIOD,b.AUTHORISATIONREQD,b.ALLOWIFDEBIT,b.SICHARGES,b.OPERATORID,b.OFFICERID,b.CHARGECODE FROM SIDETAIL a,SIHEADER b WHERE   a.sino=b.sino AND b.OfficerId IS NOT NULL AND NVL(b.RevokeStatus,'N') = 'N' AND a.nextduedate<=? AND b.expirydate>=?  AND a.drbank=b.drbank AND a.drbranch=b.drbranch AND a.drbank=? AND a.drbranch=?" ;
    Object[] debitsParams = new Object[] {strModifiedDate, strModifiedDate, strBank, strBranch};

    DataCtlr dataCtlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    try {
      /* Trying to get the records by calling the select from dataconroller and
          storing the returned values in a RowSet*/
      rsDebitsSI = getDataMgr().getRowSet(strDebitsQuery, debitsParams);
      rsDebitsSI.beforeFirst();
      if (rsDebitsSI.next()) {
        rsDebitsSI.beforeFirst();
      }
      else {
        throw new Exception("");
      }
      return rsDebitsSI;
    }
    finally {
      rsDebitsSI = null;
      dataCtlr = null;
    }
  }

  /**
   *    This method returns a IDataMgr object, which is the <br>
   *    remote implementation of IDataMgrEJB. Use this object <br>
   *    to call the methods of IDataMgrEJB.
   *
   */
  private IDataMgr getDataMgr() {
    // A new EJBHomeCache instance looks up the home by the strings dm.bean.common.IDataMgrHome and
    // IDataMgr at the server, port and name in DMServers, and each call creates a new IDataMgr.
    // Remote and create failures are wrapped in DMEjbException with the codes remote.call.failed
    // and no.data.ctrl.
    IDataMgr dataMgr = null;
    try {
      IDataMgrHome dataMgrHome = (IDataMgrHome) new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome", "IDataMgr",
        DMServers.SERVERIP,DMServers.PORTNO,
                                       DMServers.SERVERNAME);
      dataMgr = dataMgrHome.create();
    } catch (RemoteException rexp) {
      throw new DMEjbException(new ExCode("remote.call.failed"), rexp);
    } catch (CreateException cexp) {
      throw new DMEjbException(new ExCode("no.data.ctrl"), cexp);
    }
    return dataMgr;
  }

}
