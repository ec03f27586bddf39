/*
 * Extends the BUDGETMASTER mapping with six description strings and a set of forecasting-type
 * codes. The description fields are plain bean properties that are not registered in BudgetBase's
 * field table, so the inherited column lookups do not include them. They are set only through
 * their own setters.
 */
package dm.persist.trans;

public class Budget extends BudgetBase{
    /**
     * Two-letter codes for the forecasting categories: demand deposits, demand loans, term loans,
     * term deposits and others.
     */
    public static final String FORECASTINGTYPE_DEMAND_DEPOSITS = "DD";
    public static final String FORECASTINGTYPE_DEMAND_LOANS = "DL";
    public static final String FORECASTINGTYPE_TERM_LOANS = "TL";
    public static final String FORECASTINGTYPE_TERM_DEPOSITS = "TD";
    public static final String FORECASTINGTYPE_OTHERS = "OT";
    private String moduleDesc;
    private String schemeDesc;
    private String acctNoDesc;
    private String glTypeDesc;
    private String typeOfBalanceDesc;
    private String forecastingtypeDesc;
    
    /**
     * Both constructors only delegate to the base class, so every description field starts as
     * null.
     */
    public Budget(){
        super();
    }
    
    public Budget(javax.sql.RowSet irs){
        super(irs);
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
    
    public String getAcctNoDesc() {
        return acctNoDesc;
    }
    
    public void setAcctNoDesc(String acctNoDesc) {
        this.acctNoDesc = acctNoDesc;
    }
    
    public String getTypeOfBalanceDesc() {
        return typeOfBalanceDesc;
    }
    
    public void setTypeOfBalanceDesc(String typeOfBalanceDesc) {
        this.typeOfBalanceDesc = typeOfBalanceDesc;
    }
    
    public String getGlTypeDesc() {
        return glTypeDesc;
    }
    
    public void setGlTypeDesc(String glTypeDesc) {
        this.glTypeDesc = glTypeDesc;
    }
    
    public String getForecastingtypeDesc() {
        return forecastingtypeDesc;
    }
    
    public void setForecastingtypeDesc(String forecastingtypeDesc) {
        this.forecastingtypeDesc = forecastingtypeDesc;
    }
    
}
