/*
 * Adds three string constants and an account holder name field, with getter and setter, to
 * InwardClearingRegErrorBase; both constructors pass straight through to the base class, one with
 * a RowSet.
 */
package dm.persist.trans;

public class InwardClearingRegError extends InwardClearingRegErrorBase {
    
    public static final String DUPLICATE = "Duplicate";
    public static final String DATA_NOT_FOUND = "Data not found";
    public static final String CODE_UPLOAD = "CU";

    private String acctHolderName;

    public InwardClearingRegError() {
        super();
    }
    
    public InwardClearingRegError(javax.sql.RowSet rs) {
        super(rs);
    }
    
    public String getAcctHolderName() {
        return acctHolderName;
    }
    
    public void setAcctHolderName(String acctHolderName) {
        this.acctHolderName = acctHolderName;
    }
}
