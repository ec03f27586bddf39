/*
 * Adds a module description to the PREMATUREPENAL row mapping from PrematurePenalBase; it is not
 * one of the base class's mapped properties.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

public class PrematurePenal extends PrematurePenalBase {

    private String moduleDesc;




    public PrematurePenal() {
    }

    public PrematurePenal(RowSet aRowSet){
        super(aRowSet);
    }

    public String getModuleDesc() {
        return moduleDesc;
    }

    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }



}
