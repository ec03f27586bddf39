/*
 * Extends the AGENTWISECOMMHIST bean from AgentWiseCommHistBase with a charge code, module,
 * scheme, a from/to date range and a batch number, all held as plain fields. These six are not
 * entered in the base class's private field map, so the inherited getLogicalFields, getDbColumnFor
 * and getReverseMapping cover only the base's properties.
 */
package dm.persist.dailydep;

import java.sql.Date;

import javax.sql.RowSet;

public class AgentWiseCommHist extends AgentWiseCommHistBase {

	/**
	 * These names start lowercase, unlike the capitalised PROP_ values of the base, and no
	 * constant is declared for batchNo.
	 */
	public static final String PROP_CHARGE_CODE = "chargeCode";
	public static final String PROP_MODULE = "module";
	public static final String PROP_SCHEME = "scheme";
	public static final String PROP_FROM_DATE = "fromDate";
	public static final String PROP_TO_DATE = "toDate";
	
	private String chargeCode;
	private String module;
	private String scheme;
	private Date fromDate;
	private Date toDate;
	private long batchNo;
	
	
	
	public AgentWiseCommHist() {
		super();
	}

	public AgentWiseCommHist(RowSet rs) {
		super(rs);
	}
	public String getChargeCode() {
		return chargeCode;
	}

	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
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

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public long getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

}
