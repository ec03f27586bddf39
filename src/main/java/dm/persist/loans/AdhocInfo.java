/*
 * Bundles the data for one adhoc-limit view: a customer account, its MIS sub codes, a list of
 * adhoc limit registrations and a single one, plus module and scheme descriptions. Each field is
 * only stored and returned through plain accessors, with no checks or copying.
 */
package dm.persist.loans;

import dm.persist.accounts.CustomerAccount;
import dm.persist.common.DMInfo;
import dm.persist.cust.MisSubCode;

public class AdhocInfo  extends DMInfo
{
    private CustomerAccount custAccount;
    private MisSubCode[] misSubCodes;
    private AdhocLimitsReg[] adhocLimitsRegs;
    private String moduleDesc;
    private String schemeDesc;
    /**
     * Kept apart from the adhocLimitsRegs array; nothing here ties this single registration to an
     * element of that array.
     */
    private AdhocLimitsReg adhocLimitsReg;
    
    public AdhocLimitsReg getAdhocLimitsReg()
    {
        return adhocLimitsReg;
    }
    public void setAdhocLimitsReg(AdhocLimitsReg adhocLimitsReg)
    {
        this.adhocLimitsReg = adhocLimitsReg;
    }
    public String getSchemeDesc()
    {
        return schemeDesc;
    }
    public void setSchemeDesc(String schemeDesc)
    {
        this.schemeDesc = schemeDesc;
    }
    public String getModuleDesc()
    {
        return moduleDesc;
    }
    public void setModuleDesc(String moduleDesc)
    {
        this.moduleDesc = moduleDesc;
    }
    public AdhocLimitsReg[] getAdhocLimitsRegs()
    {
        return adhocLimitsRegs;
    }
    public void setAdhocLimitsRegs(AdhocLimitsReg[] adhocLimitsRegs)
    {
        this.adhocLimitsRegs = adhocLimitsRegs;
    }
    /**
     * Singular accessor names, but they carry the whole MisSubCode array.
     */
    public MisSubCode[] getMisSubCode()
    {
        return misSubCodes;
    }
    public void setMisSubCode(MisSubCode[] misSubCodes)
    {
        this.misSubCodes = misSubCodes;
    }
    public CustomerAccount getCustAccount()
    {
        return custAccount;
    }
    public void setCustAccount(CustomerAccount custAccount)
    {
        this.custAccount = custAccount;
    }
       
}
