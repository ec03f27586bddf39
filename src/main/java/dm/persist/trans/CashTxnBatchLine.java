/*
 * A line of a cash transaction batch, extending the base bean with values held only in fields of
 * this class, such as descriptions, linked account objects and balances, plus constants for the
 * indicator, status and type codes. It also supplies lookup display values, and converts to and
 * from an AccountKey by copying the bank, branch, module, scheme, account number and ISN through
 * the base accessors.
 */
package dm.persist.trans;

import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class CashTxnBatchLine extends CashTxnBatchLineBase implements
                ISupportLookup
{
    // Transaction Indicators
    public static final String TXN_INDICATOR_CASH_CREDIT = "CSCR";
    public static final String TXN_INDICATOR_CASH_DEBIT = "CSDR";
    //Transaction Status
    public static final String CASH_TXN_STATUS_AUTHORISED = "A";
    /**
     * The status codes share letters with the type codes below ("D" and "R" appear in both), so a
     * value is only meaningful against the field it is compared with.
     */
    public static final String CASH_TXN_STATUS_DISBURSED = "D";
    public static final String CASH_TXN_STATUS_ENTERED = "E";
    public static final String CASH_TXN_STATUS_REJECTED = "R";
    //Transaction Types
    public static final String TXN_TYPE_REMITTANCE = "R";
    public static final String TXN_TYPE_DISBURSED = "D";
    public static final String TXN_TYPE_CLOSED = "C";
    public static final String TXN_TYPE_PREMATURE = "P";
    public static final String TXN_TYPE_IN = "I";
    public static final String TXN_TYPR_OUT = "O";
    public static final String TXN_TYPE_CASH = "S";
    public static final String TXN_TYPE_TERM_DEPOSIT_INTEREST = "TDI";
    public static final String TXN_TYPE_CHEQUE_BOOK_ISSUE = "CHI";
    public static final String TXN_TYPE_LOCKER_RENT = "LCK";
    public static final String TXN_TYPE_TRAVELLER_CHEQUE_GIFT_CHEQUE = "TCGC";
    /**
     * These are the prefix and suffix of the full indicators: "CSCR" starts with "CS" and ends
     * with "CR", and "CSDR" starts with "CS" but does not end with "CR".
     */
    public static final String TXN_INDICATOR_CASH = "CS";
    public static final String TXN_INDICATOR_ENDS_WITH_CR = "CR";
    /**
     * Property-name constants for values this class holds itself, in the same style as the PROP_
     * names of the header base class.
     */
    public static final String PROP_SHORT_DESC = "ShortDesc";
    public static final String PROP_INSTRUMENTTYPE_DESC = "Desc";
    public static final String TXN_TYPE_CASH_AS_AND_WHEN = "AWC";
    public static final String PROP_NO_OF_INSTRUMENTS = "NoOfInstruments";
    public static final String PROP_EXCEPTION_CODE_DP = "DP";
    private CustomerAccount custAccount;
    private String branchCodeDesc;
    private String moduleCodeDesc;
    private String schemeCodeDesc;
    private String accountDesc;
    private String productType;
    private GeneralLedger glAccount;
    private double bcttAmount;
    private double balanceAfterTxn;
    private double balanceAfterTax; 
    private String shortDesc; 
    private String instrumentTypeDesc; 
    private double ledgerBalance;
    private int noOfInstruments;
    public CashTxnBatchLine()
    {
        super();
    }
    public CashTxnBatchLine(RowSet rsCashTxnBatchLine)
    {
        super(rsCashTxnBatchLine);
    }
    public CustomerAccount getCustAccount()
    {
        return custAccount;
    }
    public void setCustAccount(CustomerAccount custAccount)
    {
        this.custAccount = custAccount;
    }
    public String getBranchCodeDesc()
    {
        return branchCodeDesc;
    }
    public void setBranchCodeDesc(String branchCodeDesc)
    {
        this.branchCodeDesc = branchCodeDesc;
    }
    public String getModuleCodeDesc()
    {
        return moduleCodeDesc;
    }
    public void setModuleCodeDesc(String moduleCodeDesc)
    {
        this.moduleCodeDesc = moduleCodeDesc;
    }
    public String getProductType()
    {
        return productType;
    }
    public void setProductType(String productType)
    {
        this.productType = productType;
    }
    public String getSchemeCodeDesc()
    {
        return schemeCodeDesc;
    }
    public void setSchemeCodeDesc(String schemeCodeDesc)
    {
        this.schemeCodeDesc = schemeCodeDesc;
    }
    public GeneralLedger getGlAccount()
    {
        return glAccount;
    }
    public void setGlAccount(GeneralLedger glAccount)
    {
        this.glAccount = glAccount;
    }
    public double getBcttAmount()
    {
        return bcttAmount;
    }
    public void setBcttAmount(double bcttAmount)
    {
        this.bcttAmount = bcttAmount;
    }
    public double getBalanceAfterTxn()
    {
        return balanceAfterTxn;
    }
    public void setBalanceAfterTxn(double balanceAfterTxn)
    {
        this.balanceAfterTxn = balanceAfterTxn;
    }
    public double getBalanceAfterTax()
    {
        return balanceAfterTax;
    }
    public void setBalanceAfterTax(double balanceAfterTax)
    {
        this.balanceAfterTax = balanceAfterTax;
    }
    public String getAccountDesc()
    {
        return accountDesc;
    }
    public void setAccountDesc(String accountDesc)
    {
        this.accountDesc = accountDesc;
    }
    /**
     * The lookup code is the batch number as text, for example 42 gives "42".
     */
    public String getLookupCode()
    {
        return String.valueOf(getBatchNo());
    }
    /**
     * Unlike the header pop-up, the amount is not formatted and zero is not suppressed: 1500.0
     * gives "1500.0" and 0.0 gives "0.0".
     */
    public String getLookupDesc()
    {
        return String.valueOf(getTransactionAmount());
    }
    /**
     * A null remote branch comes out as the text "null", since String.valueOf on a null object
     * returns that string. The order matches getAdditionalDataHeaders.
     */
    public Object[] getLookupAdditionalDisplay()
    {
        return new Object[] { String.valueOf(getLocalCurrencyEquivalent()),
                        String.valueOf(getRemoteBranch()) };
    }
    public String[] getAdditionalDataHeaders()
    {
        return new String[] {
                        TextUtil.getLocalizedLabel("lcy.equivalent"),
                        TextUtil.getLocalizedLabel("remote.branch") };
    }
    public String getShortDesc()
    {
        return shortDesc;
    }
    public void setShortDesc(String shortDesc)
    {
        this.shortDesc = shortDesc;
    }
    public String getInstrumentTypeDesc() 
    {
        return instrumentTypeDesc;
    }
    public void setInstrumentTypeDesc(String instrumentTypeDesc) 
    {
        this.instrumentTypeDesc = instrumentTypeDesc;
    }
    /**
     * Copies all six key parts into the base fields, so acctKey must not be null; the ISN is
     * copied as well, so a later getAccountKey gives back the same six values.
     */
    public void setAccountKey(AccountKey acctKey)
    {
        super.setBank(acctKey.getBank());
        super.setBranch(acctKey.getBranch());
        super.setModule(acctKey.getModule());
        super.setScheme(acctKey.getScheme());
        super.setAcctNo(acctKey.getAcctNo());
        super.setAcctIsn(acctKey.getAcctISN());
    }
    /**
     * Builds a new key on each call; the ISN is set after construction because the constructor
     * used here takes only the first five parts.
     */
    public AccountKey getAccountKey()
    {
        AccountKey acctKey = new AccountKey(super.getBank(), super.getBranch(),
                        super.getModule(), super.getScheme(), super.getAcctNo());
        acctKey.setAcctISN(super.getAcctIsn());
        return acctKey;
    }
    private int actionFlag = 0;
    public int getActionFlag()
    {
        return actionFlag;
    }
    public void setActionFlag(int actionFlag)
    {
        this.actionFlag = actionFlag;
    }
    public double getLedgerBalance()
    {
        return ledgerBalance;
    }
    public void setLedgerBalance(double ledgerBalance)
    {
        this.ledgerBalance = ledgerBalance;
    }
    public void setNoOfInstruments(int noOfInstruments) 
    {
    	this.noOfInstruments = noOfInstruments;
    }
    public int getNoOfInstruments() {
		return noOfInstruments;
	}
    
}
