/*
 * Maps one row of LOANSDISB to a Java object for the DMPersist framework. A static table, filled
 * once when the class loads, links each logical property name (the PROP_ constants) to a database
 * column, a getter name and a modifiable flag. getDbColumnFor, isModifiable and getGetterMethodFor
 * all read that table, and getReverseMapping inverts it. The key is AcctIsn plus ScheduleDate, and
 * both are registered as not modifiable. Subclasses such as LoanDisbursement inherit this mapping
 * as is, since the table and constants are static.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class represents LoansDisb mapping to table LOANSDISB.
 */
public abstract class LoanDisbursementBase extends DMPersist {		
	/**
	 * Shared by every instance and subclass; it is keyed by logical name, and each value is a
	 * DbFieldMap.
	 */
	private static DmHashArray map = new DmHashArray();
	/**
	 * Cache from column name to logical name, built lazily by getReverseMapping. It is volatile so
	 * that a map published by one thread is seen complete by others.
	 */
	private static volatile HashMap reverseMapping = null;
	/**
	 * The PROP_ values below are logical names, not column names; the column names exist only in
	 * the static table.
	 */
	public static final String TABLE_NAME="LOANSDISB";
	
	
	public static final String PROP_BANK="Bank" ;
	public static final String PROP_BRANCH="Branch" ;
	public static final String PROP_MODULE="Module" ;
	public static final String PROP_SCHEME="Scheme" ;
	public static final String PROP_ACCT_NO="AcctNo" ;
	public static final String PROP_ACCT_ISN="AcctIsn" ;
	public static final String PROP_CUST_ISN="CustIsn" ;
	public static final String PROP_SCHEDULE_DATE="ScheduleDate" ;
	public static final String PROP_SCHEDULE_AMOUNT="ScheduleAmount" ;
	public static final String PROP_DISBURSE_DATE="DisburseDate" ;
	public static final String PROP_DISBURSE_AMOUNT="DisburseAmount" ;
	public static final String PROP_SCHEDULE_USER_ID="ScheduleUserId" ;
	public static final String PROP_SCHEDULE_OFFICER_ID="ScheduleOfficerId" ;
	public static final String PROP_DISBURSE_USER_ID="DisburseUserId" ;
	public static final String PROP_DISBURSE_OFFICER_ID="DisburseOfficerId" ;
	public static final String PROP_PAY_BY_DATE="PayByDate" ;
	public static final String PROP_CREDIT_RECIEVED="CreditRecieved" ;
	public static final String PROP_FIRST_DUE_DATE="FirstDueDate" ;
	public static final String PROP_INSTALLMENT_AMOUNT="InstallmentAmount" ;
	
	/**
	 * Returned as the same array by getPrimaryKeyFields, so every caller shares this one instance.
	 */
	private static final String[] primaryKeyFieldNames = new String[] {PROP_ACCT_ISN,PROP_SCHEDULE_DATE};
	
