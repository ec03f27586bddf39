package dm.persist.wires;

import dm.persist.common.DMInfo;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

/**
 * Info object for WIRESTDCLASSIFY built on DMInfo. Unlike WireTdClassifyBase, it holds Uop and
 * both period values as arrays, with old* arrays of the same kinds alongside them.
 */
public class WireTdClassify extends DMInfo {

    /**
     * A plain HashMap keeps no order, so the field order comes from the separate logicalFields
     * array below. Every name listed there needs an entry here, because getDbColumnFor uses the
     * lookup result without a null check.
     */
    private static HashMap fieldMaps = new HashMap();

    static {
        fieldMaps.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", true));
        fieldMaps.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", true));
        fieldMaps.put("TemplateId", new DbFieldMap("TemplateId", "TEMPLATEID", "getTemplateId", true));
        fieldMaps.put("WireCode", new DbFieldMap("WireCode", "WIRECODE", "getWireCode", true));
        fieldMaps.put("Uop", new DbFieldMap("Uop", "UOP", "getUop", true));
        fieldMaps.put("PeriodGreater", new DbFieldMap("PeriodGreater", "PERIODGREATER", "getPeriodGreater", true));
        fieldMaps.put("PeriodUpto", new DbFieldMap("PeriodUpto", "PERIODUPTO", "getPeriodUpto", true));
        fieldMaps.put("TotalBalance", new DbFieldMap("TotalBalance", "TOTALBAL", "getTotalBalance", true));
        // Maps to column TOTALNOOFACS; WireTdClassifyBase maps the same column under the name
        // TotalNumAccts, so the two names are not interchangeable when looking up fields.
        fieldMaps.put("TotalNoOfAccounts", new DbFieldMap("TotalNoOfAccounts", "TOTALNOOFACS", "getTotalNoOfAccounts",
                true));
    }

    public String getTableName() {
        return "WIRESTDCLASSIFY";
    }

    /**
     * The order of this list is the order getLogicalFields reports.
     */
    private static final String[] logicalFields = new String[]{

            "Bank", "Branch", "TemplateId", "WireCode", "Uop", "PeriodGreater", "PeriodUpto", "TotalBalance",
            "TotalNoOfAccounts"

    };

    public String[] getLogicalFields() {
        // Returns the static array itself, not a copy; a caller that writes into it changes the
        // field list for every instance.
        return logicalFields;
    }

    public String getDbColumnFor(String logicalFieldName) {
        DbFieldMap map = (DbFieldMap) fieldMaps.get(logicalFieldName);

        return map.getDbColName();
    }

    public boolean isModifiable(String logicalFieldName) {
        DbFieldMap map = (DbFieldMap) fieldMaps.get(logicalFieldName);

        return map.isModifiable();
    }

    public String getGetterMethodFor(String logicalFieldName) {
        DbFieldMap map = (DbFieldMap) fieldMaps.get(logicalFieldName);

        return map.getGetterMethodName();
    }

    private String bank;
    private String branch;
    private String templateId;
    private String wireCode;
    private String[] uop;
    private long[] periodGreater;
    private long[] periodUpto;
    /**
     * The old* arrays have no entry in fieldMaps, so they carry no column mapping.
     */
    private String[] oldUop;
    private long[] oldPeriodGreater;
    private long[] oldPeriodUpto;
    private double totalBalance;
    private long totalNoOfAccounts;

    /**
     * Get the periodGreater.
     *
     * @return Returns the periodGreater.
     */
    public long[] getPeriodGreater() {
        return periodGreater;
    }

    /**
     * Set the periodGreater.
     *
     * @param periodGreater The periodGreater to set.
     */
    public void setPeriodGreater(long[] periodGreater) {
        // Stores the caller's array reference without copying it, so later changes to that array
        // show through this object. The same holds for the other array setters.
        this.periodGreater = periodGreater;
    }

    /**
     * Get the periodUpto.
     *
     * @return Returns the periodUpto.
     */
    public long[] getPeriodUpto() {
        return periodUpto;
    }

    /**
     * Set the periodUpto.
     *
     * @param periodUpto The periodUpto to set.
     */
    public void setPeriodUpto(long[] periodUpto) {
        this.periodUpto = periodUpto;
    }

    /**
     * Get the totalBalance.
     *
     * @return Returns the totalBalance.
     */
    public double getTotalBalance() {
        return totalBalance;
    }

    /**
     * Set the totalBalance.
     *
     * @param totalBalance The totalBalance to set.
     */
    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    /**
     * Get the totalNoOfAccounts.
     *
     * @return Returns the totalNoOfAccounts.
     */
    public long getTotalNoOfAccounts() {
        return totalNoOfAccounts;
    }

    /**
     * Set the totalNoOfAccounts.
     *
     * @param totalNoOfAccounts The totalNoOfAccounts to set.
     */
    public void setTotalNoOfAccounts(long totalNoOfAccounts) {
        this.totalNoOfAccounts = totalNoOfAccounts;
    }

    /**
     * Get the bank.
     *
     * @return Returns the bank.
     */
    public String getBank() {
        return bank;
    }

    /**
     * Set the bank.
     *
     * @param bank The bank to set.
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    /**
     * Get the branch.
     *
     * @return Returns the branch.
     */
    public String getBranch() {
        return branch;
    }

    /**
     * Set the branch.
     *
     * @param branch The branch to set.
     */
    public void setBranch(String branch) {
        this.branch = branch;
    }

    /**
     * Get the templateId.
     *
     * @return Returns the templateId.
     */
    public String getTemplateId() {
        return templateId;
    }

    /**
     * Set the templateId.
     *
     * @param templateId The templateId to set.
     */
    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * Get the wireCode.
     *
     * @return Returns the wireCode.
     */
    public String getWireCode() {
        return wireCode;
    }

    /**
     * Set the wireCode.
     *
     * @param wireCode The wireCode to set.
     */
    public void setWireCode(String wireCode) {
        this.wireCode = wireCode;
    }

    /**
     * Get the uop.
     *
     * @return Returns the uop.
     */
    public String[] getUop() {
        return uop;
    }

    /**
     * Set the uop.
     *
     * @param uop The uop to set.
     */
    public void setUop(String[] uop) {
        this.uop = uop;
    }

    /**
     * Get the oldUop.
     *
     * @return Returns the oldUop.
     */
    public String[] getOldUop() {
        return oldUop;
    }

    /**
     * Set the oldUop.
     *
     * @param oldUop The oldUop to set.
     */
    public void setOldUop(String[] oldUop) {
        this.oldUop = oldUop;
    }

    /**
     * Get the oldPeriodGreater.
     *
     * @return Returns the oldPeriodGreater.
     */
    public long[] getOldPeriodGreater() {
        return oldPeriodGreater;
    }

    /**
     * Set the oldPeriodGreater.
     *
     * @param oldPeriodGreater The oldPeriodGreater to set.
     */
    public void setOldPeriodGreater(long[] oldPeriodGreater) {
        this.oldPeriodGreater = oldPeriodGreater;
    }

    /**
     * Get the oldPeriodUpto.
     *
     * @return Returns the oldPeriodUpto.
     */
    public long[] getOldPeriodUpto() {
        return oldPeriodUpto;
    }

    /**
     * Set the oldPeriodUpto.
     *
     * @param oldPeriodUpto The oldPeriodUpto to set.
     */
    public void setOldPeriodUpto(long[] oldPeriodUpto) {
        this.oldPeriodUpto = oldPeriodUpto;
    }

}
