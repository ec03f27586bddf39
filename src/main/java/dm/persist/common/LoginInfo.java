/*
 * Carries one user's login session: identity and password, bank and branch names and addresses,
 * menu group and menu XML, the working date and display date format, client address data and
 * biometric settings. Each value is a plain field with a getter and setter, so nothing is checked
 * or derived. The exception is the date format, which setDateFormat rewrites into Java pattern
 * letters, and the User, which the constructor creates.
 */
package dm.persist.common;

import dm.persist.admin.UserBioMaster;

import java.sql.Date;

public class LoginInfo extends DMInfo {
    private String userCode;

    private String userName;

    private String password;

    private String parentBank;

    private String parentBranch;

    private String menuGroup;

    private String clientOS;

    private String menuXml;

    /**
     * Set to a new User by the constructor, so getUser() stays non-null unless setUser(null) is
     * called.
     */
    private User user;

    private String bankAddress;

    private String bankCity;

    private String branchName;

    private String branchAddress;

    private String branchCity;

    private String countryDesc;

    private String stateDesc;

    private String bankName;

    /**
     * A java.sql.Date as used with JDBC, not a java.util.Date.
     */
    private Date currentDate;

    private String dateFormat;

    private String dmKey;

    private String remoteAddr;

    /**
     * fromIp and toIp are stored as given with no format check, and this class makes no comparison
     * between them and remoteAddr.
     */
    private String fromIp;
    
    private String toIp;
    
    private String operateOtherBranches;
    
    private String locale;
    
    /**
     * Three single-letter codes, N, B and P, for a login needing no biometric, a biometric alone,
     * or a biometric and password. This class only declares them and never compares against them.
     */
    public static final String BIOMETRIC_NOT_REQUIRED = "N";
    public static final String BIOMETRIC_ONLY = "B";
    public static final String BIOMETRIC_AND_PASSWD_BOTH = "P";

    public LoginInfo() {
        user = new User();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String name) {
        this.userName = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getClientOS() {
        return clientOS;
    }

    public void setClientOS(String clientOS) {
        this.clientOS = clientOS;
    }

    public String getParentBank() {
        return parentBank;
    }

    public void setParentBank(String parentBank) {
        this.parentBank = parentBank;
    }

    public String getMenuGroup() {
        return menuGroup;
    }

    public void setMenuGroup(String menuGroup) {
        this.menuGroup = menuGroup;
    }

    public String getMenuXml() {
        return menuXml;
    }

    public void setMenuXml(String menuXml) {
        this.menuXml = menuXml;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public String getBranchAddress() {
        return branchAddress;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public String getBranchCity() {
        return branchCity;
    }

    public void setBranchCity(String branchCity) {
        this.branchCity = branchCity;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * Reads and writes countryDesc. Under JavaBeans naming the property is countrydesc, so
     * reflective callers must use that spelling.
     */
    public String getCountrydesc() {
        return countryDesc;
    }

    public void setCountrydesc(String desc) {
        this.countryDesc = desc;
    }

    /**
     * Reads and writes stateDesc. Under JavaBeans naming the property is satedesc, not stateDesc,
     * so reflective callers must use that spelling.
     */
    public String getSatedesc() {
        return stateDesc;
    }

    public void setSatedesc(String desc) {
        this.stateDesc = desc;
    }

    public String getParentBranch() {
        return parentBranch;
    }

    public void setParentBranch(String parentBranch) {
        this.parentBranch = parentBranch;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        // Maps D to d, m to M and Y to y, so a format such as DD/mm/YYYY becomes dd/MM/yyyy, where
        // M means month and m minute in Java patterns. Because every m is upper-cased, no minute
        // field can survive. A null argument throws NullPointerException before anything is
        // stored.
        dateFormat = dateFormat.replace('D', 'd').replace('m', 'M').replace('Y', 'y');
        this.dateFormat = dateFormat;
    }

    public String getDmKey() {
        return dmKey;
    }

    public void setDmKey(String dmKey) {
        this.dmKey = dmKey;
    }

    public String getRemoteAddr() {
        return remoteAddr;
    }

    public void setRemoteAddr(String remoteAddr) {
        this.remoteAddr = remoteAddr;
    }

    public String getFromIp() {
        return fromIp;
    }

    public void setFromIp(String fromIp) {
        this.fromIp = fromIp;
    }

    public String getToIp() {
        return toIp;
    }

    public void setToIp(String toIp) {
        this.toIp = toIp;
    }

    public String getOperateOtherBranches() {
        return operateOtherBranches;
    }

    public void setOperateOtherBranches(String operateOtherBranches) {
        this.operateOtherBranches = operateOtherBranches;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

	/**
	 * The biometric fields are declared after the methods above and, like the rest, are only
	 * stored and returned.
	 */
	private String biometricLogin;
	private String fingerName;
	/**
	 * An int, so it reads 0 until set.
	 */
	private int fingerNo;
	private UserBioMaster[] userBioMaster;
    
    private String loggedStatus;
    private String usrBiometric;

	public String getBiometricLogin() {
		return biometricLogin;
	}

	public void setBiometricLogin(String biometricLogin) {
		this.biometricLogin = biometricLogin;
	}

	public String getFingerName() {
		return fingerName;
	}

	public void setFingerName(String fingerName) {
		this.fingerName = fingerName;
	}

	public int getFingerNo() {
		return fingerNo;
	}

	public void setFingerNo(int fingerNo) {
		this.fingerNo = fingerNo;
	}
	
	
	public UserBioMaster[] getUserBioMaster() {
		return userBioMaster;
	}

	/**
	 * The array reference is kept and returned as is, without copying, so later changes to its
	 * elements by a caller show through.
	 */
	public void setUserBioMaster(UserBioMaster[] userBioMaster) {
		this.userBioMaster = userBioMaster;
	}

    public String getLoggedStatus() {
        return loggedStatus;
    }

    /**
     * loggedStatus and usrBiometric are stored as given. No code here checks them against the
     * biometric constants.
     */
    public void setLoggedStatus(String loggedStatus) {
        this.loggedStatus = loggedStatus;
    }

    public String getUsrBiometric() {
        return usrBiometric;
    }

    public void setUsrBiometric(String usrBiometric) {
        this.usrBiometric = usrBiometric;
    }
	
}
