package dm.bean.loans;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.AreaMaster;
import dm.persist.common.AuditTrail;
import dm.persist.common.GroupMemberDtl;
import dm.persist.common.JlgAccountMap;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.SchemeCharge;
import dm.persist.loans.RebateDetailsTemp;
import dm.persist.loans.RepaymentSchdHist;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;

public class LoanMgrEJB extends DMBean {

    public static Class classRefA;
    public static Class classRefB;
    public static Class classRefC;
    public static Class caseMasterClass;

    public static Class classRefF;
    public static Class classRefI;
    /**
     * These fields are filled on first use through loadClassByName and then reused. Because they
     * are static, one load serves every instance.
     */
    public static Class classCache95;
    public static Class areaMasterClass;

    public static Class groupMemberDtlClass;
    public static Class accountMapClass;

    private int countRebateDetails(RebateDetailsTemp fltr) throws RemoteException {
        int count = 0;
        Object[] paramValues = buildRebateParams(fltr);
        RowSet rowSet = null;
        String queryString = "SELECT COUNT(*) ROW_COUNT FROM REBATEDETAILSTMP WHERE BANK=? AND "
                + " BRANCH=? AND MODULE=?"
                + "AND SCHEME= DECODE (?, 'ALL', SCHEME, ?) "
                + "AND ACCOUNTNO= DECODE (?, 'ALL', ACCOUNTNO, ?) AND "
                + "REBATEAPPLIEDDATE=? AND REBATEAPPLIED=?";
        try {
            rowSet = getDataMgr().getRowSet(queryString, paramValues);
            ensureRowsExist(rowSet, "REBATEDETAILSTMP");
            if (rowSet != null) {
                rowSet.beforeFirst();
                if (rowSet.next()) {
                    count = rowSet.getInt("ROW_COUNT");
                }
            } else {
                ExCode exCode = new ExCode("no.recs.in.table",
                        new Object[]{"REBATEDETAILSTMP"});
                throw new DMEjbException(exCode);
            }
            // A zero count is raised as an error, so this method only ever returns a positive
            // count.
            if (count == 0) {
                ExCode exCode = new ExCode("rebate.already.paid.for.this.acct.by.date.and.amount",
                        new Object[]{"REBATEDETAILSTMP"});
                throw new DMEjbException(exCode);
            }
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.count.rows"), se);
        }
        return count;
    }

    private Object[] buildRebateParams(RebateDetailsTemp fltr) throws RemoteException {
        String branch = fltr.getBranch();
        String module = fltr.getModule();
        String scheme = fltr.getScheme();
        String accountNo = fltr.getAcctNo();
        // A null or empty scheme becomes ALL, so DECODE compares SCHEME with itself and no single
        // scheme is selected. The account number below is handled the same way.
        if (scheme == null || scheme.equalsIgnoreCase("")) {
            scheme = "ALL";
        }
        if (accountNo == null || accountNo.equalsIgnoreCase("")) {
            accountNo = "ALL";
        }
        // The order must match the nine placeholders. Scheme and account number each appear twice
        // because each DECODE uses two placeholders, and the final "N" binds REBATEAPPLIED so only
        // unapplied rebates match.
        return new Object[]{fltr.getBank(), branch, module, scheme, scheme, accountNo, accountNo, fltr.getCurrentDate(), "N"};
    }

