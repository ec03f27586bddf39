/*
 * Holds the user, bank, branch, the branch's current date, base currency and machine id, along
 * with exceptions and warnings gathered during processing. Exceptions go into a list that is
 * created on the first add. Each new instance starts with its own WarningContainer, which
 * setWarningContainer may replace.
 */
package dm.persist.common;

import dm.common.DMObject;
import dm.common.IHaveWarnings;
import dm.common.WarningContainer;
import dm.persist.accounts.WarningInfo;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;

public class DMInfo extends DMObject implements Serializable
{
	private ArrayList exceptions;	
	private IHaveWarnings warningContainer;
	private String userCode;
	private String bankCode;
	private String branchCode;
	private Date branchCurrDate;
	private String baseCurrency;
	private String machineId;
	private WarningInfo warnInfo;

	public DMInfo()
	{		
		// Gives each instance a usable warning holder, so getWarningContainer returns non-null
		// unless it is later set to null.
		setWarningContainer(new WarningContainer());
	}
		
	public int loggerCategoryRequired()
	{
		return LOGGER_CAT_EJB;
	}
		
	public ArrayList getExceptions()
	{
		// Null until addException is first called, so callers should check hasExceptions or test
		// for null.
		return exceptions;
	}
		
	public void addException(Throwable ex)
	{
		// Created lazily. A null argument is still added as an entry.
		if(exceptions == null)
		{
			exceptions = new ArrayList();
		}
		exceptions.add(ex);
	}
		
	public boolean hasExceptions()
	{
		// True only when the list exists and holds at least one entry; a null list and an empty
		// list both give false.
		boolean result = false;
			
		if(exceptions != null)
		{
			if(exceptions.size() > 0)
			{
				result = true;
			}
		}
		return result;
	}
	 
	public String getBankCode()
	{
		return bankCode;
	}
	 
	public void setBankCode(String bankCode)
	{
		this.bankCode = bankCode;
	}
	 
	public String getBranchCode()
	{
	 return branchCode;
	}
	 
	public void setBranchCode(String branchCode)
	{
	   this.branchCode = branchCode;
	}

	public Date getBranchCurrDate()
	{
	 	return branchCurrDate;
	}
	 
	public void setBranchCurrDate(Date branchCurrDate)
	{
	  	this.branchCurrDate = branchCurrDate;
	}
		
	public String getUserCode()
	{
		return userCode;
	}
		
	public void setUserCode(String userCode)
	{
		this.userCode = userCode;
	}
	 
	public String getBaseCurrency()
	{
		return this.baseCurrency;
	}		

	public void setBaseCurrency(String baseCurrency)
	{
		this.baseCurrency = baseCurrency; 
	}		

	public IHaveWarnings getWarningContainer()
	{
		return warningContainer;
	}
		
	public void setWarningContainer(IHaveWarnings warningContainer)
	{
		this.warningContainer = warningContainer;
	}

	 	/**
	    * @return Returns the machineID.
	    */
	public String getMachineID() 
	{
		return machineId;
	}
	 
	 /**
	 * @param machineId The machineID to set.
	 */
	public void setMachineID(String machineId)
	{
		this.machineId = machineId;
	}

    /**
     * @return Returns the warnInfo.
     */
    public WarningInfo getWarnInfo() {
      return warnInfo;
    }
    /**
     * @param warnInfo The warnInfo to set.
     */
    public void setWarnInfo(WarningInfo warnInfo) {
      this.warnInfo = warnInfo;
    }
}
