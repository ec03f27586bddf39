package dm.persist.loans;

import dm.persist.common.DMInfo;

/**
 * Carries one case with a single scrutiny code and criteria description. Each field stays null
 * until set.
 */
public class ScrutinyCriteriaInfo  extends DMInfo {
    private CaseMaster caseMaster;
    private String scrutinyCode;
    private String criteriaDesc;

    public CaseMaster getCaseMaster() {
        return caseMaster;
    }

    public void setCaseMaster(CaseMaster caseMaster) {
        this.caseMaster = caseMaster;
    }

    public String getScrutinyCode() {
        return scrutinyCode;
    }

    public void setScrutinyCode(String scrutinyCode) {
        this.scrutinyCode = scrutinyCode;
    }

    public String getCriteriaDesc() {
        return criteriaDesc;
    }

    public void setCriteriaDesc(String criteriaDesc) {
        this.criteriaDesc = criteriaDesc;
    }
}
