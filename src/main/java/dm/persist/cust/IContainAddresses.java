/*
 * Declares paged read and write of an address DMList, selected by startframe.
 */
package dm.persist.cust;

import dm.persist.common.DMList;

public interface IContainAddresses {
    public DMList getAddressList(int startframe);

    public void setAddressList(int startframe, DMList addrlist);
    
}
