/*
 * Extends the CASEMASTER bean with display values (MIS code descriptions, activity code, module
 * and scheme descriptions, customer name and a second disbursal remark) and makes a case usable in
 * lookups. CaseMasterBase's field map is private to that class and is filled only by its static
 * block, so none of these extra values appear in getLogicalFields or getReverseMapping. The lookup
 * methods read base-class columns: the case number is the code, the borrower name is the
 * description, and the open date is the single extra column.
 */
package dm.persist.loans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Bean class corresponding to the table CASEMASTER.
 */
public class CaseMaster extends CaseMasterBase implements ISupportLookup
{
    public static final String PROP_MIS_CODE_DESC = "MisCodeDesc" ;
    public static final String PROP_MIS_SUB_CODE_DESC = "MisSubCodeDesc" ;
    public static final String PROP_ACTIVITY_CODE = "ActivityCode" ;
    public static final String PROP_MODULE_DESC = "ModuleDesc" ;
    public static final String PROP_SCHEME_DESC = "SchemeDesc" ;
    public static final String PROP_CUST_NAME = "CustName" ;


    /**
     * Kept apart from the base class's disbursalRemark; setting one never changes the other.
     */
    private String disbursalRemark2 ;
    private String misSubCodeDesc ;
    private String misCodeDesc ;
    private String activityCode ;
    private String moduleDescription ;
    private String schemeDescription ;
    private String custName;

    public CaseMaster(){}

    public CaseMaster(RowSet rs)
    {
        super(rs) ;
    }

    public String getDisburSalRemark()
    {
        return this.disbursalRemark2 ;
    }

    public void setDisburSalRemark(String val)
    {
        this.disbursalRemark2 = val ;
    }

    public void setMisSubCodeDesc(String misSubCodeDesc)
    {
        this.misSubCodeDesc = misSubCodeDesc ;
    }

    public String getMisSubCodeDesc()
    {
        return misSubCodeDesc;
    }

    public void setMisCodeDesc(String misCodeDesc)
    {
        this.misCodeDesc = misCodeDesc ;
    }

    public String getMisCodeDesc()
    {
        return misCodeDesc;
    }

    public void setActivityCode(String activityCode)
    {
        this.activityCode = activityCode ;
    }

    public String getActivityCode()
    {
        return activityCode; 
    }

    public void setModuleDescription(String moduleDescription)
    {
        this.moduleDescription =moduleDescription ;
    }

    public String getModuleDescription()
    {
        return moduleDescription ;
    }

    public void setSchemeDescription(String val )
    {
        this.schemeDescription = val;
    }

    public String getSchemeDescription()
    {
        return this.schemeDescription ;
    }

    public String getCustName()
    {
        return this.custName ;
    }

    public void setCustName(String custName)
    {
        this.custName = custName ;
    }


    /**
     * Any status other than exactly N counts as existing. The status must be set first, because
     * equals is called on the stored value and a null status throws NullPointerException.
     */
    public boolean isExistingCase()
    {
        return (!this.getCaseStatus().equals("N"));
    }

    // ISupportLookup - Implementation
    public String getLookupCode()
    {
        return this.getCaseNo() ;
    }

    public String getLookupDesc()
    {
        return this.getBorrowerName() ;
    }

    /**
     * Concatenating with an empty string gives the java.sql.Date text form, year-month-day, or the
     * text null when no open date is set.
     */
    public Object[] getLookupAdditionalDisplay()
    {
        Object anObject[] = new Object[1] ;
        anObject[0] = this.getCaseOpenDate() + "";
        return anObject ;
    }

    /**
     * Keep this array the same length and order as getLookupAdditionalDisplay, so that each header
     * sits over its value.
     */
    public String[] getAdditionalDataHeaders()
    {
        String headers[] = new String[1] ;
        headers[0] = TextUtil.getLocalizedLabel("case.open.date") ;
        return headers ;
    }
    // ISupportLookup - Implementation
}
