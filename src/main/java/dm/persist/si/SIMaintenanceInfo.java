/*
 * Holds the state passed around while maintaining an SI: one header, its detail lines, charge and
 * range data, and debit-account figures shown alongside. Almost every member is a plain getter or
 * setter over its own field, so values stay as callers set them and nothing here computes balances
 * or descriptions. Detail lines are the exception. They build up in a list through addSIDetail or
 * setSiDetails and are turned into an array only when getSiDetails is called.
 */
package dm.persist.si;

import dm.persist.accounts.AccountKey;
import dm.persist.common.DMInfo;
import dm.persist.common.GlobalCharge;
import dm.persist.common.RangeConstraints;

import java.sql.Date;
import java.util.ArrayList;

public class SIMaintenanceInfo extends DMInfo {
    private long siNo;

    private RangeConstraints[] rangeConstraints;

    private SIHeader siHeader;

    private int action;

    private GlobalCharge globalCharge;

    private String siFreqDesc;

    private String creditTo;

    /**
     * A single detail kept apart from siDetailList; setting it does not add it to the list.
     */
    private SIDetail siDetail;

    private double lockerRate;

    /**
     * Created on the first addSIDetail call and replaced wholesale by setSiDetails; while it is
     * null, getSiDetails falls back on siDetailArray.
     */
    private ArrayList siDetailList;

    /**
     * Snapshot rebuilt from siDetailList on each getSiDetails call; nothing else in this class
     * writes it, so it stays null until a list exists.
     */
    private SIDetail[] siDetailArray;

    private int siDetailSrNo;

    private boolean addAnother;

    private String debitAcctNameLong;

    private double debitLocalLedgerBalance;

    private double debitLocalAvailableBalance;

    private double debitShadowBalanceCredit;

    private double debitShadowBalanceDebit;

    private double debitLimitSanctioned;

    private double debitDrawingPower;

    private String debitAcctMemo;

    private Date lockerRentPaidTillDate;

    private String debitModuleDesc;

    private String debitSchemeDesc;

    private boolean debitProductTypeIsDL;

    private String debitCurrencyDesc;

    private AccountKey debitAccountKey;

    /**
     * Holds several headers independently of siHeader; this class never keeps the two in step.
     */
    private SIHeader[] siHeaders;

    private String[] lockerWarnings;

    private long drCustomerIsn;

    private boolean partialRevoke;

    public long getSiNo() {
        return siNo;
    }

    public void setSiNo(long siNo) {
        this.siNo = siNo;
    }

    public RangeConstraints[] getRangeConstraints() {
        return rangeConstraints;
    }

    public void setRangeConstraints(RangeConstraints[] rc) {
        rangeConstraints = rc;
    }

    public SIHeader getSiHeader() {
        return siHeader;
    }

    public void setSiHeader(SIHeader siHeader) {
        this.siHeader = siHeader;
    }

    /**
     * Copies the list into a fresh array on each call, so the caller gets a snapshot. After two
     * addSIDetail calls it returns a length-2 array, and a later add does not show up in an array
     * already returned. With no list yet it returns the previous array, which is null on a new
     * object.
     */
    public SIDetail[] getSiDetails() {
        if (siDetailList != null) {
            siDetailArray = (SIDetail[]) siDetailList.toArray(new SIDetail[0]);
        }
        return siDetailArray;
    }

    /**
     * Appends at the end, accepting duplicates and null entries, and creates the list lazily on
     * the first call.
     */
    public void addSIDetail(SIDetail siDetail) {
        if (siDetailList == null)
            siDetailList = new ArrayList();
        siDetailList.add(siDetail);
    }

    /**
     * Discards any earlier list and copies the references from the given array, so later changes
     * to that array's slots are not seen. A null argument fails with NullPointerException when its
     * length is read, and an empty array leaves an empty list.
     */
    public void setSiDetails(SIDetail[] siDetail) {
        siDetailList = new ArrayList();
        for (int i = 0; i < siDetail.length; i++)
            siDetailList.add(siDetail[i]);
    }

