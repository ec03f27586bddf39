package dm.ejb.common;

import dm.bean.cache.AppParams;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.User;
import dm.persist.trans.UserCurrency;
import java.rmi.RemoteException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import java.util.Base64;
import java.util.ArrayList;
import java.util.Hashtable;
import dm.ejb.utils.DHash;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;
import dm.common.DMException;
import dm.ejb.cust.AddModCustIdCtlr;
import dm.ejb.cust.AddModCustIdCtlrHome;
import dm.ejb.utils.DMServers;
import dm.persist.trans.UserDenom;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.persist.common.HistUserMaster;
import dm.bean.common.IMainMgr;
import dm.bean.common.IMainMgrHome;
import dm.persist.common.MakerCheckerInfo;

@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class MenuSysCtlrEJB implements SessionBean {
    // Class object for User, loaded by loadClass the first time a query-by-example needs it and
    // reused after that. Two threads making the first call together may both load it; both get the
    // same Class object, so the race only repeats the work.
    public static Class userClass;

    // Class object for HistUserMaster, filled lazily in the same way as userClass and read by
    // updateHistUserMaster and updateHistModi when they build their history query examples.
    public static Class histUserMasterClass;

    // The bean keeps no per-instance state; each method fetches its own remote helpers. Creation,
    // removal, activation and passivation therefore have nothing to set up or release.
    public void ejbCreate() throws RemoteException, CreateException,
            Exception {}

    public void ejbRemove() {}

    public void ejbActivate() {}

    public void ejbPassivate() {}

    // The session context is not stored, and no method reads one.
    public void setSessionContext(SessionContext ctx) {}

    // Checks the teller and cash roles of a user. The flags are compared with "Y" or "N" ignoring
    // case. For example vault=Y with cashier=Y fails the first rule. teller=Y with cashier=N fails
    // the second. teller=Y with a cashier value that is neither Y nor N, such as an empty string,
    // passes, because only an explicit N is refused. A null flag raises NullPointerException
    // before any rule applies.
    public void checkstats(String vault, String teller, String cashier)
            throws Exception {
        if (vault.equalsIgnoreCase("Y")
                && (teller.equalsIgnoreCase("Y") || cashier
                        .equalsIgnoreCase("Y")))
            throw new EJBException(
                    "vault cannot be a cashier or teller");
        else if (teller.equalsIgnoreCase("Y")
                && cashier.equalsIgnoreCase("N"))
            throw new EJBException("teller should be a cashier first");
    }

    // Checks the administrator roles of a user. The two checks run in order, so a user marked both
    // dba and superdba gets the dba/superdba message even when vault is also Y. A vault may hold
    // neither role. Both messages are raised as EJBException, so the caller sees the container's
    // system-exception handling rather than a checked exception.
    public void checkstats1(String vault, String dba, String sdba)
            throws Exception {
        if (dba.equalsIgnoreCase("Y") && sdba.equalsIgnoreCase("Y"))
            throw new EJBException(
                    "user cannot be both a dba and a superdba");
        if (vault.equalsIgnoreCase("Y")
                && (dba.equalsIgnoreCase("Y") || sdba.equalsIgnoreCase("Y")))
            throw new EJBException(" vault cannot be a  dba/superdba");
    }

    // Creates a user row after a chain of lookups. Any failed lookup throws before anything is
    // written, so a failure before the insert leaves the tables unchanged. The bank's
    // maker-checker parameter decides the path. With Y the row is stored pending, with status E.
    // With N it is stored active, and the method also grants the base currency, the denominations
    // and the menu permissions straight away. Each call returns the same fixed text.
    public String addNewUser(String userCode, String password,
            String nameLong, String nameShort, String bankCode,
            String branchCode, String groupCode, String vault, String teller,
            String cashier, String multiCurrency, String operateAccrossBranch,
            double baseCurrencyLimit, String dba, String superdba,
            String operatorId, String machineIpAddr, Date businessDate,
            String userCurrency, String hcashier, String specialDateTrans,
            String fromIp, String toIp, String isAllowViewSign,
            String isAllowInSign, String locale) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        RowSet rs;
        String stat = "";
        // Each call looks up the DataCtlr home through EJBHomeCache and creates a new remote
        // instance. Every query in this method goes through that one instance.
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        RowSet rs10;
        // The bank's passwords restricted at global level (usercode GLOBAL) are compared with the
        // plain password, ignoring case. A match aborts before any row is written. A NULL
        // restricted value would make pswd null, and the equalsIgnoreCase call would then throw.
        String query10 = "select notallowedpswd from pswdrestrictions where bank='"
                + escapeSql(bankCode) + "' and  usercode='GLOBAL' ";
        rs10 = dataCtlr.getRowSet(query10);
        rs10.beforeFirst();
        while (rs10.next()) {
            String pswd = rs10.getString(1);
            if (pswd.equalsIgnoreCase(password)) {
                throw new Exception(
                        " This Password Is Restricted At Global Level !");

            }
        }
        String query2;

        // Allows one vault per bank and branch. If any user there already has VAULT='Y', adding
        // another vault is refused.
        if (vault.equalsIgnoreCase("Y")) {
            query2 = "select usercode from usermaster where PARENTBANK='"
                    + escapeSql(bankCode) + "' and " + "PARENTBRANCH='" + escapeSql(branchCode)
                    + "' and " + "VAULT='Y'";
            RowSet rs2 = dataCtlr.getRowSet(query2);
            rs2.beforeFirst();
            if (rs2.next()) {
                throw new EJBException(
                        "Multiple Vaults cannot be added  for Bank:"
                                + bankCode + "and branch=:"
                                + branchCode);
            }
        }
        String dateString = sdf.format(businessDate);
        // Both calls are made only for their exceptions. getGroupCode throws when the new user
        // code is already a group code of this bank. getUserCode throws when any usermaster row
        // already uses the code. Together they keep user codes apart from group codes and unique.
        getGroupCode(userCode, bankCode);
        getUserCode(userCode);
        // The branch must have a branchparameters row. Its baseCurrency becomes the user's base
        // currency and is also the currency granted to cash-handling users further down.
        String query4 = "select baseCurrency from branchparameters where "
                + "bank='" + escapeSql(bankCode) + "' and branch='" + escapeSql(branchCode)
                + "'";
        RowSet rs4 = dataCtlr.getRowSet(query4);
        rs4.beforeFirst();
        if (!rs4.next())
            throw new EJBException(
                    "Records Not found in BranchParameters for Bank:"
                            + bankCode + "and branch=:"
                            + branchCode);
        // Only users who are not vaults must name a group, and the groupmaster lookup matches
        // groupcode without a bank condition. A vault may therefore carry any group code.
        if (!vault.equalsIgnoreCase("Y")) {
            query2 = "select * from groupmaster where groupcode='"
                    + escapeSql(groupCode) + "'";
            RowSet rs2 = dataCtlr.getRowSet(query2);
            rs2.beforeFirst();
            if (!rs2.next())
                throw new EJBException("Groupcode" + groupCode
                        + "does not exist.");
        }
        
        // The next() call in the emptiness check has already moved rs4 onto its row; first() is
        // called to make the cursor position explicit before the read.
        rs4.first();
        String baseCurrency = rs4.getString(1);
        // If the bank has no bankparameters row, first() returns false and the getInt read that
        // follows fails with an SQLException.
        String query3 = "select NOOFPASSWATTEMPTS,PASSWORDVALIDITY from bankparameters"
                + " where bank='"
                + escapeSql(bankCode)
                + "'";
        RowSet rs3 = dataCtlr.getRowSet(query3);
        rs3.first();
        int noofPswdAttempts = rs3.getInt("NOOFPASSWATTEMPTS");
        int passwordValidity = rs3.getInt("PASSWORDVALIDITY");
        // The deprecated getters follow java.util.Date rules: the month counts from zero and the
        // year is counted from 1900. For a business date of 15-Mar-2024 and a validity of 3
        // months, the values are yr=124, month=2 and date=15. exDt is then new Date(122, 5, 14),
        // which is 14-Jun-2022, and expD holds that date formatted.
        int month = businessDate.getMonth();
        int yr = businessDate.getYear();
        int date = businessDate.getDate();
        // d is the branch's previous business day, taken from the cached AppParams branch
        // parameters. It is the value stored as the user's password expiry date.
        Date d = AppParams.getBranchParam(bankCode, branchCode).getPreviousDay();
        Date exDt = new Date(yr - 2, month + passwordValidity, date - 1);
        SimpleDateFormat tm = new SimpleDateFormat("hh:mm:ss a");
        // crD joins the business date with the current clock time, for example "15-Mar-2024
        // 02:05:09 PM". The month name and the AM/PM marker follow the JVM default locale.
        String timeString = tm.format(new java.util.Date());
        String crD = dateString + " " + timeString;
        String expD = sdf.format(exDt);
        MessageDigest md = null;
        MessageDigest md1 = null;
        // Every Java platform must provide MD5 and SHA-1, so the catch block is not expected to
        // run. If it did, md would stay null and the update call would throw.
        try {
            md = MessageDigest.getInstance("MD5");
            md1 = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // getBytes uses the platform default charset, so a password with non-ASCII characters
        // hashes differently on JVMs with different defaults. changePassword and the
        // three-argument login hash the same way, so all three must stay in step.
        md.update(password.getBytes());
        byte raw[] = md.digest();
        // SHA-1 is applied to the 16-byte MD5 digest, not to the text. The 20-byte result becomes
        // a 28-character Base64 string ending in one '=', and that string is what the password
        // column stores.
        byte raw1[] = md1.digest(raw);
        Base64.Encoder encoder = Base64.getEncoder();
        String derivedPassword = encoder.encodeToString(raw1);

        // The user maker-checker flag comes from the cached bank parameters. It chooses both the
        // stored LoggedInStatus and whether the grants further down are made at once.
        String maker = AppParams.getBankParam(bankCode).getUserMakerChecker();
        User userPO = new User();
        userPO.setUserCode(userCode);
        userPO.setPassword(derivedPassword);
        userPO.setNameLong(nameLong);
        userPO.setNameShort(nameShort);
        userPO.setParentBank(bankCode);
        userPO.setParentBranch(branchCode);
        userPO.setGroupCode(groupCode);
        userPO.setActive("A");
        userPO.setIsSystemLocked(false);
        userPO.setIsVault(vault.equalsIgnoreCase("Y"));
        userPO.setIsTeller(teller.equalsIgnoreCase("Y"));
        userPO.setIsCashier(cashier.equalsIgnoreCase("Y"));
        userPO.setIsMultiCurrency(multiCurrency.equalsIgnoreCase("Y"));
        userPO.setIsOprtOtherBranches(operateAccrossBranch
                .equalsIgnoreCase("Y"));
        userPO.setBaseCurrency(baseCurrency);
        userPO.setBaseCurrencyLimit(baseCurrencyLimit);
        userPO.setIsDba(dba.equalsIgnoreCase("Y"));
        userPO.setIsSuperDba(superdba.equalsIgnoreCase("Y"));
        // With maker-checker Y the row is stored with LoggedInStatus E and no officer id, waiting
        // for authAddNewUser. Otherwise the status is N and the creating operator is also recorded
        // as the officer.
        if (maker != null && maker.equalsIgnoreCase("Y")) {
            userPO.setLoggedInStatus("E");
        } else {
            userPO.setLoggedInStatus("N");
            userPO.setOfficerId(operatorId);
        }
        userPO.setOperatorId(operatorId);
        userPO.setActionUser(operatorId);
        userPO.setActionDate(businessDate);
        userPO.setActionTime(DateUtil.getTimestamp(businessDate));
        userPO.setNumPasswordAttempts(noofPswdAttempts);
        userPO.setEnabled("E");
        userPO.setPasswordExpiryDate(d);
        userPO.setIsHeadCashier(hcashier.equalsIgnoreCase("Y"));
        userPO.setIsSpecialDateTrans(specialDateTrans.equalsIgnoreCase("Y"));
        userPO.setFromIp(fromIp);
        userPO.setToIp(toIp);
        userPO.setIsAllowViewSign(isAllowViewSign.equalsIgnoreCase("Y"));
        userPO.setIsAllowInOpSign(isAllowInSign.equalsIgnoreCase("Y"));
        // forceUpdate is called once for each boolean flag, by field name. The same list appears
        // in addNewUserMod, archiveUser and reinsertUser, so a new boolean flag on the user has to
        // be added in all four places.
        userPO.forceUpdate("isAllowInOpSign");
        userPO.forceUpdate("isAllowViewSign");
        userPO.setLocale(locale);
        userPO.forceUpdate("isVault");
        userPO.forceUpdate("isTeller");
        userPO.forceUpdate("isCashier");
        userPO.forceUpdate("isMultiCurrency");
        userPO.forceUpdate("isOprtOtherBranches");
        userPO.forceUpdate("isDba");
        userPO.forceUpdate("isSuperDba");
        userPO.forceUpdate("isHeadCashier");
        userPO.forceUpdate("isSystemLocked");
        userPO.forceUpdate("isSpecialDateTrans");

        // The insert goes through IDataMgr rather than DataCtlr. An SQLException, for example from
        // a duplicate key, is wrapped in a DMEjbException with code error.ins.table and the table
        // name.
        try {
            getDataMgr().insertPO(userPO);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.ins.table",
                    new Object[] {"USERMASTER"}), e);
        }

        // userPO is created above and is never null here. archiveUser writes the first history
        // copy of the new row.
        if (userPO != null) {
            archiveUser(userPO);
        }

        // Only an explicit N flag (any case) grants access at once. A null flag gives status N
        // above but skips this block, so such a user gets no currency or permission rows.
        if (maker != null && maker.equalsIgnoreCase("N")) {
            // Cash-handling users get their base currency: any existing row for that currency is
            // deleted first, so the insert cannot clash. getUserDenom then copies the bank's
            // denominations for that currency.
            if (userCurrency.equalsIgnoreCase("Y")
                    || vault.equalsIgnoreCase("Y")
                    || teller.equalsIgnoreCase("Y")
                    || hcashier.equalsIgnoreCase("Y")) {
                String queryUG = "DELETE FROM USERCURRENCY WHERE USERCODE='"
                        + escapeSql(userCode) + "' AND CURRENCYCODE='" + escapeSql(baseCurrency)
                        + "'";
                dataCtlr.deleteRecord(queryUG);
                UserCurrency userCurrencyPO = new UserCurrency();
                userCurrencyPO.setUserCode(userCode);
                userCurrencyPO.setCurrencyCode(baseCurrency);
                try {
                    getDataMgr().insertPO(userCurrencyPO);
                } catch (SQLException e) {
                    throw new DMEjbException(new ExCode("error.ins.table",
                            new Object[] {"USERCURRENCY"}), e);
                }
                getUserDenom(bankCode, userCode, baseCurrency);
            }
            // Menu entries are granted only when a menustructure tree exists under the user's own
            // code. Each child entry of that tree gets a usrgrppermissions row for the bank and
            // user code with permission Y. For example, child entries 5 and 7 produce the rows
            // (bank, user, 5, 'Y') and (bank, user, 7, 'Y').
            RowSet rs15 = null;
            String qrys1420 = "select childentry from menustructure where menucode='"
                    + escapeSql(userCode) + "'";
            rs15 = dataCtlr.getRowSet(qrys1420);
            if (rs15 != null) {
                // The first next() only tests for rows; beforeFirst then rewinds so the loop also
                // sees the first row. Many methods in this bean test for emptiness in the same
                // way.
                if (rs15.next()) {
                    rs15.beforeFirst();
                    while (rs15.next()) {
                        int ce = rs15.getInt(1);
                        String query75 = "insert into usrgrppermissions "
                                + "values('" + escapeSql(bankCode) + "'," + "'"
                                + escapeSql(userCode) + "'," + "" + ce + ","
                                + "'Y'" + ")";
                        dataCtlr.addNewRecord(query75);
                    }
                }
            }
            rs15 = null;
        }

        rs = null;
        rs = null;
        stat = "user added successfully";
        return stat;
    }
        
        // Returns the bank's branch codes in query order, with duplicates dropped through
        // Vector.contains. The duplicate test makes the work grow with the square of the row
        // count. A bank with no branches raises an EJBException rather than returning an empty
        // vector.
        public Vector getBranchDetails (String bank) throws Exception {
        Vector vtrBranch = new Vector();
        String query = "select branch from branchmaster where bank='"+
        escapeSql(bank)+"'";
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome ("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create ();
        RowSet rs = dataCtlr.getRowSet(query);
        try{
            if (rs.next())
            {
                rs.beforeFirst ();
                while (rs.next()) {
                    if (!vtrBranch.contains (rs.getString(1)))
                    vtrBranch.addElement(rs.getString(1));
                }
            }
            else
                throw new EJBException("branch not found for bank="+bank);
        }finally{
            // Setting the locals to null only clears this method's references. It does not call
            // remove on the DataCtlr bean, and the same pattern recurs throughout the class.
            rs = null;
            dataCtlr = null;
        }
        return(vtrBranch);
    }
    
    // Reads the branch's multicurrency flag. The result is true only when the stored value equals
    // Y ignoring case, so N, other text or blanks all give false. A missing branch row throws an
    // EJBException, and a NULL column value leaves str null, so the comparison at the end throws.
    public boolean getMulti(String bankCode, String branchCode) throws Exception
    {
        String str = " ";
        String query =
        "select multicurrency from branchparameters where bank='"+escapeSql(bankCode) +
        "' and branch='" + escapeSql(branchCode) + "'";
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome ("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create ();
        RowSet rs = dataCtlr.getRowSet(query);
        try{
            if (rs.next()) {
                rs.first();
                str = rs.getString(1);
            }
            else
                throw new EJBException("Details not found for bank="+bankCode+" and branch="+branchCode);
        }finally{
            rs = null;
            dataCtlr = null;
        }
        
        if(str.equalsIgnoreCase("Y"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    // Works as an existence guard, not a getter. It returns normally when no usermaster row has
    // the code and throws when one does. addNewUser calls it before inserting. The match is exact,
    // so codes that differ only in case are treated as different.
    public void getUserCode(String userCode) throws Exception {
        String query =
                "select * from userMaster where " + "userCode='" + escapeSql(userCode)
                        + "'";
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        RowSet rs = dataCtlr.getRowSet(query);
        boolean exists = true;
        try {
            if (!rs.next())
                exists = false;
            if (exists)
                throw new EJBException("user code with name" + userCode
                        + "already exists");
        } finally {
            rs = null;
            dataCtlr = null;
        }
    }

    // Throws when the given code already exists as a group of the bank. User-creation and
    // authorisation methods pass the user code in, to keep user codes from clashing with group
    // codes.
    public void getGroupCode(String groupCode, String bankCode)
            throws Exception {
        String query =
                "select groupCode from groupMaster where "
                        + "groupCode='" + escapeSql(groupCode) + "'"
                        + " and bank='" + escapeSql(bankCode) + "'";
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        RowSet rs = dataCtlr.getRowSet(query);
        boolean isInGroupCode = true;
        try {
            if (!rs.next())
                isInGroupCode = false;
            if (isInGroupCode)
                throw new EJBException("groupcode with the name" + groupCode
                        + "  already exists");
        } finally {
            rs = null;
            dataCtlr = null;
        }
    }

    // Returns the distinct user descriptions of the bank's menu inventory, in query order. The
    // message for an empty result names menuinventory without naming the bank.
    public Vector getMenuCodes(String bankCode) throws Exception {
        Vector vtrMenuCodes = new Vector();
        String query =
                "select userdescription from menuinventory where "
                        + "bank='" + escapeSql(bankCode) + "'";
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        RowSet rs = dataCtlr.getRowSet(query);
        try {
            if (rs.next()) {
                rs.beforeFirst();
                while (rs.next()) {
                    if (!vtrMenuCodes.contains(rs.getString(1)))
                        vtrMenuCodes.addElement(rs.getString(1));
                }
            } else
                throw new EJBException("no menus found in menuinventory");
        } finally {
            rs = null;
            dataCtlr = null;
        }
        return (vtrMenuCodes);
    }

    // Returns the bank's distinct group codes. A bank without groups raises an EJBException
    // instead of returning an empty vector.
    public Vector getGroupCodes(String bankCode) throws Exception {
        Vector vtrGroupCodes = new Vector();
        String query = "select groupcode from groupmaster where bank='"
                + escapeSql(bankCode) + "'";
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        RowSet rs = dataCtlr.getRowSet(query);
        try {
            if (rs.next()) {
                rs.beforeFirst();
                while (rs.next()) {
                    if (!vtrGroupCodes.contains(rs.getString(1)))
                        vtrGroupCodes.addElement(rs.getString(1));
                }
            } else
                throw new EJBException("No Group Codes Found");
        } finally {
            rs = null;
            dataCtlr = null;
        }
        return (vtrGroupCodes);
    }

    // Returns the distinct user codes of every bank, since the query has no bank condition.
    public Vector getUserCodes() throws Exception {
        Vector vtrUserCodes = new Vector();
        String query = "select usercode from usermaster";
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        RowSet rs = dataCtlr.getRowSet(query);
        try {
            if (rs.next()) {
                rs.beforeFirst();
                while (rs.next()) {
                    if (!vtrUserCodes.contains(rs.getString(1)))
                        vtrUserCodes.addElement(rs.getString(1));
                }
            } else
                throw new EJBException("No UserCode Detail Found");
        } finally {
            rs = null;
            dataCtlr = null;
        }
        return (vtrUserCodes);
    }

    // Checks that a new menu code is free in both menuMaster and menustructure, and throws when
    // either holds it. bankCode does not take part in either query. rs is reassigned to the second
    // result, so the first check must finish before the second query runs.
    public void getMenuCode(String menuCode, String bankCode) throws Exception
    {
        String query =
                "select menuCode from menuMaster where " + "menuCode='"
                        + escapeSql(menuCode) + "'";
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        RowSet rs = dataCtlr.getRowSet(query);
        boolean isInGroupCode = true;
        boolean exists = true;
        try {
            if (!rs.next()) isInGroupCode = false;
            if (isInGroupCode)
                throw new EJBException("menucode with the name" + menuCode
                        + "  already exists");
            query = "select *  from menustructure  where "
                    + "menucode='" + escapeSql(menuCode) + "'";
            rs = dataCtlr.getRowSet(query);
            if (!rs.next())
                exists = false;
            if (exists) {
                throw new EJBException("menucode with the name" + menuCode
                        + " already exists");
            }
        } finally {
            rs = null;
            rs = null;
            dataCtlr = null;
        }
    }

    // Deletes a user outright, without the maker-checker path. The caller must be a dba or
    // superdba, and the user must exist and not be logged in. The user's row is archived, then the
    // permission, user, menu master and menu structure rows under that code are removed. The
    // return value is the number of usermaster rows deleted.
    public int deleteUser(String userCode, String dba, String superDba,
            String bankCode) throws Exception {
        RowSet rs;
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        try {
            // only a dba or superdba may delete a user
            if (superDba.equalsIgnoreCase("Y")
                    || dba.equalsIgnoreCase("Y")) {
                // upper() on both sides makes the lookup ignore case, so "teller1" finds
                // "TELLER1". If several codes differ only in case, only the first row returned is
                // checked.
                String query10 = "select LoggedInStatus from usermaster where upper(usercode)=upper('"
                        + escapeSql(userCode) + "')";
                rs = null;
                rs = dataCtlr.getRowSet(query10);
                if (rs.next()) {
                    rs.first();
                    String loggedIn = rs.getString("LoggedInStatus");
                    // Status L means the user is logged in, and deleting such a user is refused.
                    // Any other status, including the pending E or M, lets deletion continue.
                    if (loggedIn.equalsIgnoreCase("L")) {
                        throw new Exception("User" + userCode
                                + "is currently logged In");
                    }
                } else {
                    throw new Exception("User With Name" + userCode
                            + "Does Not Exist");
                }
            } else {
                throw new EJBException("user " + userCode
                        + " not authorised To delete");
            }

        // Archive the user record before deleting it
        QueryByExample qbe = new QueryByExample();
        User userPO = (User) qbe.makeExamplePO(userClass == null ? (userClass =
        loadClass("dm.persist.common.User")) : userClass);
        userPO.setUserCode(userCode);
        userPO.setLoggedInStatus("N");
        User userPO2 = null;
        try {
            // The history copy is fetched by an example with the exact user code and
            // LoggedInStatus N. It is archived before any delete runs, so the history keeps the
            // user's last state.
            userPO2 = (User) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"USERMASTER"}), e);
        }
        
        archiveUser(userPO2);
            
            // The permission delete is limited to this bank. The usermaster, menuMaster and
            // menustructure deletes match on the code alone, ignoring case. The tables are cleared
            // in the order shown.
            String query = "delete from usrgrppermissions where upper(usrgrpcode)=upper('"
                    + escapeSql(userCode) + "') and bank='" + escapeSql(bankCode) + "'";

            int i1 = 0;
            int i2 = 0;
            int i3 = 0;
            int r1 = dataCtlr.deleteRecord(query);
            query = "delete from UserMaster where upper(usercode)=upper('"
                    + escapeSql(userCode) + "')";
            i1 = dataCtlr.deleteRecord(query);
            query = "delete from menuMaster where upper(menucode)=upper('"
                    + escapeSql(userCode) + "')";
            i2 = dataCtlr.deleteRecord(query);
            query = "delete from menustructure where upper(menucode)=upper('"
                    + escapeSql(userCode) + "')";
            i3 = dataCtlr.deleteRecord(query);
            // The user counts as not found only when all four deletes removed nothing. Any single
            // table with rows is enough for success, even when i1, the returned usermaster count,
            // is zero.
            if (i1 == 0 && r1 == 0 && i2 == 0 && i3 == 0) {
                throw new EJBException("user" + userCode + " not found");
            }
            
            return (i1);
            
        } finally {
            
            rs = null;
            rs = null;
            dataCtlr = null;
            
        }
        
    }

    // Removes a group. The caller must be a dba or superdba, and the group must have no users in
    // any bank. The group's groupmaster row and its menu rows are deleted under the group code,
    // and its permissions only for this bank. The method returns 1 on success and throws only when
    // all four deletes removed nothing.
    public int deleteGroup(String dba, String sdba, String groupCode,
            String bankCode) throws Exception {
        RowSet rs;
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        boolean exists = true;
        String querySelect;
        String query;
        int r, r1, r2, r3;
        try {
            // The empty if branch means authorisation passes when either flag is Y, ignoring case;
            // everything else is refused.
            if (dba.equalsIgnoreCase("Y") || sdba.equalsIgnoreCase("Y")) {
            } else {
                throw new EJBException(
                        "User Is Not authorised to delete this group");
            }
            querySelect = "select * from usermaster where groupcode='"
                    + escapeSql(groupCode) + "'";
            rs = dataCtlr.getRowSet(querySelect);
            // Any usermaster row with this group code blocks the deletion, whatever the user's
            // bank or status.
            if (!rs.next())
                exists = false;
            if (exists) {
                throw new EJBException("groupcode" + groupCode
                        + " has active users");
            }
            query = "delete from groupmaster where groupcode='" + escapeSql(groupCode)
                    + "'";
            r = dataCtlr.deleteRecord(query);
            String query1 = "delete from usrgrppermissions where usrgrpcode='"
                    + escapeSql(groupCode) + "' and bank='" + escapeSql(bankCode) + "'";
            r1 = dataCtlr.deleteRecord(query1);
            query1 = "delete from menustructure where menucode='" + escapeSql(groupCode)
                    + "'";
            r2 = dataCtlr.deleteRecord(query1);
            query1 = "delete from menumaster where menucode='" + escapeSql(groupCode)
                    + "'";
            r3 = dataCtlr.deleteRecord(query1);
            if (r == 0 && r1 == 0 && r2 == 0 && r3 == 0) {
                throw new EJBException("GroupCode" + groupCode
                        + " does not exist");
            } else
                return (1);
        } finally {
            rs = null;
            dataCtlr = null;
        }
    }

    // method for inserting a new group
    public String addGroup(String bank, String groupCode,
            String groupDescription, String menuCode) throws Exception {
        // Adds a group to a bank and grants it every entry of its default menu. The code is first
        // checked in order: it must not be a menu code anywhere, a user code of the bank, or a
        // group code of the bank, and each clash has its own message. The groupmaster insert lists
        // its values by position (bank, group, description, default menu), so it depends on the
        // table's column order.
        String query1 = "select menucode from menumaster where menucode='"
                + escapeSql(groupCode) + "'";
        RowSet rs = null;
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        try {
            rs = null;
            rs = dataCtlr.getRowSet(query1);
            if (rs.next())
                throw new Exception(groupCode
                        + "   Already Exists As MenuCode");
            String query6 = "select usercode  from usermaster where "
                    + "usercode='" + escapeSql(groupCode) + "' and PARENTBANK='"
                    + escapeSql(bank) + "'";
            rs = null;
            rs = dataCtlr.getRowSet(query6);
            if (rs.next())
                throw new Exception(groupCode
                        + "   already exists as UserCode");
            String query5 =
                    "select groupcode from groupmaster where "
                            + "groupcode='" + escapeSql(groupCode)
                            + "' and BANK='" + escapeSql(bank) + "'";
            rs = null;
            rs = dataCtlr.getRowSet(query5);
            if (rs.next()) {
                throw new Exception("Entered GroupCode   " + groupCode
                        + "  already exists");
            }
            // Group displayed is inserted into groupMaster.
            query1 = "insert into groupmaster values('" + escapeSql(bank) + "','"
                    + escapeSql(groupCode) + "','" + escapeSql(groupDescription) + "','"
                    + escapeSql(menuCode) + "')";
            dataCtlr.addNewRecord(query1);
            // Every child entry of the default menu's structure is granted Y to the new group. For
            // example, a menu whose rows have child entries 3, 4 and 9 gets three
            // usrgrppermissions rows. Parent entries that never appear as a child get no row.
            String q1 =
                    "select childentry from menustructure where menucode='"
                            + escapeSql(menuCode) + "'";
            rs = dataCtlr.getRowSet(q1);
            while (rs.next()) {
                int ce = rs.getInt(1);
                query1 = "insert into usrgrppermissions "
                        + "values('" + escapeSql(bank) + "','" + escapeSql(groupCode) + "'," + ""
                        + ce + "," + "'Y'" + ")";
                dataCtlr.addNewRecord(query1);
            }
        } finally {
            rs = null;
            dataCtlr = null;
        }
        return "added succesfully";
    }

    // Returns the menu structure rows of a menu code, or throws when there are none. The next()
    // used for the check has already run, so the returned cursor sits on the first row rather than
    // before it. A caller that loops with next() without rewinding skips that row.
    public RowSet dupselection(String menuCode) throws Exception {
        boolean exists = true;
        RowSet rs = null;
        String query5 = "select * from menustructure where  " + "menucode='"
                + escapeSql(menuCode) + "'";
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        try {
            rs = dataCtlr.getRowSet(query5);
            if (rs.next())
                exists = true;
            else
                exists = false;
            if (!exists)
                throw new EJBException("Matching menucode:" + menuCode
                        + " Not Found");
        } finally {
            dataCtlr = null;
        }
        return rs;
    }

	// Doubles single quotes so a value can sit inside an SQL string literal
    private static String escapeSql(String value) {
		// For example O'Brien becomes O''Brien, which a string literal reads back as O'Brien. A
		// null value stays null, and string concatenation then writes it as the text null, so the
		// literal becomes 'null'.
		return value == null ? null : value.replaceAll("'", "''");
	}

	// Maps Integer serial numbers to user descriptions for the bank's inventory entries whose
	// MenuEntry is neither N nor n. Rows with a NULL MenuEntry are left out too, because a
	// comparison with NULL is not true in SQL. A later row with the same serial replaces the
	// earlier value in the Hashtable.
	public Hashtable selectParentEntry(String bankcode) throws Exception {
		Hashtable toreturn = new Hashtable();
		String str = "select SrlNo,userdescription from menuInventory where bank='" + bankcode + "' and MenuEntry!='N' AND menuentry!='n'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = dc.getRowSet(str);
			while(rs.next()) toreturn.put(new Integer(rs.getInt(1)),rs.getString(2));	
		} finally {
			rs = null;			
			dc = null;
		}
		return toreturn;
	}
	
	// Builds the same kind of serial-to-description map as selectParentEntry. The row filter is
	// the menuentry condition written in this query.
	public Hashtable selectChildEntry(String bankcode) throws Exception {
		Hashtable toreturn = new Hashtable();
		String str = "select SrlNo,userdescription from menuInventory where bank='" + bankcode +"' and MenuEntry='N' AND menuentry='n'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = dc.getRowSet(str);
			while(rs.next()) toreturn.put(new Integer(rs.getInt(1)),rs.getString(2));	
		} finally {
			rs = null;
			dc = null; 
		}
		return toreturn;
	}
	// Looks the description up against vendordescription; the three-argument form can switch to
	// userdescription instead.
	public int gettingchildentry (String bankcode,String menudescription) throws Exception {
		return gettingchildentry(bankcode,menudescription,true);
	}
	// Returns the serial number of the inventory entry whose chosen description matches, ignoring
	// case. When several rows match, the loop keeps the last one read. When none match, the result
	// is 0, which callers cannot tell apart from a real serial 0.
	public int gettingchildentry (String bankcode,String menudescription,boolean isVendorDescription) throws Exception {
		String fieldname = "vendordescription";
		if (!isVendorDescription) fieldname = "userdescription";
		String str = "select srlno from menuinventory where bank='" + bankcode + "' and upper("+fieldname+")=upper('" + menudescription + "')";
		int valuefromdb=0;
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = dc.getRowSet(str);
			while(rs.next()) { 
				valuefromdb=rs.getInt(1);
			}
		} finally {
			rs = null;
			dc = null;
		}
		return valuefromdb;
	}
	// Despite the name, this method also inserts. It computes the bank's next serial number,
	// refuses a description that is already used, and then adds the entry through addininventory.
	// The user-description check ignores case; the vendor-description check is exact. The return
	// value is the new serial number.
	public long checkforexistance(String chk,String bankcode) throws Exception {
		long menuserialno=0;
		String str = "select Max(srlno) from menuinventory where bank='"+bankcode+"'";	
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null,rs2=null;
		try {
			rs = dc.getRowSet(str);
			// An aggregate query returns exactly one row, so first() succeeds. When the bank has
			// no inventory rows, MAX gives NULL, getInt reads it as 0, and the first serial is 1.
			// With a current maximum of 41 the new entry gets 42.
			rs.first();
			menuserialno= rs.getInt(1) + 1L;
			
			str= "select userdescription from menuinventory where upper(userdescription)=upper('"+chk+"') and bank='"+bankcode+"'";
			rs2 = dc.getRowSet(str);
			boolean existing = rs2.next();
			if (existing) throw new EJBException("description"+chk+"given is already present");
			else {
				str= "select vendordescription from menuinventory where vendordescription='"+chk+"'  and bank='"+bankcode+"'";
				rs2 = dc.getRowSet(str);
				existing = rs2.next();
				if (existing) throw new EJBException("description"+chk+"" +
					"  given is already present as vendor entry's description");
				else 
				{
					// Any failure inside addininventory, including its own zero-row check, is
					// replaced by one generic EJBException, and the original cause is dropped.
					try {
						addininventory(bankcode,menuserialno,chk);
					} catch (Exception ue) {
						throw new EJBException("Insertion into Menu Inventory Failed");
					}
				}
			}
			return(menuserialno);		
		} finally {
			rs = null;
			rs2 = null;
			dc = null;
		}
	}
	// Returns the bank's next free serial number, its maximum plus 1, without inserting anything.
	// For an empty inventory this is 1, and for a maximum of 41 it is 42.
	public int getMenuEntry(String bankcode) throws Exception {
		int menuserialno=0;
		String str = "select Max(srlno) from menuinventory where bank='"+bankcode+"'";	
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = dc.getRowSet(str);
			while(rs.next()) {menuserialno=rs.getInt(1);menuserialno++;}
		} finally {
			rs = null;
			dc = null;
		}
		return(menuserialno);
	}
	// Inserts a user-made entry, not a vendor entry, with vendorentry N. The text is stored as
	// both vendor and user description, and menuentry Y, so the new entry can act as a parent in a
	// menu. An insert that reports zero rows throws.
	public void addininventory(String bankcode,long menuserialno,String chk) throws Exception {
		String str=new StringBuffer().append("insert into menuinventory (bank,srlno,vendorentry,vendordescription,userdescription").append(",menuentry) values('").toString();
		str += bankcode + "'," + menuserialno+ ",'N','" + chk +"','" + chk +"'" + ",'Y')";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try {
			if(dc.addNewRecord(str)==0) throw new EJBException("Insertion into Menu Inventory Failed");
		} finally {
			dc = null;
		}
	}
	// The return expression is evaluated before finally runs, so setting rs to null there does not
	// change the rowset the caller receives, which is positioned before its first row.
	public RowSet showEntries(String menucode) throws Exception
	{
		String str = "select * from menustructure where menucode='"+menucode+"'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = dc.getRowSet(str);	
			return rs;
		} finally {
			rs = null;
			dc = null;
		}
	}
	// Deletes an inventory entry only when it is safe to do by these rules, checked in order. A
	// vendor entry of the bank is refused. So is any serial used as a parent or as a child in any
	// menu structure, whatever the bank. The method returns 1 when a row was deleted and throws
	// when the serial matched none.
	public int deleteMenu (int serialno,String bankcode) throws Exception 
	{
		String str = "select * from menuinventory where SrlNo=" +serialno+" AND vendorEntry='Y' and bank='"+bankcode+"'";	
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = dc.getRowSet(str);	
			boolean isVendor = rs.next();
			if(isVendor) throw new EJBException("Can Not Delete Because It Is A Vendor Entry");
			str = "select * from menustructure where parententry="+serialno;
			rs = dc.getRowSet(str);
			boolean isParent = rs.next();
			if(isParent) throw new EJBException("Can Not Delete As Entry Is Bound As A Parent Entry");
			str = "select * from menustructure where childentry="+serialno;
			rs = dc.getRowSet(str);
			boolean isChild = rs.next();
			if(isChild) throw new EJBException("cannot delete as entry is bound as a child entry");
			str = "delete  from menuinventory where srlno=";
			if(dc.deleteRecord(new StringBuffer().append(str).append(serialno).toString())==0) throw new EJBException("Record not found for Serial No" + serialno) ;
			return 1;
		} finally {
			rs = null;
			dc = null;
		}
	}
	// Returns the user's usermaster rows with the cursor already on the first row, because next()
	// was used for the emptiness check. An unknown code throws.
	public RowSet getUser(String usercode) throws Exception 
	{
		String str = "select * from userMaster where userCode='" + usercode +"'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = dc.getRowSet(str);
			boolean isVendor = rs.next();
			if(!isVendor) throw new EJBException("No Records for user code with name"+usercode);
		} finally {
			dc = null;
		}
		return rs;
	}
	// Adds one menustructure row. Its menuentry value is copied from the inventory entry named by
	// the child key, so the child's menu or leaf nature follows the inventory. The insert lists
	// its values by position (menu code, parent, display order, child, menuentry). If the child
	// serial is missing from the bank's inventory, first() is false and the getString read fails.
	public void addinmenustructure(String bankcode,String menucode,int parkey,int chakey,long menudisplayorder,String menuname) throws Exception
	{
		String str= "select menuentry from menuinventory where bank='"+bankcode+"' and srlno="+chakey;
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs2 = null;
		try {
			rs2 = dc.getRowSet(str);	
			rs2.first();	
			str = rs2.getString(1);		
			str=new StringBuffer().append("insert into menustructure values('").append(menucode).append("',").append(parkey).append(",").append(menudisplayorder).append(",").append(chakey).append(",'").append(str).append("')").toString();
			int stat = dc.addNewRecord(str);
			if (stat==0) throw new EJBException("Insert in to MenuStructure failed");
		} finally {
			rs2 = null;
			dc = null;
		}
	}
	// Registers a menu code and its name in menumaster. The values are listed by position, so the
	// table must have exactly these two columns in this order.
	public void insertMaster(String menucode,String menuname) throws Exception {
		String str="insert into menumaster values('" + menucode + "','" + menuname + "')";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try {
			int stat = dc.addNewRecord(str);	
			if (stat==0) throw new EJBException("Menu Master Insertion Failed");
		} finally {
			dc = null;
		}
	}
	// Returns false when some child entry marked as a menu (menuentry Y) has no children of its
	// own in the same menu code, and true otherwise. For example, if menu M lists entry 4 as a
	// menu but no row has parententry 4, the result is false. A menu code with no rows at all
	// throws instead.
	public boolean checkDetails(String menucode) throws Exception {
		String str="select childentry from menuStructure where menucode='"+menucode+"'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		RowSet rs2 = null;
		boolean flag=true;
		try {
			rs = dc.getRowSet(str);
			if(!rs.next()) throw new EJBException("No entries for menucode : "+ menucode +" found");
			else {
				str="select childentry from menuStructure where menucode='"+menucode+"' AND menuentry='Y'";
				rs = dc.getRowSet(str);
				rs.beforeFirst();
				// rs holds the serial numbers of child entries that are menus
				while(rs.next()) {
					int s = rs.getInt(1);
					// One extra query runs for each menu-type child. The loop does not stop at the
					// first empty submenu, so flag stays false once set.
					rs2 = dc.getRowSet("select * from menuStructure where menucode='"+menucode+"' AND  parententry="+s);
					if( !rs2.next() ) flag=false ;
				}
			}
		} finally {
			rs = null;
			rs2 = null;
			dc = null;
		}
		return flag;
	}
	// Returns the bank's vendor and user description pairs, with the cursor already on the first
	// row after the emptiness check.
	public RowSet getInventoryDetails(String bankcode) throws Exception {
		String str = "select vendordescription,userdescription from menuinventory where bank='" + bankcode +"'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = dc.getRowSet(str);
			if(!rs.next()) throw new EJBException("No Menu Found for bank= "+ bankcode);
		} finally {
			dc = null;	
		}
		return rs;
	}
	// Changes the user description only on the row whose vendor description and current user
	// description both match. The original user description is part of the key, so a concurrent
	// rename makes this update match zero rows and throw.
	public void updateInventoryDetails(String vendordescription,String user,String bankcode,String vendordescoriginal) throws Exception {
		String str = "update menuinventory set userdescription='" + user + "' where vendordescription='"+vendordescription+"' and bank='"+bankcode+"' and userdescription='" + vendordescoriginal + "'" ;
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try {
			if(dc.updateRecord(str)==0) throw new EJBException("Updation of Menu Inventory failed"); 
		} finally {
			dc = null;
		}
	}
	// Renames a menu code and its description in menumaster. The update count is not checked, so
	// an unknown original code passes silently.
	public void modifyStruct(String originalmenucode,String newmenucode,String newmenudescription) throws Exception {
		String str = "update menumaster set menucode='" + newmenucode + "',menuname='" + newmenudescription + "' where menucode='" + originalmenucode + "'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try {
			dc.updateRecord(str);
		} finally {
			dc = null;
		}
	}
	// Removes every structure row of the menu code. The number of rows removed is not checked, so
	// an empty menu passes silently.
	public void deleteStruct(String menucode) throws Exception {
		String str = "delete from menustructure where menucode='" + menucode + "'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try {
			dc.deleteRecord(str);
		} finally {
			dc = null;
		}
	}

	// Turns a menu's structure into a list of Hashtables with the keys MenuCode, Parent, Child and
	// Order. The parent and child are given as vendor descriptions. The rows come ordered by
	// parent entry and then display order. Two inventory lookups run for each structure row.
	public ArrayList getStruct(String menucode,String bankcode) throws Exception{
		String str = "select * from menustructure where menucode='"+menucode+"' order by parententry,displayorder";
		ArrayList v = new ArrayList();
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = dc.getRowSet(str);
			if(!rs.next()) throw new EJBException("MenuCode  : " + menucode + "  Does Not Exist In MenuStructure");
			rs.beforeFirst();
			while(rs.next()) {
				Hashtable h = new Hashtable();
				String strPar = "select vendordescription from menuinventory where srlno="+rs.getLong("parententry") + " and bank='" + bankcode + "' order by srlno";
				RowSet rs2 = dc.getRowSet("select vendordescription from menuinventory where srlno="+rs.getLong("childentry") + " and bank='" + bankcode + "' order by srlno");
				RowSet rsPar = dc.getRowSet(strPar);
				rs2.beforeFirst();
				// Every child serial must exist in the bank's inventory, or the whole call fails.
				// A parent that is missing, which includes parent 0, is reported as
				// "TopLevelEntry".
				if(rs2.next()) {} else throw new Exception("No Record Found In MenuInventory For Serial Number "+rs.getLong("childentry"));
				rsPar.beforeFirst();
				String paren="";
				if(rsPar.next()) {
					rsPar.first();
					paren = rsPar.getString("vendordescription");
				} else {
					paren = "TopLevelEntry";
				}
				rs2.first();
				String child = rs2.getString("vendordescription");
				h.put("MenuCode",rs.getString("menucode"));
				h.put("Parent",paren);
				h.put("Child",child);
				h.put("Order",new Long(rs.getLong("displayorder")));
				v.add(h);
			}
		} finally {
			rs = null;
			dc = null;
		}
		return v;
	}
	// Adds a duplicate of an inventory entry under a new user description. The pair of
	// descriptions must be new across all banks, compared ignoring case. The new row takes
	// progpointer from an existing entry of the bank with the same vendor description, and is
	// stored with vendorentry N and menuentry N.
	public void insertInventoryDetails(String vendordescription,String userdescription,String bankcode) throws Exception {
		String str = "select * from menuinventory where upper(vendordescription)=upper('" + vendordescription + "') and upper(userdescription)=upper('" +userdescription + "')";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null; RowSet rs2=null; RowSet rs3=null;
		try {
			rs=dc.getRowSet(str);
			rs.beforeFirst();
			if(rs.next()) throw new EJBException("UserDescription  :" + userdescription + "  and vendor description  :" + vendordescription + " pair already exists");
			else {
				rs2 = dc.getRowSet("select progpointer from menuinventory where upper(vendordescription)=upper('" + vendordescription + "')"+"and bank='" + bankcode+"'");
				String progpointer="";
				// When no entry of the bank has that vendor description, progpointer stays an
				// empty string and is stored as such.
				if(rs2!=null && rs2.first()) {
					rs2.beforeFirst();rs2.next();
					progpointer = rs2.getString(1);
				}
				rs3=dc.getRowSet("select Max(srlno) from menuinventory where bank='" + bankcode + "'");
				long srlnoinv = 0;
				// The new serial is the bank's maximum plus 1. For example, a maximum of 41 gives
				// 42, and an empty inventory, whose MAX is NULL and reads as 0, gives 1.
				if(rs3!=null && rs3.first()) srlnoinv = rs3.getInt(1);
				int stat = dc.addNewRecord("insert into menuinventory(bank,srlno,vendorentry,vendordescription,userdescription,menuentry,progpointer) values('" + bankcode + "',"+(srlnoinv+1)+",'N','" + vendordescription + "','" + userdescription + "','N','"+progpointer+"')");
				if(stat==0) throw new EJBException("Duplication of Menu Inventory failed");
			}
		} finally {
			rs = null;
			rs2 = null;
			rs3 = null;
			dc = null;
		}
 	}
 	// Returns the menu codes whose structure refers, as parent or child, to at least one inventory
 	// entry of the bank. DISTINCT and GROUP BY both collapse the duplicates that the join
 	// produces.
 	public RowSet getMenuStructure(String bankcode) throws Exception { 		
 		String str="select distinct a.menucode from menumaster a,menustructure b,menuinventory c where b.menucode=a.menucode and c.bank='"+bankcode+"' and (b.parententry=c.srlno or b.childentry=c.srlno) group by a.menucode";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try {
			return dc.getRowSet(str);
		} finally {
			dc = null;
		}		
 	}
 	// Deletes a menu definition unless a group of the bank uses it as its default menu. The
 	// structure rows are removed before the master row, and each delete that removes nothing
 	// throws. A menu code without structure rows therefore fails at the first delete.
 	public void deleteStructure(String bankcode,String menucode) throws Exception{
 		String str="select DEFAULTMENUCODE  from groupmaster where bank='"+bankcode+"' and DEFAULTMENUCODE='"+menucode+"'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = dc.getRowSet(str);
			rs.beforeFirst();
			if(rs.next()) throw new EJBException("MenuCode  :" + menucode + " acts as a default menucode for a group/groups" );
			else 
			{
				String str2 = "delete from menustructure where menucode='"+menucode+"'";
				String str3 = "delete from menumaster where menucode='"+menucode+"'";
				int stat = dc.deleteRecord(str2);
				if (stat==0) throw new EJBException("Deletion from menustructure failed");
				stat = dc.deleteRecord(str3);
				if (stat==0) throw new EJBException("Deletion from menumaster failed");
			}
		} finally {
			rs = null;
			dc = null;
		}
	}
	// Returns every menu code in menumaster. The bankcode argument takes no part in the query.
	public Vector getCodes(String bankcode) throws Exception {
		Vector toreturn = new Vector();
		String str = "select menucode from menumaster";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create(); 	
		RowSet rs = null;
		try {
			rs = dc.getRowSet(str);
			if(!rs.next()) throw new EJBException("no menus found in menumaster");
			else {
				rs.beforeFirst();
				while(rs.next()) { 
					if(! toreturn.contains(rs.getString(1))) toreturn.addElement(rs.getString(1));
				}
			}	
		} finally {
			rs = null;
			dc = null;
		}
		return toreturn;
	}
	// Returns the bank's groupmaster rows, rewound to before the first row after the emptiness
	// check.
	public RowSet getGroupCodess(String bankcode) throws Exception {
		String str = "select * from groupmaster where bank='"+bankcode+"'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs=null;
		try {
			rs = dc.getRowSet(str);
			if(!rs.next()) throw new EJBException("No Group Codes Found");
		} finally {
			dc = null;
		}
		rs.beforeFirst();
		return rs;
	}
	// Returns all menumaster rows, rewound to before the first row; an empty table throws.
	public RowSet getMenuCodess()throws Exception{
		String str = "select * from MenuMaster";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs=null;
		try {
			rs = dc.getRowSet(str);
			if(!rs.next()) throw new EJBException("No Menu Codes Found");
		} finally {
			dc = null;
		}
		rs.beforeFirst();
		return rs;
	}
	// Returns the user description of one inventory entry. There is no emptiness check: when no
	// row matches, first() returns false and the getString read fails with an SQLException.
	public String getDescriptionCodes(String bankcode,long entrycode)throws Exception{
		String str = "select userdescription  from Menuinventory where bank='"+bankcode+"' and srlno="+entrycode;
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs=null;
		try {
			rs = dc.getRowSet(str);
		} finally {
			dc = null;
		}
		rs.first();
		return rs.getString("userdescription");
	}
	// Returns the bank's users with the cursor on the first row. A caller that starts with next()
	// begins at the second row.
	public RowSet getUserCodess(String bankcode)throws Exception{
		String str = "select * from UserMaster where parentbank='"+bankcode+"'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs=null;
		try {
			rs = dc.getRowSet(str);
			if(!rs.next()) throw new Exception("No record found");
		} finally {
			dc = null;
		}
		rs.first();
		return rs;
	}
	// Returns the bank's entries that are not vendor entries, with the cursor on the first row.
	public RowSet getInventoryCodess(String bankcode)throws Exception{
		String str = "select * from MenuInventory where bank='"+bankcode+"' and vendorentry='N'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs=null;
		try {
			rs = dc.getRowSet(str);
			if(!rs.next()) throw new Exception("No record found");
		} finally {
			dc = null;
		}
		rs.first();
		return rs;
	}


    // Doubles single quotes in the same way as escapeSql and escapeQuotes; the three helpers give
    // identical results.
    private static String quoteLiteral(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }

    // The flag is turned round before querying. Passing Y selects users whose systemlocked is N,
    // and any other value selects users whose systemlocked is Y. The rows are limited to one bank
    // and branch, and the cursor is left on the first row.
    public RowSet getLockedCodess(String strBankCode, String strSystemLocked, String strParentBranch) throws Exception {
        String strSystemLockedStat = "";

        if (strSystemLocked.equals("Y")) {
            strSystemLockedStat = "N";
        } else {
            strSystemLockedStat = "Y";
        }

        System.out.println("===========b4 query =00000======:=>");

        String strQuery = "select * from " + "usermaster where parentbank='" + quoteLiteral(strBankCode) + "' and "
                + "systemlocked='" + quoteLiteral(strSystemLockedStat) + "' and parentbranch = '" + quoteLiteral(strParentBranch) + "'";
        System.out.println("===========str====111111111===:=>" + strQuery);

        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        RowSet rs = null;

        try {
            rs = DataCtlrEJB.getRowSet(strQuery);

            if (!rs.next())
                throw new Exception("No record found");
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
        rs.first();

        return rs;
    }

    // Returns the bank's inventory entries that are menus (menuentry Y), ordered by serial number,
    // with the cursor on the first row.
    public RowSet getInventory(String strBank) throws Exception {
        String strQuery = "select * from " + "MenuInventory where bank='" + quoteLiteral(strBank)
                + "' and menuentry='Y' order by srlno";
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        RowSet rs = null;

        try {
            rs = DataCtlrEJB.getRowSet(strQuery);

            if (!rs.next())
                throw new Exception("No record found");
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
        rs.first();

        return rs;
    }

    // Returns all of the bank's inventory entries, menus and leaves alike, ordered by serial
    // number, with the cursor on the first row.
    public RowSet getInventoryChild(String strBank) throws Exception {
        String strQuery = "select * from MenuInventory where bank='" + quoteLiteral(strBank) + "' order by srlno";
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        RowSet rs = null;

        try {
            rs = DataCtlrEJB.getRowSet(strQuery);

            if (!rs.next())
                throw new Exception("No record found");
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
        rs.first();

        return rs;
    }

    // Returns one user's row within a bank, with the cursor on it. An unknown pair of bank and
    // user code throws.
    public RowSet getUserModCodes(String strBankCode, String strUserCode) throws Exception {
        String strQuery = "select * from " + "usermaster where parentbank='" + quoteLiteral(strBankCode) + "' and "
                + "usercode='" + quoteLiteral(strUserCode) + "'";
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        RowSet rs = null;

        try {
            rs = DataCtlrEJB.getRowSet(strQuery);

            if (!rs.next())
                throw new Exception("No record found");
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
        rs.first();

        return rs;
    }

    // Lists other users of the bank. When strSuper is Y, it returns every dba or superdba except
    // the given user; otherwise it returns every user who is not a superdba, again except the
    // given user. Rows whose issuperdba is NULL match neither branch. The cursor is left on the
    // first row.
    public RowSet getUserCodes1(String strBank, String strUserCode, String strSuper) throws Exception {
        String strQuery = "";
        if (strSuper.equalsIgnoreCase("Y")) {
            strQuery = "select * from usermaster " + "where parentbank='" + quoteLiteral(strBank)
                    + "' and (issuperdba='Y' OR isdba='Y') and usercode !='" + quoteLiteral(strUserCode) + "'";
        } else {
            strQuery = "select * from usermaster " + "where parentbank='" + quoteLiteral(strBank)
                    + "' and issuperdba='N' and usercode !='" + quoteLiteral(strUserCode) + "'";
        }
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        RowSet rs = null;

        try {
            rs = DataCtlrEJB.getRowSet(strQuery);

            if (!rs.next())
                throw new Exception("No record found");
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
        rs.first();

        return rs;
    }

    // Deletes the usermaster row for the bank and code with an exact match. No archive is made and
    // no related tables are touched. "Invalid UserCode" is raised when no row matched. The
    // maker-checker methods call this before they reinsert or settle a user.
    public void deleteUser(String strBankCode, String strUserCode) throws Exception {
        String strQuery = "delete from " + "usermaster where parentbank='" + quoteLiteral(strBankCode) + "' and "
                + "usercode='" + quoteLiteral(strUserCode) + "'";

        int noOfrec = 0;
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        try {
            noOfrec = DataCtlrEJB.deleteRecord(strQuery);

            if (noOfrec == 0) {
                throw new Exception("Invalid UserCode");
            }

        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

    // Deletes the group's groupmaster row for the bank and throws when none matched. addGroupMod1
    // calls this first, so that method works only on a group that already exists.
    public void deleteGroupMod(String strBankCode, String strGroupCode) throws Exception {
        String strQuery = "delete from " + "groupmaster where bank='" + quoteLiteral(strBankCode) + "' and "
                + "groupcode='" + quoteLiteral(strGroupCode) + "'";

        int noOfrec = 0;
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        try {
            noOfrec = DataCtlrEJB.deleteRecord(strQuery);

            if (noOfrec == 0) {
                throw new Exception("Invalid GroupCode");
            }

        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

    // Validates a parent entry named by the user. "TopLevelEntry", in any case, is accepted
    // without a query. Any other name must equal the user or vendor description of one of the
    // bank's menu entries, with an exact, case-sensitive match.
    public void checkIfParent(String strBankCode, String strFirst) throws Exception {
        String strBank = "";

        strBank = strBankCode;

        String strQuery = "";
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();
        RowSet rsBranch = null;

        try {
            if (strFirst.equalsIgnoreCase("TopLevelEntry")) {
            } else {
                strQuery = "select bank from menuinventory " + "where bank='" + quoteLiteral(strBank)
                        + "' and (userdescription='" + quoteLiteral(strFirst) + "' OR vendordescription='" + quoteLiteral(strFirst)
                        + "') and menuentry='Y'";

                rsBranch = DataCtlrEJB.getRowSet(strQuery);
                if (!rsBranch.next()) {
                    throw new Exception("Entered Entry   " + strFirst + "   is not a parententry for Bank   "
                            + strBank + ".Kindly Re-Enter");
                }
            }
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

    // Validates a child entry named by the user. "TopLevelEntry" is refused as a child. Any other
    // name must equal the user or vendor description of one of the bank's inventory entries,
    // whether menu or leaf.
    public void checkIfChild(String strBankCode, String strFirst) throws Exception {
        String strBank = "";

        strBank = strBankCode;

        String strQuery = "";
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");

        DataCtlr DataCtlrEJB = conn.create();
        RowSet rsBranch = null;

        try {
            if (strFirst.equalsIgnoreCase("TopLevelEntry")) {
                throw new Exception("TopLevelEntry Cannot be added as a child entry." + "Kindly Re-Enter");
            } else {
                strQuery = "select bank from menuinventory " + "where bank='" + quoteLiteral(strBank) + "' and "
                        + "(userdescription='" + quoteLiteral(strFirst) + "' OR vendordescription='" + quoteLiteral(strFirst) + "')";

                rsBranch = DataCtlrEJB.getRowSet(strQuery);

                if (!rsBranch.next()) {
                    throw new Exception("Entered Entry   " + strFirst + "   is not present in inventory." + "Kindly Re-Enter");
                }
            }
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

    // ///////////////////////////////////////////////////////////////////////////////////////
    // ///////// THIS METHOD CHECKS THE LOGIN DETAILS OF THE USER //
    // ///////////////////////////////////////////////////////////////////////////////////////
    public boolean checkLogin(String strUserCode) throws SQLException, Exception {
        // Confirms that a user is active. When several rows match, the loop keeps the last one,
        // and only its Active value is used. An unknown user leaves strActive empty, and the
        // ValidatorCtlr decides what that means. The method returns true or throws.
        String strPassword = "";
        String strIsDBA = "";
        String strIsSuperDBA = "";
        String strSystemLocked = "";
        String strParentBank = "";
        String strParentBranch = "";
        String strName = "";
        String strActive = "";
        String strDayEndCompleted = "";

        String strQuery = "select * from UserMaster where UserCode = '" + quoteLiteral(strUserCode) + "'";

        RowSet rsUsrCodes = null;

        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        ValidatorCtlrHome conn1 = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
        ValidatorCtlr ValidatorCtlrEJB = conn1.create();

        try {
            rsUsrCodes = DataCtlrEJB.getRowSet(strQuery);

            if (rsUsrCodes.next()) {
                rsUsrCodes.beforeFirst();
                while (rsUsrCodes.next()) {
                    strPassword = rsUsrCodes.getString("password");
                    strIsDBA = rsUsrCodes.getString("isDBA");
                    strIsSuperDBA = rsUsrCodes.getString("isSuperDBA");
                    strSystemLocked = rsUsrCodes.getString("systemlocked");
                    strParentBank = rsUsrCodes.getString("PARENTBANK");
                    strParentBranch = rsUsrCodes.getString("PARENTBRANCH");
                    strName = rsUsrCodes.getString("NAMELONG");
                    strActive = rsUsrCodes.getString("Active");
                    String strLoggedInStatus = rsUsrCodes.getString("LoggedInStatus");
                    System.out.println("strLoggedInStatus :" + strLoggedInStatus);
                }
            }

            if (!ValidatorCtlrEJB.valIsActive(strActive))
                throw new EJBException("User not Active please contact your DBA");
            return true;
        } finally {
            conn = null;
            DataCtlrEJB = null;
            conn1 = null;
            ValidatorCtlrEJB = null;
        }
    }

    // Collects the login details of a user into a Hashtable. An unknown user throws first, then a
    // missing branchparameters row, then a locked account, then an inactive one. When several rows
    // match, the values come from the last row. intLogin is 0 in every result.
    public Hashtable getLoginInfo(String strUserCode) throws SQLException, Exception {
        Hashtable hash = new Hashtable();
        String strPassword = "";
        String strIsDBA = "";
        String strIsSuperDBA = "";
        String strSystemLocked = "";
        String strParentBank = "";
        String strParentBranch = "";
        String strName = "";
        String strActive = "";
        String strLoggedInStatus = "";
        int intCheck = 0;

        String strQuery = "select * from UserMaster where UserCode = '" + quoteLiteral(strUserCode) + "'";

        RowSet rsUsrCodes = null;

        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        ValidatorCtlrHome conn1 = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
        ValidatorCtlr ValidatorCtlrEJB = conn1.create();

        try {
            rsUsrCodes = DataCtlrEJB.getRowSet(strQuery);
            boolean blnFlag = false;
            if ((blnFlag = rsUsrCodes.next()) != true) {
                throw new EJBException(" No record available for the user ' " + strUserCode + "'");
            }
            if (blnFlag) {
                rsUsrCodes.beforeFirst();
                while (rsUsrCodes.next()) {
                    strPassword = rsUsrCodes.getString("password");
                    strIsDBA = rsUsrCodes.getString("isDBA");
                    strIsSuperDBA = rsUsrCodes.getString("isSuperDBA");
                    strSystemLocked = rsUsrCodes.getString("systemlocked");
                    strParentBank = rsUsrCodes.getString("PARENTBANK");
                    strParentBranch = rsUsrCodes.getString("PARENTBRANCH");
                    strName = rsUsrCodes.getString("NAMELONG");
                    strActive = rsUsrCodes.getString("Active");
                    strLoggedInStatus = rsUsrCodes.getString("LoggedInStatus");
                    System.out.println("strLoggedInStatus :" + strLoggedInStatus);
                }
                rsUsrCodes = DataCtlrEJB.getRowSet("select DayEndCompleted from BranchParameters where "
                        + "bank ='" + quoteLiteral(strParentBank) + "' and branch='" + quoteLiteral(strParentBranch) + "'");
                if (!rsUsrCodes.next()) {
                    throw new EJBException("Branch not found!");
                } else {
                    rsUsrCodes.beforeFirst();
                    rsUsrCodes.next();
                    if (!rsUsrCodes.getString(1).equals("Y")) {
                    }
                }
                // ValidatorCtlr decides how the stored systemlocked text is read; a true answer
                // means the account is locked and login is refused.
                if (ValidatorCtlrEJB.valSystemLocked(strSystemLocked))
                    throw new EJBException("User Locked please contact your DBA");
            }
            if (!ValidatorCtlrEJB.valIsActive(strActive))
                throw new EJBException("User not Active please contact your DBA");
            // The password value in the map is the stored hash, not the text the user typed;
            // checkPassword leaves the comparison to ValidatorCtlr.
            hash.put("strIsDBA", strIsDBA);
            hash.put("strIsSuperDBA", strIsSuperDBA);
            hash.put("strSystemLocked", strSystemLocked);
            hash.put("strLoggedInStatus", strLoggedInStatus);
            hash.put("strIsActive", strActive);
            hash.put("strUserPass", strPassword);
            hash.put("strParentBank", strParentBank);
            hash.put("strParentBranch", strParentBranch);
            hash.put("strName", strName);
            hash.put("intLogin", new Integer(intCheck));

            return hash;
        } finally {
            conn = null;
            DataCtlrEJB = null;
            conn1 = null;
            ValidatorCtlrEJB = null;
        }
    }

    public boolean checkPassword(String strUserCode, String strLoginPassword, String strLoggedInStatus, String strLoggedInUserCode)
            throws Exception {
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        ValidatorCtlrHome conn1 = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
        ValidatorCtlr ValidatorCtlrEJB = conn1.create();

        try {
            if (!ValidatorCtlrEJB.valLoginPassword(strLoginPassword, strUserCode)) {
                return false;
            }
            if (strLoggedInStatus.equals("L")) {
                throw new EJBException(" User has already Logged-In. ");
            }
            int noOfRec = DataCtlrEJB.updateRecord("update usermaster set LoggedInStatus='L' where usercode='"
                    + quoteLiteral(strLoggedInUserCode) + "'");
            if (noOfRec == 0) {
                throw new EJBException("Can not mark this user as Logged-In");
            }
            return true;
        } finally {
            conn = null;
            DataCtlrEJB = null;
            conn1 = null;
            ValidatorCtlrEJB = null;
        }
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////////////
    // This method updates the systemlocked field of the usermaster
    // table to 'Y'.
    // System Locked means the user Account is blocked
    // ///////////////////////////////////////////////////////////////////////////////////////////////////
    public int systemLocked(String strUserCode) throws Exception {
        // Sets systemlocked to Y for the user and returns how many rows changed, which is at least
        // 1, since zero throws. The failed-attempt counter is left as it is; unlockSystem resets
        // it.
        String strQuery = "";
        int noOfRecUpdated = 0;

        strQuery = "update usermaster set systemlocked = 'Y' where " + " UserCode = '" + quoteLiteral(strUserCode) + "'";

        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        try {
            noOfRecUpdated = DataCtlrEJB.updateRecord(strQuery);

            if (noOfRecUpdated == 0) {
                throw new EJBException("Problem in Locking the User!");
            }
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }

        return noOfRecUpdated;
    }

    // Decides whether the code has its own menu tree, meaning a menustructure row under the code
    // with parent entry 0. In that case blnSpecialMenu is true and strUsrGrpCode echoes the code;
    // otherwise they are false and an empty string. setNewPermissions relies on this to choose
    // between the group's own tree and its default menu.
    public Hashtable getKeyDetails(String strMenuCode) throws Exception {
        Hashtable hash = new Hashtable();
        boolean blnSpecialMenu = false;
        String strUsrGrpCode = "";
        String strQuery = "";
        int intCheck = 0;
        strQuery = "select MenuCode from MenuStructure " + "where MenuCode ='" + quoteLiteral(strMenuCode) + "' AND "
                + "ParentEntry =0";
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();
        try {
            RowSet rs = DataCtlrEJB.getRowSet(strQuery);
            boolean blnFlag = false;
            if ((blnFlag = rs.next()) == true)
                intCheck = 1;
            if (intCheck == 1) {
                blnSpecialMenu = true;
                strUsrGrpCode = strMenuCode;
            } else {
                blnSpecialMenu = false;
            }
            hash.put("blnSpecialMenu", new Boolean(blnSpecialMenu));
            hash.put("strUsrGrpCode", strUsrGrpCode);
            hash.put("strMenuCode", strMenuCode);
            return hash;
        }

        finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

    // ///////////////////////////////////////////////////////////////////////////////////////
    // The Method returns the default MenuCode of the group of
    // the current user.
    // ///////////////////////////////////////////////////////////////////////////////////////
    // ///////////////////// BOTH APIs FOLLOW ABOUT SAME LOGIC. ///////////
    // ///////////////// API: getDefaultMenu()
    public String getDefaultMenu(String strUserCode, String bank) throws Exception {
        // Returns the default menu code of the user's group in the given bank. The group is read
        // from the user's row without a bank condition; the default menu is then looked up under
        // the bank passed in. Each missing step throws its own EJBException.
        String strGroupCodes = "";
        String strMenuCode = "";
        String strDefMenuCode = "";
        String strQuery = "select GroupCode from UserMaster where UserCode ='" + quoteLiteral(strUserCode) + "'";

        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();
        int intCheck = 0;
        RowSet rs = null;
        RowSet rsDefMenu = null;
        try {
            rs = DataCtlrEJB.getRowSet(strQuery);
            if (rs.next() != true) {
                throw new EJBException("Group Not Available for user '" + strUserCode + "'");
            } else {
                rs.beforeFirst();
                if (rs.next()) {
                    strGroupCodes = rs.getString("GroupCode");
                    strMenuCode = strGroupCodes;
                }
            }
            rsDefMenu = DataCtlrEJB.getRowSet("select defaultmenucode from GroupMaster "
                    + "where Bank='" + quoteLiteral(bank) + "' and GroupCode='" + quoteLiteral(strGroupCodes) + "'");
            boolean blnFlag = false;
            if ((blnFlag = rsDefMenu.next()) != true) {
                throw new EJBException("Default Menu not available for Group '" + strGroupCodes + "'");
            } else {
                if (blnFlag) {
                    rsDefMenu.beforeFirst();
                    rsDefMenu.next();
                    strDefMenuCode = rsDefMenu.getString("defaultmenucode");
                }
            }
            return strDefMenuCode;
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

    // ///////////////// API: getDefMenu()
    public Hashtable getDefMenu(String strUserCode, String bank) throws Exception {
        // Works like getDefaultMenu but returns a map. strGroupCode and strUsrGrpCode both hold
        // the user's group code, and strMenuCode holds that group's default menu in the given
        // bank.
        Hashtable hash = new Hashtable();
        String strGroupCodeFn = "";
        String strUsrGrpCodeFn = "";
        String strDefMenuCode = "";
        String strQuery = "select GroupCode from UserMaster where UserCode ='" + quoteLiteral(strUserCode) + "'";

        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");

        DataCtlr DataCtlrEJB = conn.create();

        RowSet rs = null;
        RowSet rsDefMenu = null;
        try {
            rs = DataCtlrEJB.getRowSet(strQuery);
            boolean blnFlag = false;
            if ((blnFlag = rs.next()) != true) {
                throw new EJBException("Group Not Available for user '" + strUserCode + "'");
            }
            blnFlag = true;
            rs.beforeFirst();
            blnFlag = rs.next();
            if (blnFlag) {
                strGroupCodeFn = rs.getString("GroupCode");

                if (strGroupCodeFn == " " || strGroupCodeFn == "") {
                    throw new EJBException("GroupCode  Not Available for user '" + strUserCode + "'");
                }
                strUsrGrpCodeFn = strGroupCodeFn;
            } else {
                throw new EJBException("Group Not Available");
            }
            rsDefMenu = DataCtlrEJB.getRowSet("select defaultmenucode from GroupMaster "
                    + "where Bank='" + quoteLiteral(bank) + "' and GroupCode='" + quoteLiteral(strGroupCodeFn) + "'");

            if ((blnFlag = rsDefMenu.next()) != true) {
                throw new EJBException("Default Menu not available for Group '" + strGroupCodeFn + "'");
            } else {
                if (blnFlag) {
                    rsDefMenu.beforeFirst();
                    rsDefMenu.next();
                    strDefMenuCode = rsDefMenu.getString("defaultmenucode");
                } else {
                    throw new EJBException("DefaultMenu Not Available!");
                }
            }
            hash.put("strGroupCode", strGroupCodeFn);
            hash.put("strUsrGrpCode", strUsrGrpCodeFn);
            hash.put("strMenuCode", strDefMenuCode);
            return hash;
        }

        finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // Getting Child Entries For A Particular Entry
    // //////////////////////////////////////////////////////////////////////////////////////
    // To Get ChildEntries
    public Vector getChildEntries(String strDefMenuCode, String strUsrGrpCode, int intParentEntry, String strBank) throws Exception {
        // Lists the visible children of one parent entry in a menu, in display order, as pairs:
        // each user description is followed by its Integer serial number. For example, children 10
        // (allowed) and 11 (not allowed) give ["Deposits", 10]. A child is shown only when its own
        // permission is Y and checkParentPermissions approves every ancestor. A parent with no
        // child rows throws.
        Vector vcChildEntries = new Vector();
        String strQuery = "";
        String strUserDesc = "";
        String strCheckPermissions = "";
        int intChildEntry = 0;
        int i = 0;

        RowSet rs = null;
        RowSet rsOption = null;
        RowSet rsEntryChild = null;

        intParentEntry = intParentEntry;

        strQuery = "select Childentry , MenuEntry from menustructure where " + "menucode='"
                + quoteLiteral(strDefMenuCode) + "' and parentEntry=" + intParentEntry + " Order by DisplayOrder";

        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        try {
            rs = DataCtlrEJB.getRowSet(strQuery);

            if (rs.next() != true) {
                throw new EJBException("No ChildEntry Avialable for Entry '" + intParentEntry + "'");
            } // End If
            else {
                rs.beforeFirst();
                while (rs.next()) {
                    intChildEntry = rs.getInt("Childentry");
                    rsOption = DataCtlrEJB.getRowSet("select OptionAllowed "
                            + "from UsrGrpPermissions where Bank='" + quoteLiteral(strBank) + "' and UsrGrpCode ='"
                            + quoteLiteral(strUsrGrpCode) + "'and EntryNo=" + intChildEntry);

                    // A missing permission row counts as N, so an entry that was never granted
                    // stays hidden.
                    if (rsOption.next() == true) {
                        rsOption.beforeFirst();
                        rsOption.next();
                        strCheckPermissions = rsOption.getString(1);
                    } else {
                        strCheckPermissions = "N";
                    }
                    if (strCheckPermissions.equals("Y")) {
                        if (checkParentPermissions(strDefMenuCode, strUsrGrpCode, intChildEntry, strBank) == true) {
                            rsEntryChild = DataCtlrEJB.getRowSet("select Userdescription from menuinventory "
                                    + "where Bank='" + quoteLiteral(strBank) + "' and srlno=" + intChildEntry);

                            if (!(rsEntryChild.next())) {
                                throw new EJBException("Menuinventory details not found for "
                                        + "entry serialno = " + intChildEntry);
                            } // End If
                            else {
                                rsEntryChild.beforeFirst();
                                rsEntryChild.next();
                                strUserDesc = rsEntryChild.getString("Userdescription");

                                // ///////////// INSERTING INTO VECTOR ///////////////
                                Integer I = new Integer(intChildEntry);
                                vcChildEntries.addElement(strUserDesc);
                                vcChildEntries.addElement(I);
                            } // End Else
                        } // End If for ParentPermission
                    } // End If for Permission
                } // End While
            } // End Else
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
        return vcChildEntries;
    }

    /**
     * PUBLIC METHOD checkPermissions(String strUsrGrpCode, int
     * intEntryNo, String strBank) : This method takes the parameters
     * UsrGrpCode, EntryNo and Bank and returns the EntryNo If the
     * permission to get Right is present, else 0
     */
    public int checkPermissions(String strUsrGrpCode, int intEntryNo, String strBank) throws Exception {
        // Returns intEntryNo when the group's permission row for that entry in the bank is Y, and
        // 0 otherwise, including when there is no row. Callers should not check entry 0 with it,
        // since 0 would read the same either way.
        String strOption = "";
        RowSet rsOption = null;
        String strQuery = "";
        int intReturnValue = 0;
        strQuery = "select optionAllowed from UsrGrpPermissions " + " where Bank='" + quoteLiteral(strBank)
                + "' and UsrGrpCode ='" + quoteLiteral(strUsrGrpCode) + "'and EntryNo=" + intEntryNo;

        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();
        try {
            rsOption = DataCtlrEJB.getRowSet(strQuery);
            boolean blnFlag = false;
            if ((blnFlag = rsOption.next()) != true) {
                intReturnValue = 0;
            }
            if (blnFlag) {
                rsOption.beforeFirst();
                rsOption.next();
                strOption = rsOption.getString(1);
                if (strOption.equals("Y")) {
                    intReturnValue = intEntryNo;
                } else {
                    intReturnValue = 0;
                }
            }
            return intReturnValue;
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

    /**
     * PUBLIC METHOD checkParentPermissions(String strDefMenuCode,
     * String strUsrGrpCode, int intChild, String strBank) : This Method is called
     * repeatedly ie recursively till the Fact reaches the Topmost
     * PArent If at any point of time the permission for the given
     * Entry is towards False the operation halts and false is returned
     * If the Given User has the permissions for the given entry and for all
     * its parent entries, then the method returns true
     */
    public boolean checkParentPermissions(String strDefMenuCode, String strUsrGrpCode, int intChild, String strBank) throws Exception {
        // Checks the ancestors of an entry, not the entry itself. For menu M with the rows 0→8 and
        // 8→12, a call for 12 finds parent 8. If the group's permission for 8 is Y, it recurses
        // for 8, finds parent 0 and returns true. A missing or non-Y permission on any ancestor
        // returns false. An entry with no structure row in the menu throws. Each level opens its
        // own DataCtlr. A cycle in the parent links would recurse without end until the stack
        // overflows.
        String strQuery1 = "";
        String strQuery2 = "";
        String strRetValue1 = "";
        int intChildParentEntry = 0;
        RowSet rsParentOption = null;
        RowSet rsParentEntry = null;
        strQuery1 = "Select parentEntry from menustructure " + "where menucode ='" + quoteLiteral(strDefMenuCode)
                + "' and childEntry=" + intChild;
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();
        try {
            rsParentEntry = DataCtlrEJB.getRowSet(strQuery1);

            if (!rsParentEntry.next()) {
                throw new EJBException("Parent  Entry Not Found For MenuCode='" + strDefMenuCode
                        + "' And Entry '" + intChild + "'");
            }
            // End If
            else {
                boolean blnResult = false;
                rsParentEntry.beforeFirst();
                // When the same child appears under several parents, every parent must pass. The
                // result is that of the last row, true once parent 0 is reached.
                while (rsParentEntry.next()) {
                    intChildParentEntry = rsParentEntry.getInt(1);
                    if (intChildParentEntry != 0) {
                        strQuery2 = "select OptionAllowed from UsrGrpPermissions "
                                + "where Bank='" + quoteLiteral(strBank) + "' and UsrGrpCode ='" + quoteLiteral(strUsrGrpCode)
                                + "'and EntryNo=" + intChildParentEntry;

                        rsParentOption = DataCtlrEJB.getRowSet(strQuery2);
                        if (!(rsParentOption.next())) {
                            return false;
                        } else {
                            rsParentOption.beforeFirst();
                            rsParentOption.next();
                            strRetValue1 = rsParentOption.getString(1);

                            if (strRetValue1.equals("Y")) {
                                blnResult = checkParentPermissions(strDefMenuCode, strUsrGrpCode,
                                        intChildParentEntry, strBank);
                                if (blnResult == false) {
                                    return blnResult;
                                }
                            } else {
                                return false;
                            }
                        } // End If for Permissions is not Null
                    } // End If for IntParentEntry
                    else {
                        // the top level entry has been reached
                        blnResult = true;
                    }
                } // End while For Record
                return blnResult;
            } // End Else for Permissions is not Null
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

    /**
     * PUBLIC METHOD logOut() : This Method is used for Logout the
     * Sessin of an individual user
     */
    public void logOut(String strUserCode) throws Exception {
        // Sets LoggedInStatus to N, which lets the three-argument login accept the user again. An
        // unknown code updates nothing and throws.
        String strQuery = "update usermaster set LoggedInStatus='N' " + "where usercode='"
                + quoteLiteral(strUserCode) + "'";

        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        try {

            int noOfrecupd = DataCtlrEJB.updateRecord(strQuery);
            if (noOfrecupd == 0) {
                throw new EJBException("Problem in Log-Out");
            }
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

/*
 * Session bean used for menu related operations and permissions.
 */

/**
 * Allows the User specify whether to allow a user to login to the system
 * @param userCode the User Code .
 * @param lockFlag the System Lock information whether to allows the user to login
 * to the system.
 * @return the outcome of the lock operation.
 * @throws RemoteException when any exception occurs.
 */
public boolean unlockSystem(String userCode, String lockFlag)
            throws RemoteException {
        // Locks the user when lockFlag is Y, ignoring case; any other value unlocks the user and
        // resets the failed-password counter to 0. validateLockState runs first, so asking to lock
        // a locked user, or unlock an unlocked one, throws before anything is written. The result
        // is true whenever no exception is thrown.
        boolean lockValue = lockFlag.equalsIgnoreCase("Y") ? true : false;

        User user = new User();
        user.initPrimitivesAsNull();

        validateLockState(userCode, lockValue);

        if (lockValue) {
            user.setIsSystemLocked(true);
        } else {
            user.setIsSystemLocked(false);
            user.setNumPasswordAttempts(0);
        }

        // The lock flag is forced into the update so that the false value of an unlock is written
        // as well. The example object used as the filter carries only the user code.
        user.forceUpdate ("isSystemLocked");

        QueryByExample qbe = new QueryByExample();
        User userExample =
            (User) qbe.makeExamplePO(userClass == null ?
                                         (userClass = loadClass ("dm.persist.common.User")) :
                                         userClass);
        userExample.setUserCode(userCode);

        try {
            getDataMgr().updatePO(user, qbe);
        } catch (SQLException e) {
            Object[] params = { "USERMASTER" };
            throw new DMEjbException(new ExCode("error.upd.table", params), e);
        }

        return true;
    }

// Loads the user by exact code and throws for an unknown user or when the requested state already
// holds. Each failure raises a DMEjbException with its own ExCode key: invalid.user,
// user.already.locked or user.already.unlocked.
private void validateLockState(String userCode, boolean lockValue)
            throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        User userExample =
            (User) qbe.makeExamplePO(userClass == null ?
                                         (userClass = loadClass ("dm.persist.common.User")) :
                                         userClass);
        userExample.setUserCode(userCode);

        User userPO = null;
        try {
            userPO = (User) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object[] params = { "USERMASTER" };
            throw new DMEjbException(new ExCode("error.fetch.table", params), e);
        }
        if (userPO == null) {
            throw new DMEjbException(new ExCode("invalid.user"));
        }

        if (lockValue && userPO.isSystemLocked()) {
            throw new DMEjbException(new ExCode("user.already.locked"));
        }
        if (!lockValue && !userPO.isSystemLocked()) {
            throw new DMEjbException(new ExCode("user.already.unlocked"));
        }
    }

// Returns the program pointer stored for one of the bank's inventory entries. The emptiness check
// moves the cursor, so first() repositions it before the read. A NULL progpointer is returned as
// null.
public String selectPath(String strBank, long srlno) throws Exception{
		String path="";
		String sql="select progpointer from menuinventory where bank='"+escapeSql(strBank)+"' and srlno="+srlno;
		DataCtlr ctlrRemote = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try{
			rs = ctlrRemote.getRowSet(sql);
			if(!rs.next())
				throw new EJBException("No details found for Entered Values");
		}finally{
			ctlrRemote = null;
		}
		rs.first();
		path = rs.getString("progpointer");
		return path;
	}
    
    
   /**
     * This method is used for Getting a Hashtable of entries available from MenuInventory Table for a Bank Passed,
     * keyed by serial number with the user description as value
     *
     * @param strBank Bank Whose Entries Have to Be Returned
     * @return Hashtable Contains Entries Avaialbe for Bank Passed
     * @throws Exception
     */
    public Hashtable selectEntries(String strBank) throws Exception{
     	// Maps Integer serial numbers to user descriptions for all of the bank's inventory
     	// entries, menus and leaves alike. An empty bank gives an empty table, not an exception.
     	Hashtable htEntries = new Hashtable();
     	String strSql = "select SrlNo,userdescription from menuInventory where bank='"+escapeSql(strBank)+"'";
     	DataCtlr ctlrRemote = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
     	RowSet rs=null;
     	try{
	     	rs = ctlrRemote.getRowSet(strSql);
	 		while(rs.next()){
				String strEntryDesc = rs.getString(2);
				int intSrlNo = rs.getInt(1);
				htEntries.put(new Integer(intSrlNo),strEntryDesc);
			}
     	}finally{
     		rs = null;
     		ctlrRemote = null;
     	}
        return htEntries;
    }
    
    
    /**
     * This method is used for Getting ArrayList of Menu Structure Avaialbe from MenuStructure Table for a Bank Passed with MenuCode Passed,
     * excluding report entries
     *
     * @param strGroupCode MenuCode Avaialbe for Bank Passed
     * @param strBank BankCode Whose Menu has to Be Returned
     * @return Arraylist Contains the Menu RowSet and the Menu Tree XML
     * @throws Exception
     */
    public ArrayList getMenuStructureAll(String strGroupCode, String strBank) throws Exception {
    	// Returns two items for the menu code in the bank. The first is the structure rows that
    	// are not report entries; a NULL REPORT counts as N. The second is the XML of the TREE
    	// built from those rows by buildMenuTreeAlt. An empty result throws. The same RowSet
    	// object is then walked to the end by the tree builder, so its cursor is past the last row
    	// when the list is returned.
    	RowSet rs = null;
		String sql = "";
		sql = "SELECT\tA.MenuCode,A.ParentEntry,A.DisplayOrder,A.ChildEntry,B.UserDescription,B.ProgPointer,a.MENUENTRY ";
		sql = sql+	"\tFROM \tMenuStructure a,MenuInventory b "; 
		sql = sql+ "WHERE\tb.Bank='"+escapeSql(strBank)+"'  and   a.ChildEntry = b.SrlNo ";
		sql = sql+ "AND \tA.menucode ='"+escapeSql(strGroupCode)+"'";
		sql = sql+ " AND NVL(REPORT,'N')='N' ORDER BY A.parententry,A.displayorder ASC"; 
		DataCtlr ctlrRemote = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		ArrayList arrSqls = new ArrayList();
    	try{
			rs = ctlrRemote.getRowSet(sql);
			if (!rs.next()) {
			throw new EJBException("No menustructure available for User/Group "+strGroupCode);
			}
			rs.beforeFirst();
			arrSqls.add(rs);
	
			Element treeRootElement = new Element("TREE");
			Document menuDoc = new Document(treeRootElement);
			buildMenuTreeAlt(rs, treeRootElement);
				System.out.println(" After in login. generateMenuXML."); 
			ByteArrayOutputStream baops = new ByteArrayOutputStream();
			XMLOutputter xmloutputter = new XMLOutputter();
			xmloutputter.output(menuDoc, baops);
			String strXML = baops.toString("UTF-8");
			// The text is cut after the first '>' plus one more character. This drops the XML
			// declaration that XMLOutputter writes before the TREE element, so the returned string
			// starts at or just before <TREE>. strXML1, the cut-off head, is only printed.
			int indVal=strXML.indexOf("<");
			int indexLast = strXML.indexOf(">");                                                                     
			String strXML1=strXML.substring(indVal,indexLast+2);
			System.out.println(" inside getMenuStructureAll strXML1 ="+strXML1);
			String strXML2=strXML.substring(indexLast+2,strXML.length());
			System.out.println(" inside getMenuStructureAll strXML2="+strXML2);
			arrSqls.add(strXML2);

    	}finally{
    		rs = null;
    		ctlrRemote = null;
    	}
    	return arrSqls; 
  	}
    
	/**
	 * This method is used to get details for a Pararticular Usergroup Where Permssion is 'Y'
	 * @param String strBankCode
	 * @param String strGroupCode
	 * @return RowSet having Usergroup Permission Details
	 * @throws Exception
	 */
   public RowSet getUsrGrpPermission(String strBankCode,String strGroupCode) throws Exception {
   		// Returns the group's permission rows in the bank whose optionallowed is Y. The result is
   		// not checked for emptiness, so an empty rowset comes back as is.
   		RowSet rs = null;
		String sql = "select * from UsrGrpPermissions  where bank='"+escapeSql(strBankCode)+"' and USRGRPCODE='"+escapeSql(strGroupCode)+"' and optionallowed='Y'";
		DataCtlr ctlrRemote = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try{
			rs = ctlrRemote.getRowSet(sql);
		}finally{
			ctlrRemote = null;
		}
    	return rs;
    }
    
    /**
     * This Method Used for Setting New Information for a User Group for permissions
     *
     * @param strBank Bank Code
     * @param strGroupCode User Group Code
     * @param strUserCode User Code
     * @param intEntry Menu Entry whose permission is set
     * @param strPermission Permission value to set
     * @param Recurcive recursion flag
     * @return the menu code used
     * @throws Exception
     */
    public String setNewPermissions (String strBank,String strGroupCode,String strUserCode,int intEntry,String strPermission,boolean Recurcive) throws Exception {
    	// Sets one entry's permission for a group and returns the menu code it worked on. A group
    	// with its own tree, as judged by getKeyDetails, uses its own code as the menu; any other
    	// group uses its default menu in the bank. If checkParentPermissions finds an ancestor
    	// that is not allowed, the entry is stored as N whatever was asked. For example, asking Y
    	// for entry 12 while its parent 8 is N stores N. An entry missing from that menu makes
    	// checkParentPermissions throw.
    	String strTempDefaultMenu = "";
       	int tempTotalRecords = 0;
    	RowSet rs=null,rs1=null;
    	String strFldMenuEntry = "MenuEntry";
    	boolean blnSpecialUserGroup = ((Boolean) getKeyDetails(strGroupCode).get("blnSpecialMenu")).booleanValue();
    	DataCtlr ctlrRemote = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    	try{
	    	if(!blnSpecialUserGroup){
	    	String strDefaultMenuSql =  "select defaultmenucode from GroupMaster where Bank='"+escapeSql(strBank)+"' and GroupCode='"+escapeSql(strGroupCode)+"'";
	    	rs = ctlrRemote.getRowSet(strDefaultMenuSql);
	    	if(!rs.next()){
                throw new EJBException("Default Menu not available for Group '"+strGroupCode+"'");
            }
	    	if(1 == 0){
	    		throw new EJBException("DefaultMenu Not Available!");
	    	}
	    	rs.beforeFirst();
	    	rs.next();
	    	strTempDefaultMenu = rs.getString("defaultmenucode");
	    	}
	    	else{
	    		strTempDefaultMenu = strGroupCode;
	    	}
	    	boolean blnCreate = checkParentPermissions(strTempDefaultMenu,strGroupCode,intEntry,strBank);
	        if(blnCreate){	
	        			// Revoking also reaches down the tree. For each child row of the entry,
	        			// the update and the fallback insert target intEntry itself. Children
	        			// whose menuentry is Y are then handled by a recursive call that sets
	        			// their own row and goes one level further. For example, revoking 8 with
	        			// leaf 12 and submenu 13 updates 8 once per child and recurses into 13.
	        			if(strPermission.equals("N")){
	        				String strEntriesSql = "select Childentry , MenuEntry from menustructure where menucode='"+escapeSql(strTempDefaultMenu)+"' and parentEntry="+intEntry + " Order by DisplayOrder";
	        				rs1 = ctlrRemote.getRowSet(strEntriesSql);
	        				if (rs1.next())
	        					tempTotalRecords = 1;
	        				else {
	        					tempTotalRecords = 0;
	        					System.out.println("No ChildEntry Avialable for Entry '"+intEntry+"'");
	        				}
	        				if(tempTotalRecords!=0){
	        					rs1.beforeFirst();
	        					while (rs1.next()) {
	        							int intFldChildEntry = rs1.getInt("Childentry");
	        							String strFldMenuEntry1 = rs1.getString(strFldMenuEntry);
	        							int intRecordsUpdated = ctlrRemote.updateRecord("update UsrGrpPermissions " +
	        																			 " set OptionAllowed='"+escapeSql(strPermission)+"' " +
													  								 " where bank='"+escapeSql(strBank)+"' and USRGRPCODE='"+
													  								 escapeSql(strGroupCode)+"' and "+
													  								 "EntryNo="+intEntry);
									
	  									if (intRecordsUpdated == 0) {
											intRecordsUpdated = ctlrRemote.addNewRecord("insert into UsrGrpPermissions "+
																					    " values('"+escapeSql(strBank)+"','"+
																					    escapeSql(strGroupCode)+"',"+
																					    intEntry+",'"+
																					    escapeSql(strPermission)+"'"+")");
											if (intRecordsUpdated == 0) {
												throw new EJBException("Could not set the permissions");
											}
										}	
	        						if(strFldMenuEntry1.equals("Y")){
	        							setNewPermissions (strBank,strGroupCode,strUserCode,intFldChildEntry,strPermission,false);
	        						}
	        					}
	        				}else{
    							// An entry with no children is only updated when revoked; if it
    							// has no permission row yet, no N row is inserted.
    							int intRecordsUpdated = ctlrRemote.updateRecord("update UsrGrpPermissions " +
	        																		" set OptionAllowed='"+escapeSql(strPermission)+"' " +
	        																		" where bank='"+escapeSql(strBank)+"' and USRGRPCODE='"+escapeSql(strGroupCode)+"' and "+
	        																		"EntryNo="+intEntry);
	        				}
	        				
	        			
	        			}else{
	    					// Granting, or any value other than N, updates the existing row or
	    					// inserts one when the update changed nothing. The permission text is
	    					// stored exactly as passed.
	    					int intRecordsUpdated = ctlrRemote.updateRecord("update UsrGrpPermissions " +
			        												   		" set OptionAllowed='"+escapeSql(strPermission)+"' " +
			        												   		" where bank='"+escapeSql(strBank)+"' and USRGRPCODE='"+escapeSql(strGroupCode)+"' and "+
			        												   		"EntryNo="+intEntry);
										
	  									if (intRecordsUpdated == 0) {
												intRecordsUpdated = ctlrRemote.addNewRecord("insert into UsrGrpPermissions "+
																						    " values('"+escapeSql(strBank)+"','"+
																						    escapeSql(strGroupCode)+"',"+
																						    intEntry+",'"+
																						    escapeSql(strPermission)+"'"+")");
												if (intRecordsUpdated == 0) {
													throw new EJBException("Could not set the permissions");
												}
											}
	        			}
						}else{
					    	// When an ancestor is not allowed, the entry is stored as N through
					    	// the same update-then-insert step, whatever strPermission was.
					    	String strPerm = "N";
					    	int intRecordsUpdated = ctlrRemote.updateRecord("update UsrGrpPermissions " +
					    												   " set OptionAllowed='"+strPerm+"' " +
					    												   " where bank='"+escapeSql(strBank)+"' and USRGRPCODE='"+escapeSql(strGroupCode)+"' and "+
					    												   "EntryNo="+intEntry);
																		
	  									if (intRecordsUpdated == 0) {
												intRecordsUpdated = ctlrRemote.addNewRecord("insert into UsrGrpPermissions "+
																						    " values('"+strBank+"','"+
																						    escapeSql(strGroupCode)+"',"+
																						    intEntry+",'"+strPerm+"'"+")");
												if (intRecordsUpdated == 0) {
													throw new EJBException("Could not set the permissions");
												}
											}
						 }
	        	}finally{
	        		rs=null;
	        		rs1=null;
	        		ctlrRemote=null;
	        	}
        return strTempDefaultMenu;
    } 
   
    
    // Rejects permission sets that break the rules between a menu and its children. It acts only
    // when intParentEntry is itself a menu entry (menuentry Y) of the menu in dh1; otherwise it
    // returns without checking. objArrGroupPermmis must hold Long entry numbers, and each is
    // converted to an int through its text, so a value beyond the int range throws
    // NumberFormatException.
    public void checkFlow(DHash dh1,ArrayList objArrGroupPermmis, int intParentEntry,boolean blnAllChild) throws Exception{
    	String strMenuCode = dh1.getString("strMenuCode");
    	String strBank = dh1.getString("Bank");
    	String strUserCode = dh1.getString("UserGroupCode");
    	DataCtlr ctlrRemote = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    	try{
	        RowSet rs = null;
	    	int intParent,intTempChild = 0,intChild;
	    	String strprgPointer = "";
	    	int intNoParents = 0;
	    	String strUserDesc = "";
	    	int intTempCounter;
	    	int intTempAllowCounter = 0;   
	    	int intAllowCount = 0;
	    	int intFldChildEntry = 0;
	    	boolean blnBlock=false;
	                
	        String StrTempSql = "select parententry,childentry , menuentry from menustructure where menucode='"+escapeSql(strMenuCode)+"' and childentry="+intParentEntry+" and menuentry='Y'";    	
	    	rs = ctlrRemote.getRowSet(StrTempSql);
	    	if(rs.first()){
	        	String strSql = "select childentry from menustructure where menucode='"+escapeSql(strMenuCode)+"' AND parententry="+intParentEntry;
	        	RowSet rs1 = ctlrRemote.getRowSet(strSql);
	        	rs1.beforeFirst();
	        	// intTempChild becomes the number of child rows, found by moving to the last row
	        	// and reading its row number; beforeFirst then rewinds for the scan.
	        	if (rs1.first()) {
					rs1.last();
					intTempChild = rs1.getRow();
					rs1.beforeFirst();
				}
	        	int iParent = 0;
	        	while(rs1.next()){
	        		for(int index = 0;index<objArrGroupPermmis.size();index++){
	        			long intChildEntry = ((Long)objArrGroupPermmis.get(index)).longValue();
	        			int iChildEntry = Integer.parseInt(Long.toString(intChildEntry));
	        			// With blnAllChild every child is matched against the whole list. A value
	        			// listed twice is counted twice, so for children 21 and 22 the list 21, 21
	        			// gives a count of 2, the same as the list 21, 22.
	        			if(blnAllChild){
							if(iChildEntry == rs1.getInt("childentry")){                          			
				    	  		intAllowCount = intAllowCount + 1;
			                }
	                	}
	                	else{
	        					if(iChildEntry == rs1.getInt("childentry")){
			                		intAllowCount = intAllowCount + 1;
		                		}
	                		 	if(intAllowCount > 0){
	                		 		iParent = 1;
	                		 		break; 
	                		 	}
	                		}	                		    	  
	        		}
	        		// stop scanning once a permitted child has been found
	        		if(iParent>0)
	        			break; 
	        	}
	        	// In the blnAllChild mode the call throws when the count equals the number of
	        	// children. For example, children 21 and 22 with the list 21, 22 give 2 = 2 and
	        	// throw, while the list 21 alone returns. A menu entry with no children gives 0 =
	        	// 0 and also throws.
	        	if(blnAllChild){
	        		if(intAllowCount == intTempChild)
	        			throw new EJBException("You Can Not Have Permission To A Parent Entry With No Permission To Any Of Its Child Entry !");
	        		else 
	        			return;
				}
				else{
	                // In the other mode the scan stops at the first child found in the list, and
	                // finding any child throws.
	                if(intAllowCount > 0)
	                 	throw new EJBException("You Can Not Have Permission To Child Entries With No Permission Its Parent Entry !");
	                else
	                 	return;
	             }	                		
	    	}
    	}finally{
    		ctlrRemote=null;
    	}
    }
    
   // Fills the TREE root from rows sorted by parent entry and display order. Each top-level row
   // (parent 0) gets its own wrapper element, alternating COUNTRT with the text 0 and COUNTLT with
   // the text 1, starting with COUNTRT. Menu rows (MENUENTRY Y) become an ITEM with a TITLE; other
   // rows also get an HREF holding PROGPOINTER. The map links each CHILDENTRY text to its ITEM.
   // For example, the rows (0,5 menu), (0,6 leaf), (5,9 leaf) give COUNTRT holding item 5, which
   // holds item 9, followed by COUNTLT holding item 6 with its HREF.
   private Element buildMenuTree(RowSet rs,Element rootRoot) throws Exception{

		HashMap mp = new HashMap();
		try{
		int index=1;
		while (rs.next())
		{
			double parentEntry = rs.getDouble("PARENTENTRY");
			String menuEntry = rs.getString("MENUENTRY");
			if(parentEntry == 0){
				Element prevCount = null;
				// top level items alternate between right and left columns
				if(index!=0){
					prevCount = new Element("COUNTRT");
					prevCount.addContent("0");
					index=0;
				}else{
					prevCount = new Element("COUNTLT");
					prevCount.addContent("1");
					index = 1;
				}
		
				if(menuEntry.equalsIgnoreCase("Y")){	
				    Element node = new Element("ITEM");
					Element title = new Element("TITLE");
					title.addContent(rs.getString("USERDESCRIPTION"));
					node.addContent(title);					
					prevCount.addContent(node);	
					mp.put(rs.getString("CHILDENTRY"),node);				
				}else{
			    	Element node = new Element("ITEM");
					Element title = new Element("TITLE");
					title.addContent(rs.getString("USERDESCRIPTION"));
					node.addContent(title);	
					Element pathNode = new Element("HREF");
					pathNode.addContent(rs.getString("PROGPOINTER"));
					node.addContent(pathNode);
					Element prevNode = (Element)mp.get(rs.getString("PARENTENTRY"));			
					prevCount.addContent(node);
					mp.put(rs.getString("CHILDENTRY"),node);
				}
				rootRoot.addContent(prevCount);
			}else{
				if(menuEntry.equalsIgnoreCase("Y")){	
				    Element node = new Element("ITEM");
					Element title = new Element("TITLE");
					title.addContent(rs.getString("USERDESCRIPTION"));
					node.addContent(title);
					// The lookup relies on the text of PARENTENTRY matching the text of the
					// parent's CHILDENTRY, for example "12" on both sides. A row whose parent has
					// not been placed, for example because the query filtered the parent out, is
					// built and registered but attached nowhere.
					Element prevNode = (Element)mp.get(rs.getString("PARENTENTRY"));			
					if (prevNode != null) prevNode.addContent(node);
					mp.put(rs.getString("CHILDENTRY"),node);						
				}
				else{
			    	Element node = new Element("ITEM");
					Element title = new Element("TITLE");
					title.addContent(rs.getString("USERDESCRIPTION"));
					node.addContent(title);	
					Element pathNode = new Element("HREF");
					pathNode.addContent(rs.getString("PROGPOINTER"));
					node.addContent(pathNode);
					Element prevNode = (Element)mp.get(rs.getString("PARENTENTRY"));			
					if (prevNode != null) prevNode.addContent(node);
					mp.put(rs.getString("CHILDENTRY"),node);						
				}
			}
		}
		return rootRoot;
		}catch(Exception ex){
		// Any failure, including a NULL MENUENTRY that makes equalsIgnoreCase throw, is rethrown
		// as an EJBException carrying only the message; the original exception is dropped.
		throw new EJBException(ex.getMessage());
	}
}

   
   
// Builds the same TREE layout as buildMenuTree, with alternating top-level wrappers, TITLE and
// HREF children and parent links through CHILDENTRY. getMenuStructureAll uses it, so a layout
// change made in one builder must be repeated in the other two.
private Element buildMenuTreeAlt(RowSet rs,Element rootRoot) throws Exception {
		HashMap mp = new HashMap();
		try {
			int index = 1;
			while (rs.next()) {
				double parentEntry = rs.getDouble("PARENTENTRY");				
				String menuEntry = rs.getString("MENUENTRY");
				if (parentEntry == 0) {
					Element prevCount = null;
					if (index != 0) {
						prevCount = new Element("COUNTRT");
						prevCount.addContent("0");
						index = 0;
					} else {
						prevCount = new Element("COUNTLT");
						prevCount.addContent("1");
						index = 1;
					}
					if (menuEntry.equalsIgnoreCase("Y")) {
						Element child = new Element("ITEM");
						Element temp1 = new Element("TITLE");
						temp1.addContent(rs.getString("USERDESCRIPTION"));
						child.addContent(temp1);
						prevCount.addContent(child);
						mp.put(rs.getString("CHILDENTRY"), child);
					} else {
						Element child = new Element("ITEM");
						Element temp1 = new Element("TITLE");
							temp1.addContent(rs.getString("USERDESCRIPTION"));	
						child.addContent(temp1);
						Element prgPointer = new Element("HREF");
						prgPointer.addContent(rs.getString("PROGPOINTER"));
						child.addContent(prgPointer);
						Element parent = (Element) mp.get(rs
								.getString("PARENTENTRY"));
						prevCount.addContent(child);
						mp.put(rs.getString("CHILDENTRY"), child);
					}
					rootRoot.addContent(prevCount);

				} else {
					if (menuEntry.equalsIgnoreCase("Y")) {
						Element child = new Element("ITEM");
						Element temp1 = new Element("TITLE");
						temp1.addContent(rs.getString("USERDESCRIPTION"));
						child.addContent(temp1);
						Element parent = (Element) mp.get(rs
								.getString("PARENTENTRY"));
						if (parent != null) parent.addContent(child);
						mp.put(rs.getString("CHILDENTRY"), child);
					} else {
						Element child = new Element("ITEM");
						Element temp1 = new Element("TITLE");
						temp1.addContent(rs.getString("USERDESCRIPTION"));
						child.addContent(temp1);
						Element prgPointer = new Element("HREF");
						prgPointer.addContent(rs.getString("PROGPOINTER"));
						child.addContent(prgPointer);
						Element parent = (Element) mp.get(rs
								.getString("PARENTENTRY"));
						if (parent != null) parent.addContent(child);
						mp.put(rs.getString("CHILDENTRY"), child);
					}
				}
			}
			return rootRoot;
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}
	}

  

	// A third copy of the same tree-building logic, used by the one-argument login for report
	// entries. It shares the rule that an item whose parent has not been placed is left out of the
	// tree.
	private Element buildMenuTreeSecond(RowSet rs,Element rootRoot) throws Exception {
		HashMap mp = new HashMap();
		try {
			int index = 1;
			while (rs.next()) {
				double parentEntry = rs.getDouble("PARENTENTRY");
				String menuEntry = rs.getString("MENUENTRY");
				if (parentEntry == 0) {
					Element prevCount = null;
					if (index != 0) {
						prevCount = new Element("COUNTRT");
						prevCount.addContent("0");
						index = 0;
					} else {
						prevCount = new Element("COUNTLT");
						prevCount.addContent("1");
						index = 1;
					}

					if (menuEntry.equalsIgnoreCase("Y")) {
						Element child = new Element("ITEM");
						Element temp1 = new Element("TITLE");
						temp1.addContent(rs.getString("USERDESCRIPTION"));
						
						child.addContent(temp1);
						prevCount.addContent(child);
						mp.put(rs.getString("CHILDENTRY"), child);
					} else {
						Element child = new Element("ITEM");
						Element temp1 = new Element("TITLE");
						temp1.addContent(rs.getString("USERDESCRIPTION"));
						child.addContent(temp1);
						Element prgPointer = new Element("HREF");
						prgPointer.addContent(rs.getString("PROGPOINTER"));
						child.addContent(prgPointer);
						Element parent = (Element) mp.get(rs
								.getString("PARENTENTRY"));
						prevCount.addContent(child);
						mp.put(rs.getString("CHILDENTRY"), child);
					}

					rootRoot.addContent(prevCount);

				} else {
					if (menuEntry.equalsIgnoreCase("Y")) {
						Element child = new Element("ITEM");
						Element temp1 = new Element("TITLE");
						temp1.addContent(rs.getString("USERDESCRIPTION"));
						child.addContent(temp1);
						Element parent = (Element) mp.get(rs
								.getString("PARENTENTRY"));
						if (parent != null) parent.addContent(child);
						mp.put(rs.getString("CHILDENTRY"), child);
					} else {
						Element child = new Element("ITEM");
						Element temp1 = new Element("TITLE");
						temp1.addContent(rs.getString("USERDESCRIPTION"));
						child.addContent(temp1);
						Element prgPointer = new Element("HREF");
						prgPointer.addContent(rs.getString("PROGPOINTER"));
						child.addContent(prgPointer);
						Element parent = (Element) mp.get(rs
								.getString("PARENTENTRY"));
						if (parent != null) parent.addContent(child);
						mp.put(rs.getString("CHILDENTRY"), child);
					}
				}
			}
			return rootRoot;
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}
	}

/*
 * The EJB is used as controller for Menu creation and deletion
 * activities of the system.  Methods are provided to retrieve the
 * menu hierarchy information from the system, mainly of interest to
 * the system administrator for customization of the menu structure.
 */
    public static Class cachedClass;

 	/**
     * Used to load all the instances of a given JDBC RowSet relevant to the user login, and return them as an array list
     * @param loginID
     * @return ArrayList
     * @throws Exception
     */
public ArrayList login(String loginID) throws Exception {
        // Loads the login context and the report menu of a user, without checking a password. The
        // first result is the user's row joined with bank parameters, bank master, branch master
        // and branch parameters, with the cursor on that row. The second is the XML tree of report
        // entries (REPORT Y) from the group's default menu that the group may use. If any joined
        // table lacks the user's bank or branch, the join returns nothing, the getString read
        // fails, and the caller gets an EJBException.
        ArrayList result = new ArrayList();
        String sqlRetrieveMenuItems = null;
        // quotes are doubled so the login id cannot break out of the SQL literal
        String safeLoginID = loginID == null ? null : loginID.replace("'", "''");
        // The column aliases, such as UGROUPCODE, UParentBank and ULoggedInStatus, form the names
        // the caller reads from the first result, so renaming an alias changes that contract.
        sqlRetrieveMenuItems = "\tSELECT systemlocked,U.VAULT UVAULT,U.NOOFPASSWATTEMPTS UNOOFPASSWATTEMPTS,U.Password UPassword,U.ParentBank  UParentBank,U.ParentBranch  UParentBranch,U.NameLong  UNameLong,U.IsDBA UIsDBA,U.IsSuperDBA UIsSuperDBA,U.Active UActive,U.OprtOtherBranches  UOprtOtherBranches,U.GROUPCODE UGROUPCODE,U.MULTICURRENCY  UMULTICURRENCY,U.LoggedInStatus  ULoggedInStatus,U.PSWDEXPIRYDATE EXPIRYDATE,BK.CustDtlEntryNow BKCustDtlEntryNow,BK.BankName  BKBankName,BK.ShareHolderReq  BKShareHolderReq,BK.MULTICURRENCY  BKMULTICURRENCY,BK.ShrHldrGrntrEntr  BKShrHldrGrntrEntr,BK.remotetxnglmodule  BKremotetxnglmodule,"+
				               "\tBK.remotetxnglscheme   BKremotetxnglscheme,BK.remotetxnglaccno  BKremotetxnglaccno,BK.remotetxnglaccisn  BKremotetxnglaccisn,BK.CustDtlEntryNow  BKCustDtlEntryNow,BK.NOOFPASSWATTEMPTS  BKNOOFPASSWATTEMPTS,BK.INTRDCRMONTHSOLD IntrdcrMonthsOld,BM.bank  BMbank,BM.bankname  BMbankname,BM.Address1  BMAddress1,BM.city  BMcity,BK.MINLNUSERCODE  BMMinLnUserCode,BK.MINLNPASSWORD  BMMinLnPassword,BK.PASSWORDVALIDITY PASSWORDVALIDITY,"+
							   "BRM.branch  BRMbranch,BRM.branchname   BRMbranchname,BRM.Address1  BRMAddress1,BRM.city  BRMcity,"+
                               " BRP.BranchManagerID  BRPBranchManagerID,BRP.CurrentDay  BRPCurrentDay,BRP.DenominationsReqd  BRPDenominationsReqd,BRP.TELLERIMPLEMENTED  BRPTELLERIMPLEMENTED,BRP.CSHMDLIMPLMNTD BRPCSHMDLIMPLMNTD, BRP.DISBURSEPAYMENT BRPDISBURSEPAYMENT,"+
                               " BRP.BASECURRENCY  BRPBASECURRENCY,\tBRP.MultiCurrency  BRPMultiCurrency,BRP.RoundOffLcy  BRPRoundOffLcy,BRP.RoundOffLcyFlag  BRPRoundOffLcyFlag,BRP.RoundOffLcyFctr   BRPRoundOffLcyFctr,BRP.MaxLendingRate  BRPMaxLendingRate,BRP.YEARBEGINDATE\tBRPYEARBEGINDATE\t,BRP"+
							   ".DayEndCompleted  DayEndCompleted ,BRP. DayBeginCompleted   DayBeginCompleted,BRP.DayBeginStarted   DayBeginStarted,BRP.DayEndStarted DayEndStarted ,BK.PANReqdAboveAmt PANReqdAboveAmt, BK.MAXFXRATEVARPC BKMaxfxratevarpc, BK.LMTATACCTORCUST Lmtatacctorcust,"+
							   " BRP.CREATEAUTHSAME, Bk.SERIESREQUIRED SeriesReqd,Reconreqd , BRP.DEFAULTCOUNTRY defCountry , BRP.DEFAULTCITY defCity , BRP.DEFAULTSTATE defState  FROM UserMaster U, BankParameters BK, BankMaster BM , BranchMaster BRM, BranchParameters BRP"+
				"\tWHERE \t"+
				"U.UserCode ='"+safeLoginID+"' AND \t"+
				"BK.bank = U.PARENTBANK AND \t"+
				"BM.bank = U.PARENTBANK AND \t"+
				"BRM.bank = U.PARENTBANK AND \t"+
				"BRM.branch = U.PARENTBRANCH AND \t"+
				"BRP.bank = U.PARENTBANK AND BRP.branch = U.PARENTBRANCH  ";

        RowSet rsMenuInventory = null;
        DataCtlr dbCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String strUserGrpCode = null, strBank = null;
        try {
            rsMenuInventory = dbCtlr.getRowSet(sqlRetrieveMenuItems);
			rsMenuInventory.beforeFirst();
			rsMenuInventory.next();
 			result.add(rsMenuInventory);
  			// The group and bank codes read back from the database have their quotes doubled
  			// before being placed into the second query.
  			strUserGrpCode = escapeSql(rsMenuInventory.getString("UGROUPCODE"));
			strBank = escapeSql(rsMenuInventory.getString("UParentBank"));


			// An entry appears only when it is a child in the group's default menu, belongs to the
			// same bank as the group, and has a permission row with Y for this group and bank.
			sqlRetrieveMenuItems =  "SELECT\t"+
									"A.MenuCode,A.ParentEntry,A.DisplayOrder,A.ChildEntry,B.UserDescription,B.ProgPointer,a.MENUENTRY "+
								    "\tFROM \t"+
									"MenuStructure a,MenuInventory b, GROUPMASTER G "+
									"\tWHERE\t"+
									"a.ChildEntry = b.SrlNo AND \t"+
									"A.menucode = G.DefaultMenuCode AND"+
									"\tG.BANK = b.bank AND"+
									"\tG.GROUPCODE = '"+strUserGrpCode+"' AND \t"+
									"b.SrlNo IN \t"+
									"(SELECT USR.EntryNo FROM UsrGrpPermissions USR WHERE USR.bank = '"+strBank+"' and USR.bank = B.BANK \t"+
									"AND USR.UsrGrpCode = '"+strUserGrpCode+"' AND "+
									 "USR.optionallowed='Y') AND REPORT='Y' "+
									"ORDER BY A.parententry,A.displayorder ASC";

			System.out.println();
			RowSet rsForMenu = dbCtlr.getRowSet(sqlRetrieveMenuItems);

			System.out.println("===="+rsForMenu);
			rsForMenu.beforeFirst();
			Element rootElement = new Element("TREE");
            Document XMLTree = new Document(rootElement);
            buildMenuTreeSecond(rsForMenu, rootElement);
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            XMLOutputter fmt = new XMLOutputter();
            fmt.output(XMLTree, bao);
            String strUserEntryTree = bao.toString("UTF-8");
            int iStart = strUserEntryTree.indexOf("<");
            int iEnd = strUserEntryTree.indexOf(">");
            String strRoot = strUserEntryTree.substring(iStart, iEnd + 2);
            strUserEntryTree = strUserEntryTree.substring(iEnd + 2, strUserEntryTree.length());


            result.add(strUserEntryTree);
            rsMenuInventory = null;
            dbCtlr = null;
            return result;
        } catch (Exception ex) {
            // Every failure, including an unknown user, leaves as an EJBException that keeps only
            // the message text.
            throw new EJBException(ex.getMessage());
        } finally {
            rsMenuInventory = null;
            dbCtlr = null;
        }
    }

    /**
     * Function to call authentication method while login
     * @param loginID
     * @param strPassword
     * @param intNoOfFailedLogins
     * @return ArrayList
     * @throws Exception
     */
    public ArrayList login(String loginID, String strPassword,
			int intNoOfFailedLogins) throws Exception {
		// Authenticates a login and returns the user's context row and the menu XML. The checks
		// run in this order: the user exists, is not a vault, is not system locked, has the right
		// password, is active, and is not blocked by a day-end in progress. The user must then not
		// be logged in already. Only after all of these is LoggedInStatus set to L and the menu
		// built.
		ArrayList result = new ArrayList();

		String sqlMenuItems = null;
		RowSet rsMenuItems = null;

		DataCtlr dbCtlr = ((DataCtlrHome) EJBHomeCache
				.getHome("DataCtlr")).create();
		try {
			Vector key = new Vector();
			Vector val = new Vector();
			key.addElement("String");
			val.addElement(loginID);

			// The user's context comes from report 9815 of DataCtlr, with the login id as one
			// string parameter. Its result must include the columns read here, such as UVAULT,
			// UPassword, systemlocked, UNOOFPASSWATTEMPTS, UActive, READYFORDAYEND, UIsSuperDBA,
			// ULoggedInStatus, UGROUPCODE and UParentBank.
			rsMenuItems = dbCtlr.getRowSet(9815, key, val);

			boolean flag = false;

			while (rsMenuItems.next()) {
				flag = true;
				break;
			}

			if (!flag) {
				throw new DMException(new ExCode("login.failed"));
			}
			rsMenuItems.beforeFirst();
			rsMenuItems.next();

			// Login not permitted to vault
			String strVaultFlag = rsMenuItems.getString("UVAULT");
			if (strVaultFlag.equalsIgnoreCase("Y")) {
				throw new Exception("Login Denied To Vault");
			}

			String strCurrentPassword = rsMenuItems.getString("UPassword");
			MessageDigest md = null;
			MessageDigest sha = null;
			try {
				md = MessageDigest.getInstance("MD5");
				sha = MessageDigest.getInstance("SHA-1");

			} catch (NoSuchAlgorithmException ex) {
				ex.printStackTrace();
			}
			// Uses the same MD5-then-SHA-1 Base64 scheme as addNewUser and changePassword. The
			// comparison below ignores case, which for Base64 text also accepts strings that
			// differ only in letter case.
			md.update(strPassword.getBytes());
			byte raw[] = md.digest();
			raw = sha.digest(raw);
			Base64.Encoder encoder = Base64.getEncoder();
			strPassword = encoder.encodeToString(raw);
			// The lock is checked before the password, so a locked user is told about the lock
			// even when the password typed is wrong.
			if (rsMenuItems.getString("systemlocked").equalsIgnoreCase("Y")) {
				throw new EJBException("User Locked. Please contact your DBA");
			}

			if (!strCurrentPassword.equalsIgnoreCase(strPassword)) {
				int iNoOfAttempts = rsMenuItems.getInt("UNOOFPASSWATTEMPTS");

				// The failure count comes from the caller and is compared with the limit stored
				// for the user. For example, with a limit of 3, a count of 3 gives the lock
				// message and a count of 2 gives login.failed. This method only reports; it does
				// not set systemlocked itself.
				if (intNoOfFailedLogins >= iNoOfAttempts) {
					throw new Exception(
							"Login failed "
									+ iNoOfAttempts
									+ " times . System locked for user "
									+ loginID
									+ ". Please contact your DBA. ");
				} else {
					throw new DMException(new ExCode("login.failed"));
				}

			}

			// Active is trimmed before the checks: C refuses access and S reports a suspension.
			// Any other value, including A, lets login continue.
			String strUActive = rsMenuItems.getString("UActive").trim();
			if (strUActive.equalsIgnoreCase("C")) {
				throw new Exception("Access to this user is not allowed.");
			}
			if (strUActive.equalsIgnoreCase("S")) {
				throw new Exception(
						"Access to this user is temporarily suspended.");
			}

			String strREADYFORDAYEND_value = rsMenuItems
					.getString("READYFORDAYEND");

			String strUIsSuperDBA = rsMenuItems.getString("UIsSuperDBA");

			// When the branch is ready for day end, only a user whose UIsSuperDBA is set to
			// something other than N or empty may log in. A NULL READYFORDAYEND makes the
			// equalsIgnoreCase call throw.
			if (strREADYFORDAYEND_value.equalsIgnoreCase("Y")) {
				if (strUIsSuperDBA == null || strUIsSuperDBA.equals("")
						|| (strUIsSuperDBA.equalsIgnoreCase("N")))
					throw new Exception(
							"Branch Ready for Day End. Only Super DBA can login");
			}

			// Only the exact status N may log in. L, the pending values E and M, and D are all
			// refused with the same message.
			if (!(rsMenuItems.getString("ULoggedInStatus").equals("N"))) {
				throw new Exception("User has already logged in.");
			}
			// quotes are doubled so the login id cannot break out of the SQL literal
			String safeLoginID = loginID == null ? null : loginID.replace("'", "''");
			// mark the user as logged in
			String sqlUpdateLInSts = "update usermaster set LoggedInStatus='L' where usercode='"
					+ safeLoginID + "'";

			dbCtlr.updateRecord(sqlUpdateLInSts);

			result.add(rsMenuItems);

			String strUserGrpCode = escapeSql(rsMenuItems.getString("UGROUPCODE"));

			String strBank = escapeSql(rsMenuItems.getString("UParentBank"));
			// a menu assigned to the user itself takes precedence over the group's default menu
			RowSet rsCheckIfMenuAssignedToUsersEntry = dbCtlr
					.getRowSet("select MenuCode from MenuStructure where menucode="
							+ "'" + safeLoginID + "'");

			if (rsCheckIfMenuAssignedToUsersEntry.next()) {
				// The user's own tree uses the login id both as the menu code and as the
				// permission code, and, unlike the group branch, includes report entries. The
				// query selects A.*, which supplies the MENUENTRY column that buildMenuTree reads.
				sqlMenuItems = "SELECT "
						+ "A.*,B.UserDescription,B.ProgPointer "
						+ "FROM\t"
						+ "MenuStructure A,MenuInventory B "
						+ "WHERE "
						+ "A.ChildEntry = B.SrlNo AND \t"
						+ "A.menucode='"
						+ safeLoginID
						+ "'"
						+ " AND B.bank  = '"
						+ strBank
						+ "' AND  B.SrlNo IN (SELECT EntryNo FROM UsrGrpPermissions "
						+ " WHERE bank = '"+strBank+"' AND bank = B.BANK "
						+ " AND UsrGrpCode="
						+ "'"
						+ safeLoginID
						+ "'"
						+ " "
						+ " AND optionallowed='Y') "
						+ " ORDER BY A.parententry,A.displayorder ASC";
			} else {
				// The group path takes the entries of the group's default menu that are granted to
				// the group and are not report entries; a NULL REPORT counts as N.
				sqlMenuItems = "SELECT\tA.MenuCode,A.ParentEntry,A.DisplayOrder,A.ChildEntry,B.UserDescription,B.ProgPointer,a.MENUENTRY "+
								"\tFROM \t"+
								"MenuStructure a,MenuInventory b, GROUPMASTER G " +
								"\tWHERE\t"+
								"a.ChildEntry = b.SrlNo AND \t"+
								"A.menucode = G.DefaultMenuCode AND"+
								"\tG.BANK = b.bank AND"+
								"\tG.GROUPCODE = '"+strUserGrpCode+"' AND \t"+
								"b.SrlNo IN \t"+
								"(SELECT USR.EntryNo FROM UsrGrpPermissions USR WHERE USR.bank = '"+strBank+"' and USR.bank = B.BANK \t"+
								"AND USR.UsrGrpCode = '"+strUserGrpCode+"' AND "+
								 "USR.optionallowed='Y') AND NVL(REPORT,'N')='N' "+
								"ORDER BY A.parententry,A.displayorder ASC";
			}

			RowSet rsMenuNEntryPoint = dbCtlr.getRowSet(sqlMenuItems);

			rsMenuNEntryPoint.beforeFirst();
			int flg_x = 0;
			if (rsMenuNEntryPoint.next()) {
				flg_x++;
			}
			rsMenuNEntryPoint.beforeFirst();
			Element rootElement = new Element("TREE");
			Document XMLTree = new Document(rootElement);
			buildMenuTree(rsMenuNEntryPoint, rootElement);
			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			XMLOutputter fmt = new XMLOutputter();
			fmt.output(XMLTree, bao);
			String strUserEntryTree = bao.toString("UTF-8");
			int iStart = strUserEntryTree.indexOf("<");
			int iEnd = strUserEntryTree.indexOf(">");
			String strRoot = strUserEntryTree.substring(iStart, iEnd + 2);
			strUserEntryTree = strUserEntryTree.substring(iEnd + 2, strUserEntryTree
					.length());

			result.add(strUserEntryTree);

			rsMenuItems = null;
			dbCtlr = null;
			return result;
		} catch (Exception ex) {
			// Every failure, including the DMException for login.failed, leaves as an EJBException
			// with only the message. If a failure comes after the status update, the user has
			// already been marked L.
			throw new EJBException(ex.getMessage());
		} finally {
			rsMenuItems = null;
			dbCtlr = null;
			sqlMenuItems = null;
		}
	}

    public void setUserPermissions(ArrayList arlUserPermissionDtls) throws Exception{
		   // The list must hold three items in fixed positions. Item 0 is the Vector of every
		   // module entry, item 1 the Vector of selected entries, and item 2 a Hashtable with
		   // strUserCode, Bank and UserGroupCode. All entries are Long values.
		   Vector vGroupMods = (Vector) arlUserPermissionDtls.get(0);
		Vector vGroupModsSelected = (Vector)arlUserPermissionDtls.get(1);
		Hashtable htUserPermissionDtls = (Hashtable) arlUserPermissionDtls.get(2);

		String strTempUserCode = "N";
		String strUserCode = (String) htUserPermissionDtls.get("strUserCode");
		String strBank = (String) htUserPermissionDtls.get("Bank");
		String strGroupcode = (String) htUserPermissionDtls.get("UserGroupCode");
		String strUserGroupCode = "";
		int iValue = 0, pvalue = 0, MaxModsSelected = 0;

		Long currentMod;

		// every module gets a permission: "Y" when it is among the selected ones, else "N"
		for ( int i=0; i<vGroupMods.size(); i++) {
			int iEntryNo = ( (Long) vGroupMods.elementAt(i)).intValue();
			for (int p = 0; p < vGroupModsSelected.size(); p++) {
				currentMod = (Long)vGroupModsSelected.elementAt(p);
				int tempcurmod = currentMod.intValue();
				if (tempcurmod==iEntryNo)
				{
					strTempUserCode="Y";
					break;
				}
			}

			 // The modules are processed in list order, and each call sees what the earlier calls
			 // wrote. For example, with modules [8, 12], where 8 is the parent of 12, and only 12
			 // selected, entry 8 is set to N first. Entry 12 then fails its ancestor check and is
			 // also stored as N.
			 setNewPermissions(strBank,strGroupcode,strUserCode,iEntryNo,strTempUserCode,true);

			strTempUserCode="N" ;
		}
	}



    // Redefines a group that already exists. The group's groupmaster row is deleted
    // (deleteGroupMod throws if it was missing), and its permission rows are deleted in every
    // bank. The code is then checked against menu codes, user codes and group codes. Finally the
    // group is inserted again and given Y on every child entry of its default menu. Because the
    // old row is already gone, a clash found in the checks ends the call with the group's
    // groupmaster row and permission rows already removed.
    public String addGroupMod1(String strBank,String strDefaultGroupCode,String strDefaultGroupDescription,String strDefaultMenuCode)throws Exception{

		DataCtlr dbCtlr = null;
		String strInsertMenuTable="";

		deleteGroupMod(strBank,strDefaultGroupCode);//**Deleting the existing group first**//
		String sqlDeleteCurrentGroup ="";
		// quotes are doubled so the values cannot break out of the SQL literals
		String sqlBank = escapeSql(strBank);
		String sqlGroupCode = escapeSql(strDefaultGroupCode);
		String sqlGroupDescription = escapeSql(strDefaultGroupDescription);
		String sqlMenuCode = escapeSql(strDefaultMenuCode);
        sqlDeleteCurrentGroup = "delete from usrgrppermissions where usrgrpcode='"+sqlGroupCode+"'";
        dbCtlr =  ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {

		   dbCtlr.deleteRecord(sqlDeleteCurrentGroup);


	//**To check the code's existence as a menucode in the system**//
			String sqlMenuExists = "select menucode from menumaster where menucode='"+sqlGroupCode+"'";
			RowSet rsMenuExists = null;

			rsMenuExists = dbCtlr.getRowSet(sqlMenuExists);

			if(rsMenuExists.next()){
				throw new Exception(strDefaultGroupCode +"   already exists as MenuCode");
			}

	//**To check the code's existence as a usercode in the system**//
			String sqlUserExists = "select usercode  from usermaster where usercode='"+sqlGroupCode+"'" + " and PARENTBANK='" + sqlBank + "'";
			RowSet rsUserExists = null;

			rsUserExists = dbCtlr.getRowSet(sqlUserExists);

			if(rsUserExists.next()){

				throw new Exception(strDefaultGroupCode + "   already exists as UserCode");
			}


	//**To check the groupcode's existence in the system**//
			String sqlGroupExists = "select groupcode from groupmaster where groupcode='"+sqlGroupCode+"'" + " and BANK='" + sqlBank + "'";
			RowSet rsGroupExists = null;

			rsGroupExists = dbCtlr.getRowSet(sqlGroupExists);


			if(rsGroupExists.next()){

				throw new Exception("Entered GroupCode   "+strDefaultGroupCode + "  already exists");
			}

		   strInsertMenuTable = "insert into groupmaster values('"+sqlBank+"','"+sqlGroupCode+"','"+sqlGroupDescription+"','"+sqlMenuCode+"')";

		  dbCtlr.addNewRecord(strInsertMenuTable);


		   //**getting all the childentries of the provided menucode for assigning permiisions to the newly created group**//
		   String sqlGetChildEntries = "select childentry from menustructure where menucode='"+sqlMenuCode+"'";
		   RowSet rsGetChildEntries = null;

		   rsGetChildEntries = dbCtlr.getRowSet(sqlGetChildEntries);


		   //**inserting data for each entry in the grppermissions table**//
		   int iCurrentEntry = 0;
		   String sqlInsertEntry = "";
		   while(rsGetChildEntries.next()){
				 iCurrentEntry = rsGetChildEntries.getInt(1);
				 sqlInsertEntry = "insert into usrgrppermissions values('"+sqlBank+"','"+sqlGroupCode+"',"+iCurrentEntry+",'Y')";

				 dbCtlr.addNewRecord(sqlInsertEntry);
		   }

		} finally {
		 dbCtlr = null;

		}
		   return "added succesfully";

}

    
    /**
     *Method to add a user 
     */
     public String addNewUserMod(String usercode,String password,String userName,String userShortName,String parentBank,
         String parentBranch,String groupCode,String vault,String teller,String cashier,String multiCurrency,
         String operateOtherBranch,double baseCurrencyLimit,String isDba,String isSuperDba,String actionUser,Date currDate,
         String writeOffEnable,String headCashier,String todayTxnEnable,String isPrmExcEnable,String reverseTxnEnable, String isSpTxn,
         String fromIp, String toIp,String isAlViewSign,String isAlInOpSign,String locale) throws Exception
      {
        // Changes an existing user by deleting the row and inserting a new one. With maker-checker
        // Y, the current active row (status N) is archived first, and the new row is stored as M
        // to wait for authModifyUser. With N, the new row is active and the currency, denomination
        // and menu grants are refreshed. The password argument is written as received; this method
        // does not hash it.
        SimpleDateFormat format   =  new SimpleDateFormat("dd-MMM-yyyy");
        DataCtlr         ctlr     =  ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try
          {
            if (vault.equalsIgnoreCase("Y") )
              {
                RowSet aqryRst = ctlr.getRowSet("select usercode from usermaster where " +
                                                "PARENTBANK='"+escapeSql(parentBank)+"' and PARENTBRANCH='"+escapeSql(parentBranch)+"'" +
                                                " and VAULT='Y'");
                aqryRst.beforeFirst();
                if(aqryRst.next())
                  throw new EJBException("Multiple Vaults cannot be added " + " for Bank:"+parentBank+"and branch=:"+parentBranch);
              }
            
            String isMkrChkr         =  AppParams.getBankParam(parentBank).getUserMakerChecker();            
            String currentDate       =  format.format(currDate);
            // getGroupCode throws if the user code is also a group code of the bank, keeping the
            // two kinds of code apart.
            getGroupCode(usercode,parentBank);
            RowSet rset   =   ctlr.getRowSet("select baseCurrency from branchparameters where bank='"+
                                             escapeSql(parentBank) +"' and branch='"+escapeSql(parentBranch)+"'");
            rset.beforeFirst();
            if(!rset.next())
              throw new EJBException("Records Not found in BranchParameters"+
                                     " for Bank:"+parentBank+"and branch=:"+parentBranch);
            if(!vault.equalsIgnoreCase("Y"))
              {
                RowSet rs=ctlr.getRowSet("select * from groupmaster where groupcode='"+escapeSql(groupCode)+"'");
                rs.beforeFirst();
                if(!rs.next())
                  throw new EJBException("Groupcode"+groupCode+"does not exist.");
              }
            rset.first();
            String baseCurrencyCode  =  rset.getString(1);
            RowSet bankParamsfileRset  = ctlr.getRowSet("select NOOFPASSWATTEMPTS,PASSWORDVALIDITY"+
                                                        "  from bankparameters where bank='"+escapeSql(parentBank)+"'");
            bankParamsfileRset.first();
            int NumPasswordAttempts  = bankParamsfileRset.getInt("NOOFPASSWATTEMPTS");
            int PasswordExpiryDays   = bankParamsfileRset.getInt("PASSWORDVALIDITY");
            int month                = currDate.getMonth();
            int year                 = currDate.getYear();
            int day                  = currDate.getDate();
            // For 15-Mar-2024 and a validity of 3 months, this gives new Date(124, 5, 15), which
            // is 15-Jun-2024. A month past December rolls into the next year: a November date
            // (month 10) plus 3 gives month 13, which lands in February of the following year.
            Date pswdExpdate         = new Date(year,month+PasswordExpiryDays,day);
            String actionTime      =  new SimpleDateFormat("hh:mm:ss a").format(new java.util.Date());
            String actionDateTime  =  currentDate+" "+actionTime;
            String passExpDate     =  format.format(pswdExpdate);
            RowSet rected  =  null;
            if(isMkrChkr != null &&  isMkrChkr.equalsIgnoreCase("Y"))
              {
                // getUserAuthCodes throws when no active row (status N) exists, so the
                // maker-checker path needs the user to be active. When several rows match, the
                // last one becomes the archived copy.
                rected  = getUserAuthCodes(parentBank,usercode,"N");
                rected.last();
                int count  = rected.getRow();
                User  user                 =  new  User();
                rected.beforeFirst();
                int i=0;
                while(rected.next())
                  {
                    user  =  new User(rected);
                  }
                //Archiving the existing record
                rected.close();
                archiveUser(user);                
              }
            // The delete happens before the new row is built. If the insert below fails, the user
            // is left with no usermaster row, and only the archived copy made above remains.
            deleteUser(parentBank,usercode);
            
            User user  =  new User();
            user.setUserCode(usercode);                 user.setPassword(password);
            user.setNameLong(userName);                 user.setNameShort(userShortName);
            user.setParentBank(parentBank);             user.setParentBranch(parentBranch);
            user.setGroupCode(groupCode);               user.setActive("A");
            user.setIsSystemLocked(false);              user.setIsVault(vault.equalsIgnoreCase("Y") ?true :false);  
            user.setIsTeller(teller.equalsIgnoreCase("Y") ?true :false);
            user.setIsCashier(cashier.equalsIgnoreCase("Y") ?true :false);
            user.setIsMultiCurrency(multiCurrency.equalsIgnoreCase("Y") ?true :false); 
            user.setIsOprtOtherBranches(operateOtherBranch.equalsIgnoreCase("Y") ?true :false);  
            user.setBaseCurrency(baseCurrencyCode);     user.setBaseCurrencyLimit(baseCurrencyLimit);           
            user.setIsDba(isDba.equalsIgnoreCase("Y") ?true :false);    
            user.setIsSuperDba(isSuperDba.equalsIgnoreCase("Y") ?true :false);  
            if ((isMkrChkr != null) && (isMkrChkr.equalsIgnoreCase("Y")))
              {
                user.setLoggedInStatus("M");
              }
            else
              {
                user.setLoggedInStatus("N"); 
                user.setOfficerId(actionUser);
              }
            user.setActionUser(actionUser);             user.setOperatorId(actionUser);
            user.setActionDate(currDate);               user.setActionTime(DateUtil.getTimestamp(currDate));
            user.setNumPasswordAttempts(NumPasswordAttempts);
            user.setEnabled("E");
            user.setPasswordExpiryDate(pswdExpdate);
            user.setIsHeadCashier(headCashier.equalsIgnoreCase("Y") ?true :false);
            user.setIsSpecialDateTrans(isSpTxn.equalsIgnoreCase("Y") ?true : false);
            user.setFromIp(fromIp);
            user.setToIp(toIp);
            user.setIsAllowViewSign(isAlViewSign.equalsIgnoreCase("Y") ?true : false);
            user.setIsAllowInOpSign(isAlInOpSign.equalsIgnoreCase("Y") ?true : false);
            user.setLocale(locale);
            user.forceUpdate("isAllowInOpSign");
            user.forceUpdate("isAllowViewSign");
            user.forceUpdate("isVault");
            user.forceUpdate("isTeller");
            user.forceUpdate("isCashier");
            user.forceUpdate("isMultiCurrency");
            user.forceUpdate("isOprtOtherBranches");
            user.forceUpdate("isDba");
            user.forceUpdate("isSuperDba");
            user.forceUpdate("isHeadCashier");
            user.forceUpdate("isSystemLocked");
            user.forceUpdate("isSpecialDateTrans");
            
            try
            {
              getDataMgr().insertPO(user);
            } catch(SQLException sqe)
              {
                throw new DMEjbException(new ExCode("error.ins.table",new Object[]{"USERMASTER"}), sqe);
              }
            //Archiving the newly added record
            archiveUser(user);
            if(isMkrChkr != null && isMkrChkr.equalsIgnoreCase("N"))
              {
                // Currency and denominations are refreshed only when all four enable flags are N
                // and the user handles cash as vault, teller, cashier or head cashier.
                if(writeOffEnable.equalsIgnoreCase("N") && isPrmExcEnable.equalsIgnoreCase("N") && todayTxnEnable.equalsIgnoreCase("N") && reverseTxnEnable.equalsIgnoreCase("N") )
                  {
                    if( (vault.equalsIgnoreCase("Y")) || (teller.equalsIgnoreCase("Y")) ||
                        (cashier.equalsIgnoreCase("Y")) || (headCashier.equalsIgnoreCase("Y")))
                      {
                        int ret  = ctlr.deleteRecord("DELETE FROM USERCURRENCY WHERE USERCODE='"+escapeSql(usercode)+"' AND " +
                                                   "CURRENCYCODE='"+escapeSql(baseCurrencyCode)+"'");
                        UserCurrency userCur = new UserCurrency();
                        userCur.setUserCode(usercode);
                        userCur.setCurrencyCode(baseCurrencyCode);
                        try
                          {                            
                            getDataMgr().insertPO(userCur);
                          } catch(SQLException sqe)
                              {
                                throw new DMEjbException(new ExCode("error.ins.table",new Object[]{"USERCURRENCY"}), sqe);
                              }
                        
                        getUserDenom(parentBank,usercode,baseCurrencyCode);
                      }
                  }
                RowSet rs = null;
                // As in addNewUser, only users with their own menu tree get permission rows.
                // Existing rows are not deleted first, so a key conflict from an earlier grant
                // makes addNewRecord fail.
                rs=ctlr.getRowSet("select childentry from menustructure where menucode='"+escapeSql(usercode)+"'");
                if((rs!=null)&& (rs.next()))
                  {
                    rs.beforeFirst();
                    while(rs.next())
                      {
                        int entryNo=rs.getInt(1);
                        int res = ctlr.addNewRecord("insert into usrgrppermissions values('"+escapeSql(parentBank)+"','"+escapeSql(usercode)+"',"+entryNo+",'Y')");
                      }
                  }
              }
          }finally
            {
              ctlr     =  null;
            }
        return "user added successfully";
      }
     
    //To change Password
    public void changePassword(String userCode,String existPassword,String newPassword,Date currentDate) throws Exception
      {
        // Changes the password after checking the old one and the restrictions. The old and new
        // passwords are hashed with the MD5-then-SHA-1 Base64 scheme. The new text is checked
        // against restrictions for the user and then global ones, and against the bank's minimum
        // counts of letters and digits. The update only goes through while the stored hash still
        // equals the old one.
        MessageDigest md5 = null;
        MessageDigest sha = null;
        try {
          md5 = MessageDigest.getInstance("MD5");
          sha = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {e.printStackTrace();}
        md5.update(existPassword.getBytes());      byte raw[] = md5.digest();
        byte[] hash1  = sha.digest(raw);
        String encryptedoldPswd  = Base64.getEncoder().encodeToString(hash1);
        // digest() resets md5, so this update starts from an empty state and hashes the new
        // password alone.
        md5.update(newPassword.getBytes());      byte raw1[] = md5.digest();
        byte[] hash2  = sha.digest(raw1);
        String encryptednewPswd  = Base64.getEncoder().encodeToString(hash2);
        String query ="select PARENTBANK,password from usermaster where usercode='"+escapeSql(userCode)+"'";
        DataCtlr ctlr  = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try{
          RowSet rset =  ctlr.getRowSet(query);
          // An unknown user code leaves first() false, and the getString read fails with an
          // SQLException instead of a readable message.
          rset.first();
          String presentPswd  =  rset.getString("password");       
          String parentBank   =  rset.getString("ParentBank");   
          if(!(presentPswd.equalsIgnoreCase(encryptedoldPswd)))
            throw new Exception("Existing Passsword does not match Old Password entered.Kindly Re-Enter");
          else
            {
              String qry="";
              RowSet rs=ctlr.getRowSet("select notallowedpswd from pswdrestrictions where usercode='"+escapeSql(userCode)+"'");
              RowSet rs1=ctlr.getRowSet("select notallowedpswd from pswdrestrictions where usercode='GLOBAL'");
              rs.beforeFirst();
              rs1.beforeFirst();
              //validation for user level restriction
              while(rs.next()){
                String notallowed=rs.getString("NOTALLOWEDPSWD");
                if(newPassword.equalsIgnoreCase(notallowed))
                  throw new Exception("Entered Password Is Not Allowed For This User");
              }//while
              //validation for global level restriction
              while(rs1.next()){
                String notallowed=rs1.getString("NOTALLOWEDPSWD");
                if(newPassword.equalsIgnoreCase(notallowed))
                  throw new Exception("This Password Is Restricted At Global Level !");
              }
              RowSet rstset1  =  ctlr.getRowSet("select MinCharsInPswd,MinNumsInPswd from " +
                  "bankparameters where bank='"+escapeSql(parentBank)+"'");
              rstset1.first();
              int minchars  =  rstset1.getInt("MinCharsInPswd");
              int minNums   =  rstset1.getInt("MinNumsInPswd");
              int nchar=0;
              int nNums=0;
              char c;
              // Every character that is not a digit counts as a letter, including spaces and
              // symbols. For example, "abc12" counts 3 letters and 2 digits, and with a minimum of
              // 4 letters it is refused. A minimum of 0 turns the check off.
              for(int i=0;i<newPassword.length();i++){
                c=newPassword.charAt(i);
                if(Character.isDigit(c)) nNums++;
                else nchar++;
              }
              if(( minchars > 0 ) && (nchar < minchars))
                throw new Exception("Password should contain a minimum of   "+minchars+" Characters");
              if(( minNums > 0) && (nNums < minNums))
                throw new Exception("Password should contain a minimum of   "+minNums+" Numeral Values");
              SimpleDateFormat sdf  =  new SimpleDateFormat("dd-MMM-yyyy");
              // The expiry column receives the currentDate argument as text such as 15-Mar-2024,
              // with the month name in the JVM default locale.
              String passwordExpdate  =  sdf.format(currentDate);
              // Keeping the old hash in the WHERE clause makes the update change no row if the
              // password was changed in the meantime, and that case is reported as a failure.
              int i=ctlr.updateRecord("update usermaster set password='"+escapeSql(encryptednewPswd)+"',PSWDEXPIRYDATE='"+escapeSql(passwordExpdate)+"' where usercode='"+escapeSql(userCode)+"' and password='"+escapeSql(encryptedoldPswd)+"'");
              if(i==0) throw new Exception("Updation of Password Unsuccessful");
            }
        }finally
          {
            query    =   null;
            ctlr     =   null;
          }
      }//changePassword
    
    //To fetch user codes from usermaster or details from the pswdrestrictions table
    public RowSet getAllUserCode(DHash data) throws Exception
      {
        // Returns one of two lists, chosen by which key dh holds. "usermaster" gives the bank's
        // active, enabled users who are not vaults and are logged out. "passRestriction" gives the
        // bank's password restrictions. With neither key, an empty SQL string is sent. Any failure
        // reaches the caller as a plain Exception carrying only a message.
        RowSet rowset = null;
        String query = "";
        try
          {
            DataCtlr ctlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
            String bank   = data.getString("ParentBank");
            if(data.containsKey("usermaster"))
              {
                query="select usercode, nameLong from usermaster where Active = 'A' and EnabledNotenabled='E' and Vault='N' and LoggedInStatus='N' and ParentBank='"+escapeSql(bank)+"'";
              }//end of if
            else if(data.containsKey("passRestriction")){
              query="select usercode,notallowedpswd from pswdrestrictions where bank = '"+escapeSql(bank)+"'";
            }//end of else if
            rowset=ctlr.getRowSet(query);
            try
              {
                if(rowset==null)
                  throw new  Exception(" No Record Found ");
                rowset.beforeFirst();
                return rowset;
              }//end of try
            catch(Exception e)
              {
                // Any failure in the inner block, including the null check, is turned into
                // "Invaild User". The outer catch then rethrows only that message.
                throw new Exception("Invaild User");
              }//end  of catch
          }//end of try
        catch(Exception exvp)
          {
            throw new Exception(exvp.getMessage());
          }//end of  catch
        finally{
          rowset=null;
          query=null;}
      }
    
    /**
     * this method is used to add records to or delete records from the pswdrestrictions table.
     */
    
    public void addPassWrdRestriction(DHash userInfo,DHash newValue, DHash oldValue) throws Exception
      {
        // Adds or deletes one row in pswdrestrictions, chosen by whether newValue holds the key
        // "add" or "delete", and writes an audit trail entry through AddModCustIdCtlr. The bank,
        // user code and password are mapped to the keys value0 to value2, with the matching column
        // names. For a delete, the old and new values are passed to the audit in reverse order.
        // With neither key, nothing is written.
        RowSet rowSet  =  null;
        DataCtlr ctlr  = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        String columnDef = null;
        AddModCustIdCtlr audiTrialCreater = ((AddModCustIdCtlrHome)EJBHomeCache.getHome("AddModCustIdCtlr")).create();
        String parentBank=null,userCode=null,notallowedpswd=null;
        
        {
          parentBank=newValue.getString("Bank");
          userCode=newValue.getString("UserCode");
          notallowedpswd=newValue.getString("Password");
        }
        DHash newValue1=new DHash();
            newValue1.putString("value0",parentBank);
            newValue1.putString("value1",userCode);
            newValue1.putString("value2",notallowedpswd);
            DHash oldValues=new DHash();
                oldValues.putString("value0",oldValue.getString("Bank"));
                oldValues.putString("value1",oldValue.getString("UserCode"));
                oldValues.putString("value2",oldValue.getString("Password"));
                DHash columnNames=new DHash();
                    columnNames.putString("value0","bank");
                    columnNames.putString("value1","usercode");
                    columnNames.putString("value2","notallowedpswd");
                    String query="";
                    String typeOfOper="";
                    int value=0;
                    
                    if(newValue.containsKey("add"))
                      {
                        query="insert into pswdrestrictions(bank,usercode, notallowedpswd) values('"+escapeSql(parentBank)+"','"+escapeSql(userCode)+"','"+escapeSql(notallowedpswd)+"')";
                        typeOfOper="add";
                        try{
                          value=ctlr.addNewRecord(query);}
                        catch(Exception e){
                          // Any insert failure is reported as a duplicate, whatever its real
                          // cause, and no audit entry is written.
                          throw new Exception("Record Already available with this name and password");}
                        
                        try {
                          audiTrialCreater.insertAuditTrial(userInfo,oldValues,newValue1,columnNames);
                        } catch(Exception e)
                          {
                            throw new Exception("Record not added in AuditTrial"+e);
                          }     
                      }//end of if for "add"
                    else if(newValue.containsKey("delete"))
                      {
                        query="delete from pswdrestrictions where bank='"+escapeSql(parentBank)+"' and usercode='"+escapeSql(userCode)+"' and notallowedpswd='"+escapeSql(notallowedpswd)+"'";
                        typeOfOper="delete";
                        try{
                        value=ctlr.deleteRecord(query);}
                        catch(Exception e)
                        {
                          throw new Exception("Record Not Deleted");}
                        try {                          
                          audiTrialCreater.insertAuditTrial(userInfo,newValue1,oldValues,columnNames);
                        } catch(Exception e)
                        {
                          throw new Exception("Record not added in AuditTrial"+e);
                        } 
                      }//end of else if for "delete"
      }
    
    // Returns the bank's branch codes and names, rewound to before the first row; a bank with no
    // branches throws.
    public RowSet getBranchDet(String Bank) throws Exception{
      RowSet rset;
      String query="select branch,BRANCHNAME from branchmaster where bank='"+escapeSql(Bank)+"'";
      DataCtlr ctrlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      try{
        rset=ctrlr.getRowSet(query);
        if(!rset.next())
          throw new EJBException("branch not found for bank="+Bank);
      }finally{
        ctrlr = null;
        query = null;
      }
      rset.beforeFirst();
      return rset;
      
    }    
    
    // Runs report 9384 with a Date and a string parameter on a DataCtlr found through the
    // configured server settings in DMServers. An empty result throws. The returned rowset's
    // cursor is on the first row, because first() was used for the test.
    public RowSet getUseropernTrackingRecords(Date date, String userCode) throws Exception
      {
        RowSet rset = null;
        RowSet result = null;
        String query = null;
        String userMasterQuery = null;
        DataCtlr ctlr = null;
        try{
          ctlr =((DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME)).create();
          int repId = 9384;
          Vector fields = new Vector();
          Vector values = new Vector();
          fields.addElement("Date");
          fields.addElement("string");
          values.addElement(date);
          values.addElement(userCode);                    
          result  = ctlr.getRowSet(repId,fields,values);
          if(result == null || !result.first() )
            {
              throw new Exception("This user is currently not doing any operations");
            }
          else
            {
              return result;
            }
        }
        finally
          {
            rset = null;
            result = null;
            query = null;
            userMasterQuery = null;
            ctlr = null;
            query = null;
          }
      }
    
    //For appln level Permission for each user
    public void insertUsrGrpPrmsTable(String bankCode,java.lang.String tran,int ch) throws Exception
      {
        // Makes sure the code has a Y permission row for the entry in the given bank. When any row
        // already exists for the code and entry, in any bank, all of those rows are deleted and
        // one new row for bankCode is inserted. For example, rows under banks B1 and B2 become a
        // single B1 row when bankCode is B1.
        RowSet rs;
        DataCtlr ctlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        String query="select * from usrgrppermissions where usrgrpcode ='"+escapeSql(tran)+"' and entryno ='"+ch+"'";
        String query1="insert into usrgrppermissions values('"+escapeSql(bankCode)+"','"+escapeSql(tran)+"',"+ch+",'Y')";
        String query2="delete from usrgrppermissions where usrgrpcode ='"+escapeSql(tran)+"' and entryno ='"+ch+"'";
        int res=0;
        try{
          rs=ctlr.getRowSet(query);
          rs.last();
          if(rs.getRow() > 0)
            {
              rs.beforeFirst();
              if(rs.next()){
                res=ctlr.deleteRecord(query2);
                if(res>0)
                  res=ctlr.addNewRecord(query1);
                else throw new EJBException("Delete from UsrGrpPrms failed");
                if(res==0) throw new EJBException("Insert into UsrGrpPrms failed");
              }
            }
          else{
            res=ctlr.addNewRecord(query1);
            if(res==0) throw new EJBException("Insert into UsrGrpPrms failed");
            System.out.println("Added record into UsrGrpPrms..........");
          }
        }
        finally{
          query=null;
          query1=null;
          query2=null;
          rs=null;
        }
      }
    
    //For appln level Permission for each user
    public void deleteUsrGrpPrmsTable(String bankCode,java.lang.String tran,int ch) throws Exception
      {
        // Deletes the entry's permission row for the code in the given bank. The existence check
        // ignores the bank, so when the only row belongs to another bank the delete matches
        // nothing and throws. When no row exists at all, the method returns quietly.
        RowSet rs;
        DataCtlr ctlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        String query="select * from usrgrppermissions where usrgrpcode ='"+escapeSql(tran)+"' and entryno ="+ch;
        String query2="delete from usrgrppermissions where bank ='"+escapeSql(bankCode)+"' and usrgrpcode ='"+escapeSql(tran)+"' and entryno ="+ch;
        int res=0;
        try{
          rs=ctlr.getRowSet(query);
          if(rs!=null){
            rs.beforeFirst();
            if(rs.next()){
              res=ctlr.deleteRecord(query2);
              if(res==0) throw new EJBException("Delete from UsrGrpPrms failed");
            }
          }
        }
        finally{
          query=null;
          query2=null;
          rs=null;
        }
      }
    
    // Runs report 9568 with the user code as its only string parameter and returns the rows
    // positioned on the first one; an empty result throws.
    public RowSet getUserGrpCode(String userCode)throws Exception{
      DataCtlr ctlr  = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      RowSet rowSet = null;
      Vector fields = new Vector();
      Vector values = new Vector();
      try {
        fields.addElement("string");
        values.addElement(userCode);
        rowSet=ctlr.getRowSet(9568,fields,values);
        if(!rowSet.next()){
          throw new Exception("No Record Found !");
        }
      }finally{
        ctlr = null;
        fields = null;
        values = null;
      }
      rowSet.first();
      return rowSet;
    }
    
    // Stops an action while the user still holds cash in the currency. It throws when the stored
    // CLOSINGCASH is above zero. No row, a zero balance or a negative balance all pass silently.
    public void checkClosingCash(String mProfileComp, String mProfileCurr) throws Exception{
      double closingCashBal = 0;
      RowSet rset;
      String query ="SELECT * FROM USERCURRENCY WHERE USERCODE='"+escapeSql(mProfileComp)+"' AND CURRENCYCODE='"+escapeSql(mProfileCurr)+"'";
      DataCtlr ctrlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      try{
        rset=ctrlr.getRowSet(query);
      }finally{
        ctrlr = null;
        query = null;
      }
      if((rset!=null)&&(rset.first())){
        closingCashBal = rset.getDouble("CLOSINGCASH");
        if(closingCashBal>0){
          throw new Exception("Cash exists with cashier");
        }
      }
      rset = null;
    }
    
    // Resets the user's denomination rows for a currency to the bank's current list. If the bank
    // has no denominations for the currency, the method returns before deleting, so the user's old
    // rows stay. Otherwise the old rows are deleted and one row is inserted for each denomination
    // code, in code order; for example, codes 100, 50 and 500 give three rows.
    public void getUserDenom(String mProfileBank, String mProfileComp, String mProfileCurr) throws Exception{
      String code = null;
      RowSet rset;
      DataCtlr ctlr  = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      rset = ctlr.getRowSet("SELECT DENOMINATIONCODE FROM DENOMINATIONS WHERE BANK='"+escapeSql(mProfileBank)+"' AND CURRENCYCODE='"+escapeSql(mProfileCurr)+"' ORDER BY DENOMINATIONCODE");
      
      if((rset==null) || !rset.first()){
        return ;
      }
      
      int i=0;
      rset.beforeFirst();
      String qry="";
      qry = "";
      ctlr.deleteRecord("DELETE FROM USERDENOM WHERE USERCODE='"+escapeSql(mProfileComp)+"' AND CURRENCYCODE='"+escapeSql(mProfileCurr)+"'");
      while(rset.next()){
        code = rset.getString("DENOMINATIONCODE");
        
        UserDenom userDnm = new UserDenom();
        userDnm.setUserCode(mProfileComp);
        userDnm.setCurrencyCode(mProfileCurr);
        userDnm.setDenominationCode(code);
        try
        {
          getDataMgr().insertPO(userDnm);
        } catch(SQLException sqe)
          {
            throw new DMEjbException(new ExCode("error.ins.table",new Object[]{"USERDENOM"}), sqe);
          }
      }
    }


    // Looks up the IDataMgr home at the configured server and creates a new bean on each call. A
    // RemoteException becomes remote.call.failed and a CreateException becomes no.data.ctrl;
    // unlike getMainMgr, the original exception is not attached.
    private IDataMgr getDataMgr() {

        try {
            EJBHomeCache ejbcache = new EJBHomeCache();
            IDataMgrHome datamgrhome = (IDataMgrHome) ejbcache
                    .getHome("dm.bean.common.IDataMgrHome", "IDataMgr", DMServers.SERVERIP,
                    DMServers.PORTNO, DMServers.SERVERNAME);
            return datamgrhome.create();
        } catch (RemoteException ex) {
            throw new DMEjbException(new ExCode("remote.call.failed"));
        } catch (CreateException ex) {
            throw new DMEjbException(new ExCode("no.data.ctrl"));
        }
    }

    private static String escapeQuotes(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }

    // Returns the bank's users with a given LoggedInStatus, except one. The parentbranch argument
    // is the code compared with USERCODE and left out. The cursor is left on the first row.
    public RowSet getUserCodesFor(String parentbank, String parentbranch,
            String position, String loggedinstatus) throws Exception {
        String connectionLabel = "";
        String sql = "SELECT * FROM USERMASTER WHERE PARENTBANK='" + escapeQuotes(parentbank)
                + "'" + "AND USERCODE !='" + escapeQuotes(parentbranch)
                + "'AND LOGGEDINSTATUS ='" + escapeQuotes(loggedinstatus) + "'";
        DataCtlr datactlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
                .create();
        RowSet wrset = null;
        try {
            wrset = datactlr.getRowSet(sql);

            //If result set is empty then throw an exception

            if (!wrset.next()) {
                throw new Exception("No record found");
            }
        } finally {

            datactlr = null;
        }
        wrset.first();
        
        return wrset;
    }

    // Fetches the user's row for an exact bank, code and LoggedInStatus; the auth and reject
    // methods use it to find pending rows. No match throws no.recs.in.table. Otherwise the cursor
    // sits on the first row, ready for getString calls.
    public RowSet getUserAuthCodes(String parentbank, String usercode,
            String loggedinstatus) throws Exception {
        String sql = "SELECT * FROM USERMASTER WHERE PARENTBANK='" + escapeQuotes(parentbank)
                + "'" + " AND USERCODE='" + escapeQuotes(usercode) + "'"
                + "AND LOGGEDINSTATUS ='" + escapeQuotes(loggedinstatus) + "'";
        System.out.println(sql);
        DataCtlr datactlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
                .create();
        RowSet wrset = null;
        
        try {
            wrset = datactlr.getRowSet(sql);
            if (!wrset.next()) {
                Object[] param = { "USERMASTER" };
                throw new DMEjbException(new ExCode("no.recs.in.table", param));
            }
        } finally {
           
            datactlr = null;
        }
        wrset.first();
        return wrset;
    }

    // Approves a new user left pending by addNewUser. The row is looked up with bioMetricAllowed
    // as the bank code and loggedIn as the status, and its stored bank, branch, group and role
    // flags are used for the checks that addNewUser made. The row is then moved to status N with
    // history updated, and, like the direct path of addNewUser, the user is granted the base
    // currency, denominations and permissions for their own menu tree.
    public String authAddNewUser(String userCode, String nameLong,
            String nameShort, String role, String parentBank,
            String parentBranch, String groupCode, double baseCurLimit,
            String cashier, String vault, String teller, String isMultiCurr,
            Date refDate, String isOprtOtherBranches, String isActive,
            String isLocked, String isHeadCashier, String isAllowInOpSign,
            String isAllowViewSign, String bioMetricAllowed, String loggedIn,
            String remarks) throws Exception {

        QueryByExample qbe = null;
        User po = null;
        int maxAttempts = 0;
        int passwordValidity = 0;
        RowSet rs = getUserAuthCodes(bioMetricAllowed, userCode, loggedIn);
        // getUserAuthCodes either throws or returns a rowset on its first row, so this branch runs
        // whenever the lookup succeeded.
        if (rs != null) {
            String parentbank  = rs.getString("PARENTBANK");
            String parentbranch  = rs.getString("PARENTBRANCH");
            String groupcode  = rs.getString("GROUPCODE");
            String vault1  = rs.getString("VAULT");
            String teller1  = rs.getString("TELLER");
            String cashier1  = rs.getString("CASHIER");
            String headcashier1  = rs.getString("ISHEADCASHIER");
            String loggedinstatus  = rs.getString("LOGGEDINSTATUS");
            
        java.sql.Date currentDate = refDate;
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        DataCtlr datactlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
                .create();
        RowSet wrset;
        RowSet wrs = datactlr
                .getRowSet("select notallowedpswd from pswdrestrictions where bank='"
                        + escapeQuotes(parentbank)
                        + "' and  usercode='GLOBAL' "
                        );
        wrs.beforeFirst();

        while (wrs.next()) {
            if (wrs.getString(1).equalsIgnoreCase(nameLong)) {
                throw new Exception(
                        " This Password Is Restricted At Global Level !");
            }
        }
        if (vault1.equalsIgnoreCase("Y")) {
            wrs = datactlr
                    .getRowSet("select usercode from usermaster where PARENTBANK='"
                            + escapeQuotes(parentbank)
                            + "' and PARENTBRANCH='"
                            + escapeQuotes(parentbranch)
                            + "' and VAULT='Y'");
            wrs.beforeFirst();

            if (wrs.next()) {
                throw new EJBException("Multiple Vaults cannot be added  for Bank:"
                                + parentbank
                    + "and branch=:" + parentbranch);
            }
        }
          String createdOn = formatter.format(currentDate);
          getGroupCode(userCode, parentbank);
        wrset = datactlr
                .getRowSet("select baseCurrency from branchparameters where bank='"
                        + escapeQuotes(parentbank)
                        + "' and branch='"
                        + escapeQuotes(parentbranch)+ "'");
        
        wrset.beforeFirst();
        
        if (!wrset.next()) {
            throw new EJBException("Records Not found in BranchParameters for Bank:"
                            + parentbank
                            + "and branch=:"
                    + parentbranch);
        }
        	if(!vault1.equalsIgnoreCase("Y")){
	        
	        RowSet grpset = datactlr
	                .getRowSet("select * from groupmaster where groupcode='"
	                        + escapeQuotes(groupcode) + "'");
	        
	        grpset.beforeFirst();
	        if (!grpset.next()) {
	            throw new EJBException("Groupcode" + groupcode
	                            + "does not exist.");
	        }
	        
        	}
        wrset.first();
        String bacecurrency   = wrset.getString(1);
        wrset = datactlr
                .getRowSet("select NOOFPASSWATTEMPTS,PASSWORDVALIDITY from bankparameters where bank='"
                        + escapeQuotes(parentbank)
                        + "'");
        wrset.first();
    
       maxAttempts = wrset.getInt("NOOFPASSWATTEMPTS");
       passwordValidity = wrset.getInt("PASSWORDVALIDITY");

        int month = currentDate.getMonth();
        int year = currentDate.getYear();
        int day = currentDate.getDate();

        java.util.Date prevdt = AppParams.getBranchParam(parentbank,
                parentbranch).getPreviousDay();

        // Uses the same derivation as addNewUser. For 15-Mar-2024 and a validity of 3 months,
        // date1 is 14-Jun-2022, and it is only formatted into expirydate.
        java.sql.Date date1 = new java.sql.Date(year - 2, month
                + passwordValidity, day - 1);

        java.sql.Date expdate = date1;

        SimpleDateFormat dateformat = new SimpleDateFormat(
                "hh:mm:ss a");
        String time=dateformat.format(new java.util.Date());
        StringBuffer str = new StringBuffer().append(createdOn).append(" ")
                .append(time);
        String expirydate = formatter.format(expdate);
        qbe = new QueryByExample();
        // The update selects the usermaster row by code, bank, branch and status E, so only a row
        // still pending approval is changed. It is switched to N with updatePO and its extra
        // argument true.
        po = (User) qbe.makeExamplePO(userClass==null?(userClass=loadClass("dm.persist.common.User")):userClass);
        po.setLoggedInStatus("E");
        po.setUserCode(userCode);
        po.setParentBank(parentbank);
        po.setParentBranch(parentbranch);
        User voUser=new User();
        voUser.initPrimitivesAsNull();
        voUser.setLoggedInStatus("N");
        voUser.setOfficerId(remarks);
        voUser.forceUpdate("LoggedInStatus");

        try {
            getDataMgr().updatePO(voUser, qbe, true);
        } catch (SQLException e) {
            Object[] param = { "USERMASTER" };
            throw new DMEjbException(new ExCode(
                    "error.upd.table", param), e);
        }
        // The history rows for the pending entry are given status N, the remarks as officer id,
        // and the reference date as action time.
        updateHistUserMaster(userCode, parentbank, parentbranch,remarks,
                "N", refDate);
       
                if ((cashier1.equalsIgnoreCase("Y"))
                        || (vault1.equalsIgnoreCase("Y"))
                        || (teller1.equalsIgnoreCase("Y"))
                        || (headcashier1.equalsIgnoreCase("Y"))) {
                    datactlr
                            .deleteRecord("DELETE FROM USERCURRENCY WHERE USERCODE='"
                                    + escapeQuotes(userCode)
                                    + "' AND CURRENCYCODE='"
                                    + escapeQuotes(bacecurrency) + "'");
                    UserCurrency po1 = new UserCurrency();
                    po1.setUserCode(userCode);
                    po1.setCurrencyCode(bacecurrency);
                    try {
                        getDataMgr().insertPO(po1);
                    } catch (SQLException e) {
                        Object[] param = { "USERCURRENCY" };
                        throw new DMEjbException(new ExCode(
                                "error.ins.table", param), e);
                    }
                    getUserDenom(parentbank, userCode, bacecurrency);
                    po1 = null;
                }
        
        wrset = datactlr.getRowSet("select childentry from menustructure where menucode='" + escapeQuotes(userCode) +"'");
        
        if(wrset!=null && wrset.next())
        {
        	wrset.beforeFirst();
            while(wrset.next()){
                    
                int childentry =wrset.getInt(1);
                
                datactlr.addNewRecord("insert into usrgrppermissions values('" + escapeQuotes(parentbank) + "','" + escapeQuotes(userCode) + "'," + childentry + ",'Y')");            
            }
                
        }
        
            }
        return "user authorize successfully";
    }

    // Copies the given user's record into HISTUSERMASTER under a new serial number.
    private void archiveUser(User user) throws RemoteException {
        // Every call adds a row under a new serial number from the sequence, so history grows with
        // each archived state rather than replacing an earlier one. The officer id is copied only
        // when it is set and not empty; reinsertUser copies it unconditionally.
        HistUserMaster histUser = new HistUserMaster();

        long srlNoSeqNo = getSrlNoSeqNo();

        histUser.setUserCode(user.getUserCode());
        histUser.setPassword(user.getPassword());
        histUser.setNameLong(user.getNameLong());
        histUser.setNameShort(user.getNameShort());
        histUser.setParentBank(user.getParentBank());
        histUser.setParentBranch(user.getParentBranch());
        histUser.setGroupCode(user.getGroupCode());
        histUser.setActive(user.getActive());
        histUser.setIsSystemLocked(user.isSystemLocked());
        histUser.setIsVault(user.isVault());
        histUser.setIsTeller(user.isTeller());
        histUser.setIsCashier(user.isCashier());
        histUser.setIsMultiCurrency(user.isMultiCurrency());
        histUser.setIsOprtOtherBranches(user.isOprtOtherBranches());
        histUser.setBaseCurrency(user.getBaseCurrency());
        histUser.setBaseCurrencyLimit(user.getBaseCurrencyLimit());
        histUser.setOpeningCash(user.getOpeningCash());
        histUser.setTotalWithdrawals(user.getTotalWithdrawals());
        histUser.setTotalDeposits(user.getTotalDeposits());
        histUser.setClosingCash(user.getClosingCash());
        histUser.setIsDba(user.isDba());
        histUser.setIsSuperDba(user.isSuperDba());
        histUser.setActionUser(user.getActionUser());
        histUser.setActionDate(user.getActionDate());
        histUser.setActionTime(user.getActionTime());
        histUser.setLoggedInStatus(user.getLoggedInStatus());
        histUser.setEnabled(user.getEnabled());
        histUser.setMachineId(user.getMachineId());
        histUser.setIsAllowMultiLogin(user.isAllowMultiLogin());
        histUser.setNumPasswordAttempts(user.getNumPasswordAttempts());
        histUser.setPasswordExpiryDate(user.getPasswordExpiryDate());
        histUser.setIsHeadCashier(user.isHeadCashier());
        histUser.setIsSpecialDateTrans(user.isSpecialDateTrans());
        histUser.setIsAllowViewSign(user.isAllowViewSign());
        histUser.setIsAllowInOpSign(user.isAllowInOpSign());
        histUser.setFromIp(user.getFromIp());
        histUser.setToIp(user.getToIp());
        histUser.setLocale(user.getLocale());
        histUser.setUsrBiometricAllow(user.getUsrBiometricAllow());
        histUser.setOperatorId(user.getOperatorId());
        histUser.setSerialNo(srlNoSeqNo);
        if (user.getOfficerId() != null
                && !user.getOfficerId().equalsIgnoreCase("")) {
            histUser.setOfficerId(user.getOfficerId());
        }
        histUser.forceUpdate("isAllowInOpSign");
        histUser.forceUpdate("isAllowViewSign");
        histUser.forceUpdate("isVault");
        histUser.forceUpdate("isTeller");
        histUser.forceUpdate("isCashier");
        histUser.forceUpdate("isMultiCurrency");
        histUser.forceUpdate("isOprtOtherBranches");
        histUser.forceUpdate("isDba");
        histUser.forceUpdate("isSuperDba");
        histUser.forceUpdate("isHeadCashier");
        histUser.forceUpdate("isSystemLocked");
        histUser.forceUpdate("isSpecialDateTrans");
        try {
            getDataMgr().insertPO(histUser);
        } catch (SQLException e) {
            Object[] param = { "HISTUSERMASTER" };
            throw new DMEjbException(new ExCode("error.ins.table", param), e);
        }

    }

    // Takes the next value of the HISTUSERMASTERSRLNOSEQ sequence through a query on DUAL, a form
    // that depends on Oracle syntax. Each call uses up one value, even when the insert that
    // follows fails.
    public long getSrlNoSeqNo() throws RemoteException {
        long srlNo = 0;
        String sql = "SELECT HISTUSERMASTERSRLNOSEQ.NEXTVAL SRLNO FROM DUAL";
        RowSet rs = null;
        try {
            rs = getDataMgr().getRowSet(sql, null);
            rs.first();
            srlNo = rs.getLong("SRLNO");
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table"));
        }
        return srlNo;
    }

    // Updates the history rows of the user that are still pending, meaning status E together with
    // the OfficerId restriction in the example. Each matched row gets the given status, the
    // remarks as officer id and the date as action time. authAddNewUser passes N and
    // authRejectNewUser passes D.
    public void updateHistUserMaster(String userCode, String parentBank,
            String parentBranch, String remarks, String loggedInStatus,
            Date date) throws RemoteException {

        QueryByExample q = new QueryByExample();
        HistUserMaster po = (HistUserMaster) q.makeExamplePO(histUserMasterClass==null?(histUserMasterClass=loadClass("dm.persist.common.HistUserMaster")):histUserMasterClass);
        po.setLoggedInStatus("E");
        po.setUserCode(userCode);
        po.setParentBank(parentBank);
        po.setParentBranch(parentBranch);
        q.addRestriction("OfficerId", 10);
        HistUserMaster histUser = new HistUserMaster();
        histUser.initPrimitivesAsNull();
        histUser.setLoggedInStatus(loggedInStatus);
        histUser.setOfficerId(remarks);
        histUser.setActionTime(DateUtil.getTimestamp(date));
        histUser.forceUpdate("LoggedInStatus");
        histUser.forceUpdate("OfficerId");
        histUser.forceUpdate("ActionTime");

        try {
            getDataMgr().updatePO(histUser, q, true);
        } catch (SQLException e) {
            Object[] param = { "HISTUSERMASTER" };
            throw new DMEjbException(new ExCode("error.upd.table", param), e);
        }

    }

    // Rejects a new user left pending. The row is found in the same way as in authAddNewUser and
    // the same checks are repeated. The usermaster row is then deleted, and the history rows still
    // pending are given status D.
    public String authRejectNewUser(String userCode, String nameLong,
            String nameShort, String role, String parentBank,
            String parentBranch, String groupCode, double baseCurLimit,
            String cashier, String vault, String teller, String isMultiCurr,
            Date refDate, String isOprtOtherBranches, String isActive,
            String isLocked, String isHeadCashier, String isAllowInOpSign,
            String isAllowViewSign, String bioMetricAllowed, String loggedIn,
            String remarks) throws Exception {
        RowSet rs = getUserAuthCodes(bioMetricAllowed, userCode, loggedIn);
        if (rs != null) {
            String parentbank  = rs.getString("PARENTBANK");
            String parentbranch  = rs.getString("PARENTBRANCH");
            String groupcode  = rs.getString("GROUPCODE");
            String vault1  = rs.getString("VAULT");
            String teller1  = rs.getString("TELLER");
            String cashier1  = rs.getString("CASHIER");
            String headcashier1  = rs.getString("ISHEADCASHIER");
            String loggedinstatus  = rs.getString("LOGGEDINSTATUS");

        java.sql.Date currentDate = refDate;
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        DataCtlr datactlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
                .create();
        RowSet wrset;
        RowSet wrs = datactlr
                .getRowSet("select notallowedpswd from pswdrestrictions where bank='"
                        + escapeQuotes(parentbank)
                        + "' and  usercode='GLOBAL' ");
        wrs.beforeFirst();

        while (wrs.next()) {
            if (wrs.getString(1).equalsIgnoreCase(nameLong)) {
                throw new Exception(
                        " This Password Is Restricted At Global Level !");
            }
        }
        if (vault1.equalsIgnoreCase("Y")) {
            wrs = datactlr
                    .getRowSet("select usercode from usermaster where PARENTBANK='"
                            + escapeQuotes(parentbank)
                            + "' and PARENTBRANCH='"
                            + escapeQuotes(parentbranch)
                            + "' and VAULT='Y'");
            wrs.beforeFirst();

            if (wrs.next()) {
                throw new EJBException("Multiple Vaults cannot be added  for Bank:"
                                + parentbank
                        + "and branch=:" + parentbranch);
            }
        }

        String createdOn = formatter.format(currentDate);
        getGroupCode(userCode, parentbank);
        wrset = datactlr
                .getRowSet("select baseCurrency from branchparameters where bank='"
                        + escapeQuotes(parentbank)
                        + "' and branch='"
                        + escapeQuotes(parentbranch)+ "'");
        
        wrset.beforeFirst();
        
        if (!wrset.next()) {
            throw new EJBException("Records Not found in BranchParameters for Bank:"
                            + parentbank
                            + "and branch=:"
                    + parentbranch);
        }
		if(!vault1.equalsIgnoreCase("Y")){
			
	        RowSet grpset = datactlr
	                .getRowSet("select * from groupmaster where groupcode='"
	                        + escapeQuotes(groupcode) + "'");
	        
	        grpset.beforeFirst();
	        if (!grpset.next()) {
	            throw new EJBException("Groupcode" + groupcode
	                            + "does not exist.");
	        }
		}
       
        wrset.first();
        String bacecurrency = wrset.getString(1);
       
        // The plain deleteUser removes the usermaster row by exact bank and code, without
        // archiving; the history update that follows keeps the rejection on record.
        deleteUser(parentbank, userCode);
        updateHistUserMaster(userCode, parentbank, parentbranch, remarks,"D", refDate);
        
            }
        
        return "user Reject Successfully";
    
    }
    
    // Approves a change left pending by addNewUserMod. The stored row's group replaces the
    // groupCode argument. The pending row (status M) is switched to N, the history rows are
    // updated through updateHistModi with M, and the permissions for the user's own tree are
    // granted again.
    public String authModifyUser(String userCode, String nameLong,
            String nameShort, String role, String parentBank,
            String parentBranch, String groupCode, double baseCurLimit,
            String cashier, String vault, String teller, String isMultiCurr,
            Date refDate, String isOprtOtherBranches, String isActive,
            String isLocked, String isHeadCashier, String isAllowInOpSign,
            String isAllowViewSign, String bioMetricAllowed, String loggedIn,
            String remarks) throws Exception
            {
        
        QueryByExample qbe = null;
        User po = null;
        int month=0;
        int year=0; 
        int day=0;
        int maxAttempts=0;
        int passwordValidity=0;
        RowSet rs = getUserAuthCodes(bioMetricAllowed, userCode, loggedIn);
        if (rs != null) {
            String parentbank  = rs.getString("PARENTBANK");
            String parentbranch  = rs.getString("PARENTBRANCH");
            String grpcode  = rs.getString("GROUPCODE");
            String vault1  = rs.getString("VAULT");
            String teller1  = rs.getString("TELLER");
            String cashier1  = rs.getString("CASHIER");
            String headcashier1  = rs.getString("ISHEADCASHIER");
            String loggedinstatus  = rs.getString("LOGGEDINSTATUS");
            groupCode = grpcode;
        java.sql.Date currentDate = refDate;
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        DataCtlr datactlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
                .create();
        
        try {
            if (vault1.equalsIgnoreCase("Y")) {
            	RowSet wrs = datactlr
                        .getRowSet("select usercode from usermaster where PARENTBANK='"
                                + escapeQuotes(parentbank)
                                + "' and PARENTBRANCH='"
                                + escapeQuotes(parentbranch)
                                + "' and VAULT='Y'");
                wrs.beforeFirst();

                if (wrs.next()) {
                    throw new EJBException("Multiple Vaults cannot be added  for Bank:"
                                    + parentbank
                            + "and branch=:" + parentbranch);
                }
            }

            String createdOn = formatter.format(currentDate);
            getGroupCode(userCode, parentbank);
            RowSet wrset = datactlr
                    .getRowSet("select baseCurrency from branchparameters where bank='"
                            + escapeQuotes(parentbank)
                            + "' and branch='"
                            + escapeQuotes(parentbranch)+ "'");
            
            wrset.beforeFirst();
            
            if (!wrset.next()) {
                throw new EJBException("Records Not found in BranchParameters for Bank:"
                                + parentbank
                                + "and branch=:"
                        + parentbranch);
            }
			if(!vault1.equalsIgnoreCase("Y")){
			
    	        RowSet grpset = datactlr
    	                .getRowSet("select * from groupmaster where groupcode='"
    	                        + escapeQuotes(groupCode) + "'");

    	        grpset.beforeFirst();
    	        if (!grpset.next()) {
    	            throw new EJBException("Groupcode" + groupCode
    	                            + "does not exist.");
    	        }
			}
           
            wrset.first();
            String bacecurrency = wrset.getString(1);
            wrset = datactlr
                    .getRowSet("select NOOFPASSWATTEMPTS,PASSWORDVALIDITY  from bankparameters where bank='"
                            + escapeQuotes(parentbank)
                            + "'");
            wrset.first();
      
           maxAttempts = wrset.getInt("NOOFPASSWATTEMPTS");
           passwordValidity = wrset.getInt("PASSWORDVALIDITY");

            month = currentDate.getMonth();
            year = currentDate.getYear();
            day = currentDate.getDate();

            // For 15-Mar-2024 and a validity of 3 months, this gives new Date(124, 5, 15), which
            // is 15-Jun-2024. It is only formatted into expirydate.
            java.sql.Date date2 = new java.sql.Date(year, month+passwordValidity, day);
          
            java.sql.Date expdate = date2;
            
            SimpleDateFormat dateformat = new SimpleDateFormat("hh:mm:ss a");
            String time=dateformat.format(new java.util.Date());
            
            StringBuffer str = new StringBuffer().append(createdOn).append(" ")
                    .append(time);
          
            String expirydate = formatter.format(expdate);
            
           qbe= new QueryByExample();
           // The update matches the row by code, bank, branch and status M, so only a change still
           // waiting for approval is made active.
           po = (User) qbe.makeExamplePO(userClass==null?(userClass=loadClass("dm.persist.common.User")):userClass);
           po.setLoggedInStatus("M");
                    
           po.setUserCode(userCode);
           po.setParentBank(parentbank);
           po.setParentBranch(parentbranch);
         
        User voUser=new User();
        voUser.initPrimitivesAsNull();
        voUser.setLoggedInStatus("N");
        voUser.setOfficerId(remarks);
        voUser.forceUpdate("LoggedInStatus");

        try {
            getDataMgr().updatePO(voUser, qbe, true);
        } catch (SQLException e) {
            Object[] param = { "USERMASTER" };
            throw new DMEjbException(new ExCode(
                    "error.upd.table", param), e);
        }
            updateHistModi(userCode, parentbank, parentbranch,remarks,
                    "M", refDate);			
                    if ((cashier1.equalsIgnoreCase("N"))
                            && (headcashier1.equalsIgnoreCase("N"))
                            && (teller1.equalsIgnoreCase("N"))
                            && (vault1.equalsIgnoreCase("N"))
                            && ((vault1.equalsIgnoreCase("Y"))
                                    || (teller1.equalsIgnoreCase("Y"))
                                    || (parentBank.equalsIgnoreCase("Y")) || (headcashier1
                                    .equalsIgnoreCase("Y")))) {
                        datactlr
                                .deleteRecord("DELETE FROM USERCURRENCY WHERE USERCODE='"
                                        + escapeQuotes(userCode)
                                        + "' AND CURRENCYCODE='"
                                        + escapeQuotes(bacecurrency) + "'");
                        UserCurrency po1 = new UserCurrency();
                        po1.setUserCode(userCode);
                        po1.setCurrencyCode(bacecurrency);
                        try {
                            getDataMgr().insertPO(po1);
                        } catch (SQLException e) {
                            Object[] param = { "USERCURRENCY" };
                            throw new DMEjbException(new ExCode(
                                    "error.ins.table", param), e);
                        }
                        getUserDenom(parentbank, userCode, bacecurrency);
                        po1 = null;
                    }
                                    
            RowSet wrset1 = datactlr.getRowSet("select childentry from menustructure where menucode='" + escapeQuotes(userCode) +"'");
            
            if(wrset1!=null && wrset1.next())
            {
				wrset1.beforeFirst();
                while(wrset1.next()){
                        
                    int childentry =wrset1.getInt(1);
                    datactlr.addNewRecord("insert into usrgrppermissions values('" + escapeQuotes(parentbank) + "','" + escapeQuotes(userCode) + "'," + childentry + ",'Y')");            
                }
                    
            }

        } finally {

            datactlr = null;
        }
        
            }
            return "user authorize successfully";

    }


	// Rejects a change left pending and restores the previous version. The row is looked up with
	// bankCode and with branchCode as the status. After the same checks as the other auth methods,
	// the pending row is deleted. The latest active history row is then read back and inserted
	// again through reinsertUser, and the history is updated with status M. If no history row
	// exists, the exception comes after the delete, and the user has no usermaster row.
	public String rejectModifyUser(String userCode, String password,
			String nameLong, String nameShort, String userGroup,
			String userBank, String userBranch, double baseCurrencyLimit,
			String baseCurrency, String vaultFlag, String tellerFlag,
			String cashierFlag, Date actionDate, String headCashierFlag,
			String multiCurrencyFlag, String otherBranchesFlag,
			String dbaFlag, String superDbaFlag, String machineId,
			String bankCode, String branchCode, String officerId)
			throws Exception {
		RowSet rsForOfficerId = getUserAuthCodes(bankCode, userCode,
				branchCode);
		if (rsForOfficerId != null) {
			String parentBank = rsForOfficerId.getString("PARENTBANK");
			String parentBranch = rsForOfficerId.getString("PARENTBRANCH");
			String groupCode = rsForOfficerId.getString("GROUPCODE");
			String isVault = rsForOfficerId.getString("VAULT");
			rsForOfficerId.getString("TELLER");
			rsForOfficerId.getString("CASHIER");
			rsForOfficerId.getString("ISHEADCASHIER");
			rsForOfficerId.getString("LOGGEDINSTATUS");
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
			DataCtlr dtCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
					.create();
			// Passwords restricted for every user of the bank
			RowSet rsRestricted = dtCtlr
					.getRowSet("select notallowedpswd from pswdrestrictions where bank='"
							+ escapeSql(parentBank) + "' and  usercode='GLOBAL' ");
			rsRestricted.beforeFirst();
			while (rsRestricted.next()) {
				if (rsRestricted.getString(1).equalsIgnoreCase(password))
					throw new Exception(
							" This Password Is Restricted At Global Level !");
			}
			if (isVault.equalsIgnoreCase("Y")) {
				RowSet rsVault = dtCtlr
						.getRowSet("select usercode from usermaster where PARENTBANK='"
								+ escapeSql(parentBank) + "' and PARENTBRANCH='"
								+ escapeSql(parentBranch) + "' and VAULT='Y'");
				rsVault.beforeFirst();
				if (rsVault.next())
					throw new EJBException(
							"Multiple Vaults cannot be added  for Bank:"
									+ parentBank + "and branch=:" + parentBranch);
			}
			dateFormat.format(actionDate);
			getGroupCode(userCode, parentBank);
			RowSet rsBranch = dtCtlr
					.getRowSet("select baseCurrency from branchparameters where bank='"
							+ escapeSql(parentBank) + "' and branch='"
							+ escapeSql(parentBranch) + "'");
			rsBranch.beforeFirst();
			if (!rsBranch.next())
				throw new EJBException(
						"Records Not found in BranchParameters for Bank:"
								+ parentBank + "and branch=:" + parentBranch);
			if (!isVault.equalsIgnoreCase("Y")) {
				RowSet rsGroup = dtCtlr
						.getRowSet("select * from groupmaster where groupcode='"
								+ escapeSql(groupCode) + "'");
				rsGroup.beforeFirst();
				if (!rsGroup.next())
					throw new EJBException("Groupcode" + groupCode
							+ "does not exist.");
			}
			rsBranch.first();
			rsBranch.getString(1);
			deleteUser(parentBank, userCode);
			// getHistusermaster returns the history rows with status N and officer and operator
			// ids set, at the latest action time. Several rows sharing that time are all returned,
			// and the loop keeps the last one.
			RowSet rsHist = getHistusermaster(parentBank, userCode,
					parentBranch, "N");
			if (rsHist == null || !rsHist.first()) {
				Object[] args = {"HISTUSERMASTER"};
				throw new DMEjbException(new ExCode("error.ins.table", args));
			}
			rsHist.last();
			User user = new User();
			rsHist.beforeFirst();
			// The last history row wins
			while (rsHist.next()) {
				user = new User(rsHist);
			}
			rsHist.close();
			reinsertUser(user);
			updateHistUserMaster(userCode, parentBank, parentBranch,
					officerId, "M", actionDate);
		}
		return "User Reject Successfully";
	}

	// Runs a query with placeholders. The eight arguments fill the four placeholders of the outer
	// query and the four of the subquery that finds MAX(actiontime). Their order must follow the
	// placeholders exactly.
	public RowSet getHistusermaster(String parentBank, String userCode,
			String parentBranch, String loggedInStatus) throws Exception {
		try {
			Object[] args = {userCode, parentBank, parentBranch,
					loggedInStatus, userCode, parentBank, parentBranch,
					loggedInStatus};
			return getDataMgr()
					.getRowSet(
							"SELECT * FROM histusermaster WHERE usercode = ? AND parentbank = ? AND parentbranch = ? AND loggedinstatus = ? AND officerid IS NOT NULL AND operatorid IS NOT NULL AND actiontime = (SELECT MAX (actiontime) FROM histusermaster WHERE usercode = ? AND parentbank = ? AND parentbranch = ? AND loggedinstatus = ? AND officerid IS NOT NULL AND operatorid IS NOT NULL)",
							args);
		} catch (SQLException e) {
			Object[] args = {"HISTUSERMASTER"};
			throw new DMEjbException(new ExCode("error.ins.table", args));
		}
	}

	// Inserts a copy of the given user into the user master
	private void reinsertUser(User user) throws RemoteException {
		// Copies every field of the user into a new User and inserts it, including the officer id
		// even when it is null. The row therefore comes back with the status and ids it had in
		// history.
		User newUser = new User();
		newUser.setUserCode(user.getUserCode());
		newUser.setPassword(user.getPassword());
		newUser.setNameLong(user.getNameLong());
		newUser.setNameShort(user.getNameShort());
		newUser.setParentBank(user.getParentBank());
		newUser.setParentBranch(user.getParentBranch());
		newUser.setGroupCode(user.getGroupCode());
		newUser.setActive(user.getActive());
		newUser.setIsSystemLocked(user.isSystemLocked());
		newUser.setIsVault(user.isVault());
		newUser.setIsTeller(user.isTeller());
		newUser.setIsCashier(user.isCashier());
		newUser.setIsMultiCurrency(user.isMultiCurrency());
		newUser.setIsOprtOtherBranches(user.isOprtOtherBranches());
		newUser.setBaseCurrency(user.getBaseCurrency());
		newUser.setBaseCurrencyLimit(user.getBaseCurrencyLimit());
		newUser.setOpeningCash(user.getOpeningCash());
		newUser.setTotalWithdrawals(user.getTotalWithdrawals());
		newUser.setTotalDeposits(user.getTotalDeposits());
		newUser.setClosingCash(user.getClosingCash());
		newUser.setIsDba(user.isDba());
		newUser.setIsSuperDba(user.isSuperDba());
		newUser.setActionUser(user.getActionUser());
		newUser.setActionDate(user.getActionDate());
		newUser.setActionTime(user.getActionTime());
		newUser.setLoggedInStatus(user.getLoggedInStatus());
		newUser.setEnabled(user.getEnabled());
		newUser.setMachineId(user.getMachineId());
		newUser.setIsAllowMultiLogin(user.isAllowMultiLogin());
		newUser.setNumPasswordAttempts(user.getNumPasswordAttempts());
		newUser.setPasswordExpiryDate(user.getPasswordExpiryDate());
		newUser.setIsHeadCashier(user.isHeadCashier());
		newUser.setIsSpecialDateTrans(user.isSpecialDateTrans());
		newUser.setIsAllowViewSign(user.isAllowViewSign());
		newUser.setIsAllowInOpSign(user.isAllowInOpSign());
		newUser.setFromIp(user.getFromIp());
		newUser.setToIp(user.getToIp());
		newUser.setLocale(user.getLocale());
		newUser.setUsrBiometricAllow(user.getUsrBiometricAllow());
		newUser.setOperatorId(user.getOperatorId());
		newUser.setOfficerId(user.getOfficerId());
		newUser.forceUpdate("isAllowInOpSign");
		newUser.forceUpdate("isAllowViewSign");
		newUser.forceUpdate("isVault");
		newUser.forceUpdate("isTeller");
		newUser.forceUpdate("isCashier");
		newUser.forceUpdate("isMultiCurrency");
		newUser.forceUpdate("isOprtOtherBranches");
		newUser.forceUpdate("isDba");
		newUser.forceUpdate("isSuperDba");
		newUser.forceUpdate("isHeadCashier");
		newUser.forceUpdate("isSystemLocked");
		newUser.forceUpdate("isSpecialDateTrans");
		try {
			getDataMgr().insertPO(newUser);
		} catch (SQLException e) {
			Object[] args = {"USERMASTER"};
			throw new DMEjbException(new ExCode("error.ins.table", args), e);
		}
	}

	// Updates the user's history rows that already have the given status and pass the OfficerId
	// restriction. Each matched row gets the new officer id and action time, and keeps the same
	// status. For example, authDeletionUser passes D, which matches rows already in D.
	public void updateHistModi(String userCode, String parentBank,
			String parentBranch, String officerId, String loggedInStatus,
			Date actionDate) throws RemoteException {
		QueryByExample queryExample = new QueryByExample();
		HistUserMaster histUserMaster = (HistUserMaster) queryExample
				.makeExamplePO(histUserMasterClass == null
						? (histUserMasterClass = loadClass("dm.persist.common.HistUserMaster"))
						: histUserMasterClass);
		histUserMaster.setLoggedInStatus(loggedInStatus);
		histUserMaster.setUserCode(userCode);
		histUserMaster.setParentBank(parentBank);
		histUserMaster.setParentBranch(parentBranch);
		queryExample.addRestriction("OfficerId", 10);
		HistUserMaster newPO = new HistUserMaster();
		newPO.initPrimitivesAsNull();
		newPO.setLoggedInStatus(loggedInStatus);
		newPO.setOfficerId(officerId);
		newPO.setActionTime(DateUtil.getTimestamp(actionDate));
		newPO.forceUpdate("LoggedInStatus");
		newPO.forceUpdate("OfficerId");
		newPO.forceUpdate("ActionTime");
		try {
			getDataMgr().updatePO(newPO, queryExample, true);
		} catch (SQLException e) {
			Object[] args = {"HISTUSERMASTER"};
			throw new DMEjbException(new ExCode("error.upd.table", args), e);
		}
	}

	// Marks a vault or teller for deletion instead of deleting it; for other users the method does
	// nothing. The user must exist and not be logged in. A history copy is written with status D,
	// no officer id and the operator, and the active row is then switched from N to D to wait for
	// authDeletionUser or rejectDeleteUser.
	public void deleteEntryUser(String userCode, String isTeller,
			String isVault, String parentBank, String operatorId)
			throws Exception {
		DataCtlr dtctlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
				.create();
		if (isVault.equalsIgnoreCase("Y") || isTeller.equalsIgnoreCase("Y")) {
			String query = "select LoggedInStatus,PARENTBRANCH from usermaster where upper(usercode)=upper('"
					+ escapeSql(userCode) + "')";
			RowSet rs = dtctlr.getRowSet(query);
			if (!rs.next())
				throw new Exception("User With Name" + userCode
						+ "Does Not Exist");
			rs.first();
			String loggedInStatus = rs.getString("LoggedInStatus");
			String parentBranch = rs.getString("PARENTBRANCH");
			if (loggedInStatus.equalsIgnoreCase("L")) // User Logged In
				throw new Exception("User" + userCode
						+ "is currently logged In");
			QueryByExample qbePO = new QueryByExample();
			User user = (User) qbePO.makeExamplePO(userClass == null
					? (userClass = loadClass("dm.persist.common.User"))
					: userClass);
			user.setUserCode(userCode);
			user.setLoggedInStatus("N");
			User po;
			try {
				// The user is fetched by exact code with status N; the earlier existence check
				// ignores case, so the two lookups can differ for mixed-case codes.
				po = (User) getDataMgr().getPO(qbePO);
			} catch (SQLException e) {
				Object[] args = {"USERMASTER"};
				throw new DMEjbException(
						new ExCode("error.fetch.table", args), e);
			}
			po.setOfficerId(null);
			po.setOperatorId(operatorId);
			po.setLoggedInStatus("D");
			archiveUser(po);
			QueryByExample qbeNew = new QueryByExample();
			User userNew = (User) qbeNew.makeExamplePO(userClass == null
					? (userClass = loadClass("dm.persist.common.User"))
					: userClass);
			userNew.setLoggedInStatus("N");
			userNew.setUserCode(userCode);
			userNew.setParentBank(parentBank);
			userNew.setParentBranch(parentBranch);
			User newPO = new User();
			newPO.initPrimitivesAsNull();
			newPO.setLoggedInStatus("D");
			newPO.forceUpdate("LoggedInStatus");
			try {
				getDataMgr().updatePO(newPO, qbeNew, true);
			} catch (SQLException e) {
				Object[] args = {"USERMASTER"};
				throw new DMEjbException(new ExCode("error.upd.table", args), e);
			}
		}
	}

	// Carries out a deletion left pending. The row is looked up with branchCode as the status (D
	// for rows marked by deleteEntryUser), and the caller must be a dba or superdba. The row is
	// deleted, the history rows in D get the officer id and time, and the user's permission, menu
	// master and menu structure rows are removed.
	public String authDeletionUser(String userCode, Date actionDate,
			String actionUser, String bankCode, String branchCode,
			String officerId, String isDba, String isSuperDba)
			throws Exception {
		RowSet rsForOfficerId = getUserAuthCodes(bankCode, userCode,
				branchCode);
		if (rsForOfficerId != null) {
			String parentBank = rsForOfficerId.getString("PARENTBANK");
			String parentBranch = rsForOfficerId.getString("PARENTBRANCH");
			rsForOfficerId.getString("GROUPCODE");
			rsForOfficerId.getString("VAULT");
			rsForOfficerId.getString("TELLER");
			rsForOfficerId.getString("CASHIER");
			rsForOfficerId.getString("ISHEADCASHIER");
			rsForOfficerId.getString("LOGGEDINSTATUS");
			rsForOfficerId.getString("CASHIER");
			rsForOfficerId.getString("ISHEADCASHIER");
			rsForOfficerId.getString("TELLER");
			rsForOfficerId.getString("VAULT");
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
			DataCtlr dtctlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
					.create();
			// The authorisation check runs only after the lookup, so an unknown user fails with
			// no.recs.in.table even for a caller who is not authorised.
			if (!isDba.equalsIgnoreCase("Y") && !isSuperDba.equalsIgnoreCase("Y"))
				throw new EJBException("user " + userCode
						+ " not authorised To delete");
			deleteUser(parentBank, userCode);
			updateHistModi(userCode, parentBank, parentBranch, officerId,
					"D", actionDate);
			String permissionsQuery = "delete from usrgrppermissions where upper(usrgrpcode)=upper('"
					+ escapeSql(userCode) + "') and bank='"
					+ escapeSql(parentBank) + "'";
			System.out.println(permissionsQuery);
			dtctlr.deleteRecord(permissionsQuery);
			String menuMasterQuery = "delete from menuMaster where upper(menucode)=upper('"
					+ escapeSql(userCode) + "')";
			System.out.println(menuMasterQuery);
			dtctlr.deleteRecord(menuMasterQuery);
			String menuStructureQuery = "delete from menustructure where upper(menucode)=upper('"
					+ escapeSql(userCode) + "')";
			System.out.println(menuStructureQuery);
			dtctlr.deleteRecord(menuStructureQuery);
		}
		return "user authorize successfully";
	}

	// Returns the bank's users with the given LoggedInStatus, for example the pending E, M or D
	// rows that wait for approval. The cursor is left on the first row; an empty list throws.
	public RowSet popUserCodes(String parentBank, String loggedInStatus)
			throws Exception {
		String query = "SELECT * FROM USERMASTER" + " WHERE PARENTBANK='"
				+ escapeSql(parentBank) + "'" + "AND LOGGEDINSTATUS ='"
				+ escapeSql(loggedInStatus) + "'";
		System.out.println(query);
		DataCtlr dtCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
				.create();
		RowSet rs = null;
		try {
			rs = dtCtlr.getRowSet(query);
			if (!rs.next())
				throw new Exception("No record found");
		} finally {
			dtCtlr = null;
		}
		rs.first();
		return rs;
	}

	// Rejects a deletion left pending. The row found by bank, code and branchCode as the status is
	// switched from D back to N, and the history rows in D get userCodeForRestriction as the
	// officer id and the action date. Both updates select the rows by status D, so the call only
	// affects a deletion still waiting.
	public String rejectDeleteUser(String userCode, String actionUser,
			Date actionDate, String bankCode, String branchCode,
			String userCodeForRestriction) throws Exception {
		RowSet rsForOfficerId = getUserAuthCodes(bankCode, userCode,
				branchCode);
		if (rsForOfficerId != null) {
			String parentBank = rsForOfficerId.getString("PARENTBANK");
			String parentBranch = rsForOfficerId.getString("PARENTBRANCH");
			String groupCode = rsForOfficerId.getString("GROUPCODE");
			String isVault = rsForOfficerId.getString("VAULT");
			String isTeller = rsForOfficerId.getString("TELLER");
			String isCashier = rsForOfficerId.getString("CASHIER");
			String isHeadCashier = rsForOfficerId.getString("ISHEADCASHIER");
			String loggedInStatus = rsForOfficerId.getString("LOGGEDINSTATUS");
			User user = null;
			QueryByExample queryExample = new QueryByExample();
			user = (User) queryExample.makeExamplePO(userClass == null
					? (userClass = loadClass("dm.persist.common.User"))
					: userClass);
			user.setLoggedInStatus("D");
			user.setUserCode(userCode);
			user.setParentBank(parentBank);
			user.setParentBranch(parentBranch);
			User newPO = new User();
			newPO.initPrimitivesAsNull();
			newPO.setLoggedInStatus("N");
			newPO.setOfficerId(userCodeForRestriction);
			newPO.forceUpdate("LoggedInStatus");
			try {
				getDataMgr().updatePO(newPO, queryExample, true);
			} catch (SQLException e) {
				Object[] args = {"USERMASTER"};
				throw new DMEjbException(new ExCode("error.upd.table", args), e);
			}
			updateHistModi(userCode, parentBank, parentBranch,
					userCodeForRestriction, "D", actionDate);
		}
		return "user Reject Successfully";
	}

	// Looks up the IMainMgr home at the configured server and creates a new bean. Both failures
	// are wrapped in a DMEjbException with the original cause attached.
	public IMainMgr getMainMgr() {
		try {
			return ((IMainMgrHome) new EJBHomeCache().getHome(
					"dm.bean.common.IMainMgrHome", "IMainMgr",
					DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME))
					.create();
		} catch (RemoteException e) {
			throw new DMEjbException(new ExCode("remote.call.failed"), e);
		} catch (CreateException e) {
			throw new DMEjbException(new ExCode("home.create.failed"), e);
		}
	}

	// Asks IMainMgr whether the acting user may approve this user's pending change. It passes the
	// branch's setting on whether the creator and the authoriser may be the same, the branch's
	// current day, the user's status, the bank, the acting user code and the fixed code 79. Any
	// refusal comes from validateMakerChecker.
	public void canSameUserAuthUser(String bank, String userCode,
			String loggedinstatus, String branch, String actionuserCode)
			throws RemoteException {
		boolean allowSameOperatorAuthoriser = AppParams.getBranchParam(bank,
				branch).areCreatorAuthoriserSame();
		MakerCheckerInfo mCInfo = new MakerCheckerInfo();
		Date currentDay = AppParams.getBranchParam(bank, branch)
				.getCurrentDay();
		mCInfo.setUserCode(userCode);
		mCInfo.setActionDate(currentDay);
		mCInfo.setLoggedInStatus(loggedinstatus);
		mCInfo.setBankCode(bank);
		mCInfo.setUpdateUsercode(actionuserCode);
		getMainMgr().validateMakerChecker(allowSameOperatorAuthoriser, 79,
				mCInfo);
	}

	// Loads a class by name through Class.forName. A missing class is turned into
	// NoClassDefFoundError, which is an Error, so the catch (Exception) blocks in callers do not
	// catch it.
	public static Class loadClass(String className) {
		Class tempClass = null;
		try {
			tempClass = Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
		return tempClass;
	}

}
