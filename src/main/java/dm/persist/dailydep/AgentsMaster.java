/*
 * Adapts the agent master bean to ISupportLookup, offering the agent code as the lookup code and
 * the agent name as its description.
 */
package dm.persist.dailydep;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class AgentsMaster extends AgentsMasterBase implements ISupportLookup {

	public AgentsMaster() {
		super();
	}

	public AgentsMaster(RowSet rs) {
		super(rs);
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {

  		return this.getAgentCode();
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() {

  		return this.getAgentName();
	}

}
