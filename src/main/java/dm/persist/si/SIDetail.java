/*
 * Extends SIDetailBase with three single-letter code constants and five extra fields exposed
 * through plain getters and setters, while both constructors leave all row handling to
 * SIDetailBase.
 */
package dm.persist.si;

import javax.sql.RowSet;

/**
 * <p>Title: SIDetail </p>
 * <p>Description: Represents the database object mapped to class SIDetail</p>
 */
public class SIDetail extends SIDetailBase {

    /**
     * These codes are Strings, so compare them with equals rather than ==.
     */
    public static final String SI_TYPE_FIXED = "F";
    public static final String SI_TYPE_VARIABLE = "V";
    public static final String REVOKE_STATUS_YES = "Y";

    //Extra field
    private String instrumentCodeDesc;
    private String creditAcctNameLong;
    /**
     * Both balances are primitive doubles, so they read 0.0 until a setter runs.
     */
    private double localLedgerBalance;
    private double ledgerBalanceForeign;
    /**
     * Under JavaBeans naming, getIAction and setIAction expose this as property "IAction", not
     * "iAction", because its first two letters are uppercase.
     */
    private int iAction;

    /**
     * Default constructor
     */
    public SIDetail() {
        super();
    }

    /**
     * The RowSet is handed straight to SIDetailBase, which fills the mapped fields.
     */
    public SIDetail(RowSet pRowSet) {
        super(pRowSet);
    }

    public void setInstrumentCodeDesc(String pInstrumentCodeDesc) {
        this.instrumentCodeDesc = pInstrumentCodeDesc;
    }

    public String getInstrumentCodeDesc() {
        return this.instrumentCodeDesc;
    }

    public String getCreditAcctNameLong() {
        return creditAcctNameLong;
    }

    public void setCreditAcctNameLong(String creditAcctNameLong) {
        this.creditAcctNameLong = creditAcctNameLong;
    }

    public int getIAction() {
        return iAction;
    }

    public void setIAction(int iAction) {
        this.iAction = iAction;
    }

    public double getLocalLedgerBalance() {
        return localLedgerBalance;
    }

    public void setLocalLedgerBalance(double localLedgerBalance) {
        this.localLedgerBalance = localLedgerBalance;
    }

    public double getLedgerBalanceForeign() {
        return ledgerBalanceForeign;
    }

    public void setLedgerBalanceForeign(double ledgerBalanceForeign) {
        this.ledgerBalanceForeign = ledgerBalanceForeign;
    }
}