    private RebateDetailsTemp[] fetchRebateDetails(RebateDetailsTemp fltr) throws RemoteException {
        RowSet rowSet = null;
        RebateDetailsTemp[] rebateDetailsTemp = null;
        Object[] paramValues = buildRebateParams(fltr);
        Object errParams[] = new Object[]{"REBATEDETAILSTMP"};
        String queryString = "SELECT  * FROM REBATEDETAILSTMP WHERE BANK=? AND "
              +" BRANCH=? AND MODULE=?"
              +"AND SCHEME= DECODE (?, 'ALL', SCHEME, ?) "
              +"AND ACCOUNTNO= DECODE (?, 'ALL', ACCOUNTNO, ?) AND "
              +"REBATEAPPLIEDDATE=? AND REBATEAPPLIED=? ORDER BY ACCOUNTNO";
        try {
            rowSet = getDataMgr().getRowsInRange(queryString, paramValues, fltr.getDispStart(), fltr.getDispEnd());
            ensureRowsExist(rowSet, "REBATEDETAILSTMP");
            // The array is sized to the rows in the requested display range, not the whole table.
            // The cursor is then rewound to read them.
            rowSet.last();
            int count = rowSet.getRow();
            rebateDetailsTemp = new RebateDetailsTemp[count];
            rowSet.beforeFirst();
            int i = 0;
            while (rowSet.next()) {
                rebateDetailsTemp[i] = new RebateDetailsTemp(rowSet);
                i++;
            }
            rowSet.close();
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), se);
        }
        return rebateDetailsTemp;
    }

    public SPInfo callProcedureTLReySchedule(String bank, String branch, AccountKey key, String identity, String cntly) throws RemoteException {
        int listCount = 0;
        SPInfo result = null;
        // "O" clears the account's schedule history before the procedure runs. "N" only checks how
        // many history rows exist. Any other value, or null, does neither.
        if (cntly != null && cntly.equalsIgnoreCase("O")) {
            deleteRepaymentSchdHist(key);
        } else if (cntly != null && cntly.equalsIgnoreCase("N")) {
            listCount = countRepaymentSchdHist(key);
        }
        // This runs after the delete or count, so those steps use the account number as given. The
        // substitution changes the caller's key. The account number must not be null here.
        if (key.getAcctNo().equalsIgnoreCase("")) {
            key.setAcctNo("ALL");
        }
        // Procedure call for the account repayment schedule.
        Object[] params = new Object[]{bank, branch, key.getModule(),
            key.getScheme(),
            key.getAcctNo(),
            identity};
        int[] paramTypes = {Types.INTEGER, Types.VARCHAR};
        try {
            // The call string has eight placeholders against six values and two entries in
            // paramTypes. All three must be kept in step with the procedure's parameter list.
            result = getDataMgr().callProcedure(
                    "{call DMSP_ACREPAYMTSCHEDULE(?,?,?,?,?,?,?,?)}",
                    params, paramTypes);
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("proc.call.exception",
                    new Object[]{"DMSP_ACREPAYMTSCHEDULE"}), se);
        }
        return result;
    }

    private void deleteRepaymentSchdHist(AccountKey key) throws RemoteException {
        int listCount = 0;
        QueryByExample queryByExample = new QueryByExample();
        // The class is loaded once and cached in the static field on later calls.
        RepaymentSchdHist persist = (RepaymentSchdHist) queryByExample.makeExamplePO((classCache95 == null ? (classCache95 = loadClassByName("dm.persist.loans.RepaymentSchdHist")) : classCache95));
        persist.setBank(key.getBank());
        persist.setBranch(key.getBranch());
        persist.setModule(key.getModule());
        persist.setScheme(key.getScheme());
        persist.setAcctNo(key.getAcctNo());
        try {
            getDataMgr().deletePO(queryByExample);
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.del.table",
                    new Object[]{"REPAYMENTSCHDACHIST"}), se);
        }
    }

    private int countRepaymentSchdHist(AccountKey key) throws RemoteException {
        RowSet rowSet = null;
        int listCount = 0;
        IDataMgr dataMgr = getDataMgr();
        String queryString = null;
        Object[] params = {key.getBank(), key.getBranch(),
            key.getModule(), key.getScheme(), key.getAcctNo(),
            key.getAcctNo()};
        try {
            queryString = "SELECT COUNT(*) COUNTS FROM REPAYMENTSCHDACHIST WHERE "
                    + "BANK=? AND "
                    + " BRANCH=? AND MODULE=?"
                    + "AND SCHEME= ? "
                    + "AND ACCOUNTNO= DECODE (?, "
                    + " NULL, ACCOUNTNO, 'ALL', ACCOUNTNO, ?) ";
            rowSet = dataMgr.getRowSet(queryString, params);
            rowSet.beforeFirst();
            while (rowSet.next()) {
                // COUNT(*) yields a single row, so the loop assigns once.
                listCount = rowSet.getInt("COUNTS");
            }
            rowSet.close();

        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.table"));
        }
        // Only more than one existing history row is rejected, so the method returns 0 or 1.
        if (listCount > 1) {
            throw new DMEjbException(new ExCode("accountno.has.already.added"));
        }
        return listCount;
    }

    public GroupMemberDtl[] getJlgGroupMamber(GroupMemberDtl af) throws RemoteException {
        String bank = af.getBank();
        String branch = af.getBranch();
        // The group id is trimmed and upper-cased before lookup, so it must not be null.
        String groupId = af.getGroupId().trim().toUpperCase();
        return fetchGroupMemberDtls(bank, branch, groupId);
    }

    public GroupMemberDtl addJlgGroupMamber(GroupMemberDtl groupMemberDtl,
            AuditTrail atf,
            AccountKey accountKey,
            JlgAccountMap af) throws RemoteException {
        RowSet rowSet = null;
        String bank = groupMemberDtl.getBank();
        String branch = groupMemberDtl.getBranch();
        String areaId = groupMemberDtl.getAreaId();
        String customerId = groupMemberDtl.getCustId();
        accountKey.setBank(bank);
        accountKey.setBranch(branch);
        String isjlgscheme =
                AppParams.getImplementedScheme(bank, branch,
                accountKey.getModule(), accountKey.getScheme()).getJlgscheme();
        // Schemes whose JLG flag is "N" are rejected before any account lookup or insert.
        if (isjlgscheme.equalsIgnoreCase("N")) {
            throw new DMEjbException(
                    new ExCode("entered.scheme.is.jlg.scheme"));
        }
        CustomerAccount customerAccount =
                getAccountMgr2().getCustomerAccount(accountKey, true);
        Module module =
                AppParams.getModule(bank, accountKey.getModule());
        // Only modules whose product type compares as 2 or 4 may take group members.
        if (!Module.compareProductType(module.getProductType(),
                2)
                && !Module.compareProductType(module.getProductType(),
                4)) {
            throw new DMEjbException(
                    new ExCode("only.dl.tl.allowed"));
        }
        // The customer id and ISN are taken from the account and overwrite whatever the caller
        // passed, so the duplicate check below uses the account's customer.
        groupMemberDtl.setCustId(customerAccount.getCustId());
        af.setAcctIsn(customerAccount.getAcctIsn());
        af.setCustId(customerAccount.getCustId());
        af.setCustIsn(customerAccount.getCustIsn());
        groupMemberDtl.setCustIsn(customerAccount.getCustIsn());
        groupMemberDtl.setGroupMemberName(customerAccount.getNameLong());
        int countGroupMembersCount = countGroupMembers(groupMemberDtl);
        // The match is on bank, branch and customer id with no group id, so a customer can belong
        // to only one group in a branch.
        if (countGroupMembersCount > 0) {
            ExCode exCode =
                    new ExCode("custid.already.exists",
                    new Object[]{groupMemberDtl.getCustId()});
            throw new DMEjbException(exCode);
        }

        int countTtl = countGroupMembers2(groupMemberDtl);
        int noOfMembersCount = fetchNoOfMembers(groupMemberDtl);
        // The member is rejected once the current count has reached the limit. For example, with a
        // limit of 5, the sixth member is refused when five already exist.
        if (countTtl >= noOfMembersCount) {
            ExCode exCode =
                    new ExCode("only.members.allowed.to.group",
                    new Object[]{new Integer(noOfMembersCount)});
            throw new DMEjbException(exCode);
        }
        // The member row is written first, then the account map, then the audit trail. A failure
        // in a later step surfaces as an exception after the earlier inserts were issued.
        insertGroupMember(groupMemberDtl);
        insertAccountMap(af);
        getMainMgr().insertColumnWiseAuditTrailsForCreate(groupMemberDtl,
                atf);
        return groupMemberDtl;
    }

    public void validateareaId(String bank,
            String branch,
            String areaId) throws RemoteException {
        AreaMaster areaMaster = null;
        Object errParams[] =
                new Object[]{"JLG_AREAMASTER"};
        QueryByExample queryByExample = new QueryByExample();
        AreaMaster areaMaster1 =
                (AreaMaster) queryByExample.makeExamplePO((areaMasterClass == null
                ? (areaMasterClass = loadClassByName("dm.persist.common.AreaMaster"))
                : areaMasterClass));
        areaMaster1.setBank(bank);
        areaMaster1.setBranch(branch);
        areaMaster1.setAreaId(areaId);
        try {
            areaMaster = (AreaMaster) getDataMgr().getPO(queryByExample);
            // An unknown area id is reported as an invalid group id.
            if (areaMaster == null) {
                ExCode exCode =
                        new ExCode("invalid.jlggroup.id", new Object[]{areaId});
                throw new DMEjbException(exCode);
            }
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    errParams), se);
        }
    }

    private int insertGroupMember(GroupMemberDtl groupMemberDtl)
            throws RemoteException {
        int recordsInserted = 0;
        try {
            recordsInserted = getDataMgr().insertPO(groupMemberDtl);
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.ins.table",
                    new Object[]{"JLG_GROUPMEMBERDTL"}), se);
        }
        return recordsInserted;
    }

    private int countGroupMembers(GroupMemberDtl groupMemberDtl)
            throws RemoteException {
        int countGroupMembersCount = 0;
        QueryByExample queryByExample = new QueryByExample();
        GroupMemberDtl groupMemberDtl1 =
                (GroupMemberDtl) queryByExample.makeExamplePO((groupMemberDtlClass == null
                ? (groupMemberDtlClass = loadClassByName("dm.persist.common.GroupMemberDtl"))
                : groupMemberDtlClass));
        groupMemberDtl1.setBank(groupMemberDtl.getBank());
        groupMemberDtl1.setBranch(groupMemberDtl.getBranch());
        groupMemberDtl1.setCustId(groupMemberDtl.getCustId());
        try {
            countGroupMembersCount =
                    getDataMgr().getCountRows(queryByExample);
        } catch (SQLException se) {
            throw new DMEjbException(
                    new ExCode("error.fetch.count.rows"), se);
        }
        return countGroupMembersCount;
    }

    public GroupMemberDtl modifyJlgGroupMamber(GroupMemberDtl groupMemberDtlnew,
            GroupMemberDtl groupMemberDtlold,
            AuditTrail atf) throws RemoteException {
        int recordsUpdated =
                updateGroupMember(groupMemberDtlnew, groupMemberDtlold);
        getMainMgr().insertColumnWiseAuditTrailsForUpdate(groupMemberDtlnew,
                groupMemberDtlold, atf);
        return groupMemberDtlnew;
    }

    private void updateAccountMap(AccountKey accountKey,
            JlgAccountMap af) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        CustomerAccount customerAccount =
                getAccountMgr2().getCustomerAccount(accountKey, true);
        JlgAccountMap jlgAccountMapExample =
                (JlgAccountMap) queryByExample.makeExamplePO((accountMapClass == null
                ? (accountMapClass = loadClassByName("dm.persist.common.JlgAccountMap"))
                : accountMapClass));
        // The map row is found by bank, branch, account number and the account's customer id. ISNs
        // and group id are then rewritten, which moves the account to the given group.
        jlgAccountMapExample.setBank(accountKey.getBank());
        jlgAccountMapExample.setBranch(accountKey.getBranch());
        jlgAccountMapExample.setAcctNo(accountKey.getAcctNo());
        jlgAccountMapExample.setCustId(customerAccount.getCustId());

        JlgAccountMap jlgAccountMapDto = new JlgAccountMap();
        jlgAccountMapDto.setCustIsn(customerAccount.getCustIsn());
        jlgAccountMapDto.setAcctIsn(customerAccount.getAcctIsn());
        jlgAccountMapDto.setGroupId(af.getGroupId());
        try {
            getDataMgr().updatePO(jlgAccountMapDto,
                    queryByExample);
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.upd.table",
                    new Object[]{"JLG_ACCOUNTMAP"}), se);
        }
    }

    public int deleteJlgGroupMember(GroupMemberDtl af,
            AuditTrail atf) throws RemoteException {
        // Member rows are deleted before the account map. Only the member row count is returned.
        int recordsDeleted = deleteGroupMemberRows(af);
        deleteAccountMap(af);
        getMainMgr().insertColumnWiseAuditTrailsForDelete(af, atf);
        return recordsDeleted;
    }

    private int deleteGroupMemberRows(GroupMemberDtl groupMemberDtl)
            throws RemoteException {
        int listCount = 0;
        QueryByExample queryByExample = new QueryByExample();
        // Every key field of the given member is set, so only that member's row in that group is
        // deleted.
        GroupMemberDtl groupMemberDtl1 =
                (GroupMemberDtl) queryByExample.makeExamplePO((groupMemberDtlClass == null
                ? (groupMemberDtlClass =
                loadClassByName("dm.persist.common.GroupMemberDtl"))
                : groupMemberDtlClass));
        groupMemberDtl1.setBank(groupMemberDtl.getBank());
        groupMemberDtl1.setBranch(groupMemberDtl.getBranch());
        groupMemberDtl1.setGroupId(groupMemberDtl.getGroupId());
        groupMemberDtl1.setCustIsn(groupMemberDtl.getCustIsn());
        groupMemberDtl1.setCustId(groupMemberDtl.getCustId());

        try {
            listCount = getDataMgr().deletePO(queryByExample);
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.del.table",
                    new Object[]{"JLG_GROUPMEMBERDTL"}), se);
        }
        return listCount;
    }

    public String getGroupDesc(GroupMemberDtl groupMemberDtl)
            throws RemoteException {
        AreaMaster areaMaster = null;
        String desc = "";
        Object errParams[] =
                new Object[]{"JLG_AREAMASTER"};
        IDataMgr dataMgr = getDataMgr();
        QueryByExample queryByExample = new QueryByExample();
        AreaMaster areaMaster1 =
                (AreaMaster) queryByExample.makeExamplePO((areaMasterClass == null
                ? (areaMasterClass = loadClassByName("dm.persist.common.AreaMaster"))
                : areaMasterClass));
        areaMaster1.setBank(groupMemberDtl.getBank());
        areaMaster1.setBranch(groupMemberDtl.getBranch());
        areaMaster1.setAreaId(groupMemberDtl.getAreaId());
        try {
            areaMaster = (AreaMaster) dataMgr.getPO(queryByExample);
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    errParams), se);
        }
        // An unknown area gives an empty description rather than null.
        if (areaMaster != null) {
            desc = areaMaster.getAreaName();
        }
        return desc;
    }

    public void saveJlgDetails(AccountKey key,
            JlgAccountMap jlgAccountMap) throws RemoteException {
        //If the New Member was selected then a group member is added for that particular loan account
        if (jlgAccountMap.isNewMemberselected_() != false) {
            // The member detail is inserted before the map row. Both take the customer id and ISN
            // from the account, not from the map passed in.
            insertGroupMemberDetail(key,
                    jlgAccountMap);
            IDataMgr dataMgr = getDataMgr();
            CustomerAccount customerAccount =
                    getAccountMgr2().getCustomerAccount(key, true);
            JlgAccountMap jlgAccountMapExample =
                    new JlgAccountMap();
            jlgAccountMapExample.setBank(key.getBank());
            jlgAccountMapExample.setBranch(key.getBranch());
            jlgAccountMapExample.setModule(key.getModule());
            jlgAccountMapExample.setScheme(key.getScheme());
            jlgAccountMapExample.setAcctNo(key.getAcctNo());
            jlgAccountMapExample.setGroupId(jlgAccountMap.getGroupId());
            jlgAccountMapExample.setCustId(customerAccount.getCustId());
            jlgAccountMapExample.setCustIsn(customerAccount.getCustIsn());
            jlgAccountMapExample.setAcctIsn(customerAccount.getAcctIsn());
            try {
                dataMgr.insertPO(jlgAccountMapExample);
            } catch (SQLException se) {
                throw new DMEjbException(new ExCode("error.ins.table"), se);
            }
        } else {
            updateAccountMap(key, jlgAccountMap);
        }
    }

    public GroupMemberDtl ValidateCustId(AccountKey key)
            throws RemoteException {
        RowSet rowSet = null;
        GroupMemberDtl groupMemberDtl = null;
        CustomerAccount customerAccount =
                getAccountMgr2().getCustomerAccount(key, true);
        IDataMgr dataMgr = getDataMgr();
        String bank = null;
        String branch = null;
        String custId = null;

        bank = customerAccount.getBank();
        branch = customerAccount.getBranch();
        custId = customerAccount.getCustId();

        QueryByExample queryByExample = new QueryByExample();
        // The lookup uses the bank and branch stored on the customer account, not those in the
        // key. Null means the customer is in no group.
        GroupMemberDtl groupMemberDtl1 =
                (GroupMemberDtl) queryByExample.makeExamplePO((groupMemberDtlClass == null
                ? (groupMemberDtlClass =
                loadClassByName("dm.persist.common.GroupMemberDtl"))
                : groupMemberDtlClass));
        groupMemberDtl1.setBank(bank);
        groupMemberDtl1.setBranch(branch);
        groupMemberDtl1.setCustId(custId);
        try {
            groupMemberDtl =
                    (GroupMemberDtl) dataMgr.getPO(queryByExample);
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[]{"JLG_GROUPMEMBERDTL"}), se);
        }
        return groupMemberDtl;
    }

    public String[] getGroupareaDesc(GroupMemberDtl af)
            throws RemoteException {
        RowSet rowSet = null;
        String arr[] = new String[2];
        String bank = af.getBank();
        String branch = af.getBranch();
        String groupId = af.getGroupId();
        String areaId = af.getAreaId();
        // The order follows the placeholders: bank, branch and group for J1, then group, branch
        // and bank for the subquery.
        Object params[] = new Object[]{bank, branch, groupId,
            groupId, branch,
            bank};

        try {
            String sql =
                    "SELECT J1.GROUP_NAME, J2.AREA_NAME "
                    + " FROM JLG_GROUPMASTER J1, JLG_AREAMASTER J2 "
                    + "WHERE J1.BANK = ? AND "
                    + "J1.BRANCH = ? AND J1.GROUP_ID = ? AND J2.AREA_ID = "
                    + "(SELECT AREA_ID FROM JLG_GROUPMASTER WHERE GROUP_ID = ? AND "
                    + "BRANCH = ? AND BANK = ?)"
                    + "AND J1.BANK = J2.BANK AND J1.BRANCH = J2.BRANCH ";
            rowSet = getDataMgr().getRowSet(sql, params);
            rowSet.beforeFirst();
            // If several rows come back, the last one wins. If none come back, both entries stay
            // null. Index 0 holds the group name and index 1 the area name.
            while (rowSet.next()) {
                String groupName =
                        rowSet.getString("GROUP_NAME");
                String areaName =
                        rowSet.getString("AREA_NAME");
                arr[0] = groupName;
                arr[1] = areaName;
            }
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[]{"JLG_GROUPMASTER"}));
        }
        return arr;
    }

    private void insertGroupMemberDetail(AccountKey key,
            JlgAccountMap jlgAccountMap) throws RemoteException {
        IDataMgr dataMgr = getDataMgr();
        CustomerAccount customerAccount =
                getAccountMgr2().getCustomerAccount(key, true);
        GroupMemberDtl groupMemberDtlExample =
                new GroupMemberDtl();
        groupMemberDtlExample.setBank(key.getBank());
        groupMemberDtlExample.setBranch(key.getBranch());
        groupMemberDtlExample.setCustIsn(customerAccount.getCustIsn());
        groupMemberDtlExample.setGroupId(jlgAccountMap.getGroupId());
        groupMemberDtlExample.setCustId(customerAccount.getCustId());
        groupMemberDtlExample.setEnteredDate(key.getBranchCurrDate());
        try {
            dataMgr.insertPO(groupMemberDtlExample);
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.ins.table"), se);
        }
    }

    private int updateGroupMember(GroupMemberDtl groupMemberDtlnew,
            GroupMemberDtl groupMemberDtlold) throws RemoteException {
        int recordsUpdated = 0;
        QueryByExample queryByExample = new QueryByExample();
        GroupMemberDtl groupMemberDtl1 =
                (GroupMemberDtl) queryByExample.makeExamplePO((groupMemberDtlClass == null
                ? (groupMemberDtlClass =
                loadClassByName("dm.persist.common.GroupMemberDtl"))
                : groupMemberDtlClass));
        // The WHERE part is built from the old record, so a changed key field in the new record is
        // not applied.
        groupMemberDtl1.setBank(groupMemberDtlold.getBank());
        groupMemberDtl1.setBranch(groupMemberDtlold.getBranch());
        groupMemberDtl1.setGroupId(groupMemberDtlold.getGroupId());
        groupMemberDtl1.setCustId(groupMemberDtlold.getCustId());
        groupMemberDtl1.setCustIsn(groupMemberDtlold.getCustIsn());
        // Primitives start as null so only the fields set below are updated.
        GroupMemberDtl dto = new GroupMemberDtl();
        dto.initPrimitivesAsNull();
        // Only these four fields are written. Other fields of the new record are ignored.
        dto.setSupervisorId(groupMemberDtlnew.getSupervisorId());
        dto.setAgentId(groupMemberDtlnew.getAgentId());
        dto.setLimitSanctioned(groupMemberDtlnew.getLimitSanctioned());
        dto.setShareMemNo(groupMemberDtlnew.getShareMemNo());
        try {
            recordsUpdated =
                    getDataMgr().updatePO(dto,
                    queryByExample);
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.upd.table",
                    new Object[]{"JLG_GROUPMEMBERDTL"}), se);
        }
        return recordsUpdated;
    }

    public SchemeCharge[] fetchChangesTxnCharges(String bank, String branch,
            String module, String scheme, String accountNo) throws RemoteException {

        AccountKey accountKey = new AccountKey();
        accountKey.setBank(bank);
        accountKey.setBranch(branch);
        accountKey.setModule(module);
        accountKey.setScheme(scheme);
        accountKey.setAcctNo(accountNo);
        CustomerAccount custAcct = ensureTimingStorage().getCustomerAccount(accountKey, true);

        // The amount aliased TRANSACTEDAMT is ENTEREDAMOUNT minus the stored TRANSACTEDAMT, each
        // defaulted to 0, so getDouble("TRANSACTEDAMT") below reads the outstanding part. For
        // example, entered 100 and transacted 40 gives 60. ROWNUM <= 15 caps the result at fifteen
        // rows, and RUM > 0 keeps all of them.
        String schargesQry = " SELECT * FROM ("
                + "SELECT INNER_QRY.*, ROWNUM RUM "
                + "FROM ("
                + "SELECT A.BANK, A.BRANCH, A.CHARGECODE, ENTEREDDATE, "
                + "(  DMSF_NVLDOUBLE (ENTEREDAMOUNT, 0) - DMSF_NVLDOUBLE (TRANSACTEDAMT, 0) ) TRANSACTEDAMT, "
                + "B.DESCRIPTION, S.GLACCOUNTMODULE, S.GLACCOUNTSCHEME, "
                + "S.GLACCOUNTNO, B.CHARGETYPE, S.SLABAMOUNT, S.CHARGERATE, "
                + "S.MULTIPLEOF, S.PERMULTIPLECHARGES, S.APPLFORRECV "
                + "FROM CHANGESTXN A, CHARGESMASTER B, SCHEMECHARGES S "
                + "WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND "
                + "A.CHARGECODE = B.CHARGECODE AND A.BANK = ? "
                + "AND A.BRANCH = ? AND A.ACCOUNTISN = ? "
                + "AND A.STATUS <> 'A' AND S.BANK = A.BANK AND "
                + "S.BRANCH = A.BRANCH AND S.MODULE = A.MODULE AND S.SCHEME = A.SCHEME "
                + "AND S.CHARGECODE = A.CHARGECODE) INNER_QRY "
                + "WHERE ROWNUM <= 15) WHERE RUM > 0";
        SchemeCharge[] schCharges = null;
        RowSet dmRs = null;
        Object[] schParams = new Object[]{bank, branch, new Long(custAcct.getAcctIsn())};
        int iCnt = 0;

        try {
            dmRs = getDataMgr().getRowSet(schargesQry, schParams);
            // With no rows the method returns null rather than an empty array.
            if (dmRs != null && dmRs.first()) {
                dmRs.last();
                schCharges = new SchemeCharge[dmRs.getRow()];
                dmRs.beforeFirst();
                while (dmRs.next()) {
                    schCharges[iCnt] = new SchemeCharge(dmRs);
                    schCharges[iCnt].setDesc(dmRs.getString("DESCRIPTION"));
                    AccountKey key = new AccountKey(bank, branch, schCharges[iCnt].getGlAcctModule(),
                            schCharges[iCnt].getGlAcctScheme(), schCharges[iCnt].getGlAcctNo());
                    // Each charge's GL account is looked up separately to obtain its ISN.
                    GeneralLedger genLedg = getAccountMgr2().getGLAcctDetails(key);
                    schCharges[iCnt].setGlAcctIsn(genLedg.getAcctIsn());
                    schCharges[iCnt].setActualAmt(dmRs.getDouble("TRANSACTEDAMT"));
                    schCharges[iCnt].setEntereddate(dmRs.getDate("ENTEREDDATE"));
                    iCnt++;
                }

                dmRs.close();
            }
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[]{"SCHEMECHARGES"}), se);
        }
        return schCharges;
    }
}
