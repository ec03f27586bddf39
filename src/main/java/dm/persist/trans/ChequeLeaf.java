/*
 * Cheque-leaf record that adds status codes, lookup behaviour and screen-side properties on top of
 * the CHQLEAFDETAILS mapping inherited from ChequeLeafBase. Lookups identify a leaf by its cheque
 * number alone. The extra properties declared here, such as amount, payee, drawee and issue date,
 * are not registered in the base field map, so getLogicalFields never reports them.
 */
package dm.persist.trans;

import dm.persist.accounts.AccountKey;
import dm.persist.common.ISupportLookup;

import java.sql.Date;

import javax.sql.RowSet;

public class ChequeLeaf extends ChequeLeafBase implements ISupportLookup 
{
	public static final String	CHQ_STATUS_ISSUED		=	"I";
	public static final String	CHQ_STATUS_STOPPED		=	"S";
	public static final String	CHQ_STATUS_PAID			=	"P";
	public static final String	CHQ_STATUS_SURRENDERED	=	"U";
	public static final String	CHQ_STATUS_LOST			=	"L";
	public static final String	CHQ_STATUS_CANCELLED	=	"U";
	/**
	 * Not mapped to any column in the base field map; the value lives only on this object.
	 */
	private double chequeAmount;
	private String pendingReason;

	/**
	 * Starts as an empty string rather than null, so getSelectRadio returns "" until
	 * setSelectRadio is called.
	 */
	private String selectRadio = "";
	private AccountKey beneficiaryAcctKey;
	private Date dateOfIssue;
	private String draweeBank; 
	private String draweeBranch;
	private String payeeName;
	/**
	 * Starts at 0, and this class assigns it no other value except through setActionPerformed.
	 */
	private int actionPerformed = 0;

	public ChequeLeaf()
	{
		super();
	}

    public ChequeLeaf( RowSet rs ) 
    {
        super( rs );
    }

    /**
     * Turns the inherited long cheque number into the lookup code, e.g. 4521 becomes "4521"; a
     * leaf whose number was never set yields "0".
     */
    public String getLookupCode()
    {
        return String.valueOf( getChequeNo() );
    }

    /**
     * Returns null, so a leaf supplies a code but no description.
     */
    public String getLookupDesc()
    {
        return null;
    }

	public double getChequeAmount() {
		return chequeAmount;
	}
	
	public void setChequeAmount(double chequeAmount) {
		this.chequeAmount = chequeAmount;
	}

	public String getPendingReason() {
		return pendingReason;
	}

	public void setPendingReason(String pendingReason) {
		this.pendingReason = pendingReason;
	}

	public String getSelectRadio() {
		return selectRadio;
	}

	public void setSelectRadio(String selectRadio) {
		this.selectRadio = selectRadio;
	}

	public AccountKey getBeneficiaryAcctKey() {
		return beneficiaryAcctKey;
	}

	public void setBeneficiaryAcctKey(AccountKey beneficiaryAcctKey) {
		this.beneficiaryAcctKey = beneficiaryAcctKey;
	}

	public Date getDateOfIssue() {
		return dateOfIssue;
	}

	public void setDateOfIssue(Date dateOfIssue) {
		this.dateOfIssue = dateOfIssue;
	}

	public String getDraweeBank() {
		return draweeBank;
	}

	public void setDraweeBank(String draweeBank) {
		this.draweeBank = draweeBank;
	}

	public String getDraweeBranch() {
		return draweeBranch;
	}

	public void setDraweeBranch(String draweeBranch) {
		this.draweeBranch = draweeBranch;
	}

	public String getPayeeName() {
		return payeeName;
	}

	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}

	public int getActionPerformed() {
		return actionPerformed;
	}

	public void setActionPerformed(int actionPerformed) {
		this.actionPerformed = actionPerformed;
	}
}
