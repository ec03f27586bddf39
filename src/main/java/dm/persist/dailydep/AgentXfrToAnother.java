/*
 * Concrete AGNTROTHAG row bean; everything comes from AgentXfrToAnotherBase.
 */
package dm.persist.dailydep;

import javax.sql.RowSet;

public class AgentXfrToAnother extends AgentXfrToAnotherBase {

	public AgentXfrToAnother() {
		super();
	}

	public AgentXfrToAnother(RowSet rs) {
		super(rs);
	}

}
