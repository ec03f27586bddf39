/*
 * Keeps the records around account modification up to date. It writes the joint-holder history
 * header and removes joint holders, partner officials and their history rows when a change is
 * authorised or rejected. It keeps AdharDetails mandate rows current, writes the MODI voucher
 * header that marks an account as awaiting modification approval, and drives the stored procedures
 * that insert and authorise modifications. Most reads, updates and deletes follow one pattern. A
 * QueryByExample hands out a template object of a lazily loaded persist class, and the fields set
 * on that template are what the query matches, since only the query reaches the data manager.
 * Every SQLException is rethrown as a DMEjbException whose ExCode carries an error key and the
 * table or procedure name.
 */
package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.JointHolderHistHdr;
import dm.persist.accounts.PartnerOffHistDtl;
import dm.persist.accounts.PartnerOfficial;
import dm.persist.common.SPInfo;
import dm.persist.trans.AdharDetails;
import dm.persist.trans.VoucherHeader;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import javax.sql.RowSet;

public class AccountOtherTransHelper extends DMBean {

  // Persist classes, loaded on first use, that serve as query-by-example templates
  public static Class customerAccountClass;
  public static Class accountKeyClass;
  public static Class cachedPersistClass;
  public static Class tdAccountClass;
  public static Class jointHolderClass;
  public static Class partnerOfficialClass;
  public static Class jointHolderHistHdrClass;
  public static Class partnerOffHistDtlClass;
  public static Class adharDetailsClass;

  /**
   * Deletes the account's partner-official history detail rows entered on the given date, matching
   * on bank, branch, account ISN and date of entry.
   */
  private void deletePartnerOffHistDtl(String bank, String branch,
      long accountISN, Date branchCurrDate) throws RemoteException {
    QueryByExample query = new QueryByExample();
    // The class is loaded only when the static field is still null; the assignment inside the
    // ternary caches it, so later calls reuse the same Class object.
    PartnerOffHistDtl partnerOffHist = (PartnerOffHistDtl) query
        .makeExamplePO(partnerOffHistDtlClass == null
            ? partnerOffHistDtlClass = loadClass(
                "dm.persist.accounts.PartnerOffHistDtl")
            : partnerOffHistDtlClass);
    partnerOffHist.setBank(bank);
    partnerOffHist.setBranch(branch);
    partnerOffHist.setAcctIsn(accountISN);
    partnerOffHist.setDateOfEntry(branchCurrDate);
    try {
      getDataMgr().deletePO(query);
    } catch (SQLException e) {
      Object[] args = { "PARTNEROFFHISTDTL" };
      throw new DMEjbException(new ExCode("error.del.table", args), e);

    }
  }

  /**
   * Inserts a new joint-holder history header, or updates the existing one when AccountInfo
   * reports that one exists. The decision rests on AccountInfo's flag, not on a lookup.
   */
  private void saveJointHolderHistHdr(AccountInfo accountInfo)
      throws RemoteException {

    JointHolderHistHdr jointHolderHistHdr = buildJointHolderHistHdr(
        accountInfo);
    if (accountInfo.isJointHolderHistHdrExist()) {
      applyJointHolderHistHdrChanges(accountInfo);
    } else {
      insertJointHolderHistHdr(jointHolderHistHdr);
    }
  }

  /**
   * The result serves two purposes: it is the row that gets inserted, and its bank, branch,
   * account ISN and entered date are the key that updateJointHolderHistHdr matches on. The entered
   * date is AccountInfo's current date, so only a header entered on that same date is found again.
   */
  private JointHolderHistHdr buildJointHolderHistHdr(AccountInfo accountInfo)
      throws RemoteException {

    JointHolderHistHdr jointHolderHistHdr = new JointHolderHistHdr();
    jointHolderHistHdr.setBank(accountInfo.getCustomerAccount().getBank());
    jointHolderHistHdr
        .setBranch(accountInfo.getCustomerAccount().getBranch());
    jointHolderHistHdr
        .setAcctIsn(accountInfo.getCustomerAccount().getAcctIsn());
    jointHolderHistHdr.setEnteredDate(accountInfo.getCurrentDate());
    jointHolderHistHdr.setUserId(accountInfo.getUserCode());
    jointHolderHistHdr.setMainCodeForModeOfOperation(
        accountInfo.getJointHolderLink().getMainCode());
    jointHolderHistHdr
        .setSubCodeForModeOfOperation(accountInfo.getSubCode());
    // A freshly built header always starts with transaction status E.
    jointHolderHistHdr.setTransactionStatus("E");

    return jointHolderHistHdr;
  }

