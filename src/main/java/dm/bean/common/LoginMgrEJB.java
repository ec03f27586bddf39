/*
 * Authenticates users of a bank and branch application and keeps their login state, passwords and
 * login history. performLogin drives a login: it reads the user's row with fetchLoginUser, runs
 * the password and status checks in checkUserStatus, and copies profile fields into the LoginInfo.
 * It then validates the bank and branch through DMAuthorizer and checks the allowed IP range and
 * biometric data before writing a timestamp and a history row. Most check failures are added to
 * the LoginInfo as DMEjbException entries rather than thrown, so one call can report several
 * reasons, while database errors are thrown. Password changes and resets store Base64 text of a
 * SHA-1 digest taken over an MD5 digest, and a reset also writes an audit trail entry and an
 * exceptional-transaction record.
 */
package dm.bean.common;

import dm.DMAuthorizer;
import dm.bean.cache.AppParams;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.Env;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.ejb.common.DataCtlr;
import dm.persist.admin.MenuInventory;
import dm.persist.admin.UserBioMaster;
import dm.persist.admin.UserGroupPermissions;
import dm.persist.admin.UserLogHist;
import dm.persist.common.AuditTrail;
import dm.persist.common.BranchParam;
import dm.persist.common.CustomeMessages;
import dm.persist.common.ExceptionCode;
import dm.persist.common.LoginInfo;
import dm.persist.common.PasswordRestriction;
import dm.persist.common.User;
import dm.persist.trans.ExceptionalTxns;

import java.rmi.RemoteException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import javax.sql.RowSet;

import java.util.Base64;

public class LoginMgrEJB extends DMBean {
  /**
   * Lazily filled cache of persistence classes: each use site calls classForName only while the
   * field is still null, then stores the result for later calls.
   */
  public static Class userClass;
  public static Class userLogHistClass;
  public static Class menuInventoryClass;
  public static Class userGroupPermissionsClass;
  public static Class passwordRestrictionClass;
  public static Class exceptionCodeClass;
  public static Class userBioMasterClass;
  public static Class customeMessagesClass;

  public LoginMgrEJB() {}

  /**
   * Returns the same LoginInfo it was given, filled with profile data and with any refusal reasons
   * added as exceptions. Callers must inspect those exceptions; only SQL failures are thrown.
   */
  public LoginInfo performLogin(LoginInfo aLoginInfo) throws RemoteException
  {
    String userCode = aLoginInfo.getUserCode();

    try {
      // Looks up the user's row. Every later step reads columns from this one rowset, including
      // the bank, branch and IP fields.
      RowSet rs = fetchLoginUser(userCode);

      // A false result means at least one exception was added; the failure branch below then
      // counts the attempt.
      if (checkUserStatus(aLoginInfo, rs)) {
        // Must run before the branch check, because checkBranchAuthorization reads the bank name
        // and DM key that this call copies into the LoginInfo. verifyRemoteAddress likewise reads
        // the FROMIP and TOIP values set here.
        populateLoginInfo(aLoginInfo, rs);
        if (checkBranchAuthorization(aLoginInfo, rs)) {
          // The address range is enforced only when at least one of the two configured IPs is
          // non-empty; with both empty any address is accepted.
          if ((!aLoginInfo.getFromIp().equalsIgnoreCase(""))
              || (!aLoginInfo.getToIp().equalsIgnoreCase(""))) {
            if (!verifyRemoteAddress(aLoginInfo)) {
              Object[] params = {userCode};
              aLoginInfo.addException(new DMEjbException(new ExCode(
                  "configure.fromip.and.toip.addresses.properly", params)));
              return aLoginInfo;
            }
          }
          // Biometric logins skip the timestamp update and history insert here; this path only
          // checks that fingerprint records exist for the user under the BMBANK column's bank.
          if (isFlagOn(aLoginInfo.getBiometricLogin()) && isFlagOn(aLoginInfo.getUsrBiometric())) {
            if (checkBiometricAvailable(aLoginInfo, rs.getString("BMBANK"))) {
            }
          }
          else
          {
            updateLoginTimestamp(aLoginInfo);
            insertLoginHistory(aLoginInfo, rs);
          }
        }
      }
      else {
        // Failed checks raise the stored attempt counter and mark the status "N", so
        // insertLoginHistory writes a failed-attempt row. rs.first() guards the case where no user
        // row was found, since the history row needs NAMELONG and the bank and branch columns.
        incrementLoginAttempts(aLoginInfo);
        aLoginInfo.setLoggedStatus("N");
        if (rs.first()) {
          insertLoginHistory(aLoginInfo, rs);
        }
      }
    }
    catch (SQLException e) {
      // Any SQLException in the whole flow is rethrown as a single login-validation error carrying
      // the user code.
      Object[] params = {userCode};
      throw new DMEjbException(new ExCode(
          "error.in.login.validation", params), e);
    }
    return aLoginInfo;
  }

  /**
   * Returns true when the client address equals either configured endpoint, or when it lies
   * strictly between them on the same prefix. A missing or empty endpoint rejects every address
   * that did not match exactly.
   */
  public boolean verifyRemoteAddress(LoginInfo aLoginInfo) throws RemoteException, SQLException
  {
    boolean authorised = false;
    String from = aLoginInfo.getFromIp();
    String to = aLoginInfo.getToIp();
    String remoteAddr = aLoginInfo.getRemoteAddr();

    // Exact match on either endpoint is checked first and ignores case. This is the only place the
    // two endpoint addresses themselves are accepted.
    if ((remoteAddr != null) && (
      ((from != null) && (remoteAddr.equalsIgnoreCase(from))) ||
      ((to != null) && (remoteAddr.equalsIgnoreCase(to))))) {
      authorised = true;
      return authorised;
    }
    if ((from == null) || (to == null) ||
      (from.equalsIgnoreCase("")) || (to.equalsIgnoreCase(""))) {
      return false;
    }

    // splitting on the regex "." with this limit leaves the last octet as the final element
    String fromStr = from.trim();
    int lastDotIndex = fromStr.lastIndexOf(".");
    String[] stringArray = fromStr.split(".", lastDotIndex + 2);

    String toStr = to.trim();
    int toLastDotIndex = toStr.lastIndexOf(".");
    String[] toArray = toStr.split(".", toLastDotIndex + 2);
    int toInt = Integer.parseInt(toArray[(toLastDotIndex + 1)]);
    int fromInt = Integer.parseInt(stringArray[(lastDotIndex + 1)]);

    // totalNoIp is the distance between the parsed end values; zero or negative ranges, and
    // endpoints whose text up to the last dot differs, are rejected.
    int totalNoIp = toInt - fromInt;
    String fromIP = fromStr.substring(0, lastDotIndex + 1);
    String toIP = toStr.substring(0, toLastDotIndex + 1);

    if ((totalNoIp <= 0) ||
      (!(toIP.equalsIgnoreCase(fromIP)))) {
      return authorised;
    }
    if (totalNoIp > 0) {
      // Tries each value strictly inside the range: with a distance of 3 the loop builds the
      // prefix plus start+1 and start+2, and compares each to the remote address case-sensitively.
      for (int i = 1; i < totalNoIp; ++i) {
        fromInt = Integer.parseInt(stringArray[(lastDotIndex + 1)]) + i;
        if (remoteAddr.equals(fromIP + fromInt)) {
          authorised = true;
          return authorised;
        }
      }
    }
    return authorised;
  }

