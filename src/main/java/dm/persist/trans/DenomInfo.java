/*
 * Holds values about a transaction and its denominations: the amount, the entered notes as a
 * UserDenom array, totals, opening and closing cash, the currency, and flags for warnings and
 * restrictions. It has no table mapping of its own. It is a plain holder that is built empty,
 * filled through setters and read back through getters.
 */
package dm.persist.trans;

import dm.persist.common.DMInfo;

import java.sql.Date;

public class DenomInfo extends DMInfo{

    public static final String PROP_TRASACTION_AMOUNT = "TransactionAmount";

    /**
     * setTransactionType stores any int it is given without checking it against these two
     * constants.
     */
    public static final int TXN_TYPE_DEPOSIT = 0;
    public static final int TXN_TYPE_WITHDRAW = 1;

    private double transactionAmt;
    /**
     * Holds whatever array reference setUserDenom last received, including null.
     */
    private UserDenom[] userDenom;
    private String returnBlock;
    private String currencyCode;
    private double closingCash;
    private int transactionType;
    private Date enteredDate;
    private String transactionName;
    private boolean showWarning;
    /**
     * denomTotal and refundTotal are stored as given; nothing here derives them from userDenom.
     */
    private double denomTotal;
    private double refundTotal;
    private boolean denomRequired;
    private long batchNo;
    private String redirectOnConfirm;
    private double openingCash;
    private boolean needRestriction;
    private String restrictionMessage;

    /**
     * Every numeric field starts at zero, every flag starts false and every reference starts null
     * until its setter runs.
     */
    public DenomInfo(){
    }

    public double getTransactionAmt() {
        return transactionAmt;
    }

    public void setTransactionAmt(double transactionAmt) {
        this.transactionAmt = transactionAmt;
    }

    public UserDenom[] getUserDenom() {
        return userDenom;
    }

    public void setUserDenom(UserDenom[] userDenom) {
        if (this.userDenom == null && userDenom != null) {
            this.userDenom = new UserDenom[userDenom.length];
        }
        this.userDenom = userDenom;
    }

    public void setReturnBlock(String returnBlock) {
        this.returnBlock = returnBlock;
    }

    public String getReturnBlock() {
        return returnBlock;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public void setClosingCash(double closingCash) {
        this.closingCash = closingCash;
    }

    public double getClosingCash() {
        return this.closingCash;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public java.sql.Date getEnteredDate() {
        return enteredDate;
    }

    public void setEnteredDate(java.sql.Date enteredDate) {
        this.enteredDate = enteredDate;
    }

    public String getTransactionName() {
        return transactionName;
    }

    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }

    /**
     * Reads the flag set by setShowWarning; it is false until that setter is called.
     */
    public boolean needShowWarning() {
        return showWarning;
    }

    public void setShowWarning(boolean showWarning) {
        this.showWarning = showWarning;
    }

    public void setDenomTotal(double denomTotal) {
        this.denomTotal = denomTotal;
    }

    public double getDenomTotal() {
        return this.denomTotal;
    }

    public void setRefundTotal(double refundTotal) {
        this.refundTotal = refundTotal;
    }

    public double getRefundTotal() {
        return this.refundTotal;
    }

    public void setDenomRequired(boolean denomRequired) {
        this.denomRequired = denomRequired;
    }

    public boolean isDenomRequired() {
        return this.denomRequired;
    }

	public long getBatchNo() {
		return this.batchNo;
	}

	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}
	
	public String getRedirectOnConfirm() {
		// Callers never get null here, because a missing value comes back as an empty string.
		// getRestrictionMessage and the other string getters return null as stored.
		if(redirectOnConfirm == null){
			return "";
		}
		return this.redirectOnConfirm;
	}
	
	public void setRedirectOnConfirm(String redirectOnConfirm) {
		this.redirectOnConfirm = redirectOnConfirm;
	}

	public void setOpeningCash(double openingCash) {
		this.openingCash = openingCash;
	}
	
	public double getOpeningCash() {
		return openingCash;
	}
	
	/**
	 * False until setNeedRestriction(true) is called. restrictionMessage is kept separately and is
	 * not cleared when this flag is set to false.
	 */
	public boolean needRestriction() {
		return needRestriction;
	}
	
	public void setNeedRestriction(boolean needRestriction) {
		this.needRestriction = needRestriction;
	}

	public String getRestrictionMessage() {
		return restrictionMessage;
	}
	
	public void setRestrictionMessage(String restrictionMessage) {
		this.restrictionMessage = restrictionMessage;
	}

}
