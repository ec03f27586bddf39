package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistence object for TDINTRSTSIDETAIL. A row is keyed by AcctIsn and SiAcctIsn, which are also
 * the only fields mapped as not modifiable.
 */
public abstract class TDInterestSIBase extends DMPersist
{
    /**
     * One map per class, filled once by the static block and shared by every instance. Its keys
     * match the PROP_ constants.
     */
    private static DmHashArray fieldMap = new DmHashArray();

    /**
     * Filled on the first use of getReverseMapping, then reused.
     */
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "TDINTRSTSIDETAIL";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    /**
     * This logical name starts in lower case, unlike the others. fieldMap and the reverse mapping
     * use it exactly as written.
     */
    public static final String PROP_IS_CASH_SI = "isCashSi";
    public static final String PROP_IS_REMITTANCE_SI = "isRemittanceSi";
    public static final String PROP_SI_MODULE = "SiModule";
    public static final String PROP_SI_SCHEME = "SiScheme";
    public static final String PROP_SI_ACCT_NO = "SiAcctNo";
    public static final String PROP_SI_ACCT_ISN = "SiAcctIsn";
    public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";
    public static final String PROP_DRAWEE_BANK = "DraweeBank";
    public static final String PROP_DRAWEE_BRANCH = "DraweeBranch";
    public static final String PROP_PURCHASE_DETAILS = "PurchaseDetails";
    public static final String PROP_PARTICULARS = "Particulars";
    public static final String PROP_PRIORITY = "Priority";
    public static final String PROP_SI_BANK = "SiBank";
    public static final String PROP_SI_BRANCH = "SiBranch";

    /**
     * Only the two ISN fields form the key. Bank, branch, module, scheme and account number are
     * mapped as modifiable and are not part of it.
     */
    private static final String []primaryKeyFields = {
            "AcctIsn",
            "SiAcctIsn",
    };

    static {


        // Each entry holds the logical name, column, getter name and the flag returned by
        // isModifiable. The getter string must exactly name a method of this class.
        fieldMap.put("Bank",new DbFieldMap("Bank","BANK","getBank",true));
        fieldMap.put("Branch",new DbFieldMap("Branch","BRANCH","getBranch",true));
        fieldMap.put("Module",new DbFieldMap("Module","MODULE","getModule",true));
        fieldMap.put("Scheme",new DbFieldMap("Scheme","SCHEME","getScheme",true));
        // Several columns differ from their logical names: AcctNo is ACCOUNTNO, AcctIsn is
        // ACCOUNTISN, SiAcctNo is SIACCOUNTNO and SiAcctIsn is SIACCOUNTISN.
        fieldMap.put("AcctNo",new DbFieldMap("AcctNo","ACCOUNTNO","getAcctNo",true));
        fieldMap.put("AcctIsn",new DbFieldMap("AcctIsn","ACCOUNTISN","getAcctIsn",false));
        // The boolean fields use getters named isCashSi and isRemittanceSi, with no get prefix,
        // and are stored in CASHSI and REMMITANCESI. These strings must stay as written to match
        // the methods and the columns.
        fieldMap.put("isCashSi",new DbFieldMap("isCashSi","CASHSI","isCashSi",true));
        fieldMap.put("isRemittanceSi",new DbFieldMap("isRemittanceSi","REMMITANCESI","isRemittanceSi",true));
        fieldMap.put("SiModule",new DbFieldMap("SiModule","SIMODULE","getSiModule",true));
        fieldMap.put("SiScheme",new DbFieldMap("SiScheme","SISCHEME","getSiScheme",true));
        fieldMap.put("SiAcctNo",new DbFieldMap("SiAcctNo","SIACCOUNTNO","getSiAcctNo",true));
        fieldMap.put("SiAcctIsn",new DbFieldMap("SiAcctIsn","SIACCOUNTISN","getSiAcctIsn",false));
        fieldMap.put("InstrumentCode",new DbFieldMap("InstrumentCode","INSTRUMENTCODE","getInstrumentCode",true));
        fieldMap.put("DraweeBank",new DbFieldMap("DraweeBank","DRAWEEBANK","getDraweeBank",true));
        fieldMap.put("DraweeBranch",new DbFieldMap("DraweeBranch","DRAWEEBRANCH","getDraweeBranch",true));
        fieldMap.put("PurchaseDetails",new DbFieldMap("PurchaseDetails","PURCHASEDETAILS","getPurchaseDetails",true));
        fieldMap.put("Particulars",new DbFieldMap("Particulars","PARTICULARS","getParticulars",true));
        fieldMap.put("Priority",new DbFieldMap("Priority","PRIORITY","getPriority",true));
        fieldMap.put("SiBank",new DbFieldMap("SiBank","SIBANK","getSiBank",true));
        fieldMap.put("SiBranch",new DbFieldMap("SiBranch","SIBRANCH","getSiBranch",true));

    }
    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    /**
     * The ISN values are primitives, so an unset one reads as 0 rather than null. Priority also
     * reads 0 and the two flags read false until set.
     */
    private long acctIsn;
    private boolean isCashSi;
    private boolean isRemittanceSi;
    private String siModule;
    private String siScheme;
    private String siAcctNo;
    private long siAcctIsn;
    private String instrumentCode;
    private String draweeBank;
    private String draweeBranch;
    private String purchaseDetails;
    private String particulars;
    private int priority;
    private String siBank;
    private String siBranch;
//CONSTRUCTORS
    public TDInterestSIBase() {
    }
    /**
     * The row set goes to DMPersist; this class reads nothing from it.
     */
    public TDInterestSIBase(RowSet rs) {
        super(rs);
    }
//PRIMARY KEY FIELDS

