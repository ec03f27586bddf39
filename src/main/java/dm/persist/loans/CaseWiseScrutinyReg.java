package dm.persist.loans;

import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistence object for the CASEWISESCRUTINYREG table. It keeps a plain HashMap of fields and has
 * no reverse mapping.
 */
public class CaseWiseScrutinyReg extends DMPersist{
    /**
     * A plain HashMap, so the order of the put calls below is not kept.
     */
    private static HashMap fieldMap = new HashMap();

    public static final String PROP_BANK = "Bank";

    public static final String PROP_BRANCH = "Branch";

    public static final String PROP_CASE_NO = "CaseNo";

    public static final String PROP_SCRUTINY_CODE = "ScrutinyCode";

    public static final String PROP_SCRUTINY_RESULT = "ScrutinyResult";

    public static final String PROP_CASE_ISN = "CaseIsn";

    /**
     * Must match fieldMap keys exactly. Any other name makes the lookup methods below throw
     * NullPointerException.
     */
    private static final String[] primaryKeyFields =
    {
        "Bank","Branch","CaseNo","ScrutinyCode"
    };
    private String bank;
    private String branch;
    private String caseNo;
    private String scrutinyCode;
    private String scrutinyResult;
    private long caseIsn;

    static {
        /*
         * (logical_name,db_column_name,getter_method,modifiable)
         */
        fieldMap.put(PROP_BANK,new DbFieldMap(PROP_BANK,"BANK","getBank",true));
        // Every entry, the four key fields included, is flagged modifiable.
        fieldMap.put(PROP_BRANCH,
                     new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",true));
        fieldMap.put(PROP_CASE_NO,
                     new DbFieldMap(PROP_CASE_NO,"CASENO","getCaseNo",true));
        fieldMap.put(PROP_SCRUTINY_CODE,
                     new DbFieldMap(PROP_SCRUTINY_CODE,"SCRUTINYCODE",
                                    "getScrutinyCode",true));
        fieldMap.put(PROP_SCRUTINY_RESULT,
                     new DbFieldMap(PROP_SCRUTINY_RESULT,"SCRUTINYRESULT",
                                    "getScrutinyResult",true));
        fieldMap
            .put(PROP_CASE_ISN,
                 new DbFieldMap(PROP_CASE_ISN,"CASEISN","getCaseIsn",true));
    }

    public CaseWiseScrutinyReg() {
        super();
    }

    public CaseWiseScrutinyReg(RowSet rs) {
        super(rs);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        // The table name is written inline here, with no constant for callers to refer to.
        return "CASEWISESCRUTINYREG";
    }

    public String[] getLogicalFields() {
        // HashMap key set order is not defined. Callers must not rely on the position of a field
        // in this array, for example to line it up with primaryKeyFields.
        return (String[])fieldMap.keySet().toArray(new String[0]);
    }

    /**
     * Throws NullPointerException for a name that is not a key of fieldMap. The same holds for
     * isModifiable and getGetterMethodFor.
     */
    public String getDbColumnFor(String logicalName) {
        return ( (DbFieldMap) fieldMap.get(logicalName)).getDbColName();
    }

    public boolean isModifiable(String logicalName) {
        return ( (DbFieldMap) fieldMap.get(logicalName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalName) {
        return ( (DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
    }

    /**
     * returns the value of bank property
     *
     * @return bank
     */
    public String getBank() {
        return bank;
    }

    /**
     * sets the value for property bank
     *
     * @param pBank
     */
    public void setBank(String pBank) {
        this.bank = pBank;
    }

    /**
     * returns the value of branch property
     *
     * @return branch
     */
    public String getBranch() {
        return branch;
    }

    /**
     * sets the value for property branch
     *
     * @param pBranch
     */
    public void setBranch(String pBranch) {
        this.branch = pBranch;
    }

    /**
     * returns the value of caseNo property
     *
     * @return caseNo
     */
    public String getCaseNo() {
        return caseNo;
    }

    /**
     * sets the value for property caseNo
     *
     * @param pCaseNo
     */
    public void setCaseNo(String pCaseNo) {
        this.caseNo = pCaseNo;
    }

    /**
     * returns the value of scrutinyCode property
     *
     * @return scrutinyCode
     */
    public String getScrutinyCode() {
        return scrutinyCode;
    }

    /**
     * sets the value for property scrutinyCode
     *
     * @param pScrutinyCode
     */
    public void setScrutinyCode(String pScrutinyCode) {
        this.scrutinyCode = pScrutinyCode;
    }

    /**
     * returns the value of scrutinyResult property
     *
     * @return scrutinyResult
     */
    public String getScrutinyResult() {
        return scrutinyResult;
    }

    /**
     * sets the value for property scrutinyResult
     *
     * @param pScrutinyResult
     */
    public void setScrutinyResult(String pScrutinyResult) {
        this.scrutinyResult = pScrutinyResult;
    }

    /**
     * returns the value of caseIsn property
     *
     * @return caseIsn
     */
    public long getCaseIsn() {
        return caseIsn;
    }

    /**
     * sets the value for property caseIsn
     *
     * @param pCaseIsn
     */
    public void setCaseIsn(long pCaseIsn) {
        this.caseIsn = pCaseIsn;
    }
}
