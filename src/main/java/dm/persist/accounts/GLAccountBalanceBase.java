/*
 * Holds one row of the GLACCOUNTBALANCE table as typed fields, and describes to the DMPersist base
 * class how each logical property maps to a column, a getter name and a boolean flag. A static
 * block fills fieldMappings once when the class loads. getLogicalFields, getDbColumnFor,
 * isModifiable and getGetterMethodFor all read that shared table. getReverseMapping inverts the
 * table into a column-to-property map that is built on its first call and then reused by every
 * instance. A row is identified by Bank, Branch, AcctIsn and GlDate, and the class is abstract, so
 * rows are handled through a subclass.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

public abstract class GLAccountBalanceBase extends DMPersist{

    /**
     * Keyed by the PROP_ names and written only in the static block below, so after class load its
     * content never changes and all instances share it.
     */
    private static DmHashArray fieldMappings=new DmHashArray();
    /**
     * Column-name to property-name map, null until the first getReverseMapping call; volatile so
     * that a map stored by one thread is seen whole by others.
     */
    private static volatile HashMap reverseMappingCache=null;
    public static final String TABLE_NAME="GLACCOUNTBALANCE";

    /**
     * Each PROP_ value is the logical property name used as the key in fieldMappings and
     * primaryKeyFields; in every mapping entry it matches the getter name after "get", e.g.
     * "AcctNo" with "getAcctNo".
     */
    public static final String PROP_BANK="Bank";
    public static final String PROP_BRANCH="Branch";
    public static final String PROP_MODULE="Module";
    public static final String PROP_SCHEME="Scheme";
    public static final String PROP_ACCT_NO="AcctNo";
    public static final String PROP_ACCT_ISN="AcctIsn";
    public static final String PROP_GL_TYPE="GlType";
    public static final String PROP_GL_DATE="GlDate";
    public static final String PROP_CURRENCY_CODE="CurrencyCode";
    public static final String PROP_OPENING_BAL="OpeningBal";
    public static final String PROP_CLOSING_BAL="ClosingBal";
    /**
     * Csdr, Trdr and Cldr each have a LocalCurrency double and a Vouchers long counterpart below,
     * and Cscr, Trcr and Clcr follow the same pattern.
     */
    public static final String PROP_CSDR="Csdr";
    public static final String PROP_TRDR="Trdr";
    public static final String PROP_CLDR="Cldr";
    public static final String PROP_OPENING_BAL_LOCAL_CURRENCY="OpeningBalLocalCurrency";
    public static final String PROP_CLOSING_BAL_LOCAL_CURRENCY="ClosingBalLocalCurrency";
    public static final String PROP_CSDR_LOCAL_CURRENCY="CsdrLocalCurrency";
    public static final String PROP_TRDR_LOCAL_CURRENCY="TrdrLocalCurrency";
    public static final String PROP_CLDR_LOCAL_CURRENCY="CldrLocalCurrency";
    public static final String PROP_CSDR_VOUCHERS="CsdrVouchers";
    public static final String PROP_TRDR_VOUCHERS="TrdrVouchers";
    public static final String PROP_CLDR_VOUCHERS="CldrVouchers";
    public static final String PROP_CSCR="Cscr";
    public static final String PROP_TRCR="Trcr";
    public static final String PROP_CLCR="Clcr";
    public static final String PROP_CSCR_LOCAL_CURRENCY="CscrLocalCurrency";
    public static final String PROP_TRCR_LOCAL_CURRENCY="TrcrLocalCurrency";
    public static final String PROP_CLCR_LOCAL_CURRENCY="ClcrLocalCurrency";
    public static final String PROP_CSCR_VOUCHERS="CscrVouchers";
    public static final String PROP_TRCR_VOUCHERS="TrcrVouchers";
    public static final String PROP_CLCR_VOUCHERS="ClcrVouchers";
    public static final String PROP_NUM_ACCTS="NumAccts";
    public static final String PROP_TB_TYPE="TbType";

    /**
     * The four key properties; getPrimaryKeyFields hands out this array itself, so a caller that
     * writes into it alters the key list for every instance of the class.
     */
    private static final String[] primaryKeyFields=new String []{
        PROP_BANK, PROP_BRANCH, PROP_ACCT_ISN, PROP_GL_DATE
    };

    static{
        // Each entry pairs a logical name with its column and getter names; the boolean is false
        // only for the four properties in primaryKeyFields and true for the other twenty-nine.
        fieldMappings.put(PROP_BANK,new DbFieldMap(PROP_BANK,"BANK","getBank",false));
        fieldMappings.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));
        fieldMappings.put(PROP_MODULE,new DbFieldMap(PROP_MODULE,"MODULE","getModule",true));
        fieldMappings.put(PROP_SCHEME,new DbFieldMap(PROP_SCHEME,"SCHEME","getScheme",true));
        // Column names do not always follow the property name (AcctNo maps to ACCOUNTNO, AcctIsn
        // to ACCOUNTISN), so a column cannot be derived by upper-casing the property;
        // getDbColumnFor is the source.
        fieldMappings.put(PROP_ACCT_NO,new DbFieldMap(PROP_ACCT_NO,"ACCOUNTNO","getAcctNo",true));
        fieldMappings.put(PROP_ACCT_ISN,new DbFieldMap(PROP_ACCT_ISN,"ACCOUNTISN","getAcctIsn",false));
        fieldMappings.put(PROP_GL_TYPE,new DbFieldMap(PROP_GL_TYPE,"GLTYPE","getGlType",true));
        fieldMappings.put(PROP_GL_DATE,new DbFieldMap(PROP_GL_DATE,"GLDATE","getGlDate",false));
        // This column string is exactly what getDbColumnFor returns and what getReverseMapping
        // keys on; a result column with any other label does not map back to CurrencyCode.
        fieldMappings.put(PROP_CURRENCY_CODE,new DbFieldMap(PROP_CURRENCY_CODE,"CURENCYCODE","getCurrencyCode",true));
        fieldMappings.put(PROP_OPENING_BAL,new DbFieldMap(PROP_OPENING_BAL,"OPENINGBALANCE","getOpeningBal",true));
        fieldMappings.put(PROP_CLOSING_BAL,new DbFieldMap(PROP_CLOSING_BAL,"CLOSINGBALANCE","getClosingBal",true));
        fieldMappings.put(PROP_CSDR,new DbFieldMap(PROP_CSDR,"CSDR","getCsdr",true));
        fieldMappings.put(PROP_TRDR,new DbFieldMap(PROP_TRDR,"TRDR","getTrdr",true));
        fieldMappings.put(PROP_CLDR,new DbFieldMap(PROP_CLDR,"CLDR","getCldr",true));
        // Local-currency variants take the base column plus an LCY suffix, e.g.
        // OpeningBalLocalCurrency maps to OPENINGBALANCELCY while OpeningBal maps to
        // OPENINGBALANCE.
        fieldMappings.put(PROP_OPENING_BAL_LOCAL_CURRENCY,new DbFieldMap(PROP_OPENING_BAL_LOCAL_CURRENCY,"OPENINGBALANCELCY","getOpeningBalLocalCurrency",true));
        fieldMappings.put(PROP_CLOSING_BAL_LOCAL_CURRENCY,new DbFieldMap(PROP_CLOSING_BAL_LOCAL_CURRENCY,"CLOSINGBALANCELCY","getClosingBalLocalCurrency",true));
        fieldMappings.put(PROP_CSDR_LOCAL_CURRENCY,new DbFieldMap(PROP_CSDR_LOCAL_CURRENCY,"CSDRLCY","getCsdrLocalCurrency",true));
        fieldMappings.put(PROP_TRDR_LOCAL_CURRENCY,new DbFieldMap(PROP_TRDR_LOCAL_CURRENCY,"TRDRLCY","getTrdrLocalCurrency",true));
        fieldMappings.put(PROP_CLDR_LOCAL_CURRENCY,new DbFieldMap(PROP_CLDR_LOCAL_CURRENCY,"CLDRLCY","getCldrLocalCurrency",true));
        fieldMappings.put(PROP_CSDR_VOUCHERS,new DbFieldMap(PROP_CSDR_VOUCHERS,"CSDRVOUCHERS","getCsdrVouchers",true));
        fieldMappings.put(PROP_TRDR_VOUCHERS,new DbFieldMap(PROP_TRDR_VOUCHERS,"TRDRVOUCHERS","getTrdrVouchers",true));
        fieldMappings.put(PROP_CLDR_VOUCHERS,new DbFieldMap(PROP_CLDR_VOUCHERS,"CLDRVOUCHERS","getCldrVouchers",true));
        fieldMappings.put(PROP_CSCR,new DbFieldMap(PROP_CSCR,"CSCR","getCscr",true));
        fieldMappings.put(PROP_TRCR,new DbFieldMap(PROP_TRCR,"TRCR","getTrcr",true));
        fieldMappings.put(PROP_CLCR,new DbFieldMap(PROP_CLCR,"CLCR","getClcr",true));
        fieldMappings.put(PROP_CSCR_LOCAL_CURRENCY,new DbFieldMap(PROP_CSCR_LOCAL_CURRENCY,"CSCRLCY","getCscrLocalCurrency",true));
        fieldMappings.put(PROP_TRCR_LOCAL_CURRENCY,new DbFieldMap(PROP_TRCR_LOCAL_CURRENCY,"TRCRLCY","getTrcrLocalCurrency",true));
        fieldMappings.put(PROP_CLCR_LOCAL_CURRENCY,new DbFieldMap(PROP_CLCR_LOCAL_CURRENCY,"CLCRLCY","getClcrLocalCurrency",true));
        fieldMappings.put(PROP_CSCR_VOUCHERS,new DbFieldMap(PROP_CSCR_VOUCHERS,"CSCRVOUCHERS","getCscrVouchers",true));
        fieldMappings.put(PROP_TRCR_VOUCHERS,new DbFieldMap(PROP_TRCR_VOUCHERS,"TRCRVOUCHERS","getTrcrVouchers",true));
        fieldMappings.put(PROP_CLCR_VOUCHERS,new DbFieldMap(PROP_CLCR_VOUCHERS,"CLCRVOUCHERS","getClcrVouchers",true));
        fieldMappings.put(PROP_NUM_ACCTS,new DbFieldMap(PROP_NUM_ACCTS,"NOOFACCOUNTS","getNumAccts",true));
        fieldMappings.put(PROP_TB_TYPE,new DbFieldMap(PROP_TB_TYPE,"TBTYPE","getTbType",true));
    }

    // ------------
    // Properties
    // ------------
        private String bank;
        private String branch;
        private String module;
        private String scheme;
        private String acctNo;
        private long acctIsn;
        private String glType;
        /**
         * Part of the primary key together with bank, branch and acctIsn; as an object it is null
         * until set, unlike the long acctIsn, which starts at 0.
         */
        private java.sql.Date glDate;
        private String currencyCode;
        /**
         * The double and long fields start at 0, so an amount or count that was never set reads
         * the same as a stored zero.
         */
        private double openingBal;
        private double closingBal;
        private double csdr;
        private double trdr;
        private double cldr;
        private double openingBalLocalCurrency;
        private double closingBalLocalCurrency;
        private double csdrLocalCurrency;
        private double trdrLocalCurrency;
        private double cldrLocalCurrency;
        private long csdrVouchers;
        private long trdrVouchers;
        private long cldrVouchers;
        private double cscr;
        private double trcr;
        private double clcr;
        private double cscrLocalCurrency;
        private double trcrLocalCurrency;
        private double clcrLocalCurrency;
        private long cscrVouchers;
        private long trcrVouchers;
        private long clcrVouchers;
        private long numAccts;
        private String tbType;

    // ------------
    // Constructors
    // ------------

        public GLAccountBalanceBase() {
            super();
        }

        /**
         * Passes the row set straight to DMPersist; this class sets no field itself here, so any
         * filling of fields from the row set is left to the base class.
         */
        public GLAccountBalanceBase(javax.sql.RowSet rowSet) {
            super(rowSet);
        }


    // -------------------------
    // Mapping Methods
    // -------------------------
        public String[] getPrimaryKeyFields() {
            // Returns the shared static array, not a copy.
            return primaryKeyFields;
        }
        public String getTableName() {
            return TABLE_NAME;
        }
        public String[] getLogicalFields() {
            // Built afresh from fieldMappings on each call, so every caller gets a new array;
            // getReverseMapping calls it once per build.
            return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
        }

        public String getDbColumnFor(String logicalFieldName) {
            // The lookup result is not checked, so the argument must be one of the PROP_ names;
            // e.g. getDbColumnFor("GlDate") gives "GLDATE".
            return ((DbFieldMap) fieldMappings.get(logicalFieldName)).getDbColName();
        }

        public boolean isModifiable(String logicalFieldName) {
            // Same lookup pattern as getDbColumnFor; the answer comes from the DbFieldMap built
            // for that name in the static block.
            return ((DbFieldMap) fieldMappings.get(logicalFieldName)).isModifiable();
        }

        public String getGetterMethodFor(String logicalFieldName) {
            // Returns a method name as a string, e.g. "getCsdr" for Csdr; renaming a getter below
            // without changing its string in the static block leaves the two out of step.
            return ((DbFieldMap) fieldMappings.get(logicalFieldName)).getGetterMethodName();
        }
        public HashMap getReverseMapping() {
            String[] logicalFields=getLogicalFields();
            // A null field list returns null and leaves the cache unset.
            if (logicalFields==null) return null;
            // Reads the volatile field once into a local, so the check and the return use the same
            // map. The map is built through the instance methods getLogicalFields and
            // getDbColumnFor but stored in a static field, so the first caller decides it for all
            // instances. Two threads arriving while it is null may each build one; with the
            // methods as defined here both hold the same pairs, and the last one stored stays.
            HashMap cache=reverseMappingCache;
            if (cache==null) {
                cache=new HashMap(logicalFields.length);
                for (int i=0;i<logicalFields.length;i++) {
                    String fieldName=logicalFields[i];
                    String dbName=getDbColumnFor(fieldName);
                    // Inverts each pair, e.g. "CURENCYCODE" to "CurrencyCode"; two properties
                    // sharing a column would keep only the later one, but every column in the
                    // static block is distinct.
                    cache.put(dbName, fieldName);
                }
                // Stored only after the loop, so no thread sees a half-filled map through this
                // field.
                reverseMappingCache=cache;
            }
            // The same HashMap goes to every caller, so a change one caller makes to it is seen by
            // all later callers.
            return cache;
        }

    // ---------------------------------------------
    // Properties Getter and Setter Methods (Logical 
    // Field Names have been used)
    // ---------------------------------------------


        public String getBank() {
            return bank;
        }

        public void setBank(String value) {
            // Bank, branch, acctIsn and glDate form the primary key, so changing any of them
            // changes the key this object carries.
            this.bank = value;
        }


        public String getBranch() {
            return branch;
        }

        public void setBranch(String value) {
            this.branch = value;
        }


        public String getModule() {
            return module;
        }

        public void setModule(String value) {
            this.module = value;
        }


        public String getScheme() {
            return scheme;
        }

        public void setScheme(String value) {
            this.scheme = value;
        }


        public String getAcctNo() {
            return acctNo;
        }

        public void setAcctNo(String value) {
            this.acctNo = value;
        }


        public long getAcctIsn() {
            return acctIsn;
        }

        public void setAcctIsn(long value) {
            // acctIsn, not acctNo, is the account field in primaryKeyFields; acctNo is an ordinary
            // column.
            this.acctIsn = value;
        }


        public String getGlType() {
            return glType;
        }

        public void setGlType(String value) {
            this.glType = value;
        }


        public java.sql.Date getGlDate() {
            return glDate;
        }

        public void setGlDate(java.sql.Date value) {
            // Stores the reference as given; java.sql.Date is mutable, so a caller that later
            // changes the passed object also changes this field.
            this.glDate = value;
        }


        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String value) {
            this.currencyCode = value;
        }


        public double getOpeningBal() {
            return openingBal;
        }

        public void setOpeningBal(double value) {
            this.openingBal = value;
        }


        public double getClosingBal() {
            return closingBal;
        }

        public void setClosingBal(double value) {
            this.closingBal = value;
        }


        public double getCsdr() {
            return csdr;
        }

        public void setCsdr(double value) {
            this.csdr = value;
        }


        public double getTrdr() {
            return trdr;
        }

        public void setTrdr(double value) {
            this.trdr = value;
        }


        public double getCldr() {
            return cldr;
        }

        public void setCldr(double value) {
            this.cldr = value;
        }


        public double getOpeningBalLocalCurrency() {
            return openingBalLocalCurrency;
        }

        public void setOpeningBalLocalCurrency(double value) {
            this.openingBalLocalCurrency = value;
        }


        public double getClosingBalLocalCurrency() {
            return closingBalLocalCurrency;
        }

        public void setClosingBalLocalCurrency(double value) {
            this.closingBalLocalCurrency = value;
        }


        public double getCsdrLocalCurrency() {
            return csdrLocalCurrency;
        }

        public void setCsdrLocalCurrency(double value) {
            this.csdrLocalCurrency = value;
        }


        public double getTrdrLocalCurrency() {
            return trdrLocalCurrency;
        }

        public void setTrdrLocalCurrency(double value) {
            this.trdrLocalCurrency = value;
        }


        public double getCldrLocalCurrency() {
            return cldrLocalCurrency;
        }

        public void setCldrLocalCurrency(double value) {
            this.cldrLocalCurrency = value;
        }


        public long getCsdrVouchers() {
            return csdrVouchers;
        }

        public void setCsdrVouchers(long value) {
            // Voucher counts are long while the matching amounts are double, e.g. csdrVouchers
            // beside csdr and csdrLocalCurrency.
            this.csdrVouchers = value;
        }


        public long getTrdrVouchers() {
            return trdrVouchers;
        }

        public void setTrdrVouchers(long value) {
            this.trdrVouchers = value;
        }


        public long getCldrVouchers() {
            return cldrVouchers;
        }

        public void setCldrVouchers(long value) {
            this.cldrVouchers = value;
        }


        public double getCscr() {
            return cscr;
        }

        public void setCscr(double value) {
            this.cscr = value;
        }


        public double getTrcr() {
            return trcr;
        }

        public void setTrcr(double value) {
            this.trcr = value;
        }


        public double getClcr() {
            return clcr;
        }

        public void setClcr(double value) {
            this.clcr = value;
        }


        public double getCscrLocalCurrency() {
            return cscrLocalCurrency;
        }

        public void setCscrLocalCurrency(double value) {
            this.cscrLocalCurrency = value;
        }


        public double getTrcrLocalCurrency() {
            return trcrLocalCurrency;
        }

        public void setTrcrLocalCurrency(double value) {
            this.trcrLocalCurrency = value;
        }


        public double getClcrLocalCurrency() {
            return clcrLocalCurrency;
        }

        public void setClcrLocalCurrency(double value) {
            this.clcrLocalCurrency = value;
        }


        public long getCscrVouchers() {
            return cscrVouchers;
        }

        public void setCscrVouchers(long value) {
            this.cscrVouchers = value;
        }


        public long getTrcrVouchers() {
            return trcrVouchers;
        }

        public void setTrcrVouchers(long value) {
            this.trcrVouchers = value;
        }


        public long getClcrVouchers() {
            return clcrVouchers;
        }

        public void setClcrVouchers(long value) {
            this.clcrVouchers = value;
        }


        public long getNumAccts() {
            return numAccts;
        }

        public void setNumAccts(long value) {
            this.numAccts = value;
        }


        public String getTbType() {
            return tbType;
        }

        public void setTbType(String value) {
            // tbType is the last entry put into fieldMappings and, like every property outside the
            // key, has true as its flag.
            this.tbType = value;
        }

}
