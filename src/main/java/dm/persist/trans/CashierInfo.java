/*
 * Carries the state of one cashier transaction between layers: amounts and totals, cashier and
 * user identities, currency codes, denomination arrays, charges, reconciliation details, the batch
 * header and batch lines, and a second set of new- and prev-prefixed values beside the current
 * ones. Nearly every member is a plain field whose setter stores the given reference or value and
 * whose getter returns it unchanged, with no validation or derived totals. Batch lines are the
 * exception. setCashTxnBatchLine and getCashTxnBatchLine share one list, while addCashTxnBatchLine
 * and getCashTxnBatchLines share another, and lines stored through one pair never appear through
 * the other. Both of those getters create an empty list on first use, so they return an empty
 * array rather than null.
 */
package dm.persist.trans;

import dm.common.Utils;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.Charge;
import dm.persist.common.DMInfo;
import dm.persist.common.GlobalCharge;
import dm.persist.common.RangeConstraints;
import dm.persist.common.User;
import dm.persist.remit.InstrumentChargeTxnLink;
import dm.persist.remit.InstrumentType;

import java.sql.Date;
import java.util.ArrayList;

public class CashierInfo extends DMInfo {

	/**
	 * Property-name strings. Most equal the field names below, but PROP_CURRENCY_DESC holds
	 * "currencyName" while the field it sits beside is currencyDesc.
	 */
	public static final String PROP_TRANSACTION_AMT = "transactionAmt";
	public static final String PROP_CASHIER_ID = "cashierId";
	public static final String PROP_CASHIER_NAME = "cashierName";
	public static final String PROP_OPERATIVE_USER_ID = "operativeUserId";
	public static final String PROP_OPERATIVE_USER_NAME = "operativeUserName";
	public static final String PROP_CURRENCY_CODE = "currencyCode";
	public static final String PROP_CURRENCY_DESC = "currencyName";
	public static final String PROP_CREDIT_TOTAL_CASH = "creditTotalCash";
	public static final String PROP_DEBIT_TOTAL_CASH = "debitTotalCash";
	public static final String PROP_TOTAL_DENOM_ENTERED = "denomTotal";
	public static final String PROP_BATCH_NO = "batchNo";
	public static final String PROP_CASH_OUT_USER = "cashOutUser";
	public static final String PROP_CASH_OUT_USER_NAME = "cashOutUserName";
	public static final String PROP_LOGIN_USER = "loginUser";
	public static final String PROP_LOGIN_USER_NAME = "loginUserName";
	

	/**
	 * None of these amounts is computed here: each holds whatever its setter last stored, and is
	 * 0.0 until then.
	 */
	private double transactionAmt;
	private double totalAmt;
	private double debitTotalCash;
	private double creditTotalCash;
	private double denomTotal;
	private double lcyEquivalent;

	/**
	 * Arrays are kept by reference: setters store the caller's array and getters return the same
	 * one, so element changes made on either side are shared.
	 */
	private UserDenom[] userDenom;
	private CashXfrDenom[] cashXfrDenom;
	private RangeConstraints[] rangeConstraints;
	private String cashierId;
	private String cashierName;
	private String operativeUserId;
	private String operativeUserName;
	private String currencyCode;
	private String currencyDesc;
	private String loginUser;
	private String cashOutUser;
	private String cashOutUserName;
	private String buttonName;
	
    private Date enteredDate;
	/**
	 * Plain int codes whose meaning is set by callers; this class declares no constants for them
	 * and checks no range.
	 */
	private int txnType;
	private long batchNo;
	private int action;
	private String shortDesc;

	private User user;
	private InstrumentType instrumentType;
	private GeneralLedger generalLedger;
	private CustomerAccount custAcct;
	private Charge charge;
	private Charge[] charges;
	private GlobalCharge[] globalCharges;
	private ReconInfo reconcillationDetails;
	private double totalActualCharges;
	/**
	 * Public, unlike the other fields, so code can read or write it directly as well as through
	 * getTotalTxnAmount and setTotalTxnAmount. Both paths touch the same value.
	 */
	public double totalTxnAmount;
	// lines collected through addCashTxnBatchLine
	private ArrayList addedCashTxnBatchLines;


