/*
 * Holds the data of one account as mutable fields with plain getters and setters, with no
 * persistence logic in the class itself. The identifying values bank, branch, module, scheme,
 * acctNo and acctISN are kept twice: as separate fields and inside an AccountKey. The keyed
 * constructors and setAccountKey fill both at once, but single-field setters such as setBank
 * change only the field, so callers that need getAccountKey to match must call setAccountKey
 * again. Most other fields are independent values reached only through their own getter and
 * setter. The exceptions are acctOpenDate, which has two setters and a formatted getter, and
 * saviFixApplicable, which is stored as "Y"/"N" text behind a boolean accessor.
 */
package dm.persist.accounts;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * <br><b>Description:</b> This class represents an account
 */
public class Account extends BaseAccount {
	
	/**
	 * First of the six key fields; they are filled from constructor arguments through initFields
	 * or from a key through setAccountKey, and stay null (or 0 for acctISN) after the no-argument
	 * constructor until one of those or a field setter runs.
	 */
	private String 		bank;
	private String  	branch;
	private String 	    module;
	private String		scheme;
    private String		acctNo;
    /**
     * Only setAccountKey and setAcctISN assign this; the five-argument constructor keeps the
     * default 0, since initFields neither takes nor sets an identity number.
     */
    private long		acctISN;
    
    /**
     * Null after the no-argument constructor until setAccountKey is called; getAccountKey then
     * returns null, and nothing in this class builds a key on demand.
     */
    private AccountKey accountKey;
    
    /**
     * The intr fields and intrCustISN are unrelated to the key fields above: no constructor or key
     * method touches them, so they change only through their own setters.
     */
    private String intrBranch;
    private String intrModule;
    private String intrScheme;
    private String intrAccountNo;
    private String intrName;
    private long 	intrCustISN;
    
    /**
     * A second key stored exactly as passed to setBaseAcctKey; no method here derives it from
     * accountKey or compares the two, so they can name different accounts.
     */
    private AccountKey	baseAcctKey;
 

	/**
	 * Leaves every field at its Java default: strings, dates and both keys are null and numbers
	 * are 0, so getAccountKey returns null and getAcctOpenDateString returns an empty string until
	 * values are set.
	 */
	public Account() {
		
	}
	
	/** Constructor for an account with the given key
	 * @param key
	 */
	public Account(AccountKey key) {
		// The key is stored and bank, branch, module, scheme, acctNo and acctISN are copied out
		// of it, so the field getters agree with the key.
		setAccountKey(key);
	}
	
	/** Constructor for an account
	 * @param bank
	 * @param branch
	 * @param module
	 * @param scheme
	 * @param acctNo
	 */
	public Account(String bank, String branch, String module, 
			String scheme, String acctNo) {
		super();
		// Unlike the AccountKey constructor, this path supplies no identity number, so acctISN
		// stays 0 while the key object is built fresh from the same five strings.
		initFields(bank, branch, module, scheme, acctNo);
	}

	
	/**
	 * Sets the key fields and builds the matching account key.
	 * @param bank
	 * @param branch
	 * @param module
	 * @param scheme
	 * @param acctNo
	 */
	private void initFields(String bank, String branch, String module,
			String scheme, String acctNo) {
		// The fields and the key are both taken from the parameters, not from each other, so the
		// order of these assignments relative to the key construction does not matter; initFields
		// itself checks none of the five values for null.
		this.bank = bank;
		this.branch = branch;
		this.module = module;
		this.scheme = scheme;
		this.acctNo = acctNo;
		
		// Built from the same five arguments as the fields, so both views agree right after
		// construction; acctISN is not passed here, so nothing copies this object's acctISN into
		// the key.
		accountKey = new AccountKey(bank, branch, module, scheme, acctNo);
	}
	
	
	/**
	 * Returns the stored key object itself, which can disagree with the fields if setBank,
	 * setBranch, setModule, setScheme, setAcctNo or setAcctISN ran after the key was set.
	 */
	public AccountKey getAccountKey() {
		return accountKey;
	}
	/**
	 * Dereferences key at once, so a null argument throws NullPointerException before any field
	 * changes. The six values are read only now, so if that key object changes later, these fields
	 * keep the old values while getAccountKey returns the changed object.
	 */
	public void setAccountKey(AccountKey key) {
		this.bank 		= key.getBank();
		this.branch 	= key.getBranch();
		this.module 	= key.getModule();
		this.scheme 	= key.getScheme();
		this.acctNo 	= key.getAcctNo();
		this.acctISN	= key.getAcctISN();
		// The key is stored last, after all six reads, so a getter that throws part-way leaves
		// some fields updated but the previous key still in place.
		this.accountKey = key;
	}

