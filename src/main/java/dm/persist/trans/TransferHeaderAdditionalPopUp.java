/*
 * Supplies lookup pop-up rows for transfer batches: the code column is the batch number, the
 * description is null, and two extra columns show operator and authoriser ids when
 * needDisplayCol() reports false, with no extra columns (null arrays) otherwise.
 */
package dm.persist.trans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * used in lookup pop-up. 
 */
public class TransferHeaderAdditionalPopUp extends TransferHeaderBase implements ISupportLookup {
    public TransferHeaderAdditionalPopUp() {
    }

    public TransferHeaderAdditionalPopUp(RowSet rowSet) {
        super(rowSet);
    }
    

    public String[] getAdditionalDataHeaders() {
        String[] headers = null;
        if (!needDisplayCol()){
            headers =  new String[2];
            headers[0] = TextUtil.getLocalizedLabel("operator.id") ;
            headers[1] = TextUtil.getLocalizedLabel("authoriser.id") ;
        }
        return headers;
    }

    public Object[] getLookupAdditionalDisplay() {
        Object[] addDataRow = null;
        if (!needDisplayCol()){
            addDataRow =  new Object[2];
            addDataRow[0] = String.valueOf(getOperatorId());
            // A null officer id becomes an empty string, so the authoriser column shows a blank
            // cell rather than the text null.
            addDataRow[1] = getOfficerId() == null ? "" : String.valueOf(getOfficerId());
        }
        return addDataRow;
    }

    public String getLookupCode() { 
    	return String.valueOf(getBatchNo());
    }

    public String getLookupDesc() {
        return null;
    }
}
