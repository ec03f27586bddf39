/*
 * Extends the COLUMNMASTER bean with a mandatory flag and a value kept only in memory; neither is
 * registered in the base field map.
 */
package dm.persist.cust;

import javax.sql.RowSet;

public class Column extends ColumnBase {
	public Column (){
		
	}
	
	public Column(RowSet rs) {
		super(rs);
	}
	
	private boolean mandatory;
	private String value;
	public boolean isMandatory() {
		return mandatory;
	}
	public void setMandatory(boolean isMandatory) {
		this.mandatory = isMandatory;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
	
}
