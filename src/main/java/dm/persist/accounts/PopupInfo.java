/*
 * Carries five text values for one account row (module, scheme, account number, long name and
 * status) as a plain holder under DMInfo, filled through setters and read back through getters
 * with no checks or conversion.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;

/**
 * Class is used to display data of all accounts associated to a customer.
 */
public class PopupInfo extends DMInfo {

    private String moduleName;
    private String schemeName;
    private String accountNo;
    private String nameLong;
    private String status;

    /**
     * Sets no field, so every value stays null until its setter runs and a getter called before
     * that returns null.
     */
    public PopupInfo(){}

    //moduleName
    public String getModuleName(){
        return this.moduleName;
    }

    //schemeName
    public String getSchemeName(){
        return this.schemeName;
    }

    
    //accountNo
    public String getAccountNo(){
        return this.accountNo;
    }

    public String getNameLong(){
        return this.nameLong;
    }

    //status
    public String getStatus(){
        return this.status;
    }

    //moduleName
    public void setModuleName(String moduleName){
        this.moduleName = moduleName;
    }

    //schemeName
    public void setSchemeName(String schemeName){
        this.schemeName = schemeName;
    }

    //accountNo
    public void setAccountNo(String accountNo){
        this.accountNo = accountNo;
    }

    //accountName
    public void setNameLong(String nameLong){
        this.nameLong = nameLong;
    }


    //status
    public void setStatus(String status){
        this.status = status;
    }

    
}