	/**
	 * Returns whatever setBaseAcctKey last stored, or null if it was never called; no constructor
	 * sets it.
	 */
	public AccountKey getBaseAcctKey() {
		return baseAcctKey;
	}

	public void setBaseAcctKey(AccountKey baseAcctKey) {
		this.baseAcctKey = baseAcctKey;
	}

	
	
	public String getBank() {
		return bank;
	}

	/**
	 * Changes only this field; accountKey keeps the old bank, so getBank and
	 * getAccountKey().getBank() can disagree until setAccountKey is called with a matching key.
	 * The same holds for the other five key-field setters below.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return branch;
	}

	/**
	 * Like setBank, this leaves accountKey unchanged.
	 */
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

	public String getAcctNo() {
		return acctNo;
	}

	/**
	 * Changing the account number this way does not rebuild the key; call setAccountKey when the
	 * key must follow.
	 */
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public long getAcctISN() {
		return acctISN;
	}

	/**
	 * Sets only the field; the identity number held inside accountKey, if any, is untouched.
	 */
	public void setAcctISN(long acctISN) {
		this.acctISN = acctISN;
	}




	
/**
 * Separate from acctStatus declared below; the two have distinct getters and setters, and neither
 * is copied into the other.
 */
private String		accountStatus;
private String 		category;
private String 		nameLong;
private String 		nameShort;
private String 		officerId;
/**
 * Shared by setAcctOpenDate and setAcctOpenDateString, and read by both getAcctOpenDate and
 * getAcctOpenDateString.
 */
private Date   acctOpenDate;
private Date   closingDate;
private String userID;


/**
 * Plain text values; nothing here splits jointHolders into individual holders or checks its
 * format.
 */
private String		nominee;
private String		jointHolders;


/**
 * Independent of accountStatus above; setting one leaves the other null unless it is set too.
 */
private String acctStatus;
private String freezeCode;
private String custLongName;
private String currencyCode;
/**
 * Amount fields in this class are primitive doubles, so they default to 0.0 rather than null, and
 * an unset balance reads the same as a zero balance.
 */
private double localBal;
private String custId;
private String custName;
private long custISN;


private double lienAmount;
private String liened;
private String limitCode;
private String subLimitCode;
private Date limitSanctionDate;
private double limitSanctioned;
private String loanAgainstFD;
private double adHocLimit;
private String sanctionLetter;
private double disbursementAmt;
private Date disbursementDate;
private double drawingPower;
private String securedNature;
private double marginPc;
private double leadBankShare;
private double ourBankShare;
private String consortiumAdvance;
private String consortiumleadBank;
private double ljrBalForeign;
private double lklAvailbal;
private double localLedgerBalance;
private double matAmtPybleLocal ;
private double prncplAmtForgn ;
private double prncplAmtLocal ;
private double shadowBalCredit ;
private double shadowBalDebit ;
private double avlblBalFrgn ;
/**
 * The last and day-opening balances are stored on their own; nothing here updates them when
 * localBal or localLedgerBalance changes.
 */
private double lastLedgerBal ;
private double lastLjrBalForeign ;
private double lastAvailBal ;
private double lastAvailForeign ;
private double dayOpnAvailBal ;
private double dayOpnLedgerBal ;
/**
 * Held as a String while moratoriumTo is a java.sql.Date, so the two ends of the moratorium are
 * set and read in different types.
 */
private String moratoriumFrom ;
private double moratoriumPeriod ;
private Date moratoriumTo ;
private double passBookBalance ;
private String passBookIssued ;
private double passBookLineNo ;
private double tdAmountPayable ;
private String tdApplyDiscnt ;
private String tdExemptRenewal ;
private Date tdNextDue ;
private String tdPaymentMode ;
private long tdReceiptNo ;
/**
 * Kept as a long, unlike the double amount fields, so only whole values can be stored here.
 */
private long tdsAmtInPrvsn ;
private long tdsRecvbl ;
private String unitOfPeriod ;
private long period ;
private double rdAmountDue ;
private double rdInstlmntOvrdue ;
private double rdInstlmntsPaid ;
private double rdnofInstlmnts ;
private double rdPenaltyPaid ;
private Date maturityDate ;
private Date nxtInstlmntDueDt ;
private String prcssdFrmTrTy ;
private Date intPayChargedDate ;
private String intPayrepayMode ;
private double instlMntAmtLcl ;
private Date lastIntProvDate ;
private String typeOfClosure ;
/**
 * Held separately from localFloat, definiteFloat and outStationFloat; no method sums them, so
 * totalFloat is only what the caller sets.
 */
private double totalFloat ;
private double localFloat ;
private double definiteFloat ;
private double outStationFloat ;
private double interestRate ;
private double intPaidLocal ;
private double intPayableLocal ;
private String acctWiseIntRate ;
private double applyInterest ;
private double cashInterest ;
private Date docSubmissionDate ;
private long gracePeriodDocs ;
private double freezeAmount ;
private long noOfTransactions ;
private Date lastTxnDate ;
private long noOfChequeBooks ;
private long noOfUpdates ;
private Date npaSinceDate ;
private long contractSrlno ;
private String acinmdFctn ;
/**
 * autoRencnt and autoRenewCount are two independent counters with their own accessors; nothing
 * here keeps them equal.
 */
private long autoRencnt ;
private long autoRenewCount ;
private Date dormancyDate ;
private double earMarkedFunds ;
/**
 * Stored as given; no method here multiplies it with any foreign balance, so local and foreign
 * amounts must each be set by the caller.
 */
private double exchangeRate ;
private Date inoperativeDate ;
private double instantCredit ;
private double intAccrdNotRecvrd ;
private Date lastStmntPrintDt ;
private long lastUnitNo ;
private long ledgerFolioNo ;
private long ledgerNo ;
private String odFacility ;
private String proprietor ;
private Date reactivatedDate ;
private String renewalType ;
private Date reviewDate ;
/**
 * Stored as text but exposed only as a boolean through isSaviFixApplicable and
 * setSaviFixApplicable; it is null until that setter runs.
 */
private String saviFixApplicable ;
private String sndRmndrLtr ;
private String statementOfAcFreq ;
private String stopForTxn ;
private String accountMemo ;
private String modeOfOperation ;
private double flexiForeignBal ;
private double flexiLocalBal ;
private String agentCode ;

