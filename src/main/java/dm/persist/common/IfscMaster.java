/*
 * Exposes an IFSCMASTER row as a lookup entry whose code is the IFSC code and whose description is
 * the bank field. The extra columns (bank name, branch, branch name, city) and their localized
 * headers exist only while needDisplayCol is set. Otherwise both methods return null, so the flag
 * must be set before a popup asks for them.
 */
package dm.persist.common;

import dm.common.TextUtil;

import javax.sql.RowSet;

public class IfscMaster extends IfscMasterBase implements ISupportLookup
{

    /**
     * Defaults to false, so a fresh instance reports no extra columns.
     */
    private boolean needDisplayCol;

    public IfscMaster()
    {
    }

    public IfscMaster( RowSet rSet )
    {
        super( rSet );
    }

    /**
     * @see dm.persist.common.ISupportLookup#getLookupCode()
     */
    public String getLookupCode()
    {
        return getIfsCcode();
    }

    /**
     * @see dm.persist.common.ISupportLookup#getLookupDesc()
     */
    public String getLookupDesc()
    {
        return getBank();
    }

    /* (non-Javadoc)
     * @see dm.persist.common.ISupportLookup#getLookupAdditionalDisplay()
     */
    public Object[] getLookupAdditionalDisplay()
    {
        Object[] addData = null;
        if ( needDisplayCol() )
        {
            addData = new Object[ 4 ];
            // Null fields become empty strings so each of the four cells has text, and this order
            // must match the header order below.
            addData[ 0 ] = getBankName() == null ? "" : getBankName();
            addData[ 1 ] = getBranch() == null ? "" : getBranch();
            addData[ 2 ] = getBranchName() == null ? "" : getBranchName();
            addData[ 3 ] = getCity() == null ? "" : getCity();
        }
        return addData;
    }

    /* (non-Javadoc)
     * @see dm.persist.common.ISupportLookup#getAdditionalDataHeaders()
     */
    public String[] getAdditionalDataHeaders()
    {
        String[] headers = null;
        if ( needDisplayCol() )
        {
            headers = new String[ 4 ];
            headers[ 0 ] = TextUtil.getLocalizedLabel( "bank.name" );
            headers[ 1 ] = TextUtil.getLocalizedLabel( "branch" );
            headers[ 2 ] = TextUtil.getLocalizedLabel( "branch.name" );
            headers[ 3 ] = TextUtil.getLocalizedLabel( "city" );
        }
        return headers;
    }

    /**
     * @param needDisplayCol The needDisplayCol to set.
     */
    public void setNeedDisplayCol( boolean needDisplayCol )
    {
        this.needDisplayCol = needDisplayCol;
    }

    /**
     * @return Returns the needDisplayCol.
     */
    public boolean needDisplayCol()
    {
        return needDisplayCol;
    }

}
