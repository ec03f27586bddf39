package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * penalInterestRate is held only in memory and is not among the PRODUCTS columns mapped in
 * ProductsBase.
 */
public class Products extends ProductsBase {


    /**
     * The "Y" value for the InterestPosted field.
     */
    public static final String INTEREST_POSTED = "Y";

    //holds the penal interest rate
    private double penalInterestRate;

    public Products() {
    }

    public Products(RowSet aRowSet){
        super(aRowSet);
    }

    /**
     * @return the penalInterestRate
     */
    public double getPenalInterestRate() {
        return penalInterestRate;
    }

    /**
     * @param penalInterestRate the penalInterestRate to set
     */
    public void setPenalInterestRate(double penalInterestRate) {
        this.penalInterestRate = penalInterestRate;
    }
}
