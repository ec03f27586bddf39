/*
 * Adds status constants and helper values to the ATMACCOUNTMASTER bean: an in-database flag, a
 * customer name, a record count, CIF settings and branch, module and scheme descriptions. None of
 * these is registered in the base class field map.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class AtmAccountMaster extends AtmAccountMasterBase {

    /**
     * Flag values Y and N, named for the bank-wise CIF choice.
     */
    public static final String BANK_WISE_CIF = "Y";
    public static final String BANK_WISE_CIF_NO = "N";
    public static final String PROCESSED_ENTRY = "E";
    public static final String PROCESSED_STATUS_T = "T";
    // to check whether bean exists in database or not.
    private boolean existInDB = false;
    private String custName;

    public AtmAccountMaster() {
        super();
    }

    public AtmAccountMaster(RowSet rs) {
        super(rs);
    }

    public boolean isExistInDB() {
        return existInDB;
    }

    /**
     * Starts false and changes only through this setter.
     */
    public void setExistInDB(boolean existInDB) {
        this.existInDB = existInDB;
    }

    // helper field.
    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * Primitive, so it reads 0 until set; it is not a mapped column.
     */
    private int noOfRecord;
    /**
     * These three share names with fields of AtmCIFParamBase, but here they are not in this bean's
     * field map.
     */
    private String bankWiseCif;
    private String bankWiseDownload;
    private String cifBranch;
    /**
     * Description texts to show beside the branch, module and scheme codes of the row; none of
     * them is in the field map.
     */
    private String branchDesc;
    private String moduleDesc;
    private String schemeDesc;

    public int getNoOfRecord() {
        return noOfRecord;
    }

    public void setNoOfRecord(int noOfRecord) {
        this.noOfRecord = noOfRecord;
    }

    public String getBankWiseCif() {
        return bankWiseCif;
    }

    public void setBankWiseCif(String bankWiseCif) {
        this.bankWiseCif = bankWiseCif;
    }

    public String getBranchDesc() {
        return branchDesc;
    }

    public void setBranchDesc(String branchDesc) {
        this.branchDesc = branchDesc;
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

    public String getBankWiseDownload() {
        return bankWiseDownload;
    }

    public void setBankWiseDownload(String bankWiseDownload) {
        this.bankWiseDownload = bankWiseDownload;
    }

    public String getCifBranch() {
        return cifBranch;
    }

    public void setCifBranch(String cifBranch) {
        this.cifBranch = cifBranch;
    }
    
}
