package dm.persist.common;

import javax.sql.RowSet;

/**
 * This class contains the master bank details, looked up by member type
 * 
 */
public class MASBankMasterMMaint extends MASBankMaster {
    /**
     * Default constructor do nothing but instantiate the object
     */
    public MASBankMasterMMaint() {
    }

    /**
     * This constructor takes the RowSet form a query and populates the java
     * object with values
     * 
     * @param rowSet
     */
    public MASBankMasterMMaint(RowSet rowSet) {
        super(rowSet);
    }

    /**
     * This lists member types instead of banks, so banks sharing a type give the same code. The
     * description is always empty.
     */
    public String getLookupCode() {
        return getMemberType();
    }

    public String getLookupDesc() {
        return "";
    }
}
