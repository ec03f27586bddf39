/*
 * Holds account and customer details rather than a table row. Unlike the persist classes beside
 * it, it extends DMInfo and registers no field map, so none of its properties map to database
 * columns. It combines an AccountKey with descriptions, status, customer identifiers, debit and
 * credit totals, a maturity date and single-transaction fields. Each is read and written through
 * plain accessors with no validation.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;

import java.sql.Date;

public class CustAcctInfo
    extends DMInfo
{

    public CustAcctInfo()
    {
    }

    public AccountKey getAcctKey()
    {
        // Returns the stored reference; setAcctKey keeps the caller's object as is, so later
        // changes to that object show here.
        return acctKey;
    }

    public void setAcctKey(AccountKey acctKey)
    {
        this.acctKey = acctKey;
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

    public String getAccountDesc()
    {
        return accountDesc;
    }

    public void setAccountDesc(String accountDesc)
    {
        this.accountDesc = accountDesc;
    }

    public String getAccountStatus()
    {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus)
    {
        this.accountStatus = accountStatus;
    }

    private AccountKey acctKey;
    private String moduleDesc;
    private String schemeDesc;
    private String accountDesc;
    private String accountStatus;
    /**
     * The customer is identified two ways, numeric custIsn and string custId, and each is set on
     * its own.
     */
    private long custIsn;
    private String productType;
    private String custId;

    public String getProductType()
    {
        return productType;
    }

    public void setProductType(String productType)
    {
        this.productType = productType;
    }

    public String getCustId()
    {
        return custId;
    }

    public void setCustId(String custId)
    {
        this.custId = custId;
    }

    public long getCustIsn()
    {
        return custIsn;
    }

    public void setCustIsn(long custIsn)
    {
        this.custIsn = custIsn;
    }

    /** @return Returns the totalcreditamount. */
    public double getTotalcreditamount()
    {
        // The accessor casing differs from the field: getTotalcreditamount reads
        // totalCreditAmount, and the debit pair works the same way.
        return totalCreditAmount;
    }

    /** @param totalcreditamount The totalcreditamount to set. */
    public void setTotalcreditamount(double totalcreditamount)
    {
        this.totalCreditAmount = totalcreditamount;
    }

    /** @return Returns the totaldebitamount. */
    public double getTotaldebitamount()
    {
        return totalDebitAmount;
    }

    /** @param totaldebitamount The totaldebitamount to set. */
    public void setTotaldebitamount(double totaldebitamount)
    {
        this.totalDebitAmount = totaldebitamount;
    }

    /**
     * Until set, the numeric fields are 0, maturityDate is null and blnFlag is false.
     */
    private double totalDebitAmount;
    private double totalCreditAmount;
    private Date maturityDate;
    private boolean blnFlag;

    /**
     * The accessors are spelled getMaturitydate and setMaturitydate with a lowercase d, so the
     * property name differs in case from the field.
     */
    public Date getMaturitydate()
    {
        return maturityDate;
    }

    public void setMaturitydate(Date maturityDate)
    {
        this.maturityDate = maturityDate;
    }

	public boolean isBlnFlag()
	{
		return blnFlag;
	}

	public void setBlnFlag(boolean blnFlag)
	{
		this.blnFlag = blnFlag;
	}
	
	private String txnType;
	
	/**
	 * accountIsn is kept separately from any ISN inside acctKey; nothing here keeps the two in
	 * step.
	 */
	private long accountIsn;
	private String txnIndicator;
	private double txnAmount;

	public String getTxnType() {
		return txnType;
	}

	public void setTxnType(String txnType) {
		this.txnType = txnType;
	}

	public long getAccountIsn() {
		return accountIsn;
	}

	public void setAccountIsn(long accountIsn) {
		this.accountIsn = accountIsn;
	}

	public String getTxnIndicator() {
		return txnIndicator;
	}

	public void setTxnIndicator(String txnIndicator) {
		this.txnIndicator = txnIndicator;
	}

	public double getTxnAmount() {
		return txnAmount;
	}

	public void setTxnAmount(double txnAmount) {
		this.txnAmount = txnAmount;
	}
	
}
