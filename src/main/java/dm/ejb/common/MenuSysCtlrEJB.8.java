package dm.ejb.common;

import dm.bean.cache.AppParams;
import dm.bean.common.IMainMgr;
import dm.bean.common.IMainMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.HistUserMaster;
import dm.persist.common.MakerCheckerInfo;
import dm.persist.common.User;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class MenuSysCtlrEJB implements SessionBean {
	public static Class userClass;

	public static Class histUserMasterClass;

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
				po = (User) getDataMgr().getPO(qbePO);
			} catch (SQLException e) {
				Object[] args = {"USERMASTER"};
				throw new DMEjbException(
						new ExCode("error.fetch.table", args), e);
			}
			po.setOfficerId(null);
			po.setOperatorId(operatorId);
			po.setLoggedInStatus("D");
			insertHistUser(po);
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

	public static Class loadClass(String className) {
		Class tempClass = null;
		try {
			tempClass = Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
		return tempClass;
	}

	// Doubles single quotes so a value can sit inside an SQL string literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
}