  private void insertJointHolderHistHdr(JointHolderHistHdr jointHolderHistHdr)
      throws RemoteException {

    try {
      getDataMgr().insertPO(jointHolderHistHdr);
    } catch (SQLException e) {
      Object[] args = { "JOINTHOLDERHISTHDR" };
      throw new DMEjbException(new ExCode("error.ins.table", args), e);

    }
  }

  /**
   * Writes only the fields set on the modify object; the rest stay untouched because its
   * primitives start out as null. For transaction type 10, the status (E from the builder) and the
   * officer id (the current user code) are written. For any other type, only the mode-of-operation
   * main and sub codes are rewritten. For example, a user with code U1 on type 10 ends up recorded
   * as the header's officer.
   */
  private void applyJointHolderHistHdrChanges(AccountInfo accountInfo)
      throws RemoteException {

    JointHolderHistHdr jointHolderHistHdr = buildJointHolderHistHdr(
        accountInfo);
    JointHolderHistHdr jointHolderHistHdrModify = new JointHolderHistHdr();
    // Without this call, unset primitive fields such as numbers would carry default values and
    // could be written over the stored row.
    jointHolderHistHdrModify.initPrimitivesAsNull();

    if (accountInfo.getTxnType() == 10) {
      jointHolderHistHdrModify
          .setTransactionStatus(jointHolderHistHdr.getTransactionStatus());
      jointHolderHistHdrModify
          .setOfficerId(jointHolderHistHdr.getUserId());
    } else {
      jointHolderHistHdrModify.setMainCodeForModeOfOperation(
          accountInfo.getJointHolderLink().getMainCode());
      jointHolderHistHdrModify
          .setSubCodeForModeOfOperation(accountInfo.getSubCode());

    }
    updateJointHolderHistHdr(jointHolderHistHdr, jointHolderHistHdrModify);
  }

  /**
   * The first argument supplies only the match key. The second holds the new values that updatePO
   * writes to every header row matching that key.
   */
  private void updateJointHolderHistHdr(JointHolderHistHdr jointHolderHistHdr,
      JointHolderHistHdr jointHolderHistHdrModify) throws RemoteException {
    QueryByExample query = new QueryByExample();
    JointHolderHistHdr additionalJointHolderHistHdr = (JointHolderHistHdr) query
        .makeExamplePO(jointHolderHistHdrClass == null
            ? jointHolderHistHdrClass = loadClass(
                "dm.persist.accounts.JointHolderHistHdr")
            : jointHolderHistHdrClass);
    additionalJointHolderHistHdr.setBank(jointHolderHistHdr.getBank());
    additionalJointHolderHistHdr.setBranch(jointHolderHistHdr.getBranch());
    additionalJointHolderHistHdr
        .setAcctIsn(jointHolderHistHdr.getAcctIsn());
    additionalJointHolderHistHdr
        .setEnteredDate(jointHolderHistHdr.getEnteredDate());
    try {
      getDataMgr().updatePO(jointHolderHistHdrModify, query);
    } catch (SQLException e) {
      Object[] args = { "JOINTHOLDERHISTHDR" };
      throw new DMEjbException(new ExCode("error.ins.table", args), e);

    }

  }

  public void authoriseJointHolderOrPartnerDetails(AccountInfo accountInfo)
      throws RemoteException {

    AccountKey accountKey = accountInfo.getTransferInAcctKey();
    applyJointHolderHistHdrChanges(accountInfo);

    if (accountInfo.getNewCust().getCustType().equalsIgnoreCase("I")) {
      deleteJointHolder(accountKey.getBank(), accountKey.getBranch(),
          accountKey.getAcctISN());
    } else if (accountInfo.getNewCust().getCustType().equalsIgnoreCase("O")) {
      deletePartnerOfficial(accountKey.getBank(), accountKey.getBranch(),
          accountKey.getAcctISN());
    }
  }