	/**
	 * From here, each getter returns its field as stored and each setter overwrites it with no
	 * validation, copying or change to any other field. A Date getter returns the same
	 * java.sql.Date object that its setter received.
	 */
	public String getAccountStatus() {
	return accountStatus;
}
public void setAccountStatus(String accountStatus) {
	this.accountStatus = accountStatus;
}
public String getCategory() {
	return category;
}
public void setCategory(String category) {
	this.category = category;
}
public String getNameLong() {
	return nameLong;
}
public void setNameLong(String nameLong) {
	this.nameLong = nameLong;
}
public String getNameShort() {
	return nameShort;
}
public void setNameShort(String nameShort) {
	this.nameShort = nameShort;
}
public String getOfficerId() {
	return officerId;
}
public void setOfficerId(String officerId) {
	this.officerId = officerId;
}
public String getAcctOpenDateString() {
	// If acctOpenDate was never set, it is null and an empty string is returned.
	if (this.acctOpenDate == null) {
		return "";
	}
	// The pattern gives a two-digit day, the default locale's month abbreviation and a four-digit
	// year, joined by hyphens. SimpleDateFormat keeps mutable state, so one is created per call
	// and never shared between threads.
	SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
	return sdf.format(this.acctOpenDate);
}
/**
 * Despite its name this takes a Date, not a String, and writes the same field as setAcctOpenDate;
 * no text is parsed into a date here.
 */
public void setAcctOpenDateString(Date acctOpenDate) {
	this.acctOpenDate = acctOpenDate;
}
public Date getClosingDate() {
	return closingDate;
}
public void setClosingDate(Date closingDate) {
	this.closingDate = closingDate;
}
public String getUserID() {
	return userID;
}
public void setUserID(String userID) {
	this.userID = userID;
}
public String getNominee() {
	return nominee;
}
public void setNominee(String nominee) {
	this.nominee = nominee;
}
public String getJointHolders() {
	return jointHolders;
}
public void setJointHolders(String jointHolders) {
	this.jointHolders = jointHolders;
}
public String getAcctStatus() {
	return acctStatus;
}
public void setAcctStatus(String acctStatus) {
	this.acctStatus = acctStatus;
}
public String getFreezeCode() {
	return freezeCode;
}
public void setFreezeCode(String freezeCode) {
	this.freezeCode = freezeCode;
}
public String getCustLongName() {
	return custLongName;
}
public void setCustLongName(String custLongName) {
	this.custLongName = custLongName;
}
public String getCurrencyCode() {
	return currencyCode;
}
public void setCurrencyCode(String currencyCode) {
	this.currencyCode = currencyCode;
}
public double getLocalBal() {
	return localBal;
}
public void setLocalBal(double localBal) {
	this.localBal = localBal;
}
/**
 * Raw value behind getAcctOpenDateString; it is null when unset, whereas the string form turns
 * that into an empty string.
 */
public Date getAcctOpenDate() {
	return acctOpenDate;
}
public void setAcctOpenDate(Date acctOpenDate) {
	this.acctOpenDate = acctOpenDate;
}

public String getCustId() {
	return custId;
}
public void setCustId(String custId) {
	this.custId = custId;
}
public String getCustName() {
	return custName;
}
public void setCustName(String custName) {
	this.custName = custName;
}
public long getCustISN() {
	return custISN;
}
public void setCustISN(long custISN) {
	this.custISN = custISN;
}
public double getLienAmount() {
	return lienAmount;
}
public void setLienAmount(double lienAmount) {
	this.lienAmount = lienAmount;
}
public String getLiened() {
	return liened;
}
public void setLiened(String liened) {
	this.liened = liened;
}
public String getLimitCode() {
	return limitCode;
}
public void setLimitCode(String limitCode) {
	this.limitCode = limitCode;
}
public String getSubLimitCode() {
	return subLimitCode;
}
public void setSubLimitCode(String subLimitCode) {
	this.subLimitCode = subLimitCode;
}
public Date getLimitSanctionDate() {
	return limitSanctionDate;
}
public void setLimitSanctionDate(Date limitSanctionDate) {
	this.limitSanctionDate = limitSanctionDate;
}
public double getLimitSanctioned() {
	return limitSanctioned;
}
public void setLimitSanctioned(double limitSanctioned) {
	this.limitSanctioned = limitSanctioned;
}
public String getLoanAgainstFD() {
	return loanAgainstFD;
}
public void setLoanAgainstFD(String loanAgainstFD) {
	this.loanAgainstFD = loanAgainstFD;
}
public double getAdHocLimit() {
	return adHocLimit;
}
public void setAdHocLimit(double adHocLimit) {
	this.adHocLimit = adHocLimit;
}
public String getSanctionLetter() {
	return sanctionLetter;
}
public void setSanctionLetter(String sanctionLetter) {
	this.sanctionLetter = sanctionLetter;
}
public double getDisbursementAmt() {
	return disbursementAmt;
}
public void setDisbursementAmt(double disbursementAmt) {
	this.disbursementAmt = disbursementAmt;
}
public Date getDisbursementDate() {
	return disbursementDate;
}
public void setDisbursementDate(Date disbursementDate) {
	this.disbursementDate = disbursementDate;
}
public double getDrawingPower() {
	return drawingPower;
}
public void setDrawingPower(double drawingPower) {
	this.drawingPower = drawingPower;
}
public String getSecuredNature() {
	return securedNature;
}
public void setSecuredNature(String securedNature) {
	this.securedNature = securedNature;
}
public double getMarginPc() {
	return marginPc;
}
public void setMarginPc(double marginPc) {
	this.marginPc = marginPc;
}
public double getLeadBankShare() {
	return leadBankShare;
}
public void setLeadBankShare(double leadBankShare) {
	this.leadBankShare = leadBankShare;
}
public double getOurBankShare() {
	return ourBankShare;
}
public void setOurBankShare(double ourBankShare) {
	this.ourBankShare = ourBankShare;
}
public String getConsortiumAdvance() {
	return consortiumAdvance;
}
public void setConsortiumAdvance(String consortiumAdvance) {
	this.consortiumAdvance = consortiumAdvance;
}
public String getConsortiumleadBank() {
	return consortiumleadBank;
}
public void setConsortiumleadBank(String consortiumleadBank) {
	this.consortiumleadBank = consortiumleadBank;
}
public double getLjrBalForeign() {
	return ljrBalForeign;
}
public void setLjrBalForeign(double ljrBalForeign) {
	this.ljrBalForeign = ljrBalForeign;
}
public double getLklAvailbal() {
	return lklAvailbal;
}
public void setLklAvailbal(double lklAvailbal) {
	this.lklAvailbal = lklAvailbal;
}
public double getLocalLedgerBalance() {
	return localLedgerBalance;
}
public void setLocalLedgerBalance(double localLedgerBalance) {
	this.localLedgerBalance = localLedgerBalance;
}
public double getMatAmtPybleLocal() {
	return matAmtPybleLocal;
}
public void setMatAmtPybleLocal(double matAmtPybleLocal) {
	this.matAmtPybleLocal = matAmtPybleLocal;
}
public double getPrncplAmtForgn() {
	return prncplAmtForgn;
}
public void setPrncplAmtForgn(double prncplAmtForgn) {
	this.prncplAmtForgn = prncplAmtForgn;
}
public double getPrncplAmtLocal() {
	return prncplAmtLocal;
}
public void setPrncplAmtLocal(double prncplAmtLocal) {
	this.prncplAmtLocal = prncplAmtLocal;
}
public double getShadowBalCredit() {
	return shadowBalCredit;
}
public void setShadowBalCredit(double shadowBalCredit) {
	this.shadowBalCredit = shadowBalCredit;
}
public double getShadowBalDebit() {
	return shadowBalDebit;
}
public void setShadowBalDebit(double shadowBalDebit) {
	this.shadowBalDebit = shadowBalDebit;
}
public double getAvlblBalFrgn() {
	return avlblBalFrgn;
}
public void setAvlblBalFrgn(double avlblBalFrgn) {
	this.avlblBalFrgn = avlblBalFrgn;
}
public double getLastLedgerBal() {
	return lastLedgerBal;
}
public void setLastLedgerBal(double lastLedgerBal) {
	this.lastLedgerBal = lastLedgerBal;
}
public double getLastLjrBalForeign() {
	return lastLjrBalForeign;
}
public void setLastLjrBalForeign(double lastLjrBalForeign) {
	this.lastLjrBalForeign = lastLjrBalForeign;
}
public double getLastAvailBal() {
	return lastAvailBal;
}
public void setLastAvailBal(double lastAvailBal) {
	this.lastAvailBal = lastAvailBal;
}
public double getLastAvailForeign() {
	return lastAvailForeign;
}
public void setLastAvailForeign(double lastAvailForeign) {
	this.lastAvailForeign = lastAvailForeign;
}
public double getDayOpnAvailBal() {
	return dayOpnAvailBal;
}
public void setDayOpnAvailBal(double dayOpnAvailBal) {
	this.dayOpnAvailBal = dayOpnAvailBal;
}
public double getDayOpnLedgerBal() {
	return dayOpnLedgerBal;
}
public void setDayOpnLedgerBal(double dayOpnLedgerBal) {
	this.dayOpnLedgerBal = dayOpnLedgerBal;
}
public String getMoratoriumFrom() {
	return moratoriumFrom;
}
public void setMoratoriumFrom(String moratoriumFrom) {
	this.moratoriumFrom = moratoriumFrom;
}
public double getMoratoriumPeriod() {
	return moratoriumPeriod;
}
public void setMoratoriumPeriod(double moratoriumPeriod) {
	this.moratoriumPeriod = moratoriumPeriod;
}
public Date getMoratoriumTo() {
	return moratoriumTo;
}
public void setMoratoriumTo(Date moratoriumTo) {
	this.moratoriumTo = moratoriumTo;
}
public double getPassBookBalance() {
	return passBookBalance;
}
public void setPassBookBalance(double passBookBalance) {
	this.passBookBalance = passBookBalance;
}
public String getPassBookIssued() {
	return passBookIssued;
}
public void setPassBookIssued(String passBookIssued) {
	this.passBookIssued = passBookIssued;
}
public double getPassBookLineNo() {
	return passBookLineNo;
}
public void setPassBookLineNo(double passBookLineNo) {
	this.passBookLineNo = passBookLineNo;
}
public double getTdAmountPayable() {
	return tdAmountPayable;
}
public void setTdAmountPayable(double tdAmountPayable) {
	this.tdAmountPayable = tdAmountPayable;
}
public String getTdApplyDiscnt() {
	return tdApplyDiscnt;
}
public void setTdApplyDiscnt(String tdApplyDiscnt) {
	this.tdApplyDiscnt = tdApplyDiscnt;
}
public String getTdExemptRenewal() {
	return tdExemptRenewal;
}
public void setTdExemptRenewal(String tdExemptRenewal) {
	this.tdExemptRenewal = tdExemptRenewal;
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
public long getTdReceiptNo() {
	return tdReceiptNo;
}
public void setTdReceiptNo(long tdReceiptNo) {
	this.tdReceiptNo = tdReceiptNo;
}
public long getTdsAmtInPrvsn() {
	return tdsAmtInPrvsn;
}
public void setTdsAmtInPrvsn(long tdsAmtInPrvsn) {
	this.tdsAmtInPrvsn = tdsAmtInPrvsn;
}
public long getTdsRecvbl() {
	return tdsRecvbl;
}
public void setTdsRecvbl(long tdsRecvbl) {
	this.tdsRecvbl = tdsRecvbl;
}
public String getUnitOfPeriod() {
	return unitOfPeriod;
}
public void setUnitOfPeriod(String unitOfPeriod) {
	this.unitOfPeriod = unitOfPeriod;
}
public long getPeriod() {
	return period;
}
public void setPeriod(long period) {
	this.period = period;
}
public double getRdAmountDue() {
	return rdAmountDue;
}
public void setRdAmountDue(double rdAmountDue) {
	this.rdAmountDue = rdAmountDue;
}
public double getRdInstlmntOvrdue() {
	return rdInstlmntOvrdue;
}
public void setRdInstlmntOvrdue(double rdInstlmntOvrdue) {
	this.rdInstlmntOvrdue = rdInstlmntOvrdue;
}
public double getRdInstlmntsPaid() {
	return rdInstlmntsPaid;
}
public void setRdInstlmntsPaid(double rdInstlmntsPaid) {
	this.rdInstlmntsPaid = rdInstlmntsPaid;
}
public double getRdnofInstlmnts() {
	return rdnofInstlmnts;
}
public void setRdnofInstlmnts(double rdnofInstlmnts) {
	this.rdnofInstlmnts = rdnofInstlmnts;
}
public double getRdPenaltyPaid() {
	return rdPenaltyPaid;
}
public void setRdPenaltyPaid(double rdPenaltyPaid) {
	this.rdPenaltyPaid = rdPenaltyPaid;
}
public Date getMaturityDate() {
	return maturityDate;
}
public void setMaturityDate(Date maturityDate) {
	this.maturityDate = maturityDate;
}
public Date getNxtInstlmntDueDt() {
	return nxtInstlmntDueDt;
}
public void setNxtInstlmntDueDt(Date nxtInstlmntDueDt) {
	this.nxtInstlmntDueDt = nxtInstlmntDueDt;
}
public String getPrcssdFrmTrTy() {
	return prcssdFrmTrTy;
}
public void setPrcssdFrmTrTy(String prcssdFrmTrTy) {
	this.prcssdFrmTrTy = prcssdFrmTrTy;
}
public Date getIntPayChargedDate() {
	return intPayChargedDate;
}
public void setIntPayChargedDate(Date intPayChargedDate) {
	this.intPayChargedDate = intPayChargedDate;
}
public String getIntPayrepayMode() {
	return intPayrepayMode;
}
public void setIntPayrepayMode(String intPayrepayMode) {
	this.intPayrepayMode = intPayrepayMode;
}
public double getInstlMntAmtLcl() {
	return instlMntAmtLcl;
}
public void setInstlMntAmtLcl(double instlMntAmtLcl) {
	this.instlMntAmtLcl = instlMntAmtLcl;
}
public Date getLastIntProvDate() {
	return lastIntProvDate;
}
public void setLastIntProvDate(Date lastIntProvDate) {
	this.lastIntProvDate = lastIntProvDate;
}
public String getTypeOfClosure() {
	return typeOfClosure;
}
public void setTypeOfClosure(String typeOfClosure) {
	this.typeOfClosure = typeOfClosure;
}
public double getTotalFloat() {
	return totalFloat;
}
public void setTotalFloat(double totalFloat) {
	this.totalFloat = totalFloat;
}
public double getLocalFloat() {
	return localFloat;
}
public void setLocalFloat(double localFloat) {
	this.localFloat = localFloat;
}
public double getDefiniteFloat() {
	return definiteFloat;
}
public void setDefiniteFloat(double definiteFloat) {
	this.definiteFloat = definiteFloat;
}
public double getOutStationFloat() {
	return outStationFloat;
}
public void setOutStationFloat(double outStationFloat) {
	this.outStationFloat = outStationFloat;
}
public double getInterestRate() {
	return interestRate;
}
public void setInterestRate(double interestRate) {
	this.interestRate = interestRate;
}
public double getIntPaidLocal() {
	return intPaidLocal;
}
public void setIntPaidLocal(double intPaidLocal) {
	this.intPaidLocal = intPaidLocal;
}
public double getIntPayableLocal() {
	return intPayableLocal;
}
public void setIntPayableLocal(double intPayableLocal) {
	this.intPayableLocal = intPayableLocal;
}
public String getAcctWiseIntRate() {
	return acctWiseIntRate;
}
public void setAcctWiseIntRate(String acctWiseIntRate) {
	this.acctWiseIntRate = acctWiseIntRate;
}
public double getApplyInterest() {
	return applyInterest;
}
public void setApplyInterest(double applyInterest) {
	this.applyInterest = applyInterest;
}
public double getCashInterest() {
	return cashInterest;
}
public void setCashInterest(double cashInterest) {
	this.cashInterest = cashInterest;
}
public Date getDocSubmissionDate() {
	return docSubmissionDate;
}
public void setDocSubmissionDate(Date docSubmissionDate) {
	this.docSubmissionDate = docSubmissionDate;
}
public long getGracePeriodDocs() {
	return gracePeriodDocs;
}
public void setGracePeriodDocs(long gracePeriodDocs) {
	this.gracePeriodDocs = gracePeriodDocs;
}
public double getFreezeAmount() {
	return freezeAmount;
}
public void setFreezeAmount(double freezeAmount) {
	this.freezeAmount = freezeAmount;
}
public long getNoOfTransactions() {
	return noOfTransactions;
}
public void setNoOfTransactions(long noOfTransactions) {
	this.noOfTransactions = noOfTransactions;
}
public Date getLastTxnDate() {
	return lastTxnDate;
}
public void setLastTxnDate(Date lastTxnDate) {
	this.lastTxnDate = lastTxnDate;
}
public long getNoOfChequeBooks() {
	return noOfChequeBooks;
}
public void setNoOfChequeBooks(long noOfChequeBooks) {
	this.noOfChequeBooks = noOfChequeBooks;
}
public long getNoOfUpdates() {
	return noOfUpdates;
}
public void setNoOfUpdates(long noOfUpdates) {
	this.noOfUpdates = noOfUpdates;
}
public Date getNpaSinceDate() {
	return npaSinceDate;
}
public void setNpaSinceDate(Date npaSinceDate) {
	this.npaSinceDate = npaSinceDate;
}
public long getContractSrlno() {
	return contractSrlno;
}
public void setContractSrlno(long contractSrlno) {
	this.contractSrlno = contractSrlno;
}
public String getAcinmdFctn() {
	return acinmdFctn;
}
public void setAcinmdFctn(String acinmdFctn) {
	this.acinmdFctn = acinmdFctn;
}
public long getAutoRencnt() {
	return autoRencnt;
}
public void setAutoRencnt(long autoRencnt) {
	this.autoRencnt = autoRencnt;
}
public long getAutoRenewCount() {
	return autoRenewCount;
}
public void setAutoRenewCount(long autoRenewCount) {
	this.autoRenewCount = autoRenewCount;
}
public Date getDormancyDate() {
	return dormancyDate;
}
public void setDormancyDate(Date dormancyDate) {
	this.dormancyDate = dormancyDate;
}
public double getEarMarkedFunds() {
	return earMarkedFunds;
}
public void setEarMarkedFunds(double earMarkedFunds) {
	this.earMarkedFunds = earMarkedFunds;
}
public double getExchangeRate() {
	return exchangeRate;
}
public void setExchangeRate(double exchangeRate) {
	this.exchangeRate = exchangeRate;
}
public Date getInoperativeDate() {
	return inoperativeDate;
}
public void setInoperativeDate(Date inoperativeDate) {
	this.inoperativeDate = inoperativeDate;
}
public double getInstantCredit() {
	return instantCredit;
}
public void setInstantCredit(double instantCredit) {
	this.instantCredit = instantCredit;
}
public double getIntAccrdNotRecvrd() {
	return intAccrdNotRecvrd;
}
public void setIntAccrdNotRecvrd(double intAccrdNotRecvrd) {
	this.intAccrdNotRecvrd = intAccrdNotRecvrd;
}
public Date getLastStmntPrintDt() {
	return lastStmntPrintDt;
}
public void setLastStmntPrintDt(Date lastStmntPrintDt) {
	this.lastStmntPrintDt = lastStmntPrintDt;
}
public long getLastUnitNo() {
	return lastUnitNo;
}
public void setLastUnitNo(long lastUnitNo) {
	this.lastUnitNo = lastUnitNo;
}
public long getLedgerFolioNo() {
	return ledgerFolioNo;
}
public void setLedgerFolioNo(long ledgerFolioNo) {
	this.ledgerFolioNo = ledgerFolioNo;
}
public long getLedgerNo() {
	return ledgerNo;
}
public void setLedgerNo(long ledgerNo) {
	this.ledgerNo = ledgerNo;
}
public String getOdFacility() {
	return odFacility;
}
public void setOdFacility(String odFacility) {
	this.odFacility = odFacility;
}
public String getProprietor() {
	return proprietor;
}
public void setProprietor(String proprietor) {
	this.proprietor = proprietor;
}
public Date getReactivatedDate() {
	return reactivatedDate;
}
public void setReactivatedDate(Date reactivatedDate) {
	this.reactivatedDate = reactivatedDate;
}
public String getRenewalType() {
	return renewalType;
}
public void setRenewalType(String renewalType) {
	this.renewalType = renewalType;
}
public Date getReviewDate() {
	return reviewDate;
}
public void setReviewDate(Date reviewDate) {
	this.reviewDate = reviewDate;
}
public boolean isSaviFixApplicable() {
	// Calling equalsIgnoreCase on the literal means a null field gives false instead of throwing;
	// "Y" and "y" give true, and any other text, including "N", gives false.
	return "Y".equalsIgnoreCase(saviFixApplicable);
}
// the flag is stored as "Y"/"N"
public void setSaviFixApplicable(boolean saviFixApplicable) {
	// This setter is the only writer of the field, so the field is either null, which reads as
	// false, or exactly "Y" or "N". For example, passing true stores "Y", which the getter reads
	// back as true.
	this.saviFixApplicable = saviFixApplicable ? "Y" : "N";
}
public String getSndRmndrLtr() {
	return sndRmndrLtr;
}
public void setSndRmndrLtr(String sndRmndrLtr) {
	this.sndRmndrLtr = sndRmndrLtr;
}
public String getStatementOfAcFreq() {
	return statementOfAcFreq;
}
public void setStatementOfAcFreq(String statementOfAcFreq) {
	this.statementOfAcFreq = statementOfAcFreq;
}
public String getStopForTxn() {
	return stopForTxn;
}
public void setStopForTxn(String stopForTxn) {
	this.stopForTxn = stopForTxn;
}
public String getAccountMemo() {
	return accountMemo;
}
public void setAccountMemo(String accountMemo) {
	this.accountMemo = accountMemo;
}
public String getModeOfOperation() {
	return modeOfOperation;
}
public void setModeOfOperation(String modeOfOperation) {
	this.modeOfOperation = modeOfOperation;
}
/**
 * The flexi balances are set independently of localBal and the ledger balances; no method here
 * derives one from another.
 */
public double getFlexiForeignBal() {
	return flexiForeignBal;
}
public void setFlexiForeignBal(double flexiForeignBal) {
	this.flexiForeignBal = flexiForeignBal;
}
public double getFlexiLocalBal() {
	return flexiLocalBal;
}
public void setFlexiLocalBal(double flexiLocalBal) {
	this.flexiLocalBal = flexiLocalBal;
}
public String getAgentCode() {
	return agentCode;
}
public void setAgentCode(String agentCode) {
	this.agentCode = agentCode;
}










/**
 * Returns the value stored by setIntrBranch, or null; the intr fields are not part of any key, and
 * neither getAccountKey nor getBaseAcctKey reflects them.
 */
public String getIntrBranch() {
	return intrBranch;
}

public void setIntrBranch(String intrBranch) {
	this.intrBranch = intrBranch;
}

public String getIntrModule() {
	return intrModule;
}

public void setIntrModule(String intrModule) {
	this.intrModule = intrModule;
}

public String getIntrScheme() {
	return intrScheme;
}

public void setIntrScheme(String intrScheme) {
	this.intrScheme = intrScheme;
}

public String getIntrAccountNo() {
	return intrAccountNo;
}

public void setIntrAccountNo(String intrAccountNo) {
	this.intrAccountNo = intrAccountNo;
}

public String getIntrName() {
	return intrName;
}

public void setIntrName(String intrName) {
	this.intrName = intrName;
}

/**
 * Stays 0 until setIntrCustISN runs; like custISN it is a primitive long, so an unset value and 0
 * look the same.
 */
public long getIntrCustISN() {
	return intrCustISN;
}

public void setIntrCustISN(long intrCustISN) {
	this.intrCustISN = intrCustISN;
}

}
