/*
 * Extends the stock register row with a security code description and a customer name, both held
 * only on the object, outside the base class's column map.
 */
package dm.persist.loans;

import javax.sql.RowSet;

public class StockReg extends StockRegBase {
    /**
     * One-letter code values named for the SecurityType property inherited from StockRegBase.
     */
    public static final String PROP_SECURITY_TYPE_PRIMARY = "P";
    public static final String PROP_SECURITY_TYPE_COLLATERAL = "C";

    private String securityCodeDesc;
    private String custName;

    public StockReg() {
    }

    public StockReg(RowSet rowSet) {
        super(rowSet);
    }

    public String getSecurityCodeDesc() {
        return securityCodeDesc;
    }

    public void setSecurityCodeDesc(String securityCodeDesc) {
        this.securityCodeDesc = securityCodeDesc;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }
}
