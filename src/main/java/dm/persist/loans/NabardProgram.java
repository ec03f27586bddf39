/*
 * Adapts a program row to ISupportLookup, taking the code from the int program code and the label
 * from the program description.
 */
package dm.persist.loans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class NabardProgram extends NabardProgramBase implements ISupportLookup {

	public NabardProgram(){
		
	}
	public NabardProgram(RowSet rowset) {
		super(rowset);
	}

	@Override
	public String getLookupCode() {
		// Code 12 becomes "12", and an unset code reads "0".
		return String.valueOf(getProgramCode());
	}

	@Override
	public String getLookupDesc() {
		return getProgramDescription();
	}

}