  /**
   * Clears a user's logged-in state and, when asked, also unlocks the account. An unknown user
   * code is thrown as not.valid.user.
   */
  public void updateUserStatus(User user) throws RemoteException
  {
    String userCode = user.getUserCode();
    User userObj = fetchUser(user.getUserCode());
    if (userObj != null) {
      // The stored lock flag is read so that the unlock below happens only when both the request
      // and the database say the user is locked.
      boolean enableStatus = userObj.isSystemLocked();

      IDataMgr dataMgr = getDataMgr();

      User poUser = new User();
      // poUser carries only the values to write. Its primitives start as null so that untouched
      // fields are not part of the update.
      poUser.initPrimitivesAsNull();

      if ((user.isSystemLocked()) && (user.isSystemLocked() == enableStatus))
      {
        // Unlocking also resets the password-attempt counter to zero, so the next failed login
        // starts counting afresh.
        poUser.setIsSystemLocked(false);
        poUser.setNumPasswordAttempts(0);
        poUser.forceUpdate("isSystemLocked");
      }

      // LoggedInStatus is set to "N" on every call, whether or not the lock changed.
      poUser.setLoggedInStatus("N");

      QueryByExample qbe = new QueryByExample();
      // The example object made by qbe holds the match criteria, here the user code. updatePO
      // writes poUser's values to the rows it matches.
      User poUserTemp = (User)qbe.makeExamplePO((userClass == null) ? (userClass = classForName("dm.persist.common.User")) : userClass);
      poUserTemp.setUserCode(userCode);
      try {
        dataMgr.updatePO(poUser, qbe);
      } catch (SQLException e) {
        Object[] params = {"USERMASTER"};
        throw new DMEjbException(new ExCode(
            "error.upd.table", params), e);
      }
    }
    else
    {
      Object[] params = {userCode};
      throw new DMEjbException(new ExCode(
          "not.valid.user", params));
    }
  }

  /**
   * On failure the user is also logged out, which resets LoggedInStatus to "N" so the account is
   * not left marked as logged in.
   */
  private boolean checkBranchAuthorization(LoginInfo aLoginInfo, RowSet rs) throws RemoteException, SQLException
  {
    boolean ok = isBankBranchValid(aLoginInfo.getBankName(), rs.getString("BRPBRANCHNAME"), aLoginInfo.getDmKey());
    if (!ok) {
      aLoginInfo.addException(new DMEjbException(new ExCode(
          "you.are.not.authorized.to.use.this.application")));
      logout(aLoginInfo.getUserCode());
    }
    return ok;
  }

  /**
   * Any exception raised by the authorizer is replaced by the same not-authorized error, which is
   * thrown rather than added to the LoginInfo.
   */
  private boolean isBankBranchValid(String bankCode, String branchCode, String strKey)
  {
    boolean success = false;
    try {
      success = new DMAuthorizer().validateBankBranch(bankCode, branchCode, strKey);
    } catch (Exception e) {
      throw new DMEjbException(new ExCode(
          "you.are.not.authorized.to.use.this.application"));
    }
    return success;
  }

  /**
   * Copies the joined user, bank and branch columns into the LoginInfo. It also sets the shared
   * Env locale and bank from the same row, so later code in the request sees this user's settings.
   */
  private void populateLoginInfo(LoginInfo aLoginInfo, RowSet rs) throws SQLException
  {
    aLoginInfo.setUser(buildUser(rs, aLoginInfo));
    aLoginInfo.setBankAddress(rs.getString("BMAddress1"));
    aLoginInfo.setBankCity(rs.getString("BMcity"));
    aLoginInfo.setBranchName(rs.getString("BRPBRANCHNAME"));
    aLoginInfo.setBranchAddress(rs.getString("BRMAddress1"));
    aLoginInfo.setBranchCity(rs.getString("BRMcity"));
    aLoginInfo.setCountrydesc(rs.getString("countDesc"));
    aLoginInfo.setSatedesc(rs.getString("statDesc"));
    aLoginInfo.setParentBank(rs.getString("PARENTBANK"));
    aLoginInfo.setParentBranch(rs.getString("PARENTBRANCH"));
    aLoginInfo.setMenuGroup(rs.getString("GROUPCODE"));
    aLoginInfo.setUserName(rs.getString("NAMELONG"));
    aLoginInfo.setBankName(rs.getString("BMBANKNAME"));
    aLoginInfo.setDateFormat(rs.getString("DATEFORMAT"));
    aLoginInfo.setFromIp(rs.getString("FROMIP"));
    aLoginInfo.setToIp(rs.getString("TOIP"));
    aLoginInfo.setOperateOtherBranches(rs.getString("OPRTOTHERBRANCHES"));
    aLoginInfo.setLocale(rs.getString("LOCALE"));

    Env.setLocale(rs.getString("LOCALE"));
    Env.setBank(rs.getString("PARENTBANK"));

    loadBranchParams(aLoginInfo);
  }

  private void loadBranchParams(LoginInfo aLoginInfo)
  {
    // Branch parameters come from the AppParams cache keyed by parent bank and branch. They supply
    // the application's current business date and the DM key used by the branch check.
    BranchParam branchParam = AppParams.getBranchParam(aLoginInfo.getParentBank(), aLoginInfo.getParentBranch());

    aLoginInfo.setCurrentDate(branchParam.getCurrentDay());
    aLoginInfo.setDmKey(branchParam.getDmKey());
  }

  private User buildUser(RowSet rs, LoginInfo aLoginInfo)
  {
    // The User is built from the row, but the password and user code are replaced with the values
    // the caller typed, not the stored ones.
    User user = new User(rs);
    user.setPassword(aLoginInfo.getPassword());
    user.setUserCode(aLoginInfo.getUserCode());
    return user;
  }

  /**
   * Runs numbered query 9984 with the user code as its single string parameter. The type vector
   * and value vector are built in step, one type name per value.
   */
  private RowSet fetchLoginUser(String userCode) throws RemoteException, SQLException
  {
    RowSet rs = null;
    DataCtlr dctr = getDataRemote();
    Vector columnList = new Vector();
    Vector valueList = new Vector();
    columnList.addElement("string");
    valueList.addElement(userCode);
    rs = dctr.getRowSet(9984, columnList, valueList);

    return rs;
  }

  /**
   * Lists each distinct user code and long name pair found in the login history, ordered by user
   * code. An empty table is thrown as no.record.found rather than returned as an empty array.
   */
  public UserLogHist[] getUserCodeHistory()
    throws RemoteException
  {
    Object[] params = { "USERLOGHIST" };
    String qry = "SELECT USERCODE,NAMELONG FROM USERLOGHIST  GROUP BY USERCODE,NAMELONG ORDER BY USERCODE";
    Object[] parmList = null;

    IDataMgr dataMgr = getDataMgr();
    try {
      RowSet retRowSet = dataMgr.getRowSet(qry, parmList);

      if ((retRowSet != null) &&
        (retRowSet.first()))
      {
        return toUserLogHistArray(retRowSet);
      }

      throw new DMEjbException(new ExCode(
          "no.record.found", params));
    }
    catch (SQLException e)
    {
      throw new DMEjbException(new ExCode("error.fetch.table", params), e);
    }
  }

