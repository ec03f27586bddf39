/*
 * Maps a guarantor record onto the GUARANTORS table. A static table built when the class loads
 * links each of the twenty-one logical field names to a column name, a getter name and a flag.
 * getDbColumnFor, isModifiable and getGetterMethodFor look entries up by logical name, and
 * getReverseMapping inverts the table into a cached column-to-field map. Each logical field has a
 * matching private field with a plain getter and setter. A row is identified by account ISN and
 * guarantor ISN, not by the account's bank, branch, module, scheme and number.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This is a base class to enable Persistence.
 */
public abstract class GuarantorBase extends DMPersist {
	/**
	 * Table from logical field name to DbFieldMap, shared by all instances. getLogicalFields takes
	 * its key list from here, so a field must be put here to be listed.
	 */
	private static DmHashArray fieldMaps = new DmHashArray();
	/**
	 * Cache from column name to field, filled on the first call to getReverseMapping and reused
	 * afterwards; it is volatile so that other threads see a completed map.
	 */
	private static volatile HashMap reverseMapping = null;
	
	public static final String TABLE_NAME = "GUARANTORS";
public static final String PROP_BANK = "Bank";
public static final String PROP_BRANCH = "Branch";
public static final String PROP_MODULE = "Module";
public static final String PROP_SCHEME = "Scheme";
public static final String PROP_ACCT_NO = "AcctNo";
public static final String PROP_ACCT_ISN = "AcctIsn";
public static final String PROP_GUARANTOR_ISN = "GuarantorIsn";
public static final String PROP_GUARANTOR_NAME = "GuarantorName";
public static final String PROP_EMPLOYER_NAME = "EmployerName";
public static final String PROP_DATE_OF_BIRTH = "DateOfBirth";
public static final String PROP_SALARY = "Salary";
public static final String PROP_NET_WORTH = "NetWorth";
public static final String PROP_SHARE_HOLDER_TYPE = "ShareHolderType";
public static final String PROP_SHARE_HOLDER_NO = "ShareHolderNo";
public static final String PROP_APPLIED_FOR_MEMBERSHIP_DATE = "AppliedForMembershipDate";
public static final String PROP_NUM_SHARES = "NumShares";
public static final String PROP_CUST_ID = "CustId";
public static final String PROP_SHARE_AMOUNT = "ShareAmount";
public static final String PROP_MEMBERSHIP_DATE = "MembershipDate";
public static final String PROP_DATE_OF_JOINING = "DateOfJoining";
public static final String PROP_DATE_OF_RETIREMENT = "DateOfRetirement";
	
