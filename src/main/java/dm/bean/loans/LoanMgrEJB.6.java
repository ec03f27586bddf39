package dm.bean.loans;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.common.FarmerCategory;
import dm.persist.cust.Customer;
import dm.persist.cust.MisSubCode;
import dm.persist.loans.Advocate;
import dm.persist.loans.CaseMaster;
import dm.persist.loans.DrawalDetail;
import dm.persist.loans.DrawalHeader;
import dm.persist.loans.MemberMisCodes;
import dm.persist.loans.MemberTypeMis;
import dm.persist.loans.Pacs;
import dm.persist.loans.PacsMember;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;
import javax.sql.RowSet;

/**
 * This is the bean class for the LoanMgrEJB enterprise bean.
 */
public class LoanMgrEJB extends DMBean {

  //Making Case

  private String generateCaseNo(String bank, String branch) throws RemoteException {
    logDebug("LoanMgrEJB.generateCaseNo()... ");
    IDataMgr dm = getDataMgr();
    // The next case number is one past the highest CASENO for this bank and branch, and NVL makes
    // the first one 1. TO_NUMBER compares the numbers, not the text: with "9" and "10" stored, a
    // text MAX would give "9" and produce 10 again, while the numeric MAX gives 11. If no row
    // comes back, the result is "".
    String sql = "SELECT NVL(MAX(TO_NUMBER(CASENO)),0)+1 CASENO FROM CASEMASTER WHERE BANK = ? AND " +
            "BRANCH = ?";
    String newCaseNo = "";
    try {
      RowSet rs = dm.getRowSet(sql, new Object[]{bank, branch});
      if (rs != null) {
        if (rs.first())
          newCaseNo = rs.getString("caseno");
      }
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.generating.new.case"), e);
    }
    return newCaseNo;
  }

  private long generateCaseISN(String bank) throws RemoteException {
    logDebug("LoanMgrEJB.generateCaseISN()... ");
    IDataMgr dm = getDataMgr();
    // Case ISNs are numbered per bank across all branches. A highest CASEISN of 41 gives 42, an
    // empty table gives 1, and a null rowset leaves 0.
    String sql = "SELECT NVL(MAX(CASEISN),0)+1 CASEISN FROM CASEMASTER WHERE BANK = ?";
    long newCaseISN = 0;
    RowSet rs = null;
    try {
      rs = dm.getRowSet(sql, new Object[]{bank});
      if (rs != null) {
        if (rs.first())
          newCaseISN = rs.getLong("CASEISN");
      }
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.generating.new.case.isn"), e);
    }
    return newCaseISN;
  }

  // Checks that the transaction is of the expected kind (credit or debit) and is authorized
  private void validateTxnType(String transactionType, String authStatus, boolean isCredit) {

    // The kind is checked before the authorization, so an unauthorized transaction of the wrong
    // kind reports the kind error. Both strings must be non-null, and case is ignored, so "cr"
    // passes.
    if (isCredit) {
      if (!transactionType.equalsIgnoreCase("CR"))
        throw new DMEjbException(new ExCode("only.credit.txn.allowed"));
    } else {
      if (!transactionType.equalsIgnoreCase("DR"))
        throw new DMEjbException(new ExCode("only.debit.txn.allowed"));
    }

    if (!authStatus.equalsIgnoreCase("A"))
      throw new DMEjbException(new ExCode("txn.not.authorized"));
  }

