/*
 * Holds one account's row for product entry: identifiers, names, dates kept as strings, and two
 * six-slot arrays of amounts and next dates filled by index. Values go in through setters and come
 * out through getters, and both arrays are handed out by reference.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;

public class ProductEntryInfo  extends DMInfo {

    /**
     * Name: ProductEntryInfo
     * Description: Holds search data for products entry screen.
     */

    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String accNo;
    private String userCode2;
    private String nameLong;
    private String lastApplied;
    private String openDate;

    /**
     * Sized to six in the constructor to match amounts; setNextDate and setAmount write one slot
     * by index, so an index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    private String nextDates[];
    private double amounts[] = new double[6];

    private long accISN;


    //constructor
    public ProductEntryInfo(){
        nextDates = new String[6];
    }

    public void setBank(String value){
        bank = value;
    }

    public String getBank(){
        return bank;
    }

    public void setBranch(String value){
        branch = value;
    }

    public String getBranch(){
        return branch;
    }

    public void setModule(String value){
        module = value;
    }

    public String getModule(){
        return module;
    }

    public void setScheme(String value){
        scheme = value;
    }

    public String getScheme(){
        return scheme;
    }

    public void setAccNo(String value){
        accNo = value;
    }

    public String getAccNo(){
        return accNo;
    }

    public void setAccISN(long value){
        accISN = value;
    }

    public long getAccISN(){
        return accISN;
    }

    public void setNameLong(String value){
        nameLong = value;
    }

    public String getNameLong(){
        return nameLong;
    }

    /**
     * Reads and writes the userCode2 field; the accessor names drop the 2.
     */
    public void setUserCode(String value){
        userCode2 = value;
    }

    public String getUserCode(){
        return userCode2;
    }

    public void setLastApplied(String value){
        lastApplied = value;
    }

    public String getLastApplied(){
        return lastApplied;
    }

    public void setAmount(double value, int i){
        amounts[i] = value;
    }

    /**
     * Returns the array itself, not a copy, so a caller writing to it changes this object; slots
     * never set read as 0.0.
     */
    public double[] getAmount(){
        return amounts;
    }

    public void setNextDate(String value, int i){
        nextDates[i] = value;
    }

    public String[] getNextDates(){
        return nextDates;
    }

    public void setOpenDate(String value){
        openDate = value;
    }

    public String getOpenDate(){
        return openDate;
    }


}
