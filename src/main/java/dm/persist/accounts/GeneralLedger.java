/*
 * Extends the general-ledger row class with the ISupportLookup methods. These present each ledger
 * by its account number as the code, its description as the text, and its module and scheme as two
 * extra columns with localized headers. Single-letter constants name the codes for ledger type,
 * the yes/no flags and the balance type. Four extra fields carry the module, scheme and currency
 * descriptions and an account balance beside the base row data.
 */
package dm.persist.accounts;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

public class GeneralLedger extends GeneralLedgerBase implements ISupportLookup {

    public static final String GL_TYPE_EXPENSES = "E";
    public static final String GL_TYPE_REVENUE = "R";
    public static final String GL_TYPE_ASSET = "A";
    public static final String GL_TYPE_LIABILITY = "L";
    public static final String TRANSACTION_ALLOWED_FLAG = "Y";
    public static final String TRANSACTION_NOT_ALLOWED_FLAG = "N";
    public static final String DAILY_PRODUCT_YES = "Y";
    public static final String DAILY_PRODUCT_NO = "N";
    public static final String LADGER_CONRA_HEAD_YES = "Y";
    public static final String LADGER_CONRA_HEAD_NO = "N";
    public static final String CALCULATE_BALANCE_YES = "Y";
    public static final String CALCULATE_BALANCE_NO = "N";
    public static final String CREDIT_TYPE_OF_BALANCE = "C";
    public static final String DEBIT_TYPE_OF_BALANCE = "D";
    public static final String INDIAN_CURRENCY = "INR";
    public static final String INDIAN_CURRENCY_DESC = "INDIAN RUPEES";
    public static final String TYPE_OF_BALANCE_NONE = "N";
    private String moduleDesc;
    private String schemeDesc;
    private String currencyDesc;
    private double acctBalance;

    public GeneralLedger() {
        super();
    }

    public GeneralLedger(javax.sql.RowSet rowSet) {
        super(rowSet);
    }
    /* For code look up*/

    public String getNameLong() {
        // Same text as getLookupDesc; both read getDesc from the base class.
        return getDesc();
    }    

    public String getLookupCode() {
        return getAcctNo();
    }

    public String getLookupDesc() {
        return getDesc();
    }

    public Object[] getLookupAdditionalDisplay() {
        // Index 0 is the module and index 1 the scheme, the same order as the headers in
        // getAdditionalDataHeaders, so the two arrays must stay aligned.
        Object[] additionalDate = new Object[2];
        additionalDate[0] = getModule();
        additionalDate[1] = getScheme();
        return additionalDate;
    }

    public boolean displayAdditionalDataBeforeCode() {
        // Returns true for every ledger, whatever its data.
        return true;
    }

    public String[] getAdditionalDataHeaders() {
        String[] moduleSchemaLabels = new String[2];
        // Header text is fetched through TextUtil by the keys module.code and scheme.code on each
        // call, not cached here.
        moduleSchemaLabels[0] = TextUtil.getLocalizedLabel("module.code");
        moduleSchemaLabels[1] = TextUtil.getLocalizedLabel("scheme.code");
        return moduleSchemaLabels;
    }
    //This method returns moduleDesc. 

    public String getModuleDesc() {
        return moduleDesc;
    }
    //This method sets moduleDesc. 

    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }
    //This method returns schemeDesc. 

    public String getSchemeDesc() {
        return schemeDesc;
    }
    //This method sets schemeDesc. 

    public void setSchemeDesc(String schemeDesc) {
        this.schemeDesc = schemeDesc;
    }
    //This method returns currencyDesc. 

    public String getCurrencyDesc() {
        return currencyDesc;
    }
    //This method sets currencyDesc. 

    public void setCurrencyDesc(String currencyDesc) {
        this.currencyDesc = currencyDesc;
    }
    //This method returns acctBalance

    public double getAcctBalance() {
        return acctBalance;
    }
    //This method sets acctBalance

    public void setAcctBalance(double acctBalance) {
        // Only stored here; nothing in this class computes it from other fields.
        this.acctBalance = acctBalance;
    }
}
