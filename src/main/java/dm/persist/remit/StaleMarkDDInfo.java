/*
 * Groups an outward register entry, a remittance advice header and detail, and a reconciliation
 * record with an old instrument status, a currency code and a batch number, so they can be passed
 * around as one object. It holds no logic. Each field is read and written only through its own
 * getter and setter, and the reference fields stay null until they are set.
 */
package dm.persist.remit;

import dm.persist.common.DMInfo;
import dm.persist.trans.ReconInfo;

public class StaleMarkDDInfo extends DMInfo
{
    private OutRemRegister outRemRegister;
    private RemAdviseDetail remAdviseDetail;
    private RemAdviseHeader remAdviseHeader;
    private ReconInfo reconcillationDetails;
    private String oldInstrumentStatus;
    private String currencyCode;
    /**
     * A primitive, so it reads 0 until setBatchNo is called, unlike the object fields, which read
     * null.
     */
    private long batchNo;

    public OutRemRegister getOutRemRegister()
    {
        return outRemRegister;
    }

    public void setOutRemRegister(OutRemRegister outRemRegister)
    {
        this.outRemRegister = outRemRegister;
    }

    public RemAdviseDetail getRemAdviseDetail()
    {
        return remAdviseDetail;
    }

    public void setRemAdviseDetail(RemAdviseDetail remAdviseDetail)
    {
        this.remAdviseDetail = remAdviseDetail;
    }

    public RemAdviseHeader getRemAdviseHeader()
    {
        return remAdviseHeader;
    }

    public void setRemAdviseHeader(RemAdviseHeader remAdviseHeader)
    {
        this.remAdviseHeader = remAdviseHeader;
    }

    public ReconInfo getReconcillationDetails()
    {
        return reconcillationDetails;
    }

    public void setReconcillationDetails(ReconInfo reconcillationDetails)
    {
        this.reconcillationDetails = reconcillationDetails;
    }

    public String getCurrencyCode()
    {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode)
    {
        this.currencyCode = currencyCode;
    }

    public long getBatchNo()
    {
        return batchNo;
    }

    public void setBatchNo(long batchNo)
    {
        this.batchNo = batchNo;
    }

    public String getOldInstrumentStatus()
    {
        return oldInstrumentStatus;
    }

    public void setOldInstrumentStatus(String oldInstrumentStatus)
    {
        this.oldInstrumentStatus = oldInstrumentStatus;
    }
}
