/*
 * Presents IBRMaster rows in a lookup popup: the numeric IBR value is the code and the branch name
 * is the description. The branch and alpha IBR appear as two extra columns, with localized headers
 * in the same order.
 */
package dm.persist.common;

import dm.common.TextUtil;

import javax.sql.RowSet;

public class IBRMasterPopup extends IBRMaster
{

    public IBRMasterPopup()
    {
    }

    public IBRMasterPopup( RowSet rSet )
    {
        super( rSet );
    }

    @Override
    public String getLookupCode()
    {
        // A zero value gives an empty code rather than "0", while 1234 gives "1234".
        return this.getIbrNumeric() != 0 ? String.valueOf( getIbrNumeric() ) : "";
    }

    @Override
    public String getLookupDesc()
    {
        return this.getBranchName();
    }

    /* (non-Javadoc)
     * @see dm.persist.common.ISupportLookup#getLookupAdditionalDisplay()
     */
    public Object[] getLookupAdditionalDisplay()
    {
        Object[] addData = new Object[ 2 ];
        addData[ 0 ] = getBranch();
        addData[ 1 ] = getIbrAlpha();
        return addData;
    }

    public String[] getAdditionalDataHeaders()
    {
        String[] headers = new String[2];
        headers[ 0 ] = TextUtil.getLocalizedLabel( "branch" );
        headers[ 1 ] = TextUtil.getLocalizedLabel( "ibr.alpha" );
        return headers;
    }

}