  /**
   * Sizes the array by moving to the last row and reading its row number, then rewinds with
   * beforeFirst, so the rowset must be scrollable. The rowset is closed before returning.
   */
  private UserLogHist[] toUserLogHistArray(RowSet retRowSet) throws SQLException
  {
    int i = 0;
    retRowSet.last();
    UserLogHist[] userLists = new UserLogHist[retRowSet.getRow()];
    retRowSet.beforeFirst();
    while (retRowSet.next()) {
      userLists[i] = new UserLogHist(retRowSet);
      ++i;
    }
    retRowSet.close();
    return userLists;
  }

  /**
   * Deletes every history row whose user code matches; the example object carries only that
   * criterion.
   */
  public void deleteUserHistory(String userCode) throws RemoteException
  {
    QueryByExample qbeObj = new QueryByExample();
    UserLogHist userLogHist = (UserLogHist)qbeObj.makeExamplePO((userLogHistClass == null) ? (userLogHistClass = classForName("dm.persist.admin.UserLogHist")) : userLogHistClass);

    userLogHist.setUserCode(userCode);

    IDataMgr dataMgr = getDataMgr();
    try
    {
      dataMgr.deletePO(qbeObj);
    }
    catch (SQLException e)
    {
      Object[] params = { "USERLOGHIST" };
      throw new DMEjbException(new ExCode(
          "error.deleting.record.from.table", params), e);
    }
  }

  /**
   * Returns the login entry just before the user's most recent one: the inner query keeps rows
   * older than the maximum ACTIONTIME, newest first, and takes the first. Index 0 holds the
   * formatted time and index 1 the status. The result is null when no such row exists, for example
   * when the user has only one history row.
   */
  public String[] getUserLastLoginAttempt(String userCode) throws RemoteException
  {
    Object[] params = { "USERLOGHIST" };
    Object[] parmList = { userCode, userCode };
    String qry = "SELECT LOGGEDINSTATUS,TO_CHAR(ACTIONTIME,'DD/MON/YYYY, HH24:MI:SS') AS TIME FROM (SELECT inner_qry.*, ROWNUM rum FROM (SELECT   * FROM USERLOGHIST WHERE USERCODE = ?";
    qry = qry + " AND " + "ACTIONTIME < (SELECT MAX (ACTIONTIME) FROM USERLOGHIST WHERE USERCODE = ?)";
    qry = qry + " ORDER BY ACTIONTIME DESC) inner_qry WHERE ROWNUM <= 1) WHERE rum > 0";
    IDataMgr dataMgr = getDataMgr();
    String[] value = null;
    try {
      RowSet retRowSet = dataMgr.getRowSet(qry, parmList);
      if ((retRowSet != null) &&
        (retRowSet.first())) {
        value = new String[2];
        value[0] = retRowSet.getString("TIME");
        value[1] = retRowSet.getString("LOGGEDINSTATUS");
      }
      retRowSet.close();
    }
    catch (SQLException e)
    {
      throw new DMEjbException(new ExCode("error.fetch.table", params), e);
    }
    return value;
  }

  /**
   * Returns false right away for an unknown user, a missing password without biometric login, a
   * wrong password or too many attempts. Otherwise it runs every remaining flag check, each adding
   * its own exception, so all reasons are reported together.
   */
  private boolean checkUserStatus(LoginInfo aLoginInfo, RowSet rs) throws RemoteException, SQLException
  {
    int noOfPassAttempts = 0;
    int maxPassAttempts = 0;
    boolean passwordOK = true;
    if ((rs != null) && (rs.first())) {
      noOfPassAttempts = rs.getInt("NOOFPASSWATTEMPTS");
      maxPassAttempts = rs.getInt("MAXPASSWORDATTEMPTSALLOWED");

      boolean hasPassword = (aLoginInfo.getPassword() != null) && (!aLoginInfo.getPassword().equalsIgnoreCase(""));
      // An empty password is allowed only when both the login-level and user-level biometric flags
      // are on.
      if (!hasPassword && !(isFlagOn(aLoginInfo.getBiometricLogin()) && isFlagOn(aLoginInfo.getUsrBiometric()))) {
        aLoginInfo.addException(new DMEjbException(new ExCode("invalid.user")));
        return false;
      }
      if (hasPassword) {
        // The password is compared before the attempt limit, so a wrong password returns before
        // the account can be locked by checkPasswordAttempts.
        if (!checkPassword(aLoginInfo, rs.getString("Password"))) {
          return false;
        }

        if (!checkPasswordAttempts(aLoginInfo, noOfPassAttempts, maxPassAttempts)) {
          return false;
        }
      }

      String vaultUserFlag = rs.getString("VAULT");

      String systemLockedFlag = rs.getString("SYSTEMLOCKED");

      String activeStatus = rs.getString("Active");
      activeStatus = activeStatus.trim();

      String loggedInStatus = rs.getString("LoggedInStatus");
      String isBranchReadyForDayEnd = rs.getString("READYFORDAYEND");
      String isSuperUser = rs.getString("IsSuperDBA");

      // These checks deliberately do not return early; the result stays false once any of them
      // fails.
      if (!checkVaultUser(aLoginInfo, vaultUserFlag)) {
        passwordOK = false;
      }

      if (!checkSystemLocked(aLoginInfo, systemLockedFlag)) {
        passwordOK = false;
      }
      if (!checkActiveStatus(aLoginInfo, activeStatus)) {
        passwordOK = false;
      }

      if (!checkBranchDayEnd(aLoginInfo, isBranchReadyForDayEnd, isSuperUser)) {
        passwordOK = false;
      }

      if (!checkLoggedInStatus(aLoginInfo, loggedInStatus)) {
        passwordOK = false;
      }
    } else {
      aLoginInfo.addException(new DMEjbException(new ExCode("invalid.user")));
      return false;
    }
    return passwordOK;
  }

  /**
   * Treats a flag as on unless it is null, empty, the text "null" or "N", all compared ignoring
   * case. So "Y", "y" and "X" count as on.
   */
  private boolean isFlagOn(String flag) {
    return (flag != null) && (!flag.equalsIgnoreCase("null"))
        && (!flag.equalsIgnoreCase("")) && (!flag.equalsIgnoreCase("N"));
  }

  private void lockUser(String userCode) throws SQLException, RemoteException {
    // Doubles each single quote before the value is embedded in the SQL literal, so a'b becomes
    // a''b. A null code is concatenated as the text null.
    String safeUserCode = (userCode == null) ? null : userCode.replace("'", "''");
    String qry = "UPDATE USERMASTER SET SYSTEMLOCKED='Y' WHERE USERCODE = '" + safeUserCode + "'";
    DataCtlr dataRemote = getDataRemote();

    dataRemote.updateRecord(qry);
  }