  /**
   * Removes every partner-official row of the account, matching on bank, branch and account ISN
   * only, with no date restriction.
   */
  private void deletePartnerOfficial(String bank, String branch,
      long accountISN) throws RemoteException {
    QueryByExample query = new QueryByExample();
    PartnerOfficial partnerOfficial = (PartnerOfficial) query
        .makeExamplePO(partnerOfficialClass == null
            ? partnerOfficialClass = loadClass(
                "dm.persist.accounts.PartnerOfficial")
            : partnerOfficialClass);
    partnerOfficial.setBank(bank);
    partnerOfficial.setBranch(branch);
    partnerOfficial.setAcctIsn(accountISN);
    try {
      getDataMgr().deletePO(query);
    } catch (SQLException e) {
      Object[] args = { "PARTNERSOFFICIALS" };
      throw new DMEjbException(new ExCode("error.del.table", args), e);

    }
  }

  /**
   * Removes every joint-holder row of the account, matching on bank, branch and account ISN.
   */
  private void deleteJointHolder(String bank, String branch, long accountISN)
      throws RemoteException {
    QueryByExample query = new QueryByExample();
    JointHolder jointHolder = (JointHolder) query
        .makeExamplePO(jointHolderClass == null
            ? jointHolderClass = loadClass(
                "dm.persist.accounts.JointHolder")
            : jointHolderClass);
    jointHolder.setBank(bank);
    jointHolder.setBranch(branch);
    jointHolder.setAcctIsn(accountISN);
    try {
      getDataMgr().deletePO(query);
    } catch (SQLException e) {
      Object[] args = { "JOINTHOLDERS" };
      throw new DMEjbException(new ExCode("error.del.table", args), e);

    }
  }

  /**
   * On rejection, the header and the detail history rows entered on the branch's current date are
   * deleted, while current holders stay. The type I/O choice works as in authorisation.
   */
  public void rejectJointHolderOrPartnerDetails(AccountInfo accountInfo)
      throws RemoteException {
    AccountKey accountKey = accountInfo.getTransferInAcctKey();
    deleteJointHolderHistHdr(accountKey.getBank(), accountKey.getBranch(),
        accountKey.getAcctISN(), accountKey.getBranchCurrDate());

    if (accountInfo.getNewCust().getCustType().equalsIgnoreCase("I")) {
      deleteJointHolderHistDtls(accountKey.getBank(), accountKey.getBranch(),
          accountKey.getAcctISN(), accountKey.getBranchCurrDate());
    } else if (accountInfo.getNewCust().getCustType().equalsIgnoreCase("O")) {
      deletePartnerOffHistDtl(accountKey.getBank(), accountKey.getBranch(),
          accountKey.getAcctISN(), accountKey.getBranchCurrDate());
    }
  }

  /**
   * Deletes the header of the given account that was entered on the given date; headers from other
   * dates stay.
   */
  private void deleteJointHolderHistHdr(String bank, String branch,
      long accountISN, Date enteredDate) throws RemoteException {
    QueryByExample query = new QueryByExample();
    JointHolderHistHdr jointHolderHistHdr = (JointHolderHistHdr) query
        .makeExamplePO(jointHolderHistHdrClass == null
            ? jointHolderHistHdrClass = loadClass(
                "dm.persist.accounts.JointHolderHistHdr")
            : jointHolderHistHdrClass);
    jointHolderHistHdr.setBank(bank);
    jointHolderHistHdr.setBranch(branch);
    jointHolderHistHdr.setAcctIsn(accountISN);
    jointHolderHistHdr.setEnteredDate(enteredDate);
    try {
      getDataMgr().deletePO(query);
    } catch (SQLException e) {
      Object[] args = { "JOINTHOLDERHISTHDR" };
      throw new DMEjbException(new ExCode("error.del.table", args), e);

    }

  }

