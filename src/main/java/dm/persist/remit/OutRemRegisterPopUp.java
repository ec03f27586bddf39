/*
 * Extends the register row with two flags that callers set, and builds the extra columns a lookup
 * list shows for each instrument. needDisplayCol chooses between a five-column layout led by issue
 * date and a six-column layout led by branch. getLookupAdditionalDisplay and
 * getAdditionalDataHeaders must choose the same layout so that each value sits under its header.
 * The forValueTransfer flag is only stored and reported here.
 */
package dm.persist.remit;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.NumberUtil;
import dm.common.TextUtil;

import javax.sql.RowSet;

public class OutRemRegisterPopUp
    extends   OutRemRegister {

    private boolean forValueTransfer;
    private boolean displayCol;

    public void setForValueTransfer(boolean forValueTransfer) {
        this.forValueTransfer = forValueTransfer;
    }


    public boolean needForValueTransfer(){
        return forValueTransfer;
    }

    public void setNeedDisplayCol(boolean displayCol) {
        this.displayCol = displayCol;
    }


    public boolean needDisplayCol(){
        return displayCol;
    }


    public OutRemRegisterPopUp() {
    }
    public OutRemRegisterPopUp(RowSet rs) {
        super(rs);
    }

    /**
     * Formats the date with the bank's date format and the amount with the bank's decimal places,
     * both looked up through getBank. In the six-column layout, string fields pass through
     * String.valueOf, so a null branch, serial number, purchaser or currency shows as the text
     * "null". The five-column layout passes those values unchanged.
     */
    public Object[] getLookupAdditionalDisplay() {
        Object[] value = null;

        String dateFormat = AppParams.getBankParam(this.getBank()).
            getDateFormat();

         if (needDisplayCol()) {
             value = new Object[5];
             value[0] = DateUtil.formatDate(this.getDateOfIssue(),
                                                             dateFormat);
             value[1] = this.getDraweeBranch();
             value[2] = this.getRegisterSerialNo();
             value[3] = NumberUtil.getFormattedAmount(this.getInstrumentAmount(),
                 AppParams.getDecimalPlace(this.getBank()));
             value[4] = this.getPurchaser();
         } else {
            value = new Object[6];
            value[0] = String.valueOf(this.getBranch());
            value[1] = NumberUtil.getFormattedAmount(this.getInstrumentAmount(),
               AppParams.getDecimalPlace(this.getBank()));
            value[2] = DateUtil.formatDate(this.getDateOfIssue(),
                                                             dateFormat);
            value[3] = String.valueOf(this.getRegisterSerialNo());
            value[4] = String.valueOf(this.getPurchaser());
            value[5] = String.valueOf(this.getCurrencyCode());
         }

        return value;
    }

    /**
     * Headers are localized labels in the same order as the values from
     * getLookupAdditionalDisplay; for example, issue date comes first in the five-column layout
     * and third in the six-column one.
     */
    public String[]  getAdditionalDataHeaders() {
        String[] additionalDataHeaders = null;
        if (needDisplayCol()) {
           additionalDataHeaders = new String[5];
           additionalDataHeaders[0] = TextUtil.getLocalizedLabel("issue.dt");
           additionalDataHeaders[1] = TextUtil.getLocalizedLabel("drawn.on.branch");
           additionalDataHeaders[2] = TextUtil.getLocalizedLabel("register.serial.no");
           additionalDataHeaders[3] = TextUtil.getLocalizedLabel("instrument.amount");
           additionalDataHeaders[4] = TextUtil.getLocalizedLabel("purchaser");
           return additionalDataHeaders;
        } else {
           additionalDataHeaders = new String[6];
           additionalDataHeaders[0] = TextUtil.getLocalizedLabel("branch.code");
           additionalDataHeaders[1] = TextUtil.getLocalizedLabel("amount");
           additionalDataHeaders[2] = TextUtil.getLocalizedLabel("issue.dt");
           additionalDataHeaders[3] = TextUtil.getLocalizedLabel("register.serial.no");
           additionalDataHeaders[4] = TextUtil.getLocalizedLabel("purchaser");
           additionalDataHeaders[5] = TextUtil.getLocalizedLabel("currency");
           return additionalDataHeaders;
        }
    }
}
