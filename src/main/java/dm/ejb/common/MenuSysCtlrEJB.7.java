package dm.ejb.common;

import dm.bean.cache.AppParams;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.HistUserMaster;
import dm.persist.common.User;
import dm.persist.trans.UserCurrency;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class MenuSysCtlrEJB implements SessionBean {

    public static Class userClass     = null;
    public static Class histUserMasterClass     = null;

    private IDataMgr getDataMgr() {

        try {
            EJBHomeCache ejbcache = new EJBHomeCache();
            IDataMgrHome datamgrhome = (IDataMgrHome) ejbcache
                    .getHome("dm.bean.common.IDataMgrHome", "IDataMgr", DMServers.SERVERIP,
                    DMServers.PORTNO, DMServers.SERVERNAME);
            IDataMgr datamgr = (IDataMgr) datamgrhome.create();
            return datamgr;
        } catch (RemoteException ex) {
            throw new DMEjbException(new ExCode("remote.call.failed"));
        } catch (CreateException ex) {
            throw new DMEjbException(new ExCode("no.data.ctrl"));
        }
    }

    private static String escapeQuotes(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }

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

        java.sql.Date date1 = new java.sql.Date(year - 2, month
                + passwordValidity, day - 1);

        java.sql.Date expdate = (java.sql.Date) date1;

        SimpleDateFormat dateformat = new SimpleDateFormat(
                "hh:mm:ss a");
        String time=dateformat.format(new java.util.Date());
        StringBuffer str = new StringBuffer().append(createdOn).append(" ")
                .append(time);
        String expirydate = formatter.format(expdate);
        qbe = new QueryByExample();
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
       
        deleteUser(parentbank, userCode);
        updateHistUserMaster(userCode, parentbank, parentbranch, remarks,"D", refDate);
        
            }
        
        return "user Reject Successfully";
    
    }
    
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

            java.sql.Date date2 = new java.sql.Date(year, month+passwordValidity, day);
          
            java.sql.Date expdate = (java.sql.Date)date2;
            
            SimpleDateFormat dateformat = new SimpleDateFormat("hh:mm:ss a");
            String time=dateformat.format(new java.util.Date());
            
            StringBuffer str = new StringBuffer().append(createdOn).append(" ")
                    .append(time);
          
            String expirydate = formatter.format(expdate);
            
           qbe= new QueryByExample();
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

}