    /**
     * Returns a String array of the primary key fields for
     * this object, in the logical name version
     * @return String[] an array of the primary key field names
     */
    public String[] getPrimaryKeyFields() {
        // Returns the shared array itself, so changing it changes the key list for every instance.
        return primaryKeyFields;
    }
//DATABASE INFO

    /**
     * Returns The name of the corresponding table in the database
     * for this object
     *
     * @return String the table name for this class
     */
    public String getTableName() {
        return TABLE_NAME;
    }
//FIELDS

    /**
     * Returns a list of the logical names for the fields in
     * this object.
     *
     * @return String[] an array of the logical fields of this
     * object
     */
    public String[] getLogicalFields() {
        // Builds a new array per call, with twenty names in getOrderedKeyList order.
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[]{});
    }

    /**
     * Returns the name of the corresponding database field.
     *
     * @param logicalFieldName the field name to get the corresponding
     * database field for
     * @return String the database column name that corresponds to
     * the field name
     */
    public String getDbColumnFor(String logicalFieldName) {
        // Expects a key present in fieldMap, for example PROP_SI_ACCT_ISN.
        return ((DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName();
    }
    
    /**
     * Returns whether the specified field can be modified
     * @param logicalFieldName the name of the field to check
     * @return boolean true if field can be modified
     */    
    public boolean isModifiable(String logicalFieldName) {
        // In this class this is false only for AcctIsn and SiAcctIsn.
        return ((DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable();
    }

    /**
     * Returns the name of the getter method for the field
     * @param logicalFieldName the name of the field for which the getter 
     * method is required
     * @return String the getter method to call for this particular field
     */
    public String getGetterMethodFor(String logicalFieldName) {
        return ((DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName();
    }

    /**
     * Creates (if not already created) and returns reverse
     * mapping from the rather cryptic db column name to the
     * more readable and programmer friendly logical field name
     * @return HashMap a mapping from db col name to
     * logical name
     */
    public HashMap getReverseMapping() {
        // Computed on every call, even after the cache is built.
        String []logicalFields = getLogicalFields();
        if (logicalFields == null) {
            return null;
        }
        // Only the first call builds the map. Example: REMMITANCESI maps back to isRemittanceSi,
        // and ACCOUNTISN to AcctIsn.
        if (reverseMapping == null) {
            // Capacity is 20, one entry per field. All column names are distinct, so none replaces
            // another.
            HashMap map = new HashMap(logicalFields.length);
            // create the reverse mapping
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalFieldName = logicalFields[i];
                String dbColName = getDbColumnFor(logicalFieldName);
                map.put(dbColName,logicalFieldName);
            }
            reverseMapping = map;
        }
        // The same map object goes to every caller and every instance.
        return reverseMapping;
    }


    /**
     * Getter for property bank.
     * @return Bank
     */
    public String getBank() {
        return bank;
    }

    /**
     * Setter for property bank.
     * @param bank new value for property bank.
     */
    public void setBank(String Bank) {
        this.bank = Bank;
    }

    /**
     * Getter for property branch.
     * @return Branch
     */
    public String getBranch() {
        return branch;
    }

    /**
     * Setter for property branch.
     * @param branch new value for property branch.
     */
    public void setBranch(String Branch) {
        this.branch = Branch;
    }

    /**
     * Getter for property module.
     * @return Module
     */
    public String getModule() {
        return module;
    }

    /**
     * Setter for property module.
     * @param module new value for property module.
     */
    public void setModule(String Module) {
        this.module = Module;
    }

    /**
     * Getter for property scheme.
     * @return Scheme
     */
    public String getScheme() {
        return scheme;
    }

    /**
     * Setter for property scheme.
     * @param scheme new value for property scheme.
     */
    public void setScheme(String Scheme) {
        this.scheme = Scheme;
    }

    /**
     * Getter for property acctNo.
     * @return AcctNo
     */
    public String getAcctNo() {
        return acctNo;
    }

    /**
     * Setter for property acctNo.
     * @param acctNo new value for property acctNo.
     */
    public void setAcctNo(String AcctNo) {
        this.acctNo = AcctNo;
    }

    /**
     * Getter for property acctIsn.
     * @return AcctIsn
     */
    public long getAcctIsn() {
        return acctIsn;
    }

    /**
     * Setter for property acctIsn.
     * @param acctIsn new value for property acctIsn.
     */
    public void setAcctIsn(long AcctIsn) {
        this.acctIsn = AcctIsn;
    }

    /**
     * Getter for property isCashSi.
     * @return IsCashSi
     */
    public boolean isCashSi() {
        // fieldMap records this exact name as the getter, so renaming the method means updating
        // that entry too.
        return isCashSi;
    }

    /**
     * Setter for property isCashSi.
     * @param isCashSi new value for property isCashSi.
     */
    public void setIsCashSi(boolean IsCashSi) {
        // The setter keeps the Is prefix: setIsCashSi, not setCashSi.
        this.isCashSi = IsCashSi;
    }

    /**
     * Getter for property isRemittanceSi.
     * @return IsRemittanceSi
     */
    public boolean isRemittanceSi() {
        return isRemittanceSi;
    }

    /**
     * Setter for property isRemittanceSi.
     * @param isRemittanceSi new value for property isRemittanceSi.
     */
    public void setIsRemittanceSi(boolean IsRemittanceSi) {
        this.isRemittanceSi = IsRemittanceSi;
    }

    /**
     * Getter for property siModule.
     * @return SiModule
     */
    public String getSiModule() {
        return siModule;
    }

    /**
     * Setter for property siModule.
     * @param siModule new value for property siModule.
     */
    public void setSiModule(String SiModule) {
        this.siModule = SiModule;
    }

    /**
     * Getter for property siScheme.
     * @return SiScheme
     */
    public String getSiScheme() {
        return siScheme;
    }

    /**
     * Setter for property siScheme.
     * @param siScheme new value for property siScheme.
     */
    public void setSiScheme(String SiScheme) {
        this.siScheme = SiScheme;
    }

    /**
     * Getter for property siAcctNo.
     * @return SiAcctNo
     */
    public String getSiAcctNo() {
        return siAcctNo;
    }

    /**
     * Setter for property siAcctNo.
     * @param siAcctNo new value for property siAcctNo.
     */
    public void setSiAcctNo(String SiAcctNo) {
        this.siAcctNo = SiAcctNo;
    }

    /**
     * Getter for property siAcctIsn.
     * @return SiAcctIsn
     */
    public long getSiAcctIsn() {
        return siAcctIsn;
    }

    /**
     * Setter for property siAcctIsn.
     * @param siAcctIsn new value for property siAcctIsn.
     */
    public void setSiAcctIsn(long SiAcctIsn) {
        this.siAcctIsn = SiAcctIsn;
    }

    /**
     * Getter for property instrumentCode.
     * @return InstrumentCode
     */
    public String getInstrumentCode() {
        return instrumentCode;
    }

    /**
     * Setter for property instrumentCode.
     * @param instrumentCode new value for property instrumentCode.
     */
    public void setInstrumentCode(String InstrumentCode) {
        this.instrumentCode = InstrumentCode;
    }

    /**
     * Getter for property draweeBank.
     * @return DraweeBank
     */
    public String getDraweeBank() {
        return draweeBank;
    }

    /**
     * Setter for property draweeBank.
     * @param draweeBank new value for property draweeBank.
     */
    public void setDraweeBank(String DraweeBank) {
        this.draweeBank = DraweeBank;
    }

    /**
     * Getter for property draweeBranch.
     * @return DraweeBranch
     */
    public String getDraweeBranch() {
        return draweeBranch;
    }

    /**
     * Setter for property draweeBranch.
     * @param draweeBranch new value for property draweeBranch.
     */
    public void setDraweeBranch(String DraweeBranch) {
        this.draweeBranch = DraweeBranch;
    }

    /**
     * Getter for property purchaseDetails.
     * @return PurchaseDetails
     */
    public String getPurchaseDetails() {
        return purchaseDetails;
    }

    /**
     * Setter for property purchaseDetails.
     * @param purchaseDetails new value for property purchaseDetails.
     */
    public void setPurchaseDetails(String PurchaseDetails) {
        this.purchaseDetails = PurchaseDetails;
    }

    /**
     * Getter for property particulars.
     * @return Particulars
     */
    public String getParticulars() {
        return particulars;
    }

    /**
     * Setter for property particulars.
     * @param particulars new value for property particulars.
     */
    public void setParticulars(String Particulars) {
        this.particulars = Particulars;
    }

    /**
     * Getter for property priority.
     * @return Priority
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Setter for property priority.
     * @param priority new value for property priority.
     */
    public void setPriority(int Priority) {
        this.priority = Priority;
    }

    /**
     * Getter for property siBank.
     * @return SiBank
     */
    public String getSiBank() {
        return siBank;
    }

    /**
     * Setter for property siBank.
     * @param siBank new value for property siBank.
     */
    public void setSiBank(String SiBank) {
        this.siBank = SiBank;
    }

    /**
     * Getter for property siBranch.
     * @return SiBranch
     */
    public String getSiBranch() {
        return siBranch;
    }

    /**
     * Setter for property siBranch.
     * @param siBranch new value for property siBranch.
     */
    public void setSiBranch(String SiBranch) {
        this.siBranch = SiBranch;
    }
}
