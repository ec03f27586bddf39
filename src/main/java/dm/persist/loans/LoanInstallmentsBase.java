/*
 * Maps one row of LOANINSTALLMENTS, one installment of a loan account, for the DMPersist
 * framework. A static table filled at class load gives each logical name a column, a getter name
 * and a modifiable flag, and the lookup methods and getReverseMapping read it. The key has five
 * parts: bank, branch, account ISN, drawal number and installment serial number. All five key
 * parts are registered as not modifiable, while date, amount, credit and balance are flagged as
 * changeable.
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
 * This class represents LoansInstallmets mapping to table LOANINSTALLMENTS.
 */
public abstract class LoanInstallmentsBase extends DMPersist {		
	private static DmHashArray map = new DmHashArray();
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME="LOANINSTALLMENTS";
	
	
	public static final String PROP_BANK="Bank" ;
	public static final String PROP_BRANCH="Branch" ;
	public static final String PROP_ACCT_ISN="AcctIsn" ;
	public static final String PROP_DRAWAL_NO="DrawalNo" ;
	public static final String PROP_INSTSRNO="Instsrno" ;
	public static final String PROP_INSTDATE="Instdate" ;
	public static final String PROP_INSTAMT="Instamt" ;
	public static final String PROP_INSTCREDIT="Instcredit" ;
	public static final String PROP_INSTBALANCE="Instbalance" ;
	
	/**
	 * Returned as the same array by getPrimaryKeyFields; LoanInstallments compares these same five
	 * values in its equals.
	 */
	private static final String[] primaryKeyFieldNames = new String[] {PROP_BANK ,PROP_BRANCH ,PROP_ACCT_ISN ,PROP_DRAWAL_NO ,PROP_INSTSRNO};
	
	static{
		map.put(PROP_BANK,new DbFieldMap(PROP_BANK,"BANK","getBank",false));
		map.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));
		map.put(PROP_ACCT_ISN,new DbFieldMap(PROP_ACCT_ISN,"ACCOUNTISN","getAcctIsn",false));
		// The logical name DrawalNo and the column DRAWLNO are spelled differently, so get the
		// column through getDbColumnFor rather than deriving it from the property name.
		map.put(PROP_DRAWAL_NO,new DbFieldMap(PROP_DRAWAL_NO,"DRAWLNO","getDrawalNo",false));
		map.put(PROP_INSTSRNO,new DbFieldMap(PROP_INSTSRNO,"INSTSRNO","getInstsrno",false));
		map.put(PROP_INSTDATE,new DbFieldMap(PROP_INSTDATE,"INSTDATE","getInstdate",true));
		map.put(PROP_INSTAMT,new DbFieldMap(PROP_INSTAMT,"INSTAMT","getInstamt",true));
		map.put(PROP_INSTCREDIT,new DbFieldMap(PROP_INSTCREDIT,"INSTCREDIT","getInstcredit",true));
		map.put(PROP_INSTBALANCE,new DbFieldMap(PROP_INSTBALANCE,"INSTBALANCE","getInstbalance",true));
	}
	
	
	
	
	
	
	
	private String bank;

	private String branch;

	private long acctIsn;

	private long drawalNo;

	private int instsrno;

	private Date instdate;

	private double instamt;

	private double instcredit;

	private double instbalance;

	public LoanInstallmentsBase() {
		super();
	}

	public LoanInstallmentsBase(RowSet crs) {
		super(crs);
	}
	public String[] getPrimaryKeyFields(){
		return primaryKeyFieldNames;
	}
	public String getTableName(){
		return TABLE_NAME;
	}
	
	/**
	 * Returns a new array on each call, in the order DmHashArray keeps its keys.
	 */
	public String[] getLogicalFields(){
		ArrayList list =map.getOrderedKeyList();
		return (String[])list.toArray(new String[0]);
	}
	
	/**
	 * The name must be a registered PROP_ value; for example, "AcctIsn" gives "ACCOUNTISN".
	 */
	public String getDbColumnFor(String logicalName){
		return ((DbFieldMap)map.get(logicalName)).getDbColName();
	}
	public boolean isModifiable(String logicalName){
		return ((DbFieldMap)map.get(logicalName)).isModifiable();
	}
	
	public String getGetterMethodFor(String logicalName){
		return ((DbFieldMap)map.get(logicalName)).getGetterMethodName();
	}
	
	/**
	 * Inverts the table, mapping for example "INSTBALANCE" to "Instbalance". The map is built on
	 * the first call and reused by every later caller, with nine entries.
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
				map.put(dbColName,logFieldName);
			}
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
			
	public long getAcctIsn() {
		return acctIsn;
	}
	public void setAcctIsn(long acctIsn) {
		this.acctIsn=acctIsn;
	}
			
	public long getDrawalNo() {
		return drawalNo;
	}
	public void setDrawalNo(long drawalNo) {
		this.drawalNo=drawalNo;
	}
			
	public int getInstsrno() {
		return instsrno;
	}
	public void setInstsrno(int instsrno) {
		this.instsrno=instsrno;
	}
			
	public Date getInstdate() {
		return instdate;
	}
	public void setInstdate(Date instdate) {
		this.instdate=instdate;
	}
			
	public double getInstamt() {
		return instamt;
	}
	public void setInstamt(double instamt) {
		this.instamt=instamt;
	}
			
	public double getInstcredit() {
		return instcredit;
	}
	public void setInstcredit(double instcredit) {
		this.instcredit=instcredit;
	}
			
	public double getInstbalance() {
		return instbalance;
	}
	public void setInstbalance(double instbalance) {
		this.instbalance=instbalance;
	}
			
	
	
}
