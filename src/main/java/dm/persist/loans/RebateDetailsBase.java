/*
 * Maps one row of the REBATEDETAILS table onto a bean with a private field, getter and setter per
 * column. A static block registers each logical property name with its column, getter name and a
 * flag, in a map that all instances share. The lookup methods answer the DMPersist contract from
 * that map. getReverseMapping inverts the map once and caches the resulting column-to-property
 * map.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RebateDetailsBase extends DMPersist {

    /**
     * Shared by every instance and filled only by the static block, so a new property needs a
     * field, a getter and a registration here together.
     */
    private static DmHashArray map = new DmHashArray();

    /**
     * Column-to-property map built lazily by getReverseMapping; volatile, so a thread that sees it
     * non-null also sees its contents.
     */
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "REBATEDETAILS";

    public static final String PROP_BANK = "Bank";

    public static final String PROP_BRANCH = "Branch";

    public static final String PROP_MODULE = "Module";

    public static final String PROP_SCHEME = "Scheme";

    public static final String PROP_ACCT_NO = "AcctNo";

    public static final String PROP_ACCT_ISN = "AcctIsn";

    public static final String PROP_CUST_ISN = "CustIsn";

    public static final String PROP_YEAR_BEGIN_DATE = "YearBeginDate";

    public static final String PROP_YEAR_END_DATE = "YearEndDate";

    public static final String PROP_TOTAL_ANNUAL_INTEREST = "TotalAnnualInterest";

    public static final String PROP_QTR_PROCESS_DATE = "QtrProcessDate";

    public static final String PROP_NUM_INSTALLMENT_OVERDUE = "NumInstallmentOverdue";

    public static final String PROP_OVERDUE_AMOUNT = "OverdueAmount";

    /**
     * Unlike the others this name starts lowercase, so the reverse mapping returns isRebateApplied
     * for the REBATEAPPLIED column.
     */
    public static final String PROP_IS_REBATE_APPLIED = "isRebateApplied";

    public static final String PROP_REBATE_APPLIED_DATE = "RebateAppliedDate";

    public static final String PROP_REBATE_AMOUNT = "RebateAmount";

    public static final String PROP_REBATE_OFFICER = "RebateOfficer";

    public static final String PROP_BATCH_NO = "BatchNo";

    public static final String PROP_REBATE_RATE = "RebateRate";



    /**
     * A row is identified by account ISN and quarter processing date; these two are also the only
     * properties registered with a false flag.
     */
    private static final String[] primaryKeyFields = new String[] { PROP_ACCT_ISN, PROP_QTR_PROCESS_DATE };

    private String bank;

    private String branch;

    private String module;

    private String scheme;

    private String acctNo;

    private long acctIsn;

    private long custIsn;

    private Date yearBeginDate;

    private Date yearEndDate;

    private double totalAnnualInterest;

    private Date qtrProcessDate;

    private int numInstallmentOverdue;

    private double overdueAmount;

    /**
     * Held as a String, not a boolean, and reached through isRebateApplied and setIsRebateApplied
     * rather than accessors named after the field.
     */
    private String rebateApplied;

    private Date rebateAppliedDate;

    private double rebateAmount;

    private String rebateOfficer;

    private long batchNo;

    private double rebateRate;

    static {
        // Arguments are logical name, column name, getter method name and the flag that
        // isModifiable later returns for that name.
        map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));

        map.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));

        map.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));

        map.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));

        // Columns do not always match logical names (AcctNo lives in ACCOUNTNO), so go through
        // getDbColumnFor rather than deriving a column from a PROP_ value.
        map.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));

        // False here makes isModifiable(PROP_ACCT_ISN) return false, matching its place in
        // primaryKeyFields; QTRPROCESSDATE is registered the same way.
        map.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));

        map.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", true));

        map.put(PROP_YEAR_BEGIN_DATE, new DbFieldMap(PROP_YEAR_BEGIN_DATE, "YEARBEGINDATE", "getYearBeginDate", true));

        map.put(PROP_YEAR_END_DATE, new DbFieldMap(PROP_YEAR_END_DATE, "YEARENDDATE", "getYearEndDate", true));

        map.put(PROP_TOTAL_ANNUAL_INTEREST, new DbFieldMap(PROP_TOTAL_ANNUAL_INTEREST, "TOTALANNUALINT", "getTotalAnnualInterest", true));

        map.put(PROP_QTR_PROCESS_DATE, new DbFieldMap(PROP_QTR_PROCESS_DATE, "QTRPROCESSDATE", "getQtrProcessDate", false));

        map.put(PROP_NUM_INSTALLMENT_OVERDUE, new DbFieldMap(PROP_NUM_INSTALLMENT_OVERDUE, "NOOFINSTLOVERDUE", "getNumInstallmentOverdue", true));

        map.put(PROP_OVERDUE_AMOUNT, new DbFieldMap(PROP_OVERDUE_AMOUNT, "OVERDUEAMT", "getOverdueAmount", true));

        // The registered getter is isRebateApplied, the String-returning method declared below.
        map.put(PROP_IS_REBATE_APPLIED, new DbFieldMap(PROP_IS_REBATE_APPLIED, "REBATEAPPLIED", "isRebateApplied", true));

        map.put(PROP_REBATE_APPLIED_DATE, new DbFieldMap(PROP_REBATE_APPLIED_DATE, "REBATEAPPLIEDDATE", "getRebateAppliedDate", true));

        map.put(PROP_REBATE_AMOUNT, new DbFieldMap(PROP_REBATE_AMOUNT, "REBATEAMOUNT", "getRebateAmount", true));

        map.put(PROP_REBATE_OFFICER, new DbFieldMap(PROP_REBATE_OFFICER, "REBATEOFFICER", "getRebateOfficer", true));

        map.put(PROP_BATCH_NO, new DbFieldMap(PROP_BATCH_NO, "BATCHNO", "getBatchNo", true));

        map.put(PROP_REBATE_RATE, new DbFieldMap(PROP_REBATE_RATE, "REBATERATE", "getRebateRate", true));
    }

    /**
     * Leaves every field at its Java default: null for strings and dates, 0 for the long and int
     * fields, 0.0 for the doubles.
     */
    public RebateDetailsBase() {
    }

    /**
     * Passes the row set unchanged to the DMPersist constructor.
     */
    public RebateDetailsBase(RowSet rs) {
        super(rs);
    }

    /**
     * Returns the shared static array itself, not a copy, so writing into the result changes the
     * key list for every instance.
     */
    public String[] getPrimaryKeyFields() {
        return RebateDetailsBase.primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Builds a new array on each call from the map's ordered key list, so changing the result does
     * not touch the registrations.
     */
    public String[] getLogicalFields() {
        return (String[]) map.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Example: AcctIsn gives ACCOUNTISN. If map.get returns null for an unregistered name, the
     * next line throws NullPointerException.
     */
    public String getDbColumnFor(String logicalName) {
        DbFieldMap item = (DbFieldMap) map.get(logicalName);
        return item.getDbColName();
    }

    /**
     * False for AcctIsn and QtrProcessDate, true for the other 17 names.
     */
    public boolean isModifiable(String logicalName) {
        DbFieldMap item = (DbFieldMap) map.get(logicalName);
        return item.isModifiable();
    }

    /**
     * Returns the name string only, e.g. getCustIsn for CustIsn; nothing here checks that such a
     * method exists.
     */
    public String getGetterMethodFor(String logicalName) {
        DbFieldMap item = (DbFieldMap) map.get(logicalName);
        return item.getGetterMethodName();
    }

    /**
     * Example entry: OVERDUEAMT maps to OverdueAmount. The map is built on the first call and then
     * returned as the same instance to every caller.
     */
    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();

        // Returns null without caching when getLogicalFields yields null.
        if (logicalFields == null) {
            return null;
        }

        if (reverseMapping == null) {
            // Presized to the field count, 19 here; this local shadows the static registration map
            // of the same name.
            HashMap map = new HashMap(logicalFields.length);

            for (int idx = 0; idx < logicalFields.length; idx++) {
                String logicalName = logicalFields[idx];
                String dbColName = getDbColumnFor(logicalName);

                // The column is the key, so if two properties shared a column the later one in the
                // list would win; all 19 columns here differ.
                map.put(dbColName, logicalName);
            }
            // Assigned only after the loop fills it; two threads calling at once may each build
            // one, with equal contents, and the last assignment is kept.
            reverseMapping = map;
        }

        return reverseMapping;
    }

    /**
	 * @return Returns the bank.
	 */
	public String getBank() {
		return bank;
	}
	/**
	 * @param bank The bank to set.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}
	/**
	 * @return Returns the branch.
	 */
	public String getBranch() {
		return branch;
	}
	/**
	 * @param branch The branch to set.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}
	/**
	 * @return Returns the module.
	 */
	public String getModule() {
		return module;
	}
	/**
	 * @param module The module to set.
	 */
	public void setModule(String module) {
		this.module = module;
	}
	/**
	 * @return Returns the scheme.
	 */
	public String getScheme() {
		return scheme;
	}
	/**
	 * @param scheme The scheme to set.
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	/**
	 * @return Returns the acctNo.
	 */
	public String getAcctNo() {
		return acctNo;
	}
	/**
	 * @param acctNo The acctNo to set.
	 */
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}
	/**
	 * @return Returns the acctIsn.
	 */
	public long getAcctIsn() {
		// First half of the primary key, registered as not modifiable.
		return acctIsn;
	}
	/**
	 * @param acctIsn The acctIsn to set.
	 */
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}
	/**
	 * @return Returns the custIsn.
	 */
	public long getCustIsn() {
		return custIsn;
	}
	/**
	 * @param custIsn The custIsn to set.
	 */
	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}
	/**
	 * @return Returns the yearBeginDate.
	 */
	public Date getYearBeginDate() {
		return yearBeginDate;
	}
	/**
	 * @param yearBeginDate The yearBeginDate to set.
	 */
	public void setYearBeginDate(Date yearBeginDate) {
		this.yearBeginDate = yearBeginDate;
	}
	/**
	 * @return Returns the yearEndDate.
	 */
	public Date getYearEndDate() {
		return yearEndDate;
	}
	/**
	 * @param yearEndDate The yearEndDate to set.
	 */
	public void setYearEndDate(Date yearEndDate) {
		this.yearEndDate = yearEndDate;
	}
	/**
	 * @return Returns the totalAnnualInterest.
	 */
	public double getTotalAnnualInterest() {
		return totalAnnualInterest;
	}
	/**
	 * @param totalAnnualInterest The totalAnnualInterest to set.
	 */
	public void setTotalAnnualInterest(double totalAnnualInterest) {
		this.totalAnnualInterest = totalAnnualInterest;
	}
	/**
	 * @return Returns the qtrProcessDate.
	 */
	public Date getQtrProcessDate() {
		// Second half of the primary key; like the other java.sql.Date fields it stays null until
		// set.
		return qtrProcessDate;
	}
	/**
	 * @param qtrProcessDate The qtrProcessDate to set.
	 */
	public void setQtrProcessDate(Date qtrProcessDate) {
		this.qtrProcessDate = qtrProcessDate;
	}
	/**
	 * @return Returns the numInstallmentOverdue.
	 */
	public int getNumInstallmentOverdue() {
		return numInstallmentOverdue;
	}
	/**
	 * @param numInstallmentOverdue The numInstallmentOverdue to set.
	 */
	public void setNumInstallmentOverdue(int numInstallmentOverdue) {
		this.numInstallmentOverdue = numInstallmentOverdue;
	}
	/**
	 * @return Returns the overdueAmount.
	 */
	public double getOverdueAmount() {
		return overdueAmount;
	}
	/**
	 * @param overdueAmount The overdueAmount to set.
	 */
	public void setOverdueAmount(double overdueAmount) {
		this.overdueAmount = overdueAmount;
	}
	/**
	 * @return Returns the isRebateApplied.
	 */
	public String isRebateApplied() {
		// Returns the stored String as is, including null.
		return rebateApplied;
	}
	/**
	 * @param isRebateApplied The isRebateApplied to set.
	 */
	public void setIsRebateApplied(String isRebateApplied) {
		// Writes the rebateApplied field under the property name isRebateApplied.
		this.rebateApplied = isRebateApplied;
	}
	/**
	 * @return Returns the rebateAppliedDate.
	 */
	public Date getRebateAppliedDate() {
		return rebateAppliedDate;
	}
	/**
	 * @param rebateAppliedDate The rebateAppliedDate to set.
	 */
	public void setRebateAppliedDate(Date rebateAppliedDate) {
		this.rebateAppliedDate = rebateAppliedDate;
	}
	/**
	 * @return Returns the rebateAmount.
	 */
	public double getRebateAmount() {
		return rebateAmount;
	}
	/**
	 * @param rebateAmount The rebateAmount to set.
	 */
	public void setRebateAmount(double rebateAmount) {
		this.rebateAmount = rebateAmount;
	}
	/**
	 * @return Returns the rebateOfficer.
	 */
	public String getRebateOfficer() {
		return rebateOfficer;
	}
	/**
	 * @param rebateOfficer The rebateOfficer to set.
	 */
	public void setRebateOfficer(String rebateOfficer) {
		this.rebateOfficer = rebateOfficer;
	}
	/**
	 * @return Returns the batchNo.
	 */
	public long getBatchNo() {
		return batchNo;
	}
	/**
	 * @param batchNo The batchNo to set.
	 */
	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}
	/**
	 * @return Returns the rebateRate.
	 */
	public double getRebateRate() {
		// Held as a double like the amounts, so a rate such as 0.1 is stored in binary floating
		// point and may not be exact.
		return rebateRate;
	}
	/**
	 * @param rebateRate The rebateRate to set.
	 */
	public void setRebateRate(double rebateRate) {
		this.rebateRate = rebateRate;
	}
}
