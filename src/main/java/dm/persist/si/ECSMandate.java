package dm.persist.si;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * <p>Title: ECSMandate</p>
 * <p>Description: ECSMandate </p>
 */
public class ECSMandate extends ECSMandateBase implements ISupportLookup
{
    /**
     * Single-letter codes for the status property. Nothing in this class checks that status holds
     * one of them.
     */
    public static final String STATUS_ENTERED = "E";
    public static final String STATUS_AUTHORISED = "A";
    public static final String STATUS_REJECTED = "R";
    /**
     * None of the fields below are registered in the base field map, so getLogicalFields never
     * lists them and no column is mapped to them.
     */
    private int actionInput;

    //Extra field
    private String acctHolderName;
    private int actionPerformed;
    private String name;
    

    /**
     * Default constructor
     */
    public ECSMandate() {
        super();
    }

    public ECSMandate(RowSet pRowSet) {
        super(pRowSet);
    }

    /**
     * @return the actionInput
     */
    public int getActionInput() {
        return actionInput;
    }

    /**
     * @param actionInput the actionInput to set
     */
    public void setActionInput(int actionInput) {
        this.actionInput = actionInput;
    }

   /**
     * @return the acctHolderName
     */
    public String getAcctHolderName() {
        return acctHolderName;
    }

    /**
     * @param acctHolderName the acctHolderName to set
     */
    public void setAcctHolderName(String acctHolderName) {
        this.acctHolderName = acctHolderName;
    }

    /* (non-Javadoc)
     * @see dm.persist.common.ISupportLookup#getLookupCode()
     */
    public String getLookupCode() {
        // The lookup code is only one of the three primary key fields (reference number, bank,
        // branch), so bank and branch are not part of the code shown.
        return this.getEcsReferenceNo();
    }

    /* (non-Javadoc)
     * @see dm.persist.common.ISupportLookup#getLookupDesc()
     */
    public String getLookupDesc() {
        // This lookup has no description text; callers get null here.
        return null;
    }

    /* (non-Javadoc)
     * @see dm.persist.common.ISupportLookup#getLookupAdditionalDisplay()
     */
    public Object[] getLookupAdditionalDisplay() {
        // Positions must match getAdditionalDataHeaders index for index. Entry 3 is the extra
        // holder name, which stays null unless a caller sets it.
        Object[] retVal = new Object[4];
        retVal[0] = getModule();
        retVal[1] = getScheme();
        retVal[2] = getAcctNo();
        retVal[3] = getAcctHolderName();
        return retVal;
    }

    /* (non-Javadoc)
     * @see dm.persist.common.ISupportLookup#getAdditionalDataHeaders()
     */
    public String[] getAdditionalDataHeaders(){
        // Same order as getLookupAdditionalDisplay. Reordering one without the other puts values
        // under the wrong heading.
        String[] headers = new String[4];
        headers[0] = TextUtil.getLocalizedLabel("module");
        headers[1] = TextUtil.getLocalizedLabel("scheme");
        headers[2] = TextUtil.getLocalizedLabel("acct.no");
        // The "name" label heads acctHolderName, not the separate name field.
        headers[3] = TextUtil.getLocalizedLabel("name");
        return headers;
    }

    /**
     * @return the actionPerformed
     */
    public int getActionPerformed() {
        return actionPerformed;
    }

    /**
     * @param actionPerformed the actionPerformed to set
     */
    public void setActionPerformed(int actionPerformed) {
        this.actionPerformed = actionPerformed;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }
    


}
