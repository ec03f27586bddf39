/*
 * Remote EJB interface for amount and balance checks on transactions. Each method takes the rows
 * it needs as RowSets the caller has already fetched, together with amounts as doubles and codes
 * such as strAmtNat and currency strings. So every lookup happens on the caller's side before the
 * call. Most checks return a boolean. The two perform methods return an ArrayList, and
 * getAccountMinorDetail returns a RowSet. Each method declares both RemoteException and Exception,
 * so callers must handle both checked types.
 */
package dm.ejb.common;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface AmtValCtlr extends EJBObject {
    public String getCurrency(RowSet rstAccountSchemeRes,RowSet rstBranchParametersRes) throws RemoteException,Exception;

	public boolean chkFreezeAmount(RowSet rstFreezeAmountRes,double dblAmountDeposited,String strAmtNat,String strCurrency) throws RemoteException,Exception;
	
	public boolean chkShadowWarning(RowSet rstExtraAcc,String strAmtNat) throws RemoteException,Exception;
	
	public boolean chkClearBalanceTD(RowSet rstCustomerAcctRes,RowSet rstAccTypeDefRes,double dblAmount,String strTransaction,String strAmtNat) throws RemoteException,Exception;//used for checking clear balance for Deposits
	
	public boolean chkClearBalanceLoan(RowSet rstCustomerAcctRes,RowSet rstAccDetRes,double dblAmount,String strTransaction,String strAmtNat) throws RemoteException,Exception;//used for checking clear balance for Loan & Advances
	
	/**
	 * Overloaded: this form takes cheque book and account rows with a transaction code, while the
	 * six-argument form below takes account, scheme parameter and cheque book rows with
	 * strAmtNatDebit and a currency.
	 */
	public boolean chkMinBalanceChequebook(RowSet rstChkDetRes,RowSet rstCustomerAcctRes,double dblAmount,String strTransaction) throws RemoteException,Exception;
	//MinimumBalance Validation
	public boolean chkMinBalanceChequebook(RowSet rstAccountDetails,RowSet rstAccountSchemeParameters,RowSet rstChequeBookDetails,double dblAmount,String strAmtNatDebit,String strCurrency) throws Exception,RemoteException;
		//For CashOnHandValidation for Users.
	public boolean chkUserCashOnhand(RowSet rstAccountRes,RowSet rstTellerSchemeParameters,RowSet rstPostingDayRes,RowSet rstIntraDayParametersRes,double dblAmount,String strAmtNat,String strCurrency)throws RemoteException,Exception;
	
	
	public boolean chkInsufficientBal(RowSet rstKKLRs,double dblTransactionAmount,String strTransactionType,String strAmtNat)throws RemoteException,Exception;
	//EarMarked InsufficientBalance Validation 
	 public boolean chkInsufficientBalEarMarked(RowSet rstCustomerAccounts,double dblTransaction,String strSource,String strAmtNat)
	throws RemoteException,Exception;
	public boolean chkClearBalance(RowSet rstAccount,double dblTransactionAmount,String strTransactionType,String strAmtNat)throws RemoteException,Exception;
    /*For checking DrawingPower Exception*/
	public boolean chkDrawingPower(RowSet rstCustomerAcctRes,double dblAmount,String strTransaction,String strAmtNat) throws RemoteException,Exception;
		
	
	/*For checking DrawingPowerAdhoc Exception for Account*/
	public boolean chkDrawingPowerAdhoc(RowSet rstCustomerAcctRes,double dblAmount,String strTransaction,String strAmtNat) throws RemoteException,Exception;
	
	public boolean chkMaxCashPayable(RowSet rstTellerSchemeParameters,double dblAmount,String strAmtNat,String strCurrency)throws RemoteException,Exception;

	public boolean chkTODAllowed(RowSet rstGLInterestRateThresholds,RowSet rstAccountRes,RowSet rstTodShadowRes,double dbMaxBalanceCr,String strTransactionID,String strAmtNat) throws RemoteException,Exception;

	public boolean chkTLClose(RowSet rstGLInterestRateThresholds,RowSet rstAccountRes,String strAmtNat,double dblTransAmount,String strTransactionTypeCr) throws RemoteException,Exception;
	
	public boolean chkNewAccountCreditDebit(RowSet rstAccountRes,RowSet rstMinorProfileRes,RowSet rstAccountSchemeParaRes,RowSet rstAccountSchemeParaResForSaving,double dblTransactionAmount,String strTransAmtNat) throws RemoteException,Exception;
	
	/**
	 * Unlike the chk methods, this returns a RowSet derived from the account rows it is given.
	 */
	public RowSet getAccountMinorDetail(RowSet rstAccountRes) throws RemoteException,Exception;

	public boolean chkAccMinor(RowSet rstCustomer) throws RemoteException,Exception;
	
	/**
	 * The caller passes the minor status as a boolean, which can come from chkAccMinor, together
	 * with the minor profile and account holder rows.
	 */
	public boolean chkMinorMaxCreditDebit(boolean blnIsMinor,RowSet rstMinorProfileRes,RowSet rstAccountHolders,double dblAmt,String strAmtNat) throws RemoteException,Exception;

	public boolean chkTransAmount(RowSet rstSubCustomer,RowSet rstTransTab,RowSet rstSubModuleDesc,double dblAmount,String strModuTyp,String strSubModuTyp)throws RemoteException,Exception;
    
    /**
     * Used for authorisation; it takes user, role, branch, posting day and intra-day rows with an
     * amount, an exchange rate and strAuthType, and returns its results as an ArrayList.
     */
    public ArrayList performAmountValidationForAuth(RowSet rstUser,RowSet rstUserRole,RowSet rstBranchParametersRes,RowSet rstPostingDayRes,RowSet rstIntraDayParametersRes,RowSet rstAccountRes,double dblTransactionAmount,String strCurrency,double dblExchangeRate,String strAuthType) throws Exception,RemoteException;
      
    /*For performing Balance Validations */
	public ArrayList performAmountValidation(RowSet rstTransactionRs,RowSet rstMinorProfileRs,RowSet rstExtraAccRs,RowSet rstTodShadowRs,RowSet rstCustomerAcctRes,RowSet rstCustomerChequeBook,double dblAmount,String strAmtNat,double dblCurrencyRate) throws RemoteException,Exception;
}
