/*
 * Adapts a voucher header for a lookup list. The inherited getCashBatchNo serves as the code and
 * the pay mode as the description. Five more values fill extra columns whose localized titles come
 * from a parallel header array. Batch number and pay mode are plain fields set by callers, and
 * both constructors pass straight to the parent.
 */
package dm.persist.trans;

import dm.common.TextUtil;

import javax.sql.RowSet;

public class VoucherHeaderPopUp extends VoucherHeader
{
    private long batchNo;
    private String payMode;
    
    public VoucherHeaderPopUp()
    {
        super();
    } 

    public VoucherHeaderPopUp(RowSet rs)
    {
        super(rs);
    }

    public long getBatchNo()
    {
        return batchNo;
    }

    public void setBatchNo(long batchNo)
    {
        this.batchNo = batchNo;
    }

    public String getPayMode()
    {
        return payMode;
    }

    public void setPayMode(String payMode)
    {
        this.payMode = payMode;
    }

    public Object[] getLookupAdditionalDisplay()
    {
        // Each slot must stay at the same index as its title in getAdditionalDataHeaders. Numbers
        // become strings, so a transfer batch number 1205 shows as "1205".
        Object[] additionalDisplay = new Object[5];
        additionalDisplay[0] = String.valueOf(getTransferBatchNo());
        additionalDisplay[1] = getModule();
        additionalDisplay[2]= getScheme();
        additionalDisplay[3]= getAcctNo();
        additionalDisplay[4]= String.valueOf(getPayableAmount());
        return additionalDisplay;
    }

    public String[] getAdditionalDataHeaders()
    {
        String[] headers = new String[5];
        headers[0] = TextUtil.getLocalizedLabel("transfer.batch.no");
        headers[1] = TextUtil.getLocalizedLabel("module.code");
        headers[2] = TextUtil.getLocalizedLabel("scheme.code");
        headers[3] = TextUtil.getLocalizedLabel("account.no");
        headers[4] = TextUtil.getLocalizedLabel("refund.amt");
        return headers;
    }

    public boolean displayAdditionalDataBeforeCode()
    {
       return false;
    }

    public String getLookupCode()
    {
        return String.valueOf(getCashBatchNo());
    }

    public String getLookupDesc()
    {
        return getPayMode();
    }
}
