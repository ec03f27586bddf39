/*
 * Serializable holder for an account's bank, branch, module, scheme and number, plus its balance,
 * customer id and internal serial number. It has no table mapping of its own, and each accessor
 * only reads or writes one field.
 */
package dm.persist.trans;

import java.io.Serializable;

public class AccountKeyLite implements Serializable 
{
    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    /**
     * Balance as a double; it reads 0 until setBal is called.
     */
    private double bal;
    private String custId;
    private long acctIsn;

    /**
     * Reads and writes acctIsn, though the accessor names spell it ISN in upper case.
     */
    public long getAcctISN() {
        return acctIsn;
    }

    public void setAcctISN(long acctISN) {
        this.acctIsn = acctISN;
    }

  public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }
	

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public double getBal() {
        return bal;
    }

    public void setBal(double bal) {
        this.bal = bal;
    }



}
