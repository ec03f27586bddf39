/*
 * Carries the inputs of a paged customer lookup: filter values for customer id, name and PAN
 * number, a WhereCondition, the row window to fetch, and a field for the total row count.
 */
package dm.persist.cust;

import dm.bean.utils.WhereCondition;
import dm.persist.common.DMInfo;

public class CustPopupInfo extends DMInfo {


	private String custId;
	private String custName;
	private String panNo;
	private WhereCondition whereClause;
	private long totalRowCount;
	
	/**
	 * The window defaults to 0 through 20; the setters store any values without checking that
	 * start stays below end.
	 */
	private long startIndex = 0;
	private long endIndex = 20;
	
	/**
	 * Match-mode codes 1 to 3; nothing in this class reads them.
	 */
	public final static int WILD_CARD = 1;
	public final static int NAME_STARTS_WITH = 2;
	public final static int NAME_ENDS_WITH = 3;

	

	public String getCustID() {
		return custId;
	}
	
	
	public String getCustName() {
		return custName;
	}
	
	public String getPanNo() {
		return panNo;
	}
	
	public void setCustID(String customerId) {
		this.custId = customerId;
	}
	
	public void setCustName(String custName) {
		this.custName = custName;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}

	public void setWhereClause(WhereCondition whereClause) {
		this.whereClause = whereClause;
	}

	public WhereCondition getWhereClause() {
		return whereClause;
	}

	public long getStartIndex() {

		return startIndex;
	}

	public void setStartIndex(long startIndex) {

		this.startIndex = startIndex;
	}

	public long getEndIndex() {

		return endIndex;
	}

	public void setEndIndex(long endIndex) {

		this.endIndex = endIndex;
	}

	public long getTotalRowCount() {

		return totalRowCount;
	}

	public void setTotalRowCount(long totalRowCount) {

		this.totalRowCount = totalRowCount;
	}

}
