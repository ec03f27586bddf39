/*
 * Concrete subclass of CashHandlingChargesBase, built either empty or from a RowSet.
 */
package dm.persist.trans;

public class CashHandlingCharges extends CashHandlingChargesBase {

    public CashHandlingCharges() {
        super();
    }

    public CashHandlingCharges(javax.sql.RowSet irs) {
        super(irs);
    }

}//EOC
