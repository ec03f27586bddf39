/*
 * Bundles four arrays for one display: advice headers, advice details, bank master rows and branch
 * master rows. Each setter stores the given array reference and each getter returns it unchanged.
 * The getter and setter names are singular even though each one carries a whole array.
 */
package dm.persist.remit;

import dm.persist.common.DMInfo;
import dm.persist.common.MASBankMaster;
import dm.persist.common.MASBranchMaster;

/**
 *  <p>Holds information about advice for display to users</p>
 *
 */

public class RemHdrDetailInfo extends DMInfo {

    private RemAdviseHeader[] remAdviseHeaders;
    private RemAdviseDetail[] remAdviseDetails;
    private MASBankMaster[] masBankMasters;
    private MASBranchMaster[] masBranchMasters;

    /**
     * Returns the stored array itself, so a caller that changes an element changes what this
     * object holds.
     */
    public RemAdviseHeader[] getRemAdviseHeader() {
        return remAdviseHeaders;
    }

    public void setRemAdviseHeader(RemAdviseHeader[] remAdviseHeaders) {
        this.remAdviseHeaders = remAdviseHeaders;
    }

    public RemAdviseDetail[] getRemAdviseDetail() {
        return remAdviseDetails;
    }

    public void setRemAdviseDetail(RemAdviseDetail[] remAdviseDetails) {
        this.remAdviseDetails = remAdviseDetails;
    }

     public MASBankMaster[] getMASBankMaster() {
        return masBankMasters;
    }

    public void setMASBankMaster(MASBankMaster[] masBankMasters) {
        this.masBankMasters = masBankMasters;
    }

    public MASBranchMaster[] getMASBranchMaster() {
        return masBranchMasters;
    }

    public void setMASBranchMaster(MASBranchMaster[] masBranchMasters) {
        this.masBranchMasters = masBranchMasters;
    }

}
