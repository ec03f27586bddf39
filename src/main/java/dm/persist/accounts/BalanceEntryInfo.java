/*
 * Carries one account's balance details, and the paging state around them, with no table mapping
 * of its own. Identity values (bank, branch, module, scheme, account number, long name), amounts,
 * interest dates, page navigation strings and a list of records are set and read back unchanged.
 * The only derived value is the open date, which is formatted through a per-instance
 * SimpleDateFormat that setDateFormat replaces.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class BalanceEntryInfo extends DMInfo {
    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String accountNo;
    private String nameLong;
    /**
     * previous, next and finish are independent strings; nothing here ties them to totalRecords or
     * to the list of records.
     */
    private String previous;
    private String next;
    private String finish;
    /**
     * forModule and forScheme are separate from module and scheme, so setting one pair leaves the
     * other untouched.
     */
    private String forModule;
    private String forScheme;
    /**
     * The totals are held as strings, so any number formatting they carry is applied by whoever
     * calls the setters.
     */
    private String pageTotal;
    private String grandTotal;
    /**
     * The pattern getOpenDateString uses. openDateFormat below is built from it when the object
     * is constructed and rebuilt whenever setDateFormat is called.
     */
    private String dateFormat="dd-MMM-yyyy";

    private Date openDate;
    
    /**
     * These amounts start at zero, and so do interestPayableLocal and cashInterest by Java's
     * default for unassigned doubles, so an amount that was never set reads the same as a real
     * zero.
     */
    private int totalRecords=0;
    private double localLedgerBalance=0;
    private double intPaidLocal=0;
    private double penaltyPaid=0;
    private double limitSanction=0;
    /**
     * Untyped list, null until setAllRecords is called.
     */
    private ArrayList allRecords;
    private double interestPayableLocal;
    private double cashInterest;
    /**
     * Unlike openDate, these two dates have no formatted accessor and are returned as
     * java.sql.Date values.
     */
    private Date tdNextDue;
    private Date interestPayChargedDate;
    private String tdPaymentMode;
    
    /**
     * Created per instance, and again on each setDateFormat, with the default locale, so month names follow that locale.
     * SimpleDateFormat keeps state while formatting, so one instance should not format from
     * several threads at once.
     */
    private SimpleDateFormat openDateFormat = new SimpleDateFormat(dateFormat);

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setForModule(String forModule) {
        this.forModule = forModule;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setForScheme(String forScheme) {
        this.forScheme = forScheme;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
    public void setNameLong(String nameLong) {
        this.nameLong = nameLong;
    }

    public void setOpenDate(Date openDate) {
        this.openDate = openDate;
    }

    public void setLocalLedgerBalance(double localLedgerBalance) {
        this.localLedgerBalance = localLedgerBalance;
    }
    public void setIntPaidLocal(double intPaidLocal) {
        this.intPaidLocal = intPaidLocal;
    }
    
    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }
    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getAllRecords; passing null leaves the field null.
     */
    public void setAllRecords(ArrayList allRecords) {
    	this.allRecords = new ArrayList();
        this.allRecords=allRecords;
    }
    
    public void setPageTotal(String pageTotal) {
        this.pageTotal = pageTotal;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setPrevious(String previous) {
        this.previous= previous;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setPenaltyPaid(double penaltyPaid) {
        this.penaltyPaid = penaltyPaid;
    }

    public void setLimitSanction(double limitSanction) {
        this.limitSanction = limitSanction;
    }
    /**
     * Changes the stored pattern and rebuilds openDateFormat, so getOpenDateString uses the
     * new pattern.
     */
    public void setDateFormat(String date) {
        // A null pattern, or one that SimpleDateFormat rejects, makes the next line throw. Because
        // dateFormat is assigned first, it already holds the new text while openDateFormat keeps
        // the old formatter.
        this.dateFormat = date;
        this.openDateFormat = new SimpleDateFormat(dateFormat);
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
    
    public String getForModule() {
        return forModule;
    }

    public String getScheme() {
        return scheme;
    }
    
    public String getForScheme() {
        return forScheme;
    }
    
    public String getAccountNo() {
        return accountNo;
    }

    public String getNameLong() {
        return nameLong;
    }

    public Date getOpenDate() {
        return openDate;
    }
    
    /**
     * Returns an empty string, not null, when no open date is set. Otherwise it formats the date
     * with the current pattern, by default a two-digit day, a short month name and a four-digit
     * year, joined by dashes.
     */
    public String getOpenDateString() {
        String dateText = "";
        if (openDate != null) {
            dateText=openDateFormat.format(openDate);
        }
        return dateText;
    }

    public double getLocalLedgerBalance() {
        return localLedgerBalance;
    }
    
    public double getIntPaidLocal() {
        return intPaidLocal;
    }

    public int getTotalRecords() {
        return totalRecords;
    }
    /**
     * Returns the stored list itself, which is null if setAllRecords was never called.
     */
    public ArrayList getAllRecords() {
    	return allRecords;
    }
    
    public String getPageTotal() {
        return pageTotal;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public String getPrevious() {
        return previous;
    }
    
    public String getNext() {
        return next;
    }

    public String getFinish() {
        return finish;
    }

    public double getPenaltyPaid() {
        return penaltyPaid;
    }

    public double getLimitSanction() {
        return limitSanction;
    }

	public double getCashInterest() {
		return cashInterest;
	}

	public void setCashInterest(double cashInterest) {
		this.cashInterest = cashInterest;
	}

	public double getInterestPayableLocal() {
		return interestPayableLocal;
	}

	public void setInterestPayableLocal(double interestPayableLocal) {
		this.interestPayableLocal = interestPayableLocal;
	}
	
    public Date getInterestPayChargedDate() {
		return interestPayChargedDate;
	}

	public void setInterestPayChargedDate(Date interestPayChargedDate) {
		this.interestPayChargedDate = interestPayChargedDate;
	}

	public Date getTdNextDue() {
		return tdNextDue;
	}

	public void setTdNextDue(Date tdNextDue) {
		this.tdNextDue = tdNextDue;
	}

	public String getTdPaymentMode() {
		return tdPaymentMode;
	}

	public void setTdPaymentMode(String tdPaymentMode) {
		this.tdPaymentMode = tdPaymentMode;
	}
}
