package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * Adds productType. It has no fieldMap entry, so it is carried on the bean only and is not mapped
 * to a column.
 */
public class AccountsNew extends AccountsNewBase {
    /**
     * Field to maintain product type of the account.
     */
    private String productType;

    // Constructors
    public AccountsNew() {
        super();
    }

    public AccountsNew(RowSet rs) {
        super(rs);
    }

    // Getter & Setter methods for non-DB fields
    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