	/**
	 * Kept apart from addedCashTxnBatchLines: it is filled only by setCashTxnBatchLine and read
	 * only by getCashTxnBatchLine.
	 */
	private ArrayList cashTxnBatchLines;
	
	/**
	 * Raw ArrayLists that nothing here fills or types, so element types are not enforced and
	 * readers must cast.
	 */
	private ArrayList voucherList;
	private ArrayList reconDetailsList;
	/**
	 * A single line held apart from both batch-line lists; setting it adds nothing to either list.
	 */
	private CashTxnBatchLine cashTxnBtchLine;
	private CashTxnBatchHdr cashTxnBatchHdr;

	private String acctCurrencyCode;
	private String txnCurrencyCode;

	private AccountKey cashRemitAcctKey;
	private String txnIndicator;
	private String txnStatus;
	private String particulars;
	
	/**
	 * The new-prefixed fields are a second set beside particulars, the transaction amount and the
	 * LCY equivalent; nothing here copies values between the two sets.
	 */
	private String newInstrumentCode;
	private String newParticulars;
	private String newModule;
	private String newScheme;
	private String newAcctNo;
	private DenomInfo denomDetails;
	/**
	 * Exposed as isHOAcct and setHOAcct, not through accessors named after the field.
	 */
	private boolean hoAcct;
	


	private double newLCYEquivalent;
	private double newTxnAmount;

	private InstrumentChargeTxnLink[] instrChargesTxnLnk;
	
	private ArrayList instruChargeTxnList;
	
	private String panNo;

	/**
	 * An ArrayList, not to be confused with the int noOfInstrument below; its setter's parameter
	 * is named as a list of links.
	 */
	private ArrayList noOfInstruments;

	private long selectedRecord;

	private int noOfInstrument;

	/**
	 * Nothing here fills these from noOfInstrument or transactionAmt; callers must set both the
	 * current and the prev-prefixed values themselves.
	 */
	private int prevNoOfInstrument;
	private double prevTransactionAmt;

	private long newAcctIsn;

	public double getTotalTxnAmount() {
		return totalTxnAmount;
	}
	public void setTotalTxnAmount(double totalTxnAmount) {
		this.totalTxnAmount = totalTxnAmount;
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
		this.userDenom = userDenom;
	}

	public String getCashierId() {
		return cashierId;
	}
	public void setCashierId(String cashierId){
		this.cashierId = cashierId;
	}

	public String getCashierName(){
		return cashierName;
	}
	public void setCashierName(String cashierName){
		this.cashierName = cashierName;
	}

	public String getOperativeUserId(){
		return operativeUserId;
	}
	public void setOperativeUserId(String operativeUserId){
		this.operativeUserId = operativeUserId;
	}

	public String getOperativeUserName(){
		return operativeUserName;
	}
	public void setOperativeUserName(String operativeUserName){
		this.operativeUserName = operativeUserName;
	}

