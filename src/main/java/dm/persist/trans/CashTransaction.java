/*
 * Concrete cash transaction type that adds no state of its own; both constructors defer to
 * CashTransactionBase, either empty or loaded from a RowSet.
 */
package dm.persist.trans;

import javax.sql.RowSet;

public class CashTransaction extends CashTransactionBase {
	
    public CashTransaction(){
    }
    public CashTransaction(RowSet rs){
    	super(rs);
    }
}
