/*
 * Carries the data for closing an account: the customer account, its array of sub-accounts, the
 * module and scheme descriptions for display, a flag for whether to close the TD account, and a
 * transfer batch number. Each member only stores and returns its value.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;
import dm.persist.common.SaviFixSubAcct;

public class SaviFixClosureInfo extends DMInfo
{
	private CustomerAccount customerAccount;
	/**
	 * Stores the caller's array reference; the setter makes no copy.
	 */
	private SaviFixSubAcct[] saviFixSubAcctList;
	private String moduleDesc;
	private String schemeDesc;
	private boolean closeTDAcct;
	/**
	 * Stays 0 until setTransferBatchNo is called.
	 */
	private long transferBatchNo;
	
	public CustomerAccount getCustomerAccount()
	{
		return customerAccount;
	}
	public void setCustomerAccount(CustomerAccount customerAccount)
	{
		this.customerAccount = customerAccount;
	}
	public SaviFixSubAcct[] getSaviFixSubAcctList()
	{
		return saviFixSubAcctList;
	}
	public void setSaviFixSubAcctList(SaviFixSubAcct[] saviFixSubAcctList)
	{
		this.saviFixSubAcctList = saviFixSubAcctList;
	}
	public String getModuleDesc()
	{
		return moduleDesc;
	}
	public void setModuleDesc(String moduleDesc)
	{
		this.moduleDesc = moduleDesc;
	}
	public String getSchemeDesc()
	{
		return schemeDesc;
	}
	public void setSchemeDesc(String schemeDesc)
	{
		this.schemeDesc = schemeDesc;
	}
	public boolean isCloseTDAcct()
	{
		return closeTDAcct;
	}
	public void setCloseTDAcct(boolean closeTDAcct)
	{
		this.closeTDAcct = closeTDAcct;
	}
	public long getTransferBatchNo()
	{
		return transferBatchNo;
	}
	public void setTransferBatchNo(long transferBatchNo)
	{
		this.transferBatchNo = transferBatchNo;
	}
}