	static{
		// Each entry gives a column, a getter name and a modifiable flag; for example,
		// PROP_SCHEDULE_OFFICER_ID maps to column SCHEDULEOFFID and getter getScheduleOfficerId.
		// Only the two key fields pass false. A new property must be added here, with a matching
		// field and getter below, before any lookup method knows about it.
		map.put(PROP_BANK,new DbFieldMap(PROP_BANK,"BANK","getBank",true));
		map.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",true));
		map.put(PROP_MODULE,new DbFieldMap(PROP_MODULE,"MODULE","getModule",true));
		map.put(PROP_SCHEME,new DbFieldMap(PROP_SCHEME,"SCHEME","getScheme",true));
		map.put(PROP_ACCT_NO,new DbFieldMap(PROP_ACCT_NO,"ACCOUNTNO","getAcctNo",true));
		map.put(PROP_ACCT_ISN,new DbFieldMap(PROP_ACCT_ISN,"ACCOUNTISN","getAcctIsn",false));
		map.put(PROP_CUST_ISN,new DbFieldMap(PROP_CUST_ISN,"CUSTOMERISN","getCustIsn",true));
		map.put(PROP_SCHEDULE_DATE,new DbFieldMap(PROP_SCHEDULE_DATE,"SCHEDULEDATE","getScheduleDate",false));
		map.put(PROP_SCHEDULE_AMOUNT,new DbFieldMap(PROP_SCHEDULE_AMOUNT,"SCHEDULEAMT","getScheduleAmount",true));
		map.put(PROP_DISBURSE_DATE,new DbFieldMap(PROP_DISBURSE_DATE,"DISBURSEDATE","getDisburseDate",true));
		map.put(PROP_DISBURSE_AMOUNT,new DbFieldMap(PROP_DISBURSE_AMOUNT,"DISBURSEAMT","getDisburseAmount",true));
		map.put(PROP_SCHEDULE_USER_ID,new DbFieldMap(PROP_SCHEDULE_USER_ID,"SCHEDULEUSERID","getScheduleUserId",true));
		map.put(PROP_SCHEDULE_OFFICER_ID,new DbFieldMap(PROP_SCHEDULE_OFFICER_ID,"SCHEDULEOFFID","getScheduleOfficerId",true));
		map.put(PROP_DISBURSE_USER_ID,new DbFieldMap(PROP_DISBURSE_USER_ID,"DISBURSEUSERID","getDisburseUserId",true));
		map.put(PROP_DISBURSE_OFFICER_ID,new DbFieldMap(PROP_DISBURSE_OFFICER_ID,"DISBURSEOFFID","getDisburseOfficerId",true));
		map.put(PROP_PAY_BY_DATE,new DbFieldMap(PROP_PAY_BY_DATE,"PAYBYDATE","getPayByDate",true));
		map.put(PROP_CREDIT_RECIEVED,new DbFieldMap(PROP_CREDIT_RECIEVED,"CREDITRECIEVED","getCreditRecieved",true));
		map.put(PROP_FIRST_DUE_DATE,new DbFieldMap(PROP_FIRST_DUE_DATE,"FIRSTDUEDATE","getFirstDueDate",true));
		map.put(PROP_INSTALLMENT_AMOUNT,new DbFieldMap(PROP_INSTALLMENT_AMOUNT,"INSTLAMT","getInstallmentAmount",true));
	}
	
	
	
	
	
	
	
	private String bank;

	private String branch;

	private String module;

	private String scheme;

	private String acctNo;

	private long acctIsn;

	private long custIsn;

	private Date scheduleDate;

	private double scheduleAmount;

	private Date disburseDate;

	private double disburseAmount;

	private String scheduleUserId;

	private String scheduleOfficerId;

	private String disburseUserId;

	private String disburseOfficerId;

	private Date payByDate;

	private double creditRecieved;

	private Date firstDueDate;

	private double installmentAmount;
	
	public LoanDisbursementBase() {
		super();
	}

	/**
	 * Passes the RowSet on unchanged; this class reads no columns itself.
	 */
	public LoanDisbursementBase(RowSet crs) {
		super(crs);
	}
	public String[] getPrimaryKeyFields(){
		return primaryKeyFieldNames;
	}
	public String getTableName(){
		return TABLE_NAME;
	}
	
	/**
	 * Builds a new array on each call from the table's ordered key list, so a caller may change
	 * the result without touching the table.
	 */
	public String[] getLogicalFields(){
		ArrayList list =map.getOrderedKeyList();
		return (String[])list.toArray(new String[0]);
	}
	
	/**
	 * Looks the name up in the static table and returns its column; for example, "CustIsn" gives
	 * "CUSTOMERISN". The name must be a registered PROP_ value, because the lookup result is used
	 * without a null check.
	 */
	public String getDbColumnFor(String logicalName){
		return ((DbFieldMap)map.get(logicalName)).getDbColName();
	}
	/**
	 * Returns the flag given at registration: false for AcctIsn and ScheduleDate, true for the
	 * other 17.
	 */
	public boolean isModifiable(String logicalName){
		return ((DbFieldMap)map.get(logicalName)).isModifiable();
	}
	
	/**
	 * Returns a method name as a string, such as "getDisburseAmount" for DisburseAmount. Renaming
	 * an accessor below without updating the static table leaves the two out of step.
	 */
	public String getGetterMethodFor(String logicalName){
		return ((DbFieldMap)map.get(logicalName)).getGetterMethodName();
	}
	
