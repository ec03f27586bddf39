/*
 * Row object for COLMSFORSECURITY that also answers lookups: the lookup code is the display column
 * name, which is the table's only key, and the lookup description is null. The three string
 * properties declared here exist only on this object, because the base field map registers just
 * seven table columns.
 */
package dm.persist.accounts;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class ColumnsForSecurity extends ColumnsForSecurityBase implements ISupportLookup{

    private String htmlFieldName;
    private String securityCode;
    private String typeOfSecurity;

    public ColumnsForSecurity() {
    }

    public ColumnsForSecurity(RowSet rs) {
        super(rs);
    }

    /**
     * Returns null rather than an empty string, so callers get no description at all.
     */
    public String getLookupDesc() {
        return null;
    }

    public String getLookupCode() {
        return getDisplayColumnName();
    }

    public String getHtmlFieldName() {
        return htmlFieldName;
    }

    /**
     * @param htmlFieldName The htmlFieldName to set.
     */
    public void setHtmlFieldName(String htmlFieldName) {
        this.htmlFieldName = htmlFieldName;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    /**
     * @param securityCode The securityCode to set.
     */
    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
	/**
	 * @return Returns the typeOfSecurity.
	 */
	public String getTypeOfSecurity() {
		return typeOfSecurity;
	}
	/**
	 * @param typeOfSecurity The typeOfSecurity to set.
	 */
	public void setTypeOfSecurity(String typeOfSecurity) {
		this.typeOfSecurity = typeOfSecurity;
	}
}
