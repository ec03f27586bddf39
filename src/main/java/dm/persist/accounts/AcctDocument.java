package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * This class provides property get/set methods for the table
 *
*/

public class AcctDocument extends AcctDocumentBase {

    /**
     * Cached account key. It stays null until getAcctkey or setAcctkey is called.
     */
    private AccountKey acctKey = null;
    private int actionFlag = 0;
    private String docSubmitted = "N"; // "Y" once the document has been submitted
    /**
     * Defaults to false, and only setExistInDB changes it.
     */
    private boolean existInDB = false;
    private String description; // document type
    /** description of the document group code */
    private String documentGrpCodeDesc; 
    /** whether the document is selected */
    private boolean selected = true; // Default selected true 

    /**
     * This constructor DOes nothing
     */
    public AcctDocument() {
    }

    /**
     * Overloaded constructor
     * @param rowSet This is a DB layer entity object 
     */
    public AcctDocument(RowSet rowSet) {
        super(rowSet);
    }

    /**
     * Builds the key from the base fields on the first call only. Later calls to setBank,
     * setAcctNo and the like do not refresh the cached key, so use setAcctkey to change both
     * together.
     */
    public AccountKey getAcctkey() {
        if (acctKey == null) {
            acctKey = new AccountKey();
            acctKey.setBank(getBank());
            acctKey.setBranch(getBranch());
            acctKey.setModule(getModule());
            acctKey.setScheme(getScheme());
            acctKey.setAcctNo(getAcctNo());
            acctKey.setAcctISN(getAcctIsn());
        }
        return acctKey;
    }

    /**
     * Copies each key part into the base fields, then caches the given key object itself. A null
     * key throws NullPointerException before any field changes.
     */
    public void setAcctkey(AccountKey acctKey) {
        this.setBank(acctKey.getBank());
        this.setBranch(acctKey.getBranch());
        this.setModule(acctKey.getModule());
        this.setScheme(acctKey.getScheme());
        this.setAcctNo(acctKey.getAcctNo());
        this.setAcctIsn(acctKey.getAcctISN());
        if (this.acctKey == null) {
            this.acctKey = new AccountKey();
        }
        this.acctKey = acctKey;
    }

    public int getActionFlag() {
        return actionFlag;
    }

    public void setActionFlag(int i) {
        actionFlag = i;
    }

    /**
     * Compares document code only, ignoring account ISN and group code. Throws
     * NullPointerException when this document's code is null.
     */
    public boolean equalsPK(AcctDocument that) {
        if (this.getDocumentCode().equals(that.getDocumentCode())) {
            return true;
        }
        return false;
    }
    
    /**
     * True for "Y" or "y" only, so the default "N" reads false. A null passed to setDocSubmitted
     * makes this throw NullPointerException.
     */
    public boolean isDocSubmitted() {
        return docSubmitted.equalsIgnoreCase("Y");
    }

	public void setDocSubmitted(String string) {
		docSubmitted = string;
	}

	public boolean isExistInDB() {
		return existInDB;
	}

	public void setExistInDB(boolean b) {
		existInDB = b;
	}

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }
    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

	/**
	 * @return the documentGrpCodeDesc
	 */
	public String getDocumentGrpCodeDesc() {
		return documentGrpCodeDesc;
	}

	/**
	 * @param documentGrpCodeDesc the documentGrpCodeDesc to set
	 */
	public void setDocumentGrpCodeDesc(String documentGrpCodeDesc) {
		this.documentGrpCodeDesc = documentGrpCodeDesc;
	}

    /**
     * @return the selected
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * @param selected the selected to set
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
