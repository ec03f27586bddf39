/*
 * Holds the state of one voucher transaction: its type, token and batch numbers, the vouchers it
 * carries, currencies and flags. Two constructors build it from a cash batch header or a transfer
 * header. Each fixes the type to 3 and copies only the number that source supplies, leaving the
 * rest to setters. Token and batch numbers are returned as text, with zero shown as empty.
 */
package dm.persist.trans;

import dm.persist.common.DMInfo;

public class VoucherInfo extends DMInfo
{
    private int txnType;

    private long tokenNo;

    private long batchNo;

    private Voucher[] vouchers;

    private String acctCurrency;

    private String txnCurrency;

    private long transferBatchNo;

    private boolean custClose;

    private boolean  manualBif = false;

    public VoucherInfo()
    {
        super();
    }

    public VoucherInfo(int txnType)
    {
        super();
        this.txnType = txnType;
    }

    public VoucherInfo(CashTxnBatchHdr cashTxnBatchHdr)
    {
        cashTxnBatchHdr.getRemoteTransactionId();
 
        // Both header-based constructors use the same type code 3; the int constructor lets
        // callers choose any other.
        this.txnType = 3;

        this.tokenNo = cashTxnBatchHdr.getTokenNo();
        this.transferBatchNo = cashTxnBatchHdr.getTransferBatchNo();
    }

    public VoucherInfo(TransferHeader transferHeader)
    {
        transferHeader.getRemoteTransactionId();
  
        this.txnType = 3;

        this.batchNo = transferHeader.getBatchNo();
    }

    public boolean hasRemoteTxns()
    {
        // Needs setVouchers to have been called with a non-null array of non-null entries. The
        // loop stops at the first voucher that reports a remote transaction, and an empty array
        // gives false.
        for (int i=0; i<vouchers.length; i++)
            if (vouchers[i].hasRemoteTxn()) return true;
      
        return false;
    }

    public String getTokenNo()
    {
        // Zero, the default when no number was copied or set, becomes an empty string, so 0 shows
        // as "" and 4711 as "4711".
        return tokenNo == 0 ? "" : ("" + tokenNo);
    }

    public String getBatchNo()
    {
        return batchNo == 0 ? "" : ("" + batchNo);
    }

    public Voucher[] getVouchers()
    {
        return vouchers;
    }
 
    public void setVouchers(Voucher[] vouchers)
    {
        this.vouchers = vouchers;
    }

    public int getTxnType()
    {
        return txnType;
    }

    public String getAcctCurrency()
    {
        return this.acctCurrency;
    }

    public void setAcctCurrency(String acctCurrency)
    {
        this.acctCurrency = acctCurrency;
    }

    public String getTxnCurrency()
    {
        return this.txnCurrency;
    }

    public void setTxnCurrency(String txnCurrency)
    {
        this.txnCurrency = txnCurrency;
    }

    public void setTokenNo(long tokenNo)
    {
        this.tokenNo = tokenNo;
    }

    public long getTransferBatchNo()
    {
        return transferBatchNo;
    }

    public void setTransferBatchNo(long transferBatchNo)
    {
        this.transferBatchNo = transferBatchNo;
    }

    public boolean isCustClose()
    {
        return custClose;
    }

    public void setCustClose(boolean custClose)
    {
        this.custClose = custClose;
    }

    public boolean isManualBif()
    {
        return manualBif;
    }

    public void setManualBif(boolean manualBif)
    {
        this.manualBif = manualBif;
    }

} // VoucherInfo
