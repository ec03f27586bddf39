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
    if (value == null) {
      return null;
    }
    return value.replaceAll("'", "''");
  }

  public RowSet getSchemeRs(String bank, String branch, String module,
                            String scheme) throws Exception {
    RowSet rset = null;
    DataCtlr dctlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    try {
      String str = "select * from schemedefinitions where bank='" +
          escapeLiteral(bank) +
          "' and branch='" + escapeLiteral(branch) + "'  and module='" +
          escapeLiteral(module) +
          "' and scheme='" +
          escapeLiteral(scheme) + "'";
      rset = dctlr.getRowSet(str);
      try {
        if (rset.next()) {
          rset.beforeFirst();
          return rset;
        }
        else {
          throw new Exception();
        }
      }
      catch (Exception ex) {

        throw new EJBException("no records in schemedefinition table");
      }
    }
    catch (Exception ex) {
      throw new EJBException(ex.getMessage());
    }
    finally {
      rset = null;
      dctlr = null;
    }
  }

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

  public RowSet getAllDetailExecute(Date d, String bank, String branch) throws
      Exception {
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    String curdate = sdf.format(d);
    long sino = 0;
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
        throw new EJBException("no records available to show");
      }
      rsser.beforeFirst();
      while (rsser.next()) {
        long serial = rsser.getLong("serialNo");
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

  public double getSaviFixBalance(long saviFixAcctisn) throws Exception {
    double availableBal = 0.0;
    DataCtlr rs = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    try {
      String strnbal =
          "select lklavailbal from accountmaster where accountisn=" +
          saviFixAcctisn;
      RowSet rsaccamount = rs.getRowSet(strnbal);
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
    double totalVariableAmt = maximumAmount + amountDue;
    return totalVariableAmt;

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
    noOfInstall = (long) ( (totalVariableAmt - interfAmount) / intervAmount);
    afterClacAmt = afterClacAmt + interfAmount + (intervAmount * noOfInstall);
    return afterClacAmt;
  }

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

}
