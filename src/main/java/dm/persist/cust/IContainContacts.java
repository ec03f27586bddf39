/*
 * Declares paged read and write of a contact DMList, selected by startframe.
 */
package dm.persist.cust;

import dm.persist.common.DMList;

public interface IContainContacts {
    public DMList getContactList(int startframe);

    public void setContactList(int startframe, DMList contlist);
}
