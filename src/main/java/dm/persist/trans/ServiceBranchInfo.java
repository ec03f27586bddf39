package dm.persist.trans;

import dm.persist.common.DMInfo;

import java.util.ArrayList;

/**
 * Class Description:<b>
 * This is a supporting DMInfo class. This represents following fields.
 * (1)FileName
 * (2)getTempInwardClearingOwnBranch
 * (3)getTempInwardClearingSubMemberBranch
 * (4)ClearingType
 * (5)BatchNo
 * (6)TotalInstCount
 * (7)TotalInstAmount
 * </b>
 *
 */

public class ServiceBranchInfo extends DMInfo
{
    /**
     * The three instrument arrays are kept as given, not copied, so later changes to a passed
     * array show through the getters and through getTotalNoOfInstruments.
     */
    private String fileName;
    private TempInwardClearing[] ownBranchClearings;
    private TempInwardClearing[] subMemberBranchClearings;
    private TempInwardClearing[] validChequeClearings;
    private String clearingType;
    private long batchNo;
    private double totalInstrumentAmount;
    private double receivableAmount;
    private double payableAmount;
    /**
     * This count is set by the caller and is separate from the array lengths that
     * getTotalNoOfInstruments adds up.
     */
    private int noOfInstrument;
    private InwardBatchHeader iwBatchHeader;
    private ClearingTypeCode clearingTypeCode;
    /**
     * This raw list holds only what addTempInwardDiff puts in, so the cast to InwardDifference[]
     * in getTempInwardDiff holds as long as nothing else writes to it.
     */
    private ArrayList tempInwardDiffs;
    private double totalReceivableAmt;
    private double totalPayableAmt;
    private int recordCount;

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public TempInwardClearing[] getTempInwardClearingOwnBranch()
    {
        return ownBranchClearings;
    }

    public void setTempInwardClearingOwnBranch(TempInwardClearing[] ownBranchClearings)
    {
        this.ownBranchClearings = ownBranchClearings;
    }

    public TempInwardClearing[] getTempInwardClearingSubMemberBranch()
    {
        return subMemberBranchClearings;
    }

    public void setTempInwardClearingSubMemberBranch(TempInwardClearing[] subMemberBranchClearings)
    {
        this.subMemberBranchClearings = subMemberBranchClearings;
    }

    public String getClearingType()
    {
        return clearingType;
    }

    public void setClearingType(String clearingType)
    {
        this.clearingType = clearingType;
    }

    public long getBatchNo()
    {
        return batchNo;
    }

    public void setBatchNo(long batchNo)
    {
        this.batchNo = batchNo;
    }

    public double getTotalInstrumentAmount()
    {
        return totalInstrumentAmount;
    }

    public void setTotalInstrumentAmount(double totalInstrumentAmount)
    {
        this.totalInstrumentAmount = totalInstrumentAmount;
    }

    /**
     * Gives total processed instruments count (returned and cleared).
     * @return
     */
    public long getTotalNoOfInstruments()
    {
        // Each missing array counts as zero. For example, 3 own-branch, 2 sub-member and a null
        // valid list give 5. The result uses no recorded total.
        long totalInsts = 0;
        if (ownBranchClearings != null)
            totalInsts = ownBranchClearings.length;

        if (subMemberBranchClearings != null)
            totalInsts = totalInsts + subMemberBranchClearings.length;

        if (validChequeClearings != null)
            totalInsts = totalInsts + validChequeClearings.length;

        return totalInsts;
    }

    /**
     * Gives list of returnable and cleared Inward Instruments (Valid Inward Instruments).
     * @return
     */
    public TempInwardClearing[] getTempInwardClearingValidChequeList()
    {
        return validChequeClearings;
    }

    /**
     * Accecpts list of returnable and cleared Inward Instruments (Valid Inward Instruments).
     * @param validChequeLists
     */
    public void setTempInwardClearingValidChequeList(TempInwardClearing[] validChequeLists)
    {
        this.validChequeClearings = validChequeLists;
    }

    public InwardBatchHeader getIwBatchHeader()
    {
        return iwBatchHeader;
    }

    public void setIwBatchHeader(InwardBatchHeader iwBatchHeader)
    {
        this.iwBatchHeader = iwBatchHeader;
    }

    public ClearingTypeCode getClearingTypeCode()
    {
        return clearingTypeCode;
    }

    public void setClearingTypeCode(ClearingTypeCode clearingTypeCode)
    {
        this.clearingTypeCode = clearingTypeCode;
    }

    /**
     * Property holds total number of records read from the file irrespective of
     * record validations.
     * @return Returns the recordCount.
     */
    public int getRecordCount()
    {
        return recordCount;
    }

    /**
     * Property holds total number of records read from the file irrespective of
     * record validations.
     * @param recordCount The recordCount to set.
     */
    public void setRecordCount(int recordCount)
    {
        this.recordCount = recordCount;
    }

    public int getNoOfInstrument()
    {
        return noOfInstrument;
    }

    public void setNoOfInstrument(int noOfInstrument)
    {
        this.noOfInstrument = noOfInstrument;
    }

    /**
     * @return Returns the payableAmount.
     */
    public double getPayableAmount()
    {
        return payableAmount;
    }

    /**
     * @param payableAmount The payableAmount to set.
     */
    public void setPayableAmount(double payableAmount)
    {
        this.payableAmount = payableAmount;
    }

    /**
     * @return Returns the receivableAmount.
     */
    public double getReceivableAmount()
    {
        return receivableAmount;
    }

    /**
     * @param receivableAmount The receivableAmount to set.
     */
    public void setReceivableAmount(double receivableAmount)
    {
        this.receivableAmount = receivableAmount;
    }

    public InwardDifference[] getTempInwardDiff()
    {
        // The list is created on first use, so this never returns null. With nothing added it
        // returns an empty array. Each call returns a new array, so changing it leaves the stored
        // list as it was.
        if (tempInwardDiffs == null)
            tempInwardDiffs = new ArrayList();
        return (InwardDifference[]) tempInwardDiffs.toArray(new InwardDifference[0]);
    }

    public void addTempInwardDiff(InwardDifference tempInwardDiff)
    {
        // This creates the list on first use. Nulls and duplicates are kept as given, in the order
        // they were added.
        if (tempInwardDiffs == null)
            tempInwardDiffs = new ArrayList();
        tempInwardDiffs.add(tempInwardDiff);
    }

    public double getTotalPayableAmt()
    {
        return totalPayableAmt;
    }

    public void setTotalPayableAmt(double totalPayableAmt)
    {
        this.totalPayableAmt = totalPayableAmt;
    }

    public double getTotalReceivableAmt()
    {
        return totalReceivableAmt;
    }

    public void setTotalReceivableAmt(double totalReceivableAmt)
    {
        this.totalReceivableAmt = totalReceivableAmt;
    }
}
