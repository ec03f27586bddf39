/*
 * Maps one row of the PACSLOANHEADER table to bean properties. A static table, filled once when
 * the class loads, pairs each logical property name with its database column, its getter name and
 * whether it may be modified. getLogicalFields, getDbColumnFor, isModifiable and
 * getGetterMethodFor all read that shared table. getReverseMapping inverts it into a
 * column-to-property map that is built on first use and then reused by every instance. The four
 * primary key properties are the only ones marked not modifiable, and the rest of the class is
 * fields with getters and setters.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

/**
 * Cannot be instantiated directly; concrete beans such as PacsLoanHeader extend it.
 */
public abstract class  PacsLoanHeaderBase extends DMPersist {
	
   /**
    * Shared by all instances and subclasses and keyed by logical property name. getLogicalFields
    * returns its keys in the list order DmHashArray keeps.
    */
   private static DmHashArray fieldMappings = new DmHashArray();
  
  /**
   * Cache for getReverseMapping that is built on first use and shared across all instances. It is
   * volatile so a map published by one thread is seen fully built by others.
   */
  private static volatile HashMap map = null;
  
 public static final String TABLE_NAME = "PACSLOANHEADER";
    
	/**
	 * Logical property names. Each is a key in fieldMappings, and the first four also appear as
	 * literals in primaryKeyFields.
	 */
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_PACS_CODE = "PacsCode";
	public static final String PROP_LOAN_APPLICATION_NO = "LoanApplicationNo";
	public static final String PROP_LOAN_APPLICATION_DATE = "LoanApplicationDate";
	public static final String PROP_LOAN_APPLICATION_AMOUNT = "LoanApplicationAmount";
	public static final String PROP_LOANSANCDATE = "Loansancdate";
	public static final String PROP_LOAN_SANCTION_AMOUNT = "LoanSanctionAmount";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_MONTHS_REPAYMENT = "MonthsRepayment";
	public static final String PROP_SHARE_AMOUNT_RETAINED = "ShareAmountRetained";
	public static final String PROP_LOAN_STATUS = "LoanStatus";
	public static final String PROP_NO_OF_MEMBERS = "NoOfMembers";
	/**
	 * Starts lowercase, unlike the other names, and must stay equal to the key and getter name
	 * used for it in fieldMappings.
	 */
	public static final String PROP_CROP_LOAN = "cropLoan";
	public static final String PROP_RECOMMENDED_DATE = "RecommendedDate";
	public static final String PROP_RECOMMENDED_AMT = "RecommendedAmt";
	public static final String PROP_RECOMMENDED_BY = "RecommendedBy";
	public static final String PROP_RECOMMENDATION_REMARK = "RecommendationRemark";
	public static final String PROP_LOAN_SANCTION_BY = "LoanSanctionBy";
	public static final String PROP_LOAN_SANCTION_REMARK = "LoanSanctionRemark";
	public static final String PROP_DEMAND_DATE = "DemandDate";
	public static final String PROP_DEMAND_AMT = "DemandAmt";
	public static final String PROP_INSPECTION_DATE = "InspectionDate";
	public static final String PROP_INSPECTION_AMT = "InspectionAmt";
	public static final String PROP_INSPECTION_BY = "InspectionBy";
	public static final String PROP_INSPECTION_REMARK = "InspectionRemark";
	public static final String PROP_SEASON = "Season";
	public static final String PROP_FIRST_DUE_DATE = "FirstDueDate";
	public static final String PROP_PERIOD = "Period";
	public static final String PROP_INSTALLMENT_FREQUENCY = "InstallmentFrequency";
	public static final String PROP_CROP_CODE = "CropCode";
	public static final String PROP_NABARD_CODE = "NabardCode";
	public static final String PROP_MEETING_DATE = "MeetingDate";
	public static final String PROP_RESOLUTION_NO = "ResolutionNo";
    
    
    static {
        // Each entry gives the logical name, the column name, the getter name and the modifiable
        // flag that isModifiable reads. The four key columns get false and every other entry gets
        // true.
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK,"BANK","getBank",false));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));
		fieldMappings.put(PROP_PACS_CODE, new DbFieldMap(PROP_PACS_CODE,"PACSCODE","getPacsCode",false));
		// The column name differs from the property name here (LOANAPPNO for LoanApplicationNo).
		// getReverseMapping depends on these column names to find the property again.
		fieldMappings.put(PROP_LOAN_APPLICATION_NO, new DbFieldMap(PROP_LOAN_APPLICATION_NO,"LOANAPPNO","getLoanApplicationNo",false));
		fieldMappings.put(PROP_LOAN_APPLICATION_DATE, new DbFieldMap(PROP_LOAN_APPLICATION_DATE,"LOANAPPDATE","getLoanApplicationDate",true));
		fieldMappings.put(PROP_LOAN_APPLICATION_AMOUNT, new DbFieldMap(PROP_LOAN_APPLICATION_AMOUNT,"LOANAPPAMOUNT","getLoanApplicationAmount",true));
		fieldMappings.put(PROP_LOANSANCDATE, new DbFieldMap(PROP_LOANSANCDATE,"LOANSANCDATE","getLoansancdate",true));
		fieldMappings.put(PROP_LOAN_SANCTION_AMOUNT, new DbFieldMap(PROP_LOAN_SANCTION_AMOUNT,"LOANSANCAMOUNT","getLoanSanctionAmount",true));
		fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE,"MODULE","getModule",true));
		fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME,"SCHEME","getScheme",true));
		fieldMappings.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO,"ACCOUNTNO","getAcctNo",true));
		fieldMappings.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN,"ACCOUNTISN","getAcctIsn",true));
		fieldMappings.put(PROP_MONTHS_REPAYMENT, new DbFieldMap(PROP_MONTHS_REPAYMENT,"MONTHSREPAYMENT","getMonthsRepayment",true));
		fieldMappings.put(PROP_SHARE_AMOUNT_RETAINED, new DbFieldMap(PROP_SHARE_AMOUNT_RETAINED,"SHAREAMTRETAINED","getShareAmountRetained",true));
		// Names the getter getLoanStatus, which PacsLoanHeader overrides to return its own
		// loanStatus2 field instead of the loanStatus field below.
		fieldMappings.put(PROP_LOAN_STATUS, new DbFieldMap(PROP_LOAN_STATUS,"LOANSTATUS","getLoanStatus",true));
		fieldMappings.put(PROP_NO_OF_MEMBERS, new DbFieldMap(PROP_NO_OF_MEMBERS,"NOOFMEMBERS","getNoOfMembers",true));
		// The getter name is cropLoan, matching the accessor below that has no get or is prefix.
		fieldMappings.put(PROP_CROP_LOAN, new DbFieldMap(PROP_CROP_LOAN,"CROPLOAN","cropLoan",true));
		fieldMappings.put(PROP_RECOMMENDED_DATE, new DbFieldMap(PROP_RECOMMENDED_DATE,"RECMMDATE","getRecommendedDate",true));
		fieldMappings.put(PROP_RECOMMENDED_AMT, new DbFieldMap(PROP_RECOMMENDED_AMT,"RECMMAMT","getRecommendedAmt",true));
		fieldMappings.put(PROP_RECOMMENDED_BY, new DbFieldMap(PROP_RECOMMENDED_BY,"RECMMBY","getRecommendedBy",true));
		fieldMappings.put(PROP_RECOMMENDATION_REMARK, new DbFieldMap(PROP_RECOMMENDATION_REMARK,"RECMMREM","getRecommendationRemark",true));
		fieldMappings.put(PROP_LOAN_SANCTION_BY, new DbFieldMap(PROP_LOAN_SANCTION_BY,"LOANSANCBY","getLoanSanctionBy",true));
		fieldMappings.put(PROP_LOAN_SANCTION_REMARK, new DbFieldMap(PROP_LOAN_SANCTION_REMARK,"LOANSANCREM","getLoanSanctionRemark",true));
		fieldMappings.put(PROP_DEMAND_DATE, new DbFieldMap(PROP_DEMAND_DATE,"DEMANDDATE","getDemandDate",true));
		fieldMappings.put(PROP_DEMAND_AMT, new DbFieldMap(PROP_DEMAND_AMT,"DEMANDAMT","getDemandAmt",true));
		fieldMappings.put(PROP_INSPECTION_DATE, new DbFieldMap(PROP_INSPECTION_DATE,"INSPCTDATE","getInspectionDate",true));
		fieldMappings.put(PROP_INSPECTION_AMT, new DbFieldMap(PROP_INSPECTION_AMT,"INSPECTAMT","getInspectionAmt",true));
		fieldMappings.put(PROP_INSPECTION_BY, new DbFieldMap(PROP_INSPECTION_BY,"INSPECTBY","getInspectionBy",true));
		fieldMappings.put(PROP_INSPECTION_REMARK, new DbFieldMap(PROP_INSPECTION_REMARK,"INSPECTREM","getInspectionRemark",true));
		fieldMappings.put(PROP_SEASON, new DbFieldMap(PROP_SEASON,"SEASON","getSeason",true));
		fieldMappings.put(PROP_FIRST_DUE_DATE, new DbFieldMap(PROP_FIRST_DUE_DATE,"FIRSTDUEDATE","getFirstDueDate",true));
		fieldMappings.put(PROP_PERIOD, new DbFieldMap(PROP_PERIOD,"PERIOD","getPeriod",true));
		fieldMappings.put(PROP_INSTALLMENT_FREQUENCY, new DbFieldMap(PROP_INSTALLMENT_FREQUENCY,"INSTFREQ","getInstallmentFrequency",true));
		fieldMappings.put(PROP_CROP_CODE, new DbFieldMap(PROP_CROP_CODE,"CROPCODE","getCropCode",true));
		// Keyed by literals equal to the PROP_ constant values, so the keys still match the
		// logical names stored in each DbFieldMap.
		fieldMappings.put("NabardCode", new DbFieldMap(PROP_NABARD_CODE,"NABARDCODE","getNabardCode",true));
		fieldMappings.put("MeetingDate", new DbFieldMap(PROP_MEETING_DATE,"MEETINGDATE","getMeetingDate",true));
		fieldMappings.put("ResolutionNo", new DbFieldMap(PROP_RESOLUTION_NO,"RESOLUTIONNO","getResolutionNo",true));
       
    }
    
    /**
     * The same four names as the first four mapping keys. PacsLoanHeader.setPacsLoanKey fills
     * exactly these four fields.
     */
    private static final String[] primaryKeyFields = new String[] {
		"Bank",
		"Branch",
		"PacsCode",
		"LoanApplicationNo"
	};
	
	
	/**
	 * Fields follow the mapping order, with the four key fields first.
	 */
	private String bank;
	private String branch;
	private int pacsCode;
	/**
	 * Stored as a long while pacsCode is an int. The lookup classes turn this value into the
	 * lookup code.
	 */
	private long loanApplicationNo;
	private java.sql.Date loanApplicationDate;
	private double loanApplicationAmount;
	private java.sql.Date loansancdate;
	private double loanSanctionAmount;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private String monthsRepayment;
	private double shareAmountRetained;
	/**
	 * On a PacsLoanHeader, the public getLoanStatus and setLoanStatus read and write a different
	 * field, so this one is not reached through them.
	 */
	private String loanStatus;
	private int noOfMembers;
	/**
	 * Read through cropLoan(), which is the getter name stored in the mappings.
	 */
	private boolean cropLoan;
	private java.sql.Date recommendedDate;
	private double recommendedAmt;
	private String recommendedBy;
	private String recommendationRemark;
	private String loanSanctionBy;
	private String loanSanctionRemark;
	private java.sql.Date demandDate;
	private double demandAmt;
	private java.sql.Date inspectionDate;
	private double inspectionAmt;
	private String inspectionBy;
	private String inspectionRemark;
	private String season;
	private java.sql.Date firstDueDate;
	private int period;
	private String installmentFrequency;
	private int cropCode;
	private int nabardCode;
	private java.sql.Date meetingDate;
	private String resolutionNo;	
  



  /**
   * No-argument form for building a header field by field through the setters.
   */
  public PacsLoanHeaderBase() {
  
  }
  
  /**
   * Passes the row set to the DMPersist constructor; nothing in this class reads it.
   */
  public PacsLoanHeaderBase(javax.sql.RowSet toCopy) {
	super(toCopy);
  }

  public String[] getPrimaryKeyFields() {
    // Returns the shared static array itself. A caller that writes into it changes the key list
    // for every instance.
    return primaryKeyFields;
  }

  public String getTableName() {
      return TABLE_NAME;
  }
 /**
  * @return logical field names of this bean.
  */
  public String[] getLogicalFields() {
      // Builds a new array on each call from the 37 mapping keys, such as "Bank", "Branch",
      // "PacsCode" and so on.
      return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
  }
  
