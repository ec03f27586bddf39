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

import sun.misc.BASE64Encoder;

public class MenuSysCtlrEJB implements SessionBean {
    public static Class userClass;

    public static Class histUserMasterClass;

    public void ejbCreate() throws RemoteException, CreateException,
            Exception {}

    public void ejbRemove() {}

    public void ejbActivate() {}

    public void ejbPassivate() {}

    public void setSessionContext(SessionContext ctx) {}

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

    public void checkstats1(String vault, String dba, String sdba)
            throws Exception {
        if (dba.equalsIgnoreCase("Y") && sdba.equalsIgnoreCase("Y"))
            throw new EJBException(
                    "user cannot be both a dba and a superdba");
        if (vault.equalsIgnoreCase("Y")
                && (dba.equalsIgnoreCase("Y") || sdba.equalsIgnoreCase("Y")))
            throw new EJBException(" vault cannot be a  dba/superdba");
    }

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
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache
                .getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        RowSet rs10;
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
        getGroupCode(userCode, bankCode);
        getUserCode(userCode);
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
        if (!vault.equalsIgnoreCase("Y")) {
            query2 = "select * from groupmaster where groupcode='"
                    + escapeSql(groupCode) + "'";
            RowSet rs2 = dataCtlr.getRowSet(query2);
            rs2.beforeFirst();
            if (!rs2.next())
                throw new EJBException("Groupcode" + groupCode
                        + "does not exist.");
        }
        
        rs4.first();
        String baseCurrency = rs4.getString(1);
        String query3 = "select NOOFPASSWATTEMPTS,PASSWORDVALIDITY from bankparameters"
                + " where bank='"
                + escapeSql(bankCode)
                + "'";
        RowSet rs3 = dataCtlr.getRowSet(query3);
        rs3.first();
        int noofPswdAttempts = rs3.getInt("NOOFPASSWATTEMPTS");
        int passwordValidity = rs3.getInt("PASSWORDVALIDITY");
        int month = businessDate.getMonth();
        int yr = businessDate.getYear();
        int date = businessDate.getDate();
        Date d = AppParams.getBranchParam(bankCode, branchCode).getPreviousDay();
        Date exDt = new Date(yr - 2, month + passwordValidity, date - 1);
        SimpleDateFormat tm = new SimpleDateFormat("hh:mm:ss a");
        String timeString = tm.format(new java.util.Date());
        String crD = dateString + " " + timeString;
        String expD = sdf.format(exDt);
        MessageDigest md = null;
        MessageDigest md1 = null;
        try {
            md = MessageDigest.getInstance("MD5");
            md1 = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        md.update(password.getBytes());
        byte raw[] = md.digest();
        byte raw1[] = md1.digest(raw);
        BASE64Encoder encoder = new BASE64Encoder();
        String derivedPassword = encoder.encode(raw1);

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

        try {
            getDataMgr().insertPO(userPO);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.ins.table",
                    new Object[] {"USERMASTER"}), e);
        }

        if (userPO != null) {
            archiveUser(userPO);
        }

        if (maker != null && maker.equalsIgnoreCase("N")) {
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
            RowSet rs15 = null;
            String qrys1420 = "select childentry from menustructure where menucode='"
                    + escapeSql(userCode) + "'";
            rs15 = dataCtlr.getRowSet(qrys1420);
            if (rs15 != null) {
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
            rs = null;
            dataCtlr = null;
        }
        return(vtrBranch);
    }
    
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
                String query10 = "select LoggedInStatus from usermaster where upper(usercode)=upper('"
                        + escapeSql(userCode) + "')";
                rs = null;
                rs = dataCtlr.getRowSet(query10);
                if (rs.next()) {
                    rs.first();
                    String loggedIn = rs.getString("LoggedInStatus");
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
            userPO2 = (User) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"USERMASTER"}), e);
        }
        
        archiveUser(userPO2);
            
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
            if (dba.equalsIgnoreCase("Y") || sdba.equalsIgnoreCase("Y")) {
            } else {
                throw new EJBException(
                        "User Is Not authorised to delete this group");
            }
            querySelect = "select * from usermaster where groupcode='"
                    + escapeSql(groupCode) + "'";
            rs = dataCtlr.getRowSet(querySelect);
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

    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
