package dm.persist.loans;

import javax.sql.RowSet;

/**
 * Concrete class for CASEINWARDDOC. Adds the document description and mandatory flag for display;
 * neither has a fieldMap entry in CaseInwardDocBase, so neither is mapped to a column.
 */
public class CaseInwardDoc extends CaseInwardDocBase {

	private String documentDesc;
	private String mandatory;

	public CaseInwardDoc(){
		super();
	}

	public CaseInwardDoc(RowSet rs){
		super(rs);
	}

	public String getDocumentDesc() {
		return documentDesc;
	}

	public void setDocumentDesc(String documentDesc) {
		this.documentDesc = documentDesc;
	}

	public String getMandatory() {
		return mandatory;
	}

	public void setMandatory(String mandatory) {
		this.mandatory = mandatory;
	}

}
