package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Maps one row of CHEQUEBOOKCONTROL, keyed by bank, branch, module, scheme, instrument type and
 * leaves per book. The field map and the reverse mapping are static, so every instance shares
 * them.
 */
public abstract class ChequeBookControlBase extends MaintainablePO {

    /**
     * Keyed by the PROP_* logical names. Each entry holds the column name, the getter name and
     * whether the field is modifiable.
     */
    private static DmHashArray fieldMap = new DmHashArray();

    /**
     * Filled on the first getReverseMapping call and reused by all instances afterwards.
     */
    private static volatile HashMap reverseMapping = null;

    /**
     * The table name used for mapping
     */
    public static final String TABLE_NAME = "CHEQUEBOOKCONTROL";

    /**
     * camelCase strings for all the table columns
     */
    public static final String PROP_BANK = "Bank";

    public static final String PROP_BRANCH = "Branch";

    public static final String PROP_MODULE = "Module";

    public static final String PROP_SCHEME = "Scheme";

    public static final String PROP_INSTRUMENT_TYPE = "InstrumentType";

    /**
     * Part of the key, so two rows may differ only in leaves per book.
     */
    public static final String PROP_LEAVES_PER_BOOK = "LeavesPerBook";

    public static final String PROP_CHARGED_PER_BOOK = "ChargedPerBook";

    public static final String PROP_CHEQUE_BOOK_CHARGE_GENERAL_LADGER_ISN = "ChequeBookChargeGeneralLadgerIsn";

    public static final String PROP_CHEQUE_BOOK_CHARGE_GENERAL_LADGER_MODULEL = "ChequeBookChargeGeneralLadgerModulel";

    public static final String PROP_CHEQUE_BOOK_CHARGE_GENERAL_LADGER_SCHEME = "ChequeBookChargeGeneralLadgerScheme";

    public static final String PROP_CHEQUE_BOOK_CHARGE_GENERAL_LADGER_ACCT_NO = "ChequeBookChargeGeneralLadgerAcctNo";

    public static final String PROP_FINCHQCHGS = "Finchqchgs";

    /**
     * The logical name is "Vipchqchgs", which matches the getter, while the column is VIPCHQCHRS.
     * Lookups by logical name use the string value, not the constant's name.
     */
    public static final String PROP_VIPCHQCHRS = "Vipchqchgs";

    /**
     * Every name here must also be a key in the field map, and each is mapped with modifiable
     * false.
     */
    private static final String[] primaryKeyFields = { PROP_BANK, PROP_BRANCH,
            PROP_MODULE, PROP_SCHEME, PROP_INSTRUMENT_TYPE,
            PROP_LEAVES_PER_BOOK };

