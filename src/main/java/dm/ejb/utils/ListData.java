package dm.ejb.utils;

import java.util.ArrayList;

/**
 * <p>
 * This interface defines the methods for getting the List Of Values for
 * modules, schemes, countries, states, customers, MIS codes, lookup identifiers and categories.
 * </p>
 *
 */

public interface ListData {
    /**
     * sets the Bank to be used in the operation
     */
    void setBank(String bankCode) throws Exception;

    /**
     * methods to get lookup information
     *
     * @return - ArrayList - list of values.
     */

    public ArrayList getModuleList() throws Exception;

    /**
     * Every lookup returns a raw ArrayList and may throw any Exception, so callers must cast the
     * elements and handle failures. The bank here is an argument, separate from setBank.
     */
    public ArrayList getSchemeList(String customerNumber, String bank, String schemeCode) throws Exception;

    public ArrayList getCountryList() throws Exception;

    public ArrayList getStateList(String countryCode) throws Exception;

    public ArrayList getCustomerList() throws Exception;

    public ArrayList getMisCodeList() throws Exception;

    /**
     * Returns the sub-codes under the MIS code that is passed in.
     */
    public ArrayList getMisSubCodeList(String strMISCode) throws Exception;

    public ArrayList getLookupIdentifier(String strType) throws Exception;

    public ArrayList getRangeConstraint(String strRangeConstraint) throws Exception;

    public ArrayList getAddressTypes() throws Exception;

    public ArrayList getContactTypes() throws Exception;

    public ArrayList getCategory() throws Exception;

    /**
     * sets the Customer Name to be used in the operation
     */
    void setCustomerName(String customerName) throws Exception;

}
