/*
 * Carries the details of one activity on a case between layers: case number, borrower name,
 * activity code, date and description, remarks and user id. Each value is stored by its setter and
 * returned unchanged, with no checks or conversions. Nothing is derived from or shared between the
 * fields.
 */
package dm.persist.loans;

import dm.persist.common.DMInfo;

import java.sql.Date;

public class CaseRegInfo extends DMInfo
{
    private String caseNo ;
    private String borrowerName ;
    private String activityCode ;
    /**
     * Kept as the java.sql.Date that was passed in; unlike the date getters of CaseInwardDocInfo,
     * no formatting to text is done here.
     */
    private Date activityDt ;
    private String activityDesc ;
    private String remarks ;
    private String userId ;

    public CaseRegInfo(){}


    public void setCaseNo( String valStr)
    {
        caseNo = valStr ;
    }

    public String getCaseNo()
    {
        return caseNo ;
    }

    public void setBorrowerName( String valStr)
    {
        borrowerName = valStr ;
    }

    public String getBorrowerName()
    {
        return borrowerName ;
    }

    public void setActivityCode( String valStr)
    {
        activityCode = valStr ;
    }

    public String getActivityCode()
    {
        return activityCode ;
    }

    public void setActivityDt( Date valDt)
    {
        activityDt = valDt ;
    }

    public Date getActivityDt()
    {
        return activityDt ;
    }

    public void setActivityDesc(String valStr)
    {
        activityDesc = valStr ;
    }

    public String getActivityDesc()
    {
        return activityDesc ;
    }

    public void setRemarks(String valStr)
    {
        remarks = valStr ;
    }

    public String getRemarks()
    {
        return remarks ;
    }

    public void setUserId(String valStr)
    {
        userId = valStr ;
    }

    public String getUserId()
    {
        return userId ;
    }

}