/**
  * Find db column mapped to <code>logicalName</code>
  */
  public String getDbColumnFor(String logicalName) {
      // Looks up the DbFieldMap for a logical name and returns its column, so LoanApplicationDate
      // gives LOANAPPDATE. The name must be one of the 37 mapping keys.
      return ((DbFieldMap)fieldMappings.get(logicalName)).getDbColName();
  }
/**
  * Get the information (about this field) specifying whether
  * the field is modifiable or not.
  */ 
  public boolean isModifiable(String logicalName) {
	  // True for every mapped property except Bank, Branch, PacsCode and LoanApplicationNo.
	  return ((DbFieldMap)fieldMappings.get(logicalName)).isModifiable();
  }
/**
  * Return the name of the logical getter method for this bean
  */
  public String getGetterMethodFor(String logicalName) {
	  // Returns a method name as a string, for example getRecommendedAmt for RecommendedAmt, and
	  // cropLoan for cropLoan.
	  return ((DbFieldMap)fieldMappings.get(logicalName)).getGetterMethodName();
  }
   
/**
  * Return Map whose key is database column name and value is 
  * corresponding Logical name for this bean.
  */
  public HashMap getReverseMapping() {
      // Inverts the mapping so a column name from the database can be turned back into a property
      // name, for example RECMMAMT to RecommendedAmt.
      String[] flds = getLogicalFields();
      if (flds == null) return null;
      // The check and the build are not locked, so two threads may each build a map. Both maps
      // hold the same pairs, and the last write to the volatile field is kept.
      if (map == null) {
          // Sized to the field count and filled completely before it is assigned to map, so
          // readers never see it half built.
          HashMap revMap = new HashMap(flds.length);
          for (int i = 0; i < flds.length; i++) {
              String key = flds[i];
              String value = getDbColumnFor(key);
              revMap.put(value, key);
          }
          map = revMap;
      }
      // Returns the cached map itself, which is shared by every instance.
      return map;
  }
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
	
	public int getPacsCode() {
		return pacsCode;
	}
	
	public void setPacsCode(int pacsCode) {
		this.pacsCode = pacsCode;
	}
	
	public long getLoanApplicationNo() {
		return loanApplicationNo;
	}
	
	public void setLoanApplicationNo(long loanApplicationNo) {
		this.loanApplicationNo = loanApplicationNo;
	}
	
	public java.sql.Date getLoanApplicationDate() {
		return loanApplicationDate;
	}
	
	public void setLoanApplicationDate(java.sql.Date loanApplicationDate) {
		this.loanApplicationDate = loanApplicationDate;
	}
	
	/**
	 * PacsLoanHeader.getLookupDesc shows this amount only when there is no application date and
	 * the value is above zero.
	 */
	public double getLoanApplicationAmount() {
		return loanApplicationAmount;
	}
	
	public void setLoanApplicationAmount(double loanApplicationAmount) {
		this.loanApplicationAmount = loanApplicationAmount;
	}
	
	/**
	 * Shown in the seven-column lookup, formatted with the bank's date format.
	 */
	public java.sql.Date getLoansancdate() {
		return loansancdate;
	}
	
	public void setLoansancdate(java.sql.Date loansancdate) {
		this.loansancdate = loansancdate;
	}
	
	public double getLoanSanctionAmount() {
		return loanSanctionAmount;
	}
	
	public void setLoanSanctionAmount(double loanSanctionAmount) {
		this.loanSanctionAmount = loanSanctionAmount;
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
	
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}
	
	public String getMonthsRepayment() {
		return monthsRepayment;
	}
	
	public void setMonthsRepayment(String monthsRepayment) {
		this.monthsRepayment = monthsRepayment;
	}
	
	public double getShareAmountRetained() {
		return shareAmountRetained;
	}
	
	public void setShareAmountRetained(double shareAmountRetained) {
		this.shareAmountRetained = shareAmountRetained;
	}
	
	/**
	 * Overridden in PacsLoanHeader, and virtual dispatch sends calls on that subclass to the
	 * override.
	 */
	public String getLoanStatus() {
		return loanStatus;
	}
	
	public void setLoanStatus(String loanStatus) {
		this.loanStatus = loanStatus;
	}
	
	/**
	 * Mapped to NOOFMEMBERS. PacsLoanHeader.getNoOfMemeber reads a separate, unmapped field.
	 */
	public int getNoOfMembers() {
		return noOfMembers;
	}
	
	public void setNoOfMembers(int noOfMembers) {
		this.noOfMembers = noOfMembers;
	}
	
	/**
	 * Has no get or is prefix, and the mapping for cropLoan stores exactly this name.
	 */
	public boolean cropLoan() {
		return cropLoan;
	}
	
	public void setCropLoan(boolean cropLoan) {
		this.cropLoan = cropLoan;
	}
	
	public java.sql.Date getRecommendedDate() {
		return recommendedDate;
	}
	
	public void setRecommendedDate(java.sql.Date recommendedDate) {
		this.recommendedDate = recommendedDate;
	}
	
	public double getRecommendedAmt() {
		return recommendedAmt;
	}
	
	public void setRecommendedAmt(double recommendedAmt) {
		this.recommendedAmt = recommendedAmt;
	}
	
	public String getRecommendedBy() {
		return recommendedBy;
	}
	
	public void setRecommendedBy(String recommendedBy) {
		this.recommendedBy = recommendedBy;
	}
	
	public String getRecommendationRemark() {
		return recommendationRemark;
	}
	
	public void setRecommendationRemark(String recommendationRemark) {
		this.recommendationRemark = recommendationRemark;
	}
	
	public String getLoanSanctionBy() {
		return loanSanctionBy;
	}
	
	public void setLoanSanctionBy(String loanSanctionBy) {
		this.loanSanctionBy = loanSanctionBy;
	}
	
	public String getLoanSanctionRemark() {
		return loanSanctionRemark;
	}
	
	public void setLoanSanctionRemark(String loanSanctionRemark) {
		this.loanSanctionRemark = loanSanctionRemark;
	}
	
	public java.sql.Date getDemandDate() {
		return demandDate;
	}
	
	public void setDemandDate(java.sql.Date demandDate) {
		this.demandDate = demandDate;
	}
	
	public double getDemandAmt() {
		return demandAmt;
	}
	
	public void setDemandAmt(double demandAmt) {
		this.demandAmt = demandAmt;
	}
	
	public java.sql.Date getInspectionDate() {
		return inspectionDate;
	}
	
	public void setInspectionDate(java.sql.Date inspectionDate) {
		this.inspectionDate = inspectionDate;
	}
	
	public double getInspectionAmt() {
		return inspectionAmt;
	}
	
	public void setInspectionAmt(double inspectionAmt) {
		this.inspectionAmt = inspectionAmt;
	}
	
	public String getInspectionBy() {
		return inspectionBy;
	}
	
	public void setInspectionBy(String inspectionBy) {
		this.inspectionBy = inspectionBy;
	}
	
	public String getInspectionRemark() {
		return inspectionRemark;
	}
	
	public void setInspectionRemark(String inspectionRemark) {
		this.inspectionRemark = inspectionRemark;
	}
	
	public String getSeason() {
		return season;
	}
	
	public void setSeason(String season) {
		this.season = season;
	}
	
	/**
	 * Shown in the seven-column lookup, formatted with the bank's date format.
	 */
	public java.sql.Date getFirstDueDate() {
		return firstDueDate;
	}
	
	public void setFirstDueDate(java.sql.Date firstDueDate) {
		this.firstDueDate = firstDueDate;
	}
	
	public int getPeriod() {
		return period;
	}
	
	public void setPeriod(int period) {
		this.period = period;
	}
	
	public String getInstallmentFrequency() {
		return installmentFrequency;
	}
	
	public void setInstallmentFrequency(String installmentFrequency) {
		this.installmentFrequency = installmentFrequency;
	}
	
	/**
	 * Holds only the code; PacsLoanHeader carries a separate crop description for display.
	 */
	public int getCropCode() {
		return cropCode;
	}
	
	public void setCropCode(int cropCode) {
		this.cropCode = cropCode;
	}
	/**
	 * @return Returns the nabardCode.
	 */
	public int getNabardCode() {
		return nabardCode;
	}
	/**
	 * @param nabardCode The nabardCode to set.
	 */
	public void setNabardCode(int nabardCode) {
		this.nabardCode = nabardCode;
	}
	/**
	 * @return Returns the meetingDate.
	 */
	public java.sql.Date getMeetingDate() {
		return meetingDate;
	}
	/**
	 * @param meetingDate The meetingDate to set.
	 */
	public void setMeetingDate(java.sql.Date meetingDate) {
		this.meetingDate = meetingDate;
	}
	/**
	 * @return Returns the resolutionNo.
	 */
	public String getResolutionNo() {
		return resolutionNo;
	}
	/**
	 * @param resolutionNo The resolutionNo to set.
	 */
	public void setResolutionNo(String resolutionNo) {
		this.resolutionNo = resolutionNo;
	}
}
