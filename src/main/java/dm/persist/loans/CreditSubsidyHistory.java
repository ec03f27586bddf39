/*
 * Lookup entry for credit subsidy history: batch number as code, transaction date formatted
 * day-month-year with abbreviated month as description.
 */
package dm.persist.loans;

import dm.common.DateUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class CreditSubsidyHistory extends CreditSubsidyHistoryBase implements ISupportLookup{

    public CreditSubsidyHistory() {
        super();
    }


    public CreditSubsidyHistory(RowSet rs) {
        super(rs);
    }


    public String getLookupCode() {
        return String.valueOf(getBatchNo());
    }

    public String getLookupDesc() {
        return DateUtil.formatDate(getTransactionDate(),"dd-MMM-yyyy");
    }
}
