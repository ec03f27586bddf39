package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.NumberUtil;
import dm.common.TextUtil;

import javax.sql.RowSet;

/**
 * A four-column lookup. It ignores forValueTransfer and always shows amount, user, type and
 * status.
 */
public class CashTxnBatchHdrAdditionalPopUp extends CashTxnBatchHdr {

    public CashTxnBatchHdrAdditionalPopUp() {
    }

    /**
     * Constructor
     */
    public CashTxnBatchHdrAdditionalPopUp(RowSet rs) {
        super(rs);
    }

    /**
     * Batch No is the code
     */
    public String getLookupCode() {
        // Gives the same text as the parent's code, e.g. batch 42 gives "42".
        return String.valueOf(getBatchNo());
    }

    /**
     * No description is shown.
     */
    public String getLookupDesc() {
        return null;
    }

    /**
     * Set headers as follows: a) amount b) user c) Tran Type d) Tran Status
     */
    public String[] getAdditionalDataHeaders() {
        // The order here must match the values in getLookupAdditionalDisplay.
        String[] txnHdrHeader = new String[4];
        txnHdrHeader[0] = TextUtil.getLocalizedLabel("txn.amount");
        txnHdrHeader[1] = TextUtil.getLocalizedLabel("user");
        txnHdrHeader[2] = TextUtil.getLocalizedLabel("txntype");
        txnHdrHeader[3] = TextUtil.getLocalizedLabel("txn.status");
        return txnHdrHeader;
    }

    /**
     * Return values corresponding to above header Hint : Header Length is same
     */
    public Object[] getLookupAdditionalDisplay() {
        Object[] txnHdrData = new Object[4];
        txnHdrData[0] = NumberUtil.getFormattedAmount(getTransactionAmount(), AppParams
                .getDecimalPlace(getBank()));
        txnHdrData[1] = getOperatorId();
        // Only the exact code "AWC" shows as CASH. Every other type, including any case variant,
        // shows as TRANSFER.
        txnHdrData[2] = (getTransactionType().equals("AWC")) ? "CASH" : "TRANSFER";
        txnHdrData[3] = getTransactionStatus();
        return txnHdrData;
    }
}