  private DrawalDetail[] toDrawalDetails(RowSet rs) throws SQLException {

    // Moving to the last row makes getRow give the row count, which sizes the array. On an empty
    // rowset last() fails, getRow returns 0, and the result is a zero-length array. beforeFirst
    // rewinds so next() starts at row one. The rowset must be scrollable.
    rs.last();
    DrawalDetail[] drawalDetails = new DrawalDetail[rs.getRow()];
    rs.beforeFirst();
    int i = 0;
    while (rs.next()) {
      drawalDetails[i] = new DrawalDetail();
      drawalDetails[i].setBank(rs.getString("BANK"));
      drawalDetails[i].setBranch(rs.getString("BRANCH"));
      drawalDetails[i].setTransactionNo(rs.getLong("TXNNO"));
      drawalDetails[i].setTransactionDate(rs.getDate("TXNDATE"));
      drawalDetails[i].setBatchNo(rs.getLong("BATCHNO"));
      drawalDetails[i].setDrawalNo(rs.getLong("DRAWLNO"));
      drawalDetails[i].setSubDrawalNo(rs.getLong("SUBDRAWLNO"));
      drawalDetails[i].setActivityCode(rs.getString("ACTIVITYCODE"));
      drawalDetails[i].setCropCode(rs.getInt("CROPCODE"));
      drawalDetails[i].setGender(rs.getString("GENDER"));
      drawalDetails[i].setFarmer(rs.getString("FARMER"));
      drawalDetails[i].setSeason(rs.getString("SEASON"));
      drawalDetails[i].setReligion(rs.getString("RELIGION"));
      drawalDetails[i].setDrawalMisCode(rs.getString("DRAWLMISCODE"));
      drawalDetails[i].setSubDrawalUnit(rs.getLong("SUBDRAWLUNIT"));
      drawalDetails[i].setSubDrawalAmount(rs.getDouble("SUBDRAWLAMOUNT"));
      drawalDetails[i].setUserId(rs.getString("USERID"));
      drawalDetails[i].setOfficerId(rs.getString("OFFICERID"));
      drawalDetails[i].setActivityDesc(rs.getString("ACTIVITYDESC"));
      drawalDetails[i].setCropDesc(rs.getString("CROPDESC"));
      i++;
    }
    return drawalDetails;
  }

  private DrawalHeader[] toDrawalHeaders(RowSet rs) throws SQLException {
    // Sized and rewound the same way as toDrawalDetails.
    rs.last();
    DrawalHeader[] drawalHeaders = new DrawalHeader[rs.getRow()];
    rs.beforeFirst();
    int i = 0;
    while (rs.next()) {
      drawalHeaders[i] = new DrawalHeader();
      drawalHeaders[i].setTransactionNo(rs.getLong("TXNNO"));
      drawalHeaders[i].setTransactionDate(rs.getDate("TXNDATE"));
      drawalHeaders[i].setBatchNo(rs.getLong("BATCHNO"));
      drawalHeaders[i].setBank(rs.getString("BANK"));
      drawalHeaders[i].setBranch(rs.getString("BRANCH"));
      drawalHeaders[i].setModule(rs.getString("MODULE"));
      drawalHeaders[i].setScheme(rs.getString("SCHEME"));
      drawalHeaders[i].setAcctNo(rs.getString("ACCOUNTNO"));
      drawalHeaders[i].setAcctIsn(rs.getLong("ACCOUNTISN"));
      drawalHeaders[i].setCustIsn(rs.getLong("CUSTOMERISN"));
      drawalHeaders[i].setUserId(rs.getString("USERID"));
      drawalHeaders[i].setPurpose(rs.getString("PURPOSE"));
      drawalHeaders[i].setDrawalNo(rs.getLong("DRAWLNO"));
      drawalHeaders[i].setDrawalUnits(rs.getLong("DRAWLUNITS"));
      drawalHeaders[i].setDrawalDueDate(rs.getDate("DRAWLDUEDATE"));
      drawalHeaders[i].setDrawalAmount(rs.getDouble("DRAWLAMOUNT"));
      drawalHeaders[i].setPurposeDesc(rs.getString("DESCRIPTION"));
      drawalHeaders[i].setDrawalRepayFrq(rs.getString("DRAWLREPAYFRQ"));
      drawalHeaders[i].setTotalCredit(rs.getDouble("TOTALCREDIT"));
      drawalHeaders[i].setDrawalTenure(rs.getDouble("DRAWLTENURE"));
      i++;
    }
    return drawalHeaders;
  }

