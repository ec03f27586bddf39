/*
 * Concrete ApbsUserBenefTxnBase row, built empty or from a RowSet passed to the superclass, that
 * adds a succesFlag string with plain accessors.
 */
package dm.persist.trans;

public class ApbsUserBenefTxn extends ApbsUserBenefTxnBase {
	
	private String succesFlag;
	
	public ApbsUserBenefTxn() {
        super();
    }

    public ApbsUserBenefTxn(javax.sql.RowSet rowSet) {
        super(rowSet);
    }

	public String getSuccesFlag() {
		return succesFlag;
	}

	public void setSuccesFlag(String succesFlag) {
		this.succesFlag = succesFlag;
	}
}