  private boolean checkPasswordAttempts(LoginInfo aLoginInfo, int noOfPassAttempts, int maxNoOfPassAttempts)
    throws RemoteException, SQLException
  {
    boolean passwordOK = true;
    String userCode = aLoginInfo.getUserCode();
    String passwordAttempt = String.valueOf(noOfPassAttempts);
    // Locks only when the stored count is strictly greater than the limit: with a limit of 3, a
    // count of 3 passes and 4 locks the user.
    if (noOfPassAttempts > maxNoOfPassAttempts) {
      Object[] params = { passwordAttempt, userCode };
      aLoginInfo.addException(new DMEjbException(new ExCode("login.attempt.exceed", params)));
      lockUser(userCode);
      passwordOK = false;
    }
    return passwordOK;
  }

  /**
   * "N" is the only value that allows login. "E", "M" and "D" report a pending authorization
   * state, and any other value is reported as already logged in; all comparisons ignore case.
   */
  private boolean checkLoggedInStatus(LoginInfo aLoginInfo, String loggedInStatus)
  {
    boolean passwordOK = true;
    if (loggedInStatus.equalsIgnoreCase("E")) {
      Object[] params = { aLoginInfo.getUserCode() };
      aLoginInfo.addException(new DMEjbException(new ExCode("user.pending.for.user.authorization", params)));
      passwordOK = false;
    }
    else if (loggedInStatus.equalsIgnoreCase("M")) {
      Object[] params = { aLoginInfo.getUserCode() };
      aLoginInfo.addException(new DMEjbException(new ExCode("user.pending.for.user.modification.authorization", params)));
      passwordOK = false;
    }
    else if (loggedInStatus.equalsIgnoreCase("D")) {
      Object[] params = { aLoginInfo.getUserCode() };
      aLoginInfo.addException(new DMEjbException(new ExCode("user.not.deletion.authorization", params)));
      passwordOK = false;
    }
    else if (!loggedInStatus.equalsIgnoreCase("N")) {
      aLoginInfo.addException(new DMEjbException(new ExCode("user.logged.in")));
      passwordOK = false;
    }
    return passwordOK;
  }

  private boolean checkBranchDayEnd(LoginInfo aLoginInfo, String isBranchReadyForDayEnd, String isSuperUser)
  {
    boolean passwordOK = true;
    // Logins are blocked while the branch is marked ready for day end, unless the super-DBA flag
    // is set to something other than null, empty or "N".
    if ((isBranchReadyForDayEnd.equalsIgnoreCase("Y")) && ((
      (isSuperUser == null) ||
      (isSuperUser.equals("")) ||
      (isSuperUser.equalsIgnoreCase("N")))))
    {
      aLoginInfo.addException(new DMEjbException(new ExCode("branch.ready.dayend")));
      passwordOK = false;
    }

    return passwordOK;
  }

  private boolean checkPassword(LoginInfo aLoginInfo, String password)
  {
    boolean passwordOK = true;
    if (!verifyPasswordHash(password, aLoginInfo.getPassword())) {
      aLoginInfo.addException(new DMEjbException(new ExCode("invalid.user")));
      passwordOK = false;
    }
    return passwordOK;
  }

  private boolean checkVaultUser(LoginInfo aLoginInfo, String vaultFlag)
  {
    boolean vaultOK = true;
    String userCode = aLoginInfo.getUserCode();
    Object[] params = { userCode };
    if (vaultFlag.equalsIgnoreCase("Y"))
    {
      aLoginInfo.addException(new DMEjbException(new ExCode("vault.user", params)));
      vaultOK = false;
    }
    return vaultOK;
  }

  private boolean checkSystemLocked(LoginInfo aLoginInfo, String systemLockedFlag)
  {
    boolean systemLockedOK = true;
    if (systemLockedFlag.equalsIgnoreCase("Y"))
    {
      aLoginInfo.addException(new DMEjbException(new ExCode("user.locked")));
      systemLockedOK = false;
    }
    return systemLockedOK;
  }

  /**
   * Only "A" passes. "C" and "S" give separate access-denied messages, an empty value reports a
   * missing field, and anything else reports an invalid field.
   */
  private boolean checkActiveStatus(LoginInfo aLoginInfo, String activeStatus)
  {
    boolean activeStatusOK = true;
    if (activeStatus.equalsIgnoreCase("C")) {
      aLoginInfo.addException(new DMEjbException(new ExCode("access.denied")));
      activeStatusOK = false;
    }
    else if (activeStatus.equalsIgnoreCase("S")) {
      aLoginInfo.addException(new DMEjbException(new ExCode("access.denied.temp")));
      activeStatusOK = false;
    }
    else if (activeStatus.equalsIgnoreCase("")) {
      aLoginInfo.addException(new DMEjbException(new ExCode("no.active.field")));
      activeStatusOK = false;
    }
    else if (!activeStatus.equalsIgnoreCase("A")) {
      aLoginInfo.addException(new DMEjbException(new ExCode("invalid.active.field")));
      activeStatusOK = false;
    }
    return activeStatusOK;
  }

  /**
   * Hashes the typed password with MD5, hashes that 16-byte digest again with SHA-1, and
   * Base64-encodes the 20-byte result into 28 characters. It compares this to the stored value
   * ignoring case. A missing algorithm counts as a mismatch.
   */
  private boolean verifyPasswordHash(String dbPwdDecode, String plainPwd)
  {
    MessageDigest id = null;
    MessageDigest sha1 = null;
    try
    {
      id = MessageDigest.getInstance("MD5");
      sha1 = MessageDigest.getInstance("SHA-1");
    }
    catch (NoSuchAlgorithmException e) {
      return false;
    }

    // getBytes uses the platform default charset, so stored hashes of non-ASCII passwords depend
    // on the server's encoding.
    id.update(plainPwd.getBytes());
    byte[] ret = id.digest();
    ret = sha1.digest(ret);

    Base64.Encoder b64 = Base64.getEncoder();
    String retStr = null;
    retStr = b64.encodeToString(ret);

    if (!(dbPwdDecode.equalsIgnoreCase(retStr))) {
      return false;
    }
    return true;
  }

  /**
   * Writes the business date, a timestamp derived from it and the user code through numbered
   * update 9994, one type name per value.
   */
  private void updateLoginTimestamp(LoginInfo aLoginInfo) throws SQLException, RemoteException
  {
    Vector columnList = new Vector();
    Vector valueList = new Vector();

    columnList.addElement("Date");
    columnList.addElement("Timestamp");
    columnList.addElement("String");
    valueList.addElement(aLoginInfo.getCurrentDate());
    valueList.addElement(DateUtil.getTimestamp(aLoginInfo.getCurrentDate()));
    valueList.addElement(aLoginInfo.getUserCode());

    DataCtlr dataRemote = getDataRemote();
    dataRemote.updateRecord(9994, columnList, valueList);
  }

  /**
   * Numbered update 9995 is keyed by the user code alone. Its SQLException is replaced by
   * error.upd.login.attempts.
   */
  private void incrementLoginAttempts(LoginInfo aLoginInfo) throws RemoteException
  {
    Vector columnList = new Vector();
    Vector valueList = new Vector();

    columnList.addElement("string");
    valueList.addElement(aLoginInfo.getUserCode());
    try
    {
      DataCtlr dataRemote = getDataRemote();
      dataRemote.updateRecord(9995, columnList, valueList);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.upd.login.attempts"));
    }
  }