    /**
     * Replaces the entry at index rather than inserting, so the size stays the same. It does
     * nothing when no list exists yet, and index must lie from 0 to size minus 1 or ArrayList.set
     * throws IndexOutOfBoundsException. Example: with three details, index 1 swaps out the second
     * one and the size stays three.
     */
    public void addSiDetail(int index, SIDetail siDetail) {
        if (siDetailList == null)
            return;
        siDetailList.set(index, siDetail);
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public GlobalCharge getGlobalCharge() {
        return globalCharge;
    }

    public void setGlobalCharge(GlobalCharge globalCharge) {
	this.globalCharge = globalCharge;
    }

    public String getSiFreqDesc() {
        return siFreqDesc;
    }

    public void setSiFreqDesc(String siFreqDesc) {
        this.siFreqDesc = siFreqDesc;
    }

    public void setCreditTo(String arg) {
	this.creditTo = arg;
    }
    public String getCreditTo() {
    	return creditTo;
    }

    public void setSiDetail(SIDetail arg) {
        this.siDetail = arg;
    }
    public SIDetail getSiDetail() {
    	return siDetail;
    }

    public void setLockerRate(double arg) {
        this.lockerRate = arg;
    }
    public double getLockerRate() {
        return lockerRate;
    }

    public int getSiDetailSrNo() {
        return siDetailSrNo;
    }

    public void setSiDetailSrNo(int arg) {
        this.siDetailSrNo = arg;
    }

    public boolean isAddAnother() {
        return addAnother;
    }

    public void setIsAddAnother(boolean arg) {
        this.addAnother = arg;
    }

    public String getDebitAcctNameLong() {
        return debitAcctNameLong;
    }

    public void setDebitAcctNameLong(String arg) {
        this.debitAcctNameLong = arg;
    }

    public double getDebitLocalLedgerBalance() {
        return debitLocalLedgerBalance;
    }

    public void setDebitLocalLedgerBalance(double arg) {
        this.debitLocalLedgerBalance = arg;
    }

    public double getDebitLocalAvailableBalance() {
        return debitLocalAvailableBalance;
    }

    public void setDebitLocalAvailableBalance(double arg) {
        this.debitLocalAvailableBalance = arg;
    }

    public double getDebitShadowBalanceCredit() {
        return debitShadowBalanceCredit;
    }

    public void setDebitShadowBalanceCredit(double arg) {
        this.debitShadowBalanceCredit = arg;
    }

    public double getDebitShadowBalanceDebit() {
        return debitShadowBalanceDebit;
    }

    public void setDebitShadowBalanceDebit(double arg) {
        this.debitShadowBalanceDebit = arg;
    }

    public double getDebitLimitSanctioned() {
        return debitLimitSanctioned;
    }

    public void setDebitLimitSanctioned(double arg) {
        this.debitLimitSanctioned = arg;
    }

    public double getDebitDrawingPower() {
        return debitDrawingPower;
    }

    public void setDebitDrawingPower(double arg) {
        this.debitDrawingPower = arg;
    }

    public String getDebitAcctMemo() {
        return debitAcctMemo;
    }

    public void setDebitAcctMemo(String arg) {
        this.debitAcctMemo = arg;
    }

    public void setLockerRentPaidTillDate(Date arg) {
	this.lockerRentPaidTillDate = arg;
    }

    public Date getLockerRentPaidTillDate() {
	return lockerRentPaidTillDate;
    }

    public void setDebitModuleDesc(String arg) {
        this.debitModuleDesc = arg;
    }
    public String getDebitModuleDesc() {
    	return debitModuleDesc;
    }

    public void setDebitSchemeDesc(String arg) {
        this.debitSchemeDesc = arg;
    }
    public String getDebitSchemeDesc() {
    	return debitSchemeDesc;
    }

    public void setIsDebitProductTypeIsDL(boolean arg) {
        this.debitProductTypeIsDL = arg;
    }
    public boolean isDebitProductTypeIsDL() {
        return debitProductTypeIsDL;
    }

    public String getDebitCurrencyDesc() {
        return debitCurrencyDesc;
    }

    public void setDebitCurrencyDesc(String arg) {
        this.debitCurrencyDesc = arg;
    }

    public AccountKey getDebitAccountKey() {
        return debitAccountKey;
    }

    public void setDebitAccountKey(AccountKey arg) {
        this.debitAccountKey = arg;
    }

    public SIHeader[] getSIHeaders() {
	return siHeaders;
    }

    public void setSIHeaders(SIHeader[] arg) {
	siHeaders = arg;
    }

    public String[] getLockerWarnigs() {
        return lockerWarnings;
    }

    public void setLockerWarnigs(String[] arg) {
	lockerWarnings = arg;
    }

    /**
     * Defaults to 0 until set; this class does not derive it from debitAccountKey.
     */
    public long getDrCustomerISN() {
        return drCustomerIsn;
    }

    public void setDrCustomerISN(long arg) {
	drCustomerIsn = arg;
    }

    /**
     * Like every boolean field here, false until its setter is called.
     */
    public boolean isPartialRevoke() {
	return partialRevoke;
    }

    public void setPartialRevoke(boolean arg) {
	partialRevoke = arg;
    }
}
