package dm.persist.common;

import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountProduct;

/**
 * A product row of an account as the transfer-in screens send it, and the product codes that
 * AccountProduct does not name. BILL_PRODUCT takes the number of the bill interest code
 * (SchemeInterestRates.BILL_INTEREST_CODE). The tree holds no code for the gold loan and the
 * agricultural-loan overdue products, so GOLD_LOAN and OVERDUE_PRODUCT_FOR_AGRI_LOAN take the
 * free codes 027 and 028; PRODUCTMASTER must define them under these codes.
 */
public class Product extends AccountProduct {

    public static String BILL_PRODUCT = "020";
    public static String GOLD_LOAN = "027";
    public static String OVERDUE_PRODUCT_FOR_AGRI_LOAN = "028";

    private String adviceDateString;

    public AccountKey getAccountKey() {
        return getAcctkey();
    }

    public double getProductAmt() {
        return getProductAmount();
    }

    public String getAdviceDateString() {
        return adviceDateString;
    }

    public void setAdviceDateString(String adviceDateString) {
        this.adviceDateString = adviceDateString;
    }
}
