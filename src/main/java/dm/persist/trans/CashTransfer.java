package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * <!-- CashTransfer --> This is a simple persist object to be used when sending
 * data to/from the client data services on the client side. This is the main
 * persist object and the actual implementation for tablemap for
 * reading/inserting/updating is done here.
 * 
 * @hibernate.class table="CASHTRANSFER"
 */

public class CashTransfer extends CashTransferBase implements ISupportLookup {

	/*
	 * Transaction type codes
	 */
	/**
	 * Vault to cashier.
	 */
	public final static String TXN_TYPE_VAULT_TO_CASHIER = "V";

	/**
	 * Cashier to vault.
	 */
	public final static String TXN_TYPE_CASHIER_TO_VAULT = "C";

	/**
	 * Cash out at cashier.
	 */
	public final static String TXN_TYPE_CASH_OUT_CASHIER = "O";

	/**
	 * Cash in.
	 */
	public final static String TXN_TYPE_CASH_IN = "I";

	/**
	 * Exchange of cash with customer.
	 */
	public final static String TXN_TYPE_EXCHANGE_OF_CASH_WITH_CUSTOMER = "X";

	/*
	 * Status codes
	 */
	/**
	 * Authorized status.
	 */
	public final static String STAUTS_AUTHORIZED = "A";

	/**
	 * Entered status.
	 */
	public final static String STAUTS_ENTERED = "E";

	/**
	 * Rejected status.
	 */
	public final static String STAUTS_REJECTED = "R";

    /**
     * Every field keeps its Java default until set.
     */
    public CashTransfer()
    {
    }

    /**
     * Constructor
     */
    public CashTransfer(RowSet rs) {
        super(rs);
    }

    //-------------------------------------------------------------------
    //
    //  Overriden ISupportLookup methods
    //
    //-------------------------------------------------------------------

    public String getLookupCode() {
        // The batch number alone is the code, e.g. batch 42 gives "42".
        return new Long(getBatchNo()).toString();
    }

    public String getLookupDesc() {
        // There is never a description, so lookup displays must accept null here.
        return null;
    }


}
