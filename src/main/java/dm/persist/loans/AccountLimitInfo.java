/*
 * Carries data about account limits as one DMInfo object: a customer account, its MIS sub codes,
 * an array of limit registrations, a single registration, and module and scheme descriptions. It
 * has only paired getters and setters, with no logic.
 */
package dm.persist.loans;

import dm.persist.accounts.CustomerAccount;
import dm.persist.common.DMInfo;
import dm.persist.cust.MisSubCode;

public class AccountLimitInfo extends DMInfo {
    private CustomerAccount   custAccount;
    /**
     * getMisSubCode and setMisSubCode read and write this whole array; despite the singular
     * accessor name, they do not handle one element.
     */
    private MisSubCode[]      misSubCodes;
    private AccountLimitsReg[] accountLimitsRegs;
    private String             moduleDesc;
    private String             schemeDesc;
    /**
     * Independent of the accountLimitsRegs array: setting one does not touch the other.
     */
    private AccountLimitsReg  accountLimitsReg;

    public CustomerAccount getCustAccount() {
        return custAccount;
    }

    public void setCustAccount(CustomerAccount custAccount) {
        this.custAccount = custAccount;
    }

    public MisSubCode[] getMisSubCode() {
        return misSubCodes;
    }

    public void setMisSubCode(MisSubCode[] misSubCode) {
        this.misSubCodes = misSubCode;
    }

    public AccountLimitsReg[] getAccountLimitsRegs() {
        return accountLimitsRegs;
    }

    public void setAccountLimitsRegs(AccountLimitsReg[] accountLimitsReg) {
        this.accountLimitsRegs = accountLimitsReg;
    }

    public String getModuleDesc() {
        return moduleDesc;
    }

    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }

    public String getSchemeDesc() {
        return schemeDesc;
    }

    public void setSchemeDesc(String schemeDesc) {
        this.schemeDesc = schemeDesc;
    }

    public AccountLimitsReg getAccountLimitsReg() {
        return accountLimitsReg;
    }

    public void setAccountLimitsReg(AccountLimitsReg accountLimitsReg) {
        this.accountLimitsReg = accountLimitsReg;
    }
}
