/*
 * Lightweight serializable holder for one clearing cheque, with its schedule, drawee bank and
 * branch, instrument details and batch dates. It has only state with getters and setters and no
 * column mapping. Two indicator constants tell an inward item from an outward one. Two table-name
 * constants name the detail table for each direction.
 */
package dm.persist.trans;

import dm.persist.common.DMInfo;

public class ClearingChequeInfoLite extends DMInfo implements java.io.Serializable
{

	/**
	 * Direction indicators; each pairs with the table-name constant below for the same direction.
	 */
	public static final String TXN_INDICATOR_INWARD =  "INWARD";
	public static final String TXN_INDICATOR_OUTWARD =  "OUTWARD";
	public static final String TABLE_NAME_INWARDBATCHDETAILS =  "INWARDBATCHDETAILS";
	/**
	 * Outward items are read from the pay-in-slip table, not from a batch-details table.
	 */
	public static final String TABLE_NAME_OUTWARDBATCHDETAILS =  "OWPAYINSLIPS";


	/**
	 * Plain holder fields: dates and strings stay null and numbers stay zero until a setter is
	 * called.
	 */
	private java.sql.Date  scheduleDate ;
	private long	scheduleNo ;
	private String	bankBranch ;
	private String	bankDesc ;
	private String	series ;
	/**
	 * Together with series, this instrument number identifies the cheque within its drawee bank
	 * and branch.
	 */
	private long	instrumentNo ;
	private java.sql.Date  instrumentDate ;
	private double	instrumentAmount ;
	private String	draweeName ;
	private java.sql.Date  pendingTillDate ;
	private java.sql.Date  batchDate ;
	private String         particulars;

	public java.sql.Date getScheduleDate()
	{
		return scheduleDate;
	}
	public void setScheduleDate(java.sql.Date scheduleDate)
	{
		this.scheduleDate = scheduleDate;
	}
	public long getScheduleNo()
	{
		return scheduleNo;
	}
	public void setScheduleNo(long scheduleNo)
	{
		this.scheduleNo = scheduleNo;
	}
	public String getBankBranch()
	{
		return bankBranch;
	}
	public void setBankBranch(String bankBranch)
	{
		this.bankBranch = bankBranch;
	}
	public String getBankDesc()
	{
		return bankDesc;
	}
	public void setBankDesc(String bankDesc)
	{
		this.bankDesc = bankDesc;
	}
	public String getSeries()
	{
		return series;
	}
	public void setSeries(String series)
	{
		this.series = series;
	}
	public long getInstrumentNo()
	{
		return instrumentNo;
	}
	public void setInstrumentNo(long instrumentNo)
	{
		this.instrumentNo = instrumentNo;
	}
	public java.sql.Date getInstrumentDate()
	{
		return instrumentDate;
	}
	public void setInstrumentDate(java.sql.Date instrumentDate)
	{
		this.instrumentDate = instrumentDate;
	}
	public double getInstrumentAmount()
	{
		return instrumentAmount;
	}
	public void setInstrumentAmount(double instrumentAmount)
	{
		this.instrumentAmount = instrumentAmount;
	}
	public String getDraweeName()
	{
		return draweeName;
	}
	public void setDraweeName(String draweeName)
	{
		this.draweeName = draweeName;
	}
	public java.sql.Date getPendingTillDate()
	{
		return pendingTillDate;
	}
	public void setPendingTillDate(java.sql.Date pendingTillDate)
	{
		this.pendingTillDate = pendingTillDate;
	}
	public java.sql.Date getBatchDate()
	{
		return batchDate;
	}
	public void setBatchDate(java.sql.Date batchDate)
	{
		this.batchDate = batchDate;
	}
	public String getParticulars()
	{
		return particulars;
	}
	public void setParticulars(String particulars)
	{
		this.particulars = particulars;
	}
	


   

}
