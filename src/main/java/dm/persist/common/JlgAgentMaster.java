/*
 * Turns an agent row from JlgAgentMasterBase into a lookup entry, with the agent id, converted by
 * String.valueOf, as the code and the agent name as the text. Unlike IfscMaster, it always returns
 * two extra columns, supervisor id and supervisor name, with headers in the same order. It also
 * holds area and supervisor names through its own setters.
 */
package dm.persist.common;

import dm.common.TextUtil;

import javax.sql.RowSet;

public class JlgAgentMaster extends JlgAgentMasterBase
{

    private String areaName;

    private String superviserName;

    public JlgAgentMaster()
    {
        super();
    }

    public JlgAgentMaster( RowSet rSet )
    {
        super( rSet );
    }

    /* (non-Javadoc)
     * @see dm.persist.common.ISupportLookup#getLookupAdditionalDisplay()
     */
    public Object[] getLookupAdditionalDisplay()
    {
        Object[] addData = null;
        addData = new Object[ 2];
        addData[ 0 ] = this.getSupervisorId();
        // The name comes from this class's own superviserName field rather than from the base row.
        addData[ 1 ] = this.getSuperviserName();
        return addData;
    }

    /* (non-Javadoc)
     * @see dm.persist.common.ISupportLookup#getAdditionalDataHeaders()
     */
    public String[] getAdditionalDataHeaders()
    {
        String[] headers = null;
        headers = new String[ 2];
        headers[ 0 ] = TextUtil.getLocalizedLabel( "supervisor.id" );
        headers[ 1 ] = TextUtil.getLocalizedLabel( "supervisor.name" );
        return headers;
    }

    /* (non-Javadoc)
     * @see dm.persist.common.ISupportLookup#getLookupCode()
     */
    public String getLookupCode()
    {
        return String.valueOf( this.getAgentId() );
    }

    /* (non-Javadoc)
     * @see dm.persist.common.ISupportLookup#getLookupDesc()
     */
    public String getLookupDesc()
    {
        return this.getAgentName();
    }

    public String getAreaName()
    {
        return areaName;
    }

    public void setAreaName( String areaName )
    {
        this.areaName = areaName;
    }

    public String getSuperviserName()
    {
        return superviserName;
    }

    public void setSuperviserName( String superviserName )
    {
        this.superviserName = superviserName;
    }

}
