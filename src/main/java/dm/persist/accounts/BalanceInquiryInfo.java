/*
 * Builds a balance inquiry holder from an ISO 8583 request. The bank comes from ISOEnv, and field
 * 102 is split into branch, module, scheme and account number. Ledger and available balances start
 * at zero and are filled in later through their setters.
 */
package dm.persist.accounts;

import dm.iso.ISOEnv;
import dm.persist.common.DMInfo;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public class BalanceInquiryInfo extends DMInfo {

    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String accountNo;
    private double    ledgerBal;
    private double    availableBal;

    /**
     * Field 102 is cut at fixed positions: characters 0-3 are the branch, 4-5 the module, 6-8 the
     * scheme and 9-18 the account number, so it needs at least 19 characters. Anything after that
     * is ignored, a shorter value throws StringIndexOutOfBoundsException, and a missing field
     * leaves ac null, so the first substring throws.
     */
    public BalanceInquiryInfo(ISOMsg isoRequest) throws ISOException{
        setBank(ISOEnv.getBankCode());
        String ac = (String)isoRequest.getValue(102);
        setBranch(ac.substring(0, 4));
        setModule(ac.substring(4, 6));
        setScheme(ac.substring(6, 9)); 
        setAccountNo(ac.substring(9, 19));
    }
    
    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBank() {
        return bank;
    }

    public String getBranch() {
        return branch;
    }

    public String getModule() {
        return module;
    }

    public String getScheme() {
        return scheme;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public double getLedgerBal() {
        return ledgerBal;
    }

    public void setLedgerBal(double ledgerBal) {
        this.ledgerBal = ledgerBal;
    }
    
    public double getAvailableBal() {
        return availableBal;
    }

    public void setAvailableBal(double availableBal) {
        this.availableBal = availableBal;
    }
    
}
