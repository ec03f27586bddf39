/*
 * Extends the TDS row with values used alongside it. These are the customer's name, arrays of TDS
 * category codes and descriptions, and a list of accounts with their TDS data. They also include
 * three totals for estimated interest, interest payable or paid and tax deducted, plus a user id,
 * a current date and a previous exemption reason. The account list is the only field with
 * behaviour beyond plain storage.
 */
package dm.persist.cust;

import dm.common.Utils;
import dm.persist.accounts.AccountForTDS;

import java.sql.Date;
import java.util.ArrayList;

import javax.sql.RowSet;

public class CustomerTDS extends CustomerTDSBase {
	private String custName;
	private String[] tdsCategories;
	private String[] tdsDesc;
	private ArrayList acctForTDS;
	private double estimatedIntTotal, intPayablePaidTotal, tdsDeductedTotal;
	private String userId;
	private Date currentDate;
	private String oldTdsExemptionReason;
	
	public CustomerTDS() {
		super();				
	}

	public CustomerTDS(RowSet rowset) {
		super(rowset);
	}

	public String[] getTdsCategories() {
		return tdsCategories;
	}

	public void setTdsCategories(String[] tdsCategories) {
		this.tdsCategories = tdsCategories;
	}
	
	public String[] getTdsDesc() {
		return tdsDesc;
	}

	public void setTdsDesc(String[] tdsDesc) {
		this.tdsDesc = tdsDesc;
	}

	/**
	 * Creates an empty list on the first call, so the result is never null. Each call returns a
	 * fresh array, so changing that array does not change the list. Every element must be an
	 * AccountForTDS, or toArray throws ArrayStoreException.
	 */
	public AccountForTDS[] getAcctForTDS() {
		if (acctForTDS == null) {
			acctForTDS = new ArrayList();
		}
		
		return (AccountForTDS[])acctForTDS.toArray(new AccountForTDS[0]);
	}

	public void setAcctForTDS(AccountForTDS[] acctsForTDS) {
		this.acctForTDS = Utils.convertToArrayList(acctsForTDS);
	}

	/**
	 * Keeps the caller's list itself, so later changes made through either reference are shared.
	 */
	public void setAcctForTDS(ArrayList acctForTDS) {
		this.acctForTDS = acctForTDS;
	}
	
	/**
	 * The list must already exist and the index must be below its size; set replaces an existing
	 * entry and never grows the list.
	 */
	public void replaceAcctForTDS(int index, AccountForTDS tds) {
		this.acctForTDS.set(index, tds);
	}

	public double getEstimatedIntTotal() {
		return estimatedIntTotal;
	}

	public void setEstimatedIntTotal(double estimatedIntTotal) {
		this.estimatedIntTotal = estimatedIntTotal;
	}

	public double getIntPayablePaidTotal() {
		return intPayablePaidTotal;
	}

	public void setIntPayablePaidTotal(double intPayablePaidTotal) {
		this.intPayablePaidTotal = intPayablePaidTotal;
	}

	public double getTDSDeductedTotal() {
		return tdsDeductedTotal;
	}

	public void setTDSDeductedTotal(double tdsDeductedTotal) {
		this.tdsDeductedTotal = tdsDeductedTotal;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Date getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getOldTdsExemptionReason() {
		return oldTdsExemptionReason;
	}

	public void setOldTdsExemptionReason(String oldTdsExemptionReason) {
		this.oldTdsExemptionReason = oldTdsExemptionReason;
	}

}
