/*
 * Carries values for one bank and branch on top of what DMInfo holds: a branch name, a user code,
 * an authorise value, a next application date and an array of networked BranchParam entries. Each
 * getter and setter simply returns or stores its field, and a new instance starts with every field
 * null.
 */
package dm.persist.daily;

import dm.persist.common.BranchParam;
import dm.persist.common.DMInfo;

import java.sql.Date;

public class ServiceChargeInfo extends DMInfo {

    private String bank;
    private String branch;
    private String branchName;
    private String userCode;
    private String authorise;
    private java.sql.Date nextApplDate;
    private BranchParam[] networkedBranches;

    public ServiceChargeInfo() {
    }

    // Getters and setters
    public String getBank() {
        return bank;
    }
    public void setBank(String bank) {
        this.bank = bank;
    }
    public String getBranch() {
        return branch;
    }
    public void setBranch(String branch) {
        this.branch = branch;
    }
    public String getBranchName() {
        return branchName;
    }
    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }
    public String getUserCode() {
        return userCode;
    }
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
    public String getAuthorise() {
        return authorise;
    }
    public void setAuthorise(String authorise) {
        this.authorise = authorise;
    }
    public Date getNextApplDate() {
        return nextApplDate;
    }
    public void setNextApplDate(Date nextApplDate) {
        this.nextApplDate = nextApplDate;
    }
    public BranchParam[] getNetworkedBranches() {
        return networkedBranches;
    }
    /**
     * The array reference is stored as passed, so later changes to the caller's array show through
     * getNetworkedBranches.
     */
    public void setNetworkedBranches(BranchParam[] networkedBranches) {
        this.networkedBranches = networkedBranches;
    }
}
