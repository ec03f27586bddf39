/*
 * Nominal member record with lookup support and extra working values kept beside the inherited
 * persisted fields, such as bank, branch, action, current date, transaction, record count and
 * display names. As a lookup entry it gives the member number as code, the name as description and
 * one more column, the membership date. That column's header is a localized label, and its value
 * is formatted with the date format of the member's bank. Several public constants share a value,
 * so a value's meaning depends on which field it is compared with.
 */
package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class NominalMemberMaster extends NominalMemberMasterBase implements ISupportLookup
{
    public static final String GENERAL = "O";

    public static final String ACCOUNT_HOLDER = "A";

    public static final String JOINT_HOLDER = "J";

    public static final String GUARANTOR = "G";

    public static final String BILLS = "BL";

    public static final String BG_LC = "BG";

    public static final String HISTORY_DATE = "H";

    /**
     * AUTHORIZE_STATUS has the value A, the same as ACCOUNT_HOLDER and PROP_STATUS, so an equal
     * string alone does not tell which constant was meant.
     */
    public static final String AUTHORIZE_STATUS = "A";

    public static final String ENTRY_STATUS = "E";

    public static final String MODE_OF_PAYMENT_CASH = "C";

    public static final String MODE_OF_PAYMENT_TRANSFER = "T";

    /**
     * CURRENT_DATE shares C with MODE_OF_PAYMENT_CASH.
     */
    public static final String CURRENT_DATE = "C";

    public static final String WILD_CARD = "WC";

    public static final String NAME_START = "NS";

    public static final String NAME_END = "NE";

    public static final String DELETED_YES = "Y";

    public static final String DELETED_NO = "N";

    public static final String MODIFY_STATUS = "M";

    /**
     * Fields from here down are set only through their setters in this class.
     */
    private java.lang.String bank;

    private java.lang.String branch;

    private java.lang.String purposeAction;

    private java.sql.Date currentDate;

    private Transaction transaction;

    private java.lang.String action;

    private java.lang.String historyCurrentEntry;

    /**
     * Starts at zero until setNoOfRecord is called.
     */
    private int noOfRecord;

    private java.lang.String acctName;

    private java.lang.String custName;

    public static final String PROP_STATUS = "A";
    
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean nominalMemberNoValid;
    
    private boolean authStatusAndDateValid;
    
    public boolean isAuthStatusAndDateVliadte()
    {
        return authStatusAndDateValid;
    }

    public void setAuthStatusAndDateVliadte(boolean inVal)
    {
        this.authStatusAndDateValid = inVal;
    }

    
    public NominalMemberMaster()
    {
        super();
    }

    
    public NominalMemberMaster(RowSet crs)
    {
        // Only the base constructor receives the row set; the fields declared here keep their
        // defaults.
        super(crs);
    }

    
    public boolean isNominalMemberNoVliadte()
    {
        return nominalMemberNoValid;
    }

    public void setNominalMemberNoVliadte(boolean nominalMemberNoValid)
    {
        this.nominalMemberNoValid = nominalMemberNoValid;
    }

    
    

    public String getLookupCode()
    {
        // The member number is the code a lookup matches on.
        return getNominalMemberNo();
    }

    public String getLookupDesc()
    {
        return getName();
    }

    public String[] getAdditionalDataHeaders()
    {
        // The label is looked up in the active locale each call rather than cached.
        String description = TextUtil.getLocalizedLabel("membership.date");
        // One header for the one value from getLookupAdditionalDisplay; both arrays must keep the
        // same length and order.
        return new String[]
        {
            description
        };
    }

    public Object[] getLookupAdditionalDisplay()
    {
        // Uses the inherited bank code, not this class's bank field, to find the bank parameters,
        // so the date follows that bank's configured format.
        String bankCode = getBankCode();
        String formatString = AppParams.getBankParam(bankCode).getDateFormat();

        // The date leaves as formatted text, not a Date, so the lookup shows it as it stands.
        String membershipDate = DateUtil.formatDate(getDateOfMembership(), formatString);
        return new Object[]
        { membershipDate };
    }

    public java.lang.String getBank()
    {
        return bank;
    }

    public void setBank(java.lang.String bank)
    {
        this.bank = bank;
    }

    public java.lang.String getBranch()
    {
        return branch;
    }

    public void setBranch(java.lang.String branch)
    {
        this.branch = branch;
    }

    public java.lang.String getPurposeAction()
    {
        return purposeAction;
    }

    public void setPurposeAction(java.lang.String purposeAction)
    {
        this.purposeAction = purposeAction;
    }

    public java.sql.Date getCurrentDate()
    {
        return currentDate;
    }

    public void setCurrentDate(java.sql.Date currentDate)
    {
        this.currentDate = currentDate;
    }

    public Transaction getTransaction()
    {
        return transaction;
    }

    public void setTransaction(Transaction transaction)
    {
        this.transaction = transaction;
    }

    public java.lang.String getAction()
    {
        return action;
    }

    public void setAction(java.lang.String action)
    {
        this.action = action;
    }

    public java.lang.String getHistoryCurrentEntry()
    {
        return historyCurrentEntry;
    }

    public void setHistoryCurrentEntry(java.lang.String historyCurrentEntry)
    {
        this.historyCurrentEntry = historyCurrentEntry;
    }

    /**
     * An int, so it reads 0 rather than null when never set.
     */
    public int getNoOfRecord()
    {
        return noOfRecord;
    }

    public void setNoOfRecord(int noOfRecord)
    {
        this.noOfRecord = noOfRecord;
    }

    public java.lang.String getAcctName()
    {
        return acctName;
    }

    public void setAcctName(java.lang.String acctName)
    {
        this.acctName = acctName;
    }

    public java.lang.String getCustName()
    {
        return custName;
    }

    public void setCustName(java.lang.String custName)
    {
        this.custName = custName;
    }

    
}