	public double getCreditTotalCash() {
		return creditTotalCash;
	}
	public void setCreditTotalCash(double creditTotalCash) {
		this.creditTotalCash = creditTotalCash;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCurrencyDesc(){
		return currencyDesc;
	}
	public void setCurrencyDesc(String currencyDesc) {
		this.currencyDesc = currencyDesc;
	}
	public double getDebitTotalCash() {
		return debitTotalCash;
	}
	public void setDebitTotalCash(double debitTotalCash) {
		this.debitTotalCash = debitTotalCash;
	}

	public int getTxnType(){
		return txnType;
	}
	public void setTxnType(int txnType){
		this.txnType = txnType;
	}

	public Date getEnteredDate(){
		return enteredDate;
	}
	public void setEnteredDate(Date enteredDate){
		this.enteredDate = enteredDate;
	}

	public double getDenomTotal(){
		return denomTotal;
	}
	public void setDenomTotal(double denomTotal){
		this.denomTotal = denomTotal;
	}

	public long getBatchNo() {
		return batchNo;
	}
	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	public String getLoginUser() {
		return loginUser;
	}
	public void setLoginUser(String loginUser) {
		this.loginUser = loginUser;
	}

	public String getCashOutUser(){
		return cashOutUser;
	}
	public void setCashOutUser(String cashOutUser){
		this.cashOutUser = cashOutUser;
	}

	public String getCashOutUserName(){
		return cashOutUserName;
	}
	public void setCashOutUserName(String cashOutUserName){
		this.cashOutUserName = cashOutUserName;
	}
	public double getTotalAmt(){
		return totalAmt;
	}
	public void setTotalAmt(double totalAmt){
		this.totalAmt = totalAmt;
	}


	public CashXfrDenom[] getCashXfrDenom(){
		return cashXfrDenom;
	}
	public void setCashXfrDenom(CashXfrDenom[] cashXfrDenom){
		this.cashXfrDenom = cashXfrDenom;
	}

	public int getAction() {
		return action;
	}
	public void setAction(int action) {
		this.action = action;
	}

	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}

	public String getShortDesc() {
		return shortDesc;
	}
	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public InstrumentType getInstrumentType() {
		return instrumentType;
	}
	public void setInstrumentType(InstrumentType instrumentType) {
		this.instrumentType = instrumentType;
	}

	public RangeConstraints[] getRangeConstraints(){
		return rangeConstraints;
	}
	public void setRangeConstraints(RangeConstraints[] rangeConstraints){
		this.rangeConstraints = rangeConstraints;
	}

	public GeneralLedger getGeneralLedger(){
		return generalLedger;
	}
	public void setGeneralLedger(GeneralLedger generalLedger){
		this.generalLedger = generalLedger;
	}

	public CustomerAccount getCustAcct(){
		return custAcct;
	}
	public void setCustAcct(CustomerAccount custAcct){
		this.custAcct = custAcct;
	}

	public Charge getCharge() {
		return charge;
	}
	public void setCharge(Charge charge) {
		this.charge = charge;
	}

	public double getLCYEquivalent() {
		return lcyEquivalent;
	}
	public void setLCYEquivalent(double lcyEquivalent) {
		this.lcyEquivalent = lcyEquivalent;
	}

	public GlobalCharge[] getGlobalCharges() {
		return globalCharges;
	}
	public void setGlobalCharges(GlobalCharge[] globalCharges) {
		this.globalCharges = globalCharges;
	}

	public Charge[] getCharges() {
		return charges;
	}
	public void setCharges(Charge[] charges) {
		this.charges = charges;
	}

	public ReconInfo getReconcillationDetails() {
		return reconcillationDetails;
	}
	public void setReconcillationDetails(ReconInfo reconcillationDetails) {
		this.reconcillationDetails = reconcillationDetails;
	}
	public String getButtonName() {
		return buttonName;
	}
	public void setButtonName(String buttonName) {
		this.buttonName = buttonName;
	}


    public CashTxnBatchLine[] getCashTxnBatchLine() {
    	// Creates the backing list on the first call, then copies it into a new array. The result
    	// is therefore never null, and changing the returned array does not change the stored
    	// list.
    	if(cashTxnBatchLines == null)
    	{
    		cashTxnBatchLines = new ArrayList();
    	}
    	// Returns only lines stored by setCashTxnBatchLine, never those appended with
    	// addCashTxnBatchLine.
    	return (CashTxnBatchLine[])cashTxnBatchLines.toArray(new CashTxnBatchLine[0]);
    }
    
    public void setCashTxnBatchLine(CashTxnBatchLine[] cashTxnBatchLine) {
    	// Replaces the whole list with the result of Utils.convertToArrayList, dropping any lines
    	// set earlier, and leaves addedCashTxnBatchLines untouched.
    	this.cashTxnBatchLines = Utils.convertToArrayList(cashTxnBatchLine);
    }
	