  /**
   * Reads the passbook line number of the account while it still has
   * transactions whose passbook entry is not printed.
   */
  public int getPassbookLineNo(CustomerAccount account)
      throws RemoteException {

    // The ten values are the same five account fields given twice, because each half of the UNION
    // ALL below has its own five placeholders.
    Object[] args = { account.getBank(), account.getBranch(),
        account.getModule(),
        account.getScheme(), account.getAcctNo(), account.getBank(),
        account.getBranch(), account.getModule(),
        account.getScheme(), account.getAcctNo() };

    int passbookLineNo = 0;
    try {

      // Both halves join to ACCOUNTMASTER, so every row returned carries the same line number.
      // Rows appear only while TRANSACTIONS or TXNHISTORY holds an entry whose passbook-printed
      // flag is null or other than Y. NVL turns a null line number into 0.
      RowSet rowSet = getDataMgr().getRowSet(
          "SELECT NVL (B.PASSBOOKLINENO, '0') PASSBOOKLINENO FROM TRANSACTIONS A, ACCOUNTMASTER B WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ?  AND A.SCHEME = ? AND A.ACCOUNTNO = ? AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND (A.PASSBOOKPRINTED IS NULL OR A.PASSBOOKPRINTED <> 'Y') AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME  AND A.ACCOUNTNO = B.ACCOUNTNO UNION ALL SELECT NVL (B.PASSBOOKLINENO, '0') PASSBOOKLINENO FROM TXNHISTORY A, ACCOUNTMASTER B WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ?  AND A.ACCOUNTNO = ? AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND (A.PASSBOOKPRINTED IS NULL OR A.PASSBOOKPRINTED <> 'Y') AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME AND A.ACCOUNTNO = B.ACCOUNTNO",
          args);

      // With no unprinted transaction there is no first row, and the method returns 0. When a row
      // exists, only the first is read.
      if (rowSet != null && rowSet.first()) {
        passbookLineNo = rowSet.getInt("PASSBOOKLINENO");
        rowSet.close();
      }

      return passbookLineNo;

    } catch (SQLException e) {
      Object[] args2 = { "ACCOUNTMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", args2), e);

    }

  }

  /**
   * Sums the sanctioned limits of the customer's live accounts in pawned
   * schemes.
   */
  public double fetchSanctionLmtOfCustAccounts(String bank, String branch,
      String custId) throws RemoteException {
    // SUM over no matching rows yields SQL NULL, which getDouble reads as 0, so a customer without
    // such accounts gets 0. For example, two live pawned accounts with limits of 50000 and 25000
    // give 75000.
    double limitSanctioned = 0d;

    // L is bound to ACCOUNTSTATUS, so only accounts with that status are summed.
    Object[] args = { bank, branch, custId, "L" };

    try {
      RowSet rowSet = getDataMgr().getRowSet(
          "SELECT SUM(LIMITSANCTIONED) LIMITSANCTIONED FROM ACCOUNTMASTER A, SCHEMEDEFINITIONS S  WHERE A.BANK = ? AND A.BRANCH = ? AND A.CUSTOMERID = ? AND A.ACCOUNTSTATUS = ?  AND S.PAWNEDSCHEME = 'Y' AND S.BANK = A.BANK AND S.BRANCH = A.BRANCH AND S.MODULE = A.MODULE AND S.SCHEME = A.SCHEME ",
          args);

      if (rowSet != null && rowSet.first())

        limitSanctioned = rowSet.getDouble("LIMITSANCTIONED");
      rowSet.close();
      return limitSanctioned;

    } catch (SQLException e) {
      Object[] args2 = { "ACCOUNTMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", args2), e);

    }
  }

  public void callProcToTdIntDiaryCreation(CustomerAccount account)
      throws RemoteException {

    // The call string has eight placeholders for six input values. The two remaining positions
    // match in number the two type codes, INTEGER and VARCHAR, passed alongside.
    int[] inParamTypes = { Types.INTEGER, Types.VARCHAR };
    SPInfo outParamVal = new SPInfo();

    // Accounts without an open date use the branch's current day
    Date currentDayExecution = account.getOpenDate();
    if (currentDayExecution == null) {
      currentDayExecution = AppParams
          .getBranchParam(account.getBank(), account.getBranch())
          .getCurrentDay();
    }

    // The order must follow the procedure's parameters: bank, branch, module, scheme, account ISN
    // as a Long, then the execution date.
    Object[] params = { account.getBank(), account.getBranch(),
        account.getModule(),
        account.getScheme(), new Long(account.getAcctIsn()),
        currentDayExecution };
    try {
      outParamVal = getDataMgr().callProcedure(
          "{call DMSP_TDINTDIARYCREATION(?,?,?,?,?,?,?,?)}", params,
          inParamTypes);
      outParamVal.getOutParamVals();
    } catch (SQLException e) {
      Object[] args = { "DMSP_TDINTDIARYCREATION" };
      throw new DMEjbException(
          new ExCode("proc.call.exception", args), e);
    }

  }

  public void insertAdharDeatail(AccountInfo accountInfo, long srNo)
      throws RemoteException {

    AdharDetails adharDetails = new AdharDetails();
    adharDetails.setBank(accountInfo.getCustomerAccount().getBank());
    adharDetails.setBranch(accountInfo.getCustomerAccount().getBranch());
    adharDetails.setModule(accountInfo.getCustomerAccount().getModule());
    adharDetails.setScheme(accountInfo.getCustomerAccount().getScheme());
    adharDetails.setAcctNo(accountInfo.getCustomerAccount().getAcctNo());
    adharDetails.setAcctIsn(accountInfo.getCustomerAccount().getAcctIsn());
    adharDetails.setCustId(accountInfo.getCustomerAccount().getCustId());
    adharDetails.setAdharCardNo(accountInfo.getAdharNo());
    adharDetails.setMandateDate(accountInfo.getMandateDate());
    adharDetails.setSrNo(nextAdharSrNo());
    adharDetails.setStatus("I");
    adharDetails.setOrgSrNo(srNo);
    // A null or empty mandate flag leaves the row's flag at whatever the new object defaults to.
    if (accountInfo.getMandateflag() != null
        && !accountInfo.getMandateflag().equalsIgnoreCase("")) {
      adharDetails.setMandateFlag(accountInfo.getMandateflag());
    }

    try {
      getDataMgr().insertPO(adharDetails);
    } catch (SQLException e) {
      Object[] args = { "ADHARDETAILS" };
      throw new DMEjbException(new ExCode("error.ins.table", args), e);

    }

  }

  /**
   * Looks the entry up by bank, branch, customer id and status I, not by account number, so it
   * finds the customer's active entry. The caller treats a null result as "no entry yet".
   */
  public AdharDetails fetchAdharDeatail(CustomerAccount account)
      throws RemoteException {

    AdharDetails adharDetails = null;
    QueryByExample fetchAdhar = new QueryByExample();
    adharDetails = (AdharDetails) fetchAdhar
        .makeExamplePO(adharDetailsClass == null
            ? adharDetailsClass = loadClass(
                "dm.persist.trans.AdharDetails")
            : adharDetailsClass);

    adharDetails.setBank(account.getBank());
    adharDetails.setBranch(account.getBranch());
    adharDetails.setCustId(account.getCustId());
    adharDetails.setStatus("I");
    try {
      adharDetails = (AdharDetails) getDataMgr().getPO(fetchAdhar);
    } catch (SQLException e) {
      Object[] args = { "ADHARDETAILS" };
      throw new DMEjbException(new ExCode("error.ins.table", args), e);

    }
    return adharDetails;
  }

  public void updateAdharDeatails(AccountInfo accountInfo)
      throws RemoteException {

    AdharDetails adharDetails = fetchAdharDeatail(
        accountInfo.getCustomerAccount());
    // First case: no active entry exists, and a mandate date and a positive number are present.
    // The first row is inserted with original serial 0.
    if (adharDetails == null && accountInfo != null
        && accountInfo.getMandateDate() != null
        && accountInfo.getAdharNo() > 0) {
      insertAdharDeatail(accountInfo, 0);
    } else {
      // Updates existing rows when either the new values or the old values are complete, meaning a
      // mandate date, a number above 0 and a non-empty flag. This runs before the insert below, so
      // the earlier rows are closed or corrected before the replacement row is written.
      if ((accountInfo != null && accountInfo.getMandateDate() != null
          && accountInfo.getAdharNo() > 0
          && accountInfo.getMandateflag() != null
          && !accountInfo.getMandateflag().equalsIgnoreCase(""))
          || (accountInfo != null && accountInfo.getOldMandateDate() != null
              && accountInfo.getOldAdharNo() > 0
              && accountInfo.getOldMandateflag() != null
              && !accountInfo.getOldMandateflag().equalsIgnoreCase(""))) {
        updateAdharDeatail(accountInfo);
      }

      // A changed number, mandate date or flag gets a new entry linked to
      // the old one
      if (accountInfo.getCustomerAccount().getAcctStatus() != null
          && !accountInfo.getCustomerAccount().getAcctStatus()
              .equalsIgnoreCase("")) {
        if (accountInfo.getMandateDate() != null
            && (accountInfo.getOldAdharNo() != accountInfo.getAdharNo()
                || accountInfo.getMandateDate()
                    .compareTo(accountInfo.getOldMandateDate()) != 0
                || !accountInfo.getOldMandateflag().equalsIgnoreCase(
                    accountInfo.getMandateflag()))
            && accountInfo.getAdharNo() > 0) {
          insertAdharDeatail(accountInfo, adharDetails.getSrNo());
        }
      }
    }
  }

  /**
   * Builds one update whose match key is the account's bank, branch, module, scheme, account
   * number and ISN. The value written depends on the account status and on what changed.
   */
  public void updateAdharDeatail(AccountInfo accountInfo)
      throws RemoteException {
    QueryByExample updateAdhar = new QueryByExample();
    AdharDetails adharDetails = (AdharDetails) updateAdhar
        .makeExamplePO(adharDetailsClass == null
            ? adharDetailsClass = loadClass(
                "dm.persist.trans.AdharDetails")
            : adharDetailsClass);
    AdharDetails adharDetailsModify = new AdharDetails();
    adharDetailsModify.initPrimitivesAsNull();
    if (accountInfo.getCustomerAccount().getAcctStatus() != null
        && !accountInfo.getCustomerAccount().getAcctStatus()
            .equalsIgnoreCase("")) {
      // Nothing changed in number, date or flag: the number and mandate date are simply written
      // again, and no status changes.
      if (accountInfo.getOldAdharNo() == accountInfo.getAdharNo()
          && accountInfo.getMandateDate()
              .compareTo(accountInfo.getOldMandateDate()) == 0
          && accountInfo.getOldMandateflag()
              .equalsIgnoreCase(accountInfo.getMandateflag())) {
        adharDetailsModify.setAdharCardNo(accountInfo.getAdharNo());
        adharDetailsModify.setMandateDate(accountInfo.getMandateDate());
      } else {
        // Something changed: matching rows get status R and a close date of the current date. The
        // Status restriction with code 3 against the template value D narrows which rows this
        // hits.
        adharDetailsModify.setStatus("R");
        adharDetailsModify
            .setMandateCloseDate(accountInfo.getCurrentDate());

        updateAdhar.addRestriction("Status", 3);
        adharDetails.setStatus("D");
      }
    } else {
      // With no account status, a number of 0 closes the rows with status D and today's date. Any
      // other number overwrites the number and mandate date in place.
      if (accountInfo != null && accountInfo.getAdharNo() == 0) {
        adharDetailsModify.setStatus("D");
        adharDetailsModify
            .setMandateCloseDate(accountInfo.getCurrentDate());

      } else {
        adharDetailsModify.setAdharCardNo(accountInfo.getAdharNo());
        adharDetailsModify.setMandateDate(accountInfo.getMandateDate());
      }
    }
    adharDetails.setBank(accountInfo.getCustomerAccount().getBank());
    adharDetails.setBranch(accountInfo.getCustomerAccount().getBranch());
    adharDetails.setModule(accountInfo.getCustomerAccount().getModule());
    adharDetails.setScheme(accountInfo.getCustomerAccount().getScheme());
    adharDetails.setAcctNo(accountInfo.getCustomerAccount().getAcctNo());
    adharDetails.setAcctIsn(accountInfo.getCustomerAccount().getAcctIsn());

    try {
      getDataMgr().updatePO(adharDetailsModify, updateAdhar);
    } catch (SQLException e) {
      Object[] args = { "ADHARDETAILS" };
      throw new DMEjbException(new ExCode("error.ins.table", args), e);

    }

  }

  public void deleteAdharDeatail(CustomerAccount accountInfo)
      throws RemoteException {
    QueryByExample deleteAdhar = new QueryByExample();
    AdharDetails adharDetails = (AdharDetails) deleteAdhar
        .makeExamplePO(adharDetailsClass == null
            ? adharDetailsClass = loadClass(
                "dm.persist.trans.AdharDetails")
            : adharDetailsClass);

    adharDetails.setBank(accountInfo.getBank());
    adharDetails.setBranch(accountInfo.getBranch());
    adharDetails.setModule(accountInfo.getModule());
    adharDetails.setScheme(accountInfo.getScheme());
    adharDetails.setAcctNo(accountInfo.getAcctNo());
    adharDetails.setAcctIsn(accountInfo.getAcctIsn());
    adharDetails.setStatus("I");
    try {
      getDataMgr().deletePO(deleteAdhar);
    } catch (SQLException e) {
      Object[] args = { "ADHARDETAILS" };
      throw new DMEjbException(new ExCode("error.ins.table", args), e);

    }

  }

  /**
   * Records a MODI voucher for the account, dated the branch's current date and carrying the user
   * code. getUnAuthCustAccountsForAccModAuth lists only MODI vouchers whose officer id is null.
   * Setting the officer id here, which happens for security, nominee or POA modifications, keeps
   * such an account off that pending list.
   */
  public void insertVoucherHeader(CustomerAccount accountInfo,
      AccountInfo info) throws RemoteException {

    VoucherHeader voucherHeader = new VoucherHeader();

    voucherHeader.setBank(accountInfo.getBank());
    voucherHeader.setBranch(accountInfo.getBranch());
    voucherHeader.setModule(accountInfo.getModule());
    voucherHeader.setScheme(accountInfo.getScheme());
    voucherHeader.setAcctNo(accountInfo.getAcctNo());
    voucherHeader.setAcctIsn(accountInfo.getAcctIsn());
    voucherHeader.setCustId(accountInfo.getCustId());
    voucherHeader.setEffectiveDate(info.getBranchCurrDate());
    voucherHeader.setUserId(info.getUserCode());
    voucherHeader.setTransactionType("MODI");
    if (info != null
        && (info.isModifySecurityOption() || info.isModifyNomineeOption()
            || info.isModifyPOAOption())) {
      voucherHeader.setOfficerId(info.getUserCode());
    }

    try {
      getDataMgr().insertPO(voucherHeader);
    } catch (SQLException e) {
      Object[] args = { "VOUCHERHEADER" };
      throw new DMEjbException(new ExCode("error.ins.table", args), e);
    }
  }

  /**
   * Returns the customer's accounts that have status M and a MODI voucher on the given effective
   * date with no officer id yet. The rows are turned into CustomerAccount objects by
   * toCustomerAccounts.
   */
  public ArrayList getUnAuthCustAccountsForAccModAuth(String bank,
      String branch, String custId, Date effectiveDate, String userCode,
      String searchUserCode) throws RemoteException {
    IDataMgr dataManager = getDataMgr();
    ArrayList custAccColl = new ArrayList();
    String query = "SELECT AM.* FROM ACCOUNTMASTER AM, VOUCHERHEADER VH WHERE AM.BANK = VH.BANK "
        + "AND AM.BRANCH = VH.BRANCH AND AM.MODULE = VH.MODULE AND AM.SCHEME = VH.SCHEME AND AM.ACCOUNTNO = "
        + "VH.ACCOUNTNO AND AM.ACCOUNTISN = VH.ACCOUNTISN AND AM.ACCOUNTSTATUS = ? AND VH.TXNTYPE = ? AND "
        + "VH.OFFICERID IS NULL AND VH.EFFECTIVEDATE = ?  AND AM.BANK = ? AND AM.BRANCH = ? AND AM.CUSTOMERID = ? ";

    Object[] params = new Object[] { "M", "MODI", effectiveDate, bank,
        branch, custId };

    try {

      return toCustomerAccounts(dataManager.getRowSet(query, params));

    } catch (SQLException e) {
      Object[] args = { "ACCOUNTMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", args),
          e);

    }

  }

  public void callProcedureAccModInsert(AccountInfo accountInfo)
      throws RemoteException {
    CustomerAccount custAccount = accountInfo.getCustomerAccount();
    Object[] params = new Object[] { custAccount.getBank(),
        custAccount.getBranch(), accountInfo.getCurrentDate(),
        new Long(custAccount.getAcctIsn()) };

    // As with the other procedure calls, there are two more placeholders than input values,
    // matching the two type codes.
    int[] outParams = new int[] { Types.INTEGER, Types.VARCHAR };

    try {
      getDataMgr().callProcedure(
          "{call DMSP_ACMODIFYINSERT(?,?,?,?,?,?)}", params, outParams);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("proc.call.exception"), e);
    }
  }

  /**
   * Transaction type 11 rejects; every other type authorises. The flag A or R is passed to the
   * procedure for each account in turn.
   */
  public void accModifymultipleAuthOrReject(AccountInfo accountInfo,
      CustomerAccount[] customerAccounts, int txnType) throws RemoteException {

    String flag = "A";
    if (txnType == 11)
      flag = "R";

    // Unless the branch allows it, a user may not authorise his own
    // modification
    boolean allowSameUser = AppParams
        .getBranchParam(accountInfo.getBank(), accountInfo.getBranch())
        .areCreatorAuthoriserSame();

    // The same-user check covers the whole batch before any procedure runs. For example, with
    // three accounts where the second was modified by the current user, the exception is thrown
    // and none of the three is processed. Rejection skips the check.
    if (flag.equalsIgnoreCase("A")
        && !allowSameUser && customerAccounts != null
        && accountInfo.getUserCode() != null) {
      for (int i = 0; i < customerAccounts.length; i++) {
        if (accountInfo.getUserCode()
            .equalsIgnoreCase(customerAccounts[i].getUserId())) {
          Object[] args = new Object[] { accountInfo.getUserCode() };
          throw new DMEjbException(
              new ExCode("same.user.cannot.authorise", args));
        }
      }
    }

    // Accounts are handled one by one. A failure partway through stops the loop after the earlier
    // accounts have already been sent to the procedure.
    for (int i = 0; i < customerAccounts.length; i++) {
      CustomerAccount customerAccount = customerAccounts[i];
      Object[] params = new Object[] { customerAccount.getBank(),
          customerAccount.getBranch(), accountInfo.getBranchCurrDate(),
          flag, accountInfo.getUserCode(),
          new Long(customerAccount.getAcctIsn()) };

      int[] outParams = new int[] { Types.INTEGER, Types.VARCHAR };

      try {
        getDataMgr().callProcedure(
            "{call DMSP_ACCOUNTMODIFICATIONAUTH(?,?,?,?,?,?,?,?)}", params,
            outParams);
        // The account is read again after the procedure, so the audit trail's old value is the
        // officer id as it stands once the procedure has run.
        CustomerAccount custAccount = (CustomerAccount) getAccountMgr()
            .getAccount(
                new AccountKey(customerAccount.getBank(),
                    customerAccount.getBranch(),
                    customerAccount.getModule(),
                    customerAccount.getScheme(),
                    customerAccount.getAcctNo()),
                true);
        // Only authorisation writes an audit entry: the OfficerId field of ACCOUNTMASTER, from
        // that officer id to the current user code.
        if (flag.equalsIgnoreCase("A")) {
          populateAndInsertAuditTrail(accountInfo, customerAccount,
              "ACCOUNTMASTER", "OfficerId",
              custAccount.getOfficerId(), accountInfo.getUserCode());
        }

      } catch (SQLException e) {
        throw new DMEjbException(new ExCode("proc.call.exception"), e);
      }
    }
  }

}