	/**
	 * Inverts the static table so that each column name maps to its logical name; for example,
	 * "DISBURSEDATE" maps to "DisburseDate". The map is built on the first call and then reused
	 * for every later call from any instance, and it holds 19 entries.
	 */
	public HashMap getReverseMapping(){
		String[] logicalFields = getLogicalFields();
		if(logicalFields==null){
			return null;
		}
		else if(reverseMapping == null){
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				String logFieldName = logicalFields[i];
				String dbColName = getDbColumnFor(logFieldName);
				// No two entries share a column, so no logical name is overwritten here.
				map.put(dbColName,logFieldName);
			}
			// Assigned only after the map is filled, so no thread sees a partly built map through
			// this field.
			reverseMapping = map;
		}
		return reverseMapping;
	}
	
	public String getBank() {
		return bank;
	}
	public void setBank(String bank) {
		this.bank=bank;
	}
			
	public String getBranch() {
		return branch;
	}
	public void setBranch(String branch) {
		this.branch=branch;
	}
			
	public String getModule() {
		return module;
	}
	public void setModule(String module) {
		this.module=module;
	}
			
	public String getScheme() {
		return scheme;
	}
	public void setScheme(String scheme) {
		this.scheme=scheme;
	}
			
	public String getAcctNo() {
		return acctNo;
	}
	public void setAcctNo(String acctNo) {
		this.acctNo=acctNo;
	}
			
	public long getAcctIsn() {
		return acctIsn;
	}
	public void setAcctIsn(long acctIsn) {
		this.acctIsn=acctIsn;
	}
			
	public long getCustIsn() {
		return custIsn;
	}
	public void setCustIsn(long custIsn) {
		this.custIsn=custIsn;
	}
			
	public Date getScheduleDate() {
		return scheduleDate;
	}
	public void setScheduleDate(Date scheduleDate) {
		this.scheduleDate=scheduleDate;
	}
			
	public double getScheduleAmount() {
		return scheduleAmount;
	}
	public void setScheduleAmount(double scheduleAmount) {
		this.scheduleAmount=scheduleAmount;
	}
			
	public Date getDisburseDate() {
		return disburseDate;
	}
	public void setDisburseDate(Date disburseDate) {
		this.disburseDate=disburseDate;
	}
			
	public double getDisburseAmount() {
		return disburseAmount;
	}
	public void setDisburseAmount(double disburseAmount) {
		this.disburseAmount=disburseAmount;
	}
			
	public String getScheduleUserId() {
		return scheduleUserId;
	}
	public void setScheduleUserId(String scheduleUserId) {
		this.scheduleUserId=scheduleUserId;
	}
			
	public String getScheduleOfficerId() {
		return scheduleOfficerId;
	}
	public void setScheduleOfficerId(String scheduleOfficerId) {
		this.scheduleOfficerId=scheduleOfficerId;
	}
			
	public String getDisburseUserId() {
		return disburseUserId;
	}
	public void setDisburseUserId(String disburseUserId) {
		this.disburseUserId=disburseUserId;
	}
			
	public String getDisburseOfficerId() {
		return disburseOfficerId;
	}
	public void setDisburseOfficerId(String disburseOfficerId) {
		this.disburseOfficerId=disburseOfficerId;
	}
			
	public Date getPayByDate() {
		return payByDate;
	}
	public void setPayByDate(Date payByDate) {
		this.payByDate=payByDate;
	}
			
	public double getCreditRecieved() {
		return creditRecieved;
	}
	public void setCreditRecieved(double creditRecieved) {
		this.creditRecieved=creditRecieved;
	}
			
	public Date getFirstDueDate() {
		return firstDueDate;
	}
	public void setFirstDueDate(Date firstDueDate) {
		this.firstDueDate=firstDueDate;
	}
			
	public double getInstallmentAmount() {
		return installmentAmount;
	}
	public void setInstallmentAmount(double installmentAmount) {
		this.installmentAmount=installmentAmount;
	}
			
	
	
}
