/*
 * Describes one TERMLOANSDATA row for the DMPersist layer. A static table pairs each logical
 * property name with its database column, the name of the getter that reads it, and whether the
 * column may be modified. Instance fields hold one row's values behind plain getters and setters.
 * The table is filled once in the static initializer and shared by every instance, so the lookup
 * methods give the same answers for any object. Lookups by logical name go through fieldMap, and
 * lookups by column name go through a reverse map built from fieldMap on first request and then
 * kept.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class TermLoanDataInfoBase extends DMPersist
{

	/**
	 * Keyed by the PROP_ constants; each value is a DbFieldMap carrying the logical name, the
	 * column name, the getter method name and the modifiable flag. Being static, it belongs to the
	 * class rather than to any row, and every lookup method below casts its values back to
	 * DbFieldMap, so only DbFieldMap objects may be put here.
	 */
	static private DmHashArray fieldMap = new DmHashArray();
	/**
	 * Maps column name to logical name, the inverse of fieldMap, and stays null until
	 * getReverseMapping first runs. Because it is volatile and the reference is written only after
	 * filling ends, a thread that sees the reference also sees the filled map.
	 */
	static private volatile HashMap reverseMapping = null; 
	/**
	 * Returned by getTableName; the column names in fieldMap are columns of this table.
	 */
	public static final String TABLE_NAME = "TERMLOANSDATA";

	/**
	 * Each logical property name is both the key into fieldMap and the first argument to its
	 * DbFieldMap, and pairs with a getter and setter below of the same suffix, e.g. PROP_ACCT_NO
	 * "AcctNo" with getAcctNo.
	 */
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_CUST_ISN = "CustIsn";
	public static final String PROP_NEXT_DUE_DATE = "NextDueDate";
	public static final String PROP_PRINCIPAL_AMOUNT = "PrincipalAmount";
	public static final String PROP_NORMAL_INTEREST = "NormalInterest";
	public static final String PROP_DEMAND_RECOVERY = "DemandRecovery";
	public static final String PROP_ADVICE_INSTALLMENT = "AdviceInstallment";
	public static final String PROP_INTEREST_CHARGED = "InterestCharged";
	public static final String PROP_INTEREST_DUE_DATE = "InterestDueDate";
	public static final String PROP_EMI_INSTALLMENT_AMOUNT = "EmiInstallmentAmount";
	public static final String PROP_ADJ_PRINCIPAL = "AdjPrincipal";
	public static final String PROP_ADJ_MORATORIUM = "AdjMoratorium";
	public static final String PROP_ADJ_NORMAL_INTEREST = "AdjNormalInterest";
	public static final String PROP_ADJ_PENAL_INTEREST = "AdjPenalInterest";
	public static final String PROP_ADJ_OVER_DRAWN_INTEREST = "AdjOverDrawnInterest";
	public static final String PROP_ARREARS_PRINCIPLE = "ArrearsPrinciple";
	public static final String PROP_ARREARS_MORATORIUM = "ArrearsMoratorium";
	public static final String PROP_ARREARS_PENAL_INTEREST = "ArrearsPenalInterest";
	public static final String PROP_ARREARS_OD_INTEREST = "ArrearsOdInterest";
	public static final String PROP_ARREARS_NORMAL_INTEREST = "ArrearsNormalInterest";
	public static final String PROP_CURRENT_PRINCIPLE_PAID = "CurrentPrinciplePaid";
	public static final String PROP_CURRENT_PRINCIPLE_ARRERS = "CurrentPrincipleArrers";
	public static final String PROP_EXCESS_PAID = "ExcessPaid";
	public static final String PROP_SUBSIDY_AMOUNT = "SubsidyAmount";
	public static final String PROP_DETAILS_OF_SUBSIDY = "DetailsOfSubsidy";
	public static final String PROP_SUBSIDY_RECORD_DATE = "SubsidyRecordDate";
	public static final String PROP_SUBSIDY_ADJ_DATE = "SubsidyAdjDate";
	public static final String PROP_LAST_INTEREST_PAID_DATE = "LastInterestPaidDate";
	public static final String PROP_DEMAND_RECOVERY_PRINCIPAL = "DemandRecoveryPrincipal";
	public static final String PROP_DEMAND_RECOVERY_INT = "DemandRecoveryInt";
	public static final String PROP_TOTAL_CREDIT_AMT = "TotalCreditAmt";
	public static final String PROP_PENDING_INTEREST = "PendingInterest";

	/**
	 * Registers every property with its column, for example AcctNo with ACCOUNTNO. The getter
	 * names are plain strings, so renaming a getter below without editing its entry here leaves
	 * the entry naming a method that no longer exists; no compiler check ties them together.
	 */
	static
	{
		fieldMap.put
			(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMap.put
			(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMap.put
			(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMap.put
			(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		fieldMap.put
			(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		// AcctIsn is the one entry passed false for modifiable, matching its role as the sole
		// primary key field below; every other column is registered as modifiable.
		fieldMap.put
			(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
		fieldMap.put
			(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", true));
		fieldMap.put
			(PROP_NEXT_DUE_DATE, new DbFieldMap(PROP_NEXT_DUE_DATE, "NEXTDUEDATE", "getNextDueDate", true));
		fieldMap.put
			(PROP_PRINCIPAL_AMOUNT, new DbFieldMap(PROP_PRINCIPAL_AMOUNT, "PRINCIPALAMT", "getPrincipalAmount", true));
		fieldMap.put
			(PROP_NORMAL_INTEREST, new DbFieldMap(PROP_NORMAL_INTEREST, "NORMALINT", "getNormalInterest", true));
		fieldMap.put
			(PROP_DEMAND_RECOVERY, new DbFieldMap(PROP_DEMAND_RECOVERY, "DEMANDRECVRY", "getDemandRecovery", true));
		fieldMap.put
			(PROP_ADVICE_INSTALLMENT, new DbFieldMap(PROP_ADVICE_INSTALLMENT, "ADVINSTALMENT", "getAdviceInstallment", true));
		fieldMap.put
			(PROP_INTEREST_CHARGED, new DbFieldMap(PROP_INTEREST_CHARGED, "INTCHARGED", "getInterestCharged", true));
		fieldMap.put
			(PROP_INTEREST_DUE_DATE, new DbFieldMap(PROP_INTEREST_DUE_DATE, "INTDUEDATE", "getInterestDueDate", true));
		fieldMap.put
			(PROP_EMI_INSTALLMENT_AMOUNT, new DbFieldMap(PROP_EMI_INSTALLMENT_AMOUNT, "EMIINSTALAMT", "getEmiInstallmentAmount", true));
		fieldMap.put
			(PROP_ADJ_PRINCIPAL, new DbFieldMap(PROP_ADJ_PRINCIPAL, "ADJPRINCIPAL", "getAdjPrincipal", true));
		fieldMap.put
			(PROP_ADJ_MORATORIUM, new DbFieldMap(PROP_ADJ_MORATORIUM, "ADJMORATORIUM", "getAdjMoratorium", true));
		fieldMap.put
			(PROP_ADJ_NORMAL_INTEREST, new DbFieldMap(PROP_ADJ_NORMAL_INTEREST, "ADJNORMALINT", "getAdjNormalInterest", true));
		fieldMap.put
			(PROP_ADJ_PENAL_INTEREST, new DbFieldMap(PROP_ADJ_PENAL_INTEREST, "ADJPENALINT", "getAdjPenalInterest", true));
		fieldMap.put
			(PROP_ADJ_OVER_DRAWN_INTEREST, new DbFieldMap(PROP_ADJ_OVER_DRAWN_INTEREST, "ADJODINT", "getAdjOverDrawnInterest", true));
		fieldMap.put
			(PROP_ARREARS_PRINCIPLE, new DbFieldMap(PROP_ARREARS_PRINCIPLE, "ARREARSPRINC", "getArrearsPrinciple", true));
		fieldMap.put
			(PROP_ARREARS_MORATORIUM, new DbFieldMap(PROP_ARREARS_MORATORIUM, "ARREARSMORATORIUM", "getArrearsMoratorium", true));
		fieldMap.put
			(PROP_ARREARS_PENAL_INTEREST, new DbFieldMap(PROP_ARREARS_PENAL_INTEREST, "ARREARSPNLINT", "getArrearsPenalInterest", true));
		fieldMap.put
			(PROP_ARREARS_OD_INTEREST, new DbFieldMap(PROP_ARREARS_OD_INTEREST, "ARREARSODINT", "getArrearsOdInterest", true));
		fieldMap.put
			(PROP_ARREARS_NORMAL_INTEREST, new DbFieldMap(PROP_ARREARS_NORMAL_INTEREST, "ARREARSNORMALINT", "getArrearsNormalInterest", true));
		fieldMap.put
			(PROP_CURRENT_PRINCIPLE_PAID, new DbFieldMap(PROP_CURRENT_PRINCIPLE_PAID, "CURRENTPRINCPD", "getCurrentPrinciplePaid", true));
		fieldMap.put
			(PROP_CURRENT_PRINCIPLE_ARRERS, new DbFieldMap(PROP_CURRENT_PRINCIPLE_ARRERS, "CURRENTPRINCARRS", "getCurrentPrincipleArrers", true));
		fieldMap.put
			(PROP_EXCESS_PAID, new DbFieldMap(PROP_EXCESS_PAID, "EXCESSPD", "getExcessPaid", true));
		fieldMap.put
			(PROP_SUBSIDY_AMOUNT, new DbFieldMap(PROP_SUBSIDY_AMOUNT, "SUBSIDYAMOUNT", "getSubsidyAmount", true));
		fieldMap.put
			(PROP_DETAILS_OF_SUBSIDY, new DbFieldMap(PROP_DETAILS_OF_SUBSIDY, "DETAILSOFSUBSIDY", "getDetailsOfSubsidy", true));
		fieldMap.put
			(PROP_SUBSIDY_RECORD_DATE, new DbFieldMap(PROP_SUBSIDY_RECORD_DATE, "SUBSIDYRECDDATE", "getSubsidyRecordDate", true));
		fieldMap.put
			(PROP_SUBSIDY_ADJ_DATE, new DbFieldMap(PROP_SUBSIDY_ADJ_DATE, "SUBSIDYADJDATE", "getSubsidyAdjDate", true));
		fieldMap.put
			(PROP_LAST_INTEREST_PAID_DATE, new DbFieldMap(PROP_LAST_INTEREST_PAID_DATE, "LASTINSTPAIDDATE", "getLastInterestPaidDate", true));
		fieldMap.put
			(PROP_DEMAND_RECOVERY_PRINCIPAL, new DbFieldMap(PROP_DEMAND_RECOVERY_PRINCIPAL, "DEMANDRECVRYPRINCIPAL", "getDemandRecoveryPrincipal", true));
		fieldMap.put
			(PROP_DEMAND_RECOVERY_INT, new DbFieldMap(PROP_DEMAND_RECOVERY_INT, "DEMANDRECVRYINT", "getDemandRecoveryInt", true));
		fieldMap.put
			(PROP_TOTAL_CREDIT_AMT, new DbFieldMap(PROP_TOTAL_CREDIT_AMT, "TOTCREDITAMT", "getTotalCreditAmt", true));
		fieldMap.put
			(PROP_PENDING_INTEREST, new DbFieldMap(PROP_PENDING_INTEREST, "PENDINGINTEREST", "getPendingInterest", true));


	}

	/**
	 * Holds logical names, not column names; the single entry AcctIsn maps to ACCOUNTISN through
	 * fieldMap. getPrimaryKeyFields hands out this same array object, so writing into the returned
	 * array would change the key list for every instance.
	 */
	private static final String[] primaryKeyFields = { 
	"AcctIsn",
	};

	/**
	 * One field per PROP_ constant. Until a setter runs, the double and long fields read 0 and the
	 * String and Date fields read null, so a 0 here does not tell an unset amount from a stored
	 * zero.
	 */
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private long custIsn;
	private Date nextDueDate;
	private double principalAmount;
	private double normalInterest;
	private double demandRecovery;
	private double adviceInstallment;
	private double interestCharged;
	private Date interestDueDate;
	private double emiInstallmentAmount;
	private double adjPrincipal;
	private double adjMoratorium;
	private double adjNormalInterest;
	private double adjPenalInterest;
	private double adjOverDrawnInterest;
	private double arrearsPrinciple;
	private double arrearsMoratorium;
	private double arrearsPenalInterest;
	private double arrearsOdInterest;
	private double arrearsNormalInterest;
	private double currentPrinciplePaid;
	private double currentPrincipleArrers;
	private double excessPaid;
	private double subsidyAmount;
	private String detailsOfSubsidy;
	private Date subsidyRecordDate;
	private Date subsidyAdjDate;
	private Date lastInterestPaidDate;
	private double demandRecoveryPrincipal;
	private double demandRecoveryInt;
	private double totalCreditAmt;
	private double pendingInterest;

	/**
	 * Leaves every row field at its default value.
	 */
	public TermLoanDataInfoBase()
	{
	}


	/**
	 * Passes the row straight to DMPersist; nothing in this class reads the row's columns itself.
	 */
	public TermLoanDataInfoBase(RowSet refRow)
	{
		super(refRow);
	}

	public String[] getPrimaryKeyFields()
	{
		return primaryKeyFields;
	}
	
	public String getTableName()
	{
		return TABLE_NAME;
	}
	
	/**
	 * Builds a new array on each call from fieldMap's ordered key list, so callers may keep or
	 * change it without affecting fieldMap. Its order is the order getOrderedKeyList reports, and
	 * getReverseMapping walks it in that order.
	 */
	public String[] getLogicalFields()
	{
		return (String[]) fieldMap.getOrderedKeyList().toArray( new String[0] );
	}
	
	/**
	 * logicalName must be one of the names registered in the static block, because the lookup
	 * result is cast to DbFieldMap and used directly. Example: getDbColumnFor("AcctNo") returns
	 * "ACCOUNTNO".
	 */
	public String getDbColumnFor(String logicalName)
	{
		return ((DbFieldMap) fieldMap.get( logicalName )).getDbColName();
	}
	
	/**
	 * Reads the flag given in the static block, so among the registered names it is false only for
	 * "AcctIsn" and true for every other.
	 */
	public boolean isModifiable(String logicalName)
	{
		return ((DbFieldMap) fieldMap.get( logicalName )).isModifiable(); 
	}
	
	/**
	 * Returns the method name as text, e.g. "getPrincipalAmount" for "PrincipalAmount"; the name
	 * comes from the static block, not from inspecting the class.
	 */
	public String getGetterMethodFor(String logicalName)
	{
		return ((DbFieldMap) fieldMap.get( logicalName )).getGetterMethodName(); 
	}
	
	/**
	 * Returns a map from column name to logical name, e.g. "PRINCIPALAMT" to "PrincipalAmount".
	 * The map is shared by all instances, so a caller that modifies the returned HashMap changes
	 * it for every later caller.
	 */
	public HashMap getReverseMapping()
	{
		String[] lgFieldNames = getLogicalFields();
		// getLogicalFields is public and can be overridden, so this handles a subclass version
		// that returns null; the version in this class always returns an array.
		if( lgFieldNames == null )
			return null;
		
		// The map is built lazily on the first call. Two threads arriving together may each build
		// a map; both maps have the same content, and whichever is written last is kept.
		if( reverseMapping == null )
		{
			// Sized to the number of logical fields, 37 here, since each adds one entry. The 37
			// column names are all different, so no put overwrites another.
			HashMap map = new HashMap( lgFieldNames.length );
			for( int i=0; i < lgFieldNames.length; i++ )
			{
				String logName = lgFieldNames[ i ];
				String dbColName = getDbColumnFor( logName );
				map.put( dbColName, logName );
			}
			// Assigned only after the loop, so the shared field never points at a partly filled
			// map.
			reverseMapping = map;
		}
		
		return reverseMapping;
	}	


	public String getBank() 
	{
		return bank;
	}
	public void setBank(String val)
	{
		this.bank = val;
	}
			
	public String getBranch() 
	{
		return branch;
	}
	public void setBranch(String val)
	{
		this.branch = val;
	}
			
	public String getModule() 
	{
		return module;
	}
	public void setModule(String val)
	{
		this.module = val;
	}
			
	public String getScheme() 
	{
		return scheme;
	}
	public void setScheme(String val)
	{
		this.scheme = val;
	}
			
	public String getAcctNo() 
	{
		return acctNo;
	}
	public void setAcctNo(String val)
	{
		this.acctNo = val;
	}
			
	/**
	 * AcctIsn is the key column and is registered as not modifiable, yet this setter still changes
	 * the field on the object; the flag only affects what isModifiable reports.
	 */
	public long getAcctIsn() 
	{
		return acctIsn;
	}
	public void setAcctIsn(long val)
	{
		this.acctIsn = val;
	}
			
	public long getCustIsn() 
	{
		return custIsn;
	}
	public void setCustIsn(long val)
	{
		this.custIsn = val;
	}
			
	/**
	 * Dates in this class are java.sql.Date, the JDBC date type. The setters store the object the
	 * caller passes in, and the getters return that same object.
	 */
	public Date getNextDueDate() 
	{
		return nextDueDate;
	}
	public void setNextDueDate(Date val)
	{
		this.nextDueDate = val;
	}
			
	public double getPrincipalAmount() 
	{
		return principalAmount;
	}
	public void setPrincipalAmount(double val)
	{
		this.principalAmount = val;
	}
			
	public double getNormalInterest() 
	{
		return normalInterest;
	}
	public void setNormalInterest(double val)
	{
		this.normalInterest = val;
	}
			
	public double getDemandRecovery() 
	{
		return demandRecovery;
	}
	public void setDemandRecovery(double val)
	{
		this.demandRecovery = val;
	}
			
	public double getAdviceInstallment() 
	{
		return adviceInstallment;
	}
	public void setAdviceInstallment(double val)
	{
		this.adviceInstallment = val;
	}
			
	public double getInterestCharged() 
	{
		return interestCharged;
	}
	public void setInterestCharged(double val)
	{
		this.interestCharged = val;
	}
			
	public Date getInterestDueDate() 
	{
		return interestDueDate;
	}
	public void setInterestDueDate(Date val)
	{
		this.interestDueDate = val;
	}
			
	public double getEmiInstallmentAmount() 
	{
		return emiInstallmentAmount;
	}
	public void setEmiInstallmentAmount(double val)
	{
		this.emiInstallmentAmount = val;
	}
			
	public double getAdjPrincipal() 
	{
		return adjPrincipal;
	}
	public void setAdjPrincipal(double val)
	{
		this.adjPrincipal = val;
	}
			
	public double getAdjMoratorium() 
	{
		return adjMoratorium;
	}
	public void setAdjMoratorium(double val)
	{
		this.adjMoratorium = val;
	}
			
	public double getAdjNormalInterest() 
	{
		return adjNormalInterest;
	}
	public void setAdjNormalInterest(double val)
	{
		this.adjNormalInterest = val;
	}
			
	public double getAdjPenalInterest() 
	{
		return adjPenalInterest;
	}
	public void setAdjPenalInterest(double val)
	{
		this.adjPenalInterest = val;
	}
			
	public double getAdjOverDrawnInterest() 
	{
		return adjOverDrawnInterest;
	}
	public void setAdjOverDrawnInterest(double val)
	{
		this.adjOverDrawnInterest = val;
	}
			
	public double getArrearsPrinciple() 
	{
		return arrearsPrinciple;
	}
	public void setArrearsPrinciple(double val)
	{
		this.arrearsPrinciple = val;
	}
			
	public double getArrearsMoratorium() 
	{
		return arrearsMoratorium;
	}
	public void setArrearsMoratorium(double val)
	{
		this.arrearsMoratorium = val;
	}
			
	public double getArrearsPenalInterest() 
	{
		return arrearsPenalInterest;
	}
	public void setArrearsPenalInterest(double val)
	{
		this.arrearsPenalInterest = val;
	}
			
	public double getArrearsOdInterest() 
	{
		return arrearsOdInterest;
	}
	public void setArrearsOdInterest(double val)
	{
		this.arrearsOdInterest = val;
	}
			
	public double getArrearsNormalInterest() 
	{
		return arrearsNormalInterest;
	}
	public void setArrearsNormalInterest(double val)
	{
		this.arrearsNormalInterest = val;
	}
			
	public double getCurrentPrinciplePaid() 
	{
		return currentPrinciplePaid;
	}
	public void setCurrentPrinciplePaid(double val)
	{
		this.currentPrinciplePaid = val;
	}
			
	public double getCurrentPrincipleArrers() 
	{
		return currentPrincipleArrers;
	}
	public void setCurrentPrincipleArrers(double val)
	{
		this.currentPrincipleArrers = val;
	}
			
	public double getExcessPaid() 
	{
		return excessPaid;
	}
	public void setExcessPaid(double val)
	{
		this.excessPaid = val;
	}
			
	public double getSubsidyAmount() 
	{
		return subsidyAmount;
	}
	public void setSubsidyAmount(double val)
	{
		this.subsidyAmount = val;
	}
			
	public String getDetailsOfSubsidy() 
	{
		return detailsOfSubsidy;
	}
	public void setDetailsOfSubsidy(String val)
	{
		this.detailsOfSubsidy = val;
	}
			
	public Date getSubsidyRecordDate() 
	{
		return subsidyRecordDate;
	}
	public void setSubsidyRecordDate(Date val)
	{
		this.subsidyRecordDate = val;
	}
			
	public Date getSubsidyAdjDate() 
	{
		return subsidyAdjDate;
	}
	public void setSubsidyAdjDate(Date val)
	{
		this.subsidyAdjDate = val;
	}
			
	/**
	 * Maps to column LASTINSTPAIDDATE, whose wording differs from the property name. Column names
	 * here cannot be derived from property names, so use getDbColumnFor.
	 */
	public Date getLastInterestPaidDate() 
	{
		return lastInterestPaidDate;
	}
	public void setLastInterestPaidDate(Date val)
	{
		this.lastInterestPaidDate = val;
	}
			
	public double getDemandRecoveryPrincipal() 
	{
		return demandRecoveryPrincipal;
	}
	public void setDemandRecoveryPrincipal(double val)
	{
		this.demandRecoveryPrincipal = val;
	}
			
	public double getDemandRecoveryInt() 
	{
		return demandRecoveryInt;
	}
	public void setDemandRecoveryInt(double val)
	{
		this.demandRecoveryInt = val;
	}
			
	public double getTotalCreditAmt() 
	{
		return totalCreditAmt;
	}
	public void setTotalCreditAmt(double val)
	{
		this.totalCreditAmt = val;
	}
			
	/**
	 * PendingInterest is the last entry registered in the static block. Adding a property takes a
	 * PROP_ constant, a fieldMap entry with its getter name, a field and a getter and setter pair,
	 * all kept in step.
	 */
	public double getPendingInterest() 
	{
		return pendingInterest;
	}
	public void setPendingInterest(double val)
	{
		this.pendingInterest = val;
	}
			
}