  /**
   * The action date comes from the system date while the timestamp is derived from the
   * application's current business date. The two can differ.
   */
  private void insertLoginHistory(LoginInfo aLoginInfo, RowSet rs) throws SQLException, RemoteException
  {
    Vector columnList = new Vector();
    Vector valueList = new Vector();

    columnList.addElement("String");
    columnList.addElement("String");
    columnList.addElement("String");
    columnList.addElement("String");
    columnList.addElement("String");
    columnList.addElement("Date");
    columnList.addElement("Timestamp");

    valueList.addElement(aLoginInfo.getUserCode());
    valueList.addElement(rs.getString("NAMELONG"));
    valueList.addElement(rs.getString("PARENTBANK"));
    valueList.addElement(rs.getString("PARENTBRANCH"));
    valueList.addElement(aLoginInfo.getRemoteAddr());
    valueList.addElement(DateUtil.getSysDate());
    valueList.addElement(DateUtil.getTimestamp(aLoginInfo.getCurrentDate()));

    DataCtlr dataRemote = getDataRemote();
    // The final status column is "N" for a failed attempt and "L" for any other logged status,
    // including null.
    if ("N".equalsIgnoreCase(aLoginInfo.getLoggedStatus())) {
      columnList.addElement("String");
      valueList.addElement("N");
      dataRemote.addNewRecord(10470, columnList, valueList);
    }
    else {
      columnList.addElement("String");
      valueList.addElement("L");
      dataRemote.addNewRecord(10470, columnList, valueList);
    }
  }

  /**
   * Resets LoggedInStatus to "N" with the same quote doubling as lockUser. It also runs when the
   * user code matches no row.
   */
  public void logout(String userCode) throws RemoteException
  {
    String safeUserCode = (userCode == null) ? null : userCode.replace("'", "''");
    String qry = "update usermaster set LoggedInStatus='N' where usercode='" + safeUserCode + "'";

    DataCtlr dataRemote = getDataRemote();
    try {
      dataRemote.updateRecord(qry);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.in.logout"));
    }
  }

  /**
   * Reports logged in when numbered query 9575, with parent bank, branch and user code, returns at
   * least one row. A null or empty rowset means not logged in.
   */
  public boolean isUserLoggedIn(LoginInfo aLoginInfo) throws RemoteException
  {
    RowSet rs = null;
    boolean loggedIn = true;

    Vector columnList = new Vector();
    Vector valueList = new Vector();

    columnList.add("String");
    columnList.add("String");
    columnList.add("String");

    valueList.add(aLoginInfo.getParentBank());
    valueList.add(aLoginInfo.getParentBranch());
    valueList.add(aLoginInfo.getUserCode());

    int queryId = 9575;
    try {
      DataCtlr dataRemote = getDataRemote();
      rs = dataRemote.getRowSet(queryId, columnList, valueList);

      if ((rs == null) ||
        (!rs.next()))
      {
        loggedIn = false;
      }
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("failed.logged.in.status.check"));
    }