	static {
		// Each entry gives the logical name, column name, getter name and flag. The getter names
		// are plain strings, so renaming a getter below without changing its entry leaves a name
		// that matches no method. Most column names repeat the logical name in capitals, but
		// several differ: AcctNo maps to ACCOUNTNO, NumShares to NOOFSHARES and DateOfJoining to
		// DTOFJNG.
		fieldMaps.put(PROP_BANK,
			new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMaps.put(PROP_BRANCH,
			new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMaps.put(PROP_MODULE,
			new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMaps.put(PROP_SCHEME,
			new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		fieldMaps.put(PROP_ACCT_NO,
			new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		// The two key fields, AcctIsn and GuarantorIsn, are the only entries given false. Every
		// other entry, including bank, branch and account number, is given true.
		fieldMaps.put(PROP_ACCT_ISN,
			new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
		fieldMaps.put(PROP_GUARANTOR_ISN,
			new DbFieldMap(PROP_GUARANTOR_ISN, "GUARANTORISN", "getGuarantorIsn", false));
		fieldMaps.put(PROP_GUARANTOR_NAME,
			new DbFieldMap(PROP_GUARANTOR_NAME, "GUARANTORNAME", "getGuarantorName", true));
		fieldMaps.put(PROP_EMPLOYER_NAME,
			new DbFieldMap(PROP_EMPLOYER_NAME, "EMPLOYERNAME", "getEmployerName", true));
		fieldMaps.put(PROP_DATE_OF_BIRTH,
			new DbFieldMap(PROP_DATE_OF_BIRTH, "DATEOFBIRTH", "getDateOfBirth", true));
		fieldMaps.put(PROP_SALARY,
			new DbFieldMap(PROP_SALARY, "SALARY", "getSalary", true));
		fieldMaps.put(PROP_NET_WORTH,
			new DbFieldMap(PROP_NET_WORTH, "NETWORTH", "getNetWorth", true));
		fieldMaps.put(PROP_SHARE_HOLDER_TYPE,
			new DbFieldMap(PROP_SHARE_HOLDER_TYPE, "SHAREHOLDERTYPE", "getShareHolderType", true));
		fieldMaps.put(PROP_SHARE_HOLDER_NO,
			new DbFieldMap(PROP_SHARE_HOLDER_NO, "SHAREHOLDERNO", "getShareHolderNo", true));
		fieldMaps.put(PROP_APPLIED_FOR_MEMBERSHIP_DATE,
			new DbFieldMap(PROP_APPLIED_FOR_MEMBERSHIP_DATE, "AFMDATE", "getAppliedForMembershipDate", true));
		fieldMaps.put(PROP_NUM_SHARES,
			new DbFieldMap(PROP_NUM_SHARES, "NOOFSHARES", "getNumShares", true));
		fieldMaps.put(PROP_CUST_ID,
			new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", true));
		fieldMaps.put(PROP_SHARE_AMOUNT,
			new DbFieldMap(PROP_SHARE_AMOUNT, "SHAREAMOUNT", "getShareAmount", true));
		fieldMaps.put(PROP_MEMBERSHIP_DATE,
			new DbFieldMap(PROP_MEMBERSHIP_DATE, "MEMBERSHIPDATE", "getMembershipDate", true));
		fieldMaps.put(PROP_DATE_OF_JOINING,
			new DbFieldMap(PROP_DATE_OF_JOINING, "DTOFJNG", "getDateOfJoining", true));
		fieldMaps.put(PROP_DATE_OF_RETIREMENT,
			new DbFieldMap(PROP_DATE_OF_RETIREMENT, "DTOFRTMT", "getDateOfRetirement", true));
	}

	/**
	 * The key is the pair of internal numbers, so rows that share an account ISN are told apart
	 * only by guarantor ISN.
	 */
	private static final String[] primaryKeyFieldNames = 
		new String[] {
		PROP_ACCT_ISN,
		PROP_GUARANTOR_ISN };

	public GuarantorBase() {
		super();
	}
	
	public GuarantorBase(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFieldNames;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns a new array on each call, filled from the key list of the static table, in the order
	 * that getOrderedKeyList gives.
	 */
	public String[] getLogicalFields() {
		ArrayList al = fieldMaps.getOrderedKeyList();
		return (String[])al.toArray(new String[0]);
	}
	
	/**
	 * Looks up the entry for the logical name and returns its column; for example,
	 * DateOfRetirement gives DTOFRTMT.
	 */
	public String getDbColumnFor(String logicalField) {
		DbFieldMap dfm = (DbFieldMap)fieldMaps.get(logicalField);
		return  dfm.getDbColName();
	}
	
	public boolean isModifiable(String logicalField) {
		DbFieldMap dfm = (DbFieldMap)fieldMaps.get(logicalField);
		return  dfm.isModifiable();
	}

	public String getGetterMethodFor(String logicalField) {
		DbFieldMap dfm = (DbFieldMap)fieldMaps.get(logicalField);
		return  dfm.getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields==null) return null;
		// Built once from getLogicalFields and getDbColumnFor, so that, for example, AFMDATE maps
		// back to AppliedForMembershipDate. If two threads arrive together, each builds the same
		// map and one write replaces the other. All column names here are distinct, so no entry
		// overwrites another.
		if (reverseMapping==null) {
			HashMap map = new HashMap(fields.length);
			for (int i=0; i<fields.length; i++) {
				String fld = fields[i];
				String dbColName = getDbColumnFor(fld);
				map.put(dbColName,fld);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}


	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	/**
	 * The ids, counts and amounts are primitives, so an unset value reads as 0 rather than null.
	 * The string and date fields start as null.
	 */
	private long acctIsn;
	private long guarantorIsn;
	private String guarantorName;
	private String employerName;
	/**
	 * These are java.sql.Date values, so a caller holding a java.util.Date must convert it before
	 * setting them.
	 */
	private Date dateOfBirth;
	private double salary;
	private double netWorth;
	private String shareHolderType;
	private String shareHolderNo;
	private Date appliedForMembershipDate;
	private int numShares;
	private String custId;
	private double shareAmount;
	private Date membershipDate;
	private Date dateOfJoining;
	private Date dateOfRetirement;

	public String getBank() {
    return bank;
}

public void setBank(String bank) {
    this.bank = bank;
}

public String getBranch() {
    return branch;
}

public void setBranch(String branch) {
    this.branch = branch;
}

public String getModule() {
    return module;
}

public void setModule(String module) {
    this.module = module;
}

public String getScheme() {
    return scheme;
}

public void setScheme(String scheme) {
    this.scheme = scheme;
}

public String getAcctNo() {
    return acctNo;
}

public void setAcctNo(String acctNo) {
    this.acctNo = acctNo;
}

public long getAcctIsn() {
    return acctIsn;
}

/**
 * Guarantor.setAcctkey fills this from an AccountKey, together with bank, branch, module, scheme
 * and account number.
 */
public void setAcctIsn(long acctIsn) {
    this.acctIsn = acctIsn;
}

public long getGuarantorIsn() {
    return guarantorIsn;
}

public void setGuarantorIsn(long guarantorIsn) {
    this.guarantorIsn = guarantorIsn;
}

public String getGuarantorName() {
    return guarantorName;
}

public void setGuarantorName(String guarantorName) {
    this.guarantorName = guarantorName;
}

public String getEmployerName() {
    return employerName;
}

public void setEmployerName(String employerName) {
    this.employerName = employerName;
}

public Date getDateOfBirth() {
    return dateOfBirth;
}

public void setDateOfBirth(Date dateOfBirth) {
    this.dateOfBirth = dateOfBirth;
}

public double getSalary() {
    return salary;
}

public void setSalary(double salary) {
    this.salary = salary;
}

public double getNetWorth() {
    return netWorth;
}

public void setNetWorth(double netWorth) {
    this.netWorth = netWorth;
}

public String getShareHolderType() {
    return shareHolderType;
}

public void setShareHolderType(String shareHolderType) {
    this.shareHolderType = shareHolderType;
}

public String getShareHolderNo() {
    return shareHolderNo;
}

public void setShareHolderNo(String shareHolderNo) {
    this.shareHolderNo = shareHolderNo;
}

public Date getAppliedForMembershipDate() {
    return appliedForMembershipDate;
}

public void setAppliedForMembershipDate(Date appliedForMembershipDate) {
    this.appliedForMembershipDate = appliedForMembershipDate;
}

public int getNumShares() {
    return numShares;
}

public void setNumShares(int numShares) {
    this.numShares = numShares;
}

public String getCustId() {
    return custId;
}

public void setCustId(String custId) {
    this.custId = custId;
}

public double getShareAmount() {
    return shareAmount;
}

public void setShareAmount(double shareAmount) {
    this.shareAmount = shareAmount;
}

public Date getMembershipDate() {
    return membershipDate;
}

public void setMembershipDate(Date membershipDate) {
    this.membershipDate = membershipDate;
}

public Date getDateOfJoining() {
    return dateOfJoining;
}

public void setDateOfJoining(Date dateOfJoining) {
    this.dateOfJoining = dateOfJoining;
}

public Date getDateOfRetirement() {
    return dateOfRetirement;
}

public void setDateOfRetirement(Date dateOfRetirement) {
    this.dateOfRetirement = dateOfRetirement;
}


}