    static {

        // The six key fields are mapped as not modifiable and the rest as modifiable. Each getter
        // name must match a getter declared in this class.
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",
                false));
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
                "getBranch", false));
        fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
                "getModule", false));
        fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME",
                "getScheme", false));
        // The column is INSTRTYPE, not a spelling of the logical name.
        fieldMap.put(PROP_INSTRUMENT_TYPE, new DbFieldMap(PROP_INSTRUMENT_TYPE,
                "INSTRTYPE", "getInstrumentType", false));
        fieldMap.put(PROP_LEAVES_PER_BOOK, new DbFieldMap(PROP_LEAVES_PER_BOOK,
                "LEAVESPERBOOK", "getLeavesPerBook", false));
        // The column CHARGEPERBOOK differs from the logical name ChargedPerBook.
        fieldMap.put(PROP_CHARGED_PER_BOOK, new DbFieldMap(PROP_CHARGED_PER_BOOK,
                "CHARGEPERBOOK", "getChargedPerBook", true));
        // The four GL columns use shortened names, and the reverse mapping turns them back into
        // these logical names.
        fieldMap.put(PROP_CHEQUE_BOOK_CHARGE_GENERAL_LADGER_ISN,
                new DbFieldMap(PROP_CHEQUE_BOOK_CHARGE_GENERAL_LADGER_ISN,
                        "CHBKCHRGGLISN", "getChequeBookChargeGeneralLadgerIsn",
                        true));
        fieldMap.put(PROP_CHEQUE_BOOK_CHARGE_GENERAL_LADGER_MODULEL,
                new DbFieldMap(PROP_CHEQUE_BOOK_CHARGE_GENERAL_LADGER_MODULEL,
                        "CHBKCHRGGLMDL",
                        "getChequeBookChargeGeneralLadgerModulel", true));
        fieldMap.put(PROP_CHEQUE_BOOK_CHARGE_GENERAL_LADGER_SCHEME,
                new DbFieldMap(PROP_CHEQUE_BOOK_CHARGE_GENERAL_LADGER_SCHEME,
                        "CHBKCHRGGLSKM",
                        "getChequeBookChargeGeneralLadgerScheme", true));
        fieldMap.put(PROP_CHEQUE_BOOK_CHARGE_GENERAL_LADGER_ACCT_NO,
                new DbFieldMap(PROP_CHEQUE_BOOK_CHARGE_GENERAL_LADGER_ACCT_NO,
                        "CHBKCHRGGLACNO",
                        "getChequeBookChargeGeneralLadgerAcctNo", true));

        fieldMap.put(PROP_FINCHQCHGS, new DbFieldMap(PROP_FINCHQCHGS,
                "FINCHQCHGS", "getFinchqchgs", true));
        fieldMap.put(PROP_VIPCHQCHRS, new DbFieldMap(PROP_VIPCHQCHRS,
                "VIPCHQCHRS", "getVipchqchgs", true));
    }

    /**
     * Stores the Bank column for the table
     */
    /* primary key */
    private String bank;

    /**
     * Stores the Branch column for the table
     */
    /* primary key */
    private String branch;

    /**
     * Stores the Module column for the table
     */
    /* primary key */
    private String module;

    /**
     * Stores the Scheme column for the table
     */
    /* primary key */
    private String scheme;

    /**
     * Stores the InstrumentType column for the table
     */
    /* primary key */
    private String instrumentType;

    /**
     * Stores the LeavesPerBook column for the table
     */
    /* primary key */
    private int leavesPerBook;

    /**
     * Stores the ChargedPerBook column for the table
     */
    private double chargedPerBook;

    /**
     * Stores the ChequeBookChargeGeneralLadgerIsn column for the table
     */
    private long chequeBookChargeGeneralLadgerIsn;

    /**
     * Stores the ChequeBookChargeGeneralLadgerModulel column for the table
     */
    private String chequeBookChargeGeneralLadgerModulel;

    /**
     * Stores the ChequeBookChargeGeneralLadgerScheme column for the table
     */
    private String chequeBookChargeGeneralLadgerScheme;

    /**
     * Stores the ChequeBookChargeGeneralLadgerAcctNo column for the table
     */
    private String chequeBookChargeGeneralLadgerAcctNo;

    /**
     * Stores the Finchqchgs column for the table
     */
    private double finchqchgs;

    /**
     * Stores the Vipchqchgs column for the table
     */
    private double vipchqchgs;
    
    

    /**
     * Constructor
     */
    public ChequeBookControlBase() {
    }

    /**
     * Constructor with RowSet
     * 
     * @param rs
     *            the RowSet with data to be initialized
     */
    public ChequeBookControlBase(RowSet rs) {
        // The superclass constructor handles the RowSet; this class adds nothing to it.
        super(rs);
    }

    /**
     * @return Returns the primary key fields of this table
     */
    public String[] getPrimaryKeyFields() {
        // Returns the shared array itself, so a caller that writes into it changes the key for
        // every instance.
        return primaryKeyFields;
    }

    /**
     * Get the database table name of this document
     */
    public String getTableName() {
        return TABLE_NAME;
    }

    /*
     * Ids poached from PROP* constants and returned
     * 
     * @see dm.persist.common.DMPersist#getLogicalFields()
     */
    public String[] getLogicalFields() {
        // Returns a new array with one entry per field put in the static block, in the order given
        // by getOrderedKeyList.
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Get the db column name from the field name passed as the argument
     * 
     * @param fieldName
     *            The field name (will be one of PROP_* constants defined in the
     *            concrete {@link dm.persist.common.DMPersist} object)
     */
    public String getDbColumnFor(String fieldName) {
        // fieldName must be one of the PROP_* keys put in the static block.
        return ((DbFieldMap) fieldMap.get(fieldName)).getDbColName();
    }

    /**
     * Check if the field corresponding to the Logical field name specified as
     * argument can be modified (implies not part of primary key and part of
     * 
     * lock fields i.e., fields that do not undergo maker-checker transition.
     * 
     * Typically these will correspond to CONSTANT DATA fields that do not undergo changes from external sources
     * 
     * @param fieldName
     *            The field name (will be one of PROP_* constants defined in the
     *            concrete {@link dm.persist.common.DMPersist} object)
     */
    public boolean isModifiable(String fieldName) {
        // False for the six key fields, true for all others.
        return ((DbFieldMap) fieldMap.get(fieldName)).isModifiable();
    }

    /**
     * Returns the getter method name for the logical property passed as the
     * argument
     * 
     * @param fieldName
     *            The field name (will be one of PROP_* constants defined in the
     *            concrete {@link dm.persist.common.DMPersist} object)
     */
    public String getGetterMethodFor(String fieldName) {
        // Returns the method name only; the method is not invoked here.
        return ((DbFieldMap) fieldMap.get(fieldName)).getGetterMethodName();
    }

    /**
     * Maps column name to logical name, e.g. "LEAVESPERBOOK" to "LeavesPerBook". Column names must
     * be unique, since a repeated column keeps only the last logical name put.
     */
    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null)
            return null;

        // Built once and shared, so a change a caller makes to the returned map is seen by every
        // later caller.
        if (reverseMapping == null) {
            // Sized to the field count, thirteen here.
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalName = logicalFields[i];
                String dbColName = getDbColumnFor(logicalName);
                map.put(dbColName, logicalName);
            }
            reverseMapping = map;
        }

        return reverseMapping;
    }

    /**
     * Returns the bank.
     * 
     * @return String
     */
    public String getBank() {
        return bank;
    }

    /**
     * Returns the branch.
     * 
     * @return String
     */
    public String getBranch() {
        return branch;
    }

    /**
     * Returns the module.
     * 
     * @return String
     */
    public String getModule() {
        return module;
    }

    /**
     * Returns the scheme.
     * 
     * @return String
     */
    public String getScheme() {
        return scheme;
    }

    /**
     * Returns the instrumentType.
     * 
     * @return String
     */
    public String getInstrumentType() {
        return instrumentType;
    }

    /**
     * Returns the leaves per book.
     * 
     * @return int
     */
    public int getLeavesPerBook() {
        // A primitive, so a row that was never set reads as 0 rather than null.
        return leavesPerBook;
    }

    /**
     * Returns the charges per book.
     * 
     * @return double
     */
    public double getChargedPerBook() {
        return chargedPerBook;
    }

    /**
     * Sets the bank.
     * 
     * @param bank
     *            The bank to set
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    /**
     * Sets the branch.
     * 
     * @param branch
     *            The branch to set
     */
    public void setBranch(String branch) {
        this.branch = branch;
    }

    /**
     * Sets the module.
     * 
     * @param module
     *            The module to set
     */
    public void setModule(String module) {
        this.module = module;
    }

    /**
     * Sets the scheme.
     * 
     * @param scheme
     *            The scheme to set
     */
    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * Sets the instrumentType.
     * 
     * @param instrumentType
     *            The instrumentType to set
     */
    public void setInstrumentType(String instrumentType) {
        this.instrumentType = instrumentType;
    }

    /**
     * Sets the leaves per book.
     * 
     * @param leavesPerBook
     *            the leaves per book
     */
    public void setLeavesPerBook(int leavesPerBook) {
        this.leavesPerBook = leavesPerBook;
    }

    /**
     * Sets the charges per book.
     * 
     * @param chargedPerBook
     *            The chargedPerBook to set
     */
    public void setChargedPerBook(double chargedPerBook) {
        this.chargedPerBook = chargedPerBook;
    }

    /**
     * Returns the chequeBookChargeGeneralLadgerIsn.
     * 
     * @return long
     */
    public long getChequeBookChargeGeneralLadgerIsn() {
        return chequeBookChargeGeneralLadgerIsn;
    }

    /**
     * Returns the chequeBookChargeGeneralLadgerModulel.
     * 
     * @return String
     */
    public String getChequeBookChargeGeneralLadgerModulel() {
        return chequeBookChargeGeneralLadgerModulel;
    }

    /**
     * Returns the chequeBookChargeGeneralLadgerScheme.
     * 
     * @return String
     */
    public String getChequeBookChargeGeneralLadgerScheme() {
        return chequeBookChargeGeneralLadgerScheme;
    }

    /**
     * Returns the chequeBookChargeGeneralLadgerAcctNo.
     * 
     * @return String
     */
    public String getChequeBookChargeGeneralLadgerAcctNo() {
        return chequeBookChargeGeneralLadgerAcctNo;
    }

    /**
     * Sets the chequeBookChargeGeneralLadgerIsn.
     * 
     * @param chequeBookChargeGeneralLadgerIsn
     *            The chequeBookChargeGeneralLadgerIsn to set
     */
    public void setChequeBookChargeGeneralLadgerIsn(
            long chequeBookChargeGeneralLadgerIsn) {
        this.chequeBookChargeGeneralLadgerIsn = chequeBookChargeGeneralLadgerIsn;
    }

    /**
     * Sets the chequeBookChargeGeneralLadgerModulel.
     * 
     * @param chequeBookChargeGeneralLadgerModulel
     *            The chequeBookChargeGeneralLadgerModulel to set
     */
    public void setChequeBookChargeGeneralLadgerModulel(
            String chequeBookChargeGeneralLadgerModulel) {
        this.chequeBookChargeGeneralLadgerModulel = chequeBookChargeGeneralLadgerModulel;
    }

    /**
     * Sets the chequeBookChargeGeneralLadgerScheme.
     * 
     * @param chequeBookChargeGeneralLadgerScheme
     *            The chequeBookChargeGeneralLadgerScheme to set
     */
    public void setChequeBookChargeGeneralLadgerScheme(
            String chequeBookChargeGeneralLadgerScheme) {
        this.chequeBookChargeGeneralLadgerScheme = chequeBookChargeGeneralLadgerScheme;
    }

    /**
     * Sets the chequeBookChargeGeneralLadgerAcctNo.
     * 
     * @param chequeBookChargeGeneralLadgerAcctNo
     *            The chequeBookChargeGeneralLadgerAcctNo to set
     */
    public void setChequeBookChargeGeneralLadgerAcctNo(
            String chequeBookChargeGeneralLadgerAcctNo) {
        this.chequeBookChargeGeneralLadgerAcctNo = chequeBookChargeGeneralLadgerAcctNo;
    }

    /**
     * Returns the finchqchgs.
     * 
     * @return double
     */
    public double getFinchqchgs() {
        return finchqchgs;
    }

    /**
     * Sets the finchqchgs.
     * 
     * @param finchqchgs
     *            The finchqchgs to set
     */
    public void setFinchqchgs(double finchqchgs) {
        this.finchqchgs = finchqchgs;
    }

    /**
     * Returns the vipchqchgs.
     * 
     * @return double
     */
    public double getVipchqchgs() {
        return vipchqchgs;
    }

    /**
     * Sets the vipchqchgs.
     * 
     * @param vipchqchgs
     *            The vipchqchgs to set
     */
    public void setVipchqchgs(double vipchqchgs) {
        this.vipchqchgs = vipchqchgs;
    }

}
