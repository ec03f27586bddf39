/*
 * Adds to a JLG_ACCOUNTMAP row a newMemberSelected flag, defaulting to false, that is absent from
 * the base's column table, so no column backs it.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class JlgAccountMap extends JlgAccountMapBase
{

    private boolean newMemberSelected = false;

    public JlgAccountMap()
    {
        super();
    }

    public JlgAccountMap( RowSet rSet )
    {
        super( rSet );
    }

    public boolean isNewMemberselected_()
    {
        return newMemberSelected;
    }

    public void setNewMemberselected_( boolean newMemberSelected )
    {
        this.newMemberSelected = newMemberSelected;
    }
}