  /**
   * Booth drawals check the purpose against BOOTHCODE and look for duplicates, but skip the amount
   * limit. Other drawals check against DRPURPOSE and must stay within the remaining amount.
   */
  private void validateDrawalHeader(DrawalHeader dh, double amountRemaining,
                                    boolean isAmountRemaining, boolean fromBooth) throws RemoteException {

    if (fromBooth) {
      if (!validateLookUpCode(dh.getBank(), dh.getPurpose(), "BOOTHCODE")) {
        Object args[] = {dh.getPurpose()};
        throw new DMEjbException(new ExCode("invalid.booth.code", args));
      } else {
        checkDuplicateDrawal(dh, isAmountRemaining);
      }
    } else {
      if (!validateLookUpCode(dh.getBank(), dh.getPurpose(), "DRPURPOSE")) {
        Object args[] = {dh.getPurpose()};
        throw new DMEjbException(new ExCode("invalid.purpose.code", args));
      }
    }

    if (!fromBooth) {
      if (!checkDrawalAmountExceeds(dh, amountRemaining, isAmountRemaining))
        throw new DMEjbException(new ExCode("drwl.amt.cannot.exceeds.txn.amt"));
    }
  }

  private void validateDrawalDetail(DrawalDetail dd, double amountToValidate, boolean isAccountAmount) throws RemoteException {

    // The checks run in order and the first failure is thrown, so the caller sees only one error
    // per call.
    if (!validateLookUpCode(dd.getBank(), dd.getActivityCode(), "DRACTIVITY")) {
      Object args[] = {dd.getActivityCode()};
      throw new DMEjbException(new ExCode("invalid.activity.code", args));
    }

    if (!cropCodeExists(dd.getCropCode())) {
      Object args[] = {new Integer(dd.getCropCode())};
      throw new DMEjbException(new ExCode("invalid.crop.code", args));
    }

    if (!validateLookUpCode(dd.getBank(), dd.getReligion(), "DRRELIGION")) {
      Object args[] = {dd.getReligion()};
      throw new DMEjbException(new ExCode("invalid.religion.code", args));
    }

    if (!checkSubDrawalAmountExceeds(dd, amountToValidate, isAccountAmount)) {
      throw new DMEjbException(new ExCode("subdrwl.amt.cannot.exceeds.drwl.amt"));
    }
  }

  // Fetches the inward documents of a case; throws if none exist
  private RowSet getCaseInwardDocs2(String bank, String branch,
                                    String cmd, String inNo) throws SQLException, RemoteException {

    String sql = "SELECT DOCUMENTCODE,(SELECT DESCRIPTION FROM DOCUMENTTYPES WHERE " +
            "BANK=CID.BANK AND DOCUMENTCODE=CID.DOCUMENTCODE)DESCRIPTION,EXPIERYDATE," +
            "DOCUMENTREMARK FROM CASEINWARDDOC CID WHERE BANK=? AND BRANCH=? AND " +
            "CASENO=? AND INWARDNO=?";
    IDataMgr dm = getDataMgr();
    RowSet rs = dm.getRowSet(sql, new Object[]{bank, branch, cmd, inNo});
    // first() both detects an empty result and leaves the cursor on the first row for the caller.
    // An empty result throws with only the bank as the message argument.
    if (rs == null || !rs.first()) {
      Object args[] = {bank};
      throw new DMEjbException(new ExCode("no.case.inward.info.for.bank",
              args));
    }

    return rs;

  }

  /**
   * listCloseDate
   *
   * @param bank
   * @param branch
   * @param accountNo
   * @param accountType
   * @param currency
   * @return
   * @throws SQLException
   * @throws RemoteException
   */
  private Date getClosingDate(String bank,
                              String branch,
                              String accountNo,
                              String accountType,
                              String currency) throws SQLException, RemoteException {
    // The type and value lists are matched by position, so each must hold five entries in the same
    // order.
    Vector sqlArgType = new Vector();
    Vector sqlArgValue = new Vector();
    RowSet rs = null;
    sqlArgType.add("String");
    sqlArgType.add("String");
    sqlArgType.add("String");
    sqlArgType.add("String");
    sqlArgType.add("String");
    sqlArgValue.add(bank);
    sqlArgValue.add(branch);
    sqlArgValue.add(accountNo);
    sqlArgValue.add(accountType);
    sqlArgValue.add(currency);
    rs = getDataRemote().getRowSet(
            154, sqlArgType, sqlArgValue);
    rs.first();
    return rs.getDate("CLOSINGDATE");
  }

