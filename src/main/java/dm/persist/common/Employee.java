/*
 * Employee adds to the record held by EmployeeBase a set of plain description strings, an action
 * string and a few single-letter code constants. It exposes the record as an ISupportLookup entry.
 * The description fields are simple holders: no code here reads them except their own getters, and
 * they stay null until a caller sets them. The lookup methods delegate to getEmployeeCode and
 * getEmployeeName from the base class, so a lookup list shows the employee code as the key and the
 * name as the label.
 */
package dm.persist.common;

public class Employee extends EmployeeBase  implements ISupportLookup {

    /**
     * Text labels held beside the base record's coded values. This class gives them no database
     * mapping, so filling them is up to whoever builds the object.
     */
    private String catagoryDesc;
    private String deptDesc;
    private String gradeDesc;
    private String designDesc;
    private String cityDesc;
    private String stateDesc;
    private String districtDesc;
    private String talukaDesc;
    private String zoneDesc;
    private String statusDesc;
    /**
     * Free text with no use inside this class; only its getter and setter touch it.
     */
    private String addHistory;
    /**
     * A second, separate group of place labels; setting one group never changes the values in the
     * other.
     */
    private String corrCityDesc;
    private String corrStateDesc;
    private String corrDistrictDesc;
    private String corrTalukaDesc;
    private String corrZoneDesc;

    /**
     * Action string carried with the object; no method in this class reads it.
     */
    private String action;
    private String schemeDesc;
    private String accountNoDesc;
    private String branchDesc;

    public String getBranchDesc() {
        return branchDesc;
    }

    public void setBranchDesc(String branchDesc) {
        this.branchDesc = branchDesc;
    }
    /**
     * Declared among the accessors but an ordinary instance field like the rest, starting as null.
     */
    private String bankDesc;

// Backend constants
    public final static String CONFIRMED_EMPLOYEE = "C";
    /**
     * Single-letter codes for callers to compare against. PT_APPLICABLE_YES,
     * MEDICAL_REPORT_FLAG_YES and QUAL_STATUS_YES share the value "Y", so comparing against any of
     * the three gives the same result.
     */
    public final static String PROBATION_EMPLOYEE = "P";
    public final static String NORMAL = "N";
    public final static String TIME_BOUND = "T";
    public final static String PT_APPLICABLE_YES = "Y";
    public final static String MEDICAL_REPORT_FLAG_YES = "Y";
    public final static String QUAL_STATUS_YES = "Y";

    /**
     * Leaves every inherited and local field at its default, ready for setters.
     */
    public Employee() {
    }

    /**
     * Passes the row straight to EmployeeBase; the description fields declared here are not
     * touched by this constructor.
     */
    public Employee(javax.sql.RowSet rs) {
        super(rs);
    }

    /**
     *
     * @return String
     */
    public String getLookupCode() {
        // The lookup key is the employee code from the base record, so two employees with the same
        // code give the same key.
        return getEmployeeCode();
    }

    public String getLookupDesc() {
        // The label for the lookup entry, taken unchanged from getEmployeeName.
        return getEmployeeName();
    }

    public String getCatagoryDesc() {
        return catagoryDesc;
    }

    public void setCatagoryDesc(String catDesc) {
        this.catagoryDesc = catDesc;
    }

    public String getCityDesc() {
        return cityDesc;
    }

    public void setCityDesc(String cityDesc) {
        this.cityDesc = cityDesc;
    }

    public String getDeptDesc() {
        return deptDesc;
    }

    public void setDeptDesc(String deptDesc) {
        this.deptDesc = deptDesc;
    }

    public String getDesignDesc() {
        return designDesc;
    }

    public void setDesignDesc(String designDesc) {
        this.designDesc = designDesc;
    }

    public String getDistrictDesc() {
        return districtDesc;
    }

    public void setDistrictDesc(String distDesc) {
        this.districtDesc = distDesc;
    }

    public String getGradeDesc() {
        return gradeDesc;
    }

    public void setGradeDesc(String gradeDesc) {
        this.gradeDesc = gradeDesc;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getTalukaDesc() {
        return talukaDesc;
    }

    public void setTalukaDesc(String talDesc) {
        this.talukaDesc = talDesc;
    }

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public String getAddHistory() {
        return addHistory;
    }

    public void setAddHistory(String addHistory) {
        this.addHistory = addHistory;
    }
    public String getCorrCityDesc() {
        return corrCityDesc;
    }

    public void setCorrCityDesc(String corrCityDesc) {
        this.corrCityDesc = corrCityDesc;
    }

    public String getCorrDistrictDesc() {
        return corrDistrictDesc;
    }

    public void setCorrDistrictDesc(String corrDistDesc) {
        this.corrDistrictDesc = corrDistDesc;
    }

    public String getCorrStateDesc() {
        return corrStateDesc;
    }

    public void setCorrStateDesc(String corrStateDesc) {
        this.corrStateDesc = corrStateDesc;
    }

    public String getCorrTalukaDesc() {
        return corrTalukaDesc;
    }

    public void setCorrTalukaDesc(String corrTalDesc) {
        this.corrTalukaDesc = corrTalDesc;
    }

    public String getCorrZoneDesc() {
        return corrZoneDesc;
    }

    public void setCorrZoneDesc(String corrZoneDesc) {
        this.corrZoneDesc = corrZoneDesc;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
    public String getBankDesc() {
        return bankDesc;
    }

    public void setBankDesc(String bankDesc) {
        this.bankDesc = bankDesc;
    }
    public void setSchemeDesc(String schemeDesc) {
      this.schemeDesc = schemeDesc;
    }

    public String getSchemeDesc() {
      return this.schemeDesc;
    }
    public void setAccountNoDesc(String accNoDesc){
      this.accountNoDesc = accNoDesc;
    }
    public String getAccountNoDesc(){
return accountNoDesc;
    }
}
