/*
 * Groups an inward batch header, a clearing type code and a description in one DMInfo object, with
 * an unchecked getter and setter for each.
 */
package dm.persist.trans;

import dm.persist.common.DMInfo;

public class InwardClrInfo extends DMInfo {

	private InwardBatchHeader inwardBatchHeader;

	/**
	 * The accessors for this field are named with CTypeCode.
	 */
	private ClearingTypeCode cTypeCode;

	private String desc;
	
	public InwardBatchHeader getInwardBatchHeader() {
		return this.inwardBatchHeader;
	}
	
	public void setInwardBatchHeader(InwardBatchHeader pInwardBatchHeader) 
	{
		this.inwardBatchHeader = pInwardBatchHeader;
	}
	public ClearingTypeCode getCTypeCode() {
		return this.cTypeCode;
	}
	
	public void setCTypeCode(ClearingTypeCode pCTypeCode) 
	{
		this.cTypeCode = pCTypeCode;
	}
	public String getDesc() {
		return this.desc;
	}
	
	public void setDesc(String pDesc) 
	{
		this.desc = pDesc;
	}


}
