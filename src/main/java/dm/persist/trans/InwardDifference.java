package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * INWARDDIFFERENCE row with display-only descriptions added. As a lookup entry, its code is the
 * batch number and its description is the formatted batch date.
 */
public class InwardDifference extends InwardDifferenceBase implements ISupportLookup {

	public static final String PAYABLE_STATUS = "P";
	
	public static final String RECEIVABLE_STATUS = "R"; 

    public static final String CLEARING_TYPE_INWARD = "I";

    public static final String CLEARING_TYPE_OUTWRAD = "O";

    public static final String CLEARING_TYPE_BOUNCING = "B";
	
	/** 
	 * not mapped to database: only for display purpose
	 * 
	 */
	private String branchDesc;
	
	/** 
	 * not mapped to database: only for display purpose
	 * 
	 */
	private String differentBankDesc;

	/** 
	 * not mapped to database: only for display purpose
	 * 
	 */
	private String differentBranchDesc;
	
	/** 
	 * not mapped to database: only for display purpose
	 * 
	 */
	private String clearingTypeDesc;

	/**
	 * Constructors 
	 */
	public InwardDifference()  {  
		super();
	}

	public InwardDifference(RowSet rs)  {
		super(rs);
	}

	/**
	 * @return Branch Description.
	 */
	public String getBranchDesc() {
		return branchDesc;
	}
	
	/**
	 * @param branchDesc Branch Description.
	 */
	public void setBranchDesc(String branchDesc) {
		this.branchDesc = branchDesc;
	}
	
	/**
	 * @return Different Bank Description.
	 */
	public String getDifferentBankDesc() {
		return differentBankDesc;
	}
	
	/**
	 * @param differentBankDesc Different Bank Description.
	 */
	public void setDifferentBankDesc(String differentBankDesc) {
		this.differentBankDesc = differentBankDesc;
	}
	
	/**
	 * @return differentBranchDesc Different Branch Description.
	 */
	public String getDifferentBranchDesc() {
		return differentBranchDesc;
	}

	/**
	 * @param differentBranchDesc different Branch Description.
	 */
	public void setDifferentBranchDesc(String differentBranchDesc) {
		this.differentBranchDesc = differentBranchDesc;
	}

	public String getClearingTypeDesc() {
		return clearingTypeDesc;
	}

	public void setClearingTypeDesc(String clearingTypeDesc) {
		this.clearingTypeDesc = clearingTypeDesc;
	}

	/*
	 * @see dm.persist.common.ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {
		// Batch number as plain decimal text, for example 1045 becomes "1045".
		return new Long(getBatchNo()).toString();
	}

	/*
	 * @see dm.persist.common.ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() 
	{
		// The format comes from the parameters of this row's own bank, so bank must be set before
		// this is called. The description is the batch date, not any text field, and its
		// appearance changes with each bank's configured format.
		String dateFormat = AppParams.getBankParam(getBank()).getDateFormat();
		return DateUtil.formatDate(getBatchDate(), dateFormat);
	}

}
