/*
 * Presents a receipt-inventory row as a lookup entry. The book number is the code and there is no
 * description. Three extra columns carry receipts per book and the first and last receipt numbers,
 * and their headers come from localized labels.
 */
package dm.persist.dailydep;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * This class uses ReceiptInventory in popup menus.
 * @see ISupportLookup
 * @see ReceiptInventory
 */
public class ReceiptInventoryPopUp extends ReceiptInventory 
    implements ISupportLookup {
        public ReceiptInventoryPopUp() {
            super();
        }

        public ReceiptInventoryPopUp(RowSet rs) {
            super(rs);
        }

        /**
         * The int book number becomes text, so book 12 yields "12".
         */
        public String getLookupCode() {
            return String.valueOf(getBookNo());
        }

        public String getLookupDesc() {
            return null;
        }

        public String[] getAdditionalDataHeaders() {
            String[] str = new String[3];
            str[0] = TextUtil.getLocalizedLabel("receipt.per.book");
            str[1] = TextUtil.getLocalizedLabel("receipt.no.from");
            str[2] = TextUtil.getLocalizedLabel("receipt.no.to");
            return str;
        }

        /**
         * Slot i here must match header i from getAdditionalDataHeaders: per-book count, then the
         * from number, then the to number.
         */
        public Object[] getLookupAdditionalDisplay() {
            Object[] obj = new Object [3];
            obj[0] = String.valueOf(getReceiptPerBook());
            obj[1] = String.valueOf(getReceiptFrom());
            obj[2] = String.valueOf(getRecieptTo());
            return obj;
        }

}
