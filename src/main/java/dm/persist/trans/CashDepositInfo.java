/*
 * Adds a transaction type, an RD-scheme flag and a recovery-charges amount to the fields inherited
 * from CashInfo.
 */
package dm.persist.trans;

public class CashDepositInfo extends CashInfo {

    private java.lang.String transactionType;

    /**
     * boolean flag for RD scheme.
     */
    private boolean rdScheme2;

    /**
     * amount of recovery charges
     */
    private double recoverCharges2;

    public java.lang.String getTransactionType() {

        return transactionType;

    }

    public void setTransactionType(java.lang.String transactionType) {

        this.transactionType = transactionType;

    }

    /**
     * The accessor names differ from the field names: isRDscheme reads rdScheme2 and
     * getRecoverCharges reads recoverCharges2. The flag defaults to false and the amount to 0.0.
     */
    public boolean isRDscheme() {

        return rdScheme2;

    }

    public void setRDscheme(boolean rdScheme2) {

        this.rdScheme2 = rdScheme2;

    }

    public double getRecoverCharges() {

        return recoverCharges2;

    }

    public void setRecoverCharges(double recoverCharges2) {

        this.recoverCharges2 = recoverCharges2;

    }

}//end of class