    return loggedIn;
  }

  /**
   * The returned string is either the menu's program pointer or a localized error message, and
   * both come back the same way. An unknown shortcut and a missing group permission give different
   * messages.
   */
  public String fetchProgramPointer(String bankCode, String userCode, String shortcutKey)
    throws RemoteException
  {
    String programPointer = "";
    MenuInventory menuInventory = null;

    // A serial number of 0 leaves the serial number out of the criteria, so the menu item is found
    // by bank and shortcut code alone.
    menuInventory = getMenuInventory(bankCode, 0, shortcutKey);

    if (menuInventory == null) {
      Object[] params = { shortcutKey };
      programPointer = new ExCode("invalid.shortcut.key", params).getMessage();
    }
    else {
      boolean authorised = isProgramAuthorised(bankCode, userCode, menuInventory.getSerialNo());

      if (!authorised) {
        Object[] params = { menuInventory.getUserDesc() };
        programPointer = new ExCode("you.are.not.authorised.for.txn", params).getMessage();
      }
      else {
        programPointer = menuInventory.getProgrammePointer();
      }
    }

    return programPointer;
  }

  /**
   * Resolves the user's group from the user master and checks that group's permission row for the
   * menu serial number. Access is granted only when the row exists and allows the option.
   */
  private boolean isProgramAuthorised(String bankCode, String userCode, int serialNo) throws RemoteException
  {
    boolean authorised = false;

    User user = fetchUser(userCode);

    String groupCode = user.getGroupCode();

    UserGroupPermissions groupPermissions = getGroupPermissions(bankCode, groupCode, serialNo);

    authorised = (groupPermissions != null) && groupPermissions.isOptionAllowed();

    return authorised;
  }

  /**
   * Returns whatever getPO finds for the user code, which callers treat as null when the user does
   * not exist.
   */
  public User fetchUser(String userCode) throws RemoteException
  {
    QueryByExample qbeObj = new QueryByExample();
    User user = (User)qbeObj.makeExamplePO((userClass == null) ? (userClass = classForName("dm.persist.common.User")) : userClass);

    user.setUserCode(userCode);
    User poUser = null;
    IDataMgr dataMgr = getDataMgr();
    try {
      poUser = (User)dataMgr.getPO(qbeObj);
    } catch (SQLException e) {
      Object[] params = { "USERMASTER" };
      throw new DMEjbException(new ExCode(
          "error.fetch.table", params), e);
    }
    return poUser;
  }

  private MenuInventory getMenuInventory(String bankCode, int serialNo, String shortcutCode) throws RemoteException
  {
    QueryByExample qbeObj = new QueryByExample();
    MenuInventory menuInventory = (MenuInventory)qbeObj.makeExamplePO((menuInventoryClass == null) ? (menuInventoryClass = classForName("dm.persist.admin.MenuInventory")) : menuInventoryClass);

    menuInventory.setBank(bankCode);

    // Only positive serial numbers are added to the example, since zero is used to mean any serial
    // number.
    if (serialNo > 0) {
      menuInventory.setSerialNo(serialNo);
    }

    menuInventory.setShortcutcode(shortcutCode);
    MenuInventory poMenuInventory = null;
    IDataMgr dataMgr = getDataMgr();
    try {
      poMenuInventory = (MenuInventory)dataMgr.getPO(qbeObj);
    } catch (SQLException e) {
      Object[] params = { "MENUINVENTORY" };
      throw new DMEjbException(new ExCode(
          "error.fetch.table", params), e);
    }
    return poMenuInventory;
  }

  private UserGroupPermissions getGroupPermissions(String bankCode, String groupCode, int serialNo) throws RemoteException
  {
    QueryByExample qbeObj = new QueryByExample();
    UserGroupPermissions groupPermissions = (UserGroupPermissions)qbeObj.makeExamplePO((userGroupPermissionsClass == null) ? (userGroupPermissionsClass = classForName("dm.persist.admin.UserGroupPermissions")) : userGroupPermissionsClass);

    groupPermissions.setBank(bankCode);
    groupPermissions.setUserGroupCode(groupCode);
    groupPermissions.setEntryNo(serialNo);
    UserGroupPermissions poGroupPermissions = null;
    IDataMgr dataMgr = getDataMgr();
    try {
      poGroupPermissions = (UserGroupPermissions)dataMgr.getPO(qbeObj);
    } catch (SQLException e) {
      Object[] params = { "USERMASTER" };
      throw new DMEjbException(new ExCode(
          "error.fetch.table", params), e);
    }
    return poGroupPermissions;
  }

  /**
   * user.getPassword() must hash to the stored digest. The oldPassword argument is the value
   * checked against the user and global restriction lists, then hashed and stored.
   */
  public void changePassword(User user, String oldPassword) throws RemoteException
  {
    User userObj = fetchUser(user.getUserCode());
    if (userObj == null) {
      throw new DMEjbException(new ExCode("invalid.user"));
    }

    String existingPassword = userObj.getPassword();
    String pwdDigest = validateAndHashNewPassword(user, existingPassword, oldPassword);

    // The existing digest is passed along so the update matches only while the stored password is
    // still the one verified above.
    updatePassword(user.getUserCode(), existingPassword, pwdDigest, user.getPasswordExpiryDate());
  }

  private String validateAndHashNewPassword(User user, String existingPassword, String oldPassword) throws RemoteException
  {
    // Throws instead of adding to a LoginInfo, since a password change has no result object to
    // collect messages.
    boolean passwordOK = verifyPasswordHash(existingPassword, user.getPassword());

    if (!passwordOK) {
      throw new DMEjbException(new ExCode("existing.pswd.not.match.old.pswd.reenter"));
    }

    checkPasswordNotAllowed(user.getUserCode(), oldPassword);

    // The same restriction table is queried with the user code "GLOBAL", giving restrictions that
    // apply to every user.
    checkGlobalPasswordRestriction("GLOBAL", oldPassword);

    return hashPassword(oldPassword);
  }

  /**
   * Uses the same MD5-then-SHA-1-then-Base64 scheme as verifyPasswordHash, so the digests it
   * stores can be checked at login.
   */
  private String hashPassword(String password)
  {
    Base64.Encoder b64 = null;
    MessageDigest id = null;
    MessageDigest sha1 = null;
    String retStr = null;
    try
    {
      id = MessageDigest.getInstance("MD5");
      sha1 = MessageDigest.getInstance("SHA-1");
    }
    catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }

    id.update(password.getBytes());
    byte[] ret = id.digest();
    ret = sha1.digest(ret);

    b64 = Base64.getEncoder();
    retStr = b64.encodeToString(ret);

    return retStr;
  }

  private int updatePassword(String userCode, String existingPassword, String newPassword, Date pswdExpDate)
    throws RemoteException
  {
    int rowsUpdated = 0;

    QueryByExample qbeObj = new QueryByExample();

    User poFrom = (User)qbeObj.makeExamplePO((userClass == null) ? (userClass = classForName("dm.persist.common.User")) : userClass);

    User poTo = new User();
    poTo.initPrimitivesAsNull();
    poTo.setPassword(newPassword);
    poTo.setPasswordExpiryDate(pswdExpDate);
    poFrom.setUserCode(userCode);
    // The existing password is part of the match criteria alongside the user code, so zero rows
    // are updated if it changed in the meantime. The returned count shows how many rows were
    // written.
    poFrom.setPassword(existingPassword);

    IDataMgr dataMgr = getDataMgr();
    try
    {
      rowsUpdated = dataMgr.updatePO(poTo, qbeObj);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode(
          "updation.of.pswd.unsuccessful"), e);
    }

    return rowsUpdated;
  }

  private void checkPasswordNotAllowed(String userCode, String oldpassword)
    throws RemoteException
  {
    PasswordRestriction[] psArr = fetchPasswordRestrictions(userCode);

    if (psArr != null) {
      for (int i = 0; i < psArr.length; ++i) {
        // Restricted entries are compared to the plain new password ignoring case, so a listed
        // "abc" also rejects "ABC".
        if (oldpassword.equalsIgnoreCase(psArr[i].getNotAllowedPswd()))
          throw new DMEjbException(new ExCode("entered.pswd.not.allowed.for.this.user"));
      }
    }
  }

  private void checkGlobalPasswordRestriction(String userCode, String oldpassword)
    throws RemoteException
  {
    PasswordRestriction[] psArr = fetchPasswordRestrictions(userCode);

    if (psArr != null)
    {
      for (int i = 0; i < psArr.length; ++i)
      {
        if (oldpassword.equalsIgnoreCase(psArr[i].getNotAllowedPswd()))
          throw new DMEjbException(new ExCode("this.pswd.restricted.at.global.level"));
      }
    }
  }

  private PasswordRestriction[] fetchPasswordRestrictions(String userCode)
    throws RemoteException
  {
    Object[] params = { "PSWDRESTRICTIONS" };

    QueryByExample qbeObj = new QueryByExample();
    PasswordRestriction poCriteria = (PasswordRestriction)qbeObj.makeExamplePO((passwordRestrictionClass == null) ? (passwordRestrictionClass = classForName("dm.persist.common.PasswordRestriction")) : passwordRestrictionClass);

    poCriteria.setUserCode(userCode);
    IDataMgr dataMgr = getDataMgr();
    PasswordRestriction[] poPasswordRestrictions;
    try {
      poPasswordRestrictions = (PasswordRestriction[])dataMgr.getPOList(qbeObj);
    }
    catch (SQLException e)
    {
      throw new DMEjbException(new ExCode(
          "error.fetch.table", params), e);
    }

    return poPasswordRestrictions;
  }

  /**
   * Resets a user's password to a default derived from the branch's current business date. The
   * steps run in order: store the new digest, write the audit entry, then record an RSTPWD
   * exceptional transaction.
   */
  public void resetUserPassword(User pUser, String loggedUser, String machineID)
    throws RemoteException
  {
    BranchParam appParams = null;
    Date previousDate = null;

    appParams = AppParams.getBranchParam(pUser.getParentBank(),
      pUser.getParentBranch());

    previousDate = appParams.getPreviousDay();

    String password = generateDefaultPassword(pUser.getParentBank(),
      pUser.getParentBranch());

    String oldPassword = pUser.getPassword();

    // The expiry is set to the branch's previous day, not its current day.
    pUser.setPasswordExpiryDate(previousDate);
    pUser.setPassword(password);

    updateUserPasswordFields(pUser);

    auditPasswordChange(pUser, loggedUser, password, machineID,
      oldPassword);

    addPasswordResetException(pUser, loggedUser);
  }

  private void updateUserPasswordFields(User pUser)
    throws RemoteException
  {
    QueryByExample qbeObj = new QueryByExample();
    User pFrom = (User)qbeObj.makeExamplePO((userClass == null) ? (userClass = classForName("dm.persist.common.User")) : userClass);

    User pTo = new User();
    pTo.initPrimitivesAsNull();
    pTo.setPasswordExpiryDate(pUser.getPasswordExpiryDate());
    pTo.setPassword(pUser.getPassword());
    // Matches on parent bank, branch and user code together, so a user code under a different
    // branch is left unchanged.
    pFrom.setParentBank(pUser.getParentBank());
    pFrom.setParentBranch(pUser.getParentBranch());
    pFrom.setUserCode(pUser.getUserCode());

    IDataMgr dataMgr = getDataMgr();
    try
    {
      dataMgr.updatePO(pTo, qbeObj);
    }
    catch (SQLException e) {
      Object[] params = { "USERMASTER" };
      throw new DMEjbException(new ExCode(
          "error.fetch.table", params), e);
    }
  }

  private void addPasswordResetException(User pUser, String loggedUser)
    throws RemoteException
  {
    BranchParam appParams = null;
    Date currentDate = null;

    appParams = AppParams.getBranchParam(pUser.getParentBank(),
      pUser.getParentBranch());

    currentDate = appParams.getCurrentDay();

    String txnCode = "RSTPWD";

    // Needs an exception code of type "X" defined for RSTPWD in the user's bank. Without it the
    // reset throws after the password and audit rows have already been written.
    ExceptionCode excpDetailsObj = fetchExceptionCode(pUser.getParentBank(), "X", txnCode);
    if (excpDetailsObj == null) {
      throw new DMEjbException(new ExCode(
          "no.exception.code.defined.for.this.transaction"));
    }

    long transactionNumber = nextExceptionTxnNo(pUser.getParentBank(),
      pUser.getParentBranch(), currentDate, txnCode);

    ExceptionalTxns exceptionObj = new ExceptionalTxns();
    exceptionObj.setBank(pUser.getParentBank());
    exceptionObj.setBranch(pUser.getParentBranch());
    exceptionObj.setTransactionDate(currentDate);
    Timestamp timeStamp = DateUtil.getTimestamp(currentDate);
    exceptionObj.setEnteredTime(timeStamp);
    // The same user is recorded as operator and officer, and the entry and authorisation times are
    // the same timestamp.
    exceptionObj.setOperatorId(loggedUser);
    exceptionObj.setOfficerId(loggedUser);
    exceptionObj.setAuthoriseTime(timeStamp);
    exceptionObj.setExceptionCode(excpDetailsObj.getExceptionCode());
    exceptionObj.setExceptionDesc(excpDetailsObj.getDesc());
    exceptionObj.setTransactionNo(transactionNumber);

    insertExceptionalTxn(exceptionObj);
  }

  private void insertExceptionalTxn(ExceptionalTxns aExceptionObj) throws RemoteException
  {
    IDataMgr dataMgr = getDataMgr();
    try {
      dataMgr.insertPO(aExceptionObj);
    }
    catch (SQLException e)
    {
      Object[] params = { "EXCEPTIONALTXNS" };
      throw new DMEjbException(new ExCode("error.ins.table", params), e);
    }
  }

  private void auditPasswordChange(User pUser, String loggedUser, String newPassword, String machineId, String oldPassword)
    throws RemoteException
  {
    BranchParam appParams = null;
    Date currentDate = null;

    appParams = AppParams.getBranchParam(pUser.getParentBank(),
      pUser.getParentBranch());

    currentDate = appParams.getCurrentDay();

    AuditTrail auditTrail = new AuditTrail();
    auditTrail.setBank(pUser.getParentBank());
    auditTrail.setBranch(pUser.getParentBranch());
    auditTrail.setColumnTableName("USERMASTER");
    auditTrail.setColumnName("Password");
    // Old and new values are stored as a localized label, the user code and the password text. The
    // new value is the hashed default, not its plain form.
    auditTrail.setOldValue(TextUtil.getLocalizedLabel("password.of") + " " + pUser.getUserCode() + " " + oldPassword);

    auditTrail.setNewValue(TextUtil.getLocalizedLabel("password.of") + " " + pUser.getUserCode() + " " + newPassword);

    auditTrail.setOperatorId(loggedUser);
    auditTrail.setAuthoriserId(loggedUser);
    auditTrail.setApplicationDate(currentDate);
    auditTrail.setMachineId(machineId);
    auditTrail.setChangeIndicator("M");
    getMainMgr().insertAuditTrail(auditTrail);
  }

  private ExceptionCode fetchExceptionCode(String bankCode, String exceptionType, String exceptionCode)
    throws RemoteException
  {
    QueryByExample qbeObj = new QueryByExample();
    ExceptionCode exceptionObj = (ExceptionCode)qbeObj.makeExamplePO((exceptionCodeClass == null) ? (exceptionCodeClass = classForName("dm.persist.common.ExceptionCode")) : exceptionCodeClass);

    exceptionObj.setBank(bankCode);
    exceptionObj.setExceptionCode(exceptionCode);
    exceptionObj.setVarchar2(exceptionType);

    IDataMgr dataMgr = getDataMgr();
    ExceptionCode poExceptionCode;
    try {
      poExceptionCode = (ExceptionCode)dataMgr.getPO(qbeObj);
    } catch (SQLException e) {
      Object[] params = { "EXCEPTIONCODES" };
      throw new DMEjbException(new ExCode(
          "error.fetch.table", params), e);
    }

    return poExceptionCode;
  }

  /**
   * Returns one more than the highest existing number for the bank, branch, exception code and
   * date: a maximum of 7 gives 8. When no rows match, MAX yields SQL NULL, getLong returns 0 and
   * the result is 1.
   */
  private long nextExceptionTxnNo(String bankCode, String branchCode, Date pTxnDate, String pExcepCode)
    throws RemoteException
  {
    long transactionNumber = 0L;
    RowSet retRowSet = null;

    String qry = "SELECT MAX(TXNNO) AS TXNNO FROM EXCEPTIONALTXNS ";
    qry = qry + " WHERE BANK" + " =?" + " AND BRANCH" + " =? ";
    qry = qry + " AND EXCEPTIONCODE =? AND" + " TXNDATE" + " = ? ";

    Object[] parms = { bankCode, branchCode, pExcepCode, pTxnDate };

    IDataMgr dataMgr = getDataMgr();
    try {
      retRowSet = dataMgr.getRowSet(qry, parms);
      if ((retRowSet != null) &&
        (retRowSet.next()))
      {
        transactionNumber = retRowSet.getLong("TXNNO") + 1L;
      }
    }
    catch (SQLException e)
    {
      Object[] params = { "EXCEPTIONALTXNS" };
      throw new DMEjbException(new ExCode(
          "error.fetch.table", params), e);
    }

    return transactionNumber;
  }

  /**
   * Builds "BNK@" followed by the two-digit day, two-digit month and the year of the branch's
   * current business date, then hashes it. Anyone with the same business date gets the same
   * default password.
   */
  private String generateDefaultPassword(String bankCode, String branchCode)
    throws RemoteException
  {
    BranchParam appParams = null;
    Date date = null;
    String strDate = "0";
    String month = "0";

    appParams = AppParams.getBranchParam(bankCode, branchCode);

    date = appParams.getCurrentDay();

    // java.util.Date months are zero-based, hence the +1.
    int sysDate = date.getMonth() + 1;

    // The deprecated getDate and getYear values are overwritten at once, so only the DateUtil
    // results reach the key.
    int tempDate = date.getDate();
    tempDate = DateUtil.getDate(date);

    int year = date.getYear();
    year = DateUtil.getYear(date);

    String key = "";

    // Pads one-digit values: day 5 becomes "05", while day 12 stays "12"; the month is padded the
    // same way.
    if (tempDate <= 9) {
      strDate = "0" + tempDate;
    } else {
      strDate = tempDate + "";
    }

    if (sysDate <= 9) {
      month = "0" + sysDate;
    } else {
      month = sysDate + "";
    }

    key = "BNK@" + strDate + month + year;

    key = hashDefaultPassword(key);

    return key;
  }

  /**
   * Same digest scheme as hashPassword, but a missing algorithm is thrown as
   * no.security.code.available instead of being printed.
   */
  private String hashDefaultPassword(String key)
    throws RemoteException
  {
    MessageDigest id = null;
    MessageDigest sha1 = null;
    byte[] ret = null;
    Base64.Encoder b64 = null;
    String retStr = null;

    try
    {
      id = MessageDigest.getInstance("MD5");
      sha1 = MessageDigest.getInstance("SHA-1");
    }
    catch (NoSuchAlgorithmException e) {
      throw new DMEjbException(new ExCode("no.security.code.available"));
    }

    id.update(key.getBytes());

    ret = id.digest();

    ret = sha1.digest(ret);

    b64 = Base64.getEncoder();
    retStr = b64.encodeToString(ret);

    return retStr;
  }

  /**
   * Same lookup as fetchUser, but an unknown user is thrown as not.valid.user instead of returned
   * as null.
   */
  public User fetchUserDetail(String userCode) throws RemoteException
  {
    User userDetail = fetchUser(userCode);
    if (userDetail == null) {
      Object[] params = { userCode };
      throw new DMEjbException(new ExCode("not.valid.user", params));
    }
    return userDetail;
  }

  /**
   * Counts fingerprint records for the bank and user and adds
   * no.biometric.data.available.for.userid when there are none.
   */
  private boolean checkBiometricAvailable(LoginInfo aLoginInfo, String bankCode) throws RemoteException, SQLException
  {
    int biometricRecordsCount = countBiometricRecords(bankCode, aLoginInfo.getUserCode());
    if (biometricRecordsCount == 0) {
      Object[] params = { aLoginInfo.getUserCode() };
      aLoginInfo.addException(new DMEjbException(new ExCode(
          "no.biometric.data.available.for.userid", params)));
      return false;
    }

    return true;
  }

  public UserBioMaster[] fetchFingers(String bankCode, String pUserCode)
    throws RemoteException
  {
    QueryByExample qbeObj = new QueryByExample();

    UserBioMaster poBioMaster = (UserBioMaster)qbeObj.makeExamplePO((userBioMasterClass == null) ? (userBioMasterClass = classForName("dm.persist.admin.UserBioMaster")) : userBioMasterClass);

    poBioMaster.setBank(bankCode);
    poBioMaster.setUserCode(pUserCode);

    String[] orderByFieldsArr = new String[1];
    // Orders by the database column that getDbColumnFor maps to the FingerIndex property, so
    // fingers come back in index order.
    orderByFieldsArr[0] = poBioMaster.getDbColumnFor("FingerIndex");

    qbeObj.setOrderByFields(orderByFieldsArr);

    IDataMgr dataMgr = getDataMgr();
    UserBioMaster[] arroBioMaster;
    try {
      arroBioMaster = (UserBioMaster[])dataMgr.getPOList(qbeObj);
    }
    catch (SQLException e)
    {
      Object[] params = { "USERBIOMASTER" };
      throw new DMEjbException(new ExCode(
          "error.fetch.table", params), e);
    }

    return arroBioMaster;
  }

  /**
   * Inserts the history row before updating the login timestamp. A failed timestamp update is
   * reported as a USERMASTER update error after the history insert has already run.
   */
  public void insertLogInHistoryValidAttempt(LoginInfo aLoginInfo)
    throws RemoteException
  {
    UserLogHist userLogHist = buildLoginHistory(aLoginInfo);
    insertLoginHistoryRecord(userLogHist);
    try {
      updateLoginTimestamp(aLoginInfo);
    }
    catch (SQLException e) {
      Object[] params = { "USERMASTER" };
      throw new DMEjbException(new ExCode(
          "error.upd.table", params), e);
    }
  }

  private UserLogHist buildLoginHistory(LoginInfo aLoginInfo) throws RemoteException
  {
    UserLogHist userLogHist = new UserLogHist();

    userLogHist.setMachineId(aLoginInfo.getMachineID());
    userLogHist.setUserCode(aLoginInfo.getUserCode());
    userLogHist.setNameLong(aLoginInfo.getUserName());
    userLogHist.setParentBank(aLoginInfo.getParentBank());
    userLogHist.setParentBranch(aLoginInfo.getParentBranch());
    userLogHist.setActionDate(DateUtil.getSysDate());
    // Action and application dates come from the system date, while both times are derived from
    // the application's current business date.
    userLogHist.setActionTime(DateUtil.getTimestamp(aLoginInfo.getCurrentDate()));
    userLogHist.setApplicationDate(DateUtil.getSysDate());
    userLogHist.setApplicationTime(DateUtil.getTimestamp(aLoginInfo.getCurrentDate()));
    userLogHist.setLoggedInStatus(aLoginInfo.getLoggedStatus());
    userLogHist.setUsrFngrNdx(aLoginInfo.getFingerNo());
    return userLogHist;
  }

  private void insertLoginHistoryRecord(UserLogHist userLogHist) throws RemoteException
  {
    IDataMgr dataMgr = getDataMgr();
    try {
      dataMgr.insertPO(userLogHist);
    }
    catch (SQLException e)
    {
      Object[] params = { "USERLOGHIST" };
      throw new DMEjbException(new ExCode("error.ins.table", params), e);
    }
  }

  /**
   * Counts the user's fingerprint rows through getCountRows.
   */
  private int countBiometricRecords(String bankCode, String userCode)
    throws RemoteException
  {
    int rowCount = 0;

    QueryByExample qbeObj = new QueryByExample();

    UserBioMaster poBioMaster = (UserBioMaster)qbeObj.makeExamplePO((userBioMasterClass == null) ? (userBioMasterClass = classForName("dm.persist.admin.UserBioMaster")) : userBioMasterClass);

    poBioMaster.setBank(bankCode);
    poBioMaster.setUserCode(userCode);

    String[] orderByFieldsArr = new String[1];
    orderByFieldsArr[0] = poBioMaster.getDbColumnFor("FingerIndex");

    qbeObj.setOrderByFields(orderByFieldsArr);

    IDataMgr dataMgr = getDataMgr();
    try
    {
      rowCount = dataMgr.getCountRows(qbeObj);
    }
    catch (SQLException e) {
      Object[] params = { "USERBIOMASTER" };
      throw new DMEjbException(new ExCode(
          "error.fetch.table", params), e);
    }

    return rowCount;
  }

  /**
   * Returns only custom messages whose expire flag is "N".
   */
  public CustomeMessages[] fetchDisplayMessagess()
    throws RemoteException
  {
    QueryByExample qbe = new QueryByExample();
    CustomeMessages poCustomMsg = (CustomeMessages)qbe.makeExamplePO((customeMessagesClass == null) ? (customeMessagesClass = classForName("dm.persist.common.CustomeMessages")) : customeMessagesClass);

    poCustomMsg.setIsExpire("N");

    IDataMgr dataMgr = getDataMgr();
    CustomeMessages[] poCustomMsgs;
    try {
      poCustomMsgs = (CustomeMessages[])dataMgr.getPOList(qbe);
    }
    catch (SQLException e) {
      Object[] params = { "CUSTOM_MESSAGES" };
      throw new DMEjbException(new ExCode(
          "error.fetch.table", params), e);
    }

    return poCustomMsgs;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy
   * class lookups can be used inside expressions without a throws clause.
   */
  public static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
