/*
 * Adds lookup support and two extra values to an upload-detail row. The lookup code is the batch
 * number as text, and the description is the transaction amount formatted for the row's bank. It
 * also defines three single-letter process-status constants and keeps a beneficiary-name-present
 * flag and an account name, both declared on this subclass.
 */
package dm.persist.rtgs;

import dm.bean.cache.AppParams;
import dm.common.NumberUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * <p>Description: Persistent RTGS NEFT Upload class. </p>
 */

public class RtNeUploadDetail extends RtNeUploadDetailBase implements ISupportLookup {


    public static final String PROCESS_STATUS_DUPLICATE = "D";
    public static final String PROCESS_STATUS_UNAUTHORISED = "U";
    public static final String PROCESS_STATUS_ENTER = "E";

    private boolean  beneficiaryAcNamePresent;
    private String acctName;

    public RtNeUploadDetail() {
        super();
    }
    public RtNeUploadDetail(RowSet dataSet) {

        super(dataSet);
    }

    public String getLookupCode() {
        return String.valueOf(getBatchNo());
    }
    public String getLookupDesc() {

        // The decimal places come from the bank's parameters, so the same amount can format
        // differently for different banks.
        int precision = AppParams.getDecimalPlace(getBank());
        return NumberUtil.formatAmount(getTxnAmount(), precision, getBank());
    }

    public boolean  isBeneficiaryAcNamePresent() {

        return beneficiaryAcNamePresent;
    }
    public void setBeneficiaryAcNamePresent(boolean beneficiaryAcNamePresent) {

      this.beneficiaryAcNamePresent = beneficiaryAcNamePresent;
    }

    public String getAcctName() {

      return acctName;
    }
    public void setAcctName(String acctName) {

        this.acctName = acctName;
    }


}
