/*
 * Extends the solvency charge base mapping with display and context fields. Each record is exposed
 * to lookups through ISupportLookup, with the charge code as the lookup code and the charge
 * description as its text. The extra fields are plain values filled in by callers; none is
 * computed here.
 */
package dm.persist.accounts;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class SolvencyCharges extends dm.persist.accounts.SolvencyChargesBase
        implements ISupportLookup
{
    /**
     * FIX_PERCENTAGE and CHARGE_TYPE_FIXED share the value "F", so a comparison against either one
     * matches the same charge type; "P" marks a percentage.
     */
    public static final String FIX_PERCENTAGE = "F";
    public static final String CHARGE_TYPE_FIXED = "F";
    public static final String CHARGE_TYPE_PERCENTAGE = "P";

    /**
     * Set only through the setters below; nothing in this class computes them.
     */
    private String moduleDesc;
    private String schemeDesc;
    private String chargeDesc;
    private AccountKey acctKey;
    private double solvencyAmount;
    private String customerId;
    private String customerIdDesc;
    private String accountDesc;
    private String chargeAcctCurrency;

    public SolvencyCharges()
    {
    }

    public SolvencyCharges(RowSet pRowSet)
    {
        super(pRowSet);
    }

    public AccountKey getAcctKey()
    {
        return acctKey;
    }

    public void setAcctKey(AccountKey acctKey)
    {
        this.acctKey = acctKey;
    }

    public double getSolvencyAmount()
    {
        return solvencyAmount;
    }

    public void setSolvencyAmount(double solvencyAmount)
    {
        this.solvencyAmount = solvencyAmount;
    }

    public String getCustomerId()
    {
        return customerId;
    }

    public void setCustomerId(String customerId)
    {
        this.customerId = customerId;
    }

    public String getCustomerIdDesc()
    {
        return customerIdDesc;
    }

    public void setCustomerIdDesc(String customerIdDesc)
    {
        this.customerIdDesc = customerIdDesc;
    }

    public String getAccountDesc()
    {
        return accountDesc;
    }

    public void setAccountDesc(String accountDesc)
    {
        this.accountDesc = accountDesc;
    }

    public String getModuleDesc()
    {
        return moduleDesc;
    }

    public void setModuleDesc(String moduleDesc)
    {
        this.moduleDesc = moduleDesc;
    }

    public String getSchemeDesc()
    {
        return schemeDesc;
    }

    public void setSchemeDesc(String schemeDesc)
    {
        this.schemeDesc = schemeDesc;
    }

    public String getChargeDesc()
    {
        return chargeDesc;
    }

    public void setChargeDesc(String chargeDesc)
    {
        this.chargeDesc = chargeDesc;
    }

    /**
     * getChargeCode is not defined in this class, so it comes from the superclass chain; lookups
     * pair this code with getLookupDesc.
     */
    public String getLookupCode()
    {
        return this.getChargeCode();
    }

    /**
     * Returns null until setChargeDesc is called, since chargeDesc has no initializer.
     */
    public String getLookupDesc()
    {
        return this.getChargeDesc();
    }

    public String getChargeAcctCurrency()
    {
        return chargeAcctCurrency;
    }

    public void setChargeAcctCurrency(final String chargeAcctCurrency)
    {
        this.chargeAcctCurrency = chargeAcctCurrency;
    }
}