	public void addCashTxnBatchLine(CashTxnBatchLine cashTxnBatchLine){
		// The list is created on the first add. ArrayList.add accepts duplicates and null, so each
		// call appends exactly what it is given.
		if(addedCashTxnBatchLines == null){
			addedCashTxnBatchLines = new ArrayList();
		}
		addedCashTxnBatchLines.add(cashTxnBatchLine);
	}
	
	/**
	 * Every element of this array holds a CashTxnBatchLine.
	 */ 
	public CashTxnBatchLine[] getCashTxnBatchLines(){
		// On an instance with nothing added, this returns a zero-length array. Example: after two
		// addCashTxnBatchLine calls it returns two lines in add order, while getCashTxnBatchLine
		// still returns none unless setCashTxnBatchLine was called.
		if(addedCashTxnBatchLines == null){
			addedCashTxnBatchLines = new ArrayList();
		}
		
		// Each call builds a new array, but its elements are the stored line objects themselves,
		// so changing a returned line changes the stored one.
		return (CashTxnBatchLine[])addedCashTxnBatchLines.toArray(new CashTxnBatchLine[0]);
	}
	
	/**
	 * @return Returns the currencyCode for Account.
	 */
	public String getAcctCurrencyCode() {
		return acctCurrencyCode;
	}
	/**
	 * @param acctCurrencyCode The currencyCode (Account) to set.
	 */
	public void setAcctCurrencyCode(String acctCurrencyCode) {
		this.acctCurrencyCode = acctCurrencyCode;
	}
	
	/**
	 * @return Returns the currencyCode for transaction.
	 */
	public String getTxnCurrencyCode() {
		return txnCurrencyCode;
	}
	/**
	 * @param txnCurrencyCode The currencyCode (Txn) to set.
	 */
	public void setTxnCurrencyCode(String txnCurrencyCode) {
		this.txnCurrencyCode = txnCurrencyCode;
	}
	
	public CashTxnBatchLine getCashTxnBtchLine() {
		return cashTxnBtchLine;
	}
	public void setCashTxnBtchLine(CashTxnBatchLine cashTxnBtchLine) {
		this.cashTxnBtchLine = cashTxnBtchLine;
	}
	
			/**
			 * Stores the AccountKey reference as given, with no copy and no check.
			 */
			public AccountKey getCashRemitAcctKey() {
				return cashRemitAcctKey;
			}
			public void setCashRemitAcctKey(AccountKey cashRemitAcctKey) {
				this.cashRemitAcctKey = cashRemitAcctKey;
			}
			
			public String getTxnIndicator() {
				return txnIndicator;
			}
			public void setTxnIndicator(String txnIndicator) {
				this.txnIndicator = txnIndicator;
			}
			
			public String getParticulars() {
				return particulars;
			}
			public void setParticulars(String particulars) {
				this.particulars = particulars;
			}
			public String getTxnStatus() {
				return txnStatus;
			}
			public void setTxnStatus(String txnStatus) {
				this.txnStatus = txnStatus;
			}
			
	/**
	 * @return Returns the cashTxnBatchHdr.
	 */
	public CashTxnBatchHdr getCashTxnBatchHdr() {
		// The header is held separately from the batch lines; setting either one does not link or
		// update the other.
		return cashTxnBatchHdr;
	}
	/**
	 * @param cashTxnBatchHdr The cashTxnBatchHdr to set.
	 */
	public void setCashTxnBatchHdr(CashTxnBatchHdr cashTxnBatchHdr) {
		this.cashTxnBatchHdr = cashTxnBatchHdr;
	}
	
		public double getNewTxnAmount() {
		return newTxnAmount;
	}
	public void setNewTxnAmount(double newTxnAmount) {
		this.newTxnAmount = newTxnAmount;
	}
	
	public String getNewInstrumentCode() {
		return newInstrumentCode;
	}
	public void setNewInstrumentCode(String newInstrumentCode) {
		this.newInstrumentCode = newInstrumentCode;
	}
	
		public double getNewLCYEquivalent() {
			return newLCYEquivalent;
		}
		public void setNewLCYEquivalent(double newLCYEquivalent) {
			this.newLCYEquivalent = newLCYEquivalent;
		}
		