  private void updateCaseAdvocate(String bank,
                                  String branch,
                                  String caseNo,
                                  String advocateNo) throws SQLException, RemoteException {
    // A null or empty advocate number leaves the case untouched.
    if (advocateNo != null && !advocateNo.equals("")) {
      QueryByExample qbe = new QueryByExample();
      CaseMaster cm = new CaseMaster();
      cm.setAdvocateNo(advocateNo);
      cm.setCaseIsn(-1);
      cm.setAmountDisbursed(-1);
      cm.setAmountSanctioned(-1);
      cm.setDemandAmount(-1);
      // cm carries the new values. The example PO made through qbe holds the key (bank, branch,
      // case number) that selects the rows to update.
      CaseMaster example = (CaseMaster) qbe.makeExamplePO(CaseMaster.class);
      example.setBank(bank);
      example.setBranch(branch);
      example.setCaseNo(caseNo);
      IDataMgr dm = getDataMgr();
      dm.updatePO(cm, qbe);
    }
  }

  public String getAdvocateName(String bank, String branch, String advocateNo) throws SQLException, RemoteException {
    QueryByExample qbe = new QueryByExample();
    Advocate advocate = (Advocate) qbe.makeExamplePO(Advocate.class);
    qbe.setSelectFields(new String[]{"AdvocateName"});
    advocate.setBank(bank);
    advocate.setBranch(branch);
    advocate.setAdvocateNo(advocateNo);

    IDataMgr dm = getDataMgr();

    advocate = (Advocate) dm.getPO(qbe);

    return advocate.getAdvocateName();
  }

  //----------------------------------------- LOANS  -----------------------------------------------------

  //-------------------------------- PACS MEMBERS  REQUIREMENT --------------------------------------------

  public MemberTypeMis[] getPacsMisCodes(String memberID,
                                         String user,
                                         int pacs,
                                         int memberNo,
                                         int category) throws RemoteException {

    // The returned name is discarded. The call only serves to throw invalid.society.code when the
    // society does not exist. The category is validated the same way.
    getPacsName(pacs);

    validateCategoryCode(category);

    MemberTypeMis[] misPacs = getMemberTypeMis(memberID, user, pacs);

    ArrayList misCodes = new ArrayList();

    // Main codes with no sub-codes are dropped. The result is never null, and it is an empty array
    // when nothing qualifies.
    if (misPacs != null) {
      for (int i = 0; i < misPacs.length; i++) {
        MisSubCode[] subCodes = getMisSubCodes(memberID, user, misPacs[i].getMainCode());
        if (subCodes != null) {
          misPacs[i].setMisSubCode(subCodes);
          selectMisSubCode(misPacs[i].getMisSubCode(), pacs, memberNo);
          misCodes.add(misPacs[i]);
        }
      }
    }

    return (MemberTypeMis[]) misCodes.toArray(new MemberTypeMis[0]);
  }

  private MemberTypeMis[] getMemberTypeMis(String memberID, String user, int pacsCode) throws RemoteException {

    // The member type of the society decides which MIS requirements apply.
    String memberType = getMemberTypeOfPacs(pacsCode);

    // memberID is bound as the bank and user as the branch. The rows come back in ORDEROFENTRY
    // order, and null is returned when there are none.
    Object args[] = {memberID, user, memberType};
    MemberTypeMis[] memTypeMis = null;
    String selectSql = "SELECT MEM.*, MIS.DESCRIPTION FROM MISCODES MIS, " +
            "MEMTYPEMISREQ MEM WHERE MIS.BANK = MEM.BANK AND MIS.MISCODE = " +
            "MEM.MAINCODE AND MIS.BANK = ?  AND MEM.BRANCH = ?  AND MEM.MEMBERTYPE = ? ORDER BY ORDEROFENTRY";

    try {
      IDataMgr dm = getDataMgr();
      RowSet rs = dm.getRowSet(selectSql, args);

      // first() rules out an empty result before the array is sized from the last row number.
      if (rs != null && rs.first()) {
        rs.last();
        memTypeMis = new MemberTypeMis[rs.getRow()];
        rs.beforeFirst();
        int i = 0;
        while (rs.next()) {
          memTypeMis[i] = new MemberTypeMis(rs);
          memTypeMis[i].setDescription(rs.getString("DESCRIPTION"));
          i++;
        }
      }
    } catch (SQLException e) {
      Object params[] = {"MEMTYPEMISREQ"};
      throw new DMEjbException(new ExCode("error.fetch.table", params), e);
    }

    return memTypeMis;
  }

