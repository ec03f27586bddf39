/*
 * Adds lookup support to the PMJB_FILELOG persist object: the batch number is the code, the
 * insurance company id is the description, and extra display columns are built as matching header
 * and value arrays. The needDisplay flag picks between a four-column layout that ends with the UTR
 * and a three-column layout without it, so set it before calling either array method so that the
 * two agree.
 */
package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Persist Object for the table PMJB_FILELOG
 */

public class PMJBFileLog extends PMJBFileLogBase implements ISupportLookup
{
    public PMJBFileLog()
    {
        super();
    }

    public PMJBFileLog(RowSet rowSet)
    {
        super(rowSet);
    }

    public String getLookupCode() {
        // Converts the numeric batch number to text, so batch 42 becomes "42".
        return String.valueOf(this.getBatchNo());
    }

    public String getLookupDesc()
    {
        return this.getInsuranceCompId();
    }

    /**
     * Header i labels value i from getLookupAdditionalDisplay, and the batch date and amount swap
     * positions between the two layouts.
     */
    public String[] getAdditionalDataHeaders() {
        String[] result = null;
        if (this.isNeedDisplay()) {
            result = new String[4];
            result[0] = TextUtil.getLocalizedLabel("insurance.type");
            result[1] = TextUtil.getLocalizedLabel("total.premium.amount");
            result[2] = TextUtil.getLocalizedLabel("batch.date");
            result[3] = TextUtil.getLocalizedLabel("utr");
        } else {
            result = new String[3];
            result[0] = TextUtil.getLocalizedLabel("insurance.type");
            result[1] = TextUtil.getLocalizedLabel("batch.date");
            result[2] = TextUtil.getLocalizedLabel("total.premium.amount");
        }

        return result;
    }

    public Object[] getLookupAdditionalDisplay() {
        Object[] result = null;

        if (this.isNeedDisplay()) {
            result = new Object[4];
            result[0] = this.getInsuranceType();
            // The amount's decimal places and the date format both come from settings looked up by
            // this record's bank.
            result[1] = NumberUtil.getFormattedAmount(this.getTransferAmount(), AppParams.getDecimalPlace(this.getBank()));
            String dateFormat = AppParams.getBankParam(this.getBank()).getDateFormat();
            result[2] = DateUtil.formatDate(this.getBatchDate(), dateFormat);
            result[3] = this.getUtrNo();
        } else {
            result = new Object[3];
            result[0] = this.getInsuranceType();
            String dateFormat = AppParams.getBankParam(this.getBank()).getDateFormat();
            result[1] = DateUtil.formatDate(this.getBatchDate(), dateFormat);
            result[2] = NumberUtil.getFormattedAmount(this.getTransferAmount(), AppParams.getDecimalPlace(this.getBank()));
        }
        
        return result;
    }
    
    /**
     * Defaults to false, so a new object shows the three-column layout without the UTR.
     */
    private boolean needDisplay = false;
    
    /**
     * Returns needDisplay - This property controls the additional data headers and data.
     */
    public boolean isNeedDisplay() {
      return needDisplay;
    }
    
    /**
     * Sets the <code>needDisplay</code> to <code>true</code> if the additional data headers and data must include the UTR.
     */
    public void setNeedDisplay(boolean _needDisplay) {
        needDisplay = _needDisplay;
    }
}