		public String getNewParticulars() {
			return newParticulars;
		}
		public void setNewParticulars(String newParticulars) {
			this.newParticulars = newParticulars;
		}
		
		public long getNewAcctIsn() {
			return newAcctIsn;
		}
		public void setNewAcctIsn(long newAcctIsn) {
			this.newAcctIsn = newAcctIsn;
		}
		public String getNewAcctNo() {
			return newAcctNo;
		}
		public void setNewAcctNo(String newAcctNo) {
			this.newAcctNo = newAcctNo;
		}
		
	public String getNewModule() {
		return newModule;
	}
	public void setNewModule(String newModule) {
		this.newModule = newModule;
	}
	
		public String getNewScheme() {
		return newScheme;
	}
	public void setNewScheme(String newScheme) {
		this.newScheme = newScheme;
	}
	
	public DenomInfo getDenomDetails() {
		return denomDetails;
	}
	public void setDenomDetails(DenomInfo denomDetails) {
		this.denomDetails = denomDetails;
	}
	
	public boolean isHOAcct() {
		return hoAcct;
	}
	
	/**
	 * Stores the flag exactly as given; it is false until set.
	 */
	public void setHOAcct(boolean isHoAcct){
		this.hoAcct=isHoAcct;
	}
	
	
		public double getTotalActualCharges() {
			return totalActualCharges;
		}
		public void setTotalActualCharges(double totalActualCharges) {
			this.totalActualCharges = totalActualCharges;
		}
		
		public InstrumentChargeTxnLink[] getInstrChargesTxnLnk() {
			return instrChargesTxnLnk;
		}

		public void setInstrChargesTxnLnk(
				InstrumentChargeTxnLink[] instrChargesTxnLnk) {
			this.instrChargesTxnLnk = instrChargesTxnLnk;
		}
		
		/**
		 * Unlike the batch-line getters, these list getters return null until a list is set, and
		 * then return the list itself, so callers can change it in place.
		 */
		public ArrayList getVoucherList() {
			return voucherList;
		}

		public void setVoucherList(ArrayList voucherList) {
			this.voucherList = voucherList;
		}
		
		public ArrayList getInstruChargeTxnList() {
			return instruChargeTxnList;
		}

		public void setInstruChargeTxnList(ArrayList instruChargeTxnList) {
			this.instruChargeTxnList = instruChargeTxnList;
		}
		
		public void setPanNo(String panNo) {
				this.panNo = panNo;
		}
	
		public String getPanNo() {
			return panNo;
		}
		
		public ArrayList getReconDetailsList() {
			return reconDetailsList;
		}

		public void setReconDetailsList(ArrayList reconDetailsList) {
			this.reconDetailsList = reconDetailsList;
			}

		/**
		 * Stores the caller's list as is, so later changes the caller makes to it are visible
		 * here.
		 */
		public void setNoOfInstruments(ArrayList includedInstrumentsLinks){
			this.noOfInstruments = includedInstrumentsLinks;				
		}
		
		public ArrayList getNoOfInstruments(){
		return noOfInstruments;				
	}

		/**
		 * A primitive long, so "no selection" cannot be told apart from a stored 0.
		 */
		public void setSelectedRecord(long selectedRecord){
		this.selectedRecord= selectedRecord;				
		}
		
		public long getSelectedRecord(){
		return selectedRecord ;				
		}
		
		public int getNoOfInstrument() {
			return noOfInstrument;
		}

		public void setNoOfInstrument(int noOfInstrument) {
			this.noOfInstrument = noOfInstrument;
		}
		
		public int getPrevNoOfInstrument() {
			return prevNoOfInstrument;
		}

		public void setPrevNoOfInstrument(int prevNoOfInstrument) {
			this.prevNoOfInstrument = prevNoOfInstrument;
		}
		
		public double getPrevTransactionAmt() {
			return prevTransactionAmt;
		}

		public void setPrevTransactionAmt(double prevTransactionAmt) {
			this.prevTransactionAmt = prevTransactionAmt;
		}
}