  private String getMemberTypeOfPacs(int pacsCode) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    Pacs po = null;
    IDataMgr dm = null;
    po = (Pacs) qbe.makeExamplePO(Pacs.class);
    po.setPacsCode(pacsCode);
    qbe.setSelectFields(new String[]{"MEMBERTYPE"});

    try {
      dm = getDataMgr();
      po = (Pacs) dm.getPO(qbe);
    } catch (SQLException e) {
      Object[] params = {"PACSMASTER"};
      throw new DMEjbException(new ExCode("error.fetch.table", params), e);
    }

    // getPO gives null when no society matches the code.
    if (po == null)
      throw new DMEjbException(new ExCode("invalid.society.code"));

    return po.getMemberType();

  }

  private MisSubCode[] getMisSubCodes(String memberID, String user, String miscode) throws RemoteException {

    // As in getMemberTypeMis, memberID fills the bank parameter and user the branch parameter.
    Object args[] = {memberID, user, miscode};
    String selectSql = "SELECT SUBCODE.* FROM MISSUBCODES SUBCODE, " +
            "MEMTYPEMISREQ MEMMIS WHERE SUBCODE.MISCODE = MEMMIS.MAINCODE " +
            "AND SUBCODE.BANK = MEMMIS.BANK AND SUBCODE.BANK =? AND BRANCH=? AND SUBCODE.MISCODE = ?";

    MisSubCode[] subCode = null;
    try {
      IDataMgr dm = getDataMgr();
      RowSet rs = dm.getRowSet(selectSql, args);

      if (rs != null && rs.first()) {
        rs.last();
        subCode = new MisSubCode[rs.getRow()];
        rs.beforeFirst();
        int i = 0;
        while (rs.next()) {
          subCode[i] = new MisSubCode(rs);
          i++;
        }
      }
    } catch (SQLException e) {
      Object params[] = {"MISSUBCODES"};
      throw new DMEjbException(new ExCode("error.fetch.table", params), e);
    }
    return subCode;
  }


  /**
   * At most one sub-code is marked selected. When the member has no stored entry, nothing is
   * selected.
   */
  private void selectMisSubCode(MisSubCode[] misSubCodes, int pacsCode, int memberNo) throws RemoteException {

    MemberMisCodes memMis = getMemberMisCodes(misSubCodes, pacsCode, memberNo);
    if (memMis == null) return;

    for (int k = 0; k < misSubCodes.length; k++) {
      if (misSubCodes[k].getSubCode().equalsIgnoreCase(memMis.getSubCode())) {
        misSubCodes[k].setSelected(true);
        break;
      }
      // A blank stored sub-code clears and selects the entry being looked at, so only the first
      // entry that did not match is affected.
      if (memMis.getSubCode().trim().equals("")) {
        misSubCodes[k].setSubCode("");
        misSubCodes[k].setSelected(true);
        break;
      }
    }
  }

  /**
   * The bank and main code come from the first sub-code, so the array must not be empty. Returns
   * null when the member has no entry for this main code.
   */
  private MemberMisCodes getMemberMisCodes(MisSubCode[] subCodes, int pacsCode, int memberNo) throws RemoteException {
    MemberMisCodes memberMis = null;
    QueryByExample qbe = new QueryByExample();
    String bank = subCodes[0].getBank();
    String misCode = subCodes[0].getMisCode();
    memberMis = (MemberMisCodes) qbe.makeExamplePO(MemberMisCodes.class);
    qbe.setSelectFields(new String[]{"SUBCODE"});
    memberMis.setBank(bank);
    memberMis.setPacsCode(pacsCode);
    memberMis.setMemberNo(memberNo);
    memberMis.setMainCode(misCode);

    try {
      IDataMgr dm = getDataMgr();
      memberMis = (MemberMisCodes) dm.getPO(qbe);
    } catch (SQLException e) {
      Object params[] = {"MEMBERMISCODES"};
      throw new DMEjbException(new ExCode("error.fetch.table", params), e);
    }
    return memberMis;
  }

  public int saveMemberDetails(PacsMember pacsMember, MemberTypeMis[] misCodes, String uiMode) throws RemoteException {

    String bank = pacsMember.getBank();
    String branch = pacsMember.getBranch();
    String custID = pacsMember.getCustId();
    int pacsCode = pacsMember.getPacsCode();

    getPacsName(pacsCode);

    validateCategoryCode(pacsMember.getCategoryCode());

    long custID_ISN = 0;
    String memberName = pacsMember.getMemberName();

    // When a customer ID is given, the ISN and the name come from the customer record and replace
    // the name on pacsMember. Otherwise the ISN stays 0.
    if (custID != null && !custID.trim().equals("")) {
      validateCustomer(bank, custID);
      Customer cust = getCustomer2(bank, custID);
      custID_ISN = cust.getCustIsn();
      memberName = cust.getName();
    }

    pacsMember.setMemberName(memberName);
    pacsMember.setCustId(custID);
    pacsMember.setCustIsn(custID_ISN);

    int memberNo = 0;

    // The comparison is case-sensitive, and any other mode inserts a new member. Only the insert
    // path returns a member number; Modify returns 0.
    if (uiMode.equals("Modify")) {
      updateMember(pacsCode, pacsMember);
      if (misCodes != null) {
        for (int i = 0; i < misCodes.length; i++) {
          MisSubCode[] subCodes = misCodes[i].getMisSubCode();
          if (subCodes != null) {
            // With no stored entry for this main code the codes are inserted. Otherwise
            // deleteMisSubCodes runs, and it acts only on entries flagged with action 2.
            if (getMemberMisCodes(subCodes, pacsCode, pacsMember.getMemberNo()) == null && misCodes[i].getMisSubCode() != null)
              insertMemberMisCodes(misCodes[i], pacsCode, pacsMember.getMemberNo());
            else if (misCodes[i].getMisSubCode() != null)
              deleteMisSubCodes(misCodes[i], pacsCode, pacsMember.getMemberNo());
          }
        }
      }

    } else {
      // The number is set on pacsMember before the insert so that the inserted row carries it.
      memberNo = generateMemberNo(bank, branch, pacsCode);
      pacsMember.setMemberNo(memberNo);
      insertMember(pacsMember);
      if (misCodes != null) {
        for (int i = 0; i < misCodes.length; i++) {
          if (misCodes[i].getMisSubCode() != null) {
            insertMemberMisCodes(misCodes[i], pacsCode, memberNo);
          }
        }
      }
    }

    return memberNo;
  }

  public String getPacsName(int pacsCode) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    Pacs po = null;
    IDataMgr dm = null;
    po = (Pacs) qbe.makeExamplePO(Pacs.class);
    po.setPacsCode(pacsCode);

    try {
      dm = getDataMgr();
      po = (Pacs) dm.getPO(qbe);
    } catch (SQLException e) {
      Object[] params = {"PACSMASTER"};
      throw new DMEjbException(new ExCode("error.fetch.table", params), e);
    }

    if (po == null)
      throw new DMEjbException(new ExCode("invalid.society.code"));

    return po.getPacsName();
  }

  /**
   * Throws invalid.category.code when no category row matches. It returns normally only for a
   * known category.
   */
  public void validateCategoryCode(int category) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    FarmerCategory po = null;
    IDataMgr dm = null;
    po = (FarmerCategory) qbe.makeExamplePO(FarmerCategory.class);
    po.setCategoryCode(category);

    try {
      dm = getDataMgr();
      po = (FarmerCategory) dm.getPO(qbe);
    } catch (SQLException e) {
      Object[] params = {"FARMERCATEGORYMASTER"};
      throw new DMEjbException(new ExCode("error.fetch.table", params), e);
    }

    if (po == null)
      throw new DMEjbException(new ExCode("invalid.category.code"));

  }

  /**
   * Never returns false: an unknown customer throws invalid.cust.id instead.
   */
  private boolean validateCustomer(String bank, String custID) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    Customer po = null;
    IDataMgr dm = null;
    po = (Customer) qbe.makeExamplePO(Customer.class);
    po.setBank(bank);
    po.setCustId(custID);

    try {
      dm = getDataMgr();
      po = (Customer) dm.getPO(qbe);
    } catch (SQLException e) {
      Object[] params = {"CUSTOMER"};
      throw new DMEjbException(new ExCode("error.fetch.table", params), e);
    }

    if (po == null) {
      Object args[] = {custID};
      throw new DMEjbException(new ExCode("invalid.cust.id", args));
    }

    return true;
  }

  private Customer getCustomer2(String bank, String custID) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    Customer po = null;
    IDataMgr dm = null;
    po = (Customer) qbe.makeExamplePO(Customer.class);
    // Only the ISN and the name are fetched, and the other fields of the result are not filled.
    qbe.setSelectFields(new String[]{"CUSTOMERISN", "NAME"});
    po.setBank(bank);
    po.setCustId(custID);

    try {
      dm = getDataMgr();
      po = (Customer) dm.getPO(qbe);
    } catch (SQLException e) {
      Object[] params = {"CUSTOMER"};
      throw new DMEjbException(new ExCode("error.fetch.table", params), e);
    }

    if (po == null) {
      throw new DMEjbException(new ExCode("error.in.fetching.cust.details"));
    }

    return po;
  }

  private int generateMemberNo(String bank, String branch, int pacsCode) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    PacsMember po = null;
    IDataMgr dm = null;
    po = (PacsMember) qbe.makeExamplePO(PacsMember.class);
    // The database computes the highest member number plus one for this bank, branch and society.
    // For example, a highest number of 7 gives 8.
    qbe.setSelectFields(new String[]{"MAX(MEMBERNO) + 1 MEMBERNO"});
    po.setBank(bank);
    po.setBranch(branch);
    po.setPacsCode(pacsCode);

    try {
      dm = getDataMgr();
      po = (PacsMember) dm.getPO(qbe);
    } catch (SQLException e) {
      Object[] params = {"PACSMEMMASTER"};
      throw new DMEjbException(new ExCode("error.fetch.table", params), e);
    }

    int memberNo = 1;

    // A result of 0 becomes 1, so the first member of a society is numbered 1.
    if (po.getMemberNo() != 0) {
      memberNo = po.getMemberNo();
    }

    return memberNo;
  }

  private void insertMember(PacsMember pacsMember) throws RemoteException {
    try {
      IDataMgr dm = getDataMgr();
      dm.insertPO(pacsMember);
    } catch (SQLException e) {
      Object args[] = {"PACSMEMMASTER"};
      throw new DMEjbException(new ExCode("error.ins.table", args), e);
    }
  }

  private void updateMember(int pacsCode, PacsMember pacsMember) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    PacsMember po = null;
    // The example PO keys the update on bank, branch, member number and society code. pacsMember
    // supplies the new values.
    po = (PacsMember) qbe.makeExamplePO(PacsMember.class);
    po.setBank(pacsMember.getBank());
    po.setBranch(pacsMember.getBranch());
    po.setMemberNo(pacsMember.getMemberNo());
    po.setPacsCode(pacsCode);

    try {
      IDataMgr dm = getDataMgr();
      dm.updatePO(pacsMember, qbe);
    } catch (SQLException e) {
      Object args[] = {"PACSMEMMASTER"};
      throw new DMEjbException(new ExCode("error.upd.table", args), e);
    }
  }

  // Action code 2 marks an entry for deletion
  private void deleteMisSubCodes(MemberTypeMis misCode, int pacsCode, int memberNo) throws RemoteException {

    // Both the main code and each sub-code must carry action 2. Sub-codes with a null code are
    // skipped.
    if (misCode.getAction() == 2) {
      MisSubCode dd[] = misCode.getMisSubCode();
      for (int i = 0; i < dd.length; i++) {
        if (dd[i].getAction() == 2 &&
                dd[i].getSubCode() != null) {
          updateMemberMisCode(misCode, dd[i].getSubCode(), pacsCode, memberNo);
        }
      }
    }
  }

}// end class
