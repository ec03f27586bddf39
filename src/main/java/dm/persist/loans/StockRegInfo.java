/*
 * Holds a customer account, a single StockReg and an array of StockReg rows in one DMInfo object.
 * The setters store the references they are given, so the array is shared with the caller rather
 * than copied.
 */
package dm.persist.loans;

import dm.persist.accounts.CustomerAccount;
import dm.persist.common.DMInfo;

public class StockRegInfo extends DMInfo {
    private CustomerAccount custAccount;
    private StockReg stockReg;
    private StockReg[] stockRegisters;

    public CustomerAccount getCustAccount() {
        return custAccount;
    }

    public void setCustAccount(CustomerAccount custAccount) {
        this.custAccount = custAccount;
    }

    public StockReg getStockReg() {
        return stockReg;
    }

    public void setStockReg(StockReg stockReg) {
        this.stockReg = stockReg;
    }

    public StockReg[] getStockRegisters() {
        return stockRegisters;
    }

    public void setStockRegisters(StockReg[] stockRegisters) {
        this.stockRegisters = stockRegisters;
    }
}
